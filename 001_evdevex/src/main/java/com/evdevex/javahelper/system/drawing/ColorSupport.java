package com.evdevex.javahelper.system.drawing;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

/**
 * {@code ColorSupport} class creates color with RGB or standard color sets.
 */
public final class ColorSupport {
    //Empty Color Support
    public static final ColorSupport Empty = new ColorSupport();

    /**
     * Enum Value for Transparent.
     */
    public static ColorSupport getTransparent(){
        // Each getter of this kind builds a new instance, so compare colors with equals or
        // opEquality, not ==.
        return new ColorSupport(KnownColor.Transparent);
    }

    public static Object intializeStructArray(int row, int col){
        if(col != 0){
            ColorSupport[][] modevalue = new ColorSupport[row][col];
            for (int i = 0; i < row; i++){
                for (int j = 0; j < col; j++) {
                    modevalue[i][j] = new ColorSupport();
                }
            }
            return modevalue;
        }
        else{
            ColorSupport[] modevalue = new ColorSupport[row];
            for (int i = 0; i < row; i++){
                modevalue[i] = new ColorSupport();
            }
            return modevalue;
        }
    }

    /**
     * Enum Value for AliceBlue.
     */
    public static ColorSupport getAliceBlue(){
        return new ColorSupport(KnownColor.AliceBlue);
    }

    /**
     * Enum Value for AntiqueWhite.
     */
    public static ColorSupport getAntiqueWhite(){
        return new ColorSupport(KnownColor.AntiqueWhite);
    }

    /**
     * Enum Value for Aqua.
     */
    public static ColorSupport getAqua() {
        return new ColorSupport(KnownColor.Aqua);
    }

    /**
     * Enum Value for Aquamarine.
     */
    public static ColorSupport getAquamarine(){
        return new ColorSupport(KnownColor.Aquamarine);
    }

    /**
     * Enum Value for Azure.
     */
    public static ColorSupport getAzure(){
        return new ColorSupport(KnownColor.Azure);
    }

    /**
     * Enum Value for Beige.
     */
    public static ColorSupport getBeige() {
        return new ColorSupport(KnownColor.Beige);
    }

    /**
     * Enum Value for Bisque.
     */
    public static ColorSupport getBisque(){
        return new ColorSupport(KnownColor.Bisque);
    }

    /**
     * Enum Value for Black.
     */
    public static ColorSupport getBlack() {
        return new ColorSupport(KnownColor.Black);
    }

    /**
     * Enum Value for BlanchedAlmond.
     */
    public static ColorSupport getBlanchedAlmond() {
        return new ColorSupport(KnownColor.BlanchedAlmond);
    }

    /**
     * Enum Value for Blue.
     */
    public static ColorSupport getBlue() {
        return new ColorSupport(KnownColor.Blue);
    }

    /**
     * Enum Value for BlueViolet.
     */
    public static ColorSupport getBlueViolet() {
        return new ColorSupport(KnownColor.BlueViolet);
    }

    /**
     * Enum Value for Brown.
     */
    public static ColorSupport getBrown() {
        return new ColorSupport(KnownColor.Brown);
    }

    /**
     * Enum Value for BurlyWood.
     */
    public static ColorSupport getBurlyWood() {
        return new ColorSupport(KnownColor.BurlyWood);
    }

    /**
     * Enum Value for CadetBlue.
     */
    public static ColorSupport getCadetBlue() {
        return new ColorSupport(KnownColor.CadetBlue);
    }

    /**
     * Enum Value for Chartreuse.
     */
    public static ColorSupport getChartreuse(){
        return new ColorSupport(KnownColor.Chartreuse);
    }

    /**
     * Enum Value for Chocolate.
     */
    public static ColorSupport getChocolate(){
        return new ColorSupport(KnownColor.Chocolate);
    }

    /**
     * Enum Value for Coral.
     */
    public static ColorSupport getCoral() {
        return new ColorSupport(KnownColor.Coral);
    }

    /**
     * Enum Value for CornflowerBlue.
     */
    public static ColorSupport getCornflowerBlue(){
        return new ColorSupport(KnownColor.CornflowerBlue);
    }

    /**
     * Enum Value for Cornsilk.
     */
    public static ColorSupport getCornsilk() {
        return new ColorSupport(KnownColor.Cornsilk);
    }

    /**
     * Enum Value for Crimson.
     */
    public static ColorSupport getCrimson() {
        return new ColorSupport(KnownColor.Crimson);
    }

    /**
     * Enum Value for Cyan.
     */
    public static ColorSupport getCyan() {
        return new ColorSupport(KnownColor.Cyan);
    }

    /**
     * Enum Value for DarkBlue.
     */
    public static ColorSupport getDarkBlue() {
        return new ColorSupport(KnownColor.DarkBlue);
    }

    /**
     * Enum Value for DarkCyan.
     */
    public static ColorSupport getDarkCyan() {
        return new ColorSupport(KnownColor.DarkCyan);
    }

    /**
     * Enum Value for DarkGoldenrod.
     */
    public static ColorSupport getDarkGoldenrod() {
        return new ColorSupport(KnownColor.DarkGoldenrod);
    }

    /**
     * Enum Value for DarkGray.
     */
    public static ColorSupport getDarkGray() {
        return new ColorSupport(KnownColor.DarkGray);
    }

