package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents a row of matrix equation object.
 @see IOfficeMathMatrix
*/
class OfficeMathMatrixRow extends MathOwnerHolder implements IOfficeMathMatrixRow, Cloneable
{
	OfficeMaths m_args;
	/** 
	 Initializes a new instance of the OfficeMathMatrixRow class.
	*/
	OfficeMathMatrixRow(IOfficeMathEntity owner) throws Exception
	{
		super(owner);
		// The cell collection is owned by this row, not by the matrix.
		m_args = new OfficeMaths(this);
	}

	/** 
	 Gets the index of this row within matrix equation object.
	*/
	public int getRowIndex() throws Exception
	{
		// Returns -1 when no matrix owner is found. Otherwise it returns the row's position in the
		// matrix's rows list, so the row must already be in that list.
		OfficeMathMatrix mathMatrix = ObjectSupport.instanceOf(getOwnerMathEntity(), OfficeMathMatrix.class);
		if (mathMatrix != null)
			return ObjectSupport.instanceOf(mathMatrix.getRows(), OfficeMathMatrixRows.class).getInnerList().indexOf(this);
		else
			return -1;
	}

	/** 
	 Gets the cell collection of this row.
	*/
	public IOfficeMaths getArguments() throws Exception
	{
		return m_args;
	}

	OfficeMathMatrixRow clone(IOfficeMathEntity owner) throws Exception
	{
		// super.clone() copies m_args by reference, so the copy gets its own collection before the
		// cells are cloned into it.
		OfficeMathMatrixRow matrixRow = (OfficeMathMatrixRow)super.clone();
		matrixRow.setOwner(owner);
		matrixRow.m_args = new OfficeMaths(matrixRow);
		m_args.cloneItemsTo(matrixRow.m_args);

		return matrixRow;
	}

	void close() throws Exception
	{
		if (m_args != null)
		{
			m_args.close();
			m_args.clear();
			m_args = null;
		}
		super.close();
	}

	void onRowAdded() throws Exception
	{
		// This relies on getRowIndex, so the row must already be in the list. With 3 columns and
		// the row at index 2, cells (0,2) through (2,2) are created. With no columns nothing is
		// created.
		OfficeMathMatrix mathMatrix = ObjectSupport.instanceOf(getOwnerMathEntity(), OfficeMathMatrix.class);
		// Create arguments on added row
		if (mathMatrix.getColumns().getCount() > 0)
			mathMatrix.createArguments(0, getRowIndex(), mathMatrix.getColumns().getCount() - 1, getRowIndex());
	}

}
