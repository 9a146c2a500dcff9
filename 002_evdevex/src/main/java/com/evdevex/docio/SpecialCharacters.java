/*
 * Defines the control characters that mark structure inside document text, such as paragraph ends,
 * breaks, field delimiters and object anchors. It also holds single-character string forms of some
 * of them and an array of the markers, all filled by static initializers when the class first
 * loads.
 */
package com.evdevex.docio;

class SpecialCharacters
{
	//Cached SpecialCharacters
	public static final char ParagraphEnd = 0x0d;
	public static final char PageBreak = 0x0c;
	public static final char ColumnBreak = 0x0e;
	public static final char TableAscii = 0x07;
	public static final char ImageAscii = 0x01;
	public static final char ShapeAscii = 0x08;
	public static final char FootnoteAscii = 0x02;
	public static final char FieldBeginMark = 0x13;
	public static final char FieldEndMark = 0x15;
	public static final char FieldSeparator = 0x14;
	public static final char TabAscii = 0x09;
	public static final char LineBreakAscii = 0x0B;
	public static final char SymbolAscii = 0x28;
	public static final char AnnotationAscii = 0x05;
	public static final char CurrPageNumber = 0x00;
	/**
	 * Filled once by the static blocks below; because they are non-final, any caller can reassign
	 * them.
	 */
	public static String FootnoteAsciiStr;
	public static String PageBreakStr;
	
	//Not all possible symbols are considered 
	static final char NonBreakingHyphen = 0x1e;
	static final char SoftHyphen = 0x1f;
	static final char NonBreakingSpace = 0xa0;
	static final char Separator = 0x03;
	static final char ContinuationSeparator = 0x04;
	/**
	 * Lists twelve markers. TabAscii, SymbolAscii, CurrPageNumber and the package-private hyphen,
	 * space and separator characters are left out.
	 */
	public static char [] SpecialSymbolArr; 

	static
	{
		try
		{
			FootnoteAsciiStr = String.valueOf(FootnoteAscii);
		}
		catch (Exception e)
		{
		}
	}

	static
	{
		try
		{
			PageBreakStr = String.valueOf(PageBreak);
		}
		catch (Exception e)
		{
		}
	}

	static
	{
		try
		{
			SpecialSymbolArr = new char[] {TableAscii, ParagraphEnd, PageBreak, ColumnBreak, ImageAscii, ShapeAscii, FootnoteAscii, FieldBeginMark, FieldSeparator, FieldEndMark, LineBreakAscii, AnnotationAscii};
		}
		catch (Exception e)
		{
		}
	}

	SpecialCharacters()
	{
	}
}
