package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;

/** 
 Represents a table row inside a Microsoft Word document.
 
*/
public class WTableRow extends WidgetBase implements ICompositeEntity {

    private WCellCollection m_cells;

    private RowFormat m_tableFormat;

    private WCharacterFormat m_charFormat;

    private TableRowHeightType m_heightType = TableRowHeightType.valueOf(0);

    private byte[] m_internalData = null;

    /** 
     This class supports for Track Change Feature. This property holds the previous Row Format values
     
    */
    RowFormat m_trackRowFormat = null;

    /** 
     Holds Byte Values of Flag Members of <see cref="T:Evdevex.DocIO.DLS.WTableRow" /> class.
     
    */
    private byte m_bFlags;

    /** 
     The Structured Document Tag represented row.
     
    */
    private RowContentControl m_RowContentControl;

    /** 
     Gets the child entities (cells) of the row.
     
    */
    @Override
    public EntityCollection getChildEntities() throws Exception {
        return m_cells;
    }

    /** 
     Returns type of the entity. Read-only.
     
    */
    @Override
    public EntityType getEntityType() throws Exception {
        return EntityType.TableRow;
    }

    /** 
     Gets the collection of cells belonging to the table row. Read-only.
     
    */
    public WCellCollection getCells() throws Exception {
        return m_cells;
    }

    public WCellCollection setCells(WCellCollection value) throws Exception {
        m_cells = value;
        return value;
    }

    /** 
     Gets or sets type of row height in case it is specified explicitly.
     
    */
    public TableRowHeightType getHeightType() throws Exception {
        return m_heightType;
    }

    public TableRowHeightType setHeightType(TableRowHeightType value) throws Exception {
        m_heightType = value;
        return value;
    }

    /** 
     Gets an object representing the formatting of a table row.
     
    */
    public RowFormat getRowFormat() throws Exception {
        return m_tableFormat;
    }

    /** 
     Gets or sets the row height.
     
    */
    public float getHeight() throws Exception {
        // The height is kept only in the row format, so it changes together with that format.
        return getRowFormat().getHeight();
    }

    public float setHeight(float value) throws Exception {
        getRowFormat().setHeight(value);
        return value;
    }

    /** 
     Gets or sets row header flag value. 
     
     <value>
      <c>true</c> if this row is a header; otherwise, <c>false</c>.
     </value>
    */
    public boolean getIsHeader() throws Exception {
        return getRowFormat().getIsHeaderRow();
    }

    public boolean setIsHeader(boolean value) throws Exception {
        getRowFormat().setIsHeaderRow(value);
        return value;
    }

    /** 
     Gets the owner table of this row.
     
    */
    public WTable getOwnerTable() throws Exception {
        // Returns null when the owner is missing or is not a WTable.
        return ObjectSupport.instanceOf(getOwner(), WTable.class);
    }

    /** 
     Gets or sets byte array with internal data.
     
    */
    byte[] getDataArray() throws Exception {
        return m_internalData;
    }

    byte[] setDataArray(byte[] value) throws Exception {
        m_internalData = value;
        return value;
    }

    /** 
     Returns row's character format
     
    */
    WCharacterFormat getCharacterFormat() throws Exception {
        return m_charFormat;
    }

    /** 
     This class supports for Track Change Feature. This property holds the previous Row Format values
     
    */
    RowFormat getTrackRowFormat() throws Exception {
        // The track change row format is created only on first request, so the field stays null
        // until then.
        if (m_trackRowFormat == null)
            m_trackRowFormat = new RowFormat();

        return m_trackRowFormat;
    }

    /**
     * Enters the row into the insertion or deletion revision its flags mark; the row format
     * stands for the row in the revision's range.
     */
    void updateRowRevision(WordDocument doc) throws Exception {
        WCharacterFormat format = getCharacterFormat();
        if (getIsInsertRevision())
            doc.addToRevision(doc.getTrackRevision(RevisionType.Insertions, format.getAuthorName(), format.getRevDateTime(), null), getRowFormat());
        if (getIsDeleteRevision())
            doc.addToRevision(doc.getTrackRevision(RevisionType.Deletions, format.getAuthorName(), format.getRevDateTime(), null), getRowFormat());
    }

