/*
 * Models six shape kinds as fixed instances carrying the numbers 0 to 5, with conversions from
 * int, name and boxed or reflectively read objects, plus name output and numeric ordering. Numbers
 * outside 0 to 5 become fresh instances that keep the number, so equality checks should compare
 * getEnumValue rather than references.
 */
package com.evdevex.docio;

class DocIOShapeType implements Comparable<Object>
{
	public static final DocIOShapeType TextboxShape = new DocIOShapeType(0);

	public static final DocIOShapeType GroupedShape = new DocIOShapeType(1);

	public static final DocIOShapeType PictureShape = new DocIOShapeType(2);

	public static final DocIOShapeType WatermarkShape = new DocIOShapeType(3);

	public static final DocIOShapeType OleObject = new DocIOShapeType(4);

	public static final DocIOShapeType XmlParagraphItem = new DocIOShapeType(5);

	int enumValue;

	private DocIOShapeType()
	{
	}

	private DocIOShapeType(int value)
	{
		enumValue = value;
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static DocIOShapeType[] values()
	{
		DocIOShapeType[] enumValues = new DocIOShapeType[6];
		enumValues[0] = TextboxShape;
		enumValues[1] = GroupedShape;
		enumValues[2] = PictureShape;
		enumValues[3] = WatermarkShape;
		enumValues[4] = OleObject;
		enumValues[5] = XmlParagraphItem;

		return enumValues;
	}

	/**
	 * Values 0 to 5 return the shared constants; anything else, e.g. 9, returns a new object on
	 * each call.
	 */
	public static DocIOShapeType valueOf(int value)
	{
		if (value == 0)
		{
			return TextboxShape;
		}
		else if (value == 1)
		{
			return GroupedShape;
		}
		else if (value == 2)
		{
			return PictureShape;
		}
		else if (value == 3)
		{
			return WatermarkShape;
		}
		else if (value == 4)
		{
			return OleObject;
		}
		else if (value == 5)
		{
			return XmlParagraphItem;
		}
		else
		{
			DocIOShapeType invalidType = new DocIOShapeType(value);

			return invalidType;
		}
	}

	public String toString()
	{
		if (this.getEnumValue() == TextboxShape.getEnumValue())
		{
			return "TextboxShape";
		}
		else if (this.getEnumValue() == GroupedShape.getEnumValue())
		{
			return "GroupedShape";
		}
		else if (this.getEnumValue() == PictureShape.getEnumValue())
		{
			return "PictureShape";
		}
		else if (this.getEnumValue() == WatermarkShape.getEnumValue())
		{
			return "WatermarkShape";
		}
		else if (this.getEnumValue() == OleObject.getEnumValue())
		{
			return "OleObject";
		}
		else if (this.getEnumValue() == XmlParagraphItem.getEnumValue())
		{
			return "XmlParagraphItem";
		}

		// Fallback for unnamed values: the number itself as text, e.g. "9".
		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] {0, 1, 2, 3, 4, 5};
	}

	/**
	 * Exact, case-sensitive names only; "textboxshape" throws IllegalArgumentException, and a null
	 * argument fails on the equals call.
	 */
	public static DocIOShapeType valueOf(String value)
	{
		if (value.equals("TextboxShape"))
		{
			return TextboxShape;
		}
		else if (value.equals("GroupedShape"))
		{
			return GroupedShape;
		}
		else if (value.equals("PictureShape"))
		{
			return PictureShape;
		}
		else if (value.equals("WatermarkShape"))
		{
			return WatermarkShape;
		}
		else if (value.equals("OleObject"))
		{
			return OleObject;
		}
		else if (value.equals("XmlParagraphItem"))
		{
			return XmlParagraphItem;
		}
		else
		{
			throw new IllegalArgumentException("Unknown DocIOShapeType name.");
		}
	}

	/**
	 * A Long such as 4294967296L is narrowed by intValue to 0 and maps to TextboxShape; a Byte
	 * 0xFF maps to 255. Objects of other classes need a declared getEnumValue returning Integer,
	 * or null comes back.
	 */
	public static DocIOShapeType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == DocIOShapeType.class)
			{
				return ((DocIOShapeType)(value));
			}

			if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer)(value)).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf(((Short)(value)).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				return valueOf(((Long)(value)).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt(((Byte)(value)).byteValue()));
			}
			else
			{
				try
				{
					return valueOf(((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
				}
				catch (Exception e)
				{
					return null;
				}
			}
		}

		return null;
	}

	/**
	 * Ascending by number, so TextboxShape sorts before XmlParagraphItem.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof DocIOShapeType)
		{
			if (this.getEnumValue() == ((DocIOShapeType)obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((DocIOShapeType)obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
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

			return 0;
		}
	}
}
