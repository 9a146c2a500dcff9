/*
 * Models a fixed set of perspective style codes as an enum-like class. Each constant carries an
 * int code: 576 to 587, plus 639. The static lookups convert a code, a name or an arbitrary object
 * into an instance, and toString converts an instance back to its name. An unknown int code does
 * not fail; it yields a new instance holding the raw code. An unknown name throws instead.
 */
package com.evdevex.docio;

/**
 * Perspective Style
 */
@SuppressWarnings("rawtypes")
public class FOPTEPerspectiveStyle implements Comparable {

	/**
	 * Boolean element specifying if the perspective is of a particular type.
	 */
	public static final FOPTEPerspectiveStyle perspectiveType = new FOPTEPerspectiveStyle(576);

	/**
	 * The x value for the offset.
	 */
	public static final FOPTEPerspectiveStyle perspectiveOffsetX = new FOPTEPerspectiveStyle(577);

	/**
	 * Y value for the offset.
	 */
	public static final FOPTEPerspectiveStyle perspectiveOffsetY = new FOPTEPerspectiveStyle(578);

	/**
	 * Fixed point 16.16 value for the x-axis scale x value.
	 */
	public static final FOPTEPerspectiveStyle perspectiveScaleXToX = new FOPTEPerspectiveStyle(579);

	public static final FOPTEPerspectiveStyle perspectiveScaleYToX = new FOPTEPerspectiveStyle(580);

	/**
	 * Scale from the x value to the y value.
	 */
	public static final FOPTEPerspectiveStyle perspectiveScaleXToY = new FOPTEPerspectiveStyle(581);

	public static final FOPTEPerspectiveStyle perspectiveScaleYToY = new FOPTEPerspectiveStyle(582);

	/**
	 * The x value for the (perspective) origin.
	 */
	public static final FOPTEPerspectiveStyle perspectivePerspectiveX = new FOPTEPerspectiveStyle(583);

	/**
	 * The y value for the (perspective) origin.
	 */
	public static final FOPTEPerspectiveStyle perspectivePerspectiveY = new FOPTEPerspectiveStyle(584);

	public static final FOPTEPerspectiveStyle perspectiveWeight = new FOPTEPerspectiveStyle(585);

	/**
	 * The x value for the origin
	 */
	public static final FOPTEPerspectiveStyle perspectiveOriginX = new FOPTEPerspectiveStyle(586);

	/**
	 * The y value for the origin.
	 */
	public static final FOPTEPerspectiveStyle perspectiveOriginY = new FOPTEPerspectiveStyle(587);

	/**
	 * Boolean properties for the perspective.
	 */
	public static final FOPTEPerspectiveStyle fPerspective = new FOPTEPerspectiveStyle(639);

	/**
	 * Numeric code that valueOf(int), toString, getValues and compareTo all key on; it is assigned
	 * only by the constructors.
	 */
	int enumValue;

