/*
 * Turns an HTML color string into a ColorSupport by its form: six or three hex digits after "#",
 * eight hex digits after "#", or a color name looked up through ColorConverterSupport. A non-hex
 * digit ends in the NumberFormatException of the parse call.
 */
package com.evdevex.javahelper.system.drawing;

import com.evdevex.javahelper.system.ArgumentException;

/**
 * Reads HTML color values.
 */
public class ColorTranslatorSupport {

    /**
     * "#RRGGBB" or "#RGB" gives that opaque color, a known color's name (any case, "LightGrey" as
     * well) that color, and null or "" the empty color. Anything else throws.
     */
    public static ColorSupport fromHtml(String htmlColor) throws Exception {
        if (htmlColor == null || htmlColor.isEmpty())
            return ColorSupport.Empty;
        if (htmlColor.charAt(0) == '#' && (htmlColor.length() == 7 || htmlColor.length() == 4)) {
            if (htmlColor.length() == 7)
                return ColorSupport.fromArgb(Integer.parseInt(htmlColor.substring(1, 3), 16),
                        Integer.parseInt(htmlColor.substring(3, 5), 16), Integer.parseInt(htmlColor.substring(5, 7), 16));
            int r = Integer.parseInt(htmlColor.substring(1, 2), 16);
            int g = Integer.parseInt(htmlColor.substring(2, 3), 16);
            int b = Integer.parseInt(htmlColor.substring(3, 4), 16);
            // Multiplying a digit by 17 repeats it, so "#F0A" gives 255, 0, 170, the same as
            // "#FF00AA".
            return ColorSupport.fromArgb(r * 17, g * 17, b * 17);
        }
        // Parsed as a long so eight digits above 7FFFFFFF do not overflow, then cast to int
        // keeping the same 32 bits, e.g. "#FF0000FF" gives 0xFF0000FF, passed whole to
        // fromArgb(int).
        if (htmlColor.charAt(0) == '#' && htmlColor.length() == 9)
            return ColorSupport.fromArgb((int) Long.parseLong(htmlColor.substring(1), 16));
        String name = htmlColor.equalsIgnoreCase("LightGrey") ? "LightGray" : htmlColor;
        ColorSupport color = ColorConverterSupport.fromKnownColor(name);
        // An empty color from the lookup means the name is not known.
        if (color.getIsEmpty())
            throw new ArgumentException("'" + htmlColor + "' is not a valid HTML color.");
        return color;
    }
}
