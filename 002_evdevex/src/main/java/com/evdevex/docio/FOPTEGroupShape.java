/*
 * Maps a fixed set of 39 integer codes, from 896 to 959 with gaps, to shared named constants, much
 * like a hand-built enum. Each constant wraps one int. The valueOf methods turn a code, a name, or
 * a boxed or wrapped value back into a constant, while toString and getValues go the other way.
 * Through valueOf(int), a listed code always resolves to the same static instance, but an unlisted
 * code yields a fresh instance carrying that code, so compare with getEnumValue or compareTo
 * rather than ==. values() and getValues() list the constants and their codes in the same
 * ascending order, index for index.
 */
package com.evdevex.docio;

/**
 * Comparable is typed on Object, so compareTo accepts any argument, and the ordering itself is
 * decided by code in compareTo.
 */
public class FOPTEGroupShape implements Comparable<Object> {
	/**
	 * Constants are declared in ascending code order, and values(), getValues() and each valueOf
	 * repeat the same 39 entries, so adding or renumbering one means editing all of those lists
	 * together.
	 */
	public static final FOPTEGroupShape wzName = new FOPTEGroupShape(896);

	public static final FOPTEGroupShape wzDescription = new FOPTEGroupShape(897);

	public static final FOPTEGroupShape pihlShape = new FOPTEGroupShape(898);

	public static final FOPTEGroupShape pWrapPolygonVertices = new FOPTEGroupShape(899);

	public static final FOPTEGroupShape dxWrapDistLeft = new FOPTEGroupShape(900);

	public static final FOPTEGroupShape dyWrapDistTop = new FOPTEGroupShape(901);

	public static final FOPTEGroupShape dxWrapDistRight = new FOPTEGroupShape(902);

	public static final FOPTEGroupShape dyWrapDistBottom = new FOPTEGroupShape(903);

	public static final FOPTEGroupShape lidRegroup = new FOPTEGroupShape(904);

	/**
	 * Codes 905, 907 and 908 have no constant here, so valueOf(905) returns a new instance whose
	 * toString is "905".
	 */
	public static final FOPTEGroupShape unused906 = new FOPTEGroupShape(906);

	public static final FOPTEGroupShape wzTooltip = new FOPTEGroupShape(909);

	public static final FOPTEGroupShape wzScript = new FOPTEGroupShape(910);

	public static final FOPTEGroupShape posh = new FOPTEGroupShape(911);

	public static final FOPTEGroupShape posrelh = new FOPTEGroupShape(912);

	public static final FOPTEGroupShape posv = new FOPTEGroupShape(913);

	public static final FOPTEGroupShape posrelv = new FOPTEGroupShape(914);

	public static final FOPTEGroupShape pctHR = new FOPTEGroupShape(915);

	public static final FOPTEGroupShape alignHR = new FOPTEGroupShape(916);

	public static final FOPTEGroupShape dxHeightHR = new FOPTEGroupShape(917);

	public static final FOPTEGroupShape dxWidthHR = new FOPTEGroupShape(918);

	public static final FOPTEGroupShape wzScriptExtAttr = new FOPTEGroupShape(919);

	public static final FOPTEGroupShape scriptLang = new FOPTEGroupShape(920);

	public static final FOPTEGroupShape wzScriptLangAttr = new FOPTEGroupShape(922);

	public static final FOPTEGroupShape borderTopColor = new FOPTEGroupShape(923);

	public static final FOPTEGroupShape borderLeftColor = new FOPTEGroupShape(924);

	public static final FOPTEGroupShape borderBottomColor = new FOPTEGroupShape(925);

	public static final FOPTEGroupShape borderRightColor = new FOPTEGroupShape(926);

	public static final FOPTEGroupShape tableProperties = new FOPTEGroupShape(927);

	public static final FOPTEGroupShape tableRowProperties = new FOPTEGroupShape(928);

	public static final FOPTEGroupShape wzWebBot = new FOPTEGroupShape(933);

	public static final FOPTEGroupShape metroBlob = new FOPTEGroupShape(937);

	public static final FOPTEGroupShape dhgt = new FOPTEGroupShape(938);

	public static final FOPTEGroupShape fEditedWrap = new FOPTEGroupShape(953);

