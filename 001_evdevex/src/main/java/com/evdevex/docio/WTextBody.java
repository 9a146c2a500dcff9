package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.util.regex.Pattern;

/** 
 Represents a group of paragraphs and tables.
*/
public class WTextBody extends WidgetContainer implements ITextBody, IWidgetContainer
{

	
	

/** Gets the type of the entity.
	 
*/

	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.TextBody;
	}

	// Comparing cursor: body item and paragraph item after the last match, and the body item of
	// that match.
	int m_bodyItemIndex;
	int m_paraItemIndex;
	int m_matchBodyItemIndex;

	/**
	 * Moves the comparing cursor. The last three are text offsets inside the paragraph item, which
	 * the item-by-item compare here does not keep (its callers pass 0).
	 */
	void updateIndex(int bodyItemIndex, int paraItemIndex, int startRangeIndex, int endRangeIndex, int textIndex) throws Exception
	{
		m_bodyItemIndex = bodyItemIndex;
		m_paraItemIndex = paraItemIndex;
	}

	void updateMatchIndex() throws Exception
	{
		m_matchBodyItemIndex = m_bodyItemIndex;
	}

	/**
	 * The body's content as the comparison sees it, item after item.
	 */
	StringBuilderSupport getAsString() throws Exception
	{
		StringBuilderSupport bodyString = new StringBuilderSupport();
		for (int i = 0; i < getItems().getCount(); i++)
			bodyString.append(getAsString(getItems().get(i)));
		return bodyString;
	}

	/**
	 * A paragraph gives its text and a paragraph mark, a table each cell's content and a cell
	 * mark, a block content control its own string.
	 */
	static StringBuilderSupport getAsString(TextBodyItem item) throws Exception
	{
		StringBuilderSupport itemString = new StringBuilderSupport();
		if (item instanceof WParagraph)
			itemString.append(((WParagraph) item).getText()).append('\r');
		else if (item instanceof WTable)
		{
			for (Object rowObj : ((WTable) item).getRows())
				for (Object cellObj : ((WTableRow) rowObj).getCells())
					itemString.append(((WTableCell) cellObj).getAsString()).append('\u0007');
		}
		else if (item instanceof BlockContentControl)
			itemString.append(((BlockContentControl) item).getAsString());
		return itemString;
	}

	/**
	 * Compares this (revised) body with the original body item by item: a block content control
	 * is matched by its own compare, any other item with the next original item of the same
	 * content. Unmatched original items are marked deleted, unmatched revised items are copied
	 * into the original as inserted.
	 */
	void compare(WTextBody orgTextBody) throws Exception
	{
		WordDocument orgDoc = orgTextBody.getDocument();
		Comparison comparison = getDocument().getComparison();
		orgDoc.getComparison().addComparisonCollection(orgTextBody);
		updateIndex(0, 0, 0, 0, 0);
		orgTextBody.updateIndex(0, 0, 0, 0, 0);
		for (int i = 0; i < getItems().getCount(); i++)
		{
			TextBodyItem revItem = getItems().get(i);
			if (revItem instanceof BlockContentControl)
			{
				((BlockContentControl) revItem).compare(orgTextBody);
				continue;
			}
			String revString = getAsString(revItem).toString();
			for (int j = orgTextBody.m_bodyItemIndex; j < orgTextBody.getItems().getCount(); j++)
			{
				TextBodyItem orgItem = orgTextBody.getItems().get(j);
				if (orgItem.getEntityType().getEnumValue() == revItem.getEntityType().getEnumValue() && revString.equals(getAsString(orgItem).toString()))
				{
					comparison.insertAndDeleteUnmatchedItems(orgDoc, orgItem, revItem, orgTextBody);
					comparison.moveCurrPosition(orgDoc, orgItem, revItem, orgTextBody);
					break;
				}
			}
		}
		int orgCount = orgTextBody.getItems().getCount();
		RefSupport<Boolean> isNeedToInsert = new RefSupport<Boolean>(m_bodyItemIndex < getItems().getCount());
		if (orgTextBody.m_bodyItemIndex < orgCount || orgTextBody.m_paraItemIndex > 0)
			comparison.applyDelRevision(orgDoc, getDocument(), 0, orgCount, 0, isNeedToInsert, orgTextBody);
		if (isNeedToInsert.getValue())
			comparison.insertion(orgDoc, -1, getItems().getCount(), 0, 0, orgCount, 0, orgTextBody, this);
	}

	

