/*
 * Models the four vertical frame anchor choices as shared constant instances with integer codes 0
 * to 3, converted to and from ints, names and other objects. The codes differ from the horizontal
 * anchor type: here Margin is 0 and Text is 2, so a code must be read with the type it belongs to.
 * toString and valueOf(String) share the same four names, and compareTo sorts by code. A code
 * outside 0..3 becomes an instance that matches none of the constants.
 */
package com.evdevex.docio;

/**
* Specifies the vertical frame position type.
*/
class FrameVertAnchor  implements Comparable<Object>
{

	public final static FrameVertAnchor Margin = new FrameVertAnchor(0);
	public final static FrameVertAnchor Page = new FrameVertAnchor(1);
	public final static FrameVertAnchor Text = new FrameVertAnchor(2);
	public final static FrameVertAnchor None = new FrameVertAnchor(3);
	
	/**
	 * Integer code behind every conversion and comparison; the constants use 0, 1, 2 and 3.
	 */
	int enumValue;

	private FrameVertAnchor(int value)
	{
		enumValue = value;
	}

	private FrameVertAnchor()
	{

	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FrameVertAnchor[] values()
	{
		// Entries follow code order, so index i holds the constant whose code is i.
		FrameVertAnchor[] fieldValues = new FrameVertAnchor[4];
		fieldValues[0] = Margin;
		fieldValues[1] = Page;
		fieldValues[2] = Text;
		fieldValues[3] = None;

		return fieldValues;
	}

	public static FrameVertAnchor valueOf(int value)
	{
		if (value == 0)
		{
			return Margin;
		}
		else if (value == 1)
		{
			return Page;
		}
		else if (value == 2)
		{
			return Text;
		}
		else if (value == 3)
		{
			return None;
		}

		// Unknown codes, such as 4 or -1, produce a new instance on each call instead of failing.
		FrameVertAnchor invalidType = new FrameVertAnchor(value);

		return invalidType;
	}

	public String toString()
	{
		if (getEnumValue() == Margin.getEnumValue())
		{
			return "Margin";
		}
		if (getEnumValue() == Page.getEnumValue())
		{
			return "Page";
		}
		if (getEnumValue() == Text.getEnumValue())
		{
			return "Text";
		}
		if (getEnumValue() == None.getEnumValue())
		{
			return "None";
		}

		// Instances outside the four constants print as their code, so valueOf(5).toString() gives
		// "5".
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		int[] fieldValues = new int[4];
		fieldValues[0] = 0;
		fieldValues[1] = 1;
		fieldValues[2] = 2;
		fieldValues[3] = 3;

		return fieldValues;
	}

	public static FrameVertAnchor valueOf(String value)
	{
		// A null argument throws NullPointerException here; names must match the case that
		// toString prints.
		if (value.equals("Margin"))
		{
			return Margin;
		}
		if (value.equals("Page"))
		{
			return Page;
		}
		if (value.equals("Text"))
		{
			return Text;
		}
		if (value.equals("None"))
		{
			return None;
		}

		throw new IllegalArgumentException("Unknown FrameVertAnchor name.");
	}

	public static FrameVertAnchor valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == FrameVertAnchor.class)
			{
				return (FrameVertAnchor) value;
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
				// Bytes are read as unsigned, mapping (byte) -1 to 255 and so to a new instance,
				// while bytes 0 to 3 reach the constants.
				return valueOf(Byte.toUnsignedInt((Byte) value));
			}
			else
			{
				try
				{
					// Fallback for other types: the object's own class must declare getEnumValue
					// returning an Integer, otherwise the caught exception leads to the null
					// return.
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
		if (obj instanceof FrameVertAnchor)
		{
			if (getEnumValue() == ((FrameVertAnchor)obj).getEnumValue())
			{
				return 0;
			}
			else
			{
				// Margin (0) sorts first and None (3) last, by code and not by name.
				if (getEnumValue() < ((FrameVertAnchor)obj).getEnumValue())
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
