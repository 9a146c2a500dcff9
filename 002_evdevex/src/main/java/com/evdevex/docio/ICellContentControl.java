package com.evdevex.docio;

/** 
 Represents a class interface for Paragraph containing contrtol content in block level HTML.
*/
interface ICellContentControl
{
    /** 
     Property for getting Content Control Proerties.
    */
    ContentControlProperties getContentControlProperties() throws Exception;

    /** 
     Property for getting character Break Format.
    */
    WCharacterFormat getBreakCharacterFormat() throws Exception;

}
