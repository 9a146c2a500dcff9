/*
 * Emulates an enum of six text alignments with int codes 0 to 5, converting between codes, names
 * and boxed values. Codes outside that range are not rejected: valueOf(int) wraps each in a new
 * instance, so such values must be compared through getEnumValue, not by reference.
 */
package com.evdevex.docio;

class TextAlign implements Comparable
/** 
 List Alignment Types
 
 Corresponding WordML is w:lvlJc@w:val
*/
{ public static final TextAlign start = new TextAlign(0);
/** 
 End-Aligned Text

*/
	public static final TextAlign end = new TextAlign(1);
/** 
 Left-Aligned Text

*/
	public static final TextAlign left = new TextAlign(2);
/** 
 Right-Aligned Text

*/
	public static final TextAlign right = new TextAlign(3);
/** 
 Center-Aligned Text

*/
	public static final TextAlign center = new TextAlign(4);
/** 
 Justified Text

*/
	public static final TextAlign justify = new TextAlign(5);
	int enumValue;
	private TextAlign(int value)
	{
		enumValue = value;
	}
	private TextAlign() {}
	public int getEnumValue()
	{
		return this.enumValue;
	}
	public static TextAlign[] values() {
		TextAlign[] enumValues = new TextAlign[6];
		enumValues[0] = start;
		enumValues[1] = end;
		enumValues[2] = left;
		enumValues[3] = right;
		enumValues[4] = center;
		enumValues[5] = justify;
		return enumValues;
	}
	public static TextAlign valueOf(int value)
	{
		if(value == 0) return start;
		if(value == 1) return end;
		if(value == 2) return left;
		if(value == 3) return right;
		if(value == 4) return center;
		if(value == 5) return justify;
		else
		{
			TextAlign invalidType = new TextAlign(value);
			return invalidType;
		}

	}
	/**
	 * Unknown codes print as their number, so a code of 9 gives the string "9".
	 */
	public String toString()
	{
		if(this.getEnumValue() == start.getEnumValue()) return "start";
		else if(this.getEnumValue() == end.getEnumValue()) return "end";
		else if(this.getEnumValue() == left.getEnumValue()) return "left";
		else if(this.getEnumValue() == right.getEnumValue()) return "right";
		else if(this.getEnumValue() == center.getEnumValue()) return "center";
		else if(this.getEnumValue() == justify.getEnumValue()) return "justify";
		else return String.valueOf(this.getEnumValue());
	}
	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5 };
	}
	/**
	 * Matching is exact and case-sensitive; any other string, such as "Left", throws, and a null
	 * argument raises NullPointerException from the equals call.
	 */
	public static TextAlign valueOf(String value)
	{
		if (value.equals("start")) return start;
		if (value.equals("end")) return end;
		if (value.equals("left")) return left;
		if (value.equals("right")) return right;
		if (value.equals("center")) return center;
		if (value.equals("justify")) return justify;
		else throw new IllegalArgumentException("Unknown TextAlign name.");
	}

	/**
	 * Long values are narrowed with intValue, so 4294967298L becomes 2 and yields left; bytes are
	 * read unsigned, so (byte)-1 becomes 255 and an unmatched instance. Other types are tried
	 * through a getEnumValue method declared on their own class, and any failure there yields
	 * null.
	 */
	public static TextAlign valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == TextAlign.class) return (TextAlign)value;
			else if (value.getClass() == Integer.class) return valueOf(((Integer)value).intValue());
			else if (value.getClass() == Short.class) return valueOf(((Short)value).intValue());
			else if (value.getClass() == Long.class) return valueOf(((Long)value).intValue());
			else if (value.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
			{
				try {
					return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				} catch (Exception ex) {}
					return null;
				}
			}
		return null;
	}
/**
 * Anything that is not a TextAlign, null included, prints a stack trace and compares as equal
 * rather than throwing.
 */
public int compareTo(Object obj)
	{
		if(obj instanceof TextAlign)
		{
			if(this.getEnumValue() ==((TextAlign)obj).getEnumValue()) return 0;
			else if(this.getEnumValue() <((TextAlign)obj).getEnumValue()) return -1;
			else return 1;
		}
		else{
			try{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return 0;
		}
	}
}
