package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.FontSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

public class WordDocument extends WidgetContainer implements IWordDocument, IWidgetContainer
{
    /**
     * -112 is 0x90 as an unsigned byte, so ImportStyles (0x80) and CreateBaseStyle (0x10) start
     * true and the other flags in this byte start false. Bits used: 0x01 IsOpening, 0x02
     * IsMailMerge, 0x04 IsCloning, 0x08 DocHasThemes, 0x10 CreateBaseStyle, 0x20
     * IsNormalStyleDefined, 0x80 ImportStyles.
     */
    private byte m_bFlags1 = -112;
    private int m_wordVersion;
    private int m_altChunkCount;
    private int m_fibVersion;
    private byte[] m_macrosData;
    private byte[] m_macroCommands;
    private String m_password;
    private String m_standardAsciiFont;
    private String m_standardFarEastFont;
    private String m_standardNonFarEastFont;
    private String m_standardBidiFont;
    private StreamSupport m_latentStyles;
    private MemoryStreamSupport m_latentStyles2010;
    private DOPDescriptor m_dop;
    private WCharacterFormat m_defCharFormat;
    WParagraphFormat m_defParaFormat;
    private ListOverrideStyleCollection m_listOverrides;
    private EscherClass m_escher;
    private ImageCollection m_imageCollection;
    private DictionarySupport<String, Storage> m_oleObjectCollection;
    private StackSupport<WField> m_clonedFields;
    private DictionarySupport<WField, TableOfContent> m_tableOfContent;
    private ListSupport<FontSupport> m_usedFonts;
    private Settings m_settings;
    private Themes m_themes;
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
    private StreamSupport m_vbaProject;
    private StreamSupport m_vbaProjectSignature;
    private StreamSupport m_vbaProjectSignatureAgile;
    private PartContainer m_CustomUIPartContainer;
    private PartContainer m_UserCustomizationPartContainer;
    private PartContainer m_CustomXMLContainer;
    private ListSupport<MacroData> m_vbaData;
    private ListSupport<String> m_docEvents;
    private Package m_docxPackage;
    private DictionarySupport<String, CustomXMLPart> m_customXMLParts;
    private PartContainer m_customXMLPartContainer;
    private FormatType m_saveFormatType;
    private GrammarSpelling m_grammarSpellingData;
    private FontFamilyNameStringTable m_ffnStringTable;
    private SttbfAssoc m_assocStrings;
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_lists;
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_listNames;
    private DictionarySupport<String, Integer> m_previousListLevel;
    private ListSupport<String> m_previousListLevelOverrideStyle;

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


    DictionarySupport<String, CustomXMLPart> getCustomXmlParts() throws Exception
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
    DOPDescriptor getDOP() throws Exception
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
     * True only for the four macro-enabled document and template formats. Every other save format
     * gives false.
     */
    boolean getIsMacroEnabled() throws Exception
    {
        return (
            (getSaveFormatType().getEnumValue() == FormatType.Word2007Docm.getEnumValue())
                        || ((getSaveFormatType().getEnumValue() == FormatType.Word2010Docm.getEnumValue())
                        || ((getSaveFormatType().getEnumValue() == FormatType.Word2007Dotm.getEnumValue())
                        || (getSaveFormatType().getEnumValue() == FormatType.Word2010Dotm.getEnumValue()))));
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
    PartContainer getCustomXMLContainer() throws Exception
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


    Themes getThemes() throws Exception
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


}
