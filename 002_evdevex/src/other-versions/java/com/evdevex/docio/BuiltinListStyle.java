package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Enum-like type. The constants are the only shared instances, but valueOf(int) creates a new
 * object for an unknown value, so compare with getEnumValue or compareTo rather than ==.
 */
class BuiltinListStyle implements Comparable<Object> {

	// Constants

	public static final BuiltinListStyle ListBullet = new BuiltinListStyle(0);
	public static final BuiltinListStyle ListNumber = new BuiltinListStyle(1);
	public static final BuiltinListStyle ListBullet2 = new BuiltinListStyle(2);
	public static final BuiltinListStyle ListBullet3 = new BuiltinListStyle(3);
	public static final BuiltinListStyle ListBullet4 = new BuiltinListStyle(4);
	public static final BuiltinListStyle ListBullet5 = new BuiltinListStyle(5);
	public static final BuiltinListStyle ListNumber2 = new BuiltinListStyle(6);
	public static final BuiltinListStyle ListNumber3 = new BuiltinListStyle(7);
	public static final BuiltinListStyle ListNumber4 = new BuiltinListStyle(8);
	public static final BuiltinListStyle ListNumber5 = new BuiltinListStyle(9);

	int enumValue;

	private BuiltinListStyle(int value) {
		enumValue = value;
	}

	private BuiltinListStyle() {
	}

	/**
	 * Gets the Enum value of the instance.
	 * 
	 * @return Integer representation.
	 **/
	public int getEnumValue() {
		return (enumValue);
	}

	/**
	 * Gets the array of all enum values in this class.
	 * 
	 * @return An array with all interesting values.
	 **/
	public static BuiltinListStyle[] values() {
		// Index i holds the constant whose value is i; keep this in step with getValues and the
		// constants above.
		BuiltinListStyle content[] = new BuiltinListStyle[10];

		content[0] = ListBullet;
		content[1] = ListNumber;
		content[2] = ListBullet2;
		content[3] = ListBullet3;
		content[4] = ListBullet4;
		content[5] = ListBullet5;
		content[6] = ListNumber2;
		content[7] = ListNumber3;
		content[8] = ListNumber4;
		content[9] = ListNumber5;

		return content;
	}

	/**
	 * Returns the enum object that corresponds to the
	 * 
	 * @param value
	 *            int -> Enum. Creates a new instance when value is not a
	 *            known enum constant.
	 **/
	public static BuiltinListStyle valueOf(int value) {
		if (value == 0)
			return ListBullet;
		if (value == 1)
			return ListNumber;
		if (value == 2)
			return ListBullet2;
		if (value == 3)
			return ListBullet3;
		if (value == 4)
			return ListBullet4;
		if (value == 5)
			return ListBullet5;
		if (value == 6)
			return ListNumber2;
		if (value == 7)
			return ListNumber3;
		if (value == 8)
			return ListNumber4;
		if (value == 9)
			return ListNumber5;

		// if the requested constant does not exist, we create a new object
		BuiltinListStyle invalidType = new BuiltinListStyle(value);
		return invalidType;
	}

	@Override
	public String toString() {
		if (this.getEnumValue() == ListBullet.getEnumValue())
			return ("ListBullet");
		if (this.getEnumValue() == ListNumber.getEnumValue())
			return ("ListNumber");
		if (this.getEnumValue() == ListBullet2.getEnumValue())
			return ("ListBullet2");
		if (this.getEnumValue() == ListBullet3.getEnumValue())
			return ("ListBullet3");
		if (this.getEnumValue() == ListBullet4.getEnumValue())
			return ("ListBullet4");
		if (this.getEnumValue() == ListBullet5.getEnumValue())
			return ("ListBullet5");
		if (this.getEnumValue() == ListNumber2.getEnumValue())
			return ("ListNumber2");
		if (this.getEnumValue() == ListNumber3.getEnumValue())
			return ("ListNumber3");
		if (this.getEnumValue() == ListNumber4.getEnumValue())
			return ("ListNumber4");
		// Unknown values print as their number; valueOf(12), for example, prints as "12".
		if (this.getEnumValue() == ListNumber5.getEnumValue())
			return ("ListNumber5");
		else
			return (String.valueOf((int) this.getEnumValue()));
	}

	/**
	 * Returns a array of interesting integer values
	 **/
	public static int[] getValues() {
		int[] o = new int[10];
		o[0] = 0;
		o[1] = 1;
		o[2] = 2;
		o[3] = 3;
		o[4] = 4;
		o[5] = 5;
		o[6] = 6;
		o[7] = 7;
		o[8] = 8;
		o[9] = 9;
		return o;
	}

	/**
	 * Returns the enum object that corresponds to the
	 * 
	 * @param value
	 *            String -> Enum. Throws IllegalArgumentException when name is
	 *            not a valid enum constant.
	 **/
	public static BuiltinListStyle valueOf(String value) {
		// Matching is exact and case-sensitive, and a null name throws NullPointerException.
		if (value.equals("ListBullet"))
			return ListBullet;
		if (value.equals("ListNumber"))
			return ListNumber;
		if (value.equals("ListBullet2"))
			return ListBullet2;
		if (value.equals("ListBullet3"))
			return ListBullet3;
		if (value.equals("ListBullet4"))
			return ListBullet4;
		if (value.equals("ListBullet5"))
			return ListBullet5;
		if (value.equals("ListNumber2"))
			return ListNumber2;
		if (value.equals("ListNumber3"))
			return ListNumber3;
		if (value.equals("ListNumber4"))
			return ListNumber4;
		if (value.equals("ListNumber5"))
			return ListNumber5;
		else
			throw new IllegalArgumentException("Unknown BuiltinListStyle name.");
	}

	/**
	 * Returns the enum object that corresponds to the
	 * 
	 * @param value
	 *            Object->Enum. Returns null when the value is null or cannot
	 *            be converted.
	 **/
	public static BuiltinListStyle valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == BuiltinListStyle.class)
				return ((BuiltinListStyle) value);
			else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				// A Long is narrowed with intValue, so a value outside the int range wraps before
				// the lookup.
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				// Bytes are read as unsigned, so (byte)-1 becomes 255, which matches no constant
				// and yields a new instance.
				return valueOf(Byte.toUnsignedInt((Byte) value));
			} else {
				try {
					// Last resort for any object that declares its own getEnumValue.
					// getDeclaredMethod ignores inherited methods, and any failure, including a
					// result that is not an Integer, gives null.
					Method m = value.getClass().getDeclaredMethod("getEnumValue");
					int ival = (Integer) m.invoke(value);
					return valueOf(ival);
				} catch (Exception ex) {
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Compares this enum with the compared enum.
	 * 
	 * @param obj
	 *            Object-> Enum.
	 * @return Enum is equal to the compared enum or not
	 *         (-1,0,1).<br>
	 **/
	@Override
	public int compareTo(Object obj) {
		// Orders by enum value.
		if (obj instanceof BuiltinListStyle) {
			if (this.getEnumValue() == ((BuiltinListStyle) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((BuiltinListStyle) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return 0;
	}
}
