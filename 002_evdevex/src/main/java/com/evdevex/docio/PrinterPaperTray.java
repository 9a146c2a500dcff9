package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 * Specifies the paper source of the document.
 */
public class PrinterPaperTray implements Comparable<Object> {
	/**
	 * Specifies the default paper source.
	 */
	public static final PrinterPaperTray DefaultBin = new PrinterPaperTray(0);

	/**
	 * Specifies that the current selection is the only paper source.
	 */
	public static final PrinterPaperTray OnlyBin = new PrinterPaperTray(1);

	/**
	 * Specifies that paper automatically comes from the lower paper source
	 * bin.
	 */
	public static final PrinterPaperTray LowerBin = new PrinterPaperTray(2);

	/**
	 * Specifies that paper automatically comes from the middle paper source
	 * bin.
	 */
	public static final PrinterPaperTray MiddleBin = new PrinterPaperTray(3);

	/**
	 * Specifies that the paper source requires a manual feed of paper, one
	 * sheet at a time.
	 */
	public static final PrinterPaperTray ManualFeed = new PrinterPaperTray(4);

	/**
	 * Specifies that the paper source uses envelopes.
	 */
	public static final PrinterPaperTray EnvelopeFeed = new PrinterPaperTray(5);

	/**
	 * Specifies that the paper source requires a manual feed of envelopes.
	 */
	public static final PrinterPaperTray ManualEnvelopeFeed = new PrinterPaperTray(6);
	
	/**
	 * Specifies an automatic feed.
	 */
	public static final PrinterPaperTray AutomaticSheetFeed = new PrinterPaperTray(7);

	/**
	 * Specifies that the paper source uses a tractor feed.
	 */
	public static final PrinterPaperTray TractorFeed = new PrinterPaperTray(8);

	/**
	 * Specifies a small paper tray.
	 */
	public static final PrinterPaperTray SmallFormatBin = new PrinterPaperTray(9);

	/**
	 * Specifies a large paper tray.
	 */
	public static final PrinterPaperTray LargeFormatBin = new PrinterPaperTray(10);

	/**
	 * Specifies a large capacity tray.
	 */
	public static final PrinterPaperTray LargeCapacityBin = new PrinterPaperTray(11);

	/**
	 * Specifies that the paper source uses a paper cassette.
	 */
	public static final PrinterPaperTray PaperCassette = new PrinterPaperTray(14);

	/**
	 * Codes 12 and 13 are not assigned, so the largest code is 15 while there are only 14
	 * constants.
	 */
	public static final PrinterPaperTray FormSource = new PrinterPaperTray(15);

	int enumValue;

	private PrinterPaperTray(int value) {
		enumValue = value;
	}

	/**
	 * Leaves enumValue at 0, the DefaultBin code, so such an instance prints and compares as
	 * DefaultBin.
	 */
	private PrinterPaperTray() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * From index 12 on, the index is not the code: index 12 holds PaperCassette (14) and index 13
	 * holds FormSource (15). The order and length match getValues().
	 */
	public static PrinterPaperTray[] values() {
		PrinterPaperTray[] enumValues = new PrinterPaperTray[14];
		enumValues[0] = DefaultBin;
		enumValues[1] = OnlyBin;
		enumValues[2] = LowerBin;
		enumValues[3] = MiddleBin;
		enumValues[4] = ManualFeed;
		enumValues[5] = EnvelopeFeed;
		enumValues[6] = ManualEnvelopeFeed;
		enumValues[7] = AutomaticSheetFeed;
		enumValues[8] = TractorFeed;
		enumValues[9] = SmallFormatBin;
		enumValues[10] = LargeFormatBin;
		enumValues[11] = LargeCapacityBin;
		enumValues[12] = PaperCassette;
		enumValues[13] = FormSource;
		return enumValues;
	}

	/** <b>valueOf</b> Returns the tray for the given <b>value</b>; unknown values get a new instance.
         * @param value
	 * @return The <b>PrinterPaperTray</b>.
	 **/
	public static PrinterPaperTray valueOf(int value) {
		if (value == 0) {
			return DefaultBin;
		} else if (value == 1) {
			return OnlyBin;
		} else if (value == 2) {
			return LowerBin;
		} else if (value == 3) {
			return MiddleBin;
		} else if (value == 4) {
			return ManualFeed;
		} else if (value == 5) {
			return EnvelopeFeed;
		} else if (value == 6) {
			return ManualEnvelopeFeed;
		} else if (value == 7) {
			return AutomaticSheetFeed;
		} else if (value == 8) {
			return TractorFeed;
		} else if (value == 9) {
			return SmallFormatBin;
		} else if (value == 10) {
			return LargeFormatBin;
		} else if (value == 11) {
			return LargeCapacityBin;
		} else if (value == 14) {
			return PaperCassette;
		} else if (value == 15) {
			return FormSource;
		} else {
			// Also reached for the gap codes 12 and 13. Each call makes a new object, so ==
			// against a constant fails; compare with getEnumValue or compareTo. toString then
			// yields the number, e.g. "12".
			PrinterPaperTray invalidType = new PrinterPaperTray(value);
			return invalidType;
		}
	}

