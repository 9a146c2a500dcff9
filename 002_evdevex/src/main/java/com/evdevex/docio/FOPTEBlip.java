/*
 * Models BLIP property identifiers as a class with one shared constant per known identifier, and
 * converts between those constants, their int values and their names. The int and Object lookups
 * return a shared constant when the value is known, and otherwise build a fresh instance that
 * carries the raw number, so unknown identifiers are kept rather than lost. The String lookup
 * instead rejects unknown names. values, getValues, both valueOf chains and toString each list the
 * same 22 constants in declaration order, so adding a constant means editing all five together.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 * Defines the BLIP property identifiers.
 */
public class FOPTEBlip implements Comparable<Object>
{
    /**
     * Identifiers run from 0x0100 to 0x0111 in steps of one, then jump to 0x013C through 0x013F;
     * no two constants share a value, so the first match in each lookup chain is the only match.
     */
    public static final FOPTEBlip cropFromTop = new FOPTEBlip(0x0100);
    public static final FOPTEBlip cropFromBottom = new FOPTEBlip(0x0101);
    public static final FOPTEBlip cropFromLeft = new FOPTEBlip(0x0102);
    public static final FOPTEBlip cropFromRight = new FOPTEBlip(0x0103);
    public static final FOPTEBlip pib = new FOPTEBlip(0x0104);
    public static final FOPTEBlip pibName = new FOPTEBlip(0x0105);
    public static final FOPTEBlip pibFlags = new FOPTEBlip(0x0106);
    public static final FOPTEBlip pictureTransparent = new FOPTEBlip(0x0107);
    public static final FOPTEBlip pictureContrast = new FOPTEBlip(0x0108);
    public static final FOPTEBlip pictureBrightness = new FOPTEBlip(0x0109);
    public static final FOPTEBlip pictureGamma = new FOPTEBlip(0x010A);
    public static final FOPTEBlip pictureId = new FOPTEBlip(0x010B);
    public static final FOPTEBlip pictureDblCrMod = new FOPTEBlip(0x010C);
    public static final FOPTEBlip pictureFillCrMod = new FOPTEBlip(0x010D);
    public static final FOPTEBlip pictureLineCrMod = new FOPTEBlip(0x010E);
    public static final FOPTEBlip pibPrint = new FOPTEBlip(0x010F);
    public static final FOPTEBlip pibPrintName = new FOPTEBlip(0x0110);
    public static final FOPTEBlip pibPrintFlags = new FOPTEBlip(0x0111);
    public static final FOPTEBlip fNoHitTestPicture = new FOPTEBlip(0x013C);
    public static final FOPTEBlip pictureGray = new FOPTEBlip(0x013D);
    public static final FOPTEBlip pictureBiLevel = new FOPTEBlip(0x013E);
    public static final FOPTEBlip pictureActive = new FOPTEBlip(0x013F);

    /**
     * Numeric identifier, read through getEnumValue, that every lookup, toString and compareTo
     * compare against.
     */
    int enumValue;

    /** 
     * Creates an instance with the given value.
     */
    private FOPTEBlip(int value) 
    { 
    	// The constructor is private, so new instances come only from the static constants and the
    	// fallback at the end of valueOf(int).
    	enumValue = value; 
    	}

    private FOPTEBlip() 
    {
    	
    }

    public int getEnumValue() { return enumValue; }

    /**
     * Builds a new 22-element array on each call, so a caller may change it without affecting
     * later callers; index i holds the i-th declared constant and matches getValues()[i].
     */
    public static FOPTEBlip[] values()
    {
        FOPTEBlip[] enumValues = new FOPTEBlip[22];
        enumValues[0] = cropFromTop;
        enumValues[1] = cropFromBottom;
        enumValues[2] = cropFromLeft;
        enumValues[3] = cropFromRight;
        enumValues[4] = pib;
        enumValues[5] = pibName;
        enumValues[6] = pibFlags;
        enumValues[7] = pictureTransparent;
        enumValues[8] = pictureContrast;
        enumValues[9] = pictureBrightness;
        enumValues[10] = pictureGamma;
        enumValues[11] = pictureId;
        enumValues[12] = pictureDblCrMod;
        enumValues[13] = pictureFillCrMod;
        enumValues[14] = pictureLineCrMod;
        enumValues[15] = pibPrint;
        enumValues[16] = pibPrintName;
        enumValues[17] = pibPrintFlags;
        enumValues[18] = fNoHitTestPicture;
        enumValues[19] = pictureGray;
        enumValues[20] = pictureBiLevel;
        enumValues[21] = pictureActive;

        return enumValues;
    }
    
