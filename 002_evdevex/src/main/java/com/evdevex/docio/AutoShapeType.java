/*
 * Defines a fixed set of shape kinds as shared instances of a class that behaves like an enum,
 * where each instance carries an integer code, and converts between codes, names and instances.
 * Lookups by code, by name and by boxed or foreign object all return the same public static
 * constants, so reference comparison works for them. A code that has no constant instead produces
 * a fresh instance holding that code. The arrays from values and getValues list the constants and
 * their codes in the same order. toString and valueOf(String) use each constant's field name as
 * its text form, while ordering compares codes rather than array positions.
 */
package com.evdevex.docio;

/**
 * Specifies the auto shape type.
 */
public class AutoShapeType implements Comparable<Object> {

    /**
     * Being private, this constructor can only be called inside this class, where it builds every
     * public constant and the fallback instance at the end of valueOf(int). The code is stored
     * exactly as given, so an unmatched number such as 110 keeps that value for toString and
     * compareTo.
     */
    private AutoShapeType(int v) {
        enumValue = v;
    }

    /**
     * Leaves enumValue at Java's default of 0, a code no constant uses. Such an instance prints as
     * "0" and sorts between Unknown (-1) and Rectangle (1) in compareTo.
     */
    private AutoShapeType() {
    }

    /**
     * Gets the value of the Enum.
     */
    public int getEnumValue() {
        // toString and compareTo read codes only through this getter. For a constant the result is
        // the number passed to its constructor, for example 5 for RoundedRectangle; for a fallback
        // from valueOf(int) it is the unmatched input, for example 110.
        return enumValue;
    }

    /**
     * Package-private and not final. It is set by the int constructor, or left at 0 by the
     * no-argument one, and this class never writes it after construction.
     */
    int enumValue;

    /**
     * Gets all fields of the AutoShapeType enum.
     * 
     * @return AutoShapeType enumeration array.
     */

    public static AutoShapeType[] values() {
        // Builds a fresh array on every call, so a caller may reorder or overwrite its slots
        // without affecting this class or later calls. Slot i holds the constant whose code is
        // getValues()[i]: slot 0 is Unknown with -1, slot 43 is Cloud with 179, and slot 158 is
        // CurvedConnector5 with 235. Adding a constant means growing this size, appending an
        // assignment here, and adding matching entries in getValues, both valueOf overloads and
        // toString; any slot left unassigned stays null.
        AutoShapeType[] autoShape = new AutoShapeType[159];
        // Slot 0 is the only entry with a negative code. The array is not sorted by code: slot 2
        // holds 5 and slot 3 holds 155.
        autoShape[0] = Unknown;
        autoShape[1] = Rectangle;
        autoShape[2] = RoundedRectangle;
        // Slots 3 to 9 hold codes 155, 156, 157, 154, 151, 152 and 153, so this stretch follows
        // neither ascending nor descending code order.
        autoShape[3] = SnipSingleCornerRectangle;
        autoShape[4] = SnipSameSideCornerRectangle;
        autoShape[5] = SnipDiagonalCornerRectangle;
        autoShape[6] = SnipAndRoundSingleCornerRectangle;
        autoShape[7] = RoundSingleCornerRectangle;
        autoShape[8] = RoundSameSideCornerRectangle;
        autoShape[9] = RoundDiagonalCornerRectangle;
        // Slots 10 to 21 mix small codes (9, 7, 8, 2, 3, 4, 12, 10, 6) with 145, 144 and 146, so
        // neighbouring slots can differ by more than a hundred in code.
        autoShape[10] = Oval;
        autoShape[11] = IsoscelesTriangle;
        autoShape[12] = RightTriangle;
        autoShape[13] = Parallelogram;
        autoShape[14] = Trapezoid;
        autoShape[15] = Diamond;
        autoShape[16] = RegularPentagon;
        autoShape[17] = Hexagon;
        autoShape[18] = Heptagon;
        autoShape[19] = Octagon;
        autoShape[20] = Decagon;
        autoShape[21] = Dodecagon;
        // Slots 22 to 28 hold the scattered codes 142, 161, 160, 158, 159, 162 and 141; code 143
        // sits between them but has no constant.
        autoShape[22] = Pie;
        autoShape[23] = Chord;
        autoShape[24] = Teardrop;
        autoShape[25] = Frame;
        autoShape[26] = HalfFrame;
        autoShape[27] = L_Shape;
        autoShape[28] = DiagonalStripe;
        autoShape[29] = Cross;
        // Plaque at slot 30 has code 28, which is why code 28 does not appear between DoubleBrace
        // (27) and LeftBracket (29) in the bracket slots that follow.
        autoShape[30] = Plaque;
        autoShape[31] = Can;
        autoShape[32] = Cube;
        autoShape[33] = Bevel;
        autoShape[34] = Donut;
        autoShape[35] = NoSymbol;
        autoShape[36] = BlockArc;
        autoShape[37] = FoldedCorner;
        autoShape[38] = SmileyFace;
        autoShape[39] = Heart;
        autoShape[40] = LightningBolt;
        autoShape[41] = Sun;
        autoShape[42] = Moon;
        // Cloud at slot 43 carries 179 even though its neighbours Moon and Arc carry 24 and 25.
        autoShape[43] = Cloud;
        autoShape[44] = Arc;
        autoShape[45] = DoubleBracket;
        autoShape[46] = DoubleBrace;
        autoShape[47] = LeftBracket;
        autoShape[48] = RightBracket;
        autoShape[49] = LeftBrace;
        autoShape[50] = RightBrace;
        autoShape[51] = RightArrow;
        autoShape[52] = LeftArrow;
        autoShape[53] = UpArrow;
        autoShape[54] = DownArrow;
        autoShape[55] = LeftRightArrow;
        autoShape[56] = UpDownArrow;
        autoShape[57] = QuadArrow;
        autoShape[58] = LeftRightUpArrow;
        autoShape[59] = BentArrow;
        autoShape[60] = UTurnArrow;
        autoShape[61] = LeftUpArrow;
        autoShape[62] = BentUpArrow;
        autoShape[63] = CurvedRightArrow;
        autoShape[64] = CurvedLeftArrow;
        autoShape[65] = CurvedUpArrow;
        autoShape[66] = CurvedDownArrow;
        autoShape[67] = StripedRightArrow;
        autoShape[68] = NotchedRightArrow;
        // Pentagon here (code 51) is a separate constant from RegularPentagon in slot 16 (code
        // 12); each name leads to its own code.
        autoShape[69] = Pentagon;
        autoShape[70] = Chevron;
        autoShape[71] = RightArrowCallout;
        // DownArrowCallout (code 56) is placed before LeftArrowCallout (54) and UpArrowCallout
        // (55), and getValues repeats that order so the two arrays stay aligned.
        autoShape[72] = DownArrowCallout;
        autoShape[73] = LeftArrowCallout;
        autoShape[74] = UpArrowCallout;
        autoShape[75] = LeftRightArrowCallout;
        autoShape[76] = UpDownArrowCallout;
        autoShape[77] = QuadArrowCallout;
        autoShape[78] = CircularArrow;
        // Slots 79 to 84 hold the contiguous codes 163 to 168, placed between CircularArrow (60)
        // and FlowChartProcess (61).
        autoShape[79] = MathPlus;
        autoShape[80] = MathMinus;
        autoShape[81] = MathMultiply;
        autoShape[82] = MathDivision;
        autoShape[83] = MathEqual;
        autoShape[84] = MathNotEqual;
        // Slots 85 to 112 hold codes 61 to 88 in ascending order, one of the few stretches where
        // slot order and code order agree.
        autoShape[85] = FlowChartProcess;
        autoShape[86] = FlowChartAlternateProcess;
        autoShape[87] = FlowChartDecision;
        autoShape[88] = FlowChartData;
        autoShape[89] = FlowChartPredefinedProcess;
        autoShape[90] = FlowChartInternalStorage;
        autoShape[91] = FlowChartDocument;
        autoShape[92] = FlowChartMultiDocument;
        autoShape[93] = FlowChartTerminator;
        autoShape[94] = FlowChartPreparation;
        autoShape[95] = FlowChartManualInput;
        autoShape[96] = FlowChartManualOperation;
        autoShape[97] = FlowChartConnector;
        autoShape[98] = FlowChartOffPageConnector;
        autoShape[99] = FlowChartCard;
        autoShape[100] = FlowChartPunchedTape;
        autoShape[101] = FlowChartSummingJunction;
        autoShape[102] = FlowChartOr;
        autoShape[103] = FlowChartCollate;
        autoShape[104] = FlowChartSort;
        autoShape[105] = FlowChartExtract;
        autoShape[106] = FlowChartMerge;
        autoShape[107] = FlowChartStoredData;
        autoShape[108] = FlowChartDelay;
        autoShape[109] = FlowChartSequentialAccessStorage;
        autoShape[110] = FlowChartMagneticDisk;
        autoShape[111] = FlowChartDirectAccessStorage;
        autoShape[112] = FlowChartDisplay;
        autoShape[113] = Explosion1;
        autoShape[114] = Explosion2;
        autoShape[115] = Star4Point;
        autoShape[116] = Star5Point;
        // Star6Point, Star7Point, Star10Point and Star12Point take codes 147 to 150, outside the
        // 91 to 96 run used by the other star slots.
        autoShape[117] = Star6Point;
        autoShape[118] = Star7Point;
        autoShape[119] = Star8Point;
        autoShape[120] = Star10Point;
        autoShape[121] = Star12Point;
        autoShape[122] = Star16Point;
        autoShape[123] = Star24Point;
        autoShape[124] = Star32Point;
        autoShape[125] = UpRibbon;
        autoShape[126] = DownRibbon;
        autoShape[127] = CurvedUpRibbon;
        autoShape[128] = CurvedDownRibbon;
        autoShape[129] = VerticalScroll;
        autoShape[130] = HorizontalScroll;
        autoShape[131] = Wave;
        autoShape[132] = DoubleWave;
        autoShape[133] = RectangularCallout;
        autoShape[134] = RoundedRectangularCallout;
        autoShape[135] = OvalCallout;
        autoShape[136] = CloudCallout;
        // The LineCallout slots use codes 109, 111, 112, 114, 115, 116, 113, 119, 120, 122, 123
        // and 124. The skipped numbers 110, 117, 118 and 121 have no constant and fall through to
        // a fresh instance in valueOf(int).
        autoShape[137] = LineCallout1;
        autoShape[138] = LineCallout2;
        autoShape[139] = LineCallout3;
        autoShape[140] = LineCallout1AccentBar;
        autoShape[141] = LineCallout2AccentBar;
        autoShape[142] = LineCallout3AccentBar;
        autoShape[143] = LineCallout1NoBorder;
        autoShape[144] = LineCallout2NoBorder;
        autoShape[145] = LineCallout3NoBorder;
        autoShape[146] = LineCallout1BorderAndAccentBar;
        autoShape[147] = LineCallout2BorderAndAccentBar;
        autoShape[148] = LineCallout3BorderAndAccentBar;
        // Slots 149 to 158 hold 224 and 227 to 235, the largest codes in the set; 225 and 226 are
        // not used.
        autoShape[149] = Line;
        autoShape[150] = ElbowConnector;
        autoShape[151] = CurvedConnector;
        autoShape[152] = StraightConnector;
        autoShape[153] = BentConnector2;
        autoShape[154] = BentConnector4;
        autoShape[155] = BentConnector5;
        autoShape[156] = CurvedConnector2;
        autoShape[157] = CurvedConnector4;
        autoShape[158] = CurvedConnector5;
        // Hands the caller the newly filled array; each call allocates and fills all 159 slots
        // again.
        return autoShape;

    }

