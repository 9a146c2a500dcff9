package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 Describes the layout of text in a WordprocessingML document. There are certain conditions in which the text flow in a table column or page column can be changed from the default left to right, top to bottom writing mode.

*/
public class DocTextDirection implements Comparable<Object>
{

	/** 
	 The text is laid out in the normal left to right, top to bottom format and all characters in each line are oriented upright and remain static with respect to the document. 
	*/
	public final static DocTextDirection LeftToRight;
	/** 
	 Within one row, the text is laid out in the format top to bottom, right to left. Each code point of the output (including latin characters) is rotated clockwise by 90 degrees when compared to the original orientation in the document.
	*/
	public final static DocTextDirection TopToBottom;
	/** 
	 Within one row, the text is laid out in the format top to bottom, left to right. Each code point of the run is rotated clockwise by 90 degrees when compared to the original orientation in the document.
	*/
	public final static DocTextDirection TopToBottomRotated;
	/** 
	 Within one row, the text is laid out in the format bottom to top, left to right. Each code point of the run is rotated clockwise by 270 degrees when compared to the original orientation in the document.
	*/
	public final static DocTextDirection LeftToRightRotated;
	/** 
	 No direction is clearly specified.
	*/
	public final static DocTextDirection RightToLeft;
	/** 
	 No direction is clearly specified.
	*/
	public final static DocTextDirection RightToLeftRotated;

	static
	{
		LeftToRight = new DocTextDirection(0);
		TopToBottom = new DocTextDirection(1);
		TopToBottomRotated = new DocTextDirection(2);
		LeftToRightRotated = new DocTextDirection(3);
		RightToLeft = new DocTextDirection(4);
		RightToLeftRotated = new DocTextDirection(5);
	}

	int enumValue;

	private DocTextDirection(int value) {
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, the same number as LeftToRight.
	 */
	private DocTextDirection() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	public static DocTextDirection[] values() {
		return new DocTextDirection[] { LeftToRight, TopToBottom, TopToBottomRotated, LeftToRightRotated, RightToLeft, RightToLeftRotated };
	}

	public static DocTextDirection valueOf(int value) {
		if (value == 0) {
			return LeftToRight;
		}
		if (value == 1) {
			return TopToBottom;
		}
		if (value == 2) {
			return TopToBottomRotated;
		}
		if (value == 3) {
			return LeftToRightRotated;
		}
		if (value == 4) {
			return RightToLeft;
		}
		if (value == 5) {
			return RightToLeftRotated;
		}

		// Unknown numbers do not fail; each call makes a new instance holding the raw value. Such
		// instances are never identical to the constants, so compare them with getEnumValue, not
		// ==.
		DocTextDirection invalidType = new DocTextDirection(value);
		return invalidType;
	}

	public String toString() {
		if (this.getEnumValue() == LeftToRight.getEnumValue()) {
			return "LeftToRight";
		} else if (this.getEnumValue() == TopToBottom.getEnumValue()) {
			return "TopToBottom";
		} else if (this.getEnumValue() == TopToBottomRotated.getEnumValue()) {
			return "TopToBottomRotated";
		} else if (this.getEnumValue() == LeftToRightRotated.getEnumValue()) {
			return "LeftToRightRotated";
		} else if (this.getEnumValue() == RightToLeft.getEnumValue()) {
			return "RightToLeft";
		} else if (this.getEnumValue() == RightToLeftRotated.getEnumValue()) {
			return "RightToLeftRotated";
		}
		// Unknown values print as their number; for example, 7 prints "7".
		return String.valueOf(getEnumValue());
	}

	/**
	 * Must stay in step with values() and the constants above.
	 */
	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5 };
	}

	public static DocTextDirection valueOf(String value) {
		if (value.equals("LeftToRight")) {
			return LeftToRight;
		}
		if (value.equals("TopToBottom")) {
			return TopToBottom;
		}
		if (value.equals("TopToBottomRotated")) {
			return TopToBottomRotated;
		}
		if (value.equals("LeftToRightRotated")) {
			return LeftToRightRotated;
		}
		if (value.equals("RightToLeft")) {
			return RightToLeft;
		}
		if (value.equals("RightToLeftRotated")) {
			return RightToLeftRotated;
		}
		// Matching is case-sensitive and unknown names throw. A null name throws
		// NullPointerException from equals.
		throw new IllegalArgumentException("Unknown DocTextDirection name.");
	}

	public static DocTextDirection valueOf(Object value) {
		if (value == null)
			return  null;
		Class valueType = value.getClass();
		if (valueType == DocTextDirection.class) {
			return (DocTextDirection) value;
		}

		if (valueType == Integer.class) {
			return valueOf(((Integer) value).intValue());
		}

		if (valueType == Short.class) {
			return valueOf(((Short) value).intValue());
		}

		if (valueType == Long.class) {
			// The long is narrowed with intValue, so high bits are dropped.
			return valueOf(((Long) value).intValue());
		}

		if (valueType == Byte.class) {
			// The byte is read unsigned, so (byte)-1 becomes 255 and yields an out-of-range
			// instance.
			return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
		}

		// Any other type is read through a getEnumValue method declared on that exact class. An
		// inherited method, a non-Integer result or any failure gives null.
		try {
			Method func = valueType.getDeclaredMethod("getEnumValue");
			return valueOf(((Integer) func.invoke(value)).intValue());
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Orders by numeric value. Any other argument, null included, prints a stack trace and
	 * compares as equal (0).
	 */
	public int compareTo(Object obj) {
		if (obj instanceof DocTextDirection) {
			if (getEnumValue() == ((DocTextDirection) obj).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((DocTextDirection) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
}
