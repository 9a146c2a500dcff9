package com.evdevex.docio;

public class BreakType implements Comparable<Object> {
	/**
	 * 	Specifies the type of Page Break.
	 */
	 public static final BreakType PageBreak = new BreakType(0);
	/**
	 * 	Specifies the type of Column Break.
	 */
	 public static final BreakType ColumnBreak = new BreakType(1);
	/**
	 * 	Specifies the type of Line Break.
	 */
	 public static final BreakType LineBreak = new BreakType(2);
	/**
	 * 	Specifies the type of Text Wrapping Break.
	 */
	 public static final BreakType TextWrappingBreak = new BreakType(3);
	    
	int enumValue;
	private BreakType(int enumValue)
	{   
	            this.enumValue = enumValue;
	}
	private BreakType()
	{

	}
	/**
	 * Returns the enum value of this instance.
	 *
	 * @return Int32 enum value.
	 */
	public int getEnumValue()
	{
	            return this.enumValue;
	}
	/**
	 * Return all the enum values of this instance.
	 */
	public static BreakType[] values()
	{
		// Here the index equals the value (values()[i] has value i), which matches getValues. Each
		// call returns a new array.
		BreakType values[] = new BreakType[4];
		values[0] = PageBreak;
		values[1] = ColumnBreak;
		values[2] = LineBreak;
		values[3] = TextWrappingBreak;
		return values;
	}
	public static BreakType valueOf(int enumValue)
	{
	             if (enumValue == 0)
	                         	return PageBreak;
	             else if (enumValue == 1)
	                         	return ColumnBreak;
	             else if (enumValue == 2)
	                        return LineBreak;
	             else if (enumValue == 3)
	                        return TextWrappingBreak;
	             
	           
	             // Any number other than 0 to 3 is wrapped in a fresh instance on every call.
	             // toString then prints it as digits, for example "5".
	             BreakType instance = new BreakType(enumValue);
	             return instance;
	}
	/**
	 * Returns the string format of this instance.
	 *
	 * @return String enum name;
	 */

	public String toString()
	{
	             if (getEnumValue() == BreakType.PageBreak.getEnumValue())
	                         	return "PageBreak";
	             else if (getEnumValue() == BreakType.ColumnBreak.getEnumValue())
	                         	return "ColumnBreak";
	             else if (getEnumValue() == BreakType.LineBreak.getEnumValue())
	                         	return "LineBreak";
	             else if (getEnumValue() == BreakType.TextWrappingBreak.getEnumValue())
	                         	return "TextWrappingBreak";

	             return String.valueOf(getEnumValue());
	}

	/**
	 * Returns all the enum values in integer format of this instance
	 * @return Int32 array
	 */
	public static int[] getValues()
	{
	             return new int[] { 0, 1,2, 3 };
	}

	/**
	 * Returns the enum instance for the String format
	 *
	 * @param enumName enum string format
	 *
	 * @return BreakType
	 */

	public static BreakType valueOf(String enumName)
	{
	             // Names are case-sensitive. "pagebreak" throws IllegalArgumentException, and a
	             // null name throws NullPointerException.
	             if (enumName.equals("PageBreak"))
	                         	return (PageBreak);
	             else if (enumName.equals("ColumnBreak"))
	                         	return (ColumnBreak);
	             else if (enumName.equals("LineBreak"))
	                         	return (LineBreak);
	             else if (enumName.equals("TextWrappingBreak"))
	                         	return (TextWrappingBreak);

	             throw new IllegalArgumentException("Unknown BreakType name.");
	}

	/**
	 * Gets an enum member corresponding to the value of the specified object.
	 *
	 * @param obj
	 *            By value of the object, return corresponding enum.
	 *
	 * @return The enum.
	 */
	public static BreakType valueOf(Object obj) {
		if (obj != null) {
			if (obj.getClass() == BreakType.class) {
				return (BreakType) obj;
			}

			if (obj.getClass() == Integer.class) {
				return valueOf(((Integer) obj).intValue());
			}

			if (obj.getClass() == Short.class) {
				return valueOf(((Short) obj).intValue());
			}

			if (obj.getClass() == Long.class) {
				// Only the low 32 bits of a Long count, so 0x100000000L maps to PageBreak.
				return valueOf(((Long) obj).intValue());
			}

			if (obj.getClass() == Byte.class) {
				// Bytes are taken as unsigned, so (byte)0x80 becomes 128, an unnamed instance.
				return valueOf(Byte.toUnsignedInt(((Byte) obj).byteValue()));
			}

			try {
				// Reflection accepts any object whose own class declares a getEnumValue returning
				// int, so BuiltInProperty.Title (2) maps to LineBreak. If that method is missing
				// or not accessible, or returns something else, the result is null.
				return valueOf(((Integer) obj.getClass()
						.getDeclaredMethod("getEnumValue").invoke(obj))
						.intValue());
			} catch (Exception ex) {

			}
		}

		return null;
	}

	/**
	 * CompareTo() method
	 *
	 * @param obj
	 *            Object is compared with respect to BreakType instance.
	 *
	 * @return 0 if equal otherwise any one of less than 0 or greater than 0
	 *         value.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof BreakType) {
			// Compares by numeric value: PageBreak < ColumnBreak < LineBreak.
			if (getEnumValue() == (((BreakType) obj).getEnumValue())) {
				return (0);
			} else if (getEnumValue() < (((BreakType) obj).getEnumValue())) {
				return (-1);
			} else {
				return (1);
			}

		}
		try {
			throw new Exception(
					" Object should not be null and it must be the same type as the enum ");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return (0);
	}
	   
}
