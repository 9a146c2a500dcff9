package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;

/**
 * Converts between colors, HSL triples and Word color ids or packed RGB values. Packed values hold
 * red in the low byte, then green, then blue, and the inverted alpha in the top byte.
 */
public class WordColor {
    private static int[] WordKnownColors;
    static long[] ArgbArray;

    /**
     * All three outputs are in 0..1. Pure red (255,0,0) gives H=0, S=1, L=0.5, and pure blue gives
     * H=2/3.
     */
    static void convertColortoHSL(ColorSupport color, OutSupport<Double> hue, OutSupport<Double> saturation, OutSupport<Double> luminance) throws Exception {
        hue.setValue(0.0);
        luminance.setValue(0.0);
        saturation.setValue(0.0);

        double r = (double)Byte.toUnsignedInt(color.getR()) / (double)Byte.toUnsignedInt((byte)255);
        double g = (double)Byte.toUnsignedInt(color.getG()) / (double)Byte.toUnsignedInt((byte)255);
        double b = (double)Byte.toUnsignedInt(color.getB()) / (double)Byte.toUnsignedInt((byte)255);

        double var_Min = Math.min(r, Math.min(g,b));
        double var_Max = Math.max(r, Math.max(g, b));
        double del_Max = var_Max - var_Min;
        double del_Min = var_Max + var_Min;

        luminance.setValue((var_Max + var_Min)/2);

        // Greys have no hue, so saturation and hue stay 0 and the divisions by del_Max below never
        // see zero.
        if (var_Max == var_Min) {
            saturation.setValue(0.0);
            hue.setValue(0.0);
        }
        else {
            if ((Double) luminance.getValue() < 0.5) {
                saturation.setValue(del_Max/del_Min);
            }
            else {
                saturation.setValue(del_Max/(2 - del_Min));
            }

            if (r == var_Max) {
                hue.setValue(((1.0/6.0) * (g - b) / del_Max) - (b > g ? 1 : 0));
            }
            else if (g == var_Max) {
                hue.setValue((1.0/3.0) + ((1.0/6.0) * (b - r) / del_Max));
            }
            else if (b == var_Max) {
                hue.setValue((2.0/3.0) + ((1.0/6.0) * (r - g) / del_Max));
            }

            // The hue is wrapped back into 0..1.
            if ((Double) hue.getValue() < 0) {
                hue.setValue((Double) hue.getValue() + 1);
            }

            if ((Double) hue.getValue() > 1) {
                hue.setValue((Double) hue.getValue() - 1);
            }
        }
        if ((Double) saturation.getValue() < 0)
            saturation.setValue(0.0);
        if ((Double) saturation.getValue() > 1)
            saturation.setValue(1.0);
        if ((Double) luminance.getValue() < 0)
            luminance.setValue(0.0);
        if ((Double) luminance.getValue() > 1)
            luminance.setValue(1.0);
    }

    /**
     * Inverse of convertColortoHSL. H=0, S=1, L=0.5 gives p=0 and q=1, which yields (255,0,0).
     */
    static ColorSupport convertHSLToColor(double h, double s, double l) throws Exception {
        int r = 0;
        int g = 0;
        int b = 0;
        if (s == 0) {
            b = (int) MathSupport.round(l * Byte.toUnsignedInt((byte)255));
            r = b;
            g = b;
        }
        else {
            double q;
            if ((l < 0.5)) {
                q = l * (1 + s);
            }
            else {
                q = (l + s) - (l * s);
            }

            double p = 2 * l - q;
            // Red samples the hue shifted by +1/3 and blue by -1/3, each kept in 0..1 here.
            double hue = h > (2.0 / 3.0) ? h - (2.0/3.0) : h + (1.0 / 3.0);
            r = (int) MathSupport.round(Byte.toUnsignedInt((byte)255) * hueToRGB(p, q, hue));
            g = (int) MathSupport.round(Byte.toUnsignedInt((byte)255) * hueToRGB(p, q, h));
            hue = h < (1.0 / 3.0) ? h + (2.0 / 3.0) : h - (1.0 / 3.0);
            b = (int) MathSupport.round(Byte.toUnsignedInt((byte)255) * hueToRGB(p, q, hue));
        }

        // Clamp before the byte casts, because (byte)256 would wrap to 0.
        if (r < 0) r = 0;
        if (g < 0) g = 0;
        if (b < 0) b = 0;
        if (r > Byte.toUnsignedInt((byte)255)) r = Byte.toUnsignedInt((byte)255);
        if (g > Byte.toUnsignedInt((byte)255)) g = Byte.toUnsignedInt((byte)255);
        if (b > Byte.toUnsignedInt((byte)255)) b = Byte.toUnsignedInt((byte)255);

        return ColorSupport.fromArgb(Byte.toUnsignedInt((byte)255), Byte.toUnsignedInt((byte)r), Byte.toUnsignedInt((byte)g), Byte.toUnsignedInt((byte)b));
    }

    /**
     * Piecewise channel curve: it rises from n1 to n2 over the first sixth, holds n2 until 1/2,
     * falls back by 2/3, then stays at n1.
     */
    static double hueToRGB(double n1, double n2, double hue) throws Exception {
        double result;
        if (hue < 0)
            hue += 1;

        if (hue > 1)
            hue -= 1;
        if (6 * hue < 1)
            result = (n1 + (n2 - n1) * 6 * hue);
        else if (2 * hue < 1)
            result = n2;
        else if (3 * hue < 2)
            result = (n1 + (n2 - n1) * ((2.0 / 3.0) - hue) * 6);
        else
            result = n1;

        return result;
    }

