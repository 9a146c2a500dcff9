/*
 * Reads the main text of a Word binary document. A constructor opens a StreamsManager over a
 * stream or a file, and initClass builds the document info, the main state positions and empty
 * section properties. readDocumentHeader must run exactly once, before readChunk or
 * getSubdocumentReader. It reads the file information block, loads the selected table stream and
 * decrypts through the NeedPassword handlers when the document is flagged as encrypted. It then
 * parses tables, bookmarks, styles, formatting pages, section properties, summary properties and
 * shapes, and seeks the main stream to the text start. Subdocument readers are built on demand
 * over this reader, and the most recent one shares freeze and unfreeze calls.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Main-document reader. Chunk reading and position handling come from WordReaderBase, with
 * main-document state and header parsing added here, and close supports use in try-with-resources.
 */
class WordReader extends WordReaderBase implements IWordReader, AutoCloseable
{
    private static final int DEF_PID_CODEPAGE = 0x1;

    protected boolean m_bDisposed = false;
    
    /**
     * Whether stream should be destroyed.
     */
    protected boolean m_bDestroyStream = false;

    /**
     * Properties of the current section. They are rebuilt at header read and again each time the
     * SEPX end position advances in updateEndPositions, and they are cleared by close.
     */
    private SectionProperties m_secProperties;
    /**
     * Set at the very start of readDocumentHeader, before any parsing. A failed header read
     * therefore still blocks a second call. readChunk and getSubdocumentReader refuse to run while
     * this is false.
     */
    private boolean m_bHeaderRead;
    /**
     * Most recent reader returned by getSubdocumentReader. Each call with a known type overwrites
     * it, and freezeStreamPos and unfreezeStreamPos forward to it.
     */
    private IWordSubdocumentReader m_lastReader;

    /**
     * Builtin document properties.
     */
    private BuiltinDocumentProperties m_builtinProp;
    
    /**
     * Custom document properties.
     */
    private CustomDocumentProperties m_custProp;

    private Charset m_strEncoding;

    /**
     * Stays -1 until getIsFootnote matches a reference through the whole-chunk range query. It
     * then holds the text length reported by that query, and package code can read or reset it
     * through the accessors.
     */
    private int m_customFnSplittedTextLength = -1;

    /**
     * Author-name table decoded lazily from the revision-mark string table by
     * getSttbfRMarkAuthorNames. It stays null until both the raw table exists and the getter is
     * called.
     */
    private DictionarySupport<Integer,String> m_sttbFRAuthorNames; 

    /**
     * Handlers asked for the password when the header marks the document as encrypted. For an
     * encrypted file a handler must be registered before readDocumentHeader, or reading stops with
     * ArgumentException.
     */
    public NeedPasswordEventHandlerCollection NeedPassword;

    //region ctor

    public WordReader(StreamSupport stream) throws Exception
    {
        // A failure while constructing either property holder is swallowed, so the matching field
        // is left null rather than aborting construction.
        m_secProperties = null;
        m_bHeaderRead = false;
        try
        {
            m_builtinProp = new BuiltinDocumentProperties();
        }
        catch (Exception e)
        {
        }

        try
        {
            m_custProp = new CustomDocumentProperties();
        }
        catch (Exception e){}

        m_customFnSplittedTextLength = -1;
        
        NeedPassword = new NeedPasswordEventHandlerCollection();

        // The stream manager must exist before initClass, because DocInfo is constructed over it
        // there.
        m_streamsManager = new StreamsManager(stream, false);

        initClass();
    }

    public WordReader(String fileName) throws Exception
    {
        m_secProperties = null;
        m_bHeaderRead = false;
        try
        {
            m_builtinProp = new BuiltinDocumentProperties();
        }
        catch (Exception e)
        {
        }
        
        try
        {
            m_custProp = new CustomDocumentProperties();
        }
        catch (Exception e)
        {

        }
        m_customFnSplittedTextLength = -1;

        NeedPassword = new NeedPasswordEventHandlerCollection();

        // Same setup as the stream constructor, except the manager opens the named file itself.
        m_streamsManager = new StreamsManager(fileName, false);

        initClass();
    }
    //endregion

