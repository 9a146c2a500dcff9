/*
 * Enum-like class that maps tab leader codes 0 to 4 to shared constants NoLeader, Dotted,
 * Hyphenated, Single and Heavy. valueOf turns ints, names and boxed numbers into these constants,
 * and toString gives the name back. Codes outside 0 to 4 get a fresh instance holding the raw
 * number instead of failing.
 */
package com.evdevex.docio;

public class TabLeader implements java.lang.Comparable<Object> {
	int enumValue;

	private TabLeader(final int val) {
		enumValue = val;
	}

	private TabLeader() {

	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * 
	 * No leader character (unfilled area).
	 */
	public static final TabLeader NoLeader = new TabLeader(0);
	/**
	 * 
	 * Leading character is a period (.).
	 */
	public static final TabLeader Dotted = new TabLeader(1);
	/**
	 * 
	 * Leading character is a hyphen (-).
	 */
	public static final TabLeader Hyphenated = new TabLeader(2);
	/**
	 * 
	 * Leading character is an underscore (_).
	 */
	public static final TabLeader Single = new TabLeader(3);
	/**
	 * 
	 * Leading character is a heavy line.
	 */
	public static final TabLeader Heavy = new TabLeader(4);
	/**
	 * Get all values.
	 * 
	 * @returns All values.
	 */
	public static TabLeader[] values() {
		TabLeader[] values = new TabLeader[5];
		values[0] = NoLeader;
		values[1] = Dotted;
		values[2] = Hyphenated;
		values[3] = Single;
		values[4] = Heavy;

		return values;
	}
	/**
	 * Gets the TabLeader state with the specified value.
	 * 
	 * @param value
	 * @returns TabLeader instance.
	 */
	public static TabLeader valueOf(int value) {
		if (value == 0) {
			return NoLeader;
		}
		if (value == 1) {
			return Dotted;
		}
		if (value == 2) {
			return Hyphenated;
		}
		if (value == 3) {
			return Single;
		}
		if (value == 4) {
			return Heavy;
		}
		// A new object per call; equals is not overridden here, so compare such values by
		// getEnumValue.
		final TabLeader invalidType = new TabLeader(value);
		return invalidType;
	}

	@Override
	public String toString() {
		if (getEnumValue() == NoLeader.getEnumValue()) {
			return "NoLeader";
		}
		if (getEnumValue() == Dotted.getEnumValue()) {
			return "Dotted";
		}
		if (getEnumValue() == Hyphenated.getEnumValue()) {
			return "Hyphenated";
		}
		if (getEnumValue() == Single.getEnumValue()) {
			return "Single";
		}
		if (getEnumValue() == Heavy.getEnumValue()) {
			return "Heavy";
		}
		// Unknown codes print as their number, e.g. 7 gives "7".
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4 };
	}
	public static TabLeader valueOf(String value) {
		if (value.equals("NoLeader"))
			return NoLeader;
		if (value.equals("Dotted"))
			return Dotted;
		if (value.equals("Hyphenated"))
			return Hyphenated;
		if (value.equals("Single"))
			return Single;
		if (value.equals("Heavy"))
			return Heavy;
		// Names are matched exactly and case-sensitively; an unknown name throws, while an unknown
		// int does not.
		throw new IllegalArgumentException("Unknown TabLeader name.");
	}
	public static TabLeader valueOf(Object value) {
        if(value != null) {
			// Exact class matches only. Byte is taken unsigned, so (byte)-1 becomes 255, an
			// unknown code, and Long is narrowed by an int cast. Other types go through a
			// reflective getEnumValue call; any failure there, like a null argument, yields null.
			if(value.getClass() == TabLeader.class)
			{
				return (TabLeader)value;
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
		if (obj instanceof TabLeader) {
			if (getEnumValue() == ((TabLeader) obj).getEnumValue())
				return 0;
			else if (getEnumValue() < ((TabLeader) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		}
		// Any other argument, null included, prints a stack trace and reports equality (0) rather
		// than throwing.
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
