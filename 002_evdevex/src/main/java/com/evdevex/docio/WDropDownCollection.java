package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents the collection of drop-down items.
 
 @remarks This collection is only used for drop-down list form fields.
*/
public class WDropDownCollection extends CollectionImpl implements Iterable
{
	/** 
	 Represents a dropdown Item in the collection.
	 
	 @param index index.
	*/
	public WDropDownItem get(int index) throws Exception
	{
		return (WDropDownItem)getInnerList().get(index);
	}
	public WDropDownCollection(WordDocument doc) throws Exception
	{
		super(doc, null);
	}
	/** 
	 Adds a DropdownItem to the collection.
	 
	 @param text The text for a new item.
	 @return The added item.
	*/
	public WDropDownItem add(String text) throws Exception
	{
		// A list that already holds 25 items rejects another one, so 25 is the maximum. The
		// internal add(WDropDownItem) applies no such limit.
		if (getInnerList().getCount() > 24)
			throw new ArgumentOutOfRangeException("InnerList", "You can have no more than 25 items in your drop-down list box");
		WDropDownItem item = new WDropDownItem(getDocument());
		item.setText(text);
		getInnerList().add(item);
		return item;
	}

	/** 
	 Removes a DropdownItem from the collection.
	 
	 @param index Index of dropdown item which will be removed.
	 
	 Thrown when there is no item from the collection with such index.
	*/
	public void remove(int index) throws Exception
	{
		// Only the upper bound is checked here. An index equal to the count throws
		// ArgumentException.
		if (index >= getInnerList().getCount())
			throw new ArgumentException("DropDownItem with such index doesn't exist.");
		WDropDownItem dropDownItem = (WDropDownItem)getInnerList().get(index);
		getInnerList().remove(dropDownItem);
	}

	/** 
	 Removes all drop down items from the collection.
	 
	*/
	public void clear() throws Exception
	{
		getInnerList().clear();
	}

	/** 
	 Adds the specified drop down item.
	 
	 @param item The drop down item that should be added.
	 @return Index of added drop down item.
	*/
	int add(WDropDownItem item) throws Exception
	{
		getInnerList().add(item);
		// Returns the index of the appended item, e.g. 3 when the list held three items before.
		return getInnerList().getCount() - 1;
	}

	/** 
	 Clones content of this collection to destination collection.
	 
	 @param destColl Destination collection.
	*/
	void cloneTo(WDropDownCollection destColl) throws Exception
	{
		// Appends clones of the items to the destination, and items already there are kept.
		int cnt = getCount();
		for (int i = 0; i < cnt; i++)
			destColl.add(get(i).clone());
	}

	/** 
	 Closes this collection.
	 
	*/
	void close() throws Exception
	{
		// Each pass takes the first item, removes it and closes it. Items with no owner are
		// removed by reference, and owned items through remove(0).
		if (getInnerList() != null && getInnerList().getCount() > 0)
		{
			while (getInnerList().getCount() > 0)
			{
				WDropDownItem item = ObjectSupport.instanceOf(getInnerList().get(0), WDropDownItem.class);
				if (item == null)
					continue;
				if (item.getOwnerBase() == null)
					getInnerList().remove(item);
				else
					remove(0);
				item.close();
			}

		}

		super.close();
	}
}
