package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 * Lists the form fields of a text body, including those nested in text boxes, footnotes, comments
 * and table cells, with an index by name.
 */
public class FormFieldCollection extends CollectionImpl
{
	/** 
	 Returns WFormField object by index.
	 
	 <param name="index">Object index</param>
	 <returns>Returns WFormField object.</returns>
	*/
	public WFormField get(int index) throws Exception
	{
		return (WFormField)getInnerList().get(index);
	}

	/** 
	 Returns WFormField object by field name.
	 
	 <param name="formFieldName">Name of the form field.</param>
	 <returns>Returns WFormField object.</returns>
	*/
	public WFormField get(String formFieldName) throws Exception
	{
		return getByName(formFieldName);
	}

	/** 
	 The form field names dictionary.
	*/
	private DictionarySupport<String, WFormField> m_dictionary;

	/** 
	 Gets the form field names dictionary.
	*/
	DictionarySupport<String, WFormField> getFormFieldDictonary() throws Exception
	{
		return m_dictionary;
	}

	/** 
	 Initializes a new instance of the <see cref="FormFieldCollection"/> class.
	 
	 <param name="textBody">The text body.</param>
	*/
	FormFieldCollection(WTextBody textBody) throws Exception
	{
		super(textBody.getDocument(), textBody);
		try
		{
			m_dictionary = new DictionarySupport<String, WFormField>(String.class, WFormField.class);
		}
		catch (Exception e)
		{
		}
		populate(textBody);
	}

	/** 
	 Determines whether a form field with the specified name is contained.
	 
	 <param name="itemName">Name of the form field.</param>
	*/
	public boolean containsName(String itemName) throws Exception
	{
		return m_dictionary.containsKey(itemName);
	}

	/** 
	 Corrects the name of the form field.
	 
	 <param name="oldName">The old form field name.</param>
	 <param name="newName">The new form field name.</param>
	*/
	void correctName(String oldName, String newName) throws Exception
	{
		// Re-keys the field under its new name. When this collection belongs to a table cell, the
		// collection of the table's text body is updated too, but only if it has already been
		// built.
		WFormField ff = m_dictionary.get(oldName);
		m_dictionary.remove(oldName);
		m_dictionary.add(newName, ff);
		WTableCell cell = ObjectSupport.instanceOf(getOwnerBase(), WTableCell.class);
		if (cell != null && cell.getOwnerRow() != null && cell.getOwnerRow().getOwnerTable() != null)
		{
			WTextBody textBody = cell.getOwnerRow().getOwnerTable().getOwnerTextBody();
			if (textBody != null && textBody.getIsFormFieldsCreated())
			{
				textBody.getFormFields().correctName(oldName, newName);
			}
		}
	}

	/** 
	 Adds the specified ff.
	 
	 <param name="ff">The form field.</param>
	*/
	void add(WFormField ff) throws Exception
	{
		// A field is listed once. Fields with a null or empty name are not indexed, and the first
		// field with a given name keeps that key.
		if (!getInnerList().contains(ff))
			getInnerList().add(ff);
		if (ff.getName() != null && !ObjectSupport.equals(ff.getName(), "") && !m_dictionary.containsKey(ff.getName()))
			m_dictionary.add(ff.getName(), ff);
	}

	/** 
	 Removes the specified ff and its bookmark.
	 
	 <param name="ff">The form field.</param>
	*/
	void remove(WFormField ff) throws Exception
	{
		getInnerList().remove(ff);
		// Only a named, indexed field also loses the bookmark of the same name. This step is
		// skipped while the document is already deleting bookmark content.
		if (ff.getName() != null && !ObjectSupport.equals(ff.getName(), "") && m_dictionary.containsKey(ff.getName()) && m_dictionary.get(ff.getName()) == ff)
		{
			m_dictionary.remove(ff.getName());
			if (! m_doc.getIsDeletingBookmarkContent())
			{
				Bookmark bkmk = m_doc.getBookmarks().findByName(ff.getName());
				if (bkmk != null)
				{
					m_doc.getBookmarks().remove(bkmk);
				}
			}
		}
	}

	/** 
	 Populates the specified text body.
	 
	 <param name="textBody">The text body.</param>
	*/
	private void populate(WTextBody textBody) throws Exception
	{
		for (Object entityObject : textBody.getChildEntities())
		{
			TextBodyItem item = (TextBodyItem)entityObject;
			switch (item.getEntityType().toString())
			{
				case "Paragraph":
				{
					populateFromParagraph((WParagraph)item);
					break;
				}
				case "Table":
				{
					populateFromTable((WTable)item);
					break;
				}
			}
		}
	}

	/** 
	 Populates from paragraph.
	 
	 <param name="para">The para.</param>
	*/
	private void populateFromParagraph(WParagraph para) throws Exception
	{
		for (Object itemObject : para.getItems())
		{
			ParagraphItem item = (ParagraphItem)itemObject;
			// A form field is added before the switch; the switch only recurses into bodies nested
			// in the item.
			if (item.getEntityType().getEnumValue() == EntityType.TextFormField.getEnumValue() || item.getEntityType().getEnumValue() == EntityType.CheckBox.getEnumValue() || item.getEntityType().getEnumValue() == EntityType.DropDownFormField.getEnumValue())
			{
				add((WFormField)item);
			}
			switch (item.getEntityType().toString())
			{
				case "TextBox":
				{
					populate(ObjectSupport.instanceOf(item, WTextBox.class).getTextBoxBody());
					break;
				}
				case "Footnote":
				{
					populate(ObjectSupport.instanceOf(item, WFootnote.class).getTextBody());
					break;
				}
				case "Comment":
				{
					populate(ObjectSupport.instanceOf(item, WComment.class).getTextBody());
					break;
				}
			}
		}
	}

	/** 
	 Populates from table.
	 
	 <param name="table">The table.</param>
	*/
	private void populateFromTable(WTable table) throws Exception
	{
		for (Object rowObject : table.getRows())
		{
			WTableRow row = (WTableRow)rowObject;
			for (Object cellObject : row.getCells())
			{
				WTableCell cell = (WTableCell)cellObject;
				// Each cell is walked as a text body, so nested tables are reached recursively.
				populate(cell);
			}
		}
	}

	/** 
	 Gets the form field by name.
	 
	 <param name="formFieldName">Name of the form field.</param>
	*/
	private WFormField getByName(String formFieldName) throws Exception
	{
		// Returns null for an unknown name instead of throwing.
		if (m_dictionary.containsKey(formFieldName))
			return m_dictionary.get(formFieldName);
		return null;
	}

	/** 
	 Closes the internal resources.
	*/
	@Override
	void close() throws Exception
	{
		// The null check lets close run more than once.
		if (m_dictionary != null)
		{
			m_dictionary.clear();
			m_dictionary = null;
		}
		super.close();
	}
}
