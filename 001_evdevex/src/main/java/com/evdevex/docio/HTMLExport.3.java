package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;
import java.lang.reflect.Array;

public class HTMLExport
{
    //#region Fields
    private XmlWriterSupport m_writer;
    private int m_currListLevel = -1;
    private boolean isKeepValue;
    private DictionarySupport<Integer, WFootnote> m_footnotes;
    private int m_footnoteSecIndex;
    private String m_ftntAttrStr;
    private String m_ftntString;
    private String m_prefixedValue;
    private boolean m_bIsPrefixedList;
    private boolean m_bIsWriteListTab;
    private boolean m_bIsParaWithinDivision;
    private boolean m_bIsPreserveListAsPara;
    private String m_ftntRefAttrStr;
    WCharacterFormat m_currListCharFormat;
    //#endregion

    //#region Methods
    private void writeTextBox(WTextBox textBox) throws Exception
    {
        // Text box is exported as a single-cell table carrying the internal margins as paddings.
        WTable table = textBox.getAsTable(0);
        // The owner is set from the text box so the table is placed in the same context when it is
        // written.
        table.setOwner(textBox.getOwner());
        // The text box's internal margins become the cell paddings, so the content keeps its
        // inset.
        table.getRows().get(0).getCells().get(0).getCellFormat().getPaddings().setLeft(textBox.getTextBoxFormat().getInternalMargin().getLeft());
        table.getRows().get(0).getCells().get(0).getCellFormat().getPaddings().setRight(textBox.getTextBoxFormat().getInternalMargin().getRight());
        table.getRows().get(0).getCells().get(0).getCellFormat().getPaddings().setBottom(textBox.getTextBoxFormat().getInternalMargin().getBottom());
        table.getRows().get(0).getCells().get(0).getCellFormat().getPaddings().setTop(textBox.getTextBoxFormat().getInternalMargin().getTop());
        // The table is marked hidden only for an invisible text box; otherwise its own hidden
        // setting is left as it is.
        if (!textBox.getVisible())
        {
            table.getTableFormat().setHidden(!textBox.getVisible());
        }
        writeTable(table, true);
    }

