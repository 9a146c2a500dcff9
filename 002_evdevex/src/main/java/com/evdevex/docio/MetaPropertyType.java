package com.evdevex.docio;

/** 
 Metadata property type
*/
public class MetaPropertyType implements Comparable<Object>
{
	/** 
	 Unknown metadata type
	*/
	public static final MetaPropertyType Unknown = new MetaPropertyType(0);
	/** 
	 Boolean type
	*/
	public static final MetaPropertyType Boolean = new MetaPropertyType(1);
	/** 
	 Choice type
	*/
	public static final MetaPropertyType Choice = new MetaPropertyType(2);
	/** 
	 Currency type
	*/
	public static final MetaPropertyType Currency = new MetaPropertyType(5);
	/** 
	 DateTime type
	*/
	public static final MetaPropertyType DateTime = new MetaPropertyType(6);
	/** 
	 Lookup type
	*/
	public static final MetaPropertyType Lookup = new MetaPropertyType(10);
	/** 
	 Note type
	*/
	public static final MetaPropertyType Note = new MetaPropertyType(14);
	/** 
	 Number type
	*/
	public static final MetaPropertyType Number = new MetaPropertyType(15);
	/** 
	 Text type
	*/
	public static final MetaPropertyType Text = new MetaPropertyType(16);
	/** 
	 Url type
	*/
	public static final MetaPropertyType Url = new MetaPropertyType(17);
	/** 
	 User type
	*/
	public static final MetaPropertyType User = new MetaPropertyType(18);
	
	/**
	 * Codes have gaps: 0, 1, 2, 5, 6, 10, 14 to 18. Compare instances by this value, not by
	 * reference, because valueOf(int) builds a new instance for any code not listed.
	 */
	int enumValue;
	
	/**
	 * Internal class constructor.
	 * 
	 */
	private MetaPropertyType(int value)
	{
		enumValue = value;
	}
	
	/**
	 * For internal class cast
	 * 
	 */
	private MetaPropertyType()
	{
		
	}
	 
	/**
	 * Returns integer value of enum.
	 * 
	 */
	public int getEnumValue()
	{
		return enumValue;
	}
	
	/**
	 * Returns all enum constants in this enumeration.
	 * 
	 */
	public static MetaPropertyType[] values()
	{
		// The array index is not the code. For example, values()[3] is Currency with code 5. Keep
		// this order, getValues and the constants in step.
		MetaPropertyType[] enumValues = new MetaPropertyType[11];
		enumValues[0] = MetaPropertyType.Unknown;
		enumValues[1] = MetaPropertyType.Boolean;
		enumValues[2] = MetaPropertyType.Choice;
		enumValues[3] = MetaPropertyType.Currency;
		enumValues[4] = MetaPropertyType.DateTime;
		enumValues[5] = MetaPropertyType.Lookup;
		enumValues[6] = MetaPropertyType.Note;
		enumValues[7] = MetaPropertyType.Number;
		enumValues[8] = MetaPropertyType.Text;
		enumValues[9] = MetaPropertyType.Url;
		enumValues[10] = MetaPropertyType.User;
		return enumValues;
	}
	
	/** 
	 Returns enum MetaPropertyType of a given integer value.
	 @param intValue integer value of the enum constant
	*/
	
	public static MetaPropertyType valueOf(int intValue)
	{
		
	
		if(intValue == 0){
			return MetaPropertyType.Unknown;
		}
		if(intValue == 1){
			return MetaPropertyType.Boolean;
		}
		if(intValue == 2){
			return MetaPropertyType.Choice;
		}
		if(intValue == 5){
			return MetaPropertyType.Currency;
		}
		if(intValue == 6){
			return MetaPropertyType.DateTime;
		}
		if(intValue == 10){
			return MetaPropertyType.Lookup;
		}
		if(intValue == 14){
			return MetaPropertyType.Note;
		}
		if(intValue == 15){
			return MetaPropertyType.Number;
		}
		if(intValue == 16){
			return MetaPropertyType.Text;
		}
		if(intValue == 17){
			return MetaPropertyType.Url;
		}
		if(intValue == 18){
			return MetaPropertyType.User;
		}
		else
		{
			// An unlisted code gets a fresh instance on every call. Its toString is the number,
			// e.g. valueOf(7) prints "7". Two such instances are never ==.
			MetaPropertyType invalidType = new MetaPropertyType(intValue);
			return invalidType;
		
		}
		

	}
	
