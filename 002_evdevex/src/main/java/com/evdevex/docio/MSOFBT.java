/*
 * Models record-type codes in the 0xF000–0xF122 range as a hand-written enum-like class: each
 * public constant wraps one int code, and the static lookups map codes, names and arbitrary
 * objects back to those shared constants. valueOf(int) and valueOf(Object) return the shared
 * constant for a listed code but build a fresh instance for any other code, so such codes still
 * round-trip through getEnumValue and print as decimal numbers in toString. values(), getValues(),
 * both valueOf chains and toString each repeat the full list of 39 codes in ascending order and
 * have to be kept in step by hand. Ordering through compareTo follows the numeric code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Implements Comparable<Object> rather than Comparable<MSOFBT>, so compareTo accepts any argument
 * and handles non-MSOFBT ones itself; with no equals override here, two instances are equal only
 * if they are the same object.
 */
class MSOFBT implements Comparable<Object>
{
	/** the record is a container record */
	public static final MSOFBT msofbtDggContainer = new MSOFBT(0xF000);

	/** the record is a container record */
	public static final MSOFBT msofbtBstoreContainer = new MSOFBT(0xF001);

	/** the record is a container record */
	public static final MSOFBT msofbtDgContainer = new MSOFBT(0xF002);

	/** the record is a container record */
	public static final MSOFBT msofbtSpgrContainer = new MSOFBT(0xF003);

	/** the record is a container record */
	public static final MSOFBT msofbtSpContainer = new MSOFBT(0xF004);

	public static final MSOFBT msofbtSolverContainer = new MSOFBT(0xF005);

	/** Drawing Group Record */
	public static final MSOFBT msofbtDgg = new MSOFBT(0xF006);

	/** part of the BLIP store */
	public static final MSOFBT msofbtBSE = new MSOFBT(0xF007);

	/** Drawing Record */
	public static final MSOFBT msofbtDg = new MSOFBT(0xF008);

	/** Group Shape Record */
	public static final MSOFBT msofbtSpgr = new MSOFBT(0xF009);

	/** Shape Record */
	public static final MSOFBT msofbtSp = new MSOFBT(0xF00A);

	/** the property table (OPT) for the shape */
	public static final MSOFBT msofbtOPT = new MSOFBT(0xF00B);

	/** Textbox on the shape */
	public static final MSOFBT msofbtTextbox = new MSOFBT(0xF00C);

	/** Client Textbox Record */
	public static final MSOFBT msofbtClientTextbox = new MSOFBT(0xF00D);

	/** Anchor Record */
	public static final MSOFBT msofbtAnchor = new MSOFBT(0xF00E);

	/** Child Anchor Record */
	public static final MSOFBT msofbtChildAnchor = new MSOFBT(0xF00F);

	/** Client Anchor Record */
	public static final MSOFBT msofbtClientAnchor = new MSOFBT(0xF010);

	/** Client Data Record */
	public static final MSOFBT msofbtClientData = new MSOFBT(0xF011);

	/** Connector rule */
	public static final MSOFBT msofbtConnectorRule = new MSOFBT(0xF012);

	/** Alignment rule information */
	public static final MSOFBT msofbtAlignRule = new MSOFBT(0xF013);

	/** Arc rule information */
	public static final MSOFBT msofbtArcRule = new MSOFBT(0xF014);

	/** Client rule Record */
	public static final MSOFBT msofbtClientRule = new MSOFBT(0xF015);

	/** CLSID of an OLE control */
	public static final MSOFBT msofbtCLSID = new MSOFBT(0xF016);

	/** Callout rule Record */
	public static final MSOFBT msofbtCalloutRule = new MSOFBT(0xF017);

	/**
	 * 0xF018 is followed by 0xF01A, not 0xF019; 0xF019 and 0xF01C have no constant here, so
	 * valueOf(0xF019) yields a new instance whose toString is "61465".
	 */
	public static final MSOFBT msofbtBlipFirst = new MSOFBT(0xF018);

	/** Enhanced MetaFile blip Record */
	public static final MSOFBT msofbtBlipEMF = new MSOFBT(0xF01A);

	/** Windows MetaFile blip Record */
	public static final MSOFBT msofbtBlipWMF = new MSOFBT(0xF01B);

