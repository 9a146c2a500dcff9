package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

abstract class WordReaderBase implements IWordReaderBase
{
	/** 
	 Invalid chunk length
	 
	*/
	private static final int INVALID_CHUNK_LENGTH = -1;
	/** 
	 Default DOP length for Word 2000 version document.
	 
	*/
	private static final int DEF_WORD9_DOP_LEN = 544;
	/** 
	 Default DOP length for Word 2002 version document.
	 
	*/
	private static final int DEF_WORD10_DOP_LEN = 594;
	/** 
	 Default DOP length for Word 2003 version document.
	 
	*/
	private static final int DEF_WORD11_DOP_LEN = 616;
	/** 
	 Storages manager
	 
	*/
	public StreamsManager m_streamsManager;
	/** 
	 Manages the FIB, piece table, section table,
	 paragraph table and character table.
	 
	*/
	public DocInfo m_docInfo;
	/** 
	 Word style sheet
	 
	*/
	protected WordStyleSheet m_styleSheet = null;
	/** 
	 Current string chunk (text)
	 
	 <value>The text chunk.</value>
	*/
	protected String m_textChunk = "";
	/** 
	 Type of current string chunk
	 
	 <value>The type of the chunk.</value>
	*/
	protected WordChunkType m_chunkType = WordChunkType.Text;
	/** 
	 Index of current style
	 
	*/
	protected int m_currStyleIndex = 0;
	/** 
	 Provides information about the current position.
	 
	*/
	protected StatePositionsBase m_statePositions;
	/** 
	 Defines the type of the subdocument.
	 
	*/
	protected WordSubdocument m_type = WordSubdocument.valueOf(0);
	/** 
	 Current start CP
	 
	*/
	protected int m_startTextPos;
	/** 
	 Current end CP
	 
	*/
	protected int m_endTextPos;
	/** 
	 Current PAPX
	 
	*/
	private ParagraphPropertyException m_papx = null;
	/** 
	 Current CHPX
	 
	*/
	private CharacterPropertyException m_chpx = null;
	/** 
	 Bookmarks data.
	 
	*/
	private BookmarkInfo[] m_bookmarks;
	/** 
	 Current stream position
	 
	*/
	private long m_iSavedStreamPosition = -1;
	/** 
	 Flag to know if current stream pos was saved
	 
	*/
	private boolean m_bStreamPosSaved = false;
	/** 
	 Current bookmark
	 
	*/
	private BookmarkInfo m_currentBookmark;
	/** 
	 Bookmark after paragraph end.
	 
	*/
	private BookmarkInfo m_bookmarkAfterParaEnd;
	/** 
	 Is bookmark start
	 
	*/
	private boolean m_isBookmarkStart;
	/** 
	 Is Book mark start after table cell mark.
	 
	*/
	private boolean m_isBKMKStartAfterParaEnd;
	/** 
	 Table cell counter.
	 
	*/
	private int m_cellCounter;
	/** 
	 Indicates table cell mark.
	 
	*/
	private boolean m_isCellMark;
	/** 
	 Strings representing the names of authors.
	 
	*/
	private DictionarySupport<Integer, String> m_sttbFRAuthorNames;
	/** 
	 Declare a stack object to store the row width. 
	 
	*/
	private StackSupport<DictionarySupport<WTableRow, Short>> m_tableRowWidthStack;
	/** 
	 Declare a list object to store all the maximum row width. 
	 
	*/
	private ListSupport<Short> m_tableMaxRowWidth;

	public WordReaderBase(StreamsManager streamsManager) throws Exception
	{
		m_streamsManager = streamsManager;
	}

	protected WordReaderBase() throws Exception
	{
	}

	/** 
	 Current style index
	 
	 @return Style index
	*/
	@Override
	public int getCurrentStyleIndex() throws Exception
	{
		return m_currStyleIndex;
	}
	/** 
	 Provides style sheet.
	 
	 @return Word style sheet.
	*/
	@Override
	public WordStyleSheet getStyleSheet() throws Exception
	{
		return m_styleSheet;
	}
	/** 
	 String chunk type
	 
	*/
	@Override
	public WordChunkType getChunkType() throws Exception
	{
		return m_chunkType;
	}

	@Override
	public String getTextChunk() throws Exception
	{
		return m_textChunk;
	}

	@Override
	public String setTextChunk(String value) throws Exception
	{
		m_textChunk = value;
		return value;
	}
	/** 
	 Current CHPX
	 
	*/
	@Override
	public CharacterPropertyException getCHPX() throws Exception
	{
		return m_chpx;
	}
	/** 
	 Current CHPX SPRMs
	 
	*/
	SinglePropertyModifierArray getCHPXSprms() throws Exception
	{
		if (m_chpx != null)
		{
			return m_chpx.getPropertyModifiers();
		}

		return null;
	}
	/** 
	 Current PAPX
	 
	*/
	@Override
	public ParagraphPropertyException getPAPX() throws Exception
	{
		return m_papx;
	}
	/** 
	 Current PAPX SPRMs
	 
	*/
	SinglePropertyModifierArray getPAPXSprms() throws Exception
	{
		if (m_papx != null)
		{
			return m_papx.getPropertyModifiers();
		}
		return null;
	}
	/** 
	 Provides information about list.
	 
	 @return List information object.
	*/
	public ListInfo getListInfo() throws Exception
	{
		return m_docInfo.getTablesData().getListInfo();
	}
	/** 
	 Checks if the current paragraph is in a table.
	 
	 @return true if the current paragraph is in a table.
	*/
	@Override
	public boolean getHasTableBody() throws Exception
	{
		return getPAPXSprms().getBoolean(WordSprmOptions.sprmPFInTable, false);
	}
	/** 
	 Escher shape container.
	 
	*/
	public EscherClass getEscher() throws Exception
	{
		return m_docInfo.getTablesData().getEscher();
	}
	public EscherClass setEscher(EscherClass value) throws Exception
	{
		m_docInfo.getTablesData().setEscher(value);
		return value;
	}

	public Fields getFields() throws Exception
	{
		return m_docInfo.getTablesData().getFields();
	}
	/** 
	 Tables data.
	 
	*/
	public WPTablesData getTablesData() throws Exception
	{
		return m_docInfo.getTablesData();
	}
	/** 
	 Current position in characters.
	 
	*/
	@Override
	public int getCurrentTextPosition() throws Exception
	{
		int cp = (int)m_docInfo.getTablesData().convertFCToCP(m_streamsManager.getMainStream().getPosition() & 0xffffffffL);

		return cp;
	}
	@Override
	public int setCurrentTextPosition(int value) throws Exception
	{
		long pos = m_docInfo.getTablesData().convertCharPosToFileCharPos(value & 0xffffffffL);
		m_streamsManager.getMainStream().setPosition(pos);
		return value;
	}
	/** 
	 Bookmarks
	 
	*/
	@Override
	public BookmarkInfo[] getBookmarks() throws Exception
	{
		if (m_bookmarks == null)
		{
			m_bookmarks = m_docInfo.getTablesData().getBookmarks();
		}
		return m_bookmarks;
	}
	public BookmarkInfo[] setBookmarks(BookmarkInfo[] value) throws Exception
	{
		m_bookmarks = value;
		return value;
	}

	public BookmarkInfo getCurrentBookmark() throws Exception
	{
		return m_currentBookmark;
	}
	public BookmarkInfo setCurrentBookmark(BookmarkInfo value) throws Exception
	{
		m_currentBookmark = value;
		return value;
	}

