package com.evdevex.docio;

import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.ICollectionSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.SeekOrigin;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.UUID;

class WordWriter extends WordWriterBase implements IWordWriter, AutoCloseable {

    private boolean m_bHeaderWritten;

    private int m_commentID;

    private boolean m_bLastParagrapfEnd;

    private SectionProperties m_secProperties;

    private IWordSubdocumentWriter m_lastWriter;

    private boolean m_bHasPicture;

    boolean getHasPicture() throws Exception {
        return m_bHasPicture;
    }

    boolean setHasPicture(boolean value) throws Exception {
        m_bHasPicture = value;
        return value;
    }

    @Override
    public SectionProperties getSectionProperties() throws Exception {
        return m_secProperties;
    }

    /// <summary>
    /// Document built-in properties.
    /// </summary>
    private BuiltinDocumentProperties m_builtinProp;

    public BuiltinDocumentProperties getBuiltinDocumentProperties() throws Exception {
        return m_builtinProp;
    }

    public BuiltinDocumentProperties setBuiltinDocumentProperties(BuiltinDocumentProperties value) throws Exception {
        m_builtinProp = value;
        return value;
    }

    /// <summary>
    /// Document custom properties.
    /// </summary>
    private CustomDocumentProperties m_customProp;

    public CustomDocumentProperties getCustomDocumentProperties() throws Exception {
        return m_customProp;
    }

    public CustomDocumentProperties setCustomDocumentProperties(CustomDocumentProperties value) throws Exception {
        m_customProp = value;
        return value;
    }

    @Override
    public DOPDescriptor getDOP() throws Exception {
        return m_docInfo.getTablesData().getDOP();
    }

    public DOPDescriptor setDOP(DOPDescriptor value) throws Exception {
        m_docInfo.getTablesData().setDOP(value);
        return value;
    }

    public GrammarSpelling getGrammarSpellingData() throws Exception {
        return m_docInfo.getTablesData().getGrammarSpellingData();
    }

    public GrammarSpelling setGrammarSpellingData(GrammarSpelling value) throws Exception {
        m_docInfo.getTablesData().setGrammarSpellingData(value);
        return value;
    }

    public MemoryStreamSupport getMacrosStream() throws Exception {
        return m_streamsManager.getMacrosStream();
    }

    public MemoryStreamSupport setMacrosStream(MemoryStreamSupport value) throws Exception {
        m_streamsManager.setMacrosStream(value);
        return value;
    }

    public MemoryStreamSupport getObjectPoolStream() throws Exception {
        return m_streamsManager.getObjectPoolStream();
    }

    public MemoryStreamSupport setObjectPoolStream(MemoryStreamSupport value) throws Exception {
        m_streamsManager.setObjectPoolStream(value);
        return value;
    }


    public byte[] getMacroCommands() throws Exception {
        return m_docInfo.getTablesData().getMacroCommands();
    }

    public byte[] setMacroCommands(byte[] value) throws Exception {
        m_docInfo.getTablesData().setMacroCommands(value);
        return value;
    }

    public byte[] getVariables() throws Exception {
        return m_docInfo.getTablesData().getVariables();
    }

    public byte[] setVariables(byte[] value) throws Exception {
        m_docInfo.getTablesData().setVariables(value);
        return value;
    }

    public String getStandardAsciiFont() throws Exception {
        return m_docInfo.getTablesData().getStandardAsciiFont();
    }

    public String setStandardAsciiFont(String value) throws Exception {
        m_docInfo.getTablesData().setStandardAsciiFont(value);
        return value;
    }

    public String getStandardFarEastFont() throws Exception {
        return m_docInfo.getTablesData().getStandardFarEastFont();
    }

    public String setStandardFarEastFont(String value) throws Exception {
        m_docInfo.getTablesData().setStandardFarEastFont(value);
        return value;
    }

    public String getStandardBidiFont() throws Exception {
        return m_docInfo.getTablesData().getStandardBidiFont();
    }

    public String setStandardBidiFont(String value) throws Exception {
        m_docInfo.getTablesData().setStandardBidiFont(value);
        return value;
    }

    public String getStandardNonFarEastFont() throws Exception {
        return m_docInfo.getTablesData().getStandardNonFarEastFont();
    }

    public String setStandardNonFarEastFont(String value) throws Exception {
        m_docInfo.getTablesData().setStandardNonFarEastFont(value);
        return value;
    }

    private boolean m_isTemplate;

