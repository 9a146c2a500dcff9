/*
 * Provides an enum-like set of shared FOPTELineStyle constants, each wrapping one integer code,
 * plus lookups that convert between codes, names and instances. valueOf(int) and valueOf(Object)
 * turn raw codes into the shared constants, and toString and valueOf(String) convert between
 * constants and their names. values() and getValues() list the same 35 entries in the same
 * ascending order. Known codes always resolve to the one shared instance. An unknown code produces
 * a new instance that carries the number but has no name. compareTo orders instances by their code
 * alone.
 */
package com.evdevex.docio;

public class FOPTELineStyle implements Comparable<Object>
{
    /**
     * Each constant is the only instance for its code. Codes 448–471 run without gaps, then 472
     * and 483–510 have no constant, and 511 comes last. A maintainer adding a code must also add
     * it to values(), getValues(), both valueOf lookups and toString, because each keeps its own
     * list.
     */
    public static final FOPTELineStyle lineColor = new FOPTELineStyle(448); 
    public static final FOPTELineStyle lineOpacity = new FOPTELineStyle(449); 
    public static final FOPTELineStyle lineBackColor = new FOPTELineStyle(450); 
    public static final FOPTELineStyle lineCrMod = new FOPTELineStyle(451); 
    public static final FOPTELineStyle lineType = new FOPTELineStyle(452); 
    public static final FOPTELineStyle lineFillBlip = new FOPTELineStyle(453); 
    public static final FOPTELineStyle lineFillBlipName = new FOPTELineStyle(454); 
    public static final FOPTELineStyle lineFillBlipFlags = new FOPTELineStyle(455); 
    public static final FOPTELineStyle lineFillWidth = new FOPTELineStyle(456); 
    public static final FOPTELineStyle lineFillHeight = new FOPTELineStyle(457); 
    public static final FOPTELineStyle lineFillDztype = new FOPTELineStyle(458); 
    public static final FOPTELineStyle lineWidth = new FOPTELineStyle(459); 
    public static final FOPTELineStyle lineMiterLimit = new FOPTELineStyle(460); 
    public static final FOPTELineStyle lineStyle = new FOPTELineStyle(461); 
    public static final FOPTELineStyle lineDashing = new FOPTELineStyle(462); 
    public static final FOPTELineStyle lineDashStyle = new FOPTELineStyle(463); 
    public static final FOPTELineStyle lineStartArrowhead = new FOPTELineStyle(464); 
    public static final FOPTELineStyle lineEndArrowhead = new FOPTELineStyle(465); 
    public static final FOPTELineStyle lineStartArrowWidth = new FOPTELineStyle(466); 
    public static final FOPTELineStyle lineStartArrowLength = new FOPTELineStyle(467); 
    public static final FOPTELineStyle lineEndArrowWidth = new FOPTELineStyle(468); 
    public static final FOPTELineStyle lineEndArrowLength = new FOPTELineStyle(469); 
    public static final FOPTELineStyle lineJoinStyle = new FOPTELineStyle(470); 
    public static final FOPTELineStyle lineEndCapStyle = new FOPTELineStyle(471); 
    public static final FOPTELineStyle lineColorExt = new FOPTELineStyle(473); 
    public static final FOPTELineStyle reserved474 = new FOPTELineStyle(474); 
    public static final FOPTELineStyle lineColorExtMod = new FOPTELineStyle(475); 
    public static final FOPTELineStyle reserved476 = new FOPTELineStyle(476); 
    public static final FOPTELineStyle lineBackColorExt = new FOPTELineStyle(477); 
    public static final FOPTELineStyle reserved478 = new FOPTELineStyle(478); 
    public static final FOPTELineStyle lineBackColorExtMod = new FOPTELineStyle(479); 
    public static final FOPTELineStyle reserved480 = new FOPTELineStyle(480); 
    public static final FOPTELineStyle reserved481 = new FOPTELineStyle(481); 
    public static final FOPTELineStyle reserved482 = new FOPTELineStyle(482); 
    public static final FOPTELineStyle lineStyleBooleanProperties = new FOPTELineStyle(511); 

    
    /**
     * The numeric code read by every lookup, by toString and by compareTo. It is neither private
     * nor final.
     */
    int enumValue;

    /**
     * Private, so instances come only from the constants above and from the unknown-code branch of
     * valueOf(int).
     */
    private FOPTELineStyle(int enumVal)
    {
        this.enumValue = enumVal;
    }

    
    private FOPTELineStyle()
    {
    }

