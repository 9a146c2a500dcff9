package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

    private WordDocument m_doc;

    /**
     * Parses tblPr or tblPrEx into the table or row. While a valid table style is pending,
     * properties that appear before tblStyle are skipped. After tblStyle is handled, the flag
     * clears and every later property is applied as direct formatting.
     */
    private void parseTableProperties(XmlReaderSupport reader, IEntity entity) throws Exception
    {
        if (reader.getIsEmptyElement())
            return;

        // The node is copied to a stream so it can be read twice: once to look ahead for tblStyle,
        // and once to parse.
        StreamSupport stream = readSingleNodeIntoStream(reader);
        boolean isStyleDefined = hasNode(stream, "tblStyle");
        XmlReaderSupport tblprReader = UtilityMethods.createReader(stream);
        if (isStyleDefined)
        {
            while (tblprReader.read())
            {
                if (!ObjectSupport.equals(tblprReader.getLocalName(), "tblStyle"))
                {
                    continue;
                }

                // Every attribute lookup uses the strict or transitional namespace, depending on
                // the document kind.
                String styleNameId = tblprReader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                // A style counts only if its id is non-empty, maps to a name, and that name
                // resolves to an existing table style. Otherwise nothing is skipped.
                if (StringSupport.isNullOrEmpty(styleNameId) || !getStyleNameId().containsKey(styleNameId) || m_doc.getStyles().findByName(getStyleNameId().get(styleNameId), StyleType.TableStyle) == null)
                {
                    isStyleDefined = false;
                }

                break;
            }

            // The look-ahead reader has been consumed, so the stream is rewound and a fresh reader
            // is created on it.
            stream.setPosition(0);
            tblprReader = UtilityMethods.createReader(stream);
        }

        // The loop below stops when the reader reaches this name again, at the closing tag of the
        // copied node.
        String endNode = tblprReader.getLocalName();
        if (ObjectSupport.equals(endNode, "tblPrEx"))
        {
            // Row-level exceptions never defer to a table style.
            isStyleDefined = false;
        }
        RowFormat format = getRowFormat(entity);
        boolean skip = false;
        tblprReader.read();
        skipWhitespaces(tblprReader);
        WTable table = (WTable)ObjectSupport.instanceOf(entity, WTable.class);
        if (entity instanceof WTableRow)
            table = ((WTableRow)ObjectSupport.instanceOf(entity, WTableRow.class)).getOwnerTable();
        while (!(ObjectSupport.equals(tblprReader.getLocalName(), endNode)))
        {
            skip = false;
            if (tblprReader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                // Java's switch on a null String throws, so a null name is mapped to a placeholder
                // case.
                switch ((tblprReader.getLocalName() == null) ? "string_null_value" : tblprReader.getLocalName())
                {
                    case "tblStyle":
                        if (isStyleDefined)
                            parseTableStyle(tblprReader, table);
                        isStyleDefined = false;
                        break;
                    case "tblW":
                        {
                            String widthType = tblprReader.getAttribute("type", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                            // A tblW without a type ends parsing of the whole property block, so
                            // later siblings are not read.
                            if (widthType == null)
                                return;
                            else if (isStyleDefined)
                                break;
                            else if (ObjectSupport.equals(widthType, "auto"))
                            {
                                table.getPreferredTableWidth().setWidthType(FtsWidth.Auto);
                                break;
                            }
                             
                            String value = tblprReader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                            if (ObjectSupport.equals(widthType, "pct"))
                            {
                                table.getPreferredTableWidth().setWidthType(FtsWidth.Percentage);
                                if (value.endsWith("%"))
                                    table.getPreferredTableWidth().setWidth((float)(getPercentage(value)));
                                else
                                    table.getPreferredTableWidth().setWidth(parseIntegerValue(value) / 50.0f);
                            }
                            else if (ObjectSupport.equals(widthType, "dxa"))
                            {
                                table.getPreferredTableWidth().setWidthType(FtsWidth.Point);
                                // In strict files, "dxa" is read as points with any "pt" suffix
                                // removed, so "72pt" gives 72. Otherwise it is in twentieths of a
                                // point, so "1440" gives 72. Operator precedence limits the
                                // division to the non-strict branch.
                                table.getPreferredTableWidth().setWidth(getIsStrict() ? parseFloatValue(value) : parseIntegerValue(value) / 20f);
                            }
                            break;
                        }

                    case "tblBorders":
                        if (isStyleDefined)
                            tblprReader.skip();
                        else
                            parseBorders(tblprReader, entity, null);
                        break;
                    case "tblCellSpacing":
                        {
                            if (isStyleDefined)
                                break;
                            float spacingValue = 0f;
                            String spacing = tblprReader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                            if (!StringSupport.isNullOrEmpty(spacing))
                                spacingValue = getFloatValue(spacing, tblprReader.getLocalName());
                            String type = tblprReader.getAttribute("type", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                            // A spacing equal to Float.MAX_VALUE, or one whose type is "nil",
                            // leaves the cell spacing unchanged.
                            if (spacingValue != Float.MAX_VALUE && (StringSupport.isNullOrEmpty(type) || !ObjectSupport.equals(type, "nil")))
                            {
                                format.setCellSpacing(spacingValue);
                            }
                            break;
                        }

                    case "jc":
                        if (isStyleDefined)
                            break;
                        format.setHorizontalAlignment(parseTableJustification(tblprReader));
                        break;
                    case "bidiVisual":
                        format.setBidi(getBooleanValue(tblprReader));
                        break;
                    case "tblCellMar":
                        if (isStyleDefined)
                            tblprReader.skip();
                        else
                            parseTableMargins(tblprReader, entity);
                        break;
                    case "tblInd":
                        {
                            if (isStyleDefined)
                                break;
                            String indentValue = tblprReader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                            if (!StringSupport.isNullOrEmpty(indentValue))
                            {
                                float indent = getFloatValue(indentValue, "tblInd");
                                // Indents outside -1080 to 1080, or NaN, are stored as 0.
                                if (indent < -1080F || indent > 1080f || Float.isNaN(indent))
                                    format.setLeftIndent(0f);
                                else
                                    format.setLeftIndent(indent);
                            }
                            // For exceptions on the first row, the indent is also copied to the
                            // owning table's format.
                            if (ObjectSupport.equals(endNode, "tblPrEx") && entity instanceof WTableRow && (((WTableRow)ObjectSupport.instanceOf(entity, WTableRow.class)).getRowIndex() == 0))
                                format.getOwnerRow().getOwnerTable().getTableFormat().setLeftIndent(format.getLeftIndent());
                            break;
                        }

                    case "tblLayout":
                        if (isStyleDefined)
                            break;
                        parseTableLayout(tblprReader, format);
                        break;
                    case "tblPrChange":
                    case "tblPrExChange":
                        {
                            // The element is skipped here, and skip is set so the reader is not
                            // advanced a second time.
                            if (isStyleDefined)
                            {
                                tblprReader.skip();
                                skip = true;
                                break;
                            }
                            // This flag stays set while the change block is parsed recursively. It
                            // keeps nested unknown elements out of the node array below.
                            setIsTableChangeFormat(true);
                            updateRevAuthorInformation(table.getDocxTableFormat().getFormat(), tblprReader);
                            parseChangeTableProperties(tblprReader, table);
                            setIsTableChangeFormat(false);
                            table.getDocxTableFormat().getFormat().setIsFormattingChange(true);
                        }
                        break;
                    case "del":
                    case "moveFrom":
                        {
                            // The del and moveFrom elements pass different positions to
                            // setTriggerElement, but both mark the table as a deleted revision.
                            int delPosition = ObjectSupport.equals(tblprReader.getLocalName(), "del") ? 12 : 26;
                            {
                                // setTriggerElement updates the flag through a reference. The new
                                // value must be copied back to the document field, or the update
                                // is lost.
                                RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                                m_doc.setTriggerElement(m_supportedElementFlag_1_ref, delPosition);
                                m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue();
                            }

                            {
                                RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                                m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 30);
                                m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue();
                            }

                            updateRevAuthorInformation(table.getDocxTableFormat().getFormat(), tblprReader);
                            table.setDeleteRev(true);
                            break;
                        }

                    case "ins":
                    case "moveTo":
                        {
                            // The ins and moveTo elements pass different positions to
                            // setTriggerElement, but both mark the table as an inserted revision.
                            int insPosition = ObjectSupport.equals(tblprReader.getLocalName(), "ins") ? 24 : 27;
                            {
                                RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                                m_doc.setTriggerElement(m_supportedElementFlag_1_ref, insPosition);
                                m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue();
                            }

                            {
                                RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                                m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 30);
                                m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue();
                            }

                            updateRevAuthorInformation(table.getDocxTableFormat().getFormat(), tblprReader);
                            table.setInsertRev(true);
                            break;
                        }

                    case "tblpPr":
                        if (isStyleDefined)
                            break;
                        parseTablePositioning(tblprReader, table);
                        break;
                    case "tblOverlap":
                        // Overlap is honoured only when text wrapping is already set on the table
                        // when this element is reached. The value is compared case-insensitively.
                        if (table.getTableFormat().getWrapTextAround())
                        {
                            String val = tblprReader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                            if (!StringSupport.isNullOrEmpty(val) && ObjectSupport.equals(val.toLowerCase(), "never"))
                                table.getTableFormat().getPositioning().setAllowOverlap(false);
                        }
                        break;
                    case "shd":
                        if (isStyleDefined)
                            break;
                        parseTableShading(tblprReader, format);
                        break;
                    case "tblLook":
                        parseTableLook(tblprReader, table);
                        break;
                    case "tblCaption":
                        parseTableTitle(tblprReader, table);
                        break;
                    case "tblDescription":
                        parseTableDescription(tblprReader, table);
                        break;
                    default:
                        // Unknown elements are kept as raw streams only for tables, and not in
                        // Word 2003 ML, not for nameless elements and not for rows.
                        if (getIsWord2003ML() || ObjectSupport.equals(tblprReader.getLocalName(), "") || entity instanceof WTableRow)
                            break;
                        if (!getIsTableChangeFormat())
                            table.getDocxTableFormat().getNodeArray().add(readSingleNodeIntoStream(tblprReader));
                        // Copying the node into a stream moves the reader past it, so the extra
                        // read below must not happen.
                        skip = true;
                        break;
                }
                // Handlers that leave the reader on the current element need one read to move on.
                if (!skip)
                    tblprReader.read();
            }
            else
                tblprReader.read();
        }
    }

    /**
     * Parses the earlier properties stored inside tblPrChange or tblPrExChange. An empty element
     * or an immediately closed one adds nothing beyond the formatting-change mark.
     */
    private void parseChangeTableProperties(XmlReaderSupport reader, WTable table) throws Exception
    {
        if (reader.getIsEmptyElement())
            return;

        String localName = reader.getLocalName();
        table.getDocxTableFormat().getFormat().setIsFormattingChange(true);
        reader.read();
        skipWhitespaces(reader);
        if (ObjectSupport.equals(reader.getLocalName(), localName) && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
            return;

        boolean skip = false;
        while (!(ObjectSupport.equals(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch ((reader.getLocalName() == null) ? "string_null_value" : reader.getLocalName())
                {
                    case "tblPr":
                    case "tblPrEx":
                        parseTableProperties(reader, table);
                        break;
                    default:
                        skip = true;
                        break;
                }
                // Only unhandled nodes are stepped over here. After tblPr or tblPrEx, the nested
                // parse has already moved the reader.
                if (skip)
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
    }

    /**
     * Returns the whole-number part of a numeric string, or 0 if it does not parse as a number.
     * The text after the first '.' is dropped before the integer parse, so "12.7" gives 12 and
     * ".5" gives 0.
     */
    private int parseIntegerValue(String value) throws Exception
    {
        int intValue = 0;
        double result = 0;
        OutSupport<Double> result_out = new OutSupport<Double>(Double.class);
        OutSupport<Integer> intValue_out = new OutSupport<Integer>(Integer.class);
        if (DoubleSupport.tryParse(value, NumberStyles.Any, CultureInfoSupport.getInvariantCulture(), result_out))
        {
            result = (double)result_out.getValue();
            if (value.contains("."))
            {
                int index = value.indexOf('.');
                if (index > 0)
                    value = StringSupport.subString(value, 0, index);
                else if (index == 0)
                    value = "0";
            }
            Int32Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), intValue_out);
            intValue = intValue_out.getValue();
        }
        else
        {
            result = (double)result_out.getValue();
        }

        return intValue;
    }

    /**
     * Returns the value with any "pt" removed, so "72pt" gives 72, or 0 if it does not parse.
     */
    private float parseFloatValue(String value) throws Exception
    {
        float floatValue = 0;
        double result = 0;
        OutSupport<Double> result_out = new OutSupport<Double>(Double.class);
        OutSupport<Float> floatValue_out = new OutSupport<Float>(Float.class);
        if (DoubleSupport.tryParse(StringSupport.remove(value, value.indexOf("pt")), NumberStyles.Any, CultureInfoSupport.getInvariantCulture(), result_out))
        {
            result = (double)result_out.getValue();
            result *= 20;
            value = StringSupport.remove(value, value.indexOf("pt"));
            FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), floatValue_out);
            floatValue = floatValue_out.getValue();
        }
        else
        {
            result = (double)result_out.getValue();
        }

        return floatValue;
    }

    private void parseTableTitle(XmlReaderSupport reader, WTable table) throws Exception
    {
        String value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value))
            table.setTitle(value);
    }

    private void parseTableDescription(XmlReaderSupport reader, WTable table) throws Exception
    {
        String value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value))
            table.setDescription(value);
    }

    private void parseTableLook(XmlReaderSupport reader, WTable table) throws Exception
    {
        String value = getTableLookValue(reader, "firstRow");

        if (!StringSupport.isNullOrEmpty(value))
        {
            table.setApplyStyleForHeaderRow(getBoolValue(value));
        }

        value = getTableLookValue(reader, "lastRow");
        if (!StringSupport.isNullOrEmpty(value))
        {
            table.setApplyStyleForLastRow(getBoolValue(value));
        }

        value = getTableLookValue(reader, "firstColumn");
        if (!StringSupport.isNullOrEmpty(value))
        {
            table.setApplyStyleForFirstColumn(getBoolValue(value));
        }

        value = getTableLookValue(reader, "lastColumn");
        if (!StringSupport.isNullOrEmpty(value))
        {
            table.setApplyStyleForLastColumn(getBoolValue(value));
        }

        value = getTableLookValue(reader, "noHBand");
        if (!StringSupport.isNullOrEmpty(value))
        {
            // noHBand and noVBand are negative flags, so they are inverted to give the banding
            // options.
            table.setApplyStyleForBandedRows(!getBoolValue(value));
        }

        value = getTableLookValue(reader, "noVBand");
        if (!StringSupport.isNullOrEmpty(value))
        {
            table.setApplyStyleForBandedColumns(!getBoolValue(value));
        }
    }

    /**
     * Only empty, "f", "0", "off" or "false" count as false. Any other text, such as "1" or "on",
     * is true.
     */
    private boolean getBoolValue(String value) throws Exception
    {
        return !StringSupport.isNullOrEmpty(value) && !ObjectSupport.equals(value, "f") && !ObjectSupport.equals(value, "0") && !ObjectSupport.equals(value, "off") && !ObjectSupport.equals(value, "false");
    }

    /**
     * Unlike the string overload, a missing or empty val means true, so the element's presence
     * turns the option on.
     */
    private boolean getBoolValue(XmlReaderSupport reader, String nameSpace) throws Exception
    {
        String value = reader.getAttribute("val", nameSpace);
        if (!StringSupport.isNullOrEmpty(value) && (ObjectSupport.equals(value, "0") || ObjectSupport.equals(value, "off") || ObjectSupport.equals(value, "false")))
            return false;

        return true;
    }

    /**
     * Returns the named attribute, or one digit of the val mask ("0" or "1"). Returns null if
     * neither attribute is present.
     */
    private String getTableLookValue(XmlReaderSupport reader, String name) throws Exception
    {
        String value = reader.getAttribute(name, getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

        if (value == null)
        {
            // Without the named attribute, the flag is read from the hex bit mask in "val"
            String val = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

            if (!StringSupport.isNullOrEmpty(val))
            {
                // The mask is parsed as hex and written as an 11-digit binary string, so digit 0
                // is bit 0x400 and digit 5 is bit 0x20. For example, "04A0" is 1184, or
                // "10010100000", which sets noVBand, firstColumn and firstRow. The positions
                // assume the mask fits in 11 bits.
                String hexBinary = StringSupport.padLeft(ConvertSupport.toString(ConvertSupport.toInt32(val, 16), 2), 11, '0');

                switch ((name == null) ? "string_null_value" : name)
                {
                    case "firstRow":
                        value = StringSupport.subString(hexBinary, 5, 1);
                        break;
                    case "lastRow":
                        value = StringSupport.subString(hexBinary, 4, 1);
                        break;
                    case "firstColumn":
                        value = StringSupport.subString(hexBinary, 3, 1);
                        break;
                    case "lastColumn":
                        value = StringSupport.subString(hexBinary, 2, 1);
                        break;
                    case "noHBand":
                        value = StringSupport.subString(hexBinary, 1, 1);
                        break;
                    case "noVBand":
                        value = StringSupport.subString(hexBinary, 0, 1);
                        break;
                } 
            }
        }

        return value;
    }

    /**
     * The reader must be on tblCellMar or tcMar, or an exception is thrown. An empty element
     * leaves the paddings unchanged. The values start and end are treated as left and right.
     */
    private void parseTableMargins(XmlReaderSupport reader, Paddings paddings) throws Exception
    {
        String value = "";
        if (!ObjectSupport.equals(reader.getLocalName(), "tblCellMar") && !ObjectSupport.equals(reader.getLocalName(), "tcMar"))
            throw new Exception("Table margins");

        String endElement = reader.getLocalName();
        if (reader.getIsEmptyElement())
            return;

        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endElement))
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch ((reader.getLocalName() == null) ? "string_null_value" : reader.getLocalName())
                {
                    case "top":
                        value = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                            paddings.setTop(getFloatValue(value, reader.getLocalName()));
                        break;
                    case "bottom":
                        value = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                            paddings.setBottom(getFloatValue(value, reader.getLocalName()));
                        break;
                    case "left":
                    case "start":
                        value = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                            paddings.setLeft(getFloatValue(value, reader.getLocalName()));
                        break;
                    case "right":
                    case "end":
                        value = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                            paddings.setRight(getFloatValue(value, reader.getLocalName()));
                        break;
                } 
                // Each child is stepped over with a single read, so margin children are expected
                // to be empty elements.
                reader.read();
            }
            else
            {
                reader.read();
            }
        }
    }

    /**
     * Same as the Paddings overload, but the target paddings come from the entity.
     */
    private void parseTableMargins(XmlReaderSupport reader, IEntity entity) throws Exception
    {
        String value = "";
        Paddings paddings = getPaddings(entity);
        if (!ObjectSupport.equals(reader.getLocalName(), "tblCellMar") && !ObjectSupport.equals(reader.getLocalName(), "tcMar"))
            throw new Exception("Table margins");

        String endElement = reader.getLocalName();
        if (reader.getIsEmptyElement())
            return;

        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endElement))
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch ((reader.getLocalName() == null) ? "string_null_value" : reader.getLocalName())
                {
                    case "top":
                        value = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                            paddings.setTop(getFloatValue(value, reader.getLocalName()));
                        break;
                    case "bottom":
                        value = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                            paddings.setBottom(getFloatValue(value, reader.getLocalName()));
                        break;
                    case "left":
                    case "start":
                        value = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                            paddings.setLeft(getFloatValue(value, reader.getLocalName()));
                        break;
                    case "right":
                    case "end":
                        value = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                            paddings.setRight(getFloatValue(value, reader.getLocalName()));
                        break;
                } 
                reader.read();
            }
            else
            {
                reader.read();
            }
        }
    }
}
