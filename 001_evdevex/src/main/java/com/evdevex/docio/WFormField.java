/*
 * Holds the state shared by the interactive form fields: a name, help text, status-bar text, entry
 * and exit macros, and a 16-bit flag word whose bits back the enabled, calculate-on-exit and value
 * properties. Renaming through setName keeps bookmarks that carry the old name, and the owning
 * text body's form-field list, in step, except while the document is opening. Attaching to or
 * detaching from a paragraph adds the field to or removes it from the form-field lists of the
 * enclosing text body, climbing out through table cells. The flag word and the strings round-trip
 * through XDLS attributes, and subclasses supply the string form.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

/** 
	 Represents base implementation of form field.
	 'Form Field' - different types of interactive controls of the documents.
*/
public abstract class WFormField extends WField
{
	/** 
		 Current type of form field
	*/
	protected FormFieldType m_curFormFieldType = FormFieldType.valueOf(0);


	/** 
		 Gets current type of form field
	*/
	public FormFieldType getFormFieldType() throws Exception
	{
		return m_curFormFieldType;
	}

	static final int DEF_VALUE =	25;

	/** 
		 Title (name) of the form field
	*/
	private String m_title;

	/** 
		 Response string that will be shown when mouse cursor over the field
	*/
	private String m_help;

	/** 
		 Tooltip text.
	*/
	private String m_tooltip;

	/** 
		 Macro to run on start 
	*/
	private String m_macroOnStart;

	/** 
		 Macro to run on end
	*/
	private String m_macroOnEnd;

	/** 
		 Form field flags
	*/
	private short m_params;


	/** 
		 Form field name
	*/
	public String getName() throws Exception
	{
		return m_title;
	}
	public String setName(String value) throws Exception
	{
		// Bookmarks and the form-field list are updated before m_title changes, because they are
		// looked up by the old name.
		applyNewBookmarkName(m_title, value);
		m_title = value;
		return value;
	}

	/** 
		 Help
	*/
	public String getHelp() throws Exception
	{
		return m_help;
	}
	public String setHelp(String value) throws Exception
	{
		m_help = value;
		// Setting help also sets bit 7 (mask 0x80) of the flag word to 1; nothing in this class
		// clears that bit again, even for an empty string.
		m_params = (short)BaseWordRecord.setBitsByMask(m_params, 0x80, 7,  1);
		return value;
	}

	/** 
		 Status bar help
	*/
	public String getStatusBarHelp() throws Exception
	{
		return m_tooltip;
	}
	public String setStatusBarHelp(String value) throws Exception
	{
		m_tooltip = value;
		// Same pattern as help, using bit 8 (mask 0x100).
		m_params = (short)BaseWordRecord.setBitsByMask(m_params, 0x100, 8,  1);
		return value;
	}

	/** 
		 Gets macro'ss name that will be launched the moment when user is enter the field.
	*/
	public String getMacroOnStart() throws Exception
	{
		return m_macroOnStart;
	}
	public String setMacroOnStart(String value) throws Exception
	{
		m_macroOnStart = value;
		return value;
	}

	/** 
		 Gets macro'ss name that will be launched the moment when user is leaving the field.
	*/
	public String getMacroOnEnd() throws Exception
	{
		return m_macroOnEnd;
	}
	public String setMacroOnEnd(String value) throws Exception
	{
		m_macroOnEnd = value;
		return value;
	}

	int getValue() throws Exception
	{
		// The value sits in bits 2 to 6, so it ranges from 0 to 31; for example, flags 0x0014 give
		// (0x14 & 0x7C) >> 2 = 5.
		return (0x7C & m_params) >> 2;
	}
	int setValue(int value) throws Exception
	{
		// Bits 2 to 6 are cleared and the shifted value is ORed in without masking, so only 0 to
		// 31 stays inside the field; for example, setValue(5) on 0xFFFF gives 0xFF83 | 0x14 =
		// 0xFF97.
		m_params = (short)(m_params & ~0x7C | (value << 2));
		return value;
	}

	int getParams() throws Exception
	{
		// The short is sign-extended, so a word with bit 15 set comes back as a negative int.
		return m_params;
	}
	int setParams(int value) throws Exception
	{
		// Only the low 16 bits of the argument are kept.
		m_params = (short)value;
		return value;
	}

	/** 
		 Gets a value indicating whether the form field is enabled.
	*/
	public boolean getEnabled() throws Exception
	{
		// Bit 9 is a disable flag: a clear bit means enabled, so a zero flag word reads as
		// enabled.
		return (m_params & 0x200) == 0;
	}
	public boolean setEnabled(boolean value) throws Exception
	{
		// The boolean is inverted before it is stored, to match the disable-flag meaning of bit 9.
		int enabledValue = value ? 0 : 1;
		m_params = (short)BaseWordRecord.setBitsByMask(m_params, 0x200, 9,  enabledValue);
		return value;
	}