	/** JFIF blip Record */
	public static final MSOFBT msofbtBlipJPEG = new MSOFBT(0xF01D);

	/** PNG blip Record */
	public static final MSOFBT msofbtBlipPNG = new MSOFBT(0xF01E);

	/** DIB blip Record */
	public static final MSOFBT msofbtBlipDIB = new MSOFBT(0xF01F);

	/** OfficeArt Regroup Records */
	public static final MSOFBT msofbtREGROUPItems = new MSOFBT(0xF118);

	/**
	 * 0xF118 through 0xF11A are consecutive; the next listed code is 0xF11D, so 0xF11B and 0xF11C
	 * fall to the fresh-instance branch of valueOf(int).
	 */
	public static final MSOFBT msofbtSelection = new MSOFBT(0xF119);

	public static final MSOFBT msofbtColorMRU = new MSOFBT(0xF11A);

	/** Deleted Shape */
	public static final MSOFBT msofbtDeletedPspl = new MSOFBT(0xF11D);

	/** Split menu color entries */
	public static final MSOFBT msofbtSplitMenuColors = new MSOFBT(0xF11E);

	/**
	 * OLE object record.
	 */
	public static final MSOFBT msofbtOleObject = new MSOFBT(0xF11f);

	/**
	 * Written in lower-case hex, the same value that valueOf(int) tests as 0xF120 and getValues
	 * lists; the case of a hex literal has no effect on its value.
	 */
	public static final MSOFBT msofbtColorScheme = new MSOFBT(0xf120);

	/**
	 * Secondary property table record.
	 */
	public static final MSOFBT msofbtSecondaryFOPT = new MSOFBT(0XF121);

	/**
	 * 0XF122 is the highest listed code and the last entry in values() and getValues(), so any
	 * code above it is treated as unlisted.
	 */
	public static final MSOFBT msofbtTertiaryFOPT = new MSOFBT(0XF122);

	/**
	 * Enumeration value for enum MSOFBT
	 */
	int enumValue;

	/**
	 * Private, so the only instances are the constants above and the fresh ones valueOf(int)
	 * builds for unlisted codes; the code passed in is stored unchanged and read back by
	 * getEnumValue.
	 */
	private MSOFBT(int value)
	{
		this.enumValue = value;
	}

	/**
	 * Leaves enumValue at Java's default 0, which matches none of the listed codes, so toString on
	 * such an instance would return "0".
	 */
	private MSOFBT()
	{

	}

	/**
	 * Every lookup, toString and compareTo reads the code through this getter rather than the
	 * field.
	 */
	public int getEnumValue()
	{
		return this.enumValue;
	}

	/// <summary>
	/// Returns all constants of the enum.
	/// </summary>
	/// <returns></returns>
	public static MSOFBT[] values()
	{
		// The length 39 must equal the number of constants: a new constant needs both a larger
		// array and its own slot, and assigning past the end throws
		// ArrayIndexOutOfBoundsException. A new array is built on every call, so callers can
		// modify it without touching the shared constants.
		MSOFBT[] enumValues = new MSOFBT[39];
		enumValues[0] = msofbtDggContainer;
		enumValues[1] = msofbtBstoreContainer;
		enumValues[2] = msofbtDgContainer;
		enumValues[3] = msofbtSpgrContainer;
		enumValues[4] = msofbtSpContainer;
		enumValues[5] = msofbtSolverContainer;
		enumValues[6] = msofbtDgg;
		enumValues[7] = msofbtBSE;
		enumValues[8] = msofbtDg;
		enumValues[9] = msofbtSpgr;
		enumValues[10] = msofbtSp;
		enumValues[11] = msofbtOPT;
		enumValues[12] = msofbtTextbox;
		enumValues[13] = msofbtClientTextbox;
		enumValues[14] = msofbtAnchor;
		enumValues[15] = msofbtChildAnchor;
		enumValues[16] = msofbtClientAnchor;
		enumValues[17] = msofbtClientData;
		enumValues[18] = msofbtConnectorRule;
		enumValues[19] = msofbtAlignRule;
		enumValues[20] = msofbtArcRule;
		enumValues[21] = msofbtClientRule;
		enumValues[22] = msofbtCLSID;
		enumValues[23] = msofbtCalloutRule;
		// Index 24 holds 0xF018; the entries at 25 to 29 skip 0xF019 and 0xF01C, matching the gaps
		// in the constants.
		enumValues[24] = msofbtBlipFirst;
		enumValues[25] = msofbtBlipEMF;
		enumValues[26] = msofbtBlipWMF;
		enumValues[27] = msofbtBlipJPEG;
		enumValues[28] = msofbtBlipPNG;
		enumValues[29] = msofbtBlipDIB;
		enumValues[30] = msofbtREGROUPItems;
		enumValues[31] = msofbtSelection;
		enumValues[32] = msofbtColorMRU;
		enumValues[33] = msofbtDeletedPspl;
		enumValues[34] = msofbtSplitMenuColors;
		enumValues[35] = msofbtOleObject;
		enumValues[36] = msofbtColorScheme;
		enumValues[37] = msofbtSecondaryFOPT;
		enumValues[38] = msofbtTertiaryFOPT;
		return enumValues;
	}

