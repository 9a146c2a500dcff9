/*
 * Holds one stop of a gradient: a position and opacity stored as bytes, a color, and an optional
 * list of color transform entries, with clone making a shallow copy.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

class GradientStop implements Cloneable
{
    /**
     * Java bytes are signed, so values above 127 read back negative unless masked with 0xFF; the
     * default -1 reads as 255 that way.
     */
    private byte m_position = (byte)-1;//position in range [0-255]
    private ColorSupport m_color = new ColorSupport();
    private byte m_opacity = (byte)-1; //opacity in range [0-255]; (-1) opacity is absent
    private ListSupport<DictionaryEntrySupport> m_fillSchemeColor;

    byte getPosition() throws Exception
	{
		return m_position;
	}

    byte setPosition(byte value) throws Exception
	{
		m_position = value;
		return value;
	} 

    ColorSupport getColor() throws Exception
	{
		return m_color;
	}

    ColorSupport setColor(ColorSupport value) throws Exception
	{
		m_color = value;
		return value;
	} 

    byte getOpacity() throws Exception
	{
		return m_opacity;
	}

    byte setOpacity(byte value) throws Exception
	{
		m_opacity = value;
		return value;
	} 

    /**
     * Created empty on first get, so callers can add to the returned list directly.
     */
    ListSupport<DictionaryEntrySupport> getFillSchemeColorTransforms() throws Exception
    {
        if (m_fillSchemeColor == null)
            m_fillSchemeColor = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
        return m_fillSchemeColor;
    }

    ListSupport<DictionaryEntrySupport> setFillSchemeColorTransforms(ListSupport<DictionaryEntrySupport> value) throws Exception
    {
        m_fillSchemeColor = value;
        return value;
    } 

    GradientStop() throws Exception
    {
         
    }
    
  /**
   * Object.clone copies fields only, so the clone shares the color object and transform list with
   * the original; null is returned if cloning throws.
   */
  public GradientStop clone()
    {
        try{
        return (GradientStop)(super.clone());
        } catch (Exception ex){
               
        }
        return null;
    }
}
