/*
 * Maps integer shape codes to shared EscherShapeType instances and back, in the manner of an enum
 * built from a plain class. Each public constant wraps one code. valueOf(int), valueOf(String) and
 * valueOf(Object) turn a code, a field name or a boxed number into an instance, while getEnumValue
 * and toString go the other way. values() and getValues() build fresh parallel arrays, so slot i
 * of one always describes slot i of the other. Known codes resolve to the shared constants,
 * unknown codes get a new instance on each call, and compareTo orders both kinds by code.
 */
package com.evdevex.docio;

/**
 * Package-private, and both constructors are private, so outside this class instances come only
 * from the constants or from the valueOf methods. Natural order is by code through compareTo.
 * equals and hashCode are inherited from Object, so two instances for the same unknown code
 * compare as 0 but are not equal and need not share a hash. Comparable<Object> lets compareTo take
 * any argument, which is why it checks the type at run time.
 */
class EscherShapeType implements Comparable<Object>{
	/**
	 * Integer code this instance stands for, written by the int constructor and read by
	 * getEnumValue. It has package visibility and is not final, so code elsewhere in
	 * com.evdevex.docio can reach it directly; toString and compareTo inside this class always
	 * read it through getEnumValue.
	 */
	int enumValue;

    /**
     * Slot 0 in both values() and getValues(). The 206 constants use every integer from -3 to 202
     * exactly once, so each code in that range leads back to one field in valueOf(int) and
     * toString, and any int outside it falls through to a fresh instance. A new constant has to be
     * entered in six places: this field list, both array builders (size and slot), and the three
     * lookup chains for int, String and name.
     */
    public static final EscherShapeType msosptAccentBorderCallout1 = new EscherShapeType( 50 );

    public static final EscherShapeType msosptAccentBorderCallout2 = new EscherShapeType( 51 );

    public static final EscherShapeType msosptAccentBorderCallout3 = new EscherShapeType( 52 );

    /**
     * Slot 3. Its code 181 is far from the 50 to 52 of the fields just above, so neither
     * declaration order nor array order is code order; only compareTo sorts by code.
     */
    public static final EscherShapeType msosptAccentBorderCallout90 = new EscherShapeType( 181 );

    /**
     * The field name is spelled exactly as shown, and toString and valueOf(String) use that same
     * spelling. valueOf("msosptAccenrCallout1") returns this constant, and the string
     * "msosptAccentCallout1" matches no name and throws IllegalArgumentException.
     */
    public static final EscherShapeType msosptAccenrCallout1 = new EscherShapeType( 44 );

    public static final EscherShapeType msosptAccentCallout2 = new EscherShapeType( 45 );

    public static final EscherShapeType msosptAccentCallout3 = new EscherShapeType( 46 );

    public static final EscherShapeType msosptAccentCallout90 = new EscherShapeType( 179 );

    /**
     * The twelve action-button constants from here through msosptActionButtonSound use every code
     * from 189 to 200, declared by name rather than by code, so they take slots 8 to 19 in a mixed
     * code order.
     */
    public static final EscherShapeType msosptActionButtonBackPrevious = new EscherShapeType( 194 );

    public static final EscherShapeType msosptActionButtonBeginning = new EscherShapeType( 196 );

    public static final EscherShapeType msosptActionButtonBlank = new EscherShapeType( 189 );

    public static final EscherShapeType msosptActionButtonDocument = new EscherShapeType( 198 );

    public static final EscherShapeType msosptActionButtonEnd = new EscherShapeType( 195 );

    public static final EscherShapeType msosptActionButtonForwardNext = new EscherShapeType( 193 );

    public static final EscherShapeType msosptActionButtonHelp = new EscherShapeType( 191 );

    public static final EscherShapeType msosptActionButtonHome = new EscherShapeType( 190 );

    public static final EscherShapeType msosptActionButtonInformation = new EscherShapeType( 192 );

    public static final EscherShapeType msosptActionButtonMovie = new EscherShapeType( 200 );

    public static final EscherShapeType msosptActionButtonReturn = new EscherShapeType( 197 );

    public static final EscherShapeType msosptActionButtonSound = new EscherShapeType( 199 );

    public static final EscherShapeType msosptArc = new EscherShapeType( 19 );

    public static final EscherShapeType msosptArrow = new EscherShapeType( 13 );

    public static final EscherShapeType msosptBalloon = new EscherShapeType( 17 );

    public static final EscherShapeType msosptBentArrow = new EscherShapeType( 91 );

    /**
     * The four bent connectors take the consecutive codes 33 to 36 and the curved connectors
     * further down take 37 to 40. The lookup chains still test runs like these one equality at a
     * time, with no range shortcut.
     */
    public static final EscherShapeType msosptBentConnector2 = new EscherShapeType( 33 );

    public static final EscherShapeType msosptBentConnector3 = new EscherShapeType( 34 );

    public static final EscherShapeType msosptBentConnector4 = new EscherShapeType( 35 );

    public static final EscherShapeType msosptBentConnector5 = new EscherShapeType( 36 );

    public static final EscherShapeType msosptBentUpArrow = new EscherShapeType( 90 );

    public static final EscherShapeType msosptBevel = new EscherShapeType( 84 );

    public static final EscherShapeType msosptBlockArc = new EscherShapeType( 95 );

    public static final EscherShapeType msosptBorderCallout1 = new EscherShapeType( 47 );

    public static final EscherShapeType msosptBorderCallout2 = new EscherShapeType( 48 );

    public static final EscherShapeType msosptBorderCallout3 = new EscherShapeType( 49 );

    public static final EscherShapeType msosptBorderCallout90 = new EscherShapeType( 180 );

    public static final EscherShapeType msosptBracePair = new EscherShapeType( 186 );

    public static final EscherShapeType msosptBracketPair = new EscherShapeType( 185 );

    /**
     * The three numbered plain callouts take 41 to 43, and msosptCallout90 two fields below takes
     * 178, so members of one name group can sit far apart in code.
     */
    public static final EscherShapeType msosptCallout1 = new EscherShapeType( 41 );

    public static final EscherShapeType msosptCallout2 = new EscherShapeType( 42 );

    public static final EscherShapeType msosptCallout3 = new EscherShapeType( 43 );

    public static final EscherShapeType msosptCallout90 = new EscherShapeType( 178 );

    public static final EscherShapeType msosptCan = new EscherShapeType( 22 );

    public static final EscherShapeType msosptChevron = new EscherShapeType( 55 );

    public static final EscherShapeType msosptCircularArrow = new EscherShapeType( 99 );

    public static final EscherShapeType msosptCloudCallout = new EscherShapeType( 106 );

    public static final EscherShapeType msosptCube = new EscherShapeType( 16 );

    public static final EscherShapeType msosptCurvedConnector2 = new EscherShapeType( 37 );

    public static final EscherShapeType msosptCurvedConnector3 = new EscherShapeType( 38 );

    public static final EscherShapeType msosptCurvedConnector4 = new EscherShapeType( 39 );

    public static final EscherShapeType msosptCurvedConnector5 = new EscherShapeType( 40 );

    public static final EscherShapeType msosptCurvedDownArrow = new EscherShapeType( 105 );

    public static final EscherShapeType msosptCurvedLeftArrow = new EscherShapeType( 103 );

    public static final EscherShapeType msosptCurvedRightArrow = new EscherShapeType( 102 );

    public static final EscherShapeType msosptCurvedUpArrow = new EscherShapeType( 104 );

    /**
     * Slot 54, so valueOf(100) returns this constant on the 55th equality test of the chain.
     */
    public static final EscherShapeType msosptCustomShape = new EscherShapeType( 100 );

    public static final EscherShapeType msosptDiamond = new EscherShapeType( 4 );

    public static final EscherShapeType msosptDonut = new EscherShapeType( 23 );

    public static final EscherShapeType msosptDoubleWave = new EscherShapeType( 188 );

    public static final EscherShapeType msosptDownArrow = new EscherShapeType( 67 );

    public static final EscherShapeType msosptDownArrowCallout = new EscherShapeType( 80 );

    /**
     * Slot 60, so valueOf(3) matches on the 61st test; a low code is not found any sooner than a
     * high one, because the chains follow declaration order.
     */
    public static final EscherShapeType msosptEllipse = new EscherShapeType( 3 );

    public static final EscherShapeType msosptEllipseRibbon = new EscherShapeType( 107 );

    public static final EscherShapeType msosptEllipseRibbon2 = new EscherShapeType( 108 );

    /**
     * First of the 29 flow-chart constants, which occupy slots 63 to 91 and use codes 109 to 135
     * plus 176 and 177. This one holds 176.
     */
    public static final EscherShapeType msosptFlowChartAlternateProcess = new EscherShapeType( 176 );

    public static final EscherShapeType msosptFlowChartCollate = new EscherShapeType( 125 );

    public static final EscherShapeType msosptFlowChartConnector = new EscherShapeType( 120 );

    public static final EscherShapeType msosptFlowChartDecision = new EscherShapeType( 110 );

    public static final EscherShapeType msosptFlowChartDelay = new EscherShapeType( 135 );

    public static final EscherShapeType msosptFlowChartDisplay = new EscherShapeType( 134 );

    public static final EscherShapeType msosptFlowChartDocument = new EscherShapeType( 114 );

    public static final EscherShapeType msosptFlowChartExtract = new EscherShapeType( 127 );

    public static final EscherShapeType msosptFlowChartInputOutput = new EscherShapeType( 111 );

    public static final EscherShapeType msosptFlowChartInternalStorage = new EscherShapeType( 113 );

    public static final EscherShapeType msosptFlowChartMagneticDisk = new EscherShapeType( 132 );

    public static final EscherShapeType msosptFlowChartMagneticDrum = new EscherShapeType( 133 );

    public static final EscherShapeType msosptFlowChartMagneticTape = new EscherShapeType( 131 );

    public static final EscherShapeType msosptFlowChartManualInput = new EscherShapeType( 118 );

    public static final EscherShapeType msosptFlowChartManualOperation = new EscherShapeType( 119 );

    public static final EscherShapeType msosptFlowChartMerge = new EscherShapeType( 128 );

    public static final EscherShapeType msosptFlowChartMultidocument = new EscherShapeType( 115 );

    public static final EscherShapeType msosptFlowChartOfflineStorage = new EscherShapeType( 129 );

    public static final EscherShapeType msosptFlowChartOffpageConnector = new EscherShapeType( 177 );

    public static final EscherShapeType msosptFlowChartOnlineStorage = new EscherShapeType( 130 );

    public static final EscherShapeType msosptFlowChartOr = new EscherShapeType( 124 );

    public static final EscherShapeType msosptFlowChartPredefinedProcess = new EscherShapeType( 112 );

    public static final EscherShapeType msosptFlowChartPreparation = new EscherShapeType( 117 );

    /**
     * Slot 86 although its code 109 is the lowest in the flow-chart group.
     */
    public static final EscherShapeType msosptFlowChartProcess = new EscherShapeType( 109 );

    public static final EscherShapeType msosptFlowChartPunchedCard = new EscherShapeType( 121 );

    public static final EscherShapeType msosptFlowChartPunchedTape = new EscherShapeType( 122 );

    public static final EscherShapeType msosptFlowChartSort = new EscherShapeType( 126 );

    public static final EscherShapeType msosptFlowChartSummingJunction = new EscherShapeType( 123 );

    public static final EscherShapeType msosptFlowChartTerminator = new EscherShapeType( 116 );

    public static final EscherShapeType msosptFoldedCorner = new EscherShapeType( 65 );

    /**
     * One of three negative codes (-1, -2, -3). An Integer or a Short of -1 passed to
     * valueOf(Object) reaches this constant, but a Byte of -1 is widened unsigned to 255, which
     * has no constant, so no Byte can reach a negative constant.
     */
    public static final EscherShapeType msosptGroup = new EscherShapeType( -1 );

    public static final EscherShapeType msosptHeart = new EscherShapeType( 74 );

    public static final EscherShapeType msosptHexagon = new EscherShapeType( 9 );

    public static final EscherShapeType msosptHomePlate = new EscherShapeType( 15 );

    public static final EscherShapeType msosptHorizontalScroll = new EscherShapeType( 98 );

    /**
     * Second-highest code. Together with msosptTextBox at 202 it closes the known range at the
     * top; 203 and above give fresh instances.
     */
    public static final EscherShapeType msosptHostControl = new EscherShapeType( 201 );

    /**
     * Declared between msosptHostControl and msosptIrregularSeal1, and both arrays follow
     * declaration order, so it sits in slot 99, not where alphabetical order would put it.
     */
    public static final EscherShapeType msosptPictureFrame = new EscherShapeType( 75 );

    public static final EscherShapeType msosptIrregularSeal1 = new EscherShapeType( 71 );

    public static final EscherShapeType msosptIrregularSeal2 = new EscherShapeType( 72 );

    public static final EscherShapeType msosptLeftArrow = new EscherShapeType( 66 );

    public static final EscherShapeType msosptLeftArrowCallout = new EscherShapeType( 77 );

    public static final EscherShapeType msosptLeftBrace = new EscherShapeType( 87 );

    public static final EscherShapeType msosptLeftBracket = new EscherShapeType( 85 );

    public static final EscherShapeType msosptLeftRightArrow = new EscherShapeType( 69 );

    public static final EscherShapeType msosptLeftRightArrowCallout = new EscherShapeType( 81 );

    public static final EscherShapeType msosptLeftRightUpArrow = new EscherShapeType( 182 );

    public static final EscherShapeType msosptLeftUpArrow = new EscherShapeType( 89 );

    public static final EscherShapeType msosptLightningBolt = new EscherShapeType( 73 );

    /**
     * Slot 111. The next constant, msosptMoon, takes slot 112, and msosptMin slot 113.
     */
    public static final EscherShapeType msosptLine = new EscherShapeType( 20 );


    public static final EscherShapeType msosptMoon = new EscherShapeType( 184 );

    /**
     * Code 0, the value the private no-argument constructor leaves in enumValue, so an instance
     * made that way prints as "msosptMin" and compares as 0 against this constant.
     */
    public static final EscherShapeType msosptMin = new EscherShapeType( 0 );

    public static final EscherShapeType msosptNoSmoking = new EscherShapeType( 57 );

    public static final EscherShapeType msosptNotchedRightArrow = new EscherShapeType( 94 );

    public static final EscherShapeType msosptOctagon = new EscherShapeType( 10 );

