package com.evdevex.docio;

//#region Enumerators

/** 
	<summary>
 The XHTMLValidationType enumeration corresponding XHTML validation schema that would be used during the import process of HTML to words
 the XHTML specification specifies three XHTML DTDs each correspond to one of the document type declaration supported by the specification
 used by XHTMLValidationType in order to determine in which schema the document must be verified
 </summary>
*/
public class XHTMLValidationType implements Comparable
{


	/** 
	 The XHTML 1.0 Strict DTD. This DTD includes all elements and attributes that have not been dep-recated
	 </summary>
	*/
	public static final XHTMLValidationType Strict = new XHTMLValidationType(0);

	/** 
	 The XHTML 1.0 Transitional DTD. This DTD ‘include all elements and attributes included in the Strict DTD, plus some deprecated elements and attributes.
	 </summary>
	*/
	public static final XHTMLValidationType Transitional = new XHTMLValidationType(1);

	/**
	 * Value 2. The three constants here are the only values listed by values() and getValues().
	 */
	public static final XHTMLValidationType None = new XHTMLValidationType(2);

	
	//#region Constructor

	int enumValue;
	/** 
	 Initializes a new instance of the Enum struct by using the specified enum value.
	 </summary>
	 
	 * <param name="value">Enum value for current instance of XHTMLValidationType</param>
	*/
	private XHTMLValidationType(int value)
	{
		this.enumValue = value; 
	}

	/**
	 * Leaves enumValue at its default 0, so an instance made here has Strict's value, prints as
	 * "Strict" and compares equal to Strict.
	 */
	private XHTMLValidationType()
	{

	}
	//#endregion

	public int getEnumValue()
	{
		return enumValue; 
	}

	//#region Base Methods
	/** 
	 Returns an array of the enumeration type’s constants.
	 </summary>
	 
	 * <returns>Returns a list of enum type of XHTMLValidationType</returns>
	*/
	public static XHTMLValidationType[] values()
	{
		// A new array is built on every call, so a caller may change the result without touching
		// the constants.
		XHTMLValidationType[] enumValues = new XHTMLValidationType[]
		{
			Strict,
			Transitional,
			None
		};
		return enumValues;
	}

	/** 
	 Returns the instance of the enumeration for the specified integer value.
	 </summary>
	 
	 * <param name="value">Enum value for current instance of XHTMLValidationType</param>
	 * <returns>Returns instance of XHTMLValidationType</returns>
	*/
	public static XHTMLValidationType valueOf(int value)
	{
		// Known values return the shared constants, so == works for them. Any other value gives a
		// fresh instance on every call: valueOf(7) != valueOf(7), so compare such values through
		// getEnumValue or compareTo.
		if (value == 0)
			return XHTMLValidationType.Strict;

		if (value == 1)
			return XHTMLValidationType.Transitional;

		if (value == 2)
			return XHTMLValidationType.None;

		// Unknown values get their own instance
		XHTMLValidationType invalidType = new XHTMLValidationType(value);
		return invalidType;
	}

	/** 
	 Returns string of the current instance
	 </summary>
	 
	 * <returns>Return string based on enum value</returns>
	*/
	public String toString()
	{
		String retValue;
		if (getEnumValue() == XHTMLValidationType.Strict.getEnumValue())
		{
			retValue = "Strict";
			return retValue;
		}

		if (getEnumValue() == XHTMLValidationType.Transitional.getEnumValue())
		{
			retValue = "Transitional";
			return retValue;
		}

		if (getEnumValue() == XHTMLValidationType.None.getEnumValue())
		{
			retValue = "None";
			return retValue;
		}

		// Unknown values print as their number, e.g. valueOf(7) prints "7".
		return String.valueOf(getEnumValue());
	}

	/** 
	 Returns the array of values of the constants in the current instance.
	 </summary>
	 
	 * <returns>It returns array of values of the constants of XHTMLValidationType enumeration</returns>
	*/
	public static int[] getValues()
	{
		// Must stay in step with the constants and with values().
		return (new int[] { 0, 1, 2 });
	}
	/** 
	 Returns the current instance enum value by using string.
	 </summary>
	 
	 * <param name="value">Enum value in the form of string for current instance of XHTMLValidationType</param>
	 * <returns>Returns instance of XHTMLValidationType</returns>
	*/
	public static XHTMLValidationType valueOf(String value)
	{
		// Matching is exact and case-sensitive ("strict" throws). A null name throws
		// NullPointerException from the equals call.
		if (value.equals("Strict"))
			return XHTMLValidationType.Strict;
		if (value.equals("Transitional"))
			return XHTMLValidationType.Transitional;
		if (value.equals("None"))
			return XHTMLValidationType.None;
		throw new IllegalArgumentException("Unknown XHTMLValidationType name."); 
	}

	/** 
	 Returns the instance of the enumeration for the specified object, or null if it cannot be converted.
	 </summary>
	 
	 * <param name="Value">Object to convert</param>
	 * <returns>Returns instance of XHTMLValidationType</returns>
	*/
	public static XHTMLValidationType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == XHTMLValidationType.class)
				return (XHTMLValidationType)value;

			if (value.getClass() == Integer.class)
				return XHTMLValidationType.valueOf(((Integer)value).intValue());

			if (value.getClass() == Short.class) 
				return XHTMLValidationType.valueOf(((Short)value).intValue());

			// intValue keeps only the low 32 bits: 4294967297L becomes 1 and maps to Transitional.
			if (value.getClass() == Long.class)
				return XHTMLValidationType.valueOf(((Long)value).intValue());

			// Bytes are read unsigned: (byte)-1 becomes 255 and gives an unknown instance, not -1.
			if (value.getClass() == Byte.class)
				return XHTMLValidationType.valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));

			try
			{
				// Other types are tried through a getEnumValue method declared on their own class
				// that returns Integer. Any exception gives null, so a String such as "Strict"
				// yields null here rather than being parsed.
				return XHTMLValidationType.valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue()); 
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else
			return null;
	}
	//#endregion

	//#region ICompairable
	
	/** 
	 Compares the current instance with a specified object and returns an integer that indicates whether the current instance precedes, follows, or occurs in the same position in the sort order as the specified object. 
	 </summary>
	 
	 * <param name="obj">Compares with this specified object</param>
	 * <returns>Returns the result of the comparison</returns>
	*/
	@Override public int compareTo(Object obj)
	{
		// Orders by numeric value: Strict < Transitional < None.
		if (obj instanceof XHTMLValidationType)
		{
			if (getEnumValue() == ((XHTMLValidationType)obj).getEnumValue())
				return 0;
			else if (getEnumValue() < ((XHTMLValidationType)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			try
			{
				// A null or foreign argument is printed to standard error and treated as equal (0)
				// instead of raising.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}
	//#endregion


}
