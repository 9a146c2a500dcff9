/*
 * Represents what an absolute tab is measured from, as two shared constants: Margin=0 and
 * Indent=1. The valueOf overloads map integer codes, exact names or other objects to these
 * constants. Codes outside 0–1 come back as new instances carrying the raw value, which toString
 * prints as a number.
 */
package com.evdevex.docio;

public class AbsoluteTabRelation implements Comparable<Object>
{
	public static final AbsoluteTabRelation Margin = new AbsoluteTabRelation(0);
	public static final AbsoluteTabRelation Indent = new AbsoluteTabRelation(1);
	
	int enumValue;
	
	private AbsoluteTabRelation(int value)
	{
		enumValue = value;
	}
	private AbsoluteTabRelation()
	{
	}
	
	public int getEnumValue()
	{
		return enumValue;
	}

	public static AbsoluteTabRelation[] values()
	{
		AbsoluteTabRelation[] enumValues = new AbsoluteTabRelation[2];
		enumValues[0] = Margin;
		enumValues[1] = Indent;
		return enumValues;
	}

	public static AbsoluteTabRelation valueOf(int value)
	{
		if (value == 0)
			return Margin;
		if (value == 1)
			return Indent;
		// A code such as 3 gives a fresh object, not a constant, so identity checks against Margin
		// or Indent fail for it, while compareTo still orders it after Indent.
		AbsoluteTabRelation invalidType = new AbsoluteTabRelation(value);
		return invalidType;
	}
	public String toString()
	{
		if (this.getEnumValue()==Margin.getEnumValue())
			return "Margin";
		if (this.getEnumValue()==Indent.getEnumValue())
			return "Indent";
		else
			return String.valueOf(this.getEnumValue());
	}
	
	public static int[] getValues()
	{
		return new int[]{0,1};
	}
	
	/**
	 * Only the exact strings "Margin" and "Indent" are accepted; anything else throws, including a
	 * different case.
	 */
	public static AbsoluteTabRelation valueOf(String value)
	{
		if (value.equals("Margin"))
			return Margin;
		else if (value.equals("Indent"))
			return Indent;
		else
			throw new IllegalArgumentException("Unknown AbsoluteTabRelation name.");
	}
	
	public static AbsoluteTabRelation valueOf(Object value)
	{
		if (value != null)
		{
			// Boxed numbers are routed to valueOf(int). A Byte is treated as unsigned (0..255),
			// and a Long keeps only its low 32 bits.
			if (value.getClass() == AbsoluteTabRelation.class)
				return (AbsoluteTabRelation)value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer)value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short)value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long)value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
			{
				try
				{
					// The fallback uses reflection and calls getEnumValue only when the object's
					// own class declares it. Any lookup, access or cast failure returns null
					// instead of throwing.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf(((Integer)method.invoke(value)).intValue());
				}
				catch (Exception e)
				{
					return null;
				}
			}
		}
		else
			return null;
	}
	/**
	 * Orders instances by integer code, so Margin (0) sorts before Indent (1), and two instances
	 * with the same code compare as 0.
	 */
	public int compareTo(Object obj)
    {
        if (obj instanceof AbsoluteTabRelation)
        {
        	if (this.getEnumValue() == ((AbsoluteTabRelation)obj).getEnumValue())
        		return 0;
        	else if (this.getEnumValue() < ((AbsoluteTabRelation)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
		else
        	try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		return 0;
			
        }

}
