package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Only Map is created on demand. Text and TextProperties stay null until set, so callers must
 * check them.
 */
class DataStyle extends ODFNumberFormat
    {
        /// <summary>
        /// The m_name.
        /// </summary>
        private String m_name;

        /// <summary>
        /// The m_display name.
        /// </summary>
        private String m_displayName;

        /// <summary>
        /// The m_volatile.
        /// </summary>
        private boolean m_volatile;

        /// <summary>
        /// The m_text.
        /// </summary>
        private ListSupport<String> m_text;

        /// <summary>
        /// The m_map.
        /// </summary>
        private ListSupport<MapStyle> m_map;

        /// <summary>
        /// The m_text properties.
        /// </summary>
        private TextProperties m_textProperties;

        /// <summary>
        /// The m_has sections.
        /// </summary>
        private boolean m_hasSections;


        /// <summary>
        /// Gets or sets Name.
        /// </summary>
        String getName() throws Exception
        {
            return m_name;
        }

        /// <summary>
        /// Gets or sets Name.
        /// </summary>
        String setName(String value) throws Exception
        {
            m_name = value;
        	return value;
        }

        /// <summary>
        /// Gets or sets DisplayName.
        /// </summary>
        String getDisplayName() throws Exception
        {
            return m_displayName;
        }

        /// <summary>
        /// Gets or sets DisplayName.
        /// </summary>
        String setDisplayName(String value) throws Exception
        {
            m_displayName = value;
        	return value;
        }

        /// <summary>
        /// Gets or sets a value indicating whether volatile.
        /// </summary>
        boolean getVolatile() throws Exception
        {
            return m_volatile;
        }

        /// <summary>
        /// Gets or sets a value indicating whether volatile.
        /// </summary>
        boolean setVolatile(boolean value) throws Exception
        {
            m_volatile = value;
        	return value;
        }

        /// <summary>
        /// Gets or sets Text.
        /// </summary>
        ListSupport<String> getText() throws Exception
        {
            return m_text;
        }

        /// <summary>
        /// Gets or sets Text.
        /// </summary>
        ListSupport<String> setText(ListSupport<String> value) throws Exception
        {
            // Keeps the given list itself, so a later dispose1 clears the caller's list too.
            m_text = value;
        	return value;
        }

        /// <summary>
        /// Gets or sets Map.
        /// </summary>
        ListSupport<MapStyle> getMap() throws Exception
        {
            // Created on first read so conditions can be added without a null check. After
            // dispose1 this returns a new empty list.
            if (m_map == null)
                m_map = new ListSupport<MapStyle>(MapStyle.class);
            return m_map;
        }

        /// <summary>
        /// Gets or sets Map.
        /// </summary>
        ListSupport<MapStyle> setMap(ListSupport<MapStyle> value) throws Exception
        {
            m_map = value;
        	return value;
        }

        /// <summary>
        /// Gets or sets TextProperties.
        /// </summary>
        TextProperties getTextProperties() throws Exception
        {
            return m_textProperties;
        }

        /// <summary>
        /// Gets or sets TextProperties.
        /// </summary>
        TextProperties setTextProperties(TextProperties value) throws Exception
        {
            m_textProperties = value;
        	return value;
        }

        /// <summary>
        /// Gets or sets a value indicating whether has sections.
        /// </summary>
        boolean getHasSections() throws Exception
        {
            return m_hasSections;
        }

        /// <summary>
        /// Gets or sets a value indicating whether has sections.
        /// </summary>
        boolean setHasSections(boolean value) throws Exception
        {
            m_hasSections = value;
        	return value;
        }

        /// <summary>
        /// Dispose the object.
        /// </summary>
        void dispose1() throws Exception
        {
            // Each list is cleared before its reference is dropped, so anyone still holding the
            // list from getText or getMap sees it empty. Afterwards getText returns null, and a
            // second call changes nothing.
            if (m_text != null)
            {
                m_text.clear();
                m_text = null;
            }

            if (m_map != null)
            {
                m_map.clear();
                m_map = null;
            }

            if (m_textProperties != null)
            {
                m_textProperties = null;
            }
        }       
    }