	/// <summary>
	/// Converts an int value to the MSOFBT type. If the value does not exist as an enum, still an MSOFBT type instance with the int value is returned.
	/// </summary>
	/// <returns></returns>
	public static MSOFBT valueOf(int value)
	{
		// Compares the code against each listed value in ascending order and returns the shared
		// constant, so a listed code always comes back as the same object and == between such
		// results holds.
		if (value == 0xF000) {
			return msofbtDggContainer;
		} else if (value == 0xF001) {
			return msofbtBstoreContainer;
		} else if (value == 0xF002) {
			return msofbtDgContainer;
		} else if (value == 0xF003) {
			return msofbtSpgrContainer;
		} else if (value == 0xF004) {
			return msofbtSpContainer;
		} else if (value == 0xF005) {
			return msofbtSolverContainer;
		} else if (value == 0xF006) {
			return msofbtDgg;
		} else if (value == 0xF007) {
			return msofbtBSE;
		} else if (value == 0xF008) {
			return msofbtDg;
		} else if (value == 0xF009) {
			return msofbtSpgr;
		} else if (value == 0xF00A) {
			return msofbtSp;
		} else if (value == 0xF00B) {
			return msofbtOPT;
		} else if (value == 0xF00C) {
			return msofbtTextbox;
		} else if (value == 0xF00D) {
			return msofbtClientTextbox;
		} else if (value == 0xF00E) {
			return msofbtAnchor;
		} else if (value == 0xF00F) {
			return msofbtChildAnchor;
		} else if (value == 0xF010) {
			return msofbtClientAnchor;
		} else if (value == 0xF011) {
			return msofbtClientData;
		} else if (value == 0xF012) {
			return msofbtConnectorRule;
		} else if (value == 0xF013) {
			return msofbtAlignRule;
		} else if (value == 0xF014) {
			return msofbtArcRule;
		} else if (value == 0xF015) {
			return msofbtClientRule;
		} else if (value == 0xF016) {
			return msofbtCLSID;
		} else if (value == 0xF017) {
			return msofbtCalloutRule;
		} else if (value == 0xF018) {
			return msofbtBlipFirst;
		} else if (value == 0xF01A) {
			return msofbtBlipEMF;
		} else if (value == 0xF01B) {
			return msofbtBlipWMF;
		} else if (value == 0xF01D) {
			return msofbtBlipJPEG;
		} else if (value == 0xF01E) {
			return msofbtBlipPNG;
		} else if (value == 0xF01F) {
			return msofbtBlipDIB;
		} else if (value == 0xF118) {
			return msofbtREGROUPItems;
		} else if (value == 0xF119) {
			return msofbtSelection;
		} else if (value == 0xF11A) {
			return msofbtColorMRU;
		} else if (value == 0xF11D) {
			return msofbtDeletedPspl;
		} else if (value == 0xF11E) {
			return msofbtSplitMenuColors;
		} else if (value == 0xF11F) {
			return msofbtOleObject;
		} else if (value == 0xF120) {
			return msofbtColorScheme;
		} else if (value == 0xF121) {
			return msofbtSecondaryFOPT;
		} else if (value == 0xF122) {
			return msofbtTertiaryFOPT;
		} else {
			// Any other code, for example 0 or 0xF019, gets a new instance on every call; two such
			// results for the same code compare as 0 in compareTo but are different objects, so
			// compare them with getEnumValue rather than ==.
			MSOFBT invalidType = new MSOFBT(value);
			return invalidType;
		}
	}

