/*
 * Emulates a two-value enum of style sheet kinds, External 0 and Internal 1, with shared
 * constants. It converts from ints, names and boxed numbers, and orders by the int. Unknown ints
 * produce fresh instances that keep their number.
 */
package com.evdevex.docio;

class CssStyleSheetType implements Comparable{
	public static final CssStyleSheetType External = new CssStyleSheetType(0);
	public static final CssStyleSheetType Internal = new CssStyleSheetType(1);
	int enumValue;

	private CssStyleSheetType(int value){ enumValue = value; }
	/**
	 * An instance from this constructor has value 0 and so behaves as External.
	 */
	private CssStyleSheetType(){ }
	
	public int getEnumValue(){return enumValue;}	
	
    public static CssStyleSheetType[] values(){
        // The array index equals each constant's value.
        CssStyleSheetType[] enumValues = new CssStyleSheetType[2];
        enumValues[0] = External;
        enumValues[1] = Internal;
        return enumValues;
    }
    
	public static CssStyleSheetType valueOf(int value){
		if (value == 0){
			return External;
		}
		if (value == 1){
			return Internal;
		}
		// For example, valueOf(5) returns a new object that prints "5" and sorts after Internal.
		CssStyleSheetType invalidType = new CssStyleSheetType(value);
		return invalidType;
	}

	 @Override
	    public String toString()
	    {
	        // Names are chosen by number, so any instance holding 0 or 1 prints its name.
	        if (getEnumValue() == External.getEnumValue())
	        {
	            return "External";
	        }
	        if (getEnumValue() == Internal.getEnumValue())
	        {
	            return "Internal";
	        }
	        return String.valueOf(getEnumValue());
	    }
	    
	    public static int[] getValues(){
			return new int[]{0, 1};
		}

	    
	
	    /**
	     * Only the exact, case-sensitive names match. Null throws a NullPointerException.
	     */
	    public static CssStyleSheetType valueOf(String value) {
	        if (value.equals("External"))
	            return External;
	        if (value.equals("Internal"))
	            return Internal;
	        throw new IllegalArgumentException("Unknown CssStyleSheetType name.");
	    }

	    
	    /**
	     * Long is narrowed by intValue and Byte is read unsigned, so (byte)-1 becomes 255.
	     */
	    public static CssStyleSheetType valueOf(Object value){
	        if (value != null){
	            if (value.getClass() == CssStyleSheetType.class)
	                return (CssStyleSheetType)value;
	            else if (value.getClass() == Integer.class)
	                return valueOf((int)(Integer)value);
	            else if (value.getClass() == Short.class)
	                return valueOf((int)(Short)value);
	            else if (value.getClass() == Long.class)
	                return valueOf(((Long)value).intValue());
	            else if (value.getClass() == Byte.class)
	                return valueOf(Byte.toUnsignedInt((Byte)value));

	            try{
	                // This is the fallback for other types with a getEnumValue method. Any
	                // reflection or cast failure falls through to null.
	                return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
	            }
	            catch (Exception ex){
	            }
	        }
	        return null;
	    }

	    
	    /**
	     * Comparison is by int value, so External sorts before Internal.
	     */
	    public int compareTo(Object obj){
	        if(obj instanceof CssStyleSheetType){
	            if (getEnumValue() == ((CssStyleSheetType)obj).getEnumValue())
	                return 0;
	            else if (getEnumValue() < ((CssStyleSheetType)obj).getEnumValue())
	                return -1;
	            else
	                return 1;
	        }
	        else{
	            try {
	                throw new Exception(" Object should not be null and it must be the same type as the enum ");
	            } catch (Exception e) {

	                e.printStackTrace();
	            }
	            // A null or other-typed argument prints a stack trace and counts as equal.
	            return 0;
	        }
	    }
}
