/*
 * Models a closed set of texture styles as a class-based enumeration of 54 shared constants, each
 * holding an int code, with lookups between constants, codes and names. valueOf(int),
 * valueOf(String) and toString each walk their own if-else chain over the same constants. values()
 * and getValues() list the constants and their codes in the same order. All five lists must be
 * edited together to stay in step. valueOf(Object) turns boxed numbers, instances of the class and
 * any object with its own getEnumValue method into the int lookup. A code outside the list still
 * yields an object, while an unknown name throws; compareTo orders instances by code.
 */
package com.evdevex.docio;

/**
 * Specifies the texture style.
 */
public class TextureStyle implements Comparable<Object>
{
    /**
     * Each constant is built once at class load, so a known code always resolves to the same
     * shared object and == works between constants. The codes are neither contiguous nor in name
     * order: 10 percent is 3 while 12.5 percent is 37. Nothing may compute a code from a position
     * or a percentage.
     */
    public static final TextureStyle Texture10Percent = new TextureStyle(3);
    public static final TextureStyle Texture12Pt5Percent = new TextureStyle(37);
    public static final TextureStyle Texture15Percent = new TextureStyle(38);
    public static final TextureStyle Texture17Pt5Percent = new TextureStyle(39);
    public static final TextureStyle Texture20Percent = new TextureStyle(4);
    public static final TextureStyle Texture22Pt5Percent = new TextureStyle(40);
    public static final TextureStyle Texture25Percent = new TextureStyle(5);
    public static final TextureStyle Texture27Pt5Percent = new TextureStyle(41);
    /**
     * Sits after 27.5 percent because the declarations follow the names' string order, in which
     * "2P" sorts after "27"; values() and getValues() keep that same order.
     */
    public static final TextureStyle Texture2Pt5Percent = new TextureStyle(35);
    public static final TextureStyle Texture30Percent = new TextureStyle(6);
    public static final TextureStyle Texture32Pt5Percent = new TextureStyle(42);
    public static final TextureStyle Texture35Percent = new TextureStyle(43);
    public static final TextureStyle Texture37Pt5Percent = new TextureStyle(44);
    public static final TextureStyle Texture40Percent = new TextureStyle(7);
    public static final TextureStyle Texture42Pt5Percent = new TextureStyle(45);
    public static final TextureStyle Texture45Percent = new TextureStyle(46);
    public static final TextureStyle Texture47Pt5Percent = new TextureStyle(47);
    public static final TextureStyle Texture50Percent = new TextureStyle(8);
    public static final TextureStyle Texture52Pt5Percent = new TextureStyle(48);
    public static final TextureStyle Texture55Percent = new TextureStyle(49);
    public static final TextureStyle Texture57Pt5Percent = new TextureStyle(50);
    /**
     * Holds the lowest percentage code, 2, yet appears after 57.5 percent for the same
     * string-order reason.
     */
    public static final TextureStyle Texture5Percent = new TextureStyle(2);
    public static final TextureStyle Texture60Percent = new TextureStyle(9);
    public static final TextureStyle Texture62Pt5Percent = new TextureStyle(51);
    public static final TextureStyle Texture65Percent = new TextureStyle(52);
    public static final TextureStyle Texture67Pt5Percent = new TextureStyle(53);
    public static final TextureStyle Texture70Percent = new TextureStyle(10);
    public static final TextureStyle Texture72Pt5Percent = new TextureStyle(54);
    public static final TextureStyle Texture75Percent = new TextureStyle(11);
    public static final TextureStyle Texture77Pt5Percent = new TextureStyle(55);
    public static final TextureStyle Texture7Pt5Percent = new TextureStyle(36);
    public static final TextureStyle Texture80Percent = new TextureStyle(12);
    public static final TextureStyle Texture82Pt5Percent = new TextureStyle(56);
    public static final TextureStyle Texture85Percent = new TextureStyle(57);
    public static final TextureStyle Texture87Pt5Percent = new TextureStyle(58);
    public static final TextureStyle Texture90Percent = new TextureStyle(13);
    public static final TextureStyle Texture92Pt5Percent = new TextureStyle(59);
    public static final TextureStyle Texture95Percent = new TextureStyle(60);
    public static final TextureStyle Texture97Pt5Percent = new TextureStyle(61);
    /**
     * The pattern styles use the contiguous codes 14 through 25, between the codes 0–13 and 35–61
     * used by the other constants. Codes 26 to 34 belong to no constant and resolve only to
     * fallback instances in valueOf(int).
     */
    public static final TextureStyle TextureCross = new TextureStyle(24);
    public static final TextureStyle TextureDarkCross = new TextureStyle(18);
    public static final TextureStyle TextureDarkDiagonalCross = new TextureStyle(19);
    public static final TextureStyle TextureDarkDiagonalDown = new TextureStyle(16);
    public static final TextureStyle TextureDarkDiagonalUp = new TextureStyle(17);
    public static final TextureStyle TextureDarkHorizontal = new TextureStyle(14);
    public static final TextureStyle TextureDarkVertical = new TextureStyle(15);
    public static final TextureStyle TextureDiagonalCross = new TextureStyle(25);
    public static final TextureStyle TextureDiagonalDown = new TextureStyle(22);
    public static final TextureStyle TextureDiagonalUp = new TextureStyle(23);
    public static final TextureStyle TextureHorizontal = new TextureStyle(20);
    /**
     * Code 0 is also the default int value, so an instance made by the no-argument constructor
     * carries TextureNone's code. It prints, compares and resolves as TextureNone while being a
     * different object.
     */
    public static final TextureStyle TextureNone = new TextureStyle(0);
    public static final TextureStyle TextureSolid = new TextureStyle(1);
    public static final TextureStyle TextureVertical = new TextureStyle(21);
    /**
     * Declared last and kept last in values() and getValues(), even though "TextureNil" sorts
     * before "TextureNone" by name. Its code, 65535, is larger than every other code, so compareTo
     * places it after all other constants.
     */
    public static final TextureStyle TextureNil = new TextureStyle(65535);

