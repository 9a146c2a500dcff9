package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies footnote and endnote. 
 */
public class FootnoteType implements Comparable<Object> {

	/**
	 * Indicates footnote.
	 */
	public static final FootnoteType Footnote = new FootnoteType(0);
	/**
	 * Indicates endnote.
	 */
	public static final FootnoteType Endnote = new FootnoteType(1);


	/**
	 * Compare by this value, not by identity: valueOf(int) returns a new instance for any value
	 * other than 0 or 1.
	 */
	int enumValue;

	private FootnoteType(int value) {
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, so such an instance reports and prints as Footnote.
	 */
	private FootnoteType() {
	}

	/**
	 * Gets the enum value of FootnoteType
	 * @return int value of the enum.
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Returns array of FootnoteType
	 * @return array of enum value.
	 */
	public static FootnoteType[] values() {
		FootnoteType[] values = new FootnoteType[2];
		values[0] = Footnote;
		values[1] = Endnote;
		return values;
	}

	/**
	 * Gets the FootnoteType value of given int value
	 * @param val
	 * @return FootnoteType value.
	 */
	public static FootnoteType valueOf(int val) {
		if (val == 0)
			return Footnote;
		if (val == 1)
			return Endnote;
		// Unknown values are wrapped rather than rejected, and toString then prints the bare
		// number; valueOf(5) prints "5".
		return new FootnoteType(val);

	}

	/**
	 * Get the string value of FootnoteType
	 * @return string value of enum.
	 */
	public String toString() {
		if (this.getEnumValue() == Footnote.getEnumValue()) {
			return "Footnote";
		}
		if (this.getEnumValue() == Endnote.getEnumValue()) {
			return "Endnote";
		}
		return String.valueOf(this.getEnumValue());
	}
	
	/** 
	 * Returns array of FootnoteType
	 * @return array of int value.
	 */ 
	public static int[] getValues() {
		return new int[] {0,
			1
			};	
	}

	/** 
	 * Get the FootnoteType value of given string name
	 * @param strVal
	 * @return FootnoteType value.
	 */ 
	public static FootnoteType valueOf(String strVal) {
		// Names are case-sensitive, and a null name throws NullPointerException.
		if(strVal.equals("Footnote")){
			return Footnote;
		}
		if(strVal.equals("Endnote")){
			return Endnote;
		}
		throw new IllegalArgumentException("Unknown FootnoteType name.");	
	}

	/**
	 * Gets the enum value from object type
	 * @param object
	 * @return FootnoteType value
	 */
	public static FootnoteType valueOf(Object object) {
		if (object != null) {
			if (object.getClass() == FootnoteType.class) {
				return (FootnoteType) object;
			}
			if(object.getClass() == Integer.class) {
				return valueOf(((Integer)object).intValue());
			}
			if(object.getClass() == Short.class) {
				return valueOf(((Short)object).intValue());
			}
			if(object.getClass() == Long.class) {
				// Narrowed with intValue, so only the low 32 bits are kept.
				return valueOf(((Long)object).intValue());
			}
			if(object.getClass() == Byte.class) {
				// Read as unsigned, so (byte)-1 maps to 255 rather than -1.
				return valueOf(Byte.toUnsignedInt(((Byte)object).byteValue()));
			}
			try {
        		// Falls back to a type that declares its own getEnumValue; a missing method, a
        		// non-Integer result or any other failure yields null.
        		Method method = object.getClass().getDeclaredMethod("getEnumValue", new Class[0]);
        		return valueOf(((Integer) method.invoke(object, new Object[0])).intValue());
        	} catch (Exception e) {
        	}
        	return null;
		} else {
			return null;
		}

	}

	/**
	 * Orders by enumValue; a null argument or one of another type compares as 0.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof FootnoteType) {
			if (this.getEnumValue() == ((FootnoteType) obj).getEnumValue()) {
				return 0;

			} else if (this.getEnumValue() < ((FootnoteType) obj).getEnumValue()) {
				return -1;

			} else {
				return 1;
			}
		}
		
		else
		{
			
			try 
			{
   			throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}catch (Exception e)
			{
				e.printStackTrace();    
			}
			return 0;
		}
	}

}
