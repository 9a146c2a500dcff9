package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents the rows of matrix equation object.
 @see IOfficeMathMatrix
*/
class OfficeMathMatrixRows extends MathCollectionImpl implements IOfficeMathMatrixRows
{
	/** 
	 Returns the matrix row at the specified index.
	 @param index The zero-based index of the row to get.
	 @return Represents a row of matrix element.
	*/
	public IOfficeMathMatrixRow get(int index) throws Exception
	{
		return ObjectSupport.instanceOf(getInnerList().get(index), OfficeMathMatrixRow.class);
	}

	/** 
	 Removes the matrix row from rows collection.
	 @param item Represents a row of matrix element.
	*/
	public void remove(IOfficeMathEntity item) throws Exception
	{
		// Entities that are not matrix rows skip the cell cleanup and are only taken out of the
		// list.
		if (item instanceof OfficeMathMatrixRow)
		{
			OfficeMathMatrixRow matrixRow = ObjectSupport.instanceOf(item, OfficeMathMatrixRow.class);
			// Cells are cleared before super.remove(item), because getRowIndex finds the row by
			// its position in this list. Removing row 1 of a matrix with 4 columns clears (0,1)
			// through (3,1). An index of -1 skips this.
			OfficeMathMatrix mathMatrix = (ObjectSupport.instanceOf(getOwnerMathEntity(),
					OfficeMathMatrix.class));
			// Remove items in all columns of row with index specified
			if (matrixRow.getRowIndex() > -1)
				mathMatrix.removeMatrixItems(0, matrixRow.getRowIndex(), mathMatrix.getColumns().getCount() - 1,
						matrixRow.getRowIndex());
		}
		super.remove(item);
	}

	/** 
	 Adds the matrix row at the specified index to matrix rows collection.
	 @param index The zero-based index of the new matrix row.
	 @return Represents a row of matrix element.
	*/
	public IOfficeMathMatrixRow add(int index) throws Exception
	{
		OfficeMathMatrixRow mathMatrixRow = (new OfficeMathMatrixRow(getOwnerMathEntity()));
		// The row is inserted before onRowAdded runs, because its getRowIndex returns -1 until the
		// row is in the list.
		m_innerList.insert(index,mathMatrixRow);

		//Create new arguments
		mathMatrixRow.onRowAdded();
		return mathMatrixRow;
	}

	/** 
	 Adds new row to matrix rows collection.
	 @return Represents a row of matrix element.
	*/
	public IOfficeMathMatrixRow add() throws Exception
	{
		OfficeMathMatrixRow mathMatrixRow = (new OfficeMathMatrixRow(getOwnerMathEntity()));
		// Same order as add(int): the row goes into the list first, then cells are created at its
		// index.
		m_innerList.add(mathMatrixRow);

		//Create new arguments
		mathMatrixRow.onRowAdded();
		return mathMatrixRow;
	}

	void cloneItemsTo(OfficeMathMatrixRows items) throws Exception
	{
		for (int i = 0; i < getCount(); i++)
		{
			// Copies are added through the inherited entity add, so onRowAdded is not called from
			// here. The copied cells come from the row's own clone.
			OfficeMathMatrixRow clonedRow = (ObjectSupport.instanceOf(get(i),
					OfficeMathMatrixRow.class)).clone(items.getOwnerMathEntity());
			items.add(clonedRow);
		}
	}

	/** 
	 Initializes a new instance of the OfficeMathMatrixRows class.
	*/
	OfficeMathMatrixRows(IOfficeMathEntity owner) throws Exception
	{
		super(owner);
	}

}