    /**
     * Lowest code in the class. Sorting values() with compareTo puts this constant first and
     * msosptTextBox (202) last.
     */
    public static final EscherShapeType msosptOleControl = new EscherShapeType( -3 );

    /**
     * Middle of the three negative codes. Slot 118, right after msosptOleControl at 117.
     */
    public static final EscherShapeType msosptOleObject = new EscherShapeType( -2 );

    public static final EscherShapeType msosptParallelogram = new EscherShapeType( 7 );

    public static final EscherShapeType msosptPentagon = new EscherShapeType( 56 );

    public static final EscherShapeType msosptPlaque = new EscherShapeType( 21 );

    public static final EscherShapeType msosptPlus = new EscherShapeType( 11 );

    public static final EscherShapeType msosptQuadArrow = new EscherShapeType( 76 );

    public static final EscherShapeType msosptQuadArrowCallout = new EscherShapeType( 83 );

    /**
     * Slot 125, code 1. A Long of 4294967297 passed to valueOf(Object) is cut by intValue to its
     * low 32 bits, 1, and resolves here.
     */
    public static final EscherShapeType msosptRectangle = new EscherShapeType( 1 );

    public static final EscherShapeType msosptRibbon = new EscherShapeType( 53 );

    public static final EscherShapeType msosptRibbon2 = new EscherShapeType( 54 );

    public static final EscherShapeType msosptRightArrowCallout = new EscherShapeType( 78 );

    public static final EscherShapeType msosptRightBrace = new EscherShapeType( 88 );

    public static final EscherShapeType msosptRightBracket = new EscherShapeType( 86 );

    public static final EscherShapeType msosptRightTriangle = new EscherShapeType( 6 );

    public static final EscherShapeType msosptRoundRectangle = new EscherShapeType( 2 );

    public static final EscherShapeType msosptSeal = new EscherShapeType( 18 );

    public static final EscherShapeType msosptSeal16 = new EscherShapeType( 59 );

    public static final EscherShapeType msosptSeal24 = new EscherShapeType( 92 );

    public static final EscherShapeType msosptSeal32 = new EscherShapeType( 60 );

    public static final EscherShapeType msosptSeal4 = new EscherShapeType( 187 );

    public static final EscherShapeType msosptSeal8 = new EscherShapeType( 58 );

    public static final EscherShapeType msosptSmileyFace = new EscherShapeType( 96 );

    /**
     * Slot 140, code 12. getValues()[140] holds the same 12.
     */
    public static final EscherShapeType msosptStar = new EscherShapeType( 12 );

    public static final EscherShapeType msosptStraightConnector1 = new EscherShapeType( 32 );

    public static final EscherShapeType msosptStripedRightArrow = new EscherShapeType( 93 );

    public static final EscherShapeType msosptSun = new EscherShapeType( 183 );

    /**
     * Highest code in the class. valueOf(203) or any larger int passes every test and allocates a
     * new instance instead of returning a constant.
     */
    public static final EscherShapeType msosptTextBox = new EscherShapeType( 202 );

    /**
     * First of the 48 text constants running to msosptTextWave4 (slots 145 to 192). Together they
     * use codes 24 to 31 and 136 to 175; msosptTextBox above, at 202, is not one of them.
     */
    public static final EscherShapeType msosptTextArchDownCurve = new EscherShapeType( 145 );

    public static final EscherShapeType msosptTextArchDownPour = new EscherShapeType( 149 );

    public static final EscherShapeType msosptTextArchUpCurve = new EscherShapeType( 144 );

    public static final EscherShapeType msosptTextArchUpPour = new EscherShapeType( 148 );

    public static final EscherShapeType msosptTextButtonCurve = new EscherShapeType( 147 );

    public static final EscherShapeType msosptTextButtonPour = new EscherShapeType( 151 );

    public static final EscherShapeType msosptTextCanDown = new EscherShapeType( 175 );

    public static final EscherShapeType msosptTextCanUp = new EscherShapeType( 174 );

    public static final EscherShapeType msosptTextCascadeDown = new EscherShapeType( 155 );

    public static final EscherShapeType msosptTextCascadeUp = new EscherShapeType( 154 );

    public static final EscherShapeType msosptTextChevron = new EscherShapeType( 140 );

    public static final EscherShapeType msosptTextChevronInverted = new EscherShapeType( 141 );

    public static final EscherShapeType msosptTextCircleCurve = new EscherShapeType( 146 );

    public static final EscherShapeType msosptTextCirclePour = new EscherShapeType( 150 );

    public static final EscherShapeType msosptTextCurve = new EscherShapeType( 27 );

    public static final EscherShapeType msosptTextCurveDown = new EscherShapeType( 153 );

    public static final EscherShapeType msosptTextCurveUp = new EscherShapeType( 152 );

    public static final EscherShapeType msosptTextDeflate = new EscherShapeType( 161 );

    public static final EscherShapeType msosptTextDeflateBottom = new EscherShapeType( 163 );

    public static final EscherShapeType msosptTextDeflateInflate = new EscherShapeType( 166 );

    public static final EscherShapeType msosptTextDeflateInflateDeflate = new EscherShapeType( 167 );

    public static final EscherShapeType msosptTextDeflateTop = new EscherShapeType( 165 );

    public static final EscherShapeType msosptTextFadeDown = new EscherShapeType( 171 );

    public static final EscherShapeType msosptTextFadeLeft = new EscherShapeType( 169 );

    public static final EscherShapeType msosptTextFadeRight = new EscherShapeType( 168 );

    public static final EscherShapeType msosptTextFadeUp = new EscherShapeType( 170 );

    public static final EscherShapeType msosptTextHexagon = new EscherShapeType( 26 );

    public static final EscherShapeType msosptTextInflate = new EscherShapeType( 160 );

    public static final EscherShapeType msosptTextInflateBottom = new EscherShapeType( 162 );

    public static final EscherShapeType msosptTextInflateTop = new EscherShapeType( 164 );

    public static final EscherShapeType msosptTextOctagon = new EscherShapeType( 25 );

    public static final EscherShapeType msosptTextOnCurve = new EscherShapeType( 30 );

    public static final EscherShapeType msosptTextOnRing = new EscherShapeType( 31 );

    /**
     * Slot 178, code 136, the lowest of the upper text run 136 to 175.
     */
    public static final EscherShapeType msosptTextPlainText = new EscherShapeType( 136 );

    public static final EscherShapeType msosptTextRing = new EscherShapeType( 29 );

    public static final EscherShapeType msosptTextRingInside = new EscherShapeType( 142 );

    public static final EscherShapeType msosptTextRingOutside = new EscherShapeType( 143 );

    public static final EscherShapeType msosptTextSimple = new EscherShapeType( 24 );

    public static final EscherShapeType msosptTextSlantDown = new EscherShapeType( 173 );

    public static final EscherShapeType msosptTextSlantUp = new EscherShapeType( 172 );

    public static final EscherShapeType msosptTextStop = new EscherShapeType( 137 );

    public static final EscherShapeType msosptTextTriangle = new EscherShapeType( 138 );

    public static final EscherShapeType msosptTextTriangleInverted = new EscherShapeType( 139 );

    public static final EscherShapeType msosptTextWave = new EscherShapeType( 28 );

    public static final EscherShapeType msosptTextWave1 = new EscherShapeType( 156 );

    public static final EscherShapeType msosptTextWave2 = new EscherShapeType( 157 );

    public static final EscherShapeType msosptTextWave3 = new EscherShapeType( 158 );

    public static final EscherShapeType msosptTextWave4 = new EscherShapeType( 159 );

    public static final EscherShapeType msosptThickArrow = new EscherShapeType( 14 );

    public static final EscherShapeType msosptTrapezoid = new EscherShapeType( 8 );

    public static final EscherShapeType msosptTriangle = new EscherShapeType( 5 );

    public static final EscherShapeType msosptUpArrow = new EscherShapeType( 68 );

    public static final EscherShapeType msosptUpArrowCallout = new EscherShapeType( 79 );

    public static final EscherShapeType msosptUpDownArrow = new EscherShapeType( 70 );

    public static final EscherShapeType msosptUpDownArrowCallout = new EscherShapeType( 82 );

    public static final EscherShapeType msosptUturnArrow = new EscherShapeType( 101 );

    public static final EscherShapeType msosptVerticalScroll = new EscherShapeType( 97 );

    public static final EscherShapeType msosptWave = new EscherShapeType( 64 );

    public static final EscherShapeType msosptWedgeEllipseCallout = new EscherShapeType( 63 );

    public static final EscherShapeType msosptWedgeRectCallout = new EscherShapeType( 61 );

    /**
     * Slot 205, the last of the 206-element arrays. All three lookup chains test it last, so
     * resolving code 62 or this name walks the whole chain.
     */
    public static final EscherShapeType msosptWedgeRRectCallout = new EscherShapeType( 62 );

    /**
     * Leaves enumValue at Java's default 0, which getEnumValue, toString and compareTo treat
     * exactly like the code of msosptMin.
     */
    private EscherShapeType()
    {
    }

    /**
     * Returns the stored code unchanged: for a constant it is the number given at its declaration,
     * and for a fallback instance from valueOf(int) it is the caller's number, including values
     * outside -3 to 202.
     */
    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * Besides the field initialisers, valueOf(int) is the only caller, and it uses this
     * constructor for codes that have no constant.
     */
    private EscherShapeType( int enumValue )
    {
        this.enumValue = enumValue;
    }

