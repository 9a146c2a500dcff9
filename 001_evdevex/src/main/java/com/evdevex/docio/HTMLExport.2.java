package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

public class HTMLExport {
    //#region Fields

    private XmlWriterSupport m_writer;
    private String m_ftntAttrStr;
    private DictionarySupport<Integer, WFootnote> m_footnotes;
    private DictionarySupport<Integer, WFootnote> m_endnotes;
    private StackSupport<Integer> listStack;

    private WParagraph m_currPara;

    private boolean m_bIsFieldCode;

    private boolean m_bSkipFieldItem;

    private DictionarySupport<String, String> m_stylesColl;

    private boolean m_bIsPreserveListAsPara;

    private boolean m_hasOEBHeaderFooter;

    private String m_ftntString;

    private String m_ftntRefAttrStr;

    private boolean m_bIsFirstSection;

    private int m_footnoteSecIndex;

    private boolean m_bSkiPageRefFieldItem;

    private boolean isepubConvertion;

    //#endregion

    //#region Private Methods

    private void appendStyleSheet(Style style, StringBuilderSupport sb) throws Exception {
        String innerStyle = "";
        //Generates css style of the given, style and appends it into the string
        sb.append("{");
        switch (style.getStyleType().toString()) {
            case "ParagraphStyle":
                //Gets style of the given paragraph style
                WParagraphStyle pStyle = (WParagraphStyle) ObjectSupport.instanceOf(style, WParagraphStyle.class);
                if (pStyle != null) {
                    // The paragraph style's CSS is its paragraph formatting followed by its
                    // character formatting.
                    innerStyle = getStyle(pStyle.getParagraphFormat(), false, m_bIsPreserveListAsPara, null);
                    //Gets style of the given character style and concats to given paragraph style
                    innerStyle = StringSupport.concat(innerStyle, getStyle(pStyle.getCharacterFormat()));
                }

                break;
            case "CharacterStyle":
                //Gets style of the given character style
                WCharacterStyle cStyle = (WCharacterStyle) ObjectSupport.instanceOf(style, WCharacterStyle.class);
                if (cStyle != null)
                    innerStyle = getStyle(cStyle.getCharacterFormat());
                break;
            default:
                break;
        }

        sb.append(innerStyle);
        // The first CSS stored under a style name is kept, and a later style with the same name
        // does not replace it, though its CSS is still appended to sb.
        if (!m_stylesColl.containsKey(style.getName()))
            m_stylesColl.add(style.getName(), innerStyle);

        appendLine(sb, "}");
    }

    private void appendLine(StringBuilderSupport sb, String textline) throws Exception {
        // Uses the platform line separator, so the style sheet text differs between "\n" and
        // "\r\n" systems.
        sb.append(textline + System.getProperty("line.separator"));
    }

    private void writePageBreakBeforeSection() throws Exception {
        m_writer.writeStartElement("span");
        m_writer.writeAttributeString("style", "font-size:12pt;font-family:Times New Roman");
        m_writer.writeStartElement("br");
        m_writer.writeAttributeString("clear", "all");
        m_writer.writeAttributeString("style", "page-break-before:always");
        m_writer.writeEndElement();
        m_writer.writeEndElement();
    }