    /**
     * Enum Value for DarkGreen.
     */
    public static ColorSupport getDarkGreen() {
        return new ColorSupport(KnownColor.DarkGreen);
    }

    /**
     * Enum Value for DarkKhaki.
     */
    public static ColorSupport getDarkKhaki() {
        return new ColorSupport(KnownColor.DarkKhaki);
    }

    /**
     * Enum Value For DarkMagenta.
     */
    public static ColorSupport getDarkMagenta() {
        return new ColorSupport(KnownColor.DarkMagenta);
    }

    /**
     * Enum Value For DarkOliveGreen.
     */
    public static ColorSupport getDarkOliveGreen() {
        return new ColorSupport(KnownColor.DarkOliveGreen);
    }

    /**
     * Enum Value For DarkOrange.
     */
    public static ColorSupport getDarkOrange() {
        return new ColorSupport(KnownColor.DarkOrange);
    }

    /**
     * Enum Value For DarkOrchid.
     */
    public static ColorSupport getDarkOrchid() {
        return new ColorSupport(KnownColor.DarkOrchid);
    }

    /**
     * Enum Value For DarkRed.
     */
    public static ColorSupport getDarkRed() {
        return new ColorSupport(KnownColor.DarkRed);
    }

    /**
     * Enum Value For DarkSalmon.
     */
    public static ColorSupport getDarkSalmon() {
        return new ColorSupport(KnownColor.DarkSalmon);
    }

    /**
     * Enum Value For DarkSeaGreen.
     */
    public static ColorSupport getDarkSeaGreen() {
        return new ColorSupport(KnownColor.DarkSeaGreen);
    }

    /**
     * Enum Value For DarkSlateBlue.
     */
    public static ColorSupport getDarkSlateBlue() {
        return new ColorSupport(KnownColor.DarkSlateBlue);
    }

    /**
     * Enum Value For DarkSlateGray.
     */
    public static ColorSupport getDarkSlateGray() {
        return new ColorSupport(KnownColor.DarkSlateGray);
    }

    /**
     * Enum Value For DarkTurquoise.
     */
    public static ColorSupport getDarkTurquoise() {
        return new ColorSupport(KnownColor.DarkTurquoise);
    }

    /**
     * Enum Value For DarkViolet.
     */
    public static ColorSupport getDarkViolet() {
        return new ColorSupport(KnownColor.DarkViolet);
    }

    /**
     * Enum Value For DeepPink.
     */
    public static ColorSupport getDeepPink() {
        return new ColorSupport(KnownColor.DeepPink);
    }

    /**
     * Enum Value For DeepSkyBlue.
     */
    public static ColorSupport getDeepSkyBlue() {
        return new ColorSupport(KnownColor.DeepSkyBlue);
    }

    /**
     * Enum Value For DimGray.
     */
    public static ColorSupport getDimGray() {
        return new ColorSupport(KnownColor.DimGray);
    }

    /**
     * Enum Value For DodgerBlue.
     */
    public static ColorSupport getDodgerBlue() {
        return new ColorSupport(KnownColor.DodgerBlue);
    }

    /**
     * Enum Value For Firebrick.
     */
    public static ColorSupport getFirebrick() {
        return new ColorSupport(KnownColor.Firebrick);
    }

    /**
     * Enum Value For FloralWhite.
     */
    public static ColorSupport getFloralWhite() {
        return new ColorSupport(KnownColor.FloralWhite);
    }

    /**
     * Enum Value For ForestGreen.
     */
    public static ColorSupport getForestGreen() {
        return new ColorSupport(KnownColor.ForestGreen);
    }

    /**
     * Enum Value For Fuchsia.
     */
    public static ColorSupport getFuchsia() {
        return new ColorSupport(KnownColor.Fuchsia);
    }

    /**
     * Enum Value For Gainsboro.
     */
    public static ColorSupport getGainsboro(){
        return new ColorSupport(KnownColor.Gainsboro);
    }

    /**
     * Enum Value For GhostWhite.
     */
    public static ColorSupport getGhostWhite() {
        return new ColorSupport(KnownColor.GhostWhite);
    }

    /**
     * Enum Value For Gold.
     */
    public static ColorSupport getGold(){
        return new ColorSupport(KnownColor.Gold);
    }

    /**
     * Enum Value For Goldenrod.
     */
    public static ColorSupport getGoldenrod(){
        return new ColorSupport(KnownColor.Goldenrod);
    }

    /**
     * Enum Value For Gray.
     */
    public static ColorSupport getGray() {
        return new ColorSupport(KnownColor.Gray);
    }

    /**
     * Enum Value For Green.
     */
    public static ColorSupport getGreen(){
        return new ColorSupport(KnownColor.Green);
    }

    /**
     * Enum Value For GreenYellow.
     */
    public static ColorSupport getGreenYellow(){
        return new ColorSupport(KnownColor.GreenYellow);
    }

    /**
     * Enum Value For Honeydew.
     */
    public static ColorSupport getHoneydew(){
        return new ColorSupport(KnownColor.Honeydew);
    }

    /**
     * Enum Value For HotPink.
     */
    public static ColorSupport getHotPink(){
        return new ColorSupport(KnownColor.HotPink);
    }

