package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public abstract class WFormField extends WField
{
	//region Fields
    static final int DEF_VALUE = 0x19;

    protected FormFieldType m_curFormFieldType = FormFieldType.valueOf(0);

    private short m_params;

    private String m_title;

    private String m_help;

    private String m_tooltip;

    private String m_macroOnStart;

    private String m_macroOnEnd;

    private boolean m_bHasFFData = true;
	//endregion
	
	//region Properties
	/** 
	 Gets the type of the form field.
Read-only <see cref="T:Evdevex.DocIO.DLS.FormFieldType"/>.

	*/
	public FormFieldType getFormFieldType() throws Exception{
		return m_curFormFieldType;		
	}
    /** 
 Gets the name of the bookmark of the current form field.

	*/
	public String getName() throws Exception{
		return m_title;		
	}
	/** 
 Sets the name of the bookmark of the current form field.

	*/
	public String setName(String value) throws Exception{
		// The bookmark is renamed before m_title changes, because the rename looks up the bookmark
		// by the old name held in m_title.
		applyNewBookmarkName(m_title, value);
        m_title = value;
        return value;		
	}
    /** 
 Gets HELP to be displayed when the F1 key is pressed.

	*/
	public String getHelp() throws Exception{
		return m_help;		
	}
	/** 
 Sets HELP to be displayed when the F1 key is pressed.

	*/
	public String setHelp(String value) throws Exception{
		m_help = value;
        // Sets bit 7 (mask 0x80) on every assignment, even of an empty string. Nothing in this
        // class clears it except setParams.
        m_params = (short)BaseWordRecord.setBitsByMask(m_params, (short)0x80, (short)7, (short)1);
        return value;		
	}
    /** 
 Gets the text to be displayed in the status bar when the form field is selected.

	*/
	public String getStatusBarHelp() throws Exception{
		return m_tooltip;		
	}
	/** 
 Sets the text to be displayed in the status bar when the form field is selected.

	*/
	public String setStatusBarHelp(String value) throws Exception{
		m_tooltip = value;
        // Sets bit 8 (mask 0x100) on every assignment, in the same way as setHelp does for bit 7.
        m_params = (short)BaseWordRecord.setBitsByMask(m_params, (short)0x100, (short)8, (short)1);
        return value;		
	}
    /** 
 Gets the name of the macro to run when the form field gets the focus.

	*/
	public String getMacroOnStart() throws Exception{
		return m_macroOnStart;		
	}
	/** 
 Sets the name of the macro to run when the form field gets the focus.

	*/
	public String setMacroOnStart(String value) throws Exception{
		m_macroOnStart = value;
        return value;
	}
    /** 
 Gets the name of the macro to run when the user exits the form field.

	*/
	public String getMacroOnEnd() throws Exception{
		return m_macroOnEnd;		
	}
	/** 
 Sets the name of the macro to run when the user exits the form field.

	*/
	public String setMacroOnEnd(String value) throws Exception{
		m_macroOnEnd = value;
        return value;
	}
	int getValue() throws Exception{
		// Reads the five bits 2 to 6 (mask 0x7c). For example, m_params 0x64 gives (0x64 & 0x7c)
		// >> 2 = 0x19.
		return (m_params & 0x7c) >> 2;		
	}
	int setValue(int value) throws Exception{
		// Mask 0xff83 clears bits 2 to 6 before the new value is ORed in. The value is not masked,
		// so only 0 to 31 stay inside that field; anything larger reaches bit 7 and above.
		m_params = (short)(m_params & 0xff83 | (value << 2));
        return value;
	}
	int getParams() throws Exception{
		// Widening the short extends its sign, so a word with bit 15 set comes back negative. For
		// example, 0x8000 gives -32768.
		return (int)m_params;		
	}
	int setParams(int value) throws Exception{
		// Only the low 16 bits are kept. This overwrites the value field and the help, status bar,
		// enabled and calculate-on-exit flags together.
		m_params = (short)(value);
        return value;
	}
    public boolean getEnabled() throws Exception{
		// This flag is inverted: a clear bit 9 (mask 0x200) means enabled.
		return (m_params & 0x200) == 0;		
	}
	public boolean setEnabled(boolean value) throws Exception{
		// Because the bit is inverted, true is stored as 0 and false as 1.
		int enabledValue = value ? 0 : 1;
        m_params = (short)BaseWordRecord.setBitsByMask(m_params, (short)0x200, (short)9, (short)enabledValue);
        return value;
	}
    public boolean getCalculateOnExit() throws Exception{
		return (m_params & 0x4000) == 0x4000;		
	}
	public boolean setCalculateOnExit(boolean value) throws Exception{
		m_params = (short) (value ?
            BaseWordRecord.setBitsByMask(m_params, (short)0x4000, (short)14, (short)1) :
            BaseWordRecord.setBitsByMask(m_params, (short)0x4000, (short)14, (short)0));
        return value;
	}
	boolean getHasFFData() throws Exception{
		return m_bHasFFData;		
	}
	boolean setHasFFData(boolean value) throws Exception{
		m_bHasFFData = value;
        return value;
	}
	//endregion
	
	//region Constructor
	public WFormField(IWordDocument doc) throws Exception{
		super(doc);
		m_paraItemType = ParagraphItemType.FormField;

        // Strings start empty, so the getters do not return null until a setter or the reader
        // stores one.
        m_title = "";
        m_help = "";
        m_tooltip = "";
        m_macroOnStart = "";
        m_macroOnEnd = "";		
	}
	protected WFormField(WFormField formField, IWordDocument doc) throws Exception{
		this(doc);
		setHelp(formField.getHelp());
        setMacroOnEnd(formField.getMacroOnEnd());
        setMacroOnStart(formField.getMacroOnStart());
        // Order matters. setParams replaces the whole word, including the bit 7 that setHelp just
        // set. setStatusBarHelp below then sets bit 8 again, so the copy always has bit 8 set.
        setParams(formField.getParams());
        setName(formField.getName());
        setStatusBarHelp(formField.getStatusBarHelp());
        setValue(formField.getValue());
        setFieldType(formField.getFieldType());
	}
	//endregion
	
	//region Methods
	/** 
 Creates a copy of the current field
	*/
	protected Object cloneImpl() throws Exception{
		// The character format is imported explicitly into the copy after the base clone.
		WFormField ff = (WFormField)super.cloneImpl();
		ff.getCharacterFormat().importContainer(this.getCharacterFormat());
		return ff;
	}
	
	/** 
 Add the form field to the document collection of the form fields
	*/
	void attachToParagraph(WParagraph paragraph, int itemPos) throws Exception{
		super.attachToParagraph(paragraph, itemPos);
        // Fields read while opening are not registered in the text body collections here.
        if (!this.getDocument().getIsOpening())
        	attachForTextBody((WTextBody)ObjectSupport.instanceOf(paragraph.getOwner(), WTextBody.class));		
	}
	
	/** 
 Does not remove the form field. Removes it from the collection of the form fields.
	*/
	void detach() throws Exception{
		super.detach();
        WParagraph ownerPara = getOwnerParagraph();
        detachForTextBody((WTextBody)ObjectSupport.instanceOf(ownerPara.getOwner(), WTextBody.class));		
	}
	/** 
 Attach the current form field to text body collection.

	*/
	private void attachForTextBody(WTextBody textBody) throws Exception{
		// A field is added only where the collection already exists. For a table cell, the cell's
		// owner's owner is the table, and the search then climbs to the table's own text body, so
		// enclosing bodies of nested tables also list the field.
		if(textBody != null && textBody.getIsFormFieldsCreated()){
			textBody.getFormFields().add(this);
			if(textBody instanceof WTableCell){
				WTable table = (WTable)ObjectSupport.instanceOf(textBody.getOwner().getOwner(), WTable.class);
				if(table != null)
					attachForTextBody((WTextBody)ObjectSupport.instanceOf(table.getOwner(), WTextBody.class));
			}
		}		
	}
	/** 
 Removes the form field from text body collections.

	*/
	private void detachForTextBody(WTextBody textBody) throws Exception{
		if(textBody != null){
			if(textBody.getIsFormFieldsCreated())
				textBody.getFormFields().remove(this);
			if(textBody instanceof WTableCell)
				detachForTextBody((WTextBody)ObjectSupport.instanceOf(textBody.getOwner().getOwner().getOwner(), WTextBody.class));
		}		
	}
    /** 
 Read the atributes from the reader.;

	*/
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception{
		super.readXmlAttributes(reader);
		// Names and texts are assigned directly, bypassing the setters, so no bookmark rename
		// happens and no flag bits are changed. Attributes that are absent keep their current
		// values.
		if(reader.hasAttribute("Params"))
			setParams(reader.readInt("Params"));
		if(reader.hasAttribute("Title"))
			m_title = reader.readString("Title");
		if(reader.hasAttribute("Help"))
			m_help = reader.readString("Help");
		if(reader.hasAttribute("Tooltip"))
			m_tooltip = reader.readString("Tooltip");
		if(reader.hasAttribute("MacroOnStart"))
			m_macroOnStart = reader.readString("MacroOnStart");
		if(reader.hasAttribute("MacroOnEnd"))
			m_macroOnEnd = reader.readString("MacroOnEnd");		
	}

    /** 
 Write all required elements into writer.

	*/
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception{
		super.writeXmlAttributes(writer);
		writer.writeValue("Params", m_params);
		writer.writeValue("Title", m_title);
		writer.writeValue("Help", m_help);
		writer.writeValue("Tooltip", m_tooltip);
		writer.writeValue("MacroOnStart", m_macroOnStart);
		writer.writeValue("MacroOnEnd", m_macroOnEnd);		
	}

	private void applyNewBookmarkName(String oldName, String newName) throws Exception{
		// While the document is being opened, names are taken as read and no bookmarks are
		// touched.
		if(getDocument() != null && getDocument().getIsOpening())
			return;		
        if (getOwner() instanceof WParagraph)
        {
            // If a bookmark already has the new name, it is removed and any section form field
            // with that name has its own name cleared. This keeps each name on one field.
            checkFormFieldName(newName);

            boolean bookmarkFound = false;
            if (getDocument() != null)
            	bookmarkFound = applyInDocBkmkColl(oldName,newName);
            // The owner paragraph is scanned only when the document collection has no complete
            // start/end pair under the old name.
            if (!bookmarkFound)
            	applyInOwnerParaColl(oldName, newName);

            // Keeps the name-keyed form-field collection in step, but only if that collection has
            // already been built.
            if (getOwnerParagraph().getOwnerTextBody() != null && getOwnerParagraph().getOwnerTextBody().getIsFormFieldsCreated())
            	getOwnerParagraph().getOwnerTextBody().getFormFields().correctName(oldName, newName);
        }		
	}
	private boolean applyInDocBkmkColl(String oldName, String newName) throws Exception{
		boolean bookmarkFound = false;
        BookmarkCollection bookmarks = getDocument().getBookmarks();
        if (bookmarks.getCount() > 0)
        {
            Bookmark bookmark = bookmarks.get(oldName);
            // Both ends must exist, so that the start and end always carry the same name.
            if (bookmark != null && bookmark.getBookmarkStart() != null && bookmark.getBookmarkEnd() != null)
            {
                bookmark.getBookmarkStart().setName(newName);
                bookmark.getBookmarkEnd().setName(newName);
                bookmarkFound = true;
            }
        }
        return bookmarkFound;		
	}
	private void applyInOwnerParaColl(String oldName, String newName) throws Exception{
		BookmarkStart bkmkStart = null;
        BookmarkEnd bkmkEnd = null;
        // Takes the last start with the old name seen before the first matching end that follows
        // it. An end found before any start is kept only until a later matching end replaces it.
        for (Object itemObj : getOwnerParagraph().getItems())
        {
        	IParagraphItem item = (IParagraphItem)itemObj;
            if (item instanceof BookmarkStart)
            {
                if (ObjectSupport.equals(((BookmarkStart) ObjectSupport.instanceOf(item, BookmarkStart.class)).getName(), oldName))
                {
                    bkmkStart = (BookmarkStart) ObjectSupport.instanceOf(item, BookmarkStart.class);
                    continue;
                }
            }

            if (item instanceof BookmarkEnd)
            {
                if (ObjectSupport.equals(((BookmarkEnd) ObjectSupport.instanceOf(item, BookmarkEnd.class)).getName(), oldName))
                {
                    bkmkEnd = (BookmarkEnd) ObjectSupport.instanceOf(item, BookmarkEnd.class);
                    if (bkmkStart != null)
                        break;
                }
            }
        }

        // Nothing is renamed unless both halves were found in this paragraph.
        if (bkmkStart != null && bkmkEnd != null)
        {
            bkmkStart.setName(newName);
            bkmkEnd.setName(newName);
        }		
	}
	private void checkFormFieldName(String newName) throws Exception{
		Bookmark bookmark = getDocument().getBookmarks().get(newName);
        if (bookmark != null)
        {
            getDocument().getBookmarks().remove(bookmark);
            for(Object s : getDocument().getSections())
            {
                WSection section = ((WSection) s);
                if (section.getBody().getFormFields() != null)
                {
                    WFormField formField = section.getBody().getFormFields().get(newName);
                    if (formField != null)
                        formField.setName("");
                }
            }
        }		
	}
	//endregion
}
