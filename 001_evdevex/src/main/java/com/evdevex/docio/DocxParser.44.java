package com.evdevex.docio;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {

    /**
     * Reads a grpSpPr element into a child group shape. It first advances to the next element,
     * throws if that element is not grpSpPr, and returns at once on <grpSpPr/>. Otherwise it
     * consumes children until the reader reaches a node named grpSpPr, which is taken to be the
     * closing tag.
     */
    private void parseGroupShapeProperties(XmlReaderSupport reader, ChildGroupShape groupShape)throws Exception, IllegalArgumentException
    {
		boolean shouldReadNext = false;
		while(reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
			reader.read();
		if(!ObjectSupport.equals(reader.getLocalName(), "grpSpPr"))
			throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if(reader.getIsEmptyElement())
            return;
        reader.read();
        skipWhitespaces(reader);
        // The loop ends on the first node named grpSpPr after the start tag, which is expected to
        // be its end tag.
        while(!ObjectSupport.equals(reader.getLocalName(), "grpSpPr"))
		{
            EffectFormat effectFormat = null; shouldReadNext = false;
			if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				String value = "";
				// Java throws on a switch over a null String, so a null local name is mapped to a
				// placeholder that only the default branch matches.
				switch(reader.getLocalName() != null ? reader.getLocalName() : "string_null_value")
				{
					
					case "xfrm":
						// A missing attribute and an empty one are both treated as absent, so the
						// shape keeps its current value.
						value = reader.getAttribute("rot") != null? reader.getAttribute("rot") : "";
						if(!StringSupport.isNullOrEmpty(value))
							groupShape.setRotation(getNumericValue(value) / 60000);
						value = reader.getAttribute("flipH") != null ? reader.getAttribute("flipH") : "";
						if(!StringSupport.isNullOrEmpty(value))
							groupShape.setFlipHorizantal((ObjectSupport.equals(value,"1")) || (ObjectSupport.equals(value,"true")));
						value = reader.getAttribute("flipV") != null? reader.getAttribute("flipV"): "";
						if(!StringSupport.isNullOrEmpty(value))
							groupShape.setFlipVertical((ObjectSupport.equals(value,"1")) || (ObjectSupport.equals(value,"true")));						

						break;
					case "chOff":
					{
						value = reader.getAttribute("x") != null ? reader.getAttribute("x") : "";
						if(!StringSupport.isNullOrEmpty(value))
							groupShape.setX(getPropertyValue(value, "x"));
						value = reader.getAttribute("y") != null ? reader.getAttribute("y") : "";
						if(!StringSupport.isNullOrEmpty(value))
							groupShape.setY(getPropertyValue(value, "y"));
						
						break;
					}
					case "off":	
						value = reader.getAttribute("x") != null? reader.getAttribute("x") : "";
						if (!StringSupport.isNullOrEmpty(value))
							groupShape.setOffsetXValue(getPropertyValue(value, "x"));
						value = reader.getAttribute("y") != null? reader.getAttribute("y"): "";
						if(!StringSupport.isNullOrEmpty(value))
							groupShape.setOffsetYValue(getPropertyValue(value, "y"));
						break;
					case "ext":
						value = reader.getAttribute("cx") != null ? reader.getAttribute("cx") : "";
						if (!StringSupport.isNullOrEmpty(value))
							groupShape.setWidth(getPropertyValue(value, "cx"));
						value = reader.getAttribute("cy") != null ? reader.getAttribute("cy") : "";
						if (!StringSupport.isNullOrEmpty(value))
							groupShape.setHeight(getPropertyValue(value, "cy"));
						break;
					case "chExt":
						value = reader.getAttribute("cx") != null ? reader.getAttribute("cx") : "";
						if (!StringSupport.isNullOrEmpty(value))
							groupShape.setExtentXValue(getPropertyValue(value, "x"));
						value = reader.getAttribute("cy") !=null? reader.getAttribute("cy") : "";
						if (!StringSupport.isNullOrEmpty(value))
							groupShape.setExtentYValue(getPropertyValue(value, "y"));
						break;
					case "effectLst":
						// An empty <effectLst/> leaves the effect style non-inline and is not
						// parsed.
						if(!reader.getIsEmptyElement())
						{
							groupShape.setIsEffectStyleInline(true);
							this.parseEffectList(reader, groupShape);
						}
						break;
					case "scene3d":
						// Scene properties go into a new EffectFormat owned by the group shape,
						// and whatever parseSceneProperties returns is appended to the effect
						// list.
						effectFormat = new EffectFormat(groupShape);
						groupShape.setIsScenePropertiesInline(true);
						effectFormat.setIsSceneProperties(true);
						groupShape.getEffectList().add(this.parseSceneProperties(reader, effectFormat));
						break;
					case "sp3d":
						effectFormat = new EffectFormat(groupShape);
						groupShape.setIsShapePropertiesInline(true);
						effectFormat.setIsShapeProperties(true);
						// The 3-D attributes are copied before parseShapeProperties reads the
						// element's children, so they are set on the EffectFormat it receives.
						if(reader.getHasAttributes())
						{
							value = reader.getAttribute("contourW");
							if(!StringSupport.isNullOrEmpty(value))
								effectFormat.getThreeDFormat().setContourWidth(getPropertyValue(value, "contourW"));
							value = reader.getAttribute("extrusionH");
							if(!StringSupport.isNullOrEmpty(value))
								effectFormat.getThreeDFormat().setExtrusionHeight(getPropertyValue(value, "extrusionH"));
							value = reader.getAttribute("z");
							if(!StringSupport.isNullOrEmpty(value))
								effectFormat.getThreeDFormat().setDistanceFromGround(getPropertyValue(value, "z"));
							value = reader.getAttribute("prstMaterial");
							// Values of two characters or fewer are ignored. A value whose
							// capitalised form is not a PresetMaterialType constant becomes None.
							// A recognised value is parsed case-insensitively from the raw
							// attribute.
							if(!StringSupport.isNullOrEmpty(value) && value.length() > 2)
								effectFormat.getThreeDFormat().setPresetMaterialType(EnumSupport.isDefined(PresetMaterialType.class, Character.toUpperCase(value.charAt(0))+value.substring(1)) ? PresetMaterialType.valueOf(EnumSupport.parse(PresetMaterialType.class, value, true)): PresetMaterialType.None);
						}
						groupShape.getEffectList().add(this.parseShapeProperties(reader, effectFormat));
						break;
					// The position of the default label does not affect matching, so solidFill is
					// still reached.
					default:
						break;
					case "solidFill":
						if(groupShape != null)
						{
							groupShape.setIsFillStyleInline(true);
							groupShape.getFillFormat().setFill(true);
							groupShape.getFillFormat().setIsDefaultFill(false);
							groupShape.getFillFormat().setFillType(FillType.FillSolid);
						// 4294967295 is a sentinel for "no alpha given". If parseColor leaves it
						// unchanged, the fill keeps its default transparency.
						RefSupport<Long> opacity_ref = new RefSupport<Long>(4294967295L);
						ColorSupport color  = parseColor(reader, "solidFill", opacity_ref).clone();
						final long opacity = opacity_ref.getValue();
						groupShape.getFillFormat().setColor(color.clone());
						// Alpha is in 1/65536 units and transparency is stored as a percentage.
						// For opacity 32768: 1 - 0.5 = 0.50, rounded to two places, times 100
						// gives 50.
						if (opacity != 4294967295L)
							groupShape.getFillFormat().setTransparency((float)MathSupport.round(1.0f - (opacity / (float)65536), 2) * 100);
						}
						break;
				}
            // shouldReadNext is reset to false on each pass and never set, so the reader always
            // advances one node here.
            if (!shouldReadNext)
                reader.read();
			}
			else 
				reader.read();
            // Skipping whitespace keeps the loop condition and the switch looking at a significant
            // node, not at text between tags.
            skipWhitespaces(reader);
		}		
    }

    /**
     * Unlike the ChildGroupShape overload, this one neither checks the tag name nor returns early
     * on an empty element. The caller must leave the reader on a non-empty grpSpPr start tag,
     * because the first read steps straight into its children.
     */
    private void parseGroupShapeProperties(XmlReaderSupport reader, GroupShape groupShape) throws Exception,
            IllegalArgumentException {
        boolean shouldReadNext = false;
        reader.read();
        while (!ObjectSupport.equals(reader.getLocalName(), "grpSpPr")) {
            EffectFormat effectFormat = null;
            shouldReadNext = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                String value = "";
                switch (reader.getLocalName() != null ? reader.getLocalName() : "string_null_value") {

                    case "xfrm":
                        value = reader.getAttribute("rot") != null ? reader.getAttribute("rot") : "";
                        if (!StringSupport.isNullOrEmpty(value))
                            groupShape.setRotation(getNumericValue(value) / 60000);
                        value = reader.getAttribute("flipH") != null ? reader.getAttribute("flipH") : "";
                        if (!StringSupport.isNullOrEmpty(value))
                            groupShape.setFlipHorizontal((ObjectSupport.equals(value, "1")) || (ObjectSupport.equals(value, "true")));
                        value = reader.getAttribute("flipV") != null ? reader.getAttribute("flipV") : "";
                        if (!StringSupport.isNullOrEmpty(value))
                            groupShape.setFlipVertical((ObjectSupport.equals(value, "1")) || (ObjectSupport.equals(value, "true")));

                        break;
                    case "chOff": {
                        value = reader.getAttribute("x") != null ? reader.getAttribute("x") : "";
                        if (!StringSupport.isNullOrEmpty(value))
                            groupShape.setX(getPropertyValue(value, "x"));
                        value = reader.getAttribute("y") != null ? reader.getAttribute("y") : "";
                        if (!StringSupport.isNullOrEmpty(value))
                            groupShape.setY(getPropertyValue(value, "y"));

                        break;
                    }
                    case "chExt":
                        value = reader.getAttribute("cx") != null ? reader.getAttribute("cx") : "";
                        if (!StringSupport.isNullOrEmpty(value))
                            groupShape.setExtentXValue(getPropertyValue(value, "x"));
                        value = reader.getAttribute("cy") != null ? reader.getAttribute("cy") : "";
                        if (!StringSupport.isNullOrEmpty(value))
                            groupShape.setExtentYValue(getPropertyValue(value, "y"));
                        break;
                    case "effectLst":
                        if (!reader.getIsEmptyElement()) {
                            groupShape.setIsEffectStyleInline(true);
                            this.parseEffectList(reader, groupShape);
                        }
                        break;
                    case "scene3d":
                        effectFormat = new EffectFormat(groupShape);
                        groupShape.setIsScenePropertiesInline(true);
                        effectFormat.setIsSceneProperties(true);
                        groupShape.getEffectList().add(this.parseSceneProperties(reader, effectFormat));
                        break;
                    case "sp3d":
                        effectFormat = new EffectFormat(groupShape);
                        groupShape.setIsShapePropertiesInline(true);
                        effectFormat.setIsShapeProperties(true);
                        if (reader.getHasAttributes()) {
                            value = reader.getAttribute("contourW");
                            if (!StringSupport.isNullOrEmpty(value))
                                effectFormat.getThreeDFormat().setContourWidth(getPropertyValue(value, "contourW"));
                            value = reader.getAttribute("extrusionH");
                            if (!StringSupport.isNullOrEmpty(value))
                                effectFormat.getThreeDFormat().setExtrusionHeight(getPropertyValue(value, "extrusionH"));
                            value = reader.getAttribute("z");
                            if (!StringSupport.isNullOrEmpty(value))
                                effectFormat.getThreeDFormat().setDistanceFromGround(getPropertyValue(value, "z"));
                            value = reader.getAttribute("prstMaterial");
                            // Values of two characters or fewer are ignored. A value whose
                            // capitalised form is not a PresetMaterialType constant becomes None.
                            // A recognised value is parsed case-insensitively from the raw
                            // attribute.
                            if (!StringSupport.isNullOrEmpty(value) && value.length() > 2)
                                effectFormat.getThreeDFormat().setPresetMaterialType(EnumSupport.isDefined(PresetMaterialType.class, Character.toUpperCase(value.charAt(0)) + value.substring(1)) ? PresetMaterialType.valueOf(EnumSupport.parse(PresetMaterialType.class, value, true)) : PresetMaterialType.None);
                        }
                        groupShape.getEffectList().add(this.parseShapeProperties(reader, effectFormat));
                        break;
                    // The position of the default label does not affect matching, so solidFill is
                    // still reached.
                    default:
                        break;
                    case "solidFill":
                        if (groupShape != null) {
                            groupShape.setIsFillStyleInline(true);
                            groupShape.getFillFormat().setFill(true);
                            groupShape.getFillFormat().setIsDefaultFill(false);
                            groupShape.getFillFormat().setFillType(FillType.FillSolid);
                            RefSupport<Long> opacity_ref = new RefSupport<Long>(4294967295L);
                            ColorSupport color = parseColor(reader, "solidFill", opacity_ref).clone();
                            final long opacity = opacity_ref.getValue();
                            groupShape.getFillFormat().setColor(color.clone());
                            // Alpha is in 1/65536 units and transparency is stored as a
                            // percentage. For opacity 49152: 1 - 0.75 = 0.25, times 100 gives 25.
                            if (opacity != 4294967295L)
                                groupShape.getFillFormat().setTransparency((float) MathSupport.round(1.0f - (opacity / (float) 65536), 2) * 100);
                        }
                        break;
                }
            if (!shouldReadNext)
                reader.read();
            } else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * Reads an effectLst element into the group shape's effect list. It throws if the next element
     * is not effectLst and returns on an empty element. Each recognised child adds one new
     * EffectFormat, and unknown children are passed over.
     */
    private void parseEffectList(XmlReaderSupport reader, GroupShape groupShape)throws Exception
    {
        boolean skip = false;
		while(reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
			reader.read();
		if(!ObjectSupport.equals(reader.getLocalName(), "effectLst"))
			throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if(reader.getIsEmptyElement())
            return;
		reader.read(); skip = false;
        skipWhitespaces(reader);
        RefSupport<Long> opacity_ref = null;
        long opacity = 4294967295L;
		// The loop ends on the first node named effectLst after the start tag, which is expected
		// to be its end tag.
		while(!ObjectSupport.equals(reader.getLocalName(), "effectLst"))
		{
            // A fresh EffectFormat is made for every node. It is discarded unless one of the cases
            // below adds it.
            EffectFormat effectFormat = new EffectFormat(groupShape);
            effectFormat.setIsEffectListItem(true);
            skip = false;
			if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch(reader.getLocalName()  != null ? reader.getLocalName()  : "string_null_value")
				{
					case "outerShdw":
					case "innerShdw":
						// The element name ("outerShdw" or "innerShdw") is kept as the shadow
						// type, so one parser can handle both kinds.
						effectFormat.getShadowFormat().m_type = reader.getLocalName();
						effectFormat.setIsShadowEffect(true);
						this.parseShadowEffect(reader, reader.getLocalName(), effectFormat);
                        groupShape.getEffectList().add(effectFormat);
						break;
					case "reflection":
						// A reflection without attributes is not added to the effect list at all.
						if(reader.getHasAttributes())
						{
							effectFormat.setIsReflection(true);
							this.parseReflectionEffect(reader, effectFormat);
                            groupShape.getEffectList().add(effectFormat);
						}
						skip = false;
						break;
					case "glow":
						effectFormat.setIsGlowEffect(true);
						if (reader.getHasAttributes())
						{
							final String radius = reader.getAttribute("rad");
							if(!StringSupport.isNullOrEmpty(radius))
							{
								effectFormat.getGlowFormat().setIsInlineRadius(true);
								effectFormat.getGlowFormat().setRadius(getPropertyValue(radius, "rad"));
							}
						}
						// The colour is read only from a non-empty glow. A self-closing glow keeps
						// its default colour, and the colour is not marked inline.
						if(!reader.getIsEmptyElement())
						{
                            opacity_ref = new RefSupport<Long>(opacity);
                            effectFormat.getGlowFormat().setColor(parseColor(reader, reader.getLocalName(), opacity_ref).clone());
							opacity = opacity_ref.getValue();
							effectFormat.getGlowFormat().setIsInlineColor(true);
							// Transparency is marked inline only when parseColor replaced the
							// 4294967295 sentinel with a real alpha.
							if (opacity != 4294967295L)
							{
								// This is the rounded transparency fraction. The next line stores
								// 1 minus it, so opacity 49152 gives 0.25 here and 0.75 as the
								// stored value.
								final float transparency = MathSupport.round(1.0f - (opacity / (float)65536), 2);
								effectFormat.getGlowFormat().setTransparency(MathSupport.round(1.0f - transparency, 2));
								effectFormat.getGlowFormat().setIsInlineTransparency(true);
							}
						}
                        groupShape.getEffectList().add(effectFormat);
						break;
					case "softEdge":
						effectFormat.setIsSoftEdge(true);
						// A rad of 0 means soft edges are explicitly turned off. With no
						// attributes, the radius keeps its default and NoSoftEdges is not set.
						if(reader.getHasAttributes())
						{
							final String softEdgeRadius = reader.getAttribute("rad");
							effectFormat.setSoftEdgeRadius(getPropertyValue(softEdgeRadius, "rad"));
							if(effectFormat.getSoftEdgeRadius() == 0)
								effectFormat.setNoSoftEdges(true);
						}
                        groupShape.getEffectList().add(effectFormat);
						break;
					default:
						break;
				}
                if (!skip)
                    reader.read();
			}
			else
				reader.read();
            skipWhitespaces(reader);
		}
    }

    /**
     * Same reading rules as the GroupShape overload, but the effects are added to the child shape.
     */
    private void parseEffectList(XmlReaderSupport reader, ChildShape childShape) throws Exception {
        boolean skip = false;
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "effectLst"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return;
        reader.read();
        skip = false;
        skipWhitespaces(reader);
        RefSupport<Long> opacity_ref = null;
        long opacity = 4294967295L;
        while (!ObjectSupport.equals(reader.getLocalName(), "effectLst")) {
            EffectFormat effectFormat = new EffectFormat(childShape);
            effectFormat.setIsEffectListItem(true);
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() != null ? reader.getLocalName() : "string_null_value") {
                    case "outerShdw":
                    case "innerShdw":
                        effectFormat.getShadowFormat().m_type = reader.getLocalName();
                        effectFormat.setIsShadowEffect(true);
                        this.parseShadowEffect(reader, reader.getLocalName(), effectFormat);
                        childShape.getEffectList().add(effectFormat);
                        break;
                    case "reflection":
                        if (reader.getHasAttributes()) {
                            effectFormat.setIsReflection(true);
                            this.parseReflectionEffect(reader, effectFormat);
                            childShape.getEffectList().add(effectFormat);
                        }
                        skip = false;
                        break;
                    case "glow":
                        effectFormat.setIsGlowEffect(true);
                        if (reader.getHasAttributes()) {
                            final String radius = reader.getAttribute("rad");
                            if (!StringSupport.isNullOrEmpty(radius)) {
                                effectFormat.getGlowFormat().setIsInlineRadius(true);
                                effectFormat.getGlowFormat().setRadius(getPropertyValue(radius, "rad"));
                            }
                        }
                        if (!reader.getIsEmptyElement()) {
                            opacity_ref = new RefSupport<Long>(opacity);
                            effectFormat.getGlowFormat().setColor(parseColor(reader, reader.getLocalName(), opacity_ref).clone());
                            opacity = opacity_ref.getValue();
                            effectFormat.getGlowFormat().setIsInlineColor(true);
                            if (opacity != 4294967295L) {
                                // This is the rounded transparency fraction. The next line stores
                                // 1 minus it, so opacity 49152 gives 0.25 here and 0.75 as the
                                // stored value.
                                final float transparency = MathSupport.round(1.0f - (opacity / (float) 65536), 2);
                                effectFormat.getGlowFormat().setTransparency(MathSupport.round(1.0f - transparency, 2));
                                effectFormat.getGlowFormat().setIsInlineTransparency(true);
                            }
                        }
                        childShape.getEffectList().add(effectFormat);
                        break;
                    case "softEdge":
                        effectFormat.setIsSoftEdge(true);
                        if (reader.getHasAttributes()) {
                            final String softEdgeRadius = reader.getAttribute("rad");
                            effectFormat.setSoftEdgeRadius(getPropertyValue(softEdgeRadius, "rad"));
                            if (effectFormat.getSoftEdgeRadius() == 0)
                                effectFormat.setNoSoftEdges(true);
                        }
                        childShape.getEffectList().add(effectFormat);
                        break;
                    default:
                        break;
                }
                if (!skip)
                    reader.read();
            } else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * Same reading rules as the GroupShape overload, but the effects are added to the shape.
     */
    private void parseEffectList(XmlReaderSupport reader, Shape shape) throws Exception {
        boolean skip = false;
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "effectLst"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return;
        reader.read();
        skip = false;
        skipWhitespaces(reader);
        RefSupport<Long> opacity_ref = null;
        long opacity = 4294967295L;
        while (!ObjectSupport.equals(reader.getLocalName(), "effectLst")) {
            EffectFormat effectFormat = new EffectFormat(shape);
            effectFormat.setIsEffectListItem(true);
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() != null ? reader.getLocalName() : "string_null_value") {
                    case "outerShdw":
                    case "innerShdw":
                        effectFormat.getShadowFormat().m_type = reader.getLocalName();
                        effectFormat.setIsShadowEffect(true);
                        this.parseShadowEffect(reader, reader.getLocalName(), effectFormat);
                        shape.getEffectList().add(effectFormat);
                        break;
                    case "reflection":
                        if (reader.getHasAttributes()) {
                            effectFormat.setIsReflection(true);
                            this.parseReflectionEffect(reader, effectFormat);
                            shape.getEffectList().add(effectFormat);
                        }
                        skip = false;
                        break;
                    case "glow":
                        effectFormat.setIsGlowEffect(true);
                        if (reader.getHasAttributes()) {
                            final String radius = reader.getAttribute("rad");
                            if (!StringSupport.isNullOrEmpty(radius)) {
                                effectFormat.getGlowFormat().setIsInlineRadius(true);
                                effectFormat.getGlowFormat().setRadius(getPropertyValue(radius, "rad"));
                            }
                        }
                        if (!reader.getIsEmptyElement()) {
                            opacity_ref = new RefSupport<Long>(opacity);
                            effectFormat.getGlowFormat().setColor(parseColor(reader, reader.getLocalName(), opacity_ref).clone());
                            opacity = opacity_ref.getValue();
                            effectFormat.getGlowFormat().setIsInlineColor(true);
                            if (opacity != 4294967295L) {
                                // This is the rounded transparency fraction. The next line stores
                                // 1 minus it, so opacity 49152 gives 0.25 here and 0.75 as the
                                // stored value.
                                final float transparency = MathSupport.round(1.0f - (opacity / (float) 65536), 2);
                                effectFormat.getGlowFormat().setTransparency(MathSupport.round(1.0f - transparency, 2));
                                effectFormat.getGlowFormat().setIsInlineTransparency(true);
                            }
                        }
                        shape.getEffectList().add(effectFormat);
                        break;
                    case "softEdge":
                        effectFormat.setIsSoftEdge(true);
                        if (reader.getHasAttributes()) {
                            final String softEdgeRadius = reader.getAttribute("rad");
                            effectFormat.setSoftEdgeRadius(getPropertyValue(softEdgeRadius, "rad"));
                            if (effectFormat.getSoftEdgeRadius() == 0)
                                effectFormat.setNoSoftEdges(true);
                        }
                        shape.getEffectList().add(effectFormat);
                        break;
                    default:
                        break;
                }
                if (!skip)
                    reader.read();
            } else
                reader.read();
            skipWhitespaces(reader);
        }
    }
}
