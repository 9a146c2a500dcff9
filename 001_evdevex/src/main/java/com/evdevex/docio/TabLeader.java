/*
 * Models tab leader styles as a class-based enumeration with five shared constants coded 0 to 4.
 * The int, String and Object forms of valueOf map back to those constants. As with the other
 * enumerations here, valueOf(int) returns a shared constant for a known code and a new instance
 * for any other. toString and compareTo work on the integer code, so unknown codes still print and
 * order sensibly.
 */
package com.evdevex.docio;

/**
 * The enumeration Leader
 */
public class TabLeader implements java.lang.Comparable
{
	private TabLeader( )
	{
	}

	public int getEnumValue( )
	{
		return enumValue;
	}

	private TabLeader( int enumValue )
	{
		this.enumValue = enumValue;
	}

	public static final TabLeader NoLeader = new TabLeader( 0 );

	public static final TabLeader Dotted = new TabLeader( 1 );

	public static final TabLeader Hyphenated = new TabLeader( 2 );

	public static final TabLeader Single = new TabLeader( 3 );

	public static final TabLeader Heavy = new TabLeader( 4 );

	int enumValue;

	public static TabLeader[] values()
	{

		// Codes are contiguous, so each array index equals its constant's code.
		TabLeader [] enumValues = new TabLeader[ 5 ];
		enumValues[ 0 ] = TabLeader.NoLeader;
		enumValues[ 1 ] = TabLeader.Dotted;
		enumValues[ 2 ] = TabLeader.Hyphenated;
		enumValues[ 3 ] = TabLeader.Single;
		enumValues[ 4 ] = TabLeader.Heavy;
		return enumValues;
	}

	public static TabLeader valueOf( int value )
	{

		// An out-of-range code such as 7 falls through every test and returns a new instance
		// carrying 7, not one of the constants.
		if ( value == 0 )
			return TabLeader.NoLeader;
		else if ( value == 1 )
			return TabLeader.Dotted;
		else if ( value == 2 )
			return TabLeader.Hyphenated;
		else if ( value == 3 )
			return TabLeader.Single;
		else if ( value == 4 )
			return TabLeader.Heavy;

		// Invalid enumeration value...
		TabLeader invalidType = new TabLeader( value );
		return invalidType;
	}

	public String toString()
	{
		if ( this.getEnumValue() == TabLeader.NoLeader.getEnumValue() )
			return "NoLeader";
		else if ( this.getEnumValue() == TabLeader.Dotted.getEnumValue() )
			return "Dotted";
		else if ( this.getEnumValue() == TabLeader.Hyphenated.getEnumValue() )
			return "Hyphenated";
		else if ( this.getEnumValue() == TabLeader.Single.getEnumValue() )
			return "Single";
		else if ( this.getEnumValue() == TabLeader.Heavy.getEnumValue() )
			return "Heavy";
		else
			return String.valueOf( this.getEnumValue() );

	}

	public static int[] getValues()
	{
		// Holds the same codes as values(), in order, as a new array on each call.
		int[] values = { 0, 1, 2, 3, 4 };
		return values;
	}

	/**
	 * @param value
	 */
	public static TabLeader valueOf( String value )
	{
		// Names must match exactly, case included. Null throws NullPointerException, and any other
		// string throws IllegalArgumentException.
		if ( value.equals( "NoLeader" ) )
			return TabLeader.NoLeader;
		else if ( value.equals( "Dotted" ) )
			return TabLeader.Dotted;
		else if ( value.equals( "Hyphenated" ) )
			return TabLeader.Hyphenated;
		else if ( value.equals( "Single" ) )
			return TabLeader.Single;
		else if ( value.equals( "Heavy" ) )
			return TabLeader.Heavy;
		else
			throw new IllegalArgumentException( "Unknown TabLeader name." );

	}

	/**
	 * @param value
	 */
	public static TabLeader valueOf( Object value )
	{

		if ( value != null )
		{
			if ( value.getClass() == TabLeader.class )
			{
				return ( TabLeader ) value;
			}
			else if ( value.getClass() == Integer.class )
			{
				return TabLeader.valueOf( ( ( Integer ) value ).intValue() );
			}
			else if ( value.getClass() == Short.class )
			{
				Short result = ( ( Short ) value );
				return TabLeader.valueOf( ( int ) result );
			}
			else if ( value.getClass() == Long.class )
			{
				Long result = ( ( Long ) value );
				return TabLeader.valueOf( result.intValue() );
			}
			else if ( value.getClass() == Byte.class )
			{
				Byte result = ( ( Byte ) value );
				// The byte is widened unsigned, so a Byte of -1 maps to code 255, an unknown
				// instance.
				return TabLeader.valueOf( Byte.toUnsignedInt(( byte ) result ));
			}
			else
			{
				try
				{
					// Types not matched above are converted through a getEnumValue method declared
					// on their own class. Any reflective or cast failure returns null, the same
					// result as a null argument.
					return TabLeader.valueOf( ( ( Integer ) value.getClass().getDeclaredMethod( "getEnumValue" ).invoke( value ) ).intValue() );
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

	public int compareTo( Object obj )
	{
		// Orders by integer code, so Dotted (1) sorts before Heavy (4).
		if ( obj instanceof TabLeader )
		{
			if ( this.getEnumValue() == ( ( TabLeader ) obj ).getEnumValue() )
				return 0;
			else if ( this.getEnumValue() < ( ( TabLeader ) obj ).getEnumValue() )
				return -1;
			else
				return 1;
		}
		else
		{
			// Any argument not of this type, including null, prints a stack trace and returns 0,
			// the same as an equal code.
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
