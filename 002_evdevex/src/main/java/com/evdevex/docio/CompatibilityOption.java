/*
 * Models a closed set of named compatibility options as an enumeration built from a class. Each
 * option is a shared static instance that carries one int code, and the class converts between
 * those instances, their codes and their identifier names. Lookups by int, by boxed number, or by
 * any object that exposes getEnumValue all lead into valueOf(int), which returns the shared
 * constant for a known code and a new unnamed instance for any other code. toString and
 * valueOf(String) map between instances and identifier text, while values() and getValues() list
 * the 68 members and their codes in the same ascending order. Ordering and toString compare int
 * codes rather than object identity, so an unnamed instance still sorts and prints by its code.
 */
package com.evdevex.docio;

/**
 * Compatibility option availability.
 */
class CompatibilityOption implements Comparable<Object>
{
	//region Fields

    public static final com.evdevex.docio.CompatibilityOption NoTabForInd = new com.evdevex.docio.CompatibilityOption(1);

    /**
     * Each constant is created once, during class initialization and in declaration order. It is
     * the exact object that values(), valueOf(int) and valueOf(String) return for its code or
     * name, so callers may compare known options with ==. Codes rise by one per declaration,
     * starting from 1 for NoTabForInd, except for the single gap noted at WPSpace.
     */
    public static final com.evdevex.docio.CompatibilityOption NoSpaceRaiseLower = new com.evdevex.docio.CompatibilityOption(2);

    public static final com.evdevex.docio.CompatibilityOption MapPrintTextColor = new com.evdevex.docio.CompatibilityOption(3);

    public static final com.evdevex.docio.CompatibilityOption WrapTrailSpaces = new com.evdevex.docio.CompatibilityOption(4);

    public static final com.evdevex.docio.CompatibilityOption NoColumnBalance = new com.evdevex.docio.CompatibilityOption(5);

    public static final com.evdevex.docio.CompatibilityOption ConvMailMergeEsc = new com.evdevex.docio.CompatibilityOption(6);

    public static final com.evdevex.docio.CompatibilityOption SuppressSpBfAfterPgBrk = new com.evdevex.docio.CompatibilityOption(7);

    public static final com.evdevex.docio.CompatibilityOption SuppressTopSpacing = new com.evdevex.docio.CompatibilityOption(8);

    public static final com.evdevex.docio.CompatibilityOption OrigWordTableRules = new com.evdevex.docio.CompatibilityOption(9);

    public static final com.evdevex.docio.CompatibilityOption TruncDxaExpand = new com.evdevex.docio.CompatibilityOption(10);

    public static final com.evdevex.docio.CompatibilityOption ShowBreaksInFrames = new com.evdevex.docio.CompatibilityOption(11);

    public static final com.evdevex.docio.CompatibilityOption SwapBordersFacingPgs = new com.evdevex.docio.CompatibilityOption(12);

    public static final com.evdevex.docio.CompatibilityOption LeaveBackslashAlone = new com.evdevex.docio.CompatibilityOption(13);

    public static final com.evdevex.docio.CompatibilityOption ExpShRtn = new com.evdevex.docio.CompatibilityOption(14);

    public static final com.evdevex.docio.CompatibilityOption DntULTrlSpc = new com.evdevex.docio.CompatibilityOption(15);

    public static final com.evdevex.docio.CompatibilityOption DntBlnSbDbWid = new com.evdevex.docio.CompatibilityOption(16);

    public static final com.evdevex.docio.CompatibilityOption SuppressTopSpacingMac5 = new com.evdevex.docio.CompatibilityOption(17);

    public static final com.evdevex.docio.CompatibilityOption F2ptExtLeadingOnly = new com.evdevex.docio.CompatibilityOption(18);

    public static final com.evdevex.docio.CompatibilityOption PrintBodyBeforeHdr = new com.evdevex.docio.CompatibilityOption(19);

    public static final com.evdevex.docio.CompatibilityOption NoExtLeading = new com.evdevex.docio.CompatibilityOption(20);

    public static final com.evdevex.docio.CompatibilityOption DontMakeSpaceForUL = new com.evdevex.docio.CompatibilityOption(21);

    public static final com.evdevex.docio.CompatibilityOption MWSmallCaps = new com.evdevex.docio.CompatibilityOption(22);

    public static final com.evdevex.docio.CompatibilityOption ExtraAfter = new com.evdevex.docio.CompatibilityOption(23);

    public static final com.evdevex.docio.CompatibilityOption TruncFontHeight = new com.evdevex.docio.CompatibilityOption(24);

    public static final com.evdevex.docio.CompatibilityOption SubOnSize = new com.evdevex.docio.CompatibilityOption(25);

    public static final com.evdevex.docio.CompatibilityOption PrintMet = new com.evdevex.docio.CompatibilityOption(26);

    public static final com.evdevex.docio.CompatibilityOption WW6BorderRules = new com.evdevex.docio.CompatibilityOption(27);

    /**
     * ExactOnTop ends the unbroken run of codes 1 to 28. For every member up to and including it,
     * the code equals its index in values() plus one.
     */
    public static final com.evdevex.docio.CompatibilityOption ExactOnTop = new com.evdevex.docio.CompatibilityOption(28);

    /**
     * No member uses code 29, because WPSpace takes 30 directly after ExactOnTop's 28. As a
     * result, valueOf(29) falls through to its last branch and builds an unnamed instance,
     * toString on that instance yields "29", and neither values() nor getValues() has an entry for
     * 29.
     */
    public static final com.evdevex.docio.CompatibilityOption WPSpace = new com.evdevex.docio.CompatibilityOption(30);