    public int getEnumValue()
    {
        return this.enumValue;
    }

    /**
     * Builds a new array on each call, so a caller may change it without touching the constants.
     * Its order matches getValues() index for index, ascending by code.
     */
    public static FOPTELineStyle[] values()
    {
        return new FOPTELineStyle[] { lineColor, lineOpacity, lineBackColor, lineCrMod, lineType, lineFillBlip, lineFillBlipName, lineFillBlipFlags, lineFillWidth, lineFillHeight, lineFillDztype, lineWidth, lineMiterLimit, lineStyle, lineDashing, lineDashStyle, lineStartArrowhead, lineEndArrowhead, lineStartArrowWidth, lineStartArrowLength, lineEndArrowWidth, lineEndArrowLength, lineJoinStyle, lineEndCapStyle, lineColorExt, reserved474, lineColorExtMod, reserved476, lineBackColorExt, reserved478, lineBackColorExtMod, reserved480, reserved481, reserved482, lineStyleBooleanProperties};
    }

   
    /**
     * Tests the code against each known value in turn and returns the shared constant on a match,
     * so == works for known codes. It never throws and never returns null. For example, 461
     * returns lineStyle, while 472 reaches the fallback below.
     */
    public static FOPTELineStyle valueOf(int enumVal)
    {

        if (enumVal == 448) {
            return lineColor;
        }

        if (enumVal == 449) {
            return lineOpacity;
        }

        if (enumVal == 450) {
            return lineBackColor;
        }

        if (enumVal == 451) {
            return lineCrMod;
        }

        if (enumVal == 452) {
            return lineType;
        }

        if (enumVal == 453) {
            return lineFillBlip;
        }

        if (enumVal == 454) {
            return lineFillBlipName;
        }

        if (enumVal == 455) {
            return lineFillBlipFlags;
        }

        if (enumVal == 456) {
            return lineFillWidth;
        }

        if (enumVal == 457) {
            return lineFillHeight;
        }

        if (enumVal == 458) {
            return lineFillDztype;
        }

        if (enumVal == 459) {
            return lineWidth;
        }

        if (enumVal == 460) {
            return lineMiterLimit;
        }

        if (enumVal == 461) {
            return lineStyle;
        }

        if (enumVal == 462) {
            return lineDashing;
        }

        if (enumVal == 463) {
            return lineDashStyle;
        }

        if (enumVal == 464) {
            return lineStartArrowhead;
        }

        if (enumVal == 465) {
            return lineEndArrowhead;
        }

        if (enumVal == 466) {
            return lineStartArrowWidth;
        }

        if (enumVal == 467) {
            return lineStartArrowLength;
        }

        if (enumVal == 468) {
            return lineEndArrowWidth;
        }

        if (enumVal == 469) {
            return lineEndArrowLength;
        }

        if (enumVal == 470) {
            return lineJoinStyle;
        }

        if (enumVal == 471) {
            return lineEndCapStyle;
        }

        if (enumVal == 473) {
            return lineColorExt;
        }

        if (enumVal == 474) {
            return reserved474;
        }

        if (enumVal == 475) {
            return lineColorExtMod;
        }

        if (enumVal == 476) {
            return reserved476;
        }

        if (enumVal == 477) {
            return lineBackColorExt;
        }

        if (enumVal == 478) {
            return reserved478;
        }

        if (enumVal == 479) {
            return lineBackColorExtMod;
        }

        if (enumVal == 480) {
            return reserved480;
        }

        if (enumVal == 481) {
            return reserved481;
        }

        if (enumVal == 482) {
            return reserved482;
        }

        if (enumVal == 511) {
            return lineStyleBooleanProperties;
        }

        // Each call with an unknown code makes a separate object. Two calls with 472 therefore
        // give instances that differ under == and under equals, which is not overridden, yet
        // compareTo reports them as equal.
        FOPTELineStyle invalidType = new FOPTELineStyle(enumVal);

        return invalidType;
    }


