/*
 * Gives paragraph-only access to a text body by passing its body items and the Paragraph entity
 * type to the subset base class. Every public method casts the paragraph to Entity and delegates
 * to an internal method of that base. So callers' indexes count paragraphs only, while changes act
 * on the shared body item collection.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents the paragraphs of a text body: the Paragraph entities among its body items. Adding,
 * inserting and removing act on those body items.
 */
public class WParagraphCollection extends EntitySubsetCollection implements IWParagraphCollection
{
	public WParagraphCollection(BodyItemCollection bodyItems) throws Exception
	{
		super(bodyItems, EntityType.Paragraph);
	}

	/**
	 * Returns the paragraph at the specified index among the paragraphs.
	 */
	public WParagraph get(int index) throws Exception
	{
		// The base index state is cleared before every indexed read.
		clearIndexes();
		// A body item that is not a WParagraph is checked by ObjectSupport.instanceOf rather than
		// blindly cast.
		return ObjectSupport.<WParagraph>instanceOf(getByIndex(index), WParagraph.class);
	}

	/**
	 * Adds the paragraph to the end of the text body and returns its index among the paragraphs.
	 */
	public int add(IWParagraph paragraph) throws Exception
	{
		// The argument must be an Entity implementation; any other IWParagraph throws
		// ClassCastException here. The same holds for insert and indexOf.
		return internalAdd((Entity) paragraph);
	}

	/**
	 * Inserts the paragraph before the paragraph that now has the specified index.
	 */
	public void insert(int index, IWParagraph paragraph) throws Exception
	{
		internalInsert(index, (Entity) paragraph);
	}

	public int indexOf(IWParagraph paragraph) throws Exception
	{
		return internalIndexOf((Entity) paragraph);
	}

	public void removeAt(int index) throws Exception
	{
		internalRemoveAt(index);
	}
}
