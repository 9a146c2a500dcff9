package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.reflection.AssemblySupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;

import java.lang.reflect.Array;

class HTMLConverterImpl implements IHtmlConverter {

    private WParagraph m_currParagraph;

    /**
     * Level 0 is the outermost open list, and a negative value means no list is open.
     */
    private int m_curListLevel;

    private boolean isPreTag;

    private ListSupport<Integer> m_listLevelNo;

    private TextFormat currDivFormat;

    private boolean m_bIsInDiv;

    public IWParagraphStyle m_userStyle;

    private boolean m_bIsInBlockquote;

    /**
     * Each level adds 36pt to the paragraph's left indent.
     */
    private int m_blockquoteLevel;

    /**
     * One entry per open list level, holding that level's left indent in points.
     */
    private StackSupport<Float> m_listLeftIndentStack;

    private boolean m_bIsWithinList;

    HTMLImportSettings HtmlImportSettings;

    private boolean isPreserveBreakForInvalidStyles;

    private boolean isLastLevelSkipped;

    private int lastSkippedLevelNo;

    private int lastUsedLevelNo;

    /**
     * The picture always ends up with some image. It gets the decoded data URI, the stream from
     * the image-visited event, or the embedded ImageNotFound.jpg when settings are absent, loading
     * fails, or no bytes were loaded.
     */
    private void getImage(String src, IWPicture pic) throws Exception {
        byte[] img = null;
        StreamSupport imgStream;
        try {
            if (startsWithExt(src, "data:image/")) {
                // Only the text after the first comma is decoded as base64.
                int startIndex = src.indexOf(",");
                src = src.substring(startIndex + 1);
                img = ConvertSupport.fromBase64String(src);
                pic.loadImage(img);

            } else if (startsWithExt(src, "http") || startsWithExt(src, "ftp")) {
                if (HtmlImportSettings != null) {
                    ImageNodeVisitedEventArgs args = null;
                    args = HtmlImportSettings.executeImageNodeVisitedEvent(
                            null, src);
                    pic.loadImage(StreamSupport.toStream(args.getImageStream()));
                } else {
                    imgStream = getManifestResourceStream("ImageNotFound.jpg");
                    pic.loadImage(StreamSupport.toStream(imgStream));
                    imgStream.close();
                }
            } else {
                if (HtmlImportSettings != null) {
                    ImageNodeVisitedEventArgs args = null;
                    args = HtmlImportSettings.executeImageNodeVisitedEvent(
                            null, src);
                    pic.loadImage(StreamSupport.toStream(args.getImageStream()));
                } else {
                    imgStream = getManifestResourceStream("ImageNotFound.jpg");
                    pic.loadImage(StreamSupport.toStream(imgStream));
                    imgStream.close();
                }
            }
        } catch (Exception e) {

            imgStream = getManifestResourceStream("ImageNotFound.jpg");
            pic.loadImage(StreamSupport.toStream(imgStream));
            imgStream.close();
        }
        if (pic.getImageBytes() == null
                ) {
            imgStream = getManifestResourceStream("ImageNotFound.jpg");
            pic.loadImage(StreamSupport.toStream(imgStream));
            imgStream.close();
        }
    }

    /**
     * The resource comes from the executing assembly, and the caller closes the stream.
     */
    private StreamSupport getManifestResourceStream(String fileName) throws Exception {
        StreamSupport manifestResourceStream;
        AssemblySupport execAssembly = AssemblySupport.getExecutingAssembly();
        manifestResourceStream = execAssembly.getManifestResourceStream(fileName);
        return manifestResourceStream;
    }

