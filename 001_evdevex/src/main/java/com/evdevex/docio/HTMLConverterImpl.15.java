package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

class HTMLConverterImpl implements IHtmlConverter {

    /**
     * Parses the CSS style.
     *
     * @param node the node object
     */
    private void parseCssStyle(XNode node) throws Exception {
        // Style element text; an empty string skips all parsing.
        String innerText = node.getInnerText();
        char[] delimitor = new char[]{'}'};
        if (!ObjectSupport.equals(innerText, "")) {
            innerText = StringSupport.trim(innerText);
            // Each chunk ending at '}' holds one rule; empty chunks are dropped.
            // "p{color:red}.a{x:y}" gives "p{color:red" and ".a{x:y".
            String[] split = StringSupport.split(innerText, delimitor, StringSplitOptions.RemoveEmptyEntries);
            for (int i = 0; i < Array.getLength(split); i++) {
                String[] temp = StringSupport.split(split[i], '{');
                // A chunk with no '{' ends parsing of the whole block, so later rules are not
                // read.
                if (Array.getLength(temp) < 2) {
                    return;
                }
                // Selector and declarations are both lower-cased; the find*Selector lookups
                // lower-case their keys to match.
                temp[0] = StringSupport.trim(temp[0]).toLowerCase();
                temp[1] = StringSupport.trim(temp[1]).toLowerCase();
                if (!StringSupport.isNullOrEmpty(temp[0])) {

                    CSSStyleItem.CssStyleType styleType = findCSSselectorType(temp[0]);
                    // Selectors of type None are skipped; the remaining rules are still parsed.
                    if (styleType.getEnumValue() == CSSStyleItem.CssStyleType.None.getEnumValue())
                        continue;

                    // Strips the leading '#' or '.' so the stored name matches the raw id or class
                    // attribute. ".note" is stored as "note".
                    temp[0] = styleType.getEnumValue() == CSSStyleItem.CssStyleType.ClassSelector.getEnumValue()
                            || styleType.getEnumValue() == CSSStyleItem.CssStyleType.IdSelector.getEnumValue()
                            ? temp[0].substring(1) : temp[0];

                    if (styleType.getEnumValue() == CSSStyleItem.CssStyleType.GroupingSelector.getEnumValue()) {
                        // Each name in a group is stored as its own element selector. "h1,p" gives
                        // separate items "h1" and "p", each getting the same declarations.
                        String[] groupingSelector = StringSupport.split(temp[0], ',');
                        for (int j = 0; j < Array.getLength(groupingSelector); j++) {
                            CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(groupingSelector[j], CSSStyleItem.CssStyleType.ElementSelector);
                            // An existing item with the same name and type is reused, so repeated
                            // rules merge their declarations into it.
                            if (styleItem == null) {
                                styleItem = new CSSStyleItem();
                                this.getCSSStyle().getStyleCollection().add(styleItem);
                            }
                            styleItem.setStyleName(groupingSelector[j]);
                            styleItem.setStyleType(CSSStyleItem.CssStyleType.ElementSelector);
                            parseCSSTextFormatValue(temp[1], styleItem);
                        }
                    } else {
                        CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(temp[0], styleType);
                        // An existing item with the same name and type is reused, so a repeated
                        // selector adds to or updates its declarations instead of creating a
                        // duplicate.
                        if (styleItem == null) {
                            styleItem = new CSSStyleItem();
                            this.getCSSStyle().getStyleCollection().add(styleItem);
                        }
                        styleItem.setStyleName(temp[0]);
                        styleItem.setStyleType(styleType);
                        parseCSSTextFormatValue(temp[1], styleItem);
                    }
                }
            }
        }
    }

    /**
     * Finds the CSS selector type.
     *
     * @param selectorName the selector name
     */
    private CSSStyleItem.CssStyleType findCSSselectorType(String selectorName) throws Exception {
        // Starting value kept when no branch matches.
        CSSStyleItem.CssStyleType styleType = CSSStyleItem.CssStyleType.valueOf(0);
        String[] selector = StringSupport.split(selectorName, ' ');

        // Id and class prefixes are tested first, so "#a > b" counts as an id selector. The
        // combinator tests that follow run in a fixed order: '>' beats '~', '~' beats '+', '+'
        // beats ',', and ',' beats a space. "h1, p" is therefore grouping, not descendant.
        if (startsWithExt(selectorName, "#")) {
            styleType = CSSStyleItem.CssStyleType.IdSelector;
        } else if (startsWithExt(selectorName, ".")) {
            styleType = CSSStyleItem.CssStyleType.ClassSelector;
        } else if (selectorName.contains(">")) {
            styleType = CSSStyleItem.CssStyleType.ChildSelector;
        } else if (selectorName.contains("~")) {
            styleType = CSSStyleItem.CssStyleType.GeneralSiblingSelector;
        } else if (selectorName.contains("+")) {
            styleType = CSSStyleItem.CssStyleType.AdjacentSiblingSelector;
        } else if (selectorName.contains(",")) {
            styleType = CSSStyleItem.CssStyleType.GroupingSelector;
        } else if (selectorName.contains(" ")) {
            styleType = CSSStyleItem.CssStyleType.DescendantSelector;
        } else if (Array.getLength(selector) == 1) {

            styleType = CSSStyleItem.CssStyleType.ElementSelector;
        }

        return styleType;
    }

