package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.FileSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

public class WordDocument extends WidgetContainer implements IWordDocument, IWidgetContainer
{

    TextBodyItem m_prevClonedEntity = null;
    private FormatType m_actualFormatType = FormatType.valueOf(0);

    BuiltinDocumentProperties m_builtinProp;
    CustomDocumentProperties m_customProp;


    private BookmarkCollection m_bookmarks;

    private EditableRangeCollection m_editableRanges;

    private FieldCollection m_fields;

    private TextBoxCollection m_txbxItems;


    private CommentsCollection m_Comments;

    private CommentsExCollection m_CommentsEx;

    private float m_defaultTabWidth = (float) 36.00;

    private ViewSetup m_viewSetup;
    private Background m_background;

    private DOPDescriptor m_dop;
    private byte[] m_macrosData;
    private byte[] m_macroCommands;
    private int m_defShapeId = 1;
    private String m_standardAsciiFont;
    private String m_standardFarEastFont;
    private String m_standardNonFarEastFont;
    private String m_standardBidiFont;
    private XHTMLValidationType m_htmlValidationOption = XHTMLValidationType.Transitional;

    private WCharacterFormat m_defCharFormat;
    WParagraphFormat m_defParaFormat;

    private ImportOptions m_importOption = ImportOptions.UseDestinationStyles;

    private ListSupport<StreamSupport> m_docxProps;
    private DictionarySupport<String, String> m_styleNameIds;

    private String m_htmlBaseUrl = "";

    private FormatType m_saveFormatType = FormatType.valueOf(0);


    private int m_altChunkCount = 0;
    private Footnote m_footnotes = null;
    private Endnote m_endnotes = null;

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

    private DictionarySupport<String, String> m_listStyleNames;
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

    int PageCount = 0;


    private int m_balloonCount ;





    private byte m_bFlags2;
    private byte m_bFlags;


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




    // Table of contents entries keyed by their TOC field.
    private DictionarySupport<WField, TableOfContent> m_tableOfContent;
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

    private ListSupport<Shape> m_AutoShapeCollection;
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

    private ListSupport<Entity> m_FloatingItems;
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

        Iterator iterator1 = ((WordDocument)ObjectSupport.instanceOf(doc, WordDocument.class)).getFontSubstitutionTable().iterator();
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
        int lstCounter =  (((WordDocument)ObjectSupport.instanceOf(doc, WordDocument.class))).getListOverrides().getCount();
        for (int j = 0; j < lstCounter; j++)
        {
            overrideStyle = (((WordDocument)ObjectSupport.instanceOf(doc, WordDocument.class))).getListOverrides().get(j);
            if (overrideStyle != null && !getListOverrides().hasEquivalentStyle(overrideStyle))
            getListOverrides().add((ListOverrideStyle)overrideStyle.clone());
        }
         RefSupport<byte[]> macrosDataRef = new RefSupport<byte[]>(m_macrosData);
		copyBinaryData(ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).getMacrosData(), macrosDataRef);
		m_macrosData = macrosDataRef.getValue();
        RefSupport<byte[]> macroCommandsRef = new RefSupport<byte[]>(m_macroCommands);
		copyBinaryData(ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class).getMacroCommands(), macroCommandsRef);
		m_macroCommands = macroCommandsRef.getValue();
        if ((((WordDocument)ObjectSupport.instanceOf(doc, WordDocument.class)).getDefCharFormat() != null))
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
        if (!m_doc.getDocHasThemes() && (((WordDocument)ObjectSupport.instanceOf(doc, WordDocument.class))).getDocHasThemes())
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
}
