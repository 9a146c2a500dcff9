/*
 * Maps seventeen fixed integer codes, 0x0080 to 0x008B and 0x00BB to 0x00BF, to shared instances,
 * so a raw code, a name or a boxed number can become an object and back. Every lookup, values(),
 * getValues() and toString() repeat the same seventeen entries in ascending code order, so a new
 * code must be added to all of them. A code with no constant still produces a freshly built
 * instance that carries the code and prints it in decimal. On unknown input, valueOf(String)
 * throws, while valueOf(Object) returns null when it cannot find a code. compareTo orders by code.
 */
package com.evdevex.docio;

/** 
	 * <p>Specifies the text properties of the shape. </p>
	 */
public class FOPTEText implements Comparable {

		/**
		 * Text ID
		 */
		public static final FOPTEText lTxid = new FOPTEText(0x0080);

		/**
		 * Left text margin, value in EMUs
		 */
		public static final FOPTEText dxTextLeft = new FOPTEText(0x0081);

		/**
		 * Top text margin, value in EMUs
		 */
		public static final FOPTEText dyTextTop = new FOPTEText(0x0082);

		/**
		 * Right text margin, value in EMUs
		 */
		public static final FOPTEText dxTextRight = new FOPTEText(0x0083);

		/**
		 * Bottom text margin, value in EMUs
		 */
		public static final FOPTEText dyTextBottom = new FOPTEText(0x0084);

		/**
		 * Text wrap mode
		 */
		public static final FOPTEText WrapText = new FOPTEText(0x0085);

		/**
		 * font scaling to sixteenth of a point, 0 means no scale
		 */
		public static final FOPTEText scaleText = new FOPTEText(0x0086);

		/**
		 * Text anchored to
		 */
		public static final FOPTEText anchorText = new FOPTEText(0x0087);

		/**
		 * Text flow mode
		 */
		public static final FOPTEText txflTextFlow = new FOPTEText(0x0088);

		/**
		 * Column direction and default font
		 */
		public static final FOPTEText cdirFont = new FOPTEText(0x0089);

		/**
		 * &quot;next&quot; shape in the sequence for text overflow
		 */
		public static final FOPTEText hspNext = new FOPTEText(0x008A);

		/**
		 * Text direction
		 */
		public static final FOPTEText txdir = new FOPTEText(0x008B);

		/**
		 * Codes resume at 0x00BB after a gap following 0x008B; codes 0x008C to 0x00BA have no
		 * constant.
		 */
		public static final FOPTEText fSelectText = new FOPTEText(0x00BB);

		public static final FOPTEText fAutoTextMargin = new FOPTEText(0x00BC);

		public static final FOPTEText fRotateText = new FOPTEText(0x00BD);

		public static final FOPTEText fFitShapeToText = new FOPTEText(0x00BE);

		public static final FOPTEText fFitTextToShape = new FOPTEText(0x00BF);

		/**
		 * The only state; toString and compareTo read it, so equal codes print and sort alike.
		 */
		int enumValue;

		private FOPTEText(int value) {
			this.enumValue = value;
		}

		private FOPTEText() {
		}

		/**
		 * Returns the enum value of this enum
		 */
		public int getEnumValue() {
			return this.enumValue;
		}

		/**
		 * Returns values of FOPTEText enumeration.
		 */
		public static FOPTEText[] values() {
			// A new 17-slot array on each call; slot 12 holds fSelectText, the first code after
			// the gap, matching getValues() position for position.
			FOPTEText[] enumValues = new FOPTEText[17];
			enumValues[0] = lTxid;
			enumValues[1] = dxTextLeft;
			enumValues[2] = dyTextTop;
			enumValues[3] = dxTextRight;
			enumValues[4] = dyTextBottom;
			enumValues[5] = WrapText;
			enumValues[6] = scaleText;
			enumValues[7] = anchorText;
			enumValues[8] = txflTextFlow;
			enumValues[9] = cdirFont;
			enumValues[10] = hspNext;
			enumValues[11] = txdir;
			enumValues[12] = fSelectText;
			enumValues[13] = fAutoTextMargin;
			enumValues[14] = fRotateText;
			enumValues[15] = fFitShapeToText;
			enumValues[16] = fFitTextToShape;
			return enumValues;
		}


		/**
		 * Returns FOPTEText enum value.
		 */
		public static FOPTEText valueOf(int value) {
			// Each known code returns its shared constant, so repeated lookups of 0x0085 give the
			// same WrapText object.
			if (value == 0x0080)
				return lTxid;
			if (value == 0x0081)
				return dxTextLeft;
			if (value == 0x0082)
				return dyTextTop;
			if (value == 0x0083)
				return dxTextRight;
			if (value == 0x0084)
				return dyTextBottom;
			if (value == 0x0085)
				return WrapText;
			if (value == 0x0086)
				return scaleText;
			if (value == 0x0087)
				return anchorText;
			if (value == 0x0088)
				return txflTextFlow;
			if (value == 0x0089)
				return cdirFont;
			if (value == 0x008A)
				return hspNext;
			if (value == 0x008B)
				return txdir;
			if (value == 0x00BB)
				return fSelectText;
			if (value == 0x00BC)
				return fAutoTextMargin;
			if (value == 0x00BD)
				return fRotateText;
			if (value == 0x00BE)
				return fFitShapeToText;
			if (value == 0x00BF)
				return fFitTextToShape;

			//Default for unknown FOPTEText values
			FOPTEText invalidType = new FOPTEText(value);
			// An unknown code, such as 0x008C, gets a new object on every call; two such objects
			// compare equal under compareTo but are distinct.
			return invalidType;
		}

