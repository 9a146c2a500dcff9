/*
 * Emulates an enum of four document-grid pitch modes as shared constant instances, coded NoGrid 0,
 * CharsAndLine 1, LinesOnly 2 and SnapToChars 3. The int, name and boxed-object lookups hand back
 * those constants. An unlisted int instead gives a new instance holding the raw value, which
 * toString prints as digits. Comparisons elsewhere should use getEnumValue(), since such instances
 * are never == to a constant.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class GridPitchType implements Comparable<Object>{
	public static final GridPitchType NoGrid = new GridPitchType(0);
    public static final GridPitchType CharsAndLine = new GridPitchType(1);
    public static final GridPitchType LinesOnly = new GridPitchType(2);
    public static final GridPitchType SnapToChars = new GridPitchType(3);

	int enumValue;

	private GridPitchType(int enumValue) {
		this.enumValue = enumValue;
	}
	
	private GridPitchType(){
	}

	public int getEnumValue() {
		return enumValue;
	}
	
	/**
	 * Returns a new array each call, with each constant at the slot equal to its code.
	 */
	public static GridPitchType[] values()
	{
		GridPitchType[] values = new GridPitchType[4];
		values[0] = NoGrid;
		values[1] = CharsAndLine;
		values[2] = LinesOnly;
		values[3] = SnapToChars;


		return values;
	}
	
	public static GridPitchType valueOf(int val) {
		if (val == NoGrid.getEnumValue()) {
			return NoGrid;
		}
		if (val == CharsAndLine.getEnumValue()) {
			return CharsAndLine;
		}
		if (val == LinesOnly.getEnumValue()) {
			return LinesOnly;
		}
		if (val == SnapToChars.getEnumValue()) {
			return SnapToChars;
		}

		
		// if invalid enum value then return the value of enum
		GridPitchType en = new GridPitchType(val);
		// For example, valueOf(-1) yields an instance whose toString is "-1" and whose
		// getEnumValue is -1.
		return en;
	}

	@Override
	public String toString() {
		if (this.getEnumValue() == NoGrid.getEnumValue()) {
			return "NoGrid";
		}
		if (this.getEnumValue() == CharsAndLine.getEnumValue()) {
			return "CharsAndLine";
		}
		if (this.getEnumValue() == LinesOnly.getEnumValue()) {
			return "LinesOnly";
		}
		if (this.getEnumValue() == SnapToChars.getEnumValue()) {
			return "SnapToChars";
		}


		
		// if invalid enum value
		return "" + this.getEnumValue();
	}

	/**
	 * Duplicates the constants' codes as plain ints; it must be edited whenever a constant is
	 * added.
	 */
	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3};
	}

	/**
	 * Names are matched exactly and case-sensitively; an unknown name throws
	 * IllegalArgumentException.
	 */
	public static GridPitchType valueOf(String name) {
		if (name.equals("NoGrid"))
			return NoGrid;
		if (name.equals("CharsAndLine"))
			return CharsAndLine;
		if (name.equals("LinesOnly"))
			return LinesOnly;
		if (name.equals("SnapToChars"))
			return SnapToChars;

		throw new IllegalArgumentException("Unknown GridPitchType name.");
	}

	/**
	 * Yields null for null or unmappable input; a Long is truncated by intValue, and a Byte is
	 * taken unsigned.
	 */
	public static GridPitchType valueOf(Object obj) {
		if (obj != null) {
			if (obj.getClass() == GridPitchType.class) {
				return (GridPitchType) obj;
			} else if (obj.getClass() == Integer.class) {
				return valueOf(((Integer) obj).intValue());
			} else if (obj.getClass() == Short.class) {
				return valueOf(((Short) obj).intValue());
			} else if (obj.getClass() == Long.class) {
				return valueOf(((Long) obj).intValue());
			} else if (obj.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt((Byte) obj));
			} else {
				// Covers other enum-like classes that declare getEnumValue themselves; any
				// reflection failure or a non-Integer result falls through to null.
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
		if (enumerator instanceof GridPitchType) {
			if (getEnumValue() == ((GridPitchType) enumerator).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((GridPitchType) enumerator).getEnumValue()) {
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
