/*
 * Maps camera preset names to fixed integer codes 0 through 66 with a hand-written enum-like class
 * whose instances are shared static constants. Lookups run both ways: valueOf(int) and
 * valueOf(String) turn a code or an exact name into the matching constant, and toString turns a
 * constant back into its name. valueOf(Object) sends boxed numbers and other objects on to
 * valueOf(int). values() and getValues() list the constants and their codes in code order, so
 * index i of each holds code i. The class does not override equals, so constants match by
 * identity, while compareTo and toString work only from the integer code.
 */
package com.evdevex.docio;

/**
 * Comparable is declared over Object rather than over this class, so compareTo accepts any
 * argument and has to test its type itself; instances come only from the private constructors,
 * through the static constants or valueOf(int).
 */
class CameraPresetType implements Comparable<Object>
{
    /**
     * Code 0 is the first value tested in valueOf(int), toString and valueOf(String), and is index
     * 0 of values(); the other constants follow as 1 to 66 with no gaps, which is what lets
     * values() use each code as its array index.
     */
    public static final CameraPresetType None = new CameraPresetType(0);

    public static final CameraPresetType IsometricBottomDown = new CameraPresetType(1);

    public static final CameraPresetType IsometricBottomUp = new CameraPresetType(2);

    public static final CameraPresetType IsometricLeftDown = new CameraPresetType(3);

    public static final CameraPresetType IsometricLeftUp = new CameraPresetType(4);

    public static final CameraPresetType IsometricOffAxis1Left = new CameraPresetType(5);

    public static final CameraPresetType IsometricOffAxis1Right = new CameraPresetType(6);

    public static final CameraPresetType IsometricOffAxis1Top = new CameraPresetType(7);

    public static final CameraPresetType IsometricOffAxis2Left = new CameraPresetType(8);

    public static final CameraPresetType IsometricOffAxis2Right = new CameraPresetType(9);

    public static final CameraPresetType IsometricOffAxis2Top = new CameraPresetType(10);

    /**
     * Codes are not grouped by name family: the Isometric names run through code 11 here, then
     * resume at 28 to 36 after the Perspective and Oblique runs, so sorting by code with compareTo
     * does not keep a family together.
     */
    public static final CameraPresetType IsometricTopUp = new CameraPresetType(11);

    /**
     * PerspectiveFront starts the first Perspective run, codes 12 to 22, which is followed by the
     * four corner Oblique codes 23 to 26.
     */
    public static final CameraPresetType PerspectiveFront = new CameraPresetType(12);

    public static final CameraPresetType PerspectiveLeft = new CameraPresetType(13);

    public static final CameraPresetType PerspectiveRight = new CameraPresetType(14);

    public static final CameraPresetType PerspectiveBelow = new CameraPresetType(15);

    public static final CameraPresetType PerspectiveAbove = new CameraPresetType(16);

    public static final CameraPresetType PerspectiveRelaxedModerately = new CameraPresetType(17);

    public static final CameraPresetType PerspectiveRelaxed = new CameraPresetType(18);

    public static final CameraPresetType PerspectiveContrastingLeft = new CameraPresetType(19);

    public static final CameraPresetType PerspectiveContrastingRight = new CameraPresetType(20);

    public static final CameraPresetType PerspectiveHeroicExtremeLeft = new CameraPresetType(21);

    public static final CameraPresetType PerspectiveHeroicExtremeRight = new CameraPresetType(22);

    public static final CameraPresetType ObliqueTopLeft = new CameraPresetType(23);

    public static final CameraPresetType ObliqueTopRight = new CameraPresetType(24);

    public static final CameraPresetType ObliqueBottomLeft = new CameraPresetType(25);

    public static final CameraPresetType ObliqueBottomRight = new CameraPresetType(26);

    /**
     * OrthographicFront, code 27, sits between the corner Oblique codes 23 to 26 and the second
     * Isometric run; each code maps to exactly one constant, which valueOf(int), values() and
     * toString all rely on.
     */
    public static final CameraPresetType OrthographicFront = new CameraPresetType(27);

    public static final CameraPresetType IsometricOffAxis3Bottom = new CameraPresetType(28);

    public static final CameraPresetType IsometricOffAxis3Left = new CameraPresetType(29);

    public static final CameraPresetType IsometricOffAxis3Right = new CameraPresetType(30);

    public static final CameraPresetType IsometricOffAxis4Bottom = new CameraPresetType(31);

    public static final CameraPresetType IsometricOffAxis4Left = new CameraPresetType(32);

    public static final CameraPresetType IsometricOffAxis4Right = new CameraPresetType(33);