    private void writeSection(WSection sec) throws Exception {
        boolean writeHeaderFooter = sec.getDocument().getSaveOptions().getHtmlExportHeadersFooters();

        // For HTML output, a page break before any section but the first goes in a separate span
        // ahead of the section div. For EPUB, the check below puts the break on the div's own
        // style instead, so only one of the two ever applies.
        if (sec.getPreviousSibling() != null
                && sec.getBreakCode().getEnumValue() == SectionBreakCode.NewPage.getEnumValue() && !isepubConvertion) {
            writePageBreakBeforeSection();

        }
        m_writer.writeStartElement("div");
        // The class is "Section" followed by the section index, e.g. index 2 gives "Section2".
        m_writer.writeAttributeString("class", StringSupport.concat("Section", sec.getIndexInOwnerCollection()));

        if (sec.getPreviousSibling() != null
                && sec.getBreakCode().getEnumValue() == SectionBreakCode.NewPage.getEnumValue() && isepubConvertion) {
            m_writer.writeAttributeString("style", "clear: both; page-break-before: always");

        }

        // The header is written only for the first section; m_bIsFirstSection is cleared at the
        // end of this method, so later sections skip it.
        if (writeHeaderFooter && m_bIsFirstSection) {
            if (m_hasOEBHeaderFooter) {
                m_writer.writeStartElement("div");
                m_writer.writeAttributeString("style", "display: oeb-page-head");
            }
            WTextBody headerFooterBody = (sec.getPageSetup().getDifferentFirstPage()
                    ? sec.getHeadersFooters().getFirstPageHeader()
                    : sec.getHeadersFooters().getOddHeader());

            writeTextBody(headerFooterBody);

            if (m_hasOEBHeaderFooter)
                m_writer.writeEndElement();
        }
        writeTextBody(sec.getBody());

        if (writeHeaderFooter && sec.getNextSibling() == null) {
            // The footer always comes from the first section's headers and footers, written once
            // after the last section's body, just as the header is written once before the first
            // section's body.
            sec = sec.getDocument().getSections().get(0);
            if (m_hasOEBHeaderFooter) {
                m_writer.writeStartElement("div");
                m_writer.writeAttributeString("style", "display: oeb-page-foot");
            }
            WTextBody headerFooterBody = (sec.getPageSetup().getDifferentFirstPage()
                    ? sec.getHeadersFooters().getFirstPageFooter()
                    : sec.getHeadersFooters().getFooter());

            writeTextBody(headerFooterBody);

            if (m_hasOEBHeaderFooter)
                m_writer.writeEndElement();
        }
        // Closes list elements still open from the last paragraphs, so no list stays open past the
        // section div closed below.
        if (listStack.size() > 0) writeEndElement(listStack.size());

        m_writer.writeEndElement();
        m_bIsFirstSection = false;
    }

    private void writeFootnotes(FootnoteType ftnType) throws Exception {
        //Gets footnotes/endnotes of the document
        DictionarySupport<Integer, WFootnote> footnotes =
                (ftnType.getEnumValue() == FootnoteType.Footnote.getEnumValue()) ? m_footnotes : m_endnotes;

        //Write footnote element if document has any footnotes/endnotes
        if (footnotes != null && footnotes.getCount() > 0) {
            // The horizontal rule separates the body from the notes and is written only when there
            // is at least one note.
            m_writer.writeElementString("hr", "");

            for (Object keyObj : footnotes.getKeys()) {

                int key = ( Integer) keyObj;
                // Keys are shown one-based: key 0 gives "1". A footnote with key 0 in section
                // index 2 gets the anchor "_ftn2_1" and back-reference "_ftnref2_1". An endnote
                // gets "_edn1" and "_ednref1", with no section part, and the visible marker is
                // "[1] ".
                String keyStr = Int32Support.toString(key + 1, CultureInfoSupport.getInvariantCulture());
                WFootnote footnote = footnotes.get(key);

                if (ftnType.getEnumValue() == FootnoteType.Footnote.getEnumValue()) {
                    m_ftntAttrStr = StringSupport.concat(StringSupport.concat(StringSupport.concat("_ftn", m_footnoteSecIndex), "_"), keyStr);
                    m_ftntRefAttrStr = StringSupport.concat(StringSupport.concat(StringSupport.concat("_ftnref", m_footnoteSecIndex), "_"), keyStr);
                } else {
                    m_ftntAttrStr = StringSupport.concat("_edn", keyStr);
                    m_ftntRefAttrStr = StringSupport.concat("_ednref", keyStr);
                }
                m_ftntString = StringSupport.concat(StringSupport.concat("[", keyStr), "] ");
                //Write footnote body
                writeTextBody(footnote.getTextBody());
            }

            // Only footnotes are cleared, so a later call writes just the footnotes gathered
            // since. Endnotes are kept.
            if (ftnType.getEnumValue() == FootnoteType.Footnote.getEnumValue())
                m_footnotes.clear();
        }
    }

    private void writeTextBody(WTextBody body) throws Exception {
        for (int i = 0; i < body.getItems().getCount(); i++) {
            TextBodyItem bodyItem = body.getItems().get(i);
            writeBodyItem(bodyItem);
        }
    }

    private void writeBodyItem(TextBodyItem bodyItem) throws Exception {
        switch (bodyItem.getEntityType().toString()) {
            case "Paragraph":
                // m_currPara must be set before the paragraph is written, because writeBreak
                // compares items against its last item.
                m_currPara = (WParagraph) ObjectSupport.instanceOf(bodyItem, WParagraph.class);
                if (m_currPara != null)
                    m_currPara.splitTextRange();
                WParagraph paragraph = (WParagraph) ObjectSupport.instanceOf(bodyItem, WParagraph.class);
                writeParagraph(paragraph);
                break;
            case "Table":

                WTable table = (WTable) ObjectSupport.instanceOf(bodyItem, WTable.class);
                writeTable(table, false);
                break;
            case "BlockContentControl":
                // Writes sdt content if document item has sdt item
                BlockContentControl blockContentControl =
                        (BlockContentControl) ObjectSupport.instanceOf(bodyItem, BlockContentControl.class);

                if (blockContentControl != null)
                    writeTextBody(blockContentControl.getTextBody());
                break;
            default:
                break;
        }
    }

