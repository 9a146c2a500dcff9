package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/** 
 * Represents a collection of CSS styles.
 */
class CSSStyle
{
    /** 
     * Stores the style collection.
     */
    private ListSupport<CSSStyleItem> m_styleCollection;

    /** 
     * Gets the collection of CSS styles.
     */
    ListSupport<CSSStyleItem> getStyleCollection() throws Exception
    {
        // Created on first access, so this getter never returns null, even after
        // setStyleCollection(null).
        if (m_styleCollection == null) 
            m_styleCollection = new ListSupport<CSSStyleItem> (CSSStyleItem.class);
        return m_styleCollection;
    }

    /** 
     * Sets the collection of CSS styles.
     */
    ListSupport<CSSStyleItem> setStyleCollection(ListSupport<CSSStyleItem> value) throws Exception
    {
        m_styleCollection = value;
		return value;
    }

    /** 
     * Gets the style item.
     */
    CSSStyleItem getCSSStyleItem(String styleName, CSSStyleItem.CssStyleType equalsString) throws Exception
    {
        // Returns the first item whose name and type number both match, or null when none does.
        for (int i = 0; i < getStyleCollection().getCount(); i++)
        {
            CSSStyleItem cssItem = (CSSStyleItem)getStyleCollection().get(i);
            if (ObjectSupport.equals(cssItem.getStyleName(), styleName) && cssItem.getStyleType().getEnumValue() == equalsString.getEnumValue())
                return cssItem;
        }
        return null;
    }

    /** 
     * Closes the CSS style collection.
     */
    void close() throws Exception
    {
        // A collection that was never created has nothing to close.
        if (m_styleCollection == null)
            return;

        for (int i = 0; i < m_styleCollection.getCount(); i++)
        {
            CSSStyleItem cssItem = (CSSStyleItem)m_styleCollection.get(i);
            m_styleCollection.remove(cssItem);
			// The item was removed, so stay at the same index
			i--;
            // Each item is closed after it leaves the list, and the loop ends once the list is
            // empty.
            cssItem.close();
        }
    }
}
