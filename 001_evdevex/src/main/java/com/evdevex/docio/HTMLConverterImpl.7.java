package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;

/**
 * Converts HTML nodes into document paragraphs and formatting, keeping a stack of text formats for
 * nested elements.
 */
class HTMLConverterImpl implements IHtmlConverter {

    private StackSupport<HTMLConverterImpl.TextFormat> m_styleStack;

    private BodyItemCollection m_bodyItems;

    private WParagraph m_currParagraph;

    private int m_curListLevel;

    private TextFormat currDivFormat;

    private boolean m_bIsInDiv;

    /**
     * Set together with lastSkippedLevelNo when a list level is marked with list-style none under
     * the import setting.
     */
    private boolean isLastLevelSkipped;

    private int lastSkippedLevelNo;



    /**
     * Only li items directly under ol or ul get list formatting, and lh is handled apart.
     * Attributes of the parent list are read in order, so a later matching attribute builds the
     * style again over an earlier one.
     */
    private void applyListFormatting(WParagraphFormat pformat, TextFormat format, XNode node) throws Exception {

        if (format.NumBulleted && !ObjectSupport.equals(node.getName().toUpperCase(), "LH") && (StringSupport.equals(node.getName(), "li", StringComparison.OrdinalIgnoreCase) && StringSupport.equals(node.getParentNode().getName(), "ol", StringComparison.OrdinalIgnoreCase))) {
            boolean styleApplied = false;
            for (Object attrObj : node.getParentNode().getAttributes()) {
                XAttribute attr = (XAttribute) attrObj;
                if (StringSupport.equals(attr.getName(), "type", StringComparison.OrdinalIgnoreCase)) {
                    buildListStyle(getListPatternType(attr.getValue()), node);
                    styleApplied = true;
                } else if (StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase) && isDefinedInline(node.getParentNode(), "list-style-type")) {
                    String paramValue = getStyleAttributeValue(attr.getValue().toLowerCase(), "list-style-type");
                    ListPatternType listType = getListPatternType(paramValue);

                    // When list-style-type is none, no list style is built, but the flag is still
                    // set, so the Arabic default below is not applied either.
                    if (listType.getEnumValue() != ListPatternType.None.getEnumValue())
                        buildListStyle(listType, node);
                    styleApplied = true;
                }
                else if (pformat.getDocument().getHTMLImportSettings() != null && pformat.getDocument().getHTMLImportSettings().getIsConsiderListStyleAttribute() && StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase)&&
                        StringSupport.equals(attr.getValue(),"list-style:none", StringComparison.OrdinalIgnoreCase) )
                {
                    // This branch runs only when the import setting is on and the style value is
                    // exactly "list-style:none", ignoring case. A style attribute that defines
                    // list-style-type inline is taken by the branch above first.
                    this.lastSkippedLevelNo =m_curListLevel;
                    this.isLastLevelSkipped =true;
                    styleApplied = true;

                }
            }
            // With no type or style attribute on the ol, the list falls back to Arabic numbering.
            if (!styleApplied) {
                buildListStyle(ListPatternType.Arabic, node);
            }
        } else if (StringSupport.equals(node.getParentNode().getName(), "ul", StringComparison.OrdinalIgnoreCase) && format.DefBulleted && StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(node.getLocalName(), "lh", StringComparison.OrdinalIgnoreCase)) {
            boolean styleApplied = false;
            for (Object attrObj : node.getParentNode().getAttributes()) {
                XAttribute attr = (XAttribute) attrObj;
                if (StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase) && isDefinedInline(node.getParentNode(), "list-style-image")) {
                    // The bullet style is built before the picture is attached, because
                    // setPicBullet writes to the paragraph's current list level.
                    buildListStyle(ListPatternType.Bullet, node);

                    String paramValue = getStyleAttributeValue(attr.getValue().toLowerCase(), "list-style-image");
                    // Only the single-quoted url form is stripped, e.g. "url('dot.png')" becomes
                    // "dot.png".
                    String imgSrc = StringSupport.replace(StringSupport.replace(paramValue, "url('", ""), "')", "");
                    WPicture pic = new WPicture(m_bodyItems.getDocument());
                    getImage(imgSrc, pic);
                    m_currParagraph.getListFormat().getCurrentListLevel().setPicBullet(pic);
                    styleApplied = true;
                }
                else if (pformat.getDocument().getHTMLImportSettings() != null && pformat.getDocument().getHTMLImportSettings().getIsConsiderListStyleAttribute() && StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase) &&
                        (StringSupport.equals(attr.getValue(),"list-style:none", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(attr.getValue(),"list-style-type:none", StringComparison.OrdinalIgnoreCase)) )
                {
                    this.lastSkippedLevelNo =m_curListLevel;
                    this.isLastLevelSkipped = true;
                    styleApplied = true;

                }

            }
            if (!styleApplied) {
                buildListStyle(ListPatternType.Bullet, node);
            }
        } else if (ObjectSupport.equals(node.getName().toUpperCase(), "LH")) {
            // A list header gets no list style. It only gets a fixed paragraph value of 35.
            pformat.setPropertyValue(2, 35.0f);
        }
    }

    private ListPatternType getListPatternType(String attrValue) throws Exception {
        // A null value is mapped to a placeholder first because switching on a null string throws
        // NullPointerException. Matching is case-sensitive, so "a" and "A" give different
        // patterns, and "LOWER-ALPHA" or any unknown value falls through to Arabic.
        switch (attrValue == null ? "string_null_value" : attrValue) {
            case "lower-alpha":
            case "a":
                return ListPatternType.LowLetter;

            case "upper-alpha":
            case "A":
                return ListPatternType.UpLetter;

            case "lower-roman":
            case "i":
                return ListPatternType.LowRoman;

            case "upper-roman":
            case "I":
                return ListPatternType.UpRoman;

            case "decimal-leading-zero":
            case "decimal":
                return ListPatternType.Arabic;

            case "none":
                return ListPatternType.None;
            default:
                return ListPatternType.Arabic;
        }
    }

    private void applyParagraphBorder(WParagraphFormat pformat, TextFormat format)  throws Exception{
        if (format.Borders.AllStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            // Each setter returns the value it was given, so this one chain sets the same style on
            // right, left, top and bottom, in that order.
            pformat.getBorders().getBottom().setBorderType(pformat.getBorders().getTop().setBorderType(pformat.getBorders().getLeft().setBorderType(pformat.getBorders().getRight().setBorderType(format.Borders.AllStyle))));
            pformat.getBorders().getLeft().setSpace(format.Borders.LeftSpace);
            pformat.getBorders().getRight().setSpace(format.Borders.RightSpace);
            pformat.getBorders().getBottom().setSpace(format.Borders.BottomSpace);
            pformat.getBorders().getTop().setSpace(format.Borders.TopSpace);
            if (ColorSupport.opInequality(format.Borders.AllColor, ColorSupport.Empty)) {
                // Every side gets its own clone, so no two sides share one color instance.
                pformat.getBorders().getBottom().setColor(pformat.getBorders().getTop().setColor(pformat.getBorders().getLeft().setColor(pformat.getBorders().getRight().setColor(format.Borders.AllColor.clone()).clone()).clone()).clone());
            }
            if (format.Borders.AllWidth != -1)
                pformat.getBorders().getBottom().setLineWidth(pformat.getBorders().getTop().setLineWidth(pformat.getBorders().getLeft().setLineWidth(pformat.getBorders().getRight().setLineWidth(format.Borders.AllWidth))));
        }
        // The per-side styles run after the all-sides block, so a side-specific style overrides
        // the shared one.
        if (format.Borders.BottomStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            pformat.getBorders().getBottom().setBorderType(format.Borders.BottomStyle);
            pformat.getBorders().getBottom().setLineWidth(format.Borders.BottomWidth);
            pformat.getBorders().getBottom().setColor(format.Borders.BottomColor.clone());
            pformat.getBorders().getBottom().setSpace(format.Borders.BottomSpace);
        }
        if (format.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            pformat.getBorders().getTop().setBorderType(format.Borders.TopStyle);
            pformat.getBorders().getTop().setLineWidth(format.Borders.TopWidth);
            pformat.getBorders().getTop().setColor(format.Borders.TopColor.clone());
            pformat.getBorders().getTop().setSpace(format.Borders.TopSpace);
        }
        if (format.Borders.LeftStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            pformat.getBorders().getLeft().setBorderType(format.Borders.LeftStyle);
            pformat.getBorders().getLeft().setLineWidth(format.Borders.LeftWidth);
            pformat.getBorders().getLeft().setColor(format.Borders.LeftColor.clone());
            pformat.getBorders().getLeft().setSpace(format.Borders.LeftSpace);
        }
        if (format.Borders.RightStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            pformat.getBorders().getRight().setBorderType(format.Borders.RightStyle);
            pformat.getBorders().getRight().setLineWidth(format.Borders.RightWidth);
            pformat.getBorders().getRight().setColor(format.Borders.RightColor.clone());
            pformat.getBorders().getRight().setSpace(format.Borders.RightSpace);
        }
        //If the specified border values mentioned above is null, but border thickness is specified then exclusively setting border thickness with default values.
        if (format.Borders.TopWidth > 0)
            pformat.getBorders().getTop().setLineWidth(format.Borders.TopWidth);
        if (format.Borders.RightWidth > 0)
            pformat.getBorders().getRight().setLineWidth(format.Borders.RightWidth);
        if (format.Borders.LeftWidth > 0)
            pformat.getBorders().getLeft().setLineWidth(format.Borders.LeftWidth);
        if (format.Borders.BottomWidth > 0)
            pformat.getBorders().getBottom().setLineWidth(format.Borders.BottomWidth);
    }

    /**
     * Does nothing when no div format is active. Margins are applied only when the node-specific
     * checks allow it.
     */
    private void applyDivParagraphFormat(XNode node) throws Exception {
        if (currDivFormat != null) {
            WParagraphFormat pFormat = m_currParagraph.getParagraphFormat();
            if (currDivFormat.hasValue(7))
                pFormat.setBackColor(currDivFormat.getBackColor().clone());
            if (currDivFormat.hasValue(12))
                pFormat.setPropertyValue(2, currDivFormat.getLeftMargin());
            if (currDivFormat.hasValue(14))
                pFormat.setPropertyValue(3, currDivFormat.getRightMargin());
            if (currDivFormat.hasValue(10))
                pFormat.setHorizontalAlignment(currDivFormat.getTextAlign());
            if (isBottomMarginNeedToBePreserved(node, currDivFormat))
                pFormat.setPropertyValue(9, currDivFormat.getBottomMargin());
            if (isTopMarginNeedToBePreserved(node, currDivFormat))
                pFormat.setPropertyValue(8, currDivFormat.getTopMargin());
            if (currDivFormat.hasValue(8)) {
                pFormat.setLineSpacingRule(currDivFormat.getLineSpacingRule());
                pFormat.setPropertyValue(52, currDivFormat.getLineHeight());
            }
            boolean isAllBorderStyleApplied, isBottomBorderStyleApplied, isTopBorderStyleApplied, isLeftBorderStyleApplied, isRightBorderStyleApplied;
            isAllBorderStyleApplied = isBottomBorderStyleApplied = isTopBorderStyleApplied = isLeftBorderStyleApplied = isRightBorderStyleApplied = false;
            //If the border style is not applied for current div tag, get the border style from parent div tag.
            for (TextFormat divFormat : m_styleStack.entrySet()) {
                // Null entries on the style stack are skipped rather than treated as having no
                // border.
                if (divFormat == null)
                    continue;
                if (divFormat.Borders.AllStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
                    isAllBorderStyleApplied = true;
                    pFormat.getBorders().getBottom().setBorderType(pFormat.getBorders().getTop().setBorderType(pFormat.getBorders().getLeft().setBorderType(pFormat.getBorders().getRight().setBorderType(divFormat.Borders.AllStyle))));
                    if (ColorSupport.opInequality(divFormat.Borders.AllColor, ColorSupport.Empty))
                        pFormat.getBorders().getBottom().setColor(pFormat.getBorders().getTop().setColor(pFormat.getBorders().getLeft().setColor(pFormat.getBorders().getRight().setColor(divFormat.Borders.AllColor.clone()).clone()).clone()).clone());
                    if (divFormat.Borders.AllWidth != -1)
                        pFormat.getBorders().getBottom().setLineWidth(pFormat.getBorders().getTop().setLineWidth(pFormat.getBorders().getLeft().setLineWidth(pFormat.getBorders().getRight().setLineWidth(divFormat.Borders.AllWidth))));
                }
                // Each side takes the first non-None style found while walking the stack; later
                // entries cannot overwrite a side already set.
                if (divFormat.Borders.BottomStyle.getEnumValue() != BorderStyle.None.getEnumValue() && !isBottomBorderStyleApplied) {
                    isBottomBorderStyleApplied = true;
                    pFormat.getBorders().getBottom().setBorderType(divFormat.Borders.BottomStyle);
                    pFormat.getBorders().getBottom().setLineWidth(divFormat.Borders.BottomWidth);
                    pFormat.getBorders().getBottom().setColor(divFormat.Borders.BottomColor.clone());
                }
                if (divFormat.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue() && !isTopBorderStyleApplied) {
                    isTopBorderStyleApplied = true;
                    pFormat.getBorders().getTop().setBorderType(divFormat.Borders.TopStyle);
                    pFormat.getBorders().getTop().setLineWidth(divFormat.Borders.TopWidth);
                    pFormat.getBorders().getTop().setColor(divFormat.Borders.TopColor.clone());
                }
                if (divFormat.Borders.LeftStyle.getEnumValue() != BorderStyle.None.getEnumValue() && !isLeftBorderStyleApplied) {
                    isLeftBorderStyleApplied = true;
                    pFormat.getBorders().getLeft().setBorderType(divFormat.Borders.LeftStyle);
                    pFormat.getBorders().getLeft().setLineWidth(divFormat.Borders.LeftWidth);
                    pFormat.getBorders().getLeft().setColor(divFormat.Borders.LeftColor.clone());
                }
                if (divFormat.Borders.RightStyle.getEnumValue() != BorderStyle.None.getEnumValue() && !isRightBorderStyleApplied) {
                    isRightBorderStyleApplied = true;
                    pFormat.getBorders().getRight().setBorderType(divFormat.Borders.RightStyle);
                    pFormat.getBorders().getRight().setLineWidth(divFormat.Borders.RightWidth);
                    pFormat.getBorders().getRight().setColor(divFormat.Borders.RightColor.clone());
                }

                // The walk stops once an all-sides style is found or all four sides are set, so
                // outer divs are only consulted for the sides still missing.
                if (isAllBorderStyleApplied || (isBottomBorderStyleApplied && isTopBorderStyleApplied && isLeftBorderStyleApplied && isRightBorderStyleApplied))
                    break;
            }
        }
    }

    private void applyTextFormatting(WCharacterFormat charFormat)  throws Exception{
        // The div character format is applied first, so the current element's format below
        // overrides it. It is skipped only when the paragraph is both inside a div and inside a
        // table cell.
        if (!m_bIsInDiv || !m_currParagraph.getIsInCell())
            applyDivCharacterFormat(charFormat);

        TextFormat format = getCurrentFormat();
        if (format.hasValue(2)) {
            charFormat.setBold(format.getBold());
            charFormat.setBoldBidi(format.getBold());
        }
        if (format.hasValue(29))
            charFormat.setLocaleIdASCII(format.getLocaleIdASCII());
        if (format.hasValue(4)) {
            charFormat.setItalic(format.getItalic());
            charFormat.setItalicBidi(format.getItalic());
        }
        if (format.hasValue(3))
            if (format.getUnderline())
                charFormat.setUnderlineStyle(UnderlineStyle.Single);
        if (format.hasValue(5))
            charFormat.setStrikeout(format.getStrike());
        if (format.hasValue(6))
            if (ColorSupport.opInequality(format.getFontColor(), ColorSupport.Empty))
                charFormat.setTextColor(format.getFontColor().clone());
        if (format.hasValue(1))
            if (format.getFontFamily().length() > 0) {
                // Surrounding quotes are trimmed, e.g. "'Times New Roman'" becomes Times New
                // Roman. The result is then copied to every script-specific font name.
                char[] quotes = new char[]{'\'', '"'};
                charFormat.setFontName(StringSupport.trim(format.getFontFamily(), quotes));
                charFormat.setFontNameAscii(charFormat.getFontName());
                charFormat.setFontNameBidi(charFormat.getFontName());
                charFormat.setFontNameFarEast(charFormat.getFontName());
                charFormat.setFontNameNonFarEast(charFormat.getFontName());
            }
        // Font size precedence is the current format, then the paragraph style, then the "Normal
        // (Web)" style. The last one is used only when the character format has no size yet.
        if (format.hasValue(0))
            charFormat.setPropertyValue(3, format.getFontSize());
        else if ((getCurrentPara().getParaStyle() != null) && getCurrentPara().getParaStyle().getCharacterFormat().hasValue(3))
            charFormat.setPropertyValue(3, getCurrentPara().getParaStyle().getCharacterFormat().getFontSize());
        else if (!charFormat.hasValue(3)) {
            WParagraphStyle styleNormalWeb = (WParagraphStyle) ObjectSupport.instanceOf(m_bodyItems.getDocument().getStyles().findByName("Normal (Web)"), WParagraphStyle.class);
            if (styleNormalWeb != null)
                charFormat.setPropertyValue(3, (styleNormalWeb.getCharacterFormat().getFontSize() != 12.0f) ? styleNormalWeb.getCharacterFormat().getFontSize() : 12f);
        }
        if (format.hasValue(7))
            if (ColorSupport.opInequality(format.getBackColor(), ColorSupport.Empty))
                charFormat.setTextBackgroundColor(format.getBackColor().clone());
        if (format.getSubSuperScript().getEnumValue() != SubSuperScript.None.getEnumValue())
            charFormat.setSubSuperScript(format.getSubSuperScript());
        if (format.hasValue(19))
            charFormat.setPropertyValue(18, format.getCharacterSpacing());
        if (format.hasValue(20))
            charFormat.setAllCaps(format.getAllCaps());
        if (format.hasValue(24))
            charFormat.setSmallCaps(format.getSmallCaps());
        if (format.hasValue(23)) {
            charFormat.setHidden(format.getHidden());
        } else if (getCurrentPara().getIsInCell()) {

            // An in-cell paragraph is expected to be owned by a WTableCell. Hidden is then taken
            // from the cell, the row, or the table, in that order of precedence.
            WTableCell ownerTableCell = (WTableCell) ObjectSupport.instanceOf(getCurrentPara().getOwnerEntity(), WTableCell.class);
            if (ownerTableCell.getCellFormat().getHidden()) {
                charFormat.setHidden(true);
            } else if (ownerTableCell.getOwnerRow().getRowFormat().hasValue(121)) {
                charFormat.setHidden(ownerTableCell.getOwnerRow().getRowFormat().getHidden());
            } else if (ownerTableCell.getOwnerRow().getOwnerTable().getTableFormat().hasValue(121)) {
                charFormat.setHidden(ownerTableCell.getOwnerRow().getOwnerTable().getTableFormat().getHidden());
            }
        }
        // Character runs have a single border, so only the top-side values are used for it.
        if (format.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            charFormat.getBorder().setBorderType(format.Borders.TopStyle);
            charFormat.getBorder().setColor(format.Borders.TopColor.clone());
            charFormat.getBorder().setLineWidth(format.Borders.TopWidth);
            charFormat.getBorder().setSpace(format.Borders.TopSpace);
        }
    }

    /**
     * Applies only the properties the current div format defines, so values already on the run are
     * kept otherwise.
     */
    private void applyDivCharacterFormat(WCharacterFormat charFormat) throws Exception {

        if (currDivFormat == null)
            return;

        // A div font size is applied only when positive, and a family only when non-empty.
        if (currDivFormat.getFontSize() > 0)
            charFormat.setPropertyValue(3, currDivFormat.getFontSize());
        if (currDivFormat.getFontFamily().length() > 0)
            charFormat.setFontName(currDivFormat.getFontFamily());
        if (currDivFormat.hasValue(6) && ColorSupport.opInequality(currDivFormat.getFontColor(), ColorSupport.Empty))
            charFormat.setForeColor(currDivFormat.getFontColor().clone());
        if (currDivFormat.hasValue(2)) {
            charFormat.setBold(currDivFormat.getBold());
            charFormat.setBoldBidi(currDivFormat.getBold());
        }
        if (currDivFormat.hasValue(3))
            charFormat.setUnderlineStyle(currDivFormat.getUnderline() ? UnderlineStyle.Single : UnderlineStyle.None);
        if (currDivFormat.hasValue(5))
            charFormat.setStrikeout(currDivFormat.getStrike());
        if (currDivFormat.hasValue(4)) {
            charFormat.setItalic(currDivFormat.getItalic());
            charFormat.setItalicBidi(currDivFormat.getItalic());
        }
        if (currDivFormat.hasValue(16))
            charFormat.setSubSuperScript(currDivFormat.getSubSuperScript());
    }

    /**
     * Returns the format to use for this node. When the node has no style of its own, a format is
     * pushed onto the style stack. Otherwise the current format is returned unchanged.
     */
    private TextFormat ensureStyle(XNode node) throws Exception {
        boolean present = parseStyle(node);
        if (!present && !StringSupport.equals(node.getName(), "pre", StringComparison.OrdinalIgnoreCase))
            return addStyle();
        else if (!present && StringSupport.equals(node.getName(), "pre", StringComparison.OrdinalIgnoreCase)) {
            // The top of the stack is cloned so that removing keys does not change the enclosing
            // element's format. An empty stack starts from a fresh TextFormat.
            TextFormat textFormat = m_styleStack.size() > 0 ? ((TextFormat) ObjectSupport.instanceOf(m_styleStack.peek(), TextFormat.class)).clone() : new TextFormat();
            // Keys 0 and 1 are removed from the clone so that a pre element does not inherit them
            // from its parent.
            if (textFormat.hasKey(0))
                textFormat.m_propertiesHash.remove(Integer.valueOf(0));
            if (textFormat.hasKey(1))
                textFormat.m_propertiesHash.remove(Integer.valueOf(1));
            m_styleStack.push(textFormat);
            return textFormat;
        } else
            return getCurrentFormat();
    }

}
