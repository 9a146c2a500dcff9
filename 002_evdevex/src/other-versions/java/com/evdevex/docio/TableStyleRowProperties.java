package com.evdevex.docio;

import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents row properties.

*/
public class TableStyleRowProperties extends FormatBase
{

	/** 
	 Gets or sets a value indicating whether this row is hidden.

	*/
	public boolean getIsHidden() throws Exception {
		return  (boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(TableStyleRowProperties.IsHiddenKey), "boolean");
	}

	public boolean setIsHidden(boolean value) throws Exception {
		 setPropertyValue(TableStyleRowProperties.IsHiddenKey, value);
		return value;
	}

	/** 
	 Gets or sets a value indicating whether this row is header.

	*/
	public boolean getIsHeader() throws Exception {
		return  (boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(TableStyleRowProperties.IsHeaderKey), "boolean");
	}

	public boolean setIsHeader(boolean value) throws Exception {
		 setPropertyValue(TableStyleRowProperties.IsHeaderKey, value);
		return value;
	}

	/** 
	 Gets or sets a value indicating whether this row can break across pages.

	*/
	public boolean getIsBreakAcrossPages() throws Exception {
		return  (boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(TableStyleRowProperties.IsBreakAcrossPagesKey), "boolean");
	}

	public boolean setIsBreakAcrossPages(boolean value) throws Exception {
		 setPropertyValue(TableStyleRowProperties.IsBreakAcrossPagesKey, value);
		return value;
	}

	/** 
	 Gets or sets table cell spacing.

	*/
	public float getCellSpacing() throws Exception {
		return  (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(TableStyleRowProperties.CellSpacingKey), "float");
	}

	public float setCellSpacing(float value) throws Exception {
		 setPropertyValue(TableStyleRowProperties.CellSpacingKey, value);
		return value;
	}

	/** 
	 Gets or sets row horizontal alignment.

	*/
	public RowAlignment getHorizontalAlignment() throws Exception {
		return RowAlignment.valueOf(getPropertyValue(TableStyleRowProperties.RowAlignmentKey));
	}

	public RowAlignment setHorizontalAlignment(RowAlignment value) throws Exception {
		 setPropertyValue(TableStyleRowProperties.RowAlignmentKey, value);
		return value;
	}

	/** 
	 Property keys.

	*/
	static final int IsHiddenKey = 0x04;
	static final int IsHeaderKey = 0x05;
	static final int IsBreakAcrossPagesKey = 0x6a;
	static final int CellSpacingKey = 0x34;
	static final int RowAlignmentKey = 0x69;

	/** 
	 Initializes a new instance of the TableStyleRowProperties class.

	 @param doc - The document.
	*/
	TableStyleRowProperties(IWordDocument doc) throws Exception
	{
		super(doc);
	}

/** 
 Converts the row to FormatBase.

 @return Row format
*/
	FormatBase getAsRowFormat() throws Exception
	{
		RowFormat rowFormat = new RowFormat();

		rowFormat.updateProperties(this);

		if (this.getBaseFormat() != null)
		{
			// The base must be a TableStyleRowProperties, because its own getAsRowFormat is
			// called.
			rowFormat.applyBase(((TableStyleRowProperties) ObjectSupport.instanceOf(this.getBaseFormat(), TableStyleRowProperties.class)).getAsRowFormat());
		}

		return rowFormat;
	}

	Object getPropertyValue(int propertyKey) throws Exception
	{
			return get(propertyKey);
	}

	void setPropertyValue(int propertyKey, Object value) throws Exception
	{
			set(propertyKey, value);
	}

	/** 
	 Checks if property is set.

	 @param propertyKey - Property key.
	 @return True if property is set.
	*/
	boolean hasValue(int propertyKey) throws Exception
	{
		if(hasKey(propertyKey))
		{
			return true;
		}
		return false;
	}

	/**
	 * Any key without a case throws NotImplementedException, so a new key needs its default added
	 * here.
	 */
	protected Object getDefValue(int key) throws Exception
	{
		switch (key)
		{
			case TableStyleRowProperties.IsHiddenKey:
				return false;
			case TableStyleRowProperties.IsHeaderKey:
				return false;
			case TableStyleRowProperties.IsBreakAcrossPagesKey:
				return true;
			case TableStyleRowProperties.CellSpacingKey:
				// Unset cell spacing reads as -1f, not 0f.
				return -1f;
			case TableStyleRowProperties.RowAlignmentKey:
				return RowAlignment.Left;
		}
		throw new NotImplementedException();
	}

}
