package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.FontSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.SeekOrigin;
import com.evdevex.javahelper.system.io.StreamSupport;
import java.lang.reflect.Array;
import java.util.Map;

public class WordDocument extends WidgetContainer implements
		IWordDocument, IWidgetContainer
{
	/**
	 * Contains reference to <see cref="BuiltinDocumentProperties"/> object that is a representation of built-in document properties.
	 */
	BuiltinDocumentProperties m_builtinProp;

	/**
	 * Contains reference to the <see cref="CustomDocumentProperties"/> object.
	 */
	CustomDocumentProperties m_customProp;

	/**
	 * Holds all the sections of the document.
	 */
	protected WSectionCollection m_sections;

	ListStyleCollection m_listStyles;
	private BookmarkCollection m_bookmarks;
	private EditableRangeCollection m_editableRanges;
	private FieldCollection m_fields;
	private TextBoxCollection m_txbxItems;
	private CommentsCollection m_Comments;
	private CommentsExCollection m_CommentsEx;
	private MailMerge m_mailMerge;
	private ViewSetup m_viewSetup;
	private Watermark m_watermark;
	private Background m_background;
	private DOPDescriptor m_dop;
	private GrammarSpelling m_grammarSpellingData;
	private EscherClass m_escher;
	private String m_password;
	private byte[] m_macrosData;
	private byte[] m_macroCommands;

	/**
	 * Shape identifier. Value is used for generating unique spid (shape identifier) of various shapes.
	 */
	private int m_defShapeId;

	private String m_standardAsciiFont;
	private String m_standardFarEastFont;
	private String m_standardNonFarEastFont;
	private String m_standardBidiFont;
	/**
	 * A single lock shared by all documents, used when cloning.
	 */
	static Object m_threadLocker;
	private StreamSupport m_latentStyles;
	private MemoryStreamSupport m_latentStyles2010;

	/**
	 * Holds character format for default character style at WordDocument level.
	 */
	private WCharacterFormat m_defCharFormat;

	/**
	 * Holds paragraph format for default paragraph style at WordDocument level.
	 */
	WParagraphFormat m_defParaFormat;

	private Package m_docxPackage;
	private ImportOptions m_importOption;
	private DocVariables m_variables;
	private DocProperties m_props;

	/**
	 * Next paragraph item for FindNext single line operation. 
	 */
	private ParagraphItem m_nextParaItem;

	/**
	 * Previous body item for FindNext single line operation.
	 */
	private TextBodyItem m_prevBodyItem;

	private RevisionOptions m_revisionOptions;
	private ListSupport<StreamSupport> m_docxProps;
	private SttbfAssoc m_assocStrings;
	private DictionarySupport<String, String> m_styleNameIds;
	private DictionarySupport<String, String> m_fontSubstitutionTable;

	/**
	 * Table of Content
	 */
	private DictionarySupport<WField, TableOfContent> m_tableOfContent;

	private ListSupport<FontSupport> m_usedFonts;
	private Settings m_settings;
	private Themes m_themes;
	private ImageCollection m_imageCollection;

	/**
	 * List of floating items of the document.
	 */
	private ListSupport<Entity> m_FloatingItems;

	int m_notSupportedElementFlag;
	int m_supportedElementFlag_1;
	int m_supportedElementFlag_2;

	/**
	 * Gets the next paragraph item found in the items of the text body.
	 */
	private ParagraphItem getNextItem(WTextBody textBody) throws Exception 
	{
		ParagraphItem pItem = null;
		for (Object item_tempObj : textBody.getItems()) {
			TextBodyItem item = (TextBodyItem) item_tempObj;
			pItem = getNextItem(item);
			if (item != null) {
				return pItem;
			}
		}
		return null;
	}

	/**
	 * checks whether selection is valid.
	 */
	private boolean checkSelection(TextSelection textSel) throws Exception
	{
		// A null selection and an empty selection both count as invalid.
		if (textSel != null && textSel.getCount() > 0) {
			return true;
		}
		return false;
	}

	public TextSelection[] findNextSingleLine(TextBodyItem startTextBodyItem, String given, boolean caseSensitive, boolean wholeWord) throws Exception
	{
		java.util.regex.Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return findNextSingleLine(startTextBodyItem, pattern);
	}

	/**
	 * Finds next occurrence of the given pattern.
	 */
	public TextSelection[] findNextSingleLine(TextBodyItem startBodyItem, java.util.regex.Pattern pattern) throws Exception
	{
		if (startBodyItem == null) {
			throw new ArgumentException("Start body item can't be null", "startBodyItem");
		}

		// Search state lives across calls. Passing the same start item resumes after the last
		// match, while a different start item drops the saved position and begins again at that
		// item.
		if (m_prevBodyItem == null) {
			m_prevBodyItem = startBodyItem;
		}
		else if (m_prevBodyItem != startBodyItem) {
			m_nextParaItem = null;
			m_prevBodyItem = startBodyItem;
		}

		TextSelection[] selection = null;
		if (m_nextParaItem == null) {
			m_nextParaItem = getNextItem(startBodyItem);
		}

		selection = findNextSingleLine(pattern);
		if (selection != null) {
			// Only the last selection of the match moves the resume point. Any earlier selections
			// in the array do not affect where the next search starts.
			TextSelection sel = selection[Array.getLength(selection) - 1];
			sel.getAsOneRange();
			updateNextItem(sel);
			return selection;
		}
		else {
			// After a miss the saved position is cleared, so the next call with the same start
			// item searches from its beginning again.
			m_nextParaItem = null;
		}
		return null;
	}

	/**
	 * Finds next occurrence of the given pattern, with m_nextParaItem as the start.
	 */
	private TextSelection[] findNextSingleLine(java.util.regex.Pattern pattern) throws Exception
	{
		// The search resumes at m_nextParaItem and widens in three stages: the rest of its
		// paragraph, then the later paragraphs of the same text body, then each following text
		// body item. The third stage recurses once per body item that yields a starting item, so
		// the depth grows with the number of bodies crossed.
		if (m_nextParaItem == null) {
			return null;
		}

		WParagraph ownerPara = m_nextParaItem.getOwnerParagraph();
		int pIndex = ownerPara.getIndexInOwnerCollection();

		// The finder's single-line paragraph collection is cleared whenever the search starts at
		// the first paragraph of a body. This way it only ever holds paragraphs from the body now
		// being searched.
		if (pIndex == 0)
			(TextFinder.getInstance().getSingleLinePCol()).clear();

		int itemIndex = m_nextParaItem.getIndexInOwnerCollection();
		TextSelection[] selection = TextFinder.getInstance().findInItems(ownerPara, pattern,
				itemIndex, ownerPara.getItems().getCount() - 1);

		if (selection == null) {
			WTextBody tb = ownerPara.getOwnerTextBody();
			if (tb != null) {
				selection = TextFinder.getInstance().findSingleLine(tb, pattern, pIndex + 1,
						tb.getItems().getCount() - 1);
			}
			if (selection == null) {
				TextBodyItem lastTbItem = tb.getItems().get(tb.getItems().getCount() - 1);
				TextBodyItem nextTbItem = lastTbItem.getNextTextBodyItem();
				while (nextTbItem != null) {
					if (nextTbItem.getIndexInOwnerCollection() == 0) {
						(TextFinder.getInstance().getSingleLinePCol()).clear();
					}
					m_nextParaItem = getNextItem(nextTbItem);
					if (m_nextParaItem != null) {
						break;
					}
					nextTbItem = nextTbItem.getNextTextBodyItem();
				}
				if (nextTbItem != null) {
					selection = findNextSingleLine(pattern);
				}
			}
		}

		return selection;
	}

	/**
	 * Reset the FindNext Single line operation.
	 */
	public void resetFindNext() throws Exception
	{
		// Clears both saved positions, so the next find-next call starts over from the start item
		// it is given.
		m_nextParaItem = null;
		m_prevBodyItem = null;
	}

	/**
	 * Create TextBodyItem of the specified type
	 * @param itemType 
	 * @return the new paragraph item; an unknown type throws an exception.
	 */
	public ParagraphItem createParagraphItem(ParagraphItemType itemType) throws Exception
	{
		// The switch matches on the enum constant's name, so renaming a ParagraphItemType constant
		// silently routes it to the exception below. A null itemType throws NullPointerException.
		switch (itemType.toString()) {
			case "Break":
				return new Break(this);
			case "TextRange":
				return new WTextRange(this);
			case "Picture":
				return new WPicture(this);
			case "BookmarkStart":
				return new BookmarkStart(this);
			case "BookmarkEnd":
				return new BookmarkEnd(this);
			case "Field":
				return new WField(this);
			case "TextBox":
				return new WTextBox(this);
			case "MergeField":
				return new WMergeField(this);
			case "EmbedField":
				return new WEmbedField(this);
			case "Symbol":
				return new WSymbol(this);
			case "FieldMark":
				return new WFieldMark(this);
			case "CheckBox":
				return new WCheckBox(this);
			case "TextFormField":
				return new WTextFormField(this);
			case "DropDownFormField":
				return new WDropDownFormField(this);
			case "Comment":
				return new WComment(this);
			case "Footnote":
				return new WFootnote(this);
			case "ShapeObject":
				return new ShapeObject(this);
			case "InlineShapeObject":
				return new InlineShapeObject(this);
			case "TOC":
				return new TableOfContent(this);
			case "OleObject":
				return new WOleObject(this);
			case "InlineContentControl":
				return new InlineContentControl(this);
			default:
				throw new ArgumentException("Invalid type of paragraph item");
		}
	}

	/**
	 * Creates a copy of the document.
	 * @return the cloned document.
	 */
	@Override
	protected Object cloneImpl() throws Exception
	{
		WordDocument document = null;

		// The lock is static, so clones of every document are serialized against each other.
		// m_threadLocker must be non-null before this point, because synchronizing on null throws
		// NullPointerException.
		synchronized (m_threadLocker)
		{
			document = new WordDocument(this);
		}
		return document;
	}

	protected WCharacterFormat createCharacterFormatImpl() throws Exception
	{
		return new WCharacterFormat(this);
	}

	protected ListStyle createListStyleImpl() throws Exception
	{
		return new ListStyle(this);
	}

	protected WListLevel createListLevelImpl(ListStyle style) throws Exception
	{
		return new WListLevel(style);
	}

	protected WParagraphFormat createParagraphFormatImpl() throws Exception
	{
		return new WParagraphFormat(this);
	}

	protected RowFormat createTableFormatImpl() throws Exception
	{
		return new RowFormat();
	}

	protected CellFormat createCellFormatImpl() throws Exception
	{
		return new CellFormat();
	}

	protected WTextBoxFormat createTextboxFormatImpl() throws Exception
	{
		return new WTextBoxFormat(this);
	}

	protected WTextBoxCollection createTextBoxCollectionImpl() throws Exception
	{
		return new WTextBoxCollection(this);
	}

	protected WListFormat createListFormatImpl(IWParagraph owner) throws Exception
	{
		return new WListFormat(owner);
	}

	ICompoundFile createCompoundFile() throws Exception
	{
		ICompoundFile file = new CompoundFile();
		return file;
	}

	ICompoundFile createCompoundFile(StreamSupport stream) throws Exception
	{
		ICompoundFile file = new CompoundFile(stream);
		return file;
	}

	/**
	 * Checks whether the stream starts with a compound file header.
	 */
	boolean checkForEncryption(StreamSupport stream) throws Exception
	{
		if (stream == null) {
			throw new NullPointerException("stream");
		}
		boolean bEncrypted = false;
		// Returns true whenever the stream begins with a compound file header. No other check is
		// made.
		if (CompoundFile.checkHeader(stream)) {
			bEncrypted = true;
		}
		return bEncrypted;
	}

	/**
	 * Applies the "Normal" style to a paragraph without style, adding the style if needed.
	 */
	void ensureParagraphStyle(IWParagraph paragraph) throws Exception
	{
		// Only paragraphs with no style name are touched. "Normal" is added first so that
		// applyStyle can find it, and the paragraph must be a WParagraph.
		if (paragraph.getStyleName() == null) {
			if (getStyles().findByName("Normal") == null) {
				addStyle(StyleType.ParagraphStyle, "Normal");
			}
			((WParagraph) ObjectSupport.instanceOf(paragraph, WParagraph.class)).applyStyle("Normal", false);
		}
	}

	/**
	 * Adds an empty paragraph when the last section body ends with a table.
	 */
	private void addEmptyParagraph() throws Exception
	{
		// The body is left unchanged when there is no section, when the body is empty, or when it
		// does not end with a table.
		if (getLastSection() != null && getLastSection().getBody().getChildEntities().getCount() > 0 && getLastSection()
				.getBody().getChildEntities().get(getLastSection().getBody().getChildEntities().getCount() - 1) instanceof WTable) {
			getLastSection().getBody().addParagraph();
		}
	}

	/**
	 * Clones escher data.
	 */
	void cloneShapeEscher(WordDocument destDoc, IParagraphItem shapeItem) throws Exception
	{
		// The destination's escher object is created only when this document has one. Without it,
		// nothing is cloned and the id counter does not move.
		if (getEscher() != null) {
			if (destDoc.m_escher == null) {
				destDoc.m_escher = new EscherClass(destDoc);
			}
			if (shapeItem != null)
			{
				if (shapeItem instanceof IWPicture) {
					clonePictureContainer(destDoc, (WPicture) ObjectSupport.instanceOf(shapeItem, WPicture.class));
				}
				else if (shapeItem instanceof IWTextBox) {
					cloneTextBoxContainer(destDoc, (WTextBox) ObjectSupport.instanceOf(shapeItem, WTextBox.class));
				}
				else if (shapeItem instanceof ShapeObject) {
					cloneAutoShapeContainer(destDoc, (ShapeObject) ObjectSupport.instanceOf(shapeItem, ShapeObject.class));
				}
				// The shape id counter advances once for every non-null shape item, whatever its
				// type and whether or not a container was cloned.
				m_defShapeId++;
			}
		}
	}

	/**
	 * Clones properties. 
	 */
	void cloneProperties(DictionarySupport<String, StreamSupport> sourceProps,
			RefSupport<DictionarySupport<String, StreamSupport>> destinationProps) throws Exception
	{
		// The destination is always replaced by a new dictionary, even for an empty source. Each
		// stream value is copied through cloneStream, so the two dictionaries share no streams.
		destinationProps.setValue(new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class));
		for (Object props_tempObj : sourceProps) {
			Map.Entry<String, StreamSupport> props = (Map.Entry<String, StreamSupport>) props_tempObj;
			destinationProps.getValue().add(props.getKey(), cloneStream(props.getValue()));
		}
	}

	void clonePropertiesString(DictionarySupport<String, String> sourceProps,
			RefSupport<DictionarySupport<String, String>> destinationProps) throws Exception
	{
		// String values are shared between the dictionaries; since strings are immutable, no copy
		// is needed.
		destinationProps.setValue(new DictionarySupport<String, String>(String.class, String.class));
		for (Object props_tempObj : sourceProps) {
			Map.Entry<String, String> props = (Map.Entry<String, String>) props_tempObj;
			destinationProps.getValue().add(props.getKey(), props.getValue());
		}
	}

	void cloneProperties(ListSupport<StreamSupport> sourceProps,
			RefSupport<ListSupport<StreamSupport>> destinationProps) throws Exception
	{
		// Each stream in the list is copied through cloneStream, in the same order as the source.
		destinationProps.setValue(new ListSupport<StreamSupport>(StreamSupport.class));
		for (Object stream_tempObj : sourceProps) {
			StreamSupport stream = (StreamSupport) stream_tempObj;
			destinationProps.getValue().add(cloneStream(stream));
		}
	}

	StreamSupport cloneStream(StreamSupport input) throws Exception
	{
		MemoryStreamSupport output = new MemoryStreamSupport();
		// The whole stream is sized into one buffer, so its length must fit in an int. Only the
		// bytes returned by a single read call are copied.
		byte[] buffer = new byte[(int) input.getLength()];
		// Reading always starts from the beginning, whatever the caller's position was. The source
		// stream's position is moved as a side effect.
		input.seek(0L, SeekOrigin.Begin);
		int read = input.read(buffer, 0, Array.getLength(buffer));
		if (read > 0) {
			output.write(buffer, 0, read);
		}

		// The copy is returned without rewinding it.
		return output;
	}

	String getPasswordValue() throws Exception
	{
		return m_password;
	}

	/**
	 * Checks whether line number enabled or not
	 */
	boolean isNeedToAddLineNumbers() throws Exception
	{
		// Returns true at the first section with line numbers. A document with no sections returns
		// false.
		for (Object section_tempObj : getSections()) {
			WSection section = (WSection) section_tempObj;
			if (section.lineNumbersEnabled()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Allows to insert watermark.
	 */
	void insertWatermark(WatermarkType type) throws Exception
	{
		// Any existing watermark is reset first. An escher object is needed for every type except
		// NoWatermark, yet NoWatermark still gets a plain Watermark instance of that type.
		resetWatermark();
		if (type.getEnumValue() != WatermarkType.NoWatermark.getEnumValue() && m_escher == null) {
			m_escher = new EscherClass(this);
		}
		if (type.getEnumValue() == WatermarkType.PictureWatermark.getEnumValue()) {
			m_watermark = new PictureWatermark(this);
		}
		else if (type.getEnumValue() ==WatermarkType.TextWatermark.getEnumValue()) {
			m_watermark = new TextWatermark(this);
		}
		else {
			m_watermark = new Watermark(this, type);
		}
	}

	/**
	 * Reads background.
	 */
	void readBackground() throws Exception
	{
		// A background object is created only when escher data exists.
		if (m_escher != null) {
			m_background = new Background(this);
		}
	}

	/**
	 * Determines whether the document has any list style.
	 */
	boolean hasListStyle() throws Exception
	{
		// A null or empty list style collection means the document has no list style.
		return m_listStyles != null && m_listStyles.getCount() > 0;
	}

	/**
	 * Update start pos of paragraph items after pItem on offset.
	 */
	void updateStartPosOfParaItems(ParagraphItem pItem, int offset) throws Exception
	{
		//if the paragraph item is inside of inline content control item, start offset is continued from the control item itself. no need to check the above startPos of paragraphItem.
		int pItemIndex = pItem.getOwnerParagraph().getItems().indexOf(pItem);
		// For items owned by an inline content control, indexOf can return -1. In that case the
		// loop below starts at index 0 and shifts every item of the paragraph.
		if (!(pItem.getOwner() instanceof InlineContentControl) && pItemIndex < 0) {
			throw new InvalidOperationException("pItem haven't found in paragraph items");
		}
		int len = pItem.getOwnerParagraph().getItems().getCount();
		for (int i = pItemIndex + 1; i < len; i++) {
			ParagraphItem item = pItem.getOwnerParagraph().getItems().get(i);
			updateStartPos(item, offset);
		}
	}

	void updateStartPos(ParagraphItem item, int offset) throws Exception {
		// A content control shifts all of its nested items, recursing through nested controls, and
		// is then shifted itself.
		if (item instanceof InlineContentControl) {
			//update start pos for paragraph items inside of inline content control.
			updateStartPosOfInlineContentControlItems((InlineContentControl) ObjectSupport.instanceOf(item, InlineContentControl.class), 0, offset);
		}
		if (item != null) {
			item.setStartPos(item.getStartPos() + offset);
		}
	}

	/**
	 * Update start pos of paragraph items of inline content control on offset.
	 * @param inlineContentControl 
	 */
	void updateStartPosOfInlineContentControlItems(InlineContentControl inlineContentControl, int index, int offset) throws Exception
	{
		// index is the first nested item to shift. Items before it keep their start positions.
		for (; index < inlineContentControl.getParagraphItems().getCount(); index++) {
			ParagraphItem item = inlineContentControl.getParagraphItems().get(index);
			updateStartPos(item, offset);
		}
	}

	/**
	 * Initializes default paragraph format of the document.
	 */
	private void initDefaultParagraphFormat() throws Exception
	{
		// A fresh default format is always created. It takes the "Normal" paragraph style's format
		// only when that style exists.
		m_defParaFormat = new WParagraphFormat(this);
		WParagraphStyle style = (WParagraphStyle) ObjectSupport.instanceOf(getStyles().findByName("Normal", StyleType.ParagraphStyle), WParagraphStyle.class);

		if (style != null) {
			m_defParaFormat.importContainer(style.getParagraphFormat());
			m_defParaFormat.copyProperties(style.getParagraphFormat());
		}
	}

	/**
	 * Releases and resets the document state.
	 */
	private void init() throws Exception
	{
		// Sub-objects are closed before their fields are nulled. Collections that stay attached to
		// the document are cleared rather than replaced.
		setIsNormalStyleDefined(false);
		setIsDefaultParagraphFontStyleDefined(false);
		closeStyles();

		if (m_mailMerge != null) {
			m_mailMerge.close();
			m_mailMerge = null;
		}

		if (m_viewSetup != null) {
			m_viewSetup.close();
			m_viewSetup = null;
		}

		if (m_builtinProp != null) {
			m_builtinProp.close();
			m_builtinProp = null;
		}

		if (m_customProp != null) {
			m_customProp.close();
			m_customProp = null;
		}

		if (m_txbxItems != null) {
			m_txbxItems.close();
			m_txbxItems = null;
		}

		if (m_background != null) {
			m_background.close();
			m_background = null;
		}

		if (m_dop != null) {
			m_dop = null;
		}

		if (m_sections != null) {
			m_sections.close();
			m_sections = null;
		}

		if (m_bookmarks != null) {
			m_bookmarks.close();
			m_bookmarks = null;
		}

		if (m_editableRanges != null) {
			m_editableRanges.close();
			m_editableRanges = null;
		}
		setDocHasThemes(false);

		if (m_themes != null) {
			m_themes = null;
		}

		if (m_watermark != null) {
			m_watermark.close();
			m_watermark = null;
		}
		if (m_styleNameIds != null) {
			m_styleNameIds.clear();
		}

		if (m_settings != null) {
			m_settings.getCompatibilityOptions().getPropertiesHash().clear();
		}

		if (m_usedFonts != null) {
			m_usedFonts.clear();
		}

		if (m_fontSubstitutionTable != null) {
			m_fontSubstitutionTable.clear();
		}

		if (m_docxProps != null) {
			m_docxProps.clear();
		}

		if (m_Comments != null) {
			m_Comments.clear();
		}

		if (m_CommentsEx != null) {
			m_CommentsEx.close();
			m_CommentsEx = null;
		}

		if (m_fields != null) {
			if (m_fields.m_sortedAutoNumFields != null) {
				m_fields.m_sortedAutoNumFields.clear();
			}
			if (m_fields.m_sortedAutoNumFieldIndexes != null) {
				m_fields.m_sortedAutoNumFieldIndexes.clear();
			}
			m_fields.clear();
		}
		setThrowExceptionsForUnsupportedElements(false);
		setHasPicture(false);
		setWriteProtected(false);
		setUpdateFields(false);
		setIsEncrypted(false);
		setReplaceFirst(false);
		setIsReadOnly(false);
		setImportStyles(true);
		// Shape ids restart at 1 for the next document content.
		m_defShapeId = 1;

		m_tableOfContent = null;
		m_latentStyles2010 = null;
		m_latentStyles = null;
		m_standardBidiFont = null;
		m_standardNonFarEastFont = null;
		m_standardFarEastFont = null;
		m_standardAsciiFont = null;
		m_macroCommands = null;
		m_macrosData = null;
		m_password = null;
		m_assocStrings = null;
		m_prevBodyItem = null;
		m_nextParaItem = null;
		m_props = null;
		m_variables = null;
		m_docxPackage = null;
		m_grammarSpellingData = null;

		if (m_revisionOptions != null) {
			m_revisionOptions = null;
		}

		if (m_imageCollection != null) {
			m_imageCollection.clear();
			m_imageCollection = null;
		}

		if (m_defParaFormat != null) {
			m_defParaFormat.close();
			m_defParaFormat = null;
		}

		if (m_defCharFormat != null) {
			m_defCharFormat.close();
			m_defCharFormat = null;
		}

		if (m_escher != null) {
			m_escher.close();
			m_escher = null;
		}

		removeMacros();

		if (getClonedFields() != null) {
			getClonedFields().clear();
		}

		if (m_FloatingItems != null) {
			m_FloatingItems.clear();
			m_FloatingItems = null;
		}

		// The element flags are reset to zero, which means no supported or unsupported elements
		// have been recorded.
		m_notSupportedElementFlag = 0;
		m_supportedElementFlag_1 = 0;
		m_supportedElementFlag_2 = 0;
		resetSingleLineReplace();
		TextFinder.close();
		UnitsConvertor.close();
	}

	boolean isInternalManipulation() throws Exception
	{
		// True while the document is being opened, cloned or imported from HTML, or while field
		// detaching is skipped.
		return getIsOpening() || getIsCloning() || getIsHTMLImport() || getIsSkipFieldDetach();
	}

	/**
	 * Keeps only one formatting option and at most one list numbering option.
	 */
	private void updateImportOption() throws Exception
	{
		ImportOptions importOption = ImportOptions.UseDestinationStyles;
		// Exactly one formatting option survives, chosen in this priority order, with
		// UseDestinationStyles as the default when none is set. For example, MergeFormatting |
		// KeepSourceFormatting | ListContinueNumbering | ListRestartNumbering reduces to
		// MergeFormatting | ListContinueNumbering.
		if ((m_importOption.getEnumValue() & ImportOptions.UseDestinationStyles.getEnumValue()) != 0) {
			importOption = ImportOptions.UseDestinationStyles;
		}
		else if ((m_importOption.getEnumValue() & ImportOptions.MergeFormatting.getEnumValue()) != 0) {
			importOption = ImportOptions.MergeFormatting;
		}
		else if ((m_importOption.getEnumValue() & ImportOptions.KeepTextOnly.getEnumValue()) != 0) {
			importOption = ImportOptions.KeepTextOnly;
		}
		else if ((m_importOption.getEnumValue() & ImportOptions.KeepSourceFormatting.getEnumValue()) != 0) {
			importOption = ImportOptions.KeepSourceFormatting;
		}

		// Continue-numbering wins over restart-numbering when both are set. If neither is set, no
		// list option is kept.
		if ((m_importOption.getEnumValue() & ImportOptions.ListContinueNumbering.getEnumValue()) != 0) {
			importOption = ImportOptions.valueOf(importOption.getEnumValue() | ImportOptions.ListContinueNumbering.getEnumValue());
		}
		else if ((m_importOption.getEnumValue() & ImportOptions.ListRestartNumbering.getEnumValue()) != 0) {
			importOption = ImportOptions.valueOf(importOption.getEnumValue() | ImportOptions.ListRestartNumbering.getEnumValue());
		}
		m_importOption = importOption;
	}

	private void copyBinaryData(byte[] srcData, RefSupport<byte[]> destData) throws Exception
	{
		// A null source leaves destData as it was. It is not set to null.
		if (srcData != null) {
			destData.setValue(new byte[Array.getLength(srcData)]);
			ArraySupport.copyTo(srcData, destData.getValue(), 0);
		}
	}

	/**
	 * Clones the picture's shape container into the destination document and updates the picture's shape id.
	 */
	private void clonePictureContainer(WordDocument destDoc, WPicture picture) throws Exception
	{
		int spid = picture.getShapeId();
		// Pictures without a picture-frame container for their spid are left unchanged.
		if (!checkContainer(EscherShapeType.msosptPictureFrame, spid)) {
			return;
		}
		WordSubdocument docType = picture.getIsHeaderPicture() ? WordSubdocument.HeaderFooter : WordSubdocument.Main;
		// cloneContainerBySpid returns the id to use next, and it becomes the new counter value.
		// When it returns -1, the picture keeps its current shape id.
		m_defShapeId = getEscher().cloneContainerBySpid(destDoc, docType, spid, m_defShapeId);

		if (m_defShapeId != -1) {
			picture.setShapeId(m_defShapeId);
		}
	}

}