/** Gets the collection of all <see cref="WParagraph"/>s in the Text Body.
	 
*/

	private WParagraphCollection m_paragraphs = null;
	@Override
	public IWParagraphCollection getParagraphs()throws Exception{
		return m_paragraphs;
	}

	

/** Gets the collection of all the tables.
	 
*/

	private WTableCollection m_tables = null;
	@Override
	public IWTableCollection getTables()throws Exception{
		return m_tables;
	}

	

	private FormFieldCollection m_formFields = null;

	

/** Gets the collection of all the form fields.
	 
*/

	@Override
	public FormFieldCollection getFormFields()throws Exception{
		// Created on first access. getIsFormFieldsCreated checks for it without creating it.
		if (m_formFields == null)
			m_formFields = new FormFieldCollection(this);

		return m_formFields;
	}

	

	private ListSupport<AlternateChunk> m_alternateChunkCollection;
	ListSupport<AlternateChunk> getAlternateChunkCollection()throws Exception{
		if (m_alternateChunkCollection == null)
			m_alternateChunkCollection = new ListSupport<AlternateChunk>(AlternateChunk.class);

		return m_alternateChunkCollection;
	}

	

/** Gets the last paragraph, or null if there are no paragraphs.
	 
*/

	@Override
	public IWParagraph getLastParagraph()throws Exception{
		// Returns null for a body with no paragraphs.
		return (this.getParagraphs().getCount() >0) ? this.getParagraphs().get(this.getParagraphs().getCount() - 1) : null;
	}

	

	boolean getIsFormFieldsCreated()throws Exception{
		return m_formFields != null;
	}

	

	protected BodyItemCollection m_bodyItems;

	

	BodyItemCollection getItems()throws Exception{
		return m_bodyItems;
	}

	

	@Override
	public EntityCollection getChildEntities()throws Exception{
		return m_bodyItems;
	}

	

	public WTextBody(WordDocument doc, Entity owner)throws Exception
	{
		super(doc, owner);
		// The paragraph and table collections are built over m_bodyItems, so it must be created
		// first.
		m_bodyItems = new BodyItemCollection(this);
		m_paragraphs = new WParagraphCollection(m_bodyItems);
		m_tables = new WTableCollection(m_bodyItems);
	}

	WTextBody(WSection sec)throws Exception
	{
		this(sec.getDocument(), sec);
	}

	

/** Add paragraph to the end of the selected text body.
	 
	 <returns>WParagraph that was added</returns>
*/

	@Override
	public IWParagraph addParagraph()throws Exception
	{
		WParagraph p = new WParagraph(getDocument());
		
		int i = m_bodyItems.add(p);
		return ObjectSupport.instanceOf(m_bodyItems.get(i), IWParagraph.class);
	}

	

/** Adds the table to a text body.
	 
	 <returns>Added WTable.</returns>
*/

	@Override
	public IWTable addTable() throws Exception
	{
		IWTable table = new WTable(getDocument());
		
		m_bodyItems.add(table);
		return table;
	}

	

/** Adds a block content control to a text body.
	 
	 <param name = "controlType">Type of the content control to be added.</param>
	 <returns>Added IBlockContentControl.</returns>
*/

	@Override
	public IBlockContentControl addBlockContentControl(ContentControlType controlType) throws Exception {
		// Switches on the enum's name. These three types throw before anything is created or
		// added.
		switch (controlType.toString())
		{
			case "Group":
			case "RepeatingSection":
			case "BuildingBlockGallery":
				throw new NotImplementedException("Creating a content control for the " + controlType.getEnumValue() + " type is not implemented");
		}

		BlockContentControl blockControl = new BlockContentControl(getDocument());
		blockControl.getContentControlProperties().setType(controlType);

		int i = m_bodyItems.add(blockControl);
		return ObjectSupport.instanceOf(m_bodyItems.get(i), IBlockContentControl.class);
	}

	

	IBlockContentControl addStructureDocumentTag()throws Exception{
		IBlockContentControl sdTag = new BlockContentControl(m_doc);
		
		m_bodyItems.add(sdTag);
		return sdTag;
	}

	

	AlternateChunk addAlternateChunk()throws Exception{
		AlternateChunk altChunk = new AlternateChunk(m_doc);
		
		m_bodyItems.add(altChunk);
		return altChunk;
	}

	

	AlternateChunk addAltChunk(AlternateChunk altChunk)throws Exception{
		
		m_bodyItems.add(altChunk);
		return altChunk;
	}

	

