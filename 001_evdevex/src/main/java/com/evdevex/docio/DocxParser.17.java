package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int16Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private WordDocument m_doc;
    private short m_gridCount;

    private void parseTableRowProperties(XmlReaderSupport reader, WTableRow tableRow) throws Exception
    {
        // The reader must sit on the trPr start tag. The loop below runs until it meets the next
        // node named trPr, which is the matching end tag.
        if (!ObjectSupport.equals(reader.getLocalName(), "trPr"))
            throw new Exception("table row element");

        // A self-closing trPr has no children and no end tag, so entering the loop would read past
        // the element.
        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        reader.read();

        skipWhitespaces(reader);

        RowFormat rowFormat = getRowFormat(tableRow);
        // When trPrChange holds a nested trPr, parseChangeRowFormat calls this method again, and
        // that inner call stops at the inner trPr end tag.
        while ((!ObjectSupport.equals(reader.getLocalName(), "trPr")))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                // A Java switch on a null String throws NullPointerException, so a null name is
                // swapped for a sentinel that matches no case.
                switch ((reader.getLocalName() == null) ? "string_null_value" : reader.getLocalName())
                {
                    case "trHeight":
                        parseRowHeight(reader, tableRow);
                        break;

                    case "tblCellSpacing":
                        float spacingValue = 0;
                        String spacing = reader.getAttribute("w", (getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        if (!StringSupport.isNullOrEmpty(spacing))
                            spacingValue = getFloatValue(spacing, reader.getLocalName());
                        String type = reader.getAttribute("type", (getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        // Spacing is applied only when the parsed value is not Float.MAX_VALUE and
                        // the type is not "nil".
                        if (spacingValue != (float) Float.MAX_VALUE && (StringSupport.isNullOrEmpty(type) || !ObjectSupport.equals(type, "nil")))
                        {
                            rowFormat.setCellSpacing(spacingValue);
                        }
                        break;
                    case "tblHeader":
                        // Table header
                        tableRow.setIsHeader(true);

                        break;
                    // The flag stays set only while the earlier row formatting is parsed, and it
                    // must be cleared afterwards so later rows are treated as current formatting.
                    case "trPrChange":
                        // Row format changed
                        setIsRowChangeFormat(true);

                        // Also update the reviewer information
                        updateRevAuthorInformation(tableRow.getRowFormat(), reader);

                        parseChangeRowFormat(reader, tableRow);

                        setIsRowChangeFormat(false);
                        break;
                    case "del":
                    case "moveFrom":
                        int delPosition = ObjectSupport.equals(reader.getLocalName(), "del") ? 12 : 26;
                        // setTriggerElement updates its argument by reference, so the field is
                        // wrapped in a holder and the result is written back.
                        RefSupport<Integer> delSupportedFlagRef = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
                        m_doc.setTriggerElement(delSupportedFlagRef, delPosition);
                        m_doc.m_supportedElementFlag_1 = delSupportedFlagRef.getValue().intValue();
                        RefSupport<Integer> delNotSupportedFlagRef = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
                        // Deleted and moved-from rows both also set position 30 in the
                        // not-supported flags.
                        m_doc.setTriggerElement(delNotSupportedFlagRef, 30);
                        m_doc.m_notSupportedElementFlag = delNotSupportedFlagRef.getValue().intValue();

                        // Deleted row revision
                        // Also update the reviewer information
                        updateRevAuthorInformation(tableRow.getRowFormat(), reader);
                        tableRow.setIsDeleteRevision(true);
                        break;
                    case "ins":
                    case "moveTo":
                        int insPosition = ObjectSupport.equals(reader.getLocalName(), "ins") ? 24 : 27;
                        RefSupport<Integer> insSupportedFlagRef = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
                        m_doc.setTriggerElement(insSupportedFlagRef, insPosition);
                        m_doc.m_supportedElementFlag_1 = insSupportedFlagRef.getValue().intValue();
                        RefSupport<Integer> insNotSupportedFlagRef = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
                        // Inserted and moved-to rows also set position 30, as deleted rows do.
                        m_doc.setTriggerElement(insNotSupportedFlagRef, 30);
                        m_doc.m_notSupportedElementFlag = insNotSupportedFlagRef.getValue().intValue();

                        // Inserted row revision
                        // Also update the reviewer information
                        updateRevAuthorInformation(tableRow.getRowFormat(), reader);
                        tableRow.setIsInsertRevision(true);

                        break;
                    case "cantSplit":
                        // cantSplit is inverted: a row that cannot split does not break across
                        // pages.
                        rowFormat.setIsBreakAcrossPages(!getBooleanValue(reader));
                        break;
                    case "cnfStyle":
                        break;
                    case "jc":
                        rowFormat.setHorizontalAlignment(parseTableJustification(reader));
                        break;
                    case "gridBefore":
                        String value = reader.getAttribute("val", (getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        float gridBefore = 0;
                        OutSupport<Float> gridBeforeOut = new OutSupport<Float>(Float.class);
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            if (!FloatSupport.tryParse(value, NumberStyles.Number,
                                    CultureInfoSupport.getInvariantCulture(), gridBeforeOut))
                            {
                                gridBefore = gridBeforeOut.getValue();
                                gridBefore = 0;
                            }
                            else
                                gridBefore = gridBeforeOut.getValue();
                        }
                        // Skipped inside trPrChange, because parseChangeRowFormat sets
                        // IsFormattingChange and the earlier grid counts must not change the
                        // current row. The short cast drops any fraction, so "2.7" gives 2.
                        if (gridBefore > 0 && !rowFormat.getIsFormattingChange())
                        {
                            rowFormat.BeforeWidth = rowFormat.updateRowBeforeAfterWidth((short)gridBefore, false);
                            m_gridCount = (short)gridBefore;
                        }
                        break;
                    case "gridAfter":
                        String val = reader.getAttribute("val", (getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        short gridAfter = 0;
                        OutSupport<Short> gridAfterOut = new OutSupport<Short>(Short.class);
                        if (!StringSupport.isNullOrEmpty(val))
                        {
                            Int16Support.tryParse(val, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), gridAfterOut);
                            gridAfter = gridAfterOut.getValue();
                        }
                        // Applied only for a positive count outside a formatting change, as
                        // gridBefore is.
                        if (gridAfter > 0 && !rowFormat.getIsFormattingChange())
                            rowFormat.AfterWidth = rowFormat.updateRowBeforeAfterWidth(gridAfter, true);
                        break;
                    case "wBefore":
                        // Preferred width for the before grid space
                        String widthBefore = reader.getAttribute("w", (getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        switch ((reader.getAttribute("type", (getIsStrict() ? m_strictNameSpace : m_nameSpace)) == null) ? "string_null_value" : reader.getAttribute("type", (getIsStrict() ? m_strictNameSpace : m_nameSpace)))
                        {
                            case "pct":
                                rowFormat.getGridBeforeWidth().setWidthType(FtsWidth.Percentage);
                                // pct widths are in fiftieths of a percent, so w="5000" gives 100.
                                rowFormat.getGridBeforeWidth().setWidth((float) parseIntegerValue(widthBefore) / 50);
                                break;
                            case "dxa":
                                rowFormat.getGridBeforeWidth().setWidthType(FtsWidth.Point);
                                // dxa widths are in twentieths of a point, so w="1440" gives 72
                                // points.
                                rowFormat.getGridBeforeWidth().setWidth((float) parseIntegerValue(widthBefore) / 20);
                                break;
                        }
                        break;
                    case "wAfter":
                        // Preferred width for the after grid space
                        String widthAfter = reader.getAttribute("w", (getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        switch ((reader.getAttribute("type", (getIsStrict() ? m_strictNameSpace : m_nameSpace)) == null) ? "string_null_value" : reader.getAttribute("type", (getIsStrict() ? m_strictNameSpace : m_nameSpace)))
                        {
                            case "pct":
                                rowFormat.getGridAfterWidth().setWidthType(FtsWidth.Percentage);
                                // Fiftieths of a percent, as in wBefore.
                                rowFormat.getGridAfterWidth().setWidth((float) parseIntegerValue(widthAfter) / 50);
                                break;
                            case "dxa":
                                rowFormat.getGridAfterWidth().setWidthType(FtsWidth.Point);
                                // Twentieths of a point, as in wBefore.
                                rowFormat.getGridAfterWidth().setWidth((float) parseIntegerValue(widthAfter) / 20);
                                break;
                        }
                        break;
                    case "hidden":
                        rowFormat.setHidden(true);
                        break;
                    default:
                        // Unknown mark up is kept as raw XML
                        if (getIsWord2003ML()) { break; }
                        // readSingleNodeIntoStream consumes the whole element, so skip stops a
                        // second read that would lose the next sibling.
                        rowFormat.getXmlProps().add(readSingleNodeIntoStream(reader));
                        skip = true;
                        break;
                }

                // The other handlers leave the reader on the element they handled, so one read
                // moves to the next node.
                if (skip == false)
                    reader.read();
            }
            else
            {
                reader.read();
            }
        }
    }

    private void parseChangeRowFormat(XmlReaderSupport reader, WTableRow tableRow) throws Exception
    {
        // An empty trPrChange leaves the row's change flags unset.
        if (reader.getIsEmptyElement())
            return;

        // These flags are set before nested parsing so parseTableRowProperties and parseRowHeight
        // leave height and grid counts alone.
        tableRow.getRowFormat().setIsChangedFormat(true);
        tableRow.getRowFormat().setIsFormattingChange(true);
        reader.read();
        skipWhitespaces(reader);

        //We should process only for start tag
        if (ObjectSupport.equals(reader.getLocalName(), "trPrChange") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
            return;

        boolean skip = false;

        // The loop ends on the trPrChange end tag, and the caller's loop then reads past it.
        while (!ObjectSupport.equals(reader.getLocalName(), "trPrChange"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch ((reader.getLocalName() == null) ? "string_null_value" : reader.getLocalName())
                {
                    case "trPr":
                        parseTableRowProperties(reader, tableRow);
                        break;
                    default:
                        // Unknown children are passed one node at a time and are not stored.
                        skip = true;
                        reader.read();
                        break;
                }

                if (skip == false)
                    reader.read();
                skipWhitespaces(reader);
            }
            else
            {
                reader.read();
                skipWhitespaces(reader);
            }
        }
    }

    private String getStringVal(XmlReaderSupport reader, String attrName, String attrNS) throws Exception
    {
        // Returns null when the element has no attributes at all. A null namespace looks the name
        // up without qualification.
        if (reader.getAttributeCount() == 0)
            return null;

        if (attrNS == null)
            return reader.getAttribute(attrName);
        else
            return reader.getAttribute(attrName, attrNS);
    }

    private void parseRowHeight(XmlReaderSupport reader, WTableRow tableRow) throws Exception
    {
        // Word 2003 XML spells this attribute "h-rule".
        String hRule = getIsWord2003ML() ? "h-rule" : "hRule";
        // Heights inside trPrChange describe earlier formatting and must not overwrite the current
        // row.
        if (!tableRow.getRowFormat().getIsFormattingChange())
        {
            String value = reader.getAttribute("val", (getIsStrict() ? m_strictNameSpace : m_nameSpace));

            if (!StringSupport.isNullOrEmpty(value))
                tableRow.getRowFormat().setHeight(getFloatValue(value, "rowHeight"));

            String heightType = reader.getAttribute(hRule, (getIsStrict() ? m_strictNameSpace : m_nameSpace));
            if (!StringSupport.isNullOrEmpty(heightType))
            {
                // Only "exact" changes the height type. Other rules leave the row's existing type.
                if (ObjectSupport.equals(heightType, "exact"))
                    tableRow.setHeightType(TableRowHeightType.Exactly);
            }
        }
    }

    /**
     * Apply DOCX table properties to row.
     */
    private void applyTableProperties(WTableRow tblRow, WTable table) throws Exception
    {
        // The table format is imported first, so the none-border flags below mark sides on the
        // row's own copy.
        tblRow.getRowFormat().importContainer(table.getDocxTableFormat().getFormat());
        tblRow.getRowFormat().setIsAutoResized(table.getDocxTableFormat().getFormat().getIsAutoResized());

        // Only unstyled tables are handled here. A border of None is recorded as an explicit none
        // on the row so that it is kept.
        if (table.getDocxTableFormat().getStyleName() == null || table.getDocxTableFormat().getStyleName().length() == 0)
        {
            Borders borders = table.getDocxTableFormat().getFormat().getBorders();
            Borders rowBorders = tblRow.getRowFormat().getBorders();
            if (borders.getBottom().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue())
                rowBorders.getBottom().setHasNoneStyle(true);
            if (borders.getLeft().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue())
                rowBorders.getLeft().setHasNoneStyle(true);
            if (borders.getRight().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue())
                rowBorders.getRight().setHasNoneStyle(true);
            if (borders.getTop().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue())
                rowBorders.getTop().setHasNoneStyle(true);
            if (borders.getHorizontal().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue())
                rowBorders.getHorizontal().setHasNoneStyle(true);
            if (borders.getVertical().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue())
                rowBorders.getVertical().setHasNoneStyle(true);
        }
    }

    private void updateTableBorders(XmlTableFormat xmlFormat)
			throws Exception
	{
		// Styled tables keep their border settings. Without a style, default borders become None.
		if (!StringSupport.isNullOrEmpty(xmlFormat.getStyleName()))
			return;
		if (xmlFormat.getFormat().getBorders().getIsDefault())
			xmlFormat.getFormat().getBorders()
					.setBorderType(BorderStyle.None);
	}
}
