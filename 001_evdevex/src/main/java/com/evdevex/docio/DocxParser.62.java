package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads WordprocessingML style definitions and document defaults into m_doc. Each attribute is
 * read in the strict or the transitional namespace, as getIsStrict selects.
 */
class DocxParser
{
    //Fields
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";

    private WordDocument m_doc;

    /**
     * The reader must be on or before a style element, and anything other than style throws. The
     * loop ends on the style end tag. Each child handler must leave the reader on its own last
     * node so that the following read moves past it.
     */
    private void parseStyleProperties(XmlReaderSupport reader, Style style, DictionarySupport<Integer, String> linkStyleNamesReferByCharacterStyle, ListSupport<Integer> paraLinkStyleIndex, String styleNameId) throws Exception
    {
        if (reader == null)
            throw new NullPointerException("reader");
        if (style == null)
            throw new ArgumentException("style");

        // Nodes that are not elements, such as whitespace, are passed over to reach the start tag.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        if (!ObjectSupport.equals(reader.getLocalName(), "style"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

        // A self-closing style has no children and returns before its name is registered in
        // getStyleNameId.
        if (reader.getIsEmptyElement() == true)
            return;

        boolean skip = false;
        boolean baseStyleDefined = false;
        String styleName = style.getName();
        boolean isStyleNameNeedToBeUpdate = true;

        reader.read();
        skipWhitespaces(reader);

        while (!(ObjectSupport.equals(reader.getLocalName(), "style")))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null?"string_null_value":reader.getLocalName())
                {
                    // A base style that is not mapped yet, or is mapped but not yet in the
                    // collection, is recorded in getBaseStyleNames to be applied later. Otherwise
                    // it is applied now through its display name.
                    case "basedOn":
                        String baseStyleName = reader.getAttribute("val", (getIsStrict() == true
                            ? m_strictNameSpace : m_nameSpace));
                        // This is set even when the base is deferred, so the default base is not
                        // removed at the end.
                        baseStyleDefined = true;
                        if (!getStyleNameId().containsKey(baseStyleName))
                        {
                            if (!getBaseStyleNames().containsKey(styleNameId))
                            {
                                getBaseStyleNames().add(styleNameId, baseStyleName);
                            }
                        }
                        else
                        {
                            IStyle baseStyle = m_doc.getStyles().findByName(getStyleNameId().get(baseStyleName));
                            if (baseStyle == null)
                            {
                                getBaseStyleNames().add(styleNameId, baseStyleName);
                            }
                            else
                            {
                                style.applyBaseStyle(getStyleNameId().get(baseStyleName));
                            }
                        }
                        break;
                    case "next":
                        String nextstyleId = reader.getAttribute("val", (getIsStrict() == true ? m_strictNameSpace
                                : m_nameSpace));
                        style.setNextStyle(nextstyleId);
                        break;
                    case "link":
                        String styleId = reader.getAttribute("val", (getIsStrict() == true ? m_strictNameSpace
                                : m_nameSpace));
                        if (getStyleNameId().containsKey(styleId))
                        {
                            style.setLinkStyle(getStyleNameId().get(styleId));
                            // Count - 1 is taken as this style's position in getStyleNameId, which
                            // holds only when this style's name was the last entry added there, as
                            // when name comes before link.
                            if (!linkStyleNamesReferByCharacterStyle.containsKey(getStyleNameId().getCount() - 1))
                                linkStyleNamesReferByCharacterStyle.add(getStyleNameId().getCount() - 1, getStyleNameId().get(styleId));
                        }
                        else
                        {
                            // The linked style is not known yet: record its id under this style's name
                            int count = 0;
                            boolean isExist = false;
                            {
                                // Entries in getLinkStyleNames and paraLinkStyleIndex stay in step
                                // by position. count ends as the position of this style's entry:
                                // with entries A, B, C and this style named B, count is 1 and
                                // paraLinkStyleIndex[1] is replaced.
                                Iterator iterator = getLinkStyleNames().iterator();
                                while (iterator.hasNext())
                                {
                                    Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                                    if (!ObjectSupport.equals(entry.getKey(), style.getName()))
                                    {
                                        count++;
                                    }
                                    else
                                    {
                                        // The loop breaks right after this change, so the iterator
                                        // is not advanced again once the map has been written to.
                                        getLinkStyleNames().set(style.getName(), styleId);

                                        paraLinkStyleIndex.removeAt(count);
                                        paraLinkStyleIndex.insert(count, getStyleNameId().getCount() - 1);
                                        isExist = true;
                                        break;
                                    }
                                }
                                // The style was not listed yet, so its entry and its index are
                                // appended together, which keeps both lists the same length.
                                if (!isExist)
                                {
                                    getLinkStyleNames().add(style.getName(), styleId);

                                    paraLinkStyleIndex.add(getStyleNameId().getCount() - 1);
                                }
                            }
                        }
                        break;

                    case "name":
                        // The name is registered here, so the registration after the loop is
                        // skipped.
                        isStyleNameNeedToBeUpdate = false;

                        styleName = reader.getAttribute("val", (getIsStrict() == true ? m_strictNameSpace
                                : m_nameSpace));
                        addStyleNameID(style, styleName);
                        break;
                    case "uiPriority":
                        String uiPriority = reader.getAttribute("val", (getIsStrict() == true ? m_strictNameSpace
                                : m_nameSpace));
                        style.setUIPriority(ConvertSupport.toInt32(uiPriority));
                        break;
                    case "qFormat":
                        // qFormat and unhideWhenUsed are ignored for Word 2003 XML.
                        if (!getIsWord2003ML())
                            style.setIsPrimaryStyle(getBooleanValue(reader));
                        break;
                    case "unhideWhenUsed":
                        if (!getIsWord2003ML())
                            style.setUnhideWhenUsed(getBooleanValue(reader));
                        break;
                    case "rPr":
                        WCharacterFormat charFormat = getCharacterFormat(style);
                        parseCharacterFormat(reader, charFormat, null);
                        break;
                    case "pPr":
                        // Character styles have no paragraph format, and getParagraphFormat would
                        // cast them as paragraph styles, so their pPr is skipped whole.
                        if (style.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue())
                        {
                            skipCurrentElement(reader, reader.getLocalName());
                        }
                        else
                        {
                            WParagraphFormat paragraphFormat = getParagraphFormat(style);
                            parseParagraphFormat(reader, paragraphFormat);
                        }
                        break;
                    case "semiHidden":
                        style.setIsSemiHidden(getBooleanValue(reader));
                        break;
                    case "tblPr":
                        // tblPr, trPr and tcPr are read only into table styles; the cast assumes
                        // this style is a WTableStyle.
                        parseTableStyleTableProperties(reader, ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties());
                        break;
                    case "trPr":
                        parseTableStyleRowProperties(reader, ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getRowProperties());
                        break;
                    case "tcPr":
                        parseTableStyleCellProperties(reader, ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties());
                        break;
                    case "numPr":
                        // Numbering is ignored for Word 2003 XML. For style types not listed
                        // below, prFormat stays null when passed to parseList.
                        if (getIsWord2003ML())
                            break;
                        WParagraphFormat prFormat = null;
                        if (style instanceof WParagraphStyle)
                        {
                            prFormat = ((WParagraphStyle)ObjectSupport.instanceOf(style, WParagraphStyle.class)).getParagraphFormat();
                        }
                        else if (style instanceof WTableStyle)
                        {
                            prFormat = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat();
                        }
                        else if (style instanceof WNumberingStyle)
                        {
                            prFormat = ((WNumberingStyle)ObjectSupport.instanceOf(style, WNumberingStyle.class)).getParagraphFormat();
                        }
                        parseList(reader, prFormat);
                        break;
                    case "tblStylePr":
                        parseConditionalFormattingStyleProperties(reader, style);
                        break;
                }
                if (skip == false)
                {
                    reader.read();
                }
            }
            else
            {
                reader.read();
            }
            skipWhitespaces(reader);
        }

        // When there is no name element, the style is registered under its current name.
        if (isStyleNameNeedToBeUpdate)
        {
            addStyleNameID(style, styleName);
        }
        if (!baseStyleDefined)
        {
            //styles without base style have default base style, so remove them
            if (style.getBaseStyle() != null && style instanceof WParagraphStyle)
            {
                style.removeBaseStyle();
            }
        }

    }

    /// <summary>
    /// Adds the style name ID.
    /// </summary>
    /// <param name="style">The style.</param>
    /// <param name="styleName">The style name.</param>
    private void addStyleNameID(Style style, String styleName) throws Exception
    {

        // Built-in names are matched in lower case and replaced by the form in the built-in table.
        // Custom styles keep the name as written.
        if (!style.getIsCustom())
        {
            DictionarySupport<String, String> builtinStyles = style.getBuiltinStyles();
            //map a built-in style name to its form in the built-in style table
            if (builtinStyles.containsKey(styleName.toLowerCase()))
            {
                styleName = builtinStyles.get(styleName.toLowerCase());
            }
        }
        // On entry, style.getName() holds the style id. A blank id takes the display name so that
        // the map key is never blank when a name exists.
        if (StringSupport.isNullOrEmpty(StringSupport.trim(style.getName())) && !(StringSupport.isNullOrEmpty(StringSupport.trim(styleName))))
        {
            style.setName(styleName);
        }
        // getStyleNameId maps a style id to its display name. The first time an id is seen, it is
        // added.
        if ((!StringSupport.isNullOrEmpty(style.getName())) && !getStyleNameId().containsKey(style.getName()))
        {
            getStyleNameId().add(style.getName(), styleName);

            style.setStyleIDName(style.getName());
        }
        else if ((!StringSupport.isNullOrEmpty(style.getName())) && getStyleNameId().containsKey(style.getName()))
        {
            IStyle existStyle = m_doc.getStyles().findByName(style.getName());
            if (existStyle != null)
            {
                ((StyleCollection)ObjectSupport.instanceOf(m_doc.getStyles(), StyleCollection.class)).getInnerList().remove(existStyle);
                ((Style)ObjectSupport.instanceOf(existStyle, Style.class)).removeBaseStyle();
                existStyle = null;
            }
            {
                getStyleNameId().set(style.getName(), styleName);
            }

        }
        // This runs on every path: the id is kept in StyleIDName and the display name becomes the
        // style's name.
        style.setStyleIDName(style.getName());
        style.setName(styleName);
    }

    /// <summary>
    /// Creates the style based on the style type value and returns the created instance of style.
    /// </summary>
    /// <param name="styleType">Type of the style.</param>
    private Style createStyle(String styleType) throws Exception
    {
        // Returns null for an unknown type. "list" yields a numbering style only in Word 2003 XML.
        Style docStyle = null;
        switch (styleType == null?"string_null_value":styleType)
        {
            case "paragraph":
                docStyle = new WParagraphStyle(m_doc);
                break;
            case "table":
                docStyle = new WTableStyle(m_doc);
                break;
            case "character":
                docStyle = new WCharacterStyle(m_doc);
                break;
            case "numbering":
                docStyle = new WNumberingStyle(m_doc);
                break;
            default:
                //Word 2003 List Definition Style - If value of the Style is "list", then set the list style.
                if (getIsWord2003ML() && ObjectSupport.equals((styleType), "list"))
                {
                    docStyle = new WNumberingStyle(m_doc);
                }
                break;
        }
        return docStyle;
    }

    private void parseLatentStyles(XmlReaderSupport reader) throws Exception
    {
        // Latent styles are kept as a raw stream and are not parsed into objects.
        m_doc.setLatentStyles2010(readSingleNodeIntoStream(reader));
    }

    /**
     * The reader must be on docDefaults or this throws. Children are read until the docDefaults
     * end tag.
     */
    private void parseDocDefaults(XmlReaderSupport reader) throws Exception
    {
        if (!ObjectSupport.equals(reader.getLocalName(), "docDefaults"))
        {
            throw new Exception("docDefaults");
        }

        if (reader.getIsEmptyElement())
            return;

        reader.read();
        skipWhitespaces(reader);

        while (!ObjectSupport.equals(reader.getLocalName(), "docDefaults"))
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null?"string_null_value":reader.getLocalName())
                {
                    case "pPrDefault":
                        // The default paragraph format is replaced even when pPrDefault is empty.
                        // The default character format below is replaced only when rPrDefault has
                        // content.
                        m_doc.m_defParaFormat = new WParagraphFormat(m_doc);
                        if (reader.getIsEmptyElement())
                            break;
                        reader.read();
                        skipWhitespaces(reader);
                        // A pPrDefault that is not self-closing but has no children returns from
                        // the whole method, so a later rPrDefault is not read and the reader stays
                        // on the pPrDefault end tag.
                        if (ObjectSupport.equals(reader.getLocalName() , ("pPrDefault")) && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
                            return;
                        parseParagraphFormat(reader, m_doc.m_defParaFormat);
                        // The first read moves past the pPr end tag. The read after the switch
                        // moves past pPrDefault.
                        reader.read();
                        break;
                    case "rPrDefault":
                        if (reader.getIsEmptyElement())
                            break;
                        reader.read();
                        skipWhitespaces(reader);
                        // The same early return applies here, and it happens before the default
                        // character format is replaced.
                        if (ObjectSupport.equals(reader.getLocalName(), "rPrDefault") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
                            return;
                        m_doc.setDefCharFormat(new WCharacterFormat(m_doc));
                        parseCharacterFormat(reader, m_doc.getDefCharFormat(), null);
                        reader.read();
                        break;
                }
                reader.read();
            }
            else
            {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    private WCharacterFormat getCharacterFormat(Style style) throws Exception
    {
        // Dispatches on StyleType. Any type not tested here is treated as a paragraph style.
        return ((style.getStyleType().getEnumValue() == StyleType.TableStyle.getEnumValue()) ?
            ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat() :
            ((style.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue()) ?
            ((WCharacterStyle)ObjectSupport.instanceOf(style, WCharacterStyle.class)).getCharacterFormat() :
            ((style.getStyleType().getEnumValue() == StyleType.NumberingStyle.getEnumValue()) ?
            ((WNumberingStyle)ObjectSupport.instanceOf(style, WNumberingStyle.class)).getCharacterFormat() :
            ((WParagraphStyle)ObjectSupport.instanceOf(style, WParagraphStyle.class)).getCharacterFormat())));
    }

    private WParagraphFormat getParagraphFormat(Style style) throws Exception
    {
        // There is no character-style branch, so callers must not pass a character style.
        return ((style.getStyleType().getEnumValue() == StyleType.TableStyle.getEnumValue()) ?
            ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat() :
            ((style.getStyleType().getEnumValue() == StyleType.NumberingStyle.getEnumValue()) ?
            ((WNumberingStyle)ObjectSupport.instanceOf(style, WNumberingStyle.class)).getParagraphFormat() :
            ((WParagraphStyle)ObjectSupport.instanceOf(style, WParagraphStyle.class)).getParagraphFormat()));
    }

    /// <summary>
    /// Parses the conditional formatting style properties.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="style">The style.</param>
    private void parseConditionalFormattingStyleProperties(XmlReaderSupport reader, Style style) throws Exception
    {
        // Expects to be on a tblStylePr element and returns on that element's end tag, which
        // leaves the caller's read to move past it.
        if (reader == null)
            throw new NullPointerException("reader");
        if (style == null)
            throw new ArgumentException("style");

        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        // An empty tblStylePr adds no conditional formatting.
        if (reader.getIsEmptyElement() == true)
            return;

        String styleType = reader.getAttribute("type", (getIsStrict() == true ? m_strictNameSpace
                : m_nameSpace));

        //the wholeTable element is skipped
        if (ObjectSupport.equals(styleType, "wholeTable"))
        {
            skipCurrentElement(reader, reader.getLocalName());
            reader.read();
            return;
        }

        // Unrecognized types fall back to FirstRow.
        ConditionalFormattingType conditionCode = getConditionalFormattingCode(styleType);
        ConditionalFormattingStyle cnfStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(conditionCode);
        reader.read();
        skipWhitespaces(reader);
        while (!(ObjectSupport.equals(reader.getLocalName(), "tblStylePr")))
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null?"string_null_value":reader.getLocalName())
                {
                    case "rPr":
                        parseCharacterFormat(reader, cnfStyle.getCharacterFormat(), null);
                        break;
                    case "pPr":
                        parseParagraphFormat(reader, cnfStyle.getParagraphFormat());
                        break;
                    case "tblPr":
                        parseTableStyleTableProperties(reader, cnfStyle.getTableProperties());
                        break;
                    case "trPr":
                        parseTableStyleRowProperties(reader, cnfStyle.getRowProperties());
                        break;
                    case "tcPr":
                        parseTableStyleCellProperties(reader, cnfStyle.getCellProperties());
                        break;
                }
                reader.read();
            }
            else
            {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    /// <summary>
    /// Gets the conditionalformatting code from the string value.
    /// </summary>
    /// <param name="styleType">Type of the style.</param>
    /// <returns>Returns the conditional formatting code</returns>
    private ConditionalFormattingType getConditionalFormattingCode(String styleType) throws Exception
    {
        // FirstRow is also the result for a null type or a type not listed.
        ConditionalFormattingType code = ConditionalFormattingType.FirstRow;
        switch (styleType == null?"string_null_value":styleType)
        {
            case "firstRow":
                code = ConditionalFormattingType.FirstRow;
                break;
            case "lastRow":
                code = ConditionalFormattingType.LastRow;
                break;
            case "band1Horz":
                code = ConditionalFormattingType.OddRowBanding;
                break;
            case "band2Horz":
                code = ConditionalFormattingType.EvenRowBanding;
                break;
            case "firstCol":
                code = ConditionalFormattingType.FirstColumn;
                break;
            case "lastCol":
                code = ConditionalFormattingType.LastColumn;
                break;
            case "band1Vert":
                code = ConditionalFormattingType.OddColumnBanding;
                break;
            case "band2Vert":
                code = ConditionalFormattingType.EvenColumnBanding;
                break;
            // Corner cells use compass names: north is the first row, south the last, west the
            // first column and east the last.
            case "neCell":
                code = ConditionalFormattingType.FirstRowLastCell;
                break;
            case "nwCell":
                code = ConditionalFormattingType.FirstRowFirstCell;
                break;
            case "seCell":
                code = ConditionalFormattingType.LastRowLastCell;
                break;
            case "swCell":
                code = ConditionalFormattingType.LastRowFirstCell;
                break;
        }
        return code;
    }

    /// <summary>
    /// Parses the table style table properties.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="props">The props.</param>
    private void parseTableStyleTableProperties(XmlReaderSupport reader, TableStyleTableProperties props) throws Exception
    {

        // An empty element leaves props untouched. The start tag's name is kept as the end marker,
        // so any wrapper name works.
        if (reader.getIsEmptyElement() == true)
            return;

        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);

        while (!(ObjectSupport.equals(reader.getLocalName(), endNode)))
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null?"string_null_value":reader.getLocalName())
                {
                    case "tblStyleRowBandSize":
                        String rowStripe = reader.getAttribute("val", (getIsStrict() == true
                                ? m_strictNameSpace : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(rowStripe))
                        {
                            double rowBandSize = 0;
                            OutSupport<Double> rowBandSizeOut = new OutSupport<Double>(Double.class);
                            // A band size that cannot be parsed becomes 1. A fraction is cut to a
                            // whole number, so "2.7" gives 2.
                            props.setRowStripe(DoubleSupport.tryParse(rowStripe, NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), rowBandSizeOut) ? (long)rowBandSizeOut
                                    .getValue().doubleValue() : 1);
                            rowBandSize=rowBandSizeOut.getValue().doubleValue();
                        }
                        break;
                    case "tblStyleColBandSize":
                        String columnStripe = reader.getAttribute("val", (getIsStrict() == true
                                ? m_strictNameSpace : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(columnStripe))
                        {
                            double colBandSize = 0;
                            OutSupport<Double> colBandSizeOut = new OutSupport<Double>(Double.class);
                            props.setColumnStripe(DoubleSupport.tryParse(columnStripe, NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), colBandSizeOut) ? (long)colBandSizeOut
                                    .getValue().doubleValue() : 1);
                            colBandSize=colBandSizeOut.getValue().doubleValue();
                        }
                        break;
                    case "jc":
                        props.setHorizontalAlignment(parseTableJustification(reader));
                        break;
                    case "tblInd":
                        String indentValue = reader.getAttribute("w", (getIsStrict() == true ? m_strictNameSpace
                                : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(indentValue))
                        {
                            float indent = getFloatValue(indentValue, reader.getLocalName());
                            // Indents outside -1080 to 1080, or NaN, are stored as 0: 1500 becomes
                            // 0, while -500 is kept.
                            if (indent < -1080 || indent > 1080 || Float.isNaN(indent))
                            {
                                props.setLeftIndent(0);
                            }
                            else
                            {
                                props.setLeftIndent(indent);
                            }
                        }
                        break;
                    case "shd":
                        parseShading(reader, props);
                        break;
                    case "tblBorders":
                        parseBorder(reader, props.getBorders());
                        break;
                    case "tblCellMar":
                        parseTableMargins(reader, props.getPaddings());
                        break;
                    case "tblCellSpacing":
                        String spacing;
                        float spacingValue = 0;
                        spacing = reader.getAttribute("w", (getIsStrict() == true ? m_strictNameSpace
                                : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(spacing))
                        {
                            spacingValue = getFloatValue(spacing, reader.getLocalName());
                        }
                        String type = reader.getAttribute("type", (getIsStrict() == true ? m_strictNameSpace
                                : m_nameSpace));
                        // Spacing is applied unless it equals Float.MAX_VALUE or the type is
                        // "nil". A missing w attribute gives 0.
                        if (spacingValue != Float.MAX_VALUE && (StringSupport.isNullOrEmpty(type) || !ObjectSupport.equals(type, "nil")))
                        {
                            props.setCellSpacing(spacingValue);
                        }
                        break;
                }
                reader.read();
            }
            else
            {
                reader.read();
            }

            skipWhitespaces(reader);
        }
    }

    /// <summary>
    /// Parses the table style row properties.
    /// </summary>
    /// <param name="reader">The reader.</param>
    /// <param name="props">The props.</param>
    private void parseTableStyleRowProperties(XmlReaderSupport reader, TableStyleRowProperties props) throws Exception
    {

        // Reads row properties of a table style up to the end tag of the element the reader starts
        // on.
        if (reader.getIsEmptyElement())
            return;

        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);

        while (!(ObjectSupport.equals(reader.getLocalName(), endNode)))
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null?"string_null_value":reader.getLocalName())
                {
                    case "tblHeader":
                        props.setIsHeader(getBooleanValue(reader));
                        break;
                    case "hidden":
                        props.setIsHidden(getBooleanValue(reader));
                        break;
                    case "cantSplit":
                        props.setIsBreakAcrossPages(getBooleanValue(reader));
                        break;
                    case "jc":
                        props.setHorizontalAlignment(parseTableJustification(reader));
                        break;
                    case "tblCellSpacing":
                        String spacing;
                        float spacingValue = 0;
                        spacing = reader.getAttribute("w", (getIsStrict() == true ? m_strictNameSpace
                                : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(spacing))
                        {
                            spacingValue = getFloatValue(spacing, reader.getLocalName());
                        }
                        String type = reader.getAttribute("type", (getIsStrict() == true ? m_strictNameSpace
                                : m_nameSpace));
                        // Same rule as for table properties: Float.MAX_VALUE or type "nil" leaves
                        // cell spacing unset.
                        if (spacingValue != Float.MAX_VALUE && (StringSupport.isNullOrEmpty(type) || !ObjectSupport.equals(type, "nil")))
                        {
                            props.setCellSpacing(spacingValue);
                        }
                        break;
                }
                reader.read();
            }
            else
            {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }
}
