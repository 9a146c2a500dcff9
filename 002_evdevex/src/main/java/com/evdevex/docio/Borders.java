/*
 * Groups the eight border sides of a paragraph, table, row or cell and treats them as one format,
 * so callers can read or set all sides at once. Each side is a Border composite stored in the
 * FormatBase key store under one of the eight integer keys, and getDefComposite builds it on
 * demand with this object as its parent. Every constructor runs initBorders afterwards to give
 * each side this owner and its position. Bulk setters, base application, comparison and source
 * updates walk the sides one by one. The owning table cell and row are looked up lazily from the
 * owner chain and cached until close clears them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/** 
 Represents the borders of paragraph, table, row or cell. 
*/
public class Borders extends FormatBase
{
	/**
	 * Keys 1 to 8 name the side composites in the inherited store; getDefComposite,
	 * ensureComposites and every side getter depend on these exact numbers, so they must stay
	 * distinct.
	 */
	public static final int LeftKey = 1;

	public static final int TopKey = 2;

	public static final int BottomKey = 3;

	public static final int RightKey = 4;

	public static final int VerticalKey = 5;

	public static final int HorizontalKey = 6;

	public static final int DiagonalDownKey = 7;

	public static final int DiagonalUpKey = 8;

	/** 
	 Checks whether borders is empty
	*/
	public boolean getNoBorder() throws Exception
	{
		// True only when left, right, top, bottom and horizontal all have style None; vertical and
		// the two diagonals are not checked here.
		return this.getLeft().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && this.getRight().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && this.getTop().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && this.getBottom().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && this.getHorizontal().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue();
	}

	// Get cell has no border.
	boolean getIsCellHasNoBorder() throws Exception
	{
		// Unlike getNoBorder, this checks the four outer sides plus both diagonals and ignores
		// horizontal and vertical.
		return this.getLeft().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && this.getRight().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && this.getTop().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && this.getBottom().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && this.getDiagonalDown().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue()&& this.getDiagonalUp().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue();
	}

	/** 
	 Gets the left border.
	*/
	public Border getLeft() throws Exception
	{
		// Each side getter fetches its composite by key and casts it to Border through
		// ObjectSupport.
		return ObjectSupport.instanceOf(this.get(Borders.LeftKey), Border.class);
	}
	/** 
	 Gets the top border.
	*/

	public Border getTop() throws Exception
	{
		return ObjectSupport.instanceOf(this.get(Borders.TopKey), Border.class);
	}
	/** 
	Gets the right border.
	*/

	public Border getRight() throws Exception
	{
		return ObjectSupport.instanceOf(this.get(Borders.RightKey), Border.class);
	}
	/** 
	 Gets the bottom border.
	*/

	public Border getBottom() throws Exception
	{
		return ObjectSupport.instanceOf(this.get(Borders.BottomKey), Border.class);
	}
	/** 
	 Gets the vertical border.
	*/

	public Border getVertical() throws Exception
	{
		return ObjectSupport.instanceOf(this.get(Borders.VerticalKey), Border.class);
	}
	/** 
	 Gets the horizontal border.
	*/

	public Border getHorizontal() throws Exception
	{
		return ObjectSupport.instanceOf(this.get(Borders.HorizontalKey), Border.class);
	}
	/** 
	 Gets the diagonal down border.
	*/

	public Border getDiagonalDown() throws Exception
	{
		return ObjectSupport.instanceOf(this.get(Borders.DiagonalDownKey), Border.class);
	}
	/** 
	 Gets the diagonal up border.
	*/

	public Border getDiagonalUp() throws Exception
	{
		return ObjectSupport.instanceOf(this.get(Borders.DiagonalUpKey), Border.class);
	}

	/** 
	 Color of the entire border (property setter).
	*/

	public ColorSupport setColor(ColorSupport value) throws Exception
	{
		// The setters are nested, so bottom is set first and each inner setter's return value
		// becomes the argument of the next one out; only the four outer sides take the color.
		this.getLeft().setColor(this.getRight().setColor(this.getTop().setColor(this.getBottom().setColor(value))));
		return value;
	}

	/** 
	 Border Line Width.
	*/
	public float setLineWidth(float value) throws Exception
	{
		// Same nested order as setColor: bottom, top, right, left; inner and diagonal borders keep
		// their width.
		this.getLeft().setLineWidth(this.getRight().setLineWidth(this.getTop().setLineWidth(this.getBottom().setLineWidth(value))));
		return value;
	}

