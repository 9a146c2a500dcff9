/*
 * Models five style kinds as an int-backed class with shared constant instances. It converts
 * between those instances, their int codes 0 to 4, their constant names and loosely typed objects.
 * Lookups by int return the shared constant for a known code and a fresh instance carrying the raw
 * code otherwise, so two results for the same unknown code are different objects and only
 * getEnumValue tells them apart reliably.
 */
package com.evdevex.docio;

/**
 * Type of style.
 */
public class StyleType implements Comparable
{

	/**
	 * Style type is paragraph
	 */
public static final StyleType ParagraphStyle = new StyleType(0);

	/**
	 * Style type is character
	 */
public static final StyleType CharacterStyle = new StyleType(1);

	/**
	 * Style type is table
	 */
public static final StyleType TableStyle = new StyleType(2);

	/**
	 * Style type is numbering
	 */
public static final StyleType NumberingStyle = new StyleType(3);

	/**
	 * Style type is other
	 */
public static final StyleType OtherStyle = new StyleType(4);

	/**
	 * The int code that toString and compareTo both compare by, rather than by object identity.
	 */
	int enumValue;

	private StyleType(int value) {
		enumValue = value;
	}

	private StyleType() {
	}

		public int getEnumValue() {
			return enumValue;
		}

		/**
		 * Builds a new array on every call, in the same order as getValues.
		 */
		public static StyleType[] values() {
			StyleType[] enumValues = new StyleType[5];
			enumValues[0] = ParagraphStyle;
			enumValues[1] = CharacterStyle;
			enumValues[2] = TableStyle;
			enumValues[3] = NumberingStyle;
			enumValues[4] = OtherStyle;
			return enumValues;
		}

		public static StyleType valueOf(int value) {
			if (value == 0) 
				return ParagraphStyle; 
			else if (value == 1) 
				return CharacterStyle; 
			else if (value == 2) 
				return TableStyle; 
			else if (value == 3) 
				return NumberingStyle; 
			else if (value == 4) 
				return OtherStyle; 
			else {
				// Unknown codes are kept rather than rejected; for example, 7 gives an instance
				// whose toString is "7".
				StyleType invalidType = new StyleType(value);
				return invalidType;
			}
		}
	
        @Override
		public String toString() {
			if (getEnumValue() == ParagraphStyle.getEnumValue())
				return "ParagraphStyle";
			if (getEnumValue() == CharacterStyle.getEnumValue())
				return "CharacterStyle";
			if (getEnumValue() == TableStyle.getEnumValue())
				return "TableStyle";
			if (getEnumValue() == NumberingStyle.getEnumValue())
				return "NumberingStyle";
			if (getEnumValue() == OtherStyle.getEnumValue())
				return "OtherStyle";
			return String.valueOf(getEnumValue());
		}
	
		public static int[] getValues() {
			return new int[] { 0, 1, 2, 3, 4 };
		}

		/**
		 * Matches names exactly and case-sensitively; any other name throws, and a null name fails
		 * on the first equals call.
		 */
		public static StyleType valueOf(String value) {
			if (value.equals("ParagraphStyle"))
				return ParagraphStyle;
			if (value.equals("CharacterStyle"))
				return CharacterStyle;
			if (value.equals("TableStyle"))
				return TableStyle;
			if (value.equals("NumberingStyle"))
				return NumberingStyle;
			if (value.equals("OtherStyle"))
				return OtherStyle;
			throw new IllegalArgumentException("Unknown StyleType name.");
		}

	    public static StyleType valueOf(Object value)
	    {
	        if(value != null)
	        {
	            if(value.getClass() == StyleType.class)
	            {
	                return (StyleType)value;
	            }
	            if(value.getClass() == Integer.class)
	                return valueOf(((Integer)value).intValue());
	            if(value.getClass() == Short.class)
	                return valueOf(((Short)value).intValue());
	            // Long is narrowed with intValue, so 4294967296L becomes 0 and maps to
	            // ParagraphStyle.
	            if(value.getClass() == Long.class)
	                return valueOf(((Long)value).intValue());
	            // Byte is read unsigned, so (byte)-1 becomes 255, which is an unknown code.
	            if(value.getClass() == Byte.class)
	                return valueOf(Byte.toUnsignedInt((Byte)value));
	
	            try 
	            {
	                // Any other type is tried through a getEnumValue method declared on its own
	                // class; a missing method, a failed call or a result that is not an Integer
	                // yields null.
	                return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
	            }
	            catch(Exception ex) 
	            {
	                return null;
	            }
	        }
	        return null;
	    }
	
	    @Override
	    public int compareTo(Object obj)
	    {
	        if(obj instanceof StyleType)
	        {
	            if (getEnumValue() == ((StyleType) obj).getEnumValue())
	                return 0;
	            else if(getEnumValue() < ((StyleType) obj).getEnumValue())
	                return -1;
	            else
	                return 1;
	        }
	        else
	        {
	            // A non-StyleType argument, null included, only prints a stack trace and compares
	            // as equal.
	            try
	            {
	                throw new Exception(" Object should not be null and it must be the same type as the enum ");
	            }
	            catch (Exception e)
	            {
	                e.printStackTrace();
	            }
	        }
	        return 0;
	    }
}