    public static final CameraPresetType IsometricRightDown = new CameraPresetType(34);

    public static final CameraPresetType IsometricRightUp = new CameraPresetType(35);

    public static final CameraPresetType IsometricTopDown = new CameraPresetType(36);

    /**
     * The Legacy names occupy the continuous block 37 to 54, the Oblique ones first and the
     * Perspective ones from 46, and appear in the same order in values(), valueOf(int), toString
     * and valueOf(String).
     */
    public static final CameraPresetType LegacyObliqueBottom = new CameraPresetType(37);

    public static final CameraPresetType LegacyObliqueBottomLeft = new CameraPresetType(38);

    public static final CameraPresetType LegacyObliqueBottomRight = new CameraPresetType(39);

    public static final CameraPresetType LegacyObliqueFront = new CameraPresetType(40);

    public static final CameraPresetType LegacyObliqueLeft = new CameraPresetType(41);

    public static final CameraPresetType LegacyObliqueRight = new CameraPresetType(42);

    public static final CameraPresetType LegacyObliqueTop = new CameraPresetType(43);

    public static final CameraPresetType LegacyObliqueTopLeft = new CameraPresetType(44);

    public static final CameraPresetType LegacyObliqueTopRight = new CameraPresetType(45);

    public static final CameraPresetType LegacyPerspectiveBottom = new CameraPresetType(46);

    public static final CameraPresetType LegacyPerspectiveBottomLeft = new CameraPresetType(47);

    public static final CameraPresetType LegacyPerspectiveBottomRight = new CameraPresetType(48);

    public static final CameraPresetType LegacyPerspectiveFront = new CameraPresetType(49);

    public static final CameraPresetType LegacyPerspectiveLeft = new CameraPresetType(50);

    public static final CameraPresetType LegacyPerspectiveRight = new CameraPresetType(51);

    public static final CameraPresetType LegacyPerspectiveTop = new CameraPresetType(52);

    public static final CameraPresetType LegacyPerspectiveTopLeft = new CameraPresetType(53);

    public static final CameraPresetType LegacyPerspectiveTopRight = new CameraPresetType(54);

    /**
     * These four Oblique codes, 55 to 58, are separate from the corner Oblique codes 23 to 26, so
     * an Oblique name alone does not fix a code range.
     */
    public static final CameraPresetType ObliqueBottom = new CameraPresetType(55);

    public static final CameraPresetType ObliqueLeft = new CameraPresetType(56);

    public static final CameraPresetType ObliqueRight = new CameraPresetType(57);

    public static final CameraPresetType ObliqueTop = new CameraPresetType(58);

    /**
     * The Facing variants take the last eight codes, 59 to 66; code 66 is the highest, which fixes
     * the 67-slot array in values() and the last entry in getValues().
     */
    public static final CameraPresetType PerspectiveAboveLeftFacing = new CameraPresetType(59);

    public static final CameraPresetType PerspectiveAboveRightFacing = new CameraPresetType(60);

    public static final CameraPresetType PerspectiveContrastingLeftFacing = new CameraPresetType(61);

    public static final CameraPresetType PerspectiveContrastingRightFacing = new CameraPresetType(62);

    public static final CameraPresetType PerspectiveHeroicExtremeLeftFacing = new CameraPresetType(63);

    public static final CameraPresetType PerspectiveHeroicExtremeRightFacing = new CameraPresetType(64);

    public static final CameraPresetType PerspectiveHeroicLeftFacing = new CameraPresetType(65);

    public static final CameraPresetType PerspectiveHeroicRightFacing = new CameraPresetType(66);

    /**
     * Integer code that identifies the preset; toString and compareTo read this number instead of
     * comparing object identity, so two instances with the same code behave alike in those two
     * methods.
     */
    int enumValue;

    /**
     * The only constructor that sets a code; because it is private, it is reached only from the
     * constant declarations and from the out-of-range branch of valueOf(int), so outside this
     * class the only instances for codes 0 to 66 are the shared constants.
     */
    private CameraPresetType(int enumValue)
    {
        this.enumValue = enumValue;
    }

    private CameraPresetType()
    {

    }

    /**
     * Returns the stored code; valueOf(Object) calls a method of the same name by reflection on
     * objects of other classes, so those objects convert through their own code in the same way.
     */
    public int getEnumValue()
    {
        return this.enumValue;
    }