	public BookmarkInfo getBookmarkAfterParaEnd() throws Exception
	{
		return m_bookmarkAfterParaEnd;
	}
	public BookmarkInfo setBookmarkAfterParaEnd(BookmarkInfo value) throws Exception
	{
		m_bookmarkAfterParaEnd = value;
		return value;
	}

	public boolean getIsBKMKStartAfterParaEnd() throws Exception
	{
		return m_isBKMKStartAfterParaEnd;
	}
	public boolean setIsBKMKStartAfterParaEnd(boolean value) throws Exception
	{
		m_isBKMKStartAfterParaEnd = value;
		return value;
	}

	public boolean getIsBookmarkStart() throws Exception
	{
		return m_isBookmarkStart;
	}

	public DocumentVersion getVersion() throws Exception
	{
		return getDocVersion();
	}
	/** 
	 Gets string encoding of current string.
	 
	*/
	protected Charset getEncoding() throws Exception
	{
		return m_docInfo.getTablesData().getEncodingByFC(m_streamsManager.getMainStream().getPosition());
	}
	/** 
	 Gets one symbol length in encoding on the 
	 current position.
	 
	*/
	protected int getEncodingCharSize() throws Exception
	{
		int charSize = 1;
		if (getEncoding() == EncodingSupport.getCharset("UTF-8"))
		{
			charSize = 1;
		}
		else if (getEncoding() == Charset.forName("UTF-16LE"))
		{
			charSize = 2;
		}

		return charSize;
	}
	/** 
	 Current style.
	 
	*/
	protected WordStyle getCurrentStyle() throws Exception
	{
		return getStyleSheet().getStyleByIndex(getCurrentStyleIndex());
	}
	/** 
	 Current start CP.
	 
	*/
	int getStartTextPos() throws Exception
	{
		return m_startTextPos;
	}
	/** 
	 Current end CP.
	 
	*/
	int getEndTextPos() throws Exception
	{
		return m_endTextPos;
	}
	/** 
	 Represents the names of authors of revision marks.
	 
	*/
	@Override
	public DictionarySupport<Integer, String> getSttbfRMarkAuthorNames() throws Exception
	{
		if (m_docInfo.getTablesData().getSttbfRMark() != null && m_sttbFRAuthorNames == null)
		{
			m_sttbFRAuthorNames = getSTTBFRNames(m_docInfo.getTablesData().getSttbfRMark());
		}

		return m_sttbFRAuthorNames;
	}
	/** 
	 Stack object to store the row width. (Internal)
	 
	*/
	@Override
	public StackSupport<DictionarySupport<WTableRow, Short>> getTableRowWidthStack() throws Exception
	{
		if (m_tableRowWidthStack == null)
		{
			m_tableRowWidthStack = new StackSupport<>(DictionarySupport.class);
		}
		return m_tableRowWidthStack;
	}
	/** 
	 List object to store all the maximum row width. 
	 
	*/
	@Override
	public ListSupport<Short> getMaximumTableRowWidth() throws Exception
	{
		if (m_tableMaxRowWidth == null)
		{
			m_tableMaxRowWidth = new ListSupport<>(Short.class);
		}
		return m_tableMaxRowWidth;
	}
	/** 
	 Reads next chunk.
	 
	 @return Type of chunk.
	*/
	@Override
	public WordChunkType readChunk() throws Exception
	{
		unfreezeStreamPos();

		m_textChunk = "";
		m_chunkType = WordChunkType.Text;

		int iLength = calculateChunkLength();

		if ((m_chunkType.getEnumValue() != WordChunkType.DocumentEnd.getEnumValue()) && (m_chunkType.getEnumValue() != WordChunkType.EndOfSubdocText.getEnumValue()) && (iLength > 0))
		{
			m_startTextPos = m_endTextPos;

			m_statePositions.setCurrentTextPosition(m_statePositions.getCurrentTextPosition() + readAndParseTextChunk(iLength));

			m_endTextPos = m_startTextPos + m_textChunk.length();

			updateChunkType();
		}

		boolean isSymbol = false;

		for (char c:m_textChunk.toCharArray())
		{

			if (c == '(')
			{
				isSymbol = true;
			}
			else
			{
				isSymbol = false;

				break;
			}
		}

		if (isSymbol)
		{
			if (getCHPXSprms().get(WordSprmOptions.sprmCSymbol) != null)
			{
				m_chunkType = WordChunkType.Symbol;

			}
			else
			{
				m_chunkType = WordChunkType.Text;
			}
		}

		return m_chunkType;
	}
	/** 
	 Provides image reader related to current string chunk which contains picture.
	 
	 @param doc The Word document.
	 @return Image reader for the picture at the current location.
	*/
	@Override
	public IWordImageReader getImageReader(WordDocument doc) throws Exception
	{
		return m_docInfo.getImageReader(m_streamsManager, getPicLocation(), doc);
	}
	/** 
	 Get FSPA.
	 
	*/
	public FileShapeAddress getFSPA() throws Exception
	{
		return null;
	}
	/** 
	 Gets drawing description for current text chunk.
	 
	*/
	@Override
	public DocIOShapeBase getDrawingObject() throws Exception
	{
		unfreezeStreamPos();

		FileShapeAddress fspa = getFSPA();

		if (fspa == null)
		{
			return null;
		}

		MsofbtSpContainer spContainer = null;

		if (getEscher().getContainers().containsKey(fspa.getSpid()))
		{
			spContainer = ObjectSupport.instanceOf(getEscher().getContainers().get(fspa.getSpid()), MsofbtSpContainer.class);
		}

		DocIOShapeBase shape = null;

		if (spContainer != null)
		{
			EscherShapeType shapeType = spContainer.getShape().getShapeType();
			switch (shapeType.toString())
			{
				case "msosptTextBox":
					shape = readTextBoxProps(spContainer, fspa);
					break;
				case "msosptPictureFrame":
					shape = readPictureProps(spContainer, fspa);
					break;
				default:
					break;
			}
		}

		return shape;
	}
	/** 
	 Reads the form field from the current location in the datastream.
	 
	*/
	@Override
	public FormField getFormField(FieldType fieldType) throws Exception
	{
		m_streamsManager.getDataStream().setPosition(getPicLocation());
		FormField formField = new FormField(fieldType, m_streamsManager.getDataReader());
		return formField;
	}
	/** 
	 Gets shape field description for current text chunk.
	 
	*/
	public FieldDescriptor getFld() throws Exception
	{
		throw new NotImplementedException();
	}

