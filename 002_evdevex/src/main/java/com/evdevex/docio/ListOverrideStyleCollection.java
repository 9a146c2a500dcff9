package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Collection that stores override style for list .
 
*/
public class ListOverrideStyleCollection extends StyleCollection
{
	ListOverrideStyleCollection(WordDocument doc) throws Exception
	{
		super(doc);
	}
	
	/** 
	 Gets the specified listOverrideStyle.
	 
	 @param index Index of the listOverrideStyle.
	 
	 @returns Specified listOverrideStyle.
	*/
	public ListOverrideStyle get(int index) throws Exception
	{
		return (ListOverrideStyle)getInnerList().get(index);
	}
	
	/** 
	 Adds the listoverridestyle to ListOverrideStylesCollection.
	 
	 @param listOverrideStyle The listoverridestyle.
	 
	 @returns The index of the added list override style.
	*/
	int add(ListOverrideStyle listOverrideStyle) throws Exception
	{
		// Moves the style's ownership into this document before storing it. A style already in
		// this document is stored unchanged.
		listOverrideStyle.cloneRelationsTo(getDocument(), null);
		getInnerList().add(listOverrideStyle);
	
		// The position of the style just appended.
		return getInnerList().getCount() - 1;
	}
	
	/** 
	 Finds a ListOverrideStyle with the specified name.
	 
	 @param name The name of the ListOverrideStyle to find.
	 
	 @returns The ListOverrideStyle found, or null.
	*/
	public ListOverrideStyle findByName(String name) throws Exception
	{
		return ObjectSupport.instanceOf(super.findByName(name), ListOverrideStyle.class);
	}
	
	/**
	 * A linear scan using ListOverrideStyle.compare. It is true exactly when getEquivalentStyle
	 * returns non-null.
	 */
	boolean hasEquivalentStyle(ListOverrideStyle listOverrideStyle) throws Exception
	{
		for (int i = 0; i < getCount(); i++)
		{
			ListOverrideStyle currentListOverrideStyle = get(i);
	
			if (currentListOverrideStyle.compare(listOverrideStyle))
			{
				return true;
			}
		}
	
		return false;
	}
	
	/**
	 * Returns the first stored style that compares as equivalent, or null if none does.
	 */
	ListOverrideStyle getEquivalentStyle(ListOverrideStyle listOverrideStyle) throws Exception
	{
		for (int i = 0; i < getCount(); i++)
		{
			ListOverrideStyle currentListOverrideStyle = get(i);
	
			if (currentListOverrideStyle.compare(listOverrideStyle))
			{
				return currentListOverrideStyle;
			}
		}
	
		return null;
	}
	

}
