/*
 * Holds document-level settings for a WordDocument. These are a compatibility mode, a lazily
 * created CompatibilityOptions, hash and salt strings, a string of duplicate list style names, and
 * seven boolean options packed as single bits of m_bFlags. Each flag setter clears its bit and ORs
 * in the new value, leaving the other bits untouched. The display backgrounds option is not stored
 * here but read from and written to the document's DOP. The constructor starts with the
 * update-result and optimized-for-browser bits set, and close releases the document reference and
 * the compatibility options.
 */
package com.evdevex.docio;

public class Settings {
    private CompatibilityOptions m_compatibilityOptions;
    /**
     * Starts as Word2013 with the enabled bit clear; setCompatibilityMode sets that bit,
     * setCompatibilityModeValue does not.
     */
    private CompatibilityMode m_CompatibilityMode = CompatibilityMode.Word2013;
    private WordDocument m_document;
    /**
     * Bit layout: 0x1 compatibility mode enabled, 0x2 maintain formatting on field update, 0x4
     * update result on field code change, 0x8 optimized for browser, 0x10 disable moving entire
     * field, 0x20 maintain imported list cache, 0x40 skip incremental save validation; no accessor
     * here uses 0x80.
     */
    private byte m_bFlags;
    private String m_hashValue;
    private String m_saltValue;
    private String m_duplicateListStyleNames = "";

    CompatibilityOptions getCompatibilityOptions() throws Exception {
        // Created on first access from the current m_document and cached; close drops the cache,
        // so the next access creates a new one.
        if (m_compatibilityOptions == null) {
            m_compatibilityOptions = new CompatibilityOptions(m_document);
        }
        return m_compatibilityOptions;
    }

    public CompatibilityMode getCompatibilityMode() throws Exception {
        return m_CompatibilityMode;
    }

    public CompatibilityMode setCompatibilityMode(
            CompatibilityMode value) throws Exception {
        setCompatibilityModeEnabled(true);
        m_CompatibilityMode = value;
        return value;
    }

    boolean getCompatibilityModeEnabled() throws Exception {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x1) != 0);
    }

    boolean setCompatibilityModeEnabled(boolean value) throws Exception {
        // Example: with m_bFlags at 0x0C, passing true gives (0x0C & ~0x1) | 1 = 0x0D, and passing
        // false clears only bit 0.
        m_bFlags = ((byte) (Byte.toUnsignedInt(m_bFlags) & ~0x1 |
                ((value ? 1 : 0)) << 0));
        return value;
    }

    public boolean getMaintainFormattingOnFieldUpdate() throws Exception {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1) != 0;
    }

    public boolean setMaintainFormattingOnFieldUpdate(
            boolean value) throws Exception {
        m_bFlags = ((byte) (Byte.toUnsignedInt(m_bFlags) & ~0x2 |
                ((value ? 1 : 0)) << 1));
        return value;
    }

    public boolean getUpdateResultOnFieldCodeChange() throws Exception {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2) != 0;
    }

    public boolean setUpdateResultOnFieldCodeChange(boolean value) throws Exception {
        m_bFlags = ((byte) (Byte.toUnsignedInt(m_bFlags) & ~0x4 |
                ((value ? 1 : 0)) << 2));
        return value;
    }

    public boolean getDisableMovingEntireField() throws Exception {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x10) >> 4) != 0;
    }

    public boolean setDisableMovingEntireField(boolean value) throws Exception {
        m_bFlags = ((byte) (Byte.toUnsignedInt(m_bFlags) & ~0x10 |
                ((value ? 1 : 0)) << 4));
        return value;
    }

    public boolean getDisplayBackgrounds() throws Exception {
        // Reads through the document's DOP on every call and reports false when there is no
        // document.
        return m_document != null && m_document.getDOP().getDop2003().getDispBkSpSaved();
    }

    public boolean setDisplayBackgrounds(boolean value) throws Exception {
        // Writes only when the value differs from the DOP's, and does nothing when there is no
        // document.
        if (m_document != null && value != m_document.getDOP().getDop2003().getDispBkSpSaved())
            m_document.getDOP().getDop2003().setDispBkSpSaved(value);
        return value;
    }

    public String getHashValue() throws Exception {
        return m_hashValue;
    }

    public String setHashValue(String value) throws Exception {
        m_hashValue = value;
        return value;
    }

    public String getSaltValue() throws Exception {
        return m_saltValue;
    }

    public String setSaltValue(String value) throws Exception {
        m_saltValue = value;
        return value;
    }

    boolean getIsOptimizedForBrowser() throws Exception {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x8) >> 3) != 0;
    }

    boolean setIsOptimizedForBrowser(boolean value) throws Exception {
        m_bFlags = ((byte) (Byte.toUnsignedInt(m_bFlags) & ~0x8 |
                ((value ? 1 : 0)) << 3));
        return value;
    }

    String getDuplicateListStyleNames() throws Exception {
        return m_duplicateListStyleNames;
    }

    String setDuplicateListStyleNames(String value) throws Exception {
        m_duplicateListStyleNames = value;
        return value;
    }

    public boolean getMaintainImportedListCache() throws Exception {
        return (((Byte.toUnsignedInt(m_bFlags) & 0x20) >> 5) != 0);
    }

    public boolean setMaintainImportedListCache(boolean value) throws Exception {
        // Turning the cache off also empties the duplicate list style names, so they do not come
        // back on a later re-enable.
        if (!value)
            setDuplicateListStyleNames("");
        m_bFlags = ((byte) (Byte.toUnsignedInt(m_bFlags) & ~0x20 |
                (((value ? 1 : 0)) << 5)));
        return value;
    }

    public boolean getSkipIncrementalSaveValidation() throws Exception {
        return (((Byte.toUnsignedInt(m_bFlags) & 0x40) >> 6) != 0);
    }

    public boolean setSkipIncrementalSaveValidation(boolean value) throws Exception {
        m_bFlags = ((byte) (Byte.toUnsignedInt(m_bFlags) & ~0x40 |
                (((value ? 1 : 0)) << 6)));
        return value;
    }

    Settings(WordDocument document) throws Exception {
        m_document = document;
        // Both calls start from a zero byte, so a new instance has m_bFlags = 0x04 | 0x08 = 0x0C.
        setUpdateResultOnFieldCodeChange(true);
        setIsOptimizedForBrowser(true);
    }

    void close() throws Exception {
        m_document = null;
        if (m_compatibilityOptions != null) {
            // The options are closed before the reference is dropped.
            m_compatibilityOptions.close();
            m_compatibilityOptions = null;
        }
    }

    void setCompatibilityModeValue(
            CompatibilityMode value) throws Exception {
        // Sets the mode without touching the enabled bit, unlike setCompatibilityMode.
        this.m_CompatibilityMode = value;
    }
}
