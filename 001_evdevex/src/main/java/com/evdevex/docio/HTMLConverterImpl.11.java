package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;

import java.lang.reflect.Array;
import java.util.Iterator;

class HTMLConverterImpl implements IHtmlConverter {
    private StackSupport<TextFormat> m_styleStack;

    /**
     * Document body items
     */
    private BodyItemCollection m_bodyItems;

    /**
     * Current paragraph
     */
    private WParagraph m_currParagraph;

    private WTable m_currTable;

    private float cellSpacing;

    private int m_curListLevel;

    /**
     * Level numbers already given a pattern in the current list.
     */
    private ListSupport<Integer> m_listLevelNo;

    float childTableWidth;

    private HorizontalAlignment m_horizontalAlignmentDefinedInCellNode;

    private HorizontalAlignment m_horizontalAlignmentDefinedInRowNode;

    /**
     * A value of -1 means the current table has no footer row.
     */
    private int m_currTableFooterRowIndex;

    private TextFormat currDivFormat;

    private boolean m_bIsInDiv;

    private TableGrid tableGrid;

    private ListStyle m_userListStyle;

    /**
     * The align attribute is defined in row node or not.
     */
    private boolean m_bIsAlignAttrDefinedInRowNode;

    private boolean m_bIsAlignAttriDefinedInCellNode;

    private boolean m_bIsBorderCollapse;
    private boolean isLastLevelSkipped;

    private int lastUsedLevelNo;

    private void updateParaFormat(XNode node, WParagraphFormat pformat) throws Exception {
        if (m_currParagraph == null) {
            return;
        }
        String align = getAttributeValue(node, "align");

        String style = getAttributeValue(node, "style");
        if (style.length() != 0) {
            // Splitting on both ';' and ':' makes names and values alternate, so pairs are read at
            // i and i+1. A lone trailing token is skipped because the loop stops at len - 1. A
            // later text-align overrides an earlier one and the align attribute.
            String[] styleParams = StringSupport.split(style, new char[]{';', ':'});

            int len = Array.getLength(styleParams);
            for (int i = 0; i < len - 1; i += 2) {
                char[] trimChar = {'\'', '"'};
                String paramName = StringSupport.trim(styleParams[i].toLowerCase());
                String paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());
                paramValue = StringSupport.trim(paramValue, trimChar);

                if (ObjectSupport.equals(paramName, "text-align")) {
                    align = paramValue;
                }
            }
        }