    /** 
     Indicates IsDeleteRevisionValue for memory saving
     
    */
    boolean getIsDeleteRevision() throws Exception {
        // Bit 0 of m_bFlags holds the delete revision, and the row also counts as deleted when its
        // character format says so. The setter can therefore clear only the bit, never the
        // character format state.
        return ((Byte.toUnsignedInt(m_bFlags)) & 0x1) != 0 || getCharacterFormat().getIsDeleteRevision();
    }

    boolean setIsDeleteRevision(boolean value) throws Exception {
        // Masking with 0xFE clears only bit 0, so the insert revision and table property exception
        // bits are kept.
        m_bFlags = (byte)(((byte)(Byte.toUnsignedInt(m_bFlags) & 0xFE)) | (byte)(value ? 0x1 : 0x0));
        return value;
    }

    /** 
     Indicates IsInsertRevisionValue for memory saving
     
    */
    boolean getIsInsertRevision() throws Exception {
        // Bit 1 holds the insert revision, and the character format can also make this true.
        return (((byte)(Byte.toUnsignedInt(m_bFlags) & 0x2)) >> 1) != 0 || getCharacterFormat().getIsInsertRevision();
    }

    boolean setIsInsertRevision(boolean value) throws Exception {
        m_bFlags = (byte)(((byte)(Byte.toUnsignedInt(m_bFlags) & 0xFD)) | (byte)((value ? 0x1 : 0x0) << 1));
        return value;
    }

    /** 
     Indicate the table properties exception revision
     
    */
    boolean getHasTblPrEx() throws Exception {
        // Bit 2 holds the table property exception flag, which, unlike the revision flags, is read
        // from m_bFlags alone.
        return (((byte)(Byte.toUnsignedInt(m_bFlags) & 0x4)) >> 2) != 0;
    }

    boolean setHasTblPrEx(boolean value) throws Exception {
        m_bFlags = (byte)(((byte)(Byte.toUnsignedInt(m_bFlags) & 0xFB)) | (byte)((value ? 0x1 : 0x0) << 2));
        return value;
    }

    /** 
     Indicate the Structured Document Tag represented row
     
    */
    public RowContentControl getContentControl() throws Exception {
        return m_RowContentControl;
    }

    public RowContentControl setContentControl(RowContentControl value) throws Exception {
        m_RowContentControl = value;
        return value;
    }

    /** 
     Initializes a new instance of the <see cref="T:Evdevex.DocIO.DLS.WTableRow" /> class.
     
     <param name="document">The document.</param>
    */
    public WTableRow(IWordDocument document) throws Exception {
        // The row starts without an owner, and its character and row formats are owned by the row.
        super((WordDocument)document, null);
        m_cells = new WCellCollection(this);
        m_charFormat = new WCharacterFormat(getDocument());
        getCharacterFormat().setOwner(this);
        m_tableFormat = new RowFormat();
        getRowFormat().setOwner(this);
    }

    /** 
     Makes a copy of current instance.
     
     <returns>Copy of instance.</returns>
    */
    @Override
    public WTableRow clone() {
        // Any failure while cloning returns null, so callers have to check the result.
        try {
            return (WTableRow)cloneImpl();
        }
        catch (Exception e) {
            return null;
        }
    }
    public WTableCell addCell() throws Exception {
        return addCell(true);
    }

    /** 
     Adds a new table cell.
     
     <param name="isCopyFormat">If set to <c>true</c> copies cell format from the corresponding cell of the same position of the previous row.</param>
     <returns>Added table cell.</returns>
    */
    public WTableCell addCell(boolean isCopyFormat) throws Exception {
        //Check the no of cells in a row does not exceed the maximum
        if (getCells().getCount() > 62)
            throw new ArgumentException("This exceeds the maximum number of cells.");

        // The count check runs before the add, so addCell never grows a row past 63 cells; a row
        // that already holds 63 cells throws.
        WTableCell cell = new WTableCell(getDocument());
        // topCell is the cell of the previous row at the index the new cell will take. It is null
        // when the previous sibling is not a row or has no cell at that index.
        WTableRow topRow = ObjectSupport.instanceOf(getPreviousSibling(), WTableRow.class);
        WTableCell topCell = null;
        if (topRow != null && topRow.getCells().getCount() > getCells().getCount())
            topCell = topRow.getCells().get(getCells().getCount());

        // When there is no matching top cell, the row format is imported into the new cell format
        // instead. With isCopyFormat false, the new cell keeps its default format.
        if (isCopyFormat && topCell != null) {
            cell.getCellFormat().importContainer(topCell.getCellFormat());
            //copy cell width from corresponding cell of the top row.
            cell.setWidth(topCell.getWidth());
        }
        else if (isCopyFormat && topCell == null)
            cell.getCellFormat().importContainer(m_tableFormat);

        getCells().add(cell);
        return cell;
    }

