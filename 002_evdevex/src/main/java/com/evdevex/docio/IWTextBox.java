/*
 * Declares a text box that is both a paragraph item and a composite entity, with a name,
 * visibility, body text and format; it redeclares getChildEntities to return EntityCollection.
 */
package com.evdevex.docio;

public interface IWTextBox extends IParagraphItem, ICompositeEntity
{
	String getName() throws Exception;
	String setName(String value) throws Exception;
	boolean getVisible() throws Exception;
	boolean setVisible(boolean value) throws Exception;
	@Override
	EntityCollection getChildEntities() throws Exception;
	WTextBody getTextBoxBody() throws Exception;
	WTextBoxFormat getTextBoxFormat() throws Exception;
	WTextBoxFormat setTextBoxFormat(WTextBoxFormat value) throws Exception;
}
