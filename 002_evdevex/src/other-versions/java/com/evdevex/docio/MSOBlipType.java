/*
 * Represents blip-type codes as a hand-written enumeration class wrapping an int, with ten shared
 * constants. Lookups by int, by name or by a boxed number return the shared constant when the code
 * matches one. An unmatched int gets a new wrapper instead. toString and compareTo work from the
 * int value alone, so they give the same answers for shared constants and for wrappers built by
 * valueOf.
 */
package com.evdevex.docio;

class  MSOBlipType  implements java.lang.Comparable<Object> {
    /**
     * Values run 0..7, then 32 and 255; the gaps have no constants.
     */
    public static final MSOBlipType msoblipERROR = new  MSOBlipType(0);
    public static final MSOBlipType msoblipUNKNOWN = new  MSOBlipType(1);
    public static final MSOBlipType msoblipEMF = new  MSOBlipType(2);
    public static final MSOBlipType msoblipWMF = new  MSOBlipType(3);
    public static final MSOBlipType msoblipPICT = new  MSOBlipType(4);
    public static final MSOBlipType msoblipJPEG = new  MSOBlipType(5);
    public static final MSOBlipType msoblipPNG = new  MSOBlipType(6);
    public static final MSOBlipType msoblipDIB = new  MSOBlipType(7);
    public static final MSOBlipType msoblipFirstClient = new  MSOBlipType(32);
    public static final MSOBlipType msoblipLastClient = new  MSOBlipType(255);

    /**
     * The code this instance stands for; every lookup and comparison goes through it.
     */
    int enumValue;
    private MSOBlipType(int v) {
        enumValue = v;
    }

    /**
     * Leaves enumValue at 0, the same value as msoblipERROR.
     */
    private MSOBlipType(){}
    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns a new array on each call, in the same order as getValues.
     */
    public static MSOBlipType[] values() {
        MSOBlipType[] enumValues = new MSOBlipType[10];
        enumValues[0] = msoblipERROR;
        enumValues[1] = msoblipUNKNOWN;
        enumValues[2] = msoblipEMF;
        enumValues[3] = msoblipWMF;
        enumValues[4] = msoblipPICT;
        enumValues[5] = msoblipJPEG;
        enumValues[6] = msoblipPNG;
        enumValues[7] = msoblipDIB;
        enumValues[8] = msoblipFirstClient;
        enumValues[9] = msoblipLastClient;
        return enumValues;
    }