    boolean getIsTemplate() throws Exception {
        return m_isTemplate;
    }

    boolean setIsTemplate(boolean value) throws Exception {
        m_isTemplate = value;
        return value;
    }

    private boolean m_bIsWriteProtected;

    boolean getWriteProtected() throws Exception {
        return m_bIsWriteProtected;
    }

    boolean setWriteProtected(boolean value) throws Exception {
        m_bIsWriteProtected = value;
        return value;
    }

    public byte[] getAssociatedStrings() throws Exception {
        return m_docInfo.getTablesData().getAsociatedStrings();
    }

    public byte[] setAssociatedStrings(byte[] value) throws Exception {
        m_docInfo.getTablesData().setAsociatedStrings(value);
        return value;
    }

    public byte[] getSttbfRMark() throws Exception {
        return m_docInfo.getTablesData().getSttbfRMark();
    }

    public byte[] setSttbfRMark(byte[] value) throws Exception {
        m_docInfo.getTablesData().setSttbfRMark(value);
        return value;
    }

    public WordWriter(StreamSupport stream) throws Exception {
        m_bHeaderWritten = false;
        m_commentID = -1;
        m_bLastParagrapfEnd = false;
        m_secProperties = null;
        try {
            m_builtinProp = new BuiltinDocumentProperties();
        } catch (Exception ex1) {
        }

        try {
            m_customProp = new CustomDocumentProperties();
        } catch (Exception ex2) {
        }

        m_streamsManager = new StreamsManager(stream, true);
        initClass();
    }

    @Override
    public void writeDocumentHeader() throws Exception {

        m_bHeaderWritten = true;
        addSepxProperties();
    }

    @Override
    public IWordSubdocumentWriter getSubdocumentWriter(WordSubdocument subDocumentType) throws Exception {

        if (!m_bHeaderWritten) throw new InvalidOperationException("Call WriteDocumentHeader before this method");

        if (!m_bLastParagrapfEnd) {
            writeMarker(WordChunkType.ParagraphEnd);
            m_bLastParagrapfEnd = true;
        }

        switch (subDocumentType.toString()) {
            case "Annotation":

                return m_lastWriter = new WordAnnotationWriter(this);
            case "Endnote":

                return m_lastWriter = new WordEndnoteWriter(this);
            case "Footnote":

                return m_lastWriter = new WordFootnoteWriter(this);
            case "HeaderFooter":

                return m_lastWriter = new WordHeaderFooterWriter(this);
            case "TextBox":

                return m_lastWriter = new WordTextBoxWriter(this);
            case "HeaderTextBox":

                return m_lastWriter = new WordHFTextBoxWriter(this);
        }

        return null;
    }

    @Override
    public void writeChunk(String textChunk) throws Exception {
        if (!m_bHeaderWritten) throw new InvalidOperationException("Call WriteDocumentHeader before this method");

        super.writeChunk(textChunk);
    }

    @Override
    public void writeSafeChunk(String textChunk) throws Exception {
        if (!m_bHeaderWritten) throw new InvalidOperationException("Call WriteDocumentHeader before this method");

        super.writeSafeChunk(textChunk);
    }

    @Override
    public void writeMarker(WordChunkType chunkType) throws Exception {
        if (!m_bHeaderWritten) throw new InvalidOperationException("Call WriteDocumentHeader before this method");

        super.writeMarker(chunkType);
        switch (chunkType.toString()) {
            case "SectionEnd":
                writeChar('\f');
                addSepxProperties();
                break;
            case "ColumnBreak":
                writeChar('\u000e');
        }
    }

    @Override
    public void writeDocumentEnd(String password, String author, int fibVersion, DictionarySupport<String, Storage> oleObjectCollection) throws Exception {
        m_docInfo.getFib().setFDot(m_isTemplate);
        m_docInfo.getFib().setFReadOnlyRecommended(getWriteProtected());
        m_docInfo.getFib().setFHasPic(getHasPicture());

        // Complete main stream
        completeMainStream();

        if (!StringSupport.isNullOrEmpty(password)) {
            byte[] zeroBuff = new byte[52];
            m_streamsManager.getTableStream().setPosition(0);
            m_streamsManager.getTableStream().write(zeroBuff, 0, Array.getLength(zeroBuff));
            m_docInfo.getFib().setFEncrypted(true);
        }
        writeTables(author);

        m_docInfo.getFib().write(m_streamsManager.getMainStream(), fibVersion);
        // The streams are encrypted over the reserved header, then the start of the FIB is written
        // again in plain, so a reader sees the encrypted flag.
        if (!StringSupport.isNullOrEmpty(password)) {
            WordDecryptor encryptor = new WordDecryptor(m_streamsManager.getTableStream(), m_streamsManager.getMainStream(), m_streamsManager.getDataStream(), m_docInfo.getFib());
            encryptor.encrypt(password);
            m_streamsManager.updateStreams(encryptor.getMainStream(), encryptor.getTableStream(), encryptor.getDataStream());
            m_docInfo.getFib().writeAfterEncryption(m_streamsManager.getMainStream());
        }

        writeSummary();

        m_streamsManager.saveStg(oleObjectCollection);

    }

