package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

/** 
 <SPAN lang=EN-US>Represents underlying data structure for</SPAN> PHE <SPAN 
 lang=EN-US>field of Word Model.</SPAN>

 <remarks><SPAN lang=EN-US>The PHE 
 is a value that stores information on the height and width of the paragraph and 
 on the way the paragraph breaks across columns, frames, and pages.</SPAN></remarks>
*/
class ParagraphHeightStructure extends DataStructure 
{
	// fields

	/** 
	 <SPAN lang=EN-US>Options</SPAN>
	 <value>Option bits: spare flag, invalid height flag, different lines flag, 
	 lines count and next row hint.</value>
	*/

	long Options;

	/** 
	 <SPAN lang=EN-US>dxaWidth</SPAN>
	 <value>Width of the paragraph.</value>
	*/
	int Width;

	/** 
	 <SPAN lang=EN-US>Height</SPAN>
	 <value>Height of the paragraph.</value>
	*/
	int Height;

	/**
	 * Three 32-bit fields: Options, Width, Height.
	 */
	private static final int DEF_RECORD_SIZE = 12;

    /** 
	 Gets length of the structure in bytes.
	 <retvalue><SPAN lang=EN-US>Returns the length of bytes</SPAN></retvalue>
	*/
	int getLength()throws Exception
	{
		return DEF_RECORD_SIZE;
	}

	/** 
	 <SPAN lang=EN-US>Fills fields of record by values specified in binary data 
	 array.</SPAN>

	 <param name="arrData">Array of bytes to read data 
	 from.</param>
	 <param name="iOffset">Offset to start reading 
	 from.</param>
	*/
	void parse(byte[] arrData, int iOffset) throws Exception
	{
		// The read helpers advance the offset through the RefSupport holder. The advanced value is
		// copied back and wrapped again, so Width starts at iOffset + 4 and Height at iOffset + 8.
		RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);

		// Read as unsigned into a long, so option values above 0x7FFFFFFF stay positive.
		Options = readUInt32(arrData, iOffset_ref);

		iOffset = iOffset_ref.getValue();
        
        iOffset_ref = new RefSupport<Integer>(iOffset);

		Width = readInt32(arrData, iOffset_ref);

		iOffset = iOffset_ref.getValue();
                
        iOffset_ref = new RefSupport<Integer>(iOffset);

		Height = readInt32(arrData, iOffset_ref);

		iOffset = iOffset_ref.getValue();
	}

	/** 
	 <SPAN lang=EN-US>Writes structure data to binary array.</SPAN>

	 <param name="arrData">Array of bytes to write data to.</param>
	 <param name="iOffset">Offset to start write from.</param>

	 <retvalue><SPAN lang=EN-US>Number of bytes written.</SPAN></retvalue>
	*/
	int save(byte[] arrData, int iOffset)throws  Exception
	{
		// Field order must match parse, or a saved record will not read back.
		RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);

		writeUInt32(arrData, iOffset_ref, Options);

		iOffset = iOffset_ref.getValue();
        
        iOffset_ref = new RefSupport<Integer>(iOffset);

		writeInt32(arrData, iOffset_ref, Width);

		iOffset = iOffset_ref.getValue();
                
        iOffset_ref = new RefSupport<Integer>(iOffset);

		writeInt32(arrData, iOffset_ref, Height);

		iOffset = iOffset_ref.getValue();

        // Equals DEF_RECORD_SIZE; change both together if a field is added.
        return 12;
	}
}
