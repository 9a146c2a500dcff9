package com.evdevex.docio;

import com.evdevex.javahelper.system.Int32Support;

/**
 * The settings is used to set the document specified compatibility and other settings.
 */
public class Settings {
    private CompatibilityOptions m_compatibilityOptions;

    /**
     * Gets the compatibility options.
     */
    CompatibilityOptions getCompatibilityOptions() throws Exception {
        // Created on first use and reused after that. close() drops it, so a later call builds a
        // new instance.
        if (m_compatibilityOptions == null)
            m_compatibilityOptions = new CompatibilityOptions(m_document);

        return m_compatibilityOptions;
    }

    /**
     * This is the default mode, and the enabled bit stays clear until setCompatibilityMode is
     * called.
     */
    private CompatibilityMode m_CompatibilityMode = CompatibilityMode.Word2013;

    /**
     * Gets the compatibility mode.
     */
    public CompatibilityMode getCompatibilityMode() throws Exception {
        return m_CompatibilityMode;
    }

    /**
     * Set the compatibility mode.
     */
    public CompatibilityMode setCompatibilityMode(CompatibilityMode value) throws Exception {
        // Marks the mode as explicitly chosen before storing it. setCompatibilityModeValue changes
        // the mode without touching this bit.
        setCompatibilityModeEnabled(true);
        m_CompatibilityMode = value;
        return value;
    }

    private WordDocument m_document;

    /**
     * Eight boolean settings share this byte, one bit each: 0x1 compatibility mode enabled, 0x2
     * maintain formatting on field update, 0x4 update result on field code change, 0x8 optimized
     * for browser, 0x10 disable moving entire field, 0x20 maintain imported list cache, 0x40 skip
     * incremental save validation, 0x80 preserve OLE image as image. All eight bits are in use, so
     * another flag needs a wider field.
     */
    private byte m_bFlags;

    boolean getCompatibilityModeEnabled() throws Exception {
        return (m_bFlags & 0x1) != 0;
    }

    boolean setCompatibilityModeEnabled(boolean value) throws Exception {
        // Each flag setter clears its own bit with the inverted mask, then ORs in the new value,
        // so the other bits are kept. For example, flags 0x07 set to false here become 0x07 & 0xFE
        // = 0x06.
        m_bFlags = (byte) (((m_bFlags & 0xFE) | (value ? 1 : 0)));

        return value;
    }

    /**
     * Indicates whether the maintain the field formatting when updating field result is enable or not.
     */
    public boolean getMaintainFormattingOnFieldUpdate() throws Exception {
        return ((m_bFlags & 0x2) >> 1) != 0;
    }

    /**
     * Indicates whether the maintain the field formatting when updating field result is enable or not.
     */
    public boolean setMaintainFormattingOnFieldUpdate(boolean value) throws Exception {
        m_bFlags = (byte) (((m_bFlags & 0xFD) | ((value ? 1 : 0) << 1)));

        return value;
    }

    /**
     * Indicates whether result of the field code should be update on field code change.
     */
    public boolean getUpdateResultOnFieldCodeChange() throws Exception {
        return ((m_bFlags & 0x4) >> 2) != 0;
    }

    /**
     * Indicates whether result of the field code should be update on field code change.
     */
    public boolean setUpdateResultOnFieldCodeChange(boolean value) throws Exception {
        m_bFlags = (byte) (((m_bFlags & 0xFB) | ((value ? 1 : 0) << 2)));

        return value;
    }

    /**
     * Indicates whether disable the moving entire field is enable or not.
     */
    public boolean getDisableMovingEntireField() throws Exception {
        return ((m_bFlags & 0x10) >> 4) != 0;
    }

    /**
     * Indicates whether disable the moving entire field is enable or not.
     */
    public boolean setDisableMovingEntireField(boolean value) throws Exception {
        m_bFlags = (byte) (((m_bFlags & 0xEF) | ((value ? 1 : 0) << 4)));

        return value;
    }

    /**
     * Determines whether background objects are resaved.
     *
     */
    public boolean getDisplayBackgrounds() throws Exception {
        // Returns false when no document is attached, for example after close().
        return (m_document != null && m_document.getDOP().getDop2003().getDispBkSpSaved());
    }

    /**
     * Determines whether background objects are resaved.
     *
     */
    public boolean setDisplayBackgrounds(boolean value) throws Exception {
        // Writes only when the value differs from the stored one. With no document the value is
        // ignored, but it is still returned.
        if (m_document != null && value != m_document.getDOP().getDop2003().getDispBkSpSaved()) {
            m_document.getDOP().getDop2003().setDispBkSpSaved(value);
        }
        return value;
    }