	public static final FOPTEGroupShape fBehindDocument = new FOPTEGroupShape(954);

	public static final FOPTEGroupShape fOnDblClickNotify = new FOPTEGroupShape(955);

	public static final FOPTEGroupShape fIsButton = new FOPTEGroupShape(956);

	public static final FOPTEGroupShape fOneD = new FOPTEGroupShape(957);

	public static final FOPTEGroupShape fHidden = new FOPTEGroupShape(958);

	public static final FOPTEGroupShape fPrint = new FOPTEGroupShape(959);

	/**
	 * The code this instance stands for, set by the int constructor and read everywhere else
	 * through getEnumValue.
	 */
	int enumValue;

	/**
	 * Private, so instances come only from the static constants or from valueOf(int), which also
	 * builds instances for codes it does not list.
	 */
	private FOPTEGroupShape(int v) {
		enumValue = v;
	}

	private FOPTEGroupShape() {
	}

	/**
	 * Two objects with equal codes are indistinguishable through this getter, which is what
	 * toString and compareTo rely on.
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/* Returns an array of all of the FOPTEGroupShape enumerated types */
	public static FOPTEGroupShape[] values() {
		// A new array is filled on each call, so a caller may reorder or overwrite it without
		// affecting anyone else. Index i here matches index i of getValues(): for example, index 9
		// holds unused906 and getValues()[9] is 906.
		FOPTEGroupShape[] values = new FOPTEGroupShape[39];
		values[0] = FOPTEGroupShape.wzName;
		values[1] = FOPTEGroupShape.wzDescription;
		values[2] = FOPTEGroupShape.pihlShape;
		values[3] = FOPTEGroupShape.pWrapPolygonVertices;
		values[4] = FOPTEGroupShape.dxWrapDistLeft;
		values[5] = FOPTEGroupShape.dyWrapDistTop;
		values[6] = FOPTEGroupShape.dxWrapDistRight;
		values[7] = FOPTEGroupShape.dyWrapDistBottom;
		values[8] = FOPTEGroupShape.lidRegroup;
		values[9] = FOPTEGroupShape.unused906;
		values[10] = FOPTEGroupShape.wzTooltip;
		values[11] = FOPTEGroupShape.wzScript;
		values[12] = FOPTEGroupShape.posh;
		values[13] = FOPTEGroupShape.posrelh;
		values[14] = FOPTEGroupShape.posv;
		values[15] = FOPTEGroupShape.posrelv;
		values[16] = FOPTEGroupShape.pctHR;
		values[17] = FOPTEGroupShape.alignHR;
		values[18] = FOPTEGroupShape.dxHeightHR;
		values[19] = FOPTEGroupShape.dxWidthHR;
		values[20] = FOPTEGroupShape.wzScriptExtAttr;
		values[21] = FOPTEGroupShape.scriptLang;
		values[22] = FOPTEGroupShape.wzScriptLangAttr;
		values[23] = FOPTEGroupShape.borderTopColor;
		values[24] = FOPTEGroupShape.borderLeftColor;
		values[25] = FOPTEGroupShape.borderBottomColor;
		values[26] = FOPTEGroupShape.borderRightColor;
		values[27] = FOPTEGroupShape.tableProperties;
		values[28] = FOPTEGroupShape.tableRowProperties;
		values[29] = FOPTEGroupShape.wzWebBot;
		values[30] = FOPTEGroupShape.metroBlob;
		values[31] = FOPTEGroupShape.dhgt;
		values[32] = FOPTEGroupShape.fEditedWrap;
		values[33] = FOPTEGroupShape.fBehindDocument;
		values[34] = FOPTEGroupShape.fOnDblClickNotify;
		values[35] = FOPTEGroupShape.fIsButton;
		values[36] = FOPTEGroupShape.fOneD;
		values[37] = FOPTEGroupShape.fHidden;
		values[38] = FOPTEGroupShape.fPrint;

		return values;
	}