    private void parseFormattingTags(XNode tag) throws Exception {
        // A negative level means no list is open, so indents left over from an earlier list are
        // dropped before this tag is formatted.
        if (m_curListLevel < 0) {
            m_listLeftIndentStack.clear();
        }

        TextFormat format = ensureStyle(tag);

        switch (tag.getName().toLowerCase() == null ? "string_null_value" : tag.getName()
                .toLowerCase()) {
            case "b":
            case "strong":
                format.setBold(true);
                break;

            case "i":
            case "em":
            case "cite":
            case "dfn":
            case "var":
                format.setItalic(true);
                break;
            case "u":
                format.setUnderline(true);
                break;
            case "s":
            case "strike":
                format.setStrike(true);
                break;
            case "small":
                // A negative size is treated as 10pt, so an unset size becomes 8pt after the
                // decrease.
                if (format.getFontSize() < 0)
                    format.setFontSize(10f);
                format.setFontSize(format.getFontSize() - 2);
                break;
            case "big":
                format.setFontSize(format.getFontSize() + 2);
                break;
            case "code":
            case "tt":
            case "samp":
                format.setFontFamily("Courier New");
                format.setFontSize(10f);
                break;
            case "pre":
                // The flag stays set while the children are traversed and is cleared after them.
                // It stops automatic paragraph spacing inside the preformatted block.
                isPreTag = true;
                format.Style = BuiltinStyle.HtmlPreformatted;
                addNewParagraph(tag);
                applyParagraphStyle();
                break;
            case "font":
                String color = getAttributeValue(tag, "color");
                String face = getAttributeValue(tag, "face");

                if (color.length() > 0) {
                    format.setFontColor(getColor(color).clone());
                }

                if (face.length() > 0)
                    format.setFontFamily(face);
                String value = getAttributeValue(tag, "size");
                if (value.length() > 0)
                    applyFontSize(value, format);

                break;
            case "ul":
                m_curListLevel++;
                setListMode(true, tag, format);

                if (!isDefinedInline(tag, "margin-left")
                        && !isDefinedInline(tag, "margin")) {
                    if (m_curListLevel >= 0)
                        updateListLeftIndentStack(0f, false);
                }
                // A list style is built for the outermost list (level 0). It is built again when
                // an earlier level was skipped and this list's level does not exceed the last used
                // level number.
                if (m_curListLevel == 0 || (isLastLevelSkipped && lastSkippedLevelNo != -1 && lastSkippedLevelNo <= lastUsedLevelNo && m_curListLevel <= lastUsedLevelNo)) {
                    createListStyle(tag);
                }
                break;
            case "ol":
                m_curListLevel++;
                setListMode(false, tag, format);

                if (!isDefinedInline(tag, "margin-left")
                        && !isDefinedInline(tag, "margin")) {
                    if (m_curListLevel >= 0)
                        updateListLeftIndentStack(0f, false);
                }

                if (m_curListLevel == 0 || (isLastLevelSkipped && lastSkippedLevelNo != -1 && lastSkippedLevelNo <= lastUsedLevelNo && m_curListLevel <= lastUsedLevelNo)) {
                    createListStyle(tag);
                }
                break;
            case "a":
                format.setFontColor(ColorSupport.getBlue().clone());
                format.setUnderline(true);
                break;
            case "sup":
                format.setSubSuperScript(SubSuperScript.SuperScript);
                break;
            case "sub":
                format.setSubSuperScript(SubSuperScript.SubScript);
                break;
            case "del":
                format.setStrike(true);
                break;
        }

        traverseChildNodes(tag.getChildNodes());
        if (isPreserveBreakForInvalidStyles)
            isPreserveBreakForInvalidStyles = false;

        if (currDivFormat != null
                && StringSupport.equals(tag.getLocalName(), "label", StringComparison.OrdinalIgnoreCase) && m_currParagraph != null && (!m_bIsInDiv || !m_currParagraph.getIsInCell() || nodeIsInDiv(tag))) {
            applyDivParagraphFormat(tag);
        }
        // Closing a list undoes what opening it pushed. The list stack is popped only when the
        // outermost list closes, and the level numbers are cleared then too, so the next top-level
        // list starts fresh.
        if (StringSupport.equals(tag.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(tag.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase)) {
            m_curListLevel--;
            if (m_listLeftIndentStack.size() > 0)
                m_listLeftIndentStack.pop();
            if (m_curListLevel < 0 && getListStack().size() > 0)
                getListStack().pop();
            if (getLfoStack().size() > 0)
                getLfoStack().pop();
            // Clear list level
            if (m_curListLevel < 0)
                m_listLevelNo.clear();
        }

        if (StringSupport.equals(tag.getLocalName(), "pre", StringComparison.OrdinalIgnoreCase)) {
            isPreTag = false;
        }

        // Pairs with ensureStyle at the top, so the format pushed for this tag ends with it.
        leaveStyle(true);
    }

    /**
     * Each list level is indented 36pt past the level above it, or by the inline indent when one
     * is given. For example, three nested lists with no inline margin stack up 36, 72 and 108.
     */
    private void updateListLeftIndentStack(float leftIndent, boolean isInlineLeftIndent) throws Exception {
        if (m_listLeftIndentStack.size() > 0) {
            if (isInlineLeftIndent)
                m_listLeftIndentStack.push(m_listLeftIndentStack.peek().floatValue()
                        + leftIndent);
            else
                m_listLeftIndentStack.push(m_listLeftIndentStack.peek().floatValue()
                        + 36.0f);
        } else {
            if (isInlineLeftIndent)
                m_listLeftIndentStack.push(leftIndent);
            else
                m_listLeftIndentStack.push(36.0f);
        }
    }

    private void applyFontSize(String value, TextFormat format) throws Exception {
        boolean isIncrement = false;
        boolean isDecrement = false;
        boolean isSuffixed = false;

        // A leading sign makes the size relative to the default HTML size 3, and the sign is
        // stripped before parsing. For example "+2" gives 5, which maps to 18pt, and "-1" gives 2,
        // which maps to 10pt.
        if (startsWithExt(value, "+")) {
            isIncrement = true;
            value = StringSupport.subString(value, 1, value.length() - 1);
        } else if (startsWithExt(value, "-")) {
            isDecrement = true;
            value = StringSupport.subString(value, 1, value.length() - 1);
        }
        char ch;
        for (int i = 0; i < value.length(); i++) {
            ch = value.charAt(i);
            if (!Character.isDigit(ch)) {
                isSuffixed = true;
                break;
            }
            isSuffixed = false;
        }

        // Any non-digit, such as "12px", makes the size count as suffixed, and the text then gets
        // 12pt instead of a mapped size.
        if (isSuffixed)
            format.setFontSize(12.0f);
        else {
            int sizeCount = ConvertSupport.toInt32(value);
            // Relative sizes are based on the default HTML font size 3.
            if (isIncrement)
                sizeCount = 3 + sizeCount;
            else if (isDecrement)
                sizeCount = 3 - sizeCount;

            // Out-of-range sizes are clamped: 1 or below gives 7.5pt, and 7 or above gives 36pt.
            if (sizeCount <= 1) {
                format.setFontSize(7.5f);
            } else if (sizeCount >= 7) {
                format.setFontSize(36.0f);
            } else {
                switch (sizeCount) {
                    case 2:
                        format.setFontSize(10.0f);
                        break;
                    case 3:
                        format.setFontSize(12.0f);
                        break;
                    case 4:
                        format.setFontSize(13.5f);
                        break;
                    case 5:
                        format.setFontSize(18.0f);
                        break;
                    case 6:
                        format.setFontSize(24.0f);
                        break;
                }
            }
        }
    }

    /**
     * ul sets DefBulleted and ol sets NumBulleted on the current format.
     */
    private void setListMode(boolean isBulleted, XNode node, TextFormat format)
            throws Exception {

        if (isBulleted)
            format.DefBulleted = true;
        else
            format.NumBulleted = true;
    }

    private void writeParagraph(XNode node) throws Exception {
        // Children of li, and the first node of a td cell, write into the paragraph that is
        // already open. A heading with no current paragraph always gets a new one.
        if (!ObjectSupport.equals(node.getParentNode().getLocalName(), "li")
                && (!StringSupport.equals(node.getParentNode().getLocalName(), "td",
                StringComparison.OrdinalIgnoreCase) || !isFirstNode(node)) || (isHeadingStyle() && m_currParagraph == null)) {
            addNewParagraph(node);
        }

        traverseParagraphTag(node);
    }

    /**
     * Heading1 to Heading7 count as headings, matched by the style's enum name.
     */
    private boolean isHeadingStyle() throws Exception {
        TextFormat format = getCurrentFormat();
        boolean isHeading = false;

        switch (format.Style.toString()) {
            case "Heading1":
            case "Heading2":
            case "Heading3":
            case "Heading4":
            case "Heading5":
            case "Heading6":
            case "Heading7":
                isHeading = true;
        }
        return isHeading;
    }

    private void applyParagraphStyle() throws Exception {
        TextFormat format = getCurrentFormat();
        if (m_currParagraph == null)
            return;
        if (format.Style.getEnumValue() != BuiltinStyle.Normal.getEnumValue()) {
            // The style count is taken before applying the style so the code can tell whether
            // applyStyle added a new style to the document.
            int stylesCount = m_currParagraph.getDocument().getStyles().getCount();
            m_currParagraph.applyStyle(format.Style, false);

            IWParagraphStyle paraStyle = m_currParagraph.getParaStyle();
            // Paragraph with built-in style won't have keep-with-next
            if (paraStyle.getParagraphFormat().getKeepFollow()) {
                paraStyle.getParagraphFormat().setKeepFollow(false);
            }
            // Heading styles other than Heading7 have to be bold text.
            if (isHeadingStyle()) {
                // If the heading style has not been changed then the style is build-in.
                // Instead of changing the paragraph style, just change the character formatting
                // directly.
                if (stylesCount == m_currParagraph.getDocument().getStyles().getCount()) {
                    if (!format.hasKey(2)) {
                        format.setBold(format.Style.getEnumValue() != BuiltinStyle.Heading7.getEnumValue());
                    }

                    if (!format.hasKey(4)) {
                        format.setItalic(false);
                    }
                } else {
                    boolean bold = format.Style.getEnumValue() != BuiltinStyle.Heading7.getEnumValue();
                    paraStyle.getCharacterFormat().setBold(bold);
                    paraStyle.getCharacterFormat().setBoldBidi(bold);

                    paraStyle.getCharacterFormat().setItalic(false);
                    paraStyle.getCharacterFormat().setItalicBidi(false);
                }
            }

        } else if (m_userStyle != null) {
            // Normal maps to the user style when one is set, otherwise to NormalWeb.
            m_currParagraph.applyStyle(m_userStyle, false);
        } else {
            m_currParagraph.applyStyle(BuiltinStyle.NormalWeb, false);
        }
    }

    private void applyParagraphFormat(XNode node) throws Exception {
        if (m_currParagraph != null) {

            // Div formatting is skipped for a table cell paragraph inside a div.
            if (!m_bIsInDiv || !m_currParagraph.getIsInCell()) {
                applyDivParagraphFormat(node);
            }

            WParagraphFormat pformat = m_currParagraph.getParagraphFormat();
            TextFormat format = getCurrentFormat();

            if (!StringSupport.equals(node.getName(), "th", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(node.getName(), "td",
                    StringComparison.OrdinalIgnoreCase)) {

                applyParagraphBorder(pformat, format);
            }
            // Borders are reset after use so the same borders are not applied again from this
            // format.
            format.Borders = new TableBorders();
            if (StringSupport.equals(node.getLocalName(), "dd", StringComparison.OrdinalIgnoreCase)) {
                m_currParagraph.getParagraphFormat()
                        .setPropertyValue(
                                2,
                                36.0f
                        );
            }

            if ((format.hasValue(10))) {
                pformat.setHorizontalAlignment(format.getTextAlign());
            }

            if (m_currParagraph.getIsInCell() && (format.hasValue(10))) {
                m_currParagraph.getParagraphFormat().setHorizontalAlignment(format.getTextAlign());
            }

            applyListFormatting(pformat, format, node);

            if ((format.hasValue(8))) {
                pformat.setLineSpacingRule(format.getLineSpacingRule());
                pformat.setPropertyValue(
                        52,
                        format.getLineHeight()
                );
            }

            if ((format.hasValue(25))) {
                pformat.setKeep(format.getKeepLinesTogether());
            }

            if ((format.hasValue(26))) {
                pformat.setKeepFollow(format.getKeepWithNext());
            }

            // Inside a table cell, the list indent is applied only when the paragraph already has
            // a list style.
            if (m_bIsWithinList) {
                if (!m_currParagraph.getIsInCell() || m_currParagraph
                        .getListFormat().getCurrentListStyle() != null)
                    pformat.setPropertyValue(
                            2,
                            adjustLeftIndentForList(node, format)
                    );
            } else {
                // Only positive left margins are applied to paragraphs outside lists.
                if ((format.hasValue(12))
                        && format.getLeftMargin() > 0) {
                    pformat.setPropertyValue(
                            2,
                            format.getLeftMargin()
                    );
                }
            }

            if ((format.hasValue(15))) {
                pformat.setPropertyValue(
                        5,
                        format.getTextIndent()
                );
            }

            if ((format.hasValue(14))) {
                pformat.setPropertyValue(
                        3,
                        format.getRightMargin()
                );
            }

            // When margins are not preserved, spacing falls back to auto, except in td cells and
            // preformatted text.
            if (isBottomMarginNeedToBePreserved(node, format)) {
                if ((format.hasValue(27))) {
                    pformat.setSpaceAfterAuto(format.getAfterSpaceAuto());
                } else {
                    pformat.setPropertyValue(
                            9,
                            format.getBottomMargin()
                    );
                    pformat.setSpaceAfterAuto(false);
                }
            } else if (!StringSupport.equals(node.getLocalName(), "td", StringComparison.OrdinalIgnoreCase) && !isPreTag) {
                pformat.setSpaceAfterAuto(true);
            }

            if (isTopMarginNeedToBePreserved(node, format)) {
                if ((format.hasValue(28))) {
                    pformat.setSpaceBeforeAuto(format.getBeforeSpaceAuto());
                } else {
                    pformat.setPropertyValue(
                            8,
                            format.getTopMargin()
                    );
                    pformat.setSpaceBeforeAuto(false);
                }
            } else if ((!StringSupport.equals(node.getLocalName(), "td", StringComparison.OrdinalIgnoreCase) && !isPreTag) || StringSupport.equals(node.getLocalName(), "p", StringComparison.OrdinalIgnoreCase)) {
                pformat.setSpaceBeforeAuto(true);
            }

            if ((format.hasValue(17))) {
                pformat.setPageBreakBefore(format.getPageBreakBefore());
                // A page break before also keeps the paragraph with the next one.
                pformat.setKeepFollow(true);
            }

            if ((format.hasValue(18))) {
                pformat.setPageBreakAfter(format.getPageBreakAfter());
            }

            if ((format.hasValue(22)))
                pformat.setWordWrap(format.getWordWrap());

            if ((format.hasValue(7))) {
                pformat.setBackColor(format.getBackColor().clone());
            }
            updateParaFormat(node, pformat);

            // Each blockquote level adds 36pt to the left indent, and list items are skipped.
            if (m_bIsInBlockquote && !StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase)) {
                pformat.setPropertyValue(
                        2,
                        getCurrentPara().getParagraphFormat().getLeftIndent()
                                + m_blockquoteLevel * 36f
                );
            }
            // A list item whose first child before any text is a ul gets another 36pt. Other
            // elements before the ul are passed over.
            if (StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase)) {
                for (Object nextItem2 : node.getChildNodes()) {
                    XNode childNode = (XNode) nextItem2;
                    if (StringSupport.equals(childNode.getLocalName(), "#text", StringComparison.OrdinalIgnoreCase)) {
                        break;
                    } else if (StringSupport.equals(childNode.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase)) {
                        pformat.setPropertyValue(
                                2,
                                getCurrentPara().getParagraphFormat().getLeftIndent()
                                        + 36.0f
                        );
                        break;
                    }
                }
            }
        }
    }

