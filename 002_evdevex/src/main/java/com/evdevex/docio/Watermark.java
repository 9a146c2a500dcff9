/*
 * Paragraph item that carries a watermark type, a shape id and a shape order index. The type is
 * persisted as the "WatermarkType" XML attribute. The order index is looked up lazily by shape id
 * from the document's Escher data.
 */
package com.evdevex.docio;

public class Watermark extends ParagraphItem
{
    private WatermarkType m_type = WatermarkType.valueOf(0);
    /**
     * Integer.MAX_VALUE means the order index is not yet known.
     */
    private int m_orderIndex = Integer.MAX_VALUE;
    private int m_spid = -1;

    public EntityType getEntityType() throws Exception
    {
        return EntityType.Undefined;
    }

    public WatermarkType getType() throws Exception
    {
        return m_type;
    }

    int getOrderIndex() throws Exception
    {
        // Looked up only after loading and only when Escher data exists. A result of -1 leaves the
        // sentinel in place, so later calls retry the lookup.
        if(m_orderIndex == Integer.MAX_VALUE && getDocument() != null && !getDocument().getIsOpening() && getDocument().getEscher() != null)
        {
            int index = getDocument().getEscher().getShapeOrderIndex(getShapeId());
            if(index != -1)
                m_orderIndex = index;
        }

        return m_orderIndex;
    }

    int setOrderIndex(int value) throws Exception
    {
        m_orderIndex = value;
        return value;
    }

    int getShapeId() throws Exception
    {
        return m_spid;
    }

    int setShapeId(int value) throws Exception
    {
        m_spid = value;
        return value;
    }

    Watermark(WatermarkType type) throws Exception
    {
        super(null);
        m_type = type;
    }

    Watermark(WordDocument doc, WatermarkType type) throws Exception
    {
        super(doc);
        m_type = type;
    }

    void removeSelf() throws Exception
    {
    }

    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes(writer);
        writer.writeValue("WatermarkType", m_type);
    }

    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        super.readXmlAttributes(reader);
        // A missing attribute keeps the current type.
        if(reader.hasAttribute("WatermarkType"))
            m_type = WatermarkType.valueOf(reader.readEnum("WatermarkType", WatermarkType.class));
    }

}
