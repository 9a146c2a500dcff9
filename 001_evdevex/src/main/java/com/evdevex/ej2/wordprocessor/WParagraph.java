/*
 * Holds one paragraph: its inline children plus a character format and a paragraph format, and
 * tears all of them down in dispose. The constructor fills both formats with fresh instances, so
 * they stay non-null until dispose sets them to null. The inline list starts empty and belongs to
 * the paragraph; dispose empties it and disposes each child.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a paragraph in Word document.
 */
public class WParagraph extends WBlock {
    private List<WInline> inlines = new ArrayList<WInline>();
    private String paraId;

    /**
     * para Id
     */
    String getParaId() throws Exception {
        return paraId;
    }
    String setParaId(String value) throws Exception {
        paraId = value;
        return value;
    }

    /**
     * Defines the character format.
     */
    private WCharacterFormat characterFormat;
    WCharacterFormat getCharacterFormat() throws Exception {
        return characterFormat;
    }
    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
        characterFormat = value;
        return value;
    }

    /**
     * Defines the paragraph format.
     */
    private WParagraphFormat paragraphFormat;
    WParagraphFormat getParagraphFormat() throws Exception {
        return paragraphFormat;
    }
    WParagraphFormat setParagraphFormat(WParagraphFormat value) throws Exception {
        paragraphFormat = value;
        return value;
    }

    /**
     * Contains collection of inline elements (text, image, content control etc...)
     */
    List<WInline> getInlines() throws Exception {
        return inlines;
    }
    List<WInline> setInlines(List<WInline> value) throws Exception {
        inlines = value;
        return value;
    }

    WParagraph() throws Exception {
        setCharacterFormat(new WCharacterFormat());
        setParagraphFormat(new WParagraphFormat());
    }

    @Override
    public void dispose() throws Exception  {
        if (getInlines() != null) {
            // The update step decrements and then increments, so i stays 0. Each pass reads,
            // removes and disposes the current head, and the loop ends once size() reaches 0. With
            // three inlines it runs three passes, each reading index 0.
            for (int i = 0; i < getInlines().size(); i--, i++)
            {
                WInline inline = getInlines().get(i);
                getInlines().remove(i);
                inline.dispose();
            }
            // The list is null from here on, so callers of getInlines must expect null after
            // dispose.
            setInlines(null);
        }
        if (getCharacterFormat() != null)
        {
            getCharacterFormat().dispose();
            setCharacterFormat(null);
        }
        if (getParagraphFormat() != null)
        {
            getParagraphFormat().dispose();
            setParagraphFormat(null);
        }
    }
}
