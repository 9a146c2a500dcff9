package com.evdevex.docio;

/** 
 Represents a class interface for Paragraph containing contrtol content in block level HTML.
*/
public interface IBlockContentControl extends ICompositeEntity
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
     Property for getting TextBody .
    */
    WTextBody getTextBody() throws Exception;

}