	@Override
	public boolean readWatermark(WordDocument doc, WTextBody m_textBody) throws Exception
	{
		boolean retVal = false;
		HeaderFooter hdr = null;

		if (m_textBody != null & m_textBody instanceof HeaderFooter)
		{
			hdr = ObjectSupport.instanceOf(m_textBody, HeaderFooter.class);
		}

		if (this instanceof WordHeaderFooterReader)
		{
			unfreezeStreamPos();

			FileShapeAddress fspa = getFSPA();

			if (fspa == null)
			{
				return false;
			}

			MsofbtSpContainer spContainer = null;

			if (getEscher().getContainers().containsKey(fspa.getSpid()))
			{
				spContainer = ObjectSupport.instanceOf(getEscher().getContainers().get(fspa.getSpid()), MsofbtSpContainer.class);
			}

			if (spContainer != null)
			{
				if (isWatermark(spContainer))
				{
					retVal = true;

					if ((hdr != null) && (hdr.getWatermark() != null) && (hdr.getWatermark().getType().getEnumValue() == WatermarkType.NoWatermark.getEnumValue()))
					{
						if (spContainer.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptTextPlainText.getEnumValue())
						{
							readTextWatermark(spContainer, doc, fspa, hdr);


							ObjectSupport.instanceOf(hdr.getWatermark(), TextWatermark.class).setHeight(fspa.getHeight() / 20);

							ObjectSupport.instanceOf(hdr.getWatermark(), TextWatermark.class).setWidth(fspa.getWidth() / 20);

							RefSupport<Integer> tempRef_m_supportedElementFlag_2 = new RefSupport<Integer>(doc.m_supportedElementFlag_2);
							doc.setTriggerElement(tempRef_m_supportedElementFlag_2, 17);
							doc.m_supportedElementFlag_2 = tempRef_m_supportedElementFlag_2.getValue();
						}
						else if (spContainer.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptPictureFrame.getEnumValue() || spContainer.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptCustomShape.getEnumValue())
						{
							readPictureWatermark(spContainer, doc, fspa, hdr);
							RefSupport<Integer> tempRef_m_supportedElementFlag_22 = new RefSupport<Integer>(doc.m_supportedElementFlag_2);
							doc.setTriggerElement(tempRef_m_supportedElementFlag_22, 0);
							doc.m_supportedElementFlag_2 = tempRef_m_supportedElementFlag_22.getValue();
						}

						hdr.getWatermark().setShapeId(fspa.getSpid());
					}
					else
					{
						getEscher().removeContainerBySpid(spContainer.getShape().getShapeId(), true);
					}
				}
			}
		}

		return retVal;
	}


	public BookmarkInfo[] getBookmarksValue() throws Exception
	{
		m_bookmarks = m_docInfo.getTablesData().getBookmarks();

		return m_bookmarks;
	}


	public boolean subdocumentExist() throws Exception
	{
		boolean retVal = true;

		long iCurrentPos = m_streamsManager.getMainStream().getPosition();

		if (m_statePositions.isEndOfText(iCurrentPos))
		{
			retVal = false;
		}
		else if (getChunkEndPosition(iCurrentPos) < 0)
		{
			retVal = false;
		}

		return retVal;
	}

	public void close() throws Exception
	{
		if (m_streamsManager != null)
		{
			m_streamsManager.closeStg();
			m_streamsManager = null;
		}

		if (m_docInfo != null)
		{
			m_docInfo.close();
			m_docInfo = null;
		}

		m_styleSheet = null;
		m_statePositions = null;
		m_chpx = null;
		m_papx = null;
		m_bookmarks = null;
		m_currentBookmark = null;
		m_bookmarkAfterParaEnd = null;
		if (m_tableRowWidthStack != null)
		{
			m_tableRowWidthStack.clear();
			m_tableRowWidthStack = null;
		}
		if (m_tableMaxRowWidth != null)
		{
			m_tableMaxRowWidth.clear();
			m_tableMaxRowWidth = null;
		}
	}



	/** 
	 Freezes stream pos in order to unfreeze it later.
	 
	*/
	public void freezeStreamPos() throws Exception
	{
		if (!m_bStreamPosSaved)
		{
			m_iSavedStreamPosition = m_streamsManager.getMainStream().getPosition();
			m_bStreamPosSaved = true;
		}
	}

	/** 
	 Unfreezes the stream pos and set it back.
	 
	*/
	public void unfreezeStreamPos() throws Exception
	{
		if (m_bStreamPosSaved)
		{
			m_streamsManager.getMainStream().setPosition(m_iSavedStreamPosition);
			m_bStreamPosSaved = false;
		}
	}

	/** 
	 True if the tables data contains a list.
	 
	*/
	public boolean hasList() throws Exception
	{
		return m_docInfo.getTablesData().hasList();
	}

	void restoreBookmark() throws Exception
	{
		if (m_currentBookmark == null)
		{
			return;
		}


		int index = m_currentBookmark.getIndex();


		if (m_isBookmarkStart)
		{

			m_bookmarks[index].setStartPos(m_currentBookmark.getStartPos());


			m_bookmarks[index].setStartCellIndex(m_currentBookmark.getStartCellIndex());
		}
		else
		{

			m_bookmarks[index].setEndPos(m_currentBookmark.getEndPos());


			m_bookmarks[index].setEndCellIndex(m_currentBookmark.getEndCellIndex());
		}

		m_currentBookmark = null;
	}


	protected void updateBookmarks() throws Exception
	{
		if (m_bookmarks == null)
		{
			m_bookmarks = m_docInfo.getTablesData().getBookmarks();
		}
	}

	protected void initClass() throws Exception
	{
		if (m_styleSheet == null)
		{
			m_styleSheet = new WordStyleSheet();
		}

		m_currStyleIndex = m_styleSheet.getDefaultStyleIndex();
	}

	protected long getChunkEndPosition(long iCurrentPos) throws Exception
	{
		if (!m_statePositions.isFirstPass(iCurrentPos))
		{
			updateEndPositions(iCurrentPos);
		}

		return m_statePositions.getMinEndPos(iCurrentPos);
	}

	protected void updateEndPositions(long iEndPos) throws Exception
	{
		if (m_statePositions.updateCHPxEndPos(iEndPos))
		{
			updateCharacterProperties();
		}

		if (m_statePositions.updatePAPxEndPos(iEndPos))
		{
			updateParagraphProperties();
		}
	}

	protected void updateChunkType() throws Exception
	{
		if (m_textChunk.length() > 1)
		{
			m_chunkType = WordChunkType.Text;
		}
		else if (m_textChunk.length() == 1)
		{
			switch (m_textChunk.charAt(0))
			{
				case '\u0013':
					m_chunkType = WordChunkType.FieldBeginMark;
					break;
				case '\u0014':
					m_chunkType = WordChunkType.FieldSeparator;
					break;
				case '\u0015':
					m_chunkType = WordChunkType.FieldEndMark;
					break;
				case '\f':
				{
					int[] pos;
					pos = m_docInfo.getFkpData().getTables().getSectionsTable().getPositions();
					int cur = 0;

					if (m_statePositions instanceof MainStatePositions)
					{
						cur = pos[(((MainStatePositions)m_statePositions).getSectionIndex() + 1)];
					}
					else if (m_statePositions instanceof HFStatePositions)
					{
						cur = pos[(((HFStatePositions)m_statePositions).getSectionIndex() + 1)];
					}

					long i = m_docInfo.getFkpData().getTables().convertCharPosToFileCharPos(cur & 0xffffffffL);


					if (i == m_streamsManager.getMainStream().getPosition())
					{
						m_chunkType = WordChunkType.SectionEnd;
					}
					else
					{
						m_chunkType = WordChunkType.PageBreak;
					}
					break;
				}
				case '\u0007':
					if (getPAPXSprms().getBoolean(WordSprmOptions.sprmPFTtp, false) && getPAPXSprms().getBoolean(WordSprmOptions.sprmPFInTable, false) || (getPAPXSprms().getByteArray(WordSprmOptions.sprmTTlp) != null))
					{
						m_chunkType = WordChunkType.TableRow;
					}
					else if (getPAPXSprms().getBoolean(WordSprmOptions.sprmPFInTable, false))
					{
						m_chunkType = WordChunkType.TableCell;
					}
					else if (m_streamsManager.getMainStream().getPosition() == m_statePositions.m_iEndPAPxPos)
					{
						m_chunkType = WordChunkType.ParagraphEnd;
					}
					else
					{
						m_chunkType = WordChunkType.Table;
					}
					break;
				case '\r':
				{
					int count = getPAPXSprms().getInt(WordSprmOptions.sprmTNestingLevel, 1);

					if (count > 1)
					{

						if (getPAPXSprms().getBoolean(WordSprmOptions.sprmPSubTableRowEnd, false))
						{
							m_chunkType = WordChunkType.TableRow;
						}
						else if (getPAPXSprms().getByte(WordSprmOptions.sprmPSubTableCellEnd, (byte)0) == 1)
						{
							if (m_streamsManager.getMainStream().getPosition() >= m_statePositions.m_iEndPAPxPos)
							{
								m_chunkType = WordChunkType.TableCell;
							}
							else
							{
								m_chunkType = WordChunkType.Text;
							}
						}
						else
						{
							m_chunkType = WordChunkType.ParagraphEnd;
						}
					}
					else
					{
						if (ArraySupport.binarySearch(m_docInfo.getTablesData().getSectionsTable().getPositions(), Integer.valueOf(getCurrentTextPosition())) > 0 && getCurrentTextPosition() != m_docInfo.getFib().getCcpText())
						{
							m_chunkType = WordChunkType.SectionEnd;
						}
						else
						{
							m_chunkType = WordChunkType.ParagraphEnd;
						}
					}
					break;
				}
				case '\u0005':
				{
					m_chunkType = WordChunkType.Annotation;

					break;
				}
				case '\b':
				{
					m_chunkType = WordChunkType.Shape;

					break;
				}
				case '\u0002':
				{
					m_chunkType = WordChunkType.Footnote;

					break;
				}
				case '\u0000':
				{
					m_chunkType = WordChunkType.CurrentPageNumber;

					break;
				}
				case '\u0001':
				{
					m_chunkType = WordChunkType.Image;

					break;
				}
				case '\u000b':
				{
					m_chunkType = WordChunkType.LineBreak;

					break;
				}
				case '\u000e':
				{
					m_chunkType = WordChunkType.ColumnBreak;

					break;
				}
				case '(':
				{

					if (getCHPXSprms().get(WordSprmOptions.sprmCSymbol) != null)
					{
						m_chunkType = WordChunkType.Symbol;
					}
					else
					{
						m_chunkType = WordChunkType.Text;
					}
					break;
				}
				default:
				{
					m_chunkType = WordChunkType.Text;
					break;
				}
			}
		}
		else if (m_textChunk.length() == 0)
		{
			m_chunkType = WordChunkType.Text;
		}
	}