    /**
     * The left margin is reset on the format itself when this node has no inline margin-left, so
     * an inherited margin is not added to the list indent. For example, an inline margin-left of
     * 18 with 72 on top of the stack gives 90.
     */
    private float adjustLeftIndentForList(XNode node, TextFormat format) throws Exception {
        float leftIndent;
        if (!isDefinedInline(node, "margin-left"))
            format.setLeftMargin(0f);
        leftIndent = format.getLeftMargin() + (m_listLeftIndentStack.size() > 0 ? m_listLeftIndentStack.peek().floatValue() : 0f);
        return leftIndent;
    }

    /**
     * True when this node declares a bottom margin or padding inline. It is also true when the
     * node is the last child of a chain of nested divs and one of those divs declares one. The
     * walk stops at the first div that is not the last child of a div parent.
     */
    private boolean isBottomMarginNeedToBePreserved(XNode node, TextFormat format)
            throws Exception {
        if (format.hasKey(13)) {
            //If bottom margin is explicitly specified in div there is no need to check childs
            if (isDefinedInline(node, "margin-bottom") || isDefinedInline(node, "margin") || isDefinedInline(node, "padding")
                    || isDefinedInline(node, "padding-bottom"))
                return true;
            else {
                if (StringSupport.equals(node.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
                        && isLastNode(node)) {
                    XNode parentDivNode = node.getParentNode();
                    while (parentDivNode != null && StringSupport.equals(parentDivNode.getLocalName(), "div", StringComparison.OrdinalIgnoreCase)) {
                        if (isDefinedInline(parentDivNode, "margin-bottom") || isDefinedInline(parentDivNode, "margin") || isDefinedInline(parentDivNode, "padding")
                                || isDefinedInline(parentDivNode, "padding-bottom"))
                            return true;
                        else {
                            if (StringSupport.equals(parentDivNode.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
                                    && isLastNode(parentDivNode))
                                parentDivNode = parentDivNode.getParentNode();
                            else
                                return false;
                        }
                    }
                } else
                    return false;
            }
        }
        return false;
    }

    /**
     * Mirrors the bottom-margin check, using top margin or padding and first children instead of
     * last.
     */
    private boolean isTopMarginNeedToBePreserved(XNode node, TextFormat format)
            throws Exception {
        if (format.hasKey(11)) {
            //If top margin is explicitly specified in div there is no need to check childs
            if (isDefinedInline(node, "margin-top") || isDefinedInline(node, "margin") || isDefinedInline(node, "padding")
                    || isDefinedInline(node, "padding-top"))
                return true;
            else {
                if (StringSupport.equals(node.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
                        && isFirstNode(node)) {
                    XNode parentDivNode = node.getParentNode();
                    while (parentDivNode != null && StringSupport.equals(parentDivNode.getLocalName(), "div", StringComparison.OrdinalIgnoreCase)) {
                        if (isDefinedInline(parentDivNode, "margin-top") || isDefinedInline(parentDivNode, "margin") || isDefinedInline(parentDivNode, "padding")
                                || isDefinedInline(parentDivNode, "padding-top"))
                            return true;
                        else {
                            if (StringSupport.equals(parentDivNode.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
                                    && isFirstNode(parentDivNode))
                                parentDivNode = parentDivNode.getParentNode();
                            else
                                return false;
                        }
                    }
                } else
                    return false;
            }
        }
        return false;
    }

    /**
     * Whitespace and empty element siblings after the node don't count, but any text sibling does.
     */
    private boolean isLastNode(XNode node) throws Exception {
        // Whitespace and empty non-text siblings after the node are skipped.
        while (node.getNextSibling() != null) {
            if (node.getNextSibling().getNodeType().getEnumValue() == XmlNodeType.Whitespace
                    .getEnumValue()
                    || node.getNextSibling().getNodeType().getEnumValue() == XmlNodeType.SignificantWhitespace
                    .getEnumValue())
                node = node.getNextSibling();
            else if (node.getNextSibling().getNodeType().getEnumValue() == XmlNodeType.Text
                    .getEnumValue() || !isEmptyNode(node.getNextSibling()))
                return false;
            else
                node = node.getNextSibling();
        }
        return true;
    }

    private boolean isDefinedInline(XNode node, String attName) throws Exception {
        String style = "";
        if (node.getAttributes() != null) {
            if (node.getAttributes().getCount() > 0) {
                for (Object nextItem : node.getAttributes()) {
                    XAttribute attr = (XAttribute) nextItem;
                    if (StringSupport.equals(attr.getLocalName(), "style", StringComparison.OrdinalIgnoreCase)) {
                        style = getAttributeValue(node, "style");
                        // The style is split on both separators, so names and values alternate.
                        // For example "margin-left: 10pt; color:red" gives margin-left, 10pt,
                        // color, red, and only the even positions are compared.
                        String[] styleParams = StringSupport.split(style, new char[]{';', ':'});
                        int len = Array.getLength(styleParams);
                        // The bound len - 1 skips a trailing name with no value after it.
                        for (int i = 0; i < len - 1; i += 2) {
                            // Names are lowercased and trimmed, so attName has to be passed in
                            // lower case to match.
                            String paramName = StringSupport.trim(styleParams[i].toLowerCase());
                            if (ObjectSupport.equals(paramName, attName)) {
                                return true;
                            }
                        }
                    } else if (StringSupport.equals(attr.getLocalName(), attName, StringComparison.OrdinalIgnoreCase)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
