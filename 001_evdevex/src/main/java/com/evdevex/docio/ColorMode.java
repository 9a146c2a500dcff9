/*
 * Models an enumeration as a package-private class with three shared instances, Greyscale 0, Mono
 * 1 and Watermark 2, each holding an int code. Conversions from int, name, boxed number or another
 * object with getEnumValue lead back to these instances. Unknown codes become new unnamed
 * instances that print their number, and ordering follows the code.
 */
package com.evdevex.docio;

class ColorMode implements Comparable
{

	public static final ColorMode Greyscale = new ColorMode(0);
    public static final ColorMode Mono = new ColorMode(1);
    public static final ColorMode Watermark = new ColorMode(2);
    /**
     * The codes run 0 to 2 without gaps, so values()[i] has code i.
     */
    int enumValue;
	private ColorMode(int value)
	{
		enumValue  = value;
	}
private ColorMode() { }
	public int getEnumValue()
	{
		return enumValue;
	}
	public static ColorMode[] values()
	{
		return new ColorMode[]
			{
			Greyscale,
			Mono,
			Watermark,
			};
	}
	/**
	 * A code outside 0 to 2, such as -1 or 3, gives a new instance on every call rather than
	 * failing.
	 */
	public static ColorMode valueOf(int value)
	{
		if (value == 0)
			return Greyscale;
		if (value == 1)
			return Mono;
		if (value == 2)
			return Watermark;
		else {
	            ColorMode invalidType = new ColorMode(value);
	            return invalidType;}
	}
/**
 * Compares codes rather than references, so an unknown code such as 7 prints as "7".
 */
public String toString()
{
	if (this.getEnumValue() == Greyscale.getEnumValue())
		return "Greyscale";
	if (this.getEnumValue() == Mono.getEnumValue())
		return "Mono";
	if (this.getEnumValue() == Watermark.getEnumValue())
		return "Watermark";

	return String.valueOf(this.getEnumValue());
}
public static int[] getValues(){
	int[] values = new int[]{
			0,
            1,
            2
    };
	return values;
}
/**
 * Case-sensitive: "mono" throws IllegalArgumentException, and null throws NullPointerException.
 */
public static ColorMode valueOf(String value)
{
	if (value.equals("Greyscale"))
		return Greyscale;
	if (value.equals("Mono"))
		return Mono;
	if (value.equals("Watermark"))
		return Watermark;
		throw new IllegalArgumentException("Unknown ColorMode name.");
	}
/**
 * A Long is cast to int, so 4294967297L wraps to 1 and maps to Mono. A Byte is taken unsigned.
 * Other objects are asked reflectively for a getEnumValue declared on their own class, and null or
 * any failure yields null.
 */
public static ColorMode valueOf(Object value)
{
	if (value != null)
	{
        if (value.getClass() == ColorMode.class)
            return (ColorMode)value;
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
 * Greyscale < Mono < Watermark. A null or foreign argument prints a stack trace and compares as
 * equal, returning 0.
 */
@Override
public int compareTo(Object obj){
    if (obj instanceof ColorMode){
        if (this.getEnumValue() == ((ColorMode)obj).getEnumValue())
            return 0;
        if (this.getEnumValue() < ((ColorMode)obj).getEnumValue())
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
