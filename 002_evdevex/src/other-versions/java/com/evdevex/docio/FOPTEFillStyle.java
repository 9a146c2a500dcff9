/*
 * Models a fixed set of fill-style property codes as shared constant objects, each wrapping one
 * int code: 29 consecutive codes from 0x180 to 0x19C, then 5 from 0x1BB to 0x1BF. The valueOf
 * overloads turn an int, a name or a boxed or enum-like object back into a constant, and toString
 * turns a constant back into its name. A known code always resolves to the same shared instance,
 * so == works for known codes. An unknown code produces a fresh instance on each lookup, and
 * toString prints it as a decimal number. compareTo orders instances by code alone.
 */
package com.evdevex.docio;

/**
 * Comparable is declared over Object rather than over this type, so compareTo must check the
 * argument's type itself.
 */
public class FOPTEFillStyle implements Comparable<Object>
{

	/**
	 * The codes rise by one per constant through 0x19C; codes 0x19D through 0x1BA have no constant
	 * and resolve through the unknown-code path in valueOf(int).
	 */
	public static final FOPTEFillStyle fillType = new FOPTEFillStyle(0x180);
	public static final FOPTEFillStyle fillColor = new FOPTEFillStyle(0x181);
	public static final FOPTEFillStyle fillOpacity = new FOPTEFillStyle(0x182);
	public static final FOPTEFillStyle fillBackColor = new FOPTEFillStyle(0x183);
	public static final FOPTEFillStyle fillBackOpacity = new FOPTEFillStyle(0x184);
	public static final FOPTEFillStyle fillCrMod = new FOPTEFillStyle(0x185);
	public static final FOPTEFillStyle fillBlip = new FOPTEFillStyle(0x186);
	public static final FOPTEFillStyle fillBlipName = new FOPTEFillStyle(0x187);
	public static final FOPTEFillStyle fillBlipFlags = new FOPTEFillStyle(0x188);
	public static final FOPTEFillStyle fillWidth = new FOPTEFillStyle(0x189);
	public static final FOPTEFillStyle fillHeight = new FOPTEFillStyle(0x18A);
	public static final FOPTEFillStyle fillAngle = new FOPTEFillStyle(0x18B);
	public static final FOPTEFillStyle fillFocus = new FOPTEFillStyle(0x18C);
	public static final FOPTEFillStyle fillToLeft = new FOPTEFillStyle(0x18D);
	public static final FOPTEFillStyle fillToTop = new FOPTEFillStyle(0x18E);
	public static final FOPTEFillStyle fillToRight = new FOPTEFillStyle(0x18F);
	public static final FOPTEFillStyle fillToBottom = new FOPTEFillStyle(0x190);
	public static final FOPTEFillStyle fillRectLeft = new FOPTEFillStyle(0x191);
	public static final FOPTEFillStyle fillRectTop = new FOPTEFillStyle(0x192);
	public static final FOPTEFillStyle fillRectRight = new FOPTEFillStyle(0x193);
	public static final FOPTEFillStyle fillRectBottom = new FOPTEFillStyle(0x194);
	public static final FOPTEFillStyle fillDztype = new FOPTEFillStyle(0x195);
	public static final FOPTEFillStyle fillShadePreset = new FOPTEFillStyle(0x196);
	public static final FOPTEFillStyle fillShadeColors = new FOPTEFillStyle(0x197);
	public static final FOPTEFillStyle fillOriginX = new FOPTEFillStyle(0x198);
	public static final FOPTEFillStyle fillOriginY = new FOPTEFillStyle(0x199);
	public static final FOPTEFillStyle fillShapeOriginX = new FOPTEFillStyle(0x19A);
	public static final FOPTEFillStyle fillShapeOriginY = new FOPTEFillStyle(0x19B);
	public static final FOPTEFillStyle fillShadeType = new FOPTEFillStyle(0x19C);
	/**
	 * Second block of codes, starting at 0x1BB.
	 */
	public static final FOPTEFillStyle fFilled = new FOPTEFillStyle(0x1BB);
	public static final FOPTEFillStyle fHitTestFill = new FOPTEFillStyle(0x1BC);
	public static final FOPTEFillStyle fillShape = new FOPTEFillStyle(0x1BD);
	public static final FOPTEFillStyle fillUseRect = new FOPTEFillStyle(0x1BE);
	public static final FOPTEFillStyle fNoFillHitTest = new FOPTEFillStyle(0x1BF);

	/**
	 * The only state of an instance; getEnumValue, toString, both lookup tables and compareTo all
	 * compare this number rather than object identity.
	 */
	int enumValue;