    /**
     * Searches the constants in declaration order; for an unknown value it returns a new instance
     * rather than null, so two calls with 0x0200 give two distinct objects that == and equals
     * treat as different, while compareTo returns 0 for them.
     */
    public static FOPTEBlip valueOf(int value)
    {
        if (value == cropFromTop.getEnumValue()) return cropFromTop;
        else if (value == cropFromBottom.getEnumValue()) return cropFromBottom;
        else if (value == cropFromLeft.getEnumValue()) return cropFromLeft;
        else if (value == cropFromRight.getEnumValue()) return cropFromRight;
        else if (value == pib.getEnumValue()) return pib;
        else if (value == pibName.getEnumValue()) return pibName;
        else if (value == pibFlags.getEnumValue()) return pibFlags;
        else if (value == pictureTransparent.getEnumValue()) return pictureTransparent;
        else if (value == pictureContrast.getEnumValue()) return pictureContrast;
        else if (value == pictureBrightness.getEnumValue()) return pictureBrightness;
        else if (value == pictureGamma.getEnumValue()) return pictureGamma;
        else if (value == pictureId.getEnumValue()) return pictureId;
        else if (value == pictureDblCrMod.getEnumValue()) return pictureDblCrMod;
        else if (value == pictureFillCrMod.getEnumValue()) return pictureFillCrMod;
        else if (value == pictureLineCrMod.getEnumValue()) return pictureLineCrMod;
        else if (value == pibPrint.getEnumValue()) return pibPrint;
        else if (value == pibPrintName.getEnumValue()) return pibPrintName;
        else if (value == pibPrintFlags.getEnumValue()) return pibPrintFlags;
        else if (value == fNoHitTestPicture.getEnumValue()) return fNoHitTestPicture;
        else if (value == pictureGray.getEnumValue()) return pictureGray;
        else if (value == pictureBiLevel.getEnumValue()) return pictureBiLevel;
        else if (value == pictureActive.getEnumValue()) return pictureActive;
        else return new FOPTEBlip(value);
    }

    /**
     * Returns the field name for known values and the number in decimal for any other, so
     * valueOf(0x0200).toString() is "512", a string that valueOf(String) does not accept.
     */
    public String toString()
    {
        if (getEnumValue() == cropFromTop.getEnumValue()) return "cropFromTop";
        else if (getEnumValue() == cropFromBottom.getEnumValue()) return "cropFromBottom";
        else if (getEnumValue() == cropFromLeft.getEnumValue()) return "cropFromLeft";
        else if (getEnumValue() == cropFromRight.getEnumValue()) return "cropFromRight";
        else if (getEnumValue() == pib.getEnumValue()) return "pib";
        else if (getEnumValue() == pibName.getEnumValue()) return "pibName";
        else if (getEnumValue() == pibFlags.getEnumValue()) return "pibFlags";
        else if (getEnumValue() == pictureTransparent.getEnumValue()) return "pictureTransparent";
        else if (getEnumValue() == pictureContrast.getEnumValue()) return "pictureContrast";
        else if (getEnumValue() == pictureBrightness.getEnumValue()) return "pictureBrightness";
        else if (getEnumValue() == pictureGamma.getEnumValue()) return "pictureGamma";
        else if (getEnumValue() == pictureId.getEnumValue()) return "pictureId";
        else if (getEnumValue() == pictureDblCrMod.getEnumValue()) return "pictureDblCrMod";
        else if (getEnumValue() == pictureFillCrMod.getEnumValue()) return "pictureFillCrMod";
        else if (getEnumValue() == pictureLineCrMod.getEnumValue()) return "pictureLineCrMod";
        else if (getEnumValue() == pibPrint.getEnumValue()) return "pibPrint";
        else if (getEnumValue() == pibPrintName.getEnumValue()) return "pibPrintName";
        else if (getEnumValue() == pibPrintFlags.getEnumValue()) return "pibPrintFlags";
        else if (getEnumValue() == fNoHitTestPicture.getEnumValue()) return "fNoHitTestPicture";
        else if (getEnumValue() == pictureGray.getEnumValue()) return "pictureGray";
        else if (getEnumValue() == pictureBiLevel.getEnumValue()) return "pictureBiLevel";
        else if (getEnumValue() == pictureActive.getEnumValue()) return "pictureActive";
        else return String.valueOf(getEnumValue());
    }

    /**
     * Returns the identifiers in the same order as values(), so getValues()[4] is 0x0104, the
     * value of pib.
     */
    public static int[] getValues()
    {
        int[] intValues = new int[22];
        intValues[0] = cropFromTop.getEnumValue();
        intValues[1] = cropFromBottom.getEnumValue();
        intValues[2] = cropFromLeft.getEnumValue();
        intValues[3] = cropFromRight.getEnumValue();
        intValues[4] = pib.getEnumValue();
        intValues[5] = pibName.getEnumValue();
        intValues[6] = pibFlags.getEnumValue();
        intValues[7] = pictureTransparent.getEnumValue();
        intValues[8] = pictureContrast.getEnumValue();
        intValues[9] = pictureBrightness.getEnumValue();
        intValues[10] = pictureGamma.getEnumValue();
        intValues[11] = pictureId.getEnumValue();
        intValues[12] = pictureDblCrMod.getEnumValue();
        intValues[13] = pictureFillCrMod.getEnumValue();
        intValues[14] = pictureLineCrMod.getEnumValue();
        intValues[15] = pibPrint.getEnumValue();
        intValues[16] = pibPrintName.getEnumValue();
        intValues[17] = pibPrintFlags.getEnumValue();
        intValues[18] = fNoHitTestPicture.getEnumValue();
        intValues[19] = pictureGray.getEnumValue();
        intValues[20] = pictureBiLevel.getEnumValue();
        intValues[21] = pictureActive.getEnumValue();
        
        return intValues;
    }