    /*
     Annotation insert.
     */
    public void insertComment(WCommentFormat format) throws Exception {

        m_commentID++;

        AnnotationDescriptor antDesc = new AnnotationDescriptor();
        int index = m_docInfo.getTablesData().getAnnotations().addGXAO(format.getUser());
        int pos = getTextPos();

        antDesc.setUserInitials(format.getUserInitials());
        antDesc.setIndexToGrpOwner((short) index);
        antDesc.setTagBkmk(m_commentID);

        m_docInfo.getTablesData().getAnnotations().addDescriptor(antDesc,
                pos, pos - format.getBookmarkStartOffset(),
                pos + format.getBookmarkEndOffset());

        writeMarker(WordChunkType.Annotation);
    }

    public void insertFootnote(WFootnote footnote) throws Exception {
        int pos = getTextPos();
        if (footnote.getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue()) {
            m_docInfo.getTablesData().getFootnotes().addReferense(pos, footnote.getIsAutoNumbered());
        } else {
            m_docInfo.getTablesData().getEndnotes().addReferense(pos, footnote.getIsAutoNumbered());
        }

        if (footnote.getIsAutoNumbered()) {
            writeMarker(WordChunkType.Footnote);
        } else {
            if (footnote.getCustomMarkerIsSymbol()) {
                int fontIndex = getStyleSheet().fontNameToIndex(footnote.getSymbolFontName());
                if (fontIndex >= 0) {
                    getCHPX().getPropertyModifiers().setUShortValue(WordSprmOptions.sprmCRgFtc0, (fontIndex & 0XFFFF));
                } else {
                    getCHPX().getPropertyModifiers().setUShortValue(WordSprmOptions.sprmCRgFtc0, (getStyleSheet().getFontNamesList().getCount() & 0XFFFF));
                    //add Symbol Font name to FontNames list.
                    getStyleSheet().updateFontName(footnote.getSymbolFontName());
                }
                //change symbol character font.
                SymbolDescriptor symbolDescriptor = new SymbolDescriptor();
                symbolDescriptor.setCharCode(footnote.getSymbolCode());
                symbolDescriptor.setFontCode((short) getStyleSheet().fontNameToIndex(footnote.getSymbolFontName()));
                getCHPX().getPropertyModifiers().setByteArrayValue(WordSprmOptions.sprmCSymbol, symbolDescriptor.save());
                //write Symbol Character mark.
                writeMarker(WordChunkType.Symbol);
            } else {
                writeString(footnote.m_strCustomMarker);
            }
        }
    }

    @Override
    public void insertPageBreak() throws Exception {
        StreamSupport stream = m_streamsManager.getMainStream();

        byte[] arrBuffer = EncodingSupport.getBytes(m_docInfo.getFib().getEncoding(), SpecialCharacters.PageBreakStr);
        stream.write(arrBuffer, 0, arrBuffer.length);

        addChpxProperties(false);
        increaseCcp(1);
    }



    /*
      Complete main stream - pad it with zero bytes, then write FKP and escher data.
     */
    private void completeMainStream() throws Exception {
        if (m_lastWriter != null)
            m_lastWriter.writeMarker(WordChunkType.ParagraphEnd);
        if (!m_bLastParagrapfEnd) {
            writeMarker(WordChunkType.ParagraphEnd);
            m_bLastParagrapfEnd = true;

        }
        m_docInfo.getFib().updateFcMac();
        while (m_streamsManager.getMainStream().getPosition() < m_docInfo.getFib().getBaseReserved6())
            m_streamsManager.getMainWriter().write((byte) 0);


        long pos = m_iStartText + (m_docInfo.getFib().getCcpText() * m_docInfo.getFib().getEncodingCharSize());

        m_docInfo.getFkpData().cloneAndAddLastPapx(pos & 0XFFFFFFFFL);
        m_docInfo.getFkpData().cloneAndAddLastChpx(pos & 0XFFFFFFFFL);
        m_docInfo.getFkpData().write(m_streamsManager.getMainStream());

        //Write escher stream data
        if (getEscher() != null)
            getEscher().writeContainersData(m_streamsManager.getMainStream());

        m_docInfo.getFib().setCbMac((int) m_streamsManager.getMainStream().getPosition());
    }