    /**
     * Converts int value of enum to corresponding enum field.
     * 
     * @param value
     *            Int value of Enum Field.
     * @return AutoShapeType Enum field, or a new instance holding the value if
     *         no field matches.
     */
    public static AutoShapeType valueOf(int value) {
        // Tests run one by one until a match, in the same order as values(). A code such as 235
        // (CurvedConnector5) is only found on the 159th test. No two constants share a code, so
        // the order of the tests affects speed but never the result. -1 is the only negative code
        // that maps to a constant; -2 falls through to a new instance.
        if (value == -1) {
            return Unknown;
        }
        if (value == 1) {
            return Rectangle;
        }
        if (value == 5) {
            return RoundedRectangle;
        }
        // Codes 151 to 157 are tested out of numeric order here, following the listing in
        // values(). For example, 154 reaches SnipAndRoundSingleCornerRectangle on the seventh
        // test, after -1, 1, 5, 155, 156 and 157.
        if (value == 155) {
            return SnipSingleCornerRectangle;
        }
        if (value == 156) {
            return SnipSameSideCornerRectangle;
        }
        if (value == 157) {
            return SnipDiagonalCornerRectangle;
        }
        if (value == 154) {
            return SnipAndRoundSingleCornerRectangle;
        }
        if (value == 151) {
            return RoundSingleCornerRectangle;
        }
        if (value == 152) {
            return RoundSameSideCornerRectangle;
        }
        if (value == 153) {
            return RoundDiagonalCornerRectangle;
        }
        if (value == 9) {
            return Oval;
        }
        if (value == 7) {
            return IsoscelesTriangle;
        }
        if (value == 8) {
            return RightTriangle;
        }
        if (value == 2) {
            return Parallelogram;
        }
        if (value == 3) {
            return Trapezoid;
        }
        if (value == 4) {
            return Diamond;
        }
        if (value == 12) {
            return RegularPentagon;
        }
        if (value == 10) {
            return Hexagon;
        }
        // Heptagon, Decagon and Dodecagon use codes 145, 144 and 146, while Octagon uses 6, so the
        // polygon codes do not follow side count.
        if (value == 145) {
            return Heptagon;
        }
        if (value == 6) {
            return Octagon;
        }
        if (value == 144) {
            return Decagon;
        }
        if (value == 146) {
            return Dodecagon;
        }
        // Pie (142) and DiagonalStripe (141) bracket a run of codes 158 to 162 in this chain. Code
        // 143 matches none of them and ends as a fallback.
        if (value == 142) {
            return Pie;
        }
        if (value == 161) {
            return Chord;
        }
        if (value == 160) {
            return Teardrop;
        }
        if (value == 158) {
            return Frame;
        }
        if (value == 159) {
            return HalfFrame;
        }
        if (value == 162) {
            return L_Shape;
        }
        if (value == 141) {
            return DiagonalStripe;
        }
        if (value == 11) {
            return Cross;
        }
        // Plaque's 28 is tested before 13, 14 and 15; the position has no effect on which constant
        // is returned.
        if (value == 28) {
            return Plaque;
        }
        if (value == 13) {
            return Can;
        }
        if (value == 14) {
            return Cube;
        }
        if (value == 15) {
            return Bevel;
        }
        if (value == 18) {
            return Donut;
        }
        if (value == 19) {
            return NoSymbol;
        }
        if (value == 20) {
            return BlockArc;
        }
        if (value == 16) {
            return FoldedCorner;
        }
        if (value == 17) {
            return SmileyFace;
        }
        if (value == 21) {
            return Heart;
        }
        if (value == 22) {
            return LightningBolt;
        }
        if (value == 23) {
            return Sun;
        }
        if (value == 24) {
            return Moon;
        }
        // Cloud's code 179 stands alone: 178 and 180 have no constant and produce fresh instances.
        if (value == 179) {
            return Cloud;
        }
        if (value == 25) {
            return Arc;
        }
        if (value == 26) {
            return DoubleBracket;
        }
        if (value == 27) {
            return DoubleBrace;
        }
        if (value == 29) {
            return LeftBracket;
        }
        if (value == 30) {
            return RightBracket;
        }
        if (value == 31) {
            return LeftBrace;
        }
        if (value == 32) {
            return RightBrace;
        }
        if (value == 33) {
            return RightArrow;
        }
        if (value == 34) {
            return LeftArrow;
        }
        if (value == 35) {
            return UpArrow;
        }
        if (value == 36) {
            return DownArrow;
        }
        if (value == 37) {
            return LeftRightArrow;
        }
        if (value == 38) {
            return UpDownArrow;
        }
        if (value == 39) {
            return QuadArrow;
        }
        if (value == 40) {
            return LeftRightUpArrow;
        }
        if (value == 41) {
            return BentArrow;
        }
        if (value == 42) {
            return UTurnArrow;
        }
        if (value == 43) {
            return LeftUpArrow;
        }
        if (value == 44) {
            return BentUpArrow;
        }
        if (value == 45) {
            return CurvedRightArrow;
        }
        if (value == 46) {
            return CurvedLeftArrow;
        }
        if (value == 47) {
            return CurvedUpArrow;
        }
        if (value == 48) {
            return CurvedDownArrow;
        }
        if (value == 49) {
            return StripedRightArrow;
        }
        if (value == 50) {
            return NotchedRightArrow;
        }
        if (value == 51) {
            return Pentagon;
        }
        if (value == 52) {
            return Chevron;
        }
        if (value == 53) {
            return RightArrowCallout;
        }
        // 56 is tested before 54 and 55, so DownArrowCallout precedes LeftArrowCallout and
        // UpArrowCallout here as in values(). The lookup result is the same either way because
        // each test is an exact equality.
        if (value == 56) {
            return DownArrowCallout;
        }
        if (value == 54) {
            return LeftArrowCallout;
        }
        if (value == 55) {
            return UpArrowCallout;
        }
        if (value == 57) {
            return LeftRightArrowCallout;
        }
        if (value == 58) {
            return UpDownArrowCallout;
        }
        if (value == 59) {
            return QuadArrowCallout;
        }
        if (value == 60) {
            return CircularArrow;
        }
        // The math symbols occupy 163 to 168 as one contiguous block, tested between CircularArrow
        // (60) and FlowChartProcess (61).
        if (value == 163) {
            return MathPlus;
        }
        if (value == 164) {
            return MathMinus;
        }
        if (value == 165) {
            return MathMultiply;
        }
        if (value == 166) {
            return MathDivision;
        }
        if (value == 167) {
            return MathEqual;
        }
        if (value == 168) {
            return MathNotEqual;
        }
        // From here through 88 the codes rise by one per test. valueOf(75), for instance, returns
        // FlowChartCard after passing the 64, 65 and so on tests above it.
        if (value == 61) {
            return FlowChartProcess;
        }
        if (value == 62) {
            return FlowChartAlternateProcess;
        }
        if (value == 63) {
            return FlowChartDecision;
        }
        if (value == 64) {
            return FlowChartData;
        }
        if (value == 65) {
            return FlowChartPredefinedProcess;
        }
        if (value == 66) {
            return FlowChartInternalStorage;
        }
        if (value == 67) {
            return FlowChartDocument;
        }
        if (value == 68) {
            return FlowChartMultiDocument;
        }
        if (value == 69) {
            return FlowChartTerminator;
        }
        if (value == 70) {
            return FlowChartPreparation;
        }
        if (value == 71) {
            return FlowChartManualInput;
        }
        if (value == 72) {
            return FlowChartManualOperation;
        }
        if (value == 73) {
            return FlowChartConnector;
        }
        if (value == 74) {
            return FlowChartOffPageConnector;
        }
        if (value == 75) {
            return FlowChartCard;
        }
        if (value == 76) {
            return FlowChartPunchedTape;
        }
        if (value == 77) {
            return FlowChartSummingJunction;
        }
        if (value == 78) {
            return FlowChartOr;
        }
        if (value == 79) {
            return FlowChartCollate;
        }
        if (value == 80) {
            return FlowChartSort;
        }
        if (value == 81) {
            return FlowChartExtract;
        }
        if (value == 82) {
            return FlowChartMerge;
        }
        if (value == 83) {
            return FlowChartStoredData;
        }
        if (value == 84) {
            return FlowChartDelay;
        }
        if (value == 85) {
            return FlowChartSequentialAccessStorage;
        }
        if (value == 86) {
            return FlowChartMagneticDisk;
        }
        if (value == 87) {
            return FlowChartDirectAccessStorage;
        }
        if (value == 88) {
            return FlowChartDisplay;
        }
        if (value == 89) {
            return Explosion1;
        }
        if (value == 90) {
            return Explosion2;
        }
        if (value == 91) {
            return Star4Point;
        }
        if (value == 92) {
            return Star5Point;
        }
        // 147 and 148 are tested between the 92 and 93 star codes, and 149 and 150 between 93 and
        // 94, following the star order in values().
        if (value == 147) {
            return Star6Point;
        }
        if (value == 148) {
            return Star7Point;
        }
        if (value == 93) {
            return Star8Point;
        }
        if (value == 149) {
            return Star10Point;
        }
        if (value == 150) {
            return Star12Point;
        }
        if (value == 94) {
            return Star16Point;
        }
        if (value == 95) {
            return Star24Point;
        }
        if (value == 96) {
            return Star32Point;
        }
        if (value == 97) {
            return UpRibbon;
        }
        if (value == 98) {
            return DownRibbon;
        }
        if (value == 99) {
            return CurvedUpRibbon;
        }
        if (value == 100) {
            return CurvedDownRibbon;
        }
        if (value == 101) {
            return VerticalScroll;
        }
        if (value == 102) {
            return HorizontalScroll;
        }
        if (value == 103) {
            return Wave;
        }
        if (value == 104) {
            return DoubleWave;
        }
        if (value == 105) {
            return RectangularCallout;
        }
        if (value == 106) {
            return RoundedRectangularCallout;
        }
        if (value == 107) {
            return OvalCallout;
        }
        if (value == 108) {
            return CloudCallout;
        }
        if (value == 109) {
            return LineCallout1;
        }
        // 110 is skipped: valueOf(110) passes every test, reaches the end of the chain and returns
        // a new instance whose toString is "110".
        if (value == 111) {
            return LineCallout2;
        }
        if (value == 112) {
            return LineCallout3;
        }
        if (value == 114) {
            return LineCallout1AccentBar;
        }
        if (value == 115) {
            return LineCallout2AccentBar;
        }
        if (value == 116) {
            return LineCallout3AccentBar;
        }
        // 113 belongs to LineCallout1NoBorder, although it lies between LineCallout3's 112 and
        // LineCallout1AccentBar's 114. 117, 118 and 121 have no constant.
        if (value == 113) {
            return LineCallout1NoBorder;
        }
        if (value == 119) {
            return LineCallout2NoBorder;
        }
        if (value == 120) {
            return LineCallout3NoBorder;
        }
        if (value == 122) {
            return LineCallout1BorderAndAccentBar;
        }
        if (value == 123) {
            return LineCallout2BorderAndAccentBar;
        }
        if (value == 124) {
            return LineCallout3BorderAndAccentBar;
        }
        // 224 and 227 to 235 are the highest codes tested. 225, 226 and anything above 235 end in
        // the fallback below.
        if (value == 224) {
            return Line;
        }
        if (value == 227) {
            return ElbowConnector;
        }
        if (value == 228) {
            return CurvedConnector;
        }
        if (value == 229) {
            return StraightConnector;
        }
        if (value == 230) {
            return BentConnector2;
        }
        if (value == 231) {
            return BentConnector4;
        }
        if (value == 232) {
            return BentConnector5;
        }
        if (value == 233) {
            return CurvedConnector2;
        }
        if (value == 234) {
            return CurvedConnector4;
        }
        if (value == 235) {
            return CurvedConnector5;
        }
        // Reached for any code not tested above, for example 0, 110, 143 or 500. Each call creates
        // a distinct object, and this class overrides neither equals nor hashCode. As a result,
        // two results of valueOf(110) are unequal under both == and equals, while compareTo
        // returns 0 for them.
        AutoShapeType invalidType = new AutoShapeType(value);
        return invalidType;
    }