	/**
	 * Private, so only the constants and valueOf(int) create instances.
	 */
	private FOPTEPerspectiveStyle(final int value) {

		this.enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, a code no constant uses, so toString on such an instance gives "0".
	 */
	private FOPTEPerspectiveStyle() {
	}

	public int getEnumValue() {

		return this.enumValue;
	}

	/**
	 * Builds a fresh 13-element array on every call, in the same order as getValues, so writing
	 * into the result does not affect later calls.
	 */
	public static FOPTEPerspectiveStyle[] values() {
		final FOPTEPerspectiveStyle[] enumValues = new FOPTEPerspectiveStyle[13];
		enumValues[0] = perspectiveType;
		enumValues[1] = perspectiveOffsetX;
		enumValues[2] = perspectiveOffsetY;
		enumValues[3] = perspectiveScaleXToX;
		enumValues[4] = perspectiveScaleYToX;
		enumValues[5] = perspectiveScaleXToY;
		enumValues[6] = perspectiveScaleYToY;
		enumValues[7] = perspectivePerspectiveX;
		enumValues[8] = perspectivePerspectiveY;
		enumValues[9] = perspectiveWeight;
		enumValues[10] = perspectiveOriginX;
		enumValues[11] = perspectiveOriginY;
		enumValues[12] = fPerspective;
		return enumValues;
	}

	/**
	 * Linear scan over the known codes that returns the shared constant on a match. Any other
	 * code, for example 600, returns a new instance with enumValue 600 rather than null, and its
	 * toString is "600".
	 */
	public static FOPTEPerspectiveStyle valueOf(final int value) {

		if (value == 576)
			return perspectiveType;

		if (value == 577)
			return perspectiveOffsetX;

		if (value == 578)
			return perspectiveOffsetY;

		if (value == 579)
			return perspectiveScaleXToX;

		if (value == 580)
			return perspectiveScaleYToX;

		if (value == 581)
			return perspectiveScaleXToY;

		if (value == 582)
			return perspectiveScaleYToY;

		if (value == 583)
			return perspectivePerspectiveX;

		if (value == 584)
			return perspectivePerspectiveY;

		if (value == 585)
			return perspectiveWeight;

		if (value == 586)
			return perspectiveOriginX;

		if (value == 587)
			return perspectiveOriginY;

		if (value == 639)
			return fPerspective;

		final FOPTEPerspectiveStyle invalidType = new FOPTEPerspectiveStyle(value);
		return invalidType;
	}

	@Override
	public String toString() {

		// Matches on the code rather than on object identity, so the result depends only on
		// enumValue; an unmatched code falls through to its decimal text.
		if (getEnumValue() == perspectiveType.getEnumValue())
			return "perspectiveType";

		if (getEnumValue() == perspectiveOffsetX.getEnumValue())
			return "perspectiveOffsetX";

		if (getEnumValue() == perspectiveOffsetY.getEnumValue())
			return "perspectiveOffsetY";

		if (getEnumValue() == perspectiveScaleXToX.getEnumValue())
			return "perspectiveScaleXToX";

		if (getEnumValue() == perspectiveScaleYToX.getEnumValue())
			return "perspectiveScaleYToX";

		if (getEnumValue() == perspectiveScaleXToY.getEnumValue())
			return "perspectiveScaleXToY";

		if (getEnumValue() == perspectiveScaleYToY.getEnumValue())
			return "perspectiveScaleYToY";

		if (getEnumValue() == perspectivePerspectiveX.getEnumValue())
			return "perspectivePerspectiveX";

		if (getEnumValue() == perspectivePerspectiveY.getEnumValue())
			return "perspectivePerspectiveY";

		if (getEnumValue() == perspectiveWeight.getEnumValue())
			return "perspectiveWeight";

		if (getEnumValue() == perspectiveOriginX.getEnumValue())
			return "perspectiveOriginX";

		if (getEnumValue() == perspectiveOriginY.getEnumValue())
			return "perspectiveOriginY";

		if (getEnumValue() == fPerspective.getEnumValue())
			return "fPerspective";

		return String.valueOf(getEnumValue());
	}

	/**
	 * Same codes and order as values(); the run jumps from 587 to 639.
	 */
	public static int[] getValues() {

		final int[] values = {576, 577, 578, 579, 580, 581, 582, 583, 584, 585, 586, 587, 639};
		return values;
	}

	/**
	 * Exact, case-sensitive name match. An unknown name throws IllegalArgumentException, and a
	 * null name throws NullPointerException at the first equals call.
	 */
	public static FOPTEPerspectiveStyle valueOf(final String value) {

		if (value.equals("perspectiveType"))
			return perspectiveType;

		if (value.equals("perspectiveOffsetX"))
			return perspectiveOffsetX;

		if (value.equals("perspectiveOffsetY"))
			return perspectiveOffsetY;

		if (value.equals("perspectiveScaleXToX"))
			return perspectiveScaleXToX;

		if (value.equals("perspectiveScaleYToX"))
			return perspectiveScaleYToX;

		if (value.equals("perspectiveScaleXToY"))
			return perspectiveScaleXToY;

		if (value.equals("perspectiveScaleYToY"))
			return perspectiveScaleYToY;

		if (value.equals("perspectivePerspectiveX"))
			return perspectivePerspectiveX;

		if (value.equals("perspectivePerspectiveY"))
			return perspectivePerspectiveY;

		if (value.equals("perspectiveWeight"))
			return perspectiveWeight;

		if (value.equals("perspectiveOriginX"))
			return perspectiveOriginX;

		if (value.equals("perspectiveOriginY"))
			return perspectiveOriginY;

		if (value.equals("fPerspective"))
			return fPerspective;

		throw new IllegalArgumentException("Unknown FOPTEPerspectiveStyle name.");
	}

	/**
	 * Dispatches on the exact runtime class, and null returns null. Long is narrowed with
	 * intValue, which keeps the low 32 bits, so 4294967872L (2^32 + 576) yields perspectiveType.
	 * Byte is read unsigned, so (byte) -1 becomes code 255.
	 */
	public static FOPTEPerspectiveStyle valueOf(final Object value) {

		if (value != null) {
			if (value.getClass() == FOPTEPerspectiveStyle.class)
				return (FOPTEPerspectiveStyle) value;

			if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());

			if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());

			if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());

			if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value)));

			try {
				// Falls back to reflection for any other type, for example another enum-like class
				// of this package. getDeclaredMethod finds only a getEnumValue declared on the
				// object's own class, not an inherited one. A missing method, a failed invoke, or
				// a result that is not an Integer ends in null.
				return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
			} catch (final Exception ex) {
				return null;
			}
		}

		return null;
	}

	/**
	 * Orders instances by ascending code. Any other argument, including null, is reported as equal
	 * (0) instead of raising an error.
	 */
	@Override
	public int compareTo(final Object obj) {

		if (obj instanceof FOPTEPerspectiveStyle) {
			if (this.getEnumValue() == ((FOPTEPerspectiveStyle) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((FOPTEPerspectiveStyle) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			try {
				// The exception is thrown and caught on the spot, only to print a stack trace;
				// nothing propagates to the caller.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (final Exception e) {

				e.printStackTrace();
			}
			return 0;
		}
	}

}