    /**
     * This break is written before the paragraph element opens. The "Break" case in
     * writeParagraphItems writes only breaks at an index above 0, so it is not written twice.
     */
    private void writeParagraph(WParagraph para) throws Exception {
        // If para contains break on its start item writes it before all the items of paragraph
        if (para.getItems().getCount() > 0
                && para.getItems().get(0).getEntityType().getEnumValue() == EntityType.Break.getEnumValue())
            writeBreak(para.getItems().get(0));

        //Writes paragraph and its list associated to it 
        writeParagraphOrList(para);

        //Writes empty paragraph if does not contain any items
        if (para.getItems().getCount() == 0
                || (ObjectSupport.equals(para.getText(), "") && para.getChildEntities().getCount() == 1
                && (para.getChildEntities().get(0).getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue() ||
                para.getChildEntities().get(0).getEntityType().getEnumValue() == EntityType.BookmarkStart.getEnumValue()
                        || para.getChildEntities().get(0).getEntityType().getEnumValue() == EntityType.BookmarkEnd.getEnumValue()
                        || para.getChildEntities().get(0).getEntityType().getEnumValue() == EntityType.FieldMark.getEnumValue())))
            writeEmptyPara(para.getBreakCharacterFormat());

        //Writes each items of the paragraph
        writeParagraphItems(para.getItems());

        // Closes the element opened by writeParagraphOrList.
        m_writer.writeEndElement();
        m_writer.writeRaw(ControlChar.CrLf);
    }