    /**
     * For a known code, returns exactly the constant's field name, so valueOf(String) of that
     * result gives back the same constant.
     */
    public String toString()
    {
        if (getEnumValue() == 448) {
            return "lineColor";
        }

        if (getEnumValue() == 449) {
            return "lineOpacity";
        }

        if (getEnumValue() == 450) {
            return "lineBackColor";
        }

        if (getEnumValue() == 451) {
            return "lineCrMod";
        }

        if (getEnumValue() == 452) {
            return "lineType";
        }

        if (getEnumValue() == 453) {
            return "lineFillBlip";
        }

        if (getEnumValue() == 454) {
            return "lineFillBlipName";
        }

        if (getEnumValue() == 455) {
            return "lineFillBlipFlags";
        }

        if (getEnumValue() == 456) {
            return "lineFillWidth";
        }

        if (getEnumValue() == 457) {
            return "lineFillHeight";
        }

        if (getEnumValue() == 458) {
            return "lineFillDztype";
        }

        if (getEnumValue() == 459) {
            return "lineWidth";
        }

        if (getEnumValue() == 460) {
            return "lineMiterLimit";
        }

        if (getEnumValue() == 461) {
            return "lineStyle";
        }

        if (getEnumValue() == 462) {
            return "lineDashing";
        }

        if (getEnumValue() == 463) {
            return "lineDashStyle";
        }

        if (getEnumValue() == 464) {
            return "lineStartArrowhead";
        }

        if (getEnumValue() == 465) {
            return "lineEndArrowhead";
        }

        if (getEnumValue() == 466) {
            return "lineStartArrowWidth";
        }

        if (getEnumValue() == 467) {
            return "lineStartArrowLength";
        }

        if (getEnumValue() == 468) {
            return "lineEndArrowWidth";
        }

        if (getEnumValue() == 469) {
            return "lineEndArrowLength";
        }

        if (getEnumValue() == 470) {
            return "lineJoinStyle";
        }

        if (getEnumValue() == 471) {
            return "lineEndCapStyle";
        }

        if (getEnumValue() == 473) {
            return "lineColorExt";
        }

        if (getEnumValue() == 474) {
            return "reserved474";
        }

        if (getEnumValue() == 475) {
            return "lineColorExtMod";
        }

        if (getEnumValue() == 476) {
            return "reserved476";
        }

        if (getEnumValue() == 477) {
            return "lineBackColorExt";
        }

        if (getEnumValue() == 478) {
            return "reserved478";
        }

        if (getEnumValue() == 479) {
            return "lineBackColorExtMod";
        }

        if (getEnumValue() == 480) {
            return "reserved480";
        }

        if (getEnumValue() == 481) {
            return "reserved481";
        }

        if (getEnumValue() == 482) {
            return "reserved482";
        }

        if (getEnumValue() == 511) {
            return "lineStyleBooleanProperties";
        }

        // An unknown code prints as its decimal digits, for example "472". valueOf(String) rejects
        // that string, so unknown instances do not round-trip through their names.
        return String.valueOf(getEnumValue());
    }


    /**
     * Holds the raw codes in the same order as values(). The gaps at 472 and 483–510 mean a code
     * cannot be found by index arithmetic on this array. A new array is made on each call.
     */
    public static int[] getValues()
    {
        return new int[] { 448, 449, 450, 451, 452, 453, 454, 455, 456, 457, 458, 459, 460, 461, 462, 463, 464, 465, 466, 467, 468, 469, 470, 471, 473, 474, 475, 476, 477, 478, 479, 480, 481, 482, 511 };
    }

