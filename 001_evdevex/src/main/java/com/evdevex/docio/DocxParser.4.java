package com.evdevex.docio;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.DateTimeStyles;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.linq.XAttributeSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.Map;

class DocxParser {
    /**
     * Controls without an XPath mapping are left alone. Core and cover page property paths are
     * resolved from document properties. Other paths are resolved only when a custom XML root is
     * available.
     */
    private void resetInlineControls(Map.Entry<String, ListSupport<InlineContentControl>> inlineControl, XElementSupport rootElement) throws Exception {
        Iterator<InlineContentControl> it = inlineControl.getValue().iterator();
        while (it.hasNext()) {
            InlineContentControl control = it.next();
            if (!StringSupport.isNullOrEmpty(control.getContentControlProperties().getXmlMapping().getXPath())) {
                boolean isDocProperty = false;
                RefSupport<Boolean> refSupport = new RefSupport<>(Boolean.valueOf(isDocProperty));
                ListSupport<String> xPathList = getListPath(control.getContentControlProperties().getXmlMapping().getXPath(), refSupport);
                isDocProperty = refSupport.getValue().booleanValue();
                if (isDocProperty) {
                    setCoreProperty(control, xPathList);
                } else if (rootElement != null) {
                    processChildNodes(xPathList, rootElement.nodes(), control);
                }
            }
        }
    }