    private boolean isWritingHyperinkFieldResult() throws Exception {
        if (getFieldStack().size() == 0)
            return false;
        for (WField field : (WField[]) getFieldStack().entrySet()) {
            if (field.getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
                return true;
        }
        return false;
    }

    private boolean skipItem(ParagraphItem item) throws Exception {

        WField field = getCurrentField();
        
        // The field code of the outermost field ends at its separator, or at its end when it has no separator.
        if (getFieldStack().size() == 1 && (field.getFieldSeparator() != null ? field.getFieldSeparator() : field.getFieldEnd()) == item)
            m_bIsFieldCode = false;
        
        // While m_bSkipFieldItem is set, every item returns true and is skipped. The field's
        // separator clears the flag for hyperlink, TOC and embed fields, and the end mark clears
        // it otherwise.
        if (m_bSkipFieldItem && field != null) {

            if (item instanceof WFieldMark) {
                
                if (((WFieldMark) ObjectSupport.instanceOf(item, WFieldMark.class)).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {

                    // A hyperlink stays on the stack after its separator, so its result is written
                    // inside the link. A TOC or embed field is popped here, so its result is
                    // written as plain items.
                    if (field.getFieldSeparator() == item) {
                        if (field.getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
                            m_bSkipFieldItem = false;
                        else if (field.getFieldType().getEnumValue() == FieldType.FieldTOC.getEnumValue()
                                || field.getFieldType().getEnumValue() == FieldType.FieldEmbed.getEnumValue()) {
                            //For Embedded objects, the actual value of ole object is inside fieldSeparator / field End.
                            m_bSkipFieldItem = false;
                            getFieldStack().pop();
                        }
                    }
                } else if (!field.isFormField() && !m_bSkiPageRefFieldItem || field.getFieldEnd() != item) {

                    if (((WFieldMark) ObjectSupport.instanceOf(item, WFieldMark.class)).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()
                            && ((WFieldMark) ObjectSupport.instanceOf(item, WFieldMark.class)).getParentField() != null
                            && ((WFieldMark) ObjectSupport.instanceOf(item, WFieldMark.class)).getParentField().getEntityType().getEnumValue() == EntityType.TOC.getEnumValue()
                            && m_bSkiPageRefFieldItem) {

                        m_bSkiPageRefFieldItem = false;
                    }
                } else {
                    // The end mark of a form field, or of a field while page refs are skipped,
                    // ends skipping and pops the field.
                    m_bSkipFieldItem = false;
                    getFieldStack().pop();
                }
            }

            return true;
        } else if (isWritingHyperinkFieldResult()) {

            if (item instanceof WField) {
                WField fieldItem = (WField) ObjectSupport.instanceOf(item, WField.class);
                if (!m_bSkiPageRefFieldItem || fieldItem.getFieldType().getEnumValue() != FieldType.FieldPageRef.getEnumValue()) {
                    getFieldStack().push(fieldItem);
                    return true;
                } else {
                    pushToFieldStack(fieldItem);
                    m_bSkipFieldItem = true;                    
                }
                    
            } else if (item instanceof WFieldMark && (field.getFieldType().getEnumValue() != FieldType.FieldHyperlink.getEnumValue()
                            ? item == (field.getFieldSeparator() != null ? field.getFieldSeparator() : field.getFieldEnd()) : item == field.getFieldEnd())) {

                // A nested field is popped at its separator, or at its end if it has none. The
                // hyperlink itself is popped only at its end, which also closes its open element.
                getFieldStack().pop();
                if (field.getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
                    m_writer.writeEndElement();
                return true;
            }
            //Inside a hyperlink result only text ranges and pictures of a hyperlink field are written; other items are skipped
            if ((item.getEntityType().getEnumValue() != EntityType.TextRange.getEnumValue()
                    && item.getEntityType().getEnumValue() != EntityType.Picture.getEnumValue())
                    || field.getFieldType().getEnumValue() != FieldType.FieldHyperlink.getEnumValue())
                return true;
        }

        return false;
    }

    private void writeParagraphItems(ParagraphItemCollection paraItems) throws Exception {

        for (int i = 0; i < paraItems.getCount(); i++) {
            
            ParagraphItem item = paraItems.get(i);
            
            if(skipItem(item)) 
                continue;

            switch (item.getEntityType().toString()) {
                case "TextRange":
                    //Gets the appended string of sequence of text ranges which has same character formatting
                    RefSupport<Integer> indexRef = new RefSupport<>(Integer.valueOf(i));
                    // Following text ranges with the same formatting are merged into one string,
                    // and i moves to the last merged range. Ranges at 3, 4 and 5 give one text, i
                    // becomes 5, and the loop goes on at 6.
                    String text = combineTextInSubsequentTextRanges(paraItems, indexRef);
                    i = indexRef.getValue();

                    //Writes the text
                    WTextRange textRange = (WTextRange) ObjectSupport.instanceOf(item, WTextRange.class);
                    writeTextRange(textRange, text);
                    break;
                case "Picture":
                    //Writes the picture
                    WPicture picture = (WPicture) ObjectSupport.instanceOf(item, WPicture.class);
                    if (picture != null && picture.getImageRecord() != null)
                        writeImage(picture);
                    break;
                case "Field":
                case "ControlField":
                case "MergeField":
                case "SeqField":
                case "EmbededField":
                    //Field Item

                    if(item instanceof WMergeField)
                        ((WMergeField)ObjectSupport.instanceOf(item,WMergeField.class)).updateFieldMarks();

                    WField field = (WField) ObjectSupport.instanceOf(item, WField.class);
                    writeField(field);
                    break;
                case "FieldMark":
                    //Field Mark
                    writeFieldMark((WFieldMark) ObjectSupport.instanceOf(item, WFieldMark.class));
                    break;
                case "TextFormField":
                case "DropDownFormField":
                case "CheckBox":

                    WFormField formField = (WFormField) ObjectSupport.instanceOf(item, WFormField.class);
                    //Form Fields
                    if (formField != null && formField.getFieldEnd() != null) {
                        writeFormField(formField);
                        // The form field is written once here. Its code and result items are then
                        // skipped until its end mark pops it from the stack.
                        m_bSkipFieldItem = true;
                        getFieldStack().push(formField);
                    }
                    break;
                case "BookmarkStart":
                    writeBookmark((BookmarkStart) ObjectSupport.instanceOf(item, BookmarkStart.class));
                    break;
                case "Footnote":
                    writeFootnote((WFootnote) ObjectSupport.instanceOf(item, WFootnote.class));                  
                    break;
                case "TextBox":
                    writeTextBox((WTextBox) ObjectSupport.instanceOf(item, WTextBox.class));
                    break;
                case "Shape":
                    break;
                case "Comment":
                    break;
                case "Break":
                    ParagraphItemCollection items = paraItems;
                    if (item.getOwner() instanceof InlineContentControl) {
                        WParagraph paragraph = (WParagraph) ObjectSupport.instanceOf(item.getOwner().getOwner(), WParagraph.class);
                        if (paragraph != null)
                            items = paragraph.getParagraphItems();
                    }
                    // A break at index 0 was already written by writeParagraph. For a break inside
                    // an inline content control, the index is taken in the owning paragraph's
                    // items.
                    if (items.indexOf(item) > 0)
                        writeBreak(item);
                    break;
                case "Symbol":
                    WSymbol wSymbol = (WSymbol) ObjectSupport.instanceOf(item, WSymbol.class);
                    if (wSymbol != null) {
                        byte code = wSymbol.getCharacterCode();
                        // The byte is read as unsigned, so code -16 (0xF0) gives "&#240;" rather
                        // than a negative reference.
                        String symbol = StringSupport.concat(StringSupport.concat("&#", Byte.toUnsignedInt(code)), ";");
                        String fontname = wSymbol.getFontName();
                        m_writer.writeStartElement("font");
                        m_writer.writeAttributeString("face", fontname);
                        m_writer.writeRaw(symbol);
                        m_writer.writeEndElement();
                    }
                    break;
                case "TOC":
                    //Gets field of table of contents item 
                    WField tocField = ((TableOfContent) ObjectSupport.instanceOf(item, TableOfContent.class)).getTOCField();

                    // A TOC with a separator has its field code skipped and its result written.
                    // The \z switch also makes page-ref fields in the result get skipped.
                    if (tocField.getFieldSeparator() != null) {
                        pushToFieldStack(tocField);

                        m_bSkipFieldItem = true;

                        if (tocField.m_formattingString.contains("\\z"))
                            m_bSkiPageRefFieldItem = true;
                    }
                    break;

                case "OleObject":
                    // For OleObjects, we writes the content when encounter FieldMark 
                    if (((WOleObject) ObjectSupport.instanceOf(item, WOleObject.class)).getField().getFieldSeparator() != null) {
                        pushToFieldStack(((WOleObject) ObjectSupport.instanceOf(item, WOleObject.class)).getField());
                        m_bSkipFieldItem = true;
                    }
                    break;
                case "InlineContentControl":
                    InlineContentControl inlineContentControl = (InlineContentControl) ObjectSupport.instanceOf(item, InlineContentControl.class);
                    // Writes sdt content if para items has sdt item
                    if (inlineContentControl != null)
                        writeParagraphItems(inlineContentControl.getParagraphItems());
                    break;
                case "XmlParaItem":
                    XmlParagraphItem xmlItem = (XmlParagraphItem) ObjectSupport.instanceOf(item, XmlParagraphItem.class);
                    if (xmlItem != null && xmlItem.MathParaItemsCollection != null && xmlItem.MathParaItemsCollection.getCount() > 0)
                        writeParagraphItems(xmlItem.MathParaItemsCollection);
                    break;
                case "BookmarkEnd":
                    break;
                default:
                    break;
            }
        }
    }

    private String combineTextInSubsequentTextRanges(ParagraphItemCollection paraItemCollection, RefSupport<Integer> index) throws Exception {
        WTextRange textRange = (WTextRange) ObjectSupport.instanceOf(paraItemCollection.get(index.getValue()), WTextRange.class);
        StringBuilderSupport sb = new StringBuilderSupport();
        // If the item at index is not a text range, "" is returned and index is unchanged.
        if (textRange != null) {
            sb.append(textRange.getText());
            while (textRange.getNextSibling() != null
                    && textRange.getNextSibling().getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue()
                    && textRange.getCharacterFormat().compare(((WTextRange) textRange.getNextSibling()).getCharacterFormat())) {
                textRange = (WTextRange) textRange.getNextSibling();
                //This will append the string of the subsequent text range to give the output html 
                sb.append(textRange.getText());
                //This will increase the count of the index in the i loop
                index.setValue(index.getValue()+1, ReturnPreOrPostValue.POST);
            }
        }
        return sb.toString();
    }

    /** Writes document break.
     * @throws Exception 
     * 
     */
    private void writeBreak(ParagraphItem item) throws Exception {
        // Define Break Item
        Break breakItem = (Break) ObjectSupport.instanceOf(item, Break.class);

        if (breakItem != null) {
            if (breakItem.getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) {
                // A line break that is the paragraph's last item is written twice, so the empty
                // line it makes shows before the paragraph ends.
                if (item == m_currPara.getLastItem()) {
                    m_writer.writeRaw("<br/>");
                    m_writer.writeRaw("<br/>");
                } else
                    m_writer.writeRaw("<br/>");

            } else if (breakItem.getBreakType().getEnumValue() == BreakType.PageBreak.getEnumValue()) {
                m_writer.writeRaw("<br style='clear:both;page-break-before:always'/>");
            }
        }
    }
    //#endregion
}