    /** 
     Gets 0-based index of the row owner collection. Read-only.
     
    */
    public int getRowIndex() throws Exception {
        return getIndexInOwnerCollection();
    }

    /** 
     Check the cell width of all cell is zero or not
     
    */
    boolean isCellWidthZero() throws Exception {
        boolean result;

        for (int i = 0; i < getCells().getCount(); i++) {
            WTableCell cell = getCells().get(i);
            if (!cell.isCellWidthZero()) {
                return false;
            }
        }
        //Checks the row format grid before and after widths
        result = ((getRowFormat().getGridBeforeWidth().getWidthType().getEnumValue() < 2 || getRowFormat().getGridBeforeWidth().getWidth() == 0) && (getRowFormat().BeforeWidth == 0));
        if (result)
            result = ((getRowFormat().getGridAfterWidth().getWidthType().getEnumValue() < 2 || getRowFormat().getGridAfterWidth().getWidth() == 0) && (getRowFormat().AfterWidth == 0));

        return result;
    }

    /** 
     This method will update the Each Cell width by portion.
     
     <param name="tableWidth">The preffered Table Width</param>
    */
    void updateCellWidthByPartitioning(float tableWidth) throws Exception {
        // Width is scaled by 20 before rounding, then divided by 20 again, so each cell gets an
        // equal share rounded to a twentieth of a point. For example, a width of 100 over 3 cells
        // gives round(2000 / 3) = 667, so each cell gets 33.35.
        float cellWidth = (float)MathSupport.round((tableWidth * 20) / (float)(getCells().getCount()));
        for (Object cellObj : getCells()) {
            WTableCell cell = (WTableCell)cellObj;
            cell.getCellFormat().setCellWidth(cellWidth / 20);
            for (Object tableObj : cell.getTables()) {
                WTable table = (WTable)tableObj;
                table.setIsUpdateCellWidthByPartitioning(true);
                if (table.getIsUpdateCellWidthByPartitioning())
                    table.updateTableGrid(false);
            }
        }
    }

    /** 
    This will update the Undefined cell width
     
     <param name="tableWidth">The preffered Table Width</param>
    */
    void updateUnDefinedCellWidth(float tableWidth) throws Exception {
        // Cells with zero width share whatever width the cells with a set width leave free. For
        // example, tableWidth 300 with set cells of 100 and 80 and two zero cells gives each zero
        // cell 60.
        ListSupport<WTableCell> unDefinedCellCollection = new ListSupport<WTableCell>(WTableCell.class);
        float definedCellsWidth = 0;
        for (Object cellObj : getCells()) {
            WTableCell cell = (WTableCell)cellObj;
            if (cell.isCellWidthZero()) {
                unDefinedCellCollection.add(cell);
            }
            else {
                definedCellsWidth += cell.getCellFormat().getCellWidth();
            }
        }
        if ((unDefinedCellCollection.getCount() > 0)) {
            float remainingWidth = tableWidth - definedCellsWidth;
            if ((remainingWidth > 0)) {
                remainingWidth = remainingWidth / (float)(unDefinedCellCollection.getCount());
                for (Object cellObj : unDefinedCellCollection) {
                    WTableCell cell = (WTableCell)cellObj;
                    cell.getCellFormat().setCellWidth(remainingWidth);
                    for (Object tableObj : cell.getTables()) {
                        WTable table = (WTable)tableObj;
                        table.setIsUpdateCellWidthByPartitioning(true);
                        if (table.getIsUpdateCellWidthByPartitioning())
                            table.updateTableGrid(false);
                    }
                }
            }
            else {
                // If no width is left over, each zero-width cell gets 3 and the other cells are
                // scaled into the rest. For example, tableWidth 200, set widths 150 and 100, and
                // two zero cells give a factor of 194 / 250, so the cells become 116.4 and 77.6,
                // which with 3 and 3 adds up to 200.
                tableWidth -= unDefinedCellCollection.getCount() * 3f;
                for (Object cellObj : getCells()) {
                    WTableCell cell = (WTableCell)cellObj;
                    if (!cell.isCellWidthZero()) {
                        cell.setWidth(cell.getWidth() * (tableWidth / definedCellsWidth));
                    }
                    else {
                        cell.getCellFormat().setCellWidth(3f);
                    }
                }
            }
        }
    }

