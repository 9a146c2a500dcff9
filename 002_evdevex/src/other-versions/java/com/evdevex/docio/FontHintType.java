/*
 * Emulates an enum of three font hint kinds, codes 0 to 2, held in shared constants. It has the
 * same lookups by code, name or object, code-based toString and code ordering as FontFamilyType.
 */
package com.evdevex.docio;

/**
 * Font hint type
 */

class FontHintType implements Comparable<Object>
{

 public static final FontHintType Default=new FontHintType(0);
 public static final FontHintType EastAsia=new FontHintType(1);
 public static final FontHintType CS=new FontHintType(2);

  int enumValue;

 private FontHintType(int value)
 {
	 enumValue = value;
 }

  /**
   * Leaves enumValue at 0, Default's code.
   */
  private FontHintType()
 {
 }

 public int getEnumValue()
 {
	 return enumValue;
 }

 public static FontHintType [] values()
 {
	 FontHintType [] enumValues = new FontHintType[3];
	enumValues[0] = Default;
	enumValues[1] = EastAsia;
	enumValues[2] = CS;
	return enumValues;
}

 public static FontHintType valueOf(int value)
 {
	 switch(value)
			{
		 case 0:
			 return Default;
		case 1:
			return EastAsia;
		case 2:
			return CS;
		default:
			// E.g. valueOf(7) returns a new instance printing "7" that is == to no constant.
			FontHintType invalidType = new FontHintType(value);
			return invalidType;
 }
}

@Override
	public String toString()
	{
		if (getEnumValue() == FontHintType.Default.getEnumValue())
		{
			return "Default";
		}
		if (getEnumValue() == FontHintType.EastAsia.getEnumValue())
		{
			return "EastAsia";
		}
		if (getEnumValue() == FontHintType.CS.getEnumValue())
		{
			return "CS";
		}
		else
		{
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues()
	{
		return new int[]
		{	0,1,2};
	}

	public static FontHintType valueOf(String value)
	{
		// Exact, case-sensitive match; unknown names throw IllegalArgumentException and null
		// throws NullPointerException.
		if(value.equals("Default"))
		return Default;
		if(value.equals("EastAsia"))
		return EastAsia;
		if(value.equals("CS"))
		return CS;
		else
		throw new IllegalArgumentException("Unknown FontHintType name.");
	}

	public static FontHintType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass()==FontHintType.class)
				return (FontHintType)value;
			else if (value.getClass()==Integer.class)
				return valueOf(((Integer)value).intValue());
			else if (value.getClass()==Short.class)
				return valueOf(((Short)value).intValue());
			else if (value.getClass()==Long.class)
				return valueOf(((Long)value).intValue());
			else if (value.getClass()==Byte.class)

				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
				try
				{
					// Other classes work if they declare getEnumValue returning an Integer; e.g.
					// FontFamilyType.Script, code 4, gives a new instance printing "4". Any
					// failure gives null.
					return (FontHintType)valueOf((((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
				}
				catch (Exception ex)
				{
					return null;
				}
		}
		return null;
	}

	// Function to compare the enum values
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof FontHintType)
		{
			if (this.getEnumValue() == ((FontHintType)obj).getEnumValue())
			{
				return 0;
			}
			if (this.getEnumValue() < ((FontHintType)obj).getEnumValue())
			{
				return -1;
			}
			return 1;
		}
		else
		{
			// Null or any other type prints a stack trace and compares as equal, returning 0.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return 0;
	}
}