    public static final com.evdevex.docio.CompatibilityOption WPJust = new com.evdevex.docio.CompatibilityOption(31);

    public static final com.evdevex.docio.CompatibilityOption LineWrapLikeWord6 = new com.evdevex.docio.CompatibilityOption(32);

    public static final com.evdevex.docio.CompatibilityOption SpLayoutLikeWW8 = new com.evdevex.docio.CompatibilityOption(33);

    public static final com.evdevex.docio.CompatibilityOption FtnLayoutLikeWW8 = new com.evdevex.docio.CompatibilityOption(34);

    public static final com.evdevex.docio.CompatibilityOption DontUseHTMLParagraphAutoSpacing = new com.evdevex.docio.CompatibilityOption(35);

    public static final com.evdevex.docio.CompatibilityOption DontAdjustLineHeightInTable = new com.evdevex.docio.CompatibilityOption(36);

    public static final com.evdevex.docio.CompatibilityOption ForgetLastTabAlign = new com.evdevex.docio.CompatibilityOption(37);

    public static final com.evdevex.docio.CompatibilityOption UseAutospaceForFullWidthAlpha = new com.evdevex.docio.CompatibilityOption(38);

    public static final com.evdevex.docio.CompatibilityOption AlignTablesRowByRow = new com.evdevex.docio.CompatibilityOption(39);

    public static final com.evdevex.docio.CompatibilityOption LayoutRawTableWidth = new com.evdevex.docio.CompatibilityOption(40);

    public static final com.evdevex.docio.CompatibilityOption LayoutTableRowsApart = new com.evdevex.docio.CompatibilityOption(41);

    public static final com.evdevex.docio.CompatibilityOption UseWord97LineBreakingRules = new com.evdevex.docio.CompatibilityOption(42);

    public static final com.evdevex.docio.CompatibilityOption DontBreakWrappedTables = new com.evdevex.docio.CompatibilityOption(43);

    public static final com.evdevex.docio.CompatibilityOption DontSnapToGridInCell = new com.evdevex.docio.CompatibilityOption(44);

    public static final com.evdevex.docio.CompatibilityOption DontAllowFieldEndSelect = new com.evdevex.docio.CompatibilityOption(45);

    public static final com.evdevex.docio.CompatibilityOption ApplyBreakingRules = new com.evdevex.docio.CompatibilityOption(46);

    public static final com.evdevex.docio.CompatibilityOption DontWrapTextWithPunct = new com.evdevex.docio.CompatibilityOption(47);

    public static final com.evdevex.docio.CompatibilityOption DontUseAsianBreakRules = new com.evdevex.docio.CompatibilityOption(48);

    public static final com.evdevex.docio.CompatibilityOption UseWord2002TableStyleRules = new com.evdevex.docio.CompatibilityOption(49);

    public static final com.evdevex.docio.CompatibilityOption GrowAutoFit = new com.evdevex.docio.CompatibilityOption(50);

    public static final com.evdevex.docio.CompatibilityOption UseNormalStyleForList = new com.evdevex.docio.CompatibilityOption(51);

    public static final com.evdevex.docio.CompatibilityOption DontUseIndentAsNumberingTabStop = new com.evdevex.docio.CompatibilityOption(52);

    public static final com.evdevex.docio.CompatibilityOption FELineBreak11 = new com.evdevex.docio.CompatibilityOption(53);

    public static final com.evdevex.docio.CompatibilityOption AllowSpaceOfSameStyleInTable = new com.evdevex.docio.CompatibilityOption(54);

    public static final com.evdevex.docio.CompatibilityOption WW11IndentRules = new com.evdevex.docio.CompatibilityOption(55);

    public static final com.evdevex.docio.CompatibilityOption DontAutofitConstrainedTables = new com.evdevex.docio.CompatibilityOption(56);

    public static final com.evdevex.docio.CompatibilityOption AutofitLikeWW11 = new com.evdevex.docio.CompatibilityOption(57);

    public static final com.evdevex.docio.CompatibilityOption UnderlineTabInNumList = new com.evdevex.docio.CompatibilityOption(58);

    public static final com.evdevex.docio.CompatibilityOption HangulWidthLikeWW11 = new com.evdevex.docio.CompatibilityOption(59);

    public static final com.evdevex.docio.CompatibilityOption SplitPgBreakAndParaMark = new com.evdevex.docio.CompatibilityOption(60);

    public static final com.evdevex.docio.CompatibilityOption DontVertAlignCellWithSp = new com.evdevex.docio.CompatibilityOption(61);

    public static final com.evdevex.docio.CompatibilityOption DontBreakConstrainedForcedTables = new com.evdevex.docio.CompatibilityOption(62);

    public static final com.evdevex.docio.CompatibilityOption DontVertAlignInTxbx = new com.evdevex.docio.CompatibilityOption(63);

    public static final com.evdevex.docio.CompatibilityOption Word11KerningPairs = new com.evdevex.docio.CompatibilityOption(64);

    public static final com.evdevex.docio.CompatibilityOption CachedColBalance = new com.evdevex.docio.CompatibilityOption(65);

