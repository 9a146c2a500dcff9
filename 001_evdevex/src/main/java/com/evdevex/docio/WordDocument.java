package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.FontSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.FileSupport;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;
import com.evdevex.javahelper.system.io.FileAccess;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileShare;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.UTF8EncodingSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.Charset;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import java.util.regex.Pattern;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.collections.ICollectionSupport;
import java.text.ParseException;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.io.SeekOrigin;
import com.evdevex.javahelper.system.text.Windows1252EncodingSupport;

public class WordDocument extends WidgetContainer implements IWordDocument, IWidgetContainer
{    
    
    private static final String DEF_NORMAL_STYLE = "Normal";
    static final String DEF_BULLETS_STYLE = "Bulleted";
    static final String DEF_NUMBERING_STYLE = "Numbered";
    
    /**
     * Bits 7 and 4 start set (0x80 | 0x10). Bit 6, read by
     * getThrowExceptionsForUnsupportedElements, starts clear, so that option defaults to false.
     */
    private byte m_bFlags1 = (byte) 0x90;
    /**
     * Bits used in m_bFlags: 0x02 IsReadOnly, 0x04 IsEncrypted, 0x10 WriteProtected, 0x40
     * HasPicture, 0x80 DifferentOddAndEvenPages.
     */
    private byte m_bFlags;
    /**
     * Bits used in m_bFlags2: 0x01 IsHTMLImport, 0x02 IsSkipFieldDetach, 0x04 IsFieldRangeAdding,
     * 0x08 IsDefaultParagraphFontStyleDefined, 0x10 UpdateAlternateChunk, 0x20
     * IsDeletingBookmarkContent.
     */
    private byte m_bFlags2;
    /**
     * Bits used in m_bFlags3: 0x01 ImportStylesOnTypeMismatch, 0x02 HasStyleSheets.
     */
    private byte m_bFlags3;
    TextBodyItem m_prevClonedEntity = null;
    private FormatType m_actualFormatType = FormatType.valueOf(0);
    
    private int m_fibVersion;
    private String m_duplicateListStyleNames = "";
    
    /** 
     * <p>
     * Hold all the fonts names used in the document.
     *</p>
     */
    private FontFamilyNameStringTable m_ffnStringTable;
	/**
	 * Contains reference to <see cref="BuiltinDocumentProperties"/> object that is a representation of built-in document properties.
	 */
	BuiltinDocumentProperties m_builtinProp;
    
    /** 
     * <p>
     * Provides access to the custom document properties.
     *</p>
     */
    CustomDocumentProperties m_customProp;
    
    /** 
     * <p>
     *  Represents a collection of sections within the Word document.
     *</p>
     */
    protected WSectionCollection m_sections;
    
    /** 
     * <p>
     * Represents the collection of all styles in the document.
     *</p>
     */
    protected IStyleCollection m_styles;

    /** 
     * <p>
     * Represents the collection of List Data.
     *</p>
     */
    ListStyleCollection m_listStyles;
    
    /** 
     * <p>
     * Represents the collection of list override styles.
     *</p>
     */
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

    private float m_defaultTabWidth = (float) 36.00;
    
    private MailMerge m_mailMerge;
    /** 
     * <p>
     * Contains view settings for the current document.
     *</p>
     */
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

    /** 
     * <p>
     * Indicate the binary data of the macro commands.
     *</p>
     */
    private byte[] m_macroCommands;
    /** 
     * <p>
     * Contains for current document the maximum Shape ID as a hint to assign the next unique IDs.
     *</p>
     */
    private int m_defShapeId = 1;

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
    
    private String m_standardBidiFont;
    private XHTMLValidationType m_htmlValidationOption = XHTMLValidationType.Transitional;
    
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

    private ImportOptions m_importOption = ImportOptions.UseDestinationStyles;
    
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
	/**
	 * Save options for saving the word document
	 */
	private SaveOptions m_saveOptions;
    
    private RevisionOptions m_revisionOptions;
    private RevisionCollection m_revisions;
    
    /** 
     * <p>
     * Holds the properties for docx files
     *</p>
     */
    private ListSupport<StreamSupport> m_docxProps;
    
    /** 
     * <p>
     * Holds the associated strings of the document.
     *</p>
     */
    private SttbfAssoc m_assocStrings;
    
    /** 
     * <p>
     *  Contains style ids for docx to return the correct serialized style ids 
     *</p>
     */
    private DictionarySupport<String,String> m_styleNameIds;
    /**
     * Filled by the calculate methods.
     */
    private int m_paraCount;
    
    private int m_wordCount;
    
    private int m_charCount;
    
    private DictionarySupport<String,String> m_fontSubstitutionTable;

    private String m_htmlBaseUrl = "";




    // Table of contents entries keyed by their TOC field.
    private DictionarySupport<WField, TableOfContent> m_tableOfContent;
    
    private ListSupport<FontSupport> m_usedFonts;
    
    private Settings m_settings;

    private Themes m_themes;
    
    /** 
     * <p>
     * Used to contain vba project for DOCM files
     *</p>
     */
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
     * <p>
     * Used to contain vba data of DOCX file
     *</p>
     */
    private ListSupport<MacroData> m_vbaData;

	/**
	 * Common list to save the document Events Name in document.
	 */
	private ListSupport<String> m_docEvents;

    private FormatType m_saveFormatType = FormatType.valueOf(0);

    private int m_wordVersion;
    
    private StackSupport<WField> m_clonedFields;


    private int m_altChunkCount = 0;
    
    private ImageCollection m_imageCollection;
    private Footnote m_footnotes = null;
    private Endnote m_endnotes = null;
	/**
	 * Dictionary to save List Style names and id
	 */
	private DictionarySupport<String, String> m_listStyleNames;
	/**
	 * Dictionary to save OLE object storages
	 */
	private DictionarySupport<String, Storage> m_oleObjectCollection;
    
    /**
     * Static, so this flag applies to every document in the process, not only to one instance.
     */
    private static boolean m_EnablePartialTrustCode;
    
    /**
     * Static, so this flag is shared by all documents.
     */
    private static boolean m_disableDateTimeUpdating;
	/**
	 * A single lock shared by all documents, used when cloning.
	 */
	static Object m_threadLocker;
    
    private DictionarySupport<String,CustomXMLPart> m_customXMLParts;
    
    private PartContainer m_customXMLPartContainer;
    
    private HTMLImportSettings m_htmlImportSettings;
    
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_lists;
    /**
     * Per style name, a map from level number to the next item number, read and advanced by
     * getListItemIndex.
     */
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_listNames;
    
    private DictionarySupport<String,Integer> m_previousListLevel;
    
    private ListSupport<String> m_previousListLevelOverrideStyle;

    int PageCount = 0;
	/**
	 * Collection to hold the Shape objects.
	 */
	private ListSupport<Shape> m_AutoShapeCollection;

    private byte [] m_sttbfRMark;

	/**
	 * List of floating items of the document.
	 */
	private ListSupport<Entity> m_FloatingItems;
    
    int m_notSupportedElementFlag;
    
    int m_supportedElementFlag_1;

    int m_supportedElementFlag_2;
    
    WordDocument m_AltChunkOwner;
    
    private int m_balloonCount;
    
    /**
     * A single lock object is created when the class loads and is shared by every WordDocument
     * instance.
     */
    static
    {
        try
        {
            m_threadLocker = new Object();        
        }
        catch(Exception ex)
        {
            
        }
    }
    
    @Override
    public Footnote getFootnotes() throws Exception {
        if (m_footnotes == null) {
            m_footnotes = new Footnote(this);
        }
        return m_footnotes;
    }

    /**
     * The document becomes the owner of the new footnote. Setting null makes the next getFootnotes
     * call create a fresh Footnote for this document.
     */
    @Override
    public Footnote setFootnotes(Footnote value) throws Exception {
        m_footnotes = value;
        if (m_footnotes != null) {
            m_footnotes.setOwner(this);
        }
        return value;
    }

    @Override
    public Endnote getEndnotes() throws Exception {
        if (m_endnotes == null) {
            m_endnotes = new Endnote(this);
        }
        return m_endnotes;
    }

    /**
     * The document becomes the owner of the new endnote. Setting null makes the next getEndnotes
     * call create a fresh Endnote.
     */
    @Override
    public Endnote setEndnotes(Endnote value) throws Exception {
        m_endnotes = value;
        if (m_endnotes != null) {
            m_endnotes.setOwner(this);
        }
        return value;
    }
    
    /** 
     * <p>
     * Gets/Sets the default tab width.
     *</p>
     */
    @Override
    public float getDefaultTabWidth() throws Exception {
        return m_defaultTabWidth;
    }

    @Override
    public float setDefaultTabWidth(float value) throws Exception {
        m_defaultTabWidth = value;
        return value;
    }
    
    public int getFIBVersion() throws Exception {
        return m_fibVersion;
    }

    public int setFIBVersion(int value) throws Exception {
        m_fibVersion = value;
        return value;
    }
    
    @Override
    public EntityType getEntityType() throws Exception {
        return EntityType.WordDocument;
    }
    
    /**
     * Get the Built-in document properties.
     */
    @Override
    public BuiltinDocumentProperties getBuiltinDocumentProperties() throws Exception {
        if (m_builtinProp == null) {
            m_builtinProp = new BuiltinDocumentProperties(this);
        }
        return m_builtinProp;
    }
    
    /**
     * Get the attached template of this document.
     */
    @Override
    public Template getAttachedTemplate() throws Exception {
        // A new Template is built from the associated strings on every call and is not cached.
        return new Template(getAssociatedStrings());
    }
    
    /**
     * Gets/Sets whether styles in document should be update with styles of attached template on open.
     */
    @Override
    public boolean getUpdateStylesOnOpen() throws Exception {
        // There is no separate field; the value lives in the DOP LinkStyles flag.
        return getDOP().getLinkStyles();
    }

    /**
     * Gets/Sets whether styles in document should be update with styles of attached template on open.
     */
    @Override
    public boolean setUpdateStylesOnOpen(boolean value) throws Exception {
        getDOP().setLinkStyles(value);
        return value;
    }
    
    /**
     * Provides access to the custom document properties.
     */
    @Override
    public CustomDocumentProperties getCustomDocumentProperties() throws Exception {
        // Created lazily. Unlike the built-in properties, it is constructed without a reference to
        // this document.
        if (m_customProp == null) {
            m_customProp = new CustomDocumentProperties();
        }
        return m_customProp;
    }
    
    /**
     * Returns sections collection of this document.
     */
    @Override
    public WSectionCollection getSections() throws Exception {
        if (m_sections == null) {
            m_sections = new WSectionCollection(this);
        }
        return m_sections;
    }
    
    /**
     * Returns styles collection of this document.
     */
    @Override
    public IStyleCollection getStyles() throws Exception {
        if (m_styles == null) {
            m_styles = new StyleCollection(this);
        }
        return m_styles;
    }

    @Override
    public ListStyleCollection getListStyles() throws Exception {
        if (m_listStyles == null) {
            m_listStyles = new ListStyleCollection(this);
        }
        return m_listStyles;
    }
    
    /**
     * Gets/Sets the import options.
     */
    @Override
    public ImportOptions getImportOptions() throws Exception {
        return m_importOption;
    }

    /**
     * Gets/Sets the import options.
     */
    @Override
    public ImportOptions setImportOptions(ImportOptions value) throws Exception {
        // The options are stored first, so that updateImportOption sees the new value.
        m_importOption = value;
        updateImportOption();
        return value;
    }
    
    @Override
    public BookmarkCollection getBookmarks() throws Exception {
        if (m_bookmarks == null) {
            m_bookmarks = new BookmarkCollection(this);
        }
        return m_bookmarks;
    }
    
    EditableRangeCollection getEditableRanges() throws Exception {
        if(m_editableRanges == null)
            m_editableRanges = new EditableRangeCollection(this);
        return m_editableRanges;
    }
    
    @Override
    public CommentsCollection getComments() throws Exception {
        if (m_Comments == null) {
            m_Comments = new CommentsCollection(this);
        }
        return m_Comments;
    }     
    
    public CommentsExCollection getCommentsEx() throws Exception {
        if (m_CommentsEx == null) {
            m_CommentsEx = new CommentsExCollection(this);
        }
        return m_CommentsEx;
    }
    
    /**
     * Returns text box collection of this document.
     */
    @Override
    public TextBoxCollection getTextBoxes() throws Exception {
        if (m_txbxItems == null) {
            m_txbxItems = new TextBoxCollection(this);
        }
        return m_txbxItems;
    }
    
    /**
     * No owner is set on the new collection. Setting null makes the next getTextBoxes call create
     * a new collection for this document.
     */
    public TextBoxCollection setTextBoxes(TextBoxCollection value) throws Exception {
        m_txbxItems = value;
        return value;
    }
    
    @Override
    public WSection getLastSection() throws Exception {
        // Returns null when the document has no sections.
        final int cnt = getSections().getCount();
        if (cnt > 0) {
            return getSections().get(cnt - 1);
        }
        return null;
    }
    
    /**
     * Returns last paragraph of the document.
     */
    @Override
    public WParagraph getLastParagraph() throws Exception {
        // Returns null when there are no sections or when the last section's body has no
        // paragraphs. Earlier sections are not searched.
        final WSection sec = getLastSection();
        if (sec != null) {
            ObjectSupport.instanceOf(sec.getBody().getParagraphs(), WParagraphCollection.class)
                    .clearIndexes();
            final int pCount = sec.getBody().getParagraphs().getCount();
            if (pCount > 0) {
                return sec.getBody().getParagraphs().get(pCount - 1);
            }
        }
        return null;
    }
    
    /**
     * Specifies the numbering format for endnotes in the document.
     */
    @Override
    public FootEndNoteNumberFormat getEndnoteNumberFormat() throws Exception {
        // The DOP stores this as a signed byte, and & 0xFF maps it to 0..255 before the enum
        // lookup. For example, (byte)0x80 is looked up as 128, not -128.
        return FootEndNoteNumberFormat.valueOf(((int)getDOP().getEndnoteNumberFormat()) & 0xFF);
    }

    /**
     * Specifies the numbering format for endnotes in the document.
     */
    @Override
    public FootEndNoteNumberFormat setEndnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception {
        // The enum value is narrowed to a byte, so only its low 8 bits are stored. The getter
        // reads them back unsigned.
        getDOP().setEndnoteNumberFormat((byte)value.getEnumValue());
        return value;
    }

    /**
     * Specifies the numbering format for footnotes of the document.
     */
    @Override
    public FootEndNoteNumberFormat getFootnoteNumberFormat() throws Exception {
        return FootEndNoteNumberFormat.valueOf(((int)getDOP().getFootnoteNumberFormat()) & 0xFF);
    }

    /**
     * Specifies the numbering format for footnotes of the document.
     */
    @Override
    public FootEndNoteNumberFormat setFootnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception {
        // The format goes to the DOP and, outside of opening, to every section's page setup. While
        // the document is opening, only the DOP is set and the section page setups are left as
        // they are.
        getDOP().setFootnoteNumberFormat((byte)value.getEnumValue());
        if (!getIsOpening()) {
            for (Object sectionObj : getSections()) {
                WSection section = (WSection) sectionObj;
                section.getPageSetup().setFootnoteNumberFormat(value);
            }
        }
        return value;
    }    
    
    /**
     * Specifies options for the restarting endnote numbers in the document.
     */
    @Override
    public EndnoteRestartIndex getRestartIndexForEndnote() throws Exception {
        return EndnoteRestartIndex.valueOf(((int)getDOP().getRestartIndexForEndnote()) & 0xFF);
    }

    /**
     * Specifies options for the restarting endnote numbers in the document.
     */
    @Override
    public EndnoteRestartIndex setRestartIndexForEndnote(EndnoteRestartIndex value) throws Exception {
        // Outside of opening, the value is copied to every section's page setup as well as the
        // DOP. During opening, only the DOP changes.
        getDOP().setRestartIndexForEndnote((byte)value.getEnumValue());
        if (!getIsOpening()) {
            for (Object sectionObj : getSections()) {
                WSection section = (WSection) sectionObj;
                section.getPageSetup().setRestartIndexForEndnote(value);
            }
        }
        return value;
    }
    
    /**
     * Specifies how overlapping endnotes are rearranged.
     */
    @Override
    public EndnotePosition getEndnotePosition() throws Exception {
        return EndnotePosition.valueOf(((int)getDOP().getEndnotePosition()) & 0xFF);
    }

    /**
     * Specifies how overlapping endnotes are rearranged.
     */
    @Override
    public EndnotePosition setEndnotePosition(EndnotePosition value) throws Exception {
        // Unlike the format, restart and initial-number setters, this changes only the DOP and is
        // not copied to the sections.
        getDOP().setEndnotePosition((byte)value.getEnumValue());
        return value;
    }
    
    /**
     * Specifies restarting time for footnotes.
     */
    @Override
    public FootnoteRestartIndex getRestartIndexForFootnotes() throws Exception {
        return FootnoteRestartIndex.valueOf(((int)getDOP().getRestartIndexForFootnotes()) & 0xFF);
    }

    /**
     * Specifies restarting time for footnotes.
     */
    @Override
    public FootnoteRestartIndex setRestartIndexForFootnotes(FootnoteRestartIndex value) throws Exception {
        // Outside of opening, the value is copied to every section's page setup as well as the
        // DOP. During opening, only the DOP changes.
        getDOP().setRestartIndexForFootnotes((byte)value.getEnumValue());
        if (!getIsOpening()) {
            for (Object sectionObj : getSections()) {
                WSection section = (WSection) sectionObj;
                section.getPageSetup().setRestartIndexForFootnotes(value);
            }
        }
        return value;
    }
    
    /**
     * Specifies how overlapping footnotes are rearranged.
     */
    @Override
    public FootnotePosition getFootnotePosition() throws Exception {
        return FootnotePosition.valueOf(((int)getDOP().getFootnotePosition()) & 0xFF);
    }

    /**
     * Specifies how overlapping footnotes are rearranged.
     */
    @Override
    public FootnotePosition setFootnotePosition(FootnotePosition value) throws Exception {
        // This changes only the DOP. Section page setups are not updated here.
        getDOP().setFootnotePosition((byte)value.getEnumValue());
        return value;
    }
    
    /**
     * Gets the watermark of the document.
     */
    @Override
    public Watermark getWatermark() throws Exception {
        // Created lazily with the NoWatermark type, so this getter never returns null.
        if (m_watermark == null) {
            m_watermark = new Watermark(this, WatermarkType.NoWatermark);
        }
        return m_watermark;
    }

    /**
     * Sets the watermark of the document.
     */
    @Override
    public Watermark setWatermark(Watermark value) throws Exception {
        // The current watermark is reset before it is replaced. A null value leaves the document
        // with no watermark until the next get, which creates a NoWatermark one.
        resetWatermark();
        m_watermark = value;
        if (m_watermark != null) {
            // The header watermark is updated only when the document is not being opened.
            if (!getDocument().getIsOpening()) {
                updateHeaderWatermark(m_watermark);
            }
            // Any non-null value that is not a PictureWatermark is handled as a TextWatermark, so
            // a value must be one of these two kinds.
            if (m_watermark instanceof PictureWatermark) {
                ObjectSupport.instanceOf(m_watermark, PictureWatermark.class).updateImage();
            } else {
                ObjectSupport.instanceOf(m_watermark, TextWatermark.class).setDefaultSize();
            }
        }
        return value;
    }
    
    @Override
    public Background getBackground() throws Exception {
        // Created lazily with the NoBackground type, so this getter never returns null.
        if (m_background == null) {
            m_background = new Background(this, BackgroundType.NoBackground);
        }
        return m_background;
    }
    
    @Override
    public MailMerge getMailMerge() throws Exception {
        if (m_mailMerge == null) {
            m_mailMerge = new MailMerge(this);
        }
        return m_mailMerge;
    }
    
    /**
     * Gets/Sets the action that is allowed for the document.
     */
    @Override
    public ProtectionType getProtectionType() throws Exception {
        return getDOP().getProtectionType();
    }

    /**
     * Gets/Sets the action that is allowed for the document.
     */
    @Override
    public ProtectionType setProtectionType(ProtectionType value) throws Exception {
        getDOP().setProtectionType(value);
        return value;
    }
    
    @Override
    public ViewSetup getViewSetup() throws Exception {
        if (m_viewSetup == null) {
            m_viewSetup = new ViewSetup(this);
        }
        return m_viewSetup;
    }
    
    /**
     * Specifies whether throw an exception to user for unsupported elements.
     */
    @Override
    public boolean getThrowExceptionsForUnsupportedElements() throws Exception {
        // Bit 6 (0x40) of m_bFlags1. The byte is widened with & 0xFF so that sign extension cannot
        // leak into the shift.
        return (((int) (m_bFlags1) & 0xFF) & 0x40) >> 6 != 0;
    }

    /**
     * Specifies whether throw an exception to user for unsupported elements.
     */
    @Override
    public boolean setThrowExceptionsForUnsupportedElements(boolean value) throws Exception {
        // 0xBF clears only bit 6 before the new value is ORed in, so the other bits are kept. For
        // example, 0x90 set to true becomes 0xD0.
        m_bFlags1 = (byte) ((((int) (m_bFlags1) & 0xFF) & 0xBF) | ((value ? 1 : 0) << 6));
        return value;
    }
    
    @Override
    public int getInitialFootnoteNumber() throws Exception {
        return getDOP().getInitialFootnoteNumber();
    }

    @Override
    public int setInitialFootnoteNumber(int value) throws Exception {
        // Outside of opening, every section's page setup receives the same initial number. During
        // opening, only the DOP is set.
        getDOP().setInitialFootnoteNumber(value);
        if (!getIsOpening()) {
            for (Object sectionObj : getSections()) {
                WSection section = (WSection) sectionObj;
                section.getPageSetup().setInitialFootnoteNumber(value);
            }
        }
        return value;
    }
    
    @Override
    public int getInitialEndnoteNumber() throws Exception {
        return getDOP().getInitialEndnoteNumber();
    }

    @Override
    public int setInitialEndnoteNumber(int value) throws Exception {
        // Outside of opening, every section's page setup receives the same initial number. During
        // opening, only the DOP is set.
        getDOP().setInitialEndnoteNumber(value);
        if (!getIsOpening()) {
            for (Object sectionObj : getSections()) {
                WSection section = (WSection) sectionObj;
                section.getPageSetup().setInitialEndnoteNumber(value);
            }
        }
        return value;
    }
    