    /**
     * Enum Value For IndianRed.
     */
    public static ColorSupport getIndianRed(){
        return new ColorSupport(KnownColor.IndianRed);
    }

    /**
     * Enum Value For Indigo.
     */
    public static ColorSupport getIndigo(){
        return new ColorSupport(KnownColor.Indigo);
    }

    /**
     * Enum Value For Ivory.
     */
    public static ColorSupport getIvory(){
        return new ColorSupport(KnownColor.Ivory);
    }

    /**
     * Enum Value For Khaki.
     */
    public static ColorSupport getKhaki(){
        return new ColorSupport(KnownColor.Khaki);
    }

    /**
     * Enum Value For Lavender.
     */
    public static ColorSupport getLavender(){
        return new ColorSupport(KnownColor.Lavender);
    }

    /**
     * Enum Value For LavenderBlush.
     */
    public static ColorSupport getLavenderBlush(){
        return new ColorSupport(KnownColor.LavenderBlush);
    }

    /**
     * Enum Value For LawnGreen.
     */
    public static ColorSupport getLawnGreen(){
        return new ColorSupport(KnownColor.LawnGreen);
    }

    /**
     * Enum Value For LemonChiffon.
     */
    public static ColorSupport getLemonChiffon(){
        return new ColorSupport(KnownColor.LemonChiffon);
    }

    /**
     * Enum Value For LightBlue.
     */
    public static ColorSupport getLightBlue(){
        return new ColorSupport(KnownColor.LightBlue);
    }

    /**
     * Enum Value For LightCoral.
     */
    public static ColorSupport getLightCoral(){
        return new ColorSupport(KnownColor.LightCoral);
    }

    /**
     * Enum Value For LightCyan
     */
    public static ColorSupport getLightCyan(){
        return new ColorSupport(KnownColor.LightCyan);
    }

    /**
     * Enum Value For LightGoldenrodYellow.
     */
    public static ColorSupport getLightGoldenrodYellow(){
        return new ColorSupport(KnownColor.LightGoldenrodYellow);
    }

    /**
     * Enum Value For LightGreen.
     */
    public static ColorSupport getLightGreen(){
        return new ColorSupport(KnownColor.LightGreen);
    }

    /**
     * Enum Value For LightGray.
     */
    public static ColorSupport getLightGray(){
        return new ColorSupport(KnownColor.LightGray);
    }

    /**
     * Enum Value For LightPink.
     */
    public static ColorSupport getLightPink(){
        return new ColorSupport(KnownColor.LightPink);
    }

    /**
     * Enum Value For LightSalmon.
     */
    public static ColorSupport getLightSalmon(){
        return new ColorSupport(KnownColor.LightSalmon);
    }

    /**
     * Enum Value For LightSeaGreen.
     */
    public static ColorSupport getLightSeaGreen(){
        return new ColorSupport(KnownColor.LightSeaGreen);
    }

    /**
     * Enum Value For LightSkyBlue.
     */
    public static ColorSupport getLightSkyBlue(){
        return new ColorSupport(KnownColor.LightSkyBlue);
    }

    /**
     * Enum Value For LightSlateGray.
     */
    public static ColorSupport getLightSlateGray(){
        return new ColorSupport(KnownColor.LightSlateGray);
    }

    /**
     * Enum Value For LightSteelBlue.
     */
    public static ColorSupport getLightSteelBlue(){
        return new ColorSupport(KnownColor.LightSteelBlue);
    }

    /**
     * Enum Value For LightYellow.
     */
    public static ColorSupport getLightYellow(){
        return new ColorSupport(KnownColor.LightYellow);
    }

    /**
     * Enum Value For Lime.
     */
    public static ColorSupport getLime(){
        return new ColorSupport(KnownColor.Lime);
    }

    /**
     * Enum Value For LimeGreen.
     */
    public static ColorSupport getLimeGreen(){
        return new ColorSupport(KnownColor.LimeGreen);
    }

    /**
     * Enum Value For Linen.
     */
    public static ColorSupport getLinen(){
        return new ColorSupport(KnownColor.Linen);
    }

    /**
     * Enum Value For Magenta.
     */
    public static ColorSupport getMagenta(){
        return new ColorSupport(KnownColor.Magenta);
    }

    /**
     * Enum Value For Maroon.
     */
    public static ColorSupport getMaroon(){
        return new ColorSupport(KnownColor.Maroon);
    }

    /**
     * Enum Value For MediumAquamarine.
     */
    public static ColorSupport getMediumAquamarine(){
        return new ColorSupport(KnownColor.MediumAquamarine);
    }

    /**
     * Enum Value For MediumBlue.
     */
    public static ColorSupport getMediumBlue(){
        return new ColorSupport(KnownColor.MediumBlue);
    }

    /**
     * Enum Value For MediumOrchid.
     */
    public static ColorSupport getMediumOrchid(){
        return new ColorSupport(KnownColor.MediumOrchid);
    }

    /**
     * Enum Value For MediumPurple.
     */
    public static ColorSupport getMediumPurple(){
        return new ColorSupport(KnownColor.MediumPurple);
    }

    /**
     * Enum Value For MediumSeaGreen.
     */
    public static ColorSupport getMediumSeaGreen(){
        return new ColorSupport(KnownColor.MediumSeaGreen);
    }