/** Inserts HTML string at the end of Text Body.
	 
	 <param name="html">HTML string to insert.</param>
*/

	@Override
	public void insertXHTML(String html) throws Exception
	{
		// Passing the paragraph count as the index appends after the last paragraph.
		this.insertXHTML(html, getParagraphs().getCount());
	}

	

/** Inserts HTML string at the specified position in TextBody.
	 
	 <param name="html">HTML string to insert.</param>
	 <param name="paragraphIndex">The index of a paragraph where to insert HTML string.</param>
*/

	@Override
	public void insertXHTML(String html, int paragraphIndex)throws Exception
	{
		// An empty paragraph is inserted at paragraphIndex, and the HTML is imported into it
		// starting at item 0.
		getParagraphs().insert(paragraphIndex, new WParagraph(getDocument()));
		this.insertXHTML(html, paragraphIndex, 0);
	}

	

/** Inserts HTML string at the specified position in TextBody.
	 
	 <param name="html">HTML string to insert.</param>
	 <param name="paragraphIndex">The index of a paragraph where to insert HTML string.</param>
	 <param name="paragraphItemIndex">The index of a paragraph item where to insert HTML string.</param>
	 
*/

	@Override
	public void insertXHTML(String html, int paragraphIndex, int paragraphItemIndex)throws Exception
	{
		IHtmlConverter htmlConverter = HtmlConverterFactory.getInstance();
		ObjectSupport.instanceOf(htmlConverter, HTMLConverterImpl.class).HtmlImportSettings = getDocument().getHTMLImportSettings();
		htmlConverter.appendToTextBody(this, html, paragraphIndex, paragraphItemIndex);
	}

	

