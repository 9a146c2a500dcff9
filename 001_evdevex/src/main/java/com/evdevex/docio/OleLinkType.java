/*
 * Enum-style type with two shared constants, Embed (value 0) and Link (value 1). The lookup
 * methods return these shared instances for known values, while an unknown number yields a new
 * instance that prints as its digits. Because of that, identity checks (==) hold only for the two
 * constants, and comparison by value should go through getEnumValue or compareTo.
 */
package com.evdevex.docio;

public class OleLinkType implements Comparable  
{
    int enumValue;

    public static final OleLinkType Embed = new OleLinkType(0);

    public static final OleLinkType Link = new OleLinkType(1);

    private OleLinkType(int value)
    {
        this.enumValue = value;
    }

    private OleLinkType()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * A fresh array is built on each call, so callers may change it without affecting later calls.
     */
    public static OleLinkType[] values()
    {
        OleLinkType[] array = new OleLinkType[2];
        array[0] = Embed;
        array[1] = Link;
        return array;
    }

    public static OleLinkType valueOf(int value)
    {
        if (value == 0)
        {
            return Embed;
        }
        if (value == 1)
        {
            return Link;
        }
        else
        {
            // Each call makes a new, unshared instance; for example valueOf(5).toString() gives
            // "5".
            OleLinkType invalidType = new OleLinkType(value);
            return invalidType;
        }
    }

    public String toString()
    {
        if (getEnumValue() == Embed.getEnumValue())
            return "Embed";
        else if (getEnumValue() == Link.getEnumValue())
            return "Link";
        else
            return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        int[] array = new int[2];
        array[0] = 0;
        array[1] = 1;
        return array;
    }

    /**
     * Matching is exact and case-sensitive, so "embed" throws, and a null argument throws a
     * NullPointerException from the equals call.
     */
    public static OleLinkType valueOf(String value)
    {
                    if (value.equals("Embed"))
                return OleLinkType.Embed;
            else if (value.equals("Link"))
                return OleLinkType.Link;
            else
                throw new IllegalArgumentException("Unknown OleLinkType name.");
    }

    public static OleLinkType valueOf(Object value)
    {
        if (value == null)
        {
            return null;
        }
        // Exact class checks are used here, so subclasses of the boxed number types fall through
        // to the reflection path.
        if (value.getClass() == OleLinkType.class)
        {
            return (OleLinkType) value;
        }
        if (value.getClass() == Integer.class)
        {
            return OleLinkType.valueOf(((Integer) value).intValue());
        }
        if (value.getClass() == Short.class)
        {
            return OleLinkType.valueOf(((Short) value).intValue());
        }
        if (value.getClass() == Long.class)
        {
            // A long is narrowed with intValue, so for example 4294967296L becomes 0 and maps to
            // Embed.
            return OleLinkType.valueOf(((Long) value).intValue());
        }
        if (value.getClass() == Byte.class)
        {
        	Byte valIsByte = (Byte) value;
        	
            // A byte is read as unsigned, so (byte) -1 gives 255 and an unshared instance.
            return OleLinkType.valueOf(Byte.toUnsignedInt(valIsByte));
        }
        try
        {
            // Works for any object whose own class declares a public getEnumValue returning an
            // Integer; a missing, inaccessible or differently typed method ends in the catch and
            // yields null.
            return OleLinkType.valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
        }
        catch (Exception ex)
        {
            return null;
        }
    }

	@Override
	public int compareTo(Object obj) 
	{
        // Values are ordered numerically, so Embed sorts before Link.
        if (obj instanceof OleLinkType)
        {
            if (getEnumValue() == ((OleLinkType)obj).getEnumValue())
            {
                return 0;
            }
            else if (getEnumValue() < ((OleLinkType)obj).getEnumValue())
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
        	// Any non-OleLinkType argument, null included, prints a stack trace and returns 0, as
        	// if the two were equal.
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
