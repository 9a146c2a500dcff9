/*
 * Holds the property groups of a default style, together with a name and an ODF font family, and
 * records in StylePropFlag which groups were assigned through a setter. Each setter sets one bit
 * before storing: map 0x01, paragraph 0x02, table cell 0x04, table column 0x08, table 0x10, table
 * row 0x20, text 0x40 and section 0x80. The byte constants at the end give the matching bit
 * positions 0 to 7. Paragraph and section properties are created on first read, while the other
 * getters return null until set. dispose closes or drops the groups but leaves the name, family
 * and flag as they are.
 */
package com.evdevex.docio;

class DefaultStyle
{
    //#region Fields

    private ODFFontFamily m_family = ODFFontFamily.valueOf(0);
    private MapStyle m_map;
    private ODFParagraphProperties m_paragraphProperties;
    private OTableCellProperties m_tableCellProperties;
    private OTableColumnProperties m_tableColumnProperties;
    private OTableProperties m_tableProperties;
    private OTableRowProperties m_tableRowProperties;
    private TextProperties m_textProperties;
    private ODFSectionProperties m_sectionProperties;
    private String m_name;


    //#endregion

    //#region Properties

    String getName() throws Exception
    {
        return m_name;
    }

    String setName(String value) throws Exception
    {
        m_name = value; return value;
    }

    ODFFontFamily getFamily() throws Exception
    {
        return m_family;
    }

    ODFFontFamily setFamily(ODFFontFamily value) throws Exception
    {
        m_family = value; return value;
    }

    MapStyle getMap() throws Exception
    {
        return m_map;
    }

    MapStyle setMap(MapStyle value) throws Exception
    {
        // Clearing the bit with the inverse mask and then setting it gives the same result as a
        // plain OR. toUnsignedInt widens the byte without sign extension, so a flag of -128 (0x80
        // set) becomes 128, and the result 0x81 casts back to -127. Storing null still marks the
        // group as set.
        StylePropFlag = (byte) ((Byte.toUnsignedInt(StylePropFlag) & 0xfe) | 1);
        m_map = value; return value;
    }

    ODFParagraphProperties getParagraphProperties() throws Exception
    {
        // Creating the instance here leaves StylePropFlag alone, so a group that was only read is
        // not marked as set.
        if (m_paragraphProperties == null)
            m_paragraphProperties = new ODFParagraphProperties();
        return m_paragraphProperties;
    }

    ODFParagraphProperties setParagraphProperties(ODFParagraphProperties value) throws Exception
    {
        StylePropFlag = (byte) ((Byte.toUnsignedInt(StylePropFlag) & 0xfd) | 2);
        m_paragraphProperties = value;return value;
    }

    ODFSectionProperties getODFSectionProperties() throws Exception
    {
        if (m_sectionProperties == null)
            m_sectionProperties = new ODFSectionProperties();
        return m_sectionProperties;
    }

    ODFSectionProperties setODFSectionProperties(ODFSectionProperties value) throws Exception
    {
        // The section bit is the byte's sign bit, so once it is set StylePropFlag reads as
        // negative.
        StylePropFlag = (byte) ((Byte.toUnsignedInt(StylePropFlag) & 0x7f) | 0x80);
        m_sectionProperties = value;return value;
    }

    OTableCellProperties getTableCellProperties() throws Exception
    {
        return m_tableCellProperties;
    }

    OTableCellProperties setTableCellProperties(OTableCellProperties value) throws Exception
    {
        StylePropFlag = (byte) ((Byte.toUnsignedInt(StylePropFlag) & 0xfb) | 4);
        m_tableCellProperties = value;return value;
    }

    OTableColumnProperties getTableColumnProperties() throws Exception
    {
        return m_tableColumnProperties;
    }

    OTableColumnProperties setTableColumnProperties(OTableColumnProperties value) throws Exception
    {
        StylePropFlag = (byte) ((Byte.toUnsignedInt(StylePropFlag) & 0xf7) | 8);
        m_tableColumnProperties = value;return value;
    }

    OTableProperties getTableProperties() throws Exception
    {
        return m_tableProperties;
    }

    OTableProperties setTableProperties(OTableProperties value) throws Exception
    {
        StylePropFlag = (byte) ((Byte.toUnsignedInt(StylePropFlag) & 0xef) | 0x10);
        m_tableProperties = value;return value;
    }

    OTableRowProperties getTableRowProperties() throws Exception
    {
        return m_tableRowProperties;
    }

    OTableRowProperties setTableRowProperties(OTableRowProperties value) throws Exception
    {
        StylePropFlag = (byte) ((Byte.toUnsignedInt(StylePropFlag) & 0xdf) | 0x20);
        m_tableRowProperties = value;return value;
    }

    TextProperties getTextproperties() throws Exception
    {
        return m_textProperties;
    }

    TextProperties setTextproperties(TextProperties value) throws Exception
    {
        StylePropFlag = (byte) ((Byte.toUnsignedInt(StylePropFlag) & 0xbf) | 0x40);
        m_textProperties = value; return value;
    }
    //#endregion

    //#region Public Method
    void dispose() throws Exception
    {
        if (m_map != null)
            m_map = null;
        if (m_paragraphProperties != null)
        {
            // Only the paragraph and section groups are closed; the map, table and text groups are
            // just released.
            m_paragraphProperties.close();
            m_paragraphProperties = null;
        }
        if (m_tableCellProperties != null)
            m_tableCellProperties = null;
        if (m_tableColumnProperties != null)
            m_tableColumnProperties = null;
        if (m_tableRowProperties != null)
            m_tableRowProperties = null;
        if (m_tableProperties != null)
            m_tableProperties = null;
        if (m_textProperties != null)
            m_textProperties = null;
        if (m_sectionProperties != null)
        {
            m_sectionProperties.close();
            m_sectionProperties = null;
        }
    }
    //#endregion

    byte StylePropFlag;
    /**
     * Each key is the bit position its group's setter turns on in StylePropFlag, for example
     * TablePropertiesKey 4 with 0x10.
     */
    static final byte MapKey = 0;
    static final byte ParagraphPropertiesKey = 1;
    static final byte TableCellPropertiesKey = 2;
    static final byte TableColumnPropertiesKey = 3;
    static final byte TablePropertiesKey = 4;
    static final byte TableRowPropertiesKey = 5;
    static final byte TextPropertiesKey = 6;
    static final byte SectionPropertykey = 7;
}
