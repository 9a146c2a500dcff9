/*
 * Models a two-valued enumeration as a class with shared instances Auto (0) and Exactly (1).
 * Parsing from an int, an exact name or a boxed number returns those instances. Any other code is
 * wrapped in a fresh instance that prints as its number. Comparison orders by code.
 */
package com.evdevex.docio;

public class CheckBoxSizeType implements Comparable
	{

	public static final CheckBoxSizeType Auto = new CheckBoxSizeType(0);
    public static final CheckBoxSizeType Exactly = new CheckBoxSizeType(1);
    /**
     * Holds the code and is package-visible; name, order and every lookup are decided from it
     * alone.
     */
    int enumValue;
	private CheckBoxSizeType(int value)
	{
		enumValue  = value;
	}
private CheckBoxSizeType() { }
	public int getEnumValue()
	{
		return enumValue;
	}
	public static CheckBoxSizeType[] values()
	{
		return new CheckBoxSizeType[]
			{
			Auto,
			Exactly,
			};
	}
	/**
	 * Any code other than 0 or 1, such as 2, yields a new instance. Reference checks against Auto
	 * or Exactly fail for it, while toString and compareTo still work by code.
	 */
	public static CheckBoxSizeType valueOf(int value)
	{
		if (value == 0)
			return Auto;
		if (value == 1)
			return Exactly;
		else {
	            CheckBoxSizeType invalidType = new CheckBoxSizeType(value);
	            return invalidType;}
	}
public String toString()
{
	if (this.getEnumValue() == Auto.getEnumValue())
		return "Auto";
	if (this.getEnumValue() == Exactly.getEnumValue())
		return "Exactly";

	return String.valueOf(this.getEnumValue());
}
public static int[] getValues(){
	int[] values = new int[]{
			0,
            1
    };
	return values;
}
/**
 * Names must match exactly, including case, or IllegalArgumentException is thrown.
 */
public static CheckBoxSizeType valueOf(String value)
{
	if (value.equals("Auto"))
		return Auto;
	if (value.equals("Exactly"))
		return Exactly;
		throw new IllegalArgumentException("Unknown CheckBoxSizeType name.");
	}
/**
 * A Short keeps its sign, so (short)-1 becomes code -1, while a Byte of -1 becomes 255; both are
 * unknown codes. Objects of other classes go through a reflective getEnumValue call, and any
 * failure returns null.
 */
public static CheckBoxSizeType valueOf(Object value)
{
	if (value != null)
	{
        if (value.getClass() == CheckBoxSizeType.class)
            return (CheckBoxSizeType)value;
		if (value.getClass() == Integer.class)
			return valueOf(((Integer)(value)).intValue());
		if (value.getClass() == Short.class)
			return valueOf(((Short)(value)).intValue());
		if (value.getClass() == Long.class)
			return valueOf(((Long)(value)).intValue());
		if (value.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt(((Byte)(value)).byteValue()));
        try{
            return valueOf(((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());}
        catch (Exception ex){
            return null;}}
    return null;
}
    /**
     * Auto sorts before Exactly. A null or foreign argument prints a stack trace and returns 0
     * instead of throwing.
     */
    @Override
    public int compareTo(Object obj){
        if (obj instanceof CheckBoxSizeType){
            if (this.getEnumValue() == ((CheckBoxSizeType)obj).getEnumValue())
                return 0;
            if (this.getEnumValue() < ((CheckBoxSizeType)obj).getEnumValue())
                return -1;
            return 1;}
        try{
            throw new Exception(" Object should not be null and it must be the same type as the enum ");}
        catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }
    }