    /**
     * Gets the string value of AutoShapeType.
     * 
     * @return String value of this enumeration field.
     */
    @Override
    public String toString() {
        // Each test compares codes rather than references. The returned text equals the constant's
        // field name, which is exactly what valueOf(String) looks up, so "Oval" from
        // Oval.toString() leads back to the same Oval object. The number of tests grows with the
        // constant's position: CurvedConnector5 needs 159 comparisons.
        if (getEnumValue() == Unknown.getEnumValue()) {
            return "Unknown";
        }
        if (getEnumValue() == Rectangle.getEnumValue()) {
            return "Rectangle";
        }
        if (getEnumValue() == RoundedRectangle.getEnumValue()) {
            return "RoundedRectangle";
        }
        if (getEnumValue() == SnipSingleCornerRectangle.getEnumValue()) {
            return "SnipSingleCornerRectangle";
        }
        if (getEnumValue() == SnipSameSideCornerRectangle.getEnumValue()) {
            return "SnipSameSideCornerRectangle";
        }
        if (getEnumValue() == SnipDiagonalCornerRectangle.getEnumValue()) {
            return "SnipDiagonalCornerRectangle";
        }
        if (getEnumValue() == SnipAndRoundSingleCornerRectangle.getEnumValue()) {
            return "SnipAndRoundSingleCornerRectangle";
        }
        if (getEnumValue() == RoundSingleCornerRectangle.getEnumValue()) {
            return "RoundSingleCornerRectangle";
        }
        if (getEnumValue() == RoundSameSideCornerRectangle.getEnumValue()) {
            return "RoundSameSideCornerRectangle";
        }
        if (getEnumValue() == RoundDiagonalCornerRectangle.getEnumValue()) {
            return "RoundDiagonalCornerRectangle";
        }
        if (getEnumValue() == Oval.getEnumValue()) {
            return "Oval";
        }
        if (getEnumValue() == IsoscelesTriangle.getEnumValue()) {
            return "IsoscelesTriangle";
        }
        if (getEnumValue() == RightTriangle.getEnumValue()) {
            return "RightTriangle";
        }
        if (getEnumValue() == Parallelogram.getEnumValue()) {
            return "Parallelogram";
        }
        if (getEnumValue() == Trapezoid.getEnumValue()) {
            return "Trapezoid";
        }
        if (getEnumValue() == Diamond.getEnumValue()) {
            return "Diamond";
        }
        if (getEnumValue() == RegularPentagon.getEnumValue()) {
            return "RegularPentagon";
        }
        if (getEnumValue() == Hexagon.getEnumValue()) {
            return "Hexagon";
        }
        if (getEnumValue() == Heptagon.getEnumValue()) {
            return "Heptagon";
        }
        if (getEnumValue() == Octagon.getEnumValue()) {
            return "Octagon";
        }
        if (getEnumValue() == Decagon.getEnumValue()) {
            return "Decagon";
        }
        if (getEnumValue() == Dodecagon.getEnumValue()) {
            return "Dodecagon";
        }
        if (getEnumValue() == Pie.getEnumValue()) {
            return "Pie";
        }
        if (getEnumValue() == Chord.getEnumValue()) {
            return "Chord";
        }
        if (getEnumValue() == Teardrop.getEnumValue()) {
            return "Teardrop";
        }
        if (getEnumValue() == Frame.getEnumValue()) {
            return "Frame";
        }
        if (getEnumValue() == HalfFrame.getEnumValue()) {
            return "HalfFrame";
        }
        // The underscore in "L_Shape" is part of the returned name, just as it is part of the
        // field name and of the key valueOf(String) expects.
        if (getEnumValue() == L_Shape.getEnumValue()) {
            return "L_Shape";
        }
        if (getEnumValue() == DiagonalStripe.getEnumValue()) {
            return "DiagonalStripe";
        }
        if (getEnumValue() == Cross.getEnumValue()) {
            return "Cross";
        }
        if (getEnumValue() == Plaque.getEnumValue()) {
            return "Plaque";
        }
        if (getEnumValue() == Can.getEnumValue()) {
            return "Can";
        }
        if (getEnumValue() == Cube.getEnumValue()) {
            return "Cube";
        }
        if (getEnumValue() == Bevel.getEnumValue()) {
            return "Bevel";
        }
        if (getEnumValue() == Donut.getEnumValue()) {
            return "Donut";
        }
        if (getEnumValue() == NoSymbol.getEnumValue()) {
            return "NoSymbol";
        }
        if (getEnumValue() == BlockArc.getEnumValue()) {
            return "BlockArc";
        }
        if (getEnumValue() == FoldedCorner.getEnumValue()) {
            return "FoldedCorner";
        }
        if (getEnumValue() == SmileyFace.getEnumValue()) {
            return "SmileyFace";
        }
        if (getEnumValue() == Heart.getEnumValue()) {
            return "Heart";
        }
        if (getEnumValue() == LightningBolt.getEnumValue()) {
            return "LightningBolt";
        }
        if (getEnumValue() == Sun.getEnumValue()) {
            return "Sun";
        }
        if (getEnumValue() == Moon.getEnumValue()) {
            return "Moon";
        }
        if (getEnumValue() == Cloud.getEnumValue()) {
            return "Cloud";
        }
        if (getEnumValue() == Arc.getEnumValue()) {
            return "Arc";
        }
        if (getEnumValue() == DoubleBracket.getEnumValue()) {
            return "DoubleBracket";
        }
        if (getEnumValue() == DoubleBrace.getEnumValue()) {
            return "DoubleBrace";
        }
        if (getEnumValue() == LeftBracket.getEnumValue()) {
            return "LeftBracket";
        }
        if (getEnumValue() == RightBracket.getEnumValue()) {
            return "RightBracket";
        }
        if (getEnumValue() == LeftBrace.getEnumValue()) {
            return "LeftBrace";
        }
        if (getEnumValue() == RightBrace.getEnumValue()) {
            return "RightBrace";
        }
        if (getEnumValue() == RightArrow.getEnumValue()) {
            return "RightArrow";
        }
        if (getEnumValue() == LeftArrow.getEnumValue()) {
            return "LeftArrow";
        }
        if (getEnumValue() == UpArrow.getEnumValue()) {
            return "UpArrow";
        }
        if (getEnumValue() == DownArrow.getEnumValue()) {
            return "DownArrow";
        }
        if (getEnumValue() == LeftRightArrow.getEnumValue()) {
            return "LeftRightArrow";
        }
        if (getEnumValue() == UpDownArrow.getEnumValue()) {
            return "UpDownArrow";
        }
        if (getEnumValue() == QuadArrow.getEnumValue()) {
            return "QuadArrow";
        }
        if (getEnumValue() == LeftRightUpArrow.getEnumValue()) {
            return "LeftRightUpArrow";
        }
        if (getEnumValue() == BentArrow.getEnumValue()) {
            return "BentArrow";
        }
        if (getEnumValue() == UTurnArrow.getEnumValue()) {
            return "UTurnArrow";
        }
        if (getEnumValue() == LeftUpArrow.getEnumValue()) {
            return "LeftUpArrow";
        }
        if (getEnumValue() == BentUpArrow.getEnumValue()) {
            return "BentUpArrow";
        }
        if (getEnumValue() == CurvedRightArrow.getEnumValue()) {
            return "CurvedRightArrow";
        }
        if (getEnumValue() == CurvedLeftArrow.getEnumValue()) {
            return "CurvedLeftArrow";
        }
        if (getEnumValue() == CurvedUpArrow.getEnumValue()) {
            return "CurvedUpArrow";
        }
        if (getEnumValue() == CurvedDownArrow.getEnumValue()) {
            return "CurvedDownArrow";
        }
        if (getEnumValue() == StripedRightArrow.getEnumValue()) {
            return "StripedRightArrow";
        }
        if (getEnumValue() == NotchedRightArrow.getEnumValue()) {
            return "NotchedRightArrow";
        }
        if (getEnumValue() == Pentagon.getEnumValue()) {
            return "Pentagon";
        }
        if (getEnumValue() == Chevron.getEnumValue()) {
            return "Chevron";
        }
        if (getEnumValue() == RightArrowCallout.getEnumValue()) {
            return "RightArrowCallout";
        }
        // Tests follow the declaration order, not code order. DownArrowCallout (56) is checked
        // before the constants coded 54 and 55, which is harmless since each test is an exact
        // equality.
        if (getEnumValue() == DownArrowCallout.getEnumValue()) {
            return "DownArrowCallout";
        }
        if (getEnumValue() == LeftArrowCallout.getEnumValue()) {
            return "LeftArrowCallout";
        }
        if (getEnumValue() == UpArrowCallout.getEnumValue()) {
            return "UpArrowCallout";
        }
        if (getEnumValue() == LeftRightArrowCallout.getEnumValue()) {
            return "LeftRightArrowCallout";
        }
        if (getEnumValue() == UpDownArrowCallout.getEnumValue()) {
            return "UpDownArrowCallout";
        }
        if (getEnumValue() == QuadArrowCallout.getEnumValue()) {
            return "QuadArrowCallout";
        }
        if (getEnumValue() == CircularArrow.getEnumValue()) {
            return "CircularArrow";
        }
        if (getEnumValue() == MathPlus.getEnumValue()) {
            return "MathPlus";
        }
        if (getEnumValue() == MathMinus.getEnumValue()) {
            return "MathMinus";
        }
        if (getEnumValue() == MathMultiply.getEnumValue()) {
            return "MathMultiply";
        }
        if (getEnumValue() == MathDivision.getEnumValue()) {
            return "MathDivision";
        }
        if (getEnumValue() == MathEqual.getEnumValue()) {
            return "MathEqual";
        }
        if (getEnumValue() == MathNotEqual.getEnumValue()) {
            return "MathNotEqual";
        }
        if (getEnumValue() == FlowChartProcess.getEnumValue()) {
            return "FlowChartProcess";
        }
        if (getEnumValue() == FlowChartAlternateProcess.getEnumValue()) {
            return "FlowChartAlternateProcess";
        }
        if (getEnumValue() == FlowChartDecision.getEnumValue()) {
            return "FlowChartDecision";
        }
        if (getEnumValue() == FlowChartData.getEnumValue()) {
            return "FlowChartData";
        }
        if (getEnumValue() == FlowChartPredefinedProcess.getEnumValue()) {
            return "FlowChartPredefinedProcess";
        }
        if (getEnumValue() == FlowChartInternalStorage.getEnumValue()) {
            return "FlowChartInternalStorage";
        }
        if (getEnumValue() == FlowChartDocument.getEnumValue()) {
            return "FlowChartDocument";
        }
        if (getEnumValue() == FlowChartMultiDocument.getEnumValue()) {
            return "FlowChartMultiDocument";
        }
        if (getEnumValue() == FlowChartTerminator.getEnumValue()) {
            return "FlowChartTerminator";
        }
        if (getEnumValue() == FlowChartPreparation.getEnumValue()) {
            return "FlowChartPreparation";
        }
        if (getEnumValue() == FlowChartManualInput.getEnumValue()) {
            return "FlowChartManualInput";
        }
        if (getEnumValue() == FlowChartManualOperation.getEnumValue()) {
            return "FlowChartManualOperation";
        }
        if (getEnumValue() == FlowChartConnector.getEnumValue()) {
            return "FlowChartConnector";
        }
        if (getEnumValue() == FlowChartOffPageConnector.getEnumValue()) {
            return "FlowChartOffPageConnector";
        }
        if (getEnumValue() == FlowChartCard.getEnumValue()) {
            return "FlowChartCard";
        }
        if (getEnumValue() == FlowChartPunchedTape.getEnumValue()) {
            return "FlowChartPunchedTape";
        }
        if (getEnumValue() == FlowChartSummingJunction.getEnumValue()) {
            return "FlowChartSummingJunction";
        }
        if (getEnumValue() == FlowChartOr.getEnumValue()) {
            return "FlowChartOr";
        }
        if (getEnumValue() == FlowChartCollate.getEnumValue()) {
            return "FlowChartCollate";
        }
        if (getEnumValue() == FlowChartSort.getEnumValue()) {
            return "FlowChartSort";
        }
        if (getEnumValue() == FlowChartExtract.getEnumValue()) {
            return "FlowChartExtract";
        }
        if (getEnumValue() == FlowChartMerge.getEnumValue()) {
            return "FlowChartMerge";
        }
        if (getEnumValue() == FlowChartStoredData.getEnumValue()) {
            return "FlowChartStoredData";
        }
        if (getEnumValue() == FlowChartDelay.getEnumValue()) {
            return "FlowChartDelay";
        }
        if (getEnumValue() == FlowChartSequentialAccessStorage.getEnumValue()) {
            return "FlowChartSequentialAccessStorage";
        }
        if (getEnumValue() == FlowChartMagneticDisk.getEnumValue()) {
            return "FlowChartMagneticDisk";
        }
        if (getEnumValue() == FlowChartDirectAccessStorage.getEnumValue()) {
            return "FlowChartDirectAccessStorage";
        }
        if (getEnumValue() == FlowChartDisplay.getEnumValue()) {
            return "FlowChartDisplay";
        }
        if (getEnumValue() == Explosion1.getEnumValue()) {
            return "Explosion1";
        }
        if (getEnumValue() == Explosion2.getEnumValue()) {
            return "Explosion2";
        }
        if (getEnumValue() == Star4Point.getEnumValue()) {
            return "Star4Point";
        }
        if (getEnumValue() == Star5Point.getEnumValue()) {
            return "Star5Point";
        }
        if (getEnumValue() == Star6Point.getEnumValue()) {
            return "Star6Point";
        }
        if (getEnumValue() == Star7Point.getEnumValue()) {
            return "Star7Point";
        }
        if (getEnumValue() == Star8Point.getEnumValue()) {
            return "Star8Point";
        }
        if (getEnumValue() == Star10Point.getEnumValue()) {
            return "Star10Point";
        }
        if (getEnumValue() == Star12Point.getEnumValue()) {
            return "Star12Point";
        }
        if (getEnumValue() == Star16Point.getEnumValue()) {
            return "Star16Point";
        }
        if (getEnumValue() == Star24Point.getEnumValue()) {
            return "Star24Point";
        }
        if (getEnumValue() == Star32Point.getEnumValue()) {
            return "Star32Point";
        }
        if (getEnumValue() == UpRibbon.getEnumValue()) {
            return "UpRibbon";
        }
        if (getEnumValue() == DownRibbon.getEnumValue()) {
            return "DownRibbon";
        }
        if (getEnumValue() == CurvedUpRibbon.getEnumValue()) {
            return "CurvedUpRibbon";
        }
        if (getEnumValue() == CurvedDownRibbon.getEnumValue()) {
            return "CurvedDownRibbon";
        }
        if (getEnumValue() == VerticalScroll.getEnumValue()) {
            return "VerticalScroll";
        }
        if (getEnumValue() == HorizontalScroll.getEnumValue()) {
            return "HorizontalScroll";
        }
        if (getEnumValue() == Wave.getEnumValue()) {
            return "Wave";
        }
        if (getEnumValue() == DoubleWave.getEnumValue()) {
            return "DoubleWave";
        }
        if (getEnumValue() == RectangularCallout.getEnumValue()) {
            return "RectangularCallout";
        }
        if (getEnumValue() == RoundedRectangularCallout.getEnumValue()) {
            return "RoundedRectangularCallout";
        }
        if (getEnumValue() == OvalCallout.getEnumValue()) {
            return "OvalCallout";
        }
        if (getEnumValue() == CloudCallout.getEnumValue()) {
            return "CloudCallout";
        }
        // The digit in names such as "LineCallout1" is part of the text. Code 109 gives
        // "LineCallout1" and code 111 gives "LineCallout2"; 110 has no name and falls to the
        // numeric form below.
        if (getEnumValue() == LineCallout1.getEnumValue()) {
            return "LineCallout1";
        }
        if (getEnumValue() == LineCallout2.getEnumValue()) {
            return "LineCallout2";
        }
        if (getEnumValue() == LineCallout3.getEnumValue()) {
            return "LineCallout3";
        }
        if (getEnumValue() == LineCallout1AccentBar.getEnumValue()) {
            return "LineCallout1AccentBar";
        }
        if (getEnumValue() == LineCallout2AccentBar.getEnumValue()) {
            return "LineCallout2AccentBar";
        }
        if (getEnumValue() == LineCallout3AccentBar.getEnumValue()) {
            return "LineCallout3AccentBar";
        }
        if (getEnumValue() == LineCallout1NoBorder.getEnumValue()) {
            return "LineCallout1NoBorder";
        }
        if (getEnumValue() == LineCallout2NoBorder.getEnumValue()) {
            return "LineCallout2NoBorder";
        }
        if (getEnumValue() == LineCallout3NoBorder.getEnumValue()) {
            return "LineCallout3NoBorder";
        }
        if (getEnumValue() == LineCallout1BorderAndAccentBar.getEnumValue()) {
            return "LineCallout1BorderAndAccentBar";
        }
        if (getEnumValue() == LineCallout2BorderAndAccentBar.getEnumValue()) {
            return "LineCallout2BorderAndAccentBar";
        }
        if (getEnumValue() == LineCallout3BorderAndAccentBar.getEnumValue()) {
            return "LineCallout3BorderAndAccentBar";
        }
        if (getEnumValue() == Line.getEnumValue()) {
            return "Line";
        }
        if (getEnumValue() == ElbowConnector.getEnumValue()) {
            return "ElbowConnector";
        }
        if (getEnumValue() == CurvedConnector.getEnumValue()) {
            return "CurvedConnector";
        }
        if (getEnumValue() == StraightConnector.getEnumValue()) {
            return "StraightConnector";
        }
        if (getEnumValue() == BentConnector2.getEnumValue()) {
            return "BentConnector2";
        }
        if (getEnumValue() == BentConnector4.getEnumValue()) {
            return "BentConnector4";
        }
        if (getEnumValue() == BentConnector5.getEnumValue()) {
            return "BentConnector5";
        }
        if (getEnumValue() == CurvedConnector2.getEnumValue()) {
            return "CurvedConnector2";
        }
        if (getEnumValue() == CurvedConnector4.getEnumValue()) {
            return "CurvedConnector4";
        }
        if (getEnumValue() == CurvedConnector5.getEnumValue()) {
            return "CurvedConnector5";
        }
        // Reached only when no constant has this code, for example the fallback from valueOf(110)
        // or an instance from the no-argument constructor. It returns the bare decimal code, such
        // as "110" or "0". valueOf(String) rejects these digit strings, so such instances cannot
        // be rebuilt from their text.
        return String.valueOf(getEnumValue());
    }