	protected void updateCharacterProperties() throws Exception
	{
		m_chpx = m_statePositions.getCurrentChpx();
	}

	protected void updateParagraphProperties() throws Exception
	{
		ParagraphPropertyException papx = m_statePositions.getCurrentPapx();
		ParagraphPropertyException hugePapx = null;


		if (papx.getPropertyModifiers().get(WordSprmOptions.sprmPHugePapx) != null || papx.getPropertyModifiers().get(WordSprmOptions.sprmPHugePapx2) != null)
		{

			byte[] byteArr = papx.getPropertyModifiers().getByteArray(WordSprmOptions.sprmPHugePapx2);

			if (byteArr == null)
			{
				byteArr = papx.getPropertyModifiers().getByteArray(WordSprmOptions.sprmPHugePapx);
			}

			// The operand holds the offset of the huge PAPX in the data stream.
			int dataStreamPos = BitConverterSupport.toInt32(byteArr, 0);

			m_streamsManager.getDataStream().setPosition(dataStreamPos);

			byteArr = new byte[2];
			m_streamsManager.getDataStream().read(byteArr, 0, Array.getLength(byteArr));



			short papxLength = BitConverterSupport.toInt16(byteArr, 0);

			hugePapx = new ParagraphPropertyException(m_streamsManager.getDataStream(), papxLength, true);
		}

		if (hugePapx == null)
		{
			hugePapx = papx;
		}


		m_currStyleIndex = papx.getStyleIndex();
		WordStyle style = getCurrentStyle();

		m_papx = hugePapx;

		if (style.getCHPX() != null)
		{

		}
	}

	protected void readChunkString(int length) throws Exception, UnsupportedEncodingException
	{
		if (length < 1)
		{
			throw new ArgumentOutOfRangeException("length must be larger than 0");
		}

		byte[] buff = new byte[length];

		m_streamsManager.getMainStream().read(buff, 0, length);

		if (getEncoding() == EncodingSupport.getCharset("UTF-8"))
		{
			m_textChunk = DocIOEncoding.getString(buff);
		}
		else
		{

			m_textChunk = new String(buff, 0, Array.getLength(buff), getEncoding());
		}
	}

	protected int calcCP(int startPos, int length) throws Exception
	{
		long currCP = m_docInfo.getTablesData().convertFCToCP(m_streamsManager.getMainStream().getPosition() & 0xffffffffL);
		long startCP = m_docInfo.getTablesData().convertFCToCP(startPos & 0xffffffffL);

		return (int)(currCP - startCP - length);
	}

	/** 
	 Determines whether the shape name marks the shape as a watermark.
	 
	 @param spContainer The shape container.
	 @return Return true if the shape is watermark.
	*/
	private boolean isWatermark(MsofbtSpContainer spContainer) throws UnsupportedEncodingException, Exception
	{
		boolean retVal = false;

		byte[] prop = spContainer.getComplexPropValue(FOPTEGroupShape.wzName.getEnumValue());

		if (prop != null)
		{
			String shapeName = new String(prop, 0, Array.getLength(prop), Charset.forName("UTF-16LE"));

			if (StringSupport.startsWith(shapeName, "WordPictureWatermark") || StringSupport.startsWith(shapeName, "PowerPlusWaterMarkObject"))
			{
				retVal = true;
			}
		}

		return retVal;
	}
	/** 
	 Creates text box from current flagged character.
	 
	*/
	private TextBoxShape readTextBoxProps(MsofbtSpContainer spContainer, FileShapeAddress fspa) throws Exception
	{
		TextBoxShape shape = new TextBoxShape();
		initBaseShapeProps(fspa, shape, spContainer);
		initTextBoxProps(shape, spContainer);

		return shape;
	}
	/** 
	 Creates image from current flagged character(if possible).
	 
	*/
	private PictureShape readPictureProps(MsofbtSpContainer spContainer, FileShapeAddress fspa) throws Exception
	{
		_Blip blip = MsofbtSpContainer.getBlipFromShapeContainer(spContainer);

		PictureShape shape = null;

		if (blip != null)
		{
			try
			{
				shape = new PictureShape(blip.getImageRecord());
			}
			catch (ArgumentException e)
			{
				throw new ArgumentException("Document image format is incorrect.");
			}

			initBaseShapeProps(fspa, shape, spContainer);
			initPictureProps(ObjectSupport.instanceOf(shape, PictureShape.class), spContainer);
		}

		return shape;
	}

