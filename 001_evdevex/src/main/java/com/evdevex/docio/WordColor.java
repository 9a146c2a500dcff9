package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Represents a structure to handle custom color and predefined colors that are used
 * frequently.
 */
public class WordColor {
	/**
	 * Stored as a signed byte, so its raw value is -1. Every use goes through Byte.toUnsignedInt
	 * to get 255.
	 */
	static final byte MaxRGB = (byte) 255;
	static final int MaxHue = 360;
	private static int[] WordKnownColors;

	static {
		try {
			// Indexed by color id. Entry 0 is 0 and backs getEmpty.
			WordKnownColors = new int[] { 0, 0xFF000000, 0xFF0000FF, 0xFF00FFFF,
					0xFF008000, 0xFFFF00FF, 0xFFFF0000, 0xFFFFFF00, 0xFFFFFFFF,
					0xFF00008B, 0xFF008B8B, 0xFF006400, 0xFF8B008B, 0xFF8B0000,
					0xFFFFFF00, };
		} catch (Exception ex) {
		}
	}

	static long[] ArgbArray;
	static {
		try {
			// If any conversion throws, the exception is swallowed and ArgbArray stays null.
			// Position i lines up with position i of ColorsArray.
			ArgbArray = new long[] { 0xFF000000L,
					WordColor.convertColorToRGB(ColorSupport.getBlack().clone()),
					WordColor.convertColorToRGB(ColorSupport.getBlue().clone()),
					WordColor.convertColorToRGB(ColorSupport.getCyan().clone()),
					WordColor.convertColorToRGB(ColorSupport.getGreen().clone()),
					WordColor.convertColorToRGB(ColorSupport.getMagenta().clone()),
					WordColor.convertColorToRGB(ColorSupport.getRed().clone()),
					WordColor.convertColorToRGB(ColorSupport.getYellow().clone()),
					WordColor.convertColorToRGB(ColorSupport.getWhite().clone()),
					WordColor.convertColorToRGB(ColorSupport.getDarkBlue().clone()),
					WordColor.convertColorToRGB(ColorSupport.getDarkCyan().clone()),
					WordColor.convertColorToRGB(ColorSupport.getDarkGreen().clone()),
					WordColor.convertColorToRGB(ColorSupport.getDarkMagenta().clone()),
					WordColor.convertColorToRGB(ColorSupport.getDarkRed().clone()),
					WordColor.convertColorToRGB(ColorSupport.getGold().clone()), 0x808080L,
					WordColor.convertColorToRGB(ColorSupport.getLightGray().clone()) };
		} catch (Exception ex) {
		}
	}

	static ColorSupport[] ColorsArray;
	static {
		try {
			// Seventeen entries, in the same order as ArgbArray, so an index names the same color
			// in both. If a getter throws, the array stays null.
			ColorsArray = new ColorSupport[] { ColorSupport.Empty, ColorSupport.getBlack(),
					ColorSupport.getBlue(), ColorSupport.getCyan(), ColorSupport.getGreen(),
					ColorSupport.getMagenta(), ColorSupport.getRed(), ColorSupport.getYellow(),
					ColorSupport.getWhite(), ColorSupport.getDarkBlue(), ColorSupport.getDarkCyan(),
					ColorSupport.getDarkGreen(), ColorSupport.getDarkMagenta(),
					ColorSupport.getDarkRed(), ColorSupport.getGold(),
					ColorSupport.fromArgb(0x808080), ColorSupport.getLightGray() };
		} catch (Exception ex) {
		}
	}

	// Fields
	private ColorSupport m_color = new ColorSupport();
	/**
	 * Read as unsigned wherever it indexes a table.
	 */
	private byte m_colorId;

	/**
	 * Returns an empty color.
	 */
	public static WordColor getEmpty() throws Exception {
		return new WordColor((byte) 0);
	}

	/**
	 * Returns a black color.
	 */
	public static WordColor getBlack() throws Exception {
		return new WordColor((byte) 1);
	}