    //region Properties
    /**
     * Returns a <see cref="Evdevex.DocIO.DLS.DOPDescriptor"/> which specifies default behavior of Word application.
     */
    @Override
    public DOPDescriptor getDOP() throws Exception
    {
        // Delegates to the table data, so the descriptor reflects the file only after
        // readDocumentHeader has parsed the table stream.
        return m_docInfo.getTablesData().getDOP();
    }


    /**
     * Returns <see cref="Evdevex.DocIO.DLS.MainStatePositions"/> object instead of <see cref="Evdevex.DocIO.DLS.StatePositions"/>
     */
    public MainStatePositions getStatePositions() throws Exception
    {
        // The cast holds because initClass always stores a MainStatePositions in m_statePositions.
        return (MainStatePositions)m_statePositions;
    }

    /**
     * Current section number.
     */
    @Override
    public int getSectionNumber() throws Exception
    {
        // The state positions keep a zero-based section index, so the first section reports 1.
        return getStatePositions().getSectionIndex() + 1;
    }

    @Override
    public SectionProperties getSectionProperties() throws Exception
    {
        return m_secProperties;
    }

    /**
     * Get builtin document properties
     */
    public BuiltinDocumentProperties getBuiltinDocumentProperties() throws Exception
    {
        return m_builtinProp;
    }
    /**
     * Get custom document properties
     */
    public CustomDocumentProperties getCustomDocumentProperties() throws Exception
    {
        return m_custProp;
    }
    /**
     * Get stream with macros definition.
     */
    public MemoryStreamSupport getMacrosStream() throws Exception
    {
        return m_streamsManager.getMacrosStream();
    }
    /**
     * Get array of macro records.
     */
    public byte[] getMacroCommands() throws Exception
    {
        return m_docInfo.getTablesData().getMacroCommands();
    }
    public byte[] setMacroCommands(byte[] value) throws Exception
    {
        m_docInfo.getTablesData().setMacroCommands(value);
        return value;
    }
    /**
     * Get raw data of document variables.
     */
    public byte[] getVariables() throws Exception
    {
        return m_docInfo.getTablesData().getVariables();
    }
    public byte[] setVariables(byte[] value) throws Exception
    {
        m_docInfo.getTablesData().setVariables(value);
        return value;
    }

    public GrammarSpelling getGrammarSpellingData() throws Exception
    {
        return m_docInfo.getTablesData().getGrammarSpellingData();
    }

