/*
 * Models the twenty-one stylistic set choices, a default plus sets 01 to 20, as an enum-like class
 * whose instances each carry one int. The shared static constants are the canonical instances, and
 * the valueOf overloads turn an int, a name, a boxed number or any object exposing getEnumValue
 * back into one of them. toString and compareTo work only on the carried int, so an instance built
 * for a number outside 0..20 still prints and sorts by that number.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class StylisticSetType implements Comparable<Object>
{
	
	/**
	 * Private, so new instances come only from the constants below and from valueOf(int) for
	 * numbers it does not recognise.
	 */
	private StylisticSetType(int value)
	{
		
		this.enumValue = value;
	}
	
	private StylisticSetType() { } 
	
	/**
	 * The numeric code behind each instance; getEnumValue, toString and compareTo all read it, and
	 * it is package-private, so other classes in this package can see it.
	 */
	int enumValue;
	
	public int getEnumValue()
	{
		
		return this.enumValue;
	}
	
	/**
	 * Each constant's code equals its set number, with the default at 0, so StylisticSet07 carries
	 * 7.
	 */
	public static final StylisticSetType StylisticSetDefault = new StylisticSetType(0);
	public static final StylisticSetType StylisticSet01 = new StylisticSetType(1);
	public static final StylisticSetType StylisticSet02 = new StylisticSetType(2);
	public static final StylisticSetType StylisticSet03 = new StylisticSetType(3);
	public static final StylisticSetType StylisticSet04 = new StylisticSetType(4);
	public static final StylisticSetType StylisticSet05 = new StylisticSetType(5);
	public static final StylisticSetType StylisticSet06 = new StylisticSetType(6);
	public static final StylisticSetType StylisticSet07 = new StylisticSetType(7);
	public static final StylisticSetType StylisticSet08 = new StylisticSetType(8);
	public static final StylisticSetType StylisticSet09 = new StylisticSetType(9);
	public static final StylisticSetType StylisticSet10 = new StylisticSetType(10);
	public static final StylisticSetType StylisticSet11 = new StylisticSetType(11);
	public static final StylisticSetType StylisticSet12 = new StylisticSetType(12);
	public static final StylisticSetType StylisticSet13 = new StylisticSetType(13);
	public static final StylisticSetType StylisticSet14 = new StylisticSetType(14);
	public static final StylisticSetType StylisticSet15 = new StylisticSetType(15);
	public static final StylisticSetType StylisticSet16 = new StylisticSetType(16);
	public static final StylisticSetType StylisticSet17 = new StylisticSetType(17);
	public static final StylisticSetType StylisticSet18 = new StylisticSetType(18);
	public static final StylisticSetType StylisticSet19 = new StylisticSetType(19);
	public static final StylisticSetType StylisticSet20 = new StylisticSetType(20);
	
	/**
	 * Builds a new array on each call, so a caller can change it without affecting other callers;
	 * the order matches getValues, index i holding code i.
	 */
	public static StylisticSetType[] values()
	{
		
		return new StylisticSetType[]{StylisticSetDefault,StylisticSet01,StylisticSet02,StylisticSet03,StylisticSet04,StylisticSet05,StylisticSet06,StylisticSet07,StylisticSet08,StylisticSet09,StylisticSet10,StylisticSet11,StylisticSet12,StylisticSet13,StylisticSet14,StylisticSet15,StylisticSet16,StylisticSet17,StylisticSet18,StylisticSet19,StylisticSet20};
	}
	
	/**
	 * Maps codes 0..20 to the shared constants, so for those codes a reference comparison with a
	 * constant succeeds.
	 */
	public static StylisticSetType valueOf(int value)
	{
		if (value == 0)
			return StylisticSetDefault;
		if (value == 1)
			return StylisticSet01;
		if (value == 2)
			return StylisticSet02;
		if (value == 3)
			return StylisticSet03;
		if (value == 4)
			return StylisticSet04;
		if (value == 5)
			return StylisticSet05;
		if (value == 6)
			return StylisticSet06;
		if (value == 7)
			return StylisticSet07;
		if (value == 8)
			return StylisticSet08;
		if (value == 9)
			return StylisticSet09;
		if (value == 10)
			return StylisticSet10;
		if (value == 11)
			return StylisticSet11;
		if (value == 12)
			return StylisticSet12;
		if (value == 13)
			return StylisticSet13;
		if (value == 14)
			return StylisticSet14;
		if (value == 15)
			return StylisticSet15;
		if (value == 16)
			return StylisticSet16;
		if (value == 17)
			return StylisticSet17;
		if (value == 18)
			return StylisticSet18;
		if (value == 19)
			return StylisticSet19;
		if (value == 20)
			return StylisticSet20;
		
		// Any other code, such as 21 or -1, gets a fresh instance on every call, so two calls with
		// 21 return different objects that both carry 21.
		StylisticSetType invalidType = new StylisticSetType(value);
		return invalidType;
	}
	
	//Override tostring method 
	@Override
	public String toString()
	{
		// Matches on the int code rather than on identity, so an instance from valueOf(int) prints
		// the same name as its constant.
		if (this.getEnumValue() == StylisticSetType.StylisticSetDefault.getEnumValue())
			return "StylisticSetDefault";
		if (this.getEnumValue() == StylisticSetType.StylisticSet01.getEnumValue())
			return "StylisticSet01";
		if (this.getEnumValue() == StylisticSetType.StylisticSet02.getEnumValue())
			return "StylisticSet02";
		if (this.getEnumValue() == StylisticSetType.StylisticSet03.getEnumValue())
			return "StylisticSet03";
		if (this.getEnumValue() == StylisticSetType.StylisticSet04.getEnumValue())
			return "StylisticSet04";
		if (this.getEnumValue() == StylisticSetType.StylisticSet05.getEnumValue())
			return "StylisticSet05";
		if (this.getEnumValue() == StylisticSetType.StylisticSet06.getEnumValue())
			return "StylisticSet06";
		if (this.getEnumValue() == StylisticSetType.StylisticSet07.getEnumValue())
			return "StylisticSet07";
		if (this.getEnumValue() == StylisticSetType.StylisticSet08.getEnumValue())
			return "StylisticSet08";
		if (this.getEnumValue() == StylisticSetType.StylisticSet09.getEnumValue())
			return "StylisticSet09";
		if (this.getEnumValue() == StylisticSetType.StylisticSet10.getEnumValue())
			return "StylisticSet10";
		if (this.getEnumValue() == StylisticSetType.StylisticSet11.getEnumValue())
			return "StylisticSet11";
		if (this.getEnumValue() == StylisticSetType.StylisticSet12.getEnumValue())
			return "StylisticSet12";
		if (this.getEnumValue() == StylisticSetType.StylisticSet13.getEnumValue())
			return "StylisticSet13";
		if (this.getEnumValue() == StylisticSetType.StylisticSet14.getEnumValue())
			return "StylisticSet14";
		if (this.getEnumValue() == StylisticSetType.StylisticSet15.getEnumValue())
			return "StylisticSet15";
		if (this.getEnumValue() == StylisticSetType.StylisticSet16.getEnumValue())
			return "StylisticSet16";
		if (this.getEnumValue() == StylisticSetType.StylisticSet17.getEnumValue())
			return "StylisticSet17";
		if (this.getEnumValue() == StylisticSetType.StylisticSet18.getEnumValue())
			return "StylisticSet18";
		if (this.getEnumValue() == StylisticSetType.StylisticSet19.getEnumValue())
			return "StylisticSet19";
		if (this.getEnumValue() == StylisticSetType.StylisticSet20.getEnumValue())
			return "StylisticSet20";
		
		// Codes outside 0..20 print as the bare number, for example "21".
		return String.valueOf(this.getEnumValue());
	}
	
	/**
	 * Lists the codes in the same order as values(), in a new array on each call.
	 */
	public static int[] getValues() {
		int[] ar = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20};
		return ar;
	}
	
	/**
	 * Matching is exact and case-sensitive against the names toString produces, so
	 * "stylisticset01" is rejected; a null argument fails with a NullPointerException at the first
	 * equals call.
	 */
	public static StylisticSetType valueOf(String value)
	{
		if (value.equals("StylisticSetDefault"))
			return StylisticSetDefault;
		if (value.equals("StylisticSet01"))
			return StylisticSet01;
		if (value.equals("StylisticSet02"))
			return StylisticSet02;
		if (value.equals("StylisticSet03"))
			return StylisticSet03;
		if (value.equals("StylisticSet04"))
			return StylisticSet04;
		if (value.equals("StylisticSet05"))
			return StylisticSet05;
		if (value.equals("StylisticSet06"))
			return StylisticSet06;
		if (value.equals("StylisticSet07"))
			return StylisticSet07;
		if (value.equals("StylisticSet08"))
			return StylisticSet08;
		if (value.equals("StylisticSet09"))
			return StylisticSet09;
		if (value.equals("StylisticSet10"))
			return StylisticSet10;
		if (value.equals("StylisticSet11"))
			return StylisticSet11;
		if (value.equals("StylisticSet12"))
			return StylisticSet12;
		if (value.equals("StylisticSet13"))
			return StylisticSet13;
		if (value.equals("StylisticSet14"))
			return StylisticSet14;
		if (value.equals("StylisticSet15"))
			return StylisticSet15;
		if (value.equals("StylisticSet16"))
			return StylisticSet16;
		if (value.equals("StylisticSet17"))
			return StylisticSet17;
		if (value.equals("StylisticSet18"))
			return StylisticSet18;
		if (value.equals("StylisticSet19"))
			return StylisticSet19;
		if (value.equals("StylisticSet20"))
			return StylisticSet20;
		
		// Unlike valueOf(int), an unknown name never yields a new instance.
		throw new IllegalArgumentException("Unknown StylisticSetType name.");
	}
	
	/**
	 * Picks the branch by exact runtime class, handling a StylisticSetType, then Integer, Short,
	 * Long and Byte, then anything else by reflection; null input returns null.
	 */
	public static StylisticSetType valueOf(Object value)
	{
		if(value != null)
		{
			if(value.getClass() == StylisticSetType.class)
			{
				return ((StylisticSetType)value);
			}
			else if(value.getClass() == Integer.class)
			{
				return StylisticSetType.valueOf((int)value);
			}
			else if(value.getClass() == Short.class)
			{
				return StylisticSetType.valueOf(((Short) value).intValue());
			}
			else if(value.getClass() == Long.class)
			{
				// Long keeps only its low 32 bits, so 4294967297L becomes 1 and gives
				// StylisticSet01.
				return StylisticSetType.valueOf(((Long)value).intValue());
			}
			else if(value.getClass() == Byte.class)
			{
				// Byte is read as unsigned, so (byte)-1 becomes 255, which falls outside 0..20 and
				// yields a new instance carrying 255.
				return StylisticSetType.valueOf(Byte.toUnsignedInt(((Byte)value)));
			}
			else
			{
				try 
				{
					// getDeclaredMethod finds only a method declared on the value's own class, not
					// an inherited one; the result is unboxed to int, so a method returning
					// another type throws here.
					Method method = value.getClass().getDeclaredMethod("getEnumValue");
					int enumValue = 	(int)method.invoke(value);
					return StylisticSetType.valueOf(enumValue);
				} 
				catch (Exception ex)
				{
				}
			}
		}
		// Reached for null input and for any failure in the reflective lookup or call, because
		// that exception is caught and discarded.
		return null;
	}
	
	//Compare To functionality
	@Override
	public int compareTo(Object obj)
	{
		// Orders by code, so StylisticSet02 sorts before StylisticSet10 and an out-of-range
		// instance carrying 21 sorts after StylisticSet20.
		if(obj instanceof StylisticSetType)
		{
			if(this.getEnumValue() == ((StylisticSetType)obj).getEnumValue())
				return 0;
			else if(this.getEnumValue() < ((StylisticSetType)obj).getEnumValue())
		    	return -1;
			else
			    return 1;
		}
		
		// For null or any other type, a stack trace goes to standard error and 0 is returned, the
		// same result as for equal codes.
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
