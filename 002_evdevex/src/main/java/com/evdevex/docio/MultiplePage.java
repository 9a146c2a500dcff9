package com.evdevex.docio;

/**
 * Enum-like class. Only the five constants are shared instances. Unknown ints produce a fresh
 * object on each call, so compare by getEnumValue, not by reference.
 */
class MultiplePage implements Comparable<Object> {
	// The document contains no multiple pages.
	public static final MultiplePage Normal;
	// The margins are mirrored on facing pages.
	public static final MultiplePage MirrorMargins;
	// The document consists of 2 logical pages per sheet of paper.
	public static final MultiplePage TwoPagesPerSheet;
	// A booklet version of the TwoPagesPerSheet option.
	public static final MultiplePage BookFold;
	// A reversed booklet version of BookFold.
	public static final MultiplePage ReverseBookFold;
	static {
		Normal = new MultiplePage(0);
		MirrorMargins = new MultiplePage(1);
		TwoPagesPerSheet = new MultiplePage(2);
		BookFold = new MultiplePage(3);
		ReverseBookFold = new MultiplePage(4);
	}

	int enumValue;

	private MultiplePage(int value) {
		this.enumValue = value;
	}

	private MultiplePage() {
	}

	/** 
	 * Returns the corresponding int value for this MultiplePage.
	 *
	 * @return Integer representation for 'MultiplePage' enumeration.
	 * 
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a new array on each call, in the same order as getValues.
	 */
	public static MultiplePage[] values() {
		MultiplePage[] enumValues = new MultiplePage[5];
		enumValues[0] = Normal;
		enumValues[1] = MirrorMargins;
		enumValues[2] = TwoPagesPerSheet;
		enumValues[3] = BookFold;
		enumValues[4] = ReverseBookFold;
		return enumValues;
	}

	/** 
	 * Returns the MultiplePage value of given int.
	 *
	 * @param value int value of corresponding enum.
	 *
	 * @return Type of MultiplePage; a new instance holding the value if it doesn't match.
	 * 
	 */
	public static MultiplePage valueOf(int value) {
		// Values outside 0 to 4 are not rejected; they are wrapped in a new instance.
		if (value == 0) {
			return Normal;
		} else if (value == 1) {
			return MirrorMargins;
		} else if (value == 2) {
			return TwoPagesPerSheet;
		} else if (value == 3) {
			return BookFold;
		} else if (value == 4) {
			return ReverseBookFold;
		} else {
			MultiplePage invalidType = null;
			invalidType = new MultiplePage(value);
			return invalidType;
		}
	}

	/** 
	 * Returns the string representation of corresponding object.
	 *
	 * @return String representation of corresponding enum item.
	 * 
	 */
	@Override
	public String toString() {
		if (this.getEnumValue() == Normal.getEnumValue()) {
			return "Normal";
		} else if (this.getEnumValue() == MirrorMargins.getEnumValue()) {
			return "MirrorMargins";
		} else if (this.getEnumValue() == TwoPagesPerSheet.getEnumValue()) {
			return "TwoPagesPerSheet";
		} else if (this.getEnumValue() == BookFold.getEnumValue()) {
			return "BookFold";
		} else if (this.getEnumValue() == ReverseBookFold.getEnumValue()) {
			return "ReverseBookFold";
		} else {
			// Unknown values print as their number, e.g. 7 gives "7", which valueOf(String) does
			// not accept.
			return String.valueOf(getEnumValue());
		}
	}

	/** 
	 * Returns 'Integer' array representation of enum values.
	 *
	 * @return Integer array representation of enum values.
	 * 
	 */
	public static int[] getValues() {
		return new int[] {
			0,
			1,
			2,
			3,
			4
		};
	}

	/** 
	 * Returns the MultiplePage type value corresponding to the given String.
	 *
	 * @param value String representation for corresponding enum item.
	 *
	 * @return MultiplePage always returns the corresponding enum value.
	 * 
	 */
	public static MultiplePage valueOf(String value) {
		// Exact, case-sensitive match. A null argument throws NullPointerException.
		if (value.equals("Normal"))  {
			return Normal;
		} else if (value.equals("MirrorMargins"))  {
			return MirrorMargins;
		} else if (value.equals("TwoPagesPerSheet"))  {
			return TwoPagesPerSheet;
		} else if (value.equals("BookFold"))  {
			return BookFold;
		} else if (value.equals("ReverseBookFold"))  {
			return ReverseBookFold;
		} else {
			throw new IllegalArgumentException("Unknown MultiplePage name.");
		}
	}

	/** 
	 * Returns the MultiplePage type enum value of the given object.
	 *
	 * @param value Object value of the corresponding enum item.
	 *
	 * @return MultiplePage Always returns the corresponding enum value,
	 * 
	 */
	public static MultiplePage valueOf(Object value) {
		// A Long is truncated by intValue. A Byte is read unsigned, so (byte)-1 becomes 255. Other
		// types need a getEnumValue method declared on their own class returning Integer,
		// otherwise null is returned.
		if (value != null) {
			if (value.getClass() == MultiplePage.class)  {
				return (MultiplePage)value;
			}
			else if (value.getClass() == Integer.class)  {
				return valueOf(((Integer)value).intValue());
			} else if (value.getClass() == Short.class)  {
				return valueOf(((Short)value).intValue());
			} else if (value.getClass() == Long.class)  {
				return valueOf(((Long)value).intValue());
			} else if (value.getClass() == Byte.class)  {
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}
			 else {
				try {
					java.lang.reflect.Method getEnumMethod = value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf(((Integer)getEnumMethod.invoke(value)).intValue());
				}  catch (Exception e) {
					return null;
				}
			}
		} else {
			return null;
		}
	}

	/** 
	 * Compares the given object.
	 *
	 * @return Returns an integer representation of corresponding enum item. All possible values are presented below.
	 * <b>0</b> - By default,
	 * <b>-1</b> - If enumValue is less than the provided MultiplePage type object
	 * <b>1</b> - If enumValue is more than the provided MultiplePage type object
	 * 
	 */
	@Override
	public int compareTo(Object obj) {
		// A non-MultiplePage argument, including null, prints a stack trace and compares as equal
		// (0).
		if (obj instanceof MultiplePage) {
			if (this.getEnumValue() == ((MultiplePage)obj).getEnumValue())  {
				return 0;
			} else if (this.getEnumValue() < ((MultiplePage)obj).getEnumValue())  {
				return -1;
			} else {
				return 1;
			}
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch(Exception ex) {
				ex.printStackTrace();
				return 0;
			}
		}
	}
}
