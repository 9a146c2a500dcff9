/*
 * Holds one image's adjustment and artistic-effect settings as floats in a dictionary keyed by
 * small integer codes, alongside two point lists and a background-removal flag. Each setter
 * range-checks its value and stores it through setKeyValue and set, and each getter reads it back
 * through getValue, which yields 0 for a key never stored. The dictionary, both point lists and
 * the rectangle kept under key 50 are created lazily on first access, so merely reading can
 * allocate collections or add dictionary entries. compare and getAsString walk one fixed order:
 * the flag, the 48 float settings, foreground points, background points and then the rectangle.
 * clone copies dictionary entries and clones each point, while close empties and drops the
 * non-empty collections.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.util.Map;

/** 
 * class which defines the ColorManagement properties of image.
 */
class ImageEffect implements Cloneable
{ 
	// Fields
	/** 
     * ForegroundVertices list.
     */
	private ListSupport<PointFSupport> m_foregroundVertices;
	/** 
    * BackgroundVertices list.
    */
	private ListSupport<PointFSupport> m_backgroundVertices;
	/** 
         * Property values stored by effect key.
         */
	private DictionarySupport<Integer, Object> m_propertiesHash;
	/** 
    * Key is for identifying BackgroundRemoval effect.
    */
	private boolean m_hasBackgroundRemoval;
	
