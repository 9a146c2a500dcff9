/*
 * Models four paragraph alignment choices as an enum-like class with shared constants coded 0 to
 * 3. It converts codes, names and other objects the same way ParagraphItemType does. An unknown
 * code given to valueOf(int) becomes a new instance that keeps the number, while an unknown name
 * throws.
 */
package com.evdevex.docio;

public class ParagraphJustify implements Comparable<Object> {

	private ParagraphJustify(int value) {
		enumValue = value;
	}

	private ParagraphJustify() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Codes follow declaration order and match the indexes in values() and getValues(), so
	 * valueOf(n) for n from 0 to 3 returns the shared instance, e.g. values()[2] == Right.
	 */
	public final static ParagraphJustify Left = new ParagraphJustify(0);

	public final static ParagraphJustify Center = new ParagraphJustify(1);

	public final static ParagraphJustify Right = new ParagraphJustify(2);

	public final static ParagraphJustify LeftAndRight = new ParagraphJustify(3);

	int enumValue;

	public static ParagraphJustify[] values() {
		ParagraphJustify[] enumValues = new ParagraphJustify[4];
		enumValues[0] = Left;
		enumValues[1] = Center;
		enumValues[2] = Right;
		enumValues[3] = LeftAndRight;

		return enumValues;
	}

	public static ParagraphJustify valueOf(int value) {
		if (value == 0) {
			return Left;
		} else if (value == 1) {
			return Center;
		} else if (value == 2) {
			return Right;
		} else if (value == 3) {
			return LeftAndRight;
		} else {
			// A code such as 7 gets a new instance on each call, and toString renders it as "7".
			ParagraphJustify invalidType = new ParagraphJustify(value);
			return invalidType;
		}
	}

	public String toString() {
		if (getEnumValue() == Left.getEnumValue()) {
			return "Left";
		} else if (getEnumValue() == Center.getEnumValue()) {
			return "Center";
		} else if (getEnumValue() == Right.getEnumValue()) {
			return "Right";
		} else if (getEnumValue() == LeftAndRight.getEnumValue()) {
			return "LeftAndRight";
		} else {
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3 };
	}

	public static ParagraphJustify valueOf(String value) {
		if (value.equals("Left")) {
			return Left;
		}

		else if (value.equals("Center")) {
			return Center;
		}

		else if (value.equals("Right")) {
			return Right;
		}

		else if (value.equals("LeftAndRight")) {
			return LeftAndRight;
		} else {
			throw new IllegalArgumentException("Unknown ParagraphJustify name.");
		}
	}

	/**
	 * Besides instances and boxed integers, any object whose own class declares getEnumValue is
	 * converted reflectively, e.g. ParagraphItemType.Picture (1) gives Center. Null input and
	 * failed reflection both return null.
	 */
	public static ParagraphJustify valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == ParagraphJustify.class) {
				return (ParagraphJustify) value;
			}

			else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			}

			else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			}

			else if (value.getClass() == Long.class) {
				return valueOf(((Long) value).intValue());
			}

			else if (value.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			} else {
				try {
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					Integer intValue = (Integer) method.invoke(value);
					return valueOf(intValue.intValue());
				} catch (Exception ex) {
					return null;
				}
			}
		} else {
			return null;
		}
	}

	public int compareTo(Object obj) {
		if (obj instanceof ParagraphJustify) {
			if (getEnumValue() == ((ParagraphJustify) obj).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((ParagraphJustify) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// A null argument or one of another type prints a stack trace and yields 0 instead of
			// throwing, which is the same result that equal codes give.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();

				return 0;
			}
		}
	}
}
