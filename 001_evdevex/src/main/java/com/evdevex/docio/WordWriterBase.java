package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;
import com.evdevex.javahelper.system.drawing.SizeSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.regularExpressions.GroupSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.regex.Pattern;

/** 
	@exclude
	
	 Base class
*/
abstract class WordWriterBase implements IWordWriterBase
{
    private static final int DEF_FIELDSHAPETYPE_VAL = 2;
	
	/**
	 Returns word style sheet.
	*/
	public WordStyleSheet getStyleSheet() throws Exception
	{
		return m_styleSheet;
	}

	/**
	 Currently assigned style. All following text is formatted by assigned style.
	*/
	public int getCurrentStyleIndex() throws Exception
	{
		return m_currStyleIndex;
	}
	public int setCurrentStyleIndex(int value) throws Exception
	{
		// Setting the value it already holds returns without checking the range. Any other value
		// must lie between 0 and the style count minus 1.
		if (m_currStyleIndex != value)
		{
			if (value < 0 || value > m_styleSheet.getStylesCount() - 1)
			{
				throw new ArgumentOutOfRangeException("CurrentStyleIndex", StringSupport.format("value must be between 0 and {0}", m_styleSheet.getStylesCount() - 1));
			}
			m_currStyleIndex = value;
		}
		return value;
	}

	/**
	 Returns <code>CharacterPropertyException</code> object representing current CHPX.
	 Use <code>CharacterFormatting</code> proxy instead.
	*/
	protected int m_nextPicLocation = 0;
	public CharacterPropertyException getCHPX() throws Exception
	{
		return m_chpx;
	}

	public CharacterPropertyException setCHPX(CharacterPropertyException value) throws Exception
	{
		m_chpx = value;
		return value;
	}

	/**
	 Returns <code>CharacterPropertyException</code> object representing
	 in memory model before break.
	*/
	public CharacterPropertyException getBreakCHPX() throws Exception
	{
		return m_breakChpx;
	}

	public CharacterPropertyException setBreakCHPX(CharacterPropertyException value) throws Exception
	{
		m_breakChpx = value;
		return value;
	}

	/**
	 Returns <code>ParagraphPropertyException</code> object representing current chaacter.
	 Use <code>ParagraphFormatting</code> proxy instead.
	*/
	public ParagraphPropertyException getPAPX() throws Exception
	{
		return m_papx;
	}

	public ParagraphPropertyException setPAPX(ParagraphPropertyException value) throws Exception
	{
		m_papx = value;
		return value;
	}

	/**
	 Break CHPX are the character properties used for text breaks.
	 When text breaks like page break and paragraph mark are added, break
	 CHPX are added as well. It's done automatically by writer.
	*/
	public boolean getBreakCHPXStickProperties() throws Exception
	{
		// m_bFlag packs the three stickiness flags. Bit 0 is the break CHPX flag, bit 1 the CHPX
		// flag and bit 2 the PAPX flag, so 7 means all three are on.
		return (((int) ((byte) (m_bFlag & 1))) & 0xff) != 0;
	}

	public boolean setBreakCHPXStickProperties(boolean value) throws Exception
	{
		// The mask 254 clears only bit 0 before the new value is ORed in. 253 and 251 do the same
		// for bits 1 and 2.
		m_bFlag = (byte) ((m_bFlag & 254) | (value ? 1 : 0));
		return value;
	}

	/**
	 Property provides a way to not delete character formatting after each insertion.
	*/
	public boolean getCHPXStickProperties() throws Exception
	{
		return (((int) ((byte) (m_bFlag & 2))) & 0xff) != 0;
	}

	public boolean setCHPXStickProperties(boolean value) throws Exception
	{
		m_bFlag = (byte) ((m_bFlag & 253) | ((value ? 1 : 0) << 1));
		return value;
	}

	/**
	 Property provides a way to not delete paragragraph format after each insertion.
	*/
	public boolean getPAPXStickProperties() throws Exception
	{
		return (((int) ((byte) (m_bFlag & 4))) & 0xff) != 0;
	}

	public boolean setPAPXStickProperties(boolean value) throws Exception
	{
		m_bFlag = (byte) ((m_bFlag & 251) | ((value ? 1 : 0) << 2));
		return value;
	}

	/**
	 Accesses list formatting of the list.
	*/
	public ListProperties getListProperties() throws Exception
	{
		// Created on first use, bound to the list info and to the PAPX current at that moment.
		if (m_listProperties == null)
		{
			m_listProperties = new ListProperties(m_docInfo.getTablesData().getListInfo(), m_papx);
		}
		return m_listProperties;
	}


	public EscherClass getEscher() throws Exception
	{
		return m_docInfo.getTablesData().getEscher();
	}

	public EscherClass setEscher(EscherClass value) throws Exception
	{
		m_docInfo.getTablesData().setEscher(value);
		return value;
	}

	public StreamsManager getStreamsManager() throws Exception
	{
		return m_streamsManager;
	}
	/**
	 Returns <code>BinaryWriterSupport</code> object, writing
	 text to the main stream.
	*/
	public BinaryWriterSupport getMainWriter() throws Exception
	{
		// Created on the first call with the FIB encoding and reused afterwards.
		if (m_textWriter == null)
		{
			m_textWriter = new BinaryWriterSupport(m_streamsManager.getMainStream(), m_docInfo.getFib().getEncoding());
		}
		return m_textWriter;
	}

	/**
	 Advances and returns the next text box identificator.
	*/
	int getNextTextId() throws Exception
	{
		// Each call adds one to the upper 16 bits and leaves the lower 16 bits unchanged: 0
		// becomes 0x10000, then 0x20000.
		m_curTxid += 65536;
		return m_curTxid;
	}

