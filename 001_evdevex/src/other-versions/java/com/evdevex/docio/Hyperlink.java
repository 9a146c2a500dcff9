/*
 * Wraps a hyperlink WField and keeps its link type, target, local reference and display content in
 * step with the field's value and field code. The constructor checks the field, then parse sorts
 * the existing field value into a web, e-mail, file or bookmark link, collects the displayed text
 * or picture and rebuilds the field code. Each type-specific setter checks m_type, normalizes and
 * quotes its value, writes it into the field and then calls setHyperlinkFieldCode, so the field
 * text always follows the last change.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;

/** 
 The class to access hyperlink fields.
 To create a hyperlink, first insert hyperlink field into any paragraph,
 then specify hyperlink's type (method "setType") and the text to display (method "setTextToDisplay").
 The type has to be set before the type specific values (see HyperlinkType), e.g.:
	  hyperlink.setType(HyperlinkType.Bookmark);
	  hyperlink.setBookmarkName("Bookmark Name");
	  hyperlink.setTextToDisplay("The text which bookmark refers to");
 When an existing hyperlink field is wrapped, its type is derived from the field value.
 */
public class Hyperlink
{

	/**
         * Gets file path of the hyperlink which points to a file.
         * Applicable for FileLink, Bookmark.
         */
        public String getFilePath() throws Exception {
            // Stored paths keep the double quotes from the field value or from checkValue, so
            // every quote is stripped here; a stored "\"a.docx\"" comes back as a.docx.
            if (m_filePath == null)
                return null;
            return StringSupport.replace(m_filePath, "\"", "");

        }
	/**
         * Sets file path of the hyperlink which points to a file.
         *
         */
        public String setFilePath(String value) throws Exception {
            // setFilePathValue throws unless the type is FileLink or Bookmark, and it also updates
            // m_filePath itself.
            setFilePathValue(value);
            return value;
        }
	/**
         * Gets Uri of the hyperlink which points to a Web page or email.
         * Applicable for WebLink, EMailLink.
         */
        public String getUri() throws Exception {
            if (m_uriPath == null)
                return null;
            return StringSupport.replace(m_uriPath, "\"", "");
        }
	/**
         * Sets Uri of the hyperlink which points to a Web page or email.
         *
         */
        public String setUri(String value) throws Exception {
            // The type check and the field update run first, so an ArgumentException leaves
            // m_uriPath unchanged.
            setUriValue(value);
            m_uriPath = value;
            return value;
        }
	/**
         * Gets bookmark name of the hyperlink which points to a bookmark.
         * Applicable for Bookmark.
         */
        public String getBookmarkName() throws Exception {
            if (m_bookmark != null) {
                // As with paths, the bookmark name is stored with the quotes that checkValue adds,
                // so they are removed before returning.
                return StringSupport.replace(m_bookmark, "\"", "");
            }
            return null;
        }
	/**
         * Sets bookmark name of the hyperlink which points to a bookmark.
         *
         */
        public String setBookmarkName(String value) throws Exception {
            // If setBookmarkNameValue throws because the type is not Bookmark, m_bookmark keeps
            // its previous value.
            setBookmarkNameValue(value);
            m_bookmark = value;
            return value;
        }
	/**
         * Gets type of this hyperlink.
         *
         */
        public HyperlinkType getType() throws Exception {
            return m_type;
        }
	/**
         * Sets type of this hyperlink.
         *
         */
        public HyperlinkType setType(HyperlinkType value) throws Exception {
            // The new type is assigned before updateType because updateType reads m_type to decide
            // whether to mark the field local.
            m_type = value;
            updateType();
            return value;
        }
	/**
         * Returns text which is displayed for the hyperlink.
         *
         */
        public String getTextToDisplay() throws Exception {
            return m_textToDisplay;
        }
	/**
         * Sets text which is displayed for the hyperlink.
         *
         */
        public String setTextToDisplay(String value) throws Exception {
            m_textToDisplay = value;
            // The text is also written into the field result in the document, not only kept in
            // this object.
            m_hyperlink.updateFieldResult(m_textToDisplay, true);
            return value;
        }
	/**
         * Provides access to the Picture object which is displayed as hyperlink (if
         * any)
         *
         */
        public WPicture getPictureToDisplay() throws Exception {
            return m_picToDisplay;
        }
	/**
         * Sets the Picture object which is displayed as hyperlink.
         *
         */
        public WPicture setPictureToDisplay(WPicture value) throws Exception {
            m_picToDisplay = value;
            // The picture replaces the field's current result, following the rules in
            // setImageToDisplay.
            setImageToDisplay();
            return value;
        }
	/**
         * Gets the underlying hyperlink field.
         *
         */
        WField getField() throws Exception {
            return m_hyperlink;
        }
        public String getLocalReference() throws Exception {
            return m_localReference;
        }
	/**
         * Sets the local reference, i.e. the bookmark inside the hyperlink
         * target to go to after opening it.
         * @param value Bookmark name
         * @return Bookmark name
         */