    /**
     * Matching is exact and case-sensitive against the field names that toString produces. Unlike
     * valueOf(int), this lookup throws instead of making a new instance. A null name throws
     * NullPointerException from the first name.equals call.
     */
    public static FOPTELineStyle valueOf(String name)
    {
        
        if (name.equals("lineColor")) {
            return lineColor;
        }
        
        if (name.equals("lineOpacity")) {
            return lineOpacity;
        }
        
        if (name.equals("lineBackColor")) {
            return lineBackColor;
        }
        
        if (name.equals("lineCrMod")) {
            return lineCrMod;
        }
        
        if (name.equals("lineType")) {
            return lineType;
        }
        
        if (name.equals("lineFillBlip")) {
            return lineFillBlip;
        }
        
        if (name.equals("lineFillBlipName")) {
            return lineFillBlipName;
        }
        
        if (name.equals("lineFillBlipFlags")) {
            return lineFillBlipFlags;
        }
        
        if (name.equals("lineFillWidth")) {
            return lineFillWidth;
        }
        
        if (name.equals("lineFillHeight")) {
            return lineFillHeight;
        }
        
        if (name.equals("lineFillDztype")) {
            return lineFillDztype;
        }
        
        if (name.equals("lineWidth")) {
            return lineWidth;
        }
        
        if (name.equals("lineMiterLimit")) {
            return lineMiterLimit;
        }
        
        if (name.equals("lineStyle")) {
            return lineStyle;
        }
        
        if (name.equals("lineDashing")) {
            return lineDashing;
        }
        
        if (name.equals("lineDashStyle")) {
            return lineDashStyle;
        }
        
        if (name.equals("lineStartArrowhead")) {
            return lineStartArrowhead;
        }
        
        if (name.equals("lineEndArrowhead")) {
            return lineEndArrowhead;
        }
        
        if (name.equals("lineStartArrowWidth")) {
            return lineStartArrowWidth;
        }
        
        if (name.equals("lineStartArrowLength")) {
            return lineStartArrowLength;
        }
        
        if (name.equals("lineEndArrowWidth")) {
            return lineEndArrowWidth;
        }
        
        if (name.equals("lineEndArrowLength")) {
            return lineEndArrowLength;
        }
        
        if (name.equals("lineJoinStyle")) {
            return lineJoinStyle;
        }
        
        if (name.equals("lineEndCapStyle")) {
            return lineEndCapStyle;
        }
        
        if (name.equals("lineColorExt")) {
            return lineColorExt;
        }
        
        if (name.equals("reserved474")) {
            return reserved474;
        }
        
        if (name.equals("lineColorExtMod")) {
            return lineColorExtMod;
        }
        
        if (name.equals("reserved476")) {
            return reserved476;
        }
        
        if (name.equals("lineBackColorExt")) {
            return lineBackColorExt;
        }
        
        if (name.equals("reserved478")) {
            return reserved478;
        }
        
        if (name.equals("lineBackColorExtMod")) {
            return lineBackColorExtMod;
        }
        
        if (name.equals("reserved480")) {
            return reserved480;
        }
        
        if (name.equals("reserved481")) {
            return reserved481;
        }
        
        if (name.equals("reserved482")) {
            return reserved482;
        }
        
        if (name.equals("lineStyleBooleanProperties")) {
            return lineStyleBooleanProperties;
        }
        

        // Reached by any string not listed above, including "472" and names that differ only in
        // case.
        throw new IllegalArgumentException("Unknown FOPTELineStyle name.");
    }

    /**
     * Picks a conversion by the argument's exact runtime class, using getClass() == rather than
     * instanceof. Null input, and any input that no branch can convert, returns null rather than
     * throwing.
     */
    public static FOPTELineStyle valueOf(Object s) {   
        if(s != null){
            if(s.getClass() == FOPTELineStyle.class){
                return (FOPTELineStyle) s;
            }
            if(s.getClass() ==  Integer.class){
                return FOPTELineStyle.valueOf(((Integer)s).intValue());
            }
            if(s.getClass() ==  Short.class){
                return FOPTELineStyle.valueOf(((Short)s).intValue());
            }
            if(s.getClass() ==  Long.class){
                // intValue keeps only the low 32 bits of the long. For example, 4294967744L (2^32
                // + 448) becomes 448 and returns lineColor.
                return FOPTELineStyle.valueOf(((Long)s).intValue());
            }
            if(s.getClass() ==  Byte.class){
                // The byte is read as unsigned, so -64 becomes 192. Every byte therefore maps into
                // 0–255, which is below the smallest code, 448, so this branch always yields a new
                // unknown instance.
                return FOPTELineStyle.valueOf(Byte.toUnsignedInt(((Byte)s).byteValue()));
            }
            // getDeclaredMethod finds only a method declared on the argument's own class, not an
            // inherited one. The (int) cast needs the method to return an Integer. A missing
            // method, a failed invoke or a failed cast is caught, and control falls through to
            // return null.
            try {
                // Fall back to any object that exposes getEnumValue()
                return FOPTELineStyle.valueOf(((int) s.getClass().getDeclaredMethod("getEnumValue").invoke(s)));
            } catch (Exception e) {
            }   
        }
        return null; 
    }

    /**
     * Orders instances by numeric code, so sorting follows the order of getValues(). For example,
     * lineColor (448) is less than lineWidth (459).
     */
    public int compareTo(Object o) {
        if(o instanceof FOPTELineStyle){
            if(this.getEnumValue() == ((FOPTELineStyle)o).getEnumValue()) {
                return 0;
            }
            else if(this.getEnumValue() < ((FOPTELineStyle)o).getEnumValue()) {
                return -1;
            }else {
                return 1;
            }
        }
        else {
            // For any argument that is not a FOPTELineStyle, including null, a stack trace is
            // printed here, nothing is thrown to the caller, and 0 is returned below. Such an
            // argument therefore compares as equal to every instance.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return 0;
    }
    


}
