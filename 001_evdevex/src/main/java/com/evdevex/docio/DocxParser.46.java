package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.util.Iterator;

class DocxParser {

    /**
     * The instance of Word document object.
     */
    private WordDocument m_doc;

    /**
     * Parse the style items of shape from stream.
     */
    private void parseStyleItems(MemoryStreamSupport stream, Shape shape) throws Exception
    {
        XmlReaderSupport reader = UtilityMethods.createReader(stream);
        // Moves to the first element node so that a leading declaration or whitespace does not
        // fail the tag check below.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "style"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        // An empty "style" element has no references, so the shape is left unchanged.
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();

        ShapeStyleReference styleRef = new ShapeStyleReference();
        skipWhitespaces(reader);
        // Loops until the reader is on the closing "style" tag. Each pass handles one child node.
        while (!ObjectSupport.equals(reader.getLocalName(), "style") || (reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()))
        {
            String parentElement = "";
            ColorSupport color = (ColorSupport.Empty).clone();
            // 0xffffffff means no alpha was given. Every check below compares against it before
            // any opacity is applied.
            long opacity = 0xffffffffL;
            styleRef = new ShapeStyleReference();
            // Each handled case clears this flag so the reader steps one node past where
            // parseColor left it. An unrecognised element leaves it set.
            skip = true;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "lnRef":

                        // The idx attribute is a 1-based position in the theme's line style list.
                        // 0 selects no theme line style.
                        int index = ConvertSupport.toInt32(reader.getAttribute("idx"));
                        RefSupport<Long> refAlphaVal = new RefSupport<Long>(opacity);
                        color = parseColor(reader, parentElement = reader.getLocalName(), refAlphaVal).clone();
                        opacity = refAlphaVal.getValue();
                        styleRef.setStyleRefIndex( index);
                        styleRef.setStyleRefColor(color.clone());

                        // 4294967295 - Default value
                        if (opacity != 0xffffffffL)
                            styleRef.setStyleRefOpacity(MathSupport.round(1 - opacity / (float) 65536, 2) * 100);

                        shape.getShapeStyleReferences().add(styleRef);

                        // Clamps an index that is too large to the last entry. If the list is
                        // empty, the index becomes 0 and the lookup below is skipped.
                        if (index > m_doc.getThemes().getFmtScheme().getLnStyleScheme().getCount())
                            index = m_doc.getThemes().getFmtScheme().getLnStyleScheme().getCount();

                        if (index != 0)
                        {
                            LineFormat lineFormat = (LineFormat) m_doc.getThemes().getFmtScheme().getLnStyleScheme().get(index - 1);

                            // Each theme property is copied only when the shape has no value for
                            // that key and the theme line has one. Formatting set directly on the
                            // shape therefore always wins over the theme.
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 11))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 11))))
                                shape.getLineFormat().setWeight(lineFormat.getWeight());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 0))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 0))))
                                shape.getLineFormat().setLineJoin( lineFormat.getLineJoin());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 1))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 1))))
                                shape.getLineFormat().setLineCap( lineFormat.getLineCap());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 2))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 2))))
                                shape.getLineFormat().setBeginArrowheadLength( lineFormat.getBeginArrowheadLength());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 3))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 3))))
                                shape.getLineFormat().setBeginArrowheadStyle( lineFormat.getBeginArrowheadStyle());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 4))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 4))))
                                shape.getLineFormat().setBeginArrowheadWidth( lineFormat.getBeginArrowheadWidth());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 5))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 5))))
                                shape.getLineFormat().setDashStyle( lineFormat.getDashStyle());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 6))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 6))))
                                shape.getLineFormat().setEndArrowheadLength( lineFormat.getEndArrowheadLength());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 7))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 7))))
                                shape.getLineFormat().setEndArrowheadStyle( lineFormat.getEndArrowheadStyle());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 8))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 8))))
                                shape.getLineFormat().setEndArrowheadWidth( lineFormat.getEndArrowheadWidth());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 9))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 9))))
                                shape.getLineFormat().setInsetPen( lineFormat.getInsetPen());
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 10))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 10))))
                                shape.getLineFormat().setStyle( lineFormat.getStyle());
                            // The line is turned off only when both the shape's and the theme's
                            // line-format type have enum value 0.
                            if ((shape.getLineFormat().getLineFormatType().getEnumValue() == 0) && (lineFormat.getLineFormatType().getEnumValue() == 0))
                                shape.getLineFormat().setLine(false);

                            // Colors come from the theme only when the shape has no value for this
                            // key and the theme line has one.
                            if (!(shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 12))) && (lineFormat.hasKey(Byte.toUnsignedInt((byte) 12))))
                            {
                                if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Solid.getEnumValue())
                                {
                                    if (lineFormat.getLineSchemeColorTransforms().getCount() > 0)
                                    {
                                        // The transform starts from the alpha parsed from lnRef.
                                        // The alpha it writes back is discarded, and opacity
                                        // returns to the not-given value.
                                        refAlphaVal = new RefSupport<Long>(opacity);
                                            shape.getLineFormat().setColor(shape.styleColorTransform(lineFormat.getLineSchemeColorTransforms(), color.clone(), refAlphaVal).clone());
                                        opacity = refAlphaVal.getValue();
                                        opacity = 0xffffffffL;
                                    }
                                    else
                                    {
                                        // An empty theme color falls back to the color given
                                        // inside lnRef.
                                        shape.getLineFormat().setColor(((lineFormat.getColor().getIsEmpty()) ? color : lineFormat.getColor()).clone());
                                    }
                                }
                                else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Gradient.getEnumValue())
                                {
                                    // The theme's gradient stops are changed in place, and that
                                    // same gradient object is then given to the shape. A stop with
                                    // transforms is recolored only if its color is empty. A stop
                                    // without transforms always takes the lnRef color.
                                    for (int i = 0; i < lineFormat.getGradientFill().getGradientStops().getCount(); i++)
                                    {
                                        if (((GradientStop) lineFormat.getGradientFill().getGradientStops().get(i)).getFillSchemeColorTransforms().getCount() > 0)
                                        {
                                            if (((GradientStop) lineFormat.getGradientFill().getGradientStops().get(i)).getColor().getIsEmpty())
                                            {
                                                refAlphaVal = new RefSupport<Long>(opacity);
                                                ((GradientStop) lineFormat.getGradientFill().getGradientStops().get(i)).setColor(shape.styleColorTransform(((GradientStop) lineFormat.getGradientFill().getGradientStops().get(i)).getFillSchemeColorTransforms(), color.clone(), refAlphaVal).clone());
                                                opacity = refAlphaVal.getValue();
                                                opacity = 0xffffffffL;
                                            }
                                        }
                                        else
                                            ((GradientStop) lineFormat.getGradientFill().getGradientStops().get(i)).setColor(color.clone());
                                    }
                                    shape.getLineFormat().setGradientFill(lineFormat.getGradientFill());
                                }
                                else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Patterned.getEnumValue())
                                {
                                    if (lineFormat.getLineSchemeColorTransforms().getCount() > 0)
                                    {
                                        ListSupport<DictionaryEntrySupport> fgTrans = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
                                        ListSupport<DictionaryEntrySupport> bgTrans = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
                                        // Splits the transforms by key into foreground ("fgClr")
                                        // and background ("bgClr") lists. Entries matching neither
                                        // are not used.
                                        for (int j = 0; j < lineFormat.getLineSchemeColorTransforms().getCount(); j++)
                                        {
                                            if (startsWithExt(((DictionaryEntrySupport) lineFormat.getLineSchemeColorTransforms().get(j)).getKey().toString(), "fgClr"))
                                                fgTrans.add(lineFormat.getLineSchemeColorTransforms().get(j));
                                            if (startsWithExt(((DictionaryEntrySupport) lineFormat.getLineSchemeColorTransforms().get(j)).getKey().toString(), "bgClr"))
                                                bgTrans.add(lineFormat.getLineSchemeColorTransforms().get(j));
                                        }
                                        refAlphaVal = new RefSupport<Long>(opacity);
                                        // The foreground transform starts from the parsed alpha.
                                        // The background transform below starts from the not-given
                                        // value, because opacity is reset in between.
                                        shape.getLineFormat().setForeColor(shape.styleColorTransform(fgTrans, color.clone(), refAlphaVal).clone());
                                        opacity = refAlphaVal.getValue();
                                        opacity = 0xffffffffL;
                                        refAlphaVal = new RefSupport<Long>(opacity);
                                        shape.getLineFormat().setColor(shape.styleColorTransform(bgTrans, color.clone(), refAlphaVal).clone());
                                        opacity = refAlphaVal.getValue();
                                        opacity = 0xffffffffL;
                                    }
                                    else
                                    {
                                        shape.getLineFormat().setColor(((lineFormat.getColor().getIsEmpty()) ? color : lineFormat.getColor()).clone());
                                        shape.getLineFormat().setForeColor(((lineFormat.getForeColor().getIsEmpty()) ? color : lineFormat.getForeColor()).clone());
                                    }
                                }
                                else
                                    shape.setLineFormat(lineFormat);
                            }
                        }
                        skip = false;
                        break;
                    case "fillRef":
                        int index1 = ConvertSupport.toInt32(reader.getAttribute("idx"));
                        RefSupport<Long> refAlphaVal2 = new RefSupport<Long>(opacity);
                        color = parseColor(reader, parentElement = reader.getLocalName(), refAlphaVal2).clone();
                        opacity = refAlphaVal2.getValue();
                        styleRef.setStyleRefIndex(index1);
                        styleRef.setStyleRefColor(color.clone());

                        // 4294967295 - Default value
                        if (opacity != 0xffffffffL)
                            styleRef.setStyleRefOpacity(MathSupport.round(1 - opacity / (float) 65536, 2) * 100);

                        shape.getShapeStyleReferences().add(styleRef);

                        // A theme fill applies only when the shape has no inline fill, its fill is
                        // on, and the theme has fill formats.
                        if (!shape.getIsFillStyleInline() && shape.getFillFormat().getFill() && m_doc.getThemes().getFmtScheme().getFillFormats().getCount() > 0)
                        {
                            if (index1 != 0)
                            {
                                if (index1 > m_doc.getThemes().getFmtScheme().getFillFormats().getCount())
                                    index1 = m_doc.getThemes().getFmtScheme().getFillFormats().getCount();

                                // idx is 1-based here too.
                                FillFormat fillFormat = (FillFormat) m_doc.getThemes().getFmtScheme().getFillFormats().get(index1 - 1);

                                // A "None" theme fill copies only the fill on/off flag.
                                if (fillFormat.getFillType().getEnumValue() == FillType.None.getEnumValue())
                                    shape.getFillFormat().setFill(fillFormat.getFill());
                                if (fillFormat.getFillType().getEnumValue() == FillType.FillSolid.getEnumValue())
                                {
                                    // A solid theme fill is used only when its own color is empty.
                                    if (ColorSupport.opEquality(fillFormat.getColor(), ColorSupport.Empty))
                                    {
                                        if (fillFormat.getFillSchemeColorTransforms().getCount() > 0)
                                        {
                                            refAlphaVal2 = new RefSupport<Long>(opacity);
                                            shape.getFillFormat().setColor(shape.styleColorTransform(fillFormat.getFillSchemeColorTransforms(), color.clone(), refAlphaVal2).clone());
                                            opacity = refAlphaVal2.getValue();
                                            // From here on, the shape's fill format is the theme
                                            // FillFormat object, so the color set on the next line
                                            // is written to that object.
                                            shape.setFillFormat(fillFormat);
                                            opacity = 0xffffffffL;
                                        }

                                        shape.getFillFormat().setColor(((fillFormat.getColor().getIsEmpty()) ? color : fillFormat.getColor()).clone());
                                    }
                                }
                                else if (fillFormat.getFillType().getEnumValue() == FillType.FillGradient.getEnumValue())
                                {
                                    // Stops with transforms get the transformed fillRef color.
                                    // Stops with an empty color get the plain fillRef color. All
                                    // other stops keep their color. The theme's stops are changed
                                    // in place.
                                    for (int i = 0; i < fillFormat.getGradientFill().getGradientStops().getCount(); i++)
                                    {
                                        if (((GradientStop) fillFormat.getGradientFill().getGradientStops().get(i)).getFillSchemeColorTransforms().getCount() > 0)
                                        {
                                            refAlphaVal2 = new RefSupport<Long>(opacity);
                                            ((GradientStop) fillFormat.getGradientFill().getGradientStops().get(i)).setColor(shape.styleColorTransform(((GradientStop) fillFormat.getGradientFill().getGradientStops().get(i)).getFillSchemeColorTransforms(), color.clone(), refAlphaVal2).clone());
                                            opacity = refAlphaVal2.getValue();
                                            opacity = 0xffffffffL;
                                        }
                                        else if (((GradientStop) fillFormat.getGradientFill().getGradientStops().get(i)).getColor().getIsEmpty())
                                        {
                                            ((GradientStop) fillFormat.getGradientFill().getGradientStops().get(i)).setColor(color.clone());
                                        }
                                    }
                                    shape.getFillFormat().setGradientFill(fillFormat.getGradientFill());
                                }
                                else if (fillFormat.getFillType().getEnumValue() == FillType.FillPatterned.getEnumValue())
                                {
                                    // The theme FillFormat object becomes the shape's fill, so the
                                    // colors set below are written to that object.
                                    shape.setFillFormat(fillFormat);
                                    ListSupport<DictionaryEntrySupport> fgTrans = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
                                    ListSupport<DictionaryEntrySupport> bgTrans = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);

                                    if (fillFormat.getFillSchemeColorTransforms().getCount() > 0)
                                    {
                                        for (int j = 0; j < fillFormat.getFillSchemeColorTransforms().getCount(); j++)
                                        {
                                            if (startsWithExt(((DictionaryEntrySupport) fillFormat.getFillSchemeColorTransforms().get(j)).getKey().toString(), "fgClr"))
                                                fgTrans.add(fillFormat.getFillSchemeColorTransforms().get(j));
                                            if (startsWithExt(((DictionaryEntrySupport) fillFormat.getFillSchemeColorTransforms().get(j)).getKey().toString(), "bgClr"))
                                                bgTrans.add(fillFormat.getFillSchemeColorTransforms().get(j));
                                        }
                                        refAlphaVal2 = new RefSupport<Long>(opacity);
                                        shape.getFillFormat().setForeColor(shape.styleColorTransform(fgTrans, color.clone(), refAlphaVal2).clone());
                                        opacity = refAlphaVal2.getValue();
                                        opacity = 0xffffffffL;
                                        refAlphaVal2 = new RefSupport<Long>(opacity);
                                        shape.getFillFormat().setColor(shape.styleColorTransform(bgTrans, color.clone(), refAlphaVal2).clone());
                                        opacity = refAlphaVal2.getValue();
                                        opacity = 0xffffffffL;
                                    }
                                    else
                                    {
                                        shape.getFillFormat().setColor(((fillFormat.getColor().getIsEmpty()) ? color : fillFormat.getColor()).clone());
                                        shape.getFillFormat().setForeColor(((fillFormat.getForeColor().getIsEmpty()) ? color : fillFormat.getForeColor()).clone());
                                    }
                                }
                                else if (fillFormat.getFillType().getEnumValue() == FillType.FillPicture.getEnumValue() || fillFormat.getFillType().getEnumValue() == FillType.FillTextured.getEnumValue() || fillFormat.getFillType().getEnumValue() == FillType.FillMixed.getEnumValue())
                                    shape.setFillFormat(fillFormat);
                            }
                        }

                        skip = false;
                        break;
                    case "effectRef":
                        int index2 = ConvertSupport.toInt32(reader.getAttribute("idx"));
                        RefSupport<Long> refAlphaVal3 = new RefSupport<Long>(opacity);
                        ColorSupport effectRefColor = parseColor(reader, parentElement = reader.getLocalName(), refAlphaVal3).clone();
                        opacity = refAlphaVal3.getValue();
                        styleRef.setStyleRefIndex(index2);
                        styleRef.setStyleRefColor(effectRefColor.clone());

                        // 4294967295 - Default value
                        if (opacity != 0xffffffffL)
                            styleRef.setStyleRefOpacity(MathSupport.round(1 - opacity / (float) 65536, 2) * 100);

                        shape.getShapeStyleReferences().add(styleRef);

                        // Theme effects are applied only when the shape has no inline effect
                        // style.
                        if (!shape.getIsEffectStyleInline())
                        {
                            if (index2 != 0)
                            {
                                if (index2 > m_doc.getThemes().getFmtScheme().getEffectStyles().getCount())
                                    index2 = m_doc.getThemes().getFmtScheme().getEffectStyles().getCount();

                                // Adds the theme's effect style object itself, not a copy, to the
                                // shape's effect list.
                                shape.getEffectList().add(m_doc.getThemes().getFmtScheme().getEffectStyles().get(index2 - 1));

                                //Apply style reference color to applied theme effect.
                                Iterator iterator = shape.getEffectList().iterator();
                                while (iterator.hasNext())
                                {
                                    Object effectFormatObj = iterator.next();
                                    EffectFormat effectFormat = (EffectFormat) effectFormatObj;
                                    if (effectFormat.getIsShadowEffect() && effectFormat.getShadowFormat().getColor().getIsEmpty())
                                    {
                                        effectFormat.getShadowFormat().setColor(effectRefColor.clone());
                                        if (opacity != 0xffffffffL)
                                        {
                                            // Unlike the style reference, the raw alpha value is
                                            // stored here, not the converted percentage.
                                            effectFormat.getShadowFormat().setTransparency(opacity);
                                        }
                                    }
                                    if (effectFormat.getIsShapeProperties())
                                    {
                                        if (effectFormat.getThreeDFormat().getHasContourColor() && effectFormat.getThreeDFormat().getContourColor().getIsEmpty())
                                        {
                                            effectFormat.getThreeDFormat().setContourColor(effectRefColor.clone());
                                            if (opacity != 0xffffffffL)
                                            {
                                                effectFormat.getThreeDFormat().setContourOpacity(opacity);
                                            }
                                        }
                                        if (effectFormat.getThreeDFormat().getHasExtrusionColor() && effectFormat.getThreeDFormat().getExtrusionColor().getIsEmpty())
                                        {
                                            effectFormat.getThreeDFormat().setExtrusionColor(effectRefColor.clone());
                                            if (opacity != 0xffffffffL)
                                                effectFormat.getThreeDFormat().setExtrusionOpacity(opacity);
                                        }
                                    }
                                }

                            }
                        }

                        skip = false;
                        break;
                    case "fontRef":
                        String fontRefIdx = reader.getAttribute("idx");
                        RefSupport<Long> refAlphaVal4 = new RefSupport<Long>(opacity);
                        shape.setFontRefColor(parseColor(reader, parentElement = reader.getLocalName(), refAlphaVal4).clone());
                        opacity = refAlphaVal4.getValue();
                        // "minor" maps to 1. Any other value, including a missing attribute, maps
                        // to 2. No theme format is applied for fontRef.
                        styleRef.setStyleRefIndex(ObjectSupport.equals(fontRefIdx, "minor") ? 1 : 2);
                        styleRef.setStyleRefColor(shape.getFontRefColor().clone());

                        // 4294967295 - Default value
                        if (opacity != 0xffffffffL)
                            styleRef.setStyleRefOpacity(MathSupport.round(1 - opacity / (float) 65536, 2) * 100);

                        shape.getShapeStyleReferences().add(styleRef);

                        skip = false;
                        break;
                    default:
                        break;
                }
                if (!skip)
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
