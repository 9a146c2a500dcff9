package com.evdevex.docio;

/**
 * Specifies the type of CSS stylesheet.
 */
public class CssStyleSheetType implements Comparable <Object> {
	/** Indicate type of CSS stylesheet. */
	public static final CssStyleSheetType Inline = new CssStyleSheetType( 0 );
	/** Indicate type of CSS stylesheet. */
	public static final CssStyleSheetType Internal = new CssStyleSheetType( 1 );
	/** Indicate type of CSS stylesheet. */
	public static final CssStyleSheetType External = new CssStyleSheetType( 2 );

	/**
	 * enum value
	 */
	int enumValue;

	/**
	 * Get the class instance
	 * @param enumValue
	 */
	private CssStyleSheetType(int enumValue)
	{
		// Constants are compared by enumValue, not by reference.
		this.enumValue = enumValue;
	}

	/**
	 * Get class instance
	 */
	private CssStyleSheetType()
	{
	}

	/**
	 * Get enum value
	 */
	public int getEnumValue()
	{
		return this.enumValue;
	}

	/**
	 * Get all enum instances
	 */
	public static CssStyleSheetType[] values()
	{
		CssStyleSheetType[] enumValues = new CssStyleSheetType[3];
		enumValues[0] = CssStyleSheetType.Inline;
		enumValues[1] = CssStyleSheetType.Internal;
		enumValues[2] = CssStyleSheetType.External;
		return enumValues;
	}

	/**
	 * Get the enum instance for the given value; unknown values get a new instance
	 */
	public static CssStyleSheetType valueOf(int value)
	{
		if ( value == 0 )
			return CssStyleSheetType.Inline;

		if ( value == 1 )
			return CssStyleSheetType.Internal;

		if ( value == 2 )
			return CssStyleSheetType.External;

		// An unknown value gets a new instance that is never == to any constant. Compare with
		// getEnumValue instead.
		CssStyleSheetType invalidType = new CssStyleSheetType( value );
		return invalidType;
	}

	/**
	 * Overloading toString method
	 */
	public String toString()
	{
		if ( this.getEnumValue() == CssStyleSheetType.Inline.getEnumValue() )
			return "Inline";

		if ( this.getEnumValue() == CssStyleSheetType.Internal.getEnumValue() )
			return "Internal";

		if ( this.getEnumValue() == CssStyleSheetType.External.getEnumValue() )
			return "External";

		// An unknown value prints as its number. Example: valueOf(7) prints "7".
		return String.valueOf( this.getEnumValue() );
	}

	/**
	 * Get an array of enum values
	 */
	public static int[] getValues()
	{
		// Must stay in step with values() and the three constants.
		return new int[] {0 , 1 , 2 };
	}

	/**
	 * Get the enum instance for the given name
	 */
	public static CssStyleSheetType valueOf(String value)
	{
		// The match is case-sensitive. A null name throws NullPointerException.
		if ( value.equals( "Inline" ) )
			return CssStyleSheetType.Inline;

		if ( value.equals( "Internal" ) )
			return CssStyleSheetType.Internal;

		if ( value.equals( "External" ) )
			return CssStyleSheetType.External;

		throw new IllegalArgumentException( "Unknown CssStyleSheetType name." );
	}

	/**
	 * Get the enum instance for the given object
	 */
	public static CssStyleSheetType valueOf(Object value)
	{
		if ( value != null )
		{
			// Exact class match, so subclasses fall through to the reflection path.
			if ( value.getClass() == CssStyleSheetType.class )
				return (CssStyleSheetType)value;

			if ( value.getClass() == Integer.class )
				return valueOf( ((Integer)value).intValue() );

			if ( value.getClass() == Short.class )
				return valueOf( ((Short)value).intValue() );

			// A Long is cut to an int first. Example: 4294967297L becomes 1, which is Internal.
			if ( value.getClass() == Long.class )
				return valueOf( ((Long)value).intValue() );

			// A Byte is read unsigned. Example: (byte)-1 becomes 255, which gives a new unknown
			// instance.
			if ( value.getClass() == Byte.class )
				return valueOf( Byte.toUnsignedInt( ((Byte)value).byteValue() ) );

			try {
				// Any other type works if it declares getEnumValue returning Integer. Any failure
				// on that path gives null.
				return valueOf( ((Integer)value.getClass().getDeclaredMethod( "getEnumValue" ).invoke( value )).intValue() );
			}
			catch (Exception ex)
			{
				return null;
			}
		}

		return null;
	}

	/**
	 * Compare two enum values
	 */
	public int compareTo(Object java_Object) {
		if ( java_Object instanceof CssStyleSheetType )
		{
			if ( this.getEnumValue() ==  ((CssStyleSheetType)java_Object).getEnumValue() )
				return 0;
			else if ( this.getEnumValue() <  ((CssStyleSheetType)java_Object).getEnumValue() )
				return -1;
			else
				return 1;
		}
		else
		{
			// not a valid enum
			try {
				// The exception is only printed. A null or other-typed argument compares as equal
				// (0).
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return 0;
		}
	}
}
