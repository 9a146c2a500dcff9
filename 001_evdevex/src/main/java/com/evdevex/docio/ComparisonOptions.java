package com.evdevex.docio;

/** 
 Represents the options applied for specific comparison.
*/
public class ComparisonOptions
{
	/** 
	 Bit flags. Bit 0 indicates whether the format differences need to be computed for the equal text, when the text 
	 contains difference in formatting.
	*/
	private byte m_bFlags;

	public boolean getDetectFormatChanges() throws Exception
	{
		return (0x01 & m_bFlags) != 0;
	}
	public boolean setDetectFormatChanges(boolean value) throws Exception
	{
		// Clears bit 0 and then sets it from value, so the other bits of m_bFlags are kept.
		m_bFlags = (byte)((m_bFlags & 0xFE) | (value?(byte)1:(byte)0));

		return value;
	}
	/** 
	 Initializes a new instance of the <see cref="ComparisonOptions"/> class.
	*/
	public ComparisonOptions() throws Exception
	{
		// Format differences are detected unless a caller turns the flag off.
		this.setDetectFormatChanges(true);
	}
}