    private XElementSupport getXmlElement(String xmlPartsPath, PartContainer partContainer) throws Exception {
        // Looks up the part by path and reads its XML, returning the document's root element.
        StreamSupport xmlPartStream = UtilityMethods.cloneStream(((Part) partContainer.getXmlParts().get(xmlPartsPath)).getDataStream());
        XDocumentSupport doc = new XDocumentSupport();
        XmlReaderSupport reader = XmlReaderSupport.create(xmlPartStream);
        Throwable th = null;
        try {
            doc = XDocumentSupport.load(reader);
            return doc.getRoot();
        } catch (Throwable th1) {
            th = th1;
            throw th1;
        } finally {
            if (reader != null) {
                // When the body has already thrown, a failure while closing the reader is attached
                // as suppressed so the original exception is kept.
                if (th != null) {
                    try {
                        reader.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                } else {
                    reader.close();
                }
            }
        }
    }

    private ListSupport<String> getParamListPath(String path, RefSupport<Boolean> isDocProperty) throws Exception {
        String tempPath = path;
        if (path.contains("//")) {
            tempPath = StringSupport.replace(path, "//", "");
        }
        // Worked example: "ns:root[@id]" splits on '[' and ']' into "ns:root", "@id" and "". This
        // gives ["ns:root", "id"] once '@' is removed and empty pieces are dropped.
        String[] xPathArray = tempPath.split(StringSupport.charAltsToRegex(new char[]{'[', ']'}), -1);
        String tempText = "";
        ListSupport<String> xPathList = new ListSupport<>(String.class);
        for (String text : xPathArray) {
            tempText = text;
            if (tempText.contains("@")) {
                tempText = StringSupport.replace(tempText, "@", "");
            }
            if (!ObjectSupport.equals(tempText, "")) {
                xPathList.add(tempText);
            }
            if (tempText.toLowerCase().contains("coreproperties") || tempText.toLowerCase().contains("coverpageproperties")) {
                isDocProperty.setValue(true);
            }
        }
        return xPathList;
    }

    private ListSupport<String> getListPath(String path, RefSupport<Boolean> isDocProperty) throws Exception {
        // Worked example: "/ns0:root[1]/ns0:item[2]" yields ["ns0:root[1]", "ns0:item[2]"]. Split
        // limit -1 keeps empty pieces, and these are dropped below.
        String[] xPathArray = path.split(StringSupport.charAltsToRegex(new char[]{'/'}), -1);
        String tempPath = "";
        ListSupport<String> xPathList = new ListSupport<>(String.class);
        for (String segment : xPathArray) {
            tempPath = segment;
            if (!ObjectSupport.equals(tempPath, "")) {
                xPathList.add(tempPath);
            }
            // The flag is only ever set to true, never reset. A caller's initial false stays false
            // when no segment names core or cover page properties.
            if (tempPath.toLowerCase().contains("coreproperties") || tempPath.toLowerCase().contains("coverpageproperties")) {
                isDocProperty.setValue(true);
            }
        }
        return xPathList;
    }

    /**
     * Convenience overload for callers that do not need the document-property flag.
     */
    private ListSupport<String> getListPath(String path) throws Exception {
        boolean isDocProperty = false;
        RefSupport<Boolean> refSupport = new RefSupport<>(Boolean.valueOf(isDocProperty));
        ListSupport<String> result = getListPath(path, refSupport);
        isDocProperty = refSupport.getValue().booleanValue();
        return result;
    }

    // Drops the namespace prefix and reports where the "[index]" part of the path segment sits.
    private String getPathIndex(String path, RefSupport<Integer> startIndex, RefSupport<Integer> endIndex) throws Exception {
        String str = path;
        // Only the text before the first ':' is dropped. The returned indexes refer to the
        // shortened string, e.g. "ns0:item[2]" gives "item[2]", 4 and 6.
        if (str.contains(":")) {
            str = str.substring(str.indexOf(":") + 1);
        }
        startIndex.setValue(Integer.valueOf(str.indexOf("[")));
        endIndex.setValue(Integer.valueOf(str.indexOf("]")));
        return str;
    }

    // Returns the nodeIndex-th (1-based) element named path, or the given node when there is none.
    private XNodeSupport getCurrentNode(Iterable<? extends XNodeSupport> childNodes, XNodeSupport currentNode, RefSupport<Integer> toIterate, int nodeIndex, String path) throws Exception {
        XNodeSupport resultNode = currentNode;
        for (XNodeSupport node : childNodes) {
            String nodeName = node instanceof XElementSupport ? ((XElementSupport) node).getName().toString() : "";
            if (nodeName.equals(path)) {
                // The count is raised before the comparison, so nodeIndex 1 selects the first
                // match. An index of 0, or one above the number of matches, leaves the given node
                // unchanged.
                toIterate.setValue(Integer.valueOf(toIterate.getValue().intValue() + 1), ReturnPreOrPostValue.POST);
                if (nodeIndex == toIterate.getValue().intValue()) {
                    resultNode = node;
                    break;
                }
            }
        }
        return resultNode;
    }

    private String getResultText(String path, ListSupport<String> xPathList, WTableCell contentControl) throws Exception {
        String resultText = "";
        // Cell text is collected only when the last path segment contains the resolved name;
        // otherwise the result is "". Only text ranges directly inside the cell's paragraphs are
        // concatenated.
        if (xPathList.get(xPathList.getCount() - 1).contains(path)) {
            for (Object entityObj : contentControl.getChildEntities()) {
                Entity entity = (Entity) entityObj;
                if (entity instanceof WParagraph) {
                    for (Object paraEntityObj : ((WParagraph) ObjectSupport.instanceOf(entity, WParagraph.class)).getChildEntities()) {
                        Entity paraEntities = (Entity) paraEntityObj;
                        if (paraEntities instanceof WTextRange) {
                            resultText = StringSupport.concat(resultText, ((WTextRange) ObjectSupport.instanceOf(paraEntities, WTextRange.class)).getText());
                        }
                    }
                }
            }
        }
        return resultText;
    }

    private String getResultText(String path, ListSupport<String> xPathList, BlockContentControl contentControl) throws Exception {
        String resultText = "";
        // Same as the cell overload, but it reads the block control's text body.
        if (xPathList.get(xPathList.getCount() - 1).contains(path)) {
            for (Object entityObj : contentControl.getTextBody().getChildEntities()) {
                Entity entity = (Entity) entityObj;
                if (entity instanceof WParagraph) {
                    for (Object paraEntityObj : ((WParagraph) ObjectSupport.instanceOf(entity, WParagraph.class)).getChildEntities()) {
                        Entity paraEntities = (Entity) paraEntityObj;
                        if (paraEntities instanceof WTextRange) {
                            resultText = StringSupport.concat(resultText, ((WTextRange) ObjectSupport.instanceOf(paraEntities, WTextRange.class)).getText());
                        }
                    }
                }
            }
        }
        return resultText;
    }

    private void processChildNodes(ListSupport<String> xPathList, Iterable<? extends XNodeSupport> childNodes, WTableCell contentControl) throws Exception {
        XNodeSupport currentNode = null;
        int i = 0;
        int nodeIndex = 0;
        int toIterate = 0;
        String tempPath = "";
        OutSupport<Integer> parsedIndex = new OutSupport<>(Integer.class);
        Iterator<String> it = xPathList.iterator();
        while (it.hasNext()) {
            String path = it.next();
            // The first segment is the root element itself.
            if (i > 0) {
                int startIndex = 0;
                int endIndex = 0;
                RefSupport<Integer> refSupport = new RefSupport<>(Integer.valueOf(startIndex));
                RefSupport<Integer> refSupport2 = new RefSupport<>(Integer.valueOf(endIndex));
                tempPath = getPathIndex(path, refSupport, refSupport2);
                startIndex = refSupport.getValue().intValue();
                endIndex = refSupport2.getValue().intValue();
                // A segment with only one of '[' or ']' is skipped, so the walk does not descend
                // for it. tempPath has still been replaced by the prefix-free segment above.
                if ((startIndex != -1 && endIndex != -1) || (startIndex == -1 && endIndex == -1)) {
                    if (startIndex != -1 && endIndex != -1) {
                        // Worked example: "item[2]" gives startIndex 4 and endIndex 6. So count is
                        // 1 and firstIdx is 5, which parses "2" as nodeIndex and leaves tempPath
                        // as "item".
                        int count = endIndex - (startIndex + 1);
                        int firstIdx = startIndex + 1;
                        if (firstIdx + count <= endIndex) {
                            Int32Support.tryParse(StringSupport.subString(tempPath, firstIdx, count), NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), parsedIndex);
                            nodeIndex = parsedIndex.getValue().intValue();
                        }
                        tempPath = StringSupport.subString(tempPath, 0, firstIdx - 1);
                    } else {
                        // A segment without an index selects the first element of that name.
                        nodeIndex = 1;
                    }
                    // Matches are counted per level, so the counter restarts for every segment.
                    toIterate = 0;
                    if (childNodes != null) {
                        RefSupport<Integer> refSupport3 = new RefSupport<>(Integer.valueOf(toIterate));
                        currentNode = getCurrentNode(childNodes, currentNode, refSupport3, nodeIndex, tempPath);
                        toIterate = refSupport3.getValue().intValue();
                        if (currentNode != null) {
                            // The next segment is searched only among the matched element's child
                            // elements. If nothing matched, currentNode keeps its previous value.
                            childNodes = ((XElementSupport) currentNode).elements();
                        }
                    }
                }
            }
            i++;
        }
        if (currentNode != null) {
            boolean convertToWordMl = false;
            String resultText = getResultText(tempPath, xPathList, contentControl);
            XElementSupport currentElement = (XElementSupport) currentNode;
            // Values are written only when the deepest node reached has the last segment's name.
            // This holds when every level matched.
            if (currentElement.getName().toString().equals(tempPath) && currentNode.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                // The cell is rewritten only when the stored XML value differs from the text it
                // already shows. Picture controls are handled separately.
                if (!resultText.equals(currentElement.getValue()) && contentControl.getContentControl().getContentControlProperties().getType().getEnumValue() != ContentControlType.Picture.getEnumValue()) {
                    String text = contentControl.getContentControl().getContentControlProperties().getMultiline() ? replaceAsSoftBreaks(currentElement.getValue()) : replaceBreakChars(currentElement.getValue());
                    String convertedText = convertTextToDateFormat(contentControl.getContentControl().getContentControlProperties(), text);
                    // WordML conversion applies only to rich text controls whose mapping is
                    // flagged as WordML. Everything else is set as plain text.
                    if (!contentControl.getContentControl().getContentControlProperties().getXmlMapping().getIsWordML() || contentControl.getContentControl().getContentControlProperties().getType().getEnumValue() != ContentControlType.RichText.getEnumValue()) {
                        convertToWordMl = false;
                    } else {
                        convertToWordMl = true;
                    }
                    if (convertToWordMl) {
                        convertWordMLToText(contentControl, convertedText);
                    } else {
                        setMappedCell(contentControl, convertedText);
                    }
                } else if (contentControl.getContentControl().getContentControlProperties().getType().getEnumValue() == ContentControlType.Picture.getEnumValue() && !ObjectSupport.equals(currentElement.getValue(), "")) {
                    setMappedPicture(contentControl, currentElement.getValue());
                }
            }
            Iterable<? extends XAttributeSupport> currAttributes = currentElement.attributes();
            if (currAttributes != null) {
                for (XAttributeSupport currAttribute : currAttributes) {
                    // The last segment may be an attribute step such as "@id"; dropping its first
                    // character turns it into "id". Attribute names are matched by containment,
                    // not equality. Only the first qualifying attribute is applied, because of the
                    // returns below.
                    if (String.valueOf(currAttribute.getName()).contains(tempPath.substring(1))) {
                        if (!resultText.equals(currAttribute.getValue()) && contentControl.getContentControl().getContentControlProperties().getType().getEnumValue() != ContentControlType.Picture.getEnumValue()) {
                            setMappedCell(contentControl, currAttribute.getValue());
                            return;
                        } else if (contentControl.getContentControl().getContentControlProperties().getType().getEnumValue() == ContentControlType.Picture.getEnumValue() && !ObjectSupport.equals(currAttribute.getValue(), "")) {
                            setMappedPicture(contentControl, currAttribute.getValue());
                            return;
                        }
                    }
                }
            }
        }
    }