	private void readTextWatermark(MsofbtSpContainer spContainer, WordDocument doc, FileShapeAddress fspa, HeaderFooter header) throws UnsupportedEncodingException, Exception
	{
		TextWatermark textWatermark = ObjectSupport.instanceOf(header.insertWatermark(WatermarkType.TextWatermark), TextWatermark.class);
		textWatermark.setOwner(header);
		byte[] complexProp = spContainer.getComplexPropValue(FOPTEGeoText.gtextUNICODE.getEnumValue());
		if (complexProp != null)
		{
			textWatermark.setText(new String(complexProp, 0, Array.getLength(complexProp), Charset.forName("UTF-16LE")));
		}
		textWatermark.setText(textWatermark.getText() == null ? "" : StringSupport.replace(textWatermark.getText(), "\u0000", ""));
		long prop = spContainer.getPropertyValue(FOPTEGeoText.gtextSize.getEnumValue());
		if (prop != 0xffffffffL)
		{
			textWatermark.setSize(prop >> 16);
		}
		complexProp = spContainer.getComplexPropValue(FOPTEGeoText.gtextFont.getEnumValue());
		if (complexProp != null)
		{
			textWatermark.setFontName(new String(complexProp, 0, Array.getLength(complexProp), Charset.forName("UTF-16LE")));
		}
		textWatermark.setFontName(textWatermark.getFontName() == null ? "" : StringSupport.replace(textWatermark.getFontName(), "\u0000", ""));
		prop = spContainer.getPropertyValue(FOPTEFillStyle.fillColor.getEnumValue());
		if (prop != 0xffffffffL)
		{
			textWatermark.setColor(WordColor.convertRGBToColor(prop).clone());
		}
		prop = spContainer.getPropertyValue(FOPTEFillStyle.fillOpacity.getEnumValue());
		if (prop == 0xffffffffL)
		{
			textWatermark.setSemitransparent(false);
		}
		prop = spContainer.getPropertyValue(FOPTETransform.rotation.getEnumValue());
		if (prop == 0xffffffffL)
		{
			textWatermark.setLayout(WatermarkLayout.Horizontal);
		}
		else
		{
			textWatermark.setRotation((int)prop / 65536);
		}
		updateTextWatermarkPositions(textWatermark, spContainer, fspa);
		if ((doc.getWatermark() != null) && (doc.getWatermark().getType().getEnumValue() == WatermarkType.NoWatermark.getEnumValue()))
		{
			doc.setWatermark(textWatermark);
		}
	}


	private void updateTextWatermarkPositions(TextWatermark textWatermark, MsofbtSpContainer spContainer, FileShapeAddress fspa) throws Exception
	{
		textWatermark.setVerticalPosition(fspa.getYaTop() / 20.0f);
		textWatermark.setHorizontalPosition(fspa.getXaLeft() / 20.0f);
		if (spContainer.getShapePosition().getYRelTo() != 0xffffffffL)
		{
			textWatermark.setVerticalOrigin(VerticalOrigin.valueOf((int)spContainer.getShapePosition().getYRelTo()));
		}
		if (spContainer.getShapePosition().getXRelTo() != 0xffffffffL)
		{
			textWatermark.setHorizontalOrigin(HorizontalOrigin.valueOf((int)spContainer.getShapePosition().getXRelTo()));
		}
		if (spContainer.getShapePosition().getXAlign() != 0xffffffffL)
		{
			textWatermark.setHorizontalAlignment(ShapeHorizontalAlignment.valueOf((int)spContainer.getShapePosition().getXAlign()));
		}
		if (spContainer.getShapePosition().getYAlign() != 0xffffffffL)
		{
			textWatermark.setVerticalAlignment(ShapeVerticalAlignment.valueOf((int)spContainer.getShapePosition().getYAlign()));
		}
		textWatermark.setTextWrappingStyle(fspa.getTextWrappingStyle());
	}

	private void readPictureWatermark(MsofbtSpContainer spContainer, WordDocument doc, FileShapeAddress fspa, HeaderFooter header) throws Exception
	{
		PictureWatermark pictWatermark = ObjectSupport.instanceOf(header.insertWatermark(WatermarkType.PictureWatermark), PictureWatermark.class);
		pictWatermark.setOwner(header);
		if (spContainer.getPib() > 0)
		{
			int imageIndex = spContainer.getPib() - 1;
			MsofbtBSE bse = ObjectSupport.instanceOf(getEscher().m_msofbtDggContainer.getBstoreContainer().getChildren().get(imageIndex), MsofbtBSE.class);
			if (bse != null && bse.getBlip() != null)
			{
				pictWatermark.getWordPicture().loadImage(bse.getBlip().getImageRecord());
				pictWatermark.setOriginalPib(spContainer.getPib());
				applyShapeProperties(pictWatermark.getWordPicture(), fspa, spContainer.getShapePosition());
			}
		}

		long prop = spContainer.getPropertyValue(FOPTEBlip.pictureBrightness.getEnumValue());

		long prop1 = spContainer.getPropertyValue(FOPTEBlip.pictureContrast.getEnumValue());


		pictWatermark.setWashout(prop != 0xffffffffL || prop1 != 0xffffffffL);


		if ((doc.getWatermark() != null) && (doc.getWatermark().getType().getEnumValue() == WatermarkType.NoWatermark.getEnumValue()))
		{
			doc.setWatermark(pictWatermark);
		}
	}

	private void applyShapeProperties(WPicture picture, FileShapeAddress fspa, MsofbtTertiaryFOPT shapePosition) throws Exception
	{
		picture.setHeight((fspa.getHeight() / 20.0f));
		picture.setWidth((fspa.getWidth() / 20.0f));
		picture.setVerticalPosition((fspa.getYaTop() / 20.0f));
		picture.setHorizontalPosition((fspa.getXaLeft() / 20.0f));
		if (shapePosition.getYRelTo() != 0xffffffffL)
		{
			picture.setVerticalOrigin(VerticalOrigin.valueOf((int)shapePosition.getYRelTo()));
		}
		if (shapePosition.getXRelTo() != 0xffffffffL)
		{
			picture.setHorizontalOrigin(HorizontalOrigin.valueOf((int)shapePosition.getXRelTo()));
		}
		if (shapePosition.getXAlign() != 0xffffffffL)
		{
			picture.setHorizontalAlignment(ShapeHorizontalAlignment.valueOf((int)shapePosition.getXAlign()));
		}
		if (shapePosition.getYAlign() != 0xffffffffL)
		{
			picture.setVerticalAlignment(ShapeVerticalAlignment.valueOf((int)shapePosition.getYAlign()));
		}
		picture.setTextWrappingStyleValue(fspa.getTextWrappingStyle());
		picture.setTextWrappingType(fspa.getTextWrappingType());
		picture.setIsBelowText(fspa.getIsBelowText());
		picture.setShapeId(fspa.getSpid());
	}


	private void initBaseShapeProps(FileShapeAddress fspa, DocIOShapeBase shape, MsofbtSpContainer container) throws Exception
	{
		shape.getShapeProps().setHeight(fspa.getHeight());
		shape.getShapeProps().setRelHrzPos(fspa.getRelHrzPos());
		shape.getShapeProps().setRelVrtPos(fspa.getRelVrtPos());
		shape.getShapeProps().setSpid(fspa.getSpid());
		shape.getShapeProps().setTextWrappingStyle(fspa.getTextWrappingStyle());
		shape.getShapeProps().setTextWrappingType(fspa.getTextWrappingType());
		shape.getShapeProps().setWidth(fspa.getWidth());
		shape.getShapeProps().setXaLeft(fspa.getXaLeft());
		shape.getShapeProps().setXaRight(fspa.getXaRight());
		shape.getShapeProps().setYaBottom(fspa.getYaBottom());
		shape.getShapeProps().setYaTop(fspa.getYaTop());
		shape.getShapeProps().setSpid(fspa.getSpid());

		shape.getShapeProps().setIsHeaderShape(this instanceof WordHeaderFooterReader);
		if (container.getShapePosition() != null)
		{
			if (container.getShapePosition().getXAlign() == 1)
			{
				shape.getShapeProps().setHorizontalAlignment(ShapeHorizontalAlignment.Left);
			}
			else if (container.getShapePosition().getXAlign() == 2)
			{
				shape.getShapeProps().setHorizontalAlignment(ShapeHorizontalAlignment.Center);
			}
			else if (container.getShapePosition().getXAlign() == 3)
			{
				shape.getShapeProps().setHorizontalAlignment(ShapeHorizontalAlignment.Right);
			}

			if (container.getShapePosition().getYAlign() == 1)
			{
				shape.getShapeProps().setVerticalAlignment(ShapeVerticalAlignment.Top);
			}
			else if (container.getShapePosition().getYAlign() == 2)
			{
				shape.getShapeProps().setVerticalAlignment(ShapeVerticalAlignment.Center);
			}
			else if (container.getShapePosition().getYAlign() == 3)
			{
				shape.getShapeProps().setVerticalAlignment(ShapeVerticalAlignment.Bottom);
			}
			else if (container.getShapePosition().getYAlign() == 4)
			{
				shape.getShapeProps().setVerticalAlignment(ShapeVerticalAlignment.Inside);
			}
			else if (container.getShapePosition().getYAlign() == 5)
			{
				shape.getShapeProps().setVerticalAlignment(ShapeVerticalAlignment.Outside);
			}

			if (container.getShapePosition().getXRelTo() != 0xffffffffL)
			{
				shape.getShapeProps().setRelHrzPos(HorizontalOrigin.valueOf((int)container.getShapePosition().getXRelTo()));
			}

			if (container.getShapePosition().getYRelTo() != 0xffffffffL)
			{
				shape.getShapeProps().setRelVrtPos(VerticalOrigin.valueOf((int)container.getShapePosition().getYRelTo()));
			}
		}

		long prop = container.getPropertyValue(FOPTEGroupShape.fPrint.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getShapeProps().setIsBelowText((prop & (long)0x20) == (long)0x20);
		}
		else
		{
			shape.getShapeProps().setIsBelowText(false);
		}
	}



