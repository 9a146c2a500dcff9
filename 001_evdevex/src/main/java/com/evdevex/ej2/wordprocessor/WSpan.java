package com.evdevex.ej2.wordprocessor;

/**
 * Text is null until setText is called.
 */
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
}