	/* Returns a FOPTEGroupShape based upon the specified value */
	public static FOPTEGroupShape valueOf(int value) {
		// A linear chain of equality tests over the 39 codes, where the first match returns the
		// shared constant, so valueOf(900) == dxWrapDistLeft holds.
		if (value == 896)
			return wzName;
		else if (value == 897)
			return wzDescription;
		else if (value == 898)
			return pihlShape;
		else if (value == 899)
			return pWrapPolygonVertices;
		else if (value == 900)
			return dxWrapDistLeft;
		else if (value == 901)
			return dyWrapDistTop;
		else if (value == 902)
			return dxWrapDistRight;
		else if (value == 903)
			return dyWrapDistBottom;
		else if (value == 904)
			return lidRegroup;
		else if (value == 906)
			return unused906;
		else if (value == 909)
			return wzTooltip;
		else if (value == 910)
			return wzScript;
		else if (value == 911)
			return posh;
		else if (value == 912)
			return posrelh;
		else if (value == 913)
			return posv;
		else if (value == 914)
			return posrelv;
		else if (value == 915)
			return pctHR;
		else if (value == 916)
			return alignHR;
		else if (value == 917)
			return dxHeightHR;
		else if (value == 918)
			return dxWidthHR;
		else if (value == 919)
			return wzScriptExtAttr;
		else if (value == 920)
			return scriptLang;
		else if (value == 922)
			return wzScriptLangAttr;
		else if (value == 923)
			return borderTopColor;
		else if (value == 924)
			return borderLeftColor;
		else if (value == 925)
			return borderBottomColor;
		else if (value == 926)
			return borderRightColor;
		else if (value == 927)
			return tableProperties;
		else if (value == 928)
			return tableRowProperties;
		else if (value == 933)
			return wzWebBot;
		else if (value == 937)
			return metroBlob;
		else if (value == 938)
			return dhgt;
		else if (value == 953)
			return fEditedWrap;
		else if (value == 954)
			return fBehindDocument;
		else if (value == 955)
			return fOnDblClickNotify;
		else if (value == 956)
			return fIsButton;
		else if (value == 957)
			return fOneD;
		else if (value == 958)
			return fHidden;
		else if (value == 959)
			return fPrint;
		else {
			// Any code not in the list, including zero or a negative number, is wrapped in a new
			// instance on every call rather than rejected. Two calls with 905 therefore give two
			// distinct objects with equal codes, and toString on either prints the bare number.
			FOPTEGroupShape invalidType = new FOPTEGroupShape(value);

			return invalidType;
		}
	}

