package com.evdevex.docio;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * Parses the font table of a document into FontFamilyNameRecord entries and reads the document
 * part, switching namespaces when the document declares strict conformance.
 */
class DocxParser {
	private WordDocument m_doc;
	private ListSupport<FontFamilyNameRecord> m_fontFamilyRecords;
	/**
	 * Replaces any existing string table on the document. Slot positions follow the order in which
	 * fonts were parsed.
	 */
	private void updateFontTable() throws Exception
	{
		m_doc.setFFNStringTable( new FontFamilyNameStringTable());
		m_doc.getFFNStringTable().setRecordsCount(m_fontFamilyRecords.getCount());
		int index = 0;
		for(Object ffnRecordObj : m_fontFamilyRecords)
		{
			FontFamilyNameRecord ffnRecord = (FontFamilyNameRecord)ffnRecordObj;
			m_doc.getFFNStringTable().getFontFamilyNameRecords()[index] = ffnRecord;
			index++;
		}
	}
	/**
	 * Reads one font element in the 2003 WordprocessingML namespace and appends a record for it. A
	 * self-closing font element returns early, so it adds no record.
	 */
	private void parse2003FontDetails(XmlReaderSupport reader, String fontName) throws Exception
	{
		if (reader == null)
			throw new Exception("reader is null");
		// Skips non-element nodes so that the tag check below sees the first element.
		while ( reader.getNodeType().getEnumValue() != com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
			reader.read();
		if ( !ObjectSupport.equals(reader.getLocalName(), "font"))
			throw new Exception("Expected xml tag \"font\"");
		if (reader.getIsEmptyElement())
			return;
		FontFamilyNameRecord ffnRecord = new FontFamilyNameRecord();
		reader.read();
		skipWhitespaces(reader);
		// The loop ends at the next node named "font", which is normally the end tag of this
		// element.
		while ( !ObjectSupport.equals(reader.getLocalName(), "font"))
		{
			if (reader.getNodeType().getEnumValue() == com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "altName":
					{
						String str = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2003/wordml");
						// An existing substitution is overwritten even with a null or empty value.
						// A new entry is added only for a non-empty name.
						if (m_doc.getFontSubstitutionTable().containsKey(fontName))
							m_doc.getFontSubstitutionTable().set(fontName, str);
						else if ( !StringSupport.isNullOrEmpty(str))
							m_doc.getFontSubstitutionTable().add(fontName, str);
						ffnRecord.setAlternativeFontName(str);
						break;
					}
					case "charset":
					{
						String str = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2003/wordml");
						try
						{
							ffnRecord.setCharacterSetId(ConvertSupport.toByte(str));
						}
						catch (Exception e)
						{
							// Unparsable charset falls back to the default charset
							ffnRecord.setCharacterSetId((byte)1);
						}
						break;
					}
					case "family":
					{
						String str = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2003/wordml");
						if ( !StringSupport.isNullOrEmpty(str))
						{
							// Matching is case-insensitive. An unknown value leaves the family id
							// at the record's default.
							switch (str.toLowerCase() == null ? "string_null_value" : str.toLowerCase())
							{
								case "auto":
								{
									ffnRecord.setFontFamilyID((byte)0);
									break;
								}
								case "roman":
								{
									ffnRecord.setFontFamilyID((byte)1);
									break;
								}
								case "swiss":
								{
									ffnRecord.setFontFamilyID((byte)2);
									break;
								}
								case "modern":
								{
									ffnRecord.setFontFamilyID((byte)3);
									break;
								}
								case "script":
								{
									ffnRecord.setFontFamilyID((byte)4);
									break;
								}
								case "decorative":
								{
									ffnRecord.setFontFamilyID((byte)5);
									break;
								}
							}
						}
						break;
					}
					case "pitch":
					{
						String str = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2003/wordml");
						if ( !StringSupport.isNullOrEmpty(str))
						{
							// Unknown pitch values leave the pitch request unchanged.
							switch (str.toLowerCase() == null ? "string_null_value" : str.toLowerCase())
							{
								case "default":
								{
									ffnRecord.setPitchRequest((byte)0);
									break;
								}
								case "fixed":
								{
									ffnRecord.setPitchRequest((byte)1);
									break;
								}
								case "variable":
								{
									ffnRecord.setPitchRequest((byte)2);
									break;
								}
							}
						}
						break;
					}
					// Each signature attribute must be eight hex characters to be decoded. Any
					// other length yields four zero bytes.
					case "sig":
					{
						String str = reader.getAttribute("usb-0", "http://schemas.microsoft.com/office/word/2003/wordml");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigUsb0(getBytes(str));
						str = reader.getAttribute("usb-1", "http://schemas.microsoft.com/office/word/2003/wordml");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigUsb1(getBytes(str));
						str = reader.getAttribute("usb-2", "http://schemas.microsoft.com/office/word/2003/wordml");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigUsb2(getBytes(str));
						str = reader.getAttribute("usb-3", "http://schemas.microsoft.com/office/word/2003/wordml");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigUsb3(getBytes(str));
						str = reader.getAttribute("csb-0", "http://schemas.microsoft.com/office/word/2003/wordml");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigCsb0(getBytes(str));
						str = reader.getAttribute("csb-1", "http://schemas.microsoft.com/office/word/2003/wordml");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigCsb1(getBytes(str));
						break;
					}
				}
			}
			reader.read();
			skipWhitespaces(reader);
		}
		ffnRecord.setFontName(fontName);
		m_fontFamilyRecords.add(ffnRecord);
	}
	/**
	 * Same as parse2003FontDetails, but for the transitional or strict namespace selected by
	 * getIsStrict(). It also collects embedded font streams.
	 */
	private void parseFontDetails(XmlReaderSupport reader, String fontName) throws Exception
	{
		if (reader == null)
			throw new Exception("reader is null");
		while ( reader.getNodeType().getEnumValue() != com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
			reader.read();
		if ( !ObjectSupport.equals(reader.getLocalName(), "font"))
			throw new Exception("Expected xml tag \"font\"");
		if (reader.getIsEmptyElement())
			return;
		FontFamilyNameRecord ffnRecord = new FontFamilyNameRecord();
		reader.read();
		skipWhitespaces(reader);
		while ( !ObjectSupport.equals(reader.getLocalName(), "font"))
		{
			if (reader.getNodeType().getEnumValue() == com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "altName":
					{
						String str = reader.getAttribute("val", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if (m_doc.getFontSubstitutionTable().containsKey(fontName))
							m_doc.getFontSubstitutionTable().set(fontName, str);
						else if ( !StringSupport.isNullOrEmpty(str))
							m_doc.getFontSubstitutionTable().add(fontName, str);
						ffnRecord.setAlternativeFontName(str);
						break;
					}
					case "charset":
					{
						String str = reader.getAttribute("val", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						int result = -1;
						// Decimal is tried first, so "10" is read as 10, not 16. A value such as
						// "1A" fails as decimal and is then read as hex 26. If both parses fail,
						// the default id 1 is used.
						OutSupport<Integer> outdec;
			outdec = new OutSupport<Integer>(Integer.class);
			// The charset may be written as a decimal or as a hexadecimal number
			if (Int32Support.tryParse(str, com.evdevex.javahelper.system.globalization.NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), outdec))
						{
							result = outdec.getValue().intValue();
							ffnRecord.setCharacterSetId(ConvertSupport.toByte(result));
							break;
						}
						result = outdec.getValue().intValue();
			if (Int32Support.tryParse(str, com.evdevex.javahelper.system.globalization.NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture(), outdec))
						{
							result = outdec.getValue().intValue();
							ffnRecord.setCharacterSetId(ConvertSupport.toByte(result));
							break;
						}
						else
						{
							result = outdec.getValue().intValue();
							ffnRecord.setCharacterSetId((byte)1);
							break;
						}
					}
					case "family":
					{
						String str = reader.getAttribute("val", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if ( !StringSupport.isNullOrEmpty(str))
						{
							switch (str.toLowerCase() == null ? "string_null_value" : str.toLowerCase())
							{
								case "auto":
								{
									ffnRecord.setFontFamilyID((byte)0);
									break;
								}
								case "roman":
								{
									ffnRecord.setFontFamilyID((byte)1);
									break;
								}
								case "swiss":
								{
									ffnRecord.setFontFamilyID((byte)2);
									break;
								}
								case "modern":
								{
									ffnRecord.setFontFamilyID((byte)3);
									break;
								}
								case "script":
								{
									ffnRecord.setFontFamilyID((byte)4);
									break;
								}
								case "decorative":
								{
									ffnRecord.setFontFamilyID((byte)5);
									break;
								}
							}
						}
						break;
					}
					case "pitch":
					{
						String str = reader.getAttribute("val", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if ( !StringSupport.isNullOrEmpty(str))
						{
							switch (str.toLowerCase() == null ? "string_null_value" : str.toLowerCase())
							{
								case "default":
								{
									ffnRecord.setPitchRequest((byte)0);
									break;
								}
								case "fixed":
								{
									ffnRecord.setPitchRequest((byte)1);
									break;
								}
								case "variable":
								{
									ffnRecord.setPitchRequest((byte)2);
									break;
								}
							}
						}
						break;
					}
					case "sig":
					{
						String str = reader.getAttribute("usb0", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigUsb0(getBytes(str));
						str = reader.getAttribute("usb1", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigUsb1(getBytes(str));
						str = reader.getAttribute("usb2", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigUsb2(getBytes(str));
						str = reader.getAttribute("usb3", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigUsb3(getBytes(str));
						str = reader.getAttribute("csb0", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigCsb0(getBytes(str));
						str = reader.getAttribute("csb1", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if ( !StringSupport.isNullOrEmpty(str))
							ffnRecord.setSigCsb1(getBytes(str));
						break;
					}
					// All four embed variants share this handler. They are stored in the record
					// keyed by the element's own name.
					case "embedRegular":
					case "embedBold":
					case "embedItalic":
					case "embedBoldItalic":
					{
						String relationId = reader.getAttribute("id", this.getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
						// The relationship id resolves to a target, and getPartName supplies the
						// folder prefix that is joined with it to find the package part.
						String relVal = getFontTableRelations().get(relationId).getValue().toString();
						RefSupport<String> relValRef = new RefSupport<String>(relVal);
					String partName = getPartName(relValRef);
						relVal = relValRef.getValue();
						MemoryStreamSupport dataStream = (MemoryStreamSupport)ObjectSupport.instanceOf(m_doc.getDocxPackage().findPart(  StringSupport.concat(partName, relVal)).getDataStream(), MemoryStreamSupport.class);
						// The part stream is rewound and written into a new stream, so the record
						// holds its own stream rather than the package's.
						dataStream.setPosition(0);
						MemoryStreamSupport stream = new MemoryStreamSupport();
						dataStream.writeTo(stream);
						String str = reader.getAttribute("fontKey", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						// Only the first embed element of each name is kept. When fontKey is
						// present, the entry is keyed by it and subsetted is not read.
						if ( !ffnRecord.getEmbedFonts().containsKey(reader.getLocalName()) && !StringSupport.isNullOrEmpty(str))
						{
							DictionaryEntrySupport entry = new DictionaryEntrySupport(str, stream);
							DictionarySupport<String, DictionaryEntrySupport> dictionary = new DictionarySupport<String, DictionaryEntrySupport>(String.class,DictionaryEntrySupport.class);
							dictionary.add(getFontTableRelations().get(relationId).getValue().toString(), entry);
							ffnRecord.getEmbedFonts().add(reader.getLocalName(), dictionary);
							break;
						}
						// Reached only when fontKey is missing or the name is already recorded. A
						// non-empty subsetted value stores the stream and marks the record as
						// subsetted.
						str = reader.getAttribute("subsetted", this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
						if ( !ffnRecord.getEmbedFonts().containsKey(reader.getLocalName()) && !StringSupport.isNullOrEmpty(str))
						{
							ffnRecord.setIsSubsetted(true);
							DictionaryEntrySupport entry = new DictionaryEntrySupport(str, stream);
							DictionarySupport<String, DictionaryEntrySupport> dictionary = new DictionarySupport<String, DictionaryEntrySupport>(String.class,DictionaryEntrySupport.class);
							dictionary.add(getFontTableRelations().get(relationId).getValue().toString(), entry);
							ffnRecord.getEmbedFonts().add(reader.getLocalName(), dictionary);
						}
						break;
					}
				}
			}
			reader.read();
			skipWhitespaces(reader);
		}
		ffnRecord.setFontName(fontName);
		m_fontFamilyRecords.add(ffnRecord);
	}
	/**
	 * Converts an eight character hexadecimal signature into four bytes,
	 * reading the reversed string two characters at a time.
	 */
	private byte[] getBytes(String signature) throws Exception
	{
		byte[] sig = new byte[4];
		if (signature.length() == 8)
		{
			char[] charArray = StringSupport.toCharArray(signature);
			ArraySupport.reverse(charArray);
			signature = new String(charArray);
			int startIndex = 0;
			for (int i = 0; i < 4; i++)
			{
				sig[i] = ConvertSupport.toByte(StringSupport.subString(signature, startIndex, 2), 16);
				startIndex += 2;
			}
		}
		return sig;
	}
	/**
	 * Reads the main document element. The strict flag and space preservation must be set here
	 * before any child element is parsed, because later attribute reads depend on them.
	 */
	private void parseDocument(StreamSupport stream) throws Exception
	{
		XmlReaderSupport reader = UtilityMethods.createReader(stream);
		if (reader == null)
			throw new Exception("reader");
		while ( reader.getNodeType().getEnumValue() != com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
			reader.read();
		if ( !ObjectSupport.equals(reader.getLocalName(), "document"))
			throw new Exception( StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
		if (reader.getIsEmptyElement())
			return;
		String conformance = reader.getAttribute("conformance", "http://purl.oclc.org/ooxml/wordprocessingml/main");
		// Once set, every later attribute lookup in this parser uses the strict namespace URIs.
		if (ObjectSupport.equals(conformance, "strict"))
			this.setIsStrict(true);
		String preserveSpace = reader.getAttribute("xml:space");
		if ( !StringSupport.isNullOrEmpty(preserveSpace))
			setPreserveSpace(ObjectSupport.equals(preserveSpace, "preserve"));
		boolean skip = false;
		reader.read();
		skipWhitespaces(reader);
		// The loop stops at the first node named "document", normally the closing tag.
		while ( !ObjectSupport.equals(reader.getLocalName(), "document"))
		{
			skip = false;
			if (reader.getNodeType().getEnumValue() == com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "background":
					{
						parseDocumentBackground(reader);
						// The background and body parsers leave the reader past their own element.
						// Skipping the extra read keeps the following sibling from being lost.
						skip = true;
						break;
					}
					case "body":
					{
						m_doc.addSection();
						// Only the first section gets the DOCX page setup initialization.
						if (m_doc.getSections().getCount() == 1)
							m_doc.getLastSection().getPageSetup().initializeDocxPageSetup();
						parseBody(reader, null, false, true);
						skip = true;
						break;
					}
				}
				if ( !skip)
					reader.read();
			}
			else
				reader.read();
			skipWhitespaces(reader);
		}
	}
	/**
	 * Key selects a padding side: 1 left, 2 top, 3 bottom, 4 right. The result is true when only
	 * one table has that side set, or both have it with different values.
	 */
	private boolean isContainsDifferentKeys(WTable previousTable, WTable currentTable, int Key) throws Exception
	{
		if (previousTable.getTableFormat().getPaddings().hasKey(Key) != currentTable.getTableFormat().getPaddings().hasKey(Key))
			return true;
		// Values are compared only when both tables have the key. Two tables that both lack it
		// count as equal.
		if (previousTable.getTableFormat().getPaddings().hasKey(Key))
		{
			switch (Key)
			{
				case 1:
				{
					if (previousTable.getTableFormat().getPaddings().getLeft() != currentTable.getTableFormat().getPaddings().getLeft())
						return true;
					break;
				}
				case 2:
				{
					if (previousTable.getTableFormat().getPaddings().getTop() != currentTable.getTableFormat().getPaddings().getTop())
						return true;
					break;
				}
				case 3:
				{
					if (previousTable.getTableFormat().getPaddings().getBottom() != currentTable.getTableFormat().getPaddings().getBottom())
						return true;
					break;
				}
				case 4:
				{
					if (previousTable.getTableFormat().getPaddings().getRight() != currentTable.getTableFormat().getPaddings().getRight())
						return true;
					break;
				}
			}
		}
		return false;
	}
	/**
	 * Returns true only when all four sides agree in presence and value. The order of the checks
	 * does not affect the result, because any difference returns false.
	 */
	private boolean isTableHasSamePadding(WTable previousTable, WTable currentTable) throws Exception
	{
		if (isContainsDifferentKeys(previousTable, currentTable, 1))
			return false;
		if (isContainsDifferentKeys(previousTable, currentTable, 4))
			return false;
		else if (isContainsDifferentKeys(previousTable, currentTable, 2))
			return false;
		if (isContainsDifferentKeys(previousTable, currentTable, 3))
			return false;
		return true;
	}
	/**
	 * Clears the cell's same-as-table padding flag. Calling it when the flag is already off
	 * changes nothing.
	 */
	private void changeSamePaddingTableState(WTableCell tableCell) throws Exception
	{
		if (tableCell.getCellFormat().getSamePaddingsAsTable())
			tableCell.getCellFormat().setSamePaddingsAsTable(false);
	}
	
}
