/*
 * A horizontal-rule block whose Markdown text is the fixed string "---"; close has nothing to
 * release.
 */
package com.evdevex.docio;

class MdThematicBreak implements IMdBlock
{
    private final static String m_horizontalRuleChar = "---";
    
    String getHorizontalRuleChar() throws Exception
    {
        return m_horizontalRuleChar;
    }

    @Override
    public void close() throws Exception
    {
        
    }   
}
