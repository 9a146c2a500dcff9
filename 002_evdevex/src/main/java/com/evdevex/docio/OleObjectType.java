package com.evdevex.docio;

/**
 * Type of OLE Object
 */
public class OleObjectType implements Comparable<Object>
{

	/**
	 * This leaves enumValue at its default 0, the code of Undefined.
	 */
	private OleObjectType()
	{
	}

	private OleObjectType(int val)
	{
		enumValue = val;

	}

	/**
	 * The Type of the Ole object is unknown, or the application given code for
	 * this object is not supported
	 */
	public static final OleObjectType Undefined = new OleObjectType(0);
	/**
	 * The Type of the Ole object is &quot;Acrobat Document&quot;
	 */
	public static final OleObjectType AdobeAcrobatDocument = new OleObjectType(1);
	/**
	 * The Type of the Ole object is &quot;Bitmap Image and Bitmap Image
	 * (TWAIN)&quot;
	 */
	public static final OleObjectType BitmapImage = new OleObjectType(2);
	/**
	 * The Type of the Ole object is &quot;Windows Media Audio (.wma)&quot; or
	 * &quot;Video Clip and 2 more&quot;
	 */
	public static final OleObjectType MediaClip = new OleObjectType(3);
	/**
	 * The Type of the Ole object is &quot;Microsoft Equation 3.0 or Equation&quot;
	 */
	public static final OleObjectType Equation = new OleObjectType(4);
	/**
	 * The Type of the Ole object is &quot;Microsoft Graph 97 Chart&quot;
	 */
	public static final OleObjectType GraphChart = new OleObjectType(5);
	/**
	 * The Type of the Ole object is &quot;Microsoft Excel 97-2007 Worksheet&quot;
	 */
	public static final OleObjectType Excel_97_2003_Worksheet = new OleObjectType(6);
	/**
	 * The Type of the Ole object is &quot;Microsoft Excel 2007+ Binary
	 * Worksheet&quot;
	 */
	public static final OleObjectType ExcelBinaryWorksheet = new OleObjectType(7);
	/**
	 * The Type of the Ole object is &quot;Microsoft Excel Chart&quot;
	 */
	public static final OleObjectType ExcelChart = new OleObjectType(8);
	/**
	 * The Type of the Ole object is &quot;Microsoft Excel 2007 Macro-Enabled
	 * Worksheet&quot;
	 */
	public static final OleObjectType ExcelMacroWorksheet = new OleObjectType(9);
	/**
	 * The Type of the Ole object is &quot;Microsoft Excel Worksheet&quot;
	 */
	public static final OleObjectType ExcelWorksheet = new OleObjectType(10);
	/**
	 * The Type of the Ole object is &quot;Microsoft PowerPoint 97-2007
	 * Presentation or Slide&quot;
	 */
	public static final OleObjectType PowerPoint_97_2003_Presentation = new OleObjectType(11);
	/**
	 * The Type of the Ole object is &quot;Microsoft PowerPoint 97-2007 Slide&quot;
	 */
	public static final OleObjectType PowerPoint_97_2003_Slide = new OleObjectType(12);
	/**
	 * The Type of the Ole object is &quot;Microsoft PowerPoint 2007
	 * Macro-Enabled Presentation&quot;
	 */
	public static final OleObjectType PowerPointMacroPresentation = new OleObjectType(13);
	/**
	 * The Type of the Ole object is &quot;Microsoft PowerPoint 2007
	 * Macro-Enabled Slide&quot;
	 */
	public static final OleObjectType PowerPointMacroSlide = new OleObjectType(14);
	/**
	 * The Type of the Ole object is &quot;Microsoft PowerPoint Presentation&quot;
	 */
	public static final OleObjectType PowerPointPresentation = new OleObjectType(15);
	/**
	 * The Type of the Ole object is &quot;Microsoft PowerPoint Slide&quot;
	 */
	public static final OleObjectType PowerPointSlide = new OleObjectType(16);
	/**
	 * The Type of the Ole object is &quot;Microsoft Word 97-2007 Document&quot;
	 */
	public static final OleObjectType Word_97_2003_Document = new OleObjectType(17);
	/**
	 * The Type of the Ole object is &quot;Microsoft Word Document&quot;
	 */
	public static final OleObjectType WordDocument = new OleObjectType(18);
	/**
	 * The Type of the Ole object is &quot;Microsoft Word 2007 Macro-Enabled
	 * Document&quot;
	 */
	public static final OleObjectType WordMacroDocument = new OleObjectType(19);
	/**
	 * The Type of the Ole object is &quot;Visio Drawing&quot;
	 */
	public static final OleObjectType VisioDrawing = new OleObjectType(20);
	/**
	 * The Type of the Ole object is &quot; MIDI Sequence&quot;
	 */
	public static final OleObjectType MIDISequence = new OleObjectType(21);
	/**
	 * The Type of the Ole object is &quot;Documentation Presentation Template&quot;
	 */
	public static final OleObjectType OpenDocumentPresentation = new OleObjectType(22);
	/**
	 * The Type of the Ole object is &quot;Documentation Spreadsheet Template&quot;
	 */
	public static final OleObjectType OpenDocumentSpreadsheet = new OleObjectType(23);
	/**
	 * The Type of the Ole object is &quot;Documentation Text Template&quot;
	 */
	public static final OleObjectType OpenDocumentText = new OleObjectType(24);
	/**
	 * The Type of the Ole object is &quot;OpenOffice.org 1.1 Spreadsheet&quot;
	 */
	public static final OleObjectType OpenOfficeSpreadsheet1_1 = new OleObjectType(25);
	/**
	 * The Type of the Ole object is &quot;OpenOffice.org 1.1 Text&quot;
	 */
	public static final OleObjectType OpenOfficeText_1_1 = new OleObjectType(26);
	/**
	 * The Type of the Ole object is &quot;Packager Shell Object&quot;
	 */
	public static final OleObjectType Package = new OleObjectType(27);
	/**
	 * The Type of the Ole object is &quot;Video Clip&quot;
	 */
	public static final OleObjectType VideoClip = new OleObjectType(28);
	/**
	 * The Type of the Ole object is &quot;Wave Sound&quot;
	 */
	public static final OleObjectType WaveSound = new OleObjectType(29);
	/**
	 * The Type of the Ole object is &quot;WordPad Document&quot;
	 */
	public static final OleObjectType WordPadDocument = new OleObjectType(30);
	/**
	 * The Type of the Ole object is &quot;OpenOffice Spreadsheet&quot;
	 */
	public static final OleObjectType OpenOfficeSpreadsheet = new OleObjectType(31);
	/**
	 * The Type of the Ole object is &quot;OpenOffice Text&quot;
	 */
	public static final OleObjectType OpenOfficeText = new OleObjectType(32);
	int enumValue;

