/*
 * Emulates an enum of five document view types whose codes are 0, 1, 3, 4 and 5, with no code 2.
 * The valueOf overloads turn ints, names or boxed numbers into the shared constants, toString maps
 * codes back to names, and compareTo orders instances by code. Because of the gap, an array
 * position and a code differ after index 1, and any code that is not in the table, 2 included,
 * becomes a fresh instance that is not one of the constants.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class DocumentViewType implements Comparable<Object>
{
	public static final DocumentViewType None = new DocumentViewType(0);
	public static final DocumentViewType PrintLayout = new DocumentViewType(1);
	public static final DocumentViewType OutlineLayout = new DocumentViewType(3);
	public static final DocumentViewType NormalLayout = new DocumentViewType(4);
	public static final DocumentViewType WebLayout = new DocumentViewType(5);
	/**
	 * Raw code of this instance; compare by this value rather than by identity, since valueOf can
	 * return new instances.
	 */
	int enumValue;

	private DocumentViewType(int value)
	{
		enumValue = value;
	}

	@SuppressWarnings("unused")
	private DocumentViewType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Array positions differ from codes after the gap: position 2 holds OutlineLayout, whose code
	 * is 3, so read getEnumValue rather than relying on the position.
	 */
	public static DocumentViewType[] values()
	{
		DocumentViewType[] enumValues = new DocumentViewType[5];
		enumValues[0] = None;
		enumValues[1] = PrintLayout;
		enumValues[2] = OutlineLayout;
		enumValues[3] = NormalLayout;
		enumValues[4] = WebLayout;
		return enumValues;
	}

	public static DocumentViewType valueOf(int value)
	{
		if (value == 0)
		{
			return None;
		}
		if (value == 1)
		{
			return PrintLayout;
		}
		if (value == 3)
		{
			return OutlineLayout;
		}
		if (value == 4)
		{
			return NormalLayout;
		}
		if (value == 5)
		{
			return WebLayout;
		}

		// Unknown codes, including the missing 2, give a new instance: valueOf(2) has toString "2"
		// and is not identical to any constant.
		DocumentViewType invalidType = new DocumentViewType(value);
		return invalidType;
	}

	@Override
	public String toString()
	{
		if (getEnumValue() == None.getEnumValue())
		{
			return "None";
		}
		if (getEnumValue() == PrintLayout.getEnumValue())
		{
			return "PrintLayout";
		}
		if (getEnumValue() == OutlineLayout.getEnumValue())
		{
			return "OutlineLayout";
		}
		if (getEnumValue() == NormalLayout.getEnumValue())
		{
			return "NormalLayout";
		}
		if (getEnumValue() == WebLayout.getEnumValue())
		{
			return "WebLayout";
		}
		return String.valueOf(getEnumValue());
	}

	/**
	 * Lists the codes in the same order as values(), so entry i here is the code of values()[i].
	 */
	public static int[] getValues()
	{
		return new int[]{0, 1, 3, 4, 5};
	}

	/**
	 * Matching is exact and case-sensitive; a null name throws NullPointerException, and any other
	 * unknown name throws IllegalArgumentException.
	 */
	public static DocumentViewType valueOf(String value)
	{
		if (value.equals("None"))
		{
			return None;
		}
		if (value.equals("PrintLayout"))
		{
			return PrintLayout;
		}
		if (value.equals("OutlineLayout"))
		{
			return OutlineLayout;
		}
		if (value.equals("NormalLayout"))
		{
			return NormalLayout;
		}
		if (value.equals("WebLayout"))
		{
			return WebLayout;
		}
		throw new IllegalArgumentException("Unknown DocumentViewType name.");
	}

	public static DocumentViewType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == DocumentViewType.class)
			{
				return (DocumentViewType) value;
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
				// A Long is narrowed by intValue to its low 32 bits, so 4294967297L becomes 1 and
				// yields PrintLayout.
				return valueOf(((Long) value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				// A Byte is read unsigned, so (byte)-1 becomes 255 and yields a new unnamed
				// instance.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}

			// Other types are read by reflection through a getEnumValue that is declared on their
			// own class and returns an Integer; a missing method or any other failure is swallowed
			// and the method returns null.
			try
			{
				Method valueMethod;
				Object intValue;
				valueMethod = value.getClass().getDeclaredMethod("getEnumValue");
				intValue = valueMethod.invoke(value);
				return valueOf(((Integer) intValue).intValue());
			}
			catch (Exception ex)
			{
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof DocumentViewType)
		{
			if (this.getEnumValue() == ((DocumentViewType) obj)
					.getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((DocumentViewType) obj)
					.getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
		}

		// A null or foreign argument only has its exception printed, and the comparison then
		// reports equality.
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
}