    /**
     * Enum Value For MediumSlateBlue.
     */
    public static ColorSupport getMediumSlateBlue(){
        return new ColorSupport(KnownColor.MediumSlateBlue);
    }

    /**
     * Enum Value For MediumSpringGreen.
     */
    public static ColorSupport getMediumSpringGreen(){
        return new ColorSupport(KnownColor.MediumSpringGreen);
    }

    /**
     * Enum Value For MediumTurquoise.
     */
    public static ColorSupport getMediumTurquoise(){
        return new ColorSupport(KnownColor.MediumTurquoise);
    }

    /**
     * Enum Value For MediumVioletRed.
     */
    public static ColorSupport getMediumVioletRed(){
        return new ColorSupport(KnownColor.MediumVioletRed);
    }

    /**
     * Enum Value For MidnightBlue.
     */
    public static ColorSupport getMidnightBlue(){
        return new ColorSupport(KnownColor.MidnightBlue);
    }

    /**
     * Enum Value For MintCream.
     */
    public static ColorSupport getMintCream(){
        return new ColorSupport(KnownColor.MintCream);
    }

    /**
     * Enum Value For MistyRose.
     */
    public static ColorSupport getMistyRose(){
        return new ColorSupport(KnownColor.MistyRose);
    }

    /**
     * Enum Value For Moccasin.
     */
    public static ColorSupport getMoccasin(){
        return new ColorSupport(KnownColor.Moccasin);
    }

    /**
     * Enum Value For NavajoWhite.
     */
    public static ColorSupport getNavajoWhite(){
        return new ColorSupport(KnownColor.NavajoWhite);
    }

    /**
     * Enum Value For Navy.
     */
    public static ColorSupport getNavy(){
        return new ColorSupport(KnownColor.Navy);
    }

    /**
     * Enum Value For OldLace.
     */
    public static ColorSupport getOldLace(){
        return new ColorSupport(KnownColor.OldLace);
    }

    /**
     * Enum Value For Olive.
     */
    public static ColorSupport getOlive(){
        return new ColorSupport(KnownColor.Olive);
    }

    /**
     * Enum Value For OliveDrab.
     */
    public static ColorSupport getOliveDrab(){
        return new ColorSupport(KnownColor.OliveDrab);
    }

    /**
     * Enum Value For Orange.
     */
    public static ColorSupport getOrange(){
        return new ColorSupport(KnownColor.Orange);
    }

    /**
     * Enum Value For OrangeRed.
     */
    public static ColorSupport getOrangeRed(){
        return new ColorSupport(KnownColor.OrangeRed);
    }

    /**
     * Enum Value For Orchid.
     */
    public static ColorSupport getOrchid(){
        return new ColorSupport(KnownColor.Orchid);
    }

    /**
     * Enum Value For PaleGoldenrod.
     */
    public static ColorSupport getPaleGoldenrod(){
        return new ColorSupport(KnownColor.PaleGoldenrod);
    }

    /**
     * Enum Value For PaleGreen.
     */
    public static ColorSupport getPaleGreen(){
        return new ColorSupport(KnownColor.PaleGreen);
    }

    /**
     * Enum Value For PaleTurquoise.
     */
    public static ColorSupport getPaleTurquoise(){
        return new ColorSupport(KnownColor.PaleTurquoise);
    }

    /**
     * Enum Value For PaleVioletRed.
     */
    public static ColorSupport getPaleVioletRed(){
        return new ColorSupport(KnownColor.PaleVioletRed);
    }

    /**
     * Enum Value For PapayaWhip.
     */
    public static ColorSupport getPapayaWhip(){
        return new ColorSupport(KnownColor.PapayaWhip);
    }

    /**
     * Enum Value For PeachPuff.
     */
    public static ColorSupport getPeachPuff(){
        return new ColorSupport(KnownColor.PeachPuff);
    }

    /**
     * Enum Value For Peru.
     */
    public static ColorSupport getPeru(){
        return new ColorSupport(KnownColor.Peru);
    }

    /**
     * Enum Value For Pink.
     */
    public static ColorSupport getPink(){
        return new ColorSupport(KnownColor.Pink);
    }

    /**
     * Enum Value For Plum.
     */
    public static ColorSupport getPlum(){
        return new ColorSupport(KnownColor.Plum);
    }

    /**
     * Enum Value For PowderBlue.
     */
    public static ColorSupport getPowderBlue(){
        return new ColorSupport(KnownColor.PowderBlue);
    }

    /**
     * Enum Value For Purple.
     */
    public static ColorSupport getPurple(){
        return new ColorSupport(KnownColor.Purple);
    }

    /**
     * Enum Value For Red.
     */
    public static ColorSupport getRed(){
        return new ColorSupport(KnownColor.Red);
    }

    /**
     * Enum Value For RosyBrown.
     */
    public static ColorSupport getRosyBrown(){
        return new ColorSupport(KnownColor.RosyBrown);
    }

    /**
     * Enum Value For RoyalBlue.
     */
    public static ColorSupport getRoyalBlue(){
        return new ColorSupport(KnownColor.RoyalBlue);
    }

    /**
     * Enum Value For SaddleBrown.
     */
    public static ColorSupport getSaddleBrown(){
        return new ColorSupport(KnownColor.SaddleBrown);
    }

