/*
 * Represents the three seek origins as singleton objects wrapping an int, following the same
 * pattern as the return-code class. The valueOf methods map the numbers 0 to 2, exact names or
 * boxed values to the constants. toString and getValues map back, and compareTo orders by the
 * number.
 */
package com.evdevex.docio;

/** 
 The STREAM_SEEK enumeration indicates the origin for a seek operation.
*/
class STREAM_SEEK implements Comparable 
{
	/** 
	 The specified displacement is relative to the beginning of the stream.
	*/
	public static final STREAM_SEEK STREAM_SEEK_SET;
	/** 
	 The specified displacement is relative to the current seek pointer position.
	*/
	public static final STREAM_SEEK STREAM_SEEK_CUR;
	/** 
	 The specified displacement is relative to the end of the stream.
	*/
	public static final STREAM_SEEK STREAM_SEEK_END;
	
	/**
	 * Set, current and end get 0, 1 and 2 here; these numbers must stay in step with valueOf(int),
	 * toString and getValues.
	 */
	static
	{
		STREAM_SEEK_SET = new STREAM_SEEK(0);
		STREAM_SEEK_CUR = new STREAM_SEEK(1);
		STREAM_SEEK_END = new STREAM_SEEK(2);
	}
	
	private STREAM_SEEK(int value)	{
		this.enumValue = value;
	}
	
	private STREAM_SEEK()
	{}
	
	int enumValue;
	
	public int getEnumValue()
	{
		return this.enumValue;
	}

	public static STREAM_SEEK [] values() {
		STREAM_SEEK [] enumValues = new STREAM_SEEK[3];
		enumValues[0] = STREAM_SEEK_SET;
		enumValues[1] = STREAM_SEEK_CUR;
		enumValues[2] = STREAM_SEEK_END;
		return enumValues;
	}
	
	/**
	 * Numbers outside 0 to 2 are not rejected: valueOf(7) returns a new instance holding 7, whose
	 * toString is "7".
	 */
	public static STREAM_SEEK valueOf(int value) {
		if (value == 0) {
			return STREAM_SEEK_SET;
		}
		else if (value == 1) {
			return STREAM_SEEK_CUR;
		}
		else if (value == 2) {
			return STREAM_SEEK_END;
		}
		else {
			STREAM_SEEK invalidType = new STREAM_SEEK(value);
			return invalidType;
		}
	}
	
	@Override
	public String toString() {
		if (this.getEnumValue() == STREAM_SEEK_SET.getEnumValue()) {
			return "STREAM_SEEK_SET";
		}
		else if (this.getEnumValue() == STREAM_SEEK_CUR.getEnumValue()) {
			return "STREAM_SEEK_CUR";
		}
		else if (this.getEnumValue() == STREAM_SEEK_END.getEnumValue()) {
			return "STREAM_SEEK_END";
		}
		else {
			return String.valueOf(this.getEnumValue());
		}
	}
	
	public static int[] getValues() {
		return new int[] {0, 1, 2};
	}
	
	/**
	 * The name must match exactly, case included; anything else throws IllegalArgumentException,
	 * and null throws NullPointerException.
	 */
	public static STREAM_SEEK valueOf(String value) {
		if (value.equals("STREAM_SEEK_SET") ) {
			return STREAM_SEEK_SET;
		}
		else if (value.equals("STREAM_SEEK_CUR") ) {
			return STREAM_SEEK_CUR;
		}
		else if (value.equals("STREAM_SEEK_END") ) {
			return STREAM_SEEK_END;
		}
		else {
			/** Unknown STREAM_SEEK name */
			throw new IllegalArgumentException("Unknown STREAM_SEEK name.");
		}
	}
	
	public static STREAM_SEEK valueOf(Object value) {
		if (value == null) {
			return null;
		}
		else if (value.getClass() == STREAM_SEEK.class) {
			return (STREAM_SEEK)value;
		}
		else if (value.getClass() == Integer.class) {
			return valueOf(((Integer)value).intValue());
		}
		else if (value.getClass() == Short.class) {
			return valueOf(((Short)value).intValue());
		}
		else if (value.getClass() == Long.class) {
			// Long is narrowed with intValue, which keeps its low 32 bits, so 4294967297L becomes
			// 1 and maps to STREAM_SEEK_CUR.
			return valueOf(((Long)value).intValue());
		}
		else if (value.getClass() == Byte.class) {
			// Byte is read unsigned, so (byte)-1 becomes 255, an unknown origin wrapped in a new
			// instance.
			return valueOf(Byte.toUnsignedInt((Byte)value));
		}
		else {
			// Other objects need a declared getEnumValue whose result boxes to Integer. A
			// STG_ERRORS passed here returns a Long, the cast fails, and the result is null.
			try {
				final java.lang.Class<?> enumClass = value.getClass();
				final java.lang.reflect.Method getNumTypeMethod = enumClass.getDeclaredMethod("getEnumValue");
				Integer numericValue = (Integer) getNumTypeMethod.invoke(value);
				return valueOf(numericValue.intValue());
			}
			catch(Exception ex) {
				return null;
			}
		}
	}
	
	/**
	 * Orders by number, so STREAM_SEEK_SET sorts before STREAM_SEEK_CUR, which sorts before
	 * STREAM_SEEK_END.
	 */
	@Override
	public int compareTo(Object obj) {
		
		if (obj instanceof STREAM_SEEK) {
			if(this.getEnumValue() == ((STREAM_SEEK)obj).getEnumValue()) {
				return 0; //equal
			}
			else if(this.getEnumValue() < ((STREAM_SEEK)obj).getEnumValue()) {
				return -1; //less than
			}
			else {
				return 1; //greater than
			}
		}
		else
		{
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
				}
				catch(Exception e) {
					e.printStackTrace();
					return 0;
				}
		}
	}
}
