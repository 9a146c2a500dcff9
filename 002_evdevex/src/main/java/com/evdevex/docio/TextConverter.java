/*
 * Converts a Word document model to plain text and builds document paragraphs from plain text.
 * Writing walks each section's header, body and footer through writeBody, which dispatches
 * paragraphs, tables and block content controls. writeParagraph emits list labels, run text and
 * line breaks, while field flags shared across calls drop the text ranges of open fields. Output
 * goes either to m_text, when getText has set m_bGetString, or to the stream writer. Reading
 * splits text on line endings and appends one paragraph per line to the document's last section.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;

import java.lang.reflect.Array;

public class TextConverter
{
	/**
	 * Destination in stream mode; not used while m_bGetString is true.
	 */
	private StreamWriterSupport m_writer;
	private String m_text = "";
	/**
	 * Counts sections written so far; writeSectionEnd increments it before the footer lookup,
	 * which is why write passes it minus one there.
	 */
	private int m_curSectionIndex = 0;
	/**
	 * Selects the sink: true only during getText, which resets it afterwards.
	 */
	private boolean m_bGetString = false;
	private WordDocument m_document;
	/**
	 * The one paragraph that gets no trailing newline, found by updateLastPara before each pass.
	 */
	private WParagraph m_lastPara;
	/**
	 * Set after a doc-variable or unknown field whose end mark lies in a paragraph; every item is
	 * then skipped until that FieldEnd mark, even across paragraphs.
	 */
	private boolean isFieldEnd = false;
	/**
	 * While true, text ranges are dropped; set by fields with an end mark and cleared by a
	 * FieldMark.
	 */
	private boolean isFieldSeparator = false;
	/**
	 * Separator of the first IF field or form field met; while set, only the identical mark clears
	 * isFieldSeparator.
	 */
	private WFieldMark seperator;

	public TextConverter() throws Exception
	{
	}

	/**
	 * m_text is reset first so repeated calls do not accumulate text from earlier documents.
	 */
	public String getText(WordDocument document) throws Exception
	{
		m_document = document;
		m_text = "";
		m_bGetString = true;
		write();
		m_bGetString = false;
		return m_text;
	}

	public void write(StreamWriterSupport writer, IWordDocument document) throws Exception
	{
		// Stream mode: m_bGetString keeps its false value, so every sink writes to this writer.
		m_writer = writer;
		m_document = ObjectSupport.instanceOf(document, WordDocument.class);
		write();
	}

	public void read(StreamReaderSupport reader, IWordDocument document) throws Exception
	{
		String text = reader.readToEnd();
		read(text, document);
	}

	void read(final String text, IWordDocument document) throws Exception
	{
		String text1 = text;
		// CRLF must be replaced before lone CR; the other order would turn each CRLF into two line
		// breaks and an extra paragraph.
		text1 = StringSupport.replace(text1, ControlChar.CrLf, ControlChar.LineFeed);
		text1 = StringSupport.replace(text1, ControlChar.CarriegeReturn, ControlChar.LineFeed);
		// Limit -1 keeps trailing empty strings, so "a\n" splits to ["a", ""].
		String[] textlines = text1.split(StringSupport
				.charAltsToRegex(StringSupport.toCharArray(ControlChar.LineFeed)), -1);

		// Guarantees a last paragraph so the first line can be appended without creating one.
		if (document.getLastParagraph() == null)
			if (document.getLastSection() == null)
				document.ensureMinimal();
			else
				document.getLastSection().getBody().addParagraph();
		int count = Array.getLength(textlines);
		for (int i = 0; i < count; i++)
		{
			String line = textlines[i];
			line = StringSupport.trim(line, StringSupport.toCharArray(ControlChar.CarriegeReturn));
			// Each line after the first starts a new paragraph, except an empty final line:
			// "a\nb\n" splits to a, b, "" and gives two paragraphs, not three. The first line
			// joins the existing last paragraph.
			if (i > 0 && (i + 1 < count || !StringSupport.isNullOrEmpty(line)))
				document.getLastSection().getBody().addParagraph();
			if (!StringSupport.isNullOrEmpty(line))
				ObjectSupport.instanceOf(document.getLastParagraph(), IWParagraph.class)
						.appendText(line);
		}
		initBuiltinDocumentProperties(text1, textlines, document);
	}

	/**
	 * Counts non-empty lines as paragraphs and non-empty space-separated tokens as words; lines
	 * ["a  b", "", "c"] give 2 paragraphs and 3 words, since the empty token between the two
	 * spaces is skipped.
	 */
	private void initBuiltinDocumentProperties(String text, String[] TextLines, IWordDocument doc) throws Exception
	{
		int words = 0;
		int paragraphs = Array.getLength(TextLines);
		for (Object lineObj : TextLines)
		{
			String line = (String) lineObj;
			if (ObjectSupport.equals(line, ControlChar.CarriegeReturn) || ObjectSupport.equals(line, "")) {
				paragraphs--;
				continue;
			}

			String[] wordsArray = line.split(StringSupport
					.charAltsToRegex(StringSupport.toCharArray(" ")), -1);

			for (Object wordObj : wordsArray)
			{
				String word = (String) wordObj;
				if (!ObjectSupport.equals(word, ""))
					words++;
			}
		}
		text = StringSupport.replace(text, " ", "");
		text = StringSupport.replace(text, ControlChar.LineFeed, "");
		text = StringSupport.replace(text, ControlChar.CarriegeReturn, "");
	}

	protected void writeHFBody(WordDocument document) throws Exception
	{

	}

	/**
	 * Children are dispatched by entity type name; types not listed produce no output.
	 */
	protected void writeBody(ITextBody body) throws Exception
	{
		int bodyItemsCount = body.getChildEntities().getCount() - 1;
		TextBodyItem bodyItem = null;
		for (int i = 0; i <= bodyItemsCount; i++)
		{
			bodyItem = ObjectSupport.instanceOf(body.getChildEntities().get(i), TextBodyItem.class);
			switch (bodyItem.getEntityType().toString())
			{
			case "Paragraph":
				boolean isLastPara;
				// Reference comparison: only the paragraph chosen by updateLastPara omits its
				// trailing newline.
				isLastPara = ObjectSupport.instanceOf(bodyItem, WParagraph.class) == m_lastPara;
				writeParagraph(
						ObjectSupport.instanceOf(
								ObjectSupport.instanceOf(bodyItem, IWParagraph.class).getChildEntities(),
								ParagraphItemCollection.class), isLastPara);
				break;
			case "Table":
				writeTable(ObjectSupport.instanceOf(bodyItem, IWTable.class));
				break;
			case "BlockContentControl":
				writeBody(
						ObjectSupport.instanceOf(bodyItem, IBlockContentControl.class).getTextBody());
				break;
			}
		}
	}

	protected void writeParagraph(ParagraphItemCollection paragraphItems, boolean lastPara) throws Exception
	{
		IWParagraph paragraph = null;
		// Items of an inline content control are owned by the control, so list formatting is read
		// from the paragraph that holds it.
		if (paragraphItems.getOwner() instanceof InlineContentControl)
		{
			paragraph = ObjectSupport.instanceOf(paragraphItems.getOwner(), InlineContentControl.class)
					.getOwnerParagraphValue();
		}
		else
		{
			paragraph = ObjectSupport.instanceOf(paragraphItems.getOwner(), IWParagraph.class);
		}
		// A list label is written only for non-empty list paragraphs that are not section end
		// marks.
		if (!paragraph.getListFormat().getIsEmptyList() && paragraph.getChildEntities().getCount() != 0 && !(ObjectSupport
				.instanceOf(paragraph, WParagraph.class)).getSectionEndMark())
		{
			writeList(paragraph);
		}
		int len = paragraphItems.getCount();
		for (int i = 0; i < len; i++)
		{
			IParagraphItem item = paragraphItems.get(i);
			// While skipping, only a FieldEnd mark stops it; that mark then also reaches the
			// switch below as a FieldMark.
			if (isFieldEnd)
			{
				if (item instanceof WFieldMark && ObjectSupport.instanceOf(item, WFieldMark.class).getType()
						.getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
					isFieldEnd = false;
			}
			if (!isFieldEnd)
			{
				switch (item.getEntityType().toString())
				{
				case "Field":
				case "ControlField":
				case "MergeField":
				case "SeqField":
				case "EmbededField":
					WField field = ObjectSupport.instanceOf(item, WField.class);
					switch (field.getFieldType().toString())
					{
					case "FieldDocVariable":
						// The field's value names a document variable, whose text is written in
						// place of the field; its result runs are skipped through isFieldEnd.
						String docFieldText = field.getDocument().getVariables().get(field.getFieldValue());
						writeText(docFieldText);
						if (field.getFieldEnd() != null && field.getFieldEnd().getOwner() instanceof WParagraph)
							isFieldEnd = true;
						break;
					case "FieldUnknown":
						if (field.getFieldEnd() != null && field.getFieldEnd().getOwner() instanceof WParagraph)
							isFieldEnd = true;
						break;
					}
					// IF fields save their separator so that only that mark, not marks of nested
					// fields, ends suppression.
					if (field.getFieldType().getEnumValue() == FieldType.FieldIf.getEnumValue()
							&& seperator == null)
						seperator = field.getFieldSeparator();

					if (field.getFieldEnd() != null)
						isFieldSeparator = true;
					break;
				case "TextRange":
					if (!isFieldSeparator)
						writeText(ObjectSupport.instanceOf(item, IWTextRange.class).getText());
					break;
				case "TextBox":
					writeBody(ObjectSupport.instanceOf(item, WTextBox.class).getTextBoxBody());
					break;
				case "AutoShape":
					writeBody(ObjectSupport.instanceOf(item, Shape.class).getTextBody());
					break;
				case "CheckBox":
				case "TextFormField":
				case "DropDownFormField":
					if (seperator == null)
						seperator = ObjectSupport.instanceOf(item, WFormField.class).getFieldSeparator();
					if (ObjectSupport.instanceOf(item, WFormField.class).getFieldEnd() != null)
						isFieldSeparator = true;
					break;
				case "OleObject":
					if (ObjectSupport.instanceOf(item, WOleObject.class).getField().getFieldEnd() != null)
						isFieldSeparator = true;
					break;
				case "TOC":
					if (ObjectSupport.instanceOf(item, TableOfContent.class).getTOCField().getFieldEnd() != null)
						isFieldSeparator = true;
					break;
				// With no saved separator, the first mark of any kind ends suppression; with one
				// saved, other marks leave it in place.
				case "FieldMark":
					if (item == seperator)
					{
						seperator = null;
						isFieldSeparator = false;
					}
					else if (seperator == null)
						isFieldSeparator = false;
					break;

				case "XmlParaItem":
					XmlParagraphItem xmlItem = ObjectSupport.instanceOf(item, XmlParagraphItem.class);
					// Only the text ranges inside math items are written; other math content
					// produces nothing.
					if (xmlItem != null && xmlItem.MathParaItemsCollection != null
							&& xmlItem.MathParaItemsCollection.getCount() > 0)
					{
						for (Object paraItemObj : (Iterable) xmlItem.MathParaItemsCollection)
						{
							ParagraphItem paraItem = (ParagraphItem) paraItemObj;
							if (paraItem instanceof WTextRange)
								writeText(ObjectSupport.instanceOf(paraItem, IWTextRange.class).getText());
						}
					}
					break;
				case "InlineContentControl":
					// lastPara true keeps the nested call from adding a newline; the enclosing
					// paragraph writes its own.
					writeParagraph(ObjectSupport.instanceOf(ObjectSupport.instanceOf(item, InlineContentControl.class).getParagraphItems(), ParagraphItemCollection.class), true);
					break;
				case "Break":
					// Only line breaks produce output; other break types write nothing.
					if (ObjectSupport.instanceOf(item, Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
						writeNewLine();
					break;
				}
			}
		}
		if (!lastPara)
			writeNewLine();
	}

	/**
	 * Cells are written row by row as ordinary bodies with no separators, so each cell paragraph
	 * except the document's last paragraph ends with a newline.
	 */
	protected void writeTable(IWTable table) throws Exception
	{
		for (Object rowObj : (Iterable) table.getRows())
		{
			WTableRow row = (WTableRow) rowObj;
			for (Object cellObj : (Iterable) row.getCells())
			{
				WTableCell cell = (WTableCell) cellObj;
				writeBody(cell);
			}
		}
	}

	/**
	 * String mode adds CRLF after every section, the last included; stream mode skips it after the
	 * last section.
	 */
	protected void writeSectionEnd(IWSection section, boolean lastSection) throws Exception
	{
		if (m_bGetString) {
			m_text = StringSupport.concat(new Object[] { m_text, ControlChar.CrLf });
		}
		else {
			if (!lastSection) {
				m_writer.writeLine("");
			}
		}
		m_curSectionIndex++;
	}

	protected void writeText(String text) throws Exception
	{
		if (m_bGetString) {
			m_text = StringSupport.concat(new Object[] { m_text, text });
		}
		else {
			m_writer.write(text);
		}
	}

	protected void writeList(IWParagraph paragraph) throws Exception
	{

		String listValue;
		boolean isPicBullet = false;
		RefSupport<Boolean> isPicBulletRef = new RefSupport<Boolean>(isPicBullet);
		// getListText reports a picture bullet through the ref; only text labels are stored in
		// m_liststring, though the label is written in both cases.
		listValue = ObjectSupport.instanceOf(paragraph, WParagraph.class).getListText(true, isPicBulletRef);
		isPicBullet = isPicBulletRef.getValue();
		if (!isPicBullet)
			ObjectSupport.instanceOf(paragraph, WParagraph.class).m_liststring = listValue;


		if (m_bGetString) {
			m_text = StringSupport.concat(new Object[] { m_text, listValue });
		} else {
			m_writer.write(listValue);
		}
	}

	protected void writeNewLine() throws Exception
	{
		if (m_bGetString) {
			m_text = StringSupport.concat(new Object[] { m_text, ControlChar.CrLf });
		} else {
			m_writer.writeLine("");
		}
	}

	/**
	 * Update the last paragraph of the document (the last footer paragraph if the last section has a footer)
	 */
	private void updateLastPara() throws Exception
	{
		ITextBody body = m_document.getLastSection().getHeadersFooters().getFooter();
		// An empty footer falls back to the last paragraph of the last section's body.
		if (body.getChildEntities().getCount() > 0)
			m_lastPara = ObjectSupport.instanceOf(body.getLastParagraph(), WParagraph.class);
		else
		{
			body = m_document.getLastSection().getBody();
			m_lastPara = m_document.getLastParagraph();
		}
		// A text ending with a table is written last by the table's last cell, not by the
		// paragraph before the table.
		while (body.getChildEntities().getCount() > 0
				&& body.getChildEntities().get(body.getChildEntities().getCount() - 1) instanceof WTable)
		{
			// Repeats for tables nested in the last cell; a null cell ends the descent and keeps
			// the paragraph found so far.
			body = ((WTable) body.getChildEntities().get(body.getChildEntities().getCount() - 1)).getLastCell();
			if (body == null)
				break;
			m_lastPara = ObjectSupport.instanceOf(body.getLastParagraph(), WParagraph.class);
		}
	}


	private void write() throws Exception
	{
		WSection section = null;
		int sectionCount = m_document.getSections().getCount() - 1;
		boolean isLastSection = false;
		// Reset so that, at each header and footer lookup, the computed index equals the loop
		// index i.
		m_curSectionIndex = 0;
		updateLastPara();
		for (int i = 0; i <= sectionCount; i++)
		{
			section = ObjectSupport.instanceOf(m_document.getSections().get(i), WSection.class);
			isLastSection = (i == sectionCount);
			// Headers precede the body and footers follow the section end, so footer text comes
			// after the section's closing newline.
			writeBody(getHeader(section, m_curSectionIndex));
			writeBody(section.getBody());
			writeSectionEnd(section, isLastSection);
			writeBody(getFooter(section, m_curSectionIndex - 1));
		}
		ObjectSupport.instanceOf(m_document, WordDocument.class).clearLists();
	}

	/**
	 * Uses the first-page footer when the section has a different first page, else the odd footer.
	 * If it links to previous, walks back over linked footers of that type and copies the nearest
	 * unlinked one into this section's slot. Example: section 0 unlinked, 1 and 2 linked; for
	 * section 2 the walk checks 1 (linked, step back) then 0, and copies 0's footer into section
	 * 2.
	 */
	private ITextBody getFooter(WSection section, int sectionIndex) throws Exception
	{
		HeaderFooterType currFooterType = section.getPageSetup().getDifferentFirstPage()
				? HeaderFooterType.FirstPageFooter
				: HeaderFooterType.OddFooter;
		if (section.getHeadersFooters().get(currFooterType).getLinkToPrevious() && sectionIndex > 0)
		{
			int currIndex = sectionIndex - 1;
			while (currIndex >= 0)
			{
				WSection preceedingSection = m_document.getSections().get(currIndex);
				HeaderFooter footer = preceedingSection.getHeadersFooters().get(currFooterType);
				if (currFooterType.getEnumValue() == footer.getType().getEnumValue() && footer.getLinkToPrevious())
					currIndex--;
				else if (currFooterType.getEnumValue() == footer.getType().getEnumValue() && !footer.getLinkToPrevious())
				{
					section.getHeadersFooters().set(currFooterType,
							preceedingSection.getHeadersFooters().get(currFooterType));
					break;
				}
			}
		}
		// Reads from the slot the loop above may just have replaced.
		if (section.getPageSetup().getDifferentFirstPage())
			return section.getHeadersFooters().getFirstPageFooter();
		return section.getHeadersFooters().getFooter();
	}

	/**
	 * Same linked lookup and slot copy as getFooter, applied to the first-page or odd header.
	 */
	private ITextBody getHeader(WSection section, int sectionIndex) throws Exception
	{
		HeaderFooterType currHeaderType = section.getPageSetup().getDifferentFirstPage()
				? HeaderFooterType.FirstPageHeader
				: HeaderFooterType.OddHeader;
		if (section.getHeadersFooters().get(currHeaderType).getLinkToPrevious() && sectionIndex > 0)
		{
			int currIndex = sectionIndex - 1;
			while (currIndex >= 0)
			{
				WSection preceedingSection = m_document.getSections().get(currIndex);
				HeaderFooter header = preceedingSection.getHeadersFooters().get(currHeaderType);
				if (currHeaderType.getEnumValue() == header.getType().getEnumValue() && header.getLinkToPrevious())
					currIndex--;
				else if (currHeaderType.getEnumValue() == header.getType().getEnumValue() && !header.getLinkToPrevious())
				{
					section.getHeadersFooters().set(currHeaderType,
							preceedingSection.getHeadersFooters().get(currHeaderType));
					break;
				}
			}
		}
		if (section.getPageSetup().getDifferentFirstPage())
			return section.getHeadersFooters().getFirstPageHeader();
		return section.getHeadersFooters().getHeader();
	}
}
