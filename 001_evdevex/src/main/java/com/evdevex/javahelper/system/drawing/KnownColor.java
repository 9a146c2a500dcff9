/*
 * Fixed set of named colors as class constants, each holding its number and name. VALUES lists
 * them in number order, so valueOf turns a number back into its constant by array index and
 * values() hands out a copy of that list. Since the constructor is private, these constants are
 * the only instances and can be compared with ==. toString gives the name exactly as spelled in
 * the constant.
 */
package com.evdevex.javahelper.system.drawing;

/**
 * Class-based enum of the known colors: the system colors ActiveBorder to WindowText, Transparent,
 * the named web colors AliceBlue to YellowGreen, then the later system colors ButtonFace to
 * MenuHighlight. Each value equals the constant's index in values().
 */
public class KnownColor {
    /**
     * The constant's number, 0 to 173, equal to its index in VALUES.
     */
    private final int enumValue;
    /**
     * The name returned by toString, spelled as the constant is.
     */
    private final String name;

    /**
     * Private, so no instances exist beyond the constants below.
     */
    private KnownColor(int value, String name) {
        enumValue = value;
        this.name = name;
    }

    /**
     * The same number valueOf accepts, so valueOf(c.getEnumValue()) returns c for every constant.
     */
    public int getEnumValue() {
        return enumValue;
    }