    /**
     * Builds a new 206-element array on every call, listing the constants in declaration order,
     * not code order. The array is new but its elements are the shared constant objects, so
     * callers may reorder or overwrite slots without affecting later calls. Slot i holds the
     * constant whose code is getValues()[i]; for example slot 93 is msosptGroup and
     * getValues()[93] is -1.
     */
    public static EscherShapeType[] values()
    {
            // The size has to match the number of assignments below. A constant added without
            // raising it makes the highest assignment throw ArrayIndexOutOfBoundsException, and a
            // size raised without an assignment leaves a null slot for callers.
            EscherShapeType[] enumData = new EscherShapeType[206];
            // Pairs with getValues()[0], which is 50, the code of this constant.
            enumData[0] = msosptAccentBorderCallout1;
            enumData[1] = msosptAccentBorderCallout2;
            enumData[2] = msosptAccentBorderCallout3;
            enumData[3] = msosptAccentBorderCallout90;
            enumData[4] = msosptAccenrCallout1;
            enumData[5] = msosptAccentCallout2;
            enumData[6] = msosptAccentCallout3;
            enumData[7] = msosptAccentCallout90;
            enumData[8] = msosptActionButtonBackPrevious;
            enumData[9] = msosptActionButtonBeginning;
            enumData[10] = msosptActionButtonBlank;
            enumData[11] = msosptActionButtonDocument;
            enumData[12] = msosptActionButtonEnd;
            enumData[13] = msosptActionButtonForwardNext;
            enumData[14] = msosptActionButtonHelp;
            enumData[15] = msosptActionButtonHome;
            enumData[16] = msosptActionButtonInformation;
            enumData[17] = msosptActionButtonMovie;
            enumData[18] = msosptActionButtonReturn;
            enumData[19] = msosptActionButtonSound;
            enumData[20] = msosptArc;
            enumData[21] = msosptArrow;
            enumData[22] = msosptBalloon;
            enumData[23] = msosptBentArrow;
            enumData[24] = msosptBentConnector2;
            enumData[25] = msosptBentConnector3;
            enumData[26] = msosptBentConnector4;
            enumData[27] = msosptBentConnector5;
            enumData[28] = msosptBentUpArrow;
            enumData[29] = msosptBevel;
            enumData[30] = msosptBlockArc;
            enumData[31] = msosptBorderCallout1;
            enumData[32] = msosptBorderCallout2;
            enumData[33] = msosptBorderCallout3;
            enumData[34] = msosptBorderCallout90;
            enumData[35] = msosptBracePair;
            enumData[36] = msosptBracketPair;
            enumData[37] = msosptCallout1;
            enumData[38] = msosptCallout2;
            enumData[39] = msosptCallout3;
            enumData[40] = msosptCallout90;
            enumData[41] = msosptCan;
            enumData[42] = msosptChevron;
            enumData[43] = msosptCircularArrow;
            enumData[44] = msosptCloudCallout;
            enumData[45] = msosptCube;
            enumData[46] = msosptCurvedConnector2;
            enumData[47] = msosptCurvedConnector3;
            enumData[48] = msosptCurvedConnector4;
            enumData[49] = msosptCurvedConnector5;
            enumData[50] = msosptCurvedDownArrow;
            enumData[51] = msosptCurvedLeftArrow;
            enumData[52] = msosptCurvedRightArrow;
            enumData[53] = msosptCurvedUpArrow;
            enumData[54] = msosptCustomShape;
            enumData[55] = msosptDiamond;
            enumData[56] = msosptDonut;
            enumData[57] = msosptDoubleWave;
            enumData[58] = msosptDownArrow;
            enumData[59] = msosptDownArrowCallout;
            enumData[60] = msosptEllipse;
            enumData[61] = msosptEllipseRibbon;
            enumData[62] = msosptEllipseRibbon2;
            enumData[63] = msosptFlowChartAlternateProcess;
            enumData[64] = msosptFlowChartCollate;
            enumData[65] = msosptFlowChartConnector;
            enumData[66] = msosptFlowChartDecision;
            enumData[67] = msosptFlowChartDelay;
            enumData[68] = msosptFlowChartDisplay;
            enumData[69] = msosptFlowChartDocument;
            enumData[70] = msosptFlowChartExtract;
            enumData[71] = msosptFlowChartInputOutput;
            enumData[72] = msosptFlowChartInternalStorage;
            enumData[73] = msosptFlowChartMagneticDisk;
            enumData[74] = msosptFlowChartMagneticDrum;
            enumData[75] = msosptFlowChartMagneticTape;
            enumData[76] = msosptFlowChartManualInput;
            enumData[77] = msosptFlowChartManualOperation;
            enumData[78] = msosptFlowChartMerge;
            enumData[79] = msosptFlowChartMultidocument;
            enumData[80] = msosptFlowChartOfflineStorage;
            enumData[81] = msosptFlowChartOffpageConnector;
            enumData[82] = msosptFlowChartOnlineStorage;
            enumData[83] = msosptFlowChartOr;
            enumData[84] = msosptFlowChartPredefinedProcess;
            enumData[85] = msosptFlowChartPreparation;
            enumData[86] = msosptFlowChartProcess;
            enumData[87] = msosptFlowChartPunchedCard;
            enumData[88] = msosptFlowChartPunchedTape;
            enumData[89] = msosptFlowChartSort;
            enumData[90] = msosptFlowChartSummingJunction;
            enumData[91] = msosptFlowChartTerminator;
            enumData[92] = msosptFoldedCorner;
            // First of the three slots with a negative code; the others are 117 and 118.
            enumData[93] = msosptGroup;
            enumData[94] = msosptHeart;
            enumData[95] = msosptHexagon;
            enumData[96] = msosptHomePlate;
            enumData[97] = msosptHorizontalScroll;
            enumData[98] = msosptHostControl;
            enumData[99] = msosptPictureFrame;
            enumData[100] = msosptIrregularSeal1;
            enumData[101] = msosptIrregularSeal2;
            enumData[102] = msosptLeftArrow;
            enumData[103] = msosptLeftArrowCallout;
            enumData[104] = msosptLeftBrace;
            enumData[105] = msosptLeftBracket;
            enumData[106] = msosptLeftRightArrow;
            enumData[107] = msosptLeftRightArrowCallout;
            enumData[108] = msosptLeftRightUpArrow;
            enumData[109] = msosptLeftUpArrow;
            enumData[110] = msosptLightningBolt;
            // Declared last before msosptMoon, so slots 111, 112 and 113 run msosptLine,
            // msosptMoon, msosptMin, matching declaration order rather than any name or code
            // order.
            enumData[111] = msosptLine;
            enumData[112] = msosptMoon;
            // Slot 113 holds code 0; getValues()[113] is 0 as well.
            enumData[113] = msosptMin;
            enumData[114] = msosptNoSmoking;
            enumData[115] = msosptNotchedRightArrow;
            enumData[116] = msosptOctagon;
            // Slots 117 and 118 hold the codes -3 and -2, the two lowest in the class.
            enumData[117] = msosptOleControl;
            enumData[118] = msosptOleObject;
            enumData[119] = msosptParallelogram;
            enumData[120] = msosptPentagon;
            enumData[121] = msosptPlaque;
            enumData[122] = msosptPlus;
            enumData[123] = msosptQuadArrow;
            enumData[124] = msosptQuadArrowCallout;
            enumData[125] = msosptRectangle;
            enumData[126] = msosptRibbon;
            enumData[127] = msosptRibbon2;
            enumData[128] = msosptRightArrowCallout;
            enumData[129] = msosptRightBrace;
            enumData[130] = msosptRightBracket;
            enumData[131] = msosptRightTriangle;
            enumData[132] = msosptRoundRectangle;
            enumData[133] = msosptSeal;
            enumData[134] = msosptSeal16;
            enumData[135] = msosptSeal24;
            enumData[136] = msosptSeal32;
            enumData[137] = msosptSeal4;
            enumData[138] = msosptSeal8;
            enumData[139] = msosptSmileyFace;
            enumData[140] = msosptStar;
            enumData[141] = msosptStraightConnector1;
            enumData[142] = msosptStripedRightArrow;
            enumData[143] = msosptSun;
            // Slot 144 holds the highest code, 202, and precedes the text constants in slots 145
            // to 192.
            enumData[144] = msosptTextBox;
            enumData[145] = msosptTextArchDownCurve;
            enumData[146] = msosptTextArchDownPour;
            enumData[147] = msosptTextArchUpCurve;
            enumData[148] = msosptTextArchUpPour;
            enumData[149] = msosptTextButtonCurve;
            enumData[150] = msosptTextButtonPour;
            enumData[151] = msosptTextCanDown;
            enumData[152] = msosptTextCanUp;
            enumData[153] = msosptTextCascadeDown;
            enumData[154] = msosptTextCascadeUp;
            enumData[155] = msosptTextChevron;
            enumData[156] = msosptTextChevronInverted;
            enumData[157] = msosptTextCircleCurve;
            enumData[158] = msosptTextCirclePour;
            enumData[159] = msosptTextCurve;
            enumData[160] = msosptTextCurveDown;
            enumData[161] = msosptTextCurveUp;
            enumData[162] = msosptTextDeflate;
            enumData[163] = msosptTextDeflateBottom;
            enumData[164] = msosptTextDeflateInflate;
            enumData[165] = msosptTextDeflateInflateDeflate;
            enumData[166] = msosptTextDeflateTop;
            enumData[167] = msosptTextFadeDown;
            enumData[168] = msosptTextFadeLeft;
            enumData[169] = msosptTextFadeRight;
            enumData[170] = msosptTextFadeUp;
            enumData[171] = msosptTextHexagon;
            enumData[172] = msosptTextInflate;
            enumData[173] = msosptTextInflateBottom;
            enumData[174] = msosptTextInflateTop;
            enumData[175] = msosptTextOctagon;
            enumData[176] = msosptTextOnCurve;
            enumData[177] = msosptTextOnRing;
            enumData[178] = msosptTextPlainText;
            enumData[179] = msosptTextRing;
            enumData[180] = msosptTextRingInside;
            enumData[181] = msosptTextRingOutside;
            enumData[182] = msosptTextSimple;
            enumData[183] = msosptTextSlantDown;
            enumData[184] = msosptTextSlantUp;
            enumData[185] = msosptTextStop;
            enumData[186] = msosptTextTriangle;
            enumData[187] = msosptTextTriangleInverted;
            enumData[188] = msosptTextWave;
            enumData[189] = msosptTextWave1;
            enumData[190] = msosptTextWave2;
            enumData[191] = msosptTextWave3;
            enumData[192] = msosptTextWave4;
            enumData[193] = msosptThickArrow;
            enumData[194] = msosptTrapezoid;
            enumData[195] = msosptTriangle;
            enumData[196] = msosptUpArrow;
            enumData[197] = msosptUpArrowCallout;
            enumData[198] = msosptUpDownArrow;
            enumData[199] = msosptUpDownArrowCallout;
            enumData[200] = msosptUturnArrow;
            enumData[201] = msosptVerticalScroll;
            enumData[202] = msosptWave;
            enumData[203] = msosptWedgeEllipseCallout;
            enumData[204] = msosptWedgeRectCallout;
            // Last slot; with 206 slots and 206 constants every slot is filled, so callers get no
            // null element.
            enumData[205] = msosptWedgeRRectCallout;
            // Each call hands back its own array, so sharing it between callers never leaks
            // changes made by one of them.
            return enumData;
    }