    /**
     * Builds a new array on each call, so a caller may change its copy without affecting later
     * calls; slot i holds the constant whose code is i, e.g. values()[27] is OrthographicFront.
     */
    public static CameraPresetType[] values()
    {
        // The length 67 is the highest code, 66, plus one; adding a preset means extending this
        // array together with valueOf(int), toString, getValues and valueOf(String), since each of
        // them lists the codes by hand.
        CameraPresetType[] enumValues = new CameraPresetType[67];
        enumValues[0] = None;
        enumValues[1] = IsometricBottomDown;
        enumValues[2] = IsometricBottomUp;
        enumValues[3] = IsometricLeftDown;
        enumValues[4] = IsometricLeftUp;
        enumValues[5] = IsometricOffAxis1Left;
        enumValues[6] = IsometricOffAxis1Right;
        enumValues[7] = IsometricOffAxis1Top;
        enumValues[8] = IsometricOffAxis2Left;
        enumValues[9] = IsometricOffAxis2Right;
        enumValues[10] = IsometricOffAxis2Top;
        enumValues[11] = IsometricTopUp;
        enumValues[12] = PerspectiveFront;
        enumValues[13] = PerspectiveLeft;
        enumValues[14] = PerspectiveRight;
        enumValues[15] = PerspectiveBelow;
        enumValues[16] = PerspectiveAbove;
        enumValues[17] = PerspectiveRelaxedModerately;
        enumValues[18] = PerspectiveRelaxed;
        enumValues[19] = PerspectiveContrastingLeft;
        enumValues[20] = PerspectiveContrastingRight;
        enumValues[21] = PerspectiveHeroicExtremeLeft;
        enumValues[22] = PerspectiveHeroicExtremeRight;
        enumValues[23] = ObliqueTopLeft;
        enumValues[24] = ObliqueTopRight;
        enumValues[25] = ObliqueBottomLeft;
        enumValues[26] = ObliqueBottomRight;
        enumValues[27] = OrthographicFront;
        enumValues[28] = IsometricOffAxis3Bottom;
        enumValues[29] = IsometricOffAxis3Left;
        enumValues[30] = IsometricOffAxis3Right;
        enumValues[31] = IsometricOffAxis4Bottom;
        enumValues[32] = IsometricOffAxis4Left;
        enumValues[33] = IsometricOffAxis4Right;
        enumValues[34] = IsometricRightDown;
        enumValues[35] = IsometricRightUp;
        enumValues[36] = IsometricTopDown;
        enumValues[37] = LegacyObliqueBottom;
        enumValues[38] = LegacyObliqueBottomLeft;
        enumValues[39] = LegacyObliqueBottomRight;
        enumValues[40] = LegacyObliqueFront;
        enumValues[41] = LegacyObliqueLeft;
        enumValues[42] = LegacyObliqueRight;
        enumValues[43] = LegacyObliqueTop;
        enumValues[44] = LegacyObliqueTopLeft;
        enumValues[45] = LegacyObliqueTopRight;
        enumValues[46] = LegacyPerspectiveBottom;
        enumValues[47] = LegacyPerspectiveBottomLeft;
        enumValues[48] = LegacyPerspectiveBottomRight;
        enumValues[49] = LegacyPerspectiveFront;
        enumValues[50] = LegacyPerspectiveLeft;
        enumValues[51] = LegacyPerspectiveRight;
        enumValues[52] = LegacyPerspectiveTop;
        enumValues[53] = LegacyPerspectiveTopLeft;
        enumValues[54] = LegacyPerspectiveTopRight;
        enumValues[55] = ObliqueBottom;
        enumValues[56] = ObliqueLeft;
        enumValues[57] = ObliqueRight;
        enumValues[58] = ObliqueTop;
        enumValues[59] = PerspectiveAboveLeftFacing;
        enumValues[60] = PerspectiveAboveRightFacing;
        enumValues[61] = PerspectiveContrastingLeftFacing;
        enumValues[62] = PerspectiveContrastingRightFacing;
        enumValues[63] = PerspectiveHeroicExtremeLeftFacing;
        enumValues[64] = PerspectiveHeroicExtremeRightFacing;
        enumValues[65] = PerspectiveHeroicLeftFacing;
        enumValues[66] = PerspectiveHeroicRightFacing;
        return enumValues;

    }

