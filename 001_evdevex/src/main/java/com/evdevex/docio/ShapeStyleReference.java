/*
 * Holds a shape's style reference as an index, an opacity and a color, which start at zero, zero
 * and a fresh color. Two references can be tested for field-by-field equality, and one can be
 * written out as a semicolon-terminated text form.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

class ShapeStyleReference 
{
	 
     private int m_styleRefIndex;
     int getStyleRefIndex() throws Exception
     { 
    	 return m_styleRefIndex;
     }
     /**
      * Returns the value just stored, as every setter in this class does.
      */
     int setStyleRefIndex(int value) throws Exception
     { 
    	 m_styleRefIndex = value;
    	 return value;
     }
     
     private ColorSupport m_styleRefColor;
     ColorSupport getStyleRefColor() throws Exception
     { 
    	 return m_styleRefColor;
     }
     ColorSupport setStyleRefColor(ColorSupport value) throws Exception
     { 
    	 m_styleRefColor = value;
    	 return value;
     }
     
     private float m_styleRefOpacity;
     
     float getStyleRefOpacity() throws Exception
     {
    	 return m_styleRefOpacity;
     }
     float setStyleRefOpacity(float value) throws Exception
     {
    	 m_styleRefOpacity = value;
    	 return value;
     }
   
    ShapeStyleReference()
    {
    	// Gives the color a non-null default so compare and getAsString can call into it before
    	// any setStyleRefColor call.
    	m_styleRefColor = new ColorSupport();
    }

    boolean compare(ShapeStyleReference other) throws Exception
    { 
    	// Opacity uses exact float equality, so values that differ only by rounding count as
    	// different; colors match when opInequality reports false.
    	if ((this.getStyleRefIndex() == other.getStyleRefIndex()) && 
    			(this.getStyleRefOpacity() == other.getStyleRefOpacity()) &&  
    			ColorSupport.opInequality(this.getStyleRefColor(), other.getStyleRefColor()) == false)
        {
            return true;
        }

        return false;
     }

    /**
     * Gets the string containing the style reference in {index};{opacity};{color}; format
     */
    StringBuilderSupport getAsString() throws Exception
    {
    	StringBuilderSupport formatString = new StringBuilderSupport();
        //Fill the shape style reference
        formatString.append(StringSupport.concat(this.getStyleRefIndex(), ";"));
        formatString.append(StringSupport.concat(this.getStyleRefOpacity(), ";"));
        // The color is written as its ARGB integer, and every field, the last included, ends with
        // a semicolon.
        formatString.append(StringSupport.concat(this.getStyleRefColor().toArgb(), ";"));

        return formatString;
    }
}
