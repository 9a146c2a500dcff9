package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class OListStyle
{

    /**
     * To return or set the List style name.
     */
     String getName()throws Exception
    {
        return m_name;
    }
    /**
     * Returns the value just stored.
     */
    String setName( String value)throws Exception
    {
        m_name = value;
        return value;
    }

    /**
     * This field indicates the style name of the specified objects.
     */
    private String m_name;

     String getCurrentStyleName()throws Exception
    {
        return m_currentStyleName;
    }
    String setCurrentStyleName( String value)throws Exception
    {
        m_currentStyleName = value;
        return value;
    }

    /**
     * This field indicates the name of a style.
     */
    private String m_currentStyleName;

    /**
     * Represents the collection of the ListLevelProperties objects in the
     * style
     */
    private ListSupport<ListLevelProperties> m_listLevels;

    /**
     * Created on first access, so this never returns null. After close it is recreated empty.
     */
    ListSupport<ListLevelProperties> getListLevels()throws Exception
    {
        if (m_listLevels == null)
        {
            m_listLevels = new ListSupport<ListLevelProperties>(ListLevelProperties.class);
        }
        return m_listLevels;
    }

    /**
     * Closes every level before clearing, then drops the list. A second call does nothing.
     */
    void close()throws Exception
    {
        if (m_listLevels != null)
        {
            for (ListLevelProperties listLevelProps : m_listLevels)
            {
                listLevelProps.close();
            }
            m_listLevels.clear();
            m_listLevels = null;
        }
    }

}