	/// <summary>
	/// Returns an Enum value as a string.
	/// </summary>
	/// <returns></returns>
	@Override
	public String toString() 
	{
		// Matches by numeric value rather than identity; the returned names are spelled exactly
		// like the field names, which is what lets valueOf(String) accept them back.
		if (this.getEnumValue() == msofbtDggContainer.getEnumValue()) {
			return "msofbtDggContainer";
		} else if (this.getEnumValue() == msofbtBstoreContainer.getEnumValue()) {
			return "msofbtBstoreContainer";
		} else if (this.getEnumValue() == msofbtDgContainer.getEnumValue()) {
			return "msofbtDgContainer";
		} else if (this.getEnumValue() == msofbtSpgrContainer.getEnumValue()) {
			return "msofbtSpgrContainer";
		} else if (this.getEnumValue() == msofbtSpContainer.getEnumValue()) {
			return "msofbtSpContainer";
		} else if (this.getEnumValue() == msofbtSolverContainer.getEnumValue()) {
			return "msofbtSolverContainer";
		} else if (this.getEnumValue() == msofbtDgg.getEnumValue()) {
			return "msofbtDgg";
		} else if (this.getEnumValue() == msofbtBSE.getEnumValue()) {
			return "msofbtBSE";
		} else if (this.getEnumValue() == msofbtDg.getEnumValue()) {
			return "msofbtDg";
		} else if (this.getEnumValue() == msofbtSpgr.getEnumValue()) {
			return "msofbtSpgr";
		} else if (this.getEnumValue() == msofbtSp.getEnumValue()) {
			return "msofbtSp";
		} else if (this.getEnumValue() == msofbtOPT.getEnumValue()) {
			return "msofbtOPT";
		} else if (this.getEnumValue() == msofbtTextbox.getEnumValue()) {
			return "msofbtTextbox";
		} else if (this.getEnumValue() == msofbtClientTextbox.getEnumValue()) {
			return "msofbtClientTextbox";
		} else if (this.getEnumValue() == msofbtAnchor.getEnumValue()) {
			return "msofbtAnchor";
		} else if (this.getEnumValue() == msofbtChildAnchor.getEnumValue()) {
			return "msofbtChildAnchor";
		} else if (this.getEnumValue() == msofbtClientAnchor.getEnumValue()) {
			return "msofbtClientAnchor";
		} else if (this.getEnumValue() == msofbtClientData.getEnumValue()) {
			return "msofbtClientData";
		} else if (this.getEnumValue() == msofbtConnectorRule.getEnumValue()) {
			return "msofbtConnectorRule";
		} else if (this.getEnumValue() == msofbtAlignRule.getEnumValue()) {
			return "msofbtAlignRule";
		} else if (this.getEnumValue() == msofbtArcRule.getEnumValue()) {
			return "msofbtArcRule";
		} else if (this.getEnumValue() == msofbtClientRule.getEnumValue()) {
			return "msofbtClientRule";
		} else if (this.getEnumValue() == msofbtCLSID.getEnumValue()) {
			return "msofbtCLSID";
		} else if (this.getEnumValue() == msofbtCalloutRule.getEnumValue()) {
			return "msofbtCalloutRule";
		} else if (this.getEnumValue() == msofbtBlipFirst.getEnumValue()) {
			return "msofbtBlipFirst";
		} else if (this.getEnumValue() == msofbtBlipEMF.getEnumValue()) {
			return "msofbtBlipEMF";
		} else if (this.getEnumValue() == msofbtBlipWMF.getEnumValue()) {
			return "msofbtBlipWMF";
		} else if (this.getEnumValue() == msofbtBlipJPEG.getEnumValue()) {
			return "msofbtBlipJPEG";
		} else if (this.getEnumValue() == msofbtBlipPNG.getEnumValue()) {
			return "msofbtBlipPNG";
		} else if (this.getEnumValue() == msofbtBlipDIB.getEnumValue()) {
			return "msofbtBlipDIB";
		} else if (this.getEnumValue() == msofbtREGROUPItems.getEnumValue()) {
			return "msofbtREGROUPItems";
		} else if (this.getEnumValue() == msofbtSelection.getEnumValue()) {
			return "msofbtSelection";
		} else if (this.getEnumValue() == msofbtColorMRU.getEnumValue()) {
			return "msofbtColorMRU";
		} else if (this.getEnumValue() == msofbtDeletedPspl.getEnumValue()) {
			return "msofbtDeletedPspl";
		} else if (this.getEnumValue() == msofbtSplitMenuColors.getEnumValue()) {
			return "msofbtSplitMenuColors";
		} else if (this.getEnumValue() == msofbtOleObject.getEnumValue()) {
			return "msofbtOleObject";
		} else if (this.getEnumValue() == msofbtColorScheme.getEnumValue()) {
			return "msofbtColorScheme";
		} else if (this.getEnumValue() == msofbtSecondaryFOPT.getEnumValue()) {
			return "msofbtSecondaryFOPT";
		} else if (this.getEnumValue() == msofbtTertiaryFOPT.getEnumValue()) {
			return "msofbtTertiaryFOPT";
		}
		// Fallback for unlisted codes prints the decimal form, for example 0xF019 gives "61465",
		// which valueOf(String) then rejects.
		return String.valueOf(this.getEnumValue());
	}

