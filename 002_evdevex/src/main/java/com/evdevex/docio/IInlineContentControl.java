package com.evdevex.docio;

/** 
 Represents a class interface for Paragraph containing contrtol content in inline level HTML.
*/
public interface IInlineContentControl extends IParagraphItem
{
    /** 
     Property for getting Content Control Proerties.
    */
    ContentControlProperties getContentControlProperties() throws Exception;

    /** 
     Property for getting character Break Format.
    */
    WCharacterFormat getBreakCharacterFormat() throws Exception;

    /** 
     Property for getting paragraph items.
    */
    ParagraphItemCollection getParagraphItems() throws Exception;

}