    /**
     * Enum Value For Salmon.
     */
    public static ColorSupport getSalmon(){
        return new ColorSupport(KnownColor.Salmon);
    }

    /**
     * Enum Value For SandyBrown.
     */
    public static ColorSupport getSandyBrown(){
        return new ColorSupport(KnownColor.SandyBrown);
    }

    /**
     * Enum Value For SeaGreen.
     */
    public static ColorSupport getSeaGreen(){
        return new ColorSupport(KnownColor.SeaGreen);
    }

    /**
     * Enum Value For SeaShell.
     */

    public static ColorSupport getSeaShell(){
        return new ColorSupport(KnownColor.SeaShell);
    }

    /**
     * Enum Value For Sienna.
     */
    public static ColorSupport getSienna(){
        return new ColorSupport(KnownColor.Sienna);
    }

    /**
     * Enum Value For Silver.
     */
    public static ColorSupport getSilver(){
        return new ColorSupport(KnownColor.Silver);
    }

    /**
     * Enum Value For SkyBlue.
     */
    public static ColorSupport getSkyBlue(){
        return new ColorSupport(KnownColor.SkyBlue);
    }

    /**
     * Enum Value For SlateBlue.
     */
    public static ColorSupport getSlateBlue(){
        return new ColorSupport(KnownColor.SlateBlue);
    }

    /**
     * Enum Value For SlateGray.
     */
    public static ColorSupport getSlateGray(){
       return new ColorSupport(KnownColor.SlateGray);
    }

    /**
     * Enum Value For Snow.
     */
    public static ColorSupport getSnow(){
        return new ColorSupport(KnownColor.Snow);
    }

    /**
     * Enum Value For SpringGreen.
     */
    public static ColorSupport getSpringGreen(){
        return new ColorSupport(KnownColor.SpringGreen);
    }

    /**
     * Enum Value For SteelBlue.
     */
    public static ColorSupport getSteelBlue() {
        return new ColorSupport(KnownColor.SteelBlue);
    }

    /**
     * Enum Value For Tan.
     */
    public static ColorSupport getTan(){
        return new ColorSupport(KnownColor.Tan);
    }

    /**
     * Enum Value For Teal.
     */
    public static ColorSupport getTeal(){
        return new ColorSupport(KnownColor.Teal);
    }

    /**
     * Enum Value For Thistle.
     */
    public static ColorSupport getThistle(){
        return new ColorSupport(KnownColor.Thistle);
    }

    /**
     * Enum Value For Tomato.
     */
    public static ColorSupport getTomato(){
        return new ColorSupport(KnownColor.Tomato);
    }

    /**
     * Enum Value For Turquoise.
     */
    public static ColorSupport getTurquoise(){
        return new ColorSupport(KnownColor.Turquoise);
    }

    /**
     * Enum Value For Violet.
     */
    public static ColorSupport getViolet(){
        return new ColorSupport(KnownColor.Violet);
    }

    /**
     * Enum Value For Wheat.
     */
    public static ColorSupport getWheat(){
        return new ColorSupport(KnownColor.Wheat);
    }

    /**
     * Enum Value For White.
     */
    public static ColorSupport getWhite(){
        return new ColorSupport(KnownColor.White);
    }

    /**
     * Enum Value For WhiteSmoke.
     */
    public static ColorSupport getWhiteSmoke(){
        return new ColorSupport(KnownColor.WhiteSmoke);
    }

    /**
     * Enum Value For Yellow.
     */
    public static ColorSupport getYellow(){
        return new ColorSupport(KnownColor.Yellow);
    }

    /**
     * Enum Value For YellowGreen.
     */
    public static ColorSupport getYellowGreen(){
        return new ColorSupport(KnownColor.YellowGreen);
    }

    /**
     * State Known Color Valid.
     */
    private static short StateKnownColorValid = 0x0001;

    /**
     * ARGB Value Valid.
     */
    private static short StateARGBValueValid = 0x0002;

    /**
     * ARGB Value Mask.
     */
    private static short StateValueMask = StateARGBValueValid;

    /**
     * Name Value Valid.
     */
    private static short StateNameValid = 0x0008;

    /**
     * Not Defined Value.
     */
    private static long NotDefinedValue = 0;

    /**
     * ARGB Alpha Shift.
     */
    private static final int ARGBAlphaShift = 24;

    /**
     * ARGB Red Shift.
     */
    private static final int ARGBRedShift = 16;

    /**
     * ARGB Green Shift.
     */
    private static final int ARGBGreenShift = 8;

    /**
     * ARGB Blue Shift.
     */
    private static final int ARGBBlueShift = 0;

    /**
     * state holds bit flags: 0x0001 for a known color, 0x0002 for an ARGB value and 0x0008 for a
     * name. State 0 marks an empty color, as produced by the no-argument constructor and by Empty.
     */
    private String name;
    private long value;
    private int knownColor;
    private short state;

    /**
     * Empty constructor
     */
    public ColorSupport() {
    }

    /**
     * Constructor with known color Enum values.
     *
     * @param knownColor - KnownColor enum
     */
    ColorSupport(KnownColor knownColor){
        this.value = 0;
        // Known colors keep value 0 and no name. Their ARGB value and name are looked up from
        // KnownColorTableSupport when read.
        this.state = ColorSupport.StateKnownColorValid;
        this.name = null;
        this.knownColor = knownColor.getEnumValue();
    }