    /**
     * The code that identifies the instance. toString and compareTo read only this field, never
     * object identity, so two objects with the same code print and compare alike.
     */
    int enumValue;

    /**
     * Only this class can create instances: the constants above, and valueOf(int) for codes not in
     * the list.
     */
    private TextureStyle(int v)
    {
        enumValue = v;
    }

    /**
     * Leaves enumValue at 0; see TextureNone.
     */
    private TextureStyle()
    {
    }

    /**
     * <p>Returns the int value, uniquely identifying this Enum.</p>
     * <br>
     */
    public int getEnumValue()
    {
        // Returns the raw code, the same value getValues() lists for a constant and the one
        // valueOf(int) maps back to it.
        return enumValue;
    }

    /**
     * <p>Returns an array of Enum objects corresponding to this enum.</p>
     * <br>
     */

    public static TextureStyle[] values()
    {
        // A new array is built on every call, so a caller may reorder or overwrite it without
        // affecting later calls. Entries follow declaration order and match getValues() position
        // by position: index 0 is Texture10Percent and getValues()[0] is 3.
        TextureStyle[] enumValues = {
            Texture10Percent,
            Texture12Pt5Percent,
            Texture15Percent,
            Texture17Pt5Percent,
            Texture20Percent,
            Texture22Pt5Percent,
            Texture25Percent,
            Texture27Pt5Percent,
            Texture2Pt5Percent,
            Texture30Percent,
            Texture32Pt5Percent,
            Texture35Percent,
            Texture37Pt5Percent,
            Texture40Percent,
            Texture42Pt5Percent,
            Texture45Percent,
            Texture47Pt5Percent,
            Texture50Percent,
            Texture52Pt5Percent,
            Texture55Percent,
            Texture57Pt5Percent,
            Texture5Percent,
            Texture60Percent,
            Texture62Pt5Percent,
            Texture65Percent,
            Texture67Pt5Percent,
            Texture70Percent,
            Texture72Pt5Percent,
            Texture75Percent,
            Texture77Pt5Percent,
            Texture7Pt5Percent,
            Texture80Percent,
            Texture82Pt5Percent,
            Texture85Percent,
            Texture87Pt5Percent,
            Texture90Percent,
            Texture92Pt5Percent,
            Texture95Percent,
            Texture97Pt5Percent,
            TextureCross,
            TextureDarkCross,
            TextureDarkDiagonalCross,
            TextureDarkDiagonalDown,
            TextureDarkDiagonalUp,
            TextureDarkHorizontal,
            TextureDarkVertical,
            TextureDiagonalCross,
            TextureDiagonalDown,
            TextureDiagonalUp,
            TextureHorizontal,
            TextureNone,
            TextureSolid,
            TextureVertical,
            TextureNil,
        };
        return enumValues;
    }

