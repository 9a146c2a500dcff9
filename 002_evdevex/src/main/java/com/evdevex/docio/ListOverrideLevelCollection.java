package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.util.Map;

public class ListOverrideLevelCollection extends XDLSSerializableCollection
{

	/**
	 * Maps a level number to the position of its format in the inner list.
	 */
	private DictionarySupport<Short, Short> m_levelIndex;
	/** 
	 Gets the override level format for the specified level number.
	 
	 @param index The level number.
	 
	 @returns The override level format.
	*/
	public OverrideLevelFormat get(int index) throws Exception
	{
		// The argument is a level number, not a list position, and is looked up through the level
		// map.
		return (OverrideLevelFormat)getInnerList().get(getLevelIndex().get((short)index));
	}
	
	private ListOverrideStyle getOwnerStyle() throws Exception
	{
		return ObjectSupport.instanceOf(getOwnerBase(), ListOverrideStyle.class);
	}
	
	DictionarySupport<Short, Short> getLevelIndex() throws Exception
	{
		if (m_levelIndex == null)
		{
			m_levelIndex = new DictionarySupport<Short, Short>(Short.class, Short.class);
		}
	
		return m_levelIndex;
	}
	
	DictionarySupport<Short, Short> setLevelIndex(DictionarySupport<Short, Short> value) throws Exception
	{
		m_levelIndex = value;
		return value;
	}
	
	ListOverrideLevelCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}
	
	/** 
	 Adds the specified override level format to the collection.
	 
	 @param levelNumber The level number.
	 
	 @param lfoLevel  The override level format for the current list.
	 
	 @returns The index of the added element.
	*/
	public int add(int levelNumber, OverrideLevelFormat lfoLevel) throws Exception
	{
		lfoLevel.setOwner(getOwnerStyle());
		getInnerList().add(lfoLevel);
		// The position of the item just appended is stored as a short.
		short index = (short)(getInnerList().getCount() - 1);
		short lvlNo = (short)levelNumber;
	
		// Adding a level number again points the map at the new item. The earlier item stays in
		// the inner list, but get(level) no longer reaches it.
		if (getLevelIndex().containsKey(lvlNo))
		{
			getLevelIndex().set(lvlNo, index);
		}
		else
		{
			getLevelIndex().add(lvlNo, index);
		}
	
	
		return index;
	}
	
	/** 
	 Gets the level number of an override level format in the collection.
	 
	 @param levelFormat The level format.
	 
	 @returns The level number of the level format.
	*/
	public int getLevelNumber(OverrideLevelFormat levelFormat) throws Exception
	{
		int index = getInnerList().indexOf(levelFormat);
		// If no map entry points at the item, its list position is returned as the level number.
		int levelNumber = index;
	
		for (Map.Entry<Short, Short> keyPair : getLevelIndex())
		{
			if (keyPair.getValue() == index)
			{
				levelNumber = keyPair.getKey();
				break;
			}
		}
	
		return levelNumber;
	}
	
	boolean hasOverrideLevel(int level) throws Exception
	{
		if (getLevelIndex().getCount() > 0)
		{
			return getLevelIndex().containsKey((short)level);
		}
	
		return false;
	}
	
	void cloneToImpl(CollectionImpl collection) throws Exception
	{
		super.cloneToImpl(collection);
	
		// The copied positions are only valid if the target's inner list holds the cloned items in
		// the same order.
		for (Map.Entry<Short, Short> key_value_pair : getLevelIndex())
		{
			ObjectSupport.instanceOf(collection, ListOverrideLevelCollection.class).getLevelIndex().add(key_value_pair.getKey(), key_value_pair.getValue());
		}
	}
	
	protected OwnerHolder createItem(IXDLSContentReader reader) throws Exception
	{
		return new OverrideLevelFormat(getDocument());
	}
	
	protected String getTagItemNameValue() throws Exception
	{
		return "override-level";
	}
	
	void close() throws Exception
	{
		super.close();
	
		if (m_levelIndex != null)
		{
			m_levelIndex.clear();
			m_levelIndex = null;
		}
	}
	
	boolean compare(ListOverrideLevelCollection listOverrideLevels) throws Exception
	{
		// Levels match by level number, not by list position. Both maps need the same size, and
		// each level needs an equal format in both.
		if (getLevelIndex().getCount() != listOverrideLevels.getLevelIndex().getCount())
		{
			return false;
		}
	
		for (Map.Entry<Short, Short> levelIndex : getLevelIndex())
		{
			if (listOverrideLevels.getLevelIndex().containsKey(levelIndex.getKey()))
			{
				OverrideLevelFormat overrideLevelFormat = listOverrideLevels.get(levelIndex.getKey());
	
				if (!overrideLevelFormat.compare(get(levelIndex.getKey())))
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
	
		return true;
	}
	

}