    //Constructor with value, state, name and known color.
    private ColorSupport(long value, short state, String name, KnownColor knownColor) {
        this.value = value;
        this.state = state;
        this.name = name;
        // knownColor must not be null because its enum value is read here. Callers building plain
        // ARGB or name-only colors pass KnownColor.values()[0] for that reason.
        this.knownColor = knownColor.getEnumValue();
    }

    /**
     * Gets the red component value of this Color structure.
     *
     * @return Provides the red component value for this Color structure.
     */
    public byte getR() {
        // Returns a signed Java byte, so a red of 200 reads as -56. Callers that need 0 to 255
        // wrap it in Byte.toUnsignedInt, as the HSB methods do.
        return (byte) ((getValue() >> ARGBRedShift) & 0xFF);
    }

    /**
     * Gets the green component value of this Color structure.
     *
     * @return Provides the green component value for this Color structure.
     */
    public byte getG() {
        return (byte) ((getValue() >> ARGBGreenShift) & 0xFF);
    }

    /**
     * Gets the blue component value of this Color structure.
     *
     * @return Provides the blue component value for this Color structure.
     */
    public byte getB() {
        return (byte) ((getValue() >> ARGBBlueShift) & 0xFF);
    }

    /*
     *   Retrieve the value of the alpha component of the ARGB value.
     */
    public byte getA() {
        return (byte) ((getValue() >> ARGBAlphaShift) & 0xFF);
    }

    /*
     * Indicates whether the value of this Color is the predefined color specified by the KnownColor enumeration.
     *
     */
    public boolean getIsKnownColor() {
        return ((state & ColorSupport.StateKnownColorValid) != 0);
    }

    /*
     * Specifies whether the current ColorSupport is uninitialized.
     */
    public boolean getIsEmpty() {
        // Only a color with no flag set counts as empty. Name-only colors from fromName and
        // fromArgb(0) are not empty even though their value is 0.
        return (state == 0);
    }

    /*
     * Indicates whether this ColorSupport has a name or knownColor property.
     */
    public boolean getIsNamedColor() {
        return ((state & ColorSupport.StateNameValid) != 0) || getIsKnownColor();
    }


    /*
     * Indicates if this ColorSupport is a system color.
     */
    public boolean getIsSystemColor() {
        // System colors lie at or below WindowText or above YellowGreen in KnownColor. The named
        // web colors fill the range between, so only known colors in that range return false here.
        return getIsKnownColor() && (knownColor <= KnownColor.WindowText.getEnumValue() || knownColor > KnownColor.YellowGreen.getEnumValue());
    }

    /*
     * Returns the name and ARGB values of the current ColorSupport as a string.
     */
    private String getNameAndARGBValue() throws Exception{
        // Formats with the current culture's Locale. The channels are signed bytes, so 255 prints
        // as -1.
        return String.format(CultureInfoSupport.getCurrentCulture().getLocale(), "{Name=%1$s, ARGB=(%2$s, %3$s, %4$s, %5$s)}", this.getName(), this.getA(), this.getR(), this.getG(), this.getB()) ;
    }

    public String getName() throws Exception {
        // Name priority is an explicit name, then the known color's table name, then the enum
        // constant name, and last the value in lowercase hex without leading zeros. For example,
        // 0xFF102030 gives "ff102030" and an empty color gives "0".
        if((state & ColorSupport.StateNameValid) != 0){
            return name;
        }

        if(getIsKnownColor()){
            String tablename = (KnownColorTableSupport.knownColorToName(KnownColor.valueOf(knownColor)));
            if(tablename != null){
                return tablename;
            }
            else{
                // Indexes values() by the stored enum value, so that value must equal the
                // constant's ordinal. Otherwise this throws ArrayIndexOutOfBoundsException or
                // names a different constant.
                return KnownColor.values()[knownColor].toString();
            }
        }

        return Long.toHexString(value);
    }
    private long getValue(){
        // A stored ARGB value wins, then the known-color table, and otherwise 0. Known colors
        // store 0 in value, so their channels come from the table on every call.
        if((state & ColorSupport.StateValueMask) != 0){
            return value;
        }

        if(getIsKnownColor()){
            return KnownColorTableSupport.knownColorToArgb(KnownColor.valueOf(knownColor));
        }

        return ColorSupport.NotDefinedValue;
    }
    private static void checkColorRange(int color, String name){
        // Accepts 0 to 255 inclusive; anything else throws IllegalArgumentException with no
        // message.
        if(color < 0 || color > 255){
            throw new IllegalArgumentException();
        }
    }

    private static long makeArgb(short alpha, short red, short green, short blue){
        // The short channels are promoted to int before shifting, so an alpha of 128 or more sets
        // the int sign bit. Masking with 0xFFFFFFFFL keeps the long result between 0 and 2^32-1.
        // Example: alpha 255, red 0x10, green 0x20 and blue 0x30 give 0xFF102030, which is
        // 4278198320.
        return (((red << ARGBRedShift) | (green << ARGBGreenShift) | (blue << ARGBBlueShift) | (alpha << ARGBAlphaShift)) & 0xFFFFFFFFL );
    }

