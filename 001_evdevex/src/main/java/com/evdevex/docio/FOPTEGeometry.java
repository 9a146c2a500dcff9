/*
 * Wraps a fixed set of 23 integer codes in an enum-like class whose public constants are the only
 * shared instances. valueOf(int) maps a code to its constant or, when unlisted, to a new instance
 * holding that code. valueOf(String) maps a constant name back, and valueOf(Object) funnels boxed
 * numbers or any object exposing getEnumValue into valueOf(int). values() and getValues() give
 * matching, freshly built lists, and compareTo sorts by code.
 */
package com.evdevex.docio;

public class FOPTEGeometry implements java.lang.Comparable {
    /**
     * Codes form two contiguous runs: 0x140 through 0x150 (17 codes) and 0x17A through 0x17F (6
     * codes). A code in the gap, such as 0x160, comes back from valueOf(int) as an unlisted
     * instance.
     */
    public static final FOPTEGeometry geoLeft = new FOPTEGeometry(0x140);
    public static final FOPTEGeometry geoTop = new FOPTEGeometry(0x141);
    public static final FOPTEGeometry geoRight = new FOPTEGeometry(0x142);
    public static final FOPTEGeometry geoBottom = new FOPTEGeometry(0x143);
    public static final FOPTEGeometry shapePath = new FOPTEGeometry(0x144);
    public static final FOPTEGeometry pVertices = new FOPTEGeometry(0x145);
    public static final FOPTEGeometry pSegmentInfo = new FOPTEGeometry(0x146);
    public static final FOPTEGeometry adjustValue = new FOPTEGeometry(0x147);
    public static final FOPTEGeometry adjust2Value = new FOPTEGeometry(0x148);
    public static final FOPTEGeometry adjust3Value = new FOPTEGeometry(0x149);
    public static final FOPTEGeometry adjust4Value = new FOPTEGeometry(0x14A);
    public static final FOPTEGeometry adjust5Value = new FOPTEGeometry(0x14B);
    public static final FOPTEGeometry adjust6Value = new FOPTEGeometry(0x14C);
    public static final FOPTEGeometry adjust7Value = new FOPTEGeometry(0x14D);
    public static final FOPTEGeometry adjust8Value = new FOPTEGeometry(0x14E);
    public static final FOPTEGeometry adjust9Value = new FOPTEGeometry(0x14F);
    public static final FOPTEGeometry adjust10Value = new FOPTEGeometry(0x150);
    public static final FOPTEGeometry fShadowOK = new FOPTEGeometry(0x17A);
    public static final FOPTEGeometry f3DOK = new FOPTEGeometry(0x17B);
    public static final FOPTEGeometry fLineOK = new FOPTEGeometry(0x17C);
    public static final FOPTEGeometry fGtextOK = new FOPTEGeometry(0x17D);
    public static final FOPTEGeometry fFillShadeShapeOK = new FOPTEGeometry(0x17E);
    public static final FOPTEGeometry fFillOK = new FOPTEGeometry(0x17F);

    /**
     * The code behind each instance; toString, compareTo and the lookups all read it rather than
     * comparing references.
     */
    int enumValue;
    /**
     * Private, so instances come only from the constants here or from the valueOf overloads.
     */
    private FOPTEGeometry(int val)
    {
        this.enumValue = val;
    }

