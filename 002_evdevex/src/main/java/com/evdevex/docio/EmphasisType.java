/*
 * Emulates an int-backed enum of five emphasis marks, numbered 0 to 4, with shared constant
 * instances. Conversions come in from an int, a name string or a boxed object through the valueOf
 * overloads, and go back out through getEnumValue and toString.
 */
package com.evdevex.docio;

class EmphasisType  implements Comparable<Object>
{
	public static final EmphasisType NoEmphasis; 
	public static final EmphasisType Dot; 
	public static final EmphasisType Comma; 
	public static final EmphasisType Circle; 
	public static final EmphasisType UnderDot; 

	static
	{
		NoEmphasis = new EmphasisType(0);
		Dot = new EmphasisType(1);
		Comma = new EmphasisType(2);
		Circle = new EmphasisType(3);
		UnderDot = new EmphasisType(4);
	}

	int enumValue;

	private EmphasisType(int val)
	{
		enumValue = val;
	}

	private EmphasisType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static EmphasisType[] values()
	{
		EmphasisType[] ret = 
		{
			NoEmphasis,
			Dot,
			Comma,
			Circle,
			UnderDot
		};
		return ret;
	}

	/**
	 * Values 0 to 4 return the shared constants; any other value gets a new instance. Two such
	 * results holding the same number are distinct objects and must be compared by getEnumValue,
	 * not ==. Example: valueOf(7) called twice yields two objects whose toString is "7".
	 */
	public static EmphasisType valueOf(int value)
	{
		if (value == 0)
			return NoEmphasis;
		if (value == 1)
			return Dot;
		if (value == 2)
			return Comma;
		if (value == 3)
			return Circle;
		if (value == 4)
			return UnderDot;
		EmphasisType tmp = new EmphasisType(value);
		return tmp;
	}

	public String toString()
	{
		if (getEnumValue() == NoEmphasis.getEnumValue()) return "NoEmphasis";
		if (getEnumValue() == Dot.getEnumValue()) return "Dot";
		if (getEnumValue() == Comma.getEnumValue()) return "Comma";
		if (getEnumValue() == Circle.getEnumValue()) return "Circle";
		if (getEnumValue() == UnderDot.getEnumValue()) return "UnderDot";
		else return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[]
		{
			0,
			1,
			2,
			3,
			4
		};
	}

	/**
	 * Names match exactly and case-sensitively. Any other string throws IllegalArgumentException,
	 * and a null argument fails on the equals call.
	 */
	public static EmphasisType valueOf(String strEnumName)
	{
		if (strEnumName.equals("NoEmphasis"))
		{
			return NoEmphasis;
		}
		else if (strEnumName.equals("Dot"))
		{
			return Dot;
		}
		else if (strEnumName.equals("Comma"))
		{
			return Comma;
		}
		else if (strEnumName.equals("Circle"))
		{
			return Circle;
		}
		else if (strEnumName.equals("UnderDot"))
		{
			return UnderDot;
		}
		throw new IllegalArgumentException("Unknown EmphasisType name.");
	}

	/**
	 * Dispatches on the exact runtime class. Byte is read unsigned, so (byte)-1 maps to 255. Any
	 * other type is asked reflectively for a getEnumValue method, and null is returned if that
	 * lookup or call fails.
	 */
	public static EmphasisType valueOf(Object value)
	{
		if (value == null)
		{
			return null;
		}
		else if (value.getClass() == EmphasisType.class)
		{
			return (EmphasisType)value;
		}
		else if (value.getClass() == Integer.class)
		{
			return valueOf(((Integer)value).intValue());
		}
		else if (value.getClass() == Short.class)
		{
			return valueOf(((Short) value).intValue());
		}
		else if (value.getClass() == Long.class)
		{
			return valueOf(((Long) value).intValue());
		}
		else if (value.getClass() == Byte.class)
		{
			return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
		}
		else
		{
			try
			{
				return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			}
			catch (Exception ignored)
			{
				return null;
			}
		}
	}
	/**
	 * Orders by numeric value, so NoEmphasis sorts before every other constant.
	 */
	public int compareTo(Object obj)
	{
		int i;
		if (obj instanceof EmphasisType)
		{
			if (this.getEnumValue() == (((EmphasisType) obj).getEnumValue()))
			{
				i = 0;
			}
			else
			{
				if (this.getEnumValue() < (((EmphasisType) obj).getEnumValue()))
				{
					i = -1;
				}
				else
				{
					i = 1;
				}
			}
			return i;
		}
		else
		{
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