	/**
	 Writes a chunk of text to word stream. Line breaks (CRLF, LF, CR)
	 contained within the chunk are written as paragraph marks.
	 \param textChunk Text chunk to write.
	*/
	public void writeChunk(String textChunk) throws Exception {
		boolean bCharStick = getCHPXStickProperties(), bParStick = getPAPXStickProperties(), bBreakCharStick = getBreakCHPXStickProperties();
		boolean bInTable = getPAPX().getPropertyModifiers().getBoolean(WordSprmOptions.sprmPFInTable, false);
		boolean bIsSubCell = getPAPX().getPropertyModifiers().getByte(WordSprmOptions.sprmPSubTableCellEnd, (byte) 0) == 1;
		boolean bIsSubRow = getPAPX().getPropertyModifiers().getBoolean(WordSprmOptions.sprmPSubTableRowEnd, false);
		textChunk = StringSupport.replace(textChunk, ControlChar.CrLf, String.valueOf(ControlChar.CarriegeReturn));
		textChunk = StringSupport.replace(textChunk, ControlChar.LineFeedChar, '\r');
		// The -1 limit keeps trailing empty pieces. "a\r" splits into ["a", ""], so the paragraph
		// mark after "a" is still written, and writeString ignores the empty tail. "a\r\nb\nc" has
		// already become "a\rb\rc" here and splits into three pieces.
		String[] textChunks = textChunk.split(StringSupport.charAltsToRegex(StringSupport.toCharArray(ControlChar.CarriegeReturn)),-1);
		int count = Array.getLength(textChunks);
		// With more than one piece, all three stickiness flags are forced on. Each intermediate
		// paragraph mark then keeps the current formatting instead of clearing it. The caller's
		// flags are restored at the end.
		if (count > 1)
		{
			setCHPXStickProperties(true);
			setPAPXStickProperties(true);
			setBreakCHPXStickProperties(true);
			// The sub-cell and sub-row sprms are taken off so the intermediate paragraph marks do
			// not carry them. They are put back below for whatever mark follows the chunk.
			if (bIsSubCell)
			{
				getPAPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmPSubTableCellEnd);
			}
			if (bIsSubRow)
			{
				getPAPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmPSubTableRowEnd);
			}
		}
		for (int i = 0; i < count; i++)
		{
			writeString(textChunks[i]);
			if (i < count - 1)
			{
				writeChar((char) 0x0D);
			}
		}
		if (count > 1)
		{
			if (!bCharStick)
			{
				getCHPX().getPropertyModifiers().clear();
			}
			if (bIsSubCell)
			{
				getPAPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmPSubTableCellEnd, true);
			}
			if (bIsSubRow)
			{
				getPAPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmPSubTableRowEnd, true);
			}
		}
		setCHPXStickProperties(bCharStick);
		setPAPXStickProperties(bParStick);
		setBreakCHPXStickProperties(bBreakCharStick);
		// Writing a paragraph mark without PAPX stickiness clears the PAPX modifiers (see addPapxProperties), so the cell
		// mark sprm 0x2416 has to be set again when the chunk started inside a table.
		if (bInTable)
		{
			setCellMark(getPAPX().getPropertyModifiers(), bInTable);
		}
	}

	/**
	 Writes a chunk of text as is, without splitting it into paragraphs.
	 \param textChunk Text chunk to write.
	*/
	public void writeSafeChunk(String textChunk) throws Exception
	{
		boolean bInTable = getPAPX().getPropertyModifiers().getBoolean(WordSprmOptions.sprmPFInTable, false);
		writeString(textChunk);
		if (!getCHPXStickProperties())
		{
			getCHPX().getPropertyModifiers().clear();
		}
		if (bInTable)
		{
			setCellMark(getPAPX().getPropertyModifiers(), bInTable);
		}
	}

	/**
	 Writes cell mark.
	 \param nestingLevel Level of nesting: level 1 include special \a char
	 in word stream, level of nesting >= 2 include adding control characters
	 into to PAPX and main stream, according to specification.
	*/
	public void writeCellMark(int nestingLevel) throws Exception
	{
		if (nestingLevel == 1)
		{
			writeMarker(WordChunkType.TableCell);
		}
		else
		{
			// For nesting levels of 2 and above, the cell end is expressed through PAPX sprms
			// followed by a nested paragraph mark, not through the 0x07 character.
			setCellMark(getPAPX().getPropertyModifiers(), true);
			setTableNestingLevel(getPAPX().getPropertyModifiers(), nestingLevel);
			// Any existing sub-cell sprm is removed first so exactly one copy exists. The new one
			// goes at the front of the array rather than at the end.
			if (getPAPX().getPropertyModifiers().hasSprm(WordSprmOptions.sprmPSubTableCellEnd))
			{
				getPAPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmPSubTableCellEnd);
			}
			SinglePropertyModifierRecord subCellEndSprm = new SinglePropertyModifierRecord(WordSprmOptions.sprmPSubTableCellEnd);
			subCellEndSprm.setBoolValue(true);
			getPAPX().getPropertyModifiers().insertAt(subCellEndSprm, 0);
			writeNestedMark();
		}
	}

	/**
	 Inserts row mark.
	 \param nestingLevel Set to 1 if you need to write specially formatted row mark
	 into word strem.
	 If set to higher value, uses PAPX for formatting mark.
	 \param cellCount Number of cells in the row to be marked.
	*/
	public void writeRowMark(int nestingLevel, int cellCount) throws Exception
	{
		if (nestingLevel == 1)
		{
			// The cell count is stored before the row marker is written, because the TableRow
			// branch of writeMarker resets it to zero afterwards.
			m_iCountCell = cellCount;
			writeMarker(WordChunkType.TableRow);
		}
		else
		{
			if (getPAPX().getPropertyModifiers().get(WordSprmOptions.sprmTTableBorders) == null)
			{
				byte[] buf = new byte[24];
				TableBordersData tableBorders = createTableBorders();

				for (int i = 0; i < 6; i++)
					tableBorders.get(i).saveBytes(buf, i * 4);

				getPAPX().getPropertyModifiers().setByteArrayValue(WordSprmOptions.sprmTTableBorders, buf);
			}

			setCellMark(getPAPX().getPropertyModifiers(), true);
			setTableNestingLevel(getPAPX().getPropertyModifiers(), nestingLevel);
			getPAPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmPSubTableCellEnd, true);

			getPAPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmPSubTableRowEnd, true);

			writeNestedMark();
			// The cell mark is removed once the nested row mark is written, so later paragraphs
			// are not flagged as table cells.
			setCellMark(getPAPX().getPropertyModifiers(), false);
		}
	}

	/**
	 Writes special marker to word stream.
	 \param chunkType Type of marker written.
	*/
	public void writeMarker(final WordChunkType chunkType) throws Exception
	{
		switch (chunkType.toString())
		{
			case "ParagraphEnd":
				{
					writeChar((char) 0x0D);
					break;
				}
			case "PageBreak":
				{
					writeChar((char) 0x0C);
					break;
				}
			case "Table":
				{
					writeChar((char) 0x07);
					break;
				}
			case "TableCell":
				{
					setCellMark(getPAPX().getPropertyModifiers(), true);
					writeChar((char) 0x07);
					m_iCountCell++;
					break;
				}
			case "TableRow":
				{
					// A row mark needs the 0xD605 border data. When it is absent, six borders of 4
					// bytes each are saved into a 24-byte buffer at offsets 0, 4, ..., 20.
					if (getPAPX().getPropertyModifiers().get(WordSprmOptions.sprmTTableBorders) == null)
					{
						byte[] buf = new byte[24];
						TableBordersData tableBorders = createTableBorders();

						for (int i = 0; i < 6; i++)
							tableBorders.get(i).saveBytes(buf, i * 4);

						getPAPX().getPropertyModifiers().setByteArrayValue(WordSprmOptions.sprmTTableBorders, buf);
					}
					setCellMark(getPAPX().getPropertyModifiers(), true);
					getPAPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmPFTtp, true);
					writeChar((char) 0x07);
					setCellMark(getPAPX().getPropertyModifiers(), false);
					// The row is complete, so the cell counter that each TableCell marker
					// increments starts again from zero.
					m_iCountCell = 0;
					break;
				}
			case "FieldBeginMark":
				{
					// Sprm 0x855 is set only while this one character is written, so only its
					// recorded CHPX carries it. Text written next does not inherit it.
					getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
					writeChar((char) 0x13);
					getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);
					break;
				}
			case "FieldSeparator":
				{
					getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
					writeChar((char) 0x14);
					getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);
					break;
				}
			case "FieldEndMark":
				{
					getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
					writeChar((char) 0x15);
					getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);
					break;
				}
			case "Tab":
				{
					writeChar((char) 0x09);
					break;
				}
			case "Annotation":
				{
					getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
					writeChar((char) 0x05);
					getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);
					break;
				}
			case "LineBreak":
				{
					writeChar((char) 0x0B);
					break;
				}
			case "Image":
				{
					writeChar((char) 0x01);
					break;
				}
			case "Shape":
				{
					getCHPX().getPropertyModifiers().setIntValue(WordSprmOptions.sprmCPicLocation, 0);
					getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
					writeChar((char) 0x08);
					getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);
					break;
				}
			case "Symbol":
				{
					getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
					writeChar((char) 0x28);
					getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);
					break;
				}
			case "Footnote":
				{
					getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
					writeChar((char) 0x02);
					getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);
					break;
				}
			case "Text":
			case "DocumentEnd":
			default:
				break;
		}
	}

	/**
	 writes cell mark according to PAPException modifiers.
	 \param sprms Modifiers records array containing cell mark related records.
	 \param value Signs if need to add cell mark or remove it.
	*/
	private void setCellMark(SinglePropertyModifierArray sprms, boolean value) throws Exception
	{
		if (value)
		{
			sprms.setBoolValue(WordSprmOptions.sprmPFInTable, value);
		}
		else
		{
			sprms.removeValue(WordSprmOptions.sprmPFInTable);
		}
	}

	/**
	 Sets table nesting level according to PAPException modifiers.
	 \param sprms Modifiers records array containing cell mark related records.
	 \param value Nesting level to set.
	*/
	private void setTableNestingLevel(SinglePropertyModifierArray sprms, int value) throws Exception
	{
		if (value > 0)
		{
			sprms.setIntValue(WordSprmOptions.sprmTNestingLevel, value);
		}
		else
		{
			sprms.removeValue(WordSprmOptions.sprmTNestingLevel);
		}
	}

	/**
	 Creates 2D array of table borders data.
	 \return Returns 2D array of table borders data.
	*/
	public TableBordersData createTableBorders() throws Exception
	{
		return new TableBordersData();
	}

	/**
	 Inserts start field containing separator block.
	 \param fieldcode Code for the field. For example, if you want to mark position in document with
	 special name. use <code>REF <bookmarkname></code> value. Please see Microsoft Word Field Codes.
	 \param hasSeparator Specifies if separator block need to be added to field (recommended). You
	 can add separator block by <code>InsertFieldSeparator</code> manually.
	*/
	public void insertStartField(String fieldcode, boolean hasSeparator) throws Exception
	{
		if (fieldcode == null || fieldcode.length() == 0)
		{
			throw new ArgumentException("fieldcode must be present.");
		}
		// CHPX stickiness is forced on so writeSafeChunk does not clear the character formatting
		// after the field code. The caller's flag is restored afterwards.
		boolean bStick = getCHPXStickProperties();
		setCHPXStickProperties(true);
		// The position is taken before the begin mark is written, so the descriptor points at the
		// field begin character itself.
		int pos = getTextPos();
		FieldDescriptor fld = writeFieldStart(FieldTypeDefiner.getFieldType(fieldcode));
		addFieldDescriptor(fld, pos);
		writeSafeChunk(fieldcode);
		setCHPXStickProperties(bStick);
		if (hasSeparator)
		{
			pos = getTextPos();
			FieldDescriptor separatorFld = writeFieldSeparator();
			addFieldDescriptor(separatorFld, pos);
		}
		FieldDescriptor fldNew = new FieldDescriptor();
		fldNew.setHasSeparator(hasSeparator);
		if (WordDocument.getDisableDateTimeUpdating() && (fld.getType().getEnumValue() == FieldType.FieldDate.getEnumValue() 
                                                          || fld.getType().getEnumValue() == FieldType.FieldTime.getEnumValue()))
		{
			fldNew.setIsLocked(true);
		}
		// The end descriptor waits on a stack until insertEndField pops it. Fields therefore close
		// in last-in, first-out order, innermost first.
		m_endStack.push(fldNew);
	}

	/**
	 Inserts start complicated field.
	 \param fieldcode Code for the field. For example, if you want to mark position in document with
	  special name use <code>REF bookmarkname</code> value.
	 \param field Special formatted field.
	 \param hasSeparator Specifies if separator block need to be added to field (recommended). You
	  can add separator block by <code>InsertFieldSeparator</code> manually.
	*/
	public void insertStartField(String fieldcode, WField field, boolean hasSeparator) throws Exception, ParseException
	{
		boolean bStick = getCHPXStickProperties();
		setCHPXStickProperties(true);
		int pos = getTextPos();
		FieldDescriptor fld = writeFieldStart(field.getFieldType());
        // An unknown field type is replaced on the descriptor by the type taken from the field's
        // source field type.
        if (field.getFieldType().getEnumValue() == FieldType.FieldUnknown.getEnumValue())
            fld.setType(FieldType.valueOf(field.getSourceFieldType()));
		addFieldDescriptor(fld, pos);
		if (!StringSupport.isNullOrEmpty(fieldcode))
			writeSafeChunk(fieldcode);
		// REF, PAGEREF and NOTEREF fields also get an embedded object written after the field
		// code, through writeNilPICFAndBinData.
		if (field.getFieldType().getEnumValue() == FieldType.FieldRef.getEnumValue() ||
           field.getFieldType().getEnumValue() == FieldType.FieldPageRef.getEnumValue() ||
           field.getFieldType().getEnumValue() == FieldType.FieldNoteRef.getEnumValue())
            writeNilPICFAndBinData(field);
		setCHPXStickProperties(bStick);
		if (hasSeparator)
		{
			pos = getTextPos();
			FieldDescriptor separatorFld = writeFieldSeparator();
			addFieldDescriptor(separatorFld, pos);
		}
		FieldDescriptor fldNew = new FieldDescriptor();
		fldNew.setHasSeparator(true);
		if (WordDocument.getDisableDateTimeUpdating() && (field.getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue() 
                                                            || field.getFieldType().getEnumValue() == FieldType.FieldTime.getEnumValue()))
		{
			fldNew.setIsLocked(true);
		}
		m_endStack.push(fldNew);
	}

	/**
	 Inserts field separator block.
	*/
	public void insertFieldSeparator() throws Exception
	{
		int pos = getTextPos();
		FieldDescriptor separatorFld = writeFieldSeparator();
		addFieldDescriptor(separatorFld, pos);
	}

	/**
	 Inserts field end block.
	*/
	public void insertEndField() throws Exception
	{
		// With no open field, this call writes nothing.
		if (m_endStack.size() > 0) {
			FieldDescriptor fld = m_endStack.pop();
			fld.setFieldBoundary((byte) 0x15);
			// The end is flagged as nested when other fields remain open after this one is popped.
			fld.setIsNested(m_endStack.size() != 0);
			int pos = getTextPos();
			addFieldDescriptor(fld, pos);
			writeFieldEnd();
		}
	}

	/**
	 Marks portion of text in the given method as a field index entry.
	 \param fieldCode Value that used as field index entry "{XE "fieldcode"}"
	*/
	public void insertFieldIndexEntry(String fieldCode) throws Exception
	{
		boolean bCharStick = getCHPXStickProperties();
		setCHPXStickProperties(true);
		writeMarker(WordChunkType.FieldBeginMark);
		writeSafeChunk(fieldCode);
		writeMarker(WordChunkType.FieldEndMark);
		// The CHPX is cleared after an index entry whatever the saved stickiness flag was.
		getCHPX().getPropertyModifiers().clear();
		setCHPXStickProperties(bCharStick);
	}

	public void insertFormField(String fieldcode, FormField formField, WFormField wFormField) throws Exception, ParseException
	{
		boolean bStick = getCHPXStickProperties();
		setCHPXStickProperties(true);
		boolean hasSeparator = false;
		if (formField != null)
		{
			// A separator follows for text-input form fields, when params equals 1, or when no
			// FormField is given.
			hasSeparator = formField.getFormFieldType().getEnumValue() == FormFieldType.TextInput.getEnumValue();
			if (formField.getParams() == 1)
				hasSeparator = true;
		}
		else
			hasSeparator = true;
		int pos = getTextPos();
		FieldDescriptor fld = writeFieldStart(wFormField.getFieldType());
		addFieldDescriptor(fld, pos);
		if (!StringSupport.isNullOrEmpty(fieldcode))
			writeSafeChunk(fieldcode);
		setCHPXStickProperties(false);

		// Captured before formField writes its data, so sprm 0x6A03 points at where that data
		// starts in the data stream.
		int dataPos = (int) m_streamsManager.getDataStream().getPosition();
		if (formField != null)
		{
			formField.write(m_streamsManager.getDataStream());
			getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFFldVanish, true);
			getCHPX().getPropertyModifiers().setIntValue(WordSprmOptions.sprmCPicLocation, dataPos);
			getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFData, true);
			getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
			writeMarker(WordChunkType.Image);
			setCHPXStickProperties(true);
		}
		setCHPXStickProperties(bStick);
		FieldDescriptor fldNew = new FieldDescriptor();
		fldNew.setHasSeparator(hasSeparator);
		m_endStack.push(fldNew);
	}

	/**
	 Inserts Hyperlink to current position.
	 \param displayText The display string for hyperlink.
	 \param url Link.
	 \param isLocalUrl Pass <b>true</b> if <i>url</i> link refers to bookmark name.
	 Set to <b>false</b> otherwise.
	*/
	public void insertHyperlink(String displayText, String url, boolean isLocalUrl) throws Exception
	{
		insertStartField(StringSupport.format("HYPERLINK {0}\"{1}\"", ((isLocalUrl) ? "\\l " : ""), url), true);
		writeChunk(displayText);
		insertEndField();
	}

	/**
	 Inserts a picture inside the current paragraph.
	 \param picture The image to insert.
	*/
	public void insertImage(WPicture picture) throws Exception
	{
		if (picture.getImageRecord() != null)
		{
			SizeSupport imageSize;
			imageSize = picture.getImageRecord().getSize().clone();
			insertImage(picture, imageSize.getHeight(), imageSize.getWidth());
		}
	}

	/**
	 Inserts a given picture inside the current paragraph.
	 \param picture The image to insert.
	 \param height Height of the picture in pixels.
	 \param width Width of the picture in pixels.
	*/
	public void insertImage(WPicture picture, int height, int width) throws Exception
	{
		if (picture.getImageRecord() != null)
		{
			// The picture's location is the data stream position before the image is written. It
			// is stored in sprm 0x6A03 so the character refers to it.
			m_nextPicLocation = (int) m_streamsManager.getDataStream().getPosition();
			getCHPX().getPropertyModifiers().setIntValue(WordSprmOptions.sprmCPicLocation, m_nextPicLocation);
			//To handle image to write the field character while insert image
			getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
			m_docInfo.getImageWriter().writeImage(picture, height, width);
			writeMarker(WordChunkType.Image);
			//To ignore the field character while insert image.
			getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);
		}
	}

	/**
	 Inserts shape to word document.
	 \param pict <code>WPicture</code> to be inserted to document.
	 \param pictProps Extension of FileShapeAddress structure containing OfficeArt data.
	*/
	public void insertShape(WPicture pict, PictureShapeProps pictProps) throws Exception
	{
		boolean isPictureAdded = false;
		int pos = getTextPos();
		writeMarker(WordChunkType.Shape);
		MsofbtSpContainer spContainer = null;
		if (getEscher().getContainers().containsKey(pictProps.getSpid()))
		{
								
			spContainer = ObjectSupport.instanceOf(getEscher().getContainers().get(pictProps.getSpid()), MsofbtSpContainer.class);
		}
		int[] escherKeys = new int[getEscher().getContainers().getCount()];
		getEscher().getContainers().getKeys().copyTo(escherKeys, 0);
		// A cloned picture reuses the first sp container whose blip holds the very same image
		// record object. The search stops at the first entry that is not an MsofbtSpContainer.
		if (pict.getIsCloned())
		{
			for (int i = 0; i < Array.getLength(escherKeys); i++)
			{
				if (!((getEscher().getContainers().get(escherKeys[i]) instanceof MsofbtSpContainer)))
				{
					isPictureAdded = false;
					break; 
				}

				MsofbtSpContainer shapeContainer = ObjectSupport.instanceOf(getEscher().getContainers().get(escherKeys[i]), MsofbtSpContainer.class);
				if (shapeContainer.getBse() != null &&  shapeContainer.getBse().getBlip().getImageRecord() == pict.getImageRecord())
				{
					pictProps.setSpid(escherKeys[i]);
					m_docInfo.getTablesData().getArtObj().addFSPA(pictProps, m_type, pos);
					isPictureAdded = true;
					break;
				}
			}
		}
		// Otherwise the picture gets the next picture shape id, and a container is created or
		// updated for it.
		if (!isPictureAdded)
		{
			setFSPASpid(pictProps);
			addPictContainer(pict, spContainer, pictProps);
			m_docInfo.getTablesData().getArtObj().addFSPA(pictProps, m_type, pos);
		}
	}

	/**
	 Inserts text box to word document.
	 \param txbxFormat Set text box properties
	 \return Returns Id of added text box.
	*/
	public int insertTextBox(boolean visible, WTextBoxFormat txbxFormat)  throws Exception
	{
		MsofbtSpContainer spContainer = null;
		if (getEscher().getContainers().containsKey(txbxFormat.getTextBoxShapeID()))
		{
			spContainer = ObjectSupport.instanceOf(getEscher().getContainers().get(txbxFormat.getTextBoxShapeID()), MsofbtSpContainer.class);
		}
		// A text box without an existing container and with inline wrapping is written as an
		// inline picture inside a SHAPE field instead.
		if (spContainer == null && txbxFormat.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue())
		{
			return insertInlineTextBox(visible, txbxFormat);
		}
		// An existing container that already has a text id is renumbered in place. Otherwise a new
		// text box container is created.
		if (spContainer != null && spContainer.getShapeOptions().getTxid() != null)
		{
			syncTxBxContainer(spContainer, visible, txbxFormat);
		}
		else
		{
			addTxBxContainer(visible, txbxFormat);
		}
		int pos = getTextPos();
		FileShapeAddress fspa = new FileShapeAddress();
		TextBoxPropertiesConverter.importFormat(fspa, txbxFormat);
		m_docInfo.getTablesData().getArtObj().addFSPA(fspa, m_type, pos);
		writeMarker(WordChunkType.Shape);
		return txbxFormat.getTextBoxShapeID();
	}

	/**
	 Inserts a text box as in-line picture to word document.
	 \param txbxFormat The <code>WTextBoxFormat</code> representing the text box properties.
	 \return Returns Id of inserted text box.
	*/
	public int insertInlineTextBox(boolean visible, WTextBoxFormat txbxFormat) throws Exception
	{
		txbxFormat.setTextBoxShapeID(m_curTxbxId);
		FileShapeAddress fspa = new FileShapeAddress();
		TextBoxPropertiesConverter.importFormat(fspa, txbxFormat);
		addTxBxContainer(visible, txbxFormat);
		// The inline text box is wrapped in a SHAPE field. Its FSPA is placed in front of text,
		// with the anchor locked and a text box count of zero.
		insertStartField(" SHAPE \\*MERGEFORMAT ", true);
		int pos = getTextPos();
		fspa.setTxbxCount(0);
		fspa.setIsAnchorLock(true);
		fspa.setTextWrappingStyle(TextWrappingStyle.InFrontOfText);
		m_docInfo.getTablesData().getArtObj().addFSPA(fspa, m_type, pos);
		writeMarker(WordChunkType.Shape);
		m_nextPicLocation = (int)m_streamsManager.getDataStream().getPosition();
		getCHPX().getPropertyModifiers().setIntValue(WordSprmOptions.sprmCPicLocation, m_nextPicLocation);
		//To handle image to write the field character while insert image
		getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
		m_nextPicLocation =  m_docInfo.getImageWriter().writeInlineTxBxPicture(txbxFormat);
		writeMarker(WordChunkType.Image);
		//To ignore the field character while insert image.
		getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);
		insertEndField();
		return txbxFormat.getTextBoxShapeID();
	}

	public void insertShapeObject(ShapeObject shapeObj) throws Exception
	{
		int newSpid = -1;
		if (getEscher().getContainers().containsKey(shapeObj.getFSPA().getSpid()))
		{
			BaseContainer spContainer = getEscher().getContainers().get(shapeObj.getFSPA().getSpid());
			WTextBoxCollection autoShapeCollection = shapeObj.getAutoShapeTextCollection();
			// The text collection index starts from zero for every shape object.
			m_textColIndex = 0;
			// Java cannot pass ints by reference, so the four counters are wrapped. After
			// synchronizeIdent they are copied back, and later ids continue from where
			// synchronization left them.
			RefSupport<Integer> m_curTxbxId_ref = new RefSupport<Integer>(m_curTxbxId);
			RefSupport<Integer> m_curPicId_ref = new RefSupport<Integer>(m_curPicId);
			RefSupport<Integer> m_curTxid_ref = new RefSupport<Integer>(m_curTxid);
			RefSupport<Integer> m_textColIndex_ref = new RefSupport<Integer>(m_textColIndex);
			spContainer.synchronizeIdent( autoShapeCollection, m_curTxbxId_ref, m_curPicId_ref, m_curTxid_ref, m_textColIndex_ref);
			m_curTxbxId = m_curTxbxId_ref.getValue();
			m_curPicId = m_curPicId_ref.getValue();
			m_curTxid = m_curTxid_ref.getValue();
			m_textColIndex = m_textColIndex_ref.getValue();

			// The FSPA takes the container's shape id after synchronization. If the spid is not in
			// the Escher collection, the FSPA is added unchanged.
			newSpid = spContainer.getSpid();
			shapeObj.getFSPA().setSpid(newSpid);
			getEscher().fillCollectionForSearch(spContainer);
		}
		int pos = getTextPos();
		m_docInfo.getTablesData().getArtObj().addFSPA(shapeObj.getFSPA(), m_type, pos);
		writeMarker(WordChunkType.Shape);
	}

	/**
	 Inserts an inline shape object (OLE object or picture) to word stream.
	 \param shapeObj Inline shape object to insert.
	*/
	public void insertInlineShapeObject(InlineShapeObject shapeObj) throws Exception
	{
		// OLE objects with a container id refer to that id through 0x6A03 and write nothing to the
		// data stream.
		if (shapeObj.getIsOLE() && shapeObj.getOLEContainerId() != -1)
		{
			getCHPX().getPropertyModifiers().setIntValue(WordSprmOptions.sprmCPicLocation, shapeObj.getOLEContainerId());
			getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFOle2, true);
		}
		else
		{
			// startPos is recorded before the object data is written.
			int startPos = (int) m_streamsManager.getDataStream().getPosition();
			{
				m_nextPicLocation = startPos;
			}
			getCHPX().getPropertyModifiers().setIntValue(WordSprmOptions.sprmCPicLocation, m_nextPicLocation);
			m_nextPicLocation = m_docInfo.getImageWriter().writeInlineShapeObject(shapeObj);
			// When the image writer returns the start position unchanged, the data stream is moved
			// forward one byte. The position then never stays at startPos.
			if (startPos == m_nextPicLocation)
			{
				m_streamsManager.getDataStream().setPosition((int) (m_streamsManager.getDataStream().getPosition() + 1));
			}
		}
		getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
		writeMarker(WordChunkType.Image);
		getCHPX().getPropertyModifiers().removeValue(WordSprmOptions.sprmCFSpec);

	}

	/**
	 Inserts Bookmark start with given name to word stream.
	 \param name Bookmark name (Must be unique).
	 \param start <code>BookmarkStart</code> class which specifies the information of the <code>Bookmark</code> start.
	*/
	public void insertBookmarkStart(String name, BookmarkStart start) throws Exception
	{
		m_docInfo.getTablesData().getBookmarkStrings().add(name);
		int pos = this.getTextPos();
		m_docInfo.getTablesData().getBookmarkDescriptor().add(pos);
		int index = m_docInfo.getTablesData().getBookmarkStrings().find(name);
		// A bookmark spans table cells only when the last column is set and the name was found.
		// The end cell index is exclusive: columns 0 to 2 give a start of 0 and an end of 3.
		if (start.getColumnLast() > -1 && index != -1)
		{
			BookmarkDescriptor bookmarkDes = m_docInfo.getTablesData().getBookmarkDescriptor();
			bookmarkDes.setCellGroup(index, true);
			bookmarkDes.setStartCellIndex(index, start.getColumnFirst());
			bookmarkDes.setEndCellIndex(index, start.getColumnLast() + 1);
		}
	}

	/**
	 Inserts Bookmark End with given name to word stream.
	 \param name Bookmark name (Must be already added to word stream.).
	*/
	public void insertBookmarkEnd(String name) throws Exception
	{
		int index = m_docInfo.getTablesData().getBookmarkStrings().find(name);
		// Ending a bookmark whose name was never started is ignored.
		if (index == -1)
		{
			return;
		}
		int pos = this.getTextPos();
		m_docInfo.getTablesData().getBookmarkDescriptor().setEndPos(index, pos);
	}

	/**
	 Inserts watermark in word document.
	 \param watermark DocIO <code>watermark</code> object.
	*/
	public void insertWatermark(Watermark watermark, UnitsConvertor unitsConvertor, float maxWidth) throws Exception
	{
		FileShapeAddress fspa = createWatermarkFSPA();
		MsofbtSpContainer waterMarkCont = new MsofbtSpContainer(watermark.getDocument());
		if (watermark.getType().getEnumValue() == WatermarkType.TextWatermark.getEnumValue())
		{
			waterMarkCont = insertTextWatermark(watermark, fspa, unitsConvertor);
		}
		else
		{
			waterMarkCont = insertPictureWatermark(watermark, fspa, unitsConvertor, maxWidth);
		}
		// Watermark containers always go to the header/footer subdocument, whatever this writer's
		// m_type is.
		getEscher().addContainerForSubDocument(WordSubdocument.HeaderFooter, waterMarkCont);
		int pos = getTextPos();
		m_docInfo.getTablesData().getArtObj().addFSPA(fspa, m_type, pos);
		writeMarker(WordChunkType.Shape);
	}

	protected WordStyleSheet m_styleSheet;

	protected CharacterPropertyException m_chpx = null;
	protected CharacterPropertyException m_breakChpx = null;

	/**
	 Current para exception.
	*/
	protected ParagraphPropertyException m_papx = null;

	/**
	 List properties wrapper class.
	*/
	protected ListProperties m_listProperties = null;
    
    private StackSupport<FieldDescriptor> m_endStack;
    private int m_iCountCell;
    private int m_currStyleIndex;
    protected int m_curTxbxId;
    protected int m_curPicId;
    private int m_curTxid;
    protected int m_textColIndex;
	protected int m_iStartText;
    

	public WordWriterBase(StreamsManager streamsManager) throws Exception
	{
        try {
            m_endStack = new StackSupport<>(FieldDescriptor.class);
        } catch (Exception e) {

        }
        m_iCountCell = 0;
        m_currStyleIndex = 0;
        // All three stickiness flags start on.
        m_bFlag = 7;
        m_type = WordSubdocument.valueOf(0);
        m_streamsManager = streamsManager;
	}

    protected WordWriterBase() throws Exception {
        try {
            m_endStack = new StackSupport<>(FieldDescriptor.class);
        } catch (Exception e) {

        }
        m_iCountCell = 0;
        m_currStyleIndex = 0;
        m_bFlag = 7;
        m_type = WordSubdocument.valueOf(0);
    }

	/**
	 Cleans all writer structures, allocated memory is set to null.
	*/
	void close() throws Exception
	{
        // Each part is released only when still present. A second call finds the fields null and
        // skips them.
        if (m_streamsManager != null){
            m_streamsManager.closeStg();
            m_streamsManager = null;
        }
        if (m_docInfo != null)
        {
            m_docInfo.close();
            m_docInfo = null;
        }
        m_styleSheet = null;
        m_chpx = null;
        m_papx = null;
        m_breakChpx = null;
        if (m_listProperties != null)
        {
            m_listProperties.close();
            m_listProperties = null;
        }
        if (m_endStack != null)
        {
            m_endStack.clear();
            m_endStack = null;
        }
        if (m_textWriter != null)
        {
            m_textWriter.dispose();
            m_textWriter = null;
        }
	}

	/**
	 Increases size of text in main stream (Ccp).
	 \param textSize Size of text added to main stream.
	*/
	protected abstract void increaseCcp(int textSize) throws Exception;

	protected void initClass() throws Exception
	{
		// Text box shape ids count up from 3026 and picture shape ids from 17000, in separate
		// ranges.
		m_curTxbxId = 3026;
		m_curPicId = 17000;
		if (m_styleSheet == null)
			m_styleSheet = new WordStyleSheet(true);
		m_chpx = new CharacterPropertyException();
		m_breakChpx = new CharacterPropertyException();
		setBreakCHPXStickProperties(true);
		setCHPXStickProperties(true);
		m_papx = new ParagraphPropertyException();
		m_currStyleIndex = m_styleSheet.getDefaultStyleIndex();
	}
	/**
	 Writes string with docInfo.fib encoding to main stream.
	 \param text The string to write to main stream.
	*/
	protected void writeString(String text) throws Exception
	{
		// A null or empty string writes nothing, so no empty CHPX run is recorded and Ccp is
		// unchanged.
		if (text == null || ObjectSupport.equals(text, ""))
			return;
		byte[] arrBuffer = EncodingSupport.getBytes(m_docInfo.getFib().getEncoding(), text);
		m_streamsManager.getMainStream().write(arrBuffer, 0, Array.getLength(arrBuffer));
		addChpxProperties(false);
		// Ccp grows by the number of characters, not by the encoded byte count written above.
		increaseCcp(text.length());
	}


	/**
	 Adds C H P X properties to word stream.
	 \param isParaBreak Signs if current offset is paragraph break.
	 Paragraph break causes using Break C H Px properties instead of usual C H P X
	*/
	protected void addChpxProperties(boolean isParaBreak) throws Exception
	{
		// A new CharacterPropertyException is built for every write from the modifiers as they are
		// at this moment. Changes made to the CHPX afterwards (such as removing 0x855) only affect
		// text written later.
		CharacterPropertyException chpx = new CharacterPropertyException();
		if (isParaBreak)
			chpx.setPropertyModifiers(getBreakCHPX().getPropertyModifiers().clone());
		else
			chpx.setPropertyModifiers(getCHPX().getPropertyModifiers().clone());
		// The stream position is masked to an unsigned 32-bit value before the CHPX run is
		// recorded at that offset.
		m_docInfo.getFkpData().addChpxProperties(m_streamsManager.getMainStream().getPosition() & 0xffffffffL, chpx);
	}

	/**
   Adds P A P X properties to word stream.
  */
	protected void addPapxProperties() throws Exception
	{
		MemoryStreamSupport stream = m_streamsManager.getMainStream();
		ParagraphPropertyException paraPropertyException = getPAPX();
		// The on-disk PAPX is cloned here, before the style, shading and removal steps below. The
		// PAPX stickiness flag is passed to the clone.
		ParagraphExceptionInDiskPage papx = new ParagraphExceptionInDiskPage(getPAPX().clonePapx(getPAPXStickProperties(), getPAPX()));

        // The paragraph style id is written only when the style sprm 0x4600 is present and either
        // that style's ID is above zero or the current style index is not zero.
        if (paraPropertyException.getPropertyModifiers().get(WordSprmOptions.sprmPIstd) != null)
        {
            WordStyle SprmStyle = getStyleSheet().getStyleByIndex(paraPropertyException.getPropertyModifiers().get(WordSprmOptions.sprmPIstd).getShortValue());
            if (SprmStyle.getID() > 0 || getCurrentStyleIndex() != 0x00)
                papx.setParagraphStyleId(getCurrentStyleIndex() & 0xffff);
        }
        updateShadingSprms(paraPropertyException);
        papx.getPropertyModifiers().removeValue(WordSprmOptions.sprmPTableProps);
        papx.getPropertyModifiers().removeValue(WordSprmOptions.sprmPHugePapx2);
		papx.setStyleIndex(getCurrentStyleIndex() & 0xffff);
        
		m_docInfo.getFkpData().addPapxProperties(stream.getPosition() & 0xffffffffL, papx, m_streamsManager.getDataStream());
		// PAPX modifiers are cleared after each paragraph unless PAPX stickiness is on. Without it,
		// paragraph formatting set before one mark does not reach the live PAPX of the next paragraph.
		if (!getPAPXStickProperties())
			getPAPX().getPropertyModifiers().clear();
    }

    /**
     * Copies the operand of each shading sprm present into its counterpart: 0xD612 to 0xD670,
     * 0xD616 to 0xD671, and 0xD60C to 0xD672. Absent sprms are left alone.
     */
    private void updateShadingSprms(ParagraphPropertyException paraPropertyException) throws Exception
    {
        SinglePropertyModifierRecord sprm = null;
        //Copies the operands of the shading sprms into their counterpart sprms.
        if (paraPropertyException.getPropertyModifiers().get(WordSprmOptions.sprmTCellShdNew) != null)
        {
            sprm = paraPropertyException.getPropertyModifiers().get(WordSprmOptions.sprmTCellShdNew);
            paraPropertyException.getPropertyModifiers().setByteArrayValue(WordSprmOptions.sprmTCellShdNewDup, sprm.getOperand());
        }
        if (paraPropertyException.getPropertyModifiers().get(WordSprmOptions.sprmTCellShdNew2) != null)
        {
            sprm = paraPropertyException.getPropertyModifiers().get(WordSprmOptions.sprmTCellShdNew2);
            paraPropertyException.getPropertyModifiers().setByteArrayValue(WordSprmOptions.SprmTCellShdNew2Dup, sprm.getOperand());
        }
        if (paraPropertyException.getPropertyModifiers().get(WordSprmOptions.sprmTCellShdNew3) != null)
        {
            sprm = paraPropertyException.getPropertyModifiers().get(WordSprmOptions.sprmTCellShdNew3);
            paraPropertyException.getPropertyModifiers().setByteArrayValue(WordSprmOptions.SprmTCellShdNew3Dup, sprm.getOperand());
        }
    }

	/**
	 Writes symbol to current offset in main stream.
	 \param symbol Symbol to write.
	*/
	protected void writeSymbol(char symbol) throws Exception {
		MemoryStreamSupport stream = m_streamsManager.getMainStream();
		byte[] arrBuffer = EncodingSupport.getBytes(m_docInfo.getFib().getEncoding(), String.valueOf(symbol));
		stream.write(arrBuffer, 0, Array.getLength(arrBuffer));
	}

	/**
   Writes symbol to current offset in main stream. Adds proper C H P X
   and P A P X properties according to symbol type.
   \param symbol Symbol to write.
  */
	protected void writeChar(char symbol) throws Exception {
		writeSymbol(symbol);
		// The CR (0x0D) and 0x0C characters take their character properties from the break CHPX.
		// Every other character uses the current CHPX.
		addChpxProperties(symbol == '\r' || symbol == (char)0x0C);
		// CR, 0x0C and 0x07 each close a paragraph, so a PAPX entry is recorded at this position.
		if (symbol == '\r' || symbol == (char)0x0C || symbol == (char)0x07)
			addPapxProperties();
		increaseCcp(1);
	}

	/**
	 Writes nested mark to flow stream.
	*/
	protected void writeNestedMark() throws Exception
	{
		// Unlike writeChar, this paragraph mark uses the normal CHPX, not the break CHPX, and it
		// always records a PAPX.
		writeSymbol((char)0x0D);
		addChpxProperties(false);
		addPapxProperties();
		increaseCcp(1);
	}

	/**
	 Compute and returns current offset in <b>MAIN</b> stream for encoding
	 of stream from fib.
	*/
	int getTextPos() throws Exception
	{
		// Returns the character position, not the byte offset. With a byte position of 1040,
		// m_iStartText of 1024 and an encoding character size of 2, the result is 8.
		int pos = (int)(m_streamsManager.getMainStream().getPosition() - this.m_iStartText);
		return pos / m_docInfo.getFib().getEncodingCharSize();
	}

	/**
	 Sets shape identificator for FSPA structure.
	 \param props FSPA properties that need shape ID.
	*/
	private void setFSPASpid(BaseProps props) throws Exception
	{
		// Picture props receive the current picture id and anything else receives the current text
		// box id. The counters are advanced elsewhere.
		if (props instanceof PictureShapeProps)
			props.setSpid(m_curPicId);
		else
			props.setSpid(m_curTxbxId);
	}

	/**
	 Writes field start block.
	 \param fieldType Type of field to write.
	*/
	protected FieldDescriptor writeFieldStart(FieldType fieldType) throws Exception
	{
		FieldDescriptor fld = new FieldDescriptor();
		fld.setFieldBoundary((byte) 0x13);
		// A FieldShape type is written with the type value DEF_FIELDSHAPETYPE_VAL. Other types are
		// kept as given.
		if (fieldType.getEnumValue() == FieldType.FieldShape.getEnumValue())
			fld.setType(FieldType.valueOf(DEF_FIELDSHAPETYPE_VAL));
		else
			fld.setType(fieldType);
		writeMarker(WordChunkType.FieldBeginMark);
		return fld;
	}

	/**
	 Writes field separator block.
	*/
	protected FieldDescriptor writeFieldSeparator() throws Exception
	{
        FieldDescriptor fld = new FieldDescriptor();
        fld.setFieldBoundary((byte)0x14);
        // Nesting is judged from the number of open field ends. insertStartField writes its
        // separator before pushing its own end descriptor.
        fld.setIsNested(m_endStack.size() > 1);
        writeMarker(WordChunkType.FieldSeparator);
        return fld;
	}

	/**
	 Writes field end block.
	*/
	protected void writeFieldEnd() throws Exception
	{
		writeMarker(WordChunkType.FieldEndMark);
	}

    /**
     Writes an empty PICF structure followed by the link data of the field
     to the data stream and marks it as an embedded object in the main stream.
    */
    protected void writeNilPICFAndBinData(WField field) throws Exception, ParseException
    {
        // Character stickiness is off while the embedded-object character is written and is turned
        // back on afterwards. The caller restores its own saved flag after this returns.
        setCHPXStickProperties(false);
        // Captured before the PICF is written, so sprm 0x6A03 below points at the start of this
        // PICF in the data stream.
        int dataPos = (int)m_streamsManager.getDataStream().getPosition();
        BinaryWriterSupport writer = new BinaryWriterSupport(m_streamsManager.getDataStream());
        PICF picf = new PICF();        
        // The buffer after the header holds 29 fixed bytes plus the field value as UTF-16 with a
        // terminator, two bytes per character. For a field value of "abc" that is 29 + 4 * 2 = 37
        // bytes. The buffer is sized from the raw field value, and the stripped display name is
        // never longer, so it always fits.
        picf.lcb = 29 + (field.getFieldValue().length() + 1) * 2  + picf.cbHeader;

        picf.write(m_streamsManager.getDataStream());        

        // Layout of binData: byte 0 is 8, bytes 1 to 16 are the sixteen class id bytes, byte 17 is
        // 2, byte 21 is 8, and byte 25 is the display name length plus one. The UTF-16LE display
        // name with its terminator starts at byte 29. Any bytes the stripped name leaves unused
        // stay zero.
        byte[] binData = new byte[picf.lcb - picf.cbHeader];
        binData[0] = ConvertSupport.toByte(Integer.valueOf(8)); 
        String clsID = "D0 C9 EA 79 F9 BA CE 11 8C 82 00 AA 00 4B A9 0B";
        String[] split = StringSupport.split(clsID, ' ');
        byte[] clsIDByteArray = new byte[Array.getLength(split)];
        for (int i = 0; i < Array.getLength(clsIDByteArray); i++)
        {
            clsIDByteArray[i] = ConvertSupport.toByte(Int32Support.toString(Int32Support.parse(split[i], NumberStyles.HexNumber)));
        }
        
        ArraySupport.copyTo(clsIDByteArray, binData, 1);
        binData[17] = ConvertSupport.toByte(Long.valueOf(2L));
        binData[21] = ConvertSupport.toByte(Integer.valueOf(8));
        String displayName = removeFormattingString(field.getFieldValue());
        binData[25] = ConvertSupport.toByte(Integer.valueOf(displayName.length() + 1));
        byte[] displayNameByteArray = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), StringSupport.toCharArray(StringSupport.concat(displayName, "\0")));

        ArraySupport.copyTo(displayNameByteArray, binData, 29);        
        writer.write(binData);

        getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFFldVanish, true);
        getCHPX().getPropertyModifiers().setIntValue(WordSprmOptions.sprmCPicLocation, dataPos);
        getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFData, true);
        getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFSpec, true);
        writeMarker(WordChunkType.Image);
        setCHPXStickProperties(true);
    }

    private String removeFormattingString(String value) throws Exception
    {
        // The pattern matches runs of a backslash or plus sign followed by any one character.
        Pattern regex = Pattern.compile(MatchSupport.trimPattern("([\\\\+].)+"));
        MatchSupport match = MatchSupport.mk(regex, value);
        for (Object obj : match.getGroups()) 
        {
            GroupSupport group = (GroupSupport)obj;
            if (!ObjectSupport.equals(group.getValue(), ""))
                value = StringSupport.replace(value, group.getValue(), "");
        }
        // Every non-empty group value of the match is removed wherever it occurs, and the
        // remainder is trimmed.
        return StringSupport.trim(value);
    }

	/**
	 Adds field descriptor into word stream.
	 \param fld Field descriptor to write.
	 \param pos Position in main stream around field is written.
	*/
	protected void addFieldDescriptor(FieldDescriptor fld, int pos) throws Exception
	{
		m_docInfo.getTablesData().getFields().addField(m_type, fld, pos);
	}

	/**
	 Creates new text box container inside word strim and adds it to collection.
	 \param txbxFormat User creates text box format.
	*/
	public void addTxBxContainer(boolean visible, WTextBoxFormat txbxFormat) throws Exception
	{
		// The text box takes the current text box id, and the counter advances only after the
		// container has been added.
		txbxFormat.setTextBoxShapeID(m_curTxbxId);
		txbxFormat.setTextBoxIdentificator(getNextTextId());
		MsofbtSpContainer spContainer = new MsofbtSpContainer(txbxFormat.getDocument());
		spContainer.createTextBoxContainer(visible, txbxFormat);
		getEscher().addContainerForSubDocument(m_type, spContainer);
		m_curTxbxId++;
	}

	/**
	 Synchronize ident for text box
	 \param spContainer Container to take data and compare.
	 \param visible <b>True</b> is text box will be checked as opened.
	*/
	void syncTxBxContainer(MsofbtSpContainer spContainer, boolean visible, WTextBoxFormat txbxFormat) throws Exception
	{
		// The text collection index is reset before identifiers are synchronized, and the text box
		// identifier is then taken from the synchronized text id.
		m_textColIndex = 0;
		if (spContainer.getShapeOptions() != null)
		{
			updateContainers(spContainer.getShape().getShapeId(), m_curTxbxId, spContainer);
			spContainer.getShapeOptions().getTxid().getValue();
			txbxFormat.setTextBoxShapeID(m_curTxbxId);
			RefSupport<Integer> m_curTxbxId_ref = new RefSupport<Integer>(m_curTxbxId); 
			RefSupport<Integer> m_curPicId_ref = new RefSupport<Integer>(m_curPicId); 
			RefSupport<Integer> m_curTxid_ref = new RefSupport<Integer>(m_curTxid); 
			RefSupport<Integer> m_textColIndex_ref = new RefSupport<Integer>(m_textColIndex); 
			spContainer.synchronizeIdent(null, m_curTxbxId_ref, m_curPicId_ref, m_curTxid_ref, m_textColIndex_ref);
			m_curTxbxId = m_curTxbxId_ref.getValue(); m_curPicId = m_curPicId_ref.getValue(); m_curTxid = m_curTxid_ref.getValue(); m_textColIndex = m_textColIndex_ref.getValue();
			txbxFormat.setTextBoxIdentificator(m_curTxid);
			spContainer.writeTextBoxOptions(visible, txbxFormat);
		}
	}

	/**
	 Creates new picture container or updates the existing one.
	 \param pict User created picture to be inserted into word document.
	*/
	void addPictContainer(WPicture pict, MsofbtSpContainer spContainer, PictureShapeProps pictProps) throws Exception
	{
        // A new picture container is created when there is no container or BSE, when a metafile
        // would replace an MsofbtImage blip, when the blip is a DIB, or when the document is
        // read-only. Otherwise the existing BSE is kept and the container is renumbered.
        if (spContainer == null || spContainer.getBse() == null || pict.getIsMetaFile() && spContainer.getBse().getBlip() instanceof MsofbtImage ||
            (spContainer != null && spContainer.getBse().getBlip().getIsDib()) || pict.getDocument().getIsReadOnly())
        {
            spContainer = new MsofbtSpContainer(pict.getDocument());
            spContainer.createImageContainer(pict, pictProps);
            m_curPicId++;
            getEscher().addContainerForSubDocument(m_type, spContainer);
        }
        else
        {
            getEscher().modifyBStoreByPid((int)spContainer.getShapeOptions().getPib().getValue(), spContainer.getBse());
            syncPictContainer(spContainer, pictProps, pict);
        }
	}

	/**
	 Synchronize Escher records for picture
	 \param spContainer Sp container collection to search for shape.
	 \param pictProps Picture props from word stream.
	 \param pic Picture that need to be checked.
	*/
	void syncPictContainer(MsofbtSpContainer spContainer, PictureShapeProps pictProps, WPicture pic) throws Exception
	{
		// The container moves to the next picture id, and the counter advances so that no other
		// shape reuses it.
		updateContainers(spContainer.getShape().getShapeId(), m_curPicId, spContainer);
		spContainer.getShape().setHasAnchor(true);
		spContainer.getShape().setShapeId(m_curPicId);
		m_curPicId++;
		spContainer.writePictureOptions(pictProps, pic);
	}

	/**
	 Updates picture containers if mapping was changed.
	 \param oldId Old picture inder in escher containers collection.
	 \param newId New picture index in escher containers collection.
	 \param spContainer Container bound to the picture.
	*/
	private void updateContainers(int oldId, int newId, MsofbtSpContainer spContainer) throws Exception
	{
		// Any exception from adding the container under its new id is swallowed, so this method
		// never fails.
		try
		{
			getEscher().getContainers().add(newId, spContainer);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 Creates watermark fspa.
	 \return Returns FileShapeAddress object.
	*/
	private FileShapeAddress createWatermarkFSPA() throws Exception
	{
		FileShapeAddress fspa = new FileShapeAddress();
		//Setting default watermark image values
		fspa.setHeight(2000);
		fspa.setWidth(2000);
		fspa.setRelHrzPos(HorizontalOrigin.Column);
		fspa.setRelVrtPos(VerticalOrigin.Paragraph);
		fspa.setTextWrappingStyle(TextWrappingStyle.InFrontOfText);
		fspa.setTextWrappingType(TextWrappingType.Both);
		return fspa;
	}

	/**
	 Creates watermark container for text watermark.
	 \param watermark DocIO Watermark object.
	 \param fspa
	 \return Returns created watermark escher container.
	*/
	private MsofbtSpContainer insertTextWatermark(Watermark watermark, FileShapeAddress fspa, UnitsConvertor unitsConvertor) throws Exception
	{
		TextWatermark textWatermark = ObjectSupport.instanceOf(watermark, TextWatermark.class);
		MsofbtSpContainer textCont = new MsofbtSpContainer(watermark.getDocument());
		textCont.createTextWatermarkContainer(getWatermarkNumber(), textWatermark);
		//Specifies the height for the text watermark.
		if (textWatermark.getHeight() != -1F)
		{
			fspa.setHeight((int) textWatermark.getHeight() * 20);
			fspa.setWidth((int) textWatermark.getWidth() * 20);
		}
		else
		{
			fspa.setHeight((int) (textWatermark.getShapeSize().getHeight() * 13.43F));
			fspa.setWidth((int) (textWatermark.getShapeSize().getWidth() * 13.88F));
		}
		// Text watermark positions are reset to zero, so the YaTop and XaLeft below are always 0.
		textWatermark.setVerticalPosition(0F);
		textWatermark.setHorizontalPosition(0F);

		fspa.setYaTop((int) textWatermark.getVerticalPosition() * 20);
		fspa.setXaLeft((int) textWatermark.getHorizontalPosition() * 20);
		fspa.setSpid(m_curTxbxId);
		textCont.getShape().setShapeId(m_curTxbxId);
		m_curTxbxId++;
		textCont.setIsWatermark(true);
		return textCont;
	}

	/**
	 Creates watermark container for picture watermark.
	 \param watermark DocIO Watermark object.
	 \param fspa
	 \return Returns created watermark escher container.
	*/
	private MsofbtSpContainer insertPictureWatermark(Watermark watermark, FileShapeAddress fspa, UnitsConvertor unitsConvertor, float maxWidth) throws Exception
	{
		MsofbtSpContainer pictCont = new MsofbtSpContainer(watermark.getDocument());
		PictureWatermark picWatermark = ObjectSupport.instanceOf(watermark, PictureWatermark.class);
		SizeFSupport pictureSize = fitPictureToPage(picWatermark, maxWidth, unitsConvertor).clone();
		createPictureWatermarkCont(picWatermark, pictCont);
		float realHeight = pictureSize.getHeight() * 20;
		float realWidth = pictureSize.getWidth() * 20;
		// Sizes are multiplied by 20 and scaled by the percentage. A width of 100 at 50 % scaling
		// gives 100 * 20 / 100 * 50 = 1000.
		fspa.setWidth((int) ((realWidth / 100) * picWatermark.getScaling()));
		fspa.setHeight((int) ((realHeight / 100) * picWatermark.getScaling()));
		fspa.setYaTop((int) MathSupport.round((picWatermark.getWordPicture().getVerticalPosition() * 20)));
        fspa.setXaLeft((int) MathSupport.round((picWatermark.getWordPicture().getHorizontalPosition() * 20)));
		fspa.setRelVrtPos(picWatermark.getWordPicture().getVerticalOrigin());
		// All margin-relative horizontal origins (left, right, inside and outside margin) are
		// written as Margin. Any other origin is kept as it is.
		if (picWatermark.getWordPicture().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.LeftMargin.getEnumValue() ||
			picWatermark.getWordPicture().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.RightMargin.getEnumValue() ||
			picWatermark.getWordPicture().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.InsideMargin.getEnumValue() ||
			picWatermark.getWordPicture().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.OutsideMargin.getEnumValue())
			fspa.setRelHrzPos(HorizontalOrigin.Margin);
		else
			fspa.setRelHrzPos(picWatermark.getWordPicture().getHorizontalOrigin());
		fspa.setTextWrappingStyle(picWatermark.getWordPicture().getTextWrappingStyle());
		fspa.setTextWrappingType(picWatermark.getWordPicture().getTextWrappingType());
		fspa.setIsBelowText(picWatermark.getWordPicture().getIsBelowText());
		fspa.setSpid(m_curPicId);
		pictCont.getShape().setShapeId(m_curPicId);
		m_curPicId++;
		pictCont.setIsWatermark(true);
		return pictCont;
	}

	/**
	 Returns the size of the picture of the picture watermark.
	 \param picWatermark PictureWatermark object to watermark.
	 \return Returns SizeF object.
	*/
	private SizeFSupport fitPictureToPage(PictureWatermark picWatermark, float maxWidth, UnitsConvertor unitsConvertor) throws Exception
	{
		float pictureHeight = picWatermark.getWordPicture().getSize().getHeight();
		float pictureWidth = picWatermark.getWordPicture().getSize().getWidth();
		SizeFSupport pictureSize = new SizeFSupport(pictureWidth, pictureHeight);
		return pictureSize;
	}

	/**
	 Create picture watermark container inside word strim and adds it to collection.
	 \param pictWatermark User creates picture watermark object to be inserted into word document.
	*/
	private void createPictureWatermarkCont(PictureWatermark pictWatermark, MsofbtSpContainer pictContainer) throws Exception
	{
		// An original picture id that is not found in the BStore is replaced by -1 before the
		// container is built.
		if (pictWatermark.getOriginalPib() != -1)
		{
			boolean checkResult = getEscher().checkBStoreContByPid(pictWatermark.getOriginalPib());
			pictWatermark.setOriginalPib(checkResult ? pictWatermark.getOriginalPib() : -1);
		}
		pictContainer.createPictWatermarkContainer(getWatermarkNumber(), pictWatermark);
		pictContainer.setPib(pictWatermark.getOriginalPib());
	}

	/**
	 Returns the watermark shape id depends on header footer type.
	 Watermark shape id is used to identify the header footer watermark.
	 \return <see cref="System.Int"/> type indicates that the watermark shape id.
		*/
	private int getWatermarkNumber() throws Exception
	{
		int watermarkNumber = 0;
		// Requires this writer to be a WordHeaderFooterWriter. FirstPageHeader gives 1, OddHeader
		// gives 2, and every other header type gives 3.
		switch (ObjectSupport.instanceOf(this, WordHeaderFooterWriter.class).getHeaderType().toString())
		{
			case "FirstPageHeader":
				watermarkNumber = 1;
				break;
			case "OddHeader":
				watermarkNumber = 2;
				break;
			default:
				watermarkNumber = 3;
				break;
		}
		return watermarkNumber;
	}

	/**
	 Returns indication whether that image is equal to the given image.
	 \param imageHash1 The first image to compare.
	 \param imageHash2 The second image to compare.
	 \return Returns <see cref="System.Boolean"/> value that true if the image is equal to the given image else false.
	*/
	private boolean isImageEqual(byte[] imageHash1, byte[] imageHash2) throws Exception
	{
		boolean isImageEqual = true;

		for (int j = 0; j < Array.getLength(imageHash1) && j < Array.getLength(imageHash2); j++)
		{
			if (((int)(imageHash1[j]) & 0xff) != ((int)(imageHash2[j]) & 0xff))
			{
				isImageEqual = false;
				break;
			}
		}
		return isImageEqual;
	}

	protected WordSubdocument m_type;
	public StreamsManager m_streamsManager;
	public DocInfo m_docInfo;
	protected BinaryWriterSupport m_textWriter;
	private byte m_bFlag;
}