    public static ColorSupport fromArgb(int argb)
    {
        // Alpha sits in bits 24-31, red in 16-23, green in 8-15 and blue in 0-7, so 0x80FF0000
        // reads back as A 0x80, R 0xFF, G 0 and B 0. KnownColor.values()[0] only fills the
        // constructor's non-null argument. The state carries no known-color bit, so this color is
        // not reported as known.
        return new ColorSupport(((argb) & 0xFFFFFFFFL), ColorSupport.StateARGBValueValid, null, KnownColor.values()[0]);
    }

    public static ColorSupport fromArgb(int alpha, int red, int green, int blue)
    {
        // Each channel keeps only its low 8 bits before the checks. For example, 300 becomes 44
        // and -1 becomes 255, so the range checks below always see values from 0 to 255.
        alpha = Byte.toUnsignedInt((byte) alpha);
        red = Byte.toUnsignedInt((byte) red);
        green = Byte.toUnsignedInt((byte) green);
        blue = Byte.toUnsignedInt((byte) blue);
        ColorSupport.checkColorRange(alpha, "alpha");
        ColorSupport.checkColorRange(red, "red");
        ColorSupport.checkColorRange(green, "green");
        ColorSupport.checkColorRange(blue, "blue");

        return new ColorSupport(makeArgb((short) alpha, (short) red, (short) green, (short) blue), ColorSupport.StateARGBValueValid, null, KnownColor.values()[0]);
    }

    public static ColorSupport fromArgb(int alpha, ColorSupport baseColor)
    {

        // Unlike the four-channel overload, alpha is not truncated first, so 256 or -1 throws
        // IllegalArgumentException. The base color's name and known-color status are dropped, and
        // the result is a plain ARGB color. A null baseColor throws NullPointerException.
        ColorSupport.checkColorRange(alpha, "alpha");
        return new ColorSupport(makeArgb((short) alpha, (short) Byte.toUnsignedInt(baseColor.getR()), (short) Byte.toUnsignedInt(baseColor.getG()), (short) Byte.toUnsignedInt(baseColor.getB())), ColorSupport.StateARGBValueValid, null, KnownColor.values()[0]);
    }

    public static ColorSupport fromArgb(int red, int green, int blue)
    {
        // Alpha 255 makes the color fully opaque. The other channels get the same low-byte
        // truncation as the four-argument overload.
        return fromArgb(255, red, green, blue);
    }

    public static ColorSupport fromKnownColor(KnownColor color) throws Exception{
        // Known colors from ActiveBorder through MenuHighlight, both ends included, are built
        // directly. Any other constant is resolved through fromName using its enum name.
        if(isEnumValid(color, color.getEnumValue(), KnownColor.ActiveBorder.getEnumValue(), KnownColor.MenuHighlight.getEnumValue())){
            return new ColorSupport(color);
        }
        return fromName(color.toString());
    }

    public static boolean isEnumValid(KnownColor enumValue, int value, int minValue, int maxValue){
       // Both bounds are inclusive.
       boolean valid = value >= minValue && value <= maxValue;
       return valid;
    }

    public static ColorSupport fromName(String name) throws Exception{
        Object color = ColorConverterSupport.fromKnownColor(name);
        if(color != null){
            return ((ColorSupport) color);
        }
        // When no known color matches, the result carries only the name: state StateNameValid and
        // value 0. So getIsNamedColor is true, getIsKnownColor is false, and every channel reads
        // 0.
        return new ColorSupport(NotDefinedValue, StateNameValid, name, KnownColor.values()[0]);
    }

    /**
     * Gets hue-saturation-brightness (HSB) brightness value for this Color structure.
     *
     * @return Returns the brightness of this Color. The brightness ranges from 0.0 through 1.0, where 0.0 represents black and 1.0 represents white.
     */
    public float getBrightness() {
        // This is the HSL lightness (max + min) / 2, not the largest channel. Pure red (255,0,0)
        // gives 0.5, white gives 1.0 and black gives 0.0.
        float r = Byte.toUnsignedInt(this.getR()) / 255f;
        float g = Byte.toUnsignedInt(this.getG()) / 255f;
        float b = Byte.toUnsignedInt(this.getB()) / 255f;

        float max = r, min = r;

        if (g > max) max = g;
        if (b > max) max = b;

        if (g < min) min = g;
        if (b < min) min = b;

        return (max + min) / 2;
    }

    public float getHue() {
        // Grays (R = G = B) return 0 early, because there d would be 0 and the divisions below
        // would give NaN. Comparing the signed bytes is enough here since only equality is tested.
        if (this.getR() == this.getG() && this.getG() == this.getB()) {
            return 0.0f;
        }
        float r = Byte.toUnsignedInt(this.getR()) / 255f;
        float g = Byte.toUnsignedInt(this.getG()) / 255f;
        float b = Byte.toUnsignedInt(this.getB()) / 255f;

        float h = 0;
        float max = r, min = r;
        float d;

        if (g > max) max = g;
        if (b > max) max = b;

        if (g < min) min = g;
        if (b < min) min = b;

        d = max - min;

        // Ties go to red first, then green. Example (255,128,0): d = 1 and h = 0.502, which times
        // 60 is about 30.1 degrees. (255,0,128) gives -30.1, which the wrap below turns into about
        // 329.9.
        if (r == max)
            h = (g - b) / d;
        else if (g == max)
            h = 2 + (b - r) / d;
        else if (b == max)
            h = 4 + (r - g) / d;
        h *= 60;
        if (h < 0.0)
            h += 360;
        return h;
    }

