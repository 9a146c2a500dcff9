/*
 * Maps each shape id to the one text box read for it, so a shape found later in the document text
 * can look its text box up by id.
 */
package com.evdevex.docio;

import java.util.HashMap;

/**
 * Maps shape ids to the text boxes read for them, so that a shape met in the document text can
 * find its text box.
 */
class ShapeObjectTextCollection
{
	/**
	 * Keyed by the boxed shape id. Lookups of ids never added return null.
	 */
	private HashMap<Integer, WTextBox> m_textBoxes = new HashMap<Integer, WTextBox>();

	/**
	 * Adds the text box under the shape id; a second box for the same id replaces the first.
	 */
	void addTextBox(int shapeId, WTextBox textBox) throws Exception
	{
		m_textBoxes.put(shapeId, textBox);
	}

	/**
	 * Returns the text box for the shape id, or null when there is none.
	 */
	WTextBox getTextBox(int shapeId) throws Exception
	{
		return m_textBoxes.get(shapeId);
	}

	void close() throws Exception
	{
		// After this, every lookup returns null until boxes are added again.
		m_textBoxes.clear();
	}
}
