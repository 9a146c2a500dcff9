/*
 * Emulates an enum of six header and footer kinds as shared constant instances with int codes:
 * even and odd headers and footers use 0 to 3, and first-page header and footer use 4 and 5.
 * Lookups by int, by name or by boxed object return those same constants. An int with no matching
 * constant produces a new instance that carries the raw code. That instance prints as its digits
 * and sorts by code, so callers should compare through getEnumValue() rather than ==. The constant
 * set is repeated by hand in values, in getValues, in each valueOf and in toString.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class HeaderFooterType implements Comparable<Object>{
	public static final HeaderFooterType EvenHeader = new HeaderFooterType(0);
    public static final HeaderFooterType OddHeader = new HeaderFooterType(1);
    public static final HeaderFooterType EvenFooter = new HeaderFooterType(2);
    public static final HeaderFooterType OddFooter = new HeaderFooterType(3);
    public static final HeaderFooterType FirstPageHeader = new HeaderFooterType(4);
    public static final HeaderFooterType FirstPageFooter = new HeaderFooterType(5);

	/**
	 * Raw code compared by every lookup method; compareTo also orders instances by it.
	 */
	int enumValue;

	private HeaderFooterType(int enumValue) {
		this.enumValue = enumValue;
	}
	
	private HeaderFooterType(){
	}

	public int getEnumValue() {
		return enumValue;
	}
	
	/**
	 * A new array on every call, indexed so that slot i holds the constant with code i.
	 */
	public static HeaderFooterType[] values()
	{
		HeaderFooterType[] values = new HeaderFooterType[6];
		values[0] = EvenHeader;
		values[1] = OddHeader;
		values[2] = EvenFooter;
		values[3] = OddFooter;
		values[4] = FirstPageHeader;
		values[5] = FirstPageFooter;

		return values;
	}
	
	public static HeaderFooterType valueOf(int val) {
		if (val == EvenHeader.getEnumValue()) {
			return EvenHeader;
		}
		if (val == OddHeader.getEnumValue()) {
			return OddHeader;
		}
		if (val == EvenFooter.getEnumValue()) {
			return EvenFooter;
		}
		if (val == OddFooter.getEnumValue()) {
			return OddFooter;
		}
		if (val == FirstPageHeader.getEnumValue()) {
			return FirstPageHeader;
		}
		if (val == FirstPageFooter.getEnumValue()) {
			return FirstPageFooter;
		}

		
		// if invalid enum value then return the value of enum
		HeaderFooterType en = new HeaderFooterType(val);
		// For example, valueOf(9) returns a fresh instance printing "9", distinct from every
		// constant even if called twice.
		return en;
	}

	@Override
	public String toString() {
		if (this.getEnumValue() == EvenHeader.getEnumValue()) {
			return "EvenHeader";
		}
		if (this.getEnumValue() == OddHeader.getEnumValue()) {
			return "OddHeader";
		}
		if (this.getEnumValue() == EvenFooter.getEnumValue()) {
			return "EvenFooter";
		}
		if (this.getEnumValue() == OddFooter.getEnumValue()) {
			return "OddFooter";
		}
		if (this.getEnumValue() == FirstPageHeader.getEnumValue()) {
			return "FirstPageHeader";
		}
		if (this.getEnumValue() == FirstPageFooter.getEnumValue()) {
			return "FirstPageFooter";
		}


		
		// if invalid enum value
		return "" + this.getEnumValue();
	}

	/**
	 * Must list the same codes as the constants above; these are plain ints, not instances.
	 */
	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5};
	}

	/**
	 * Exact, case-sensitive match on the constant names; anything else throws
	 * IllegalArgumentException, and a null name throws NullPointerException.
	 */
	public static HeaderFooterType valueOf(String name) {
		if (name.equals("EvenHeader"))
			return EvenHeader;
		if (name.equals("OddHeader"))
			return OddHeader;
		if (name.equals("EvenFooter"))
			return EvenFooter;
		if (name.equals("OddFooter"))
			return OddFooter;
		if (name.equals("FirstPageHeader"))
			return FirstPageHeader;
		if (name.equals("FirstPageFooter"))
			return FirstPageFooter;

		throw new IllegalArgumentException("Unknown HeaderFooterType name.");
	}

	/**
	 * A null argument and any unhandled type both return null. Short and Integer pass through
	 * unchanged. A Long keeps only its low 32 bits. A Byte is read unsigned, so values 6 to 255
	 * produce non-constant instances.
	 */
	public static HeaderFooterType valueOf(Object obj) {
		if (obj != null) {
			if (obj.getClass() == HeaderFooterType.class) {
				return (HeaderFooterType) obj;
			} else if (obj.getClass() == Integer.class) {
				return valueOf(((Integer) obj).intValue());
			} else if (obj.getClass() == Short.class) {
				return valueOf(((Short) obj).intValue());
			} else if (obj.getClass() == Long.class) {
				return valueOf(((Long) obj).intValue());
			} else if (obj.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt((Byte) obj));
			} else {
				// Reflectively reads getEnumValue from other enum-like classes; only methods
				// declared directly on that class are found, and every exception is swallowed so
				// the method returns null.
				try {
					Method m = obj.getClass().getDeclaredMethod("getEnumValue");
					Object returnvalue = m.invoke(obj);
					if (returnvalue.getClass() == Integer.class) {
						return valueOf(((Integer) returnvalue).intValue());
					}

				} catch (Exception exp) {
				}
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object enumerator) {
		if (enumerator instanceof HeaderFooterType) {
			if (getEnumValue() == ((HeaderFooterType) enumerator).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((HeaderFooterType) enumerator).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}

		}
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;

	}
}
