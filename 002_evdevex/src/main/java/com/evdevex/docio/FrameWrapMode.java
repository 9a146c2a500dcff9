/*
 * Models six modes for wrapping content around a frame as shared constant instances with integer
 * codes 0 to 5. valueOf(int) and valueOf(Object) turn a code into its constant, valueOf(String)
 * turns a name into one, and toString gives the name back. compareTo orders instances by code. A
 * code outside 0..5 is still wrapped in an instance rather than rejected, so callers can hold a
 * value that equals no constant by reference.
 */
package com.evdevex.docio;

/**
* Enum specifies wrap mode type of content around the frame.
*/
class FrameWrapMode  implements Comparable<Object>
{

	public final static FrameWrapMode Auto = new FrameWrapMode(0);
	public final static FrameWrapMode NotBeside = new FrameWrapMode(1);
	public final static FrameWrapMode Around = new FrameWrapMode(2);
	public final static FrameWrapMode None = new FrameWrapMode(3);
	public final static FrameWrapMode Tight = new FrameWrapMode(4);
	public final static FrameWrapMode Through = new FrameWrapMode(5);
	
	/**
	 * Code read by every conversion and comparison; Auto is 0 and Through is 5.
	 */
	int enumValue;

	private FrameWrapMode(int value)
	{
		enumValue = value;
	}

	private FrameWrapMode()
	{

	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FrameWrapMode[] values()
	{
		// A fresh array per call, in code order, so index i holds the constant whose code is i.
		FrameWrapMode[] fieldValues = new FrameWrapMode[6];
		fieldValues[0] = Auto;
		fieldValues[1] = NotBeside;
		fieldValues[2] = Around;
		fieldValues[3] = None;
		fieldValues[4] = Tight;
		fieldValues[5] = Through;

		return fieldValues;
	}

	public static FrameWrapMode valueOf(int value)
	{
		if (value == 0)
		{
			return Auto;
		}
		else if (value == 1)
		{
			return NotBeside;
		}
		else if (value == 2)
		{
			return Around;
		}
		else if (value == 3)
		{
			return None;
		}
		else if (value == 4)
		{
			return Tight;
		}
		else if (value == 5)
		{
			return Through;
		}

		// Out-of-range codes such as 6 or -1 are kept in a new instance instead of raising an
		// error.
		FrameWrapMode invalidType = new FrameWrapMode(value);

		return invalidType;
	}

	public String toString()
	{
		// Each check compares codes, not references, so an instance built elsewhere with code 2
		// still prints "Around".
		if (getEnumValue() == Auto.getEnumValue())
		{
			return "Auto";
		}
		if (getEnumValue() == NotBeside.getEnumValue())
		{
			return "NotBeside";
		}
		if (getEnumValue() == Around.getEnumValue())
		{
			return "Around";
		}
		if (getEnumValue() == None.getEnumValue())
		{
			return "None";
		}
		if (getEnumValue() == Tight.getEnumValue())
		{
			return "Tight";
		}
		if (getEnumValue() == Through.getEnumValue())
		{
			return "Through";
		}

		// A code outside 0..5 prints as the number, such as "6".
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		int[] fieldValues = new int[6];
		fieldValues[0] = 0;
		fieldValues[1] = 1;
		fieldValues[2] = 2;
		fieldValues[3] = 3;
		fieldValues[4] = 4;
		fieldValues[5] = 5;

		return fieldValues;
	}

	public static FrameWrapMode valueOf(String value)
	{
		// Case-sensitive exact match; an unknown name throws IllegalArgumentException below and
		// null throws NullPointerException here.
		if (value.equals("Auto"))
		{
			return Auto;
		}
		if (value.equals("NotBeside"))
		{
			return NotBeside;
		}
		if (value.equals("Around"))
		{
			return Around;
		}
		if (value.equals("None"))
		{
			return None;
		}
		if (value.equals("Tight"))
		{
			return Tight;
		}
		if (value.equals("Through"))
		{
			return Through;
		}

		throw new IllegalArgumentException("Unknown FrameWrapMode name.");
	}

	public static FrameWrapMode valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == FrameWrapMode.class)
			{
				return (FrameWrapMode) value;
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
				// Bytes are widened without sign, so bytes 0 to 5 reach the constants and (byte)
				// -1 becomes 255, a new instance.
				return valueOf(Byte.toUnsignedInt((Byte) value));
			}
			else
			{
				try
				{
					// Other objects are converted through a getEnumValue method declared on their
					// own class; if that step fails, the method returns null.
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
		if (obj instanceof FrameWrapMode)
		{
			if (getEnumValue() == ((FrameWrapMode)obj).getEnumValue())
			{
				return 0;
			}
			else
			{
				// Order follows the code, so Auto (0) is less than Tight (4).
				if (getEnumValue() < ((FrameWrapMode)obj).getEnumValue())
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
