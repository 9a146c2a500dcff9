/*
 * Enum-like stroke kind with three shared instances, None (0), Dash (1) and Solid (2), converted
 * to and from ints, names and boxed values. Known values always map to the shared instances, while
 * an unknown int yields a new instance that keeps the number and prints it.
 */
package com.evdevex.docio;

class Stroke implements Comparable
{
	final public static Stroke None = new Stroke(0);
	final public static Stroke Dash = new Stroke(1);
	final public static Stroke Solid = new Stroke(2);

	private Stroke(int value)
	{
		enumValue = value;
	}

	private Stroke()
	{
	}

	int enumValue;

	public int getEnumValue()
	{
		return enumValue;
	}

	public static Stroke[] values()
	{
		Stroke [] enumValues = new Stroke[3];
		enumValues[0] = None;
		enumValues[1] = Dash;
		enumValues[2] = Solid;
		return enumValues;
	}

	/**
	 * Values outside 0..2 give a fresh Stroke on each call, so two results for 5 are not ==;
	 * compare them with getEnumValue or compareTo.
	 */
	public static Stroke valueOf(int value)
	{
		if (value == 0)
			return None;
		if (value == 1)
			return Dash;
		if (value == 2)
			return Solid;
		else
		{
			Stroke invalidType = new Stroke(value);
			return invalidType;
		}
	}

	/**
	 * Compares by value rather than identity, so an unknown Stroke of 7 prints as "7".
	 */
	public String toString()
	{
		if (getEnumValue() == None.getEnumValue())
			return "None";
		if (getEnumValue() == Dash.getEnumValue())
			return "Dash";
		if (getEnumValue() == Solid.getEnumValue())
			return "Solid";
		else
			return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] {0, 1, 2};
	}

	/**
	 * Matching is case-sensitive, so "solid" throws IllegalArgumentException, and a null argument
	 * throws on the equals call.
	 */
	public static Stroke valueOf(String value)
	{
		if (value.equals("None"))
			return None;
		if (value.equals("Dash"))
			return Dash;
		if (value.equals("Solid"))
			return Solid;
		else
			throw new IllegalArgumentException ("Unknown Stroke name.");
	}

	public static Stroke valueOf(Object value)
	{
		if (null != value)
		{
			// Exact class checks narrow each boxed type to int; a Byte is read unsigned, so
			// (byte)-1 becomes 255 and gives a new unknown Stroke.
			if (value.getClass() == Stroke.class)
				return (Stroke)value;
			else if (value.getClass() == Integer.class)
				return valueOf((int) value);
			else if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((byte) value));
			else
			{
				// Any other type is tried through a declared getEnumValue method, and a missing
				// method or failed call returns null.
				try
				{
					return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue")
							.invoke(value));

				}
				catch(Exception e)
				{
					return null;
				}

			}
		}
		return null;
	}

	public int compareTo(Object obj)
	{
		// Orders by numeric value, so None < Dash < Solid.
		if (obj instanceof Stroke)
		{
			if (this.getEnumValue() == ((Stroke)obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((Stroke)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
   }

}
