package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;

/**
 * Walks an XNode tree and appends paragraphs, text ranges, bookmarks, breaks and form fields to
 * m_bodyItems. A null m_currParagraph means the next content that needs one starts a new
 * paragraph.
 */
class HTMLConverterImpl implements IHtmlConverter {

    private BodyItemCollection m_bodyItems;
    private WParagraph m_currParagraph;
    private boolean isPreTag;
    private boolean checkFirstElement;
    private TextFormat currDivFormat;
    private boolean m_bIsInDiv;
    private boolean m_bIsInBlockquote;
    private int m_blockquoteLevel;
    private StackSupport<Float> m_listLeftIndentStack;
    private boolean m_bIsWithinList;
    private boolean isPreserveBreakForInvalidStyles;
    private int listCount;

    private void traverseTextWithinTag(XNode node, XNode prevNode) throws Exception {
        // When the current format asks for it, non-breaking spaces become plain spaces before any
        // text is appended.
        if (getCurrentFormat() != null && getCurrentFormat().getIsNonBreakingSpace() && node.getInnerText().contains(ControlChar.NonBreakingSpace))
            node.setInnerText(StringSupport.replace(node.getInnerText(), ControlChar.NonBreakingSpace, ControlChar.Space));
        // A text node right after a block element (heading, div, p, list, table, dt, dd) starts
        // its own paragraph. Inside pre, line breaks create paragraphs instead. With no open
        // paragraph, text directly in a span or blockquote also opens one, and so does the first
        // meaningful text in a div.
        if (isPargraphNeedToBeAdded(prevNode) && !isPreTag) {
            //if it is paragraph element, then we have to add new paragraph
            addNewParagraphToTextBody(node);
        } else if (m_currParagraph == null && ((StringSupport.equals(node.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase) && isFirstNode(node))
                || StringSupport.equals(node.getParentNode().getLocalName(), "span", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getParentNode().getLocalName(), "blockquote", StringComparison.OrdinalIgnoreCase))) {
            addNewParagraphToTextBody(node);
        }
        // A list tab only contributes a tab stop to the paragraph. Its text is never appended, and
        // it returns before the bookmark start is added.
        if (getCurrentFormat() != null && getCurrentFormat().getIsListTab()) {
            if (getCurrentFormat().getTabPosition() != 0 && m_currParagraph != null)
                m_currParagraph.getParagraphFormat().getTabs().addTab(getCurrentFormat().getTabPosition(), getCurrentFormat().getTabJustification(),
                        getCurrentFormat().getTabLeader());
            return;
        }
        // The parent's id becomes a bookmark placed around this text. An empty id adds no
        // bookmark.
        String bookmarkname = getAttributeValue(node.getParentNode(), "id");
        if (!ObjectSupport.equals(bookmarkname, "")) {
            getCurrentPara().appendBookmarkStart(bookmarkname);
        }
        // While a field is being built, the text belongs to the field and not to the paragraph.
        if (getIsPreviousItemFieldStart() || getCurrentField() != null) {
            parseField(node);
            return;
        } else if (isPreTag == true) {
            // Inside pre, a whitespace node that is just a line break starts a new paragraph only
            // when the node before it is a block element.
            if (node.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue() && node.getValue().equals(com.evdevex.docio.ControlChar.CrLf)) {
                boolean pres = isPargraphNeedToBeAdded(node.getPreviousSibling());
                if (pres) {
                    addNewParagraph(node);
                    applyTextFormatting(getCurrentPara().getBreakCharacterFormat());
                    applyParagraphFormat(node.getParentNode());
                }
            } else {
                String innerText = node.getInnerText();
                // Keep trailing empty entries so that only the final empty entry is dropped below
                String[] splittedtext = innerText.split(com.evdevex.docio.ControlChar.CrLf, -1);
                // Splitting with -1 keeps trailing empty entries, so text ending with the
                // separator leaves one extra empty entry. Dropping that last entry avoids an empty
                // paragraph. For example, "a", separator, "b", separator splits into ["a", "b",
                // ""] and is resized to ["a", "b"].
                if (innerText.endsWith(com.evdevex.docio.ControlChar.CrLf)) {
                    RefSupport<String[]> splittedtext_ref = new RefSupport<>(splittedtext);
                    ArraySupport.resize(splittedtext_ref, splittedtext_ref.getValue().length - 1);
                    splittedtext = splittedtext_ref.getValue();
                }
                // Text without a separator stays in the current paragraph. Otherwise the first
                // piece goes into the current paragraph and each later piece starts a new
                // paragraph that takes the paragraph style.
                if (!innerText.contains(com.evdevex.docio.ControlChar.CrLf)) {
                    IWTextRange tr = getCurrentPara().appendText(node.getInnerText());
                    applyTextFormatting(tr.getCharacterFormat());
                    applyTextFormatting(getCurrentPara().getBreakCharacterFormat());
                    applyParagraphFormat(node.getParentNode());
                } else {
                    String value = splittedtext[0];
                    if (isTabText(value)) {
                        value = "\t";
                    }
                    IWTextRange tr = getCurrentPara().appendText(value);
                    applyTextFormatting(tr.getCharacterFormat());
                    applyTextFormatting(getCurrentPara().getBreakCharacterFormat());
                    applyParagraphFormat(node.getParentNode());
                    for (int i = 1; i < splittedtext.length; i++) {
                        addNewParagraph(node);
                        applyParagraphStyle();
                        value = splittedtext[i];
                        if (isTabText(value)) {
                            value = "\t";
                        }
                        tr = getCurrentPara().appendText(value);
                        applyTextFormatting(tr.getCharacterFormat());
                        applyTextFormatting(getCurrentPara().getBreakCharacterFormat());
                        applyParagraphFormat(node.getParentNode());
                    }
                }
            }
        } else {
            String text = removeNewLineCharacter(node.getInnerText());

            //The text inside title tag should be in Document Properties
            if (StringSupport.equals(node.getParentNode().getLocalName(), "title", StringComparison.OrdinalIgnoreCase))
                m_bodyItems.getDocument().getBuiltinDocumentProperties().setTitle(text);
            else if (ObjectSupport.equals(node.getParentNode().getLocalName(), "body") && node.getPreviousSibling() == null) {
                String value = text;
                if (isTabText(node.getInnerText())) {
                    value = "\t";
                }
                IWTextRange tr = getCurrentPara().appendText(value);
                applyTextFormatting(tr.getCharacterFormat());
            } else {
                if (ObjectSupport.equals(node.getParentNode().getLocalName(), "p") && checkFirstElement) {
                    addNewParagraph(node);
                    checkFirstElement = true;
                }
                // checking for the scenario where the text is not within the 'p', 'span' etc. and only inside 'body'.
                if (ObjectSupport.equals(node.getParentNode().getLocalName(), "body")) {
                    applyParagraphStyle();
                }
                if (isTabText(node.getInnerText())) {
                    IWTextRange tr = getCurrentPara().appendText("\t");
                    applyTextFormatting(tr.getCharacterFormat());
                } else if (!ObjectSupport.equals(text, "") && !(ObjectSupport.equals(text, " ") && ObjectSupport.equals(node.getParentNode().getLocalName(), "br"))) {
                    String value = text;
                    if (isTabText(node.getInnerText())) {
                        value = "\t";
                    }
                    IWTextRange tr = getCurrentPara().appendText(value);
                    applyTextFormatting(tr.getCharacterFormat());
                }
                // Span styles change the character format, so their paragraph-level parts are
                // copied to the paragraph separately.
                if (ObjectSupport.equals(node.getParentNode().getLocalName(), "span")) {
                    //the style attribute of span will be update the format but we have to update the paragraph format also
                    applySpanParagraphFormat();
                }
            }
        }
        if (!ObjectSupport.equals(bookmarkname, "")) {
            getCurrentPara().appendBookmarkEnd(bookmarkname);
        }
    }

