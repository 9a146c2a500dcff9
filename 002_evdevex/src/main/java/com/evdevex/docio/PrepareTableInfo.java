/*
 * Records table-nesting state for one position: whether it is inside a table, the current and
 * previous levels, and the transition between them. The three-argument constructor derives State
 * by comparing the two levels. A static helper allocates one- or two-dimensional arrays filled
 * with fresh instances, and clone and set copy all four fields.
 */
package com.evdevex.docio;

class PrepareTableInfo 
{
	boolean InTable;
	int Level;
	int PrevLevel;
	PrepareTableState State;

	public PrepareTableInfo()
	{
		// A default instance starts in state NoChange, which has value 0.
		this.State = PrepareTableState.valueOf(0);

	}
	/**
	 * A column of 0 gives a one-dimensional array of row instances; otherwise the result is a row
	 * by column array, so (2, 3) gives six instances. The result is typed as Object, so callers
	 * must cast it.
	 */
	static Object intializeStructArray(int row, int column) throws Exception
	{

		if (column == 0)
		{
			PrepareTableInfo[] ret = new PrepareTableInfo[row];
			for (int i = 0; i < row; i++) 
			{
				ret[i] = new PrepareTableInfo();
			}

			return ret;
		}
		else
		{
			PrepareTableInfo[][] ret = new PrepareTableInfo[row][column];
			for (int i = 0; i < row; i++) 
				for (int j = 0; j < column; j++) 
				{
					ret[i][j] = new PrepareTableInfo();
				}

			return ret;
		}

	}
	@Override
	public PrepareTableInfo clone()
	{
		try 
		{
			PrepareTableInfo prepareTableInfo_clone = new PrepareTableInfo();
			prepareTableInfo_clone.InTable = this.InTable;
			prepareTableInfo_clone.Level = this.Level;
			prepareTableInfo_clone.PrevLevel = this.PrevLevel;
			prepareTableInfo_clone.State = this.State;
			return prepareTableInfo_clone;
		}
		catch (Exception ex)
		{
			return null;
		}
	}
	public PrepareTableInfo set(PrepareTableInfo _prepareTableInfo)
	{
		try 
		{

			this.InTable = _prepareTableInfo.InTable;
			this.Level = _prepareTableInfo.Level;
			this.PrevLevel = _prepareTableInfo.PrevLevel;
			this.State = _prepareTableInfo.State;
			return this;
		}
		catch (Exception ex)
		{
			return null;
		}
	}
	PrepareTableInfo(boolean inTable, int currLevel, int prevLevel)throws Exception
	{
		InTable = inTable;
		PrevLevel = prevLevel;
		Level = currLevel;

		// For example, level 2 after level 1 gives EnterTable, level 0 after level 1 gives
		// LeaveTable, and equal levels give NoChange.
		if (Level > PrevLevel)
			State = PrepareTableState.EnterTable;
		else if (Level < PrevLevel)
			State = PrepareTableState.LeaveTable;
		else
			State = PrepareTableState.NoChange;
	}

}
