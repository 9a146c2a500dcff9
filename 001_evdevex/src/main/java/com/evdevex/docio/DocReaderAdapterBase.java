package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;

import java.lang.reflect.Array;

class DocReaderAdapterBase
{

	private static final int DEF_WMFPLACEABLEHEADER_KEY = -1698247209; // placeable metafile header key

	protected WTextBody m_textBody = null;

	protected ITextBodyItem m_currParagraph = null;

	private boolean m_cellFinished = false;

	private boolean m_rowFinished = false;

	private WTable m_currTable;

	private StackSupport<WTable> m_tablesNested;

	protected StackSupport<WTextBody> m_nestedTextBodies;

	private WField m_currField;

	private StackSupport<WField> m_fieldStack;

	private boolean m_isPostFixBkmkStart;

	private BookmarkInfo m_bookmarkInfo;

	protected boolean m_finalize;

	protected ListSupport<WPicture> m_listPic;


	private WordChunkType m_prevChunkType;

	protected WParagraph getCurrentParagraph() throws Exception
	{
		if (m_currParagraph == null)
		{
			m_currParagraph = m_textBody.addParagraph();
		}
		return (WParagraph)m_currParagraph;
	}

	protected WField getCurrentField() throws Exception
	{
		if (m_fieldStack.size() > 0)
		{
			m_currField = m_fieldStack.peek();
		}
		else
		{
			m_currField = null;
		}
		return m_currField;
	}

	DocReaderAdapterBase()
	{
		super();
		m_prevChunkType = WordChunkType.valueOf(0);
		try {
			m_tablesNested = new StackSupport<WTable>(WTable.class);
		} catch (Exception e) {
		}
		try {
			m_nestedTextBodies = new StackSupport<WTextBody>(WTextBody.class);
		} catch (Exception e) {
		}
		m_currField = null;
		try {
			m_fieldStack = new StackSupport<WField>(WField.class);
		} catch (Exception e) {
		}
		try {
			nestedTable = new ListSupport<WTable>(WTable.class);
		} catch (Exception e) {
		}
	}

	ListSupport<WPicture> getListPictures() throws Exception
	{
		if (m_listPic == null)
		{
			m_listPic = new ListSupport<WPicture>(WPicture.class);
		}
		return m_listPic;
	}


	protected WordDocument DocumentEx;

	void init(WordDocument doc) throws Exception
	{
		DocumentEx = doc;

		m_textBody = null;
		m_finalize = true;
	}

	protected void readTextBody(WordReaderBase reader, WTextBody textBody) throws Exception
	{
		m_textBody = textBody;

		HeaderFooter headerFooter = textBody instanceof HeaderFooter ? (HeaderFooter)textBody : null;

		m_currParagraph = null;

		while (!endOfTextBody(reader, reader.readChunk()))
		{
			preparation(reader);
			processChunk(reader, headerFooter);
		}

		if (m_finalize)
		{
			finalize(reader);
		}
	}

	protected boolean endOfTextBody(WordReaderBase reader, WordChunkType chunkType)
			throws Exception
	{
		throw new Exception("The method or operation is not implemented.");
	}

	protected void preparation(WordReaderBase reader) throws Exception
	{
		int prevLevel = m_nestedTextBodies.size() == 0 ? 0 : m_tablesNested.size() + 1;

		// Keep the table nesting depth of the current table until its row ends
		if (m_prevChunkType.getEnumValue() != WordChunkType.TableRow.getEnumValue()
				&& prevLevel > reader.getPAPXSprms().getInt(WordSprmOptions.sprmTNestingLevel,
						1))
		{
			if (prevLevel > 0)
			{
				reader.getPAPXSprms().setIntValue(WordSprmOptions.sprmTNestingLevel,
						prevLevel);
			}
			else
			{
				reader.getPAPXSprms().removeValue(WordSprmOptions.sprmTNestingLevel);
			}
		}

		PrepareTableInfo prepti = new PrepareTableInfo(reader, prevLevel);
		RefSupport<PrepareTableInfo> prepti_ref = new RefSupport<PrepareTableInfo>(prepti);
		prepareParagraph(reader, prepti_ref);
		prepti = prepti_ref.getValue();
		prepti_ref = new RefSupport<PrepareTableInfo>(prepti);
		prepareTable(reader, prepti_ref);
		prepti = prepti_ref.getValue();
		setPostfixBkmks();
	}

