package com.evdevex.docio;

/**
 * Link type of an OLE Object
 */
public class OleLinkType implements Comparable<Object>
{

    private OleLinkType()
    {
    }

    private OleLinkType(int val)
    {
        enumValue = val;
    }

    /**
     * The Type of the Ole object is Embed
     */
    public static final OleLinkType Embed = new OleLinkType(0);
    /**
     * The Type of the Ole object is Link
     */
    public static final OleLinkType Link = new OleLinkType(1);

    int enumValue;

    public int getEnumValue()
    {
        return this.enumValue;
    }

    /**
     * Return an enumeration of all constant values of the current enumeration
     * type.
     */
    public static OleLinkType[] values()
    {
        return new OleLinkType[] { Embed, Link };
    }

    /**
     * Return the enumerated object of the enumeration type according to the
     * int value passed.
     * 
     * @param value
     *            The int value from which to construct the enumerated object.
     */
    public static OleLinkType valueOf(int value)
    {
        if (value == 0)
            return Embed;
        if (value == 1)
            return Link;

        // Any other code gets a fresh instance on each call, which equals no constant by ==, so
        // compare it through getEnumValue.
        OleLinkType notDefined = new OleLinkType(value);
        return notDefined;
    }

    /**
     * Returns a String that represents the OleLinkType.
    */
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Embed.getEnumValue())
            return "Embed";
        if (this.getEnumValue() == Link.getEnumValue())
            return "Link";
        return String.valueOf(this.getEnumValue());
    }

    /**
     * Helper method to get the enum values.
     */
    public static int[] getValues()
    {
        return new int[] { Embed.getEnumValue(), Link.getEnumValue() };
    }
    
    /**
     * Matching is exact and case-sensitive, and a null name throws NullPointerException.
     */
    public static OleLinkType valueOf(String name)
    {
        if (name.equals("Embed")) return Embed;
        if (name.equals("Link")) return Link;
        throw new IllegalArgumentException("Unknown OleLinkType name.");
    }

	public static OleLinkType valueOf(Object value) {
		if (value != null) {
			// Only these exact runtime classes match. A Byte is read unsigned, so (byte)-1 gives
			// 255. A Short keeps its sign, and a Long keeps only its low 32 bits, so 4294967297L
			// gives 1, Link.
			if (value.getClass() == OleLinkType.class)
				return (OleLinkType) value;
			else if (value.getClass() == Integer.class)
				return OleLinkType.valueOf((int) value);
			else if (value.getClass() == Short.class)
				return OleLinkType.valueOf((int) (short) value);
			else if (value.getClass() == Long.class)
				return OleLinkType.valueOf((int) (long) value);
			else if (value.getClass() == Byte.class)	
				return OleLinkType.valueOf(Byte.toUnsignedInt((byte)value));
			else {
				try {
					// The method must be declared on the argument's own class and return an
					// Integer. Any failure is swallowed and yields null. A String passed as an
					// Object also ends here and yields null.
					Object enumValue = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
					return OleLinkType.valueOf((int)enumValue);
				} catch (Exception e) {
				}
				return null;
			}
		}
		return null;
	}

    @Override
    public int compareTo(Object obj)
    {
        // Instances are ordered by their numeric code.
        if(obj instanceof OleLinkType)
        {
            if (this.getEnumValue() == ((OleLinkType) obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((OleLinkType) obj).getEnumValue())
            {
                return -1;
            }
            return 1;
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