	public int getEnumValue()
	{
		return this.enumValue;
	}

	/**
	 * Return an enumeration of all constant values of the current enumeration
	 * type.
	 */
	public static OleObjectType[] values()
	{
		// The constants are listed in code order, so values()[i].getEnumValue() equals i for i
		// from 0 to 32. Each call returns a new array, so a caller may alter it. A new constant
		// must also be added to getValues, toString and the int and String overloads of valueOf.
		return new OleObjectType[] { Undefined, AdobeAcrobatDocument, BitmapImage, MediaClip, Equation, GraphChart,
				Excel_97_2003_Worksheet, ExcelBinaryWorksheet, ExcelChart, ExcelMacroWorksheet, ExcelWorksheet,
				PowerPoint_97_2003_Presentation, PowerPoint_97_2003_Slide, PowerPointMacroPresentation,
				PowerPointMacroSlide, PowerPointPresentation, PowerPointSlide, Word_97_2003_Document, WordDocument,
				WordMacroDocument, VisioDrawing, MIDISequence, OpenDocumentPresentation, OpenDocumentSpreadsheet,
				OpenDocumentText, OpenOfficeSpreadsheet1_1, OpenOfficeText_1_1, Package, VideoClip, WaveSound,
				WordPadDocument, OpenOfficeSpreadsheet, OpenOfficeText };
	}

