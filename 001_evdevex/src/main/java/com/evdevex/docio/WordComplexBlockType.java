/*
 * Models the two complex block kinds of a binary file as shared constants with codes 1 and 2, and
 * converts codes, names, and boxed or reflective objects back to them; no constant uses code 0.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

//
	// Type of complex in a Binary file.
	//
	public class WordComplexBlockType implements Comparable{
		public static final WordComplexBlockType Sprms = new WordComplexBlockType(1);
		public static final WordComplexBlockType PieceTable = new WordComplexBlockType(2);
		int enumValue;

		/**  
		 * Private constructor for enum options
		 */
		private WordComplexBlockType(int enumValue){this.enumValue = enumValue;}
		/**
		 * Leaves enumValue at 0, a code no constant has, so toString on such an instance returns
		 * "0".
		 */
		private WordComplexBlockType(){}

		/**  
		 * Get enum value
		 */
		public int getEnumValue(){return enumValue;}

		/**  
		 * Get values of enum
		 */
		static public WordComplexBlockType[] values() {
			// Index is code minus one here: Values[0] is Sprms with code 1.
			WordComplexBlockType[] Values = new WordComplexBlockType[2];
			Values[0] = Sprms;
			Values[1] = PieceTable;
			return Values;
		}

		/**  
		 * Get enum for corresponding int value
		 */
		static public WordComplexBlockType valueOf(int enumValue) {
			// Numbering starts at 1, so valueOf(0) and any code above 2 return a new instance
			// rather than a constant.
			if (enumValue == 1)
				return Sprms;
			if (enumValue == 2)
				return PieceTable;
			else {
				WordComplexBlockType InvalidType = new WordComplexBlockType(enumValue);
				return InvalidType;
			}
		}

		/**  
		 * Get name for corresponding enum option
		 */
		public String toString() {
			if (this.getEnumValue() == Sprms.getEnumValue())
				return "Sprms";
			if (this.getEnumValue() == PieceTable.getEnumValue())
				return "PieceTable";
			else
				return String.valueOf(getEnumValue());
		}

		/**  
		 * Get int values as an array
		 */
		static final public int[] getValues() {
			return new int[] { 1, 2 };
		}

		/**  
		 * Get enum for corresponding string name
		 */
		static public WordComplexBlockType valueOf(String name) {
			// Exact, case-sensitive match; other names throw IllegalArgumentException.
			if (name.equals("Sprms"))
				return Sprms;
			if (name.equals("PieceTable"))
				return PieceTable;
			throw new IllegalArgumentException("Unknown WordComplexBlockType name.");
		}

		/**  
		 * Get enum option for corresponding Object value
		 */
		static public WordComplexBlockType valueOf(Object obj) {
			if (obj != null) {
				if (obj.getClass() == WordComplexBlockType.class)
					return (WordComplexBlockType) obj;
				if (obj.getClass() == Integer.class)
					return valueOf(((Integer) obj).intValue());
				if (obj.getClass() == Short.class)
					return valueOf(((Short) obj).intValue());
				if (obj.getClass() == Long.class)
					return valueOf(((Long) obj).intValue());
				// Read unsigned, so (byte)2 maps to PieceTable while (byte)-2 gives an unmatched
				// 254.
				if (obj.getClass() == Byte.class)
					return valueOf(Byte.toUnsignedInt((Byte) obj));
				try {
					// Other types need their own getEnumValue returning Integer; otherwise null is
					// returned.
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
			if (obj instanceof WordComplexBlockType) {
				if (this.getEnumValue() == ((WordComplexBlockType) obj).getEnumValue()) {
					return 0;
				} else if (this.getEnumValue() < ((WordComplexBlockType) obj).getEnumValue())
					return -1;
				else
					return 1;
			} else {
				// Non-matching or null arguments print a stack trace and compare as 0.
				try {
					throw new Exception(" Object should not be null and it must be the same type as the enum ");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return 0;
		}
	}
