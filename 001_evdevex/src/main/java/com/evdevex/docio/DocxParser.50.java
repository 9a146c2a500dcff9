package com.evdevex.docio;

import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

class DocxParser {
    private WordDocument m_doc;
    private String m_currentFile;
    private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;
    private WCharacterFormat m_currentRunFormat;

    /**
     * Parses Fill Rectangle Format
     */
    private boolean parseFillRectangle(XmlReaderSupport reader, FillFormat fillFormat) throws Exception {
        // An empty element has no children, so there is nothing to parse.
        if (reader.getIsEmptyElement()) {
            return false;
        }
        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        boolean hasValidAttributes = false;
        // The attribute check is made on the node reached after the first read, not on the element
        // passed in. If that node has no attributes, false is returned with the reader left on it.
        if (!reader.getHasAttributes()) {
            return hasValidAttributes;
        }
        String value = "";
        // The loop stops at the node named like the starting element, which is its end tag.
        // Elements other than fillRect are stepped over.
        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "fillRect":// having attributes r-right, t-top, b-bottom, l-left
                        int offset = 0;
                        value = reader.getAttribute("b");
                        OutSupport<Integer> parsedOffset = new OutSupport<Integer>(Integer.class);
                        if (!StringSupport.isNullOrEmpty(value)
                                && Int32Support.tryParse(value, NumberStyles.Number,
                                        CultureInfoSupport.getInvariantCulture(), parsedOffset)) {
                            offset = parsedOffset.getValue().intValue();
                            // Values are divided by 1000 with integer division, so b="25000" gives
                            // 25 and "12999" gives 12. Negatives truncate toward zero, so "-1500"
                            // gives -1.
                            fillFormat.getFillRectangle().setBottomOffset(offset / 1000);
                            // Any one of the four attributes parsing is enough to return true. An
                            // absent or unparsable attribute leaves that offset unchanged.
                            hasValidAttributes = true;
                        } else {
                            offset = parsedOffset.getValue().intValue();
                        }

                        value = reader.getAttribute("l");
                        parsedOffset = new OutSupport<Integer>(Integer.class);
                        if (!StringSupport.isNullOrEmpty(value)
                                && Int32Support.tryParse(value, NumberStyles.Number,
                                        CultureInfoSupport.getInvariantCulture(), parsedOffset)) {
                            offset = parsedOffset.getValue().intValue();
                            fillFormat.getFillRectangle().setLeftOffset(offset / 1000);
                            hasValidAttributes = true;
                        } else {
                            offset = parsedOffset.getValue().intValue();
                        }

                        value = reader.getAttribute("r");

                        if (!StringSupport.isNullOrEmpty(value)
                                && Int32Support.tryParse(value, NumberStyles.Number,
                                        CultureInfoSupport.getInvariantCulture(), parsedOffset)) {
                            offset = parsedOffset.getValue().intValue();
                            fillFormat.getFillRectangle().setRightOffset(offset / 1000);
                            hasValidAttributes = true;
                        } else {
                            offset = parsedOffset.getValue().intValue();
                        }

                        value = reader.getAttribute("t");

                        if (!StringSupport.isNullOrEmpty(value)
                                && Int32Support.tryParse(value, NumberStyles.Number,
                                        CultureInfoSupport.getInvariantCulture(), parsedOffset)) {
                            offset = parsedOffset.getValue().intValue();
                            fillFormat.getFillRectangle().setTopOffset(offset / 1000);
                            hasValidAttributes = true;
                        } else {
                            offset = parsedOffset.getValue().intValue();
                        }
                        break;
                    default:
                        break;
                }
                reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
        return hasValidAttributes;
    }

    /**
     * get the texture alignment type.
     */
    private TextureAlignment getTextureAlignment(String textureAlign) throws Exception {
        // The sentinel stands in for null because a Java switch on a null String throws
        // NullPointerException. Null therefore reaches the default branch, here and in the other
        // switches of this class.
        switch (textureAlign == null ? "string_null_value" : textureAlign) {
            case "b":
                return TextureAlignment.Bottom;
            case "bl":
                return TextureAlignment.BottomLeft;
            case "br":
                return TextureAlignment.BottomRight;
            case "ctr":
                return TextureAlignment.Center;
            case "l":
                return TextureAlignment.Left;
            case "r":
                return TextureAlignment.Right;
            case "t":
                return TextureAlignment.Top;
            case "tl":
                return TextureAlignment.TopLeft;
            case "tr":
                return TextureAlignment.TopRight;
            default:
                // Unknown values and null map to AlignmentMixed.
                return TextureAlignment.AlignmentMixed;
        }
    }

    /**
     * Gets the type of the pattern.
     */
    private PatternType getPatternType(String value) throws Exception {
        switch (value == null ? "string_null_value" : value) {
            case "cross":
                return PatternType.Cross;
            case "dashDnDiag":
                return PatternType.DashedDownwardDiagonal;
            case "dashHorz":
                return PatternType.DashedHorizontal;
            case "dashUpDiag":
                return PatternType.DashedUpwardDiagonal;
            case "dashVert":
                return PatternType.DashedVertical;
            case "diagBrick":
                return PatternType.DiagonalBrick;
            case "diagCross":
                return PatternType.DiagonalCross;
            case "divot":
                return PatternType.Divot;
            case "dkDnDiag":
                return PatternType.DarkDownwardDiagonal;
            case "dkHorz":
                return PatternType.DarkHorizontal;
            case "dkUpDiag":
                return PatternType.DarkUpwardDiagonal;
            case "dkVert":
                return PatternType.DarkVertical;
            case "dnDiag":
                return PatternType.DownwardDiagonal;
            case "dotDmnd":
                return PatternType.DottedDiamond;
            case "dotGrid":
                return PatternType.DottedGrid;
            case "horz":
                return PatternType.Horizontal;
            case "horzBrick":
                return PatternType.HorizontalBrick;
            case "lgCheck":
                return PatternType.LargeCheckerBoard;
            case "lgConfetti":
                return PatternType.LargeConfetti;
            case "lgGrid":
                return PatternType.LargeGrid;
            case "ltDnDiag":
                return PatternType.LightDownwardDiagonal;
            case "ltHorz":
                return PatternType.LightHorizontal;
            case "ltUpDiag":
                return PatternType.LightUpwardDiagonal;
            case "ltVert":
                return PatternType.LightVertical;
            case "narHorz":
                return PatternType.NarrowHorizontal;
            case "narVert":
                return PatternType.NarrowVertical;
            case "openDmnd":
                return PatternType.OutlinedDiamond;
            case "pct10":
                return PatternType.Pattern10Percent;
            case "pct20":
                return PatternType.Pattern20Percent;
            case "pct25":
                return PatternType.Pattern25Percent;
            case "pct30":
                return PatternType.Pattern30Percent;
            case "pct40":
                return PatternType.Pattern40Percent;
            case "pct5":
                return PatternType.Pattern5Percent;
            case "pct50":
                return PatternType.Pattern50Percent;
            case "pct60":
                return PatternType.Pattern60Percent;
            case "pct70":
                return PatternType.Pattern70Percent;
            case "pct75":
                return PatternType.Pattern75Percent;
            case "pct80":
                return PatternType.Pattern80Percent;
            case "pct90":
                return PatternType.Pattern90Percent;
            case "Plaid":
                return PatternType.Plaid;
            case "shingle":
                return PatternType.Shingle;
            case "smCheck":
                return PatternType.SmallCheckerBoard;
            case "smConfetti":
                return PatternType.SmallConfetti;
            case "smGrid":
                return PatternType.SmallGrid;
            case "solidDmnd":
                return PatternType.SolidDiamond;
            case "sphere":
                return PatternType.Sphere;
            case "trellis":
                return PatternType.Trellis;
            case "upDiag":
                return PatternType.UpwardDiagonal;
            case "vert":
                return PatternType.Vertical;
            case "wave":
                return PatternType.Wave;
            case "wdDnDiag":
                return PatternType.WideDownwardDiagonal;
            case "wdUpDiag":
                return PatternType.WideUpwardDiagonal;
            case "weave":
                return PatternType.Weave;
            case "zigZag":
                return PatternType.ZigZag;
            default:
                // Unknown values and null fall back to Pattern5Percent, the same result as "pct5".
                // Matching is case-sensitive, so only "Plaid" with a capital P gives Plaid.
                return PatternType.Pattern5Percent;
        }
    }

    /**
     * parses text direction
     */
    private TextDirection getTextDirection(String value, boolean isToApplyFarEast) throws Exception {
        switch (value == null ? "string_null_value" : value) {
            case "vert":
                return TextDirection.VerticalTopToBottom;
            case "vert270":
                return TextDirection.VerticalBottomToTop;
            case "mongolianVert":
                return TextDirection.Vertical;
            case "eaVert":
                return TextDirection.VerticalFarEast;
            // Any other value, including null, gives a horizontal direction, and isToApplyFarEast
            // picks the far-east variant.
            default:
                if (isToApplyFarEast) {
                    return TextDirection.HorizontalFarEast;
                } else {
                    return TextDirection.Horizontal;
                }
        }
    }

    /**
     * Parses the Line Format.
     */
    private void parseLineFormat(XmlReaderSupport reader, Shape shape) throws Exception {
        // This overload matches the ChildShape one line for line, so a change to attribute
        // handling has to be made in both.
        String value = reader.getAttribute("w");
        // The width (in EMU) of the line
        if (!StringSupport.isNullOrEmpty(value)) {
            shape.getLineFormat().setWeight(getPropertyValue(value, "w"));
        }
        // The compound line type to be used
        value = reader.getAttribute("cmpd");
        if (!StringSupport.isNullOrEmpty(value)) {
            shape.getLineFormat().setStyle(getShapeOutLineStyle(value));
        }
        // line in the pen's path shall be drawn inside of the extents of the
        // shape, or it is centered upon the path.
        value = reader.getAttribute("algn");
        // Only "in" sets the inset pen. Any other value leaves the current setting as it is rather
        // than clearing it.
        if (ObjectSupport.equals(value, "in")) {
            shape.getLineFormat().setInsetPen(true);
        }
        // May specify the cap style used for the end points on a line ending
        value = reader.getAttribute("cap");
        if (!StringSupport.isNullOrEmpty(value)) {
            shape.getLineFormat().setLineCap(getLineCapStyle(value));
        }
        // Parse line properties
        parseLineProps(reader, shape);
    }

    /**
     * Parses the Line Format.
     */
    private void parseLineFormat(XmlReaderSupport reader, ChildShape shape) throws Exception {
        String value = reader.getAttribute("w");
        // The width (in EMU) of the line
        if (!StringSupport.isNullOrEmpty(value)) {
            shape.getLineFormat().setWeight(getPropertyValue(value, "w"));
        }
        // The compound line type to be used
        value = reader.getAttribute("cmpd");
        if (!StringSupport.isNullOrEmpty(value)) {
            shape.getLineFormat().setStyle(getShapeOutLineStyle(value));
        }
        // line in the pen's path shall be drawn inside of the extents of the
        // shape, or it is centered upon the path.
        value = reader.getAttribute("algn");
        if (ObjectSupport.equals(value, "in")) {
            shape.getLineFormat().setInsetPen(true);
        }
        // May specify the cap style used for the end points on a line ending
        value = reader.getAttribute("cap");
        if (!StringSupport.isNullOrEmpty(value)) {
            shape.getLineFormat().setLineCap(getLineCapStyle(value));
        }
        // Parse line properties
        parseLineProps(reader, shape);
    }

    /**
     * Get style for outline of a shape.
     */
    private LineStyle getShapeOutLineStyle(String value) throws Exception {
        switch (value == null ? "string_null_value" : value) {
            // "dbl" is read as ThinThin and "tri" as ThickBetweenThin. Any unlisted value,
            // including null, gives Single.
            case "dbl":
            case "thinThin":
                return LineStyle.ThinThin;
            case "thinThick":
                return LineStyle.ThinThick;
            case "thickThin":
                return LineStyle.ThickThin;
            case "thickBetweenThin":
            case "tri":
                return LineStyle.ThickBetweenThin;
            default:
                return LineStyle.Single;
        }
    }

    /**
     * Parses the image hyperlink.
     * 
     * @param reader - Xml reader
     * @param paraItems - Represents the paragraph items.
     * @return the boolean value . if true hyperlink is parsed else false.
     */
    private boolean parseImageHyperlink(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception {
        // hlinkClick specifies the click url and other details
        reader.readToFollowing("hlinkClick",
                getIsStrict() ? "http://purl.oclc.org/ooxml/drawingml/main"
                        : "http://schemas.openxmlformats.org/drawingml/2006/main");
        // readToFollowing moves forward to the next hlinkClick in the strict or transitional
        // namespace. If none follows, the reader ends at EOF and the name check fails. When
        // getIsHyperLinkField() is true, false is returned even though an hlinkClick was reached.
        if (ObjectSupport.equals(reader.getLocalName(), "hlinkClick") && !getIsHyperLinkField()) {
            return parseHyperlink(reader, paraItems);
        }
        return false;
    }

    /**
     * Parses a shape Xml item.
     * 
     * @param XmlParaItemStream - stream holding the Xml of the paragraph item
     */
    private XmlParagraphItem parseXmlParaItem(StreamSupport XmlParaItemStream) throws Exception {
        XmlParagraphItem xmlParaItem = new XmlParagraphItem(XmlParaItemStream, m_doc);
        // The item takes the formatting of the run currently being parsed.
        xmlParaItem.applyCharacterFormat(m_currentRunFormat);
        // Extract the relation Ids from attributes
        ListSupport<String> relationshipIds = findRelationshipIds(XmlParaItemStream);
        findZIndex(XmlParaItemStream, xmlParaItem);
        // parse the image Ids
        if (relationshipIds.getCount() > 0 && m_docRelations != null) {
            parseShapeRelationId(xmlParaItem, relationshipIds);
            int count = relationshipIds.getCount();
            for (int i = 0; i < count; i++) {
                String id = relationshipIds.get(i);
                // Ids that resolve to an image are finished here. Any other id is looked up as a
                // plain relation and followed into its target part.
                boolean isImageRelation = parseImageRelation(xmlParaItem, id);
                if (!(isImageRelation)) {
                    DictionaryEntrySupport entry = new DictionaryEntrySupport();
                    // With no current file, the main document relations are used; otherwise the
                    // relations of the current file are used.
                    if (m_currentFile == null || ObjectSupport.equals(m_currentFile, "")) {
                        if (m_docRelations.containsKey(id)) {
                            entry = m_docRelations.get(id);
                        }
                    } else {
                        DictionarySupport<String, DictionaryEntrySupport> rels = getFileRelations(m_currentFile);
                        if (rels != null) {
                            entry = rels.get(id);
                        }
                    }

                    // Only the first entry for an id is kept.
                    if (id != null && !xmlParaItem.getRelations().containsKey(id)) {
                        xmlParaItem.getRelations().add(id, entry);
                    }
                    if (xmlParaItem.getRelations().containsKey(id)) {
                        String relVal = entry.getValue().toString();
                        RefSupport<String> relValRef = new RefSupport<String>(relVal);
                        String partName = getPartName(relValRef);
                        relVal = relValRef.getValue();
                        Part part = findPart(partName, relVal);
                        // Only parts that are found are scanned. Inside a nested part only image
                        // ids are resolved; its other ids are not followed further.
                        if (part != null) {
                            // m_currentFile is switched to the nested part's relations file for
                            // the inner loop, so parseImageRelation, which reads m_currentFile,
                            // works against that part. The previous value is put back once the
                            // loop ends.
                            String currentFile = m_currentFile;
                            // For example, an entry value "charts/chart1.xml" gives
                            // "charts/chart1.xml.rels".
                            m_currentFile = StringSupport.concat(entry.getValue(), ".rels");
                            ListSupport<String> dataRelationshipIds = findRelationshipIds(part.getDataStream());
                            for (int j = 0; j < dataRelationshipIds.getCount(); j++) {
                                String dataRelId = dataRelationshipIds.get(j);
                                // The count is taken before the call so that growth can be
                                // detected.
                                int imageRecordCounts = xmlParaItem.getImageRelations().getCount();
                                parseImageRelation(xmlParaItem, dataRelId);
                                // The flag is sticky. It turns true when this nested id grew the
                                // image relations and otherwise keeps its earlier value, so a
                                // later id that adds nothing never clears it.
                                xmlParaItem.setHasNestedImageRelations(imageRecordCounts != xmlParaItem
                                        .getImageRelations().getCount() ? true : xmlParaItem.getHasNestedImageRelations());
                            }

                            m_currentFile = currentFile;
                        }
                    }
                }
            }
        }

        return xmlParaItem;
    }

    /**
     * Parses the Image from Image Relation ID
     * 
     * @param shape - group shape that receives the image relation
     * @param id - image relation id
     * @return true if an image record was found or loaded
     */
    private boolean parseImageRelation(GroupShape shape, String id) throws Exception {
        ImageRecord imageRecord = null;
        // Header or footer status comes only from the prefix of the current file name and is
        // passed on to getImageName.
        boolean isHeaderFooter = StringSupport.startsWith(m_currentFile, "header")
                || StringSupport.startsWith(m_currentFile, "footer");
        boolean isImageRelation = true;
        RefSupport<Boolean> isImageRelationRef = new RefSupport<Boolean>(isImageRelation);
        String imageName = getImageName(id, isHeaderFooter, false, isImageRelationRef);
        isImageRelation = isImageRelationRef.getValue();

        // Images are shared by name. A name seen before reuses the stored record and raises its
        // occurrence count instead of loading the bytes again.
        if (getImageIds().containsKey(imageName)) {
            imageRecord = m_doc.getImages().get(getImageIds().get(imageName));
            imageRecord.setOccurenceCount(imageRecord.getOccurenceCount() + 1);
        } else {
            byte[] imageBytes = getImageBytes(imageName);
            // Null or zero-length bytes give no record, and the method returns false.
            if (imageBytes != null && Array.getLength(imageBytes) > 0) {
                imageRecord = m_doc.getImages().loadXmlItemImage(imageBytes);
                getImageIds().add(imageName, imageRecord.getImageId());
            }

        }

        // An id already present keeps its first record.
        if (id != null && imageRecord != null && !shape.getImageRelations().containsKey(id)) {
            (shape.getImageRelations()).add(id, imageRecord);
        }

        return imageRecord != null;
    }

    /**
     * Parses the Image from Image Relation ID
     * 
     * @param shape - child shape that receives the image relation
     * @param id - image relation id
     * @return true if an image record was found or loaded
     */
    private boolean parseImageRelation(ChildShape shape, String id) throws Exception {
        // This overload follows the GroupShape one step for step, so changes need to be made in
        // both.
        ImageRecord imageRecord = null;
        boolean isHeaderFooter = StringSupport.startsWith(m_currentFile, "header")
                || StringSupport.startsWith(m_currentFile, "footer");
        boolean isImageRelation = true;
        RefSupport<Boolean> isImageRelationRef = new RefSupport<Boolean>(isImageRelation);
        String imageName = getImageName(id, isHeaderFooter, false, isImageRelationRef);
        isImageRelation = isImageRelationRef.getValue();

        if (getImageIds().containsKey(imageName)) {
            imageRecord = m_doc.getImages().get(getImageIds().get(imageName));
            // Increments the occurrence of image record
            imageRecord.setOccurenceCount(imageRecord.getOccurenceCount() + 1);
        } else {
            byte[] imageBytes = getImageBytes(imageName);
            if (imageBytes != null && Array.getLength(imageBytes) > 0) {
                imageRecord = m_doc.getImages().loadXmlItemImage(imageBytes);
                getImageIds().add(imageName, imageRecord.getImageId());
            }

        }

        if (id != null && imageRecord != null && !shape.getImageRelations().containsKey(id)) {
            (shape.getImageRelations()).add(id, imageRecord);
        }
        return imageRecord != null;
    }

    /**
     * Parses the Image from Image Relation ID
     * 
     * @param paraItem - shape or Xml paragraph item that receives the image relation
     * @param id - image relation id
     * @return true if an image record was found or loaded
     */
    private boolean parseImageRelation(ParagraphItem paraItem, String id) throws Exception {
        ImageRecord imageRecord = null;
        boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");
        boolean isImageRelation = true;
        RefSupport<Boolean> isImageRelationRef = new RefSupport<Boolean>(isImageRelation);
        String imageName = getImageName(id, isHeaderFooter, false, isImageRelationRef);
        isImageRelation = isImageRelationRef.getValue();
        // Lookup happens only when getImageName reports an image relation; otherwise no record is
        // found and false is returned.
        if (isImageRelation) {
            // Look up the image record in already loaded images.
            if (getImageIds().containsKey(imageName)) {
                imageRecord = m_doc.getImages().get(getImageIds().get(imageName));
                // Increments the occurrence of image record
                imageRecord.setOccurenceCount(imageRecord.getOccurenceCount() + 1);
            } else {
                byte[] imageBytes = getImageBytes(imageName);
                if (imageBytes != null && Array.getLength(imageBytes) > 0) {
                    imageRecord = m_doc.getImages().loadXmlItemImage(imageBytes);
                    if (imageName.contains("media")) {
                        // New images are keyed by the part of the name starting at "media", so a
                        // name such as "word/media/image1.png" is stored as "media/image1.png". A
                        // name without "media" is stored unchanged.
                        imageName = StringSupport.remove(imageName, 0, imageName.indexOf("media"));
                    }
                    getImageIds().add(imageName, imageRecord.getImageId());
                }
            }

            if (!StringSupport.isNullOrEmpty(id) && imageRecord != null) {
                // Add the image record to shape or paragraph item's image relations.
                Shape shape = (Shape) ObjectSupport.instanceOf(paraItem, Shape.class);
                XmlParagraphItem xmlParagraphItem = (XmlParagraphItem) ObjectSupport.instanceOf(paraItem,
                        XmlParagraphItem.class);
                if (shape != null) {
                    if (!shape.getImageRelations().containsKey(id)) {
                        shape.getImageRelations().add(id, imageRecord);
                    }
                } else if (xmlParagraphItem != null && !xmlParagraphItem.getImageRelations().containsKey(id)) {
                    xmlParagraphItem.getImageRelations().add(id, imageRecord);
                }
            }
        }
        return imageRecord != null;
    }

    /**
     * Finds all the relation IDs from Xml paragraph item stream
     */
    private ListSupport<String> findRelationshipIds(StreamSupport XmlParaItemStream) throws Exception {
        // The same stream is also handed to the XmlParagraphItem constructor and to findZIndex.
        // Rewinding to 0 makes this scan independent of where those left the position.
        XmlParaItemStream.setPosition(0L);
        XmlReaderSupport reader = UtilityMethods.createReader(XmlParaItemStream);

        ListSupport<String> relationIds = new ListSupport<String>(String.class);
        boolean skip = false;
        // Every node up to EOF is visited, so an element nested anywhere in the fragment
        // contributes its ids. The ids come back in document order.
        do {
            skip = false;
            reader.read();
            String id = "";
            String href = "";
            // Names are lowercased, so "imageData", "OLEObject" and "relIds" match the lowercase
            // cases.
            switch (reader.getLocalName().toLowerCase() == null ? "string_null_value"
                    : reader.getLocalName().toLowerCase()) {
                case "blip":
                    id = reader.getAttribute("embed",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                    : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    break;
                case "imagedata":
                case "fill":
                case "stroke":
                case "oleobject":
                case "control":
                case "chart":
                case "hyperlink":
                    id = reader.getAttribute("id",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                    : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    href = reader.getAttribute("href",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                    : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    break;
                // A relIds element carries up to four relationship ids (dm, lo, qs, cs). Each one
                // that is present is added here.
                case "relids":
                    id = reader.getAttribute("dm",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                    : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    if (!StringSupport.isNullOrEmpty(id)) {
                        relationIds.add(id);
                    }
                    id = reader.getAttribute("lo",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                    : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    if (!StringSupport.isNullOrEmpty(id)) {
                        relationIds.add(id);
                    }
                    id = reader.getAttribute("qs",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                    : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    if (!StringSupport.isNullOrEmpty(id)) {
                        relationIds.add(id);
                    }
                    id = reader.getAttribute("cs",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                    : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    if (!StringSupport.isNullOrEmpty(id)) {
                        relationIds.add(id);
                    }
                    // Ids are already added above
                    skip = true;
                    break;
                default:
                    break;
            }

            // skip stops the relIds case from adding its last id a second time, since all of its
            // ids were already added above.
            if (!StringSupport.isNullOrEmpty(id) && !skip) {
                relationIds.add(id);
            }
            // href is collected alongside id, so one element can contribute two entries. Repeats
            // across elements are not removed; callers guard with containsKey.
            if (!StringSupport.isNullOrEmpty(href)) {
                relationIds.add(href);
            }
        } while (!reader.getEOF());
        return relationIds;
    }
}
