package com.evdevex.docio;

import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/** 
 Represents text and cell formatting applied to a row, column, or banded region of the table.

*/
public class TableStyleCellProperties extends FormatBase
{

	/**
	 * These keys index this format's own store through get and set, not an owner's store.
	 */
	static final int BordersKey = 1;
	static final int PaddingsKey = 3;
	static final int TextWrapKey = 9;
	static final int VerticalAlignmentKey = 2;
	static final int ShadingColorKey = 4;
	static final int ForeColorKey = 5;
	static final int TextureStyleKey = 7;
/** 
 Gets or sets a color of the cell shading. 
 */
	public ColorSupport getBackColor() throws Exception
	{
		return (ColorSupport)getPropertyValue(ShadingColorKey);
	}
	
	public ColorSupport setBackColor(ColorSupport value) throws Exception
	{
		// Stores a clone, so later changes to the caller's color object do not reach the style. A
		// null color throws before anything is stored.
		setPropertyValue(ShadingColorKey, value.clone());
		return value;
	}

/** 
 Gets or sets foreground color of pattern colors text. 
 */
	public ColorSupport getForeColor() throws Exception
	{
		return (ColorSupport)getPropertyValue(ForeColorKey);
	}
	
	public ColorSupport setForeColor(ColorSupport value) throws Exception
	{
		// Cloned for the same reason as the back color, and null throws here too.
		setPropertyValue(ForeColorKey, value.clone());
		return value;
	}

/** 
 Texture Style.
 DefValue TextureStyle.TextureNone
 */
	public TextureStyle getTextureStyle() throws Exception
	{
		return TextureStyle.valueOf(getPropertyValue(TextureStyleKey));
	}
	
	public TextureStyle setTextureStyle(TextureStyle value) throws Exception
	{
		setPropertyValue(TextureStyleKey, value);
		return value;
	}

/** 
 Borders which rules the current cell formatting
 */
	public Borders getBorders() throws Exception
	{
		return (Borders)ObjectSupport.instanceOf(getPropertyValue(BordersKey),Borders.class);
	}

/** 
 Cell margins of the current cell formatting
 */
	public Paddings getPaddings() throws Exception
	{
		return (Paddings)ObjectSupport.instanceOf(getPropertyValue(PaddingsKey),Paddings.class);
	}

/** 
 Gets or sets vertical alignment of the text within current cell rows.
 */
	public VerticalAlignment getVerticalAlignment() throws Exception
	{
		return VerticalAlignment.valueOf(getPropertyValue(VerticalAlignmentKey));
	}
	public VerticalAlignment setVerticalAlignment(VerticalAlignment value) throws Exception
	{
		setPropertyValue(VerticalAlignmentKey, value);
		return value;
	}

/** 
 Gets or sets indicating whether the text can wrap in all the cells of current cell status.
 */
	public boolean getTextWrap() throws Exception
	{
		// Reads the store directly rather than through getPropertyValue. The default from
		// getDefValue is true.
		return (boolean)ObjectSupport.ObjectToPrimitive(get(TextWrapKey),"boolean");
	}
	public boolean setTextWrap(boolean value) throws Exception
	{
		set(TextWrapKey, (boolean)value);
		return value;
	}
	TableStyleCellProperties(IWordDocument doc) throws Exception
	{
		super(doc);
	}
	Object getPropertyValue(int propertyKey) throws Exception
	{
		return this.get(propertyKey);
	}
	void setPropertyValue(int propertyKey, Object value) throws Exception
	{
		this.set(propertyKey, value);
	}
	/**
	 * True only for keys stored explicitly in this format, not for keys answered by a default.
	 */
	boolean hasValue(int propertyKey) throws Exception
	{
		if (hasKey(propertyKey))
			return true;
		return false;
	}
	void applyBase(FormatBase baseFormat) throws Exception
	{
		super.applyBase(baseFormat);
		// Borders and Paddings are composites and get their own applyBase after the base call.
		// baseFormat is expected to be a TableStyleCellProperties.
		getBorders().applyBase(((TableStyleCellProperties)ObjectSupport.instanceOf(baseFormat, TableStyleCellProperties.class)).getBorders());
		getPaddings().applyBase(((TableStyleCellProperties)ObjectSupport.instanceOf(baseFormat, TableStyleCellProperties.class)).getPaddings());
	}
	protected void ensureComposites() throws Exception
	{
		ensureComposites(BordersKey);
		ensureComposites(PaddingsKey);
	}
	protected Object getDefValue(int key) throws Exception
	{
		// Borders, Paddings and any unlisted key have no scalar default and throw
		// NotImplementedException. The two composites come from getDefComposite.
		switch (key)
		{
			case VerticalAlignmentKey:
				return VerticalAlignment.Top;
			case ShadingColorKey:
				return ColorSupport.Empty;
			case ForeColorKey:
				return ColorSupport.Empty;
			case TextureStyleKey:
				return TextureStyle.TextureNone;
			case TextWrapKey:
				return true;
			default:
				throw new NotImplementedException();
		}
	}

	protected FormatBase getDefComposite(int key) throws Exception
	{
		switch (key)
		{
			// Each default composite is bound to this object under the same key it is stored
			// under.
			case BordersKey:
				return getDefComposite(BordersKey, new Borders(this, BordersKey));
			case PaddingsKey:
				return getDefComposite(PaddingsKey, new Paddings(this, PaddingsKey));
			default:
				return null;
		}
	}

}