    /**
     * Tests whether the current text chunk holds a footnote reference mark. The chunk is taken to
     * end at the current text position, so it starts at that position minus its length. Up to the
     * first 10 positions from that start are checked one by one. For example, a 4-character chunk
     * ending at 104 checks 100 through 103. An empty chunk returns false at once.
     */
    @Override
    public boolean getIsFootnote() throws Exception
    {
        if(getTextChunk().length() == 0)
            return false;
        
        int textLength = getTextChunk().length();
        int currentFootnoteMarkerStartPosition = getCurrentTextPosition() - textLength;
        int footnoteLength = (textLength >= 10) ? 10 : textLength;
        
        for(int i = 0; i < footnoteLength; i++)
        {
            if (m_docInfo.getTablesData().getFootnotes().hasReference(currentFootnoteMarkerStartPosition + i))
                return true;
            else
            {
                // Only on the last of 10 capped checks, that is when the chunk has at least 10
                // characters. A range query then covers the whole chunk, and on a hit its reported
                // length is stored for later use.
                if (footnoteLength >= 10 && i == footnoteLength - 1)
                {
                    int txtLength = 0;  
                    // The reference wrapper receives the length as an out value from hasReference.
                    RefSupport<Integer>txtLengthRef = new RefSupport<Integer>(txtLength);
                    if (m_docInfo.getTablesData().getFootnotes().hasReference(currentFootnoteMarkerStartPosition, getCurrentTextPosition(), txtLengthRef))
                    {
                        txtLength= txtLengthRef.getValue();
                        m_customFnSplittedTextLength = txtLength;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    int getCustomFnSplittedTextLength() throws Exception
    {
        return m_customFnSplittedTextLength;
    }
    int setCustomFnSplittedTextLength(int value) throws Exception
    {
        m_customFnSplittedTextLength = value;
        return value;
    }

    @Override
    public boolean getIsEndnote() throws Exception
    {
        // Same scheme as getIsFootnote, but leading spaces are not counted in the chunk length.
        // For example, the chunk "  12" ending at 50 gives length 2 and checks 48 and 49. A chunk
        // made only of spaces keeps its full length.
        if(getTextChunk().length() == 0)
            return false;

        int textLength = getTextChunk().length();

        if (!ObjectSupport.equals(StringSupport.trimStart(getTextChunk(),' ' ), ""))
            textLength = StringSupport.trimStart(getTextChunk(),' ').length();

        int currentEndnoteMarkerStartPosition = getCurrentTextPosition() - textLength;
        // At most 10 positions are checked, and there is no whole-chunk fallback here.
        int endnoteLength = (textLength >= 10) ? 10 : textLength;

        for(int i = 0; i < endnoteLength; i++)
        {
            if (m_docInfo.getTablesData().getEndnotes().hasReference(currentEndnoteMarkerStartPosition + i))
                return true;
        }

        return false;
    }

    /**
     * Returns Default ASCII Font name
     */
    public String getStandardAsciiFont() throws Exception
    {
        return m_docInfo.getTablesData().getStandardAsciiFont();
    }

    public String getStandardFarEastFont() throws Exception
    {
        return m_docInfo.getTablesData().getStandardFarEastFont();
    }

    public String getStandardNonFarEastFont() throws Exception
    {
        return m_docInfo.getTablesData().getStandardNonFarEastFont();
    }

    public String getStandardBidiFont() throws Exception
    {
        return m_docInfo.getTablesData().getStandardBidiFont();

    }
  
    public boolean getIsEncrypted() throws Exception
    {
        // Read from the file information block, so the result is meaningful only after
        // readDocumentHeader.
        return m_docInfo.getFib().getFEncrypted();
    }

    byte[] getAssociatedStrings() throws Exception
    {
        return m_docInfo.getTablesData().getAsociatedStrings();
    }
    
    byte[] setAssociatedStrings(byte [] value) throws Exception
    {        
        m_docInfo.getTablesData().setAsociatedStrings(value);
        return value;
    }

    byte[] getSttbfRMark() throws Exception
    {
        return m_docInfo.getTablesData().getSttbfRMark();
    }

    byte[] setSttbfRMark(byte[] value) throws Exception
    {
        m_docInfo.getTablesData().setSttbfRMark(value);
        return value;
    }

    @Override
    public DictionarySupport<Integer,String> getSttbfRMarkAuthorNames() throws Exception
    {
        // Decoded once and cached. If the raw table is replaced through setSttbfRMark after the
        // cache is built, the cached names are not rebuilt.
        if((getSttbfRMark() != null) && m_sttbFRAuthorNames == null)
            m_sttbFRAuthorNames = getSTTBFRNames(getSttbfRMark());

        return m_sttbFRAuthorNames;
    }
    //endregion

    /**
     *   Returns separated subdocument object (without text).
     *  @param subDocumentType Type of subdocument <see cref="Evdevex.DocIO.DLS.WordSubdocument"/>.
     */
    @Override
    public IWordSubdocumentReader getSubdocumentReader(WordSubdocument subDocumentType) throws Exception
    {
        // Picks the reader by the enum constant's name, and every new reader shares this reader's
        // streams and document info. An unknown type returns null and leaves m_lastReader
        // unchanged.
        if (!m_bHeaderRead)
            throw new InvalidOperationException("Call ReadDocumentHeader() before this method");

        switch (subDocumentType.toString())
        {
            case "Footnote":
                m_lastReader = new WordFootnoteReader(this);
                break;
            case "HeaderFooter":
                m_lastReader = new WordHeaderFooterReader(this);
                break;
            case "Annotation":
                m_lastReader = new WordAnnotationReader(this);
                break;
            case "Endnote":
                m_lastReader = new WordEndnoteReader(this);
                break;
            case "TextBox":
                m_lastReader = new WordTextBoxReader(this);
                break;
            case "HeaderTextBox":
                m_lastReader = new WordHFTextBoxReader(this);
                break;
            default:
                return null;
        }

        return m_lastReader;
    }

    @Override
    public void readDocumentHeader(WordDocument doc) throws Exception
    {
        // A second call is rejected, because the streams have already been consumed and parsing
        // has replaced state.
        if (m_bHeaderRead)
            throw new InvalidOperationException("Method ReadDocumentHeader() already called!");

        m_bHeaderRead = true;

        // The file information block comes first, because every later step depends on its flags,
        // offsets and sizes.
        m_docInfo.getFib().read(m_streamsManager.getMainStream());

        // Files with the complex flag set are rejected unless the document settings ask to skip
        // that validation.
        if (m_docInfo.getFib().getFComplex() && !doc.getSettings().getSkipIncrementalSaveValidation())
        {
            throw new NotImplementedException("Complex format is not supported");
        }
        //Reads the table stream ("1Table" or "0Table").
        m_streamsManager.loadTableStream(m_docInfo.getFib().getFWhichTblStm() ? "1Table" : "0Table");

        // Encryption is checked only after the table stream is loaded and before any table data is
        // parsed. The password comes from the NeedPassword handlers.
        if (m_docInfo.getFib().getFEncrypted())
        {
            // The password is requested only when the encryption flag is set. With no handler
            // registered, reading stops with ArgumentException.
            if (NeedPassword.isNull())
                throw new ArgumentException("Document is encrypted with password, " +
                    "open it with the password");
            // The decryptor works over the table, main and data streams plus the FIB. The password
            // is checked before decryption, and a wrong one ends reading with
            // InvalidOperationException.
            WordDecryptor decryptor = new WordDecryptor(m_streamsManager.getTableStream(), m_streamsManager.getMainStream(), m_streamsManager.getDataStream(), m_docInfo.getFib());
            if (!decryptor.checkPassword(NeedPassword.invoke()))
                throw new InvalidOperationException("Incorrect password.");
            decryptor.decrypt();
            // The decrypted streams replace the originals in the manager, and the FIB is read
            // again from the decrypted main stream so all later parsing sees plain data.
            m_streamsManager.updateStreams(decryptor.getMainStream(), decryptor.getTableStream(), decryptor.getDataStream());
            m_docInfo.getFib().readAfterDecryption(m_streamsManager.getMainStream());
        }
        else
            doc.setPassword(null);
        // Table data is read from the current table stream, which is decrypted when needed. The
        // bookmark and stylesheet updates that follow are built from it.
        m_docInfo.getTablesData().read(m_streamsManager.getTableStream());
        updateBookmarks();

        // Must run after table data is read. It releases the style definitions when done, so it
        // works only once per header read.
        updateStyleSheet();

        //Reads FKP file
        m_docInfo.getFkpData().read(m_streamsManager.getMainStream());
        
        //Reads CHPX data
        updateCharacterProperties();
        //Read PAPX data
        updateParagraphProperties();
        //Reads SEPX data
		updateSectionProperties();
        //Reads the SummaryInfo
		readSummaryManaged();
        //Reads the shapes data
        if (m_docInfo.getFib().getFibRgFcLcb97LcbDggInfo() != 0){
            // Shapes are parsed only when the drawing-group info length in the FIB is non-zero.
            setEscher(new EscherClass(m_streamsManager.getTableStream(), m_streamsManager.getMainStream(), m_docInfo.getFib().getFibRgFcLcb97FcDggInfo(),
                m_docInfo.getFib().getFibRgFcLcb97LcbDggInfo(), doc));
        }
        //Initializes start and end positions
        m_statePositions.initStartEndPos();
        m_streamsManager.getMainStream().setPosition(m_statePositions.getStartText());
    }

    private void readSummaryManaged() throws Exception
    {
        // Each property stream is loaded and parsed only when it exists and is non-empty, so a
        // document without summary streams leaves both property holders empty.
        m_streamsManager.loadSummaryInfoStream();

        if (m_streamsManager.getSummaryInfoStream() != null && m_streamsManager.getSummaryInfoStream().getLength() > 0)
        {
            DocumentPropertyCollection properties = new DocumentPropertyCollection(m_streamsManager.getSummaryInfoStream());
            readDocumentProperties(properties);
        }

        m_streamsManager.loadDocumentSummaryInfoStream();

        if (m_streamsManager.getDocumentSummaryInfoStream() != null && m_streamsManager.getDocumentSummaryInfoStream().getLength() > 0)
        {
            DocumentPropertyCollection properties = new DocumentPropertyCollection(m_streamsManager.getDocumentSummaryInfoStream());
            readDocumentProperties(properties);
        }
    }

    private void readDocumentProperties(DocumentPropertyCollection properties) throws Exception
    {
        // Section ids are compared with these three GUIDs. A section whose id matches none of them
        // is skipped.
        UUID guidSummary = GuidSupport.create("F29F85E0-4FF9-1068-AB91-08002B27B3D9");
        UUID guidDocument = GuidSupport.create("D5CDD502-2E9C-101B-9397-08002B2CF9AE");
        UUID guidCustom = GuidSupport.create("D5CDD505-2E9C-101B-9397-08002B2CF9AE");

        ListSupport<PropertySection> lstSections = properties.getSections();
      // The first id fills the builtin summary hash in summary mode. The second fills the builtin
      // document hash. The third fills the custom hash, which is keyed by property name.
      for (int i = 0, len = lstSections.getCount(); i < len; i++)
        {
            PropertySection section = lstSections.get(i);

            if (ObjectSupport.equals(section.getId(), guidSummary))
            {
                readProperties(section, m_builtinProp.getSummaryHash(), true, true);
            }
            else if (ObjectSupport.equals(section.getId(), guidDocument))
            {
                readProperties(section, m_builtinProp.getDocumentHash(), false, true);
            }
            else if (ObjectSupport.equals(section.getId(), guidCustom))
            {
                readCustomProperties(section, m_custProp.getCustomHash(), true, false);
            }
        }
    }

    /**
     * Converts the property records of one section into DocumentProperty objects. Summary and
     * non-builtin sections take every record, while the builtin document section takes only
     * records that pass isValidProperty. Records holding clipboard data are skipped, and
     * properties whose value is null are never stored.
     */
    private void readProperties(PropertySection section, DictionarySupport<Integer, DocumentProperty> dicProperties, boolean bSummary, boolean bBuiltIn) throws Exception
    {
        DictionarySupport<Integer, DocumentProperty> hashPropById = null;
        //Properties by id, used to resolve link-to-source entries
        if (!bBuiltIn)
            hashPropById = new DictionarySupport<Integer, DocumentProperty>(Integer.class, DocumentProperty.class);

        ListSupport<PropertyData> arrProperties = section.getProperties();
      for (int i = 0, len = arrProperties.getCount(); i < len; i++)
        {
            PropertyData propertyData = arrProperties.get(i);
          if (bSummary || !bBuiltIn || propertyData.isValidProperty())
          {
            // A link-to-source record adds no entry of its own. It attaches to the property
            // already built for its parent id.
            if (propertyData.getIsLinkToSource())
            {
                int parentId = propertyData.getParentId();
                DocumentProperty property = hashPropById.get(parentId);
                property.setLinkSource(propertyData);
            }
            else if (!(propertyData.Data instanceof ClipboardData))
            {
                DocumentProperty property = new DocumentProperty(propertyData, bSummary);
                // Builtin properties are keyed by their property id value, and other properties by
                // their name.
                Object key = bBuiltIn ? (Object)property.getPropertyId().getEnumValue() : property.getName();

                if (!bBuiltIn)
                    hashPropById.add(propertyData.getId(), property);

                if (property.getValue() != null)
                {
                    // Both branches store the property. set replaces any entry already held under
                    // the same key.
                    if (!bSummary && bBuiltIn && dicProperties.containsKey((int)key) == false)
                    {
                        dicProperties.add((int)key, property);
                    }
                    else
                        dicProperties.set((int)key, property);
                }
            }
            }
        }
    }

    /**
     * Works like readProperties, but always keys by property name into a string-keyed hash. When a
     * name repeats, the later record replaces the earlier one.
     */
    private void readCustomProperties(PropertySection section, DictionarySupport<String, DocumentProperty> dicProperties, boolean bSummary, boolean bBuiltIn) throws Exception
    {
        DictionarySupport<Integer, DocumentProperty> hashPropById = null;
        //Properties by id, used to resolve link-to-source entries
        if (!bBuiltIn)
            hashPropById = new DictionarySupport<Integer, DocumentProperty>(Integer.class, DocumentProperty.class);

        ListSupport<PropertyData> arrProperties = section.getProperties();
      for (int i = 0, len = arrProperties.getCount(); i < len; i++)
        {
            PropertyData propertyData = arrProperties.get(i);
          if (bSummary || !bBuiltIn || propertyData.isValidProperty())
          {
            if (propertyData.getIsLinkToSource())
            {
                int parentId = propertyData.getParentId();
                DocumentProperty property = hashPropById.get(parentId);
                property.setLinkSource(propertyData);
            }
            else if (!(propertyData.Data instanceof ClipboardData))
            {
                DocumentProperty property = new DocumentProperty(propertyData, bSummary);
                String key = property.getName();

                if (!bBuiltIn)
                    hashPropById.add(propertyData.getId(), property);

                if (property.getValue() != null)
                {
                    dicProperties.set(key, property);

                }
                }
            }
        }
    }

    @Override
    public WordChunkType readChunk() throws Exception
    {
        // Enforces the header-first order, then leaves chunk reading to the base class.
        if (!m_bHeaderRead)
            throw new InvalidOperationException("Call ReadDocumentHeader() before this method");

        WordChunkType ct = super.readChunk();

        return ct;
    }

    @Override
    public void readDocumentEnd() throws Exception
    {
        // Closes the underlying storage once the document has been read.
        m_streamsManager.closeStg();
    }
    
    /**
     * Returns current <see cref="Evdevex.DocIO.DLS.FieldDescriptor"/>.
     */
    @Override
    public FieldDescriptor getFld() throws Exception
    {
        // The character position comes from the start of the current text through calcCP with 1.
        // It is then matched against the field table for the current subdocument type.
        int cp = calcCP(getStatePositions().getStartText(), 1);

        return m_docInfo.getTablesData().getFields().findFld(m_type, cp);
    }

    //methods

    @Override
    public void close() throws Exception
    {
        // The base class is closed first, then this reader drops its section and property
        // references.
        super.close();

        m_secProperties = null;

        if (m_builtinProp != null)
            m_builtinProp = null;

        if (m_custProp != null)
            m_custProp = null;

        m_strEncoding = null;
    }
    
    @Override
    public FileShapeAddress getFSPA() throws Exception
    {
        int cp = calcCP(getStatePositions().getStartText(), 1);
        // Returns null when the document has no file shape table, and otherwise the shape at the
        // computed position for the current subdocument type.
        return m_docInfo.getTablesData().getFileArtObjects() != null ? m_docInfo.getTablesData().getFileArtObjects().findFileShape(m_type, cp) : null;
    }

    /**
     * Freezes the stream position of the last subdocument reader and of this reader.
     */
    @Override
    public void freezeStreamPos() throws Exception
    {
        // The last subdocument reader is handled as a WordReaderBase, so its position is frozen
        // together with this reader's.
        if (m_lastReader != null)
            ObjectSupport.instanceOf(m_lastReader, WordReaderBase.class).freezeStreamPos();

        super.freezeStreamPos();
    }

    /**
     * Unfreezes the stream position of this reader.
     */
    @Override
    public void unfreezeStreamPos() throws Exception
    {
        // Mirrors freezeStreamPos, so the last subdocument reader is unfrozen together with this
        // one.
        if (m_lastReader != null)
            ObjectSupport.instanceOf(m_lastReader, WordReaderBase.class).unfreezeStreamPos();

        super.unfreezeStreamPos();
    }

    @Override
    protected void initClass() throws Exception
    {
        // Runs from both constructors, once the stream manager exists.
        m_secProperties = new SectionProperties();
        
        super.initClass();
        // The document info is built over the stream manager, and the state positions share its
        // formatting-page data. They therefore see what readDocumentHeader later loads into it.
        m_docInfo = new DocInfo(m_streamsManager);
        m_statePositions = new MainStatePositions(m_docInfo.getFkpData());
        // This reader always reads the main subdocument, starting with zero text positions until
        // the header sets them.
        m_type = WordSubdocument.Main;
		m_startTextPos = 0;
        m_endTextPos = 0;
    }

    @Override
    protected void updateEndPositions(long iEndPos) throws Exception
    {
        // After the base update, a move past the current SEPX end means a new section has begun,
        // so section properties are rebuilt from the new current SEPX.
        super.updateEndPositions(iEndPos);

        if (getStatePositions().updateSepxEndPos(iEndPos))
            updateSectionProperties();
    }

    private void updateSectionProperties() throws Exception
    {
        m_secProperties = new SectionProperties(getStatePositions().getCurrentSepx());
    }


    //Styles
    private void updateStyleSheet() throws Exception
    {
        // Copies fonts and style definitions from the table data into the stylesheet. Font names
        // are collected in table order, and each record is also registered for font substitution
        // before the name list is replaced.
        WPTablesData tablesData = m_docInfo.getTablesData();

        StyleSheetInfoRecord info = tablesData.getStyleSheetInfo();

        FontFamilyNameRecord[] ffnRecords = tablesData.getFFNStringTable().getFontFamilyNameRecords();
        String[] fontNames = new String[Array.getLength(ffnRecords)];

        for (int i = 0, len = Array.getLength(fontNames); i < len; i++)
        {
            fontNames[i] = ffnRecords[i].getFontName();
            
            getStyleSheet().updateFontSubstitutionTable(ffnRecords[i]);
        }

        getStyleSheet().clearFontNames();
        getStyleSheet().updateFontNames(fontNames);

        StyleDefinitionRecord[] styleDef = tablesData.getStyleDefinitions();
        WordStyle wStyle = null;

        // The first definitions, up to 15, overwrite existing stylesheet slots by index. A style
        // with ASCII font 0xFFFF and base style 0xFFF gets its ASCII, far-east and non-far-east
        // fonts from entries 0, 1 and 2 of the standard character properties.
        for (int i = 0, len = Array.getLength(styleDef); i < 15 && i < len; i++)
        {
            StyleDefinitionRecord styleDefinition = styleDef[i];

            if ((styleDefinition.getCharacterProperty() != null)
                && (styleDefinition.getCharacterProperty().getFontAscii() == 0xFFFF)
                && (styleDefinition.getBaseStyle() == 0xFFF))
            {
                styleDefinition.getCharacterProperty().setFontAscii(info.getStandardChpStsh()[0]);
                styleDefinition.getCharacterProperty().setFontFarEast(info.getStandardChpStsh()[1]);
                styleDefinition.getCharacterProperty().setFontNonFarEast(info.getStandardChpStsh()[2]);
            }

            if (styleDefinition.getStyleName() != null)
            {
                wStyle = getStyleSheet().updateStyle(i, styleDefinition.getStyleName());

                wStyle.setID(styleDefinition.getStyleId());
                wStyle.setBaseStyleIndex(styleDefinition.getBaseStyle());
                wStyle.setNextStyleIndex(styleDefinition.getNextStyleId());
                wStyle.setLinkStyleIndex(styleDefinition.getLinkStyleId());
                wStyle.setIsCharacterStyle(styleDefinition.getTypeCode().getEnumValue() == WordStyleType.CharacterStyle.getEnumValue());
                wStyle.setIsPrimary(styleDefinition.getIsQFormat());
                wStyle.setIsSemiHidden(styleDefinition.getIsSemiHidden());
                wStyle.setUnhideWhenUsed(styleDefinition.getUnhideWhenUsed());
                wStyle.setTypeCode(styleDefinition.getTypeCode());

                // Table data is copied only for a record with exactly three UPX entries and
                // non-null TAPX bytes. The copy goes into a new array of the same length.
                if ((styleDefinition.getUpxNumber() == 3) && (styleDefinition.getTapx() != null))
                {
                    wStyle.setTableStyleData(new byte [Array.getLength(styleDefinition.getTapx())]);
                    ArraySupport.blockCopy(styleDefinition.getTapx(), 0, wStyle.getTableStyleData(), 0, Array.getLength(styleDefinition.getTapx()));
                }
                
                //Update character and paragraph properties
                updateStyleProperties(wStyle, styleDefinition);
            }
        }

        // Remaining definitions are appended, starting at the current style count. For example,
        // with 15 styles already present and 20 definitions, indices 15 to 19 are added. Nameless
        // entries become empty placeholders, so stylesheet indexes stay aligned with definition
        // indexes.
        for (int i = getStyleSheet().getStylesCount(), len = Array.getLength(styleDef); i < len; i++)
        {
            StyleDefinitionRecord styleDefinition = styleDef[i];

            if (styleDefinition.getStyleName() == null)
            {
                getStyleSheet().addEmptyStyle();
            }
            else
            {
                wStyle = getStyleSheet().createStyle(styleDefinition.getStyleName(),false);

                wStyle.setID(styleDefinition.getStyleId());
                wStyle.setBaseStyleIndex(styleDefinition.getBaseStyle());
                wStyle.setNextStyleIndex(styleDefinition.getNextStyleId());
                wStyle.setLinkStyleIndex(styleDefinition.getLinkStyleId());
                wStyle.setIsPrimary(styleDefinition.getIsQFormat());
                wStyle.setIsSemiHidden(styleDefinition.getIsSemiHidden());
                wStyle.setUnhideWhenUsed(styleDefinition.getUnhideWhenUsed());
                wStyle.setIsCharacterStyle(styleDefinition.getTypeCode().getEnumValue() == WordStyleType.CharacterStyle.getEnumValue());
                wStyle.setTypeCode(styleDefinition.getTypeCode());

                if ((styleDefinition.getUpxNumber() == 3) && (styleDefinition.getTapx() != null))
                {
                    wStyle.setTableStyleData(new byte [Array.getLength(styleDefinition.getTapx())]);
                    ArraySupport.blockCopy(styleDefinition.getTapx(), 0, wStyle.getTableStyleData(), 0, Array.getLength(styleDefinition.getTapx()));
                }

                updateStyleProperties(wStyle, styleDefinition);
            }
        }

        // The raw definitions and stylesheet info are released once copied. From here on the
        // stylesheet is the only source for styles.
        tablesData.setStyleDefinitions(null);
        tablesData.setStyleSheetInfo(null);
    }

    private void updateStyleProperties(WordStyle style, StyleDefinitionRecord record) throws Exception
    {
        // Stores the definition's character and paragraph property records on the style.
        style.setCHPX(record.getCharacterProperty());
        style.setPAPX(record.getParagraphProperty());
    }

    private MemoryStreamSupport copyStream(StreamSupport entryStream) throws Exception
    {
        try
        {
            // Reads the whole stream from offset 0 into a buffer, then restores the caller's
            // position. Because the length is cast to int, the size is limited to the int range.
            // Any failure is reported as ArgumentException.
            byte[] buf = new byte[(int)entryStream.getLength()];
            long pos = entryStream.getPosition();
            entryStream.setPosition(0);
            entryStream.read(buf, 0, Array.getLength(buf));
            entryStream.setPosition(pos);

            return new MemoryStreamSupport(buf);
        }
        catch (Exception e)
        {
            throw new ArgumentException("Cannot read data from stream ");
        }
    }

}
