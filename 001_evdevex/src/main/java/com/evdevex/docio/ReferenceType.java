package com.evdevex.docio;

/** 
 * <p><b>[OFF]</b> Specifies type of a reference.</p>
 */
	public class ReferenceType implements java.lang.Comparable
	{
		/** 
		 <p>Reference to a bookmark.</p>
		 * 
		 <value> <c>0</c> </value>
		*/
		public static final ReferenceType Bookmark = new ReferenceType(0);
		
		int enumValue ;
	
		private ReferenceType (int _enumValue)
		{
			enumValue = _enumValue;
		}
		
		private ReferenceType ()
		{
			
		}
		
		public int getEnumValue ()
		{
			return this.enumValue;
		}
	
		public static ReferenceType[] values ()
		{
			ReferenceType[] enumValues = new ReferenceType[1];
			enumValues[0] = Bookmark;
			return enumValues;		
		}
	
		/** 
		*	<p>Returns the ReferenceType for the numeric value.</p> 
		*/
		public static ReferenceType valueOf(int _value)
		{
			if(_value == 0) return Bookmark;
			
			// Unknown numbers get a fresh instance on every call, so two results for the same
			// number are never the same object.
			ReferenceType invalidType = new ReferenceType(_value) ;

            return invalidType;
		}
	
		/** 
		*	<p>Returns names of the ReferenceType.</p> 
		*/
		public String toString ()
		{
			int currentValue = this.getEnumValue();
			if(currentValue == Bookmark.getEnumValue()) return "Bookmark" ;
		
			return String.valueOf(getEnumValue());		
		}
	
		/** 
		* <p>Returns backing field for the enumeration.</p> 
		*/
		public static int[] getValues ()
		{
			return new int[]{0};
		}
		
		/** 
		* <p>Represents backing method to convert string value to enumeration.</p> 
		* @param value value
		* @return enum type
		*/
		public static ReferenceType valueOf(String value)// value - is ReferenceType string.
		{
			if (value.equals("Bookmark")) 
				return Bookmark;
		
			throw new IllegalArgumentException("Unknown ReferenceType name."); 
		}
		
		/** 
		* <p>Represents backing method to convert numeric value to enumeration.</p> 
		* @param value value
		* @return enum type
		*/
		public static ReferenceType valueOf(Object value)
		{
			if(value != null)
			{
				if (value.getClass() == ReferenceType.class)
				{
					return (ReferenceType) value;
				}
				else if (value.getClass() == Integer.class)
				{
					return valueOf(((Integer) value).intValue());
				}
				else if (value.getClass() == Short.class)
				{
					return valueOf(((Short) value).intValue());
				}
				else if (value.getClass() == Long.class)
				{
					return valueOf(((Long) value).intValue());
				}
				else if (value.getClass() == Byte.class)
				{
				 // Bytes are read unsigned, so (byte)-1 maps to 255, not -1.
				 return valueOf(Byte.toUnsignedInt((Byte) value));
				}
				try {
					// Other types are accepted if they declare a getEnumValue returning Integer.
					// Any failure, including a missing method, yields null.
					return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				} 
				catch (Exception ex) 
				{ 
					return null;
				}
		
			}
			else
			{
				return null;
			}
		}
	
		public int compareTo(Object obj)
		{	
			if(obj instanceof ReferenceType)
			{
				if(this.getEnumValue() == ((ReferenceType)obj).getEnumValue()) return 0  ;
				if(this.getEnumValue() < ((ReferenceType)obj).getEnumValue()) return -1  ;
				return 1;
			}
			else
			{
				try {
					// A null or foreign argument is only reported by a printed stack trace and
					// compares as equal (0).
					throw new Exception(" Object should not be null and it must be the same type as the enum ") ;
				} catch (Exception e) {
					e.printStackTrace();
					return 0;
				}
			}
		}
}