    private boolean isTabText(String text) throws Exception {
        // Text made only of non-breaking spaces, spaces, '.', '_' or '-' is treated as a single
        // tab, but only inside an inline-block with a non-zero tab width. For example, "....."
        // becomes "\t". Null or empty text is never a tab.
        if (!StringSupport.isNullOrEmpty(text) && (ObjectSupport.equals(StringSupport.trim(text, ControlChar.NonBreakingSpaceChar, ControlChar.SpaceChar, '.', '_', '-'), ""))
                && this.getCurrentFormat() != null && this.getCurrentFormat().getTabWidth() != 0 && this.getCurrentFormat().getIsInlineBlock()) {
            return true;
        }
        return false;
    }

    private void addNewParagraphToTextBody(XNode node) throws Exception {
        addNewParagraph(node);
        // Each blockquote level adds 36 to the existing left indent, using the same property key
        // that applySpanParagraphFormat sets from the left margin. At level 2, a paragraph with
        // indent 10 ends up at 82.
        if (m_bIsInBlockquote)
            getCurrentPara().getParagraphFormat().setPropertyValue(2, getCurrentPara().getParagraphFormat().getLeftIndent()
                    + m_blockquoteLevel * 36);
    }

    private void applySpanParagraphFormat() throws Exception {
        if (getCurrentPara() != null) {
            WParagraphFormat paraformat = getCurrentPara().getParagraphFormat();
            TextFormat format = getCurrentFormat();
            if (format.hasValue(10)) {
                paraformat.setHorizontalAlignment(format.getTextAlign());
            }
            if (format.hasValue(8)) {
                paraformat.setLineSpacingRule(format.getLineSpacingRule());
                paraformat.setPropertyValue(52, format.getLineHeight());
            }
            // In a list, the left margin is offset by the innermost list indent, and an empty
            // stack adds 0. For example, a margin of 10 with 36 on top of the stack gives 46.
            // Outside a list, the margin is applied only when it was set explicitly.
            if (m_bIsWithinList && (!m_currParagraph.getIsInCell() || m_currParagraph.getListFormat().getCurrentListStyle() != null))
                paraformat.setPropertyValue(2, format.getLeftMargin() + (m_listLeftIndentStack.size() > 0 ? m_listLeftIndentStack.peek() : 0));
            else if (format.hasValue(12))
                paraformat.setPropertyValue(2, format.getLeftMargin());
            if (format.hasValue(15))
                paraformat.setPropertyValue(5, format.getTextIndent());
            if (format.hasValue(14))
                paraformat.setPropertyValue(3, format.getRightMargin());
            // A page break before the paragraph also keeps it with the next paragraph.
            if (format.hasValue(17)) {
                paraformat.setPageBreakBefore(format.getPageBreakBefore());
                paraformat.setKeepFollow(true);
            }
            if (format.hasValue(18))
                paraformat.setPageBreakAfter(format.getPageBreakAfter());
            if (format.hasValue(22))
                paraformat.setWordWrap(format.getWordWrap());
            //Tab
            if (format.getTabPosition() != 0) {
                paraformat.getTabs().addTab(format.getTabPosition(), format.getTabJustification(), format.getTabLeader());
            }

        }
    }

