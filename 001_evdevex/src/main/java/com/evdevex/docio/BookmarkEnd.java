/*
 * Represents the paragraph item that closes a named bookmark, keeping its name and a byte of bit
 * flags. It registers itself with the document's bookmark collection when it is attached, read
 * from XML or re-attached. The detached flag records whether that registration is still pending:
 * attachToParagraph sets it when the paragraph is not yet in the document, and attachToDocument
 * later registers the end and clears it. Cloning also sets the flag, so a copy is registered only
 * once it is attached.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

public class BookmarkEnd  extends ParagraphItem
{

    private String m_strName = "";

    /**
     * Bit flags: bit 0 cell-group bookmark, bit 1 detached, bit 2 after paragraph mark, bit 3
     * after cell mark, bit 4 after row mark, bit 5 after table mark. Each setter clears its own
     * bit with the inverse mask and ORs in the new value, leaving the other bits unchanged.
     */
    private byte m_bFlags;

    private String m_displacedByCustomXml;

    public EntityType getEntityType() throws Exception {
        return EntityType.BookmarkEnd;
    }
    public String getName()  throws Exception {
        return m_strName;
    }

    boolean getIsCellGroupBkmk() throws Exception
    {
        return (Byte.toUnsignedInt(m_bFlags) & 0x01) != 0;
    }

    boolean setIsCellGroupBkmk(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)  & 0xFE) | (value ? 0x01 : 0x00));
        return value;
    }

    boolean getIsDetached() throws Exception
    {
        return (Byte.toUnsignedInt(m_bFlags) & 0x02) >> 1 != 0;
    }

    boolean setIsDetached(boolean value) throws Exception
    {
        // For example, flags 0x05 with value true become 0x07; with false they stay 0x05.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)  & 0xFD) | (value ? 0x01 : 0x00) << 1);
        return value;
    }

    public boolean getIsAfterParagraphMark() throws Exception
    {
        return (Byte.toUnsignedInt(m_bFlags) & 0x04) >> 2 != 0;
    }

    boolean setIsAfterParagraphMark(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)  & 0xFB) | (((value ? 1 : 0)) << 2));
        return value;
    }

    public boolean getIsAfterCellMark() throws Exception
    {
        return (Byte.toUnsignedInt(m_bFlags) & 0x08) >> 3 != 0;
    }

    boolean setIsAfterCellMark(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)  & 0xF7) | ((value ? 1 : 0) << 3));
        return value;
    }

    public boolean getIsAfterRowMark() throws Exception
    {
        return (Byte.toUnsignedInt(m_bFlags) & 0x10) >> 4 != 0;
    }

    boolean setIsAfterRowMark(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)  & 0xEF) | ((value ? 1 : 0) << 4));
        return value;
    }

    public boolean getIsAfterTableMark() throws Exception
    {
        return (Byte.toUnsignedInt(m_bFlags) & 0x20) >> 5 != 0;
    }

    boolean setIsAfterTableMark(boolean value) throws Exception
    {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags)  & 0xDF) | ((value ? 1 : 0) << 5));
        return value;
    }

    String getDisplacedByCustomXml() throws Exception
    {
        return m_displacedByCustomXml;
    }

    String setDisplacedByCustomXml(String value) throws Exception
    {
        m_displacedByCustomXml = value;
        return value;
    }

    BookmarkEnd(WordDocument doc) throws Exception {
        this(doc, "");
    }

    public BookmarkEnd(IWordDocument document, String name)  throws Exception {
        super((com.evdevex.docio.WordDocument)document);
        // Goes through setName, so a '-' in the name is stored as '_'.
        setName(name) ;
    }

    void close()  throws Exception {
        if (!StringSupport.isNullOrEmpty(m_strName))
            m_strName = "";

        super.close();
    }

    void setName(String value)  throws Exception {
        // For example, "a-b-c" is stored as "a_b_c".
        m_strName = StringSupport.replace(value, '-', '_');
    }

    void attachToParagraph(WParagraph owner, int index)   throws Exception
    {
        super.attachToParagraph(owner, index);
        // An end whose paragraph is not yet in the document is only marked detached;
        // attachToDocument registers it later.
        if(!getDeepDetached())
        {
            getDocument().getBookmarks().attachBookmarkEnd(this);
            setIsDetached(false);
        }
        else
            setIsDetached(true);
    }

    void detach()   throws Exception
    {
        super.detach();
        if (!getDeepDetached())
        {
            Bookmark bkmk = getDocument().getBookmarks().findByName(getName());
            // Releases the bookmark's reference to its end, if the bookmark still exists.
            if (bkmk != null)
                bkmk.setEnd(null);
        }
    }

    void attachToDocument()  throws Exception {
        // The flag check keeps an end that is already registered from being registered a second
        // time.
        if (this.getIsDetached())
        {
            this.getDocument().getBookmarks().attachBookmarkEnd(this);
            this.setIsDetached(false);
        }
    }

    protected  Object cloneImpl()  throws Exception {
        BookmarkEnd be = (BookmarkEnd)super.cloneImpl();
        // The copy is not yet registered with the bookmark collection, so it is marked detached
        // for attachToDocument to pick up.
        be.setIsDetached(true);
        return be;
    }


    /**
     * Checks whether the owner paragraph has an item other than bookmark or
     * editable range marks before this bookmark end.
     * @return true if such an item exists
     * @throws Exception
     */

    boolean hasRenderableItemBefore() throws Exception
    {
        WParagraph ownerPara = getOwnerParagraph();
        boolean hasRenderableItemBefore = false;
        // Gives false at once when there is no owner paragraph or Index is -1. For example, with
        // children [BookmarkStart, TextRange, BookmarkEnd] and this end at index 2, index 0 is
        // skipped and index 1 returns true.
        for (int i = 0; ownerPara != null&&Index != -1 && i < Index; i++)
        {
            Entity entity = ownerPara.getChildEntities().get(i);
            if (!(entity instanceof BookmarkStart || entity instanceof BookmarkEnd || entity instanceof EditableRangeStart ||
                entity instanceof  EditableRangeEnd))
                return true;
        }
        return false;
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer)  throws Exception
    {
        super.writeXmlAttributes(writer);
        writer.writeValue("type", ParagraphItemType.BookmarkEnd);
        writer.writeValue("BookmarkName", getName());
        // The attribute is written only when true; readXmlAttributes leaves the flag unchanged
        // when it is absent.
        if (getIsCellGroupBkmk())
            writer.writeValue("IsCellGroupBkmk", getIsCellGroupBkmk());
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader)  throws Exception
    {
        super.readXmlAttributes(reader);
        // Assigned directly, so unlike setName, no '-' to '_' replacement is applied to names read
        // from XML.
        m_strName = reader.readString("BookmarkName");
        // Registration happens straight after the name is read, before the cell-group flag is
        // applied.
        getDocument().getBookmarks().attachBookmarkEnd(this);

        if (reader.hasAttribute("IsCellGroupBkmk"))
        {
            setIsCellGroupBkmk(reader.readBoolean("IsCellGroupBkmk"));
        }
    }
}
