/*
 * Holds an int position paired with a string content; each setter stores its argument and returns
 * it unchanged.
 */
package com.evdevex.docio;

class EmbeddedTextType
{
    private int m_position;
    private String m_content;

    int getPosition() throws Exception {
            return m_position;
    }

    int setPosition(int value) throws Exception {
            m_position = value;
            return value;
    }

    String getContent() throws Exception {
            return m_content;
    }

    String setContent(String value) throws Exception {
            m_content = value;
            return value;
    }

}
