package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.FileAccess;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileShare;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.util.regex.Pattern;

/** 
 <summary>
 			Represents the core element of the DocIO document object model.
 		</summary>
*/
public class WordDocument extends WidgetContainer implements IWordDocument, IWidgetContainer
{

	@Override
	public void openReadOnly(String fileName, FormatType formatType) throws Exception
	{
		// The file is opened for reading only but shared for writing by other handles. It is
		// closed as soon as loading returns.
		try(FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Open, FileAccess.Read, FileShare.ReadWrite))
		{
			// Set before loading so the flag is already in place while the content is read.
			setIsReadOnly(true);
			open_Internal(stream, formatType);
		}
	}

	@Override
	public void openReadOnly(String fileName, FormatType formatType, String password) throws Exception
	{
		if(fileName == null)
		{
			throw new NullPointerException("FileName");
		}
		if(password == null)
		{
			throw new NullPointerException("Password");
		}
		open(fileName, formatType, password);
	}

	@Override
	public void openReadOnly(String fileName, FormatType formatType, XHTMLValidationType validationType) throws Exception
	{
		if(fileName == null)
		{
			throw new NullPointerException("FileName");
		}
		open(fileName, formatType, validationType);
	}

	@Override
	public void openReadOnly(String fileName, FormatType formatType, XHTMLValidationType validationType, String baseUrl) throws Exception
	{
		if(fileName == null)
		{
			throw new NullPointerException("FileName");
		}
		if(baseUrl == null)
		{
			throw new NullPointerException("BaseUrl");
		}
		// The flag is set before the open call, so it is in effect while that call runs.
		setIsReadOnly(true);
		open(fileName, formatType, validationType, baseUrl);
	}

	/** 
	 Save the WordDocument to file system.
	 
	 @param fileName A full path that specifies the file to which you want to save the DocIO document.
	*/
	@Override
	public void save(String fileName) throws Exception
	{
		save(fileName, FormatType.Automatic);
	}

	/** 
	 Save the WordDocument to file system with given file name and format type.
	 
	 @param fileName A full path that specifies the file to which you want to save the WordDocument.
	 @param formatType The WordDocument format type.
	*/
	@Override
	public void save(String fileName, FormatType formatType) throws Exception
	{
		if(fileName == null)
		{
			throw new NullPointerException("FileName");
		}
		saveInternal(fileName, formatType);
	}

	private void saveInternal(String fileName, FormatType formatType) throws Exception
	{
		// Fields are refreshed before the format is chosen, so every writer sees the updated
		// values.
		if(getUpdateFields())
		{
			updateDocumentFields();
		}
		// Automatic is resolved from the file name here. A format outside the listed cases writes
		// nothing and creates no file.
		if(formatType.getEnumValue() == FormatType.Automatic.getEnumValue())
		{
			formatType = getFormatType(fileName, false);
		}
		setSaveFormatType(formatType);
		switch(formatType.toString())
		{
			case "Dot":
				saveDot(fileName);
				break;
			case "Doc":
				saveDoc(fileName);
				break;
			case "Txt":
				saveTxt(fileName);
				break;
			case "Docx":
			case "StrictDocx":
			case "Word2007":
			case "Word2007Dotx":
			case "Word2007Docm":
			case "Word2007Dotm":
			case "Word2010":
			case "Word2010Dotx":
			case "Word2010Docm":
			case "Word2010Dotm":
			case "Word2013":
			case "Word2013Dotx":
			case "Word2013Docm":
			case "Word2013Dotm":
			case "Dotx":
			case "Docm":
			case "Dotm":
				saveDocx(fileName);
				break;
			case "Odt":
				saveODT(fileName);
				break;
			case "WordML":
				saveWordML(fileName);
				break;
			case "Html":
				HTMLExport htmlExport = new HTMLExport();
				htmlExport.saveAsXhtml(this, fileName);
				break;
			case "Rtf":
				saveRtf(fileName);
				break;
			default:
				break;
			}
	}

	/** 
	 Saves file as DOC format
	 
	 @param fileName The file name
	*/
	private void saveDoc(String fileName) throws Exception
	{
		DocWriterAdapter adapter = new DocWriterAdapter();;
		// FileMode.Create replaces any existing file at the path.
		try(FileStreamSupport fileStream = new FileStreamSupport(fileName, FileMode.Create))
		{
			try(WordWriter writer = new WordWriter(fileStream))
			{
				adapter.write(writer, (WordDocument)((this instanceof WordDocument) ? this : null));
			}
		}
		adapter = null;
	}

	/** 
	 Saves file as Dot format
	 
	 @param fileName The file name
	*/
	private void saveDot(String fileName) throws Exception
	{
		DocWriterAdapter adapter = new DocWriterAdapter();;
		try(FileStreamSupport fileStream = new FileStreamSupport(fileName, FileMode.Create))
		{
			try(WordWriter writer = new WordWriter(fileStream))
			{
				// The template flag is the only difference from saveDoc.
				writer.setIsTemplate(true);
				adapter.write(writer, (WordDocument)((this instanceof WordDocument) ? this : null));
			}
		}
		adapter = null;
	}

	/** 
	 Saves the document to the given file in Rtf format.
	 
	 @param fileName The file name.
	*/
	private void saveRtf(String fileName) throws Exception
	{
		RtfWriter rtfWriter = new RtfWriter();
		rtfWriter.write(fileName, this);
	}

	/** 
	 Open a stream.
	 
	 @param stream The stream to open.
	 @param formatType The file format type.
	*/
	@Override
	public void open(InputStream stream, FormatType formatType) throws Exception
	{
		open_Internal(StreamSupport.toStream(stream), formatType);
	}

	void open_Internal(StreamSupport stream, FormatType formatType) throws Exception
	{
		if(stream == null)
		{
			throw new NullPointerException("Stream");
		}
		openInternal(stream, formatType, null);
	}

	/** 
	 Load a StreamSupport.
	 
	 @param stream The stream to open.
	 @param formatType Type of the file format.
	 @param password The password.
	*/
	private void openInternal(StreamSupport stream, FormatType formatType, String password) throws Exception
	{
		// init() runs before the password is stored and before the format is probed, so state from
		// an earlier load is reset first.
		init();
		setPassword(password);
		RefSupport<FormatType> formatTypeRef = new RefSupport<FormatType>(formatType);
		updateFormatType(stream, formatTypeRef);
		formatType = formatTypeRef.getValue();
		setActualFormatType(formatType);
		switch(formatType.toString())
		{
			case "Dot":
			case "Doc":
				DocReaderAdapter adapter = new DocReaderAdapter();
				// Doc and Dot input keep page breaks separate from paragraph marks, as RTF loading
				// does.
				getSettings().getCompatibilityOptions().set(CompatibilityOption.SplitPgBreakAndParaMark, true);
				try(WordReader reader = new WordReader(stream))
				{
					adapter.read(reader, (WordDocument)((this instanceof WordDocument) ? this : null));
				}
				adapter = null;
				break;
			case "Word2007":
			case "Docx":
			case "Word2007Dotx":
			case "Word2007Docm":
			case "Word2007Dotm":
			case "Word2010":
			case "Word2010Dotx":
			case "Word2010Docm":
			case "Word2010Dotm":
			case "Word2013":
			case "Word2013Dotx":
			case "Word2013Docm":
			case "Word2013Dotm":
			case "Docm":
			case "Dotm":
			case "Dotx":
				openDocx(stream);
				break;
			case "WordML":
				openWordML(stream);
				break;
			case "Rtf":
				openRtf(stream);
				break;
			case "Txt":
				openTxt(stream);
				break;
			case "Html":
				openHTML(stream);
				break;
			default:
				throw new UnsupportedOperationException("DocIO does not support this file format");
			}
	}

	/** 
	 Load Rtf document.
	 
	 @param stream The stream of the Rtf file to load.
	*/
	void openRtf(StreamSupport stream) throws Exception
	{
		// The flag marks the document as loading for the duration of the parse and is cleared only
		// after the parse returns.
		setIsOpening(true);
		getSettings().getCompatibilityOptions().set(CompatibilityOption.SplitPgBreakAndParaMark, true);
		RtfParser parser = new RtfParser((WordDocument)((this instanceof WordDocument) ? this : null), stream);
		parser.parseToken();
		setIsOpening(false);
	}

	/** 
	 Load Rtf document from Rtf text.
	 
	 @param rtfText The Rtf text.
	*/
	void openRtf(String rtfText) throws Exception
	{
		setIsOpening(true);
		MemoryStreamSupport stream = new MemoryStreamSupport();
		StreamWriterSupport writer = new StreamWriterSupport(stream, getEncoding("ASCII"));
		writer.write(rtfText);
		rtfText = "";
		// Flushing before the rewind makes the buffered text reach the memory stream before the
		// parser reads it.
		writer.flush();
		stream.setPosition(0);
		RtfParser parser = new RtfParser((WordDocument)((this instanceof WordDocument) ? this : null), stream);
		parser.parseToken();
		writer.dispose();
		setIsOpening(false);
	}

	/** 
	 Load HTML document.
	 
	 @param stream Stream hold the Html document.
	*/
	void openHTML(StreamSupport stream) throws Exception
	{
		// The whole stream is decoded as Windows-1252 into a single string before insertion.
		StreamReaderSupport reader = new StreamReaderSupport(stream, getEncoding("Windows-1252"));
		String html = reader.readToEnd();
		reader.dispose();
		// Guarantees a last section exists for the margins and body used below.
		if(getSections().getCount() == 0)
		{
			addSection();
		}
		// All four margins are reset to 72 for HTML input.
		getLastSection().getPageSetup().getMargins().setAll(72f);
		getLastSection().getBody().insertXHTML(html, 0);
		// A body that is empty or ends in a table gets a trailing empty paragraph.
		if(getLastSection().getBody().getItems().getCount() == 0 || (getLastSection().getBody().getItems().getLastItem() instanceof WTable))
		{
			getLastSection().getBody().getItems().insert(getLastSection().getBody().getItems().getCount(), new WParagraph(getDocument()));
		}
	}

	/** 
	 Updates format type and resets input file stream.
	 
	 @param stream The input stream.
	 @param formatType The format type.
	*/
	private void updateFormatType(StreamSupport stream, RefSupport<FormatType> formatType) throws Exception
	{
		if(formatType.getValue().getEnumValue() == FormatType.Automatic.getEnumValue())
		{
			// Only a file stream carries a name to resolve Automatic from. Every other stream
			// starts out as Doc until the content checks below.
			if(stream instanceof FileStreamSupport)
			{
				formatType.setValue(getFormatType(((FileStreamSupport)ObjectSupport.<FileStreamSupport>instanceOf(stream, FileStreamSupport.class)).getName(), false));
			}
			else
			{
				formatType.setValue(FormatType.Doc);
			}
		}
		//reset stream position to read bytes and decide format
		stream.setPosition(0);
		byte[] buffer = new byte[5];
		// Content sniffing overrides both the caller's format and the one resolved just above. A
		// stream whose leading two bytes match this check is opened as Docx, whatever the file
		// extension.
		if(stream.read(buffer, 0, 5) == 5 && (buffer[0] & 0xff) == 0x50 && (buffer[1] & 0xff) == 0x4B)
		{
			stream.setPosition(0);
			formatType.setValue(FormatType.Docx);
		}
		else if((buffer[0] & 0xff) == 0x7B && (buffer[1] & 0xff) == 0x5C && (buffer[2] & 0xff) == 0x72 && (buffer[3] & 0xff) == 0x74 && (buffer[4] & 0xff) == 0x66)
		{
			stream.setPosition(0);
			formatType.setValue(FormatType.Rtf);
		}
		else
		{
			stream.setPosition(0);
			// Only reached when neither byte signature matches. A compound file header selects Doc
			// before any XML parsing is tried.
			if(CompoundFile.checkHeader(stream))
			{
				stream.setPosition(0);
				formatType.setValue(FormatType.Doc);
			}
			else
			{
				// Any failure while probing as XML is swallowed and leaves the format unchanged.
				// So a non-file stream passed as Automatic still falls back to Doc.
				try
				{
					XmlReaderSupport reader = UtilityMethods.createReader(stream);
					reader.moveToElement();

					if(ObjectSupport.equals(reader.getLocalName(), "wordDocument") || ObjectSupport.equals(reader.getLocalName(), "package"))
					{
						formatType.setValue(FormatType.WordML);
					}
					else if(ObjectSupport.equals(reader.getLocalName(), "html"))
					{
						formatType.setValue(FormatType.Html);
					}
				}
				catch(Exception ex)
				{
				}
			}
		}
		// The probes consume bytes, so the position is rewound on every path and each reader
		// starts at offset zero.
		stream.setPosition(0);
	}

	/** 
	 Save the WordDocument to specified stream.
	 
	 @param stream A stream to write the WordDocument.
	 @param formatType The WordDocument format type.
	*/
	@Override
	public void save(OutputStream stream, FormatType formatType) throws Exception
	{
		// The whole document is built in memory and only then copied out. If saving throws, the
		// destination stream receives nothing.
		MemoryStreamSupport memoryStream = new MemoryStreamSupport();
		save(memoryStream, formatType);
		memoryStream.setPosition(0);
		memoryStream.writeTo(stream);
	}

	void save(StreamSupport stream, FormatType formatType) throws Exception
	{
		if(stream == null)
		{
			throw new NullPointerException("Stream");
		}
		saveInternal(stream, formatType);
	}

	/** 
	 Gets as roman.
	 
	 @param number The number.
	 @return Converted value.
	*/
	String getAsRoman(int number) throws Exception
	{
		// Greedy subtraction from the largest value down. The subtractive pairs must stay between
		// their neighbours, or 1994 would not come out as MCMXCIV. Non-positive input gives "",
		// and there is no upper bound, so 5000 gives MMMMM.
		StringBuilderSupport retval = new StringBuilderSupport();
		RefSupport<Integer> numberRef = new RefSupport<Integer>(number);
		retval.append(generateNumber(numberRef, 1000, "M"));
		retval.append(generateNumber(numberRef, 900, "CM"));
		retval.append(generateNumber(numberRef, 500, "D"));
		retval.append(generateNumber(numberRef, 400, "CD"));
		retval.append(generateNumber(numberRef, 100, "C"));
		retval.append(generateNumber(numberRef, 90, "XC"));
		retval.append(generateNumber(numberRef, 50, "L"));
		retval.append(generateNumber(numberRef, 40, "XL"));
		retval.append(generateNumber(numberRef, 10, "X"));
		retval.append(generateNumber(numberRef, 9, "IX"));
		retval.append(generateNumber(numberRef, 5, "V"));
		retval.append(generateNumber(numberRef, 4, "IV"));
		retval.append(generateNumber(numberRef, 1, "I"));
		return retval.toString();
	}

	/** 
	 Generates the number.
	 
	 @param value The value.
	 @param magnitude The magnitude.
	 @param letter The letter.
	 @return Generated number value.
	*/
	private String generateNumber(RefSupport<Integer> value, int magnitude, String letter) throws Exception
	{
		StringBuilderSupport numberstring = new StringBuilderSupport();
		// Decrements the shared reference, so each later magnitude sees only the remainder.
		while(value.getValue() >= magnitude)
		{
			value.setValue(value.getValue() - magnitude);
			numberstring.append(letter);
		}
		return numberstring.toString();
	}

	/** 
	 Gets as chinese Counting and Chinese legal format within ten thousand.
	 
	 @param number Number to be converted.
	 @param isAboveFiveDigit Check for above five digit value.
	 @param patternType List Pattern type of paragraph.
	 @return Converted Chinese number.
	*/
	private String getChineseWithinTenThousand(int number, boolean isAboveFiveDigit, ListPatternType patternType) throws Exception
	{
		if(number == 0)
		{
			return "\u25cb";
		}
		String chineseExpression = "";
		String[] unicodes = new String[]{"\u25cb", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d"};
		String[] numberUnits = new String[]{"", "\u5341", "\u767e", "\u5343"};
		// Walks the digits from lowest to highest, at most four of them. Any digit above the
		// thousands place is ignored.
		for(int position = 0; number > 0 && position < Array.getLength(numberUnits); number /= 10, position++)
		{
			int remainder = number % 10;
			if(patternType.getEnumValue() == ListPatternType.ChineseCountingThousand.getEnumValue())
			{
				if(remainder != 0)
				{
					chineseExpression = StringSupport.concat(StringSupport.concat(unicodes[remainder], numberUnits[position]), chineseExpression);
				}
				else
				{
					chineseExpression = StringSupport.concat(unicodes[remainder], chineseExpression);
				}
			}
			else if(remainder != 0)
			{
				chineseExpression = StringSupport.concat(StringSupport.concat(((remainder == 1 && position > 0) ? "" : unicodes[remainder]), numberUnits[position]), chineseExpression);
			}
		}
		chineseExpression = Pattern.compile(MatchSupport.trimPattern(StringSupport.concat(StringSupport.concat("\u25cb", "*"), "\u25cb"))).matcher(chineseExpression).replaceAll("\u25cb");
		chineseExpression = Pattern.compile(MatchSupport.trimPattern(StringSupport.concat("\u25cb", "$"))).matcher(chineseExpression).replaceAll("");
		// Below the five-digit range, a leading unicodes[1]+numberUnits[1] shortens to
		// numberUnits[1] alone, so 10 to 19 begin with the tens unit.
		if(!isAboveFiveDigit && patternType.getEnumValue() == ListPatternType.ChineseCountingThousand.getEnumValue())
		{
			chineseExpression = Pattern.compile(MatchSupport.trimPattern(StringSupport.concat(StringSupport.concat("^", "\u4e00"), "\u5341"))).matcher(chineseExpression).replaceAll("\u5341");
		}
		return chineseExpression;
	}

	/** 
	 Gets as Chinese Counting and Chinese Legal formats.
	 
	 @param number The number to be converted.
	 @param patternType List Pattern type of paragraph.
	 @return Converted number.
	*/
	String getChineseExpression(int number, ListPatternType patternType) throws Exception
	{
		if(number == 0)
		{
			return "\u25cb";
		}
		// Inputs of 1,000,000 or more give an empty string, so at most two groups of four digits
		// are ever built.
		if(number >= 1000000)
		{
			return "";
		}
		String chineseExpression = "";
		String[] numberUnits = new String[]{"", "\u4e07", "\u4ebf"};
		int position = 0;
		boolean isAboveFiveDigit = number > 100000;
		int remainder = 0;
		for(; number > 0; number /= 10000)
		{
			if(number > 10000 && patternType.getEnumValue() == ListPatternType.ChineseCountingThousand.getEnumValue())
			{
				remainder = number % 100000;
			}
			else
			{
				remainder = number % 10000;
			}

			if(remainder != 0)
			{
				chineseExpression = StringSupport.concat(StringSupport.concat(getChineseWithinTenThousand(remainder, isAboveFiveDigit, patternType), numberUnits[position]), chineseExpression);

				if(patternType.getEnumValue() == ListPatternType.ChineseCountingThousand.getEnumValue())
				{
					if((remainder < 1000 && remainder != number) || (isAboveFiveDigit && remainder < 10000 && remainder != number))
					{
						chineseExpression = StringSupport.concat("\u25cb", chineseExpression);
					}
				}
				else if(remainder / 1000 == 1 && remainder != number)
				{
					chineseExpression = StringSupport.concat("\u4e00", chineseExpression);
				}
			}
			position++;
		}
		return chineseExpression;
	}

	/** 
	 Gets as letter format list Values.
	 
	 @param number The number.
	 @return Converted value.
	*/
	String getAsLetter(int number) throws Exception
	{
		// Zero and negative numbers produce an empty label.
		if(number <= 0)
		{
			return "";
		}
		// Letters repeat rather than carry over. 1 gives A, 26 gives Z, 27 gives AA, 52 gives ZZ
		// and 53 gives AAA.
		int times = number / 26;
		int position = number % 26;
		if(position == 0)
		{
			position = 26;
			times = times - 1;
		}
		char letter = (char)(('A' - 1) + position);
		String listValue = String.valueOf(letter);
		for(; times > 0; times--)
		{
			listValue = StringSupport.concat(listValue, String.valueOf(letter));
		}
		return listValue;
	}

	/** 
	 Save the document to specified stream with specified format type.
	 
	 @param stream The destination stream.
	 @param formatType The format type.
	*/
	private void saveInternal(StreamSupport stream, FormatType formatType) throws Exception
	{
		// Truncates a seekable target so that a shorter document leaves no bytes from earlier
		// content behind.
		if(stream.getCanSeek())
		{
			stream.setLength(0);
		}
		if(getUpdateFields())
		{
			updateDocumentFields();
		}
		// Automatic is not resolved on this path. It reaches the default branch and nothing is
		// written.
		setSaveFormatType(formatType);
		switch(formatType.toString())
		{
			case "Dot":
			case "Doc":
				DocWriterAdapter adapter = new DocWriterAdapter();
				try(WordWriter writer = new WordWriter(stream))
				{
					if(formatType.getEnumValue() == FormatType.Dot.getEnumValue())
					{
						writer.setIsTemplate(true);
					}
					adapter.write(writer, (WordDocument)((this instanceof WordDocument) ? this : null));
				}
				adapter = null;
				break;
			case "Docx":
			case "StrictDocx":
			case "Word2007":
			case "Word2007Dotx":
			case "Word2007Docm":
			case "Word2007Dotm":
			case "Word2010":
			case "Word2010Dotx":
			case "Word2010Docm":
			case "Word2010Dotm":
			case "Word2013":
			case "Word2013Dotx":
			case "Word2013Docm":
			case "Word2013Dotm":
			case "Docm":
			case "Dotx":
			case "Dotm":
				saveDocx(stream);
				break;
			case "Odt":
				saveODT(stream);
				break;
			case "WordML":
				saveWordML(stream);
				break;
			case "Rtf":
				saveRtf(stream);
				break;
			case "Txt":
				saveTxt(stream);
				break;
			case "Html":
				saveHTML(stream);
				break;
			default:
				break;
			}
	}
}
