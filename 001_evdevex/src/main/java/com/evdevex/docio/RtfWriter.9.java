package com.evdevex.docio;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

class RtfWriter extends RtfNavigator {
	private boolean m_hasFootnote, m_hasEndnote;
	private StackSupport<Object> m_currentField;
	private Charset m_encoding;
	private WordDocument m_doc;
	private String c_slashSymbol;
	private boolean m_isField;

	/**
	 * Writes one paragraph item as encoded bytes. An item whose type matches no case yields an
	 * empty array.
	 */
	private byte[] buildParagraphItem(ParagraphItem item) throws Exception {
		MemoryStreamSupport paraItemStream = new MemoryStreamSupport();
		byte[] byteArr;
		new StringBuilderSupport();
		switch (item.getEntityType().toString()) {
		case "TextRange":
			WTextRange textRange = (WTextRange) ObjectSupport.<WTextRange> instanceOf(item, WTextRange.class);
			if (textRange != null) {
				byteArr = EncodingSupport.getBytes(m_encoding, this.buildTextRange(textRange));
				paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			}
			break;
		case "BookmarkStart":
			byteArr = this.insertBkmkStart((BookmarkStart) ObjectSupport.<BookmarkStart> instanceOf(item, BookmarkStart.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "BookmarkEnd":
			byteArr = this.insertBkmkEnd((BookmarkEnd) ObjectSupport.<BookmarkEnd> instanceOf(item, BookmarkEnd.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Break":
			byteArr = this.insertLineBreak((Break) ObjectSupport.<Break> instanceOf(item, Break.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Field":
		case "MergeField":
		case "SeqField":
		case "ControlField":
		case "OleObject":
			// Merge field marks are refreshed before the field is written, so later FieldMark
			// items match this field.
			if (item instanceof WMergeField) {
				((WMergeField) ObjectSupport.<WMergeField> instanceOf(item, WMergeField.class)).updateFieldMarks();
			}
			// An OLE object is written through its embedded field.
			WField wField = (item instanceof WField)
					? (WField) ObjectSupport.<WField> instanceOf(item, WField.class)
					: ((WOleObject) ObjectSupport.<WOleObject> instanceOf(item, WOleObject.class)).getField();
			// The field is pushed before its instruction is built, because buildFieldMark peeks at
			// and pops this stack. Skipped fields are never pushed, and their marks then write
			// nothing.
			if (wField.getFieldEnd() != null
					&& wField.getFieldType().getEnumValue() != FieldType.FieldUnknown.getEnumValue()) {
				this.getCurrentField().push(wField);
				byteArr = EncodingSupport.getBytes(m_encoding, this.buildField(wField));
				paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			}
			break;
		case "FieldMark":
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildFieldMark((WFieldMark) ObjectSupport.<WFieldMark> instanceOf(item, WFieldMark.class)));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Picture":
			// A picture with no image record writes nothing.
			if (((WPicture) ObjectSupport.<WPicture> instanceOf(item, WPicture.class)).getImageRecord() != null) {
				byteArr = EncodingSupport.getBytes(m_encoding, this.buildPicture((WPicture) ObjectSupport.<WPicture> instanceOf(item, WPicture.class)));
				paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			}
			break;
		case "TextBox":
			byteArr = this.buildTextBox((WTextBox) ObjectSupport.<WTextBox> instanceOf(item, WTextBox.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Footnote":
			byteArr = this.buildFootnoteEndnote((WFootnote) ObjectSupport.<WFootnote> instanceOf(item, WFootnote.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Symbol":
			byteArr = this.buildSymbol((WSymbol) ObjectSupport.<WSymbol> instanceOf(item, WSymbol.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "TOC":
			byteArr = this.buildTocField((TableOfContent) ObjectSupport.<TableOfContent> instanceOf(item, TableOfContent.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "CheckBox":
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildFormField((WCheckBox) ObjectSupport.<WCheckBox> instanceOf(item, WCheckBox.class)));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "TextFormField":
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildFormField((WTextFormField) ObjectSupport.<WTextFormField> instanceOf(item, WTextFormField.class)));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "DropDownFormField":
			byteArr = EncodingSupport.getBytes(m_encoding,this.buildFormField((WDropDownFormField) ObjectSupport.<WDropDownFormField> instanceOf(item, WDropDownFormField.class)));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "CommentMark":
			byteArr = this.buildCommentMark((WCommentMark) ObjectSupport.<WCommentMark> instanceOf(item, WCommentMark.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Comment":
			byteArr = this.buildComment((WComment) ObjectSupport.<WComment> instanceOf(item, WComment.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "InlineContentControl":
			// An inline content control adds no markup of its own. Its items are written in order,
			// as if they were in the paragraph.
			ParagraphItemCollection paraItems = ((InlineContentControl) ObjectSupport.<InlineContentControl> instanceOf(item, InlineContentControl.class)).getParagraphItems();
			for (int i = 0; i < paraItems.getCount(); i++) {
				byteArr = this.buildParagraphItem(paraItems.get(i));
				paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			}
			break;
		case "XmlParaItem":
			XmlParagraphItem xmlItem = (XmlParagraphItem) ObjectSupport.<XmlParagraphItem> instanceOf(item, XmlParagraphItem.class);
			// Only the math items of an XML item are written. A null or empty collection writes
			// nothing.
			if (xmlItem != null && xmlItem.MathParaItemsCollection != null
					&& xmlItem.MathParaItemsCollection.getCount() > 0) {
				for (Object tempObj_paragraphItem : xmlItem.MathParaItemsCollection) {
					ParagraphItem paragraphItem = (ParagraphItem) tempObj_paragraphItem;
					byteArr = this.buildParagraphItem(paragraphItem);
					paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
				}
			}
			break;
		}
		return paraItemStream.toArray();
	}

	/**
	 * Writes the symbol as a SYMBOL field with an empty result. Each "{" opened here is closed:
	 * the one before fldinst by "}" after the font name, and the outer group and the field group
	 * by the final "}}".
	 */
	private byte[] buildSymbol(WSymbol symbol) throws Exception {
		MemoryStreamSupport symbolStream = new MemoryStreamSupport();
		byte[] byteArr = EncodingSupport.getBytes(m_encoding, "{" //$NON-NLS-1$
				);
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(symbol.getCharacterFormat()));
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(
				StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "field{"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				c_slashSymbol), "*"), c_slashSymbol), "fldinst SYMBOL ")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, ByteSupport.toString(symbol.getCharacterCode()));
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(
				StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(" ", //$NON-NLS-1$
						c_slashSymbol), c_slashSymbol), "f "), "\""), symbol.getFontName()), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"\"}")); //$NON-NLS-1$
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fldrslt}")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, "}}"); //$NON-NLS-1$
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		return symbolStream.toArray();
	}

	/**
	 * Writes the marker, then the footnote group with its body. Document-level note properties
	 * follow, but only with the first footnote and the first endnote of this writer.
	 */
	private byte[] buildFootnoteEndnote(WFootnote footnote) throws Exception {
		MemoryStreamSupport memStream = new MemoryStreamSupport();
		byte[] byteArr = EncodingSupport.getBytes(m_encoding, "{"); //$NON-NLS-1$
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		// An auto-numbered marker writes chftn twice: in the text with the item format, and inside
		// the footnote group with the marker format.
		if (StringSupport.isNullOrEmpty(footnote.getCustomMarker()) && !footnote.getCustomMarkerIsSymbol()) {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(footnote.getParaItemCharFormat()));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "chftn")); //$NON-NLS-1$
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		} else if (footnote.getCustomMarkerIsSymbol()) {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(footnote.getMarkerCharacterFormat()));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			// A symbol marker is written through a temporary WSymbol built from the footnote's
			// code and font.
			WSymbol symbol = new WSymbol(m_doc);
			symbol.setCharacterCode(footnote.getSymbolCode());
			symbol.setFontName(footnote.getSymbolFontName());
			byteArr = this.buildSymbol(symbol);
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		} else {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(footnote.getMarkerCharacterFormat()));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(" ", footnote.m_strCustomMarker)); //$NON-NLS-1$
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		// This footnote group stays open until the "}}" after the body. That "}}" closes both it
		// and the group opened at the start.
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "footnote")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		// Endnotes use the same footnote group, marked with ftnalt.
		if (footnote.getFootnoteType().getEnumValue() == FootnoteType.Endnote.getEnumValue()) {
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "ftnalt")); //$NON-NLS-1$
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		if (StringSupport.isNullOrEmpty(footnote.getCustomMarker()) && !footnote.getCustomMarkerIsSymbol()) {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(footnote.getMarkerCharacterFormat()));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "chftn")); //$NON-NLS-1$
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = this.buildBodyItems(footnote.getTextBody().getItems());
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, "}}"); //$NON-NLS-1$
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		if (footnote.getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue()) {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildFootnoteProp());
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		} else {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildEndnoteProp());
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		return memStream.toArray();
	}

	/**
	 * Returns an empty string after the first call, so the section-level footnote settings are
	 * written once per writer.
	 */
	private String buildFootnoteProp() throws Exception {
		if (m_hasFootnote) {
			return "";
		}
		m_hasFootnote = true;
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		// A restart mode that matches no case writes no restart control.
		if (m_doc.getRestartIndexForFootnotes().getEnumValue() == FootnoteRestartIndex.DoNotRestart.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnrstcont")); //$NON-NLS-1$
		} else if (m_doc.getRestartIndexForFootnotes().getEnumValue() == FootnoteRestartIndex.RestartForEachPage.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnrstpg")); //$NON-NLS-1$
		} else if (m_doc.getRestartIndexForFootnotes().getEnumValue() == FootnoteRestartIndex.RestartForEachSection.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnrestart")); //$NON-NLS-1$
		}
		strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnstart")); //$NON-NLS-1$
		strBuilder.append(m_doc.getInitialFootnoteNumber());
		switch (m_doc.getFootnoteNumberFormat().toString()) {
		case "Arabic":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnar")); //$NON-NLS-1$
			break;
		case "LowerCaseLetter":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnalc")); //$NON-NLS-1$
			break;
		case "LowerCaseRoman":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnrlc")); //$NON-NLS-1$
			break;
		case "UpperCaseLetter":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnauc")); //$NON-NLS-1$
			break;
		case "UpperCaseRoman":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnruc")); //$NON-NLS-1$
			break;
		default:
			// Any number format not listed falls back to sftnnchi.
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnchi")); //$NON-NLS-1$
			break;
		}
		if (m_doc.getFootnotePosition().getEnumValue() == FootnotePosition.PrintAtBottomOfPage.getEnumValue())
			strBuilder.append(StringSupport.concat(c_slashSymbol, "ftnbj")); //$NON-NLS-1$
		else if (m_doc.getFootnotePosition().getEnumValue() == FootnotePosition.PrintImmediatelyBeneathText
				.getEnumValue())
			strBuilder.append(StringSupport.concat(c_slashSymbol, "ftntj")); //$NON-NLS-1$
		else if (m_doc.getFootnotePosition().getEnumValue() == FootnotePosition.PrintAsEndnotes.getEnumValue())
			if (m_doc.getEndnotePosition().getEnumValue() == EndnotePosition.DisplayEndOfDocument.getEnumValue()) {
				strBuilder.append(StringSupport.concat(c_slashSymbol, "enddoc")); //$NON-NLS-1$
			} else if (m_doc.getEndnotePosition().getEnumValue() == EndnotePosition.DisplayEndOfSection.getEnumValue()) {
				strBuilder.append(StringSupport.concat(c_slashSymbol, "endnotes")); //$NON-NLS-1$
			}
		return strBuilder.toString();
	}

	/**
	 * Returns an empty string after the first call, so the endnote settings are written once per
	 * writer.
	 */
	private String buildEndnoteProp() throws Exception {
		if (m_hasEndnote) {
			return "";
		}
		m_hasEndnote = true;
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		if (m_doc.getRestartIndexForEndnote().getEnumValue() == EndnoteRestartIndex.DoNotRestart.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnrstcont")); //$NON-NLS-1$
		} else if (m_doc.getRestartIndexForEndnote().getEnumValue() == EndnoteRestartIndex.RestartForEachSection.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnrestart")); //$NON-NLS-1$
		}
		strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnstart")); //$NON-NLS-1$
		strBuilder.append(m_doc.getInitialEndnoteNumber());
		switch (m_doc.getEndnoteNumberFormat().toString()) {
		case "Arabic":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnar")); //$NON-NLS-1$
			break;
		case "LowerCaseLetter":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnalc")); //$NON-NLS-1$
			break;
		case "LowerCaseRoman":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnrlc")); //$NON-NLS-1$
			break;
		case "UpperCaseLetter":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnauc")); //$NON-NLS-1$
			break;
		case "UpperCaseRoman":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnruc")); //$NON-NLS-1$
			break;
		// Unlike footnotes, an unlisted number format writes no format control.
		default:
			break;
		}
		if (m_doc.getEndnotePosition().getEnumValue() == EndnotePosition.DisplayEndOfDocument.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "aenddoc")); //$NON-NLS-1$
		} else if (m_doc.getEndnotePosition().getEnumValue() == EndnotePosition.DisplayEndOfSection.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "aendnotes")); //$NON-NLS-1$
		}
		return strBuilder.toString();
	}

	/**
	 * Closes the groups that buildField left open, using the m_currentField stack to know which
	 * field a mark belongs to. Every path that ends a field pops the stack, so nested fields close
	 * innermost first.
	 */
	private String buildFieldMark(WFieldMark fieldMark) throws Exception {
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		// Returns an empty string when no field is open. buildParagraphItem never pushes a field
		// with no end or with type FieldUnknown, so marks of such fields add no unmatched braces.
		if (m_currentField == null || this.getCurrentField().size() == 0)
			return ""; //$NON-NLS-1$
		// A separator, or the end of a field that has no separator, is the last point inside the
		// instruction. Form field properties must be written here, before the instruction group is
		// closed.
		if (fieldMark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()
				|| (fieldMark.getParentField() != null && fieldMark.getParentField().getFieldSeparator() == null)) {
			String formFieldProperties = ""; //$NON-NLS-1$
			if (fieldMark.getParentField() instanceof WTextFormField) {
				formFieldProperties = this.buildTextFormField((WTextFormField) ObjectSupport.<WTextFormField> instanceOf(fieldMark.getParentField(), WTextFormField.class));
			} else if (fieldMark.getParentField() instanceof WCheckBox) {
				formFieldProperties = this.buildCheckBox((WCheckBox) ObjectSupport.<WCheckBox> instanceOf(fieldMark.getParentField(), WCheckBox.class));
			} else if (fieldMark.getParentField() instanceof WDropDownFormField) {
				formFieldProperties = this.buildDropDownField((WDropDownFormField) ObjectSupport.<WDropDownFormField> instanceOf(fieldMark.getParentField(), WDropDownFormField.class));
			}
			if (!StringSupport.isNullOrEmpty(formFieldProperties))
				strBuilder.append(formFieldProperties);
		}
		if (fieldMark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {
			// buildField leaves three groups open: field, the fldinst group and the inner "{"
			// after fldinst. The first "}" closes that inner group; form fields skip it. The next
			// "}" closes the fldinst group. The new fldrslt group stays open until the end mark.
			if(!((WField) ObjectSupport.<WField> instanceOf(this.getCurrentField().peek(), WField.class)).isFormField())
				strBuilder.append("}");
			strBuilder.append(StringSupport.concat(StringSupport.concat("}{", c_slashSymbol), "fldrslt")); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (fieldMark.getParentField() != null && fieldMark.getParentField().getFieldSeparator() == null) {
			if(!((WField) ObjectSupport.<WField> instanceOf(this.getCurrentField().peek(), WField.class)).isFormField())
				strBuilder.append("}");
			// With no separator, the field gets an empty fldrslt group and is closed in one step.
			// For a non-form field that is "}" + "}{" + fldrslt + "}}", which closes all three
			// groups buildField opened.
			strBuilder.append(StringSupport.concat(StringSupport.concat("}{", c_slashSymbol), "fldrslt}}"));
			this.getCurrentField().pop();
		} else if (!(fieldMark.getPreviousSibling() instanceof WField)) {
			// The end mark after a result closes the open fldrslt group and the field group.
			strBuilder.append("}}"); //$NON-NLS-1$
			this.getCurrentField().pop();
		} else if (this.writeFieldEnd(fieldMark)) {
			strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fldrslt}}")); //$NON-NLS-1$ //$NON-NLS-2$
			this.getCurrentField().pop();
		} else {
			strBuilder.append("}"); //$NON-NLS-1$
			this.getCurrentField().pop();
		}
		// m_isField stays true while any enclosing field is still open.
		if (this.m_isField && this.getCurrentField().size() == 0) {
			this.m_isField = false;
		}
		return strBuilder.toString();
	}

	/**
	 * Opens the field and instruction groups and leaves them open. The caller pushes the field
	 * first, and the matching field marks close these groups later.
	 */
	private String buildField(WField field) throws Exception {
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		this.m_isField = true;
		strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "field")); //$NON-NLS-1$ //$NON-NLS-2$
		// When date and time updating is disabled, DATE and TIME fields are locked so readers keep
		// the stored result.
		if (WordDocument.getDisableDateTimeUpdating()
				&& (field.getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue()
						|| field.getFieldType().getEnumValue() == FieldType.FieldTime.getEnumValue()))
			strBuilder.append(StringSupport.concat(c_slashSymbol, "fldlock")); //$NON-NLS-1$
		strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{",
				c_slashSymbol), "*"), c_slashSymbol), "fldinst{")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// NoteRef fields get no character format inside the instruction.
		if (field.getFieldType().getEnumValue() != FieldType.FieldNoteRef.getEnumValue())
			strBuilder.append(this.buildCharacterFormat(field.getCharacterFormat()));
		return strBuilder.toString();
	}

}
