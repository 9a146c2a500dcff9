/*
 * Models the four horizontal frame anchor choices as shared constant instances, each holding an
 * integer code from 0 to 3. All conversions go through that code: valueOf(int) and valueOf(Object)
 * map a code back to its constant, valueOf(String) maps the names that toString prints, and
 * compareTo orders instances by code. A code outside 0..3 still yields an instance, so callers can
 * hold values that are none of the four constants.
 */
package com.evdevex.docio;

/**
* Specifies the horizontal frame position type.
*/

class FrameHorzAnchor  implements Comparable<Object>
{

	public final static FrameHorzAnchor Text = new FrameHorzAnchor(0);
	public final static FrameHorzAnchor Margin = new FrameHorzAnchor(1);
	public final static FrameHorzAnchor Page = new FrameHorzAnchor(2);
	public final static FrameHorzAnchor None = new FrameHorzAnchor(3);
	
	/**
	 * Integer code that toString, compareTo and every valueOf overload read; the constants use 0
	 * through 3.
	 */
	int enumValue;

	private FrameHorzAnchor(int value)
	{
		enumValue = value;
	}

	private FrameHorzAnchor()
	{

	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static FrameHorzAnchor[] values()
	{
		// A new array is built on each call, so a caller that changes its entries leaves the
		// constants and later calls untouched.
		FrameHorzAnchor[] fieldValues = new FrameHorzAnchor[4];
		fieldValues[0] = Text;
		fieldValues[1] = Margin;
		fieldValues[2] = Page;
		fieldValues[3] = None;

		return fieldValues;
	}

	public static FrameHorzAnchor valueOf(int value)
	{
		if (value == 0)
		{
			return Text;
		}
		else if (value == 1)
		{
			return Margin;
		}
		else if (value == 2)
		{
			return Page;
		}
		else if (value == 3)
		{
			return None;
		}

		// A code other than 0..3 gets a new instance, not a shared constant, so valueOf(7) twice
		// gives two distinct objects that both print as "7".
		FrameHorzAnchor invalidType = new FrameHorzAnchor(value);

		return invalidType;
	}

	public String toString()
	{
		if (getEnumValue() == Text.getEnumValue())
		{
			return "Text";
		}
		if (getEnumValue() == Margin.getEnumValue())
		{
			return "Margin";
		}
		if (getEnumValue() == Page.getEnumValue())
		{
			return "Page";
		}
		if (getEnumValue() == None.getEnumValue())
		{
			return "None";
		}

		// A code with no named constant prints as its number, such as "9" for valueOf(9);
		// valueOf(String) does not accept that text back.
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

	public static FrameHorzAnchor valueOf(String value)
	{
		// Matching is exact and case-sensitive, and a null name fails here with
		// NullPointerException.
		if (value.equals("Text"))
		{
			return Text;
		}
		if (value.equals("Margin"))
		{
			return Margin;
		}
		if (value.equals("Page"))
		{
			return Page;
		}
		if (value.equals("None"))
		{
			return None;
		}

		throw new IllegalArgumentException("Unknown FrameHorzAnchor name.");
	}

	public static FrameHorzAnchor valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == FrameHorzAnchor.class)
			{
				return (FrameHorzAnchor) value;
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
				// Bytes are widened without sign, so (byte) -1 becomes 255, which matches no
				// constant and comes back as a new instance holding 255.
				return valueOf(Byte.toUnsignedInt((Byte) value));
			}
			else
			{
				try
				{
					// Any other type is accepted if its own class declares getEnumValue; if the
					// lookup, the call or the Integer cast fails, control falls through to the
					// null return below.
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
		if (obj instanceof FrameHorzAnchor)
		{
			if (getEnumValue() == ((FrameHorzAnchor)obj).getEnumValue())
			{
				return 0;
			}
			else
			{
				// Order follows the codes, so Text (0) sorts before Margin (1) and None (3) sorts
				// last.
				if (getEnumValue() < ((FrameHorzAnchor)obj).getEnumValue())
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
