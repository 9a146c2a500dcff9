/*
 * Keeps a collection of OListStyle objects whose backing list is created empty on first request,
 * so callers never receive null.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class OListStyleCollection
{

    /**
     * Represents the collection of the OListStyle objects
     */
    private ListSupport<OListStyle> m_listStyles;

    /**
     * Every call after the first returns the same list instance, so callers' additions stay in
     * this collection.
     */
    ListSupport<OListStyle> getOListStyles()throws Exception
    {
        if (m_listStyles == null)
        {
            m_listStyles = new ListSupport<OListStyle>(OListStyle.class);
        }
        return m_listStyles;
    }

}
