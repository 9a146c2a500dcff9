/*
 * Maps ten fixed integer codes between 0x0301 and 0x033F to shared instances, so a raw code, a
 * name or a boxed number can be turned into an object and back. The int, String and Object
 * lookups, values(), getValues() and toString() each list the same ten entries in ascending code
 * order and must be edited together. A code with no constant still yields a freshly built instance
 * that keeps the code and prints it in decimal. compareTo orders instances by code.
 */
package com.evdevex.docio;

/** 
	 * <p>Specifies the structure of shapes in the document. </p>
	 */
public class FOPTEShape implements Comparable {

		/**
		 * Master Shape
		 */
		public static final FOPTEShape hspMaster = new FOPTEShape(0x0301);

		/**
		 * Connector style
		 */
		public static final FOPTEShape cxstyle = new FOPTEShape(0x0303);

		/**
		 * black &amp; white mode
		 */
		public static final FOPTEShape bWMode = new FOPTEShape(0x0304);

		/**
		 * Shape Pure Black and White
		 */
		public static final FOPTEShape bWModePureBW = new FOPTEShape(0x0305);

		/**
		 * Shape BlackWhite
		 */
		public static final FOPTEShape bWModeBW = new FOPTEShape(0x0306);

		/**
		 * Shape is OLE object
		 */
		public static final FOPTEShape fOleIcon = new FOPTEShape(0x033A);

		/**
		 * Prefer relative resize
		 */
		public static final FOPTEShape fPreferRelativeResize = new FOPTEShape(0x033B);

		/**
		 * Lock Shape Type
		 */
		public static final FOPTEShape fLockShapeType = new FOPTEShape(0x033C);

		/**
		 * Delete Attached Object
		 */
		public static final FOPTEShape fDeleteAttachedObject = new FOPTEShape(0x033E);

		/**
		 * This is the background shape
		 */
		public static final FOPTEShape fBackground = new FOPTEShape(0x033F);

		/**
		 * Holds the code; compareTo and toString read only this, so instances with equal codes
		 * print and sort alike.
		 */
		int enumValue;

		private FOPTEShape(int value) {
			this.enumValue = value;
		}

		private FOPTEShape() {
		}

		/**
		 * Returns the enum value of this enum
		 */
		public int getEnumValue() {
			return this.enumValue;
		}

		/**
		 * Returns values of FOPTEShape enumeration.
		 */
		public static FOPTEShape[] values() {
			FOPTEShape[] enumValues = new FOPTEShape[10];
			enumValues[0] = hspMaster;
			enumValues[1] = cxstyle;
			enumValues[2] = bWMode;
			enumValues[3] = bWModePureBW;
			enumValues[4] = bWModeBW;
			enumValues[5] = fOleIcon;
			enumValues[6] = fPreferRelativeResize;
			enumValues[7] = fLockShapeType;
			enumValues[8] = fDeleteAttachedObject;
			enumValues[9] = fBackground;
			return enumValues;
		}


		/**
		 * Returns FOPTEShape enum value.
		 */
		public static FOPTEShape valueOf(int value) {
			// Returns the shared constant for a known code; 0x0302, 0x0307 to 0x0339 and 0x033D
			// are not listed and fall through to a new instance.
			if (value == 0x0301)
				return hspMaster;
			if (value == 0x0303)
				return cxstyle;
			if (value == 0x0304)
				return bWMode;
			if (value == 0x0305)
				return bWModePureBW;
			if (value == 0x0306)
				return bWModeBW;
			if (value == 0x033A)
				return fOleIcon;
			if (value == 0x033B)
				return fPreferRelativeResize;
			if (value == 0x033C)
				return fLockShapeType;
			if (value == 0x033E)
				return fDeleteAttachedObject;
			if (value == 0x033F)
				return fBackground;

			//Default for unknown FOPTEShape values
			FOPTEShape invalidType = new FOPTEShape(value);
			return invalidType;
		}

