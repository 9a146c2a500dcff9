package com.evdevex.docio;

import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/** 
 Table style table properties

*/
public class TableStyleTableProperties extends FormatBase
{

	/** 
	 Gets or sets the shading color.

	*/
	public ColorSupport getBackColor() throws Exception {
		return (ColorSupport) getPropertyValue(TableStyleTableProperties.ShadingColorKey);
	}
	/**
	 * Stores value.clone() and returns the argument itself. A null value throws before anything is
	 * stored.
	 */
	public ColorSupport setBackColor(ColorSupport value) throws Exception {
		setPropertyValue(TableStyleTableProperties.ShadingColorKey, value.clone());
		return value;
	}
	public ColorSupport getForeColor() throws Exception {
		return (ColorSupport) getPropertyValue(TableStyleTableProperties.ForeColorKey);
	}
	public ColorSupport setForeColor(ColorSupport value) throws Exception {
		setPropertyValue(TableStyleTableProperties.ForeColorKey, value.clone());
		return value;
	}
	/** 
	 Gets or sets the shading texture pattern.

	*/
	public TextureStyle getTextureStyle() throws Exception {
		return TextureStyle.valueOf(getPropertyValue(TableStyleTableProperties.TextureStyleKey));
	}

	public TextureStyle setTextureStyle(TextureStyle value) throws Exception {
		 setPropertyValue(TableStyleTableProperties.TextureStyleKey, value);
		return value;
	}

	/** 
	 Gets the borders.

	*/
	public Borders getBorders() throws Exception {
		return (Borders)ObjectSupport.instanceOf(getPropertyValue(TableStyleTableProperties.BordersKey), Borders.class);
	}

	/** 
	 Gets the paddings.

	*/
	public Paddings getPaddings() throws Exception {
		return (Paddings)ObjectSupport.instanceOf(getPropertyValue(TableStyleTableProperties.PaddingsKey), Paddings.class);
	}

	/** 
	 Gets or sets cell spacing.

	*/
	public float getCellSpacing() throws Exception {
		return  (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(TableStyleTableProperties.CellSpacingKey), "float");
	}

	public float setCellSpacing(float value) throws Exception {
		 setPropertyValue(TableStyleTableProperties.CellSpacingKey, value);
		return value;
	}

	/** 
	 Gets or sets the left indent value.

	*/
	public float getLeftIndent() throws Exception {
		return  (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(TableStyleTableProperties.LeftIndentKey), "float");
	}

	public float setLeftIndent(float value) throws Exception {
		 setPropertyValue(TableStyleTableProperties.LeftIndentKey, value);
		return value;
	}

	/** 
	 Gets or sets a value indicating whether the table allows for page breaks.

	*/
	public boolean getAllowPageBreaks() throws Exception {
		return  (boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(TableStyleTableProperties.AllowPageBreaksKey), "boolean");
	}

	public boolean setAllowPageBreaks(boolean value) throws Exception {
		 setPropertyValue(TableStyleTableProperties.AllowPageBreaksKey, value);
		return value;
	}

	/** 
	 Gets or sets the horizontal alignment of the table.

	*/
	public RowAlignment getHorizontalAlignment() throws Exception {
		return RowAlignment.valueOf(getPropertyValue(TableStyleTableProperties.RowAlignmentKey));
	}

	public RowAlignment setHorizontalAlignment(RowAlignment value) throws Exception {
		 setPropertyValue(TableStyleTableProperties.RowAlignmentKey, value);
		return value;
	}

	/** 
	 Gets or sets the number of columns to group at a time for column banding.

	*/
	public long getColumnStripe() throws Exception {
		// The default is a Long (0L), the same boxed type the setter stores, so the "long"
		// conversion always sees Long.
		return  (long) ObjectSupport.ObjectToPrimitive(getPropertyValue(TableStyleTableProperties.ColumnStripeKey), "long");
	}
	public long setColumnStripe(long value) throws Exception {
		 setPropertyValue(TableStyleTableProperties.ColumnStripeKey, value);
		return value;
	}