    /**
     * Resolves a code by testing it against each known code in declaration order and returning the
     * shared constant at the first match. The codes are distinct, so the order changes only the
     * cost, not the result. It never throws and never returns null: a code with no constant, such
     * as 203 or -4, produces a new instance holding that code, so valueOf(203) == valueOf(203) is
     * false even though compareTo between the two returns 0.
     */
    public static EscherShapeType valueOf( int enumValue )
    {
        // Example: valueOf(50) returns on this first test, while valueOf(62) runs through all 206
        // tests before it matches msosptWedgeRRectCallout.
        if ( enumValue == 50 )
        {
            return msosptAccentBorderCallout1;
        }
        if ( enumValue == 51 )
        {
            return msosptAccentBorderCallout2;
        }
        if ( enumValue == 52 )
        {
            return msosptAccentBorderCallout3;
        }
        // The tests are not sorted by code: 181 comes fourth while 3 is only tested in 61st place,
        // so the chain has no way to stop early for a code that no constant holds.
        if ( enumValue == 181 )
        {
            return msosptAccentBorderCallout90;
        }
        if ( enumValue == 44 )
        {
            return msosptAccenrCallout1;
        }
        if ( enumValue == 45 )
        {
            return msosptAccentCallout2;
        }
        if ( enumValue == 46 )
        {
            return msosptAccentCallout3;
        }
        if ( enumValue == 179 )
        {
            return msosptAccentCallout90;
        }
        if ( enumValue == 194 )
        {
            return msosptActionButtonBackPrevious;
        }
        if ( enumValue == 196 )
        {
            return msosptActionButtonBeginning;
        }
        if ( enumValue == 189 )
        {
            return msosptActionButtonBlank;
        }
        if ( enumValue == 198 )
        {
            return msosptActionButtonDocument;
        }
        if ( enumValue == 195 )
        {
            return msosptActionButtonEnd;
        }
        if ( enumValue == 193 )
        {
            return msosptActionButtonForwardNext;
        }
        if ( enumValue == 191 )
        {
            return msosptActionButtonHelp;
        }
        if ( enumValue == 190 )
        {
            return msosptActionButtonHome;
        }
        if ( enumValue == 192 )
        {
            return msosptActionButtonInformation;
        }
        if ( enumValue == 200 )
        {
            return msosptActionButtonMovie;
        }
        if ( enumValue == 197 )
        {
            return msosptActionButtonReturn;
        }
        if ( enumValue == 199 )
        {
            return msosptActionButtonSound;
        }
        if ( enumValue == 19 )
        {
            return msosptArc;
        }
        if ( enumValue == 13 )
        {
            return msosptArrow;
        }
        if ( enumValue == 17 )
        {
            return msosptBalloon;
        }
        if ( enumValue == 91 )
        {
            return msosptBentArrow;
        }
        if ( enumValue == 33 )
        {
            return msosptBentConnector2;
        }
        if ( enumValue == 34 )
        {
            return msosptBentConnector3;
        }
        if ( enumValue == 35 )
        {
            return msosptBentConnector4;
        }
        if ( enumValue == 36 )
        {
            return msosptBentConnector5;
        }
        if ( enumValue == 90 )
        {
            return msosptBentUpArrow;
        }
        if ( enumValue == 84 )
        {
            return msosptBevel;
        }
        if ( enumValue == 95 )
        {
            return msosptBlockArc;
        }
        if ( enumValue == 47 )
        {
            return msosptBorderCallout1;
        }
        if ( enumValue == 48 )
        {
            return msosptBorderCallout2;
        }
        if ( enumValue == 49 )
        {
            return msosptBorderCallout3;
        }
        if ( enumValue == 180 )
        {
            return msosptBorderCallout90;
        }
        if ( enumValue == 186 )
        {
            return msosptBracePair;
        }
        if ( enumValue == 185 )
        {
            return msosptBracketPair;
        }
        if ( enumValue == 41 )
        {
            return msosptCallout1;
        }
        if ( enumValue == 42 )
        {
            return msosptCallout2;
        }
        if ( enumValue == 43 )
        {
            return msosptCallout3;
        }
        if ( enumValue == 178 )
        {
            return msosptCallout90;
        }
        if ( enumValue == 22 )
        {
            return msosptCan;
        }
        if ( enumValue == 55 )
        {
            return msosptChevron;
        }
        if ( enumValue == 99 )
        {
            return msosptCircularArrow;
        }
        if ( enumValue == 106 )
        {
            return msosptCloudCallout;
        }
        if ( enumValue == 16 )
        {
            return msosptCube;
        }
        if ( enumValue == 37 )
        {
            return msosptCurvedConnector2;
        }
        if ( enumValue == 38 )
        {
            return msosptCurvedConnector3;
        }
        if ( enumValue == 39 )
        {
            return msosptCurvedConnector4;
        }
        if ( enumValue == 40 )
        {
            return msosptCurvedConnector5;
        }
        if ( enumValue == 105 )
        {
            return msosptCurvedDownArrow;
        }
        if ( enumValue == 103 )
        {
            return msosptCurvedLeftArrow;
        }
        if ( enumValue == 102 )
        {
            return msosptCurvedRightArrow;
        }
        if ( enumValue == 104 )
        {
            return msosptCurvedUpArrow;
        }
        if ( enumValue == 100 )
        {
            return msosptCustomShape;
        }
        if ( enumValue == 4 )
        {
            return msosptDiamond;
        }
        if ( enumValue == 23 )
        {
            return msosptDonut;
        }
        if ( enumValue == 188 )
        {
            return msosptDoubleWave;
        }
        if ( enumValue == 67 )
        {
            return msosptDownArrow;
        }
        if ( enumValue == 80 )
        {
            return msosptDownArrowCallout;
        }
        if ( enumValue == 3 )
        {
            return msosptEllipse;
        }
        if ( enumValue == 107 )
        {
            return msosptEllipseRibbon;
        }
        if ( enumValue == 108 )
        {
            return msosptEllipseRibbon2;
        }
        if ( enumValue == 176 )
        {
            return msosptFlowChartAlternateProcess;
        }
        if ( enumValue == 125 )
        {
            return msosptFlowChartCollate;
        }
        if ( enumValue == 120 )
        {
            return msosptFlowChartConnector;
        }
        if ( enumValue == 110 )
        {
            return msosptFlowChartDecision;
        }
        if ( enumValue == 135 )
        {
            return msosptFlowChartDelay;
        }
        if ( enumValue == 134 )
        {
            return msosptFlowChartDisplay;
        }
        if ( enumValue == 114 )
        {
            return msosptFlowChartDocument;
        }
        if ( enumValue == 127 )
        {
            return msosptFlowChartExtract;
        }
        if ( enumValue == 111 )
        {
            return msosptFlowChartInputOutput;
        }
        if ( enumValue == 113 )
        {
            return msosptFlowChartInternalStorage;
        }
        if ( enumValue == 132 )
        {
            return msosptFlowChartMagneticDisk;
        }
        if ( enumValue == 133 )
        {
            return msosptFlowChartMagneticDrum;
        }
        if ( enumValue == 131 )
        {
            return msosptFlowChartMagneticTape;
        }
        if ( enumValue == 118 )
        {
            return msosptFlowChartManualInput;
        }
        if ( enumValue == 119 )
        {
            return msosptFlowChartManualOperation;
        }
        if ( enumValue == 128 )
        {
            return msosptFlowChartMerge;
        }
        if ( enumValue == 115 )
        {
            return msosptFlowChartMultidocument;
        }
        if ( enumValue == 129 )
        {
            return msosptFlowChartOfflineStorage;
        }
        if ( enumValue == 177 )
        {
            return msosptFlowChartOffpageConnector;
        }
        if ( enumValue == 130 )
        {
            return msosptFlowChartOnlineStorage;
        }
        if ( enumValue == 124 )
        {
            return msosptFlowChartOr;
        }
        if ( enumValue == 112 )
        {
            return msosptFlowChartPredefinedProcess;
        }
        if ( enumValue == 117 )
        {
            return msosptFlowChartPreparation;
        }
        if ( enumValue == 109 )
        {
            return msosptFlowChartProcess;
        }
        if ( enumValue == 121 )
        {
            return msosptFlowChartPunchedCard;
        }
        if ( enumValue == 122 )
        {
            return msosptFlowChartPunchedTape;
        }
        if ( enumValue == 126 )
        {
            return msosptFlowChartSort;
        }
        if ( enumValue == 123 )
        {
            return msosptFlowChartSummingJunction;
        }
        if ( enumValue == 116 )
        {
            return msosptFlowChartTerminator;
        }
        if ( enumValue == 65 )
        {
            return msosptFoldedCorner;
        }
        // Negative codes get no special handling; -1 reaches this equality test like any other
        // value.
        if ( enumValue == -1 )
        {
            return msosptGroup;
        }
        if ( enumValue == 74 )
        {
            return msosptHeart;
        }
        if ( enumValue == 9 )
        {
            return msosptHexagon;
        }
        if ( enumValue == 15 )
        {
            return msosptHomePlate;
        }
        if ( enumValue == 98 )
        {
            return msosptHorizontalScroll;
        }
        if ( enumValue == 201 )
        {
            return msosptHostControl;
        }
        if ( enumValue == 75 )
        {
            return msosptPictureFrame;
        }
        if ( enumValue == 71 )
        {
            return msosptIrregularSeal1;
        }
        if ( enumValue == 72 )
        {
            return msosptIrregularSeal2;
        }
        if ( enumValue == 66 )
        {
            return msosptLeftArrow;
        }
        if ( enumValue == 77 )
        {
            return msosptLeftArrowCallout;
        }
        if ( enumValue == 87 )
        {
            return msosptLeftBrace;
        }
        if ( enumValue == 85 )
        {
            return msosptLeftBracket;
        }
        if ( enumValue == 69 )
        {
            return msosptLeftRightArrow;
        }
        if ( enumValue == 81 )
        {
            return msosptLeftRightArrowCallout;
        }
        if ( enumValue == 182 )
        {
            return msosptLeftRightUpArrow;
        }
        if ( enumValue == 89 )
        {
            return msosptLeftUpArrow;
        }
        if ( enumValue == 73 )
        {
            return msosptLightningBolt;
        }
        if ( enumValue == 20 )
        {
            return msosptLine;
        }
        if ( enumValue == 184 )
        {
            return msosptMoon;
        }
        // Code 0 matches here, so the default value of a freshly built int also resolves to a
        // constant rather than to a fallback instance.
        if ( enumValue == 0 )
        {
            return msosptMin;
        }
        if ( enumValue == 57 )
        {
            return msosptNoSmoking;
        }
        if ( enumValue == 94 )
        {
            return msosptNotchedRightArrow;
        }
        if ( enumValue == 10 )
        {
            return msosptOctagon;
        }
        // The lowest known code; any int below -3 passes every test and reaches the fallback.
        if ( enumValue == -3 )
        {
            return msosptOleControl;
        }
        if ( enumValue == -2 )
        {
            return msosptOleObject;
        }
        if ( enumValue == 7 )
        {
            return msosptParallelogram;
        }
        if ( enumValue == 56 )
        {
            return msosptPentagon;
        }
        if ( enumValue == 21 )
        {
            return msosptPlaque;
        }
        if ( enumValue == 11 )
        {
            return msosptPlus;
        }
        if ( enumValue == 76 )
        {
            return msosptQuadArrow;
        }
        if ( enumValue == 83 )
        {
            return msosptQuadArrowCallout;
        }
        // Reached by valueOf(1) and, through valueOf(Object), by an Integer or Short of 1 or a
        // Long whose low 32 bits equal 1.
        if ( enumValue == 1 )
        {
            return msosptRectangle;
        }
        if ( enumValue == 53 )
        {
            return msosptRibbon;
        }
        if ( enumValue == 54 )
        {
            return msosptRibbon2;
        }
        if ( enumValue == 78 )
        {
            return msosptRightArrowCallout;
        }
        if ( enumValue == 88 )
        {
            return msosptRightBrace;
        }
        if ( enumValue == 86 )
        {
            return msosptRightBracket;
        }
        if ( enumValue == 6 )
        {
            return msosptRightTriangle;
        }
        if ( enumValue == 2 )
        {
            return msosptRoundRectangle;
        }
        if ( enumValue == 18 )
        {
            return msosptSeal;
        }
        if ( enumValue == 59 )
        {
            return msosptSeal16;
        }
        if ( enumValue == 92 )
        {
            return msosptSeal24;
        }
        if ( enumValue == 60 )
        {
            return msosptSeal32;
        }
        if ( enumValue == 187 )
        {
            return msosptSeal4;
        }
        if ( enumValue == 58 )
        {
            return msosptSeal8;
        }
        if ( enumValue == 96 )
        {
            return msosptSmileyFace;
        }
        if ( enumValue == 12 )
        {
            return msosptStar;
        }
        if ( enumValue == 32 )
        {
            return msosptStraightConnector1;
        }
        if ( enumValue == 93 )
        {
            return msosptStripedRightArrow;
        }
        if ( enumValue == 183 )
        {
            return msosptSun;
        }
        // The highest known code; anything above 202 reaches the fallback.
        if ( enumValue == 202 )
        {
            return msosptTextBox;
        }
        if ( enumValue == 145 )
        {
            return msosptTextArchDownCurve;
        }
        if ( enumValue == 149 )
        {
            return msosptTextArchDownPour;
        }
        if ( enumValue == 144 )
        {
            return msosptTextArchUpCurve;
        }
        if ( enumValue == 148 )
        {
            return msosptTextArchUpPour;
        }
        if ( enumValue == 147 )
        {
            return msosptTextButtonCurve;
        }
        if ( enumValue == 151 )
        {
            return msosptTextButtonPour;
        }
        if ( enumValue == 175 )
        {
            return msosptTextCanDown;
        }
        if ( enumValue == 174 )
        {
            return msosptTextCanUp;
        }
        if ( enumValue == 155 )
        {
            return msosptTextCascadeDown;
        }
        if ( enumValue == 154 )
        {
            return msosptTextCascadeUp;
        }
        if ( enumValue == 140 )
        {
            return msosptTextChevron;
        }
        if ( enumValue == 141 )
        {
            return msosptTextChevronInverted;
        }
        if ( enumValue == 146 )
        {
            return msosptTextCircleCurve;
        }
        if ( enumValue == 150 )
        {
            return msosptTextCirclePour;
        }
        if ( enumValue == 27 )
        {
            return msosptTextCurve;
        }
        if ( enumValue == 153 )
        {
            return msosptTextCurveDown;
        }
        if ( enumValue == 152 )
        {
            return msosptTextCurveUp;
        }
        if ( enumValue == 161 )
        {
            return msosptTextDeflate;
        }
        if ( enumValue == 163 )
        {
            return msosptTextDeflateBottom;
        }
        if ( enumValue == 166 )
        {
            return msosptTextDeflateInflate;
        }
        if ( enumValue == 167 )
        {
            return msosptTextDeflateInflateDeflate;
        }
        if ( enumValue == 165 )
        {
            return msosptTextDeflateTop;
        }
        if ( enumValue == 171 )
        {
            return msosptTextFadeDown;
        }
        if ( enumValue == 169 )
        {
            return msosptTextFadeLeft;
        }
        if ( enumValue == 168 )
        {
            return msosptTextFadeRight;
        }
        if ( enumValue == 170 )
        {
            return msosptTextFadeUp;
        }
        if ( enumValue == 26 )
        {
            return msosptTextHexagon;
        }
        if ( enumValue == 160 )
        {
            return msosptTextInflate;
        }
        if ( enumValue == 162 )
        {
            return msosptTextInflateBottom;
        }
        if ( enumValue == 164 )
        {
            return msosptTextInflateTop;
        }
        if ( enumValue == 25 )
        {
            return msosptTextOctagon;
        }
        if ( enumValue == 30 )
        {
            return msosptTextOnCurve;
        }
        if ( enumValue == 31 )
        {
            return msosptTextOnRing;
        }
        if ( enumValue == 136 )
        {
            return msosptTextPlainText;
        }
        if ( enumValue == 29 )
        {
            return msosptTextRing;
        }
        if ( enumValue == 142 )
        {
            return msosptTextRingInside;
        }
        if ( enumValue == 143 )
        {
            return msosptTextRingOutside;
        }
        if ( enumValue == 24 )
        {
            return msosptTextSimple;
        }
        if ( enumValue == 173 )
        {
            return msosptTextSlantDown;
        }
        if ( enumValue == 172 )
        {
            return msosptTextSlantUp;
        }
        if ( enumValue == 137 )
        {
            return msosptTextStop;
        }
        if ( enumValue == 138 )
        {
            return msosptTextTriangle;
        }
        if ( enumValue == 139 )
        {
            return msosptTextTriangleInverted;
        }
        if ( enumValue == 28 )
        {
            return msosptTextWave;
        }
        if ( enumValue == 156 )
        {
            return msosptTextWave1;
        }
        if ( enumValue == 157 )
        {
            return msosptTextWave2;
        }
        if ( enumValue == 158 )
        {
            return msosptTextWave3;
        }
        if ( enumValue == 159 )
        {
            return msosptTextWave4;
        }
        if ( enumValue == 14 )
        {
            return msosptThickArrow;
        }
        if ( enumValue == 8 )
        {
            return msosptTrapezoid;
        }
        if ( enumValue == 5 )
        {
            return msosptTriangle;
        }
        if ( enumValue == 68 )
        {
            return msosptUpArrow;
        }
        if ( enumValue == 79 )
        {
            return msosptUpArrowCallout;
        }
        if ( enumValue == 70 )
        {
            return msosptUpDownArrow;
        }
        if ( enumValue == 82 )
        {
            return msosptUpDownArrowCallout;
        }
        if ( enumValue == 101 )
        {
            return msosptUturnArrow;
        }
        if ( enumValue == 97 )
        {
            return msosptVerticalScroll;
        }
        if ( enumValue == 64 )
        {
            return msosptWave;
        }
        if ( enumValue == 63 )
        {
            return msosptWedgeEllipseCallout;
        }
        if ( enumValue == 61 )
        {
            return msosptWedgeRectCallout;
        }
        if ( enumValue == 62 )
        {
            return msosptWedgeRRectCallout;
        }
        // Reached only for codes outside -3 to 202, because every code in that range matched
        // above. The new instance is not cached, so each call allocates and an == check against a
        // constant or an earlier result fails; comparing by getEnumValue or compareTo gives the
        // expected answer.
        EscherShapeType type = new EscherShapeType( enumValue );
        return type;
    }

