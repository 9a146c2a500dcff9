/*
 * Converts between plain text and a Word document model. Reading splits text into lines and
 * appends each line as a paragraph. Writing visits each section's header, body and footer in turn,
 * recursing into tables, content controls, text boxes and shapes, and emits list labels, text and
 * line breaks. Every output helper checks m_bGetString: when getText sets it, output builds up in
 * m_text; otherwise it goes to m_writer. Field state persists across paragraphs, so text between a
 * field's start and its separator mark is not written.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;

import java.lang.reflect.Array;

public class TextConverter {

	private StreamWriterSupport m_writer;

	private String m_text = "";

	private int m_curSectionIndex = 0;

	/**
	 * Chooses the output sink for every write helper.
	 */
	private boolean m_bGetString = false;

	private WordDocument m_document;

	/**
	 * The paragraph after which no trailing line break is written, so output does not end with an
	 * empty line.
	 */
	private WParagraph m_lastPara;
	/**
	 * While true, every paragraph item is skipped until a FieldEnd mark is reached.
	 */
	private boolean isFieldEnd = false;

	/**
	 * While true, text ranges are not written; a later FieldMark clears it.
	 */
	private boolean isFieldSeparator = false;

	/**
	 * The separator mark whose arrival ends the suppression of text ranges.
	 */
	private WFieldMark seperator;

	public TextConverter() throws Exception {
	}

	public String getText(WordDocument document) throws Exception {
		m_document = document;
		m_text = "";
		// The flag is set only for the duration of write() and then cleared, so later
		// write(writer, document) calls go to the stream again.
		m_bGetString = true;
		write();
		m_bGetString = false;
		return m_text;
	}

	public void write(StreamWriterSupport writer, IWordDocument document) throws Exception {
		m_writer = writer;
		m_document = (WordDocument) ObjectSupport.instanceOf(document, WordDocument.class);
		write();

	}

	public void read(StreamReaderSupport reader, IWordDocument document) throws Exception {
		String text = reader.readToEnd();
		read(text, document);
	}

	void read(String text, IWordDocument document) throws Exception {
		// CRLF is replaced before lone CR, so a CRLF pair becomes one line feed and not two.
		text = StringSupport.replace(text, ControlChar.CrLf, ControlChar.LineFeed);
		text = StringSupport.replace(text, ControlChar.CarriegeReturn, ControlChar.LineFeed);
		// A limit of -1 keeps trailing empty strings; for example, "a\nb\n" yields ["a","b",""].
		String[] textlines = text.split(StringSupport.charAltsToRegex(StringSupport.toCharArray(ControlChar.LineFeed)),-1);
		// The first line is appended to the existing last paragraph, so one must exist beforehand.
		if (document.getLastParagraph() == null) {
			if (document.getLastSection() == null)
				document.ensureMinimal();
			else
				document.getLastSection().getBody().addParagraph();
		}

		int count = Array.getLength(textlines);
		for (int i = 0; i < count; i++) {

			String line = textlines[i];
			line = StringSupport.trim(line, StringSupport.toCharArray(ControlChar.CarriegeReturn));
			// A new paragraph is added for every line after the first, except an empty final line.
			// With ["a","b",""], "a" fills the existing paragraph, "b" gets a new one, and the
			// trailing "" adds nothing.
			if (i > 0 && ((i + 1 < count) || !StringSupport.isNullOrEmpty(line)))
				document.getLastSection().getBody().addParagraph();
			if (!StringSupport.isNullOrEmpty(line))
				((IWParagraph) ObjectSupport.instanceOf(document.getLastParagraph(), IWParagraph.class)).appendText(line);
		}

		// Update Document built-in properties
		initBuiltinDocumentProperties(text, textlines, document);
	}

	/**
	 * Counts non-empty lines as paragraphs and space-separated tokens as words; for example, ["a
	 * b",""] gives 1 paragraph and 2 words.
	 */
	private void initBuiltinDocumentProperties(String text, String[] textLines, IWordDocument doc) throws Exception {
		int paraCount = Array.getLength(textLines);
		int wordCount = 0;

		for (Object lineObject : textLines) {
			String line = (String) lineObject;
			// Empty lines contain no words and are not counted as paragraphs
			if (ObjectSupport.equals(line, ControlChar.CarriegeReturn) || ObjectSupport.equals(line, "")) {
				paraCount--;
				continue;
			}

			// Consecutive spaces produce empty tokens, which the check below skips.
			String[] words = line.split(StringSupport.charAltsToRegex(StringSupport.toCharArray(" ")),-1);
			for (Object wordObject : words) {
				String word = (String) wordObject;
				if (!ObjectSupport.equals(word, "")) {
					wordCount++;
				}
			}
		}

		text = StringSupport.replace(text, " ", "");
		text = StringSupport.replace(text, ControlChar.LineFeed, "");
		text = StringSupport.replace(text, ControlChar.CarriegeReturn, "");
	}

	protected void writeHFBody(WordDocument document) throws Exception {
	}

	protected void writeBody(ITextBody body) throws Exception {
		int bodyItemsCount = body.getChildEntities().getCount() - 1;
		TextBodyItem bodyItem = null;
		for (int i = 0; i <= bodyItemsCount; i++) {
			bodyItem = (TextBodyItem) ObjectSupport.instanceOf(body.getChildEntities().get(i), TextBodyItem.class);
			switch (bodyItem.getEntityType().toString()) {
			case "Paragraph":
				// Identity comparison: only the one paragraph chosen by updateLastPara is written
				// without a trailing newline.
				boolean isLastPara = ((WParagraph) ObjectSupport.instanceOf(bodyItem, WParagraph.class)) == m_lastPara;
				writeParagraph(((ParagraphItemCollection) ObjectSupport.instanceOf(((IWParagraph) ObjectSupport.instanceOf(bodyItem, IWParagraph.class)).getChildEntities(), ParagraphItemCollection.class)), isLastPara);
				break;
			case "Table":
				writeTable((IWTable) ObjectSupport.instanceOf(bodyItem, IWTable.class));
				break;
			case "BlockContentControl":
				writeBody(((IBlockContentControl) ObjectSupport.instanceOf(bodyItem, IBlockContentControl.class)).getTextBody());
				break;
			}
		}
	}

	protected void writeParagraph(ParagraphItemCollection paragraphItems, boolean lastPara) throws Exception {
		IWParagraph paragraph = null;
		// An inline content control owns its items, so the list check uses the paragraph that
		// holds the control.
		if (paragraphItems.getOwner() instanceof InlineContentControl)
			paragraph = ((InlineContentControl) ObjectSupport.instanceOf(paragraphItems.getOwner(), InlineContentControl.class)).getOwnerParagraphValue();
		else
			paragraph = (IWParagraph) ObjectSupport.instanceOf(paragraphItems.getOwner(), IWParagraph.class);
		if (!paragraph.getListFormat().getIsEmptyList() && paragraph.getChildEntities().getCount() != 0) {
			// Section end mark paragraphs get no list label.
			if (!((WParagraph) ObjectSupport.instanceOf(paragraph, WParagraph.class)).getSectionEndMark())
				writeList(paragraph);
		}

		int len = paragraphItems.getCount();
		for (int i = 0; i < len; i++) {
			IParagraphItem item = paragraphItems.get(i);
			// This check runs before the switch, so the FieldEnd mark that lifts the skip is
			// itself handled as a FieldMark.
			if (isFieldEnd && item instanceof WFieldMark && ((WFieldMark) ObjectSupport.instanceOf(item, WFieldMark.class)).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
				isFieldEnd = false;
			if (!this.isFieldEnd) {
				switch (item.getEntityType().toString()) {
				case "Break":
					if (((Break) ObjectSupport.instanceOf(item, Break.class)).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
						writeNewLine();
					break;
				case "Field":
				case "ControlField":
				case "MergeField":
				case "SeqField":
				case "EmbededField":
					WField field = (WField) ObjectSupport.instanceOf(item, WField.class);
					switch (field.getFieldType().toString())
					{
						// A document variable field writes the variable's value looked up by the
						// field value, then skips everything up to its end mark when that mark
						// lies in a paragraph.
						case "FieldDocVariable":
							String docFieldText = field.getDocument().getVariables().get(field.getFieldValue());
							writeText(docFieldText);
							if (field.getFieldEnd() != null && field.getFieldEnd().getOwner() instanceof WParagraph)
							{
								this.isFieldEnd = true;
							}
							break;
						case "FieldUnknown":
							if (field.getFieldEnd() != null && field.getFieldEnd().getOwner() instanceof WParagraph)
							{
								this.isFieldEnd = true;
							}
							break;

					}
					// The separator is recorded only when none is pending, so a pending separator
					// is never replaced.
					if (field.getFieldType().getEnumValue() == FieldType.FieldIf.getEnumValue() && this.seperator == null) {
						this.seperator = field.getFieldSeparator();
					}
					// Any field with an end mark starts suppressing text ranges until a FieldMark
					// clears it.
					if (field.getFieldEnd() != null) {
						this.isFieldSeparator = true;
					}
					break;
				case "TextRange":
					if (!this.isFieldSeparator) {
						writeText(((IWTextRange) ObjectSupport.instanceOf(item, IWTextRange.class)).getText());
					}
					break;
				case "TextBox":
					writeBody(((WTextBox) ObjectSupport.instanceOf(item, WTextBox.class)).getTextBoxBody());
					break;
				case "AutoShape":
					writeBody(((Shape) ObjectSupport.instanceOf(item, Shape.class)).getTextBody());
					break;
				case "CheckBox":
				case "TextFormField":
				case "DropDownFormField":
					if (this.seperator == null) {
						this.seperator = ((WFormField) ObjectSupport.instanceOf(item, WFormField.class)).getFieldSeparator();
					}
					if (((WFormField) ObjectSupport.instanceOf(item, WFormField.class)).getFieldEnd() != null) {
						this.isFieldSeparator = true;
					}
					break;
				case "OleObject":
					if (((WOleObject) ObjectSupport.instanceOf(item, WOleObject.class)).getField().getFieldEnd() != null) {
						this.isFieldSeparator = true;
					}
					break;
				case "TOC":
					if (((TableOfContent) ObjectSupport.instanceOf(item, TableOfContent.class)).getTOCField().getFieldEnd() != null) {
						this.isFieldSeparator = true;
					}
					break;
				case "FieldMark":

					// Reaching the recorded separator lifts the suppression. Any other mark lifts
					// it only when no separator is pending, so a field whose separator was
					// recorded keeps its text hidden until that separator is reached.
					if (item == this.seperator) {
						this.seperator = null;
						this.isFieldSeparator = false;
					} else {
						if (this.seperator == null) {
							this.isFieldSeparator = false;
						}
					}
					break;
				case "XmlParaItem":
					XmlParagraphItem xmlItem = ((XmlParagraphItem) ObjectSupport.instanceOf(item, XmlParagraphItem.class));
					// Only the text ranges inside math items are written.
					if (xmlItem != null && xmlItem.MathParaItemsCollection != null && xmlItem.MathParaItemsCollection.getCount() > 0) {
						for (Object paraItemObject : xmlItem.MathParaItemsCollection) {
							ParagraphItem paraItem = (ParagraphItem) paraItemObject;
							if (paraItem instanceof WTextRange)
								writeText(((IWTextRange) ObjectSupport.instanceOf(paraItem, IWTextRange.class)).getText());
						}
					}
					break;
				case "InlineContentControl":	
					// Passing true stops a line break from being written after the control's
					// contents in the middle of the paragraph.
					writeParagraph(((ParagraphItemCollection) ObjectSupport.instanceOf(((InlineContentControl) ObjectSupport.instanceOf(item, InlineContentControl.class)).getParagraphItems(), ParagraphItemCollection.class)), true);
				}
			}
		}
		if(!lastPara)
		writeNewLine();
	}

	/**
	 * Cells are written row by row, each through writeBody; nothing is written between cells
	 * except the paragraph breaks inside them.
	 */
	protected void writeTable(IWTable table) throws Exception {
		for (Object rowObject : table.getRows()) {
			WTableRow row = (WTableRow) rowObject;
			for (Object cellObject : row.getCells()) {
				WTableCell cell = (WTableCell) cellObject;
				writeBody(cell);
			}
		}
	}

	protected void writeSectionEnd(IWSection section, boolean lastSection) throws Exception {
		// In string mode every section ends with CRLF; in stream mode the last section gets no
		// extra line.
		if (m_bGetString)
			m_text = StringSupport.concat(m_text, ControlChar.CrLf);
		else if (!lastSection)
			m_writer.writeLine("");
		// write() relies on this increment when it picks the footer index.
		m_curSectionIndex++;
	}

	protected void writeText(String text) throws Exception {
		if (m_bGetString)
			m_text = StringSupport.concat(m_text, text);
		else
			m_writer.write(text);
	}

	protected void writeList(IWParagraph paragraph) throws Exception {
		String listValue = ((WParagraph) ObjectSupport.instanceOf(paragraph, WParagraph.class)).getListText();
		if (m_bGetString)
			m_text = StringSupport.concat(m_text, listValue);
		else
			m_writer.write(listValue);
	}

	protected void writeNewLine() throws Exception {
		if (m_bGetString)
			m_text = StringSupport.concat(m_text, ControlChar.CrLf);
		else
			m_writer.writeLine("");
	}

	/**
	 * The footer is written last for each section, so the last output paragraph is the last
	 * section's footer paragraph if that footer has content.
	 */
	private void updateLastPara() throws Exception {
		if (m_document.getLastSection().getHeadersFooters().getFooter().getChildEntities().getCount() > 0)
			m_lastPara = (WParagraph) ObjectSupport.instanceOf(m_document.getLastSection().getHeadersFooters().getFooter().getLastParagraph(), WParagraph.class);
		else
			m_lastPara = m_document.getLastParagraph();
	}

	private void write() throws Exception {
		WSection section = null;
		int sectionCount = m_document.getSections().getCount() - 1;
		boolean isLastSection = false;
		m_curSectionIndex = 0;
		updateLastPara();
		for (int i = 0; i <= sectionCount; i++) {
			section = (WSection) ObjectSupport.instanceOf(m_document.getSections().get(i), WSection.class);
			isLastSection = i == sectionCount;
			writeBody(getHeader(section, m_curSectionIndex));
			writeBody(section.getBody());
			writeSectionEnd(section, isLastSection);
			// writeSectionEnd has just incremented the counter, so subtracting 1 gives this
			// section's index again, the same value the header used.
			writeBody(getFooter(section, m_curSectionIndex-1));
			
		}
		((WordDocument) ObjectSupport.instanceOf(m_document, WordDocument.class)).clearLists();
	}

	/**
	 * When this section's footer links to the previous one, walks back through earlier sections of
	 * the same footer type until one is found that is not linked, and uses that one. For example,
	 * if sections 2 and 1 link and section 0 does not, section 2 takes section 0's footer.
	 */
	private ITextBody getFooter(WSection section, int sectionIndex) throws Exception {
		HeaderFooterType currFooterType = section.getPageSetup().getDifferentFirstPage() ? HeaderFooterType.FirstPageFooter : HeaderFooterType.OddFooter;
		if (section.getHeadersFooters().get(currFooterType).getLinkToPrevious() && sectionIndex > 0) {
			int currIndex = sectionIndex - 1;

			while (currIndex >= 0) {
				WSection preceedingSection = m_document.getSections().get(currIndex);

				// Actual footer in Preceding Section
				HeaderFooter footer = preceedingSection.getHeadersFooters().get(currFooterType);

				if (currFooterType.getEnumValue() == footer.getType().getEnumValue() && footer.getLinkToPrevious()) {
					currIndex--;
				} else if (currFooterType.getEnumValue() == footer.getType().getEnumValue() && !footer.getLinkToPrevious()) {
					// This replaces the footer stored in the section itself, so the document is
					// changed by writing it.
					section.getHeadersFooters().set(currFooterType, preceedingSection.getHeadersFooters().get(currFooterType));
					break;
				}
			}
		}
		// The first page footer is returned when the section uses a different first page;
		// otherwise the odd-page footer is returned.
		if (section.getPageSetup().getDifferentFirstPage())
			return section.getHeadersFooters().getFirstPageFooter();
		return section.getHeadersFooters().getFooter();
	}

	/**
	 * Resolves linked headers the same way getFooter resolves linked footers, copying the nearest
	 * earlier header that is not linked into this section.
	 */
	private ITextBody getHeader(WSection section, int sectionIndex) throws Exception {
		HeaderFooterType currHeaderType = section.getPageSetup().getDifferentFirstPage() ? HeaderFooterType.FirstPageHeader : HeaderFooterType.OddHeader;
		if (section.getHeadersFooters().get(currHeaderType).getLinkToPrevious() && sectionIndex > 0) {
			int currIndex = sectionIndex - 1;

			while (currIndex >= 0) {
				WSection preceedingSection = m_document.getSections().get(currIndex);

				// Actual header in Preceding Section
				HeaderFooter header = preceedingSection.getHeadersFooters().get(currHeaderType);

				if (currHeaderType.getEnumValue() == header.getType().getEnumValue() && header.getLinkToPrevious()) {
					currIndex--;
				} else if (currHeaderType.getEnumValue() == header.getType().getEnumValue() && !header.getLinkToPrevious()) {
					section.getHeadersFooters().set(currHeaderType, preceedingSection.getHeadersFooters().get(currHeaderType));
					break;
				}
			}
		}
		if (section.getPageSetup().getDifferentFirstPage())
			return section.getHeadersFooters().getFirstPageHeader();
		return section.getHeadersFooters().getHeader();
	}
}
