/*
 * Declares a style that also exposes a paragraph format.
 */
package com.evdevex.docio;

public interface IWTableStyle extends IStyle
{
	WParagraphFormat getParagraphFormat() throws Exception;
}
