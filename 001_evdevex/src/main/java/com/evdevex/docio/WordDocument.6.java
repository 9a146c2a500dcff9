package com.evdevex.docio;

import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.FontSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.regex.Pattern;

public class WordDocument extends WidgetContainer implements IWordDocument, IWidgetContainer {
	BuiltinDocumentProperties m_builtinProp;
	CustomDocumentProperties m_customProp;
	protected WSectionCollection m_sections;
	protected IStyleCollection m_styles;
	ListStyleCollection m_listStyles;
	private ListOverrideStyleCollection m_listOverrides;
	private BookmarkCollection m_bookmarks;
	private EditableRangeCollection m_editableRanges;
	private FieldCollection m_fields;
	private TextBoxCollection m_txbxItems;
	/**
	 * Collection hold the Comments
	 */
	private CommentsCollection m_Comments;
	/**
	 * Collection to hold the CommentsEx in docx files
	 */
	private CommentsExCollection m_CommentsEx;
	private MailMerge m_mailMerge;
	private ViewSetup m_viewSetup;
	private Watermark m_watermark;
	private Background m_background;
	private DOPDescriptor m_dop;
	/**
	 * Contains grammar and spelling data
	 */
	private GrammarSpelling m_grammarSpellingData;
	private EscherClass m_escher;
	private String m_password;
	/**
	 * A byte array, which holds the macros data
	 */
	private byte[] m_macrosData;
	private byte[] m_escherDataContainers;
	private byte[] m_escherContainers;
	private byte[] m_macroCommands;
	private int m_defShapeId;

	/**
	 * The ASCII font for the document
	 */
	private String m_standardAsciiFont;
	/**
	 * The FarEast font for the document
	 */
	private String m_standardFarEastFont;
	/**
	 * The NonFarEast font for the document
	 */
	private String m_standardNonFarEastFont;
	private MemoryStreamSupport m_latentStyles2010;
	/**
	 * Represents the character format for document.
	 */
	private WCharacterFormat m_defCharFormat;
	/**
	 * Represents the paragraph format for document.
	 */
	WParagraphFormat m_defParaFormat;
	private Package m_docxPackage;
	private DocVariables m_variables;
	private DocProperties m_props;
	/**
	 * Next Paragraph item in paragraph
	 */
	private ParagraphItem m_nextParaItem;
	/**
	 * Previous TextBody item
	 */
	private TextBodyItem m_prevBodyItem;
	/**
	 * Save options for saving the word document
	 */
	private SaveOptions m_saveOptions;

	/**
	 * Common list to save all streams in reader
	 */
	private ListSupport<StreamSupport> m_docxProps;
	/**
	 * Dictionary for style names vs Ids
	 */
	private DictionarySupport<String, String> m_styleNameIds;
	private DictionarySupport<String, String> m_fontSubstitutionTable;

	/**
	 * Table Of Content collection
	 */
	private DictionarySupport<WField, TableOfContent> m_tableOfContent;
	private ListSupport<FontSupport> m_usedFonts;
	private Settings m_settings;
	private Themes m_themes;
	private StreamSupport m_vbaProject;
	private StreamSupport m_vbaProjectSignature;
	private StreamSupport m_vbaProjectSignatureAgile;
	/**
	 * Universal Part Container to store custom ui.
	 */
	private PartContainer m_CustomUIPartContainer;
	/**
	 * Universal Part Container to store UserCustomization
	 */
	private PartContainer m_UserCustomizationPartContainer;
	private PartContainer m_CustomXMLContainer;

	/**
	 * Common list to save the macroData in document.
	 */
	private ListSupport<MacroData> m_vbaData;

	/**
	 * Common list to save the document Events Name in document.
	 */
	private ListSupport<String> m_docEvents;
	private ImageCollection m_imageCollection;
	private Footnote m_footnotes;
	private Endnote m_endnotes;
	/**
	 * Dictionary to save List Style names and id
	 */
	private DictionarySupport<String, String> m_listStyleNames;
	/**
	 * Dictionary to save OLE object storages
	 */
	private DictionarySupport<String, Storage> m_oleObjectCollection;
	/**
	 * Collection to hold the Shape objects.
	 */
	private ListSupport<Shape> m_AutoShapeCollection;

