/*
 * Mimics an enum with two shared instances, Centered (0) and Match (1), identified by their
 * integer value. The valueOf overloads map ints, names or boxed numbers onto those instances. An
 * unknown int yields a new instance carrying that number, so identity checks fail for it, while
 * getEnumValue, toString and compareTo still work.
 */
package com.evdevex.docio;

public class MathDelimiterShapeType implements Comparable<Object> {
	public final static MathDelimiterShapeType Centered = new MathDelimiterShapeType(0);
	public final static MathDelimiterShapeType Match = new MathDelimiterShapeType(1);

	int enumValue;
	private MathDelimiterShapeType() {
	}
	private MathDelimiterShapeType(int value) {
		this.enumValue = value;
	}
	public int getEnumValue() {
		return enumValue;
	}

	public static MathDelimiterShapeType[] values() {
		MathDelimiterShapeType[] enumValues = new MathDelimiterShapeType[2];
		enumValues[0] = Centered;
		enumValues[1] = Match;
		return enumValues;
	}

	public static MathDelimiterShapeType valueOf(int value) {
		switch(value) {
		case 0:
			return Centered;
		case 1:
			return Match;
		default:
			// Unknown values are kept rather than rejected; e.g. valueOf(5) prints as "5" through
			// toString.
			MathDelimiterShapeType invalidType = new MathDelimiterShapeType(value);
			return invalidType;
		}

	}
	public String toString() {
		if (getEnumValue() == Centered.getEnumValue()) {
			return "Centered";
		}
		if (getEnumValue() == Match.getEnumValue()) {
			return "Match";
		}
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 0, 1};
	} 

	/**
	 * Name matching is exact and case-sensitive, and any other string throws.
	 */
	public static MathDelimiterShapeType valueOf(String value) { 
		if (value.equals("Centered")) { 
			return Centered;
		} 
		if (value.equals("Match")) { 
			return Match;
		} 
		throw new IllegalArgumentException("Unknown MathDelimiterShapeType name."); 
	} 

	public static MathDelimiterShapeType valueOf(Object value) { 
		if (value != null) { 
			// Exact class checks mean subclasses aren't matched by these branches.
			if (value.getClass() == MathDelimiterShapeType.class) { 
				return (MathDelimiterShapeType)value; 
			} 
			 else if (value.getClass() == Integer.class) { 
				return valueOf(((Integer)value).intValue()); 
			} 
			 else if (value.getClass() == Short.class) { 
				return valueOf(((Short)value).intValue()); 
			} 
			 else if (value.getClass() == Long.class) { 
				// intValue keeps only the low 32 bits of a long.
				return valueOf(((Long)value).intValue());
			} 
			 else if (value.getClass() == Byte.class) { 
				// Bytes are read unsigned, so (byte)-1 becomes 255 and gives an unknown-valued
				// instance.
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			} 
			 else { 
				try { 
					// Any other type is tried through a getEnumValue method found by reflection,
					// and any failure falls through to return null.
					return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue()); 
				} 
				 catch (Exception ex) { 
				} 
			} 
		} 
		return null;
	}
	/**
	 * Orders by integer value; for an object of another type, it prints a stack trace and returns
	 * 0, as if the two were equal.
	 */
	public int compareTo(Object obj) { 
		if (obj instanceof MathDelimiterShapeType) { 
			if (getEnumValue() == ((MathDelimiterShapeType)obj).getEnumValue()) { 
				return 0; 
			} 
			if (getEnumValue() < ((MathDelimiterShapeType)obj).getEnumValue()) { 
				return -1; 
			} 
			return 1; 
		} 
		try { 
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
		catch(Exception e) { 
			e.printStackTrace();
			return 0;
		} 
	} 
}