	/** 
	 Returns string value of enum constant.
	*/
	@Override
	public String toString()
	{
	 
		// Matching is by code, so this also works for instances made by valueOf for unlisted
		// codes.
		if (getEnumValue() == MetaPropertyType.Unknown.getEnumValue())
		{
		   return "Unknown";
		}
		if (getEnumValue() == MetaPropertyType.Boolean.getEnumValue())
		{
		   return "Boolean";
		}
		if (getEnumValue() == MetaPropertyType.Choice.getEnumValue())
		{
		   return "Choice";
		}
		if (getEnumValue() == MetaPropertyType.Currency.getEnumValue())
		{
		   return "Currency";
		}
		if (getEnumValue() == MetaPropertyType.DateTime.getEnumValue())
		{
		   return "DateTime";
		}
		if (getEnumValue() == MetaPropertyType.Lookup.getEnumValue())
		{
		   return "Lookup";
		}
		if (getEnumValue() == MetaPropertyType.Note.getEnumValue())
		{
		   return "Note";
		}
		if (getEnumValue() == MetaPropertyType.Number.getEnumValue())
		{
		   return "Number";
		}
		if (getEnumValue() == MetaPropertyType.Text.getEnumValue())
		{
		   return "Text";
		}
		if (getEnumValue() == MetaPropertyType.Url.getEnumValue())
		{
		   return "Url";
		}
		if (getEnumValue() == MetaPropertyType.User.getEnumValue())
		{
		   return "User";
		}
		else
		{
		   return String.valueOf(getEnumValue());
		}
	}
	
	/**
	 * Returns all enum values in this enumeration.
	 * 
	 */
	public static int[] getValues()
	{
		// Same order as values(). Add any new constant to both.
		int[] arr = {0, 1,2,5,6,10,14,15,16,17,18};
		return arr;
	}
	
	/** 
	 Returns enum MetaPropertyType of a given constant name.
	 @param value name of the enum constant
	*/
	public static MetaPropertyType valueOf(String value)
	{
		// Case-sensitive. A null name throws NullPointerException. An unknown name throws
		// IllegalArgumentException, unlike valueOf(int), which never throws for unknown codes.
		if (value.equals("Unknown"))
		{
			return MetaPropertyType.Unknown;
		}
		if (value.equals("Boolean"))
		{
			return MetaPropertyType.Boolean;
		}
		if (value.equals("Choice"))
		{
			return MetaPropertyType.Choice;
		}
		if (value.equals("Currency"))
		{
			return MetaPropertyType.Currency;
		}
		if (value.equals("DateTime"))
		{
			return MetaPropertyType.DateTime;
		}
		if (value.equals("Lookup"))
		{
			return MetaPropertyType.Lookup;
		}
		if (value.equals("Note"))
		{
			return MetaPropertyType.Note;
		}
		if (value.equals("Number"))
		{
			return MetaPropertyType.Number;
		}
		if (value.equals("Text"))
		{
			return MetaPropertyType.Text;
		}
		if (value.equals("Url"))
		{
			return MetaPropertyType.Url;
		}
		if (value.equals("User"))
		{
			return MetaPropertyType.User;
		}
		throw new IllegalArgumentException("Unknown MetaPropertyType name.");
	}
	
	/** 
	 Returns enum MetaPropertyType of a given unknown instance.
	 @param obj instance to convert
	*/
	
	public static MetaPropertyType valueOf(Object obj)
	{
		
		if (obj != null) 
		{
			if(obj.getClass() == MetaPropertyType.class) 
			{
				return (MetaPropertyType)obj;	
			}
			else if(obj.getClass() == Integer.class ) 
			{
				return valueOf(((Integer) obj).intValue());
			}
			else if(obj.getClass() == Short.class ) 
			{
				return valueOf(((Short) obj).intValue());
			}
			else if(obj.getClass() == Long.class ) 
			{
				// intValue keeps only the low 32 bits of the long.
				return valueOf(((Long) obj).intValue());
			}
			else if(obj.getClass() == Byte.class )
			{
				// Read unsigned, so (byte)-1 becomes 255. That is an unlisted code, so it yields a
				// new instance.
				return valueOf(Byte.toUnsignedInt(((Byte) obj).byteValue()));
			}
			
			// Any other type is tried through a getEnumValue method declared on its own class. If
			// that method is missing, cannot be called or does not return an Integer, the
			// exception is swallowed and null is returned.
			try{

				return valueOf(((Integer)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
		
			}catch(Exception ex)
			{
				
			}

		}
		
		return null;
	}

	/** 
	 Compares this instance with a specified object and compares the integer values.
	 @param obj An object to compare the given MetaPropertyType or integer value.
	 @return A signed number indicating the relative values of this instance and the value parameter.
	 Less than zero This instance is less than the value parameter.
	 Zero This instance is equal to the value parameter or the value parameter is not of this type.
	 Greater than zero This instance is greater than the value parameter.
	*/
	@Override
	public int compareTo(Object obj)
	{
		// Orders by code. Any other argument, null included, prints a stack trace and returns 0
		// instead of throwing.
		if (obj instanceof MetaPropertyType) 
		{
			if (this.getEnumValue() == ((MetaPropertyType)obj).getEnumValue())
			{
				return 0;
			}
			if (this.getEnumValue() < ((MetaPropertyType)obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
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
