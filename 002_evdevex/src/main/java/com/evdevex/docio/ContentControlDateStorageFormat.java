/*
 * Lists how a content control stores its date, as three shared constants with codes 1, 2 and 3 in
 * an enum-like class. Most valueOf overloads funnel into valueOf(int). The name lookup instead
 * throws on an unknown name rather than creating a value. Unknown ints yield new instances, so
 * code comparisons should use getEnumValue or compareTo, both of which work on the number.
 */
package com.evdevex.docio;

/*
 * <summary>
 * Specifies how date information is stored in the document by a ContentControl.
 * </summary>
 */
public class ContentControlDateStorageFormat implements Comparable<Object> {  

	private ContentControlDateStorageFormat(int enumValue)
	{
		this.enumValue = enumValue;
	}//ctor
	private ContentControlDateStorageFormat()
	{
	}//ctor

	/**
	 * Holds the stored code; the 0 left by the no-arg constructor matches none of the three
	 * constants.
	 */
	int enumValue = 0;

	public int getEnumValue()
	{
		return enumValue;
	}

	public final static ContentControlDateStorageFormat DateStorageDate = new ContentControlDateStorageFormat(1);
	public final static ContentControlDateStorageFormat DateStorageDateTime = new ContentControlDateStorageFormat(2);
	public final static ContentControlDateStorageFormat DateStorageText = new ContentControlDateStorageFormat(3);

	/**
	 *  return all the ContentControlDateStorageFormat values.
	 */
	public static ContentControlDateStorageFormat[] values()
	{
		// The array size of 3 must track the number of constants, and the entries follow ascending
		// code order.
		ContentControlDateStorageFormat[] enumValues = new ContentControlDateStorageFormat[3];
		enumValues[0] = DateStorageDate;
		enumValues[1] = DateStorageDateTime;
		enumValues[2] = DateStorageText;
		return enumValues;
	}

	/**
	 *  return ContentControlDateStorageFormat value for the given int.
	 */
	public static ContentControlDateStorageFormat valueOf(int enumValue)
	{
		if (enumValue== 1) { return DateStorageDate; }
		if (enumValue== 2) { return DateStorageDateTime; }
		if (enumValue== 3) { return DateStorageText; }

		// Any int other than 1, 2 or 3 is wrapped as it is: valueOf(4) gives an object whose
		// toString is "4" and which compares greater than DateStorageText.
		ContentControlDateStorageFormat invalidType = new ContentControlDateStorageFormat(enumValue);
		return invalidType; 
	}

	public String toString()
	{
		if (getEnumValue() == DateStorageDate.getEnumValue()){ return "DateStorageDate"; }
		if (getEnumValue() == DateStorageDateTime.getEnumValue()){ return "DateStorageDateTime"; }
		if (getEnumValue() == DateStorageText.getEnumValue()){ return "DateStorageText"; }
		return String.valueOf(getEnumValue());
	}

	/**
	 *  return a int array for the ContentControlDateStorageFormat enum.
	 */
	public static int[] getValues()
	{
		// Builds a fresh array on each call, holding the codes in the same order as values().
		int[] values = {
		1,
		2,
		3
	};
		return values;
	}

	/**
	 *  return ContentControlDateStorageFormat value for the given name.
	 */
	public static ContentControlDateStorageFormat valueOf(String name)
	{
		if (name.equals("DateStorageDate")) { return DateStorageDate; }
		if (name.equals("DateStorageDateTime")) { return DateStorageDateTime; }
		if (name.equals("DateStorageText")) { return DateStorageText; }
		// Unlike the int lookup, an unrecognised name is an error rather than a new instance.
		throw new IllegalArgumentException("Unknown ContentControlDateStorageFormat name.");
	}

	public static ContentControlDateStorageFormat valueOf(Object obj) {
		if (obj != null) {
			// A value of this type is returned as the same reference, not re-resolved through its
			// code.
			if(obj.getClass() == ContentControlDateStorageFormat.class) {
				return (ContentControlDateStorageFormat)obj;
			} else if(obj.getClass() == Integer.class) {
				return ContentControlDateStorageFormat.valueOf(((Integer) obj).intValue());
			} else if(obj.getClass() == Short.class) {
				return ContentControlDateStorageFormat.valueOf(((Short) obj).intValue());
			} else if(obj.getClass() == Long.class) {
				return ContentControlDateStorageFormat.valueOf((int)((Long) obj).longValue());
			} else if(obj.getClass() == Byte.class) {
				return ContentControlDateStorageFormat.valueOf(((Byte) obj).toUnsignedInt((Byte)(obj)));
			} else {
				try {
					return ContentControlDateStorageFormat.valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
				} catch (Exception e) {
					return null;
				}
			}
		}
		// Null input returns null rather than throwing, unlike valueOf(String).
		return null;
	}
	@Override
	public int compareTo(Object compareObj)
	{
		// Ordering follows the numeric codes: DateStorageDate (1) is less than DateStorageText
		// (3), so comparing them gives -1.
		if ( compareObj instanceof ContentControlDateStorageFormat)
		{
			if (getEnumValue() == ((ContentControlDateStorageFormat)compareObj).getEnumValue()) {
				return 0;
			}else if (getEnumValue()  < ( (ContentControlDateStorageFormat) compareObj ).getEnumValue()) {
				return -1;
			}
			else {
				return 1;
			}
		}
		else {
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");

			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			return 0;
		}
	}	
}
