package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/** 
 * <p><b>[OFF]</b>Describes the options for type of revisions.</p>
 */
	public class RevisionType implements java.lang.Comparable
	{
		/** 
	     <p>No revisions will be shown.</p>
		 * 
		 <value> <c>0x0001</c> </value>
		*/
		public static final RevisionType None = new RevisionType(1);
		
		/** 
		 <p>Insertions will be shown.</p>
		 * 
		 <value> <c>0x0002</c> </value>
		*/
		public static final RevisionType Insertions = new RevisionType(2);
		
		/** 
		 <p>Deletions will be shown.</p>
		 * 
		 <value> <c>0x0004</c> </value>
		*/
		public static final RevisionType Deletions = new RevisionType(4);
		
		/** 
		 <p>Formatting will be shown.</p>
		 * 
		 <value> <c>0x0008</c> </value>
		*/
		public static final RevisionType Formatting  = new RevisionType(8);
		
		int enumValue ;
	
		private RevisionType (int _enumValue)
		{
			enumValue = _enumValue;
		}
		
		private RevisionType ()
		{
			
		}
		
		public int getEnumValue ()
		{
			return this.enumValue;
		}
	
		public static RevisionType[] values ()
		{
			RevisionType[] enumValues = new RevisionType[4];
			enumValues[0] = None;
			enumValues[1] = Insertions;
			enumValues[2] = Deletions;
			enumValues[3] = Formatting ;
			return enumValues;		
		}
	
		/** 
		*	<p>Returns the RevisionType for the numeric value.</p> 
		*/
		public static RevisionType valueOf(int _value)
		{
			// Each constant is one bit, and None is 1 rather than 0, so None can be ORed with the
			// others. Any other number, combinations included, yields a new instance.
			if(_value == 1) return None;
			else if(_value == 2) return Insertions;
			else if(_value == 4) return Deletions;
			else if(_value == 8) return Formatting;
			
			RevisionType invalidType = new RevisionType(_value) ;

            return invalidType;
		}
		
		/** 
		*	<p>Returns names of the RevisionType.</p> 
		*/
		public String toString ()
		{
			int currentValue = this.getEnumValue();
			if(currentValue == None.getEnumValue()) return "None" ;
			if(currentValue == Insertions.getEnumValue()) return "Insertions" ;
			if(currentValue == Deletions.getEnumValue()) return "Deletions" ;
			if(currentValue == Formatting.getEnumValue()) return "Formatting" ;
		
			// Combined values are spelled out as the names of their bits.
			return findInEnumSet(enumValue);
		}
		
		// Lists the flags set in a combined value, one entry per bit.
		private static String findInEnumSet(int value)
		{
			try
			{
				int code = value;
				// values() must keep the order None, Insertions, Deletions, Formatting, because
				// index i is taken as the flag with value 1 << i.
				RevisionType[] flags = RevisionType.values();			
				ListSupport<RevisionType> tranArray = new ListSupport<RevisionType>(RevisionType.class);
				while (code != 0)
				{
					// Takes the lowest set bit on each pass. Example: 6 gives index 1
					// (Insertions), then 4 gives index 2 (Deletions).
					int tzCount = Integer.numberOfTrailingZeros(code);
					code ^= Integer.lowestOneBit(code);					
					tranArray.add(flags[tzCount]);
				}
				// Reached only when value is 0, since code is always 0 after the loop, so this
				// prints "0".
				if(tranArray.getCount() == 0)
				{
					return String.valueOf(code);
				}
				String result = tranArray.toString();
				// Drops the first and last character of the list's text.
				return result.substring(1,result.length()-1);
			}
            catch(Exception ex)
		    {
                // A bit at position 4 or above, such as 16 or any negative value, indexes past
                // flags, and the number itself is returned.
                return String.valueOf(value);
            }
		}

		/** 
		* <p>Returns backing field for the enumeration.</p> 
		*/
		public static int[] getValues ()
		{
			return new int[]{1,2,4,8};
		}
		
		/** 
		* <p>Represents backing method to convert string value to enumeration.</p> 
		* @param value value
		* @return enum type
		*/
		public static RevisionType valueOf(String value)// value - is RevisionType string.
		{
			if (value.equals("None")) 
				return None;
			if (value.equals("Insertions")) 
				return Insertions;
			if (value.equals("Deletions")) 
				return Deletions;
			if (value.equals("Formatting")) 
				return Formatting;
			
			throw new IllegalArgumentException("Unknown RevisionType name."); 
		}
		
		/** 
		* <p>Represents backing method to convert numeric value to enumeration.</p> 
		* @param value value
		* @return enum type
		*/
		public static RevisionType valueOf(Object value)
		{
			if(value != null)
			{
				if (value.getClass() == RevisionType.class)
				{
					return (RevisionType) value;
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
				 return valueOf(Byte.toUnsignedInt((Byte) value));
				}
				try {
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
			if(obj instanceof RevisionType)
			{
				if(this.getEnumValue() == ((RevisionType)obj).getEnumValue()) return 0  ;
				if(this.getEnumValue() < ((RevisionType)obj).getEnumValue()) return -1  ;
				return 1;
			}
			else
			{
				try {
					throw new Exception(" Object should not be null and it must be the same type as the enum ") ;
				} catch (Exception e) {
					e.printStackTrace();
					return 0;
				}
			}
		}
}
