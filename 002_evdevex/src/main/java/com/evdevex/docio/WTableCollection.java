package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents table collection.
*/
public class WTableCollection extends EntitySubsetCollection implements IWTableCollection
{

	/** 
	 Returns table by index.
	 
	 @param index Index of the table.
	*/
	public WTable get(int index) throws Exception
	{
		// Runs before every lookup, so get never uses indexes left over from earlier changes to
		// the body items.
		clearIndexes();
		return ObjectSupport.<WTable>instanceOf(getByIndex(index), WTable.class);
	}

	/** 
	 Gets owner text body object.
	 
	*/
	ITextBody getOwnerTextBody() throws Exception
	{
		return ObjectSupport.<ITextBody>instanceOf(super.getOwner(), ITextBody.class);
	}

	/** 
	 Creates a new instance of the 'WTableCollection' class.
	 
	 @param bodyItems General collection of TextBody items.
	*/
	public WTableCollection(BodyItemCollection bodyItems) throws Exception
	{
		// The collection is a subset of the shared body items and holds only Table entities. Add,
		// insert and remove act on those body items.
		super(bodyItems, EntityType.Table);
	}

	/** 
	 Adds a new table to the text body.
	 
	 @param table Table to add.
	@return The index of added table.
	*/
	public int add(IWTable table) throws Exception {
		// The table is cast to Entity, so an IWTable that is not an Entity throws
		// ClassCastException.
		return internalAdd((Entity) table);
	}

	/** 
		 Check if collection contains object.
		 
		 @param table Object to check.
		@return Returns true if collection contains object, otherwise false.
		*/
	public boolean contains(IWTable table) throws Exception {
		return internalContains((Entity) table);
	}

	/** 
	 Returns index of table in the collection.
	 
	 @param table Table.
	@return Index of table item.
	*/
	public int indexOf(IWTable table) throws Exception {
		return internalIndexOf((Entity) table);
	}

	/** 
	 Inserts a table into the collection at the specified index.
	 
	 @param index The index where the item must be inserted.
	 @param table Table to insert.
	*/
	public int insert(int index, IWTable table) throws Exception {
		return internalInsert(index, (Entity) table);
	}

	/** 
	 Removes the specified table from the collection.
	 
	 @param table  Table to remove.
	*/
	public void remove(IWTable table) throws Exception {
		internalRemove((Entity) table);
	}

	/** 
	 Removes a table from the collection at the specified index.
	 
	 @param index Index from where table must be removed.
	*/
	public void removeAt(int index) throws Exception {
		internalRemoveAt(index);
	}
}
