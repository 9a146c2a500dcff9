package com.evdevex.docio;

/// <summary>
/// File contains some constants used in the file format
///</summary>
class SectorTypes {

	/// <summary>
	/// Free sector (may or may not be part of the file)
	/// </summary>
	public static final int FreeSector = -1;
	/// <summary>
	/// End of (linked) sector chain
	/// </summary>
	public static final int EndOfChain = -2;
	/// <summary>
	/// Sector belongs to the FAT (file allocation table)
	/// </summary>
	public static final int FatSector = -3;
	/// <summary>
	/// Sector belongs to the DIF (Double Indirect FAT)
	/// </summary>
	public static final int DifSector = -4;
}