    /**
     * This member and the three declared after it begin with a lowercase letter. toString returns
     * that exact spelling and valueOf(String) only matches it exactly, so a lookup with the first
     * letter capitalized throws IllegalArgumentException.
     */
    public static final com.evdevex.docio.CompatibilityOption overrideTableStyleFontSizeAndJustification = new com.evdevex.docio.CompatibilityOption(66);

    public static final com.evdevex.docio.CompatibilityOption enableOpenTypeFeatures = new com.evdevex.docio.CompatibilityOption(67);

    public static final com.evdevex.docio.CompatibilityOption doNotFlipMirrorIndents = new com.evdevex.docio.CompatibilityOption(68);

    /**
     * differentiateMultirowTableHeader holds the highest code, 69. Codes 1 to 69 without 29 give
     * 68 members, which is the array length values() allocates and the number of codes getValues()
     * lists. A new member must be added by hand to values() (including its array length),
     * getValues(), toString(), valueOf(int) and valueOf(String). valueOf(Object) and compareTo
     * need no change because they work only through the code.
     */
    public static final com.evdevex.docio.CompatibilityOption differentiateMultirowTableHeader = new com.evdevex.docio.CompatibilityOption(69);

    /**
     * This int code is the only per-instance state, and every lookup, name conversion and
     * comparison reads it. It is set by the constructor and exposed through getEnumValue. equals
     * and hashCode are not overridden, so two instances with the same code remain distinct objects
     * for equality and hashing.
     */
    int enumValue;

	//end region

    //region Constructor

    private CompatibilityOption(int value)
    {
        // The constructor is private, so instances arise only inside this class: the static
        // constants above and the unnamed instances that valueOf(int) creates for codes outside
        // the member set.
        this.enumValue = value;
    }

    private CompatibilityOption()
    {

    }
    //End region

    //region Properties

    /**
     * Returns enum value of the enumeration member.
     */
    public int getEnumValue()
    {
        // Returns the raw code. This can be a code outside the member set, such as 29, 0 or a
        // negative number, when the instance came from valueOf(int) with that value.
        return this.enumValue;
    }

    //End Region

    //region Public Methods

    /**
     * Returns an array of all members of type CompatibilityOption.
     */
    public static CompatibilityOption[] values()
    {
        // The length 68 equals the member count rather than the highest code, 69, because code 29
        // is unused. A longer array would leave trailing null slots, and a shorter one would throw
        // ArrayIndexOutOfBoundsException on the last assignments.
        CompatibilityOption[] enumValues = new CompatibilityOption[68];
        // Slots are filled in ascending code order, so values()[i] carries the code getValues()[i]
        // for every i. Index and code differ by one only through ExactOnTop: enumValues[27] has
        // code 28. From enumValues[28] onward the difference is two; for example, enumValues[28]
        // is WPSpace with code 30 and enumValues[67] is differentiateMultirowTableHeader with code
        // 69.
        enumValues[0] = NoTabForInd;
        enumValues[1] = NoSpaceRaiseLower;
        enumValues[2] = MapPrintTextColor;
        enumValues[3] = WrapTrailSpaces;
        enumValues[4] = NoColumnBalance;
        enumValues[5] = ConvMailMergeEsc;
        enumValues[6] = SuppressSpBfAfterPgBrk;
        enumValues[7] = SuppressTopSpacing;
        enumValues[8] = OrigWordTableRules;
        enumValues[9] = TruncDxaExpand;
        enumValues[10] = ShowBreaksInFrames;
        enumValues[11] = SwapBordersFacingPgs;
        enumValues[12] = LeaveBackslashAlone;
        enumValues[13] = ExpShRtn;
        enumValues[14] = DntULTrlSpc;
        enumValues[15] = DntBlnSbDbWid;
        enumValues[16] = SuppressTopSpacingMac5;
        enumValues[17] = F2ptExtLeadingOnly;
        enumValues[18] = PrintBodyBeforeHdr;
        enumValues[19] = NoExtLeading;
        enumValues[20] = DontMakeSpaceForUL;
        enumValues[21] = MWSmallCaps;
        enumValues[22] = ExtraAfter;
        enumValues[23] = TruncFontHeight;
        enumValues[24] = SubOnSize;
        enumValues[25] = PrintMet;
        enumValues[26] = WW6BorderRules;
        enumValues[27] = ExactOnTop;
        // This is the first slot after the gap: index 28 holds code 30. Arithmetic such as
        // values()[code - 1] therefore returns the wrong member from this point on, and it throws
        // for code 69.
        enumValues[28] = WPSpace;
        enumValues[29] = WPJust;
        enumValues[30] = LineWrapLikeWord6;
        enumValues[31] = SpLayoutLikeWW8;
        enumValues[32] = FtnLayoutLikeWW8;
        enumValues[33] = DontUseHTMLParagraphAutoSpacing;
        enumValues[34] = DontAdjustLineHeightInTable;
        enumValues[35] = ForgetLastTabAlign;
        enumValues[36] = UseAutospaceForFullWidthAlpha;
        enumValues[37] = AlignTablesRowByRow;
        enumValues[38] = LayoutRawTableWidth;
        enumValues[39] = LayoutTableRowsApart;
        enumValues[40] = UseWord97LineBreakingRules;
        enumValues[41] = DontBreakWrappedTables;
        enumValues[42] = DontSnapToGridInCell;
        enumValues[43] = DontAllowFieldEndSelect;
        enumValues[44] = ApplyBreakingRules;
        enumValues[45] = DontWrapTextWithPunct;
        enumValues[46] = DontUseAsianBreakRules;
        enumValues[47] = UseWord2002TableStyleRules;
        enumValues[48] = GrowAutoFit;
        enumValues[49] = UseNormalStyleForList;
        enumValues[50] = DontUseIndentAsNumberingTabStop;
        enumValues[51] = FELineBreak11;
        enumValues[52] = AllowSpaceOfSameStyleInTable;
        enumValues[53] = WW11IndentRules;
        enumValues[54] = DontAutofitConstrainedTables;
        enumValues[55] = AutofitLikeWW11;
        enumValues[56] = UnderlineTabInNumList;
        enumValues[57] = HangulWidthLikeWW11;
        enumValues[58] = SplitPgBreakAndParaMark;
        enumValues[59] = DontVertAlignCellWithSp;
        enumValues[60] = DontBreakConstrainedForcedTables;
        enumValues[61] = DontVertAlignInTxbx;
        enumValues[62] = Word11KerningPairs;
        enumValues[63] = CachedColBalance;
        enumValues[64] = overrideTableStyleFontSizeAndJustification;
        enumValues[65] = enableOpenTypeFeatures;
        enumValues[66] = doNotFlipMirrorIndents;
        enumValues[67] = differentiateMultirowTableHeader;
        // A new array is built on every call, so a caller that sorts or overwrites its copy does
        // not affect later calls. The elements are the shared constants themselves.
        return enumValues;
    }

