/*
 * Holds one line-break-removal flag, true by default; the setter stores the given value and
 * returns it.
 */
package com.evdevex.docio;

class HtmlToDocLayoutInfo {
	

    private boolean m_bRemoveLineBreak = true;
    
    

	HtmlToDocLayoutInfo()
    {
        
    }
	
	
	boolean getRemoveLineBreak()  throws Exception
    {

        return m_bRemoveLineBreak;
    }
	
	
	
	boolean setRemoveLineBreak(boolean value)  throws Exception
	 {
	        m_bRemoveLineBreak = value;
	        return value;
	    }

}
