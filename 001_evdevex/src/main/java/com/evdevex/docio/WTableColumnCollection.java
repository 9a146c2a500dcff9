/*
 * Holds the ordered columns of one table and computes their widths from sizes gathered per cell.
 * Columns are added or inserted by end offset. updateColumns folds each cell's sizes into the
 * column at its span index and records its largest preferred end offset in a map the caller owns.
 * updatePreferredWidhToColumns turns that map into widths and clears it. autoFitColumns picks one
 * of three ways to share out width, and updateEndOffset and validateColumnWidths convert between
 * widths and cumulative end offsets at a factor of 20.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.util.Iterator;

public class WTableColumnCollection extends CollectionImpl
{
	/**
	 * Set in the constructor to the same document handed to the base class; clone needs it to
	 * build the copy.
	 */
	private IWordDocument m_doc = null;
	IWordDocument getDocumentData() throws Exception {
		return m_doc;
	}
	/**
	 * The index is a zero-based position in the inner list, and the entry is cast to WTableColumn.
	 */
	WTableColumn get(int index) throws Exception {
		return ObjectSupport.instanceOf(getInnerList().get(index), WTableColumn.class);
	}
	
	WTableColumnCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
		m_doc = ObjectSupport.instanceOf(doc, IWordDocument.class);
	}
	
	/**
	 * Appends at the end whatever the offset, so the list stays in offset order only if callers
	 * add in ascending order or use insertColumn.
	 */
	void addColumns(float offset) throws Exception
	{
		WTableColumn column = new WTableColumn();
		column.setEndOffset(offset);
		
		getInnerList().add(column);
	}
	/**
	 * columnSpan - 1 is both the map key and the list index, so it must be a valid column
	 * position. For that key the map keeps the largest end offset seen: with {2: 150}, a call with
	 * span 3 and offset 120 keeps 150, and with 180 it stores 180.
	 */
	void updateColumns(int currentColumnIndex,int columnSpan,float preferredWidthEndOffset,ColumnSizeInfo sizeInfo,  DictionarySupport<Integer, Float> preferredWidths) throws Exception
	{
		if(preferredWidths.containsKey(columnSpan - 1))
	        {
	            float oldPreferredWidth = preferredWidths.get(columnSpan - 1);
	            if(oldPreferredWidth < preferredWidthEndOffset)
	                preferredWidths.set(columnSpan - 1, preferredWidthEndOffset);
	        }
	        else preferredWidths.add(columnSpan - 1, preferredWidthEndOffset);
	
	        // Each of the three size measures on the column only ever grows, ending at the largest
	        // value any cell reported for it.
	        if(sizeInfo.getMinimumWordWidth() > (ObjectSupport.instanceOf(getInnerList().get(columnSpan - 1), WTableColumn.class)).getMinimumWordWidth())
	            ObjectSupport.instanceOf(getInnerList().get(columnSpan - 1), WTableColumn.class).setMinimumWordWidth(sizeInfo.getMinimumWordWidth());
	
	        if(sizeInfo.getMaximumWordWidth() > (ObjectSupport.instanceOf(getInnerList().get(columnSpan - 1), WTableColumn.class)).getMaximumWordWidth())
	            ObjectSupport.instanceOf(getInnerList().get(columnSpan - 1), WTableColumn.class).setMaximumWordWidth(sizeInfo.getMaximumWordWidth());
	
	        if(sizeInfo.getMinimumWidth() > (ObjectSupport.instanceOf(getInnerList().get(columnSpan - 1), WTableColumn.class)).getMinimumWidth())
	            ObjectSupport.instanceOf(getInnerList().get(columnSpan - 1), WTableColumn.class).setMinimumWidth(sizeInfo.getMinimumWidth());
	}
	/**
	 * Each map value is an end offset, so a column's width is its offset minus that of the nearest
	 * lower key. For {0: 100, 2: 250}, column 2 gets 150, column 0 gets 100 and column 1 is left
	 * alone. A difference of zero or less keeps the old width. Clearing the map at the end lets
	 * the next pass start empty.
	 */
	void updatePreferredWidhToColumns(DictionarySupport<Integer, Float> preferredWidths) throws Exception
	{
		for(int i = getInnerList().getCount() - 1; i >= 0; i--)
        {
           WTableColumn column = ObjectSupport.instanceOf(getInnerList().get(i), WTableColumn.class);
		   if(preferredWidths.containsKey(i))
		   {
			    float preferredWidth = preferredWidths.get(i) - getPreviousColumnWidth(i, preferredWidths);
                if(preferredWidth > 0)
                    column.setPreferredWidth(preferredWidth);
	      }
        }
        preferredWidths.clear();
	}
	/**
	 * Returns the value of the nearest lower key present, or 0 if none, so the first keyed
	 * column's width equals its own end offset.
	 */
	private float getPreviousColumnWidth(int columnIndex, DictionarySupport<Integer, Float> preferredWidths) throws Exception
	{
		for(int i = columnIndex - 1; i >= 0; i--)
        {
            if(preferredWidths.containsKey(i))
            {
                return preferredWidths.get(i);
            }
        }
        return 0; 
	}
	int indexOf(WTableColumn ownerColumn) throws Exception
	{
		return getInnerList().indexOf(ownerColumn);
	}
    
	/**
	 * Uses exact float equality and returns the position of the first match, or -1 when no column
	 * ends at that offset.
	 */
	int indexOf(float offSet) throws Exception
	{
		int i = -1;
		for(Iterator tableColumn_iterator = getInnerList().iterator(); tableColumn_iterator.hasNext();)
		{
			Object tableColumnObj = tableColumn_iterator.next();
			WTableColumn tableColumn = (WTableColumn)tableColumnObj ;
			if(tableColumn.getEndOffset() == offSet)
				return getInnerList().indexOf(tableColumn);
		}
		return i;
	}
	
	/**
	 * Same exact float comparison as indexOf(float), so offsets must match bit for bit after any
	 * rounding.
	 */
	boolean contains(float offSet) throws Exception
	{
		for(Iterator tableColumn_iterator = getInnerList().iterator(); tableColumn_iterator.hasNext();)
		{
			Object tableColumnObj = tableColumn_iterator.next();
			WTableColumn tableColumn = (WTableColumn)tableColumnObj ;
			if(tableColumn.getEndOffset() == offSet)
				return true;
		}
		return false;
	}
	
	/**
	 * Later columns shift up by one, so indexes held for them beforehand become stale.
	 */
	void insertColumn(int coulmnIndex, float offset) throws Exception
	{
		WTableColumn column = new WTableColumn();
		column.setEndOffset(offset);
		getInnerList().insert(coulmnIndex,column);
	}
	
	void removeColumn(int columnIndex) throws Exception
	{
		getInnerList().removeAt(columnIndex);
	}
	
	void resetColumns() throws Exception
	{
		getInnerList().clear();
	}
	
	@Override
	protected WTableColumnCollection clone()
	{
		try
		{
			// Only end offsets are copied, so widths and word-width measures in the copy start at
			// WTableColumn defaults. Any exception makes clone return null.
			WTableColumnCollection wTableColumn = new WTableColumnCollection(ObjectSupport.instanceOf(m_doc, WordDocument.class));
			for (Iterator tableColumn_iterator = getInnerList().iterator(); tableColumn_iterator.hasNext();)
			{
				Object tableColumnObj = tableColumn_iterator.next();
				WTableColumn tableColumn = (WTableColumn)tableColumnObj ;
				wTableColumn.addColumns(tableColumn.getEndOffset());
			}
	
	        return wTableColumn;
		}
		catch(Exception e)
		{
			//ignore
		}
        return null;
	}
    	
	void autoFitColumns(float containerWidth, float preferredTableWidth, boolean isAutoWidth, boolean forceAutoFitToContent) throws Exception
	{
        //Case 1: Sum of maximum widths of all columns fits the preferred table width. 
        //Do autofit based on maximum. 
        //Case 2: Sum of minimum widths fits neither the preferred table width nor the container width. 
        //Do autofit based on minimum. 
        //Case 3: Otherwise distribute the remaining width based on the maximum word widths. 
		float columnMaxWidth = 0;
		float columnMinWidth = 0;
        //Width that is left to distribute. 
        float widthLeft = 0;
        float totalMinimumWordWidth, totalMinWidth;
        float minimumWidth = 0;
		WTableColumn column;
		// Per column, columnMaxWidth adds the larger of preferred and maximum word width, and
		// columnMinWidth adds the larger of preferred and minimum word width. minimumWidth adds
		// how far the maximum word width exceeds the effective preferred width, which is the
		// minimum word width when preferred is 0.
		for (int i = 0; i < getInnerList().getCount(); i++) 
		{
			column = ObjectSupport.instanceOf(getInnerList().get(i),
					WTableColumn.class);
			columnMaxWidth += column.getPreferredWidth() > column
					.getMaximumWordWidth() ? column.getPreferredWidth() : column
					.getMaximumWordWidth();
			columnMinWidth += column.getPreferredWidth() > column
					.getMinimumWordWidth() ? column.getPreferredWidth()
					: column.getMinimumWordWidth();
			float preferredWidth = column.getPreferredWidth() == 0 ? column
					.getMinimumWordWidth() : (column.getPreferredWidth() > column
					.getMinimumWordWidth() ? column.getPreferredWidth()
					: column.getMinimumWordWidth());
			float differnce = column.getMaximumWordWidth() - preferredWidth;
			minimumWidth += (differnce > 0 ? differnce : 0);
		}

		// Case 1. The comparison uses values rounded to two decimals, so tiny float drift does not
		// change the case chosen.
		if (MathSupport.round(columnMaxWidth, 2) <= MathSupport.round(
				preferredTableWidth, 2)) {
			for (int i = 0; i < getInnerList().getCount(); i++) {
				column = ObjectSupport.instanceOf(
						getInnerList().get(i), WTableColumn.class);
				if (column.getPreferredWidth() < column.getMaximumWordWidth())
					column.setPreferredWidth(column.getMaximumWordWidth());
			}
			// With a fixed table width, the widened columns are then scaled up to fill it.
			if (!isAutoWidth)
				fitColumns(containerWidth, preferredTableWidth, isAutoWidth);
		} else {
			if (!isAutoWidth) {
				// Example: preferred 300, total minimum word width 400, container 500 gives a
				// container width of 400, and preferred 600 gives 600.
				totalMinWidth = getTotalWidth((byte) 1);
				// Only Minimum table width can be distributed based on
				// container width.
				containerWidth = preferredTableWidth < totalMinWidth
						? (totalMinWidth < containerWidth ? totalMinWidth : containerWidth)
						: preferredTableWidth;
			}
			//Distribute min width information if it fits neither TW nor container width.
			if (!(MathSupport.round(columnMinWidth, 2) <=
				MathSupport.round(preferredTableWidth, 2)) &&
				!(MathSupport.round(columnMinWidth, 2) <=
				MathSupport.round(containerWidth))) 
			{
				totalMinimumWordWidth =( getTotalWidth((byte) 1));
				//Now fit table into width. 
				totalMinWidth = getTotalWidth((byte) 3);
				// Case 2. Room left over the summed minimum widths, or 0, is shared in proportion
				// to minimum word width: with 60 left and minimum word widths 10 and 20, the
				// columns gain 20 and 40.
				float dwLeft = totalMinWidth < containerWidth ? containerWidth
						- totalMinWidth : 0;
				
				for (int i = 0; i < getInnerList().getCount(); i++) {
					column = ObjectSupport.instanceOf(
							getInnerList().get(i), WTableColumn.class);
					float factor = dwLeft * column.getMinimumWordWidth()
							/ totalMinimumWordWidth;
					// A total minimum word width of 0 gives NaN or infinity, so no extra width is
					// added.
					factor = isNaNOrInfinity(factor) ? 0 : factor;
					column.setPreferredWidth(column.getMinimumWidth() + factor);
				}
			}
			else
			{
				//Distribute maximum word width information. 
				float tableWidth = containerWidth > preferredTableWidth ? containerWidth : preferredTableWidth;
				// Case 3. After each column is raised to at least its minimum word width, its
				// shortfall to the maximum word width matches its term in minimumWidth. widthLeft
				// is shared by shortfall: with 30 left and shortfalls 10 and 20, the columns gain
				// 10 and 20.
				widthLeft = tableWidth - columnMinWidth;

                for (int i = 0; i < getInnerList().getCount(); i++)
                {
                    column = ObjectSupport.instanceOf(getInnerList().get(i), WTableColumn.class);
                    if(column.getPreferredWidth() < column.getMinimumWordWidth())
                        column.setPreferredWidth(column.getMinimumWordWidth());
					float differnce = column.getMaximumWordWidth() - column.getPreferredWidth(); 
					differnce = differnce > 0 ? differnce : 0; 
					float factor = widthLeft * (differnce / minimumWidth);
                    column.setPreferredWidth(column.getPreferredWidth() + (isNaNOrInfinity(factor) ?0 : factor));
                } 
			}

		}
	}
	
	/**
	 * Type 0 sums preferred widths, 1 minimum word widths, 2 maximum word widths, and any other
	 * value minimum widths. A negative byte reads as 128 to 255 and falls into the last group.
	 */
	float getTotalWidth(byte type) throws Exception
    {
        float width = 0;
        WTableColumn column;
        for (int i = 0; i < getInnerList().getCount(); i++ )
        {
            column = ObjectSupport.instanceOf(getInnerList().get(i), WTableColumn.class);
            width += (Byte.toUnsignedInt(type) == 0 ? column.getPreferredWidth() : (Byte.toUnsignedInt(type) == 1 ? column.getMinimumWordWidth() :
                        (Byte.toUnsignedInt(type) == 2 ? column.getMaximumWordWidth() : column.getMinimumWidth())));
        }
        return width;
    }
	
	boolean isNaNOrInfinity(float value) throws Exception
    {
		return Float.isNaN(value) || Float.isInfinite(value);
    }
	
	/**
	 * Auto width, or a column total above the preferred width, makes the target equal the total,
	 * so columns are only ever scaled up. Example: widths 100 and 50 with preferred 300 give a
	 * factor of 2, so 200 and 100.
	 */
	void fitColumns(float containerWidth, float preferredTableWidth, boolean isAutoWidth) throws Exception
	{
		
			float totalColumnWidth = this.getTotalWidth((byte) 0);
			float tableWidth = preferredTableWidth;
			// If this is auto fit to container, consider the width as the sum of
			// cell width's size.
			if (isAutoWidth) {
				tableWidth = totalColumnWidth;
			}
			// If total columns width is more than the table width which is
			// preferred value, consider it directly as table width.
			// Don't consider it for Auto Width type which should have the sum of
			// cell width's size.
	
			if (totalColumnWidth > preferredTableWidth && !isAutoWidth) {
				tableWidth = totalColumnWidth;
			}
	
			if (MathSupport.round(totalColumnWidth, 2) != MathSupport.round(
					tableWidth, 2)) {
				float factor = tableWidth / totalColumnWidth;
				// A total of 0 makes the factor NaN or infinity, and 1 leaves every width
				// unchanged.
				factor = isNaNOrInfinity(factor) ? 1 : factor;
				WTableColumn tableColumn;
				for (int i = 0; i < getInnerList().getCount(); i++) {
					tableColumn = ObjectSupport.instanceOf(
							getInnerList().get(i), WTableColumn.class);
	
					float width = factor * tableColumn.getPreferredWidth();
					tableColumn.setPreferredWidth(width);
				}
	
			}
	}
	/**
	 * Sums the preferred widths of columnSpan columns starting at columnIndex. A span of 0 gives
	 * 0, and the span must stay within the list.
	 */
	float getCellWidth(int columnIndex,int columnSpan) throws Exception
	{
			float width = 0;
			for(int i = 0; i < columnSpan; i++)
			{
				width += ObjectSupport.instanceOf(getInnerList().get(i + columnIndex), WTableColumn.class).getPreferredWidth();
			}
			return width;
	}
    	
	/**
	 * Offsets are running sums of width times 20: widths 36 and 54 give 720 and 1800. Only the
	 * stored offset is rounded, and the running sum keeps the unrounded value.
	 */
	void updateEndOffset() throws Exception
    {
        //Updates end offset.
        float prevEndOffset = 0;
		WTableColumn column;
		for(int i = 0; i < getInnerList().getCount(); i++)
		{
            column = ObjectSupport.instanceOf(getInnerList().get(i), WTableColumn.class);
            if(i == 0)
                prevEndOffset = (column.getPreferredWidth() * 20);
            else prevEndOffset += column.getPreferredWidth() * 20;
            column.setEndOffset((float)MathSupport.round(prevEndOffset));
        }
    }
	/**
	 * Reverses updateEndOffset by dividing each offset step by 20: offsets 720 and 1800 give
	 * widths 36 and 54.
	 */
	void validateColumnWidths() throws Exception
    {
        //Updates the width based on end offset.
        for(int i = 0; i < getInnerList().getCount(); i++)
        {             
            if(i == 0)
               ObjectSupport.instanceOf(getInnerList().get(i), WTableColumn.class).setPreferredWidth(ObjectSupport.instanceOf(getInnerList().get(i), WTableColumn.class).getEndOffset() / 20);
            else ObjectSupport.instanceOf(getInnerList().get(i), WTableColumn.class).setPreferredWidth((ObjectSupport.instanceOf(getInnerList().get(i), WTableColumn.class).getEndOffset() - ObjectSupport.instanceOf(getInnerList().get(i - 1), WTableColumn.class).getEndOffset()) / 20);
        }
    }	
}
