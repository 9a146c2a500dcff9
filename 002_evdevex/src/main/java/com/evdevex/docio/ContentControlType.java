/*
 * Models the content control kinds as a class-based enumeration, with ten shared constants
 * wrapping the codes 0 to 9 and lookups that convert between codes, names and boxed numbers. A
 * code outside 0 to 9 still yields an object: a fresh instance that matches no constant by
 * reference and prints as its number. Ordering and string conversion both go through getEnumValue,
 * so two distinct objects with the same code compare as 0 and print alike.
 */
package com.evdevex.docio;

/**
 * Specifies content control type. 
 */
public class ContentControlType implements Comparable<Object>
{
	/**
	 * Rich Text content control.
	 */
	public final static ContentControlType RichText = new ContentControlType(0);
	/**
	 * Plain text content control.
	 */
	public final static ContentControlType Text = new ContentControlType(1);
	/**
	 * Picture content control.
	 */
	public final static ContentControlType Picture = new ContentControlType(2);
	/**
	 * Combo Box content control.
	 */
	public final static ContentControlType ComboBox = new ContentControlType(3);
	/**
	 * Drop-Down List content control.
	 */
	public final static ContentControlType DropDownList = new ContentControlType(4);
	/**
	 * Building Block Gallery content control.
	 */
	public final static ContentControlType BuildingBlockGallery = new ContentControlType(5);
	/**
	 * Date content control.
	 */
	public final static ContentControlType Date = new ContentControlType(6);
	/**
	 * Group content control.
	 */
	public final static ContentControlType Group = new ContentControlType(7);
	/**
	 * CheckBox content control.
	 */
	public final static ContentControlType CheckBox = new ContentControlType(8);
	
	/**
	 * Repeating Section content control.
	 */
	public final static ContentControlType RepeatingSection = new ContentControlType(9);
	
	/**
	 * The integer code that ordering, toString and the lookups compare; the constants above use 0
	 * to 9.
	 */
	int enumValue;
	
	private ContentControlType(int enumValue)
	{
		this.enumValue = enumValue;
	}

	private ContentControlType()
	{
	}

	public int getEnumValue()
	{
		return this.enumValue;
	}

	public static ContentControlType[] values()
	{
		// A new array is built on each call, so a caller may change it without affecting others;
		// its order matches getValues.
		ContentControlType[] enumValues = new ContentControlType[10];
		enumValues[0] = RichText;
		enumValues[1] = Text;
		enumValues[2] = Picture;
		enumValues[3] = ComboBox;
		enumValues[4] = DropDownList;
		enumValues[5] = BuildingBlockGallery;
		enumValues[6] = Date;
		enumValues[7] = Group;
		enumValues[8] = CheckBox;
		enumValues[9] = RepeatingSection;
		return enumValues;
	}

	public static ContentControlType valueOf(int enumValue)
	{
		if (enumValue == 0) return RichText;
		if (enumValue == 1) return Text;
		if (enumValue == 2) return Picture;
		if (enumValue == 3) return ComboBox;
		if (enumValue == 4) return DropDownList;
		if (enumValue == 5) return BuildingBlockGallery;
		if (enumValue == 6) return Date;
		if (enumValue == 7) return Group;
		if (enumValue == 8) return CheckBox;
		if (enumValue == 9) return RepeatingSection;
		// Unknown codes are not rejected: valueOf(12) returns a new object on each call, and
		// compareTo gives 0 between two such objects.
		ContentControlType enumObj = new ContentControlType(enumValue); return enumObj;
	}

	@Override
	public String toString()
	{
		// Codes are compared rather than references, and any code without a name falls through to
		// its decimal digits.
		if (getEnumValue() == RichText.getEnumValue()) return "RichText";
		if (getEnumValue() == Text.getEnumValue()) return "Text";
		if (getEnumValue() == Picture.getEnumValue()) return "Picture";
		if (getEnumValue() == ComboBox.getEnumValue()) return "ComboBox";
		if (getEnumValue() == DropDownList.getEnumValue()) return "DropDownList";
		if (getEnumValue() == BuildingBlockGallery.getEnumValue()) return "BuildingBlockGallery";
		if (getEnumValue() == Date.getEnumValue()) return "Date";
		if (getEnumValue() == Group.getEnumValue()) return "Group";
		if (getEnumValue() == CheckBox.getEnumValue()) return "CheckBox";
		if (getEnumValue() == RepeatingSection.getEnumValue()) return "RepeatingSection";
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] { 0,1,2,3,4,5,6,7,8,9};
	}

	public static ContentControlType valueOf(String name)
	{
		// Matching is exact and case-sensitive, so "text" throws IllegalArgumentException, and a
		// null name throws NullPointerException from equals.
		if (name.equals("RichText")) return RichText;
		if (name.equals("Text")) return Text;
		if (name.equals("Picture")) return Picture;
		if (name.equals("ComboBox")) return ComboBox;
		if (name.equals("DropDownList")) return DropDownList;
		if (name.equals("BuildingBlockGallery")) return BuildingBlockGallery;
		if (name.equals("Date")) return Date;
		if (name.equals("Group")) return Group;
		if (name.equals("CheckBox")) return CheckBox;
		if (name.equals("RepeatingSection")) return RepeatingSection;
		throw new IllegalArgumentException("Unknown ContentControlType name.");
	}

	public static ContentControlType valueOf(Object obj)
	{
		try
		{
			if (obj!=null)
			{
				// Dispatch is on the exact runtime class. A Long keeps only its low 32 bits, so
				// 4294967299L becomes 3 (ComboBox). A Byte is read unsigned, so (byte)-1 becomes
				// 255 and gives a new instance. Any other class must declare its own getEnumValue
				// returning an Integer, and any failure is caught and returns null.
				if ( obj.getClass() == ContentControlType.class) return (ContentControlType) obj;
				else if ( obj.getClass() == Integer.class) return valueOf((int)obj);
				else if ( obj.getClass() == Short.class) return valueOf((short)obj);
				else if ( obj.getClass() == Long.class) return valueOf((int)(long)obj);
				else if ( obj.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt((Byte)obj));
				else return valueOf((int) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
			}
			// A null argument gives null rather than an exception.
			return null;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	@Override
	public int compareTo(Object obj)
	{
		if(obj instanceof ContentControlType)
		{
			// Ordering follows the codes, so comparing Picture (2) with Date (6) gives -1.
			if (getEnumValue() == ((ContentControlType)obj).getEnumValue()) return 0;
			else if (getEnumValue() < ((ContentControlType)obj).getEnumValue()) return -1;
			else return 1;
		}
		else
		{
			try 
			{
				// For null or another type, the exception is only printed, and the method then
				// reports 0 as if the two were equal.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return 0;
		}
	}
}