    /**
     * Returns the shared constant for codes 0 to 66, so for those codes the result can be compared
     * with == against the static fields.
     */
    public static CameraPresetType valueOf(int value)
    {
        // The codes are tested one at a time in ascending order, so a lookup of code 66 runs
        // through all 67 comparisons before it matches; each branch depends only on the exact
        // value, not on the order of the others.
        if (value == 0)
            return None;
        else if (value == 1)
            return IsometricBottomDown;
        else if (value == 2)
            return IsometricBottomUp;
        else if (value == 3)
            return IsometricLeftDown;
        else if(value == 4)
            return IsometricLeftUp;
        else if (value == 5)
            return IsometricOffAxis1Left;
        else if (value == 6)
            return IsometricOffAxis1Right;
        else if (value == 7)
            return IsometricOffAxis1Top;
        else if (value == 8)
            return IsometricOffAxis2Left;
        else if (value == 9)
            return IsometricOffAxis2Right;
        else if (value == 10)
            return IsometricOffAxis2Top;
        else if (value == 11)
            return IsometricTopUp;
        else if (value == 12)
            return PerspectiveFront;
        else if (value == 13)
            return PerspectiveLeft;
        else if (value == 14)
            return PerspectiveRight;
        else if (value == 15)
            return PerspectiveBelow;
        else if (value == 16)
            return PerspectiveAbove;
        else if (value == 17)
            return PerspectiveRelaxedModerately;
        else if (value == 18)
            return PerspectiveRelaxed;
        else if (value == 19)
            return PerspectiveContrastingLeft;
        else if (value == 20)
            return PerspectiveContrastingRight;
        else if (value == 21)
            return PerspectiveHeroicExtremeLeft;
        else if (value == 22)
            return PerspectiveHeroicExtremeRight;
        else if (value == 23)
            return ObliqueTopLeft;
        else if (value == 24)
            return ObliqueTopRight;
        else if (value == 25)
            return ObliqueBottomLeft;
        else if (value == 26)
            return ObliqueBottomRight;
        else if (value == 27)
            return OrthographicFront;
        else if (value == 28)
            return IsometricOffAxis3Bottom;
        else if (value == 29)
            return IsometricOffAxis3Left;
        else if (value == 30)
            return IsometricOffAxis3Right;
        else if (value == 31)
            return IsometricOffAxis4Bottom;
        else if (value == 32)
            return IsometricOffAxis4Left;
        else if (value == 33)
            return IsometricOffAxis4Right;
        else if (value == 34)
            return IsometricRightDown;
        else if (value == 35)
            return IsometricRightUp;
        else if (value == 36)
            return IsometricTopDown;
        else if (value == 37)
            return LegacyObliqueBottom;
        else if (value == 38)
            return LegacyObliqueBottomLeft;
        else if (value == 39)
            return LegacyObliqueBottomRight;
        else if (value == 40)
            return LegacyObliqueFront;
        else if (value == 41)
            return LegacyObliqueLeft;
        else if (value == 42)
            return LegacyObliqueRight;
        else if (value == 43)
            return LegacyObliqueTop;
        else if (value == 44)
            return LegacyObliqueTopLeft;
        else if (value == 45)
            return LegacyObliqueTopRight;
        else if (value == 46)
            return LegacyPerspectiveBottom;
        else if (value == 47)
            return LegacyPerspectiveBottomLeft;
        else if (value == 48)
            return LegacyPerspectiveBottomRight;
        else if (value == 49)
            return LegacyPerspectiveFront;
        else if (value == 50)
            return LegacyPerspectiveLeft;
        else if (value == 51)
            return LegacyPerspectiveRight;
        else if (value == 52)
            return LegacyPerspectiveTop;
        else if (value == 53)
            return LegacyPerspectiveTopLeft;
        else if (value == 54)
            return LegacyPerspectiveTopRight;
        else if (value == 55)
            return ObliqueBottom;
        else if (value == 56)
            return ObliqueLeft;
        else if (value == 57)
            return ObliqueRight;
        else if (value == 58)
            return ObliqueTop;
        else if (value == 59)
            return PerspectiveAboveLeftFacing;
        else if (value == 60)
            return PerspectiveAboveRightFacing;
        else if (value == 61)
            return PerspectiveContrastingLeftFacing;
        else if (value == 62)
            return PerspectiveContrastingRightFacing;
        else if (value == 63)
            return PerspectiveHeroicExtremeLeftFacing;
        else if (value == 64)
            return PerspectiveHeroicExtremeRightFacing;
        else if (value == 65)
            return PerspectiveHeroicLeftFacing;
        else if (value == 66)
            return PerspectiveHeroicRightFacing;
        else
        {
            // Any other code, negatives included, yields a new instance that carries that number
            // instead of raising an exception, e.g. valueOf(70) gives an object whose getEnumValue
            // is 70 and whose toString is "70"; two calls with 70 give distinct objects that are
            // not == and not equal, yet compareTo between them returns 0.
            CameraPresetType invalidType = new CameraPresetType(value);
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        // Each branch compares this object's code with one constant's code in ascending order; a
        // code with no constant falls through to its decimal digits, e.g. code -3 gives "-3". The
        // names returned are exactly the strings valueOf(String) accepts, so the pair round-trips
        // for codes 0 to 66, but not for the numeric fallback, where valueOf(String) throws.
        if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == IsometricBottomDown.getEnumValue())
            return "IsometricBottomDown";
        else if (this.getEnumValue() == IsometricBottomUp.getEnumValue())
            return "IsometricBottomUp";
        else if (this.getEnumValue() == IsometricLeftDown.getEnumValue())
            return "IsometricLeftDown";
        else if (this.getEnumValue() == IsometricLeftUp.getEnumValue())
            return "IsometricLeftUp";
        else if (this.getEnumValue() == IsometricOffAxis1Left.getEnumValue())
            return "IsometricOffAxis1Left";
        else if (this.getEnumValue() == IsometricOffAxis1Right.getEnumValue())
            return "IsometricOffAxis1Right";
        else if (this.getEnumValue() == IsometricOffAxis1Top.getEnumValue())
            return "IsometricOffAxis1Top";
        else if (this.getEnumValue() == IsometricOffAxis2Left.getEnumValue())
            return "IsometricOffAxis2Left";
        else if (this.getEnumValue() == IsometricOffAxis2Right.getEnumValue())
            return "IsometricOffAxis2Right";
        else if (this.getEnumValue() == IsometricOffAxis2Top.getEnumValue())
            return "IsometricOffAxis2Top";
        else if (this.getEnumValue() == IsometricTopUp.getEnumValue())
            return "IsometricTopUp";
        else if (this.getEnumValue() == PerspectiveFront.getEnumValue())
            return "PerspectiveFront";
        else if (this.getEnumValue() == PerspectiveLeft.getEnumValue())
            return "PerspectiveLeft";
        else if (this.getEnumValue() == PerspectiveRight.getEnumValue())
            return "PerspectiveRight";
        else if (this.getEnumValue() == PerspectiveBelow.getEnumValue())
            return "PerspectiveBelow";
        else if (this.getEnumValue() == PerspectiveAbove.getEnumValue())
            return "PerspectiveAbove";
        else if (this.getEnumValue() == PerspectiveRelaxedModerately.getEnumValue())
            return "PerspectiveRelaxedModerately";
        else if (this.getEnumValue() == PerspectiveRelaxed.getEnumValue())
            return "PerspectiveRelaxed";
        else if (this.getEnumValue() == PerspectiveContrastingLeft.getEnumValue())
            return "PerspectiveContrastingLeft";
        else if (this.getEnumValue() == PerspectiveContrastingRight.getEnumValue())
            return "PerspectiveContrastingRight";
        else if (this.getEnumValue() == PerspectiveHeroicExtremeLeft.getEnumValue())
            return "PerspectiveHeroicExtremeLeft";
        else if (this.getEnumValue() == PerspectiveHeroicExtremeRight.getEnumValue())
            return "PerspectiveHeroicExtremeRight";
        else if (this.getEnumValue() == ObliqueTopLeft.getEnumValue())
            return "ObliqueTopLeft";
        else if (this.getEnumValue() == ObliqueTopRight.getEnumValue())
            return "ObliqueTopRight";
        else if (this.getEnumValue() == ObliqueBottomLeft.getEnumValue())
            return "ObliqueBottomLeft";
        else if (this.getEnumValue() == ObliqueBottomRight.getEnumValue())
            return "ObliqueBottomRight";
        else if (this.getEnumValue() == OrthographicFront.getEnumValue())
            return "OrthographicFront";
        else if (this.getEnumValue() == IsometricOffAxis3Bottom.getEnumValue())
            return "IsometricOffAxis3Bottom";
        else if (this.getEnumValue() == IsometricOffAxis3Left.getEnumValue())
            return "IsometricOffAxis3Left";
        else if (this.getEnumValue() == IsometricOffAxis3Right.getEnumValue())
            return "IsometricOffAxis3Right";
        else if (this.getEnumValue() == IsometricOffAxis4Bottom.getEnumValue())
            return "IsometricOffAxis4Bottom";
        else if (this.getEnumValue() == IsometricOffAxis4Left.getEnumValue())
            return "IsometricOffAxis4Left";
        else if (this.getEnumValue() == IsometricOffAxis4Right.getEnumValue())
            return "IsometricOffAxis4Right";
        else if (this.getEnumValue() == IsometricRightDown.getEnumValue())
            return "IsometricRightDown";
        else if (this.getEnumValue() == IsometricRightUp.getEnumValue())
            return "IsometricRightUp";
        else if (this.getEnumValue() == IsometricTopDown.getEnumValue())
            return "IsometricTopDown";
        else if (this.getEnumValue() == LegacyObliqueBottom.getEnumValue())
            return "LegacyObliqueBottom";
        else if (this.getEnumValue() == LegacyObliqueBottomLeft.getEnumValue())
            return "LegacyObliqueBottomLeft";
        else if (this.getEnumValue() == LegacyObliqueBottomRight.getEnumValue())
            return "LegacyObliqueBottomRight";
        else if (this.getEnumValue() == LegacyObliqueFront.getEnumValue())
            return "LegacyObliqueFront";
        else if (this.getEnumValue() == LegacyObliqueLeft.getEnumValue())
            return "LegacyObliqueLeft";
        else if (this.getEnumValue() == LegacyObliqueRight.getEnumValue())
            return "LegacyObliqueRight";
        else if (this.getEnumValue() == LegacyObliqueTop.getEnumValue())
            return "LegacyObliqueTop";
        else if (this.getEnumValue() == LegacyObliqueTopLeft.getEnumValue())
            return "LegacyObliqueTopLeft";
        else if (this.getEnumValue() == LegacyObliqueTopRight.getEnumValue())
            return "LegacyObliqueTopRight";
        else if (this.getEnumValue() == LegacyPerspectiveBottom.getEnumValue())
            return "LegacyPerspectiveBottom";
        else if (this.getEnumValue() == LegacyPerspectiveBottomLeft.getEnumValue())
            return "LegacyPerspectiveBottomLeft";
        else if (this.getEnumValue() == LegacyPerspectiveBottomRight.getEnumValue())
            return "LegacyPerspectiveBottomRight";
        else if (this.getEnumValue() == LegacyPerspectiveFront.getEnumValue())
            return "LegacyPerspectiveFront";
        else if (this.getEnumValue() == LegacyPerspectiveLeft.getEnumValue())
            return "LegacyPerspectiveLeft";
        else if (this.getEnumValue() == LegacyPerspectiveRight.getEnumValue())
            return "LegacyPerspectiveRight";
        else if (this.getEnumValue() == LegacyPerspectiveTop.getEnumValue())
            return "LegacyPerspectiveTop";
        else if (this.getEnumValue() == LegacyPerspectiveTopLeft.getEnumValue())
            return "LegacyPerspectiveTopLeft";
        else if (this.getEnumValue() == LegacyPerspectiveTopRight.getEnumValue())
            return "LegacyPerspectiveTopRight";
        else if (this.getEnumValue() == ObliqueBottom.getEnumValue())
            return "ObliqueBottom";
        else if (this.getEnumValue() == ObliqueLeft.getEnumValue())
            return "ObliqueLeft";
        else if (this.getEnumValue() == ObliqueRight.getEnumValue())
            return "ObliqueRight";
        else if (this.getEnumValue() == ObliqueTop.getEnumValue())
            return "ObliqueTop";
        else if (this.getEnumValue() == PerspectiveAboveLeftFacing.getEnumValue())
            return "PerspectiveAboveLeftFacing";
        else if (this.getEnumValue() == PerspectiveAboveRightFacing.getEnumValue())
            return "PerspectiveAboveRightFacing";
        else if (this.getEnumValue() == PerspectiveContrastingLeftFacing.getEnumValue())
            return "PerspectiveContrastingLeftFacing";
        else if (this.getEnumValue() == PerspectiveContrastingRightFacing.getEnumValue())
            return "PerspectiveContrastingRightFacing";
        else if (this.getEnumValue() == PerspectiveHeroicExtremeLeftFacing.getEnumValue())
            return "PerspectiveHeroicExtremeLeftFacing";
        else if (this.getEnumValue() == PerspectiveHeroicExtremeRightFacing.getEnumValue())
            return "PerspectiveHeroicExtremeRightFacing";
        else if (this.getEnumValue() == PerspectiveHeroicLeftFacing.getEnumValue())
            return "PerspectiveHeroicLeftFacing";
        else if (this.getEnumValue() == PerspectiveHeroicRightFacing.getEnumValue())
            return "PerspectiveHeroicRightFacing";
        else
            return String.valueOf(this.getEnumValue());
    }


