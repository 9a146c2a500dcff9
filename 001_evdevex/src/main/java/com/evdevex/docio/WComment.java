/*
 * Represents a comment placed in a paragraph: it owns its own body text and format, and it tracks
 * the paragraph items it annotates. Commented items live in one of two ways. In append mode they
 * are only listed in m_commItems. Otherwise they sit in the owner paragraph between a start mark
 * and an end mark that share the format's tag id. The replaceCommentedItems methods first remove
 * the old range and then install the new one. The last region links reply comments to their
 * parents through the document's extended comment records.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class WComment extends ParagraphItem implements ICompositeEntity {
	//region Fields
	protected WTextBody m_textBody;
	protected WCommentFormat m_format;
	/**
	 * Created lazily by getCommentedItems; cloneImpl and close reset it to null.
	 */
	private ParagraphItemCollection m_commItems; 
	private TextBodyPart m_bodyPart; 
	/**
	 * True when the commented items are held only in m_commItems rather than inserted between
	 * marks, so removeCommentedItems just forgets them instead of deleting them from the
	 * paragraph.
	 */
	private boolean m_appendItems;
    private WCommentMark m_commentRangeStart;
    private WCommentMark m_commentRangeEnd;
	/**
	 * Empty means no parent; getAncestorComment then returns null without searching.
	 */
	private String m_parentParaId = "";
	/**
	 * Bit 0 holds the detached flag and bit 1 holds the done flag.
	 */
	private byte m_bFlags;
	
	//endregion
	
	//region Interface Properties
    public WCommentMark getCommentRangeStart() throws Exception 
    {   
       return m_commentRangeStart;
    }
    public WCommentMark setCommentRangeStart(WCommentMark value) throws Exception 
    {
        m_commentRangeStart = value;
          return value;
    }

    public WCommentMark getCommentRangeEnd() throws Exception 
    {
       return m_commentRangeEnd;
    }
    public WCommentMark setCommentRangeEnd(WCommentMark value) throws Exception 
    {
        m_commentRangeEnd = value;
            return value;
    }

    //endregion
    
	//region IEntity Interface
	
	public EntityCollection getChildEntities() throws Exception 
	{
		// The comment's children are its body's paragraphs and tables, not the commented items.
		return m_textBody.getChildEntities();
	}
	
	public EntityType getEntityType() throws Exception 
	{
		return EntityType.Comment;
	}
	
	//endregion
	
	//region Properties
	
	public WTextBody getTextBody() throws Exception 
	{
		return m_textBody;
	}
	
	public WCommentFormat getFormat() throws Exception 
	{
		return m_format;
	}
	
	public ParagraphItemCollection getCommentedItems() throws Exception 
	{
        if (m_commItems == null)
            m_commItems = new ParagraphItemCollection(m_doc);
        return m_commItems;
	}
	
    //endregion
    
	//region Internal Properties
	
    boolean getAppendItems() throws Exception 
    { 
		return m_appendItems;    	
    }
	
	TextBodyPart getCommentedBodyPart() throws Exception 
	{ 
		return m_bodyPart;    	
    }
    
    //endregion
    
    //region Internal Properties for Resolving Corrupted comments
	String getParentParaId() throws Exception	
	{
		return m_parentParaId;
	}
	
	String setParentParaId(String value) throws Exception	
	{
		m_parentParaId = value;
        return value;
	}
	
	public WComment getAncestor() throws Exception 
	{
		return getAncestorComment();
	}
	
	boolean getIsDetached() throws Exception 
	{
		return (Byte.toUnsignedInt(m_bFlags) & 1)!=0;
	}
	
	boolean setIsDetached(boolean value) throws Exception 
	{
		// Masking with 0xFE clears only bit 0 before OR-ing in the new value, so the done bit
		// survives; for example flags 0b10 set to true become 0b11.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value?1:0));
		return value;
	}

    //endregion
    
    public boolean getDone() throws Exception 
    {
		return ((Byte.toUnsignedInt(m_bFlags) & 2)>> 1) != 0;
	}
	
    boolean setDone(boolean value) throws Exception 
    {
		// Masking with 0xFD clears bit 1, and the new value is shifted into it; for example flags
		// 0b01 set to true become 0b11.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFD) | (value?1:0) << 1);
		return value;
	}
    
	//region Constructors
	
	public WComment(IWordDocument doc) throws Exception 
	{
		// The passed document must actually be a WordDocument, or this cast throws.
		super((WordDocument)doc);
		m_format = new WCommentFormat();
		m_format.setOwner(this);
		m_textBody = new WTextBody(getDocument(), this);
	}
	
	//endregion
	
	//region Overrides
	
	protected Object cloneImpl() throws Exception 
	{	
		WComment comm = (WComment)super.cloneImpl();
		// The clone gets its own format and body, each re-owned by the clone, so edits to one
		// comment do not reach the other.
		comm.m_format = this.getFormat().clone(getDocument());
		comm.m_format.setOwner(comm);		
		comm.m_textBody = (WTextBody)this.getTextBody().clone();
		comm.m_textBody.setOwner(comm);
		// The clone starts with no commented items and is marked detached, so attachToDocument
		// will register it in the document's comment list.
		comm.m_commItems = null;
		comm.m_bodyPart = null;
		comm.setIsDetached(true);
        return comm;
	}
	
	public void removeCommentedItems() throws Exception 
    {
        if(m_commItems == null || m_commItems.getCount() == 0)
            return;
            
        // In append mode the items were never inserted into a paragraph, so clearing the list and
        // dropping the body part is enough.
        if(m_appendItems)
        {
            m_commItems.clear();
            m_bodyPart = null;                
        }
        else
        {
            ParagraphItem firstItem = ParagraphItem.class.cast(ObjectSupport.instanceOf(m_commItems.getFirstItem(), ParagraphItem.class));
            ParagraphItem lastItem = ParagraphItem.class.cast(ObjectSupport.instanceOf(m_commItems.getLastItem(), ParagraphItem.class));
            // Deletes the annotated content itself from the document, including the surrounding
            // marks.
            removeItemsBetween(firstItem,lastItem);
            getFormat().setBookmarkStartOffset(0);
			getFormat().setBookmarkEndOffset(1);
            m_commItems.clear();
            m_appendItems = false;
        }
	}
    
	/**
	 * Works in a fixed order: it first drops marks touching the range while they are still
	 * adjacent to the end items, then removes the whole text body items lying between two
	 * different paragraphs, then the sibling items on each side, and finally the end items. Any
	 * paragraph, table or sibling that contains another comment stops the sweep, so other comments
	 * are not deleted.
	 */
	void removeItemsBetween(ParagraphItem firstItem,ParagraphItem lastItem)throws Exception {
		if(firstItem.getPreviousSibling() != null && firstItem.getPreviousSibling() instanceof WCommentMark) {
			firstItem.getOwnerParagraph().getItems().remove(firstItem.getPreviousSibling());
		}
		
		if(lastItem.getNextSibling() != null && lastItem.getNextSibling() instanceof WCommentMark) {
			lastItem.getOwnerParagraph().getItems().remove(lastItem.getNextSibling());
		}
		if(firstItem != lastItem) {
			if(firstItem.getOwnerParagraph() != lastItem.getOwnerParagraph()) {
				// Stops at the last item's paragraph, at the end of the body, or at the first
				// paragraph or table that holds a comment.
				while(firstItem.getOwnerParagraph().getNextTextBodyItem() != lastItem.getOwnerParagraph() && firstItem.getOwnerParagraph().getNextTextBodyItem() != null && checkTextBody(firstItem.getOwnerParagraph().getNextTextBodyItem())) {
					firstItem.getOwnerParagraph().getNextTextBodyItem().removeSelf();
				}
			}
			while(firstItem.getNextSibling() != null && firstItem.getNextSibling() != lastItem && !(firstItem.getNextSibling() instanceof WComment)) {
				firstItem.getOwnerParagraph().getItems().remove(firstItem.getNextSibling());
			}
			
			while(lastItem.getPreviousSibling() != null && lastItem.getPreviousSibling() != firstItem && !(lastItem.getPreviousSibling() instanceof WComment)) {
				lastItem.getOwnerParagraph().getItems().remove(lastItem.getPreviousSibling());
			}
			// May remove the first item's whole paragraph or table instead of just the item.
			removeFirstItem(firstItem, lastItem);
		}
		// When firstItem equals lastItem, only this single removal and the mark removals above
		// run.
		lastItem.removeSelf();   
	}
	
	
	
    public void replaceCommentedItems(String text) throws Exception 
	{
		// The normalised text is used only to detect a paragraph break; the range itself receives
		// the text unchanged. For example "a\nb" becomes "a\rb" and takes the paragraph branch.
		String modText = modifyText(text);
		WTextRange textRange = new WTextRange(m_doc);
		textRange.setText(text);
		// A tag id must exist before the marks below are built from it.
		if(ObjectSupport.equals(getFormat().getTagBkmk(), "")) {
			getFormat().updateTagBkmk();
		}
        if(modText.indexOf(ControlChar.CarriegeReturn)!=-1)
        {
			removeCommentedItems();
            m_appendItems = false;
            String commentId = getFormat().getTagBkmk();
            int indexComment = getIndexInOwnerCollection();
			WCommentMark comStart = new WCommentMark(this.getDocument(),commentId,CommentMarkType.CommentStart);
			WCommentMark comEnd = new WCommentMark(this.getDocument(),commentId,CommentMarkType.CommentEnd);
            // Each insert goes at the same index, so the reverse order yields start, text, end,
            // comment; with indexComment 3 they land at 3, 4 and 5, and the comment moves to 6.
            this.getOwnerParagraph().getItems().insert(indexComment, comEnd);
            this.getOwnerParagraph().getItems().insert(indexComment, textRange);
			this.getOwnerParagraph().getItems().insert(indexComment, comStart);
            getCommentedItems().getInnerList().add(textRange);
        }
        else  
        {
            removeCommentedItems();
            // Text without a break is kept only in the list and is not inserted into the
            // paragraph.
            m_appendItems = true;                
            getCommentedItems().getInnerList().add(textRange);
        }
	}
    
    public void replaceCommentedItems(TextBodyPart textBodyPart) throws Exception 
	{
        removeCommentedItems();
        m_appendItems = true;
        // The body part is kept as is, and the list is filled with every paragraph item found in
        // it, including items inside table cells.
        m_bodyPart = textBodyPart;
        fillCommItems();
	}

	void addSelf()throws Exception			   
	
	{
	}
	
	//endregion
	
	//region Internal Methods
	
    void attachToParagraph(WParagraph owner, int itemPos) throws Exception 
    {
		super.attachToParagraph(owner, itemPos);
		// Registers the comment in the document and then attaches its body.
		getDocument().getComments().add(this);
        if(m_textBody!=null)
	        m_textBody.attachToDocument();
	}
	
	void attachToDocument() throws Exception 
	{
		// Only detached comments, such as clones, register again here.
		if (getIsDetached()) 
		{			
			getDocument().getComments().add(this);			
            if(m_textBody!=null)
    			m_textBody.attachToDocument();
		}
	}
	
	void close() throws Exception		
	{
		if(m_textBody!=null)
		{
			// Releases the body, format and item list before the base class closes.
			m_textBody.close();
			m_textBody = null;
		}
		m_format=null;
		m_bodyPart = null;
		if (m_commItems != null)
        {
            m_commItems.clear();
            m_commItems = null;
        }
		super.close();
	}
	
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception 
    {
        super.cloneRelationsTo(doc, nextOwner);
		if(m_textBody!=null)
	        m_textBody.cloneRelationsTo(doc, nextOwner);
	}
	
	/**
	 * Does nothing when the comment is not inside a paragraph, or when the item is already listed.
	 */
	public void addCommentedItem(IParagraphItem paraItem) throws Exception 
	{
		if
			  (!(getOwner() instanceof WParagraph)) {               
			return;
	    }
		if(m_commItems != null && m_commItems.contains(paraItem))
			return;
			
	    WParagraph para = getOwnerParagraph();
		int index = getIndexInOwnerCollection();
		
		if(ObjectSupport.equals(m_format.getTagBkmk(), ""))
	    {
			// With no tag id yet, a new id is drawn and start and end marks are inserted before
			// the comment; inserting the end mark first at the same index leaves start, end,
			// comment.
			String id = ConvertSupport.toString(Integer.valueOf(TagIdRandomizer.getInstance().next()));
			m_format.setTagBkmk(id);
			WCommentMark commentStart = new WCommentMark(m_doc, id);
			commentStart.setType(CommentMarkType.CommentStart);
			WCommentMark commentEnd = new WCommentMark(m_doc, id);
			commentEnd.setType(CommentMarkType.CommentEnd);
			para.getItems().insert(index, commentEnd);
			para.getItems().insert(index, commentStart);
			
		}
		// The inserts above shift the comment right by two, so its index is read again.
		index = getIndexInOwnerCollection();
		//Get the previous item of the comment for checking the mark type
	    if(WCommentMark.class.isInstance(para.getItems().get(index - 1)))
	    {
			String curCommentId = m_format.getTagBkmk();
			
			if(!(paraItem.getOwner() instanceof WParagraph))
			{
				// An item that is not in a paragraph is inserted just before the end mark.
				insertCommItem(para, index - 1, paraItem);
			}
			else if((para.getItems().getCount() > (index + 1) && paraItem == para.getItems().get(index + 1)))
			{
				// The item directly after the comment is removed first; because index + 1 lies
				// past the target, the removal does not shift the insert position.
				para.getItems().removeAt(index + 1);
				insertCommItem(para, index - 1, paraItem);				
			} 
			else 
			{
				// Looks for this comment's own start mark by searching backward from the comment.
				WCommentMark start = findCommentStart(index, curCommentId, para.getItems());
				
				if(start != null && paraItem == para.getItems().get(start.getIndexInOwnerCollection() - 1)) {
					
					//move the item from just before the comment start to just after it
					int startIndex = start.getIndexInOwnerCollection();
					// Removing the item before the start mark shifts the mark left by one, so
					// inserting at the old startIndex puts the item just after the mark; for
					// example, with startIndex 4 the item leaves 3, the mark moves to 3, and the
					// item goes to 4.
					para.getItems().removeAt(startIndex - 1);
					insertCommItem(para, startIndex, paraItem);			
				} 
				else 
				{
					// Any other item is cloned, so the original stays where it is and only the
					// copy enters the range.
					ParagraphItem item = ParagraphItem.class.cast(ObjectSupport.instanceOf(((IEntity)paraItem).clone(), ParagraphItem.class));
					insertCommItem(para, index - 1, item);
				}
			}
		}
	}
	
    //endregion
	
	//region XDLS
	
	protected void initXDLSHolder() throws Exception 
	{	
		getXDLSHolder().addElement("body", m_textBody);
		getXDLSHolder().addElement("comment-format", m_format);
	}
	
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception 
	{
		super.writeXmlAttributes(writer);		
		writer.writeValue("type", ParagraphItemType.Comment);
	}
	
	//endregion	 
	
	//region Helpers
	
	private void insertCommItem(WParagraph para, int index, IParagraphItem item) throws Exception 
	{
		para.getItems().insert(index, item);		
		// The item's owner is set to the paragraph and it is tracked as commented.
		ObjectSupport.instanceOf(item, ParagraphItem.class).setOwner(para);
		getCommentedItems().getInnerList().add(item);		
	}
	
	/**
	 * Scans from index down to 1, so position 0 is never checked, and returns the first start mark
	 * whose id matches, or null.
	 */
	private WCommentMark findCommentStart(int index, String startId, ParagraphItemCollection itemCollection) throws Exception 
	{
		ParagraphItem item = null;
		WCommentMark start = null;
		//find the previous comment start as searching back
		for(int i = index; i > 0; i--) {
			
			item = itemCollection.get(i);
			if(item instanceof WCommentMark) {
				
				WCommentMark commentMark = ObjectSupport.instanceOf(item, WCommentMark.class);
				if(commentMark.getType().getEnumValue() == CommentMarkType.CommentStart.getEnumValue()) {
					
					if(ObjectSupport.equals(commentMark.getCommentId(), startId)) {
						
						start = commentMark;
						break;
					}
				}
			}
		}		
		
		return start;
	}
	
	/**
	 * Returns false if a comment appears anywhere inside, including nested tables; any body item
	 * that is not a paragraph is treated as a table.
	 */
	private boolean checkTextBody(TextBodyItem item) throws Exception {
		
		if(item instanceof WParagraph) {
			return checkPara(ObjectSupport.instanceOf(item, WParagraph.class));
		} else {
			return checkTable(ObjectSupport.instanceOf(item, WTable.class));
		}
	}
	
	private boolean checkPara(WParagraph para) throws Exception {
		
		for(Object itemObj : para.getItems())
		{
            ParagraphItem item = (ParagraphItem)itemObj;
            if (ParagraphItem.class.isInstance(item)) 
            {
            	if(WComment.class.isInstance(item)) {
            		
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Descends cell by cell and returns false as soon as any nested paragraph or table holds a
	 * comment.
	 */
	private boolean checkTable(WTable table) throws Exception {
		boolean check = true;
	
		for(Object rowObj : table.getRows())
		{
            WTableRow row = (WTableRow)rowObj;
            for(Object cellObj : row.getCells())
			{
                WTableCell cell = (WTableCell)cellObj;
                for(Object entObj : cell.getChildEntities())
				{
                    IEntity ent = (IEntity)entObj;
                    if(ent instanceof WParagraph) {
                    	check = checkPara(ObjectSupport.instanceOf(ent, WParagraph.class));
					} else {
						
						check =  checkTable(ObjectSupport.instanceOf(ent, WTable.class));
					}
                    if(!check) {
                    	
                    	return false;
					}
				}
			}
		}
		
		return check;
	}
	
	private void removeFirstItem(ParagraphItem firstItem,ParagraphItem lastItem) throws Exception
	{
		WParagraph ownerPara = firstItem.getOwnerParagraph();
		int ownerIndex = ownerPara.getIndexInOwnerCollection();
		// The owner paragraph is treated as first in its body when its index is 0.
		if(ownerIndex > 0) {
			//the owner paragraph is not the first in its body, so the item can be removed directly
			firstItem.removeSelf();
			
		} 
		else 
		{
			WTable ownerTable = null;
			if(ownerPara.getIsInCell()) 
			{
				ownerTable = ObjectSupport.instanceOf(ownerPara.getOwnerEntity(), WTableCell.class).getOwnerRow().getOwnerTable();
			}
			
			if(ownerTable == null) 
			{  
				//ownerPara is not in cell
				if(ownerPara.getItems().getCount() > 1) 
				{
					firstItem.removeSelf();
				}
				else
				{
					ownerPara.removeSelf();
				}
			}
			else 
			{
				WParagraph lastItemPara = lastItem.getOwnerParagraph();
				WTable lastItemTable = null;
				if(lastItemPara.getIsInCell())
				{
					lastItemTable = ObjectSupport.instanceOf(lastItemPara.getOwnerEntity(), WTableCell.class).getOwnerRow().getOwnerTable();
				}				
			 
				//first and last item are in different tables and item is in the first cell of the firstTable then remove table
				if(ownerTable != lastItemTable && ownerPara.getOwner() == ownerTable.getFirstRow().getCells().get(0))
				{
					ownerTable.removeSelf();
				}
				else
				{
					firstItem.removeSelf();
				}
			}
		}
	}
	
	/**
	 * Collects the paragraph items of m_bodyPart in document order, recursing into table cells;
	 * the items are only referenced and not moved.
	 */
	private void fillCommItems() throws Exception 
	{
		for(Object bodyItemObj : m_bodyPart.getBodyItems())
		{
            TextBodyItem bodyItem = (TextBodyItem)bodyItemObj;
            if(bodyItem instanceof WParagraph) 
			{
				fillCommItems(ObjectSupport.instanceOf(bodyItem, WParagraph.class));				
			}
			else 
			{
				fillCommItems(ObjectSupport.instanceOf(bodyItem, WTable.class));
			}
		}
	}
	
	private void fillCommItems(WParagraph para) throws Exception 
	{
		for(Object itemObj : para.getItems())
		{
            ParagraphItem item = (ParagraphItem)itemObj;
            getCommentedItems().getInnerList().add(item);
		}
	}
	
	private void fillCommItems(WTable table) throws Exception 
	{
		for(Object rowObj : table.getRows())
		{
            WTableRow row = (WTableRow)rowObj;
            for(Object cellObj : row.getCells())
			{
                WTableCell cell = (WTableCell)cellObj;
                for(Object entObj : cell.getChildEntities())
				{
                    IEntity ent = (IEntity)entObj;
                    if(ent instanceof WParagraph) {
                    	fillCommItems(ObjectSupport.instanceOf(ent, WParagraph.class));
					} else {
						
						fillCommItems(ObjectSupport.instanceOf(ent, WTable.class));
					}
				}
			}
		}
	}

	private String modifyText(String text) throws Exception
	{
		// The pairs are replaced first, so each CRLF becomes one break and not two; for example
		// "a\r\nb\nc" becomes "a\rb\rc".
		text = StringSupport.replace(text, ControlChar.CrLf, ControlChar.CarriegeReturn);
		text = StringSupport.replace(text, ControlChar.LineFeedChar, '\r');

		return text;
	}

	//endregion
	
	//region Code for resolving corrupted comments

	String setParentParaIdAndIsResolved(ListSupport<String> paraIdOfComments) throws Exception
	{
		 
		// Finds the extended record whose para id matches this comment's last body paragraph, then
		// copies that record's parent id and resolved flag.
		for(Object commentExtendedObj : m_doc.getCommentsEx())
		{
            WCommentExtended commentExtended = (WCommentExtended)commentExtendedObj;
            if(getChildEntities().getLastItem() instanceof WParagraph && ObjectSupport.equals(commentExtended.getParaId(), ObjectSupport.instanceOf(getChildEntities().getLastItem(), WParagraph.class).getParaId()))
			{
				setParentParaId(commentExtended.getParentParaId());
				setDone(commentExtended.getIsResolved());
				break;
			}
		}

		// With a known parent, the method walks back to the nearest earlier comment that has no
		// parent. It returns that comment's para id only if the comment right after it names it as
		// parent. It returns "" as soon as an earlier comment's parent is missing from the list,
		// and "" in every other case.
		if(!StringSupport.isNullOrEmpty(getParentParaId()) && paraIdOfComments.contains(getParentParaId()))
		{
			// If this comment is not in the list, indexOf gives -1, the loop starts at -2 and does
			// not run.
			for(int index = m_doc.getComments().getInnerList().indexOf(this) - 1; index >= 0; index--)
			{
				WComment comment = m_doc.getComments().get(index);
				if(StringSupport.isNullOrEmpty(comment.getParentParaId()))
				{
					String commentParaId = ObjectSupport.instanceOf(comment.getChildEntities().getLastItem(),WParagraph.class).getParaId();
					// If the comment following this one is a reply to it.
					if(m_doc.getComments().get(index + 1) != null && ObjectSupport.equals(commentParaId, m_doc.getComments().get(index + 1).getParentParaId()))
						return commentParaId;
					else
						return "";
				}
				else if(!paraIdOfComments.contains(comment.getParentParaId()))
					return "";
			}
		}
		return "";
	}

	/**
	 * Returns the nearest earlier comment whose last body paragraph's para id equals this
	 * comment's parent id, or null.
	 */
	private WComment getAncestorComment() throws Exception
	{
		if(!StringSupport.isNullOrEmpty(getParentParaId()))
		{
			for(int index = m_doc.getComments().getInnerList().indexOf(this) - 1; index >= 0; index--)
			{
				WComment comment = m_doc.getComments().get(index);
				if(comment.getChildEntities().getLastItem() instanceof WParagraph && ObjectSupport.equals(ObjectSupport.instanceOf(comment.getChildEntities().getLastItem(),WParagraph.class).getParaId(),getParentParaId()))
					return comment;
			}
		}
		return null;
	}
	
	//endregion
	
}
