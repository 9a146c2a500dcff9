/*
 * Emulates an enum of five horizontal alignments as shared constant instances, coded Left 0
 * through Distributed 4. The int, name and boxed-object lookups all resolve to those constants. An
 * unknown int instead yields a fresh instance that keeps the raw code; toString prints that code
 * as digits, and compareTo orders it with the rest. Code that compares getEnumValue() results, not
 * references, therefore still treats such instances consistently.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class HAlignment implements Comparable<Object> {
	public static final HAlignment Left = new HAlignment(0);

	public static final HAlignment Center = new HAlignment(1);

	public static final HAlignment Right = new HAlignment(2);

	public static final HAlignment Justify = new HAlignment(3);

	public static final HAlignment Distributed = new HAlignment(4);

	/**
	 * The one value that every lookup, toString and compareTo reads; the constants hold 0 through
	 * 4.
	 */
	int enumValue;

	private HAlignment(int enumValue) {
		this.enumValue = enumValue;
	}

	private HAlignment() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a new array on each call, so changing its slots leaves the constants untouched; the
	 * order follows the codes.
	 */
	public static HAlignment[] values() {
		HAlignment[] values = new HAlignment[5];
		values[0] = Left;
		values[1] = Center;
		values[2] = Right;
		values[3] = Justify;
		values[4] = Distributed;
		return values;
	}

	public static HAlignment valueOf(int val) {
		if (val == Left.getEnumValue()) {
			return Left;
		}
		if (val == Center.getEnumValue()) {
			return Center;
		}
		if (val == Right.getEnumValue()) {
			return Right;
		}
		if (val == Justify.getEnumValue()) {
			return Justify;
		}
		if (val == Distributed.getEnumValue()) {
			return Distributed;
		}
		// if invalid enum value then return the value of enum
		HAlignment en = new HAlignment(val);
		// For example, valueOf(7) returns an instance whose toString is "7" and which is not == to
		// any constant.
		return en;
	}

	@Override
	public String toString() {
		if (this.getEnumValue() == Left.getEnumValue()) {
			return "Left";
		}
		if (this.getEnumValue() == Center.getEnumValue()) {
			return "Center";
		}
		if (this.getEnumValue() == Right.getEnumValue()) {
			return "Right";
		}
		if (this.getEnumValue() == Justify.getEnumValue()) {
			return "Justify";
		}
		if (this.getEnumValue() == Distributed.getEnumValue()) {
			return "Distributed";
		}
		// if invalid enum value
		return "" + this.getEnumValue();
	}

	/**
	 * Kept in step with the constants by hand, so adding a constant means updating values, each
	 * valueOf, toString and this array together.
	 */
	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4 };
	}

	/**
	 * Matches exact, case-sensitive constant names; a null name throws NullPointerException from
	 * equals.
	 */
	public static HAlignment valueOf(String name) {
		if (name.equals("Left"))
			return Left;
		if (name.equals("Center"))
			return Center;
		if (name.equals("Right"))
			return Right;
		if (name.equals("Justify"))
			return Justify;
		if (name.equals("Distributed"))
			return Distributed;

		throw new IllegalArgumentException("Unknown HAlignment name.");
	}

	/**
	 * Returns null for null input or anything it cannot map. A Long is narrowed with intValue, and
	 * a Byte is read unsigned, so (byte)-1 becomes 255 and gives a non-constant instance.
	 */
	public static HAlignment valueOf(Object obj) {
		if (obj != null) {
			if (obj.getClass() == HAlignment.class) {
				return (HAlignment) obj;
			} else if (obj.getClass() == Integer.class) {
				return valueOf(((Integer) obj).intValue());
			} else if (obj.getClass() == Short.class) {
				return valueOf(((Short) obj).intValue());
			} else if (obj.getClass() == Long.class) {
				return valueOf(((Long) obj).intValue());
			} else if (obj.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt((Byte) obj));
			} else {
				// getDeclaredMethod sees only methods declared on the object's own class; a
				// missing method, a non-Integer result or a null result all end in null.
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
		if (enumerator instanceof HAlignment) {
			if (getEnumValue() == ((HAlignment) enumerator).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((HAlignment) enumerator).getEnumValue()) {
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
