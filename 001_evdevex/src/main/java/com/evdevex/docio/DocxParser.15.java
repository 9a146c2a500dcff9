package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.linq.LoadOptions;
import com.evdevex.javahelper.system.xml.linq.XAttributeSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNameSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;
import java.util.Map;

class DocxParser {
    private WordDocument m_doc;

    /** 
     Parse the StructureDocumentTagRow.
     
     <param name="reader">Xml reader</param>
     <param name="sdtRow">The SDT row.</param>
     <exception cref="System.Exception"/>
     */
    private void parseStructureDocumentTagRow(XmlReaderSupport reader, RowContentControl sdtRow, WTable table, RefSupport<Boolean> isTableCellWidthDefined, DictionarySupport<String, Short> cellGridSpan) throws Exception {
        while (reader.getNodeType() != XmlNodeType.Element) {
            reader.read();
        }

        // The element is recorded in m_supportedElementFlag_2 on the document. The int field goes
        // through a RefSupport because Java passes it by value, so it is written back right after.
        RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
        m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 4);
        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue();
        // An empty sdt element has no children and no end tag, so reading on would run into the
        // next sibling.
        if (reader.getIsEmptyElement()) {
            return;
        }
        boolean skip = false;
        // The loop ends on the first node with this local name, start or end tag alike, so every
        // child must be fully consumed by its handler.
        String endnode = reader.getLocalName();
        reader.read();

        skipWhitespaces(reader);
        boolean isSDTcontentFirst = true;