	private void initTextBoxProps(TextBoxShape shape, MsofbtSpContainer container) throws Exception
	{
		long prop = container.getPropertyValue(FOPTELineStyle.lineWidth.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setTxbxLineWidth(prop / 12700f);
		}
		prop = container.getPropertyValue(FOPTELineStyle.lineStyle.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setLineStyle(TextBoxLineStyle.valueOf((int)prop));
		}
		prop = container.getPropertyValue(FOPTELineStyle.lineDashing.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setLineDashing(LineDashing.valueOf((int)prop));
		}
		prop = container.getPropertyValue(FOPTEText.WrapText.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setWrapText(WrapMode.valueOf((int)prop));
		}
		prop = container.getPropertyValue(FOPTEFillStyle.fillColor.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setFillColor(WordColor.convertRGBToColor(prop).clone());
		}
		prop = container.getPropertyValue(FOPTELineStyle.lineColor.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setLineColor(WordColor.convertRGBToColor(prop).clone());
		}

		prop = container.getPropertyValue(FOPTEFillStyle.fNoFillHitTest.getEnumValue());

		boolean hasFill = (prop & (long)0x10) == (long)0x10;

		if (!hasFill)
		{
			shape.getTextBoxProps().setFillColor(ColorSupport.Empty.clone());

		}

		prop = container.getPropertyValue(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setNoLine((prop & (long)0x8) == (long)0x0);
		}
		prop = container.getPropertyValue(FOPTEText.fFitTextToShape.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setFitShapeToText((prop & (long)0x2) != (long)0);
		}
		shape.getTextBoxProps().setTXID(container.getPropertyValue(128 /*TextId*/));

		if (container.getShapePosition() != null)
		{
			if (container.getShapePosition().getXAlign() != 0xffffffffL)
			{
				shape.getTextBoxProps().setHorizontalAlignment(ShapeHorizontalAlignment.valueOf((int)container.getShapePosition().getXAlign()));
			}
			if (container.getShapePosition().getYAlign() != 0xffffffffL)
			{
				shape.getTextBoxProps().setVerticalAlignment(ShapeVerticalAlignment.valueOf((int)container.getShapePosition().getYAlign()));
			}
			if (container.getShapePosition().getXRelTo() != 0xffffffffL)
			{
				shape.getTextBoxProps().setRelHrzPos(HorizontalOrigin.valueOf((int)container.getShapePosition().getXRelTo()));
			}
			if (container.getShapePosition().getYRelTo() != 0xffffffffL)
			{
				shape.getTextBoxProps().setRelVrtPos(VerticalOrigin.valueOf((int)container.getShapePosition().getYRelTo()));
			}
		}


		prop = container.getPropertyValue(FOPTEText.dxTextLeft.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setLeftMargin(prop);
		}


		prop = container.getPropertyValue(FOPTEText.dxTextRight.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setRightMargin(prop);
		}


		prop = container.getPropertyValue(FOPTEText.dyTextTop.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setTopMargin(prop);
		}


		prop = container.getPropertyValue(FOPTEText.dyTextBottom.getEnumValue());
		if (prop != 0xffffffffL)
		{
			shape.getTextBoxProps().setBottomMargin(prop);
		}
	}

	private void initPictureProps(PictureShape pictShape, MsofbtSpContainer spContainer) throws UnsupportedEncodingException, Exception
	{
		byte[] complexProp = spContainer.getComplexPropValue(FOPTEGroupShape.wzDescription.getEnumValue());
		if (complexProp != null)
		{
			pictShape.getPictureProps().setAlternativeText(StringSupport.replace(new String(complexProp, 0, Array.getLength(complexProp), Charset.forName("UTF-16LE")), "\u0000", ""));
		}
		complexProp = spContainer.getComplexPropValue(FOPTEGroupShape.wzName.getEnumValue());
		if (complexProp != null)
		{
			pictShape.getPictureProps().setName(StringSupport.replace(new String(complexProp, 0, Array.getLength(complexProp), Charset.forName("UTF-16LE")), "\u0000", ""));
		}
	}

	private int readAndParseTextChunk(int iLength) throws Exception
	{
		readChunkString(iLength);

		if (m_textChunk.length() > 1)
		{
			int iSpecCharPos = -1;

			if (m_textChunk.length() >= 10 && getCHPXSprms().getBoolean(WordSprmOptions.sprmCFSpec, false))
			{
				if (getCHPXSprms().get(WordSprmOptions.sprmCPicLocation) == null)
				{
					m_textChunk = "";

					return iLength;
				}
			}

			if (m_textChunk.length() > 10 && isZeroChunk())
			{
				m_textChunk = "";

				return iLength;
			}

			m_textChunk = StringSupport.trim(m_textChunk, '\u0000');

			if ((iSpecCharPos = StringSupport.indexOfAny(m_textChunk, SpecialCharacters.SpecialSymbolArr)) > -1)
			{
				if (iSpecCharPos == 0)
				{
					iSpecCharPos = 1;
				}


				m_textChunk = StringSupport.subString(m_textChunk, 0, iSpecCharPos);

				m_streamsManager.getMainStream().setPosition(m_streamsManager.getMainStream().getPosition() - (iLength - iSpecCharPos * getEncodingCharSize()));

				return iSpecCharPos;
			}
		}
		return iLength;
	}

	private int checkSpecCharacters(int iLength) throws Exception
	{
		int iSpecCharPos = -1;

		if ((iSpecCharPos = StringSupport.indexOfAny(m_textChunk, SpecialCharacters.SpecialSymbolArr)) > -1)
		{
			if (iSpecCharPos == 0)
			{
				iSpecCharPos = 1;
			}


			m_textChunk = StringSupport.subString(m_textChunk, 0, iSpecCharPos);

			m_streamsManager.getMainStream().setPosition(m_streamsManager.getMainStream().getPosition() - (iLength - iSpecCharPos * getEncodingCharSize()));

			iLength = iSpecCharPos;
		}

		return iLength;
	}

