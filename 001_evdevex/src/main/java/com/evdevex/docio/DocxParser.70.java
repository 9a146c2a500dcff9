package com.evdevex.docio;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {
	private WordDocument m_doc;
	private float m_gutter;
	/**
	 * Relationships file for the part now being parsed. It is empty while the main document is
	 * parsed.
	 */
	private String m_currentFile;
	/**
	 * Transitional WordprocessingML namespace. m_strictNameSpace is used instead when getIsStrict
	 * holds.
	 */
	private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
	private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;

	private void parseSectionProperties(XmlReaderSupport reader, IEntity entity) throws Exception {
		if (!ObjectSupport.equals(reader.getLocalName(), "sectPr"))
			throw new Exception("Section properties");
		if (entity == null)
			throw new ArgumentException("Section should not be null");

		((WSection) ObjectSupport.instanceOf(entity, WSection.class)).getPageSetup().initializeDocxPageSetup();
		if (reader.getIsEmptyElement())
			return;
		boolean skip = false;
		reader.read();
		skipWhitespaces(reader);
		DictionaryEntrySupport entry;
		boolean isHeader;
		String relVal;
		String partName;
		Part part;
		String type;

		// The loop ends only when the reader reaches the closing sectPr. Every pass must move the
		// reader forward, either through the read below or inside a child parser that sets skip.
		while (!ObjectSupport.equals(reader.getLocalName(), "sectPr")) {
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
				// A switch on a null String throws in Java, so a null local name is mapped to a
				// value that matches no case.
				switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
				case "headerReference":
				case "footerReference":
					entry = m_docRelations.get(reader.getAttribute("id",
							this.getIsStrict()
									? "http://purl.oclc.org/ooxml/officeDocument/relationships"
									: "http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
					type = reader.getAttribute("type",
							this.getIsStrict()
									? "http://purl.oclc.org/ooxml/wordprocessingml/main"
									: "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
					// Whether this is a header is decided by the relationship type, not by the
					// element name. A headerReference whose relationship targets a footer part is
					// filled in as a footer.
					isHeader = ObjectSupport.equals((String) ObjectSupport.ObjectToPrimitive(entry.getKey(), "String"),
							this.getIsStrict()
									? "http://purl.oclc.org/ooxml/officeDocument/relationships/header"
									: "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header");
					relVal = entry.getValue().toString();
					// getPartName may rewrite the relationship target through the reference. The
					// rewritten value is read back before findPart uses it.
					RefSupport<String> relVal_ref = new RefSupport<String>(relVal);
					partName = this.getPartName(relVal_ref);
					relVal = relVal_ref.getValue();
					part = this.findPart(partName, relVal);
					// While the header or footer part is parsed, m_currentFile names its
					// relationships file, for example a target "header1.xml" gives
					// "header1.xml.rels". It is cleared right after, so later lookups go back to
					// the main document.
					this.m_currentFile = StringSupport.concat(entry.getValue(), ".rels");
					// The part is attached to the document's last section, not to entity. This
					// only matches when entity is that last section.
					this.parseHeaderFooter(m_doc.getLastSection().getHeadersFooters(), part, type, isHeader);
					this.m_currentFile = "";
					break;
				case "pgSz":
					parsePageSize(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					break;
				case "pgMar":
					parsePageMargins(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					break;
				case "cols":
					parseColumns(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					// parseColumns can leave the reader already past the cols element. A further
					// read would then step over a sibling such as docGrid, so the read is skipped
					// when the reader no longer sits on cols.
					if (!ObjectSupport.equals(reader.getLocalName(), "cols"))
						skip = true;
					break;
				case "type":
					String secType = reader.getAttribute("val", this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
					if (this.getIsWord2003ML()) {
						parse2003SectionBreakType(((WSection) ObjectSupport.instanceOf(entity, WSection.class)),
								secType);
					} else {
						parseSectionBreakType(((WSection) ObjectSupport.instanceOf(entity, WSection.class)), secType);
					}
					break;
				case "titlePg":
					((WSection) ObjectSupport.instanceOf(entity, WSection.class)).getPageSetup()
							.setDifferentFirstPage(true);
					break;
				case "pgBorders":
					parsePageBorders(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					break;
				case "docGrid":
					parseGrid(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					break;
				case "vAlign":
					parseVertAlign(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					break;
				case "lnNumType":
					// Bit 18 is recorded in the not-supported flags. The value goes through a
					// reference and is written back, because setTriggerElement updates the
					// reference, not the field.
					RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
					m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 18);
					m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue().intValue();
					this.parseLineNumbering(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					// A line-numbering distance of zero is replaced by 18 after parsing, so
					// numbers are never drawn flush against the text.
					if (((WSection) ObjectSupport.instanceOf(entity, WSection.class)).getPageSetup()
							.getLineNumberingDistanceFromText() == (float) 0)
						((WSection) ObjectSupport.instanceOf(entity, WSection.class)).getPageSetup()
								.setLineNumberingDistanceFromText((float) 18);
					break;
				case "footnotePr":
					parseFootnoteProp(reader, true, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					break;
				case "endnotePr":
					parseFootnoteProp(reader, false, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					break;
				case "textDirection":
					parseTextDirection(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					break;
				case "formProt":
					((WSection) ObjectSupport.instanceOf(entity, WSection.class))
							.setProtectForm(getBooleanValue(reader));
					break;
				// m_gutter must already hold this section's gutter. This method never resets the
				// field, so the right margin is widened by whatever value it holds when rtlGutter
				// is read.
				case "rtlGutter":
					if (this.getBooleanValue(reader)) {
						((WSection) ObjectSupport.instanceOf(entity, WSection.class)).getPageSetup().getMargins().setRight(
								((WSection) ObjectSupport.instanceOf(entity, WSection.class)).getPageSetup().getMargins()
										.getRight() + this.m_gutter);
					}
					break;
				case "pgNumType":
					this.parsePageNumberType(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
					break;
				case "bidi":
					((WSection) ObjectSupport.instanceOf(entity, WSection.class)).getPageSetup()
							.setBidi(this.getBooleanValue(reader));
					break;
				case "paperSrc":
					String paperTray = reader.getAttribute("first",
							this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
					float paperSource = Float.MAX_VALUE;
					OutSupport<Float> paperSource_out = new OutSupport<Float>(Float.class);
					// Tray numbers are parsed as invariant-culture floats and floored to int, so
					// "3.7" gives tray 3. Text that does not parse sets tray 0, and an absent or
					// empty attribute leaves the tray unchanged.
					if (!StringSupport.isNullOrEmpty(paperTray)) {
						((WSection) ObjectSupport.instanceOf(entity, WSection.class)).getPageSetup()
								.setFirstPageTray((int) Math
										.floor(FloatSupport.tryParse(paperTray, NumberStyles.Number,
												CultureInfoSupport.getInvariantCulture(), paperSource_out)
														? paperSource_out.getValue()
														: (float) 0));
						paperSource = paperSource_out.getValue();
					}
					paperTray = reader.getAttribute("other", this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
					if (!StringSupport.isNullOrEmpty(paperTray)) {
						((WSection) ObjectSupport.instanceOf(entity, WSection.class)).getPageSetup()
								.setOtherPagesTray((int) Math
										.floor(FloatSupport.tryParse(paperTray, NumberStyles.Number,
												CultureInfoSupport.getInvariantCulture(), paperSource_out)
														? paperSource_out.getValue()
														: (float) 0));
						paperSource = paperSource_out.getValue();
					}
					break;
				default:
					// Word 2003 XML keeps hdr and ftr inside the section itself. They are parsed
					// from this same reader, and other unknown elements are ignored.
					if (this.getIsWord2003ML()) {
						switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
						case "hdr":
						case "ftr":
							boolean isHdr = ObjectSupport.equals(reader.getLocalName(), "hdr");
							String headerFooterType = reader.getAttribute("type",
									"http://schemas.microsoft.com/office/word/2003/wordml");
							parseHeaderFooter(m_doc.getLastSection().getHeadersFooters(), reader, headerFooterType,
									isHdr);
							break;
						case "textFlow":
							parse2003TextDirection(reader, ((WSection) ObjectSupport.instanceOf(entity, WSection.class)));
							break;
						}
					}
					break;
				}
				// Child parsers end on their own element, so one read moves to the next sibling.
				// The exception is cols, where skip says the reader has already moved.
				if (!skip)
					reader.read();
			} else {
				reader.read();
			}
			skipWhitespaces(reader);
		}
	}

	/**
	 * Parses an inline Word 2003 header or footer into the matching slot of headerfooter.
	 */
	private void parseHeaderFooter(WHeadersFooters headerfooter, XmlReaderSupport reader, String type, boolean isHeader)
			throws Exception {
		IEntity entity = null;

		// The Word 2003 types are "odd", "even" and "first". Any other or missing type parses
		// nothing and leaves the reader in place.
		switch (type == null ? "string_null_value" : type) {
		case "odd":
			entity = isHeader ? headerfooter.getOddHeader() : headerfooter.getOddFooter();
			break;
		case "even":
			entity = isHeader ? headerfooter.getEvenHeader() : headerfooter.getEvenFooter();
			break;
		case "first":
			entity = isHeader ? headerfooter.getFirstPageHeader() : headerfooter.getFirstPageFooter();
			break;
		}
		if (entity != null) {
			reader.moveToContent();
			parseBody(reader, entity, false, false);
		}
	}

	/**
	 * Parses a separate header or footer part into the matching slot of headerfooter. DOCX names
	 * the odd-page slot "default".
	 */
	private void parseHeaderFooter(WHeadersFooters headerfooter, Part part, String type, boolean isHeader)
			throws Exception {
		IEntity entity = null;
		XmlReaderSupport reader = UtilityMethods.createReader(part.getDataStream());
		// The supported-element flags get bit 22 for a header or bit 20 for a footer. This happens
		// before the type is checked, so it is set even when the type matches no slot.
		int bitPosition = isHeader ? 22 : 20;
		RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
		m_doc.setTriggerElement(m_supportedElementFlag_1_ref, bitPosition);
		m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
		switch (type == null ? "string_null_value" : type) {
		case "default":
			entity = isHeader ? headerfooter.getOddHeader() : headerfooter.getOddFooter();
			break;
		case "even":
			entity = isHeader ? headerfooter.getEvenHeader() : headerfooter.getEvenFooter();
			break;
		case "first":
			entity = isHeader ? headerfooter.getFirstPageHeader() : headerfooter.getFirstPageFooter();
			break;
		}
		if (entity != null) {
			reader.moveToContent();
			parseBody(reader, entity, false, false);
		}
	}

	/**
	 * Parses footnote or endnote properties in word document.
	 * 
	 * @param reader
	 * @param isFootnote
	 * @param section
	 * @throws Exception
	 */
	private void parseFootnoteProp(XmlReaderSupport reader, boolean isFootnote, WSection section) throws Exception {
		// An empty footnotePr or endnotePr element holds nothing to parse
		if ((ObjectSupport.equals(reader.getLocalName(), "footnotePr")
				|| ObjectSupport.equals(reader.getLocalName(), "endnotePr")) && reader.getIsEmptyElement())
			return;

		String end = reader.getLocalName();
		reader.read();
		skipWhitespaces(reader);
		// Reading stops at the closing element whose local name equals the one that opened it,
		// either footnotePr or endnotePr.
		while (!ObjectSupport.equals(reader.getLocalName(), end)) {
			switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
			case "pos":
				String pos = reader.getAttribute("val", this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
				if (!StringSupport.isNullOrEmpty(pos)) {
					if (this.getIsWord2003ML()) {
						if (ObjectSupport.equals(pos, "beneath-text"))
							section.getPageSetup().setFootnotePosition(FootnotePosition.PrintImmediatelyBeneathText);
					} else {
						if (ObjectSupport.equals(pos, "beneathText"))
							section.getPageSetup().setFootnotePosition(FootnotePosition.PrintImmediatelyBeneathText);
					}
				}
				break;

			case "numFmt":
				if (this.getIsWord2003ML()) {
					this.parse2003FootnoteNumFormat(reader, isFootnote, section);
				} else {
					this.parseFootnoteNumFormat(reader, isFootnote, section);
				}
				break;

			case "numRestart":
				this.parseFootnoteNumRestart(reader, isFootnote, section);
				break;

			case "numStart":
				this.parseFootnoteNumberStart(reader, isFootnote, section);
				break;
			}
			reader.read();
			skipWhitespaces(reader);
		}

	}

	/**
	 * Parses footnote or endnote starting number in word document.
	 * 
	 * @param reader
	 * @param isFootnote
	 * @param section
	 * @throws Exception
	 */
	private void parseFootnoteNumberStart(XmlReaderSupport reader, boolean isFootnote, WSection section)
			throws Exception {
		String numStart = reader.getAttribute("val", this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
		// A missing val leaves the start number unchanged. A parsed value is truncated toward
		// zero, so "2.9" starts at 2. Text that does not parse sets nothing.
		if (numStart == null)
			return;

		float value = (float) 0;
		OutSupport<Float> value_out = new OutSupport<Float>(Float.class);
		if (isFootnote) {
			if (FloatSupport.tryParse(numStart, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(),
					value_out)) {
				value = (float) value_out.getValue();
				section.getPageSetup().setInitialFootnoteNumber((int) value);
			} else {
				value = (float) value_out.getValue();
			}
		} else if (FloatSupport.tryParse(numStart, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(),
				value_out)) {
			value = (float) value_out.getValue();
			section.getPageSetup().setInitialEndnoteNumber((int) value);
		} else {
			value = (float) value_out.getValue();
		}
	}

	/**
	 * Parses footnote or endnote number format in word document.
	 * 
	 * @param reader
	 * @param isFootnote
	 * @param section
	 * @throws Exception
	 */
	private void parse2003FootnoteNumFormat(XmlReaderSupport reader, boolean isFootnote, WSection section)
			throws Exception {
		String numFmt = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2003/wordml");
		if (numFmt == null)
			return;

		// Word 2003 XML uses hyphenated format names, while DOCX uses camelCase, as in the method
		// below. Unlisted formats leave the current format unchanged.
		switch (numFmt == null ? "string_null_value" : numFmt) {
		case "decimal":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.Arabic);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.Arabic);
			break;
		case "upper-letter":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseLetter);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseLetter);
			break;
		case "lower-letter":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseLetter);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseLetter);
			break;
		case "upper-roman":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseRoman);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseRoman);
			break;
		case "lower-roman":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseRoman);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseRoman);
			break;
		}
	}

	/**
	 * Parses footnote or endnote number format in word document.
	 * 
	 * @param reader
	 * @param isFootnote
	 * @param section
	 * @throws Exception
	 */
	private void parseFootnoteNumFormat(XmlReaderSupport reader, boolean isFootnote, WSection section)
			throws Exception {
		String numFmt = reader.getAttribute("val", this.getIsStrict()
				? "http://purl.oclc.org/ooxml/wordprocessingml/main"
				: "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (numFmt == null)
			return;

		// Only these five formats are mapped. Any other val keeps the section's current format.
		switch (numFmt == null ? "string_null_value" : numFmt) {
		case "decimal":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.Arabic);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.Arabic);
			break;
		case "upperLetter":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseLetter);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseLetter);
			break;
		case "lowerLetter":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseLetter);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseLetter);
			break;
		case "upperRoman":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseRoman);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseRoman);
			break;

		case "lowerRoman":
			if (isFootnote)
				section.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseRoman);
			else
				section.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseRoman);
			break;
		}
	}

	/**
	 * Parses footnote or endnote restart index in word document.
	 * 
	 * @param reader
	 * @param isFootnote
	 * @param section
	 * @throws Exception
	 */
	private void parseFootnoteNumRestart(XmlReaderSupport reader, boolean isFootnote, WSection section)
			throws Exception {
		String numRestart = reader.getAttribute("val", this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
		if (numRestart == null)
			return;

		// Word 2003 XML spells the values with hyphens ("each-page"), DOCX in camelCase
		// ("eachPage"). A value matching neither leaves the restart setting unchanged.
		if (this.getIsWord2003ML()) {
			if (ObjectSupport.equals(numRestart, "each-page"))
				section.getPageSetup().setRestartIndexForFootnotes(FootnoteRestartIndex.RestartForEachPage);
			else if (ObjectSupport.equals(numRestart, "each-sect")) {
				if (isFootnote)
					section.getPageSetup().setRestartIndexForFootnotes(FootnoteRestartIndex.RestartForEachSection);
				else
					section.getPageSetup().setRestartIndexForEndnote(EndnoteRestartIndex.RestartForEachSection);
			}
		} else {
			if (ObjectSupport.equals(numRestart, "eachPage"))
				section.getPageSetup().setRestartIndexForFootnotes(FootnoteRestartIndex.RestartForEachPage);
			else if (ObjectSupport.equals(numRestart, "eachSect")) {
				if (isFootnote)
					section.getPageSetup().setRestartIndexForFootnotes(FootnoteRestartIndex.RestartForEachSection);
				else
					section.getPageSetup().setRestartIndexForEndnote(EndnoteRestartIndex.RestartForEachSection);
			}
		}
	}

	/**
	 * This is the document-level form. Results go to m_doc rather than a section, and only this
	 * form reads the end-of-section endnote position.
	 */
	private void parseFootnoteProp(XmlReaderSupport reader, boolean isFootnote) throws Exception {
		// An empty footnotePr or endnotePr element holds nothing to parse
		if ((ObjectSupport.equals(reader.getLocalName(), "footnotePr")
				|| ObjectSupport.equals(reader.getLocalName(), "endnotePr")) && reader.getIsEmptyElement())
			return;

		String end = reader.getLocalName();
		reader.read();
		skipWhitespaces(reader);
		while (!ObjectSupport.equals(reader.getLocalName(), end)) {
			switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
			case "pos":
				String pos = reader.getAttribute("val", this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
				if (!StringSupport.isNullOrEmpty(pos)) {
					if (this.getIsWord2003ML()) {
						if (ObjectSupport.equals(pos, "beneath-text"))
							this.m_doc.setFootnotePosition(FootnotePosition.PrintImmediatelyBeneathText);
						else if (!isFootnote && ObjectSupport.equals(pos, "sect-end"))
							this.m_doc.setEndnotePosition(EndnotePosition.DisplayEndOfSection);
					} else {
						if (ObjectSupport.equals(pos, "beneathText"))
							this.m_doc.setFootnotePosition(FootnotePosition.PrintImmediatelyBeneathText);
						else if (!isFootnote && ObjectSupport.equals(pos, "sectEnd"))
							this.m_doc.setEndnotePosition(EndnotePosition.DisplayEndOfSection);
					}
				}
				break;
			case "numFmt":
				if (this.getIsWord2003ML()) {
					this.parse2003FootnoteNumFormat(reader, isFootnote);
				} else {
					this.parseFootnoteNumFormat(reader, isFootnote);
				}
				break;

			case "numRestart":
				this.parseFootnoteNumRestart(reader, isFootnote);
				break;

			case "numStart":
				this.parseFootnoteNumberStart(reader, isFootnote);
				break;
			}
			reader.read();
			skipWhitespaces(reader);
		}

	}

	/**
	 * Document-level starting number, following the same parse and truncation rules as the section
	 * form.
	 */
	private void parseFootnoteNumberStart(XmlReaderSupport reader, boolean isFootnote) throws Exception {
		String numStart = reader.getAttribute("val", this.getIsStrict()
				? "http://purl.oclc.org/ooxml/wordprocessingml/main"
				: "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (numStart == null)
			return;

		float value = (float) 0;
		OutSupport<Float> value_out = new OutSupport<Float>(Float.class);
		if (isFootnote) {
			if (FloatSupport.tryParse(numStart, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(),
					value_out)) {
				value = (float) value_out.getValue();
				m_doc.setInitialFootnoteNumber((int) value);
			} else {
				value = (float) value_out.getValue();
			}
		} else if (FloatSupport.tryParse(numStart, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(),
				value_out)) {
			value = (float) value_out.getValue();
			m_doc.setInitialEndnoteNumber((int) value);
		} else {
			value = (float) value_out.getValue();
		}
	}

}