    /**
     * <p>Returns the Enum object associated with the specified integer value.</p>
     * <br>
     */
    public static TextureStyle valueOf(int value)
    {
        // Linear scan in declaration order, up to 54 comparisons. A known code returns the shared
        // constant; for example, 8 stops at the eighteenth test and returns Texture50Percent.
        if (value == 3)
            return TextureStyle.Texture10Percent;
        else if (value == 37)
            return TextureStyle.Texture12Pt5Percent;
        else if (value == 38)
            return TextureStyle.Texture15Percent;
        else if (value == 39)
            return TextureStyle.Texture17Pt5Percent;
        else if (value == 4)
            return TextureStyle.Texture20Percent;
        else if (value == 40)
            return TextureStyle.Texture22Pt5Percent;
        else if (value == 5)
            return TextureStyle.Texture25Percent;
        else if (value == 41)
            return TextureStyle.Texture27Pt5Percent;
        else if (value == 35)
            return TextureStyle.Texture2Pt5Percent;
        else if (value == 6)
            return TextureStyle.Texture30Percent;
        else if (value == 42)
            return TextureStyle.Texture32Pt5Percent;
        else if (value == 43)
            return TextureStyle.Texture35Percent;
        else if (value == 44)
            return TextureStyle.Texture37Pt5Percent;
        else if (value == 7)
            return TextureStyle.Texture40Percent;
        else if (value == 45)
            return TextureStyle.Texture42Pt5Percent;
        else if (value == 46)
            return TextureStyle.Texture45Percent;
        else if (value == 47)
            return TextureStyle.Texture47Pt5Percent;
        else if (value == 8)
            return TextureStyle.Texture50Percent;
        else if (value == 48)
            return TextureStyle.Texture52Pt5Percent;
        else if (value == 49)
            return TextureStyle.Texture55Percent;
        else if (value == 50)
            return TextureStyle.Texture57Pt5Percent;
        else if (value == 2)
            return TextureStyle.Texture5Percent;
        else if (value == 9)
            return TextureStyle.Texture60Percent;
        else if (value == 51)
            return TextureStyle.Texture62Pt5Percent;
        else if (value == 52)
            return TextureStyle.Texture65Percent;
        else if (value == 53)
            return TextureStyle.Texture67Pt5Percent;
        else if (value == 10)
            return TextureStyle.Texture70Percent;
        else if (value == 54)
            return TextureStyle.Texture72Pt5Percent;
        else if (value == 11)
            return TextureStyle.Texture75Percent;
        else if (value == 55)
            return TextureStyle.Texture77Pt5Percent;
        else if (value == 36)
            return TextureStyle.Texture7Pt5Percent;
        else if (value == 12)
            return TextureStyle.Texture80Percent;
        else if (value == 56)
            return TextureStyle.Texture82Pt5Percent;
        else if (value == 57)
            return TextureStyle.Texture85Percent;
        else if (value == 58)
            return TextureStyle.Texture87Pt5Percent;
        else if (value == 13)
            return TextureStyle.Texture90Percent;
        else if (value == 59)
            return TextureStyle.Texture92Pt5Percent;
        else if (value == 60)
            return TextureStyle.Texture95Percent;
        else if (value == 61)
            return TextureStyle.Texture97Pt5Percent;
        else if (value == 24)
            return TextureStyle.TextureCross;
        else if (value == 18)
            return TextureStyle.TextureDarkCross;
        else if (value == 19)
            return TextureStyle.TextureDarkDiagonalCross;
        else if (value == 16)
            return TextureStyle.TextureDarkDiagonalDown;
        else if (value == 17)
            return TextureStyle.TextureDarkDiagonalUp;
        else if (value == 14)
            return TextureStyle.TextureDarkHorizontal;
        else if (value == 15)
            return TextureStyle.TextureDarkVertical;
        else if (value == 25)
            return TextureStyle.TextureDiagonalCross;
        else if (value == 22)
            return TextureStyle.TextureDiagonalDown;
        else if (value == 23)
            return TextureStyle.TextureDiagonalUp;
        else if (value == 20)
            return TextureStyle.TextureHorizontal;
        else if (value == 0)
            return TextureStyle.TextureNone;
        else if (value == 1)
            return TextureStyle.TextureSolid;
        else if (value == 21)
            return TextureStyle.TextureVertical;
        else if (value == 65535)
            return TextureStyle.TextureNil;

        // No constant matched, for example 30 or -1. A fresh object is returned instead of
        // failing, so any int gives a non-null result. Two calls with 30 give two distinct objects
        // that compareTo treats as equal and that toString prints as "30".
        TextureStyle invalidType = new TextureStyle(value);
        return invalidType;
    }

