/*
 * Holds fixed byte sizes used when reading and writing binary document structures.
 */
package com.evdevex.docio;

class Constants {

	public static final int FileCharPosSize = 4;
	public static final int BytesInWord = 2;
	public static final int BytesInInt = 4;

	public static final int DiskPageSize= 512; 
	public static final int BytesInLong = 8;

	private Constants() throws Exception
	{
	}
} //end class Constants
