/*
 * Keeps master pages in a dictionary keyed by name, which is created on first access, and returns
 * the name each added page ends up under. add gives a nameless page a generated name and reuses
 * the name of an equal stored page. Only when neither applies does it store the page under its
 * name. dispose disposes every stored page and drops the dictionary.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.util.Iterator;

class MasterPageCollection extends CollectionBase<Object>
{
    public MasterPageCollection() throws Exception
    {
        super(MasterPage.class);
    }
    private DictionarySupport<String, MasterPage> m_dictMasterPages;

    /**
     * Lazy creation means that after dispose sets the field to null, the next access starts a new
     * empty dictionary.
     */
    DictionarySupport<String, MasterPage> getDictMasterPages() throws Exception
    {
        if (m_dictMasterPages == null)
            m_dictMasterPages = new DictionarySupport<String, MasterPage>(String.class, MasterPage.class);
        return m_dictMasterPages;
    }

    DictionarySupport<String, MasterPage> setDictMasterPages(DictionarySupport<String, MasterPage> value) throws Exception
    {
        m_dictMasterPages = value;
        return value;
    }

    /**
     * Callers should use the returned name. If the key is already taken, the method returns it at
     * once without storing or renaming the page. For example, adding a second page named "A"
     * returns "A" and keeps the first page.
     */
    String add(MasterPage page) throws Exception
    {
        String strStyleName = page.getName();
        // A null or empty name counts as unnamed and is replaced with a name from
        // generateDefaultName, given the "mp" prefix and the stored pages.
        if (StringSupport.isNullOrEmpty(page.getName()))
            strStyleName = generateDefaultName("mp", getDictMasterPages().getValues());   

        if (!this.getDictMasterPages().containsKey(strStyleName))
        {
            String tempName = containsValue(page);
            if (tempName != null)
                strStyleName = tempName;
            else
            {
                page.setName(strStyleName);
                this.getDictMasterPages().add(strStyleName, page);
            }
        }
        return strStyleName;
    }
    /**
     * Scans the stored pages with MasterPage.equals and returns the name of the first match, or
     * null when none match.
     */
    private String containsValue(MasterPage page) throws Exception
    {
        String pageName = null;
        Iterator iterator = getDictMasterPages().getValues().iterator();
        while (iterator.hasNext())
        {
            MasterPage oldPage = (MasterPage) iterator.next();
            if (oldPage.equals(page))
            {
                pageName = oldPage.getName();
                break;
            }
        }
        return pageName;
    }

    /**
     * The containsKey check makes removing a missing key a silent no-op.
     */
    void remove(String key) throws Exception
    {
        if (this.getDictMasterPages().containsKey(key))
            this.getDictMasterPages().remove(key);
    }

    void dispose() throws Exception
    {
        if (m_dictMasterPages != null)
        {
            Iterator iterator = m_dictMasterPages.getValues().iterator();
            while (iterator.hasNext())
            {
                MasterPage page = (MasterPage) iterator.next();
                page.dispose();
            }
            m_dictMasterPages.clear();
            m_dictMasterPages = null;
        }
    }
}