        public String setLocalReference(String value) throws Exception {
            // Throws unless the type is WebLink or FileLink; only after that check is the cached
            // value replaced.
            setLocalReferenceValue(value);
            m_localReference = value;
            return value;
        }
	private String m_filePath;
	private String m_uriPath;
	private String m_bookmark;
	/**
	 * Value 0 is HyperlinkType.None. It remains the type when the field value is null or empty,
	 * because parse returns early in that case.
	 */
	private HyperlinkType m_type = HyperlinkType.valueOf(0);
	private String m_textToDisplay;
	private WPicture m_picToDisplay;
	private WField m_hyperlink;
	private String m_localReference;
	/** 
	 Initializes a new instance of the Hyperlink class.
	 
	 @param hyperlink WField object which is a hyperlink field
	 */
	public Hyperlink(WField hyperlink) throws Exception {
            // The field is validated before it is stored, so parse never runs on a null or
            // non-hyperlink field.
            checkHyperlink(hyperlink);
            m_hyperlink = hyperlink;
            parse();
	}
	private void checkHyperlink(WField field) throws Exception {
            if (field == null) {
                throw new ArgumentException("Argument is not a field", "hyperlink");
            }
            if (field.getFieldType().getEnumValue() != com.evdevex.docio.FieldType.FieldHyperlink.getEnumValue()) {
                throw new ArgumentException("Argument is not a hyperlink", "hyperlink");
            }
	}
	private void parse() throws Exception {
            String value = m_hyperlink.getFieldValue();
            // An empty value leaves the type as None, and neither the display text nor the field
            // code is touched.
            if (value == null || ObjectSupport.equals(value, "")) {
                return;
            }
            if (startsWithExt(value, "\"http")) {
                m_type = HyperlinkType.WebLink;
                m_uriPath = value;
                if (!StringSupport.isNullOrEmpty(m_hyperlink.getLocalReference())) {
                    m_localReference = m_hyperlink.getLocalReference();
                }
            } else if (startsWithExt(value, "\"mailto")) {
                m_type = HyperlinkType.EMailLink;
                m_uriPath = value;
            } /*
             * A bookmark hyperlink is either internal, in which case the formatting
             * string has "l" specified, e.g. { HYPERLINK \l "bookmark1" }, or external,
             * in which case the file path and the local reference are both given,
             * e.g. { HYPERLINK "C:\\Docs\\Sample.docx" \l "bookmark1" }
             */
            else if (!m_hyperlink.getIsLocal() && (m_hyperlink.getFormattingString().indexOf("l") == -1)) {
                // Reached only when the field is not local and its formatting string contains no
                // letter l anywhere; either condition sends the field to the Bookmark branch
                // instead.
                m_type = HyperlinkType.FileLink;
                m_filePath = value;
                if (!StringSupport.isNullOrEmpty(m_hyperlink.getLocalReference())) {
                    m_localReference = m_hyperlink.getLocalReference();
                }
            }
            else {
                m_type = HyperlinkType.Bookmark;
                // External bookmark: the local reference is the bookmark and the field value is
                // the file path. Otherwise the field value itself is the bookmark name.
                if (m_hyperlink.getLocalReference() != null
                        && !ObjectSupport.equals(m_hyperlink.getLocalReference(), "")) {
                    m_bookmark = m_hyperlink.getLocalReference();
                    m_filePath = value;
                } else {
                    m_bookmark = value;
                }
            }
            // After the type and targets are known, the displayed content is collected and the
            // field code is regenerated from the field's current value and local reference.
            updateTextToDisplay();
            setHyperlinkFieldCode();
	}
	private void updateTextToDisplay() throws Exception {
            // Only a field owned by a paragraph has result items to read.
            if (!(m_hyperlink.getOwner() instanceof WParagraph)) {
                return;
            }
            WParagraph ownerPara = m_hyperlink.getOwnerParagraph();
            // The result begins right after the separator mark. Without a separator the index is
            // -1 and nothing is collected.
            int itemIndex = (m_hyperlink.getFieldSeparator() != null ? m_hyperlink.getFieldSeparator()
                    .Index + 1 : -1);
            if (itemIndex != -1 && ownerPara.getItems().getCount() > itemIndex) {
                // Walks forward until the first WFieldMark. Text from each WTextRange that is not
                // itself a field is appended, and the last WPicture seen is kept.
                for (ParagraphItem item = ownerPara.getItems().get(itemIndex); !(item instanceof WFieldMark); item = ownerPara
                        .getItems().get(itemIndex)) {
                    item = ownerPara.getItems().get(itemIndex);
                    if (item instanceof WTextRange && !(item instanceof com.evdevex.docio.WField)) {
                        m_textToDisplay = StringSupport.concat(m_textToDisplay, (
                                (WTextRange) ObjectSupport.instanceOf(item, WTextRange.class))
                                .getText());
                    } else if (item instanceof WPicture) {
                        m_picToDisplay = (WPicture) ObjectSupport.instanceOf(item, WPicture.class);
                    }
                    itemIndex++;
                    if (ownerPara.getItems().getCount() <= itemIndex) {
                        // When the paragraph runs out of items, the walk continues in the next
                        // sibling paragraph, skipping empty ones. It stops if no paragraph
                        // follows.
                        if (ownerPara.getNextSibling() != null
                                && ownerPara.getNextSibling() instanceof WParagraph) {
                            ownerPara = (WParagraph) ObjectSupport.instanceOf(ownerPara
                                    .getNextSibling(), WParagraph.class);
                            while (ownerPara.getNextSibling() != null && ownerPara.getNextSibling() instanceof WParagraph && ownerPara.getItems().getCount() == 0) {
                                ownerPara = (WParagraph) ObjectSupport.instanceOf(ownerPara
                                        .getNextSibling(), WParagraph.class);
                            }
                            // The walk resumes at index 1 when that paragraph's last item is a
                            // WField, otherwise at index 0.
                            itemIndex = (ownerPara.getLastItem() instanceof WField) ? 1 : 0;
                        } else {
                            return;
                        }
                    }
                }
            }
	}
	private void setImageToDisplay() throws Exception {
            if (!(m_hyperlink.getOwner() instanceof WParagraph)
                    || getField().getFieldSeparator() == null ) {
                return;
            }
             if(getField().getFieldSeparator().getOwnerParagraph() == null)
            {
                return;
            }
            // The old result is removed first, and the picture is then inserted at separator index
            // + 1, so it stands directly after the separator.
            getField().removeFieldResult();
            WParagraph ownerPara = getField().getFieldSeparator().getOwnerParagraph();
            ownerPara.getItems().insert(getField().getFieldSeparator().Index + 1, m_picToDisplay);
	}
	/**
	 * Counts the steps from the field to its first text range or picture; marks and inline shapes
	 * each add one step. For example, a field at index 2 followed by a field mark and then a text
	 * range gives i = 2 and textIndex 4. The paragraph is passed by reference so the caller sees
	 * any move to the next paragraph.
	 */
	private int findHyperlinkText(RefSupport<WParagraph> ownerPara) throws Exception {
            Entity ent = (Entity) ObjectSupport.instanceOf(m_hyperlink, Entity.class);
            int i = 0;

            while (ent.getNextSibling() != null) {
                if (ent instanceof WFieldMark
                        && (((WFieldMark) ObjectSupport.instanceOf(ent, WFieldMark.class)).getType().getEnumValue() == FieldMarkType.FieldSeparator
                                .getEnumValue()) && ent.getNextSibling() instanceof WFieldMark
                        && (((WFieldMark) ObjectSupport.instanceOf(ent.getNextSibling(),
                                WFieldMark.class)).getType().getEnumValue() == FieldMarkType.FieldEnd
                                        .getEnumValue())) {
                    // A separator directly followed by the end mark means the field has an empty
                    // result.
                    return -1;
                } else if (!(ent.getNextSibling() instanceof InlineShapeObject)
                        && !(ent.getNextSibling() instanceof WFieldMark)) {
                    if (ent.getNextSibling() instanceof WTextRange
                            || ent.getNextSibling() instanceof WPicture) {
                        ++i;
                        break;
                    }
                } else {
                    ++i;
                }

                // More than three marks or shapes before any text ends the search with -1.
                if (i > 3) {
                    i = -1;
                    break;
                }
                ent = (Entity) ObjectSupport.instanceOf(ent.getNextSibling(), Entity.class);
            }
            // The step count is added to the field's own position in its owner collection.
            int textIndex = m_hyperlink.getIndexInOwnerCollection() + i;
            // If the index runs past the paragraph, the search moves to the next paragraph. The
            // start index there is 1 or 0, depending on whether the current paragraph's last item
            // is a WField.
            if (ownerPara.getValue().getItems().getCount() <= textIndex) {
                if (ownerPara.getValue().getNextSibling() == null
                        || !(ownerPara.getValue() instanceof WParagraph)) {
                    return -1;
                }
                textIndex = (ownerPara.getValue().getLastItem() instanceof WField) ? 1 : 0;
                ownerPara.setValue((WParagraph) ObjectSupport.instanceOf(ownerPara
                        .getValue().getNextSibling(), WParagraph.class));

            }
            // Only a text range or a picture at the computed position counts as hyperlink text;
            // anything else gives -1.
            ParagraphItem item = ownerPara.getValue().getItems().get(textIndex);
            if (item instanceof WTextRange || item instanceof WPicture) {
                return textIndex;
            }
            return -1;
	}
	private void updateType() throws Exception {
            // Bookmark links are marked local. Every other type clears the local flag, the local
            // reference and the formatting string, so the field code later takes the non-local
            // form.
            if (m_type.getEnumValue() == com.evdevex.docio.HyperlinkType.Bookmark.getEnumValue()) {
                m_hyperlink.setIsLocal(true);
            } else {
                m_hyperlink.setIsLocal(false);
                m_hyperlink.setLocalReference(null);
                m_hyperlink.m_formattingString = "";
            }
	}
	private void setUriValue(String uri) throws Exception {
            // Only WebLink and EMailLink accept a URI, which is why the type must be set first.
            if (m_type.getEnumValue() != HyperlinkType.WebLink.getEnumValue()
                    && m_type.getEnumValue() != HyperlinkType.EMailLink.getEnumValue()) {
                throw new ArgumentException(
                        "Uri can be set only for \"WebLink\" or \"EMailLink\" types of hyperlink");
            }
            // checkUri strips the quotes and adds a missing scheme, then checkValue wraps the
            // result in quotes before it becomes the field value.
            uri = checkUri(uri);
            uri = checkValue(uri);
            m_hyperlink.m_fieldValue = uri;
            setHyperlinkFieldCode();
	}
	private void setBookmarkNameValue(String name) throws Exception {
            if (m_type.getEnumValue() != HyperlinkType.Bookmark.getEnumValue()) {
                throw new ArgumentException(
                        "Bookmark name can be set only for \"Bookmark\" type of hyperlink");
            }
            name = checkValue(name);
            // If the field already has a local reference (an external bookmark), the name goes
            // there without quotes. Otherwise the quoted name becomes the field value.
            if (!StringSupport.isNullOrEmpty(m_hyperlink.getLocalReference())) {
                m_hyperlink.setLocalReference(StringSupport.replace(name, "\"", ""));
            } else {
                m_hyperlink.m_fieldValue = name;
            }
            setHyperlinkFieldCode();
	}
	private void setLocalReferenceValue(String localReference) throws Exception {
            if ((m_type.getEnumValue() != HyperlinkType.WebLink.getEnumValue()) && (m_type.getEnumValue() != HyperlinkType.FileLink.getEnumValue())) {
                throw new ArgumentException("Local reference can be set only for "
                        + "\"FileLink\" or \"WebLink\" type of hyperlink");
            }

            m_hyperlink.setLocalReference(localReference);
            setHyperlinkFieldCode();
	}
	private void setFilePathValue(String filePath) throws Exception {
            if (m_type.getEnumValue() != HyperlinkType.FileLink.getEnumValue()
                    && m_type.getEnumValue() != HyperlinkType.Bookmark.getEnumValue()) {
                throw new ArgumentException(
                        "File path can be set only for \"FileLink\" or \"Bookmark\" type of hyperlink");
            }
            // checkPath doubles the separators, and checkValue then adds the surrounding quotes
            // before the result is stored as the field value.
            filePath = checkPath(filePath);
            filePath = checkValue(filePath);
            m_hyperlink.m_fieldValue = filePath;
            // For Bookmark the bookmark name must already be set; it becomes the field's local
            // reference, unquoted, since the field code adds the quotes.
            if (m_type.getEnumValue() == HyperlinkType.Bookmark.getEnumValue()) {
                if (m_bookmark == null || ObjectSupport.equals(m_bookmark, "")) {
                    throw new ArgumentException(
                            "Bookmark name can't be null or empty. Bookmark name must be set before file path.");
                }
                m_hyperlink.setLocalReference(StringSupport.replace(m_bookmark, "\"", ""));
            }
            m_filePath = filePath;
            setHyperlinkFieldCode();
	}
	/**
	 * Adds a quote only where one is missing at each end: abc becomes "abc", while "abc" is
	 * returned unchanged.
	 */
	private String checkValue(String value) throws Exception {
            if (!startsWithExt(value, "\"")) {
                value = StringSupport.concat("\"", value);
            }
            if (!value.endsWith("\"")) {
                value = StringSupport.concat(value, "\"");
            }
            return value;
	}
	private String checkPath(String path) throws Exception {
            // Splits at backslashes with the limit -1 so empty parts are kept, then skips those
            // empty parts while joining. C:\Docs\\a.docx becomes C:\\Docs\\a.docx, with two
            // backslash characters between each pair of parts.
            String[] pathParts = path.split(StringSupport.charAltsToRegex(new char[] { '\\' }), -1);
            path = "";
            int cnt = (pathParts.length);
    
            for (int i = 0; i < cnt; i++) {
                if (!ObjectSupport.equals(((String) pathParts[i]), "")) {
                    path = StringSupport.concat(path, ((String) pathParts[i]));
                    if (i < cnt - 1) {
                        path = StringSupport.concat(path, "\\\\");                        
                    }
                }
            }
            return path;
	}
	private String checkUri(String uri) throws Exception {
            uri = StringSupport.replace(uri, "\"", "");
            if (m_type.getEnumValue() == HyperlinkType.WebLink.getEnumValue()) {
                if (!uri.contains("http://") && !uri.contains("https://")) {
                    if (startsWithExt(uri.toLowerCase(), "www.")) {
                        uri = StringSupport.concat("http://", uri);
                    } else if (uri.contains("@") && !startsWithExt(uri.toLowerCase(), "mailto:")) {
                        uri = StringSupport.concat("mailto:", uri);
                    }
                }
            } else {
                if (!startsWithExt(uri.toLowerCase(), "mailto:")) {
                    uri = StringSupport.concat("mailto:", uri);
                }
            }
            return uri;
	}
	/**
	 * Three forms are built: a non-bookmark, non-local field gives HYPERLINK value, a space and
	 * the local reference. A local or bookmark field without a reference gives HYPERLINK \l value,
	 * and one with a reference gives HYPERLINK value \l "reference".
	 */
	void setHyperlinkFieldCode() throws Exception {
            String fieldCode = "";
            if ((getType().getEnumValue() != HyperlinkType.Bookmark.getEnumValue()) && !m_hyperlink.getIsLocal()) {
                fieldCode = StringSupport.concat(StringSupport.concat(StringSupport.concat("HYPERLINK ", m_hyperlink.getFieldValue()), " "), m_hyperlink.getLocalReference());
            } else {
                if (StringSupport.isNullOrEmpty(m_hyperlink.getLocalReference())) {
                    fieldCode = StringSupport.concat(StringSupport.concat("HYPERLINK ", "\\l "), m_hyperlink.getFieldValue());
                } else {
                    fieldCode = StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("HYPERLINK ", m_hyperlink.getFieldValue()), " \\l \""), m_hyperlink.getLocalReference()), "\"");
                }
            }

            // A field with no owner is not in a paragraph yet, so the code is kept in
            // m_detachedFieldCode, unless the document is in internal manipulation.
            if (m_hyperlink.getOwner() == null && !m_hyperlink.getDocument().isInternalManipulation()) {
                m_hyperlink.m_detachedFieldCode = fieldCode;
            } else {
                // Otherwise the code is written into the text range that follows the field. If the
                // next sibling is not a text range, nothing is written.
                if (m_hyperlink.getNextSibling() instanceof WTextRange) {
                    ((WTextRange) ObjectSupport.instanceOf(m_hyperlink.getNextSibling(), WTextRange.class)).setText(fieldCode);
                }
            }
	}

   /**
    * Package-visible wrapper around StringSupport.startsWith that performs every prefix test in
    * this class.
    */
   boolean startsWithExt(String text, String value) throws Exception {
        return StringSupport.startsWith(text,value);
   }
}