	/** 
		 Gets a value indicating whether the field is Calculate on Exit.
	*/
	public boolean getCalculateOnExit() throws Exception
	{
		return (m_params & 0x4000) == 0x4000;
	}
	public boolean setCalculateOnExit(boolean value) throws Exception
	{
		// Both branches write bit 14: 1 for true and 0 for false.
		m_params = value ? (short)BaseWordRecord.setBitsByMask(m_params, 0x4000, 14, 1) : (short)BaseWordRecord.setBitsByMask(m_params, 0x4000, 14, 0);
		return value;
	}

	private boolean m_bHasFFData = true;

	boolean getHasFFData() throws Exception
	{
		return m_bHasFFData;
	}
	boolean setHasFFData(boolean value) throws Exception
	{
		m_bHasFFData = value;
		return value;
	}

	/** 
		 Creates instance of class. 
	*/
	public WFormField(IWordDocument doc) throws Exception
	{
		super(doc);
		m_paraItemType = ParagraphItemType.FormField;
		// The strings start empty rather than null, so a new field writes empty attributes.
		m_title = "";
		m_help = "";
		m_tooltip = "";
		m_macroOnStart = "";
		m_macroOnEnd = "";
	}

	protected WFormField(WFormField formField, IWordDocument doc) throws Exception
	{
		this(doc);

		this.setHelp(formField.getHelp());
		this.setMacroOnEnd(formField.getMacroOnEnd());
		this.setMacroOnStart(formField.getMacroOnStart());

		// The whole source flag word replaces the bit set by setHelp above; setStatusBarHelp runs
		// afterwards, so bit 8 ends up set whatever the source held.
		this.setParams(formField.getParams());
		this.setName(formField.getName());
		this.setStatusBarHelp(formField.getStatusBarHelp());
		this.setValue(formField.getValue());
		this.setFieldType(formField.getFieldType());
	}


	@Override
	protected Object cloneImpl() throws Exception
	{
		WFormField ff = (WFormField)super.cloneImpl();
		// After the base clone, the character format is imported into the copy from this field's
		// format.
		ff.getCharacterFormat().importContainer(getCharacterFormat());
		return ff;
	}

	@Override
	void attachToParagraph(WParagraph paragraph, int itemPos) throws Exception
	{
		super.attachToParagraph(paragraph, itemPos);

		// While the document is opening, registration in form-field lists is skipped.
		if (!getDocument().getIsOpening())
		{
			attachForTextBody(ObjectSupport.instanceOf(paragraph.getOwner(), WTextBody.class));
		}
	}

	@Override
	void detach() throws Exception
	{
		super.detach();

		WParagraph ownerPara = getOwnerParagraph();
		detachForTextBody(ObjectSupport.instanceOf(ownerPara.getOwner(), WTextBody.class));
	}

	private void attachForTextBody(WTextBody textBody) throws Exception
	{
		// Only bodies whose form-field list already exists get the field, and the climb stops at
		// the first body without one.
		if (textBody != null && textBody.getIsFormFieldsCreated())
		{
			textBody.getFormFields().add(this);
			if (textBody instanceof WTableCell)
			{
				// For a table cell, the owner of the cell's owner is checked for a table, and the
				// body holding that table is registered too, so a field in a nested table also
				// appears in the outer lists.
				WTable table = ObjectSupport.instanceOf(textBody.getOwner().getOwner(), WTable.class);
				if (table != null)
				{
					attachForTextBody(ObjectSupport.instanceOf(table.getOwner(), WTextBody.class));
				}
			}
		}
	}