	public String toString() {
		if (getEnumValue() == DefaultBin.getEnumValue()) {
			return "DefaultBin";
		} else if (getEnumValue() == OnlyBin.getEnumValue()) {
			return "OnlyBin";
		} else if (getEnumValue() == LowerBin.getEnumValue()) {
			return "LowerBin";
		} else if (getEnumValue() == MiddleBin.getEnumValue()) {
			return "MiddleBin";
		} else if (getEnumValue() == ManualFeed.getEnumValue()) {
			return "ManualFeed";
		} else if (getEnumValue() == EnvelopeFeed.getEnumValue()) {
			return "EnvelopeFeed";
		} else if (getEnumValue() == ManualEnvelopeFeed.getEnumValue()) {
			return "ManualEnvelopeFeed";
		} else if (getEnumValue() == AutomaticSheetFeed.getEnumValue()) {
			return "AutomaticSheetFeed";
		} else if (getEnumValue() == TractorFeed.getEnumValue()) {
			return "TractorFeed";
		} else if (getEnumValue() == SmallFormatBin.getEnumValue()) {
			return "SmallFormatBin";
		} else if (getEnumValue() == LargeFormatBin.getEnumValue()) {
			return "LargeFormatBin";
		} else if (getEnumValue() == LargeCapacityBin.getEnumValue()) {
			return "LargeCapacityBin";
		} else if (getEnumValue() == PaperCassette.getEnumValue()) {
			return "PaperCassette";
		} else if (getEnumValue() == FormSource.getEnumValue()) {
			return "FormSource";
		} else {
			return String.valueOf(getEnumValue());
		}
	}

	/**
	 * Must stay in step with values(). Adding a tray means editing this list, values(), toString
	 * and both valueOf overloads.
	 */
	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 15 };
	}

	/**
	 * Case-sensitive and matches the toString names. A null value throws NullPointerException, and
	 * unknown names throw IllegalArgumentException instead of producing an instance as
	 * valueOf(int) does.
	 */
	public static PrinterPaperTray valueOf(String value) {
		if (value.equals("DefaultBin")) {
			return DefaultBin;
		} else if (value.equals("OnlyBin")) {
			return OnlyBin;
		} else if (value.equals("LowerBin")) {
			return LowerBin;
		} else if (value.equals("MiddleBin")) {
			return MiddleBin;
		} else if (value.equals("ManualFeed")) {
			return ManualFeed;
		} else if (value.equals("EnvelopeFeed")) {
			return EnvelopeFeed;
		} else if (value.equals("ManualEnvelopeFeed")) {
			return ManualEnvelopeFeed;
		} else if (value.equals("AutomaticSheetFeed")) {
			return AutomaticSheetFeed;
		} else if (value.equals("TractorFeed")) {
			return TractorFeed;
		} else if (value.equals("SmallFormatBin")) {
			return SmallFormatBin;
		} else if (value.equals("LargeFormatBin")) {
			return LargeFormatBin;
		} else if (value.equals("LargeCapacityBin")) {
			return LargeCapacityBin;
		} else if (value.equals("PaperCassette")) {
			return PaperCassette;
		} else if (value.equals("FormSource")) {
			return FormSource;
		} else {
			throw new IllegalArgumentException("Unknown PrinterPaperTray name.");
		}
	}

	/**
	 * valueOf method that Creates enum object from the value passed
	 * @param value
	 **/
	public static PrinterPaperTray valueOf(Object value) {
		if (value != null) {
			Class class_type = value.getClass();
			if (class_type == PrinterPaperTray.class) {
				return ((PrinterPaperTray) value);
			} else if (class_type == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (class_type == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (class_type == Long.class) {
				// intValue keeps only the low 32 bits, e.g. 4294967310L gives 14 (PaperCassette).
				return valueOf(((Long) value).intValue());
			} else if (class_type == Byte.class) {
				// Read as unsigned, so (byte)-1 gives 255, which is an unknown code.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			} else {
				try {
					// Reflection fallback for other types: only a getEnumValue declared on the
					// value's own class is considered. If it is absent, throws, or returns a
					// non-Integer, the result is null.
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
		// Orders by numeric code, so PaperCassette (14) sorts directly after LargeCapacityBin
		// (11).
		if (obj instanceof PrinterPaperTray) {
			if (getEnumValue() == ((PrinterPaperTray) obj).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((PrinterPaperTray) obj)
					.getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// Any argument that is not a PrinterPaperTray, null included, prints a stack trace and
			// returns 0, so it counts as equal.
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
