/*
 * Holds a lazily created list of CSS style items and finds an item by style name and type with a
 * linear scan, returning the first match or null. close empties the list and closes each item it
 * removes.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class CSSStyle {
    private ListSupport<CSSStyleItem> m_styleCollection;
    
    ListSupport<CSSStyleItem> getStyleCollection() throws Exception
    {
       // The list is created on first access, and again if setStyleCollection stored null, so this
       // getter never returns null.
       if(m_styleCollection == null)
       {
          m_styleCollection = new ListSupport<CSSStyleItem>(CSSStyleItem.class);
       }
       return m_styleCollection;
    }

    ListSupport<CSSStyleItem> setStyleCollection(ListSupport<CSSStyleItem> value) throws Exception
    {
       m_styleCollection = value;
       return value;
    }

    CSSStyleItem getCSSStyleItem(String styleName, CSSStyleItem.CssStyleType styleType)throws Exception
    {
        for (int i = 0; i < getStyleCollection().getCount(); i++)
        {
            CSSStyleItem cssItem = getStyleCollection().get(i);
           
            // Types are compared by their enum values rather than by reference.
            if (ObjectSupport.equals(cssItem.getStyleName(),styleName) && cssItem.getStyleType().getEnumValue() == styleType.getEnumValue())
            {
            	 return cssItem;
            }
        }
        return null;
    }

    void close()throws Exception
    {
        if(m_styleCollection == null)
            return;
        // The index stays at 0 so the first item is removed until the list is empty
        for (int i = 0; i < m_styleCollection.getCount(); i--, i++)
        {
            CSSStyleItem cssItem = m_styleCollection.get(i);
            // Each item is taken out of the list before it is closed.
            m_styleCollection.remove(cssItem);
            cssItem.close();
        }
       
    }
}
