package com.evdevex.docio;

/**
 * Enum-like class. Red and Black are shared instances. Unknown ints get a new instance on each
 * call, so compare with getEnumValue.
 */
class NodeColor implements Comparable<Object> {
	public static final NodeColor Red;
	public static final NodeColor Black;
	static {
		Red = new NodeColor(0);
		Black = new NodeColor(1);
	}

	int enumValue;

	private NodeColor(int value) {
		this.enumValue = value;
	}

	private NodeColor() {
	}

	/** 
	 * Returns the corresponding int value for this NodeColor.
	 *
	 * @return Integer representation for 'NodeColor' enumeration.
	 * 
	 */
	public int getEnumValue() {
		return enumValue;
	}

	public static NodeColor[] values() {
		NodeColor[] enumValues = new NodeColor[2];
		enumValues[0] = Red;
		enumValues[1] = Black;
		return enumValues;
	}

	/** 
	 * Returns the NodeColor value of given int.
	 *
	 * @param value int value of corresponding enum.
	 *
	 * @return Type of NodeColor; a new instance holding the value if it doesn't match.
	 * 
	 */
	public static NodeColor valueOf(int value) {
		// Any value other than 0 or 1 is accepted and wrapped in a new NodeColor.
		if (value == 0) {
			return Red;
		} else if (value == 1) {
			return Black;
		} else {
			NodeColor invalidType = null;
			invalidType = new NodeColor(value);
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
		if (this.getEnumValue() == Red.getEnumValue()) {
			return "Red";
		} else if (this.getEnumValue() == Black.getEnumValue()) {
			return "Black";
		} else {
			// Unknown values print as their number, which valueOf(String) rejects.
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
			1
		};
	}

	/** 
	 * Returns the NodeColor type value corresponding to the given String.
	 *
	 * @param value String representation for corresponding enum item.
	 *
	 * @return NodeColor always returns the corresponding enum value.
	 * 
	 */
	public static NodeColor valueOf(String value) {
		// Case-sensitive. Null throws NullPointerException, and other names throw
		// IllegalArgumentException.
		if (value.equals("Red"))  {
			return Red;
		} else if (value.equals("Black"))  {
			return Black;
		} else {
			throw new IllegalArgumentException("Unknown NodeColor name.");
		}
	}

	/** 
	 * Returns the NodeColor type enum value of the given object.
	 *
	 * @param value Object value of the corresponding enum item.
	 *
	 * @return NodeColor Always returns the corresponding enum value,
	 * 
	 */
	public static NodeColor valueOf(Object value) {
		// A Long is truncated to int, and a Byte is read unsigned (e.g. (byte)-1 gives 255). Other
		// types are handled only through a declared getEnumValue returning Integer, otherwise
		// null.
		if (value != null) {
			if (value.getClass() == NodeColor.class)  {
				return (NodeColor)value;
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
	 * <b>-1</b> - If enumValue is less than the provided NodeColor type object
	 * <b>1</b> - If enumValue is more than the provided NodeColor type object
	 * 
	 */
	@Override
	public int compareTo(Object obj) {
		// A non-NodeColor argument, including null, logs a stack trace and returns 0.
		if (obj instanceof NodeColor) {
			if (this.getEnumValue() == ((NodeColor)obj).getEnumValue())  {
				return 0;
			} else if (this.getEnumValue() < ((NodeColor)obj).getEnumValue())  {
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
