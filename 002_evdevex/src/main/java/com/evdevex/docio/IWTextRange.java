/*
 * Declares a paragraph item holding text and a character format that can be read or applied.
 */
package com.evdevex.docio;

public interface IWTextRange extends IParagraphItem
{
	String getText() throws Exception;
	String setText(String value) throws Exception;
	WCharacterFormat getCharacterFormat() throws Exception;
	void applyCharacterFormat(WCharacterFormat format) throws Exception;
}
