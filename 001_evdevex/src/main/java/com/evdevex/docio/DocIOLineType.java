/*
 * Emulates an enum of three line types (Solid 0, Pattern 1, Texture 2) with a class whose shared
 * constants carry a numeric code. The valueOf overloads turn an int, a name or a boxed number into
 * one of those constants. toString and compareTo work on the code rather than on object identity,
 * so a code outside 0 to 2 still round-trips as its plain number.
 */
package com.evdevex.docio;

/** 
	 Specifies the line type of graphic
	 
*/
class DocIOLineType implements Comparable
{
	public static final DocIOLineType Solid = new DocIOLineType(0);
	public static final DocIOLineType Pattern = new DocIOLineType(1);
	public static final DocIOLineType Texture = new DocIOLineType(2);

	public int getEnumValue() {
		return enumValue;
	}

	private DocIOLineType(int value)
	{
		enumValue = value;
	}

	private DocIOLineType()
	{
	}

	/**
	 * Numeric code behind each constant. It is package-private and not final, and toString and
	 * compareTo read it rather than comparing references.
	 */
	int enumValue;

	/**
	 * Builds a new array on each call, so a caller that edits the result leaves the constants
	 * untouched.
	 */
	public static DocIOLineType[] values()
	{
		DocIOLineType[] enumValues = new DocIOLineType[3];
		enumValues[0] = Solid;
		enumValues[1] = Pattern;
		enumValues[2] = Texture;
		return enumValues;
	}

	public static DocIOLineType valueOf(int value)
	{
		if (value == 0) {
			return Solid;
		}
		else if (value == 1) {
			return Pattern;
		}
		else if (value == 2) {
			return Texture;
		}
        // A code outside 0 to 2 gets a new instance carrying the raw number. For example,
        // valueOf(7) yields an object whose toString is "7" and which is not == to any constant.
        DocIOLineType invalidType = new DocIOLineType(value);
        return invalidType;
	}

	@Override
	public String toString()
	{
		if (this.getEnumValue() == DocIOLineType.Solid.getEnumValue())
		{
			return "Solid";
		}
		else if (this.getEnumValue() == DocIOLineType.Pattern.getEnumValue())
		{
			return "Pattern";
		}
		else if (this.getEnumValue() == DocIOLineType.Texture.getEnumValue())
		{
			return "Texture";
		}
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[]{ 0, 1, 2 };
	}

	public static DocIOLineType valueOf(String value)
	{
		// Matching is exact and case-sensitive ("solid" throws). A null name fails on the equals
		// call with a NullPointerException.
		if (value.equals("Solid"))
		{
			return Solid;
		}
		else if (value.equals("Pattern"))
		{
			return Pattern;
		}
		else if (value.equals("Texture"))
		{
			return Texture;
		}
		throw new IllegalArgumentException("Unknown DocIOLineType name.");
	}

	public static DocIOLineType valueOf(Object value)
	{
		if (value  !=  null)
		{
			// Checks the exact runtime class. A Byte is read unsigned, so (byte)-1 becomes 255 and
			// then a non-constant instance. A Long is narrowed to its low 32 bits before lookup.
			if (value.getClass() == DocIOLineType.class)
				return (DocIOLineType)value;
			else if (value.getClass()  == Integer.class)
				return valueOf((int)value);
			else if (value.getClass() == Short.class)
				return valueOf((int)(short)value);
			else if (value.getClass() == Long.class)
				return valueOf((int)(long)value);
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((byte)value));
			else
			{
				try {
					// Any other object must declare a getEnumValue method returning an Integer. A
					// missing method, an access failure or a non-integer result is caught and
					// yields null.
					return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				} catch(Exception ex) {
					return null ;
				}
			}
		}
		return null;
	}

	public int compareTo(Object obj)
	{
		if (obj instanceof DocIOLineType) {
			if (this.getEnumValue() == ((DocIOLineType)obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((DocIOLineType)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			// An argument that is not this type, null included, only prints a stack trace and then
			// returns 0, the same result as for equal codes.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

}
