package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
	private WordDocument m_doc;
	private XmlReaderSupport m_reader;

	private String m_majorLatinFontName;
	private String m_majorEaFontName;
	private String m_majorCsFontName;
	private String m_minorLatinFontName;
	private String m_minorEaFontName;
	private String m_minorCsFontName;
	private String m_majorFontName;
	private String m_minorFontName;

	/**
	 * Parses one majorFont or minorFont element of the theme font scheme and stops on the end tag
	 * named by parentElement. The reader must already sit on the majorFont or minorFont start tag,
	 * or an exception is thrown.
	 */
	private void parseFontSchemeInternal(XmlReaderSupport reader, boolean IsMajorFont, String parentElement) throws Exception
	{
		if (!ObjectSupport.equals(reader.getLocalName(), "majorFont") && !(ObjectSupport.equals(reader.getLocalName(), "minorFont")))
		{
			throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
		}

		reader.read();
		skipWhitespaces(reader);

		FontSchemeStruct fontSchemeStruct = new FontSchemeStruct();
		String charSet = null;
		String panose = null;
		String pitchFamily = null;
		String script = null;
		String typeface = null;
		boolean skip = false;
		// The loop runs until the end element of parentElement. Only unrecognised elements and
		// non-element nodes call read() here.
		while (!ObjectSupport.equals(reader.getLocalName(), parentElement) || ((reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())))
		{
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				// The element name is stored first so that the typeface, charset, panose and
				// pitchFamily values read below can be filed under latin, ea or cs.
				fontSchemeStruct.setName(reader.getLocalName());
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "latin":
					case "ea":
					case "cs":
						if (reader.getHasAttributes())
						{
							while (reader.moveToNextAttribute())
							{
								switch (reader.getName() == null ? "string_null_value" : reader.getName())
								{
									case "typeface":
										if (!StringSupport.isNullOrEmpty(reader.getName()))
										{
											typeface = reader.getValue();
											// Only the latin typeface becomes the major or minor
											// base font name. The ea and cs typefaces are kept
											// only in the per-script fields set below.
											if (ObjectSupport.equals(fontSchemeStruct.getName(), "latin"))
											{
												if (IsMajorFont)
												{
													m_majorFontName = typeface;
												}
												else
												{
													m_minorFontName = typeface;
												}
											}
										}
										break;

									case "charset":
										if (!StringSupport.isNullOrEmpty(reader.getName()))
										{
											charSet = reader.getValue();
										}
										break;

									case "panose":
										if (!StringSupport.isNullOrEmpty(reader.getName()))
										{
											panose = reader.getValue();
										}
										break;

									case "pitchFamily":
										if (!StringSupport.isNullOrEmpty(reader.getName()))
										{
											pitchFamily = reader.getValue();
										}
										break;
								}
							}
							fontSchemeStruct.setTypeface(typeface);
							fontSchemeStruct.setCharset(ConvertSupport.toByte(charSet));
							fontSchemeStruct.setPanose(panose);
							fontSchemeStruct.setPitchFamily(ConvertSupport.toByte(pitchFamily));
							if (IsMajorFont)
							{
								// A clone of the shared struct is added because the same
								// fontSchemeStruct instance is reused for every later element.
								m_doc.getThemes().getFontScheme().getMajorFontScheme().getFontSchemeList().add(fontSchemeStruct.clone());
							}
							else
							{
								m_doc.getThemes().getFontScheme().getMinorFontScheme().getFontSchemeList().add(fontSchemeStruct.clone());
							}
							switch (fontSchemeStruct.getName() == null ? "string_null_value" : fontSchemeStruct.getName())
							{
								case "latin":
									if (IsMajorFont)
									{
										m_majorLatinFontName = fontSchemeStruct.getTypeface();
									}
									else
									{
										m_minorLatinFontName = fontSchemeStruct.getTypeface();
									}
									break;

								case "ea":
									if (IsMajorFont)
									{
										m_majorEaFontName = fontSchemeStruct.getTypeface();
									}
									else
									{
										m_minorEaFontName = fontSchemeStruct.getTypeface();
									}
									break;

								case "cs":
									if (IsMajorFont)
									{
										m_majorCsFontName = fontSchemeStruct.getTypeface();
									}
									else
									{
										m_minorCsFontName = fontSchemeStruct.getTypeface();
									}
									break;
							}
						}
						break;

					case "font":
						if (reader.getHasAttributes())
						{
							while (reader.moveToNextAttribute())
							{
								switch (reader.getName() == null ? "string_null_value" : reader.getName())
								{
									case "script":
										script = reader.getValue();
										break;

									case "typeface":
										typeface = reader.getValue();
										break;
								}
							}
							if (IsMajorFont)
							{
								// Only the first typeface for a script is kept, so later font
								// entries with the same script are ignored.
								if (!m_doc.getThemes().getFontScheme().getMajorFontScheme().getFontTypeface().containsKey(script))
								{
									m_doc.getThemes().getFontScheme().getMajorFontScheme().getFontTypeface().add(script, typeface);
								}

							}
							else
							{
								if (!m_doc.getThemes().getFontScheme().getMinorFontScheme().getFontTypeface().containsKey(script))
								{
									m_doc.getThemes().getFontScheme().getMinorFontScheme().getFontTypeface().add(script, typeface);
								}
							}
						}
						break;

					default:
						skip = true;
						break;
				}
				if (skip)
				{
					reader.read();
				}
			}
			else
			{
				reader.read();
			}
			skipWhitespaces(reader);
		}
	}


	/**
	 * Reads the theme colour scheme into the document's scheme colour map. An empty element is
	 * accepted before the tag check, so an empty element with any name returns without error.
	 */
	private void parseSchemeColor(XmlReaderSupport reader) throws Exception
	{
		if (reader.getIsEmptyElement())
		{
			return;
		}
		//default opacity set as 0xFFFFFFFF.  
		long opacity = 4294967295L;
		if (!ObjectSupport.equals(reader.getLocalName(), "clrScheme"))
		{
			throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
		}

		reader.read();
		skipWhitespaces(reader);

		ColorSupport color = ColorSupport.Empty.clone();
		boolean skip = false;
		while (!ObjectSupport.equals(reader.getLocalName(), "clrScheme") || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
		{
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "dk1":
						RefSupport<Long> reforpc = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc).clone();
						opacity = reforpc.getValue();
						// Only the first occurrence of each scheme colour name is stored. Later
						// duplicates are parsed but dropped.
						if (!m_doc.getThemes().getSchemeColor().containsKey("dk1"))
						{
							m_doc.getThemes().getSchemeColor().add("dk1", color.clone());
						}
						// Opacity goes back to the 0xFFFFFFFF default after every colour, so each
						// parseColor call starts from the same value.
						opacity = 4294967295L;
						break;

					case "lt1":
						RefSupport<Long> reforpc1 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc1).clone();
						opacity = reforpc1.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("lt1"))
						{
							m_doc.getThemes().getSchemeColor().add("lt1", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "dk2":
						RefSupport<Long> referenceopac2 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), referenceopac2).clone();
						opacity = referenceopac2.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("dk2"))
						{
							m_doc.getThemes().getSchemeColor().add("dk2", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "lt2":
						RefSupport<Long> reforpc3 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc3).clone();
						opacity = reforpc3.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("lt2"))
						{
							m_doc.getThemes().getSchemeColor().add("lt2", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "accent1":
						RefSupport<Long> reforpc4 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc4).clone();
						opacity = reforpc4.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("accent1"))
						{
							m_doc.getThemes().getSchemeColor().add("accent1", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "accent2":
						RefSupport<Long> referencopc5 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), referencopc5).clone();
						opacity = referencopc5.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("accent2"))
						{
							m_doc.getThemes().getSchemeColor().add("accent2", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "accent3":
						RefSupport<Long> reforpc6 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc6).clone();
						opacity = reforpc6.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("accent3"))
						{
							m_doc.getThemes().getSchemeColor().add("accent3", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "accent4":
						RefSupport<Long> reforpc7 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc7).clone();
						opacity = reforpc7.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("accent4"))
						{
							m_doc.getThemes().getSchemeColor().add("accent4", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "accent5":
						RefSupport<Long> reforpc8 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc8).clone();
						opacity = reforpc8.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("accent5"))
						{
							m_doc.getThemes().getSchemeColor().add("accent5", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "accent6":
						RefSupport<Long> reforpc9 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc9).clone();
						opacity = reforpc9.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("accent6"))
						{
							m_doc.getThemes().getSchemeColor().add("accent6", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "hlink":
						RefSupport<Long> reforpc10 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc10).clone();
						opacity = reforpc10.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("hlink"))
						{
							m_doc.getThemes().getSchemeColor().add("hlink", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "folHlink":
						RefSupport<Long> reforpc11 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc11).clone();
						opacity = reforpc11.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("folHlink"))
						{
							m_doc.getThemes().getSchemeColor().add("folHlink", color.clone());
						}
						opacity = 4294967295L;
						break;

					case "phClr":
						RefSupport<Long> reforpc12 = new RefSupport<Long>(opacity);
						color = parseColor(reader, reader.getLocalName(), reforpc12).clone();
						opacity = reforpc12.getValue();
						if (!m_doc.getThemes().getSchemeColor().containsKey("phClr"))
						{
							m_doc.getThemes().getSchemeColor().add("phClr", color.clone());
						}
						opacity = 4294967295L;
						break;

					default:
						skip = true;
						break;
				}
				if (skip)
				{
					reader.read();
				}
			}
			else
			{
				reader.read();
			}
			skipWhitespaces(reader);
		}
	}

	/**
	 * Returns the first non-empty latin typeface found after the majorFont or minorFont tag in the
	 * DrawingML namespace. It returns null if the tag is missing or no such typeface follows.
	 */
	private String getBaseFontName(StreamSupport stream, boolean isMajor) throws Exception
	{
		String tagName = isMajor ?"majorFont" : "minorFont";
		// The stream is rewound because the caller may have read it already. The reader must start
		// at the beginning to find the tag.
		stream.setPosition(0L);

		XmlReaderSupport reader = XmlReaderSupport.create(stream);

		final String DrawingNamespace = "http://schemas.openxmlformats.org/drawingml/2006/main";

		reader.readToFollowing(tagName, DrawingNamespace);
		if ((reader.getEOF()))
		{
			return null;
		}

		// The scan is not bounded by the font element's end tag. It continues through the rest of
		// the stream until a matching latin element or EOF.
		while (reader.read())
		{
			if (ObjectSupport.equals(reader.getLocalName(), "latin"))
			{
				String value = reader.getAttribute("typeface");
				if (!StringSupport.isNullOrEmpty(value))
				{
					//Reset Stream position.
					stream.setPosition(0L);
					return value;
				}
			}
		}

		// On this path the stream position is left wherever the reader stopped.
		return null;
	}

	/**
	 * Only app.xml, core.xml and custom.xml under docProps/ are parsed. Any other part in that
	 * container is ignored.
	 */
	private void parseDocumentProperties(Package wordPackage) throws Exception
	{
		PartContainer partContainer = wordPackage.findPartContainer("docProps/");
		for(Object partName : partContainer.getXmlParts().getKeys())
		{
			StreamSupport partStream = ((Part) partContainer.getXmlParts().get((String)partName)).getDataStream();

			switch ((String)partName == null ? "string_null_value" : (String)partName)
			{
				case "app.xml":
					// m_reader is reused for each part and closed before the next key is
					// processed.
					m_reader = UtilityMethods.createReader(partStream);
					parseAppProperties(m_reader);
					m_reader.close();
					break;

				case "core.xml":
					m_reader = UtilityMethods.createReader(partStream);
					parseCoreProperties(m_reader);
					m_reader.close();
					break;

				case "custom.xml":
					m_reader = UtilityMethods.createReader(partStream);
					parseCustomProperties(m_reader);
					m_reader.close();
					break;
			}
		}
	}

	private void parseVbaProject(StreamSupport stream) throws Exception
	{
		m_doc.setVbaProject(stream);
	}

	private void parseVbaProjectSignature(StreamSupport stream) throws Exception
	{
		m_doc.setVbaProjectSignature(stream);
	}

	private void parseVbaProjectSignatureAgile(StreamSupport stream) throws Exception
	{
		m_doc.setVbaProjectSignatureAgile(stream);
	}

	/**
	 * Reads the VBA supplementary data: macro entries from mcds and event names from docEvents.
	 * The first element must be vbaSuppData, otherwise an exception is thrown.
	 */
	private void parseVbaData(StreamSupport stream) throws Exception
	{
		XmlReaderSupport reader = UtilityMethods.createReader(stream);
		if (reader == null)
		{
			throw new Exception("reader is null");
		}
		while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
		{
			reader.read();
		}
		if (!ObjectSupport.equals(reader.getLocalName(), "vbaSuppData"))
		{
			throw new Exception("Expected xml tag \"vbaSuppData\"");
		}
		if (reader.getIsEmptyElement())
		{
			return;
		}

		reader.read();
		skipWhitespaces(reader);

		// The loop ends on the first node named vbaSuppData, which is normally its end tag.
		while (!ObjectSupport.equals(reader.getLocalName(), "vbaSuppData"))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "mcds":
						// The read moves past the container start tag, so the nested parser begins
						// inside it.
						reader.read();
						parseMacroData(reader);
						break;

					case "docEvents":
						reader.read();
						parseDocEvents(reader);
						break;
				}
			}
			reader.read();
			skipWhitespaces(reader);
		}
	}

	/**
	 * Adds one MacroData per mcd element until a node named mcds is reached. The first element
	 * found must be mcd.
	 */
	private void parseMacroData(XmlReaderSupport reader) throws Exception
	{
		if (reader == null)
		{
			throw new Exception("reader is null");
		}
		while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
		{
			reader.read();
		}
		if (!ObjectSupport.equals(reader.getLocalName(), "mcd"))
		{
			throw new Exception("Expected xml tag \"mcd\"");
		}

		skipWhitespaces(reader);

		while (!ObjectSupport.equals(reader.getLocalName(), "mcds"))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "mcd":
						{
							MacroData macro = new MacroData();
							// All three attributes are read from the Word 2006 namespace and
							// stored as the raw strings returned by the reader.
							macro.setName(reader.getAttribute("name", "http://schemas.microsoft.com/office/word/2006/wordml"));
							macro.setEncrypt(reader.getAttribute("bEncrypt", "http://schemas.microsoft.com/office/word/2006/wordml"));
							macro.setCmg(reader.getAttribute("cmg", "http://schemas.microsoft.com/office/word/2006/wordml"));
							m_doc.getVbaData().add(macro);
							break;
						}
				}
			}
			reader.read();
			skipWhitespaces(reader);
		}
	}
	/**
	 * Records the local name of every element up to the node named docEvents, including elements
	 * nested at any depth.
	 */
	private void parseDocEvents(XmlReaderSupport reader) throws Exception
	{
		if (reader == null)
		{
			throw new Exception("reader is null");
		}
		while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
		{
			reader.read();
		}
		skipWhitespaces(reader);
		while (!ObjectSupport.equals(reader.getLocalName(), "docEvents"))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				m_doc.getDocEvents().add(reader.getLocalName());
			}
			reader.read();
			skipWhitespaces(reader);
		}
	}

	/**
	 * Parses the fontTable part. The w:name attribute namespace depends on whether the document is
	 * in Strict or Transitional form.
	 */
	private void parseFontTable(StreamSupport stream) throws Exception
	{
		XmlReaderSupport reader = UtilityMethods.createReader(stream);
		if (reader == null)
		{
			throw new Exception("reader is null");
		}
		while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
		{
			reader.read();
		}
		if (!ObjectSupport.equals(reader.getLocalName(), "fonts"))
		{
			throw new Exception("Expected xml tag \"fonts\"");
		}
		// An empty fonts element returns before updateFontTable, so the font table is not updated
		// in that case.
		if (reader.getIsEmptyElement())
		{
			return;
		}

		reader.read();
		skipWhitespaces(reader);

		while (!ObjectSupport.equals(reader.getLocalName(), "fonts"))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "font":
						String AttributeName = getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
						String fontName = reader.getAttribute("name", AttributeName);

						parseFontDetails(reader, fontName);
						break;

				}
			}
			reader.read();
			skipWhitespaces(reader);
		}

		// The font table is updated once, after every font entry has been parsed.
		updateFontTable();
	}

	/**
	 * Parses the fonts element of Word 2003 XML. It handles the defaultFonts attributes and font
	 * entries in the 2003 wordml namespace.
	 */
	private void parseFontTable(XmlReaderSupport reader) throws Exception
	{
		if (reader == null)
		{
			throw new Exception("reader is null");
		}
		while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
		{
			reader.read();
		}
		if (!ObjectSupport.equals(reader.getLocalName(), "fonts"))
		{
			throw new Exception("Expected xml tag \"fonts\"");
		}
		if (reader.getIsEmptyElement())
		{
			return;
		}

		reader.read();
		skipWhitespaces(reader);

		while (!ObjectSupport.equals(reader.getLocalName(), "fonts"))
		{
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
				{
					case "defaultFonts":

						// A new default character format replaces any existing one whenever a
						// defaultFonts element is met.
						m_doc.setDefCharFormat(new WCharacterFormat(m_doc));
						int cnt = reader.getAttributeCount();
						for (int i = 0; i < cnt; i++)
						{
							// Attributes are visited by index so that each attribute's local name
							// selects which font slot its value fills.
							reader.moveToAttribute(i);
							switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
							{
								case "ascii":
									// The ascii font also becomes the general font name of the
									// default format.
									String fontname = reader.getAttribute(i);
									m_doc.getDefCharFormat().setFontNameAscii(fontname);
									m_doc.getDefCharFormat().setFontName(fontname);
									break;

								case "h-ansi":
									m_doc.getDefCharFormat().setFontNameNonFarEast(reader.getAttribute(i));
									break;

								case "fareast":
									m_doc.getDefCharFormat().setFontNameFarEast(reader.getAttribute(i));
									break;

								case "cs":
									m_doc.getDefCharFormat().setFontNameBidi(reader.getAttribute(i));
									break;

								case "hint":

									switch (reader.getAttribute(i) == null ? "string_null_value" : reader.getAttribute(i))
									{
										case "cs":
											m_doc.getDefCharFormat().setIdctHint(FontHintType.CS);
											break;
										case "fareast":
											m_doc.getDefCharFormat().setIdctHint(FontHintType.EastAsia);
											break;
										// Any hint value other than cs or fareast, including an
										// absent value, maps to the Default hint.
										default:
											m_doc.getDefCharFormat().setIdctHint(FontHintType.Default);
											break;
									}
									break;
							}
						}
						break;

					case "font":
						String AttributeName = "http://schemas.microsoft.com/office/word/2003/wordml";
						String fontName = reader.getAttribute("name", AttributeName);

						parse2003FontDetails(reader, fontName);
						break;

				}
			}
			reader.read();
			skipWhitespaces(reader);
		}

		updateFontTable();
	}
}
