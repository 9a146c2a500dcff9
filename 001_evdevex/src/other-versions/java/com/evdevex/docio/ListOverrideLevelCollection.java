/*
 * Keeps override level formats in an inner list together with a map from level number to list
 * position. add appends a format and records its position under the level number, get resolves a
 * level number through that map, and getLevelNumber does the reverse lookup. Cloning copies the
 * map alongside the items, and compare matches the two collections level by level.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.util.Iterator;
import java.util.Map;

public class ListOverrideLevelCollection extends XDLSSerializableCollection {
	
	
	
	/**
	 * Maps level number to position in the inner list; created on first use.
	 */
	private DictionarySupport<Short, Short> m_levelIndex;
	
	public OverrideLevelFormat get(int levelNumber) throws Exception{
		short index = getLevelIndex().get((short)levelNumber);
		return (OverrideLevelFormat)getInnerList().get(index);
	}
	
	private ListOverrideStyle getOwnerStyle() throws Exception{
		return (ListOverrideStyle)ObjectSupport.instanceOf(getOwnerBase(), ListOverrideStyle.class);
	}
	
	DictionarySupport<Short, Short> getLevelIndex() throws Exception{
		if(m_levelIndex==null)
			m_levelIndex = new DictionarySupport<Short, Short>(Short.class, Short.class);
		return m_levelIndex;
	}
	
	DictionarySupport<Short, Short> setLevelIndex(DictionarySupport<Short, Short> value) throws Exception{
		return m_levelIndex = value;
	}
	ListOverrideLevelCollection(WordDocument doc) throws Exception{
		super(doc, doc);
	}
	/**
	 * Always appends; a repeated level number is repointed to the new position. Example: add(2,a)
	 * stores 2→0, then add(2,b) gives list [a,b] with 2→1, so get(2) returns b. Returns the new
	 * position.
	 */
	int add(int levelNumber, OverrideLevelFormat lfoLevel) throws Exception{
		lfoLevel.setOwner(getOwnerStyle());
		getInnerList().add(lfoLevel);	
		short index = (short)(getInnerList().getCount() - 1) ;
		short lvlNo = (short)levelNumber;
		if(getLevelIndex().containsKey(lvlNo))
			getLevelIndex().set(lvlNo, index);
		else
			getLevelIndex().add(lvlNo, index);
		return index;
	}

	/**
	 * Scans the map for an entry pointing at the format's position; when none does, the list
	 * position itself is returned as the level number.
	 */
	public int getLevelNumber(OverrideLevelFormat levelFormat) throws Exception{
		int index = getInnerList().indexOf(levelFormat);
		int levelNumber = index;
		Iterator iterator = getLevelIndex().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Short, Short> keyPair = (Map.Entry<Short, Short>)iterator.next();
			if(keyPair.getValue()==index)
			{
				levelNumber = (keyPair.getKey());
				break;
			}
			
		}
		return levelNumber;
	}
	
	
	boolean hasOverrideLevel(int levelNumber) throws Exception{
		if(getLevelIndex().getCount() > 0)
			return getLevelIndex().containsKey((short)levelNumber);
		else
			return false;
	}
	/**
	 * Positions are copied unchanged, so they match only while the base copy keeps items in the
	 * same order.
	 */
	void cloneToImpl(CollectionImpl collection) throws Exception{
		super.cloneToImpl(collection);
		Iterator iterator = this.getLevelIndex().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Short, Short> keyValuePair = (Map.Entry<Short, Short>)iterator.next();
			((ListOverrideLevelCollection)ObjectSupport.instanceOf(collection, ListOverrideLevelCollection.class)).getLevelIndex().add(keyValuePair.getKey(),keyValuePair.getValue());
		}
	}
	
	@Override
	protected OwnerHolder createItem(IXDLSContentReader reader) throws Exception
	{
		return new OverrideLevelFormat(getDocument());
	}

	protected String getTagItemNameValue() throws Exception
	{ 
		return "override-level";
	}

	
	void close() throws Exception{
		super.close();
	    if(m_levelIndex != null)
		{
			m_levelIndex.clear();
			m_levelIndex = null;
		}
	}
	/**
	 * Matches by level number, not list position: each level of this collection must exist in the
	 * other and compare equal to it.
	 */
	boolean compare(ListOverrideLevelCollection listOverrideLevels) throws Exception{
		if(this.getLevelIndex().getCount()!= listOverrideLevels.getLevelIndex().getCount())
			return false;
		Iterator iterator = this.getLevelIndex().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Short, Short> levelIndex = (Map.Entry<Short, Short>)iterator.next();
			if(listOverrideLevels.getLevelIndex().containsKey(levelIndex.getKey()))
			{
				OverrideLevelFormat overrideLevelFormat = listOverrideLevels.get(levelIndex.getKey());
				if (!overrideLevelFormat.compare(this.get(levelIndex.getKey())))
					return false;
			}
			else
				return false;
		}
		return true;
	}
}
