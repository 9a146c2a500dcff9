/*
 * Per-cell record of table nesting: whether a position is in a table, its current and previous
 * nesting level, and a state derived from comparing the two levels. intializeStructArray fills a
 * one- or two-dimensional array with default records. clone copies all four fields, so the copy
 * shares the same State instance.
 */
package com.evdevex.docio;

class PrepareTableInfo
{
    boolean InTable;
    int Level;
    int PrevLevel;
    PrepareTableState State = PrepareTableState.valueOf(0);

    public PrepareTableInfo()
    {
    }

    static Object intializeStructArray(int rowCount, int columnCount) throws Exception
    {
        // A zero column count yields a one-dimensional array of rowCount records; any other count
        // yields rowCount by columnCount. Callers must cast the returned Object to the matching
        // array type.
        if (columnCount != 0)
        {
            PrepareTableInfo[][] prepareTableInfo = new PrepareTableInfo[rowCount][columnCount];

            for (int i = 0; i < rowCount; i++)
            {
                for (int j = 0; j < columnCount; j++)
                {
                    prepareTableInfo[i][j] = new PrepareTableInfo();
                }
            }
            return prepareTableInfo;
        }
        else
        {
            PrepareTableInfo[] prepareTableInfo = new PrepareTableInfo[rowCount];

            for (int i = 0; i < rowCount; i++)
            {
                prepareTableInfo[i] = new PrepareTableInfo();
            }

            return prepareTableInfo;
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
            prepareTableInfo_clone.PrevLevel  = this.PrevLevel;
            prepareTableInfo_clone.State  = this.State;

            return prepareTableInfo_clone;
        }
        catch (Exception e)
        {
        }
        return null;
    }

    PrepareTableInfo(boolean inTable, int currLevel, int prevLevel) throws Exception
    {
        InTable = inTable;
        PrevLevel = prevLevel;
        Level = currLevel;
        // For example, level 2 after level 1 gives EnterTable, 1 after 2 gives LeaveTable, and
        // equal levels give NoChange.
        if (Level > PrevLevel)
        {
            State = PrepareTableState.EnterTable;
        }
        else if (Level < PrevLevel)
        {
            State = PrepareTableState.LeaveTable;
        }
        else
        {
            State = PrepareTableState.NoChange;
        }
    }
}
