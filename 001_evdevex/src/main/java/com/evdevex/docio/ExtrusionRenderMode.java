/*
 * Emulates an enum of three render modes as singleton constants wrapping int codes 0 to 2, with
 * lookups from an int, a name or a boxed or foreign object, name output, and ordering by code.
 * Every method compares the int code, so an instance built for an unknown code still prints,
 * compares and converts, but is never the same object as a constant.
 */
package com.evdevex.docio;

class ExtrusionRenderMode implements Comparable
{
	public static final ExtrusionRenderMode Solid = new ExtrusionRenderMode(0);

	public static final ExtrusionRenderMode Wireframe = new ExtrusionRenderMode(1);

	public static final ExtrusionRenderMode BoundingCube = new ExtrusionRenderMode(2);

	/**
	 * The raw code; toString, compareTo and each valueOf lookup read only this value.
	 */
	int enumValue;

	private ExtrusionRenderMode(int value)
	{
		enumValue = value;
	}

	private ExtrusionRenderMode()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}


	public static ExtrusionRenderMode[] values()
	{
			// A new array is built on each call, in code order, so changing it leaves the
			// constants untouched.
			return new ExtrusionRenderMode[] {
								Solid,
		Wireframe,
		BoundingCube 
			};
	}

	public static ExtrusionRenderMode valueOf(int value)
	{
		if (value == 0) 
		{
			return Solid;
		}
		if (value == 1) 
		{
			return Wireframe;
		}
		if (value == 2) 
		{
			return BoundingCube;
		}
		else
		{
			// Unknown codes are not rejected: valueOf(5) yields a fresh instance holding 5, which
			// toString prints as "5".
			ExtrusionRenderMode invalidType = new ExtrusionRenderMode(value);
			return invalidType; 
		}

	}

	@Override
	public String toString()
	{
		if (this.getEnumValue() == Solid.getEnumValue())
		{
			return "Solid";
		}
		if (this.getEnumValue() == Wireframe.getEnumValue())
		{
			return "Wireframe";
		}
		if (this.getEnumValue() == BoundingCube.getEnumValue())
		{
			return "BoundingCube";
		}
		else
		{
			return String.valueOf(this.getEnumValue());
		}	
	}

	public static int[] getValues()
	{
		return new int[] { 0, 1, 2 };
	}

	public static ExtrusionRenderMode valueOf(String value)
	{
		if (value.equals("Solid"))
		{
			return Solid;
		}
		if (value.equals("Wireframe"))
		{
			return Wireframe;
		}
		if (value.equals("BoundingCube"))
		{
			return BoundingCube;
		}
			// Matching is exact and case-sensitive; a null name throws NullPointerException from
			// equals.
			throw new IllegalArgumentException("Unknown ExtrusionRenderMode name.");
		}

	public static ExtrusionRenderMode valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == ExtrusionRenderMode.class)
			{
				return (ExtrusionRenderMode)value;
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
				return valueOf(((Long)value).intValue());
			}

			else if (value.getClass() == Byte.class)
			{
				// Bytes are widened as unsigned, so (byte)-1 becomes 255 and maps to an
				// unknown-code instance, while a Long keeps only its low 32 bits.
				return valueOf(Byte.toUnsignedInt((byte)value));
			}
			else
			{
				try
				{
					// Any other type is read through a getEnumValue method declared on its own
					// class; a missing method, a failing call or a non-Integer result all end in
					// null.
					return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch (Exception ex)
				{
					return null;
				}
			}
		}
		return null;
	}



	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof ExtrusionRenderMode)
		{
			if (getEnumValue() == ((ExtrusionRenderMode)obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue() < ((ExtrusionRenderMode)obj).getEnumValue())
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
			// An argument of any other type, null included, prints a stack trace and compares as
			// equal (0) instead of throwing.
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