    /**
     * Gets the enumerator from its int value.
     */
    public static CompatibilityOption valueOf(int value)
    {
        // Walks a linear if-else chain over the known codes and returns the shared constant on a
        // match; for example, 30 passes over the missing 29 branch and returns WPSpace. Any code
        // without a branch reaches the final else instead of throwing. That includes 29, 0, every
        // negative number and anything above 69.
        if (value == 1)
            return NoTabForInd;
        else if (value == 2)
            return NoSpaceRaiseLower;
        else if (value == 3)
            return MapPrintTextColor;
        else if (value == 4)
            return WrapTrailSpaces;
        else if (value == 5)
            return NoColumnBalance;
        else if (value == 6)
            return ConvMailMergeEsc;
        else if (value == 7)
            return SuppressSpBfAfterPgBrk;
        else if (value == 8)
            return SuppressTopSpacing;
        else if (value == 9)
            return OrigWordTableRules;
        else if (value == 10)
            return TruncDxaExpand;
        else if (value == 11)
            return ShowBreaksInFrames;
        else if (value == 12)
            return SwapBordersFacingPgs;
        else if (value == 13)
            return LeaveBackslashAlone;
        else if (value == 14)
            return ExpShRtn;
        else if (value == 15)
            return DntULTrlSpc;
        else if (value == 16)
            return DntBlnSbDbWid;
        else if (value == 17)
            return SuppressTopSpacingMac5;
        else if (value == 18)
            return F2ptExtLeadingOnly;
        else if (value == 19)
            return PrintBodyBeforeHdr;
        else if (value == 20)
            return NoExtLeading;
        else if (value == 21)
            return DontMakeSpaceForUL;
        else if (value == 22)
            return MWSmallCaps;
        else if (value == 23)
            return ExtraAfter;
        else if (value == 24)
            return TruncFontHeight;
        else if (value == 25)
            return SubOnSize;
        else if (value == 26)
            return PrintMet;
        else if (value == 27)
            return WW6BorderRules;
        else if (value == 28)
            return ExactOnTop;
        else if (value == 30)
            return WPSpace;
        else if (value == 31)
            return WPJust;
        else if (value == 32)
            return LineWrapLikeWord6;
        else if (value == 33)
            return SpLayoutLikeWW8;
        else if (value == 34)
            return FtnLayoutLikeWW8;
        else if (value == 35)
            return DontUseHTMLParagraphAutoSpacing;
        else if (value == 36)
            return DontAdjustLineHeightInTable;
        else if (value == 37)
            return ForgetLastTabAlign;
        else if (value == 38)
            return UseAutospaceForFullWidthAlpha;
        else if (value == 39)
            return AlignTablesRowByRow;
        else if (value == 40)
            return LayoutRawTableWidth;
        else if (value == 41)
            return LayoutTableRowsApart;
        else if (value == 42)
            return UseWord97LineBreakingRules;
        else if (value == 43)
            return DontBreakWrappedTables;
        else if (value == 44)
            return DontSnapToGridInCell;
        else if (value == 45)
            return DontAllowFieldEndSelect;
        else if (value == 46)
            return ApplyBreakingRules;
        else if (value == 47)
            return DontWrapTextWithPunct;
        else if (value == 48)
            return DontUseAsianBreakRules;
        else if (value == 49)
            return UseWord2002TableStyleRules;
        else if (value == 50)
            return GrowAutoFit;
        else if (value == 51)
            return UseNormalStyleForList;
        else if (value == 52)
            return DontUseIndentAsNumberingTabStop;
        else if (value == 53)
            return FELineBreak11;
        else if (value == 54)
            return AllowSpaceOfSameStyleInTable;
        else if (value == 55)
            return WW11IndentRules;
        else if (value == 56)
            return DontAutofitConstrainedTables;
        else if (value == 57)
            return AutofitLikeWW11;
        else if (value == 58)
            return UnderlineTabInNumList;
        else if (value == 59)
            return HangulWidthLikeWW11;
        else if (value == 60)
            return SplitPgBreakAndParaMark;
        else if (value == 61)
            return DontVertAlignCellWithSp;
        else if (value == 62)
            return DontBreakConstrainedForcedTables;
        else if (value == 63)
            return DontVertAlignInTxbx;
        else if (value == 64)
            return Word11KerningPairs;
        else if (value == 65)
            return CachedColBalance;
        else if (value == 66)
            return overrideTableStyleFontSizeAndJustification;
        else if (value == 67)
            return enableOpenTypeFeatures;
        else if (value == 68)
            return doNotFlipMirrorIndents;
        else if (value == 69)
            return differentiateMultirowTableHeader;
        else
        {
            // Each call wraps an unmatched code in a fresh instance, so valueOf(29) == valueOf(29)
            // is false and the two are not equal under the inherited equals either. compareTo
            // still reports 0 between them, and toString gives "29" for both.
            CompatibilityOption invalidType = new CompatibilityOption(value);
            return invalidType;
        }
    }