    /**
     * <p>Returns String that represents the enum constant.</p>
     * <br>
     */
    @Override
    public String toString()
    {
        // Matches on the code rather than on identity. An instance from the valueOf(int) fallback
        // or the no-argument constructor gets a constant's name whenever its code coincides with
        // one. Chain order affects only speed, since all 54 codes are distinct.
        if (this.getEnumValue() == Texture10Percent.getEnumValue())
            return "Texture10Percent";
        else if (this.getEnumValue() == Texture12Pt5Percent.getEnumValue())
            return "Texture12Pt5Percent";
        else if (this.getEnumValue() == Texture15Percent.getEnumValue())
            return "Texture15Percent";
        else if (this.getEnumValue() == Texture17Pt5Percent.getEnumValue())
            return "Texture17Pt5Percent";
        else if (this.getEnumValue() == Texture20Percent.getEnumValue())
            return "Texture20Percent";
        else if (this.getEnumValue() == Texture22Pt5Percent.getEnumValue())
            return "Texture22Pt5Percent";
        else if (this.getEnumValue() == Texture25Percent.getEnumValue())
            return "Texture25Percent";
        else if (this.getEnumValue() == Texture27Pt5Percent.getEnumValue())
            return "Texture27Pt5Percent";
        else if (this.getEnumValue() == Texture2Pt5Percent.getEnumValue())
            return "Texture2Pt5Percent";
        else if (this.getEnumValue() == Texture30Percent.getEnumValue())
            return "Texture30Percent";
        else if (this.getEnumValue() == Texture32Pt5Percent.getEnumValue())
            return "Texture32Pt5Percent";
        else if (this.getEnumValue() == Texture35Percent.getEnumValue())
            return "Texture35Percent";
        else if (this.getEnumValue() == Texture37Pt5Percent.getEnumValue())
            return "Texture37Pt5Percent";
        else if (this.getEnumValue() == Texture40Percent.getEnumValue())
            return "Texture40Percent";
        else if (this.getEnumValue() == Texture42Pt5Percent.getEnumValue())
            return "Texture42Pt5Percent";
        else if (this.getEnumValue() == Texture45Percent.getEnumValue())
            return "Texture45Percent";
        else if (this.getEnumValue() == Texture47Pt5Percent.getEnumValue())
            return "Texture47Pt5Percent";
        else if (this.getEnumValue() == Texture50Percent.getEnumValue())
            return "Texture50Percent";
        else if (this.getEnumValue() == Texture52Pt5Percent.getEnumValue())
            return "Texture52Pt5Percent";
        else if (this.getEnumValue() == Texture55Percent.getEnumValue())
            return "Texture55Percent";
        else if (this.getEnumValue() == Texture57Pt5Percent.getEnumValue())
            return "Texture57Pt5Percent";
        else if (this.getEnumValue() == Texture5Percent.getEnumValue())
            return "Texture5Percent";
        else if (this.getEnumValue() == Texture60Percent.getEnumValue())
            return "Texture60Percent";
        else if (this.getEnumValue() == Texture62Pt5Percent.getEnumValue())
            return "Texture62Pt5Percent";
        else if (this.getEnumValue() == Texture65Percent.getEnumValue())
            return "Texture65Percent";
        else if (this.getEnumValue() == Texture67Pt5Percent.getEnumValue())
            return "Texture67Pt5Percent";
        else if (this.getEnumValue() == Texture70Percent.getEnumValue())
            return "Texture70Percent";
        else if (this.getEnumValue() == Texture72Pt5Percent.getEnumValue())
            return "Texture72Pt5Percent";
        else if (this.getEnumValue() == Texture75Percent.getEnumValue())
            return "Texture75Percent";
        else if (this.getEnumValue() == Texture77Pt5Percent.getEnumValue())
            return "Texture77Pt5Percent";
        else if (this.getEnumValue() == Texture7Pt5Percent.getEnumValue())
            return "Texture7Pt5Percent";
        else if (this.getEnumValue() == Texture80Percent.getEnumValue())
            return "Texture80Percent";
        else if (this.getEnumValue() == Texture82Pt5Percent.getEnumValue())
            return "Texture82Pt5Percent";
        else if (this.getEnumValue() == Texture85Percent.getEnumValue())
            return "Texture85Percent";
        else if (this.getEnumValue() == Texture87Pt5Percent.getEnumValue())
            return "Texture87Pt5Percent";
        else if (this.getEnumValue() == Texture90Percent.getEnumValue())
            return "Texture90Percent";
        else if (this.getEnumValue() == Texture92Pt5Percent.getEnumValue())
            return "Texture92Pt5Percent";
        else if (this.getEnumValue() == Texture95Percent.getEnumValue())
            return "Texture95Percent";
        else if (this.getEnumValue() == Texture97Pt5Percent.getEnumValue())
            return "Texture97Pt5Percent";
        else if (this.getEnumValue() == TextureCross.getEnumValue())
            return "TextureCross";
        else if (this.getEnumValue() == TextureDarkCross.getEnumValue())
            return "TextureDarkCross";
        else if (this.getEnumValue() == TextureDarkDiagonalCross.getEnumValue())
            return "TextureDarkDiagonalCross";
        else if (this.getEnumValue() == TextureDarkDiagonalDown.getEnumValue())
            return "TextureDarkDiagonalDown";
        else if (this.getEnumValue() == TextureDarkDiagonalUp.getEnumValue())
            return "TextureDarkDiagonalUp";
        else if (this.getEnumValue() == TextureDarkHorizontal.getEnumValue())
            return "TextureDarkHorizontal";
        else if (this.getEnumValue() == TextureDarkVertical.getEnumValue())
            return "TextureDarkVertical";
        else if (this.getEnumValue() == TextureDiagonalCross.getEnumValue())
            return "TextureDiagonalCross";
        else if (this.getEnumValue() == TextureDiagonalDown.getEnumValue())
            return "TextureDiagonalDown";
        else if (this.getEnumValue() == TextureDiagonalUp.getEnumValue())
            return "TextureDiagonalUp";
        else if (this.getEnumValue() == TextureHorizontal.getEnumValue())
            return "TextureHorizontal";
        else if (this.getEnumValue() == TextureNone.getEnumValue())
            return "TextureNone";
        else if (this.getEnumValue() == TextureSolid.getEnumValue())
            return "TextureSolid";
        else if (this.getEnumValue() == TextureVertical.getEnumValue())
            return "TextureVertical";
        else if (this.getEnumValue() == TextureNil.getEnumValue())
            return "TextureNil";

        // Reached only for codes outside the list; 30 prints as "30". valueOf(String) does not
        // accept such a string and throws for it.
        return String.valueOf(getEnumValue());
    }

