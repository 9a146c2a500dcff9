/*
 * Gives original ids replacement ids drawn from a per-thread RandomSupport, keeping an
 * original-to-new map, a list of issued ids and a list of ids that must stay as they are. Each
 * piece of state sits in a ThreadLocal whose initial value is null and is built lazily by its
 * getter, so every thread keeps its own mapping.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.RandomSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class TagIdRandomizer
{
	private static ThreadLocal<RandomSupport> m_instance = new ThreadLocal<RandomSupport>(){
		@Override
		protected RandomSupport initialValue(){
			return null;
		}
	};
	private static ThreadLocal<ListSupport<Integer>> m_ids = new ThreadLocal<ListSupport<Integer>>(){
		@Override
		protected ListSupport<Integer> initialValue(){
			return null;
		}
	};
	private static ThreadLocal<ListSupport<Integer>> m_noneChangeIds = new ThreadLocal<ListSupport<Integer>>(){
		@Override
		protected ListSupport<Integer> initialValue(){
			return null;
		}
	};
	private static ThreadLocal<DictionarySupport<Integer, Integer>> m_changedIds = new ThreadLocal<DictionarySupport<Integer, Integer>>(){
		@Override
		protected DictionarySupport<Integer, Integer> initialValue(){
			return null;
		}
	};
	
	static RandomSupport getInstance() throws Exception
	{
		if (m_instance.get() == null)
		{
			m_instance.set(new RandomSupport(1000));
		}
		return m_instance.get();
	}

	static DictionarySupport<Integer, Integer> getChangedIds() throws Exception
	{
		if (m_changedIds.get() == null)
		{
			m_changedIds.set(new DictionarySupport<Integer, Integer>(Integer.class, Integer.class));
		}
		return m_changedIds.get();
	}

	static ListSupport<Integer> getIdentificators() throws Exception
	{
		if (m_ids.get() == null)
		{
			m_ids.set(new ListSupport<Integer>(Integer.class));
		}
		return m_ids.get();
	}

	static ListSupport<Integer> getNoneChangeIds() throws Exception
	{
		if (m_noneChangeIds.get() == null)
		{
			m_noneChangeIds.set(new ListSupport<Integer>(Integer.class));
		}
		return m_noneChangeIds.get();
	}

	/**
	 * Example: the first getId(5) draws r, maps 5 to r and records r as issued. A second getId(5)
	 * finds r already issued, so isValidId fails and a new r2 is drawn and recorded while the map
	 * still holds 5 to r.
	 */
	static int getId(int currentId) throws Exception
	{
		if (getNoneChangeIds().contains(currentId))
			return currentId;

        int nextId = -1;

		if (!getChangedIds().containsKey(currentId))
		{
			nextId = getInstance().next();
			getChangedIds().add(currentId, nextId);
			getIdentificators().add(nextId);
		}
		else
		{
			nextId = getChangedIds().get(currentId);
			if (isValidId(nextId))
			{
				getIdentificators().add(nextId);
			}
			else
			{
				nextId = getInstance().next();
				getIdentificators().add(nextId);
			}
		}
		return nextId;
	}

	/**
	 * Reads m_ids directly, so no list is created; with no list or an empty one every id is valid.
	 */
	private static boolean isValidId(int newId) throws Exception
	{
		boolean isValid = true;

		if (m_ids.get() != null && m_ids.get().getCount() > 0)
		{
			for (int id:m_ids.get())
			{
				if (id == newId)
				{
					isValid = false;
					break;
				}
			}
		}
		return isValid;
	}

	/**
	 * With newId false an existing pairing is returned without the issued-id check; otherwise a
	 * fresh value replaces or adds the pairing, and that value is never added to the issued list.
	 */
	static int getMarkerId(int currentId, boolean newId) throws Exception
	{
		if (getNoneChangeIds().contains(currentId))
			return currentId;

        if (getChangedIds().containsKey(currentId) && !newId)
			return getChangedIds().get(currentId);

        int nextId = getInstance().next();

		if (!getChangedIds().containsKey(currentId))
			getChangedIds().add(currentId, nextId);
		else
			getChangedIds().set(currentId, nextId);

		return nextId;
	}
}
