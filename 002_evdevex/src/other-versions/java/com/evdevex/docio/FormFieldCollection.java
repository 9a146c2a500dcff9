/*
 * Gathers the text, check box and drop-down form fields of a text body when it is constructed. It
 * walks paragraphs and table cells, and it descends into text boxes, footnotes and comments, so
 * fields from those nested bodies land in this same collection. Each field goes into the inherited
 * inner list, which index lookups use. A field with a non-empty name also goes into a dictionary
 * keyed by name, which name lookups use. Renames pass through correctName so the dictionary stays
 * in step. After close the dictionary is null, so the name-based methods must not be called again.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

public class FormFieldCollection extends CollectionImpl {
	// Fields
	private DictionarySupport<String, WFormField> m_dictionary;

	// Indexers
	public WFormField get(int index) throws Exception {
		// The cast is needed because the inherited inner list is untyped.
		return (WFormField) getInnerList().get(index);
	}

	public WFormField get(String formFieldName) throws Exception {
		// Returns null, not an exception, when no field is registered under that name.
		return getByName(formFieldName);
	}

	// Properties
	DictionarySupport<String, WFormField> getFormFieldDictonary() throws Exception {
		return m_dictionary;
	}

	// Initialization
	FormFieldCollection(WTextBody textBody) throws Exception {
		// The document comes from the text body, and the text body becomes the owner that
		// correctName later checks.
		super(textBody.getDocument(), textBody);
		try {
        	m_dictionary = new DictionarySupport<String, WFormField>(String.class, WFormField.class);
        } catch(Exception e) {
        }
		// The dictionary must exist before this call, because add writes names into it while the
		// body is walked.
		populate(textBody);
	}

	// Methods
	public boolean containsName(String name) throws Exception {
		return m_dictionary.containsKey(name);
	}

	/**
	 * Re-keys the dictionary entry without changing the field's own name. If this collection's
	 * owner is a table cell, the same rename is forwarded to the collection of the text body
	 * holding the table, and that collection forwards it again if it is also inside a cell.
	 */
	void correctName(String oldname, String newname) throws Exception {
		WFormField ff = (WFormField) m_dictionary.get(oldname);
		m_dictionary.remove(oldname);
		m_dictionary.add(newname, ff);
		WTableCell cell = (WTableCell) ObjectSupport.instanceOf(getOwnerBase(), WTableCell.class);
		// Each link is checked because a cell, row or table may not yet be attached to a parent.
		if (cell != null && cell.getOwnerRow() != null && cell.getOwnerRow().getOwnerTable() != null) {
			WTextBody textBody = cell.getOwnerRow().getOwnerTable().getOwnerTextBody();
			if (textBody != null && textBody.getIsFormFieldsCreated()) {
				textBody.getFormFields().correctName(oldname, newname);
			}
		}
	}

	/**
	 * The list holds each field once. The dictionary keeps only the first field added under a
	 * name. For example, if two fields are both named "A", both are in the list, but get("A")
	 * returns the first one.
	 */
	void add(WFormField ff) throws Exception {
        if(!this.getInnerList().contains(ff)) {
            this.getInnerList().add(ff);
        }
        if (ff.getName() != null && !ObjectSupport.equals(ff.getName(), "") && !m_dictionary.containsKey(ff.getName())) {
            m_dictionary.add(ff.getName(), ff);
        }
    }

	/**
	 * The dictionary entry is removed only if it maps to this exact field. Removing the second of
	 * two fields named "A" therefore leaves the first one's entry and its bookmark alone.
	 */
	void remove(WFormField ff) throws Exception {
        this.getInnerList().remove(ff);
        if (ff.getName() != null && !ObjectSupport.equals(ff.getName(), "") && m_dictionary.containsKey(ff.getName())
                && m_dictionary.get(ff.getName()) == ff) {
            m_dictionary.remove(ff.getName());
            // remove its bookmark
            if(!m_doc.getIsDeletingBookmarkContent())
            {
				// The bookmark with the same name as the field is looked up and removed, except
				// while the document reports that it is deleting bookmark content.
				Bookmark bkmk = m_doc.getBookmarks().findByName(ff.getName());
                if (bkmk != null) {
                    m_doc.getBookmarks().remove(bkmk);
                }
            }
        }
    }

	/**
	 * Only paragraphs and tables among the body's direct children are scanned. Entity types are
	 * matched by their toString names.
	 */
	private void populate(WTextBody textBody)throws Exception {
		for (Object entObj : textBody.getChildEntities()) {
			TextBodyItem ent = (TextBodyItem) entObj;
			switch (ent.getEntityType().toString()) {
			case "Paragraph":
				populateFromParagraph((WParagraph) ent);

				break;

			case "Table":
				populateFromTable((WTable) ent);
				break;

			default:
				break;
			}
		}
	}

	private void populateFromParagraph(WParagraph para)throws Exception {
		for (Object itemObj : para.getItems()) {
			ParagraphItem item = (ParagraphItem) itemObj;
			// Items of the three form field entity types are registered before the switch below
			// looks for nested bodies.
			if (item.getEntityType().getEnumValue() == EntityType.TextFormField.getEnumValue()
					|| item.getEntityType().getEnumValue() == EntityType.CheckBox.getEnumValue()
					|| item.getEntityType().getEnumValue() == EntityType.DropDownFormField.getEnumValue()) {
				add((WFormField) item);
			}

			// Text boxes, footnotes and comments have bodies of their own, so populate recurses
			// into them and their fields join this collection.
			switch (item.getEntityType().toString()) {
			case "TextBox":
				WTextBox txtBox = (WTextBox) ObjectSupport.instanceOf(item, WTextBox.class);
				populate(txtBox.getTextBoxBody());
				break;

			case "Footnote":
				WFootnote footnote = (WFootnote) ObjectSupport.instanceOf(item, WFootnote.class);
				populate(footnote.getTextBody());
				break;

			case "Comment":
				WComment comment = (WComment) ObjectSupport.instanceOf(item, WComment.class);
				populate(comment.getTextBody());
				break;

			default:
				break;
			}

		}
	}

	private void populateFromTable(WTable table)throws Exception {
		for (Object rowObj : table.getRows()) {
			WTableRow row = (WTableRow) rowObj;
			for (Object cellObj : row.getCells()) {
				WTableCell cell = (WTableCell) cellObj;
				// Each cell is passed to populate as a text body, so paragraphs and nested tables
				// inside it are walked the same way.
				populate(cell);
			}
		}
	}

	private WFormField getByName(String name)throws Exception {
		// The containsKey check makes a missing name return null.
		if (m_dictionary.containsKey(name)) {
			return (WFormField) m_dictionary.get(name);
		}
		return null;
	}

	void close()throws Exception {
		if (m_dictionary != null) {
			m_dictionary.clear();
			m_dictionary = null;
		}
		super.close();
	}
}
