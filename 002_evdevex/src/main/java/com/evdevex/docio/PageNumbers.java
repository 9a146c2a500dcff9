package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;

/** 
 	Represents the page numbering settings.
*/

public class PageNumbers extends FormatBase {

    /**
     * These are property keys in the store this class inherits. Each must be unique here and must
     * have a case in getDefValue.
     */
    final static int ChapterPageSeparatorKey = 51;
    final static int HeadingLevelForChapterKey = 52;


    /** 
     Gets the type of separator between the heading level and the sequence number.
     * @throws Exception 
    */
    public ChapterPageSeparatorType getChapterPageSeparator() throws Exception
    {
        return ChapterPageSeparatorType.valueOf(getPropertyValue(ChapterPageSeparatorKey));
    }

    /** 
     Sets the type of separator between the heading level and the sequence number.
     * @throws Exception 
    */
    public ChapterPageSeparatorType setChapterPageSeparator(final ChapterPageSeparatorType value) throws Exception
    {
        setPropertyValue(ChapterPageSeparatorKey, value);
        // The argument is returned as given so that calls can be chained.
        return value;
    }

    /** 
     Gets the heading level for chapter.
     * @throws Exception 
    */
    public HeadingLevel getHeadingLevelForChapter() throws Exception
    {
        return HeadingLevel.valueOf(getPropertyValue(HeadingLevelForChapterKey));
    }

    /** 
     Sets the heading level for chapter.
     * @throws Exception 
    */
    public HeadingLevel setHeadingLevelForChapter(final HeadingLevel value) throws Exception
    {
        setPropertyValue(HeadingLevelForChapterKey, value);
        return value;
    }
    /** 
	 Returns cloned PageNumbers.
	*/
    protected PageNumbers clone()
    {
        try {
            PageNumbers pageNumber = new PageNumbers();
            pageNumber.importContainer(this);
            pageNumber.copyProperties(this);
            return pageNumber;
        }
        catch (Exception e){
            // Any failure while copying gives null, so callers must check the result.
            return null;
        }
    }

    /** 
	 Returns required property value.
	 * @throws Exception 
	*/
    Object getPropertyValue(final int propKey) throws Exception
    {
        return get(propKey);
    }

    /** 
	 Compares the page number settings.
	 * @throws Exception 
	*/
    boolean compare(final PageNumbers pageNumbers) throws Exception
    {
        // Both keys must match. The first mismatch returns false.
        if (!compare(HeadingLevelForChapterKey, pageNumbers))
            return false;
        if(!compare(ChapterPageSeparatorKey, pageNumbers))
        	return false;
        return true;
    }

    /** 
	 Sets property value.
	 * @throws Exception 
	*/
    void setPropertyValue(final int propKey, final Object value) throws Exception
    {
        set(propKey, value);

        // Every write raises a state change, including the two made by the constructor.
        onStateChange(this);
    }


    protected Object getDefValue(final int key) throws Exception {
        switch (key) {
            case ChapterPageSeparatorKey:
                 return ChapterPageSeparatorType.Hyphen;
            case HeadingLevelForChapterKey:
                 return HeadingLevel.None;
        }
         // Any key other than the two above throws here.
         throw new ArgumentException("key not found");
    }



    public PageNumbers() throws Exception
    {
        // Writes the same defaults that getDefValue reports, so a new instance starts with both
        // keys stored explicitly.
        setPropertyValue(ChapterPageSeparatorKey, ChapterPageSeparatorType.Hyphen);
        setPropertyValue(HeadingLevelForChapterKey, HeadingLevel.None);
    }
}