    /**
     * Finds the CSS style item.
     *
     * @param node       the XNode
     * @param textFormat the text format object
     */
    private void findCSSstyleItem(XNode node, TextFormat textFormat) throws Exception {
        // The order sets precedence. applyCSSStyle fills only properties that are not yet set, so
        // the first match wins: id, then class, then descendant, then element, then child.
        // Important values are written right after each match, so a later selector's important
        // value replaces an earlier one.
        if (this.getCSSStyle() != null) {
            findIDSelector(textFormat, node);
            findClassSelector(textFormat, node);
            findDescendantSelector(textFormat, node);
            findElementSelector(textFormat, node);
            findChildSelector(textFormat, node);
        }
    }

    private void findIDSelector(TextFormat textFormat, XNode node) throws Exception {
        String attrValue = getAttributeValue(node, "id");
        if (!StringSupport.isNullOrEmpty(attrValue)) {
            // Lower-cased to match the lower-cased names stored by parseCssStyle.
            CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(attrValue.toLowerCase(), CSSStyleItem.CssStyleType.IdSelector);
            if (styleItem != null) {
                this.applyCSSStyle(textFormat, node, styleItem);
                this.applyImportantCSSStyle(textFormat, node, styleItem);
            }
        }
    }

    private void findClassSelector(TextFormat textFormat, XNode node) throws Exception {
        String attrValue = getAttributeValue(node, "class");
        if (!StringSupport.isNullOrEmpty(attrValue)) {
            // The whole class attribute is one lookup key, so class="a b" is searched as the
            // single name "a b". It is lower-cased to match the lower-cased names stored by
            // parseCssStyle.
            CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(attrValue.toLowerCase(), CSSStyleItem.CssStyleType.ClassSelector);
            if (styleItem != null) {
                this.applyCSSStyle(textFormat, node, styleItem);
                this.applyImportantCSSStyle(textFormat, node, styleItem);
            }
        }
    }

    private void findDescendantSelector(TextFormat textFormat, XNode node) throws Exception {
        for (int i = 0; i < this.getCSSStyle().getStyleCollection().getCount(); i++) {
            XNode tempNode = node;
            CSSStyleItem cssItem = (CSSStyleItem) this.getCSSStyle().getStyleCollection().get(i);
            if (cssItem.getStyleType().getEnumValue() == CSSStyleItem.CssStyleType.DescendantSelector.getEnumValue()) {
                String[] temp = StringSupport.split(cssItem.getStyleName(), ' ');
                // Matches the selector parts from the last one against the node and its parents.
                for (int j = 0; j < Array.getLength(temp); j++) {
                    // Parts are compared from the last one upward. For "div p", "p" must equal
                    // this node's name and "div" its parent's name, ignoring case. The first
                    // mismatch stops this item.
                    if (StringSupport.equals(temp[Array.getLength(temp) - j - 1], tempNode.getName(), StringComparison.OrdinalIgnoreCase) == false)
                        break;
                    // At the root the walk does not move, so any remaining parts are compared
                    // against the root node again.
                    if (tempNode.getParentNode() != null)
                        tempNode = tempNode.getParentNode();
                    // The style is applied only after every part has matched.
                    if ((Array.getLength(temp) - 1) == j) {
                        this.applyCSSStyle(textFormat, node, cssItem);
                        this.applyImportantCSSStyle(textFormat, node, cssItem);
                    }
                }
            }
        }
    }

    private void findElementSelector(TextFormat textFormat, XNode node) throws Exception {
        // Element names are lower-cased to match the stored selector names.
        CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(node.getName().toLowerCase(), CSSStyleItem.CssStyleType.ElementSelector);
        if (styleItem != null) {
            this.applyCSSStyle(textFormat, node, styleItem);
            this.applyImportantCSSStyle(textFormat, node, styleItem);
        }
    }