    /**
     * Gets the enum identifier name.
     */
    @Override
    public String toString()
    {
        // Branches compare codes rather than references and are tried in declaration order, so the
        // member whose code matches supplies the name. A code with no member prints as its decimal
        // digits, such as "29" or "-3". Passing that text to valueOf(String) throws, so names
        // round-trip only for the 68 members.
        if (this.getEnumValue() == NoTabForInd.getEnumValue())
            return "NoTabForInd";
        else if (this.getEnumValue() == NoSpaceRaiseLower.getEnumValue())
            return "NoSpaceRaiseLower";
        else if (this.getEnumValue() == MapPrintTextColor.getEnumValue())
            return "MapPrintTextColor";
        else if (this.getEnumValue() == WrapTrailSpaces.getEnumValue())
            return "WrapTrailSpaces";
        else if (this.getEnumValue() == NoColumnBalance.getEnumValue())
            return "NoColumnBalance";
        else if (this.getEnumValue() == ConvMailMergeEsc.getEnumValue())
            return "ConvMailMergeEsc";
        else if (this.getEnumValue() == SuppressSpBfAfterPgBrk.getEnumValue())
            return "SuppressSpBfAfterPgBrk";
        else if (this.getEnumValue() == SuppressTopSpacing.getEnumValue())
            return "SuppressTopSpacing";
        else if (this.getEnumValue() == OrigWordTableRules.getEnumValue())
            return "OrigWordTableRules";
        else if (this.getEnumValue() == TruncDxaExpand.getEnumValue())
            return "TruncDxaExpand";
        else if (this.getEnumValue() == ShowBreaksInFrames.getEnumValue())
            return "ShowBreaksInFrames";
        else if (this.getEnumValue() == SwapBordersFacingPgs.getEnumValue())
            return "SwapBordersFacingPgs";
        else if (this.getEnumValue() == LeaveBackslashAlone.getEnumValue())
            return "LeaveBackslashAlone";
        else if (this.getEnumValue() == ExpShRtn.getEnumValue())
            return "ExpShRtn";
        else if (this.getEnumValue() == DntULTrlSpc.getEnumValue())
            return "DntULTrlSpc";
        else if (this.getEnumValue() == DntBlnSbDbWid.getEnumValue())
            return "DntBlnSbDbWid";
        else if (this.getEnumValue() == SuppressTopSpacingMac5.getEnumValue())
            return "SuppressTopSpacingMac5";
        else if (this.getEnumValue() == F2ptExtLeadingOnly.getEnumValue())
            return "F2ptExtLeadingOnly";
        else if (this.getEnumValue() == PrintBodyBeforeHdr.getEnumValue())
            return "PrintBodyBeforeHdr";
        else if (this.getEnumValue() == NoExtLeading.getEnumValue())
            return "NoExtLeading";
        else if (this.getEnumValue() == DontMakeSpaceForUL.getEnumValue())
            return "DontMakeSpaceForUL";
        else if (this.getEnumValue() == MWSmallCaps.getEnumValue())
            return "MWSmallCaps";
        else if (this.getEnumValue() == ExtraAfter.getEnumValue())
            return "ExtraAfter";
        else if (this.getEnumValue() == TruncFontHeight.getEnumValue())
            return "TruncFontHeight";
        else if (this.getEnumValue() == SubOnSize.getEnumValue())
            return "SubOnSize";
        else if (this.getEnumValue() == PrintMet.getEnumValue())
            return "PrintMet";
        else if (this.getEnumValue() == WW6BorderRules.getEnumValue())
            return "WW6BorderRules";
        else if (this.getEnumValue() == ExactOnTop.getEnumValue())
            return "ExactOnTop";
        else if (this.getEnumValue() == WPSpace.getEnumValue())
            return "WPSpace";
        else if (this.getEnumValue() == WPJust.getEnumValue())
            return "WPJust";
        else if (this.getEnumValue() == LineWrapLikeWord6.getEnumValue())
            return "LineWrapLikeWord6";
        else if (this.getEnumValue() == SpLayoutLikeWW8.getEnumValue())
            return "SpLayoutLikeWW8";
        else if (this.getEnumValue() == FtnLayoutLikeWW8.getEnumValue())
            return "FtnLayoutLikeWW8";
        else if (this.getEnumValue() == DontUseHTMLParagraphAutoSpacing.getEnumValue())
            return "DontUseHTMLParagraphAutoSpacing";
        else if (this.getEnumValue() == DontAdjustLineHeightInTable.getEnumValue())
            return "DontAdjustLineHeightInTable";
        else if (this.getEnumValue() == ForgetLastTabAlign.getEnumValue())
            return "ForgetLastTabAlign";
        else if (this.getEnumValue() == UseAutospaceForFullWidthAlpha.getEnumValue())
            return "UseAutospaceForFullWidthAlpha";
        else if (this.getEnumValue() == AlignTablesRowByRow.getEnumValue())
            return "AlignTablesRowByRow";
        else if (this.getEnumValue() == LayoutRawTableWidth.getEnumValue())
            return "LayoutRawTableWidth";
        else if (this.getEnumValue() == LayoutTableRowsApart.getEnumValue())
            return "LayoutTableRowsApart";
        else if (this.getEnumValue() == UseWord97LineBreakingRules.getEnumValue())
            return "UseWord97LineBreakingRules";
        else if (this.getEnumValue() == DontBreakWrappedTables.getEnumValue())
            return "DontBreakWrappedTables";
        else if (this.getEnumValue() == DontSnapToGridInCell.getEnumValue())
            return "DontSnapToGridInCell";
        else if (this.getEnumValue() == DontAllowFieldEndSelect.getEnumValue())
            return "DontAllowFieldEndSelect";
        else if (this.getEnumValue() == ApplyBreakingRules.getEnumValue())
            return "ApplyBreakingRules";
        else if (this.getEnumValue() == DontWrapTextWithPunct.getEnumValue())
            return "DontWrapTextWithPunct";
        else if (this.getEnumValue() == DontUseAsianBreakRules.getEnumValue())
            return "DontUseAsianBreakRules";
        else if (this.getEnumValue() == UseWord2002TableStyleRules.getEnumValue())
            return "UseWord2002TableStyleRules";
        else if (this.getEnumValue() == GrowAutoFit.getEnumValue())
            return "GrowAutoFit";
        else if (this.getEnumValue() == UseNormalStyleForList.getEnumValue())
            return "UseNormalStyleForList";
        else if (this.getEnumValue() == DontUseIndentAsNumberingTabStop.getEnumValue())
            return "DontUseIndentAsNumberingTabStop";
        else if (this.getEnumValue() == FELineBreak11.getEnumValue())
            return "FELineBreak11";
        else if (this.getEnumValue() == AllowSpaceOfSameStyleInTable.getEnumValue())
            return "AllowSpaceOfSameStyleInTable";
        else if (this.getEnumValue() == WW11IndentRules.getEnumValue())
            return "WW11IndentRules";
        else if (this.getEnumValue() == DontAutofitConstrainedTables.getEnumValue())
            return "DontAutofitConstrainedTables";
        else if (this.getEnumValue() == AutofitLikeWW11.getEnumValue())
            return "AutofitLikeWW11";
        else if (this.getEnumValue() == UnderlineTabInNumList.getEnumValue())
            return "UnderlineTabInNumList";
        else if (this.getEnumValue() == HangulWidthLikeWW11.getEnumValue())
            return "HangulWidthLikeWW11";
        else if (this.getEnumValue() == SplitPgBreakAndParaMark.getEnumValue())
            return "SplitPgBreakAndParaMark";
        else if (this.getEnumValue() == DontVertAlignCellWithSp.getEnumValue())
            return "DontVertAlignCellWithSp";
        else if (this.getEnumValue() == DontBreakConstrainedForcedTables.getEnumValue())
            return "DontBreakConstrainedForcedTables";
        else if (this.getEnumValue() == DontVertAlignInTxbx.getEnumValue())
            return "DontVertAlignInTxbx";
        else if (this.getEnumValue() == Word11KerningPairs.getEnumValue())
            return "Word11KerningPairs";
        else if (this.getEnumValue() == CachedColBalance.getEnumValue())
            return "CachedColBalance";
        else if (this.getEnumValue() == overrideTableStyleFontSizeAndJustification.getEnumValue())
            return "overrideTableStyleFontSizeAndJustification";
        else if (this.getEnumValue() == enableOpenTypeFeatures.getEnumValue())
            return "enableOpenTypeFeatures";
        else if (this.getEnumValue() == doNotFlipMirrorIndents.getEnumValue())
            return "doNotFlipMirrorIndents";
        else if (this.getEnumValue() == differentiateMultirowTableHeader.getEnumValue())
            return "differentiateMultirowTableHeader";
        else
            return String.valueOf(this.getEnumValue());
    }

