/*
 * Describes the separator placed between the chapter number and the page number when pages are
 * numbered by chapter. It is a class-based enumeration of five constants, Hyphen through EnDash,
 * with codes 0 to 4. Integer, name and object conversions all return the shared constants for
 * known codes, and toString and compareTo work from the integer code only.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Applies to numbering by chapter,
 * specifies the separator that appear between the chapter and page number
 */
public class ChapterPageSeparatorType implements Comparable<Object> {
	
	/** The hyphen. */
	public final static ChapterPageSeparatorType Hyphen = new ChapterPageSeparatorType(0) ;
	
	/** The period. */
	public final static ChapterPageSeparatorType Period = new ChapterPageSeparatorType(1);
	
	/** The colon. */
	public final static ChapterPageSeparatorType Colon = new ChapterPageSeparatorType(2);
	
	/** The em dash. */
	public final static ChapterPageSeparatorType EmDash = new ChapterPageSeparatorType(3);
	
	/** The en dash. */
	public final static ChapterPageSeparatorType EnDash = new ChapterPageSeparatorType(4);

	/**
	 * The integer code is the only state, so the code alone decides how an instance prints and
	 * sorts.
	 */
	int enumValue ;

	private ChapterPageSeparatorType(int val){
		this.enumValue = val;
	}
	
	/**
	 * Instantiates a new chapter page separator type.
	 */
	private ChapterPageSeparatorType()
	{
		
	}
	
	/**
	 * Gets the enum value.
	 *
	 * @return the enum value
	 */
	public int getEnumValue()
	{
		return this.enumValue;
	}

	/**
	 * Gets the values.
	 *
	 * @return the values
	 */
	public static ChapterPageSeparatorType[] values()
	{
		// The array follows code order, so values()[3] is EmDash, whose code is also 3.
		ChapterPageSeparatorType[] values = new ChapterPageSeparatorType[5];
		values[0] = ChapterPageSeparatorType.Hyphen;
		values[1] = ChapterPageSeparatorType.Period;
		values[2] = ChapterPageSeparatorType.Colon ;
		values[3] = ChapterPageSeparatorType.EmDash;
		values[4] = ChapterPageSeparatorType.EnDash;
		return values;
	}
	
	public static ChapterPageSeparatorType valueOf(int val)
	{
		if (val == 0) {
			return ChapterPageSeparatorType.Hyphen;
		}
		else if (val == 1) {
			return ChapterPageSeparatorType.Period;
		}
		else if (val == 2) {
			return ChapterPageSeparatorType.Colon ;
		}
		else if (val == 3) {
			return ChapterPageSeparatorType.EmDash;
		}
		else if (val == 4) {
			return ChapterPageSeparatorType.EnDash;
		}

		// Out-of-range codes such as 5 or -1 are kept rather than rejected. The new instance
		// prints as its number and is distinct from every constant.
		ChapterPageSeparatorType add = new ChapterPageSeparatorType(val);
		return add;
	}

	public String toString()
	{
		// Names are resolved by comparing codes, so an instance built by valueOf(int) with code 2
		// prints "Colon" even though it is not the Colon object.
		if (this.getEnumValue() == ChapterPageSeparatorType.Hyphen.getEnumValue()) {
			return "Hyphen";
		}
		else if (this.getEnumValue() == ChapterPageSeparatorType.Period.getEnumValue()) {
			return "Period";
		}
		else if (this.getEnumValue() == ChapterPageSeparatorType.Colon.getEnumValue()) {
			return "Colon";
		}
		else if (this.getEnumValue() == ChapterPageSeparatorType.EmDash.getEnumValue()) {
			return "EmDash";
		}
		else if (this.getEnumValue() == ChapterPageSeparatorType.EnDash.getEnumValue()) {
			return "EnDash";
		}

		return String.valueOf(this.getEnumValue());

	}
	
	public static int[] getValues()
	{
		// Mirrors values(): element i holds the code of values()[i].
		int [] values = new int[5];
		values[0] = 0 ;
		values[1] = 1 ;
		values[2] = 2 ;
		values[3] = 3 ;
		values[4] = 4 ;
		return values;
	}
	
	public static ChapterPageSeparatorType valueOf(String str)
	{
		// Inverse of toString for the five names. The match is case-sensitive, and any other
		// string throws IllegalArgumentException.
		if (str.equals("Hyphen")) {
			return ChapterPageSeparatorType.Hyphen;
		}
		else if (str.equals("Period")) {
			return ChapterPageSeparatorType.Period;
		}
		else if (str.equals("Colon")) {
			return ChapterPageSeparatorType.Colon;
		}
		else if (str.equals("EmDash")) {
			return ChapterPageSeparatorType.EmDash;
		}
		else if (str.equals("EnDash")) {
			return ChapterPageSeparatorType.EnDash;
		}

		throw new IllegalArgumentException("Unknown ChapterPageSeparatorType name.");
	}
	
	public static ChapterPageSeparatorType valueOf(Object type)
	{
		if (type != null) {
			if (type.getClass() == ChapterPageSeparatorType.class) {
				return (ChapterPageSeparatorType) type;
			}
			else if (type.getClass() == Integer.class) {
				return valueOf(((Integer) type).intValue());
			}
			else if (type.getClass() == Short.class) {
				return valueOf(((Short) type).intValue());
			}
			else if (type.getClass() == Long.class) {
				return valueOf(((Long) type).intValue());
			}
			else if (type.getClass() == Byte.class) {
				// Converts the byte as unsigned, so a Byte of -1 becomes 255 and produces a new
				// instance instead of failing.
				return valueOf(Byte.toUnsignedInt(((Byte) type).byteValue()));
			}

			try {
				// Objects of other classes qualify only if their own class declares getEnumValue
				// returning an Integer. Any failure in the lookup, the call or the cast is
				// swallowed, and the method returns null.
				Method method = type.getClass().getDeclaredMethod("getEnumValue");
				return valueOf(((Integer) method.invoke(type)).intValue());
			}
			catch (Exception ex) {
			}
		}

		return null;
	}

	public int compareTo(Object obj)
	{

		if (obj instanceof ChapterPageSeparatorType) {
			// Compares codes numerically, so Hyphen (0) sorts before Period (1) and Colon (2).
			if (this.getEnumValue() == ((ChapterPageSeparatorType) obj).getEnumValue()) {

				return 0;

			}
			else {
				if (this.getEnumValue() < ((ChapterPageSeparatorType) obj).getEnumValue()) {

					return -1;

				}
				else {
					return 1;
				}
			}
		}

		try {

			throw new Exception(
					" Object should not be null and it must be the same "
					+ "type as the enum ");

		}
		catch (Exception e) {

			e.printStackTrace();

		}

		return 0;

	}

	
	
}