    /**
     * Hash value for WordOpenXML
     *
     */
    private String m_hashValue;

    /**
     * Hash value for WordOpenXML
     *
     * @return hash value for WordOpenXML
     */
    public String getHashValue() throws Exception {
        return m_hashValue;
    }

    /**
     * Hash value for WordOpenXML
     *
     * @param value hash value for WordOpenXML
     * @return hash value for WordOpenXML
     */
    public String setHashValue(String value) throws Exception {
        m_hashValue = value;
        return value;
    }

    /**
     * Salt value for WordOpenXML.
     *
     */
    private String m_saltValue;

    /**
     * Salt value for WordOpenXML.
     *
     * @return Salt value for WordOpenXML
     */
    public String getSaltValue() throws Exception {
        return m_saltValue;
    }

    /**
     * Salt value for WordOpenXML.
     *
     * @param value Salt value for WordOpenXML
     * @return Salt value for WordOpenXML
     */
    public String setSaltValue(String value) throws Exception {
        m_saltValue = value;
        return value;
    }

    /**
     * A CSP provider type to derive the encryption key.
     *
     */
    private String m_cryptProviderTypeValue = "rsaFull";

    /**
     * A CSP provider type to derive the encryption key.
     *
     * @return A CSP provider type to derive the encryption key
     */
    public String getCryptProviderTypeValue() throws Exception {
        return m_cryptProviderTypeValue;
    }

    /**
     * A CSP provider type to derive the encryption key.
     *
     * @param value A CSP provider type to derive the encryption key
     * @return A CSP provider type to derive the encryption key
     */
    public String setCryptProviderTypeValue(String value) throws Exception {
        m_cryptProviderTypeValue = value;
        return value;
    }

    private String m_cryptAlgorithmSidValue;

    /**
     * A hash algorithm type for the encryption method.
     *
     */
    public String getCryptAlgorithmSidValue() throws Exception {
        return m_cryptAlgorithmSidValue;
    }

    /**
     * A hash algorithm type for the encryption method.
     *
     */
    public String setCryptAlgorithmSidValue(String value) throws Exception {
        m_cryptAlgorithmSidValue = value;
        return value;
    }

    /**
     * The crypt attribute values are held as plain strings and are not checked against any allowed
     * set here.
     */
    private String m_cryptAlgorithmClassValue = "hash";

    /**
     * A type of algorithm to be used by the encryption method. 
     *
     */
    public String getCryptAlgorithmClassValue() throws Exception {
        return m_cryptAlgorithmClassValue;
    }

    /**
     * A type of algorithm to be used by the encryption method. 
     *
     */
    public String setCryptAlgorithmClassValue(String value) throws Exception {
        m_cryptAlgorithmClassValue = value;
        return value;
    }


    private String m_cryptAlgorithmTypeValue = "typeAny";

    /**
     * This attribute contains a category of algorithm to be used by the
     * encryption method.
     */
    public String getCryptAlgorithmTypeValue() throws Exception {
        return m_cryptAlgorithmTypeValue;
    }

    /**
     * This attribute contains a category of algorithm to be used by the
     * encryption method.
     */
    public String setCryptAlgorithmTypeValue(String value) throws Exception {
        m_cryptAlgorithmTypeValue = value;
        return value;
    }

    private String m_cryptSpinCountValue;

    /**
     * Value specifies the work factor and the number of hashing iterations to be
     * applied to make brute force attacks on passwords more expensive.
     *
     */
    public String getCryptSpinCountValue() throws Exception {
        return m_cryptSpinCountValue;
    }

    /**
     * Value specifies the work factor and the number of hashing iterations to be
     * applied to make brute force attacks on passwords more expensive.
     *
     */
    public String setCryptSpinCountValue(String value) throws Exception {
        m_cryptSpinCountValue = value;
        return value;
    }

    /**
     * Specifies whether the document is optimized for viewing in a web browser.
     *
     */
    boolean getIsOptimizedForBrowser() throws Exception {
        return ((m_bFlags & 0x8) >> 3) != 0;
    }

    /**
     * Specifies whether the document is optimized for viewing in a web browser.
     *
     */
    boolean setIsOptimizedForBrowser(boolean value) throws Exception {
        m_bFlags = (byte) (((m_bFlags & 0xF7) | ((value ? 1 : 0) << 3)));
        return value;
    }