    /**
     * Gets the int value of all the members of "CompatibilityOption".
     */
    public static int[] getValues()
    {
        // Lists the codes in ascending order without 29, one per member and in the same order as
        // values(). A fresh array is returned on each call, so callers may modify it freely.
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54,
                55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69};
    }

    /**
     * Gets the enum identifier from its string name.
     */
    public static CompatibilityOption valueOf(String value)
    {
        // Matching is exact and case-sensitive against each identifier's spelling. A null argument
        // throws NullPointerException at the first equals call. Any other unmatched text throws
        // IllegalArgumentException instead of returning null, including a numeric string that
        // toString produced for an unnamed code.
        if (value.equals("NoTabForInd"))
            return NoTabForInd;
        else if (value.equals("NoSpaceRaiseLower"))
            return NoSpaceRaiseLower;
        else if (value.equals("MapPrintTextColor"))
            return MapPrintTextColor;
        else if (value.equals("WrapTrailSpaces"))
            return WrapTrailSpaces;
        else if (value.equals("NoColumnBalance"))
            return NoColumnBalance;
        else if (value.equals("ConvMailMergeEsc"))
            return ConvMailMergeEsc;
        else if (value.equals("SuppressSpBfAfterPgBrk"))
            return SuppressSpBfAfterPgBrk;
        else if (value.equals("SuppressTopSpacing"))
            return SuppressTopSpacing;
        else if (value.equals("OrigWordTableRules"))
            return OrigWordTableRules;
        else if (value.equals("TruncDxaExpand"))
            return TruncDxaExpand;
        else if (value.equals("ShowBreaksInFrames"))
            return ShowBreaksInFrames;
        else if (value.equals("SwapBordersFacingPgs"))
            return SwapBordersFacingPgs;
        else if (value.equals("LeaveBackslashAlone"))
            return LeaveBackslashAlone;
        else if (value.equals("ExpShRtn"))
            return ExpShRtn;
        else if (value.equals("DntULTrlSpc"))
            return DntULTrlSpc;
        else if (value.equals("DntBlnSbDbWid"))
            return DntBlnSbDbWid;
        else if (value.equals("SuppressTopSpacingMac5"))
            return SuppressTopSpacingMac5;
        else if (value.equals("F2ptExtLeadingOnly"))
            return F2ptExtLeadingOnly;
        else if (value.equals("PrintBodyBeforeHdr"))
            return PrintBodyBeforeHdr;
        else if (value.equals("NoExtLeading"))
            return NoExtLeading;
        else if (value.equals("DontMakeSpaceForUL"))
            return DontMakeSpaceForUL;
        else if (value.equals("MWSmallCaps"))
            return MWSmallCaps;
        else if (value.equals("ExtraAfter"))
            return ExtraAfter;
        else if (value.equals("TruncFontHeight"))
            return TruncFontHeight;
        else if (value.equals("SubOnSize"))
            return SubOnSize;
        else if (value.equals("PrintMet"))
            return PrintMet;
        else if (value.equals("WW6BorderRules"))
            return WW6BorderRules;
        else if (value.equals("ExactOnTop"))
            return ExactOnTop;
        else if (value.equals("WPSpace"))
            return WPSpace;
        else if (value.equals("WPJust"))
            return WPJust;
        else if (value.equals("LineWrapLikeWord6"))
            return LineWrapLikeWord6;
        else if (value.equals("SpLayoutLikeWW8"))
            return SpLayoutLikeWW8;
        else if (value.equals("FtnLayoutLikeWW8"))
            return FtnLayoutLikeWW8;
        else if (value.equals("DontUseHTMLParagraphAutoSpacing"))
            return DontUseHTMLParagraphAutoSpacing;
        else if (value.equals("DontAdjustLineHeightInTable"))
            return DontAdjustLineHeightInTable;
        else if (value.equals("ForgetLastTabAlign"))
            return ForgetLastTabAlign;
        else if (value.equals("UseAutospaceForFullWidthAlpha"))
            return UseAutospaceForFullWidthAlpha;
        else if (value.equals("AlignTablesRowByRow"))
            return AlignTablesRowByRow;
        else if (value.equals("LayoutRawTableWidth"))
            return LayoutRawTableWidth;
        else if (value.equals("LayoutTableRowsApart"))
            return LayoutTableRowsApart;
        else if (value.equals("UseWord97LineBreakingRules"))
            return UseWord97LineBreakingRules;
        else if (value.equals("DontBreakWrappedTables"))
            return DontBreakWrappedTables;
        else if (value.equals("DontSnapToGridInCell"))
            return DontSnapToGridInCell;
        else if (value.equals("DontAllowFieldEndSelect"))
            return DontAllowFieldEndSelect;
        else if (value.equals("ApplyBreakingRules"))
            return ApplyBreakingRules;
        else if (value.equals("DontWrapTextWithPunct"))
            return DontWrapTextWithPunct;
        else if (value.equals("DontUseAsianBreakRules"))
            return DontUseAsianBreakRules;
        else if (value.equals("UseWord2002TableStyleRules"))
            return UseWord2002TableStyleRules;
        else if (value.equals("GrowAutoFit"))
            return GrowAutoFit;
        else if (value.equals("UseNormalStyleForList"))
            return UseNormalStyleForList;
        else if (value.equals("DontUseIndentAsNumberingTabStop"))
            return DontUseIndentAsNumberingTabStop;
        else if (value.equals("FELineBreak11"))
            return FELineBreak11;
        else if (value.equals("AllowSpaceOfSameStyleInTable"))
            return AllowSpaceOfSameStyleInTable;
        else if (value.equals("WW11IndentRules"))
            return WW11IndentRules;
        else if (value.equals("DontAutofitConstrainedTables"))
            return DontAutofitConstrainedTables;
        else if (value.equals("AutofitLikeWW11"))
            return AutofitLikeWW11;
        else if (value.equals("UnderlineTabInNumList"))
            return UnderlineTabInNumList;
        else if (value.equals("HangulWidthLikeWW11"))
            return HangulWidthLikeWW11;
        else if (value.equals("SplitPgBreakAndParaMark"))
            return SplitPgBreakAndParaMark;
        else if (value.equals("DontVertAlignCellWithSp"))
            return DontVertAlignCellWithSp;
        else if (value.equals("DontBreakConstrainedForcedTables"))
            return DontBreakConstrainedForcedTables;
        else if (value.equals("DontVertAlignInTxbx"))
            return DontVertAlignInTxbx;
        else if (value.equals("Word11KerningPairs"))
            return Word11KerningPairs;
        else if (value.equals("CachedColBalance"))
            return CachedColBalance;
        else if (value.equals("overrideTableStyleFontSizeAndJustification"))
            return overrideTableStyleFontSizeAndJustification;
        else if (value.equals("enableOpenTypeFeatures"))
            return enableOpenTypeFeatures;
        else if (value.equals("doNotFlipMirrorIndents"))
            return doNotFlipMirrorIndents;
        else if (value.equals("differentiateMultirowTableHeader"))
            return differentiateMultirowTableHeader;
        else
            throw new IllegalArgumentException("Unknown CompatibilityOption name.");
    }

    /**
     * Gets the enum identifier from its value (primitive types and enum types only).
     */
    public static CompatibilityOption valueOf(Object value)
    {
        // Unlike the String overload, this method returns null rather than throwing when given
        // null, an unsupported type or a failed reflective probe. Codes that are extracted
        // successfully are resolved through valueOf(int).
        if (value != null)
        {
            // The exact-class test returns an existing instance unchanged, including an unnamed
            // one, without sending it through valueOf(int) again.
            if (value.getClass() == CompatibilityOption.class)
            {
                return (CompatibilityOption) value;
            }
            // The check uses exact class equality, so only the boxed wrapper types themselves
            // match. An Integer is unboxed and its value goes straight to valueOf(int).
            if (value.getClass() == Integer.class)
            {
                int enumValue = (Integer) value;
                return CompatibilityOption.valueOf(enumValue);
            } else if (value.getClass() == Short.class)
            {
                // A Short widens to int without loss, so a negative Short such as -1 becomes code
                // -1 and yields an unnamed instance.
                int enumValue = ((Short) value).intValue();
                return CompatibilityOption.valueOf(enumValue);
            } else if (value.getClass() == Long.class)
            {
                // intValue keeps only the low 32 bits of a Long, so out-of-range values wrap. For
                // example, 4294967297L becomes 1 and resolves to NoTabForInd, while 2147483648L
                // becomes Integer.MIN_VALUE and yields an unnamed instance.
                int enumValue = ((Long) value).intValue();
                return CompatibilityOption.valueOf(enumValue);
            } else if (value.getClass() == Byte.class)
            {
                // The byte is read as unsigned, which maps -128..-1 to 128..255. So (byte) 5 gives
                // NoColumnBalance, while (byte) -1 gives code 255 and an unnamed instance. Unlike
                // the Short branch, no Byte can produce a negative code.
                int enumValue = Byte.toUnsignedInt((Byte) value);
                return CompatibilityOption.valueOf(enumValue);
            } else
            {
                // Any other type is probed for a no-argument getEnumValue method declared directly
                // on its own class. getDeclaredMethod ignores inherited methods, so a subclass
                // that relies on a parent's getEnumValue is not found. A String such as "WPSpace"
                // has no such method and ends in the catch block, which is why names must go
                // through valueOf(String).
                try
                {
                    // Other enum-like types expose their value through getEnumValue.
                    int enumValue = (Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
                    // A code that is read successfully resolves exactly as an int would, so an
                    // object reporting 29 yields an unnamed instance rather than null.
                    return CompatibilityOption.valueOf(enumValue);
                } catch (Exception ignored)
                {
                    // Every exception in the probe becomes null: NoSuchMethodException,
                    // IllegalAccessException, ClassCastException when the method returns something
                    // other than Integer, and NullPointerException when it returns null.
                    // Exceptions thrown inside the target's own getEnumValue arrive wrapped in
                    // InvocationTargetException and are swallowed here as well.
                    return null;
                }
            }
        } else
        {
            // A null argument returns null, unlike valueOf(String), which raises
            // NullPointerException for null.
            return null;
        }
    }

    /**
     * Compares this object with the specified object for order.  Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the specified object.
     */
    @Override
    public int compareTo(Object obj)
    {
        // Ordering follows the int code, so a sort puts NoTabForInd (1) first and
        // differentiateMultirowTableHeader (69) last, with unnamed codes placed among them by
        // value. The result is always -1, 0 or 1 rather than a difference of codes, so extreme
        // codes such as Integer.MIN_VALUE cannot overflow the comparison.
        if (obj instanceof CompatibilityOption)
        {
            // Equal codes compare as 0 even for distinct objects, such as two unnamed instances
            // for 29. compareTo can therefore report equality where the inherited identity equals
            // does not.
            if (this.getEnumValue() == ((CompatibilityOption) obj).getEnumValue())
            {
                return 0;
            } else if (this.getEnumValue() < ((CompatibilityOption) obj).getEnumValue())
            {
                // Negative when this code is smaller; for example, WPJust (31) compared with
                // LineWrapLikeWord6 (32) gives -1.
                return -1;
            } else
            {
                // Positive when this code is larger; for example, doNotFlipMirrorIndents (68)
                // compared with enableOpenTypeFeatures (67) gives 1.
                return 1;
            }
        } else
        {
            // A null argument or one of any other type does not throw to the caller. An exception
            // is created and caught locally only to print its stack trace to standard error, and
            // execution then falls through to the final return.
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // This return is reached only from the path for arguments that are not
        // CompatibilityOption. A null or foreign argument therefore compares as equal to every
        // option; for example, NoTabForInd.compareTo("x") returns 0.
        return 0;
    }

	//end Region
}