	/// <summary>
	/// Returns an integer representations of values in the enum as int[]. 
	/// </summary>
	/// <returns></returns>
	public static int[] getValues()
	{
		// Same 39 codes in the same order as values(), so getValues()[i] equals
		// values()[i].getEnumValue(); the array is rebuilt on each call.
		int[] intValues = { 0xF000, 0xF001, 0xF002, 0xF003, 0xF004, 0xF005, 0xF006, 0xF007, 0xF008, 0xF009, 0xF00A, 0xF00B, 0xF00C,
		                        0xF00D, 0xF00E, 0xF00F, 0xF010, 0xF011, 0xF012, 0xF013, 0xF014, 0xF015, 0xF016, 0xF017, 0xF018, 0xF01A, 0xF01B,
		                        0xF01D, 0xF01E, 0xF01F, 0xF118, 0xF119, 0xF11A, 0xF11D, 0xF11E, 0xF11F, 0xF120, 0xF121, 0xF122 };

		return intValues;
	}

	/// <summary>
	/// Returns the MSOFBT constant with the given name; throws for an unknown name.
	/// </summary>
	/// <returns></returns>
	public static MSOFBT valueOf(String value)
	{
		// Matching is exact and case-sensitive, so "msofbtdgg" throws; a null argument throws
		// NullPointerException from value.equals before any comparison.
		if (value.equals("msofbtDggContainer")) {
			return msofbtDggContainer;
		} else if (value.equals("msofbtBstoreContainer")) {
			return msofbtBstoreContainer;
		} else if (value.equals("msofbtDgContainer")) {
			return msofbtDgContainer;
		} else if (value.equals("msofbtSpgrContainer")) {
			return msofbtSpgrContainer;
		} else if (value.equals("msofbtSpContainer")) {
			return msofbtSpContainer;
		} else if (value.equals("msofbtSolverContainer")) {
			return msofbtSolverContainer;
		} else if (value.equals("msofbtDgg")) {
			return msofbtDgg;
		} else if (value.equals("msofbtBSE")) {
			return msofbtBSE;
		} else if (value.equals("msofbtDg")) {
			return msofbtDg;
		} else if (value.equals("msofbtSpgr")) {
			return msofbtSpgr;
		} else if (value.equals("msofbtSp")) {
			return msofbtSp;
		} else if (value.equals("msofbtOPT")) {
			return msofbtOPT;
		} else if (value.equals("msofbtTextbox")) {
			return msofbtTextbox;
		} else if (value.equals("msofbtClientTextbox")) {
			return msofbtClientTextbox;
		} else if (value.equals("msofbtAnchor")) {
			return msofbtAnchor;
		} else if (value.equals("msofbtChildAnchor")) {
			return msofbtChildAnchor;
		} else if (value.equals("msofbtClientAnchor")) {
			return msofbtClientAnchor;
		} else if (value.equals("msofbtClientData")) {
			return msofbtClientData;
		} else if (value.equals("msofbtConnectorRule")) {
			return msofbtConnectorRule;
		} else if (value.equals("msofbtAlignRule")) {
			return msofbtAlignRule;
		} else if (value.equals("msofbtArcRule")) {
			return msofbtArcRule;
		} else if (value.equals("msofbtClientRule")) {
			return msofbtClientRule;
		} else if (value.equals("msofbtCLSID")) {
			return msofbtCLSID;
		} else if (value.equals("msofbtCalloutRule")) {
			return msofbtCalloutRule;
		} else if (value.equals("msofbtBlipFirst")) {
			return msofbtBlipFirst;
		} else if (value.equals("msofbtBlipEMF")) {
			return msofbtBlipEMF;
		} else if (value.equals("msofbtBlipWMF")) {
			return msofbtBlipWMF;
		} else if (value.equals("msofbtBlipJPEG")) {
			return msofbtBlipJPEG;
		} else if (value.equals("msofbtBlipPNG")) {
			return msofbtBlipPNG;
		} else if (value.equals("msofbtBlipDIB")) {
			return msofbtBlipDIB;
		} else if (value.equals("msofbtREGROUPItems")) {
			return msofbtREGROUPItems;
		} else if (value.equals("msofbtSelection")) {
			return msofbtSelection;
		} else if (value.equals("msofbtColorMRU")) {
			return msofbtColorMRU;
		} else if (value.equals("msofbtDeletedPspl")) {
			return msofbtDeletedPspl;
		} else if (value.equals("msofbtSplitMenuColors")) {
			return msofbtSplitMenuColors;
		} else if (value.equals("msofbtOleObject")) {
			return msofbtOleObject;
		} else if (value.equals("msofbtColorScheme")) {
			return msofbtColorScheme;
		} else if (value.equals("msofbtSecondaryFOPT")) {
			return msofbtSecondaryFOPT;
		} else if (value.equals("msofbtTertiaryFOPT")) {
			return msofbtTertiaryFOPT;
		} else {
			// The message names the class through getSimpleName, giving "Unknown MSOFBT name."
			throw new IllegalArgumentException("Unknown " + MSOFBT.class.getSimpleName() + " name.");
		}
	}