	public BorderStyle setBorderType(BorderStyle value) throws Exception
	{
		// Sets the four outer sides first, then horizontal and vertical; the diagonals are left
		// unchanged.
		this.getLeft().setBorderType(this.getRight().setBorderType(this.getTop().setBorderType(this.getBottom().setBorderType(value))));
		this.getVertical().setBorderType(this.getHorizontal().setBorderType(value));
		return value;
	}

	/** 
	 Space between the text and border.
	*/

	public float setSpace(float value) throws Exception
	{
		// The outcome depends on the parent format; see setSpacing.
		this.setSpacing(value);
		return value;
	}

	/** 
	 Adds / remove shadow for all borders.
	*/

	public boolean setShadow(boolean value) throws Exception
	{
		// Shadow goes only to the four outer sides, set from bottom outward as in setColor.
		this.getLeft().setShadow(this.getRight().setShadow(this.getTop().setShadow(this.getBottom().setShadow(value))));
		return value;
	}
	WTableCell getCurrentCell() throws Exception
	{
		// A lookup happens only while nothing is cached and the owner is a CellFormat; once a cell
		// is found it stays cached until close runs.
		if (m_currTableCell == null && this.getOwnerBase() != null && (this.getOwnerBase() instanceof CellFormat))
		{
			CellFormat cellFormat = ObjectSupport.instanceOf(this.getOwnerBase(), CellFormat.class);
			// A CellFormat with no owner leaves the cache null, so a later call tries the lookup
			// again.
			if (cellFormat.getOwnerBase() != null)
			{
				m_currTableCell = ObjectSupport.instanceOf(cellFormat.getOwnerBase(), WTableCell.class);
			}
		}
		return m_currTableCell;
	}
	WTableRow getCurrentRow() throws Exception
	{
		// The row comes from the current cell when there is one. A Borders owned directly by a
		// WTableRow resolves to that row, which is cached.
		if (m_currTableRow == null)
		{
			if (this.getCurrentCell() != null)
			{
				m_currTableRow = this.getCurrentCell().getOwnerRow();
			}
			else
			{
				if (this.getOwnerBase() != null && this.getOwnerBase() instanceof WTableRow)
				{
					m_currTableRow = ObjectSupport.instanceOf(this.getOwnerBase(), WTableRow.class);
				}
			}
		}
		return m_currTableRow;
	}

	boolean setIsHTMLRead(boolean value) throws Exception
	{
		// Marks the four outer sides plus horizontal and vertical; unlike setIsRead, the inner
		// borders are included.
		this.getLeft().setIsHTMLRead(this.getRight().setIsHTMLRead(this.getTop().setIsHTMLRead(this.getBottom().setIsHTMLRead(value))));
		this.getVertical().setIsHTMLRead(this.getHorizontal().setIsHTMLRead(value));
		return value;
	}

	boolean setIsRead(boolean value) throws Exception
	{
		// Only the four outer sides are marked.
		this.getLeft().setIsRead(this.getRight().setIsRead(this.getTop().setIsRead(this.getBottom().setIsRead(value))));
		return value;
	}

	Borders(FormatBase parent, int baseKey) throws Exception
	{
		// The parent and base key go to FormatBase before initBorders, so the sides can be reached
		// through their keys when it runs.
		super(parent, baseKey);
		this.initBorders();
	}