    /**
     * Ids outside the table give ColorSupport.Empty rather than an exception.
     */
    public static ColorSupport idToColor(int wordColorId) throws Exception {
        ColorSupport result;
        if (wordColorId >= 0 && wordColorId <= (Array.getLength(WordKnownColors) - 1)) {
            result = ColorSupport.fromArgb(WordKnownColors[wordColorId]);
        }
        else {
            result = ColorSupport.Empty;
        }
        return result;
    }

    /**
     * An exact ARGB match, including alpha, wins. Otherwise the nearest table entry is chosen.
     */
    public static int colorToId(ColorSupport color) throws Exception {
        int argb = color.toArgb();
        for (int i= 0; i< Array.getLength(WordKnownColors); i++) {
            if (WordKnownColors[i] == argb) {
                return i;
            }
        }

        return reduceColor(color.clone());
    }

    static boolean isVeryDarkColor(int r ,int g,int b) throws Exception {
        return !isNotVeryDarkColor(ColorSupport.fromArgb(Byte.toUnsignedInt((byte)255), r, g, b).clone());
    }

    public static long convertColorToRGB(ColorSupport color) throws Exception {
        return convertColorToRGB(color.clone(),false);
    }

    public static long convertColorToRGB(ColorSupport color, boolean ignoreAlpha) throws Exception {
        long rgb = 0;
        rgb |= Byte.toUnsignedInt(color.getR());
        rgb |= ((Byte.toUnsignedInt(color.getG())) << 8) & 0xFFFFFFFFL;
        rgb |= ((Byte.toUnsignedInt(color.getB())) << 16) & 0xFFFFFFFFL;
        if (ignoreAlpha)
            return rgb;
        // ~ on the byte inverts the alpha, so opaque colors get a zero top byte and fully
        // transparent ones get 0xFF000000. Opaque red packs to 0x000000FF.
        rgb |= ((~color.getA()) << 24) & 0xFFFFFFFFL;

        return rgb;
    }

    public static long convertIdToRGB(int colorId) throws Exception {
        long rgb;
        // An id at or past the table end maps to 0xFF000000, which the methods below treat as the
        // empty or auto color.
        if (colorId < (Array.getLength(ArgbArray))) {
            rgb = ArgbArray[colorId] & 0xFFFFFFFFL;
        }
        else {
            rgb = 255L << 24;
        }

        return rgb;
    }

    public static int convertRGBToId(long rgb) throws Exception {
        // The 0xFF000000 value always maps to id 0.
        if (rgb == (255L << 24)) {
            return  0;
        }
        int colorId = 1;
        double similar ;
        double max = Double.POSITIVE_INFINITY;
        for (int i = 0; i < Array.getLength(ArgbArray); i++) {
            similar = findSimilarColor(ArgbArray[i], rgb);
            // With <= on ties, the last equally close entry wins.
            if (similar <= max) {
                max = similar;
                colorId = i;
            }
        }

        return colorId;
    }

    public static ColorSupport convertRGBToColor(long rgb) throws Exception {
        ColorSupport color;
        // 0xFF000000 becomes ColorSupport.Empty.
        if (rgb != (255L << 24)) {
            byte r = (byte)(rgb & 0xFFL);
            byte g = (byte)((rgb & 0xFF00L) >> 8);
            byte b = (byte)((rgb & 0xFF0000L) >> 16);
            byte a = (byte)(~((rgb & 0xFF000000L) >> 24));
            color = (ColorSupport.fromArgb(Byte.toUnsignedInt(a), Byte.toUnsignedInt(r), Byte.toUnsignedInt(g), Byte.toUnsignedInt(b)));
        }
        else {
            color = ColorSupport.Empty;
        }

        return color;
    }

    public static int convertColorToId(ColorSupport color) throws Exception {
        return convertRGBToId(convertColorToRGB(color.clone()));
    }

    public static ColorSupport convertIdToColor(int id) throws Exception {
        return convertRGBToColor(convertIdToRGB(id));
    }

    //region Private
    private static int reduceColor(ColorSupport color) throws Exception {
        int lastMinDiff = Integer.MAX_VALUE;
        int resId = 0;
        for (int i = 0; i < Array.getLength(WordKnownColors); i++) {
            ColorSupport iColor = ColorSupport.fromArgb(WordKnownColors[i]).clone();
            int redDiff = Math.abs(Byte.toUnsignedInt(iColor.getR()) - Byte.toUnsignedInt(color.getR()));
            int blueDiff = Math.abs(Byte.toUnsignedInt(iColor.getB()) - Byte.toUnsignedInt(color.getB()));
            int greenDiff = Math.abs(Byte.toUnsignedInt(iColor.getG()) - Byte.toUnsignedInt(color.getG()));
            int rgbDiff = redDiff + blueDiff + greenDiff;
            if (rgbDiff < lastMinDiff) {
                lastMinDiff = rgbDiff;
                resId = i;
            }
        }

        return resId;
    }

    /**
     * Same RGB distance as reduceColor, on packed values. The top byte is ignored.
     */
    private static double findSimilarColor(long wordColor, long rgbColor) throws Exception {
        byte iR = (byte)(wordColor & 0xFFL);
        byte iG = (byte)((wordColor & 0xFF00L) >> 8);
        byte iB = (byte)((wordColor & 0xFF0000L) >> 16);

        byte R = (byte)(rgbColor & 0xFFL);
        byte G = (byte)((rgbColor & 0xFF00L) >> 8);
        byte B = (byte)((rgbColor & 0xFF0000L) >> 16);
        return Math.abs(Byte.toUnsignedInt(iR) - Byte.toUnsignedInt(R)) + Math.abs(Byte.toUnsignedInt(iG) - Byte.toUnsignedInt(G)) + Math.abs(Byte.toUnsignedInt(iB) - Byte.toUnsignedInt(B));
    }
    //endregion
}
