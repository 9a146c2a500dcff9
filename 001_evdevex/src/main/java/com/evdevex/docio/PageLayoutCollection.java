/*
 * Keeps page layouts keyed by name in a dictionary created on first use. add names unnamed layouts
 * and stores only names not yet used, remove ignores absent keys, and dispose disposes each stored
 * layout before dropping the dictionary, so a later getDictStyles call starts with an empty one.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.util.Iterator;

class PageLayoutCollection extends CollectionBase<Object> {

    private DictionarySupport<String, PageLayout> m_dictStyles;

    public PageLayoutCollection() throws Exception {
        super(PageLayout.class);
    }

    DictionarySupport<String, PageLayout> getDictStyles() throws Exception {
        if (m_dictStyles == null)
            m_dictStyles = new DictionarySupport<String, PageLayout>(String.class, PageLayout.class);
        return m_dictStyles;
    }

    DictionarySupport<String, PageLayout> setDictStyles(DictionarySupport<String, PageLayout> value) throws Exception {
        m_dictStyles = value;
        return value;
    }

    /**
     * Returns the chosen name even when nothing is stored: a name that is already a key leaves the
     * layout out and unchanged. Adding two layouts named "A" returns "A" both times, but only the
     * first is kept.
     */
    String add(PageLayout layout) throws Exception {
        String strStyleName = layout.getName();

        // Generate Name of current Style
        if (StringSupport.isNullOrEmpty(layout.getName()))
            strStyleName = generateDefaultName("pl", getDictStyles().getValues());

        // Check if Name is Unique
        if (!getDictStyles().containsKey(strStyleName)) {
            layout.setName(strStyleName);
            getDictStyles().add(strStyleName, layout);
        }

        return strStyleName;
    }

    void remove(String key) throws Exception {
        if (getDictStyles().containsKey(key)) {
            getDictStyles().remove(key);
        }
    }

    void dispose() throws Exception {
        if (m_dictStyles != null) {
            for (Iterator iterator = m_dictStyles.getValues().iterator(); iterator.hasNext(); ) {
                PageLayout layout = (PageLayout) iterator.next();
                layout.dispose();
            }
            m_dictStyles.clear();
            m_dictStyles = null;
        }
    }
}
