package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 * <b>PrintUnits</b> Enum that specifies the unit of measure to apply to the values (margins, height and width etc...) measured by the Print  method.
 */
class PrintUnits implements Comparable<Object> {
	/**
	 * <b>Display</b> Specifies units as the value to be used by printer drivers when communicating with printers.
	 */
	public static final PrintUnits Display = new PrintUnits(0);

	/**
	 * <b>Document</b> Specifies units used by the document. The page appears on the printed document the same size as it appears in the designer.
	 */
	public static final PrintUnits Document = new PrintUnits(1);

	/**
	 * <b>Inch</b> Specifies units in inches.
	 */
	public static final PrintUnits Inch = new PrintUnits(2);

	/**
	 * <b>Millimeter</b> Specifies units in millimeters (mm).
	 */
	public static final PrintUnits Millimeter = new PrintUnits(3);

	/**
	 * <b>Centimeter</b> Specifies units in centimeters (cm).
	 */
	public static final PrintUnits Centimeter = new PrintUnits(4);

	/**
	 * <b>Pixel</b> Specifies units in pixels.
	 */
	public static final PrintUnits Pixel = new PrintUnits(5);

	/**
	 * <b>Point</b> Specifies units in points. A point is one-twelfth of a pica.
	 */
	public static final PrintUnits Point = new PrintUnits(6);
		
	
	/**
	 * EMU has the highest code, 7. values(), getValues(), toString and both valueOf overloads each
	 * keep their own copy of the table, so a new unit must be added to all of them.
	 */
	public static final PrintUnits EMU = new PrintUnits(7);
	
	int enumValue;

	private PrintUnits(int value) {
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, so an instance made this way prints as "Display" and compares equal
	 * to Display.
	 */
	private PrintUnits() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a fresh array on each call. It is ordered by code, so here the index equals the code
	 * (0 to 7).
	 */
	public static PrintUnits[] values() {
		PrintUnits[] enumValues = new PrintUnits[8];
		enumValues[0] = Display;
		enumValues[1] = Document;
		enumValues[2] = Inch;
		enumValues[3] = Millimeter;
		enumValues[4] = Centimeter;
		enumValues[5] = Pixel;
		enumValues[6] = Point;
		enumValues[7] = EMU;
		return enumValues;
	}

	/** <b>valueOf</b> Returns the unit for the given <b>value</b>; unknown values get a new instance.
         * @param value
	 * @return The <b>PrintUnits</b>.
	 **/
	public static PrintUnits valueOf(int value) {
		if (value == 0) {
			return Display;
		} else if (value == 1) {
			return Document;
		} else if (value == 2) {
			return Inch;
		} else if (value == 3) {
			return Millimeter;
		} else if (value == 4) {
			return Centimeter;
		} else if (value == 5) {
			return Pixel;
		} else if (value == 6) {
			return Point;
		} else if (value == 7) {
			return EMU;
		} else {
			// Each call makes a new object, so == against a constant or an earlier result is
			// false; compare with getEnumValue or compareTo. toString then gives the bare number,
			// e.g. "9".
			PrintUnits invalidType = new PrintUnits(value);
			return invalidType;
		}
	}

	public String toString() {
		if (getEnumValue() == Display.getEnumValue()) {
			return "Display";
		} else if (getEnumValue() == Document.getEnumValue()) {
			return "Document";
		} else if (getEnumValue() == Inch.getEnumValue()) {
			return "Inch";
		} else if (getEnumValue() == Millimeter.getEnumValue()) {
			return "Millimeter";
		} else if (getEnumValue() == Centimeter.getEnumValue()) {
			return "Centimeter";
		} else if (getEnumValue() == Pixel.getEnumValue()) {
			return "Pixel";
		} else if (getEnumValue() == Point.getEnumValue()) {
			return "Point";
		} else if (getEnumValue() == EMU.getEnumValue()) {
			return "EMU";
		} else {
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
	}

	/**
	 * Case-sensitive match on the names toString returns, so known constants round-trip. A null
	 * value throws NullPointerException.
	 */
	public static PrintUnits valueOf(String value) {
		if (value.equals("Display")) {
			return Display;
		} else if (value.equals("Document")) {
			return Document;
		} else if (value.equals("Inch")) {
			return Inch;
		} else if (value.equals("Millimeter")) {
			return Millimeter;
		} else if (value.equals("Centimeter")) {
			return Centimeter;
		} else if (value.equals("Pixel")) {
			return Pixel;
		} else if (value.equals("Point")) {
			return Point;
		} else if (value.equals("EMU")) {
			return EMU;
		} else {
			throw new IllegalArgumentException("Unknown PrintUnits name.");
		}
	}

	/**
	 * valueOf method that Creates enum object from the value passed
	 * 
     * @param value
	 **/
	public static PrintUnits valueOf(Object value) {
		if (value != null) {
			Class class_type = value.getClass();
			// Exact class test, so subclasses fall through to the reflection branch.
			if (class_type == PrintUnits.class) {
				return ((PrintUnits) value);
			} else if (class_type == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (class_type == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (class_type == Long.class) {
				// intValue keeps only the low 32 bits, e.g. 4294967298L maps to 2 (Inch).
				return valueOf(((Long) value).intValue());
			} else if (class_type == Byte.class) {
				// Read as unsigned, so (byte)-1 maps to 255 rather than -1.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			} else {
				try {
					// Only a method declared on the value's own class is found. If it is missing,
					// throws, or returns a non-Integer, the result is null.
					Method method = value.getClass().getDeclaredMethod(
							"getEnumValue");
					if (method != null) {
						Object obj = method.invoke(value);
						if (obj.getClass() == Integer.class) {
							return valueOf(((Integer) obj).intValue());
						}
					}
				} catch (Exception ex) {
					return null;
				}
			}
		}
		return null;
	}

	/** 
     * @param obj
	 **/
	@Override
	public int compareTo(Object obj) {
		if (obj instanceof PrintUnits) {
			if (getEnumValue() == ((PrintUnits) obj).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((PrintUnits) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// Any other argument, null included, is logged with a stack trace and reported as
			// equal (0) rather than thrown.
			try {
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");
			} catch (Exception ex) {
				ex.printStackTrace();
				return 0;
			}

		}

	}
}