    @Override
    public EntityCollection getChildEntities() throws Exception {
        // Returns the field directly rather than calling getSections, so the collection is not
        // created here if it does not exist yet.
        return ObjectSupport.instanceOf(m_sections, EntityCollection.class);
    }
    
    public XHTMLValidationType getXHTMLValidateOption() throws Exception {
        return m_htmlValidationOption;
    }

    public XHTMLValidationType setXHTMLValidateOption(XHTMLValidationType value) throws Exception {
        m_htmlValidationOption = value;
        return value;
    }
    
    /**
     * Gets/Sets the image data for custom background image. The image data must be in byte array format.
     */
    @Override
    public byte[] getBackgroundImage() throws Exception {
        return getBackGndImage();
    }

    /**
     * Gets/Sets the image data for custom background image. The image data must be in byte array format.
     */
    @Override
    public byte[] setBackgroundImage(byte[] value) throws Exception {
        setBackgroundImageValue(value);
        return value;
    }
    
    /**
     * Indicates the document variables collection.
     */
    @Override
    public DocVariables getVariables() throws Exception {
        if (m_variables == null) {
            m_variables = new DocVariables();
        }
        return m_variables;
    }
    
    @Override
    public DocProperties getProperties() throws Exception {
        if (m_props == null) {
            m_props = new DocProperties(this);
        }
        return m_props;
    }
    
    /**
     * Indicates whether this document has tracked changes.
     */
    @Override
    public boolean getHasChanges() throws Exception {
        // This reports whether the content holds tracked revisions. It is separate from
        // getTrackChanges, which reads only the DOP RevMarking flag.
        return hasTrackedChanges();
    }
    
    /**
     * Specifies whether tracking changes is enabled in the document.
     */
    @Override
    public boolean getTrackChanges() throws Exception {
        return getDOP().getRevMarking();
    }

    /**
     * Specifies whether tracking changes is enabled in the document.
     */
    @Override
    public boolean setTrackChanges(boolean value) throws Exception {
        getDOP().setRevMarking(value);
        return value;
    }
    
    /**
     * Indicates that only first string will be replaced.
     */
    @Override
    public boolean getReplaceFirst() throws Exception {
        // Bit 0 (0x01) of m_bFlags, which starts at zero, so the option defaults to false.
        return (((int) (m_bFlags) & 0xFF) & 0x01) != 0;
    }

    @Override
    public boolean setReplaceFirst(boolean value) throws Exception {
        // 0xFE clears only bit 0, and the other bits of m_bFlags are kept.
        m_bFlags = (byte) ((((int) (m_bFlags) & 0xFF) & 0xFE) | (value ? 1 : 0));
        return value;
    }
    
    /**
     * Get and Set the HTML Import settings Class.
     */
    public HTMLImportSettings getHTMLImportSettings() throws Exception 
    {
    // Created lazily. Setting null makes the next get create a new default instance.
    if(m_htmlImportSettings == null)
        m_htmlImportSettings = new HTMLImportSettings();
      return m_htmlImportSettings;
     }
     public HTMLImportSettings setHTMLImportSettings(HTMLImportSettings value) throws Exception
     {
     m_htmlImportSettings = value;
     return value;
     }
    
    
    @Override
    public SaveOptions getSaveOptions() throws Exception {
        if (m_saveOptions == null) {
            m_saveOptions = new SaveOptions();
        }
        return m_saveOptions;
    }
    
    @Override
    public RevisionOptions getRevisionOptions() throws Exception {
        if (m_revisionOptions == null) {
            m_revisionOptions = new RevisionOptions();
        }
        return m_revisionOptions;
    }

    /**
     * Gets the tracked revisions of the document; the collection is created on first use.
     */
    public RevisionCollection getRevisions() throws Exception {
        if (m_revisions == null) {
            m_revisions = new RevisionCollection(this);
        }
        return m_revisions;
    }

    /**
     * Creates a revision of the given type, author, date and name (null keeps no name) and adds
     * it to the document's revisions.
     */
    public Revision createNewRevision(RevisionType revisionType, String author, java.time.LocalDateTime dateTime, String name) throws Exception {
        Revision revision = new Revision(this);
        revision.setRevisionType(revisionType);
        revision.setAuthor(author);
        revision.setDate(dateTime);
        if (name != null)
            revision.setName(name);
        getRevisions().add(revision);
        return revision;
    }
    
    /**
     * The move revision that the cloned items of a move join while they are copied; the first
     * item of the move opens it and the last one closes it (EntityCollection.checkTrackChange).
     */
    Revision cloneMoveRevision;

    /**
     * The revision that a tracked item or format joins: the document's last revision when it has
     * the same type, author, date and name (so a run of changes stays one revision), else a new
     * one.
     */
    Revision getTrackRevision(RevisionType revisionType, String author, java.time.LocalDateTime dateTime, String name) throws Exception {
        RevisionCollection revisions = getRevisions();
        if (revisions.getCount() > 0) {
            Revision last = revisions.get(revisions.getCount() - 1);
            if (last.getRevisionType().getEnumValue() == revisionType.getEnumValue()
                    && ObjectSupport.equals(last.getAuthor(), author) && ObjectSupport.equals(last.getDate(), dateTime)
                    && (name == null || ObjectSupport.equals(last.getName(), name)))
                return last;
        }
        return createNewRevision(revisionType, author, dateTime, name);
    }

    /**
     * Links a format and a revision both ways: the format joins the range, the revision the
     * format's revisions.
     */
    void addToRevision(Revision revision, FormatBase format) throws Exception {
        if (!revision.getRange().getItems().contains(format))
            revision.getRange().getItems().add(format);
        if (!format.getRevisions().contains(revision))
            format.getRevisions().add(revision);
    }

    /**
     * Enters a format into the formatting revision of its author and date.
     */
    private void formatRevision(FormatBase format, String author, java.time.LocalDateTime dateTime) throws Exception {
        addToRevision(getTrackRevision(RevisionType.Formatting, author, dateTime, null), format);
    }

    /**
     * Enters a paragraph item into a revision of the given type: the open move revision when one
     * is given, previousRevision when it has that type, else (with joinPrevious) the document's
     * last matching revision or a new one. A new revision goes into revisions when given.
     */
    void paragraphItemRevision(ParagraphItem item, RevisionType revisionType, String author, java.time.LocalDateTime dateTime,
            String name, boolean joinPrevious, Revision moveRevision, Revision previousRevision, RevisionCollection revisions) throws Exception {
        Revision revision = moveRevision;
        if (revision == null && previousRevision != null && previousRevision.getRevisionType().getEnumValue() == revisionType.getEnumValue())
            revision = previousRevision;
        if (revision == null && joinPrevious)
            revision = getTrackRevision(revisionType, author, dateTime, name);
        if (revision == null) {
            revision = createNewRevision(revisionType, author, dateTime, name);
            if (revisions != null) {
                getRevisions().remove(revision);
                revisions.add(revision);
            }
        }
        if (!revision.getRange().getItems().contains(item))
            revision.getRange().getItems().add(item);
        if (!item.getRevisionsInternal().contains(revision))
            item.getRevisionsInternal().add(revision);
    }

    /**
     * Enters a character format whose formatting was changed into a formatting revision.
     */
    void characterFormatChange(WCharacterFormat format, ParagraphItem item) throws Exception {
        if (format != null && format.getIsChangedFormat())
            formatRevision(format, format.getFormatChangeAuthorName(), format.getFormatChangeDateTime());
    }

    /**
     * Enters a paragraph format whose formatting was changed into a formatting revision.
     */
    void paragraphFormatChange(WParagraphFormat format) throws Exception {
        if (format != null && format.getIsChangedFormat())
            formatRevision(format, format.getFormatChangeAuthorName(), format.getFormatChangeDateTime());
    }

    /**
     * Enters the section format of a section whose properties were changed into a formatting
     * revision.
     */
    void sectionFormatChange(WSection section) throws Exception {
        WSectionFormat format = section.getSectionFormat();
        if (format.getIsChangedFormat())
            formatRevision(format, format.getFormatChangeAuthorName(), format.getFormatChangeDateTime());
    }

    /**
     * Enters the table format of a table whose properties were changed into a formatting revision.
     */
    void updateTableRevision(WTable table) throws Exception {
        RowFormat format = table.getDocxTableFormat().getFormat();
        if (format.getIsChangedFormat())
            formatRevision(format, format.getFormatChangeAuthorName(), format.getFormatChangeDateTime());
    }

    /**
     * Enters the row format of a row whose properties were changed into a formatting revision.
     */
    void updateTableFormatRevision(WTableRow row) throws Exception {
        RowFormat format = row.getRowFormat();
        if (format.getIsChangedFormat())
            formatRevision(format, format.getFormatChangeAuthorName(), format.getFormatChangeDateTime());
    }

    /**
     * Enters the cell format of a cell whose properties were changed (it names the change's
     * author) into a formatting revision.
     */
    void updateCellFormatRevision(WTableCell cell) throws Exception {
        CellFormat format = cell.getCellFormat();
        formatRevision(format, format.getFormatChangeAuthorName(), format.getFormatChangeDateTime());
    }

    /**
     * Enters the paragraph mark (the break character format) into its revisions: those a copied
     * mark brought along, else the insertion or deletion its flags mark. Following the last item,
     * it joins that item's revision when type, author and date agree.
     */
    void updateLastItemRevision(WParagraph paragraph, ParagraphItemCollection items) throws Exception {
        WCharacterFormat format = paragraph.getBreakCharacterFormat();
        if (format.m_clonedRevisions != null && format.m_clonedRevisions.getCount() > 0) {
            for (int i = 0; i < format.m_clonedRevisions.getCount(); i++) {
                Revision revision = format.m_clonedRevisions.get(i);
                addToRevision(getTrackRevision(revision.getRevisionType(), revision.getAuthor(), revision.getDate(), revision.getName()), format);
            }
            format.m_clonedRevisions = null;
            return;
        }
        if (format.getIsInsertRevision())
            addToRevision(getTrackRevision(RevisionType.Insertions, format.getAuthorName(), format.getRevDateTime(), null), format);
        if (format.getIsDeleteRevision())
            addToRevision(getTrackRevision(RevisionType.Deletions, format.getAuthorName(), format.getRevDateTime(), null), format);
    }

    @Override
    public boolean getUpdateFields() throws Exception {
        // Bit 3 (0x08) of m_bFlags, which starts at zero, so the option defaults to false.
        return (((int) (m_bFlags) & 0xFF) & 0x08) >> 3 != 0;
    }

    @Override
    public boolean setUpdateFields(boolean value) throws Exception {
        // 0xF7 clears only bit 3. For example, 0x01 set to true becomes 0x09, and bit 0 is kept.
        m_bFlags = (byte) ((((int) (m_bFlags) & 0xFF) & 0xF7) | ((value ? 1 : 0) << 3));
        return value;
    }
    
    @Override
    public FormatType getActualFormatType() throws Exception {
        return m_actualFormatType;
    }

    FormatType setActualFormatType(FormatType value) throws Exception {
        m_actualFormatType = value;
        return value;
    }
    
    /**
     * Specifies the font substitution table for the document.
     */
    @Override
    public DictionarySupport<String,String> getFontSubstitutionTable() throws Exception {
        // Created lazily as an empty table. Setting null makes the next get create a new empty
        // table.
        if (m_fontSubstitutionTable == null) {
            m_fontSubstitutionTable = new DictionarySupport<String,String>(String.class,String.class);
        }
        return m_fontSubstitutionTable;
    }

    /**
     * Specifies the font substitution table for the document.
     */
    @Override
    public DictionarySupport<String,String> setFontSubstitutionTable(DictionarySupport<String,String> value) throws Exception {
        m_fontSubstitutionTable = value;
        return value;
    }
    
    /**
     * Indicates whether macros exist in the document.
     */
    @Override
    public boolean getHasMacros() throws Exception {
        // True if any of four sources holds macro content: the VBA project stream, VBA data
        // entries, document events, or binary macro data.
        return getVbaProject() != null || getVbaData().getCount() > 0 || getDocEvents().getCount() > 0 || getMacrosData() != null;
    }
        
    /**
     * Static, so changing this affects every WordDocument.
     */
    public static boolean getEnablePartialTrustCode() throws Exception {
        return m_EnablePartialTrustCode;
    }

    public static boolean setEnablePartialTrustCode(boolean value) throws Exception {
        m_EnablePartialTrustCode = value;
        return value;
    }
    
    static boolean getDisableDateTimeUpdating() throws Exception {
        return m_disableDateTimeUpdating;
    }

    static boolean setDisableDateTimeUpdating(boolean value) throws Exception {
        m_disableDateTimeUpdating = value;
        return value;
    }
    
    /**
     * A datatype that specifies whether formatting can still be changed for this document.
     */
    public boolean getRestrictFormatting() throws Exception {                
        // Bit 5 (0x20) of m_bFlags3, which starts at zero.
        return (((int) (m_bFlags3) & 0xFF) & 0x20) >> 5 != 0;
    }

    /**
     * A datatype that specifies whether formatting can still be changed for this document.
     */
    public boolean setRestrictFormatting(boolean value) throws Exception {
        // 0xDF clears only bit 5. Bit 4, used by getEnforcement, is kept.
        m_bFlags3 = (byte) ((((int) (m_bFlags3) & 0xFF) & 0xDF) | ((value ? 1 : 0) << 5));
        return value;
    }
    
    /**
     * A datatype that specifies whether formatting can still be changed for selected sections of the document.
     */
    public boolean getEnforcement() throws Exception {
        // Bit 4 (0x10) of m_bFlags3, which shares the byte with getRestrictFormatting.
        return (((int) (m_bFlags3) & 0xFF) & 0x10) >> 4 != 0;
    }

    /**
     * A datatype that specifies whether formatting can still be changed for selected sections of the document.
     */
    public boolean setEnforcement(boolean value) throws Exception {
        // 0xEF clears only bit 4. Bit 5, used by getRestrictFormatting, is kept.
        m_bFlags3 = (byte) ((((int) (m_bFlags3) & 0xFF) & 0xEF) | ((value ? 1 : 0) << 4));
        return value;
    }
    
    /**
     * The checks run in a fixed order and the first set flag wins: MirrorMargins, then
     * TwoPagesPerSheet, then ReverseBookFold, then BookFold. Normal is returned only when none are
     * set.
     */
    MultiplePage getMultiplePage() throws Exception {
        if (getDOP().getMirrorMargins()) {
            return MultiplePage.MirrorMargins;
        }
        if (getDOP().getDop97().getDopTypography().getPrint2on1()) {
            return MultiplePage.TwoPagesPerSheet;
        }
        if (getDOP().getDop2002().getReverseFolio()) {
            return MultiplePage.ReverseBookFold;
        }
        if (getDOP().getDop2002().getFolioPrint()) {
            return MultiplePage.BookFold;
        }
        return MultiplePage.Normal;
    }
    
    /**
     * Flags are only ever set here, never cleared. Normal, and any name without a case, changes
     * nothing. Because the getter checks MirrorMargins first, a flag left set by an earlier call
     * takes precedence when read back. The switch matches on the enum's toString, so renaming a
     * constant silently drops its case.
     */
    MultiplePage setMultiplePage(MultiplePage value) throws Exception {
        switch (value.toString()) {
            case "MirrorMargins":
                getDOP().setMirrorMargins(true);
                break;
            case "BookFold":
                getDOP().getDop2002().setFolioPrint(true);
                break;
            // Both ReverseFolio and FolioPrint are set. The getter tests ReverseFolio before
            // FolioPrint, so this value reads back as ReverseBookFold and not BookFold.
            case "ReverseBookFold":
                getDOP().getDop2002().setReverseFolio(true);
                getDOP().getDop2002().setFolioPrint(true);
                break;
            case "TwoPagesPerSheet":
                getDOP().getDop97().getDopTypography().setPrint2on1(true);
                break;
        }
        return value;
    }

    int getSheetsPerBooklet() throws Exception
    {
        return getDOP().getDop2002().getIFolioPages();
    }


    /**
     * Zero leaves the stored value unchanged. Other values keep only their low 16 bits, e.g. 70000
     * is stored as 4464, but the unmasked 70000 is still returned.
     */
    int setSheetsPerBooklet(int value) throws Exception
    {
        if ((value != 0))
        {
            getDOP().getDop2002().setIFolioPages(value & 0xffff);
        }
        return value;
    }


    FontFamilyNameStringTable getFFNStringTable() throws Exception
    {
        return m_ffnStringTable;
    }


    FontFamilyNameStringTable setFFNStringTable(FontFamilyNameStringTable value) throws Exception
    {
        m_ffnStringTable = value;
        return value;
    }