    /**
     * Leaves enumValue at 0, a code outside both listed runs, so toString would return "0" for
     * such an instance.
     */
    private FOPTEGeometry()
    {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * A new array per call, in the same order as getValues(), so callers can change it without
     * affecting the constants.
     */
    public static FOPTEGeometry[] values()
    {
        return new FOPTEGeometry[] {
                geoLeft,geoTop,geoRight,geoBottom,shapePath,pVertices,
                pSegmentInfo,adjustValue,adjust2Value,adjust3Value,adjust4Value,adjust5Value,
                adjust6Value,adjust7Value,adjust8Value,adjust9Value,adjust10Value,fShadowOK,
                f3DOK,fLineOK,fGtextOK,fFillShadeShapeOK,fFillOK,

        };
    }

    /**
     * Checks each listed code in turn; for example 0x14A returns adjust4Value and 0x17F returns
     * fFillOK.
     */
    public static FOPTEGeometry valueOf(int val)
    {
        if(val == 0x140 )
            return geoLeft;
        if(val == 0x141 )
            return geoTop;
        if(val == 0x142 )
            return geoRight;
        if(val == 0x143 )
            return geoBottom;
        if(val == 0x144 )
            return shapePath;
        if(val == 0x145 )
            return pVertices;
        if(val == 0x146 )
            return pSegmentInfo;
        if(val == 0x147 )
            return adjustValue;
        if(val == 0x148 )
            return adjust2Value;
        if(val == 0x149 )
            return adjust3Value;
        if(val == 0x14A )
            return adjust4Value;
        if(val == 0x14B )
            return adjust5Value;
        if(val == 0x14C )
            return adjust6Value;
        if(val == 0x14D )
            return adjust7Value;
        if(val == 0x14E )
            return adjust8Value;
        if(val == 0x14F )
            return adjust9Value;
        if(val == 0x150 )
            return adjust10Value;
        if(val == 0x17A )
            return fShadowOK;
        if(val == 0x17B )
            return f3DOK;
        if(val == 0x17C )
            return fLineOK;
        if(val == 0x17D )
            return fGtextOK;
        if(val == 0x17E )
            return fFillShadeShapeOK;
        if(val == 0x17F )
            return fFillOK;

        // Unlisted codes produce a new instance on every call, so two lookups of 0x160 give
        // objects that are not == but compare as 0 and both print "352".
        FOPTEGeometry invalidType = new FOPTEGeometry(val);
        return invalidType;
    }

    /**
     * Looks up the name by code, so any instance carrying a listed code gets the constant's name,
     * and anything else gets its decimal code.
     */
    @Override
    public String toString() {
        if(this.getEnumValue() == geoLeft.getEnumValue() )
            return "geoLeft";
        if(this.getEnumValue() == geoTop.getEnumValue() )
            return "geoTop";
        if(this.getEnumValue() == geoRight.getEnumValue() )
            return "geoRight";
        if(this.getEnumValue() == geoBottom.getEnumValue() )
            return "geoBottom";
        if(this.getEnumValue() == shapePath.getEnumValue() )
            return "shapePath";
        if(this.getEnumValue() == pVertices.getEnumValue() )
            return "pVertices";
        if(this.getEnumValue() == pSegmentInfo.getEnumValue() )
            return "pSegmentInfo";
        if(this.getEnumValue() == adjustValue.getEnumValue() )
            return "adjustValue";
        if(this.getEnumValue() == adjust2Value.getEnumValue() )
            return "adjust2Value";
        if(this.getEnumValue() == adjust3Value.getEnumValue() )
            return "adjust3Value";
        if(this.getEnumValue() == adjust4Value.getEnumValue() )
            return "adjust4Value";
        if(this.getEnumValue() == adjust5Value.getEnumValue() )
            return "adjust5Value";
        if(this.getEnumValue() == adjust6Value.getEnumValue() )
            return "adjust6Value";
        if(this.getEnumValue() == adjust7Value.getEnumValue() )
            return "adjust7Value";
        if(this.getEnumValue() == adjust8Value.getEnumValue() )
            return "adjust8Value";
        if(this.getEnumValue() == adjust9Value.getEnumValue() )
            return "adjust9Value";
        if(this.getEnumValue() == adjust10Value.getEnumValue() )
            return "adjust10Value";
        if(this.getEnumValue() == fShadowOK.getEnumValue() )
            return "fShadowOK";
        if(this.getEnumValue() == f3DOK.getEnumValue() )
            return "f3DOK";
        if(this.getEnumValue() == fLineOK.getEnumValue() )
            return "fLineOK";
        if(this.getEnumValue() == fGtextOK.getEnumValue() )
            return "fGtextOK";
        if(this.getEnumValue() == fFillShadeShapeOK.getEnumValue() )
            return "fFillShadeShapeOK";
        if(this.getEnumValue() == fFillOK.getEnumValue() )
            return "fFillOK";

        return String.valueOf(this.getEnumValue());
    }

    /**
     * Parallel to values(): entry i here is the code of values()[i], so 0x140 pairs with geoLeft
     * and 0x17F with fFillOK.
     */
    public static int[] getValues()
    {
        return new int[] {
                0x140,0x141,0x142,0x143,0x144,0x145 ,
                0x146,0x147,0x148,0x149,0x14A,0x14B ,
                0x14C,0x14D,0x14E,0x14F,0x150,0x17A ,
                0x17B,0x17C,0x17D,0x17E,0x17F,

        };
    }

    /**
     * Case-sensitive names identical to what toString returns, so toString followed by
     * valueOf(String) returns the same constant. Unknown text, including a digit string from an
     * unlisted instance, throws IllegalArgumentException, and a null argument throws
     * NullPointerException at equals.
     */
    public static FOPTEGeometry valueOf(String val)
    {
        if(val.equals("geoLeft"))
            return geoLeft;
        if(val.equals("geoTop"))
            return geoTop;
        if(val.equals("geoRight"))
            return geoRight;
        if(val.equals("geoBottom"))
            return geoBottom;
        if(val.equals("shapePath"))
            return shapePath;
        if(val.equals("pVertices"))
            return pVertices;
        if(val.equals("pSegmentInfo"))
            return pSegmentInfo;
        if(val.equals("adjustValue"))
            return adjustValue;
        if(val.equals("adjust2Value"))
            return adjust2Value;
        if(val.equals("adjust3Value"))
            return adjust3Value;
        if(val.equals("adjust4Value"))
            return adjust4Value;
        if(val.equals("adjust5Value"))
            return adjust5Value;
        if(val.equals("adjust6Value"))
            return adjust6Value;
        if(val.equals("adjust7Value"))
            return adjust7Value;
        if(val.equals("adjust8Value"))
            return adjust8Value;
        if(val.equals("adjust9Value"))
            return adjust9Value;
        if(val.equals("adjust10Value"))
            return adjust10Value;
        if(val.equals("fShadowOK"))
            return fShadowOK;
        if(val.equals("f3DOK"))
            return f3DOK;
        if(val.equals("fLineOK"))
            return fLineOK;
        if(val.equals("fGtextOK"))
            return fGtextOK;
        if(val.equals("fFillShadeShapeOK"))
            return fFillShadeShapeOK;
        if(val.equals("fFillOK"))
            return fFillOK;

        throw new IllegalArgumentException("Unknown FOPTEGeometry name.");
    }

    /**
     * Accepts loosely typed input and gives null when it is null or cannot be read as a code.
     */
    public static FOPTEGeometry valueOf(Object val)
    {
        if( val != null )
        {
            Class type = val.getClass();

            // Compares the exact class, so an FOPTEGeometry argument is returned as the same
            // object.
            if( type == FOPTEGeometry.class )
            {
                return (FOPTEGeometry)val;
            }
            else if( type == Integer.class )
            {
                return FOPTEGeometry.valueOf( ((Integer)val).intValue() );
            }
            else if( type == Short.class )
            {
                return FOPTEGeometry.valueOf( ((Short)val).intValue() );
            }
            else if( type == Long.class )
            {
                // Narrowed with intValue, which keeps the low 32 bits, so 0x140L yields geoLeft.
                return FOPTEGeometry.valueOf( ((Long)val).intValue() );
            }
            else if( type == Byte.class )
            {
                // Read unsigned, giving 0 to 255. Every listed code is at least 0x140 (320), so
                // any Byte argument yields an unlisted instance; for example (byte)0x40 gives code
                // 64.
                return FOPTEGeometry.valueOf( Byte.toUnsignedInt(((Byte)val).byteValue()) );
            }
            else
            {
                try
                {
                    // Falls back to reflection: a class that itself declares a no-argument
                    // getEnumValue returning an Integer, such as FOPTEGeoText, is converted by
                    // that code. Inherited methods are not found, and any failure along the way
                    // returns null.
                    type = val.getClass();
                    java.lang.reflect.Method method = type.getDeclaredMethod("getEnumValue");
                    Object retVal = method.invoke(val);
                    int v = ((Integer)retVal).intValue();
                    return FOPTEGeometry.valueOf(v);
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
     * Sorts ascending by code, so geoLeft (0x140) comes before fShadowOK (0x17A), and instances
     * with equal codes compare as 0 whether or not they are the same object.
     */
    @Override
    public int compareTo(Object other) {
        if( other instanceof FOPTEGeometry )
        {
            if(this.getEnumValue() ==  ((FOPTEGeometry)other).getEnumValue() )
                return 0;
            else if(this.getEnumValue() <  ((FOPTEGeometry)other).getEnumValue() )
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
