/*
 * Represents the two hyphenation keep values, auto (0) and page (1), as shared singleton instances
 * in the manner of an enum. The valueOf overloads turn an int, a name, a boxed number or any
 * object with a getEnumValue method into an instance. toString and getValues give the reverse
 * mapping, and compareTo orders instances by their int value.
 */
package com.evdevex.docio;

class HyphenationKeep implements Comparable {

 public static final HyphenationKeep  auto = new HyphenationKeep(0);
    int enumValue;
    private HyphenationKeep(int value){
        enumValue=value;
    }
    private HyphenationKeep(){}
    public int getEnumValue(){return enumValue;}
    
    public static HyphenationKeep[] values(){
        HyphenationKeep[] enumValues = new HyphenationKeep[2];
        enumValues[0] = auto;
        enumValues[1] = page;

        return enumValues;
    }
    /**
     * Only 0 and 1 return the shared instances; any other int gets a fresh instance on each call,
     * so two results for 7 are not ==. Compare them with getEnumValue instead.
     */
    public static HyphenationKeep valueOf( int value  ) {
        if(value==0) 
            return auto;
        else if(value == 1) 
            return page;
        else {
            HyphenationKeep invalidType = new HyphenationKeep(value);
            return invalidType;
        }
    }
    public String toString(){
        if(getEnumValue() ==  auto.getEnumValue())
            return "auto";
        else if(getEnumValue() ==  page.getEnumValue())
            return "page";
        return String.valueOf(getEnumValue());
    }
    public static int [] getValues() {
        int [] enumValues = new int[2];
        enumValues[0] =  0;
        enumValues[1] =  1;

        return enumValues;
    }

    /**
     * Matching is exact and case-sensitive, so "Auto" throws IllegalArgumentException. A null
     * argument fails at value.equals.
     */
    public static HyphenationKeep valueOf(String value) {
        if(value.equals("auto"))
            return auto;
        else if(value.equals("page"))
            return page;
        throw new IllegalArgumentException("Unknown HyphenationKeep name.");
    }

 public static HyphenationKeep valueOf(Object value) {
        if(value != null)
        {
            if(value.getClass() ==  HyphenationKeep.class) return (HyphenationKeep) value;
            else if(value.getClass() == Integer.class) return valueOf(((Integer) value).intValue());
            else if(value.getClass() == Short.class) return valueOf(((Short) value).intValue());
            else if(value.getClass() == Long.class) return valueOf(((Long) value).intValue());
            else if(value.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt((Byte) value));

            try
            {
                // Any object with a declared no-argument getEnumValue that returns an Integer is
                // mapped through its int, so HyperlinkType.FileLink (1) maps to page. If the
                // lookup, the invoke or the cast fails, the result is null.
                java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
                return valueOf(((Integer) method.invoke(value)).intValue());
            }
            catch (Exception ex)
            {
                return null;
            }
        }
        return null;
    }

 /**
  * This is assigned during class initialization, before values() or valueOf can be called from
  * outside the class.
  */
 public static final HyphenationKeep page = new HyphenationKeep(1);

  /*   Summary
     Compares two objects of a same type and returns an integer that indicates whether the first object is earlier in the sort order than the second object, or later in the sort order, or they occur in same position in the sort order.
     Parameters
     obj
     An object to compare. This object must be the same type as the enumeration.*/
    public int compareTo(Object obj)
    {
        if(obj instanceof  HyphenationKeep)
        {
            if(getEnumValue() == ((HyphenationKeep)obj).getEnumValue())
                return 0;
            else if(getEnumValue() < ((HyphenationKeep)obj).getEnumValue())
                return -1;
            else return 1;
        }
        else {
            // A null argument or one of another type is reported by printing a stack trace and
            // then ranks as equal (0) rather than throwing.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
