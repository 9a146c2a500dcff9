/*
 * Emulates an enum over the ints 0, 1 and 2, with one shared instance per named value and
 * conversions to and from ints, names and boxed numbers. valueOf(int) builds a fresh instance for
 * any other number, so two such results are never the same object; compare them through
 * getEnumValue or compareTo rather than with ==.
 */
package com.evdevex.docio;

/**
 *  Enum specifying the different combination of field
 */
class FieldGroupType implements Comparable
{
	public static final FieldGroupType FieldInstruction = new FieldGroupType(0);

	public static final FieldGroupType FieldResult = new FieldGroupType(1);

	public static final FieldGroupType FieldInvalid = new FieldGroupType(2);

	int enumValue;

	private FieldGroupType(int value){ 
		enumValue = value; 
	}

	private FieldGroupType(){ 
	}

        public int getEnumValue()
        { 
                return enumValue; 
        }

        /**
         * Builds a new array on each call, holding the three shared instances in value order.
         */
        public static FieldGroupType[] values()
        {
            FieldGroupType[] enumValues = new FieldGroupType[3];
            enumValues[0] = FieldInstruction;
            enumValues[1] = FieldResult;
            enumValues[2] = FieldInvalid;
            return enumValues;
        }
        
        public static FieldGroupType valueOf(int value){ 
            if (value == 0) 
                return FieldInstruction; 
            if (value == 1) 
                return FieldResult; 
            if (value == 2) 
                return FieldInvalid; 
            FieldGroupType invalidType= new FieldGroupType(value); 
            return invalidType;
        }

        /**
         * Values other than the three named ones print as their number, so 7 prints "7".
         */
        @Override
	public String toString(){
		if (getEnumValue() == FieldInstruction.getEnumValue()) 
			return "FieldInstruction";
		if (getEnumValue() == FieldResult.getEnumValue()) 
			return "FieldResult";
		if (getEnumValue() == FieldInvalid.getEnumValue()) 
			return "FieldInvalid";
                return String.valueOf(getEnumValue());
	}

        public static int[] getValues()
        {
            return new int[] { 0, 1, 2 };
        }

        /**
         * Matching is exact and case-sensitive; any other name, such as "fieldresult", throws
         * IllegalArgumentException.
         */
        public static FieldGroupType valueOf(String value)
        {
            if (value.equals("FieldInstruction")) 
                return FieldInstruction;
            if (value.equals("FieldResult")) 
                return FieldResult;
            if (value.equals("FieldInvalid")) 
                return FieldInvalid;
            throw new IllegalArgumentException("Unknown FieldGroupType name.");
        }
        
        /**
         * Dispatches on the exact runtime class, so subclasses of the listed types do not match. A
         * Long is narrowed with intValue, and a Byte is read as unsigned, so (byte)-1 maps to 255
         * and yields a new unnamed instance. Other objects are asked for a getEnumValue method
         * declared on their own class through reflection. A missing method, a non-Integer result
         * or any other failure returns null, as does null input.
         */
        public static FieldGroupType valueOf(Object value){ 
            if (value != null) 
            { 
                if (value.getClass() == FieldGroupType.class)
                { 
                    return ((FieldGroupType) value); 
                } 
                else if (value.getClass() == Integer.class) 
                    return valueOf(((Integer)value).intValue()); 
                else if (value.getClass() == Short.class) 
                    return valueOf(((Short)value).intValue()); 
                else if (value.getClass() == Long.class) 
                    return valueOf(((Long)value).intValue()); 
                else if ((value.getClass() == Byte.class)) 
                    return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue())); 
                else 
                { 
                    try
                    { 
                        return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue()); 
                    }
                    catch(java.lang.Exception ex)
                    { 
                        return null; 
                    } 
                } 
            } 
            return null; 
        }

        /**
         * Orders by enum value; a null argument or one of another type prints a stack trace and
         * compares as equal, returning 0 instead of throwing.
         */
        @Override
        public int compareTo(Object obj)
        { 
            if (obj instanceof FieldGroupType)
            { 
                if (this.getEnumValue() == ((FieldGroupType)obj).getEnumValue()){
                    return 0;
                }else if (this.getEnumValue() < ((FieldGroupType)obj).getEnumValue()){
                    return -1;
                }else{
                    return 1;
                }
            }else{ 
                try{
                        throw new Exception(" Object should not be null and it must be the same type as the enum ");
                    }catch(Exception e){
                        e.printStackTrace();
                        return 0;
                    }			
            } 
        } 
}
