package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents the columns of matrix equation object.
 @see IOfficeMathMatrix
*/
class OfficeMathMatrixColumns extends MathCollectionImpl implements IOfficeMathMatrixColumns
{
	/** 
	 Returns the column of matrix at the specified index.
	 @param index The zero-based index of the column.
	 @return Represents the column of matrix element.
	*/
	public IOfficeMathMatrixColumn get(int index) throws Exception
	{
		// Any element of another type in the inner list is handed to ObjectSupport.instanceOf and
		// then cast to OfficeMathMatrixColumn.
		return ObjectSupport.instanceOf(getInnerList().get(index), OfficeMathMatrixColumn.class);
	}

	/** 
	 Adds the new column to matrix element at the specified index.
	 @param index The zero-based index of new column.
	 @return Represents the column of matrix element.
	*/
	public IOfficeMathMatrixColumn add(int index) throws Exception
	{
		OfficeMathMatrixColumn mathMatrixColumn = (new OfficeMathMatrixColumn(getOwnerMathEntity()));
		// The column is placed in the list before onColumnAdded runs, so it already holds its
		// final position when its arguments are created.
		m_innerList.insert(index,mathMatrixColumn);

		//Create new arguments
		mathMatrixColumn.onColumnAdded();
		return mathMatrixColumn;
	}

	/** 
	 Adds the new column to matrix element.
	 @return Represents the column of matrix element.
	*/
	public IOfficeMathMatrixColumn add() throws Exception
	{
		OfficeMathMatrixColumn mathMatrixColumn = (new OfficeMathMatrixColumn(getOwnerMathEntity()));
		m_innerList.add(mathMatrixColumn);

		//Create new arguments
		mathMatrixColumn.onColumnAdded();
		return mathMatrixColumn;
	}

	void cloneItemsTo(OfficeMathMatrixColumns items) throws Exception
	{
		for (int i = 0; i < getCount(); i++)
		{
			// Each copy is built for the target collection's owner. It is added through the
			// inherited entity add rather than add() or add(int), which would build a fresh column
			// instead.
			OfficeMathMatrixColumn clonedColumn = (ObjectSupport.instanceOf(get(i),
					OfficeMathMatrixColumn.class)).clone(items.getOwnerMathEntity());
			clonedColumn.setOwner(items.getOwnerMathEntity());

			items.add(clonedColumn);
		}
	}

	/** 
	 Removes the column from matrix.
	 @param item Represents the column of matrix element.
	*/
	public void remove(IOfficeMathEntity item) throws Exception
	{
		// Entities that are not matrix columns skip the cell cleanup and are only taken out of the
		// list.
		if (item instanceof OfficeMathMatrixColumn)
		{
			OfficeMathMatrixColumn matrixColumn = ObjectSupport.instanceOf(item, OfficeMathMatrixColumn.class);
			// Cells are cleared before super.remove(item) takes the column out. For column 2 of a
			// matrix with 3 rows this spans columns 2..2 and rows 0..2. An index of -1 skips the
			// cleanup.
			OfficeMathMatrix mathMatrix = (ObjectSupport.instanceOf(getOwnerMathEntity(),
					OfficeMathMatrix.class));
			// Remove items in all rows of column with index specified
			if (matrixColumn.getColumnIndex() > -1)
				mathMatrix.removeMatrixItems(matrixColumn.getColumnIndex(), 0, matrixColumn.getColumnIndex(),
						mathMatrix.getRows().getCount() - 1);
		}
		super.remove(item);
	}

	/** 
	 Initializes a new instance of the OfficeMathMatrixColumns class.
	*/
	OfficeMathMatrixColumns(IOfficeMathEntity owner) throws Exception
	{
		super(owner);
	}

}
