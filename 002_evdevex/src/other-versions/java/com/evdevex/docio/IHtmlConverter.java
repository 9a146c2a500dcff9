package com.evdevex.docio;

import com.evdevex.javahelper.system.OutSupport;

/** 
 Represents class which is used to import and export data to Word.
*/
public interface IHtmlConverter
{
    void appendToTextBody(ITextBody textBody, String html, int index, int length) throws Exception;

    /**
     * Same as the four-argument form, but it also takes a paragraph style and a list style.
     */
    void appendToTextBody(ITextBody textBody, String html, int index, int length, IWParagraphStyle paragraphStyle, ListStyle listStyle) throws Exception;

    boolean isValid(String xhtml, XHTMLValidationType validationType) throws Exception;

    /**
     * errorMessage is an out parameter that receives the message text.
     */
    boolean isValid(String xhtml, XHTMLValidationType validationType, OutSupport<String> errorMessage) throws Exception;

}
