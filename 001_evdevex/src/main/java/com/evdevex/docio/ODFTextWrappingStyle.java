/*
 * Emulates an enum of seven text wrapping modes, coded 0 through 6, with a class that holds an int
 * code. The static constants are the canonical instances, and the valueOf overloads map ints,
 * names and boxed numbers onto them. toString and compareTo work from the code alone, so instances
 * made for codes outside 0–6 still print and sort.
 */
package com.evdevex.docio;

class ODFTextWrappingStyle implements Comparable
{
    public static final ODFTextWrappingStyle Inline = new ODFTextWrappingStyle(0);

    public static final ODFTextWrappingStyle TopAndBottom = new ODFTextWrappingStyle(1);
    
    public static final ODFTextWrappingStyle Square = new ODFTextWrappingStyle(2);
    
    public static final ODFTextWrappingStyle InFrontOfText = new ODFTextWrappingStyle(3);
    
    public static final ODFTextWrappingStyle Tight = new ODFTextWrappingStyle(4);

    public static final ODFTextWrappingStyle Through = new ODFTextWrappingStyle(5);

    public static final ODFTextWrappingStyle Behind = new ODFTextWrappingStyle(6);

    /**
     * The code that identifies the mode; it matches the constant's index in values().
     */
    int enumValue;

    private ODFTextWrappingStyle(int value) 
    {
        enumValue = value;
    }
    
    /**
     * Leaves enumValue at 0, the Inline code.
     */
    private ODFTextWrappingStyle()
    {
    }
    
    public int getEnumValue() 
    {
        return enumValue;
    }

    /**
     * Builds a new array on each call, so callers may change it without affecting the constants.
     */
    public static ODFTextWrappingStyle[] values()
    {
        ODFTextWrappingStyle[] enumValues = new ODFTextWrappingStyle[7];
        enumValues[0] = Inline;
        enumValues[1] = TopAndBottom;
        enumValues[2] = Square;
        enumValues[3] = InFrontOfText;
        enumValues[4] = Tight;
        enumValues[5] = Through;
        enumValues[6] = Behind;
        return  enumValues;
    }

    public static ODFTextWrappingStyle valueOf(int value) 
    {
    	if (value == 0) 
    	{
        	return Inline;
    	}
    	else if (value == 1) 
    	{
        	return TopAndBottom;
    	}
    	else if (value == 2) 
    	{
        	return Square;
    	}
    	else if (value == 3) 
    	{
        	return InFrontOfText;
    	}
    	else if (value == 4) 
    	{
        	return Tight;
    	}
    	else if (value == 5) 
    	{
        	return Through;
    	}
    	else if (value == 6) 
    	{
        	return Behind;
    	}
    	else
    	{
        	// Codes outside 0–6 get a fresh instance on every call. For example, valueOf(9) twice
        	// gives two distinct objects that both print "9", so compare them with getEnumValue or
        	// compareTo rather than by reference.
        	ODFTextWrappingStyle invalidType = new ODFTextWrappingStyle(value);
        	return invalidType;
    	}
    }

    @Override
    public String toString() 
    {
    	if(getEnumValue() == Inline.getEnumValue()) 
    	{
    		return "Inline";
    	}
    	else if(getEnumValue() == TopAndBottom.getEnumValue()) 
    	{
    		return "TopAndBottom";
    	}
    	else if(getEnumValue() == Square.getEnumValue()) 
    	{
    		return "Square";
    	}
    	else if(getEnumValue() == InFrontOfText.getEnumValue()) 
    	{
    		return "InFrontOfText";
    	}
    	else if(getEnumValue() == Tight.getEnumValue()) 
    	{
    		return "Tight";
    	}
    	else if(getEnumValue() == Through.getEnumValue()) 
    	{
    		return "Through";
    	}
    	else if(getEnumValue() == Behind.getEnumValue()) 
    	{
    		return "Behind";
    	}
    	else 
    	{
    		return String.valueOf(getEnumValue());
    	}
    }

    public static int[] getValues()
    {
    	return new int[]{0, 1, 2, 3, 4, 5, 6};
    }
    
    /**
     * Matching is exact and case-sensitive, so "inline" throws; a null argument fails on the
     * equals call with a NullPointerException.
     */
    public static ODFTextWrappingStyle valueOf(String value) 
    {
    	if (value.equals("Inline")) 
    	{
        	return Inline;
    	}
    	else if (value.equals("TopAndBottom")) 
    	{
        	return TopAndBottom;
    	}
    	else if (value.equals("Square")) 
    	{
        	return Square;
    	}
    	else if (value.equals("InFrontOfText")) 
    	{
        	return InFrontOfText;
    	}
    	else if (value.equals("Tight")) 
    	{
        	return Tight;
    	}
    	else if (value.equals("Through")) 
    	{
        	return Through;
    	}
    	else if (value.equals("Behind")) 
    	{
        	return Behind;
    	}
    	else 
    	{
    		throw new IllegalArgumentException("Unknown ODFTextWrappingStyle name.");
    	}
    }
    
    /**
     * Dispatches on the exact runtime class, so subclasses of the listed types fall through to the
     * reflective branch; null yields null.
     */
    public static ODFTextWrappingStyle valueOf(Object value) 
    {
    	if(value != null) 
		{
			if(value.getClass() == ODFTextWrappingStyle.class) 
			{
				return (ODFTextWrappingStyle)value;
			}
			else if(value.getClass() == Integer.class) 
			{
				return valueOf(((Integer)value).intValue());
			}
			else if(value.getClass() == Short.class) 
			{
				return valueOf(((Short)value).intValue());
			}
			else if(value.getClass() == Long.class) 
			{
				// intValue keeps only the low 32 bits of the long, so large values wrap before the
				// lookup.
				return valueOf(((Long)value).intValue());
			}
			else if(value.getClass() == Byte.class) 
			{
				// Bytes are read unsigned, so (byte)-1 becomes 255 and yields an out-of-range
				// instance rather than -1.
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}
			else
			{
				try 
				{
					// Any other type must declare getEnumValue itself and return an int or
					// Integer. A missing, inherited or inaccessible method, or another return
					// type, raises an exception here, and the method returns null.
					return valueOf(((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
				} 
				catch(Exception ex) 
				{
					return null;
				}
			}
		}
		else 
		{
		    return null;
		}
    }

    /**
     * Orders by code, so Inline sorts first and Behind last.
     */
    @Override
    public int compareTo(Object obj)
    {
        if (obj instanceof ODFTextWrappingStyle)
        {
            if (this.getEnumValue() == ((ODFTextWrappingStyle) obj).getEnumValue())
            {
                return 0;
            }
            else if ((this.getEnumValue() < ((ODFTextWrappingStyle) obj).getEnumValue()))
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
            // A null or foreign argument prints a stack trace and reports equal (0) instead of
            // throwing.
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
