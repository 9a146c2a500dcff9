package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.FontSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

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
    private byte m_bFlags;
    private byte m_bFlags2;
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
     * <p>
     * Provides access to the built-in document properties.
     *</p>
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
    
    private CommentsCollection m_Comments;
    
    private CommentsExCollection m_CommentsEx;    
    
    private float m_defaultTabWidth;
    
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
    
    private GrammarSpelling m_grammarSpellingData;
    
    private EscherClass m_escher;
    
    private String m_password;
    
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
    private int m_defShapeId;
    
    private String m_standardAsciiFont;
    
    private String m_standardFarEastFont;
    
    private String m_standardNonFarEastFont;
    
    private String m_standardBidiFont;
    
    private XHTMLValidationType m_htmlValidationOption;
    
    private StreamSupport m_latentStyles;
    
    private MemoryStreamSupport m_latentStyles2010;
    
    private WCharacterFormat m_defCharFormat;
    
    WParagraphFormat m_defParaFormat;
    
    private Package m_docxPackage;  
    
    private ImportOptions m_importOption;
    
    private DocVariables m_variables;
    
    private DocProperties m_props;
    
    private ParagraphItem m_nextParaItem;
    
    private TextBodyItem m_prevBodyItem;
    
    private SaveOptions m_saveOptions;
    
    private RevisionOptions m_revisionOptions;
    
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
    
    
    private int m_paraCount;
    
    private int m_wordCount;
    
    private int m_charCount;
    
    private DictionarySupport<String,String> m_fontSubstitutionTable;
    
    private String m_htmlBaseUrl;
    
    private DictionarySupport<WField,TableOfContent> m_tableOfContent;
    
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
    
    private PartContainer m_CustomUIPartContainer;
    
    private PartContainer m_UserCustomizationPartContainer;
    
    
    private PartContainer m_CustomXMLContainer;
    
    /** 
     * <p>
     * Used to contain vba data of DOCX file
     *</p>
     */
    private ListSupport<MacroData> m_vbaData;
    
    private ListSupport<String> m_docEvents;
    
    private FormatType m_saveFormatType;

    private int m_wordVersion;
    
    private StackSupport<WField> m_clonedFields;
    
    private int m_altChunkCount;
    
    private ImageCollection m_imageCollection;
    
    private Footnote m_footnotes;
    
    private Endnote m_endnotes;
    
    private DictionarySupport<String,String> m_listStyleNames;
    
    private DictionarySupport<String,Storage> m_oleObjectCollection;
    
    /**
     * Static, so this flag applies to every document in the process, not only to one instance.
     */
    private static boolean m_EnablePartialTrustCode;
    
    /**
     * Static, so this flag is shared by all documents.
     */
    private static boolean m_disableDateTimeUpdating;
    
    static Object m_threadLocker;
    
    private DictionarySupport<String,CustomXMLPart> m_customXMLParts;
    
    private PartContainer m_customXMLPartContainer;
    
    private HTMLImportSettings m_htmlImportSettings;
    
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_lists;
    
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_listNames;
    
    private DictionarySupport<String,Integer> m_previousListLevel;
    
    private ListSupport<String> m_previousListLevelOverrideStyle;
    
    int PageCount;
    
    private ListSupport<Shape> m_AutoShapeCollection;

    private byte [] m_sttbfRMark;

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
            ((WParagraphCollection) ObjectSupport.instanceOf(sec.getBody().getParagraphs(), WParagraphCollection.class))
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
                ((PictureWatermark) ObjectSupport.instanceOf(m_watermark, PictureWatermark.class)).updateImage();
            } else {
                ((TextWatermark) ObjectSupport.instanceOf(m_watermark, TextWatermark.class)).setDefaultSize();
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
        return (EntityCollection) ObjectSupport.instanceOf(m_sections, EntityCollection.class);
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
}
