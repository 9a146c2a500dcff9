/*
 * Holds a table cell's inline content in a list that is created on first access.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class MdTableCell
{
    
    private ListSupport<IMdInline> m_Items;
    
    ListSupport<IMdInline> getItems() throws Exception {
        if (m_Items == null)
        {
            m_Items = new ListSupport<IMdInline>(IMdInline.class);
        }
        return m_Items;
    }
    
    ListSupport<IMdInline> setItems(ListSupport<IMdInline> value) throws Exception {
        m_Items = value;
        return value;
    }
    
    void close() throws Exception
    {
        // Unlike MdParagraph.close, this closes every item, not only pictures. The list is cleared
        // only after the loop, so the iteration is not disturbed.
        for (IMdInline item : this.getItems())
        {
            item.close();
        }
        
        if (m_Items != null)
        {
            m_Items.clear();
            m_Items = null;
        }
    }
}