	/**
	 * Returns a blue color.
	 */
	public static WordColor getBlue() throws Exception {
		return new WordColor((byte) 2);
	}

	/**
	 * Returns a cyan color.
	 */
	public static WordColor getCyan() throws Exception {
		return new WordColor((byte) 3);
	}

	/**
	 * Returns a green color.
	 */
	public static WordColor getGreen() throws Exception {
		return new WordColor((byte) 4);
	}

	/**
	 * Returns a magenta color.
	 */
	public static WordColor getMagenta() throws Exception {
		return new WordColor((byte) 5);
	}

	/**
	 * Returns a red color.
	 */
	public static WordColor getRed() throws Exception {
		return new WordColor((byte) 6);
	}

	/**
	 * Returns a yellow color.
	 */
	public static WordColor getYellow() throws Exception {
		return new WordColor((byte) 7);
	}

	/**
	 * Returns a white color.
	 */
	public static WordColor getWhite() throws Exception {
		return new WordColor((byte) 8);
	}

	/**
	 * Returns a dark blue color.
	 */
	public static WordColor getDarkBlue() throws Exception {
		return new WordColor((byte) 9);
	}

	/**
	 * Returns a dark cyan color.
	 */
	public static WordColor getDarkCyan() throws Exception {
		return new WordColor((byte) 10);
	}

	/**
	 * Returns a dark green color.
	 */
	public static WordColor getDarkGreen() throws Exception {
		return new WordColor((byte) 11);
	}

	/**
	 * Returns a dark magenta color.
	 */
	public static WordColor getDarkMagenta() throws Exception {
		return new WordColor((byte) 12);
	}

	/**
	 * Returns a dark red color.
	 */
	public static WordColor getDarkRed() throws Exception {
		return new WordColor((byte) 13);
	}

	/**
	 * Returns a dark yellow color.
	 */
	public static WordColor getDarkYellow() throws Exception {
		return new WordColor((byte) 14);
	}

	/**
	 * Returns a dark gray color.
	 */
	public static WordColor getDarkGray() throws Exception {
		return new WordColor((byte) 15);
	}

	/**
	 * Returns a light gray color.
	 */
	public static WordColor getLightGray() throws Exception {
		return new WordColor((byte) 16);
	}

	public ColorSupport getColor() throws Exception {
		return m_color;
	}

	/**
	 * Returns a color Id.
	 */
	public byte getColorId() throws Exception {
		return m_colorId;
	}

	/**
	 * Gets the ARGB value of the known color for this color id.
	 */
	public int getRGB() throws Exception {
		// The id is read unsigned, so ids from 128 to 255 index upward instead of going negative.
		// An id past the end of WordKnownColors throws ArrayIndexOutOfBoundsException.
		return WordColor.WordKnownColors[Byte.toUnsignedInt(m_colorId)];
	}

	/**
	 * Creates a color from the index of a known color.
	 * 
	 * @param index index of the known color
	 * @throws Exception - Exception
	 */
	public WordColor(byte index) throws Exception {
		// Same unsigned lookup as getRGB. The id is stored as given, so getColorId returns it
		// unchanged.
		m_color = ColorSupport.fromArgb(WordColor.WordKnownColors[Byte.toUnsignedInt(index)]);
		m_colorId = index;
	}

	static long convertHSLToRGB(double hue, double saturation, double luminance)
			throws Exception {
		return WordColor.convertColorToRGB(
				WordColor.convertHSLToColor(hue, saturation, luminance).clone(), false);
	}