	/* Returns the name (as a string) associated with a value in the enumerated
	 * list. */
	public String toString() {
		// Matching is by code, not identity, so any instance holding a listed code gets that
		// constant's name, while an instance built for an unlisted code falls through every test
		// to the numeric fallback.
		if (getEnumValue() == wzName.getEnumValue())
			return "wzName";
		else if (getEnumValue() == wzDescription.getEnumValue())
			return "wzDescription";
		else if (getEnumValue() == pihlShape.getEnumValue())
			return "pihlShape";
		else if (getEnumValue() == pWrapPolygonVertices.getEnumValue())
			return "pWrapPolygonVertices";
		else if (getEnumValue() == dxWrapDistLeft.getEnumValue())
			return "dxWrapDistLeft";
		else if (getEnumValue() == dyWrapDistTop.getEnumValue())
			return "dyWrapDistTop";
		else if (getEnumValue() == dxWrapDistRight.getEnumValue())
			return "dxWrapDistRight";
		else if (getEnumValue() == dyWrapDistBottom.getEnumValue())
			return "dyWrapDistBottom";
		else if (getEnumValue() == lidRegroup.getEnumValue())
			return "lidRegroup";
		else if (getEnumValue() == unused906.getEnumValue())
			return "unused906";
		else if (getEnumValue() == wzTooltip.getEnumValue())
			return "wzTooltip";
		else if (getEnumValue() == wzScript.getEnumValue())
			return "wzScript";
		else if (getEnumValue() == posh.getEnumValue())
			return "posh";
		else if (getEnumValue() == posrelh.getEnumValue())
			return "posrelh";
		else if (getEnumValue() == posv.getEnumValue())
			return "posv";
		else if (getEnumValue() == posrelv.getEnumValue())
			return "posrelv";
		else if (getEnumValue() == pctHR.getEnumValue())
			return "pctHR";
		else if (getEnumValue() == alignHR.getEnumValue())
			return "alignHR";
		else if (getEnumValue() == dxHeightHR.getEnumValue())
			return "dxHeightHR";
		else if (getEnumValue() == dxWidthHR.getEnumValue())
			return "dxWidthHR";
		else if (getEnumValue() == wzScriptExtAttr.getEnumValue())
			return "wzScriptExtAttr";
		else if (getEnumValue() == scriptLang.getEnumValue())
			return "scriptLang";
		else if (getEnumValue() == wzScriptLangAttr.getEnumValue())
			return "wzScriptLangAttr";
		else if (getEnumValue() == borderTopColor.getEnumValue())
			return "borderTopColor";
		else if (getEnumValue() == borderLeftColor.getEnumValue())
			return "borderLeftColor";
		else if (getEnumValue() == borderBottomColor.getEnumValue())
			return "borderBottomColor";
		else if (getEnumValue() == borderRightColor.getEnumValue())
			return "borderRightColor";
		else if (getEnumValue() == tableProperties.getEnumValue())
			return "tableProperties";
		else if (getEnumValue() == tableRowProperties.getEnumValue())
			return "tableRowProperties";
		else if (getEnumValue() == wzWebBot.getEnumValue())
			return "wzWebBot";
		else if (getEnumValue() == metroBlob.getEnumValue())
			return "metroBlob";
		else if (getEnumValue() == dhgt.getEnumValue())
			return "dhgt";
		else if (getEnumValue() == fEditedWrap.getEnumValue())
			return "fEditedWrap";
		else if (getEnumValue() == fBehindDocument.getEnumValue())
			return "fBehindDocument";
		else if (getEnumValue() == fOnDblClickNotify.getEnumValue())
			return "fOnDblClickNotify";
		else if (getEnumValue() == fIsButton.getEnumValue())
			return "fIsButton";
		else if (getEnumValue() == fOneD.getEnumValue())
			return "fOneD";
		else if (getEnumValue() == fHidden.getEnumValue())
			return "fHidden";
		else if (getEnumValue() == fPrint.getEnumValue())
			return "fPrint";
		else
			return String.valueOf(getEnumValue());
	}

	/* Returns the values (as integers) of all of the FOPTEGroupShape
	 * enumerated types */
	public static int[] getValues() {
		// A literal copy of the codes in values() order, rebuilt on each call; it is not derived
		// from the constants, so a code changed above must be changed here too.
		return new int[] { 896, 897, 898, 899, 900, 901, 902, 903, 904, 906,
				909, 910, 911, 912, 913, 914, 915, 916, 917, 918, 919, 920,
				922, 923, 924, 925, 926, 927, 928, 933, 937, 938, 953, 954,
				955, 956, 957, 958, 959 };
	}

