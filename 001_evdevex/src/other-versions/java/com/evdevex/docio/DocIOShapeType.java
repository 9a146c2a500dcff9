/*
 * Emulates an enum of six shape kinds with a class of shared constants coded 0 to 5 (TextboxShape
 * through XmlParagraphItem). Callers get constants through valueOf from an int, an exact name or a
 * boxed number. toString and compareTo turn an instance back into its name or its ordering by
 * comparing numeric codes. An unknown code does not fail: it produces a new instance holding that
 * code, which prints as the bare number and sorts by it.
 */
package com.evdevex.docio;

/** 
 Specifies shape type in the document.
 
 
*/
class DocIOShapeType implements Comparable
{
	public static final DocIOShapeType TextboxShape = new DocIOShapeType(0);
	public static final DocIOShapeType GroupedShape = new DocIOShapeType(1);
	public static final DocIOShapeType PictureShape = new DocIOShapeType(2);
	public static final DocIOShapeType WatermarkShape = new DocIOShapeType(3);
	public static final DocIOShapeType OleObject = new DocIOShapeType(4);
	public static final DocIOShapeType XmlParagraphItem = new DocIOShapeType(5);

	public int getEnumValue() {
		return enumValue;
	}

	private DocIOShapeType(int value)
	{
		enumValue = value;
	}

	private DocIOShapeType()
	{
	}

	/**
	 * Package-private, non-final code. Equality in toString and ordering in compareTo rely on it
	 * rather than on reference identity.
	 */
	int enumValue;

	/**
	 * Fills a new six-slot array in code order on every call, so changing the returned array
	 * leaves the constants untouched.
	 */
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

	public static DocIOShapeType valueOf(int value)
	{
		if (value == 0) {
			return TextboxShape;
		}
		else if (value == 1) {
			return GroupedShape;
		}
		else if (value == 2) {
			return PictureShape;
		}
		else if (value == 3) {
			return WatermarkShape;
		}
		else if (value == 4) {
			return OleObject;
		}
		else if (value == 5) {
			return XmlParagraphItem;
		}
        // Any code other than 0 to 5 creates a separate instance. For example, valueOf(9) prints
        // "9", sorts after XmlParagraphItem, and fails an == test against every constant.
        DocIOShapeType invalidType = new DocIOShapeType(value);
        return invalidType;
	}

	@Override
	public String toString()
	{
		if (this.getEnumValue() == DocIOShapeType.TextboxShape.getEnumValue())
		{
			return "TextboxShape";
		}
		else if (this.getEnumValue() == DocIOShapeType.GroupedShape.getEnumValue())
		{
			return "GroupedShape";
		}
		else if (this.getEnumValue() == DocIOShapeType.PictureShape.getEnumValue())
		{
			return "PictureShape";
		}
		else if (this.getEnumValue() == DocIOShapeType.WatermarkShape.getEnumValue())
		{
			return "WatermarkShape";
		}
		else if (this.getEnumValue() == DocIOShapeType.OleObject.getEnumValue())
		{
			return "OleObject";
		}
		else if (this.getEnumValue() == DocIOShapeType.XmlParagraphItem.getEnumValue())
		{
			return "XmlParagraphItem";
		}
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[]{ 0, 1, 2, 3, 4, 5 };
	}

	public static DocIOShapeType valueOf(String value)
	{
		// Names must match the constant identifiers exactly, case included. Anything else throws
		// IllegalArgumentException, and a null name throws NullPointerException from equals.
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
		throw new IllegalArgumentException("Unknown DocIOShapeType name.");
	}

	public static DocIOShapeType valueOf(Object value)
	{
		if (value  !=  null)
		{
			// Dispatch is on the exact boxed class. Byte is treated as unsigned (0xFF becomes
			// 255), and Long is cast down to int, keeping its low 32 bits, before the int lookup.
			// Null input returns null.
			if (value.getClass() == DocIOShapeType.class)
				return (DocIOShapeType)value;
			else if (value.getClass()  == Integer.class)
				return valueOf((int)value);
			else if (value.getClass() == Short.class)
				return valueOf((int)(short)value);
			else if (value.getClass() == Long.class)
				return valueOf((int)(long)value);
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((byte)value));
			else
			{
				try {
					// Any other object is probed through reflection for a declared getEnumValue. A
					// missing or inaccessible method, or a result that is not an Integer, ends in
					// the catch and returns null.
					return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				} catch(Exception ex) {
					return null ;
				}
			}
		}
		return null;
	}

	public int compareTo(Object obj)
	{
		// Orders by numeric code: -1, 0 or 1 for smaller, equal or larger.
		if (obj instanceof DocIOShapeType) {
			if (this.getEnumValue() == ((DocIOShapeType)obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((DocIOShapeType)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			// A null or foreign argument prints a stack trace and then returns 0, so it is
			// reported as equal to this instance.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

}
