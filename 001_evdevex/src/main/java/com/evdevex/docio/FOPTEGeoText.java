/*
 * Models a closed set of integer codes as an enum-like class. Each public constant wraps one code,
 * and the valueOf overloads turn an int, a name, or a boxed or foreign object back into an
 * instance. A listed code always resolves to its shared constant, so == works for those. An
 * unlisted code yields a fresh instance that carries the number and prints it as digits. values()
 * and getValues() list the 22 constants and their codes in the same order, toString and
 * valueOf(String) are inverses for those constants, and compareTo orders instances by code.
 */
package com.evdevex.docio;

public class FOPTEGeoText implements java.lang.Comparable {
    /**
     * The constants fall in two blocks, 0xC0 to 0xC5 and 0xF0 to 0xFF. Every lookup method below
     * repeats the same codes or names, so adding a constant means editing values, both valueOf
     * chains, toString and getValues together.
     */
    public static final FOPTEGeoText gtextUNICODE = new FOPTEGeoText(0xC0);
    public static final FOPTEGeoText gtextRTF = new FOPTEGeoText(0xC1);
    public static final FOPTEGeoText gtextAlign = new FOPTEGeoText(0xC2);
    public static final FOPTEGeoText gtextSize = new FOPTEGeoText(0xC3);
    public static final FOPTEGeoText gtextSpacing = new FOPTEGeoText(0xC4);
    public static final FOPTEGeoText gtextFont = new FOPTEGeoText(0xC5);
    public static final FOPTEGeoText gtextFReverseRows = new FOPTEGeoText(0xF0);
    public static final FOPTEGeoText fGtext = new FOPTEGeoText(0xF1);
    public static final FOPTEGeoText gtextFVertical = new FOPTEGeoText(0xF2);
    public static final FOPTEGeoText gtextFKern = new FOPTEGeoText(0xF3);
    public static final FOPTEGeoText gtextFTight = new FOPTEGeoText(0xF4);
    public static final FOPTEGeoText gtextFStretch = new FOPTEGeoText(0xF5);
    public static final FOPTEGeoText gtextFShrinkFit = new FOPTEGeoText(0xF6);
    public static final FOPTEGeoText gtextFBestFit = new FOPTEGeoText(0xF7);
    public static final FOPTEGeoText gtextFNormalize = new FOPTEGeoText(0xF8);
    public static final FOPTEGeoText gtextFDxMeasure = new FOPTEGeoText(0xF9);
    public static final FOPTEGeoText gtextFBold = new FOPTEGeoText(0xFA);
    public static final FOPTEGeoText gtextFItalic = new FOPTEGeoText(0xFB);
    public static final FOPTEGeoText gtextFUnderline = new FOPTEGeoText(0xFC);
    public static final FOPTEGeoText gtextFShadow = new FOPTEGeoText(0xFD);
    public static final FOPTEGeoText gtextFSmallcaps = new FOPTEGeoText(0xFE);
    public static final FOPTEGeoText gtextFStrikethrough = new FOPTEGeoText(0xFF);

    /**
     * Numeric code that toString, compareTo and both listing methods rely on; the int constructor
     * is what sets it.
     */
    int enumValue;
    /**
     * Private, so outside code obtains instances only through the constants or the valueOf
     * overloads.
     */
    private FOPTEGeoText(int val)
    {
        this.enumValue = val;
    }

