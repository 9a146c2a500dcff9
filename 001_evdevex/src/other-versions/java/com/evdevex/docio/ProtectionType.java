package com.evdevex.docio;

/**
 * The type of protection for a document.
 */
public class ProtectionType implements Comparable 
{
	/**
	 * Constants are compared by number, not identity, in toString and compareTo. An unknown number
	 * from valueOf gets a fresh instance that is equal to no constant.
	 */
	public static final ProtectionType AllowOnlyComments = new ProtectionType(1);

	public static final ProtectionType AllowOnlyFormFields = new ProtectionType(2);

	public static final ProtectionType AllowOnlyReading = new ProtectionType(3);
		/**
	   * Allow Only revisions
	   */
	public static final ProtectionType AllowOnlyRevisions = new ProtectionType(0);
	/**
	   * No protection on the document
	   */
	public static final ProtectionType NoProtection = new ProtectionType(-1);
	/**
	 * Only the constructors set this. The no-argument constructor leaves it 0, which is the same
	 * number as AllowOnlyRevisions.
	 */
	int enumValue;
	private ProtectionType(int value)
	{
		enumValue = value;
	}
	private ProtectionType(){
		
	}
	
	public int getEnumValue() {
		return this.enumValue;
	}
		
	/**
	 * Returns an array of all enum values.
	 * @return An array of all enum values.
	 */
	public static ProtectionType[] values()
	{
		// Listed in declaration order, not numeric order. getValues returns the numbers in this
		// same order, so index i matches in both arrays.
		return new ProtectionType[]{AllowOnlyComments,AllowOnlyFormFields,AllowOnlyReading,AllowOnlyRevisions,NoProtection};
	}
	
	/**
	 * Returns the enum value of given value.
	 * @param value The type to be converted.
	 * @return The corresponding enum value of the given enum type.
	 */
	public static ProtectionType valueOf(int value) {
		if(value==1)
			return AllowOnlyComments;
		if(value==2)
			return AllowOnlyFormFields;
		if(value==3)
			return AllowOnlyReading;
		if(value==0)
			return AllowOnlyRevisions;
		if(value==-1)
			return NoProtection;
		// Unlisted numbers are kept, not rejected. toString then prints the bare number, e.g. 7
		// gives "7".
		ProtectionType invalidType = new ProtectionType(value);
		return invalidType;
	}
	
	/**
	 * Returns a string represent the enum value.
	 * @return A string represent the enum value.
	 */
	@Override
	public String toString()
	{
		
		if(getEnumValue()==AllowOnlyComments.getEnumValue())
			return "AllowOnlyComments";
		if(getEnumValue()==AllowOnlyFormFields.getEnumValue())
			return "AllowOnlyFormFields";
		if(getEnumValue()==AllowOnlyReading.getEnumValue())
			return "AllowOnlyReading";
		if(getEnumValue()==AllowOnlyRevisions.getEnumValue())
			return "AllowOnlyRevisions";
		if(getEnumValue()==NoProtection.getEnumValue())
			return "NoProtection";
		return String.valueOf(getEnumValue());
	}
	
	/**
	 * Returns array of constants of ProtectionType.
	 * @return array of constants of ProtectionType.
	 */
	public static int[] getValues()
	{
		int[] values = new int[5];
		values[0] = 1;
		values[1] = 2;
		values[2] = 3;
		values[3] = 0;
		values[4] = -1;
		return values;
	}
	
	/**
	 * Returns the enum value of given string.
	 * @param name The string to be converted.
	 * @return The corresponding enum value of the string.
	 */
	public static ProtectionType valueOf (String name)
	{
		// Matching is exact and case-sensitive. A null name throws NullPointerException from
		// equals.
		if (name.equals("AllowOnlyComments"))
			return AllowOnlyComments;
		if (name.equals("AllowOnlyFormFields"))
			return AllowOnlyFormFields;
		if (name.equals("AllowOnlyReading"))
			return AllowOnlyReading;
		if (name.equals("AllowOnlyRevisions"))
			return AllowOnlyRevisions;
		if (name.equals("NoProtection"))
			return NoProtection;
		throw new IllegalArgumentException("Unknown ProtectionType name.");
	}
	
	/**
	 * Returns the enum value of given value
	 * @param value An object to compare to the enum type.
	 * @return The corresponding enum value of the given object, null if the object
	 * is not a type of the current enum type.
	 */
	public static ProtectionType valueOf(Object value)
	{
		if (value == null)
			return null;
		if (value.getClass() == ProtectionType.class)
			return (ProtectionType)value;
		
		if (value.getClass() == Integer.class)
			return valueOf(((Integer)value).intValue());
		
		if (value.getClass() == Short.class)
			return valueOf(((Short)value).intValue());
		
		if (value.getClass() == Long.class)
			return valueOf(((Long)value).intValue());
		
		if (value.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		
		try
		{
			java.lang.reflect.Method method;
			// getDeclaredMethod finds only methods declared on the value's own class, not
			// inherited ones. Any failure, including a non-Integer result, falls through to null.
			method = value.getClass().getDeclaredMethod("getEnumValue");
			int enumID = ((Integer)method.invoke(value)).intValue();
			return valueOf(enumID);
			
			}catch (Exception ex){}
				
		return null;
		}
	
	/**
	 * Compares two instance of this enum
	 * @param obj An object to compare to the enum type.
	 */
	@Override
	public int compareTo(Object obj) {

		// Ordering follows the numbers, so NoProtection (-1) sorts before AllowOnlyRevisions (0),
		// and AllowOnlyReading (3) sorts last.
		if (obj instanceof ProtectionType) {

			if (getEnumValue() == ((ProtectionType)obj).getEnumValue())
				   //if equal
				  return 0;

			else if (getEnumValue() < ((ProtectionType)obj).getEnumValue())
				   //if smaller
				   return -1;
			 
			else
				   //if greater
				   return 1;

		}
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		 catch(Exception ex)
		 {
			ex.printStackTrace();
		 } 
		return 0;
		
		}
}