/** Ensures minimum of one paragraph in document, by adding
	 one to the empty document.
	 
*/

	@Override
	public void ensureMinimum()throws Exception
	{
		// Only an empty body gets a paragraph, so calling this repeatedly adds at most one.
		if (getParagraphs().getCount() == 0)
			addParagraph();
	}

	

	TextSelection find(Pattern pattern)throws Exception
	{
		for (Object bodyItemObj : getItems())
		{
			TextBodyItem bodyItem = (TextBodyItem)bodyItemObj;
			// The first body item with a non-empty selection wins, and later items are not
			// searched.
			TextSelection textSel = bodyItem.find(pattern);
			if (textSel != null && textSel.getCount() > 0)
				return textSel;
		}
		return null;
	}

	

	TextSelectionList findAll(Pattern pattern)throws Exception
	{
		TextSelectionList allSelections = null;
		for (Object bodyItemObj : getItems())
		{
			TextBodyItem bodyItem = (TextBodyItem)bodyItemObj;
			TextSelectionList selections = bodyItem.findAll(pattern);
			if (selections != null && selections.getCount() > 0)
			{
				if (allSelections == null)
					allSelections =  new TextSelectionList();

				allSelections.addRange(selections);
			}
		}
		// Returns null rather than an empty list when nothing matches.
		return allSelections;
	}

	

	int replace(Pattern pattern, String replace)throws Exception
	{
		int count = 0;
		for (Object bodyItemObj : getItems())
		{
			TextBodyItem bodyItem = (TextBodyItem)bodyItemObj;
			count += bodyItem.replace(pattern, replace);
			// With ReplaceFirst set, the loop stops after the first body item that replaced
			// anything. That item alone may report more than one replacement.
			if (getDocument().getReplaceFirst() && count > 0)
				return count;
		}

		return count;
	}

	

	int replace(Pattern pattern, TextSelection textSelection, boolean saveFormatting)throws Exception
	{
		int count = 0;
		for (Object bodyItemObj : getItems())
		{
			TextBodyItem bodyItem = (TextBodyItem)bodyItemObj;
			count += bodyItem.replace(pattern, textSelection, saveFormatting);
			if (getDocument().getReplaceFirst() && count > 0)
				return count;
		}

		return count;
	}

	

	int replace(Pattern pattern, TextBodyPart textPart, boolean saveFormatting)throws Exception
	{
		// An empty pattern is rejected before any search.
		if (FindUtils.isPatternEmpty(pattern))
			throw new ArgumentException("Search string cannot be empty");

		// All matches are collected before anything is pasted, so pasted content is never searched
		// again within this call.
		TextSelectionList selections = this.findAll(pattern);
		int replacedCount = 0;

		if (selections != null)
			for (Object selObj : selections)
			{
				TextSelection sel = (TextSelection)selObj;
				WCharacterFormat srcFormat = null;
				if (saveFormatting)
					srcFormat = sel.getStartTextRange().getCharacterFormat();
				InlineContentControl inlineContentControl = ObjectSupport.instanceOf(sel.getStartTextRange().getOwner(), InlineContentControl.class);
				// The owner is read before splitAndErase, while the start text range still belongs
				// to the match. If it is an inline content control, the content is pasted into
				// that control instead of the paragraph.
				int selIndex = sel.splitAndErase();
				if (inlineContentControl != null) {
					textPart.pasteAt(inlineContentControl, selIndex, srcFormat, saveFormatting);
				} else {
					WParagraph para = sel.getOwnerParagraph();
					textPart.pasteAt(para.getOwnerTextBody(), para.getIndexInOwnerCollection(), selIndex, srcFormat, saveFormatting);
				}
				replacedCount++;
				// With ReplaceFirst set, only the first selection is replaced.
				if (this.getDocument().getReplaceFirst())
					break;
			}

		return replacedCount;
	}

	/** 
	 Replaces the matches of the pattern with the contents of another document.
	 
	 <param name = "pattern">The text that need to be replaced.</param>
	 <param name = "replaceDoc">The document whose sections are pasted in place of each match.</param>
	 <param name = "saveFormatting">True to save text formatting.</param>
	 <returns>The count of replaced string.</returns>
	*/
	int replace(Pattern pattern, IWordDocument replaceDoc, boolean saveFormatting)throws Exception
	{
		if (FindUtils.isPatternEmpty(pattern))
			throw new ArgumentException("Search string cannot be empty");

		WCharacterFormat srcFormat = null;
		TextSelectionList selections = this.findAll(pattern);
		int replacedCount = 0;

		if (selections != null)
		{
			for (Object selObj : selections)
			{
				TextSelection sel = (TextSelection)selObj;
				if (saveFormatting)
				{
					// A new format is built for each match. srcFormat stays null when
					// saveFormatting is false.
					srcFormat = getSrcCharacterFormat(sel);
				}
				// The owner is read before splitAndErase, while the start text range still belongs
				// to the match. If it is an inline content control, the content is pasted into
				// that control instead of the paragraph.
				InlineContentControl inlineContentControl = ObjectSupport.instanceOf(sel.getStartTextRange().getOwner(), InlineContentControl.class);
				int selIndex = sel.splitAndErase();
				WParagraph para = sel.getOwnerParagraph();
				// Sections are pasted from last to first at the same paragraph and item index, so
				// each one lands ahead of the one pasted before it. The replacement document's
				// sections therefore end up in their original order.
				for (int i = replaceDoc.getSections().getCount() - 1; i >= 0; i--)
				{
					IWSection repSection = replaceDoc.getSections().get(i);
					TextBodyPart textPart = new TextBodyPart(this.getDocument());
					textPart.copy(repSection.getBody(),false);
					if (inlineContentControl != null)
						textPart.pasteAt(inlineContentControl, selIndex, srcFormat, saveFormatting);
					else
						textPart.pasteAt(para.getOwnerTextBody(), para.getIndexInOwnerCollection(), selIndex, srcFormat, saveFormatting);
				}

				replacedCount++;
				if (this.getDocument().getReplaceFirst())
					break;
			}
		}

		return replacedCount;
	}

	/**
	 * Builds a separate character format from the match's first text range with
	 * updateSourceFormatting. It does not hand out the range's own format object.
	 */
	private WCharacterFormat getSrcCharacterFormat(TextSelection sel)throws Exception{
		WCharacterFormat srcFormat = new WCharacterFormat(getDocument());
		sel.getStartTextRange().getCharacterFormat().updateSourceFormatting(srcFormat);
		return srcFormat;
	}

	

	@Override
	void addSelf()throws Exception
	{
		for (Object itemObj : getChildEntities())
		{
			TextBodyItem item = (TextBodyItem)itemObj;
			item.addSelf();
		}
	}

	

	@Override 
	protected Object cloneImpl()throws Exception
	{
		WTextBody tb  = (WTextBody)super.cloneImpl();

		// Gives the clone its own item collection, owned by tb, and fills it with clones of this
		// body's items. The paragraph and table collections are then rebuilt over the new list so
		// they do not point at the source's items.
		tb.m_bodyItems = new BodyItemCollection(tb);
		this.getChildEntities().cloneTo(tb.m_bodyItems);

		tb.m_paragraphs = new WParagraphCollection(tb.m_bodyItems);
		tb.m_tables = new WTableCollection(tb.m_bodyItems);

		return tb;
	}

	/**
	 * Walks up the owner chain and returns the first WSection found. If there is none, it returns
	 * the topmost entity. The entity itself is never returned as the section.
	 */
	private Entity getTextBodyBaseEntity(Entity entity)throws Exception{
		Entity baseEntity = entity;
		while (baseEntity.getOwner() != null)
		{
			baseEntity = baseEntity.getOwner();
			if (baseEntity instanceof WSection)
				return baseEntity;
		}
		return baseEntity;
	}

	

	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner)throws Exception
	{
		super.cloneRelationsTo(doc, nextOwner);

		// Registers alternate chunks with the body of the owning section.
		int cnt = getChildEntities().getCount();
		for (int i = 0; i < cnt; i++)
		{
			Entity ent = getChildEntities().get(i);
			Entity owner = getTextBodyBaseEntity(ent);

			// Only alternate chunks that sit under a section are registered, and they go into that
			// section body's chunk collection.
			if (ent instanceof AlternateChunk && owner instanceof WSection)
				ObjectSupport.instanceOf(owner, WSection.class).getBody().getAlternateChunkCollection().add(ObjectSupport.instanceOf(ent, AlternateChunk.class));

			ent.cloneRelationsTo(doc, nextOwner);
		}
	}

	

	@Override
	void close()throws Exception
	{
		// Each item is closed before the collection itself. The fields are set to null so a second
		// close skips them.
		if (m_bodyItems != null && m_bodyItems.getInnerList()!= null && m_bodyItems.getCount() > 0) {
			TextBodyItem tbItem = null;

			for (int i = 0; i < m_bodyItems.getCount(); i++) {
				tbItem = m_bodyItems.get(i);

				tbItem.close();
				tbItem = null;
			}

			m_bodyItems.close();
			m_bodyItems = null;
		}

		if (m_paragraphs != null) {
			m_paragraphs.close();
			m_paragraphs = null;
		}

		if (m_tables != null) {
			m_tables.close();
			m_tables = null;
		}

		if (m_formFields != null) {
			m_formFields.close();
			m_formFields = null;
		}

		if (m_alternateChunkCollection != null)
		{
			m_alternateChunkCollection.clear();
			m_alternateChunkCollection = null;
		}

		super.close();
	}

	

	void makeChanges(boolean acceptChanges)throws Exception
	{
		TextBodyItem item = null;

		for (int i = 0; i < m_bodyItems.getCount(); i++)
		{
			item = m_bodyItems.get(i);
			
			RefSupport<Integer> iRef = new RefSupport<Integer>(i);
			boolean removed = removeChangedItem(item, acceptChanges, iRef);
			i = iRef.getValue();
			if (!removed)
			{
				boolean moveToNextPara = checkMoveToNext(item, acceptChanges);
 
				if (item instanceof WTable)
				{
					WTable table = ObjectSupport.instanceOf(item, WTable.class);
					// Accepting changes keeps the current grid and discards the tracked grid and
					// the old table properties.
					if (acceptChanges)
					{
						table.m_trackTableGrid = null;
						if (table.getDocxTableFormat().getFormat().getOldPropertiesHash().getCount() > 0)
							table.getDocxTableFormat().getFormat().getOldPropertiesHash().clear();
					}
					
					// Rejecting changes rebuilds the table grid from the tracked grid column
					// widths, then drops the tracked copy.
					if (!acceptChanges && table.m_trackTableGrid != null)
					{
						table.getTableGrid().close();
						for (Object gridObj : table.getTrackTableGrid())
						{
							float grid = (Float)gridObj;
							table.getTableGrid().addColumns(grid);
						}

						table.m_trackTableGrid = null;
					}
				}

				if (!acceptChanges)
					removeChangedFormat(item);

				if (item.getIsInsertRevision() || item.getIsDeleteRevision() || item.getIsChangedCFormat())
				{
					item.acceptCChanges();
				}

				if (item.getIsChangedPFormat())
					item.acceptPChanges();

				item.makeChanges(acceptChanges);

				// The paragraph's items now sit at the front of the next paragraph. The emptied
				// paragraph is removed, and i steps back so the item that shifted into slot i is
				// processed next.
				if (moveToNextPara && moveToNextPara(item))
				{
					getChildEntities().removeAt(i);
					i--;
				}
			}
		}
	}

	

	private boolean removeChangedItem(TextBodyItem item, boolean acceptChanges, RefSupport<Integer> itemIndex)throws Exception
	{
		// A rejected insertion or an accepted deletion means the item disappears. Tables and
		// paragraphs may veto full removal.
		if ((item.getIsInsertRevision() && !acceptChanges) || (item.getIsDeleteRevision() && acceptChanges))
		{
			boolean complRemoval = true;
			if (item instanceof WTable)
			{
				WTable table = ObjectSupport.instanceOf(item, WTable.class);
				complRemoval = table.removeChangedTable();
			}
			else if (item instanceof WParagraph)
				complRemoval = ObjectSupport.instanceOf(item, WParagraph.class).checkOnRemove();

			if (complRemoval)
			{
				
				getChildEntities().removeAt(itemIndex.getValue());
				
				// The index is decremented so that a caller reading it back and then incrementing
				// lands on the item that moved into the removed slot.
				itemIndex.setValue(itemIndex.getValue() - 1);
				
				return true;
			}
		}

		return false;
	}

	

	boolean hasTrackedChanges()throws Exception
	{
		for (Object itemObj : m_bodyItems)
		{
			TextBodyItem item = (TextBodyItem)itemObj;
			if (item.hasTrackedChanges())
				return true;
		}

		return false;
	}

	

	private void removeChangedFormat(TextBodyItem item)throws Exception
	{
		if (item.getIsChangedCFormat())
			item.removeCFormatChanges();

		if (item.getIsChangedPFormat())
			item.removePFormatChanges();
	}

	

	private boolean checkMoveToNext(TextBodyItem item, boolean acceptChanges)throws Exception
	{
		boolean moveToNextPara = false;
		// && binds tighter than ||, so this reads as a paragraph followed by a paragraph that is
		// either an inserted item being rejected or a deleted item being accepted.
		if (item instanceof WParagraph && item.getNextSibling() instanceof WParagraph
				&& (item.getIsInsertRevision() && !acceptChanges || item.getIsDeleteRevision() && acceptChanges))
			moveToNextPara = true;

		return moveToNextPara;
	}

	

	private boolean moveToNextPara(TextBodyItem item)throws Exception
	{
		WParagraph curPara = ObjectSupport.instanceOf(item, WParagraph.class);
		if (curPara != null)
		{
			int lastIndex = curPara.getItems().getCount() - 1;
			WParagraph nextPara = ObjectSupport.instanceOf(item.getNextSibling(), WParagraph.class);
			if (nextPara == null)
				return false;

			// Inserting at 0 from the last item to the first keeps the moved items in their
			// original order, ahead of the next paragraph's own content.
			for (int j = lastIndex; j >= 0; j--)
				nextPara.getItems().insert(0, ObjectSupport.instanceOf(curPara.getItems().get(j), IEntity.class));
		}

		return true;
	}

	

	@Override
	protected void initXDLSHolder()throws Exception
	{
		getXDLSHolder().addElement("paragraphs", m_bodyItems);
	}

	@Override
	protected IEntityCollectionBase getWidgetCollection()throws Exception{
		return m_bodyItems;
	}
}