    /**
     * Gets the int values of all AutoShapeType fields.
     * 
     * @return Array of the enumeration values.
     */

    public static int[] getValues() {
        // Codes are listed in the same order as values(), so getValues()[i] equals
        // values()[i].getEnumValue() for each i from 0 to 158. A new array is allocated on each
        // call, so a caller's edits do not persist. Changing a code means updating it here, in the
        // constant's declaration and in the matching test of valueOf(int).
        int[] autoshape = new int[] { -1, 1, 5, 155, 156, 157, 154, 151, 152, 153, 9, 7, 8, 2, 3, 4, 12, 10, 145, 6, 144, 146,
                142, 161, 160, 158, 159, 162, 141, 11, 28, 13, 14, 15, 18, 19, 20, 16, 17, 21, 22, 23, 24, 179, 25, 26,
                27, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53,
                56, 54, 55, 57, 58, 59, 60, 163, 164, 165, 166, 167, 168, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71,
                72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 147, 148, 93, 149,
                150, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 111, 112, 114, 115, 116,
                113, 119, 120, 122, 123, 124, 224, 227, 228, 229, 230, 231, 232, 233, 234, 235 };
        return autoshape;

    }

    /**
     * Gets enumeration value by string AutoShapeType.
     * 
     * @return enumeration value.
     */
    public static AutoShapeType valueOf(String value) {
        // Matching is exact and case-sensitive through String.equals, so "rectangle" or "
        // Rectangle" does not match. A null argument throws NullPointerException from this first
        // equals call rather than the IllegalArgumentException at the end. Names are tested in
        // values() order, so "CurvedConnector5" takes 159 comparisons.
        if (value.equals("Unknown")) {
            return Unknown;
        }
        if (value.equals("Rectangle")) {
            return Rectangle;
        }
        if (value.equals("RoundedRectangle")) {
            return RoundedRectangle;
        }
        if (value.equals("SnipSingleCornerRectangle")) {
            return SnipSingleCornerRectangle;
        }
        if (value.equals("SnipSameSideCornerRectangle")) {
            return SnipSameSideCornerRectangle;
        }
        if (value.equals("SnipDiagonalCornerRectangle")) {
            return SnipDiagonalCornerRectangle;
        }
        if (value.equals("SnipAndRoundSingleCornerRectangle")) {
            return SnipAndRoundSingleCornerRectangle;
        }
        if (value.equals("RoundSingleCornerRectangle")) {
            return RoundSingleCornerRectangle;
        }
        if (value.equals("RoundSameSideCornerRectangle")) {
            return RoundSameSideCornerRectangle;
        }
        if (value.equals("RoundDiagonalCornerRectangle")) {
            return RoundDiagonalCornerRectangle;
        }
        if (value.equals("Oval")) {
            return Oval;
        }
        if (value.equals("IsoscelesTriangle")) {
            return IsoscelesTriangle;
        }
        if (value.equals("RightTriangle")) {
            return RightTriangle;
        }
        if (value.equals("Parallelogram")) {
            return Parallelogram;
        }
        if (value.equals("Trapezoid")) {
            return Trapezoid;
        }
        if (value.equals("Diamond")) {
            return Diamond;
        }
        if (value.equals("RegularPentagon")) {
            return RegularPentagon;
        }
        if (value.equals("Hexagon")) {
            return Hexagon;
        }
        if (value.equals("Heptagon")) {
            return Heptagon;
        }
        if (value.equals("Octagon")) {
            return Octagon;
        }
        if (value.equals("Decagon")) {
            return Decagon;
        }
        if (value.equals("Dodecagon")) {
            return Dodecagon;
        }
        if (value.equals("Pie")) {
            return Pie;
        }
        if (value.equals("Chord")) {
            return Chord;
        }
        if (value.equals("Teardrop")) {
            return Teardrop;
        }
        if (value.equals("Frame")) {
            return Frame;
        }
        if (value.equals("HalfFrame")) {
            return HalfFrame;
        }
        // The accepted spelling keeps the underscore, matching the field name and toString;
        // "LShape" would not match and would reach the exception.
        if (value.equals("L_Shape")) {
            return L_Shape;
        }
        if (value.equals("DiagonalStripe")) {
            return DiagonalStripe;
        }
        if (value.equals("Cross")) {
            return Cross;
        }
        if (value.equals("Plaque")) {
            return Plaque;
        }
        if (value.equals("Can")) {
            return Can;
        }
        if (value.equals("Cube")) {
            return Cube;
        }
        if (value.equals("Bevel")) {
            return Bevel;
        }
        if (value.equals("Donut")) {
            return Donut;
        }
        if (value.equals("NoSymbol")) {
            return NoSymbol;
        }
        if (value.equals("BlockArc")) {
            return BlockArc;
        }
        if (value.equals("FoldedCorner")) {
            return FoldedCorner;
        }
        if (value.equals("SmileyFace")) {
            return SmileyFace;
        }
        if (value.equals("Heart")) {
            return Heart;
        }
        if (value.equals("LightningBolt")) {
            return LightningBolt;
        }
        if (value.equals("Sun")) {
            return Sun;
        }
        if (value.equals("Moon")) {
            return Moon;
        }
        if (value.equals("Cloud")) {
            return Cloud;
        }
        if (value.equals("Arc")) {
            return Arc;
        }
        if (value.equals("DoubleBracket")) {
            return DoubleBracket;
        }
        if (value.equals("DoubleBrace")) {
            return DoubleBrace;
        }
        if (value.equals("LeftBracket")) {
            return LeftBracket;
        }
        if (value.equals("RightBracket")) {
            return RightBracket;
        }
        if (value.equals("LeftBrace")) {
            return LeftBrace;
        }
        if (value.equals("RightBrace")) {
            return RightBrace;
        }
        if (value.equals("RightArrow")) {
            return RightArrow;
        }
        if (value.equals("LeftArrow")) {
            return LeftArrow;
        }
        if (value.equals("UpArrow")) {
            return UpArrow;
        }
        if (value.equals("DownArrow")) {
            return DownArrow;
        }
        if (value.equals("LeftRightArrow")) {
            return LeftRightArrow;
        }
        if (value.equals("UpDownArrow")) {
            return UpDownArrow;
        }
        if (value.equals("QuadArrow")) {
            return QuadArrow;
        }
        if (value.equals("LeftRightUpArrow")) {
            return LeftRightUpArrow;
        }
        if (value.equals("BentArrow")) {
            return BentArrow;
        }
        if (value.equals("UTurnArrow")) {
            return UTurnArrow;
        }
        if (value.equals("LeftUpArrow")) {
            return LeftUpArrow;
        }
        if (value.equals("BentUpArrow")) {
            return BentUpArrow;
        }
        if (value.equals("CurvedRightArrow")) {
            return CurvedRightArrow;
        }
        if (value.equals("CurvedLeftArrow")) {
            return CurvedLeftArrow;
        }
        if (value.equals("CurvedUpArrow")) {
            return CurvedUpArrow;
        }
        if (value.equals("CurvedDownArrow")) {
            return CurvedDownArrow;
        }
        if (value.equals("StripedRightArrow")) {
            return StripedRightArrow;
        }
        if (value.equals("NotchedRightArrow")) {
            return NotchedRightArrow;
        }
        // "Pentagon" and "RegularPentagon" are different names leading to different constants,
        // with codes 51 and 12.
        if (value.equals("Pentagon")) {
            return Pentagon;
        }
        if (value.equals("Chevron")) {
            return Chevron;
        }
        if (value.equals("RightArrowCallout")) {
            return RightArrowCallout;
        }
        if (value.equals("DownArrowCallout")) {
            return DownArrowCallout;
        }
        if (value.equals("LeftArrowCallout")) {
            return LeftArrowCallout;
        }
        if (value.equals("UpArrowCallout")) {
            return UpArrowCallout;
        }
        if (value.equals("LeftRightArrowCallout")) {
            return LeftRightArrowCallout;
        }
        if (value.equals("UpDownArrowCallout")) {
            return UpDownArrowCallout;
        }
        if (value.equals("QuadArrowCallout")) {
            return QuadArrowCallout;
        }
        if (value.equals("CircularArrow")) {
            return CircularArrow;
        }
        if (value.equals("MathPlus")) {
            return MathPlus;
        }
        if (value.equals("MathMinus")) {
            return MathMinus;
        }
        if (value.equals("MathMultiply")) {
            return MathMultiply;
        }
        if (value.equals("MathDivision")) {
            return MathDivision;
        }
        if (value.equals("MathEqual")) {
            return MathEqual;
        }
        if (value.equals("MathNotEqual")) {
            return MathNotEqual;
        }
        if (value.equals("FlowChartProcess")) {
            return FlowChartProcess;
        }
        if (value.equals("FlowChartAlternateProcess")) {
            return FlowChartAlternateProcess;
        }
        if (value.equals("FlowChartDecision")) {
            return FlowChartDecision;
        }
        if (value.equals("FlowChartData")) {
            return FlowChartData;
        }
        if (value.equals("FlowChartPredefinedProcess")) {
            return FlowChartPredefinedProcess;
        }
        if (value.equals("FlowChartInternalStorage")) {
            return FlowChartInternalStorage;
        }
        if (value.equals("FlowChartDocument")) {
            return FlowChartDocument;
        }
        if (value.equals("FlowChartMultiDocument")) {
            return FlowChartMultiDocument;
        }
        if (value.equals("FlowChartTerminator")) {
            return FlowChartTerminator;
        }
        if (value.equals("FlowChartPreparation")) {
            return FlowChartPreparation;
        }
        if (value.equals("FlowChartManualInput")) {
            return FlowChartManualInput;
        }
        if (value.equals("FlowChartManualOperation")) {
            return FlowChartManualOperation;
        }
        if (value.equals("FlowChartConnector")) {
            return FlowChartConnector;
        }
        if (value.equals("FlowChartOffPageConnector")) {
            return FlowChartOffPageConnector;
        }
        if (value.equals("FlowChartCard")) {
            return FlowChartCard;
        }
        if (value.equals("FlowChartPunchedTape")) {
            return FlowChartPunchedTape;
        }
        if (value.equals("FlowChartSummingJunction")) {
            return FlowChartSummingJunction;
        }
        if (value.equals("FlowChartOr")) {
            return FlowChartOr;
        }
        if (value.equals("FlowChartCollate")) {
            return FlowChartCollate;
        }
        if (value.equals("FlowChartSort")) {
            return FlowChartSort;
        }
        if (value.equals("FlowChartExtract")) {
            return FlowChartExtract;
        }
        if (value.equals("FlowChartMerge")) {
            return FlowChartMerge;
        }
        if (value.equals("FlowChartStoredData")) {
            return FlowChartStoredData;
        }
        if (value.equals("FlowChartDelay")) {
            return FlowChartDelay;
        }
        if (value.equals("FlowChartSequentialAccessStorage")) {
            return FlowChartSequentialAccessStorage;
        }
        if (value.equals("FlowChartMagneticDisk")) {
            return FlowChartMagneticDisk;
        }
        if (value.equals("FlowChartDirectAccessStorage")) {
            return FlowChartDirectAccessStorage;
        }
        if (value.equals("FlowChartDisplay")) {
            return FlowChartDisplay;
        }
        if (value.equals("Explosion1")) {
            return Explosion1;
        }
        if (value.equals("Explosion2")) {
            return Explosion2;
        }
        if (value.equals("Star4Point")) {
            return Star4Point;
        }
        if (value.equals("Star5Point")) {
            return Star5Point;
        }
        if (value.equals("Star6Point")) {
            return Star6Point;
        }
        if (value.equals("Star7Point")) {
            return Star7Point;
        }
        if (value.equals("Star8Point")) {
            return Star8Point;
        }
        if (value.equals("Star10Point")) {
            return Star10Point;
        }
        if (value.equals("Star12Point")) {
            return Star12Point;
        }
        if (value.equals("Star16Point")) {
            return Star16Point;
        }
        if (value.equals("Star24Point")) {
            return Star24Point;
        }
        if (value.equals("Star32Point")) {
            return Star32Point;
        }
        if (value.equals("UpRibbon")) {
            return UpRibbon;
        }
        if (value.equals("DownRibbon")) {
            return DownRibbon;
        }
        if (value.equals("CurvedUpRibbon")) {
            return CurvedUpRibbon;
        }
        if (value.equals("CurvedDownRibbon")) {
            return CurvedDownRibbon;
        }
        if (value.equals("VerticalScroll")) {
            return VerticalScroll;
        }
        if (value.equals("HorizontalScroll")) {
            return HorizontalScroll;
        }
        if (value.equals("Wave")) {
            return Wave;
        }
        if (value.equals("DoubleWave")) {
            return DoubleWave;
        }
        if (value.equals("RectangularCallout")) {
            return RectangularCallout;
        }
        if (value.equals("RoundedRectangularCallout")) {
            return RoundedRectangularCallout;
        }
        if (value.equals("OvalCallout")) {
            return OvalCallout;
        }
        if (value.equals("CloudCallout")) {
            return CloudCallout;
        }
        // Digit strings are never matched. "109" is rejected even though valueOf(109) gives
        // LineCallout1, because only names are compared here.
        if (value.equals("LineCallout1")) {
            return LineCallout1;
        }
        if (value.equals("LineCallout2")) {
            return LineCallout2;
        }
        if (value.equals("LineCallout3")) {
            return LineCallout3;
        }
        if (value.equals("LineCallout1AccentBar")) {
            return LineCallout1AccentBar;
        }
        if (value.equals("LineCallout2AccentBar")) {
            return LineCallout2AccentBar;
        }
        if (value.equals("LineCallout3AccentBar")) {
            return LineCallout3AccentBar;
        }
        if (value.equals("LineCallout1NoBorder")) {
            return LineCallout1NoBorder;
        }
        if (value.equals("LineCallout2NoBorder")) {
            return LineCallout2NoBorder;
        }
        if (value.equals("LineCallout3NoBorder")) {
            return LineCallout3NoBorder;
        }
        if (value.equals("LineCallout1BorderAndAccentBar")) {
            return LineCallout1BorderAndAccentBar;
        }
        if (value.equals("LineCallout2BorderAndAccentBar")) {
            return LineCallout2BorderAndAccentBar;
        }
        if (value.equals("LineCallout3BorderAndAccentBar")) {
            return LineCallout3BorderAndAccentBar;
        }
        if (value.equals("Line")) {
            return Line;
        }
        if (value.equals("ElbowConnector")) {
            return ElbowConnector;
        }
        if (value.equals("CurvedConnector")) {
            return CurvedConnector;
        }
        if (value.equals("StraightConnector")) {
            return StraightConnector;
        }
        if (value.equals("BentConnector2")) {
            return BentConnector2;
        }
        if (value.equals("BentConnector4")) {
            return BentConnector4;
        }
        if (value.equals("BentConnector5")) {
            return BentConnector5;
        }
        if (value.equals("CurvedConnector2")) {
            return CurvedConnector2;
        }
        if (value.equals("CurvedConnector4")) {
            return CurvedConnector4;
        }
        if (value.equals("CurvedConnector5")) {
            return CurvedConnector5;
        }

        // Every unmatched name ends here, for example "Circle" or the "110" that toString produces
        // for a fallback. Unlike valueOf(int), this overload never creates a fallback instance.
        throw new java.lang.IllegalArgumentException("Unknown AutoShapeType name.");
    }

