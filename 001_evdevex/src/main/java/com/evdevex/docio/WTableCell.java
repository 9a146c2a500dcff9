package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 This class represents table cell in word of document object model.
 */
public class WTableCell
        extends WTextBody
        implements ICompositeEntity
{

	//#region Fields

	private CellFormat m_cellFormat;

	private WCharacterFormat m_charFormat;

	TextureStyle m_textureStyle;

	ColorSupport m_foreColor;

	CellFormat m_trackCellFormat;

	private short m_gridStartIndex;

	/**
	 Specifies the wrapped content control of cell.
	 */
	private CellContentControl m_CellContentControl;

	/**
	 * FloatSupport.MIN_VALUE marks a position that has not been computed yet. getCellStartPosition
	 * and getCellEndPosition compare against it before computing lazily.
	 */
	private float m_cellStartPosition = FloatSupport.MIN_VALUE;

	private float m_cellEndPosition = FloatSupport.MIN_VALUE;

	/**
	 Column size information (MinimumWidth, MinimumWordWidth and MaximumWordWidth)
	 of the cell which is calulated based on cell items.
	 Used only in auto-fit.
	 */
	private ColumnSizeInfo m_sizeInfo;

	//#endregion

	//#region Properties
	/**
	 Return the number of grid columns this cell should span.
	 */
	public short getGridSpan() throws Exception {
		return m_gridSpan;
	}

	/**
	 Return the number of grid columns this cell should span.
	 */
	public short setGridSpan(short value) throws Exception {
		m_gridSpan = value;
		return value;
	}

	/**
	 * A cell spans one grid column unless set otherwise.
	 */
	private short m_gridSpan = 1;

	/**
	 Returns the beginning of the grid column of the corresponding table grid of the parent table.
	 */
	short getGridColumnStartIndex() throws Exception {
		return m_gridStartIndex;
	}

	/**
	 Returns the beginning of the grid column of the corresponding table grid of the parent table.
	 */
	short setGridColumnStartIndex(short value) throws Exception {
		m_gridStartIndex = value;
		return value;
	}

	/**
	 Gets the content control of cell.
	 */
	public CellContentControl getContentControl() throws Exception {
		return m_CellContentControl;
	}

	/**
	 Gets the content control of cell.
	 */
	public CellContentControl setContentControl(CellContentControl value) throws Exception {
		m_CellContentControl = value;
		// Sets the back-reference to this cell. A null value throws here.
		m_CellContentControl.setOwnerCell(this);
		return value;
	}

	/**
	 Gets whether this object's format is changed.
	 */
	boolean getIsChangedFormat() throws Exception {
		// A cell without an owner row reports no format change.
		if (getOwnerRow() != null)
			return getOwnerRow().getRowFormat().getIsChangedFormat();
		return false;
	}

	/**
	 Represents entity type.
	 */
	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.TableCell;
	}

	/**
	 Returns the owner row.
	 */
	public WTableRow getOwnerRow() throws Exception {
		// Returns null when the owner is not a row.
		return (WTableRow) ((getOwner() instanceof WTableRow) ? getOwner() : null);
	}

	/**
	 Return the cell format.
	 */
	public CellFormat getCellFormat() throws Exception {
		return m_cellFormat;
	}

	/**
	 Gets or sets the cell width as a value type of float.
	 */
	public float getWidth() throws Exception {
		return getCellFormat().getCellWidth();
	}

	/**
	 Gets or sets the cell width as a value type of float.
	 */
	public float setWidth(float value) throws Exception {
		// Read before the new width is stored, because updateTablePreferredWidth needs the delta
		// newValue - prevWidth.
		float prevWidth = getCellFormat().getCellWidth();
		getCellFormat().setCellWidth(value);
		// While the document is opening, or when the cell has no row or table, only the cell width
		// changes. No table cache is invalidated and no preferred width is adjusted.
		if (!getDocument().getIsOpening() && getOwnerRow() != null && getOwnerRow().getOwnerTable() != null) {
			//Sets cached layout information after the cell width changed.
			getOwnerRow().getOwnerTable().m_tableWidth = FloatSupport.MIN_VALUE;
			//Sets flag when the TableGrid need to be build.
			getOwnerRow().getOwnerTable().setIsTableGridUpdated(false);
			getOwnerRow().getOwnerTable().setIsTableGridVerified(false);
			updateTablePreferredWidth(prevWidth, value);
		}
		return value;
	}

	/**Gets or sets the cell fore color.
	 */
	ColorSupport getForeColor() throws Exception {
		return getCellFormat().getForeColor();
	}

	/**
	 Gets or sets the cell fore color.
	 */
	ColorSupport setForeColor(ColorSupport value) throws Exception {
		getCellFormat().setForeColor(value);
		return value;
	}

	/**Gets or sets the cell texture style.
	 */
	TextureStyle getTextureStyle() throws Exception {
		return getCellFormat().getTextureStyle();
	}

	/**
	 Gets or sets the cell texture style.
	 */
	TextureStyle setTextureStyle(TextureStyle value) throws Exception {
		getCellFormat().setTextureStyle(value);
		return value;
	}

	/**
	 Returns a reference to the character format of the paragraph mark of the cell table.
	 */
	WCharacterFormat getCharacterFormat() throws Exception {
		return m_charFormat;
	}

	/**if false, then autofit
	 */
	boolean getIsFixedWidth() throws Exception {
		// Any width of -1 or less means autofit. A width of 0 still counts as fixed.
		return getWidth() > -1;
	}

	/**
	 Temporary storage of changed cell format for reverting possibility
	 */
	CellFormat getTrackCellFormat() throws Exception {
		// Created on first use and owned by this cell.
		if (m_trackCellFormat == null) {
			m_trackCellFormat = new CellFormat();
			m_trackCellFormat.setOwner(this);
		}
		return m_trackCellFormat;
	}

	/**Gets or sets preffered width
	 */
	PreferredWidthInfo getPreferredWidth() throws Exception {
		return getCellFormat().getPreferredWidth();
	}

	/**
	 Returns cell start position
	 */
	float getCellStartPosition() throws Exception {
		//If cell position isn't calculated yet
		if (m_cellStartPosition == FloatSupport.MIN_VALUE) {
			m_cellStartPosition = getCellStartPositionValue();
		}
		return m_cellStartPosition;//Value cell starting position

	}

	/**
	 Returns cell end position 
	 */
	float getCellEndPosition() throws Exception {
		//If cell position isn't calculated yet
		if (m_cellEndPosition == FloatSupport.MIN_VALUE) {
			m_cellEndPosition = getCellEndPositionValue();
		}
		return m_cellEndPosition;//Value cell ending position

	}

	/**
	 Gets the table cell size information and create a new object when it is null.
	 */
	ColumnSizeInfo getSizeInfo() throws Exception {
		if (m_sizeInfo == null) {
			m_sizeInfo = new ColumnSizeInfo();
		}
		return m_sizeInfo;
	}

	//#endregion

	//#region Constructor

	/**
	 Initializes a new instance of the Cell class.
	 *
	 @param document The document.
	 */
	public WTableCell(IWordDocument document)
			throws Exception {
		// Starts without an owner. The cell format and character format are owned by this cell.
		super((WordDocument) document, null);
		m_foreColor = ColorSupport.Empty.clone();
		m_textureStyle = TextureStyle.TextureNone;
		m_cellFormat = new CellFormat();
		m_cellFormat.setOwner(this);
		m_charFormat = new WCharacterFormat(getDocument());
		m_charFormat.setOwner(this);
	}

	//#endregion

	//#region IClone Members

	/**
	 Creates a new object that is a copy of the current instance.
	 *
	 @return /A new object that is a copy of this instance.
	 */
	@Override
	public Entity clone() {
		// Any failure while cloning returns null, so callers must handle null.
		try {
			return (Entity) cloneImpl();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 Gets the index of the cell in its owner row.

	 @return Return cell index in the row
	 */
	public int getCellIndex() throws Exception {
		// When a content control maps a cell, a negative collection index is clamped to 0.
		// Otherwise the raw index is returned as is.
		if (getContentControl() != null && getContentControl().getMappedCell() != null) {
			int index = getIndexInOwnerCollection();
			return index > 0 ? index : 0;
		}
		return getIndexInOwnerCollection();
	}

	/**
	 Creates a new object that is a copy of the current instance.
	 *
	 @return /A new object that is a copy of this instance.
	 */
	@Override
	protected Object cloneImpl()
			throws Exception {
		// New format objects are created so the clone shares none with this cell. Their owner is
		// the clone.
		WTableCell tc = (WTableCell) super.cloneImpl();
		tc.m_cellFormat = new CellFormat();
		tc.m_cellFormat.setOwner(tc);
		tc.m_cellFormat.importContainer(m_cellFormat);
		tc.m_cellFormat.getPaddings().importPaddings(m_cellFormat.getPaddings());
		tc.m_charFormat = new WCharacterFormat(getDocument());
		tc.m_charFormat.importContainer(getCharacterFormat());
		tc.m_charFormat.setOwner(tc);
		return tc;
	}

	//#endregion

	//#region Override methods

	/**
	 Initializes collection of child objects in underlying XDLSHolder.
	 */
	@Override
	protected void initXDLSHolder()
			throws Exception {
		super.initXDLSHolder();

		getXDLSHolder().addElement("cell-format", getCellFormat());
		getXDLSHolder().addElement("character-format", getCharacterFormat());
	}

	/**
	 Writes the value for the properties of current object.
	 *
	 @param writer The text writer.
	 */
	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer)
			throws Exception {
		super.writeXmlAttributes(writer);
		// When the owner row format has sprms, only the base attributes are written.
		if (m_cellFormat.getOwnerRowFormat().hasSprms())
			//If the owner row format has Sprms, the cell attributes won't be exported.
			return;
		// Width is written only for fixed widths and ForeColor only when not empty. Texture is
		// always written.
		if (getIsFixedWidth())
			writer.writeValue("Width", getWidth());

		if (ColorSupport.opInequality(getForeColor(), ColorSupport.Empty))
			writer.writeValue("ForeColor", getForeColor().clone());

		writer.writeValue("Texture", getTextureStyle());
	}

	/**
	 Reads the value for the properties from Xml reader.
	 *
	 @param reader The Xml reader.
	 */
	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader)
			throws Exception {
		super.readXmlAttributes(reader);

		// Goes through setWidth, so table caches are reset unless the document is opening.
		if (reader.hasAttribute("Width"))
			setWidth(reader.readFloat("Width"));

		if (reader.hasAttribute("ForeColor"))
			setForeColor(reader.readColor("ForeColor").clone());
		if (reader.hasAttribute("Texture"))
			setTextureStyle(TextureStyle.valueOf(reader.readEnum("Texture", TextureStyle.class)));
	}

	//#endregion

	//#region Internal Property

	/**
	 Gets whether the cell width is zero.
	 */
	boolean isCellWidthZero()
			throws Exception {
		// True only when the actual width is 0 and the preferred width is either 0 or has a type
		// with an enum value below 2.
		return (getPreferredWidth().getWidthType().getEnumValue() < 2
				|| getPreferredWidth().getWidth() == 0) && getWidth() == 0;
	}

	//#region internal Methods

	/**
	 This method will update the table preferredwidth based on cell actual width
	 */

	private void updateTablePreferredWidth(float prevWidth, float newValue)
			throws Exception {
		// Only table preferred-width types with an enum value above 1 are adjusted. Other types
		// leave the table width untouched, and only the cell preferred width below is updated.
		if ((byte) getOwnerRow().getOwnerTable().getPreferredTableWidth().getWidthType().getEnumValue() > 1) {
			//Get the ROW width
			float rowWidth = MathSupport.round(getOwnerRow().getRowWidth(), 2);
			//If the table preferred type is in points and when users update the cell value,
			//preferredwidth value should be increased based on the size changed.
			if (getOwnerRow().getOwnerTable().getPreferredTableWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue() && getOwnerRow().getOwnerTable().getPreferredTableWidth().getWidth() < rowWidth) {
				// A point-typed table width grows by the cell's width delta only while it is below
				// the rounded row width. For example, preferred width 300, row width 320 and a
				// cell change from 100 to 120 give a preferred width of 320.
				getOwnerRow().getOwnerTable().getPreferredTableWidth().setWidth(getOwnerRow().getOwnerTable().getPreferredTableWidth().getWidth() + (newValue - prevWidth));
			} else if (getOwnerRow().getOwnerTable().getPreferredTableWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
				//If the row width based on cell actual width is less than preferredwidth(%), increase the table percentage wrt the ownerwidth.
				float ownerWidth = getOwnerRow().getOwnerTable().getOwnerWidth();
				//Get the table percentage value based on the ownerwidth.
				float tableWidth = ownerWidth * getOwnerRow().getOwnerTable().getPreferredTableWidth().getWidth() / 100;
				if (tableWidth < rowWidth) {
					//Update the table percentage.
					getOwnerRow().getOwnerTable().getPreferredTableWidth().setWidth((tableWidth + newValue - prevWidth) / ownerWidth * 100);
				}
			}
		}
		//Update the cell preferredwidth
		if (getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
			getPreferredWidth().setWidthType(FtsWidth.None);
			getPreferredWidth().setWidth(0);
		} else if (getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
			//Get the row width in pageclientwidth and update the cell percentage wrt row width.
			float clientWidth = getOwnerRow().getOwnerTable().getOwnerWidth();
			float curTableWidth = getOwnerRow().getOwnerTable().getTableClientWidth(clientWidth);
			// Stores the new width as a percentage of the table client width. For example, 120 of
			// 480 gives 25.
			getPreferredWidth().setWidth(newValue / curTableWidth * 100);
		} else {
			// Every other case becomes point-typed with the exact new width.
			getPreferredWidth().setWidthType(FtsWidth.Point);
			getPreferredWidth().setWidth(newValue);
		}
	}

	/**
	 Apply the formatting from the table style directly to the cell and its content in word export.
	 */
	void applyTableStyleBaseFormats(CellFormat cellFormat, WParagraphFormat paraFormat, WCharacterFormat charFormat, BodyItemCollection items)
			throws Exception {
		//Apply the cell formatting from table style to cell of word document.
		getCellFormat().applyBase(cellFormat);
		//Apply the formatting for the paragraph level.
		boolean isOverrideFontSize = isOverrideStyleHierarchy();
		for (int i = 0; i < items.getCount(); i++) {
			if (items.get(i) instanceof WParagraph) {
				WParagraph para = (WParagraph) ((items.get(i) instanceof WParagraph) ? items.get(i) : null);
				//Apply the paragraph item formatting from table style to paragraph of word document.
				para.getParagraphFormat().setTableStyleParagraphFormat(paraFormat);
				para.getBreakCharacterFormat().setTableStyleCharacterFormat(charFormat);
				//get the flag value to update the document default font size for paragraph items.
				boolean isUseDefaultFontSize = isOverrideFontSize && !(isFontSizeDefinedInStyle(para.getParaStyle()));
				if (isUseDefaultFontSize) {
					// The table style format is assigned on the line above before this runs, so
					// the default size can be applied to both that format and the break format.
					setDocDefaultFontSize(para.getBreakCharacterFormat());
					setDocDefaultFontSize(para.getBreakCharacterFormat().getTableStyleCharacterFormat());
				}
				for (int j = 0; j < para.getItems().getCount(); j++) {
					if (para.getItems().get(j) instanceof ParagraphItem) {
						// Exports paragraph item formatting from table style to word document.
						WCharacterFormat pItemFormat = para.getItems().get(j).getParaItemCharFormat();
						pItemFormat.setTableStyleCharacterFormat(charFormat);
						if (isUseDefaultFontSize) {
							setDocDefaultFontSize(pItemFormat);
							setDocDefaultFontSize(pItemFormat.getTableStyleCharacterFormat());
							if (para.getItems().get(j) instanceof InlineContentControl) {
								InlineContentControl inlineControl = (InlineContentControl) ((para.getItems().get(j) instanceof InlineContentControl) ? para.getItems().get(j) : null);
								// Items nested in an inline content control get the default size
								// on their own format only, not on a table style format.
								for (Object pItemObj : inlineControl.getParagraphItems())
								{
									ParagraphItem pItem = (ParagraphItem) ((pItemObj instanceof ParagraphItem) ? pItemObj : null);
									setDocDefaultFontSize(pItem.getParaItemCharFormat());
								}
							}
						}
					}
				}
			}
			//Apply the formatting from the table style directly to paragraphs present inside the blockcontentcontrol in word export.
			else if (items.get(i) instanceof BlockContentControl) {
				BodyItemCollection sdtItems = ((BlockContentControl) ((items.get(i) instanceof BlockContentControl) ? items.get(i) : null)).getTextBody().getItems();
				// Recurses with the same table style formats, so paragraphs inside block content
				// controls are formatted like direct cell paragraphs.
				applyTableStyleBaseFormats(cellFormat, paraFormat, charFormat, sdtItems);

			}
		}
	}

	/**
	 Get the flag value to check whether the table style has character and paragraph formatting.
	 */
	private boolean isTableStyleHasFormatting()
			throws Exception {
		//Get the table style for checking it has formatting or not in word export.
		WTableStyle style = (WTableStyle) ((((WTable) ((getOwner().getOwner() instanceof WTable) ? getOwner().getOwner() : null)).getStyle() instanceof WTableStyle) ? ((WTable) ((getOwner().getOwner() instanceof WTable) ? getOwner().getOwner() : null)).getStyle() : null);
		//It returns false when the table style has paragraph formatting but no font size and bidi font size.
		return style != null && style.getParagraphFormat() != null && isNotEmptyParaFormat(style.getParagraphFormat()) && !style.getCharacterFormat().hasKey(WCharacterFormat.FontSizeKey) && !style.getCharacterFormat().hasKey(WCharacterFormat.FontSizeBidiKey) ? false
				: true;
	}

	/**
	 Get the flag value to check paragraph format has formatting.
	 */
	private boolean isNotEmptyParaFormat(WParagraphFormat paraFormat)
			throws Exception {
		// An empty property hash counts as empty without building a default format. Otherwise the
		// format is compared with a fresh default paragraph format.
		if (paraFormat.getPropertiesHash().getCount() == 0)
			return false;
		WParagraphFormat defParaFormat = new WParagraphFormat(getDocument());
		return !defParaFormat.compare(paraFormat);
	}

	/**
	 Get the flag value to check whether the font size in style hierarchy need to be overrided by default value of document.
	 */
	private boolean isOverrideStyleHierarchy()
			throws Exception {
		//Check the flag value whether the compatibility mode needs to be check for font size and also check its value to override font size in word export.
		return getDocument().getDefCharFormat() != null && !isTableStyleHasFormatting() && !getDocument().getSettings().getCompatibilityOptions().get(CompatibilityOption.overrideTableStyleFontSizeAndJustification) && !(isNormalStyleFontSizeNotInLimit()) ? true : false;
	}

	/**
	 Get the flag value to check whether the fontsize defined in the paragraphstyle or not.
	*/
	private boolean isFontSizeDefinedInStyle(IWParagraphStyle paraStyle)
			throws Exception {
		// Loop for traversing the parent styles and return false value when one of its parent style has normal style.
		while (paraStyle instanceof WParagraphStyle) {
			// Walks up the base-style chain. Reaching "Normal" counts as not defined. A chain that
			// ends without Normal and without a size still returns true.
			if (ObjectSupport.equals(paraStyle.getName(), "Normal"))
				return false;
			//Return true value when paragraph style of character format has fontsize or fontsizebidi.
			else if (paraStyle.getCharacterFormat().hasKey(WCharacterFormat.FontSizeKey) || paraStyle.getCharacterFormat().hasKey(WCharacterFormat.FontSizeBidiKey))
				return true;

			paraStyle = (IWParagraphStyle) ((((WParagraphStyle) ((paraStyle instanceof WParagraphStyle) ? paraStyle : null)).getBaseStyle() instanceof WParagraphStyle) ? ((WParagraphStyle) ((paraStyle instanceof WParagraphStyle) ? paraStyle : null)).getBaseStyle() : null);
		}
		return true;
	}

	/**
	 Get the flag value whether the fontsize and fontsizebidi properties in normal style are not both defined as 12.
	*/
	private boolean isNormalStyleFontSizeNotInLimit()
			throws Exception {
		WParagraphStyle paraStyle = (WParagraphStyle) ((getDocument().getStyles().findByName("Normal") instanceof WParagraphStyle) ? getDocument().getStyles().findByName("Normal") : null);
		WCharacterFormat charFormat = paraStyle != null ? paraStyle.getCharacterFormat() : null;
		//Return true when there is no normal paragraph style character format.
		if (charFormat == null)
			return true;

		//Return false when the paragraph style of character format has 12 value for fontsize and fontsizebidi properties in word export.
		else if (charFormat.hasKey(WCharacterFormat.FontSizeKey) && (float) ObjectSupport.ObjectToPrimitive(charFormat.getPropertiesHash().get(3), "float") == 12 && charFormat.hasKey(WCharacterFormat.FontSizeBidiKey) && (float) ObjectSupport.ObjectToPrimitive(charFormat.getPropertiesHash().get(62), "float") == 12)
			return false;
		return true;
	}

	/**
	  Updates the default fontsize value of document for the given character format.
	*/
	private void setDocDefaultFontSize(WCharacterFormat charFormat)
			throws Exception{
		//Apply the document default fontsize value for character format when the fontsize value is not having for character format.
		if (useDocDefaultFontSize(charFormat, (short)  3))
			charFormat.setFontSize(charFormat.getDocument().getDefCharFormat().getFontSize());

		//Apply the document default fontsizebidi value for character format when the fontsizebidi value is not having for character format.
		if (useDocDefaultFontSize(charFormat, (short)  62))
			charFormat.setFontSizeBidi(charFormat.getDocument().getDefCharFormat().getFontSizeBidi());
	}

	/**
	  Get the flag value to check whether the document default fontsize value is to be used for the given character format.
	*/
	private boolean useDocDefaultFontSize(WCharacterFormat charFormat, short key)
			throws Exception{
		// Formatting check for character format where the fontsize or fontsizebidi of default document properties needs to be updated.
		return !(charFormat.hasKey(key)) && charFormat.getDocument().getDefCharFormat().hasKey(key);
	}

	/**
	 Creates a new object that is a copy of the current instance.
	 *
	 @return /A new object that is a copy of this instance.
	 */
	Entity cloneCell()
			throws Exception {
		// Same copy as cloneImpl, but exceptions reach the caller instead of becoming null.
		WTableCell tc = (WTableCell) super.cloneImpl();
		tc.m_cellFormat = new CellFormat();
		tc.m_cellFormat.setOwner(tc);
		tc.m_cellFormat.importContainer(m_cellFormat);
		tc.m_cellFormat.getPaddings().importPaddings(m_cellFormat.getPaddings());
		tc.m_charFormat = new WCharacterFormat(getDocument());
		tc.m_charFormat.importContainer(getCharacterFormat());
		tc.m_charFormat.setOwner(tc);
		return tc;
	}

	/**
	 Gets the next TextBodyItem.
 	@return Instance of TextBodyItem
	 */
	TextBodyItem getNextTextBodyItem()
			throws Exception {
		// Search order: the first item of the next cell, then the first item of the first
		// non-empty cell in any later row, then the item after the table.
		if (getNextSibling() == null) {
			if (getOwnerRow() == null)
				return null;
			if (getOwnerRow().getNextSibling() == null) {
				if (getOwnerRow().getOwnerTable() != null)
					return getOwnerRow().getOwnerTable().getNextTextBodyItemValue();
				return null;
			}
			WTableRow row = getOwnerRow();
			while (row.getNextSibling() != null) {
				row = (WTableRow) ((row.getNextSibling() instanceof WTableRow) ? row.getNextSibling() : null);
				for (Object cellObj : row.getCells())
				{
					WTableCell cell = (WTableCell) ((cellObj instanceof WTableCell) ? cellObj : null);
					if (cell.getItems().getCount() > 0)
						return ((cell.getItems().get(0) instanceof TextBodyItem) ? cell.getItems().get(0) : null);
				}
			}
			return getOwnerRow().getOwnerTable().getNextTextBodyItemValue();
		}
		WTableCell tblCell = (WTableCell) ((getNextSibling() instanceof WTableCell) ? getNextSibling() : null);
		if (tblCell.getItems().getCount() > 0)
			return ((tblCell.getItems().get(0) instanceof TextBodyItem) ? tblCell.getItems().get(0) : null);
		// An empty next cell passes the search on to the cell after it.
		return tblCell.getNextTextBodyItem();
	}

	/**
	 Gets the starting cell of a vertical merge.
 	@return Start of the vertical merge.
	 */
	WTableCell getVerticalMergeStartCell()
			throws Exception {
		// Returns null for a cell in the first row, because only the rowindex > 0 branch assigns a
		// result. In later rows it falls back to this cell when no upper cell is found.
		WTableCell vMergeCell = null;
		int rowindex = getOwnerRow().getRowIndex();
		int cellindex = getCellIndex();
		//Get the Prev Cell if the current cell is Continue.
		if (rowindex > 0) {
			WTableRow prevRow = getOwnerRow().getOwnerTable().getRows().get(rowindex - 1);
			if (cellindex != 0) {
				float prevCellEndPos = 0;
				float prevRowCellEndPos = 0;
				// Sums the widths of the cells to the left to get this cell's start offset. For
				// example, widths 100 and 50 give 150 for the cell at index 2.
				for (int i = 0; cellindex > 0 && i <= cellindex - 1; i++) {
					//Gets the previous cell width of current cell.
					prevCellEndPos = prevCellEndPos + getOwnerRow().getCells().get(i).getWidth();
				}
				for (int j = 0; j < prevRow.getCells().getCount(); j++) {
					prevRowCellEndPos = prevRowCellEndPos + prevRow.getCells().get(j).getWidth();
					//When the previous row cells end at the current cell start position, we get the previous row next cell.
					if (prevCellEndPos == prevRowCellEndPos) {
						//Get the upper cell of curent cell at previous row.
						if (j + 1 < prevRow.getCells().getCount())
							vMergeCell = prevRow.getCells().get(j + 1);
						break;
					}
				}
			} else {
				//Get the upper cell of curent cell at previous row.
				vMergeCell = prevRow.getCells().get(0);
			}
			// Follows upward while the upper cell is itself a vertical-merge continuation, so the
			// result is the topmost cell of the merge.
			if (vMergeCell != null && vMergeCell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
				vMergeCell = vMergeCell.getVerticalMergeStartCell();
			if (vMergeCell == null)
				vMergeCell = this;
		}
		return vMergeCell;
	}

	/**
	 Closes the object.
	 */
	@Override
	void close()
			throws Exception {
		// Closes the owned formats and content control and clears their fields before the base
		// close.
		if (m_charFormat != null) {
			m_charFormat.close();
			m_charFormat = null;
		}
		if (m_cellFormat != null) {
			m_cellFormat.close();
			m_cellFormat = null;
		}
		if (m_trackCellFormat != null) {
			m_trackCellFormat.close();
			m_trackCellFormat = null;
		}
		if (m_CellContentControl != null) {
			m_CellContentControl.close();
			m_CellContentControl = null;
		}
		super.close();
	}

	//#endregion

	//#region Internal Property

	/**
	 Returns Cell Width
	 */
	float getCellWidth()
			throws Exception {
		//Calculate the cell width
		float cellWidth = getWidth();
		//Sum up the merged cell width, if the cell is start of a horizontal merge.
		if (getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
			// A merge start cell's width includes every continuation cell up to the merge end. For
			// example, 100 + 50 + 30 = 180.
			int cellIndex = getCellIndex();
			int mergeEndCellIndex = getHorizontalMergeEndCellIndex();
			for (int i = cellIndex + 1; i <= mergeEndCellIndex; i++) {
				cellWidth = cellWidth + getOwnerRow().getCells().get(i).getWidth();
			}
		}
		return cellWidth;
	}

	/**
	 Returns cell width for layouting including padding and half of the border width
	 */
	float getCellLayoutingWidth()
			throws Exception {
		float width = getWidth();
		// Only a zero width is replaced. The result is both paddings plus half of each visible
		// border. For example, 5.4 + 5.4 + 1/2 + 1/2 = 11.8.
		if (width == 0) {
			float left = getLeftPadding();
			float right = getRightPadding();

			//LeftBorder
			int cellIndex = getIndexInOwnerCollection();
			Border cellLeftBorder = getCellFormat().getBorders().getLeft();
			// A border that is defined but has style None, zero line width and an empty color is
			// treated like an undefined one. It falls back to the row border: left for the first
			// cell, vertical for the rest.
			if (!cellLeftBorder.getIsBorderDefined() || cellLeftBorder.getIsBorderDefined() && cellLeftBorder.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && cellLeftBorder.getLineWidth() == 0 && cellLeftBorder.getColor().getIsEmpty()) {
				if (getIndexInOwnerCollection() == 0)
					cellLeftBorder = getOwnerRow().getRowFormat().getBorders().getLeft();
				else
					cellLeftBorder = getOwnerRow().getRowFormat().getBorders().getVertical();
			}
			// If the row border is also undefined, the table's left or vertical border is used.
			if (!cellLeftBorder.getIsBorderDefined()) {
				if (getIndexInOwnerCollection() == 0)
					cellLeftBorder = getOwnerRow().getOwnerTable().getTableFormat().getBorders().getLeft();
				else
					cellLeftBorder = getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();
			}
			//RightBorder
			Border cellRightBorder = getCellFormat().getBorders().getRight();
			int cellLast = getOwnerRow().getCells().getCount() - 1;
			if (!cellRightBorder.getIsBorderDefined() || cellRightBorder.getIsBorderDefined() && cellRightBorder.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && cellRightBorder.getLineWidth() == 0 && cellRightBorder.getColor().getIsEmpty()) {
				if (cellIndex == cellLast)
					cellRightBorder = getOwnerRow().getRowFormat().getBorders().getRight();
				else
					cellRightBorder = getOwnerRow().getRowFormat().getBorders().getVertical();
			}
			if (!cellRightBorder.getIsBorderDefined()) {
				if (cellIndex == cellLast)
					cellRightBorder = getOwnerRow().getOwnerTable().getTableFormat().getBorders().getRight();
				else
					cellRightBorder = getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();
			}

			//Add line Width
			if (cellLeftBorder.getIsBorderDefined() && cellLeftBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && cellLeftBorder.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue())
				left = left + cellLeftBorder.getLineWidthValue() / 2;
			if (cellRightBorder.getIsBorderDefined() && cellRightBorder.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue() && cellRightBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
				right = right + cellRightBorder.getLineWidthValue() / 2;
			width = left + right;
		}
		return width;
	}

	//#endregion

	//Internal Methods
	private float getCellStartPositionValue()
			throws Exception {
		//Gets the index of cell.
		int cellIndex = getCellIndex();
		if (cellIndex == 0)
			return 0;
		// Start position is the previous sibling's end position. That call recurses leftward
		// through cached values until it reaches index 0, which returns 0.
		return (getPreviousSibling() instanceof WTableCell) ? ((WTableCell) ((getPreviousSibling() instanceof WTableCell) ? getPreviousSibling() : null)).getCellEndPosition() : 0;
	}

	/**
	 Calculates end position of cell
	 */
	private float getCellEndPositionValue()
			throws Exception {
		//Gets the index of cell.
		int cellIndex = getCellIndex();

		// A horizontal-merge continuation reports the end of its merge start cell, so all merged
		// cells share one end. If no Start cell precedes it, it falls through and uses its own
		// width.
		if (getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue()) {
			//Loop through the previous cells to get the merge start cell
			for (int i = cellIndex - 1; i >= 0; i--)
				if (getOwnerRow().getCells().get(i).getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
					return getOwnerRow().getCells().get(i).getCellEndPosition();
				}
		}

		//Returns the current cell end position.
		float cellEndPos = getCellStartPosition() + getCellLayoutingWidth();
		//Returns the end position of merged cell, if the cell is start of horizontal merge.
		if (getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
			// A merge start cell's end also covers the layouting widths of its following
			// continuation cells.
			int mergeEndCellIndex = getHorizontalMergeEndCellIndex();
			for (int i = cellIndex + 1; i <= mergeEndCellIndex; i++) {
				cellEndPos = cellEndPos + getOwnerRow().getCells().get(i).getCellLayoutingWidth();
			}
		}
		return cellEndPos;
	}

	/**
	 Gets the horizontalmerge end cell index of merged cells.
	 */
	public int getHorizontalMergeEndCellIndex()
			throws Exception {
		WTableCell nextCell = null;
		// Counts only consecutive continuation cells after this one. If there are none, the result
		// is this cell's own index.
		int cellIndex = getCellIndex();
		int nextCellIndex = cellIndex;
		//Walks through the following cells of the row
		for (int i = cellIndex + 1; i < getOwnerRow().getCells().getCount(); i++) {
			//Gets the end cell of merged cells
			if (getOwnerRow().getCells().get(i).getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
				nextCellIndex = nextCellIndex + 1;
			else
				break;
		}
		return nextCellIndex;
	}

	/**
	 Returns the previous cell
	 */
	WTableCell getPreviousCell()
			throws Exception {
		int cellIndex = Index - 1;
		WTableCell cell = getOwnerRow().getCells().get(cellIndex);
		// Steps back over horizontal-merge continuation cells but stops at index 0.
		while (cell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue() && cellIndex != 0) {
			--cellIndex;
			cell = getOwnerRow().getCells().get(cellIndex);
		}
		return cell;
	}

	float getLeftPadding()
			throws Exception {
		float left = getCellFormat().getPaddings().getLeft();
		// A left padding of -0.05f, or a missing key 1, is treated as undefined. The fallback
		// order is row, table, 0 for Doc format, the table style, and finally 5.4.
		if (!getCellFormat().getPaddings().hasKey(Paddings.LeftKey) || left == -0.05f)//not defined
			if (getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.LeftKey))//FallBack
				left = getOwnerRow().getRowFormat().getPaddings().getLeft();
			else if (getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.LeftKey))//FallBack
				left = getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getLeft();
			else if (getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue())
				left = 0;
			else
				{
					WTableStyle tblStyle;
					if ((tblStyle = (WTableStyle) ((getOwnerRow().getOwnerTable().getStyle() instanceof WTableStyle) ? getOwnerRow().getOwnerTable().getStyle() : null)) != null && tblStyle.getTableProperties().getPaddings().hasKey(Paddings.LeftKey))//FallBack
						left = tblStyle.getTableProperties().getPaddings().getLeft();
					else
						left = 5.4f;
				}
		return left;
	}

	float getRightPadding()
			throws Exception {
		float right = getCellFormat().getPaddings().getRight();
		// Same fallback as left padding, using key 4 for the right side.
		if (!getCellFormat().getPaddings().hasKey(Paddings.RightKey) || right == -0.05f)//not defined
			if (getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.RightKey))//FallBack
				right = getOwnerRow().getRowFormat().getPaddings().getRight();
			else if (getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.RightKey))//FallBack
				right = getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getRight();
			else if (getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue())
				right = 0;
			else
				{
					WTableStyle tblStyle;
					if ((tblStyle = (WTableStyle) ((getOwnerRow().getOwnerTable().getStyle() instanceof WTableStyle) ? getOwnerRow().getOwnerTable().getStyle() : null)) != null && tblStyle.getTableProperties().getPaddings().hasKey(Paddings.RightKey))//FallBack
						right = tblStyle.getTableProperties().getPaddings().getRight();
					else
						right = 5.4f;
				}
		return right;
	}

	//No need of default handling for top and bottom padding
	float getTopPadding()
			throws Exception {
		float top = getCellFormat().getPaddings().getTop();
		// Top padding falls back when it is -0.05f, or 0 without key 2. The last fallback is 0,
		// and Doc format never consults the table style.
		if (getCellFormat().getPaddings().getTop() == -0.05f || getCellFormat().getPaddings().getTop() == 0 && !getCellFormat().getPaddings().hasKey(Paddings.TopKey))
			if (getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.TopKey))//FallBack
				top = getOwnerRow().getRowFormat().getPaddings().getTop();
			else if (getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.TopKey))//FallBack
				top = getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getTop();
			else
				{
					WTableStyle tblStyle;
					if (getDocument().getActualFormatType().getEnumValue() != FormatType.Doc.getEnumValue() && getDocument().getActualFormatType().getEnumValue() != FormatType.Dot.getEnumValue() && (tblStyle = (WTableStyle) ((getOwnerRow().getOwnerTable().getStyle() instanceof WTableStyle) ? getOwnerRow().getOwnerTable().getStyle() : null)) != null && tblStyle.getTableProperties().getPaddings().hasKey(Paddings.TopKey))//FallBack
						top = tblStyle.getTableProperties().getPaddings().getTop();
					else
						top = 0;
				}
		return top;
	}

	float getBottomPadding()
			throws Exception {

		float bottom = getCellFormat().getPaddings().getBottom();
		// Same fallback as top padding, using key 3 for the bottom side.
		if (getCellFormat().getPaddings().getBottom() == -0.05f || getCellFormat().getPaddings().getBottom() == 0 && !getCellFormat().getPaddings().hasKey(Paddings.BottomKey))
			if (getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.BottomKey))//FallBack
				bottom = getOwnerRow().getRowFormat().getPaddings().getBottom();
			else if (getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.BottomKey))//FallBack
				bottom = getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getBottom();
			else
				{
					WTableStyle tblStyle;
					if (getDocument().getActualFormatType().getEnumValue() != FormatType.Doc.getEnumValue() && getDocument().getActualFormatType().getEnumValue() != FormatType.Dot.getEnumValue() && (tblStyle = (WTableStyle) ((getOwnerRow().getOwnerTable().getStyle() instanceof WTableStyle) ? getOwnerRow().getOwnerTable().getStyle() : null)) != null && tblStyle.getTableProperties().getPaddings().hasKey(Paddings.BottomKey))//FallBack
						bottom = tblStyle.getTableProperties().getPaddings().getBottom();
					else
						bottom = 0;
				}
		return bottom;
	}

	/**
	 Gets the column size information. This method is the called in case of autofit.
	 @param isAutoFit If autofit is true, gets both minimum, minimum word and maximum word width
	 @param isAutoWidth If autoWidth is true, gets both minimum, minimum word and maximum word width fot non fixed cell widths.

	 */
	ColumnSizeInfo getSizeInfo(boolean isAutoFit, boolean isAutoWidth)
			throws Exception {
		// Both flags are always true, so the minimum width and word widths are recomputed on every
		// call.
		boolean contentChanged = true;
		boolean checkMinimumWidth = true;
		float minWidth = 0, maxWidth = 0;
		//Read Minimum Cell Width
		if (!getSizeInfo().getHasMinimumWidth() || checkMinimumWidth)//If the minimum width needs to be calculated every time
			getSizeInfo().setMinimumWidth(getMinimumPreferredWidth());

		//Read Minimum and Maximum Word Width
		if ((isAutoFit || isAutoWidth) && (!getSizeInfo().getHasMinimumMaximumWordWidth() || contentChanged)) {
			float cellspacing = getOwnerRow().getOwnerTable().getTableFormat().getCellSpacingData();
			//Adds with Cell Spacing and Minimum Width
			getSizeInfo().setMinimumWordWidth(minWidth + getSizeInfo().getMinimumWidth() + 3 * cellspacing);
			getSizeInfo().setMaximumWordWidth(maxWidth + getSizeInfo().getMinimumWidth() + 3 * cellspacing);
		}
		// Returns a copy, so callers cannot change the cached m_sizeInfo.
		ColumnSizeInfo sizeInfo = new ColumnSizeInfo();
		sizeInfo.setMinimumWidth(getSizeInfo().getMinimumWidth());
		sizeInfo.setMinimumWordWidth(getSizeInfo().getMinimumWordWidth());
		sizeInfo.setMaximumWordWidth(getSizeInfo().getMaximumWordWidth());
		return sizeInfo;
	}

	/**
	 Calculates the minimum width.
 	@return Minimum width of the cell.
	 */
	float getMinimumPreferredWidth()
			throws Exception {
		//Accumulating Minimum width with Left and right Padding, Cell Spacing
		float defaultWidth = getLeftPadding() + getRightPadding() + getOwnerRow().getOwnerTable().getTableFormat().getCellSpacingData();

		//Gets Cell Border Width
		float leftLineWidth = getCellFormat().getBorders().getLeft().getLineWidthValue();
		// The cell border is replaced only by the first listed table or row border that is thicker
		// than it. Checks stop after the first match.
		if (leftLineWidth < getOwnerRow().getOwnerTable().getTableFormat().getBorders().getLeft().getLineWidth())
			leftLineWidth = getOwnerRow().getOwnerTable().getTableFormat().getBorders().getLeft().getLineWidthValue();
		else if (leftLineWidth < getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical().getLineWidth())
			leftLineWidth = getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical().getLineWidthValue();
		else if (leftLineWidth < getOwnerRow().getRowFormat().getBorders().getLeft().getLineWidth())
			leftLineWidth = getOwnerRow().getRowFormat().getBorders().getLeft().getLineWidthValue();
		else if (leftLineWidth < getOwnerRow().getRowFormat().getBorders().getVertical().getLineWidth())
			leftLineWidth = getOwnerRow().getRowFormat().getBorders().getVertical().getLineWidthValue();

		//Gets Cell Border Width
		float rightLineWidth = getCellFormat().getBorders().getRight().getLineWidthValue();
		if (rightLineWidth < getOwnerRow().getOwnerTable().getTableFormat().getBorders().getRight().getLineWidth())
			rightLineWidth = getOwnerRow().getOwnerTable().getTableFormat().getBorders().getRight().getLineWidthValue();
		else if (rightLineWidth < getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical().getLineWidth())
			rightLineWidth = getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical().getLineWidthValue();
		else if (rightLineWidth < getOwnerRow().getRowFormat().getBorders().getRight().getLineWidth())
			rightLineWidth = getOwnerRow().getRowFormat().getBorders().getRight().getLineWidthValue();
		else if (rightLineWidth < getOwnerRow().getRowFormat().getBorders().getVertical().getLineWidth())
			rightLineWidth = getOwnerRow().getRowFormat().getBorders().getVertical().getLineWidthValue();

		//AddLeft right line widths
		defaultWidth = defaultWidth + leftLineWidth / 2 + rightLineWidth / 2;
		return defaultWidth;
	}

	//#region ICompositeEntity Members

	/**
	 Gets the Underline Collection List
	 */
	@Override
	protected IEntityCollectionBase getWidgetCollection()
			throws Exception {
		// When a content control maps a non-empty cell, that cell is reparented into this row and
		// table, and its formats are owned by this cell. Its items are then returned in place of
		// this cell's own items.
		if (m_CellContentControl != null && m_CellContentControl.getMappedCell() != null && m_CellContentControl.getMappedCell().getChildEntities().getCount() > 0) {
			m_CellContentControl.getMappedCell().setOwner(getOwnerRow());
			m_CellContentControl.getMappedCell().getOwnerRow().setOwner(getOwnerRow().getOwnerTable());
			m_CellContentControl.getMappedCell().getCellFormat().setOwner(this);
			m_CellContentControl.getMappedCell().getCharacterFormat().setOwner(this);
			// Copies the format of this cell's first paragraph item onto the first run of the
			// content control's first paragraph.
			if (m_CellContentControl.getParagraphs().getCount() > 0 && getParagraphs().get(0).getChildEntities().get(0) instanceof ParagraphItem)
				((WTextRange) (((((m_CellContentControl.getParagraphs().get(0) instanceof WParagraph) ? m_CellContentControl.getParagraphs().get(0) : null)).getItems().get(0) instanceof WTextRange) ? (((m_CellContentControl.getParagraphs().get(0) instanceof WParagraph) ? m_CellContentControl.getParagraphs().get(0) : null)).getItems().get(0) : null)).applyCharacterFormat(((ParagraphItem) ((getParagraphs().get(0).getChildEntities().get(0) instanceof ParagraphItem) ? getParagraphs().get(0).getChildEntities().get(0) : null)).getParaItemCharFormat());
			return m_CellContentControl.getMappedCell().m_bodyItems;
		}
		return m_bodyItems;
	}

	/**
	 Adds the last paragraph of the document to the cell.
 	@return Returns Added IWParagraph.
	 */
	IWParagraph addPrevParagraph() throws Exception {
		// Adds the document's last paragraph to this cell's items and returns it from the index
		// that add reports.
		WParagraph p = m_doc.getLastParagraph();
		int i = m_bodyItems.add(p);
		return (IWParagraph) ((m_bodyItems.get(i) instanceof IWParagraph) ? m_bodyItems.get(i) : null);
	}
}
