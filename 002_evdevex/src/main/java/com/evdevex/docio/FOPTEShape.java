/*
 * Provides enum-like FOPTEShape constants for ten integer codes, with the same conversions as the
 * other enum-like classes here. valueOf(int) and valueOf(Object) map codes to the shared
 * instances, or to a new nameless instance when the code is unknown. toString and valueOf(String)
 * convert between constants and names. compareTo orders instances by code.
 */
package com.evdevex.docio;

public class FOPTEShape implements Comparable<Object>
{
    /**
     * Each constant is the only instance for its code. Codes 770, 775–825 and 829 have no
     * constant. Any new code must be added to values(), getValues(), both valueOf lookups and
     * toString, because each keeps its own list.
     */
    public static final FOPTEShape hspMaster = new FOPTEShape(769); 
    public static final FOPTEShape cxstyle = new FOPTEShape(771); 
    public static final FOPTEShape bWMode = new FOPTEShape(772); 
    public static final FOPTEShape bWModePureBW = new FOPTEShape(773); 
    public static final FOPTEShape bWModeBW = new FOPTEShape(774); 
    public static final FOPTEShape fOleIcon = new FOPTEShape(826); 
    public static final FOPTEShape fPreferRelativeResize = new FOPTEShape(827); 
    public static final FOPTEShape fLockShapeType = new FOPTEShape(828); 
    public static final FOPTEShape fDeleteAttachedObject = new FOPTEShape(830); 
    public static final FOPTEShape fBackground = new FOPTEShape(831); 
    
    int enumValue;

    private FOPTEShape(int enumVal)
    {
        this.enumValue = enumVal;
    }

    
    private FOPTEShape()
    {
    }

    public int getEnumValue()
    {
        return this.enumValue;
    }

    public static FOPTEShape[] values()
    {
        return new FOPTEShape[] { hspMaster, cxstyle, bWMode, bWModePureBW, bWModeBW, fOleIcon, fPreferRelativeResize, fLockShapeType, fDeleteAttachedObject, fBackground};
    }

   
    /**
     * Returns the shared constant for a listed code, so == comparison works. For example, 828
     * returns fLockShapeType. Any other code, such as 770, gets a new instance on each call, which
     * never equals another one under == or equals.
     */
    public static FOPTEShape valueOf(int enumVal)
    {

        if (enumVal == 769) {
            return hspMaster;
        }

        if (enumVal == 771) {
            return cxstyle;
        }

        if (enumVal == 772) {
            return bWMode;
        }

        if (enumVal == 773) {
            return bWModePureBW;
        }

        if (enumVal == 774) {
            return bWModeBW;
        }

        if (enumVal == 826) {
            return fOleIcon;
        }

        if (enumVal == 827) {
            return fPreferRelativeResize;
        }

        if (enumVal == 828) {
            return fLockShapeType;
        }

        if (enumVal == 830) {
            return fDeleteAttachedObject;
        }

        if (enumVal == 831) {
            return fBackground;
        }

        FOPTEShape invalidType = new FOPTEShape(enumVal);

        return invalidType;
    }


    /**
     * Returns the field name for a known code, which valueOf(String) accepts again. An unknown
     * code returns its digits, such as "770", which valueOf(String) rejects.
     */
    public String toString()
    {
        if (getEnumValue() == 769) {
            return "hspMaster";
        }

        if (getEnumValue() == 771) {
            return "cxstyle";
        }

        if (getEnumValue() == 772) {
            return "bWMode";
        }

        if (getEnumValue() == 773) {
            return "bWModePureBW";
        }

        if (getEnumValue() == 774) {
            return "bWModeBW";
        }

        if (getEnumValue() == 826) {
            return "fOleIcon";
        }

        if (getEnumValue() == 827) {
            return "fPreferRelativeResize";
        }

        if (getEnumValue() == 828) {
            return "fLockShapeType";
        }

        if (getEnumValue() == 830) {
            return "fDeleteAttachedObject";
        }

        if (getEnumValue() == 831) {
            return "fBackground";
        }

        return String.valueOf(getEnumValue());
    }


    /**
     * Same order as values(), ascending, with the gaps listed at the constants. A new array is
     * made on each call.
     */
    public static int[] getValues()
    {
        return new int[] { 769, 771, 772, 773, 774, 826, 827, 828, 830, 831};
    }

    /**
     * Exact, case-sensitive match. A null name throws NullPointerException, and an unmatched name
     * throws IllegalArgumentException rather than making an instance.
     */
    public static FOPTEShape valueOf(String name)
    {
        
        if (name.equals("hspMaster")) {
            return hspMaster;
        }
        
        if (name.equals("cxstyle")) {
            return cxstyle;
        }
        
        if (name.equals("bWMode")) {
            return bWMode;
        }
        
        if (name.equals("bWModePureBW")) {
            return bWModePureBW;
        }
        
        if (name.equals("bWModeBW")) {
            return bWModeBW;
        }
        
        if (name.equals("fOleIcon")) {
            return fOleIcon;
        }
        
        if (name.equals("fPreferRelativeResize")) {
            return fPreferRelativeResize;
        }
        
        if (name.equals("fLockShapeType")) {
            return fLockShapeType;
        }
        
        if (name.equals("fDeleteAttachedObject")) {
            return fDeleteAttachedObject;
        }
        
        if (name.equals("fBackground")) {
            return fBackground;
        }
        

        throw new IllegalArgumentException("Unknown FOPTEShape name.");
    }

    /**
     * Dispatches on the exact runtime class. Long keeps its low 32 bits, and reflection finds only
     * a getEnumValue declared on the argument's own class. Null, or any failure in the reflective
     * path, returns null.
     */
    public static FOPTEShape valueOf(Object s) {   
        if(s != null){
            if(s.getClass() == FOPTEShape.class){
                return (FOPTEShape) s;
            }
            if(s.getClass() ==  Integer.class){
                return FOPTEShape.valueOf(((Integer)s).intValue());
            }
            if(s.getClass() ==  Short.class){
                return FOPTEShape.valueOf(((Short)s).intValue());
            }
            if(s.getClass() ==  Long.class){
                return FOPTEShape.valueOf(((Long)s).intValue());
            }
            // An unsigned byte spans 0–255, which is below the smallest code, 769, so this branch
            // always yields a new unknown instance.
            if(s.getClass() ==  Byte.class){
                return FOPTEShape.valueOf(Byte.toUnsignedInt(((Byte)s).byteValue()));
            }
            try {
                // Fall back to any object that exposes getEnumValue()
                return FOPTEShape.valueOf(((int) s.getClass().getDeclaredMethod("getEnumValue").invoke(s)));
            } catch (Exception e) {
            }   
        }
        return null; 
    }


    /**
     * Compares numeric codes, so two distinct unknown instances with the same code compare as 0.
     */
    public int compareTo(Object o) {
        if(o instanceof FOPTEShape){
            if(this.getEnumValue() == ((FOPTEShape)o).getEnumValue()) {
                return 0;
            }
            else if(this.getEnumValue() < ((FOPTEShape)o).getEnumValue()) {
                return -1;
            }else {
                return 1;
            }
        }
        else {
            // A non-FOPTEShape or null argument only prints a stack trace, and the 0 below makes
            // it compare as equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return 0;
    }


}
