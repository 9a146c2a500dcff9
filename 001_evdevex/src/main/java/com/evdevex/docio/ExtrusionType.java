/*
 * Mimics a two-value enum, Parallel (0) and Perspective (1), as singleton constants around an int
 * code, converting from ints, names and boxed or foreign objects, and ordering by code. Comparison
 * and printing use only the code, so an instance made for an unknown code behaves consistently
 * under code-based checks but is never identical to a constant.
 */
package com.evdevex.docio;

class ExtrusionType implements Comparable
{
	public static final ExtrusionType Parallel = new ExtrusionType(0);

	public static final ExtrusionType Perspective = new ExtrusionType(1);

	int enumValue;

	private ExtrusionType(int value)
	{
		enumValue = value;
	}

	private ExtrusionType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}


	public static ExtrusionType[] values()
	{
			return new ExtrusionType[] {
								Parallel,
		Perspective 
			};
	}

	public static ExtrusionType valueOf(int value)
	{
		if (value == 0) 
		{
			return Parallel;
		}
		if (value == 1) 
		{
			return Perspective;
		}
		else
		{
			// Codes other than 0 and 1 get a new instance on each call, so two valueOf(3) results
			// are distinct objects that still compareTo as 0.
			ExtrusionType invalidType = new ExtrusionType(value);
			return invalidType; 
		}

	}

	@Override
	public String toString()
	{
		if (this.getEnumValue() == Parallel.getEnumValue())
		{
			return "Parallel";
		}
		if (this.getEnumValue() == Perspective.getEnumValue())
		{
			return "Perspective";
		}
		else
		{
			// Unknown codes print as their decimal value; for example, 3 gives "3".
			return String.valueOf(this.getEnumValue());
		}	
	}

	public static int[] getValues()
	{
		return new int[] { 0, 1 };
	}

	public static ExtrusionType valueOf(String value)
	{
		if (value.equals("Parallel"))
		{
			return Parallel;
		}
		if (value.equals("Perspective"))
		{
			return Perspective;
		}
			// Names must match exactly; anything else throws IllegalArgumentException, and null
			// throws NullPointerException.
			throw new IllegalArgumentException("Unknown ExtrusionType name.");
		}

	public static ExtrusionType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == ExtrusionType.class)
			{
				return (ExtrusionType)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer)value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf(((Short)value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				// Only the low 32 bits of a Long survive intValue; for example, 4294967296L
				// becomes 0 and so Parallel.
				return valueOf(((Long)value).intValue());
			}

			else if (value.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt((byte)value));
			}
			else
			{
				try
				{
					return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch (Exception ex)
				{
					// Reflection failures, including a non-Integer return from getEnumValue, are
					// swallowed and reported as null, the same result as a null argument.
					return null;
				}
			}
		}
		return null;
	}



	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof ExtrusionType)
		{
			if (getEnumValue() == ((ExtrusionType)obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue() < ((ExtrusionType)obj).getEnumValue())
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
			// Null or foreign arguments only print a stack trace; the method then falls through
			// and reports equality.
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