	private boolean isZeroChunk() throws Exception
	{
		boolean retVal = false;

		if (m_textChunk.charAt(0) == '\u0000')
		{
			retVal = true;

			for (int i = 1; i < m_textChunk.length() - 1; i++)
			{
				if (m_textChunk.charAt(i) != m_textChunk.charAt(i + 1))
				{
					retVal = false;

					break;
				}
			}
		}


		return retVal;
	}

	private int calculateChunkLength() throws Exception
	{
		long iCurrentPos = m_streamsManager.getMainStream().getPosition();

		if (m_statePositions.isEndOfText(iCurrentPos))
		{
			m_chunkType = WordChunkType.DocumentEnd;

			return 0;
		}

		long iEndPos = getChunkEndPosition(iCurrentPos);

		if (iCurrentPos < m_statePositions.m_iStartPieceTablePos)
		{
			iCurrentPos = m_streamsManager.getMainStream().setPosition(m_statePositions.m_iStartPieceTablePos);
		}

		if (m_statePositions.isEndOfSubdocItemText(iCurrentPos))
		{
			m_chunkType = WordChunkType.EndOfSubdocText;

			return 0;
		}

		if ((iEndPos < 0) || m_statePositions.isEndOfText(iCurrentPos))
		{
			m_chunkType = WordChunkType.DocumentEnd;

			return 0;
		}

		if (this instanceof WordSubdocumentReader && ((WordSubdocumentReader)this).getIsNextItemPos())
		{
			m_chunkType = WordChunkType.Text;

			return 0;
		}

		if (m_bookmarks == null || Array.getLength(m_bookmarks) == 0)
		{
			return (int)(iEndPos - iCurrentPos);
		}

		return getBookmarkChunkLen((int)iCurrentPos, (int)iEndPos);
	}

	private boolean isNextItem() throws Exception
	{
		if (this instanceof WordEndnoteReader)
		{
			return ((WordEndnoteReader)this).getIsNextItem();
		}
		else if (this instanceof WordFootnoteReader)
		{
			return ((WordFootnoteReader)this).getIsNextItem();
		}

		return false;
	}

	private int getFldChunkLen(int curPos, int endPos) throws Exception
	{
		int retVal = endPos - curPos;

		DocIOSortedList<Integer, FieldDescriptor> subDocFields = m_docInfo.getTablesData().getFields().getFieldsForSubDoc(m_type);

		if (subDocFields != null)
		{
			int startTextPos = getCurrentTextPosition();

			int endTextPos = startTextPos + retVal;

			ListSupport<Integer> fldPosArray = new ListSupport<Integer>(Integer.class);

			for (Object keyObj:subDocFields.getKeys())
			{
				int key = (Integer)keyObj;

				if (key >= startTextPos || key <= endPos)
				{
					fldPosArray.add(key);
				}
			}

			if (fldPosArray.getCount() > 0)
			{
				fldPosArray.sort();


				retVal = fldPosArray.get(0) - startTextPos;


				retVal += retVal == 0 ? 1 : 0;
			}
		}

		return retVal;
	}

	private boolean checkCurTextChunk(int curChunkPosLen) throws Exception
	{
		m_isCellMark = false;

		if (curChunkPosLen < 0)
		{
			return false;
		}

		if (m_chunkType.getEnumValue() == WordChunkType.TableCell.getEnumValue())
		{
			m_cellCounter++;

			m_isCellMark = true;
		}
		else if (m_chunkType.getEnumValue() == WordChunkType.TableRow.getEnumValue())
		{
			m_cellCounter = 0;
		}

		if (ObjectSupport.equals(m_textChunk, "") || isZeroChunk() || (m_textChunk.length() > 10 && getCHPXSprms().getBoolean(WordSprmOptions.sprmCFSpec, false) && getCHPXSprms().get(WordSprmOptions.sprmCPicLocation) == null))
		{
			m_textChunk = "";

			return false;
		}

		return true;
	}

	private int calculateBkmkChunkLen(int startStreamPos, int endStreamPos) throws Exception
	{
		int bkmkCharPos = m_isBookmarkStart ? m_currentBookmark.getStartPos() : m_currentBookmark.getEndPos();

		int bkmkFilePos = (int)m_docInfo.getTablesData().convertCharPosToFileCharPos(bkmkCharPos & 0xffffffffL);

		if (bkmkFilePos > endStreamPos)
		{
			bkmkFilePos = endStreamPos;
		}

		return bkmkFilePos - startStreamPos;
	}

	private int getBookmarkChunkLen(long curDocStreamPos, long endDocStreamPos) throws Exception
	{
		m_currentBookmark = null;
		int newChunkLen = (int)(endDocStreamPos - curDocStreamPos);
		int realChunkLen = checkAndGetCurChunkLen(newChunkLen);

		if (realChunkLen == INVALID_CHUNK_LENGTH)
		{
			return newChunkLen;
		}

		int startTextPos = getCurrentTextPosition();

		int endTextPos = startTextPos + realChunkLen;

		if (getHasTableBody())
		{
			checkTableBookmark(startTextPos, endTextPos);

			if (m_currentBookmark != null)
			{
				return m_isCellMark ? newChunkLen : 0;
			}
		}

		setCurrentBookmark(startTextPos, endTextPos);

		if (m_currentBookmark != null)
		{

			int bkmkCharPos = m_isBookmarkStart ? m_currentBookmark.getStartPos() : m_currentBookmark.getEndPos();

			int bkmkFilePos = (int)m_docInfo.getTablesData().convertCharPosToFileCharPos(bkmkCharPos & 0xffffffffL);

			if (bkmkFilePos > endDocStreamPos)
			{
				bkmkFilePos = (int)endDocStreamPos;
			}

			newChunkLen = bkmkFilePos - (int)curDocStreamPos;
		}

		return newChunkLen;
	}

	private void checkTableBookmark(int startTextPos, int endTextPos) throws Exception
	{
		int bkmkIndex = -1;

		BookmarkInfo bkmkInfo = null;

		int cnt = Array.getLength(m_bookmarks);
		for (int i = 0; i < cnt; i++)
		{
			bkmkInfo = m_bookmarks[i];

			if (bkmkInfo.getStartCellIndex() == m_cellCounter && m_isCellMark)
			{
				if ((bkmkInfo.getStartPos() <= startTextPos) && (bkmkInfo.getEndPos() > startTextPos))
				{
					m_isBookmarkStart = true;

					bkmkIndex = i;
					break;
				}
			}
			else if (bkmkInfo.getEndCellIndex() == (m_cellCounter - 1) && m_isCellMark)
			{
				if ((bkmkInfo.getEndPos() <= endTextPos) && (bkmkInfo.getStartCellIndex() == -1))
				{
					m_isBookmarkStart = false;

					bkmkIndex = i;
					break;
				}
			}
		}

		disableBookmark(bkmkIndex);
	}

	private void setCurrentBookmark(int startPos, int endPos) throws Exception
	{
		int bkmkIndex = -1;

		int minBkmkPos = Integer.MAX_VALUE;

		for (int i = 0; i < Array.getLength(m_bookmarks); i++)
		{
			BookmarkInfo bkmkInfo = m_bookmarks[i];

			boolean isStart = true;

			int checkPos;
			// Checks the start position first, then the end position.
			do
			{
				checkPos = isStart ? bkmkInfo.getStartPos() : bkmkInfo.getEndPos();

				if ((checkPos != Integer.MAX_VALUE) && (checkPos >= startPos) && (checkPos < minBkmkPos) && (checkPos <= endPos))
				{
					minBkmkPos = checkPos;

					bkmkIndex = i;
					m_isBookmarkStart = isStart;
				}
			}
			while (!(isStart = !isStart));
		}

		disableBookmark(bkmkIndex);
	}

