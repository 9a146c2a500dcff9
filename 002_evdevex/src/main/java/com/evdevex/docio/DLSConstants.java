package com.evdevex.docio;

/**
 * Constants used in DLS
 */
public class DLSConstants
{



    /// <summary>
    /// Constant which is used in image scaling.
    /// </summary>
    final static public int ImageScalingFactor = 10;



    /// <summary>
    /// Constant which is used in bitmap image scaling.
    /// </summary>
    final static public int BitmapScaleFactor = 15;
    

    /// <summary>
    /// Constant which is used in metafile image scaling.
    /// </summary>
    final static public int MetafileScaleFactor =20;



    /// <summary>
    /// The constant value used in calculation of borders.
    /// </summary>
    final static public int BorderLineFactor = 8;


    /// <summary>
    /// Number of twips in one point
    /// </summary>
    final static public int TwipsInOnePoint = 20;

    public final static int PercentageFactor = 50;
    /**
     * 914400 EMUs per inch divided by 72 points per inch gives 12700 EMUs per point.
     */
    public final static int EmusPerPoint = 12700;
    public final static int EmusPerPointMetafile = 16891;
    static final int HundredthsUnit = 100;
    static final int ThousandthsUnit = 1000;
    static final int SixtyThousandthsUnit = 60000;
    /**
     * This is 2^16, so a 16.16 fixed-point value of 1.5 is stored as 98304.
     */
    static final int FixedPointsUnit = 65536;
    /**
     * These are the byte sizes of the Java int, short, long and double types; BitsInShort equals
     * ShortSize * BitsInByte.
     */
    static final int IntSize = 4;
    static final int ShortSize = 2;
    static final int LongSize = 8;
    static final int BitsInShort = 16;
    static final int BitsInByte = 8;
    static final int DoubleSize = 8;
    static final String WindowsCodePage = "Windows-1252";
    static final String DateTimeFormatStructure = "yyyy-MM-ddTHH:mm:ssZ";     
}