	/** 
	 Gets or sets the number of rows to group at a time for row banding.

	*/
	public long getRowStripe() throws Exception {
		return  (long) ObjectSupport.ObjectToPrimitive(getPropertyValue(TableStyleTableProperties.RowStripeKey), "long");
	}
	public long setRowStripe(long value) throws Exception {
		 setPropertyValue(TableStyleTableProperties.RowStripeKey, value);
		return value;
	}

	/** 
	 Property keys.

	*/
	static final int BordersKey = 0x01;
	static final int PaddingsKey = 0x03;
	static final int ColumnStripeKey = 0x04;
	static final int RowStripeKey = 0x05;
	static final int CellSpacingKey = 0x34;
	static final int LeftIndentKey = 0x35;
	static final int AllowPageBreaksKey = 0x08;
	static final int RowAlignmentKey = 0x69;
	static final int ShadingColorKey = 0x6c;
	static final int ForeColorKey = 0x6f;
	static final int TextureStyleKey = 0x6e;

	/** 
	 Initializes a new instance of the TableStyleTableProperties class.

	 @param doc - The document owner.
	*/
	TableStyleTableProperties(IWordDocument doc) throws Exception
	{
		super(doc);
	}

/** 
 Converts the table to a FormatBase.

 @return Table format
*/
	FormatBase getAsTableFormat() throws Exception
	{
		// The result is a RowFormat. Own properties go in first, then the base's format converted
		// the same way, recursively up the base chain.
		RowFormat tableFormat = new RowFormat();

		tableFormat.updateProperties(this);

		if (this.getBaseFormat() != null)
		{
			// The base must be a TableStyleTableProperties for the recursive call.
			tableFormat.applyBase(((TableStyleTableProperties) ObjectSupport.instanceOf(this.getBaseFormat(), TableStyleTableProperties.class)).getAsTableFormat());
		}

		return tableFormat;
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
 Applies the base.

 @param baseFormat - The base table format.
*/
	void applyBase(FormatBase baseFormat) throws Exception
	{
		// After the general merge, borders and paddings are merged from the base, which must be a
		// TableStyleTableProperties.
		super.applyBase(baseFormat);

		getBorders().applyBase(((TableStyleTableProperties) ObjectSupport.instanceOf(baseFormat, TableStyleTableProperties.class)).getBorders());

		getPaddings().applyBase(((TableStyleTableProperties) ObjectSupport.instanceOf(baseFormat, TableStyleTableProperties.class)).getPaddings());
	}

	protected void ensureComposites() throws Exception
	{
		this.ensureComposites(TableStyleTableProperties.BordersKey);
		this.ensureComposites(TableStyleTableProperties.PaddingsKey);
	}

	/**
	 * There is no case for borders or paddings, so their defaults come only from getDefComposite.
	 * Asking this method for them throws NotImplementedException.
	 */
	protected Object getDefValue(int key) throws Exception
	{
		switch (key)
		{
			case TableStyleTableProperties.ShadingColorKey:
			case TableStyleTableProperties.ForeColorKey:
				return ColorSupport.Empty;
			case TableStyleTableProperties.TextureStyleKey:
				return TextureStyle.TextureNone;
			case TableStyleTableProperties.CellSpacingKey:
				return -1f;
			case TableStyleTableProperties.LeftIndentKey:
				return 0f;
			case TableStyleTableProperties.ColumnStripeKey:
			case TableStyleTableProperties.RowStripeKey:
				// A stripe count of 0 is the unset value.
				return 0L;
			case TableStyleTableProperties.AllowPageBreaksKey:
				return true;
			case TableStyleTableProperties.RowAlignmentKey:
				return RowAlignment.Left;
		}
		throw new NotImplementedException();
	}

	/**
	 * Gives null for any key other than borders and paddings.
	 */
	protected FormatBase getDefComposite(int key) throws Exception
	{
		switch (key)
		{
			case TableStyleTableProperties.BordersKey:
				return this.getDefComposite(TableStyleTableProperties.BordersKey, new Borders(this, TableStyleTableProperties.BordersKey));
			case TableStyleTableProperties.PaddingsKey:
				return this.getDefComposite(TableStyleTableProperties.PaddingsKey, new Paddings(this, TableStyleTableProperties.PaddingsKey));
		}
		return null;
	}

}
