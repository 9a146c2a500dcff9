package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

/**
 * Writes document content as RTF control words. Lengths are converted from points to twips
 * throughout.
 */
class RtfWriter extends RtfNavigator
{
    /// <summary>
    /// '\'symbol.
    /// </summary>
    private String c_slashSymbol;

    /// <summary>
    /// Reference to the WordDocument instance.
    /// </summary>
    private WordDocument m_doc;

    /// <summary>
    /// Store the count of table nested level
    /// </summary>
    private int m_tableNestedLevel;

    /**
     * Builds the full paragraph format, including the \pard\plain reset.
     */
    private String buildParagraphFormat(WParagraphFormat pFormat, WParagraph para) throws Exception
    {
        return buildParagraphFormat(pFormat, para, true);
    }
	
    /// <summary>
    /// Build paragraph formatting string based on WParagraphFormat object/.
    /// </summary>
    /// <param name="pFormat">WParagraph format instance.</param>
    /// <param name="para">WParagragh instance.</param>
    /// <param name="isParaText">if set to <c>true</c> Isparagraph text.</param>
    /// <returns>Paragraph formatting string based on WParagraphFormat object.</returns>
    private String buildParagraphFormat(WParagraphFormat pFormat, 
            WParagraph para, boolean isParaText) throws Exception
    {
        if (pFormat == null)
            return "";
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        String styleId = "";
        String styleName = "";
        if (para != null)
        {
            styleName = para.getStyleName();
            //Empty style name falls back to the Normal style.
            if (StringSupport.isNullOrEmpty(styleName))
                styleName = "Normal";
            // buildStyle may not register the name, so the map is checked again. An unknown style
            // leaves styleId empty.
            if (!getStyles().containsKey(styleName))
                buildStyle(styleName);
            if (getStyles().containsKey(styleName))
                styleId = getStyles().get(styleName);
        }
        WParagraphFormat stylePF = null;
        // Unlike styleId, the style paragraph format is looked up only for a non-empty style name.
        // An unnamed paragraph gets no Normal fallback here.
        if (para != null && !StringSupport.isNullOrEmpty(para.getStyleName()))
        {
            Style style = (Style)ObjectSupport.instanceOf(m_doc.getStyles().findByName(para.getStyleName()), Style.class);
            if (style != null && ObjectSupport.instanceOf(style, WParagraphStyle.class) != null && ((WParagraphStyle)ObjectSupport.instanceOf(style, WParagraphStyle.class)).getParagraphFormat() != null)
            {
                stylePF = ((WParagraphStyle)ObjectSupport.instanceOf(style, WParagraphStyle.class)).getParagraphFormat();
            }
        }
        // \pard\plain reset everything inherited from the previous paragraph. Callers passing
        // false get the properties without that reset.
        if (isParaText)
        {
            //Reset all the formating to default.
            strBuilder.append(StringSupport.concat(c_slashSymbol, "pard"));
            strBuilder.append(StringSupport.concat(c_slashSymbol, "plain")); 
        }
        //Appending default language.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "lang1033"));
        //Applying widow control.
        if (pFormat.getWidowControl())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "widctlpar"));
        else
            strBuilder.append(StringSupport.concat(c_slashSymbol, "nowidctlpar"));
        //Applying style id.
        strBuilder.append(styleId);
        //Applying paragraph as Right to Left.
        if (pFormat.getBidi())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "rtlpar"));
        // When optimizing file size, left alignment is left out. Otherwise alignment is always
        // written.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() ||
            (m_doc.getSaveOptions().getOptimizeRtfFileSize() &&
            pFormat.getHorizontalAlignment().getEnumValue() != HorizontalAlignment.Left.getEnumValue()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, getParagraphAlignment(pFormat.getHorizontalAlignment())));
        }
        //Applying frame position and size.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || pFormat.getIsFrame())
        {
            if(pFormat.hasValue(71))
            switch (Byte.toUnsignedInt(pFormat.getFrameHorizontalPos()))
            {
                case 0:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "phcol"));
                    break;
                case 1:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "phmrg"));
                    break;
                case 2:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "phpg"));
                    break;
            }
            if(pFormat.hasValue(72))
            switch (Byte.toUnsignedInt(pFormat.getFrameVerticalPos()))
            {
                case 0:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "pvmrg"));
                    break;
                case 1:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "pvpg"));
                    break;
                case 2:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "pvpara"));
                    break;
            }
            if (pFormat.hasValue(76))
            {
                // Point values are turned into twips (1pt = 20 twips) and rounded. For example,
                // 72.3pt gives 1446.
                int frameWidth = (int)MathSupport.round(pFormat.getFrameWidth() * 20);
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "absw"), frameWidth));
            }
            if (pFormat.hasValue(77))
            {
                // The height is taken as a 16-bit value and bit 15 picks the form. With the bit
                // clear it is written after absh- (15pt gives 300, so "\absh-300"). With the bit
                // set, only the low 15 bits follow absh.
                int heightValue = (int)MathSupport.round(pFormat.getFrameHeight() * 20) & 0xFFFF;
                if ((heightValue & 0x8000) != 0)
                {
                    int frameHeight = heightValue & 0x7FFF;
                    strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "absh"), frameHeight));
                }
                else
                    strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "absh-"), heightValue));
            }
            if (pFormat.hasValue(73))
            {
                // FrameX holds either an alignment code or an offset in points. Codes map to the
                // posx keywords. A code missing from the switch writes nothing.
                if (pFormat.isFrameXAlign(pFormat.getFrameX()))
                {
                    PageNumberAlignment pageNumAl = PageNumberAlignment.valueOf((int)pFormat.getFrameX());
                    switch (pageNumAl.toString())
                    {
                        case "Center":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxc"));
                            break;
                        case "Inside":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxi"));
                            break;
                        case "Left":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxl"));
                            break;
                        case "Outside":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxo"));
                            break;
                        case "Right":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxr"));
                            break;
                    }
                }
                else
                {
                    // The offset keeps its own minus sign after posnegx, so -5pt gives
                    // "\posnegx-100".
                    int frameX = (int)MathSupport.round(pFormat.getFrameX() * 20);
                    if (frameX < 0)
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "posnegx"), frameX));
                    else
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "posx"), frameX));
                }
            }
            if (pFormat.hasValue(74))
            {
                // FrameY is read the same way as FrameX: either a vertical alignment code or an
                // offset in points.
                if (pFormat.isFrameYAlign(pFormat.getFrameY()))
                {
                    FrameVerticalPosition frameVertPos = FrameVerticalPosition.valueOf((int)pFormat.getFrameY());
                    switch (frameVertPos.toString())
                    {
                        case "Bottom":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyb"));
                            break;
                        case "Center":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyc"));
                            break;
                        case "Inline":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyil"));
                            break;
                        case "Inside":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyin"));
                            break;
                        case "Outside":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyout"));
                            break;
                        case "Top":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyt"));
                            break;
                    }
                }
                else
                {
                    int frameY = (int)MathSupport.round(pFormat.getFrameY() * 20);
                    if (frameY < 0)
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "posnegy"), frameY));
                    else
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "posy"), frameY));
                }
            }
            if (pFormat.hasValue(88))
            {
                switch (pFormat.getWrapFrameAround().toString())
                {
                    case "Around":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "wraparound"));
                        break;
                    case "Tight":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "wraptight"));
                        break;
                    case "Through":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "wrapthrough"));
                        break;
                    case "None":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "nowrap"));
                        break;
                    case "Auto":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "wrapdefault"));
                        break;
                }
            }
            if (pFormat.hasValue(83))
            {
                int dfrmtxtxValue = (int)MathSupport.round(pFormat.getFrameHorizontalDistanceFromText() * 20);
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "dfrmtxtx"), dfrmtxtxValue));
            }
            if (pFormat.hasValue(84))
            {
                int dfrmtxtyValue = (int)MathSupport.round(pFormat.getFrameVerticalDistanceFromText() * 20);
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "dfrmtxty"), dfrmtxtyValue));
            }
        }
        //Paragraph Indentation
        int firstLIndent = (int)MathSupport.round(pFormat.getFirstLineIndent() * 20);
        int leftIndent = (int)MathSupport.round(pFormat.getLeftIndent() * 20);
        int rightIndent = (int)MathSupport.round(pFormat.getRightIndent() * 20);
        // List level indents are applied first and the paragraph's own indents second. A value set
        // on the paragraph therefore overrides the list level, and the list level overrides the
        // plain getter values read above. Keep this order.
        if (para != null && !para.getListFormat().getIsEmptyList())
        {
            WListFormat listFormat = (WListFormat)para.getListFormatValue();
            if (listFormat != null && listFormat.getCurrentListStyle() != null)
            {
                ListStyle listStyle = listFormat.getCurrentListStyle();
                WListLevel level = para.getListLevel(listFormat);
                if (listStyle.getListType().getEnumValue() == ListType.Numbered.getEnumValue() || listStyle.getListType().getEnumValue() == ListType.Bulleted.getEnumValue())
                {
                    if (level.getParagraphFormat().hasValue(5))
                        firstLIndent = (int)MathSupport.round(level.getParagraphFormat().getFirstLineIndent() * 20);
                    if (level.getParagraphFormat().hasValue(2))
                        leftIndent = (int)MathSupport.round(level.getParagraphFormat().getLeftIndent() * 20);
                    if (level.getParagraphFormat().hasValue(3))
                        rightIndent = (int)MathSupport.round(level.getParagraphFormat().getRightIndent() * 20);
                }
            }
        }
        if (pFormat.hasValue(5))
            firstLIndent = (int)MathSupport.round(pFormat.getFirstLineIndent() * 20);
        if (pFormat.hasValue(2))
            leftIndent = (int)MathSupport.round(pFormat.getLeftIndent() * 20);
        if (pFormat.hasValue(3))
            rightIndent = (int)MathSupport.round(pFormat.getRightIndent() * 20);
        // For right-to-left paragraphs in documents whose actual format is Doc or Docx, the left
        // and right indents are swapped before writing. Other formats are written unswapped.
        if (pFormat.getBidi() && (pFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() ||
            pFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue()))
        {
            int temp = leftIndent;
            leftIndent = rightIndent;
            rightIndent = temp;
        }
        // When optimizing file size, zero indents are left out. Otherwise all three are written,
        // including zeros.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || firstLIndent != 0)
        {
            //Applying first line indent.
            strBuilder.append(StringSupport.concat(c_slashSymbol, "fi"));
            strBuilder.append(firstLIndent);
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || leftIndent != 0)
        {
            //Applying left indent.
            strBuilder.append(StringSupport.concat(c_slashSymbol, "li"));
            strBuilder.append(leftIndent);
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || rightIndent != 0)
        {
            //Applying right indent.
            strBuilder.append(StringSupport.concat(c_slashSymbol, "ri"));
            strBuilder.append(rightIndent);
        }
        //Suppress auto hyphens.
        if (pFormat.getSuppressAutoHyphens())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "hyphpar0"));
        // Mirror Indents
        if (pFormat.getMirrorIndents())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "indmirror"));
        strBuilder.append(buildFrameProps(pFormat));
        //Applying InTable.
        boolean isInCell = (para != null && para.getIsInCell());
        if (isInCell)
            strBuilder.append(StringSupport.concat(c_slashSymbol, "intbl"));
        strBuilder.append(buildParaBorders(pFormat));
        strBuilder.append(buildParaSpacing(pFormat, isInCell));
        if (pFormat.getKeep())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "keep"));
        if (pFormat.getKeepFollow())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "keepn"));
        if (pFormat.getPageBreakBefore())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "pagebb"));
        // Only outline levels 0 to 8 are written. Any other value, after the cast to byte, emits
        // nothing.
        if ((byte)pFormat.getOutlineLevel().getEnumValue() >= 0 && (byte)pFormat.getOutlineLevel().getEnumValue() < 9)
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "outlinelevel"));
            //Applying Outline Level.
            strBuilder.append((short)(byte)pFormat.getOutlineLevel().getEnumValue());
        }
        //Paragraph Shadings
        String cbpat = "",cfpat = "",shading = "";
        // Shading from the paragraph style is collected first. Direct shading then replaces each
        // part, but only where that part is non-empty.
        if (para != null && para.getParaStyle().getParagraphFormat().hasShading())
        {
            if (!para.getParaStyle().getParagraphFormat().getBackColor().getIsEmpty())
                cbpat = buildColor(para.getParaStyle().getParagraphFormat().getBackColor().clone(), StringSupport.concat(c_slashSymbol, "cbpat"));
            if (!para.getParaStyle().getParagraphFormat().getForeColor().getIsEmpty())
                cfpat = buildColor(para.getParaStyle().getParagraphFormat().getForeColor().clone(), StringSupport.concat(c_slashSymbol, "cfpat"));
            shading = buildTextureStyle(para.getParaStyle().getParagraphFormat().getTextureStyle());
        }
        if (pFormat.hasShading())
        {
            if (!pFormat.getBackColor().getIsEmpty())
                cbpat = buildColor(pFormat.getBackColor().clone(), StringSupport.concat(c_slashSymbol, "cbpat"));
            if (!pFormat.getForeColor().getIsEmpty())
                cfpat = buildColor(pFormat.getForeColor().clone(), StringSupport.concat(c_slashSymbol, "cfpat"));
            shading = buildTextureStyle(pFormat.getTextureStyle());
        }
        if (!ObjectSupport.equals(cbpat,""))
            strBuilder.append(cbpat);
        if(!ObjectSupport.equals(cfpat,""))
            strBuilder.append(cfpat);
        if (!ObjectSupport.equals(shading,""))
            strBuilder.append(shading);
        //Paragraph ListId.
        strBuilder.append(buildParaListId(para, pFormat));
        //Paragraph tab formatting
        TabCollection tabs = (stylePF != null) ? stylePF.getTabs() : null;
        tabs = (pFormat.getTabs().getCount() > 0) ? pFormat.getTabs() : tabs;
        strBuilder.append(buildTabs(tabs));
        WListFormat list = (para != null) ? (WListFormat)para.getListFormatValue() : null;
        tabs = (list != null) && list.getListType().getEnumValue() != ListType.NoList.getEnumValue() && list.getCurrentListLevel().getParagraphFormat().getTabs().getCount() > 0 ?
            list.getCurrentListLevel().getParagraphFormat().getTabs() : null;
        strBuilder.append(buildTabs(tabs));
        //Paragraph Character format
        if (para != null && para.getParaStyle() != null)
        {
            WCharacterFormat paraCharFormat = para.getParaStyle().getCharacterFormat();
            strBuilder.append(buildCharacterFormat(paraCharFormat));
        }
        else if (m_doc.getDefCharFormat() != null)
        {
            WCharacterFormat charFormat = m_doc.getDefCharFormat();
            strBuilder.append(buildCharacterFormat(charFormat));
        }
        //optional paragraph properties
        if (stylePF != null && stylePF.getContextualSpacing())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "contextualspace"));

        // The nesting depth is written only inside nested tables (level 2 and up). At level 1,
        // intbl alone marks the paragraph as being in a table.
        if (para != null && m_tableNestedLevel > 1)
        {
            int val = (m_tableNestedLevel > 0) ? m_tableNestedLevel : 1;
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "itap"), val));
        }
        // Every paragraph format string ends with the platform line separator.
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    /// <summary>
    /// Builds the paragraph spacing.
    /// </summary>
    /// <param name="pFormat">Paragraph format.</param>
    /// <param name="isInCell">if set to <c>true</c> [is in cell].</param>
    /// <returns>RTF spacing string.</returns>
    private String buildParaSpacing(WParagraphFormat pFormat, boolean isInCell) throws Exception
    {
        //Paragraph spacing
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // Before spacing is written when it is set anywhere in the parent chain, except that a
        // zero value is dropped when optimizing. Otherwise the document default is used, but never
        // inside a cell and never when optimizing.
        if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.hasValueWithParent(8)) ||
            (pFormat.hasValueWithParent(8) && pFormat.getBeforeSpacing() != 0f))
        {
            //Applying Paragraph Spacing Before.
            strBuilder.append(buildSpacing(StringSupport.concat(c_slashSymbol, "sb"), pFormat.getBeforeSpacing()));
        }
        else if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && m_doc.m_defParaFormat != null && m_doc.m_defParaFormat.hasValue(8) && !isInCell)
            strBuilder.append(buildSpacing(StringSupport.concat(c_slashSymbol, "sb"), m_doc.m_defParaFormat.getBeforeSpacing()));
        // After spacing has no optimize check. A set value is always written, and the document
        // default is used outside cells.
        if (pFormat.hasValueWithParent(9))
            //Applying Paragraph Spacing After.
            strBuilder.append(buildSpacing(StringSupport.concat(c_slashSymbol, "sa"), pFormat.getAfterSpacing()));
        else if (m_doc.m_defParaFormat != null && m_doc.m_defParaFormat.hasValue(9) && !isInCell)
            strBuilder.append(buildSpacing(StringSupport.concat(c_slashSymbol, "sa"), m_doc.m_defParaFormat.getAfterSpacing()));
        // Auto spacing flags are written as 1 or 0. When optimizing, only a true flag is written.
        if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.hasValueWithParent(54)) ||
           (pFormat.hasValueWithParent(54) && pFormat.getSpaceBeforeAuto()))
        {
            //Applying Paragraph Spacing Before Auto.
            strBuilder.append(buildAutoSpacing(StringSupport.concat(c_slashSymbol, "sbauto"), pFormat.getSpaceBeforeAuto()));
        }
        if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.hasValueWithParent(55)) ||
            (pFormat.hasValueWithParent(55) && pFormat.getSpaceAfterAuto()))
        {
            //Applying Paragraph Spacing After Auto.
            strBuilder.append(buildAutoSpacing(StringSupport.concat(c_slashSymbol, "saauto"), pFormat.getSpaceAfterAuto()));
        }
        //Line spacing
        if (pFormat.hasValueWithParent(52))
            strBuilder.append(buildLineSpacing(pFormat));
        else if (m_doc.m_defParaFormat != null && m_doc.m_defParaFormat.hasValue(52) && !isInCell)
            strBuilder.append(buildLineSpacing(m_doc.m_defParaFormat));
        if (pFormat.getContextualSpacing())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "contextualspace"));
        return strBuilder.toString();
    }
	
    /// <summary>
    /// Build Spacing values.
    /// </summary>
    /// <param name="attribute">
    /// Spacing RTF value attribute.
    /// </param>
    /// <param name="value">
    /// Spacing value.
    /// </param>
    /// <returns>
    /// RTF spacing string.
    /// </returns>
    private String buildSpacing(String attribute, float value) throws Exception
    {
        // Points to twips with rounding, so 6pt with "\sb" gives "\sb120".
        int spacing = (int)MathSupport.round(value * 20);
        return StringSupport.concat(attribute, Int32Support.toString(spacing));
    }

    /// <summary>
    /// Build AutoSpacing values.
    /// </summary>
    /// <param name="value">
    /// Spacing attribute.(e.g\\saAuto)
    /// </param>
    /// <param name="hasSpacing">
    /// Indicates true/false.
    /// </param>
    /// <returns>
    /// RTF autospacing string.
    /// </returns>
    private String buildAutoSpacing(String value, boolean hasSpacing) throws Exception
    {
        // Maps the flag to 1 or 0 after the keyword, for example "\sbauto1".
        return (hasSpacing) ? StringSupport.concat(value, "1") : StringSupport.concat(value, "0");
    }

    /// <summary>
    /// Buid line spacing string.
    /// </summary>
    /// <param name="pFormat">Paragraph format.</param>
    /// <returns>RTF line spacing string.</returns>
    private String buildLineSpacing(WParagraphFormat pFormat) throws Exception
    {
        // Writes \sl followed by the absolute spacing in twips. The Exactly rule gets a minus
        // sign, so exactly 12pt gives "\sl-240\slmult0".
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(c_slashSymbol, "sl"));
        int linespacing = (int)Math.abs(MathSupport.round(pFormat.getLineSpacing() * 20));
        if (pFormat.getLineSpacingRule().getEnumValue() == LineSpacingRule.Exactly.getEnumValue())
            strBuilder.append(StringSupport.concat("-", linespacing));
        else
            strBuilder.append(linespacing);
        // AtLeast and Exactly are written with slmult0 and Multiple with slmult1. Any other rule
        // writes no slmult keyword.
        switch (pFormat.getLineSpacingRule().toString())
        {
            case "AtLeast":
            case "Exactly":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "slmult0"));
                break;
            case "Multiple":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "slmult1"));
                break;
        }
        return strBuilder.toString();
    }

}
