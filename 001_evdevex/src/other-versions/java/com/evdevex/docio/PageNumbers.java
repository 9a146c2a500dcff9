package com.evdevex.docio;

/**
 * Represents the page number for the section.
 **/
public class PageNumbers
{
    /**
     * Represents the hyphen separator character. (-).This is the default chapter page separator value.
     **/

    private ChapterPageSeparatorType m_chapterPageSeparator = ChapterPageSeparatorType.Hyphen;

    /**
     * Gets chapter page separator character type.
     * <returns>Returns chapter page separator character type.</returns>
     * <remarks>Default value is <b>Hyphen</b>.</remarks>
     **/
    public ChapterPageSeparatorType getChapterPageSeparator() throws Exception
    {
        // Starts as Hyphen from both the field initializer and the constructor; it is null only if
        // a caller stores null through the setter.
        return m_chapterPageSeparator;
    }
    /**
     * Sets chapter page separator character type.
     * <param name = "value">Chapter page separator character type.</param>
     * <remarks>Default value is <b>Hyphen</b>.</remarks>
     * <returns>Chapter page separator character type.</returns>
     **/
    public ChapterPageSeparatorType setChapterPageSeparator(ChapterPageSeparatorType value) throws Exception
    {
        // Stores the value without any check and returns it, so the call can be used inside an
        // expression.
        m_chapterPageSeparator = value;
        return value;
    }

    /**
     * Represents the Headinglevel. This is the default value of Heading level.
     **/

    private HeadingLevel m_headingLevelForChapter = HeadingLevel.None;

    /**
     * Represents the maximum level for automatic numbering style of the heading paragraphs to for auto generated Chapter Page Number.
     * <remarks>Default value is <b>None</b>.</remarks>
     **/
    public HeadingLevel getHeadingLevelForChapter() throws Exception
    {
        return m_headingLevelForChapter;
    }
    /**
     * Returns the value it was given; null is stored as is.
     */
    public HeadingLevel setHeadingLevelForChapter(HeadingLevel value) throws Exception
    {
        m_headingLevelForChapter = value;
        return value;
    }

    /**
     * Repeats the field initializers, so a new instance always starts with Hyphen and None.
     */
    public PageNumbers() throws Exception
    {
        m_chapterPageSeparator = ChapterPageSeparatorType.Hyphen;
        m_headingLevelForChapter = HeadingLevel.None;
    }

}
