/*
 * Provides two shared constants with codes 0 and 1, plus lookups by code, name or object and an
 * ordering by code. Any other code yields a new instance whose toString is only the number, so
 * identity with Always or OnCall holds only for codes 0 and 1.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies a mode of the field updating process.
 */
class UpdateMode implements Comparable
{
	int enumValue;

	private UpdateMode(int value)
	{
		enumValue = value;
	}


	/**
	 * Leaves the code at 0, the same code as Always.
	 */
	private UpdateMode()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Always update all fields
	 */

			public static final UpdateMode Always = new UpdateMode(0);
	/**
	 * Update field that in last updating was specified as 'update field on call'
	 */

			public static final UpdateMode OnCall = new UpdateMode(1);

	public static UpdateMode[] values()
	{
		UpdateMode[] enumValues = new UpdateMode[2];


			enumValues[0] = Always;
			enumValues[1] = OnCall;

		return enumValues;
	}

	/**
	 * Codes other than 0 and 1, e.g. 2, give a new instance holding 2 rather than an error.
	 */
	public static UpdateMode valueOf(int value){
				if (value == 0)
					return Always;
				if (value == 1)
					return OnCall;
		UpdateMode invalidType = new UpdateMode(value);
		return invalidType;
	}

	public String toString()
	{
					if (this.getEnumValue() == Always.getEnumValue())
						return "Always";
					if (this.getEnumValue() == OnCall.getEnumValue())
						return "OnCall";
				return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] { 0, 1 };
	}

    /**
     * Exact, case-sensitive match; "always" throws, and null fails on equals.
     */
    public static UpdateMode valueOf(String value)
    {
                if (value.equals( "Always"))
                    return Always;
                if (value.equals( "OnCall"))
                    return OnCall;
        throw new IllegalArgumentException("Unknown UpdateMode name.");
    }

	/**
	 * Returns null for null and for any object from which no code can be read.
	 */
	public static UpdateMode valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == UpdateMode.class) {
				return (UpdateMode)value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer)value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				// Long is narrowed with intValue, so values beyond the int range wrap before the
				// lookup.
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				// Bytes are read unsigned, so (byte)-1 becomes code 255, an unknown mode.
				return valueOf(Byte.toUnsignedInt((Byte)value));
			} else {
				try {
					// Accepts any type whose own class declares getEnumValue; inherited methods
					// are not found, and failures give null.
					Method ev=value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf(((Integer)ev.invoke(value)).intValue());
				} catch (Exception e) {
				return null;}
			}
		}
		return null;
	}

            @Override
            public int compareTo(Object obj)
            {
                // Orders by code, so Always sorts before OnCall.
                if (obj instanceof UpdateMode)
                {
                    if (this.getEnumValue() == ((UpdateMode)obj).getEnumValue())
                        return 0;
                    else if (this.getEnumValue() < ((UpdateMode)obj).getEnumValue())
                        return -1;
                    return 1;
                }
                else
                {
                    // A null or foreign argument prints a stack trace and compares as equal (0).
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
