/*
 * Models an enumeration as a class with five shared instances, each holding an int code: LTR 0,
 * RTL 1, WordSplit 2, Number 4 and Tab 6. Lookups by int, name or boxed object return these shared
 * instances. Any unknown code becomes a new instance that prints as its number. toString and
 * compareTo go by the code, not by reference.
 */
package com.evdevex.docio;

public class CharacterRangeType implements Comparable
{

	public static final CharacterRangeType LTR = new CharacterRangeType(0);
    public static final CharacterRangeType RTL = new CharacterRangeType(1);
    public static final CharacterRangeType WordSplit = new CharacterRangeType(2);
    public static final CharacterRangeType Number = new CharacterRangeType(4);
    public static final CharacterRangeType Tab = new CharacterRangeType(6);
    /**
     * The codes are not contiguous, since 3 and 5 are unused, so position and code differ past
     * index 2: values()[3] is Number, whose code is 4.
     */
    int enumValue;
	private CharacterRangeType(int value)
	{
		enumValue  = value;
	}
private CharacterRangeType() { }
	public int getEnumValue()
	{
		return enumValue;
	}
	public static CharacterRangeType[] values()
	{
		return new CharacterRangeType[]
			{
			LTR,
			RTL,
			WordSplit,
			Number,
			Tab,
			};
	}
	/**
	 * A known code returns the shared constant. Any other code, such as 3, builds a new instance
	 * on each call, so two lookups of 3 have equal codes but are different objects.
	 */
	public static CharacterRangeType valueOf(int value)
	{
		if (value == 0)
			return LTR;
		if (value == 1)
			return RTL;
		if (value == 2)
			return WordSplit;
		if (value == 4)
			return Number;
		if (value == 6)
			return Tab;
		else {
				CharacterRangeType invalidType = new CharacterRangeType(value);
				return invalidType;}
	}
/**
 * Matches on the code rather than the reference, so any instance holding a known code prints its
 * name. An unknown code such as 5 prints as "5".
 */
public String toString()
{
	if (this.getEnumValue() == LTR.getEnumValue())
		return "LTR";
	if (this.getEnumValue() == RTL.getEnumValue())
		return "RTL";
	if (this.getEnumValue() == WordSplit.getEnumValue())
		return "WordSplit";
	if (this.getEnumValue() == Number.getEnumValue())
		return "Number";
	if (this.getEnumValue() == Tab.getEnumValue())
		return "Tab";

	return String.valueOf(this.getEnumValue());
}
public static int[] getValues(){
	int[] values = new int[]{
			0,
            1,
            2,
            4,
            6
    };
	return values;
}
/**
 * Matching is exact and case-sensitive, so "ltr" throws IllegalArgumentException. A null argument
 * throws NullPointerException at the first equals call.
 */
public static CharacterRangeType valueOf(String value)
{
	if (value.equals("LTR"))
		return LTR;
	if (value.equals("RTL"))
		return RTL;
	if (value.equals("WordSplit"))
		return WordSplit;
	if (value.equals("Number"))
		return Number;
	if (value.equals("Tab"))
		return Tab;
		throw new IllegalArgumentException("Unknown CharacterRangeType name.");
	}
/**
 * A Long or Short is narrowed to int, and a Byte is read unsigned, so (byte)-1 looks up code 255.
 * Any other object is asked for a getEnumValue method declared on its own class, and the Integer
 * it returns is used as the code. For example, ColorMode.Mono yields RTL. Null input gives null,
 * and so does any reflection failure.
 */
public static CharacterRangeType valueOf(Object value)
{
	if (value != null)
	{
        if (value.getClass() == CharacterRangeType.class)
            return (CharacterRangeType)value;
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
 * Orders by code, so LTR < RTL < WordSplit < Number < Tab. For null or another type, the exception
 * is thrown and caught on the spot: a stack trace is printed and 0 is returned, so such objects
 * compare as equal.
 */
@Override
public int compareTo(Object obj){
    if (obj instanceof CharacterRangeType){
        if (this.getEnumValue() == ((CharacterRangeType)obj).getEnumValue())
            return 0;
        if (this.getEnumValue() < ((CharacterRangeType)obj).getEnumValue())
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