    /**
     * Unmatched values make a new instance on every call, so valueOf(8) twice gives two distinct
     * objects; == fails between them, but both print "8".
     */
    public static MSOBlipType valueOf(int v) {
        if (v == 0)
            return msoblipERROR;
        if (v == 1)
            return msoblipUNKNOWN;
        if (v == 2)
            return msoblipEMF;
        if (v == 3)
            return msoblipWMF;
        if (v == 4)
            return msoblipPICT;
        if (v == 5)
            return msoblipJPEG;
        if (v == 6)
            return msoblipPNG;
        if (v == 7)
            return msoblipDIB;
        if (v == 32)
            return msoblipFirstClient;
        if (v == 255)
            return msoblipLastClient;
        MSOBlipType invalid = new  MSOBlipType(v);
        return invalid;
    }
    /**
     * Falls back to the decimal value, e.g. "8", for codes with no constant.
     */
    public String toString() {
        if (this.getEnumValue() == msoblipERROR.getEnumValue())
        {
            return "msoblipERROR";
        }
        if (this.getEnumValue() == msoblipUNKNOWN.getEnumValue())
        {
            return "msoblipUNKNOWN";
        }
        if (this.getEnumValue() == msoblipEMF.getEnumValue())
        {
            return "msoblipEMF";
        }
        if (this.getEnumValue() == msoblipWMF.getEnumValue())
        {
            return "msoblipWMF";
        }
        if (this.getEnumValue() == msoblipPICT.getEnumValue())
        {
            return "msoblipPICT";
        }
        if (this.getEnumValue() == msoblipJPEG.getEnumValue())
        {
            return "msoblipJPEG";
        }
        if (this.getEnumValue() == msoblipPNG.getEnumValue())
        {
            return "msoblipPNG";
        }
        if (this.getEnumValue() == msoblipDIB.getEnumValue())
        {
            return "msoblipDIB";
        }
        if (this.getEnumValue() == msoblipFirstClient.getEnumValue())
        {
            return "msoblipFirstClient";
        }
        if (this.getEnumValue() == msoblipLastClient.getEnumValue())
        {
            return "msoblipLastClient";
        }
        return java.lang.String.valueOf(this.getEnumValue());
    }

/**
 * Matches the enumValue of each entry in values(), in the same order.
 */
public static int[] getValues(){
    return new int[]{0,1,2,3,4,5,6,7,32,255};
}

/**
 * Matches exact, case-sensitive names; an unknown name throws IllegalArgumentException, and a null
 * name throws NullPointerException at the first equals call.
 */
public static MSOBlipType valueOf(String name){
    if(name.equals("msoblipERROR"))
    {
        return msoblipERROR;
    }
    else if(name.equals("msoblipUNKNOWN"))
    {
        return msoblipUNKNOWN;
    }
    else if(name.equals("msoblipEMF"))
    {
        return msoblipEMF;
    }
    else if(name.equals("msoblipWMF"))
    {
        return msoblipWMF;
    }
    else if(name.equals("msoblipPICT"))
    {
        return msoblipPICT;
    }
    else if(name.equals("msoblipJPEG"))
    {
        return msoblipJPEG;
    }
    else if(name.equals("msoblipPNG"))
    {
        return msoblipPNG;
    }
    else if(name.equals("msoblipDIB"))
    {
        return msoblipDIB;
    }
    else if(name.equals("msoblipFirstClient"))
    {
        return msoblipFirstClient;
    }
    else if(name.equals("msoblipLastClient"))
    {
        return msoblipLastClient;
    }
    else
    {
        throw new IllegalArgumentException("Unknown MSOBlipType name.");
    }
}

/**
 * Dispatches on the exact runtime class. A Long is cut to its low 32 bits, so 4294967298L becomes
 * 2 and gives msoblipEMF. A Byte is read unsigned, so (byte)-1 gives msoblipLastClient.
 */
public static  MSOBlipType valueOf(Object obj){
    if(obj==null)
    {
        return null;
    }
    if(obj.getClass()==MSOBlipType.class)
    {
        return (MSOBlipType)obj;
    }
    if (obj.getClass() == Integer.class)
    {
        return  MSOBlipType.valueOf(((Integer)obj).intValue());
    }
    else if(obj.getClass() == Short.class)
    {
        return  MSOBlipType.valueOf(((Short)obj).intValue());
    }
    else  if(obj.getClass() == Long.class)
    {
        return  MSOBlipType.valueOf(((Long)obj).intValue());
    }
    else if(obj.getClass() == Byte.class)
    {
        return  MSOBlipType.valueOf(Byte.toUnsignedInt((Byte)obj));
    }
    else
    {
        try
        {
            // getDeclaredMethod finds only a getEnumValue declared on the object's own class, and
            // its result must be an Integer. Any failure along the way returns null instead of
            // throwing.
            return  MSOBlipType.valueOf(((Integer)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
        }
        catch (Exception ex){
            return null;
        }

    }
}

/**
 * Orders by enumValue: -1, 0 or 1.
 */
public int compareTo(Object obj) {
    if(obj instanceof MSOBlipType)
    {
        return (this.getEnumValue() == ((MSOBlipType)obj).getEnumValue())?0:(this.getEnumValue() < ((MSOBlipType)obj).getEnumValue())?-1:1;
    }
    // For null or any other type, a stack trace is printed and 0 is returned, so the caller sees
    // the objects as equal.
    try
    {
        throw new Exception (" Object should not be null and it must be the same type as the enum "); }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    return 0;
}
}
