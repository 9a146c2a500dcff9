/*
 * A package-private enumeration of tab stop leaders with the same five names and codes 0–4 as
 * TabLeader, but as a separate type. valueOf(int) returns the shared constant for a known code and
 * a new instance otherwise, and the String and Object overloads feed into it. Because TabLeader
 * declares a public getEnumValue, passing a TabLeader to valueOf(Object) takes the reflective
 * branch. It maps to the constant of the same code, so TabLeader.Dotted yields Dotted here.
 */
package com.evdevex.docio;

/**
 * The enumeration Leader
 */
class TabStopLeader implements java.lang.Comparable
{
	private TabStopLeader( )
	{
	}

	public int getEnumValue( )
	{
		return enumValue;
	}

	private TabStopLeader( int enumValue )
	{
		this.enumValue = enumValue;
	}

	public static final TabStopLeader NoLeader = new TabStopLeader( 0 );

	public static final TabStopLeader Dotted = new TabStopLeader( 1 );

	public static final TabStopLeader Hyphenated = new TabStopLeader( 2 );

	public static final TabStopLeader Single = new TabStopLeader( 3 );

	public static final TabStopLeader Heavy = new TabStopLeader( 4 );

	int enumValue;

	public static TabStopLeader[] values()
	{

		// Codes are contiguous, so each slot index equals its constant's code.
		TabStopLeader [] enumValues = new TabStopLeader[ 5 ];
		enumValues[ 0 ] = TabStopLeader.NoLeader;
		enumValues[ 1 ] = TabStopLeader.Dotted;
		enumValues[ 2 ] = TabStopLeader.Hyphenated;
		enumValues[ 3 ] = TabStopLeader.Single;
		enumValues[ 4 ] = TabStopLeader.Heavy;
		return enumValues;
	}

	public static TabStopLeader valueOf( int value )
	{

		// Unknown codes do not fail: for example, 9 returns a fresh instance whose toString is
		// "9".
		if ( value == 0 )
			return TabStopLeader.NoLeader;
		else if ( value == 1 )
			return TabStopLeader.Dotted;
		else if ( value == 2 )
			return TabStopLeader.Hyphenated;
		else if ( value == 3 )
			return TabStopLeader.Single;
		else if ( value == 4 )
			return TabStopLeader.Heavy;

		// Invalid enumeration value...
		TabStopLeader invalidType = new TabStopLeader( value );
		return invalidType;
	}

	public String toString()
	{
		// Comparison is by code, so unknown-code instances reach the numeric fallback.
		if ( this.getEnumValue() == TabStopLeader.NoLeader.getEnumValue() )
			return "NoLeader";
		else if ( this.getEnumValue() == TabStopLeader.Dotted.getEnumValue() )
			return "Dotted";
		else if ( this.getEnumValue() == TabStopLeader.Hyphenated.getEnumValue() )
			return "Hyphenated";
		else if ( this.getEnumValue() == TabStopLeader.Single.getEnumValue() )
			return "Single";
		else if ( this.getEnumValue() == TabStopLeader.Heavy.getEnumValue() )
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
	public static TabStopLeader valueOf( String value )
	{
		// Exact, case-sensitive match. A null name throws NullPointerException, and any
		// unrecognised name throws IllegalArgumentException.
		if ( value.equals( "NoLeader" ) )
			return TabStopLeader.NoLeader;
		else if ( value.equals( "Dotted" ) )
			return TabStopLeader.Dotted;
		else if ( value.equals( "Hyphenated" ) )
			return TabStopLeader.Hyphenated;
		else if ( value.equals( "Single" ) )
			return TabStopLeader.Single;
		else if ( value.equals( "Heavy" ) )
			return TabStopLeader.Heavy;
		else
			throw new IllegalArgumentException( "Unknown TabStopLeader name." );

	}

	/**
	 * @param value
	 */
	public static TabStopLeader valueOf( Object value )
	{

		if ( value != null )
		{
			if ( value.getClass() == TabStopLeader.class )
			{
				return ( TabStopLeader ) value;
			}
			else if ( value.getClass() == Integer.class )
			{
				return TabStopLeader.valueOf( ( ( Integer ) value ).intValue() );
			}
			else if ( value.getClass() == Short.class )
			{
				Short result = ( ( Short ) value );
				return TabStopLeader.valueOf( ( int ) result );
			}
			else if ( value.getClass() == Long.class )
			{
				Long result = ( ( Long ) value );
				// Only the low 32 bits of the long are used as the code.
				return TabStopLeader.valueOf( result.intValue() );
			}
			else if ( value.getClass() == Byte.class )
			{
				Byte result = ( ( Byte ) value );
				// Read unsigned, so a Byte of -1 becomes code 255 and returns an unknown instance.
				return TabStopLeader.valueOf( Byte.toUnsignedInt(( byte ) result ));
			}
			else
			{
				try
				{
					// Reflective fallback for other types, such as TabLeader. A missing method or
					// a non-Integer result returns null.
					return TabStopLeader.valueOf( ( ( Integer ) value.getClass().getDeclaredMethod( "getEnumValue" ).invoke( value ) ).intValue() );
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
		// Orders by code, so NoLeader (0) sorts first and Heavy (4) last.
		if ( obj instanceof TabStopLeader )
		{
			if ( this.getEnumValue() == ( ( TabStopLeader ) obj ).getEnumValue() )
				return 0;
			else if ( this.getEnumValue() < ( ( TabStopLeader ) obj ).getEnumValue() )
				return -1;
			else
				return 1;
		}
		else
		{
			// Non-matching arguments, including null, only print a stack trace and compare as 0.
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
