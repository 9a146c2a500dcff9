/*
 * Represents five vertical alignment values as shared constants with codes 0 to 4, in the manner
 * of an enum class. The valueOf overloads turn codes, names or boxed numbers into these constants,
 * toString turns them back into names, and compareTo orders them by code.
 */
package com.evdevex.docio;

class VerticalAlign implements Comparable
{
	public static final VerticalAlign top = new VerticalAlign(0);
	public static final VerticalAlign middle = new VerticalAlign(1);
	public static final VerticalAlign bottom = new VerticalAlign(2);
	public static final VerticalAlign automatic = new VerticalAlign(3);
	public static final VerticalAlign baseline = new VerticalAlign(4);

	/**
	 * Code that getEnumValue, toString and compareTo all work from; top to baseline hold 0 to 4,
	 * in values() order.
	 */
	int enumValue;

	private VerticalAlign(int value)
	{
		enumValue = value;
	}

	private VerticalAlign()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static VerticalAlign[] values()
	{
		VerticalAlign[] values = new VerticalAlign[5];
	
		values[0] = top;
		values[1] = middle;
		values[2] = bottom;
		values[3] = automatic;
		values[4] = baseline;

		return values;
	}

	public static VerticalAlign valueOf(int value)
	{ 
		if (value == 0)
			return top;
		if (value == 1)
			return middle;
		if (value == 2)
			return bottom;
		if (value == 3)
			return automatic;
		if (value == 4)
			return baseline;

		// Any other code gets a new instance on each call, so two results for 7 are different
		// objects, and toString prints "7".
		VerticalAlign e = new VerticalAlign(value);

		return e;
	}

	public String toString()
	{ 
		 if (this.getEnumValue() == top.getEnumValue())
			return "top";
		 if (this.getEnumValue() == middle.getEnumValue())
			return "middle";
		 if (this.getEnumValue() == bottom.getEnumValue())
			return "bottom";
		 if (this.getEnumValue() == automatic.getEnumValue())
			return "automatic";
		 if (this.getEnumValue() == baseline.getEnumValue())
			return "baseline";
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] { 0, 1, 2, 3, 4 };
	}

	public static VerticalAlign valueOf(String value)
	{ 
		if (value.equals("top"))
			return top;
		if (value.equals("middle"))
			return middle;
		if (value.equals("bottom"))
			return bottom;
		if (value.equals("automatic"))
			return automatic;
		if (value.equals("baseline"))
			return baseline;

		// Names are case-sensitive, so "Top" ends here; a null name fails earlier with
		// NullPointerException from equals.
		throw new IllegalArgumentException("Unknown VerticalAlign name.");
	}

	public static VerticalAlign valueOf(Object obj)
	{ 
		if (obj == null)
			return null;

		if (obj.getClass() == VerticalAlign.class)
			return (VerticalAlign)obj;

		if (obj.getClass() == Integer.class)
			return valueOf((int)obj);

		if (obj.getClass() == Short.class)
			return valueOf((int)(short)obj);

		if (obj.getClass() == Long.class)
			return valueOf((int)(long)obj);

		// Bytes are read unsigned, so (byte)-1 becomes code 255 and a new instance.
		if (obj.getClass() ==  Byte.class)
			return valueOf(Byte.toUnsignedInt((byte)obj));

		// Other types are asked reflectively for a getEnumValue declared on their own class; any
		// failure gives null.
		try
		{
			return valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	public int compareTo(Object obj)
	{
		if(obj instanceof VerticalAlign)
		{
			if(this.getEnumValue() == ((VerticalAlign)obj).getEnumValue())
				return 0;
			else if(this.getEnumValue() < ((VerticalAlign)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			try
			{
				// A non-VerticalAlign argument, null included, only prints a stack trace and
				// compares as equal (0).
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}
}
