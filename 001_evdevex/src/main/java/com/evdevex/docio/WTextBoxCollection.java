/*
 * Lists text boxes for a document by delegating storage and adding to the base collection. Its
 * reported element types admit only WTextBox.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Collection of text boxes. It has no owner, so adding a text box neither links nor detaches it:
 * the collection only lists boxes that stand elsewhere, such as the text of an auto shape or the
 * boxes a writer has to write.
 */
public class WTextBoxCollection extends EntityCollection implements IWTextBoxCollection
{
	private static final Class<?>[] DEF_ELEMENT_TYPES = new Class<?>[] { WTextBox.class };

	public WTextBoxCollection(IWordDocument doc) throws Exception
	{
		// The cast means only a WordDocument can be passed. Any other IWordDocument implementation
		// throws ClassCastException.
		super((WordDocument) doc);
	}

	/**
	 * Gets the text box at the specified index.
	 */
	public WTextBox get(int index) throws Exception
	{
		return ObjectSupport.instanceOf(getInnerList().get(index), WTextBox.class);
	}

	/**
	 * Adds the text box and returns its position.
	 */
	public int add(IWTextBox textBox) throws Exception
	{
		// The override only narrows the parameter to IWTextBox. Element-type checking and the
		// returned position come from the base add.
		return super.add(textBox);
	}

	@Override
	protected Class<?>[] getTypesOfElement() throws Exception
	{
		// The same array is returned on every call, so callers must not modify it.
		return DEF_ELEMENT_TYPES;
	}
}
