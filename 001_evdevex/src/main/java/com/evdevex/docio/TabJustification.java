/*
 * Models tab-stop justification as a class-based enumeration. Six shared constants carry the
 * integer codes 0–4 and 6. The valueOf overloads turn ints, names or boxed numbers back into
 * instances, and the Object and boxed-number paths all end in valueOf(int). That method returns
 * the shared constant for a known code and a fresh instance for any other code, so an unknown code
 * survives a round trip and prints as its number. Compare instances through getEnumValue or
 * compareTo, because each unknown code yields a new object on every call.
 */
package com.evdevex.docio;

/**
 * The enumeration TabJustification
 */
public class TabJustification implements java.lang.Comparable
{
	private TabJustification( )
	{
	}

	public int getEnumValue( )
	{
		return enumValue;
	}

	private TabJustification( int enumValue )
	{
		this.enumValue = enumValue;
	}

	public static final TabJustification Left = new TabJustification( 0 );

	public static final TabJustification Centered = new TabJustification( 1 );

	public static final TabJustification Right = new TabJustification( 2 );

	public static final TabJustification Decimal = new TabJustification( 3 );

	public static final TabJustification Bar = new TabJustification( 4 );

	/**
	 * Codes are not contiguous: no constant uses 5, and List takes 6.
	 */
	public static final TabJustification List = new TabJustification( 6 );

	int enumValue;

	public static TabJustification[] values()
	{

		// Array index and code differ for List: slot 5 holds List, whose code is 6.
		TabJustification [] enumValues = new TabJustification[ 6 ];
		enumValues[ 0 ] = TabJustification.Left;
		enumValues[ 1 ] = TabJustification.Centered;
		enumValues[ 2 ] = TabJustification.Right;
		enumValues[ 3 ] = TabJustification.Decimal;
		enumValues[ 4 ] = TabJustification.Bar;
		enumValues[ 5 ] = TabJustification.List;
		return enumValues;
	}

	public static TabJustification valueOf( int value )
	{

		// There is no range check. For example, valueOf(5) passes every test and returns a new
		// instance with code 5, which toString renders as "5".
		if ( value == 0 )
			return TabJustification.Left;
		else if ( value == 1 )
			return TabJustification.Centered;
		else if ( value == 2 )
			return TabJustification.Right;
		else if ( value == 3 )
			return TabJustification.Decimal;
		else if ( value == 4 )
			return TabJustification.Bar;
		else if ( value == 6 )
			return TabJustification.List;

		// Invalid enumeration value...
		TabJustification invalidType = new TabJustification( value );
		return invalidType;
	}

	public String toString()
	{
		// Matching is by code, so an instance built from an unknown code matches no name and falls
		// to the numeric branch.
		if ( this.getEnumValue() == TabJustification.Left.getEnumValue() )
			return "Left";
		else if ( this.getEnumValue() == TabJustification.Centered.getEnumValue() )
			return "Centered";
		else if ( this.getEnumValue() == TabJustification.Right.getEnumValue() )
			return "Right";
		else if ( this.getEnumValue() == TabJustification.Decimal.getEnumValue() )
			return "Decimal";
		else if ( this.getEnumValue() == TabJustification.Bar.getEnumValue() )
			return "Bar";
		else if ( this.getEnumValue() == TabJustification.List.getEnumValue() )
			return "List";
		else
			return String.valueOf( this.getEnumValue() );

	}

	public static int[] getValues()
	{
		// Holds the same codes as values(), in the same order, built as a new array on each call.
		int[] values = { 0, 1, 2, 3, 4, 6 };
		return values;
	}

	/**
	 * @param value
	 */
	public static TabJustification valueOf( String value )
	{
		// Matching is exact and case-sensitive. A null name throws NullPointerException from
		// equals, and an unknown name throws IllegalArgumentException.
		if ( value.equals( "Left" ) )
			return TabJustification.Left;
		else if ( value.equals( "Centered" ) )
			return TabJustification.Centered;
		else if ( value.equals( "Right" ) )
			return TabJustification.Right;
		else if ( value.equals( "Decimal" ) )
			return TabJustification.Decimal;
		else if ( value.equals( "Bar" ) )
			return TabJustification.Bar;
		else if ( value.equals( "List" ) )
			return TabJustification.List;
		else
			throw new IllegalArgumentException( "Unknown TabJustification name." );

	}

	/**
	 * @param value
	 */
	public static TabJustification valueOf( Object value )
	{

		if ( value != null )
		{
			if ( value.getClass() == TabJustification.class )
			{
				return ( TabJustification ) value;
			}
			else if ( value.getClass() == Integer.class )
			{
				return TabJustification.valueOf( ( ( Integer ) value ).intValue() );
			}
			else if ( value.getClass() == Short.class )
			{
				Short result = ( ( Short ) value );
				return TabJustification.valueOf( ( int ) result );
			}
			else if ( value.getClass() == Long.class )
			{
				Long result = ( ( Long ) value );
				// intValue keeps only the low 32 bits of the long before the code lookup.
				return TabJustification.valueOf( result.intValue() );
			}
			else if ( value.getClass() == Byte.class )
			{
				Byte result = ( ( Byte ) value );
				// The byte is read unsigned, so a Byte of -1 becomes code 255 and yields an
				// unknown instance.
				return TabJustification.valueOf( Byte.toUnsignedInt(( byte ) result ));
			}
			else
			{
				try
				{
					// For any other type, this reflectively calls a getEnumValue declared directly
					// on the value's class, so a type with the same shape converts by code. Any
					// failure, such as no such method or a non-Integer result, yields null.
					return TabJustification
							.valueOf( ( ( Integer ) value.getClass().getDeclaredMethod( "getEnumValue" ).invoke( value ) ).intValue() );
				}
				catch ( Exception ex )
				{
					return null;
				}
			}
		}
		else
		{
			return null;
		}

	}

	/**
	 * Orders by integer code, so List (6) sorts after Bar (4).
	 */
	public int compareTo( Object obj )
	{
		if ( obj instanceof TabJustification )
		{
			if ( this.getEnumValue() == ( ( TabJustification ) obj ).getEnumValue() )
				return 0;
			else if ( this.getEnumValue() < ( ( TabJustification ) obj ).getEnumValue() )
				return -1;
			else
				return 1;
		}
		else
		{
			// An argument of any other type, including null, prints a stack trace and compares as
			// equal (0) instead of throwing.
			try
			{
				throw new Exception( " Object should not be null and it must be the same type as the enum " );
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}

			return 0;
		}
	}

}