        while (!ObjectSupport.equals(reader.getLocalName(), endnode)) {
            skip = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // A null local name is mapped to a placeholder because a Java switch on a null
                // String throws NullPointerException.
                switch (reader.getLocalName() == null? "string_null_value" : reader.getLocalName()) {
                    case "sdtPr":
                        ContentControlProperties prop = sdtRow.getContentControlProperties();
                        parseSDTProperties(reader, prop);
                        break;
                    case "sdtEndPr":
                        this.parseSDTEndCharacterFormat(reader, sdtRow.getBreakCharacterFormat());
                        break;
                    case "sdtContent":
                        // The content is copied to a stream so it can be parsed now and again for
                        // each repeated item.
                        MemoryStreamSupport stream = this.readSingleNodeIntoStream(reader);
                        RefSupport<Boolean> isSDTcontentFirst_ref = new RefSupport<Boolean>(isSDTcontentFirst);
                        this.parseSDTRowContent(stream, sdtRow, table, isSDTcontentFirst_ref, isTableCellWidthDefined, cellGridSpan);
                        isSDTcontentFirst = isSDTcontentFirst_ref.getValue();
                        // readSingleNodeIntoStream has already moved the reader, so the read at
                        // the end of the loop body is skipped for this element.
                        skip = true;
                        if (sdtRow.getContentControlProperties().getXmlMapping() != null && sdtRow.getContentControlProperties().getXmlMapping().getIsMapped()) {
                            // Only mapped repeating sections create extra rows. The first item's
                            // rows were already added by the parse just above.
                            if (sdtRow.getContentControlProperties().getType() == ContentControlType.RepeatingSection) {
                                PartContainer partContainer = m_doc.getDocxPackage().findPartContainer("customXml/");

                                // The container is used only when it is the customXml/ container
                                // itself.
                                if (ObjectSupport.equals(partContainer.getName(), "customXml/")) {
                                    int itemsCount = 0;
                                    String tempPath = "";

                                    // First pass: only parts whose key contains "Props" are read,
                                    // to find one whose root has an itemID attribute equal to the
                                    // mapping's store item ID. The key of that part is then walked
                                    // for the item count.
                                    for (Object xmlParts_tempObj : partContainer.getXmlParts()) {
                                        Map.Entry<String, Part> xmlParts = (Map.Entry) xmlParts_tempObj;
                                        String xmlPartsPath = xmlParts.getKey();
                                        if (xmlPartsPath.contains("Props")) {
                                            StreamSupport propsStream = UtilityMethods.cloneStream(partContainer.getXmlParts().get(xmlParts.getKey()).getDataStream());
                                            XDocumentSupport doc = new XDocumentSupport();
                                            XmlReaderSupport textReader = XmlReaderSupport.create(propsStream);
                                            // Mirrors try-with-resources: the reader is always
                                            // closed, and a failure while closing after a load
                                            // failure is added as suppressed instead of replacing
                                            // it.
                                            Throwable e = null;
                                            try {
                                                doc = XDocumentSupport.load(textReader, LoadOptions.None);
                                            } catch (Throwable e_tempvar) {
                                                e = e_tempvar;
                                                throw e_tempvar;
                                            } finally {
                                                if (textReader != null) {
                                                    if (e != null) {
                                                        try {
                                                            textReader.close();
                                                        } catch (Throwable e_tempvar) {
                                                            e.addSuppressed(e_tempvar);
                                                        }
                                                    } else {
                                                        textReader.close();
                                                    }
                                                }
                                            }
                                            XElementSupport root = doc.getRoot();
                                            if (root != null) {
                                                Iterable<? extends XAttributeSupport> attributes = root.attributes();
                                                for (Object attributeObj : attributes) {
                                                    XAttributeSupport attribute = (XAttributeSupport) attributeObj;
                                                    if (String.valueOf(attribute.getName()).contains("itemID") && attribute.getValue().equals(sdtRow.getContentControlProperties().getXmlMapping().getStoreItemID())) {
                                                        RefSupport<String> tempPath_ref = new RefSupport<String>(tempPath);
                                                        RefSupport<Integer> itemsCount_ref = new RefSupport<Integer>(itemsCount);
                                                        this.getXMLNodesForRepeatSection(tempPath_ref, itemsCount_ref, partContainer, sdtRow, xmlPartsPath);
                                                        tempPath = tempPath_ref.getValue();
                                                        itemsCount = itemsCount_ref.getValue();
                                                        // A positive count ends both the attribute loop and
                                                        // the part loop, while a zero count keeps searching.
                                                        if (itemsCount > 0) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (itemsCount > 0) {
                                                    break;
                                                }
                                            }
                                        }
                                    }


                                    // Fallback when no matching props part gave a count: every
                                    // part is walked with the same count and path refs. The
                                    // counting step resets the count before counting, so the value
                                    // kept comes from the last part whose walk reached that step.
                                    if (itemsCount == 0) {
                                        RefSupport<String> tempPath_ref = new RefSupport<String>(tempPath);
                                        RefSupport<Integer> itemsCount_ref = new RefSupport<Integer>(itemsCount);

                                        for (Object xmlParts_tempObj : partContainer.getXmlParts()) {
                                            Map.Entry<String, Part> xmlParts = (Map.Entry) xmlParts_tempObj;
                                            this.getXMLNodesForRepeatSection(tempPath_ref, itemsCount_ref, partContainer, sdtRow, xmlParts.getKey());
                                        }

                                        tempPath = tempPath_ref.getValue();
                                        itemsCount = itemsCount_ref.getValue();
                                    }


                                    // Item 1 is the content parsed above, so the copies get XPath
                                    // indices from 2 up. With itemsCount 3, the copies use [2] and
                                    // [3].
                                    int sdtRowIndex = 2;

                                    isSDTcontentFirst_ref = new RefSupport<Boolean>(isSDTcontentFirst);
                                    this.updateXPathForRepeatSection(itemsCount, table, stream, sdtRowIndex, tempPath, isSDTcontentFirst_ref, isTableCellWidthDefined, cellGridSpan, sdtRow);
                                    isSDTcontentFirst = isSDTcontentFirst_ref.getValue();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }

                if (!skip) {
                    reader.read();
                }
            } else {
                reader.read();
            }
        }
    }

    /**
     * Parses the stored row content itemsCount - 1 more times, appending rows to table. It
     * rewrites the XPath of every control made by each copy so that it points at its own item.
     * Nothing happens when itemsCount is 0 or 1.
     */
    private void updateXPathForRepeatSection(int itemsCount, WTable table, MemoryStreamSupport stream, int sdtRowIndex, String tempPath, RefSupport<Boolean> isSDTcontentFirst, RefSupport<Boolean> isTableCellWidthDefined, DictionarySupport<String, Short> cellGridSpan, RowContentControl sdtRow) throws Exception {
        while (itemsCount > 1) {
            ListSupport<BlockContentControl> tempBlock = new ListSupport<BlockContentControl>(BlockContentControl.class);
            ListSupport<InlineContentControl> tempInline = new ListSupport<InlineContentControl>(InlineContentControl.class);
            ListSupport<WTableCell> tempCell = new ListSupport<WTableCell>(WTableCell.class);

            for (Object blockObj : this.getBlockContentControls()) {
                BlockContentControl block = (BlockContentControl) blockObj;
                tempBlock.add(block);
            }

            for (Object blockObj : this.getCellContentControls()) {
                WTableCell block = (WTableCell) blockObj;
                tempCell.add(block);
            }

            for (Object inlineObj : this.getInlineContentControls()) {
                InlineContentControl inline = (InlineContentControl) inlineObj;
                tempInline.add(inline);
            }

            // The lists are emptied so that after the parse they hold only this copy's controls.
            // Only those get their XPath rewritten, and each is rewritten exactly once.
            this.getBlockContentControls().clear();
            this.getInlineContentControls().clear();
            this.getCellContentControls().clear();
            stream.setPosition(0);

            RowContentControl sdtRow1 = new RowContentControl(table.getDocument());
            sdtRow1.setContentControlProperties(sdtRow.getContentControlProperties().clone());

            this.parseSDTRowContent(stream, sdtRow1, table, isSDTcontentFirst, isTableCellWidthDefined, cellGridSpan);
            itemsCount--;

            for (Object blockObj : this.getBlockContentControls()) {
                BlockContentControl block = (BlockContentControl) blockObj;
                if (block.getContentControlProperties().getXmlMapping() != null) {
                    block.getContentControlProperties().getXmlMapping().setXPath(getNewpath(block.getContentControlProperties().getXmlMapping().getXPath(), tempPath, sdtRowIndex));
                }
            }

            for (Object cellObj : this.getCellContentControls()) {
                WTableCell cell = (WTableCell) cellObj;
                if (cell.getContentControl() != null && cell.getContentControl().getContentControlProperties().getXmlMapping() != null) {
                    cell.getContentControl().getContentControlProperties().getXmlMapping().setXPath(getNewpath(cell.getContentControl().getContentControlProperties().getXmlMapping().getXPath(), tempPath, sdtRowIndex));
                }
            }

            for (Object inlineObj : this.getInlineContentControls()) {
                InlineContentControl inline = (InlineContentControl) inlineObj;
                if (inline.getContentControlProperties().getXmlMapping() != null) {
                    inline.getContentControlProperties().getXmlMapping().setXPath(getNewpath(inline.getContentControlProperties().getXmlMapping().getXPath(), tempPath, sdtRowIndex));
                }
            }

            sdtRowIndex++;

            // The saved controls are added back after the new ones, so the lists end up holding
            // every control seen so far.
            for (Object blockObj : tempBlock) {
                BlockContentControl block = (BlockContentControl) blockObj;
                this.getBlockContentControls().add(block);
            }

            for (Object blockObj : tempCell) {
                WTableCell block = (WTableCell) blockObj;
                this.getCellContentControls().add(block);
            }

            for (Object inlineObj : tempInline) {
                InlineContentControl inline = (InlineContentControl) inlineObj;
                this.getInlineContentControls().add(inline);
            }
        }
    }

    /**
     * Replaces the index of the first XPath segment containing tempPath with [sdtRowIndex]. For
     * segment "item[1]" and tempPath "item", the remainder "[1]" becomes "[2]", and that segment
     * is replaced in the whole path. The remainder is cut at tempPath's length, so it is the text
     * after tempPath only when the segment starts with it. If no segment contains tempPath,
     * newPath is returned unchanged.
     */
    private String getNewpath(String newPath, String tempPath, int sdtRowIndex) throws Exception {
        ListSupport<String> xPathList = getListPath(newPath);
        String p = "";
        for (Object pathObj : xPathList) {
            String path = (String) pathObj;
            if (path.contains(tempPath)) {
                p = path.substring(tempPath.length());
                p = StringSupport.replace(path, p, StringSupport.concat(StringSupport.concat("[", sdtRowIndex), "]"));
                newPath = StringSupport.replace(newPath, path, p);
                break;
            }
        }

        return newPath;
    }

    /**
     * Walks the mapping's XPath through the part's element tree. Indexed segments descend into the
     * matching child. The first unindexed segment is taken as the repeating element, itemsCount
     * becomes the number of nodes with that name, and tempPath keeps that name. If no unindexed
     * segment is reached, itemsCount is left as it was.
     */
    private void getXMLNodesForRepeatSection(RefSupport<String> tempPath, RefSupport<Integer> itemsCount, PartContainer partContainer, RowContentControl sdtRow, String key) throws Exception {
        Iterable<? extends XNodeSupport> childNodes = getXmlElement(key, partContainer).nodes();
        boolean isCoreProp = false;
        RefSupport<Boolean> isCoreProp_ref = new RefSupport<Boolean>(isCoreProp);
        ListSupport<String> xPathList = this.getListPath(sdtRow.getContentControlProperties().getXmlMapping().getXPath(), isCoreProp_ref);
        isCoreProp = isCoreProp_ref.getValue();
        XNodeSupport currentNode = null;
        int i = 0;
        int toIterate = 0;
        int nodeIndex = 0;
        OutSupport<Integer> nodeIndex_out = new OutSupport<Integer>(Integer.class);

        for (Object pathObj : xPathList) {
            String path = (String) pathObj;
            // The first segment is skipped, and the walk starts from the nodes of the element
            // getXmlElement returns.
            if (i > 0) {
                int startIndex = 0;
                int endIndex = 0;
                RefSupport<Integer> startIndex_ref = new RefSupport<Integer>(startIndex);
                RefSupport<Integer> endIndex_ref = new RefSupport<Integer>(endIndex);
                tempPath.setValue(this.getPathIndex(path, startIndex_ref, endIndex_ref));
                startIndex = startIndex_ref.getValue();
                endIndex = endIndex_ref.getValue();
                // A segment that has only one of the two indices is not usable and is skipped.
                if ((startIndex == -1 || endIndex == -1) && !(startIndex == -1 && endIndex == -1)) {
                    continue;
                } else if (startIndex == -1 || endIndex == -1) {
                    nodeIndex = 1;
                    // The count is reset so that counts from earlier calls sharing this ref do not
                    // add up.
                    if (itemsCount.getValue() != 0) {
                        itemsCount.setValue(0);
                    }

                    for (Object elementObj : childNodes) {
                        XElementSupport element = (XElementSupport) elementObj;
                        if (XNameSupport.equals(element.getName(), XNameSupport.convertStringToXName(tempPath.getValue()))) {
                            itemsCount.setValue(itemsCount.getValue() + 1, ReturnPreOrPostValue.POST);
                        }
                    }
                    return;
                } else {
                    // The index digits lie strictly between startIndex and endIndex. For "item[2]"
                    // with startIndex 4 and endIndex 6, count is 1, the parsed text is "2", and
                    // tempPath becomes "item".
                    int count = endIndex - (startIndex + 1);
                    startIndex++;
                    if ((startIndex + count <= endIndex)) {
                        Int32Support.tryParse(StringSupport.subString(tempPath.getValue(), startIndex, count), NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), nodeIndex_out);
                        nodeIndex = nodeIndex_out.getValue();
                    }

                    tempPath.setValue(StringSupport.subString(tempPath.getValue(), 0, startIndex-1));
                    toIterate = 0;
                    if (childNodes != null) {
                        RefSupport<Integer> toIterate_ref = new RefSupport<Integer>(toIterate);
                        currentNode = this.getCurrentNode(childNodes, currentNode, toIterate_ref, nodeIndex, tempPath.getValue());
                        toIterate = toIterate_ref.getValue();
                        // When no matching node is found, the walk keeps the current node list for
                        // the next segment.
                        if (currentNode != null) {
                            childNodes = ((XElementSupport) currentNode).elements();
                        }
                    }
                }
            }

            i++;
        }
    }

    /**
     * Parses an sdtContent element held in stream, adding one table row per tr and recursing into
     * nested sdt rows. The stream is rewound first, so it can be parsed any number of times.
     */
    private void parseSDTRowContent(MemoryStreamSupport stream, RowContentControl sdtRow, WTable table, RefSupport<Boolean> isSDTcontentFirst, RefSupport<Boolean> isTableCellWidthDefined, DictionarySupport<String, Short> cellGridSpan) throws Exception {
        stream.setPosition(0);
        XmlReaderSupport reader = UtilityMethods.createReader(stream);
        if (reader == null) {
            throw new NullPointerException("reader");
        }

        while (reader.getNodeType() != XmlNodeType.Element) {
            reader.read();
        }

        String endNode = reader.getLocalName();
        if (reader.getIsEmptyElement()) {
            return;
        }

        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);

        // Same end rule as for the sdt element. One read follows each handled element, so a
        // handler must not move past its own element.
        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (reader.getLocalName() == null? "string_null_value" : reader.getLocalName()) {
                    case "tr":
                        RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
                        // The row is recorded in m_supportedElementFlag_2 with the same write-back
                        // as for the sdt element.
                        m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 16);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue();
                        WTableRow tableRow = table.addRow(false, false);
                        this.applyTableProperties(tableRow, table);
                        parseTableRow(reader, tableRow, isTableCellWidthDefined, cellGridSpan);
                        // The flag is shared, so only the first row created for the whole control,
                        // copies included, carries sdtRow.
                        if (isSDTcontentFirst.getValue()) {
                            tableRow.setContentControl(sdtRow);
                            isSDTcontentFirst.setValue(false);
                        }


                        break;
                    case "sdt":
                        RowContentControl sdtrow1 = new RowContentControl(m_doc);
                        parseStructureDocumentTagRow(reader, (RowContentControl)ObjectSupport.instanceOf(sdtrow1, RowContentControl.class), table, isTableCellWidthDefined, cellGridSpan);
                        break;
                    default:
                        break;
                }
                if (!skip) {
                    reader.read();
                }
            } else {
                reader.read();
            }

            skipWhitespaces(reader);
        }
    }
}
