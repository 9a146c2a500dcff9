/*
 * Models six width reference options as a class-based enumeration: fixed shared instances carrying
 * the codes 0 to 5. Conversions from ints, names and arbitrary objects map back to those
 * instances. A natural ordering follows the code.
 */
package com.evdevex.docio;

public class WidthOrigin implements Comparable<Object>
{
	// / The width of the object is the margin.
	public final static WidthOrigin Margin = new WidthOrigin(0);

	// / The width of the object is the page.
	public final static WidthOrigin Page = new WidthOrigin(1);

	// / The width of the object is from the left margin to
	// / the left edge of the page.
	public final static WidthOrigin LeftMargin = new WidthOrigin(2);

	// / The width of the object is from the right margin to
	// / the right edge of the page.
	public final static WidthOrigin RightMargin = new WidthOrigin(3);

	// / The width of the object is from the inside margin to
	// / the fold or binding line, for pages that have facing pages.
	public final static WidthOrigin InsideMargin = new WidthOrigin(4);

	// / The width of the object is from the outside margin to
	// / the edge or spine, for pages that have facing pages.
	public final static WidthOrigin OutsideMargin = new WidthOrigin(5);

	/**
	 * Numeric code for the option; toString, compareTo and the int conversions all work on this
	 * value rather than on object identity.
	 */
	int enumValue;

	/** Setting the enumMember to the corresponding member. */
	private WidthOrigin(int enumMember)
	{
		enumValue = enumMember;
	}

	/** Returns the value of this WidthOrigin.
	 * @return The int Enum value */
	public int getEnumValue()
	{
		return enumValue;
	}
	
	/** Returns an array of WidthOrigin.
	 * @return WidthOrigin array */
	public static WidthOrigin[] values()
	{
		// Builds a fresh array on every call, so a caller that modifies it cannot change what
		// later callers get; the order matches the codes 0 to 5.
		WidthOrigin[] ret = new WidthOrigin[6];
		ret[0] = Margin;
		ret[1] = Page;
		ret[2] = LeftMargin;
		ret[3] = RightMargin;
		ret[4] = InsideMargin;
		ret[5] = OutsideMargin;

		return ret;
	}

	/** Returns relative enum type constants from primitive int values.
	 * @param val The int Value
	 * @return WidthOrigin Constant */
	public static WidthOrigin valueOf(int val)
	{
		if (val == 0)
			return Margin;
		if (val == 1)
			return Page;
		if (val == 2)
			return LeftMargin;
		if (val == 3)
			return RightMargin;
		if (val == 4)
			return InsideMargin;
		if (val == 5)
			return OutsideMargin;
		// Any code outside 0 to 5 gets a new, unshared instance, so == against the constants fails
		// for it and toString prints the bare number, e.g. valueOf(7) prints "7".
		WidthOrigin typeClass = new WidthOrigin(val);
		return typeClass;
	}

	/** Returns string value of current enum item */
	public String toString()
	{
		// Compares codes rather than references, so equal-coded instances built elsewhere still
		// get the constant's name.
		if (this.getEnumValue() == Margin.getEnumValue())
			return "Margin";
		if (this.getEnumValue() == Page.getEnumValue())
			return "Page";
		if (this.getEnumValue() == LeftMargin.getEnumValue())
			return "LeftMargin";
		if (this.getEnumValue() == RightMargin.getEnumValue())
			return "RightMargin";
		if (this.getEnumValue() == InsideMargin.getEnumValue())
			return "InsideMargin";
		if (this.getEnumValue() == OutsideMargin.getEnumValue())
			return "OutsideMargin";

		return String.valueOf(this.getEnumValue());
	}

	/** Private constructor, to avoid the instance creation. */
	private WidthOrigin()
	{
	}

	/** Returns the predefined values.
	 * @return int values of the WidthOrigin constants */
	public static int[] getValues()
	{
		int[] ret = new int[6];
		ret[0] = Margin.getEnumValue();
		ret[1] = Page.getEnumValue();
		ret[2] = LeftMargin.getEnumValue();
		ret[3] = RightMargin.getEnumValue();
		ret[4] = InsideMargin.getEnumValue();
		ret[5] = OutsideMargin.getEnumValue();

		return ret;
	}

	/** Returns relative string type constants.
	 * @param type The WidthOrigin type.
	 * @return WidthOrigin */
	public static WidthOrigin valueOf(String type)
	{
		// Matching is exact and case-sensitive; any other name throws IllegalArgumentException,
		// and a null name throws NullPointerException from the equals call.
		if (type.equals("Margin"))
			return Margin;
		else if (type.equals("Page"))
			return Page;
		else if (type.equals("LeftMargin"))
			return LeftMargin;
		else if (type.equals("RightMargin"))
			return RightMargin;
		else if (type.equals("InsideMargin"))
			return InsideMargin;
		else if (type.equals("OutsideMargin"))
			return OutsideMargin;
		else
			throw new IllegalArgumentException("Unknown WidthOrigin name.");
	}

	/** Returns relative Object type constants.
	* @param obj
	* @return WidthOrigin
	*/
	public static WidthOrigin valueOf(Object obj)
	{
		if (obj != null)
		{
			// Exact class test; a WidthOrigin is returned as it is.
			if (obj.getClass() == WidthOrigin.class)
				return((WidthOrigin)obj);
			else
			{
				if (obj.getClass() == Integer.class)
					return valueOf(((Integer) obj).intValue());
				else if (obj.getClass() == Short.class)
					return valueOf(((Short) obj).intValue());
				else if (obj.getClass() == Long.class)
					return valueOf(((Long) obj).intValue());
				else if (obj.getClass() == Byte.class)
					return valueOf(Byte.toUnsignedInt(((Byte) obj).byteValue()));
				else
				{
					try
					{
						// Any other type is accepted if its own class declares getEnumValue
						// returning an int. An inherited, missing or inaccessible method, or a
						// return that is not an Integer, ends in the catch and returns null.
						java.lang.reflect.Method method = obj.getClass().getDeclaredMethod("getEnumValue");
						int retValue = (Integer) method.invoke(obj);
						return valueOf(retValue);
					}
					catch (Exception e)
					{
						return null;
					}
				}
			}
		}
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj)
	{
		// Orders by code, so Margin sorts first and OutsideMargin last.
		if (obj instanceof WidthOrigin)
		{
			if (this.getEnumValue() == ((WidthOrigin) (obj)).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((WidthOrigin) (obj)).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			// Anything that is not a WidthOrigin, including null, prints a stack trace and
			// compares as equal (0) instead of throwing.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}
}