		/**
		 * Returns the enum value name.
		 */
		public java.lang.String toString() {
			if (this.getEnumValue() == lTxid.getEnumValue())
				return "lTxid";
			if (this.getEnumValue() == dxTextLeft.getEnumValue())
				return "dxTextLeft";
			if (this.getEnumValue() == dyTextTop.getEnumValue())
				return "dyTextTop";
			if (this.getEnumValue() == dxTextRight.getEnumValue())
				return "dxTextRight";
			if (this.getEnumValue() == dyTextBottom.getEnumValue())
				return "dyTextBottom";
			if (this.getEnumValue() == WrapText.getEnumValue())
				return "WrapText";
			if (this.getEnumValue() == scaleText.getEnumValue())
				return "scaleText";
			if (this.getEnumValue() == anchorText.getEnumValue())
				return "anchorText";
			if (this.getEnumValue() == txflTextFlow.getEnumValue())
				return "txflTextFlow";
			if (this.getEnumValue() == cdirFont.getEnumValue())
				return "cdirFont";
			if (this.getEnumValue() == hspNext.getEnumValue())
				return "hspNext";
			if (this.getEnumValue() == txdir.getEnumValue())
				return "txdir";
			if (this.getEnumValue() == fSelectText.getEnumValue())
				return "fSelectText";
			if (this.getEnumValue() == fAutoTextMargin.getEnumValue())
				return "fAutoTextMargin";
			if (this.getEnumValue() == fRotateText.getEnumValue())
				return "fRotateText";
			if (this.getEnumValue() == fFitShapeToText.getEnumValue())
				return "fFitShapeToText";
			if (this.getEnumValue() == fFitTextToShape.getEnumValue())
				return "fFitTextToShape";

			// Decimal fallback: the 0x008C instance prints as 140.
			return String.valueOf(this.getEnumValue());
		}

		/**
		 * Returns all the enum values of FOPTEText.
		 */
		public static int[] getValues() {
			return new int[] { 0x0080, 0x0081, 0x0082, 0x0083, 0x0084, 0x0085, 0x0086, 0x0087, 0x0088, 0x0089, 0x008A, 0x008B, 0x00BB, 0x00BC, 0x00BD, 0x00BE, 0x00BF };
		}

		/**
		 * Returns a FOPTEText object from the given enum name.
		 */
		public static FOPTEText valueOf(java.lang.String value) {
			// Case-sensitive, so wrapText throws and only WrapText returns that constant; a null
			// name throws NullPointerException.
			if (value.equals("lTxid"))
				return lTxid;
			if (value.equals("dxTextLeft"))
				return dxTextLeft;
			if (value.equals("dyTextTop"))
				return dyTextTop;
			if (value.equals("dxTextRight"))
				return dxTextRight;
			if (value.equals("dyTextBottom"))
				return dyTextBottom;
			if (value.equals("WrapText"))
				return WrapText;
			if (value.equals("scaleText"))
				return scaleText;
			if (value.equals("anchorText"))
				return anchorText;
			if (value.equals("txflTextFlow"))
				return txflTextFlow;
			if (value.equals("cdirFont"))
				return cdirFont;
			if (value.equals("hspNext"))
				return hspNext;
			if (value.equals("txdir"))
				return txdir;
			if (value.equals("fSelectText"))
				return fSelectText;
			if (value.equals("fAutoTextMargin"))
				return fAutoTextMargin;
			if (value.equals("fRotateText"))
				return fRotateText;
			if (value.equals("fFitShapeToText"))
				return fFitShapeToText;
			if (value.equals("fFitTextToShape"))
				return fFitTextToShape;

			// Unknown names fail here, including the decimal text toString gives unknown codes.
			throw new java.lang.IllegalArgumentException("Unknown FOPTEText name.");
		}

		/**
		 * Returns a FOPTEText enum value from the given object.
		 */
		public static FOPTEText valueOf(java.lang.Object value) {
			// Null, or an object whose code cannot be read, yields null.
			if (value != null) {
				if (value.getClass() == FOPTEText.class)
					return (FOPTEText)value;
				if (value.getClass() == java.lang.Integer.class)
					return valueOf((int)value);
				if (value.getClass() == java.lang.Short.class)
					return valueOf(((java.lang.Short)value).intValue());
				// A Long keeps only its low 32 bits after intValue.
				if (value.getClass() == java.lang.Long.class)
					return valueOf(((java.lang.Long)value).intValue());
				// Bytes are read unsigned, and since every code here is below 256 they can hit a
				// constant: (byte)-69 becomes 187, which is 0x00BB, fSelectText.
				if (value.getClass() == java.lang.Byte.class)
					return valueOf(java.lang.Byte.toUnsignedInt((java.lang.Byte)value));
				try {
					// Any class that declares its own getEnumValue is read, so
					// FOPTEShape.fBackground gives 0x033F, an unknown text code.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf((int)method.invoke(value));
				}
				catch (java.lang.Exception ex) {
					// A missing method, a failed call or a result that is not an Integer lands
					// here as null.
					return null;
				}
			}
			return null;
		}

		/**
		 * Orders by code: fFitTextToShape (0x00BF) against lTxid (0x0080) gives 1.
		 */
		public int compareTo(java.lang.Object obj) {
			if (obj instanceof FOPTEText) {
				if (this.getEnumValue() == ((FOPTEText)obj).getEnumValue())
					return 0;
				else if (this.getEnumValue() < ((FOPTEText)obj).getEnumValue())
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