    /**
     * Leaves enumValue at its default 0. No constant is built this way, and toString would render
     * such an instance as "0".
     */
    private FOPTEGeoText()
    {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on every call, so a caller may reorder or overwrite it without touching
     * the constants; the order matches getValues().
     */
    public static FOPTEGeoText[] values()
    {
        return new FOPTEGeoText[] {
                gtextUNICODE,gtextRTF,gtextAlign,gtextSize,gtextSpacing,gtextFont,gtextFReverseRows,fGtext,
                gtextFVertical,gtextFKern,gtextFTight,gtextFStretch,gtextFShrinkFit,gtextFBestFit,gtextFNormalize,gtextFDxMeasure,
                gtextFBold,gtextFItalic,gtextFUnderline,gtextFShadow,gtextFSmallcaps,gtextFStrikethrough,

        };
    }

    /**
     * Linear scan over the 22 listed codes; for example valueOf(0xF3) returns the shared
     * gtextFKern object.
     */
    public static FOPTEGeoText valueOf(int val)
    {
        if(val == 0xC0 )
            return gtextUNICODE;
        if(val == 0xC1 )
            return gtextRTF;
        if(val == 0xC2 )
            return gtextAlign;
        if(val == 0xC3 )
            return gtextSize;
        if(val == 0xC4 )
            return gtextSpacing;
        if(val == 0xC5 )
            return gtextFont;
        if(val == 0xF0 )
            return gtextFReverseRows;
        if(val == 0xF1 )
            return fGtext;
        if(val == 0xF2 )
            return gtextFVertical;
        if(val == 0xF3 )
            return gtextFKern;
        if(val == 0xF4 )
            return gtextFTight;
        if(val == 0xF5 )
            return gtextFStretch;
        if(val == 0xF6 )
            return gtextFShrinkFit;
        if(val == 0xF7 )
            return gtextFBestFit;
        if(val == 0xF8 )
            return gtextFNormalize;
        if(val == 0xF9 )
            return gtextFDxMeasure;
        if(val == 0xFA )
            return gtextFBold;
        if(val == 0xFB )
            return gtextFItalic;
        if(val == 0xFC )
            return gtextFUnderline;
        if(val == 0xFD )
            return gtextFShadow;
        if(val == 0xFE )
            return gtextFSmallcaps;
        if(val == 0xFF )
            return gtextFStrikethrough;

        // An unlisted code is not rejected. Each call makes a new instance, so valueOf(0x10) twice
        // gives two distinct objects that == does not match, and each prints as "16".
        FOPTEGeoText invalidType = new FOPTEGeoText(val);
        return invalidType;
    }

    /**
     * Matches by code rather than by reference, so it names any instance whose code is listed
     * however it was created; any other code falls through to its decimal digits.
     */
    @Override
    public String toString() {
        if(this.getEnumValue() == gtextUNICODE.getEnumValue() )
            return "gtextUNICODE";
        if(this.getEnumValue() == gtextRTF.getEnumValue() )
            return "gtextRTF";
        if(this.getEnumValue() == gtextAlign.getEnumValue() )
            return "gtextAlign";
        if(this.getEnumValue() == gtextSize.getEnumValue() )
            return "gtextSize";
        if(this.getEnumValue() == gtextSpacing.getEnumValue() )
            return "gtextSpacing";
        if(this.getEnumValue() == gtextFont.getEnumValue() )
            return "gtextFont";
        if(this.getEnumValue() == gtextFReverseRows.getEnumValue() )
            return "gtextFReverseRows";
        if(this.getEnumValue() == fGtext.getEnumValue() )
            return "fGtext";
        if(this.getEnumValue() == gtextFVertical.getEnumValue() )
            return "gtextFVertical";
        if(this.getEnumValue() == gtextFKern.getEnumValue() )
            return "gtextFKern";
        if(this.getEnumValue() == gtextFTight.getEnumValue() )
            return "gtextFTight";
        if(this.getEnumValue() == gtextFStretch.getEnumValue() )
            return "gtextFStretch";
        if(this.getEnumValue() == gtextFShrinkFit.getEnumValue() )
            return "gtextFShrinkFit";
        if(this.getEnumValue() == gtextFBestFit.getEnumValue() )
            return "gtextFBestFit";
        if(this.getEnumValue() == gtextFNormalize.getEnumValue() )
            return "gtextFNormalize";
        if(this.getEnumValue() == gtextFDxMeasure.getEnumValue() )
            return "gtextFDxMeasure";
        if(this.getEnumValue() == gtextFBold.getEnumValue() )
            return "gtextFBold";
        if(this.getEnumValue() == gtextFItalic.getEnumValue() )
            return "gtextFItalic";
        if(this.getEnumValue() == gtextFUnderline.getEnumValue() )
            return "gtextFUnderline";
        if(this.getEnumValue() == gtextFShadow.getEnumValue() )
            return "gtextFShadow";
        if(this.getEnumValue() == gtextFSmallcaps.getEnumValue() )
            return "gtextFSmallcaps";
        if(this.getEnumValue() == gtextFStrikethrough.getEnumValue() )
            return "gtextFStrikethrough";

        return String.valueOf(this.getEnumValue());
    }

    /**
     * Raw codes in the same order as values(), so values()[i].getEnumValue() equals getValues()[i]
     * for each index; a new array is built on each call.
     */
    public static int[] getValues()
    {
        return new int[] {
                0xC0,0xC1,0xC2,0xC3,0xC4,0xC5,0xF0,0xF1,
                0xF2,0xF3,0xF4,0xF5,0xF6,0xF7,0xF8,0xF9,
                0xFA,0xFB,0xFC,0xFD,0xFE,0xFF,

        };
    }

    /**
     * Exact, case-sensitive match against the names toString produces, so valueOf(c.toString())
     * returns c for each constant. The digit string of an unlisted instance, such as "16", is not
     * accepted and throws, and a null name fails at val.equals with a NullPointerException.
     */
    public static FOPTEGeoText valueOf(String val)
    {
        if(val.equals("gtextUNICODE"))
            return gtextUNICODE;
        if(val.equals("gtextRTF"))
            return gtextRTF;
        if(val.equals("gtextAlign"))
            return gtextAlign;
        if(val.equals("gtextSize"))
            return gtextSize;
        if(val.equals("gtextSpacing"))
            return gtextSpacing;
        if(val.equals("gtextFont"))
            return gtextFont;
        if(val.equals("gtextFReverseRows"))
            return gtextFReverseRows;
        if(val.equals("fGtext"))
            return fGtext;
        if(val.equals("gtextFVertical"))
            return gtextFVertical;
        if(val.equals("gtextFKern"))
            return gtextFKern;
        if(val.equals("gtextFTight"))
            return gtextFTight;
        if(val.equals("gtextFStretch"))
            return gtextFStretch;
        if(val.equals("gtextFShrinkFit"))
            return gtextFShrinkFit;
        if(val.equals("gtextFBestFit"))
            return gtextFBestFit;
        if(val.equals("gtextFNormalize"))
            return gtextFNormalize;
        if(val.equals("gtextFDxMeasure"))
            return gtextFDxMeasure;
        if(val.equals("gtextFBold"))
            return gtextFBold;
        if(val.equals("gtextFItalic"))
            return gtextFItalic;
        if(val.equals("gtextFUnderline"))
            return gtextFUnderline;
        if(val.equals("gtextFShadow"))
            return gtextFShadow;
        if(val.equals("gtextFSmallcaps"))
            return gtextFSmallcaps;
        if(val.equals("gtextFStrikethrough"))
            return gtextFStrikethrough;

        throw new IllegalArgumentException("Unknown FOPTEGeoText name.");
    }

    /**
     * Returns null for null input, and otherwise dispatches on the exact runtime class.
     */
    public static FOPTEGeoText valueOf(Object val)
    {
        if( val != null )
        {
            Class type = val.getClass();

            // Exact class test rather than instanceof; an instance of this class is returned
            // unchanged.
            if( type == FOPTEGeoText.class )
            {
                return (FOPTEGeoText)val;
            }
            else if( type == Integer.class )
            {
                return FOPTEGeoText.valueOf( ((Integer)val).intValue() );
            }
            else if( type == Short.class )
            {
                return FOPTEGeoText.valueOf( ((Short)val).intValue() );
            }
            else if( type == Long.class )
            {
                return FOPTEGeoText.valueOf( ((Long)val).intValue() );
            }
            else if( type == Byte.class )
            {
                // Bytes are read unsigned, so (byte)0xFF becomes 255 and maps to
                // gtextFStrikethrough rather than being treated as -1.
                return FOPTEGeoText.valueOf( Byte.toUnsignedInt(((Byte)val).byteValue()) );
            }
            else
            {
                try
                {
                    // Any other object is accepted if its own class declares a no-argument
                    // getEnumValue returning an Integer, so an FOPTEGeometry passed here is
                    // converted by its code. getDeclaredMethod does not see inherited methods, and
                    // any lookup, access, invocation or cast failure yields null.
                    type = val.getClass();
                    java.lang.reflect.Method method = type.getDeclaredMethod("getEnumValue");
                    Object retVal = method.invoke(val);
                    int v = ((Integer)retVal).intValue();
                    return FOPTEGeoText.valueOf(v);
                }
                catch(Exception e)
                {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Orders by numeric code: gtextUNICODE (0xC0) sorts before gtextFReverseRows (0xF0), and two
     * separate valueOf(0x10) results compare as 0 because their codes are equal.
     */
    @Override
    public int compareTo(Object other) {
        if( other instanceof FOPTEGeoText )
        {
            if(this.getEnumValue() ==  ((FOPTEGeoText)other).getEnumValue() )
                return 0;
            else if(this.getEnumValue() <  ((FOPTEGeoText)other).getEnumValue() )
                return -1;
            else
                return 1;
        }else
        {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

}
