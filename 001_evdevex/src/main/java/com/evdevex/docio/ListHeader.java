/*
 * Plain holder linking a list header to its paragraph properties, the List it belongs to and a
 * heading. List and ListHeader refer to each other, but neither setter updates the other side.
 */
package com.evdevex.docio;

class ListHeader
{
    private ODFParagraphProperties m_paragraph;

    ODFParagraphProperties getParagraph() throws Exception
    {
        return m_paragraph;
    }

    ODFParagraphProperties setParagraph(ODFParagraphProperties value) throws Exception
    {
        m_paragraph = value;
        return value;
    }

    private List m_list;

    List getList() throws Exception
    {
        return m_list;
    }

    List setList(List value) throws Exception
    {
        m_list = value;
        return value;
    }

    private Heading m_heading;

    Heading getHeading() throws Exception
    {
        return m_heading;
    }

    Heading setHeading(Heading value) throws Exception
    {
        m_heading = value;
        return value;
    }
}
