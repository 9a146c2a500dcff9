package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlConvert;

public class HTMLExport
{
    /// <summary>
    /// Write border color attribute to HTML
    /// </summary>
    private void getBorderColor(Border border, StringBuilderSupport sb, String borderPos) throws Exception {
        // A set color is written as is. An empty color on a visible border falls back to black,
        // and an empty color with no border type writes nothing.
        if (ColorSupport.opInequality(border.getColor(), ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-color:"), getColor(border.getColor().clone())), ";"));
        } else if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-color:"), "#000000"), ";"));
        }
    }

    /**
     * Appends only a border width, taken from the owning table's borders rather than the cell's
     * own. Mapping a null position to a sentinel string lets the switch fall through to no output
     * instead of throwing on a null string; an unknown position also appends nothing.
     */
    private void getCellborderWidthBasedOnTableBorder(WTableCell cell, String borderPos, StringBuilderSupport sb) throws Exception {
        WTableRow row = cell.getOwnerRow();
        WTable table = row.getOwnerTable();
        int cellIndexInRow = cell.getIndexInOwnerCollection();
        int rowIndexInTable = row.getIndexInOwnerCollection();

        switch (borderPos == null ? "string_null_value" : borderPos) {
            case "left":
                // The table's outer left border applies only to the first cell and only when cell
                // spacing is zero or negative. With spacing, every cell edge is an inner edge and
                // uses the vertical inside border.
                if ( cellIndexInRow == 0 && table.getTableFormat().getCellSpacing() <= 0) {
                    if (table.getTableFormat().getBorders().getLeft().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getLeft()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                else {
                    if (table.getTableFormat().getBorders().getVertical().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getVertical()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                break;
            case "right":
                // The last cell in the row gets the table's right border under the same no-spacing
                // rule; every other cell uses the vertical inside border.
                if (cellIndexInRow == row.getCells().getCount() - 1 && table.getTableFormat().getCellSpacing() <= 0) {
                    if (table.getTableFormat().getBorders().getRight().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getRight()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                else {
                    if (table.getTableFormat().getBorders().getVertical().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getVertical()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                break;
            case "top":
                // Rows follow the same rule: the first row uses the top border, and other rows, or
                // any row when cells are spaced, use the horizontal inside border.
                if (rowIndexInTable == 0 && table.getTableFormat().getCellSpacing() <= 0) {
                    if (table.getTableFormat().getBorders().getTop().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getTop()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                else {
                    if (table.getTableFormat().getBorders().getHorizontal().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getHorizontal()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                break;
            case "bottom":
                // Only the last row, with no cell spacing, uses the table's bottom border.
                if (rowIndexInTable == table.getRows().getCount() - 1 && table.getTableFormat().getCellSpacing() <= 0) {
                    if (table.getTableFormat().getBorders().getBottom().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getBottom()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                else {
                    if (table.getTableFormat().getBorders().getHorizontal().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getHorizontal()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                break;

        }
    }
    /// <summary>
    /// Get Html border line width based on DOCX border line style
    /// </summary>
    private float getLineWidthBasedOnBorderStyle(Border border) throws Exception {
        switch (border.getBorderType().toString()) {
            case "DoubleWave":
            case "Double":
                // Thin double lines are floored at 1.5pt; from 0.75pt up, the width is tripled
                // (0.75 gives 2.25).
                return border.getLineWidth() <= 0.5f ? 1.5f : border.getLineWidth() * 3f;
            case "Triple":
                return border.getLineWidth() * 5f;
            case "ThinThickSmallGap":
            case "ThinThinSmallGap":
                return (float)(border.getLineWidth() + 1.5);
            case "ThickThinMediumGap":
            case "ThinThickMediumGap":
                return border.getLineWidth() * 2f;
            case "ThickThickThinMediumGap":
                return border.getLineWidth() * 3f;
            case "ThinThickLargeGap":
                return (float)(border.getLineWidth() + 2.25);
            case "ThickThinLargeGap":
            case "ThinThickThinLargeGap":
                return border.getLineWidth() * 2f + 3f;
            case "ThinThickThinSmallGap":
                return border.getLineWidth() + 3f;
            default:
                // Single-line and unlisted styles are never narrower than 1pt, so a 0.25pt border
                // is written as 1pt.
                return border.getLineWidth() < 1 ? 1 : border.getLineWidth();
        }
    }
    private String getStyle(WParagraphFormat format, boolean listLevel, boolean ceNastedParagraph, WListFormat firstPara) throws Exception
    {
        StringBuilderSupport styleString = new StringBuilderSupport();
        String textAlign = "left";
        // Only the values listed here change the alignment. Any other value stays "left".
        switch ((byte)(format.getHorizontalAlignment().getEnumValue()))
        {
            case 1:
                textAlign = "center";
                break;
            case 2:
                textAlign = "right";
                break;
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
                textAlign = "justify";
                break;
            case 6:
                // This value becomes right-aligned only for right-to-left paragraphs; otherwise it
                // stays left.
                if (format.getBidi())
                    textAlign = "right";
                break;
        }
        //Append text align style
        styleString.append(StringSupport.concat(StringSupport.concat("text-align:", textAlign), ";"));
        if (format.getKeep())
            styleString.append("page-break-inside:avoid;");
        else
            styleString.append("page-break-inside:auto;");
        if (format.getKeepFollow())
            styleString.append("page-break-after:avoid;");
        else
            styleString.append("page-break-after:auto;");
        // When the flag is off, "avoid" is written rather than "auto".
        if (format.getPageBreakBefore())
            styleString.append("page-break-before:always;");
        else
            styleString.append("page-break-before:avoid;");
        //Get line spacing value
        float spaceValue = format.getLineSpacing();
        LineSpacingRule lineSpacingRule = format.getLineSpacingRule();
        //Append line spacing attribute
        if (Math.abs(spaceValue) > 0 && checkParentFormat(format))
        {
            // Multiple spacing is stored in twelfths. For example, 18 becomes 150% and 12 becomes
            // "normal".
            if (Math.abs(spaceValue) == 12 && lineSpacingRule.getEnumValue() == LineSpacingRule.Multiple.getEnumValue())
                styleString.append(StringSupport.concat("line-height:", "normal;"));
            //In Word line spacing Multiple 1.0 is equivalent to Single which has line - height value : 12.
            else if (lineSpacingRule.getEnumValue() == LineSpacingRule.Multiple.getEnumValue())
                styleString.append(StringSupport.concat("line-height:" + FloatSupport.toString(Math.abs(spaceValue) / 12f * 100f, CultureInfoSupport.getInvariantCulture()), "%;"));
            // At least spacing of 10pt or less is left to the browser.
            else if (lineSpacingRule.getEnumValue() != LineSpacingRule.AtLeast.getEnumValue() || Math.abs(spaceValue) > 10)
                styleString.append(StringSupport.concat(StringSupport.concat("line-height:", FloatSupport.toString(Math.abs(spaceValue), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        //If contextualSpacing is false(default) - adding top and bottom margin for paragraph.
        if (format.getContextualSpacing() && contextualSpacingChecking() && m_document.getSaveOptions().getUseContextualSpacing())
        {
            styleString.append("margin-top:0pt;");
            styleString.append("margin-bottom:0pt;");
        }
        else
        {
            if (format.getSpaceBeforeAuto())
            {
                styleString.append("-sf-before-space-auto:yes;");
                // Auto spacing is written as a fixed 14pt unless the compatibility option is set,
                // in which case the stored spacing is used. The -sf- marker is written either way.
                if (!m_document.getSettings().getCompatibilityOptions().get(CompatibilityOption.DontUseHTMLParagraphAutoSpacing))
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-top:", XmlConvert.toString(14)), "pt;"));
                else
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-top:", FloatSupport.toString(format.getBeforeSpacing(), CultureInfoSupport.getInvariantCulture())), "pt;"));
            }
            else
                styleString.append(StringSupport.concat(StringSupport.concat("margin-top:", FloatSupport.toString(format.getBeforeSpacing(), CultureInfoSupport.getInvariantCulture())), "pt;"));
            if (format.getSpaceAfterAuto())
            {
                styleString.append("-sf-after-space-auto:yes;");
                if (!m_document.getSettings().getCompatibilityOptions().get(CompatibilityOption.DontUseHTMLParagraphAutoSpacing))
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-bottom:", XmlConvert.toString(14)), "pt;"));
                else
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-bottom:", FloatSupport.toString(format.getAfterSpacing(), CultureInfoSupport.getInvariantCulture())), "pt;"));
            }
            else
                styleString.append(StringSupport.concat(StringSupport.concat("margin-bottom:", FloatSupport.toString(format.getAfterSpacing(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        if (!format.getWordWrap())
            styleString.append("word-break:break-all;");
        WParagraph paragraph1 =  (WParagraph)ObjectSupport.instanceOf(format.getOwnerBase(), WParagraph.class);
        WListLevel level=null;
        if (paragraph1 != null && firstPara!=null)
            level = paragraph1.getListLevel(firstPara);
        // List paragraph that is not nested. Its margins come from the list level and paragraph
        // style, not from the format alone.
        if (listLevel && !ceNastedParagraph)
        {
            float marginLeft = 0;
            float textIndent = 0;
            if(paragraph1 != null)
            {
                WParagraphStyle paraStyle =  (WParagraphStyle)ObjectSupport.instanceOf(paragraph1.getParaStyle(), WParagraphStyle.class);
                float[] values = paragraph1.getLeftRightMargindAndFirstLineIndent(firstPara, level, paraStyle);
                marginLeft = values[0];
                // For right-to-left Doc and Docx documents, the other side's margin is used as the
                // left margin. The same left/right swap is repeated for every indent below.
                if(format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())){
                    marginLeft = values[1];
                }
                
                textIndent = values[2];
            }
            float numberPosition = 0;

            // Character format used for the list number.
            m_currListCharFormat = new WCharacterFormat(paragraph1.getDocument());

            // Builds the list-number formatting from the paragraph mark's formatting and its base.
            // The level's own character formatting is copied in afterwards, so it is applied last.
            m_currListCharFormat.importContainer(paragraph1.getBreakCharacterFormat());
            m_currListCharFormat.copyProperties(paragraph1.getBreakCharacterFormat());
            m_currListCharFormat.applyBase(paragraph1.getBreakCharacterFormat().getBaseFormat());

            // When key 7 is present, the underline is reset and the key is then removed, so the
            // list number carries no underline inherited from the paragraph mark.
            if (m_currListCharFormat.getPropertiesHash().containsKey((Object)7))
            {
                m_currListCharFormat.setUnderlineStyle(UnderlineStyle.None);
                m_currListCharFormat.getPropertiesHash().remove((Object)7);
            }

            if (level != null)
                copyCharacterFormatting(level.getCharacterFormat(), m_currListCharFormat);

            // A non-negative indent, or any prefixed list, is written as margin plus text-indent.
            // Non-prefixed lists are also placed inside the list box.
            if (textIndent >= 0 || m_bIsPrefixedList)
            {
                if (!m_bIsPrefixedList)
                    styleString.append("list-style-position:inside;");
                styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(marginLeft, CultureInfoSupport.getInvariantCulture())), "pt;"));
                styleString.append(StringSupport.concat(StringSupport.concat("text-indent:", FloatSupport.toString(textIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
            }
            else
            {
                // A negative, hanging indent is written as padding with zero text-indent.
                styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(marginLeft, CultureInfoSupport.getInvariantCulture())), "pt;"));
                styleString.append(StringSupport.concat(StringSupport.concat("padding-left:", FloatSupport.toString(textIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
                styleString.append(StringSupport.concat("text-indent:", "0pt;"));
            }
        }
        else if (listLevel)
        {
            float leftIndent = format.getLeftIndent();
             if(format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())){
                 leftIndent = format.getRightIndent();
            }
            float marginLeft = leftIndent + format.getFirstLineIndent();
            float textIndent = 0;
            // When the list level exists, its text and number positions replace the paragraph
            // indents.
            if (level != null)
            {
                marginLeft = level.getTextPosition();
                textIndent = level.getNumberPosition();
            }
            styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(marginLeft, CultureInfoSupport.getInvariantCulture())), "pt;"));
            styleString.append(StringSupport.concat(StringSupport.concat("text-indent:", FloatSupport.toString(textIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        else
        {
            if (paragraph1 != null  && m_document.getSettings().getIsOptimizedForBrowser()) //maximize browser compatibility when the document is optimized for browser.
            {
                float leftIndent = format.getLeftIndent();
                float firstLineIndent = format.getFirstLineIndent();
                if (format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue()))
                    leftIndent = format.getRightIndent();
                // A negative left indent is clamped to 0. A first-line indent that would then sit
                // left of zero is pushed back in. For example, left 10 and first-line -18 give
                // left 18; left 0 and first-line -18 also give 18.
                if (leftIndent < 0)
                    leftIndent = 0;
                if (firstLineIndent < 0)      //negative first line indent adjusting the paragraph to show same as in Word document.
                    leftIndent += (leftIndent + firstLineIndent) < 0 ? Math.abs(leftIndent + firstLineIndent) : 0;
                // A zero margin is still written when key 2 is set directly on this format.
                if (leftIndent > 0 || format.hasValue(2))
                {
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(leftIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
                }

            }
            else if (format.hasValueWithParent(2))
            {
                float leftIndent = format.getLeftIndent();
                 if(format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())){
                     leftIndent = format.getRightIndent();
                }
                styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(leftIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
            }
            if (format.hasValueWithParent(5))
                styleString.append(StringSupport.concat(StringSupport.concat("text-indent:", FloatSupport.toString(format.getFirstLineIndent(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        if (format.hasValueWithParent(3))
        {
            float rightInd = format.getRightIndent();
            if(format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())){
                rightInd = format.getLeftIndent();
            }
                styleString.append(StringSupport.concat(StringSupport.concat("margin-right:", FloatSupport.toString(rightInd, CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        
        // A texture style takes precedence over the plain back color. An empty back color writes
        // no background.
        if (format.getTextureStyle().getEnumValue() != TextureStyle.TextureNone.getEnumValue())
            styleString.append(StringSupport.concat(StringSupport.concat("background-color:", getParagraphBackground(format)), ";"));
        else
        {
            //else write back color for paragraph.
            if (ColorSupport.opInequality(format.getBackColor(), ColorSupport.Empty))
                styleString.append(StringSupport.concat(StringSupport.concat("background-color:", getColor(format.getBackColor().clone())), ";"));
        }
        //Append border style
        return getBordersStyle(format.getBorders(), styleString);
    }

    private boolean contextualSpacingChecking() throws Exception
    {
        if (m_currPara != null && m_currPara.getNextSibling() != null)
        {
            if ((m_currPara.getNextSibling() instanceof WParagraph) && (ObjectSupport.equals(m_currPara.getStyleName(), ((WParagraph)ObjectSupport.instanceOf(m_currPara.getNextSibling(), WParagraph.class)).getStyleName())))
                return true;
            else if (m_currPara.getNextSibling() instanceof WTable)
            {
                WParagraph nextpara = getParagraphFromTable((WTable)ObjectSupport.instanceOf(m_currPara.getNextSibling(), WTable.class));
                if (ObjectSupport.equals(m_currPara.getStyleName(), nextpara.getStyleName()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Prefixed lists keep their default list-style position and always use the margin plus
     * text-indent form.
     */
    private boolean m_bIsPrefixedList;
    /**
     * Rebuilt by getStyle for each non-nested list paragraph; it holds the formatting for that
     * paragraph's list number.
     */
    WCharacterFormat m_currListCharFormat;
    private WParagraph m_currPara;
    private WordDocument m_document;
}