    /**
     * The system colors take 0 to 25 in alphabetical order; each number must stay equal to the
     * constant's position in VALUES.
     */
    public static final KnownColor ActiveBorder = new KnownColor(0, "ActiveBorder");
    public static final KnownColor ActiveCaption = new KnownColor(1, "ActiveCaption");
    public static final KnownColor ActiveCaptionText = new KnownColor(2, "ActiveCaptionText");
    public static final KnownColor AppWorkspace = new KnownColor(3, "AppWorkspace");
    public static final KnownColor Control = new KnownColor(4, "Control");
    public static final KnownColor ControlDark = new KnownColor(5, "ControlDark");
    public static final KnownColor ControlDarkDark = new KnownColor(6, "ControlDarkDark");
    public static final KnownColor ControlLight = new KnownColor(7, "ControlLight");
    public static final KnownColor ControlLightLight = new KnownColor(8, "ControlLightLight");
    public static final KnownColor ControlText = new KnownColor(9, "ControlText");
    public static final KnownColor Desktop = new KnownColor(10, "Desktop");
    public static final KnownColor GrayText = new KnownColor(11, "GrayText");
    public static final KnownColor Highlight = new KnownColor(12, "Highlight");
    public static final KnownColor HighlightText = new KnownColor(13, "HighlightText");
    public static final KnownColor HotTrack = new KnownColor(14, "HotTrack");
    public static final KnownColor InactiveBorder = new KnownColor(15, "InactiveBorder");
    public static final KnownColor InactiveCaption = new KnownColor(16, "InactiveCaption");
    public static final KnownColor InactiveCaptionText = new KnownColor(17, "InactiveCaptionText");
    public static final KnownColor Info = new KnownColor(18, "Info");
    public static final KnownColor InfoText = new KnownColor(19, "InfoText");
    public static final KnownColor Menu = new KnownColor(20, "Menu");
    public static final KnownColor MenuText = new KnownColor(21, "MenuText");
    public static final KnownColor ScrollBar = new KnownColor(22, "ScrollBar");
    public static final KnownColor Window = new KnownColor(23, "Window");
    public static final KnownColor WindowFrame = new KnownColor(24, "WindowFrame");
    public static final KnownColor WindowText = new KnownColor(25, "WindowText");
    /**
     * Transparent sits alone at 26, between the system colors and the web colors.
     */
    public static final KnownColor Transparent = new KnownColor(26, "Transparent");
    /**
     * The web colors run alphabetically from 27 to 166, 140 names in all.
     */
    public static final KnownColor AliceBlue = new KnownColor(27, "AliceBlue");
    public static final KnownColor AntiqueWhite = new KnownColor(28, "AntiqueWhite");
    public static final KnownColor Aqua = new KnownColor(29, "Aqua");
    public static final KnownColor Aquamarine = new KnownColor(30, "Aquamarine");
    public static final KnownColor Azure = new KnownColor(31, "Azure");
    public static final KnownColor Beige = new KnownColor(32, "Beige");
    public static final KnownColor Bisque = new KnownColor(33, "Bisque");
    public static final KnownColor Black = new KnownColor(34, "Black");
    public static final KnownColor BlanchedAlmond = new KnownColor(35, "BlanchedAlmond");
    public static final KnownColor Blue = new KnownColor(36, "Blue");
    public static final KnownColor BlueViolet = new KnownColor(37, "BlueViolet");
    public static final KnownColor Brown = new KnownColor(38, "Brown");
    public static final KnownColor BurlyWood = new KnownColor(39, "BurlyWood");
    public static final KnownColor CadetBlue = new KnownColor(40, "CadetBlue");
    public static final KnownColor Chartreuse = new KnownColor(41, "Chartreuse");
    public static final KnownColor Chocolate = new KnownColor(42, "Chocolate");
    public static final KnownColor Coral = new KnownColor(43, "Coral");
    public static final KnownColor CornflowerBlue = new KnownColor(44, "CornflowerBlue");
    public static final KnownColor Cornsilk = new KnownColor(45, "Cornsilk");
    public static final KnownColor Crimson = new KnownColor(46, "Crimson");
    public static final KnownColor Cyan = new KnownColor(47, "Cyan");
    public static final KnownColor DarkBlue = new KnownColor(48, "DarkBlue");
    public static final KnownColor DarkCyan = new KnownColor(49, "DarkCyan");
    public static final KnownColor DarkGoldenrod = new KnownColor(50, "DarkGoldenrod");
    public static final KnownColor DarkGray = new KnownColor(51, "DarkGray");
    public static final KnownColor DarkGreen = new KnownColor(52, "DarkGreen");
    public static final KnownColor DarkKhaki = new KnownColor(53, "DarkKhaki");
    public static final KnownColor DarkMagenta = new KnownColor(54, "DarkMagenta");
    public static final KnownColor DarkOliveGreen = new KnownColor(55, "DarkOliveGreen");
    public static final KnownColor DarkOrange = new KnownColor(56, "DarkOrange");
    public static final KnownColor DarkOrchid = new KnownColor(57, "DarkOrchid");
    public static final KnownColor DarkRed = new KnownColor(58, "DarkRed");
    public static final KnownColor DarkSalmon = new KnownColor(59, "DarkSalmon");
    public static final KnownColor DarkSeaGreen = new KnownColor(60, "DarkSeaGreen");
    public static final KnownColor DarkSlateBlue = new KnownColor(61, "DarkSlateBlue");
    public static final KnownColor DarkSlateGray = new KnownColor(62, "DarkSlateGray");
    public static final KnownColor DarkTurquoise = new KnownColor(63, "DarkTurquoise");
    public static final KnownColor DarkViolet = new KnownColor(64, "DarkViolet");
    public static final KnownColor DeepPink = new KnownColor(65, "DeepPink");
    public static final KnownColor DeepSkyBlue = new KnownColor(66, "DeepSkyBlue");
    public static final KnownColor DimGray = new KnownColor(67, "DimGray");
    public static final KnownColor DodgerBlue = new KnownColor(68, "DodgerBlue");
    public static final KnownColor Firebrick = new KnownColor(69, "Firebrick");
    public static final KnownColor FloralWhite = new KnownColor(70, "FloralWhite");
    public static final KnownColor ForestGreen = new KnownColor(71, "ForestGreen");
    public static final KnownColor Fuchsia = new KnownColor(72, "Fuchsia");
    public static final KnownColor Gainsboro = new KnownColor(73, "Gainsboro");
    public static final KnownColor GhostWhite = new KnownColor(74, "GhostWhite");
    public static final KnownColor Gold = new KnownColor(75, "Gold");
    public static final KnownColor Goldenrod = new KnownColor(76, "Goldenrod");
    public static final KnownColor Gray = new KnownColor(77, "Gray");
    public static final KnownColor Green = new KnownColor(78, "Green");
    public static final KnownColor GreenYellow = new KnownColor(79, "GreenYellow");
    public static final KnownColor Honeydew = new KnownColor(80, "Honeydew");
    public static final KnownColor HotPink = new KnownColor(81, "HotPink");
    public static final KnownColor IndianRed = new KnownColor(82, "IndianRed");
    public static final KnownColor Indigo = new KnownColor(83, "Indigo");
    public static final KnownColor Ivory = new KnownColor(84, "Ivory");
    public static final KnownColor Khaki = new KnownColor(85, "Khaki");
    public static final KnownColor Lavender = new KnownColor(86, "Lavender");
    public static final KnownColor LavenderBlush = new KnownColor(87, "LavenderBlush");
    public static final KnownColor LawnGreen = new KnownColor(88, "LawnGreen");
    public static final KnownColor LemonChiffon = new KnownColor(89, "LemonChiffon");
    public static final KnownColor LightBlue = new KnownColor(90, "LightBlue");
    public static final KnownColor LightCoral = new KnownColor(91, "LightCoral");
    public static final KnownColor LightCyan = new KnownColor(92, "LightCyan");
    public static final KnownColor LightGoldenrodYellow = new KnownColor(93, "LightGoldenrodYellow");
    /**
     * fromHtml in ColorTranslatorSupport maps "LightGrey" to this name before its lookup, so both
     * spellings lead to this color.
     */
    public static final KnownColor LightGray = new KnownColor(94, "LightGray");
    public static final KnownColor LightGreen = new KnownColor(95, "LightGreen");
    public static final KnownColor LightPink = new KnownColor(96, "LightPink");
    public static final KnownColor LightSalmon = new KnownColor(97, "LightSalmon");
    public static final KnownColor LightSeaGreen = new KnownColor(98, "LightSeaGreen");
    public static final KnownColor LightSkyBlue = new KnownColor(99, "LightSkyBlue");
    public static final KnownColor LightSlateGray = new KnownColor(100, "LightSlateGray");
    public static final KnownColor LightSteelBlue = new KnownColor(101, "LightSteelBlue");
    public static final KnownColor LightYellow = new KnownColor(102, "LightYellow");
    public static final KnownColor Lime = new KnownColor(103, "Lime");
    public static final KnownColor LimeGreen = new KnownColor(104, "LimeGreen");
    public static final KnownColor Linen = new KnownColor(105, "Linen");
    public static final KnownColor Magenta = new KnownColor(106, "Magenta");
    public static final KnownColor Maroon = new KnownColor(107, "Maroon");
    public static final KnownColor MediumAquamarine = new KnownColor(108, "MediumAquamarine");
    public static final KnownColor MediumBlue = new KnownColor(109, "MediumBlue");
    public static final KnownColor MediumOrchid = new KnownColor(110, "MediumOrchid");
    public static final KnownColor MediumPurple = new KnownColor(111, "MediumPurple");
    public static final KnownColor MediumSeaGreen = new KnownColor(112, "MediumSeaGreen");
    public static final KnownColor MediumSlateBlue = new KnownColor(113, "MediumSlateBlue");
    public static final KnownColor MediumSpringGreen = new KnownColor(114, "MediumSpringGreen");
    public static final KnownColor MediumTurquoise = new KnownColor(115, "MediumTurquoise");
    public static final KnownColor MediumVioletRed = new KnownColor(116, "MediumVioletRed");
    public static final KnownColor MidnightBlue = new KnownColor(117, "MidnightBlue");
    public static final KnownColor MintCream = new KnownColor(118, "MintCream");
    public static final KnownColor MistyRose = new KnownColor(119, "MistyRose");
    public static final KnownColor Moccasin = new KnownColor(120, "Moccasin");
    public static final KnownColor NavajoWhite = new KnownColor(121, "NavajoWhite");
    public static final KnownColor Navy = new KnownColor(122, "Navy");
    public static final KnownColor OldLace = new KnownColor(123, "OldLace");
    public static final KnownColor Olive = new KnownColor(124, "Olive");
    public static final KnownColor OliveDrab = new KnownColor(125, "OliveDrab");
    public static final KnownColor Orange = new KnownColor(126, "Orange");
    public static final KnownColor OrangeRed = new KnownColor(127, "OrangeRed");
    public static final KnownColor Orchid = new KnownColor(128, "Orchid");
    public static final KnownColor PaleGoldenrod = new KnownColor(129, "PaleGoldenrod");
    public static final KnownColor PaleGreen = new KnownColor(130, "PaleGreen");
    public static final KnownColor PaleTurquoise = new KnownColor(131, "PaleTurquoise");
    public static final KnownColor PaleVioletRed = new KnownColor(132, "PaleVioletRed");
    public static final KnownColor PapayaWhip = new KnownColor(133, "PapayaWhip");
    public static final KnownColor PeachPuff = new KnownColor(134, "PeachPuff");
    public static final KnownColor Peru = new KnownColor(135, "Peru");
    public static final KnownColor Pink = new KnownColor(136, "Pink");
    public static final KnownColor Plum = new KnownColor(137, "Plum");
    public static final KnownColor PowderBlue = new KnownColor(138, "PowderBlue");
    public static final KnownColor Purple = new KnownColor(139, "Purple");
    public static final KnownColor Red = new KnownColor(140, "Red");
    public static final KnownColor RosyBrown = new KnownColor(141, "RosyBrown");
    public static final KnownColor RoyalBlue = new KnownColor(142, "RoyalBlue");
    public static final KnownColor SaddleBrown = new KnownColor(143, "SaddleBrown");
    public static final KnownColor Salmon = new KnownColor(144, "Salmon");
    public static final KnownColor SandyBrown = new KnownColor(145, "SandyBrown");
    public static final KnownColor SeaGreen = new KnownColor(146, "SeaGreen");
    public static final KnownColor SeaShell = new KnownColor(147, "SeaShell");
    public static final KnownColor Sienna = new KnownColor(148, "Sienna");
    public static final KnownColor Silver = new KnownColor(149, "Silver");
    public static final KnownColor SkyBlue = new KnownColor(150, "SkyBlue");
    public static final KnownColor SlateBlue = new KnownColor(151, "SlateBlue");
    public static final KnownColor SlateGray = new KnownColor(152, "SlateGray");
    public static final KnownColor Snow = new KnownColor(153, "Snow");
    public static final KnownColor SpringGreen = new KnownColor(154, "SpringGreen");
    public static final KnownColor SteelBlue = new KnownColor(155, "SteelBlue");
    public static final KnownColor Tan = new KnownColor(156, "Tan");
    public static final KnownColor Teal = new KnownColor(157, "Teal");
    public static final KnownColor Thistle = new KnownColor(158, "Thistle");
    public static final KnownColor Tomato = new KnownColor(159, "Tomato");
    public static final KnownColor Turquoise = new KnownColor(160, "Turquoise");
    public static final KnownColor Violet = new KnownColor(161, "Violet");
    public static final KnownColor Wheat = new KnownColor(162, "Wheat");
    public static final KnownColor White = new KnownColor(163, "White");
    public static final KnownColor WhiteSmoke = new KnownColor(164, "WhiteSmoke");
    public static final KnownColor Yellow = new KnownColor(165, "Yellow");
    public static final KnownColor YellowGreen = new KnownColor(166, "YellowGreen");
    /**
     * The later system colors come after the web colors, 167 to 173, so the web colors keep their
     * numbers.
     */
    public static final KnownColor ButtonFace = new KnownColor(167, "ButtonFace");
    public static final KnownColor ButtonHighlight = new KnownColor(168, "ButtonHighlight");
    public static final KnownColor ButtonShadow = new KnownColor(169, "ButtonShadow");
    public static final KnownColor GradientActiveCaption = new KnownColor(170, "GradientActiveCaption");
    public static final KnownColor GradientInactiveCaption = new KnownColor(171, "GradientInactiveCaption");
    public static final KnownColor MenuBar = new KnownColor(172, "MenuBar");
    public static final KnownColor MenuHighlight = new KnownColor(173, "MenuHighlight");