	/// <summary>
	/// Gets the instance of the string by specifying number format.
	/// </summary>
	/// <returns>Returns the string implied an
	/// ordinal number suffix.</returns>
	String getOrdinal(int num, WCharacterFormat characterFormat) throws Exception
	{
		String returnValue = "";
		// The ASCII locale id of the run's character format picks the suffix rules. Any id not
		// listed here, including an unset one, gets the English suffixes.
		switch (characterFormat.getLocaleIdASCII())
		{
			case 1027://"ca-ES"
				returnValue = getOrdinalInCatalan(num);
				break;

			case 1029://"cs-CZ"
			case 1031://"de-DE";
			case 1035://"fi-FI"
			case 1038://"hu-HU"
			case 1044://"no-NO"
			case 1045://"pl-PL";
			case 1050://"hr-HR";
			case 1055://"tr-TR"
			case 1060://"sl-SI"
			case 1061://"et-EE"
			case 1069://"eu-ES"
			case 2055://"de-CH"
			case 2068://"nn-NO"
			case 2074://"sr-Latn-CS"
			case 3079://"de-AT"
			case 4103://"de-LU"
			case 4122://"hr-BA"
			case 5127://"de-LI";
			case 5146://"bs-Latn-BA"
			case 6170://"sr-Latn-BA"
			case 8218://"bs-Cyrl-BA"
				// Suffix is a plain full stop, for example 3 gives "3.".
				returnValue = StringSupport.concat(Int32Support.toString(num), ".");
				break;

			case 1030://"da-DK";
				returnValue = getOrdinalInDanish(num);
				break;

			case 1032://"el-GR"
				returnValue = StringSupport.concat(Int32Support.toString(num), "o");
				break;

			case 1034://"es-ES_tradnl"
			case 1046://"pt-BR"
			case 2058://"es-MX"
			case 2070://"pt-PT"
			case 3082://"es-ES"
			case 4106://"es-GT"
			case 5130://"es-CR"
			case 6154://"es-PA"
			case 7178://"es-DO"
			case 8202://"es-VE"
			case 9226://"es-CO"
			case 10250://"es-PE"
			case 11274://"es-AR"
			case 12298://"es_EC"
			case 13322://"es-CL"
			case 14346://"es-UY"
			case 15370://"es-PY"
			case 16394://"es-BO"
			case 17418://"es-SV"
			case 18442://"es-HN"
			case 19466://"es-NI"
			case 20490://"es-PR"
			case 21514://"es-US"
				returnValue = StringSupport.concat(Int32Support.toString(num), '\u00ba');
				break;

			case 1036://"fr-FR";
			case 2060://"fr-BE"
			case 3084://"fr-CA"
			case 4108://"fr-CH";
			case 5132://"fr-LU";
			case 6156://"fr-MC";
			case 8204://"fr-RE"
			case 9228://"fr-CD"
			case 10252://"fr-SN";
			case 11276://"fr-CM"
			case 12300://"fr-CI"
			case 13324://"fr-ML"
			case 14348://"fr-MA"
			case 15372://"fr-HT"
				// Only exactly 1 takes "er" ("1er"). Every other value, including 21, takes "e"
				// ("21e").
				if (num == 1) {
					returnValue = StringSupport.concat(Int32Support.toString(num), "er");
				}
				else {
					returnValue = StringSupport.concat(Int32Support.toString(num), "e");
				}
				break;

			case 1040://"it-IT";
			case 2064://"it-CH"
				returnValue = StringSupport.concat(Int32Support.toString(num), '\u00b0');
				break;

			case 1043://"nl-NL";
			case 2067://"nl-BE";
				returnValue = StringSupport.concat(Int32Support.toString(num), "e");
				break;

			case 1049://"ru-RU"
			case 2073://"ru-MD"
				// Suffix is a hyphen and then U+0439, for example 5 gives "5-" followed by that
				// letter.
				returnValue = StringSupport.concat(StringSupport.concat(Int32Support.toString(num), "-"), '\u0439');
				break;

			case 1053://"sv-SE";
			case 2077://"sv-FI"
				returnValue = getOrdinalInSwedish(num);
				break;

			default://"en-US"
				returnValue = getOrdinalInEnglish(num);
				break;
		}
		return returnValue;
	}

