/*
 * Defines a closed set of measurement units as shared instances of a class-based enumeration, each
 * with an integer code from 0 to 9. The valueOf overloads map a code, an exact name or a boxed or
 * enum-like object back to those constants, while toString and getValues go the other way. An
 * unknown code still yields a fresh instance that holds the raw number. As a result, identity with
 * a constant holds only for the ten known codes, and comparisons should go through getEnumValue or
 * compareTo.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
* Measurement unit enumeration
*/
class Unit implements Comparable
{
	int enumValue;

	private Unit(int value)
	{
		enumValue = value;
	}


	/**
	 * Leaves the code at 0, the same code as Automatic.
	 */
	private Unit()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}



			/**
			 * Codes run 0 to 9 and equal the array positions in values() and the order in
			 * getValues(). A new unit needs values, getValues, both valueOf overloads and toString
			 * updated together.
			 */
			public static final Unit Automatic = new Unit(0);
			public static final Unit MilliMeter = new Unit(1);
			public static final Unit CentiMeter = new Unit(2);
			public static final Unit Meter = new Unit(3);
			public static final Unit KiloMeter = new Unit(4);
			public static final Unit Point = new Unit(5);
			public static final Unit Pica = new Unit(6);
			public static final Unit Inch = new Unit(7);
			public static final Unit Feet = new Unit(8);
			public static final Unit Mile = new Unit(9);

	public static Unit[] values()
	{
		Unit[] enumValues = new Unit[10];


			enumValues[0] = Automatic;
			enumValues[1] = MilliMeter;
			enumValues[2] = CentiMeter;
			enumValues[3] = Meter;
			enumValues[4] = KiloMeter;
			enumValues[5] = Point;
			enumValues[6] = Pica;
			enumValues[7] = Inch;
			enumValues[8] = Feet;
			enumValues[9] = Mile;

		return enumValues;
	}

	/**
	 * Checks the known codes one by one. Any other number, e.g. 12, yields a new Unit holding 12
	 * rather than an error, and that instance's toString prints "12".
	 */
	public static Unit valueOf(int value){
				if (value == 0)
					return Automatic;
				if (value == 1)
					return MilliMeter;
				if (value == 2)
					return CentiMeter;
				if (value == 3)
					return Meter;
				if (value == 4)
					return KiloMeter;
				if (value == 5)
					return Point;
				if (value == 6)
					return Pica;
				if (value == 7)
					return Inch;
				if (value == 8)
					return Feet;
				if (value == 9)
					return Mile;
		Unit invalidType = new Unit(value);
		return invalidType;
	}

	/**
	 * Compares by code, not by reference, so an instance that valueOf(int) created for a known
	 * code still gets its name.
	 */
	public String toString()
	{
					if (this.getEnumValue() == Automatic.getEnumValue())
						return "Automatic";
					if (this.getEnumValue() == MilliMeter.getEnumValue())
						return "MilliMeter";
					if (this.getEnumValue() == CentiMeter.getEnumValue())
						return "CentiMeter";
					if (this.getEnumValue() == Meter.getEnumValue())
						return "Meter";
					if (this.getEnumValue() == KiloMeter.getEnumValue())
						return "KiloMeter";
					if (this.getEnumValue() == Point.getEnumValue())
						return "Point";
					if (this.getEnumValue() == Pica.getEnumValue())
						return "Pica";
					if (this.getEnumValue() == Inch.getEnumValue())
						return "Inch";
					if (this.getEnumValue() == Feet.getEnumValue())
						return "Feet";
					if (this.getEnumValue() == Mile.getEnumValue())
						return "Mile";
				// Codes outside the named set print as plain decimal text.
				return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	}

    /**
     * Matching is exact and case sensitive, so "meter" throws. A null argument fails on the equals
     * call.
     */
    public static Unit valueOf(String value)
    {
                if (value.equals( "Automatic"))
                    return Automatic;
                if (value.equals( "MilliMeter"))
                    return MilliMeter;
                if (value.equals( "CentiMeter"))
                    return CentiMeter;
                if (value.equals( "Meter"))
                    return Meter;
                if (value.equals( "KiloMeter"))
                    return KiloMeter;
                if (value.equals( "Point"))
                    return Point;
                if (value.equals( "Pica"))
                    return Pica;
                if (value.equals( "Inch"))
                    return Inch;
                if (value.equals( "Feet"))
                    return Feet;
                if (value.equals( "Mile"))
                    return Mile;
        throw new IllegalArgumentException("Unknown Unit name.");
    }

	/**
	 * Returns null for null and for any object from which no code can be read.
	 */
	public static Unit valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == Unit.class) {
				return (Unit)value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer)value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				// Long is narrowed with intValue, so values beyond the int range wrap before the
				// lookup.
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				// Bytes are read unsigned, so (byte)-1 becomes code 255, an unknown Unit, rather
				// than -1.
				return valueOf(Byte.toUnsignedInt((Byte)value));
			} else {
				try {
					// Other types work only if their own class declares a no-argument
					// getEnumValue; getDeclaredMethod ignores inherited methods. Any reflection or
					// cast failure ends in null.
					Method ev=value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf(((Integer)ev.invoke(value)).intValue());
				} catch (Exception e) {
				return null;}
			}
		}
		return null;
	}

            /**
             * Orders by numeric code, so Automatic (0) sorts before Mile (9).
             */
            @Override
            public int compareTo(Object obj)
            {
                if (obj instanceof Unit)
                {
                    if (this.getEnumValue() == ((Unit)obj).getEnumValue())
                        return 0;
                    else if (this.getEnumValue() < ((Unit)obj).getEnumValue())
                        return -1;
                    return 1;
                }
                else
                {
                    // A null or foreign argument is not rejected: a stack trace is printed and 0
                    // is returned, the same result as for equal codes.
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
