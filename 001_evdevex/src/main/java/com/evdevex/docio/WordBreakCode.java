package com.evdevex.docio;

import java.lang.reflect.Method;

/// <summary>
/// Specify word layout break type.
/// </summary>
public class WordBreakCode implements Comparable
{
	/// <summary>
	/// Indicates that there is no break.
	/// </summary>
	public static final WordBreakCode NoBreak = new WordBreakCode(0);
	/// <summary>
	/// Indicates a column break.
	/// </summary>
	public static final WordBreakCode NewColumn = new WordBreakCode(1);
	/// <summary>
	/// Indicates a page break.
	/// </summary>
	public static final WordBreakCode NewPage = new WordBreakCode(2);
	/// <summary>
	/// Indicates that the next section starts on the next even page.
	/// </summary>
	public static final WordBreakCode EvenPage = new WordBreakCode(3);
	/// <summary>
	/// Indicates that the next section starts on the next odd page.
	/// </summary>
	public static final WordBreakCode Oddpage = new WordBreakCode(4);

	/**
	 * Not final, so package code that writes it changes what toString and compareTo report.
	 */
	int enumValue;

	/**  
	 * Private constructor for enum options
	 */
	private WordBreakCode(int enumValue){this.enumValue = enumValue;}
	private WordBreakCode(){}

	/**  
	 * Get enum value
	 */
	public int getEnumValue(){return enumValue;}

	/**  
	 * Get values of enum
	 */
	static public WordBreakCode[] values() {
		// A fresh array is built on every call, and each index equals the option's enumValue.
		WordBreakCode[] Values = new WordBreakCode[5];
		Values[0] = NoBreak;
		Values[1] = NewColumn;
		Values[2] = NewPage;
		Values[3] = EvenPage;
		Values[4] = Oddpage;
		return Values;
	}

	/**  
	 * Get enum for corresponding int value
	 */
	static public WordBreakCode valueOf(int enumValue) {
		if (enumValue == 0)
			return NoBreak;
		if (enumValue == 1)
			return NewColumn;
		if (enumValue == 2)
			return NewPage;
		if (enumValue == 3)
			return EvenPage;
		if (enumValue == 4)
			return Oddpage;
		else {
			// An unknown int gives a new unshared instance on each call, so compare by
			// getEnumValue. valueOf(7) prints as "7".
			WordBreakCode InvalidType = new WordBreakCode(enumValue);
			return InvalidType;
		}
	}

	/**  
	 * Get name for corresponding enum option
	 */
	public String toString() {
		if (this.getEnumValue() == NoBreak.getEnumValue())
			return "NoBreak";
		if (this.getEnumValue() == NewColumn.getEnumValue())
			return "NewColumn";
		if (this.getEnumValue() == NewPage.getEnumValue())
			return "NewPage";
		if (this.getEnumValue() == EvenPage.getEnumValue())
			return "EvenPage";
		if (this.getEnumValue() == Oddpage.getEnumValue())
			return "Oddpage";
		else
			return String.valueOf(getEnumValue());
	}

	/**  
	 * Get int values as an array
	 */
	static final public int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4 };
	}

	/**  
	 * Get enum for corresponding string name
	 */
	static public WordBreakCode valueOf(String name) {
		// Names are matched exactly and case-sensitively. Only "Oddpage" matches the last option
		// and "OddPage" throws. A null name throws NullPointerException.
		if (name.equals("NoBreak"))
			return NoBreak;
		if (name.equals("NewColumn"))
			return NewColumn;
		if (name.equals("NewPage"))
			return NewPage;
		if (name.equals("EvenPage"))
			return EvenPage;
		if (name.equals("Oddpage"))
			return Oddpage;
		throw new IllegalArgumentException("Unknown WordBreakCode name.");
	}

	/**  
	 * Get enum option for corresponding Object value
	 */
	static public WordBreakCode valueOf(Object obj) {
		if (obj != null) {
			if (obj.getClass() == WordBreakCode.class)
				return (WordBreakCode) obj;
			if (obj.getClass() == Integer.class)
				return valueOf(((Integer) obj).intValue());
			if (obj.getClass() == Short.class)
				return valueOf(((Short) obj).intValue());
			// Only the low 32 bits are kept, so 4294967298L maps to NewPage (2).
			if (obj.getClass() == Long.class)
				return valueOf(((Long) obj).intValue());
			// Bytes are read unsigned, so (byte)-1 becomes 255, an unnamed value.
			if (obj.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((Byte) obj));
			try {
				// This finds only a getEnumValue declared on the argument's own class, and any
				// failure yields null. WidthOrigin.Page (1) converts to NewColumn.
				Method method = obj.getClass().getDeclaredMethod("getEnumValue");
				return valueOf(((Integer) method.invoke(obj)).intValue());
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**  
	 * CompareTo method
	 */
	public int compareTo(Object obj) {
		if (obj instanceof WordBreakCode) {
			if (this.getEnumValue() == ((WordBreakCode) obj).getEnumValue()) {
				return 0;
			} else if (this.getEnumValue() < ((WordBreakCode) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			// Any other argument, null included, prints a stack trace and compares as equal (0).
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
}
