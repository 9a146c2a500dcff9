/*
 * Keeps two maps per thread, both from integer IDs to names: one for list styles and one for lfo
 * styles. The holder and each map are built only when first requested. getInstance binds a holder
 * to the calling thread, callers fill the maps through the getters, and containsListName searches
 * the list-style names. close empties both maps and unbinds the holder, so the next getInstance on
 * that thread starts fresh.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.IDictionaryEnumerator;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class AdapterListIDHolder {
    /**
     * The initial value is null so that getInstance can tell when a thread has no holder yet and
     * build one.
     */
    private static ThreadLocal<AdapterListIDHolder> m_instance = new ThreadLocal<AdapterListIDHolder>() {
        @Override
        protected AdapterListIDHolder initialValue() {

            return null;
        }
    };
    private DictionarySupport<Integer, String> m_listStyleIDtoName;
    private DictionarySupport<Integer, String> m_lfoStyleIDtoName;

    private AdapterListIDHolder() throws Exception {

    }

    static AdapterListIDHolder getInstance() throws Exception {
        if (m_instance.get() == null)
            m_instance.set(new AdapterListIDHolder());
        return m_instance.get();
    }

    DictionarySupport<Integer, String> getListStyleIDtoName() throws Exception {
        if (m_listStyleIDtoName == null)
            m_listStyleIDtoName = new DictionarySupport<Integer, String>(Integer.class,String.class);
        return m_listStyleIDtoName;
    }

    DictionarySupport<Integer, String> getLfoStyleIDtoName() throws Exception {
        if (m_lfoStyleIDtoName == null)
            m_lfoStyleIDtoName = new DictionarySupport<Integer, String>(Integer.class,String.class);
        return m_lfoStyleIDtoName;
    }

    /**
     * Compares each list-style name by equality and stops at the first match. getListStyleIDtoName
     * must have run first, because this method reads the field directly and does not create it.
     */
    boolean containsListName(String name) throws Exception {
        boolean retValue = false;
        IDictionaryEnumerator listStyleEnum = m_listStyleIDtoName.iterator();
        while (listStyleEnum.hasNext()) {
            if (listStyleEnum.getValue().equals(name)) {
                retValue = true;
                break;
            }
        }
        return retValue;
    }

    void close() throws Exception {
        if (m_listStyleIDtoName != null) {
            m_listStyleIDtoName.clear();
            m_listStyleIDtoName = null;
        }
        if (m_lfoStyleIDtoName != null) {
            m_lfoStyleIDtoName.clear();
            m_lfoStyleIDtoName = null;
        }
        // Clears only the current thread's binding; holders on other threads stay in place.
        m_instance.set(null);
    }

}