	public Borders() throws Exception
	{
		this.initBorders();
	}
	Borders(Borders borders) throws Exception
	{
		// The sides are copied from the source first, and initBorders then makes this object their
		// owner.
		this.importContainer(borders);
		this.initBorders();
	}
	protected void ensureComposites() throws Exception
	{
		// Passes all eight side keys so every side composite exists.
		this.ensureComposites(Borders.LeftKey, Borders.RightKey, Borders.TopKey, Borders.BottomKey, Borders.VerticalKey, Borders.HorizontalKey, Borders.DiagonalDownKey, Borders.DiagonalUpKey);
	}
	protected Object getDefValue(int key) throws Exception
	{
		// Borders stores no plain values, only composites, so any key asked for a default value
		// throws.
		switch (key)
		{
		default:
			throw new ArgumentException("key has invalid value");
		}
	}
	protected FormatBase getDefComposite(int key) throws Exception
	{
		switch (key)
		{
		// Each case creates a Border whose parent is this object and whose key matches the side; a
		// key outside 1 to 8 returns null.
		case Borders.LeftKey:
			return this.getDefComposite(Borders.LeftKey, new Border(this, Borders.LeftKey));
		case Borders.TopKey:
			return this.getDefComposite(Borders.TopKey, new Border(this, Borders.TopKey));
		case Borders.BottomKey:
			return this.getDefComposite(Borders.BottomKey, new Border(this, Borders.BottomKey));
		case Borders.RightKey:
			return this.getDefComposite(Borders.RightKey, new Border(this, Borders.RightKey));
		case Borders.VerticalKey:
			return this.getDefComposite(Borders.VerticalKey, new Border(this, Borders.VerticalKey));
		case Borders.HorizontalKey:
			return this.getDefComposite(Borders.HorizontalKey, new Border(this, Borders.HorizontalKey));
		case Borders.DiagonalDownKey:
			return this.getDefComposite(Borders.DiagonalDownKey, new Border(this, Borders.DiagonalDownKey));
		case Borders.DiagonalUpKey:
			return this.getDefComposite(Borders.DiagonalUpKey, new Border(this, Borders.DiagonalUpKey));
		default:
			return null;
		}
	}
	protected void initXDLSHolder() throws Exception
	{
		// A Borders still in its default state is marked to be skipped, but its six elements are
		// still registered below.
		if (this.getIsDefault())
		{
			this.getXDLSHolder().setSkipMe(true);
		}
		// Only six sides are written; the two diagonals are not registered.
		this.getXDLSHolder().addElement("Bottom", this.getBottom());
		this.getXDLSHolder().addElement("Top", this.getTop());
		this.getXDLSHolder().addElement("Left", this.getLeft());
		this.getXDLSHolder().addElement("Right", this.getRight());
		this.getXDLSHolder().addElement("Horizontal", this.getHorizontal());
		this.getXDLSHolder().addElement("Vertical", this.getVertical());
	}
	/**
	 * Any exception from cloneImpl is swallowed and the caller gets null instead.
	 */
	public Borders clone()
	{
		//Gets the clone object for the current object.
		try
		{
			return (Borders)this.cloneImpl();
		}
		catch (Exception ex)
		{
			return null;
		}

	}
	protected Object cloneImpl() throws Exception
	{
		// The copy constructor imports the sides and re-owns them, so the clone gets its own set
		// of sides.
		return new Borders(this);
	}
	protected void onChange(FormatBase format, int propertyKey) throws Exception
	{
		super.onChange(format, propertyKey);
	}
	void applyBase(FormatBase baseFormat) throws Exception
	{
		super.applyBase(baseFormat);
		// A null base clears the base of every side; otherwise each side takes the matching side
		// of the base, which must be a Borders.
		if (baseFormat == null)
		{
			this.getLeft().applyBase(null);
			this.getRight().applyBase(null);
			this.getTop().applyBase(null);
			this.getBottom().applyBase(null);
			this.getHorizontal().applyBase(null);
			this.getVertical().applyBase(null);
			this.getDiagonalDown().applyBase(null);
			this.getDiagonalUp().applyBase(null);
		}
		else
		{
			// The base is cast again for each side; a base of another type does not supply the
			// sides.
			this.getLeft().applyBase(ObjectSupport.instanceOf(baseFormat, Borders.class).getLeft());
			this.getRight().applyBase(ObjectSupport.instanceOf(baseFormat, Borders.class).getRight());
			this.getTop().applyBase(ObjectSupport.instanceOf(baseFormat, Borders.class).getTop());
			this.getBottom().applyBase(ObjectSupport.instanceOf(baseFormat, Borders.class).getBottom());
			this.getHorizontal().applyBase(ObjectSupport.instanceOf(baseFormat, Borders.class).getHorizontal());
			this.getVertical().applyBase(ObjectSupport.instanceOf(baseFormat, Borders.class).getVertical());
			this.getDiagonalDown().applyBase(ObjectSupport.instanceOf(baseFormat, Borders.class).getDiagonalDown());
			this.getDiagonalUp().applyBase(ObjectSupport.instanceOf(baseFormat, Borders.class).getDiagonalUp());
		}
	}

	void setDefaultProperties() throws Exception
	{
		// Only the four outer sides are reset to defaults.
		this.getTop().setDefaultProperties();
		this.getLeft().setDefaultProperties();
		this.getBottom().setDefaultProperties();
		this.getRight().setDefaultProperties();
	}

