/*
 * Holds the cell-level formatting of a table style as values stored under integer keys in the
 * FormatBase store. Typed getters and setters convert to and from the stored objects, and
 * getDefValue supplies a default for every key. Borders and Paddings are composite objects created
 * per key through getDefComposite. They are handled separately when a base format is applied and
 * when two instances are compared.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/** 
 Represents table style cell properties.

*/
public class TableStyleCellProperties extends FormatBase
{
	public ColorSupport getBackColor() throws Exception {
		// The back color lives under ShadingColorKey, the same key that getDefValue defaults to
		// ColorSupport.Empty.
		return (ColorSupport) getPropertyValue(TableStyleCellProperties.ShadingColorKey);
	}
	public ColorSupport setBackColor(ColorSupport value) throws Exception {
		// Stores value.clone() but returns the argument itself; a null value throws
		// NullPointerException before anything is stored.
		setPropertyValue(TableStyleCellProperties.ShadingColorKey, value.clone());
		return value;
	}
	public ColorSupport getForeColor() throws Exception {
		return (ColorSupport) getPropertyValue(TableStyleCellProperties.ForeColorKey);
	}
	public ColorSupport setForeColor(ColorSupport value) throws Exception {
		setPropertyValue(TableStyleCellProperties.ForeColorKey, value.clone());
		return value;
	}

	/** 
	 Gets or sets the shading texture pattern.

	*/
	public TextureStyle getTextureStyle() throws Exception {
		return TextureStyle.valueOf(getPropertyValue(TableStyleCellProperties.TextureStyleKey));
	}
	public  TextureStyle setTextureStyle(TextureStyle value) throws Exception {
		setPropertyValue(TableStyleCellProperties.TextureStyleKey, value);
		return value;
	}
	/** 
	 Gets the borders.

	*/
	public Borders getBorders() throws Exception {
		return ObjectSupport.instanceOf(getPropertyValue(TableStyleCellProperties.BordersKey), Borders.class);
	}
	/** 
	 Gets the paddings.

	*/
	public Paddings getPaddings() throws Exception {
		return ObjectSupport.instanceOf(getPropertyValue(TableStyleCellProperties.PaddingsKey), Paddings.class);
	}
	/** 
	 Gets or sets the vertical alignment.

	*/
	public VerticalAlignment getVerticalAlignment() throws Exception {
		return VerticalAlignment.valueOf(getPropertyValue(TableStyleCellProperties.VerticalAlignmentKey));
	}
	public  VerticalAlignment setVerticalAlignment(VerticalAlignment value) throws Exception {
		setPropertyValue(TableStyleCellProperties.VerticalAlignmentKey, value);
		return value;
	}
	/** 
	 Gets or sets a value indicating whether text wrapping is enabled.

	*/
	public boolean getTextWrap() throws Exception {
		// Reads through get directly rather than the getPropertyValue wrapper, then converts the
		// stored Object to a primitive boolean.
		return  (boolean) ObjectSupport.ObjectToPrimitive(get(TableStyleCellProperties.TextWrapKey), "boolean");
	}
	public boolean setTextWrap(boolean value) throws Exception {
		 set(TableStyleCellProperties.TextWrapKey, value);
		return value;
	}
	/** 
	 Property keys.

	*/
	static final int BordersKey = 0x01;
	static final int PaddingsKey = 0x03;
	static final int VerticalAlignmentKey = 0x02;
	static final int ShadingColorKey = 0x04;
	static final int ForeColorKey = 0x05;
	static final int TextureStyleKey = 0x07;
	static final int TextDirectionKey = 0x0b;
	static final int HorizontalMergeKey = 0x08;
	static final int VerticalMergeKey = 0x06;
	static final int PreferredWidthTypeKey = 0x0d;
	static final int PreferredWidthKey = 0x0e;
	static final int CellWidthKey = 0x0c;
	static final int FitTextKey = 0x0a;
	static final int TextWrapKey = 0x09;
	static final int FormatChangeAuthorNameKey = 0x0f;
	static final int FormatChangeDateTimeKey = 0x10;