    /**
     * Names this instance by comparing its code with each constant's code rather than by identity,
     * so any instance whose enumValue equals a constant's code prints that constant's field name,
     * including one built by the no-argument constructor. The names returned match the field names
     * exactly, so valueOf(String) turns every result back into the matching constant for all 206
     * codes.
     */
    public String toString()
    {
        // Each test calls getEnumValue on both sides, and the tests follow declaration order, so
        // code 62 runs all 206 comparisons before it finds its name.
        if ( getEnumValue() == msosptAccentBorderCallout1.getEnumValue() )
        {
            return "msosptAccentBorderCallout1";
        }
        if ( getEnumValue() == msosptAccentBorderCallout2.getEnumValue() )
        {
            return "msosptAccentBorderCallout2";
        }
        if ( getEnumValue() == msosptAccentBorderCallout3.getEnumValue() )
        {
            return "msosptAccentBorderCallout3";
        }
        if ( getEnumValue() == msosptAccentBorderCallout90.getEnumValue() )
        {
            return "msosptAccentBorderCallout90";
        }
        // Returns the field name as it is spelled, which valueOf(String) also expects.
        if ( getEnumValue() == msosptAccenrCallout1.getEnumValue() )
        {
            return "msosptAccenrCallout1";
        }
        if ( getEnumValue() == msosptAccentCallout2.getEnumValue() )
        {
            return "msosptAccentCallout2";
        }
        if ( getEnumValue() == msosptAccentCallout3.getEnumValue() )
        {
            return "msosptAccentCallout3";
        }
        if ( getEnumValue() == msosptAccentCallout90.getEnumValue() )
        {
            return "msosptAccentCallout90";
        }
        if ( getEnumValue() == msosptActionButtonBackPrevious.getEnumValue() )
        {
            return "msosptActionButtonBackPrevious";
        }
        if ( getEnumValue() == msosptActionButtonBeginning.getEnumValue() )
        {
            return "msosptActionButtonBeginning";
        }
        if ( getEnumValue() == msosptActionButtonBlank.getEnumValue() )
        {
            return "msosptActionButtonBlank";
        }
        if ( getEnumValue() == msosptActionButtonDocument.getEnumValue() )
        {
            return "msosptActionButtonDocument";
        }
        if ( getEnumValue() == msosptActionButtonEnd.getEnumValue() )
        {
            return "msosptActionButtonEnd";
        }
        if ( getEnumValue() == msosptActionButtonForwardNext.getEnumValue() )
        {
            return "msosptActionButtonForwardNext";
        }
        if ( getEnumValue() == msosptActionButtonHelp.getEnumValue() )
        {
            return "msosptActionButtonHelp";
        }
        if ( getEnumValue() == msosptActionButtonHome.getEnumValue() )
        {
            return "msosptActionButtonHome";
        }
        if ( getEnumValue() == msosptActionButtonInformation.getEnumValue() )
        {
            return "msosptActionButtonInformation";
        }
        if ( getEnumValue() == msosptActionButtonMovie.getEnumValue() )
        {
            return "msosptActionButtonMovie";
        }
        if ( getEnumValue() == msosptActionButtonReturn.getEnumValue() )
        {
            return "msosptActionButtonReturn";
        }
        if ( getEnumValue() == msosptActionButtonSound.getEnumValue() )
        {
            return "msosptActionButtonSound";
        }
        if ( getEnumValue() == msosptArc.getEnumValue() )
        {
            return "msosptArc";
        }
        if ( getEnumValue() == msosptArrow.getEnumValue() )
        {
            return "msosptArrow";
        }
        if ( getEnumValue() == msosptBalloon.getEnumValue() )
        {
            return "msosptBalloon";
        }
        if ( getEnumValue() == msosptBentArrow.getEnumValue() )
        {
            return "msosptBentArrow";
        }
        if ( getEnumValue() == msosptBentConnector2.getEnumValue() )
        {
            return "msosptBentConnector2";
        }
        if ( getEnumValue() == msosptBentConnector3.getEnumValue() )
        {
            return "msosptBentConnector3";
        }
        if ( getEnumValue() == msosptBentConnector4.getEnumValue() )
        {
            return "msosptBentConnector4";
        }
        if ( getEnumValue() == msosptBentConnector5.getEnumValue() )
        {
            return "msosptBentConnector5";
        }
        if ( getEnumValue() == msosptBentUpArrow.getEnumValue() )
        {
            return "msosptBentUpArrow";
        }
        if ( getEnumValue() == msosptBevel.getEnumValue() )
        {
            return "msosptBevel";
        }
        if ( getEnumValue() == msosptBlockArc.getEnumValue() )
        {
            return "msosptBlockArc";
        }
        if ( getEnumValue() == msosptBorderCallout1.getEnumValue() )
        {
            return "msosptBorderCallout1";
        }
        if ( getEnumValue() == msosptBorderCallout2.getEnumValue() )
        {
            return "msosptBorderCallout2";
        }
        if ( getEnumValue() == msosptBorderCallout3.getEnumValue() )
        {
            return "msosptBorderCallout3";
        }
        if ( getEnumValue() == msosptBorderCallout90.getEnumValue() )
        {
            return "msosptBorderCallout90";
        }
        if ( getEnumValue() == msosptBracePair.getEnumValue() )
        {
            return "msosptBracePair";
        }
        if ( getEnumValue() == msosptBracketPair.getEnumValue() )
        {
            return "msosptBracketPair";
        }
        if ( getEnumValue() == msosptCallout1.getEnumValue() )
        {
            return "msosptCallout1";
        }
        if ( getEnumValue() == msosptCallout2.getEnumValue() )
        {
            return "msosptCallout2";
        }
        if ( getEnumValue() == msosptCallout3.getEnumValue() )
        {
            return "msosptCallout3";
        }
        if ( getEnumValue() == msosptCallout90.getEnumValue() )
        {
            return "msosptCallout90";
        }
        if ( getEnumValue() == msosptCan.getEnumValue() )
        {
            return "msosptCan";
        }
        if ( getEnumValue() == msosptChevron.getEnumValue() )
        {
            return "msosptChevron";
        }
        if ( getEnumValue() == msosptCircularArrow.getEnumValue() )
        {
            return "msosptCircularArrow";
        }
        if ( getEnumValue() == msosptCloudCallout.getEnumValue() )
        {
            return "msosptCloudCallout";
        }
        if ( getEnumValue() == msosptCube.getEnumValue() )
        {
            return "msosptCube";
        }
        if ( getEnumValue() == msosptCurvedConnector2.getEnumValue() )
        {
            return "msosptCurvedConnector2";
        }
        if ( getEnumValue() == msosptCurvedConnector3.getEnumValue() )
        {
            return "msosptCurvedConnector3";
        }
        if ( getEnumValue() == msosptCurvedConnector4.getEnumValue() )
        {
            return "msosptCurvedConnector4";
        }
        if ( getEnumValue() == msosptCurvedConnector5.getEnumValue() )
        {
            return "msosptCurvedConnector5";
        }
        if ( getEnumValue() == msosptCurvedDownArrow.getEnumValue() )
        {
            return "msosptCurvedDownArrow";
        }
        if ( getEnumValue() == msosptCurvedLeftArrow.getEnumValue() )
        {
            return "msosptCurvedLeftArrow";
        }
        if ( getEnumValue() == msosptCurvedRightArrow.getEnumValue() )
        {
            return "msosptCurvedRightArrow";
        }
        if ( getEnumValue() == msosptCurvedUpArrow.getEnumValue() )
        {
            return "msosptCurvedUpArrow";
        }
        if ( getEnumValue() == msosptCustomShape.getEnumValue() )
        {
            return "msosptCustomShape";
        }
        if ( getEnumValue() == msosptDiamond.getEnumValue() )
        {
            return "msosptDiamond";
        }
        if ( getEnumValue() == msosptDonut.getEnumValue() )
        {
            return "msosptDonut";
        }
        if ( getEnumValue() == msosptDoubleWave.getEnumValue() )
        {
            return "msosptDoubleWave";
        }
        if ( getEnumValue() == msosptDownArrow.getEnumValue() )
        {
            return "msosptDownArrow";
        }
        if ( getEnumValue() == msosptDownArrowCallout.getEnumValue() )
        {
            return "msosptDownArrowCallout";
        }
        if ( getEnumValue() == msosptEllipse.getEnumValue() )
        {
            return "msosptEllipse";
        }
        if ( getEnumValue() == msosptEllipseRibbon.getEnumValue() )
        {
            return "msosptEllipseRibbon";
        }
        if ( getEnumValue() == msosptEllipseRibbon2.getEnumValue() )
        {
            return "msosptEllipseRibbon2";
        }
        if ( getEnumValue() == msosptFlowChartAlternateProcess.getEnumValue() )
        {
            return "msosptFlowChartAlternateProcess";
        }
        if ( getEnumValue() == msosptFlowChartCollate.getEnumValue() )
        {
            return "msosptFlowChartCollate";
        }
        if ( getEnumValue() == msosptFlowChartConnector.getEnumValue() )
        {
            return "msosptFlowChartConnector";
        }
        if ( getEnumValue() == msosptFlowChartDecision.getEnumValue() )
        {
            return "msosptFlowChartDecision";
        }
        if ( getEnumValue() == msosptFlowChartDelay.getEnumValue() )
        {
            return "msosptFlowChartDelay";
        }
        if ( getEnumValue() == msosptFlowChartDisplay.getEnumValue() )
        {
            return "msosptFlowChartDisplay";
        }
        if ( getEnumValue() == msosptFlowChartDocument.getEnumValue() )
        {
            return "msosptFlowChartDocument";
        }
        if ( getEnumValue() == msosptFlowChartExtract.getEnumValue() )
        {
            return "msosptFlowChartExtract";
        }
        if ( getEnumValue() == msosptFlowChartInputOutput.getEnumValue() )
        {
            return "msosptFlowChartInputOutput";
        }
        if ( getEnumValue() == msosptFlowChartInternalStorage.getEnumValue() )
        {
            return "msosptFlowChartInternalStorage";
        }
        if ( getEnumValue() == msosptFlowChartMagneticDisk.getEnumValue() )
        {
            return "msosptFlowChartMagneticDisk";
        }
        if ( getEnumValue() == msosptFlowChartMagneticDrum.getEnumValue() )
        {
            return "msosptFlowChartMagneticDrum";
        }
        if ( getEnumValue() == msosptFlowChartMagneticTape.getEnumValue() )
        {
            return "msosptFlowChartMagneticTape";
        }
        if ( getEnumValue() == msosptFlowChartManualInput.getEnumValue() )
        {
            return "msosptFlowChartManualInput";
        }
        if ( getEnumValue() == msosptFlowChartManualOperation.getEnumValue() )
        {
            return "msosptFlowChartManualOperation";
        }
        if ( getEnumValue() == msosptFlowChartMerge.getEnumValue() )
        {
            return "msosptFlowChartMerge";
        }
        if ( getEnumValue() == msosptFlowChartMultidocument.getEnumValue() )
        {
            return "msosptFlowChartMultidocument";
        }
        if ( getEnumValue() == msosptFlowChartOfflineStorage.getEnumValue() )
        {
            return "msosptFlowChartOfflineStorage";
        }
        if ( getEnumValue() == msosptFlowChartOffpageConnector.getEnumValue() )
        {
            return "msosptFlowChartOffpageConnector";
        }
        if ( getEnumValue() == msosptFlowChartOnlineStorage.getEnumValue() )
        {
            return "msosptFlowChartOnlineStorage";
        }
        if ( getEnumValue() == msosptFlowChartOr.getEnumValue() )
        {
            return "msosptFlowChartOr";
        }
        if ( getEnumValue() == msosptFlowChartPredefinedProcess.getEnumValue() )
        {
            return "msosptFlowChartPredefinedProcess";
        }
        if ( getEnumValue() == msosptFlowChartPreparation.getEnumValue() )
        {
            return "msosptFlowChartPreparation";
        }
        if ( getEnumValue() == msosptFlowChartProcess.getEnumValue() )
        {
            return "msosptFlowChartProcess";
        }
        if ( getEnumValue() == msosptFlowChartPunchedCard.getEnumValue() )
        {
            return "msosptFlowChartPunchedCard";
        }
        if ( getEnumValue() == msosptFlowChartPunchedTape.getEnumValue() )
        {
            return "msosptFlowChartPunchedTape";
        }
        if ( getEnumValue() == msosptFlowChartSort.getEnumValue() )
        {
            return "msosptFlowChartSort";
        }
        if ( getEnumValue() == msosptFlowChartSummingJunction.getEnumValue() )
        {
            return "msosptFlowChartSummingJunction";
        }
        if ( getEnumValue() == msosptFlowChartTerminator.getEnumValue() )
        {
            return "msosptFlowChartTerminator";
        }
        if ( getEnumValue() == msosptFoldedCorner.getEnumValue() )
        {
            return "msosptFoldedCorner";
        }
        // Prints "msosptGroup" for code -1 whether the instance came from the constant or from
        // valueOf(Short) or valueOf(Integer) with -1.
        if ( getEnumValue() == msosptGroup.getEnumValue() )
        {
            return "msosptGroup";
        }
        if ( getEnumValue() == msosptHeart.getEnumValue() )
        {
            return "msosptHeart";
        }
        if ( getEnumValue() == msosptHexagon.getEnumValue() )
        {
            return "msosptHexagon";
        }
        if ( getEnumValue() == msosptHomePlate.getEnumValue() )
        {
            return "msosptHomePlate";
        }
        if ( getEnumValue() == msosptHorizontalScroll.getEnumValue() )
        {
            return "msosptHorizontalScroll";
        }
        if ( getEnumValue() == msosptHostControl.getEnumValue() )
        {
            return "msosptHostControl";
        }
        if ( getEnumValue() == msosptPictureFrame.getEnumValue() )
        {
            return "msosptPictureFrame";
        }
        if ( getEnumValue() == msosptIrregularSeal1.getEnumValue() )
        {
            return "msosptIrregularSeal1";
        }
        if ( getEnumValue() == msosptIrregularSeal2.getEnumValue() )
        {
            return "msosptIrregularSeal2";
        }
        if ( getEnumValue() == msosptLeftArrow.getEnumValue() )
        {
            return "msosptLeftArrow";
        }
        if ( getEnumValue() == msosptLeftArrowCallout.getEnumValue() )
        {
            return "msosptLeftArrowCallout";
        }
        if ( getEnumValue() == msosptLeftBrace.getEnumValue() )
        {
            return "msosptLeftBrace";
        }
        if ( getEnumValue() == msosptLeftBracket.getEnumValue() )
        {
            return "msosptLeftBracket";
        }
        if ( getEnumValue() == msosptLeftRightArrow.getEnumValue() )
        {
            return "msosptLeftRightArrow";
        }
        if ( getEnumValue() == msosptLeftRightArrowCallout.getEnumValue() )
        {
            return "msosptLeftRightArrowCallout";
        }
        if ( getEnumValue() == msosptLeftRightUpArrow.getEnumValue() )
        {
            return "msosptLeftRightUpArrow";
        }
        if ( getEnumValue() == msosptLeftUpArrow.getEnumValue() )
        {
            return "msosptLeftUpArrow";
        }
        if ( getEnumValue() == msosptLightningBolt.getEnumValue() )
        {
            return "msosptLightningBolt";
        }
        if ( getEnumValue() == msosptLine.getEnumValue() )
        {
            return "msosptLine";
        }
        if ( getEnumValue() == msosptMoon.getEnumValue() )
        {
            return "msosptMoon";
        }
        // An instance holding 0, including one from the no-argument constructor, stops here.
        if ( getEnumValue() == msosptMin.getEnumValue() )
        {
            return "msosptMin";
        }
        if ( getEnumValue() == msosptNoSmoking.getEnumValue() )
        {
            return "msosptNoSmoking";
        }
        if ( getEnumValue() == msosptNotchedRightArrow.getEnumValue() )
        {
            return "msosptNotchedRightArrow";
        }
        if ( getEnumValue() == msosptOctagon.getEnumValue() )
        {
            return "msosptOctagon";
        }
        if ( getEnumValue() == msosptOleControl.getEnumValue() )
        {
            return "msosptOleControl";
        }
        if ( getEnumValue() == msosptOleObject.getEnumValue() )
        {
            return "msosptOleObject";
        }
        if ( getEnumValue() == msosptParallelogram.getEnumValue() )
        {
            return "msosptParallelogram";
        }
        if ( getEnumValue() == msosptPentagon.getEnumValue() )
        {
            return "msosptPentagon";
        }
        if ( getEnumValue() == msosptPlaque.getEnumValue() )
        {
            return "msosptPlaque";
        }
        if ( getEnumValue() == msosptPlus.getEnumValue() )
        {
            return "msosptPlus";
        }
        if ( getEnumValue() == msosptQuadArrow.getEnumValue() )
        {
            return "msosptQuadArrow";
        }
        if ( getEnumValue() == msosptQuadArrowCallout.getEnumValue() )
        {
            return "msosptQuadArrowCallout";
        }
        if ( getEnumValue() == msosptRectangle.getEnumValue() )
        {
            return "msosptRectangle";
        }
        if ( getEnumValue() == msosptRibbon.getEnumValue() )
        {
            return "msosptRibbon";
        }
        if ( getEnumValue() == msosptRibbon2.getEnumValue() )
        {
            return "msosptRibbon2";
        }
        if ( getEnumValue() == msosptRightArrowCallout.getEnumValue() )
        {
            return "msosptRightArrowCallout";
        }
        if ( getEnumValue() == msosptRightBrace.getEnumValue() )
        {
            return "msosptRightBrace";
        }
        if ( getEnumValue() == msosptRightBracket.getEnumValue() )
        {
            return "msosptRightBracket";
        }
        if ( getEnumValue() == msosptRightTriangle.getEnumValue() )
        {
            return "msosptRightTriangle";
        }
        if ( getEnumValue() == msosptRoundRectangle.getEnumValue() )
        {
            return "msosptRoundRectangle";
        }
        if ( getEnumValue() == msosptSeal.getEnumValue() )
        {
            return "msosptSeal";
        }
        if ( getEnumValue() == msosptSeal16.getEnumValue() )
        {
            return "msosptSeal16";
        }
        if ( getEnumValue() == msosptSeal24.getEnumValue() )
        {
            return "msosptSeal24";
        }
        if ( getEnumValue() == msosptSeal32.getEnumValue() )
        {
            return "msosptSeal32";
        }
        if ( getEnumValue() == msosptSeal4.getEnumValue() )
        {
            return "msosptSeal4";
        }
        if ( getEnumValue() == msosptSeal8.getEnumValue() )
        {
            return "msosptSeal8";
        }
        if ( getEnumValue() == msosptSmileyFace.getEnumValue() )
        {
            return "msosptSmileyFace";
        }
        if ( getEnumValue() == msosptStar.getEnumValue() )
        {
            return "msosptStar";
        }
        if ( getEnumValue() == msosptStraightConnector1.getEnumValue() )
        {
            return "msosptStraightConnector1";
        }
        if ( getEnumValue() == msosptStripedRightArrow.getEnumValue() )
        {
            return "msosptStripedRightArrow";
        }
        if ( getEnumValue() == msosptSun.getEnumValue() )
        {
            return "msosptSun";
        }
        // Code 202 is the highest with a name; any larger code falls through to the numeric
        // string.
        if ( getEnumValue() == msosptTextBox.getEnumValue() )
        {
            return "msosptTextBox";
        }
        if ( getEnumValue() == msosptTextArchDownCurve.getEnumValue() )
        {
            return "msosptTextArchDownCurve";
        }
        if ( getEnumValue() == msosptTextArchDownPour.getEnumValue() )
        {
            return "msosptTextArchDownPour";
        }
        if ( getEnumValue() == msosptTextArchUpCurve.getEnumValue() )
        {
            return "msosptTextArchUpCurve";
        }
        if ( getEnumValue() == msosptTextArchUpPour.getEnumValue() )
        {
            return "msosptTextArchUpPour";
        }
        if ( getEnumValue() == msosptTextButtonCurve.getEnumValue() )
        {
            return "msosptTextButtonCurve";
        }
        if ( getEnumValue() == msosptTextButtonPour.getEnumValue() )
        {
            return "msosptTextButtonPour";
        }
        if ( getEnumValue() == msosptTextCanDown.getEnumValue() )
        {
            return "msosptTextCanDown";
        }
        if ( getEnumValue() == msosptTextCanUp.getEnumValue() )
        {
            return "msosptTextCanUp";
        }
        if ( getEnumValue() == msosptTextCascadeDown.getEnumValue() )
        {
            return "msosptTextCascadeDown";
        }
        if ( getEnumValue() == msosptTextCascadeUp.getEnumValue() )
        {
            return "msosptTextCascadeUp";
        }
        if ( getEnumValue() == msosptTextChevron.getEnumValue() )
        {
            return "msosptTextChevron";
        }
        if ( getEnumValue() == msosptTextChevronInverted.getEnumValue() )
        {
            return "msosptTextChevronInverted";
        }
        if ( getEnumValue() == msosptTextCircleCurve.getEnumValue() )
        {
            return "msosptTextCircleCurve";
        }
        if ( getEnumValue() == msosptTextCirclePour.getEnumValue() )
        {
            return "msosptTextCirclePour";
        }
        if ( getEnumValue() == msosptTextCurve.getEnumValue() )
        {
            return "msosptTextCurve";
        }
        if ( getEnumValue() == msosptTextCurveDown.getEnumValue() )
        {
            return "msosptTextCurveDown";
        }
        if ( getEnumValue() == msosptTextCurveUp.getEnumValue() )
        {
            return "msosptTextCurveUp";
        }
        if ( getEnumValue() == msosptTextDeflate.getEnumValue() )
        {
            return "msosptTextDeflate";
        }
        if ( getEnumValue() == msosptTextDeflateBottom.getEnumValue() )
        {
            return "msosptTextDeflateBottom";
        }
        if ( getEnumValue() == msosptTextDeflateInflate.getEnumValue() )
        {
            return "msosptTextDeflateInflate";
        }
        if ( getEnumValue() == msosptTextDeflateInflateDeflate.getEnumValue() )
        {
            return "msosptTextDeflateInflateDeflate";
        }
        if ( getEnumValue() == msosptTextDeflateTop.getEnumValue() )
        {
            return "msosptTextDeflateTop";
        }
        if ( getEnumValue() == msosptTextFadeDown.getEnumValue() )
        {
            return "msosptTextFadeDown";
        }
        if ( getEnumValue() == msosptTextFadeLeft.getEnumValue() )
        {
            return "msosptTextFadeLeft";
        }
        if ( getEnumValue() == msosptTextFadeRight.getEnumValue() )
        {
            return "msosptTextFadeRight";
        }
        if ( getEnumValue() == msosptTextFadeUp.getEnumValue() )
        {
            return "msosptTextFadeUp";
        }
        if ( getEnumValue() == msosptTextHexagon.getEnumValue() )
        {
            return "msosptTextHexagon";
        }
        if ( getEnumValue() == msosptTextInflate.getEnumValue() )
        {
            return "msosptTextInflate";
        }
        if ( getEnumValue() == msosptTextInflateBottom.getEnumValue() )
        {
            return "msosptTextInflateBottom";
        }
        if ( getEnumValue() == msosptTextInflateTop.getEnumValue() )
        {
            return "msosptTextInflateTop";
        }
        if ( getEnumValue() == msosptTextOctagon.getEnumValue() )
        {
            return "msosptTextOctagon";
        }
        if ( getEnumValue() == msosptTextOnCurve.getEnumValue() )
        {
            return "msosptTextOnCurve";
        }
        if ( getEnumValue() == msosptTextOnRing.getEnumValue() )
        {
            return "msosptTextOnRing";
        }
        if ( getEnumValue() == msosptTextPlainText.getEnumValue() )
        {
            return "msosptTextPlainText";
        }
        if ( getEnumValue() == msosptTextRing.getEnumValue() )
        {
            return "msosptTextRing";
        }
        if ( getEnumValue() == msosptTextRingInside.getEnumValue() )
        {
            return "msosptTextRingInside";
        }
        if ( getEnumValue() == msosptTextRingOutside.getEnumValue() )
        {
            return "msosptTextRingOutside";
        }
        if ( getEnumValue() == msosptTextSimple.getEnumValue() )
        {
            return "msosptTextSimple";
        }
        if ( getEnumValue() == msosptTextSlantDown.getEnumValue() )
        {
            return "msosptTextSlantDown";
        }
        if ( getEnumValue() == msosptTextSlantUp.getEnumValue() )
        {
            return "msosptTextSlantUp";
        }
        if ( getEnumValue() == msosptTextStop.getEnumValue() )
        {
            return "msosptTextStop";
        }
        if ( getEnumValue() == msosptTextTriangle.getEnumValue() )
        {
            return "msosptTextTriangle";
        }
        if ( getEnumValue() == msosptTextTriangleInverted.getEnumValue() )
        {
            return "msosptTextTriangleInverted";
        }
        if ( getEnumValue() == msosptTextWave.getEnumValue() )
        {
            return "msosptTextWave";
        }
        if ( getEnumValue() == msosptTextWave1.getEnumValue() )
        {
            return "msosptTextWave1";
        }
        if ( getEnumValue() == msosptTextWave2.getEnumValue() )
        {
            return "msosptTextWave2";
        }
        if ( getEnumValue() == msosptTextWave3.getEnumValue() )
        {
            return "msosptTextWave3";
        }
        if ( getEnumValue() == msosptTextWave4.getEnumValue() )
        {
            return "msosptTextWave4";
        }
        if ( getEnumValue() == msosptThickArrow.getEnumValue() )
        {
            return "msosptThickArrow";
        }
        if ( getEnumValue() == msosptTrapezoid.getEnumValue() )
        {
            return "msosptTrapezoid";
        }
        if ( getEnumValue() == msosptTriangle.getEnumValue() )
        {
            return "msosptTriangle";
        }
        if ( getEnumValue() == msosptUpArrow.getEnumValue() )
        {
            return "msosptUpArrow";
        }
        if ( getEnumValue() == msosptUpArrowCallout.getEnumValue() )
        {
            return "msosptUpArrowCallout";
        }
        if ( getEnumValue() == msosptUpDownArrow.getEnumValue() )
        {
            return "msosptUpDownArrow";
        }
        if ( getEnumValue() == msosptUpDownArrowCallout.getEnumValue() )
        {
            return "msosptUpDownArrowCallout";
        }
        if ( getEnumValue() == msosptUturnArrow.getEnumValue() )
        {
            return "msosptUturnArrow";
        }
        if ( getEnumValue() == msosptVerticalScroll.getEnumValue() )
        {
            return "msosptVerticalScroll";
        }
        if ( getEnumValue() == msosptWave.getEnumValue() )
        {
            return "msosptWave";
        }
        if ( getEnumValue() == msosptWedgeEllipseCallout.getEnumValue() )
        {
            return "msosptWedgeEllipseCallout";
        }
        if ( getEnumValue() == msosptWedgeRectCallout.getEnumValue() )
        {
            return "msosptWedgeRectCallout";
        }
        if ( getEnumValue() == msosptWedgeRRectCallout.getEnumValue() )
        {
            return "msosptWedgeRRectCallout";
        }
        // Fallback for codes with no constant: String.valueOf gives plain decimal, so 203 gives
        // "203" and -4 gives "-4". Passing such a string to valueOf(String) throws
        // IllegalArgumentException, so for these codes the name round trip fails, while
        // valueOf(Integer.parseInt(s)) restores an instance with the same code.
        return String.valueOf( getEnumValue() );
    }

