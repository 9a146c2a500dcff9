/*
 * Models a closed set of three render modes (Solid 0, Wireframe 1, BoundingCube 2) as an
 * int-backed class rather than a Java enum, so integers outside the set can still be carried. The
 * shared constants are the usual instances. The valueOf overloads map ints, names and boxed or
 * enum-like objects onto them, while toString and compareTo work from the stored int alone.
 */
package com.evdevex.docio;

class ExtrusionRenderMode implements java.lang.Comparable<Object>
{
	private ExtrusionRenderMode(int value)
	{
		enumValue = value;
	}
	private ExtrusionRenderMode() {}
	/**
	 * Specifies the Solid field.
	 *
	*/
	public static final ExtrusionRenderMode Solid = new ExtrusionRenderMode(0);
	/**
	 * Specifies the Wireframe field.
	 *
	*/
	public static final ExtrusionRenderMode Wireframe = new ExtrusionRenderMode(1);
	/**
	 * Specifies the BoundingCube field.
	 *
	*/
	public static final ExtrusionRenderMode BoundingCube = new ExtrusionRenderMode(2);
	int enumValue;
	public int getEnumValue()
	{
		return enumValue;
	}
	public static ExtrusionRenderMode[] values()
	{
		return new ExtrusionRenderMode[]
		{
		Solid,
		Wireframe,
		BoundingCube
		};
	}
	public static ExtrusionRenderMode valueOf(int value)
	{
		if (value == 0)
			return Solid;
		if (value == 1)
			return Wireframe;
		if (value == 2)
			return BoundingCube;
		// An unknown number is not rejected: a fresh instance keeps it, so valueOf(5) yields an
		// object whose toString is "5" and which is never the same reference as any constant.
		ExtrusionRenderMode invalidType = new ExtrusionRenderMode(value);
		return invalidType;
	}
	/**
	 * Returns a string of the enum value
	*/
	public String toString()
	{
		if (getEnumValue() == ExtrusionRenderMode.Solid.getEnumValue()) { return "Solid";}
		if (getEnumValue() == ExtrusionRenderMode.Wireframe.getEnumValue()) { return "Wireframe";}
		if (getEnumValue() == ExtrusionRenderMode.BoundingCube.getEnumValue()) { return "BoundingCube";}
		return String.valueOf(getEnumValue());
	}
	public static int[] getValues()
	{
		return new int[]
		{
			0,
			1,
			2
		};
	}
	/**
	 * Names must match exactly, including case; unknown names throw instead of producing a carrier
	 * instance.
	 */
	public static ExtrusionRenderMode valueOf(String value) 
	{
			if (value.equals("Solid"))
		return Solid;
			if (value.equals("Wireframe"))
		return Wireframe;
			if (value.equals("BoundingCube"))
		return BoundingCube;
			throw new IllegalArgumentException("Unknown ExtrusionRenderMode name.");
		}
	public static ExtrusionRenderMode valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == ExtrusionRenderMode.class)
			{
				return ((ExtrusionRenderMode)(value));
			}
			else if (value.getClass() == Integer.class)
			{
				return ExtrusionRenderMode.valueOf(((Integer)(value)).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return ExtrusionRenderMode.valueOf(((Short)(value)).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				return ExtrusionRenderMode.valueOf(((Long)(value)).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so (byte)-1 becomes 255 and falls to the unknown-value
				// path.
				return ExtrusionRenderMode.valueOf((Byte.toUnsignedInt(((Byte)(value)).byteValue())));
			}
			else
			{
				// Any other type is tried by reflection for a declared getEnumValue method
				// returning Integer, as the sibling int-backed types have; any failure in lookup,
				// invocation or cast yields null.
				try
				{
					ExtrusionRenderMode e =  ExtrusionRenderMode.valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
					return e;
				}
				catch(Exception e)
				{
					return null;
				}
			}
		}
		return null;
	}
	public int compareTo(Object obj)
	{
		if (obj instanceof ExtrusionRenderMode)
		{
			// Ordering uses only the stored int, so two instances holding the same number compare
			// as 0.
			return getEnumValue() == ((ExtrusionRenderMode)(obj)).getEnumValue() ? 0:getEnumValue() < ((ExtrusionRenderMode)(obj)).getEnumValue() ? -1: 1;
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
		}
		return 0;
	}
}