	private void disableBookmark(int bookmarkIndex) throws Exception
	{
		if (bookmarkIndex != -1)
		{
			BookmarkInfo bkmkInfo = ObjectSupport.instanceOf(m_bookmarks[bookmarkIndex], BookmarkInfo.class);

			m_currentBookmark = bkmkInfo.clone();

			if (m_isBookmarkStart)
			{

				bkmkInfo.setStartPos(Integer.MAX_VALUE);


				bkmkInfo.setStartCellIndex((short)-1);
			}
			else
			{

				bkmkInfo.setEndPos(Integer.MAX_VALUE);


				bkmkInfo.setEndCellIndex((short)-1);
			}
		}
		else
		{
			m_currentBookmark = null;
		}
	}

	private int checkAndGetCurChunkLen(int curChunkPosLen) throws Exception
	{
		m_isCellMark = false;

		int realChunkLen = INVALID_CHUNK_LENGTH;

		if (curChunkPosLen < 1)
		{
			return realChunkLen;
		}

		long iCurrentPos = m_streamsManager.getMainStream().getPosition();

		readChunkString(curChunkPosLen);

		updateChunkType();

		if (m_chunkType.getEnumValue() == WordChunkType.TableCell.getEnumValue())
		{
			m_cellCounter++;

			m_isCellMark = true;
		}
		else if (m_chunkType.getEnumValue() == WordChunkType.TableRow.getEnumValue())
		{
			m_cellCounter = 0;
		}

		if (ObjectSupport.equals(m_textChunk, "") || isZeroChunk() || (m_textChunk.length() > 10 && getCHPXSprms().getBoolean(WordSprmOptions.sprmCFSpec, false) && getCHPXSprms().get(WordSprmOptions.sprmCPicLocation) == null))
		{
			realChunkLen = INVALID_CHUNK_LENGTH;
		}
		else
		{
			checkSpecCharacters(curChunkPosLen);

			realChunkLen = m_textChunk.length();
		}

		m_textChunk = "";
		m_chunkType = WordChunkType.Text;

		m_streamsManager.getMainStream().setPosition(iCurrentPos);

		return realChunkLen;
	}

	private int checkForSymbols(int chunkLen) throws Exception
	{
		int newChunkLen = chunkLen;

		if ((getCHPXSprms().get(WordSprmOptions.sprmCSymbol) != null) && (chunkLen > 1))
		{
			long iCurrentPos = m_streamsManager.getMainStream().getPosition();

			readChunkString(chunkLen);

			if (m_textChunk.charAt(0) == '(')
			{
				newChunkLen = 1;
			}

			m_streamsManager.getMainStream().setPosition(iCurrentPos);

			m_textChunk = "";
		}

		return newChunkLen;
	}

	private DocumentVersion getDocVersion() throws Exception
	{
		long dopLen = m_docInfo.getFib().getFibRgFcLcb97LcbDop();

		if (dopLen < DEF_WORD9_DOP_LEN)
		{
			return DocumentVersion.Word97;
		}
		else if (dopLen == DEF_WORD9_DOP_LEN)
		{
			return DocumentVersion.Word2000;
		}
		else if (dopLen <= DEF_WORD10_DOP_LEN)
		{
			return DocumentVersion.Word2002;
		}
		else if (dopLen <= DEF_WORD11_DOP_LEN)
		{
			return DocumentVersion.Word2003;
		}
		else
		{
			return DocumentVersion.Word2007;
		}
	}

	SymbolDescriptor getSymbolDescriptor() throws Exception
	{
		byte[] operand = getCHPXSprms().getByteArray(WordSprmOptions.sprmCSymbol);
		SymbolDescriptor symbol = new SymbolDescriptor();
		if (operand != null)
		{
			symbol.parse(operand);
		}
		return symbol;
	}
	/** 
	 Gets current font name.
	 
	 @param wordSprmOption SPRM option in CHPX to use.
	 @return Current font name.
	*/
	String getFontName(int wordSprmOption) throws Exception
	{
		if (m_styleSheet.getFontNamesList().getCount() == 0)
		{
			return "";
		}

		return m_styleSheet.getFontNamesList().get(getCHPXSprms().getUShort(wordSprmOption, 0));
	}
	/** 
	 Offset of picture in data stream.
	 
	*/
	int getPicLocation() throws Exception
	{
		int intRes = 0;

		if (getCHPXSprms().get(WordSprmOptions.sprmCPicLocation) != null)
		{
			intRes = getCHPXSprms().getInt(WordSprmOptions.sprmCPicLocation, 0);
		}

		return intRes;
	}
	/** 
	 Processes the string table buffer.
	 
	 @param sttb The sttb byte array which we are going to process.
	 @return A dictionary of author names with their index.
	*/
	DictionarySupport<Integer, String> getSTTBFRNames(byte[] sttb) throws Exception, UnsupportedEncodingException
	{
		if (sttb == null)
		{
			return null;
		}

		int offset = 0;

		boolean isTwoByteExtend = false;

		if (Array.getLength(sttb) < 2)
		{
			return null;
		}


		int fExtend = BitConverterSupport.toUInt16(sttb, offset);
		offset += 2;

		if (fExtend == 65535)
		{
			isTwoByteExtend = true;
		}

		if (Array.getLength(sttb) < offset + 2)
		{
			return null;
		}


		int cData = BitConverterSupport.toUInt16(sttb, offset);

		if (cData >= 65535)
		{
			if (Array.getLength(sttb) < offset + 4)
			{
				return null;
			}


			cData = BitConverterSupport.toInt32(sttb, offset);

			if (cData <= 0)
			{
				return null;
			}

			offset += 4;
		}
		else
		{
			offset += 2;
		}

		if (Array.getLength(sttb) < offset + 2)
		{
			return null;
		}


		int cbExtra = BitConverterSupport.toUInt16(sttb, offset);
		offset += 2;

		// Every entry takes at least one byte, so the remaining buffer bounds the entry count.
		int capacity = Math.min(cData, Array.getLength(sttb) - offset);

		DictionarySupport<Integer, String> authorNames = new DictionarySupport<Integer, String>(Integer.class, String.class, capacity);

		for (int i = 0; i < cData; i++)
		{
			int cchData = 0;
			String data = "";
			String extraData = "";

			if (isTwoByteExtend)
			{
				if (Array.getLength(sttb) < offset + 2)
				{
					return authorNames;
				}

				cchData = BitConverterSupport.toUInt16(sttb, offset);
				offset += 2;

				if (Array.getLength(sttb) < offset + 2 * cchData)
				{
					return authorNames;
				}

				data = new String(sttb, offset, 2 * cchData, Charset.forName("UTF-16LE"));
				offset += 2 * cchData;
			}
			else
			{
				if (Array.getLength(sttb) < offset + 1)
				{
					return authorNames;
				}

				cchData = 0xff & sttb[offset];
				offset++;

				if (Array.getLength(sttb) < offset + cchData)
				{
					return authorNames;
				}

				if (getEncoding() == EncodingSupport.getCharset("UTF-8"))
				{
					byte[] val = new byte[cchData];
					ArraySupport.blockCopy(sttb, offset, val, 0, cchData);
					data = DocIOEncoding.getString(val);
				}
				else
				{

					data = new String(sttb, offset, cchData, getEncoding());
				}

				offset += cchData;
			}

			if (Array.getLength(sttb) < offset + cbExtra)
			{
				return authorNames;
			}

			extraData = new String(sttb, offset, cbExtra, EncodingSupport.getCharset("UTF-8"));
			offset += cbExtra;


			authorNames.set(i, data);
		}

		return authorNames;
	}
}
