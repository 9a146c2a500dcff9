/*
 * Keeps ODF styles in a dictionary created on first use and returns the name under which each
 * added style can be referenced. Adding a style settles a name first, generating one from a family
 * prefix when the style has none. It then reuses the name of an existing style of the same family
 * that compares equal, instead of storing a duplicate. dispose releases every stored style and
 * drops the dictionary.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class ODFStyleCollection extends CollectionBase<Object> {

	/** Hash table used to maintain the styles, the "key" is the style name and the "value" is the style object */
    private DictionarySupport<String, ODFStyle> m_dictStyles;

    /*Initialize the collection*/
    public ODFStyleCollection() throws Exception 
    {
        super(ODFStyle.class);
    }

    /**
     * The dictionary is created on first access, so callers never see null, even after dispose.
     */
    DictionarySupport<String, ODFStyle> getDictStyles() throws Exception 
    {
        if (m_dictStyles == null)
        {
            m_dictStyles = new DictionarySupport<String, ODFStyle>(String.class, ODFStyle.class);
        }
        return m_dictStyles;
    }

    DictionarySupport<String, ODFStyle> setDictStyles(DictionarySupport<String, ODFStyle> value) throws Exception 
    {
        m_dictStyles = value;
        return value;
    }
    
    /*Add a style to the document*/
    String add(ODFStyle style) throws Exception
    {
        String strStyleName = style.getName();

        if (StringSupport.isNullOrEmpty(style.getName()))
        {
            strStyleName = generateDefaultName(mapName(style), getDictStyles().getValues());
        }
        // If the name is already a key, the call returns it without storing or comparing the new
        // style, so the first style registered under a name wins.
        if (!getDictStyles().containsKey(strStyleName)) 
        {
            // A match here means the new style is not stored at all; its own name is left
            // unchanged, and the caller gets the existing style's name.
            String tempName = containsValue(style);
            if(tempName != null)
            {            	
            	strStyleName = tempName;
            }
            else
            {
            	style.setName(strStyleName);
            	getDictStyles().add(strStyleName, style);
            }
        }

        return strStyleName;
    }

    /*Adds the style at specified index*/
    String add(ODFStyle style, int index) throws Exception
    {
        String strStyleName = style.getName();
        if (StringSupport.isNullOrEmpty(style.getName()))
        {
            strStyleName = generateDefaultName(mapName(style), getDictStyles().getValues());
        }
        if (!getDictStyles().containsKey(strStyleName))
        {
        	String tempName = containsValue(style);
            if(tempName != null)
            {            	
            	strStyleName = tempName;
            }
            else
            {
            	style.setName(strStyleName);
                // Same steps as add(style), except that the entry is keyed by the index's decimal
                // text: index 3 gives key "3", while the returned value is still the style name.
                getDictStyles().add(Int32Support.toString(index), style);
            }
        }

        return strStyleName;
    }

    /* Compare styles if styles are already exists, if the styles are equal then returns the style name*/
    private String containsValue(ODFStyle style) throws Exception {
    	String styleName = null;
    	// Scans linearly in dictionary order, checking family before the costlier equals, and
    	// stops at the first match; returns null when nothing matches.
    	for(ODFStyle oldStyle : getDictStyles().getValues())
    	{
    		if(oldStyle.getFamily().getEnumValue() == style.getFamily().getEnumValue() && oldStyle.equals(style))
    		{
    			styleName = oldStyle.getName();
    			break;
    		}
    	}
    	return styleName;
	}

	/* Maps the named object with custom prefix*/
	private String mapName(ODFStyle style) throws Exception 
	{
		// Families not listed fall back to "ce"; for example, a Table_Row style gets the prefix
		// "ro".
		String family = "ce";
		switch (style.getFamily().toString())
		{
			case "Table":
				return "ta";
			case "Table_Column":
				return "co";	
			case "Table_Row":
				return "ro";
			case "Paragraph":
				return "P";
			case "Text":
				return "T";
			case "Section":
				return "S";
			case "Graphic":
				return "A";
			default:
				return family;
		}
	}

	/*Dispose the unwanted memory objects*/
    void dispose() throws Exception 
    {
        if(m_dictStyles != null)
        {
        	for(ODFStyle style : m_dictStyles.getValues())
        	{
        		style.dispose();
        	}
        	m_dictStyles.clear();
        	m_dictStyles = null;
        }
    }    
}