	/**
	 * Each constant is the dictionary key of one setting; the byte is widened to int and boxed as
	 * Integer when used, so every value must stay unique or two settings would read and overwrite
	 * the same entry.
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
	static final byte PencilSketchTransparencyKey = 40;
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
	 * Unlike the float keys, this entry holds a TileRectangle object, which is read only through
	 * getBackgroundRemovalRectangle and never through getValue.
	 */
	static final byte BackgroundRemovalRectangleKey = 50;
	// Properties
	/** 
    * Gets/Sets amount of sharpening to be applied.
    */
	float getSharpenAmount() throws Exception
	{
		// Returns 0 when no sharpen amount was ever stored, so an unset value and an explicit 0
		// read the same.
		return this.getValue(SharpenAmountKey);
	}
	/**
	 * Returns the accepted value so the setter can be used inside an expression; an out-of-range
	 * value throws before anything is stored, leaving the previous value in place.
	 */
	float setSharpenAmount(float value) throws Exception
	{
		// Percent settings are kept in thousandths of a percent: the bounds -100000 and 100000
		// stand for -100% and 100%, so 25% is passed as 25000, and both bounds themselves are
		// accepted.
		if (value < -100000 || value > 100000)
			throw new ArgumentException("Sharpen Amount should be between -100% to 100%");
		// The float is boxed to Float on the way into the dictionary and converted back by
		// getValue.
		this.setKeyValue(SharpenAmountKey, value);
        return value;
	}
	/** 
    * Gets/Sets temperature of the image.
    */
	float getColorTemprature()throws Exception
	{
		// Reads 6500 on a new instance because the constructor stores it, not the 0 that other
		// unset settings give.
		return this.getValue(ColorTempratureKey);
	}
	/**
	 * Colour temperature is not a percentage, so it uses the plain bounds 1500 to 11500 rather
	 * than the scaled range.
	 */
	float setColorTemprature(float value)throws Exception
	{
		// For example 6500 passes, while 1499 or 12000 throws and leaves the stored temperature
		// unchanged.
		if (value < 1500 || value > 11500)
			throw new ArgumentException("ColorTemprature should be between 1500 to 11500");
		this.setKeyValue(ColorTempratureKey, value);
        return value;
	}
	/** 
    * Gets/Sets the saturation effect to be applied on image.
    */
	float getSaturation()throws Exception
	{
		// Reads 100000, that is 100%, on a new instance because the constructor stores it.
		return this.getValue(SaturationKey);
	}
	float setSaturation(float value)throws Exception
	{
		// Only the bounds differ from the other percent settings: 400000 is 400%, and any negative
		// saturation is rejected.
		if (value < 0 || value > 400000)
			throw new ArgumentException("Saturation should be between 0% to 400%");
		this.setKeyValue(SaturationKey, value);
        return value;
	}
	/** 
    * Gets/Sets the brightness of image.
    */
	float getBrightness()throws Exception
	{
		// A new instance reads 0 here, the middle of the accepted -100000 to 100000 range.
		return this.getValue(BrightnessKey);
	}
	float setBrightness(float value)throws Exception
	{
		// Same scaled range as sharpen: 100000 is 100%, so -50% is stored as -50000.
		if (value < -100000 || value > 100000)
			throw new ArgumentException("Brightness should be between -100% to 100%");
		this.setKeyValue(BrightnessKey, value);
        return value;
	}
	/** 
    * Gets/Sets the conrast of image.
    */
	float getContrast()throws Exception
	{
		return this.getValue(ContrastKey);
	}
	float setContrast(float value)throws Exception
	{
		if (value < -100000 || value > 100000)
			throw new ArgumentException("Contrast should be between -100% to 100%");
		this.setKeyValue(ContrastKey, value);
        return value;
	}
	/** 
    * Gets/Sets the blur effect to be applied on image.
    *  Specifies the radius of blur effect.
    */
	float getBlurRadius()throws Exception
	{
		// An unset blur reads 0, which already lies inside the accepted 0 to 100 range.
		return this.getValue(BlurRadiusKey);
	}
	float setBlurRadius(float value)throws Exception
	{
		// Blur radius is unscaled: 0 to 100 is the radius itself, not thousandths of a percent as
		// with the transparency settings.
		if (value < 0 || value > 100)
			throw new ArgumentException("Blur radius should be between 0 to 100");
		this.setKeyValue(BlurRadiusKey, value);
        return value;
	}
	/** 
    * Gets/Sets the Cement effects image transparency.
    */
	float getCementTransparency()throws Exception
	{
		return this.getValue(CementTransparencyKey);
	}
	float setCementTransparency(float value)throws Exception
	{
		// Every transparency setter uses the scaled 0 to 100000 range, so 40% transparency is
		// stored as 40000 and full transparency as 100000.
		if (value < 0 || value > 100000)
			throw new ArgumentException("Cement transparency should be between 0% to 100%");
		this.setKeyValue(CementTransparencyKey, value);
        return value;
	}
	/** 
    * Gets/Sets the spacing of cracking used in cement texture.
    */
	float getCementCracking()throws Exception
	{
		return this.getValue(CementCrackingKey);
	}
	float setCementCracking(float value)throws Exception
	{
		// Cracking uses the unscaled 0 to 100 range shared by most size, pressure and scaling
		// settings.
		if (value < 0 || value > 100)
			throw new ArgumentException("Cement space cracking should be between 0 to 100");
		this.setKeyValue(CementCrackingKey, value);
        return value;
	}
	/** 
    * Gets/Sets the ChalkSketch effects image transparency.
    */
	float getChalkSketchTransparency()throws Exception
	{
		 return this.getValue(ChalkSketchTransparencyKey);
	}
	float setChalkSketchTransparency(float value)throws Exception
	{
		 // Chalk sketch transparency follows the scaled rule: 75% is passed as 75000.
		 if (value < 0 || value > 100000)
			throw new ArgumentException("Chalk Sketch transparency should be between 0% to 100%");
		this.setKeyValue(ChalkSketchTransparencyKey, value);
        return value;
	}
	/** 
    * Gets/Sets the pressure used in Chalk Sketch.
    */
	float getChalkSketchPressure()throws Exception
	{
		return this.getValue(ChalkSketchPressureKey);
	}
	float setChalkSketchPressure(float value)throws Exception
	{
		// One of the narrow ranges: only 0 through 4 inclusive passes, so 4.5 throws and the old
		// pressure stays stored.
		if (value < 0 || value > 4)
			throw new ArgumentException("Chalk Sketch Pressure should be between 0 to 4");
		this.setKeyValue(ChalkSketchPressureKey, value);
        return value;
	}
	/** 
    * Gets/Sets the CrisscrossEtching effects image transparency.
    */
	float getCrisscrossEtchingTransparency()throws Exception
	{
		return this.getValue(CrisscrossEtchingTransparencyKey);
	}
	float setCrisscrossEtchingTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Crisscross Etching Transparency should be between 0% to 100%");
		this.setKeyValue(CrisscrossEtchingTransparencyKey, value);
        return value;
	}
	/** 
    * Gets/Sets the pressure of crisscross etching effect.
    */
	float getCrisscrossEtchingPressure()throws Exception
	{
		return this.getValue(CrisscrossEtchingPressureKey);
	}
	float setCrisscrossEtchingPressure(float value)throws Exception
	{
		// This pressure is unscaled 0 to 100, unlike chalk sketch pressure, which allows only 0 to
		// 4.
		if (value < 0 || value > 100)
			throw new ArgumentException("Crisscross Etching Pressure should be between 0 to 100");
		this.setKeyValue(CrisscrossEtchingPressureKey, value);
        return value;
	}
	/** 
    * Gets/Sets the Cutout effects image transparency.
    */
	float getCutoutTransparency()throws Exception
	{
		return this.getValue(CutoutTransparencyKey);
	}
	float setCutoutTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Cutout Transparency should be between 0% to 100%");
		this.setKeyValue(CutoutTransparencyKey, value);
        return value;
	}
	/** 
    * Gets/Sets the shades to be applied in cutout.
    */
	float getCutoutShades()throws Exception
	{
		return this.getValue(CutoutShadesKey);
	}
	float setCutoutShades(float value)throws Exception
	{
		// Shades are stored as a float, so a fractional value such as 2.5 passes the 0 to 6 check
		// and is kept as is.
		if (value < 0 || value > 6)
			throw new ArgumentException("Cutout shades should be between 0 to 6");
		this.setKeyValue(CutoutShadesKey, value);
        return value;
	}
	/** 
    * Gets/Sets the Grain effects image transparency.
    */
	float getGrainTransparency()throws Exception
	{
		return this.getValue(GrainTransparencyKey);
	}
	float setGrainTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Grain Transparency should be between 0% to 100%");
		this.setKeyValue(GrainTransparencyKey, value);
        return value;
	}
	/** 
    * Gets/Sets the size of Grain in a grain texture.
    */
	float getGrainSize()throws Exception
	{
		return this.getValue(GrainSizeKey);
	}
	float setGrainSize(float value)throws Exception
	{ 
		// Grain size 0 to 100 is stored as given, not multiplied by 1000 like the transparency
		// values.
		if (value < 0 || value > 100)
			throw new ArgumentException("Grain Size should be between 0 to 100");
		this.setKeyValue(GrainSizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the Glass effects image transparency.
    */
	float getGlassTransparency()throws Exception
	{
		return this.getValue(GlassTransparencyKey);
	}
	float setGlassTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Glass Transparency should be between 0% to 100%");
		this.setKeyValue(GlassTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the scaling used in glass effect.
    */
	float getGlassScaling()throws Exception
	{
		return this.getValue(GlassScalingKey);
	}
	float setGlassScaling(float value)throws Exception
	{
		if (value < 0 || value > 100)
			throw new ArgumentException("Glass Scaling should be between 0 to 100");
		this.setKeyValue(GlassScalingKey, value);
       return value;
	}
	/** 
    * Gets/Sets the GlowDiffused effects image transparency.
    */
	float getGlowDiffusedTransparency()throws Exception
	{
		return this.getValue(GlowDiffusedTransparencyKey);
	}
	float setGlowDiffusedTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Glow Transparency should be between 0% to 100%");
		this.setKeyValue(GlowDiffusedTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the intensity of diffused image.
    */
	float getGlowDiffusedIntensity()throws Exception
	{
		return this.getValue(GlowDiffusedIntensityKey);
	}
	float setGlowDiffusedIntensity(float value)throws Exception
	{
		// Intensity is limited to 0 to 10, a tenth of the range the size settings allow.
		if (value < 0 || value > 10)
			throw new ArgumentException("Glow Scaling should be between 0 to 10");
		this.setKeyValue(GlowDiffusedIntensityKey, value);
       return value;
	}
	/** 
    * Gets/Sets the GlowEdges effects image transparency.
    */
	float getGlowEdgesTransparency()throws Exception
	{
		return this.getValue(GlowEdgesTransparencyKey);
	}
	float setGlowEdgesTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Glow edges Transparency should be between 0% to 100%");
		this.setKeyValue(GlowEdgesTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the smoothing factor for edges in an image edge texture.
    */
	float getGlowEdgesSmoothness()throws Exception
	{
		return this.getValue(GlowEdgesSmoothnessKey);
	}
	float setGlowEdgesSmoothness(float value)throws Exception
	{
		// Smoothness ranges from 0 to 10 inclusive; 10.5 throws.
		if (value < 0 || value > 10)
			throw new ArgumentException("Glow edges smoothing factor should be between 0 to 10");
		this.setKeyValue(GlowEdgesSmoothnessKey, value);
       return value;
	}
	/** 
    * Gets/Sets the light screen effects image transparency.
    */
	float getLightScreenTransparency()throws Exception
	{
		return this.getValue(LightScreenTransparencyKey);
	}
	float setLightScreenTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Light screen Transparency should be between 0% to 100%");
		this.setKeyValue(LightScreenTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the grid-factor used in light screen texture.
    */
	float getLightScreenGrid()throws Exception
	{
		return this.getValue(LightScreenGridKey);
	}
	float setLightScreenGrid(float value)throws Exception
	{
		// The grid factor shares the 0 to 10 range, and 0 itself is accepted.
		if (value < 0 || value > 10)
			throw new ArgumentException("Lightscreen grid factor should be between 0 to 10");
		this.setKeyValue(LightScreenGridKey, value);
       return value;
	}
	/** 
    * Gets/Sets the LineDrawing effects image transparency.
    */
	float getLineDrawingTransparency()throws Exception
	{
		return this.getValue(LineDrawingTransparencyKey);
	}
	float setLineDrawingTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("LineDrawing Transparency should be between 0% to 100%");
		this.setKeyValue(LineDrawingTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the pensil size used in line drawing.
    */
	float getLineDrawingPensilSize()throws Exception
	{
		return this.getValue(LineDrawingPensilSizeKey);
	}
	float setLineDrawingPensilSize(float value)throws Exception
	{
		// Pencil size accepts 0 to 100 and is kept unscaled.
		if (value < 0 || value > 100)
			throw new ArgumentException("LineDrawing pensil size should be between 0 to 100");
		this.setKeyValue(LineDrawingPensilSizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the Marker effects image transparency.
    */
	float getMarkerTransparency()throws Exception
	{
		return this.getValue(MarkerTransparencyKey);
	}
	float setMarkerTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Marker Transparency should be between 0% to 100%");
		this.setKeyValue(MarkerTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the size of thick marks in marker texture.
    */
	float getMarkerSize()throws Exception
	{
		return this.getValue(MarkerSizeKey);
	}
	float setMarkerSize(float value)throws Exception
	{
		if (value < 0 || value > 100)
			throw new ArgumentException("Marker size should be between 0 to 100");
		this.setKeyValue(MarkerSizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the MosaicBubble effects image transparency.
    */
	float getMosiaicBubbleTransparency()throws Exception
	{
		return this.getValue(MosiaicBubbleTransparencyKey);
	}
	float setMosiaicBubbleTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Mosiaic Transparency should be between 0% to 100%");
		this.setKeyValue(MosiaicBubbleTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the pressure applied on bubble mosiaic texture.
    */
	float getMosiaicBubblePressure()throws Exception
	{
		return this.getValue(MosiaicBubblePressureKey);
	}
	float setMosiaicBubblePressure(float value)throws Exception
	{
		if (value < 0 || value > 100)
			throw new ArgumentException("Mosiaic pressure should be between 0 to 100");
		this.setKeyValue(MosiaicBubblePressureKey, value);
       return value;
	}
	/** 
    * Gets/Sets the StrokePaint effects image transparency.
    */
	float getStrokeTransparency()throws Exception
	{
		return this.getValue(StrokeTransparencyKey);
	}
	float setStrokeTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Paint stroke Transparency should be between 0% to 100%");
		this.setKeyValue(StrokeTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the intensity applied in paint stroke texture.
    */
	float getStrokeIntensity()throws Exception
	{
		return this.getValue(StrokeIntensityKey);
	}
	float setStrokeIntensity(float value)throws Exception
	{
		if (value < 0 || value > 10)
			throw new ArgumentException("Paint Stroke intensity should be between 0 to 10");
		this.setKeyValue(StrokeIntensityKey, value);
       return value;
	}
	/** 
    * Gets/Sets the Brush effects image transparency.
    */
	float getBrushTransparency()throws Exception
	{
		return this.getValue(BrushTransparencyKey);
	}
	float setBrushTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Brush Transparency should be between 0% to 100%");
		this.setKeyValue(BrushTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the size of smoothness in brush texture.
    */
	float getBrushSize()throws Exception
	{
		return this.getValue(BrushSizeKey);
	}
	float setBrushSize(float value)throws Exception
	{
		// Brush size caps at 10, while pastel size below allows up to 100.
		if (value < 0 || value > 10)
			throw new ArgumentException("Brush size should be between 0 to 10");
		this.setKeyValue(BrushSizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the Pastel effects image transparency.
    */
	float getPastelTransparency()throws Exception
	{
		return this.getValue(PastelTransparencyKey);
	}
	float setPastelTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Pastel Smooth Transparency should be between 0% to 100%");
		this.setKeyValue(PastelTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the size of smoothness in Pastel texture.
    */
	float getPastelSize()throws Exception
	{
		return this.getValue(PastelSizeKey);
	}
	float setPastelSize(float value)throws Exception
	{
		if (value < 0 || value > 100)
			throw new ArgumentException("Pastel size should be between 0 to 100");
		this.setKeyValue(PastelSizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the PencilGrayscale effects image transparency.
    */
	float getPencilGrayScaleTransparency()throws Exception
	{
		return this.getValue(PencilGrayScaleTransparencyKey);
	}
	float setPencilGrayScaleTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Pastel Smooth Transparency should be between 0% to 100%");
		this.setKeyValue(PencilGrayScaleTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the size of smoothness in PencilGraySale texture.
    */
	float getPencilGraySize()throws Exception
	{
		return this.getValue(PencilGrayScaleSizeKey);
	}
	float setPencilGraySize(float value)throws Exception
	{
		if (value < 0 || value > 100)
			throw new ArgumentException("Pastel size should be between 0 to 100");
		this.setKeyValue(PencilGrayScaleSizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the PencilSketch effects image transparency.
    */
	float getPencilSketchTransparency()throws Exception
	{
		return this.getValue(PencilSketchTransparencyKey);
	}
	float setPencilSketchTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Pastel Smooth Transparency should be between 0% to 100%");
		this.setKeyValue(PencilSketchTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the size of smoothness in PencilSketch texture.
    */
	float getPencilSketchSize()throws Exception
	{
		return this.getValue(PencilSketchSizeKey);
	}
	float setPencilSketchSize(float value)throws Exception
	{
		if (value < 0 || value > 100)
			throw new ArgumentException("Pastel size should be between 0 to 100");
		this.setKeyValue(PencilSketchSizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the Photocopy effects image transparency.
    */
     float getPhotocopyTransparency()throws Exception
	{
		return this.getValue(PhotocopyTransparencyKey);
	}
	float setPhotocopyTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Pastel Smooth Transparency should be between 0% to 100%");
		this.setKeyValue(PhotocopyTransparencyKey, value);
       return value;
	}
     /** 
     * Gets/Sets the size of smoothness in Photocopy texture.
     */
	float getPhotocopySize()throws Exception
	{
		return this.getValue(PhotocopySizeKey);
	}
	float setPhotocopySize(float value)throws Exception
	{
		// Photocopy size caps at 10, unlike the pastel and pencil sizes that allow 100.
		if (value < 0 || value > 10)
			throw new ArgumentException("Pastel size should be between 0 to 10");
		this.setKeyValue(PhotocopySizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the PlasticWrap effects image transparency.
    */
	float getPlasticWrapTransparency()throws Exception
	{
		return this.getValue(PlasticWrapTransparencyKey);
	}
	float setPlasticWrapTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Plastic wrap Transparency should be between 0% to 100%");
		this.setKeyValue(PlasticWrapTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the size of smoothness in PlasticWrap texture.
    */
	float getPlasticWrapSmoothness()throws Exception
	{
		return this.getValue(PlasticWrapSmoothnessKey);
	}
	float setPlasticWrapSmoothness(float value)throws Exception
	{
		// Plastic wrap smoothness uses the same 0 to 10 cap as the other smoothness settings.
		if (value < 0 || value > 10)
			throw new ArgumentException("Plastic wrap smoothness should be between 0 to 10");
		this.setKeyValue(PlasticWrapSmoothnessKey, value);
       return value;
	}
	/** 
    * Gets/Sets the Texturizer effects image transparency.
    */
	float getTexturizerTransparency()throws Exception
	{
		return this.getValue(TexturizerTransparencyKey);
	}
	float setTexturizerTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Texturizer Transparency should be between 0% to 100%");
		this.setKeyValue(TexturizerTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the size of textured image.
    */
	float getTexturizerSize()throws Exception
	{
		return this.getValue(TexturizerSizeKey);
	}
	float setTexturizerSize(float value)throws Exception
	{
		if (value < 0 || value > 100)
			throw new ArgumentException("Texturizer Size should be between 0 to 100");
		this.setKeyValue(TexturizerSizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the WatercolorSponge effects image transparency.
    */
	float getSpongeTransparency()throws Exception
	{
		return this.getValue(SpongeTransparencyKey);
	}
	float setSpongeTransparency(float value)throws Exception
	{
		if (value < 0 || value > 100000)
			throw new ArgumentException("Watercolor Sponge Transparency should be between 0% to 100%");
		this.setKeyValue(SpongeTransparencyKey, value);
       return value;
	}
	/** 
    * Gets/Sets the size of smoothness in WaterColorSponge texture.
    */
	float getSpongeBrushSize()throws Exception
	{
		return this.getValue(SpongeBrushSizeKey);
	}
	float setSpongeBrushSize(float value)throws Exception
	{
		// Sponge brush size is capped at 10, the last of the narrow ranges.
		if (value < 0 || value > 10)
			throw new ArgumentException("Sponge Brush Size should be between 0 to 10");
		this.setKeyValue(SpongeBrushSizeKey, value);
       return value;
	}
	/** 
    * Gets/Sets the ForegroundVertices list.
    */
	ListSupport<PointFSupport> getForegroundVertices() throws Exception
	{
		// The list is created on first read, so this getter never returns null, even after the
		// setter stored null or close dropped the list.
		if (this.m_foregroundVertices == null)
			this.m_foregroundVertices = new ListSupport<PointFSupport>(PointFSupport.class);
		return m_foregroundVertices;
	}
	/**
	 * Keeps the caller's list itself, so later changes through either reference, and the clear in
	 * close, act on the same list; passing null makes the next read create a fresh empty list.
	 */
	ListSupport<PointFSupport> setForegroundVertices(ListSupport<PointFSupport> value) throws Exception
	{
		m_foregroundVertices = value;
        return value;
	}
	/** 
    * Gets/Sets the BackgroundVertices list.
    */
	ListSupport<PointFSupport>getBackgroundVertices() throws Exception
	{
		// Created on first read like the foreground list, so a null stored by the setter is
		// replaced with an empty list.
		if (this.m_backgroundVertices == null)
			this.m_backgroundVertices = new ListSupport<PointFSupport>(PointFSupport.class);
		return this.m_backgroundVertices;
	}
	
	/**
	 * Keeps the passed reference rather than copying the points, so the caller and this effect
	 * share one list.
	 */
	ListSupport<PointFSupport> setBackgroundVertices(ListSupport<PointFSupport> value) throws Exception
	{
		m_backgroundVertices = value;
        return value;
	}
	
	/** 
    * Gets/Sets the background removal rectangle, creating it when missing.
    */
	TileRectangle getBackgroundRemovalRectangle() throws Exception
	{
		// The (int) casts make the byte key box as Integer, the dictionary's key type; a missing
		// entry is filled with a new TileRectangle, so this getter adds to the dictionary as a
		// side effect.
		if (!(this.getPropertiesHash().containsKey((int) BackgroundRemovalRectangleKey)))
			this.getPropertiesHash().add((int) BackgroundRemovalRectangleKey,new TileRectangle());
		// When ObjectSupport.instanceOf yields null for the stored value, as the code expects for
		// anything that is not a TileRectangle, the entry is overwritten with a new rectangle
		// before the final read.
		if (ObjectSupport.instanceOf(this.getPropertiesHash().get((int) BackgroundRemovalRectangleKey), TileRectangle.class) == null)
			this.getPropertiesHash().set((int) BackgroundRemovalRectangleKey, new TileRectangle());
		return ObjectSupport.instanceOf(this.getPropertiesHash().get((int) BackgroundRemovalRectangleKey), TileRectangle.class);
	}
	
	/**
	 * Stores the value as is, with no type or null check; the getter decides later whether to keep
	 * it or replace it.
	 */
	TileRectangle setBackgroundRemovalRectangle(TileRectangle value) throws Exception
	{
		this.setKeyValue(BackgroundRemovalRectangleKey, value);
		return value;
	}
	/** 
    * Specifies whether the image has applied background removal effect or not.
    */
	boolean getHasBackgroundRemovalEffect()throws Exception
	{
		// The flag is a plain field outside the dictionary, so close leaves it unchanged and clone
		// copies it through super.clone.
		return this.m_hasBackgroundRemoval;
	}
	boolean setHasBackgroundRemovalEffect(boolean value)throws Exception
	{
		m_hasBackgroundRemoval = value;
        return value;
	}
	/** 
    * Gets the properties hash table.
    */
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		// Created on first use; apart from this getter only close reads the field directly, and
		// clone assigns the copy's field.
		if (this.m_propertiesHash == null)
			this.m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}
	// Constructor
	/** 
     * Initializes a new instance of the ImageEffect class.
     */
	ImageEffect() throws Exception
	{
		// Goes through the checked setters, so a new effect starts at 6500 colour temperature and
		// 100% saturation (100000) while every other float setting reads 0.
		setColorTemprature(6500);
		setSaturation(100000);
	}
	// Methods
	/** 
     * Sets the property value.
     */
	private void setKeyValue(int propKey, Object value) throws Exception
	{
		// Delegates to the protected set, so a subclass that overrides set changes where every
		// setter in this class writes.
		this.set(propKey, value);
	}
	/** 
     * Returns the specified property value.
     */
	private float getValue(int key) throws Exception
	{
		// Only float settings are read here; key 50 holds a TileRectangle and is read by its own
		// getter instead.
		if (this.getPropertiesHash().containsKey(key))
			return (Float)ObjectSupport.ObjectToPrimitive(this.getPropertiesHash().get(key), "float");
		return 0;
	}
	/** 
     * Returns the specified key itself.
     */
	protected Object get(int key) throws Exception
	{
		return key;
	}
	/** 
     * Sets the property value corresponding to the specified key
     */
	protected void set(int key, Object value) throws Exception
	{
		// Overwrites any earlier value for the key; the calls to add elsewhere happen only when
		// the key is known to be absent or the dictionary is new.
		this.getPropertiesHash().set(key, value);
	}
	
	/**
	 * Clears each collection and drops its reference, but only when it holds elements; an empty
	 * collection keeps its reference, and getters recreate a dropped one on next use.
	 */
	void close() throws Exception 
	{
		if(m_propertiesHash != null && m_propertiesHash.getCount() > 0)
		{
			// Once cleared, every float setting reads 0, including the colour temperature and
			// saturation stored by the constructor.
			m_propertiesHash.clear();
			m_propertiesHash = null;
		}
		if(m_backgroundVertices != null && m_backgroundVertices.getCount() > 0)
		{
			// setBackgroundVertices keeps the caller's list, so clearing here also empties that
			// caller's list.
			m_backgroundVertices.clear();
			m_backgroundVertices = null;
		}
		if(m_foregroundVertices != null && m_foregroundVertices.getCount() > 0)
		{
			// The same holds for a list passed to setForegroundVertices: it is emptied, not just
			// detached.
			m_foregroundVertices.clear();
			m_foregroundVertices = null;
		}
	}

	@Override
	protected ImageEffect clone()
	{
		// Any exception while copying is caught and null is returned, so callers must check the
		// result before using it.
		try
		{
			// super.clone copies every field shallowly, including the flag and the three
			// collection references, which are replaced below.
			ImageEffect imageEffect = (ImageEffect)super.clone();
			// Calling the getter here creates the original's dictionary when it was null before
			// the count is read.
			if(this.getPropertiesHash() != null && this.getPropertiesHash().getCount() > 0)
			{
				// The copy gets its own dictionary, so later set calls on either object do not
				// reach the other's entries.
				imageEffect.m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
				for(Map.Entry<Integer, Object> effect : this.getPropertiesHash())
				{
					// Values are passed to add as they are, with no clone call, unlike the points
					// below.
					imageEffect.getPropertiesHash().add(effect.getKey(), effect.getValue());
				}
				
			}
			// The getter creates an empty list on the original when its field was null, so cloning
			// can give the original empty lists; the copy always receives a new list of its own.
			if(this.getBackgroundVertices() != null)
			{
				imageEffect.m_backgroundVertices = new ListSupport<PointFSupport>(PointFSupport.class);
				for(PointFSupport point : this.getBackgroundVertices())
				{
					// Each point goes through its clone call instead of being shared by reference
					// with the original list.
					imageEffect.getBackgroundVertices().add(point.clone());
				}
			}
			if(this.getForegroundVertices() != null)
			{
				imageEffect.m_foregroundVertices = new ListSupport<PointFSupport>(PointFSupport.class);
				for(PointFSupport point : this.getForegroundVertices())
				{
					imageEffect.getForegroundVertices().add(point.clone());
				}
			}
			return imageEffect;
		} catch (Exception e) {
			// A failure in any getter or clone call above reaches the caller only as this null
			// copy.
			return null;
		}
	}
	/** 
     * Compares all effect values, vertices and the removal rectangle with the specified image effect.
     */
    boolean compare(ImageEffect imageEffect) throws Exception
    {
        // Floats are compared with !=, so an unset setting (read as 0) equals one set explicitly
        // to 0, and 0.0 equals -0.0; imageEffect must not be null, since the first call on it
        // would throw NullPointerException.
        if (this.getHasBackgroundRemovalEffect() != imageEffect.getHasBackgroundRemovalEffect() ||
            this.getSharpenAmount() != imageEffect.getSharpenAmount() ||
            this.getColorTemprature() != imageEffect.getColorTemprature() ||
            this.getSaturation() != imageEffect.getSaturation() ||
            this.getBrightness() != imageEffect.getBrightness() ||
            this.getContrast() != imageEffect.getContrast() ||
            this.getBlurRadius() != imageEffect.getBlurRadius() ||
            this.getCementTransparency() != imageEffect.getCementTransparency() ||
            this.getCementCracking() != imageEffect.getCementCracking() ||
            this.getChalkSketchTransparency() != imageEffect.getChalkSketchTransparency() ||
            this.getChalkSketchPressure() != imageEffect.getChalkSketchPressure() ||
            this.getCrisscrossEtchingTransparency() != imageEffect.getCrisscrossEtchingTransparency() ||
            this.getCrisscrossEtchingPressure() != imageEffect.getCrisscrossEtchingPressure() ||
            this.getCutoutTransparency() != imageEffect.getCutoutTransparency() ||
            this.getCutoutShades() != imageEffect.getCutoutShades() ||
            this.getGrainTransparency() != imageEffect.getGrainTransparency() ||
            this.getGrainSize() != imageEffect.getGrainSize() ||
            this.getGlassTransparency() != imageEffect.getGlassTransparency() ||
            this.getGlassScaling() != imageEffect.getGlassScaling() ||
            this.getGlowDiffusedTransparency() != imageEffect.getGlowDiffusedTransparency() ||
            this.getGlowDiffusedIntensity() != imageEffect.getGlowDiffusedIntensity() ||
            this.getGlowEdgesTransparency() != imageEffect.getGlowEdgesTransparency() ||
            this.getGlowEdgesSmoothness() != imageEffect.getGlowEdgesSmoothness() ||
            this.getLightScreenTransparency() != imageEffect.getLightScreenTransparency() ||
            this.getLightScreenGrid() != imageEffect.getLightScreenGrid() ||
            this.getLineDrawingTransparency() != imageEffect.getLineDrawingTransparency() ||
            this.getLineDrawingPensilSize() != imageEffect.getLineDrawingPensilSize() ||
            this.getMarkerTransparency() != imageEffect.getMarkerTransparency() ||
            this.getMarkerSize() != imageEffect.getMarkerSize() ||
            this.getMosiaicBubbleTransparency() != imageEffect.getMosiaicBubbleTransparency() ||
            this.getMosiaicBubblePressure() != imageEffect.getMosiaicBubblePressure() ||
            this.getStrokeTransparency() != imageEffect.getStrokeTransparency() ||
            this.getStrokeIntensity() != imageEffect.getStrokeIntensity() ||
            this.getBrushTransparency() != imageEffect.getBrushTransparency() ||
            this.getBrushSize() != imageEffect.getBrushSize() ||
            this.getPastelTransparency() != imageEffect.getPastelTransparency() ||
            this.getPastelSize() != imageEffect.getPastelSize() ||
            this.getPencilGrayScaleTransparency() != imageEffect.getPencilGrayScaleTransparency() ||
            this.getPencilGraySize() != imageEffect.getPencilGraySize() ||
            this.getPencilSketchTransparency() != imageEffect.getPencilSketchTransparency() ||
            this.getPencilSketchSize() != imageEffect.getPencilSketchSize() ||
            this.getPhotocopyTransparency() != imageEffect.getPhotocopyTransparency() ||
            this.getPhotocopySize() != imageEffect.getPhotocopySize() ||
            this.getPlasticWrapTransparency() != imageEffect.getPlasticWrapTransparency() ||
            this.getPlasticWrapSmoothness() != imageEffect.getPlasticWrapSmoothness() ||
            this.getTexturizerTransparency() != imageEffect.getTexturizerTransparency() ||
            this.getTexturizerSize() != imageEffect.getTexturizerSize() ||
            this.getSpongeTransparency() != imageEffect.getSpongeTransparency() ||
            this.getSpongeBrushSize() != imageEffect.getSpongeBrushSize())
            return false;

        // Rejects pairs where exactly one side has a null list or rectangle; calling
        // getBackgroundRemovalRectangle here adds a rectangle entry to either dictionary that
        // lacked one, so compare can change both objects.
        if ((this.getForegroundVertices() != null && imageEffect.getForegroundVertices() == null ||
            this.getForegroundVertices() == null && imageEffect.getForegroundVertices() != null) ||
            (this.getBackgroundVertices() != null && imageEffect.getBackgroundVertices() == null ||
                this.getBackgroundVertices() == null && imageEffect.getBackgroundVertices() != null) ||
            (this.getBackgroundRemovalRectangle() != null && imageEffect.getBackgroundRemovalRectangle() == null ||
            this.getBackgroundRemovalRectangle() == null && imageEffect.getBackgroundRemovalRectangle() != null))
            return false;

        if (this.getForegroundVertices() != null && imageEffect.getForegroundVertices() != null)
        {
            // Lists of different length differ at once, before any point is read.
            if (this.getForegroundVertices().getCount() != imageEffect.getForegroundVertices().getCount())
                return false;
            else
            {
                // Points are matched by position, so the same points in another order differ:
                // [(1,2),(3,4)] against [(3,4),(1,2)] fails at index 0 on X.
                for (int i = 0; i < this.getForegroundVertices().getCount(); i++)
                {
                    if (this.getForegroundVertices().get(i).getX() !=
                        imageEffect.getForegroundVertices().get(i).getX() || this.getForegroundVertices().get(i).getY() !=
                        imageEffect.getForegroundVertices().get(i).getY())
                        return false;
                }

            }
        }
        // Background points follow the same length-then-position rule as the foreground list.
        if (this.getBackgroundVertices() != null && imageEffect.getBackgroundVertices() != null)
        {
            if (this.getBackgroundVertices().getCount() != imageEffect.getBackgroundVertices().getCount())
                return false;
            else
            {
                for (int i = 0; i < this.getBackgroundVertices().getCount(); i++)
                {
                    if (this.getBackgroundVertices().get(i).getX() !=
                        imageEffect.getBackgroundVertices().get(i).getX() || this.getBackgroundVertices().get(i).getY() !=
                        imageEffect.getBackgroundVertices().get(i).getY())
                        return false;
                }

            }
        }
        // Rectangle equality is left to TileRectangle.compare, which runs last, after every other
        // check has passed.
        if (this.getBackgroundRemovalRectangle() != null && imageEffect.getBackgroundRemovalRectangle() != null &&
            !this.getBackgroundRemovalRectangle().compare(imageEffect.getBackgroundRemovalRectangle()))
            return false;

        // Reached only when the flag, all 48 settings, both point lists and the rectangle match.
        return true;
    }
    /** 
     * Returns the effect values, vertices and removal rectangle as a semicolon separated string.
     */
    StringBuilderSupport getAsString()throws Exception
    {
        StringBuilderSupport imageEffectString = new StringBuilderSupport();
        // The flag is written as 1 or 0 rather than true or false.
        String boolvalue = getHasBackgroundRemovalEffect() ? "1" : "0";
        // Every field, this one included, ends with a semicolon, so no separator is added between
        // items and the text ends with one.
        imageEffectString.append(StringSupport.concat(boolvalue, ";"));
        // Settings follow the same order as compare; a reader must rely on position, since no
        // names are written.
        imageEffectString.append(StringSupport.concat(this.getSharpenAmount(), ";"));
        imageEffectString.append(StringSupport.concat(this.getColorTemprature(), ";"));
        imageEffectString.append(StringSupport.concat(this.getSaturation(), ";"));
        imageEffectString.append(StringSupport.concat(this.getBrightness(), ";"));
        imageEffectString.append(StringSupport.concat(this.getContrast(), ";"));
        imageEffectString.append(StringSupport.concat(this.getBlurRadius(), ";"));
        imageEffectString.append(StringSupport.concat(this.getCementTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getCementCracking(), ";"));
        imageEffectString.append(StringSupport.concat(this.getChalkSketchTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getChalkSketchPressure(), ";"));
        imageEffectString.append(StringSupport.concat(this.getCrisscrossEtchingTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getCrisscrossEtchingPressure(), ";"));
        imageEffectString.append(StringSupport.concat(this.getCutoutTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getCutoutShades(), ";"));
        imageEffectString.append(StringSupport.concat(this.getGrainTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getGrainSize(), ";"));
        imageEffectString.append(StringSupport.concat(this.getGlassTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getGlassScaling(), ";"));
        imageEffectString.append(StringSupport.concat(this.getGlowDiffusedTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getGlowDiffusedIntensity(), ";"));
        imageEffectString.append(StringSupport.concat(this.getGlowEdgesTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getGlowEdgesSmoothness(), ";"));
        imageEffectString.append(StringSupport.concat(this.getLightScreenTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getLightScreenGrid(), ";"));
        imageEffectString.append(StringSupport.concat(this.getLineDrawingTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getLineDrawingPensilSize(), ";"));
        imageEffectString.append(StringSupport.concat(this.getMarkerTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getMarkerSize(), ";"));
        imageEffectString.append(StringSupport.concat(this.getMosiaicBubbleTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getMosiaicBubblePressure(), ";"));
        imageEffectString.append(StringSupport.concat(this.getStrokeTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getStrokeIntensity(), ";"));
        imageEffectString.append(StringSupport.concat(this.getBrushTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getBrushSize(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPastelTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPastelSize(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPencilGrayScaleTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPencilGraySize(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPencilSketchTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPencilSketchSize(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPhotocopyTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPhotocopySize(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPlasticWrapTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getPlasticWrapSmoothness(), ";"));
        imageEffectString.append(StringSupport.concat(this.getTexturizerTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getTexturizerSize(), ";"));
        imageEffectString.append(StringSupport.concat(this.getSpongeTransparency(), ";"));
        imageEffectString.append(StringSupport.concat(this.getSpongeBrushSize(), ";"));
        // Each foreground point adds X then Y, each followed by a semicolon, and no count precedes
        // either list; for example two foreground points and one background point add six fields
        // after the 49 leading ones.
        for (PointFSupport point : this.getForegroundVertices())
        {
            imageEffectString.append(StringSupport.concat(StringSupport.concat(point.getX(), ";"), point.getY(), ";"));
        }
        // Background points follow straight after the foreground ones in the same X;Y; form.
        for (PointFSupport point : this.getBackgroundVertices())
        {
            imageEffectString.append(StringSupport.concat(StringSupport.concat(point.getX(), ";"), point.getY(), ";"));
        }
        // The getter creates a rectangle when none is stored, so this call can add an entry to the
        // dictionary before the rectangle's text is appended last.
        if (this.getBackgroundRemovalRectangle() != null)
            imageEffectString.append(this.getBackgroundRemovalRectangle().getAsString());
        // Returns the builder itself, so a caller can append more text or convert it as needed.
        return imageEffectString;
    }
}
