/*
 * Emulates an enum of Word style types as a class with one shared instance for each code 1 to 4,
 * and compares instances by number through getEnumValue. The valueOf overloads map an int, a name
 * or a boxed or enum-like object onto those shared instances. Any other code gets a new instance
 * that keeps its number, as happens when WordStyle starts with valueOf(0).
 */
package com.evdevex.docio;

/**
 * Specifies the style type flags used with Word document.
 */
public class WordStyleType implements Comparable<Object>
{
	int enumValue;
	private WordStyleType(int value)
	{
		this.enumValue = value;
	}
	private WordStyleType()
	{
	}
	public int getEnumValue(){
		return enumValue;
	}
	/**
	 * Paragraph style.
	 */
	public static final WordStyleType ParagraphStyle = new WordStyleType(1);


	/**
	 * Character style.
	 */
	public static final WordStyleType CharacterStyle = new WordStyleType(2);


	/**
	 * Table style.
	 */
	public static final WordStyleType TableStyle = new WordStyleType(3);


	/**
	 * List style.
	 */
	public static final WordStyleType ListStyle = new WordStyleType(4);

	/**
	 * A new array is built on every call, so writing into it leaves the constants untouched; the
	 * order follows codes 1 to 4.
	 */
	public static WordStyleType[] values()
	{
		WordStyleType[] enumValues = new WordStyleType[4];
		enumValues[0] = ParagraphStyle;
		enumValues[1] = CharacterStyle;
		enumValues[2] = TableStyle;
		enumValues[3] = ListStyle;
		return enumValues;
	}

	public String toString()
	{
		if (this.getEnumValue() == ParagraphStyle.getEnumValue())
		{
			return "ParagraphStyle";
		}
		else if (this.getEnumValue() == CharacterStyle.getEnumValue())
		{
			return "CharacterStyle";
		}
		else if (this.getEnumValue() == TableStyle.getEnumValue())
		{
			return "TableStyle";
		}
		else if (this.getEnumValue() == ListStyle.getEnumValue())
		{
			return "ListStyle";
		}
		// A code outside 1 to 4 prints as its number, so valueOf(0).toString() gives "0".
		return String.valueOf(getEnumValue());
	}


	public static int[] getValues()
	{
		return  new int[]{1, 2, 3, 4};
	}


	public static WordStyleType valueOf(int value)
	{
		if (value == 1)
			return ParagraphStyle;
		else if (value == 2)
			return CharacterStyle;
		else if (value == 3)
			return TableStyle;
		else if (value == 4)
			return ListStyle;
		else
		{
			// Each call makes a new object, so two results for the same unknown code are not ==;
			// compare them with getEnumValue or compareTo.
			WordStyleType invalidType = new WordStyleType(value);
			return invalidType;
		}
	}


	public static WordStyleType valueOf(String value)
	{
		if (value.equals("ParagraphStyle"))
		{
			return ParagraphStyle;
		}
		else if (value.equals("CharacterStyle"))
		{
			return CharacterStyle;
		}
		else if (value.equals("TableStyle"))
		{
			return TableStyle;
		}
		else if (value.equals("ListStyle"))
		{
			return ListStyle;
		}
		else
		{
			throw new IllegalArgumentException("Unknown WordStyleType name.");
		}
	}

	public static WordStyleType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == WordStyleType.class)
			{
				return (WordStyleType)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf((int)value);
			}
			else if (value.getClass() == Short.class)
			{
				// A Short keeps its sign, while a Byte is read unsigned, so (byte)-1 becomes 255.
				return valueOf((short)value);
			}
			else if (value.getClass() == Long.class)
			{
				return valueOf((int)(long)value);
			}
			else if (value.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt((byte)value));
			}
			else
			{
				try
				{
					// Other objects are read through a getEnumValue declared by their own class,
					// not an inherited one; if that lookup or call fails, the result is null.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf((int)method.invoke(value));
				}
				catch (Exception ex)
				{
					return null;
				}
			}
		}
		else
		{
			return null;
		}
	}

	public int compareTo(Object obj) {
		if (obj instanceof WordStyleType)
		{
			if (this.getEnumValue() == ((WordStyleType)obj).getEnumValue())
			{
				return 0;
			}
			else
			{
				if (this.getEnumValue() < ((WordStyleType)obj).getEnumValue())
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
			// A null or foreign argument prints a stack trace and then counts as equal, returning
			// 0 rather than throwing.
			try
			{
				throw (new Exception(" Object should not be null and it must be the same type as the enum "));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}


}