    /**
     * Gets enumeration value by object AutoShapeType.
     * 
     * @return enumeration value.
     */
    public static AutoShapeType valueOf(Object value) {

        // A null argument returns null instead of throwing, unlike valueOf(String). Each branch
        // below tests the exact runtime class with ==, so only these precise boxed types take the
        // direct paths; anything else goes to the reflective lookup.
        if (value != null) {
            // Returns the very object it was given, so a fallback instance such as the one from
            // valueOf(110) comes back as itself rather than a rebuilt copy.
            if (value.getClass() == AutoShapeType.class) {
                return (AutoShapeType) value;
            }

            // An Integer variable selects this overload rather than valueOf(int), because Java
            // overload resolution prefers a subtype match over unboxing. This branch then forwards
            // the unboxed code, so Integer 9 ends at Oval.
            if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            }

            // A Short widens to int without loss, so (short) 224 becomes 224 and maps to Line.
            if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            }

            // Long.intValue keeps only the low 32 bits. For example, 4294967297L (2^32 + 1)
            // becomes 1 and maps to Rectangle, while 110L becomes a fallback holding 110.
            if (value.getClass() == Long.class) {
                return valueOf(((Long) value).intValue());
            }
            // The byte is read as unsigned. (byte) -32 becomes 224 and maps to Line, and (byte) -1
            // becomes 255, a fallback instance, rather than Unknown's -1.
            if (value.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            // Any other type, including String and Double, goes through reflection.
            // getDeclaredMethod finds only a getEnumValue declared directly on the argument's own
            // class, not an inherited one. The result must be an Integer; a missing method, an
            // access failure, an exception thrown by the method or a non-Integer result is caught
            // and turns into null. A String therefore yields null here instead of reaching
            // valueOf(String).
            try {
                Object result = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
                // Only the number carries over from the foreign object, so a type whose
                // getEnumValue returns 5 maps to RoundedRectangle, and one returning 110 maps to a
                // new fallback.
                return valueOf(((Integer) result).intValue());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Compares two enumeration values
     * 
     * @param obj
     *            object comparable
     * @return -1 if value is less obj, 0 if value equals obj, and 1 if value is
     *         larger than obj.
     */
    @Override
    public int compareTo(Object obj) {
        // Orders by numeric code, not by position in values(). Parallelogram (2) sorts before
        // RoundedRectangle (5) even though it comes later in that array, and Unknown (-1) sorts
        // before every constant. Two instances with the same code, such as two fallbacks from
        // valueOf(110), compare as equal.
        if (obj instanceof AutoShapeType) {
            if (getEnumValue() == ((AutoShapeType) obj).getEnumValue()) {
                return 0;
            } else if (getEnumValue() < ((AutoShapeType) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // Any argument that is not an AutoShapeType lands here, including null, since
            // instanceof is false for null. The exception is created and caught on the spot, so
            // nothing reaches the caller. Its stack trace is printed to standard error, and the
            // method then falls through to return 0, reporting the pair as equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * The constants are created once, during class initialization, in declaration order, and are
     * the objects every successful lookup returns. Unknown holds -1, the only negative code.
     */
    public static final AutoShapeType Unknown = new AutoShapeType(-1);
    public static final AutoShapeType Rectangle = new AutoShapeType(1);
    public static final AutoShapeType RoundedRectangle = new AutoShapeType(5);
    /**
     * Codes 151 to 157 are spread over these seven rectangles out of order: the first three take
     * 155, 156 and 157, then 154, 151, 152 and 153 follow.
     */
    public static final AutoShapeType SnipSingleCornerRectangle = new AutoShapeType(155);
    public static final AutoShapeType SnipSameSideCornerRectangle = new AutoShapeType(156);
    public static final AutoShapeType SnipDiagonalCornerRectangle = new AutoShapeType(157);
    public static final AutoShapeType SnipAndRoundSingleCornerRectangle = new AutoShapeType(154);
    public static final AutoShapeType RoundSingleCornerRectangle = new AutoShapeType(151);
    public static final AutoShapeType RoundSameSideCornerRectangle = new AutoShapeType(152);
    public static final AutoShapeType RoundDiagonalCornerRectangle = new AutoShapeType(153);
    /**
     * Oval, the two triangles and Parallelogram through Diamond share the small codes 2 to 9 in
     * mixed order. Rectangle, RoundedRectangle and Octagon hold 1, 5 and 6.
     */
    public static final AutoShapeType Oval = new AutoShapeType(9);
    public static final AutoShapeType IsoscelesTriangle = new AutoShapeType(7);
    public static final AutoShapeType RightTriangle = new AutoShapeType(8);
    public static final AutoShapeType Parallelogram = new AutoShapeType(2);
    public static final AutoShapeType Trapezoid = new AutoShapeType(3);
    public static final AutoShapeType Diamond = new AutoShapeType(4);
    public static final AutoShapeType RegularPentagon = new AutoShapeType(12);
    public static final AutoShapeType Hexagon = new AutoShapeType(10);
    /**
     * Heptagon, Decagon and Dodecagon sit at 145, 144 and 146, far from Hexagon's 10 and Octagon's
     * 6.
     */
    public static final AutoShapeType Heptagon = new AutoShapeType(145);
    public static final AutoShapeType Octagon = new AutoShapeType(6);
    public static final AutoShapeType Decagon = new AutoShapeType(144);
    public static final AutoShapeType Dodecagon = new AutoShapeType(146);
    /**
     * Pie (142), the five constants coded 158 to 162 and DiagonalStripe (141) form a scattered
     * block. Code 143 between them is not used.
     */
    public static final AutoShapeType Pie = new AutoShapeType(142);
    public static final AutoShapeType Chord = new AutoShapeType(161);
    public static final AutoShapeType Teardrop = new AutoShapeType(160);
    public static final AutoShapeType Frame = new AutoShapeType(158);
    public static final AutoShapeType HalfFrame = new AutoShapeType(159);
    public static final AutoShapeType L_Shape = new AutoShapeType(162);
    public static final AutoShapeType DiagonalStripe = new AutoShapeType(141);
    public static final AutoShapeType Cross = new AutoShapeType(11);
    /**
     * Plaque takes 28, which sits outside its neighbours' 11 to 15 run and inside the bracket run
     * that resumes at 29.
     */
    public static final AutoShapeType Plaque = new AutoShapeType(28);
    public static final AutoShapeType Can = new AutoShapeType(13);
    public static final AutoShapeType Cube = new AutoShapeType(14);
    public static final AutoShapeType Bevel = new AutoShapeType(15);
    public static final AutoShapeType Donut = new AutoShapeType(18);
    public static final AutoShapeType NoSymbol = new AutoShapeType(19);
    public static final AutoShapeType BlockArc = new AutoShapeType(20);
    public static final AutoShapeType FoldedCorner = new AutoShapeType(16);
    public static final AutoShapeType SmileyFace = new AutoShapeType(17);
    public static final AutoShapeType Heart = new AutoShapeType(21);
    public static final AutoShapeType LightningBolt = new AutoShapeType(22);
    public static final AutoShapeType Sun = new AutoShapeType(23);
    public static final AutoShapeType Moon = new AutoShapeType(24);
    /**
     * Cloud's 179 is the only code between 168 and 224.
     */
    public static final AutoShapeType Cloud = new AutoShapeType(179);
    public static final AutoShapeType Arc = new AutoShapeType(25);
    public static final AutoShapeType DoubleBracket = new AutoShapeType(26);
    public static final AutoShapeType DoubleBrace = new AutoShapeType(27);
    public static final AutoShapeType LeftBracket = new AutoShapeType(29);
    public static final AutoShapeType RightBracket = new AutoShapeType(30);
    public static final AutoShapeType LeftBrace = new AutoShapeType(31);
    public static final AutoShapeType RightBrace = new AutoShapeType(32);
    public static final AutoShapeType RightArrow = new AutoShapeType(33);
    public static final AutoShapeType LeftArrow = new AutoShapeType(34);
    public static final AutoShapeType UpArrow = new AutoShapeType(35);
    public static final AutoShapeType DownArrow = new AutoShapeType(36);
    public static final AutoShapeType LeftRightArrow = new AutoShapeType(37);
    public static final AutoShapeType UpDownArrow = new AutoShapeType(38);
    public static final AutoShapeType QuadArrow = new AutoShapeType(39);
    public static final AutoShapeType LeftRightUpArrow = new AutoShapeType(40);
    public static final AutoShapeType BentArrow = new AutoShapeType(41);
    public static final AutoShapeType UTurnArrow = new AutoShapeType(42);
    public static final AutoShapeType LeftUpArrow = new AutoShapeType(43);
    public static final AutoShapeType BentUpArrow = new AutoShapeType(44);
    public static final AutoShapeType CurvedRightArrow = new AutoShapeType(45);
    public static final AutoShapeType CurvedLeftArrow = new AutoShapeType(46);
    public static final AutoShapeType CurvedUpArrow = new AutoShapeType(47);
    public static final AutoShapeType CurvedDownArrow = new AutoShapeType(48);
    public static final AutoShapeType StripedRightArrow = new AutoShapeType(49);
    public static final AutoShapeType NotchedRightArrow = new AutoShapeType(50);
    public static final AutoShapeType Pentagon = new AutoShapeType(51);
    public static final AutoShapeType Chevron = new AutoShapeType(52);
    public static final AutoShapeType RightArrowCallout = new AutoShapeType(53);
    /**
     * DownArrowCallout is declared with 56 ahead of the constants holding 54 and 55. Every other
     * listing in this class keeps that same order.
     */
    public static final AutoShapeType DownArrowCallout = new AutoShapeType(56);
    public static final AutoShapeType LeftArrowCallout = new AutoShapeType(54);
    public static final AutoShapeType UpArrowCallout = new AutoShapeType(55);
    public static final AutoShapeType LeftRightArrowCallout = new AutoShapeType(57);
    public static final AutoShapeType UpDownArrowCallout = new AutoShapeType(58);
    public static final AutoShapeType QuadArrowCallout = new AutoShapeType(59);
    public static final AutoShapeType CircularArrow = new AutoShapeType(60);
    /**
     * The math constants use the contiguous codes 163 to 168.
     */
    public static final AutoShapeType MathPlus = new AutoShapeType(163);
    public static final AutoShapeType MathMinus = new AutoShapeType(164);
    public static final AutoShapeType MathMultiply = new AutoShapeType(165);
    public static final AutoShapeType MathDivision = new AutoShapeType(166);
    public static final AutoShapeType MathEqual = new AutoShapeType(167);
    public static final AutoShapeType MathNotEqual = new AutoShapeType(168);
    /**
     * Flowchart constants run contiguously from 61 to 88 in declaration order, so for these the
     * code order and the values() order agree.
     */
    public static final AutoShapeType FlowChartProcess = new AutoShapeType(61);
    public static final AutoShapeType FlowChartAlternateProcess = new AutoShapeType(62);
    public static final AutoShapeType FlowChartDecision = new AutoShapeType(63);
    public static final AutoShapeType FlowChartData = new AutoShapeType(64);
    public static final AutoShapeType FlowChartPredefinedProcess = new AutoShapeType(65);
    public static final AutoShapeType FlowChartInternalStorage = new AutoShapeType(66);
    public static final AutoShapeType FlowChartDocument = new AutoShapeType(67);
    public static final AutoShapeType FlowChartMultiDocument = new AutoShapeType(68);
    public static final AutoShapeType FlowChartTerminator = new AutoShapeType(69);
    public static final AutoShapeType FlowChartPreparation = new AutoShapeType(70);
    public static final AutoShapeType FlowChartManualInput = new AutoShapeType(71);
    public static final AutoShapeType FlowChartManualOperation = new AutoShapeType(72);
    public static final AutoShapeType FlowChartConnector = new AutoShapeType(73);
    public static final AutoShapeType FlowChartOffPageConnector = new AutoShapeType(74);
    public static final AutoShapeType FlowChartCard = new AutoShapeType(75);
    public static final AutoShapeType FlowChartPunchedTape = new AutoShapeType(76);
    public static final AutoShapeType FlowChartSummingJunction = new AutoShapeType(77);
    public static final AutoShapeType FlowChartOr = new AutoShapeType(78);
    public static final AutoShapeType FlowChartCollate = new AutoShapeType(79);
    public static final AutoShapeType FlowChartSort = new AutoShapeType(80);
    public static final AutoShapeType FlowChartExtract = new AutoShapeType(81);
    public static final AutoShapeType FlowChartMerge = new AutoShapeType(82);
    public static final AutoShapeType FlowChartStoredData = new AutoShapeType(83);
    public static final AutoShapeType FlowChartDelay = new AutoShapeType(84);
    public static final AutoShapeType FlowChartSequentialAccessStorage = new AutoShapeType(85);
    public static final AutoShapeType FlowChartMagneticDisk = new AutoShapeType(86);
    public static final AutoShapeType FlowChartDirectAccessStorage = new AutoShapeType(87);
    public static final AutoShapeType FlowChartDisplay = new AutoShapeType(88);
    public static final AutoShapeType Explosion1 = new AutoShapeType(89);
    public static final AutoShapeType Explosion2 = new AutoShapeType(90);
    public static final AutoShapeType Star4Point = new AutoShapeType(91);
    public static final AutoShapeType Star5Point = new AutoShapeType(92);
    /**
     * Star6Point, Star7Point, Star10Point and Star12Point use 147 to 150, while the other stars
     * use 91 to 96.
     */
    public static final AutoShapeType Star6Point = new AutoShapeType(147);
    public static final AutoShapeType Star7Point = new AutoShapeType(148);
    public static final AutoShapeType Star8Point = new AutoShapeType(93);
    public static final AutoShapeType Star10Point = new AutoShapeType(149);
    public static final AutoShapeType Star12Point = new AutoShapeType(150);
    public static final AutoShapeType Star16Point = new AutoShapeType(94);
    public static final AutoShapeType Star24Point = new AutoShapeType(95);
    public static final AutoShapeType Star32Point = new AutoShapeType(96);
    public static final AutoShapeType UpRibbon = new AutoShapeType(97);
    public static final AutoShapeType DownRibbon = new AutoShapeType(98);
    public static final AutoShapeType CurvedUpRibbon = new AutoShapeType(99);
    public static final AutoShapeType CurvedDownRibbon = new AutoShapeType(100);
    public static final AutoShapeType VerticalScroll = new AutoShapeType(101);
    public static final AutoShapeType HorizontalScroll = new AutoShapeType(102);
    public static final AutoShapeType Wave = new AutoShapeType(103);
    public static final AutoShapeType DoubleWave = new AutoShapeType(104);
    public static final AutoShapeType RectangularCallout = new AutoShapeType(105);
    public static final AutoShapeType RoundedRectangularCallout = new AutoShapeType(106);
    public static final AutoShapeType OvalCallout = new AutoShapeType(107);
    public static final AutoShapeType CloudCallout = new AutoShapeType(108);
    /**
     * The LineCallout codes are 109, 111, 112, then 114 to 116, 113, 119, 120 and 122 to 124. The
     * gaps at 110, 117, 118 and 121 lead to fallbacks in valueOf(int).
     */
    public static final AutoShapeType LineCallout1 = new AutoShapeType(109);
    public static final AutoShapeType LineCallout2 = new AutoShapeType(111);
    public static final AutoShapeType LineCallout3 = new AutoShapeType(112);
    public static final AutoShapeType LineCallout1AccentBar = new AutoShapeType(114);
    public static final AutoShapeType LineCallout2AccentBar = new AutoShapeType(115);
    public static final AutoShapeType LineCallout3AccentBar = new AutoShapeType(116);
    public static final AutoShapeType LineCallout1NoBorder = new AutoShapeType(113);
    public static final AutoShapeType LineCallout2NoBorder = new AutoShapeType(119);
    public static final AutoShapeType LineCallout3NoBorder = new AutoShapeType(120);
    public static final AutoShapeType LineCallout1BorderAndAccentBar = new AutoShapeType(122);
    public static final AutoShapeType LineCallout2BorderAndAccentBar = new AutoShapeType(123);
    public static final AutoShapeType LineCallout3BorderAndAccentBar = new AutoShapeType(124);
    /**
     * Line holds 224 and the connectors hold 227 to 235, the highest codes. 225 and 226 have no
     * constant.
     */
    public static final AutoShapeType Line = new AutoShapeType(224);
    public static final AutoShapeType ElbowConnector = new AutoShapeType(227);
    public static final AutoShapeType CurvedConnector = new AutoShapeType(228);
    public static final AutoShapeType StraightConnector = new AutoShapeType(229);
    public static final AutoShapeType BentConnector2 = new AutoShapeType(230);
    public static final AutoShapeType BentConnector4 = new AutoShapeType(231);
    public static final AutoShapeType BentConnector5 = new AutoShapeType(232);
    public static final AutoShapeType CurvedConnector2 = new AutoShapeType(233);
    public static final AutoShapeType CurvedConnector4 = new AutoShapeType(234);
    public static final AutoShapeType CurvedConnector5 = new AutoShapeType(235);
}
