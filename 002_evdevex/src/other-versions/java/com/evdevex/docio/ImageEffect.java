/*
 * Holds the settings of one image effect. Numeric effect settings and the background removal
 * rectangle live in one lazily created dictionary keyed by small integer constants, and foreground
 * and background vertex lists plus a background removal flag are kept in fields. Each float setter
 * checks its own inclusive range, throws ArgumentException when the value falls outside it, and
 * then stores the value through setKeyValue and set. Each float getter reads the dictionary entry
 * back and converts it with ObjectSupport.ObjectToPrimitive. The constructor seeds the color
 * temperature and saturation, close empties the collections that hold data, and clone builds a
 * copy with its own dictionary and vertex lists.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;

import java.util.Map;

/**
 * Cloneable is implemented so that the clone override can start from super.clone, which copies
 * every field, including the collection references, before they are replaced with copies.
 */
class ImageEffect implements Cloneable{

    /**
     * Created on first read by getForegroundVertices. It can also be set to any list, or to null,
     * through the setter, and close sets it back to null when it holds points.
     */
    private ListSupport<PointFSupport> m_foregroundVertices;
    /**
     * Follows the same lifecycle as the foreground list. It is created on first read, can be
     * replaced or nulled by its setter, and is dropped by close only when it is non-empty.
     */
    private ListSupport<PointFSupport> m_backgroundVertices;
    /**
     * Maps each key constant, widened to int, to a boxed Float for the numeric settings or to a
     * TileRectangle for the background removal key. It stays null until getPropertiesHash first
     * runs, and the constructor already triggers that through its two setter calls.
     */
    private DictionarySupport<Integer, Object> m_propertiesHash;
    /**
     * This flag is only read and written through its own getter and setter. Nothing shown ties it
     * to the vertex lists or to the rectangle entry.
     */
    private boolean m_hasBackgroundRemoval;

    /**
     * All key constants run from 0 to 50 with no gaps or repeats. Because none is negative,
     * Byte.toUnsignedInt returns the same number: key 7 becomes the int 7. Keys above 127 would
     * need that conversion, because a byte would otherwise read them as negative.
     */
    static final byte SharpenAmountKey = 0;

    static final byte ColorTempratureKey = 1;

    static final byte SaturationKey = 2;

    static final byte BrightnessKey = 3;

    static final byte ContrastKey = 4;

    static final byte PencilSizeKey = 5;

    static final byte TransparencyKey = 6;

    static final byte BlurRadiusKey = 7;

    static final byte CementTransparencyKey = 8;

    static final byte CementCrackingKey = 9;

    static final byte ChalkSketchTransparencyKey = 10;

    static final byte ChalkSketchPressureKey = 11;

    static final byte CrisscrossEtchingTransparencyKey = 12;

    static final byte CrisscrossEtchingPressureKey = 13;

    static final byte CutoutTransparencyKey = 14;

    static final byte CutoutShadesKey = 15;

    static final byte GrainTransparencyKey = 16;

    static final byte GrainSizeKey = 17;

    static final byte GlassTransparencyKey = 18;

    static final byte GlassScalingKey = 19;

    static final byte GlowDiffusedTransparencyKey = 20;

    static final byte GlowDiffusedIntensityKey = 21;

    static final byte GlowEdgesTransparencyKey = 22;

    static final byte GlowEdgesSmoothnessKey = 23;

    static final byte LightScreenTransparencyKey = 24;

    static final byte LightScreenGridKey = 25;

    static final byte LineDrawingTransparencyKey = 26;

    static final byte LineDrawingPensilSizeKey = 27;

    static final byte MarkerTransparencyKey = 28;

    static final byte MarkerSizeKey = 29;

    static final byte MosiaicBubbleTransparencyKey = 30;

    static final byte MosiaicBubblePressureKey = 31;

    static final byte StrokeTransparencyKey = 32;

    static final byte StrokeIntensityKey = 33;

    static final byte BrushTransparencyKey = 34;

    static final byte BrushSizeKey = 35;

    static final byte PastelTransparencyKey = 36;

    static final byte PastelSizeKey = 37;

    static final byte PencilGrayScaleTransparencyKey = 38;

