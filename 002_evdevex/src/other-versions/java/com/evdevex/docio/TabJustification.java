/*
 * Enum-like class that maps tab justification codes to shared constants: 0 Left, 1 Centered, 2
 * Right, 3 Decimal, 4 Bar, 6 List. valueOf converts ints, names and boxed numbers to these
 * constants, and toString turns them back into names, so known values round-trip. Unknown codes
 * such as 5 get a fresh instance holding the raw number instead of an exception.
 */
package com.evdevex.docio;

public class TabJustification implements java.lang.Comparable<Object> {
	int enumValue;

	private TabJustification(final int val) {
		enumValue = val;
	}

	private TabJustification() {

	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * 
	 * Tab left-aligned.
	 */
	public static final TabJustification Left = new TabJustification(0);
	/**
	 * 
	 * Tab centered between current position and next stop.
	 */
	public static final TabJustification Centered = new TabJustification(1);
	/**
	 * 
	 * Tab right border aligned to next stop.
	 */
	public static final TabJustification Right = new TabJustification(2);
	/**
	 * 
	 * Tab numbers aligned at next stop at the decimal point.
	 */
	public static final TabJustification Decimal = new TabJustification(3);
	/**
	 * 
	 * Vertical bar at this position.
	 */
	public static final TabJustification Bar = new TabJustification(4);
	/**
	 * 
	 * Tab stop defined in list definition not in paragraph.
	 */
	public static final TabJustification List = new TabJustification(6);
	/**
	 * Get all values.
	 * 
	 * @returns All values.
	 */
	public static TabJustification[] values() {
		// Six entries; code 5 has no constant and is absent.
		TabJustification[] values = new TabJustification[6];
		values[0] = Left;
		values[1] = Centered;
		values[2] = Right;
		values[3] = Decimal;
		values[4] = Bar;
		values[5] = List;

		return values;
	}
	/**
	 * Gets the TabJustification state with the specified value.
	 * 
	 * @param value
	 * @returns TabJustification instance.
	 */
	public static TabJustification valueOf(int value) {
		if (value == 0) {
			return Left;
		}
		if (value == 1) {
			return Centered;
		}
		if (value == 2) {
			return Right;
		}
		if (value == 3) {
			return Decimal;
		}
		if (value == 4) {
			return Bar;
		}
		if (value == 6) {
			return List;
		}
		// Each call makes a new object, so two unknown codes are distinct instances. Since equals
		// is not overridden here, compare such values by getEnumValue, not by reference.
		final TabJustification invalidType = new TabJustification(value);
		return invalidType;
	}

	@Override
	public String toString() {
		if (getEnumValue() == Left.getEnumValue()) {
			return "Left";
		}
		if (getEnumValue() == Centered.getEnumValue()) {
			return "Centered";
		}
		if (getEnumValue() == Right.getEnumValue()) {
			return "Right";
		}
		if (getEnumValue() == Decimal.getEnumValue()) {
			return "Decimal";
		}
		if (getEnumValue() == Bar.getEnumValue()) {
			return "Bar";
		}
		if (getEnumValue() == List.getEnumValue()) {
			return "List";
		}
		// Unknown codes print as their number, e.g. 5 gives "5".
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 6 };
	}
	public static TabJustification valueOf(String value) {
		if (value.equals("Left"))
			return Left;
		if (value.equals("Centered"))
			return Centered;
		if (value.equals("Right"))
			return Right;
		if (value.equals("Decimal"))
			return Decimal;
		if (value.equals("Bar"))
			return Bar;
		if (value.equals("List"))
			return List;
		// Name lookup is exact and case-sensitive; an unknown name throws, unlike an unknown int.
		throw new IllegalArgumentException("Unknown TabJustification name.");
	}
	public static TabJustification valueOf(Object value) {
        if(value != null) {
			// Matches exact classes only. Byte is read unsigned, so (byte)0xFF becomes 255, and
			// Long is narrowed to int by a cast. Any other type is asked for a getEnumValue method
			// by reflection; if that fails, or the value is null, the result is null.
			if(value.getClass() == TabJustification.class)
			{
				return (TabJustification)value;
			}
			else if(value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if(value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if(value.getClass() == Long.class) {
				return valueOf((int) ((Long) value).longValue());
			}
			else if(value.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}
			else {
				try {
					return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				}
				catch (Exception ex)
				{
					return null;
				}
			}
		}
		return null;
	}
	@Override
	public int compareTo(Object obj) {
		if (obj instanceof TabJustification) {
			if (getEnumValue() == ((TabJustification) obj).getEnumValue())
				return 0;
			else if (getEnumValue() < ((TabJustification) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		}
		// A non-TabJustification argument, null included, prints a stack trace and compares as
		// equal (0) instead of throwing.
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
