package com.evdevex.docio;

import java.lang.reflect.Method;

/// <summary>
	/// Specifies the origin for the preferred width.
	/// </summary>
	public class WidthOrigin implements Comparable
	{
		/// <summary>
		/// The <b>PreferredWidth</b> is based on the left and right margins.
		/// </summary>
		public static final WidthOrigin Margin = new WidthOrigin(0);
		/// <summary>
		/// The <b>PreferredWidth</b> is based on the page width.
		/// </summary>
		public static final WidthOrigin Page = new WidthOrigin(1);
		/// <summary>
		/// The <b>PreferredWidth</b> is based on the left margin.
		/// </summary>
		public static final WidthOrigin LeftMargin = new WidthOrigin(2);
		/// <summary>
		/// The <b>PreferredWidth</b> is based on the right margin.
		/// </summary>
		public static final WidthOrigin RightMargin = new WidthOrigin(3);
		/// <summary>
		/// The <b>PreferredWidth</b> is based on the inside margin.
		/// </summary>
		public static final WidthOrigin InsideMargin = new WidthOrigin(4);
		/// <summary>
		/// The <b>PreferredWidth</b> is based on the outside margin.
		/// </summary>
		public static final WidthOrigin OutsideMargin = new WidthOrigin(5);

		/**
		 * Not final, so package code that writes it changes what toString, compareTo and
		 * getEnumValue report for that instance.
		 */
		int enumValue;

		/**  
		 * Private constructor for enum options
		 */
		private WidthOrigin(int enumValue){this.enumValue = enumValue;}
		/**
		 * An instance built this way keeps enumValue 0 and so reads as Margin in toString and
		 * compareTo.
		 */
		private WidthOrigin(){}

		/**  
		 * Get enum value
		 */
		public int getEnumValue(){return enumValue;}

		/**  
		 * Get values of enum
		 */
		static public WidthOrigin[] values() {
			// A fresh array is built on every call, with each index equal to the option's
			// enumValue, so callers may change it without touching the constants.
			WidthOrigin[] Values = new WidthOrigin[6];
			Values[0] = Margin;
			Values[1] = Page;
			Values[2] = LeftMargin;
			Values[3] = RightMargin;
			Values[4] = InsideMargin;
			Values[5] = OutsideMargin;
			return Values;
		}

		/**  
		 * Get enum for corresponding int value
		 */
		static public WidthOrigin valueOf(int enumValue) {
			if (enumValue == 0)
				return Margin;
			if (enumValue == 1)
				return Page;
			if (enumValue == 2)
				return LeftMargin;
			if (enumValue == 3)
				return RightMargin;
			if (enumValue == 4)
				return InsideMargin;
			if (enumValue == 5)
				return OutsideMargin;
			else {
				// An unknown int gives a new instance on each call, not a shared constant, so
				// compare by getEnumValue and not by reference; valueOf(9) twice gives two
				// distinct objects that both print as "9".
				WidthOrigin InvalidType = new WidthOrigin(enumValue);
				return InvalidType;
			}
		}

		/**  
		 * Get name for corresponding enum option
		 */
		public String toString() {
			if (this.getEnumValue() == Margin.getEnumValue())
				return "Margin";
			if (this.getEnumValue() == Page.getEnumValue())
				return "Page";
			if (this.getEnumValue() == LeftMargin.getEnumValue())
				return "LeftMargin";
			if (this.getEnumValue() == RightMargin.getEnumValue())
				return "RightMargin";
			if (this.getEnumValue() == InsideMargin.getEnumValue())
				return "InsideMargin";
			if (this.getEnumValue() == OutsideMargin.getEnumValue())
				return "OutsideMargin";
			else
				return String.valueOf(getEnumValue());
		}

		/**  
		 * Get int values as an array
		 */
		static final public int[] getValues() {
			// Must list the same numbers as the constants above; they are kept in step by hand.
			return new int[] { 0, 1, 2, 3, 4, 5 };
		}

		/**  
		 * Get enum for corresponding string name
		 */
		static public WidthOrigin valueOf(String name) {
			// Matching is exact and case-sensitive, and a null name throws NullPointerException.
			if (name.equals("Margin"))
				return Margin;
			if (name.equals("Page"))
				return Page;
			if (name.equals("LeftMargin"))
				return LeftMargin;
			if (name.equals("RightMargin"))
				return RightMargin;
			if (name.equals("InsideMargin"))
				return InsideMargin;
			if (name.equals("OutsideMargin"))
				return OutsideMargin;
			throw new IllegalArgumentException("Unknown WidthOrigin name.");
		}

		/**  
		 * Get enum option for corresponding Object value
		 */
		static public WidthOrigin valueOf(Object obj) {
			if (obj != null) {
				if (obj.getClass() == WidthOrigin.class)
					return (WidthOrigin) obj;
				if (obj.getClass() == Integer.class)
					return valueOf(((Integer) obj).intValue());
				if (obj.getClass() == Short.class)
					return valueOf(((Short) obj).intValue());
				// Only the low 32 bits of a Long are kept, so 4294967297L maps to Page (1).
				if (obj.getClass() == Long.class)
					return valueOf(((Long) obj).intValue());
				// Bytes are read unsigned, so (byte)-1 becomes 255, which matches no option.
				if (obj.getClass() == Byte.class)
					return valueOf(Byte.toUnsignedInt((Byte) obj));
				try {
					// Only a getEnumValue declared on the argument's own class is found. Any
					// failure, including a non-Integer result, yields null. Another of these
					// option classes converts by number, so WordBreakCode.NewPage (2) becomes
					// LeftMargin.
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
			if (obj instanceof WidthOrigin) {
				if (this.getEnumValue() == ((WidthOrigin) obj).getEnumValue()) {
					return 0;
				} else if (this.getEnumValue() < ((WidthOrigin) obj).getEnumValue())
					return -1;
				else
					return 1;
			} else {
				// Any other argument, null included, prints a stack trace and compares as equal
				// (0) instead of throwing.
				try {
					throw new Exception(" Object should not be null and it must be the same type as the enum ");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return 0;
		}
	}