    static final byte PencilGrayScaleSizeKey = 39;

    static final byte PencilSketchTransparencyKey =40;

    static final byte PencilSketchSizeKey = 41;

    static final byte PhotocopyTransparencyKey = 42;

    static final byte PhotocopySizeKey = 43;

    static final byte PlasticWrapTransparencyKey = 44;

    static final byte PlasticWrapSmoothnessKey = 45;

    static final byte TexturizerTransparencyKey = 46;

    static final byte TexturizerSizeKey = 47;

    static final byte SpongeTransparencyKey = 48;

    static final byte SpongeBrushSizeKey = 49;

    /**
     * This is the only key whose value is an object and not a float. getBackgroundRemovalRectangle
     * creates the entry on demand and repairs it if it holds something else.
     */
    static final byte BackgroundRemovalRectangleKey = 50;

    /**
     * Controls the amount (percentage) of the effect.
     */
    float getSharpenAmount() throws Exception
    {
        // The dictionary lookup returns Object. ObjectSupport.ObjectToPrimitive with the type name
        // "float" converts it, and the cast unboxes the result. Every other float getter in this
        // class follows this same pattern with its own key.
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.SharpenAmountKey)), "float");
    }

    float setSharpenAmount(float value) throws Exception
    {
        // Both bounds are inclusive, so -100000 and 100000 are both accepted. The bounds are 1000
        // times the percentages named in the message, so the message's 100% is the value 100000
        // and 50% would be 50000.
        if ((value < -100000) || (value > 100000))
            throw new ArgumentException("Sharpen Amount should be between -100% to 100%");
        // Autoboxes the float to Float. Any earlier value under the same key is overwritten.
        setKeyValue( Byte.toUnsignedInt(ImageEffect.SharpenAmountKey), value);
        // The returned value is the argument itself, so callers can chain or assign it. Rejected
        // values never reach this line because the exception exits first.
        return value;
    }

    /**
     * Represents the temperature setting for the color.
     */
    float getColorTemprature() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.ColorTempratureKey)), "float");
    }

    float setColorTemprature(float value) throws Exception
    {
        // This range uses raw units with no thousand-times scaling. The constructor's value of
        // 6500 falls inside it, while 1499 or 11501 throw an exception.
        if ((value < 1500) || (value > 11500))
            throw new ArgumentException("ColorTemprature should be between 1500 to 11500");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.ColorTempratureKey), value);
        return value;
    }

    /**
     * Controls the amount (percentage) of the vividness.
     */
    float getSaturation() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.SaturationKey)), "float");
    }

    float setSaturation(float value) throws Exception
    {
        // The upper bound of 400000 corresponds to the message's 400%. The constructor's default
        // of 100000 therefore stands for 100%, and negative values are rejected.
        if ((value < 0) || (value > 400000))
            throw new ArgumentException("Saturation should be between 0% to 400%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.SaturationKey), value);
        return value;
    }

    /**
     * Controls the amount (percentage) of the lightness.
     */
    float getBrightness() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.BrightnessKey)), "float");
    }

    float setBrightness(float value) throws Exception
    {
        // Same scaled range as sharpen amount. A value of -100000 gives full negative brightness
        // and passes the check.
        if ((value < -100000) || (value > 100000))
            throw new ArgumentException("Brightness should be between -100% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.BrightnessKey), value);
        return value;
    }

    /**
     * Controls the amount (percentage) of the contrast.
     */
    float getContrast() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.ContrastKey)), "float");
    }

    float setContrast(float value) throws Exception
    {
        // Same inclusive scaled range as brightness and sharpen amount.
        if ((value < -100000) || (value > 100000))
            throw new ArgumentException("Contrast should be between -100% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.ContrastKey), value);
        return value;
    }

    /**
     * Specifies the blur radius.
     */
    float getBlurRadius() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.BlurRadiusKey)), "float");
    }

    float setBlurRadius(float value) throws Exception
    {
        // Blur radius is not scaled. Valid values are 0 through 100, so 150 throws even though a
        // percent-style setter would accept it.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Blur radius should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.BlurRadiusKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getCementTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.CementTransparencyKey)), "float");
    }

    float setCementTransparency(float value) throws Exception
    {
        // Every transparency setter in this class uses the same scaled range, 0 through 100000,
        // which the messages call 0% through 100%.
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Cement transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.CementTransparencyKey), value);
        return value;
    }

    /**
     * Controls the space between cracks.
     */
    float getCementCracking() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.CementCrackingKey)), "float");
    }

    float setCementCracking(float value) throws Exception
    {
        // This is a plain-unit range of 0 to 100. Because the parameter is a float, fractional
        // values such as 12.5 pass.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Cement space cracking should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.CementCrackingKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getChalkSketchTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.ChalkSketchTransparencyKey)), "float");
    }

    float setChalkSketchTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Chalk Sketch transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.ChalkSketchTransparencyKey), value);
        return value;
    }

    /**
     * Specify the amount of pressure which is used in the effect.
     */
    float getChalkSketchPressure() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.ChalkSketchPressureKey)), "float");
    }

    float setChalkSketchPressure(float value) throws Exception
    {
        // The narrowest pressure range in the class. 4 is accepted, 4.01 throws.
        if ((value < 0) || (value > 4))
            throw new ArgumentException("Chalk Sketch Pressure should be between 0 to 4");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.ChalkSketchPressureKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getCrisscrossEtchingTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.CrisscrossEtchingTransparencyKey)), "float");
    }

    float setCrisscrossEtchingTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Crisscross Etching Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.CrisscrossEtchingTransparencyKey), value);
        return value;
    }

    /**
     * Specify the amount of pressure which is used in the effect.
     */
    float getCrisscrossEtchingPressure() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.CrisscrossEtchingPressureKey)), "float");
    }

    float setCrisscrossEtchingPressure(float value) throws Exception
    {
        // Unlike chalk sketch pressure, this range goes up to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Crisscross Etching Pressure should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.CrisscrossEtchingPressureKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getCutoutTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.CutoutTransparencyKey)), "float");
    }

    float setCutoutTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Cutout Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.CutoutTransparencyKey), value);
        return value;
    }

    /**
     * Controls the number of shades of the effect.
     */
    float getCutoutShades() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.CutoutShadesKey)), "float");
    }

    float setCutoutShades(float value) throws Exception
    {
        // The range is 0 to 6, and fractions are not rejected, so 2.5 passes the check.
        if ((value < 0) || (value > 6))
            throw new ArgumentException("Cutout shades should be between 0 to 6");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.CutoutShadesKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getGrainTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.GrainTransparencyKey)), "float");
    }

    float setGrainTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Grain Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.GrainTransparencyKey), value);
        return value;
    }

    /**
     * Controls the grain size.
     */
    float getGrainSize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.GrainSizeKey)), "float");
    }

    float setGrainSize(float value) throws Exception
    {
        // Plain-unit range of 0 to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Grain Size should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.GrainSizeKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getGlassTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.GlassTransparencyKey)), "float");
    }

    float setGlassTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Glass Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.GlassTransparencyKey), value);
        return value;
    }

    /**
     * Controls the scaling factor of Glass effect.
     */
    float getGlassScaling() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.GlassScalingKey)), "float");
    }

    float setGlassScaling(float value) throws Exception
    {
        // Plain-unit range of 0 to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Glass Scaling should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.GlassScalingKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getGlowDiffusedTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.GlowDiffusedTransparencyKey)), "float");
    }

    float setGlowDiffusedTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Glow Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.GlowDiffusedTransparencyKey), value);
        return value;
    }

    /**
     * Controls the intensity of the glow effect.
     */
    float getGlowDiffusedIntensity() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.GlowDiffusedIntensityKey)), "float");
    }

    float setGlowDiffusedIntensity(float value) throws Exception
    {
        // Range of 0 to 10. A value of 10 passes, and 10.5 throws.
        if ((value < 0) || (value > 10))
            throw new ArgumentException("Glow Scaling should be between 0 to 10");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.GlowDiffusedIntensityKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getGlowEdgesTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.GlowEdgesTransparencyKey)), "float");
    }

    float setGlowEdgesTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Glow edges Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.GlowEdgesTransparencyKey), value);
        return value;
    }

    /**
     * Controls the smoothing factor of the glow edges effect.
     */
    float getGlowEdgesSmoothness() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.GlowEdgesSmoothnessKey)), "float");
    }

    float setGlowEdgesSmoothness(float value) throws Exception
    {
        // Range of 0 to 10.
        if ((value < 0) || (value > 10))
            throw new ArgumentException("Glow edges smoothing factor should be between 0 to 10");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.GlowEdgesSmoothnessKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getLightScreenTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.LightScreenTransparencyKey)), "float");
    }

    float setLightScreenTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Light screen Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.LightScreenTransparencyKey), value);
        return value;
    }

    /**
     * Controls the grid factor of the light screen effect.
     */
    float getLightScreenGrid() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.LightScreenGridKey)), "float");
    }

    float setLightScreenGrid(float value) throws Exception
    {
        // Range of 0 to 10.
        if ((value < 0) || (value > 10))
            throw new ArgumentException("Lightscreen grid factor should be between 0 to 10");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.LightScreenGridKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getLineDrawingTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.LineDrawingTransparencyKey)), "float");
    }

    float setLineDrawingTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("LineDrawing Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.LineDrawingTransparencyKey), value);
        return value;
    }

    /**
     * Controls the size of the pencil.
     */
    float getLineDrawingPensilSize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.LineDrawingPensilSizeKey)), "float");
    }

    float setLineDrawingPensilSize(float value) throws Exception
    {
        // Plain-unit range of 0 to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("LineDrawing pensil size should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.LineDrawingPensilSizeKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getMarkerTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.MarkerTransparencyKey)), "float");
    }

    float setMarkerTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Marker Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.MarkerTransparencyKey), value);
        return value;
    }

    /**
     * Controls the size of the pen.
     */
    float getMarkerSize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.MarkerSizeKey)), "float");
    }

    float setMarkerSize(float value) throws Exception
    {
        // Plain-unit range of 0 to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Marker size should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.MarkerSizeKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getMosiaicBubbleTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.MosiaicBubbleTransparencyKey)), "float");
    }

    float setMosiaicBubbleTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Mosiaic Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.MosiaicBubbleTransparencyKey), value);
        return value;
    }

    /**
     * Controls the pressure which is used in the effect.
     */
    float getMosiaicBubblePressure() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.MosiaicBubblePressureKey)), "float");
    }

    float setMosiaicBubblePressure(float value) throws Exception
    {
        // Plain-unit range of 0 to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Mosiaic pressure should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.MosiaicBubblePressureKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getStrokeTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.StrokeTransparencyKey)), "float");
    }

    float setStrokeTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Paint stroke Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.StrokeTransparencyKey), value);
        return value;
    }

    /**
     * Controls the value of intensity which is used in the effect.
     */
    float getStrokeIntensity() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.StrokeIntensityKey)), "float");
    }

    float setStrokeIntensity(float value) throws Exception
    {
        // Range of 0 to 10.
        if ((value < 0) || (value > 10))
            throw new ArgumentException("Paint Stroke intensity should be between 0 to 10");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.StrokeIntensityKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getBrushTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.BrushTransparencyKey)), "float");
    }

    float setBrushTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Brush Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.BrushTransparencyKey), value);
        return value;
    }

    /**
     * Specify the size of the brush.
     */
    float getBrushSize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.BrushSizeKey)), "float");
    }

    float setBrushSize(float value) throws Exception
    {
        // Range of 0 to 10.
        if ((value < 0) || (value > 10))
            throw new ArgumentException("Brush size should be between 0 to 10");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.BrushSizeKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getPastelTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PastelTransparencyKey)), "float");
    }

    float setPastelTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Pastel Smooth Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PastelTransparencyKey), value);
        return value;
    }

    /**
     * Specify the size of the pastel brush.
     */
    float getPastelSize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PastelSizeKey)), "float");
    }

    float setPastelSize(float value) throws Exception
    {
        // Plain-unit range of 0 to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Pastel size should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PastelSizeKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getPencilGrayScaleTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PencilGrayScaleTransparencyKey)), "float");
    }

    float setPencilGrayScaleTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Pastel Smooth Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PencilGrayScaleTransparencyKey), value);
        return value;
    }

    /**
     * Specify the size of the gray scale pencil.
     */
    float getPencilGraySize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PencilGrayScaleSizeKey)), "float");
    }

    float setPencilGraySize(float value) throws Exception
    {
        // Stores under PencilGrayScaleSizeKey, the same key that getPencilGraySize reads, with a
        // range of 0 to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Pastel size should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PencilGrayScaleSizeKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getPencilSketchTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PencilSketchTransparencyKey)), "float");
    }

    float setPencilSketchTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Pastel Smooth Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PencilSketchTransparencyKey), value);
        return value;
    }

    /**
     * Specify the size of the pencil which is used in the effect.
     */
    float getPencilSketchSize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PencilSketchSizeKey)), "float");
    }

    float setPencilSketchSize(float value) throws Exception
    {
        // Plain-unit range of 0 to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Pastel size should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PencilSketchSizeKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getPhotocopyTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PhotocopyTransparencyKey)), "float");
    }

    float setPhotocopyTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Pastel Smooth Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PhotocopyTransparencyKey), value);
        return value;
    }

    /**
     * Controls the detail of copy.
     */
    float getPhotocopySize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PhotocopySizeKey)), "float");
    }

    float setPhotocopySize(float value) throws Exception
    {
        // Range of 0 to 10.
        if ((value < 0) || (value > 10))
            throw new ArgumentException("Pastel size should be between 0 to 10");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PhotocopySizeKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getPlasticWrapTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PlasticWrapTransparencyKey)), "float");
    }

    float setPlasticWrapTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Plastic wrap Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PlasticWrapTransparencyKey), value);
        return value;
    }

    /**
     * Controls the degree of smoothness.
     */
    float getPlasticWrapSmoothness() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.PlasticWrapSmoothnessKey)), "float");
    }

    float setPlasticWrapSmoothness(float value) throws Exception
    {
        // Range of 0 to 10.
        if ((value < 0) || (value > 10))
            throw new ArgumentException("Plastic wrap smoothness should be between 0 to 10");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.PlasticWrapSmoothnessKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getTexturizerTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.TexturizerTransparencyKey)), "float");
    }

    float setTexturizerTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Texturizer Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.TexturizerTransparencyKey), value);
        return value;
    }

    /**
     * specify the size of the texture.
     */
    float getTexturizerSize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.TexturizerSizeKey)), "float");
    }

    float setTexturizerSize(float value) throws Exception
    {
        // Plain-unit range of 0 to 100.
        if ((value < 0) || (value > 100))
            throw new ArgumentException("Texturizer Size should be between 0 to 100");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.TexturizerSizeKey), value);
        return value;
    }

    /**
     * Controls the transparency of the effect.
     */
    float getSpongeTransparency() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.SpongeTransparencyKey)), "float");
    }

    float setSpongeTransparency(float value) throws Exception
    {
        if ((value < 0) || (value > 100000))
            throw new ArgumentException("Watercolor Sponge Transparency should be between 0% to 100%");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.SpongeTransparencyKey), value);
        return value;
    }

    /**
     * Specify the size of the brush.
     */
    float getSpongeBrushSize() throws Exception
    {
        return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get( Byte.toUnsignedInt(ImageEffect.SpongeBrushSizeKey)), "float");
    }

    float setSpongeBrushSize(float value) throws Exception
    {
        // Range of 0 to 10. Only transparency ranges carry the thousand-times scaling.
        if ((value < 0) || (value > 10))
            throw new ArgumentException("Sponge Brush Size should be between 0 to 10");
        setKeyValue( Byte.toUnsignedInt(ImageEffect.SpongeBrushSizeKey), value);
        return value;
    }

    /**
     * represents the background removal foreground vertices
     */
    ListSupport<PointFSupport> getForegroundVertices() throws Exception
    {
        // Lazy creation means this getter never returns null. The returned list is the live field,
        // so points a caller adds or removes change this effect directly.
        if (m_foregroundVertices == null) {
            m_foregroundVertices = new ListSupport(PointFSupport.class);
        }
        return m_foregroundVertices;
    }

    /**
     * No copy is made. The caller's list becomes the field, so later edits through either
     * reference are shared.
     */
    ListSupport<PointFSupport> setForegroundVertices(ListSupport<PointFSupport> value) throws Exception
    {
        // Null is accepted here. The next getForegroundVertices call then replaces it with a fresh
        // empty list.
        m_foregroundVertices = value;
        return value;
    }

    /**
     * Represents the background removal background vertices
     */
    ListSupport<PointFSupport> getBackgroundVertices() throws Exception
    {
        // Same lazy creation as the foreground getter. The live list is returned, not a copy.
        if (m_backgroundVertices == null) {
            m_backgroundVertices = new ListSupport(PointFSupport.class);
        }
        return m_backgroundVertices;
    }

    ListSupport<PointFSupport> setBackgroundVertices(ListSupport<PointFSupport> value) throws Exception
    {
        // Stores the reference as given, null included. The getter recreates an empty list after a
        // null.
        m_backgroundVertices = value;
        return value;
    }

    /**
     * Always returns a TileRectangle. A missing entry is created, a wrong-typed entry is replaced,
     * and the stored instance is returned, so edits to it change the effect.
     */
    TileRectangle getBackgroundRemovalRectangle() throws Exception
    {
        // On first use there is no entry, so a new rectangle is added. This makes the later get
        // calls find a value.
        if (!getPropertiesHash().containsKey(Byte.toUnsignedInt(ImageEffect.BackgroundRemovalRectangleKey)))
            getPropertiesHash().add(Byte.toUnsignedInt(ImageEffect.BackgroundRemovalRectangleKey), new TileRectangle());
        // A null result from ObjectSupport.instanceOf is taken to mean the stored value is not a
        // TileRectangle. In that case the entry is overwritten with a new rectangle, and the old
        // value is discarded.
        if (ObjectSupport.instanceOf(getPropertiesHash().get(Byte.toUnsignedInt(ImageEffect.BackgroundRemovalRectangleKey)), TileRectangle.class) == null)
             getPropertiesHash().set(Byte.toUnsignedInt(ImageEffect.BackgroundRemovalRectangleKey), new TileRectangle());

        // By this point the entry has been checked or replaced. The cast therefore works on the
        // same stored object that was validated above.
        return (TileRectangle)ObjectSupport.instanceOf(getPropertiesHash().get(Byte.toUnsignedInt(ImageEffect.BackgroundRemovalRectangleKey)), TileRectangle.class);
    }

    TileRectangle setBackgroundRemovalRectangle(TileRectangle value) throws Exception
    {
        // Goes through the same setKeyValue path as the floats, with no type or range check. The
        // getter later corrects a value that is not a TileRectangle.
        setKeyValue( Byte.toUnsignedInt(ImageEffect.BackgroundRemovalRectangleKey), value);
        return value;
    }

    /**
     * Returns only the flag field. Whether vertices or a rectangle exist is not consulted.
     */
    boolean getHasBackgroundRemovalEffect() throws Exception
    {
        return m_hasBackgroundRemoval;
    }

    /**
     * Changes only the flag. The vertex lists and the rectangle entry are left as they are.
     */
    boolean setHasBackgroundRemovalEffect(boolean value) throws Exception
    {
        m_hasBackgroundRemoval = value;
        return value;
    }

    /**
     * Creates the dictionary on first call, so callers, including every getter and set, never see
     * null. After close has nulled the field, the next call starts a new empty dictionary.
     */
    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
    {
        if (m_propertiesHash == null)
            m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);

        return m_propertiesHash;
    }

    /**
     * Runs the two values through the public setters, so they are range-checked and stored like
     * any caller's value. All other keys start absent until a setter or the rectangle getter adds
     * them.
     */
    ImageEffect() throws Exception
    {

        // 6500 lies within the 1500 to 11500 range checked by setColorTemprature.
        setColorTemprature(6500);
        // 100000 is the scaled form of the 100% named in the saturation message.
        setSaturation(100000);
    }

    /**
     * Every setter funnels through here into set, so storage for all keys sits in one place.
     */
    private void setKeyValue(int propKey, Object value) throws Exception
    {
        set(propKey, value);
    }


    protected Object get(int key) throws Exception
    {
        return key;
    }

    /**
     * Goes through getPropertiesHash, so it works even when the dictionary has not been created
     * yet or was nulled by close.
     */
    protected void set(int key, Object value) throws Exception
    {
        (getPropertiesHash()).set(key, value);
    }

    /**
     * Releases the collections only when they hold data. An empty dictionary or list is left in
     * place, while a non-empty one is cleared and then nulled, and the lazy getters recreate it
     * later if needed.
     */
    void close() throws Exception
    {
        // The count check means an empty dictionary survives close. This includes one that clone
        // left shared with another effect.
        if (m_propertiesHash != null && m_propertiesHash.getCount() > 0)
        {
            // Clearing before nulling also empties the collection for any other reference to it,
            // such as a list handed in through setBackgroundVertices.
            m_propertiesHash.clear();
            m_propertiesHash = null;
        }
        // Same rule as the dictionary. Only a non-empty background list is cleared and dropped.
        if (m_backgroundVertices  != null && m_backgroundVertices.getCount() > 0)
        {
            m_backgroundVertices.clear();
            m_backgroundVertices = null;
        }
        // Same rule for the foreground list.
        if (m_foregroundVertices != null && m_foregroundVertices.getCount() > 0)
        {
            m_foregroundVertices.clear();
            m_foregroundVertices = null;
        }
    }

    /**
     * Returns a copy whose dictionary holds the same keys and values as this one, with vertex
     * lists built from per-point clones. Any exception along the way is swallowed and null is
     * returned, so callers must check for null.
     */
    @Override
    protected ImageEffect clone()
    {
        // super.clone can throw CloneNotSupportedException, and the getters declare Exception. The
        // catch below turns either into a null result.
        try {
            // super.clone copies fields shallowly, so the clone starts out sharing the dictionary
            // and both vertex lists with this object. The blocks below give it fresh copies of
            // the vertex lists, and of the dictionary only when it is non-empty. An empty
            // dictionary is not replaced and stays the same object in both effects.
            ImageEffect imageEffect = (ImageEffect)super.clone();
            // clone the dictionary
            if (getPropertiesHash() != null && getPropertiesHash().getCount() > 0)
            {
                // The fresh dictionary detaches the clone's key set from this object, so a setter
                // on one effect no longer changes the other.
                imageEffect.m_propertiesHash = new DictionarySupport<Integer,Object>(Integer.class, Object.class);

                // Iterating the dictionary yields Object elements, which the loop casts to
                // Map.Entry to reach each key and value.
                for (Object entryObject : getPropertiesHash())
                {
                    // Values are added by reference. Floats are immutable, but a stored
                    // TileRectangle is the same instance in both effects, so editing it through
                    // one effect changes the other.
                    Map.Entry<Integer,Object> effect = (Map.Entry<Integer,Object>) entryObject;
                    ((DictionarySupport<Integer,Object>)imageEffect.getPropertiesHash()).add(effect.getKey(),effect.getValue());
                }
            }

            // Calling the getter here creates an empty list on this object when none existed yet.
            // The clone always gets its own list, which stays empty when there is nothing to copy.
            if (getBackgroundVertices() != null)
            {
                // Replaces the reference copied by super.clone, so adding points to the clone
                // cannot reach this object's list.
                imageEffect.m_backgroundVertices = new ListSupport(PointFSupport.class);
                for (Object pointObject : getBackgroundVertices())
                {
                    // Each point is added as its own clone() result, not as the original point
                    // object.
                    PointFSupport clonedPoint = (PointFSupport)pointObject;
                    (imageEffect.getBackgroundVertices()).add(clonedPoint.clone());
                }
            }
            // The same rules as for the background list apply: the clone gets its own list, copied
            // point by point.
            if (getForegroundVertices() != null)
            {
                // Replaces the shared reference with a new list, as for the background vertices.
                imageEffect.m_foregroundVertices = new ListSupport(PointFSupport.class);
                for (Object pointObject : getForegroundVertices())
                {
                    PointFSupport clonedPoint = (PointFSupport)pointObject;
                    (imageEffect.getForegroundVertices()).add(clonedPoint.clone());
                }
            }

            // Reached only when every step succeeded. The clone keeps this object's background
            // removal flag through the field copy from super.clone.
            return imageEffect;
        } catch (Exception e) {
        }
        // Reached only when an exception was caught above.
        return null;
    }
}