    private void writeZeroBlock(int size) throws Exception {
        byte[] zeroBuf = new byte[size];
        for (int i = 0; i < zeroBuf.length; i++)
            zeroBuf[i] = 0;
        m_streamsManager.getMainWriter().write(zeroBuf, 0, zeroBuf.length);
    }

    private void writeTables(String author) throws Exception {
        m_docInfo.getTablesData().addStyleSheetTable(getStyleSheet());

        m_docInfo.getTablesData().write(m_streamsManager.getTableStream(), (m_lastWriter != null));

    }

    //Write metadata summaries(Title, Author, etc.)
    private void writeSummary() throws Exception {
        UUID s_guidSummary = GuidSupport.create("F29F85E0-4FF9-1068-AB91-08002B27B3D9");
        UUID s_guidDocument = GuidSupport.create("D5CDD502-2E9C-101B-9397-08002B2CF9AE");

        DocumentPropertyCollection summary = new DocumentPropertyCollection();
        PropertySection summarySection = new PropertySection(s_guidSummary, -1);
        summary.getSections().add(summarySection);

        DocumentPropertyCollection documentSummary = new DocumentPropertyCollection();
        PropertySection documentSummarySection = new PropertySection(s_guidDocument, -1);

        documentSummary.getSections().add(documentSummarySection);

        PropertySection customSection = null;

        if (m_customProp.getCustomHash().getValues().getCount() > 0) {
            UUID s_guidCustom = GuidSupport.create("D5CDD505-2E9C-101B-9397-08002B2CF9AE");
            customSection = new PropertySection(s_guidCustom, -1);
            documentSummary.getSections().add(customSection);
        }

        writeProps(summarySection, m_builtinProp.getSummaryHash().getValues());
        writeProps(documentSummarySection, m_builtinProp.getDocumentHash().getValues());

        if (customSection != null) {
            writeProps(customSection, m_customProp.getCustomHash().getValues());
        }
        summary.serialize(getStreamsManager().getSummaryInfoStream());
        documentSummary.serialize(getStreamsManager().getDocumentSummaryInfoStream());
    }

    private void writeProps(PropertySection section, ICollectionSupport values) throws Exception {

        int iPropertyId = 2;

        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            Object propertyObj = iterator.next();

            DocumentProperty property = (DocumentProperty) propertyObj;
            PropertyData data = convertToPropertyData(property, iPropertyId);
            section.getProperties().add(data);
            iPropertyId++;
        }
    }

    private PropertyData convertToPropertyData(DocumentProperty property, int iPropertyId) throws Exception {
        PropertyData result = new PropertyData();
        property.fillPropVariant(result, iPropertyId);
        if ((property.getInternalName() != null)) {
            result.setName(property.getInternalName());
        }
        return result;
    }

    private void addSepxProperties() throws Exception {
        int pos = getTextPos();
        SectionPropertyException sepx = getSectionProperties().cloneSepx();

        m_docInfo.getFkpData().addSepxProperties(pos, sepx);
        m_secProperties = new SectionProperties();
    }

    @Override
    public void close() throws Exception {
        super.close();

        m_secProperties = null;
        m_builtinProp = null;
        m_customProp = null;

    }

    @Override
    protected void initClass() throws Exception {
        super.initClass();

        m_type = WordSubdocument.Main;
        m_secProperties = new SectionProperties();
        m_docInfo = new DocInfo(m_streamsManager);
        m_streamsManager.getMainStream().seek(m_docInfo.getFib().getBaseReserved5(), SeekOrigin.Begin);
        m_iStartText = (int) m_streamsManager.getMainStream().getPosition();
    }

    @Override
    protected void increaseCcp(int dataLength) throws Exception {
        m_docInfo.getFib().setCcpText((m_docInfo.getFib().getCcpText() + dataLength));
    }
}
