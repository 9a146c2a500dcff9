/*
 * Lists the ways a content control can be shown, as three shared constants with codes 1 to 3 that
 * behave like an enum. The int, name and object lookups return those constants for known codes and
 * build a new instance for any other int. compareTo and toString read the wrapped number.
 */
package com.evdevex.docio;

/*
 * <summary>
 * The type of presentation mode a ContentControl has.
 * </summary>
 */
public class ContentControlAppearance implements Comparable<Object> {  

	private ContentControlAppearance(int enumValue)
	{
		this.enumValue = enumValue;
	}//ctor
	private ContentControlAppearance()
	{
	}//ctor

	/**
	 * No constant has code 0, so an instance left at this default by the no-arg constructor prints
	 * as "0" and matches none of them.
	 */
	int enumValue = 0;

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Codes start at 1, so a constant's position in values() is one less than its code: Hidden,
	 * code 3, is at index 2.
	 */
	public final static ContentControlAppearance BoundingBox = new ContentControlAppearance(1);
	public final static ContentControlAppearance Tags = new ContentControlAppearance(2);
	public final static ContentControlAppearance Hidden = new ContentControlAppearance(3);

	/**
	 *  return all the ContentControlAppearance values.
	 */
	public static ContentControlAppearance[] values()
	{
		ContentControlAppearance[] enumValues = new ContentControlAppearance[3];
		enumValues[0] = BoundingBox;
		enumValues[1] = Tags;
		enumValues[2] = Hidden;
		return enumValues;
	}

	/**
	 *  return ContentControlAppearance value for the given int.
	 */
	public static ContentControlAppearance valueOf(int enumValue)
	{
		if (enumValue== 1) { return BoundingBox; }
		if (enumValue== 2) { return Tags; }
		if (enumValue== 3) { return Hidden; }

		// valueOf(0) lands here because 0 is not a listed code, so it returns a new instance
		// rather than an error.
		ContentControlAppearance invalidType = new ContentControlAppearance(enumValue);
		return invalidType; 
	}

	public String toString()
	{
		if (getEnumValue() == BoundingBox.getEnumValue()){ return "BoundingBox"; }
		if (getEnumValue() == Tags.getEnumValue()){ return "Tags"; }
		if (getEnumValue() == Hidden.getEnumValue()){ return "Hidden"; }
		return String.valueOf(getEnumValue());
	}

	/**
	 *  return a int array for the ContentControlAppearance enum.
	 */
	public static int[] getValues()
	{
		int[] values = {
		1,
		2,
		3
	};
		return values;
	}

	/**
	 *  return ContentControlAppearance value for the given name.
	 */
	public static ContentControlAppearance valueOf(String name)
	{
		if (name.equals("BoundingBox")) { return BoundingBox; }
		if (name.equals("Tags")) { return Tags; }
		if (name.equals("Hidden")) { return Hidden; }
		throw new IllegalArgumentException("Unknown ContentControlAppearance name.");
	}

	public static ContentControlAppearance valueOf(Object obj) {
		if (obj != null) {
			if(obj.getClass() == ContentControlAppearance.class) {
				return (ContentControlAppearance)obj;
			} else if(obj.getClass() == Integer.class) {
				return ContentControlAppearance.valueOf(((Integer) obj).intValue());
			} else if(obj.getClass() == Short.class) {
				// Shorts are widened with their sign, so (short)3 maps to Hidden while (short)-1
				// gives a new instance with value -1.
				return ContentControlAppearance.valueOf(((Short) obj).intValue());
			} else if(obj.getClass() == Long.class) {
				return ContentControlAppearance.valueOf((int)((Long) obj).longValue());
			} else if(obj.getClass() == Byte.class) {
				return ContentControlAppearance.valueOf(((Byte) obj).toUnsignedInt((Byte)(obj)));
			} else {
				try {
					// The declared method is looked up on the object's exact class and invoked
					// reflectively. Any exception from the lookup, access, invocation or cast to
					// int is swallowed, and null is returned.
					return ContentControlAppearance.valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
				} catch (Exception e) {
					return null;
				}
			}
		}
		return null;
	}
	@Override
	public int compareTo(Object compareObj)
	{
		if ( compareObj instanceof ContentControlAppearance)
		{
			if (getEnumValue() == ((ContentControlAppearance)compareObj).getEnumValue()) {
				return 0;
			}else if (getEnumValue()  < ( (ContentControlAppearance) compareObj ).getEnumValue()) {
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
