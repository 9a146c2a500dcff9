package com.evdevex.docio;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * Each parse method below expects the reader on its own start element and throws on any other tag.
 * It returns at once for a self-closing element. Otherwise it walks the children until the
 * matching end tag.
 */
class DocxParser
{
    private WordDocument m_doc;

	private void parseBackdrop(XmlReaderSupport reader, EffectFormat effectFormat) throws Exception
	{
	    String value = null;
	    if (!ObjectSupport.equals(reader.getLocalName(), "backdrop"))
	        throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

	    if (reader.getIsEmptyElement() == true)
	        return;

	    reader.read();
	    skipWhitespaces(reader);
	    boolean skip = true;

	    while (!ObjectSupport.equals(reader.getLocalName(), "backdrop") || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
	    {
	        if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
	        {
	            switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
	            {
	                case "anchor":
	                    value = reader.getAttribute("x");
	                    // Each coordinate is optional. A missing or empty attribute leaves the
	                    // existing 3-D value untouched.
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	effectFormat.getThreeDFormat().setBackdropAnchorX(getPropertyValue(value, reader.getLocalName()));
	                    value = reader.getAttribute("y");
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	effectFormat.getThreeDFormat().setBackdropAnchorY(getPropertyValue(value, reader.getLocalName()));
	                    value = reader.getAttribute("z");
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	effectFormat.getThreeDFormat().setBackdropAnchorZ(getPropertyValue(value, reader.getLocalName()));
	                    break;
	                case "norm":
	                    value = reader.getAttribute("dx");
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	effectFormat.getThreeDFormat().setBackdropNormalX(getPropertyValue(value, reader.getLocalName()));
	                    value = reader.getAttribute("dy");
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	effectFormat.getThreeDFormat().setBackdropNormalY(getPropertyValue(value, reader.getLocalName()));
	                    value = reader.getAttribute("dz");
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	effectFormat.getThreeDFormat().setBackdropNormalZ(getPropertyValue(value, reader.getLocalName()));
	                    break;
	                case "extLst":
	                    // The whole extLst subtree is kept as a stream under the key "sp3dextLst"
	                    // rather than being interpreted.
	                    effectFormat.getThreeDFormat().getDocxProps().add(StringSupport.concat("sp3d", reader.getLocalName()), readSingleNodeIntoStream(reader));
	                    skip = false;
	                    break;
	                case "up":
	                    value = reader.getAttribute("dx");
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	effectFormat.getThreeDFormat().setBackdropUpX(getPropertyValue(value, reader.getLocalName()));
	                    value = reader.getAttribute("dy");
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	effectFormat.getThreeDFormat().setBackdropUpY(getPropertyValue(value, reader.getLocalName()));
	                    value = reader.getAttribute("dz");
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	effectFormat.getThreeDFormat().setBackdropUpZ(getPropertyValue(value, reader.getLocalName()));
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

	private void parseEffectListItems(XmlReaderSupport reader, EffectFormat effectFormat) throws Exception
	{
	    if (!ObjectSupport.equals(reader.getLocalName(), "effectLst"))
	        throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

	    if (reader.getIsEmptyElement() == true)
	        return;

	    reader.read();
	    skipWhitespaces(reader);
	    // 4294967295 is a sentinel meaning no alpha was found. Transparency is only derived when
	    // parseColor replaces it.
	    long opacity = 4294967295L;
	    boolean skip = true;

	    while (!ObjectSupport.equals(reader.getLocalName(), "effectLst") || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
	    {
	        // Set on every pass, including non-element nodes. A self-closing effectLst returns
	        // above and leaves the flag unset.
	        effectFormat.setIsEffectListItem(true);
	        if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
	        {
	            switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
	            {
	                case "outerShdw":
	                case "innerShdw":
	                    // The shadow type records which tag was seen, either "outerShdw" or
	                    // "innerShdw".
	                    effectFormat.getShadowFormat().m_type = reader.getLocalName();
	                    effectFormat.setIsShadowEffect(true);
	                    parseShadowEffect(reader, reader.getLocalName(), effectFormat);
	                    break;
	                case "glow":
	                    effectFormat.setIsGlowEffect(true);
	                    if (reader.getHasAttributes())
	                    {
	                        String radius = reader.getAttribute("rad");
	                        if (!StringSupport.isNullOrEmpty(radius))
	                        {
	                        	effectFormat.getGlowFormat().setIsInlineRadius(true);
	                        	effectFormat.getGlowFormat().setRadius(getPropertyValue(radius, reader.getLocalName()));
	                        }
	                    }
	                    // A self-closing glow keeps only its radius. Colour and transparency are
	                    // read only from child elements.
	                    if (!reader.getIsEmptyElement())
	                    {
	                        RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
	                        effectFormat.getGlowFormat().setColor(parseColor(reader, reader.getLocalName(), opacity_ref).clone());
	                        opacity = opacity_ref.getValue();
	                        effectFormat.getGlowFormat().setIsInlineColor(true);
	                        if (opacity != 4294967295l)
	                        {
	                            // Opacity is in 1/65536 units. For example, 49152 gives round(1 -
	                            // 0.75, 2) = 0.25, and the glow then stores 1 - 0.25 = 0.75.
	                            float transparency = MathSupport.round(1 - opacity / (float)65536, 2);
	                            effectFormat.getGlowFormat().setTransparency(1 - transparency);
	                            effectFormat.getGlowFormat().setIsInlineTransparency(true);
	                        }
	                    }
	                    break;
	                case "reflection":
	                    // A reflection with no attributes is not parsed and does not set
	                    // IsReflection. It is still stepped over.
	                    if (reader.getHasAttributes())
	                    {
	                        effectFormat.setIsReflection(true);
	                        parseReflectionEffect(reader, effectFormat);
	                    }
	                    skip = false;
	                    break;
	                case "softEdge":
	                    effectFormat.setIsSoftEdge(true);
	                    if (reader.getHasAttributes())
	                    {
	                        String softEdgeRadius = reader.getAttribute("rad");
	                        effectFormat.setSoftEdgeRadius(getPropertyValue(softEdgeRadius, reader.getLocalName()));
	                        // An explicit radius of zero marks the shape as having no soft edges,
	                        // rather than just a zero-sized one.
	                        if (effectFormat.getSoftEdgeRadius() == 0f)
	                        	effectFormat.setNoSoftEdges(true);
	                    }
	                    skip = false;
	                    break;
	                default:
	                    skip = false;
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

	private void parseFillStyleList(XmlReaderSupport reader, String localName) throws Exception
	{
	    if (!ObjectSupport.equals(reader.getLocalName(), "fillStyleLst") && !ObjectSupport.equals(reader.getLocalName(), "bgFillStyleLst"))
	        throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

	    reader.read();
	    skipWhitespaces(reader);
	    boolean skip = false;
	    // The loop ends on the end tag named by localName, not on the tag checked above. Callers
	    // must pass the name of the element the reader is on.
	    while (!ObjectSupport.equals(reader.getLocalName(), localName) || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
	    {
	        // skip is reset for every node, so one element's choice never carries over to the
	        // next.
	        skip = false;
	        if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
	        {
	            // A fresh Shape and FillFormat are created per element. Formats are added in
	            // document order, so list position matches element position.
	            Shape shape = new Shape(m_doc);
	            FillFormat FillStyleScheme = new FillFormat((ShapeBase)ObjectSupport.instanceOf(shape, ShapeBase.class));
	            switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
	            {
	                case "solidFill":
	                    FillStyleScheme.setFill(true);
	                    FillStyleScheme.setFillType(FillType.FillSolid);
	                    ListSupport<DictionaryEntrySupport> colorEntries = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
	                    long opacity = 4294967295L;
	                    ColorSupport color = ColorSupport.Empty.clone();
	                    RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
	                    RefSupport<ColorSupport> color_ref = new RefSupport<ColorSupport>(color);
	                    colorEntries = parseThemeFillColor(reader, "solidFill", colorEntries, opacity_ref, color_ref);
	                    opacity = opacity_ref.getValue();
	                    color = color_ref.getValue();
	                    FillStyleScheme.setColor(color.clone());
	                    if (colorEntries != null && colorEntries.getCount() > 0)
	                    	FillStyleScheme.setFillSchemeColorTransforms(colorEntries);
	                    if (opacity != 4294967295l)
	                        FillStyleScheme.setTransparency(MathSupport.round(1 - opacity / (float)65536, 2)*100);
	                    // Only "fillStyleLst" goes to FillFormats. Any other localName, including
	                    // "bgFillStyleLst", lands in BgFillFormats.
	                    if (localName.equals("fillStyleLst"))
	                    	m_doc.getThemes().getFmtScheme().getFillFormats().add(FillStyleScheme);
	                    else
	                    	m_doc.getThemes().getFmtScheme().getBgFillFormats().add(FillStyleScheme);
	                    skip = true;
	                    break;

	                case "gradFill":
	                    FillStyleScheme.setFill(true);
	                    FillStyleScheme.setFillType(FillType.FillGradient);
	                    parseFormatSchemeGradientFill(reader, FillStyleScheme.getGradientFill());
	                    if (localName.equals("fillStyleLst"))
	                    	m_doc.getThemes().getFmtScheme().getFillFormats().add(FillStyleScheme);
	                    else
	                    	m_doc.getThemes().getFmtScheme().getBgFillFormats().add(FillStyleScheme);
	                    skip = true;
	                    break;

	                case "noFill":
	                    FillStyleScheme.setFill(false);
	                    skip = true;
	                    FillStyleScheme.setFillType(FillType.None);
	                    if (localName.equals("fillStyleLst"))
	                    	m_doc.getThemes().getFmtScheme().getFillFormats().add(FillStyleScheme);
	                    else
	                    	m_doc.getThemes().getFmtScheme().getBgFillFormats().add(FillStyleScheme);
	                    break;

	                case "blipFill":
	                    FillStyleScheme.setFill(true);
	                    FillStyleScheme.setFillType(FillType.FillPicture);
	                    parseBlipFill(reader, FillStyleScheme);
	                    if (localName.equals("fillStyleLst"))
	                    	m_doc.getThemes().getFmtScheme().getFillFormats().add(FillStyleScheme);
	                    else
	                    	m_doc.getThemes().getFmtScheme().getBgFillFormats().add(FillStyleScheme);
	                    break;

	                case "pattFill":
	                    FillStyleScheme.setFillType(FillType.FillPatterned);
	                    String value = reader.getAttribute("prst");
	                    if (!StringSupport.isNullOrEmpty(value))
	                    	FillStyleScheme.setPattern(getPatternType(value));
	                    ListSupport<DictionaryEntrySupport> patternColorEntries = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
	                    opacity = 4294967295L;
	                    color = ColorSupport.Empty.clone();
	                    ColorSupport fgColor = ColorSupport.Empty.clone();
	                    long fgOpacity = 4294967295L;
	                    RefSupport<ColorSupport> color_ref1 = new RefSupport<ColorSupport>(color);
	                    RefSupport<ColorSupport> fgColor_ref = new RefSupport<ColorSupport>(fgColor);
	                    RefSupport<Long> opacity_ref1 = new RefSupport<Long>(opacity);
	                    RefSupport<Long> fgOpacity_ref = new RefSupport<Long>(fgOpacity);
	                    patternColorEntries = parseThemePatternFill(reader, "pattFill", patternColorEntries, color_ref1, fgColor_ref, opacity_ref1, fgOpacity_ref);
	                    color = color_ref1.getValue();
	                    fgColor = fgColor_ref.getValue();
	                    opacity = opacity_ref1.getValue();
	                    fgOpacity = fgOpacity_ref.getValue();
	                    if (patternColorEntries != null && patternColorEntries.getCount() > 0)
	                    	FillStyleScheme.setFillSchemeColorTransforms(patternColorEntries);
	                    FillStyleScheme.setColor(color.clone());
	                    FillStyleScheme.setForeColor(fgColor.clone());

	                    if (opacity != 4294967295l)
	                    	FillStyleScheme.setTransparency(MathSupport.round(1 - opacity / (float)65536, 2)*100);

	                    if (fgOpacity != 4294967295l)
	                    	FillStyleScheme.setSecondaryOpacity(MathSupport.round(1 - fgOpacity / (float)65536, 2)*100);

	                    if (localName.equals("fillStyleLst"))
	                    	m_doc.getThemes().getFmtScheme().getFillFormats().add(FillStyleScheme);
	                    else
	                    	m_doc.getThemes().getFmtScheme().getBgFillFormats().add(FillStyleScheme);
	                    break;
	            }
	            // Unlike the other parse loops, the reader is advanced here when skip is true.
	            // That applies only to solidFill, gradFill and noFill. After blipFill and pattFill
	            // the position left by parseBlipFill or parseThemePatternFill is used as is.
	            if (skip)
	                reader.read();
	        }
	        else
	            reader.read();
	        skipWhitespaces(reader);
	    }
	}

	/**
	 * The colour and opacity results come back through the Ref arguments. The return value is the
	 * list of scheme-colour transforms. It is null when the element is self-closing, and in that
	 * case color and opacity are left unchanged.
	 */
	private ListSupport<DictionaryEntrySupport> parseThemeFillColor(XmlReaderSupport reader, String localName, ListSupport<DictionaryEntrySupport> colorEntries, RefSupport<Long> opacity, RefSupport<ColorSupport> color) throws Exception
	{

	    double hue = 0, lum = 0, sat = 0;
	    if (reader.getIsEmptyElement())
	        return null;

	    // Moves past leading whitespace or other non-element nodes so the tag check below sees the
	    // actual start element.
	    while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
	        reader.read();


	    if (!ObjectSupport.equals(reader.getLocalName(), localName))
	        throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

	    // Reset so that a fill with no recognised colour child yields Empty rather than the
	    // caller's previous colour.
	    color.setValue(ColorSupport.Empty.clone());
	    boolean skip = true;

	    reader.read();
	    skipWhitespaces(reader);

	    while (!ObjectSupport.equals(reader.getLocalName(), localName) || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
	    {
	        if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
	        {
	            switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
	            {
	                case "schemeClr":
	                    String schemeColor = reader.getAttribute("val");
	                    // A val that is a key of the theme's scheme colours is resolved to a
	                    // concrete colour now. Otherwise the colour stays Empty and the transforms
	                    // are returned instead. The returned list then replaces whatever list the
	                    // caller passed in.
	                    if (m_doc.getThemes().getSchemeColor().containsKey(schemeColor))
	                    {
	                        color.setValue(parseColor(reader, reader.getLocalName(), opacity).clone());
	                    }
	                    else
	                    {
	                        color.setValue(ColorSupport.Empty.clone());
	                        colorEntries = parseThemeColorTransform(reader, localName);
	                    }
	                    skip = false;
	                    break;
	                case "srgbClr":
	                    String hexValue = reader.getAttribute("val");
	                    color.setValue(getHexColor(hexValue).clone());
	                    parseColorTransform(reader, "srgbClr", color, opacity);
	                    skip = false;
	                    break;
	                case "scrgbClr":
	                    double red, green, blue;
	                    String percent = reader.getAttribute("r");
	                    red = getPercentage(percent);
	                    // The r, g and b attributes are linear-light percentages. Each is
	                    // converted to gamma-encoded RGB and scaled by 255 before rounding.
	                    red = MathSupport.round(Byte.toUnsignedInt((byte)255) * WordColor.convertsLinearRGBtoRGB(red / 100));
	                    percent = reader.getAttribute("g");
	                    green = getPercentage(percent);
	                    green = MathSupport.round(Byte.toUnsignedInt((byte)255) * WordColor.convertsLinearRGBtoRGB(green / 100));
	                    percent = reader.getAttribute("b");
	                    blue = getPercentage(percent);
	                    blue = MathSupport.round(Byte.toUnsignedInt((byte)255) * WordColor.convertsLinearRGBtoRGB(blue / 100));
	                    // The (byte)(int) casts keep only the low 8 bits, and toUnsignedInt maps
	                    // them back to 0..255. Alpha is always fully opaque here.
	                    color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt((byte)255), Byte.toUnsignedInt((byte)(int)red), Byte.toUnsignedInt((byte)(int)green), Byte.toUnsignedInt((byte)(int)blue)).clone());
	                    parseColorTransform(reader, "scrgbClr", color, opacity);
	                    skip = false;
	                    break;
	                case "prstClr":
	                    String prstClr = reader.getAttribute("val");
	                    // The preset name is passed straight to ColorSupport.fromName. Any
	                    // transforms are applied to that colour afterwards.
	                    color.setValue(ColorSupport.fromName(prstClr).clone());
	                    parseColorTransform(reader, "prstClr", color, opacity);
	                    skip = false;
	                    break;
	                case "hslClr":
	                    String value = reader.getAttribute("hue");
	                    OutSupport<Double> hue_out = new OutSupport<Double>(Double.class);
	                    DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), hue_out);
	                    hue = hue_out.getValue();
	                    // Hue is read in 60000ths of a degree and reduced to a 0..1 fraction of
	                    // the circle. For example, 10800000 / 60000 = 180 degrees, and 180 / 360 =
	                    // 0.5.
	                    hue /= 60000;
	                    hue /= 360;
	                    value = reader.getAttribute("lum");
	                    // Both values are percentages scaled down to 0..1 before the HSL
	                    // conversion. For example, 50% becomes 0.5.
	                    lum = getPercentage(value) / 100;
	                    value = reader.getAttribute("sat");
	                    sat = getPercentage(value) / 100;
	                    color.setValue(WordColor.convertHSLToColor(hue, sat, lum).clone());
	                    parseColorTransform(reader, "hslClr", color, opacity);
	                    skip = false;
	                    break;
	                case "sysClr":
	                    color.setValue(getSystemColor(reader).clone());
	                    parseColorTransform(reader, "sysClr", color, opacity);
	                    skip = false;
	                    break;
	                default:
	                    skip = false;
	                    break;
	            }
	            if (!skip)
	                reader.read();
	        }
	        else
	            reader.read();

	        skipWhitespaces(reader);
	    }
	    return colorEntries;
	}

	/**
	 * Collects the child transforms of a schemeClr as key and value pairs, in document order.
	 * Returns null when there is nothing to read.
	 */
	private ListSupport<DictionaryEntrySupport> parseThemeColorTransform(XmlReaderSupport reader, String parentElement) throws Exception
	{
	    if (reader.getIsEmptyElement())
	        return null;

	    while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
	        reader.read();


	    if (!ObjectSupport.equals(reader.getLocalName(), "schemeClr"))
	        throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

	    // A self-closing schemeClr has no transforms, so null is returned rather than an empty
	    // list.
	    if (reader.getIsEmptyElement())
	        return null;

	    boolean skip = false;
	    ListSupport<DictionaryEntrySupport> entries = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
	    reader.read();
	    skipWhitespaces(reader);
	    while (!ObjectSupport.equals(reader.getLocalName(), "schemeClr") || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
	    {
	        // skip is reset for every node, and every branch sets it back to false, so the reader
	        // always advances by one node.
	        skip = true;
	        if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
	        {
	            switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
	            {
	                case "alpha":
	                case "alphaMod":
	                case "alphaOff":
	                case "blue":
	                case "blueMod":
	                case "blueOff":
	                case "green":
	                case "greenMod":
	                case "greenOff":
	                case "red":
	                case "redOff":
	                case "redMod":
	                case "hue":
	                case "hueMod":
	                case "hueOff":
	                case "sat":
	                case "satMod":
	                case "satOff":
	                case "lum":
	                case "lumMod":
	                case "lumOff":
	                case "tint":
	                case "shade":
	                    // Only fgClr and bgClr parents prefix the key, so a pattern foreground
	                    // lumMod is stored as "fgClrlumMod". Any other parent, including
	                    // solidFill, gives the bare name "lumMod".
	                    String key = StringSupport.concat(ObjectSupport.equals(parentElement, "fgClr") || ObjectSupport.equals(parentElement, "bgClr") ? parentElement : "", reader.getLocalName());
	                    if (getIsStrict()) // In Strict mode the transform values are percentages, stored as integers scaled by 1000
	                    {
	                        int val = 0;
	                        OutSupport<Integer> val_out = new OutSupport<Integer>(Integer.class);
	                        Int32Support.tryParse(StringSupport.replace(reader.getAttribute("val"), "%", ""), NumberStyles.Number, CultureInfoSupport.getCurrentCulture(), val_out);
	                        val = val_out.getValue();
	                        // For example, "50%" becomes 50 and is then stored as the integer
	                        // 50000. In the non-strict branch the raw attribute string is stored
	                        // instead.
	                        val = val * 1000;
	                        entries.add(new DictionaryEntrySupport(key, val));
	                    }
	                    else
	                        entries.add(new DictionaryEntrySupport(key, reader.getAttribute("val")));
	                    skip = false;
	                    break;
	                case "comp":
	                case "gamma":
	                case "gray":
	                case "invGamma":
	                case "inv":
	                    // These transforms carry no value, so they are stored with an empty
	                    // string, keyed by their bare name without a parent prefix.
	                    entries.add(new DictionaryEntrySupport(reader.getLocalName(), ""));
	                    skip = false;
	                    break;
	                default:
	                    skip = false;
	                    break;
	            }
	            if (!skip)
	                reader.read();
	        }
	        else
	            reader.read();

	        skipWhitespaces(reader);
	    }
	    return entries;
	}
}
