package com.evdevex.docio;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/// <summary>
/// Implements parser for docx files.
/// </summary>
class DocxParser
{
    private WordDocument m_doc;
    private WCharacterFormat m_currentRunFormat;
    /**
     * Saved and cleared while a text box body is parsed, then restored.
     */
    private TrackChangeType m_trackChangeType;

    /// <summary>
    /// Parse graphic data.
    /// </summary>
    private void parseGraphicData(XmlReaderSupport reader, Shape shape) throws Exception, IllegalArgumentException
    {
        // Advances to the first element, which must be graphicData; anything else throws.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "graphicData"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

        // An empty graphicData returns before a line format is assigned to the shape.
        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        boolean isToApplyFarEastFlow = false;
        shape.setLineFormat(new LineFormat((ShapeBase) ObjectSupport.instanceOf(shape, ShapeBase.class)));

        reader.read();
        skipWhitespaces(reader);
        // Runs until the reader reaches a node named graphicData, normally the closing tag of the
        // element opened above.
        while (!ObjectSupport.equals(reader.getLocalName(), "graphicData"))
        {
            EffectFormat effectFormat = null;
            // Cases that swallow a whole subtree with readSingleNodeIntoStream set skip, so the
            // reader is not advanced again after the switch; an extra read there would pass over
            // the next sibling element.
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch ((reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()))
                {
                    case "wsp":
                        {
                            String isFarEast = reader.getAttribute("normalEastAsianFlow");
                            // Only a wsp flag that yields HorizontalFarEast locks the direction;
                            // after a false value, a later wsp can still apply.
                            if (!StringSupport.isNullOrEmpty(isFarEast) && !isToApplyFarEastFlow)
                            {
                                shape.getTextFrame().setTextDirection(getBoolValue(isFarEast) ? TextDirection.HorizontalFarEast : TextDirection.Horizontal);
                                isToApplyFarEastFlow = shape.getTextFrame().getTextDirection().getEnumValue() == TextDirection.HorizontalFarEast.getEnumValue();
                            }
                            break;
                        }
                    case "prstGeom":
                        {
                            String value = reader.getAttribute("prst");

                            if (!StringSupport.isNullOrEmpty(value) && value.length() > 0)
                            {
                                AutoShapeConstant autoConst = getAutoShapeHelper().getAutoShapeConstant(value);
                                AutoShapeType type = getAutoShapeHelper().getAutoShapeType(autoConst);
                                shape.setAutoShapeType(type);
                            }
                            break;
                        }
                    case "custGeom":
                        {
                            // For Word 2003 XML the custGeom element is not captured; skip stays
                            // false, so the reader steps into its children, which the loop then
                            // visits like any other element.
                            if (getIsWord2003ML())
                            {
                                break;
                            }
                            shape.getDocxProps().add("custGeom", readSingleNodeIntoStream(reader));
                            skip = true;
                            break;
                        }
                    case "avLst":
                        {
                            parseShapeAdjustValues(reader, shape);
                            break;
                        }
                    case "xfrm":
                        {
                            String value = reader.getAttribute("flipH");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.setFlipHorizontal(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));

                            value = reader.getAttribute("flipV");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.setFlipVertical(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));

                            value = reader.getAttribute("rot");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.setRotation(getNumericValue(value) / 60000.0f);
                            break;

                        }
                    case "ln":
                        {
                            shape.setIsLineStyleInline(true);
                            parseLineFormat(reader, shape);
                            break;
                        }
                    case "pattFill":
                        {
                            shape.setIsFillStyleInline(true);
                            shape.getFillFormat().setFill(true);
                            shape.getFillFormat().setIsDefaultFill(false);
                            shape.getFillFormat().setFillType(FillType.FillPatterned);

                            String value = reader.getAttribute("prst");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getFillFormat().setPattern(getPatternType(value));

                            parsePatternFill(reader, shape.getFillFormat());
                            break;
                        }
                    case "gradFill":
                        {
                            shape.setIsFillStyleInline(true);
                            shape.getFillFormat().setFill(true);
                            shape.getFillFormat().setIsDefaultFill(false);
                            shape.getFillFormat().setFillType(FillType.FillGradient);
                            parseGradientFill(reader, shape.getFillFormat().getGradientFill());
                            break;
                        }
                    case "blipFill":
                        {
                            shape.setIsFillStyleInline(true);
                            shape.getFillFormat().setFill(true);
                            shape.getFillFormat().setIsDefaultFill(false);
                            shape.getFillFormat().setFillType(FillType.FillPicture);
                            parseBlipFill(reader, shape.getFillFormat());
                            break;
                        }
                    case "solidFill":
                        {
                            shape.setIsFillStyleInline(true);
                            shape.getFillFormat().setFill(true);
                            shape.getFillFormat().setIsDefaultFill(false);
                            shape.getFillFormat().setFillType(FillType.FillSolid);

                            // The all-ones value marks that parseColor reported no opacity.
                            // Opacity is on a 65536 scale: 32768 gives round(1 - 0.5, 2) * 100 =
                            // 50 percent transparency, and 65536 gives 0.
                            long opacity = 0xFFFFFFFFL;
                            RefSupport<Long> opacityRef = new RefSupport<Long>(Long.valueOf(opacity));
                            ColorSupport color = parseColor(reader, "solidFill", opacityRef).clone();
                            opacity = opacityRef.getValue();
                            shape.getFillFormat().setColor(color.clone());
                            if (opacity != 0xFFFFFFFFL)
                            {
                                shape.getFillFormat().setTransparency(MathSupport.round(1 - (float)opacity / 65536, 2) * 100);
                            }
                            break;
                        }
                    case "noFill":
                        {
                            shape.setIsFillStyleInline(true);
                            shape.getFillFormat().setFill(false);
                            shape.getFillFormat().setIsDefaultFill(false);
                            break;
                        }
                    case "effectLst":
                        {
                            // An empty effectLst does not mark the effect style as inline.
                            if (!reader.getIsEmptyElement())
                            {
                                shape.setIsEffectStyleInline(true);
                                parseEffectList(reader, shape);
                            }
                            break;
                        }
                    case "scene3d":
                        {
                            effectFormat = new EffectFormat(shape);
                            shape.setIsScenePropertiesInline(true);
                            effectFormat.setIsSceneProperties(true);
                            effectFormat = parseSceneProperties(reader, effectFormat);

                            // parseSceneProperties may return null, and then no effect is added.
                            if (effectFormat != null)
                            {
                                shape.getEffectList().add(effectFormat);
                            }
                            break;
                        }
                    case "sp3d":
                        {
                            effectFormat = new EffectFormat(shape);
                            shape.setIsShapePropertiesInline(true);
                            effectFormat.setIsShapeProperties(true);

                            if (reader.getHasAttributes())
                            {
                                String value = reader.getAttribute("contourW");
                                if (!StringSupport.isNullOrEmpty(value))
                                    effectFormat.getThreeDFormat().setContourWidth(getPropertyValue(value, "contourW"));

                                value = reader.getAttribute("extrusionH");
                                if (!StringSupport.isNullOrEmpty(value))
                                    effectFormat.getThreeDFormat().setExtrusionHeight(getPropertyValue(value, "extrusionH"));

                                value = reader.getAttribute("z");
                                if (!StringSupport.isNullOrEmpty(value))
                                    effectFormat.getThreeDFormat().setDistanceFromGround(getPropertyValue(value, "z"));

                                value = reader.getAttribute("prstMaterial");
                                // Values of two characters or fewer are ignored. The first letter
                                // is capitalised only for the defined check ("metal" checks
                                // "Metal"); the parse uses the original value with case ignored.
                                // Undefined names become None.
                                if (!StringSupport.isNullOrEmpty(value) && value.length() > 2)
                                {
                                    effectFormat.getThreeDFormat().setPresetMaterialType(EnumSupport.isDefined(PresetMaterialType.class, StringSupport.concat(Character.toUpperCase(value.charAt(0)), value.substring(1))) ?
                                    PresetMaterialType.valueOf(EnumSupport.parse(PresetMaterialType.class, value, true)) :
                                    PresetMaterialType.None);
                                }

                            }
                            effectFormat = parseShapeProperties(reader, effectFormat);
                            if (effectFormat != null)
                                shape.getEffectList().add(effectFormat);
                            break;
                        }
                    case "style":
                        {
                            MemoryStreamSupport styleStream = new MemoryStreamSupport();
                            styleStream = readSingleNodeIntoStream(reader);
                            // Theme-based style items are applied only when the document has
                            // themes; the raw style stream is stored either way.
                            if (m_doc.getDocHasThemes())
                                parseStyleItems(styleStream, shape);
                            shape.getDocxProps().add("style", styleStream);
                            skip = true;
                            break;
                        }
                    case "bodyPr":
                        {
                            // A bodyPr with no attributes is neither parsed nor stored; skip stays
                            // false, so the reader steps into its children.
                            if (reader.getAttributeCount() == 0)
                                break;

                            String value = reader.getAttribute("vert");
                            // The vertical direction depends on isToApplyFarEastFlow, which is
                            // only set by a wsp element read earlier in the same graphicData.
                            shape.getTextFrame().setTextDirection(getTextDirection(value, isToApplyFarEastFlow));

                            value = reader.getAttribute("anchor");
                            shape.getTextFrame().setTextVerticalAlignment(getTextVertAlign(value));

                            value = reader.getAttribute("lIns");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getTextFrame().getInternalMargin().setLeft(getShapeInternalMargin(value));

                            value = reader.getAttribute("tIns");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getTextFrame().getInternalMargin().setTop(getShapeInternalMargin(value));

                            value = reader.getAttribute("rIns");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getTextFrame().getInternalMargin().setRight(getShapeInternalMargin(value));

                            value = reader.getAttribute("bIns");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getTextFrame().getInternalMargin().setBottom(getShapeInternalMargin(value));

                            value = reader.getAttribute("fromWordArt");
                            if (getBoolValue(value))
                            {
                                // The flag field is copied into a reference and written back
                                // because setTriggerElement updates it through that reference.
                                RefSupport<Integer> notSupportedElementFlagRef = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
                                m_doc.setTriggerElement(notSupportedElementFlagRef, 31);
                                m_doc.m_notSupportedElementFlag = notSupportedElementFlagRef.getValue();
                            }

                            value = reader.getAttribute("wrap");
                            if (ObjectSupport.equals(value, "none"))
                                shape.getTextFrame().setNoWrap(true);

                            value = reader.getAttribute("upright");
                            if (!StringSupport.isNullOrEmpty(value))
                                shape.getTextFrame().setUpright(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));

                            // All attributes must be read before this call, because it consumes
                            // the whole bodyPr element and moves the reader past it.
                            MemoryStreamSupport bodyPropStream = readSingleNodeIntoStream(reader);
                            shape.getDocxProps().add("BodyPr", bodyPropStream);
                            parseBodyProperties(bodyPropStream, shape);

                            // The line is hidden only if no inline ln and no style element came
                            // before bodyPr, so this depends on ln and style preceding bodyPr in
                            // the input.
                            if (!shape.getIsLineStyleInline() && !shape.getDocxProps().containsKey("style"))
                                shape.getLineFormat().setLine(false);
                            skip = true;
                            break;
                        }
                    case "txbx":
                        {
                            reader.read();
                            skipWhitespaces(reader);

                            RefSupport<Integer> supportedElementFlag2Ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
                            m_doc.setTriggerElement(supportedElementFlag2Ref, 13);
                            m_doc.m_supportedElementFlag_2 = supportedElementFlag2Ref.getValue();

                            WTextBox txtBox = new WTextBox(m_doc);
                            // The enclosing run's track-change type is cleared while the text box
                            // content is parsed, so that content does not inherit it, and restored
                            // afterwards; the current run format is cleared and not restored.
                            TrackChangeType changeType = m_trackChangeType;
                            m_trackChangeType = TrackChangeType.None;
                            m_currentRunFormat = null;

                            parseTextboxContent(reader, txtBox);
                            shape.setTextBody(txtBox.getTextBoxBody());
                            shape.getTextBody().setOwner(shape);
                            m_trackChangeType = changeType;
                            // skip stays false here, so the reader advances once more after the
                            // switch.
                            reader.read();
                            break;
                        }
                    case "extLst":
                        {
                            if (shape != null)
                            {
                                // Only the first extLst is kept; later ones are consumed and
                                // discarded so the reader still moves past them.
                                if (!shape.getDocxProps().containsKey("extLst"))
                                {
                                    shape.getDocxProps().add("extLst", readSingleNodeIntoStream(reader));
                                }
                                else
                                {
                                    readSingleNodeIntoStream(reader);
                                }
                                skip = true;
                            }
                            break;
                        }
                    case "grpFill":
                        {
                            if (shape != null)
                            {
                                shape.getDocxProps().add("grpFill", readSingleNodeIntoStream(reader));
                                skip = true;
                            }
                            break;
                        }
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
            // Whitespace is skipped so that the name check in the loop condition sees the next
            // real node.
            skipWhitespaces(reader);
        }
    }

}