    /**
     * Returns a new int array parallel to values(), where slot i holds values()[i].getEnumValue().
     * The numbers are written here as literals rather than read from the constants, so a changed
     * constant code has to be changed here as well or the two arrays disagree. The order is
     * declaration order, not ascending, so a range or binary search needs a sorted copy.
     */
    public static int[] getValues()
    {
            // Must match both the number of assignments below and the size used in values() so
            // that the two arrays stay the same length.
            int[] enumData = new int[206];
            // Code of msosptAccentBorderCallout1, which sits in slot 0 of values().
            enumData[0] = 50;
            enumData[1] = 51;
            enumData[2] = 52;
            enumData[3] = 181;
            enumData[4] = 44;
            enumData[5] = 45;
            enumData[6] = 46;
            enumData[7] = 179;
            enumData[8] = 194;
            enumData[9] = 196;
            enumData[10] = 189;
            enumData[11] = 198;
            enumData[12] = 195;
            enumData[13] = 193;
            enumData[14] = 191;
            enumData[15] = 190;
            enumData[16] = 192;
            enumData[17] = 200;
            enumData[18] = 197;
            enumData[19] = 199;
            enumData[20] = 19;
            enumData[21] = 13;
            enumData[22] = 17;
            enumData[23] = 91;
            enumData[24] = 33;
            enumData[25] = 34;
            enumData[26] = 35;
            enumData[27] = 36;
            enumData[28] = 90;
            enumData[29] = 84;
            enumData[30] = 95;
            enumData[31] = 47;
            enumData[32] = 48;
            enumData[33] = 49;
            enumData[34] = 180;
            enumData[35] = 186;
            enumData[36] = 185;
            enumData[37] = 41;
            enumData[38] = 42;
            enumData[39] = 43;
            enumData[40] = 178;
            enumData[41] = 22;
            enumData[42] = 55;
            enumData[43] = 99;
            enumData[44] = 106;
            enumData[45] = 16;
            enumData[46] = 37;
            enumData[47] = 38;
            enumData[48] = 39;
            enumData[49] = 40;
            enumData[50] = 105;
            enumData[51] = 103;
            enumData[52] = 102;
            enumData[53] = 104;
            enumData[54] = 100;
            enumData[55] = 4;
            enumData[56] = 23;
            enumData[57] = 188;
            enumData[58] = 67;
            enumData[59] = 80;
            enumData[60] = 3;
            enumData[61] = 107;
            enumData[62] = 108;
            enumData[63] = 176;
            enumData[64] = 125;
            enumData[65] = 120;
            enumData[66] = 110;
            enumData[67] = 135;
            enumData[68] = 134;
            enumData[69] = 114;
            enumData[70] = 127;
            enumData[71] = 111;
            enumData[72] = 113;
            enumData[73] = 132;
            enumData[74] = 133;
            enumData[75] = 131;
            enumData[76] = 118;
            enumData[77] = 119;
            enumData[78] = 128;
            enumData[79] = 115;
            enumData[80] = 129;
            enumData[81] = 177;
            enumData[82] = 130;
            enumData[83] = 124;
            enumData[84] = 112;
            enumData[85] = 117;
            enumData[86] = 109;
            enumData[87] = 121;
            enumData[88] = 122;
            enumData[89] = 126;
            enumData[90] = 123;
            enumData[91] = 116;
            enumData[92] = 65;
            // Slot 93, code -1 of msosptGroup, the first negative entry.
            enumData[93] = -1;
            enumData[94] = 74;
            enumData[95] = 9;
            enumData[96] = 15;
            enumData[97] = 98;
            enumData[98] = 201;
            enumData[99] = 75;
            enumData[100] = 71;
            enumData[101] = 72;
            enumData[102] = 66;
            enumData[103] = 77;
            enumData[104] = 87;
            enumData[105] = 85;
            enumData[106] = 69;
            enumData[107] = 81;
            enumData[108] = 182;
            enumData[109] = 89;
            enumData[110] = 73;
            enumData[111] = 20;
            enumData[112] = 184;
            // Slot 113, code 0 of msosptMin.
            enumData[113] = 0;
            enumData[114] = 57;
            enumData[115] = 94;
            enumData[116] = 10;
            // Slots 117 and 118 hold -3 and -2, the codes of msosptOleControl and msosptOleObject.
            enumData[117] = -3;
            enumData[118] = -2;
            enumData[119] = 7;
            enumData[120] = 56;
            enumData[121] = 21;
            enumData[122] = 11;
            enumData[123] = 76;
            enumData[124] = 83;
            enumData[125] = 1;
            enumData[126] = 53;
            enumData[127] = 54;
            enumData[128] = 78;
            enumData[129] = 88;
            enumData[130] = 86;
            enumData[131] = 6;
            enumData[132] = 2;
            enumData[133] = 18;
            enumData[134] = 59;
            enumData[135] = 92;
            enumData[136] = 60;
            enumData[137] = 187;
            enumData[138] = 58;
            enumData[139] = 96;
            enumData[140] = 12;
            enumData[141] = 32;
            enumData[142] = 93;
            enumData[143] = 183;
            // Slot 144, code 202 of msosptTextBox, the largest value in the array.
            enumData[144] = 202;
            enumData[145] = 145;
            enumData[146] = 149;
            enumData[147] = 144;
            enumData[148] = 148;
            enumData[149] = 147;
            enumData[150] = 151;
            enumData[151] = 175;
            enumData[152] = 174;
            enumData[153] = 155;
            enumData[154] = 154;
            enumData[155] = 140;
            enumData[156] = 141;
            enumData[157] = 146;
            enumData[158] = 150;
            enumData[159] = 27;
            enumData[160] = 153;
            enumData[161] = 152;
            enumData[162] = 161;
            enumData[163] = 163;
            enumData[164] = 166;
            enumData[165] = 167;
            enumData[166] = 165;
            enumData[167] = 171;
            enumData[168] = 169;
            enumData[169] = 168;
            enumData[170] = 170;
            enumData[171] = 26;
            enumData[172] = 160;
            enumData[173] = 162;
            enumData[174] = 164;
            enumData[175] = 25;
            enumData[176] = 30;
            enumData[177] = 31;
            enumData[178] = 136;
            enumData[179] = 29;
            enumData[180] = 142;
            enumData[181] = 143;
            enumData[182] = 24;
            enumData[183] = 173;
            enumData[184] = 172;
            enumData[185] = 137;
            enumData[186] = 138;
            enumData[187] = 139;
            enumData[188] = 28;
            enumData[189] = 156;
            enumData[190] = 157;
            enumData[191] = 158;
            enumData[192] = 159;
            enumData[193] = 14;
            enumData[194] = 8;
            enumData[195] = 5;
            enumData[196] = 68;
            enumData[197] = 79;
            enumData[198] = 70;
            enumData[199] = 82;
            enumData[200] = 101;
            enumData[201] = 97;
            enumData[202] = 64;
            enumData[203] = 63;
            enumData[204] = 61;
            // Slot 205, code 62 of msosptWedgeRRectCallout; together with the slots above the
            // array holds every integer from -3 to 202 exactly once.
            enumData[205] = 62;
            // The array is built anew on each call, so a caller may sort or change it freely.
            return enumData;
    }