	private void setSpacing(float value) throws Exception
	{
		// Row and cell parents turn the value into uniform paddings, paragraph parents set the
		// space on each of the four sides, and any other parent leaves everything unchanged.
		if ((this.getParentFormat() instanceof RowFormat) || (this.getParentFormat() instanceof CellFormat))
		{
			if (this.getParentFormat() instanceof RowFormat)
			{
				ObjectSupport.instanceOf(this.getParentFormat(), RowFormat.class).getPaddings().setAll(value);
			}
			else
			{
				ObjectSupport.instanceOf(this.getParentFormat(), CellFormat.class).getPaddings().setAll(value);
			}
		}
		else if (this.getParentFormat() instanceof WParagraphFormat)
		{
			this.getLeft().setSpace(value);
			this.getRight().setSpace(value);
			this.getTop().setSpace(value);
			this.getBottom().setSpace(value);
		}
	}

	boolean isAdjacentBorderSame(Border currentParagraphBorder, Border nextParagraphBorder) throws Exception
	{
		// Two borders match only if style, line width, color, space and shadow are all equal;
		// width and space use exact float equality, so 0.5f and 0.50001f differ.
		return currentParagraphBorder.getBorderType().getEnumValue() == nextParagraphBorder.getBorderType().getEnumValue() && currentParagraphBorder.getLineWidth() == nextParagraphBorder.getLineWidth() && ColorSupport.opEquality(currentParagraphBorder.getColor(), nextParagraphBorder.getColor()) && currentParagraphBorder.getSpace() == nextParagraphBorder.getSpace() && currentParagraphBorder.getShadow() == nextParagraphBorder.getShadow();
	}

	private void initBorders() throws Exception
	{
		// Each side gets this object as owner and its fixed position; both constructors depend on
		// this running after the sides are available.
		this.getLeft().setOwner(this);
		this.getLeft().setBorderPosition(Border.BorderPositions.Left);
		this.getTop().setOwner(this);
		this.getTop().setBorderPosition(Border.BorderPositions.Top);
		this.getRight().setOwner(this);
		this.getRight().setBorderPosition(Border.BorderPositions.Right);
		this.getBottom().setOwner(this);
		this.getBottom().setBorderPosition(Border.BorderPositions.Bottom);
		this.getVertical().setOwner(this);
		this.getVertical().setBorderPosition(Border.BorderPositions.Vertical);
		this.getHorizontal().setOwner(this);
		this.getHorizontal().setBorderPosition(Border.BorderPositions.Horizontal);
		this.getDiagonalDown().setOwner(this);
		this.getDiagonalDown().setBorderPosition(Border.BorderPositions.DiagonalDown);
		this.getDiagonalUp().setOwner(this);
		this.getDiagonalUp().setBorderPosition(Border.BorderPositions.DiagonalUp);
	}

	void close() throws Exception
	{
		// Dropping the cached cell and row lets a later lookup follow the current owner chain
		// again.
		this.m_currTableCell = null;
		this.m_currTableRow = null;
	}

	void updateSourceFormatting(Borders borders) throws Exception
	{
		// Each side takes source formatting from the matching side of the given Borders.
		this.getLeft().updateSourceFormatting(borders.getLeft());
		this.getRight().updateSourceFormatting(borders.getRight());
		this.getTop().updateSourceFormatting(borders.getTop());
		this.getBottom().updateSourceFormatting(borders.getBottom());
		this.getHorizontal().updateSourceFormatting(borders.getHorizontal());
		this.getVertical().updateSourceFormatting(borders.getVertical());
		this.getDiagonalDown().updateSourceFormatting(borders.getDiagonalDown());
		this.getDiagonalUp().updateSourceFormatting(borders.getDiagonalUp());
	}

	boolean compare(Borders borders) throws Exception
	{
		// Returns false at the first side that differs, checking diagonals first, then horizontal,
		// vertical, top, bottom, left and right.
		if (!this.getDiagonalUp().compare(borders.getDiagonalUp()))
		{
			return false;
		}
		if (!this.getDiagonalDown().compare(borders.getDiagonalDown()))
		{
			return false;
		}
		if (!this.getHorizontal().compare(borders.getHorizontal()))
		{
			return false;
		}
		if (!this.getVertical().compare(borders.getVertical()))
		{
			return false;
		}
		if (!this.getTop().compare(borders.getTop()))
		{
			return false;
		}
		if (!this.getBottom().compare(borders.getBottom()))
		{
			return false;
		}
		if (!this.getLeft().compare(borders.getLeft()))
		{
			return false;
		}
		if (!this.getRight().compare(borders.getRight()))
		{
			return false;
		}
		return true;
	}

	/**
	 * Caches filled by getCurrentCell and getCurrentRow and cleared by close.
	 */
	private WTableCell m_currTableCell;
	private WTableRow m_currTableRow;
}
