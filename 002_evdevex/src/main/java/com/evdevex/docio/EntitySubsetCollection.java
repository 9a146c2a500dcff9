/*
 * Presents the entities of one EntityType inside a shared EntityCollection as their own indexed
 * collection, without copying them. Subset positions are mapped to base positions either by
 * scanning the base from the start or by stepping from a cached position. The count is computed
 * once at construction and then kept current by a change handler registered on the base
 * collection. All edits go to the base collection, and that is what updates the count.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

public abstract class EntitySubsetCollection implements IEntityCollectionBase
{
        /**
         * Base collection that holds the entities; close() sets it to null.
         */
        private EntityCollection m_coll;

        private EntityType m_type = EntityType.valueOf(0);

        /**
         * Subset position of the cached lookup, paired with m_lastBaseIndex; -1 in both means no
         * cache, so the next lookup scans.
         */
        private int m_lastIndex = -1;

        private int m_lastBaseIndex = -1;

        /**
         * Number of base entities of m_type; it changes only through updateCount, clear and
         * baseCollChangeItems.
         */
        private int m_count = 0;

        /** 
         Gets the document of the base collection.
        
        */
        public WordDocument getDocument() throws Exception
        {
            return m_coll.getDocument();
    
        }

        /** 
         Gets the owner entity of the base collection.
        
            
        */
        public Entity getOwner() throws Exception
        {
            return m_coll.getOwner();
        }

        /** 
         Gets the count.
        
        */
        public int getCount() throws Exception
        {
            return m_count;
        }

        /** 
         Gets the <see cref="Evdevex.DocIO.DLS.Entities.Entity"/> at the specified index.
        
            
        */
        public Entity get(int index)throws Exception
        {
            // An empty base collection throws ArgumentOutOfRangeException for any index, so no
            // lookup is attempted.
            if (m_coll.getCount() < 1)
                throw new ArgumentOutOfRangeException("index");
            // The cache is dropped first, so each call scans the base with getBaseIndex instead of
            // stepping.
            clearIndexes();
            return getByIndex(index);
        }

        /** 
         Initializes a new instance of the <see cref="EntitySubsetCollection"/> class.
        
            <param name="entenityColl">Entity collection.</param>
        */
        EntitySubsetCollection( EntityCollection entenityColl, EntityType type) throws Exception
        {
            m_coll = entenityColl;
            m_type = type;
            // The count must be built before the handler is added, because the handler only
            // applies increments and decrements to it.
            updateCount();
            entenityColl.ChangeItemsHandlers.add(new ChangeItems()
            {
            	ListSupport<ChangeItems> delegateList = new ListSupport<ChangeItems>(ChangeItems.class);
				@Override
				public void invoke(ChangeItemsType type, Entity entity) throws Exception {
					Iterator iterator = delegateList.iterator();
					while (iterator.hasNext()) {
						ChangeItems theDelegate = (ChangeItems) iterator.next();
						baseCollChangeItems(type, entity);
					}
					baseCollChangeItems(type, entity);
				}
				
				@Override
				public void dynamicInvoke(Object... args) throws Exception {
					Iterator iterator = delegateList.iterator();
					while (iterator.hasNext()) {
						ChangeItems theDelegate = (ChangeItems) iterator.next();
						baseCollChangeItems((ChangeItemsType)args[0], (Entity)args[1]);
					}
					baseCollChangeItems((ChangeItemsType)args[0], (Entity)args[1]);
				}
				
				@Override
				public void add(ChangeItems delegate) throws Exception {
					if (delegate != null) delegateList.add(delegate);
				}

				@Override
				public void remove(ChangeItems delegate) throws Exception {
					if (delegate != null) delegateList.remove(delegate);
				}
			});
        }

        /** 
         Clear all the items in the collection.
        
        */
        public void clear() throws Exception
        {
            // The base collection removes only entities of this type, and the cached position is
            // reset along with the count.
            m_coll.internalClearBy(m_type);
            m_count = 0;
            m_lastIndex = -1;
            m_lastBaseIndex = -1;
        }
        
        /** 
         Closes this instance.
        */
        void close()throws Exception
        {
            if (m_coll != null)
            {
                m_coll.close();
                m_coll = null;
            }
        }
        /**
         * Walks the subset by base indexes. Each hasNext call moves to the next matching base
         * index, so it must be called once before each next.
         */
        public class SubSetEnumerator implements Iterator
        {
            
            
            // Fields
            private int m_currIndex = -1;
            
            private EntitySubsetCollection m_enColl;
            
            
            // Methods
            public SubSetEnumerator(EntitySubsetCollection enColl) throws Exception
            {
                this.m_enColl = enColl;
            }

            /**
             * Returns the entity at the current base index without advancing. It returns null
             * before the first hasNext call or if the lookup throws.
             */
            public Object next()
            {
            	try
            	{
            		if (this.m_currIndex < 0)
                    {
            			return null;
                    }
            		return this.m_enColl.m_coll.get(this.m_currIndex);
            	}
            	catch (Exception ex)
            	{
            		return null;
            	}
            }

            public boolean hasNext()
            {
            	try
            	{
            		// Asks the base collection for the next match after the current base index. A
            		// negative result ends the walk and leaves the position unchanged.
            		int nextIndex = this.m_enColl.m_coll.getNextOrPrevIndex(this.m_currIndex, this.m_enColl.m_type, true);
                    if (nextIndex < 0)
                    {
                        return false;
                    }
                    this.m_currIndex = nextIndex;
                    return true;
            	}
            	catch (Exception ex)
            	{
            		return false;
            	}
            }

            public void reset() throws Exception {

                this.m_currIndex = -1;
            }
        }

    public Iterator iterator()
    {
    	try
    	{
    		return new SubSetEnumerator(this);
    	}
    	catch (Exception ex)
    	{
    		return null;
    	}
    }

    /** 
         Adds the specified entity.
        
        */
    	int internalAdd(Entity entity) throws Exception
    	{
    		checkType(entity);
    		m_coll.add(entity);
    		// This reads m_count after the base add, so it gives the new entity's subset position
    		// only if the count was raised during that add.
    		return m_count - 1;
    	}

    	/** 
         Determines whether the current collection contains a specific value.

        <param name="entity">Entity for checking.</param>
        
        */
    	boolean internalContains(Entity entity) throws Exception
    	{
    		checkType(entity);
    		return m_coll.contains(entity);
    	}

    	/** 
         Determines the index of a specific item in the current instance.

        <param name="entity">Entity for checking.</param>
        
            The index of value if found in the current collection; otherwise -1.
        */
    	int internalIndexOf(Entity entity) throws Exception
    	{
    		checkType(entity);
    		// With the cache cleared, the loop scans at i = 0 and then steps one match forward for
    		// each later i. It compares by reference, so an equal but distinct entity is not
    		// found.
    		clearIndexes();
    		for (int i = 0; i < getCount(); i++)
    		{
    			if (getByIndex(i) == entity)
    				return i;
    		}
    		return -1;
    	}

    	/** 
         Inserts an item to the current instance at the specified index.

        <param name="index">Index for inserting.</param>
        <param name="entity">Entity that will be inserted.</param>
        
    	*/
    	int internalInsert(int index, Entity entity) throws Exception
    	{
    		// Returns one past the base index that the subset position mapped to before the
    		// insert; an unmatched position maps to -1 and so returns 0.
    		int bIndex = getBaseIndex(index);
    		m_coll.insert(index, entity);
    		return ++bIndex;
    	}

    	/** 
         Removes the specified entity.

        <param name="entity">Entity for removing.</param>
        
    	*/
    	void internalRemove(Entity entity) throws Exception
    	{
    		checkType(entity);
    		m_coll.remove(entity);
    	}

    	/** 
         Removes the specified index.

        <param name="index">Index for removing.</param>
        
    	*/
    	void internalRemoveAt(int index) throws Exception
    	{
    		// The subset position is turned into a base position by a full scan before removal, so
    		// this method does no type check.
    		int bIndex = getBaseIndex(index);
    		m_coll.removeAt(bIndex);
    	}

		/**
		 * Example: with the cache at subset 2 and base 5, a request for subset 4 makes two forward
		 * steps from base 5. A request for subset 1 makes one backward step instead.
		 */
		protected Entity getByIndex(int index) throws Exception
    	{
    		// Step from the cached position instead of rescanning the base collection
    		if (m_lastBaseIndex >= 0 && index != m_lastIndex)
    		{
    			boolean direct = m_lastIndex < index;
    			while (index != m_lastIndex)
    			{
    				m_lastBaseIndex = m_coll.getNextOrPrevIndex(m_lastBaseIndex, m_type, direct);
    				m_lastIndex += (direct ? 1 : -1);
    			}
    		}
    		else
    		{
    			m_lastBaseIndex = getBaseIndex(index);
    			m_lastIndex = index;
    		}
    		return m_coll.get(m_lastBaseIndex);
    	}

    	private int getBaseIndex(int index) throws Exception
    	{
    		// j counts matches seen so far. Example: base types [A, B, A, A] with m_type A and
    		// index 2 returns 3. A negative or too-large index returns -1.
    		int j = 0;
    		int length = m_coll.getCount();
    		for (int i = 0; i < length; i++)
    		{
    			Entity en = ObjectSupport.instanceOf(m_coll, IEntityCollectionBase.class).get(i);
    			if (en.getEntityType().getEnumValue() == m_type.getEnumValue())
    			{
    				if (j == index)
    					return i;
    				j++;
    			}
    		}
    		return -1;
    	}

    	private void updateCount() throws Exception
    	{
    		int lastIndex = -1;
    		m_count = 0;
    		while (true)
    		{
    			// Starts from -1 and counts forward steps until a negative index comes back.
    			lastIndex = m_coll.getNextOrPrevIndex(lastIndex, m_type, true);
    			if (lastIndex < 0)
    				break;
    			m_count++;
    		}
    	}

    	private void checkType(Entity entity) throws Exception
    	{
    		// Null raises NullPointerException and a different type raises ArgumentException. Add,
    		// contains, indexOf and remove all check this first.
    		if (entity == null)
    			throw new NullPointerException("entity");
    		if (entity.getEntityType().getEnumValue() != m_type.getEnumValue())
    			throw new ArgumentException("Invalid entity type");
    	}

    	private void baseCollChangeItems(ChangeItemsType type, Entity entity) throws Exception
    	{
    		// Cases are matched by the enum's string name, and other change kinds are ignored.
    		// Clear sets the count to zero whatever the type, while Add and Remove change it only
    		// for entities of this type.
    		switch (type.toString())
    		{
    			case "Add":
    				if (entity.getEntityType().getEnumValue() == m_type.getEnumValue())
    					m_count += 1;
    				break;

    			case "Remove":
    				if (entity.getEntityType().getEnumValue() == m_type.getEnumValue())
    					m_count -= 1;
    				break;

    			case "Clear":
    				m_count = 0;
    				break;
    		}
    	}
		 /**
		  * Drops the cached position pair, so the next getByIndex scans from the start.
		  */
		 void clearIndexes() throws Exception
		{
			m_lastIndex = -1;
			m_lastBaseIndex = -1;
		}
}
