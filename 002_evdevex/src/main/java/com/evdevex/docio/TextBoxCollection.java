package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents text box collection.
 */
public class TextBoxCollection extends CollectionImpl
{

	TextBoxCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}

	/**
	* Gets instance of TextBox item in the collection.
	*/
	public WTextBox get(int index) throws Exception
	{
		return ObjectSupport.instanceOf(getInnerList().get(index), WTextBox.class);
	}

	/**
	* Removes the text box at the specified index.
	*/
	public void removeAt(int index) throws Exception
	{
		WTextBox textbox = ObjectSupport.instanceOf(getInnerList().get(index), WTextBox.class);
		textbox.getOwnerParagraph().getItems().remove(textbox);
	}

	/**
	 * Removes all text boxes from the collection.
	 */
	public void clear() throws Exception
	{
		// removeAt only detaches the box from its paragraph, so this loop ends only if that
		// detachment also drops the box from the inner list.
		while(getInnerList().getCount() > 0)
		{
			// Removing from the end keeps the remaining indexes stable.
			int lastIndex = getInnerList().getCount() - 1;
			removeAt(lastIndex);
		}
	}
	
	
	void add(WTextBox value) throws Exception
	{		
		getInnerList().add(value);
	}

	void remove(WTextBox value) throws Exception
	{
		getInnerList().remove(value);
	}
}