	/**
	 * Converts an Object to an MSOFBT type when a generic object is passed. If
	 * Object value provided is a numerical type or enum type an int value will be
	 * extracted and the enumeration identifier will be returned.
	 * 
	 * @param value
	 * @return
	 */
	public static MSOFBT valueOf(Object value)
	{
		// Null input returns null rather than throwing, unlike valueOf(String).
		if (value != null) {
			// Exact class checks on getClass(); an MSOFBT is returned as is, including an unlisted
			// instance, without being looked up again.
			if (value.getClass() == MSOFBT.class) {
				return (MSOFBT) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				// A Long is narrowed with intValue, which keeps only the low 32 bits:
				// 0x1_0000_F000L becomes 0xF000 and maps to msofbtDggContainer.
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				// A byte is read as unsigned, giving 0 to 255, which lies below every listed code,
				// so this branch always returns a fresh instance; for example (byte) -1 becomes
				// 255.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}

			// Every other type lands here, including String: passing "msofbtDgg" returns null,
			// since String declares no getEnumValue.
			try {

				Method m;
				// getDeclaredMethod finds only a getEnumValue declared on the value's own class,
				// not an inherited one; a MailMergeCheckErrors constant such as Simulate qualifies
				// and maps to a fresh MSOFBT with code 1.
				m = value.getClass().getDeclaredMethod("getEnumValue");
				// The (int) cast unboxes the Object returned by invoke, so a method returning
				// something other than an Integer raises ClassCastException; that, a missing
				// method or a failing call all land in the catch and yield null.
				return valueOf((int) m.invoke(value));

			} catch (Exception ex) {
				return null;
			}
		} else {
			return null;
		}

	}

	@Override
	public int compareTo(Object obj)
	{
		// Orders by code, so msofbtDgg (0xF006) against msofbtSp (0xF00A) gives -1; instanceof is
		// false for null, so null and other types take the else branch.
		if (obj instanceof MSOFBT) {
			if (this.getEnumValue() == ((MSOFBT) obj).getEnumValue()) {
				return 0;
			} else if (this.getEnumValue() < ((MSOFBT) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// For any other argument, including null, the exception is thrown and caught here and
			// its stack trace printed, and the method then falls through to return 0, reporting
			// the two as equal.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return 0;
	}

}