        // An explicit alignment wins except on a table node. Otherwise, inside a cell the row
        // alignment is applied first and the cell alignment second, so the cell's value overrides
        // the row's. With neither flag set, pformat keeps its current alignment.
        if (!ObjectSupport.equals(align, "") &&
                !StringSupport.equals(node.getName(), "table", StringComparison.OrdinalIgnoreCase)) {
            pformat.setHorizontalAlignment(getHorizontalAlignment(align));
        } else {
            if (m_currParagraph.getIsInCell()) {
                if (m_bIsAlignAttrDefinedInRowNode) {
                    pformat.setHorizontalAlignment(m_horizontalAlignmentDefinedInRowNode);
                }
                if (m_bIsAlignAttriDefinedInCellNode) {
                    pformat.setHorizontalAlignment(m_horizontalAlignmentDefinedInCellNode);
                }
            }
        }
    }

    /**
     * Adds the style.
     */
    private TextFormat addStyle() throws Exception {
        // if current style list is not empty
        // clone current text format and push to list
        TextFormat format;
        // A nested element starts from a clone of the enclosing format, so editing the returned
        // format does not change the enclosing entry.
        if (m_styleStack.size() > 0) {
            format = (TextFormat) ObjectSupport.instanceOf(m_styleStack.peek(), TextFormat.class).clone();
        } else {
            // O/w create new instance
            format = new TextFormat();
        }

        // add format to styles
        m_styleStack.push(format);
        return format;
    }

    private void updateHeightAndWidth(WPicture pic, boolean isHeightSpecified, boolean isWidthSpecified) throws Exception {
        if (isHeightSpecified && !isWidthSpecified) {
            // The missing dimension is scaled by the same ratio as the given one, so the aspect
            // ratio is kept. For example, a 200x100 image with height set to 50 gives
            // heightPercent 50 and width 200 / (100 / 50) = 100. When both or neither are
            // specified, nothing changes.
            float heightPercent = pic.getHeight() / pic.getImage().getHeight() * 100;
            pic.setWidth(pic.getImage().getWidth() / (100 / heightPercent));
        } else if (!isHeightSpecified && isWidthSpecified) {
            float widthPercent = pic.getWidth() / pic.getImage().getWidth() * 100;
            pic.setHeight(pic.getImage().getHeight() / (100 / widthPercent));
        }
    }

    private String getAttributeValue(XNode node, String attrName) throws Exception {
        // get all attributes
        attrName = attrName.toLowerCase();
        XAttribute attr = null;
        for (int i = 0; i < node.getAttributes().getCount(); i++) {
            attr = (XAttribute) node.getAttributes().get(i);
            // search  by name, ignoring case
            if (StringSupport.equals(attr.getLocalName(), attrName, StringComparison.OrdinalIgnoreCase)) {
                // Matching ignores case and the first match wins. A missing attribute gives ""
                // rather than null.
                return attr.getValue();
            }
        }
        return "";
    }

    /**
     * Gets the style attribute value.
     *
     * @param styleAttr     the style attribute value from the html tag
     * @param styleAttrName the param name
     * @return the value of the param, or an empty string
     */

    private String getStyleAttributeValue(String styleAttr, String styleAttrName) throws Exception {

        // Declarations are split on ';' only. The first declaration whose lowercased, trimmed name
        // equals styleAttrName wins, so styleAttrName must be lowercase. A null name never matches
        // and gives "".
        String[] styleParams = StringSupport.split(styleAttr, ';');

        for (int i = 0; i < Array.getLength(styleParams); i++) {

            switch (styleAttrName == null ? "string_null_value" : styleAttrName) {
                case "list-style-image":
                    // For list-style-image, the text from "url" to the end of the declaration is
                    // returned untrimmed and in its original case. For example, "list-style-image:
                    // url(a.png)" gives "url(a.png)".
                    if (styleParams[i].contains("list-style-image") && styleParams[i].contains("url"))
                        return styleParams[i].substring(styleParams[i].indexOf(("url")));
                    break;
                default:

                    String[] split = StringSupport.split(styleParams[i], ':');
                    // skip entries without a value, such as the one after a trailing ';'
                    if (split.length < 2) {
                        break;
                    }
                    char[] trimChar = {'\'', '"'};
                    String paramName = StringSupport.trim(split[0].toLowerCase());
                    String paramValue = StringSupport.trim(split[1].toLowerCase());
                    paramValue = StringSupport.trim(paramValue, trimChar);

                    if (ObjectSupport.equals(paramName, styleAttrName)) {
                        return paramValue;
                    }
                    break;
            }
        }
        return "";
    }

    /**
     * Converts to bool value.
     *
     * @param paramvalue the paramvalue.
     * @return the bool value
     */
    private boolean convertToBoolValue(String paramvalue) throws Exception {
        // Only "avoid" and unlisted values, including null, give false.
        switch (paramvalue == null ? "string_null_value" : paramvalue) {
            case "always":
                return true;
            case "avoid":
                break;
            case "auto":
                return true;
            case "left":
                return true;
            case "right":
                return true;
            case "initial":
                return true;
            // Default value
            default:
                return false;
        }

        return false;
    }


    /**
     * Converts the size to pt.
     *
     * @param paramValue Text value
     * @param baseSize   Base size if we found any % or em
     * @return Point value
     */

    private double convertSize(String paramValue, float baseSize) throws Exception {
        float length = 0;

        // A negative base is replaced by 3.
        if (baseSize < 0)
            baseSize = 3;

        OutSupport<Float> length_out = new OutSupport<Float>(Float.class);

        // Keywords map to fixed point sizes whatever baseSize is, and matching is case-sensitive.
        // paramValue must not be null, since the suffix checks below call endsWith on it.
        switch (paramValue == null ? "string_null_value" : paramValue) {
            case "xx-small":
                return 7.5;
            case "x-small":
                return 10;
            case "small":
                return 12;
            case "medium":
                return 13.5;
            case "large":
                return 18;
            case "x-large":
                return 24;
            case "xx-large":
                return 36;
            case "smaller":
                return 10;
            case "bigger":
                return 12;
            case "larger":
                return 13.5;
        }


        if (paramValue.endsWith("%")) {
            // With baseSize 12, "150%" gives 18, "2em" gives 24 and "2ex" gives 12, because ex is
            // taken as half of baseSize.
            return (double) baseSize * getNumberBefore(paramValue, "%") / 100.0;

        } else if (paramValue.endsWith("em")) {
            return (double) baseSize * getNumberBefore(paramValue, "em");

        } else if (paramValue.endsWith("ex")) {
            return baseSize / 2.0 * getNumberBefore(paramValue, "ex");

        } else if (paramValue.endsWith("pt")) {
            return getNumberBefore(paramValue, "pt");

        } else if (paramValue.endsWith("in")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "in", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            return PointsConverter.fromInch(length);

        } else if (paramValue.endsWith("cm")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "cm", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            return PointsConverter.fromCm(length);

        } else if (paramValue.endsWith("mm")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "mm", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            return (float) UnitsConvertor.getInstance().convertUnits((float) length,
                    PrintUnits.Millimeter,
                    PrintUnits.Point);

        } else if (paramValue.endsWith("pc")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "pc", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            // One pica is 12 points, so "2pc" gives 24.
            return length * 12;

        } else if (paramValue.endsWith("px")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "px", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            // px is based on 96dpi, need to convert to 72dpi: Conversion (Value * 72) / 96 for pixel to pt
            return (float) (length / 1.33);
        }
// any other suffix is unsupported at this stage,
// so treat as pixel value without suffix
        FloatSupport.tryParse(paramValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);

        length = length_out.getValue();
        return (float) (length / 1.33);
    }

    /**
     * Gets the number before.
     *
     * @param val the value.
     * @param end the end.
     * @return the number before
     */

    private float getNumberBefore(String val, String end) throws Exception {
        // Takes the text before the first occurrence of end and parses it in the invariant
        // culture, so '.' is the decimal separator. For example, ("12.5pt", "pt") gives 12.5.
        val = StringSupport.subString(val, 0, val.indexOf(end));
        return (FloatSupport.parse(val, CultureInfoSupport.getInvariantCulture()));
    }

    /**
     * Builds the list style.
     *
     * @param type list type
     * @param node xnode
     */

    private void buildListStyle(ListPatternType type, XNode node) throws Exception {
        ListStyle style = null;

        if (getListStack().size() > 0) {
            style = (ListStyle) getListStack().peek();
        } else {
            createListStyle(node);
            style = (ListStyle) getListStack().peek();
        }

        // Only the first item of a list, meaning one with nothing but whitespace before it, sets
        // up the level. Later items reuse it. m_currParagraph must be set.
        boolean applyStyle = isListNodeStart(node);
        if (applyStyle) {
            createListLevel(style, type, node);
        }

        m_currParagraph.getListFormat().applyStyle(style.getName());
        if (getLfoStack().size() > 0) {
            m_currParagraph.getListFormat().setLFOStyleName((String) getLfoStack().peek());
        }
        m_currParagraph.getListFormat().setListLevelNumber(m_curListLevel);
        lastUsedLevelNo = m_curListLevel;
        isLastLevelSkipped = false;
    }

    public void createListLevel(ListStyle style, ListPatternType type, XNode node) throws Exception {
        WListLevel listLevel = style.getLevels().get(m_curListLevel);
        // A level number already used with a different pattern gets a list override, so paragraphs
        // already numbered with the old pattern keep it. Later edits then go to the override
        // level, not the shared style.
        if (m_listLevelNo.contains(m_curListLevel) && listLevel.getPatternType().getEnumValue() != type.getEnumValue() && !isLastLevelSkipped) {
            listLevel = createListOverrideStyle(m_curListLevel, node);
        }
        if (!m_listLevelNo.contains(m_curListLevel)) {
            m_listLevelNo.add(m_curListLevel);
        }
        listLevel.setPatternType(type);
        // This gives a hanging indent, with the number 18 units left of the text.
        listLevel.setNumberPosition(-18);
        listLevel.setFollowCharacter(FollowCharacterType.Tab);
        listLevel.getCharacterFormat().removeFontNames();

        if (type.getEnumValue() == ListPatternType.Bullet.getEnumValue()) {
            updateBulletChar(m_curListLevel, node.getParentNode(), listLevel);
        } else {
            listLevel.setNumberPrefix("");
            listLevel.setNumberSuffix(".");
        }

        String value = getAttributeValue(node, "VALUE");
        String start = getAttributeValue(node.getParentNode(), "START");

        // VALUE on the item takes priority over START on the parent list. Non-numeric text falls
        // back to letter or roman parsing by the parent's TYPE.
        if (!StringSupport.isNullOrEmpty(value)) {
            try {
                listLevel.setStartAt(ConvertSupport.toInt32(value));
            } catch (Exception e) {
                listLevel.setStartAt(prepareListStart(value, getAttributeValue(node.getParentNode(), "TYPE")));
            }
        } else if (!StringSupport.isNullOrEmpty(start)) {
            try {
                listLevel.setStartAt(ConvertSupport.toInt32(start));
            } catch (Exception e) {
                listLevel.setStartAt(prepareListStart(start, getAttributeValue(node.getParentNode(), "TYPE")));
            }
        }
    }


    private String getListStyleType(XNode node) throws Exception {
        Iterator iterator = node.getAttributes().iterator();
        for (; iterator.hasNext(); ) {
            Object attribute_tempObj = iterator.next();
            XAttribute attribute = (XAttribute) attribute_tempObj;
            switch (attribute.getLocalName().toLowerCase() == null ? "string_null_value" : attribute.getLocalName().toLowerCase()) {
                case "type":
                    // the type attribute is taken only for unordered lists
                    if (StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase)) {
                        String value = attribute.getValue().toLowerCase();
                        return value;
                    }
                    break;

                // The first style attribute ends the search. It returns null when it has no
                // list-style, so a type attribute after it is not read. Within it, the last
                // list-style-type wins, read up to the next ';'.
                case "style": {
                    String value = attribute.getValue().toLowerCase();
                    int endIndex;
                    if (value.contains("list-style-type")) {
                        int startIndex = value.lastIndexOf("list-style-type");
                        startIndex = value.indexOf(":", startIndex) + 1;
                        endIndex = value.length();
                        if (value.indexOf(";", startIndex) != -1) {
                            endIndex = value.indexOf(";", startIndex);
                        }
                        return StringSupport.trim(StringSupport.subString(value, startIndex, endIndex - startIndex));
                    } else if (value.contains("list-style")) {
                        int startIndex = value.lastIndexOf("list-style");
                        startIndex = value.indexOf(":", startIndex) + 1;
                        endIndex = value.length();
                        if (value.indexOf(";", startIndex) != -1) {
                            endIndex = value.indexOf(";", startIndex);
                        }
                        value = StringSupport.trim(StringSupport.subString(value, startIndex, endIndex - startIndex));
                        // The list-style shorthand gives its first space-separated token. For
                        // example, "square inside" gives "square".
                        if (value.contains(" ")) {
                            endIndex = value.indexOf(" ");
                            return StringSupport.trim(StringSupport.subString(value, 0, endIndex));
                        } else {
                            return value;
                        }
                    }
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Get list style type from outer div,body tags
     */
    private String getListStyleTypeFromContainer(XNode node) throws Exception {
        String listStyleType = null;
        // The node itself and each ancestor up to, but not including, html are checked. A higher
        // ancestor's value overwrites a lower one's, so the outermost non-empty value wins.
        // Returns null when none is found.
        while (node != null && !StringSupport.equals(node.getLocalName(), "html", StringComparison.OrdinalIgnoreCase)) {
            switch (node.getLocalName().toLowerCase() == null ? "string_null_value" : node.getLocalName().toLowerCase()) {
                case "body":
                case "table":
                case "tr":
                case "td":
                case "div":
                    String value = getListStyleType(node);
                    if (!StringSupport.isNullOrEmpty(value)) {
                        listStyleType = value;
                    }
                    break;
            }
            node = node.getParentNode();
        }

        return listStyleType;
    }

    /**
     * Update the bullet character from node.
     */

    private void updateBulletChar(int listLevelNo, XNode node, WListLevel listLevel) throws Exception {

        String listStyleType = getListStyleType(node);
        if (StringSupport.isNullOrEmpty(listStyleType)) {
            listStyleType = getListStyleTypeFromContainer(node);
        }

        // A named style fixes the bullet shape. Otherwise the shape cycles with the level number,
        // so level 4 gives 4 % 3 = 1, the "o" bullet.
        switch (listStyleType == null ? "string_null_value" : listStyleType) {
            case "disc":
                listLevelNo = 0;
                break;
            case "circle":
                listLevelNo = 1;
                break;
            case "square":
                listLevelNo = 2;
                break;
        }

        switch (listLevelNo % 3) {
            case 0:
                listLevel.setBulletCharacter("\uf0b7");
                listLevel.getCharacterFormat().setFontName("Symbol");
                break;
            case 1:
                listLevel.setBulletCharacter("o");
                listLevel.getCharacterFormat().setFontName("Courier New");
                break;
            default:
                listLevel.setBulletCharacter("\uf0a7");
                listLevel.getCharacterFormat().setFontName("Wingdings");
                break;
        }

        listLevel.getCharacterFormat().setPropertyValue(3, (float) 10);
    }

    /**
     * create a list style to add list level properties
     */

    private void createListStyle(XNode node) throws Exception {
        String styleName = null;
        ListStyle style = null;
        if (m_userListStyle != null) {
            style = m_userListStyle;
        } else {
            // The new name is numbered by the current style count. For example, with 2 list styles
            // already present it is "ListStyle2".
            styleName = StringSupport.concat("ListStyle", Int32Support.toString(m_bodyItems.getDocument().getListStyles().getCount()));
            style = m_bodyItems.getDocument().addListStyle(ListType.Bulleted, styleName);
            style.setIsHybrid(true);
        }
        getListStack().push(style);
    }

    /**
     * create List override styles and return listlevel
     */
    private WListLevel createListOverrideStyle(int levelNumber, XNode node) throws Exception {
        ListOverrideStyle listOverrideStyle = new ListOverrideStyle(m_bodyItems.getDocument());
        // A random UUID keeps each override name unique within the document.
        listOverrideStyle.setName(StringSupport.concat("LfoStyle_", GuidSupport.newUuid()));
        m_bodyItems.getDocument().getListOverrides().add(listOverrideStyle);

        OverrideLevelFormat levelFormat = new OverrideLevelFormat(m_bodyItems.getDocument());
        listOverrideStyle.getOverrideLevels().add(levelNumber, levelFormat);
        levelFormat.setOverrideFormatting(true);
        // The override name is pushed so buildListStyle applies it to this and later paragraphs.
        getLfoStack().push(listOverrideStyle.getName());
        return levelFormat.getOverrideListLevel();
    }

    /**
     *  Prepare list start
     */

    private int prepareListStart(String start, String type) throws Exception {
        if (!(ObjectSupport.equals(type, "i") || ObjectSupport.equals(type, "I")))
        {
            // Only the low 8 bits of the first character are tested. A letter gives its alphabet
            // position, so 'C' and 'c' both give 3. Any other character starts at 1. Types "i" and
            // "I" read the start as a roman numeral instead.
            byte letterCode = (byte) StringSupport.toCharArray(start)[0];
            if (Byte.toUnsignedInt(letterCode) >= 65 && Byte.toUnsignedInt(letterCode) <= 90) // 'A'-'Z'
            {

                return Byte.toUnsignedInt(letterCode) - 64;
            } else if (Byte.toUnsignedInt(letterCode) >= 97 && Byte.toUnsignedInt(letterCode) <= 122) // 'a'-'z'
            {
                return Byte.toUnsignedInt(letterCode) - 96;
            } else {

                return 1;
            }
        } else {
            return romanToArabic(start);
        }
    }

    private boolean isListNodeEnd(XNode node) throws Exception {
        // Any non-whitespace sibling, comments included, counts as a following item.
        while (node.getNextSibling() != null) {
            if (node.getNextSibling().getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue())
                return false;
            node = node.getNextSibling();
        }
        return true;
    }

    private boolean isListNodeStart(XNode node) throws Exception {
        while (node.getPreviousSibling() != null) {
            if (node.getPreviousSibling().getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue())
                return false;
            node = node.getPreviousSibling();
        }
        return true;
    }

    private boolean isInnerList(XNode node) throws Exception {
        // Returns false only when the parent is OL or UL and the grandparent is BODY or HTML. It
        // returns true when the parent is not a list at all.
        if (node.getParentNode() != null && (ObjectSupport.equals(node.getParentNode().getName().toUpperCase(), "OL") ||
                ObjectSupport.equals(node.getParentNode().getName().toUpperCase(), "UL")))
            if (node.getParentNode().getParentNode() != null && (ObjectSupport.equals(node.getParentNode().getParentNode().getName().toUpperCase(), "BODY") ||
                    ObjectSupport.equals(node.getParentNode().getParentNode().getName().toUpperCase(), "HTML"))) {
                return false;
            } else {
                return true;
            }
        return true;
    }

    /**
     * Parses the table insert a table into the document and adds it to the body items collection at the current level
     *
     * @param node xnode
     */

    private void parseTable(XNode node) throws Exception {

        // This is reset for each table so a previous table's value does not decide whether cell
        // spacing is applied below.
        m_bIsBorderCollapse = false;
        TableBorders tblBorders = new TableBorders();

        SpanHelper spanHelper = new SpanHelper();

        spanHelper.setTableGridCollection(new DictionarySupport<>(Integer.class, ListSupport.class));
        tableGrid.getTableGridStack().push(spanHelper.getTableGridCollection());

        m_currTable = new WTable(m_bodyItems.getDocument(), false);
        // A hidden paragraph goes between two adjacent tables so the new table stays a separate
        // table instead of following the previous one directly.
        if (m_bodyItems.getCount() > 0 && m_bodyItems.getLastItem().getEntityType().getEnumValue() == EntityType.Table.getEnumValue()) {
            WParagraph para = new WParagraph(m_bodyItems.getDocument());
            para.getBreakCharacterFormat().setHidden(true);
            m_bodyItems.add(para);
        }

        m_bodyItems.add(m_currTable);

        setIsTableStyle(false);

        m_currTable.getTableFormat().setIsAutoResized(true);

        BodyItemCollection currBodyItems = m_bodyItems;

        TextFormat format = currDivFormat;
        if (m_bIsInDiv && currDivFormat != null && (!m_currTable.getIsInCell() || nodeIsInDiv(node))) {
            applyDivTableFormat(node);
            if (m_styleStack.size() > 0) {
                // While the table is parsed, the div's format is swapped for a fresh TextFormat,
                // so the div's text formatting does not flow into the cells. It is pushed back
                // after the rows are parsed.
                format = (TextFormat) m_styleStack.pop();
                m_styleStack.push(new TextFormat());
            }
        }

        parseTableAttrs(node, spanHelper, tblBorders);

        parseTableRows(node, spanHelper, tblBorders);

        leaveStyle(getIsTableStyle());

        if (m_bIsInDiv && format != null && m_styleStack.size() > 0 && (!m_currTable.getIsInCell() || nodeIsInDiv(node))) {

            TextFormat temp = (TextFormat) m_styleStack.pop();
            m_styleStack.push(format);
        }

        // Parsing rows can repoint m_bodyItems into cells, so it is restored first. updateTable
        // then reads the last item, which must be the table added above.
        m_bodyItems = currBodyItems;
        spanHelper.updateTable((WTable) ObjectSupport.instanceOf(m_bodyItems.getLastItem(), WTable.class), tableGrid.getTableGridStack(), getClientWidth());

        // The width is remembered only for a table nested directly in a td. Otherwise it is
        // cleared to 0.
        if (ObjectSupport.equals(node.getParentNode().getName(), "td"))
            childTableWidth = m_currTable.getWidth();
        else
            childTableWidth = 0;

        //Move the table footer row to the end of the table
        if (m_currTableFooterRowIndex != -1) {
            m_currTable.getRows().add(m_currTable.getRows().get(m_currTableFooterRowIndex));
            // Reset to -1 so the next table does not move a row.
            m_currTableFooterRowIndex = -1;
        }

        //To apply cell spacing of Tables
        if (!m_bIsBorderCollapse) {
            // Cell spacing applies only when border-collapse was not seen. It is set on the table
            // and on every row.
            m_currTable.getTableFormat().setCellSpacing(cellSpacing);

            for (int i = 0; i < m_currTable.getRows().getCount(); i++) {

                m_currTable.getRows().get(i).getRowFormat().setCellSpacing(cellSpacing);
            }
        }

    }
}
