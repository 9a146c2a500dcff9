package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import java.lang.reflect.Array;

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
		WordColor.convertColortoHSL(color.getValue().clone(), h_out, s_out, l_out);
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
		WordColor.convertColortoHSL(color.getValue().clone(), h_out, s_out, l_out);
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
		WordColor.convertColortoHSL(color.getValue().clone(), h_out, s_out, l_out);
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
		WordColor.convertColortoHSL(color.getValue().clone(), h_out, s_out, l_out);
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
		WordColor.convertColortoHSL(color.getValue().clone(), h_out, s_out, l_out);
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
		WordColor.convertColortoHSL(color.getValue().clone(), h_out, s_out, l_out);
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
		WordColor.convertColortoHSL(color.getValue().clone(), h_out, s_out, l_out);
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
		WordColor.convertColortoHSL(color.getValue().clone(), h_out, s_out, l_out);
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
		WordColor.convertColortoHSL(color.getValue().clone(), h_out, s_out, l_out);
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
		h = h_out.getValue();
		s = s_out.getValue();
		l = l_out.getValue();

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
            if (luminance.getValue() < 0.5) {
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
            if (hue.getValue() < 0) {
                hue.setValue(hue.getValue() + 1);
            }

            if (hue.getValue() > 1) {
                hue.setValue(hue.getValue() - 1);
            }
        }
        if (saturation.getValue() < 0)
            saturation.setValue(0.0);
        if (saturation.getValue() > 1)
            saturation.setValue(1.0);
        if (luminance.getValue() < 0)
            luminance.setValue(0.0);
        if (luminance.getValue() > 1)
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

    /**
     * A colour is very dark when its lightness (HSL) stays below a fifth.
     */
    static boolean isNotVeryDarkColor(ColorSupport color) throws Exception {
        return color.getBrightness() >= 0.2f;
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

    // Each checkRn holds a table of the lowest B accepted for each G; any G above the table is accepted.
    private static boolean checkR0(int G, int B) throws Exception {
		// The G tests never overlap, so the order of these lines does not change the result. If
		// the same G were listed twice, it would pass at the lower of its two bounds.
		if (G == 54 && B >= 255) return true;
		// Each bound falls by 5 or 6 per step of G, from 255 at G 54 down to 3 at G 103. Example:
		// (80, 122) passes and (80, 121) fails.
		if (G == 55 && B >= 250) return true;
		if (G == 56 && B >= 245) return true;
		if (G == 57 && B >= 240) return true;
		if (G == 58 && B >= 235) return true;
		if (G == 59 && B >= 230) return true;
		if (G == 60 && B >= 225) return true;
		if (G == 61 && B >= 219) return true;
		if (G == 62 && B >= 214) return true;
		if (G == 63 && B >= 209) return true;
		if (G == 64 && B >= 204) return true;
		if (G == 65 && B >= 199) return true;
		if (G == 66 && B >= 194) return true;
		if (G == 67 && B >= 189) return true;
		if (G == 68 && B >= 183) return true;
		if (G == 69 && B >= 178) return true;
		if (G == 70 && B >= 173) return true;
		if (G == 71 && B >= 168) return true;
		if (G == 72 && B >= 163) return true;
		if (G == 73 && B >= 158) return true;
		if (G == 74 && B >= 152) return true;
		if (G == 75 && B >= 147) return true;
		if (G == 76 && B >= 142) return true;
		if (G == 77 && B >= 137) return true;
		if (G == 78 && B >= 132) return true;
		if (G == 79 && B >= 127) return true;
		if (G == 80 && B >= 122) return true;
		if (G == 81 && B >= 116) return true;
		if (G == 82 && B >= 111) return true;
		if (G == 83 && B >= 106) return true;
		if (G == 84 && B >= 101) return true;
		if (G == 85 && B >= 96) return true;
		if (G == 86 && B >= 91) return true;
		if (G == 87 && B >= 86) return true;
		if (G == 88 && B >= 80) return true;
		if (G == 89 && B >= 75) return true;
		if (G == 90 && B >= 70) return true;
		if (G == 91 && B >= 65) return true;
		if (G == 92 && B >= 60) return true;
		if (G == 93 && B >= 55) return true;
		if (G == 94 && B >= 49) return true;
		if (G == 95 && B >= 44) return true;
		if (G == 96 && B >= 39) return true;
		if (G == 97 && B >= 34) return true;
		if (G == 98 && B >= 29) return true;
		if (G == 99 && B >= 24) return true;
		if (G == 100 && B >= 19) return true;
		if (G == 101 && B >= 13) return true;
		if (G == 102 && B >= 8) return true;
		if (G == 103 && B >= 3) return true;
		// The cutoff must sit exactly one above the last listed G. A higher cutoff leaves a G that
		// returns false for every B, and a lower one accepts a G that still has a bound listed.
		if (G >= 104) return true;
		// False covers any G below 54, whatever B is, and any listed G whose B is under its bound.
		// Inputs are compared as plain ints with no range check. A negative value fails unless G
		// reaches the cutoff, and a B above 255 clears every bound.
		return false;
    }
	/**
	 * For every G, this table's bound is 2 or 3 below checkR0's, and the cutoff is the same 104.
	 * So every pair checkR0 accepts is also accepted here. Each later checkRn keeps this order: it
	 * is at least as permissive as the one before it.
	 */
	private static boolean checkR1(int G, int B) throws Exception {
		if (G == 54 && B >= 253) return true;
		if (G == 55 && B >= 248) return true;
		if (G == 56 && B >= 243) return true;
		if (G == 57 && B >= 237) return true;
		if (G == 58 && B >= 232) return true;
		if (G == 59 && B >= 227) return true;
		if (G == 60 && B >= 222) return true;
		if (G == 61 && B >= 217) return true;
		if (G == 62 && B >= 212) return true;
		if (G == 63 && B >= 206) return true;
		if (G == 64 && B >= 201) return true;
		if (G == 65 && B >= 196) return true;
		if (G == 66 && B >= 191) return true;
		if (G == 67 && B >= 186) return true;
		if (G == 68 && B >= 181) return true;
		if (G == 69 && B >= 176) return true;
		if (G == 70 && B >= 170) return true;
		if (G == 71 && B >= 165) return true;
		if (G == 72 && B >= 160) return true;
		if (G == 73 && B >= 155) return true;
		if (G == 74 && B >= 150) return true;
		if (G == 75 && B >= 145) return true;
		if (G == 76 && B >= 140) return true;
		if (G == 77 && B >= 134) return true;
		if (G == 78 && B >= 129) return true;
		if (G == 79 && B >= 124) return true;
		if (G == 80 && B >= 119) return true;
		if (G == 81 && B >= 114) return true;
		if (G == 82 && B >= 109) return true;
		if (G == 83 && B >= 103) return true;
		if (G == 84 && B >= 98) return true;
		if (G == 85 && B >= 93) return true;
		if (G == 86 && B >= 88) return true;
		if (G == 87 && B >= 83) return true;
		if (G == 88 && B >= 78) return true;
		if (G == 89 && B >= 73) return true;
		if (G == 90 && B >= 67) return true;
		if (G == 91 && B >= 62) return true;
		if (G == 92 && B >= 57) return true;
		if (G == 93 && B >= 52) return true;
		if (G == 94 && B >= 47) return true;
		if (G == 95 && B >= 42) return true;
		if (G == 96 && B >= 37) return true;
		if (G == 97 && B >= 31) return true;
		if (G == 98 && B >= 26) return true;
		if (G == 99 && B >= 21) return true;
		if (G == 100 && B >= 16) return true;
		if (G == 101 && B >= 11) return true;
		if (G == 102 && B >= 6) return true;
		// With this bound of 1, (103, 0) is the only pair at G 103 with B from 0 up that still
		// returns false.
		if (G == 103 && B >= 1) return true;
		if (G >= 104) return true;
		return false;
	}
	/**
	 * The table starts one G lower, at 53, and the cutoff drops to 103. So (53, 255) and (103, 0)
	 * pass here but fail in checkR0 and checkR1.
	 */
	private static boolean checkR2(int G, int B) throws Exception {
		if (G == 53 && B >= 255) return true;
		if (G == 54 && B >= 250) return true;
		if (G == 55 && B >= 245) return true;
		if (G == 56 && B >= 240) return true;
		if (G == 57 && B >= 235) return true;
		if (G == 58 && B >= 230) return true;
		if (G == 59 && B >= 224) return true;
		if (G == 60 && B >= 219) return true;
		if (G == 61 && B >= 214) return true;
		if (G == 62 && B >= 209) return true;
		if (G == 63 && B >= 204) return true;
		if (G == 64 && B >= 199) return true;
		if (G == 65 && B >= 194) return true;
		if (G == 66 && B >= 188) return true;
		if (G == 67 && B >= 183) return true;
		if (G == 68 && B >= 178) return true;
		if (G == 69 && B >= 173) return true;
		if (G == 70 && B >= 168) return true;
		if (G == 71 && B >= 163) return true;
		if (G == 72 && B >= 158) return true;
		if (G == 73 && B >= 152) return true;
		if (G == 74 && B >= 147) return true;
		if (G == 75 && B >= 142) return true;
		if (G == 76 && B >= 137) return true;
		if (G == 77 && B >= 132) return true;
		if (G == 78 && B >= 127) return true;
		if (G == 79 && B >= 121) return true;
		if (G == 80 && B >= 116) return true;
		if (G == 81 && B >= 111) return true;
		if (G == 82 && B >= 106) return true;
		if (G == 83 && B >= 101) return true;
		if (G == 84 && B >= 96) return true;
		if (G == 85 && B >= 91) return true;
		if (G == 86 && B >= 85) return true;
		if (G == 87 && B >= 80) return true;
		if (G == 88 && B >= 75) return true;
		if (G == 89 && B >= 70) return true;
		if (G == 90 && B >= 65) return true;
		if (G == 91 && B >= 60) return true;
		if (G == 92 && B >= 55) return true;
		if (G == 93 && B >= 49) return true;
		if (G == 94 && B >= 44) return true;
		if (G == 95 && B >= 39) return true;
		if (G == 96 && B >= 34) return true;
		if (G == 97 && B >= 29) return true;
		if (G == 98 && B >= 24) return true;
		if (G == 99 && B >= 18) return true;
		if (G == 100 && B >= 13) return true;
		if (G == 101 && B >= 8) return true;
		if (G == 102 && B >= 3) return true;
		if (G >= 103) return true;
		return false;
	}
	/**
	 * Same start of 53 and cutoff of 103 as checkR2, with each bound 2 to 5 lower. Example: at G
	 * 80 the bound is 114, against 116 in checkR2.
	 */
	private static boolean checkR3(int G, int B) throws Exception {
		if (G == 53 && B >= 253) return true;
		if (G == 54 && B >= 248) return true;
		if (G == 55 && B >= 242) return true;
		if (G == 56 && B >= 237) return true;
		if (G == 57 && B >= 232) return true;
		if (G == 58 && B >= 227) return true;
		if (G == 59 && B >= 222) return true;
		if (G == 60 && B >= 217) return true;
		if (G == 61 && B >= 212) return true;
		if (G == 62 && B >= 206) return true;
		if (G == 63 && B >= 201) return true;
		if (G == 64 && B >= 196) return true;
		if (G == 65 && B >= 191) return true;
		if (G == 66 && B >= 186) return true;
		if (G == 67 && B >= 181) return true;
		if (G == 68 && B >= 175) return true;
		if (G == 69 && B >= 170) return true;
		if (G == 70 && B >= 165) return true;
		if (G == 71 && B >= 160) return true;
		if (G == 72 && B >= 155) return true;
		if (G == 73 && B >= 150) return true;
		if (G == 74 && B >= 145) return true;
		if (G == 75 && B >= 139) return true;
		if (G == 76 && B >= 134) return true;
		if (G == 77 && B >= 129) return true;
		if (G == 78 && B >= 124) return true;
		if (G == 79 && B >= 119) return true;
		if (G == 80 && B >= 114) return true;
		if (G == 81 && B >= 109) return true;
		if (G == 82 && B >= 103) return true;
		if (G == 83 && B >= 98) return true;
		if (G == 84 && B >= 93) return true;
		if (G == 85 && B >= 88) return true;
		if (G == 86 && B >= 83) return true;
		if (G == 87 && B >= 78) return true;
		if (G == 88 && B >= 73) return true;
		if (G == 89 && B >= 67) return true;
		if (G == 90 && B >= 62) return true;
		if (G == 91 && B >= 57) return true;
		if (G == 92 && B >= 52) return true;
		if (G == 93 && B >= 47) return true;
		if (G == 94 && B >= 42) return true;
		if (G == 95 && B >= 36) return true;
		if (G == 96 && B >= 31) return true;
		if (G == 97 && B >= 26) return true;
		if (G == 98 && B >= 21) return true;
		if (G == 99 && B >= 16) return true;
		if (G == 100 && B >= 11) return true;
		if (G == 101 && B >= 6) return true;
		// The last listed G is 101, so from 102 up every B passes.
		if (G >= 102) return true;
		return false;
	}
	/**
	 * The table starts at G 52, where only B of 255 or more passes. The cutoff stays at 102, as in
	 * checkR3. Example: (85, 85) passes and (85, 84) fails.
	 */
	private static boolean checkR4(int G, int B) throws Exception {
		if (G == 52 && B >= 255) return true;
		if (G == 53 && B >= 250) return true;
		if (G == 54 && B >= 245) return true;
		if (G == 55 && B >= 240) return true;
		if (G == 56 && B >= 235) return true;
		if (G == 57 && B >= 230) return true;
		if (G == 58 && B >= 224) return true;
		if (G == 59 && B >= 219) return true;
		if (G == 60 && B >= 214) return true;
		if (G == 61 && B >= 209) return true;
		if (G == 62 && B >= 204) return true;
		if (G == 63 && B >= 199) return true;
		if (G == 64 && B >= 193) return true;
		if (G == 65 && B >= 188) return true;
		if (G == 66 && B >= 183) return true;
		if (G == 67 && B >= 178) return true;
		if (G == 68 && B >= 173) return true;
		if (G == 69 && B >= 168) return true;
		if (G == 70 && B >= 163) return true;
		if (G == 71 && B >= 157) return true;
		if (G == 72 && B >= 152) return true;
		if (G == 73 && B >= 147) return true;
		if (G == 74 && B >= 142) return true;
		if (G == 75 && B >= 137) return true;
		if (G == 76 && B >= 132) return true;
		if (G == 77 && B >= 127) return true;
		if (G == 78 && B >= 121) return true;
		if (G == 79 && B >= 116) return true;
		if (G == 80 && B >= 111) return true;
		if (G == 81 && B >= 106) return true;
		if (G == 82 && B >= 101) return true;
		if (G == 83 && B >= 96) return true;
		if (G == 84 && B >= 90) return true;
		if (G == 85 && B >= 85) return true;
		if (G == 86 && B >= 80) return true;
		if (G == 87 && B >= 75) return true;
		if (G == 88 && B >= 70) return true;
		if (G == 89 && B >= 65) return true;
		if (G == 90 && B >= 60) return true;
		if (G == 91 && B >= 54) return true;
		if (G == 92 && B >= 49) return true;
		if (G == 93 && B >= 44) return true;
		if (G == 94 && B >= 39) return true;
		if (G == 95 && B >= 34) return true;
		if (G == 96 && B >= 29) return true;
		if (G == 97 && B >= 24) return true;
		if (G == 98 && B >= 18) return true;
		if (G == 99 && B >= 13) return true;
		if (G == 100 && B >= 8) return true;
		if (G == 101 && B >= 3) return true;
		if (G >= 102) return true;
		return false;
	}
	/**
	 * The table starts at G 52 with bound 253, and the cutoff drops to 101. Example: at G 80 the
	 * bound is 108, so (80, 107) fails here but passes in checkR9.
	 */
	private static boolean checkR5(int G, int B) throws Exception {
		if (G == 52 && B >= 253) return true;
		if (G == 53 && B >= 247) return true;
		if (G == 54 && B >= 242) return true;
		if (G == 55 && B >= 237) return true;
		if (G == 56 && B >= 232) return true;
		if (G == 57 && B >= 227) return true;
		if (G == 58 && B >= 222) return true;
		if (G == 59 && B >= 217) return true;
		if (G == 60 && B >= 211) return true;
		if (G == 61 && B >= 206) return true;
		if (G == 62 && B >= 201) return true;
		if (G == 63 && B >= 196) return true;
		if (G == 64 && B >= 191) return true;
		if (G == 65 && B >= 186) return true;
		if (G == 66 && B >= 181) return true;
		if (G == 67 && B >= 175) return true;
		if (G == 68 && B >= 170) return true;
		if (G == 69 && B >= 165) return true;
		if (G == 70 && B >= 160) return true;
		if (G == 71 && B >= 155) return true;
		if (G == 72 && B >= 150) return true;
		if (G == 73 && B >= 144) return true;
		if (G == 74 && B >= 139) return true;
		if (G == 75 && B >= 134) return true;
		if (G == 76 && B >= 129) return true;
		if (G == 77 && B >= 124) return true;
		if (G == 78 && B >= 119) return true;
		if (G == 79 && B >= 114) return true;
		if (G == 80 && B >= 108) return true;
		if (G == 81 && B >= 103) return true;
		if (G == 82 && B >= 98) return true;
		if (G == 83 && B >= 93) return true;
		if (G == 84 && B >= 88) return true;
		if (G == 85 && B >= 83) return true;
		if (G == 86 && B >= 78) return true;
		if (G == 87 && B >= 72) return true;
		if (G == 88 && B >= 67) return true;
		if (G == 89 && B >= 62) return true;
		if (G == 90 && B >= 57) return true;
		if (G == 91 && B >= 52) return true;
		if (G == 92 && B >= 47) return true;
		if (G == 93 && B >= 42) return true;
		if (G == 94 && B >= 36) return true;
		if (G == 95 && B >= 31) return true;
		if (G == 96 && B >= 26) return true;
		if (G == 97 && B >= 21) return true;
		if (G == 98 && B >= 16) return true;
		if (G == 99 && B >= 11) return true;
		// Bound 5 at G 100; the next line accepts every B from G 101.
		if (G == 100 && B >= 5) return true;
		if (G >= 101) return true;
		return false;
	}
	/**
	 * The table starts one G lower, at 51, where only B of 255 or more passes. The cutoff stays at
	 * 101. Example: (69, 162) passes and (69, 161) fails.
	 */
	private static boolean checkR6(int G, int B) throws Exception {
		if (G == 51 && B >= 255) return true;
		if (G == 52 && B >= 250) return true;
		if (G == 53 && B >= 245) return true;
		if (G == 54 && B >= 240) return true;
		if (G == 55 && B >= 235) return true;
		if (G == 56 && B >= 229) return true;
		if (G == 57 && B >= 224) return true;
		if (G == 58 && B >= 219) return true;
		if (G == 59 && B >= 214) return true;
		if (G == 60 && B >= 209) return true;
		if (G == 61 && B >= 204) return true;
		if (G == 62 && B >= 199) return true;
		if (G == 63 && B >= 193) return true;
		if (G == 64 && B >= 188) return true;
		if (G == 65 && B >= 183) return true;
		if (G == 66 && B >= 178) return true;
		if (G == 67 && B >= 173) return true;
		if (G == 68 && B >= 168) return true;
		if (G == 69 && B >= 162) return true;
		if (G == 70 && B >= 157) return true;
		if (G == 71 && B >= 152) return true;
		if (G == 72 && B >= 147) return true;
		if (G == 73 && B >= 142) return true;
		if (G == 74 && B >= 137) return true;
		if (G == 75 && B >= 132) return true;
		if (G == 76 && B >= 126) return true;
		if (G == 77 && B >= 121) return true;
		if (G == 78 && B >= 116) return true;
		if (G == 79 && B >= 111) return true;
		if (G == 80 && B >= 106) return true;
		if (G == 81 && B >= 101) return true;
		if (G == 82 && B >= 96) return true;
		if (G == 83 && B >= 90) return true;
		if (G == 84 && B >= 85) return true;
		if (G == 85 && B >= 80) return true;
		if (G == 86 && B >= 75) return true;
		if (G == 87 && B >= 70) return true;
		if (G == 88 && B >= 65) return true;
		if (G == 89 && B >= 59) return true;
		if (G == 90 && B >= 54) return true;
		if (G == 91 && B >= 49) return true;
		if (G == 92 && B >= 44) return true;
		if (G == 93 && B >= 39) return true;
		if (G == 94 && B >= 34) return true;
		if (G == 95 && B >= 29) return true;
		if (G == 96 && B >= 23) return true;
		if (G == 97 && B >= 18) return true;
		if (G == 98 && B >= 13) return true;
		if (G == 99 && B >= 8) return true;
		if (G == 100 && B >= 3) return true;
		if (G >= 101) return true;
		return false;
	}
	/**
	 * The table starts at G 51 with bound 253, and the cutoff drops to 100. Example: at G 95 the
	 * bound is 26, three below checkR6's 29.
	 */
	private static boolean checkR7(int G, int B) throws Exception {
		if (G == 51 && B >= 253) return true;
		if (G == 52 && B >= 247) return true;
		if (G == 53 && B >= 242) return true;
		if (G == 54 && B >= 237) return true;
		if (G == 55 && B >= 232) return true;
		if (G == 56 && B >= 227) return true;
		if (G == 57 && B >= 222) return true;
		if (G == 58 && B >= 216) return true;
		if (G == 59 && B >= 211) return true;
		if (G == 60 && B >= 206) return true;
		if (G == 61 && B >= 201) return true;
		if (G == 62 && B >= 196) return true;
		if (G == 63 && B >= 191) return true;
		if (G == 64 && B >= 186) return true;
		if (G == 65 && B >= 180) return true;
		if (G == 66 && B >= 175) return true;
		if (G == 67 && B >= 170) return true;
		if (G == 68 && B >= 165) return true;
		if (G == 69 && B >= 160) return true;
		if (G == 70 && B >= 155) return true;
		if (G == 71 && B >= 150) return true;
		if (G == 72 && B >= 144) return true;
		if (G == 73 && B >= 139) return true;
		if (G == 74 && B >= 134) return true;
		if (G == 75 && B >= 129) return true;
		if (G == 76 && B >= 124) return true;
		if (G == 77 && B >= 119) return true;
		if (G == 78 && B >= 114) return true;
		if (G == 79 && B >= 108) return true;
		if (G == 80 && B >= 103) return true;
		if (G == 81 && B >= 98) return true;
		if (G == 82 && B >= 93) return true;
		if (G == 83 && B >= 88) return true;
		if (G == 84 && B >= 83) return true;
		if (G == 85 && B >= 77) return true;
		if (G == 86 && B >= 72) return true;
		if (G == 87 && B >= 67) return true;
		if (G == 88 && B >= 62) return true;
		if (G == 89 && B >= 57) return true;
		if (G == 90 && B >= 52) return true;
		if (G == 91 && B >= 47) return true;
		if (G == 92 && B >= 41) return true;
		if (G == 93 && B >= 36) return true;
		if (G == 94 && B >= 31) return true;
		if (G == 95 && B >= 26) return true;
		if (G == 96 && B >= 21) return true;
		if (G == 97 && B >= 16) return true;
		if (G == 98 && B >= 11) return true;
		// The last listed G is 99 with bound 5, so (99, 4) still fails while any G of 100 or more
		// passes.
		if (G == 99 && B >= 5) return true;
		if (G >= 100) return true;
		return false;
	}
	/**
	 * The table starts at G 50, the lowest G any checkRn lists, where only B of 255 or more
	 * passes. The cutoff stays at 100.
	 */
	private static boolean checkR8(int G, int B) throws Exception {
		// Any G of 49 or less returns false here, as in every other checkRn.
		if (G == 50 && B >= 255) return true;
		if (G == 51 && B >= 250) return true;
		if (G == 52 && B >= 245) return true;
		if (G == 53 && B >= 240) return true;
		if (G == 54 && B >= 234) return true;
		if (G == 55 && B >= 229) return true;
		if (G == 56 && B >= 224) return true;
		if (G == 57 && B >= 219) return true;
		if (G == 58 && B >= 214) return true;
		if (G == 59 && B >= 209) return true;
		if (G == 60 && B >= 204) return true;
		if (G == 61 && B >= 198) return true;
		if (G == 62 && B >= 193) return true;
		if (G == 63 && B >= 188) return true;
		if (G == 64 && B >= 183) return true;
		if (G == 65 && B >= 178) return true;
		if (G == 66 && B >= 173) return true;
		if (G == 67 && B >= 168) return true;
		if (G == 68 && B >= 162) return true;
		if (G == 69 && B >= 157) return true;
		if (G == 70 && B >= 152) return true;
		if (G == 71 && B >= 147) return true;
		if (G == 72 && B >= 142) return true;
		if (G == 73 && B >= 137) return true;
		if (G == 74 && B >= 131) return true;
		if (G == 75 && B >= 126) return true;
		if (G == 76 && B >= 121) return true;
		if (G == 77 && B >= 116) return true;
		if (G == 78 && B >= 111) return true;
		if (G == 79 && B >= 106) return true;
		if (G == 80 && B >= 101) return true;
		if (G == 81 && B >= 95) return true;
		if (G == 82 && B >= 90) return true;
		if (G == 83 && B >= 85) return true;
		if (G == 84 && B >= 80) return true;
		if (G == 85 && B >= 75) return true;
		if (G == 86 && B >= 70) return true;
		if (G == 87 && B >= 65) return true;
		if (G == 88 && B >= 59) return true;
		if (G == 89 && B >= 54) return true;
		if (G == 90 && B >= 49) return true;
		if (G == 91 && B >= 44) return true;
		if (G == 92 && B >= 39) return true;
		if (G == 93 && B >= 34) return true;
		if (G == 94 && B >= 28) return true;
		if (G == 95 && B >= 23) return true;
		if (G == 96 && B >= 18) return true;
		if (G == 97 && B >= 13) return true;
		if (G == 98 && B >= 8) return true;
		if (G == 99 && B >= 3) return true;
		if (G >= 100) return true;
		return false;
	}
	/**
	 * This is the most permissive table: it starts at G 50 with bound 252 and is cut off at 99.
	 * Example: (90, 46) passes and (90, 45) fails, while checkR0 needs 70 at that G.
	 */
	private static boolean checkR9(int G, int B) throws Exception {
		if (G == 50 && B >= 252) return true;
		if (G == 51 && B >= 247) return true;
		if (G == 52 && B >= 242) return true;
		if (G == 53 && B >= 237) return true;
		if (G == 54 && B >= 232) return true;
		if (G == 55 && B >= 227) return true;
		if (G == 56 && B >= 222) return true;
		if (G == 57 && B >= 216) return true;
		if (G == 58 && B >= 211) return true;
		if (G == 59 && B >= 206) return true;
		if (G == 60 && B >= 201) return true;
		if (G == 61 && B >= 196) return true;
		if (G == 62 && B >= 191) return true;
		if (G == 63 && B >= 185) return true;
		if (G == 64 && B >= 180) return true;
		if (G == 65 && B >= 175) return true;
		if (G == 66 && B >= 170) return true;
		if (G == 67 && B >= 165) return true;
		if (G == 68 && B >= 160) return true;
		if (G == 69 && B >= 155) return true;
		if (G == 70 && B >= 149) return true;
		if (G == 71 && B >= 144) return true;
		if (G == 72 && B >= 139) return true;
		if (G == 73 && B >= 134) return true;
		if (G == 74 && B >= 129) return true;
		if (G == 75 && B >= 124) return true;
		if (G == 76 && B >= 119) return true;
		if (G == 77 && B >= 113) return true;
		if (G == 78 && B >= 108) return true;
		if (G == 79 && B >= 103) return true;
		if (G == 80 && B >= 98) return true;
		if (G == 81 && B >= 93) return true;
		if (G == 82 && B >= 88) return true;
		if (G == 83 && B >= 83) return true;
		if (G == 84 && B >= 77) return true;
		if (G == 85 && B >= 72) return true;
		if (G == 86 && B >= 67) return true;
		if (G == 87 && B >= 62) return true;
		if (G == 88 && B >= 57) return true;
		if (G == 89 && B >= 52) return true;
		if (G == 90 && B >= 46) return true;
		if (G == 91 && B >= 41) return true;
		if (G == 92 && B >= 36) return true;
		if (G == 93 && B >= 31) return true;
		if (G == 94 && B >= 26) return true;
		if (G == 95 && B >= 21) return true;
		if (G == 96 && B >= 16) return true;
		if (G == 97 && B >= 10) return true;
		if (G == 98 && B >= 5) return true;
		// The last listed G is 98 with bound 5, so from 99 up every B passes.
		if (G >= 99) return true;
		// False here means G is 49 or less, or B is under the bound listed for its G.
		return false;
	}

/**
 * Returns true when b reaches the limit listed for g, for g from 49 to 98. The limit falls as g
 * rises, by 5 at most steps and by 6 at some, from 255 at g = 49 down to 3 at g = 98. Outside that
 * range b is never looked at: g of 48 or less gives false and g of 99 or more gives true. b is not
 * clamped, so a b above 255 passes every listed case and a negative b fails all of them. The same
 * rules hold for every method below; only the g range and the limits move.
 */
private static boolean checkR10(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // With b in 0..255 only b = 255 passes at this g. One step lower, g = 48 falls to the
            // default and fails for every b.
            case 49:
                _res = b >= 255;
                break;
            case 50:
                _res = b >= 250;
                break;
            case 51:
                _res = b >= 245;
                break;
            case 52:
                _res = b >= 240;
                break;
            case 53:
                _res = b >= 234;
                break;
            case 54:
                _res = b >= 229;
                break;
            case 55:
                _res = b >= 224;
                break;
            case 56:
                _res = b >= 219;
                break;
            case 57:
                _res = b >= 214;
                break;
            case 58:
                _res = b >= 209;
                break;
            case 59:
                _res = b >= 203;
                break;
            // Example: (60, 198) passes and (60, 197) fails.
            case 60:
                _res = b >= 198;
                break;
            case 61:
                _res = b >= 193;
                break;
            case 62:
                _res = b >= 188;
                break;
            case 63:
                _res = b >= 183;
                break;
            case 64:
                _res = b >= 178;
                break;
            case 65:
                _res = b >= 173;
                break;
            case 66:
                _res = b >= 167;
                break;
            case 67:
                _res = b >= 162;
                break;
            case 68:
                _res = b >= 157;
                break;
            case 69:
                _res = b >= 152;
                break;
            case 70:
                _res = b >= 147;
                break;
            case 71:
                _res = b >= 142;
                break;
            case 72:
                _res = b >= 137;
                break;
            case 73:
                _res = b >= 131;
                break;
            case 74:
                _res = b >= 126;
                break;
            case 75:
                _res = b >= 121;
                break;
            case 76:
                _res = b >= 116;
                break;
            case 77:
                _res = b >= 111;
                break;
            case 78:
                _res = b >= 106;
                break;
            case 79:
                _res = b >= 100;
                break;
            case 80:
                _res = b >= 95;
                break;
            case 81:
                _res = b >= 90;
                break;
            case 82:
                _res = b >= 85;
                break;
            case 83:
                _res = b >= 80;
                break;
            case 84:
                _res = b >= 75;
                break;
            case 85:
                _res = b >= 70;
                break;
            case 86:
                _res = b >= 64;
                break;
            case 87:
                _res = b >= 59;
                break;
            case 88:
                _res = b >= 54;
                break;
            case 89:
                _res = b >= 49;
                break;
            case 90:
                _res = b >= 44;
                break;
            case 91:
                _res = b >= 39;
                break;
            case 92:
                _res = b >= 34;
                break;
            case 93:
                _res = b >= 28;
                break;
            case 94:
                _res = b >= 23;
                break;
            case 95:
                _res = b >= 18;
                break;
            case 96:
                _res = b >= 13;
                break;
            case 97:
                _res = b >= 8;
                break;
            // At the last listed g only b of 0, 1 or 2 fails. From g = 99 on, the default passes
            // even those.
            case 98:
                _res = b >= 3;
                break;
            default:
                // Reached only for g outside 49..98. This bound must stay one above the last case:
                // g below 49 fails here because it is under 99, and g of 99 or more passes
                // whatever b is. Adding or dropping a case at either end without moving this bound
                // changes the answer for that g from a b test to a fixed true or false.
                _res = g >= 99;
        }
        return _res;
    }

    /**
     * Same shape as checkR10 with a limit 2 or 3 lower at each listed g: at g = 60 it is 196
     * against 198 there. Listed g runs from 49 to 97, with limits from 252 down to 5. g below 49
     * gives false, and g of 98 or more gives true for any b.
     */
    private static boolean checkR11(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 49:
                _res = b >= 252;
                break;
            case 50:
                _res = b >= 247;
                break;
            case 51:
                _res = b >= 242;
                break;
            case 52:
                _res = b >= 237;
                break;
            case 53:
                _res = b >= 232;
                break;
            case 54:
                _res = b >= 227;
                break;
            case 55:
                _res = b >= 221;
                break;
            case 56:
                _res = b >= 216;
                break;
            case 57:
                _res = b >= 211;
                break;
            case 58:
                _res = b >= 206;
                break;
            case 59:
                _res = b >= 201;
                break;
            case 60:
                _res = b >= 196;
                break;
            case 61:
                _res = b >= 191;
                break;
            case 62:
                _res = b >= 185;
                break;
            case 63:
                _res = b >= 180;
                break;
            case 64:
                _res = b >= 175;
                break;
            case 65:
                _res = b >= 170;
                break;
            case 66:
                _res = b >= 165;
                break;
            case 67:
                _res = b >= 160;
                break;
            case 68:
                _res = b >= 155;
                break;
            case 69:
                _res = b >= 149;
                break;
            case 70:
                _res = b >= 144;
                break;
            case 71:
                _res = b >= 139;
                break;
            case 72:
                _res = b >= 134;
                break;
            case 73:
                _res = b >= 129;
                break;
            case 74:
                _res = b >= 124;
                break;
            case 75:
                _res = b >= 118;
                break;
            case 76:
                _res = b >= 113;
                break;
            case 77:
                _res = b >= 108;
                break;
            case 78:
                _res = b >= 103;
                break;
            case 79:
                _res = b >= 98;
                break;
            case 80:
                // Example: (80, 93) passes and (80, 92) fails, while checkR10 needs 95 at the same
                // g.
                _res = b >= 93;
                break;
            case 81:
                _res = b >= 88;
                break;
            case 82:
                _res = b >= 82;
                break;
            case 83:
                _res = b >= 77;
                break;
            case 84:
                _res = b >= 72;
                break;
            case 85:
                _res = b >= 67;
                break;
            case 86:
                _res = b >= 62;
                break;
            case 87:
                _res = b >= 57;
                break;
            case 88:
                _res = b >= 52;
                break;
            case 89:
                _res = b >= 46;
                break;
            case 90:
                _res = b >= 41;
                break;
            case 91:
                _res = b >= 36;
                break;
            case 92:
                _res = b >= 31;
                break;
            case 93:
                _res = b >= 26;
                break;
            case 94:
                _res = b >= 21;
                break;
            case 95:
                _res = b >= 15;
                break;
            case 96:
                _res = b >= 10;
                break;
            case 97:
                _res = b >= 5;
                break;
            default:
                // g of 98 or more passes without looking at b, one step earlier than in checkR10.
                // Keep this bound one above the last case, 97, or g = 98 would lose its fixed
                // result.
                _res = g >= 98;
        }
        return _res;
    }

    /**
     * Listed g runs from 48 to 97, one lower at the start than checkR11, with limits from 255 down
     * to 3. At g = 60 the limit is 193. g below 48 gives false, and g of 98 or more gives true for
     * any b.
     */
    private static boolean checkR12(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // Only b = 255 passes here while b stays within 0..255. checkR10 and checkR11 reject g
            // = 48 outright through their defaults.
            case 48:
                _res = b >= 255;
                break;
            case 49:
                _res = b >= 250;
                break;
            case 50:
                _res = b >= 245;
                break;
            case 51:
                _res = b >= 239;
                break;
            case 52:
                _res = b >= 234;
                break;
            case 53:
                _res = b >= 229;
                break;
            case 54:
                _res = b >= 224;
                break;
            case 55:
                _res = b >= 219;
                break;
            case 56:
                _res = b >= 214;
                break;
            case 57:
                _res = b >= 209;
                break;
            case 58:
                _res = b >= 203;
                break;
            case 59:
                _res = b >= 198;
                break;
            case 60:
                _res = b >= 193;
                break;
            case 61:
                _res = b >= 188;
                break;
            case 62:
                _res = b >= 183;
                break;
            case 63:
                _res = b >= 178;
                break;
            case 64:
                _res = b >= 172;
                break;
            case 65:
                _res = b >= 167;
                break;
            case 66:
                _res = b >= 162;
                break;
            case 67:
                _res = b >= 157;
                break;
            case 68:
                _res = b >= 152;
                break;
            case 69:
                _res = b >= 147;
                break;
            case 70:
                _res = b >= 142;
                break;
            case 71:
                _res = b >= 136;
                break;
            case 72:
                _res = b >= 131;
                break;
            case 73:
                _res = b >= 126;
                break;
            case 74:
                _res = b >= 121;
                break;
            case 75:
                _res = b >= 116;
                break;
            case 76:
                _res = b >= 111;
                break;
            case 77:
                _res = b >= 106;
                break;
            case 78:
                _res = b >= 100;
                break;
            case 79:
                _res = b >= 95;
                break;
            case 80:
                _res = b >= 90;
                break;
            case 81:
                _res = b >= 85;
                break;
            case 82:
                _res = b >= 80;
                break;
            case 83:
                _res = b >= 75;
                break;
            case 84:
                _res = b >= 69;
                break;
            case 85:
                _res = b >= 64;
                break;
            case 86:
                _res = b >= 59;
                break;
            case 87:
                _res = b >= 54;
                break;
            case 88:
                _res = b >= 49;
                break;
            case 89:
                _res = b >= 44;
                break;
            case 90:
                _res = b >= 39;
                break;
            case 91:
                _res = b >= 33;
                break;
            case 92:
                _res = b >= 28;
                break;
            case 93:
                _res = b >= 23;
                break;
            case 94:
                _res = b >= 18;
                break;
            case 95:
                _res = b >= 13;
                break;
            case 96:
                _res = b >= 8;
                break;
            case 97:
                _res = b >= 3;
                break;
            default:
                // g of 98 or more passes without a b test and g of 47 or less fails. The bound
                // sits one above the last case, 97.
                _res = g >= 98;
        }
        return _res;
    }

    /**
     * Listed g runs from 48 to 96, with limits from 252 down to 5. At g = 60 the limit is 190,
     * against 193 in checkR12. g below 48 gives false, and g of 97 or more gives true for any b.
     */
    private static boolean checkR13(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 48:
                _res = b >= 252;
                break;
            case 49:
                _res = b >= 247;
                break;
            case 50:
                _res = b >= 242;
                break;
            case 51:
                _res = b >= 237;
                break;
            case 52:
                _res = b >= 232;
                break;
            case 53:
                _res = b >= 226;
                break;
            case 54:
                _res = b >= 221;
                break;
            case 55:
                _res = b >= 216;
                break;
            case 56:
                _res = b >= 211;
                break;
            case 57:
                _res = b >= 206;
                break;
            case 58:
                _res = b >= 201;
                break;
            case 59:
                _res = b >= 196;
                break;
            case 60:
                _res = b >= 190;
                break;
            case 61:
                _res = b >= 185;
                break;
            case 62:
                _res = b >= 180;
                break;
            case 63:
                _res = b >= 175;
                break;
            case 64:
                _res = b >= 170;
                break;
            case 65:
                _res = b >= 165;
                break;
            case 66:
                _res = b >= 160;
                break;
            case 67:
                _res = b >= 154;
                break;
            case 68:
                _res = b >= 149;
                break;
            case 69:
                _res = b >= 144;
                break;
            case 70:
                _res = b >= 139;
                break;
            case 71:
                _res = b >= 134;
                break;
            case 72:
                _res = b >= 129;
                break;
            case 73:
                _res = b >= 124;
                break;
            case 74:
                _res = b >= 118;
                break;
            case 75:
                _res = b >= 113;
                break;
            case 76:
                _res = b >= 108;
                break;
            case 77:
                _res = b >= 103;
                break;
            case 78:
                _res = b >= 98;
                break;
            case 79:
                _res = b >= 93;
                break;
            case 80:
                _res = b >= 87;
                break;
            case 81:
                _res = b >= 82;
                break;
            case 82:
                _res = b >= 77;
                break;
            case 83:
                _res = b >= 72;
                break;
            case 84:
                _res = b >= 67;
                break;
            case 85:
                _res = b >= 62;
                break;
            case 86:
                _res = b >= 57;
                break;
            case 87:
                _res = b >= 51;
                break;
            case 88:
                _res = b >= 46;
                break;
            case 89:
                _res = b >= 41;
                break;
            case 90:
                _res = b >= 36;
                break;
            case 91:
                _res = b >= 31;
                break;
            case 92:
                _res = b >= 26;
                break;
            case 93:
                _res = b >= 21;
                break;
            case 94:
                _res = b >= 15;
                break;
            case 95:
                _res = b >= 10;
                break;
            case 96:
                _res = b >= 5;
                break;
            default:
                // g of 97 or more passes for any b and g of 47 or less fails. Keep this bound one
                // above the last case, 96.
                _res = g >= 97;
        }
        return _res;
    }

    /**
     * Listed g runs from 47 to 96, with limits from 255 down to 2. At g = 60 the limit is 188. g
     * below 47 gives false, and g of 97 or more gives true for any b.
     */
    private static boolean checkR14(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // With b in 0..255 only b = 255 passes at the first listed g. At g = 46 the default
            // rejects every b.
            case 47:
                _res = b >= 255;
                break;
            case 48:
                _res = b >= 250;
                break;
            case 49:
                _res = b >= 244;
                break;
            case 50:
                _res = b >= 239;
                break;
            case 51:
                _res = b >= 234;
                break;
            case 52:
                _res = b >= 229;
                break;
            case 53:
                _res = b >= 224;
                break;
            case 54:
                _res = b >= 219;
                break;
            case 55:
                _res = b >= 214;
                break;
            case 56:
                _res = b >= 208;
                break;
            case 57:
                _res = b >= 203;
                break;
            case 58:
                _res = b >= 198;
                break;
            case 59:
                _res = b >= 193;
                break;
            case 60:
                _res = b >= 188;
                break;
            case 61:
                _res = b >= 183;
                break;
            case 62:
                _res = b >= 178;
                break;
            case 63:
                _res = b >= 172;
                break;
            case 64:
                _res = b >= 167;
                break;
            case 65:
                _res = b >= 162;
                break;
            case 66:
                _res = b >= 157;
                break;
            case 67:
                _res = b >= 152;
                break;
            case 68:
                _res = b >= 147;
                break;
            case 69:
                _res = b >= 141;
                break;
            case 70:
                _res = b >= 136;
                break;
            case 71:
                _res = b >= 131;
                break;
            case 72:
                _res = b >= 126;
                break;
            case 73:
                _res = b >= 121;
                break;
            case 74:
                _res = b >= 116;
                break;
            case 75:
                _res = b >= 111;
                break;
            case 76:
                _res = b >= 105;
                break;
            case 77:
                _res = b >= 100;
                break;
            case 78:
                _res = b >= 95;
                break;
            case 79:
                _res = b >= 90;
                break;
            case 80:
                _res = b >= 85;
                break;
            case 81:
                _res = b >= 80;
                break;
            case 82:
                _res = b >= 75;
                break;
            case 83:
                _res = b >= 69;
                break;
            case 84:
                _res = b >= 64;
                break;
            case 85:
                _res = b >= 59;
                break;
            case 86:
                _res = b >= 54;
                break;
            case 87:
                _res = b >= 49;
                break;
            case 88:
                _res = b >= 44;
                break;
            case 89:
                _res = b >= 39;
                break;
            case 90:
                _res = b >= 33;
                break;
            case 91:
                _res = b >= 28;
                break;
            case 92:
                _res = b >= 23;
                break;
            case 93:
                _res = b >= 18;
                break;
            case 94:
                _res = b >= 13;
                break;
            case 95:
                _res = b >= 8;
                break;
            // Only b of 0 or 1 fails at the last listed g. At g = 97 the default passes even
            // those.
            case 96:
                _res = b >= 2;
                break;
            default:
                // g of 97 or more passes for any b and g of 46 or less fails. The bound must track
                // the last case, 96.
                _res = g >= 97;
        }
        return _res;
    }

    /**
     * Listed g runs from 47 to 95, with limits from 252 down to 5. At g = 60 the limit is 185,
     * against 188 in checkR14. g below 47 gives false, and g of 96 or more gives true for any b.
     */
    private static boolean checkR15(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 47:
                _res = b >= 252;
                break;
            case 48:
                _res = b >= 247;
                break;
            case 49:
                _res = b >= 242;
                break;
            case 50:
                _res = b >= 237;
                break;
            case 51:
                _res = b >= 232;
                break;
            case 52:
                _res = b >= 226;
                break;
            case 53:
                _res = b >= 221;
                break;
            case 54:
                _res = b >= 216;
                break;
            case 55:
                _res = b >= 211;
                break;
            case 56:
                _res = b >= 206;
                break;
            case 57:
                _res = b >= 201;
                break;
            case 58:
                _res = b >= 196;
                break;
            case 59:
                _res = b >= 190;
                break;
            case 60:
                _res = b >= 185;
                break;
            case 61:
                _res = b >= 180;
                break;
            case 62:
                _res = b >= 175;
                break;
            case 63:
                _res = b >= 170;
                break;
            case 64:
                _res = b >= 165;
                break;
            case 65:
                _res = b >= 159;
                break;
            case 66:
                _res = b >= 154;
                break;
            case 67:
                _res = b >= 149;
                break;
            case 68:
                _res = b >= 144;
                break;
            case 69:
                _res = b >= 139;
                break;
            case 70:
                _res = b >= 134;
                break;
            case 71:
                _res = b >= 129;
                break;
            case 72:
                _res = b >= 123;
                break;
            case 73:
                _res = b >= 118;
                break;
            case 74:
                _res = b >= 113;
                break;
            case 75:
                _res = b >= 108;
                break;
            case 76:
                _res = b >= 103;
                break;
            case 77:
                _res = b >= 98;
                break;
            case 78:
                _res = b >= 93;
                break;
            case 79:
                _res = b >= 87;
                break;
            case 80:
                _res = b >= 82;
                break;
            case 81:
                _res = b >= 77;
                break;
            case 82:
                _res = b >= 72;
                break;
            case 83:
                _res = b >= 67;
                break;
            case 84:
                _res = b >= 62;
                break;
            case 85:
                _res = b >= 56;
                break;
            case 86:
                _res = b >= 51;
                break;
            case 87:
                _res = b >= 46;
                break;
            case 88:
                _res = b >= 41;
                break;
            case 89:
                _res = b >= 36;
                break;
            case 90:
                _res = b >= 31;
                break;
            case 91:
                _res = b >= 26;
                break;
            case 92:
                _res = b >= 20;
                break;
            case 93:
                _res = b >= 15;
                break;
            case 94:
                _res = b >= 10;
                break;
            case 95:
                _res = b >= 5;
                break;
            default:
                // g of 96 or more passes for any b and g of 46 or less fails. Keep this bound one
                // above the last case, 95.
                _res = g >= 96;
        }
        return _res;
    }

    /**
     * Listed g runs from 46 to 95, with limits from 255 down to 2. At g = 60 the limit is 183. g
     * below 46 gives false, and g of 96 or more gives true for any b.
     */
    private static boolean checkR16(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 46:
                _res = b >= 255;
                break;
            case 47:
                _res = b >= 250;
                break;
            case 48:
                _res = b >= 244;
                break;
            case 49:
                _res = b >= 239;
                break;
            case 50:
                _res = b >= 234;
                break;
            case 51:
                _res = b >= 229;
                break;
            case 52:
                _res = b >= 224;
                break;
            case 53:
                _res = b >= 219;
                break;
            case 54:
                _res = b >= 213;
                break;
            case 55:
                _res = b >= 208;
                break;
            case 56:
                _res = b >= 203;
                break;
            case 57:
                _res = b >= 198;
                break;
            case 58:
                _res = b >= 193;
                break;
            case 59:
                _res = b >= 188;
                break;
            case 60:
                _res = b >= 183;
                break;
            case 61:
                _res = b >= 177;
                break;
            case 62:
                _res = b >= 172;
                break;
            case 63:
                _res = b >= 167;
                break;
            case 64:
                _res = b >= 162;
                break;
            case 65:
                _res = b >= 157;
                break;
            case 66:
                _res = b >= 152;
                break;
            case 67:
                _res = b >= 147;
                break;
            case 68:
                _res = b >= 141;
                break;
            case 69:
                _res = b >= 136;
                break;
            case 70:
                _res = b >= 131;
                break;
            case 71:
                _res = b >= 126;
                break;
            case 72:
                _res = b >= 121;
                break;
            case 73:
                _res = b >= 116;
                break;
            case 74:
                _res = b >= 110;
                break;
            case 75:
                _res = b >= 105;
                break;
            case 76:
                _res = b >= 100;
                break;
            case 77:
                _res = b >= 95;
                break;
            case 78:
                _res = b >= 90;
                break;
            case 79:
                _res = b >= 85;
                break;
            case 80:
                _res = b >= 80;
                break;
            case 81:
                _res = b >= 74;
                break;
            case 82:
                _res = b >= 69;
                break;
            case 83:
                _res = b >= 64;
                break;
            case 84:
                _res = b >= 59;
                break;
            case 85:
                _res = b >= 54;
                break;
            case 86:
                _res = b >= 49;
                break;
            case 87:
                _res = b >= 44;
                break;
            case 88:
                _res = b >= 38;
                break;
            case 89:
                _res = b >= 33;
                break;
            case 90:
                _res = b >= 28;
                break;
            case 91:
                _res = b >= 23;
                break;
            case 92:
                _res = b >= 18;
                break;
            case 93:
                _res = b >= 13;
                break;
            case 94:
                _res = b >= 8;
                break;
            // Only b of 0 or 1 fails at the last listed g.
            case 95:
                _res = b >= 2;
                break;
            default:
                // g of 96 or more passes for any b and g of 45 or less fails. Keep this bound one
                // above the last case, 95.
                _res = g >= 96;
        }
        return _res;
    }

    /**
     * Listed g runs from 46 to 94, with limits from 252 down to 5. At g = 60 the limit is 180,
     * against 183 in checkR16. g below 46 gives false, and g of 95 or more gives true for any b.
     */
    private static boolean checkR17(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 46:
                _res = b >= 252;
                break;
            case 47:
                _res = b >= 247;
                break;
            case 48:
                _res = b >= 242;
                break;
            case 49:
                _res = b >= 237;
                break;
            case 50:
                _res = b >= 231;
                break;
            case 51:
                _res = b >= 226;
                break;
            case 52:
                _res = b >= 221;
                break;
            case 53:
                _res = b >= 216;
                break;
            case 54:
                _res = b >= 211;
                break;
            case 55:
                _res = b >= 206;
                break;
            case 56:
                _res = b >= 201;
                break;
            case 57:
                _res = b >= 195;
                break;
            case 58:
                _res = b >= 190;
                break;
            case 59:
                _res = b >= 185;
                break;
            case 60:
                _res = b >= 180;
                break;
            case 61:
                _res = b >= 175;
                break;
            case 62:
                _res = b >= 170;
                break;
            case 63:
                _res = b >= 165;
                break;
            case 64:
                _res = b >= 159;
                break;
            case 65:
                _res = b >= 154;
                break;
            case 66:
                _res = b >= 149;
                break;
            case 67:
                _res = b >= 144;
                break;
            case 68:
                _res = b >= 139;
                break;
            case 69:
                _res = b >= 134;
                break;
            // Example: (70, 128) passes and (70, 127) fails.
            case 70:
                _res = b >= 128;
                break;
            case 71:
                _res = b >= 123;
                break;
            case 72:
                _res = b >= 118;
                break;
            case 73:
                _res = b >= 113;
                break;
            case 74:
                _res = b >= 108;
                break;
            case 75:
                _res = b >= 103;
                break;
            case 76:
                _res = b >= 98;
                break;
            case 77:
                _res = b >= 92;
                break;
            case 78:
                _res = b >= 87;
                break;
            case 79:
                _res = b >= 82;
                break;
            case 80:
                _res = b >= 77;
                break;
            case 81:
                _res = b >= 72;
                break;
            case 82:
                _res = b >= 67;
                break;
            case 83:
                _res = b >= 62;
                break;
            case 84:
                _res = b >= 56;
                break;
            case 85:
                _res = b >= 51;
                break;
            case 86:
                _res = b >= 46;
                break;
            case 87:
                _res = b >= 41;
                break;
            case 88:
                _res = b >= 36;
                break;
            case 89:
                _res = b >= 31;
                break;
            case 90:
                _res = b >= 25;
                break;
            case 91:
                _res = b >= 20;
                break;
            case 92:
                _res = b >= 15;
                break;
            case 93:
                _res = b >= 10;
                break;
            case 94:
                _res = b >= 5;
                break;
            default:
                // g of 95 or more passes for any b and g of 45 or less fails. Keep this bound one
                // above the last case, 94.
                _res = g >= 95;
        }
        return _res;
    }

    /**
     * Listed g runs from 45 to 94, with limits from 255 down to 2. At g = 60 the limit is 177. g
     * below 45 gives false, and g of 95 or more gives true for any b.
     */
    private static boolean checkR18(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // With b in 0..255 only b = 255 passes at the first listed g. At g = 44 the default
            // rejects every b.
            case 45:
                _res = b >= 255;
                break;
            case 46:
                _res = b >= 249;
                break;
            case 47:
                _res = b >= 244;
                break;
            case 48:
                _res = b >= 239;
                break;
            case 49:
                _res = b >= 234;
                break;
            case 50:
                _res = b >= 229;
                break;
            case 51:
                _res = b >= 224;
                break;
            case 52:
                _res = b >= 219;
                break;
            case 53:
                _res = b >= 213;
                break;
            case 54:
                _res = b >= 208;
                break;
            case 55:
                _res = b >= 203;
                break;
            case 56:
                _res = b >= 198;
                break;
            case 57:
                _res = b >= 193;
                break;
            case 58:
                _res = b >= 188;
                break;
            case 59:
                _res = b >= 182;
                break;
            case 60:
                _res = b >= 177;
                break;
            case 61:
                _res = b >= 172;
                break;
            case 62:
                _res = b >= 167;
                break;
            case 63:
                _res = b >= 162;
                break;
            case 64:
                _res = b >= 157;
                break;
            case 65:
                _res = b >= 152;
                break;
            case 66:
                _res = b >= 146;
                break;
            case 67:
                _res = b >= 141;
                break;
            case 68:
                _res = b >= 136;
                break;
            case 69:
                _res = b >= 131;
                break;
            case 70:
                _res = b >= 126;
                break;
            case 71:
                _res = b >= 121;
                break;
            case 72:
                _res = b >= 116;
                break;
            case 73:
                _res = b >= 110;
                break;
            case 74:
                _res = b >= 105;
                break;
            case 75:
                _res = b >= 100;
                break;
            case 76:
                _res = b >= 95;
                break;
            case 77:
                _res = b >= 90;
                break;
            case 78:
                _res = b >= 85;
                break;
            case 79:
                _res = b >= 80;
                break;
            case 80:
                _res = b >= 74;
                break;
            case 81:
                _res = b >= 69;
                break;
            case 82:
                _res = b >= 64;
                break;
            case 83:
                _res = b >= 59;
                break;
            case 84:
                _res = b >= 54;
                break;
            case 85:
                _res = b >= 49;
                break;
            case 86:
                _res = b >= 43;
                break;
            case 87:
                _res = b >= 38;
                break;
            case 88:
                _res = b >= 33;
                break;
            case 89:
                _res = b >= 28;
                break;
            case 90:
                _res = b >= 23;
                break;
            case 91:
                _res = b >= 18;
                break;
            case 92:
                _res = b >= 13;
                break;
            case 93:
                _res = b >= 7;
                break;
            case 94:
                _res = b >= 2;
                break;
            default:
                // g of 95 or more passes for any b and g of 44 or less fails. Keep this bound one
                // above the last case, 94.
                _res = g >= 95;
        }
        return _res;
    }

    /**
     * Listed g runs from 45 to 93, with limits from 252 down to 5. At g = 60 the limit is 175,
     * against 177 in checkR18. g below 45 gives false, and g of 94 or more gives true for any b.
     */
    private static boolean checkR19(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 45:
                _res = b >= 252;
                break;
            case 46:
                _res = b >= 247;
                break;
            case 47:
                _res = b >= 242;
                break;
            case 48:
                _res = b >= 237;
                break;
            case 49:
                _res = b >= 231;
                break;
            case 50:
                _res = b >= 226;
                break;
            case 51:
                _res = b >= 221;
                break;
            case 52:
                _res = b >= 216;
                break;
            case 53:
                _res = b >= 211;
                break;
            case 54:
                _res = b >= 206;
                break;
            case 55:
                _res = b >= 200;
                break;
            case 56:
                _res = b >= 195;
                break;
            case 57:
                _res = b >= 190;
                break;
            case 58:
                _res = b >= 185;
                break;
            case 59:
                _res = b >= 180;
                break;
            case 60:
                _res = b >= 175;
                break;
            case 61:
                _res = b >= 170;
                break;
            case 62:
                _res = b >= 164;
                break;
            case 63:
                _res = b >= 159;
                break;
            case 64:
                _res = b >= 154;
                break;
            case 65:
                _res = b >= 149;
                break;
            case 66:
                _res = b >= 144;
                break;
            case 67:
                _res = b >= 139;
                break;
            case 68:
                _res = b >= 134;
                break;
            case 69:
                _res = b >= 128;
                break;
            case 70:
                _res = b >= 123;
                break;
            case 71:
                _res = b >= 118;
                break;
            case 72:
                _res = b >= 113;
                break;
            case 73:
                _res = b >= 108;
                break;
            case 74:
                _res = b >= 103;
                break;
            case 75:
                _res = b >= 97;
                break;
            case 76:
                _res = b >= 92;
                break;
            case 77:
                _res = b >= 87;
                break;
            case 78:
                _res = b >= 82;
                break;
            case 79:
                _res = b >= 77;
                break;
            case 80:
                _res = b >= 72;
                break;
            case 81:
                _res = b >= 67;
                break;
            case 82:
                _res = b >= 61;
                break;
            case 83:
                _res = b >= 56;
                break;
            case 84:
                _res = b >= 51;
                break;
            case 85:
                _res = b >= 46;
                break;
            case 86:
                _res = b >= 41;
                break;
            case 87:
                _res = b >= 36;
                break;
            case 88:
                _res = b >= 31;
                break;
            case 89:
                _res = b >= 25;
                break;
            case 90:
                _res = b >= 20;
                break;
            case 91:
                _res = b >= 15;
                break;
            case 92:
                _res = b >= 10;
                break;
            case 93:
                _res = b >= 5;
                break;
            default:
                // g of 94 or more passes for any b and g of 44 or less fails. Keep this bound one
                // above the last case, 93.
                _res = g >= 94;
        }
        return _res;
    }

    /**
     * Listed g runs from 44 to 93, with limits from 254 down to 2. At g = 60 the limit is 172. g
     * below 44 gives false, and g of 94 or more gives true for any b.
     */
    private static boolean checkR20(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // The first limit is 254 rather than the 255 that checkR10, checkR12, checkR14,
            // checkR16 and checkR18 start with. So at g = 44 both 254 and 255 pass.
            case 44:
                _res = b >= 254;
                break;
            case 45:
                _res = b >= 249;
                break;
            case 46:
                _res = b >= 244;
                break;
            case 47:
                _res = b >= 239;
                break;
            case 48:
                _res = b >= 234;
                break;
            case 49:
                _res = b >= 229;
                break;
            case 50:
                _res = b >= 224;
                break;
            case 51:
                _res = b >= 218;
                break;
            case 52:
                _res = b >= 213;
                break;
            case 53:
                _res = b >= 208;
                break;
            case 54:
                _res = b >= 203;
                break;
            case 55:
                _res = b >= 198;
                break;
            case 56:
                _res = b >= 193;
                break;
            case 57:
                _res = b >= 188;
                break;
            case 58:
                _res = b >= 182;
                break;
            case 59:
                _res = b >= 177;
                break;
            // Example: (60, 172) passes and (60, 171) fails.
            case 60:
                _res = b >= 172;
                break;
            case 61:
                _res = b >= 167;
                break;
            case 62:
                _res = b >= 162;
                break;
            case 63:
                _res = b >= 157;
                break;
            case 64:
                _res = b >= 151;
                break;
            case 65:
                _res = b >= 146;
                break;
            case 66:
                _res = b >= 141;
                break;
            case 67:
                _res = b >= 136;
                break;
            case 68:
                _res = b >= 131;
                break;
            case 69:
                _res = b >= 126;
                break;
            case 70:
                _res = b >= 121;
                break;
            case 71:
                _res = b >= 115;
                break;
            case 72:
                _res = b >= 110;
                break;
            case 73:
                _res = b >= 105;
                break;
            case 74:
                _res = b >= 100;
                break;
            case 75:
                _res = b >= 95;
                break;
            case 76:
                _res = b >= 90;
                break;
            case 77:
                _res = b >= 85;
                break;
            case 78:
                _res = b >= 79;
                break;
            case 79:
                _res = b >= 74;
                break;
            case 80:
                _res = b >= 69;
                break;
            case 81:
                _res = b >= 64;
                break;
            case 82:
                _res = b >= 59;
                break;
            case 83:
                _res = b >= 54;
                break;
            case 84:
                _res = b >= 49;
                break;
            case 85:
                _res = b >= 43;
                break;
            case 86:
                _res = b >= 38;
                break;
            case 87:
                _res = b >= 33;
                break;
            case 88:
                _res = b >= 28;
                break;
            case 89:
                _res = b >= 23;
                break;
            case 90:
                _res = b >= 18;
                break;
            case 91:
                _res = b >= 12;
                break;
            case 92:
                _res = b >= 7;
                break;
            // Only b of 0 or 1 fails at the last listed g. From g = 94 on, the default passes them
            // too.
            case 93:
                _res = b >= 2;
                break;
            default:
                // g of 94 or more passes for any b and g of 43 or less fails. Keep this bound one
                // above the last case, 93.
                _res = g >= 94;
        }
        return _res;
    }

    // Each checkRxx maps a green value to the minimum blue that passes;
    // green values below the table fail and those above it pass.
    private static boolean checkR21(int g, int b) throws Exception{
        // Blue limits fall by 5 or 6 for each step up in green, from 252 at g = 44 down to 5 at g
        // = 92. The passing region is therefore a staircase: if (g, b) passes, so do (g + 1, b)
        // and (g, b + 1). The rows must keep falling. If they didn't, a color could fail while a
        // color with less green and the same blue passed.
        switch (g) {
        // 0xFC is 252, so at the lowest listed green only b from 252 to 255 passes. The rest of
        // this table is written in decimal, which does not change any limit.
        case 44: return b >= 0xFC;
        case 45: return b >= 247;
        case 46: return b >= 242;
        case 47: return b >= 236;
        case 48: return b >= 231;
        case 49: return b >= 226;
        case 50: return b >= 221;
        case 51: return b >= 216;
        case 52: return b >= 211;
        case 53: return b >= 206;
        case 54: return b >= 200;
        case 55: return b >= 195;
        case 56: return b >= 190;
        case 57: return b >= 185;
        case 58: return b >= 180;
        case 59: return b >= 175;
        // Worked checks on this table: checkR21(60, 169) is true and checkR21(60, 168) is false.
        // checkR21(43, 255) is false and checkR21(93, 0) is true.
        case 60: return b >= 169;
        case 61: return b >= 164;
        case 62: return b >= 159;
        case 63: return b >= 154;
        case 64: return b >= 149;
        case 65: return b >= 144;
        case 66: return b >= 139;
        case 67: return b >= 133;
        case 68: return b >= 128;
        case 69: return b >= 123;
        case 70: return b >= 118;
        case 71: return b >= 113;
        case 72: return b >= 108;
        case 73: return b >= 103;
        case 74: return b >= 97;
        case 75: return b >= 92;
        case 76: return b >= 87;
        case 77: return b >= 82;
        case 78: return b >= 77;
        case 79: return b >= 72;
        case 80: return b >= 66;
        case 81: return b >= 61;
        case 82: return b >= 56;
        case 83: return b >= 51;
        case 84: return b >= 46;
        case 85: return b >= 41;
        case 86: return b >= 36;
        case 87: return b >= 30;
        case 88: return b >= 25;
        case 89: return b >= 20;
        case 90: return b >= 15;
        case 91: return b >= 10;
        // At the highest listed green almost any blue passes; only b from 0 to 4 fails.
        case 92: return b >= 5;
        // g is not range-checked. Any g of 93 or more passes whatever b is, including values past
        // 255. Any g below 44 fails, including negatives. Within the listed rows b isn't clamped
        // either: b above 255 always passes and a negative b always fails.
        default: return g >= 93;
        }
    }

    /**
     * Each table after checkR21 lowers the blue limit for a given green by 2 or 3. At g = 44 the
     * limit runs 252, 249, 247, 244, 241, 239, 236, 233, 231, 228, 226 from checkR21 to checkR31.
     * Both ends of the listed green range move down by one every second table. Here the rows run
     * from 43 to 92.
     */
    private static boolean checkR22(int g, int b) throws Exception{
        // No statement in these tables throws. Even so, the throws clause makes every caller catch
        // or declare Exception.
        switch (g) {
        case 43: return b >= 0xFE;
        case 44: return b >= 0xF9;
        case 45: return b >= 0xF4;
        case 46: return b >= 0xEF;
        case 47: return b >= 0xEA;
        case 48: return b >= 0xE5;
        case 49: return b >= 0xDF;
        case 50: return b >= 0xDA;
        case 51: return b >= 0xD5;
        case 52: return b >= 0xD0;
        case 53: return b >= 0xCB;
        case 54: return b >= 0xC6;
        case 55: return b >= 0xC1;
        case 56: return b >= 0xBB;
        case 57: return b >= 0xB6;
        case 58: return b >= 0xB1;
        case 59: return b >= 0xAC;
        case 60: return b >= 0xA7;
        case 61: return b >= 0xA2;
        case 62: return b >= 0x9D;
        case 63: return b >= 0x97;
        case 64: return b >= 0x92;
        case 65: return b >= 0x8D;
        case 66: return b >= 0x88;
        case 67: return b >= 0x83;
        case 68: return b >= 0x7E;
        case 69: return b >= 0x79;
        case 70: return b >= 0x73;
        case 71: return b >= 0x6E;
        case 72: return b >= 0x69;
        case 73: return b >= 0x64;
        case 74: return b >= 0x5F;
        case 75: return b >= 0x5A;
        case 76: return b >= 0x54;
        case 77: return b >= 0x4F;
        case 78: return b >= 0x4A;
        case 79: return b >= 0x45;
        case 80: return b >= 0x40;
        case 81: return b >= 0x3B;
        case 82: return b >= 0x36;
        case 83: return b >= 0x30;
        case 84: return b >= 0x2B;
        case 85: return b >= 0x26;
        case 86: return b >= 0x21;
        case 87: return b >= 0x1C;
        case 88: return b >= 0x17;
        case 89: return b >= 0x12;
        case 90: return b >= 0x0C;
        case 91: return b >= 0x07;
        // Only b of 0 or 1 fails at this green.
        case 92: return b >= 0x02;
        // The cutoff sits one above the last listed green. Moving a row's range without moving
        // this cutoff would leave a green that passes unconditionally, or one that now always
        // fails.
        default: return g >= 93;
        }
    }

    /**
     * Listed greens run from 43 to 91, and any g of 92 or more passes. At g = 60 the blue limit is
     * 0xA4, that is 164, against 167 in checkR22.
     */
    private static boolean checkR23(int g, int b) throws Exception{
        switch (g) {
        case 43: return b >= 0xFC;
        case 44: return b >= 0xF7;
        case 45: return b >= 0xF1;
        case 46: return b >= 0xEC;
        case 47: return b >= 0xE7;
        case 48: return b >= 0xE2;
        case 49: return b >= 0xDD;
        case 50: return b >= 0xD8;
        case 51: return b >= 0xD3;
        case 52: return b >= 0xCD;
        case 53: return b >= 0xC8;
        case 54: return b >= 0xC3;
        case 55: return b >= 0xBE;
        case 56: return b >= 0xB9;
        case 57: return b >= 0xB4;
        case 58: return b >= 0xAF;
        case 59: return b >= 0xA9;
        case 60: return b >= 0xA4;
        case 61: return b >= 0x9F;
        case 62: return b >= 0x9A;
        case 63: return b >= 0x95;
        case 64: return b >= 0x90;
        case 65: return b >= 0x8A;
        case 66: return b >= 0x85;
        case 67: return b >= 0x80;
        case 68: return b >= 0x7B;
        case 69: return b >= 0x76;
        case 70: return b >= 0x71;
        case 71: return b >= 0x6C;
        case 72: return b >= 0x66;
        case 73: return b >= 0x61;
        case 74: return b >= 0x5C;
        case 75: return b >= 0x57;
        case 76: return b >= 0x52;
        case 77: return b >= 0x4D;
        case 78: return b >= 0x48;
        case 79: return b >= 0x42;
        case 80: return b >= 0x3D;
        case 81: return b >= 0x38;
        case 82: return b >= 0x33;
        case 83: return b >= 0x2E;
        case 84: return b >= 0x29;
        case 85: return b >= 0x23;
        case 86: return b >= 0x1E;
        case 87: return b >= 0x19;
        case 88: return b >= 0x14;
        case 89: return b >= 0x0F;
        case 90: return b >= 0x0A;
        case 91: return b >= 0x05;
        default: return g >= 92;
        }
    }

    /**
     * Listed greens run from 42 to 91. At g = 60 the blue limit is 0xA2, that is 162, and at g =
     * 42 only b of 254 or 255 passes.
     */
    private static boolean checkR24(int g, int b) throws Exception{
        switch (g) {
        case 42: return b >= 0xFE;
        case 43: return b >= 0xF9;
        case 44: return b >= 0xF4;
        case 45: return b >= 0xEF;
        case 46: return b >= 0xEA;
        case 47: return b >= 0xE5;
        case 48: return b >= 0xDF;
        case 49: return b >= 0xDA;
        case 50: return b >= 0xD5;
        case 51: return b >= 0xD0;
        case 52: return b >= 0xCB;
        case 53: return b >= 0xC6;
        case 54: return b >= 0xC0;
        case 55: return b >= 0xBB;
        case 56: return b >= 0xB6;
        case 57: return b >= 0xB1;
        case 58: return b >= 0xAC;
        case 59: return b >= 0xA7;
        case 60: return b >= 0xA2;
        case 61: return b >= 0x9C;
        case 62: return b >= 0x97;
        case 63: return b >= 0x92;
        case 64: return b >= 0x8D;
        case 65: return b >= 0x88;
        case 66: return b >= 0x83;
        case 67: return b >= 0x7E;
        case 68: return b >= 0x78;
        case 69: return b >= 0x73;
        case 70: return b >= 0x6E;
        case 71: return b >= 0x69;
        case 72: return b >= 0x64;
        case 73: return b >= 0x5F;
        case 74: return b >= 0x5A;
        case 75: return b >= 0x54;
        case 76: return b >= 0x4F;
        case 77: return b >= 0x4A;
        case 78: return b >= 0x45;
        case 79: return b >= 0x40;
        case 80: return b >= 0x3B;
        case 81: return b >= 0x35;
        case 82: return b >= 0x30;
        case 83: return b >= 0x2B;
        case 84: return b >= 0x26;
        case 85: return b >= 0x21;
        case 86: return b >= 0x1C;
        case 87: return b >= 0x17;
        case 88: return b >= 0x11;
        case 89: return b >= 0x0C;
        case 90: return b >= 0x07;
        case 91: return b >= 0x02;
        default: return g >= 92;
        }
    }

    /**
     * Listed greens run from 42 to 90, and any g of 91 or more passes. At g = 60 the blue limit is
     * 0x9F, that is 159.
     */
    private static boolean checkR25(int g, int b) throws Exception{
        switch (g) {
        case 42: return b >= 0xFC;
        case 43: return b >= 0xF7;
        case 44: return b >= 0xF1;
        case 45: return b >= 0xEC;
        case 46: return b >= 0xE7;
        case 47: return b >= 0xE2;
        case 48: return b >= 0xDD;
        case 49: return b >= 0xD8;
        case 50: return b >= 0xD2;
        case 51: return b >= 0xCD;
        case 52: return b >= 0xC8;
        case 53: return b >= 0xC3;
        case 54: return b >= 0xBE;
        case 55: return b >= 0xB9;
        case 56: return b >= 0xB4;
        case 57: return b >= 0xAE;
        case 58: return b >= 0xA9;
        case 59: return b >= 0xA4;
        case 60: return b >= 0x9F;
        case 61: return b >= 0x9A;
        case 62: return b >= 0x95;
        case 63: return b >= 0x90;
        case 64: return b >= 0x8A;
        case 65: return b >= 0x85;
        case 66: return b >= 0x80;
        case 67: return b >= 0x7B;
        case 68: return b >= 0x76;
        case 69: return b >= 0x71;
        case 70: return b >= 0x6B;
        case 71: return b >= 0x66;
        case 72: return b >= 0x61;
        case 73: return b >= 0x5C;
        case 74: return b >= 0x57;
        case 75: return b >= 0x52;
        case 76: return b >= 0x4D;
        case 77: return b >= 0x47;
        case 78: return b >= 0x42;
        case 79: return b >= 0x3D;
        case 80: return b >= 0x38;
        case 81: return b >= 0x33;
        case 82: return b >= 0x2E;
        case 83: return b >= 0x29;
        case 84: return b >= 0x23;
        case 85: return b >= 0x1E;
        case 86: return b >= 0x19;
        case 87: return b >= 0x14;
        case 88: return b >= 0x0F;
        case 89: return b >= 0x0A;
        case 90: return b >= 0x05;
        default: return g >= 91;
        }
    }

    /**
     * Listed greens run from 41 to 90. At g = 60 the blue limit is 0x9C, that is 156, and at g =
     * 41 only b of 254 or 255 passes.
     */
    private static boolean checkR26(int g, int b) throws Exception{
        switch (g) {
        case 41: return b >= 0xFE;
        case 42: return b >= 0xF9;
        case 43: return b >= 0xF4;
        case 44: return b >= 0xEF;
        case 45: return b >= 0xEA;
        case 46: return b >= 0xE4;
        case 47: return b >= 0xDF;
        case 48: return b >= 0xDA;
        case 49: return b >= 0xD5;
        case 50: return b >= 0xD0;
        case 51: return b >= 0xCB;
        case 52: return b >= 0xC6;
        case 53: return b >= 0xC0;
        case 54: return b >= 0xBB;
        case 55: return b >= 0xB6;
        case 56: return b >= 0xB1;
        case 57: return b >= 0xAC;
        case 58: return b >= 0xA7;
        case 59: return b >= 0xA2;
        case 60: return b >= 0x9C;
        case 61: return b >= 0x97;
        case 62: return b >= 0x92;
        case 63: return b >= 0x8D;
        case 64: return b >= 0x88;
        case 65: return b >= 0x83;
        case 66: return b >= 0x7D;
        case 67: return b >= 0x78;
        case 68: return b >= 0x73;
        case 69: return b >= 0x6E;
        case 70: return b >= 0x69;
        case 71: return b >= 0x64;
        case 72: return b >= 0x5F;
        case 73: return b >= 0x59;
        case 74: return b >= 0x54;
        case 75: return b >= 0x4F;
        case 76: return b >= 0x4A;
        case 77: return b >= 0x45;
        case 78: return b >= 0x40;
        case 79: return b >= 0x3B;
        case 80: return b >= 0x35;
        case 81: return b >= 0x30;
        case 82: return b >= 0x2B;
        case 83: return b >= 0x26;
        case 84: return b >= 0x21;
        case 85: return b >= 0x1C;
        case 86: return b >= 0x16;
        case 87: return b >= 0x11;
        case 88: return b >= 0x0C;
        case 89: return b >= 0x07;
        case 90: return b >= 0x02;
        default: return g >= 91;
        }
    }

    /**
     * Listed greens run from 41 to 89, and any g of 90 or more passes. At g = 60 the blue limit is
     * 0x9A, that is 154.
     */
    private static boolean checkR27(int g, int b) throws Exception{
        switch (g) {
        case 41: return b >= 0xFC;
        case 42: return b >= 0xF6;
        case 43: return b >= 0xF1;
        case 44: return b >= 0xEC;
        case 45: return b >= 0xE7;
        case 46: return b >= 0xE2;
        case 47: return b >= 0xDD;
        case 48: return b >= 0xD8;
        case 49: return b >= 0xD2;
        case 50: return b >= 0xCD;
        case 51: return b >= 0xC8;
        case 52: return b >= 0xC3;
        case 53: return b >= 0xBE;
        case 54: return b >= 0xB9;
        case 55: return b >= 0xB3;
        case 56: return b >= 0xAE;
        case 57: return b >= 0xA9;
        case 58: return b >= 0xA4;
        case 59: return b >= 0x9F;
        case 60: return b >= 0x9A;
        case 61: return b >= 0x95;
        case 62: return b >= 0x8F;
        case 63: return b >= 0x8A;
        case 64: return b >= 0x85;
        case 65: return b >= 0x80;
        case 66: return b >= 0x7B;
        case 67: return b >= 0x76;
        case 68: return b >= 0x71;
        case 69: return b >= 0x6B;
        case 70: return b >= 0x66;
        case 71: return b >= 0x61;
        case 72: return b >= 0x5C;
        case 73: return b >= 0x57;
        case 74: return b >= 0x52;
        case 75: return b >= 0x4C;
        case 76: return b >= 0x47;
        case 77: return b >= 0x42;
        case 78: return b >= 0x3D;
        case 79: return b >= 0x38;
        case 80: return b >= 0x33;
        case 81: return b >= 0x2E;
        case 82: return b >= 0x28;
        case 83: return b >= 0x23;
        case 84: return b >= 0x1E;
        case 85: return b >= 0x19;
        case 86: return b >= 0x14;
        case 87: return b >= 0x0F;
        case 88: return b >= 0x0A;
        // At the highest listed green only b from 0 to 3 fails.
        case 89: return b >= 0x04;
        default: return g >= 90;
        }
    }

    /**
     * Listed greens run from 40 to 89. At g = 60 the blue limit is 0x97, that is 151, and at g =
     * 40 only b of 254 or 255 passes.
     */
    private static boolean checkR28(int g, int b) throws Exception{
        switch (g) {
        case 40: return b >= 0xFE;
        case 41: return b >= 0xF9;
        case 42: return b >= 0xF4;
        case 43: return b >= 0xEF;
        case 44: return b >= 0xE9;
        case 45: return b >= 0xE4;
        case 46: return b >= 0xDF;
        case 47: return b >= 0xDA;
        case 48: return b >= 0xD5;
        case 49: return b >= 0xD0;
        case 50: return b >= 0xCB;
        case 51: return b >= 0xC5;
        case 52: return b >= 0xC0;
        case 53: return b >= 0xBB;
        case 54: return b >= 0xB6;
        case 55: return b >= 0xB1;
        case 56: return b >= 0xAC;
        case 57: return b >= 0xA7;
        case 58: return b >= 0xA1;
        case 59: return b >= 0x9C;
        case 60: return b >= 0x97;
        case 61: return b >= 0x92;
        case 62: return b >= 0x8D;
        case 63: return b >= 0x88;
        case 64: return b >= 0x83;
        case 65: return b >= 0x7D;
        case 66: return b >= 0x78;
        case 67: return b >= 0x73;
        case 68: return b >= 0x6E;
        case 69: return b >= 0x69;
        case 70: return b >= 0x64;
        case 71: return b >= 0x5E;
        case 72: return b >= 0x59;
        case 73: return b >= 0x54;
        case 74: return b >= 0x4F;
        case 75: return b >= 0x4A;
        case 76: return b >= 0x45;
        case 77: return b >= 0x40;
        case 78: return b >= 0x3A;
        case 79: return b >= 0x35;
        case 80: return b >= 0x30;
        case 81: return b >= 0x2B;
        case 82: return b >= 0x26;
        case 83: return b >= 0x21;
        case 84: return b >= 0x1C;
        case 85: return b >= 0x16;
        case 86: return b >= 0x11;
        case 87: return b >= 0x0C;
        case 88: return b >= 0x07;
        case 89: return b >= 0x02;
        default: return g >= 90;
        }
    }

    /**
     * Listed greens run from 40 to 88, and any g of 89 or more passes. At g = 60 the blue limit is
     * 0x94, that is 148.
     */
    private static boolean checkR29(int g, int b) throws Exception{
        switch (g) {
        case 40: return b >= 0xFB;
        case 41: return b >= 0xF6;
        case 42: return b >= 0xF1;
        case 43: return b >= 0xEC;
        case 44: return b >= 0xE7;
        case 45: return b >= 0xE2;
        case 46: return b >= 0xDD;
        case 47: return b >= 0xD7;
        case 48: return b >= 0xD2;
        case 49: return b >= 0xCD;
        case 50: return b >= 0xC8;
        case 51: return b >= 0xC3;
        case 52: return b >= 0xBE;
        case 53: return b >= 0xB9;
        case 54: return b >= 0xB3;
        case 55: return b >= 0xAE;
        case 56: return b >= 0xA9;
        case 57: return b >= 0xA4;
        case 58: return b >= 0x9F;
        case 59: return b >= 0x9A;
        case 60: return b >= 0x94;
        case 61: return b >= 0x8F;
        case 62: return b >= 0x8A;
        case 63: return b >= 0x85;
        case 64: return b >= 0x80;
        case 65: return b >= 0x7B;
        case 66: return b >= 0x76;
        case 67: return b >= 0x70;
        case 68: return b >= 0x6B;
        case 69: return b >= 0x66;
        case 70: return b >= 0x61;
        case 71: return b >= 0x5C;
        case 72: return b >= 0x57;
        case 73: return b >= 0x52;
        case 74: return b >= 0x4C;
        case 75: return b >= 0x47;
        case 76: return b >= 0x42;
        case 77: return b >= 0x3D;
        case 78: return b >= 0x38;
        case 79: return b >= 0x33;
        case 80: return b >= 0x2E;
        case 81: return b >= 0x28;
        case 82: return b >= 0x23;
        case 83: return b >= 0x1E;
        case 84: return b >= 0x19;
        case 85: return b >= 0x14;
        case 86: return b >= 0x0F;
        case 87: return b >= 0x09;
        case 88: return b >= 0x04;
        default: return g >= 89;
        }
    }

    /**
     * Listed greens run from 39 to 88. At g = 60 the blue limit is 0x92, that is 146, and at g =
     * 39 only b of 254 or 255 passes.
     */
    private static boolean checkR30(int g, int b) throws Exception{
        switch (g) {
        case 39: return b >= 0xFE;
        case 40: return b >= 0xF9;
        case 41: return b >= 0xF4;
        case 42: return b >= 0xEF;
        case 43: return b >= 0xE9;
        case 44: return b >= 0xE4;
        case 45: return b >= 0xDF;
        case 46: return b >= 0xDA;
        case 47: return b >= 0xD5;
        case 48: return b >= 0xD0;
        case 49: return b >= 0xCB;
        case 50: return b >= 0xC5;
        case 51: return b >= 0xC0;
        case 52: return b >= 0xBB;
        case 53: return b >= 0xB6;
        case 54: return b >= 0xB1;
        case 55: return b >= 0xAC;
        case 56: return b >= 0xA6;
        case 57: return b >= 0xA1;
        case 58: return b >= 0x9C;
        case 59: return b >= 0x97;
        case 60: return b >= 0x92;
        case 61: return b >= 0x8D;
        case 62: return b >= 0x88;
        case 63: return b >= 0x82;
        case 64: return b >= 0x7D;
        case 65: return b >= 0x78;
        case 66: return b >= 0x73;
        case 67: return b >= 0x6E;
        case 68: return b >= 0x69;
        case 69: return b >= 0x64;
        case 70: return b >= 0x5E;
        case 71: return b >= 0x59;
        case 72: return b >= 0x54;
        case 73: return b >= 0x4F;
        case 74: return b >= 0x4A;
        case 75: return b >= 0x45;
        case 76: return b >= 0x3F;
        case 77: return b >= 0x3A;
        case 78: return b >= 0x35;
        case 79: return b >= 0x30;
        case 80: return b >= 0x2B;
        case 81: return b >= 0x26;
        case 82: return b >= 0x21;
        case 83: return b >= 0x1B;
        case 84: return b >= 0x16;
        case 85: return b >= 0x11;
        case 86: return b >= 0x0C;
        case 87: return b >= 0x07;
        case 88: return b >= 0x02;
        default: return g >= 89;
        }
    }

    /**
     * Listed greens run from 39 to 87, and any g of 88 or more passes. At g = 60 the blue limit is
     * 0x8F, that is 143, the lowest of all the tables at that green.
     */
    private static boolean checkR31(int g, int b) throws Exception{
        switch (g) {
        case 39: return b >= 0xFB;
        case 40: return b >= 0xF6;
        case 41: return b >= 0xF1;
        case 42: return b >= 0xEC;
        case 43: return b >= 0xE7;
        case 44: return b >= 0xE2;
        case 45: return b >= 0xDC;
        case 46: return b >= 0xD7;
        case 47: return b >= 0xD2;
        case 48: return b >= 0xCD;
        case 49: return b >= 0xC8;
        case 50: return b >= 0xC3;
        case 51: return b >= 0xBE;
        case 52: return b >= 0xB8;
        case 53: return b >= 0xB3;
        case 54: return b >= 0xAE;
        case 55: return b >= 0xA9;
        case 56: return b >= 0xA4;
        case 57: return b >= 0x9F;
        case 58: return b >= 0x9A;
        case 59: return b >= 0x94;
        case 60: return b >= 0x8F;
        case 61: return b >= 0x8A;
        case 62: return b >= 0x85;
        case 63: return b >= 0x80;
        case 64: return b >= 0x7B;
        case 65: return b >= 0x75;
        case 66: return b >= 0x70;
        case 67: return b >= 0x6B;
        case 68: return b >= 0x66;
        case 69: return b >= 0x61;
        case 70: return b >= 0x5C;
        case 71: return b >= 0x57;
        case 72: return b >= 0x51;
        case 73: return b >= 0x4C;
        case 74: return b >= 0x47;
        case 75: return b >= 0x42;
        case 76: return b >= 0x3D;
        case 77: return b >= 0x38;
        case 78: return b >= 0x33;
        case 79: return b >= 0x2D;
        case 80: return b >= 0x28;
        case 81: return b >= 0x23;
        case 82: return b >= 0x1E;
        case 83: return b >= 0x19;
        case 84: return b >= 0x14;
        case 85: return b >= 0x0F;
        case 86: return b >= 0x09;
        case 87: return b >= 0x04;
        // This is the lowest unconditional cutoff of all the tables. Every g of 88 or more passes
        // here, while checkR21 and checkR22 need 93.
        default: return g >= 88;
        }
    }

    //#region Private Methods

    /**
     * Colour-check helpers: each one compares a blue value against a threshold
     * that depends on the first (green) value.
     */
    private static boolean checkR32(int r, int b) throws Exception
    {
        // Rows cover r from 38 to 87, with the threshold falling from 254 to 2. It drops 5 per
        // step of r, with a drop of 6 every seventh step, which is 36 over 7 steps or about 5.14
        // per step. For example, checkR32(60, 141) is true and checkR32(60, 140) is false.
        boolean isRed32 = false;
        // The flag starts false. A negative r, an r below the first case, and a b under the row's
        // threshold all come out false. Every listed threshold is at least 1, so a negative b
        // never passes inside the table.
        switch (r)
        {
            // This is the lowest r with a row, and it needs b of at least 254. Any smaller r goes
            // to the default and returns false whatever b is, even for b far above 255, because b
            // is neither clamped nor range-checked.
            case 38:
                if (b >= 254) 
                    isRed32 = true;
                // Every break in these switches matters. Without one, control falls into the next
                // case, whose lower threshold could set the flag for a b that failed this row, and
                // a flag once set is never cleared.
                break;
            case 39:
                if (b >= 249) 
                    isRed32 = true;
                break;
            case 40:
                if (b >= 244) 
                    isRed32 = true;
                break;
            // The threshold drops by 6 here (244 to 238) instead of 5. The same larger step comes
            // back every seven rows (208 to 202, 172 to 166 and so on), which keeps the line's
            // slope near 36/7. A table edited with an even 5 would drift off the line.
            case 41:
                if (b >= 238) 
                    isRed32 = true;
                break;
            case 42:
                if (b >= 233) 
                    isRed32 = true;
                break;
            case 43:
                if (b >= 228) 
                    isRed32 = true;
                break;
            case 44:
                if (b >= 223) 
                    isRed32 = true;
                break;
            case 45:
                if (b >= 218) 
                    isRed32 = true;
                break;
            case 46:
                if (b >= 213) 
                    isRed32 = true;
                break;
            case 47:
                if (b >= 208) 
                    isRed32 = true;
                break;
            case 48:
                if (b >= 202) 
                    isRed32 = true;
                break;
            case 49:
                if (b >= 197) 
                    isRed32 = true;
                break;
            case 50:
                if (b >= 192) 
                    isRed32 = true;
                break;
            case 51:
                if (b >= 187) 
                    isRed32 = true;
                break;
            case 52:
                if (b >= 182) 
                    isRed32 = true;
                break;
            case 53:
                if (b >= 177) 
                    isRed32 = true;
                break;
            case 54:
                if (b >= 172) 
                    isRed32 = true;
                break;
            case 55:
                if (b >= 166) 
                    isRed32 = true;
                break;
            case 56:
                if (b >= 161) 
                    isRed32 = true;
                break;
            case 57:
                if (b >= 156) 
                    isRed32 = true;
                break;
            case 58:
                if (b >= 151) 
                    isRed32 = true;
                break;
            case 59:
                if (b >= 146) 
                    isRed32 = true;
                break;
            case 60:
                if (b >= 141) 
                    isRed32 = true;
                break;
            case 61:
                if (b >= 135) 
                    isRed32 = true;
                break;
            case 62:
                if (b >= 130) 
                    isRed32 = true;
                break;
            case 63:
                if (b >= 125) 
                    isRed32 = true;
                break;
            case 64:
                if (b >= 120) 
                    isRed32 = true;
                break;
            case 65:
                if (b >= 115) 
                    isRed32 = true;
                break;
            case 66:
                if (b >= 110) 
                    isRed32 = true;
                break;
            case 67:
                if (b >= 105) 
                    isRed32 = true;
                break;
            case 68:
                if (b >= 99) 
                    isRed32 = true;
                break;
            case 69:
                if (b >= 94) 
                    isRed32 = true;
                break;
            case 70:
                if (b >= 89) 
                    isRed32 = true;
                break;
            case 71:
                if (b >= 84) 
                    isRed32 = true;
                break;
            case 72:
                if (b >= 79) 
                    isRed32 = true;
                break;
            case 73:
                if (b >= 74) 
                    isRed32 = true;
                break;
            case 74:
                if (b >= 69) 
                    isRed32 = true;
                break;
            case 75:
                if (b >= 63) 
                    isRed32 = true;
                break;
            case 76:
                if (b >= 58) 
                    isRed32 = true;
                break;
            case 77:
                if (b >= 53) 
                    isRed32 = true;
                break;
            case 78:
                if (b >= 48) 
                    isRed32 = true;
                break;
            case 79:
                if (b >= 43) 
                    isRed32 = true;
                break;
            case 80:
                if (b >= 38) 
                    isRed32 = true;
                break;
            case 81:
                if (b >= 32) 
                    isRed32 = true;
                break;
            case 82:
                if (b >= 27) 
                    isRed32 = true;
                break;
            case 83:
                if (b >= 22) 
                    isRed32 = true;
                break;
            case 84:
                if (b >= 17) 
                    isRed32 = true;
                break;
            case 85:
                if (b >= 12) 
                    isRed32 = true;
                break;
            case 86:
                if (b >= 7) 
                    isRed32 = true;
                break;
            // This is the last listed row, needing b of at least 2, so b of 0 or 1 fails here
            // while r = 88 passes with any b. The default's cutoff is exactly one above this case,
            // so no r falls into a gap between the table and the always-true range.
            case 87:
                if (b >= 2) 
                    isRed32 = true;
                break;
            // The default covers both ends of the table: r below 38 and r of 88 or more. Only the
            // upper end returns true, and it ignores b entirely, so checkR32(88, 0) and
            // checkR32(300, -5) are both true while checkR32(20, 255) is false.
            default:
                if (r >= 88) 
                    isRed32 = true;
                break;
        }
        // The result depends only on the two arguments and touches no fields, so repeated calls
        // with the same pair always agree.
        return isRed32;	
    }

    /**
     * This is the same test with the line moved down. Rows cover r from 38 to 86, the threshold
     * falls from 251 to 4, and any b passes from r = 87. At each shared r the threshold is 2 to 3
     * below checkR32's (251 against 254 at r = 38, 138 against 141 at r = 60). Every pair that
     * passes checkR32 therefore also passes here.
     */
    private static boolean checkR33(int r, int b) throws Exception
    {
        boolean isRed33 = false;
        switch (r)
        {
            // r = 38 is the lowest row here, as in checkR32, but it needs only 251. So
            // checkR33(38, 252) is true where checkR32(38, 252) is false.
            case 38:
                if (b >= 251) 
                    isRed33 = true;
                break;
            case 39:
                if (b >= 246) 
                    isRed33 = true;
                break;
            case 40:
                if (b >= 241) 
                    isRed33 = true;
                break;
            case 41:
                if (b >= 236) 
                    isRed33 = true;
                break;
            case 42:
                if (b >= 231) 
                    isRed33 = true;
                break;
            case 43:
                if (b >= 226) 
                    isRed33 = true;
                break;
            case 44:
                if (b >= 220) 
                    isRed33 = true;
                break;
            case 45:
                if (b >= 215) 
                    isRed33 = true;
                break;
            case 46:
                if (b >= 210) 
                    isRed33 = true;
                break;
            case 47:
                if (b >= 205) 
                    isRed33 = true;
                break;
            case 48:
                if (b >= 200) 
                    isRed33 = true;
                break;
            case 49:
                if (b >= 195) 
                    isRed33 = true;
                break;
            case 50:
                if (b >= 189) 
                    isRed33 = true;
                break;
            case 51:
                if (b >= 184) 
                    isRed33 = true;
                break;
            case 52:
                if (b >= 179) 
                    isRed33 = true;
                break;
            case 53:
                if (b >= 174) 
                    isRed33 = true;
                break;
            case 54:
                if (b >= 169) 
                    isRed33 = true;
                break;
            case 55:
                if (b >= 164) 
                    isRed33 = true;
                break;
            case 56:
                if (b >= 159) 
                    isRed33 = true;
                break;
            case 57:
                if (b >= 153) 
                    isRed33 = true;
                break;
            case 58:
                if (b >= 148) 
                    isRed33 = true;
                break;
            case 59:
                if (b >= 143) 
                    isRed33 = true;
                break;
            case 60:
                if (b >= 138) 
                    isRed33 = true;
                break;
            case 61:
                if (b >= 133) 
                    isRed33 = true;
                break;
            case 62:
                if (b >= 128) 
                    isRed33 = true;
                break;
            case 63:
                if (b >= 123) 
                    isRed33 = true;
                break;
            case 64:
                if (b >= 117) 
                    isRed33 = true;
                break;
            case 65:
                if (b >= 112) 
                    isRed33 = true;
                break;
            case 66:
                if (b >= 107) 
                    isRed33 = true;
                break;
            case 67:
                if (b >= 102) 
                    isRed33 = true;
                break;
            case 68:
                if (b >= 97) 
                    isRed33 = true;
                break;
            case 69:
                if (b >= 92) 
                    isRed33 = true;
                break;
            case 70:
                if (b >= 87) 
                    isRed33 = true;
                break;
            case 71:
                if (b >= 81) 
                    isRed33 = true;
                break;
            case 72:
                if (b >= 76) 
                    isRed33 = true;
                break;
            case 73:
                if (b >= 71) 
                    isRed33 = true;
                break;
            case 74:
                if (b >= 66) 
                    isRed33 = true;
                break;
            case 75:
                if (b >= 61) 
                    isRed33 = true;
                break;
            case 76:
                if (b >= 56) 
                    isRed33 = true;
                break;
            case 77:
                if (b >= 50) 
                    isRed33 = true;
                break;
            case 78:
                if (b >= 45) 
                    isRed33 = true;
                break;
            case 79:
                if (b >= 40) 
                    isRed33 = true;
                break;
            case 80:
                if (b >= 35) 
                    isRed33 = true;
                break;
            case 81:
                if (b >= 30) 
                    isRed33 = true;
                break;
            case 82:
                if (b >= 25) 
                    isRed33 = true;
                break;
            case 83:
                if (b >= 20) 
                    isRed33 = true;
                break;
            case 84:
                if (b >= 14) 
                    isRed33 = true;
                break;
            case 85:
                if (b >= 9) 
                    isRed33 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 86
            // while r = 87 passes with any b.
            case 86:
                if (b >= 4) 
                    isRed33 = true;
                break;
            // Both ends land here: r below 38 gives false, and r of 87 or more gives true for any
            // b, one step earlier than in checkR32.
            default:
                if (r >= 87) 
                    isRed33 = true;
                break;
        }
        return isRed33;	
    }

    /**
     * Rows cover r from 37 to 86, with the threshold falling from 254 to 1, and any b passes from
     * r = 87. The table starts one r lower than checkR32's, with nearly the same values shifted by
     * one step. For example, r = 37 here needs 254 as r = 38 does there. At r = 60 the threshold
     * is 135.
     */
    private static boolean checkR34(int r, int b) throws Exception
    {
        boolean isRed34 = false;
        switch (r)
        {
            // This is the lowest row, so r = 36 and below return false for every b.
            case 37:
                if (b >= 254) 
                    isRed34 = true;
                break;
            case 38:
                if (b >= 249) 
                    isRed34 = true;
                break;
            case 39:
                if (b >= 244) 
                    isRed34 = true;
                break;
            case 40:
                if (b >= 238) 
                    isRed34 = true;
                break;
            case 41:
                if (b >= 233) 
                    isRed34 = true;
                break;
            case 42:
                if (b >= 228) 
                    isRed34 = true;
                break;
            case 43:
                if (b >= 223) 
                    isRed34 = true;
                break;
            case 44:
                if (b >= 218) 
                    isRed34 = true;
                break;
            case 45:
                if (b >= 213) 
                    isRed34 = true;
                break;
            case 46:
                if (b >= 207) 
                    isRed34 = true;
                break;
            case 47:
                if (b >= 202) 
                    isRed34 = true;
                break;
            case 48:
                if (b >= 197) 
                    isRed34 = true;
                break;
            case 49:
                if (b >= 192) 
                    isRed34 = true;
                break;
            case 50:
                if (b >= 187) 
                    isRed34 = true;
                break;
            case 51:
                if (b >= 182) 
                    isRed34 = true;
                break;
            case 52:
                if (b >= 177) 
                    isRed34 = true;
                break;
            case 53:
                if (b >= 171) 
                    isRed34 = true;
                break;
            case 54:
                if (b >= 166) 
                    isRed34 = true;
                break;
            case 55:
                if (b >= 161) 
                    isRed34 = true;
                break;
            case 56:
                if (b >= 156) 
                    isRed34 = true;
                break;
            case 57:
                if (b >= 151) 
                    isRed34 = true;
                break;
            case 58:
                if (b >= 146) 
                    isRed34 = true;
                break;
            case 59:
                if (b >= 141) 
                    isRed34 = true;
                break;
            case 60:
                if (b >= 135) 
                    isRed34 = true;
                break;
            case 61:
                if (b >= 130) 
                    isRed34 = true;
                break;
            case 62:
                if (b >= 125) 
                    isRed34 = true;
                break;
            case 63:
                if (b >= 120) 
                    isRed34 = true;
                break;
            case 64:
                if (b >= 115) 
                    isRed34 = true;
                break;
            case 65:
                if (b >= 110) 
                    isRed34 = true;
                break;
            case 66:
                if (b >= 104) 
                    isRed34 = true;
                break;
            case 67:
                if (b >= 99) 
                    isRed34 = true;
                break;
            case 68:
                if (b >= 94) 
                    isRed34 = true;
                break;
            case 69:
                if (b >= 89) 
                    isRed34 = true;
                break;
            case 70:
                if (b >= 84) 
                    isRed34 = true;
                break;
            case 71:
                if (b >= 79) 
                    isRed34 = true;
                break;
            case 72:
                if (b >= 74) 
                    isRed34 = true;
                break;
            case 73:
                if (b >= 68) 
                    isRed34 = true;
                break;
            case 74:
                if (b >= 63) 
                    isRed34 = true;
                break;
            case 75:
                if (b >= 58) 
                    isRed34 = true;
                break;
            case 76:
                if (b >= 53) 
                    isRed34 = true;
                break;
            case 77:
                if (b >= 48) 
                    isRed34 = true;
                break;
            case 78:
                if (b >= 43) 
                    isRed34 = true;
                break;
            case 79:
                if (b >= 38) 
                    isRed34 = true;
                break;
            case 80:
                if (b >= 32) 
                    isRed34 = true;
                break;
            case 81:
                if (b >= 27) 
                    isRed34 = true;
                break;
            case 82:
                if (b >= 22) 
                    isRed34 = true;
                break;
            case 83:
                if (b >= 17) 
                    isRed34 = true;
                break;
            case 84:
                if (b >= 12) 
                    isRed34 = true;
                break;
            case 85:
                if (b >= 7) 
                    isRed34 = true;
                break;
            // This last row needs only b of at least 1, so b = 0 fails here and on every other
            // listed row, but passes once r reaches 87.
            case 86:
                if (b >= 1) 
                    isRed34 = true;
                break;
            // r below 37 gives false, and r of 87 or more gives true with no look at b.
            default:
                if (r >= 87) 
                    isRed34 = true;
                break;
        }
        return isRed34;	
    }
    /**
     * Rows cover r from 37 to 85, with the threshold falling from 251 to 4, and any b passes from
     * r = 86. It relates to checkR34 as checkR33 relates to checkR32: at each r the bar is 2 to 3
     * lower, for example 133 against 135 at r = 60.
     */
    private static boolean checkR35(int r, int b) throws Exception
    {
        boolean isRed35 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 251, so r = 36 and below never pass.
            case 37:
                if (b >= 251) 
                    isRed35 = true;
                break;
            case 38:
                if (b >= 246) 
                    isRed35 = true;
                break;
            case 39:
                if (b >= 241) 
                    isRed35 = true;
                break;
            case 40:
                if (b >= 236) 
                    isRed35 = true;
                break;
            case 41:
                if (b >= 231) 
                    isRed35 = true;
                break;
            case 42:
                if (b >= 225) 
                    isRed35 = true;
                break;
            case 43:
                if (b >= 220) 
                    isRed35 = true;
                break;
            case 44:
                if (b >= 215) 
                    isRed35 = true;
                break;
            case 45:
                if (b >= 210) 
                    isRed35 = true;
                break;
            case 46:
                if (b >= 205) 
                    isRed35 = true;
                break;
            case 47:
                if (b >= 200) 
                    isRed35 = true;
                break;
            case 48:
                if (b >= 195) 
                    isRed35 = true;
                break;
            case 49:
                if (b >= 189) 
                    isRed35 = true;
                break;
            case 50:
                if (b >= 184) 
                    isRed35 = true;
                break;
            case 51:
                if (b >= 179) 
                    isRed35 = true;
                break;
            case 52:
                if (b >= 174) 
                    isRed35 = true;
                break;
            case 53:
                if (b >= 169) 
                    isRed35 = true;
                break;
            case 54:
                if (b >= 164) 
                    isRed35 = true;
                break;
            case 55:
                if (b >= 158) 
                    isRed35 = true;
                break;
            case 56:
                if (b >= 153) 
                    isRed35 = true;
                break;
            case 57:
                if (b >= 148) 
                    isRed35 = true;
                break;
            case 58:
                if (b >= 143) 
                    isRed35 = true;
                break;
            case 59:
                if (b >= 138) 
                    isRed35 = true;
                break;
            case 60:
                if (b >= 133) 
                    isRed35 = true;
                break;
            case 61:
                if (b >= 128) 
                    isRed35 = true;
                break;
            case 62:
                if (b >= 122) 
                    isRed35 = true;
                break;
            case 63:
                if (b >= 117) 
                    isRed35 = true;
                break;
            case 64:
                if (b >= 112) 
                    isRed35 = true;
                break;
            case 65:
                if (b >= 107) 
                    isRed35 = true;
                break;
            case 66:
                if (b >= 102) 
                    isRed35 = true;
                break;
            case 67:
                if (b >= 97) 
                    isRed35 = true;
                break;
            case 68:
                if (b >= 92) 
                    isRed35 = true;
                break;
            case 69:
                if (b >= 86) 
                    isRed35 = true;
                break;
            case 70:
                if (b >= 81) 
                    isRed35 = true;
                break;
            case 71:
                if (b >= 76) 
                    isRed35 = true;
                break;
            case 72:
                if (b >= 71) 
                    isRed35 = true;
                break;
            case 73:
                if (b >= 66) 
                    isRed35 = true;
                break;
            case 74:
                if (b >= 61) 
                    isRed35 = true;
                break;
            case 75:
                if (b >= 56) 
                    isRed35 = true;
                break;
            case 76:
                if (b >= 50) 
                    isRed35 = true;
                break;
            case 77:
                if (b >= 45) 
                    isRed35 = true;
                break;
            case 78:
                if (b >= 40) 
                    isRed35 = true;
                break;
            case 79:
                if (b >= 35) 
                    isRed35 = true;
                break;
            case 80:
                if (b >= 30) 
                    isRed35 = true;
                break;
            case 81:
                if (b >= 25) 
                    isRed35 = true;
                break;
            case 82:
                if (b >= 19) 
                    isRed35 = true;
                break;
            case 83:
                if (b >= 14) 
                    isRed35 = true;
                break;
            case 84:
                if (b >= 9) 
                    isRed35 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 85
            // while r = 86 passes with any b.
            case 85:
                if (b >= 4) 
                    isRed35 = true;
                break;
            // r below 37 gives false, and r of 86 or more gives true for any b.
            default:
                if (r >= 86) 
                    isRed35 = true;
                break;
        }
        return isRed35;	
    }
    /**
     * Rows cover r from 36 to 85, with the threshold falling from 254 to 1, and any b passes from
     * r = 86. The start moves one r lower than in checkR34 and checkR35. At r = 60 the threshold
     * is 130, so checkR36(60, 130) is true and checkR36(60, 129) is false.
     */
    private static boolean checkR36(int r, int b) throws Exception
    {
        boolean isRed36 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 254, so r = 35 and below return false
            // for every b.
            case 36:
                if (b >= 254) 
                    isRed36 = true;
                break;
            case 37:
                if (b >= 249) 
                    isRed36 = true;
                break;
            case 38:
                if (b >= 243) 
                    isRed36 = true;
                break;
            case 39:
                if (b >= 238) 
                    isRed36 = true;
                break;
            case 40:
                if (b >= 233) 
                    isRed36 = true;
                break;
            case 41:
                if (b >= 228) 
                    isRed36 = true;
                break;
            case 42:
                if (b >= 223) 
                    isRed36 = true;
                break;
            case 43:
                if (b >= 218) 
                    isRed36 = true;
                break;
            case 44:
                if (b >= 213) 
                    isRed36 = true;
                break;
            case 45:
                if (b >= 207) 
                    isRed36 = true;
                break;
            case 46:
                if (b >= 202) 
                    isRed36 = true;
                break;
            case 47:
                if (b >= 197) 
                    isRed36 = true;
                break;
            case 48:
                if (b >= 192) 
                    isRed36 = true;
                break;
            case 49:
                if (b >= 187) 
                    isRed36 = true;
                break;
            case 50:
                if (b >= 182) 
                    isRed36 = true;
                break;
            case 51:
                if (b >= 176) 
                    isRed36 = true;
                break;
            case 52:
                if (b >= 171) 
                    isRed36 = true;
                break;
            case 53:
                if (b >= 166) 
                    isRed36 = true;
                break;
            case 54:
                if (b >= 161) 
                    isRed36 = true;
                break;
            case 55:
                if (b >= 156) 
                    isRed36 = true;
                break;
            case 56:
                if (b >= 151) 
                    isRed36 = true;
                break;
            case 57:
                if (b >= 146) 
                    isRed36 = true;
                break;
            case 58:
                if (b >= 140) 
                    isRed36 = true;
                break;
            case 59:
                if (b >= 135) 
                    isRed36 = true;
                break;
            case 60:
                if (b >= 130) 
                    isRed36 = true;
                break;
            case 61:
                if (b >= 125) 
                    isRed36 = true;
                break;
            case 62:
                if (b >= 120) 
                    isRed36 = true;
                break;
            case 63:
                if (b >= 115) 
                    isRed36 = true;
                break;
            case 64:
                if (b >= 110) 
                    isRed36 = true;
                break;
            case 65:
                if (b >= 104) 
                    isRed36 = true;
                break;
            case 66:
                if (b >= 99) 
                    isRed36 = true;
                break;
            case 67:
                if (b >= 94) 
                    isRed36 = true;
                break;
            case 68:
                if (b >= 89) 
                    isRed36 = true;
                break;
            case 69:
                if (b >= 84) 
                    isRed36 = true;
                break;
            case 70:
                if (b >= 79) 
                    isRed36 = true;
                break;
            case 71:
                if (b >= 73) 
                    isRed36 = true;
                break;
            case 72:
                if (b >= 68) 
                    isRed36 = true;
                break;
            case 73:
                if (b >= 63) 
                    isRed36 = true;
                break;
            case 74:
                if (b >= 58) 
                    isRed36 = true;
                break;
            case 75:
                if (b >= 53) 
                    isRed36 = true;
                break;
            case 76:
                if (b >= 48) 
                    isRed36 = true;
                break;
            case 77:
                if (b >= 43) 
                    isRed36 = true;
                break;
            case 78:
                if (b >= 37) 
                    isRed36 = true;
                break;
            case 79:
                if (b >= 32) 
                    isRed36 = true;
                break;
            case 80:
                if (b >= 27) 
                    isRed36 = true;
                break;
            case 81:
                if (b >= 22) 
                    isRed36 = true;
                break;
            case 82:
                if (b >= 17) 
                    isRed36 = true;
                break;
            case 83:
                if (b >= 12) 
                    isRed36 = true;
                break;
            case 84:
                if (b >= 7) 
                    isRed36 = true;
                break;
            // This last row needs b of at least 1, so b = 0 fails on every listed row and passes
            // only from r = 86.
            case 85:
                if (b >= 1) 
                    isRed36 = true;
                break;
            // r below 36 gives false, and r of 86 or more gives true regardless of b.
            default:
                if (r >= 86) 
                    isRed36 = true;
                break;
        }
        return isRed36;	
    }
    /**
     * Rows cover r from 36 to 84, with the threshold falling from 251 to 4, and any b passes from
     * r = 85. At r = 60 the threshold is 128, about 2 below checkR36's 130.
     */
    private static boolean checkR37(int r, int b) throws Exception
    {
        boolean isRed37 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 251, so r = 35 and below never pass.
            case 36:
                if (b >= 251) 
                    isRed37 = true;
                break;
            case 37:
                if (b >= 246) 
                    isRed37 = true;
                break;
            case 38:
                if (b >= 241) 
                    isRed37 = true;
                break;
            case 39:
                if (b >= 236) 
                    isRed37 = true;
                break;
            case 40:
                if (b >= 230) 
                    isRed37 = true;
                break;
            case 41:
                if (b >= 225) 
                    isRed37 = true;
                break;
            case 42:
                if (b >= 220) 
                    isRed37 = true;
                break;
            case 43:
                if (b >= 215) 
                    isRed37 = true;
                break;
            case 44:
                if (b >= 210) 
                    isRed37 = true;
                break;
            case 45:
                if (b >= 205) 
                    isRed37 = true;
                break;
            case 46:
                if (b >= 200) 
                    isRed37 = true;
                break;
            case 47:
                if (b >= 194) 
                    isRed37 = true;
                break;
            case 48:
                if (b >= 189) 
                    isRed37 = true;
                break;
            case 49:
                if (b >= 184) 
                    isRed37 = true;
                break;
            case 50:
                if (b >= 179) 
                    isRed37 = true;
                break;
            case 51:
                if (b >= 174) 
                    isRed37 = true;
                break;
            case 52:
                if (b >= 169) 
                    isRed37 = true;
                break;
            case 53:
                if (b >= 164) 
                    isRed37 = true;
                break;
            case 54:
                if (b >= 158) 
                    isRed37 = true;
                break;
            case 55:
                if (b >= 153) 
                    isRed37 = true;
                break;
            case 56:
                if (b >= 148) 
                    isRed37 = true;
                break;
            case 57:
                if (b >= 143) 
                    isRed37 = true;
                break;
            case 58:
                if (b >= 138) 
                    isRed37 = true;
                break;
            case 59:
                if (b >= 133) 
                    isRed37 = true;
                break;
            case 60:
                if (b >= 128) 
                    isRed37 = true;
                break;
            case 61:
                if (b >= 122) 
                    isRed37 = true;
                break;
            case 62:
                if (b >= 117) 
                    isRed37 = true;
                break;
            case 63:
                if (b >= 112) 
                    isRed37 = true;
                break;
            case 64:
                if (b >= 107) 
                    isRed37 = true;
                break;
            case 65:
                if (b >= 102) 
                    isRed37 = true;
                break;
            case 66:
                if (b >= 97) 
                    isRed37 = true;
                break;
            case 67:
                if (b >= 91) 
                    isRed37 = true;
                break;
            case 68:
                if (b >= 86) 
                    isRed37 = true;
                break;
            case 69:
                if (b >= 81) 
                    isRed37 = true;
                break;
            case 70:
                if (b >= 76) 
                    isRed37 = true;
                break;
            case 71:
                if (b >= 71) 
                    isRed37 = true;
                break;
            case 72:
                if (b >= 66) 
                    isRed37 = true;
                break;
            case 73:
                if (b >= 61) 
                    isRed37 = true;
                break;
            case 74:
                if (b >= 55) 
                    isRed37 = true;
                break;
            case 75:
                if (b >= 50) 
                    isRed37 = true;
                break;
            case 76:
                if (b >= 45) 
                    isRed37 = true;
                break;
            case 77:
                if (b >= 40) 
                    isRed37 = true;
                break;
            case 78:
                if (b >= 35) 
                    isRed37 = true;
                break;
            case 79:
                if (b >= 30) 
                    isRed37 = true;
                break;
            case 80:
                if (b >= 25) 
                    isRed37 = true;
                break;
            case 81:
                if (b >= 19) 
                    isRed37 = true;
                break;
            case 82:
                if (b >= 14) 
                    isRed37 = true;
                break;
            case 83:
                if (b >= 9) 
                    isRed37 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 84
            // while r = 85 passes with any b.
            case 84:
                if (b >= 4) 
                    isRed37 = true;
                break;
            // r below 36 gives false, and r of 85 or more gives true for any b.
            default:
                if (r >= 85) 
                    isRed37 = true;
                break;
        }
        return isRed37;	
    }
    /**
     * Rows cover r from 35 to 84, with the threshold falling from 254 to 1, and any b passes from
     * r = 85. The table starts one r lower again. At r = 60 the threshold is 125, so checkR38(60,
     * 125) is true and checkR38(60, 124) is false.
     */
    private static boolean checkR38(int r, int b) throws Exception
    {
        boolean isRed38 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 254, so r = 34 and below return false
            // for every b.
            case 35:
                if (b >= 254) 
                    isRed38 = true;
                break;
            case 36:
                if (b >= 248) 
                    isRed38 = true;
                break;
            case 37:
                if (b >= 243) 
                    isRed38 = true;
                break;
            case 38:
                if (b >= 238) 
                    isRed38 = true;
                break;
            case 39:
                if (b >= 233) 
                    isRed38 = true;
                break;
            case 40:
                if (b >= 228) 
                    isRed38 = true;
                break;
            case 41:
                if (b >= 223) 
                    isRed38 = true;
                break;
            case 42:
                if (b >= 218) 
                    isRed38 = true;
                break;
            case 43:
                if (b >= 212) 
                    isRed38 = true;
                break;
            case 44:
                if (b >= 207) 
                    isRed38 = true;
                break;
            case 45:
                if (b >= 202) 
                    isRed38 = true;
                break;
            case 46:
                if (b >= 197) 
                    isRed38 = true;
                break;
            case 47:
                if (b >= 192) 
                    isRed38 = true;
                break;
            case 48:
                if (b >= 187) 
                    isRed38 = true;
                break;
            case 49:
                if (b >= 182) 
                    isRed38 = true;
                break;
            case 50:
                if (b >= 176) 
                    isRed38 = true;
                break;
            case 51:
                if (b >= 171) 
                    isRed38 = true;
                break;
            case 52:
                if (b >= 166) 
                    isRed38 = true;
                break;
            case 53:
                if (b >= 161) 
                    isRed38 = true;
                break;
            case 54:
                if (b >= 156) 
                    isRed38 = true;
                break;
            case 55:
                if (b >= 151) 
                    isRed38 = true;
                break;
            case 56:
                if (b >= 145) 
                    isRed38 = true;
                break;
            case 57:
                if (b >= 140) 
                    isRed38 = true;
                break;
            case 58:
                if (b >= 135) 
                    isRed38 = true;
                break;
            case 59:
                if (b >= 130) 
                    isRed38 = true;
                break;
            case 60:
                if (b >= 125) 
                    isRed38 = true;
                break;
            case 61:
                if (b >= 120) 
                    isRed38 = true;
                break;
            case 62:
                if (b >= 115) 
                    isRed38 = true;
                break;
            case 63:
                if (b >= 109) 
                    isRed38 = true;
                break;
            case 64:
                if (b >= 104) 
                    isRed38 = true;
                break;
            case 65:
                if (b >= 99) 
                    isRed38 = true;
                break;
            case 66:
                if (b >= 94) 
                    isRed38 = true;
                break;
            case 67:
                if (b >= 89) 
                    isRed38 = true;
                break;
            case 68:
                if (b >= 84) 
                    isRed38 = true;
                break;
            case 69:
                if (b >= 79) 
                    isRed38 = true;
                break;
            case 70:
                if (b >= 73) 
                    isRed38 = true;
                break;
            case 71:
                if (b >= 68) 
                    isRed38 = true;
                break;
            case 72:
                if (b >= 63) 
                    isRed38 = true;
                break;
            case 73:
                if (b >= 58) 
                    isRed38 = true;
                break;
            case 74:
                if (b >= 53) 
                    isRed38 = true;
                break;
            case 75:
                if (b >= 48) 
                    isRed38 = true;
                break;
            case 76:
                if (b >= 42) 
                    isRed38 = true;
                break;
            case 77:
                if (b >= 37) 
                    isRed38 = true;
                break;
            case 78:
                if (b >= 32) 
                    isRed38 = true;
                break;
            case 79:
                if (b >= 27) 
                    isRed38 = true;
                break;
            case 80:
                if (b >= 22) 
                    isRed38 = true;
                break;
            case 81:
                if (b >= 17) 
                    isRed38 = true;
                break;
            case 82:
                if (b >= 12) 
                    isRed38 = true;
                break;
            case 83:
                if (b >= 6) 
                    isRed38 = true;
                break;
            // This last row needs b of at least 1, so b = 0 fails throughout the table and passes
            // only from r = 85.
            case 84:
                if (b >= 1) 
                    isRed38 = true;
                break;
            // r below 35 gives false, and r of 85 or more gives true with no look at b.
            default:
                if (r >= 85) 
                    isRed38 = true;
                break;
        }
        return isRed38;	
    }
    /**
     * Rows cover r from 35 to 83, with the threshold falling from 251 to 4, and any b passes from
     * r = 84. At r = 60 the threshold is 122, three below checkR38's 125.
     */
    private static boolean checkR39(int r, int b) throws Exception
    {
        boolean isRed39 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 251, so r = 34 and below never pass.
            case 35:
                if (b >= 251) 
                    isRed39 = true;
                break;
            case 36:
                if (b >= 246) 
                    isRed39 = true;
                break;
            case 37:
                if (b >= 241) 
                    isRed39 = true;
                break;
            case 38:
                if (b >= 236) 
                    isRed39 = true;
                break;
            case 39:
                if (b >= 230) 
                    isRed39 = true;
                break;
            case 40:
                if (b >= 225) 
                    isRed39 = true;
                break;
            case 41:
                if (b >= 220) 
                    isRed39 = true;
                break;
            case 42:
                if (b >= 215) 
                    isRed39 = true;
                break;
            case 43:
                if (b >= 210) 
                    isRed39 = true;
                break;
            case 44:
                if (b >= 205) 
                    isRed39 = true;
                break;
            case 45:
                if (b >= 199) 
                    isRed39 = true;
                break;
            case 46:
                if (b >= 194) 
                    isRed39 = true;
                break;
            case 47:
                if (b >= 189) 
                    isRed39 = true;
                break;
            case 48:
                if (b >= 184) 
                    isRed39 = true;
                break;
            case 49:
                if (b >= 179) 
                    isRed39 = true;
                break;
            case 50:
                if (b >= 174) 
                    isRed39 = true;
                break;
            case 51:
                if (b >= 169) 
                    isRed39 = true;
                break;
            case 52:
                if (b >= 163) 
                    isRed39 = true;
                break;
            case 53:
                if (b >= 158) 
                    isRed39 = true;
                break;
            case 54:
                if (b >= 153) 
                    isRed39 = true;
                break;
            case 55:
                if (b >= 148) 
                    isRed39 = true;
                break;
            case 56:
                if (b >= 143) 
                    isRed39 = true;
                break;
            case 57:
                if (b >= 138) 
                    isRed39 = true;
                break;
            case 58:
                if (b >= 133) 
                    isRed39 = true;
                break;
            case 59:
                if (b >= 127) 
                    isRed39 = true;
                break;
            case 60:
                if (b >= 122) 
                    isRed39 = true;
                break;
            case 61:
                if (b >= 117) 
                    isRed39 = true;
                break;
            case 62:
                if (b >= 112) 
                    isRed39 = true;
                break;
            case 63:
                if (b >= 107) 
                    isRed39 = true;
                break;
            case 64:
                if (b >= 102) 
                    isRed39 = true;
                break;
            case 65:
                if (b >= 97) 
                    isRed39 = true;
                break;
            case 66:
                if (b >= 91) 
                    isRed39 = true;
                break;
            case 67:
                if (b >= 86) 
                    isRed39 = true;
                break;
            case 68:
                if (b >= 81) 
                    isRed39 = true;
                break;
            case 69:
                if (b >= 76) 
                    isRed39 = true;
                break;
            case 70:
                if (b >= 71) 
                    isRed39 = true;
                break;
            case 71:
                if (b >= 66) 
                    isRed39 = true;
                break;
            case 72:
                if (b >= 60) 
                    isRed39 = true;
                break;
            case 73:
                if (b >= 55) 
                    isRed39 = true;
                break;
            case 74:
                if (b >= 50) 
                    isRed39 = true;
                break;
            case 75:
                if (b >= 45) 
                    isRed39 = true;
                break;
            case 76:
                if (b >= 40) 
                    isRed39 = true;
                break;
            case 77:
                if (b >= 35) 
                    isRed39 = true;
                break;
            case 78:
                if (b >= 30) 
                    isRed39 = true;
                break;
            case 79:
                if (b >= 24) 
                    isRed39 = true;
                break;
            case 80:
                if (b >= 19) 
                    isRed39 = true;
                break;
            case 81:
                if (b >= 14) 
                    isRed39 = true;
                break;
            case 82:
                if (b >= 9) 
                    isRed39 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 83
            // while r = 84 passes with any b.
            case 83:
                if (b >= 4) 
                    isRed39 = true;
                break;
            // r below 35 gives false, and r of 84 or more gives true for any b.
            default:
                if (r >= 84) 
                    isRed39 = true;
                break;
        }
        return isRed39;	
    }
    /**
     * Rows cover r from 34 to 83, with the threshold falling from 254 to 1, and any b passes from
     * r = 84. At r = 60 the threshold is 120, so checkR40(60, 120) is true and checkR40(60, 119)
     * is false.
     */
    private static boolean checkR40(int r, int b) throws Exception
    {
        boolean isRed40 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 254, so r = 33 and below return false
            // for every b.
            case 34:
                if (b >= 254) 
                    isRed40 = true;
                break;
            case 35:
                if (b >= 248) 
                    isRed40 = true;
                break;
            case 36:
                if (b >= 243) 
                    isRed40 = true;
                break;
            case 37:
                if (b >= 238) 
                    isRed40 = true;
                break;
            case 38:
                if (b >= 233) 
                    isRed40 = true;
                break;
            case 39:
                if (b >= 228) 
                    isRed40 = true;
                break;
            case 40:
                if (b >= 223) 
                    isRed40 = true;
                break;
            case 41:
                if (b >= 217) 
                    isRed40 = true;
                break;
            case 42:
                if (b >= 212) 
                    isRed40 = true;
                break;
            case 43:
                if (b >= 207) 
                    isRed40 = true;
                break;
            case 44:
                if (b >= 202) 
                    isRed40 = true;
                break;
            case 45:
                if (b >= 197) 
                    isRed40 = true;
                break;
            case 46:
                if (b >= 192) 
                    isRed40 = true;
                break;
            case 47:
                if (b >= 187) 
                    isRed40 = true;
                break;
            case 48:
                if (b >= 181) 
                    isRed40 = true;
                break;
            case 49:
                if (b >= 176) 
                    isRed40 = true;
                break;
            case 50:
                if (b >= 171) 
                    isRed40 = true;
                break;
            case 51:
                if (b >= 166) 
                    isRed40 = true;
                break;
            case 52:
                if (b >= 161) 
                    isRed40 = true;
                break;
            case 53:
                if (b >= 156) 
                    isRed40 = true;
                break;
            case 54:
                if (b >= 151) 
                    isRed40 = true;
                break;
            case 55:
                if (b >= 145) 
                    isRed40 = true;
                break;
            case 56:
                if (b >= 140) 
                    isRed40 = true;
                break;
            case 57:
                if (b >= 135) 
                    isRed40 = true;
                break;
            case 58:
                if (b >= 130) 
                    isRed40 = true;
                break;
            case 59:
                if (b >= 125) 
                    isRed40 = true;
                break;
            case 60:
                if (b >= 120) 
                    isRed40 = true;
                break;
            case 61:
                if (b >= 114) 
                    isRed40 = true;
                break;
            case 62:
                if (b >= 109) 
                    isRed40 = true;
                break;
            case 63:
                if (b >= 104) 
                    isRed40 = true;
                break;
            case 64:
                if (b >= 99) 
                    isRed40 = true;
                break;
            case 65:
                if (b >= 94) 
                    isRed40 = true;
                break;
            case 66:
                if (b >= 89) 
                    isRed40 = true;
                break;
            case 67:
                if (b >= 84) 
                    isRed40 = true;
                break;
            case 68:
                if (b >= 78) 
                    isRed40 = true;
                break;
            case 69:
                if (b >= 73) 
                    isRed40 = true;
                break;
            case 70:
                if (b >= 68) 
                    isRed40 = true;
                break;
            case 71:
                if (b >= 63) 
                    isRed40 = true;
                break;
            case 72:
                if (b >= 58) 
                    isRed40 = true;
                break;
            case 73:
                if (b >= 53) 
                    isRed40 = true;
                break;
            case 74:
                if (b >= 48) 
                    isRed40 = true;
                break;
            case 75:
                if (b >= 42) 
                    isRed40 = true;
                break;
            case 76:
                if (b >= 37) 
                    isRed40 = true;
                break;
            case 77:
                if (b >= 32) 
                    isRed40 = true;
                break;
            case 78:
                if (b >= 27) 
                    isRed40 = true;
                break;
            case 79:
                if (b >= 22) 
                    isRed40 = true;
                break;
            case 80:
                if (b >= 17) 
                    isRed40 = true;
                break;
            case 81:
                if (b >= 12) 
                    isRed40 = true;
                break;
            case 82:
                if (b >= 6) 
                    isRed40 = true;
                break;
            // This last row needs b of at least 1, so b = 0 fails on every listed row and passes
            // only from r = 84.
            case 83:
                if (b >= 1) 
                    isRed40 = true;
                break;
            // r below 34 gives false, and r of 84 or more gives true regardless of b.
            default:
                if (r >= 84) 
                    isRed40 = true;
                break;
        }
        return isRed40;	
    }
    /**
     * Rows cover r from 34 to 82, with the threshold falling from 251 to 4, and any b passes from
     * r = 83. At r = 60 the threshold is 117, three below checkR40's 120.
     */
    private static boolean checkR41(int r, int b) throws Exception
    {
        boolean isRed41 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 251, so r = 33 and below never pass.
            case 34:
                if (b >= 251) 
                    isRed41 = true;
                break;
            case 35:
                if (b >= 246) 
                    isRed41 = true;
                break;
            case 36:
                if (b >= 241) 
                    isRed41 = true;
                break;
            case 37:
                if (b >= 235) 
                    isRed41 = true;
                break;
            case 38:
                if (b >= 230) 
                    isRed41 = true;
                break;
            case 39:
                if (b >= 225) 
                    isRed41 = true;
                break;
            case 40:
                if (b >= 220) 
                    isRed41 = true;
                break;
            case 41:
                if (b >= 215) 
                    isRed41 = true;
                break;
            case 42:
                if (b >= 210) 
                    isRed41 = true;
                break;
            case 43:
                if (b >= 205) 
                    isRed41 = true;
                break;
            case 44:
                if (b >= 199) 
                    isRed41 = true;
                break;
            case 45:
                if (b >= 194) 
                    isRed41 = true;
                break;
            case 46:
                if (b >= 189) 
                    isRed41 = true;
                break;
            case 47:
                if (b >= 184) 
                    isRed41 = true;
                break;
            case 48:
                if (b >= 179) 
                    isRed41 = true;
                break;
            case 49:
                if (b >= 174) 
                    isRed41 = true;
                break;
            case 50:
                if (b >= 169) 
                    isRed41 = true;
                break;
            case 51:
                if (b >= 163) 
                    isRed41 = true;
                break;
            case 52:
                if (b >= 158) 
                    isRed41 = true;
                break;
            case 53:
                if (b >= 153) 
                    isRed41 = true;
                break;
            case 54:
                if (b >= 148) 
                    isRed41 = true;
                break;
            case 55:
                if (b >= 143) 
                    isRed41 = true;
                break;
            case 56:
                if (b >= 138) 
                    isRed41 = true;
                break;
            case 57:
                if (b >= 132) 
                    isRed41 = true;
                break;
            case 58:
                if (b >= 127) 
                    isRed41 = true;
                break;
            case 59:
                if (b >= 122) 
                    isRed41 = true;
                break;
            case 60:
                if (b >= 117) 
                    isRed41 = true;
                break;
            case 61:
                if (b >= 112) 
                    isRed41 = true;
                break;
            case 62:
                if (b >= 107) 
                    isRed41 = true;
                break;
            case 63:
                if (b >= 102) 
                    isRed41 = true;
                break;
            case 64:
                if (b >= 96) 
                    isRed41 = true;
                break;
            case 65:
                if (b >= 91) 
                    isRed41 = true;
                break;
            case 66:
                if (b >= 86) 
                    isRed41 = true;
                break;
            case 67:
                if (b >= 81) 
                    isRed41 = true;
                break;
            case 68:
                if (b >= 76) 
                    isRed41 = true;
                break;
            case 69:
                if (b >= 71) 
                    isRed41 = true;
                break;
            case 70:
                if (b >= 66) 
                    isRed41 = true;
                break;
            case 71:
                if (b >= 60) 
                    isRed41 = true;
                break;
            case 72:
                if (b >= 55) 
                    isRed41 = true;
                break;
            case 73:
                if (b >= 50) 
                    isRed41 = true;
                break;
            case 74:
                if (b >= 45) 
                    isRed41 = true;
                break;
            case 75:
                if (b >= 40) 
                    isRed41 = true;
                break;
            case 76:
                if (b >= 35) 
                    isRed41 = true;
                break;
            case 77:
                if (b >= 29) 
                    isRed41 = true;
                break;
            case 78:
                if (b >= 24) 
                    isRed41 = true;
                break;
            case 79:
                if (b >= 19) 
                    isRed41 = true;
                break;
            case 80:
                if (b >= 14) 
                    isRed41 = true;
                break;
            case 81:
                if (b >= 9) 
                    isRed41 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 82
            // while r = 83 passes with any b.
            case 82:
                if (b >= 4) 
                    isRed41 = true;
                break;
            // r below 34 gives false, and r of 83 or more gives true for any b.
            default:
                if (r >= 83) 
                    isRed41 = true;
                break;
        }
        return isRed41;	
    }
    /**
     * Rows cover r from 33 to 82, with the threshold falling from 253 to 1, and any b passes from
     * r = 83. At r = 60 the threshold is 114. Across checkR32 to checkR42 the bar at r = 60 runs
     * 141, 138, 135, 133, 130, 128, 125, 122, 120, 117, 114, dropping 2 or 3 per method.
     */
    private static boolean checkR42(int r, int b) throws Exception
    {
        boolean isRed42 = false;
        switch (r)
        {
            // The first row here needs 253, not the 254 that opens the other even-numbered tables,
            // so checkR42(33, 253) is true. r = 32 and below still return false for every b.
            case 33:
                if (b >= 253) 
                    isRed42 = true;
                break;
            case 34:
                if (b >= 248) 
                    isRed42 = true;
                break;
            case 35:
                if (b >= 243) 
                    isRed42 = true;
                break;
            case 36:
                if (b >= 238) 
                    isRed42 = true;
                break;
            case 37:
                if (b >= 233) 
                    isRed42 = true;
                break;
            case 38:
                if (b >= 228) 
                    isRed42 = true;
                break;
            case 39:
                if (b >= 223) 
                    isRed42 = true;
                break;
            case 40:
                if (b >= 217) 
                    isRed42 = true;
                break;
            case 41:
                if (b >= 212) 
                    isRed42 = true;
                break;
            case 42:
                if (b >= 207) 
                    isRed42 = true;
                break;
            case 43:
                if (b >= 202) 
                    isRed42 = true;
                break;
            case 44:
                if (b >= 197) 
                    isRed42 = true;
                break;
            case 45:
                if (b >= 192) 
                    isRed42 = true;
                break;
            case 46:
                if (b >= 186) 
                    isRed42 = true;
                break;
            case 47:
                if (b >= 181) 
                    isRed42 = true;
                break;
            case 48:
                if (b >= 176) 
                    isRed42 = true;
                break;
            case 49:
                if (b >= 171) 
                    isRed42 = true;
                break;
            case 50:
                if (b >= 166) 
                    isRed42 = true;
                break;
            case 51:
                if (b >= 161) 
                    isRed42 = true;
                break;
            case 52:
                if (b >= 156) 
                    isRed42 = true;
                break;
            case 53:
                if (b >= 150) 
                    isRed42 = true;
                break;
            case 54:
                if (b >= 145) 
                    isRed42 = true;
                break;
            case 55:
                if (b >= 140) 
                    isRed42 = true;
                break;
            case 56:
                if (b >= 135) 
                    isRed42 = true;
                break;
            case 57:
                if (b >= 130) 
                    isRed42 = true;
                break;
            case 58:
                if (b >= 125) 
                    isRed42 = true;
                break;
            case 59:
                if (b >= 120) 
                    isRed42 = true;
                break;
            case 60:
                if (b >= 114) 
                    isRed42 = true;
                break;
            case 61:
                if (b >= 109) 
                    isRed42 = true;
                break;
            case 62:
                if (b >= 104) 
                    isRed42 = true;
                break;
            case 63:
                if (b >= 99) 
                    isRed42 = true;
                break;
            case 64:
                if (b >= 94) 
                    isRed42 = true;
                break;
            case 65:
                if (b >= 89) 
                    isRed42 = true;
                break;
            case 66:
                if (b >= 83) 
                    isRed42 = true;
                break;
            case 67:
                if (b >= 78) 
                    isRed42 = true;
                break;
            case 68:
                if (b >= 73) 
                    isRed42 = true;
                break;
            case 69:
                if (b >= 68) 
                    isRed42 = true;
                break;
            case 70:
                if (b >= 63) 
                    isRed42 = true;
                break;
            case 71:
                if (b >= 58) 
                    isRed42 = true;
                break;
            case 72:
                if (b >= 53) 
                    isRed42 = true;
                break;
            case 73:
                if (b >= 47) 
                    isRed42 = true;
                break;
            case 74:
                if (b >= 42) 
                    isRed42 = true;
                break;
            case 75:
                if (b >= 37) 
                    isRed42 = true;
                break;
            case 76:
                if (b >= 32) 
                    isRed42 = true;
                break;
            case 77:
                if (b >= 27) 
                    isRed42 = true;
                break;
            case 78:
                if (b >= 22) 
                    isRed42 = true;
                break;
            case 79:
                if (b >= 17) 
                    isRed42 = true;
                break;
            case 80:
                if (b >= 11) 
                    isRed42 = true;
                break;
            case 81:
                if (b >= 6) 
                    isRed42 = true;
                break;
            // This last row needs b of at least 1, so b = 0 fails throughout the table and passes
            // only from r = 83.
            case 82:
                if (b >= 1) 
                    isRed42 = true;
                break;
            // r below 33 gives false, and r of 83 or more gives true with no look at b.
            default:
                if (r >= 83) 
                    isRed42 = true;
                break;
        }
        return isRed42;	
    }
    /**
     * Returns true when b reaches the threshold listed for g. Only g from 33 to 81 is listed; any
     * lower g gives false and g of 82 or more gives true without reading b. Example: g 40 needs b
     * of at least 215, so (40, 215) is true and (40, 214) is false. Exception is declared as
     * checked, so every caller must catch or rethrow it.
     */
    private static boolean checkR43(int g,int b) throws Exception
    {
		// Each step up in g lowers the threshold by 5 or 6, so thresholds never rise as g grows.
		// For a fixed b, passing at one g therefore means passing at every higher g; an edited
		// threshold must keep that order.
		switch(g)
        {
         // The highest threshold in this method is 251. b is not clamped, so a b above 255 passes
         // every listed case and a negative b fails them all.
         case 33:return b>=251?true:false;
         case 34:return b>=246?true:false;
         case 35:return b>=240?true:false;
         case 36:return b>=235?true:false;
         case 37:return b>=230?true:false;
         case 38:return b>=225?true:false;
         case 39:return b>=220?true:false;
         case 40:return b>=215?true:false;
         case 41:return b>=210?true:false;
         case 42:return b>=204?true:false;
         case 43:return b>=199?true:false;
         case 44:return b>=194?true:false;
         case 45:return b>=189?true:false;
         case 46:return b>=184?true:false;
         case 47:return b>=179?true:false;
         case 48:return b>=174?true:false;
         case 49:return b>=168?true:false;
         case 50:return b>=163?true:false;
         case 51:return b>=158?true:false;
         case 52:return b>=153?true:false;
         case 53:return b>=148?true:false;
         case 54:return b>=143?true:false;
         case 55:return b>=138?true:false;
         case 56:return b>=132?true:false;
         case 57:return b>=127?true:false;
         case 58:return b>=122?true:false;
         case 59:return b>=117?true:false;
         case 60:return b>=112?true:false;
         case 61:return b>=107?true:false;
         case 62:return b>=101?true:false;
         case 63:return b>=96?true:false;
         case 64:return b>=91?true:false;
         case 65:return b>=86?true:false;
         case 66:return b>=81?true:false;
         case 67:return b>=76?true:false;
         case 68:return b>=71?true:false;
         case 69:return b>=65?true:false;
         case 70:return b>=60?true:false;
         case 71:return b>=55?true:false;
         case 72:return b>=50?true:false;
         case 73:return b>=45?true:false;
         case 74:return b>=40?true:false;
         case 75:return b>=35?true:false;
         case 76:return b>=29?true:false;
         case 77:return b>=24?true:false;
         case 78:return b>=19?true:false;
         case 79:return b>=14?true:false;
         case 80:return b>=9?true:false;
         case 81:return b>=4?true:false;
         // The default covers both ends: g below 33, negatives included, gives false, and g from
         // 82 up gives true. The cutoff sits one above the last listed g, 81, so no g in between
         // goes unlisted.
         default:
             return (g >= 82) ? true : false;
        }
    }

	/**
	 * Same scheme as checkR43, with listed g from 32 to 81 and the always-true cutoff at 82. For
	 * the same g the thresholds are 2 or 3 lower: g 33 needs 248 here against 251 there, and g 60
	 * needs 109 against 112.
	 */
	private static boolean checkR44(int g,int b) throws Exception
    {
        switch(g)
        {
        case 32:return b>=253?true:false;
        case 33:return b>=248?true:false;
        case 34:return b>=243?true:false;
        case 35:return b>=238?true:false;
        case 36:return b>=233?true:false;
        case 37:return b>=228?true:false;
        case 38:return b>=222?true:false;
        case 39:return b>=217?true:false;
        case 40:return b>=212?true:false;
        case 41:return b>=207?true:false;
        case 42:return b>=202?true:false;
        case 43:return b>=197?true:false;
        case 44:return b>=192?true:false;
        case 45:return b>=186?true:false;
        case 46:return b>=181?true:false;
        case 47:return b>=176?true:false;
        case 48:return b>=171?true:false;
        case 49:return b>=166?true:false;
        case 50:return b>=161?true:false;
        case 51:return b>=155?true:false;
        case 52:return b>=150?true:false;
        case 53:return b>=145?true:false;
        case 54:return b>=140?true:false;
        case 55:return b>=135?true:false;
        case 56:return b>=130?true:false;
        case 57:return b>=125?true:false;
        case 58:return b>=119?true:false;
        case 59:return b>=114?true:false;
        case 60:return b>=109?true:false;
        case 61:return b>=104?true:false;
        case 62:return b>=99?true:false;
        case 63:return b>=94?true:false;
        case 64:return b>=89?true:false;
        case 65:return b>=83?true:false;
        case 66:return b>=78?true:false;
        case 67:return b>=73?true:false;
        case 68:return b>=68?true:false;
        case 69:return b>=63?true:false;
        case 70:return b>=58?true:false;
        case 71:return b>=53?true:false;
        case 72:return b>=47?true:false;
        case 73:return b>=42?true:false;
        case 74:return b>=37?true:false;
        case 75:return b>=32?true:false;
        case 76:return b>=27?true:false;
        case 77:return b>=22?true:false;
        case 78:return b>=16?true:false;
        case 79:return b>=11?true:false;
        case 80:return b>=6?true:false;
        // With threshold 1 at g 81, only b of 0 or below fails; from g 82 every b passes.
        case 81:return b>=1?true:false;
        default:
            return (g >= 82) ? true : false;
         }
	}

	/**
	 * Listed g runs from 32 to 80, so the cutoff moves down to 81. Example: g 50 needs b of at
	 * least 158, against 161 in checkR44, so (50, 160) passes here but fails there.
	 */
	private static boolean checkR45(int g,int b) throws Exception
	{
		switch(g)
        {
        case 32:return b>=251?true:false;
        case 33:return b>=246?true:false;
        case 34:return b>=240?true:false;
        case 35:return b>=235?true:false;
        case 36:return b>=230?true:false;
        case 37:return b>=225?true:false;
        case 38:return b>=220?true:false;
        case 39:return b>=215?true:false;
        case 40:return b>=210?true:false;
        case 41:return b>=204?true:false;
        case 42:return b>=199?true:false;
        case 43:return b>=194?true:false;
        case 44:return b>=189?true:false;
        case 45:return b>=184?true:false;
        case 46:return b>=179?true:false;
        case 47:return b>=173?true:false;
        case 48:return b>=168?true:false;
        case 49:return b>=163?true:false;
        case 50:return b>=158?true:false;
        case 51:return b>=153?true:false;
        case 52:return b>=148?true:false;
        case 53:return b>=143?true:false;
        case 54:return b>=137?true:false;
        case 55:return b>=132?true:false;
        case 56:return b>=127?true:false;
        case 57:return b>=122?true:false;
        case 58:return b>=117?true:false;
        case 59:return b>=112?true:false;
        case 60:return b>=107?true:false;
        case 61:return b>=101?true:false;
        case 62:return b>=96?true:false;
        case 63:return b>=91?true:false;
        case 64:return b>=86?true:false;
        case 65:return b>=81?true:false;
        case 66:return b>=76?true:false;
        case 67:return b>=70?true:false;
        case 68:return b>=65?true:false;
        case 69:return b>=60?true:false;
        case 70:return b>=55?true:false;
        case 71:return b>=50?true:false;
        case 72:return b>=45?true:false;
        case 73:return b>=40?true:false;
        case 74:return b>=34?true:false;
        case 75:return b>=29?true:false;
        case 76:return b>=24?true:false;
        case 77:return b>=19?true:false;
        case 78:return b>=14?true:false;
        case 79:return b>=9?true:false;
        case 80:return b>=4?true:false;
        // g below 32 gives false and g of 81 or more gives true. At g 80 the threshold is 4, so b
        // of 0 to 3 fails only there.
        default:
            return (g >= 81) ? true : false;
          }

	}

	/**
	 * Listed g runs from 31 to 80, with the always-true cutoff at 81. g 60 needs b of at least
	 * 104.
	 */
	private static boolean checkR46(int g,int b) throws Exception
	{
		switch(g)
        {
        case 31:return b>=253?true:false;
        case 32:return b>=248?true:false;
        case 33:return b>=243?true:false;
        case 34:return b>=238?true:false;
        case 35:return b>=233?true:false;
        case 36:return b>=227?true:false;
        case 37:return b>=222?true:false;
        case 38:return b>=217?true:false;
        case 39:return b>=212?true:false;
        case 40:return b>=207?true:false;
        case 41:return b>=202?true:false;
        case 42:return b>=197?true:false;
        case 43:return b>=191?true:false;
        case 44:return b>=186?true:false;
        case 45:return b>=181?true:false;
        case 46:return b>=176?true:false;
        case 47:return b>=171?true:false;
        case 48:return b>=166?true:false;
        case 49:return b>=161?true:false;
        case 50:return b>=155?true:false;
        case 51:return b>=150?true:false;
        case 52:return b>=145?true:false;
        case 53:return b>=140?true:false;
        case 54:return b>=135?true:false;
        case 55:return b>=130?true:false;
        case 56:return b>=124?true:false;
        case 57:return b>=119?true:false;
        case 58:return b>=114?true:false;
        case 59:return b>=109?true:false;
        case 60:return b>=104?true:false;
        case 61:return b>=99?true:false;
        case 62:return b>=94?true:false;
        case 63:return b>=88?true:false;
        case 64:return b>=83?true:false;
        case 65:return b>=78?true:false;
        case 66:return b>=73?true:false;
        case 67:return b>=68?true:false;
        case 68:return b>=63?true:false;
        case 69:return b>=58?true:false;
        case 70:return b>=52?true:false;
        case 71:return b>=47?true:false;
        case 72:return b>=42?true:false;
        case 73:return b>=37?true:false;
        case 74:return b>=32?true:false;
        case 75:return b>=27?true:false;
        case 76:return b>=22?true:false;
        case 77:return b>=16?true:false;
        case 78:return b>=11?true:false;
        case 79:return b>=6?true:false;
        // The last listed g needs b of only 1, so at g 80 just b of 0 or below fails.
        case 80:return b>=1?true:false;
        default:
            return (g >= 81) ? true : false;
		}
	}

	/**
	 * Listed g runs from 31 to 79, with the cutoff at 80. Example: g 60 needs b of at least 101,
	 * so (60, 100) is false and (60, 101) is true.
	 */
	private static boolean checkR47(int g,int b) throws Exception
	{
		switch(g)
        {
        case 31:return b >= 251 ? true : false;
        case 32:return b >= 245 ? true : false;
        case 33:return b >= 240 ? true : false;
        case 34:return b >= 235 ? true : false;
        case 35:return b >= 230 ? true : false;
        case 36:return b >= 225 ? true : false;
        case 37:return b >= 220 ? true : false;
        case 38:return b >= 215 ? true : false;
        case 39:return b >= 209 ? true : false;
        case 40:return b >= 204 ? true : false;
        case 41:return b >= 199 ? true : false;
        case 42:return b >= 194 ? true : false;
        case 43:return b >= 189 ? true : false;
        case 44:return b >= 184 ? true : false;
        case 45:return b >= 179 ? true : false;
        case 46:return b >= 173 ? true : false;
        case 47:return b >= 168 ? true : false;
        case 48:return b >= 163 ? true : false;
        case 49:return b >= 158 ? true : false;
        case 50:return b >= 153 ? true : false;
        case 51:return b >= 148 ? true : false;
        case 52:return b >= 142 ? true : false;
        case 53:return b >= 137 ? true : false;
        case 54:return b >= 132 ? true : false;
        case 55:return b >= 127 ? true : false;
        case 56:return b >= 122 ? true : false;
        case 57:return b >= 117 ? true : false;
        case 58:return b >= 112 ? true : false;
        case 59:return b >= 106 ? true : false;
        case 60:return b >= 101 ? true : false;
        case 61:return b >= 96 ? true : false;
        case 62:return b >= 91 ? true : false;
        case 63:return b >= 86 ? true : false;
        case 64:return b >= 81 ? true : false;
        case 65:return b >= 76 ? true : false;
        case 66:return b >= 70 ? true : false;
        case 67:return b >= 65 ? true : false;
        case 68:return b >= 60 ? true : false;
        case 69:return b >= 55 ? true : false;
        case 70:return b >= 50 ? true : false;
        case 71:return b >= 45 ? true : false;
        case 72:return b >= 39 ? true : false;
        case 73:return b >= 34 ? true : false;
        case 74:return b >= 29 ? true : false;
        case 75:return b >= 24 ? true : false;
        case 76:return b >= 19 ? true : false;
        case 77:return b >= 14 ? true : false;
        case 78:return b >= 9 ? true : false;
        case 79:return b >= 3 ? true : false;
        // g below 31 gives false; g of 80 or more gives true whatever b is, negatives included.
        default:
            return (g >= 80) ? true : false;
         }
	}

	/**
	 * Listed g runs from 30 to 79, with the cutoff at 80. g 60 needs b of at least 99.
	 */
	private static boolean checkR48(int g,int b) throws Exception
	{
		switch(g)
        {
        case 30:return b >= 253 ? true : false;
        case 31:return b >= 248 ? true : false;
        case 32:return b >= 243 ? true : false;
        case 33:return b >= 238 ? true : false;
        case 34:return b >= 233 ? true : false;
        case 35:return b >= 227 ? true : false;
        case 36:return b >= 222 ? true : false;
        case 37:return b >= 217 ? true : false;
        case 38:return b >= 212 ? true : false;
        case 39:return b >= 207 ? true : false;
        case 40:return b >= 202 ? true : false;
        case 41:return b >= 196 ? true : false;
        case 42:return b >= 191 ? true : false;
        case 43:return b >= 186 ? true : false;
        case 44:return b >= 181 ? true : false;
        case 45:return b >= 176 ? true : false;
        case 46:return b >= 171 ? true : false;
        case 47:return b >= 166 ? true : false;
        case 48:return b >= 160 ? true : false;
        case 49:return b >= 155 ? true : false;
        case 50:return b >= 150 ? true : false;
        case 51:return b >= 145 ? true : false;
        case 52:return b >= 140 ? true : false;
        case 53:return b >= 135 ? true : false;
        case 54:return b >= 130 ? true : false;
        case 55:return b >= 124 ? true : false;
        case 56:return b >= 119 ? true : false;
        case 57:return b >= 114 ? true : false;
        case 58:return b >= 109 ? true : false;
        case 59:return b >= 104 ? true : false;
        case 60:return b >= 99 ? true : false;
        case 61:return b >= 94 ? true : false;
        case 62:return b >= 88 ? true : false;
        case 63:return b >= 83 ? true : false;
        case 64:return b >= 78 ? true : false;
        case 65:return b >= 73 ? true : false;
        case 66:return b >= 68 ? true : false;
        case 67:return b >= 63 ? true : false;
        case 68:return b >= 57 ? true : false;
        case 69:return b >= 52 ? true : false;
        case 70:return b >= 47 ? true : false;
        case 71:return b >= 42 ? true : false;
        case 72:return b >= 37 ? true : false;
        case 73:return b >= 32 ? true : false;
        case 74:return b >= 27 ? true : false;
        case 75:return b >= 21 ? true : false;
        case 76:return b >= 16 ? true : false;
        case 77:return b >= 11 ? true : false;
        case 78:return b >= 6 ? true : false;
        case 79:return b >= 1 ? true : false;
        default:
            return (g >= 80) ? true : false;
        }
	}

	/**
	 * Listed g runs from 30 to 78, with the cutoff at 79. g 60 needs b of at least 96.
	 */
	private static boolean checkR49(int g,int b) throws Exception
	{
		switch(g)
        {
        case 30:return b >= 251 ? true : false;
        case 31:return b >= 245 ? true : false;
        case 32:return b >= 240 ? true : false;
        case 33:return b >= 235 ? true : false;
        case 34:return b >= 230 ? true : false;
        case 35:return b >= 225 ? true : false;
        case 36:return b >= 220 ? true : false;
        case 37:return b >= 214 ? true : false;
        case 38:return b >= 209 ? true : false;
        case 39:return b >= 204 ? true : false;
        case 40:return b >= 199 ? true : false;
        case 41:return b >= 194 ? true : false;
        case 42:return b >= 189 ? true : false;
        case 43:return b >= 184 ? true : false;
        case 44:return b >= 178 ? true : false;
        case 45:return b >= 173 ? true : false;
        case 46:return b >= 168 ? true : false;
        case 47:return b >= 163 ? true : false;
        case 48:return b >= 158 ? true : false;
        case 49:return b >= 153 ? true : false;
        case 50:return b >= 148 ? true : false;
        case 51:return b >= 142 ? true : false;
        case 52:return b >= 137 ? true : false;
        case 53:return b >= 132 ? true : false;
        case 54:return b >= 127 ? true : false;
        case 55:return b >= 122 ? true : false;
        case 56:return b >= 117 ? true : false;
        case 57:return b >= 111 ? true : false;
        case 58:return b >= 106 ? true : false;
        case 59:return b >= 101 ? true : false;
        case 60:return b >= 96 ? true : false;
        case 61:return b >= 91 ? true : false;
        case 62:return b >= 86 ? true : false;
        case 63:return b >= 81 ? true : false;
        case 64:return b >= 75 ? true : false;
        case 65:return b >= 70 ? true : false;
        case 66:return b >= 65 ? true : false;
        case 67:return b >= 60 ? true : false;
        case 68:return b >= 55 ? true : false;
        case 69:return b >= 50 ? true : false;
        case 70:return b >= 45 ? true : false;
        case 71:return b >= 39 ? true : false;
        case 72:return b >= 34 ? true : false;
        case 73:return b >= 29 ? true : false;
        case 74:return b >= 24 ? true : false;
        case 75:return b >= 19 ? true : false;
        case 76:return b >= 14 ? true : false;
        case 77:return b >= 8 ? true : false;
        case 78:return b >= 3 ? true : false;
        // g below 30 gives false; g of 79 or more gives true without reading b.
        default:
            return (g >= 79) ? true : false;
        }
	}

	/**
	 * Listed g runs from 29 to 78, with the cutoff at 79. g 60 needs b of at least 93.
	 */
	private static boolean checkR50(int g,int b) throws Exception
	{
		switch(g)
        {
        case 29: return b >= 253? true : false;
        case 30: return b >= 248? true : false;
        case 31: return b >= 243? true : false;
        case 32: return b >= 238? true : false;
        case 33: return b >= 232? true : false;
        case 34: return b >= 227? true : false;
        case 35: return b >= 222? true : false;
        case 36: return b >= 217? true : false;
        case 37: return b >= 212? true : false;
        case 38: return b >= 207? true : false;
        case 39: return b >= 202? true : false;
        case 40: return b >= 196? true : false;
        case 41: return b >= 191? true : false;
        case 42: return b >= 186? true : false;
        case 43: return b >= 181? true : false;
        case 44: return b >= 176? true : false;
        case 45: return b >= 171? true : false;
        case 46: return b >= 165? true : false;
        case 47: return b >= 160? true : false;
        case 48: return b >= 155? true : false;
        case 49: return b >= 150? true : false;
        case 50: return b >= 145? true : false;
        case 51: return b >= 140? true : false;
        case 52: return b >= 135? true : false;
        case 53: return b >= 129? true : false;
        case 54: return b >= 124? true : false;
        case 55: return b >= 119? true : false;
        case 56: return b >= 114? true : false;
        case 57: return b >= 109? true : false;
        case 58: return b >= 104? true : false;
        case 59: return b >= 99? true : false;
        case 60: return b >= 93? true : false;
        case 61: return b >= 88? true : false;
        case 62: return b >= 83? true : false;
        case 63: return b >= 78? true : false;
        case 64: return b >= 73? true : false;
        case 65: return b >= 68? true : false;
        case 66: return b >= 63? true : false;
        case 67: return b >= 57? true : false;
        case 68: return b >= 52? true : false;
        case 69: return b >= 47? true : false;
        case 70: return b >= 42? true : false;
        case 71: return b >= 37? true : false;
        case 72: return b >= 32? true : false;
        case 73: return b >= 26? true : false;
        case 74: return b >= 21? true : false;
        case 75: return b >= 16? true : false;
        case 76: return b >= 11? true : false;
        case 77: return b >= 6? true : false;
        // With threshold 1 at g 78, only b of 0 or below fails; from g 79 every b passes.
        case 78: return b >= 1? true : false;
        default:
            return (g >= 79) ? true : false;
		}
	}

	/**
	 * Listed g runs from 29 to 77, with the cutoff at 78. g 60 needs b of at least 91. The first
	 * threshold is 250, a step of 3 below checkR50 at the same g.
	 */
	private static boolean checkR51(int g,int b) throws Exception
	{
		switch(g)
        {
        case 29:return b >= 250? true : false;
        case 30:return b >= 245? true : false;
        case 31:return b >= 240? true : false;
        case 32:return b >= 235? true : false;
        case 33:return b >= 230? true : false;
        case 34:return b >= 225? true : false;
        case 35:return b >= 220? true : false;
        case 36:return b >= 214? true : false;
        case 37:return b >= 209? true : false;
        case 38:return b >= 204? true : false;
        case 39:return b >= 199? true : false;
        case 40:return b >= 194? true : false;
        case 41:return b >= 189? true : false;
        case 42:return b >= 183? true : false;
        case 43:return b >= 178? true : false;
        case 44:return b >= 173? true : false;
        case 45:return b >= 168? true : false;
        case 46:return b >= 163? true : false;
        case 47:return b >= 158? true : false;
        case 48:return b >= 153? true : false;
        case 49:return b >= 147? true : false;
        case 50:return b >= 142? true : false;
        case 51:return b >= 137? true : false;
        case 52:return b >= 132? true : false;
        case 53:return b >= 127? true : false;
        case 54:return b >= 122? true : false;
        case 55:return b >= 117? true : false;
        case 56:return b >= 111? true : false;
        case 57:return b >= 106? true : false;
        case 58:return b >= 101? true : false;
        case 59:return b >= 96? true : false;
        case 60:return b >= 91? true : false;
        case 61:return b >= 86? true : false;
        case 62:return b >= 80? true : false;
        case 63:return b >= 75? true : false;
        case 64:return b >= 70? true : false;
        case 65:return b >= 65? true : false;
        case 66:return b >= 60? true : false;
        case 67:return b >= 55? true : false;
        case 68:return b >= 50? true : false;
        case 69:return b >= 44? true : false;
        case 70:return b >= 39? true : false;
        case 71:return b >= 34? true : false;
        case 72:return b >= 29? true : false;
        case 73:return b >= 24? true : false;
        case 74:return b >= 19? true : false;
        case 75:return b >= 14? true : false;
        case 76:return b >= 8? true : false;
        case 77:return b >= 3? true : false;
        // g below 29 gives false; g of 78 or more gives true.
        default:
            return (g >= 78) ? true : false;
		}
	}

	/**
	 * Listed g runs from 28 to 77, with the cutoff at 78. g 60 needs b of at least 88.
	 */
	private static boolean checkR52(int g,int b) throws Exception
	{
		switch(g)
        {
        case 28:return b >= 253? true : false;

        case 29:return b >= 248? true : false;

        case 30:return b >= 243? true : false;

        case 31:return b >= 237? true : false;

        case 32:return b >= 232? true : false;

        case 33:return b >= 227? true : false;

        case 34:return b >= 222? true : false;

        case 35:return b >= 217? true : false;

        case 36:return b >= 212? true : false;

        case 37:return b >= 207? true : false;

        case 38:return b >= 201? true : false;

        case 39:return b >= 196? true : false;

        case 40:return b >= 191? true : false;

        case 41:return b >= 186? true : false;

        case 42:return b >= 181? true : false;

        case 43:return b >= 176? true : false;

        case 44:return b >= 171? true : false;

        case 45:return b >= 165? true : false;

        case 46:return b >= 160? true : false;

        case 47:return b >= 155? true : false;

        case 48:return b >= 150? true : false;

        case 49:return b >= 145? true : false;

        case 50:return b >= 140? true : false;

        case 51:return b >= 135? true : false;

        case 52:return b >= 129? true : false;

        case 53:return b >= 124? true : false;

        case 54:return b >= 119? true : false;

        case 55:return b >= 114? true : false;

        case 56:return b >= 109? true : false;

        case 57:return b >= 104? true : false;

        case 58:return b >= 98? true : false;

        case 59:return b >= 93? true : false;

        case 60:return b >= 88? true : false;

        case 61:return b >= 83? true : false;

        case 62:return b >= 78? true : false;

        case 63:return b >= 73? true : false;

        case 64:return b >= 68? true : false;

        case 65:return b >= 62? true : false;

        case 66:return b >= 57? true : false;

        case 67:return b >= 52? true : false;

        case 68:return b >= 47? true : false;

        case 69:return b >= 42? true : false;

        case 70:return b >= 37? true : false;

        case 71:return b >= 32? true : false;

        case 72:return b >= 26? true : false;

        case 73:return b >= 21? true : false;

        case 74:return b >= 16? true : false;

        case 75:return b >= 11? true : false;

        case 76:return b >= 6? true : false;

        // With threshold 1 at g 77, only b of 0 or below fails here.
        case 77:return b >= 1? true : false;

        default:
            return (g >= 78) ? true : false;
		}
	}

	/**
	 * Listed g runs from 27 to 76, with the cutoff at 77. g 60 needs b of at least 86. Across
	 * checkR43 to checkR53 the threshold for g 60 falls 112, 109, 107, 104, 101, 99, 96, 93, 91,
	 * 88, 86. The lowest listed g falls from 33 to 27 and the cutoff from 82 to 77.
	 */
	private static boolean checkR53(int g,int b) throws Exception
	{
		switch(g)
        {
        // Threshold 255 means g 27 passes only for b of 255 or more, and g 26 or lower always
        // fails.
        case 27:return b >= 255? true : false;
        case 28:return b >= 250? true : false;
        case 29:return b >= 245? true : false;
        case 30:return b >= 240? true : false;
        case 31:return b >= 235? true : false;
        case 32:return b >= 230? true : false;
        case 33:return b >= 225? true : false;
        case 34:return b >= 219? true : false;
        case 35:return b >= 214? true : false;
        case 36:return b >= 209? true : false;
        case 37:return b >= 204? true : false;
        case 38:return b >= 199? true : false;
        case 39:return b >= 194? true : false;
        case 40:return b >= 189? true : false;
        case 41:return b >= 183? true : false;
        case 42:return b >= 178? true : false;
        case 43:return b >= 173? true : false;
        case 44:return b >= 168? true : false;
        case 45:return b >= 163? true : false;
        case 46:return b >= 158? true : false;
        case 47:return b >= 152? true : false;
        case 48:return b >= 147? true : false;
        case 49:return b >= 142? true : false;
        case 50:return b >= 137? true : false;
        case 51:return b >= 132? true : false;
        case 52:return b >= 127? true : false;
        case 53:return b >= 122? true : false;
        case 54:return b >= 116? true : false;
        case 55:return b >= 111? true : false;
        case 56:return b >= 106? true : false;
        case 57:return b >= 101? true : false;
        case 58:return b >= 96? true : false;
        case 59:return b >= 91? true : false;
        case 60:return b >= 86? true : false;
        case 61:return b >= 80? true : false;
        case 62:return b >= 75? true : false;
        case 63:return b >= 70? true : false;
        case 64:return b >= 65? true : false;
        case 65:return b >= 60? true : false;
        case 66:return b >= 55? true : false;
        case 67:return b >= 49? true : false;
        case 68:return b >= 44? true : false;
        case 69:return b >= 39? true : false;
        case 70:return b >= 34? true : false;
        case 71:return b >= 29? true : false;
        case 72:return b >= 24? true : false;
        case 73:return b >= 19? true : false;
        case 74:return b >= 13? true : false;
        case 75:return b >= 8? true : false;
        case 76:return b >= 3? true : false;
        // g below 27 gives false; g of 77 or more gives true whatever b is.
        default:
                return (g >= 77) ? true : false;
		}
	}

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR54(int green, int blue) throws Exception {
        // Thresholds fall strictly as green rises, so a pair that passes still passes with more
        // green or more blue. If an edit lets a threshold rise above the one before it, that
        // property is lost for this table.
        switch (green) {
            // Blue of 253 or more is needed here. Green 27 with blue 252 fails, while green 28
            // with blue 248 passes.
            case 27:
                return blue >= 253;
            case 28:
                return blue >= 248;
            case 29:
                return blue >= 243;
            // Neighbouring thresholds differ by 5 or 6, and the step from 243 to 237 is one of the
            // 6s. From 253 at green 27 down to 1 at green 76 is a drop of 252 over 49 steps, about
            // 5.14 per green.
            case 30:
                return blue >= 237;
            case 31:
                return blue >= 232;
            case 32:
                return blue >= 227;
            case 33:
                return blue >= 222;
            case 34:
                return blue >= 217;
            case 35:
                return blue >= 212;
            case 36:
                return blue >= 206;
            case 37:
                return blue >= 201;
            case 38:
                return blue >= 196;
            case 39:
                return blue >= 191;
            // For green 40 the lowest passing blue drops from table to table: 186 here, then 183,
            // 181, 178, 175, 173, 170, 168, 165, 162 and 160 in checkR55 through checkR64.
            case 40:
                return blue >= 186;
            case 41:
                return blue >= 181;
            case 42:
                return blue >= 176;
            case 43:
                return blue >= 170;
            case 44:
                return blue >= 165;
            case 45:
                return blue >= 160;
            case 46:
                return blue >= 155;
            case 47:
                return blue >= 150;
            case 48:
                return blue >= 145;
            case 49:
                return blue >= 140;
            case 50:
                return blue >= 134;
            case 51:
                return blue >= 129;
            case 52:
                return blue >= 124;
            case 53:
                return blue >= 119;
            case 54:
                return blue >= 114;
            case 55:
                return blue >= 109;
            case 56:
                return blue >= 104;
            case 57:
                return blue >= 98;
            case 58:
                return blue >= 93;
            case 59:
                return blue >= 88;
            case 60:
                return blue >= 83;
            case 61:
                return blue >= 78;
            case 62:
                return blue >= 73;
            case 63:
                return blue >= 67;
            case 64:
                return blue >= 62;
            case 65:
                return blue >= 57;
            case 66:
                return blue >= 52;
            case 67:
                return blue >= 47;
            case 68:
                return blue >= 42;
            case 69:
                return blue >= 37;
            case 70:
                return blue >= 31;
            case 71:
                return blue >= 26;
            case 72:
                return blue >= 21;
            case 73:
                return blue >= 16;
            case 74:
                return blue >= 11;
            case 75:
                return blue >= 6;
            // Blue 0 fails at green 76 but passes at green 77 through the default branch. The pass
            // region ends with a one-step jump at the edge of the table.
            case 76:
                return blue >= 1;
            // Catches greens on both sides of the table, negative ones included, and never reads
            // blue. checkR54(77, 0) is true and checkR54(26, 255) is false. The bound must stay
            // one above the last listed green, or the greens in between fail outright. A case
            // deleted from the middle would also land here and fail whatever the blue.
            default:
                return green >= 77;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR55(int green, int blue) throws Exception {
        // Same layout as checkR54, shifted one green lower at both ends. Cases run from 26 to 75
        // and the default bound is 76.
        switch (green) {
            // The first threshold is 255, so green 26 passes only when blue is 255 or more. Green
            // 25 fails for any blue.
            case 26:
                return blue >= 255;
            case 27:
                return blue >= 250;
            case 28:
                return blue >= 245;
            case 29:
                return blue >= 240;
            case 30:
                return blue >= 235;
            case 31:
                return blue >= 230;
            case 32:
                return blue >= 224;
            case 33:
                return blue >= 219;
            case 34:
                return blue >= 214;
            case 35:
                return blue >= 209;
            case 36:
                return blue >= 204;
            case 37:
                return blue >= 199;
            case 38:
                return blue >= 194;
            case 39:
                return blue >= 188;
            case 40:
                return blue >= 183;
            case 41:
                return blue >= 178;
            case 42:
                return blue >= 173;
            case 43:
                return blue >= 168;
            case 44:
                return blue >= 163;
            case 45:
                return blue >= 158;
            case 46:
                return blue >= 152;
            case 47:
                return blue >= 147;
            case 48:
                return blue >= 142;
            case 49:
                return blue >= 137;
            case 50:
                return blue >= 132;
            case 51:
                return blue >= 127;
            case 52:
                return blue >= 121;
            case 53:
                return blue >= 116;
            case 54:
                return blue >= 111;
            case 55:
                return blue >= 106;
            case 56:
                return blue >= 101;
            case 57:
                return blue >= 96;
            case 58:
                return blue >= 91;
            case 59:
                return blue >= 85;
            case 60:
                return blue >= 80;
            case 61:
                return blue >= 75;
            case 62:
                return blue >= 70;
            case 63:
                return blue >= 65;
            case 64:
                return blue >= 60;
            case 65:
                return blue >= 55;
            case 66:
                return blue >= 49;
            case 67:
                return blue >= 44;
            case 68:
                return blue >= 39;
            case 69:
                return blue >= 34;
            case 70:
                return blue >= 29;
            case 71:
                return blue >= 24;
            case 72:
                return blue >= 19;
            case 73:
                return blue >= 13;
            case 74:
                return blue >= 8;
            case 75:
                return blue >= 3;
            // The bound is 76, one above the last case at 75. Blue is not read here, so
            // checkR55(76, 0) passes while checkR55(75, 2) fails.
            default:
                return green >= 76;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR56(int green, int blue) throws Exception {
        // Cases span 26 to 74, one green fewer than checkR55, with the default bound at 75.
        switch (green) {
            // Green 26 needs 253 here, two less than the 255 that checkR55 asks for the same
            // green.
            case 26:
                return blue >= 253;
            case 27:
                return blue >= 248;
            case 28:
                return blue >= 242;
            case 29:
                return blue >= 237;
            case 30:
                return blue >= 232;
            case 31:
                return blue >= 227;
            case 32:
                return blue >= 222;
            case 33:
                return blue >= 217;
            case 34:
                return blue >= 212;
            case 35:
                return blue >= 206;
            case 36:
                return blue >= 201;
            case 37:
                return blue >= 196;
            case 38:
                return blue >= 191;
            case 39:
                return blue >= 186;
            case 40:
                return blue >= 181;
            case 41:
                return blue >= 176;
            case 42:
                return blue >= 170;
            case 43:
                return blue >= 165;
            case 44:
                return blue >= 160;
            case 45:
                return blue >= 155;
            case 46:
                return blue >= 150;
            case 47:
                return blue >= 145;
            case 48:
                return blue >= 139;
            case 49:
                return blue >= 134;
            case 50:
                return blue >= 129;
            case 51:
                return blue >= 124;
            case 52:
                return blue >= 119;
            case 53:
                return blue >= 114;
            case 54:
                return blue >= 109;
            case 55:
                return blue >= 103;
            case 56:
                return blue >= 98;
            case 57:
                return blue >= 93;
            case 58:
                return blue >= 88;
            case 59:
                return blue >= 83;
            case 60:
                return blue >= 78;
            case 61:
                return blue >= 73;
            case 62:
                return blue >= 67;
            case 63:
                return blue >= 62;
            case 64:
                return blue >= 57;
            case 65:
                return blue >= 52;
            case 66:
                return blue >= 47;
            case 67:
                return blue >= 42;
            case 68:
                return blue >= 36;
            case 69:
                return blue >= 31;
            case 70:
                return blue >= 26;
            case 71:
                return blue >= 21;
            case 72:
                return blue >= 16;
            case 73:
                return blue >= 11;
            case 74:
                return blue >= 6;
            // checkR56(75, 0) passes through this branch. checkR56(74, 5) fails because case 74
            // asks for 6.
            default:
                return green >= 75;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR57(int green, int blue) throws Exception {
        // Starts one green lower than checkR56, at 25, but keeps the same default bound of 75, so
        // this table lists one more green.
        switch (green) {
            // Green 25 passes only with blue 255 or more. Any green of 24 or less falls to the
            // default and fails.
            case 25:
                return blue >= 255;
            case 26:
                return blue >= 250;
            case 27:
                return blue >= 245;
            case 28:
                return blue >= 240;
            case 29:
                return blue >= 235;
            case 30:
                return blue >= 230;
            case 31:
                return blue >= 224;
            case 32:
                return blue >= 219;
            case 33:
                return blue >= 214;
            case 34:
                return blue >= 209;
            case 35:
                return blue >= 204;
            case 36:
                return blue >= 199;
            case 37:
                return blue >= 193;
            case 38:
                return blue >= 188;
            case 39:
                return blue >= 183;
            case 40:
                return blue >= 178;
            case 41:
                return blue >= 173;
            case 42:
                return blue >= 168;
            case 43:
                return blue >= 163;
            case 44:
                return blue >= 157;
            case 45:
                return blue >= 152;
            case 46:
                return blue >= 147;
            case 47:
                return blue >= 142;
            case 48:
                return blue >= 137;
            case 49:
                return blue >= 132;
            case 50:
                return blue >= 127;
            case 51:
                return blue >= 121;
            case 52:
                return blue >= 116;
            case 53:
                return blue >= 111;
            case 54:
                return blue >= 106;
            case 55:
                return blue >= 101;
            case 56:
                return blue >= 96;
            case 57:
                return blue >= 90;
            case 58:
                return blue >= 85;
            case 59:
                return blue >= 80;
            case 60:
                return blue >= 75;
            case 61:
                return blue >= 70;
            case 62:
                return blue >= 65;
            case 63:
                return blue >= 60;
            case 64:
                return blue >= 54;
            case 65:
                return blue >= 49;
            case 66:
                return blue >= 44;
            case 67:
                return blue >= 39;
            case 68:
                return blue >= 34;
            case 69:
                return blue >= 29;
            case 70:
                return blue >= 24;
            case 71:
                return blue >= 18;
            case 72:
                return blue >= 13;
            case 73:
                return blue >= 8;
            case 74:
                return blue >= 3;
            // Shares the bound of 75 with checkR56. The last case, green 74, needs blue 3 here
            // against 6 there.
            default:
                return green >= 75;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR58(int green, int blue) throws Exception {
        // Cases run from 25 to 73, ending with a threshold of 5 at green 73, and the default bound
        // is 74.
        switch (green) {
            case 25:
                return blue >= 253;
            case 26:
                return blue >= 247;
            case 27:
                return blue >= 242;
            case 28:
                return blue >= 237;
            case 29:
                return blue >= 232;
            case 30:
                return blue >= 227;
            case 31:
                return blue >= 222;
            case 32:
                return blue >= 217;
            case 33:
                return blue >= 211;
            case 34:
                return blue >= 206;
            case 35:
                return blue >= 201;
            case 36:
                return blue >= 196;
            case 37:
                return blue >= 191;
            case 38:
                return blue >= 186;
            case 39:
                return blue >= 181;
            case 40:
                return blue >= 175;
            case 41:
                return blue >= 170;
            case 42:
                return blue >= 165;
            case 43:
                return blue >= 160;
            case 44:
                return blue >= 155;
            case 45:
                return blue >= 150;
            case 46:
                return blue >= 145;
            case 47:
                return blue >= 139;
            case 48:
                return blue >= 134;
            case 49:
                return blue >= 129;
            case 50:
                return blue >= 124;
            case 51:
                return blue >= 119;
            case 52:
                return blue >= 114;
            case 53:
                return blue >= 108;
            case 54:
                return blue >= 103;
            case 55:
                return blue >= 98;
            case 56:
                return blue >= 93;
            case 57:
                return blue >= 88;
            case 58:
                return blue >= 83;
            case 59:
                return blue >= 78;
            case 60:
                return blue >= 72;
            case 61:
                return blue >= 67;
            case 62:
                return blue >= 62;
            case 63:
                return blue >= 57;
            case 64:
                return blue >= 52;
            case 65:
                return blue >= 47;
            case 66:
                return blue >= 42;
            case 67:
                return blue >= 36;
            case 68:
                return blue >= 31;
            case 69:
                return blue >= 26;
            case 70:
                return blue >= 21;
            case 71:
                return blue >= 16;
            case 72:
                return blue >= 11;
            case 73:
                return blue >= 5;
            // Green 74 passes with any blue. Green 73 with blue 4 fails, one short of its
            // threshold.
            default:
                return green >= 74;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR59(int green, int blue) throws Exception {
        // Cases run from 24 to 73 and share the default bound of 74 with checkR58, so this table
        // is one entry longer at the low end.
        switch (green) {
            // Green 24 needs blue 255 or more. Green 23 or less fails whatever the blue.
            case 24:
                return blue >= 255;
            case 25:
                return blue >= 250;
            case 26:
                return blue >= 245;
            case 27:
                return blue >= 240;
            case 28:
                return blue >= 235;
            case 29:
                return blue >= 229;
            case 30:
                return blue >= 224;
            case 31:
                return blue >= 219;
            case 32:
                return blue >= 214;
            case 33:
                return blue >= 209;
            case 34:
                return blue >= 204;
            case 35:
                return blue >= 199;
            case 36:
                return blue >= 193;
            case 37:
                return blue >= 188;
            case 38:
                return blue >= 183;
            case 39:
                return blue >= 178;
            case 40:
                return blue >= 173;
            case 41:
                return blue >= 168;
            case 42:
                return blue >= 162;
            case 43:
                return blue >= 157;
            case 44:
                return blue >= 152;
            case 45:
                return blue >= 147;
            case 46:
                return blue >= 142;
            case 47:
                return blue >= 137;
            case 48:
                return blue >= 132;
            case 49:
                return blue >= 126;
            case 50:
                return blue >= 121;
            case 51:
                return blue >= 116;
            case 52:
                return blue >= 111;
            case 53:
                return blue >= 106;
            case 54:
                return blue >= 101;
            case 55:
                return blue >= 96;
            case 56:
                return blue >= 90;
            case 57:
                return blue >= 85;
            case 58:
                return blue >= 80;
            case 59:
                return blue >= 75;
            case 60:
                return blue >= 70;
            case 61:
                return blue >= 65;
            case 62:
                return blue >= 60;
            case 63:
                return blue >= 54;
            case 64:
                return blue >= 49;
            case 65:
                return blue >= 44;
            case 66:
                return blue >= 39;
            case 67:
                return blue >= 34;
            case 68:
                return blue >= 29;
            case 69:
                return blue >= 23;
            case 70:
                return blue >= 18;
            case 71:
                return blue >= 13;
            case 72:
                return blue >= 8;
            case 73:
                return blue >= 3;
            // Blue is not read here. Greens of 74 and up pass, and everything below 24 fails.
            default:
                return green >= 74;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR60(int green, int blue) throws Exception {
        // Cases run from 24 to 72 with a default bound of 73. The first threshold is 253 at green
        // 24, falling to 5 at green 72: a drop of 248 over 48 steps, about 5.17 per green.
        switch (green) {
            case 24:
                return blue >= 253;
            case 25:
                return blue >= 247;
            case 26:
                return blue >= 242;
            case 27:
                return blue >= 237;
            case 28:
                return blue >= 232;
            case 29:
                return blue >= 227;
            case 30:
                return blue >= 222;
            case 31:
                return blue >= 217;
            case 32:
                return blue >= 211;
            case 33:
                return blue >= 206;
            case 34:
                return blue >= 201;
            case 35:
                return blue >= 196;
            case 36:
                return blue >= 191;
            case 37:
                return blue >= 186;
            case 38:
                return blue >= 180;
            case 39:
                return blue >= 175;
            case 40:
                return blue >= 170;
            case 41:
                return blue >= 165;
            case 42:
                return blue >= 160;
            case 43:
                return blue >= 155;
            case 44:
                return blue >= 150;
            case 45:
                return blue >= 144;
            case 46:
                return blue >= 139;
            case 47:
                return blue >= 134;
            case 48:
                return blue >= 129;
            case 49:
                return blue >= 124;
            case 50:
                return blue >= 119;
            case 51:
                return blue >= 114;
            case 52:
                return blue >= 108;
            case 53:
                return blue >= 103;
            case 54:
                return blue >= 98;
            case 55:
                return blue >= 93;
            case 56:
                return blue >= 88;
            case 57:
                return blue >= 83;
            case 58:
                return blue >= 77;
            case 59:
                return blue >= 72;
            case 60:
                return blue >= 67;
            case 61:
                return blue >= 62;
            case 62:
                return blue >= 57;
            case 63:
                return blue >= 52;
            case 64:
                return blue >= 47;
            case 65:
                return blue >= 41;
            case 66:
                return blue >= 36;
            case 67:
                return blue >= 31;
            case 68:
                return blue >= 26;
            case 69:
                return blue >= 21;
            case 70:
                return blue >= 16;
            case 71:
                return blue >= 11;
            case 72:
                return blue >= 5;
            // Raising this bound above 73 without adding cases would make green 73 fail for any
            // blue. That green has no case of its own.
            default:
                return green >= 73;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR61(int green, int blue) throws Exception {
        // Cases run from 23 to 72 and share the default bound of 73 with checkR60.
        switch (green) {
            // Green 23 passes only at blue 255 or more.
            case 23:
                return blue >= 255;
            case 24:
                return blue >= 250;
            case 25:
                return blue >= 245;
            case 26:
                return blue >= 240;
            case 27:
                return blue >= 234;
            case 28:
                return blue >= 229;
            case 29:
                return blue >= 224;
            case 30:
                return blue >= 219;
            case 31:
                return blue >= 214;
            case 32:
                return blue >= 209;
            case 33:
                return blue >= 204;
            case 34:
                return blue >= 198;
            case 35:
                return blue >= 193;
            case 36:
                return blue >= 188;
            case 37:
                return blue >= 183;
            case 38:
                return blue >= 178;
            case 39:
                return blue >= 173;
            case 40:
                return blue >= 168;
            case 41:
                return blue >= 162;
            case 42:
                return blue >= 157;
            case 43:
                return blue >= 152;
            case 44:
                return blue >= 147;
            case 45:
                return blue >= 142;
            case 46:
                return blue >= 137;
            case 47:
                return blue >= 131;
            case 48:
                return blue >= 126;
            case 49:
                return blue >= 121;
            case 50:
                return blue >= 116;
            case 51:
                return blue >= 111;
            case 52:
                return blue >= 106;
            case 53:
                return blue >= 101;
            case 54:
                return blue >= 95;
            case 55:
                return blue >= 90;
            case 56:
                return blue >= 85;
            case 57:
                return blue >= 80;
            case 58:
                return blue >= 75;
            case 59:
                return blue >= 70;
            case 60:
                return blue >= 65;
            case 61:
                return blue >= 59;
            case 62:
                return blue >= 54;
            case 63:
                return blue >= 49;
            case 64:
                return blue >= 44;
            case 65:
                return blue >= 39;
            case 66:
                return blue >= 34;
            case 67:
                return blue >= 29;
            case 68:
                return blue >= 23;
            case 69:
                return blue >= 18;
            case 70:
                return blue >= 13;
            case 71:
                return blue >= 8;
            case 72:
                return blue >= 3;
            // checkR61(73, 0) passes here. checkR61(72, 2) fails against the threshold of 3.
            default:
                return green >= 73;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR62(int green, int blue) throws Exception {
        // Cases run from 23 to 71 with a default bound of 72. The opening threshold of 252 ties
        // with checkR64 for the lowest first entry among these tables.
        switch (green) {
            // Green 23 with blue 251 fails. In checkR61 the same green would need 255.
            case 23:
                return blue >= 252;
            case 24:
                return blue >= 247;
            case 25:
                return blue >= 242;
            case 26:
                return blue >= 237;
            case 27:
                return blue >= 232;
            case 28:
                return blue >= 227;
            case 29:
                return blue >= 222;
            case 30:
                return blue >= 216;
            case 31:
                return blue >= 211;
            case 32:
                return blue >= 206;
            case 33:
                return blue >= 201;
            case 34:
                return blue >= 196;
            case 35:
                return blue >= 191;
            case 36:
                return blue >= 186;
            case 37:
                return blue >= 180;
            case 38:
                return blue >= 175;
            case 39:
                return blue >= 170;
            case 40:
                return blue >= 165;
            case 41:
                return blue >= 160;
            case 42:
                return blue >= 155;
            case 43:
                return blue >= 149;
            case 44:
                return blue >= 144;
            case 45:
                return blue >= 139;
            case 46:
                return blue >= 134;
            case 47:
                return blue >= 129;
            case 48:
                return blue >= 124;
            case 49:
                return blue >= 119;
            case 50:
                return blue >= 113;
            case 51:
                return blue >= 108;
            case 52:
                return blue >= 103;
            case 53:
                return blue >= 98;
            case 54:
                return blue >= 93;
            case 55:
                return blue >= 88;
            case 56:
                return blue >= 83;
            case 57:
                return blue >= 77;
            case 58:
                return blue >= 72;
            case 59:
                return blue >= 67;
            case 60:
                return blue >= 62;
            case 61:
                return blue >= 57;
            case 62:
                return blue >= 52;
            case 63:
                return blue >= 46;
            case 64:
                return blue >= 41;
            case 65:
                return blue >= 36;
            case 66:
                return blue >= 31;
            case 67:
                return blue >= 26;
            case 68:
                return blue >= 21;
            case 69:
                return blue >= 16;
            case 70:
                return blue >= 10;
            case 71:
                return blue >= 5;
            // Greens of 72 and above pass with any blue, including 0.
            default:
                return green >= 72;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR63(int green, int blue) throws Exception {
        // Cases run from 22 to 71 and share the bound of 72 with checkR62.
        switch (green) {
            // Green 22 needs blue 255 or more. Green 21 or less fails outright.
            case 22:
                return blue >= 255;
            case 23:
                return blue >= 250;
            case 24:
                return blue >= 245;
            case 25:
                return blue >= 240;
            case 26:
                return blue >= 234;
            case 27:
                return blue >= 229;
            case 28:
                return blue >= 224;
            case 29:
                return blue >= 219;
            case 30:
                return blue >= 214;
            case 31:
                return blue >= 209;
            case 32:
                return blue >= 203;
            case 33:
                return blue >= 198;
            case 34:
                return blue >= 193;
            case 35:
                return blue >= 188;
            case 36:
                return blue >= 183;
            case 37:
                return blue >= 178;
            case 38:
                return blue >= 173;
            case 39:
                return blue >= 167;
            case 40:
                return blue >= 162;
            case 41:
                return blue >= 157;
            case 42:
                return blue >= 152;
            case 43:
                return blue >= 147;
            case 44:
                return blue >= 142;
            case 45:
                return blue >= 137;
            case 46:
                return blue >= 131;
            case 47:
                return blue >= 126;
            case 48:
                return blue >= 121;
            case 49:
                return blue >= 116;
            case 50:
                return blue >= 111;
            case 51:
                return blue >= 106;
            case 52:
                return blue >= 101;
            case 53:
                return blue >= 95;
            case 54:
                return blue >= 90;
            case 55:
                return blue >= 85;
            case 56:
                return blue >= 80;
            case 57:
                return blue >= 75;
            case 58:
                return blue >= 70;
            case 59:
                return blue >= 64;
            case 60:
                return blue >= 59;
            case 61:
                return blue >= 54;
            case 62:
                return blue >= 49;
            case 63:
                return blue >= 44;
            case 64:
                return blue >= 39;
            case 65:
                return blue >= 34;
            case 66:
                return blue >= 28;
            case 67:
                return blue >= 23;
            case 68:
                return blue >= 18;
            case 69:
                return blue >= 13;
            case 70:
                return blue >= 8;
            case 71:
                return blue >= 3;
            // checkR63(71, 3) passes but checkR63(71, 2) fails. From green 72 up, blue is not
            // read.
            default:
                return green >= 72;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR64(int green, int blue) throws Exception {
        // Cases run from 22 to 70 with a default bound of 71. For green 22 the threshold is 252,
        // three below the 255 that checkR63 asks.
        switch (green) {
            case 22:
                return blue >= 252;
            case 23:
                return blue >= 247;
            case 24:
                return blue >= 242;
            case 25:
                return blue >= 237;
            case 26:
                return blue >= 232;
            case 27:
                return blue >= 227;
            case 28:
                return blue >= 221;
            case 29:
                return blue >= 216;
            case 30:
                return blue >= 211;
            case 31:
                return blue >= 206;
            case 32:
                return blue >= 201;
            case 33:
                return blue >= 196;
            case 34:
                return blue >= 191;
            case 35:
                return blue >= 185;
            case 36:
                return blue >= 180;
            case 37:
                return blue >= 175;
            case 38:
                return blue >= 170;
            case 39:
                return blue >= 165;
            case 40:
                return blue >= 160;
            case 41:
                return blue >= 155;
            case 42:
                return blue >= 149;
            case 43:
                return blue >= 144;
            case 44:
                return blue >= 139;
            case 45:
                return blue >= 134;
            case 46:
                return blue >= 129;
            case 47:
                return blue >= 124;
            case 48:
                return blue >= 118;
            case 49:
                return blue >= 113;
            case 50:
                return blue >= 108;
            case 51:
                return blue >= 103;
            case 52:
                return blue >= 98;
            case 53:
                return blue >= 93;
            case 54:
                return blue >= 88;
            case 55:
                return blue >= 82;
            case 56:
                return blue >= 77;
            case 57:
                return blue >= 72;
            case 58:
                return blue >= 67;
            case 59:
                return blue >= 62;
            case 60:
                return blue >= 57;
            case 61:
                return blue >= 52;
            case 62:
                return blue >= 46;
            case 63:
                return blue >= 41;
            case 64:
                return blue >= 36;
            case 65:
                return blue >= 31;
            case 66:
                return blue >= 26;
            case 67:
                return blue >= 21;
            case 68:
                return blue >= 15;
            case 69:
                return blue >= 10;
            case 70:
                return blue >= 5;
            // The bound is 71, one above the last case at 70. checkR64(70, 4) fails and
            // checkR64(71, 0) passes.
            default:
                return green >= 71;
        }
    }

    // Each checkR<n> tells, for red level n, whether the green/blue pair
    // reaches the threshold for its green value.
    private static boolean checkR76(int g, int b) throws Exception {
        // Only the listed green values compare against blue. Any other green goes to the default
        // line, which ignores blue. For example, (40, 128) passes and (40, 127) fails, while (15,
        // 255) fails and (65, 0) passes.
        switch (g) {
            // The needed blue falls by 5 or 6 per green step, so the result is monotone: if (g, b)
            // passes, so does any pair with a larger g or b. Edits that break this falling order
            // would make a greener colour fail where a less green one passed.
            case 16: return 252 <= b;
            case 17: return 247 <= b;
            case 18: return 241 <= b;
            case 19: return 236 <= b;
            case 20: return 231 <= b;
            case 21: return 226 <= b;
            case 22: return 221 <= b;
            case 23: return 216 <= b;
            case 24: return 211 <= b;
            case 25: return 205 <= b;
            case 26: return 200 <= b;
            case 27: return 195 <= b;
            case 28: return 190 <= b;
            case 29: return 185 <= b;
            case 30: return 180 <= b;
            case 31: return 175 <= b;
            case 32: return 169 <= b;
            case 33: return 164 <= b;
            case 34: return 159 <= b;
            case 35: return 154 <= b;
            case 36: return 149 <= b;
            case 37: return 144 <= b;
            case 38: return 138 <= b;
            case 39: return 133 <= b;
            case 40: return 128 <= b;
            case 41: return 123 <= b;
            case 42: return 118 <= b;
            case 43: return 113 <= b;
            case 44: return 108 <= b;
            case 45: return 102 <= b;
            case 46: return 97 <= b;
            case 47: return 92 <= b;
            case 48: return 87 <= b;
            case 49: return 82 <= b;
            case 50: return 77 <= b;
            case 51: return 72 <= b;
            case 52: return 66 <= b;
            case 53: return 61 <= b;
            case 54: return 56 <= b;
            case 55: return 51 <= b;
            case 56: return 46 <= b;
            case 57: return 41 <= b;
            case 58: return 36 <= b;
            case 59: return 30 <= b;
            case 60: return 25 <= b;
            case 61: return 20 <= b;
            case 62: return 15 <= b;
            case 63: return 10 <= b;
            // The next step down from 5 would need zero or less blue, so every non-negative blue
            // would pass at green 65. The default's true there agrees with that.
            case 64: return 5 <= b;
            // This line covers both ends. Green under 16, including negatives, gives false, since
            // 65 <= g fails. Green of 65 or more gives true whatever blue is. The bound must stay
            // one past the last case: if it drops, a listed green is never reached; if it rises,
            // the greens in the gap fail for every blue.
            default: return 65 <= g;
        }
    }

    /**
     * The table starts one green lower than checkR76's, at 15. Here 254 is still reachable for a
     * blue of at most 255, while 14 would need more than 255, so false below 15 agrees with the
     * table.
     */
    private static boolean checkR77(int g, int b) throws Exception {
        switch (g) {
            case 15: return 254 <= b;
            case 16: return 249 <= b;
            case 17: return 244 <= b;
            case 18: return 239 <= b;
            case 19: return 234 <= b;
            case 20: return 229 <= b;
            case 21: return 223 <= b;
            case 22: return 218 <= b;
            case 23: return 213 <= b;
            case 24: return 208 <= b;
            case 25: return 203 <= b;
            case 26: return 198 <= b;
            case 27: return 193 <= b;
            case 28: return 187 <= b;
            case 29: return 182 <= b;
            case 30: return 177 <= b;
            case 31: return 172 <= b;
            case 32: return 167 <= b;
            case 33: return 162 <= b;
            case 34: return 156 <= b;
            case 35: return 151 <= b;
            case 36: return 146 <= b;
            case 37: return 141 <= b;
            case 38: return 136 <= b;
            case 39: return 131 <= b;
            case 40: return 126 <= b;
            case 41: return 120 <= b;
            case 42: return 115 <= b;
            case 43: return 110 <= b;
            case 44: return 105 <= b;
            case 45: return 100 <= b;
            case 46: return 95 <= b;
            case 47: return 90 <= b;
            case 48: return 84 <= b;
            case 49: return 79 <= b;
            case 50: return 74 <= b;
            case 51: return 69 <= b;
            case 52: return 64 <= b;
            case 53: return 59 <= b;
            case 54: return 53 <= b;
            case 55: return 48 <= b;
            case 56: return 43 <= b;
            case 57: return 38 <= b;
            case 58: return 33 <= b;
            case 59: return 28 <= b;
            case 60: return 23 <= b;
            case 61: return 17 <= b;
            case 62: return 12 <= b;
            case 63: return 7 <= b;
            case 64: return 2 <= b;
            // The bound is 65, one past the last case at 64, same as checkR76.
            default: return 65 <= g;
        }
    }

    /**
     * Starts at green 15 like checkR77, but every threshold is 2 or 3 lower. The table now ends at
     * 63, so the bound moves down to 64.
     */
    private static boolean checkR78(int g, int b) throws Exception {
        switch (g) {
            case 15: return 252 <= b;
            case 16: return 247 <= b;
            case 17: return 241 <= b;
            case 18: return 236 <= b;
            case 19: return 231 <= b;
            case 20: return 226 <= b;
            case 21: return 221 <= b;
            case 22: return 216 <= b;
            case 23: return 210 <= b;
            case 24: return 205 <= b;
            case 25: return 200 <= b;
            case 26: return 195 <= b;
            case 27: return 190 <= b;
            case 28: return 185 <= b;
            case 29: return 180 <= b;
            case 30: return 174 <= b;
            case 31: return 169 <= b;
            case 32: return 164 <= b;
            case 33: return 159 <= b;
            case 34: return 154 <= b;
            case 35: return 149 <= b;
            case 36: return 144 <= b;
            case 37: return 138 <= b;
            case 38: return 133 <= b;
            case 39: return 128 <= b;
            case 40: return 123 <= b;
            case 41: return 118 <= b;
            case 42: return 113 <= b;
            case 43: return 108 <= b;
            case 44: return 102 <= b;
            case 45: return 97 <= b;
            case 46: return 92 <= b;
            case 47: return 87 <= b;
            case 48: return 82 <= b;
            case 49: return 77 <= b;
            case 50: return 71 <= b;
            case 51: return 66 <= b;
            case 52: return 61 <= b;
            case 53: return 56 <= b;
            case 54: return 51 <= b;
            case 55: return 46 <= b;
            case 56: return 41 <= b;
            case 57: return 35 <= b;
            case 58: return 30 <= b;
            case 59: return 25 <= b;
            case 60: return 20 <= b;
            case 61: return 15 <= b;
            case 62: return 10 <= b;
            case 63: return 5 <= b;
            // Must stay one past the last case, 63. Keeping checkR77's 65 would make green 64 fail
            // for every blue.
            default: return 64 <= g;
        }
    }

    /**
     * Starts one green lower at 14. Example: (39, 125) passes and (39, 124) fails.
     */
    private static boolean checkR79(int g, int b) throws Exception {
        switch (g) {
            case 14: return 254 <= b;
            case 15: return 249 <= b;
            case 16: return 244 <= b;
            case 17: return 239 <= b;
            case 18: return 234 <= b;
            case 19: return 228 <= b;
            case 20: return 223 <= b;
            case 21: return 218 <= b;
            case 22: return 213 <= b;
            case 23: return 208 <= b;
            case 24: return 203 <= b;
            case 25: return 198 <= b;
            case 26: return 192 <= b;
            case 27: return 187 <= b;
            case 28: return 182 <= b;
            case 29: return 177 <= b;
            case 30: return 172 <= b;
            case 31: return 167 <= b;
            case 32: return 162 <= b;
            case 33: return 156 <= b;
            case 34: return 151 <= b;
            case 35: return 146 <= b;
            case 36: return 141 <= b;
            case 37: return 136 <= b;
            case 38: return 131 <= b;
            case 39: return 125 <= b;
            case 40: return 120 <= b;
            case 41: return 115 <= b;
            case 42: return 110 <= b;
            case 43: return 105 <= b;
            case 44: return 100 <= b;
            case 45: return 95 <= b;
            case 46: return 89 <= b;
            case 47: return 84 <= b;
            case 48: return 79 <= b;
            case 49: return 74 <= b;
            case 50: return 69 <= b;
            case 51: return 64 <= b;
            case 52: return 59 <= b;
            case 53: return 53 <= b;
            case 54: return 48 <= b;
            case 55: return 43 <= b;
            case 56: return 38 <= b;
            case 57: return 33 <= b;
            case 58: return 28 <= b;
            case 59: return 22 <= b;
            case 60: return 17 <= b;
            case 61: return 12 <= b;
            case 62: return 7 <= b;
            case 63: return 2 <= b;
            // The bound is 64, one past the last case at 63, same as checkR78.
            default: return 64 <= g;
        }
    }

    /**
     * The last listed green is 62, needing blue 4, so the bound drops to 63.
     */
    private static boolean checkR80(int g, int b) throws Exception {
        switch (g) {
            case 14: return 252 <= b;
            case 15: return 246 <= b;
            case 16: return 241 <= b;
            case 17: return 236 <= b;
            case 18: return 231 <= b;
            case 19: return 226 <= b;
            case 20: return 221 <= b;
            case 21: return 216 <= b;
            case 22: return 210 <= b;
            case 23: return 205 <= b;
            case 24: return 200 <= b;
            case 25: return 195 <= b;
            case 26: return 190 <= b;
            case 27: return 185 <= b;
            case 28: return 179 <= b;
            case 29: return 174 <= b;
            case 30: return 169 <= b;
            case 31: return 164 <= b;
            case 32: return 159 <= b;
            case 33: return 154 <= b;
            case 34: return 149 <= b;
            case 35: return 143 <= b;
            case 36: return 138 <= b;
            case 37: return 133 <= b;
            case 38: return 128 <= b;
            case 39: return 123 <= b;
            case 40: return 118 <= b;
            case 41: return 113 <= b;
            case 42: return 107 <= b;
            case 43: return 102 <= b;
            case 44: return 97 <= b;
            case 45: return 92 <= b;
            case 46: return 87 <= b;
            case 47: return 82 <= b;
            case 48: return 77 <= b;
            case 49: return 71 <= b;
            case 50: return 66 <= b;
            case 51: return 61 <= b;
            case 52: return 56 <= b;
            case 53: return 51 <= b;
            case 54: return 46 <= b;
            case 55: return 40 <= b;
            case 56: return 35 <= b;
            case 57: return 30 <= b;
            case 58: return 25 <= b;
            case 59: return 20 <= b;
            case 60: return 15 <= b;
            case 61: return 10 <= b;
            case 62: return 4 <= b;
            // Greens 0 to 13 fail here whatever blue is, and greens from 63 pass whatever blue is.
            default: return 63 <= g;
        }
    }

    /**
     * Starts at green 13; the threshold 254 there is the highest in this table.
     */
    private static boolean checkR81(int g, int b) throws Exception {
        switch (g) {
            case 13: return 254 <= b;
            case 14: return 249 <= b;
            case 15: return 244 <= b;
            case 16: return 239 <= b;
            case 17: return 234 <= b;
            case 18: return 228 <= b;
            case 19: return 223 <= b;
            case 20: return 218 <= b;
            case 21: return 213 <= b;
            case 22: return 208 <= b;
            case 23: return 203 <= b;
            case 24: return 197 <= b;
            case 25: return 192 <= b;
            case 26: return 187 <= b;
            case 27: return 182 <= b;
            case 28: return 177 <= b;
            case 29: return 172 <= b;
            case 30: return 167 <= b;
            case 31: return 161 <= b;
            case 32: return 156 <= b;
            case 33: return 151 <= b;
            case 34: return 146 <= b;
            case 35: return 141 <= b;
            case 36: return 136 <= b;
            case 37: return 131 <= b;
            case 38: return 125 <= b;
            case 39: return 120 <= b;
            case 40: return 115 <= b;
            case 41: return 110 <= b;
            case 42: return 105 <= b;
            case 43: return 100 <= b;
            case 44: return 94 <= b;
            case 45: return 89 <= b;
            case 46: return 84 <= b;
            case 47: return 79 <= b;
            case 48: return 74 <= b;
            case 49: return 69 <= b;
            case 50: return 64 <= b;
            case 51: return 58 <= b;
            case 52: return 53 <= b;
            case 53: return 48 <= b;
            case 54: return 43 <= b;
            case 55: return 38 <= b;
            case 56: return 33 <= b;
            case 57: return 28 <= b;
            case 58: return 22 <= b;
            case 59: return 17 <= b;
            case 60: return 12 <= b;
            case 61: return 7 <= b;
            case 62: return 2 <= b;
            // The bound is 63, one past the last case at 62, same as checkR80.
            default: return 63 <= g;
        }
    }

    /**
     * The table spans greens 13 to 61. Example: (37, 128) passes and (37, 127) fails.
     */
    private static boolean checkR82(int g, int b) throws Exception {
        switch (g) {
            case 13: return 251 <= b;
            case 14: return 246 <= b;
            case 15: return 241 <= b;
            case 16: return 236 <= b;
            case 17: return 231 <= b;
            case 18: return 226 <= b;
            case 19: return 221 <= b;
            case 20: return 215 <= b;
            case 21: return 210 <= b;
            case 22: return 205 <= b;
            case 23: return 200 <= b;
            case 24: return 195 <= b;
            case 25: return 190 <= b;
            case 26: return 185 <= b;
            case 27: return 179 <= b;
            case 28: return 174 <= b;
            case 29: return 169 <= b;
            case 30: return 164 <= b;
            case 31: return 159 <= b;
            case 32: return 154 <= b;
            case 33: return 149 <= b;
            case 34: return 143 <= b;
            case 35: return 138 <= b;
            case 36: return 133 <= b;
            case 37: return 128 <= b;
            case 38: return 123 <= b;
            case 39: return 118 <= b;
            case 40: return 112 <= b;
            case 41: return 107 <= b;
            case 42: return 102 <= b;
            case 43: return 97 <= b;
            case 44: return 92 <= b;
            case 45: return 87 <= b;
            case 46: return 82 <= b;
            case 47: return 76 <= b;
            case 48: return 71 <= b;
            case 49: return 66 <= b;
            case 50: return 61 <= b;
            case 51: return 56 <= b;
            case 52: return 51 <= b;
            case 53: return 46 <= b;
            case 54: return 40 <= b;
            case 55: return 35 <= b;
            case 56: return 30 <= b;
            case 57: return 25 <= b;
            case 58: return 20 <= b;
            case 59: return 15 <= b;
            case 60: return 9 <= b;
            case 61: return 4 <= b;
            // The bound is 62, one past the last case at 61.
            default: return 62 <= g;
        }
    }

    /**
     * Starts at green 12 with blue 254, so green 11 with blue 255 still fails.
     */
    private static boolean checkR83(int g, int b) throws Exception {
        switch (g) {
            case 12: return 254 <= b;
            case 13: return 249 <= b;
            case 14: return 244 <= b;
            case 15: return 239 <= b;
            case 16: return 233 <= b;
            case 17: return 228 <= b;
            case 18: return 223 <= b;
            case 19: return 218 <= b;
            case 20: return 213 <= b;
            case 21: return 208 <= b;
            case 22: return 203 <= b;
            case 23: return 197 <= b;
            case 24: return 192 <= b;
            case 25: return 187 <= b;
            case 26: return 182 <= b;
            case 27: return 177 <= b;
            case 28: return 172 <= b;
            case 29: return 166 <= b;
            case 30: return 161 <= b;
            case 31: return 156 <= b;
            case 32: return 151 <= b;
            case 33: return 146 <= b;
            case 34: return 141 <= b;
            case 35: return 136 <= b;
            case 36: return 130 <= b;
            case 37: return 125 <= b;
            case 38: return 120 <= b;
            case 39: return 115 <= b;
            case 40: return 110 <= b;
            case 41: return 105 <= b;
            case 42: return 100 <= b;
            case 43: return 94 <= b;
            case 44: return 89 <= b;
            case 45: return 84 <= b;
            case 46: return 79 <= b;
            case 47: return 74 <= b;
            case 48: return 69 <= b;
            case 49: return 63 <= b;
            case 50: return 58 <= b;
            case 51: return 53 <= b;
            case 52: return 48 <= b;
            case 53: return 43 <= b;
            case 54: return 38 <= b;
            case 55: return 33 <= b;
            case 56: return 27 <= b;
            case 57: return 22 <= b;
            case 58: return 17 <= b;
            case 59: return 12 <= b;
            case 60: return 7 <= b;
            case 61: return 2 <= b;
            // The bound is 62, one past the last case at 61, same as checkR82.
            default: return 62 <= g;
        }
    }

    /**
     * Ends at green 60 needing blue 4, so green 61 passes even with blue 0.
     */
    private static boolean checkR84(int g, int b) throws Exception {
        switch (g) {
            case 12: return 251 <= b;
            case 13: return 246 <= b;
            case 14: return 241 <= b;
            case 15: return 236 <= b;
            case 16: return 231 <= b;
            case 17: return 226 <= b;
            case 18: return 220 <= b;
            case 19: return 215 <= b;
            case 20: return 210 <= b;
            case 21: return 205 <= b;
            case 22: return 200 <= b;
            case 23: return 195 <= b;
            case 24: return 190 <= b;
            case 25: return 184 <= b;
            case 26: return 179 <= b;
            case 27: return 174 <= b;
            case 28: return 169 <= b;
            case 29: return 164 <= b;
            case 30: return 159 <= b;
            case 31: return 154 <= b;
            case 32: return 148 <= b;
            case 33: return 143 <= b;
            case 34: return 138 <= b;
            case 35: return 133 <= b;
            case 36: return 128 <= b;
            case 37: return 123 <= b;
            case 38: return 118 <= b;
            case 39: return 112 <= b;
            case 40: return 107 <= b;
            case 41: return 102 <= b;
            case 42: return 97 <= b;
            case 43: return 92 <= b;
            case 44: return 87 <= b;
            case 45: return 81 <= b;
            case 46: return 76 <= b;
            case 47: return 71 <= b;
            case 48: return 66 <= b;
            case 49: return 61 <= b;
            case 50: return 56 <= b;
            case 51: return 51 <= b;
            case 52: return 45 <= b;
            case 53: return 40 <= b;
            case 54: return 35 <= b;
            case 55: return 30 <= b;
            case 56: return 25 <= b;
            case 57: return 20 <= b;
            case 58: return 15 <= b;
            case 59: return 9 <= b;
            case 60: return 4 <= b;
            // The bound is 61, one past the last case at 60.
            default: return 61 <= g;
        }
    }

    /**
     * Starts at green 11. Example: (50, 53) passes and (50, 52) fails.
     */
    private static boolean checkR85(int g, int b) throws Exception {
        switch (g) {
            case 11: return 254 <= b;
            case 12: return 249 <= b;
            case 13: return 244 <= b;
            case 14: return 238 <= b;
            case 15: return 233 <= b;
            case 16: return 228 <= b;
            case 17: return 223 <= b;
            case 18: return 218 <= b;
            case 19: return 213 <= b;
            case 20: return 208 <= b;
            case 21: return 202 <= b;
            case 22: return 197 <= b;
            case 23: return 192 <= b;
            case 24: return 187 <= b;
            case 25: return 182 <= b;
            case 26: return 177 <= b;
            case 27: return 172 <= b;
            case 28: return 166 <= b;
            case 29: return 161 <= b;
            case 30: return 156 <= b;
            case 31: return 151 <= b;
            case 32: return 146 <= b;
            case 33: return 141 <= b;
            case 34: return 135 <= b;
            case 35: return 130 <= b;
            case 36: return 125 <= b;
            case 37: return 120 <= b;
            case 38: return 115 <= b;
            case 39: return 110 <= b;
            case 40: return 105 <= b;
            case 41: return 99 <= b;
            case 42: return 94 <= b;
            case 43: return 89 <= b;
            case 44: return 84 <= b;
            case 45: return 79 <= b;
            case 46: return 74 <= b;
            case 47: return 69 <= b;
            case 48: return 63 <= b;
            case 49: return 58 <= b;
            case 50: return 53 <= b;
            case 51: return 48 <= b;
            case 52: return 43 <= b;
            case 53: return 38 <= b;
            case 54: return 33 <= b;
            case 55: return 27 <= b;
            case 56: return 22 <= b;
            case 57: return 17 <= b;
            case 58: return 12 <= b;
            case 59: return 7 <= b;
            case 60: return 2 <= b;
            // The bound is 61, one past the last case at 60, same as checkR84.
            default: return 61 <= g;
        }
    }

    /**
     * Highest red level here. The table spans greens 11 to 59; green 50 needs blue 50.
     */
    private static boolean checkR86(int g, int b) throws Exception {
        switch (g) {
            case 11: return 251 <= b;
            case 12: return 246 <= b;
            case 13: return 241 <= b;
            case 14: return 236 <= b;
            case 15: return 231 <= b;
            case 16: return 226 <= b;
            case 17: return 220 <= b;
            case 18: return 215 <= b;
            case 19: return 210 <= b;
            case 20: return 205 <= b;
            case 21: return 200 <= b;
            case 22: return 195 <= b;
            case 23: return 190 <= b;
            case 24: return 184 <= b;
            case 25: return 179 <= b;
            case 26: return 174 <= b;
            case 27: return 169 <= b;
            case 28: return 164 <= b;
            case 29: return 159 <= b;
            case 30: return 153 <= b;
            case 31: return 148 <= b;
            case 32: return 143 <= b;
            case 33: return 138 <= b;
            case 34: return 133 <= b;
            case 35: return 128 <= b;
            case 36: return 123 <= b;
            case 37: return 117 <= b;
            case 38: return 112 <= b;
            case 39: return 107 <= b;
            case 40: return 102 <= b;
            case 41: return 97 <= b;
            case 42: return 92 <= b;
            case 43: return 87 <= b;
            case 44: return 81 <= b;
            case 45: return 76 <= b;
            case 46: return 71 <= b;
            case 47: return 66 <= b;
            case 48: return 61 <= b;
            case 49: return 56 <= b;
            case 50: return 50 <= b;
            case 51: return 45 <= b;
            case 52: return 40 <= b;
            case 53: return 35 <= b;
            case 54: return 30 <= b;
            case 55: return 25 <= b;
            case 56: return 20 <= b;
            case 57: return 14 <= b;
            case 58: return 9 <= b;
            case 59: return 4 <= b;
            // The bound is 60, one past the last case at 59. Greens 0 to 10 fail whatever blue is.
            default: return 60 <= g;
        }
    }
    /**
     * checkR98 passes when bl reaches the bar set for gr. Rows cover gr 5 to 53, and the bar falls
     * from 251 to 4, mostly 5 per gr step and 6 every few rows (246 to 240, 210 to 204). For
     * example, gr 20 passes with bl 173 but fails with 172.
     */
    private static boolean checkR98(int gr, int bl) throws Exception
{
      // This is a lookup table, not a formula, so changing a row moves the boundary for that one
      // gr value only. Every table here falls as gr rises. A row out of that order would make a
      // larger gr fail where a smaller gr with the same bl passes.
      switch( gr )
         {
            case 5 :
               return bl >= 251;
            case 6 :
               return bl >= 246;
            case 7 :
               return bl >= 240;
            case 8 :
               return bl >= 235;
            case 9 :
               return bl >= 230;
            case 10 :
               return bl >= 225;
            case 11 :
               return bl >= 220;
            case 12 :
               return bl >= 215;
            case 13 :
               return bl >= 210;
            case 14 :
               return bl >= 204;
            case 15 :
               return bl >= 199;
            case 16 :
               return bl >= 194;
            case 17 :
               return bl >= 189;
            case 18 :
               return bl >= 184;
            case 19 :
               return bl >= 179;
            case 20 :
               return bl >= 173;
            case 21 :
               return bl >= 168;
            case 22 :
               return bl >= 163;
            case 23 :
               return bl >= 158;
            case 24 :
               return bl >= 153;
            case 25 :
               return bl >= 148;
            case 26 :
               return bl >= 143;
            case 27 :
               return bl >= 137;
            case 28 :
               return bl >= 132;
            case 29 :
               return bl >= 127;
            case 30 :
               return bl >= 122;
            case 31 :
               return bl >= 117;
            case 32 :
               return bl >= 112;
            case 33 :
               return bl >= 107;
            case 34 :
               return bl >= 101;
            case 35 :
               return bl >= 96;
            case 36 :
               return bl >= 91;
            case 37 :
               return bl >= 86;
            case 38 :
               return bl >= 81;
            case 39 :
               return bl >= 76;
            case 40 :
               return bl >= 70;
            case 41 :
               return bl >= 65;
            case 42 :
               return bl >= 60;
            case 43 :
               return bl >= 55;
            case 44 :
               return bl >= 50;
            case 45 :
               return bl >= 45;
            case 46 :
               return bl >= 40;
            case 47 :
               return bl >= 34;
            case 48 :
               return bl >= 29;
            case 49 :
               return bl >= 24;
            case 50 :
               return bl >= 19;
            case 51 :
               return bl >= 14;
            case 52 :
               return bl >= 9;
            case 53 :
               return bl >= 4;
            // The default covers both ends of the table. A gr below 5, including a negative one,
            // returns false for any bl, even 255. A gr of 54 or more returns true for any bl, even
            // 0. The cutoff must stay one above the last case; if it were 55, gr 54 would land
            // here and fail.
            default :
               return gr >= 54;
         }
}
/**
 * checkR99 covers gr 4 to 53, with bars from 253 down to 1. At the same gr its bar is 2 or 3 below
 * checkR98's: gr 30 needs 119 here against 122 there. It also adds a row for gr 4, which checkR98
 * rejects outright.
 */
private static boolean checkR99(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 4 :
               return bl >= 253;
            case 5 :
               return bl >= 248;
            case 6 :
               return bl >= 243;
            case 7 :
               return bl >= 238;
            case 8 :
               return bl >= 233;
            case 9 :
               return bl >= 227;
            case 10 :
               return bl >= 222;
            case 11 :
               return bl >= 217;
            case 12 :
               return bl >= 212;
            case 13 :
               return bl >= 207;
            case 14 :
               return bl >= 202;
            case 15 :
               return bl >= 197;
            case 16 :
               return bl >= 191;
            case 17 :
               return bl >= 186;
            case 18 :
               return bl >= 181;
            case 19 :
               return bl >= 176;
            case 20 :
               return bl >= 171;
            case 21 :
               return bl >= 166;
            case 22 :
               return bl >= 161;
            case 23 :
               return bl >= 155;
            case 24 :
               return bl >= 150;
            case 25 :
               return bl >= 145;
            case 26 :
               return bl >= 140;
            case 27 :
               return bl >= 135;
            case 28 :
               return bl >= 130;
            case 29 :
               return bl >= 125;
            case 30 :
               return bl >= 119;
            case 31 :
               return bl >= 114;
            case 32 :
               return bl >= 109;
            case 33 :
               return bl >= 104;
            case 34 :
               return bl >= 99;
            case 35 :
               return bl >= 94;
            case 36 :
               return bl >= 88;
            case 37 :
               return bl >= 83;
            case 38 :
               return bl >= 78;
            case 39 :
               return bl >= 73;
            case 40 :
               return bl >= 68;
            case 41 :
               return bl >= 63;
            case 42 :
               return bl >= 58;
            case 43 :
               return bl >= 52;
            case 44 :
               return bl >= 47;
            case 45 :
               return bl >= 42;
            case 46 :
               return bl >= 37;
            case 47 :
               return bl >= 32;
            case 48 :
               return bl >= 27;
            case 49 :
               return bl >= 22;
            case 50 :
               return bl >= 16;
            case 51 :
               return bl >= 11;
            case 52 :
               return bl >= 6;
            case 53 :
               return bl >= 1;
            // This returns false below gr 4 and true from 54, the same cutoff as checkR98. Because
            // gr 53 already needs only bl >= 1, a bl of 0 or less is the only value that fails
            // there.
            default :
               return gr >= 54;
         }
}
/**
 * checkR100 covers gr 4 to 52, with bars from 251 down to 3. For example, gr 30 needs 117. Its
 * rows stop one gr earlier than checkR99's, so gr 53 passes here with any bl, while checkR99 still
 * asks for bl >= 1.
 */
private static boolean checkR100(int gr, int bl) throws Exception
{
      switch( gr )
         {
            case 4 :
               return bl >= 251;
            case 5 :
               return bl >= 245;
            case 6 :
               return bl >= 240;
            case 7 :
               return bl >= 235;
            case 8 :
               return bl >= 230;
            case 9 :
               return bl >= 225;
            case 10 :
               return bl >= 220;
            case 11 :
               return bl >= 215;
            case 12 :
               return bl >= 209;
            case 13 :
               return bl >= 204;
            case 14 :
               return bl >= 199;
            case 15 :
               return bl >= 194;
            case 16 :
               return bl >= 189;
            case 17 :
               return bl >= 184;
            case 18 :
               return bl >= 179;
            case 19 :
               return bl >= 173;
            case 20 :
               return bl >= 168;
            case 21 :
               return bl >= 163;
            case 22 :
               return bl >= 158;
            case 23 :
               return bl >= 153;
            case 24 :
               return bl >= 148;
            case 25 :
               return bl >= 142;
            case 26 :
               return bl >= 137;
            case 27 :
               return bl >= 132;
            case 28 :
               return bl >= 127;
            case 29 :
               return bl >= 122;
            case 30 :
               return bl >= 117;
            case 31 :
               return bl >= 112;
            case 32 :
               return bl >= 106;
            case 33 :
               return bl >= 101;
            case 34 :
               return bl >= 96;
            case 35 :
               return bl >= 91;
            case 36 :
               return bl >= 86;
            case 37 :
               return bl >= 81;
            case 38 :
               return bl >= 76;
            case 39 :
               return bl >= 70;
            case 40 :
               return bl >= 65;
            case 41 :
               return bl >= 60;
            case 42 :
               return bl >= 55;
            case 43 :
               return bl >= 50;
            case 44 :
               return bl >= 45;
            case 45 :
               return bl >= 40;
            case 46 :
               return bl >= 34;
            case 47 :
               return bl >= 29;
            case 48 :
               return bl >= 24;
            case 49 :
               return bl >= 19;
            case 50 :
               return bl >= 14;
            case 51 :
               return bl >= 9;
            case 52 :
               return bl >= 3;
            // This returns false for gr 3 and below and true from 53. The cutoff matches the row
            // after case 52.
            default :
               return gr >= 53;
         }
}
/**
 * checkR101 starts one gr lower, at gr 3 needing 253, and runs to gr 52 needing 1. For example, gr
 * 30 needs 114. The tables alternate: odd-suffixed ones end on a bar of 1, and even-suffixed ones
 * end on 3 or 4.
 */
private static boolean checkR101(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 3 :
               return bl >= 253;
            case 4 :
               return bl >= 248;
            case 5 :
               return bl >= 243;
            case 6 :
               return bl >= 238;
            case 7 :
               return bl >= 233;
            case 8 :
               return bl >= 227;
            case 9 :
               return bl >= 222;
            case 10 :
               return bl >= 217;
            case 11 :
               return bl >= 212;
            case 12 :
               return bl >= 207;
            case 13 :
               return bl >= 202;
            case 14 :
               return bl >= 197;
            case 15 :
               return bl >= 191;
            case 16 :
               return bl >= 186;
            case 17 :
               return bl >= 181;
            case 18 :
               return bl >= 176;
            case 19 :
               return bl >= 171;
            case 20 :
               return bl >= 166;
            case 21 :
               return bl >= 160;
            case 22 :
               return bl >= 155;
            case 23 :
               return bl >= 150;
            case 24 :
               return bl >= 145;
            case 25 :
               return bl >= 140;
            case 26 :
               return bl >= 135;
            case 27 :
               return bl >= 130;
            case 28 :
               return bl >= 124;
            case 29 :
               return bl >= 119;
            case 30 :
               return bl >= 114;
            case 31 :
               return bl >= 109;
            case 32 :
               return bl >= 104;
            case 33 :
               return bl >= 99;
            case 34 :
               return bl >= 94;
            case 35 :
               return bl >= 88;
            case 36 :
               return bl >= 83;
            case 37 :
               return bl >= 78;
            case 38 :
               return bl >= 73;
            case 39 :
               return bl >= 68;
            case 40 :
               return bl >= 63;
            case 41 :
               return bl >= 57;
            case 42 :
               return bl >= 52;
            case 43 :
               return bl >= 47;
            case 44 :
               return bl >= 42;
            case 45 :
               return bl >= 37;
            case 46 :
               return bl >= 32;
            case 47 :
               return bl >= 27;
            case 48 :
               return bl >= 21;
            case 49 :
               return bl >= 16;
            case 50 :
               return bl >= 11;
            case 51 :
               return bl >= 6;
            case 52 :
               return bl >= 1;
            // This returns false for gr 2 and below and true from 53, the same cutoff as
            // checkR100.
            default :
               return gr >= 53;
         }
}
/**
 * checkR102 covers gr 3 to 51, with bars from 251 down to 3. For example, gr 30 needs 111, and gr
 * 52 now passes with any bl.
 */
private static boolean checkR102(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 3 :
               return bl >= 251;
            case 4 :
               return bl >= 245;
            case 5 :
               return bl >= 240;
            case 6 :
               return bl >= 235;
            case 7 :
               return bl >= 230;
            case 8 :
               return bl >= 225;
            case 9 :
               return bl >= 220;
            case 10 :
               return bl >= 214;
            case 11 :
               return bl >= 209;
            case 12 :
               return bl >= 204;
            case 13 :
               return bl >= 199;
            case 14 :
               return bl >= 194;
            case 15 :
               return bl >= 189;
            case 16 :
               return bl >= 184;
            case 17 :
               return bl >= 178;
            case 18 :
               return bl >= 173;
            case 19 :
               return bl >= 168;
            case 20 :
               return bl >= 163;
            case 21 :
               return bl >= 158;
            case 22 :
               return bl >= 153;
            case 23 :
               return bl >= 148;
            case 24 :
               return bl >= 142;
            case 25 :
               return bl >= 137;
            case 26 :
               return bl >= 132;
            case 27 :
               return bl >= 127;
            case 28 :
               return bl >= 122;
            case 29 :
               return bl >= 117;
            case 30 :
               return bl >= 111;
            case 31 :
               return bl >= 106;
            case 32 :
               return bl >= 101;
            case 33 :
               return bl >= 96;
            case 34 :
               return bl >= 91;
            case 35 :
               return bl >= 86;
            case 36 :
               return bl >= 81;
            case 37 :
               return bl >= 75;
            case 38 :
               return bl >= 70;
            case 39 :
               return bl >= 65;
            case 40 :
               return bl >= 60;
            case 41 :
               return bl >= 55;
            case 42 :
               return bl >= 50;
            case 43 :
               return bl >= 45;
            case 44 :
               return bl >= 39;
            case 45 :
               return bl >= 34;
            case 46 :
               return bl >= 29;
            case 47 :
               return bl >= 24;
            case 48 :
               return bl >= 19;
            case 49 :
               return bl >= 14;
            case 50 :
               return bl >= 9;
            case 51 :
               return bl >= 3;
            // This returns false for gr 2 and below and true from 52. The cutoff is one above case
            // 51.
            default :
               return gr >= 52;
         }
}
/**
 * checkR103 covers gr 2 to 51, with bars from 253 down to 1. For example, gr 30 needs 109. gr 2 is
 * the lowest value that can pass in this table, and only with bl of 253 or more.
 */
private static boolean checkR103(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 2 :
               return bl >= 253;
            case 3 :
               return bl >= 248;
            case 4 :
               return bl >= 243;
            case 5 :
               return bl >= 238;
            case 6 :
               return bl >= 232;
            case 7 :
               return bl >= 227;
            case 8 :
               return bl >= 222;
            case 9 :
               return bl >= 217;
            case 10 :
               return bl >= 212;
            case 11 :
               return bl >= 207;
            case 12 :
               return bl >= 202;
            case 13 :
               return bl >= 196;
            case 14 :
               return bl >= 191;
            case 15 :
               return bl >= 186;
            case 16 :
               return bl >= 181;
            case 17 :
               return bl >= 176;
            case 18 :
               return bl >= 171;
            case 19 :
               return bl >= 166;
            case 20 :
               return bl >= 160;
            case 21 :
               return bl >= 155;
            case 22 :
               return bl >= 150;
            case 23 :
               return bl >= 145;
            case 24 :
               return bl >= 140;
            case 25 :
               return bl >= 135;
            case 26 :
               return bl >= 129;
            case 27 :
               return bl >= 124;
            case 28 :
               return bl >= 119;
            case 29 :
               return bl >= 114;
            case 30 :
               return bl >= 109;
            case 31 :
               return bl >= 104;
            case 32 :
               return bl >= 99;
            case 33 :
               return bl >= 93;
            case 34 :
               return bl >= 88;
            case 35 :
               return bl >= 83;
            case 36 :
               return bl >= 78;
            case 37 :
               return bl >= 73;
            case 38 :
               return bl >= 68;
            case 39 :
               return bl >= 63;
            case 40 :
               return bl >= 57;
            case 41 :
               return bl >= 52;
            case 42 :
               return bl >= 47;
            case 43 :
               return bl >= 42;
            case 44 :
               return bl >= 37;
            case 45 :
               return bl >= 32;
            case 46 :
               return bl >= 26;
            case 47 :
               return bl >= 21;
            case 48 :
               return bl >= 16;
            case 49 :
               return bl >= 11;
            case 50 :
               return bl >= 6;
            case 51 :
               return bl >= 1;
            // This returns false for gr 1 and below and true from 52. It shares that cutoff with
            // checkR102, but its extra row at gr 2 lets more low-gr colours through.
            default :
               return gr >= 52;
         }
}
/**
 * checkR104 covers gr 2 to 50, with bars from 250 down to 3. For example, gr 30 needs 106. Its
 * first bar is 250 rather than 251, so at gr 2 bl values from 250 to 252 pass here but fail in
 * checkR103.
 */
private static boolean checkR104(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 2 :
               return bl >= 250;
            case 3 :
               return bl >= 245;
            case 4 :
               return bl >= 240;
            case 5 :
               return bl >= 235;
            case 6 :
               return bl >= 230;
            case 7 :
               return bl >= 225;
            case 8 :
               return bl >= 220;
            case 9 :
               return bl >= 214;
            case 10 :
               return bl >= 209;
            case 11 :
               return bl >= 204;
            case 12 :
               return bl >= 199;
            case 13 :
               return bl >= 194;
            case 14 :
               return bl >= 189;
            case 15 :
               return bl >= 183;
            case 16 :
               return bl >= 178;
            case 17 :
               return bl >= 173;
            case 18 :
               return bl >= 168;
            case 19 :
               return bl >= 163;
            case 20 :
               return bl >= 158;
            case 21 :
               return bl >= 153;
            case 22 :
               return bl >= 147;
            case 23 :
               return bl >= 142;
            case 24 :
               return bl >= 137;
            case 25 :
               return bl >= 132;
            case 26 :
               return bl >= 127;
            case 27 :
               return bl >= 122;
            case 28 :
               return bl >= 117;
            case 29 :
               return bl >= 111;
            case 30 :
               return bl >= 106;
            case 31 :
               return bl >= 101;
            case 32 :
               return bl >= 96;
            case 33 :
               return bl >= 91;
            case 34 :
               return bl >= 86;
            case 35 :
               return bl >= 81;
            case 36 :
               return bl >= 75;
            case 37 :
               return bl >= 70;
            case 38 :
               return bl >= 65;
            case 39 :
               return bl >= 60;
            case 40 :
               return bl >= 55;
            case 41 :
               return bl >= 50;
            case 42 :
               return bl >= 44;
            case 43 :
               return bl >= 39;
            case 44 :
               return bl >= 34;
            case 45 :
               return bl >= 29;
            case 46 :
               return bl >= 24;
            case 47 :
               return bl >= 19;
            case 48 :
               return bl >= 14;
            case 49 :
               return bl >= 8;
            case 50 :
               return bl >= 3;
            // This returns false for gr 1 and below and true from 51. The cutoff is one above case
            // 50.
            default :
               return gr >= 51;
         }
}
/**
 * checkR105 covers gr 1 to 50, with bars from 253 down to 1. For example, gr 30 needs 104. This is
 * the first table where gr 1 can pass.
 */
private static boolean checkR105(int gr,int bl) throws Exception
{
      switch( gr )
         {
            case 1 :
               return bl >= 253;
            case 2 :
               return bl >= 248;
            case 3 :
               return bl >= 243;
            case 4 :
               return bl >= 238;
            case 5 :
               return bl >= 232;
            case 6 :
               return bl >= 227;
            case 7 :
               return bl >= 222;
            case 8 :
               return bl >= 217;
            case 9 :
               return bl >= 212;
            case 10 :
               return bl >= 207;
            case 11 :
               return bl >= 201;
            case 12 :
               return bl >= 196;
            case 13 :
               return bl >= 191;
            case 14 :
               return bl >= 186;
            case 15 :
               return bl >= 181;
            case 16 :
               return bl >= 176;
            case 17 :
               return bl >= 171;
            case 18 :
               return bl >= 165;
            case 19 :
               return bl >= 160;
            case 20 :
               return bl >= 155;
            case 21 :
               return bl >= 150;
            case 22 :
               return bl >= 145;
            case 23 :
               return bl >= 140;
            case 24 :
               return bl >= 135;
            case 25 :
               return bl >= 129;
            case 26 :
               return bl >= 124;
            case 27 :
               return bl >= 119;
            case 28 :
               return bl >= 114;
            case 29 :
               return bl >= 109;
            case 30 :
               return bl >= 104;
            case 31 :
               return bl >= 98;
            case 32 :
               return bl >= 93;
            case 33 :
               return bl >= 88;
            case 34 :
               return bl >= 83;
            case 35 :
               return bl >= 78;
            case 36 :
               return bl >= 73;
            case 37 :
               return bl >= 68;
            case 38 :
               return bl >= 62;
            case 39 :
               return bl >= 57;
            case 40 :
               return bl >= 52;
            case 41 :
               return bl >= 47;
            case 42 :
               return bl >= 42;
            case 43 :
               return bl >= 37;
            case 44 :
               return bl >= 32;
            case 45 :
               return bl >= 26;
            case 46 :
               return bl >= 21;
            case 47 :
               return bl >= 16;
            case 48 :
               return bl >= 11;
            case 49 :
               return bl >= 6;
            case 50 :
               return bl >= 1;
            // Below the table, only gr 0 or a negative gr reaches this branch and fails. From gr
            // 51 up, every bl passes.
            default :
               return gr >= 51;
         }
}
/**
 * checkR106 is the first table with a row for gr 0. That row needs bl >= 255, so with bl in 0..255
 * only 255 passes at gr 0. Rows run to gr 49, which needs 3. For example, gr 30 needs 101.
 */
private static boolean checkR106(int gr, int bl) throws Exception
{
      switch( gr )
         {
            case 0 :
               return bl >= 255;
            case 1 :
               return bl >= 250;
            case 2 :
               return bl >= 245;
            case 3 :
               return bl >= 240;
            case 4 :
               return bl >= 235;
            case 5 :
               return bl >= 230;
            case 6 :
               return bl >= 225;
            case 7 :
               return bl >= 219;
            case 8 :
               return bl >= 214;
            case 9 :
               return bl >= 209;
            case 10 :
               return bl >= 204;
            case 11 :
               return bl >= 199;
            case 12 :
               return bl >= 194;
            case 13 :
               return bl >= 189;
            case 14 :
               return bl >= 183;
            case 15 :
               return bl >= 178;
            case 16 :
               return bl >= 173;
            case 17 :
               return bl >= 168;
            case 18 :
               return bl >= 163;
            case 19 :
               return bl >= 158;
            case 20 :
               return bl >= 152;
            case 21 :
               return bl >= 147;
            case 22 :
               return bl >= 142;
            case 23 :
               return bl >= 137;
            case 24 :
               return bl >= 132;
            case 25 :
               return bl >= 127;
            case 26 :
               return bl >= 122;
            case 27 :
               return bl >= 116;
            case 28 :
               return bl >= 111;
            case 29 :
               return bl >= 106;
            case 30 :
               return bl >= 101;
            case 31 :
               return bl >= 96;
            case 32 :
               return bl >= 91;
            case 33 :
               return bl >= 86;
            case 34 :
               return bl >= 80;
            case 35 :
               return bl >= 75;
            case 36 :
               return bl >= 70;
            case 37 :
               return bl >= 65;
            case 38 :
               return bl >= 60;
            case 39 :
               return bl >= 55;
            case 40 :
               return bl >= 50;
            case 41 :
               return bl >= 44;
            case 42 :
               return bl >= 39;
            case 43 :
               return bl >= 34;
            case 44 :
               return bl >= 29;
            case 45 :
               return bl >= 24;
            case 46 :
               return bl >= 19;
            case 47 :
               return bl >= 13;
            case 48 :
               return bl >= 8;
            case 49 :
               return bl >= 3;
            // From here on, only a negative gr reaches the false side of the default, because gr 0
            // has its own case. The result is true from gr 50.
            default :
               return gr >= 50;
         }
}
/**
 * checkR107 covers gr 0 to 49, with bars from 253 down to 1. For example, gr 30 needs 98. At gr 0
 * it accepts bl 253 and 254, which checkR106 rejects.
 */
private static boolean checkR107(int gr, int bl) throws Exception
{
      switch( gr )
         {
            case 0 :
               return bl >= 253;
            case 1 :
               return bl >= 248;
            case 2 :
               return bl >= 243;
            case 3 :
               return bl >= 237;
            case 4 :
               return bl >= 232;
            case 5 :
               return bl >= 227;
            case 6 :
               return bl >= 222;
            case 7 :
               return bl >= 217;
            case 8 :
               return bl >= 212;
            case 9 :
               return bl >= 207;
            case 10 :
               return bl >= 201;
            case 11 :
               return bl >= 196;
            case 12 :
               return bl >= 191;
            case 13 :
               return bl >= 186;
            case 14 :
               return bl >= 181;
            case 15 :
               return bl >= 176;
            case 16 :
               return bl >= 170;
            case 17 :
               return bl >= 165;
            case 18 :
               return bl >= 160;
            case 19 :
               return bl >= 155;
            case 20 :
               return bl >= 150;
            case 21 :
               return bl >= 145;
            case 22 :
               return bl >= 140;
            case 23 :
               return bl >= 134;
            case 24 :
               return bl >= 129;
            case 25 :
               return bl >= 124;
            case 26 :
               return bl >= 119;
            case 27 :
               return bl >= 114;
            case 28 :
               return bl >= 109;
            case 29 :
               return bl >= 104;
            case 30 :
               return bl >= 98;
            case 31 :
               return bl >= 93;
            case 32 :
               return bl >= 88;
            case 33 :
               return bl >= 83;
            case 34 :
               return bl >= 78;
            case 35 :
               return bl >= 73;
            case 36 :
               return bl >= 67;
            case 37 :
               return bl >= 62;
            case 38 :
               return bl >= 57;
            case 39 :
               return bl >= 52;
            case 40 :
               return bl >= 47;
            case 41 :
               return bl >= 42;
            case 42 :
               return bl >= 37;
            case 43 :
               return bl >= 31;
            case 44 :
               return bl >= 26;
            case 45 :
               return bl >= 21;
            case 46 :
               return bl >= 16;
            case 47 :
               return bl >= 11;
            case 48 :
               return bl >= 6;
            case 49 :
               return bl >= 1;
            // This returns true from gr 50, the same cutoff as checkR106, and false only for a
            // negative gr.
            default :
               return gr >= 50;
         }
}
/**
 * checkR108 covers gr 0 to 48, with bars from 250 down to 3. For example, gr 30 needs 96. It has
 * the lowest bars and the lowest cutoff of all the tables, so any colour that passes another table
 * at the same gr also passes here.
 */
private static boolean checkR108(int gr, int bl) throws Exception
{
      switch( gr )
         {
            // At gr 0 this bar of 250 lets bl from 250 to 255 through, while checkR106 needs 255
            // and checkR107 needs 253.
            case 0 :
               return bl >= 250;
            case 1 :
               return bl >= 245;
            case 2 :
               return bl >= 240;
            case 3 :
               return bl >= 235;
            case 4 :
               return bl >= 230;
            case 5 :
               return bl >= 224;
            case 6 :
               return bl >= 219;
            case 7 :
               return bl >= 214;
            case 8 :
               return bl >= 209;
            case 9 :
               return bl >= 204;
            case 10 :
               return bl >= 199;
            case 11 :
               return bl >= 194;
            case 12 :
               return bl >= 188;
            case 13 :
               return bl >= 183;
            case 14 :
               return bl >= 178;
            case 15 :
               return bl >= 173;
            case 16 :
               return bl >= 168;
            case 17 :
               return bl >= 163;
            case 18 :
               return bl >= 158;
            case 19 :
               return bl >= 152;
            case 20 :
               return bl >= 147;
            case 21 :
               return bl >= 142;
            case 22 :
               return bl >= 137;
            case 23 :
               return bl >= 132;
            case 24 :
               return bl >= 127;
            case 25 :
               return bl >= 122;
            case 26 :
               return bl >= 116;
            case 27 :
               return bl >= 111;
            case 28 :
               return bl >= 106;
            case 29 :
               return bl >= 101;
            case 30 :
               return bl >= 96;
            case 31 :
               return bl >= 91;
            case 32 :
               return bl >= 85;
            case 33 :
               return bl >= 80;
            case 34 :
               return bl >= 75;
            case 35 :
               return bl >= 70;
            case 36 :
               return bl >= 65;
            case 37 :
               return bl >= 60;
            case 38 :
               return bl >= 55;
            case 39 :
               return bl >= 49;
            case 40 :
               return bl >= 44;
            case 41 :
               return bl >= 39;
            case 42 :
               return bl >= 34;
            case 43 :
               return bl >= 29;
            case 44 :
               return bl >= 24;
            case 45 :
               return bl >= 19;
            case 46 :
               return bl >= 13;
            case 47 :
               return bl >= 8;
            case 48 :
               return bl >= 3;
            // This returns true from gr 49, one lower than checkR107. gr 49 therefore passes with
            // any bl here, while checkR107 still asks for bl >= 1. A negative gr returns false.
            default :
               return gr >= 49;
         }
}
    
    // Each checkR helper tests a green and blue value pair against its own fixed threshold table.
    private static boolean checkR109(int g, int b) throws Exception {
        // Every helper keeps this rule: thresholds strictly fall as g rises, by 5 or 6 per step.
        // So if a pair passes, raising g or b still passes. For example, (10, 196) passes here, as
        // do (11, 196) and (10, 200). Keep that ordering if a threshold is edited, or results stop
        // being monotone.
        switch (g) { 
            case 0:
                // b is never clamped. Any b at or above the threshold passes, however large, and a
                // negative b fails every listed case.
                return (b >= 248); 
            case 1:
                return (b >= 242); 
            case 2:
                return (b >= 237); 
            case 3:
                return (b >= 232); 
            case 4:
                return (b >= 227); 
            case 5:
                return (b >= 222); 
            case 6:
                return (b >= 217); 
            case 7:
                return (b >= 212); 
            case 8:
                return (b >= 206); 
            case 9:
                return (b >= 201); 
            case 10:
                return (b >= 196); 
            case 11:
                return (b >= 191); 
            case 12:
                return (b >= 186); 
            case 13:
                return (b >= 181); 
            case 14:
                return (b >= 176); 
            case 15:
                return (b >= 170); 
            case 16:
                return (b >= 165); 
            case 17:
                return (b >= 160); 
            case 18:
                return (b >= 155); 
            case 19:
                return (b >= 150); 
            case 20:
                return (b >= 145); 
            case 21:
                return (b >= 139); 
            case 22:
                return (b >= 134); 
            case 23:
                return (b >= 129); 
            case 24:
                return (b >= 124); 
            case 25:
                return (b >= 119); 
            case 26:
                return (b >= 114); 
            case 27:
                return (b >= 109); 
            case 28:
                return (b >= 103); 
            case 29:
                return (b >= 98); 
            case 30:
                return (b >= 93); 
            case 31:
                return (b >= 88); 
            case 32:
                return (b >= 83); 
            case 33:
                return (b >= 78); 
            case 34:
                return (b >= 73); 
            case 35:
                return (b >= 67); 
            case 36:
                return (b >= 62); 
            case 37:
                return (b >= 57); 
            case 38:
                return (b >= 52); 
            case 39:
                return (b >= 47); 
            case 40:
                return (b >= 42); 
            case 41:
                return (b >= 36); 
            case 42:
                return (b >= 31); 
            case 43:
                return (b >= 26); 
            case 44:
                return (b >= 21); 
            case 45:
                return (b >= 16); 
            case 46:
                return (b >= 11); 
            case 47:
                return (b >= 6); 
            // The listed cases run from 0 to 47 and the default's bound is 48, the first g with no
            // case. So the default is reached only when g is below 0 or above 47.
            default:
                // The default ignores b. Every g of 48 or more passes, even with a negative b, and
                // every negative g fails. Note the jump: at g = 47 b must be at least 6, while at
                // g = 48 nothing is asked of b.
                return (g >= 48); 
        }
    }

    
    /**
     * The table covers g from 0 to 47, like checkR109's, but each threshold is 2 or 3 lower at the
     * same g. For example, g = 0 needs 245 here against 248 there. So every pair that passes
     * checkR109 also passes here.
     */
    private static boolean checkR110(int g, int b) throws Exception {
        switch (g) {
            case 0:
                return (b >= 245); 
            case 1:
                return (b >= 240); 
            case 2:
                return (b >= 235); 
            case 3:
                return (b >= 230); 
            case 4:
                return (b >= 224); 
            case 5:
                return (b >= 219); 
            case 6:
                return (b >= 214); 
            case 7:
                return (b >= 209); 
            case 8:
                return (b >= 204); 
            case 9:
                return (b >= 199); 
            case 10:
                return (b >= 193); 
            case 11:
                return (b >= 188); 
            case 12:
                return (b >= 183); 
            case 13:
                return (b >= 178); 
            case 14:
                return (b >= 173); 
            case 15:
                return (b >= 168); 
            case 16:
                return (b >= 163); 
            case 17:
                return (b >= 157); 
            case 18:
                return (b >= 152); 
            case 19:
                return (b >= 147); 
            case 20:
                return (b >= 142); 
            case 21:
                return (b >= 137); 
            case 22:
                return (b >= 132); 
            case 23:
                return (b >= 127); 
            case 24:
                return (b >= 121); 
            case 25:
                return (b >= 116); 
            case 26:
                return (b >= 111); 
            case 27:
                return (b >= 106); 
            case 28:
                return (b >= 101); 
            case 29:
                return (b >= 96); 
            case 30:
                return (b >= 91); 
            case 31:
                return (b >= 85); 
            case 32:
                return (b >= 80); 
            case 33:
                return (b >= 75); 
            case 34:
                return (b >= 70); 
            case 35:
                return (b >= 65); 
            case 36:
                return (b >= 60); 
            case 37:
                return (b >= 54); 
            case 38:
                return (b >= 49); 
            case 39:
                return (b >= 44); 
            case 40:
                return (b >= 39); 
            case 41:
                return (b >= 34); 
            case 42:
                return (b >= 29); 
            case 43:
                return (b >= 24); 
            case 44:
                return (b >= 18); 
            case 45:
                return (b >= 13); 
            case 46:
                return (b >= 8); 
            case 47:
                // This is the last listed case, needing only b >= 3. Any g from 48 up passes with
                // no check on b.
                return (b >= 3); 
            default:
                // Same cut as checkR109's default: 48 is one past the last case, so above the
                // table everything passes and below 0 nothing does.
                return (g >= 48); 
        }
    }

    
    /**
     * The table ends one case earlier, at g = 46, and the default's bound moves to 47 with it.
     * With each later helper in this file, the thresholds at a given g keep falling. For example,
     * g = 20 needs 145, 142, 139, then 137 across the first four helpers.
     */
    private static boolean checkR111(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 242); 
            case 1:
                return (b >= 237); 
            case 2:
                return (b >= 232); 
            case 3:
                return (b >= 227); 
            case 4:
                return (b >= 222); 
            case 5:
                return (b >= 217); 
            case 6:
                return (b >= 211); 
            case 7:
                return (b >= 206); 
            case 8:
                return (b >= 201); 
            case 9:
                return (b >= 196); 
            case 10:
                return (b >= 191); 
            case 11:
                return (b >= 186); 
            case 12:
                return (b >= 181); 
            case 13:
                return (b >= 175); 
            case 14:
                return (b >= 170); 
            case 15:
                return (b >= 165); 
            case 16:
                return (b >= 160); 
            case 17:
                return (b >= 155); 
            case 18:
                return (b >= 150); 
            case 19:
                return (b >= 145); 
            case 20:
                return (b >= 139); 
            case 21:
                return (b >= 134); 
            case 22:
                return (b >= 129); 
            case 23:
                return (b >= 124); 
            case 24:
                return (b >= 119); 
            case 25:
                return (b >= 114); 
            case 26:
                return (b >= 108); 
            case 27:
                return (b >= 103); 
            case 28:
                return (b >= 98); 
            case 29:
                return (b >= 93); 
            case 30:
                return (b >= 88); 
            case 31:
                return (b >= 83); 
            case 32:
                return (b >= 78); 
            case 33:
                return (b >= 72); 
            case 34:
                return (b >= 67); 
            case 35:
                return (b >= 62); 
            case 36:
                return (b >= 57); 
            case 37:
                return (b >= 52); 
            case 38:
                return (b >= 47); 
            case 39:
                return (b >= 42); 
            case 40:
                return (b >= 36); 
            case 41:
                return (b >= 31); 
            case 42:
                return (b >= 26); 
            case 43:
                return (b >= 21); 
            case 44:
                return (b >= 16); 
            case 45:
                return (b >= 11); 
            case 46:
                // At g = 46 any b of 6 or more passes. One step later, at g = 47, b is not
                // checked.
                return (b >= 6); 
            default:
                // The bound 47 must stay one past the last case. A lower bound would pass values
                // that are also cased, and a higher one would make a gap of g values that never
                // pass.
                return (g >= 47); 
        }
    }

    
    /**
     * The table covers g from 0 to 46 and is cut at 47. Example: g = 22 needs b >= 126, so (22,
     * 126) passes and (22, 125) fails.
     */
    private static boolean checkR112(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 240); 
            case 1:
                return (b >= 235); 
            case 2:
                return (b >= 229); 
            case 3:
                return (b >= 224); 
            case 4:
                return (b >= 219); 
            case 5:
                return (b >= 214); 
            case 6:
                return (b >= 209); 
            case 7:
                return (b >= 204); 
            case 8:
                return (b >= 199); 
            case 9:
                return (b >= 193); 
            case 10:
                return (b >= 188); 
            case 11:
                return (b >= 183); 
            case 12:
                return (b >= 178); 
            case 13:
                return (b >= 173); 
            case 14:
                return (b >= 168); 
            case 15:
                return (b >= 163); 
            case 16:
                return (b >= 157); 
            case 17:
                return (b >= 152); 
            case 18:
                return (b >= 147); 
            case 19:
                return (b >= 142); 
            case 20:
                return (b >= 137); 
            case 21:
                return (b >= 132); 
            case 22:
                return (b >= 126); 
            case 23:
                return (b >= 121); 
            case 24:
                return (b >= 116); 
            case 25:
                return (b >= 111); 
            case 26:
                return (b >= 106); 
            case 27:
                return (b >= 101); 
            case 28:
                return (b >= 96); 
            case 29:
                return (b >= 90); 
            case 30:
                return (b >= 85); 
            case 31:
                return (b >= 80); 
            case 32:
                return (b >= 75); 
            case 33:
                return (b >= 70); 
            case 34:
                return (b >= 65); 
            case 35:
                return (b >= 60); 
            case 36:
                return (b >= 54); 
            case 37:
                return (b >= 49); 
            case 38:
                return (b >= 44); 
            case 39:
                return (b >= 39); 
            case 40:
                return (b >= 34); 
            case 41:
                return (b >= 29); 
            case 42:
                return (b >= 23); 
            case 43:
                return (b >= 18); 
            case 44:
                return (b >= 13); 
            case 45:
                return (b >= 8); 
            case 46:
                return (b >= 3); 
            default:
                // Reached only for g outside 0 to 46. Every g of 47 or more passes whatever b is,
                // and every negative g fails.
                return (g >= 47); 
        }
    }

    
    /**
     * The table shrinks to g from 0 to 45, and the default's bound moves to 46 to match.
     */
    private static boolean checkR113(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 237); 
            case 1:
                return (b >= 232); 
            case 2:
                return (b >= 227); 
            case 3:
                return (b >= 222); 
            case 4:
                return (b >= 217); 
            case 5:
                return (b >= 211); 
            case 6:
                return (b >= 206); 
            case 7:
                return (b >= 201); 
            case 8:
                return (b >= 196); 
            case 9:
                return (b >= 191); 
            case 10:
                return (b >= 186); 
            case 11:
                return (b >= 180); 
            case 12:
                return (b >= 175); 
            case 13:
                return (b >= 170); 
            case 14:
                return (b >= 165); 
            case 15:
                return (b >= 160); 
            case 16:
                return (b >= 155); 
            case 17:
                return (b >= 150); 
            case 18:
                return (b >= 144); 
            case 19:
                return (b >= 139); 
            case 20:
                return (b >= 134); 
            case 21:
                return (b >= 129); 
            case 22:
                return (b >= 124); 
            case 23:
                return (b >= 119); 
            case 24:
                return (b >= 114); 
            case 25:
                return (b >= 108); 
            case 26:
                return (b >= 103); 
            case 27:
                return (b >= 98); 
            case 28:
                return (b >= 93); 
            case 29:
                return (b >= 88); 
            case 30:
                return (b >= 83); 
            case 31:
                return (b >= 77); 
            case 32:
                return (b >= 72); 
            case 33:
                return (b >= 67); 
            case 34:
                return (b >= 62); 
            case 35:
                return (b >= 57); 
            case 36:
                return (b >= 52); 
            case 37:
                return (b >= 47); 
            case 38:
                return (b >= 41); 
            case 39:
                return (b >= 36); 
            case 40:
                return (b >= 31); 
            case 41:
                return (b >= 26); 
            case 42:
                return (b >= 21); 
            case 43:
                return (b >= 16); 
            case 44:
                return (b >= 11); 
            case 45:
                // This is the smallest positive threshold in this table. At g = 46 the default
                // takes over and b is ignored.
                return (b >= 5); 
            default:
                // 46 is one past the last case. Any g at or above it passes outright, and a
                // negative g never passes.
                return (g >= 46); 
        }
    }

    
    /**
     * The table covers g from 0 to 45 and is cut at 46. Each threshold is 2 or 3 below checkR113's
     * at the same g. For example, g = 0 needs 234 against 237.
     */
    private static boolean checkR114(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 234); 
            case 1:
                return (b >= 229); 
            case 2:
                return (b >= 224); 
            case 3:
                return (b >= 219); 
            case 4:
                return (b >= 214); 
            case 5:
                return (b >= 209); 
            case 6:
                return (b >= 204); 
            case 7:
                return (b >= 198); 
            case 8:
                return (b >= 193); 
            case 9:
                return (b >= 188); 
            case 10:
                return (b >= 183); 
            case 11:
                return (b >= 178); 
            case 12:
                return (b >= 173); 
            case 13:
                return (b >= 168); 
            case 14:
                return (b >= 162); 
            case 15:
                return (b >= 157); 
            case 16:
                return (b >= 152); 
            case 17:
                return (b >= 147); 
            case 18:
                return (b >= 142); 
            case 19:
                return (b >= 137); 
            case 20:
                return (b >= 132); 
            case 21:
                return (b >= 126); 
            case 22:
                return (b >= 121); 
            case 23:
                return (b >= 116); 
            case 24:
                return (b >= 111); 
            case 25:
                return (b >= 106); 
            case 26:
                return (b >= 101); 
            case 27:
                return (b >= 95); 
            case 28:
                return (b >= 90); 
            case 29:
                return (b >= 85); 
            case 30:
                return (b >= 80); 
            case 31:
                return (b >= 75); 
            case 32:
                return (b >= 70); 
            case 33:
                return (b >= 65); 
            case 34:
                return (b >= 59); 
            case 35:
                return (b >= 54); 
            case 36:
                return (b >= 49); 
            case 37:
                return (b >= 44); 
            case 38:
                return (b >= 39); 
            case 39:
                return (b >= 34); 
            case 40:
                return (b >= 29); 
            case 41:
                return (b >= 23); 
            case 42:
                return (b >= 18); 
            case 43:
                return (b >= 13); 
            case 44:
                return (b >= 8); 
            case 45:
                return (b >= 3); 
            default:
                // Reached only for g below 0 or above 45. The result then depends on g alone.
                return (g >= 46); 
        }
    }

    
    /**
     * The table shrinks to g from 0 to 44 and the cut moves to 45. Example: g = 30 needs b >= 77,
     * so (30, 77) passes and (30, 76) fails.
     */
    private static boolean checkR115(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 232); 
            case 1:
                return (b >= 227); 
            case 2:
                return (b >= 222); 
            case 3:
                return (b >= 216); 
            case 4:
                return (b >= 211); 
            case 5:
                return (b >= 206); 
            case 6:
                return (b >= 201); 
            case 7:
                return (b >= 196); 
            case 8:
                return (b >= 191); 
            case 9:
                return (b >= 186); 
            case 10:
                return (b >= 180); 
            case 11:
                return (b >= 175); 
            case 12:
                return (b >= 170); 
            case 13:
                return (b >= 165); 
            case 14:
                return (b >= 160); 
            case 15:
                return (b >= 155); 
            case 16:
                return (b >= 149); 
            case 17:
                return (b >= 144); 
            case 18:
                return (b >= 139); 
            case 19:
                return (b >= 134); 
            case 20:
                return (b >= 129); 
            case 21:
                return (b >= 124); 
            case 22:
                return (b >= 119); 
            case 23:
                return (b >= 113); 
            case 24:
                return (b >= 108); 
            case 25:
                return (b >= 103); 
            case 26:
                return (b >= 98); 
            case 27:
                return (b >= 93); 
            case 28:
                return (b >= 88); 
            case 29:
                return (b >= 83); 
            case 30:
                return (b >= 77); 
            case 31:
                return (b >= 72); 
            case 32:
                return (b >= 67); 
            case 33:
                return (b >= 62); 
            case 34:
                return (b >= 57); 
            case 35:
                return (b >= 52); 
            case 36:
                return (b >= 47); 
            case 37:
                return (b >= 41); 
            case 38:
                return (b >= 36); 
            case 39:
                return (b >= 31); 
            case 40:
                return (b >= 26); 
            case 41:
                return (b >= 21); 
            case 42:
                return (b >= 16); 
            case 43:
                return (b >= 10); 
            case 44:
                return (b >= 5); 
            default:
                // 45 is one past the last case. Every larger g passes without looking at b, and
                // every negative g fails.
                return (g >= 45); 
        }
    }

    
    /**
     * The table covers g from 0 to 44 and is cut at 45. Each threshold sits 2 or 3 below
     * checkR115's at the same g. For example, g = 44 needs 3 here against 5 there.
     */
    private static boolean checkR116(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 229); 
            case 1:
                return (b >= 224); 
            case 2:
                return (b >= 219); 
            case 3:
                return (b >= 214); 
            case 4:
                return (b >= 209); 
            case 5:
                return (b >= 204); 
            case 6:
                return (b >= 198); 
            case 7:
                return (b >= 193); 
            case 8:
                return (b >= 188); 
            case 9:
                return (b >= 183); 
            case 10:
                return (b >= 178); 
            case 11:
                return (b >= 173); 
            case 12:
                return (b >= 167); 
            case 13:
                return (b >= 162); 
            case 14:
                return (b >= 157); 
            case 15:
                return (b >= 152); 
            case 16:
                return (b >= 147); 
            case 17:
                return (b >= 142); 
            case 18:
                return (b >= 137); 
            case 19:
                return (b >= 131); 
            case 20:
                return (b >= 126); 
            case 21:
                return (b >= 121); 
            case 22:
                return (b >= 116); 
            case 23:
                return (b >= 111); 
            case 24:
                return (b >= 106); 
            case 25:
                return (b >= 101); 
            case 26:
                return (b >= 95); 
            case 27:
                return (b >= 90); 
            case 28:
                return (b >= 85); 
            case 29:
                return (b >= 80); 
            case 30:
                return (b >= 75); 
            case 31:
                return (b >= 70); 
            case 32:
                return (b >= 64); 
            case 33:
                return (b >= 59); 
            case 34:
                return (b >= 54); 
            case 35:
                return (b >= 49); 
            case 36:
                return (b >= 44); 
            case 37:
                return (b >= 39); 
            case 38:
                return (b >= 34); 
            case 39:
                return (b >= 28); 
            case 40:
                return (b >= 23); 
            case 41:
                return (b >= 18); 
            case 42:
                return (b >= 13); 
            case 43:
                return (b >= 8); 
            case 44:
                return (b >= 3); 
            default:
                // Reached only for g outside 0 to 44. The test is on g alone, so b has no effect
                // here.
                return (g >= 45); 
        }
    }

    
    /**
     * The table shrinks to g from 0 to 43 and the cut moves to 44. Example: g = 1 needs b >= 221,
     * a step of 6 from the 227 at g = 0.
     */
    private static boolean checkR117(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 227); 
            case 1:
                return (b >= 221); 
            case 2:
                return (b >= 216); 
            case 3:
                return (b >= 211); 
            case 4:
                return (b >= 206); 
            case 5:
                return (b >= 201); 
            case 6:
                return (b >= 196); 
            case 7:
                return (b >= 191); 
            case 8:
                return (b >= 185); 
            case 9:
                return (b >= 180); 
            case 10:
                return (b >= 175); 
            case 11:
                return (b >= 170); 
            case 12:
                return (b >= 165); 
            case 13:
                return (b >= 160); 
            case 14:
                return (b >= 155); 
            case 15:
                return (b >= 149); 
            case 16:
                return (b >= 144); 
            case 17:
                return (b >= 139); 
            case 18:
                return (b >= 134); 
            case 19:
                return (b >= 129); 
            case 20:
                return (b >= 124); 
            case 21:
                return (b >= 118); 
            case 22:
                return (b >= 113); 
            case 23:
                return (b >= 108); 
            case 24:
                return (b >= 103); 
            case 25:
                return (b >= 98); 
            case 26:
                return (b >= 93); 
            case 27:
                return (b >= 88); 
            case 28:
                return (b >= 82); 
            case 29:
                return (b >= 77); 
            case 30:
                return (b >= 72); 
            case 31:
                return (b >= 67); 
            case 32:
                return (b >= 62); 
            case 33:
                return (b >= 57); 
            case 34:
                return (b >= 52); 
            case 35:
                return (b >= 46); 
            case 36:
                return (b >= 41); 
            case 37:
                return (b >= 36); 
            case 38:
                return (b >= 31); 
            case 39:
                return (b >= 26); 
            case 40:
                return (b >= 21); 
            case 41:
                return (b >= 16); 
            case 42:
                return (b >= 10); 
            case 43:
                return (b >= 5); 
            default:
                // 44 is one past the last case. From there up, every g passes, and below 0 every g
                // fails, whatever b is.
                return (g >= 44); 
        }
    }

    
    /**
     * The table covers g from 0 to 43 and is cut at 44. Each threshold is 2 or 3 below checkR117's
     * at the same g. For example, g = 0 needs 224 against 227.
     */
    private static boolean checkR118(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 224); 
            case 1:
                return (b >= 219); 
            case 2:
                return (b >= 214); 
            case 3:
                return (b >= 209); 
            case 4:
                return (b >= 203); 
            case 5:
                return (b >= 198); 
            case 6:
                return (b >= 193); 
            case 7:
                return (b >= 188); 
            case 8:
                return (b >= 183); 
            case 9:
                return (b >= 178); 
            case 10:
                return (b >= 173); 
            case 11:
                return (b >= 167); 
            case 12:
                return (b >= 162); 
            case 13:
                return (b >= 157); 
            case 14:
                return (b >= 152); 
            case 15:
                return (b >= 147); 
            case 16:
                return (b >= 142); 
            case 17:
                return (b >= 136); 
            case 18:
                return (b >= 131); 
            case 19:
                return (b >= 126); 
            case 20:
                return (b >= 121); 
            case 21:
                return (b >= 116); 
            case 22:
                return (b >= 111); 
            case 23:
                return (b >= 106); 
            case 24:
                return (b >= 100); 
            case 25:
                return (b >= 95); 
            case 26:
                return (b >= 90); 
            case 27:
                return (b >= 85); 
            case 28:
                return (b >= 80); 
            case 29:
                return (b >= 75); 
            case 30:
                return (b >= 70); 
            case 31:
                return (b >= 64); 
            case 32:
                return (b >= 59); 
            case 33:
                return (b >= 54); 
            case 34:
                return (b >= 49); 
            case 35:
                return (b >= 44); 
            case 36:
                return (b >= 39); 
            case 37:
                return (b >= 33); 
            case 38:
                return (b >= 28); 
            case 39:
                return (b >= 23); 
            case 40:
                return (b >= 18); 
            case 41:
                return (b >= 13); 
            case 42:
                return (b >= 8); 
            case 43:
                // This is the last listed case. One step further, at g = 44, b is not checked.
                return (b >= 3); 
            default:
                // Reached only for g below 0 or above 43. The result then depends on g alone.
                return (g >= 44); 
        }
    }

    
    /**
     * This table is the shortest, covering g from 0 to 42 and cut at 43. It also has the lowest
     * threshold at each g of any helper in this file. For example, g = 40 needs 15, where
     * checkR109 needs 42.
     */
    private static boolean checkR119(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 221); 
            case 1:
                return (b >= 216); 
            case 2:
                return (b >= 211); 
            case 3:
                return (b >= 206); 
            case 4:
                return (b >= 201); 
            case 5:
                return (b >= 196); 
            case 6:
                return (b >= 190); 
            case 7:
                return (b >= 185); 
            case 8:
                return (b >= 180); 
            case 9:
                return (b >= 175); 
            case 10:
                return (b >= 170); 
            case 11:
                return (b >= 165); 
            case 12:
                return (b >= 160); 
            case 13:
                return (b >= 154); 
            case 14:
                return (b >= 149); 
            case 15:
                return (b >= 144); 
            case 16:
                return (b >= 139); 
            case 17:
                return (b >= 134); 
            case 18:
                return (b >= 129); 
            case 19:
                return (b >= 124); 
            case 20:
                return (b >= 118); 
            case 21:
                return (b >= 113); 
            case 22:
                return (b >= 108); 
            case 23:
                return (b >= 103); 
            case 24:
                return (b >= 98); 
            case 25:
                return (b >= 93); 
            case 26:
                return (b >= 88); 
            case 27:
                return (b >= 82); 
            case 28:
                return (b >= 77); 
            case 29:
                return (b >= 72); 
            case 30:
                return (b >= 67); 
            case 31:
                return (b >= 62); 
            case 32:
                return (b >= 57); 
            case 33:
                return (b >= 51); 
            case 34:
                return (b >= 46); 
            case 35:
                return (b >= 41); 
            case 36:
                return (b >= 36); 
            case 37:
                return (b >= 31); 
            case 38:
                return (b >= 26); 
            case 39:
                return (b >= 21); 
            case 40:
                return (b >= 15); 
            case 41:
                return (b >= 10); 
            case 42:
                // At g = 42 any b of 5 or more passes. From g = 43 up, b is no longer tested.
                return (b >= 5); 
            default:
                // 43 is one past the last case. Every larger g passes outright, and every negative
                // g fails. Keep the bound tied to the last case if the table grows or shrinks.
                return (g >= 43); 
        }
    }

    /**
     * Returns true when blue is at least the threshold listed for this green. For example, green
     * 10 needs blue >= 133, so (10, 133) is true and (10, 132) is false. Thresholds fall by 5 or 6
     * for each step up in green, from 185 at green 0 to 4 at green 35. Because of that, raising
     * green or blue never turns a true result into false. Nothing in the body throws, but the
     * declared checked exception still forces every caller to catch or declare it.
     */
    private static boolean checkR133(int green, int blue) throws Exception {
        boolean result;

        // Blue has no range check. Blue 185 or more passes every case of this table, and a
        // negative blue fails every case. Case order does not matter, because each green matches
        // exactly one label.
        switch (green) {
            case 0:
                result = blue >= 185;
                break;
            case 1:
                result = blue >= 180;
                break;
            case 2:
                result = blue >= 174;
                break;
            case 3:
                result = blue >= 169;
                break;
            case 4:
                result = blue >= 164;
                break;
            case 5:
                result = blue >= 159;
                break;
            case 6:
                result = blue >= 154;
                break;
            case 7:
                result = blue >= 149;
                break;
            case 8:
                result = blue >= 143;
                break;
            case 9:
                result = blue >= 138;
                break;
            case 10:
                result = blue >= 133;
                break;
            case 11:
                result = blue >= 128;
                break;
            case 12:
                result = blue >= 123;
                break;
            case 13:
                result = blue >= 118;
                break;
            case 14:
                result = blue >= 113;
                break;
            case 15:
                result = blue >= 107;
                break;
            case 16:
                result = blue >= 102;
                break;
            case 17:
                result = blue >= 97;
                break;
            case 18:
                result = blue >= 92;
                break;
            case 19:
                result = blue >= 87;
                break;
            case 20:
                result = blue >= 82;
                break;
            case 21:
                result = blue >= 77;
                break;
            case 22:
                result = blue >= 71;
                break;
            case 23:
                result = blue >= 66;
                break;
            case 24:
                result = blue >= 61;
                break;
            case 25:
                result = blue >= 56;
                break;
            case 26:
                result = blue >= 51;
                break;
            case 27:
                result = blue >= 46;
                break;
            case 28:
                result = blue >= 40;
                break;
            case 29:
                result = blue >= 35;
                break;
            case 30:
                result = blue >= 30;
                break;
            case 31:
                result = blue >= 25;
                break;
            case 32:
                result = blue >= 20;
                break;
            case 33:
                result = blue >= 15;
                break;
            case 34:
                result = blue >= 10;
                break;
            case 35:
                result = blue >= 4;
                break;
            // Every green outside 0..35 lands here. Green 36 and above is accepted without reading
            // blue, so (40, -5) returns true. Any negative green returns false. The bound must
            // stay one past the last case. If case 35 were removed and this bound left at 36,
            // green 35 would be rejected for every blue.
            default:
                result = green >= 36;
                break;
        }

        return result;
    }

    /**
     * Same rule with a lower table, running from 182 at green 0 to 2 at green 35. At the same
     * green each threshold is 2 or 3 below the one in checkR133. For example, (10, 131) is true
     * and (10, 130) is false.
     */
    private static boolean checkR134(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 182;
                break;
            case 1:
                result = blue >= 177;
                break;
            case 2:
                result = blue >= 172;
                break;
            case 3:
                result = blue >= 167;
                break;
            case 4:
                result = blue >= 161;
                break;
            case 5:
                result = blue >= 156;
                break;
            case 6:
                result = blue >= 151;
                break;
            case 7:
                result = blue >= 146;
                break;
            case 8:
                result = blue >= 141;
                break;
            case 9:
                result = blue >= 136;
                break;
            case 10:
                result = blue >= 131;
                break;
            case 11:
                result = blue >= 125;
                break;
            case 12:
                result = blue >= 120;
                break;
            case 13:
                result = blue >= 115;
                break;
            case 14:
                result = blue >= 110;
                break;
            case 15:
                result = blue >= 105;
                break;
            case 16:
                result = blue >= 100;
                break;
            case 17:
                result = blue >= 95;
                break;
            case 18:
                result = blue >= 89;
                break;
            case 19:
                result = blue >= 84;
                break;
            case 20:
                result = blue >= 79;
                break;
            case 21:
                result = blue >= 74;
                break;
            case 22:
                result = blue >= 69;
                break;
            case 23:
                result = blue >= 64;
                break;
            case 24:
                result = blue >= 58;
                break;
            case 25:
                result = blue >= 53;
                break;
            case 26:
                result = blue >= 48;
                break;
            case 27:
                result = blue >= 43;
                break;
            case 28:
                result = blue >= 38;
                break;
            case 29:
                result = blue >= 33;
                break;
            case 30:
                result = blue >= 28;
                break;
            case 31:
                result = blue >= 22;
                break;
            case 32:
                result = blue >= 17;
                break;
            case 33:
                result = blue >= 12;
                break;
            case 34:
                result = blue >= 7;
                break;
            case 35:
                result = blue >= 2;
                break;
            // Green 36 and above is accepted for any blue, and negative green is rejected. The
            // bound matches checkR133 because this table also ends at case 35.
            default:
                result = green >= 36;
                break;
        }

        return result;
    }

    /**
     * This table ends one row earlier, at green 34 with threshold 4, so green 35 is already
     * accepted for any blue. Green 0 needs blue 179. For example, (20, 76) is true and (20, 75) is
     * false.
     */
    private static boolean checkR135(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 179;
                break;
            case 1:
                result = blue >= 174;
                break;
            case 2:
                result = blue >= 169;
                break;
            case 3:
                result = blue >= 164;
                break;
            case 4:
                result = blue >= 159;
                break;
            case 5:
                result = blue >= 154;
                break;
            case 6:
                result = blue >= 149;
                break;
            case 7:
                result = blue >= 143;
                break;
            case 8:
                result = blue >= 138;
                break;
            case 9:
                result = blue >= 133;
                break;
            case 10:
                result = blue >= 128;
                break;
            case 11:
                result = blue >= 123;
                break;
            case 12:
                result = blue >= 118;
                break;
            case 13:
                result = blue >= 112;
                break;
            case 14:
                result = blue >= 107;
                break;
            case 15:
                result = blue >= 102;
                break;
            case 16:
                result = blue >= 97;
                break;
            case 17:
                result = blue >= 92;
                break;
            case 18:
                result = blue >= 87;
                break;
            case 19:
                result = blue >= 82;
                break;
            case 20:
                result = blue >= 76;
                break;
            case 21:
                result = blue >= 71;
                break;
            case 22:
                result = blue >= 66;
                break;
            case 23:
                result = blue >= 61;
                break;
            case 24:
                result = blue >= 56;
                break;
            case 25:
                result = blue >= 51;
                break;
            case 26:
                result = blue >= 46;
                break;
            case 27:
                result = blue >= 40;
                break;
            case 28:
                result = blue >= 35;
                break;
            case 29:
                result = blue >= 30;
                break;
            case 30:
                result = blue >= 25;
                break;
            case 31:
                result = blue >= 20;
                break;
            case 32:
                result = blue >= 15;
                break;
            case 33:
                result = blue >= 9;
                break;
            case 34:
                result = blue >= 4;
                break;
            // The bound here is 35, one past the last case. From green 35 upward blue is ignored,
            // and any negative green returns false.
            default:
                result = green >= 35;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 177 at green 0 to 2 at green 34, falling by 5 or 6 per step. For
     * example, (16, 94) is true and (16, 93) is false.
     */
    private static boolean checkR136(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 177;
                break;
            case 1:
                result = blue >= 172;
                break;
            case 2:
                result = blue >= 166;
                break;
            case 3:
                result = blue >= 161;
                break;
            case 4:
                result = blue >= 156;
                break;
            case 5:
                result = blue >= 151;
                break;
            case 6:
                result = blue >= 146;
                break;
            case 7:
                result = blue >= 141;
                break;
            case 8:
                result = blue >= 136;
                break;
            case 9:
                result = blue >= 130;
                break;
            case 10:
                result = blue >= 125;
                break;
            case 11:
                result = blue >= 120;
                break;
            case 12:
                result = blue >= 115;
                break;
            case 13:
                result = blue >= 110;
                break;
            case 14:
                result = blue >= 105;
                break;
            case 15:
                result = blue >= 100;
                break;
            case 16:
                result = blue >= 94;
                break;
            case 17:
                result = blue >= 89;
                break;
            case 18:
                result = blue >= 84;
                break;
            case 19:
                result = blue >= 79;
                break;
            case 20:
                result = blue >= 74;
                break;
            case 21:
                result = blue >= 69;
                break;
            case 22:
                result = blue >= 64;
                break;
            case 23:
                result = blue >= 58;
                break;
            case 24:
                result = blue >= 53;
                break;
            case 25:
                result = blue >= 48;
                break;
            case 26:
                result = blue >= 43;
                break;
            case 27:
                result = blue >= 38;
                break;
            case 28:
                result = blue >= 33;
                break;
            case 29:
                result = blue >= 27;
                break;
            case 30:
                result = blue >= 22;
                break;
            case 31:
                result = blue >= 17;
                break;
            case 32:
                result = blue >= 12;
                break;
            case 33:
                result = blue >= 7;
                break;
            case 34:
                result = blue >= 2;
                break;
            // Green 35 and above is accepted for any blue, and negative green is rejected. This
            // must stay one past the last case, green 34.
            default:
                result = green >= 35;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 33 with threshold 4. Green 0 needs blue 174. For example, (18, 81)
     * is true and (18, 80) is false.
     */
    private static boolean checkR137(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 174;
                break;
            case 1:
                result = blue >= 169;
                break;
            case 2:
                result = blue >= 164;
                break;
            case 3:
                result = blue >= 159;
                break;
            case 4:
                result = blue >= 154;
                break;
            case 5:
                result = blue >= 148;
                break;
            case 6:
                result = blue >= 143;
                break;
            case 7:
                result = blue >= 138;
                break;
            case 8:
                result = blue >= 133;
                break;
            case 9:
                result = blue >= 128;
                break;
            case 10:
                result = blue >= 123;
                break;
            case 11:
                result = blue >= 118;
                break;
            case 12:
                result = blue >= 112;
                break;
            case 13:
                result = blue >= 107;
                break;
            case 14:
                result = blue >= 102;
                break;
            case 15:
                result = blue >= 97;
                break;
            case 16:
                result = blue >= 92;
                break;
            case 17:
                result = blue >= 87;
                break;
            case 18:
                result = blue >= 81;
                break;
            case 19:
                result = blue >= 76;
                break;
            case 20:
                result = blue >= 71;
                break;
            case 21:
                result = blue >= 66;
                break;
            case 22:
                result = blue >= 61;
                break;
            case 23:
                result = blue >= 56;
                break;
            case 24:
                result = blue >= 51;
                break;
            case 25:
                result = blue >= 45;
                break;
            case 26:
                result = blue >= 40;
                break;
            case 27:
                result = blue >= 35;
                break;
            case 28:
                result = blue >= 30;
                break;
            case 29:
                result = blue >= 25;
                break;
            case 30:
                result = blue >= 20;
                break;
            case 31:
                result = blue >= 15;
                break;
            case 32:
                result = blue >= 9;
                break;
            case 33:
                result = blue >= 4;
                break;
            // Green 34 and above is accepted regardless of blue, and negative green is rejected.
            default:
                result = green >= 34;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 172 at green 0 to 2 at green 33. For example, (14, 99) is true and (14,
     * 98) is false.
     */
    private static boolean checkR138(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 172;
                break;
            case 1:
                result = blue >= 166;
                break;
            case 2:
                result = blue >= 161;
                break;
            case 3:
                result = blue >= 156;
                break;
            case 4:
                result = blue >= 151;
                break;
            case 5:
                result = blue >= 146;
                break;
            case 6:
                result = blue >= 141;
                break;
            case 7:
                result = blue >= 136;
                break;
            case 8:
                result = blue >= 130;
                break;
            case 9:
                result = blue >= 125;
                break;
            case 10:
                result = blue >= 120;
                break;
            case 11:
                result = blue >= 115;
                break;
            case 12:
                result = blue >= 110;
                break;
            case 13:
                result = blue >= 105;
                break;
            case 14:
                result = blue >= 99;
                break;
            case 15:
                result = blue >= 94;
                break;
            case 16:
                result = blue >= 89;
                break;
            case 17:
                result = blue >= 84;
                break;
            case 18:
                result = blue >= 79;
                break;
            case 19:
                result = blue >= 74;
                break;
            case 20:
                result = blue >= 69;
                break;
            case 21:
                result = blue >= 63;
                break;
            case 22:
                result = blue >= 58;
                break;
            case 23:
                result = blue >= 53;
                break;
            case 24:
                result = blue >= 48;
                break;
            case 25:
                result = blue >= 43;
                break;
            case 26:
                result = blue >= 38;
                break;
            case 27:
                result = blue >= 33;
                break;
            case 28:
                result = blue >= 27;
                break;
            case 29:
                result = blue >= 22;
                break;
            case 30:
                result = blue >= 17;
                break;
            case 31:
                result = blue >= 12;
                break;
            case 32:
                result = blue >= 7;
                break;
            case 33:
                result = blue >= 2;
                break;
            // Green 34 and above is accepted regardless of blue. This stays one past the last
            // case, green 33.
            default:
                result = green >= 34;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 32 with threshold 4. Green 0 needs blue 169. For example, (23, 50)
     * is true and (23, 49) is false.
     */
    private static boolean checkR139(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 169;
                break;
            case 1:
                result = blue >= 164;
                break;
            case 2:
                result = blue >= 159;
                break;
            case 3:
                result = blue >= 153;
                break;
            case 4:
                result = blue >= 148;
                break;
            case 5:
                result = blue >= 143;
                break;
            case 6:
                result = blue >= 138;
                break;
            case 7:
                result = blue >= 133;
                break;
            case 8:
                result = blue >= 128;
                break;
            case 9:
                result = blue >= 123;
                break;
            case 10:
                result = blue >= 117;
                break;
            case 11:
                result = blue >= 112;
                break;
            case 12:
                result = blue >= 107;
                break;
            case 13:
                result = blue >= 102;
                break;
            case 14:
                result = blue >= 97;
                break;
            case 15:
                result = blue >= 92;
                break;
            case 16:
                result = blue >= 87;
                break;
            case 17:
                result = blue >= 81;
                break;
            case 18:
                result = blue >= 76;
                break;
            case 19:
                result = blue >= 71;
                break;
            case 20:
                result = blue >= 66;
                break;
            case 21:
                result = blue >= 61;
                break;
            case 22:
                result = blue >= 56;
                break;
            case 23:
                result = blue >= 50;
                break;
            case 24:
                result = blue >= 45;
                break;
            case 25:
                result = blue >= 40;
                break;
            case 26:
                result = blue >= 35;
                break;
            case 27:
                result = blue >= 30;
                break;
            case 28:
                result = blue >= 25;
                break;
            case 29:
                result = blue >= 20;
                break;
            case 30:
                result = blue >= 14;
                break;
            case 31:
                result = blue >= 9;
                break;
            case 32:
                result = blue >= 4;
                break;
            // Green 33 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 33;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 166 at green 0 to 2 at green 32. For example, (6, 135) is true and (6,
     * 134) is false.
     */
    private static boolean checkR140(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 166;
                break;
            case 1:
                result = blue >= 161;
                break;
            case 2:
                result = blue >= 156;
                break;
            case 3:
                result = blue >= 151;
                break;
            case 4:
                result = blue >= 146;
                break;
            case 5:
                result = blue >= 141;
                break;
            case 6:
                result = blue >= 135;
                break;
            case 7:
                result = blue >= 130;
                break;
            case 8:
                result = blue >= 125;
                break;
            case 9:
                result = blue >= 120;
                break;
            case 10:
                result = blue >= 115;
                break;
            case 11:
                result = blue >= 110;
                break;
            case 12:
                result = blue >= 105;
                break;
            case 13:
                result = blue >= 99;
                break;
            case 14:
                result = blue >= 94;
                break;
            case 15:
                result = blue >= 89;
                break;
            case 16:
                result = blue >= 84;
                break;
            case 17:
                result = blue >= 79;
                break;
            case 18:
                result = blue >= 74;
                break;
            case 19:
                result = blue >= 68;
                break;
            case 20:
                result = blue >= 63;
                break;
            case 21:
                result = blue >= 58;
                break;
            case 22:
                result = blue >= 53;
                break;
            case 23:
                result = blue >= 48;
                break;
            case 24:
                result = blue >= 43;
                break;
            case 25:
                result = blue >= 38;
                break;
            case 26:
                result = blue >= 32;
                break;
            case 27:
                result = blue >= 27;
                break;
            case 28:
                result = blue >= 22;
                break;
            case 29:
                result = blue >= 17;
                break;
            case 30:
                result = blue >= 12;
                break;
            case 31:
                result = blue >= 7;
                break;
            case 32:
                result = blue >= 2;
                break;
            // Green 33 and above is accepted regardless of blue. This stays one past the last
            // case, green 32.
            default:
                result = green >= 33;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 31 with threshold 4. Green 0 needs blue 164. For example, (15, 86)
     * is true and (15, 85) is false.
     */
    private static boolean checkR141(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 164;
                break;
            case 1:
                result = blue >= 159;
                break;
            case 2:
                result = blue >= 153;
                break;
            case 3:
                result = blue >= 148;
                break;
            case 4:
                result = blue >= 143;
                break;
            case 5:
                result = blue >= 138;
                break;
            case 6:
                result = blue >= 133;
                break;
            case 7:
                result = blue >= 128;
                break;
            case 8:
                result = blue >= 122;
                break;
            case 9:
                result = blue >= 117;
                break;
            case 10:
                result = blue >= 112;
                break;
            case 11:
                result = blue >= 107;
                break;
            case 12:
                result = blue >= 102;
                break;
            case 13:
                result = blue >= 97;
                break;
            case 14:
                result = blue >= 92;
                break;
            case 15:
                result = blue >= 86;
                break;
            case 16:
                result = blue >= 81;
                break;
            case 17:
                result = blue >= 76;
                break;
            case 18:
                result = blue >= 71;
                break;
            case 19:
                result = blue >= 66;
                break;
            case 20:
                result = blue >= 61;
                break;
            case 21:
                result = blue >= 56;
                break;
            case 22:
                result = blue >= 50;
                break;
            case 23:
                result = blue >= 45;
                break;
            case 24:
                result = blue >= 40;
                break;
            case 25:
                result = blue >= 35;
                break;
            case 26:
                result = blue >= 30;
                break;
            case 27:
                result = blue >= 25;
                break;
            case 28:
                result = blue >= 20;
                break;
            case 29:
                result = blue >= 14;
                break;
            case 30:
                result = blue >= 9;
                break;
            case 31:
                result = blue >= 4;
                break;
            // Green 32 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 32;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 161 at green 0 to 1 at green 31. So blue 0 is rejected at green 31 but
     * accepted at green 32 through the default branch. For example, (24, 37) is true and (24, 36)
     * is false.
     */
    private static boolean checkR142(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 161;
                break;
            case 1:
                result = blue >= 156;
                break;
            case 2:
                result = blue >= 151;
                break;
            case 3:
                result = blue >= 146;
                break;
            case 4:
                result = blue >= 140;
                break;
            case 5:
                result = blue >= 135;
                break;
            case 6:
                result = blue >= 130;
                break;
            case 7:
                result = blue >= 125;
                break;
            case 8:
                result = blue >= 120;
                break;
            case 9:
                result = blue >= 115;
                break;
            case 10:
                result = blue >= 110;
                break;
            case 11:
                result = blue >= 104;
                break;
            case 12:
                result = blue >= 99;
                break;
            case 13:
                result = blue >= 94;
                break;
            case 14:
                result = blue >= 89;
                break;
            case 15:
                result = blue >= 84;
                break;
            case 16:
                result = blue >= 79;
                break;
            case 17:
                result = blue >= 74;
                break;
            case 18:
                result = blue >= 68;
                break;
            case 19:
                result = blue >= 63;
                break;
            case 20:
                result = blue >= 58;
                break;
            case 21:
                result = blue >= 53;
                break;
            case 22:
                result = blue >= 48;
                break;
            case 23:
                result = blue >= 43;
                break;
            case 24:
                result = blue >= 37;
                break;
            case 25:
                result = blue >= 32;
                break;
            case 26:
                result = blue >= 27;
                break;
            case 27:
                result = blue >= 22;
                break;
            case 28:
                result = blue >= 17;
                break;
            case 29:
                result = blue >= 12;
                break;
            case 30:
                result = blue >= 7;
                break;
            case 31:
                result = blue >= 1;
                break;
            // Green 32 and above is accepted regardless of blue. This stays one past the last
            // case, green 31.
            default:
                result = green >= 32;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 30 with threshold 4. Green 0 needs blue 158. For example, (27, 19)
     * is true and (27, 18) is false.
     */
    private static boolean checkR143(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 158;
                break;
            case 1:
                result = blue >= 153;
                break;
            case 2:
                result = blue >= 148;
                break;
            case 3:
                result = blue >= 143;
                break;
            case 4:
                result = blue >= 138;
                break;
            case 5:
                result = blue >= 133;
                break;
            case 6:
                result = blue >= 128;
                break;
            case 7:
                result = blue >= 122;
                break;
            case 8:
                result = blue >= 117;
                break;
            case 9:
                result = blue >= 112;
                break;
            case 10:
                result = blue >= 107;
                break;
            case 11:
                result = blue >= 102;
                break;
            case 12:
                result = blue >= 97;
                break;
            case 13:
                result = blue >= 91;
                break;
            case 14:
                result = blue >= 86;
                break;
            case 15:
                result = blue >= 81;
                break;
            case 16:
                result = blue >= 76;
                break;
            case 17:
                result = blue >= 71;
                break;
            case 18:
                result = blue >= 66;
                break;
            case 19:
                result = blue >= 61;
                break;
            case 20:
                result = blue >= 55;
                break;
            case 21:
                result = blue >= 50;
                break;
            case 22:
                result = blue >= 45;
                break;
            case 23:
                result = blue >= 40;
                break;
            case 24:
                result = blue >= 35;
                break;
            case 25:
                result = blue >= 30;
                break;
            case 26:
                result = blue >= 25;
                break;
            case 27:
                result = blue >= 19;
                break;
            case 28:
                result = blue >= 14;
                break;
            case 29:
                result = blue >= 9;
                break;
            case 30:
                result = blue >= 4;
                break;
            // Green 31 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 31;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 156 at green 0 to 1 at green 30. Blue 0 is rejected at green 30 and
     * accepted from green 31 on. For example, (9, 109) is true and (9, 108) is false.
     */
    private static boolean checkR144(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 156;
                break;
            case 1:
                result = blue >= 151;
                break;
            case 2:
                result = blue >= 146;
                break;
            case 3:
                result = blue >= 140;
                break;
            case 4:
                result = blue >= 135;
                break;
            case 5:
                result = blue >= 130;
                break;
            case 6:
                result = blue >= 125;
                break;
            case 7:
                result = blue >= 120;
                break;
            case 8:
                result = blue >= 115;
                break;
            case 9:
                result = blue >= 109;
                break;
            case 10:
                result = blue >= 104;
                break;
            case 11:
                result = blue >= 99;
                break;
            case 12:
                result = blue >= 94;
                break;
            case 13:
                result = blue >= 89;
                break;
            case 14:
                result = blue >= 84;
                break;
            case 15:
                result = blue >= 79;
                break;
            case 16:
                result = blue >= 73;
                break;
            case 17:
                result = blue >= 68;
                break;
            case 18:
                result = blue >= 63;
                break;
            case 19:
                result = blue >= 58;
                break;
            case 20:
                result = blue >= 53;
                break;
            case 21:
                result = blue >= 48;
                break;
            case 22:
                result = blue >= 43;
                break;
            case 23:
                result = blue >= 37;
                break;
            case 24:
                result = blue >= 32;
                break;
            case 25:
                result = blue >= 27;
                break;
            case 26:
                result = blue >= 22;
                break;
            case 27:
                result = blue >= 17;
                break;
            case 28:
                result = blue >= 12;
                break;
            case 29:
                result = blue >= 6;
                break;
            case 30:
                result = blue >= 1;
                break;
            // Green 31 and above is accepted regardless of blue. This stays one past the last
            // case, green 30.
            default:
                result = green >= 31;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 29 with threshold 4. Green 0 needs blue 153. For example, (25, 24)
     * is true and (25, 23) is false.
     */
    private static boolean checkR145(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 153;
                break;
            case 1:
                result = blue >= 148;
                break;
            case 2:
                result = blue >= 143;
                break;
            case 3:
                result = blue >= 138;
                break;
            case 4:
                result = blue >= 133;
                break;
            case 5:
                result = blue >= 127;
                break;
            case 6:
                result = blue >= 122;
                break;
            case 7:
                result = blue >= 117;
                break;
            case 8:
                result = blue >= 112;
                break;
            case 9:
                result = blue >= 107;
                break;
            case 10:
                result = blue >= 102;
                break;
            case 11:
                result = blue >= 97;
                break;
            case 12:
                result = blue >= 91;
                break;
            case 13:
                result = blue >= 86;
                break;
            case 14:
                result = blue >= 81;
                break;
            case 15:
                result = blue >= 76;
                break;
            case 16:
                result = blue >= 71;
                break;
            case 17:
                result = blue >= 66;
                break;
            case 18:
                result = blue >= 61;
                break;
            case 19:
                result = blue >= 55;
                break;
            case 20:
                result = blue >= 50;
                break;
            case 21:
                result = blue >= 45;
                break;
            case 22:
                result = blue >= 40;
                break;
            case 23:
                result = blue >= 35;
                break;
            case 24:
                result = blue >= 30;
                break;
            case 25:
                result = blue >= 24;
                break;
            case 26:
                result = blue >= 19;
                break;
            case 27:
                result = blue >= 14;
                break;
            case 28:
                result = blue >= 9;
                break;
            case 29:
                result = blue >= 4;
                break;
            // Green 30 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 30;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 151 at green 0 to 1 at green 29. The first step is 6, so (1, 145) is
     * true and (1, 144) is false. Blue 0 is rejected at green 29 and accepted from green 30 on.
     */
    private static boolean checkR146(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 151;
                break;
            case 1:
                result = blue >= 145;
                break;
            case 2:
                result = blue >= 140;
                break;
            case 3:
                result = blue >= 135;
                break;
            case 4:
                result = blue >= 130;
                break;
            case 5:
                result = blue >= 125;
                break;
            case 6:
                result = blue >= 120;
                break;
            case 7:
                result = blue >= 115;
                break;
            case 8:
                result = blue >= 109;
                break;
            case 9:
                result = blue >= 104;
                break;
            case 10:
                result = blue >= 99;
                break;
            case 11:
                result = blue >= 94;
                break;
            case 12:
                result = blue >= 89;
                break;
            case 13:
                result = blue >= 84;
                break;
            case 14:
                result = blue >= 78;
                break;
            case 15:
                result = blue >= 73;
                break;
            case 16:
                result = blue >= 68;
                break;
            case 17:
                result = blue >= 63;
                break;
            case 18:
                result = blue >= 58;
                break;
            case 19:
                result = blue >= 53;
                break;
            case 20:
                result = blue >= 48;
                break;
            case 21:
                result = blue >= 42;
                break;
            case 22:
                result = blue >= 37;
                break;
            case 23:
                result = blue >= 32;
                break;
            case 24:
                result = blue >= 27;
                break;
            case 25:
                result = blue >= 22;
                break;
            case 26:
                result = blue >= 17;
                break;
            case 27:
                result = blue >= 12;
                break;
            case 28:
                result = blue >= 6;
                break;
            case 29:
                result = blue >= 1;
                break;
            // Green 30 and above is accepted regardless of blue. This stays one past the last
            // case, green 29.
            default:
                result = green >= 30;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 28 with threshold 4. Green 0 needs blue 148. For example, (17, 60)
     * is true and (17, 59) is false.
     */
    private static boolean checkR147(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 148;
                break;
            case 1:
                result = blue >= 143;
                break;
            case 2:
                result = blue >= 138;
                break;
            case 3:
                result = blue >= 132;
                break;
            case 4:
                result = blue >= 127;
                break;
            case 5:
                result = blue >= 122;
                break;
            case 6:
                result = blue >= 117;
                break;
            case 7:
                result = blue >= 112;
                break;
            case 8:
                result = blue >= 107;
                break;
            case 9:
                result = blue >= 102;
                break;
            case 10:
                result = blue >= 96;
                break;
            case 11:
                result = blue >= 91;
                break;
            case 12:
                result = blue >= 86;
                break;
            case 13:
                result = blue >= 81;
                break;
            case 14:
                result = blue >= 76;
                break;
            case 15:
                result = blue >= 71;
                break;
            case 16:
                result = blue >= 66;
                break;
            case 17:
                result = blue >= 60;
                break;
            case 18:
                result = blue >= 55;
                break;
            case 19:
                result = blue >= 50;
                break;
            case 20:
                result = blue >= 45;
                break;
            case 21:
                result = blue >= 40;
                break;
            case 22:
                result = blue >= 35;
                break;
            case 23:
                result = blue >= 30;
                break;
            case 24:
                result = blue >= 24;
                break;
            case 25:
                result = blue >= 19;
                break;
            case 26:
                result = blue >= 14;
                break;
            case 27:
                result = blue >= 9;
                break;
            case 28:
                result = blue >= 4;
                break;
            // Green 29 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 29;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 145 at green 0 to 1 at green 28. Blue 0 is rejected at green 28 and
     * accepted from green 29 on. For example, (26, 11) is true and (26, 10) is false.
     */
    private static boolean checkR148(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 145;
                break;
            case 1:
                result = blue >= 140;
                break;
            case 2:
                result = blue >= 135;
                break;
            case 3:
                result = blue >= 130;
                break;
            case 4:
                result = blue >= 125;
                break;
            case 5:
                result = blue >= 120;
                break;
            case 6:
                result = blue >= 114;
                break;
            case 7:
                result = blue >= 109;
                break;
            case 8:
                result = blue >= 104;
                break;
            case 9:
                result = blue >= 99;
                break;
            case 10:
                result = blue >= 94;
                break;
            case 11:
                result = blue >= 89;
                break;
            case 12:
                result = blue >= 84;
                break;
            case 13:
                result = blue >= 78;
                break;
            case 14:
                result = blue >= 73;
                break;
            case 15:
                result = blue >= 68;
                break;
            case 16:
                result = blue >= 63;
                break;
            case 17:
                result = blue >= 58;
                break;
            case 18:
                result = blue >= 53;
                break;
            case 19:
                result = blue >= 47;
                break;
            case 20:
                result = blue >= 42;
                break;
            case 21:
                result = blue >= 37;
                break;
            case 22:
                result = blue >= 32;
                break;
            case 23:
                result = blue >= 27;
                break;
            case 24:
                result = blue >= 22;
                break;
            case 25:
                result = blue >= 17;
                break;
            case 26:
                result = blue >= 11;
                break;
            case 27:
                result = blue >= 6;
                break;
            case 28:
                result = blue >= 1;
                break;
            // Green 29 and above is accepted regardless of blue. This stays one past the last
            // case, green 28.
            default:
                result = green >= 29;
                break;
        }

        return result;
    }

    /**
     * Returns true when g is a row from 0 to 27 and b is at least that row's threshold, or when g
     * is 28 or more whatever b is. Thresholds fall by 5 or 6 for each unit step of g, from 143 at
     * g 0 to 4 at g 27. So for non-negative g, raising g or b never turns a true result into
     * false. Example: checkR149(9, 96) is true and checkR149(9, 95) is false. The body throws
     * nothing; the throws clause only forces callers to handle or declare Exception.
     */
    private static boolean checkR149(int g, int b) throws Exception {
        // Each branch tests a distinct value of g, so the branch order does not affect the result.
        // A negative g matches no branch and reaches the final return false, however large b is.
        if (g == 0) {
            if (b >= 143) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 138) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 132) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 127) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 112) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 107) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 102) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 76) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 71) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 45) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 40) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 35) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 26) {
            if (b >= 9) {
                return true;
            }
        } else if (g == 27) {
            if (b >= 4) {
                return true;
            }
        } else if (g >= 28) {
            // From g 28 upward b is never examined, so a negative b is accepted here too. The g 27
            // row above already needs b of only 4.
            return true;
        }
        // Reached when g is negative or b is below its row's threshold. The inner ifs have no else
        // branch, so every rejection ends here.
        return false;
    }

    /**
     * Same shape as checkR149 with the same cutoff of 28, but every threshold is 2 or 3 lower. So
     * every pair checkR149 accepts is accepted here as well. Thresholds run from 140 at g 0 to 1
     * at g 27. Example: g 10 needs b of 89, so (10, 89) passes and (10, 88) fails.
     */
    private static boolean checkR150(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 140) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 135) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 130) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 125) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 99) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 94) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 89) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 63) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 58) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 53) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 27) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 22) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 26) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 27) {
            // At g 27 the only rejected values are b of 0 or below.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 28) {
            // Accepts any b once g is 28 or more.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * The cutoff moves down to 27, and thresholds run from 137 at g 0 to 4 at g 26. Each row is 2
     * or 3 below the same row in checkR150. Example: g 7 needs b of 101, so (7, 101) passes and
     * (7, 100) fails.
     */
    private static boolean checkR151(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 137) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 132) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 127) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 112) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 107) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 76) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 71) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 45) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 40) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 9) {
                return true;
            }
        } else if (g == 26) {
            if (b >= 4) {
                return true;
            }
        } else if (g >= 27) {
            // Any b is accepted from g 27 on, including a negative b.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 27, with thresholds from 135 at g 0 to 1 at g 26, falling by 5 or 6 per step of g.
     * Example: g 9 needs b of 88, so (9, 88) passes and (9, 87) fails.
     */
    private static boolean checkR152(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 135) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 130) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 125) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 99) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 94) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 63) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 58) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 27) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 22) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 26) {
            // At g 26 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 27) {
            // Any b is accepted from g 27 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 26, with thresholds from 132 at g 0 to 3 at g 25. Example: g 12 needs b of 70, so
     * (12, 70) passes and (12, 69) fails.
     */
    private static boolean checkR153(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 132) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 127) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 112) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 76) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 45) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 40) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 9) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 26) {
            // Any b is accepted from g 26 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 26, with thresholds from 130 at g 0 to 1 at g 25. Example: g 8 needs b of 88, so (8,
     * 88) passes and (8, 87) fails.
     */
    private static boolean checkR154(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 130) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 124) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 99) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 94) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 63) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 27) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 25) {
            // At g 25 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 26) {
            // Any b is accepted from g 26 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 25, with thresholds from 127 at g 0 to 3 at g 24. Example: g 10 needs b of 75, so
     * (10, 75) passes and (10, 74) fails.
     */
    private static boolean checkR155(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 127) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 112) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 45) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 9) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 25) {
            // Any b is accepted from g 25 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 25, with thresholds from 124 at g 0 to 1 at g 24. Example: g 6 needs b of 93, so (6,
     * 93) passes and (6, 92) fails.
     */
    private static boolean checkR156(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 124) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 99) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 63) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 27) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 24) {
            // At g 24 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 25) {
            // Any b is accepted from g 25 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 24, with thresholds from 122 at g 0 to 3 at g 23. Example: g 9 needs b of 75, so (9,
     * 75) passes and (9, 74) fails.
     */
    private static boolean checkR157(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 111) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 24) {
            // Any b is accepted from g 24 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 24, with thresholds from 119 at g 0 to 1 at g 23. Example: g 11 needs b of 62, so
     * (11, 62) passes and (11, 61) fails.
     */
    private static boolean checkR158(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 23) {
            // At g 23 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 24) {
            // Any b is accepted from g 24 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 23, with thresholds from 116 at g 0 to 3 at g 22. Example: g 7 needs b of 80, so (7,
     * 80) passes and (7, 79) fails.
     */
    private static boolean checkR159(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 116) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 111) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 23) {
            // Any b is accepted from g 23 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 23, with thresholds from 114 at g 0 to 1 at g 22. Example: g 10 needs b of 62, so
     * (10, 62) passes and (10, 61) fails.
     */
    private static boolean checkR160(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 22) {
            // At g 22 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 23) {
            // Any b is accepted from g 23 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 22, with thresholds from 111 at g 0 to 3 at g 21. Example: g 5 needs b of 85, so (5,
     * 85) passes and (5, 84) fails.
     */
    private static boolean checkR161(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 111) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 22) {
            // Any b is accepted from g 22 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 21, with thresholds from 109 at g 0 to 6 at g 20. Example: g 8 needs b of 67, so (8,
     * 67) passes and (8, 66) fails.
     */
    private static boolean checkR162(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 103) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 20) {
            // This is the last row. At g 20, b from 1 to 5 is rejected, but at g 21 any b passes,
            // so the result jumps straight from a threshold of 6 to unconditional acceptance.
            if (b >= 6) {
                return true;
            }
        } else if (g >= 21) {
            // Any b is accepted from g 21 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 21, with thresholds from 106 at g 0 to 3 at g 20. Example: g 4 needs b of 85, so (4,
     * 85) passes and (4, 84) fails.
     */
    private static boolean checkR163(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 54) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 18) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 21) {
            // Any b is accepted from g 21 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 20, with thresholds from 103 at g 0 to 6 at g 19. Example: g 6 needs b of 72, so (6,
     * 72) passes and (6, 71) fails.
     */
    private static boolean checkR164(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 103) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 72) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 36) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 19) {
            // This is the last row. At g 19, b below 6 is rejected, yet at g 20 every b is
            // accepted.
            if (b >= 6) {
                return true;
            }
        } else if (g >= 20) {
            // Any b is accepted from g 20 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 20, with thresholds from 101 at g 0 to 3 at g 19. Example: g 2 needs b of 90, so (2,
     * 90) passes and (2, 89) fails.
     */
    private static boolean checkR165(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 90) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 54) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 23) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 18) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 20) {
            // Any b is accepted from g 20 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 19, with thresholds from 98 at g 0 to 5 at g 18. Example: g 5 needs b of 72, so (5,
     * 72) passes and (5, 71) fails.
     */
    private static boolean checkR166(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 72) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 41) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 36) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 18) {
            // This is the last row. At g 18, b below 5 is rejected, yet at g 19 every b is
            // accepted.
            if (b >= 5) {
                return true;
            }
        } else if (g >= 19) {
            // Any b is accepted from g 19 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 19, with thresholds from 95 at g 0 to 3 at g 18. Example: g 7 needs b of 59, so (7,
     * 59) passes and (7, 58) fails.
     */
    private static boolean checkR167(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 95) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 90) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 59) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 54) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 23) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 18) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 19) {
            // Any b is accepted from g 19 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 18, with thresholds from 93 at g 0 to 5 at g 17. Example: g 3 needs b of 77, so (3,
     * 77) passes and (3, 76) fails.
     */
    private static boolean checkR168(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 77) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 72) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 41) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 36) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 10) {
                return true;
            }
        } else if (g == 17) {
            // This is the last row. At g 17, b below 5 is rejected, yet at g 18 every b is
            // accepted.
            if (b >= 5) {
                return true;
            }
        } else if (g >= 18) {
            // Any b is accepted from g 18 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 18, with thresholds from 90 at g 0 to 3 at g 17. Example: g 5 needs b of 64, so (5,
     * 64) passes and (5, 63) fails.
     */
    private static boolean checkR169(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 90) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 64) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 59) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 54) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 28) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 23) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 18) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 18) {
            // Any b is accepted from g 18 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 17, the lowest in this class, with thresholds from 88 at g 0 to 5 at g 16. Example: g
     * 8 needs b of 46, so (8, 46) passes and (8, 45) fails.
     */
    private static boolean checkR170(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 82) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 77) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 72) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 46) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 41) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 36) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 10) {
                return true;
            }
        } else if (g == 16) {
            // This is the last row. At g 16, b below 5 is rejected, yet at g 17 every b is
            // accepted.
            if (b >= 5) {
                return true;
            }
        } else if (g >= 17) {
            // Any b is accepted from g 17 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

	/**
	 * Thresholds fall by 5, now and then 6, per step of r: 85 at r = 0 down to 3 at r = 16.
	 * Because they keep falling, for r >= 0 the result never turns from true to false as r or g
	 * grows. An edited row must stay below the one above it to keep that. Example: checkR171(2,
	 * 75) is true and checkR171(2, 74) is false.
	 */
	private static boolean checkR171(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 85;
		case 1:
			return g >= 80;
		case 2:
			return g >= 75;
		case 3:
			return g >= 70;
		case 4:
			return g >= 64;
		case 5:
			return g >= 59;
		case 6:
			return g >= 54;
		case 7:
			return g >= 49;
		case 8:
			return g >= 44;
		case 9:
			return g >= 39;
		case 10:
			return g >= 34;
		case 11:
			return g >= 28;
		case 12:
			return g >= 23;
		case 13:
			return g >= 18;
		case 14:
			return g >= 13;
		case 15:
			return g >= 8;
		case 16:
			// The next step would need g >= -2, which every g >= 0 passes. So for non-negative g,
			// the tail test r >= 17 gives the same answer as extending the table one more row.
			return g >= 3;
		}
		// Negative r also lands here and returns false whatever g is. Once r is at or past the end
		// of the table, g is ignored, so checkR171(17, 0) and checkR171(200, -5) are both true.
		return r >= 17;
	}

	/**
	 * Same shape as checkR171 with every threshold lower. Each later method starts 2 or 3 lower at
	 * r = 0 (85, 82, 80, 77 and on), so its table is shorter and its tail starts at a smaller r.
	 */
	private static boolean checkR172(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 82;
		case 1:
			return g >= 77;
		case 2:
			return g >= 72;
		case 3:
			return g >= 67;
		case 4:
			return g >= 62;
		case 5:
			return g >= 57;
		case 6:
			return g >= 51;
		case 7:
			return g >= 46;
		case 8:
			return g >= 41;
		case 9:
			return g >= 36;
		case 10:
			return g >= 31;
		case 11:
			return g >= 26;
		case 12:
			return g >= 21;
		case 13:
			return g >= 15;
		case 14:
			return g >= 10;
		case 15:
			return g >= 5;
		}
		// The tail starts at 16 because the last row already needs only g >= 5, and one more step
		// of 5 would need g >= 0.
		return r >= 16;
	}

	private static boolean checkR173(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 80;
		case 1:
			return g >= 75;
		case 2:
			return g >= 69;
		case 3:
			return g >= 64;
		case 4:
			return g >= 59;
		case 5:
			return g >= 54;
		case 6:
			return g >= 49;
		case 7:
			return g >= 44;
		case 8:
			return g >= 39;
		case 9:
			return g >= 33;
		case 10:
			return g >= 28;
		case 11:
			return g >= 23;
		case 12:
			return g >= 18;
		case 13:
			return g >= 13;
		case 14:
			return g >= 8;
		case 15:
			return g >= 3;
		}
		return r >= 16;
	}

	private static boolean checkR174(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 77;
		case 1:
			return g >= 72;
		case 2:
			return g >= 67;
		case 3:
			return g >= 62;
		case 4:
			return g >= 57;
		case 5:
			return g >= 51;
		case 6:
			return g >= 46;
		case 7:
			return g >= 41;
		case 8:
			return g >= 36;
		case 9:
			return g >= 31;
		case 10:
			return g >= 26;
		case 11:
			return g >= 20;
		case 12:
			return g >= 15;
		case 13:
			return g >= 10;
		case 14:
			return g >= 5;
		}
		return r >= 15;
	}

	private static boolean checkR175(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 75;
		case 1:
			return g >= 69;
		case 2:
			return g >= 64;
		case 3:
			return g >= 59;
		case 4:
			return g >= 54;
		case 5:
			return g >= 49;
		case 6:
			return g >= 44;
		case 7:
			return g >= 38;
		case 8:
			return g >= 33;
		case 9:
			return g >= 28;
		case 10:
			return g >= 23;
		case 11:
			return g >= 18;
		case 12:
			return g >= 13;
		case 13:
			return g >= 8;
		case 14:
			// This last row needs g >= 2, which is still above zero, so r = 14 keeps its own case
			// and r = 15 onward goes to the tail.
			return g >= 2;
		}
		return r >= 15;
	}

	private static boolean checkR176(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 72;
		case 1:
			return g >= 67;
		case 2:
			return g >= 62;
		case 3:
			return g >= 56;
		case 4:
			return g >= 51;
		case 5:
			return g >= 46;
		case 6:
			return g >= 41;
		case 7:
			return g >= 36;
		case 8:
			return g >= 31;
		case 9:
			return g >= 26;
		case 10:
			return g >= 20;
		case 11:
			return g >= 15;
		case 12:
			return g >= 10;
		case 13:
			return g >= 5;
		}
		return r >= 14;
	}

	private static boolean checkR177(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 69;
		case 1:
			return g >= 64;
		case 2:
			return g >= 59;
		case 3:
			return g >= 54;
		case 4:
			return g >= 49;
		case 5:
			return g >= 44;
		case 6:
			return g >= 38;
		case 7:
			return g >= 33;
		case 8:
			return g >= 28;
		case 9:
			return g >= 23;
		case 10:
			return g >= 18;
		case 11:
			return g >= 13;
		case 12:
			return g >= 7;
		case 13:
			return g >= 2;
		}
		return r >= 14;
	}

	private static boolean checkR178(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 67;
		case 1:
			return g >= 61;
		case 2:
			return g >= 56;
		case 3:
			return g >= 51;
		case 4:
			return g >= 46;
		case 5:
			return g >= 41;
		case 6:
			return g >= 36;
		case 7:
			return g >= 31;
		case 8:
			return g >= 25;
		case 9:
			return g >= 20;
		case 10:
			return g >= 15;
		case 11:
			return g >= 10;
		case 12:
			return g >= 5;
		}
		return r >= 13;
	}

	private static boolean checkR179(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 64;
		case 1:
			return g >= 59;
		case 2:
			return g >= 54;
		case 3:
			return g >= 49;
		case 4:
			return g >= 43;
		case 5:
			return g >= 38;
		case 6:
			return g >= 33;
		case 7:
			return g >= 28;
		case 8:
			return g >= 23;
		case 9:
			return g >= 18;
		case 10:
			return g >= 13;
		case 11:
			return g >= 7;
		case 12:
			return g >= 2;
		}
		return r >= 13;
	}

	private static boolean checkR180(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 61;
		case 1:
			return g >= 56;
		case 2:
			return g >= 51;
		case 3:
			return g >= 46;
		case 4:
			return g >= 41;
		case 5:
			return g >= 36;
		case 6:
			return g >= 30;
		case 7:
			return g >= 25;
		case 8:
			return g >= 20;
		case 9:
			return g >= 15;
		case 10:
			return g >= 10;
		case 11:
			return g >= 5;
		}
		return r >= 12;
	}

	private static boolean checkR181(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 59;
		case 1:
			return g >= 54;
		case 2:
			return g >= 48;
		case 3:
			return g >= 43;
		case 4:
			return g >= 38;
		case 5:
			return g >= 33;
		case 6:
			return g >= 28;
		case 7:
			return g >= 23;
		case 8:
			return g >= 18;
		case 9:
			return g >= 12;
		case 10:
			return g >= 7;
		case 11:
			return g >= 2;
		}
		return r >= 12;
	}

	private static boolean checkR182(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 56;
		case 1:
			return g >= 51;
		case 2:
			return g >= 46;
		case 3:
			return g >= 41;
		case 4:
			return g >= 36;
		case 5:
			return g >= 30;
		case 6:
			return g >= 25;
		case 7:
			return g >= 20;
		case 8:
			return g >= 15;
		case 9:
			return g >= 10;
		case 10:
			return g >= 5;
		}
		return r >= 11;
	}

	private static boolean checkR183(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 54;
		case 1:
			return g >= 48;
		case 2:
			return g >= 43;
		case 3:
			return g >= 38;
		case 4:
			return g >= 33;
		case 5:
			return g >= 28;
		case 6:
			return g >= 23;
		case 7:
			return g >= 17;
		case 8:
			return g >= 12;
		case 9:
			return g >= 7;
		case 10:
			return g >= 2;
		}
		return r >= 11;
	}

	private static boolean checkR184(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 51;
		case 1:
			return g >= 46;
		case 2:
			return g >= 41;
		case 3:
			return g >= 35;
		case 4:
			return g >= 30;
		case 5:
			return g >= 25;
		case 6:
			return g >= 20;
		case 7:
			return g >= 15;
		case 8:
			return g >= 10;
		case 9:
			return g >= 5;
		}
		return r >= 10;
	}

	private static boolean checkR185(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 48;
		case 1:
			return g >= 43;
		case 2:
			return g >= 38;
		case 3:
			return g >= 33;
		case 4:
			return g >= 28;
		case 5:
			return g >= 23;
		case 6:
			return g >= 17;
		case 7:
			return g >= 12;
		case 8:
			return g >= 7;
		case 9:
			return g >= 2;
		}
		return r >= 10;
	}

	private static boolean checkR186(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 46;
		case 1:
			return g >= 41;
		case 2:
			return g >= 35;
		case 3:
			return g >= 30;
		case 4:
			return g >= 25;
		case 5:
			return g >= 20;
		case 6:
			return g >= 15;
		case 7:
			return g >= 10;
		case 8:
			return g >= 4;
		}
		return r >= 9;
	}

	private static boolean checkR187(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 43;
		case 1:
			return g >= 38;
		case 2:
			return g >= 33;
		case 3:
			return g >= 28;
		case 4:
			return g >= 22;
		case 5:
			return g >= 17;
		case 6:
			return g >= 12;
		case 7:
			return g >= 7;
		case 8:
			return g >= 2;
		}
		return r >= 9;
	}

	private static boolean checkR188(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 40;
		case 1:
			return g >= 35;
		case 2:
			return g >= 30;
		case 3:
			return g >= 25;
		case 4:
			return g >= 20;
		case 5:
			return g >= 15;
		case 6:
			return g >= 10;
		case 7:
			return g >= 4;
		}
		return r >= 8;
	}

	private static boolean checkR189(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 38;
		case 1:
			return g >= 33;
		case 2:
			return g >= 27;
		case 3:
			return g >= 22;
		case 4:
			return g >= 17;
		case 5:
			return g >= 12;
		case 6:
			return g >= 7;
		case 7:
			return g >= 2;
		}
		return r >= 8;
	}

	private static boolean checkR190(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 35;
		case 1:
			return g >= 30;
		case 2:
			return g >= 25;
		case 3:
			return g >= 20;
		case 4:
			return g >= 15;
		case 5:
			return g >= 9;
		case 6:
			return g >= 4;
		}
		return r >= 7;
	}

	private static boolean checkR191(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 33;
		case 1:
			return g >= 27;
		case 2:
			return g >= 22;
		case 3:
			return g >= 17;
		case 4:
			return g >= 12;
		case 5:
			return g >= 7;
		case 6:
			return g >= 2;
		}
		return r >= 7;
	}

	private static boolean checkR192(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 30;
		case 1:
			return g >= 25;
		case 2:
			return g >= 20;
		case 3:
			return g >= 14;
		case 4:
			return g >= 9;
		case 5:
			return g >= 4;
		}
		return r >= 6;
	}

	private static boolean checkR193(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 27;
		case 1:
			return g >= 22;
		case 2:
			return g >= 17;
		case 3:
			return g >= 12;
		case 4:
			return g >= 7;
		case 5:
			return g >= 2;
		}
		return r >= 6;
	}

	private static boolean checkR194(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 25;
		case 1:
			return g >= 20;
		case 2:
			return g >= 14;
		case 3:
			return g >= 9;
		case 4:
			return g >= 4;
		}
		return r >= 5;
	}

	private static boolean checkR195(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 22;
		case 1:
			return g >= 17;
		case 2:
			return g >= 12;
		case 3:
			return g >= 7;
		case 4:
			// A threshold of 1 rejects only g <= 0 at r = 4. From r = 5 on, any g passes,
			// including zero and negative g.
			return g >= 1;
		}
		return r >= 5;
	}

	private static boolean checkR196(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 19;
		case 1:
			return g >= 14;
		case 2:
			return g >= 9;
		case 3:
			return g >= 4;
		}
		return r >= 4;
	}

	private static boolean checkR197(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 17;
		case 1:
			return g >= 12;
		case 2:
			return g >= 7;
		case 3:
			return g >= 1;
		}
		return r >= 4;
	}

	private static boolean checkR198(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 14;
		case 1:
			return g >= 9;
		case 2:
			return g >= 4;
		}
		return r >= 3;
	}

	private static boolean checkR199(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 12;
		case 1:
			return g >= 6;
		case 2:
			return g >= 1;
		}
		return r >= 3;
	}

	/**
	 * Two rows here: r = 0 needs g >= 9 and r = 1 needs g >= 4. From r = 2 on, any g passes.
	 */
	private static boolean checkR200(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 9;
		case 1:
			return g >= 4;
		}
		return r >= 2;
	}

	private static boolean checkR201(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 6;
		case 1:
			return g >= 1;
		}
		return r >= 2;
	}

	/**
	 * With a single case, r = 0 needs g >= 4, r >= 1 always passes and negative r always fails.
	 */
	private static boolean checkR202(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 4;
		}
		return r >= 1;
	}

	/**
	 * At r = 0 any positive g passes, so checkR203(0, 0) is false while checkR203(1, 0) is true.
	 */
	private static boolean checkR203(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 1;
		}
		return r >= 1;
	}


}