	/* Returns a FOPTEGroupShape based upon the specified value (name) */
	public static FOPTEGroupShape valueOf(String value) {
		// An exact, case-sensitive match against the names toString returns, so
		// valueOf(c.toString()) gives back c for each of the 39 constants. A null argument fails
		// on the first equals call with a NullPointerException, and a numeric string such as
		// "905", which toString produces for unlisted codes, throws IllegalArgumentException.
		if (value.equals("wzName"))
			return wzName;
		else if (value.equals("wzDescription"))
			return wzDescription;
		else if (value.equals("pihlShape"))
			return pihlShape;
		else if (value.equals("pWrapPolygonVertices"))
			return pWrapPolygonVertices;
		else if (value.equals("dxWrapDistLeft"))
			return dxWrapDistLeft;
		else if (value.equals("dyWrapDistTop"))
			return dyWrapDistTop;
		else if (value.equals("dxWrapDistRight"))
			return dxWrapDistRight;
		else if (value.equals("dyWrapDistBottom"))
			return dyWrapDistBottom;
		else if (value.equals("lidRegroup"))
			return lidRegroup;
		else if (value.equals("unused906"))
			return unused906;
		else if (value.equals("wzTooltip"))
			return wzTooltip;
		else if (value.equals("wzScript"))
			return wzScript;
		else if (value.equals("posh"))
			return posh;
		else if (value.equals("posrelh"))
			return posrelh;
		else if (value.equals("posv"))
			return posv;
		else if (value.equals("posrelv"))
			return posrelv;
		else if (value.equals("pctHR"))
			return pctHR;
		else if (value.equals("alignHR"))
			return alignHR;
		else if (value.equals("dxHeightHR"))
			return dxHeightHR;
		else if (value.equals("dxWidthHR"))
			return dxWidthHR;
		else if (value.equals("wzScriptExtAttr"))
			return wzScriptExtAttr;
		else if (value.equals("scriptLang"))
			return scriptLang;
		else if (value.equals("wzScriptLangAttr"))
			return wzScriptLangAttr;
		else if (value.equals("borderTopColor"))
			return borderTopColor;
		else if (value.equals("borderLeftColor"))
			return borderLeftColor;
		else if (value.equals("borderBottomColor"))
			return borderBottomColor;
		else if (value.equals("borderRightColor"))
			return borderRightColor;
		else if (value.equals("tableProperties"))
			return tableProperties;
		else if (value.equals("tableRowProperties"))
			return tableRowProperties;
		else if (value.equals("wzWebBot"))
			return wzWebBot;
		else if (value.equals("metroBlob"))
			return metroBlob;
		else if (value.equals("dhgt"))
			return dhgt;
		else if (value.equals("fEditedWrap"))
			return fEditedWrap;
		else if (value.equals("fBehindDocument"))
			return fBehindDocument;
		else if (value.equals("fOnDblClickNotify"))
			return fOnDblClickNotify;
		else if (value.equals("fIsButton"))
			return fIsButton;
		else if (value.equals("fOneD"))
			return fOneD;
		else if (value.equals("fHidden"))
			return fHidden;
		else if (value.equals("fPrint"))
			return fPrint;
		else
			throw new IllegalArgumentException(
					"Unknown FOPTEGroupShape name.");
	}

	/** * This method returns enum Key from the enum Value ** */
	public static FOPTEGroupShape valueOf(Object enumValue) {
		// A null argument returns null instead of throwing, unlike valueOf(String).
		if(enumValue != null){
			// These are exact class checks, not instanceof, so only these concrete types take the
			// direct branches. A FOPTEGroupShape argument comes back unchanged, even one holding
			// an unlisted code.
			if (enumValue.getClass() == FOPTEGroupShape.class) {
				return (FOPTEGroupShape) enumValue;
			} else if (enumValue.getClass() == Integer.class) {
				// A boxed Integer is looked up exactly as valueOf(int) would look it up; for
				// example, Integer 959 returns fPrint.
				return valueOf(((Integer) enumValue).intValue());
			} else if (enumValue.getClass() == Short.class) {
				// Short widens with its sign, so a Short of 900 finds dxWrapDistLeft.
				return valueOf(((Short) enumValue).intValue());
			} else if (enumValue.getClass() == Long.class) {
				// Long.intValue keeps only the low 32 bits; for example, 4294968192L, which is
				// 2^32 plus 896, becomes 896 and returns wzName.
				return valueOf(((Long) enumValue).intValue());
			} else if (enumValue.getClass() == Byte.class) {
				// Bytes are read as unsigned, so (byte) -1 becomes 255, not -1. Every listed code
				// is above 255, so any Byte yields a new unlisted instance.
				return valueOf(Byte.toUnsignedInt(((Byte) enumValue)));
			} else {
				try {
					// Any other type is tried by reflection. getDeclaredMethod finds only a
					// getEnumValue declared on that exact class, not one it inherits, and the
					// method's result must unbox as an Integer.
					Class<?> c = enumValue.getClass();
					java.lang.reflect.Method meth = c.getDeclaredMethod("getEnumValue");
					int v = (Integer) meth.invoke(enumValue);
					return valueOf(v);
				} catch (Exception e2) {
					return null;
				}
			}
		} else {
			return null;
		}
	}

	/**
	 * Orders by code, so sorting puts constants in the same order as values(); the result is only
	 * ever -1, 0 or 1, not the difference of the two codes.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof FOPTEGroupShape) {
			if (this.getEnumValue() == ((FOPTEGroupShape) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((FOPTEGroupShape) obj)
					.getEnumValue())
				return -1;
			else
				return 1;
		} else {
			try {
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached only when the argument is not a FOPTEGroupShape, null included, since every
		// branch of the first case returns earlier.
		return 0;
	}
}