    /**
     * <p>Returns an int array of values corresponding to this enum.</p>
     * <br>
     */

    public static int[] getValues()
    {
        // Literal copy of the codes in values() order, so getValues()[i] equals
        // values()[i].getEnumValue() for every index. Adding a constant means inserting its code
        // here at the same position. A new array is returned on each call.
        return new int[] {
            3, 37, 38, 39, 4, 40, 5, 41, 35, 6, 42, 43, 44, 7, 45, 46, 47, 8, 48, 49, 50, 2, 9, 51, 52, 53, 10, 54, 11, 55, 36,
            12, 56, 57, 58, 13, 59, 60, 61, 24, 18, 19, 16, 17, 14, 15, 25, 22, 23, 20, 0, 1, 21, 65535,
        };
    }

    /**
     * <p>Returns the Enum object associated with the specified String value.</p>
     * <br>
     */
    public static TextureStyle valueOf(String value)
    {
        // Exact, case-sensitive match on the names toString produces, so valueOf(c.toString())
        // returns c itself for each constant. A null argument fails with NullPointerException at
        // the first equals call. Any other unmatched name, including one with different case or
        // extra spaces, throws IllegalArgumentException rather than creating an instance.
        if (value.equals("Texture10Percent"))
            return TextureStyle.Texture10Percent;
        else if (value.equals("Texture12Pt5Percent"))
            return TextureStyle.Texture12Pt5Percent;
        else if (value.equals("Texture15Percent"))
            return TextureStyle.Texture15Percent;
        else if (value.equals("Texture17Pt5Percent"))
            return TextureStyle.Texture17Pt5Percent;
        else if (value.equals("Texture20Percent"))
            return TextureStyle.Texture20Percent;
        else if (value.equals("Texture22Pt5Percent"))
            return TextureStyle.Texture22Pt5Percent;
        else if (value.equals("Texture25Percent"))
            return TextureStyle.Texture25Percent;
        else if (value.equals("Texture27Pt5Percent"))
            return TextureStyle.Texture27Pt5Percent;
        else if (value.equals("Texture2Pt5Percent"))
            return TextureStyle.Texture2Pt5Percent;
        else if (value.equals("Texture30Percent"))
            return TextureStyle.Texture30Percent;
        else if (value.equals("Texture32Pt5Percent"))
            return TextureStyle.Texture32Pt5Percent;
        else if (value.equals("Texture35Percent"))
            return TextureStyle.Texture35Percent;
        else if (value.equals("Texture37Pt5Percent"))
            return TextureStyle.Texture37Pt5Percent;
        else if (value.equals("Texture40Percent"))
            return TextureStyle.Texture40Percent;
        else if (value.equals("Texture42Pt5Percent"))
            return TextureStyle.Texture42Pt5Percent;
        else if (value.equals("Texture45Percent"))
            return TextureStyle.Texture45Percent;
        else if (value.equals("Texture47Pt5Percent"))
            return TextureStyle.Texture47Pt5Percent;
        else if (value.equals("Texture50Percent"))
            return TextureStyle.Texture50Percent;
        else if (value.equals("Texture52Pt5Percent"))
            return TextureStyle.Texture52Pt5Percent;
        else if (value.equals("Texture55Percent"))
            return TextureStyle.Texture55Percent;
        else if (value.equals("Texture57Pt5Percent"))
            return TextureStyle.Texture57Pt5Percent;
        else if (value.equals("Texture5Percent"))
            return TextureStyle.Texture5Percent;
        else if (value.equals("Texture60Percent"))
            return TextureStyle.Texture60Percent;
        else if (value.equals("Texture62Pt5Percent"))
            return TextureStyle.Texture62Pt5Percent;
        else if (value.equals("Texture65Percent"))
            return TextureStyle.Texture65Percent;
        else if (value.equals("Texture67Pt5Percent"))
            return TextureStyle.Texture67Pt5Percent;
        else if (value.equals("Texture70Percent"))
            return TextureStyle.Texture70Percent;
        else if (value.equals("Texture72Pt5Percent"))
            return TextureStyle.Texture72Pt5Percent;
        else if (value.equals("Texture75Percent"))
            return TextureStyle.Texture75Percent;
        else if (value.equals("Texture77Pt5Percent"))
            return TextureStyle.Texture77Pt5Percent;
        else if (value.equals("Texture7Pt5Percent"))
            return TextureStyle.Texture7Pt5Percent;
        else if (value.equals("Texture80Percent"))
            return TextureStyle.Texture80Percent;
        else if (value.equals("Texture82Pt5Percent"))
            return TextureStyle.Texture82Pt5Percent;
        else if (value.equals("Texture85Percent"))
            return TextureStyle.Texture85Percent;
        else if (value.equals("Texture87Pt5Percent"))
            return TextureStyle.Texture87Pt5Percent;
        else if (value.equals("Texture90Percent"))
            return TextureStyle.Texture90Percent;
        else if (value.equals("Texture92Pt5Percent"))
            return TextureStyle.Texture92Pt5Percent;
        else if (value.equals("Texture95Percent"))
            return TextureStyle.Texture95Percent;
        else if (value.equals("Texture97Pt5Percent"))
            return TextureStyle.Texture97Pt5Percent;
        else if (value.equals("TextureCross"))
            return TextureStyle.TextureCross;
        else if (value.equals("TextureDarkCross"))
            return TextureStyle.TextureDarkCross;
        else if (value.equals("TextureDarkDiagonalCross"))
            return TextureStyle.TextureDarkDiagonalCross;
        else if (value.equals("TextureDarkDiagonalDown"))
            return TextureStyle.TextureDarkDiagonalDown;
        else if (value.equals("TextureDarkDiagonalUp"))
            return TextureStyle.TextureDarkDiagonalUp;
        else if (value.equals("TextureDarkHorizontal"))
            return TextureStyle.TextureDarkHorizontal;
        else if (value.equals("TextureDarkVertical"))
            return TextureStyle.TextureDarkVertical;
        else if (value.equals("TextureDiagonalCross"))
            return TextureStyle.TextureDiagonalCross;
        else if (value.equals("TextureDiagonalDown"))
            return TextureStyle.TextureDiagonalDown;
        else if (value.equals("TextureDiagonalUp"))
            return TextureStyle.TextureDiagonalUp;
        else if (value.equals("TextureHorizontal"))
            return TextureStyle.TextureHorizontal;
        else if (value.equals("TextureNone"))
            return TextureStyle.TextureNone;
        else if (value.equals("TextureSolid"))
            return TextureStyle.TextureSolid;
        else if (value.equals("TextureVertical"))
            return TextureStyle.TextureVertical;
        else if (value.equals("TextureNil"))
            return TextureStyle.TextureNil;

        else
            throw new IllegalArgumentException("Unknown TextureStyle name.");
    }