	/**
	 * Converts to color A shade for color defined in the DML model using the
	 * strictest definition given in the specification.
	 * 
	 * @param shade The shade that should be applied to the given color.
	 * @param color to convert
	 * @return the shaded color.
	 * @throws Exception - exception
	 */
	static ColorSupport convertColorByShade(ColorSupport color, double shade) throws Exception {
		// Normalize the R, G, B components to the 0..1 range.
		double red = ((double) Byte.toUnsignedInt(color.getR())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double green = ((double) Byte.toUnsignedInt(color.getG())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double blue = ((double) Byte.toUnsignedInt(color.getB())) / Byte.toUnsignedInt(WordColor.MaxRGB);

		// Shade works in linear light, so it darkens less than a plain sRGB multiply. Shade 0.5 on
		// 255 gives linear 0.5, sRGB 0.735, stored as 188 rather than 128.
		red = MathSupport.round(WordColor.applyShade(red, shade) * Byte.toUnsignedInt(WordColor.MaxRGB));
		green = MathSupport.round(WordColor.applyShade(green, shade) * Byte.toUnsignedInt(WordColor.MaxRGB));
		blue = MathSupport.round(WordColor.applyShade(blue, shade) * Byte.toUnsignedInt(WordColor.MaxRGB));

		// The rounded values stay in 0..255 because applyShade clamps. The byte cast followed by
		// Byte.toUnsignedInt therefore returns the same number.
		return ColorSupport.fromArgb(Byte.toUnsignedInt(WordColor.MaxRGB), Byte.toUnsignedInt((byte) red),
				Byte.toUnsignedInt((byte) green), Byte.toUnsignedInt((byte) blue));
	}

	/**
	 * Method that applies shade to a color value.
	 * 
	 * @param colorValue color value
	 * @param shade shade to apply.
	 * @return double
	 * @throws Exception - Exception
	 */
	private static double applyShade(double colorValue, double shade) throws Exception {
		// Convert sRGB to linear RGB.
		colorValue = WordColor.convertsRGBtoLinearRGB(colorValue);

		// Shade scales the linear brightness towards black.
		colorValue *= shade;

		// Clamp before converting back so that a shade above 1 or below 0 cannot push the value
		// outside 0..1.
		if (colorValue < 0) {
			colorValue = 0;
		} else if (colorValue > 1) {
			colorValue = 1;
		}

		// Convert linear RGB to sRGB.
		colorValue = WordColor.convertsLinearRGBtoRGB(colorValue);
		return colorValue;
	}

	/**
	 * Converts to color by A tint to a color defined in the DML model.
	 * 
	 * @param tint the tint that should be applied to the given color.
	 * @param color to tint
	 * @return returns the tinted color.
	 * @throws Exception - Exception
	 */
	static ColorSupport convertColorByTint(ColorSupport color, double tint) throws Exception {
		// Normalize the R, G, B components to the 0..1 range.
		double red = ((double) Byte.toUnsignedInt(color.getR())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double green = ((double) Byte.toUnsignedInt(color.getG())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double blue = ((double) Byte.toUnsignedInt(color.getB())) / Byte.toUnsignedInt(WordColor.MaxRGB);

		red = MathSupport.round(WordColor.applyTint(red, tint) * Byte.toUnsignedInt(WordColor.MaxRGB));
		green = MathSupport.round(WordColor.applyTint(green, tint) * Byte.toUnsignedInt(WordColor.MaxRGB));
		blue = MathSupport.round(WordColor.applyTint(blue, tint) * Byte.toUnsignedInt(WordColor.MaxRGB));

		// Same unsigned round trip as in convertColorByShade. applyTint's final conversion keeps
		// each value within 0..1.
		return ColorSupport.fromArgb(Byte.toUnsignedInt(WordColor.MaxRGB), Byte.toUnsignedInt((byte) red),
				Byte.toUnsignedInt((byte) green), Byte.toUnsignedInt((byte) blue));
	}

	/**
	 * Method that applies tint to a color value.
	 * 
	 * @param colorValue color value
	 * @param tint tint to apply.
	 * @return double
	 * @throws Exception - Exception
	 */
	private static double applyTint(double colorValue, double tint) throws Exception {
		// Convert sRGB to linear RGB.
		colorValue = WordColor.convertsRGBtoLinearRGB(colorValue);

		// Scale linearly between white and the color: a tint of 0 gives white and a
		// tint of 1 leaves the color unchanged.
		if (tint >= 0) {
			// Example: black with tint 0.5 gives linear 0.5, which converts back to 188.
			colorValue = ((colorValue - 1) * tint) + 1;
		} else {
			// A negative tint multiplies by more than 2; for example, -0.5 gives a factor of 2.5.
			// Nothing clamps here; convertsLinearRGBtoRGB caps the result at 1.
			colorValue *= (2 - tint);
		}

		// Convert linear RGB to sRGB.
		colorValue = WordColor.convertsLinearRGBtoRGB(colorValue);
		return colorValue;
	}

	/**
	 * Returns the color value after modulation.
	 * 
	 * @param value0 The color value
	 * @param mod The modulation value.
	 * @return The byte format of the altered color value.
	 * @throws Exception - Exception
	 */
	static byte convertbyModulation(byte value0, double mod) throws Exception {
		double value = WordColor.convertsRGBtoLinearRGB(
				((double) Byte.toUnsignedInt(value0)) / Byte.toUnsignedInt(WordColor.MaxRGB));
		// mod is a percentage: 100 keeps the value and 50 halves it in linear light, not in sRGB.
		value = value * (mod / 100);
		// The result lies in 0..255 but is returned as a signed byte, so values above 127 come
		// back negative (200 becomes -56). Callers must read it with Byte.toUnsignedInt.
		return (byte) MathSupport.round(
				WordColor.convertsLinearRGBtoRGB(value) * Byte.toUnsignedInt(WordColor.MaxRGB));
	}

	/**
	 * Returns the color value after offset.
	 * 
	 * @param value0 The color value
	 * @param mod The offset value.
	 * @return The byte format of the altered color value.
	 * @throws Exception - Exception
	 */
	static byte convertbyOffset(byte value0, double mod) throws Exception {
		double value = WordColor.convertsRGBtoLinearRGB(
				((double) Byte.toUnsignedInt(value0)) / Byte.toUnsignedInt(WordColor.MaxRGB));
		// The percentage is added in linear light, so an offset of 10 adds 0.1 to the linear
		// value. convertsLinearRGBtoRGB then clamps the sum to 0..1.
		value = value + (mod / 100);
		return (byte) MathSupport.round(
				WordColor.convertsLinearRGBtoRGB(value) * Byte.toUnsignedInt(WordColor.MaxRGB));
	}

	/**
	 * Hue - Sets the hue of the color to the given angle.
	 * 
	 * @param color should get modified.
	 * @param mod hue angle in degrees.
	 * @throws Exception - Exception
	 */
	static void convertbyHue(RefSupport<ColorSupport> color, double mod) throws Exception {
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		// Hue, saturation and luminance come back through the out holders. The steps below treat
		// all three as fractions of 1.
		WordColor.convertColortoHSL(((ColorSupport) color.getValue()).clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// The current hue is discarded. Hue is handled as a fraction of a full turn, so degrees
		// are divided by MaxHue: 180 becomes 0.5.
		h = mod / (double) WordColor.MaxHue;

		// The result is written back through the ref, replacing the caller's color.
		color.setValue(WordColor.convertHSLToColor(h, s, l).clone());
	}

	/**
	 * Hue modulation - Multiplies the hue value of a color by the given ratio.
	 * Changing the color HUE means that the color is being shifted to a different
	 * position along the spectrum.
	 * 
	 * @param color should get modified.
	 * @param mod ratio to multiply the hue by.
	 * @throws Exception - Exception
	 */
	static void convertbyHueMod(RefSupport<ColorSupport> color, double mod) throws Exception {
		// Get HSL values.
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		WordColor.convertColortoHSL(((ColorSupport) color.getValue()).clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// No wrapping is applied here, so a ratio above 1 can produce a hue above 1.
		h *= mod;
		color.setValue(WordColor.convertHSLToColor(h, s, l).clone());
	}

	/**
	 * Hue offset - Specifies the value to add to the hue value for the specified
	 * color.
	 * 
	 * @param color should get modified.
	 * @param offSet The offset angle in degrees to add to the hue value
	 * @throws Exception - Exception
	 */
	static void convertbyHueOffset(RefSupport<ColorSupport> color, double offSet) throws Exception {
		// Get HSL values.
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		WordColor.convertColortoHSL(((ColorSupport) color.getValue()).clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// Degrees become turns as in convertbyHue: an offset of 90 adds 0.25. The sum is not
		// wrapped here.
		h += offSet / (double) WordColor.MaxHue;
		color.setValue(WordColor.convertHSLToColor(h, s, l).clone());
	}

	/**
	 * Luminance - Specifies the absolute luminance value for a color. This value
	 * does not preserve original color luminance and instead resets the color with
	 * the new value.
	 * 
	 * @param color should get modified.
	 * @param mod luminance value for a color, in percent.
	 * @throws Exception - Exception
	 */
	static void convertbyLum(RefSupport<ColorSupport> color, double mod) throws Exception {
		// Get HSL values.
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		WordColor.convertColortoHSL(((ColorSupport) color.getValue()).clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// The old luminance is replaced, not scaled: 50 percent sets l to 0.5 whatever it was.
		l = mod / 100;
		color.setValue(WordColor.convertHSLToColor(h, s, l).clone());
	}

	/**
	 * Luminance modulation - Determines the lum value that is the specified
	 * percentage of the input luminance.
	 * 
	 * @param color should get modified.
	 * @param mod percentage of the input luminance.
	 * @throws Exception - Exception
	 */
	static void convertbyLumMod(RefSupport<ColorSupport> color, double mod) throws Exception {
		// Get HSL values.
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		WordColor.convertColortoHSL(((ColorSupport) color.getValue()).clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// Scales the current luminance: 75 percent turns l of 0.8 into 0.6.
		l *= (mod / 100);
		color.setValue(WordColor.convertHSLToColor(h, s, l).clone());
	}

	/**
	 * Luminance offset - Adds the given percentage to the luminance of the current
	 * color.
	 * 
	 * @param color should get modified.
	 * @param mod luminance offset, in percent.
	 * @throws Exception - Exception
	 */
	static void convertbyLumOffset(RefSupport<ColorSupport> color, double mod) throws Exception {
		// Get HSL values.
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		WordColor.convertColortoHSL(((ColorSupport) color.getValue()).clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// Percent points are added directly: an offset of 10 turns l of 0.4 into 0.5. No clamp is
		// applied here.
		l += (mod / 100);
		color.setValue(WordColor.convertHSLToColor(h, s, l).clone());
	}

	/**
	 * Saturation - Determines the saturation value for a color.
	 * 
	 * @param color should get modified.
	 * @param mod saturation value for a color, in percent.
	 * @throws Exception - Exception
	 */
	static void convertbySat(RefSupport<ColorSupport> color, double mod) throws Exception {
		// Get HSL values.
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		WordColor.convertColortoHSL(((ColorSupport) color.getValue()).clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// Replaces saturation outright: 100 percent gives full saturation whatever the input had.
		s = mod / 100;
		color.setValue(WordColor.convertHSLToColor(h, s, l).clone());
	}

	/**
	 * Saturation modulation - Determines the saturation value that is the
	 * specified percentage of the input saturation.
	 * 
	 * @param color should get modified.
	 * @param mod percentage of the input saturation.
	 * @throws Exception - Exception
	 */
	static void convertbySatMod(RefSupport<ColorSupport> color, double mod) throws Exception {
		// Get HSL values.
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		WordColor.convertColortoHSL(((ColorSupport) color.getValue()).clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// Scales the current saturation: 50 percent turns s of 0.6 into 0.3.
		s *= (mod / 100);
		color.setValue(WordColor.convertHSLToColor(h, s, l).clone());
	}

	/**
	 * Saturation offset - Adds the given percentage to the saturation of the
	 * current color.
	 * 
	 * @param color should get modified.
	 * @param mod saturation offset, in percent.
	 * @throws Exception - Exception
	 */
	static void convertbySatOffset(RefSupport<ColorSupport> color, double mod) throws Exception {
		// Get HSL values.
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		WordColor.convertColortoHSL(((ColorSupport) color.getValue()).clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// Percent points are added directly and not clamped here: 20 turns s of 0.5 into 0.7.
		s += (mod / 100);
		color.setValue(WordColor.convertHSLToColor(h, s, l).clone());
	}

	/**
	 * Complement color.
	 * 
	 * @param color The input color to apply to.
	 * @return The complement color.
	 * @throws Exception - Exception
	 */
	static ColorSupport complementColor(ColorSupport color) throws Exception {
		double h, s, l;
		OutSupport<Double> h_out = new OutSupport(Double.class);
		OutSupport<Double> s_out = new OutSupport(Double.class);
		OutSupport<Double> l_out = new OutSupport(Double.class);
		WordColor.convertColortoHSL(color.clone(), h_out, s_out, l_out);
		h = (Double) h_out.getValue();
		s = (Double) s_out.getValue();
		l = (Double) l_out.getValue();

		// Half a turn gives the opposite hue. A sum above 1 wraps back, so 0.75 becomes 1.25 and
		// then 0.25.
		h += 0.5;
		if (h > 1.0) {
			h -= 1.0;
		}

		return WordColor.convertHSLToColor(h, s, l);
	}

	/**
	 * Inverse gamma shift.
	 * 
	 * @param color The input color.
	 * @return The inverse gamma shift color.
	 * @throws Exception - Exception
	 */
	static ColorSupport inverseGammaColor(ColorSupport color) throws Exception {
		// Get percentage shades of R, G, B values
		double red = ((double) Byte.toUnsignedInt(color.getR())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double green = ((double) Byte.toUnsignedInt(color.getG())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double blue = ((double) Byte.toUnsignedInt(color.getB())) / Byte.toUnsignedInt(WordColor.MaxRGB);

		// Convert sRGB to linear RGB.
		red = MathSupport.round(WordColor.convertsRGBtoLinearRGB(red) * Byte.toUnsignedInt(WordColor.MaxRGB));
		green = MathSupport.round(WordColor.convertsRGBtoLinearRGB(green) * Byte.toUnsignedInt(WordColor.MaxRGB));
		blue = MathSupport.round(WordColor.convertsRGBtoLinearRGB(blue) * Byte.toUnsignedInt(WordColor.MaxRGB));

		return ColorSupport.fromArgb(Byte.toUnsignedInt(WordColor.MaxRGB), Byte.toUnsignedInt((byte) red),
				Byte.toUnsignedInt((byte) green), Byte.toUnsignedInt((byte) blue));
	}

	/**
	 * Converts an sRGB component value to linear RGB.
	 * 
	 * @param value sRGB component value
	 * @return linear RGB component value, clamped to 0..1
	 */
	static double convertsRGBtoLinearRGB(double value) throws Exception {
		// Standard sRGB decoding curve. The straight segment below 0.04045 replaces the steep
		// power curve near 0. Inputs outside 0..1 are pinned to the ends.
		if (value < 0) {
			return 0.0;
		} else if (value <= 0.04045) {
			return value / 12.92;
		} else if (value <= 1.0) {
			return Math.pow((value + 0.055) / 1.055, 2.4);
		}
		return 1.0;
	}

	/**
	 * Gamma shift.
	 * 
	 * @param color The input color.
	 * @return The gamma shift color.
	 * @throws Exception - Exception
	 */
	static ColorSupport gammaColor(ColorSupport color) throws Exception {
		// Get percentage shades of R, G, B values
		double red = ((double) Byte.toUnsignedInt(color.getR())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double green = ((double) Byte.toUnsignedInt(color.getG())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double blue = ((double) Byte.toUnsignedInt(color.getB())) / Byte.toUnsignedInt(WordColor.MaxRGB);

		// Convert linear RGB to sRGB.
		red = MathSupport.round(WordColor.convertsLinearRGBtoRGB(red) * Byte.toUnsignedInt(WordColor.MaxRGB));
		green = MathSupport.round(WordColor.convertsLinearRGBtoRGB(green) * Byte.toUnsignedInt(WordColor.MaxRGB));
		blue = MathSupport.round(WordColor.convertsLinearRGBtoRGB(blue) * Byte.toUnsignedInt(WordColor.MaxRGB));

		return ColorSupport.fromArgb(Byte.toUnsignedInt(WordColor.MaxRGB), Byte.toUnsignedInt((byte) red),
				Byte.toUnsignedInt((byte) green), Byte.toUnsignedInt((byte) blue));
	}

	/**
	 * Converts a linear RGB component value to sRGB.
	 * 
	 * @param value linear RGB component value
	 * @return sRGB component value, clamped to 0..1
	 */
	static double convertsLinearRGBtoRGB(double value) throws Exception {
		// Standard sRGB encoding curve, the inverse of convertsRGBtoLinearRGB. 0.0031308 is where
		// the straight segment meets the power curve.
		if (value < 0) {
			return 0.0;
		} else if (value <= 0.0031308) {
			return value * 12.92;
		} else if (value <= 1.0) {
			return 1.055 * Math.pow(value, 1.0 / 2.4) - 0.055;
		}
		return 1.0;
	}

	/**
	 * Gray color.
	 * 
	 * @param color The input color.
	 * @return The gray color.
	 * @throws Exception - Exception
	 */
	static ColorSupport grayColor(ColorSupport color) throws Exception {
		// The weights are the Rec. 709 luminance coefficients and sum to 1, so the result never
		// exceeds 255 and the byte cast keeps it. Pure red gives 54.
		double value = MathSupport.round((Byte.toUnsignedInt(color.getR()) * 0.2126)
				+ (Byte.toUnsignedInt(color.getG()) * 0.7152) + (Byte.toUnsignedInt(color.getB()) * 0.0722));
		return ColorSupport.fromArgb(Byte.toUnsignedInt(WordColor.MaxRGB), Byte.toUnsignedInt((byte) value),
				Byte.toUnsignedInt((byte) value), Byte.toUnsignedInt((byte) value));
	}

	/**
	 * Retrieves inverse of the specified color.
	 * 
	 * @param color The input color.
	 * @return Inverse color.
	 * @throws Exception - exception
	 */
	public static ColorSupport inverseColor(ColorSupport color) throws Exception {
		// Get percentage shades of R, G, B values
		double red = ((double) Byte.toUnsignedInt(color.getR())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double green = ((double) Byte.toUnsignedInt(color.getG())) / Byte.toUnsignedInt(WordColor.MaxRGB);
		double blue = ((double) Byte.toUnsignedInt(color.getB())) / Byte.toUnsignedInt(WordColor.MaxRGB);

		red = MathSupport.round(WordColor.applyInverse(red) * Byte.toUnsignedInt(WordColor.MaxRGB));
		green = MathSupport.round(WordColor.applyInverse(green) * Byte.toUnsignedInt(WordColor.MaxRGB));
		blue = MathSupport.round(WordColor.applyInverse(blue) * Byte.toUnsignedInt(WordColor.MaxRGB));

		// The values stay in 0..255 because applyInverse clamps, so the unsigned round trip keeps
		// them.
		return ColorSupport.fromArgb(Byte.toUnsignedInt(WordColor.MaxRGB), Byte.toUnsignedInt((byte) red),
				Byte.toUnsignedInt((byte) green), Byte.toUnsignedInt((byte) blue));
	}

	/**
	 * Method that inverses a color value.
	 * 
	 * @param colorValue color value
	 * @return double
	 * @throws Exception - Exception
	 */
	private static double applyInverse(double colorValue) throws Exception {
		// Inversion happens in linear light, so 128 maps to 229 rather than 127.
		colorValue = 1 - WordColor.convertsRGBtoLinearRGB(colorValue);
		if (colorValue < 0) {
			colorValue = 0;
		} else if (colorValue > 1) {
			colorValue = 1;
		}
		colorValue = WordColor.convertsLinearRGBtoRGB(colorValue);
		return colorValue;
	}

}
