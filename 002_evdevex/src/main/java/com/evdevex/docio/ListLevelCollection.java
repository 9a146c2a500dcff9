/*
 * Keeps the list levels of one ListStyle. Each level is read from serialized content under the
 * "level" tag or passed to add, and is tied to the owning style. Levels are stored and compared in
 * insertion order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class ListLevelCollection extends XDLSSerializableCollection
{
	@Override
	protected OwnerHolder createItem(IXDLSContentReader reader) throws Exception
	{
		return new WListLevel(ObjectSupport.instanceOf(getOwnerBase(),ListStyle.class));
	}
	
	@Override
	protected String getTagItemNameValue() throws Exception 
	{
		return "level";
	}
	
	/** 
	Returns the element at the specified index.
	*/ 
	public WListLevel get(int index) throws Exception
	{
		return (WListLevel)getInnerList().get(index);
	}
	
	ListLevelCollection(ListStyle owner) throws Exception
	{
		super(owner.getDocument(), owner);
	
	}
	
	/** 
	Adds a list level to the collection.
	
	@param level The list level object.
	@return Added list level index.
	*/ 
	public int add(WListLevel level) throws Exception
	{
		if (level == null)
			throw new NullPointerException("level");
		
		level.setOwner(getOwnerBase());
		getInnerList().add(level);
		
		// The new level is last, so on an empty collection the first add returns 0 and the third
		// returns 2.
		return getInnerList().getCount() - 1;
	}
	
	int indexOf(WListLevel level) throws Exception
	{
		return getInnerList().indexOf(level);
	}
	
	void clear() throws Exception
	{
		getInnerList().clear();
	}
	
	boolean compare(ListLevelCollection listLevels) throws Exception
	{
		// A size mismatch ends the check early. Otherwise levels are compared pairwise by
		// position, so the same levels in another order compare unequal.
		if(this.getCount() != listLevels.getCount())
			return false;
		for(int i =0; i<listLevels.getCount();i++)
		{
			WListLevel listLevel = listLevels.get(i);
			if(!listLevel.compare(this.get(i)))
				return false;
		}
		return true;
	}
}