    /** 
     Adds the self.
     
    */
    @Override
    void addSelf() throws Exception {
        // Adding the row means adding each of its cells in order.
        for (Object cellObj : getCells()) {
            WTableCell cell = (WTableCell)cellObj;
            cell.addSelf();
        }
    }

    /** 
     Creates a new object that is a copy of the current instance.
     
     <returns>
      A new object that is a copy of this instance.
     </returns>
    */
    @Override
    protected Object cloneImpl() throws Exception {
        // The clone gets its own character and row formats, owned by the clone, so editing it does
        // not change the source row.
        WTableRow row = (WTableRow)super.cloneImpl();

        row.m_charFormat = new WCharacterFormat(getDocument());
        row.getCharacterFormat().importContainer(getCharacterFormat());
        row.getCharacterFormat().setOwner(row);
        row.m_tableFormat = new RowFormat(getDocument());
        row.getRowFormat().importContainer(getRowFormat());
        row.getRowFormat().setOwner(row);
        // Paddings are imported separately after the row format container.
        row.getRowFormat().getPaddings().importPaddings(m_tableFormat.getPaddings());

        // The internal data is copied into a new array, so the two rows never share it.
        if (this.getDataArray() != null) {
            row.m_internalData = new byte[Array.getLength(this.getDataArray())];
            ArraySupport.copyTo(this.getDataArray(), row.m_internalData, 0);
        }

        // Cells are cloned into a new collection owned by the clone, replacing the one left by the
        // base clone.
        row.m_cells = new WCellCollection(row);
        getCells().cloneTo(row.m_cells);

        return row;
    }

    /** 
     Clones the relations to the specified document.
     
     <param name="doc">Word document.</param>
     <param name="nextOwner">Owner holder</param>
    */
    @Override
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
        super.cloneRelationsTo(doc, nextOwner);

