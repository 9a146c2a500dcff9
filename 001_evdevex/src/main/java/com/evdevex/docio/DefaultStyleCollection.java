/*
 * Keeps named default styles in a dictionary and hands out a name for each style added, reusing an
 * existing entry where it can. add fills in a generated name when the style has none, built from a
 * family prefix from mapName and the values already stored. It then stores the style only if
 * neither that name nor an equal style is already present.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class DefaultStyleCollection extends CollectionBase<PageLayout>
{
    /**
     * Kept apart from the PageLayout items of the base collection and created on first read.
     */
    private DictionarySupport<String, DefaultStyle> m_defaultStyles;

    //#region Constructor
    public DefaultStyleCollection() throws Exception
    {
        super(PageLayout.class);
    }
    //#endregion

    //#region Properties
    DictionarySupport<String, DefaultStyle> getDefaultStyles() throws Exception
    {
        if (m_defaultStyles == null)
            m_defaultStyles = new DictionarySupport<String, DefaultStyle>(String.class, DefaultStyle.class);
        return m_defaultStyles;
    }

    DictionarySupport<String, DefaultStyle> setDefaultStyles(DictionarySupport<String, DefaultStyle> value) throws Exception
    {
        m_defaultStyles = value; return value;
    }
    //#endregion

    //#region Public Methods
    String add(DefaultStyle style) throws Exception
    {
        String strStyleName = style.getName();
        if (StringSupport.isNullOrEmpty(style.getName()))
            strStyleName = generateDefaultName(mapName(style), getDefaultStyles().getValues());
        // When the name is already a key, the stored style stays and the new one is not added; the
        // name is returned either way.
        if (!getDefaultStyles().containsKey(strStyleName))
        {
            // An equal style already stored lends its name, and the new style is neither renamed
            // nor stored.
            String tempName = containsValue(style);
            if (tempName != null)
                strStyleName = tempName;
            else
            {
                style.setName(strStyleName);
                getDefaultStyles().add(strStyleName, style);
            }
        }
        return strStyleName;
    }
    //#endregion

    //#region Methods
    private String containsValue(DefaultStyle style) throws Exception
    {
        String styleName = null;
        // Yields the first equal style's name in the dictionary's value order, or null when no
        // stored style is equal.
        for (Object oldStyleObj : getDefaultStyles().getValues()) {
            DefaultStyle oldStyle = (DefaultStyle) oldStyleObj;
            if (oldStyle.equals(style))
            {
                styleName = oldStyle.getName();
                break;
            }
        }
        return styleName;
    }

    private String mapName(DefaultStyle style) throws Exception
    {
        String family = "ce";
        // Matching uses the family's string form; any family outside these five falls through to
        // "ce".
        switch (style.getFamily().toString())
        {
            case "Text":
                return "T";
            case "Paragraph":
                return "P";
            case "Table":
                return "ta";
            case "Table_Column":
                return "co";
            case "Table_Row":
                return "ro";
            default:
                return family;
        }
    }
    //#endregion
}
