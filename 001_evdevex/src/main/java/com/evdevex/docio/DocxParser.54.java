package com.evdevex.docio;

import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.KnownColor;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {

    /**
     * Parses a DrawingML color element and its color transforms.
     */
    private ColorSupport parseColor(XmlReaderSupport reader, String parentElement, RefSupport<Long> opacity)
            throws Exception {
        // Skips text, whitespace and other non-element nodes so the check below sees the first
        // element.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {

            reader.read();
        }
        // The reader must sit on the start tag of parentElement, or the call throws.
        if (!ObjectSupport.equals(reader.getLocalName(), parentElement))
            throw new Exception(StringSupport.concat(
                    "Unexpected xml tag ", reader.getLocalName()));
        // An empty parentElement yields ColorSupport.Empty. Otherwise each color child replaces
        // the result, so the last one wins.
        ColorSupport color = ColorSupport.Empty.clone();
        if (reader.getIsEmptyElement()) return color;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        // Reads children until the reader reaches a node named parentElement again, which ends the
        // element.
        while (!ObjectSupport.equals(reader.getLocalName(), parentElement)) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {

                    case "srgbClr":
                        // The hex value is passed to getHexColor unchecked, and any transform
                        // children then adjust it.
                        String hexValue = reader.getAttribute("val");
                        color = getHexColor(hexValue).clone();
                        RefSupport<ColorSupport> color_ref = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "srgbClr", color_ref, opacity);
                        color = color_ref.getValue();
                        break;
                    case "scrgbClr":
                        // The r, g and b attributes are linear-light percentages. Each is scaled
                        // to 0..1, converted to sRGB, then multiplied by 255 and rounded.
                        String percent = reader.getAttribute("r");
                        double red = getPercentage(percent);
                        red = MathSupport.round(
                                Byte.toUnsignedInt(((byte) 255)) * WordColor.convertsLinearRGBtoRGB(red / 100));
                        percent = reader.getAttribute("g");
                        double green = getPercentage(percent);
                        green = MathSupport.round(
                                Byte.toUnsignedInt(((byte) 255)) * WordColor.convertsLinearRGBtoRGB(green / 100));
                        percent = reader.getAttribute("b");
                        double blue = getPercentage(percent);
                        blue = MathSupport.round(
                                Byte.toUnsignedInt(((byte) 255)) * WordColor.convertsLinearRGBtoRGB(blue / 100));
                        // Alpha is always 255 here. Transparency is returned through opacity, not
                        // in the color's alpha.
                        color = ColorSupport.fromArgb(
                                Byte.toUnsignedInt(((byte) 255)),
                                Byte.toUnsignedInt(((byte) (int) red)),
                                Byte.toUnsignedInt(((byte) (int) green)),
                                Byte.toUnsignedInt(((byte) (int) blue))).clone();
                        RefSupport<ColorSupport> color_ref1 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "scrgbClr", color_ref1, opacity);
                        color = color_ref1.getValue();
                        break;
                    case "prstClr":
                        String prstClr = reader.getAttribute("val");
                        // The preset name is looked up directly by ColorSupport.fromName.
                        color = ColorSupport.fromName(prstClr).clone();
                        RefSupport<ColorSupport> color_ref2 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "prstClr", color_ref2, opacity);
                        color = color_ref2.getValue();
                        break;
                    case "hslClr":
                        double hue = 0;
                        double lum = 0;
                        double sat = 0;
                        String value = reader.getAttribute("hue");
                        OutSupport<Double> hue_out = new OutSupport<Double>(Double.class);
                        // Hue is in 60000ths of a degree, so dividing by 60000 and then 360 gives
                        // a fraction of a full turn; 10800000 gives 180 degrees, then 0.5.
                        DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), hue_out);
                        hue = hue_out.getValue();
                        hue /= 60000;
                        hue /= 360;
                        value = reader.getAttribute("lum");
                        // Luminance and saturation are percentages scaled to 0..1 for
                        // convertHSLToColor.
                        lum = getPercentage(value) / 100;
                        value = reader.getAttribute("sat");
                        sat = getPercentage(value) / 100;
                        color = WordColor.convertHSLToColor(hue, sat, lum).clone();
                        RefSupport<ColorSupport> color_ref3 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "hslClr", color_ref3, opacity);
                        color = color_ref3.getValue();
                        break;
                    case "sysClr":
                        color = getSystemColor(reader).clone();
                        RefSupport<ColorSupport> color_ref4 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "sysClr", color_ref4, opacity);
                        color = color_ref4.getValue();
                        break;
                    case "schemeClr":
                        color = getSchemeColor(reader).clone();
                        RefSupport<ColorSupport> color_ref5 = new RefSupport<ColorSupport>(color);
                        parseColorTransform(reader, "schemeClr", color_ref5, opacity);
                        color = color_ref5.getValue();
                        break;
                }

                if (!skip)
                    reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
        return color;

    }

    /**
     * Resolves a sysClr element. lastClr, when present, gives the starting color.
     */
    private ColorSupport getSystemColor(XmlReaderSupport reader)
            throws Exception {
        ColorSupport sysColor = ColorSupport.Empty.clone();
        String lastClr = reader.getAttribute("lastClr");
        if (!StringSupport.isNullOrEmpty(lastClr))
            sysColor = getHexColor(lastClr).clone();
        String value = reader.getAttribute("val");
        // A non-empty val replaces any lastClr color. Names not listed below fall back to Black,
        // even when lastClr was given.
        if (!StringSupport.isNullOrEmpty(value)) {
            KnownColor knownColor = KnownColor.Black;

            switch (value == null ? "string_null_value" : value) {


                case "3dDkShadow":
                    knownColor = KnownColor.ControlDarkDark;
                    break;
                case "3dLight":
                    knownColor = KnownColor.ControlLight;
                    break;
                case "activeBorder":
                    knownColor = KnownColor.ActiveBorder;
                    break;
                case "activeCaption":
                    knownColor = KnownColor.ActiveCaption;
                    break;
                case "appWorkspace":
                    knownColor = KnownColor.AppWorkspace;
                    break;
                case "background":
                    knownColor = KnownColor.Desktop;
                    break;
                case "btnFace":
                    knownColor = KnownColor.ButtonFace;
                    break;
                case "btnHighlight":
                    knownColor = KnownColor.ButtonHighlight;
                    break;
                case "btnShadow":
                    knownColor = KnownColor.ButtonShadow;
                    break;
                case "btnText":
                    knownColor = KnownColor.ControlText;
                    break;
                case "captionText":
                    knownColor = KnownColor.ActiveCaptionText;
                    break;
                case "gradientActiveCaption":
                    knownColor = KnownColor.GradientActiveCaption;
                    break;
                case "gradientInactiveCaption":
                    knownColor = KnownColor.GradientInactiveCaption;
                    break;
                case "grayText":
                    knownColor = KnownColor.GrayText;
                    break;
                case "highlight":
                    knownColor = KnownColor.Highlight;
                    break;
                case "highlightText":
                    knownColor = KnownColor.HighlightText;
                    break;
                case "hotLight":
                    knownColor = KnownColor.HotTrack;
                    break;
                case "inactiveBorder":
                    knownColor = KnownColor.InactiveBorder;
                    break;
                case "inactiveCaption":
                    knownColor = KnownColor.InactiveCaption;
                    break;
                case "inactiveCaptionText":
                    knownColor = KnownColor.InactiveCaptionText;
                    break;
                case "infoBk":
                    knownColor = KnownColor.Info;
                    break;
                case "infoText":
                    knownColor = KnownColor.InfoText;
                    break;
                case "menu":
                    knownColor = KnownColor.Menu;
                    break;
                case "menuBar":
                    knownColor = KnownColor.MenuBar;
                    break;
                case "menuHighlight":
                    knownColor = KnownColor.MenuHighlight;
                    break;
                case "menuText":
                    knownColor = KnownColor.MenuText;
                    break;
                case "scrollBar":
                    knownColor = KnownColor.ScrollBar;
                    break;
                case "window":
                    knownColor = KnownColor.Window;
                    break;
                case "windowFrame":
                    knownColor = KnownColor.WindowFrame;
                    break;
                case "windowText":
                    knownColor = KnownColor.WindowText;
                    break;
            }
            // Only reached for a non-empty val, so an absent val keeps the lastClr color or Empty.
            sysColor = ColorSupport.fromKnownColor(knownColor).clone();
        }
        return sysColor;

    }

    /// <summary>
    /// Get Scheme Color from reader.
    /// </summary>
    /// <param name="reader">Reader</param>
    /// <returns>Colorsupport</returns>
    private ColorSupport getSchemeColor(XmlReaderSupport reader)
            throws Exception {
        // The val attribute names a theme slot, and getThemeFillColor resolves it to the actual
        // color.
        ColorSupport themeColor = ColorSupport.Empty.clone();
        String value = reader.getAttribute("val");
        themeColor = getThemeFillColor(value).clone();
        return themeColor;
    }

    /**
     * Applies the transform children of a color element, in document order, to themeColor and
     * opacity. Opacity uses 65536 for fully opaque. 0xFFFFFFFFL means no opacity set yet.
     */
    private void parseColorTransform(XmlReaderSupport reader, String parentElement, RefSupport<ColorSupport> themeColor, RefSupport<Long> opacity)
            throws Exception {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }
        // Same entry rule as parseColor: the reader must be on parentElement's start tag.
        if (!ObjectSupport.equals(reader.getLocalName(), parentElement))
            throw new Exception(StringSupport.concat(
                    "Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement()) return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        // Once set by a color transform, later alphaOff elements are skipped until alpha or
        // alphaMod clears it again.
        boolean ignoreAlphaOff = false;
        while (!ObjectSupport.equals(reader.getLocalName(), parentElement)) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "alpha":
                        ignoreAlphaOff = false;
                        String alpha = reader.getAttribute("val");
                        if (!StringSupport.isNullOrEmpty(alpha)) {
                            double percent = getPercentage(alpha);
                            // Converts the percentage to a 65536 scale, for example 50 gives
                            // 32768. The mask keeps the result to 32 bits, and values above 65536
                            // are clamped.
                            opacity.setValue(((long) ((percent * 65536 / 100)) & 0xFFFFFFFFL));
                            if (opacity.getValue() > 65536)
                                opacity.setValue(65536L);
                        }
                        break;
                    case "alphaMod":
                        ignoreAlphaOff = false;
                        String alphaMod = reader.getAttribute("val");
                        if (!StringSupport.isNullOrEmpty(alphaMod)) {
                            double percent = getPercentage(alphaMod);
                            // Multiplies the current opacity, with an unset value counting as
                            // fully opaque. A percentage of 50 on an unset opacity gives 32768.
                            // The result is clamped to 65536.
                            opacity.setValue(((long) ((((opacity.getValue() == 0xFFFFFFFFL) ? 65536 : opacity.getValue()) * (percent / 100))) & 0xFFFFFFFFL));
                            if (opacity.getValue() > 65536)
                                opacity.setValue(65536L);
                        }
                        break;
                    case "alphaOff":
                        // Offsets are dropped after a color transform has reset opacity to the
                        // unset marker.
                        if (ignoreAlphaOff)
                            break;
                        String alphaOff = reader.getAttribute("val");
                        if (!StringSupport.isNullOrEmpty(alphaOff)) {
                            double percent = getPercentage(alphaOff);
                            // Adds to the current opacity, with an unset value counting as 0. A
                            // percentage of 25 on 32768 gives 49152. The result is clamped to
                            // 65536.
                            opacity.setValue(((long) ((((opacity.getValue() == 0xFFFFFFFFL) ? 0 : opacity.getValue()) + MathSupport.round(percent * 65536 / 100))) & 0xFFFFFFFFL));
                            if (opacity.getValue() > 65536)
                                opacity.setValue(65536L);
                        }
                        break;
                    default:
                        String value = reader.getAttribute("val");
                        if (StringSupport.isNullOrEmpty(value))
                            if (ObjectSupport.equals(reader.getLocalName(), "comp") || ObjectSupport.equals(reader.getLocalName(), "gamma") || ObjectSupport.equals(reader.getLocalName(), "gray")
                                    || ObjectSupport.equals(reader.getLocalName(), "invGamma") || ObjectSupport.equals(reader.getLocalName(), "inv"))
                                value = "";
                        // Any element with a non-empty val is passed on. The result records
                        // whether the name was a known color transform.
                        if (!StringSupport.isNullOrEmpty(value))
                            ignoreAlphaOff = parseColorTransform(reader.getLocalName(), value, themeColor);
                        // After a known transform, opacity goes back to the unset marker. The flag
                        // stays set on later unknown children, so they reset opacity too.
                        if (ignoreAlphaOff)
                            opacity.setValue(0xFFFFFFFFL);
                        break;
                }
                if (!skip)
                    reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    /**
     * Applies one named color transform to themeColor. Returns true for every name handled here,
     * even when the value is empty and nothing changes. Returns false for unknown names.
     */
    private boolean parseColorTransform(String localName, String value, RefSupport<ColorSupport> themeColor)
            throws Exception {
        switch (localName == null ? "string_null_value" : localName) {

            case "blue":
                String blue = value;
                if (!StringSupport.isNullOrEmpty(blue)) {
                    // An absolute channel value is a linear-light percentage, converted to sRGB
                    // and scaled to 0..255. Alpha and the other two channels are kept.
                    double percent = getPercentage(blue);
                    byte b = (byte) (int) MathSupport.round(
                            Byte.toUnsignedInt(((byte) 255)) * WordColor.convertsLinearRGBtoRGB(percent / 100));
                    themeColor.setValue(ColorSupport.fromArgb(
                            Byte.toUnsignedInt((themeColor.getValue()).getA()),
                            Byte.toUnsignedInt((themeColor.getValue()).getR()),
                            Byte.toUnsignedInt((themeColor.getValue()).getG()),
                            Byte.toUnsignedInt((byte)b)).clone());
                }

                return true;
            case "blueMod":
                String blueMod = value;
                if (!StringSupport.isNullOrEmpty(blueMod)) {
                    // Modulation changes only the blue channel, through convertbyModulation with
                    // the raw percentage. Alpha, red and green are kept.
                    double percent = getPercentage(blueMod);
                    themeColor.setValue(ColorSupport.fromArgb(
                            Byte.toUnsignedInt((themeColor.getValue()).getA()),
                            Byte.toUnsignedInt((themeColor.getValue()).getR()),
                            Byte.toUnsignedInt((themeColor.getValue()).getG()),
                            Byte.toUnsignedInt((byte)WordColor.convertbyModulation(
                                    (themeColor.getValue()).getB(), percent))).clone());
                }

                return true;
            case "blueOff":
                String blueOff = value;
                if (!StringSupport.isNullOrEmpty(blueOff)) {
                    // The offset changes only the blue channel, through convertbyOffset with the
                    // raw percentage.
                    double percent = getPercentage(blueOff);
                    themeColor.setValue(ColorSupport.fromArgb(
                            Byte.toUnsignedInt((themeColor.getValue()).getA()),
                            Byte.toUnsignedInt((themeColor.getValue()).getR()),
                            Byte.toUnsignedInt((themeColor.getValue()).getG()),
                            Byte.toUnsignedInt((byte)WordColor.convertbyOffset(
                                    (themeColor.getValue()).getB(), percent))).clone());
                }

                return true;
            case "green":
                String green = value;
                if (!StringSupport.isNullOrEmpty(green)) {
                    // Same linear-to-sRGB conversion as blue, applied to green only.
                    double percent = getPercentage(green);
                    byte g = (byte) (int) MathSupport.round(
                            Byte.toUnsignedInt(((byte) 255)) * WordColor.convertsLinearRGBtoRGB(percent / 100));
                    themeColor.setValue(ColorSupport.fromArgb(
                            Byte.toUnsignedInt((themeColor.getValue()).getA()),
                            Byte.toUnsignedInt((themeColor.getValue()).getR()),
                            Byte.toUnsignedInt((byte)g),
                            Byte.toUnsignedInt((themeColor.getValue()).getB())).clone());
                }

                return true;
            case "greenMod":
                String greenMod = value;
                if (!StringSupport.isNullOrEmpty(greenMod)) {
                    // Modulation changes only the green channel.
                    double percent = getPercentage(greenMod);
                    themeColor.setValue(ColorSupport.fromArgb(
                            Byte.toUnsignedInt((themeColor.getValue()).getA()),
                            Byte.toUnsignedInt((themeColor.getValue()).getR()),
                            Byte.toUnsignedInt((byte)WordColor.convertbyModulation(
                                    (themeColor.getValue()).getG(), percent)),
                            Byte.toUnsignedInt((themeColor.getValue()).getB())).clone());
                }

                return true;
            case "greenOff":
                String greenOff = value;
                if (!StringSupport.isNullOrEmpty(greenOff)) {
                    // The offset changes only the green channel.
                    double percent = getPercentage(greenOff);
                    themeColor.setValue(ColorSupport.fromArgb(
                            Byte.toUnsignedInt((themeColor.getValue()).getA()),
                            Byte.toUnsignedInt((themeColor.getValue()).getR()),
                            Byte.toUnsignedInt((byte)WordColor.convertbyOffset((themeColor.getValue()).getG(), percent)),
                            Byte.toUnsignedInt((themeColor.getValue()).getB())).clone());
                }

                return true;
            case "red":
                String red = value;
                if (!StringSupport.isNullOrEmpty(red)) {
                    double percent = getPercentage(red);
                    // Same linear-to-sRGB conversion as blue, applied to red only.
                    byte r = (byte) (int) MathSupport.round(Byte.toUnsignedInt(((byte) 255)) * WordColor.convertsLinearRGBtoRGB(percent / 100));
                    themeColor.setValue(ColorSupport.fromArgb(
                            Byte.toUnsignedInt((themeColor.getValue()).getA()),
                            Byte.toUnsignedInt((byte)r),
                            Byte.toUnsignedInt((themeColor.getValue()).getG()),
                            Byte.toUnsignedInt((themeColor.getValue()).getB())).clone());
                }

                return true;
            case "redMod":
                String redMod = value;
                if (!StringSupport.isNullOrEmpty(redMod)) {
                    // Modulation changes only the red channel.
                    double percent = getPercentage(redMod);
                    themeColor.setValue(ColorSupport.fromArgb(
                            Byte.toUnsignedInt((themeColor.getValue()).getA()),
                            Byte.toUnsignedInt((byte)WordColor.convertbyModulation((themeColor.getValue()).getR(), percent)),
                            Byte.toUnsignedInt((themeColor.getValue()).getG()),
                            Byte.toUnsignedInt((themeColor.getValue()).getB())).clone());
                }

                return true;
            case "redOff":
                String redOff = value;
                if (!StringSupport.isNullOrEmpty(redOff)) {
                    // The offset changes only the red channel.
                    double percent = getPercentage(redOff);
                    themeColor.setValue(ColorSupport.fromArgb(
                            Byte.toUnsignedInt((themeColor.getValue()).getA()),
                            Byte.toUnsignedInt((byte)WordColor.convertbyOffset(
                                    (themeColor.getValue()).getR(), percent)),
                            Byte.toUnsignedInt((themeColor.getValue()).getG()),
                            Byte.toUnsignedInt((themeColor.getValue()).getB())).clone());
                }

                return true;
            case "hue":
                String hue = value;
                if (!StringSupport.isNullOrEmpty(hue)) {
                    // The hue value is in 60000ths of a degree, so 5400000 becomes 90 degrees
                    // before convertbyHue.
                    OutSupport<Double> angle_out = new OutSupport<Double>(Double.class);
                    DoubleSupport.tryParse(hue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), angle_out);
                    double angle = angle_out.getValue();
                    angle /= 60000;
                    WordColor.convertbyHue(themeColor, angle);
                }

                return true;
            case "hueMod":
                String hueMod = value;
                if (!StringSupport.isNullOrEmpty(hueMod)) {
                    // hueMod is passed as a ratio, so a percentage of 50 becomes 0.5.
                    double ratio = getPercentage(hueMod);
                    ratio = ratio / 100;
                    WordColor.convertbyHueMod(themeColor, ratio);
                }

                return true;
            case "hueOff":
                String hueOff = value;
                if (!StringSupport.isNullOrEmpty(hueOff)) {
                    // Same 60000ths-of-a-degree unit as hue; the offset is passed in degrees.
                    OutSupport<Double> angle_out1 = new OutSupport<Double>(Double.class);
                    DoubleSupport.tryParse(hueOff, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), angle_out1);
                    double angle = angle_out1.getValue();
                    angle /= 60000;
                    WordColor.convertbyHueOffset(themeColor, angle);
                }

                return true;
            case "sat":
                String sat = value;
                if (!StringSupport.isNullOrEmpty(sat)) {
                    // Saturation transforms get the raw percentage, not a 0..1 ratio.
                    double percent = getPercentage(sat);
                    WordColor.convertbySat(themeColor, percent);
                }

                return true;
            case "satMod":
                String satMod = value;
                if (!StringSupport.isNullOrEmpty(satMod)) {
                    double percent = getPercentage(satMod);
                    WordColor.convertbySatMod(themeColor, percent);
                }

                return true;
            case "satOff":
                String satOff = value;
                if (!StringSupport.isNullOrEmpty(satOff)) {
                    double percent = getPercentage(satOff);
                    WordColor.convertbySatOffset(themeColor, percent);
                }

                return true;
            case "lum":
                String lum = value;
                if (!StringSupport.isNullOrEmpty(lum)) {
                    // Luminance transforms also get the raw percentage.
                    double percent = getPercentage(lum);
                    WordColor.convertbyLum(themeColor, percent);
                }

                return true;
            case "lumMod":
                String lumMod = value;
                if (!StringSupport.isNullOrEmpty(lumMod)) {
                    double percent = getPercentage(lumMod);
                    WordColor.convertbyLumMod(themeColor, percent);
                }

                return true;
            case "lumOff":
                String lumOff = value;
                // This case tests only for null, unlike the others.
                if (lumOff != null) {
                    double percent = getPercentage(lumOff);
                    WordColor.convertbyLumOffset(themeColor, percent);
                }

                return true;
            // These transforms take no value and replace the whole color through WordColor.
            case "comp":
                themeColor.setValue(WordColor.complementColor((themeColor.getValue()).clone()).clone());
                return true;
            case "gamma":
                themeColor.setValue(WordColor.gammaColor((themeColor.getValue()).clone()).clone());
                return true;
            case "gray":
                themeColor.setValue(WordColor.grayColor((themeColor.getValue()).clone()).clone());
                return true;
            case "invGamma":
                themeColor.setValue(WordColor.inverseGammaColor((themeColor.getValue()).clone()).clone());
                return true;
            case "inv":
                themeColor.setValue(WordColor.inverseColor((themeColor.getValue()).clone()).clone());
                return true;

            case "tint":
                String tint = value;
                if (!StringSupport.isNullOrEmpty(tint)) {
                    // Tint and shade are scaled to 0..1 before use, unlike sat and lum.
                    double percent = getPercentage(tint) / 100;
                    themeColor.setValue(
                            WordColor.convertColorByTint((themeColor.getValue()).clone(), percent).clone());
                }

                return true;
            case "shade":
                String shade = value;
                if (!StringSupport.isNullOrEmpty(shade)) {
                    double percent = getPercentage(shade) / 100;
                    themeColor.setValue(WordColor.convertColorByShade(
                            (themeColor.getValue()).clone(), percent).clone());
                }

                return true;

        }

        // Unknown names leave themeColor unchanged. Returning false keeps the caller from
        // resetting opacity.
        return false;
    }

}
