package com.evdevex.docio;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
    private WordDocument m_doc;
    /**
     * The name of the part being parsed. It decides whether header and footer relations are used.
     */
    private String m_currentFile;
    /**
     * Maps a relation id to an entry whose value is the target file name. It is used for parts
     * outside headers and footers.
     */
    private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;

    /**
     * Parses the OLE object data.
     *
     *@param reader document reader
     *@param oleObject ole object
     */
    private void parseOleData(XmlReaderSupport reader, WOleObject oleObject) throws Exception
    {
        // The reader must be positioned on an OLEObject element, otherwise parsing stops with an
        // exception.
        if (!ObjectSupport.equals(reader.getLocalName(), "OLEObject"))
            throw new Exception("OLE Object data");
        String type = reader.getAttribute("Type");

        if (!StringSupport.isNullOrEmpty(type))
        {
            // Any non-empty Type other than "Link" is treated as Embed. An empty or absent Type
            // leaves the link type unchanged.
            if (ObjectSupport.equals(type, "Link"))
                oleObject.setLinkType(OleLinkType.Link);
            else
                oleObject.setLinkType(OleLinkType.Embed);
        }
        String progID = reader.getAttribute("ProgID");

        if (!StringSupport.isNullOrEmpty(progID))
            oleObject.setObjectType(progID);
        String objectID = reader.getAttribute("ObjectID");

        if (!StringSupport.isNullOrEmpty(objectID))
            oleObject.setOleStorageName(StringSupport.replace(objectID, "_", ""));
        // Get the attributes.
        String drawAspect = reader.getAttribute("DrawAspect");

        // Only "Content" clears DisplayAsIcon. Any other DrawAspect value leaves the current
        // setting as it is.
        if (!StringSupport.isNullOrEmpty(drawAspect) && ObjectSupport.equals(drawAspect, "Content"))
            oleObject.setDisplayAsIcon(false);
        // The relationship namespace depends on whether the document is Strict or Transitional
        // OOXML. With the wrong namespace the id attribute would not be found.
        String id = reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        String updateMode = reader.getAttribute("UpdateMode");

        if (!StringSupport.isNullOrEmpty(updateMode))
        {
            // The update mode is compared case-insensitively with "oncall", and every other
            // non-empty value means Always.
            if (ObjectSupport.equals(updateMode.toLowerCase(), "oncall"))
                oleObject.setUpdateMode(UpdateMode.OnCall);
            else
                oleObject.setUpdateMode(UpdateMode.Always);
        }
        // The link type tested here is whatever the object held after the Type attribute was read.
        // If Type was absent, the existing value decides between embed and link.
        if (oleObject.getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue())
        {
            Part olePart = getOlePart(id);

            if (olePart == null)
                return;
            // The part's stream may already have been read, so it is rewound before the OLE data
            // is parsed from its start.
            olePart.getDataStream().setPosition(0);
            oleObject.parseOlePartStream(olePart.getDataStream());
            // The embedded part is cleared only after its stream has been parsed into the OLE
            // object.
            clearParsedImage(olePart.getName(), "word/embeddings/");
        }
        else
            oleObject.setLinkPathValue(getOleLinkPath(id));
    }

    private Part getOlePart(String oleId) throws Exception
    {
        // Header and footer parts have their own relation sets. Every other file resolves ids
        // through the main document relations.
        boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");
        DictionarySupport<String, DictionaryEntrySupport> rels = isHeaderFooter ? getFileRelations(m_currentFile) : m_docRelations;
        // When the relations are null or lack the id, the empty entry's value is null and the
        // method returns null.
        DictionaryEntrySupport entry = new DictionaryEntrySupport();

        if (rels != null && rels.containsKey(oleId))
            entry = rels.get(oleId);
        String fileName = entry.getValue() != null ? entry.getValue().toString() : null;

        if (fileName == null)
            return null;
        RefSupport<String> fileName_ref = new RefSupport<String>(fileName);
        // getPartName may rewrite fileName through the ref, so the updated name is read back
        // before findPart.
        String partName = getPartName(fileName_ref);
        fileName = fileName_ref.getValue();
        return findPart(partName, fileName);
    }

    private String getOleLinkPath(String id) throws Exception
    {
        boolean isHeaderFooter = false;
        String fileName = null;

        if (!isHeaderFooter && m_docRelations.containsKey(id))
        {
            DictionaryEntrySupport entry = m_docRelations.get(id);
            fileName = entry.getValue().toString();
        }
        if (fileName == null)
            return null;
        return StringSupport.replace(fileName, "file:///", "");
    }

    /**
     * Returns true only for the listed Excel, PowerPoint, Visio and Word object types, and false
     * for every other type.
     */
    private boolean isNativeDataInside(OleObjectType type) throws Exception
    {
        boolean isNative = false;

        if (type.getEnumValue() == OleObjectType.Excel_97_2003_Worksheet.getEnumValue() || type.getEnumValue() == OleObjectType.ExcelBinaryWorksheet.getEnumValue() || type.getEnumValue() == OleObjectType.ExcelChart.getEnumValue() || type.getEnumValue() == OleObjectType.ExcelMacroWorksheet.getEnumValue() || type.getEnumValue() == OleObjectType.ExcelWorksheet.getEnumValue() || type.getEnumValue() == OleObjectType.PowerPoint_97_2003_Presentation.getEnumValue() || type.getEnumValue() == OleObjectType.PowerPoint_97_2003_Slide.getEnumValue() || type.getEnumValue() == OleObjectType.PowerPointMacroPresentation.getEnumValue() || type.getEnumValue() == OleObjectType.PowerPointMacroSlide.getEnumValue() || type.getEnumValue() == OleObjectType.PowerPointPresentation.getEnumValue() || type.getEnumValue() == OleObjectType.PowerPointSlide.getEnumValue() || type.getEnumValue() == OleObjectType.VisioDrawing.getEnumValue() || type.getEnumValue() == OleObjectType.Word_97_2003_Document.getEnumValue() || type.getEnumValue() == OleObjectType.WordDocument.getEnumValue() || type.getEnumValue() == OleObjectType.WordMacroDocument.getEnumValue())
            isNative = true;
        return isNative;
    }

    /**
     * Checks whether the stream contains an element with the given name. The stream position is
     * reset to zero before and after the search.
     *
     *@param objectStream memory stream
     *@param elementName element which need to be checked
     *@return node exists
     */
    private boolean hasNode(StreamSupport objectStream, String elementName) throws Exception
    {
        objectStream.setPosition(0);
        XmlReaderSupport reader = UtilityMethods.createReader(objectStream);
        while (reader.read())
            if (ObjectSupport.equals(reader.getLocalName(), elementName))
            {
                // Both the found and not-found paths rewind the stream, so callers can reuse it
                // from position zero.
                objectStream.setPosition(0);
                return true;
            }
        objectStream.setPosition(0);
        return false;
    }

    /**
     * parse pict data in document.
     *
     *@param reader document reader
     *@param paraItems ParagraphItemCollection
     *@param drawingStream drawing stream
     *@param shapeStream shape stream
     *@return Shape or null
     */
    private ParagraphItem parseShape(XmlReaderSupport reader, ParagraphItemCollection paraItems, MemoryStreamSupport drawingStream, MemoryStreamSupport shapeStream) throws Exception
    {
        // Set Position as zero before moving forward into the stream
        shapeStream.setPosition(0);
        AutoShapeType autoShapeType = AutoShapeType.Unknown;
        DictionarySupport<String, StreamSupport> docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
        String shapeTypeID = null;
        RefSupport<AutoShapeType> autoShapeType_ref = new RefSupport<AutoShapeType>(autoShapeType);
        RefSupport<DictionarySupport<String, StreamSupport>> docxProps_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(docxProps);
        RefSupport<String> shapeTypeID_ref = new RefSupport<String>(shapeTypeID);
        // Identify the shape type
        DocIOShapeType shapeType = detectShapeType(shapeStream, autoShapeType_ref, docxProps_ref, shapeTypeID_ref);
        autoShapeType = autoShapeType_ref.getValue();
        docxProps = docxProps_ref.getValue();
        shapeTypeID = shapeTypeID_ref.getValue();
        Entity entity = (Entity) ObjectSupport.instanceOf(paraItems.getOwner(), Entity.class);
        // A watermark shape is kept as a watermark only when its owner's base entity is a
        // HeaderFooter. In body text it is parsed as a picture shape instead.
        if (shapeType.getEnumValue() == DocIOShapeType.WatermarkShape.getEnumValue() && entity != null && !(entity.getBaseEntity(entity) instanceof HeaderFooter))
            shapeType = DocIOShapeType.PictureShape;

        // detectShapeType reads through the stream, so the position is reset before the second
        // reader is created.
        shapeStream.setPosition(0);
        XmlReaderSupport shapeReader = UtilityMethods.createReader(shapeStream);

        // Shape with 2007 namespace in VML format
        if (autoShapeType.getEnumValue() != AutoShapeType.Unknown.getEnumValue() && (autoShapeType.getEnumValue() != AutoShapeType.Rectangle.getEnumValue() || shapeType.getEnumValue() != DocIOShapeType.TextboxShape.getEnumValue()))
        {
            // setTriggerElement updates the flag through the ref, and Integer is immutable, so the
            // result must be copied back into the field. Without this write-back the update is
            // lost.
            RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
            m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 6);
            m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue();
            Shape shape = parseShape(shapeStream, drawingStream);
            shape.setDocx2007Props(docxProps);
            // Shadow keys are numbered from 1, and only as many numbers are tried as there are
            // entries in docxProps. For example, with three entries the keys shadow1, shadow2 and
            // shadow3 are checked, and a missing key is simply skipped.
            for (int i = 1; i <= docxProps.getCount(); i++)
            {
                if (shape.getDocx2007Props().containsKey(StringSupport.concat("shadow", i)))
                    parseDocx2007ShadowEffect(shape, shape.getDocx2007Props().get(StringSupport.concat("shadow", i)));
                if (shape.getDocx2007Props().containsKey("extrusion"))
                    parseDocx2007Extrusion(shape, shape.getDocx2007Props().get("extrusion"));
            }

            shape.ShapeTypeID = shapeTypeID;
            parseXMLRelations(shape, shapeStream);
            // The raw shape stream itself is kept under "pict", so the shape holds a reference to
            // it after parsing.
            shape.getDocxProps().add("pict", shapeStream);
            // A null drawing stream marks the shape as a 2007-style shape.
            if (drawingStream == null)
                shape.setIs2007Shape(true);
            shape.setAutoShapeType(autoShapeType);
            return shape;
        }
        else
        {
            // The switch matches on the enum's string name, so renaming a DocIOShapeType constant
            // silently drops it into the default branch.
            switch (shapeType.toString())
            {
                case "TextboxShape":
                    return parseTextboxShape(shapeStream, drawingStream);
                case "PictureShape":
                    {
                        RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                        m_doc.setTriggerElement(m_supportedElementFlag_1_ref, 31);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue();
                        return parsePictureShape(shapeStream);
                    }
                // The watermark is applied through paraItems rather than returned, so this case
                // breaks out of the switch and the method returns null.
                case "WatermarkShape":
                    parseWatermark(shapeStream, paraItems);
                    break;
                case "OleObject":
                    return parseOleObject(shapeStream);
                case "GroupedShape":
                    {
                        GroupShape shape = new GroupShape(m_doc);
                        shape.initializeVMLDefaultValues();
                        if (drawingStream == null)
                            shape.setIs2007Shape(true);
                        // Group shape children are read with shapeReader, which was created after
                        // the stream was rewound.
                        parse2007GroupShape(shapeReader, shape);
                        return shape;
                    }
                default:
                    // In Word 2003 XML, unmatched shape types are not turned into paragraph items,
                    // and null is returned.
                    if (getIsWord2003ML())
                        break;
                    if (shapeType.getEnumValue() == DocIOShapeType.XmlParagraphItem.getEnumValue())
                    {
                        RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                        m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 10);
                        m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue();
                    }
                    // The shape stream has already been read by detectShapeType and shapeReader,
                    // so it is rewound before being parsed again.
                    shapeStream.setPosition(0);
                    return parseXmlParaItem(shapeStream);
            }
        }
        return null;
    }

    private void parseDocx2007Extrusion(Shape shape, StreamSupport extrusionStream) throws IllegalArgumentException, Exception
    {
        EffectFormat effectFormat = new EffectFormat(shape);
        // Marks the effect as coming from shape properties before any 3-D values are set.
        effectFormat.setIsShapeProperties(true);
        extrusionStream.setPosition(0);
        XmlReaderSupport extrusionReader = UtilityMethods.createReader(extrusionStream);
        // Attributes are read only when the element has any. The EffectFormat is still added at
        // the end, even when no attribute was present.
        if (extrusionReader.getHasAttributes())
        {
            String value = null;
            value = extrusionReader.getAttribute("v:ext");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setExtension(value);
            value = extrusionReader.getAttribute("color");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setExtrusionColor(getColorValue(value).clone());
            value = extrusionReader.getAttribute("colormode");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setColorMode(value);
            value = extrusionReader.getAttribute("on");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setVisible(getBoolValue(value));
            value = extrusionReader.getAttribute("metal");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setMetal(getBoolValue(value));
            value = extrusionReader.getAttribute("lightharsh");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setLightHarsh(getBoolValue(value));
            value = extrusionReader.getAttribute("lightharsh2");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setLightHarsh2(getBoolValue(value));
            value = extrusionReader.getAttribute("lightface");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setLightFace(getBoolValue(value));
            value = extrusionReader.getAttribute("lockrotationcenter");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setLockRotationCenter(getBoolValue(value));
            value = extrusionReader.getAttribute("autorotationcenter");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setAutoRotationCenter(getBoolValue(value));
            value = extrusionReader.getAttribute("rotationangle");
            if (!StringSupport.isNullOrEmpty(value))
                parseExtrusionAxis(effectFormat, value, "rotationangle");
            value = extrusionReader.getAttribute("orientationangle");
            if (!StringSupport.isNullOrEmpty(value))
            {
                // A value ending in "%" is scaled by 65536/100. If getPercentage returns 50, the
                // stored angle is 50 * 65536 / 100 = 32768. Any other value is read as an effects
                // point value.
                if (value.endsWith("%"))
                    effectFormat.getThreeDFormat().setOrientationAngle((float)((getPercentage(value) * 65536) / 100));
                else
                    effectFormat.getThreeDFormat().setOrientationAngle(getEffectsPointValue(value));
            }
            value = extrusionReader.getAttribute("orientation");
            if (!StringSupport.isNullOrEmpty(value))
                parseExtrusionAxis(effectFormat, value, "orientation");
            value = extrusionReader.getAttribute("viewpoint");
            if (!StringSupport.isNullOrEmpty(value))
                parseExtrusionAxis(effectFormat, value, "viewpoint");
            value = extrusionReader.getAttribute("viewpointorigin");
            if (!StringSupport.isNullOrEmpty(value))
                parseExtrusionAxis(effectFormat, value, "viewpointorigin");
            value = extrusionReader.getAttribute("skewangle");
            if (!StringSupport.isNullOrEmpty(value))
            {
                if (value.endsWith("%"))
                    effectFormat.getThreeDFormat().setSkewAngle((float)((getPercentage(value) * 65536) / 100));
                else
                    effectFormat.getThreeDFormat().setSkewAngle(getEffectsPointValue(value));
            }
            value = extrusionReader.getAttribute("skewamt");
            if (!StringSupport.isNullOrEmpty(value))
            {
                if (value.endsWith("%"))
                    effectFormat.getThreeDFormat().setSkewAmount((float)((getPercentage(value) * 65536) / 100));
                else
                    effectFormat.getThreeDFormat().setSkewAmount(getEffectsPointValue(value));
            }
            value = extrusionReader.getAttribute("shininess");
            if (!StringSupport.isNullOrEmpty(value))
            {
                if (value.endsWith("%"))
                    effectFormat.getThreeDFormat().setShininess((float)((getPercentage(value) * 65536) / 100));
                else
                    effectFormat.getThreeDFormat().setShininess(getEffectsPointValue(value));
            }
            value = extrusionReader.getAttribute("lightposition");
            if (!StringSupport.isNullOrEmpty(value))
            {
                if (value.contains(","))
                {
                    // A lightposition with exactly one comma and nothing before it sets only the Y
                    // rotation, so ",50%" affects Y alone. A single trailing comma, as in "30,",
                    // sets only X. Any other comma layout goes to parseExtrusionAxis, and a value
                    // with no comma sets X.
                    if (startsWithExt(value, ",") && value.indexOf(',') == value.lastIndexOf(','))
                    {
                        // The leading comma is removed before the number is parsed, so ",50%" is
                        // read as "50%".
                        value = value.substring(1);
                        if (value.endsWith("%"))
                            effectFormat.getThreeDFormat().setLightRigRotationY((float)((getPercentage(value) * 65536) / 100));
                        else
                            effectFormat.getThreeDFormat().setLightRigRotationY(getEffectsPointValue(value));
                    }
                    else if (value.endsWith(",") && value.indexOf(',') == value.lastIndexOf(','))
                    {
                        // The trailing comma is removed before the number is parsed, so "30%," is
                        // read as "30%".
                        value = StringSupport.subString(value, 0, value.length() - 1);
                        if (value.endsWith("%"))
                            effectFormat.getThreeDFormat().setLightRigRotationX((float)((getPercentage(value) * 65536) / 100));
                        else
                            effectFormat.getThreeDFormat().setLightRigRotationX(getEffectsPointValue(value));
                    }
                    else
                        parseExtrusionAxis(effectFormat, value, "lightposition");
                }
                else
                {
                    if (value.endsWith("%"))
                        effectFormat.getThreeDFormat().setLightRigRotationX((float)((getPercentage(value) * 65536) / 100));
                    else
                        effectFormat.getThreeDFormat().setLightRigRotationX(getEffectsPointValue(value));
                }
            }
            value = extrusionReader.getAttribute("lightposition2");
            if (!StringSupport.isNullOrEmpty(value))
            {
                if (value.contains(","))
                {
                    // Same comma rules as lightposition, applied to the second light rig rotation.
                    if (startsWithExt(value, ",") && value.indexOf(',') == value.lastIndexOf(','))
                    {
                        value = value.substring(1);
                        if (value.endsWith("%"))
                            effectFormat.getThreeDFormat().setLightRigRotation2Y((float)((getPercentage(value) * 65536) / 100));
                        else
                            effectFormat.getThreeDFormat().setLightRigRotation2Y(getEffectsPointValue(value));
                    }
                    else if (value.endsWith(",") && value.indexOf(',') == value.lastIndexOf(','))
                    {
                        value = StringSupport.subString(value, 0, value.length() - 1);
                        if (value.endsWith("%"))
                            effectFormat.getThreeDFormat().setLightRigRotation2X((float)((getPercentage(value) * 65536) / 100));
                        else
                            effectFormat.getThreeDFormat().setLightRigRotation2X(getEffectsPointValue(value));
                    }
                    else
                        parseExtrusionAxis(effectFormat, value, "lightposition2");
                }
                else
                {
                    if (value.endsWith("%"))
                        effectFormat.getThreeDFormat().setLightRigRotation2X((float)((getPercentage(value) * 65536) / 100));
                    else
                        effectFormat.getThreeDFormat().setLightRigRotation2X(getEffectsPointValue(value));
                }
            }
            value = extrusionReader.getAttribute("rotationcenter");
            if (!StringSupport.isNullOrEmpty(value))
                parseExtrusionAxis(effectFormat, value, "rotationcenter");
            value = extrusionReader.getAttribute("type");
            // The value must be longer than two characters. It is checked for definition with its
            // first letter upper-cased ("abc" becomes "Abc"), but then parsed ignoring case.
            // Values of one or two characters, or names the enum does not define, leave the type
            // unchanged.
            if (!StringSupport.isNullOrEmpty(value) && value.length() > 2 && EnumSupport.isDefined(ExtrusionType.class, StringSupport.concat(Character.toUpperCase(value.charAt(0)), value.substring(1))))
                effectFormat.getThreeDFormat().setExtrusionType(ExtrusionType.valueOf(EnumSupport.parse(ExtrusionType.class, value, true)));
            value = extrusionReader.getAttribute("render");
            if (!StringSupport.isNullOrEmpty(value) && value.length() > 2 && EnumSupport.isDefined(ExtrusionRenderMode.class, StringSupport.concat(Character.toUpperCase(value.charAt(0)), value.substring(1))))
                effectFormat.getThreeDFormat().setExtrusionRenderMode(ExtrusionRenderMode.valueOf(EnumSupport.parse(ExtrusionRenderMode.class, value, true)));
            value = extrusionReader.getAttribute("plane");
            if (!StringSupport.isNullOrEmpty(value) && value.length() > 2 && EnumSupport.isDefined(ExtrusionPlane.class, StringSupport.concat(Character.toUpperCase(value.charAt(0)), value.substring(1))))
                effectFormat.getThreeDFormat().setExtrusionPlane(ExtrusionPlane.valueOf(EnumSupport.parse(ExtrusionPlane.class, value, true)));
            value = extrusionReader.getAttribute("specularity");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setSpecularity(getPropertyValue(value));
            value = extrusionReader.getAttribute("brightness");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setBrightness(getPropertyValue(value));
            value = extrusionReader.getAttribute("lightlevel");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setLightLevel(getPropertyValue(value));
            value = extrusionReader.getAttribute("lightlevel2");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setLightLevel2(getPropertyValue(value));
            value = extrusionReader.getAttribute("facet");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setFacet(getPropertyValue(value));
            value = extrusionReader.getAttribute("diffusity");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setDiffusity(getPropertyValue(value));
            value = extrusionReader.getAttribute("foredepth");
            if (!StringSupport.isNullOrEmpty(value))
            {
                if (value.endsWith("%"))
                    effectFormat.getThreeDFormat().setForeDepth((float)((getPercentage(value) * 65536) / 100));
                else
                    effectFormat.getThreeDFormat().setForeDepth(getEffectsPointValue(value));
            }
            value = extrusionReader.getAttribute("backdepth");
            if (!StringSupport.isNullOrEmpty(value))
            {
                if (value.endsWith("%"))
                    effectFormat.getThreeDFormat().setBackDepth((float)((getPercentage(value) * 65536) / 100));
                else
                    effectFormat.getThreeDFormat().setBackDepth(getEffectsPointValue(value));
            }
            value = extrusionReader.getAttribute("edge");
            if (!StringSupport.isNullOrEmpty(value))
            {
                if (value.endsWith("%"))
                    effectFormat.getThreeDFormat().setEdge((float)((getPercentage(value) * 65536) / 100));
                else
                    effectFormat.getThreeDFormat().setEdge(getEffectsPointValue(value));
            }
        }
        // Each call appends a new EffectFormat to the shape's effect list, and existing entries
        // are never replaced.
        shape.getEffectList().add(effectFormat);
    }

}