    /**
     * Matches the name against each field name in declaration order with String.equals, so the
     * match is exact and case-sensitive: "MSOSPTARC" or " msosptArc" with a leading space is
     * rejected. A null name throws NullPointerException at the first equals call, and any
     * unmatched name, including a decimal string that toString produced such as "203", throws
     * IllegalArgumentException. Unlike valueOf(int), it only ever returns one of the shared
     * constants.
     */
    public static EscherShapeType valueOf( String name )
    {
        // Example: valueOf("msosptRectangle") walks to its 126th test, slot 125, and returns the
        // constant whose code is 1.
        if ( name.equals( "msosptAccentBorderCallout1" ) )
        {
            return msosptAccentBorderCallout1;
        }
        if ( name.equals( "msosptAccentBorderCallout2" ) )
        {
            return msosptAccentBorderCallout2;
        }
        if ( name.equals( "msosptAccentBorderCallout3" ) )
        {
            return msosptAccentBorderCallout3;
        }
        if ( name.equals( "msosptAccentBorderCallout90" ) )
        {
            return msosptAccentBorderCallout90;
        }
        // Only this exact spelling matches, the same one toString returns for code 44.
        if ( name.equals( "msosptAccenrCallout1" ) )
        {
            return msosptAccenrCallout1;
        }
        if ( name.equals( "msosptAccentCallout2" ) )
        {
            return msosptAccentCallout2;
        }
        if ( name.equals( "msosptAccentCallout3" ) )
        {
            return msosptAccentCallout3;
        }
        if ( name.equals( "msosptAccentCallout90" ) )
        {
            return msosptAccentCallout90;
        }
        if ( name.equals( "msosptActionButtonBackPrevious" ) )
        {
            return msosptActionButtonBackPrevious;
        }
        if ( name.equals( "msosptActionButtonBeginning" ) )
        {
            return msosptActionButtonBeginning;
        }
        if ( name.equals( "msosptActionButtonBlank" ) )
        {
            return msosptActionButtonBlank;
        }
        if ( name.equals( "msosptActionButtonDocument" ) )
        {
            return msosptActionButtonDocument;
        }
        if ( name.equals( "msosptActionButtonEnd" ) )
        {
            return msosptActionButtonEnd;
        }
        if ( name.equals( "msosptActionButtonForwardNext" ) )
        {
            return msosptActionButtonForwardNext;
        }
        if ( name.equals( "msosptActionButtonHelp" ) )
        {
            return msosptActionButtonHelp;
        }
        if ( name.equals( "msosptActionButtonHome" ) )
        {
            return msosptActionButtonHome;
        }
        if ( name.equals( "msosptActionButtonInformation" ) )
        {
            return msosptActionButtonInformation;
        }
        if ( name.equals( "msosptActionButtonMovie" ) )
        {
            return msosptActionButtonMovie;
        }
        if ( name.equals( "msosptActionButtonReturn" ) )
        {
            return msosptActionButtonReturn;
        }
        if ( name.equals( "msosptActionButtonSound" ) )
        {
            return msosptActionButtonSound;
        }
        if ( name.equals( "msosptArc" ) )
        {
            return msosptArc;
        }
        if ( name.equals( "msosptArrow" ) )
        {
            return msosptArrow;
        }
        if ( name.equals( "msosptBalloon" ) )
        {
            return msosptBalloon;
        }
        if ( name.equals( "msosptBentArrow" ) )
        {
            return msosptBentArrow;
        }
        if ( name.equals( "msosptBentConnector2" ) )
        {
            return msosptBentConnector2;
        }
        if ( name.equals( "msosptBentConnector3" ) )
        {
            return msosptBentConnector3;
        }
        if ( name.equals( "msosptBentConnector4" ) )
        {
            return msosptBentConnector4;
        }
        if ( name.equals( "msosptBentConnector5" ) )
        {
            return msosptBentConnector5;
        }
        if ( name.equals( "msosptBentUpArrow" ) )
        {
            return msosptBentUpArrow;
        }
        if ( name.equals( "msosptBevel" ) )
        {
            return msosptBevel;
        }
        if ( name.equals( "msosptBlockArc" ) )
        {
            return msosptBlockArc;
        }
        if ( name.equals( "msosptBorderCallout1" ) )
        {
            return msosptBorderCallout1;
        }
        if ( name.equals( "msosptBorderCallout2" ) )
        {
            return msosptBorderCallout2;
        }
        if ( name.equals( "msosptBorderCallout3" ) )
        {
            return msosptBorderCallout3;
        }
        if ( name.equals( "msosptBorderCallout90" ) )
        {
            return msosptBorderCallout90;
        }
        if ( name.equals( "msosptBracePair" ) )
        {
            return msosptBracePair;
        }
        if ( name.equals( "msosptBracketPair" ) )
        {
            return msosptBracketPair;
        }
        if ( name.equals( "msosptCallout1" ) )
        {
            return msosptCallout1;
        }
        if ( name.equals( "msosptCallout2" ) )
        {
            return msosptCallout2;
        }
        if ( name.equals( "msosptCallout3" ) )
        {
            return msosptCallout3;
        }
        if ( name.equals( "msosptCallout90" ) )
        {
            return msosptCallout90;
        }
        if ( name.equals( "msosptCan" ) )
        {
            return msosptCan;
        }
        if ( name.equals( "msosptChevron" ) )
        {
            return msosptChevron;
        }
        if ( name.equals( "msosptCircularArrow" ) )
        {
            return msosptCircularArrow;
        }
        if ( name.equals( "msosptCloudCallout" ) )
        {
            return msosptCloudCallout;
        }
        if ( name.equals( "msosptCube" ) )
        {
            return msosptCube;
        }
        if ( name.equals( "msosptCurvedConnector2" ) )
        {
            return msosptCurvedConnector2;
        }
        if ( name.equals( "msosptCurvedConnector3" ) )
        {
            return msosptCurvedConnector3;
        }
        if ( name.equals( "msosptCurvedConnector4" ) )
        {
            return msosptCurvedConnector4;
        }
        if ( name.equals( "msosptCurvedConnector5" ) )
        {
            return msosptCurvedConnector5;
        }
        if ( name.equals( "msosptCurvedDownArrow" ) )
        {
            return msosptCurvedDownArrow;
        }
        if ( name.equals( "msosptCurvedLeftArrow" ) )
        {
            return msosptCurvedLeftArrow;
        }
        if ( name.equals( "msosptCurvedRightArrow" ) )
        {
            return msosptCurvedRightArrow;
        }
        if ( name.equals( "msosptCurvedUpArrow" ) )
        {
            return msosptCurvedUpArrow;
        }
        if ( name.equals( "msosptCustomShape" ) )
        {
            return msosptCustomShape;
        }
        if ( name.equals( "msosptDiamond" ) )
        {
            return msosptDiamond;
        }
        if ( name.equals( "msosptDonut" ) )
        {
            return msosptDonut;
        }
        if ( name.equals( "msosptDoubleWave" ) )
        {
            return msosptDoubleWave;
        }
        if ( name.equals( "msosptDownArrow" ) )
        {
            return msosptDownArrow;
        }
        if ( name.equals( "msosptDownArrowCallout" ) )
        {
            return msosptDownArrowCallout;
        }
        if ( name.equals( "msosptEllipse" ) )
        {
            return msosptEllipse;
        }
        if ( name.equals( "msosptEllipseRibbon" ) )
        {
            return msosptEllipseRibbon;
        }
        if ( name.equals( "msosptEllipseRibbon2" ) )
        {
            return msosptEllipseRibbon2;
        }
        if ( name.equals( "msosptFlowChartAlternateProcess" ) )
        {
            return msosptFlowChartAlternateProcess;
        }
        if ( name.equals( "msosptFlowChartCollate" ) )
        {
            return msosptFlowChartCollate;
        }
        if ( name.equals( "msosptFlowChartConnector" ) )
        {
            return msosptFlowChartConnector;
        }
        if ( name.equals( "msosptFlowChartDecision" ) )
        {
            return msosptFlowChartDecision;
        }
        if ( name.equals( "msosptFlowChartDelay" ) )
        {
            return msosptFlowChartDelay;
        }
        if ( name.equals( "msosptFlowChartDisplay" ) )
        {
            return msosptFlowChartDisplay;
        }
        if ( name.equals( "msosptFlowChartDocument" ) )
        {
            return msosptFlowChartDocument;
        }
        if ( name.equals( "msosptFlowChartExtract" ) )
        {
            return msosptFlowChartExtract;
        }
        if ( name.equals( "msosptFlowChartInputOutput" ) )
        {
            return msosptFlowChartInputOutput;
        }
        if ( name.equals( "msosptFlowChartInternalStorage" ) )
        {
            return msosptFlowChartInternalStorage;
        }
        if ( name.equals( "msosptFlowChartMagneticDisk" ) )
        {
            return msosptFlowChartMagneticDisk;
        }
        if ( name.equals( "msosptFlowChartMagneticDrum" ) )
        {
            return msosptFlowChartMagneticDrum;
        }
        if ( name.equals( "msosptFlowChartMagneticTape" ) )
        {
            return msosptFlowChartMagneticTape;
        }
        if ( name.equals( "msosptFlowChartManualInput" ) )
        {
            return msosptFlowChartManualInput;
        }
        if ( name.equals( "msosptFlowChartManualOperation" ) )
        {
            return msosptFlowChartManualOperation;
        }
        if ( name.equals( "msosptFlowChartMerge" ) )
        {
            return msosptFlowChartMerge;
        }
        if ( name.equals( "msosptFlowChartMultidocument" ) )
        {
            return msosptFlowChartMultidocument;
        }
        if ( name.equals( "msosptFlowChartOfflineStorage" ) )
        {
            return msosptFlowChartOfflineStorage;
        }
        if ( name.equals( "msosptFlowChartOffpageConnector" ) )
        {
            return msosptFlowChartOffpageConnector;
        }
        if ( name.equals( "msosptFlowChartOnlineStorage" ) )
        {
            return msosptFlowChartOnlineStorage;
        }
        if ( name.equals( "msosptFlowChartOr" ) )
        {
            return msosptFlowChartOr;
        }
        if ( name.equals( "msosptFlowChartPredefinedProcess" ) )
        {
            return msosptFlowChartPredefinedProcess;
        }
        if ( name.equals( "msosptFlowChartPreparation" ) )
        {
            return msosptFlowChartPreparation;
        }
        if ( name.equals( "msosptFlowChartProcess" ) )
        {
            return msosptFlowChartProcess;
        }
        if ( name.equals( "msosptFlowChartPunchedCard" ) )
        {
            return msosptFlowChartPunchedCard;
        }
        if ( name.equals( "msosptFlowChartPunchedTape" ) )
        {
            return msosptFlowChartPunchedTape;
        }
        if ( name.equals( "msosptFlowChartSort" ) )
        {
            return msosptFlowChartSort;
        }
        if ( name.equals( "msosptFlowChartSummingJunction" ) )
        {
            return msosptFlowChartSummingJunction;
        }
        if ( name.equals( "msosptFlowChartTerminator" ) )
        {
            return msosptFlowChartTerminator;
        }
        if ( name.equals( "msosptFoldedCorner" ) )
        {
            return msosptFoldedCorner;
        }
        // msosptGroup is found by its name alone; its negative code plays no part in this chain.
        if ( name.equals( "msosptGroup" ) )
        {
            return msosptGroup;
        }
        if ( name.equals( "msosptHeart" ) )
        {
            return msosptHeart;
        }
        if ( name.equals( "msosptHexagon" ) )
        {
            return msosptHexagon;
        }
        if ( name.equals( "msosptHomePlate" ) )
        {
            return msosptHomePlate;
        }
        if ( name.equals( "msosptHorizontalScroll" ) )
        {
            return msosptHorizontalScroll;
        }
        if ( name.equals( "msosptHostControl" ) )
        {
            return msosptHostControl;
        }
        if ( name.equals( "msosptPictureFrame" ) )
        {
            return msosptPictureFrame;
        }
        if ( name.equals( "msosptIrregularSeal1" ) )
        {
            return msosptIrregularSeal1;
        }
        if ( name.equals( "msosptIrregularSeal2" ) )
        {
            return msosptIrregularSeal2;
        }
        if ( name.equals( "msosptLeftArrow" ) )
        {
            return msosptLeftArrow;
        }
        if ( name.equals( "msosptLeftArrowCallout" ) )
        {
            return msosptLeftArrowCallout;
        }
        if ( name.equals( "msosptLeftBrace" ) )
        {
            return msosptLeftBrace;
        }
        if ( name.equals( "msosptLeftBracket" ) )
        {
            return msosptLeftBracket;
        }
        if ( name.equals( "msosptLeftRightArrow" ) )
        {
            return msosptLeftRightArrow;
        }
        if ( name.equals( "msosptLeftRightArrowCallout" ) )
        {
            return msosptLeftRightArrowCallout;
        }
        if ( name.equals( "msosptLeftRightUpArrow" ) )
        {
            return msosptLeftRightUpArrow;
        }
        if ( name.equals( "msosptLeftUpArrow" ) )
        {
            return msosptLeftUpArrow;
        }
        if ( name.equals( "msosptLightningBolt" ) )
        {
            return msosptLightningBolt;
        }
        if ( name.equals( "msosptLine" ) )
        {
            return msosptLine;
        }
        if ( name.equals( "msosptMoon" ) )
        {
            return msosptMoon;
        }
        // Resolves "msosptMin" to the constant holding 0, the same code a no-argument-constructed
        // instance holds.
        if ( name.equals( "msosptMin" ) )
        {
            return msosptMin;
        }
        if ( name.equals( "msosptNoSmoking" ) )
        {
            return msosptNoSmoking;
        }
        if ( name.equals( "msosptNotchedRightArrow" ) )
        {
            return msosptNotchedRightArrow;
        }
        if ( name.equals( "msosptOctagon" ) )
        {
            return msosptOctagon;
        }
        if ( name.equals( "msosptOleControl" ) )
        {
            return msosptOleControl;
        }
        if ( name.equals( "msosptOleObject" ) )
        {
            return msosptOleObject;
        }
        if ( name.equals( "msosptParallelogram" ) )
        {
            return msosptParallelogram;
        }
        if ( name.equals( "msosptPentagon" ) )
        {
            return msosptPentagon;
        }
        if ( name.equals( "msosptPlaque" ) )
        {
            return msosptPlaque;
        }
        if ( name.equals( "msosptPlus" ) )
        {
            return msosptPlus;
        }
        if ( name.equals( "msosptQuadArrow" ) )
        {
            return msosptQuadArrow;
        }
        if ( name.equals( "msosptQuadArrowCallout" ) )
        {
            return msosptQuadArrowCallout;
        }
        if ( name.equals( "msosptRectangle" ) )
        {
            return msosptRectangle;
        }
        if ( name.equals( "msosptRibbon" ) )
        {
            return msosptRibbon;
        }
        if ( name.equals( "msosptRibbon2" ) )
        {
            return msosptRibbon2;
        }
        if ( name.equals( "msosptRightArrowCallout" ) )
        {
            return msosptRightArrowCallout;
        }
        if ( name.equals( "msosptRightBrace" ) )
        {
            return msosptRightBrace;
        }
        if ( name.equals( "msosptRightBracket" ) )
        {
            return msosptRightBracket;
        }
        if ( name.equals( "msosptRightTriangle" ) )
        {
            return msosptRightTriangle;
        }
        if ( name.equals( "msosptRoundRectangle" ) )
        {
            return msosptRoundRectangle;
        }
        if ( name.equals( "msosptSeal" ) )
        {
            return msosptSeal;
        }
        if ( name.equals( "msosptSeal16" ) )
        {
            return msosptSeal16;
        }
        if ( name.equals( "msosptSeal24" ) )
        {
            return msosptSeal24;
        }
        if ( name.equals( "msosptSeal32" ) )
        {
            return msosptSeal32;
        }
        if ( name.equals( "msosptSeal4" ) )
        {
            return msosptSeal4;
        }
        if ( name.equals( "msosptSeal8" ) )
        {
            return msosptSeal8;
        }
        if ( name.equals( "msosptSmileyFace" ) )
        {
            return msosptSmileyFace;
        }
        if ( name.equals( "msosptStar" ) )
        {
            return msosptStar;
        }
        if ( name.equals( "msosptStraightConnector1" ) )
        {
            return msosptStraightConnector1;
        }
        if ( name.equals( "msosptStripedRightArrow" ) )
        {
            return msosptStripedRightArrow;
        }
        if ( name.equals( "msosptSun" ) )
        {
            return msosptSun;
        }
        // "msosptTextBox" comes before the text-arch names here, following declaration order as in
        // both arrays.
        if ( name.equals( "msosptTextBox" ) )
        {
            return msosptTextBox;
        }
        if ( name.equals( "msosptTextArchDownCurve" ) )
        {
            return msosptTextArchDownCurve;
        }
        if ( name.equals( "msosptTextArchDownPour" ) )
        {
            return msosptTextArchDownPour;
        }
        if ( name.equals( "msosptTextArchUpCurve" ) )
        {
            return msosptTextArchUpCurve;
        }
        if ( name.equals( "msosptTextArchUpPour" ) )
        {
            return msosptTextArchUpPour;
        }
        if ( name.equals( "msosptTextButtonCurve" ) )
        {
            return msosptTextButtonCurve;
        }
        if ( name.equals( "msosptTextButtonPour" ) )
        {
            return msosptTextButtonPour;
        }
        if ( name.equals( "msosptTextCanDown" ) )
        {
            return msosptTextCanDown;
        }
        if ( name.equals( "msosptTextCanUp" ) )
        {
            return msosptTextCanUp;
        }
        if ( name.equals( "msosptTextCascadeDown" ) )
        {
            return msosptTextCascadeDown;
        }
        if ( name.equals( "msosptTextCascadeUp" ) )
        {
            return msosptTextCascadeUp;
        }
        if ( name.equals( "msosptTextChevron" ) )
        {
            return msosptTextChevron;
        }
        if ( name.equals( "msosptTextChevronInverted" ) )
        {
            return msosptTextChevronInverted;
        }
        if ( name.equals( "msosptTextCircleCurve" ) )
        {
            return msosptTextCircleCurve;
        }
        if ( name.equals( "msosptTextCirclePour" ) )
        {
            return msosptTextCirclePour;
        }
        if ( name.equals( "msosptTextCurve" ) )
        {
            return msosptTextCurve;
        }
        if ( name.equals( "msosptTextCurveDown" ) )
        {
            return msosptTextCurveDown;
        }
        if ( name.equals( "msosptTextCurveUp" ) )
        {
            return msosptTextCurveUp;
        }
        if ( name.equals( "msosptTextDeflate" ) )
        {
            return msosptTextDeflate;
        }
        if ( name.equals( "msosptTextDeflateBottom" ) )
        {
            return msosptTextDeflateBottom;
        }
        if ( name.equals( "msosptTextDeflateInflate" ) )
        {
            return msosptTextDeflateInflate;
        }
        if ( name.equals( "msosptTextDeflateInflateDeflate" ) )
        {
            return msosptTextDeflateInflateDeflate;
        }
        if ( name.equals( "msosptTextDeflateTop" ) )
        {
            return msosptTextDeflateTop;
        }
        if ( name.equals( "msosptTextFadeDown" ) )
        {
            return msosptTextFadeDown;
        }
        if ( name.equals( "msosptTextFadeLeft" ) )
        {
            return msosptTextFadeLeft;
        }
        if ( name.equals( "msosptTextFadeRight" ) )
        {
            return msosptTextFadeRight;
        }
        if ( name.equals( "msosptTextFadeUp" ) )
        {
            return msosptTextFadeUp;
        }
        if ( name.equals( "msosptTextHexagon" ) )
        {
            return msosptTextHexagon;
        }
        if ( name.equals( "msosptTextInflate" ) )
        {
            return msosptTextInflate;
        }
        if ( name.equals( "msosptTextInflateBottom" ) )
        {
            return msosptTextInflateBottom;
        }
        if ( name.equals( "msosptTextInflateTop" ) )
        {
            return msosptTextInflateTop;
        }
        if ( name.equals( "msosptTextOctagon" ) )
        {
            return msosptTextOctagon;
        }
        if ( name.equals( "msosptTextOnCurve" ) )
        {
            return msosptTextOnCurve;
        }
        if ( name.equals( "msosptTextOnRing" ) )
        {
            return msosptTextOnRing;
        }
        if ( name.equals( "msosptTextPlainText" ) )
        {
            return msosptTextPlainText;
        }
        if ( name.equals( "msosptTextRing" ) )
        {
            return msosptTextRing;
        }
        if ( name.equals( "msosptTextRingInside" ) )
        {
            return msosptTextRingInside;
        }
        if ( name.equals( "msosptTextRingOutside" ) )
        {
            return msosptTextRingOutside;
        }
        if ( name.equals( "msosptTextSimple" ) )
        {
            return msosptTextSimple;
        }
        if ( name.equals( "msosptTextSlantDown" ) )
        {
            return msosptTextSlantDown;
        }
        if ( name.equals( "msosptTextSlantUp" ) )
        {
            return msosptTextSlantUp;
        }
        if ( name.equals( "msosptTextStop" ) )
        {
            return msosptTextStop;
        }
        if ( name.equals( "msosptTextTriangle" ) )
        {
            return msosptTextTriangle;
        }
        if ( name.equals( "msosptTextTriangleInverted" ) )
        {
            return msosptTextTriangleInverted;
        }
        if ( name.equals( "msosptTextWave" ) )
        {
            return msosptTextWave;
        }
        if ( name.equals( "msosptTextWave1" ) )
        {
            return msosptTextWave1;
        }
        if ( name.equals( "msosptTextWave2" ) )
        {
            return msosptTextWave2;
        }
        if ( name.equals( "msosptTextWave3" ) )
        {
            return msosptTextWave3;
        }
        if ( name.equals( "msosptTextWave4" ) )
        {
            return msosptTextWave4;
        }
        if ( name.equals( "msosptThickArrow" ) )
        {
            return msosptThickArrow;
        }
        if ( name.equals( "msosptTrapezoid" ) )
        {
            return msosptTrapezoid;
        }
        if ( name.equals( "msosptTriangle" ) )
        {
            return msosptTriangle;
        }
        if ( name.equals( "msosptUpArrow" ) )
        {
            return msosptUpArrow;
        }
        if ( name.equals( "msosptUpArrowCallout" ) )
        {
            return msosptUpArrowCallout;
        }
        if ( name.equals( "msosptUpDownArrow" ) )
        {
            return msosptUpDownArrow;
        }
        if ( name.equals( "msosptUpDownArrowCallout" ) )
        {
            return msosptUpDownArrowCallout;
        }
        if ( name.equals( "msosptUturnArrow" ) )
        {
            return msosptUturnArrow;
        }
        if ( name.equals( "msosptVerticalScroll" ) )
        {
            return msosptVerticalScroll;
        }
        if ( name.equals( "msosptWave" ) )
        {
            return msosptWave;
        }
        if ( name.equals( "msosptWedgeEllipseCallout" ) )
        {
            return msosptWedgeEllipseCallout;
        }
        if ( name.equals( "msosptWedgeRectCallout" ) )
        {
            return msosptWedgeRectCallout;
        }
        if ( name.equals( "msosptWedgeRRectCallout" ) )
        {
            return msosptWedgeRRectCallout;
        }

        // The message is fixed and does not include the rejected name.
        throw new IllegalArgumentException( "Unknown EscherShapeType name." );
    }

