package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/** 
 	<summary>
 	Specifies how to allocate the memory.
 	</summary>
 
*/
class GlobalAllocFlags implements Comparable
{
   /** 
 	Allocates fixed memory.
   */
   public static final  GlobalAllocFlags GMEM_FIXED = new  GlobalAllocFlags(0);

   /** 
 	Allocates movable memory.
   */
   public static final  GlobalAllocFlags GMEM_MOVEABLE = new  GlobalAllocFlags(2);

   /** 
 	Initializes the memory contents to zero.
   */
   public static final  GlobalAllocFlags GMEM_ZEROINIT = new  GlobalAllocFlags(64);

   /** 
 	Do not discard the memory
   */
   public static final  GlobalAllocFlags GMEM_NODISCARD = new  GlobalAllocFlags(32);

   /**
    * The Enum Value.
    */
     int enumValue;
	 
	/**
	 * Constructor for GlobalAllocFlags.
	 */
 	private GlobalAllocFlags (int enumValue)
    {
        this.enumValue = enumValue;
    }
	
	private GlobalAllocFlags()
    {
    }
	
	/**
	 * Gets the Enum Value.
	 */
	public int getEnumValue()
    {
        return this.enumValue;
    }
	
	
	/**
	 * Returns the Array of Enum constants with associated values.
	 */
	public static GlobalAllocFlags[] values()
    {
		// The array follows declaration order, not numeric order. GMEM_ZEROINIT (64) sits before
		// GMEM_NODISCARD (32), as in getValues, so an index here is not a flag value.
		GlobalAllocFlags [] input = new GlobalAllocFlags[4];
		input[0] = GMEM_FIXED;
		input[1] = GMEM_MOVEABLE;
		input[2] = GMEM_ZEROINIT;
		input[3] = GMEM_NODISCARD;
        return input;
    }
	
	/**
	 * Returns the Enum type for integer passed.
	 */
	public static GlobalAllocFlags valueOf(int value)
    {
		// Only the four exact values are recognised. A combination such as 66 (GMEM_MOVEABLE plus
		// GMEM_ZEROINIT) falls through to a new unnamed instance.
		if (value == 0){
			return GMEM_FIXED;
		}
		if (value == 2){
			return GMEM_MOVEABLE;
		}
		if (value == 64){
			return GMEM_ZEROINIT;
		}
		if (value == 32){
			return GMEM_NODISCARD;
		}
        GlobalAllocFlags invalidType = new GlobalAllocFlags(value);
        return invalidType;
    }
	
	/**
	 * Returns the Enum Name.
	 */
	public String toString()
    {
		if (getEnumValue() == GMEM_FIXED.getEnumValue()){
			return "GMEM_FIXED";
		}
		if (getEnumValue() == GMEM_MOVEABLE.getEnumValue()){
			return "GMEM_MOVEABLE";
		}
		if (getEnumValue() == GMEM_ZEROINIT.getEnumValue()){
			return "GMEM_ZEROINIT";
		}
		if (getEnumValue() == GMEM_NODISCARD.getEnumValue()){
			return "GMEM_NODISCARD";
		}
        // This is reached only for values that match no single constant, such as combined bits.
        return findInEnumSet(this.enumValue);
    }
        // Builds a name list from the set bits of a combined flag value.
        private static String findInEnumSet(int enumValue){
        try{
        int temp =enumValue;
        GlobalAllocFlags[] fillTypes =GlobalAllocFlags.values();
        ListSupport<GlobalAllocFlags> regionEnum = new ListSupport<GlobalAllocFlags>(GlobalAllocFlags.class);
        // Each pass clears the lowest set bit, so the loop runs once per set bit. For example, 34
        // takes two passes, for bits 1 and 5.
        while (temp !=0)
        {
            int bitPosition = Integer.numberOfTrailingZeros(temp);
            temp = temp ^ Integer.lowestOneBit(temp);
            regionEnum.add(fillTypes[bitPosition]);
        }
        if (regionEnum.getCount()==0){
              return String.valueOf(temp);
          }
            String enumName=  regionEnum.toString();
            // Drops the first and last characters of the list's text.
            enumName =enumName.substring(1, enumName.length() - 1);
            return enumName ;
}
catch (Exception e){
    // Any exception while naming the bits falls back to the plain decimal value.
    return String.valueOf(enumValue);
}
    }
	
	/**
	 * Returns the Array of Integers with all values available in the Enum.
	 */
	public static int[] getValues()
    {
        return new int[]{0, 2, 64, 32};
    }
	
	/**
	 * Returns the Enum value for the string passed.
	 */
	public static GlobalAllocFlags valueOf(String value)
	{
		if (value.equals("GMEM_FIXED")){
			return GMEM_FIXED;
		}
		else if (value.equals("GMEM_MOVEABLE")){
			return GMEM_MOVEABLE;
		}
		else if (value.equals("GMEM_ZEROINIT")){
			return GMEM_ZEROINIT;
		}
		else if (value.equals("GMEM_NODISCARD")){
			return GMEM_NODISCARD;
		}
		else{
			throw new java.lang.IllegalArgumentException("Unknown GlobalAllocFlags name.");
		}
	}
	
	/**
	 * Returns the Enum type for the object passed.
	 */
	public static GlobalAllocFlags valueOf(Object value)
	{
		if (value != null){
			if (value.getClass() == GlobalAllocFlags.class){
				return (GlobalAllocFlags)value;
			}
			else if (value.getClass() == Integer.class){
				return GlobalAllocFlags.valueOf(((Integer)value).intValue() );
			}
			else if (value.getClass() == Short.class){
				return GlobalAllocFlags.valueOf(((Short)value).intValue() );
			}
			else if (value.getClass() == Long.class){
				return GlobalAllocFlags.valueOf(((Long)value).intValue() );
			}
			else if (value.getClass() == Byte.class){
				// The Byte is widened as unsigned, so (byte)-64 gives 192, not -64.
				return GlobalAllocFlags.valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()) );
			}
			else{
				try{
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					Integer type = (Integer) method.invoke(value);
					return GlobalAllocFlags.valueOf((int) type );
				}
				catch (Exception ex){
					return null;
				}
			}
		}
		return null;
	}
	
	/**
	 * Compares this value with the passed object.
	 */
    public int compareTo(Object obj)
    {
        if (obj instanceof GlobalAllocFlags)
        {
            // Ordering is numeric, so GMEM_NODISCARD (32) sorts before GMEM_ZEROINIT (64) even
            // though values() lists it later.
            if (this.getEnumValue() == ((GlobalAllocFlags)obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((GlobalAllocFlags)obj).getEnumValue())
            {
                return -1;
            }
            return 1;
        }
        try
        {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
}