    private boolean isPargraphNeedToBeAdded(XNode node) throws Exception {
        if (node != null && (StringSupport.equals(node.getLocalName(), "dt", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "dd", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(node.getLocalName(), "h1", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "h2", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "h3", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "h4", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(node.getLocalName(), "h5", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "h6", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "div", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "p", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "table", StringComparison.OrdinalIgnoreCase)))
            return true;
        return false;
    }

    private String removeWhiteSpacesAtParagraphBegin(String text, WParagraph CurrentPara) throws Exception {
        // Leading spaces are trimmed only when nothing precedes them on the line, meaning the
        // paragraph has no text yet or its last item is a break.
        if (startsWithExt(text, " ")) {
            if (CurrentPara.getChildEntities().getLastItem() != null && CurrentPara.getChildEntities().getLastItem().getEntityType().getEnumValue() == EntityType.Break.getEnumValue())
                text = StringSupport.trimStart(text);
            else if (ObjectSupport.equals(CurrentPara.getText(), "") || CurrentPara.getText() == null)
                text = StringSupport.trimStart(text);

        }
        return text;
    }

    private void addNewParagraph(XNode node) throws Exception {
        m_currParagraph = new WParagraph(m_bodyItems.getDocument());
        m_bodyItems.add(m_currParagraph);

        // Paragraphs created inside pre, other than those for a p element, start with property 8
        // set to 0.
        if (isPreTag && !StringSupport.equals(node.getLocalName(), "p", StringComparison.OrdinalIgnoreCase)) {
            m_currParagraph.getParagraphFormat().setPropertyValue(8, 0f);
        }

        // Apply paragraph level formatting of <div> to <p> which is inside div.
        if (this.currDivFormat != null && (!m_bIsInDiv || !m_currParagraph.getIsInCell() || nodeIsInDiv(node))) {
            this.applyDivParagraphFormat(node);
        }
    }

    private boolean nodeIsInDiv(XNode node) throws Exception {
        XNode parent = node.getParentNode();
        // The search stops at the nearest td or th, so a div enclosing the whole table does not
        // count.
        while (parent != null && !StringSupport.equals(parent.getLocalName(), "td", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(parent.getLocalName(), "th", StringComparison.OrdinalIgnoreCase)) {
            if (StringSupport.equals(parent.getLocalName(), "div", StringComparison.OrdinalIgnoreCase)) {
                return true;
            }
            parent = parent.getParentNode();
        }
        return false;
    }

    private void traverseParagraphTag(XNode node) throws Exception {
        applyParagraphStyle();
        applyParagraphFormat(node);
        // The break character is formatted before the children are traversed, so it carries the
        // paragraph's own formatting.
        if (m_currParagraph != null)
            applyTextFormatting(m_currParagraph.getBreakCharacterFormat());
        traverseChildNodes(node.getChildNodes());
    }

    //Checks whether the node is first valid node or not.
    private boolean isFirstNode(XNode node) throws Exception {
        // Whitespace siblings and empty non-text elements are skipped. Any earlier text or
        // non-empty element means this is not the first node.
        while (node.getPreviousSibling() != null) {
            if (node.getPreviousSibling().getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue() || node.getPreviousSibling().getNodeType().getEnumValue() == XmlNodeType.SignificantWhitespace.getEnumValue())
                node = node.getPreviousSibling();
            else if (node.getPreviousSibling().getNodeType().getEnumValue() != XmlNodeType.Text.getEnumValue() && isEmptyNode(node.getPreviousSibling()))
                node = node.getPreviousSibling();
            else
                return false;
        }
        return true;
    }

    private void parseTags(XNode node) throws Exception {
        // The tag name is lowercased, so the matching below ignores case.
        String tagName = node.getName().toLowerCase();
        switch (tagName) {
            case "dir":
            case "body":
                traverseChildNodes(node.getChildNodes());
                break;
            case "p":
                parseParagraphTag(node);
                break;

            case "li":
            case "dt":
            case "dd":
            case "lh":

                // listCount tracks nested li depth. m_bIsWithinList is cleared only when the
                // outermost li closes.
                if (ObjectSupport.equals(tagName, "li")) {
                    m_bIsWithinList = true;
                    listCount++;
                }
                boolean stylePresent = parseStyle(node);
                writeParagraph(node);
                leaveStyle(stylePresent);
                if (ObjectSupport.equals(tagName, "li")) {
                    listCount--;
                    if (listCount == 0) {
                        m_bIsWithinList = false;
                    }
                }
                // Clearing the paragraph makes whatever follows the item start a new paragraph.
                m_currParagraph = null;
                break;
            case "div":
                onDivBegin(node);
                traverseChildNodes(node.getChildNodes());
                onDivEnd();
                break;
            case "h1":
            case "h2":
            case "h3":
            case "h4":
            case "h5":
            case "h6":
            case "h7":

                // Headings with no content are skipped entirely, including their style.
                if (!isEmptyNode(node))
                {
                    TextFormat tf = ensureStyle(node);
                    parseHeadingTag(tf, node);
                }
                break;
            case "table":
                onTableBegin();
                parseTable(node);
                onTableEnd();
                break;
            case "img":
                ensureStyle(node);
                writeImage(node);
                leaveStyle(true);
                //update the layout info of the paragraph break character
                if (m_currParagraph != null)
                    applyTextFormatting(m_currParagraph.getBreakCharacterFormat());
                break;
            case "a":
                {
                    String bkName = "";
                    ensureStyle(node);
                    // An id takes precedence over a name as the bookmark name.
                    if (isDefinedInline(node, "id")) {
                        bkName = getAttributeValue(node, "id");
                    } else if (isDefinedInline(node, "name")) {
                        bkName = getAttributeValue(node, "name");
                    }

                    // An anchor with no href and no target but with a name becomes a bookmark
                    // around its children. Every other anchor becomes a hyperlink.
                    if (ObjectSupport.equals(getAttributeValue(node, "href"), "") && ObjectSupport.equals(getAttributeValue(node, "target"), "") && !ObjectSupport.equals(bkName, "")) {
                        getCurrentPara().appendBookmarkStart(bkName);
                        traverseChildNodes(node.getChildNodes());
                        getCurrentPara().appendBookmarkEnd(bkName);
                    } else {
                        writeHyperlink(node);
                    }
                    leaveStyle(true);
                    //update the layout info of the paragraph break character
                    if (m_currParagraph != null)
                        applyTextFormatting(m_currParagraph.getBreakCharacterFormat());
                }
                break;
            case "br":
                {
                    boolean isStylePresent = parseStyle(node);
                    // A br that carries a page-break attribute adds no line break, though its
                    // style is still pushed and popped.
                    if (!isDefinedInline(node, "page-break-before") && !isDefinedInline(node, "page-break-after") && !isDefinedInline(node, "page-break-inside")) {
                        Break brk = getCurrentPara().appendBreak(BreakType.LineBreak);
                        traverseChildNodes(node.getChildNodes());
                        String attrValue = getAttributeValue(node, "clear");
                        // Clearing floats, or a break inside a span when invalid styles keep their
                        // breaks, marks the break so it is not removed later.
                        if ((ObjectSupport.equals(attrValue, "all") || ObjectSupport.equals(attrValue, "left") || ObjectSupport.equals(attrValue, "right")) || (StringSupport.equals(node.getParentNode().getLocalName(), "span", StringComparison.OrdinalIgnoreCase) && isPreserveBreakForInvalidStyles)) {
                            brk.getHtmlToDocLayoutInfo().setRemoveLineBreak(false);
                        }
                    }
                    leaveStyle(isStylePresent);
                    break;
                }
            case "blockquote":
                onBlockquoteBegin(node);
                //traverse child nodes
                traverseChildNodes(node.getChildNodes());
                onBlockquoteEnd();
                break;
            case "title":

                traverseChildNodes(node.getChildNodes());
                break;
            // The content of form and script elements is dropped, and their children are not
            // visited.
            case "form":
                break;
            case "script":
                break;
            case "style":
                //CSS : <style> block
                {
                    parseCssStyle(node);
                }
                break;
            case "select":
            case "input":
                //Type of input elements can be 'text', 'checkbox'
                parseFormField(node);
                break;
            default:
                parseFormattingTags(node);
                break;
        }
    }

    /**
     * To parse 'input' and 'select' tags.
     */
    private void parseFormField(XNode node) throws Exception {
        if (m_currParagraph == null) {
            addNewParagraphToTextBody(node);
        }
        //Inserting the formfield..

        int fieldType = -1;

        // Input types other than checkbox and text keep fieldType -1. insertFormField then returns
        // null and nothing is inserted.
        if (StringSupport.equals(node.getName(), "select", StringComparison.OrdinalIgnoreCase))
            fieldType = FormFieldType.DropDown.getEnumValue();
        else if (StringSupport.equals(node.getName(), "input", StringComparison.OrdinalIgnoreCase)) {

            if (StringSupport.equals(getAttributeValue(node, "type"), "checkbox", StringComparison.OrdinalIgnoreCase))
                fieldType = FormFieldType.CheckBox.getEnumValue();
            else if (StringSupport.equals(getAttributeValue(node, "type"), "text", StringComparison.OrdinalIgnoreCase))
                fieldType = FormFieldType.TextInput.getEnumValue();
        }
        WFormField formField = this.insertFormField(node, fieldType);

        // Do not process unknown or unsupported form field type
        if (formField == null)
            return;

        //set properties for form field.
        switch (formField.getFormFieldType().toString()) {
            case "DropDown":
                parseDropDownField(node, (WDropDownFormField) ObjectSupport.instanceOf(formField, WDropDownFormField.class));
                break;
            case "CheckBox":
                WCheckBox checkbox = (WCheckBox) ObjectSupport.instanceOf(formField, WCheckBox.class);
                boolean ispresent = parseCheckBoxProperties(node, checkbox);
                applyTextFormatting(checkbox.getCharacterFormat());
                leaveStyle(ispresent);
                break;
            default:
                String formFieldText = getAttributeValue(node, "value");
                if (!ObjectSupport.equals(formFieldText, ""))
                    ((WTextFormField) ObjectSupport.instanceOf(formField, WTextFormField.class)).setText(formFieldText);
                else
                    ((WTextFormField) ObjectSupport.instanceOf(formField, WTextFormField.class)).setText("\u2002\u2002\u2002\u2002\u2002");
                break;
        }
        // Completion is reported for the last item in the paragraph, which is the item just
        // appended for this field.
        getCurrentPara().getItems().onInsertFormFieldComplete(getCurrentPara().getItems().getCount() - 1, formField);
    }

    /**
     * Parses the checkbox properties.
     */
    private boolean parseCheckBoxProperties(XNode node, WCheckBox checkbox) throws Exception {
        checkbox.setChecked(this.isNodeContainAttribute(node, "checked"));
        String style = this.getAttributeValue(node, "style");

        // With no inline style and no CSS, no style is pushed and false is returned, so the
        // caller's leaveStyle(false) pops nothing. Otherwise addStyle pushes one style that the
        // caller must pop.
        if (style.length() == 0 && getCSSStyle() == null)
            return false;
        TextFormat textFormat = this.addStyle();
        String param_name, param_value;
        // Splitting on both ';' and ':' puts names at even indices and values at odd ones. For
        // example, "width:12px;height:12px" gives ["width", "12px", "height", "12px"]. A trailing
        // unpaired entry is ignored by the loop bound.
        String[] styleParams = StringSupport.split(style, new char[]{';', ':'});
        int len = styleParams.length;
        for (int i = 0; i < len - 1; i += 2) {
            param_name = StringSupport.trim(styleParams[i].toLowerCase());
            param_value = StringSupport.trim(styleParams[i + 1].toLowerCase());

            switch (param_name) {
                case "width":
                case "height":
                    // The size type is read from the whole style string, so it applies whether it
                    // comes before or after width and height.
                    if (style.contains("-sf-size-type")) {
                        String value = this.getStyleAttributeValue(style, "-sf-size-type");
                        checkbox.setSizeType(ObjectSupport.equals(value, "auto") ? CheckBoxSizeType.Auto : CheckBoxSizeType.Exactly);
                    }
                    // The size is set only for exact sizing. Width and height both set the same
                    // size, and the later one wins.
                    if (checkbox.getSizeType().getEnumValue() == CheckBoxSizeType.Exactly.getEnumValue())
                        checkbox.setCheckBoxSize((int) ConvertSupport.toSingle(this.extractValue(param_value)));
                    break;
                case "-sf-size-type":
                    // -sf-size-type was already handled, so it is kept out of the generic format
                    // parsing.
                    break;

                default:
                    this.getFormat(textFormat, param_name, param_value, node);
                    break;
            }
        }

        // CSS rules are applied after the inline declarations.
        this.findCSSstyleItem(node, textFormat);
        return true;
    }

    /**
     * Inserts the form field in paragraph.
     */
    private WFormField insertFormField(XNode node, int fieldType) throws Exception {
        // Get field name of field.
        String formFieldName = getAttributeValue(node, "name");
        WFormField formField = null;

        // Create form field based on its type.
        if (fieldType == FormFieldType.DropDown.getEnumValue()) {
            // Only dropdown, checkbox and text input create a field. Any other type returns null
            // and skips onInsertFormField.
            formField = (WFormField) ObjectSupport.instanceOf(getCurrentPara().appendField(formFieldName, FieldType.FieldFormDropDown), WFormField.class);
        } else if (fieldType == FormFieldType.CheckBox.getEnumValue()) {
            formField = (WFormField) ObjectSupport.instanceOf(getCurrentPara().appendField(formFieldName, FieldType.FieldFormCheckBox), WFormField.class);
        } else if (fieldType == FormFieldType.TextInput.getEnumValue()) {
            formField = (WFormField) ObjectSupport.instanceOf(getCurrentPara().appendField(formFieldName, FieldType.FieldFormTextInput), WFormField.class);
        }

        // Do not process unknown or unsupported form field type
        if (formField != null)
            this.onInsertFormField(formField);
        return formField;
    }


}