    private void findChildSelector(TextFormat textFormat, XNode node) throws Exception {
        if (node.getParentNode() != null) {
            // The lookup key is the parent and child names joined with no separator, lower-cased.
            // A "div" parent and "p" child look up "divp".
            CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(StringSupport.concat(node.getParentNode().getName().toLowerCase(), node.getName().toLowerCase()), CSSStyleItem.CssStyleType.ChildSelector);
            if (styleItem != null) {
                this.applyCSSStyle(textFormat, node, styleItem);
                this.applyImportantCSSStyle(textFormat, node, styleItem);
            }
        }
    }

    /**
     * Apply CSS Style
     *
     * @param textFormat the text format object
     * @param node       the xnode object
     * @param styleItem  the CSS style item
     */
    private void applyCSSStyle(TextFormat textFormat, XNode node, CSSStyleItem styleItem) throws Exception {


        // Normal declarations never overwrite a property that already has a value. Each hasValue
        // index guards the setter in its own case and must stay in step with TextFormat's keys.
        Iterator iterator = styleItem.getPropertiesHash().iterator();
        while (iterator.hasNext()) {
            Object pairObject = iterator.next();

            Map.Entry<CSSStyleItem.TextFormatKey, Object> pair = (Map.Entry<CSSStyleItem.TextFormatKey, Object>) pairObject;

            // Cases are matched on the key's name. Padding, border and line-height keys fall to
            // default here and take effect only as important declarations.
            switch (pair.getKey().toString()) {
                case "FontSize":

                    if (!textFormat.hasValue(0))
                        textFormat.setFontSize(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "FontFamily":

                    if (!textFormat.hasValue(1))
                        textFormat.setFontFamily(ConvertSupport.toString(pair.getValue()));
                    break;
                case "FontWeight":

                    if (!textFormat.hasValue(2))
                        textFormat.setBold(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Display":

                    if (!textFormat.hasValue(23))
                        textFormat.setHidden(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "WhiteSpace":

                    if (!textFormat.hasValue(21))
                        textFormat.setIsPreserveWhiteSpace(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "AllCaps":

                    if (!textFormat.hasValue(20))
                        textFormat.setAllCaps(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "LetterSpacing":

                    if (!textFormat.hasValue(19))
                        textFormat.setCharacterSpacing(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "Italic":

                    if (!textFormat.hasValue(4))
                        textFormat.setItalic(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Strike":

                    if (!textFormat.hasValue(5))
                        textFormat.setStrike(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Underline":

                    if (!textFormat.hasValue(3))
                        textFormat.setUnderline(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "TextAlign":

                    // The stored value must be something HorizontalAlignment.valueOf accepts.
                    if (!textFormat.hasValue(10))
                        textFormat.setTextAlign(HorizontalAlignment.valueOf(pair.getValue()));
                    break;
                case "FontColor":

                    // The value is cast to ColorSupport, so colour entries must hold ColorSupport
                    // instances.
                    if (!textFormat.hasValue(6))
                        textFormat.setFontColor(((ColorSupport) pair.getValue()).clone());
                    break;
                case "BackColor":

                    if (!textFormat.hasValue(7))
                        textFormat.setBackColor(((ColorSupport) pair.getValue()).clone());
                    break;
                case "TextIndent":

                    if (!textFormat.hasValue(15))
                        textFormat.setTextIndent(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "LeftMargin":

                    if (!textFormat.hasValue(12))
                        textFormat.setLeftMargin(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "RightMargin":

                    if (!textFormat.hasValue(14))
                        textFormat.setRightMargin(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "TopMargin":

                    if (!textFormat.hasValue(11))
                        textFormat.setTopMargin(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "BottomMargin":

                    if (!textFormat.hasValue(13))
                        textFormat.setBottomMargin(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "PageBreakBefore":

                    if (!textFormat.hasValue(17))
                        textFormat.setPageBreakBefore(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "PageBreakAfter":

                    if (!textFormat.hasValue(18))
                        textFormat.setPageBreakAfter(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Apply important CSS style
     *
     * @param textFormat the text format object
     * @param node       the xnode object
     * @param styleItem  the CSS style item
     */
    private void applyImportantCSSStyle(TextFormat textFormat, XNode node, CSSStyleItem styleItem) throws Exception {
        // Important declarations are written without checking hasValue, so they replace values set
        // by earlier matches or by other selectors.
        Iterator iterator = styleItem.getImportantPropertiesHash().iterator();
        while (iterator.hasNext()) {
            Object pairObject = iterator.next();
            Map.Entry<CSSStyleItem.TextFormatImportantKey, Object> pair = (Map.Entry<CSSStyleItem.TextFormatImportantKey, Object>) pairObject;


            switch (pair.getKey().toString()) {
                case "FontSize":

                    textFormat.setFontSize(ConvertSupport.toSingle(pair.getValue()));
                    break;

                case "FontFamily":

                    textFormat.setFontFamily(ConvertSupport.toString(pair.getValue()));
                    break;
                case "FontWeight":

                    textFormat.setBold(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Display":

                    textFormat.setHidden(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "WhiteSpace":

                    textFormat.setIsPreserveWhiteSpace(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "AllCaps":

                    // Unlike the other important properties, AllCaps is still skipped once a value
                    // is present.
                    if (!textFormat.hasValue(20))
                        textFormat.setAllCaps(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "LetterSpacing":

                    textFormat.setCharacterSpacing(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "Italic":

                    textFormat.setItalic(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Strike":

                    textFormat.setStrike(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Underline":

                    textFormat.setUnderline(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "TextAlign":

                    textFormat.setTextAlign(HorizontalAlignment.valueOf(pair.getValue()));
                    break;
                case "FontColor":
                    {
                        textFormat.setFontColor(((ColorSupport) pair.getValue()).clone());
                        break;
                    }
                case "BackColor":
                    {
                        textFormat.setBackColor(((ColorSupport) pair.getValue()).clone());
                        break;
                    }
                case "TextIndent":
                    {
                        textFormat.setTextIndent(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "LeftMargin":
                    {
                        textFormat.setLeftMargin(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "RightMargin":
                    {
                        textFormat.setRightMargin(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "TopMargin":
                    {
                        textFormat.setTopMargin(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "BottomMargin":
                    {
                        textFormat.setBottomMargin(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "PaddingLeft":
                    {
                        // Padding maps to the spacing fields of Borders.
                        textFormat.Borders.LeftSpace = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "PaddingRight":
                    {
                        textFormat.Borders.RightSpace = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "PaddingTop":
                    {
                        textFormat.Borders.TopSpace = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "PaddingBottom":
                    {
                        textFormat.Borders.BottomSpace = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "PageBreakBefore":
                    {
                        textFormat.setPageBreakBefore(ConvertSupport.toBoolean(pair.getValue()));
                        break;
                    }
                case "PageBreakAfter":
                    {
                        textFormat.setPageBreakAfter(ConvertSupport.toBoolean(pair.getValue()));
                        break;
                    }
                case "BorderBottomColor":
                    {
                        // The value is cast to ColorSupport, so border colour entries must hold
                        // ColorSupport instances.
                        textFormat.Borders.BottomColor = ((ColorSupport) pair.getValue()).clone();
                        break;
                    }
                case "BorderBottomWidth":
                    {
                        textFormat.Borders.BottomWidth = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "BorderBottomStyle":
                    {
                        // The stored value must be something BorderStyle.valueOf accepts.
                        textFormat.Borders.BottomStyle = BorderStyle.valueOf(pair.getValue());
                        break;
                    }
                case "BorderTopColor":
                    {
                        textFormat.Borders.TopColor = ((ColorSupport) pair.getValue()).clone();
                        break;
                    }
                case "BorderTopWidth":
                    {
                        textFormat.Borders.TopWidth = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "BorderTopStyle":
                    {
                        textFormat.Borders.TopStyle = BorderStyle.valueOf(pair.getValue());
                        break;
                    }
                case "BorderLeftColor":
                    {
                        textFormat.Borders.LeftColor = ((ColorSupport) pair.getValue()).clone();
                        break;
                    }
                case "BorderLeftWidth":
                    {
                        textFormat.Borders.LeftWidth = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "BorderLeftStyle":
                    {
                        textFormat.Borders.LeftStyle = BorderStyle.valueOf(pair.getValue());
                        break;
                    }
                case "BorderRightColor":
                    {
                        textFormat.Borders.RightColor = ((ColorSupport) pair.getValue()).clone();
                        break;
                    }
                case "BorderRightWidth":
                    {
                        textFormat.Borders.RightWidth = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "BorderRightStyle":
                    {
                        textFormat.Borders.RightStyle = BorderStyle.valueOf(pair.getValue());
                        break;
                    }
                case "LineHeight":
                    {
                        textFormat.setLineHeight(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                default:
                    break;
            }


        }
    }
}