    private String m_duplicateListStyleNames;

    /**
     * Holds the list style names as comma separated values.
     */
    String getDuplicateListStyleNames() throws Exception {
        return m_duplicateListStyleNames;
    }

    String setDuplicateListStyleNames(String value) throws Exception {
        m_duplicateListStyleNames = value;
        return value;
    }

    private WCharacterFormat m_themeFontLanguages;

    WCharacterFormat getThemeFontLanguages() throws Exception {
        return m_themeFontLanguages;
    }

    WCharacterFormat setThemeFontLanguages(WCharacterFormat value) throws Exception {
        m_themeFontLanguages = value;
        return value;
    }

    /**
     * Determines whether the cached List styles imported from the input document
     * needs to be maintained or not.
     *
     */
    public boolean getMaintainImportedListCache() throws Exception {
        return ((m_bFlags & 0x20) >> 5) != 0;
    }

    /**
     * Determines whether the cached List styles imported from the input document
     * needs to be maintained or not.
     *
     */
    public boolean setMaintainImportedListCache(boolean value) throws Exception {
        // Turning the cache off also empties the stored duplicate list style names before the bit
        // is cleared.
        if (value == false)
            setDuplicateListStyleNames("");

        m_bFlags = (byte) (((m_bFlags & 0xDF) | ((value ? 1 : 0) << 5)));

        return value;
    }

    /**
     * Determines whether the validation for properties while saving the document in
     * 'Incremental Update' type needs to be skipped or not.
     *
     */
    public boolean getSkipIncrementalSaveValidation() throws Exception {
        return ((m_bFlags & 0x40) >> 6) != 0;
    }

    /**
     * Determines whether the validation for properties while saving the document in
     * 'Incremental Update' type needs to be skipped or not.
     *
     */
    public boolean setSkipIncrementalSaveValidation(boolean value) throws Exception {
        m_bFlags = (byte) (((m_bFlags & 0xBF) | ((value ? 1 : 0) << 6)));

        return value;
    }

    private OfficeMathProperties m_mathProperties;

    /**
     * Gets the office math properties of the document.
     * @ishidden
     */
    OfficeMathProperties getMathProperties() throws Exception {
        return m_mathProperties;
    }

    /**
     * Sets the office math properties of the document.
     * @ishidden 
     */
    OfficeMathProperties setMathProperties(OfficeMathProperties value) throws Exception {
        m_mathProperties = value;
        return value;
    }
    
    /**
     * Determines whether to preserve the ole object to picture.
     * 
     */
    public boolean getPreserveOleImageAsImage() throws Exception {
        // Promotion to int sign-extends the byte when bit 7 is set. Masking with 0x80 before
        // shifting keeps only that bit, so the result is 0 or 1.
        return ((m_bFlags & 0x80) >> 7) != 0;
    }
    
    /**
     * Determines whether to preserve the ole object to picture.
     * 
     */
    public boolean setPreserveOleImageAsImage(boolean value) throws Exception {
        // Masking with 0x7F removes both bit 7 and any sign extension. The cast back to byte then
        // keeps only the low eight bits.
        m_bFlags = (byte) (((m_bFlags & 0x7F) | ((value ? 1 : 0) << 7)));
        return value;
    }
    
    /**
     * Initializes a new instance of the {@link Settings} class.
     */
    Settings(WordDocument document) throws Exception {
        // The algorithm SID and spin count defaults are kept as strings. If either conversion
        // throws, that field is left null.
        try {
            m_cryptAlgorithmSidValue = Int32Support.toString(4);
        } catch (Exception e) {
        }

        try {
            m_cryptSpinCountValue = Int32Support.toString(100000);
        } catch (Exception e) {
        }

        m_duplicateListStyleNames = "";

        m_document = document;

        // Only these two flags start set, because every other bit of the flag byte starts at zero.
        setUpdateResultOnFieldCodeChange(true);

        setIsOptimizedForBrowser(true);
    }

    /**
     * Closes the class and releases document
     */
    void close() throws Exception {
        // Detaches the document first, then closes and clears the compatibility options so they
        // are rebuilt on next access.
        m_document = null;

        if (m_compatibilityOptions != null) {
            m_compatibilityOptions.close();
            m_compatibilityOptions = null;
        }
    }

    /**
     * Stores the mode but leaves the enabled bit as it is, unlike setCompatibilityMode.
     */
    void setCompatibilityModeValue(CompatibilityMode value) throws Exception {
        m_CompatibilityMode = value;
    }
}