	/**
	 * Return the enumerated object of the enumeration type according to the
	 * int value passed.
	 * 
	 * @param value
	 *            The int value from which to construct the enumerated object.
	 */
	public static OleObjectType valueOf(int value)
	{
		// Codes 0 to 32 map to the shared constants. Undefined is the constant for code 0, not the
		// result for an unknown code.
		if (value == 0)
			return Undefined;
		if (value == 1)
			return AdobeAcrobatDocument;
		if (value == 2)
			return BitmapImage;
		if (value == 3)
			return MediaClip;
		if (value == 4)
			return Equation;
		if (value == 5)
			return GraphChart;
		if (value == 6)
			return Excel_97_2003_Worksheet;
		if (value == 7)
			return ExcelBinaryWorksheet;
		if (value == 8)
			return ExcelChart;
		if (value == 9)
			return ExcelMacroWorksheet;
		if (value == 10)
			return ExcelWorksheet;
		if (value == 11)
			return PowerPoint_97_2003_Presentation;
		if (value == 12)
			return PowerPoint_97_2003_Slide;
		if (value == 13)
			return PowerPointMacroPresentation;
		if (value == 14)
			return PowerPointMacroSlide;
		if (value == 15)
			return PowerPointPresentation;
		if (value == 16)
			return PowerPointSlide;
		if (value == 17)
			return Word_97_2003_Document;
		if (value == 18)
			return WordDocument;
		if (value == 19)
			return WordMacroDocument;
		if (value == 20)
			return VisioDrawing;
		if (value == 21)
			return MIDISequence;
		if (value == 22)
			return OpenDocumentPresentation;
		if (value == 23)
			return OpenDocumentSpreadsheet;
		if (value == 24)
			return OpenDocumentText;
		if (value == 25)
			return OpenOfficeSpreadsheet1_1;
		if (value == 26)
			return OpenOfficeText_1_1;
		if (value == 27)
			return Package;
		if (value == 28)
			return VideoClip;
		if (value == 29)
			return WaveSound;
		if (value == 30)
			return WordPadDocument;
		if (value == 31)
			return OpenOfficeSpreadsheet;
		if (value == 32)
			return OpenOfficeText;

		// Codes outside 0 to 32, such as 33 or -1, get a fresh instance on each call that matches
		// no constant by ==. Two calls for the same code also return distinct objects, so compare
		// them through getEnumValue.
		OleObjectType notDefined = new OleObjectType(value);
		return notDefined;
	}

