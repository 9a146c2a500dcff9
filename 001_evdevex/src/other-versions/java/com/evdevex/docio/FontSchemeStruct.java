/*
 * Holds one font scheme entry, its name, typeface, character set, pitch and family byte and panose
 * string, as plain mutable fields behind package-private accessors. Setters return the value they
 * store, and clone copies all five fields into a new instance.
 */
package com.evdevex.docio;

class FontSchemeStruct
{
	private String m_name;

	private String m_typeface;

	private byte m_charSet;

	private byte m_pitchFamily;

	private String m_panose;

	/**
	 * With count2 nonzero, builds a count1 by count2 grid, e.g. (2, 3) gives six new structs; with
	 * count2 zero, a one-dimensional array of count1. Every slot is filled, a negative count
	 * throws NegativeArraySizeException, and callers must cast the Object result to the matching
	 * array type.
	 */
	static Object intializeStructArray(final int count1, final int count2) throws Exception
	{
		if ( count2 != 0 )
		{
			FontSchemeStruct[][] val = new FontSchemeStruct[count1][count2];
			for ( int i = 0; i < count1; i++ )
			{
				for (int j = 0; j < count2; j++)
				{
					val[i][j] = new FontSchemeStruct();
				}
			}
			return val;
		}
		else
		{
			FontSchemeStruct[] val = new FontSchemeStruct[count1];
			for ( int i = 0; i < count1; i++ )
			{
				val[i] = new FontSchemeStruct();
			}
			return val;
		}
	}

	/**
	 * Clones the structures properties.
	 */
	@Override
	public FontSchemeStruct clone( )
	{
		FontSchemeStruct fontSchemeStruct_clone;
		try
		{
			fontSchemeStruct_clone = new FontSchemeStruct( );
			// Copies references to the String fields; String is immutable, so the clone cannot
			// change the original's text through them.
			fontSchemeStruct_clone.m_name = this.m_name;
			fontSchemeStruct_clone.m_typeface = this.m_typeface;
			fontSchemeStruct_clone.m_charSet = this.m_charSet;
			fontSchemeStruct_clone.m_panose = this.m_panose;
			fontSchemeStruct_clone.m_pitchFamily = this.m_pitchFamily;
		}
		catch ( Exception e )
		{
			return null;
		}

		return fontSchemeStruct_clone;
	}

	String getName() throws Exception
	{
		return m_name;
	}

	String setName( final String value ) throws Exception
	{
		m_name = value;
		return value;
	}

	String getTypeface() throws Exception
	{
		return m_typeface;
	}

	String setTypeface( final String value ) throws Exception
	{
		m_typeface = value;
		return value;
	}

	byte getCharset() throws Exception
	{
		return m_charSet;
	}

	byte setCharset( byte value ) throws Exception
	{
		m_charSet = value;
		return value;
	}

	
	String getPanose() throws Exception
	{
		return m_panose;
	}

	
	String setPanose( final String value ) throws Exception
	{
		m_panose = value ;
		return value;
	}

	
	byte getPitchFamily() throws Exception
	{
		return m_pitchFamily;
	}

	
	byte setPitchFamily( byte value ) throws Exception
	{
		m_pitchFamily = value;
		return value;
	}



}