	/** 
	 Initializes a new instance of the TableStyleCellProperties class.

	 @param doc - The document owner.
	*/
	TableStyleCellProperties(IWordDocument doc) throws Exception
	{
		// The owning document is passed to FormatBase.
		super(doc);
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
		// Reports only what hasKey reports; the defaults from getDefValue are not consulted here.
		if(hasKey(propertyKey))
		{
			return true;
		}
		return false;
	}

/** 
 Applies the base.

 @param baseFormat - The base format.
*/
	void applyBase(FormatBase baseFormat) throws Exception
	{
		// The plain keys are merged by FormatBase first; the two composites are then merged one by
		// one with the matching ones of the base.
		super.applyBase(baseFormat);

		// baseFormat is expected to be a TableStyleCellProperties, because its own Borders and
		// Paddings are read.
		getBorders().applyBase(ObjectSupport.instanceOf(baseFormat, TableStyleCellProperties.class).getBorders());

		getPaddings().applyBase(ObjectSupport.instanceOf(baseFormat, TableStyleCellProperties.class).getPaddings());
	}

	protected void ensureComposites() throws Exception
	{
		// Borders and Paddings are the only composite keys, matching the two cases in
		// getDefComposite.
		this.ensureComposites(TableStyleCellProperties.BordersKey);
		this.ensureComposites(TableStyleCellProperties.PaddingsKey);
	}

	/**
	 * Each of the 16 keys, 0x01 through 0x10, has a case below; any other key falls through to
	 * NotImplementedException.
	 */
	protected Object getDefValue(int key) throws Exception
	{
		switch (key)
		{
			case TableStyleCellProperties.BordersKey:
			case TableStyleCellProperties.PaddingsKey:
				// Composite keys get an object rather than a plain value.
				return getDefComposite(key);
			case TableStyleCellProperties.VerticalAlignmentKey:
				return VerticalAlignment.Top;
			case TableStyleCellProperties.ShadingColorKey:
			case TableStyleCellProperties.ForeColorKey:
				return ColorSupport.Empty;
			case TableStyleCellProperties.TextureStyleKey:
				return TextureStyle.TextureNone;
			case TableStyleCellProperties.TextDirectionKey:
				return TextDirection.Horizontal;
			case TableStyleCellProperties.HorizontalMergeKey:
			case TableStyleCellProperties.VerticalMergeKey:
				return CellMerge.None;
			case TableStyleCellProperties.PreferredWidthTypeKey:
				return FtsWidth.None;
			case TableStyleCellProperties.PreferredWidthKey:
			case TableStyleCellProperties.CellWidthKey:
				// Widths default to a boxed Float 0f, not an Integer.
				return 0f;
			case TableStyleCellProperties.FitTextKey:
				return false;
			case TableStyleCellProperties.TextWrapKey:
				return true;
			case TableStyleCellProperties.FormatChangeAuthorNameKey:
				return "";
			case TableStyleCellProperties.FormatChangeDateTimeKey:
				// An unset change date is DateTimeSupport.MINVALUE, and an unset author name is
				// the empty string above.
				return DateTimeSupport.MINVALUE;
		}
		throw new NotImplementedException();
	}

	protected FormatBase getDefComposite(int key) throws Exception
	{
		switch (key)
		{
			case TableStyleCellProperties.BordersKey:
				// The new Borders is bound to this owner and to its key before it is handed to the
				// FormatBase overload.
				return this.getDefComposite(TableStyleCellProperties.BordersKey, new Borders(this, TableStyleCellProperties.BordersKey));
			case TableStyleCellProperties.PaddingsKey:
				return this.getDefComposite(TableStyleCellProperties.PaddingsKey, new Paddings(this, TableStyleCellProperties.PaddingsKey));
		}
		// Keys that are not composites return null.
		return null;
	}


	/**
	 * Compares the cell keys, then the borders and paddings, and stops at the first difference.
	 */
	boolean compare(TableStyleCellProperties cellProperties) throws Exception
	{
		// The two format-change keys (author name and date) are left out, so instances that differ
		// only there compare equal.
		int[] keys = { VerticalAlignmentKey, ShadingColorKey, ForeColorKey, TextureStyleKey, TextDirectionKey,
				HorizontalMergeKey, VerticalMergeKey, PreferredWidthTypeKey, PreferredWidthKey, CellWidthKey,
				FitTextKey, TextWrapKey };
		for (int key : keys)
		{
			if (!compare(key, cellProperties))
				return false;
		}
		// Because && short-circuits, Paddings are not compared when the Borders differ.
		return getBorders().compare(cellProperties.getBorders()) && getPaddings().compare(cellProperties.getPaddings());
	}
}