	/**
	 * Returns a String that represents the OleObjectType.
	 */
	@Override
	public String toString()
	{
		// This matches by code rather than identity, so an instance with a listed code prints its
		// name whichever object it is. An unlisted code prints as its decimal number, for example
		// 40 gives "40", and valueOf(String) rejects that text.
		if (this.getEnumValue() == Undefined.getEnumValue())
			return "Undefined";
		if (this.getEnumValue() == AdobeAcrobatDocument.getEnumValue())
			return "AdobeAcrobatDocument";
		if (this.getEnumValue() == BitmapImage.getEnumValue())
			return "BitmapImage";
		if (this.getEnumValue() == MediaClip.getEnumValue())
			return "MediaClip";
		if (this.getEnumValue() == Equation.getEnumValue())
			return "Equation";
		if (this.getEnumValue() == GraphChart.getEnumValue())
			return "GraphChart";
		if (this.getEnumValue() == Excel_97_2003_Worksheet.getEnumValue())
			return "Excel_97_2003_Worksheet";
		if (this.getEnumValue() == ExcelBinaryWorksheet.getEnumValue())
			return "ExcelBinaryWorksheet";
		if (this.getEnumValue() == ExcelChart.getEnumValue())
			return "ExcelChart";
		if (this.getEnumValue() == ExcelMacroWorksheet.getEnumValue())
			return "ExcelMacroWorksheet";
		if (this.getEnumValue() == ExcelWorksheet.getEnumValue())
			return "ExcelWorksheet";
		if (this.getEnumValue() == PowerPoint_97_2003_Presentation.getEnumValue())
			return "PowerPoint_97_2003_Presentation";
		if (this.getEnumValue() == PowerPoint_97_2003_Slide.getEnumValue())
			return "PowerPoint_97_2003_Slide";
		if (this.getEnumValue() == PowerPointMacroPresentation.getEnumValue())
			return "PowerPointMacroPresentation";
		if (this.getEnumValue() == PowerPointMacroSlide.getEnumValue())
			return "PowerPointMacroSlide";
		if (this.getEnumValue() == PowerPointPresentation.getEnumValue())
			return "PowerPointPresentation";
		if (this.getEnumValue() == PowerPointSlide.getEnumValue())
			return "PowerPointSlide";
		if (this.getEnumValue() == Word_97_2003_Document.getEnumValue())
			return "Word_97_2003_Document";
		if (this.getEnumValue() == WordDocument.getEnumValue())
			return "WordDocument";
		if (this.getEnumValue() == WordMacroDocument.getEnumValue())
			return "WordMacroDocument";
		if (this.getEnumValue() == VisioDrawing.getEnumValue())
			return "VisioDrawing";
		if (this.getEnumValue() == MIDISequence.getEnumValue())
			return "MIDISequence";
		if (this.getEnumValue() == OpenDocumentPresentation.getEnumValue())
			return "OpenDocumentPresentation";
		if (this.getEnumValue() == OpenDocumentSpreadsheet.getEnumValue())
			return "OpenDocumentSpreadsheet";
		if (this.getEnumValue() == OpenDocumentText.getEnumValue())
			return "OpenDocumentText";
		if (this.getEnumValue() == OpenOfficeSpreadsheet1_1.getEnumValue())
			return "OpenOfficeSpreadsheet1_1";
		if (this.getEnumValue() == OpenOfficeText_1_1.getEnumValue())
			return "OpenOfficeText_1_1";
		if (this.getEnumValue() == Package.getEnumValue())
			return "Package";
		if (this.getEnumValue() == VideoClip.getEnumValue())
			return "VideoClip";
		if (this.getEnumValue() == WaveSound.getEnumValue())
			return "WaveSound";
		if (this.getEnumValue() == WordPadDocument.getEnumValue())
			return "WordPadDocument";
		if (this.getEnumValue() == OpenOfficeSpreadsheet.getEnumValue())
			return "OpenOfficeSpreadsheet";
		if (this.getEnumValue() == OpenOfficeText.getEnumValue())
			return "OpenOfficeText";
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Helper method to get the enum values.
	 */
	public static int[] getValues()
	{
		// The order matches values(), so the array is {0, 1, ..., 32}, and each call builds a new
		// array.
		return new int[] { Undefined.getEnumValue(), AdobeAcrobatDocument.getEnumValue(), BitmapImage.getEnumValue(),
				MediaClip.getEnumValue(), Equation.getEnumValue(), GraphChart.getEnumValue(),
				Excel_97_2003_Worksheet.getEnumValue(), ExcelBinaryWorksheet.getEnumValue(),
				ExcelChart.getEnumValue(), ExcelMacroWorksheet.getEnumValue(), ExcelWorksheet.getEnumValue(),
				PowerPoint_97_2003_Presentation.getEnumValue(), PowerPoint_97_2003_Slide.getEnumValue(),
				PowerPointMacroPresentation.getEnumValue(), PowerPointMacroSlide.getEnumValue(),
				PowerPointPresentation.getEnumValue(), PowerPointSlide.getEnumValue(),
				Word_97_2003_Document.getEnumValue(), WordDocument.getEnumValue(), WordMacroDocument.getEnumValue(),
				VisioDrawing.getEnumValue(), MIDISequence.getEnumValue(), OpenDocumentPresentation.getEnumValue(), 
				OpenDocumentSpreadsheet.getEnumValue(), OpenDocumentText.getEnumValue(),
				OpenOfficeSpreadsheet1_1.getEnumValue(), OpenOfficeText_1_1.getEnumValue(), Package.getEnumValue(),
				VideoClip.getEnumValue(), WaveSound.getEnumValue(), WordPadDocument.getEnumValue(),
				OpenOfficeSpreadsheet.getEnumValue(), OpenOfficeText.getEnumValue() };
	}

	/**
	 * Matching is exact and case-sensitive on the names toString returns. Anything else, including
	 * the decimal text printed for an unlisted code, throws IllegalArgumentException. A null name
	 * throws NullPointerException.
	 */
	public static OleObjectType valueOf(String name)
	{
		if (name.equals("Undefined"))
			return Undefined;
		if (name.equals("AdobeAcrobatDocument"))
			return AdobeAcrobatDocument;
		if (name.equals("BitmapImage"))
			return BitmapImage;
		if (name.equals("MediaClip"))
			return MediaClip;
		if (name.equals("Equation"))
			return Equation;
		if (name.equals("GraphChart"))
			return GraphChart;
		if (name.equals("Excel_97_2003_Worksheet"))
			return Excel_97_2003_Worksheet;
		if (name.equals("ExcelBinaryWorksheet"))
			return ExcelBinaryWorksheet;
		if (name.equals("ExcelChart"))
			return ExcelChart;
		if (name.equals("ExcelMacroWorksheet"))
			return ExcelMacroWorksheet;
		if (name.equals("ExcelWorksheet"))
			return ExcelWorksheet;
		if (name.equals("PowerPoint_97_2003_Presentation"))
			return PowerPoint_97_2003_Presentation;
		if (name.equals("PowerPoint_97_2003_Slide"))
			return PowerPoint_97_2003_Slide;
		if (name.equals("PowerPointMacroPresentation"))
			return PowerPointMacroPresentation;
		if (name.equals("PowerPointMacroSlide"))
			return PowerPointMacroSlide;
		if (name.equals("PowerPointPresentation"))
			return PowerPointPresentation;
		if (name.equals("PowerPointSlide"))
			return PowerPointSlide;
		if (name.equals("Word_97_2003_Document"))
			return Word_97_2003_Document;
		if (name.equals("WordDocument"))
			return WordDocument;
		if (name.equals("WordMacroDocument"))
			return WordMacroDocument;
		if (name.equals("VisioDrawing"))
			return VisioDrawing;
		if (name.equals("MIDISequence"))
			return MIDISequence;
		if (name.equals("OpenDocumentPresentation"))
			return OpenDocumentPresentation;
		if (name.equals("OpenDocumentSpreadsheet"))
			return OpenDocumentSpreadsheet;
		if (name.equals("OpenDocumentText"))
			return OpenDocumentText;
		if (name.equals("OpenOfficeSpreadsheet1_1"))
			return OpenOfficeSpreadsheet1_1;
		if (name.equals("OpenOfficeText_1_1"))
			return OpenOfficeText_1_1;
		if (name.equals("Package"))
			return Package;
		if (name.equals("VideoClip"))
			return VideoClip;
		if (name.equals("WaveSound"))
			return WaveSound;
		if (name.equals("WordPadDocument"))
			return WordPadDocument;
		if (name.equals("OpenOfficeSpreadsheet"))
			return OpenOfficeSpreadsheet;
		if (name.equals("OpenOfficeText"))
			return OpenOfficeText;
		throw new IllegalArgumentException("Unknown OleObjectType name.");
	}

	public static OleObjectType valueOf(Object value) {
		// A null argument gives null rather than an exception.
		if (value != null) {
			// This tests the exact runtime class, not instanceof. A Byte is read unsigned, so
			// (byte)-1 gives 255, an unlisted code. A Short keeps its sign, so -1 stays -1. A Long
			// keeps only its low 32 bits, so 4294967302L gives 6, Excel_97_2003_Worksheet.
			if (value.getClass() == OleObjectType.class)
				return (OleObjectType) value;
			else if (value.getClass() == Integer.class)
				return OleObjectType.valueOf((int) value);
			else if (value.getClass() == Short.class)
				return OleObjectType.valueOf((int) (short) value);
			else if (value.getClass() == Long.class)
				return OleObjectType.valueOf((int) (long) value);
			else if (value.getClass() == Byte.class)	
				return OleObjectType.valueOf(Byte.toUnsignedInt((byte)value));
			else {
				try {
					// getDeclaredMethod finds only a method declared on the argument's own class,
					// not an inherited one. Its result must unbox as an Integer. A missing or
					// inaccessible method, a failed call or any other result type is caught and
					// silently gives null. A String passed as an Object reaches this point and
					// also gives null.
					Object enumValue = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
					return OleObjectType.valueOf((int)enumValue);
				} catch (Exception e) {
				}
				return null;
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		// Instances are ordered by numeric code, so unlisted codes sort among the constants by
		// value: code 40 sorts after OpenOfficeText and -1 sorts before Undefined.
		if(obj instanceof OleObjectType)
		{
		    if (this.getEnumValue() == ((OleObjectType) obj).getEnumValue())
	        {
	            return 0;
	        }
	        else if (this.getEnumValue() < ((OleObjectType) obj).getEnumValue())
	        {
	            return -1;
	        }
	        return 1;
		}
		else
		{
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return 0;
		}
	}
}
