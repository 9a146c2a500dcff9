package com.evdevex.docio;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

import java.io.UnsupportedEncodingException;

/**
 * Each parse method below starts on its element's start tag and stops on the matching end tag. The
 * caller then reads past that end tag, and breaking this order makes the outer loop skip or repeat
 * nodes.
 */
class DocxParser {
    private WordDocument m_doc;
    private String m_currentFile;

    /**
     * Reads the name and formula guides of an avLst element into the shape's guide list. It first
     * moves forward to the next element, and any tag other than avLst is rejected.
     */
    private void parseShapeAdjustValues(XmlReaderSupport reader, ChildShape shape) throws Exception {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "avLst"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        // A self-closed avLst has no end tag to stop the loop, so it yields no guides.
        if (reader.getIsEmptyElement())
            return;
        reader.read();
        boolean skip = false;
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), "avLst")) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch ((reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())) {
                    case "gd":
                        String guideName = reader.getAttribute("name");
                        String guideValue = reader.getAttribute("fmla");
                        // A guide is recorded only when both its name and its formula are present;
                        // a partial guide is dropped.
                        if (!StringSupport.isNullOrEmpty(guideName) && !StringSupport.isNullOrEmpty(guideValue))
                            shape.getShapeGuide().add(guideName, guideValue);
                        break;
                }

                //Move to end element or sub child elements.
                if (!skip)
                    reader.read();
            } else
                reader.read();
            //Skip whitespaces
            skipWhitespaces(reader);
        }
    }

    //#region Picture Fill

    private void parseBlipFill(XmlReaderSupport reader, FillFormat fillFormat) throws Exception,
            IllegalArgumentException {
        // An empty element has no end tag, so the loop below would run past it. This return is
        // what prevents that.
        if (reader.getIsEmptyElement())
            return;
        // Attributes must be read while the reader is still on the start tag, before the first
        // read moves it inside.
        fillFormat.setRotateWithObject(getBoolValue(reader.getAttribute("rotWithShape")));
        // The end tag name is taken now, because after read the local name belongs to a child.
        String endNode = reader.getLocalName();
        reader.read();
        String value = "";
        //Skip whitespaces
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch ((reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())) {
                    case "blip":
                        String compressionMode = reader.getAttribute("cstate");
                        // Only values longer than two characters are tried. The first letter is
                        // upper-cased for the defined check, for example "print" becomes "Print".
                        // Any name not in BlipCompressionType falls back to None.
                        if (!StringSupport.isNullOrEmpty(compressionMode) && compressionMode.length() > 2)
                            fillFormat.setBlipCompressionMode((EnumSupport.isDefined(BlipCompressionType.class,
                                    (StringSupport.concat(Character.toUpperCase(compressionMode.charAt(0)),
                                            compressionMode.substring(1)))) ? BlipCompressionType.valueOf(EnumSupport
                                    .parse(BlipCompressionType.class, compressionMode, true)) : BlipCompressionType.None));
                        String embedValue = reader.getAttribute("embed", getIsStrict() ?
                                "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        //Here pending for Link value.
                        reader.getAttribute("link", getIsStrict() ?
                                "http://purl.oclc.org/ooxml/officeDocument/relationships"
                                : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        // Header and footer parts keep their own relationships, so the part name
                        // decides how getImageName resolves the embed id.
                        boolean isInHeaderFooter = startsWithExt(m_currentFile, "header")
                                || startsWithExt(m_currentFile, "footer");
                        if (!StringSupport.isNullOrEmpty(embedValue)) {
                            // Starts true; getImageName may clear it when the relationship is not
                            // an image, and then no image record is attached.
                            RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(true);
                            String imageName = getImageName(embedValue, isInHeaderFooter, false, isImageRelation_ref);
                            boolean isImageRelation = isImageRelation_ref.getValue();
                            if (isImageRelation) {
                                // An image already loaded is shared by id and its occurrence count
                                // is raised. Otherwise its bytes are read and a new record is
                                // built.
                                if (getImageIds().containsKey(imageName)) {
                                    fillFormat
                                            .setImageRecord(new ImageRecord(m_doc, m_doc.getImages().get(
                                                    getImageIds().get(imageName))));
                                    fillFormat.getImageRecord().setOccurenceCount(
                                            fillFormat.getImageRecord().getOccurenceCount() + 1);
                                } else {
                                    byte[] imageBytes = getImageBytes(imageName);
                                    fillFormat.setImageRecord(new ImageRecord(m_doc, imageBytes));
                                }
                            }
                        }
                        // Consumes the blip's children and leaves the reader on the blip end tag,
                        // which the read after the switch then steps past.
                        parseBlipImage(reader, fillFormat.getBlipFormat(), null);
                        break;
                    case "srcRect":
                        value = reader.getAttribute("b");
                        if (!StringSupport.isNullOrEmpty(value))
                            fillFormat.getSourceRectangle().setBottomOffset(getPropertyValue(value, "srcRect"));
                        value = reader.getAttribute("l");
                        if (!StringSupport.isNullOrEmpty(value))
                            fillFormat.getSourceRectangle().setLeftOffset(getPropertyValue(value, "srcRect"));
                        value = reader.getAttribute("r");
                        if (!StringSupport.isNullOrEmpty(value))
                            fillFormat.getSourceRectangle().setRightOffset(getPropertyValue(value, "srcRect"));
                        value = reader.getAttribute("t");
                        if (!StringSupport.isNullOrEmpty(value))
                            fillFormat.getSourceRectangle().setTopOffset(getPropertyValue(value, "srcRect"));
                        break;
                    case "stretch":
                        // Records whether the fill rectangle carried any attributes, as reported
                        // by parseFillRectangle.
                        fillFormat.getFillRectangle().setHasAttributes(parseFillRectangle(reader, fillFormat));
                        break;
                    case "tile":
                        fillFormat.setTextureTile(true);
                        // tile marks the fill as tiled even when no offsets or scales are given.
                        fillFormat.setTextureAlignment(getTextureAlignment(reader.getAttribute("algn")));
                        double tx = 0, ty = 0, sx = 0, sy = 0;
                        value = reader.getAttribute("tx");
                        OutSupport<Double> tx_out = new OutSupport<Double>(Double.class);
                        if (!StringSupport.isNullOrEmpty(value) && DoubleSupport.tryParse(value, NumberStyles.Number,
                                CultureInfoSupport.getInvariantCulture(), tx_out)) {
                            tx = tx_out.getValue();
                            // Offsets are in EMUs, which run 12700 to a point. Example: 25400
                            // gives 2 points. An absent or unparsable offset leaves the current
                            // value unchanged.
                            fillFormat.setTextureOffsetX(tx / 12700);
                        }
                        value = reader.getAttribute("ty");
                        OutSupport<Double> ty_out = new OutSupport<Double>(Double.class);
                        if (!StringSupport.isNullOrEmpty(value) && DoubleSupport.tryParse(value, NumberStyles.Number,
                                CultureInfoSupport.getInvariantCulture(), ty_out)) {
                            ty = ty_out.getValue();
                            fillFormat.setTextureOffsetY(ty / 12700);
                        }
                        value = reader.getAttribute("sx");
                        OutSupport<Double> sx_out = new OutSupport<Double>(Double.class);
                        if (!StringSupport.isNullOrEmpty(value) && DoubleSupport.tryParse(value, NumberStyles.Number,
                                CultureInfoSupport.getInvariantCulture(), sx_out)) {
                            sx = sx_out.getValue();
                            // Scales are in thousandths of a percent. Example: 100000 gives 100.
                            fillFormat.setTextureHorizontalScale(sx / 1000);
                        }
                        value = reader.getAttribute("sy");
                        OutSupport<Double> sy_out = new OutSupport<Double>(Double.class);
                        if (!StringSupport.isNullOrEmpty(value) && DoubleSupport.tryParse(value, NumberStyles.Number,
                                CultureInfoSupport.getInvariantCulture(), sy_out)) {
                            sy = sy_out.getValue();
                            fillFormat.setTextureVerticalScale(sy / 1000);
                        }
                        fillFormat.setFlipOrientation(getFlipOrientation(reader.getAttribute("flip")));
                        break;
                }
                reader.read();
            } else
                reader.read();
            //Skip whitespaces
            skipWhitespaces(reader);
        }

    }

    /**
     * Maps each blip effect child onto blipFormat. The picture is used only to receive SVG data
     * found in the extension list.
     */
    private void parseBlipImage(XmlReaderSupport reader, BlipFormat blipFormat, WPicture picture)
            throws Exception {
        // An empty element has no end tag, so returning here keeps the loop from reading beyond
        // it.
        if (reader.getIsEmptyElement())
            return;
        String endNode = reader.getLocalName();
        reader.read();
        String value = "";
        boolean skip = false;
        //Skip whitespaces
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            // Largest unsigned 32-bit value, used as a "no alpha found" marker. It is reset for
            // every child, so one child's alpha never leaks into the next.
            long opacity = 4294967295L;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                skip = false;
                // Names are lower-cased first, so matching ignores case and every case label must
                // be written in lower case.
                switch ((reader.getLocalName().toLowerCase() == null ? "string_null_value" : reader.getLocalName()
                        .toLowerCase())) {
                    case "alphabilevel":
                        value = reader.getAttribute("thresh");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setThreshold(getBlipImageValue(value));
                        break;
                    case "alphaceiling":
                        blipFormat.setBlipTransparency(BlipTransparency.AlphaCeiling);
                        break;
                    case "alphafloor":
                        blipFormat.setBlipTransparency(BlipTransparency.AlphaFloor);
                        break;
                    case "grayscl":
                        blipFormat.setBlipTransparency(BlipTransparency.GrayScale);
                        break;
                    case "filloverlay":
                        blipFormat.setBlipTransparency(BlipTransparency.FillOverlay);
                        break;
                    case "alphamod":
                        blipFormat.setBlipTransparency(BlipTransparency.AlphaMod);
                        break;
                    case "alphainv":
                        RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
                        blipFormat.setInverseColor((parseColor(reader, "alphaInv", opacity_ref)).clone());
                        opacity = opacity_ref.getValue();
                        if (opacity != 4294967295L) {
                            // Opacity arrives in 1/65536 units and is rounded to two decimals as a
                            // transparency first. Example: 49152 gives transparency 1 - 0.75 =
                            // 0.25, so the stored opacity is 0.75.
                            float transparency = (float) MathSupport.round(1f - ((float) opacity / 65536f), 2);
                            blipFormat.setInverseOpacity(1f - transparency);
                        }
                        break;
                    case "alpharepl":
                        value = reader.getAttribute("a");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setAlphaReplaceAmount(getBlipImageValue(value));
                        break;
                    case "bilevel":
                        value = reader.getAttribute("thresh");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setBilevelThreshold(getBlipImageValue(value));
                        break;
                    case "blur":
                        value = reader.getAttribute("grow");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setGrow(getBoolValue(value));
                        value = reader.getAttribute("rad");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setBlurRadius(getBlipImageValue(value));
                        break;
                    case "clrchange":
                        value = reader.getAttribute("useA");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setHasAlpha(getBoolValue(value));
                        //Parse Color
                        parseColorChange(reader, blipFormat);
                        break;
                    case "hsl":
                        value = reader.getAttribute("hue");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setHue(getBlipImageValue(value));
                        value = reader.getAttribute("lum");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setLuminance(getBlipImageValue(value));
                        value = reader.getAttribute("sat");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setSaturation(getBlipImageValue(value));
                        break;
                    case "lum":
                        value = reader.getAttribute("bright");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setBrightness(getBlipImageValue(value));
                        value = reader.getAttribute("contrast");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setContrast(getBlipImageValue(value));
                        break;
                    case "tint":
                        value = reader.getAttribute("amt");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setTintAmount(getBlipImageValue(value));
                        value = reader.getAttribute("hue");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.setTintHue(getBlipImageValue(value));
                        break;
                    case "duotone":
                        // Reset so a previous child's alpha cannot reach the duotone opacity.
                        opacity = 4294967295L;
                        RefSupport<Long> opacity_ref1 = new RefSupport<Long>(opacity);
                        blipFormat.setDuotoneColor((parseDuotoneColor(reader, reader.getLocalName(), opacity_ref1,
                                blipFormat)).clone());
                        opacity = opacity_ref1.getValue();
                        if (opacity != 4294967295L) {
                            float transparency = (float) MathSupport.round(1f - ((float) opacity / 65536f), 2);
                            blipFormat.setDuotoneOpacity(1f - transparency);
                        }
                        break;
                    case "extlst":
                        parseBlipExtensionList(reader, blipFormat, picture);
                        break;
                    case "alphamodfix":
                        value = reader.getAttribute("amt");
                        if (!StringSupport.isNullOrEmpty(value)) {
                            if (value.endsWith("%")) {
                                float transparency = 0;
                                OutSupport<Float> transparency_out = new OutSupport<Float>(Float.class);
                                FloatSupport.tryParse((StringSupport.replace(value, "%", "")), NumberStyles.Number,
                                        CultureInfoSupport.getInvariantCulture(), transparency_out);
                                transparency = transparency_out.getValue();
                                // A percent string is stored as a fraction: "40%" gives 0.4. A
                                // plain number goes through getBlipImageValue instead, so "40000"
                                // gives 60. The two forms land on different scales.
                                blipFormat.setTransparency(transparency / 100f);
                            } else {
                                blipFormat.setTransparency(getBlipImageValue(value));
                            }
                        }
                        break;
                }
                //Move to end element or sub child elements.
                if (!skip)
                    reader.read();
            } else
                reader.read();
            //Skip whitespaces
            skipWhitespaces(reader);
        }

    }

    /**
     * Parses with the invariant culture, so a comma decimal separator is not accepted.
     */
    private float getBlipImageValue(String attrValue) throws Exception {
        float value = 0;
        OutSupport<Float> value_out = new OutSupport<Float>(Float.class);
        FloatSupport.tryParse(attrValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(),
                value_out);
        value = value_out.getValue();
        // Inverts a value given in thousandths of a percent into a 0..100 scale, rounded. Example:
        // "30000" gives 100 - 30 = 70, "0" gives 100, "100000" gives 0.
        return (float) (MathSupport.round(100f - (value / 1000f)));
    }

    /**
     * Reads the color children of a duotone element. Each recognized child replaces the previous
     * color, so the last one wins, and its transform may update opacity.
     */
    private ColorSupport parseDuotoneColor(XmlReaderSupport reader, String parentElement,
                                           RefSupport<Long> opacity, BlipFormat blipFormat)
            throws Exception {
        // Advances to the first element, which must be the given parent; any other tag throws.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), parentElement))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        // Returned unchanged when the element is empty or holds no recognized color child.
        ColorSupport color = ColorSupport.Empty.clone();
        if (reader.getIsEmptyElement())
            return color;
        reader.read();
        boolean skip = false;
        //Skip whitespaces
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), parentElement)) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch ((reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())) {
                    case "srgbClr":
                        String hexValue = reader.getAttribute("val");
                        color = (getHexColor(hexValue)).clone();
                        RefSupport<ColorSupport> color_ref = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "srgbClr", color_ref, opacity);
                        color = color_ref.getValue();
                        break;
                    case "scrgbClr":
                        String percent = reader.getAttribute("r");
                        double red = getPercentage(percent);
                        // Channels are linear-light percentages and are converted to sRGB bytes.
                        // The (byte) cast and toUnsignedInt pair keeps results from 0 to 255
                        // unchanged.
                        red = MathSupport.round(Byte.toUnsignedInt((byte) 255)
                                * WordColor.convertsLinearRGBtoRGB(red / 100));
                        percent = reader.getAttribute("g");
                        double green = getPercentage(percent);
                        green = MathSupport.round(Byte.toUnsignedInt((byte) 255)
                                * WordColor.convertsLinearRGBtoRGB(green / 100));
                        percent = reader.getAttribute("b");
                        double blue = getPercentage(percent);
                        blue = MathSupport.round(Byte.toUnsignedInt((byte) 255)
                                * WordColor.convertsLinearRGBtoRGB(blue / 100));
                        color = (ColorSupport.fromArgb(Byte.toUnsignedInt((byte) 255),
                                Byte.toUnsignedInt((byte) red), Byte.toUnsignedInt((byte) green),
                                Byte.toUnsignedInt((byte) blue))).clone();
                        RefSupport<ColorSupport> color_ref1 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "scrgbClr", color_ref1, opacity);
                        color = color_ref1.getValue();
                        break;
                    case "prstClr":
                        String prstClr = reader.getAttribute("val");
                        color = ColorSupport.fromName(prstClr).clone();
                        RefSupport<ColorSupport> color_ref2 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "prstClr", color_ref2, opacity);
                        color = color_ref2.getValue();
                        // Only a resolved preset color is kept separately; an unknown name that
                        // yields Empty is not stored.
                        if (ColorSupport.opInequality(color, ColorSupport.Empty))
                            blipFormat.setDuotonePresetColor(color.clone());
                        break;
                    case "hslClr":
                        double hue = 0, lum = 0, sat = 0;
                        String value = reader.getAttribute("hue");
                        OutSupport<Double> hue_out = new OutSupport<Double>(Double.class);
                        DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(),
                                hue_out);
                        hue = hue_out.getValue();
                        // Hue is in 60000ths of a degree and is turned into a 0..1 fraction of a
                        // full turn. Example: 7200000 gives 120 degrees, which is about 0.333.
                        hue = hue / 60000;
                        hue = hue / 360;
                        value = reader.getAttribute("lum");
                        lum = (getPercentage(value)) / 100;
                        value = reader.getAttribute("sat");
                        sat = (getPercentage(value)) / 100;
                        color = (WordColor.convertHSLToColor(hue, sat, lum)).clone();
                        RefSupport<ColorSupport> color_ref3 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "hslClr", color_ref3, opacity);
                        color = color_ref3.getValue();
                        break;
                    case "sysClr":
                        color = (getSystemColor(reader)).clone();
                        RefSupport<ColorSupport> color_ref4 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "sysClr", color_ref4, opacity);
                        color = color_ref4.getValue();
                        break;
                    case "schemeClr":
                        color = (getSchemeColor(reader)).clone();
                        RefSupport<ColorSupport> color_ref5 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "schemeClr", color_ref5, opacity);
                        color = color_ref5.getValue();
                        break;
                }
                //Move to end element or sub child elements.
                if (!skip)
                    reader.read();
            } else
                reader.read();
            //Skip whitespaces
            skipWhitespaces(reader);
        }
        return color;
    }

    /**
     * Walks the ext entries of an extLst, recording each non-empty uri before reading that entry's
     * children.
     */
    private void parseBlipExtensionList(XmlReaderSupport reader, BlipFormat blipFormat, WPicture picture)
            throws Exception {
        // A self-closed extLst has no end tag, so returning here keeps the loop from searching
        // past it.
        if (reader.getIsEmptyElement())
            return;
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), "extLst")) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch ((reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())) {
                    case "ext":
                        String value = reader.getAttribute("uri");
                        if (!StringSupport.isNullOrEmpty(value))
                            blipFormat.getExtensionURI().add(String.valueOf(value));
                        parseImageProperties(reader, blipFormat, picture);
                        break;
                }
                reader.read();
            } else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * Reads the children of one ext. Known ones add their local name to the extension list;
     * unknown ones add their raw XML text.
     */
    private void parseImageProperties(XmlReaderSupport reader, BlipFormat blipFormat, WPicture picture)
            throws Exception, UnsupportedEncodingException {
        // A self-closed ext has no children and no end tag, so nothing is read.
        if (reader.getIsEmptyElement())
            return;
        reader.read();
        skipWhitespaces(reader);
        boolean isSkip = false;
        while (!ObjectSupport.equals(reader.getLocalName(), "ext")) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                isSkip = false;
                switch ((reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())) {
                    case "imgProps":
                        blipFormat.getExtensionURI().add(reader.getLocalName());
                        parseImageLayer(reader, blipFormat);
                        break;
                    case "useLocalDpi":
                        blipFormat.getExtensionURI().add(reader.getLocalName());
                        String value = reader.getAttribute("val");
                        blipFormat.setHasCompression(getBoolValue(value));
                        break;
                    case "svgBlip":
                        blipFormat.getExtensionURI().add(reader.getLocalName());
                        readSvgData(reader, picture);
                        break;
                    default:
                        // The whole unknown node is consumed here, so no further read is needed.
                        byte[] nodeData = readSingleNodeIntoStream(reader).toArray();
                        // The raw node is stored as UTF-8 text next to the URIs and names, so the
                        // list mixes all three kinds of entry.
                        String elementValues = new String(nodeData, 0, nodeData.length,
                                EncodingSupport.getCharset("UTF-8"));
                        blipFormat.getExtensionURI().add(elementValues);
                        // readSingleNodeIntoStream has already moved past the node, and one more
                        // read would drop the following sibling.
                        isSkip = true;
                        break;
                }
                if (!isSkip)
                    reader.read();
            } else
                reader.read();
            skipWhitespaces(reader);
        }
    }

//#endregion

}