	private void detachForTextBody(WTextBody textBody) throws Exception
	{
		if (textBody != null)
		{
			// Unlike attaching, removal and the climb out of a cell go on even when this body's
			// list was never created.
			if (textBody.getIsFormFieldsCreated())
			{
				textBody.getFormFields().remove(this);
			}
			if (textBody instanceof WTableCell)
			{
				detachForTextBody(ObjectSupport.instanceOf(textBody.getOwner().getOwner().getOwner(), WTextBody.class));
			}
		}
	}

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);

		// Params is read first; missing attributes leave current values, and the strings are
		// assigned directly, bypassing the setters, so no bookmark renaming or flag bits happen on
		// read.
		if (reader.hasAttribute("Params"))
		{
			this.setParams(reader.readInt("Params"));
		}
		if (reader.hasAttribute("Title"))
		{
			this.m_title = reader.readString("Title");
		}
		if (reader.hasAttribute("Help"))
		{
			this.m_help = reader.readString("Help");
		}
		if (reader.hasAttribute("Tooltip"))
		{
			this.m_tooltip = reader.readString("Tooltip");
		}
		if (reader.hasAttribute("MacroOnStart"))
		{
			this.m_macroOnStart = reader.readString("MacroOnStart");
		}
		if (reader.hasAttribute("MacroOnEnd"))
		{
			this.m_macroOnEnd = reader.readString("MacroOnEnd");
		}
	}

	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);

		// All six attributes are written every time, including empty strings.
		writer.writeValue("Params", m_params);
		writer.writeValue("Title", this.m_title);
		writer.writeValue("Help", this.m_help);
		writer.writeValue("Tooltip", this.m_tooltip);
		writer.writeValue("MacroOnStart", this.m_macroOnStart);
		writer.writeValue("MacroOnEnd", this.m_macroOnEnd);
	}


	/** 
		 Gets the form field as string.
	*/
	abstract StringBuilderSupport getAsString() throws Exception;


	private void applyNewBookmarkName(String oldName, String newName) throws Exception
	{
		if (getDocument() != null && getDocument().getIsOpening())
		{
			return;
		}

		// Renaming touches bookmarks and lists only when the field sits directly in a paragraph.
		if (getOwner() instanceof WParagraph)
		{
			// Any existing bookmark already using the new name is cleared first, so the rename
			// does not create a duplicate.
			checkFormFieldName(newName);

			boolean bookmarkFound = false;
			if (getDocument() != null)
			{
				// The document's bookmark collection is tried first, and the scan of the owner
				// paragraph's items runs only when that yields no full start and end pair.
				bookmarkFound = applyInDocBkmkColl(oldName, newName);
			}

			if (!bookmarkFound)
			{
				applyInOwnerParaColl(oldName, newName);
			}
			// The form-field list entry is renamed last, keyed by the old name.
			if (getOwnerParagraph().getOwnerTextBody() != null && getOwnerParagraph().getOwnerTextBody().getIsFormFieldsCreated())
			{
				getOwnerParagraph().getOwnerTextBody().getFormFields().correctName(oldName, newName);
			}
		}
	}

	private boolean applyInDocBkmkColl(String oldName, String newName) throws Exception
	{
		boolean bookmarkFound = false;
		BookmarkCollection bookmarks = getDocument().getBookmarks();
		if (bookmarks.getCount() > 0)
		{
			Bookmark bookmark = bookmarks.get(oldName);
			// A bookmark counts as found only when it has both a start and an end.
			if (bookmark != null && bookmark.getBookmarkStart() != null && bookmark.getBookmarkEnd() != null)
			{
				bookmark.getBookmarkStart().setName(newName);
				bookmark.getBookmarkEnd().setName(newName);
				bookmarkFound = true;
			}
		}
		return bookmarkFound;
	}

	private void applyInOwnerParaColl(String oldName, String newName) throws Exception
	{
		BookmarkStart bkmkStart = null;
		BookmarkEnd bkmkEnd = null;
		for (Object itemObj : getOwnerParagraph().getItems())
		{
			IParagraphItem item = (IParagraphItem)itemObj;
			// Items [End(old), Start(old), End(old)]: the first End is recorded, then the Start,
			// and the second End stops the loop; a rename happens only when both ends were seen.
			if (item instanceof BookmarkStart && ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkStart.class).getName(), oldName))
			{
				bkmkStart = ObjectSupport.instanceOf(item, BookmarkStart.class);
			}
			else if (item instanceof BookmarkEnd && ObjectSupport.equals(ObjectSupport.instanceOf(item, BookmarkEnd.class).getName(), oldName))
			{
				bkmkEnd = ObjectSupport.instanceOf(item, BookmarkEnd.class);
				if (bkmkStart != null)
				{
					break;
				}
			}
		}

		if (bkmkStart != null && bkmkEnd != null)
		{
			bkmkStart.setName(newName);
			bkmkEnd.setName(newName);
		}
	}

	private void checkFormFieldName(String newName) throws Exception
	{
		Bookmark bookmark = getDocument().getBookmarks().get(newName);
		if (bookmark != null)
		{
			// The clashing bookmark is removed, and any section-body field holding that name is
			// renamed to the empty string, which goes through setName again.
			getDocument().getBookmarks().remove(bookmark);
			for (Object sectionObj : getDocument().getSections())
			{
				WSection section = (WSection)sectionObj;
				if (section.getBody().getFormFields() != null)
				{
					WFormField formField = section.getBody().getFormFields().get(newName);
					if (formField != null)
					{
						formField.setName("");
					}
				}
			}
		}
	}

}
