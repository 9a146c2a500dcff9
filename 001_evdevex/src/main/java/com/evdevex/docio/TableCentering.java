/*
 * Models table centering as a class-based enumeration whose codes act as bit flags. Horizontal is
 * 1 and Vertical is 2, and Both is their OR, 3. The valueOf overloads and toString map between
 * names, codes and instances by exact code only. Unknown codes, including other flag combinations,
 * become new instances that print as numbers.
 */
package com.evdevex.docio;

/**
 * The enumeration TableCentering
 */
class TableCentering implements java.lang.Comparable
{
	private TableCentering( )
	{
	}

	public int getEnumValue( )
	{
		return enumValue;
	}

	private TableCentering( int enumValue )
	{
		this.enumValue = enumValue;
	}

	public static final TableCentering None = new TableCentering( 0 );

	public static final TableCentering Horizontal = new TableCentering( 1 );

	public static final TableCentering Vertical = new TableCentering( 2 );

	/**
	 * Static fields initialise in textual order, so Horizontal and Vertical must stay above this
	 * line. Otherwise getEnumValue is called on null during class initialisation. Here 1 | 2 gives
	 * 3.
	 */
	public static final TableCentering Both = new TableCentering( Horizontal.getEnumValue() | Vertical.getEnumValue() );

	int enumValue;

	public static TableCentering[] values()
	{

		// Index and code coincide for each entry (0, 1, 2, 3).
		TableCentering [] enumValues = new TableCentering[ 4 ];
		enumValues[ 0 ] = TableCentering.None;
		enumValues[ 1 ] = TableCentering.Horizontal;
		enumValues[ 2 ] = TableCentering.Vertical;
		enumValues[ 3 ] = TableCentering.Both;
		return enumValues;
	}

	public static TableCentering valueOf( int value )
	{

		// Codes are matched whole, not decomposed into flags. For example, 4 or 5 returns a new
		// unknown instance.
		if ( value == 0 )
			return TableCentering.None;
		else if ( value == 1 )
			return TableCentering.Horizontal;
		else if ( value == 2 )
			return TableCentering.Vertical;
		else if ( value == ( Horizontal.getEnumValue() | Vertical.getEnumValue() ) )
			return TableCentering.Both;

		// Invalid enumeration value...
		TableCentering invalidType = new TableCentering( value );
		return invalidType;
	}

	public String toString()
	{
		if ( this.getEnumValue() == TableCentering.None.getEnumValue() )
			return "None";
		else if ( this.getEnumValue() == TableCentering.Horizontal.getEnumValue() )
			return "Horizontal";
		else if ( this.getEnumValue() == TableCentering.Vertical.getEnumValue() )
			return "Vertical";
		else if ( this.getEnumValue() == TableCentering.Both.getEnumValue() )
			return "Both";
		else
			return String.valueOf( this.getEnumValue() );

	}

	public static int[] getValues()
	{
		// The last entry is computed the same way as Both, giving 3.
		int[] values = { 0, 1, 2, Horizontal.getEnumValue() | Vertical.getEnumValue() };
		return values;
	}

	/**
	 * @param value
	 */
	public static TableCentering valueOf( String value )
	{
		// Exact, case-sensitive match. A null name throws NullPointerException, and an unknown one
		// throws IllegalArgumentException.
		if ( value.equals( "None" ) )
			return TableCentering.None;
		else if ( value.equals( "Horizontal" ) )
			return TableCentering.Horizontal;
		else if ( value.equals( "Vertical" ) )
			return TableCentering.Vertical;
		else if ( value.equals( "Both" ) )
			return TableCentering.Both;
		else
			throw new IllegalArgumentException( "Unknown TableCentering name." );

	}

	/**
	 * @param value
	 */
	public static TableCentering valueOf( Object value )
	{

		if ( value != null )
		{
			if ( value.getClass() == TableCentering.class )
			{
				return ( TableCentering ) value;
			}
			else if ( value.getClass() == Integer.class )
			{
				return TableCentering.valueOf( ( ( Integer ) value ).intValue() );
			}
			else if ( value.getClass() == Short.class )
			{
				Short result = ( ( Short ) value );
				return TableCentering.valueOf( ( int ) result );
			}
			else if ( value.getClass() == Long.class )
			{
				Long result = ( ( Long ) value );
				return TableCentering.valueOf( result.intValue() );
			}
			else if ( value.getClass() == Byte.class )
			{
				Byte result = ( ( Byte ) value );
				// The byte is widened unsigned, so -1 becomes 255, which matches no constant.
				return TableCentering.valueOf( Byte.toUnsignedInt(( byte ) result ));
			}
			else
			{
				try
				{
					// Other types convert through a getEnumValue declared on their own class. Any
					// failure returns null.
					return TableCentering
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

	public int compareTo( Object obj )
	{
		// Orders by code, so Both (3) sorts after Vertical (2).
		if ( obj instanceof TableCentering )
		{
			if ( this.getEnumValue() == ( ( TableCentering ) obj ).getEnumValue() )
				return 0;
			else if ( this.getEnumValue() < ( ( TableCentering ) obj ).getEnumValue() )
				return -1;
			else
				return 1;
		}
		else
		{
			// Any other argument, including null, prints a stack trace and compares as equal.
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
