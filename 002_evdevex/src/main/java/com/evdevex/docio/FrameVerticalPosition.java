/*
 * Models six vertical frame positions as shared constant instances whose integer codes run from 0
 * down to -20 in steps of -4. Codes convert to constants through valueOf(int) and valueOf(Object),
 * names through valueOf(String), and toString turns either back into a name. compareTo orders by
 * code, so the negative values reverse the declaration order when sorted. A code that is not one
 * of the six multiples still yields an instance, which prints as its number.
 */
package com.evdevex.docio;

/**
* Specifies the vertical frame position type.
*/
class FrameVerticalPosition  implements Comparable<Object>
{

	public final static FrameVerticalPosition Inline = new FrameVerticalPosition(0);
	public final static FrameVerticalPosition Top = new FrameVerticalPosition(-4);
	public final static FrameVerticalPosition Center = new FrameVerticalPosition(-8);
	public final static FrameVerticalPosition Bottom = new FrameVerticalPosition(-12);
	public final static FrameVerticalPosition Inside = new FrameVerticalPosition(-16);
	public final static FrameVerticalPosition Outside = new FrameVerticalPosition(-20);
	
	/**
	 * Holds the code: 0 for Inline, then -4, -8, -12, -16 and -20 for the other constants.
	 */
	int enumValue;

	private FrameVerticalPosition(int value)
	{
		enumValue = value;
	}

	private FrameVerticalPosition()
	{

	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FrameVerticalPosition[] values()
	{
		// The array order is the declaration order, Inline first and Outside last, and it matches
		// getValues index by index.
		FrameVerticalPosition[] fieldValues = new FrameVerticalPosition[6];
		fieldValues[0] = Inline;
		fieldValues[1] = Top;
		fieldValues[2] = Center;
		fieldValues[3] = Bottom;
		fieldValues[4] = Inside;
		fieldValues[5] = Outside;

		return fieldValues;
	}

	public static FrameVerticalPosition valueOf(int value)
	{
		if (value == 0)
		{
			return Inline;
		}
		else if (value == -4)
		{
			return Top;
		}
		else if (value == -8)
		{
			return Center;
		}
		else if (value == -12)
		{
			return Bottom;
		}
		else if (value == -16)
		{
			return Inside;
		}
		else if (value == -20)
		{
			return Outside;
		}

		// Only exact multiples of -4 from 0 to -20 hit a constant; a value in a gap, such as -5,
		// or a positive value such as 4, gets a new instance each call.
		FrameVerticalPosition invalidType = new FrameVerticalPosition(value);

		return invalidType;
	}

	public String toString()
	{
		if (getEnumValue() == Inline.getEnumValue())
		{
			return "Inline";
		}
		if (getEnumValue() == Top.getEnumValue())
		{
			return "Top";
		}
		if (getEnumValue() == Center.getEnumValue())
		{
			return "Center";
		}
		if (getEnumValue() == Bottom.getEnumValue())
		{
			return "Bottom";
		}
		if (getEnumValue() == Inside.getEnumValue())
		{
			return "Inside";
		}
		if (getEnumValue() == Outside.getEnumValue())
		{
			return "Outside";
		}

		// Codes without a constant print as the number, so a value from valueOf(-5) prints "-5".
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		// Each entry is the code of the constant at the same index in values(), so getValues()[2]
		// is -8, the code of Center.
		int[] fieldValues = new int[6];
		fieldValues[0] = 0;
		fieldValues[1] = -4;
		fieldValues[2] = -8;
		fieldValues[3] = -12;
		fieldValues[4] = -16;
		fieldValues[5] = -20;

		return fieldValues;
	}

	public static FrameVerticalPosition valueOf(String value)
	{
		// Compared with equals, so "inline" or " Inline" do not match and reach the exception;
		// null throws NullPointerException.
		if (value.equals("Inline"))
		{
			return Inline;
		}
		if (value.equals("Top"))
		{
			return Top;
		}
		if (value.equals("Center"))
		{
			return Center;
		}
		if (value.equals("Bottom"))
		{
			return Bottom;
		}
		if (value.equals("Inside"))
		{
			return Inside;
		}
		if (value.equals("Outside"))
		{
			return Outside;
		}

		throw new IllegalArgumentException("Unknown FrameVerticalPosition name.");
	}

	public static FrameVerticalPosition valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == FrameVerticalPosition.class)
			{
				return (FrameVerticalPosition) value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer) value).intValue());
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
				return valueOf(Byte.toUnsignedInt((Byte) value));
			}
			else
			{
				try
				{
					// The method must be declared on the argument's own class and return an
					// Integer; any failure on this path is caught and leads to the null return.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					int val = (Integer) method.invoke(value);
					return valueOf(val);
				}
				catch (Exception ex)
				{
				}
			}
		}
		return null;
	}

	@Override
    public int compareTo(Object obj)
	{
		if (obj instanceof FrameVerticalPosition)
		{
			if (getEnumValue() == ((FrameVerticalPosition)obj).getEnumValue())
			{
				return 0;
			}
			else
			{
				// Because the codes fall as the list goes on, Outside (-20) sorts first and Inline
				// (0) last, the reverse of declaration order.
				if (getEnumValue() < ((FrameVerticalPosition)obj).getEnumValue())
				{
					return -1;
				}
				else
				{
					return 1;
				}
			}
		}
		else
		{
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		return 0;
	}
}
