/*
 * An enum-like class with seven fixed instances numbered 0 to 6, and conversions from ints, names
 * and boxed values and back to names. valueOf(int) returns a new instance for any number outside
 * 0..6, so instances should be compared by getEnumValue rather than by reference.
 */
package com.evdevex.docio;

class SprmCompareType implements Comparable {
	public static final SprmCompareType Boolean= new SprmCompareType(0);
	public static final SprmCompareType ByteArray= new SprmCompareType(1);
	public static final SprmCompareType ByteValue= new SprmCompareType(2);
	public static final SprmCompareType IntValue= new SprmCompareType(3);
	public static final SprmCompareType ShortValue= new SprmCompareType(4);
	public static final SprmCompareType UIntValue= new SprmCompareType(5);
	public static final SprmCompareType UShortValue= new SprmCompareType(6);


	int enumValue;

	private SprmCompareType(int value) {
		enumValue = value;
	}

	private SprmCompareType() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	public static SprmCompareType[] values() {
		SprmCompareType[] enumValues = new SprmCompareType[7];
		enumValues[0] = Boolean;
		enumValues[1] = ByteArray;
		enumValues[2] = ByteValue;
		enumValues[3] = IntValue;
		enumValues[4] = ShortValue;
		enumValues[5] = UIntValue;
		enumValues[6] = UShortValue;
		return enumValues;
	}

    public static SprmCompareType valueOf(int value) {
        if (value == 0)
            return Boolean;
        else if (value == 1)
            return ByteArray;
        else if (value == 2)
            return ByteValue;
        else if (value == 3)
            return IntValue;
        else if (value == 4)
            return ShortValue;
        else if (value == 5)
            return UIntValue;
        else if (value == 6)
            return UShortValue;
        else {
			// An unknown number gets its own new instance, and toString prints that instance as
			// the bare number.
			SprmCompareType invalidType = new SprmCompareType(value);
			return invalidType;
        }

	}

	@Override
	public String toString() {
		if( getEnumValue() == Boolean.getEnumValue())
			return "Boolean";
        else if(getEnumValue() == ByteArray.getEnumValue())
            return "ByteArray";
        else if(getEnumValue() == ByteValue.getEnumValue())
            return "ByteValue";
        else if(getEnumValue() == IntValue.getEnumValue())
            return "IntValue";
        else if(getEnumValue() == ShortValue.getEnumValue())
            return "ShortValue";
        else if(getEnumValue() == UIntValue.getEnumValue())
            return "UIntValue";
        else if(getEnumValue() == UShortValue.getEnumValue())
            return "UShortValue";
        else
			return String.valueOf(getEnumValue());

    }

	public static int[] getValues() {
		return new int[] {0,
        1,
        2,
        3,
        4,
        5,
        6	
};
}

/**
 * An unknown name throws, unlike the int overload, which wraps unknown numbers.
 */
public static SprmCompareType valueOf(String value) {
    if (value.equals("Boolean"))
        return Boolean;
    else if (value.equals("ByteArray"))
        return ByteArray;
    else if (value.equals("ByteValue"))
        return ByteValue;
    else if (value.equals("IntValue"))
        return IntValue;
    else if (value.equals("ShortValue"))
        return ShortValue;
    else if (value.equals("UIntValue"))
        return UIntValue;
    else if (value.equals("UShortValue"))
        return UShortValue;
    else

	throw new IllegalArgumentException("Unknown SprmCompareType name.");
}


/**
 * A Byte is read as unsigned and a Long is cast to int; any other type is asked for a getEnumValue
 * method by reflection, and any failure there returns null.
 */
public static SprmCompareType valueOf(Object value)	{
		
		if(value != null)
		{
			if( value.getClass() == SprmCompareType.class)    
				return  (SprmCompareType)value;
			else if(value.getClass()== Integer.class)
				return valueOf(((Integer)value).intValue());
			else if(value.getClass()== Short.class)
				return valueOf(((Short)value).intValue());
            else if(value.getClass()== Long.class)
                return valueOf(((Long)value).intValue());
            else if(value.getClass()== Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
			{
				try
				{
					return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				}
				catch(Exception ex)
				{
					return null;
				}
			}
		}
		return null;
	}

/**
 * Orders instances by their numeric value.
 */
@Override
	public int compareTo(Object obj) {

		if(obj instanceof SprmCompareType) {
		if (this.getEnumValue() == ((SprmCompareType) obj).getEnumValue())
			return 0;
		else if (this.getEnumValue() < ((SprmCompareType) obj).getEnumValue())
			return -1;
		else
			return 1;
	}
		// A null or a different type is not ordered: the stack trace is printed and the method
		// returns 0, as if the values were equal.
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		catch(Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
