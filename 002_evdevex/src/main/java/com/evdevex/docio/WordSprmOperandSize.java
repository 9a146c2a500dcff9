/*
 * Emulates an enum of eight operand-size kinds as shared static instances numbered 0 to 7.
 * Instances can be looked up from ints, names, boxed numbers or other objects with a getEnumValue
 * method, and turned back into names through toString. compareTo orders them by number. A lookup
 * by a number outside 0 to 7 does not fail but builds a new instance carrying that number.
 */
package com.evdevex.docio;

public class WordSprmOperandSize implements java.lang.Comparable<java.lang.Object>  {

	public static final WordSprmOperandSize OneBit = new WordSprmOperandSize(0);
	public static final WordSprmOperandSize OneByte = new WordSprmOperandSize(1);
	public static final WordSprmOperandSize TwoBytes = new WordSprmOperandSize(2);
	public static final WordSprmOperandSize FourBytes = new WordSprmOperandSize(3);
	public static final WordSprmOperandSize TwoBytes2 = new WordSprmOperandSize(4);
	public static final WordSprmOperandSize TwoBytes3 = new WordSprmOperandSize(5);
	public static final WordSprmOperandSize Variable = new WordSprmOperandSize(6);
	public static final WordSprmOperandSize ThreeBytes = new WordSprmOperandSize(7);

	/**
	 * Not final and visible across the package. toString and compareTo go by this number, not by
	 * object identity.
	 */
	int enumValue;
	private WordSprmOperandSize(int value)
	{
		this.enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, so an instance made here prints and compares as OneBit without being
	 * that object.
	 */
	private WordSprmOperandSize()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a fresh array on each call, laid out so that arr[i].getEnumValue() equals i.
	 */
	public static WordSprmOperandSize[] values() {

		WordSprmOperandSize[] arr = new WordSprmOperandSize[8];

		arr [0]  =  OneBit;
		arr [1]  =  OneByte;
		arr [2]  =  TwoBytes;
		arr [3]  =  FourBytes;
		arr [4]  =  TwoBytes2;
		arr [5]  =  TwoBytes3;
		arr [6]  =  Variable;
		arr [7]  =  ThreeBytes;

		return arr;
	}

	public static WordSprmOperandSize valueOf(int value)
	{
		if (value == 0)
			return OneBit;
		else if (value == 1)
			return OneByte;
		else if (value == 2)
			return TwoBytes;
		else if (value == 3)
			return FourBytes;
		else if (value == 4)
			return TwoBytes2;
		else if (value == 5)
			return TwoBytes3;
		else if (value == 6)
			return Variable;
		else if (value == 7)
			return ThreeBytes;
		else
		{
			// An unknown number such as 9 gets a new instance on each call, whose toString is "9".
			// With no equals override, two such instances are unequal, so compare them by
			// getEnumValue or compareTo.
			WordSprmOperandSize invalidType = new WordSprmOperandSize(value);
			return invalidType;
		}
	}

	public String toString()
	{
		if ( this.getEnumValue() == OneBit.getEnumValue())
			return "OneBit";
		else if ( this.getEnumValue() == OneByte.getEnumValue())
			return "OneByte";
		else if ( this.getEnumValue() == TwoBytes.getEnumValue())
			return "TwoBytes";
		else if ( this.getEnumValue() == FourBytes.getEnumValue())
			return "FourBytes";
		else if ( this.getEnumValue() == TwoBytes2.getEnumValue())
			return "TwoBytes2";
		else if ( this.getEnumValue() == TwoBytes3.getEnumValue())
			return "TwoBytes3";
		else if ( this.getEnumValue() == Variable.getEnumValue())
			return "Variable";
		else if ( this.getEnumValue() == ThreeBytes.getEnumValue())
			return "ThreeBytes";


		else
			return String.valueOf(this.getEnumValue());
	}
	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
	}

	/**
	 * Matching is exact and case-sensitive, and a null name throws a NullPointerException at
	 * value.equals.
	 */
	public static WordSprmOperandSize valueOf(String value)
	{
		if (value.equals("OneBit"))
			return OneBit;
		else if (value.equals("OneByte"))
			return OneByte;
		else if (value.equals("TwoBytes"))
			return TwoBytes;
		else if (value.equals("FourBytes"))
			return FourBytes;
		else if (value.equals("TwoBytes2"))
			return TwoBytes2;
		else if (value.equals("TwoBytes3"))
			return TwoBytes3;
		else if (value.equals("Variable"))
			return Variable;
		else if (value.equals("ThreeBytes"))
			return ThreeBytes;

		else
			throw new IllegalArgumentException("Unknown WordSprmOperandSize name.");
	}

	public static WordSprmOperandSize valueOf(Object value)
	{
		if (value != null) {
			// The class tests are exact, so another Number type such as Double falls through to
			// the reflection branch.
			if (value.getClass() == WordSprmOperandSize.class)
				return (WordSprmOperandSize)value;
			else if (value.getClass() == Integer.class)
				return WordSprmOperandSize.valueOf(((Integer)value).intValue());
			else if (value.getClass() == Short.class)
				return WordSprmOperandSize.valueOf(((Short)value).intValue());
			else if (value.getClass() == Long.class)
				return WordSprmOperandSize.valueOf(((Long)value).intValue());
			else if (value.getClass() == Byte.class)
				return WordSprmOperandSize.valueOf(java.lang.Byte.toUnsignedInt((Byte)value));
			else {
				try {
					// getDeclaredMethod sees only a no-argument getEnumValue declared on the
					// value's own class. A missing method, a non-Integer result or a throwing call
					// all end in the catch, which returns null.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					int getEnumValueResult = (int)method.invoke(value);
					return WordSprmOperandSize.valueOf(getEnumValueResult);
				}
				catch (Exception ex) {
					return null;
				}
			}
		}
		else
			return null;
	}

	/**
	 * Orders by number, so TwoBytes2 (4) sorts after FourBytes (3).
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof WordSprmOperandSize)
		{
			if (this.getEnumValue() == ((WordSprmOperandSize)obj).getEnumValue()) return 0;
			else if (this.getEnumValue() < ((WordSprmOperandSize)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			// Any other argument, including null, only prints a stack trace and falls through to
			// return 0, reporting it as equal.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;

	}
}
