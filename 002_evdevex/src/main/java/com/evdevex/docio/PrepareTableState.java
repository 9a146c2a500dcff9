/*
 * An enum-like type for table-nesting transitions, with three shared constants numbered 0 to 2.
 * Lookups by int, by name or by boxed number return those constants. Any other int yields a new
 * instance that carries the number and prints it as digits. Comparison orders instances by their
 * numeric value.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class PrepareTableState implements Comparable<Object>
{
    public static final PrepareTableState NoChange = new PrepareTableState(0);
    public static final PrepareTableState EnterTable = new PrepareTableState(1);
    public static final PrepareTableState LeaveTable = new PrepareTableState(2);
    int enumValue;
    private PrepareTableState(int value)
    {
        enumValue = value;
    }
    private PrepareTableState()
    {
    }
    public int getEnumValue()
    {
        return this.enumValue;
    }
    /**
     * Builds a new array on every call, in value order, so callers may change it without touching
     * the constants.
     */
    public static PrepareTableState[] values()
    {
        PrepareTableState[] enumValues = new PrepareTableState[3];
        enumValues[0] = PrepareTableState.NoChange;
        enumValues[1] = PrepareTableState.EnterTable;
        enumValues[2] = PrepareTableState.LeaveTable;
        return enumValues;
    }
    /**
     * Known values return the shared constants, so == works for them; each unknown value gets a
     * new instance, so two calls with 5 return different references.
     */
    public static PrepareTableState valueOf(int value)
    {
        if (value == 0)
        {
            return PrepareTableState.NoChange;
        }
        else if (value == 1)
        {
            return PrepareTableState.EnterTable;
        }
        else if (value == 2)
        {
            return PrepareTableState.LeaveTable;

        }
        else
        {
            PrepareTableState invalidType = new PrepareTableState(value);
            return invalidType;
        }
    }
    @Override
    public String toString()
    {
        // Matches on the numeric value rather than identity, so any instance holding 0, 1 or 2
        // prints its name.
        if (this.getEnumValue() ==  PrepareTableState.NoChange.getEnumValue())
        {
            return "NoChange";
        }
        else if (this.getEnumValue() ==  PrepareTableState.EnterTable.getEnumValue())
        {
            return  "EnterTable";
        }
        else if (this.getEnumValue() ==  PrepareTableState.LeaveTable.getEnumValue())
        {
            return "LeaveTable";
        }
        else
        {
            return String.valueOf(this.getEnumValue());
        }
    }
    /**
     * Lists the numbers in the same order that values() returns the constants.
     */
    public static int[] getValues()
    {
        return new int[] { 0,1,2 };
    }
    /**
     * The name must match exactly, including case; an unknown name throws, unlike valueOf(int),
     * and a null name fails inside equals.
     */
    public static PrepareTableState valueOf(String value)
    {
        if (value.equals("NoChange"))
            return PrepareTableState.NoChange;
        else if (value.equals("EnterTable"))
            return PrepareTableState.EnterTable;
        else if (value.equals("LeaveTable"))
            return PrepareTableState.LeaveTable;
        else
           throw new IllegalArgumentException("Unknown PrepareTableState name.");
    }
    /**
     * Dispatches on the exact runtime class. The type itself is returned as it is, and Integer,
     * Short and Long are converted through intValue, which narrows a Long. A Byte is read
     * unsigned, so (byte)-1 becomes 255, an unknown value. A null argument gives null.
     */
    public static PrepareTableState valueOf(Object value)
    {
        if ((value != null))
        {
            Class<?> declaringType = value.getClass();
            if (declaringType == PrepareTableState.class)
            {
                return (PrepareTableState)value;
            }
            if (declaringType == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            if (declaringType == Short.class)
            {
                return valueOf(((Short)value).intValue());
            }
            if (declaringType == Long.class)
            {
                return valueOf(((Long)value).intValue());
            }
            if (declaringType == Byte.class)
            {
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            // Any other type is read through a getEnumValue method declared on its exact class; if
            // the method is missing, the result is not an Integer or the call fails, the result is
            // null.
            try
            {
                Method method;
                method = declaringType.getDeclaredMethod("getEnumValue");
                return valueOf(((Integer) method.invoke(value)).intValue());
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return null;
    }
    @Override
    public int compareTo(Object obj)
    {
        // Orders by numeric value, so NoChange (0) sorts before LeaveTable (2).
        if (obj instanceof PrepareTableState)
        {
            if (this.getEnumValue() == ((PrepareTableState)obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((PrepareTableState)obj).getEnumValue())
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
            // Other arguments, null included, are not rejected: the exception is built only to
            // print a stack trace, and the method then reports them as equal (0).
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
