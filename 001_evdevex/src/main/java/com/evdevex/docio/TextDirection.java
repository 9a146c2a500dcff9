package com.evdevex.docio;

// Illustrates the direction in which text flows in the given container.
public class TextDirection implements Comparable {

	/// <summary>
    /// The text will be displayed normally; left to right, top to bottom.
	/// If the container is in vertical orientation (such as Portrait), the text will be rotated 270°. (Chinese, Japanese, Korean text direction).
    /// </summary>
	public static final TextDirection Horizontal = new TextDirection(0);

	/// <summary>
	/// Vertical text flow with East Asian font vertical glyph variants. A East Asian layout analyzer will typically set the frame direction to be right to left and the text lines direction to be top to bottom. (Chinese, Japanese, Korean East Asian Vertical text direction)
	/// </summary>
	public static final TextDirection VerticalFarEast = new TextDirection(1);

	/// <summary>
	/// The vertical text is flipped 90 degrees left or 270 degrees right. (Mongolian text direction).
	/// </summary>
	public static final TextDirection VerticalBottomToTop = new TextDirection(2);

	/// <summary>
	/// The vertical text is flipped 90 degrees right or 270 degrees left. (Mongolian text direction)
	/// </summary>
	public static final TextDirection VerticalTopToBottom = new TextDirection(3);

	/// <summary>
	/// The text will be displayed normally but with glyph variants appropriate to East Asian typography. (East Asian Horizontal text direction).
	/// East-Asian letters and punctuation will be rotated 90 degrees left when the container is flipped. With this value for direction bidi text will be laid out in reverse of the normal Bidi order. This is intended for East Asian typography using Latin fonts.
	/// </summary>
	public static final TextDirection HorizontalFarEast = new TextDirection(4);

	/// <summary>
    /// The text will be downwards and the letters will align accordingly to make the reading comfortable.
	/// </summary>
	public static final TextDirection Vertical = new TextDirection(5);

	/**
	 * Known values are shared instances, while valueOf(int) builds unknown ones fresh. Compare
	 * values with getEnumValue rather than ==.
	 */
	int enumValue;

	private TextDirection(int value) {
		enumValue = value;
	}

	/**
	 * This leaves enumValue at 0.
	 */
	private TextDirection() {

	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Each value sits at the array index equal to its enumValue. A new array is returned on every
	 * call.
	 */
	public static TextDirection[] values() {
		TextDirection[] enumValues = new TextDirection[6];
		enumValues[0] = Horizontal;
		enumValues[1] = VerticalFarEast;
		enumValues[2] = VerticalBottomToTop;
		enumValues[3] = VerticalTopToBottom;
		enumValues[4] = HorizontalFarEast;
		enumValues[5] = Vertical;
		return enumValues;

	}

	public static TextDirection valueOf(int value) {

		if (value == 0)
			return Horizontal;
		if (value == 1)
			return VerticalFarEast;
		if (value == 2)
			return VerticalBottomToTop;
		if (value == 3)
			return VerticalTopToBottom;
		if (value == 4)
			return HorizontalFarEast;
		if (value == 5)
			return Vertical;

		// An unknown number yields a new instance carrying that number, so it is kept instead of
		// failing.
		TextDirection invalidType = new TextDirection(value);
		return invalidType;
	}

	@Override
	public String toString() {

		if (getEnumValue() == Horizontal.getEnumValue()) {
			return "Horizontal";

		}
		if (getEnumValue() == VerticalFarEast.getEnumValue()) {
			return "VerticalFarEast";

		}
		if (getEnumValue() == VerticalBottomToTop.getEnumValue()) {
			return "VerticalBottomToTop";

		}
		if (getEnumValue() == VerticalTopToBottom.getEnumValue()) {
			return "VerticalTopToBottom";

		}
		if (getEnumValue() == HorizontalFarEast.getEnumValue()) {
			return "HorizontalFarEast";

		}
		if (getEnumValue() == Vertical.getEnumValue()) {
			return "Vertical";

		}

		// Unknown values print as their number. valueOf(String) does not accept that form and
		// throws IllegalArgumentException.
		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5 };
	}

	public static TextDirection valueOf(String value) {
		if (value.equals("Horizontal")) {
			return Horizontal;
		}

		if (value.equals("VerticalFarEast")) {
			return VerticalFarEast;
		}
		if (value.equals("VerticalBottomToTop")) {
			return VerticalBottomToTop;
		}
		if (value.equals("VerticalTopToBottom")) {
			return VerticalTopToBottom;
		}
		if (value.equals("HorizontalFarEast")) {
			return HorizontalFarEast;
		}
		if (value.equals("Vertical")) {
			return Vertical;
		}
		
		throw new IllegalArgumentException("Unknown TextDirection name.");
	}

	public static TextDirection valueOf(Object value) {
		if (value != null) {
			// Byte is taken as unsigned, so (byte) -1 maps to 255. intValue cuts a Long to its low
			// 32 bits.
			if (value.getClass() == TextDirection.class)
				return (TextDirection) value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));

			// Other types work only if their own class declares getEnumValue returning Integer.
			// Any failure falls through to null, as does a null argument.
			try {
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (final Exception ex) {
			}
		}

		return null;
	}

	@Override
	public int compareTo(Object obj) {
		if (obj instanceof TextDirection) {
			if (this.getEnumValue() == ((TextDirection) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((TextDirection) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			// A non-TextDirection argument, including null, prints a stack trace and compares as
			// equal (0) rather than throwing.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {

				e.printStackTrace();
			}

		}
		return 0;
	}

}
