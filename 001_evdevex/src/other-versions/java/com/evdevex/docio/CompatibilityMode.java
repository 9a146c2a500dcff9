/*
 * Works like an enum of four Word compatibility modes, held as shared constants numbered 0 to 3.
 * Lookups by number, name or boxed object return those shared instances, so known values can be
 * compared by identity. An unknown number yields a fresh instance that keeps the raw number, and
 * toString prints it as digits. Ordering follows the numeric value.
 */
package com.evdevex.docio;

/**
 Specifies compatibility mode used by Microsoft Word.
*/
public class CompatibilityMode implements Comparable
{
	public static final CompatibilityMode Word2003 = new CompatibilityMode(0);
	public static final CompatibilityMode Word2007 = new CompatibilityMode(1);
	public static final CompatibilityMode Word2010 = new CompatibilityMode(2);
	public static final CompatibilityMode Word2013 = new CompatibilityMode(3);

	int enumValue;

	private CompatibilityMode(int value)
	{
		enumValue = value;
	}

	private CompatibilityMode()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}
	
	public static CompatibilityMode [] values()
	{
		CompatibilityMode [] enumValues = new CompatibilityMode[4];
		enumValues[0] = Word2003;
		enumValues[1] = Word2007;
		enumValues[2] = Word2010;
		enumValues[3] = Word2013;
		return (enumValues);
	}

	public static CompatibilityMode valueOf(int value)
	{
		if (value == 0)
		{
			return Word2003;
		}
		if (value == 1)
		{
			return Word2007;
		}
		if (value == 2)
		{
			return Word2010;
		}
		if (value == 3)
		{
			return Word2013;
		}
		else
		{
			// Each call builds a new object, so two invalid results with the same number are not
			// ==, though compareTo treats them as equal.
			CompatibilityMode invalidType = new CompatibilityMode(value);
			return invalidType;
		}
	}
	
	@Override
	public String toString()
	{
		if(this.getEnumValue() == Word2003.getEnumValue())
			return "Word2003";
		if(this.getEnumValue() == Word2007.getEnumValue())
			return "Word2007";
		if(this.getEnumValue() == Word2010.getEnumValue())
			return "Word2010";
		if(this.getEnumValue() == Word2013.getEnumValue())
			return "Word2013";
		else
			return String.valueOf(this.getEnumValue());
		
	}
	public static int [] getValues()
	{
		return new int[]{0,1,2,3};
	}
	
	public static CompatibilityMode valueOf(String value)
	{
		// Names match case-sensitively and must equal what toString returns; a null name throws
		// from value.equals.
		if(value.equals("Word2003"))
			return Word2003;
		if(value.equals("Word2007"))
			return Word2007;
		if(value.equals("Word2010"))
			return Word2010;
		if(value.equals("Word2013"))
			return Word2013;
		else
			throw new IllegalArgumentException("Unknown CompatibilityMode name.");
	}

	public static CompatibilityMode valueOf(Object value)
	{
		if (value == null)
		{
			return null;
		}
		if (value.getClass() == CompatibilityMode.class)
		{
			return (CompatibilityMode)value;
		}
		if (value.getClass() == Integer.class)
		{
			return valueOf(((Integer)value).intValue());
		}
		if (value.getClass() == Short.class)
		{
			return valueOf(((Short)value).intValue());
		}
		if (value.getClass() == Long.class)
		{
			// Long is narrowed with intValue, so values beyond int range wrap first; 4294967296L
			// becomes 0 and maps to Word2003.
			return valueOf(((Long)value).intValue());
		}
		if (value.getClass() == Byte.class)
		{
			// Byte is read unsigned, so (byte)-1 looks up 255, an unknown mode.
			return valueOf(Byte.toUnsignedInt(((Byte)value)));
		}

		try
		{
			// Other types count only if their own class declares a no-argument getEnumValue
			// returning an Integer; any reflection or cast failure yields null.
			int enumValue = (Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
			return valueOf(enumValue);
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof CompatibilityMode)
		{
			if (this.getEnumValue() == ((CompatibilityMode)obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((CompatibilityMode)obj).getEnumValue())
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
			// Any argument that is not a CompatibilityMode, null included, prints a stack trace
			// and compares as 0.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return 0;
	}

}