    boolean getHasStyleSheets() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags3) & 0x2) >> 1 != 0);
    }


    boolean setHasStyleSheets(boolean value) throws Exception
    {
        // Each flag setter clears just its own bit with the byte's complement mask (0xfd clears
        // 0x02) and then ORs in the boolean shifted to that bit. The other bits in the byte are
        // kept.
        m_bFlags3 = (byte)((Byte.toUnsignedInt(m_bFlags3)) & 0xfd | ((value ? 1 : 0)) << 1);
        return value;
    }


    public DictionarySupport<String, CustomXMLPart> getCustomXmlParts() throws Exception
    {
        if (m_customXMLParts == null)
        {
            m_customXMLParts = new DictionarySupport<String, CustomXMLPart>(String.class, CustomXMLPart.class);
        }
        return m_customXMLParts;
    }


    /**
     * Created on first use, unlike getCustomXMLContainer, which returns whatever was last set and
     * may be null.
     */
    PartContainer getCustomXmlPartContainer() throws Exception
    {
        if (m_customXMLPartContainer == null)
        {
            m_customXMLPartContainer = new PartContainer();
        }
        return m_customXMLPartContainer;
    }


    /**
     * The collection is constructed with this document. List overrides, themes and settings below
     * are built the same way.
     */
    ImageCollection getImages() throws Exception
    {
        if (m_imageCollection == null)
        {
            m_imageCollection = new ImageCollection(this);
        }
        return m_imageCollection;
    }


    DictionarySupport<String, Storage> getOleObjectCollection() throws Exception
    {
        if (m_oleObjectCollection == null)
        {
            m_oleObjectCollection = new DictionarySupport<String, Storage>(String.class, Storage.class);
        }
        return m_oleObjectCollection;
    }

    /**
     * A stack, so the field pushed last is the first one popped.
     */
    StackSupport<WField> getClonedFields() throws Exception
    {
        if (m_clonedFields == null)
        {
            m_clonedFields = new StackSupport<WField>(WField.class);
        }
        return m_clonedFields;
    }


    public ListOverrideStyleCollection getListOverrides() throws Exception
    {
        if (m_listOverrides == null)
        {
            m_listOverrides = new ListOverrideStyleCollection(this);
        }
        return m_listOverrides;
    }


    GrammarSpelling getGrammarSpellingData() throws Exception
    {
        return m_grammarSpellingData;
    }


    GrammarSpelling setGrammarSpellingData(GrammarSpelling value) throws Exception
    {
        m_grammarSpellingData = value;
        return value;
    }


    /**
     * Created on first access, so callers such as getSheetsPerBooklet always get a descriptor.
     * After setDOP(null), the next call creates a fresh default one.
     */
    public DOPDescriptor getDOP() throws Exception
    {
        if (m_dop == null)
        {
            m_dop = new DOPDescriptor();
        }
        return m_dop;
    }


    DOPDescriptor setDOP(DOPDescriptor value) throws Exception
    {
        m_dop = value;
        return value;
    }


    EscherClass getEscher() throws Exception
    {
        return m_escher;
    }


    EscherClass setEscher(EscherClass value) throws Exception
    {
        m_escher = value;
        return value;
    }


    FormatType getSaveFormatType() throws Exception
    {
        return m_saveFormatType;
    }


    FormatType setSaveFormatType(FormatType value) throws Exception
    {
        m_saveFormatType = value;
        return value;
    }


    /**
     * True only for the macro-enabled document and template formats. Every other save format
     * gives false.
     */
    boolean getIsMacroEnabled() throws Exception
    {
        return (
            (getSaveFormatType().getEnumValue() == FormatType.Word2007Docm.getEnumValue())
                        || ((getSaveFormatType().getEnumValue() == FormatType.Word2010Docm.getEnumValue())
                        || ((getSaveFormatType().getEnumValue() == FormatType.Word2007Dotm.getEnumValue())
                        || (getSaveFormatType().getEnumValue() == FormatType.Word2010Dotm.getEnumValue()))))
                        || getSaveFormatType().getEnumValue() == FormatType.Word2013Docm.getEnumValue()
                        || getSaveFormatType().getEnumValue() == FormatType.Word2013Dotm.getEnumValue()
                        || getSaveFormatType().getEnumValue() == FormatType.Docm.getEnumValue()
                        || getSaveFormatType().getEnumValue() == FormatType.Dotm.getEnumValue();
    }


    StreamSupport getVbaProject() throws Exception
    {
        return m_vbaProject;
    }


    StreamSupport setVbaProject(StreamSupport value) throws Exception
    {
        m_vbaProject = value;
        return value;
    }


    StreamSupport getVbaProjectSignature() throws Exception
    {
        return m_vbaProjectSignature;
    }


    StreamSupport setVbaProjectSignature(StreamSupport value) throws Exception
    {
        m_vbaProjectSignature = value;
        return value;
    }


    StreamSupport getVbaProjectSignatureAgile() throws Exception
    {
        return m_vbaProjectSignatureAgile;
    }


    StreamSupport setVbaProjectSignatureAgile(StreamSupport value) throws Exception
    {
        m_vbaProjectSignatureAgile = value;
        return value;
    }


    PartContainer getCustomUIPartContainer() throws Exception
    {
        return m_CustomUIPartContainer;
    }


    PartContainer setCustomUIPartContainer(PartContainer value) throws Exception
    {
        m_CustomUIPartContainer = value;
        return value;
    }


    PartContainer getUserCustomizationPartContainer() throws Exception
    {
        return m_UserCustomizationPartContainer;
    }


    PartContainer setUserCustomizationPartContainer(PartContainer value) throws Exception
    {
        m_UserCustomizationPartContainer = value;
        return value;
    }


    /**
     * This container is separate from getCustomXmlPartContainer. It is never created here and
     * stays null until setCustomXMLContainer is called.
     */
    public PartContainer getCustomXMLContainer() throws Exception
    {
        return m_CustomXMLContainer;
    }


    PartContainer setCustomXMLContainer(PartContainer value) throws Exception
    {
        m_CustomXMLContainer = value;
        return value;
    }


    ListSupport<MacroData> getVbaData() throws Exception
    {
        if (m_vbaData == null)
        {
            m_vbaData = new ListSupport<MacroData>(MacroData.class);
        }
        return m_vbaData;
    }


    /**
     * Null is accepted here; the next getVbaData call then creates a new empty list. setDocEvents
     * and setUsedFontNames behave the same way with their getters.
     */
    ListSupport<MacroData> setVbaData(ListSupport<MacroData> value) throws Exception
    {
        m_vbaData = value;
        return value;
    }


    ListSupport<String> getDocEvents() throws Exception
    {
        if (m_docEvents == null)
        {
            m_docEvents = new ListSupport<String>(String.class);
        }
        return m_docEvents;
    }


    ListSupport<String> setDocEvents(ListSupport<String> value) throws Exception
    {
        m_docEvents = value;
        return value;
    }


    byte[] getMacrosData() throws Exception
    {
        return m_macrosData;
    }


    byte[] setMacrosData(byte[] value) throws Exception
    {
        m_macrosData = value;
        return value;
    }


    byte[] getMacroCommands() throws Exception
    {
        return m_macroCommands;
    }


    byte[] setMacroCommands(byte[] value) throws Exception
    {
        m_macroCommands = value;
        return value;
    }


    String getStandardAsciiFont() throws Exception
    {
        return m_standardAsciiFont;
    }


    String setStandardAsciiFont(String value) throws Exception
    {
        m_standardAsciiFont = value;
        return value;
    }


    String getStandardFarEastFont() throws Exception
    {
        return m_standardFarEastFont;
    }


    String setStandardFarEastFont(String value) throws Exception
    {
        m_standardFarEastFont = value;
        return value;
    }


    String getStandardNonFarEastFont() throws Exception
    {
        return m_standardNonFarEastFont;
    }


    String setStandardNonFarEastFont(String value) throws Exception
    {
        m_standardNonFarEastFont = value;
        return value;
    }


    String getStandardBidiFont() throws Exception
    {
        return m_standardBidiFont;
    }


    String setStandardBidiFont(String value) throws Exception
    {
        m_standardBidiFont = value;
        return value;
    }


    String getPassword() throws Exception
    {
        return m_password;
    }


    String setPassword(String value) throws Exception
    {
        m_password = value;
        return value;
    }


    MemoryStreamSupport getLatentStyles2010() throws Exception
    {
        return m_latentStyles2010;
    }


    MemoryStreamSupport setLatentStyles2010(MemoryStreamSupport value) throws Exception
    {
        m_latentStyles2010 = value;
        return value;
    }


    StreamSupport getLatentStyles() throws Exception
    {
        return m_latentStyles;
    }


    StreamSupport setLatentStyles(StreamSupport value) throws Exception
    {
        m_latentStyles = value;
        return value;
    }


    Package getDocxPackage() throws Exception
    {
        return m_docxPackage;
    }


    Package setDocxPackage(Package value) throws Exception
    {
        m_docxPackage = value;
        return value;
    }


    @Override
    public boolean getImportStyles() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags1) & 0x80) >> 7 != 0);
    }


    @Override
    public boolean setImportStyles(boolean value) throws Exception
    {
        // Once bit 7 is set the stored byte is negative (0x80 is held as -128). The getters
        // therefore widen with Byte.toUnsignedInt before masking and shifting.
        m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1)) & 0x7f | ((value ? 1 : 0)) << 7);
        return value;
    }


    @Override
    public boolean getImportStylesOnTypeMismatch() throws Exception
    {
        return (((Byte.toUnsignedInt(m_bFlags3)) & 0x1) != 0);
    }


    @Override
    public boolean setImportStylesOnTypeMismatch(boolean value) throws Exception
    {
        m_bFlags3 = (byte)((Byte.toUnsignedInt(m_bFlags3)) & 0xfe | (value ? 1 : 0));
        return value;
    }


    public WCharacterFormat getDefCharFormat() throws Exception
    {
        return m_defCharFormat;
    }


    public WCharacterFormat setDefCharFormat(WCharacterFormat value) throws Exception
    {
        m_defCharFormat = value;
        return value;
    }


    /**
     * Built on first use only when no document is being opened. While getIsOpening is true this
     * returns null until setDefParaFormat supplies a format.
     */
    public WParagraphFormat getDefParaFormat() throws Exception
    {
        if ((m_defParaFormat == null))
        {
            if (!getIsOpening())
            {
                initDefaultParagraphFormat();
            }
        }
        return m_defParaFormat;
    }


    public WParagraphFormat setDefParaFormat(WParagraphFormat value) throws Exception
    {
        m_defParaFormat = value;
        return value;
    }


    SttbfAssoc getAssociatedStrings() throws Exception
    {
        if (m_assocStrings == null)
        {
            m_assocStrings = new SttbfAssoc();
        }
        return m_assocStrings;
    }


    boolean getIsEncrypted() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2 != 0);
    }


    /**
     * Only code inside this class can change the encrypted flag, although getIsEncrypted is
     * package-visible.
     */
    private boolean setIsEncrypted(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)) & 0xfb | ((value ? 1 : 0)) << 2);
        return value;
    }


    boolean getHasPicture() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x40) >> 6 != 0);
    }


    boolean setHasPicture(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)) & 0xbf | ((value ? 1 : 0)) << 6);
        return value;
    }


    boolean getWriteProtected() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x10) >> 4 != 0);
    }


    boolean setWriteProtected(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)) & 0xef | ((value ? 1 : 0)) << 4);
        return value;
    }


    boolean getUpdateAlternateChunk() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags2) & 0x10) >> 4 != 0);
    }


    boolean setUpdateAlternateChunk(boolean value) throws Exception
    {
        m_bFlags2 = (byte)((Byte.toUnsignedInt(m_bFlags2)) & 0xef | ((value ? 1 : 0)) << 4);
        return value;
    }


    boolean getIsDeletingBookmarkContent() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags2) & 0x20) >> 5 != 0);
    }


    boolean setIsDeletingBookmarkContent(boolean value) throws Exception
    {
        m_bFlags2 = (byte)((Byte.toUnsignedInt(m_bFlags2)) & 0xdf | ((value ? 1 : 0)) << 5);
        return value;
    }


    private DictionarySupport<String, DictionarySupport<Integer, Integer>> getListNames() throws Exception
    {
        if ((m_listNames == null))
        {
            m_listNames = new DictionarySupport<>(String.class, DictionarySupport.class);
        }
        return m_listNames;
    }


    private DictionarySupport<String, DictionarySupport<Integer, Integer>> getLists() throws Exception
    {
        if ((m_lists == null))
        {
            m_lists = new DictionarySupport<>(String.class, DictionarySupport.class);
        }
        return m_lists;
    }


    private DictionarySupport<String, Integer> getPreviousListLevel() throws Exception
    {
        if (m_previousListLevel == null)
        {
            m_previousListLevel = new DictionarySupport<String, Integer>(String.class, Integer.class);
        }
        return m_previousListLevel;
    }


    private ListSupport<String> getPreviousListLevelOverrideStyle() throws Exception
    {
        if (m_previousListLevelOverrideStyle == null)
        {
            m_previousListLevelOverrideStyle = new ListSupport<String>(String.class);
        }
        return m_previousListLevelOverrideStyle;
    }


    /**
     * Whether the document came from an Office Open XML (DOCX) file: Docx, StrictDocx, the Word
     * 2007 to 2013 formats and their template and macro-enabled variants.
     */
    boolean isDOCX() throws Exception
    {
        switch (getActualFormatType().toString())
        {
            case "Docx": case "StrictDocx": case "Word2007": case "Word2010": case "Word2013":
            case "Dotx": case "Word2007Dotx": case "Word2010Dotx": case "Word2013Dotx":
            case "Docm": case "Word2007Docm": case "Word2010Docm": case "Word2013Docm":
            case "Dotm": case "Word2007Dotm": case "Word2010Dotm": case "Word2013Dotm":
                return true;
            default:
                return false;
        }
    }

    /**
     * Any format other than Doc and the four Word 2007+ formats always uses the hanging indent,
     * whatever the compatibility option says.
     */
    boolean getUseHangingIndentAsListTab() throws Exception
    {
        // Never for Doc; for the Word 2007+ formats only when the compatibility option allows it
        return (
            (getActualFormatType().getEnumValue() != FormatType.Doc.getEnumValue())
                        && (((getActualFormatType().getEnumValue() != FormatType.Docx.getEnumValue())
                        && (getActualFormatType().getEnumValue() != FormatType.Word2007.getEnumValue())
                        && (getActualFormatType().getEnumValue() != FormatType.Word2010.getEnumValue())
                        && (getActualFormatType().getEnumValue() != FormatType.Word2013.getEnumValue()))
                        || !getSettings().getCompatibilityOptions().get(CompatibilityOption.DontUseIndentAsNumberingTabStop)));
    }


    /**
     * Word 2013 compatibility mode always uses the hanging indent. Every other mode uses it only
     * when NoTabForInd is not set.
     */
    boolean getUseHangingIndentAsTabPosition() throws Exception
    {
        return (
            (getSettings().getCompatibilityMode().getEnumValue() == CompatibilityMode.Word2013.getEnumValue())
                        || !getSettings().getCompatibilityOptions().get(CompatibilityOption.NoTabForInd));
    }


    public Themes getThemes() throws Exception
    {
        if (m_themes == null)
        {
            m_themes = new Themes(this);
        }
        return m_themes;
    }


    public Settings getSettings() throws Exception
    {
        if ((m_settings == null))
        {
            m_settings = new Settings(this);
        }
        return m_settings;
    }


    // Each call advances the counter and returns the new value
    int getAlternateChunkCount() throws Exception
    {
        // The first call returns 1, the next 2, and so on for this document instance.
        m_altChunkCount++;
        return m_altChunkCount;
    }


    boolean getIsOpening() throws Exception
    {
        return (((Byte.toUnsignedInt(m_bFlags1)) & 0x1) != 0);
    }


    boolean setIsOpening(boolean value) throws Exception
    {
        m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1)) & 0xfe | (value ? 1 : 0));
        return value;
    }


    boolean getIsMailMerge() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags1) & 0x2) >> 1 != 0);
    }


    boolean setIsMailMerge(boolean value) throws Exception
    {
        m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1)) & 0xfd | ((value ? 1 : 0)) << 1);
        return value;
    }


    boolean getIsCloning() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags1) & 0x4) >> 2 != 0);
    }


    boolean setIsCloning(boolean value) throws Exception
    {
        m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1)) & 0xfb | ((value ? 1 : 0)) << 2);
        return value;
    }


    private Comparison m_comparison;
    private boolean m_isComparing;
    private boolean m_updateRevisionOnComparing;
    // Author and time of the revisions that comparing marks.
    String m_authorName = "";
    java.time.LocalDateTime m_dateTime = java.time.LocalDateTime.now();
    // Comparing cursor: section, body item and paragraph item after the last match, and the body
    // item of that match.
    int m_sectionIndex;
    int m_bodyItemIndex;
    int m_paraItemIndex;
    int m_matchBodyItemIndex;

    /**
     * The compare state of this document, created on first use.
     */
    Comparison getComparison() throws Exception
    {
        if (m_comparison == null)
        {
            m_comparison = new Comparison(this);
        }
        return m_comparison;
    }

    boolean getIsComparing() throws Exception
    {
        return m_isComparing;
    }

    boolean setIsComparing(boolean value) throws Exception
    {
        m_isComparing = value;
        return value;
    }

    boolean getUpdateRevisionOnComparing() throws Exception
    {
        return m_updateRevisionOnComparing;
    }

    boolean setUpdateRevisionOnComparing(boolean value) throws Exception
    {
        m_updateRevisionOnComparing = value;
        return value;
    }

    /**
     * Moves the comparing cursor within the current section. The last three are text offsets
     * inside the paragraph item, which the item-by-item compare here does not keep (its callers
     * pass 0).
     */
    void updateIndex(int bodyItemIndex, int paraItemIndex, int startRangeIndex, int endRangeIndex, int textIndex) throws Exception
    {
        m_bodyItemIndex = bodyItemIndex;
        m_paraItemIndex = paraItemIndex;
    }

    /**
     * Records the cursor's body item as the last match.
     */
    void updateMatchIndex() throws Exception
    {
        m_matchBodyItemIndex = m_bodyItemIndex;
    }

    /**
     * The paragraph that a bookmark at the start (or end) of the given body item goes into: the
     * item itself, or the first (last) paragraph inside a table or block content control.
     */
    WParagraph getOwnerParagraphToInsertBookmark(Entity entity, boolean isStart) throws Exception
    {
        WTextBody body = null;
        if (entity instanceof WParagraph)
            return (WParagraph) entity;
        else if (entity instanceof WTable)
            body = isStart ? ((WTable) entity).getRows().get(0).getCells().get(0) : ((WTable) entity).getLastCell();
        else if (entity instanceof BlockContentControl)
            body = ((BlockContentControl) entity).getTextBody();
        if (body == null || body.getItems().getCount() == 0)
            return null;
        return getOwnerParagraphToInsertBookmark(body.getItems().get(isStart ? 0 : body.getItems().getCount() - 1), isStart);
    }

    /**
     * Marks every body item of the document part as inserted.
     */
    void markInsertRevision(WordDocumentPart documentPart) throws Exception
    {
        for (int i = 0; i < documentPart.getSections().getCount(); i++)
        {
            WTextBody body = documentPart.getSections().get(i).getBody();
            getComparison().applyInsRev(body, 0, body.getItems().getCount());
        }
    }

    boolean getDocHasThemes() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags1) & 0x8) >> 3 != 0);
    }


    boolean setDocHasThemes(boolean value) throws Exception
    {
        m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1)) & 0xf7 | ((value ? 1 : 0)) << 3);
        return value;
    }


    boolean getCreateBaseStyle() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags1) & 0x10) >> 4 != 0);
    }


    boolean setCreateBaseStyle(boolean value) throws Exception
    {
        m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1)) & 0xef | ((value ? 1 : 0)) << 4);
        return value;
    }


    boolean getIsNormalStyleDefined() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags1) & 0x20) >> 5 != 0);
    }


    boolean setIsNormalStyleDefined(boolean value) throws Exception
    {
        m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1)) & 0xdf | ((value ? 1 : 0)) << 5);
        return value;
    }


    boolean getIsDefaultParagraphFontStyleDefined() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags2) & 0x8) >> 3 != 0);
    }


    boolean setIsDefaultParagraphFontStyleDefined(boolean value) throws Exception
    {
        m_bFlags2 = (byte)((Byte.toUnsignedInt(m_bFlags2)) & 0xf7 | ((value ? 1 : 0)) << 3);
        return value;
    }


    boolean getIsHTMLImport() throws Exception
    {
        return (((Byte.toUnsignedInt(m_bFlags2)) & 0x1) != 0);
    }


    boolean setIsHTMLImport(boolean value) throws Exception
    {
        m_bFlags2 = (byte)((Byte.toUnsignedInt(m_bFlags2)) & 0xfe | (value ? 1 : 0));
        return value;
    }


    boolean getIsSkipFieldDetach() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags2) & 0x2) >> 1 != 0);
    }


    boolean setIsSkipFieldDetach(boolean value) throws Exception
    {
        m_bFlags2 = (byte)((Byte.toUnsignedInt(m_bFlags2)) & 0xfd | ((value ? 1 : 0)) << 1);
        return value;
    }


    boolean getIsFieldRangeAdding() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags2) & 0x4) >> 2 != 0);
    }


    boolean setIsFieldRangeAdding(boolean value) throws Exception
    {
        m_bFlags2 = (byte)((Byte.toUnsignedInt(m_bFlags2)) & 0xfb | ((value ? 1 : 0)) << 2);
        return value;
    }


    boolean getIsReadOnly() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1 != 0);
    }


    boolean setIsReadOnly(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)) & 0xfd | ((value ? 1 : 0)) << 1);
        return value;
    }


    boolean getBordersSurroundHeader() throws Exception
    {
        return m_doc.getDOP().getDop97().getIncludeHeader();
    }


    boolean setBordersSurroundHeader(boolean value) throws Exception
    {
        m_doc.getDOP().getDop97().setIncludeHeader(value);
        return value;
    }


    boolean getBordersSurroundFooter() throws Exception
    {
        return m_doc.getDOP().getDop97().getIncludeFooter();
    }


    boolean setBordersSurroundFooter(boolean value) throws Exception
    {
        m_doc.getDOP().getDop97().setIncludeFooter(value);
        return value;
    }


    boolean getDifferentOddAndEvenPages() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x80) >> 7 != 0);
    }


    boolean setDifferentOddAndEvenPages(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)) & 0x7f | ((value ? 1 : 0)) << 7);
        return value;
    }


    int getWordVersion() throws Exception
    {
        return m_wordVersion;
    }


    /**
     * Keeps the FIB version equal to the Word version. This setter is the only place in the class
     * that writes m_fibVersion.
     */
    int setWordVersion(int value) throws Exception
    {
        m_wordVersion = value;
        m_fibVersion = value;
        return value;
    }


    ListSupport<FontSupport> getUsedFontNames() throws Exception
    {
        if (m_usedFonts == null)
        {
            m_usedFonts = new ListSupport<FontSupport>(FontSupport.class);
        }
        return m_usedFonts;
    }


    ListSupport<FontSupport> setUsedFontNames(ListSupport<FontSupport> value) throws Exception
    {
        m_usedFonts = value;
        return value;
    }


    /**
     * Becomes true the first time getTOC is called, not when the map first holds an entry.
     */
    boolean getHasTOC() throws Exception
    {
        return (m_tableOfContent != null);
    }


    /**
     * Calling this makes getHasTOC return true from then on, even if nothing is ever added. Test
     * getHasTOC first when you only need to know whether a table of contents exists.
     */
    DictionarySupport<WField, TableOfContent> getTOC() throws Exception
    {
        if (getHasTOC())
        {
            return m_tableOfContent;
        }
        else
        {
            m_tableOfContent = new DictionarySupport<WField, TableOfContent>(WField.class, TableOfContent.class);
            return m_tableOfContent;
        }
    }

    public WordDocument(InputStream stream) throws Exception
    {
        this(new MemoryStreamSupport(stream));
    }

    /**
     * The stream's format is detected automatically. A null stream throws before any read.
     */
    WordDocument(StreamSupport stream) throws Exception
    {

        this();
        FormatType type = FormatType.Doc;
        type = FormatType.Automatic;
        if (stream == null)
            throw new NullPointerException("Stream");
        openInternal(stream, type, null);
    }

    public WordDocument(InputStream stream, FormatType type) throws Exception
    {
        this(new MemoryStreamSupport(stream), type);
    }

    WordDocument(StreamSupport stream, FormatType type) throws Exception
    {
        this();
        open_Internal(stream, type);
    }

    /**
     * Copies document-level settings first and the body last through importContent, with styles
     * imported. Nested objects are cloned rather than shared.
     */
    protected WordDocument(WordDocument doc) throws Exception {
        this();
        m_standardAsciiFont = doc.getStandardAsciiFont();
        m_standardFarEastFont = doc.getStandardFarEastFont();
        m_standardNonFarEastFont = doc.getStandardNonFarEastFont();
        m_standardBidiFont = doc.m_standardBidiFont;

        m_viewSetup = doc.getViewSetup().clone(this);
        setDefaultTabWidth( doc.getDefaultTabWidth());
        setActualFormatType(doc.getActualFormatType());

        if (doc.getBuiltinDocumentProperties() != null)
            m_builtinProp = doc.getBuiltinDocumentProperties().clone();
        if (doc.getCustomDocumentProperties() != null)
            m_customProp = doc.getCustomDocumentProperties().clone();
        // A watermark whose type is NoWatermark is not copied.
        if (doc.getWatermark() != null && doc.getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
            setWatermark((Watermark) doc.getWatermark().clone());

        // The background is copied only when the source has one. The clone is re-owned by this
        // document and its image record is updated against it.
        if (doc.getBackground().getType().getEnumValue() != BackgroundType.NoBackground.getEnumValue())
        {
            m_background = doc.getBackground().clone();
            m_background.setOwner(this);
            m_background.updateImageRecord(this);
        }
        if (doc.getDOP() != null)
            m_dop = doc.getDOP().clone();

        if (doc.getDefCharFormat() != null)
        {
            m_defCharFormat = new WCharacterFormat(this);
            m_defCharFormat.importContainer(doc.getDefCharFormat());
        }

        if (doc.getDefParaFormat() != null) {
            m_defParaFormat = new WParagraphFormat(this);
            m_defParaFormat.importContainer(doc.getDefParaFormat());
        }

        // Merges the source's font substitutions, overwriting entries with the same key.
        Iterator iterator = doc.getFontSubstitutionTable().iterator();
        while (iterator.hasNext()) {
            Object entryObject = iterator.next();
            Map.Entry<String, String> entry =  (Map.Entry<String, String>)entryObject;
            if (!getFontSubstitutionTable().containsKey(entry.getKey())) {
                getFontSubstitutionTable().add(entry.getKey(), entry.getValue());
            }
            else {
                getFontSubstitutionTable().set(entry.getKey(), entry.getValue());
            }
        }

        setFootnotes(doc.getFootnotes().clone());

        setEndnotes(doc.getEndnotes().clone());

        importContent(doc);

    }

    private boolean setIsClosing(boolean value) throws Exception {
        // Bit 5 of m_bFlags holds the closing state. The mask clears only that bit before setting
        // it, so the other bits survive; for example 0x25 set to false becomes 0x05.
        m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & ~0x20 | ((value == true ? 1 : 0) << 5));
        return value;
    }

    DictionarySupport<String, String> getStyleNameIds() throws Exception {
        if (m_styleNameIds == null)
        {
            m_styleNameIds = new DictionarySupport<String, String>(String.class, String.class);
        }

        return m_styleNameIds;
    }
    /**
     * Created on first access, as are the other lazy collections here.
     */
    ListSupport<StreamSupport> getDocxProps() throws Exception {
        if (m_docxProps == null) {
            m_docxProps = new ListSupport<StreamSupport> (StreamSupport.class);
        }

        return m_docxProps;
    }

    DictionarySupport<String, String> getListStyleNames() throws Exception {
        if (m_listStyleNames == null) {
            m_listStyleNames = new DictionarySupport<String, String> (String.class,String.class);
        }

        return m_listStyleNames;
    }

    /**
     * Reads the field directly, so checking does not create the list.
     */
    boolean getHasDocxProps() throws Exception {
        return m_docxProps != null;
    }


    FieldCollection getFields() throws Exception
    {
        if (m_fields == null)
        {
            m_fields = new FieldCollection(this);
        }

        return m_fields;
    }

    boolean getIsClosing() throws Exception {
        // Reads bit 5 of m_bFlags, the same bit that setIsClosing writes.
        return (Byte.toUnsignedInt(m_bFlags) & 0x20) >> 5 != 0;
    }





    boolean getHasCoverPage() throws Exception {
        // Bit 6 (0x40) of m_bFlags2 holds the cover-page state. It is kept apart from the closing
        // bit, which lives in m_bFlags.
        return (Byte.toUnsignedInt(m_bFlags2) & 0x40) >> 6 != 0;
    }

    boolean setHasCoverPage(boolean value) throws Exception {
        // Clears bit 6 and then ORs in the new value, leaving the other bits of m_bFlags2
        // unchanged; for example 0x00 set to true becomes 0x40.
        m_bFlags2 = (byte)(Byte.toUnsignedInt(m_bFlags2) & ~0x40 | ((value == true ? 1 : 0) << 6));
        return value;
    }
    DictionarySupport<WField, TableOfContent> setTOC(DictionarySupport<WField, TableOfContent> value) throws Exception
    {
        m_tableOfContent = value;
        return value;
    }



    String getHtmlBaseUrl() throws Exception
    {
        return m_htmlBaseUrl;
    }

    String setHtmlBaseUrl(String value) throws Exception
    {
        m_htmlBaseUrl = value;
        return value;
    }
    ListSupport<Shape> getAutoShapeCollection() throws Exception
    {
        if (m_AutoShapeCollection == null)
        {
            m_AutoShapeCollection = new ListSupport<Shape>(Shape.class);

        }
        return m_AutoShapeCollection;
    }

    ListSupport<Shape> setAutoShapeCollection(ListSupport<Shape> value) throws Exception
    {
        m_AutoShapeCollection = value;
        return value;
    }
    ListSupport<Entity> getFloatingItems() throws Exception
    {
        if (m_FloatingItems == null)
        {
            m_FloatingItems = new ListSupport<Entity>(Entity.class);

        }
        return m_FloatingItems;
    }

    ListSupport<Entity> setFloatingItems(ListSupport<Entity> value) throws Exception
    {
        m_FloatingItems = value;
        return value;
    }

    int getTrackChangesBalloonCount() throws Exception
    {
        return m_balloonCount;
    }

    int setTrackChangesBalloonCount(int value) throws Exception
    {
        m_balloonCount = value;
        return value;
    }

    /**
     * The format is chosen from the file name; see wordDocumentType for files with no extension.
     */
    public WordDocument(final String fileName) throws Exception {
        this();
        if (fileName == null){
            throw new NullPointerException("FileName");
        }
        wordDocumentType(fileName, null);
    }

    public WordDocument(String fileName, FormatType type)  throws Exception {
        this();
        if ((fileName == null)) {
            throw new NullPointerException("FileName");
        }
        openInternal(fileName, type, null);
    }

    /**
     * Opens by file extension when there is one. A file with no extension is tried as Doc and then
     * as Docx, and if both fail the exception is replaced by a generic format error. A path that
     * does not exist throws before any parsing.
     */
    private void wordDocumentType(String fileName, String password) throws Exception {

        FormatType type = FormatType.valueOf(0);
        if ((FileSupport.exists(fileName)))
        {
            String extension = FileSupport.getExtension(fileName);

            if (!(StringSupport.isNullOrEmpty(extension)))
            {
                type = getFormatType(fileName, false);
                openInternal(fileName, type, password);
            }
            else
            {
                try
                {
                    openInternal(fileName, FormatType.Doc, password);
                }
                catch (Exception e)
                {
                    try
                    {
                        openInternal(fileName, FormatType.Docx, password);
                    }
                    catch (Exception ex)
                    {
                        throw new Exception("Cannot recognize file format");
                    }
                }
            }
        }
        else
        {
            throw new Exception("Cannot recognize current file path");
        }

    }

    /**
     * The document is its own m_doc, set before init() runs. If the property objects throw while
     * being built, the error is swallowed and the field keeps its prior value. The format defaults
     * to Docx only when the document is not being opened.
     */
    public WordDocument() throws Exception
    {
        super(null,null);
        try {m_builtinProp = new BuiltinDocumentProperties();} catch (Exception e) {}
        try {m_customProp = new CustomDocumentProperties();} catch (Exception e) {}
        m_bookmarks = null;
        m_editableRanges = null;
        m_fields = null;
        m_txbxItems = null;
        m_Comments = null;
        m_CommentsEx = null;
        m_defaultTabWidth = (float) 36.00;
        m_defShapeId = 1;
        m_htmlValidationOption = XHTMLValidationType.Transitional;
        m_importOption = ImportOptions.UseDestinationStyles;
        m_htmlBaseUrl = "";
        m_saveFormatType = FormatType.valueOf(0);
        m_altChunkCount = 0;
        m_footnotes = null;
        m_endnotes = null;
        PageCount = 0;
        try {m_AutoShapeCollection = new ListSupport<Shape>(Shape.class);} catch (Exception e) {}
        m_doc = this;
        if ( !getIsOpening())
        {
            m_actualFormatType = FormatType.Docx;
        }
        init();

    }

    /**
     * When isStorageFile is true, fileName is already the extension and is used as is. The match
     * ignores case and includes the leading dot. Any unlisted extension throws.
     */
    private FormatType getFormatType(String fileName, boolean isStorageFile) throws Exception
    {
        FormatType type = FormatType.valueOf(0);
        String extension = isStorageFile ? fileName : FileSupport.getExtension(fileName);

        switch (((extension.toLowerCase() == null) ? "string_null_value" : extension.toLowerCase()))
        {
            case ".doc":
            case ".dot":
                type = FormatType.Doc;
                break;
            case ".docx":
                // A .docx path maps to StrictDocx only if this document's actual format is already
                // StrictDocx. Otherwise it maps to Docx.
                if (m_actualFormatType.getEnumValue() == FormatType.StrictDocx.getEnumValue())
                {
                    type = FormatType.StrictDocx;
                }
                else
                {
                    type = FormatType.Docx;
                }
                break;
            case ".odt":
                type = FormatType.Odt;
                break;
            case ".dotx":
                type = FormatType.Dotx;
                break;
            case ".docm":
                type = FormatType.Docm;
                break;
            case ".dotm":
                type = FormatType.Dotm;
                break;
            case ".txt":
                type = FormatType.Txt;
                break;
            case ".htm":
            case ".html":
                type = FormatType.Html;
                break;
            case ".rtf":
                type = FormatType.Rtf;
                break;
            case ".xml":
                type = FormatType.WordML;
                break;
            default:
                throw new Exception("Cannot recognize current file type");
        }

        return type;
    }

    @Override
    public IWParagraph createParagraph() throws Exception
    {
        return new WParagraph(this);
    }


    @Override
    public void ensureMinimal() throws Exception
    {
        // Gives an empty document one section with one paragraph. A document that already has
        // sections is left unchanged.
        if (getSections().getCount() == 0)
            addSection().getBody().addParagraph();
    }

    @Override
    public IWSection addSection() throws Exception
    {
        WSection sec = new WSection(getDocument());
        getSections().add(sec );
        return sec;
    }

    @Override
    public IWParagraphStyle addParagraphStyle(String styleName) throws Exception
    {
        return  ObjectSupport.<IWParagraphStyle>instanceOf(addStyle(StyleType.ParagraphStyle, styleName), IWParagraphStyle.class);
    }

    public IWCharacterStyle addCharacterStyle(String styleName) throws Exception
    {
        return  ObjectSupport.<IWCharacterStyle>instanceOf(addStyle(StyleType.CharacterStyle, styleName), IWCharacterStyle.class);
    }

    @Override
    public ListStyle addListStyle(ListType listType, String styleName) throws Exception
    {
        // The style is added to the collection before it is named.
        ListStyle style = new ListStyle(this, listType);
        getListStyles().add(style);
        style.setName(styleName);
        return style;
    }

    @Override
    public String getText() throws Exception
    {
        TextConverter textConverter = new TextConverter();
        return textConverter.getText(this);
    }

    /**
     * Returns null instead of throwing when cloning fails.
     */
    @Override
    public WordDocument clone()
    {
        try
        {
            return (WordDocument)cloneImpl();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    @Override
    public void importSection(IWSection section) throws Exception
    {
        IWSection clonedSection = section.clone();
        getSections().add(clonedSection);
    }


    @Override
    public  void importContent(IWordDocument doc) throws Exception
    {
        importContent(doc, true);
    }
    @Override
    public  void importContent(IWordDocument doc, ImportOptions importOptions) throws Exception
    {
        ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).setIsCloning(true);
        boolean docImportStyles = getImportStyles();
        ImportOptions docImportOption = m_importOption;
        boolean preserveImportedLists = getSettings().getMaintainImportedListCache();
        setImportOptions(importOptions);
        setImportStyles(true);
        getSettings().setMaintainImportedListCache(false);
        // Options are tested as bit flags. UseDestinationStyles turns style import off, and
        // KeepTextOnly replaces the full copy with plain text.
        if ((m_importOption.getEnumValue() & ImportOptions.UseDestinationStyles.getEnumValue()) != 0)
        setImportStyles(false);
        if ((m_importOption.getEnumValue() & ImportOptions.KeepTextOnly.getEnumValue()) != 0)
        importDocumentText(doc);
        else { 
        doc.getSections().cloneTo(getSections());
        RefSupport<byte[]> macrosDataRef = new RefSupport<byte[]>(m_macrosData);
		copyBinaryData(ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).getMacrosData(), macrosDataRef);
		m_macrosData = macrosDataRef.getValue();
        RefSupport<byte[]> macroCommandsRef = new RefSupport<byte[]>(m_macroCommands);
		copyBinaryData(ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).getMacroCommands(), macroCommandsRef);
		m_macroCommands = macroCommandsRef.getValue();
        m_docxProps = ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).m_docxProps;
        }
        ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).setIsCloning(false);
        m_importOption = docImportOption;
        setImportStyles(docImportStyles);
        getSettings().setMaintainImportedListCache(preserveImportedLists);
        // Cleared after every import so that duplicate list names gathered during one import do
        // not carry into the next.
        getSettings().setDuplicateListStyleNames("");
    }

    private void importDocumentText(IWordDocument doc) throws Exception {
        String text = doc.getSections().getText();
        // Cleared so that text import does not link to an entity left over from an earlier clone.
        m_prevClonedEntity = null;
        IWSection section = addSection();
        // Each carriage return starts a new paragraph in one new section; for example "a\rb" gives
        // two paragraphs, "a" and "b".
        String[] splittedText = StringSupport.split(text, '\r');
        for (int i = 0; i < Array.getLength(splittedText); i++) {
            section.addParagraph().appendText(splittedText[i]);
        }
    }

    @Override
    public  void importContent(IWordDocument doc, boolean importStyles) throws Exception
    {
        // Saves the style, import-option and list-cache settings, changes them for the copy, and
        // restores them at the end. The source is flagged as cloning only for the duration of the
        // import.
        ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).setIsCloning(true);
        boolean docImportStyles = getImportStyles();
        ImportOptions docImportOption = m_importOption;
        boolean preserveImportedLists = getSettings().getMaintainImportedListCache();
        setImportStyles(importStyles);

        // This overload always imports with UseDestinationStyles; the importStyles argument alone
        // decides whether styles are imported.
        m_importOption = ImportOptions.UseDestinationStyles;
        getSettings().setMaintainImportedListCache(false);
        doc.getSections().cloneTo(getSections());

        Iterator iterator = ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).getStyleNameIds().iterator();
		while (iterator.hasNext())
        {
            Object styleNameObject = iterator.next();
            Map.Entry<String, String> styleName = (Map.Entry<String, String>)styleNameObject;
			// Style name ids from the source are added only for keys missing here, so existing
			// entries win. Font substitutions below do the opposite and let the source overwrite.
			if (!getStyleNameIds().containsKey(styleName.getKey())){
                getStyleNameIds().add(styleName.getKey(), styleName.getValue());
			}
        }

        int cnt = doc.getStyles().getCount();
        for (int i = 0; i < cnt; i++)
        {
            Style style  = ObjectSupport.<Style>instanceOf(doc.getStyles().get(i), Style.class);
            String styleName = style.getName();
            ListSupport<String> styleNames = new ListSupport<String>(String.class);
            boolean isDiffTypeStyleFound = false;

			RefSupport<ListSupport<String>> styleNamesRef = new RefSupport<ListSupport<String>>(styleNames);
			RefSupport<Boolean> isDiffTypeStyleFoundRef = new RefSupport<Boolean>(isDiffTypeStyleFound);
            Style foundStyle = ObjectSupport.<Style>instanceOf(ObjectSupport.<StyleCollection>instanceOf(getStyles(), StyleCollection.class).findByName(styleName, style.getStyleType(), styleNamesRef, isDiffTypeStyleFoundRef), Style.class);
			styleNames = styleNamesRef.getValue();
			isDiffTypeStyleFound = isDiffTypeStyleFoundRef.getValue();

            if (foundStyle == null)
            {
            // A style with the same name but a different type blocks a plain copy. It is imported
            // only when type-mismatch import is enabled, and then under a unique name. Otherwise
            // it is skipped.
            if (!isDiffTypeStyleFound)
                getStyles().add(style.clone());
            else if (getImportStylesOnTypeMismatch())
            {
                // This renames the style in the source document itself, before the clone is taken.
                style.setStyleName(style.getUniqueStyleName(styleName, styleNames));
                getStyles().add(style.clone());
            }
            }
            // The name list is reused for the next style, so it must be emptied here. Leftover
            // names would distort the next unique-name choice.
            styleNames.clear();    }

        ListStyle listStyle = null;
        int counter = doc.getListStyles().getCount();
        for (int index = 0; index < counter; index++)
        {
            listStyle = doc.getListStyles().get(index);
            // List styles and list overrides are copied only when no equivalent one exists here,
            // so repeated imports do not multiply them.
            if (listStyle != null && !getListStyles().hasEquivalentStyle(listStyle))
            getListStyles().add((ListStyle)listStyle.clone());
        }

        Iterator iterator1 = ObjectSupport.instanceOf(doc, WordDocument.class).getFontSubstitutionTable().iterator();
        while (iterator1.hasNext())
        {
            Object entryObject = iterator1.next();
            Map.Entry<String, String> entry = (Map.Entry<String, String>)entryObject;

            if (!getFontSubstitutionTable().containsKey(entry.getKey()))
          {
                getFontSubstitutionTable().add(entry.getKey(), entry.getValue());
        }
            else
            {
                getFontSubstitutionTable().set(entry.getKey(), entry.getValue());
            }
        }

        ListOverrideStyle overrideStyle = null;
        int lstCounter =  (ObjectSupport.instanceOf(doc, WordDocument.class)).getListOverrides().getCount();
        for (int j = 0; j < lstCounter; j++)
        {
            overrideStyle = (ObjectSupport.instanceOf(doc, WordDocument.class)).getListOverrides().get(j);
            if (overrideStyle != null && !getListOverrides().hasEquivalentStyle(overrideStyle))
            getListOverrides().add((ListOverrideStyle)overrideStyle.clone());
        }
         RefSupport<byte[]> macrosDataRef = new RefSupport<byte[]>(m_macrosData);
		copyBinaryData(ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).getMacrosData(), macrosDataRef);
		m_macrosData = macrosDataRef.getValue();
        RefSupport<byte[]> macroCommandsRef = new RefSupport<byte[]>(m_macroCommands);
		copyBinaryData(ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).getMacroCommands(), macroCommandsRef);
		m_macroCommands = macroCommandsRef.getValue();
        if ((ObjectSupport.instanceOf(doc, WordDocument.class).getDefCharFormat() != null))
        {
            if (m_defCharFormat == null)
            {
                m_defCharFormat = new WCharacterFormat(m_doc);
            }
            m_defCharFormat.importContainer(ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).getDefCharFormat());
        }

        // The default paragraph format is imported only when this document has none. An existing
        // one is kept unchanged. The character format above is always merged when the source has
        // one.
        if (m_defParaFormat == null){
			m_defParaFormat = new WParagraphFormat(m_doc);
            m_defParaFormat.importContainer(ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).getDefParaFormat());
        }

        // Keeps the source theme fonts when this document has no themes of its own
        if (!m_doc.getDocHasThemes() && (ObjectSupport.instanceOf(doc, WordDocument.class)).getDocHasThemes())
        {
            m_doc.getThemes().getFontScheme().setFontSchemeName((ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class)).getThemes().getFontScheme().getFontSchemeName());
            copyFontScheme((ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class)).getThemes().getFontScheme().getMajorFontScheme(), m_doc.getThemes().getFontScheme().getMajorFontScheme());
            copyFontScheme((ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class)).getThemes().getFontScheme().getMinorFontScheme(), m_doc.getThemes().getFontScheme().getMinorFontScheme());
        }
        // Assigns the source's list object itself, so both documents then share one docxProps
        // list. A null list in the source makes this one null too.
        m_docxProps = ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).m_docxProps;
        ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).setIsCloning(false);
        setImportStyles(docImportStyles);
        m_importOption = docImportOption;
        getSettings().setMaintainImportedListCache(preserveImportedLists);
    }
	// Copies every font scheme entry of the source into the destination scheme.
	private void copyFontScheme(MajorMinorFontScheme src,  MajorMinorFontScheme dest) throws Exception
	{
	   for (Object fontSchemeObj : src.getFontSchemeList())
	   {
	       FontSchemeStruct fontSchemeStruct = (FontSchemeStruct)fontSchemeObj;
	       FontSchemeStruct newFontSchemeStruct = new FontSchemeStruct();
	       newFontSchemeStruct.setName(fontSchemeStruct.getName());
	       newFontSchemeStruct.setTypeface(fontSchemeStruct.getTypeface());
	       newFontSchemeStruct.setCharset(fontSchemeStruct.getCharset());
	       newFontSchemeStruct.setPanose(fontSchemeStruct.getPanose());
	       newFontSchemeStruct.setPitchFamily(fontSchemeStruct.getPitchFamily());
	       // Entries are appended to dest without clearing it first. Existing entries are kept,
	       // and repeated calls add duplicates.
	       dest.getFontSchemeList().add(newFontSchemeStruct.clone());
	   }
	}
    /** 
     Appends a built-in style to the document.
     
     @param builtinStyle The built-in style.
     @return The added IStyle.
     */
    @Override
    public IStyle addStyle(BuiltinStyle builtinStyle) throws Exception
    {
        // Normal and Default Paragraph Font must exist before any built-in style is created,
        // because new paragraph styles are based on Normal below.
        checkNormalStyle();
        String builtinStyleName = Style.builtInToName(builtinStyle);
        // An existing style with that name is returned as is. Its base and next style are not
        // touched.
        IStyle newBuiltinStyle = getDocument().getStyles().findByName(builtinStyleName);
        //Check if style already exists or not
        if (newBuiltinStyle == null)
        {
            // Character styles get neither a base style nor a next style here.
            if (isBuiltInCharacterStyle(builtinStyle))
            {
                newBuiltinStyle = (WCharacterStyle)Style.createBuiltinCharacterStyle(builtinStyle, getDocument());
                getDocument().getStyles().add(newBuiltinStyle);
            }
            else
            {
                newBuiltinStyle = Style.createBuiltinStyle(builtinStyle, getDocument());
                getDocument().getStyles().add(newBuiltinStyle);
                if (builtinStyle.getEnumValue() != BuiltinStyle.MacroText.getEnumValue() && builtinStyle.getEnumValue() != BuiltinStyle.CommentSubject.getEnumValue())
                {
                    //'Normal' becomes the base style of the newly appended style, except for 'Macro Text' and 'Comment Subject' styles.
                    IStyle currentStyle = getDocument().getStyles().findByName(builtinStyleName);
                    ObjectSupport.instanceOf(currentStyle, Style.class).applyBaseStyle("Normal");
                }
                // This also runs for Macro Text and Comment Subject, even though they are not
                // based on Normal.
                updateNextStyle(ObjectSupport.instanceOf(newBuiltinStyle, Style.class));
            }
        }
        return newBuiltinStyle;
    }

    /** 
     Gets a built-in table style of the document, adding it to the styles when it is missing.
     
     @param tableStyle The built-in table style.
     @return The table style.
     */
    IStyle getBuiltInTableStyle(BuiltinTableStyle tableStyle) throws Exception
    {
        String styleName = Style.builtInToName(tableStyle);
        IStyle style = getStyles().findByName(styleName, StyleType.TableStyle);
        if (style == null)
        {
            style = Style.createBuiltinStyle(tableStyle, this);
            getStyles().add(style);
            // The id drops spaces and adds a dash before Accent, as WTable.applyStyle names it.
            String styleId = StringSupport.replace(StringSupport.replace(styleName, "Accent", "-Accent"), " ", "");
            if (!getStyleNameIds().containsKey(styleId))
                getStyleNameIds().add(styleId, styleName);
        }
        return style;
    }

    void updateNextStyle(Style style) throws Exception
    {
        // Styles whose name contains "List", and "No Spacing", keep the next style they already
        // have. All others continue with Normal.
        if (!style.getName().contains("List") && !ObjectSupport.equals(style.getName(), "No Spacing"))
        {
            style.setNextStyle("Normal");
        }
    }

    //Switch the flag to true for accept a change.
    /** 
     Accepts all revisions in the document.
     */
    @Override
    public void acceptChanges() throws Exception
    {
        for (Object sectionObj : getSections())
        {
            WSection section = (WSection)sectionObj;
            section.makeChanges(true);
        }
        // Every revision is applied now, so none is left to list.
        if (m_revisions != null)
            m_revisions.getInnerList().clear();
    }

    //Switch the flag to false for reject a change.
    /** 
     Rejects all revisions in the document.
     */
    @Override
    public void rejectChanges() throws Exception
    {
        for (Object sectionObj : getSections())
        {
            WSection section = (WSection)sectionObj;
            section.makeChanges(false);
        }
        // Every revision is applied now, so none is left to list.
        if (m_revisions != null)
            m_revisions.getInnerList().clear();
    }

    /** 
     Creates a new style of the given type and adds it to the document styles.

     @param type The type of the style to create.
     @param name The name of the new style; ignored when null or empty.
     @return The created style, or null for an unhandled style type.
     */
    IStyle addStyle(StyleType type, String name) throws Exception
    {
        // OtherStyle throws. A type with no case below returns null and adds nothing.
        if (type.getEnumValue() == StyleType.OtherStyle.getEnumValue())
            throw new UnsupportedOperationException();
        IStyle style = null;
        switch (type.toString())
        {
            case "ParagraphStyle":
                style = new WParagraphStyle(getDocument());
                break;
            case "CharacterStyle":
                style = new WCharacterStyle(getDocument());
                break;
            case "TableStyle":
                style = new WTableStyle(getDocument());
                break;
        }
        if (style != null)
        {
            // A null or empty name leaves the style with its default name.
            if (name != null && name.length() > 0)
                style.setName(name);
            getStyles().add(style);
        }
        return style;
    }

    private void checkNormalStyle() throws Exception
    {
        // The lookup is by name and type, so a "Normal" of another style type does not satisfy the
        // check, and a paragraph style is still added.
        WParagraphStyle normalStyle = ObjectSupport.instanceOf(getDocument().getStyles().findByName("Normal", StyleType.ParagraphStyle), WParagraphStyle.class);
        if (normalStyle == null)
        {
            normalStyle = (WParagraphStyle)Style.createBuiltinStyle(BuiltinStyle.Normal, getDocument());
            // A new paragraph style is based on Normal as it is built, which may already add Normal.
            if (getDocument().getStyles().findByName("Normal", StyleType.ParagraphStyle) == null)
                getDocument().getStyles().add(normalStyle);
        }
        //Default Paragraph Font Character style may get missed if the Normal style is only checked,
        //here used to check Default Paragraph Font and it added if not present
        WCharacterStyle defParaCharStyle = ObjectSupport.instanceOf(getDocument().getStyles().findByName("Default Paragraph Font", StyleType.CharacterStyle), WCharacterStyle.class);
        if (defParaCharStyle == null)
        {
            // Default Paragraph Font is created semi-hidden and is unhidden once used.
            defParaCharStyle = (WCharacterStyle)Style.createBuiltinCharacterStyle(BuiltinStyle.DefaultParagraphFont, getDocument());
            ObjectSupport.instanceOf(defParaCharStyle, Style.class).setIsSemiHidden(true);
            ObjectSupport.instanceOf(defParaCharStyle, Style.class).setUnhideWhenUsed(true);
            getDocument().getStyles().add(defParaCharStyle);
        }
    }
	
    /** 
     This methods gets the cross reference data based on type specified.
     
     @param refernceType Type of cross-reference that need to fetch from document.
     @return List of cross-reference items (supported cross-reference type: Bookmark).
     */
    @Override
    public ListSupport<Entity> getCrossReferenceItems(ReferenceType refernceType) throws Exception
    {
        switch (refernceType.toString())
        {
            case "Bookmark":
                return getBookmarksValue();
        }
        // Types other than Bookmark give an empty list, never null.
        return new ListSupport<Entity>(Entity.class);
    }

    private ListSupport<Entity> getBookmarksValue() throws Exception
    {
        ListSupport<Entity> bookmarks = new ListSupport<Entity>(Entity.class);
        for (Object bookmarkObj : getBookmarks())
        {
            Bookmark bk = (Bookmark)bookmarkObj;
            // Bookmarks missing a start or an end are left out, as are names starting with an
            // underscore. The start marker stands for the whole bookmark.
            if (bk.getBookmarkStart() != null && bk.getBookmarkEnd() != null && !StringSupport.startsWith(bk.getName(), "_"))
                bookmarks.add(bk.getBookmarkStart());
        }
        return bookmarks;
    }
    private void openDocx(String fileName) throws Exception
    {
        DocxParser wordReader = new DocxParser();
        // The opening flag covers both the read and addEmptyParagraph, so both run in opening
        // mode.
        setIsOpening(true);
        wordReader.read(fileName,this);
        addEmptyParagraph();
        setIsOpening(false);
        wordReader = null;
    }
    
    private void openDocx(StreamSupport stream) throws Exception
    {
        DocxParser wordReader = new DocxParser();
        setIsOpening(true);
        wordReader.read(stream,this);
        addEmptyParagraph();
        setIsOpening(false);
        wordReader = null;
    }

    private void openWordML(String fileName) throws Exception
    {
        DocxParser wordReader = new DocxParser();
        setIsOpening(true);
        // Unlike the Docx path, WordML loading does not call addEmptyParagraph.
        wordReader.readWordML(fileName, this);
        setIsOpening(false);
        wordReader = null;
    }
    
    private void openWordML(StreamSupport stream) throws Exception
    {
        DocxParser wordReader = new DocxParser();
        setIsOpening(true);
        wordReader.readWordML(stream, this);
        setIsOpening(false);
        wordReader = null;
    }
    
    void saveTxt(String fileName) throws Exception
    {
        // UTF-8 is the default encoding for text saves to a file.
        saveTxt(fileName, new UTF8EncodingSupport(false));
    }

    /** 
     This methods save the files into txt file format with specified file name.
     
     @param fileName Full path of file with name that need to store.
     @param encoding the character encoding to use
     
     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    @Override
    public void saveTxt(String fileName, Charset encoding) throws Exception
    {
        // FileMode.Create truncates an existing file, so a failing conversion leaves it partial or
        // empty. The file stream is closed in every case.
        FileStreamSupport fs = new FileStreamSupport(fileName, FileMode.Create, FileAccess.ReadWrite);
        {
            StreamWriterSupport writer = null;
            try
            {
                writer = new StreamWriterSupport(fs, encoding);
                TextConverter textConverter = new TextConverter();
                textConverter.write(writer, this);
                // The writer is disposed before the file stream closes so that its buffered text
                // reaches the file.
                writer.dispose();
            }
            finally
            {
                if (fs != null)
                    fs.close();
            }
        }
    }

    private void saveDocx(String fileName) throws Exception
    {
        // An encrypted document goes through the stream form, which wraps the package.
        if (!StringSupport.isNullOrEmpty(getPassword()))
        {
            try (FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Create))
            {
                saveDocx(stream);
            }
            return;
        }
        // The z-index sort runs before serialization so the serializer sees the sorted order. The
        // ODT save paths do not sort.
        sortByZIndex(false);
        DocxSerializator serializator = new DocxSerializator();
        serializator.serialize(fileName,this);
        serializator = null;
    }

    private void saveWordML(String fileName) throws Exception
    {
        sortByZIndex(false);
        DocxSerializator serializator = new DocxSerializator();
        serializator.serializeWordML(fileName, this);
        serializator = null;
    }

    private void saveODT(String fileName) throws Exception
    {
        DocToODTConverter converter = new DocToODTConverter(this);
        converter.convertToODF(fileName);
    }

    private void saveDocx(StreamSupport stream) throws Exception
    {
        sortByZIndex(false);
        DocxSerializator serializator = new DocxSerializator();
        if (!StringSupport.isNullOrEmpty(getPassword()))
        {
            MemoryStreamSupport data = new MemoryStreamSupport();
            serializator.serialize(data, this);
            encryptPackage(data, stream);
        }
        else
            serializator.serialize(stream,this);
        serializator = null;
    }

    private void saveODT(StreamSupport stream) throws Exception
    {
        DocToODTConverter converter = new DocToODTConverter(m_doc);
        converter.convertToODF(stream);
    }

    private void saveWordML(StreamSupport stream) throws Exception
    {
        sortByZIndex(false);
        DocxSerializator serializator = new DocxSerializator();
        serializator.serializeWordML(stream, this);
        serializator = null;
    }

    private void saveRtf(StreamSupport stream) throws Exception
    {
        RtfWriter rtfWriter = new RtfWriter();
        rtfWriter.write(stream, this);
    }

    String getRtfText() throws Exception
    {
        RtfWriter rtfWriter = new RtfWriter();
        return rtfWriter.getRtfText(this);
    }

    void saveTxt(StreamSupport stream) throws Exception
    {
        // UTF-8 is the default encoding for text saves to a stream.
        saveTxt(stream, new UTF8EncodingSupport(false));
    }

    /** 
     Save the document as a text file to the provided stream and using the specified encoding.
     
     @param stream Text stream to save the document to.
     @param encoding Text encoding used while saving.
     */
    public void saveTxt(OutputStream stream, Charset encoding) throws Exception
    {
        //The text is written to a memory stream first, which is then rewound and copied to the output stream.
        MemoryStreamSupport ms = new MemoryStreamSupport();
        // The whole text is held in memory before any byte reaches the output stream.
        saveTxt(ms, encoding);
        ms.setPosition(0);
        ms.writeTo(stream);
    }

    void saveTxt(StreamSupport stream, Charset encoding) throws Exception
    {
        StreamWriterSupport sw = new StreamWriterSupport(stream, encoding);
        try
        {
            TextConverter textConverter = new TextConverter();
            textConverter.write(sw, this);
        }
        finally
        {
            // The writer is flushed rather than closed, so the caller's stream stays open and
            // remains owned by the caller.
            sw.flush();
        }
    }
    void openTxt(StreamSupport stream) throws Exception
    {
        // Windows-1252 is the fallback. UTF-8 is used only when the content checks as UTF-8.
        Charset encoding = getEncoding("Windows-1252");
        if (Utf8Checker.isUtf8(stream))
            encoding = EncodingSupport.getCharset("UTF-8");
        StreamReaderSupport sr = new StreamReaderSupport(stream, encoding);
        TextConverter textConverter = new TextConverter();
        textConverter.read(sr, this);
    }
    void openText(String text) throws Exception
    {
        TextConverter textConverter = new TextConverter();
        textConverter.read(text, this);
    }

    void openHTML(StreamSupport stream, XHTMLValidationType validationType) throws Exception
    {
        // The HTML is decoded as UTF-8 when it checks as UTF-8 (the writers here lead it with no
        // byte order mark), else as Windows-1252, and read fully into memory before the import.
        StreamReaderSupport sr = new StreamReaderSupport(stream, getEncoding(Utf8Checker.isUtf8(stream) ? "UTF-8" : "Windows-1252"));
        String htmlString = sr.readToEnd();
        sr.close();
        // The HTML is inserted into the last section, so at least one section must exist.
        if (getSections().getCount() == 0)
            addSection();
        setXHTMLValidateOption(validationType);
        // The margins are set before the insert, so the imported content is laid out against them.
        getLastSection().getPageSetup().getMargins().setAll(72);
        setIsHTMLImport(true);
        getLastSection().getBody().insertXHTML(htmlString, 0);
        //Turn off these compatibility options after the HTML import
        getDOP().getDop2000().getCopts().setSplitPgBreakAndParaMark(false);
        getDOP().getDop2000().getCopts().setDontUseIndentAsNumberingTabStop(false);
        getDOP().getDop2000().getCopts().setUseNormalStyleForList(false);
        getDOP().getDop2000().getCopts().setFELineBreak11(false);
        getDOP().getDop2000().getCopts().setAllowSpaceOfSameStyleInTable(false);
        getDOP().getDop2000().getCopts().setWW11IndentRules(false);
        getDOP().getDop2000().getCopts().setDontAutofitConstrainedTables(false);
        getDOP().getDop2000().getCopts().setAutofitLikeWW11(false);
        getDOP().getDop2000().getCopts().setHangulWidthLikeWW11(false);
        getDOP().getDop2000().getCopts().setDontVertAlignCellWithSp(false);
        getDOP().getDop2000().getCopts().setDontBreakConstrainedForcedTables(false);
        getDOP().getDop2000().getCopts().setDontVertAlignInTxbx(false);
        getDOP().getDop2000().getCopts().setWord11KerningPairs(false);
        // A paragraph is appended when the body is empty or ends in a table, so after import the
        // body never ends without a paragraph.
        if (getLastSection().getBody().getItems().getCount() == 0 || getLastSection().getBody().getItems().getLastItem() instanceof WTable)
            getLastSection().getBody().getItems().insert(getLastSection().getBody().getItems().getCount(), new WParagraph(getDocument()));
    }

    private void openDoc(String fileName) throws Exception
    {
        DocReaderAdapter adapter = new DocReaderAdapter();
        // Set before reading so the option is in place while the binary content is parsed. The
        // HTML import path turns the same option off again.
        getSettings().getCompatibilityOptions().set(CompatibilityOption.SplitPgBreakAndParaMark, true);
        WordReader reader=null;
	    try
	    {
			reader = new WordReader(fileName);
			adapter.read(reader, this);
	    }
	    finally
	    {
	    	// The reader is closed even if reading throws. addEmptyParagraph runs only after a
	    	// successful read.
	    	if(reader!=null)
	    		reader.close();
	    }	     
        addEmptyParagraph();
        adapter = null;
    }

    /** 
     This methods open the file from a location with auto recognize the document format to disk with specified file name and extension.
     
     @param fileName Full path of file with name need to open.
     
     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    @Override
    public void open(String fileName) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        // The extension gives only the first guess. open(fileName, formatType) still sniffs the
        // file content.
        FormatType formatType = getFormatType(fileName, false);
        open(fileName, formatType);
    }

    /** 
     This methods open the file from a location in the given format to disk with specified file name and extension.
     
     @param fileName Full path of file with name need to open.
     @param formatType Format need to open.

     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    @Override
    public void open(String fileName, FormatType formatType) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        openInternal(fileName, formatType, null);
    }

    /** 
     This methods open the file from a location in the given format to disk with specified file name , extension and base URL.
     
     @param fileName Full path of file with name need to open.
     @param formatType Format need to open.  Here the formatType only supported the Html file format.
     @param validationType Type of validation need to perform on the specified file format.
     @param baseUrl This is used for inserting external images or style sheets.

     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    public void open(String fileName, FormatType formatType, XHTMLValidationType validationType, String baseUrl) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        if (baseUrl == null)
            throw new NullPointerException("BaseUrl");
        setHtmlBaseUrl(baseUrl);
        openInternalXHTML(fileName, formatType, validationType);
    }

    /** 
     This methods open the file from a location in the given format to disk with specified file name and extension.
     
     @param fileName Full path of file with name need to open.
     @param formatType Format need to open.  Here the formatType only supported the Html file format.
     @param validationType Type of validation need to perform on the specified file format.

     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    public void open(String fileName, FormatType formatType, XHTMLValidationType validationType) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        setHtmlBaseUrl("");
        openInternalXHTML(fileName, formatType, validationType);
    }

    //Opens an HTML file with the given validation type; other formats are opened the usual way.

    private void openInternalXHTML(String fileName, FormatType formatType, XHTMLValidationType validationType) throws Exception
    {
        // Automatic is resolved from the extension first. The content sniff below can still change
        // it.
        if (formatType.getEnumValue() == FormatType.Automatic.getEnumValue())
            formatType = getFormatType(fileName, false);
        fileName = checkExtension(fileName, formatType);
        RefSupport<FormatType> formatTypeRef = new RefSupport<FormatType>(formatType);
        updateFormatType(fileName, formatTypeRef);
        formatType = formatTypeRef.getValue();
        setActualFormatType(formatType);
        if (FormatType.Html.getEnumValue() == formatType.getEnumValue())
        {
            StreamSupport stream = new FileStreamSupport(fileName, FileMode.Open);
            {
                try
                {
                    init();
                    if (StringSupport.isNullOrEmpty(getHtmlBaseUrl()))
                        setHtmlBaseUrl(StringSupport.trimEnd(new File(fileName).getAbsoluteFile().getParent(), '\\'));
                    openHTML(stream, validationType);
                }
                finally
                {
                    if (stream != null)
                        stream.close();
                }
            }
        }
        else
            open(fileName, formatType);
    }

    /** 
     This methods open the file from a location in the given password and the given type and decrypts the file using the given password.
     
     @param fileName Full path of file with name need to open.
     @param formatType Format need to open.  Here the formatType only supported the Docx file format.
     @param password Password to decrypt the encrypted Office file.
     
     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    public void open(String fileName, FormatType formatType, String password) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        if (password == null)
            throw new NullPointerException("Password");
        openInternal(fileName, formatType, password);
    }

    //This methods open the file from a location in the given format and the given
    //password and decrypt the file using the given password.

    private void openInternal(String fileName, FormatType formatType, String password) throws Exception
    {
        // init() runs first, before the file name is checked, so it takes effect even when opening
        // fails later.
        init();
        checkFileName(fileName);
        // The overloads without a password pass null here.
        setPassword(password);
        if (formatType.getEnumValue() == FormatType.Automatic.getEnumValue())
            formatType = getFormatType(fileName, false);
        fileName = checkExtension(fileName, formatType);
        // The content sniff overrides the type from the caller or the extension. For example, a
        // ".doc" name holding a ZIP package opens as Docx.
        RefSupport<FormatType> formatTypeRef = new RefSupport<FormatType>(formatType);
        updateFormatType(fileName, formatTypeRef);
        formatType = formatTypeRef.getValue();
        FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Open, FileAccess.Read, FileShare.ReadWrite);
        {
            try
            {
                // A second sniff runs on the opened stream. The stream is closed before the
                // readers below reopen the file by name.
                formatTypeRef = new RefSupport<FormatType>(formatType);
                updateFormatType(stream, formatTypeRef);
                formatType = formatTypeRef.getValue();
            }
            finally
            {
                if (stream != null)
                    stream.close();
            }
        }
        setActualFormatType(formatType);
        // Dispatch is on the enum constant's name. Every Docx-family variant goes to the same
        // reader, and any name not listed throws.
        switch (formatType.toString())
        {
            case "Dot":
            case "Doc":
                openDoc(fileName);
                break;
            case "Docx":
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
            case "Dotm":
            case "Dotx":
                openDocx(fileName);
                break;
            case "WordML":
                openWordML(fileName);
                break;
            case "Txt":
                {
                    StreamSupport stream1 = new FileStreamSupport(fileName, FileMode.Open);
                    {
                        try
                        {
                            openTxt(stream1);
                        }
                        finally
                        {
                            if (stream1 != null)
                                stream1.close();
                        }
                    }
                }
                break;
            case "Html":
                {
                    StreamSupport stream2 = new FileStreamSupport(fileName, FileMode.Open);
                    {
                        try
                        {
                            openHTML(stream2);
                        }
                        finally
                        {
                            if (stream2 != null)
                                stream2.close();
                        }
                    }
                }
                break;
            case "Rtf":
                {
                    StreamSupport stream3 = new FileStreamSupport(fileName, FileMode.Open);
                    {
                        try
                        {
                            openRtf(stream3);
                        }
                        finally
                        {
                            if (stream3 != null)
                                stream3.close();
                        }
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException("DocIO does not support this file format");
        }
        // The readers only mark tracked changes on the items and formats; they enter the
        // document's revisions once the document is read.
        if (getHasChanges())
            getSections().updateTrackRevision(this);
    }

    private void updateFormatType(String fileName, RefSupport<FormatType> formatType) throws Exception
    {
        FileStreamSupport file = new FileStreamSupport(fileName, FileMode.Open, FileAccess.Read, FileShare.ReadWrite);
        file.setPosition(0);
        byte[] buffer = new byte[5];
        // Only the first two bytes are tested, but five must be read, so a file shorter than five
        // bytes skips this check. "PK" (0x50 0x4B) is the ZIP signature, so any ZIP package is
        // taken as Docx here.
        if (file.read(buffer, 0, 5) == 5 && ((buffer[0] & 0xFF)) == 0x50 && ((buffer[1] & 0xFF)) == 0x4B)
        {
            formatType.setValue(FormatType.Docx);
            file.setPosition(0);
        }
        else
        {
            // Each probe consumes bytes, so the position goes back to 0 before the next probe
            // reads from the start.
            file.setPosition(0);
            if (CompoundFile.checkHeader(file))
            {
                formatType.setValue(getCompoundFormatType(file));
            }
            else
            {
                //If CompoundFile.CheckHeader fails, then check for the WordML Header         
                try
                {
                    // The root element name decides between WordML ("wordDocument" or "package")
                    // and HTML. Any other root, or an XML parse failure, falls back to the type
                    // derived from the extension.
                    XmlReaderSupport reader = UtilityMethods.createReader(file);
                    reader.moveToElement();
                    if (ObjectSupport.equals(reader.getLocalName(), "wordDocument") || ObjectSupport.equals(reader.getLocalName(), "package"))
                        formatType.setValue(FormatType.WordML);
                        else if (ObjectSupport.equals(reader.getLocalName(), "html"))
                            formatType.setValue(FormatType.Html);
                            else
                            formatType.setValue(getFormatType(fileName, false));
                }
                catch (Exception e)
                {
                    // An extension that names no known type keeps the format already chosen.
                    try
                    {
                        formatType.setValue(getFormatType(fileName, false));
                    }
                    catch (Exception ex)
                    {
                    }
                } 
            }
        }
        file.close();
    }

	@Override
	public void openReadOnly(String fileName, FormatType formatType) throws Exception
	{
		// The file is opened for reading only but shared for writing by other handles. It is
		// closed as soon as loading returns.
		try(FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Open, FileAccess.Read, FileShare.ReadWrite))
		{
			// Set after loading, because loading resets the flag.
			open_Internal(stream, formatType);
			setIsReadOnly(true);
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
		setIsReadOnly(true);
	}

	@Override
	public void openReadOnly(String fileName, FormatType formatType, XHTMLValidationType validationType) throws Exception
	{
		if(fileName == null)
		{
			throw new NullPointerException("FileName");
		}
		open(fileName, formatType, validationType);
		setIsReadOnly(true);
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
		open(fileName, formatType, validationType, baseUrl);
		setIsReadOnly(true);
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
				adapter.write(writer, ((this instanceof WordDocument) ? this : null));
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
				adapter.write(writer, ((this instanceof WordDocument) ? this : null));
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
					adapter.read(reader, ((this instanceof WordDocument) ? this : null));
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
		if (getHasChanges())
			getSections().updateTrackRevision(this);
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
		RtfParser parser = new RtfParser(((this instanceof WordDocument) ? this : null), stream);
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
		RtfParser parser = new RtfParser(((this instanceof WordDocument) ? this : null), stream);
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
		// The whole stream is decoded into a single string before insertion, as UTF-8 when it
		// checks as UTF-8, else as Windows-1252.
		StreamReaderSupport reader = new StreamReaderSupport(stream, getEncoding(Utf8Checker.isUtf8(stream) ? "UTF-8" : "Windows-1252"));
		String html = reader.readToEnd();
		reader.dispose();
		// Guarantees a last section exists for the margins and body used below.
		if(getSections().getCount() == 0)
		{
			addSection();
		}
		// All four margins are reset to 72 for HTML input.
		getLastSection().getPageSetup().getMargins().setAll(72f);
		// Flagged as an HTML import, as the validating open does, so the page title is taken.
		setIsHTMLImport(true);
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
				formatType.setValue(getFormatType(ObjectSupport.<FileStreamSupport>instanceOf(stream, FileStreamSupport.class).getName(), false));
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
				formatType.setValue(getCompoundFormatType(stream));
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
					adapter.write(writer, ((this instanceof WordDocument) ? this : null));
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
				sec = m_sections.get(i);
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
				style = ObjectSupport.instanceOf(m_styles.get(j), Style.class);
				style.close();
				style = null;
			}
			ObjectSupport.instanceOf(m_styles, StyleCollection.class).getInnerList().clear();
			m_styles = null;
		}
		if (m_listStyles != null)
		{
			int listStylesCnt = m_listStyles.getCount();
			ListStyle listStyle = null;
			for (int i = 0; i < listStylesCnt; i++)
			{
				listStyle = m_listStyles.get(i);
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
				overStyle = m_listOverrides.get(k);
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
		// Paragraphs a missed search left in the pool would be matched ahead of the first one.
		TextFinder.getInstance().getSingleLinePCol().clear();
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

    /** Updates the fields present in the document. */
    @Override
    public void updateDocumentFields() throws Exception
    {
        // All flags are cleared first so the second pass can tell which fields were already
        // updated in this call. A field whose flag is set again during the pass is skipped. The
        // count is read on every iteration, so fields added by an update are visited too.
        if (m_fields != null)
        {
            for (int i = 0; i < m_fields.getCount(); i++)
            {
                m_fields.get(i).setIsUpdated(false);
            }

            for (int i = 0; i < m_fields.getCount(); i++)
            {
                if (!m_fields.get(i).getIsUpdated())
                {
                    m_fields.get(i).update();
                }
            }
        }
    }

    /** Updates the alternate chunk displaying in the document. */
    @Override
    public void updateAlternateChunks() throws Exception
    {
        // The flag is set only while the sections' chunks are processed.
        setUpdateAlternateChunk(true);

        for (int sectionIndex = 0; sectionIndex < getSections().getCount(); sectionIndex++)
        {
            WSection section = getSections().get(sectionIndex);
            if (section != null)
            {
                // The head chunk is always removed, including null chunks and those getFormatType
                // rejects, so the loop ends once the collection is empty.
                while (section.getBody().getAlternateChunkCollection().getCount() > 0)
                {
                    AlternateChunk chunk = section.getBody().getAlternateChunkCollection()
                            .get(0);
                    if (chunk != null)
                    {
                        if (chunk.getFormatType(chunk.getContentExtension()))
                        {
                            chunk.update();
                        }
                    }
                    section.getBody().getAlternateChunkCollection().remove(chunk);
                }
            }
        }

        setUpdateAlternateChunk(false);
    }

    /**
     * Climbs from the paragraph's text body out of nested table cells and block content controls,
     * and returns the first body that is neither. Returns null when an owner in the chain has no
     * owning body.
     */
    WTextBody getEntityOwnerTextBody(WParagraph para) throws Exception
    {
        WTextBody owner = para.getOwnerTextBody();
        while (owner instanceof WTableCell)
        {
            owner = ObjectSupport.<WTableCell>instanceOf(owner, WTableCell.class).getOwnerRow()
                    .getOwnerTable().getOwnerTextBody();
            if (owner != null)
            {
                if (owner.getOwner() instanceof BlockContentControl)
                {
                    owner = (ObjectSupport.<BlockContentControl>instanceOf(
                            owner.getOwner(), BlockContentControl.class)).getOwnerTextBody();
                }
            }
        }
        if (owner != null && owner.getOwner() instanceof BlockContentControl)
        {
            owner = (ObjectSupport.<BlockContentControl>instanceOf(
                    owner.getOwner(), BlockContentControl.class)).getOwnerTextBody();
        }
        return owner;
    }

    /**
     * Returns TrueIf the document Contains NumPagesField or PAGEField or
     * PageRefField or RefFields otherwise false.
     * 
     * @param pagereffields
     *            PagereffieldCollection
     * @param refFields
     *            reffieldcollection
     * @return True if it contains numpage field
     */
    private boolean isContainNumPagesField(ListSupport<WField> pagereffields, ListSupport<WField> refFields)
            throws Exception
    {
        // True when a NUMPAGES or PAGE field exists, or a PAGEREF field has a bookmark. Such
        // PAGEREF fields are appended to pagereffields. REF fields with a \n, \w or \r switch are
        // appended to refFields but do not affect the result. Neither list is cleared.
        boolean result = false;
        if (m_fields != null && m_fields.getCount() > 0)
        {
            for (int i = 0; i < m_fields.getCount(); i++)
            {
                if (m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldNumPages.getEnumValue()
                        || m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldPage.getEnumValue())
                {
                    result = true;
                }
                else if (m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldPageRef.getEnumValue()
                        || m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldRef.getEnumValue())
                {
                    boolean isHiddenBkmk = false;
                    RefSupport<Boolean> isHiddenBkmkRef = new RefSupport<Boolean>(
                            Boolean.valueOf(isHiddenBkmk));
                    BookmarkStart bkStart = m_fields.get(i).getBookmarkOfCrossRefField(isHiddenBkmkRef);
                    isHiddenBkmk = isHiddenBkmkRef.getValue();
                    if (bkStart != null)
                    {
                        if (m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldRef.getEnumValue()
                                && (m_fields.get(i).getInternalFieldCode().contains("\\n")
                                        || m_fields.get(i).getInternalFieldCode().contains("\\w")
                                        || m_fields.get(i).getInternalFieldCode().contains("\\r")))
                        {
                            refFields.add(m_fields.get(i));
                        }
                        else if (m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldPageRef.getEnumValue())
                        {
                            pagereffields.add(m_fields.get(i));
                            result = true;
                        }
                    }
                    else if (!isHiddenBkmk
                            && m_fields.get(i).getFieldType().getEnumValue() == FieldType.FieldPageRef
                                    .getEnumValue())
                    {
                        m_fields.get(i).updateFieldResult("Error! " + "No bookmark name given.");
                    }
                }
            }
        }
        return result;
    }

    /**
     * Counts the paragraphs, words and characters of every section body into the built-in
     * properties.
     */
    @Override
    public void updateWordCount() throws Exception
    {
        m_paraCount = 0;
        m_wordCount = 0;
        m_charCount = 0;
        for (Object sectionObj : getSections())
            calculateForTextBody(((WSection) sectionObj).getBody().getItems());
        getBuiltinDocumentProperties().setParagraphCount(m_paraCount);
        getBuiltinDocumentProperties().setWordCount(m_wordCount);
        getBuiltinDocumentProperties().setCharCount(m_charCount);
    }

    /**
     * Walks paragraphs, tables and block content controls, and ignores other item types. The
     * counters are only ever incremented here.
     */
    private void calculateForTextBody(BodyItemCollection bodyItems) throws Exception
    {
        for (Object bodyItemObj : bodyItems)
        {
            TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
            if (bodyItem instanceof WParagraph)
            {
                calculateForParagraphs(ObjectSupport.instanceOf(bodyItem, WParagraph.class));
            }
            else if (bodyItem instanceof WTable)
            {
                calculateForTabls(ObjectSupport.instanceOf(bodyItem, WTable.class));
            }
            else if (bodyItem instanceof BlockContentControl)
            {
                if (ObjectSupport.instanceOf(bodyItem, BlockContentControl.class)
                        .getTextBody() != null)
                {
                    calculateForTextBody((ObjectSupport.instanceOf(bodyItem,
                            BlockContentControl.class)).getTextBody().getItems());
                }
            }
        }
    }

    private void calculateForTabls(WTable table) throws Exception
    {
        for (Object rowObj : table.getRows())
        {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells())
            {
                WTableCell cell = (WTableCell) cellObj;
                calculateForTextBody(cell.getItems());
            }
        }
    }

    /**
     * Paragraphs with empty text are not counted. Words are split on single spaces with empty
     * pieces skipped. Characters exclude spaces only, so tabs still count. Example: "ab  c " gives
     * 2 words and 3 characters.
     */
    private void calculateForParagraphs(WParagraph para) throws Exception
    {
        String paraText = para.getText();
        if (!ObjectSupport.equals(para.getText(), ""))
        {
            m_paraCount++;
            String[] words = paraText.split(StringSupport.charAltsToRegex(StringSupport.toCharArray(" ")), -1);
            for (Object wordObj : words)
            {
                String word = (String) wordObj;
                if (!ObjectSupport.equals(word, ""))
                {
                    m_wordCount++;
                }
            }
            paraText = StringSupport.replace(paraText, " ", "");
            m_charCount += paraText.length();
        }
    }

    /**
     * Gets list value of the specific lsd using list number string and level
     * string of the list.
     */
    String updateListValue(WParagraph paragraph, WListFormat listFormat, WListLevel level) throws Exception
    {
        String styleName = listFormat.getCustomStyleName();
        if (paragraph.getOwner() != null && paragraph.getOwner()
                .getOwner() instanceof com.evdevex.docio.WTextBox)
        {
            // Lists inside a text box are kept under a separate key, so they do not continue the
            // numbering of the same style in the body.
            styleName = StringSupport.concat(styleName, "_textbox");
        }
        ListOverrideStyle listOverrideStyle = null;
        if (listFormat.getLFOStyleName() != null && listFormat.getLFOStyleName().length() > 0)
            listOverrideStyle = getListOverrides().findByName(listFormat.getLFOStyleName());
        // Restarts are checked in this order. First, a start value override, applied once per
        // override name and tracked in the previous override style set. Next, an explicit restart
        // on the paragraph. Last, a move deeper than the previous level for this style, which
        // restarts only the levels that allow it.
        if (listOverrideStyle != null
                && listOverrideStyle.getOverrideLevels().hasOverrideLevel(level.getLevelNumber())
                && listOverrideStyle.getOverrideLevels().get(level.getLevelNumber())
                        .getOverrideStartAtValue()
                && !getPreviousListLevelOverrideStyle().contains(listOverrideStyle.getName()))
        {
            ensureLevelRestart(listFormat, styleName, true, level);
            getPreviousListLevelOverrideStyle().add(listOverrideStyle.getName());
        }
        else if (paragraph.getListFormat().getRestartNumbering())
        {
            ensureLevelRestart(listFormat, styleName, true, level);
        }
        else if (getPreviousListLevel().containsKey(styleName)
                && level.getLevelNumber() > getPreviousListLevel().get(styleName).intValue())
        {
            ensureLevelRestart(listFormat, styleName, false, level);
        }

        boolean isIncreseStartVal = false;

        // Must be computed before the previous level is overwritten below.
        if (getPreviousListLevel().containsKey(styleName)
                && getPreviousListLevel().get(styleName).intValue() > level.getLevelNumber())
        {
            isIncreseStartVal = true;
        }

        if (getPreviousListLevel().containsKey(styleName))
        {
            getPreviousListLevel().set(styleName, Integer.valueOf(level.getLevelNumber()));
        }
        else
        {
            getPreviousListLevel().add(styleName, Integer.valueOf(level.getLevelNumber()));
        }
        String listValue = "";

        int startAt = 0;
        // The index is taken before the prefix is rewritten and the item text built.
        // getListStartValue advances its own counters on every call, even when startAt goes
        // unused.
        int listItemIndex = getListItemIndex(listFormat, styleName, level, isIncreseStartVal);
        level.setNumberPrefix(updateNumberPrefix(level.getNumberPrefix(), listFormat));
        listValue = level.getListItemText(listItemIndex, listFormat.getListType());

        startAt = getListStartValue(listFormat, styleName, level);
        if (level.getNumberPrefix() != null && level.getNumberPrefix().contains("\0")
                && level.getNumberPrefix().length() > 1)
        {
            listValue = getListValue(listFormat, styleName, level, startAt, listItemIndex);
        }

        // A bullet level always shows its bullet character. An empty result falls back to the
        // level text.
        if (level.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
        {
            listValue = level.getBulletCharacter();
        }
        else if (StringSupport.isNullOrEmpty(listValue) && !StringSupport.isNullOrEmpty(level.getLevelText()))
        {
            listValue = getListLevelText(level.getLevelText());
        }
        return listValue;
    }

    /**
     * Rewrites a prefix holding any character with code 0 to 8. Null and empty prefixes are
     * returned unchanged. So is a prefix holding "\0" with more than one character, which
     * updateListValue passes to getListValue.
     */
    private String updateNumberPrefix(String numberPrefix, WListFormat listFormat)
            throws ParseException, Exception
    {
        String[] levelStrings = new String[]
        { "\0", "\1", "\2", "\3", "\4", "\5", "\6", "\7", "\b" };

        if (!StringSupport.isNullOrEmpty(numberPrefix)
                && (!numberPrefix.contains("\0") || numberPrefix.length() <= 1))
        {
            boolean isNeedToUpdated = false;
            for (Object strObj : levelStrings)
            {
                String str = (String) strObj;
                if (numberPrefix.contains(str))
                {
                    isNeedToUpdated = true;
                    break;
                }
            }

            if (isNeedToUpdated)
            {
                numberPrefix = DocxSerializator.updateNumberPrefix(numberPrefix);

                // Each '%' followed by a digit d becomes the number of level d-1 at its start
                // value, and the '%' is dropped. Other characters are copied. For "%1." this gives
                // level 0's number followed by ".".
                String prefix = "";
                char prevChar = (char) 0;
                for (Object chObj : numberPrefix.toCharArray())
                {
                    char ch = (Character) chObj;
                    if (prevChar == '%')
                    {
                        boolean leadZero = false;
                        int lvl = Integer.parseInt(String.valueOf(ch));
                        WListLevel preLevel = listFormat.getCurrentListStyle().getLevels().get(lvl - 1);
                        // A leading zero is requested only when the start value is below 10.
                        if (preLevel.getPatternType().getEnumValue() == ListPatternType.LeadingZero
                                .getEnumValue() && preLevel.getStartAt() < 10)
                            leadZero = true;
                        prefix = StringSupport.concat(prefix,
                                getNumberedListValue(preLevel, preLevel.getStartAt(), leadZero, ""));
                    }
                    else if (ch != '%')
                        prefix = StringSupport.concat(prefix, String.valueOf(ch));
                    prevChar = ch;
                }
                return prefix;
            }
            else
            {
                return numberPrefix;
            }
        }
        else
        {
            return numberPrefix;
        }
    }

    /**
     * Converts level text. "%n" with n above 1 becomes n-1, "%1" is dropped, "%0" makes the whole
     * result null, and '%' before a non-digit is kept. Text without '%' is returned unchanged, and
     * a trailing lone '%' is dropped. Example: "%1.%3" gives ".2".
     */
    private String getListLevelText(String levelText) throws Exception
    {
        // Check the string contains the %.
        if (!levelText.contains("%"))
        {
            return levelText;
        }
        else
        {
            String displayText = "";
            boolean isSpecialChar = false;
            for (Object chObj : levelText.toCharArray())
            {
                char ch = (Character) chObj;
                if (isSpecialChar)
                {
                    isSpecialChar = false;
                    int result = Integer.MIN_VALUE;
                    OutSupport<Integer> resultOut = new OutSupport<Integer>(Integer.class);
                    if (Int32Support.tryParse(String.valueOf(ch), resultOut))
                    {
                        result = resultOut.getValue();
                        if (result > 1)
                        {
                            displayText = displayText + (result - 1);
                        }
                        else if (result == 0)
                        {
                            return null;
                        }
                    }
                    else
                    {
                        result = resultOut.getValue();
                        displayText = StringSupport.concat(displayText, StringSupport.concat("%", ch));
                    }
                }
                else if (ch == '%')
                    isSpecialChar = true;
                else
                    displayText = StringSupport.concat(displayText, ch);
            }
            return displayText;
        }
    }

    /**
     * Clears all numbering state, so the next pass numbers lists from their start values.
     */
    void clearLists() throws Exception
    {
        getPreviousListLevel().clear();
        getPreviousListLevelOverrideStyle().clear();
        getLists().clear();
        getListNames().clear();
    }

    /**
     * Writes the start value back into the list names map when numbering restarts, so the next
     * getListItemIndex call returns start value minus one. With fullRestart every stored level is
     * checked. Otherwise only levels at or below listLevel whose NoRestartByHigher is false are
     * checked. Only the entry for listLevel's own number is written. Does nothing when m_listNames
     * is null or the style has no entry yet.
     */
    private void ensureLevelRestart(WListFormat format, String styleName, boolean fullRestart,
            WListLevel listLevel) throws Exception
    {
        if (m_listNames == null)
            return;
        ListOverrideStyle listOverrideStyle = null;
        if (format.getLFOStyleName() != null && format.getLFOStyleName().length() > 0)
            listOverrideStyle = getListOverrides().findByName(format.getLFOStyleName());
        DictionarySupport<Integer, Integer> levels = null;
        if (getListNames().containsKey(styleName))
        {
            levels = (DictionarySupport<Integer, Integer>) ObjectSupport.<DictionarySupport>instanceOf(
                    getListNames().get(styleName), DictionarySupport.class);
        }
        if (levels == null)
            return;
        // The keys are copied into an array first, so levels.set does not run while its key set is
        // being iterated.
        int[] levelNums;
        ICollectionSupport keys = levels.getKeys();
        Iterator enumerator = keys.iterator();
        int count = keys.getCount();
        levelNums = new int[count];
        int index = 0;
        while (enumerator.hasNext())
        {
            levelNums[index] = (int) ObjectSupport.ObjectToPrimitive(enumerator.next(), "int");
            index++;
        }
        for (int i = 0; i < count; i++)
        {
            if (fullRestart || ((levelNums[i] >= listLevel.getLevelNumber()) && (!format.getCurrentListStyle()
                    .getLevels().get(levelNums[i]).getNoRestartByHigher())))
            {
                int startAt = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber())
                        .getStartAt();
                if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                        .hasOverrideLevel(listLevel.getLevelNumber()) && getLists().containsKey(styleName))
                {
                    startAt = listLevel.getStartAt();
                    if (listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                            .getOverrideStartAtValue())
                    {
                        startAt = listOverrideStyle.getOverrideLevels().get(format.getListLevelNumber())
                                .getStartAt();
                    }
                    DictionarySupport<Integer, Integer> lstStyle = getLists()
                            .get(styleName);
                    int levelno = listLevel.getLevelNumber();
                    // Sets each consecutively stored level from listLevel downward to 1 in the
                    // start value map. Stops at the first missing level number.
                    while (lstStyle.containsKey(levelno))
                    {
                        lstStyle.set(levelno, Integer.valueOf(1));
                        levelno += 1;
                    }
                }
                if (listLevel.getLevelNumber() == levelNums[i])
                    levels.set(levelNums[i], Integer.valueOf(startAt));
            }
        }
    }

    /**
     * Returns the zero-based index of the current item and advances the counter for this level in
     * the list names map. Each stored value is the number of the next item. With a start value of
     * 1, the first call returns 0 and stores 2, and the second returns 1 and stores 3.
     */
    private int getListItemIndex(WListFormat format, String styleName, WListLevel listLevel,
            boolean isIncreseStartVal) throws Exception
    {
        ListOverrideStyle listOverrideStyle = null;
        if (format.getLFOStyleName() != null && format.getLFOStyleName().length() > 0)
            listOverrideStyle = getListOverrides().findByName(format.getLFOStyleName());
        int startAt = 0;
        DictionarySupport<Integer, Integer> lstStyle = null;
        if (getListNames().containsKey(styleName))
        {
            lstStyle = (DictionarySupport<Integer, Integer>) ObjectSupport
                    .<DictionarySupport>instanceOf(getListNames().get(styleName), DictionarySupport.class);
        }
        if (lstStyle == null)
        {
            DictionarySupport<Integer, Integer> startVal = new DictionarySupport<Integer, Integer>(
                    Integer.class, Integer.class);
            getListNames().add(styleName, startVal);
            startAt = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber()).getStartAt();
            if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                    .hasOverrideLevel(listLevel.getLevelNumber()) && listOverrideStyle.getOverrideLevels()
                            .get(listLevel.getLevelNumber()).getOverrideStartAtValue())
            {
                startAt = listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                        .getStartAt();
            }
            startVal.add(Integer.valueOf(listLevel.getLevelNumber()),
                    Integer.valueOf(startAt + 1));
            return startAt - 1;
        }
        if (lstStyle != null)
        {
            if (lstStyle.containsKey(listLevel.getLevelNumber()))
            {
                startAt = lstStyle.get(listLevel.getLevelNumber()).intValue();
                lstStyle.set(listLevel.getLevelNumber(), Integer.valueOf(startAt + 1));
                return startAt - 1;
            }

            startAt = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber()).getStartAt();

            // The first item of a level reached by moving up from a deeper level starts one past
            // its start value. With a start value of 1 the index returned is 1. An override that
            // forces a start value replaces this.
            if (isIncreseStartVal)
                startAt++;

            if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                    .hasOverrideLevel(listLevel.getLevelNumber()) && listOverrideStyle.getOverrideLevels()
                            .get(listLevel.getLevelNumber()).getOverrideStartAtValue())
            {
                startAt = listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                        .getStartAt();
            }

            lstStyle.add(listLevel.getLevelNumber(), Integer.valueOf(startAt + 1));
        }
        return startAt - 1;
    }

    /**
     * Returns this item's value from a second counter map, also keyed by style name. Here the
     * stored value is returned as is and then incremented. Bullet levels always give 1.
     */
    private int getListStartValue(WListFormat format, String styleName, WListLevel listLevel)
            throws Exception
    {
        if (listLevel != null
                && listLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
            return 1;
        if (!getLists().containsKey(styleName))
        {
            DictionarySupport<Integer, Integer> startVal = new DictionarySupport<Integer, Integer>(
                    Integer.class, Integer.class);
            getLists().add(styleName, startVal);
            if (format.getCurrentListStyle() != null)
            {
                WListLevel level = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber());
                ListOverrideStyle listOverrideStyle = null;
                if (format.getLFOStyleName() != null && format.getLFOStyleName().length() > 0)
                    listOverrideStyle = getListOverrides().findByName(format.getLFOStyleName());

                if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                        .hasOverrideLevel(listLevel.getLevelNumber())
                        && getLists().containsKey(styleName))
                {
                    int startAt = 0;
                    if (listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                            .getOverrideStartAtValue())
                    {
                        startAt = listOverrideStyle.getOverrideLevels().get(format.getListLevelNumber())
                                .getStartAt();
                        // Writes the override's start value into the list style's own level, so
                        // later getStartAt reads see it.
                        format.getCurrentListStyle().getLevels().get(level.getLevelNumber())
                                .setStartAt(startAt);
                    }
                }
                // For a new style, seeds every non-bullet level from 0 up to the current one with
                // start value plus 1. The first item gets the start value and the next call gets
                // one more.
                for (int i = 0; i <= level.getLevelNumber(); i++)
                {
                    if (format.getCurrentListStyle().getLevels().get(i).getPatternType().getEnumValue() != ListPatternType.Bullet
                            .getEnumValue())
                        startVal.add(Integer.valueOf(i), Integer
                                .valueOf(format.getCurrentListStyle().getLevels().get(i).getStartAt() + 1));

                }
                return format.getCurrentListStyle().getLevels().get(level.getLevelNumber()).getStartAt();
            }
            else
            {
                return 1;
            }
        }
        else
        {
            DictionarySupport<Integer, Integer> lstStyle = getLists()
                    .get(styleName);
            if (lstStyle.containsKey(listLevel.getLevelNumber()))
            {
                int startAt = lstStyle.get(listLevel.getLevelNumber()).intValue();
                lstStyle.set(listLevel.getLevelNumber(), Integer.valueOf(startAt + 1));
                int levelno = listLevel.getLevelNumber();
                // Advancing a level resets every consecutively stored deeper level to 1, so a
                // following sublist starts over. The walk stops at the first missing level number.
                while (lstStyle.containsKey(levelno + 1))
                {
                    lstStyle.set(levelno + 1, Integer.valueOf(1));
                    levelno = levelno + 1;
                }
                return startAt;
            }
            else
            {
                WListLevel level = format.getCurrentListStyle().getLevels().get(listLevel.getLevelNumber());

                ListOverrideStyle listOverrideStyle = null;
                if (format.getLFOStyleName() != null && format.getLFOStyleName().length() > 0)
                    listOverrideStyle = getListOverrides().findByName(format.getLFOStyleName());

                if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels()
                        .hasOverrideLevel(listLevel.getLevelNumber())
                        && getLists().containsKey(styleName))
                {
                    int startAt = 0;
                    if (listOverrideStyle.getOverrideLevels().get(listLevel.getLevelNumber())
                            .getOverrideStartAtValue())
                    {
                        startAt = listOverrideStyle.getOverrideLevels().get(format.getListLevelNumber())
                                .getStartAt();
                        level.setStartAt(startAt);
                    }
                }
                lstStyle.add(Integer.valueOf(level.getLevelNumber()),
                        Integer.valueOf(level.getStartAt() + 1));
                return level.getStartAt();
            }
        }
    }

    private String getListValue(WListFormat listFormat, String styleName, WListLevel level, int startAt, int listItemIndex) throws Exception {
        String listValue = "";
        int levelno = level.getLevelNumber();
        if (getLists().containsKey(styleName)) {
            String value = "";
            DictionarySupport<Integer, Integer> levels = getLists().get(styleName);
            int[] keys = new int[levels.getCount()];
            levels.getKeys().copyTo(keys, 0);
            keys = sortKeys(keys);
            int minKey = keys[0];
            WListLevel prevLevel = null;
            boolean leadZero = listItemIndex < 9;
            String orderedNumberPrefix = getOrderedNumberPrefix(level.getNumberPrefix());
            for (int i = minKey; (minKey == levelno) ? (i <= levelno) : (i < levelno); i++) {
                if (levels.containsKey(i)) {
                    prevLevel = listFormat.getCurrentListStyle().getLevels().get(i);
                    String listPrefix = getListPrefixByItsLevel(i + 1, orderedNumberPrefix);
                    if (level.getIsLegalStyleNumbering()) {
                        value = StringSupport.concat(value, StringSupport.concat(ConvertSupport.toString((levels.get(i) - 1)), listPrefix));
                    } else {
                        value += getNumberedListValue(prevLevel, levels.get(i) - 1, leadZero, listPrefix);
                    }
                }
            }
            if (level.getPatternType().getEnumValue() == ListPatternType.LeadingZero.getEnumValue() && startAt < 10) {
                leadZero = true;
            }
            value = StringSupport.concat(value, getNumberedListValue(level, startAt, leadZero, ""));
            String numberPrefix = level.getNumberPrefix();
            if (!StringSupport.startsWith(numberPrefix, "\u0000") && numberPrefix.contains("\u0000")) {
                numberPrefix = StringSupport.subString(numberPrefix, 0, numberPrefix.indexOf("\u0000"));
                value = StringSupport.concat(numberPrefix, value);
            }
            listValue = StringSupport.concat(value, level.getNumberSuffix());
        }
        return listValue;
    }

    private String getOrderedNumberPrefix(String levelNumberPrefix) throws Exception {
        String[] levelStrings = {"\u0000", "\u0001", "\u0002", "\u0003", "\u0004", "\u0005", "\u0006", "\u0007", "\b"};
        char[] orderedChars = new char[levelNumberPrefix.length() - 1];
        int pos = 0;
        char[] cs = levelNumberPrefix.toCharArray();
        for (char c : cs) {
            char prefixChar = c;
            if (ArraySupport.indexOf(levelStrings, String.valueOf(prefixChar)) != -1) {
                if (pos != 0 && orderedChars[pos - 1] > prefixChar) {
                    orderedChars[pos] = orderedChars[pos - 1];
                    orderedChars[pos - 1] = prefixChar;
                } else {
                    orderedChars[pos] = prefixChar;
                }
                pos++;
            }
        }
        String orderedNumberPrefix = "";
        pos = 0;
        char[] cs1 = levelNumberPrefix.toCharArray();
        for (char c : cs1) {
            char prefixChar = c;
            String prefix = String.valueOf(prefixChar);
            if (ArraySupport.indexOf(levelStrings, prefix) != -1) {
                orderedNumberPrefix = StringSupport.concat(orderedNumberPrefix, String.valueOf(orderedChars[pos]));
                pos++;
            } else {
                orderedNumberPrefix = StringSupport.concat(orderedNumberPrefix, prefix);
            }
        }
        return orderedNumberPrefix;
    }

    private String getListPrefixByItsLevel(int levelNo, String listPrefix) throws Exception {
        String currentListLevelPrefix = null;
        switch (levelNo) {
            case 1: {
                int startCharIndex = listPrefix.indexOf("\u0000") + 1;
                int length = listPrefix.contains("\u0001") ? listPrefix.indexOf("\u0001") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 2: {
                int startCharIndex = listPrefix.indexOf("\u0001") + 1;
                int length = listPrefix.contains("\u0002") ? listPrefix.indexOf("\u0002") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 3: {
                int startCharIndex = listPrefix.indexOf("\u0002") + 1;
                int length = listPrefix.contains("\u0003") ? listPrefix.indexOf("\u0003") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 4: {
                int startCharIndex = listPrefix.indexOf("\u0003") + 1;
                int length = listPrefix.contains("\u0004") ? listPrefix.indexOf("\u0004") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 5: {
                int startCharIndex = listPrefix.indexOf("\u0004") + 1;
                int length = listPrefix.contains("\u0005") ? listPrefix.indexOf("\u0005") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 6: {
                int startCharIndex = listPrefix.indexOf("\u0005") + 1;
                int length = listPrefix.contains("\u0006") ? listPrefix.indexOf("\u0006") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 7: {
                int startCharIndex = listPrefix.indexOf("\u0006") + 1;
                int length = listPrefix.contains("\u0007") ? listPrefix.indexOf("\u0007") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

            case 8: {
                int startCharIndex = listPrefix.indexOf("\u0007") + 1;
                int length = listPrefix.contains("\b") ? listPrefix.indexOf("\b") : listPrefix.length();
                currentListLevelPrefix = StringSupport.subString(listPrefix, startCharIndex, length - startCharIndex);
                break;
            }

        }
        return currentListLevelPrefix;
    }

    private String getNumberedListValue(WListLevel prevLevel, int num, boolean leadZero, String listPrefix) throws Exception {
        if (prevLevel.getIsLegalStyleNumbering() && prevLevel.getPatternType().getEnumValue() != ListPatternType.LeadingZero.getEnumValue()) {
            return StringSupport.concat(ConvertSupport.toString(num), listPrefix);
        }
        String value = "";
        switch (prevLevel.getPatternType().toString()) {
            case "UpLetter":
                value = StringSupport.concat(getDocument().getAsLetter(num).toUpperCase(), listPrefix);
                break;

            case "LowLetter":
                value = StringSupport.concat(getDocument().getAsLetter(num).toLowerCase(), listPrefix);
                break;

            case "Arabic":
                value = StringSupport.concat(ConvertSupport.toString(num), listPrefix);
                break;

            case "UpRoman":
                value = StringSupport.concat(getDocument().getAsRoman(num).toUpperCase(), listPrefix);
                break;

            case "LowRoman":
                value = StringSupport.concat(getDocument().getAsRoman(num).toLowerCase(), listPrefix);
                break;

            case "Ordinal":
                value = StringSupport.concat(getDocument().getOrdinal(num, prevLevel.getCharacterFormat()), listPrefix);
                break;

            case "LeadingZero":
                if (leadZero) {
                    value = StringSupport.concat(StringSupport.concat("0", ConvertSupport.toString(num)), listPrefix);
                } else {
                    value = StringSupport.concat(ConvertSupport.toString(num), listPrefix);
                }
                break;

            case "None":
                value = listPrefix;
                break;

            default:
                value = StringSupport.concat(ConvertSupport.toString(num), listPrefix);
                break;

        }
        return value;
    }

    private int[] sortKeys(int[] keys) throws Exception {
        for (int i = 0; i < Array.getLength(keys) - 1; i++) {
            for (int j = i + 1; j < Array.getLength(keys); j++) {
                if (keys[i] > keys[j]) {
                    int temp = keys[i];
                    keys[i] = keys[j];
                    keys[j] = temp;
                }
            }
        }
        return keys;
    }

    @Override
    public int replaceSingleLine(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replaceSingleLine(pattern, replace);
    }

    @Override
    public int replaceSingleLine(Pattern pattern, String replace) throws Exception {

        TextBodyItem startItem = getSections().get(0).getBody().getItems().get(0);
        int changesMade = replaceSingleLine(pattern, replace, startItem);
        if (getReplaceFirst() && changesMade > 0) {
            return changesMade;
        }

        changesMade += replaceHFSingleLine(pattern, replace);
        return changesMade;
    }

    @Override
    public int replaceSingleLine(String given, TextSelection replacement, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replaceSingleLine(pattern, replacement);
    }

    @Override
    public int replaceSingleLine(Pattern pattern, TextSelection replacement) throws Exception {
        int changesMade = 0;
        TextBodyItem startItem = getSections().get(0).getBody().getItems().get(0);
        TextSelection [] selection = findNextSingleLine(startItem, pattern);
        while (selection != null) {
            this.m_nextParaItem = null;
            TextReplacer.getInstance().replaceSingleLine(selection, replacement);
            changesMade++;
            if (getReplaceFirst()) {
                break;
            }
            selection = findNextSingleLine(startItem, pattern);
        }

        return changesMade;
    }

    @Override
    public int replaceSingleLine(String given, TextBodyPart replacement, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replaceSingleLine(pattern, replacement);
    }

    @Override
    public int replaceSingleLine(Pattern pattern, TextBodyPart replacement) throws Exception {
        int changesMade = 0;
        TextBodyItem startItem = getSections().get(0).getBody().getItems().get(0);
        TextSelection [] selection = findNextSingleLine(startItem, pattern);
        while (selection != null) {
            this.m_nextParaItem = null;
            TextReplacer.getInstance().replaceSingleLine(selection, replacement);
            changesMade++;
            if (getReplaceFirst()) {
                break;
            }
            selection = findNextSingleLine(startItem, pattern);
        }

        return changesMade;
    }

    /**
     * @param pattern Regular Expression Pattern.
     * @param replace Text which will replace the found text.
     * @return number of replacements made.
     */
    private int replaceHFSingleLine(Pattern pattern, String replace) throws Exception {
        resetSingleLineReplace();
        int changesMade = 0;
        for (Object sectionObj : getSections()) {
            WSection section = (WSection) sectionObj;
            {
                for (Object hfObj : section.getHeadersFooters()) {
                HeaderFooter hf = (HeaderFooter) hfObj;
                    if (hf.getItems().getCount() > 0) {
                        changesMade += replaceSingleLine(pattern, replace, hf.getItems().get(0));
                    }
                }
            }
        }

        resetSingleLineReplace();
        return changesMade;
    }

    private void resetSingleLineReplace() throws Exception {
        resetFindNext();
        TextFinder.getInstance().getSingleLinePCol().clear();
    }

    /**
     * @param pattern Regular Expression Pattern.
     * @param replace Text which will replace the given text.
     * @param startItem body item where replacing will be started.
     * @return number of replacements made.
     */
    private int replaceSingleLine(Pattern pattern, String replace, TextBodyItem startItem) throws Exception {
        int changesMade = 0;
        TextSelection [] selection = findNextSingleLine(startItem, pattern);
        while (selection != null) {
            this.m_nextParaItem = null;
            TextReplacer.getInstance().replaceSingleLine(selection, replace);
            changesMade++;
            if (getReplaceFirst()) {
                break;
            }
            selection = findNextSingleLine(startItem, pattern);
        }

        return changesMade;
    }

    private boolean isFloatingItemsContainSameZIndexValue() throws Exception {
        for (int i = 0; i < getFloatingItems().getCount(); i++) {
            int firtItemZIndex = getFloatingItems().get(i).getZOrder();
            for (int j = 0; j < getFloatingItems().getCount(); j++) {
                if (i != j && firtItemZIndex == getFloatingItems().get(j).getZOrder()) {
                    return true;
                }
            }
        }

        return false;
    }

    void sortByZIndex(boolean isFromHTMLExport) throws Exception {
        if (!isFromHTMLExport && !isFloatingItemsContainSameZIndexValue()) {
            return;
        }

        Entity temp = null;
        for (int i = 1; i < getFloatingItems().getCount(); i++) {
            for (int j = 0; j < getFloatingItems().getCount() - 1; j++) {
                double secondZOrder = Math.abs((double) getFloatingItems().get(j + 1).getZOrder());
                double firstZOrder = Math.abs((double) getFloatingItems().get(j).getZOrder());
                if (secondZOrder < firstZOrder || secondZOrder == firstZOrder && getFloatingItems().get(j + 1).isNeedToSortByItsPosition(getFloatingItems().get(j))) {
                    temp = getFloatingItems().get(j);
                    getFloatingItems().set(j, getFloatingItems().get(j + 1));
                    getFloatingItems().set(j + 1, temp);
                }
            }
        }

        setZOrderPosition();
    }

    // Renumbers floating items in steps of 1024, keeping the sign of each item's current order.
    private void setZOrderPosition() throws Exception {
        int zOrder = 0x400;
        Iterator iterator = getFloatingItems().iterator();
        while (iterator.hasNext()) {
            Object clsObj = iterator.next();
            Entity entity = (Entity) clsObj;
            {
                switch (entity.getEntityType().toString()) {
        case "TextBox":{
                {
                    (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getTextBoxFormat().setOrderIndex(
                    (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getTextBoxFormat().getOrderIndex() >= 0? zOrder : - zOrder);
                    if ((ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getIsShape() && (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getShape() != null) {
                        (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getShape().setZOrderPosition(
                        (ObjectSupport.<WTextBox>instanceOf(entity, WTextBox.class)).getShape().getZOrderPosition() >= 0 ? zOrder : - zOrder);
                    }
                    break;
                }
                
            }
            case "Picture":{
                {
                    (ObjectSupport.<WPicture>instanceOf(entity, WPicture.class)).setOrderIndex(
                    (ObjectSupport.<WPicture>instanceOf(entity, WPicture.class)).getOrderIndex() >= 0 ? zOrder : - zOrder);
                    break;
                }
                
            }
            case "Shape":
        case "AutoShape":{
                {
                    (ObjectSupport.<Shape>instanceOf(entity, Shape.class)).setZOrderPosition(
                    (ObjectSupport.<Shape>instanceOf(entity, Shape.class)).getZOrderPosition() >= 0 ? zOrder : - zOrder);
                    break;
                }
                
            }
            case "GroupShape":{
                {
                    (ObjectSupport.<GroupShape>instanceOf(entity, GroupShape.class)).setZOrderPosition(
                    (ObjectSupport.<GroupShape>instanceOf(entity, GroupShape.class)).getZOrderPosition() >= 0 ? zOrder : - zOrder);
                    break;
                }
                
            }
            case "XmlParaItem":{
                {
                    (ObjectSupport.<XmlParagraphItem>instanceOf(entity, XmlParagraphItem.class)).setZOrderIndex(
                    (ObjectSupport.<XmlParagraphItem>instanceOf(entity, XmlParagraphItem.class)).getZOrderIndex() >= 0 ? zOrder : - zOrder);
                    break;
                }
                
            }
            case "OleObject":{
                {
                    if ((ObjectSupport.<WOleObject>instanceOf(entity, WOleObject.class)).getOlePicture() != null) {
                        (ObjectSupport.<WOleObject>instanceOf(entity, WOleObject.class)).getOlePicture().setOrderIndex(
                    (ObjectSupport.<WOleObject>instanceOf(entity, WOleObject.class)).getOlePicture().getOrderIndex() >= 0 ? zOrder : - zOrder);
                    }
                    break;
                }
                
            }
        }

            }
            zOrder += 0x400;
        }
    }


    /**
     * Finds first or next occurrence of given string in this word document.
     * @param startTextBodyItem from where find operation should be started.
     * @param given string to find.
     * @param caseSensitive if true, enable case sensitive.
     * @param wholeWord if true, match whole word.
     * @return the first or next TextSelection, or null if no match found.
     */
    @Override
    public TextSelection findNext(TextBodyItem startTextBodyItem, String given,  boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return findNext(startTextBodyItem, pattern);
    }

    /**
     * Finds first or next occurrence of the given regular expression pattern in this word document.
     * @param startBodyItem from where find operation should be started.
     * @param pattern search pattern.
     * @return the TextSelection, or null if no match found.
     */
    @Override
    public TextSelection findNext(TextBodyItem startBodyItem, Pattern pattern) throws Exception {
         
        if (startBodyItem == null) {
            throw new ArgumentException("Start body item can't be null", "startBodyItem");
        }
        if (this.m_prevBodyItem == null) {
            this.m_prevBodyItem = startBodyItem;
        } else if (this.m_prevBodyItem != startBodyItem) {
            this.m_nextParaItem = null;
            this.m_prevBodyItem = startBodyItem;
        }
        TextSelection selection = null;
        if (this.m_nextParaItem != null && this.m_nextParaItem.getOwnerParagraph() != null) {
            selection = findNext(pattern);
            if (selection != null) {
                selection.getAsOneRange();
                updateNextItem(selection);
                return selection;
            }
            startBodyItem = this.m_nextParaItem.getOwnerParagraph().getNextTextBodyItem();
            if (startBodyItem == null) {
                this.m_nextParaItem = null;
                return null;
            }
        }
        TextBodyItem tbItem = startBodyItem;
        do {
            selection = tbItem.find(pattern);
            if (checkSelection(selection)) {
                selection.getAsOneRange();
                updateNextItem(selection);
                return selection;
            }
            tbItem = tbItem.getNextTextBodyItem();
        } while (tbItem != null);


        return null;
    }

    private TextSelection findNext(Pattern pattern) throws Exception {
        WParagraph para = m_nextParaItem.getOwnerParagraph();
        TextSelectionList selList = para.findAll(pattern);
        if (selList.getCount() > 0) {
            int itemIndex = m_nextParaItem.getIndexInOwnerCollection();
            int startIndex = 0;
            int endIndex = 0;
            Iterator iterator = selList.iterator();
            while (iterator.hasNext()) {
                Object selObj = iterator.next();
                TextSelection textSel = (TextSelection)selObj;
                if (!checkSelection(textSel)) {
                    continue;
                }

                startIndex = textSel.getStartTextRange().getIndexInOwnerCollection();
                endIndex = textSel.getEndTextRange().getIndexInOwnerCollection();

                if (itemIndex <= endIndex) {
                    return textSel;
                }
            }
        }

        return null;
    }

    private void updateNextItem(TextSelection selection) throws Exception {
        this.m_nextParaItem = null;
        WTextRange[] textRanges = selection.getRanges();
        if (textRanges != null) {
            WTextRange lastRange = textRanges[Array.getLength(textRanges) - 1];
            if (lastRange.getNextSibling() != null) {
                this.m_nextParaItem = ObjectSupport.<ParagraphItem>instanceOf(lastRange.getNextSibling(), ParagraphItem.class);
                return;
            }
        }
        TextBodyItem tbItem = ObjectSupport.<TextBodyItem>instanceOf(selection.getOwnerParagraph(), TextBodyItem.class);
        while (tbItem.getNextTextBodyItem() != null) {
            tbItem = tbItem.getNextTextBodyItem();
            this.m_nextParaItem = getNextItem(tbItem);
            if (m_nextParaItem != null) {
                break;
            }
        }
    }

    private ParagraphItem getNextItem(TextBodyItem tbItem) throws Exception {
        if (tbItem == null) {
            return null;
        }
        if (tbItem instanceof WTable) {
            ParagraphItem item = null;
            WTable table = ObjectSupport.<WTable>instanceOf(tbItem, WTable.class);
            for (Object rowObj : table.getRows()) {
                WTableRow row = (WTableRow) rowObj;
                for (Object cellObj : row.getCells()) {
                    WTableCell cell = (WTableCell) cellObj;
                    item = getNextItem(ObjectSupport.<WTextBody>instanceOf(cell, WTextBody.class));
                    if (item != null) {
                        return item;
                    }
                }
            }
        } else {
            if (ObjectSupport.<WParagraph>instanceOf(tbItem, WParagraph.class).getItems().getCount() > 0) {
                return ObjectSupport.<WParagraph>instanceOf(tbItem, WParagraph.class).getItems().get(0);
            } else if (tbItem.getNextSibling() != null) {
                return getNextItem(ObjectSupport.<TextBodyItem>instanceOf(tbItem.getNextSibling(), TextBodyItem.class));
            }
        }
        return null;
    }

	/**
	 * Gets the next paragraph item found in the items of the text body.
	 */
	private ParagraphItem getNextItem(WTextBody textBody) throws Exception 
	{
		ParagraphItem pItem = null;
		for (Object itemObj : textBody.getItems()) {
			TextBodyItem item = (TextBodyItem) itemObj;
			pItem = getNextItem(item);
			if (pItem != null) {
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

		// The search starts afresh at the resume item, and the pool holds nothing from before it.
		TextFinder.getInstance().getSingleLinePCol().clear();
		TextFinder.getInstance().m_startItem = m_nextParaItem;
		selection = findNextSingleLine(pattern);
		TextFinder.getInstance().m_startItem = null;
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
	 * A compound file that holds an encrypted package is a Docx; any other is a Doc.
	 */
	private FormatType getCompoundFormatType(StreamSupport stream) throws Exception
	{
		stream.setPosition(0);
		SecurityHelper.EncrytionType type = new SecurityHelper().getEncryptionType(createCompoundFile(stream).getRootStorage());
		stream.setPosition(0);
		return type.getEnumValue() == SecurityHelper.EncrytionType.None.getEnumValue() ? FormatType.Doc : FormatType.Docx;
	}

	/**
	 * Writes the zipped package as a compound file encrypted with the document's password.
	 */
	private void encryptPackage(StreamSupport data, StreamSupport stream) throws Exception
	{
		data.setPosition(0);
		ICompoundFile file = createCompoundFile();
		new AgileEncryptor().encrypt(data, getPassword(), file.getRootStorage());
		file.save(stream);
	}

	/**
	 * Returns the zipped package of an encrypted compound file, decrypted with the document's
	 * password by the decryptor its encryption info names.
	 */
	StreamSupport decryptPackage(StreamSupport stream) throws Exception
	{
		stream.setPosition(0);
		ICompoundStorage root = createCompoundFile(stream).getRootStorage();
		if (new SecurityHelper().getEncryptionType(root).getEnumValue() == SecurityHelper.EncrytionType.Agile.getEnumValue())
		{
			AgileDecryptor decryptor = new AgileDecryptor();
			decryptor.initialize(root);
			if (!decryptor.checkPassword(getPassword()))
				throw new InvalidOperationException("Incorrect password.");
			return decryptor.decrypt();
		}
		StandardDecryptor decryptor = new StandardDecryptor();
		decryptor.initialize(root);
		if (!decryptor.checkPassword(getPassword()))
			throw new InvalidOperationException("Incorrect password.");
		return decryptor.decrypt();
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
			ObjectSupport.instanceOf(paragraph, WParagraph.class).applyStyle("Normal", false);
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
					clonePictureContainer(destDoc, ObjectSupport.instanceOf(shapeItem, WPicture.class));
				}
				else if (shapeItem instanceof IWTextBox) {
					cloneTextBoxContainer(destDoc, ObjectSupport.instanceOf(shapeItem, WTextBox.class));
				}
				else if (shapeItem instanceof ShapeObject) {
					cloneAutoShapeContainer(destDoc, ObjectSupport.instanceOf(shapeItem, ShapeObject.class));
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
		for (Object propsObj : sourceProps) {
			Map.Entry<String, StreamSupport> props = (Map.Entry<String, StreamSupport>) propsObj;
			destinationProps.getValue().add(props.getKey(), cloneStream(props.getValue()));
		}
	}

	void clonePropertiesString(DictionarySupport<String, String> sourceProps,
			RefSupport<DictionarySupport<String, String>> destinationProps) throws Exception
	{
		// String values are shared between the dictionaries; since strings are immutable, no copy
		// is needed.
		destinationProps.setValue(new DictionarySupport<String, String>(String.class, String.class));
		for (Object propsObj : sourceProps) {
			Map.Entry<String, String> props = (Map.Entry<String, String>) propsObj;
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
			updateStartPosOfInlineContentControlItems(ObjectSupport.instanceOf(item, InlineContentControl.class), 0, offset);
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
		WParagraphStyle style = ObjectSupport.instanceOf(getStyles().findByName("Normal", StyleType.ParagraphStyle), WParagraphStyle.class);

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

    private void cloneTextBoxContainer(WordDocument destDoc, WTextBox textBox) throws Exception {
        int spid = textBox.getTextBoxFormat().getTextBoxShapeID();
        // On failure checkContainer has already set m_defShapeId to -1, so returning here leaves
        // that reset in place.
        if (!checkContainer(EscherShapeType.msosptTextBox, spid)) {
            return;
        }
        WordSubdocument docType = textBox.getTextBoxFormat().getIsHeaderTextBox()
                ? WordSubdocument.HeaderFooter
                : WordSubdocument.Main;
        // The returned id replaces m_defShapeId even when it is -1, so the next clone starts from
        // -1. The text box keeps its old shape id unless a new one came back.
        m_defShapeId = getEscher().cloneContainerBySpid(destDoc, docType, spid, m_defShapeId);
        if (m_defShapeId != -1) {
            textBox.getTextBoxFormat().setTextBoxShapeID(m_defShapeId);
        }

    }

    private void cloneAutoShapeContainer(WordDocument destDoc, ShapeObject shapeObj) throws Exception {
        // Unlike text boxes, there is no container check here; the spid goes straight to the
        // clone.
        int spid = shapeObj.getFSPA().getSpid();
        WordSubdocument docType = shapeObj.getIsHeaderAutoShape() ? WordSubdocument.HeaderFooter : WordSubdocument.Main;
        m_defShapeId = getEscher().cloneContainerBySpid(destDoc, docType, spid, m_defShapeId);
        if (m_defShapeId != -1) {
            shapeObj.getFSPA().setSpid(m_defShapeId);
        }

    }

    /**
     * Returns false only when spid has no container, or when it maps to an sp container whose
     * shape type differs from type. A container of any other class passes. Failure also resets
     * m_defShapeId to -1.
     */
    private boolean checkContainer(EscherShapeType type, int spid) throws Exception {
        if (!getEscher().getContainers().containsKey(spid)
                || (ObjectSupport.instanceOf(getEscher().getContainers().get(spid),
                        MsofbtSpContainer.class) != null && (ObjectSupport.instanceOf(
                                getEscher().getContainers().get(Integer.valueOf(spid)), MsofbtSpContainer.class))
                                        .getShape().getShapeType().getEnumValue() != type.getEnumValue())) {
            m_defShapeId = -1;
            return false;
        }

        return true;
    }

    private byte[] getBackGndImage() throws Exception {
        // Returns null unless the background type is Picture, even if picture bytes are stored.
        if (getBackground().getType().getEnumValue() == BackgroundType.Picture.getEnumValue()) {
            return getBackground().getPicture();
        }
        return null;
    }

    private void setBackgroundImageValue(byte[] imageBytes) throws Exception {
        // The picture bytes are assigned before the type is switched to Picture.
        getBackground().setPicture(imageBytes);
        getBackground().setType(BackgroundType.Picture);
    }

    private boolean hasTrackedChanges() throws Exception {
        // A null or empty section collection counts as having no tracked changes.
        if (m_sections == null || m_sections.getCount() == 0) {
            return false;
        }
        for (Object sectionObject : m_sections) {
            WSection section = (WSection) sectionObject;
            if (section.hasTrackedChanges()) {
                return true;
            }
        }
        return false;
    }

    boolean isSecurityGranted() throws Exception {
        return false;
    }

    private String checkExtension(String fileName, FormatType formatType) throws Exception {
        File info = new File(fileName);
        // Names of existing files and all Html targets are returned unchanged.
        if (!info.exists() && formatType.getEnumValue() != FormatType.Html.getEnumValue()) {
            String extension = FileSupport.getExtension(info);
            if (!ObjectSupport.equals(extension, formatType.toString())) {
                if (!ObjectSupport.equals(extension, "")) {
                    // Removes from the last occurrence of the extension text to the end of the
                    // name before the format's name is appended.
                    int startIndex = fileName.lastIndexOf(extension);
                    fileName = StringSupport.remove(fileName, startIndex);
                }
                fileName = StringSupport.concat(StringSupport.concat(fileName, "."), formatType.toString());
            }
        }
        return fileName;
    }

    private void checkFileName(String fileName) throws Exception {
        boolean nameTooLong = false;
        // Only the total length is checked, so a 259-character name passes whatever its directory
        // length.
        if (fileName.length() >= 260) {
            nameTooLong = true;
        }
        if (nameTooLong) {
            throw new Exception(StringSupport.concat(
                    "The file name is too long. The fully qualified file name must be less ",
                    "than 260 characters and the directory name must be less than 248 characters"));
        }
    }

    /**
     * Turns off watermark output in the even, odd and first-page headers of every section.
     */
    private void resetWatermark() throws Exception {
        for (Object secObject : getSections()) {
            WSection sec = (WSection) secObject;
            sec.getHeadersFooters().getEvenHeader().setWriteWatermark(false);
            sec.getHeadersFooters().getOddHeader().setWriteWatermark(false);
            sec.getHeadersFooters().getFirstPageHeader().setWriteWatermark(false);
        }
        // For a picture watermark whose picture has a document and an image record, the record's
        // occurrence count drops by one. This only happens when all of those links are non-null.
        if (m_watermark != null && m_watermark instanceof PictureWatermark
                && ObjectSupport.instanceOf(m_watermark, PictureWatermark.class).getWordPicture() != null
                && ObjectSupport.instanceOf(m_watermark, PictureWatermark.class).getWordPicture().getDocument() != null
                && ObjectSupport.instanceOf(m_watermark, PictureWatermark.class).getWordPicture()
                        .getImageRecord() != null) {
            ObjectSupport.instanceOf(m_watermark, PictureWatermark.class).getWordPicture()
                    .getImageRecord()
                    .setOccurenceCount(ObjectSupport.instanceOf(m_watermark, PictureWatermark.class)
                            .getWordPicture().getImageRecord().getOccurenceCount() - 1);
        }
    }

    /**
     * Every section's three headers get the same watermark instance and are flagged to write it.
     */
    void updateHeaderWatermark(Watermark watermark) throws Exception {
        for (Object secObject : getSections()) {
            WSection sec = (WSection) secObject;
            sec.getHeadersFooters().getEvenHeader().setWriteWatermark(true);
            sec.getHeadersFooters().getOddHeader().setWriteWatermark(true);
            sec.getHeadersFooters().getFirstPageHeader().setWriteWatermark(true);
            sec.getHeadersFooters().getEvenHeader().setWatermark(watermark);
            sec.getHeadersFooters().getOddHeader().setWatermark(watermark);
            sec.getHeadersFooters().getFirstPageHeader().setWatermark(watermark);
        }
    }

    @Override
    public void protect(ProtectionType type) throws Exception {
        protect(type, null);
    }

    /**
     * Sets the protection in the DOP (with the Doc password key) and enforces it; a password also
     * gives the settings the salt and hash that Docx writes.
     */
    @Override
    public void protect(ProtectionType type, String password) throws Exception {
        getDOP().setProtection(type, password);
        setProtection(type);
        boolean isProtected = type.getEnumValue() != ProtectionType.NoProtection.getEnumValue();
        setEnforcement(isProtected);
        String hash = null;
        String salt = null;
        if (isProtected && !StringSupport.isNullOrEmpty(password)) {
            DocxProtection protection = new DocxProtection();
            byte[] saltBytes = protection.createSalt(16);
            salt = ConvertSupport.toBase64String(saltBytes);
            hash = ConvertSupport.toBase64String(protection.computeHash(saltBytes, WordDecryptor.getPasswordHash(password)));
            getSettings().setCryptProviderTypeValue(DocxProtection.CryptographicType);
            getSettings().setCryptAlgorithmClassValue(DocxProtection.CryptographicAlgorithmClass);
            getSettings().setCryptAlgorithmTypeValue(DocxProtection.CryptographicAlgorithmType);
            getSettings().setCryptAlgorithmSidValue(Integer.toString(DocxProtection.CryptographicAlgorithmId));
            getSettings().setCryptSpinCountValue(Integer.toString(DocxProtection.SpinCount));
        }
        getSettings().setHashValue(hash);
        getSettings().setSaltValue(salt);
    }

    /**
     * Docx and Doc saves encrypt the document with this password until removeEncryption.
     */
    @Override
    public void encryptDocument(String password) throws Exception {
        setPassword(password);
        setIsEncrypted(true);
    }

    @Override
    public void removeEncryption() throws Exception {
        setPassword(null);
        setIsEncrypted(false);
    }

    private void setProtection(ProtectionType type) throws Exception {
        // Only AllowOnlyFormFields changes the sections. Any other protection type leaves them
        // untouched here.
        if (type.getEnumValue() == ProtectionType.AllowOnlyFormFields.getEnumValue()) {
            for (Object sectionObject : this.getSections()) {
                WSection section = (WSection) sectionObject;
                section.setProtectForm(true);
            }
        }
    }

    @Override
    protected void initXDLSHolder() throws Exception {
        getXDLSHolder().addElement("styles", getStyles());
        getXDLSHolder().addElement("liststyles", getListStyles());
        getXDLSHolder().addElement("sections", getSections());
        getXDLSHolder().addElement("view-setup", getViewSetup());
        getXDLSHolder().addElement("builtin-properties", getBuiltinDocumentProperties());
        getXDLSHolder().addElement("custom-properties", getCustomDocumentProperties());
        getXDLSHolder().addElement("list-overrides", getListOverrides());
        getXDLSHolder().addElement("background", getBackground());
        getXDLSHolder().addElement("watermark", getWatermark());
    }

    @Override
    public void writeXmlContent(IXDLSContentWriter writer) throws Exception {
        super.writeXmlContent(writer);
        if (getMacrosData() != null) {
            writer.writeChildBinaryElement("macros", getMacrosData());
        }

        if (getMacroCommands() != null) {
            writer.writeChildBinaryElement("macros-commands", getMacroCommands());
        }

        // The escher is written as two binary elements, data before containers. Both byte fields
        // are cleared afterwards so that readXmlContent never sees leftover bytes from a write and
        // rebuilds the escher from them.
        if (m_escher != null) {
            MemoryStreamSupport escherDataStream = new MemoryStreamSupport();
            m_escher.writeContainersData(escherDataStream);
            m_escherDataContainers = escherDataStream.toArray();
            writer.writeChildBinaryElement("escher-data", m_escherDataContainers);
            escherDataStream.close();
            MemoryStreamSupport escherStream = new MemoryStreamSupport();
            m_escher.writeContainers(escherStream);
            m_escherContainers = escherStream.toArray();
            writer.writeChildBinaryElement("escher-containers", m_escherContainers);
            escherStream.close();
            escherDataStream = null;
            escherStream = null;
            m_escherDataContainers = null;
            m_escherContainers = null;
        }

        if (m_dop != null) {
            MemoryStreamSupport dopStream = new MemoryStreamSupport();
            m_dop.write(dopStream);
            byte[] dopData = dopStream.toArray();
            writer.writeChildBinaryElement("dop-internal", dopData);
        }
        // Grammar and spelling data are written together or not at all. If either part is missing,
        // neither is written.
        if (m_grammarSpellingData != null && getGrammarSpellingData().getPlcfgramData() != null
                && getGrammarSpellingData().getPlcfsplData() != null) {
            writer.writeChildBinaryElement("grammar-data", getGrammarSpellingData().getPlcfgramData());
            writer.writeChildBinaryElement("spelling-data", getGrammarSpellingData().getPlcfsplData());
        }
    }

    @Override
    public boolean readXmlContent(IXDLSContentReader reader) throws Exception {

        if (ObjectSupport.equals(reader.getTagName(), "macros")) {
            setMacrosData(reader.readChildBinaryElement());
        }
        if (ObjectSupport.equals(reader.getTagName(), "macros-commands")) {
            setMacroCommands(reader.readChildBinaryElement());
        }

        if (ObjectSupport.equals(reader.getTagName(), "escher-containers")) {
            m_escherContainers = reader.readChildBinaryElement();
        }

        if (ObjectSupport.equals(reader.getTagName(), "escher-data")) {
            m_escherDataContainers = reader.readChildBinaryElement();
        }

        // Build the escher object once both binary parts have been read
        if (m_escherDataContainers != null && m_escherContainers != null) {
            MemoryStreamSupport escherDataStream = new MemoryStreamSupport(m_escherDataContainers, 0,
                    Array.getLength(m_escherDataContainers));
            MemoryStreamSupport escherStream = new MemoryStreamSupport(m_escherContainers, 0,
                    Array.getLength(m_escherContainers));
            // Nulling both byte fields below means the rebuild runs once per pair of elements and
            // not again on later tags.
            m_escher = new EscherClass(escherStream, escherDataStream, 0L, (int) escherStream.getLength(), this);
            escherDataStream.close();
            escherStream.close();
            escherDataStream = null;
            escherStream = null;
            m_escherDataContainers = null;
            m_escherContainers = null;
        }

        // Each call handles whichever tag the reader is on, so only one of these branches does
        // work per element.
        if (ObjectSupport.equals(reader.getTagName(), "dop-internal")) {
            byte[] dopData = reader.readChildBinaryElement();
            MemoryStreamSupport dopStream = new MemoryStreamSupport(dopData);
            m_dop = new DOPDescriptor(dopStream, 0, (int) dopStream.getLength(), false);
            dopStream.close();
            dopStream = null;
            dopData = null;
        }
        // After any read call the grammar/spelling holder is non-null, even if no grammar or
        // spelling tag is present.
        if (m_grammarSpellingData == null) {
            m_grammarSpellingData = new GrammarSpelling();
        }
        if (ObjectSupport.equals(reader.getTagName(), "grammar-data")) {
            m_grammarSpellingData.setPlcfgramData(reader.readChildBinaryElement());
        }
        if (ObjectSupport.equals(reader.getTagName(), "spelling-data")) {
            m_grammarSpellingData.setPlcfsplData(reader.readChildBinaryElement());
        }

        return super.readXmlContent(reader);
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        super.writeXmlAttributes(writer);
        if (m_standardAsciiFont != null) {
            writer.writeValue("StandardAscii", m_standardAsciiFont);
        }
        if (m_standardFarEastFont != null) {
            writer.writeValue("StandardFarEast", m_standardFarEastFont);
        }
        if (m_standardNonFarEastFont != null) {
            writer.writeValue("StandardNonFarEast", m_standardNonFarEastFont);
        }
        // NoWatermark is never written. On read, the attribute's presence alone triggers
        // insertWatermark.
        if (getWatermark() != null
                && getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue()) {
            writer.writeValue("WatermarkType", getWatermark().getType());
        }
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        super.readXmlAttributes(reader);
        if (reader.hasAttribute("StandardAscii")) {
            m_standardAsciiFont = reader.readString("StandardAscii");
        }
        if (reader.hasAttribute("StandardFarEast")) {
            m_standardFarEastFont = reader.readString("StandardFarEast");
        }
        if (reader.hasAttribute("StandardNonFarEast")) {
            m_standardNonFarEastFont = reader.readString("StandardNonFarEast");
        }
        if (reader.hasAttribute("WatermarkType")) {
            WatermarkType watermarkType = WatermarkType.valueOf(reader.readEnum("WatermarkType", WatermarkType.class));
            this.insertWatermark(watermarkType);
        }
    }

    @Override
    protected IEntityCollectionBase getWidgetCollection() throws Exception {
        return getSections();
    }

    byte[] getSttbfRMark() throws Exception {
        return m_sttbfRMark;
    }

    /**
     * Returns the value just assigned.
     */
    byte[] setSttbfRMark(byte[] value) throws Exception {
        return m_sttbfRMark = value;
    }

    /**
     * Removes macros from document.
     */
    @Override
    public void removeMacros() throws Exception {
        // Each VBA stream is closed before its reference is set to null. The VBA data and document
        // events collections are cleared but kept.
        if (this.getVbaProject() != null) {
            this.getVbaProject().close();
            this.setVbaProject(null);
        }
        if (this.getVbaProjectSignature() != null) {
            this.getVbaProjectSignature().close();
            this.setVbaProjectSignature(null);
        }
        if (this.getVbaProjectSignatureAgile() != null) {
            this.getVbaProjectSignatureAgile().close();
            this.setVbaProjectSignatureAgile(null);
        }
        this.getVbaData().clear();
        this.getDocEvents().clear();
    }

    /**
     * Sets the bit only if it is clear. For example, bitPosition 3 on flag 0 gives 8. Java masks
     * int shift counts to five bits, so positions outside 0..31 wrap: 1 << 32 is 1.
     */
    void setTriggerElement(RefSupport<Integer> flag, int bitPosition) throws Exception {
        if (!hasElement(flag.getValue(), bitPosition)) {
            flag.setValue(flag.getValue() | (1 << bitPosition));
        }
    }

    /**
     * Example: flag 10 with bitPosition 1 gives true, and with bitPosition 2 gives false.
     */
    boolean hasElement(int flag, int bitPosition) throws Exception {
        return (flag & (1 << bitPosition)) != 0;
    }

    /**
     * If the lookup throws, only the exact, case-sensitive name "Windows-1252" gets its own
     * encoding. Every other name falls back to ASCII.
     */
    static Charset getEncoding(String codePageName) throws Exception {
        try {
            return EncodingSupport.getEncoding(codePageName);
        } catch (Exception e) {
            if (ObjectSupport.equals(codePageName, "Windows-1252")) {
                return new Windows1252EncodingSupport();
            } else {
                return new ASCIIEncoding();
            }
        }
    }

    /**
     * Adds single table style into WordDocument.
     * 
     * @param styleName - Name of the new style.
     * @return {@link WTableStyle} Instance of newly created style.
     */
    public WTableStyle addTableStyle(String styleName) throws Exception {
        return ObjectSupport.instanceOf(this.addStyle(StyleType.TableStyle, styleName), WTableStyle.class);
    }

}
