/*
 * Emulates an enum of three property types (Summary 0, DocumentSummary 1, Custom 2) as a public
 * class with shared constant instances. Lookups by code, by exact name or by a boxed value resolve
 * to those constants, and codes outside 0 to 2 produce a new instance that keeps the number.
 * toString and compareTo read the stored code, so such stray instances still print and order by
 * their value.
 */
package com.evdevex.docio;

/** 
 Specifies the property type .
 
 
*/
public class DocIOPropertyType implements Comparable
{
	public static final DocIOPropertyType Summary = new DocIOPropertyType(0);
	public static final DocIOPropertyType DocumentSummary = new DocIOPropertyType(1);
	public static final DocIOPropertyType Custom = new DocIOPropertyType(2);

	public int getEnumValue() {
		return enumValue;
	}

	private DocIOPropertyType(int value)
	{
		enumValue = value;
	}

	private DocIOPropertyType()
	{
	}

	/**
	 * Code that getEnumValue, toString and compareTo read. It is assigned only through the private
	 * int constructor in the shown code.
	 */
	int enumValue;

	/**
	 * Returns a new array each time, listed in code order 0, 1, 2.
	 */
	public static DocIOPropertyType[] values()
	{
		DocIOPropertyType[] enumValues = new DocIOPropertyType[3];
		enumValues[0] = Summary;
		enumValues[1] = DocumentSummary;
		enumValues[2] = Custom;
		return enumValues;
	}

	public static DocIOPropertyType valueOf(int value)
	{
		if (value == 0) {
			return Summary;
		}
		else if (value == 1) {
			return DocumentSummary;
		}
		else if (value == 2) {
			return Custom;
		}
        // For example, valueOf(-1) returns a fresh object coded -1. It prints as "-1", sorts
        // before Summary and is never == to a constant.
        DocIOPropertyType invalidType = new DocIOPropertyType(value);
        return invalidType;
	}

	@Override
	public String toString()
	{
		if (this.getEnumValue() == DocIOPropertyType.Summary.getEnumValue())
		{
			return "Summary";
		}
		else if (this.getEnumValue() == DocIOPropertyType.DocumentSummary.getEnumValue())
		{
			return "DocumentSummary";
		}
		else if (this.getEnumValue() == DocIOPropertyType.Custom.getEnumValue())
		{
			return "Custom";
		}
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[]{ 0, 1, 2 };
	}

	public static DocIOPropertyType valueOf(String value)
	{
		// Only the three exact constant names are accepted; anything else throws
		// IllegalArgumentException. A null argument throws NullPointerException from equals.
		if (value.equals("Summary"))
		{
			return Summary;
		}
		else if (value.equals("DocumentSummary"))
		{
			return DocumentSummary;
		}
		else if (value.equals("Custom"))
		{
			return Custom;
		}
		throw new IllegalArgumentException("Unknown DocIOPropertyType name.");
	}

	public static DocIOPropertyType valueOf(Object value)
	{
		if (value  !=  null)
		{
			// Short and Integer keep their sign, Long keeps only its low 32 bits, and Byte is
			// widened unsigned, so (byte)0x80 looks up 128. A null argument returns null.
			if (value.getClass() == DocIOPropertyType.class)
				return (DocIOPropertyType)value;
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
					// The fallback looks up a getEnumValue method declared on the argument's own
					// class and unboxes its result. Any reflection or cast failure returns null
					// instead of throwing.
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
		if (obj instanceof DocIOPropertyType) {
			if (this.getEnumValue() == ((DocIOPropertyType)obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((DocIOPropertyType)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			// A foreign or null argument prints a stack trace and returns 0, so it compares as
			// equal.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

}