    /**
     * Dispatches on the exact run-time class of value (getClass() ==, not instanceof), so only the
     * listed classes take the direct branches, and null returns null. Integer and Short pass their
     * int value to valueOf(int). Long is narrowed with intValue, keeping the low 32 bits, so
     * 4294967297L becomes 1 and resolves to msosptRectangle. Byte is widened unsigned, so a byte
     * of -1 becomes 255 and yields a fresh instance rather than msosptGroup.
     */
    public static EscherShapeType valueOf( Object value )
    {
        // A null argument skips every branch and returns null, unlike valueOf(String), which
        // throws on null.
        if ( value != null )
        {
            // An EscherShapeType is returned as it is with no lookup, so a fresh instance holding
            // an unknown code stays a fresh instance.
            if ( value.getClass() == EscherShapeType.class )
                return (EscherShapeType) value;
            else if ( value.getClass() == Integer.class )
                return EscherShapeType.valueOf(( (Integer) value ).intValue());
            else if ( value.getClass() == Short.class )
                return EscherShapeType.valueOf(( (Short) value ).intValue());
            else if ( value.getClass() == Long.class )
                return EscherShapeType.valueOf( ( (Long) value ).intValue());
            else if ( value.getClass() == Byte.class )
                return EscherShapeType.valueOf(Byte.toUnsignedInt( ( (Byte) value ).byteValue()));
            else try {
                // Any other class is probed by reflection for a no-argument getEnumValue declared
                // on that class itself; getDeclaredMethod does not search superclasses. The result
                // has to be an Integer, which is what an int return value is boxed to. A String
                // such as "msosptArc" also lands here, finds no such method and ends as null
                // instead of being looked up by name, and a Double ends the same way.
                return EscherShapeType.valueOf( ( (Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke( value ) ).intValue() );
            }
            catch ( Exception ex )
            {
                // Each failure on the reflective path is swallowed here and reported as null:
                // NoSuchMethodException, IllegalAccessException, InvocationTargetException when
                // the method throws, ClassCastException for a non-Integer result such as a Long,
                // and NullPointerException for a null result. Callers cannot tell a missing method
                // from a failing one.
                return null;
            }
        }
        else
            return null;
    }
 
    /**
     * Orders instances by code with == and < rather than by subtraction, so even extreme codes
     * such as Integer.MIN_VALUE from valueOf(int) cannot overflow the result, which is only ever
     * -1, 0 or 1. Example: msosptGroup (-1) against msosptMin (0) gives -1, and two separate
     * valueOf(500) instances give 0.
     */
    @Override
    public int compareTo( Object obj ) {
        // instanceof is false for null as well as for every other type, so both fall to the else
        // branch.
        if (obj instanceof EscherShapeType )
        {
            // Equal codes mean the same position in the order, whether the two objects are the
            // same constant or separate instances.
            if (getEnumValue() == ( ( EscherShapeType ) obj ).getEnumValue() )
            {
                return 0;
            }
            else if (getEnumValue() < ( (EscherShapeType)obj).getEnumValue() )
            {
                // This code is smaller, e.g. msosptOleControl (-3) against msosptRectangle (1).
                return -1;
            }
            else
            {
                // This code is larger, e.g. msosptTextBox (202) against any other constant.
                return 1;
            }
        }
        else
        {
        // For null or another type, an Exception is created and thrown only to be caught at once,
        // which prints its stack trace to standard error.
        try {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        } catch ( Exception e) {
            e.printStackTrace();
        }
        // After the stack trace is printed the method returns 0, so such an argument is reported
        // as equal to this instance and the caller gets no exception.
        return 0;
        }
    }
}
