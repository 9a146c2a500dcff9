/*
 * Holds the list styles of one WordDocument as an indexed collection. Styles added here are first
 * re-related to the collection's document, and lookups match either by name, by list ID or by the
 * full structural comparison in ListStyle.compare, always returning the first match in index
 * order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class ListStyleCollection extends CollectionImpl implements Iterable
{

	public ListStyle get(int index) throws Exception
	{
		return ((ListStyle)getInnerList().get(index));
	}

	ListStyleCollection(WordDocument doc) throws Exception
	{
		super(doc, null);
	}

	/**
	 * Re-parents the style to this collection's document before appending it, so its levels and
	 * formats point at the right document; the returned value is the new style's index, e.g. 2
	 * when two styles were already present.
	 */
	public int add(ListStyle style) throws Exception
	{
		if (style == null)
		{
			throw new NullPointerException("style");
		}
		style.cloneRelationsTo(getDocument(),null);
		getInnerList().add(style);

		return (getInnerList().getCount() - 1);
	}

	public ListStyle findByName(String name) throws Exception
	{
		ListStyle style = ObjectSupport.instanceOf(StyleCollection.findStyleByName(getInnerList(), name),ListStyle.class);
		return style;
	}

	/**
	 * Uses ListStyle.compare, so a match needs equal list ID, flags, list type and, when both have
	 * levels, equal levels.
	 */
	boolean hasEquivalentStyle (ListStyle listStyle) throws Exception
	{
		for (int i = 0; i < getCount(); i++)
		{
			ListStyle currentListStyle = get(i);
			if (currentListStyle.compare(listStyle))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Same matching as hasEquivalentStyle, but returns the first matching style itself, or null
	 * when none matches.
	 */
	ListStyle getEquivalentStyle (ListStyle listStyle) throws Exception
	{
		for (int i = 0; i < getCount(); i++)
		{
			ListStyle currentListStyle = get(i);
			if (currentListStyle.compare(listStyle))
			{
				return currentListStyle;
			}
		}
		return null;
	}

	/**
	 * Only the list ID is checked here; names, flags and levels are ignored.
	 */
	boolean hasSameListId(ListStyle currentListStyle) throws Exception {
		for (Object item : this)
		{
			ListStyle listStyle = (ListStyle)item;
			if(listStyle.getListID() == currentListStyle.getListID())
				return true;
		}
		return false;
	}
}