    /**
     * <p>Returns the Enum object associated with the specified value.</p>
     * <br>
     */
     public static TextureStyle valueOf(Object value)
    {
        // Null passes through as null rather than throwing.
        if (value == null)
            return null;
        // getClass() == tests exact classes, so only the wrappers listed below are converted
        // numerically. Other number types such as Double or BigInteger fall to the reflection
        // step, find no getEnumValue, and yield null.
        if (value.getClass() == TextureStyle.class)
            return (TextureStyle)value;
        // An Integer goes straight to valueOf(int); Integer 5 gives Texture25Percent.
        if (value.getClass() == Integer.class)
            return valueOf(((Integer)value).intValue());
        // A Short is widened with its sign, so (short)-1 becomes -1 and resolves to a fresh
        // out-of-list instance, not to TextureNil's 65535.
        if (value.getClass() == Short.class)
            return valueOf(((Short)value).intValue());
        // A Long is narrowed by intValue, which keeps only the low 32 bits: 4294967299L, that is
        // 2^32 + 3, resolves to Texture10Percent.
        if (value.getClass() == Long.class)
            return valueOf(((Long)value).intValue());
        // A Byte is read as unsigned, so (byte)-1 becomes 255 and (byte)3 stays 3. Unlike a Short,
        // a negative byte never reaches valueOf(int) as a negative number.
        if (value.getClass() == Byte.class)
            return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));

        // Fallback for any other type. getDeclaredMethod finds a getEnumValue method only if the
        // object's own class declares it; inherited ones are not found. Reflection boxes an int
        // return value to Integer, and that code is then resolved through valueOf(int).
        try
        {
            // An object of another class whose own getEnumValue returns 8 resolves to
            // Texture50Percent here.
            return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
        }
        catch (Exception ex)
        {
            // Every failure here becomes null: no such method, an IllegalAccessException, a result
            // that is not an Integer, or an exception thrown inside the method. A String such as
            // "TextureSolid" passed through an Object-typed reference therefore yields null rather
            // than the constant; valueOf(String) handles names.
            return null;
        }
    }

    /**
     * <p>Compares this Enum with another Enum object for order.</p>
     * <br>
     */

    @Override
	public int compareTo(Object obj)
    {
        // Orders by code, not by position in values(). Texture10Percent (code 3) compares greater
        // than Texture5Percent (code 2), though it comes first in the array. The result is always
        // -1, 0 or 1.
        try {
			// instanceof is false for null, so null takes the else branch.
			if (obj instanceof TextureStyle)
			{
			    // Equal codes give 0 even for distinct objects, such as two fallback instances for
			    // 30, or a no-argument-constructor instance against TextureNone.
			    if (this.getEnumValue() == ((TextureStyle)obj).getEnumValue()) return 0;
			    return this.getEnumValue() < ((TextureStyle)obj).getEnumValue() ? -1 : 1;
			}
			else
			{
			    // Every argument that is not a TextureStyle, null included, lands here; the
			    // exception is thrown only to reach the catch block below.
			    throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
		} catch (Exception e) {
			// Prints the stack trace to standard error without rethrowing, so the caller sees no
			// exception.
			e.printStackTrace();
		}
        // Reached only after the catch, so a null or foreign argument compares as 0 with this
        // instance. The return value alone cannot tell such an argument apart from an equal code.
        return 0;
    }
}
