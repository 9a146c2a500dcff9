package com.evdevex.docio;

/**
 * The second overload also applies a paragraph style and list override style; both take the text
 * body, HTML text, start index and length.
 */
public interface IHtmlConverter 
{

	/** 
	 Method to append the text body with Html text.
	 
	 @param textBody The current textBody
	 @param htmlText The Html text to append.
	 @param startIndex The start index.
	 @param length The length.
	 */
        public void appendToTextBody(ITextBody textBody, String htmlText, int startIndex, int length) throws Exception;

	/** 
	 Method to append the text body with Html text.
	 
	 @param textBody The current textBody
	 @param htmlText The Html text to append.
	 @param startIndex The start index.
	 @param length The length.
	 @param style The paragraph style.
	 @param listOverrideStyle The list override style.
	 */
	public void appendToTextBody(ITextBody textBody, String htmlText, int startIndex, int length, IWParagraphStyle style, ListStyle listOverrideStyle) throws Exception;
}
