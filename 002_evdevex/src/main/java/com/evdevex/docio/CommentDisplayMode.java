/*
 * Mimics an enum with two shared instances, Hide (0) and ShowInBalloons (1), each carrying an int
 * value. The valueOf overloads turn ints, names and boxed numbers into those instances. toString
 * maps instances back to names, and compareTo orders them by the int value.
 */
package com.evdevex.docio;

public class CommentDisplayMode implements Comparable<Object>
{

	/**
	 *No formatting is applied to comments
	 */
	public final static CommentDisplayMode Hide = new CommentDisplayMode(0);

	/**
	 *Comments are formatted similar to Microsoft Word
	 */
	public final static CommentDisplayMode ShowInBalloons = new CommentDisplayMode(1);
	/**
	 * The int behind each instance; toString and compareTo compare modes by this value, not by
	 * identity.
	 */
	int enumValue;
	private CommentDisplayMode(int value)
	{
		enumValue = value;
	}
	private CommentDisplayMode() {
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static CommentDisplayMode[] values()
	{
		// A new array is built on each call, so callers can change it without affecting the
		// constants.
		CommentDisplayMode[] enumValues = new CommentDisplayMode[2];
		enumValues[0] = Hide;
		enumValues[1] = ShowInBalloons;
		return enumValues;
	}

	// Unknown values get a new instance carrying the raw value.
	public static CommentDisplayMode valueOf(int value)
	{
		if (value == 0)
			return Hide;
		if (value == 1)
			return ShowInBalloons;
		// E.g. valueOf(5) returns a fresh instance whose toString is 5, and two such calls return
		// distinct objects.
		CommentDisplayMode invalidType = new CommentDisplayMode(value);
		return invalidType;
	}

	/**
	 *To return the values of the enum type
	 */

	public static int[] getValues()
	{
		return new int[]
				{
						0, 1,
				};
	}

	/**
	 *To return the string values of the enum type
	 */
	public String toString()
	{
		if (getEnumValue() == CommentDisplayMode.Hide.getEnumValue())
			return "Hide";
		if (getEnumValue() == CommentDisplayMode.ShowInBalloons.getEnumValue())
			return "ShowInBalloons";
		return String.valueOf(getEnumValue());
	}

	public static CommentDisplayMode valueOf(String value)
	{
		// Names match exactly and case-sensitively; a null name throws NullPointerException from
		// equals.
		if (value.equals("Hide"))
			return Hide;
		if (value.equals("ShowInBalloons"))
			return ShowInBalloons;
		throw new IllegalArgumentException("Unknown CommentDisplayMode name.");
	}

	// Accepts an instance, a boxed integral value or any object exposing getEnumValue().
	public static CommentDisplayMode valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == CommentDisplayMode.class)
				return (CommentDisplayMode) value;
			if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			// Long values are cut to int by intValue before matching.
			if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			// Bytes are read unsigned, so (byte) -1 becomes 255 and yields a new unmatched
			// instance.
			if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			try
			{
				// getDeclaredMethod finds only methods declared on the object's own class, not
				// inherited ones; any failure, including a non-Integer result, returns null.
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (Exception ex)
			{
				return null;
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		if(obj instanceof CommentDisplayMode)
		{
			if(getEnumValue() == ((CommentDisplayMode)obj).getEnumValue())
			{
				return 0;
			}
			else if(getEnumValue() < ((CommentDisplayMode)obj).getEnumValue())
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
				// For anything that is not a CommentDisplayMode, null included, the exception is
				// printed and the objects rank as equal.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}

}
