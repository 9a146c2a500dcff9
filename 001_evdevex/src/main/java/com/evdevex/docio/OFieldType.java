/*
 * Defines a closed set of named integer codes as shared constant objects and converts between the
 * three forms a code can take: the object, its int value and its name string. For every code that
 * has a constant, valueOf(int) and valueOf(String) return that constant, so their results can be
 * compared with ==. For an unlisted code, valueOf(int) builds a fresh object that only carries the
 * raw number. toString maps an object back to its name by code value, and valueOf(Object) routes
 * boxed numbers, and other objects that have a getEnumValue method, through valueOf(int). values()
 * and getValues() list the same 93 entries in the same order, and compareTo orders objects by
 * their numeric code.
 */
package com.evdevex.docio;

class OFieldType
    implements Comparable {

    //region Constants
    public static final OFieldType FieldNone = new OFieldType(0);
	/**
	 * Constants are not declared in code order, and some codes have no constant (for example 1, 2,
	 * 76, 86 and 94). Each code belongs to exactly one constant. To add a constant, it has to go
	 * into values() (with its array size raised), valueOf(int), toString, valueOf(String) and
	 * getValues(). In values() and getValues() it must take the same index in both.
	 */
	public static final OFieldType FieldAddin = new OFieldType(81);
    public static final OFieldType FieldAdvance = new OFieldType(84);
    public static final OFieldType FieldAsk = new OFieldType(38);
    public static final OFieldType FieldAuthor = new OFieldType(17);
    public static final OFieldType FieldAutoNum = new OFieldType(54);
    public static final OFieldType FieldAutoNumLegal = new OFieldType(53);
    public static final OFieldType FieldAutoNumOutline = new OFieldType(52);
    public static final OFieldType FieldAutoText = new OFieldType(79);
    public static final OFieldType FieldAutoTextList = new OFieldType(89);
    public static final OFieldType FieldBarCode = new OFieldType(63);
    public static final OFieldType FieldComments = new OFieldType(19);
    public static final OFieldType FieldCompare = new OFieldType(80);
    public static final OFieldType FieldCreateDate = new OFieldType(21);
    public static final OFieldType FieldData = new OFieldType(40);
    public static final OFieldType FieldDatabase = new OFieldType(78);
    public static final OFieldType FieldDate = new OFieldType(31);
    public static final OFieldType FieldDDE = new OFieldType(45);
    public static final OFieldType FieldDDEAuto = new OFieldType(46);
    public static final OFieldType FieldDocProperty = new OFieldType(85);
    public static final OFieldType FieldDocVariable = new OFieldType(64);
    public static final OFieldType FieldEditTime = new OFieldType(25);
    public static final OFieldType FieldEmbed = new OFieldType(58);
    /**
     * FieldEmpty is the only constant with a negative code, so compareTo sorts it before every
     * other constant, including FieldNone at 0.
     */
    public static final OFieldType FieldEmpty = new OFieldType(-1);
    public static final OFieldType FieldExpression = new OFieldType(34);
    public static final OFieldType FieldFileName = new OFieldType(29);
    public static final OFieldType FieldFileSize = new OFieldType(69);
    public static final OFieldType FieldFillIn = new OFieldType(39);
    public static final OFieldType FieldFootnoteRef = new OFieldType(5);
    public static final OFieldType FieldFormCheckBox = new OFieldType(71);
    public static final OFieldType FieldFormDropDown = new OFieldType(83);
    public static final OFieldType FieldFormTextInput = new OFieldType(70);
    public static final OFieldType FieldFormula = new OFieldType(49);
    public static final OFieldType FieldGlossary = new OFieldType(47);
    public static final OFieldType FieldGoToButton = new OFieldType(50);
    public static final OFieldType FieldHTMLActiveX = new OFieldType(91);
    public static final OFieldType FieldHyperlink = new OFieldType(88);
    public static final OFieldType FieldIf = new OFieldType(7);
    public static final OFieldType FieldImport = new OFieldType(55);
    public static final OFieldType FieldInclude = new OFieldType(36);
    public static final OFieldType FieldIncludePicture = new OFieldType(67);
    public static final OFieldType FieldIncludeText = new OFieldType(68);
    public static final OFieldType FieldIndex = new OFieldType(8);
    public static final OFieldType FieldIndexEntry = new OFieldType(4);
    public static final OFieldType FieldInfo = new OFieldType(14);
    public static final OFieldType FieldKeyWord = new OFieldType(18);
    public static final OFieldType FieldLastSavedBy = new OFieldType(20);
    public static final OFieldType FieldLink = new OFieldType(56);
    public static final OFieldType FieldListNum = new OFieldType(90);
    public static final OFieldType FieldMacroButton = new OFieldType(51);
    public static final OFieldType FieldMergeField = new OFieldType(59);
    public static final OFieldType FieldMergeRec = new OFieldType(44);
    public static final OFieldType FieldMergeSeq = new OFieldType(75);
    public static final OFieldType FieldNext = new OFieldType(41);
    public static final OFieldType FieldNextIf = new OFieldType(42);
    public static final OFieldType FieldNoteRef = new OFieldType(72);
    public static final OFieldType FieldNumChars = new OFieldType(28);
    public static final OFieldType FieldNumPages = new OFieldType(26);
    public static final OFieldType FieldNumWords = new OFieldType(27);
	public static final OFieldType FieldOCX = new OFieldType(87);
    public static final OFieldType FieldPage = new OFieldType(33);
    public static final OFieldType FieldPageRef = new OFieldType(37);
    public static final OFieldType FieldPrint = new OFieldType(48);
    public static final OFieldType FieldPrintDate = new OFieldType(23);
    public static final OFieldType FieldPrivate = new OFieldType(77);
    public static final OFieldType FieldQuote = new OFieldType(35);
    public static final OFieldType FieldRef = new OFieldType(3);
    public static final OFieldType FieldRefDoc = new OFieldType(11);
    public static final OFieldType FieldRevisionNum = new OFieldType(24);
    public static final OFieldType FieldSaveDate = new OFieldType(22);
    public static final OFieldType FieldSection = new OFieldType(65);
    public static final OFieldType FieldSectionPages = new OFieldType(66);
    public static final OFieldType FieldSequence = new OFieldType(12);
    public static final OFieldType FieldSet = new OFieldType(6);
    public static final OFieldType FieldSkipIf = new OFieldType(43);
    public static final OFieldType FieldStyleRef = new OFieldType(10);
    public static final OFieldType FieldSubject = new OFieldType(16);
    public static final OFieldType FieldSubscriber = new OFieldType(82);
    public static final OFieldType FieldSymbol = new OFieldType(57);
    public static final OFieldType FieldTemplate = new OFieldType(30);
    public static final OFieldType FieldTime = new OFieldType(32);
    public static final OFieldType FieldTitle = new OFieldType(15);
    public static final OFieldType FieldTOA = new OFieldType(73);
    public static final OFieldType FieldTOAEntry = new OFieldType(74);
    public static final OFieldType FieldTOC = new OFieldType(13);
    public static final OFieldType FieldTOCEntry = new OFieldType(9);
    public static final OFieldType FieldUserAddress = new OFieldType(62);
    public static final OFieldType FieldUserInitials = new OFieldType(61);
    public static final OFieldType FieldUserName = new OFieldType(60);
    public static final OFieldType FieldShape = new OFieldType(95);
    public static final OFieldType FieldBidiOutline = new OFieldType(92);
    public static final OFieldType FieldAddressBlock = new OFieldType(93);
    /**
     * FieldUnknown's 1000 is far above every other listed code, so compareTo sorts it last. It is
     * a named constant of its own and is separate from the unnamed objects that valueOf(int)
     * creates for codes it does not list.
     */
    public static final OFieldType FieldUnknown = new OFieldType(1000);
    //endregion

    //region Fields
    int enumValue;
    //endregion

    //region Constructors
    private OFieldType (int value) {
        // Both constructors are private, so objects come only from this class: the static
        // constants and the fallback at the end of valueOf(int). enumValue is the only state.
        // toString and compareTo read it rather than object identity, and valueOf(Object) uses the
        // getEnumValue accessor.
        enumValue = value;
    }

    /**
     * Leaves enumValue at Java's default of 0, which is also FieldNone's code. toString on such an
     * object would therefore print FieldNone, and compareTo would rank it equal to FieldNone.
     */
    private OFieldType () {
    }
    //endregion

    //region Properties
    public int getEnumValue () {
        // Returns the raw code. valueOf(int) on this value gives back the matching constant for
        // any listed code, so the two round-trip: FieldPage gives 33, and valueOf(33) gives
        // FieldPage again.
        return enumValue;
    }
    //endregion

	//region public Methods

	public static OFieldType [] values () {
        // Builds a new 93-element array on every call, so a caller may reorder or overwrite it
        // without affecting the constants or later calls. Positions match getValues() one for one;
        // for example, index 23 holds FieldEmpty here and -1 there. The size must grow with each
        // added constant, or the assignments below throw ArrayIndexOutOfBoundsException.
        OFieldType[] enumValues = new OFieldType[93];
        enumValues[0] = FieldNone;
        enumValues[1] = FieldAddin;
        enumValues[2] = FieldAdvance;
        enumValues[3] = FieldAsk;
        enumValues[4] = FieldAuthor;
        enumValues[5] = FieldAutoNum;
        enumValues[6] = FieldAutoNumLegal;
        enumValues[7] = FieldAutoNumOutline;
        enumValues[8] = FieldAutoText;
        enumValues[9] = FieldAutoTextList;
        enumValues[10] = FieldBarCode;
        enumValues[11] = FieldComments;
        enumValues[12] = FieldCompare;
        enumValues[13] = FieldCreateDate;
        enumValues[14] = FieldData;
        enumValues[15] = FieldDatabase;
        enumValues[16] = FieldDate;
        enumValues[17] = FieldDDE;
        enumValues[18] = FieldDDEAuto;
        enumValues[19] = FieldDocProperty;
        enumValues[20] = FieldDocVariable;
        enumValues[21] = FieldEditTime;
        enumValues[22] = FieldEmbed;
        enumValues[23] = FieldEmpty;
        enumValues[24] = FieldExpression;
        enumValues[25] = FieldFileName;
        enumValues[26] = FieldFileSize;
        enumValues[27] = FieldFillIn;
        enumValues[28] = FieldFootnoteRef;
        enumValues[29] = FieldFormCheckBox;
        enumValues[30] = FieldFormDropDown;
        enumValues[31] = FieldFormTextInput;
        enumValues[32] = FieldFormula;
        enumValues[33] = FieldGlossary;
        enumValues[34] = FieldGoToButton;
        enumValues[35] = FieldHTMLActiveX;
        enumValues[36] = FieldHyperlink;
        enumValues[37] = FieldIf;
        enumValues[38] = FieldImport;
        enumValues[39] = FieldInclude;
        enumValues[40] = FieldIncludePicture;
        enumValues[41] = FieldIncludeText;
        enumValues[42] = FieldIndex;
        enumValues[43] = FieldIndexEntry;
        enumValues[44] = FieldInfo;
        enumValues[45] = FieldKeyWord;
        enumValues[46] = FieldLastSavedBy;
        enumValues[47] = FieldLink;
        enumValues[48] = FieldListNum;
        enumValues[49] = FieldMacroButton;
        enumValues[50] = FieldMergeField;
        enumValues[51] = FieldMergeRec;
        enumValues[52] = FieldMergeSeq;
        enumValues[53] = FieldNext;
        enumValues[54] = FieldNextIf;
        enumValues[55] = FieldNoteRef;
        enumValues[56] = FieldNumChars;
        enumValues[57] = FieldNumPages;
        enumValues[58] = FieldNumWords;
        enumValues[59] = FieldOCX;
        enumValues[60] = FieldPage;
        enumValues[61] = FieldPageRef;
        enumValues[62] = FieldPrint;
        enumValues[63] = FieldPrintDate;
        enumValues[64] = FieldPrivate;
        enumValues[65] = FieldQuote;
        enumValues[66] = FieldRef;
        enumValues[67] = FieldRefDoc;
        enumValues[68] = FieldRevisionNum;
        enumValues[69] = FieldSaveDate;
        enumValues[70] = FieldSection;
        enumValues[71] = FieldSectionPages;
        enumValues[72] = FieldSequence;
        enumValues[73] = FieldSet;
        enumValues[74] = FieldSkipIf;
        enumValues[75] = FieldStyleRef;
        enumValues[76] = FieldSubject;
        enumValues[77] = FieldSubscriber;
        enumValues[78] = FieldSymbol;
        enumValues[79] = FieldTemplate;
        enumValues[80] = FieldTime;
        enumValues[81] = FieldTitle;
        enumValues[82] = FieldTOA;
        enumValues[83] = FieldTOAEntry;
        enumValues[84] = FieldTOC;
        enumValues[85] = FieldTOCEntry;
        enumValues[86] = FieldUserAddress;
        enumValues[87] = FieldUserInitials;
        enumValues[88] = FieldUserName;
        enumValues[89] = FieldShape;
        enumValues[90] = FieldBidiOutline;
        enumValues[91] = FieldAddressBlock;
        enumValues[92] = FieldUnknown;
        return enumValues;
    }

	/**
	 * Resolves a code by testing it against each listed value in turn, so one lookup may take up
	 * to 93 comparisons. For a listed code it returns the shared constant itself, never a new
	 * object.
	 */
	public static OFieldType valueOf (int value) {
        // The tests follow declaration order rather than numeric order. Because no code repeats,
        // at most one branch can return, and reordering the tests would not change any result.
        if (value == 0) {
            return FieldNone; }
        if (value == 81) {
            return FieldAddin; }
        if (value == 84) {
            return FieldAdvance; }
        if (value == 38) {
            return FieldAsk; }
        if (value == 17) {
            return FieldAuthor; }
        if (value == 54) {
            return FieldAutoNum; }
        if (value == 53) {
            return FieldAutoNumLegal; }
        if (value == 52) {
            return FieldAutoNumOutline; }
        if (value == 79) {
            return FieldAutoText; }
        if (value == 89) {
            return FieldAutoTextList; }
        if (value == 63) {
            return FieldBarCode; }
        if (value == 19) {
            return FieldComments; }
        if (value == 80) {
            return FieldCompare; }
        if (value == 21) {
            return FieldCreateDate; }
        if (value == 40) {
            return FieldData; }
        if (value == 78) {
            return FieldDatabase; }
        if (value == 31) {
            return FieldDate; }
        if (value == 45) {
            return FieldDDE; }
        if (value == 46) {
            return FieldDDEAuto; }
        if (value == 85) {
            return FieldDocProperty; }
        if (value == 64) {
            return FieldDocVariable; }
        if (value == 25) {
            return FieldEditTime; }
        if (value == 58) {
            return FieldEmbed; }
        // This is the only negative code tested. Other negatives, such as -2, fall through to the
        // fresh-object path at the end.
        if (value == -1) {
            return FieldEmpty; }
        if (value == 34) {
            return FieldExpression; }
        if (value == 29) {
            return FieldFileName; }
        if (value == 69) {
            return FieldFileSize; }
        if (value == 39) {
            return FieldFillIn; }
        if (value == 5) {
            return FieldFootnoteRef; }
        if (value == 71) {
            return FieldFormCheckBox; }
        if (value == 83) {
            return FieldFormDropDown; }
        if (value == 70) {
            return FieldFormTextInput; }
        if (value == 49) {
            return FieldFormula; }
        if (value == 47) {
            return FieldGlossary; }
        if (value == 50) {
            return FieldGoToButton; }
        if (value == 91) {
            return FieldHTMLActiveX; }
        if (value == 88) {
            return FieldHyperlink; }
        if (value == 7) {
            return FieldIf; }
        if (value == 55) {
            return FieldImport; }
        if (value == 36) {
            return FieldInclude; }
        if (value == 67) {
            return FieldIncludePicture; }
        if (value == 68) {
            return FieldIncludeText; }
        if (value == 8) {
            return FieldIndex; }
        if (value == 4) {
            return FieldIndexEntry; }
        if (value == 14) {
            return FieldInfo; }
        if (value == 18) {
            return FieldKeyWord; }
        if (value == 20) {
            return FieldLastSavedBy; }
        if (value == 56) {
            return FieldLink; }
        if (value == 90) {
            return FieldListNum; }
        if (value == 51) {
            return FieldMacroButton; }
        if (value == 59) {
            return FieldMergeField; }
        if (value == 44) {
            return FieldMergeRec; }
        if (value == 75) {
            return FieldMergeSeq; }
        if (value == 41) {
            return FieldNext; }
        if (value == 42) {
            return FieldNextIf; }
        if (value == 72) {
            return FieldNoteRef; }
        if (value == 28) {
            return FieldNumChars; }
        if (value == 26) {
            return FieldNumPages; }
        if (value == 27) {
            return FieldNumWords; }
        if (value == 87) {
            return FieldOCX; }
        if (value == 33) {
            return FieldPage; }
        if (value == 37) {
            return FieldPageRef; }
        if (value == 48) {
            return FieldPrint; }
        if (value == 23) {
            return FieldPrintDate; }
        if (value == 77) {
            return FieldPrivate; }
        if (value == 35) {
            return FieldQuote; }
        if (value == 3) {
            return FieldRef; }
        if (value == 11) {
            return FieldRefDoc; }
        if (value == 24) {
            return FieldRevisionNum; }
        if (value == 22) {
            return FieldSaveDate; }
        if (value == 65) {
            return FieldSection; }
        if (value == 66) {
            return FieldSectionPages; }
        if (value == 12) {
            return FieldSequence; }
        if (value == 6) {
            return FieldSet; }
        if (value == 43) {
            return FieldSkipIf; }
        if (value == 10) {
            return FieldStyleRef; }
        if (value == 16) {
            return FieldSubject; }
        if (value == 82) {
            return FieldSubscriber; }
        if (value == 57) {
            return FieldSymbol; }
        if (value == 30) {
            return FieldTemplate; }
        if (value == 32) {
            return FieldTime; }
        if (value == 15) {
            return FieldTitle; }
        if (value == 73) {
            return FieldTOA; }
        if (value == 74) {
            return FieldTOAEntry; }
        if (value == 13) {
            return FieldTOC; }
        if (value == 9) {
            return FieldTOCEntry; }
        if (value == 62) {
            return FieldUserAddress; }
        if (value == 61) {
            return FieldUserInitials; }
        if (value == 60) {
            return FieldUserName; }
        if (value == 95) {
            return FieldShape; }
        if (value == 92) {
            return FieldBidiOutline; }
        if (value == 93) {
            return FieldAddressBlock; }
        // 1000 is the only listed code above 95. Any other large code, such as 500, also falls
        // through and is not mapped to FieldUnknown.
        if (value == 1000) {
            return FieldUnknown; }
        // Unlisted codes get a new instance carrying the raw value
        OFieldType invalidType = new OFieldType(value);
        // Each call allocates again, so two calls with 76 return different objects. Comparing them
        // with == gives false, while compareTo between them returns 0 and toString gives "76" for
        // both.
        return invalidType;
    }

    /**
     * Maps the code back to a constant's name by comparing numeric values, not identity, so any
     * object whose code is listed prints that constant's name. The names are exactly the strings
     * valueOf(String) accepts, so for every constant, valueOf(String) applied to toString's result
     * returns that same constant.
     */
    public @Override
    String toString () {
        // Codes are distinct, so at most one of these tests can match, and the order in which they
        // run does not change the result.
        if (this.getEnumValue() == FieldNone.getEnumValue()) {
            return "FieldNone"; }
        if (this.getEnumValue() == FieldAddin.getEnumValue()) {
            return "FieldAddin"; }
        if (this.getEnumValue() == FieldAdvance.getEnumValue()) {
            return "FieldAdvance"; }
        if (this.getEnumValue() == FieldAsk.getEnumValue()) {
            return "FieldAsk"; }
        if (this.getEnumValue() == FieldAuthor.getEnumValue()) {
            return "FieldAuthor"; }
        if (this.getEnumValue() == FieldAutoNum.getEnumValue()) {
            return "FieldAutoNum"; }
        if (this.getEnumValue() == FieldAutoNumLegal.getEnumValue()) {
            return "FieldAutoNumLegal"; }
        if (this.getEnumValue() == FieldAutoNumOutline.getEnumValue()) {
            return "FieldAutoNumOutline"; }
        if (this.getEnumValue() == FieldAutoText.getEnumValue()) {
            return "FieldAutoText"; }
        if (this.getEnumValue() == FieldAutoTextList.getEnumValue()) {
            return "FieldAutoTextList"; }
        if (this.getEnumValue() == FieldBarCode.getEnumValue()) {
            return "FieldBarCode"; }
        if (this.getEnumValue() == FieldComments.getEnumValue()) {
            return "FieldComments"; }
        if (this.getEnumValue() == FieldCompare.getEnumValue()) {
            return "FieldCompare"; }
        if (this.getEnumValue() == FieldCreateDate.getEnumValue()) {
            return "FieldCreateDate"; }
        if (this.getEnumValue() == FieldData.getEnumValue()) {
            return "FieldData"; }
        if (this.getEnumValue() == FieldDatabase.getEnumValue()) {
            return "FieldDatabase"; }
        if (this.getEnumValue() == FieldDate.getEnumValue()) {
            return "FieldDate"; }
        if (this.getEnumValue() == FieldDDE.getEnumValue()) {
            return "FieldDDE"; }
        if (this.getEnumValue() == FieldDDEAuto.getEnumValue()) {
            return "FieldDDEAuto"; }
        if (this.getEnumValue() == FieldDocProperty.getEnumValue()) {
            return "FieldDocProperty"; }
        if (this.getEnumValue() == FieldDocVariable.getEnumValue()) {
            return "FieldDocVariable"; }
        if (this.getEnumValue() == FieldEditTime.getEnumValue()) {
            return "FieldEditTime"; }
        if (this.getEnumValue() == FieldEmbed.getEnumValue()) {
            return "FieldEmbed"; }
        // FieldEmpty's -1 is matched like any other listed code, so it prints its name. Other
        // negative codes reach the numeric fallback at the end instead.
        if (this.getEnumValue() == FieldEmpty.getEnumValue()) {
            return "FieldEmpty"; }
        if (this.getEnumValue() == FieldExpression.getEnumValue()) {
            return "FieldExpression"; }
        if (this.getEnumValue() == FieldFileName.getEnumValue()) {
            return "FieldFileName"; }
        if (this.getEnumValue() == FieldFileSize.getEnumValue()) {
            return "FieldFileSize"; }
        if (this.getEnumValue() == FieldFillIn.getEnumValue()) {
            return "FieldFillIn"; }
        if (this.getEnumValue() == FieldFootnoteRef.getEnumValue()) {
            return "FieldFootnoteRef"; }
        if (this.getEnumValue() == FieldFormCheckBox.getEnumValue()) {
            return "FieldFormCheckBox"; }
        if (this.getEnumValue() == FieldFormDropDown.getEnumValue()) {
            return "FieldFormDropDown"; }
        if (this.getEnumValue() == FieldFormTextInput.getEnumValue()) {
            return "FieldFormTextInput"; }
        if (this.getEnumValue() == FieldFormula.getEnumValue()) {
            return "FieldFormula"; }
        if (this.getEnumValue() == FieldGlossary.getEnumValue()) {
            return "FieldGlossary"; }
        if (this.getEnumValue() == FieldGoToButton.getEnumValue()) {
            return "FieldGoToButton"; }
        if (this.getEnumValue() == FieldHTMLActiveX.getEnumValue()) {
            return "FieldHTMLActiveX"; }
        if (this.getEnumValue() == FieldHyperlink.getEnumValue()) {
            return "FieldHyperlink"; }
        if (this.getEnumValue() == FieldIf.getEnumValue()) {
            return "FieldIf"; }
        if (this.getEnumValue() == FieldImport.getEnumValue()) {
            return "FieldImport"; }
        if (this.getEnumValue() == FieldInclude.getEnumValue()) {
            return "FieldInclude"; }
        if (this.getEnumValue() == FieldIncludePicture.getEnumValue()) {
            return "FieldIncludePicture"; }
        if (this.getEnumValue() == FieldIncludeText.getEnumValue()) {
            return "FieldIncludeText"; }
        if (this.getEnumValue() == FieldIndex.getEnumValue()) {
            return "FieldIndex"; }
        if (this.getEnumValue() == FieldIndexEntry.getEnumValue()) {
            return "FieldIndexEntry"; }
        if (this.getEnumValue() == FieldInfo.getEnumValue()) {
            return "FieldInfo"; }
        if (this.getEnumValue() == FieldKeyWord.getEnumValue()) {
            return "FieldKeyWord"; }
        if (this.getEnumValue() == FieldLastSavedBy.getEnumValue()) {
            return "FieldLastSavedBy"; }
        if (this.getEnumValue() == FieldLink.getEnumValue()) {
            return "FieldLink"; }
        if (this.getEnumValue() == FieldListNum.getEnumValue()) {
            return "FieldListNum"; }
        if (this.getEnumValue() == FieldMacroButton.getEnumValue()) {
            return "FieldMacroButton"; }
        if (this.getEnumValue() == FieldMergeField.getEnumValue()) {
            return "FieldMergeField"; }
        if (this.getEnumValue() == FieldMergeRec.getEnumValue()) {
            return "FieldMergeRec"; }
        if (this.getEnumValue() == FieldMergeSeq.getEnumValue()) {
            return "FieldMergeSeq"; }
        if (this.getEnumValue() == FieldNext.getEnumValue()) {
            return "FieldNext"; }
        if (this.getEnumValue() == FieldNextIf.getEnumValue()) {
            return "FieldNextIf"; }
        if (this.getEnumValue() == FieldNoteRef.getEnumValue()) {
            return "FieldNoteRef"; }
        if (this.getEnumValue() == FieldNumChars.getEnumValue()) {
            return "FieldNumChars"; }
        if (this.getEnumValue() == FieldNumPages.getEnumValue()) {
            return "FieldNumPages"; }
        if (this.getEnumValue() == FieldNumWords.getEnumValue()) {
            return "FieldNumWords"; }
        if (this.getEnumValue() == FieldOCX.getEnumValue()) {
            return "FieldOCX"; }
        if (this.getEnumValue() == FieldPage.getEnumValue()) {
            return "FieldPage"; }
        if (this.getEnumValue() == FieldPageRef.getEnumValue()) {
            return "FieldPageRef"; }
        if (this.getEnumValue() == FieldPrint.getEnumValue()) {
            return "FieldPrint"; }
        if (this.getEnumValue() == FieldPrintDate.getEnumValue()) {
            return "FieldPrintDate"; }
        if (this.getEnumValue() == FieldPrivate.getEnumValue()) {
            return "FieldPrivate"; }
        if (this.getEnumValue() == FieldQuote.getEnumValue()) {
            return "FieldQuote"; }
        if (this.getEnumValue() == FieldRef.getEnumValue()) {
            return "FieldRef"; }
        if (this.getEnumValue() == FieldRefDoc.getEnumValue()) {
            return "FieldRefDoc"; }
        if (this.getEnumValue() == FieldRevisionNum.getEnumValue()) {
            return "FieldRevisionNum"; }
        if (this.getEnumValue() == FieldSaveDate.getEnumValue()) {
            return "FieldSaveDate"; }
        if (this.getEnumValue() == FieldSection.getEnumValue()) {
            return "FieldSection"; }
        if (this.getEnumValue() == FieldSectionPages.getEnumValue()) {
            return "FieldSectionPages"; }
        if (this.getEnumValue() == FieldSequence.getEnumValue()) {
            return "FieldSequence"; }
        if (this.getEnumValue() == FieldSet.getEnumValue()) {
            return "FieldSet"; }
        if (this.getEnumValue() == FieldSkipIf.getEnumValue()) {
            return "FieldSkipIf"; }
        if (this.getEnumValue() == FieldStyleRef.getEnumValue()) {
            return "FieldStyleRef"; }
        if (this.getEnumValue() == FieldSubject.getEnumValue()) {
            return "FieldSubject"; }
        if (this.getEnumValue() == FieldSubscriber.getEnumValue()) {
            return "FieldSubscriber"; }
        if (this.getEnumValue() == FieldSymbol.getEnumValue()) {
            return "FieldSymbol"; }
        if (this.getEnumValue() == FieldTemplate.getEnumValue()) {
            return "FieldTemplate"; }
        if (this.getEnumValue() == FieldTime.getEnumValue()) {
            return "FieldTime"; }
        if (this.getEnumValue() == FieldTitle.getEnumValue()) {
            return "FieldTitle"; }
        if (this.getEnumValue() == FieldTOA.getEnumValue()) {
            return "FieldTOA"; }
        if (this.getEnumValue() == FieldTOAEntry.getEnumValue()) {
            return "FieldTOAEntry"; }
        if (this.getEnumValue() == FieldTOC.getEnumValue()) {
            return "FieldTOC"; }
        if (this.getEnumValue() == FieldTOCEntry.getEnumValue()) {
            return "FieldTOCEntry"; }
        if (this.getEnumValue() == FieldUserAddress.getEnumValue()) {
            return "FieldUserAddress"; }
        if (this.getEnumValue() == FieldUserInitials.getEnumValue()) {
            return "FieldUserInitials"; }
        if (this.getEnumValue() == FieldUserName.getEnumValue()) {
            return "FieldUserName"; }
        if (this.getEnumValue() == FieldShape.getEnumValue()) {
            return "FieldShape"; }
        if (this.getEnumValue() == FieldBidiOutline.getEnumValue()) {
            return "FieldBidiOutline"; }
        if (this.getEnumValue() == FieldAddressBlock.getEnumValue()) {
            return "FieldAddressBlock"; }
        // FieldUnknown is matched here like any other listed code, so an object carrying 1000
        // prints "FieldUnknown" rather than "1000".
        if (this.getEnumValue() == FieldUnknown.getEnumValue()) {
            return "FieldUnknown"; }
        // Reached only for codes without a constant, which come from valueOf(int)'s fallback,
        // either directly or through valueOf(Object). For example, code 76 yields "76" and -2
        // yields "-2". These strings are not names, so passing one to valueOf(String) throws
        // IllegalArgumentException instead of round-tripping.
        return String.valueOf(getEnumValue());
    }

    /**
     * Returns only the raw codes, one per constant, in the same order as values(). So
     * getValues()[i] equals values()[i].getEnumValue() for every i from 0 to 92.
     */
    public static int []  getValues () {
        // A new array is built on each call, so callers can change it freely. A new constant's
        // code must be inserted at the same index the constant takes in values(), or the two lists
        // stop lining up.
        return new int [] {0,81,84,38,17,54,53,52,79,89,63,19,80,21,40,78,31,45,46,85,64,
			25,58,-1,34,29,69,39,5,71,83,70,49,47,50,91,88,7,55,36,67,68,8,4,14,18,20,
			56,90,51,59,44,75,41,42,72,28,26,27,87,33,37,48,23,77,35,3,11,24,22,65,66,12,
			6,43,10,16,82,57,30,32,15,73,74,13,9,62,61,60,95,92,93,1000};
    }

    /**
     * Name lookup is exact and case-sensitive: "fieldpage" and " FieldPage" do not match. Unlike
     * valueOf(int), an input that matches nothing never produces a new object; it ends in an
     * exception.
     */
    public static OFieldType valueOf (String value) {
        // equals is called on the argument rather than on the literal, so a null argument throws
        // NullPointerException here instead of reaching the IllegalArgumentException at the end.
        if (value.equals("FieldNone")) {
            return FieldNone; }
        if (value.equals("FieldAddin")) {
            return FieldAddin; }
        if (value.equals("FieldAdvance")) {
            return FieldAdvance; }
        if (value.equals("FieldAsk")) {
            return FieldAsk; }
        if (value.equals("FieldAuthor")) {
            return FieldAuthor; }
        if (value.equals("FieldAutoNum")) {
            return FieldAutoNum; }
        if (value.equals("FieldAutoNumLegal")) {
            return FieldAutoNumLegal; }
        if (value.equals("FieldAutoNumOutline")) {
            return FieldAutoNumOutline; }
        if (value.equals("FieldAutoText")) {
            return FieldAutoText; }
        if (value.equals("FieldAutoTextList")) {
            return FieldAutoTextList; }
        if (value.equals("FieldBarCode")) {
            return FieldBarCode; }
        if (value.equals("FieldComments")) {
            return FieldComments; }
        if (value.equals("FieldCompare")) {
            return FieldCompare; }
        if (value.equals("FieldCreateDate")) {
            return FieldCreateDate; }
        if (value.equals("FieldData")) {
            return FieldData; }
        if (value.equals("FieldDatabase")) {
            return FieldDatabase; }
        if (value.equals("FieldDate")) {
            return FieldDate; }
        if (value.equals("FieldDDE")) {
            return FieldDDE; }
        if (value.equals("FieldDDEAuto")) {
            return FieldDDEAuto; }
        if (value.equals("FieldDocProperty")) {
            return FieldDocProperty; }
        if (value.equals("FieldDocVariable")) {
            return FieldDocVariable; }
        if (value.equals("FieldEditTime")) {
            return FieldEditTime; }
        if (value.equals("FieldEmbed")) {
            return FieldEmbed; }
        if (value.equals("FieldEmpty")) {
            return FieldEmpty; }
        if (value.equals("FieldExpression")) {
            return FieldExpression; }
        if (value.equals("FieldFileName")) {
            return FieldFileName; }
        if (value.equals("FieldFileSize")) {
            return FieldFileSize; }
        if (value.equals("FieldFillIn")) {
            return FieldFillIn; }
        if (value.equals("FieldFootnoteRef")) {
            return FieldFootnoteRef; }
        if (value.equals("FieldFormCheckBox")) {
            return FieldFormCheckBox; }
        if (value.equals("FieldFormDropDown")) {
            return FieldFormDropDown; }
        if (value.equals("FieldFormTextInput")) {
            return FieldFormTextInput; }
        if (value.equals("FieldFormula")) {
            return FieldFormula; }
        if (value.equals("FieldGlossary")) {
            return FieldGlossary; }
        if (value.equals("FieldGoToButton")) {
            return FieldGoToButton; }
        if (value.equals("FieldHTMLActiveX")) {
            return FieldHTMLActiveX; }
        if (value.equals("FieldHyperlink")) {
            return FieldHyperlink; }
        if (value.equals("FieldIf")) {
            return FieldIf; }
        if (value.equals("FieldImport")) {
            return FieldImport; }
        if (value.equals("FieldInclude")) {
            return FieldInclude; }
        if (value.equals("FieldIncludePicture")) {
            return FieldIncludePicture; }
        if (value.equals("FieldIncludeText")) {
            return FieldIncludeText; }
        if (value.equals("FieldIndex")) {
            return FieldIndex; }
        if (value.equals("FieldIndexEntry")) {
            return FieldIndexEntry; }
        if (value.equals("FieldInfo")) {
            return FieldInfo; }
        if (value.equals("FieldKeyWord")) {
            return FieldKeyWord; }
        if (value.equals("FieldLastSavedBy")) {
            return FieldLastSavedBy; }
        if (value.equals("FieldLink")) {
            return FieldLink; }
        if (value.equals("FieldListNum")) {
            return FieldListNum; }
        if (value.equals("FieldMacroButton")) {
            return FieldMacroButton; }
        if (value.equals("FieldMergeField")) {
            return FieldMergeField; }
        if (value.equals("FieldMergeRec")) {
            return FieldMergeRec; }
        if (value.equals("FieldMergeSeq")) {
            return FieldMergeSeq; }
        if (value.equals("FieldNext")) {
            return FieldNext; }
        if (value.equals("FieldNextIf")) {
            return FieldNextIf; }
        if (value.equals("FieldNoteRef")) {
            return FieldNoteRef; }
        if (value.equals("FieldNumChars")) {
            return FieldNumChars; }
        if (value.equals("FieldNumPages")) {
            return FieldNumPages; }
        if (value.equals("FieldNumWords")) {
            return FieldNumWords; }
        if (value.equals("FieldOCX")) {
            return FieldOCX; }
        if (value.equals("FieldPage")) {
            return FieldPage; }
        if (value.equals("FieldPageRef")) {
            return FieldPageRef; }
        if (value.equals("FieldPrint")) {
            return FieldPrint; }
        if (value.equals("FieldPrintDate")) {
            return FieldPrintDate; }
        if (value.equals("FieldPrivate")) {
            return FieldPrivate; }
        if (value.equals("FieldQuote")) {
            return FieldQuote; }
        if (value.equals("FieldRef")) {
            return FieldRef; }
        if (value.equals("FieldRefDoc")) {
            return FieldRefDoc; }
        if (value.equals("FieldRevisionNum")) {
            return FieldRevisionNum; }
        if (value.equals("FieldSaveDate")) {
            return FieldSaveDate; }
        if (value.equals("FieldSection")) {
            return FieldSection; }
        if (value.equals("FieldSectionPages")) {
            return FieldSectionPages; }
        if (value.equals("FieldSequence")) {
            return FieldSequence; }
        if (value.equals("FieldSet")) {
            return FieldSet; }
        if (value.equals("FieldSkipIf")) {
            return FieldSkipIf; }
        if (value.equals("FieldStyleRef")) {
            return FieldStyleRef; }
        if (value.equals("FieldSubject")) {
            return FieldSubject; }
        if (value.equals("FieldSubscriber")) {
            return FieldSubscriber; }
        if (value.equals("FieldSymbol")) {
            return FieldSymbol; }
        if (value.equals("FieldTemplate")) {
            return FieldTemplate; }
        if (value.equals("FieldTime")) {
            return FieldTime; }
        if (value.equals("FieldTitle")) {
            return FieldTitle; }
        if (value.equals("FieldTOA")) {
            return FieldTOA; }
        if (value.equals("FieldTOAEntry")) {
            return FieldTOAEntry; }
        if (value.equals("FieldTOC")) {
            return FieldTOC; }
        if (value.equals("FieldTOCEntry")) {
            return FieldTOCEntry; }
        if (value.equals("FieldUserAddress")) {
            return FieldUserAddress; }
        if (value.equals("FieldUserInitials")) {
            return FieldUserInitials; }
        if (value.equals("FieldUserName")) {
            return FieldUserName; }
        if (value.equals("FieldShape")) {
            return FieldShape; }
        if (value.equals("FieldBidiOutline")) {
            return FieldBidiOutline; }
        if (value.equals("FieldAddressBlock")) {
            return FieldAddressBlock; }
        if (value.equals("FieldUnknown")) {
            return FieldUnknown; }
        // Any string not equal to one of the 93 names ends here, including the decimal strings
        // toString produces for unlisted codes.
        throw new IllegalArgumentException("Unknown OFieldType name.");
    }

    /**
     * Accepts an OFieldType, a boxed Integer, Short, Long or Byte, or any object with a
     * getEnumValue method. When none of these applies, it returns null rather than throwing.
     * Classes are matched with getClass() equality, so only those exact boxed classes are
     * recognised. Other Number types, such as Double, go to the reflective path and end in null
     * because they lack that method.
     */
    public static OFieldType valueOf (Object value) {
        // A null argument skips every branch and returns null.
        if (value != null) {
            // An OFieldType is returned unchanged, even one built by valueOf(int)'s fallback, so
            // no new object is made here.
            if (value.getClass() == OFieldType.class) {
                return (OFieldType) value; } else {
                // An Integer unboxes directly: 33 gives FieldPage, and an unlisted value gives a
                // fresh object, as valueOf(int) does.
                if (value.getClass() == Integer.class) {
                    return valueOf((int) value); }

                // A Short keeps its sign when widened to int, so (short) -1 becomes -1 and yields
                // FieldEmpty.
                if (value.getClass() == Short.class) {
                    return valueOf((int) (short) value); }

                // Casting a long to int keeps only its low 32 bits. For example, 4294967329L (2^32
                // + 33) becomes 33 and yields FieldPage.
                if (value.getClass() == Long.class) {
                    return valueOf((int) (long) value); }

                // A Byte is read as unsigned, so (byte) -1 becomes 255 and yields a fresh object
                // with code 255, not FieldEmpty. Bytes from 0 to 127 map as their plain value.
                if (value.getClass() == Byte.class) {
                    return valueOf(Byte.toUnsignedInt((byte) value)); }

                {
                    // Objects of any other class are probed for a getEnumValue method declared on
                    // their own class; getDeclaredMethod does not find inherited methods. The
                    // invoke result is then cast to int, which works only if the method returns an
                    // Integer or an int.
                    try {
                        // Any failure here is caught and discarded, and control falls to the null
                        // return below. That covers a missing method, one that is not accessible,
                        // one that throws, or a return value that is not an Integer.
                        return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
                    } catch (Exception ex) { }
                }

            }
        }
        // Null is the result for every input the branches above cannot convert, so callers of this
        // overload must check for it.
        return null;
    }

	/**
	 * Compares this object with the specified object for order.  Returns a
	 * negative integer, zero, or a positive integer as this object is less
	 * than, equal to, or greater than the specified object. A null or
	 * foreign object prints a stack trace and compares as zero.
	 * @param	object	the Object to be compared.
	 * @return	a negative integer, zero, or a positive integer as this object
	 *		is less than, equal to, or greater than the specified object.
	 */
	public int compareTo (Object object)
	{
		// Orders by numeric code, not by declaration or name order. FieldEmpty (-1) is lowest,
		// then FieldNone (0), and FieldUnknown (1000) is highest. FieldRef (3) sorts before
		// FieldAddin (81) even though it is declared later.
		if (object instanceof OFieldType) {
			// Equal codes compare as 0 even for distinct objects, such as two fallback objects
			// returned by valueOf(76).
			if (this.getEnumValue () == ((OFieldType)object).getEnumValue ()) {
				return 0;
			} else if (this.getEnumValue () < ((OFieldType)object).getEnumValue ()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// For any argument that is not an OFieldType, an exception is built and thrown only so
			// the catch right below can print its stack trace. Nothing propagates to the caller.
			java.lang.Exception ex;
			try {
				ex = new java.lang.Exception (" Object should not be null and it must be the same type as the enum ");
				throw ex;
			} catch (java.lang.Exception e) {
				// printStackTrace writes the message and trace to standard error, which is this
				// branch's only side effect.
				e.printStackTrace ();
			}
			// Returning 0 means this method never throws to its caller for a mismatched argument,
			// and it reports such an argument as equal to this object.
			return 0;
		}
	}
	//endregion

}
