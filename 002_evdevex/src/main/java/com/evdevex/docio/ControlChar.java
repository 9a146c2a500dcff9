package com.evdevex.docio;

public class ControlChar
{
	/// <summary>
    /// Indicates carriage return char.
    /// </summary>
    public static String CarriegeReturn = String.valueOf((char)13);

    /// <summary>
    /// Indicates carriage return and line feed string.
    /// </summary>
    public static String CrLf = "\r\n";

    /// <summary>
    /// Indicates default text input char.
    /// </summary>
    public static String DefaultTextInput = String.valueOf('\u2002');

    /// <summary>
    /// Indicates default text input char.
    /// </summary>
    public static char DefaultTextInputChar = '\u2002';

    /// <summary>
    /// Indicates line break char.
    /// </summary>
    public static String LineBreak = "\u000B";

    /// <summary>
    /// Indicates line break char.
    /// </summary>
    public static char LineBreakChar = '\u000B';

    /// <summary>
    /// Indicates line feed char.
    /// </summary>
    public static String LineFeed = String.valueOf((char)10);

    /// <summary>
    /// Indicates line feed char.
    /// </summary>
    public static char LineFeedChar = (char)10;

    public static String NonBreakingSpace = String.valueOf((char)160);

    public static char NonBreakingSpaceChar = (char)160;

    /// <summary>
    /// Indicates tab char.
    /// </summary>
    public static String Tab = "\t";

    /// <summary>
    /// Indicates tab char.
    /// </summary>
    public static char TabChar = '\t';

    public static String Hyphen = String.valueOf((char)31);

    public static char HyphenChar = (char)31;

    /// <summary>
    /// Indicates white space.
    /// </summary>
    public static String Space = String.valueOf((char)32);

    /// <summary>
    /// Indicates white space.
    /// </summary>
    public static char SpaceChar = (char)32;

    /// <summary>
    /// Indicates double quote.
    /// </summary>
    public static char DoubleQuote = (char)34;

    public static char LeftDoubleQuote = (char)0x201C;

    public static char RightDoubleQuote = (char)0x201D;

    public static char DoubleLowQuote = (char)0x201E;
    
    static String DoubleQuoteString = String.valueOf((char)34);

    static String LeftDoubleQuoteString = String.valueOf((char)0x201C);

    static String RightDoubleQuoteString = String.valueOf((char)0x201D);

    static String DoubleLowQuoteString = String.valueOf((char)0x201E);

    public static String NonBreakingHyphen = String.valueOf((char)30);

    public static char NonBreakingHyphenChar = (char)30;
    
    static String Cell = String.valueOf((char)7);

    static final char CellChar = (char)7;

    static String ColumnBreak = String.valueOf((char)14);
    
    static final char ColumnBreakChar = (char)14;

    static final char FieldEndChar = (char)21;

    static final char FieldSeparatorChar = (char) 20;

    static final char FieldStartChar = (char) 19;

    static String PageBreak = String.valueOf((char)12);
    
    static final char PageBreakChar = (char)12;

    static String ParagraphBreak = String.valueOf((char)13);
    
    static final char ParagraphBreakChar = (char)13;

    static String SectionBreak = String.valueOf((char)12);
    
    static final char SectionBreakChar = (char)12;

}