    /**
     * Get Values
     */
    public static int[] getValues()
    {
        // Lists codes 0 to 66 in ascending order in a fresh array on each call; position i holds
        // i, which matches the constant at values()[i].
        return new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66};
    }

    /**
     * Value of
     */
    public static CameraPresetType valueOf(String value)
    {
        // Matching uses String.equals, so it is exact and case-sensitive, and the names are tested
        // in code order. A null argument fails with NullPointerException at the first equals call,
        // and any name not listed raises IllegalArgumentException, including a numeric string such
        // as "70" that toString produces.
        if (value.equals("None"))
            return None;
        else if (value.equals("IsometricBottomDown"))
            return IsometricBottomDown;
        else if (value.equals("IsometricBottomUp"))
            return IsometricBottomUp;
        else if (value.equals("IsometricLeftDown"))
            return IsometricLeftDown;
        else if (value.equals("IsometricLeftUp"))
            return IsometricLeftUp;
        else if (value.equals("IsometricOffAxis1Left"))
            return IsometricOffAxis1Left;
        else if (value.equals("IsometricOffAxis1Right"))
            return IsometricOffAxis1Right;
        else if (value.equals("IsometricOffAxis1Top"))
            return IsometricOffAxis1Top;
        else if (value.equals("IsometricOffAxis2Left"))
            return IsometricOffAxis2Left;
        else if (value.equals("IsometricOffAxis2Right"))
            return IsometricOffAxis2Right;
        else if (value.equals("IsometricOffAxis2Top"))
            return IsometricOffAxis2Top;
        else if (value.equals("IsometricTopUp"))
            return IsometricTopUp;
        else if (value.equals("PerspectiveFront"))
            return PerspectiveFront;
        else if (value.equals("PerspectiveLeft"))
            return PerspectiveLeft;
        else if (value.equals("PerspectiveRight"))
            return PerspectiveRight;
        else if (value.equals("PerspectiveBelow"))
            return PerspectiveBelow;
        else if (value.equals("PerspectiveAbove"))
            return PerspectiveAbove;
        else if (value.equals("PerspectiveRelaxedModerately"))
            return PerspectiveRelaxedModerately;
        else if (value.equals("PerspectiveRelaxed"))
            return PerspectiveRelaxed;
        else if (value.equals("PerspectiveContrastingLeft"))
            return PerspectiveContrastingLeft;
        else if (value.equals("PerspectiveContrastingRight"))
            return PerspectiveContrastingRight;
        else if (value.equals("PerspectiveHeroicExtremeLeft"))
            return PerspectiveHeroicExtremeLeft;
        else if (value.equals("PerspectiveHeroicExtremeRight"))
            return PerspectiveHeroicExtremeRight;
        else if (value.equals("ObliqueTopLeft"))
            return ObliqueTopLeft;
        else if (value.equals("ObliqueTopRight"))
            return ObliqueTopRight;
        else if (value.equals("ObliqueBottomLeft"))
            return ObliqueBottomLeft;
        else if (value.equals("ObliqueBottomRight"))
            return ObliqueBottomRight;
        else if (value.equals("OrthographicFront"))
            return OrthographicFront;
        else if (value.equals("IsometricOffAxis3Bottom"))
            return IsometricOffAxis3Bottom;
        else if (value.equals("IsometricOffAxis3Left"))
            return IsometricOffAxis3Left;
        else if (value.equals("IsometricOffAxis3Right"))
            return IsometricOffAxis3Right;
        else if (value.equals("IsometricOffAxis4Bottom"))
            return IsometricOffAxis4Bottom;
        else if (value.equals("IsometricOffAxis4Left"))
            return IsometricOffAxis4Left;
        else if (value.equals("IsometricOffAxis4Right"))
            return IsometricOffAxis4Right;
        else if (value.equals("IsometricRightDown"))
            return IsometricRightDown;
        else if (value.equals("IsometricRightUp"))
            return IsometricRightUp;
        else if (value.equals("IsometricTopDown"))
            return IsometricTopDown;
        else if (value.equals("LegacyObliqueBottom"))
            return LegacyObliqueBottom;
        else if (value.equals("LegacyObliqueBottomLeft"))
            return LegacyObliqueBottomLeft;
        else if (value.equals("LegacyObliqueBottomRight"))
            return LegacyObliqueBottomRight;
        else if (value.equals("LegacyObliqueFront"))
            return LegacyObliqueFront;
        else if (value.equals("LegacyObliqueLeft"))
            return LegacyObliqueLeft;
        else if (value.equals("LegacyObliqueRight"))
            return LegacyObliqueRight;
        else if (value.equals("LegacyObliqueTop"))
            return LegacyObliqueTop;
        else if (value.equals("LegacyObliqueTopLeft"))
            return LegacyObliqueTopLeft;
        else if (value.equals("LegacyObliqueTopRight"))
            return LegacyObliqueTopRight;
        else if (value.equals("LegacyPerspectiveBottom"))
            return LegacyPerspectiveBottom;
        else if (value.equals("LegacyPerspectiveBottomLeft"))
            return LegacyPerspectiveBottomLeft;
        else if (value.equals("LegacyPerspectiveBottomRight"))
            return LegacyPerspectiveBottomRight;
        else if (value.equals("LegacyPerspectiveFront"))
            return LegacyPerspectiveFront;
        else if (value.equals("LegacyPerspectiveLeft"))
            return LegacyPerspectiveLeft;
        else if (value.equals("LegacyPerspectiveRight"))
            return LegacyPerspectiveRight;
        else if (value.equals("LegacyPerspectiveTop"))
            return LegacyPerspectiveTop;
        else if (value.equals("LegacyPerspectiveTopLeft"))
            return LegacyPerspectiveTopLeft;
        else if (value.equals("LegacyPerspectiveTopRight"))
            return LegacyPerspectiveTopRight;
        else if (value.equals("ObliqueBottom"))
            return ObliqueBottom;
        else if (value.equals("ObliqueLeft"))
            return ObliqueLeft;
        else if (value.equals("ObliqueRight"))
            return ObliqueRight;
        else if (value.equals("ObliqueTop"))
            return ObliqueTop;
        else if (value.equals("PerspectiveAboveLeftFacing"))
            return PerspectiveAboveLeftFacing;
        else if (value.equals("PerspectiveAboveRightFacing"))
            return PerspectiveAboveRightFacing;
        else if (value.equals("PerspectiveContrastingLeftFacing"))
            return PerspectiveContrastingLeftFacing;
        else if (value.equals("PerspectiveContrastingRightFacing"))
            return PerspectiveContrastingRightFacing;
        else if (value.equals("PerspectiveHeroicExtremeLeftFacing"))
            return PerspectiveHeroicExtremeLeftFacing;
        else if (value.equals("PerspectiveHeroicExtremeRightFacing"))
            return PerspectiveHeroicExtremeRightFacing;
        else if (value.equals("PerspectiveHeroicLeftFacing"))
            return PerspectiveHeroicLeftFacing;
        else if (value.equals("PerspectiveHeroicRightFacing"))
            return PerspectiveHeroicRightFacing;
        else
            throw new IllegalArgumentException("Unknown CameraPresetType name.");
    }

    /**
     * Value of
     */
    public static CameraPresetType valueOf(Object value)
    {
        // Converts several kinds of input to a preset: null gives null, a preset is returned as it
        // is, boxed Integer, Short, Long and Byte values go through valueOf(int), and any other
        // object is read through its own getEnumValue method.
        if(value != null)
        {
            // The class tests use getClass equality rather than instanceof, so only objects of
            // exactly these classes take these branches and all others go to the reflective path.
            // A Long keeps only its low 32 bits through intValue, e.g. 4294967297L becomes 1,
            // IsometricBottomDown. A Byte is read unsigned, so (byte)-1 becomes 255, which gives
            // an out-of-range instance rather than code -1.
            if (value.getClass() == CameraPresetType.class)
                return (CameraPresetType)value;
            else if (value.getClass() == Integer.class)
                return valueOf((int)value);
            else if (value.getClass() == Short.class)
                return valueOf(((Short)value).intValue());
            else if (value.getClass() == Long.class)
                return valueOf(((Long)value).intValue());
            else if (value.getClass() == Byte.class)
    	        return valueOf(Byte.toUnsignedInt((byte)value));
            else
                try {
                    // Other enum-like types are read through their getEnumValue method.
                    return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
                } catch (Exception ex) {
                    // Any failure on the reflective path gives null instead of an exception. This
                    // covers an object with no zero-argument getEnumValue declared on its own
                    // class (getDeclaredMethod does not search superclasses), a method that cannot
                    // be invoked, and a result that is not an Integer. Passing a String, for
                    // example, yields null.
                    return null;
                }
        }
        // Reached only when the argument is null, because every non-null input returns inside the
        // block above.
        return null;
    }

    /**
     * Compare to
     */
    @Override
    public int compareTo(Object obj)
    {
        // Orders presets by code alone and returns -1, 0 or 1 rather than a difference, e.g.
        // PerspectiveFront (12) compared with ObliqueTop (58) gives -1; two distinct instances
        // that carry the same code give 0.
        if (obj instanceof CameraPresetType)
        {
            if (this.getEnumValue() == ((CameraPresetType)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() <  ((CameraPresetType)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }
        return 0;
    }
}
