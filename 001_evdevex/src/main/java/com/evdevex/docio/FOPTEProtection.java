/*
 * Models the shape protection option codes as a class with one shared instance per code, with
 * lookups by number, by name and from loosely typed objects. valueOf(int) returns the shared
 * constant for a listed code and a fresh instance for any other code, so == only holds for the
 * nine listed codes. values and getValues list the codes in the same ascending order, 19 then 120
 * to 127, and compareTo orders instances by code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** Provides option type values to perform action associated with protection for a shape with text frame.*/
public class FOPTEProtection implements Comparable
{
	/** 
	 Force rotation handle to not appear even when the shape is selected.
	 value : 19
	*/
	public static final FOPTEProtection fLockRotation = new FOPTEProtection(19);

	/** 
	 Force aspect to remain the same.
	 value : 120
	*/
	public static final FOPTEProtection fLockAspectRatio = new FOPTEProtection(120);

	/** 
	 Force position to remain the same.
	 value : 121
	*/
	public static final FOPTEProtection fLockPosition = new FOPTEProtection(121);

	/** 
	 Do not allow shape to be selected.
	 value : 122
	*/
	public static final FOPTEProtection fLockAgainstSelect = new FOPTEProtection(122);

	/** 
	 Do not allow cropping.
	 value : 123
	*/
	public static final FOPTEProtection fLockCropping = new FOPTEProtection(123);

	/** 
	 Do not allow vertices to be edited.
	 value : 124
	*/
	public static final FOPTEProtection fLockVertices = new FOPTEProtection(124);

	/** 
	 Do not allow text to be edited.
	 value : 125
	*/
	public static final FOPTEProtection fLockText = new FOPTEProtection(125);

	/** 
	 Do not allow adjustment handles.
	 value : 126
	*/
	public static final FOPTEProtection fLockAdjustHandles = new FOPTEProtection(126);

	/** 
	 Do not allow the group to be ungrouped.
	 value : 127
	*/
	public static final FOPTEProtection fLockAgainstGrouping = new FOPTEProtection(127);

	private FOPTEProtection(int value)
	{
		enumValue = value;
	}

	private FOPTEProtection()
	{

	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Package-visible and not final; toString and compareTo read it through getEnumValue, so
	 * reassigning it on a shared constant would change those results for every holder of that
	 * constant.
	 */
	int enumValue;
	public static FOPTEProtection[] values()
	{
		// Builds a new array on each call, so callers may overwrite it without touching the
		// constants; getValues()[i] equals values()[i].getEnumValue() for every i.
		FOPTEProtection[] allValues = new FOPTEProtection[9];
		allValues[0] = fLockRotation;
		allValues[1] = fLockAspectRatio;
		allValues[2] = fLockPosition;
		allValues[3] = fLockAgainstSelect;
		allValues[4] = fLockCropping;
		allValues[5] = fLockVertices;
		allValues[6] = fLockText;
		allValues[7] = fLockAdjustHandles;
		allValues[8] = fLockAgainstGrouping;
		return allValues;
	}

	public static FOPTEProtection valueOf(int value)
	{
		if (value == 19)
			return fLockRotation;
		if (value == 120)
			return fLockAspectRatio;
		if (value == 121)
			return fLockPosition;
		if (value == 122)
			return fLockAgainstSelect;
		if (value == 123)
			return fLockCropping;
		if (value == 124)
			return fLockVertices;
		if (value == 125)
			return fLockText;
		if (value == 126)
			return fLockAdjustHandles;
		if (value == 127)
			return fLockAgainstGrouping;
		// Unknown codes are wrapped rather than rejected: 200 yields a new instance whose toString
		// is "200", and two such calls give two distinct objects.
		FOPTEProtection invalidType = new FOPTEProtection(value);
		return invalidType;
	}

	public String toString()
	{
		if (getEnumValue() == fLockRotation.getEnumValue())
			return "fLockRotation";
		if (getEnumValue() == fLockAspectRatio.getEnumValue())
			return "fLockAspectRatio";
		if (getEnumValue() == fLockPosition.getEnumValue())
			return "fLockPosition";
		if (getEnumValue() == fLockAgainstSelect.getEnumValue())
			return "fLockAgainstSelect";
		if (getEnumValue() == fLockCropping.getEnumValue())
			return "fLockCropping";
		if (getEnumValue() == fLockVertices.getEnumValue())
			return "fLockVertices";
		if (getEnumValue() == fLockText.getEnumValue())
			return "fLockText";
		if (getEnumValue() == fLockAdjustHandles.getEnumValue())
			return "fLockAdjustHandles";
		if (getEnumValue() == fLockAgainstGrouping.getEnumValue())
			return "fLockAgainstGrouping";
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] { 19, 120, 121, 122, 123, 124, 125, 126, 127 };
	}

	public static FOPTEProtection valueOf(String name)
	{
		// The match is exact and case-sensitive; an unknown name throws IllegalArgumentException,
		// and a null name throws NullPointerException from name.equals.
		if (name.equals("fLockRotation"))
			return fLockRotation;
		if (name.equals("fLockAspectRatio"))
			return fLockAspectRatio;
		if (name.equals("fLockPosition"))
			return fLockPosition;
		if (name.equals("fLockAgainstSelect"))
			return fLockAgainstSelect;
		if (name.equals("fLockCropping"))
			return fLockCropping;
		if (name.equals("fLockVertices"))
			return fLockVertices;
		if (name.equals("fLockText"))
			return fLockText;
		if (name.equals("fLockAdjustHandles"))
			return fLockAdjustHandles;
		if (name.equals("fLockAgainstGrouping"))
			return fLockAgainstGrouping;
		throw new IllegalArgumentException("Unknown FOPTEProtection name.");
	}

	public static FOPTEProtection valueOf(Object value)
	{
		if (value == null)
			return null;

		if (value.getClass() == FOPTEProtection.class)
		{
			return (FOPTEProtection)value;
		}
		else if (value.getClass() == Integer.class)
		{
			return FOPTEProtection.valueOf((int)value);
		}
		else if (value.getClass() == Short.class)
		{
			return FOPTEProtection.valueOf(((Short)value).intValue());
		}
		else if (value.getClass() == Long.class)
		{
			// intValue keeps only the low 32 bits, so 4294967315L (2^32 plus 19) returns
			// fLockRotation.
			return FOPTEProtection.valueOf(((Long)value).intValue());
		}
		else if (value.getClass() == Byte.class)
		{
			// A Byte is read as unsigned, so (byte)-1 looks up 255, not -1.
			return FOPTEProtection.valueOf(Byte.toUnsignedInt((Byte)value));
		}

		else
		{
			try
			{
				Class c = value.getClass();
				// Other types are probed for a getEnumValue declared on their own class; a missing
				// method, a non-Integer result or any invoke failure ends in the catch and yields
				// null.
				Method method = c.getDeclaredMethod("getEnumValue");
				int enumVal = (int)method.invoke(value);
                return valueOf(enumVal);
			}
			catch(Exception e)
			{
				return null;
			}
		}
	}

	@Override
	public int compareTo(Object object)
	{
		if (object instanceof FOPTEProtection)
		{
			if (getEnumValue() == ((FOPTEProtection)object).getEnumValue())
				return 0;
			if (getEnumValue() < ((FOPTEProtection)object).getEnumValue())
				return -1;
			return 1;
		}
		else
		{
			try
			{
				// The exception is thrown and caught here only to print a stack trace; the method
				// then returns 0. Because instanceof is false for null, a null argument also
				// reaches this branch.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return 0;
			}
		}
	}
}
