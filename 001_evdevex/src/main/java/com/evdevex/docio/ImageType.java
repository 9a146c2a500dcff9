/*
 * Emulates a two-member enum of image kinds, with codes 0 and 1, as a class that exposes shared
 * static instances. The int, name and boxed-object lookups all return those shared instances for
 * known codes. An unknown int code is wrapped in a fresh instance that keeps the raw value, so
 * toString and compareTo still work on it by its code.
 */
package com.evdevex.docio;

public class ImageType implements Comparable
{
	int enumValue;

	private ImageType(int value)
	{
		this.enumValue = value;
	}

	private ImageType()
	{
	}
	public int getEnumValue()
	{
		return this.enumValue;
	}
	public static final ImageType Metafile = new ImageType(0);
	public static final ImageType Bitmap = new ImageType(1);

	public static ImageType[] values()
	{
		ImageType[] enumValues =
		{
			Metafile,
			Bitmap
		};
		return enumValues;
	}
	
	public static ImageType valueOf(int value)
	{
		if (value == 0)
		{
			return Metafile;
		}
		if (value == 1)
		{
			return Bitmap;
		}
		// Unknown codes are not rejected; valueOf(5) returns a new object whose toString gives "5"
		// and which is never the same object as either constant.
		ImageType invalidType = new ImageType(value);
		return invalidType;
	}
	@Override
public String toString()
{
		if (this.getEnumValue() == Metafile.getEnumValue()) {

			return "Metafile";

		} else if (this.getEnumValue() == Bitmap.getEnumValue()) {

			return "Bitmap";
		}
		else {

			return String.valueOf(this.getEnumValue());

		}
}
	public static int[] getValues() {
		return new int[] {0,1};
	}

	public static ImageType valueOf(String value)
	{
		if (value.equals("Metafile"))
		{
			return Metafile;
		}
		if (value.equals("Bitmap"))
		{
			return Bitmap;
		}
		// The match is exact and case-sensitive; a null name throws NullPointerException from
		// equals.
		throw new IllegalArgumentException("Unknown ImageType name.");
	}

	public static ImageType valueOf(Object value)
	{
		if(value != null)
		{
			if(value.getClass() == ImageType.class)
			{
				return (ImageType) value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf((int) value );
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf((int)(short) value );
			}
			else if (value.getClass() == Long.class)
			{
				// A Long is narrowed by the int cast, so only its low 32 bits pick the code.
				return valueOf((int)(long) value );
			}
			else if (value.getClass() == Byte.class)
			{
				// A Byte is widened as unsigned, so (byte)-1 becomes code 255, not -1.
				return valueOf(Byte.toUnsignedInt((byte) value));
			}
			else
			{
				try
				{
					// Fallback for other types: getDeclaredMethod finds only a getEnumValue
					// declared directly on the argument's class, and any failure on this path,
					// including a missing method or a bad cast, yields null.
					return  valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch(Exception ex)
				{
					return null;
				}
			}
		}
		else return null;
	}
	public int compareTo(Object obj)
	{
		if(obj instanceof ImageType)
		{
			if (this.getEnumValue() ==((ImageType)obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((ImageType) obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
		}
		// A null or foreign argument prints a stack trace and then returns 0, so it compares as
		// equal instead of throwing.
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