    /**
     * Matches names case-sensitively with String.equals and throws IllegalArgumentException for
     * anything else, including the decimal strings toString gives for unknown values; a null
     * argument fails on the first equals call with a NullPointerException.
     */
    public static FOPTEBlip valueOf(String value)
    {
        if (value.equals("cropFromTop")) return cropFromTop;
        else if (value.equals("cropFromBottom")) return cropFromBottom;
        else if (value.equals("cropFromLeft")) return cropFromLeft;
        else if (value.equals("cropFromRight")) return cropFromRight;
        else if (value.equals("pib")) return pib;
        else if (value.equals("pibName")) return pibName;
        else if (value.equals("pibFlags")) return pibFlags;
        else if (value.equals("pictureTransparent")) return pictureTransparent;
        else if (value.equals("pictureContrast")) return pictureContrast;
        else if (value.equals("pictureBrightness")) return pictureBrightness;
        else if (value.equals("pictureGamma")) return pictureGamma;
        else if (value.equals("pictureId")) return pictureId;
        else if (value.equals("pictureDblCrMod")) return pictureDblCrMod;
        else if (value.equals("pictureFillCrMod")) return pictureFillCrMod;
        else if (value.equals("pictureLineCrMod")) return pictureLineCrMod;
        else if (value.equals("pibPrint")) return pibPrint;
        else if (value.equals("pibPrintName")) return pibPrintName;
        else if (value.equals("pibPrintFlags")) return pibPrintFlags;
        else if (value.equals("fNoHitTestPicture")) return fNoHitTestPicture;
        else if (value.equals("pictureGray")) return pictureGray;
        else if (value.equals("pictureBiLevel")) return pictureBiLevel;
        else if (value.equals("pictureActive")) return pictureActive;
        else throw new IllegalArgumentException("Unknown FOPTEBlip name.");
    }

    /**
     * Accepts a constant, a boxed integer type, or any object whose own class declares a
     * no-argument getEnumValue method; it returns null for null input and whenever the reflective
     * path fails.
     */
    public static FOPTEBlip valueOf(Object value)
    {
        if (value != null)
        {
            // Class equality is exact. A Long is narrowed with intValue, which keeps only the low
            // 32 bits, so 0x1_0000_0100L maps to cropFromTop; a Short is sign-extended; a Byte is
            // read unsigned, giving 0 to 255, which is below the smallest constant 0x0100, so a
            // Byte always yields a fresh instance.
            if (value.getClass() == FOPTEBlip.class) return (FOPTEBlip)value;
            else if (value.getClass() == Integer.class) return valueOf(((Integer)value).intValue());
            else if (value.getClass() == Short.class) return valueOf(((Short)value).intValue());
            else if (value.getClass() == Long.class) return valueOf(((Long)value).intValue());
            else if (value.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt(((Byte)value)));
            else
            {
                try
                {
                    Class<?> clazz = value.getClass();
                    // getDeclaredMethod looks only at methods declared by the object's exact
                    // class, so an object that merely inherits getEnumValue lands in the catch and
                    // yields null.
                    Method method = clazz.getDeclaredMethod("getEnumValue");
                    Object x = method.invoke(value);
                    // The cast unboxes only an Integer result; any other return type throws
                    // ClassCastException and a null result throws NullPointerException, and the
                    // catch turns both into null.
                    return valueOf((int)x);
                }

                catch (Exception ex) { return null; }
            }
        }
        else return null;
    }
        
    @Override
    public int compareTo(Object obj)
    {
        // Orders instances by numeric identifier, so constants compare in ascending value, and any
        // two instances that hold the same number compare as 0.
        if (obj instanceof FOPTEBlip)
        {
            if (getEnumValue() == ((FOPTEBlip)obj).getEnumValue()) return 0;
            if (getEnumValue() < ((FOPTEBlip)obj).getEnumValue()) return -1;
            else return 1;
        }
        else
        {
        	// An argument that is null or not a FOPTEBlip takes this branch: the exception is
        	// created only so its stack trace can be printed, and the method then returns 0, as if
        	// the two were equal.
        	try {
        		throw new Exception(" Object should not be null and it must be the same type as the enum ");
        	}
        	catch(Exception e) {
        		e.printStackTrace();
        	}
        	return 0;
        }
    }

}