	private void processChunk(WordReaderBase reader, HeaderFooter headerFooter) throws Exception
	{
		processBookmarkAfterParaEnd(reader);

		switch (reader.getChunkType().toString())
		{
		case "Text":
			
			if (reader instanceof IWordReader && (((IWordReader)reader).getIsEndnote() || ((IWordReader)reader).getIsFootnote()))
			{
				int splittedTextLength = ((WordReader)reader).getCustomFnSplittedTextLength();
				if (splittedTextLength > -1)
				{
					readCustomFootnote(reader, splittedTextLength, 0);
				}
				else
				{
					readFootnote(reader);
				}
			}
			else
			{
				readText(reader);
			}
			break;

		case "ParagraphEnd":
			readParagraphEnd(reader);
			break;

		case "PageBreak":
			readBreak(reader, BreakType.PageBreak);
			break;

		case "ColumnBreak":
			readBreak(reader, BreakType.ColumnBreak);
			break;

		case "LineBreak":
			readBreak(reader, BreakType.LineBreak);
			break;

		case "DocumentEnd":
			readDocumentEnd(reader);
			break;

		case "Image":
			WField field = m_fieldStack.size() > 0 ? m_fieldStack.peek() : null;

			if (field != null && FieldTypeDefiner.isFormField(field.getFieldType())
					&& reader.getCHPXSprms().getBoolean(WordSprmOptions.sprmCFData, false))
			{
				FormField formField = reader.getFormField(field.getFieldType());
				FormFieldPropertiesConverter.readFormFieldProperties((WFormField)field,
						formField);
				((WFormField)field).setHasFFData(true);
			}

			else
			{
				readImage(reader);
			}
			break;

		case "Shape":
			readShape(reader, headerFooter);
			break;

		case "Table":

			readTable(reader);
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_2 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_2);
            	DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_2, 11);
                DocumentEx.m_supportedElementFlag_2 = tempRef_DocumentEx_m_supportedElementFlag_2.getValue();
            }
			break;
		case "TableRow":

			readTableRow(reader);
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_2 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_2);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_2, 16);
                DocumentEx.m_supportedElementFlag_2 = tempRef_DocumentEx_m_supportedElementFlag_2.getValue();
            }
			break;
		case "TableCell":

			readTableCell(reader);
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_2 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_2);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_2, 10);
                DocumentEx.m_supportedElementFlag_2 = tempRef_DocumentEx_m_supportedElementFlag_2.getValue();
            }
			break;
		case "Footnote":
			if ((reader instanceof WordFootnoteReader) || (reader instanceof WordEndnoteReader))
			{
				readFootnoteMarker(reader);
			}
			else if (reader instanceof IWordReader)
			{
				readFootnote(reader);
			}
			break;
		case "FieldBeginMark":
			if (reader.getCurrentBookmark() != null)
			{
				appendBookmark(reader.getCurrentBookmark(), reader.getIsBookmarkStart());
			}

			readFldBeginMark(reader);
			break;
		case "FieldSeparator":
			insertFldSeparator(reader);
			break;
		case "FieldEndMark":
			insertFldEndMark(reader);
			break;
		case "Tab":
			readTab(reader);
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_2 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_2);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_2, 9);
                DocumentEx.m_supportedElementFlag_2 = tempRef_DocumentEx_m_supportedElementFlag_2.getValue();
            }
			break;
		case "Annotation":
			readAnnotation(reader);
            {
                RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag, 4);
                DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag.getValue();
            }
			break;
		case "Symbol":
			if (!(reader instanceof IWordReader && (((IWordReader)reader).getIsEndnote() || ((IWordReader)reader).getIsFootnote())))
			{
				readSymbol(reader);
			}
			else
			{
				readFootnote(reader);
			}
			break;
		case "CurrentPageNumber":
			readCurrentPageNumber(reader);
			break;
		default:
			throw new InvalidOperationException("Unsupported WordChunkType occured");
		}

		processCommText(reader, (WParagraph)m_currParagraph);
		processBookmarks(reader);
		m_prevChunkType = reader.getChunkType();
	}

	private void readCustomFootnote(WordReaderBase reader, int splittedTextLength, int startPos) throws Exception
	{
		addtext(reader, StringSupport.subString(reader.getTextChunk(),startPos,splittedTextLength), true);
		readFootnote(reader);
		int customMarkerLength = 0;

		// Get the custom marker length which insert for footnote/endnote
		if (getCurrentParagraph() != null && getCurrentParagraph().getChildEntities().getLastItem() instanceof WFootnote)
		{
			reader.m_docInfo.getTablesData().getFootnotes().m_footEndnoteRefIndex++;
			customMarkerLength = ((WFootnote)getCurrentParagraph().getChildEntities().getLastItem()).m_strCustomMarker.length();
		}
		startPos += splittedTextLength + customMarkerLength;
		int stringLength = reader.getTextChunk().length() - startPos;
		if (reader.getTextChunk().length() > startPos && ((startPos + stringLength) <= reader.getTextChunk().length()))
		{
			String textAfterFnCustomMarker = StringSupport.subString(reader.getTextChunk(),startPos,stringLength);
			if (!(((IWordReader)reader).getIsEndnote() || ((IWordReader)reader).getIsFootnote()))
			{
				addtext(reader, textAfterFnCustomMarker, true);
			}
			else
			{
				splittedTextLength = ((WordReader)reader).getCustomFnSplittedTextLength();
				((WordReader)reader).setCustomFnSplittedTextLength(((WordReader)reader).getCustomFnSplittedTextLength() - startPos);
				splittedTextLength = ((WordReader)reader).getCustomFnSplittedTextLength();
				if (splittedTextLength > -1)
				{
					readCustomFootnote(reader, splittedTextLength, startPos);
				}
				else
				{
					readFootnote(reader);
				}
			}
		}
		((WordReader)reader).setCustomFnSplittedTextLength(-1);
	}

	private void processBookmarkAfterParaEnd(WordReaderBase reader) throws Exception
	{
		if (reader.getBookmarkAfterParaEnd() != null)
		{
			appendBookmark(reader.getBookmarkAfterParaEnd(), reader.getIsBKMKStartAfterParaEnd());
			reader.setBookmarkAfterParaEnd(null);
		}
	}

	private void readFootnoteMarker(WordReaderBase reader) throws Exception
	{
		IWTextRange marker = getCurrentParagraph().appendText(reader.getTextChunk());
		readCharacterFormat(reader, marker.getCharacterFormat());
	}

	private void prepareParagraph(WordReaderBase reader, RefSupport<PrepareTableInfo> prepti) throws Exception
	{
		// do nothing

	}

	private void prepareTable(IWordReaderBase reader, RefSupport<PrepareTableInfo> prepti) throws Exception
	{
		if (prepti.getValue().InTable)
		{
			if (m_cellFinished && reader.getChunkType().getEnumValue() != WordChunkType.TableRow.getEnumValue())
			{
				appendTableCell(prepti);
			}
			else if (m_rowFinished && prepti.getValue().State.getEnumValue() != PrepareTableState.LeaveTable.getEnumValue())
			{
				appendTableRow();
			}
		}

		switch (prepti.getValue().State.toString())
		{
		case "EnterTable":
			if (prepti.getValue().PrevLevel == 0)
			{
				m_nestedTextBodies.push(m_textBody);
			}

			ensureUpperTable(prepti.getValue().Level, reader);
			break;

		case "LeaveTable":
			ensureLowerTable(prepti.getValue().Level, reader);
			break;

		default:
			break;
		}

		if (m_cellFinished)
		{
			m_cellFinished = false;
		}

		if (m_rowFinished)
		{
			m_currParagraph = null;
			m_rowFinished = false;
		}
	}

	private void ensureLowerTable(int level, IWordReaderBase reader) throws Exception
	{
		while (m_tablesNested.size() > level)
		{
			m_tablesNested.pop();
		}

		if (m_currTable == null)
		{
			return;
		}

		if (level == 0)
		{

			m_textBody = m_nestedTextBodies.pop();

			if (m_currTable.getOwner() == null)
			{
				m_textBody.getItems().add(m_currTable);
			}

			for (Object tableObj : nestedTable)
			{
				WTable table = (WTable)tableObj;
				table.updateGridSpan();
			}
			m_currTable.updateGridSpan();

			if (nestedTable.getCount() > 0)
			{
				nestedTable.clear();
			}

			updateTableGridAfterValue(m_currTable, reader);

			m_currParagraph = null;
			m_currTable = null;
		}
		else
		{
			WTable currTable = m_currTable;
			m_currTable = m_tablesNested.pop();
			m_textBody = m_currTable.getLastCell();

			if (m_currTable.getOwner() == null)
			{
				m_textBody.getItems().add(currTable);
			}

			updateTableGridAfterValue(currTable, reader);
			nestedTable.add(currTable);
			m_currParagraph = null;
		}
	}

	private void ensureUpperTable(int level, IWordReaderBase reader) throws Exception
	{
		do
		{
			if (m_currTable != null)
			{
				m_tablesNested.push(m_currTable);
			}

			m_currTable = new WTable(DocumentEx);
			reader.getTableRowWidthStack().push(new DictionarySupport<>(WTableRow.class, Short.class));
			reader.getMaximumTableRowWidth().add((short)0);
			appendTableRow();
		} while (m_tablesNested.size() < level - 1);
	}

	private void updateTableGridAfterValue(WTable table, IWordReaderBase reader) throws Exception
	{
        if (!(reader.getTableRowWidthStack().size() > 0 && reader.getMaximumTableRowWidth().getCount() > 0))
            return;
        DictionarySupport<WTableRow, Short> tableRowWidthStack = reader.getTableRowWidthStack().pop();
        if (tableRowWidthStack.getCount() == table.getRows().getCount())
        {
            short maximumTableGridWidth = reader.getMaximumTableRowWidth().get(reader.getMaximumTableRowWidth().getCount() - 1);
            for (Object tableRowObj : tableRowWidthStack.getKeys())
            {
                WTableRow tableRow = (WTableRow)tableRowObj;
                if (maximumTableGridWidth > tableRowWidthStack.get(tableRow))
                {
                    tableRow.getRowFormat().AfterWidth = (float)(maximumTableGridWidth - tableRowWidthStack.get(tableRow)) / 20;
                }
            }
            reader.getMaximumTableRowWidth().removeAt(reader.getMaximumTableRowWidth().getCount() - 1);
        }
	}

	private void appendTableRow() throws Exception
	{
		m_textBody = m_currTable.addRow(false, false).addCell(false);
	}

	private void appendTableCell(RefSupport<PrepareTableInfo> prepti) throws Exception
	{
		m_textBody = m_currTable.getLastRow().addCell(false);
	}

	protected void finalize(WordReaderBase reader) throws Exception
	{
		int prevLevel = m_nestedTextBodies.size() == 0 ? 0 : m_tablesNested.size() + 1;

		// Close the open table levels
		if (!(reader instanceof WordSubdocumentReader && ((WordSubdocumentReader)reader).getIsNextItemPos()))
		{
			PrepareTableInfo prepti = new PrepareTableInfo(reader, prevLevel);
			RefSupport<PrepareTableInfo> prepti_ref = new RefSupport<PrepareTableInfo>(prepti);
			prepareTable(reader, prepti_ref);
			prepti = prepti_ref.getValue();
		}

		if (!(reader instanceof WordTextBoxReader) && (reader.getChunkType().getEnumValue() != WordChunkType.SectionEnd.getEnumValue()))
		{
			setPostfixBkmks();
		}
		else
		{
			// For a textbox reader or at the section end, restore the bookmark
			reader.restoreBookmark();
			m_bookmarkInfo = null;
		}
	}

	private void setPostfixBkmks() throws Exception
	{
		if (m_bookmarkInfo != null)
		{
			appendBookmark(m_bookmarkInfo, m_isPostFixBkmkStart);
			m_bookmarkInfo = null;
		}
	}

	private void processBookmarks(WordReaderBase reader) throws Exception
	{
		if (reader.getCurrentBookmark() == null)
		{
			return;
		}

		if (ObjectSupport.equals(reader.getCurrentBookmark().getName(), "_PictureBullets"))
		{
			return;
		}


		boolean isCellGroupBkmk = reader.getCurrentBookmark().getIsCellGroupBookmark();
		if ((reader.getChunkType().getEnumValue() == WordChunkType.ParagraphEnd.getEnumValue() && isParagraphBefore(reader)) || reader.getChunkType().getEnumValue() == WordChunkType.TableCell.getEnumValue() || reader.getChunkType().getEnumValue() == WordChunkType.TableRow.getEnumValue())
		{

			if ((reader instanceof WordTextBoxReader) && reader.getChunkType().getEnumValue() == WordChunkType.ParagraphEnd.getEnumValue() || (reader.getCurrentBookmark().getIsCellGroupBookmark() && !reader.getIsBookmarkStart() && reader.getCurrentBookmark().getEndPos() > reader.getEndTextPos()))
			{
				reader.restoreBookmark();
			}
			else if ((reader.getCurrentBookmark().getIsCellGroupBookmark() && !reader.getIsBookmarkStart() && (reader.getChunkType().getEnumValue() == WordChunkType.TableCell.getEnumValue() || reader.getChunkType().getEnumValue() == WordChunkType.TableRow.getEnumValue())))
			{
				WTableRow lastRow = m_currTable.getLastRow();
				WTableCell cell = null;
				if (lastRow.getCells().getCount() > reader.getCurrentBookmark().getEndCellIndex())
				{
					cell = lastRow.getCells().get(reader.getCurrentBookmark().getEndCellIndex());
				}
				else
				{
					cell = lastRow.getCells().get(lastRow.getCells().getCount() - 1);
				}
				IWParagraph para = cell.getLastParagraph() == null ? cell.addParagraph() : cell.getLastParagraph();
				BookmarkEnd bkmkEnd = para.appendBookmarkEnd(reader.getCurrentBookmark().getName());
				bkmkEnd.setIsCellGroupBkmk(isCellGroupBkmk);
				if (reader.getChunkType().getEnumValue() == WordChunkType.TableRow.getEnumValue())
				{
					bkmkEnd.setIsAfterRowMark(true);
				}
			}
			else
			{
				m_bookmarkInfo = reader.getCurrentBookmark();
				m_isPostFixBkmkStart = reader.getIsBookmarkStart();
			}
		}
		else if (reader.getChunkType().getEnumValue() == WordChunkType.FieldBeginMark.getEnumValue())
		{
			//do nothing - special case which we have implemented in Field processing
		}
		else if (reader.getChunkType().getEnumValue() != WordChunkType.ParagraphEnd.getEnumValue())
		{
			appendBookmark(reader.getCurrentBookmark(), reader.getIsBookmarkStart());
			reader.setBookmarkAfterParaEnd(null);
		}
		else
		{
			reader.setBookmarkAfterParaEnd(reader.getCurrentBookmark());
			reader.setIsBKMKStartAfterParaEnd(reader.getIsBookmarkStart());
		}

		reader.setCurrentBookmark(null);
	}

	private boolean isParagraphBefore(WordReaderBase reader) throws Exception
	{
		if (reader.getIsBookmarkStart())
		{
			String chunk = reader.getTextChunk();
			int chunkStartPos = reader.getCurrentTextPosition() - chunk.length();
			String prevString = StringSupport.subString(chunk,0,reader.getCurrentBookmark().getStartPos() - chunkStartPos);
			if (ObjectSupport.equals(prevString, ControlChar.CarriegeReturn))
			{
				return true;
			}
		}
		return false;
	}

	private void appendBookmark(BookmarkInfo bkmrInfo, boolean isBookmarkStart) throws Exception
	{
		if (isBookmarkStart)
		{
			BookmarkStart bkmkStart = getCurrentParagraph().appendBookmarkStart(bkmrInfo.getName());

            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_1 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
            	DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_1, 5);
                DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_1.getValue();
            }
			bkmkStart.setColumnFirst(bkmrInfo.getStartCellIndex());
			bkmkStart.setColumnLast(bkmrInfo.getEndCellIndex());
			bkmkStart.setIsCellGroupBkmk(bkmrInfo.getIsCellGroupBookmark());
		}
		else
		{
			BookmarkEnd bkmkEnd = getCurrentParagraph().appendBookmarkEnd(bkmrInfo.getName());
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_1 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
            	DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_1, 4);
                DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_1.getValue();
            }
			bkmkEnd.setIsCellGroupBkmk(bkmrInfo.getIsCellGroupBookmark());
		}
	}

	private void readText(WordReaderBase reader) throws Exception
	{
		if (reader.getCHPXSprms().getBoolean(WordSprmOptions.sprmCFSpec, false))
		{
			if (reader.getTextChunk().length() == 1)
			{
				// Record the kind of special character met in the document
				switch (reader.getTextChunk().charAt(0))
				{
				case '\u0006':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag, 18);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag.getValue();
                    }
					break;
				case '\n':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag2 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag2, 0);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag2.getValue();
                    }
					break;
				case '\u000b':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag3 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag3, 29);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag3.getValue();
                    }
					break;
				case '\f':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag4 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag4, 7);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag4.getValue();
                    }
					break;
				case '\u000e':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag5 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag5, 1);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag5.getValue();
                    }
					break;
				case '\u000f':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag6 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag6, 12);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag6.getValue();
                    }
					break;
				case '\u0010':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag7 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag7, 14);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag7.getValue();
                    }
					break;
				case '\u0016':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag8 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag8, 17);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag8.getValue();
                    }
					break;
				case '\u0017':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag9 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag9, 16);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag9.getValue();
                    }
					break;
				case '\u0018':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag10 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag10, 20);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag10.getValue();
                    }
					break;
				case '\u0019':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag11 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag11, 21);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag11.getValue();
                    }
					break;
				case '\u001a':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag12 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag12, 27);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag12.getValue();
                    }
					break;
				case '\u001b':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag13 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag13, 3);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag13.getValue();
                    }
					break;
				case '\u001c':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag14 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag14, 9);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag14.getValue();
                    }
					break;
				case '\u001d':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag15 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag15, 11);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag15.getValue();
                    }
					break;
				case '\u001e':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag16 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag16, 13);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag16.getValue();
                    }
					break;
				case '!':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag17 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag17, 23);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag17.getValue();
                    }
					break;
				case '"':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_1 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_1, 0);
                        DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_1.getValue();
                    }
					break;
				case '#':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_12 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_12, 1);
                        DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_12.getValue();
                    }
					break;
				case '$':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag18 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag18, 2);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag18.getValue();
                    }
					break;
				case '%':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag19 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag19, 22);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag19.getValue();
                    }
					break;
				case '&':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag20 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag20, 8);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag20.getValue();
                    }
					break;
				case ')':
                    {
                        RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag21 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
						DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag21, 26);
                        DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag21.getValue();
                    }
					break;
				default:
					break;
				}
			}
		}
		addtext(reader, reader.getTextChunk(), false);
	}

	void addtext(WordReaderBase reader, String text, boolean isFromFootNoteSplittedText) throws Exception
	{
		String textChunk = isFromFootNoteSplittedText ? text : reader.getTextChunk();

		if (textChunk == null || textChunk.length() == 0)
		{
			// do nothing
		}
		else if (ObjectSupport.equals(textChunk, ControlChar.CarriegeReturn))
		{
			Break curBreak = new Break(DocumentEx, BreakType.LineBreak);
			curBreak.getTextRange().setText(ControlChar.CarriegeReturn);
			addItem(curBreak, getCurrentParagraph());
			readCharacterFormat(reader, curBreak.getCharacterFormat());

			RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_1 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
			DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_1, 7);
			DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_1.getValue();
		}
		else if (textChunk.contains(String.valueOf('\u001f')))
		{
			text = textChunk;
			int index = text.indexOf('\u001f');
			while (index != -1)
			{
				if (index == 0)
				{
					index++; // the control char forms a range of its own
				}
				addTextRange(reader, StringSupport.subString(text,0, index));
				text = text.substring(index);
				index = text.indexOf('\u001f');

				if (index == -1 && !ObjectSupport.equals(text, ""))
				{
					addTextRange(reader, text);
					RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_2 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_2);
					DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_2, 7);
					DocumentEx.m_supportedElementFlag_2 = tempRef_DocumentEx_m_supportedElementFlag_2.getValue();
				}
			}
		}
		else
		{
			addTextRange(reader, textChunk);
		}
	}

	private void addTextRange(WordReaderBase reader, String text) throws Exception
	{
		IWTextRange textRange = new WTextRange(DocumentEx);
		textRange.setText(text);
		addItem((ParagraphItem)textRange, getCurrentParagraph());
		readCharacterFormat(reader, textRange.getCharacterFormat());

		// Text inside a text form field drops character property 106.
		if (getCurrentField() instanceof WTextFormField && textRange.getCharacterFormat().getPropertiesHash().containsKey(106))
		{
			textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));
		}
	}

	private void readParagraphEnd(WordReaderBase reader) throws Exception
	{
		readListFormat(reader, getCurrentParagraph().getListFormat());
		readCharacterFormat(reader, getCurrentParagraph().getBreakCharacterFormat());
		readParagraphFormat(reader, getCurrentParagraph());
		m_currParagraph = null;
	}

	private void readSymbol(WordReaderBase reader) throws Exception
	{
		SymbolDescriptor symbolDescriptor = reader.getSymbolDescriptor();

		WSymbol symbol = new WSymbol(DocumentEx);

		addItem(symbol, getCurrentParagraph());
		symbol.setCharacterCode(symbolDescriptor.getCharCode());
		symbol.setCharCodeExt(symbolDescriptor.getCharCodeExt());
		symbol.setFontName(reader.getStyleSheet().getFontNamesList().get(
				symbolDescriptor.getFontCode()));

		readCharacterFormat(reader, symbol.getCharacterFormat());
		for (int i = 1; i < reader.getTextChunk().length(); i++)
		{
			addItem((WSymbol)symbol.clone(), getCurrentParagraph());
		}

	}

	private void readCurrentPageNumber(WordReaderBase reader) throws Exception
	{
		// Append a PAGE field when the chunk carries sprm 2133
		if (reader.getCHPXSprms().contain(WordSprmOptions.sprmCFSpec))
		{
			getCurrentParagraph().appendField("", FieldType.FieldPage);
		}
	}

	private void readTab(WordReaderBase reader) throws Exception
	{
	}

	private void readTableCell(WordReaderBase reader) throws Exception
	{
		m_cellFinished = true;

		WTableCell cell = m_currTable.getLastCell();

		if (cell.getItems().getCount() == 0)
		{
			m_currParagraph = (WParagraph)cell.addParagraph();
		}

		if ((m_currParagraph != null || (m_prevChunkType.getEnumValue() == WordChunkType.ParagraphEnd.getEnumValue()) || (m_prevChunkType.getEnumValue() == WordChunkType.TableRow.getEnumValue()) || (m_prevChunkType.getEnumValue() == WordChunkType.TableCell.getEnumValue())))
		{
			readListFormat(reader, getCurrentParagraph().getListFormat());
			readParagraphFormat(reader, getCurrentParagraph());
		}
		readCharacterFormat(reader, cell.getCharacterFormat());
		getCurrentParagraph().getBreakCharacterFormat().importContainer(cell.getCharacterFormat());
		m_currParagraph = null;

	}

	private void readTableRow(WordReaderBase reader) throws Exception, java.io.IOException
	{
		m_rowFinished = true;

		if (m_prevChunkType.getEnumValue() != WordChunkType.TableCell.getEnumValue() && m_currTable != null)
		{
			m_currTable.getLastRow().getCells().removeAt(m_currTable.getLastRow().getCells().getCount() - 1);
		}

		if (m_currTable != null)
		{
			readTableRowFormat(reader, m_currTable);

			if (m_currTable.getRows().getCount() > 1)
			{
				if (isSplitTableRows(reader, m_currTable.getRows().get(m_currTable.getRows().getCount() - 2).getRowFormat().m_unParsedSprms, reader.getPAPXSprms()))
				{
					WTextBody textBody = m_textBody;
					if (m_textBody == m_currTable.getLastCell())
					{
						if (reader.getPAPXSprms().getInt(WordSprmOptions.sprmTNestingLevel, 1) > 1)
						{
							textBody = m_tablesNested.peek().getLastCell();
						}
						else
						{
							textBody = m_nestedTextBodies.peek();
						}
						WTable table = new WTable(m_currTable.getDocument());
						table.getRows().add(m_currTable.getLastRow());

						if (m_currTable.getOwner() == null)
						{
							textBody.getItems().add(m_currTable);
							if (reader.getPAPXSprms().get(WordSprmOptions.sprmTPositionCode) == null)
							{
								WParagraph para = new WParagraph(m_currTable.getDocument());
								textBody.getItems().add(para);
								para.getBreakCharacterFormat().setHidden(true);
							}
						}
						updateTableGridAfterValue(m_currTable, reader);
						m_currTable = table;
					}
				}
			}

			if (m_currTable.getLastRow().getCells().getCount() < 1)
			{
				m_currTable.getRows().remove(m_currTable.getLastRow());
			}
			else
			{
				m_currTable.getLastRow().setHasTblPrEx(true);
			}
		}
		else
		{
			WSymbol symbol = getCurrentParagraph().appendSymbol((byte)7);
			readCharacterFormat(reader, symbol.getCharacterFormat());
			symbol.setFontName(reader.getCHPXSprms().contain(WordSprmOptions.sprmCFtcBi) ? reader.getFontName(WordSprmOptions.sprmCFtcBi) : reader.getFontName(WordSprmOptions.sprmCRgFtc0));

			m_rowFinished = false;
		}

		// Extended sprms of the row
		SinglePropertyModifierArray m_extendedSprms = null;

		if (m_currTable != null && m_currTable.getLastRow() != null)
		{
			// Get the extended sprms from the data stream
			SinglePropertyModifierRecord extendedTableProps = reader.getPAPX().getPropertyModifiers().get(WordSprmOptions.sprmPTableProps);
			if (extendedTableProps != null && reader.m_streamsManager.getDataStream() != null)
			{
				if (reader.m_streamsManager.getDataStream().getLength() > extendedTableProps.getUIntValue())
				{
					reader.m_streamsManager.getDataStream().setPosition(extendedTableProps.getUIntValue());
				}
				if ((reader.m_streamsManager.getDataStream().getPosition() + 2) < reader.m_streamsManager.getDataStream().getLength())
				{
					//Get the size of sprm
					int cbGrpprl = reader.m_streamsManager.getDataReader().readUInt16();
					if (cbGrpprl <= 16290)
					{
						//Get the sprms
						SinglePropertyModifierArray sprms = new SinglePropertyModifierArray();
						if (reader.m_streamsManager.getDataStream().getPosition() + cbGrpprl <= reader.m_streamsManager.getDataStream().getLength())
						{
							sprms.parse(reader.m_streamsManager.getDataStream(), cbGrpprl);
						}
						m_extendedSprms = sprms;
					}
				}
			}

			//Update cell spacing
			if ((!reader.getPAPX().getPropertyModifiers().contain(WordSprmOptions.sprmTTableCellMargins)) && (m_extendedSprms != null && m_extendedSprms.get(WordSprmOptions.sprmTTableCellMargins) != null))
			{
				Spacings tableSpacings = new Spacings(m_extendedSprms.get(WordSprmOptions.sprmTTableCellMargins));
				Paddings tablePadding = new Paddings();
				if (tableSpacings != null && !tableSpacings.getIsEmpty())
				{
					TablePropertiesConverter.exportPaddings(tableSpacings, tablePadding);
					m_currTable.getLastRow().getRowFormat().setPropertyValue(RowFormat.PaddingsKey, tablePadding);
				}
				else
				{
					TablePropertiesConverter.exportDefaultPaddings(tablePadding);
					m_currTable.getLastRow().getRowFormat().setPropertyValue(RowFormat.PaddingsKey, tablePadding);
				}
			}

			if (m_extendedSprms != null)
			{
				m_extendedSprms.clear();
			}
		}
	}

	private static void exportDefaultPaddings(Paddings destination) throws Exception
	{
		//Default padding for a top level table
		destination.setLeft(0f);
		destination.setRight(0f);
		destination.setTop(0f);
		destination.setBottom(0f);
	}

	private boolean isSplitTableRows(WordReaderBase reader, SinglePropertyModifierArray previousRowSprms, SinglePropertyModifierArray currentRowSprms) throws Exception, java.io.IOException
	{
		boolean isSplitTableRows = false;

		// Creating new SinglePropertyModifierArray as current modifier array is the reference for previous row.
		SinglePropertyModifierArray prevRowSprms = previousRowSprms != null ? previousRowSprms.clone() : null;

		//Initialize sprms related to Table
		int[] sprmsToCheck = new int[] {29801, 22074, 22116};
		if (prevRowSprms != null && currentRowSprms != null)
		{
			for (int val : sprmsToCheck)
			{
				SinglePropertyModifierRecord previousRowSprm = prevRowSprms.getNewSprm(val, WordSprmOptions.sprmTWall);
				SinglePropertyModifierRecord currentRowSprm = currentRowSprms.getNewSprm(val, WordSprmOptions.sprmTWall);
				//The sprm values are compared only if both previous and current row sprms are present.
				if (previousRowSprm != null && currentRowSprm != null)
				{
					if (!compareArray(previousRowSprm.getByteArray(), currentRowSprm.getByteArray()))
					{
						isSplitTableRows = true;
						break;
					}
				}
				else if ((previousRowSprm != null && currentRowSprm == null) || (previousRowSprm == null && currentRowSprm != null))
				{
					isSplitTableRows = true;
					break;
				}
			}
		}

		if (!isSplitTableRows)
		{
			isSplitTableRows = compareBidiAndPositioning();
		}


		if (!isSplitTableRows)
		{
			SinglePropertyModifierRecord previoussprmTIstd = null;
			SinglePropertyModifierRecord currentsprmTIstd = null;
			//Get extended sprm for previous table row
			SinglePropertyModifierRecord extendedTableProps = previousRowSprms != null ? previousRowSprms.get(WordSprmOptions.sprmPTableProps) : null;
			if (extendedTableProps != null && reader.m_streamsManager.getDataStream() != null)
			{
				if (reader.m_streamsManager.getDataStream().getLength() > extendedTableProps.getUIntValue())
				{
					reader.m_streamsManager.getDataStream().setPosition(extendedTableProps.getUIntValue());
				}
				if ((reader.m_streamsManager.getDataStream().getPosition() + 2) < reader.m_streamsManager.getDataStream().getLength())
				{
					//Get the size of sprm
					int cbGrpprl = reader.m_streamsManager.getDataReader().readUInt16();
					if (cbGrpprl <= 16290)
					{
						//Get the sprms
						SinglePropertyModifierArray sprms = new SinglePropertyModifierArray();
						if (reader.m_streamsManager.getDataStream().getPosition() + cbGrpprl < reader.m_streamsManager.getDataStream().getLength())
						{
							sprms.parse(reader.m_streamsManager.getDataStream(), cbGrpprl);
						}
						previoussprmTIstd = sprms.get(WordSprmOptions.sprmTIstd);
					}
				}
			}

			//Get extended sprm for current table row
			extendedTableProps = currentRowSprms.get(WordSprmOptions.sprmPTableProps);
			if (extendedTableProps != null && reader.m_streamsManager.getDataStream() != null)
			{
				if (reader.m_streamsManager.getDataStream().getLength() > extendedTableProps.getUIntValue())
				{
					reader.m_streamsManager.getDataStream().setPosition(extendedTableProps.getUIntValue());
				}
				if ((reader.m_streamsManager.getDataStream().getPosition() + 2) < reader.m_streamsManager.getDataStream().getLength())
				{
					//Get the size of sprm
					int cbGrpprl = reader.m_streamsManager.getDataReader().readUInt16();
					if (cbGrpprl <= 16290)
					{
						//Get the sprms
						SinglePropertyModifierArray sprms = new SinglePropertyModifierArray();
						if (reader.m_streamsManager.getDataStream().getPosition() + cbGrpprl < reader.m_streamsManager.getDataStream().getLength())
						{
							sprms.parse(reader.m_streamsManager.getDataStream(), cbGrpprl);
						}
						currentsprmTIstd = sprms.get(WordSprmOptions.sprmTIstd);
					}
				}
			}
			if (previoussprmTIstd != null && currentsprmTIstd != null)
			{
				if (!compareArray(previoussprmTIstd.getByteArray(), currentsprmTIstd.getByteArray()))
				{
					isSplitTableRows = true;
				}
			}
			else if ((previoussprmTIstd != null && currentsprmTIstd == null) || (previoussprmTIstd == null && currentsprmTIstd != null))
			{
				isSplitTableRows = true;
			}
		}
		return isSplitTableRows;
	}

	private boolean compareBidiAndPositioning() throws Exception
	{
		RowFormat prevRowFormat = m_currTable.getRows().get(m_currTable.getRows().getCount() - 2).getRowFormat();
		RowFormat currentRowFormat = m_currTable.getLastRow().getRowFormat();

		if (prevRowFormat.getBidi() != currentRowFormat.getBidi())
		{
			return true;
		}
		else
		{
			TablePositioning prevRowPositioning = prevRowFormat.getPositioning();
			TablePositioning currRowPositioning = currentRowFormat.getPositioning();

			return prevRowPositioning.getAllowOverlap() != currRowPositioning.getAllowOverlap() || prevRowPositioning.getDistanceFromBottom() != currRowPositioning.getDistanceFromBottom() || prevRowPositioning.getDistanceFromLeft() != currRowPositioning.getDistanceFromLeft() || prevRowPositioning.getDistanceFromRight() != currRowPositioning.getDistanceFromRight() || prevRowPositioning.getDistanceFromTop() != currRowPositioning.getDistanceFromTop() || prevRowPositioning.getHorizPosition() != currRowPositioning.getHorizPosition() || prevRowPositioning.getHorizPositionAbs().getEnumValue() != currRowPositioning.getHorizPositionAbs().getEnumValue() || prevRowPositioning.getHorizRelationTo().getEnumValue() != currRowPositioning.getHorizRelationTo().getEnumValue() || prevRowPositioning.getVertPosition() != currRowPositioning.getVertPosition() || prevRowPositioning.getVertPositionAbs().getEnumValue() != currRowPositioning.getVertPositionAbs().getEnumValue() || prevRowPositioning.getVertRelationTo().getEnumValue() != currRowPositioning.getVertRelationTo().getEnumValue();
		}
	}

	private boolean compareArray(byte[] buffer1, byte[] buffer2) throws Exception
	{
		boolean equal = true;
		for (int i = 0; i < Array.getLength(buffer1); i++)
		{
			if (Byte.toUnsignedInt(buffer1[i]) != Byte.toUnsignedInt(buffer2[i]))
			{
				equal = false;
				break;
			}
		}
		return equal;
	}

	private void readTable(WordReaderBase reader) throws Exception
	{
		readTableRow(reader);
	}

	protected void readAnnotation(WordReaderBase reader) throws Exception
	{
	}

	protected void readFootnote(WordReaderBase reader) throws Exception
	{
		throw new Exception("The method or operation is not implemented.");
	}

	private void readBreak(WordReaderBase reader, BreakType breakType) throws Exception
	{
		Break curBreak = null;
		if (breakType.getEnumValue() == BreakType.LineBreak.getEnumValue())
		{
			curBreak = new Break(DocumentEx, BreakType.LineBreak);
			curBreak.getTextRange().setText(reader.getTextChunk());
		}
		else
		{
			curBreak = new Break(DocumentEx, breakType);
		}

		addItem(curBreak, getCurrentParagraph());
		readCharacterFormat(reader, curBreak.getCharacterFormat());
	}

	protected void readDocumentEnd(WordReaderBase reader) throws Exception
	{
	}

	protected void readShape(WordReaderBase reader, HeaderFooter headerFooter) throws Exception
	{
		if (reader.readWatermark(DocumentEx, headerFooter))
		{
			if (headerFooter != null)
			{
				headerFooter.setWriteWatermark(true);
			}
		}
		else
		{
			FileShapeAddress fspa = reader.getFSPA();
			if (fspa == null)
			{
				return;
			}

			fspa.setIsHeaderShape(reader instanceof WordHeaderFooterReader);

			MsofbtSpContainer container = null;
			if (DocumentEx.getEscher().getContainers().containsKey(fspa.getSpid()))
			{
				container = (MsofbtSpContainer)DocumentEx.getEscher().getContainers().get(fspa.getSpid());
			}
			if (container != null && (container.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptTextBox.getEnumValue() || container.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptRectangle.getEnumValue() && container.findContainerByMsofbt(MSOFBT.msofbtClientTextbox) != null))
			{
				readTextBox(reader, fspa);
			}
			else if (container != null && container.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptPictureFrame.getEnumValue())
			{
				DocIOShapeBase shape = reader.getDrawingObject();
				if (shape instanceof PictureShape)
				{
					readPictureShape(reader, shape, container);
				}
			}
			else
			{
				readAutoShape(reader);
			}
		}
	}

	protected boolean readWatermark(WordReaderBase reader) throws Exception
	{
		return false;
	}

	/**
	 * Returns true if the shape is inside shapefield result.
	 */
	private boolean isShapeFieldResult(IEntity endItem) throws Exception
	{
		// No open field
		if (getCurrentField() == null)
		{
			return false;
		}
		IEntity fieldCodeItem = getCurrentField().getNextSibling();
		String fieldCode = "";
		while (fieldCodeItem != null && fieldCodeItem != endItem)
		{
			if (fieldCodeItem instanceof WTextRange)
			{
				fieldCode = StringSupport.concat(fieldCode,((WTextRange)fieldCodeItem).getText());
				if (FieldTypeDefiner.getFieldType(fieldCode).getEnumValue() == FieldType.FieldShape.getEnumValue())
				{
					return true;
				}
			}
			fieldCodeItem = fieldCodeItem.getNextSibling();
		}
		return false;
	}

	protected void readTextBox(WordReaderBase reader, FileShapeAddress fspa) throws Exception
	{
	}

	private void readPictureShape(WordReaderBase reader, DocIOShapeBase shape, MsofbtSpContainer shapeContainer) throws Exception
	{
		PictureShape pictShape = shape instanceof PictureShape ? (PictureShape)shape : null;

		if (pictShape.getImageRecord() != null)
		{
			WPicture picture = new WPicture(DocumentEx);

			getCurrentParagraph().loadPicture(picture, pictShape.getImageRecord());

			addItem(picture, getCurrentParagraph());

			BaseProps shapeProps = pictShape.getShapeProps();

			float height = (float)shapeProps.getHeight() / 20; // twips to points
			float width = (float)shapeProps.getWidth() / 20;
			float vertPos = (float)shapeProps.getYaTop() / 20;
			float horPos = (float)shapeProps.getXaLeft() / 20;

			SizeFSupport pictureSize = new SizeFSupport(width, height);
			picture.setSize(pictureSize.clone());
			picture.setHeightScale(100f);
			picture.setWidthScale(100f);

			picture.setVerticalOrigin(pictShape.getShapeProps().getRelVrtPos());

			picture.setHorizontalOrigin(pictShape.getShapeProps().getRelHrzPos());

			picture.setVerticalPosition(vertPos);
			picture.setHorizontalPosition(horPos);

			if (picture.getPreviousSibling() instanceof WFieldMark && ((WFieldMark)picture.getPreviousSibling()).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue() && isShapeFieldResult(picture.getPreviousSibling()))
			{
				picture.setTextWrappingStyle(TextWrappingStyle.Inline);
				shapeContainer.getBse().setIsInlineBlip(true);
				shapeContainer.getBse().setIsPictureInShapeField(true);
			}
			else
			{
				picture.setTextWrappingStyle(pictShape.getShapeProps().getTextWrappingStyle());
			}
			picture.setTextWrappingType(pictShape.getShapeProps().getTextWrappingType());

			picture.setIsBelowText(pictShape.getShapeProps().getIsBelowText());
			picture.setHorizontalAlignment(pictShape.getShapeProps().getHorizontalAlignment());
			picture.setVerticalAlignment(pictShape.getShapeProps().getVerticalAlignment());

			picture.setShapeId(pictShape.getShapeProps().getSpid());
			picture.setIsHeaderPicture(pictShape.getShapeProps().getIsHeaderShape());

			picture.setAlternativeText(pictShape.getPictureProps().getAlternativeText());
			picture.setName(pictShape.getPictureProps().getName());

			if (shapeContainer.getShapePosition() != null)
			{
                picture.setLayoutInCell(shapeContainer.getShapePosition().getAllowInTableCell());
				picture.setVisible(shapeContainer.getShapeOptions().getVisible());
			}

			if (shapeContainer.getShapeOptions().getProperties().containsKey(FOPTEBlip.pictureTransparent.getEnumValue()))
			{
				picture.setChromaKeyColor(WordColor.convertRGBToColor(shapeContainer.getShapeOptions().getPropertyValue(FOPTEBlip.pictureTransparent.getEnumValue())).clone());
			}

			//Setting some of the shape properties.
			if (shapeContainer.getShapeOptions() != null)
			{
				updateImageCroppingPostion(picture, shapeContainer);

				//Update picture positioning
				picture.setDistanceFromBottom(MathSupport.round(((float)shapeContainer.getShapeOptions().getDistanceFromBottom() / 12700.0F), 2));
				picture.setDistanceFromLeft(MathSupport.round(((float)shapeContainer.getShapeOptions().getDistanceFromLeft() / 12700.0F), 2));
				picture.setDistanceFromRight(MathSupport.round(((float)shapeContainer.getShapeOptions().getDistanceFromRight() / 12700.0F), 2));
				picture.setDistanceFromTop(MathSupport.round(((float)shapeContainer.getShapeOptions().getDistanceFromTop() / 12700.0F), 2));
			}

			if (!picture.getIsBelowText() && picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue())
			{
				picture.setTextWrappingStyle(TextWrappingStyle.InFrontOfText);
			}

			if (picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Through.getEnumValue() || picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Tight.getEnumValue())
			{
				if (shapeContainer.getShapeOptions() != null)
				{
					if (shapeContainer.getShapeOptions().getProperties().contains(FOPTEGroupShape.pWrapPolygonVertices.getEnumValue()))
					{
						picture.setWrapPolygon(new WrapPolygon());
						picture.getWrapPolygon().setEdited(false);
						for (int i = 0; i < shapeContainer.getShapeOptions().getWrapPolygonVertices().getCoords().getCount(); i++)
						{
							picture.getWrapPolygon().getVertices().add(shapeContainer.getShapeOptions().getWrapPolygonVertices().getCoords().get(i).clone());
						}
					}
				}
			}

			// Check whether the image is embedded text document.
			checkTextEmbed(shape, picture);

			picture.getPictureShape().setShapeContainer(shapeContainer);
		}
	}

	void updateImageCroppingPostion(WPicture picture, MsofbtSpContainer ShapeContainer) throws Exception
	{
		int value = (int)ShapeContainer.getShapeOptions().getPropertyValue(FOPTEBlip.cropFromLeft.getEnumValue());
		if (value != -1)
		{
			picture.getFillRectangle().setLeftOffset(getPictureCropValue(value));
		}

		value = (int)ShapeContainer.getShapeOptions().getPropertyValue(FOPTEBlip.cropFromRight.getEnumValue());
		if (value != -1)
		{
			picture.getFillRectangle().setRightOffset(getPictureCropValue(value));
		}

		value = (int)ShapeContainer.getShapeOptions().getPropertyValue(FOPTEBlip.cropFromTop.getEnumValue());
		if (value != -1)
		{
			picture.getFillRectangle().setTopOffset(getPictureCropValue(value));
		}

		value = (int)ShapeContainer.getShapeOptions().getPropertyValue(FOPTEBlip.cropFromBottom.getEnumValue());
		if (value != -1)
		{
			picture.getFillRectangle().setBottomOffset(getPictureCropValue(value));
		}
	}

	private float getPictureCropValue(int propValue) throws Exception
	{
		float val = (float)propValue;
		val = MathSupport.round((float)(val * 1.5259) / 1000, 3);

		return val;
	}

	protected void checkTextEmbed(DocIOShapeBase shape, WPicture picture) throws Exception
	{
	}

	private void readAutoShape(WordReaderBase reader) throws Exception
	{
		ShapeObject shapeObj = new ShapeObject(DocumentEx);

		shapeObj.setFSPA(reader.getFSPA());
		readCharacterFormat(reader, shapeObj.getCharacterFormat());
		if (reader instanceof WordHeaderFooterReader)
		{
			shapeObj.setIsHeaderAutoShape(true);
		}

		if (DocumentEx.getEscher().getContainers().containsKey(shapeObj.getFSPA().getSpid()))
		{
			addItem(shapeObj, getCurrentParagraph());

			BaseContainer container = DocumentEx.getEscher().getContainers().get(shapeObj.getFSPA().getSpid());
			if (container instanceof MsofbtSpgrContainer)
			{
                {
                    RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
					DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag, 15);
                    DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag.getValue();
                }
			}
			else
			{
                {
                    RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag2 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
					DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag2, 25);
                    DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag2.getValue();
                }
			}

			readAutoShapeText(DocumentEx.getEscher().getContainers().get(shapeObj.getFSPA().getSpid()), shapeObj);
			if (container instanceof MsofbtSpContainer && ((MsofbtSpContainer)container).getShapePosition() != null)
			{
				shapeObj.setAllowInCell(((MsofbtSpContainer)container).getShapePosition().getAllowInTableCell());
			}
		}
	}

	private boolean isUnsupportedSpType(BaseContainer baseContainer) throws Exception
	{
		boolean retVal = false;
		if (baseContainer instanceof MsofbtSpContainer)
		{
			EscherShapeType spType = ((MsofbtSpContainer)baseContainer).getShape().getShapeType();
			//Check for host control property of the control.
			if (spType.getEnumValue() == EscherShapeType.msosptHostControl.getEnumValue())
			{
				retVal = true;
			}
		}
		return retVal;
	}

	private void readAutoShapeText(BaseContainer shapeContainer, ShapeObject shapeObj) throws Exception
	{
		BaseEscherRecord baseRecord = null;
		int cnt = shapeContainer.getChildren().getCount();

		for (int i = 0; i < cnt; i++)
		{
			baseRecord = (BaseEscherRecord)shapeContainer.getChildren().get(i);
			if (baseRecord instanceof MsofbtSp)
			{
				MsofbtSp shape = (MsofbtSp)baseRecord;
				//Read the textbox text of every shape that is not a picture frame
				if (shape.getShapeType().getEnumValue() != EscherShapeType.msosptPictureFrame.getEnumValue())
				{
					readAutoShapeTextBox(shape.getShapeId(), shapeObj);
				}
			}
			else if (baseRecord instanceof BaseContainer)
			{
				readAutoShapeText((BaseContainer)baseRecord, shapeObj);
			}
		}
	}

	protected void readAutoShapeTextBox(int shapeId, ShapeObject shapeObj) throws Exception
	{// read by the document reader
	}

	boolean startsWithExt(String text, String value) throws Exception
	{
		return StringSupport.startsWith(text, value);
	}

	private void readImage(WordReaderBase reader) throws Exception
	{
		if (getCurrentField() instanceof WMergeField)
		{
			FormField formField = reader.getFormField(getCurrentField().getFieldType());
			FormFieldPropertiesConverter.readFormFieldProperties((WFormField)getCurrentField(),
					formField);
		}

		else if (getCurrentField() instanceof WFormField && reader.getCHPXSprms().getBoolean(WordSprmOptions.sprmCFData, false))
		{
			FormField formField = reader.getFormField(getCurrentField().getFieldType());
			FormFieldPropertiesConverter.readFormFieldProperties((WFormField)getCurrentField(),
					formField);
			((WFormField)getCurrentField()).setHasFFData(true);
		}

		else if ((!(getCurrentField() == null) && ((getCurrentField().getFieldType().getEnumValue() == FieldType.FieldPageRef.getEnumValue()) || (getCurrentField().getFieldType().getEnumValue() == FieldType.FieldRef.getEnumValue()) || (getCurrentField().getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue()) || (getCurrentField().getFieldType().getEnumValue() == FieldType.FieldNoteRef.getEnumValue()))) && reader.getCHPXSprms().getBoolean(WordSprmOptions.sprmCFData, false))
		{
			// Special images inside reference and hyperlink fields are skipped
		}

		else
		{
			WordImageReader imReader = (WordImageReader)reader.getImageReader(DocumentEx);
			ShapeObject shapeObj = new InlineShapeObject(DocumentEx);
			((InlineShapeObject)shapeObj).setShapeContainer(imReader.getInlineShapeContainer());
			((InlineShapeObject)shapeObj).setPictureDescriptor(imReader.getPictureDescriptor());

			if (imReader.getUnparsedData() != null)
			{
				((InlineShapeObject)shapeObj).setUnparsedData(imReader.getUnparsedData());
			}

			CharacterPropertiesConverter.sprmsToFormat(reader, shapeObj.getCharacterFormat());

			if (imReader.getImageRecord() == null || imReader.getImageRecord().m_imageBytes == null)
			{
				SinglePropertyModifierRecord sprmOle = reader.getCHPXSprms().get(WordSprmOptions.sprmCFOle2);

				if (sprmOle != null && sprmOle.getBoolValue())
				{
					((InlineShapeObject)shapeObj).setIsOLE(true);
					((InlineShapeObject)shapeObj).setOLEContainerId(reader.getPicLocation());
				}

				if (!reader.getCHPXSprms().getBoolean(WordSprmOptions.sprmCFVanish, false))
				{
					addItem(shapeObj, getCurrentParagraph());

					InlineShapeObject inlineShapeObject = (InlineShapeObject)shapeObj;

					String shapeType = inlineShapeObject.getShapeContainer() != null && inlineShapeObject.getShapeContainer().getShape()!= null?  StringSupport.trimStart((inlineShapeObject.getShapeContainer().getShape().getShapeType().toString())) : null;

					if (shapeType != null && (!ObjectSupport.equals(shapeType, "msosptTextBox")) && (startsWithExt(shapeType, "msosptText")))
					{
                        {
                            RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
							DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag, 31);
                            DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag.getValue();
                        }
					}
					else
					{
                        {
                            RefSupport<Integer> tempRef_DocumentEx_m_notSupportedElementFlag2 = new RefSupport<Integer>(DocumentEx.m_notSupportedElementFlag);
							DocumentEx.setTriggerElement(tempRef_DocumentEx_m_notSupportedElementFlag2, 10);
                            DocumentEx.m_notSupportedElementFlag = tempRef_DocumentEx_m_notSupportedElementFlag2.getValue();
                        }
					}
				}
			}
			else
			{
				WPicture picture = null;
				if (reader.getCHPXSprms().getBoolean(WordSprmOptions.sprmCFVanish, false) && Array.getLength(imReader.getImageRecord().m_imageBytes) > 0)
				{
					picture = new WPicture(DocumentEx);

					if (imReader.getInlineShapeContainer().getBse().getBlip().getHeader().getType().getEnumValue() == MSOFBT.msofbtBlipWMF.getEnumValue())
					{
						placeableMetafileHeader(imReader);
					}

					picture.loadImage(imReader.getImageRecord());
					getListPictures().add(picture);
				}
				else
				{
					picture = new WPicture(DocumentEx);

					if (imReader.getInlineShapeContainer().getBse().getBlip().getHeader().getType().getEnumValue() == MSOFBT.msofbtBlipWMF.getEnumValue())
					{
						placeableMetafileHeader(imReader);
					}
					getCurrentParagraph().loadPicture(picture, imReader.getImageRecord());

					addItem(picture, getCurrentParagraph());

					picture.setIsShape(true);
					if (getCurrentField() != null && ((getCurrentField().getFieldType().getEnumValue() == FieldType.FieldLink.getEnumValue()) || (getCurrentField().getFieldType().getEnumValue() == FieldType.FieldEmbed.getEnumValue())) && getCurrentField().getOwner() instanceof WOleObject)
					{
						//If OlePicture is present in the field, then set this as OlePicture.
						WOleObject oleObject = (WOleObject)getCurrentField().getOwner();
						oleObject.setOlePicture(picture);
					}
				}

				float height = (float)imReader.getHeight() / 20; // twips to points
				float heightScale = (float)imReader.getHeightScale() / 10;
				float width = (float)imReader.getWidth() / 20;
				float widthScale = (float)imReader.getWidthScale() / 10;

				CharacterPropertiesConverter.sprmsToFormat(reader,
						picture.getCharacterFormat());

				SizeFSupport pictureSize = new SizeFSupport(width, height);
				picture.setSize(pictureSize.clone());
				picture.setHeightScaleValue(heightScale);
				picture.setWidthScaleValue(widthScale);

				picture.setPictureShape((InlineShapeObject)shapeObj);

				picture.setAlternativeText(imReader.getAlternativeText());
				picture.setName(imReader.getName());

				if (picture.getPictureShape() != null)
				{
					if (picture.getPictureShape().getShapeContainer() != null)
					{
						if (picture.getPictureShape().getShapeContainer().getShapePosition() != null)
						{
							picture.setLayoutInCell(picture.getPictureShape().getShapeContainer().getShapePosition().getAllowInTableCell());
							picture.setVisible(picture.getPictureShape().getShapeContainer().getShapePosition().getVisible());
						}
					}
				}

				//Setting some of the shape properties.
				if (picture.getPictureShape() != null && picture.getPictureShape().getShapeContainer() != null && picture.getPictureShape().getShapeContainer().getShapeOptions() != null)
				{
					updateImageCroppingPostion(picture, picture.getPictureShape().getShapeContainer());
				}
				if (picture.getPictureShape() != null && picture.getPictureShape().getShapeContainer() != null && picture.getPictureShape().getShapeContainer().getShapeOptions() != null && picture.getPictureShape().getShapeContainer().getShapeOptions().getProperties().containsKey(FOPTEBlip.pictureTransparent.getEnumValue()))
				{
                    picture.setChromaKeyColor(WordColor.convertRGBToColor(picture.getPictureShape().getShapeContainer().getShapeOptions().getPropertyValue(FOPTEBlip.pictureTransparent.getEnumValue())).clone());
				}

			}
		}
	}

	private void placeableMetafileHeader(WordImageReader imageReader) throws Exception
	{
		MsofbtMetaFile metafile = (MsofbtMetaFile)imageReader.getInlineShapeContainer().getBse().getBlip();

		float OriginalWidth = metafile.m_rectWidth / 12700.0F;
		float OriginalHeight = metafile.m_rectHeight / 12700.0F;

		// The WMF header structure has the following fields:
		// Key
		// Handle
		// Left
		// Top
		// Right
		// Bottom
		// Inch
		// Reserved
		// Checksum

		// The first header record is constant

		byte leftcoordinate[] = BitConverterSupport.getBytes((short)metafile.m_rectLeft);
		byte topcoordinate[] = BitConverterSupport.getBytes((short)metafile.m_rectTop);
		byte rightcoordinate[] = BitConverterSupport.getBytes((short)metafile.m_rectRight);
		byte bottomcoordinate[] = BitConverterSupport.getBytes((short)metafile.m_rectBottom);

		// 72*Width/OriginalWidth
		short Inch = (short)((float)(72 * (short)metafile.m_rectRight) / OriginalWidth);
		byte inchVal[] = BitConverterSupport.getBytes(Inch);
		byte checksumVal[] = BitConverterSupport.getBytes(calculateCheckSum((short)0, (short)metafile.m_rectLeft, (short)metafile.m_rectTop, (short)metafile.m_rectRight, (short)metafile.m_rectBottom, Inch, (short)0));

		// The WMF header fields
		byte[] headerbytes = new byte[] {(byte)215, (byte)205, (byte)198, (byte)154, 0, (byte)0, leftcoordinate[0], leftcoordinate[1], topcoordinate[0], topcoordinate[1], rightcoordinate[0], rightcoordinate[1], bottomcoordinate[0], bottomcoordinate[1], inchVal[0], inchVal[1], 0, 0, 0, 0, checksumVal[0], checksumVal[1]};
		byte[] buffer = imageReader.getImageRecord().getImageBytes();

		byte[] WmfImageBytes;
		WmfImageBytes = new byte[Array.getLength(imageReader.getImageRecord().getImageBytes()) + 22];
		ArraySupport.blockCopy(headerbytes, 0, WmfImageBytes, 0, headerbytes.length);
		ArraySupport.blockCopy(buffer, 0, WmfImageBytes, Array.getLength(headerbytes), Array.getLength(buffer));

		imageReader.getImageRecord().setImageBytes(WmfImageBytes);

	}

	private short calculateCheckSum(short Handle, short left, short top, short right, short bottom, short Inch, short reserved) throws Exception
	{
		//Calculate checksum for the structure of the header
		int checksum;
		checksum = 0;
		checksum ^= DEF_WMFPLACEABLEHEADER_KEY & 0xFFFF;
		checksum ^= (DEF_WMFPLACEABLEHEADER_KEY & 0xFFFF0000) >>> 16;
		checksum ^= (int)Handle;
		checksum ^= (int)left;
		checksum ^= (int)top;
		checksum ^= (int)right;
		checksum ^= (int)bottom;
		checksum ^= (int)Inch;
		checksum ^= (int)reserved & 0XFFFF;
		checksum ^= ((reserved & 0xFFFF0000) >> 16);

		return (short)checksum;
	}

	private void addItem(ParagraphItem item, IWParagraph para) throws Exception
	{
		para.getItems().add(item);
		switch (item.getEntityType().toString())
		{
		case "OleObject":
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_1 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_1, 29);
                DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_1.getValue();
            }
			break;
		case "Picture":
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_12 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_12, 31);
                DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_12.getValue();
            }
			break;
		case "Break":
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_13 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_13, 6);
                DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_13.getValue();
            }
			break;
		case "Field":
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_14 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_14, 18);
                DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_14.getValue();
            }
			if (((WField)item).getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
			{
                {
                    RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_15 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_1);
					DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_15, 23);
                    DocumentEx.m_supportedElementFlag_1 = tempRef_DocumentEx_m_supportedElementFlag_15.getValue();
                }
			}
			break;
		case "Symbol":
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_2 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_2);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_2, 8);
                DocumentEx.m_supportedElementFlag_2 = tempRef_DocumentEx_m_supportedElementFlag_2.getValue();
            }
			break;
		case "Shape":
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_22 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_2);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_22, 6);
                DocumentEx.m_supportedElementFlag_2 = tempRef_DocumentEx_m_supportedElementFlag_22.getValue();
            }
			break;
		case "TextRange":
            {
                RefSupport<Integer> tempRef_DocumentEx_m_supportedElementFlag_23 = new RefSupport<Integer>(DocumentEx.m_supportedElementFlag_2);
				DocumentEx.setTriggerElement(tempRef_DocumentEx_m_supportedElementFlag_23, 12);
                DocumentEx.m_supportedElementFlag_2 = tempRef_DocumentEx_m_supportedElementFlag_23.getValue();
            }
			break;
		}
	}

	private void readFldBeginMark(WordReaderBase reader) throws Exception
	{
		FieldDescriptor fld = reader.getFld();

		m_currField = new WField(DocumentEx);
		m_currField.setFieldType(FieldType.FieldUnknown);

		if (fld != null)
		{
			if (EnumSupport.isDefined(FieldType.class, fld.getType()))
			{
				m_currField = m_currField.createFieldByType("", fld.getType());
			}
			else if (fld != null)
			{
				// Keep the source type of a field type that is not defined
				m_currField.setSourceFieldType((short)fld.getType().getEnumValue());
			}
		}

		if (reader.getCHPX() != null)
		{
			CharacterPropertiesConverter.sprmsToFormat(reader.getCHPXSprms(),
					m_currField.getCharacterFormat(), reader.getStyleSheet(),
					reader.getSttbfRMarkAuthorNames(), true);
		}

		insertStartField(reader);
	}

	private void insertFldSeparator(WordReaderBase reader) throws Exception
	{
		WFieldMark fldSeparator = new WFieldMark(DocumentEx, FieldMarkType.FieldSeparator);
		addItem(fldSeparator, getCurrentParagraph());

		CharacterPropertiesConverter.sprmsToFormat(reader,
				fldSeparator.getCharacterFormat());

		WField field = getCurrentField();

		if (field != null)
		{
			field.setFieldSeparator(fldSeparator);
			if (field instanceof WEmbedField)
			{
				((WEmbedField)field).setStoragePicLocation(reader.getPicLocation());
			}
			else if (field instanceof WControlField)
			{
				int picLocation = reader.getPicLocation();
				WControlField cField = (WControlField)field;
				if (picLocation > 0)
				{
					cField.setStoragePicLocation(picLocation);
					if (reader.m_streamsManager.getObjectPoolStream() != null)
					{
						cField.getOleObject().parseObjectPool(reader.m_streamsManager.getObjectPoolStream(), Int32Support.toString(cField.getStoragePicLocation()), DocumentEx.getOleObjectCollection());
					}
				}
			}
		}
	}

	private void insertFldEndMark(WordReaderBase reader) throws Exception
	{
		if (m_fieldStack.size() > 0)
		{
			WField parentField = getCurrentField();

			// A FillIn field with items but no separator gets a separator before its end mark.
			if (parentField.getFieldType().getEnumValue() == FieldType.FieldFillIn.getEnumValue() && getCurrentParagraph().getItems().getCount() > 0 && getCurrentField().getFieldSeparator() == null)
			{
				insertFldSeparator(reader);
			}

			WFieldMark fldEnd = new WFieldMark(DocumentEx, FieldMarkType.FieldEnd);
			addItem(fldEnd, getCurrentParagraph());
			parentField.setFieldEnd(fldEnd);

			CharacterPropertiesConverter.sprmsToFormat(reader,
					fldEnd.getCharacterFormat());

			if (!parentField.isFormField())
			{

				updateFieldType(reader, parentField, fldEnd);
			}

			if (m_fieldStack != null && m_fieldStack.size() > 0)
			{
				WField field = m_fieldStack.pop();
				// Update the fieldCode for UnknownFieldType
				if (field.getFieldType().getEnumValue() != FieldType.FieldTOC.getEnumValue())
				{
					field.updateFieldCode(field.getFieldCodeForUnknownFieldType());
				}
				if (field.getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue() || field.getFieldType().getEnumValue() == FieldType.FieldTime.getEnumValue())
				{
					field.update();
				}
			}
		}
	}

	private void updateFieldType(WordReaderBase reader, WField field, WFieldMark endMark) throws Exception
	{
		if (field.getFieldType().getEnumValue() == FieldType.FieldUnknown.getEnumValue())
		{
			field.setUnknownFieldType();
			if (field.getFieldType().getEnumValue() == FieldType.FieldUnknown.getEnumValue())
			{
				return;
			}
		}

		FieldType fType = field.getFieldType();

		if (fType.getEnumValue() == FieldType.FieldEmbed.getEnumValue() || fType.getEnumValue() == FieldType.FieldLink.getEnumValue())
		{
			readOleObject(reader, fType);
		}

		else if (fType.getEnumValue() == FieldType.FieldTOC.getEnumValue())
		{
			field.replaceAsTOCField();
		}
		//Conditional Field support
		else if (fType.getEnumValue() == FieldType.FieldIf.getEnumValue() || fType.getEnumValue() == FieldType.FieldMergeField.getEnumValue() || field.isFormField())
		{
			field = field.replaceValidField();
			m_fieldStack.pop();
			m_fieldStack.push(field);
		}
	}

	private void insertStartField(WordReaderBase reader) throws Exception
	{
		WField field = m_currField;
		m_fieldStack.push(field);

		addItem(getCurrentField(), getCurrentParagraph());

		CharacterPropertiesConverter.sprmsToFormat(reader,
				m_currField.getCharacterFormat());
	}

	private void readOleObject(WordReaderBase reader, FieldType type) throws Exception
	{
		WOleObject oleObject = new WOleObject(DocumentEx);
		WField field = m_fieldStack.peek();
		//Update field code from unknown field type object.
		field.updateFieldCode(field.getFieldCodeForUnknownFieldType());

		// Retrieve corresponding OLE ID from embed field.

		if (field instanceof WEmbedField)
		{
			oleObject.setOleStorageName(Int32Support.toString(((WEmbedField)field).getStoragePicLocation()));
		}
		else
		{
			// Otherwise the OLE ID is the reader's picture location
			oleObject.setOleStorageName(Int32Support.toString(reader.getPicLocation()));
		}

		if (type.getEnumValue() == FieldType.FieldEmbed.getEnumValue())
		{
			oleObject.setLinkType(OleLinkType.Embed);
		}
		else
		{
			oleObject.setLinkType(OleLinkType.Link);
		}

		if (reader.m_streamsManager.getObjectPoolStream() != null && reader.m_streamsManager.getObjectPoolStream().getLength() != 0)
		{
			oleObject.parseObjectPool(reader.m_streamsManager.getObjectPoolStream());
		}

		// Replace the field item with the ole object
		int index = field.Index;
		// Field detaching is skipped while the field item is removed.
		DocumentEx.setIsSkipFieldDetach(true);
		getCurrentParagraph().getItems().removeAt(index);
		DocumentEx.setIsSkipFieldDetach(false);
		getCurrentParagraph().getItems().insert(index, oleObject);
		field.setOwner(oleObject);
		//Connect OLEObject and field
		oleObject.setField(field);
		if (field.getFieldSeparator() != null && field.getFieldSeparator().getNextSibling() instanceof WPicture)
		{
			oleObject.setOlePicture((WPicture)field.getFieldSeparator().getNextSibling());
		}
	}

	protected void readListFormat(WordReaderBase reader, WListFormat listFormat) throws Exception
	{
		if (reader.hasList())
		{
			reader.getListInfo();
			ListPropertiesConverter.export(listFormat, reader.getPAPXSprms(), reader);
		}
	}

	protected void readCharacterFormat(WordReaderBase reader, WCharacterFormat charFormat) throws Exception
	{
		CharacterPropertiesConverter.sprmsToFormat(reader, charFormat);
	}

	protected void readParagraphFormat(WordReaderBase reader, IWParagraph paragraph) throws Exception
	{
		ParagraphPropertiesConverter.sprmsToFormat(reader.getPAPXSprms(), paragraph.getParagraphFormat(), reader.getSttbfRMarkAuthorNames(), reader.getStyleSheet());
		updateParagraphStyle(paragraph, reader);

		if (reader.getPAPXSprms() != null)
		{
			ParagraphPropertiesConverter.updateDirectParagraphFormatting(paragraph.getParagraphFormat(), reader.getPAPXSprms());
		}
	}

	protected void updateParagraphStyle(IWParagraph paragraph, WordReaderBase reader) throws Exception
	{
		int styleIndex = reader.getCurrentStyleIndex();
		WordStyle style = reader.getStyleSheet().getStyleByIndex(styleIndex);
		boolean isStyleIndexUpdated = false;
		SinglePropertyModifierRecord sprmPermute = reader.getPAPX().getPropertyModifiers().getNewSprm(WordSprmOptions.sprmPIstdPermute, WordSprmOptions.sprmPWall);
		SinglePropertyModifierRecord istdSprm = reader.getPAPX().getPropertyModifiers().getNewSprm(WordSprmOptions.sprmPIstd, WordSprmOptions.sprmPWall);
		if (sprmPermute != null && Byte.toUnsignedInt(sprmPermute.getByteArray()[0]) == 0 && istdSprm != null)
		{
			int istdValue = istdSprm.getUshortValue();
			int istdFirst = BitConverterSupport.toUInt16(sprmPermute.getByteArray(), 1);
			int istdLast = BitConverterSupport.toUInt16(sprmPermute.getByteArray(), 3);
			if ((istdLast >= istdFirst) && (istdValue >= istdFirst && istdValue <= istdLast))
			{
				int count = ((istdLast - istdFirst) + 1) & 0xFFFF;
				int[] rgIstdPermute = new int[count];
				for (int i = 0, offset = 5; ((i < count) && ((offset + 1) < Array.getLength(sprmPermute.getByteArray()))); offset += 2, ++i)
				{
					rgIstdPermute[i] = BitConverterSupport.toUInt16(sprmPermute.getByteArray(), offset);
				}
				istdValue = rgIstdPermute[istdValue - istdFirst];
				if (reader.getStyleSheet().getStyleByIndex(istdValue) != null)
				{
					style = reader.getStyleSheet().getStyleByIndex(istdValue);
					styleIndex = istdValue;
					isStyleIndexUpdated = true;
				}
			}
		}
		if (isStyleIndexUpdated == false && istdSprm != null && reader.getStyleSheet().getStyleByIndex(istdSprm.getShortValue()) != null)
		{
			style = reader.getStyleSheet().getStyleByIndex(istdSprm.getShortValue());
			styleIndex = istdSprm.getShortValue();
		}

		IWParagraphStyle dlsStyle = null;
		if (style.getIsCharacterStyle())
		{
			dlsStyle = (IWParagraphStyle)DocumentEx.getStyles().findByName("Normal");
		}
		else
		{
			String styleName;
			if (reader.getStyleSheet().getStyleNames().containsKey(styleIndex))
			{
				styleName = reader.getStyleSheet().getStyleNames().get(styleIndex);
			}
			else
			{
				styleName = style.getName();
			}
			dlsStyle = (IWParagraphStyle)DocumentEx.getStyles().findByName(styleName, StyleType.ParagraphStyle);
		}

		if (dlsStyle != null)
		{
			((WParagraph)paragraph).applyStyle(dlsStyle, false);
		}
		else // If the style is not present,then we are adding the istd sprm to the paragraph directly.
		{
			if (paragraph.getParagraphFormat().m_unParsedSprms == null)
			{
				paragraph.getParagraphFormat().m_unParsedSprms = new SinglePropertyModifierArray();
			}
			paragraph.getParagraphFormat().m_unParsedSprms.setShortValue(WordSprmOptions.sprmPIstd, (short)styleIndex);
		}
	}

	private void readTableRowFormat(WordReaderBase reader, WTable table) throws Exception
	{
		TablePropertiesConverter.sprmsToFormat(reader, table.getLastRow().getRowFormat());

		WTableRow tempRow = table.getLastRow();
		readCharacterFormat(reader, tempRow.getCharacterFormat());

	}

	protected void processCommText(WordReaderBase reader, WParagraph para) throws Exception
	{
	}

	void close() throws Exception
	{
		if (m_listPic != null)
		{
			m_listPic.clear();
			m_listPic = null;
		}

		m_textBody = null;
		m_currParagraph = null;
		m_currTable = null;

		if (m_tablesNested != null)
		{
			m_tablesNested.clear();
			m_tablesNested = null;
		}

		if (m_nestedTextBodies != null)
		{
			m_nestedTextBodies.clear();
			m_nestedTextBodies = null;
		}

		m_currField = null;

		if (m_fieldStack != null)
		{
			m_fieldStack.clear();
			m_fieldStack = null;
		}

		m_bookmarkInfo = null;
		DocumentEx = null;
	}

	class ComplexTable
	{
		WTable Table;
		WTable OneRowTable;

		ComplexTable(WTable oneRowTable) throws Exception
		{
			Table = null;
			OneRowTable = oneRowTable;
		}

		void setNull() throws Exception
		{
			Table = null;
			OneRowTable = null;
		}

		void appendOneRowToTable() throws Exception
		{
			Table = OneRowTable;
			OneRowTable = null;
		}

		void createOneRowTable(WordDocument docEx) throws Exception
		{
			OneRowTable = new WTable(docEx);
			OneRowTable.resetCells(1, 1);
			OneRowTable.getTableFormat().getBorders().setBorderType(BorderStyle.None);
		}

		public ComplexTable()
		{
		}

		@Override
		public ComplexTable clone()
		{
			try
			{
	            ComplexTable complexTable_clone = new ComplexTable();
				complexTable_clone.Table = this.Table;
				complexTable_clone.OneRowTable = this.OneRowTable;
				return complexTable_clone;
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}

	class PrepareTableInfo
	{
		boolean InTable;
		int Level;
		int PrevLevel;
		PrepareTableState State = PrepareTableState.valueOf(0);

		PrepareTableInfo(WordReaderBase reader, int prevLevel) throws Exception
		{
			InTable = reader.getHasTableBody() ? true : false;

			PrevLevel = prevLevel;
			Level = InTable ? reader.getPAPXSprms().getInt(WordSprmOptions.sprmTNestingLevel,
					1) : 0;

			if (Level > PrevLevel)
			{
				State = PrepareTableState.EnterTable;
			}
			else if (Level < PrevLevel)
			{
				State = PrepareTableState.LeaveTable;
			}
			else
			{
				State = PrepareTableState.NoChange;
			}
		}

		public PrepareTableInfo()
		{
		}

		@Override
		public PrepareTableInfo clone()
		{
			try
			{
	            PrepareTableInfo prepareTableInfo_clone = new PrepareTableInfo();
				prepareTableInfo_clone.InTable = this.InTable;
				prepareTableInfo_clone.Level = this.Level;
				prepareTableInfo_clone.PrevLevel = this.PrevLevel;
				prepareTableInfo_clone.State = this.State;
				return prepareTableInfo_clone;
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}


	private ListSupport<WTable> nestedTable;




}