	/**
	 * Private, so instances come only from the constants above and from the unknown-code fallback
	 * in valueOf(int).
	 */
	private FOPTEFillStyle(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves enumValue at the int default of 0, a code no constant uses, so toString on such an
	 * instance returns "0".
	 */
	private FOPTEFillStyle()
	{

	}
	/** 
	 Gets the enumeration value.
	*/
	public int getEnumValue()
	{
		return enumValue;
	}

	/** 
	 Gets the array containing the enum values.
	 @returns array of enum
	*/
	public static FOPTEFillStyle[] values()
	{
		// Builds a new array on each call, so a caller that changes the array does not affect
		// later calls; entries follow the same order as getValues, and a new constant must be
		// added to both lists.
		FOPTEFillStyle array[] = new FOPTEFillStyle[] {fillType, fillColor, fillOpacity, fillBackColor, fillBackOpacity, fillCrMod, fillBlip, fillBlipName, fillBlipFlags, fillWidth, fillHeight, fillAngle, fillFocus, fillToLeft, fillToTop, fillToRight, fillToBottom, fillRectLeft, fillRectTop, fillRectRight, fillRectBottom, fillDztype, fillShadePreset, fillShadeColors, fillOriginX, fillOriginY, fillShapeOriginX, fillShapeOriginY, fillShadeType, fFilled, fHitTestFill, fillShape, fillUseRect, fNoFillHitTest};
		return array;
	}

	/** 
	 Get the enumeration value based on specified value.
	 @param value
	 @returns enum
	*/
	public static FOPTEFillStyle valueOf(int value)
	{
		// Each code is checked in turn; for example 0x18A matches here and returns the shared
		// fillHeight instance.
		if (value == 0x180)
			return fillType;
		else if (value == 0x181)
			return fillColor;
		else if (value == 0x182)
			return fillOpacity;
		else if (value == 0x183)
			return fillBackColor;
		else if (value == 0x184)
			return fillBackOpacity;
		else if (value == 0x185)
			return fillCrMod;
		else if (value == 0x186)
			return fillBlip;
		else if (value == 0x187)
			return fillBlipName;
		else if (value == 0x188)
			return fillBlipFlags;
		else if (value == 0x189)
			return fillWidth;
		else if (value == 0x18A)
			return fillHeight;
		else if (value == 0x18B)
			return fillAngle;
		else if (value == 0x18C)
			return fillFocus;
		else if (value == 0x18D)
			return fillToLeft;
		else if (value == 0x18E)
			return fillToTop;
		else if (value == 0x18F)
			return fillToRight;
		else if (value == 0x190)
			return fillToBottom;
		else if (value == 0x191)
			return fillRectLeft;
		else if (value == 0x192)
			return fillRectTop;
		else if (value == 0x193)
			return fillRectRight;
		else if (value == 0x194)
			return fillRectBottom;
		else if (value == 0x195)
			return fillDztype;
		else if (value == 0x196)
			return fillShadePreset;
		else if (value == 0x197)
			return fillShadeColors;
		else if (value == 0x198)
			return fillOriginX;
		else if (value == 0x199)
			return fillOriginY;
		else if (value == 0x19A)
			return fillShapeOriginX;
		else if (value == 0x19B)
			return fillShapeOriginY;
		else if (value == 0x19C)
			return fillShadeType;
		else if (value == 0x1BB)
			return fFilled;
		else if (value == 0x1BC)
			return fHitTestFill;
		else if (value == 0x1BD)
			return fillShape;
		else if (value == 0x1BE)
			return fillUseRect;
		else if (value == 0x1BF)
			return fNoFillHitTest;
		// Reached for any code outside both blocks; for example 0x19D yields a new instance on
		// every call, so two lookups of it are not == although compareTo reports them equal.
		FOPTEFillStyle invalidType = new FOPTEFillStyle(value);
		return invalidType;
	}

	@Override
	public java.lang.String toString()
	{
		// Matches by numeric code, so any instance holding a known code, however it was obtained,
		// prints the constant's name.
		if (getEnumValue() == FOPTEFillStyle.fillType.getEnumValue())
			return "fillType";
		else if (getEnumValue() == FOPTEFillStyle.fillColor.getEnumValue())
			return "fillColor";
		else if (getEnumValue() == FOPTEFillStyle.fillOpacity.getEnumValue())
			return "fillOpacity";
		else if (getEnumValue() == FOPTEFillStyle.fillBackColor.getEnumValue())
			return "fillBackColor";
		else if (getEnumValue() == FOPTEFillStyle.fillBackOpacity.getEnumValue())
			return "fillBackOpacity";
		else if (getEnumValue() == FOPTEFillStyle.fillCrMod.getEnumValue())
			return "fillCrMod";
		else if (getEnumValue() == FOPTEFillStyle.fillBlip.getEnumValue())
			return "fillBlip";
		else if (getEnumValue() == FOPTEFillStyle.fillBlipName.getEnumValue())
			return "fillBlipName";
		else if (getEnumValue() == FOPTEFillStyle.fillBlipFlags.getEnumValue())
			return "fillBlipFlags";
		else if (getEnumValue() == FOPTEFillStyle.fillWidth.getEnumValue())
			return "fillWidth";
		else if (getEnumValue() == FOPTEFillStyle.fillHeight.getEnumValue())
			return "fillHeight";
		else if (getEnumValue() == FOPTEFillStyle.fillAngle.getEnumValue())
			return "fillAngle";
		else if (getEnumValue() == FOPTEFillStyle.fillFocus.getEnumValue())
			return "fillFocus";
		else if (getEnumValue() == FOPTEFillStyle.fillToLeft.getEnumValue())
			return "fillToLeft";
		else if (getEnumValue() == FOPTEFillStyle.fillToTop.getEnumValue())
			return "fillToTop";
		else if (getEnumValue() == FOPTEFillStyle.fillToRight.getEnumValue())
			return "fillToRight";
		else if (getEnumValue() == FOPTEFillStyle.fillToBottom.getEnumValue())
			return "fillToBottom";
		else if (getEnumValue() == FOPTEFillStyle.fillRectLeft.getEnumValue())
			return "fillRectLeft";
		else if (getEnumValue() == FOPTEFillStyle.fillRectTop.getEnumValue())
			return "fillRectTop";
		else if (getEnumValue() == FOPTEFillStyle.fillRectRight.getEnumValue())
			return "fillRectRight";
		else if (getEnumValue() == FOPTEFillStyle.fillRectBottom.getEnumValue())
			return "fillRectBottom";
		else if (getEnumValue() == FOPTEFillStyle.fillDztype.getEnumValue())
			return "fillDztype";
		else if (getEnumValue() == FOPTEFillStyle.fillShadePreset.getEnumValue())
			return "fillShadePreset";
		else if (getEnumValue() == FOPTEFillStyle.fillShadeColors.getEnumValue())
			return "fillShadeColors";
		else if (getEnumValue() == FOPTEFillStyle.fillOriginX.getEnumValue())
			return "fillOriginX";
		else if (getEnumValue() == FOPTEFillStyle.fillOriginY.getEnumValue())
			return "fillOriginY";
		else if (getEnumValue() == FOPTEFillStyle.fillShapeOriginX.getEnumValue())
			return "fillShapeOriginX";
		else if (getEnumValue() == FOPTEFillStyle.fillShapeOriginY.getEnumValue())
			return "fillShapeOriginY";
		else if (getEnumValue() == FOPTEFillStyle.fillShadeType.getEnumValue())
			return "fillShadeType";
		else if (getEnumValue() == FOPTEFillStyle.fFilled.getEnumValue())
			return "fFilled";
		else if (getEnumValue() == FOPTEFillStyle.fHitTestFill.getEnumValue())
			return "fHitTestFill";
		else if (getEnumValue() == FOPTEFillStyle.fillShape.getEnumValue())
			return "fillShape";
		else if (getEnumValue() == FOPTEFillStyle.fillUseRect.getEnumValue())
			return "fillUseRect";
		else if (getEnumValue() == FOPTEFillStyle.fNoFillHitTest.getEnumValue())
			return "fNoFillHitTest";
		// Fallback for unknown codes; for example 0x19D prints as "413", and valueOf(String)
		// rejects that text.
		return String.valueOf(getEnumValue());
	}

	/** 
	 Gets the array containing the integer values of the enum.
	 @returns array of int
	*/
	public static int[] getValues()
	{
		// Same codes in the same order as values(), so index i of this array is the code of
		// values()[i].
		int values[] = new int[] { 0x180, 0x181, 0x182, 0x183, 0x184, 0x185, 0x186, 0x187, 0x188, 0x189, 0x18A, 0x18B, 0x18C, 0x18D, 0x18E, 0x18F, 0x190, 0x191, 0x192, 0x193, 0x194, 0x195, 0x196, 0x197, 0x198, 0x199, 0x19A, 0x19B, 0x19C, 0x1BB, 0x1BC, 0x1BD, 0x1BE, 0x1BF};
		return values;
	}

	/**
	 * Matching is exact and case-sensitive. A null argument fails on value.equals with a
	 * NullPointerException. Unlike valueOf(int), an unrecognised name throws instead of creating
	 * an instance.
	 */
	public static FOPTEFillStyle valueOf(java.lang.String value)
	{
		if (value.equals("fillType"))
			return fillType;
		if (value.equals("fillColor"))
			return fillColor;
		if (value.equals("fillOpacity"))
			return fillOpacity;
		if (value.equals("fillBackColor"))
			return fillBackColor;
		if (value.equals("fillBackOpacity"))
			return fillBackOpacity;
		if (value.equals("fillCrMod"))
			return fillCrMod;
		if (value.equals("fillBlip"))
			return fillBlip;
		if (value.equals("fillBlipName"))
			return fillBlipName;
		if (value.equals("fillBlipFlags"))
			return fillBlipFlags;
		if (value.equals("fillWidth"))
			return fillWidth;
		if (value.equals("fillHeight"))
			return fillHeight;
		if (value.equals("fillAngle"))
			return fillAngle;
		if (value.equals("fillFocus"))
			return fillFocus;
		if (value.equals("fillToLeft"))
			return fillToLeft;
		if (value.equals("fillToTop"))
			return fillToTop;
		if (value.equals("fillToRight"))
			return fillToRight;
		if (value.equals("fillToBottom"))
			return fillToBottom;
		if (value.equals("fillRectLeft"))
			return fillRectLeft;
		if (value.equals("fillRectTop"))
			return fillRectTop;
		if (value.equals("fillRectRight"))
			return fillRectRight;
		if (value.equals("fillRectBottom"))
			return fillRectBottom;
		if (value.equals("fillDztype"))
			return fillDztype;
		if (value.equals("fillShadePreset"))
			return fillShadePreset;
		if (value.equals("fillShadeColors"))
			return fillShadeColors;
		if (value.equals("fillOriginX"))
			return fillOriginX;
		if (value.equals("fillOriginY"))
			return fillOriginY;
		if (value.equals("fillShapeOriginX"))
			return fillShapeOriginX;
		if (value.equals("fillShapeOriginY"))
			return fillShapeOriginY;
		if (value.equals("fillShadeType"))
			return fillShadeType;
		if (value.equals("fFilled"))
			return fFilled;
		if (value.equals("fHitTestFill"))
			return fHitTestFill;
		if (value.equals("fillShape"))
			return fillShape;
		if (value.equals("fillUseRect"))
			return fillUseRect;
		if (value.equals("fNoFillHitTest"))
			return fNoFillHitTest;
		// Also reached for the decimal text that toString produces for unknown codes.
		throw new IllegalArgumentException("Unknown FOPTEFillStyle name.");
	}

	/** 
	 Get the enumeration value based on specified value.
	 @param value
	 @returns enum
	*/
	public static FOPTEFillStyle valueOf(Object value)
	{
		// A null argument returns null, as does every failure in the reflective branch below.
		if (value != null)
		{
			// Uses getClass() equality rather than instanceof, so only an object whose runtime
			// class is exactly this one is returned unchanged.
			if (value.getClass() == FOPTEFillStyle.class)
			{
				return (FOPTEFillStyle)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer)value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				// Short widens with its sign, so negative shorts become negative ints that match
				// no constant and resolve as unknown codes.
				return valueOf(((Short)value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				// intValue keeps only the low 32 bits; for example 0x100000180L becomes 0x180 and
				// returns fillType.
				return valueOf(((Long)value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				// The byte is read as unsigned, 0 to 255, which is below 0x180, so this branch
				// always ends in the unknown-code instance.
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}
			else
			{
				try
				{
					// getDeclaredMethod only finds a no-argument getEnumValue declared on the
					// object's own class, not one it inherits.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					// A primitive int result comes back from invoke boxed as Integer. A result of
					// another type fails the cast, and that exception is caught below like a
					// missing method or a failed call.
					return valueOf(((Integer)method.invoke(value)).intValue());
				}
				catch (Exception ex)
				{
					// Any reflective failure gives null rather than an exception.
					return null;
				}
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		// Orders by code; for example fillType (0x180) against fFilled (0x1BB) returns -1, and any
		// two instances with equal codes return 0 even when they are distinct objects.
		if (obj instanceof FOPTEFillStyle)
		{
			if (getEnumValue() == ((FOPTEFillStyle)obj).getEnumValue())
				return 0;
			else if (getEnumValue() < ((FOPTEFillStyle)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			// For null or any other type, a stack trace is printed and execution continues to the
			// final return, so the call reports the objects as equal instead of throwing.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// Reached only from the branch for null or other types, since the branch for this type
		// always returns.
		return 0;
	}
}