    /**
     * Order here must match the numbers given above: VALUES[i].getEnumValue() equals i for all 174
     * entries, and valueOf relies on it. A new constant takes the next number, 174, and goes at
     * the end of this list; inserting it elsewhere would shift every later index and make valueOf
     * return the wrong constant. The array must also stay below the constants, because static
     * fields initialize in text order and an array built earlier would hold nulls.
     */
    private static final KnownColor[] VALUES = {
        ActiveBorder, ActiveCaption, ActiveCaptionText, AppWorkspace, Control, ControlDark,
        ControlDarkDark, ControlLight, ControlLightLight, ControlText, Desktop, GrayText,
        Highlight, HighlightText, HotTrack, InactiveBorder, InactiveCaption, InactiveCaptionText,
        Info, InfoText, Menu, MenuText, ScrollBar, Window, WindowFrame, WindowText, Transparent,
        AliceBlue, AntiqueWhite, Aqua, Aquamarine, Azure, Beige, Bisque, Black, BlanchedAlmond,
        Blue, BlueViolet, Brown, BurlyWood, CadetBlue, Chartreuse, Chocolate, Coral,
        CornflowerBlue, Cornsilk, Crimson, Cyan, DarkBlue, DarkCyan, DarkGoldenrod, DarkGray,
        DarkGreen, DarkKhaki, DarkMagenta, DarkOliveGreen, DarkOrange, DarkOrchid, DarkRed,
        DarkSalmon, DarkSeaGreen, DarkSlateBlue, DarkSlateGray, DarkTurquoise, DarkViolet,
        DeepPink, DeepSkyBlue, DimGray, DodgerBlue, Firebrick, FloralWhite, ForestGreen, Fuchsia,
        Gainsboro, GhostWhite, Gold, Goldenrod, Gray, Green, GreenYellow, Honeydew, HotPink,
        IndianRed, Indigo, Ivory, Khaki, Lavender, LavenderBlush, LawnGreen, LemonChiffon,
        LightBlue, LightCoral, LightCyan, LightGoldenrodYellow, LightGray, LightGreen, LightPink,
        LightSalmon, LightSeaGreen, LightSkyBlue, LightSlateGray, LightSteelBlue, LightYellow,
        Lime, LimeGreen, Linen, Magenta, Maroon, MediumAquamarine, MediumBlue, MediumOrchid,
        MediumPurple, MediumSeaGreen, MediumSlateBlue, MediumSpringGreen, MediumTurquoise,
        MediumVioletRed, MidnightBlue, MintCream, MistyRose, Moccasin, NavajoWhite, Navy, OldLace,
        Olive, OliveDrab, Orange, OrangeRed, Orchid, PaleGoldenrod, PaleGreen, PaleTurquoise,
        PaleVioletRed, PapayaWhip, PeachPuff, Peru, Pink, Plum, PowderBlue, Purple, Red, RosyBrown,
        RoyalBlue, SaddleBrown, Salmon, SandyBrown, SeaGreen, SeaShell, Sienna, Silver, SkyBlue,
        SlateBlue, SlateGray, Snow, SpringGreen, SteelBlue, Tan, Teal, Thistle, Tomato, Turquoise,
        Violet, Wheat, White, WhiteSmoke, Yellow, YellowGreen, ButtonFace, ButtonHighlight,
        ButtonShadow, GradientActiveCaption, GradientInactiveCaption, MenuBar, MenuHighlight
    };

    /**
     * A copy, so callers who sort or overwrite the returned array leave VALUES, and with it
     * valueOf, unchanged.
     */
    public static KnownColor[] values() {
        return VALUES.clone();
    }

    /**
     * The constant of that value; a value out of range gives null.
     */
    public static KnownColor valueOf(int value) {
        // Bounds are checked before indexing: valueOf(26) gives Transparent, valueOf(173)
        // MenuHighlight, and valueOf(-1) or valueOf(174) null rather than an
        // ArrayIndexOutOfBoundsException.
        return value >= 0 && value < VALUES.length ? VALUES[value] : null;
    }

    /**
     * There is no equals or hashCode override, so identity decides equality, which works because
     * each color has one instance.
     */
    @Override
    public String toString() {
        return name;
    }
}