    // Reformats a stored date with the control's display format, clamping the year to 1900..2411.
    private String convertTextToDateFormat(ContentControlProperties control, String text) throws ParseException, Exception {
        String dateDisplayFormat;
        RefSupport<String> textRef = new RefSupport<>(text);
        // Reformatting applies only to date controls with a display format and non-text storage,
        // and only when isProperDateTimeFormat accepts the text. That check may rewrite the text
        // through textRef.
        if (control.getType().getEnumValue() == ContentControlType.Date.getEnumValue() && !StringSupport.isNullOrEmpty(control.getDateDisplayFormat()) && control.getDateStorageFormat().getEnumValue() != ContentControlDateStorageFormat.DateStorageText.getEnumValue() && isProperDateTimeFormat(textRef)) {
            text = textRef.getValue();
            String dateFormat = control.getDateDisplayFormat();
            // Only the lower-case "am/pm" token is rewritten, to the "tt" designator used by the
            // format string.
            if (dateFormat.contains("am/pm")) {
                dateDisplayFormat = StringSupport.replace(dateFormat, "am/pm", "tt");
            } else {
                dateDisplayFormat = dateFormat;
            }
            LocalDateTime date = LocalDateTime.of(1, 1, 1, 0, 0);
            OutSupport<LocalDateTime> outSupport = new OutSupport<>(LocalDateTime.class);
            if (DateTimeSupport.tryParse(text, CultureInfoSupport.getInvariantCulture(), DateTimeStyles.AdjustToUniversal, outSupport)) {
                date = outSupport.getValue();
                if (date.getYear() < 1900) {
                    date = LocalDateTime.of(1900, 1, 1, 12, 0, 0);
                } else if (date.getYear() > 2411) {
                    date = LocalDateTime.of(2411, 12, 31, 23, 59, 0);
                }
                // Seconds are zeroed, e.g. 10:15:42 becomes 10:15:00.
                date = DateTimeSupport.addSeconds(date, -date.getSecond());
                text = DateTimeSupport.toString(date, dateDisplayFormat);
            } else {
                date = outSupport.getValue();
            }
        }
        return text;
    }
}
