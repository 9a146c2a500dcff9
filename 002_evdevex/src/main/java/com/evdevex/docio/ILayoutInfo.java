package com.evdevex.docio;

/** 
 Specifies the layouting information of the entities.
*/
interface ILayoutInfo
{
    /** 
     Indicates whether the corresponding entity is clipped.
    */
    boolean getIsClipped() throws Exception;

    /**
     * Each setter here takes and returns boolean, matching its getter.
     */
    boolean setIsClipped(boolean value) throws Exception;

    boolean getIsSkip() throws Exception;

    boolean setIsSkip(boolean value) throws Exception;

    /** 
     Indicates whether the entity should be skipped during BottomAlign.
    */
    boolean getIsSkipBottomAlign() throws Exception;

    boolean setIsSkipBottomAlign(boolean value) throws Exception;

    /** 
     Indicates whether the entity is container for lines.
    */
    boolean getIsLineContainer() throws Exception;

    /** 
     Specifies children layout direction.
    */
    ChildrenLayoutDirection getChildrenLayoutDirection() throws Exception;

    /**
     * The flags below also come in boolean get/set pairs.
     */
    boolean getIsLineBreak() throws Exception;

    boolean setIsLineBreak(boolean value) throws Exception;

    boolean getTextWrap() throws Exception;

    boolean setTextWrap(boolean value) throws Exception;

    boolean getIsPageBreakItem() throws Exception;

    boolean setIsPageBreakItem(boolean value) throws Exception;

    boolean getIsVerticalText() throws Exception;

    boolean setIsVerticalText(boolean value) throws Exception;

    boolean getIsFirstItemInPage() throws Exception;

    boolean setIsFirstItemInPage(boolean value) throws Exception;

    boolean getIsKeepWithNext() throws Exception;

    boolean setIsKeepWithNext(boolean value) throws Exception;

    boolean getIsHiddenRow() throws Exception;

    boolean setIsHiddenRow(boolean value) throws Exception;

}
