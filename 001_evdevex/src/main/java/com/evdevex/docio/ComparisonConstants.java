package com.evdevex.docio;

/** 
 This class holds the constant values required for comparison
 of the document objects used.
*/
class ComparisonConstants
{
	/** 
	 Defines the character code of Table.
	*/
	static final char TableAscii = 7;

	/** 
	 Defines the character code of Row.
	*/
	static final char RowAscii = 5;

	/** 
	 Defines the character code of Cell.
	*/
	static final char CellAscii = 6;

	/** 
	 Defines the character code of Block Content Control.
	*/
	static final char BlockContentControlAscii = 17;

	/** 
	 Defines the character code of Inline Content Control.
	*/
	static final char InlineContentControlAscii = 18;

	/** 
	 Defines the character code of Picture.
	*/
	static final char PictureAscii = 19;

	/** 
	 Defines the character code of Shape.
	*/
	static final char ShapeAscii = 20;

	/** 
	 Defines the character code of Form Field.
	*/
	static final char FormFieldAscii = 21;

	/** 
	 Defines the character code of Chart.
	*/
	static final char ChartAscii = 22;

	/** 
	 Defines the character code of Symbol field.
	*/
	static final char SymbolAscii = 23;

	/** 
	 Defines the character code of Break.
	*/
	static final char BreakAscii = 24;

	/** 
	 Defines the character code of Math.
	*/
	static final char MathAscii = 25;

}