        // Relations of each cell are cloned first. Then the cell character format takes the break
        // character format of the cell's last paragraph. Cells without children are skipped.
        for (int i = 0, count = getChildEntities().getCount();i < count; i++) {
            Entity ent = getChildEntities().get(i);

            ent.cloneRelationsTo(doc, nextOwner);
            if (ent instanceof WTableCell) {
                //This is to change the Paragraph Mark of the last paragraph of the Cell to the Last Cell in the Cell Collection
                WTableCell cell = ObjectSupport.instanceOf(ent, WTableCell.class);
                if (!(cell.getChildEntities().getCount() > 0))
                    continue;

                if (cell.getChildEntities().get(cell.getChildEntities().getCount() - 1) instanceof WParagraph)
                    cell.getCharacterFormat().importContainer(ObjectSupport.instanceOf(cell.getChildEntities().get(cell.getChildEntities().getCount() - 1), WParagraph.class).getBreakCharacterFormat());
            }
        }
    }

    /** 
     Checks the format owner and assign it.
     
    */
    private void checkFormatOwner() throws Exception {
        if (getRowFormat().getOwnerBase() != this) {
            getRowFormat().setOwner(this);
        }
    }

    /** 
     When Row Cell Inserted Check and Update the Table Grid information if not updated
     
     <param name="index">Index of the inserted Cell in the collection</param>
     <param name="cellFormat">Inserted Cell Format instance</param>
    */
    void onInsertCell(int index, CellFormat cellFormat) throws Exception {
        // Marks the owner table grid as stale so it is rebuilt. Nothing is done for a row that is
        // not inside a table.
        if (getOwnerTable() != null) {
            getOwnerTable().setIsTableGridUpdated(false);
            getOwnerTable().setIsTableGridVerified(false);
        }
    }

    /** 
     When Row Cell Removed Check and Update the Table Grid information if not updated
     
     <param name="index">Index of the removed Cell in the collection</param>
    */
    void onRemoveCell(int index) throws Exception {
        if (getOwnerTable() != null) {
            getOwnerTable().setIsTableGridUpdated(false);
            getOwnerTable().setIsTableGridVerified(false);
        }
    }

    /** 
     This Function will retrieve the Row Width To resize Cells
     
    */
    float getWidthToResizeCells(float clientWidth) throws Exception {
        // Returns the summed cell widths plus the before and after widths only when some nested
        // table has a positive point preferred width; otherwise it returns clientWidth. The break
        // leaves only the table loop, so every cell width is still summed.
        float rowWidth = 0f;
        boolean useRowWidth = false;
        //Iterates the cells.
        for (int i = 0; i < getCells().getCount(); i++) {
            //Increments the row width based on with of cell.
            rowWidth = rowWidth + getCells().get(i).getWidth();

            //checks if table width constrains table.
            for (Object tableObj : getCells().get(i).getTables()) {
                WTable table = (WTable)tableObj;
                if (table.getPreferredTableWidth().getWidthType().getEnumValue() == (FtsWidth.Point).getEnumValue() && table.getPreferredTableWidth().getWidth() > 0) {
                    useRowWidth = true;
                    break;
                }
            }
        }
        //Checks if Row width to be used for resizing cells.        
        if (useRowWidth) {
            //Before width.
            rowWidth += getRowFormat().BeforeWidth > 0 ? getRowFormat().BeforeWidth : getGridBeforeAfter(getRowFormat().getGridBeforeWidth(), clientWidth);
            //After width
            rowWidth += getRowFormat().AfterWidth > 0 ? getRowFormat().AfterWidth : getGridBeforeAfter(getRowFormat().getGridAfterWidth(), clientWidth);

            return rowWidth;
        }
        else
            return clientWidth;
    }

    /** 
     This function will get the GridBefore/After width.
     
     <param name="widthInfo">FtsWidth info.</param>
     <returns>Grid Width in points.</returns>
    */
    private float getGridBeforeAfter(PreferredWidthInfo widthInfo, float clientWidth) throws Exception {
        // Point widths are returned as they are, and percentages are taken of clientWidth; for
        // example, 20 percent of 500 is 100. Any other width type gives 0.
        float gridValue = 0f;

        if (widthInfo.getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue()) {
            gridValue = widthInfo.getWidth();
        }
        else if (widthInfo.getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
            gridValue = (clientWidth * widthInfo.getWidth()) / 100;
        }

        return gridValue;
    }

    /** 
     This function will get the width of the row based on cell width.
     
     <returns>The Row Width based on Cell width.</returns>
    */
    float getRowWidth() throws Exception {
        float rowWidth = 0;

        // Loop through the cells.
        for (Object cellObj : getCells()) {
            WTableCell cell = (WTableCell)cellObj;
            //Adds all the cell width.
            rowWidth += cell.getWidth();                
        }

        return rowWidth;
    }

    /**
     * Adds to the value the caller passes in without resetting it, so the caller sets the start
     * value. Cell preferred widths are added as raw numbers whatever their width type, while grid
     * widths are added only when positive.
     */
    void getRowWidth(RefSupport<Float> preferredWidth, float tableWidth) throws Exception {
        for (Object cellObj : getCells()) {
            WTableCell cell = (WTableCell)cellObj;
            preferredWidth.setValue(preferredWidth.getValue() + cell.getPreferredWidth().getWidth());
        }

        // Adds the grid before and after widths of the row.
        float gridBeforeWidth;
        float gridAfterWidth;
        gridBeforeWidth = gridAfterWidth = 0f;
        if (getRowFormat().getGridBeforeWidth().getWidth() > 0) {
            gridBeforeWidth = this.getGridBeforeAfter(getRowFormat().getGridBeforeWidth(), tableWidth);
        }
        if (getRowFormat().getGridAfterWidth().getWidth() > 0) {
            gridAfterWidth = this.getGridBeforeAfter(getRowFormat().getGridAfterWidth(), tableWidth);
        }

        preferredWidth.setValue(preferredWidth.getValue() + (gridAfterWidth + gridBeforeWidth));
    }

    /**
     * Sums preferred widths in twentieths of a point. Point widths are multiplied by 20. A
     * percentage width p becomes tableWidth * p / 5, which equals 20 * tableWidth * p / 100; for
     * example, tableWidth 100 and p 50 give 1000. Cells of any other width type add nothing.
     */
    float getRowPreferredWidth(float tableWidth) throws Exception {
        int rowIndex;
        float rowWidth = 0f;
        for (Object cellObj : getCells()) {
            WTableCell cell = (WTableCell)cellObj;
            rowIndex = getRowIndex();

            // A cell that continues a vertical merge below the first row adds the preferred width
            // of its merge start cell instead of its own. A continue cell in row 0 is counted as
            // an ordinary cell.
            if (cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Continue.getEnumValue() && !(cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Continue.getEnumValue() && rowIndex == 0)) {
                //For intermediate merged cells preferred widths of the row is added with preferred width of start merged cell.
                if (rowIndex > 0) {
                    WTableCell prevCell = cell.getVerticalMergeStartCell();
                    if ((prevCell != null)) {
                        if ((prevCell.getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue())) {
                            rowWidth += (prevCell.getPreferredWidth().getWidth() * 20);
                        }
                        else if ((prevCell.getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue())) {
                            rowWidth += (tableWidth * prevCell.getPreferredWidth().getWidth() / 5);
                        }
                    }
                }
            }
            else {
                if ((cell.getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue())) {
                    rowWidth += (cell.getPreferredWidth().getWidth() * 20);
                }
                else if ((cell.getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue())) {
                    rowWidth += (tableWidth * cell.getPreferredWidth().getWidth() / 5);
                }
            }
        }

        return rowWidth;
    }

    /** 
     Close the object.
     
    */
    @Override
    void close() throws Exception {
        // Cells are closed before their collection. The formats, the track format and the content
        // control follow, and the base close runs last. Afterwards the getters for these fields
        // return null.
        if ((m_cells != null && m_cells.getCount() > 0)) {
            int cnt = m_cells.getCount();
            WTableCell cell = null;
            for (int i = 0; i < cnt; i++) {
                cell = m_cells.get(i);
                cell.close();
                cell = null;
            }
            m_cells.close();
            m_cells = null;
        }

        if (m_tableFormat != null) {
            m_tableFormat.close();
            m_tableFormat = null;
        }

        if (m_charFormat != null) {
            m_charFormat.close();
            m_charFormat = null;
        }

        if (m_trackRowFormat != null) {
            m_trackRowFormat.close();
            m_trackRowFormat = null;
        }

        //Close content control.
        if (m_RowContentControl != null) {
            m_RowContentControl.close();
            m_RowContentControl = null;
        }

        if (m_internalData != null) {
            m_internalData = null;
        }

        super.close();
    }

    /** 
     Initializes the XDLS holder.
     
    */
    @Override
    protected void initXDLSHolder() throws Exception {
        getXDLSHolder().addElement("cells", getCells());
        getXDLSHolder().addElement("character-format", getCharacterFormat());
        getXDLSHolder().addElement("table-format", getRowFormat());
    }

    /** 
     Saves internal data of the object.
     
     <param name="writer">content writer</param>
    */
    @Override
    public void writeXmlContent(IXDLSContentWriter writer) throws Exception {
        if (getDataArray() != null)
            writer.writeChildBinaryElement("internal-data", getDataArray());
    }

    /** 
     Reads internal data and assigns it to the object.
     
     <param name="reader">content reader</param>
     <returns>true if the object was successfully initialized from the element data.</returns>
    */
    @Override
    public boolean readXmlContent(IXDLSContentReader reader) throws Exception {
        // Returns true if either the base class or the internal-data tag handled the element.
        boolean retValue = super.readXmlContent(reader);
        if (ObjectSupport.equals(reader.getTagName(), "internal-data")) {
            setDataArray(reader.readChildBinaryElement());
            retValue = true;
        }

        return retValue;
    }

    /** 
     Saves xml attributes of the object.
     
     <param name="writer">attribute writer</param>
    */
    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        // IsHeader is written only when true. When the row format holds sprms, the height and
        // height type are not written at all.
        if (getIsHeader()) {
            writer.writeValue("IsHeader", getIsHeader());
        }
        if (m_tableFormat.hasSprms())
            return;
        // RowHeight is written only when positive, but HeightType is always written once this
        // point is reached.
        if (getHeight() > 0)
            writer.writeValue("RowHeight", getHeight());
        writer.writeValue("HeightType", getHeightType());
    }

    /** 
     Reads xml attributes and assigns it to internal structures.
     
     <param name="reader">attribute reader</param>
    */
    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        // Each attribute is applied only when present, so a missing attribute leaves the current
        // value.
        if (reader.hasAttribute("RowHeight")) {
            setHeight(reader.readFloat("RowHeight"));
        }
        if (reader.hasAttribute("IsHeader")) {
            setIsHeader(reader.readBoolean("IsHeader"));
        }
        if (reader.hasAttribute("HeightType")) {
            setHeightType(TableRowHeightType.valueOf(reader.readEnum("HeightType", TableRowHeightType.class)));
        }
    }
}