	private String getOrdinalInSwedish(int num) throws Exception
	{
		String returnValue = "";

		// 11 and 12 are tested before the last-digit rule, which would otherwise give "11:a". Only
		// these exact values are caught: 21 gives "21:a", and 3 or 13 gives "3:e" or "13:e".
		if ((num == 11) || (num == 12)) {
			returnValue = StringSupport.concat(Int32Support.toString(num), ":e");
		}
		else if ((num % 10 == 1) || (num % 10 == 2)) {
			returnValue = StringSupport.concat(Int32Support.toString(num), ":a");
		}
		else {
			returnValue = StringSupport.concat(Int32Support.toString(num), ":e");
		}

		return returnValue;
	}

	private String getOrdinalInCatalan(int num) throws Exception
	{
		String returnValue = "";
		// The switch matches the exact number, not its last digits. Only 1 to 4 and 14 have their
		// own suffix, so 24 gives "24è" and 14 gives "14èh".
		switch (num)
		{
			case 1:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), ".");
				break;
			}

			case 2:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "n");
				break;
			}

			case 3:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "r");
				break;
			}

			case 4:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "t");
				break;
			}

			case 14:
			{
				returnValue = StringSupport.concat(StringSupport.concat(Int32Support.toString(num), '\u00e8'), "h");
				break;
			}
			default:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), '\u00e8');
				break;
			}
		}
		return returnValue;
	}

	private String getOrdinalInDanish(int num) throws Exception
	{
		String returnValue = "";
		// Zero returns "0te" here because the num % 100 switch below would map it to "ende", which
		// is meant for exact hundreds, so 100 gives "100ende".
		if (num == 0)
		{
			returnValue = StringSupport.concat(Int32Support.toString(num), "te");
			return returnValue;
		}
		// Cases are keyed on the last two digits, so 101 gives "101ste", 102 "102nden" and 112
		// "112te". Any remainder not listed falls to "nde", for example 7 gives "7nde".
		switch (num % 100)
		{
			case 1:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "ste");
				break;
			}

			case 2:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "nden");
				break;
			}

			case 3:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "dje");
				break;
			}

			case 4:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "rde");
				break;
			}

			case 0:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "ende");
				break;
			}

			case 5:
			case 6:
			case 11:
			case 12:
			case 30:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "te");
				break;
			}

			default:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "nde");
				break;
			}
		}
		return returnValue;
	}

	private String getOrdinalInEnglish(int num) throws Exception
	{
		String returnValue = "";
		// The teens 11, 12 and 13 are checked on num % 100 before the last digit is looked at, so
		// 112 gives "112th" rather than "112nd", while 21 gives "21st". A negative num has
		// negative remainders in Java and so always gets "th".
		switch (num % 100)
		{
			case 11:
			case 12:
			case 13:
			{
				returnValue = StringSupport.concat(Int32Support.toString(num), "th");
				break;
			}

			default:
			{
				switch (num % 10)
				{
					case 1:
					{
						returnValue = StringSupport.concat(Int32Support.toString(num), "st");
						break;
					}

					case 2:
					{
						returnValue = StringSupport.concat(Int32Support.toString(num), "nd");
						break;
					}
					case 3:
					{
						returnValue = StringSupport.concat(Int32Support.toString(num), "rd");
						break;
					}
					default:
					{
						returnValue = StringSupport.concat(Int32Support.toString(num), "th");
						break;
					}
				}

				break;
			}
		}
		return returnValue;
	}

	/**
	 * Saves to a HTML format
	 * @throws Exception
	 */
	private void saveHTML(StreamSupport stream) throws Exception
	{
		// The document is written to the stream as XHTML.
		HTMLExport htmlExport = new HTMLExport();
		htmlExport.saveAsXhtml(this, stream);
	}

	/**
	 * Closes WordDocument. Releases all resources used by this
	 * WordDocument.
	 */
	@Override
	public void close() throws Exception {
		//reset all the collection and initialize it
		setIsClosing(true);
		// The closing flag is set for the whole teardown and reinitialisation below, and it is
		// cleared only after init() returns. An exception in between leaves it set.
		closeContent();
		System.runFinalization();
		resetSingleLineReplace();
		// m_doc points back at this document before init() runs, so that the reset state refers to
		// this instance.
		m_doc = this;

		//to initialize all the variable for this worddocument class
		init();
		setIsClosing(false);
	}
	/// <summary>
	/// Returns true if two arrays have the exactly same bytes.
	/// WARNING: caller must check the array with null.
	/// </summary>
	/// <param name="buffer1">The source array of bytes</param>
	/// <param name="buffer2">The dest array of bytes</param>
	/// <returns>True if two arrays are identical</returns>
	static boolean compareArray(byte[] buffer1, byte[] buffer2) throws Exception {
		boolean equal = true;
		// The loop length comes from buffer1 alone. buffer2 must be at least as long, or indexing
		// throws. Bytes of a longer buffer2 past that length are never compared, and an empty
		// buffer1 always gives true.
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

	/**
	 * close the worddocument contents.
	 */
	private void closeContent() throws Exception
	{
		// Sections are closed before styles and every other collection, so their content is
		// released while the styles and lists it uses still exist.
		closeSecContent();

		closeStyles();
		if (m_builtinProp != null)
		{
			m_builtinProp.close();
			m_builtinProp = null;
		}
		if (getFFNStringTable() != null)
		{
			getFFNStringTable().close();
			setFFNStringTable(null);
		}
		if (m_customProp != null)
		{
			m_customProp.close();
			m_customProp = null;
		}

		if (m_imageCollection != null)
		{
			m_imageCollection.clear();
			m_imageCollection = null;
		}

		if (m_oleObjectCollection != null)
		{
			m_oleObjectCollection.clear();
			m_oleObjectCollection = null;
		}
		if (m_escher != null)
		{
			m_escher.close();
			m_escher = null;
		}
		if (m_bookmarks != null)
		{
			m_bookmarks.close();
			m_bookmarks = null;
		}
		if (m_editableRanges != null)
		{
			m_editableRanges.close();
			m_editableRanges = null;
		}

		if (m_fields != null)
		{
			// The sorted auto-number lists are cleared and dropped before the field collection
			// itself is closed.
			if (m_fields.m_sortedAutoNumFields != null)
			{
				m_fields.m_sortedAutoNumFields.clear();
				m_fields.m_sortedAutoNumFields = null;
			}
			if (m_fields.m_sortedAutoNumFieldIndexes != null)
			{
				m_fields.m_sortedAutoNumFieldIndexes.clear();
				m_fields.m_sortedAutoNumFieldIndexes = null;
			}
			m_fields.close();
			m_fields = null;
		}
		if (m_txbxItems != null)
		{
			m_txbxItems.close();
			m_txbxItems = null;
		}
		if (m_footnotes != null)
		{
			m_footnotes.close();
			m_footnotes = null;
		}
		if (m_endnotes != null)
		{
			m_endnotes.close();
			m_endnotes = null;
		}
		if (m_Comments != null)
		{
			m_Comments.close();
			m_Comments = null;
		}
		if (m_CommentsEx != null)
		{
			m_CommentsEx.close();
			m_CommentsEx = null;
		}
		if (m_mailMerge != null)
		{
			m_mailMerge.close();
			m_mailMerge = null;
		}
		if (m_viewSetup != null)
		{
			m_viewSetup.close();
			m_viewSetup = null;
		}
		if (m_watermark != null)
		{
			m_watermark.close();
			m_watermark = null;
		}
		if (m_background != null)
		{
			m_background.close();
			m_background = null;
		}

		m_dop = null;
		if (m_grammarSpellingData != null)
		{
			m_grammarSpellingData.close();
			m_grammarSpellingData = null;
		}

		m_password = null;
		m_macrosData = null;
		m_escherDataContainers = null;
		m_escherContainers = null;
		m_macroCommands = null;
		// The shape id counter restarts at 1, not 0.
		m_defShapeId = 1;
		m_standardAsciiFont = null;
		m_standardFarEastFont = null;
		m_standardNonFarEastFont = null;
		setThrowExceptionsForUnsupportedElements(false);
		if (m_latentStyles2010 != null)
		{
			m_latentStyles2010.close();
			m_latentStyles2010 = null;
		}
		if (m_defCharFormat != null)
		{
			m_defCharFormat.close();
			m_defCharFormat = null;
		}
		if (m_defParaFormat != null)
		{
			m_defParaFormat.close();
			m_defParaFormat = null;
		}
		if (m_docxPackage != null)
		{
			m_docxPackage.close();
			m_docxPackage = null;
		}
		if (m_variables != null)
		{
			m_variables.close();
			m_variables = null;
		}
		m_fontSubstitutionTable = null;
		if (m_props != null)
		{
			m_props.close();
			m_props = null;
		}
		if (m_saveOptions != null)
		{
			m_saveOptions.close();
			m_saveOptions = null;
		}

		if (m_docxProps != null)
		{
			// Every stream collected during reading is closed before the list itself is cleared.
			for (Object streamObj : m_docxProps)
				((StreamSupport)streamObj).close();
			m_docxProps.clear();
			m_docxProps = null;
		}
		// Style import is switched back on, so the next load imports styles as it would for a new
		// document.
		setImportStyles(true);
		m_nextParaItem = null;
		m_prevBodyItem = null;
		if (m_settings != null)
		{
			m_settings.close();
			m_settings = null;
		}
		setDocHasThemes(false);
		if (m_themes != null)
		{
			m_themes.close();
			m_themes = null;
		}
		if (m_styleNameIds != null)
		{
			m_styleNameIds.clear();
			m_styleNameIds = null;
		}
		if (m_fontSubstitutionTable != null)
		{
			m_fontSubstitutionTable.clear();
			m_fontSubstitutionTable = null;
		}
		m_tableOfContent = null;
		if (m_usedFonts != null)
		{
			m_usedFonts.clear();
			m_usedFonts = null;
		}
		if (m_vbaProject != null)
		{
			m_vbaProject.close();
			m_vbaProject = null;
		}
		if (m_vbaProjectSignature != null)
		{
			m_vbaProjectSignature.close();
			m_vbaProjectSignature = null;
		}
		if (m_vbaProjectSignatureAgile != null)
		{
			m_vbaProjectSignatureAgile.close();
			m_vbaProjectSignatureAgile = null;
		}
		if (m_CustomUIPartContainer != null)
		{
			m_CustomUIPartContainer.close();
			m_CustomUIPartContainer = null;
		}
		if (m_UserCustomizationPartContainer != null)
		{
			m_UserCustomizationPartContainer.close();
			m_UserCustomizationPartContainer = null;
		}
		if (m_CustomXMLContainer != null)
		{
			m_CustomXMLContainer.close();
			m_CustomXMLContainer = null;
		}

		if (m_vbaData != null)
		{
			m_vbaData.clear();
			m_vbaData = null;
		}
		if (m_docEvents != null)
		{
			m_docEvents.clear();
			m_docEvents = null;
		}
		if (m_listStyleNames != null)
		{
			m_listStyleNames.clear();
			m_listStyleNames = null;
		}
		if (m_AutoShapeCollection != null)
		{
			m_AutoShapeCollection.clear();
			m_AutoShapeCollection = null;
		}
		// Close the list of adapter list objects.
		AdapterListIDHolder.getInstance().close();
	}
	/**
	 * close to release the memory used by this object.
	 */
	private void closeSecContent() throws Exception {
		// Close all the Sections.
		if (m_sections != null && m_sections.getCount() > 0)
		{
			WSection sec = null;
			for (int i = 0; i < m_sections.getCount(); i++)
			{
				sec = (WSection)m_sections.get(i);
				sec.close();
				sec = null;
			}
		}
		if (m_sections != null)
		{
			m_sections.close();
			m_sections = null;
		}
	}
	/**
	 * Close to release the memory used by this object.
	 * @throws Exception
	 */
	private void closeStyles() throws Exception
	{
		//Close all the styles.
		if (m_styles != null)
		{
			int stylesCnt = m_styles.getCount();
			Style style = null;
			for (int j = 0; j < stylesCnt; j++)
			{
				// Every entry is cast to Style, so the collection must hold only Style objects.
				style = (Style)ObjectSupport.instanceOf(m_styles.get(j), Style.class);
				style.close();
				style = null;
			}
			((StyleCollection)ObjectSupport.instanceOf(m_styles, StyleCollection.class)).getInnerList().clear();
			m_styles = null;
		}
		if (m_listStyles != null)
		{
			int listStylesCnt = m_listStyles.getCount();
			ListStyle listStyle = null;
			for (int i = 0; i < listStylesCnt; i++)
			{
				listStyle = (ListStyle)m_listStyles.get(i);
				listStyle.close();
				listStyle = null;
			}
			m_listStyles.close();
			m_listStyles = null;
		}
		if (m_listOverrides != null)
		{
			int overrideStylesCnt = m_listOverrides.getCount();
			ListOverrideStyle overStyle = null;
			// Each override style is closed before its collection is closed and dropped.
			for (int k = 0; k < overrideStylesCnt; k++)
			{
				overStyle = (ListOverrideStyle)m_listOverrides.get(k);
				overStyle.close();
			}
			m_listOverrides.close();
			m_listOverrides = null;
		}
	}

	@Override
	public TextSelection find(Pattern pattern) throws Exception {
		// Every child entity of a section is cast to WTextBody. The first match wins, searched by
		// section order and then by body order, and null means no match anywhere.
		Iterator iterator=getSections().iterator();
		TextSelection textSel=null;
		while(iterator.hasNext()){
			WSection section=(WSection)iterator.next();
			Iterator iter = section.getChildEntities().iterator();
			while(iter.hasNext()){
				textSel=((WTextBody)iter.next()).find(pattern);
				if(textSel!=null)
					return textSel;
			}
		}
		return null;
	}

	@Override
	public TextSelection[] findSingleLine(Pattern pattern) throws Exception {
		Iterator iterator=getSections().iterator();
		TextSelection[] selections = null;
		while(iterator.hasNext())
		{
			WSection section=(WSection)iterator.next();
			// Unlike find, this searches only each section's main body. It returns the first
			// section's non-null result, and null when there are no sections or no match.
			selections = TextFinder.getInstance().findSingleLine(section.getBody(), pattern);

			if (selections == null)
				continue;
			return selections;
		}

		return selections;
	}

	@Override
	public TextSelection find(String given, boolean caseSensitive, boolean wholeWord) throws Exception {
		// The literal text is turned into a pattern using the case and whole-word flags, and the
		// pattern overload does the search.
		Pattern pattern=FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return find(pattern);
	}

	@Override
	public TextSelection[] findSingleLine(String given, boolean caseSensitive, boolean wholeWord) throws Exception {
		Pattern pattern=FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return findSingleLine(pattern);
	}

	@Override
	public TextSelection[] findAll(Pattern pattern) throws Exception {
		Iterator iterator=getSections().iterator();
		TextSelectionList allSelections=null;
		TextSelectionList selections;
		while(iterator.hasNext()){
			WSection section=(WSection)iterator.next();
			Iterator iter = section.getChildEntities().iterator();
			while(iter.hasNext()){
				selections=((WTextBody)iter.next()).findAll(pattern);
				if(selections!=null && selections.getCount()>0){
					// The first non-empty result list becomes the accumulator, and later lists are
					// appended into that same object.
					if(allSelections==null){
						allSelections=selections;
					}
					else{
						allSelections.addRange(selections);
					}
				}
			}
		}
		// No match gives null, not an empty array.
		return allSelections!=null ? allSelections.toArray(new TextSelection[0]) : null;
	}

	@Override
	public TextSelection[] findAll(String given, boolean caseSensitive, boolean wholeWord) throws Exception {
		Pattern pattern=FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return findAll(pattern);
	}

	@Override
	public int replace(Pattern pattern, String replace) throws Exception {
		Iterator iterator=getSections().iterator();
		int changesMade=0;
		while(iterator.hasNext()){
			WSection section=(WSection)iterator.next();
			Iterator iter = section.getChildEntities().iterator();
			while(iter.hasNext()){
				changesMade+=((WTextBody)iter.next()).replace(pattern, replace);
				// With replace-first set, the search stops after the first text body that reports
				// a change. The returned count is whatever that body reported, which may be more
				// than one.
				if((getReplaceFirst()==true) && (changesMade > 0))
					return changesMade;
			}
		}
		return changesMade;
	}

	@Override
	public int replace(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
		Pattern pattern=FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return replace(pattern, replace);
	}

	@Override
	public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord) throws Exception {
		// Formatting is not saved by default.
		return replace(given, textSelection, caseSensitive, wholeWord, false);
	}

	@Override
	public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord, boolean saveFormatting) throws Exception {
		Pattern pattern=FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return replace(pattern, textSelection, saveFormatting);
	}

	@Override
	public int replace(Pattern pattern, TextSelection textSelection) throws Exception{
		// Formatting is not saved by default.
		return replace(pattern, textSelection, false);
	}

	@Override
	public int replace(Pattern pattern, TextSelection textSelection, boolean saveFormatting) throws Exception{
		//Cache the selection ranges before replacing
		textSelection.cacheRanges();
		Iterator iterator=getSections().iterator();
		int changesMade=0;
		while(iterator.hasNext()){
			WSection section=(WSection)iterator.next();
			Iterator iter = section.getChildEntities().iterator();
			while(iter.hasNext()){
				changesMade+=((WTextBody)iter.next()).replace(pattern, textSelection, saveFormatting);
				// Replace-first stops after the first body that changes, as in the
				// pattern-and-string overload.
				if((getReplaceFirst()==true) && (changesMade > 0))
					return changesMade;
			}
		}
		return changesMade;
	}

	@Override
	public int replace(String given, TextBodyPart bodyPart, boolean caseSensitive, boolean wholeWord) throws Exception{
		// Formatting is not saved by default.
		return replace(given, bodyPart, caseSensitive, wholeWord, false);
	}

	@Override
	public int replace(String given, TextBodyPart bodyPart, boolean caseSensitive, boolean wholeWord, boolean saveFormatting) throws Exception{
		Pattern pattern=FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return replace(pattern, bodyPart, saveFormatting);
	}

	@Override
	public int replace(Pattern pattern, TextBodyPart bodyPart) throws Exception{
		// Formatting is not saved by default.
		return replace(pattern, bodyPart, false);
	}

	@Override
	public int replace(Pattern pattern, TextBodyPart bodyPart, boolean saveFormatting) throws Exception{
		Iterator iterator=getSections().iterator();
		int changesMade=0;
		while(iterator.hasNext()){
			WSection section=(WSection)iterator.next();
			Iterator iter = section.getChildEntities().iterator();
			while(iter.hasNext()){
				changesMade+=((WTextBody)iter.next()).replace(pattern, bodyPart, saveFormatting);
				// Replace-first stops after the first body that reports a change.
				if ((getReplaceFirst() == true) && (changesMade > 0))
					return changesMade;
			}
		}
		return changesMade;
	}

	@Override
	public int replace(String given, IWordDocument replaceDoc, boolean caseSensitive, boolean wholeWord) throws Exception{
		// Formatting is not saved by default.
		return replace(given, replaceDoc, caseSensitive, wholeWord, false);
	}

	@Override
	public int replace(String given, IWordDocument replaceDoc, boolean caseSensitive, boolean wholeWord, boolean saveFormatting) throws Exception{
		Pattern pattern=FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return replace(pattern, replaceDoc, saveFormatting);
	}

	@Override
	public int replace(Pattern pattern, IWordDocument replaceDoc, boolean saveFormatting) throws Exception{
		Iterator iterator=getSections().iterator();
		int changesMade=0;
		while(iterator.hasNext()){
			WSection section=(WSection)iterator.next();
			Iterator iter = section.getChildEntities().iterator();
			while(iter.hasNext()){
				changesMade+=((WTextBody)iter.next()).replace(pattern, replaceDoc, saveFormatting);
				// Replace-first stops after the first body that reports a change.
				if ((getReplaceFirst() == true) && (changesMade > 0))
					return changesMade;
			}
		}
		return changesMade;
	}
}