		/**
		 * Returns the enum value name.
		 */
		public java.lang.String toString() {
			if (this.getEnumValue() == hspMaster.getEnumValue())
				return "hspMaster";
			if (this.getEnumValue() == cxstyle.getEnumValue())
				return "cxstyle";
			if (this.getEnumValue() == bWMode.getEnumValue())
				return "bWMode";
			if (this.getEnumValue() == bWModePureBW.getEnumValue())
				return "bWModePureBW";
			if (this.getEnumValue() == bWModeBW.getEnumValue())
				return "bWModeBW";
			if (this.getEnumValue() == fOleIcon.getEnumValue())
				return "fOleIcon";
			if (this.getEnumValue() == fPreferRelativeResize.getEnumValue())
				return "fPreferRelativeResize";
			if (this.getEnumValue() == fLockShapeType.getEnumValue())
				return "fLockShapeType";
			if (this.getEnumValue() == fDeleteAttachedObject.getEnumValue())
				return "fDeleteAttachedObject";
			if (this.getEnumValue() == fBackground.getEnumValue())
				return "fBackground";

			// An unknown code such as 0x0302 prints as 770, a string that valueOf(String) then
			// rejects.
			return String.valueOf(this.getEnumValue());
		}

		/**
		 * Returns all the enum values of FOPTEShape.
		 */
		public static int[] getValues() {
			// Mirrors values() index for index: position 5 is 0x033A, fOleIcon.
			return new int[] { 0x0301, 0x0303, 0x0304, 0x0305, 0x0306, 0x033A, 0x033B, 0x033C, 0x033E, 0x033F };
		}

		/**
		 * Returns a FOPTEShape object from the given enum name.
		 */
		public static FOPTEShape valueOf(java.lang.String value) {
			// Case-sensitive exact match, so cxStyle throws while cxstyle returns the constant; a
			// null name throws NullPointerException.
			if (value.equals("hspMaster"))
				return hspMaster;
			if (value.equals("cxstyle"))
				return cxstyle;
			if (value.equals("bWMode"))
				return bWMode;
			if (value.equals("bWModePureBW"))
				return bWModePureBW;
			if (value.equals("bWModeBW"))
				return bWModeBW;
			if (value.equals("fOleIcon"))
				return fOleIcon;
			if (value.equals("fPreferRelativeResize"))
				return fPreferRelativeResize;
			if (value.equals("fLockShapeType"))
				return fLockShapeType;
			if (value.equals("fDeleteAttachedObject"))
				return fDeleteAttachedObject;
			if (value.equals("fBackground"))
				return fBackground;

			throw new java.lang.IllegalArgumentException("Unknown FOPTEShape name.");
		}

		/**
		 * Returns a FOPTEShape enum value from the given object.
		 */
		public static FOPTEShape valueOf(java.lang.Object value) {
			// Null, or a value with no usable code, returns null instead of throwing.
			if (value != null) {
				if (value.getClass() == FOPTEShape.class)
					return (FOPTEShape)value;
				if (value.getClass() == java.lang.Integer.class)
					return valueOf((int)value);
				if (value.getClass() == java.lang.Short.class)
					return valueOf(((java.lang.Short)value).intValue());
				if (value.getClass() == java.lang.Long.class)
					return valueOf(((java.lang.Long)value).intValue());
				// Bytes are read unsigned, so they top out at 255, below every code here; a Byte
				// therefore never reaches a named constant.
				if (value.getClass() == java.lang.Byte.class)
					return valueOf(java.lang.Byte.toUnsignedInt((java.lang.Byte)value));
				try {
					// Falls back to any class that declares getEnumValue itself; FOPTEText.lTxid
					// gives 0x0080, which is not a shape code, so the result is a new unknown
					// instance.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf((int)method.invoke(value));
				}
				catch (java.lang.Exception ex) {
					return null;
				}
			}
			return null;
		}

		/**
		 * Orders by code, so bWMode (0x0304) against hspMaster (0x0301) gives 1.
		 */
		public int compareTo(java.lang.Object obj) {
			if (obj instanceof FOPTEShape) {
				if (this.getEnumValue() == ((FOPTEShape)obj).getEnumValue())
					return 0;
				else if (this.getEnumValue() < ((FOPTEShape)obj).getEnumValue())
					return -1;
				else
					return 1;
			}
			else {
				try {
					throw new java.lang.Exception(" Object should not be null and it must be the same type as the enum ");
				} catch (java.lang.Exception e) {
					e.printStackTrace();
				}
				return 0;
			}
		}

	}