    public float getSaturation() {
        float r = Byte.toUnsignedInt(this.getR()) / 255f;
        float g = Byte.toUnsignedInt(this.getG()) / 255f;
        float b = Byte.toUnsignedInt(this.getB()) / 255f;

        float s, l;
        float max = r, min = r;

        if (g > max) max = g;
        if (b > max) max = b;

        if (g < min) min = g;
        if (b < min) min = b;

        // Lightness
        l = (max + min) / 2;

        // Saturation
        if (max == min) {
            // Grays have no saturation. This branch also keeps the divisions below from dividing
            // by zero for black (max + min = 0) and white (2 - max - min = 0).
            s = 0.0f;
        }
        else {
            // HSL saturation divides by max + min up to lightness 0.5 and by 2 - max - min above
            // it. Example (200,100,100): l is about 0.588, so s is about 0.392 / 0.824, roughly
            // 0.476.
            if (l <= .5) {
                s = (max - min) / (max + min);
            }
            else {
                s = (max - min) / (2 - max - min);
            }
        }
        return s;
    }

    public int toArgb()
    {
        // The cast keeps only the low 32 bits, so 4278198320 (0xFF102030) comes back as -16768976,
        // the usual signed packed ARGB int.
        return (int) this.getValue();
    }

    /**
     * Uses the same rule as getName: knownColor is an ordinal index into values(). For ARGB and
     * name-only colors it holds the value of values()[0].
     */
    KnownColor toKnownColor(){
        return KnownColor.values()[knownColor];
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.getClass().getSimpleName());
        sb.append(" [");
        // Name-valid and known-color states both print getName(). An exception there is printed,
        // and the output keeps only the class name and brackets. Only a color with none of the
        // three flags prints "Empty".
        if ((state & ColorSupport.StateNameValid) != 0){
            try{
                sb.append(this.getName());
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else if((state & ColorSupport.StateKnownColorValid) != 0){
            try{
                sb.append(this.getName());
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        else if((state & ColorSupport.StateValueMask) != 0){
            // ARGB colors print signed bytes, so an alpha of 255 shows as A=-1.
            sb.append("A=");
            sb.append(this.getA());
            sb.append(", R=");
            sb.append(this.getR());
            sb.append(", G=");
            sb.append(this.getG());
            sb.append(", B=");
            sb.append(this.getB());
        }
        else{
            sb.append("Empty");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Tests whether two specified Color structures have equivalent values.
     *
     * @param left The ColorSupport that is to the left of the equality operator.
     * @param right The ColorSupport that is to the right of the equality operator.
     *
     * @return true if the two ColorSupport structures have equivalent values; otherwise, false.
     */
    public static boolean opEquality(ColorSupport left, ColorSupport right){
        // Names are compared only when both sides have one. If either name is null, equal value,
        // state and known color are enough. A null argument throws NullPointerException.
        if(left.value == right.value && left.state == right.state && left.knownColor == right.knownColor){
            if(left.name != null && right.name != null) {
                return left.name.equals(right.name);
            }
            return true;
        }
        return false;
    }
    /**
     * Tests whether two specified Color structures are different.
     *
     * @param left The ColorSupport that is to the left of the inequality operator.
     * @param right The ColorSupport that is to the right of the inequality operator.
     *
     * @return true if the two ColorSupport structures are different; otherwise, false.
     */
    public static boolean opInequality(ColorSupport left, ColorSupport right){
        // opEquality only reads fields, so the result is the same as negating it on the original
        // arguments.
        return !opEquality(left.clone(), right.clone());
    }

    /*
     * Tests whether the specified object is a ColorSupport structure and is equivalent to this Color structure.
     */
    @Override
    public boolean equals(Object obj){
        if (obj instanceof ColorSupport) {
            ColorSupport right = (ColorSupport) obj;
            // Checks the same three fields that hashCode uses, then compares the names through
            // getName. If getName throws, including a NullPointerException from a null name, the
            // catch falls through to comparing the stored names. That comparison gives false when
            // either stored name is null.
            if (this.value == right.value && (this.state == right.state) && (this.knownColor == right.knownColor)) {
                try{
                    String colorName = getName() != null ? getName() : null;
                    String rightColorName = right.getName() != null ? right.getName() : null;
                    if (colorName.equals(rightColorName)) {
                        return true;
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
                if (this.name != null && right.name != null) {
                    return this.name.equals(right.name);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Returns a hash code for this Color structure.
     *
     * @return An integer value that specifies the hash code for this Color.
     */
    @Override
    public int hashCode(){
        // Uses only value, state and knownColor, the fields equals requires to match, so equal
        // colors hash alike. The name does not contribute.
        return (new Long(this.value).hashCode()) ^ (new Short(this.state).hashCode()) ^ (new Integer(this.knownColor).hashCode());
    }

    @Override
    public ColorSupport clone(){
        // A field-by-field copy made without super.clone. The name String reference is shared, not
        // copied.
        ColorSupport varCopy = new ColorSupport();
        varCopy.name = this.name;
        varCopy.value = this.value;
        varCopy.knownColor = this.knownColor;
        varCopy.state = this.state;

        return varCopy;
    }
}