    private void writeFootnote(WFootnote footnote) throws Exception
    {
        if (footnote.getFootnoteType().getEnumValue() == com.evdevex.docio.FootnoteType.Footnote.getEnumValue())
        {
            // Keys run 0..n-1, so after the add the count is this footnote's 1-based number. With
            // m_footnoteSecIndex 2, the third footnote links to "#_ftn2_3" and is named
            // "_ftnref2_3".
            getFootnotes().add(Integer.valueOf(getFootnotes().getCount()), footnote);
            m_writer.writeStartElement("a");
            m_writer.writeAttributeString("href", StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("#", "_ftn"), Integer.valueOf(m_footnoteSecIndex)), "_"), Integer.valueOf(getFootnotes().getCount())));
            m_writer.writeAttributeString("name", StringSupport.concat(StringSupport.concat(StringSupport.concat("_ftnref", Integer.valueOf(m_footnoteSecIndex)), "_"), Integer.valueOf(getFootnotes().getCount())));
            this.writeFootnoteSpan(footnote.getMarkerCharacterFormat());
            if (footnote.getMarkerCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeStartElement("sub");
            // The marker number is formatted with the invariant culture, so the digits are the
            // same in every locale.
            m_writer.writeRaw(StringSupport.concat(StringSupport.concat("[", Int32Support.toString(m_footnotes.getCount(), CultureInfoSupport.getInvariantCulture())), "]"));
            if (footnote.getMarkerCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeEndElement();
            // Closes the span left open by writeFootnoteSpan; the next line closes the anchor. Any
            // sub element must already be closed above.
            m_writer.writeEndElement();
            m_writer.writeEndElement();
        }
        else
        {
            // Endnote anchors carry no section index, so their numbering runs across the whole
            // document, e.g. "_edn1", "_edn2".
            getEndnotes().add(Integer.valueOf(getEndnotes().getCount()), footnote);
            m_writer.writeStartElement("a");
            m_writer.writeAttributeString("href", StringSupport.concat(StringSupport.concat("#", "_edn"), Integer.valueOf(getEndnotes().getCount())));
            m_writer.writeAttributeString("name", StringSupport.concat("_ednref", Integer.valueOf(getEndnotes().getCount())));
            writeFootnoteSpan(footnote.getMarkerCharacterFormat());
            if (footnote.getMarkerCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeStartElement("sub");
            m_writer.writeRaw(StringSupport.concat(StringSupport.concat("[", Int32Support.toString(getEndnotes().getCount(), CultureInfoSupport.getInvariantCulture())), "]"));
            if (footnote.getMarkerCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeEndElement();
            m_writer.writeEndElement();
            m_writer.writeEndElement();
        }
    }

    private void writeFootnoteSpan(WCharacterFormat charFormat) throws Exception
    {
        // The span is left open; every caller must close it after writing the marker.
        m_writer.writeStartElement("span");

        String style = getStyle(charFormat, true);
        if (charFormat.getCharStyleName() != null && charFormat.getCharStyleName().length() > 0)
        {
            Style charStyle = (Style) ObjectSupport.instanceOf(charFormat.getDocument().getStyles().findByName(charFormat.getCharStyleName()), Style.class);
            String classAttr = this.getClassAttr(charStyle);
            m_writer.writeAttributeString("class", classAttr);

            if (!StringSupport.isNullOrEmpty(charFormat.getCharStyleName()))
                style = this.validateStyle(charFormat.getCharStyleName(), style);

            // Font size is added only when the style has no font-size yet and the size is
            // positive, so an explicit size is never duplicated.
            if (!(style.contains("font-size")) && charFormat.getFontSize() > 0)
                style = StringSupport.concat(style, StringSupport.concat(StringSupport.concat("font-size:", FloatSupport.toString(charFormat.getFontSize(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        if (style.length() > 0)
            m_writer.writeAttributeString("style", style);
    }

    private void writeFtntAttributes(WCharacterFormat charFormat) throws Exception
    {
        // The pending marker is written only when both its text and id are set. All three fields
        // are cleared afterwards so it is written once.
        if (m_ftntString != null && m_ftntAttrStr != null)
        {
            m_writer.writeStartElement("a");
            m_writer.writeAttributeString("id", m_ftntAttrStr);
            m_writer.writeAttributeString("href", StringSupport.concat("#", m_ftntRefAttrStr));
            this.writeFootnoteSpan(charFormat);
            if (charFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeStartElement("sub");

            m_writer.writeString(m_ftntString);
            if (charFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeEndElement();
            m_writer.writeEndElement();
            m_writer.writeEndElement();
            m_ftntAttrStr = null;
            m_ftntRefAttrStr = null;
            m_ftntString = null;
        }
    }

    private void writeFormField(WFormField field) throws Exception
    {
        switch (field.getFieldType().toString())
        {
            case "FieldFormTextInput":

                WTextFormField textInput = (WTextFormField) ObjectSupport.instanceOf(field, WTextFormField.class);
                if (textInput != null)
                {
                    // An empty named anchor is written before the control so that links to the
                    // field's name land on it.
                    m_writer.writeStartElement("a");
                    m_writer.writeAttributeString("name", textInput.getName());
                    m_writer.writeEndElement();
                    // The save option decides between plain text in a span and an editable text
                    // input.
                    if (field.getDocument().getSaveOptions().getHtmlExportTextInputFormFieldAsText())
                    {
                        m_writer.writeElementString("span", textInput.getText());
                    }
                    else
                    {
                        m_writer.writeStartElement("input");
                        m_writer.writeAttributeString("type", "text");
                        m_writer.writeAttributeString("name", textInput.getName());
                        m_writer.writeAttributeString("value", textInput.getText());
                        m_writer.writeEndElement();
                    }
                }
                break;
            case "FieldFormCheckBox":
                WCheckBox checkBox = (WCheckBox) ObjectSupport.instanceOf(field, WCheckBox.class);
                if (checkBox != null)
                {
                    m_writer.writeStartElement("a");
                    m_writer.writeAttributeString("name", checkBox.getName());
                    m_writer.writeEndElement();
                    m_writer.writeStartElement("input");
                    m_writer.writeAttributeString("type", "checkbox");
                    m_writer.writeAttributeString("name", checkBox.getName());
                    String style = this.getStyle(checkBox.getCharacterFormat());
                    float checkBoxSize = 0;
                    RefSupport<Float> checkBoxSize_ref = new RefSupport<Float>(checkBoxSize);
                    this.setCheckBoxSize(style, checkBox, checkBoxSize_ref);
                    checkBoxSize = checkBoxSize_ref.getValue();
                    // The checked attribute is written only for a checked box; an unchecked box
                    // has no checked attribute at all.
                    if (checkBox.getChecked())
                        m_writer.writeAttributeString("checked", "checked");
                    m_writer.writeEndElement();
                }
                break;
            case "FieldFormDropDown":
                WDropDownFormField dropDownField = (WDropDownFormField) ObjectSupport.instanceOf(field, WDropDownFormField.class);
                if (dropDownField != null)
                {
                    m_writer.writeStartElement("a");
                    m_writer.writeAttributeString("name", dropDownField.getName());
                    m_writer.writeEndElement();
                    m_writer.writeStartElement("select");
                    m_writer.writeAttributeString("name", dropDownField.getName());
                    for (Object itemObj : dropDownField.getDropDownItems())
                    {
                        WDropDownItem item = (WDropDownItem) itemObj;
                        m_writer.writeStartElement("option");
                        // An option is marked selected when its text equals the field's current
                        // value.
                        if (ObjectSupport.equals(dropDownField.getDropDownValue(), item.getText()))
                            m_writer.writeAttributeString("selected", "selected");
                        // The item text is passed through replaceInvalidSurrogateCharacters before
                        // it is written.
                        m_writer.writeString(DocxSerializator.replaceInvalidSurrogateCharacters(item.getText()));
                        m_writer.writeEndElement();
                    }
                    m_writer.writeEndElement();
                }
                break;
            default:
                break;
        }
    }

    private void writeParagraphOrList(WParagraph para) throws Exception
    {
        WListFormat listFormat = getListFormat(para);
        if (!m_bIsPreserveListAsPara)
        {
            // Open lists are closed against this paragraph's level before the per-paragraph state
            // below is reset.
            closeList(getLevelNumer(listFormat), para);
        }
        m_prefixedValue = "";
        m_bIsPrefixedList = false;
        m_bIsWriteListTab = false;
        m_bIsParaWithinDivision = false;
        String style = "";
        m_currListLevel = getLevelNumer(listFormat);
        if (!para.getIsInCell())
            ensureWithinDivision(para);
        // Export list item with bullets level and number and continuos level list.
        if (!para.getSectionEndMark() && listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue() && (listFormat.getCurrentListLevel() == null || listFormat.getCurrentListLevel().getPatternType().getEnumValue() != ListPatternType.None.getEnumValue()))
        {
            if (m_bIsPreserveListAsPara)
            {
                // When lists are preserved as paragraphs, the level is reset so that no list
                // nesting is tracked.
                m_currListLevel = -1;
                preserveListAsPara(listFormat, para);
            }
            else
            {
                style = this.writeList(listFormat, para);
            }

        }
        else
        {
            if (para.getParaStyle() != null)
            {
                // Four spellings of each heading name map to h1–h6; any other style gives a p
                // element.
                switch (this.encodeName(para.getParaStyle().getName()).toLowerCase() == null ? "string_null_value" : this.encodeName(para.getParaStyle().getName()).toLowerCase())
                {
                    case "heading1":
                    case "heading-1":
                    case "heading 1":
                    case "heading_1":
                        m_writer.writeStartElement("h1");
                        break;
                    case "heading2":
                    case "heading-2":
                    case "heading 2":
                    case "heading_2":
                        m_writer.writeStartElement("h2");
                        break;
                    case "heading3":
                    case "heading-3":
                    case "heading 3":
                    case "heading_3":
                        m_writer.writeStartElement("h3");
                        break;
                    case "heading4":
                    case "heading-4":
                    case "heading 4":
                    case "heading_4":
                        m_writer.writeStartElement("h4");
                        break;
                    case "heading5":
                    case "heading-5":
                    case "heading 5":
                    case "heading_5":
                        m_writer.writeStartElement("h5");
                        break;
                    case "heading6":
                    case "heading-6":
                    case "heading 6":
                    case "heading_6":
                        m_writer.writeStartElement("h6");
                        break;
                    default:
                        m_writer.writeStartElement("p");
                        break;
                }
            }
            else
            {
                m_writer.writeStartElement("p");
            }
            // Inside an open keep division the paragraph's own format style is not computed; only
            // the validated style-name style is written.
            if (!isKeepValue)
            {
                style = getStyle(para.getParagraphFormat(), false, m_bIsPreserveListAsPara, null);
            }
            else
            {
                // When this paragraph opened the division, ensureWithinDivision has already
                // created its navigation point.
                if (!m_bIsParaWithinDivision)
                {
                    createNavigationPoint(para);
                }
                style = validateStyle(para.getStyleName(), style);

            }
            writeParaStyle(para, style, listFormat);

        }

        if (!m_bIsPreserveListAsPara)
        {

            if (listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue())
            {
                // List paragraphs get their class and style attributes here, on the element that
                // writeList opened.
                writeParaStyle(para, style, listFormat);

                // In the prefixed form the marker text is written raw as a leading span, styled
                // from the list's character format. That format is cleared afterwards so it cannot
                // carry over to the next paragraph.
                if (m_bIsPrefixedList)
                {
                    // Exit form the list for the level.
                    m_currListLevel = -1;

                    m_writer.writeStartElement("span");
                    if (m_currListCharFormat != null)
                    {
                        String charStyle = getStyle(m_currListCharFormat);
                        m_writer.writeAttributeString("style", charStyle);
                    }
                    // The prefix is written raw, so it is inserted without escaping.
                    m_writer.writeRaw(m_prefixedValue);
                    m_writer.writeEndElement();
                    m_currListCharFormat = null;
                }
            }
        }
    }

    private void ensureWithinDivision(WParagraph para) throws Exception
    {
        // A div is opened only for a keep paragraph with all four borders defined, and only when
        // none is already open. It stays open across following keep paragraphs and is closed by
        // the first paragraph without keep.
        if (para.getParagraphFormat().getKeep() && !isKeepValue)
        {
            Borders border = para.getParagraphFormat().getBorders();
            if (border.getLeft().getIsBorderDefined() && border.getRight().getIsBorderDefined() && border.getTop().getIsBorderDefined() && border.getBottom().getIsBorderDefined())
            {
                // Export keep with attribute.
                m_writer.writeStartElement("div");
                String keepStyle = getStyle(para.getParagraphFormat(), false, m_bIsPreserveListAsPara, null);
                Style pLineStyle = (Style) ObjectSupport.instanceOf(para.getDocument().getStyles().findByName(para.getStyleName()), Style.class);
                // Heading styles are not given a class on the div; they keep their meaning through
                // element selectors.
                if (pLineStyle != null && !isHeadingStyleNeedToPreserveAsElementSelector(pLineStyle.getName()))
                {
                    String classLineAttr = encodeName(pLineStyle.getName());
                    m_writer.writeAttributeString("class", classLineAttr);
                }
                if (!StringSupport.isNullOrEmpty(para.getStyleName()))
                {
                    this.createNavigationPoint(para);
                }
                if (!StringSupport.isNullOrEmpty(keepStyle))
                {
                    keepStyle = validateStyle(para.getStyleName(), keepStyle);
                    if (!ObjectSupport.equals(keepStyle, ""))
                    {
                        m_writer.writeAttributeString("style", keepStyle);
                    }
                }
                isKeepValue = true;
                m_bIsParaWithinDivision = true;
            }
        }
        if (!para.getParagraphFormat().getKeep() && isKeepValue)
        {
            m_writer.writeEndElement();
            isKeepValue = false;
        }
    }

    private void writeParaStyle(WParagraph para, String style, WListFormat listFormat) throws Exception
    {
        // Normal-styled paragraphs and paragraphs inside a keep division get no class and no
        // name-derived style.
        if (!StringSupport.isNullOrEmpty(para.getStyleName()) && !ObjectSupport.equals(para.getStyleName(), "Normal") && !isKeepValue)
        {
            Style pStyle = (Style) ObjectSupport.instanceOf(para.getDocument().getStyles().findByName(para.getStyleName()), Style.class);
            // A class is written for a found non-heading style, and also for a found heading style
            // on a list paragraph.
            if ((pStyle != null && !isHeadingStyleNeedToPreserveAsElementSelector(para.getStyleName())) || (listFormat != null && listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue()))
            {
                if (pStyle != null)
                {
                    String classAttr = encodeName(pStyle.getName());
                    m_writer.writeAttributeString("class", classAttr);
                }
            }
            this.createNavigationPoint(para);

            style = validateStyle(para.getStyleName(), style);
            style = addInlineDecorationStyle(para, style);
        }
        if (style.length() > 0)
        {
            m_writer.writeAttributeString("style", style);
        }
    }

    private String addInlineDecorationStyle(WParagraph para, String style) throws Exception
    {
        // Runs only when the paragraph has exactly one child. Its text-decoration then overrides
        // the paragraph's.
        if (para.getChildEntities().getCount() == 1)
        {
            String charStyle = "";
            String[] strArray;
            String textDecoration = "";
            if (para.getChildEntities().getLastItem() instanceof WTextRange)
            {
                charStyle = StringSupport.concat(charStyle, getStyle(((WTextRange) ObjectSupport.instanceOf(para.getChildEntities().getLastItem(), WTextRange.class)).getCharacterFormat()));
            }
            // If several declarations mention text-decoration, the last one wins.
            if (charStyle.toLowerCase().contains("text-decoration"))
            {
                strArray = StringSupport.split(charStyle, ';');
                for (int i = 0; i < Array.getLength(strArray); i++)
                {
                    if (strArray[i].toLowerCase().contains("text-decoration"))
                    {
                        textDecoration = strArray[i];
                    }
                }
            }
            // Every text-decoration declaration in the paragraph style is replaced by the run's.
            // An empty run value removes them.
            if (style.toLowerCase().contains("text-decoration"))
            {
                strArray = StringSupport.split(style, ';');
                style = "";
                for (int i = 0; i < Array.getLength(strArray); i++)
                {
                    if (strArray[i].toLowerCase().contains("text-decoration"))
                    {
                        strArray[i] = textDecoration;
                    }
                    style = StringSupport.concat(style, StringSupport.concat(strArray[i], ";"));
                }
            }
            else
            {
                // The split dropped the separator, so "margin:0pt;" plus the run's
                // "text-decoration:underline" gives "margin:0pt;text-decoration:underline".
                style = StringSupport.concat(style, textDecoration);
            }
        }
        return style;
    }

    private boolean isHeadingStyleNeedToPreserveAsElementSelector(String styleName) throws Exception
    {
        // Underscore spellings such as "heading_1" are not listed here. They still map to h1
        // above, but they also keep their class attributes.
        switch (this.encodeName(styleName).toLowerCase() == null ? "string_null_value" : this.encodeName(styleName).toLowerCase())
        {
            case "heading1":
            case "heading-1":
            case "heading 1":
            case "heading2":
            case "heading-2":
            case "heading 2":
            case "heading3":
            case "heading-3":
            case "heading 3":
            case "heading4":
            case "heading-4":
            case "heading 4":
            case "heading5":
            case "heading-5":
            case "heading 5":
            case "heading6":
            case "heading-6":
            case "heading 6":
                return true;
            default:
                return false;
        }
    }

    private String writeList(WListFormat listFormat, WParagraph para) throws Exception
    {
        String listFormatStyle = null;
        int startAt = 0;
        // Bullet levels pass a start value of 0; only numbered levels compute one.
        if (listFormat.getCurrentListLevel().getPatternType().getEnumValue() != ListPatternType.Bullet.getEnumValue())
        {
            startAt = getStartValue(listFormat);
        }

        writeListStartTag(listFormat, startAt);
        // m_bIsPrefixedList is read right after writeListStartTag, so its value at this point
        // decides between p and li.
        m_writer.writeStartElement(m_bIsPrefixedList ? "p" : "li");

        String style = getStyle(para.getParagraphFormat(), true, m_bIsPreserveListAsPara, listFormat);

        if (listFormat.getCurrentListLevel() != null)
        {
            WCharacterFormat charFormat;
            charFormat = getCharacterFormatOfList(para);

            // The character format taken from the paragraph wins. Otherwise the break character
            // format is added to the item style and the level's own format styles the marker.
            if (charFormat != null)
            {
                listFormatStyle = getStyle(charFormat);
            }
            else
            {
                if (para.getBreakCharacterFormat() != null)
                {
                    style = StringSupport.concat(style, getStyle(para.getBreakCharacterFormat()));
                }
                listFormatStyle = getStyle(listFormat.getCurrentListLevel().getCharacterFormat());
            }
            // Only this exact declaration is removed; other spellings of the font are kept.
            listFormatStyle = StringSupport.replace(listFormatStyle, "font-family:'Wingdings';", "");
        }
        if (listFormatStyle != null)
            style = ensureStyle(listFormatStyle, style);
        return style;
    }
    //#endregion
}
