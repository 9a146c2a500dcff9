/*
 * An inline text run that holds a text string and a break-clear setting, both plain fields whose
 * setters return the stored value.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.BreakClearType;

class WSpan extends WInline
{
    public WSpan()
            throws Exception
    {}

    String getText()
            throws Exception
    {
        return this.text;
    }

    String setText(String value)
            throws Exception
    {
        return this.text = value;
    }

    private String text;;

    /**
     * For a text-wrapping break: which floating objects the next line clears.
     */
    private BreakClearType breakClearType;

    /**
     * There is only a setter for the break-clear type, and it stores the value as given, null
     * included.
     */
    BreakClearType setBreakClearType(BreakClearType value)
            throws Exception
    {
        return this.breakClearType = value;
    }
}
