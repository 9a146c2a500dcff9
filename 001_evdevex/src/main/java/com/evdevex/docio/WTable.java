/*
 * Models a document table as a collection of rows of cells, plus a lazily built table format, a
 * column grid, a table style and an XML table format. Widths flow from getOwnerWidth (the space
 * the container offers) through getTableClientWidth into updateTableGrid, which rescales each
 * row's cells and records every cell boundary as a grid column. getTableGrid rebuilds or verifies
 * that grid according to bits kept in m_bFlags. applyStyle only records a style, while
 * applyBaseStyleFormats later pushes table, row, conditional and cell formatting down to every
 * cell. Merging, search, text extraction and revision handling walk the rows, then the cells, and
 * delegate the per-cell work.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.time.LocalDateTime;
import java.util.regex.Pattern;

/**
 * A table entity that sits in a text body like other body items. The six public style-option flags
 * and the five internal grid flags all share the single short m_bFlags.
 */
public class WTable extends TextBodyItem implements IWTable {

    /**
     * Name of the base table style. checkNormalStyle searches for it as a table style,
     * createTableNormalStyle creates it, and builtin styles added by applyStyle take it as their
     * base style.
     */
    private static final String DEF_NORMAL_STYLE = "Normal Table";

    /**
     * Style id given to a builtin table style created in applyStyle when that style's own id is
     * greater than 10; styles with ids of 10 or less keep theirs.
     */
    private static final int DEF_USER_STYLE_ID = 4094;

    /**
     * Rows owned by this table, created in the constructor. cloneImpl gives each clone its own
     * collection, and close sets the field to null, after which methods that walk rows cannot run.
     */
    private WRowCollection m_rows = null;

    /**
     * Table-level format. It is created on the first call to getTableFormat and, while it still
     * reports default, is seeded from the first row's format with the row-only settings removed.
     */
    private RowFormat m_initTableFormat;

    /**
     * FloatSupport.MIN_VALUE marks the width as not yet computed; getWidth fills it from
     * updateWidth on first use and then returns the stored value.
     */
    float m_tableWidth = FloatSupport.MIN_VALUE;

    /**
     * Column grid whose columns carry end offsets in twentieths of a point (point widths
     * multiplied by 20), kept in ascending order by updateTableGrid(float). getTableGrid discards
     * and rebuilds it whenever the grid-updated flag is clear.
     */
    private WTableColumnCollection m_tableGrid;

    /**
     * XML table format created on first use by getDocxTableFormat. applyStyle writes the style
     * name into it, and setDeleteRev and setInsertRev read the revision author and time from its
     * RowFormat.
     */
    private XmlTableFormat m_xmlTblFormat;

    /**
     * Created on the first call to getTrackTblFormat, with this table as owner.
     */
    XmlTableFormat m_trackTblFormat;

    /**
     * Created on the first call to getTrackTableGrid, in this table's document; close releases it.
     */
    WTableColumnCollection m_trackTableGrid;

    /**
     * Current table style, assigned only through the private applyStyle(IWTableStyle, boolean).
     * The style-formatting methods cast it to WTableStyle to read its table, row, cell and
     * conditional properties.
     */
    private IWTableStyle m_style;

    private String m_title;

    private String m_description;

    /**
     * Bits 0 to 5 are the header row, last row, first column, last column, banded rows and banded
     * columns style options. Bit 6 means grid updated, bit 7 grid corrupted, bit 8 grid verified,
     * bit 9 cell widths defined and bit 10 update cell widths by partitioning. The start value
     * 0x0015 is 1 + 4 + 16, so header row, first column and banded rows start on, and every grid
     * bit starts off.
     */
    private short m_bFlags = 0x0015;

    /**
     * Checks whether table is frame
     */
    boolean getIsFrame() throws Exception {
        // Only the first paragraph of the first cell of the first row decides. A table with no
        // rows, a first row with no cells, or a first cell with no paragraphs reports false.
        if (getRows().getCount() > 0 && getRows().get(0).getCells().getCount() > 0
                && getRows().get(0).getCells().get(0).getParagraphs().getCount() > 0) {
            return getRows().get(0).getCells().get(0).getParagraphs().get(0)
                    .getParagraphFormat().getIsFrame();
        }

        return false;
    }

    /**
     * Checks whether all cells with paragraphs is frame
     */
    boolean getIsCompleteFrame() throws Exception {
        // The result starts false and is overwritten by each row whose first cell has a paragraph,
        // so the returned value is the frame state of the last such row. Rows with no cells, or
        // with an empty first cell, are skipped.
        boolean isCompleteFrame = false;
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            if (row.getCells().getCount() > 0
                    && row.getCells().get(0).getParagraphs().getCount() > 0) {
                isCompleteFrame = row.getCells().get(0).getParagraphs().get(0)
                        .getParagraphFormat().getIsFrame();
            }
        }

        return isCompleteFrame;
    }

    boolean getIsTableGridUpdated() throws Exception {
        // Bit 6 of m_bFlags. getTableGrid sets it after building a grid, and it is cleared when
        // partition-based cell width updating is requested.
        return (((m_bFlags & 64) >> 6) != 0);
    }

    boolean setIsTableGridUpdated(boolean value) throws Exception {
        // -65 is ~64, so the mask clears only bit 6 before the new value is shifted into it. For
        // example, flags 0x0055 with false become 0x0015.
        m_bFlags = (short) ((m_bFlags & -65) | ((value ? 1 : 0) << 6));
        return value;
    }

    boolean getIsTableGridVerified() throws Exception {
        // Bit 8. checkTableGrid sets it after rebuilding a grid whose width did not match the
        // expected table width.
        return (((m_bFlags & 256) >> 8) != 0);
    }

    boolean setIsTableGridVerified(boolean value) throws Exception {
        m_bFlags = (short) ((m_bFlags & -257) | ((value ? 1 : 0) << 8));
        return value;
    }

    /**
     * Bit 7. When it is set, getTableGrid runs checkTableGrid, which rebuilds the grid and clears
     * the bit whenever the width check does not apply.
     */
    boolean getIsTableGridCorrupted() throws Exception {
        return (((m_bFlags & 128) >> 7) != 0);
    }

    boolean setIsTableGridCorrupted(boolean value) throws Exception {
        m_bFlags = (short) ((m_bFlags & -129) | ((value ? 1 : 0) << 7));
        return value;
    }

    /**
     * Bit 9. When it is set, checkTableGrid and updateTableGrid treat the table as having explicit
     * cell widths even without a positive preferred table width.
     */
    boolean getIsTableCellWidthDefined() throws Exception {
        return (((m_bFlags & 512) >> 9) != 0);
    }

    boolean setIsTableCellWidthDefined(boolean value) throws Exception {
        m_bFlags = (short) ((m_bFlags & -513) | ((value ? 1 : 0) << 9));
        return value;
    }

    /**
     * Bit 10. updateTableGrid reads it to decide whether to partition the table width across the
     * cells before building the grid.
     */
    boolean getIsUpdateCellWidthByPartitioning() throws Exception {
        return (((m_bFlags & 1024) >> 10) != 0);
    }

    boolean setIsUpdateCellWidthByPartitioning(boolean value) throws Exception {
        // The bit is stored only when true is requested and every row reports zero cell widths.
        // For a table with any sized cell, passing true stores 0, yet the method still returns
        // true, because it returns the argument rather than the stored bit.
        boolean isUpdateCellWidth = value ? isCellWidthZero() : false;
        // Clearing the updated and verified bits makes the next getTableGrid call discard the grid
        // and rebuild it after the partitioning.
        if (isUpdateCellWidth) {
            this.setIsTableGridUpdated(false);
            this.setIsTableGridVerified(false);
        }

        m_bFlags = (short) ((m_bFlags & -1025) | ((isUpdateCellWidth ? 1 : 0) << 10));
        return value;
    }

    /**
     * Checks whether the table is placed in a table cell, directly or through block content controls.
     */
    boolean getIsInCell() throws Exception {
        // A table directly inside a cell counts as in a cell, whatever content controls exist
        // further up.
        if (getOwner() instanceof WTableCell) {
            return true;
        }

        // Otherwise the table counts as in a cell only when its text body belongs to a block
        // content control that isSDTInTableCell can trace up to a cell through nested controls.
        if (getOwner() instanceof WTextBody
                && ObjectSupport.instanceOf(getOwner(), WTextBody.class)
                        .getOwner() instanceof BlockContentControl) {
            return isSDTInTableCell(ObjectSupport.instanceOf(
                    ObjectSupport.instanceOf(getOwner(), WTextBody.class).getOwner(),
                    BlockContentControl.class));
        }

        return false;
    }

    @Override
    public EntityType getEntityType() throws Exception {
        return EntityType.Table;
    }

    /**
     * Returns the field directly, so the value is null once close has run.
     */
    public WRowCollection getRows() throws Exception {
        return m_rows;
    }

    @Override
    public RowFormat getTableFormat() throws Exception {
        if (this.m_initTableFormat == null) {
            this.m_initTableFormat = new RowFormat();
            this.m_initTableFormat.setOwner(this);
        }

        // While the table format still reports default and rows exist, each call copies the first
        // row's format into it and strips the row-only settings. A table built without explicit
        // table formatting therefore reflects its first row.
        if (this.m_initTableFormat.getIsDefault() && this.getRows() != null
                && this.getRows().getCount() > 0) {
            this.m_initTableFormat.importContainer(this.getFirstRow().getRowFormat());
            this.m_initTableFormat.removeRowSprms();
        }

        return m_initTableFormat;
    }

    /**
     * Read through getTableFormat, so this call may seed the table format from the first row.
     */
    PreferredWidthInfo getPreferredTableWidth() throws Exception {
        return this.getTableFormat().getPreferredWidth();
    }

    public String getStyleName() throws Exception {
        // Null when no style has been applied.
        if (this.m_style == null) {
            return null;
        }

        return this.m_style.getName();
    }

    public WTableCell getLastCell() throws Exception {
        // Null when the table has no rows or its last row has no cells; otherwise the cell at
        // index count - 1 of the last row.
        WTableRow row = this.getLastRow();
        if (row != null) {
            int cellsCount = row.getCells().getCount();
            return cellsCount > 0 ? row.getCells().get(cellsCount - 1) : null;
        }

        return null;
    }

    @Override
    public WTableRow getFirstRow() throws Exception {
        return ObjectSupport.instanceOf(this.getRows().getFirstItem(), WTableRow.class);
    }

    @Override
    public WTableRow getLastRow() throws Exception {
        return ObjectSupport.instanceOf(this.getRows().getLastItem(), WTableRow.class);
    }

    @Override
    public WTableCell get(int row, int column) throws Exception {
        // There are no bounds checks here: row and column go straight to the row and cell
        // collections, whose get decides what out-of-range indices do.
        return this.getRows().get(row).getCells().get(column);
    }

    public float getWidth() throws Exception {
        // Computed on the first call by updateWidth, which may itself build the grid through
        // getTableGrid, and then returned from the field.
        if (this.m_tableWidth == FloatSupport.MIN_VALUE) {
            this.m_tableWidth = updateWidth();
        }

        return this.m_tableWidth;
    }

    @Override
    public EntityCollection getChildEntities() throws Exception {
        return m_rows;
    }

    public WTableColumnCollection getTableGrid() throws Exception {
        // With the updated bit clear, any old grid is dropped so that the block below rebuilds it
        // from the rows.
        if (!this.getIsTableGridUpdated()) {
            this.m_tableGrid = null;
        } else if (this.m_rows != null && this.m_rows.getCount() > 0
                && !this.getDocument().getIsOpening() && !this.getDocument().getIsCloning()
                && !this.getDocument().getIsMailMerge()
                && (this.getDocument().getActualFormatType().toString().contains("Docx")
                        || this.getDocument().getActualFormatType().toString().contains("Word"))) {
            // Verification runs only for a table with rows, in a document that is not being
            // opened, cloned or mail-merged and whose format type name contains Docx or Word. It
            // also needs the grid to be unverified or marked corrupted.
            if (!this.getIsTableGridVerified() || this.getIsTableGridCorrupted()) {
                checkTableGrid();
            }
        }

        // Still null here means the updated bit was clear or no grid existed yet. An empty table
        // gets an empty column collection instead of a computed one.
        if (this.m_tableGrid == null) {
            if (this.m_rows != null && this.m_rows.getCount() > 0) {
                this.updateTableGrid(false);
            } else {
                this.m_tableGrid = new WTableColumnCollection(this.getDocument());
            }

            // Marking the grid as updated lets later calls reuse it until the flag is cleared
            // again.
            this.setIsTableGridUpdated(true);
        }

        return this.m_tableGrid;
    }

    public float getIndentFromLeft() throws Exception {
        return this.getTableFormat().getLeftIndent();
    }

    public float setIndentFromLeft(float value) throws Exception {
        // The limits are inclusive: -1080 and 1080 are accepted, while 1080.5 throws before any
        // row changes.
        if (value > 1080 || value < -1080) {
            throw new ArgumentOutOfRangeException("IndentFromLeft",
                    "Table Indent must be between -1080 and 1080");
        }

        // Every row's format gets the indent first and the table format afterwards, so the
        // row-level and table-level indents stay equal.
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            row.getRowFormat().setLeftIndent(value);
        }

        this.getTableFormat().setLeftIndent(value);

        return value;
    }

    XmlTableFormat getDocxTableFormat() throws Exception {
        // Created on first use with this table as owner. setDocxTableFormat can replace it, even
        // with null, in which case the next get creates a new one.
        if (m_xmlTblFormat == null) {
            m_xmlTblFormat = new XmlTableFormat(this);
        }

        return m_xmlTblFormat;
    }

    XmlTableFormat setDocxTableFormat(XmlTableFormat value) throws Exception {
        m_xmlTblFormat = value;
        return value;
    }

    XmlTableFormat getTrackTblFormat() throws Exception {
        // Created on first use with this table as owner, the same way as the docx format.
        if (this.m_trackTblFormat == null) {
            this.m_trackTblFormat = new XmlTableFormat(this);
        }

        return m_trackTblFormat;
    }

    WTableColumnCollection getTrackTableGrid() throws Exception {
        if (this.m_trackTableGrid == null) {
            this.m_trackTableGrid = new WTableColumnCollection(this.getDocument());
        }

        return m_trackTableGrid;
    }

    public boolean getApplyStyleForHeaderRow() throws Exception {
        // Bit 0, on by default. applyBaseStyleFormats and getCellFormatFromStyle use it to pick
        // FirstRow, FirstRowFirstCell and FirstRowLastCell formatting, and to shift row banding
        // past the first row.
        return (m_bFlags & 0x01) != 0;
    }

    public boolean setApplyStyleForHeaderRow(boolean value) throws Exception {
        // -2 clears bit 0. The setters below follow the same mask-then-shift pattern with masks
        // -3, -5, -9, -17 and -33 for bits 1 to 5.
        m_bFlags = (short) ((m_bFlags & -2) | ((value ? 1 : 0) << 0));
        return value;
    }

    public boolean getApplyStyleForLastRow() throws Exception {
        // Bit 1, off by default. It enables LastRow formatting and, in applyBaseStyleFormats,
        // keeps banding off the last row when the style defines LastRow formatting.
        return (((m_bFlags & 0x02) >> 1) != 0);
    }

    public boolean setApplyStyleForLastRow(boolean value) throws Exception {
        m_bFlags = (short) ((m_bFlags & -3) | ((value ? 1 : 0) << 1));
        return value;
    }

    public boolean getApplyStyleForFirstColumn() throws Exception {
        // Bit 2, on by default. It enables FirstColumn and first-cell corner formatting, and
        // shifts column banding past the first column when the style defines FirstColumn
        // formatting.
        return (((m_bFlags & 0x04) >> 2) != 0);
    }

    public boolean setApplyStyleForFirstColumn(boolean value) throws Exception {
        m_bFlags = (short) ((m_bFlags & -5) | ((value ? 1 : 0) << 2));
        return value;
    }

    public boolean getApplyStyleForLastColumn() throws Exception {
        // Bit 3, off by default. It enables LastColumn and last-cell corner formatting.
        return (((m_bFlags & 0x08) >> 3) != 0);
    }

    public boolean setApplyStyleForLastColumn(boolean value) throws Exception {
        m_bFlags = (short) ((m_bFlags & -9) | ((value ? 1 : 0) << 3));
        return value;
    }

    public boolean getApplyStyleForBandedRows() throws Exception {
        // Bit 4, on by default. Without it, neither row banding style is applied.
        return (((m_bFlags & 0x10) >> 4) != 0);
    }

    public boolean setApplyStyleForBandedRows(boolean value) throws Exception {
        m_bFlags = (short) ((m_bFlags & -17) | ((value ? 1 : 0) << 4));
        return value;
    }

    public boolean getApplyStyleForBandedColumns() throws Exception {
        // Bit 5, off by default. Without it, neither column banding style is applied.
        return (((m_bFlags & 0x20) >> 5) != 0);
    }

    public boolean setApplyStyleForBandedColumns(boolean value) throws Exception {
        m_bFlags = (short) ((m_bFlags & -33) | ((value ? 1 : 0) << 5));
        return value;
    }

    public String getTitle() throws Exception {
        return this.m_title;
    }

    public String setTitle(String value) throws Exception {
        this.m_title = value;
        return value;
    }

    public String getDescription() throws Exception {
        return this.m_description;
    }

    public String setDescription(String value) throws Exception {
        this.m_description = value;
        return value;
    }

    public WTable(IWordDocument doc) throws Exception {
        // Delegates with showBorder false, so a new table gets no explicit border; its borders
        // come from the table style chosen below.
        this(doc, false);

        // While a document is being opened, cloned or mail-merged, no default style is looked up,
        // created or applied.
        if (!this.getDocument().getIsOpening() && !this.getDocument().getIsCloning()
                && !this.getDocument().getIsMailMerge()) {
            IStyleCollection docStyles = this.getDocument().getStyles();
            // A non-table style already using the name is renamed out of the way. The variable
            // still refers to that style, so the instanceof check below moves on to the spaced
            // name.
            IStyle style = docStyles.findByName("TableGrid");
            if (style != null && style.getStyleType().getEnumValue() != StyleType.TableStyle
                    .getEnumValue()) {
                this.renameDupliateStyle(style, docStyles);

            }

            // Tried only when the first lookup did not yield a table style; a non-table style with
            // this name is renamed as well.
            if (!(style instanceof WTableStyle)) {
                style = docStyles.findByName("Table Grid");
                if (style != null && style.getStyleType().getEnumValue() != StyleType.TableStyle
                        .getEnumValue()) {
                    this.renameDupliateStyle(style, docStyles);

                }
            }

            // Neither name held a table style, so a new one is built and added to the document
            // styles.
            if (!(style instanceof WTableStyle)) {
                style = this.createTableGridStyle(docStyles);
            }

            // Applied without clearing cell shading; a table built by this constructor has no rows
            // at this point.
            if (style instanceof WTableStyle) {
                applyStyle(style.getName(), false);
            }
        }
    }

    private void renameDupliateStyle(IStyle style, IStyleCollection docStyles) throws Exception {
        // Appends an underscore and the lowest counter, starting at 0, whose name is free. A style
        // named Normal becomes Normal_0, or Normal_1 if Normal_0 already exists. The lookup sees
        // every style type, so the loop stops only at a name unused by any style.
        int count = 0;
        String name;
        name = StringSupport.concat(StringSupport.concat(style.getName(), "_"), count);
        while (docStyles.findByName(name) != null) {
            count++;
            name = StringSupport.concat(StringSupport.concat(style.getName(), "_"), count);
        }

        style.setName(name);
    }

    private WTableStyle createTableGridStyle(IStyleCollection docStyles) throws Exception {
        // Builds the default grid table style on top of a table normal style. The style gets the
        // spaced name, while the id map records the unspaced key.
        WTableStyle tableGridStyle = new WTableStyle(getDocument());
        tableGridStyle.setName("Table Grid");
        String[] validNames = { "Normal Table", "NormalTable", "Table Normal", "TableNormal" };
        IStyle style = null;
        // First pass: the four accepted spellings are tried as table styles only, in order, and
        // the first hit becomes the base.
        for (String name : validNames) {
            style = docStyles.findByName(name, StyleType.TableStyle);
            if (style != null) {
                break;
            }
        }

        if (style == null) {
            // Second pass, reached when no table style matched, accepts any style type. A
            // non-table style holding one of the names is renamed, and the search goes on with the
            // next spelling.
            for (String name : validNames) {
                style = docStyles.findByName(name);
                if (style != null) {
                    if (style.getStyleType().getEnumValue() == StyleType.TableStyle
                            .getEnumValue()) {
                        break;
                    } else {
                        this.renameDupliateStyle(style, docStyles);
                    }
                }
            }
            // Still no table style after both passes (null, or the renamed non-table style), so a
            // fresh table normal style is created and added.
            if (!(style instanceof WTableStyle)) {
                style = (IStyle) this.createTableNormalStyle(docStyles);
            }
        }

        // The base style is linked only when a WTableStyle was found or created.
        if (style instanceof WTableStyle) {
            tableGridStyle.applyBaseStyle(ObjectSupport.instanceOf(style, WTableStyle.class));
        }

        // The grid style's own settings are a zero left indent and single black borders set
        // through its Borders container.
        tableGridStyle.getTableProperties().setLeftIndent(0);
        tableGridStyle.getTableProperties().getBorders().setBorderType(BorderStyle.Single);
        tableGridStyle.getTableProperties().getBorders().setColor(ColorSupport.getBlack().clone());

        // After the style is added, the TableGrid key is mapped to the style's name in the
        // document's style id table.
        docStyles.add(tableGridStyle);
        this.getDocument().getStyleNameIds().add("TableGrid", tableGridStyle.getName());

        return tableGridStyle;

    }

    private WTableStyle createTableNormalStyle(IStyleCollection styleCollection) throws Exception {
        // Table normal style values: semi-hidden until used, primary, UI priority 99, zero left
        // indent, zero top and bottom paddings, and 5.4 left and right paddings. The caller
        // receives the same instance that was added to the collection.
        WTableStyle style = new WTableStyle(this.getDocument());
        style.setName(DEF_NORMAL_STYLE);
        style.setIsSemiHidden(true);
        style.setUnhideWhenUsed(true);
        style.setIsPrimaryStyle(true);
        style.setUIPriority(99);
        style.getTableProperties().setLeftIndent(0F);
        style.getTableProperties().getPaddings().setTop(0.0F);
        style.getTableProperties().getPaddings().setLeft(5.4F);
        style.getTableProperties().getPaddings().setRight(5.4F);
        style.getTableProperties().getPaddings().setBottom(0.0F);
        styleCollection.add(style);
        return style;
    }

    public WTable(IWordDocument doc, boolean showBorder) throws Exception {
        // The row collection must exist before getTableFormat is used below, because
        // getTableFormat reads the rows to seed the table format.
        super((WordDocument) doc);
        this.m_rows = new WRowCollection(this);
        // Sets an explicit single black border of line width 1 in the table format; with false the
        // table format keeps no border settings of its own.
        if (showBorder) {
            this.getTableFormat().getBorders().setBorderType(BorderStyle.Single);
            this.getTableFormat().getBorders().setColor(ColorSupport.getBlack());
            this.getTableFormat().getBorders().setLineWidth(1);
        }

    }

    public WTable clone() {
        // Any exception from cloneImpl is swallowed and null is returned, so callers have to check
        // the result.
        try {
            return (WTable) this.cloneImpl();
        } catch (Exception e) {
            return null;
        }
    }

    public void resetCells(int rowsNum, int columnsNum) throws Exception {
        // Both counts must be positive and the column count at most 63. Each cell gets an equal
        // share of the owner width: 468 points over 4 columns gives 117 points per cell.
        if (rowsNum > 0 && columnsNum > 0) {
            if (columnsNum > 63) {
                throw new ArgumentException("The number of cells must be between 1 and 63.");
            }

            float cellWidth = this.getOwnerWidth() / columnsNum;
            // A null format leaves the table format as it is.
            this.resetCells(rowsNum, columnsNum, null, cellWidth);
        } else {
            throw new ArgumentException("Table should have atleast 1 row and 1 column");
        }
    }

    public void resetCells(int rowsNum, int columnsNum, RowFormat format, float cellWidth)
            throws Exception {
        // Same limits as the two-argument overload, with a different message when there are more
        // than 63 columns.
        if (rowsNum > 0 && columnsNum > 0) {
            if (columnsNum > 63) {
                throw new ArgumentException("Not supported more than 63 cells.");
            }

            // A given format replaces the table format entirely: the existing table formatting is
            // cleared before the import.
            if (format != null) {
                this.getTableFormat().clearFormatting();
                this.getTableFormat().importContainer(format);
            }

            // All existing rows are discarded and the table is rebuilt from scratch.
            this.m_rows.clear();
            // rowsNum is already known to be positive here, so the first row is always created.
            if (rowsNum > 0) {
                // The table has no rows at this point, so addRow adds this row with no cells and
                // copies the table format into its row format.
                WTableRow row0 = this.addRow();
                rowsNum--;
                // Only the first row is filled by hand. Each cell gets the same width, both as its
                // actual width and as a point-typed preferred width.
                while (columnsNum > 0) {
                    {
                        WTableCell cell = new WTableCell(this.getDocument());
                        cell.setWidth(cellWidth);
                        cell.getPreferredWidth().setWidth(cellWidth);
                        cell.getPreferredWidth().setWidthType(FtsWidth.Point);
                        row0.getCells().add(cell);
                        columnsNum--;
                    }
                }

                // The remaining rows use addRow(), which copies the previous row's cell count,
                // cell widths, cell formats, height and row format.
                while (rowsNum > 0) {
                    this.addRow();
                    rowsNum--;
                }
            }
        } else {
            throw new ArgumentException("Table should have atleast 1 row and 1 column");
        }

    }

    public void applyStyle(BuiltinTableStyle builtinTableStyle) throws Exception {
        // The public overload always clears cell shading after applying the style.
        applyStyle(builtinTableStyle, true);

    }

    /**
     * Applies specified style to the table.
     * 
     * @param builtinTableStyle A BuiltinTableStyle value
     */
    void applyStyle(BuiltinTableStyle builtinTableStyle, boolean isClearCellShading)
            throws Exception {
        // The table normal style must exist first, because a newly created builtin style below
        // takes it as its base by name.
        checkNormalStyle();
        String styleName = Style.builtInToName(builtinTableStyle);
        //Finds the builtin style from the styles collections
        IStyle tStyle = ObjectSupport.instanceOf(this.getDocument().getStyles()
                .findByName(styleName, StyleType.TableStyle), IWTableStyle.class);
        // A builtin style is created, renumbered if needed, added and registered only when the
        // document has no table style of that name.
        if (tStyle == null) {
            tStyle = (IWTableStyle) Style.createBuiltinStyle(builtinTableStyle,
                    this.getDocument());
            if (ObjectSupport.instanceOf(tStyle, WTableStyle.class).getStyleId() > 10) {
                ObjectSupport.instanceOf(tStyle, WTableStyle.class)
                        .setStyleId(DEF_USER_STYLE_ID);
            }

            this.getDocument().getStyles().add(tStyle);
            // The id key comes from the name by putting a hyphen before Accent and dropping
            // spaces; for example, Light Grid Accent 1 becomes LightGrid-Accent1.
            String styleId = StringSupport.replace(tStyle.getName(), "Accent", "-Accent");
            this.getDocument().getStyleNameIds().add(StringSupport.replace(styleId, " ", ""),
                    tStyle.getName());

            ObjectSupport.instanceOf(tStyle, WTableStyle.class)
                    .applyBaseStyle(DEF_NORMAL_STYLE);
        }

        // Whether found or new, the style is then applied through the private overload, which
        // records it and writes its name into the XML table format.
        applyStyle(ObjectSupport.instanceOf(tStyle, IWTableStyle.class), isClearCellShading);

    }

    public WTableRow addRow() throws Exception {
        return this.addRow(true, true);
    }

    public WTableRow addRow(boolean isCopyFormat) throws Exception {
        return this.addRow(isCopyFormat, true);
    }

    public WTableRow addRow(boolean isCopyFormat, boolean autoPopulateCells) throws Exception {
        // The new row is built detached and added only at the end, so getLastRow below still
        // returns the current last row.
        WTableRow row = new WTableRow(this.getDocument());
        // Auto-population copies the last row's shape: one new cell per existing cell with the
        // same width, the same cell format when formats are copied, and the same row height. On an
        // empty table the new row has no cells.
        if (autoPopulateCells) {
            WTableRow lastRow = this.getLastRow();
            if (lastRow != null) {
                WTableCell cell = null;
                WTableCell newCell = null;
                int cnt = lastRow.getCells().getCount();
                for (int i = 0; i < cnt; i++) {
                    cell = lastRow.getCells().get(i);
                    newCell = new WTableCell(this.getDocument());
                    row.getCells().add(newCell);
                    newCell.setWidth(cell.getWidth());
                    if (isCopyFormat) {
                        newCell.getCellFormat().importContainer(cell.getCellFormat());
                    }
                }

                row.setHeight(lastRow.getHeight());
            }
        }

        // The row format comes from the current last row, or from the table format when this is
        // the first row.
        if (isCopyFormat) {
            if (this.getLastRow() != null) {
                row.getRowFormat().importContainer(this.getLastRow().getRowFormat());
            } else {
                row.getRowFormat().importContainer(this.getTableFormat());
            }
        }

        this.getRows().add(row);
        return row;
    }

    /**
     * Replaces all given pattern with given string.
     * 
     * @param pattern The pattern compiled regex to find
     * @param replace The replace string
     * @return The number replaces made
     */
    public int replace(Pattern pattern, String replace) throws Exception {
        int changesMade = 0;
        // Walks every body item of every cell in row-major order and sums the replacements. In
        // replace-first mode it returns as soon as the running count is positive, so at most one
        // body item with matches is processed.
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                for (Object bodyItemObj : cell.getChildEntities()) {
                    TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
                    changesMade += bodyItem.replace(pattern, replace);

                    if (getDocument().getReplaceFirst() && changesMade > 0) {
                        return changesMade;
                    }
                }
            }
        }

        return changesMade;
    }

    /**
     * Replaces all given text with given string.
     * 
     * @param given The text to find
     * @param replace The replace string
     * @return The number replaces made
     */
    public int replace(String given, String replace, boolean caseSensitive, boolean wholeWord)
            throws Exception {
        // The search text becomes a regex that honours case sensitivity and whole-word matching;
        // the pattern overload then does the work.
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return this.replace(pattern, replace);
    }

    /**
     * Replaces all given pattern with given string.
     * 
     * @param pattern The pattern compiled regex to find
     * @param textSelection The text selection to apply formatting to replaced text
     * @return The number replaces made
     */
    public int replace(Pattern pattern, TextSelection textSelection) throws Exception {
        return this.replace(pattern, textSelection, false);
    }

    /**
     * Replaces all given pattern with given string.
     * 
     * @param pattern The pattern to find
     * @param textSelection The text selection to apply formatting to replaced text
     * @param saveFormatting Whether the formatting of the replaced text is kept
     * @return The number replaces made
     */
    public int replace(Pattern pattern, TextSelection textSelection, boolean saveFormatting)
            throws Exception {
        // Ranges are cached once on the selection before any cell is visited, and every cell then
        // uses that same selection.
        textSelection.cacheRanges();

        int count = 0;
        // The count accumulates across cells. In replace-first mode the loop stops after the first
        // cell that reports a replacement.
        for (Object rowObj : this.m_rows) {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                count += cell.replace(pattern, textSelection, saveFormatting);

                if (this.getDocument().getReplaceFirst() && count > 0) {
                    return count;
                }
            }
        }
        return count;
    }

    /**
     * Finds the Pattern in the table.
     * 
     * @param pattern The pattern to find
     */
    public TextSelection find(Pattern pattern) throws Exception {
        // Returns the first non-empty selection in row-major order, or null when no cell matches;
        // cells after the first match are not searched.
        for (Object rowObj : this.m_rows) {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                TextSelection textSel;
                textSel = cell.find(pattern);
                if (textSel != null && textSel.getCount() > 0) {
                    return textSel;
                }
            }
        }

        return null;
    }

    public void applyVerticalMerge(int columnIndex, int startRowIndex, int endRowIndex)
            throws Exception {
        // All checks run before anything changes. Rows must exist, both row indices must be in
        // range with start not after end, and the column must exist in every row of the range.
        if (m_rows == null || m_rows.getCount() == 0) {
            throw new Exception("Table rows are not initialized.");
        }
        if (startRowIndex < 0 || startRowIndex >= m_rows.getCount()) {
            throw new ArgumentOutOfRangeException("startRowIndex",
                    "Row with specified row index doesn't exist");
        }
        if (endRowIndex < 0 || endRowIndex >= m_rows.getCount()) {
            throw new ArgumentOutOfRangeException("endRowIndex",
                    "Row with specified row index doesn't exist");
        }
        if (startRowIndex > endRowIndex) {
            throw new Exception("Start row index is greater than end row index.");
        }
        if (columnIndex < 0) {
            throw new ArgumentOutOfRangeException("columnIndex",
                    "Column with specified column index doesn't exist");
        }
        // If any row in the range has fewer than columnIndex + 1 cells, the whole merge is
        // rejected, even when other rows have the column.
        for (int rowIndex = startRowIndex; rowIndex <= endRowIndex; rowIndex++) {
            if (columnIndex >= m_rows.get(rowIndex).getCells().getCount()) {
                throw new ArgumentOutOfRangeException("columnIndex",
                        "Column with specified column index doesn't exist");
            }
        }

        // The start cell's trailing empty paragraph is dropped first, and then the cell is marked
        // as the merge start.
        removeStartCellEmptyParagraph(columnIndex, startRowIndex, endRowIndex);
        m_rows.get(startRowIndex).getCells().get(columnIndex).getCellFormat()
                .setVerticalMerge(CellMerge.Start);

        // Each following cell loses its trailing empty paragraph, is marked Continue, and hands
        // its remaining items to the start cell by cloning them there and then clearing itself.
        // Merging rows 1 to 3 therefore leaves row 1 holding its own items plus those of rows 2
        // and 3.
        for (int rowIndex = startRowIndex + 1; rowIndex <= endRowIndex; rowIndex++) {
            removeContinueCellEmptyParagraph(columnIndex, rowIndex, endRowIndex);
            m_rows.get(rowIndex).getCells().get(columnIndex).getCellFormat()
                    .setVerticalMerge(CellMerge.Continue);
            m_rows.get(rowIndex).getCells().get(columnIndex).getItems()
                    .cloneTo(m_rows.get(startRowIndex).getCells().get(columnIndex).getItems());
            m_rows.get(rowIndex).getCells().get(columnIndex).getItems().clear();
        }
    }

    private void removeStartCellEmptyParagraph(int columnIndex, int startRowIndex, int endRowIndex)
            throws Exception {
        // The start cell's last paragraph is removed only when it holds nothing but bookmark or
        // editable-range markers, does not directly follow a nested table, and at least one
        // following cell in the merge has content. If every following cell is empty, the paragraph
        // stays.
        boolean paraPrevTable = false;
        WTableCell cell = m_rows.get(startRowIndex).getCells().get(columnIndex);
        if ((cell.getItems().getCount() > 0) && (cell.getLastParagraph() != null)) {
            if (cell.getLastParagraph().getPreviousSibling() != null
                    && cell.getLastParagraph()
                            .getPreviousSibling() instanceof com.evdevex.docio.WTable) {
                paraPrevTable = true;
            }

            if (!hasRenderableItem(cell.getLastParagraph()) && !paraPrevTable
                    && !isFollowingCellsEmpty(columnIndex, startRowIndex, endRowIndex)) {
                cell.getItems().remove(cell.getLastParagraph());
            }
        }
    }

    private void removeContinueCellEmptyParagraph(int columnIndex, int rowIndex, int endRowIndex)
            throws Exception {
        boolean paraPrevTable = false;
        // A cell with several items in a row before the end row may lose a trailing marker-only
        // paragraph. A cell whose single item is a marker-only paragraph loses it in any row. An
        // end-row cell with several items keeps all of them.
        WTableCell cell = m_rows.get(rowIndex).getCells().get(columnIndex);

        // The cell's last paragraph is also removed if the cell contains only one empty paragraph
        if ((cell.getItems().getCount() > 1) && (cell.getLastParagraph() != null)
                && (rowIndex != endRowIndex)) {
            WTableCell endCell = m_rows.get(endRowIndex).getCells().get(columnIndex);

            if (cell.getLastParagraph().getPreviousSibling() != null && cell.getLastParagraph()
                    .getPreviousSibling() instanceof com.evdevex.docio.WTable) {
                paraPrevTable = true;
            }

            // In the row just before the end row, the paragraph is removed only if the end cell
            // has content of its own: several items, or one paragraph with renderable children. In
            // rows further from the end, it is removed whenever it is marker-only and does not
            // follow a table.
            if (!hasRenderableItem(cell.getLastParagraph()) && !paraPrevTable
                    && (rowIndex != (endRowIndex - 1) || endCell.getItems().getCount() > 1
                            || (endCell.getItems().getCount() == 1
                                    && endCell.getLastParagraph() != null
                                    && endCell.getLastParagraph().getItems().getCount() > 0
                                    && hasRenderableItem(endCell.getLastParagraph())))) {
                cell.getItems().remove(cell.getLastParagraph());
            }
        } else if (cell.getItems().getCount() == 1 && cell.getLastParagraph() != null
                && !hasRenderableItem(cell.getLastParagraph())) {
            cell.getItems().remove(cell.getLastParagraph());
        }
    }

    private boolean isFollowingCellsEmpty(int columnIndex, int startRowIndex, int endRowIndex)
            throws Exception {
        // A following cell counts as having content when it holds more than one item, or a single
        // last paragraph with at least one renderable child. The first such cell ends the scan.
        for (int rowIndex = startRowIndex + 1; rowIndex <= endRowIndex; rowIndex++) {
            WTableCell cell = m_rows.get(rowIndex).getCells().get(columnIndex);
            if (cell.getItems().getCount() > 1 || (cell.getItems().getCount() == 1
                    && cell.getLastParagraph() != null
                    && cell.getLastParagraph().getItems().getCount() > 0
                    && hasRenderableItem(cell.getLastParagraph()))) {
                return false;
            }
        }

        return true;
    }

    boolean hasRenderableItem(IWParagraph paragraph) throws Exception {

        // Bookmark and editable-range markers are skipped, and the first child of any other type
        // makes the paragraph renderable. A paragraph with no children, or with only markers,
        // returns false.
        for (int i = 0; i < paragraph.getChildEntities().getCount(); i++) {
            Entity entity = paragraph.getChildEntities().get(i);
            if (entity instanceof BookmarkStart || entity instanceof BookmarkEnd
                    || entity instanceof EditableRangeStart
                    || entity instanceof EditableRangeEnd) {
                continue;
            } else {
                // Paragraph has items needs to be rendered
                return true;
            }
        }

        // Has markers only
        return false;
    }

    public void applyHorizontalMerge(int rowIndex, int startCellIndex, int endCellIndex)
            throws Exception {
        // Rows must exist, the row index and both cell indices must be in range, and start must
        // not pass end. All checks happen before any cell changes.
        if (m_rows != null && m_rows.getCount() != 0) {
            if (rowIndex < 0 || rowIndex >= m_rows.getCount()) {
                throw new ArgumentOutOfRangeException("rowIndex",
                        "Row with specified row index doesn't exist");
            }
            WCellCollection cells =
                    ObjectSupport.instanceOf(m_rows.get(rowIndex), WTableRow.class).getCells();
            if (cells != null && cells.getCount() != 0) {
                if (startCellIndex < 0 || startCellIndex > (cells.getCount() - 1)) {
                    throw new ArgumentOutOfRangeException("startCellIndex",
                            "Cell with specified start cell index doesn't exist");
                }
                if (endCellIndex < 0 || endCellIndex > (cells.getCount() - 1)) {
                    throw new ArgumentOutOfRangeException("endCellIndex",
                            "Cell with specified end cell index doesn't exist");
                }
                if (startCellIndex > endCellIndex) {
                    throw new Exception("Start cell index is greater than end cell index.");
                }

                // Before the start cell is marked, its last paragraph may pass bookmark-only
                // content forward or be removed when empty.
                updateStartcell(cells, startCellIndex, endCellIndex);
                cells.get(startCellIndex).getCellFormat().setHorizontalMerge(CellMerge.Start);
                // Each following cell is adjusted, marked Continue, and has its items cloned into
                // the start cell and then cleared. Merging cells 0 to 2 leaves cell 0 with the
                // content of all three.
                for (int cellIndex = startCellIndex + 1; cellIndex <= endCellIndex; cellIndex++) {
                    updateContinuecell(cells, cellIndex, endCellIndex);
                    cells.get(cellIndex).getCellFormat().setHorizontalMerge(CellMerge.Continue);
                    cells.get(cellIndex).getItems()
                            .cloneTo(cells.get(startCellIndex).getItems());
                    cells.get(cellIndex).getItems().clear();
                }

            } else {
                throw new Exception("Table row cells are not initialized.");
            }
        } else {
            throw new Exception("Table rows are not initialized.");
        }
    }

    void updateStartcell(WCellCollection cells, int startCellIndex, int endCellIndex)
            throws Exception {
        // checksLastPara reports through RefSupport holders whether the start cell's last
        // paragraph is empty and whether the last bookmark it saw was named _GoBack. The values
        // are copied back into the locals afterwards.
        boolean isonlybkmk = false;
        boolean isEmptyPara = false;
        boolean isParaItemConsider = false;
        RefSupport<Boolean> isEmptyParaRef = new RefSupport<Boolean>(isEmptyPara);
        RefSupport<Boolean> isParaItemConsiderRef = new RefSupport<Boolean>(isParaItemConsider);
        isonlybkmk = this.checksLastPara(cells.get(startCellIndex).getItems(), isEmptyParaRef,
                isParaItemConsiderRef);
        isEmptyPara = isEmptyParaRef.getValue();
        isParaItemConsider = isParaItemConsiderRef.getValue();

        // If the start cell ends in a bookmark-only paragraph, that paragraph's children move into
        // the next cell's first paragraph; otherwise updateParaItems decides what happens to the
        // start paragraph. A single-cell merge, where start equals end, changes nothing here.
        if (isonlybkmk && (startCellIndex + 1) <= endCellIndex) {
            updateBookmark(cells, startCellIndex + 1, startCellIndex);
        } else if ((startCellIndex + 1) <= endCellIndex) {
            updateParaItems(cells, startCellIndex + 1, startCellIndex, isEmptyPara);
        }
    }

    void updateContinuecell(WCellCollection cells, int cellIndex, int endCellIndex)
            throws Exception {
        boolean isonlybkmk = false;
        boolean isEmptyPara = false;
        boolean isParaItemConsider = false;
        // The end cell is not inspected when it has two or more items. Its flags then stay false
        // and none of the branches below applies to it.
        if (cellIndex != endCellIndex || cells.get(cellIndex).getItems().getCount() < 2) {
            RefSupport<Boolean> isEmptyParaRef = new RefSupport<Boolean>(isEmptyPara);
            RefSupport<Boolean> isParaItemConsiderRef = new RefSupport<Boolean>(isParaItemConsider);
            isonlybkmk = this.checksLastPara(cells.get(cellIndex).getItems(), isEmptyParaRef,
                    isParaItemConsiderRef);
            isEmptyPara = isEmptyParaRef.getValue();
            isParaItemConsider = isParaItemConsiderRef.getValue();
        }

        // Bookmark-only content moves forward while there is a next cell. At the end cell the
        // direction reverses: the previous cell's last paragraph is moved into the end cell's
        // first paragraph.
        if (isonlybkmk && ((cellIndex + 1) <= endCellIndex)) {
            updateBookmark(cells, cellIndex + 1, cellIndex);
        } else if (isonlybkmk && cellIndex == endCellIndex) {
            updateBookmark(cells, cellIndex, cellIndex - 1);
        } else if ((cellIndex + 1) <= endCellIndex) {
            updateParaItems(cells, cellIndex + 1, cellIndex, isEmptyPara);
        }
    }

    /**
     * Moves every child of the previous cell's last paragraph to the front of the current cell's
     * first paragraph, then removes that previous paragraph. Nothing happens unless both ends are
     * paragraphs, or the current cell starts with a suitable nested table.
     */
    void updateBookmark(WCellCollection cells, int currCellIndex, int prevCellIndex)
            throws Exception {
        if (cells.get(currCellIndex).getItems()
                .getFirstItem() instanceof com.evdevex.docio.WParagraph
                && cells.get(prevCellIndex).getItems().getLastItem() instanceof WParagraph) {
            EntityCollection curCeLPargraphItems =
                    (ObjectSupport.instanceOf(
                            cells.get(currCellIndex).getItems().getFirstItem(), WParagraph.class))
                            .getChildEntities();
            EntityCollection prevCellParagraphItems = (ObjectSupport
                    .instanceOf(cells.get(prevCellIndex).getItems().getLastItem(), WParagraph.class))
                    .getChildEntities();
            int count = prevCellParagraphItems.getCount();
            // count is read once before the loop. Each pass takes the previous paragraph's current
            // last child and inserts it at index 0 of the current paragraph, so children are taken
            // from the back and placed at the front.
            for (int i = 0; i < count; i++) {
                curCeLPargraphItems.insert(0, prevCellParagraphItems
                        .get(prevCellParagraphItems.getCount() - 1));
            }
            cells.get(prevCellIndex).getItems().getLastItem().removeSelf();
        } else if (cells.get(currCellIndex).getItems()
                .getFirstItem() instanceof WTable) {
            // When the current cell starts with a nested table, the children go into the first
            // paragraph of that table's first cell. This requires the table to have a row, the row
            // to have a cell, and that cell to begin with a paragraph.
            WTable table = ObjectSupport
                    .instanceOf(cells.get(currCellIndex).getItems().getFirstItem(), WTable.class);
            if (table.getRows().getCount() > 0 && table.getRows().get(0).getCells().getCount() > 0
                    && table.getRows().get(0).getCells().get(0).getChildEntities().getCount() > 0
                    && table.getRows().get(0).getCells().get(0)
                            .getChildEntities().getFirstItem() instanceof WParagraph
                    && cells.get(prevCellIndex).getItems()
                            .getLastItem() instanceof WParagraph) {
                EntityCollection curCeLPargraphItems =
                        (ObjectSupport.instanceOf(table.getRows().get(0)
                                .getCells().get(0).getChildEntities().getFirstItem(),
                                WParagraph.class)).getChildEntities();
                EntityCollection prevCellParagraphItems = (ObjectSupport
                        .instanceOf(cells.get(prevCellIndex).getItems().getLastItem(),
                                WParagraph.class))
                        .getChildEntities();
                int count = prevCellParagraphItems.getCount();
                for (int i = 0; i < count; i++) {
                    curCeLPargraphItems.insert(0, prevCellParagraphItems
                            .get(prevCellParagraphItems.getCount() - 1));
                }
                cells.get(prevCellIndex).getItems().getLastItem().removeSelf();
            }
        }
    }

    void updateParaItems(WCellCollection cells, int currCellIndex, int prevCellIndex,
            boolean isPrevCellEmpty) throws Exception {
        // Only a current cell made of exactly one paragraph is inspected. Any other shape falls to
        // the last branch, which removes the previous cell's last item only when that cell's
        // paragraph was empty.
        if (cells.get(currCellIndex).getItems().getCount() == 1
                && cells.get(currCellIndex).getItems()
                        .get(0) instanceof WParagraph) {
            boolean isParaEmpty = false;
            boolean isOnlybkmk = false;
            boolean isParaItemConsider = false;
            RefSupport<Boolean> isParaEmptyRef = new RefSupport<Boolean>(isParaEmpty);
            RefSupport<Boolean> isParaItemConsiderRef = new RefSupport<Boolean>(isParaItemConsider);
            isOnlybkmk = this.checksLastPara(cells.get(currCellIndex).getItems(), isParaEmptyRef,
                    isParaItemConsiderRef);
            isParaEmpty = isParaEmptyRef.getValue();
            isParaItemConsider = isParaItemConsiderRef.getValue();
            // Since !isOnlybkmk is required, the last clause reduces to !isParaItemConsider. It
            // holds when the current paragraph has real content, and then the previous cell's last
            // item is removed only if it was empty.
            if (!isParaEmpty && !isOnlybkmk && (isOnlybkmk || !isParaItemConsider)) {
                if (isPrevCellEmpty) {
                    cells.get(prevCellIndex).getItems().getLastItem().removeSelf();
                }
            } else if (cells.get(prevCellIndex).getItems()
                    .getLastItem() instanceof WParagraph
                    && cells.get(currCellIndex).getItems()
                            .getFirstItem() instanceof WParagraph) {
                // Reached when the current paragraph is empty, bookmark-only, or holds only
                // _GoBack bookmarks: it receives the previous cell's last paragraph children at
                // its front, and that previous paragraph is removed.
                EntityCollection curCeLPargraphItems =
                        (ObjectSupport.instanceOf(cells.get(currCellIndex).getItems()
                                .getFirstItem(), com.evdevex.docio.WParagraph.class))
                                .getChildEntities();
                EntityCollection prevCellParagraphItems = (ObjectSupport
                        .instanceOf(cells.get(prevCellIndex).getItems().getLastItem(),
                                WParagraph.class))
                        .getChildEntities();
                int count = prevCellParagraphItems.getCount();
                for (int i = 0; i < count; i++) {
                    curCeLPargraphItems.insert(0, prevCellParagraphItems
                            .get(prevCellParagraphItems.getCount() - 1));
                }
                cells.get(prevCellIndex).getItems().getLastItem().removeSelf();
            }
        } else if (isPrevCellEmpty) {
            cells.get(prevCellIndex).getItems().getLastItem().removeSelf();
        }
    }

    private boolean checksLastPara(BodyItemCollection items, RefSupport<Boolean> isEmpty,
            RefSupport<Boolean> isNotConsider) throws Exception {
        // The last item is inspected only when it is a paragraph that is first in the collection
        // or not preceded by a table. In every other case the holders are left untouched and false
        // is returned.
        boolean isOnlyBkmk = false;
        if (items.getLastItem() instanceof WParagraph
                && (items.getLastItem().getPreviousSibling() != null
                        && items.getLastItem().getPreviousSibling().getEntityType()
                                .getEnumValue() != EntityType.Table.getEnumValue()
                        || items.getLastItem().getPreviousSibling() == null)) {
            com.evdevex.docio.WParagraph para =
                    ObjectSupport.instanceOf(items.getLastItem(), com.evdevex.docio.WParagraph.class);
            // An empty paragraph only sets isEmpty. A non-empty one is scanned up to its first
            // child that is neither a bookmark start nor a bookmark end.
            if (para.getChildEntities().getCount() > 0) {
                for (Object itemObj : para.getChildEntities()) {
                    ParagraphItem item = (ParagraphItem) itemObj;
                    // A bookmark not named _GoBack marks the paragraph as bookmark-only, while a
                    // _GoBack bookmark leaves the result unchanged and sets isNotConsider. Each
                    // bookmark overwrites isNotConsider, so it reflects the last bookmark seen: a
                    // start named x followed by an end named _GoBack gives true, with
                    // isNotConsider true.
                    if (item instanceof BookmarkStart) {
                        BookmarkStart bkmk = ObjectSupport.instanceOf(item, BookmarkStart.class);
                        if (!ObjectSupport.equals(bkmk.getName(), "_GoBack")) {
                            isOnlyBkmk = true;
                            isNotConsider.setValue(false);
                        } else {
                            isNotConsider.setValue(true);
                        }

                    } else if (item instanceof BookmarkEnd) {
                        BookmarkEnd bkmk = ObjectSupport.instanceOf(item, BookmarkEnd.class);
                        if (!ObjectSupport.equals(bkmk.getName(), "_GoBack")) {
                            isOnlyBkmk = true;
                            isNotConsider.setValue(false);
                        } else {
                            isNotConsider.setValue(true);
                        }

                    } else {
                        // The first non-bookmark child ends the scan with false, so a paragraph
                        // holding a bookmark and then text is not bookmark-only.
                        isOnlyBkmk = false;
                        isNotConsider.setValue(false);
                        return isOnlyBkmk;
                    }
                }
            } else {
                isEmpty.setValue(true);
            }
        }
        return isOnlyBkmk;
    }

    /**
     * Removes the absolute position from table.
     */
    public void removeAbsPosition() throws Exception {
        // Recurses into nested tables so paragraph positioning is removed at every depth. Each
        // row's own positioning is removed after its cells.
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                for (Object itemObj : cell.getItems()) {
                    TextBodyItem item = (TextBodyItem) itemObj;
                    if (item instanceof WParagraph) {
                        ObjectSupport.instanceOf(item, WParagraph.class).removeAbsPosition();
                    } else if (item instanceof WTable) {
                        ObjectSupport.instanceOf(item, WTable.class).removeAbsPosition();
                    }
                }

            }

            if (row.getRowFormat() != null) {
                row.getRowFormat().removePositioning();
            }
        }
    }

    /**
     * Resizes the specified table according to the type passed.
     */
    void autoFitTable(AutoFitType autoFitType) throws Exception {
        // Auto-resizing is turned on for every fit type except FixedColumnWidth.
        this.getTableFormat()
                .setIsAutoResized(autoFitType.getEnumValue() != AutoFitType.FixedColumnWidth
                        .getEnumValue());
        // FitToContent clears the table and cell preferred widths and zeroes the grid columns'
        // preferred widths before measuring. It is also the only type that forces content-based
        // fitting below.
        if (autoFitType.getEnumValue() == AutoFitType.FitToContent.getEnumValue()) {
            this.clearPreferredWidths(true);
        }

        this.autoFitColumns(autoFitType.getEnumValue() == AutoFitType.FitToContent.getEnumValue());
        // The auto-resize value just set is passed on. For FixedColumnWidth the flag is not
        // touched again, while the other types set it to true a second time.
        this.updatePreferredWidthProperties(this.getTableFormat().getIsAutoResized(), autoFitType);
    }

    boolean isSDTInTableCell(BlockContentControl sdtBlock) throws Exception {

        // Walks up through nested block content controls. A cell owner ends the walk with true, a
        // text body owned by another control moves one level up, and any other owner ends it with
        // false. A null argument returns false.
        while (sdtBlock != null) {
            if (sdtBlock.getOwner() instanceof com.evdevex.docio.WTableCell) {
                return true;
            } else if (sdtBlock.getOwner() instanceof WTextBody
                    && (ObjectSupport.instanceOf(sdtBlock.getOwner(),
                            com.evdevex.docio.WTextBody.class)).getOwner() instanceof BlockContentControl) {
                sdtBlock = (BlockContentControl) (ObjectSupport
                        .instanceOf(sdtBlock.getOwner(), com.evdevex.docio.WTextBody.class))
                                .getOwner();
            } else {
                return false;
            }

        }
        return false;
    }

    /**
     * Returns table cell if Table is in table cell.
     */
    WTableCell getOwnerTableCell() throws Exception {
        // Same walk as getIsInCell and isSDTInTableCell, but returns the cell it reaches, or null
        // when the table is not in a cell.
        if (getOwner() instanceof com.evdevex.docio.WTableCell) {
            return ObjectSupport.instanceOf(getOwner(),
                    com.evdevex.docio.WTableCell.class);
        }

        BlockContentControl sdtBlock =
                getOwner() instanceof WTextBody && (ObjectSupport
                        .instanceOf(getOwner(), com.evdevex.docio.WTextBody.class))
                                .getOwner() instanceof BlockContentControl
                                        ? (BlockContentControl) (ObjectSupport
                                                .instanceOf(getOwner(), com.evdevex.docio.WTextBody.class))
                                                        .getOwner()
                                        : null;
        while (sdtBlock != null) {

            if (sdtBlock.getOwner() instanceof com.evdevex.docio.WTableCell) {
                return ObjectSupport.instanceOf(sdtBlock.getOwner(),
                        com.evdevex.docio.WTableCell.class);
            } else if (sdtBlock.getOwner() instanceof WTextBody
                    && (ObjectSupport.instanceOf(sdtBlock.getOwner(),
                            com.evdevex.docio.WTextBody.class)).getOwner() instanceof BlockContentControl) {
                sdtBlock = (BlockContentControl) (ObjectSupport
                        .instanceOf(sdtBlock.getOwner(), com.evdevex.docio.WTextBody.class))
                                .getOwner();
            } else {
                return null;
            }

        }
        return null;
    }

    /**
     * Returns text in the table.
     */
    String getTableText() throws Exception {
        String text = "";
        // Concatenates paragraph text and, recursively, nested table text in row-major order, with
        // a tab between the cells of a row.
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                for (int i = 0; i < cell.getItems().getCount(); i++) {
                    if (cell.getItems()
                            .get(i) instanceof com.evdevex.docio.WParagraph) {
                        text = StringSupport.concat(text,
                                (ObjectSupport.instanceOf(cell.getItems().get(i),
                                        com.evdevex.docio.WParagraph.class))
                                        .getParagraphText(false));

                    } else if (cell.getItems().get(i) instanceof WTable) {
                        text = StringSupport.concat(text, (ObjectSupport
                                .instanceOf(cell.getItems().get(i), WTable.class)).getTableText());
                    }
                    // When the document's previously cloned entity sits in this cell, the index
                    // jumps to that entity's position and the marker is cleared, so iteration
                    // continues after that entity.
                    if (this.getDocument().m_prevClonedEntity != null
                            && this.getDocument().m_prevClonedEntity.getOwnerTextBody() == cell) {
                        i = this.getDocument().m_prevClonedEntity.getIndexInOwnerCollection();
                        this.getDocument().m_prevClonedEntity = null;
                    }

                    // After the last item of a cell that is not the last in its row (judged by the
                    // cell format's current index), the final character of the accumulated text is
                    // replaced with a tab. For example, accumulated "abc" becomes "ab" followed by
                    // a tab.
                    if (i == cell.getItems().getCount() - 1
                            && cell.getCellFormat().getCurCellIndex() < row.getCells().getCount()
                                    - 1) {
                        text = StringSupport.subString(text, 0, text.length() - 1);
                        text = StringSupport.concat(text, ControlChar.Tab);
                    }
                }
            }
        }
        return text;
    }

    /**
     * The largest cell count of a row whose cells each span one grid column; 0 when every row
     * holds a spanned cell.
     */
    int maxCellCountWithoutSpannedCells(WTable table) throws Exception {
        // Reads the table passed in, not necessarily this one. With one row of 3 plain cells and
        // another of 4 cells that include a cell spanning 2 columns, the result is 3.
        int maxCellCount = 0;
        for (Object rowObj : table.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            boolean hasSpannedCell = false;
            for (Object cellObj : row.getCells()) {
                // A single cell with a grid span above 1 disqualifies the whole row, though the
                // loop still visits the row's remaining cells.
                if (((WTableCell) cellObj).getGridSpan() > 1)
                    hasSpannedCell = true;
            }
            if (!hasSpannedCell && row.getCells().getCount() > maxCellCount)
                maxCellCount = row.getCells().getCount();
        }
        return maxCellCount;
    }

    /**
     * Creates the table Normal style
     */
    private void checkNormalStyle() throws Exception {
        // Only a table-type style with the DEF_NORMAL_STYLE name counts. When none exists, the
        // builtin TableNormal style is created, added and registered under the TableNormal key.
        WTableStyle tStyle = ObjectSupport.instanceOf(this.getDocument().getStyles()
                .findByName(DEF_NORMAL_STYLE, StyleType.TableStyle), WTableStyle.class);
        if (tStyle == null) {
            tStyle = (WTableStyle) Style.createBuiltinStyle(BuiltinTableStyle.TableNormal,
                    this.getDocument());

            this.getDocument().getStyles().add(tStyle);
            this.getDocument().getStyleNameIds().add("TableNormal", tStyle.getName());

        }
    }

    public IWTableStyle getStyle() throws Exception {
        return this.m_style;
    }

    /**
     * Apply style to the table
     */
    private void applyStyle(IWTableStyle style, boolean isClearCellShading) throws Exception {
        // A null style is rejected with a NullPointerException named newStyle, before any state
        // changes.
        if (style == null) {
            throw new NullPointerException("newStyle");
        }

        // Only the reference and the XML style name are recorded; row and cell formats are not
        // changed by this method.
        m_style = style;

        //Apply a style Ref
        getDocxTableFormat().setStyleName(m_style.getName());

        // Clearing shading is optional: the default style of a new table, clones and styles
        // carried to another document all pass false.
        if (isClearCellShading) {
            this.removeCellBackGroundColor();
        }
    }

    /**
     * Remove the background color of cells in the table
     */
    private void removeCellBackGroundColor() throws Exception {
        // Removes the property entries keyed 4 and 7 from each cell format's properties hash and
        // leaves all other cell formatting. Cells whose format is null are skipped.
        for (Object tableRowObj : getRows()) {
            WTableRow tableRow = (WTableRow) tableRowObj;
            for (Object tableCellObj : tableRow.getCells()) {
                WTableCell tableCell = (WTableCell) tableCellObj;
                CellFormat cellFormat = tableCell.getCellFormat();
                if (cellFormat != null) {
                    if (cellFormat.getPropertiesHash().containsKey(4)) {
                        cellFormat.getPropertiesHash().remove(4);
                    }

                    if (cellFormat.getPropertiesHash().containsKey(7)) {
                        cellFormat.getPropertiesHash().remove(7);
                    }
                }
            }
        }
    }

    /**
     * Apply style to the table
     */
    public void applyStyle(String styleName) throws Exception {
        // Only table-type styles are looked up. An unknown name, or a non-table style with that
        // name, ends in a NullPointerException; a style that is found is applied with cell shading
        // cleared.
        IWTableStyle style = ObjectSupport.instanceOf(getDocument().getStyles()
                .findByName(styleName, StyleType.TableStyle), IWTableStyle.class);
        if (style == null) {
            throw new NullPointerException("newStyle");
        }

        applyStyle(style, true);
    }

    /**
     * Apply style to the table
     */
    void applyStyle(String styleName, boolean isClearCellShading) throws Exception {
        // Same lookup as the public overload, but the caller decides whether cell shading is
        // cleared.
        IWTableStyle style = ObjectSupport.instanceOf(getDocument().getStyles()
                .findByName(styleName, StyleType.TableStyle), IWTableStyle.class);
        if (style == null) {
            throw new NullPointerException("newStyle");
        }

        applyStyle(style, isClearCellShading);
    }

    public void applyBaseStyleFormats() throws Exception {
        // Pushes the current style down: first the table format, then each row's format from the
        // chosen row-conditional style (or the plain style), then each cell's paragraph, character
        // and cell formats combined from the style, the row style and a column or corner style.
        // Nothing happens when there is no style.
        if (this.m_style != null) {
            // To apply style in table format - Apply table format first.
            this.getTableFormat().applyBase((ObjectSupport
                    .instanceOf(m_style, WTableStyle.class)).getTableProperties().getAsTableFormat());

            // Check if header row format contains
            boolean isContainsFirstRowFormatting = false;
            // Whether the style defines FirstRow formatting decides both the header-run logic and
            // how row banding counts rows.
            for (Object styleObj : (ObjectSupport
                    .instanceOf(m_style, WTableStyle.class)).getConditionalFormattingStyles()) {
                ConditionalFormattingStyle conditionalFormattingStyle =
                        (ConditionalFormattingStyle) styleObj;
                if (conditionalFormattingStyle.getConditionalFormattingType()
                        .getEnumValue() == ConditionalFormattingType.FirstRow.getEnumValue()) {
                    isContainsFirstRowFormatting = true;
                    break;
                }
            }

            ConditionalFormattingStyle cnfStyle;
            // A run of header rows is tracked only when row 1 is itself a header row, and index
            // counts the rows of that run after row 0. With header rows 0 to 2 and FirstRow
            // formatting, index ends at 3, and the flag drops to false at row 3 and stays false
            // for the rest of the table.
            boolean isContinuesHeaderRow =
                    (getRows().getCount() > 1) ? getRows().get(1).getRowFormat().getIsHeaderRow()
                            : false;
            int index = 1;
            for (int i = 0; i < getRows().getCount(); i++) {
                if (isContainsFirstRowFormatting && isContinuesHeaderRow
                        && (i == 0 || getRows().get(i).getRowFormat().getIsHeaderRow())) {
                    if (i != 0) {
                        index++;
                    }
                } else {
                    isContinuesHeaderRow = false;
                }

                int rowIndex = i + 1;
                cnfStyle = null;
                boolean isOddRow;
                long rowStripe = ObjectSupport.instanceOf(m_style, WTableStyle.class)
                        .getTableProperties().getRowStripe();
                // With header formatting active, row 0 is never odd and banding counts from the
                // first row after the header run: with stripe 1 and index 3, row 3 is odd and row
                // 4 even. Without it, banding uses (i + 1) / stripe, so stripe 2 makes row 0 even,
                // rows 1 and 2 odd, and rows 3 and 4 even. A stripe of 0 makes every row odd.
                if (rowStripe != 0) {
                    isOddRow = (getApplyStyleForHeaderRow() && isContainsFirstRowFormatting) ?
                    // If style option for header row is applied means, apply (-1 for header row)
                    ((i != 0) ? (((((i - index) / rowStripe) + 1) % 2) == 1) : (false)) :
                    // If style option for header row is not applied means, not (-1 for header row)
                    (((rowIndex / rowStripe) % 2) == 1);
                } else {
                    isOddRow = true;
                }

                // Whether the style has LastRow formatting decides whether the last row is kept
                // out of banding.
                boolean isContainsLastRowFormatting = false;
                for (Object styleObj : (ObjectSupport
                        .instanceOf(m_style, WTableStyle.class))
                        .getConditionalFormattingStyles()) {
                    ConditionalFormattingStyle conditionalFormattingStyle =
                            (ConditionalFormattingStyle) styleObj;
                    if (conditionalFormattingStyle.getConditionalFormattingType()
                            .getEnumValue() == ConditionalFormattingType.LastRow.getEnumValue()) {
                        isContainsLastRowFormatting = true;
                        break;
                    }
                }
                // Apply for rows
                for (Object styleObj : (ObjectSupport
                        .instanceOf(m_style, WTableStyle.class))
                        .getConditionalFormattingStyles()) {
                    ConditionalFormattingStyle conditionalFormattingStyle =
                            (ConditionalFormattingStyle) styleObj;
                    // Conditional styles are matched in collection order. FirstRow has no cnfStyle
                    // == null guard, so it replaces a banding style chosen earlier. LastRow and
                    // both banding styles fill only an empty choice, even banding never applies to
                    // row 0, and banding skips the last row when the last-row option is on and the
                    // style defines LastRow formatting.
                    switch (conditionalFormattingStyle.getConditionalFormattingType().toString()) {
                        case "FirstRow":
                            if ((i == 0 && getApplyStyleForHeaderRow())
                                    || isContinuesHeaderRow) {
                                cnfStyle = conditionalFormattingStyle;
                            }
                            break;
                        case "LastRow":
                            if (i != 0 && !isContinuesHeaderRow && cnfStyle == null
                                    && i == getRows().getCount() - 1
                                    && getApplyStyleForLastRow()) {
                                cnfStyle = conditionalFormattingStyle;
                            }
                            break;
                        case "OddRowBanding":
                            if (cnfStyle == null
                                    && ((i != getRows().getCount() - 1 || !getApplyStyleForLastRow()
                                            || !isContainsLastRowFormatting))) {
                                if (isOddRow && rowStripe != 0 && getApplyStyleForBandedRows()) {
                                    cnfStyle = conditionalFormattingStyle;
                                }
                            }
                            break;
                        case "EvenRowBanding":
                            if (cnfStyle == null && i != 0
                                    && ((i != getRows().getCount() - 1 || !getApplyStyleForLastRow()
                                            || !isContainsLastRowFormatting))) {
                                if (!isOddRow && getApplyStyleForBandedRows()) {
                                    cnfStyle = conditionalFormattingStyle;
                                }
                            }
                            break;
                    }
                }

                // The row format takes its base from the chosen conditional style's row
                // properties, falling back to the style's own row properties.
                if (cnfStyle != null) {
                    getRows().get(i).getRowFormat().applyBase(
                            cnfStyle.getRowProperties().getAsRowFormat());
                } else {
                    // Apply table style properties to current row:
                    getRows().get(i).getRowFormat()
                            .applyBase(ObjectSupport.instanceOf(m_style, WTableStyle.class)
                                    .getRowProperties().getAsRowFormat());
                }

                // Apply for columns
                for (int j = 0; j < getRows().get(i).getCells().getCount(); j++) {
                    int cellIndex = j + 1;
                    boolean isOddColumn;
                    long colStripe =
                            ObjectSupport.instanceOf(m_style, WTableStyle.class)
                                    .getTableProperties().getColumnStripe();
                    boolean isContainFirstColumnFormatting = false;
                    for (Object styleObj : (ObjectSupport
                            .instanceOf(m_style, WTableStyle.class))
                            .getConditionalFormattingStyles()) {
                        ConditionalFormattingStyle conditionalFormattingStyle =
                                (ConditionalFormattingStyle) styleObj;
                        if (conditionalFormattingStyle
                                .getConditionalFormattingType()
                                .getEnumValue() == ConditionalFormattingType.FirstColumn
                                        .getEnumValue()) {
                            isContainFirstColumnFormatting = true;
                            break;
                        }
                    }
                    // Column banding mirrors row banding. With first-column formatting active,
                    // column 0 is never odd and column j is odd when ((j - 1) / stripe + 1) % 2 is
                    // 1. Otherwise (j + 1) / stripe % 2 decides, so stripe 1 makes columns 0, 2
                    // and 4 odd. A stripe of 0 makes every column odd.
                    if (colStripe != 0) {
                        isOddColumn = (getApplyStyleForFirstColumn() && isContainFirstColumnFormatting) ?
                        // If Style option for first Col is Applied means, Apply = (colStripe -1 for first column)
                        ((j != 0) ? ((((j - 1) / colStripe + 1) % 2) == 1) : (false))
                                :
                                // If Style Option for first Col is not Applied means, Not Apply = (-1 for first Col)
                                ((cellIndex / colStripe % 2) == 1);
                    } else {
                        isOddColumn = true;
                    }

                    // The paragraph format starts from the base of the style's paragraph format,
                    // when one exists, and then takes the style's own paragraph settings. The
                    // character and cell formats start from the style's character and cell
                    // properties.
                    WParagraphFormat pFormat = new WParagraphFormat(this.getDocument());
                    if (this.m_style.getParagraphFormat().getBaseFormat() != null) {
                        pFormat.applyBase(m_style.getParagraphFormat().getBaseFormat());
                    }
                    WCharacterFormat cFormat = new WCharacterFormat(this.getDocument());
                    CellFormat cellformat = new CellFormat();
                    pFormat.copyFormat(this.m_style.getParagraphFormat());

                    cFormat.copyFormat((ObjectSupport
                            .instanceOf(m_style, WTableStyle.class)).getCharacterFormat());

                    // Apply table style properties to current cell:
                    cellformat.updateCellFormat((ObjectSupport
                            .instanceOf(m_style, WTableStyle.class)).getCellProperties());

                    // A row-level conditional style overlays its cell properties, its borders for
                    // this cell's position in the row, and its paragraph and character settings.
                    if (cnfStyle != null) {
                        cellformat.updateCellFormat(cnfStyle.getCellProperties());

                        //Update borders
                        this.updateRowBorders(cellformat.getBorders(),
                                cnfStyle.getCellProperties().getBorders(),
                                this.getTableFormat().getBorders(), j,
                                getRows().get(i).getCells().getCount());

                        pFormat.copyFormat(cnfStyle.getParagraphFormat());
                        cFormat.copyFormat(cnfStyle.getCharacterFormat());
                    }

                    // Column and corner styles are also matched in collection order. The block
                    // after the switch sits inside the loop, so from the first match onward it
                    // runs once for every remaining conditional style, using the latest match.
                    ConditionalFormattingStyle cnfStyle1 = null;
                    for (Object styleObj : (ObjectSupport
                            .instanceOf(m_style, WTableStyle.class))
                            .getConditionalFormattingStyles()) {
                        ConditionalFormattingStyle conditionalFormattingStyle =
                                (ConditionalFormattingStyle) styleObj;

                        switch (conditionalFormattingStyle.getConditionalFormattingType()
                                .toString()) {
                            case "FirstColumn":
                                if (j == 0 && getApplyStyleForFirstColumn()) {
                                    cnfStyle1 = conditionalFormattingStyle;
                                }
                                break;
                            case "LastColumn":
                                if (j != 0
                                        && j == getRows().get(i).getCells().getCount() - 1
                                        && getApplyStyleForLastColumn()) {
                                    cnfStyle1 = conditionalFormattingStyle;
                                }
                                break;
                            case "OddColumnBanding":
                                if (j != getRows().get(i).getCells().getCount() - 1 && isOddColumn
                                        && colStripe != 0 && getApplyStyleForBandedColumns()) {
                                    cnfStyle1 = conditionalFormattingStyle;
                                }
                                break;
                            case "EvenColumnBanding":
                                if (j != 0 && j != getRows().get(i).getCells().getCount() - 1
                                        && !isOddColumn && getApplyStyleForBandedColumns()) {
                                    cnfStyle1 = conditionalFormattingStyle;
                                }
                                break;
                            // Corner styles need both of their options on. The last-cell corners
                            // never apply to column 0, and the last-row corners never apply to row
                            // 0.
                            case "FirstRowLastCell":
                                if (i == 0
                                        && j != 0
                                        && j == getRows().get(i).getCells().getCount() - 1
                                        && (getApplyStyleForHeaderRow() && getApplyStyleForLastColumn())) {
                                    cnfStyle1 = conditionalFormattingStyle;
                                }
                                break;
                            case "FirstRowFirstCell":
                                if (i == 0 && j == 0
                                        && (getApplyStyleForHeaderRow() && getApplyStyleForFirstColumn())) {
                                    cnfStyle1 = conditionalFormattingStyle;
                                }
                                break;
                            case "LastRowLastCell":
                                if (i != 0
                                        && i == getRows().getCount() - 1
                                        && j != 0
                                        && j == getRows().get(i).getCells().getCount() - 1
                                        && (getApplyStyleForLastRow() && getApplyStyleForLastColumn())) {
                                    cnfStyle1 = conditionalFormattingStyle;
                                }
                                break;
                            case "LastRowFirstCell":
                                if (i != 0 && i == getRows().getCount() - 1 && j == 0
                                        && (getApplyStyleForLastRow() && getApplyStyleForFirstColumn())) {
                                    cnfStyle1 = conditionalFormattingStyle;
                                }
                                break;
                        }

                        if (cnfStyle1 != null) {
                            cellformat.updateCellFormat(cnfStyle1.getCellProperties());

                            //Update borders
                            this.updateColumnBorders(cellformat.getBorders(),
                                    cnfStyle1.getCellProperties().getBorders(),
                                    this.getTableFormat().getBorders(), i, getRows().getCount());

                            pFormat.copyFormat(cnfStyle1.getParagraphFormat());
                            cFormat.copyFormat(cnfStyle1.getCharacterFormat());

                            // A row style is reapplied over the column style, so its cell
                            // properties and row borders take effect last. Its paragraph and
                            // character settings are reapplied only when it is the FirstRow style.
                            if (cnfStyle != null) {
                                if (cnfStyle.getConditionalFormattingType()
                                        .getEnumValue() == ConditionalFormattingType.FirstRow
                                                .getEnumValue()) {
                                    pFormat.copyFormat(cnfStyle.getParagraphFormat());
                                    cFormat.copyFormat(cnfStyle.getCharacterFormat());
                                }

                                cellformat.updateCellFormat(cnfStyle.getCellProperties());

                                //Update borders
                                this.updateRowBorders(cellformat.getBorders(),
                                        cnfStyle.getCellProperties().getBorders(),
                                        this.getTableFormat().getBorders(), j,
                                        getRows().get(i).getCells().getCount());
                            }

                            // Corner styles then copy their cell, paragraph and character formats
                            // over everything. FirstColumn reapplies its cell properties and
                            // column borders unless the row style is FirstRow, so the header row
                            // takes precedence over the first column, and the first column over
                            // banding and last-row styles.
                            switch (cnfStyle1.getConditionalFormattingType().toString()) {
                                case "FirstRowLastCell":
                                case "FirstRowFirstCell":
                                case "LastRowLastCell":
                                case "LastRowFirstCell":
                                    cellformat.copyFormat(cnfStyle1.getCellProperties());
                                    pFormat.copyFormat(cnfStyle1.getParagraphFormat());
                                    cFormat.copyFormat(cnfStyle1.getCharacterFormat());
                                    break;
                                case "FirstColumn":
                                    if (!(cnfStyle != null
                                            && cnfStyle.getConditionalFormattingType()
                                                    .getEnumValue() == ConditionalFormattingType.FirstRow
                                                            .getEnumValue())) {
                                        cellformat.updateCellFormat(cnfStyle1.getCellProperties());

                                        //Update borders
                                        this.updateColumnBorders(cellformat.getBorders(),
                                                cnfStyle1.getCellProperties().getBorders(),
                                                this.getTableFormat().getBorders(), i,
                                                getRows().getCount());
                                    }
                                    break;
                            }
                        }
                    }

                    // The combined formats and the cell's items are handed to the cell to apply.
                    getRows().get(i).getCells().get(j).applyTableStyleBaseFormats(cellformat,
                            pFormat, cFormat, getRows().get(i).getCells().get(j).getItems());
                }
            }
        }
    }

    /**
     * Returns the cell format for the specified style index.
     */
    CellFormat getCellFormatFromStyle(int rowIndex, int cellIndex) throws Exception {
        ConditionalFormattingStyle cnfStyle;
        // Computes only the cell format the style would give to one cell, without changing
        // anything, and returns null when the table has no style.
        if (this.m_style != null) {
            int rowNextIndex = rowIndex + 1;
            cnfStyle = null;
            long rowStripe = ObjectSupport.instanceOf(m_style, WTableStyle.class)
                    .getTableProperties().getRowStripe();
            boolean isContainsFirstRowFormatting = false;
            for (Object styleObj : (ObjectSupport
                    .instanceOf(m_style, WTableStyle.class)).getConditionalFormattingStyles()) {
                ConditionalFormattingStyle conditionalFormattingStyle =
                        (ConditionalFormattingStyle) styleObj;
                if (conditionalFormattingStyle.getConditionalFormattingType()
                        .getEnumValue() == ConditionalFormattingType.FirstRow.getEnumValue()) {
                    isContainsFirstRowFormatting = true;
                    break;
                }
            }
            // Banding works as in applyBaseStyleFormats but without the header-row run. With
            // header formatting active, row 0 is never odd and row r is odd when ((r - 1) / stripe
            // + 1) % 2 is 1; otherwise (r + 1) / stripe % 2 decides. A stripe of 0 makes every row
            // odd.
            boolean isOddRow = (rowStripe != 0) ?
            // If option for first row of the table style is applied, then apply formatting for all odd rows, considering the first row
            ((getApplyStyleForHeaderRow() && isContainsFirstRowFormatting)
                    ? ((rowIndex != 0) ? ((((rowIndex - 1) / rowStripe + 1) % 2) == 1) : (false))
                    :
                    // If option for first row of the table style is not applied, then apply formatting for all odd rows
                    ((rowNextIndex / rowStripe % 2) == 1)) : (true);

            for (Object styleObj : (ObjectSupport
                    .instanceOf(m_style, WTableStyle.class)).getConditionalFormattingStyles()) {
                ConditionalFormattingStyle conditionalFormattingStyle =
                        (ConditionalFormattingStyle) styleObj;

                // No branch here waits for an empty choice, so a later matching style in
                // collection order replaces an earlier one. Odd banding skips the last row
                // whenever the last-row option is on. Even banding needs a row other than 0, that
                // is not such a last row, and that is even.
                switch (conditionalFormattingStyle.getConditionalFormattingType().toString()) {
                    case "FirstRow":
                        if (rowIndex == 0 && getApplyStyleForHeaderRow()) {
                            cnfStyle = conditionalFormattingStyle;
                        }
                        break;
                    case "LastRow":
                        if (rowIndex != 0 && rowIndex == getRows().getCount() - 1
                                && getApplyStyleForLastRow()) {
                            cnfStyle = conditionalFormattingStyle;
                        }
                        break;
                    case "OddRowBanding":
                        if (rowIndex == getRows().getCount() - 1 && getApplyStyleForLastRow()) {
                            continue;
                        }
                        if (isOddRow && rowStripe != 0 && getApplyStyleForBandedRows()) {
                            cnfStyle = conditionalFormattingStyle;
                        }
                        break;
                    case "EvenRowBanding":
                        if (!(rowIndex != 0 && (rowIndex != getRows().getCount() - 1
                                || !getApplyStyleForLastRow())) || isOddRow) {
                            continue;
                        }
                        if (getApplyStyleForBandedRows()) {
                            cnfStyle = conditionalFormattingStyle;
                        }
                        break;
                }
            }

            // Apply for columns
            int cellNextIndex = cellIndex + 1;
            boolean isOddColumn;
            long colStripe = ObjectSupport.instanceOf(m_style, WTableStyle.class)
                    .getTableProperties().getColumnStripe();
            boolean isContainFirstColumnFormatting = false;
            for (Object styleObj : (ObjectSupport
                    .instanceOf(m_style, WTableStyle.class)).getConditionalFormattingStyles()) {
                ConditionalFormattingStyle conditionalFormattingStyle =
                        (ConditionalFormattingStyle) styleObj;
                if (conditionalFormattingStyle.getConditionalFormattingType()
                        .getEnumValue() == ConditionalFormattingType.FirstColumn.getEnumValue()) {
                    isContainFirstColumnFormatting = true;
                    break;
                }
            }
            // Column oddness uses the same two formulas as in applyBaseStyleFormats.
            isOddColumn = (colStripe != 0) ?
            // If option for first column is applied in the table style, then apply formatting for all odd columns, considering the first column
            ((getApplyStyleForFirstColumn() && isContainFirstColumnFormatting)
                    ? ((cellIndex != 0) ? ((((cellIndex - 1) / colStripe + 1) % 2) == 1) : (false))
                    :
                    // If option for first column is not applied in the table style, then apply formatting for all odd columns
                    ((cellNextIndex / colStripe % 2) == 1)) : (true);

            // Layers are applied in order: the style's cell properties, then the row-level
            // conditional style, then each column or corner match, reapplied with the row style on
            // top.
            CellFormat cellformat = new CellFormat();
            // Apply table format properties to current cell:

            cellformat.updateCellFormat((ObjectSupport
                    .instanceOf(m_style, WTableStyle.class)).getCellProperties());

            if (cnfStyle != null) {
                cellformat.updateCellFormat(cnfStyle.getCellProperties());
            }

            ConditionalFormattingStyle cnfStyle1 = null;
            for (Object styleObj : (ObjectSupport
                    .instanceOf(m_style, WTableStyle.class)).getConditionalFormattingStyles()) {
                ConditionalFormattingStyle conditionalFormattingStyle =
                        (ConditionalFormattingStyle) styleObj;

                switch (conditionalFormattingStyle.getConditionalFormattingType().toString()) {
                    case "FirstColumn":
                        if (cellIndex == 0 && getApplyStyleForFirstColumn()) {
                            cnfStyle1 = conditionalFormattingStyle;

                        }
                        break;
                    case "LastColumn":
                        if (cellIndex != 0
                                && cellIndex == getRows().get(rowIndex).getCells().getCount() - 1
                                && getApplyStyleForLastColumn()) {
                            cnfStyle1 = conditionalFormattingStyle;

                        }
                        break;
                    case "OddColumnBanding":
                        if (cellIndex != getRows().get(rowIndex).getCells().getCount() - 1
                                && isOddColumn && colStripe != 0
                                && getApplyStyleForBandedColumns()) {
                            cnfStyle1 = conditionalFormattingStyle;

                        }
                        break;
                    case "EvenColumnBanding":
                        if (cellIndex != 0
                                && cellIndex != getRows().get(rowIndex).getCells().getCount() - 1
                                && !isOddColumn && getApplyStyleForBandedColumns()) {
                            cnfStyle1 = conditionalFormattingStyle;

                        }
                        break;
                    case "FirstRowLastCell":
                        if (rowIndex == 0 && cellIndex != 0
                                && cellIndex == getRows().get(rowIndex).getCells().getCount() - 1
                                && (getApplyStyleForHeaderRow() && getApplyStyleForLastColumn())) {
                            cnfStyle1 = conditionalFormattingStyle;

                        }
                        break;
                    case "FirstRowFirstCell":
                        if (rowIndex == 0 && cellIndex == 0
                                && (getApplyStyleForHeaderRow() && getApplyStyleForFirstColumn())) {
                            cnfStyle1 = conditionalFormattingStyle;
                        }
                        break;
                    case "LastRowLastCell":
                        if (rowIndex != 0 && rowIndex == getRows().getCount() - 1 && cellIndex != 0
                                && cellIndex == getRows().get(rowIndex).getCells().getCount() - 1
                                && getApplyStyleForLastRow() && getApplyStyleForLastColumn()) {
                            cnfStyle1 = conditionalFormattingStyle;
                        }
                        break;
                    case "LastRowFirstCell":
                        if (rowIndex != 0 && rowIndex == getRows().getCount() - 1
                                && cellIndex == 0
                                && (getApplyStyleForLastRow() && getApplyStyleForFirstColumn())) {
                            cnfStyle1 = conditionalFormattingStyle;

                        }
                        break;
                }
                // This block sits inside the loop, so after the first column match it repeats for
                // every later conditional style. Corner styles copy their cell properties over
                // everything, and FirstColumn takes precedence unless the row style is FirstRow.
                if (cnfStyle1 != null) {
                    cellformat.updateCellFormat(cnfStyle1.getCellProperties());
                    if (cnfStyle != null) {
                        cellformat.updateCellFormat(cnfStyle.getCellProperties());
                    }

                    switch (cnfStyle1.getConditionalFormattingType().toString()) {
                        case "FirstRowLastCell":
                        case "FirstRowFirstCell":
                        case "LastRowLastCell":
                        case "LastRowFirstCell":
                            cellformat.copyFormat(cnfStyle1.getCellProperties());
                            break;
                        case "FirstColumn":
                            if (!(cnfStyle != null
                                    && cnfStyle.getConditionalFormattingType()
                                            .getEnumValue() == ConditionalFormattingType.FirstRow
                                                    .getEnumValue())) {
                                cellformat.updateCellFormat(cnfStyle1.getCellProperties());

                            }
                            break;
                    }
                }
            }

            return cellformat;
        }
        return null;
    }

    private void updateRowBorders(Borders dest, Borders src, Borders tableBorders, int index,
            int count) throws Exception {
        // Applies a row-level style's borders to cell index out of count cells: top and bottom
        // always, the outer left only on the first cell and the outer right only on the last. For
        // 3 cells, cell 0 takes src left with vertical on its right, cell 1 takes vertical on both
        // sides, and cell 2 takes vertical on its left with src right. A src marked NoBorder
        // changes nothing.
        if (!src.getNoBorder()) {
            dest.getTop().copyBorderFormatting(src.getTop());
            dest.getBottom().copyBorderFormatting(src.getBottom());

            if (index == 0) {
                dest.getLeft().copyBorderFormatting(src.getLeft());
            }
            if (index == count - 1) {
                dest.getRight().copyBorderFormatting(src.getRight());
            }

            // Inner edges take the vertical border only when it has an explicit border type. A
            // Cleared vertical falls back to the table's vertical border unless that one is None.
            if (src.getVertical().hasValue(Border.BorderTypeKey)) {
                if (index < count - 1) {
                    dest.getRight().copyBorderFormatting(src.getVertical());
                    if (src
                            .getVertical()
                            .getBorderType()
                            .getEnumValue() == BorderStyle.Cleared.getEnumValue()
                            && tableBorders
                                    .getVertical()
                                    .getBorderType()
                                    .getEnumValue() != BorderStyle.None
                                            .getEnumValue()) {
                        dest.getRight().copyBorderFormatting(tableBorders.getVertical());
                    }
                }

                if (index > 0 && index < count) {
                    dest.getLeft().copyBorderFormatting(src.getVertical());
                    if (src
                            .getVertical()
                            .getBorderType()
                            .getEnumValue() == BorderStyle.Cleared.getEnumValue()
                            && tableBorders
                                    .getVertical()
                                    .getBorderType()
                                    .getEnumValue() != BorderStyle.None
                                            .getEnumValue()) {
                        dest.getLeft().copyBorderFormatting(tableBorders.getVertical());
                    }
                }
            }
        }
    }

    private void updateColumnBorders(Borders dest, Borders src, Borders tableBorders, int index,
            int count) throws Exception {
        // Column-level counterpart, where index is the row index and count the row count. Left and
        // right always come from src, the outer top only for row 0 and the outer bottom only for
        // the last row. Inner top and bottom edges take the horizontal border, and a Cleared one
        // falls back to the table's horizontal border unless that is None.
        if (!src.getNoBorder()) {
            dest.getLeft().copyBorderFormatting(src.getLeft());
            dest.getRight().copyBorderFormatting(src.getRight());

            if (index == 0) {
                dest.getTop().copyBorderFormatting(src.getTop());
            }

            if (index == count - 1) {
                dest.getBottom().copyBorderFormatting(src.getBottom());
            }

            if (src.getHorizontal().hasValue(Border.BorderTypeKey)) {
                if (index < count - 1) {
                    dest.getBottom().copyBorderFormatting(src.getHorizontal());
                    if (src
                            .getHorizontal()
                            .getBorderType()
                            .getEnumValue() == BorderStyle.Cleared.getEnumValue()
                            && tableBorders
                                    .getHorizontal()
                                    .getBorderType()
                                    .getEnumValue() != BorderStyle.None
                                            .getEnumValue()) {
                        dest.getBottom().copyBorderFormatting(tableBorders.getHorizontal());
                    }

                }

                if (index > 0 && index < count) {
                    dest.getTop().copyBorderFormatting(src.getHorizontal());
                    if (src
                            .getHorizontal()
                            .getBorderType()
                            .getEnumValue() == BorderStyle.Cleared.getEnumValue()
                            && tableBorders
                                    .getHorizontal()
                                    .getBorderType()
                                    .getEnumValue() != BorderStyle.None
                                            .getEnumValue()) {
                        dest.getTop().copyBorderFormatting(tableBorders.getHorizontal());
                    }

                }
            }
        }
    }

    @Override
    TextSelectionList findAll(Pattern pattern, boolean ignoreSpaces) throws Exception {
        TextSelectionList allSelections = null;
        TextSelectionList selections;

        // Collects matches cell by cell in row-major order. The first non-empty list a cell
        // returns becomes the result object, and later lists are appended to it. Returns null when
        // nothing matches.
        for (Object rowObj : this.m_rows) {
            WTableRow row = (WTableRow) rowObj;

            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;

                selections = cell.findAll(pattern);

                if (selections != null && selections.getCount() > 0) {
                    if (allSelections == null) {
                        allSelections = selections;
                    } else {
                        allSelections.addRange(selections);
                    }
                }
            }
        }

        return allSelections;
    }

    @Override
    void addSelf() throws Exception {
        // Each row performs its own addSelf; the table adds nothing of its own.
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            row.addSelf();
        }
    }

    @Override
    protected Object cloneImpl() throws Exception {
        // The superclass produces the copy. The fields below are then replaced so the clone gets
        // its own rows and table format, plus its own grid and XML format where this table has
        // them.
        WTable table = (WTable) super.cloneImpl();

        // The clone gets a new row collection of its own; rows are cloned into it only after the
        // table format is set up.
        table.m_rows = new WRowCollection(table);
        table.m_initTableFormat = null;

        if (this.m_tableGrid != null) {
            table.m_tableGrid = this.m_tableGrid.clone();
        }

        // The table format is copied while the clone still has no rows, so getTableFormat does not
        // seed it from a first row before the copy.
        table.getTableFormat().importContainer(this.getTableFormat());
        table.getTableFormat().setOwner(table);

        if (this.m_xmlTblFormat != null) {
            table.m_xmlTblFormat = this.m_xmlTblFormat.clone(table);
        }

        this.getRows().cloneTo(table.m_rows);

        // The style is cloned and applied without clearing cell shading, so the cloned cells keep
        // their own formats.
        if (this.m_style != null) {
            table.applyStyle(
                    ObjectSupport.instanceOf(((IStyle) m_style).clone(),
                            IWTableStyle.class),
                    false);
        }

        return table;
    }

    @Override
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
        super.cloneRelationsTo(doc, nextOwner);

        // The style is carried over only when the target document imports styles or updates an
        // alternate chunk. Every row then passes the relations on to its own content.
        if (doc.getImportStyles() || doc.getUpdateAlternateChunk()) {
            this.cloneStyleTo(doc);
        }

        int cnt = this.getChildEntities().getCount();
        for (int i = 0; i < cnt; i++) {
            Entity ent = this.getChildEntities().get(i);
            ent.cloneRelationsTo(doc, nextOwner);
        }
    }

    private void cloneStyleTo(WordDocument doc) throws Exception {
        if (m_style != null) {
            // importStyleTo returns the matching style in the target document. Only a table style
            // result replaces this table's style, and cell shading is not cleared.
            IStyle foundStyle = (ObjectSupport
                    .instanceOf(m_style, Style.class)).importStyleTo(doc, false);
            if (foundStyle instanceof com.evdevex.docio.WTableStyle) {
                this.applyStyle(ObjectSupport.instanceOf(foundStyle,
                        com.evdevex.docio.WTableStyle.class), false);
            }
        }
    }

    /**
     * To check TableGrid is missMatch.
     */
    private void checkTableGrid() throws Exception {

        // The width check applies only to an existing grid, and only when the table's preferred
        // width type has enum value 2 or more or cell widths are defined. The expected width is
        // the table client width times 20, rounded: a 468-point table expects 9360. An empty grid
        // counts as width 0.
        if (this.m_tableGrid != null && (getPreferredTableWidth().getWidthType()
                .getEnumValue() >= 2
                || this.getIsTableCellWidthDefined())) {
            float clientWidth = getOwnerWidth();
            float expectedWidth = getTableClientWidth(clientWidth);
            expectedWidth = (float) MathSupport.round(expectedWidth * 20);

            float currentWidth = 0.0F;

            if (m_tableGrid.getCount() != 0) {
                currentWidth = this.m_tableGrid.get(m_tableGrid.getCount() - 1)
                        .getEndOffset();
            }
            // A grid whose last end offset differs (9000 against 9360, say) is rebuilt and marked
            // verified. A grid that already matches is left alone and stays unverified, so it is
            // checked again on the next call.
            if (expectedWidth != currentWidth) {
                this.updateTableGrid(false);
                this.setIsTableGridVerified(true);
            }
        } else if (getIsTableGridCorrupted()) {
            // Reached only when the width check does not apply: a grid marked corrupted is rebuilt
            // and the mark cleared.
            this.updateTableGrid(false);
            this.setIsTableGridCorrupted(false);
        }
    }

    /**
     * Check the Table Cell Width is Zero.
     */
    private boolean isCellWidthZero() throws Exception {
        // True only when every row reports zero cell widths; a table with no rows also returns
        // true.
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            if (!row.isCellWidthZero()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Update the cell width based table width.
     */
    void updateCellWidthByPartitioning(float tableWidth) throws Exception {
        // The partition bit is cleared first (passing false always stores 0), and then each row
        // updates its cells from tableWidth.
        this.setIsUpdateCellWidthByPartitioning(false);
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            row.updateCellWidthByPartitioning(tableWidth);
        }
    }

    /**
     * Update the undefined cell width based on client width and table width.
     */
    void updateUnDefinedCellWidth() throws Exception {
        // Each row receives the smaller of the owner width and the table width; an owner 468
        // points wide and a table 500 points wide pass 468.
        float clientWidth = this.getOwnerWidth();
        float tableWidth = this.getWidth();
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            row.updateUnDefinedCellWidth(clientWidth < tableWidth ? clientWidth : tableWidth);
        }
    }

    /**
     * Update the table grid value
     */
    void updateTableGrid(boolean isTableGridMissMatch) throws Exception {

        // The old grid is replaced by an empty collection, which is filled row by row below.
        m_tableGrid = new WTableColumnCollection(this.getDocument());

        //Get the available width
        float clientWidth;
        // clientWidth is what the container offers and tableWidth is what the table asks for
        // within it. maxRowWidth is never below the client width. All three are in points.
        clientWidth = getOwnerWidth();

        float tableWidth;
        tableWidth = getTableClientWidth(clientWidth);
        float maxRowWidth;
        maxRowWidth = getMaxRowWidth(clientWidth);

        getTableFormat().getIsAutoResized();
        boolean isAutoWidth = (getTableFormat().getPreferredWidth().getWidthType()
                .getEnumValue() == FtsWidth.Auto
                        .getEnumValue());

        // Partitioning runs when it was requested or when any cell has a zero width, and it also
        // switches off mismatch handling for the rest of the rebuild.
        if (getIsUpdateCellWidthByPartitioning() || !this.checkCellWidth()) {
            isTableGridMissMatch = false;
            this.updateCellWidthByPartitioning(tableWidth);
        }

        float currOffset;
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            // Each row starts at offset 0, counted in twentieths of a point, so rows share grid
            // boundaries wherever their cells end at the same place.
            currOffset = 0;
            // A row is first rescaled toward the table width when the table has a positive
            // preferred width of type enum value 2 or more, or defined cell widths.
            if ((getPreferredTableWidth().getWidthType()
                    .getEnumValue() >= 2
                    && getPreferredTableWidth().getWidth() > 0) || this.getIsTableCellWidthDefined()) {
                updateCellWidth(row, clientWidth, tableWidth, maxRowWidth);
            }

            //Grid before row
            if (row.getRowFormat().BeforeWidth > 0) {
                // The space before the first cell becomes its own grid boundary when the row has a
                // positive before width.
                currOffset += (getGridBeforeAfter(row, clientWidth, false, tableWidth, currOffset, maxRowWidth,
                        isTableGridMissMatch));
                updateTableGrid(currOffset);
            }

            //Parse all cells
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                // Each cell's end offset becomes a boundary. If widths stay unchanged, a row with
                // cells of 100 and 200 points adds 2000 and 6000, and a row of 150 and 150 adds
                // 3000 and 6000, leaving columns that end at 2000, 3000 and 6000.
                currOffset += getCellWidth(cell, clientWidth, tableWidth, currOffset, maxRowWidth, isTableGridMissMatch);
                updateTableGrid(currOffset);
            }
            //Add grid after at the last offset
            if (row.getRowFormat().AfterWidth > 0) {
                // The space after the last cell adds one more boundary.
                currOffset += (getGridBeforeAfter(row, clientWidth, true, tableWidth, currOffset, maxRowWidth,
                        isTableGridMissMatch));
                updateTableGrid(currOffset);
            }
        }

        // Column widths are validated only in mismatch mode; every call in this class passes
        // false.
        if (isTableGridMissMatch) {
            m_tableGrid.validateColumnWidths();
        }
    }

    boolean checkCellWidth() throws Exception {
        // False when any cell format has a width of exactly 0; a table with no cells returns true.
        boolean isCellWidthUpdated = true;
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                if (cell.getCellFormat().getCellWidth() == 0) {
                    isCellWidthUpdated = false;
                }
            }
        }
        return isCellWidthUpdated;
    }

    /**
     * Gets the column width based on cell width of rows.
     * 
     * @param forceAutoFitToContent AutoFit the column width to the contents.
     */
    void autoFitColumns(boolean forceAutoFitToContent) throws Exception {
        //Update table grid if it empty before update the column width.
        if (this.getTableGrid().getCount() == 0) {
            // An empty grid is rebuilt first; the getTableGrid call itself may already have
            // rebuilt or verified it.
            this.updateTableGrid(false);
        }

        //Update the grid span to rows, to calculate the column width appropriately.
        this.updateGridSpan();
        // Holds vertically merged start cells whose span still covers later rows, sorted by grid
        // start column.
        ListSupport<WTableCell> rowSpannedCells = new ListSupport<WTableCell>(WTableCell.class);
        boolean isAutoFit = this.getTableFormat().getIsAutoResized();
        float containerWidth = this.getOwnerWidth();
        float tableWidth = this.getTableClientWidth(containerWidth);
        boolean isAutoWidth = this.isAutoWidth(containerWidth, tableWidth);
        DictionarySupport<Integer, Float> preferredWidths = new DictionarySupport<Integer, Float>(
                Integer.class, Float.class);
        // For each row, columnSpan tracks the grid column reached so far and
        // preferredWidthEndOffset the summed widths. Each piece of the row is reported to the grid
        // as a column range with its width and size info, and updateColumns fills preferredWidths,
        // which is later handed to updatePreferredWidhToColumns.
        for (int i = 0; i < this.getRows().getCount(); i++) {
            float cellWidth;
            WTableRow row = this.getRows().get(i);
            ColumnSizeInfo sizeInfo = new com.evdevex.docio.ColumnSizeInfo();
            short columnSpan = 0;
            cellWidth = 0;
            float preferredWidthEndOffset = 0;

            //Update the preferred width for cells based on before Grid width
            if (row.getRowFormat().getGridBefore() > 0) {
                // Grid-before space gets a size info that carries only its measured width, as the
                // minimum.
                cellWidth = this.getCellWidth(row.getRowFormat().getGridBeforeWidth().getWidth(),
                        this.getPreferredTableWidth().getWidthType(), tableWidth, null);
                sizeInfo.setMinimumWidth(cellWidth);
                // Java evaluates arguments left to right, so the range starts at the old
                // columnSpan (0) and ends at the value just assigned from the grid-before count.
                // The offset argument already includes this width.
                this.getTableGrid().updateColumns(columnSpan,
                        columnSpan = row.getRowFormat().getGridBefore(),
                        preferredWidthEndOffset += cellWidth, sizeInfo, preferredWidths);
            }

            //Parse the current row cells to get auto fit size
            for (int j = 0; j < row.getCells().getCount(); j++) {
                WTableCell cell = row.getCells().get(j);
                int rowSpan = 1;
                //Update the span for pending vertical merge cells which is not parsed already
                for (int k = 0; k < rowSpannedCells.getCount(); k++) {
                    // Pending merged cells that start at or after the current column are
                    // revisited. One that starts exactly here contributes its own preferred width
                    // and size info at this column, and a missing grid span is taken as 1.
                    WTableCell rowSpannedCell = rowSpannedCells.get(k);
                    if (rowSpannedCell.getGridColumnStartIndex() >= (columnSpan)) {
                        boolean removeSpannedCell = true;
                        rowSpan = this.getRowSpan(rowSpannedCell);
                        if (rowSpannedCell.getGridColumnStartIndex() > (columnSpan)) {
                            removeSpannedCell = false;
                        } else {
                            // For vertical merge cell get cell width and add with other column's
                            cellWidth =
                                    this.getCellWidth(rowSpannedCell.getCellFormat()
                                            .getPreferredWidth().getWidth(),
                                            rowSpannedCell.getCellFormat().getPreferredWidth()
                                                    .getWidthType(),
                                            tableWidth,
                                            rowSpannedCell);
                            // For vertical merge cell get column size info
                            sizeInfo = rowSpannedCell.getSizeInfo(isAutoFit, isAutoWidth);
                            short span = 1;
                            rowSpannedCell
                                    .setGridSpan(rowSpannedCell.getGridSpan() == 0 ? span
                                            : rowSpannedCell.getGridSpan());
                            this.getTableGrid().updateColumns(columnSpan,
                                    rowSpannedCell.getGridSpan(),
                                    preferredWidthEndOffset += cellWidth, sizeInfo, preferredWidths);
                        }
                        // Need to remove the span cell from list if current cell is last one.
                        if (!removeSpannedCell && (j == row.getCells().getCount() - 1)) {
                            // A pending cell that starts beyond this column becomes removable once
                            // the row's last cell is reached.
                            removeSpannedCell = true;
                        }
                        // A removable cell leaves the list once the current row is the last row of
                        // its span, that is when i minus its start row equals rowSpan - 1. k then
                        // steps back so the next entry is not skipped.
                        if (removeSpannedCell && (i - rowSpannedCell.getOwnerRow().Index == rowSpan
                                - 1)) {
                            rowSpannedCells.removeAt(k);
                            k--;
                        }
                    }
                }

                rowSpan = this.getRowSpan(cell);
                // A new vertical-merge start is inserted before the first pending cell that starts
                // at a later column. With starts 1, 4 and 6 and the new cell at column 3, the
                // downward loop ends with index 1, giving 1, 3, 4, 6.
                if (rowSpan > 1) {
                    // Maintain the column order based on column index.
                    if (rowSpannedCells.getCount() != 0
                            && rowSpannedCells.get(rowSpannedCells.getCount() - 1)
                                    .getGridColumnStartIndex() > columnSpan) {
                        int insertIndex = 0;
                        for (int m = rowSpannedCells.getCount(); m > 0; m--) {
                            if (rowSpannedCells.get(m - 1).getGridColumnStartIndex() > columnSpan) {
                                insertIndex = m - 1;
                            }
                        }

                        rowSpannedCells.insert(insertIndex, cell);
                    } else {
                        rowSpannedCells.add(cell);
                    }
                }
                //Get the column sizeInfo for current cell.
                sizeInfo = cell.getSizeInfo(isAutoFit, isAutoWidth);
                cellWidth =
                        this.getCellWidth(cell.getCellFormat().getPreferredWidth().getWidth(),
                                cell.getCellFormat().getPreferredWidth().getWidthType(), tableWidth,
                                cell);
                // The range runs from the old columnSpan to that value plus the cell's grid span,
                // and columnSpan advances by the span for the next cell.
                this.getTableGrid().updateColumns(columnSpan, columnSpan += cell.getGridSpan(),
                        preferredWidthEndOffset += cellWidth, sizeInfo, preferredWidths);
            }

            //Apply grid after width
            if (row.getRowFormat().getGridAfter() > 0) {
                cellWidth =
                        this.getCellWidth(row.getRowFormat().getGridAfterWidth().getWidth(), row
                                .getRowFormat().getGridAfterWidth().getWidthType(), tableWidth,
                                null);
                // The size info here is the object last assigned in this row (a fresh one for a
                // row without cells), and it gets the grid-after width as its minimum.
                sizeInfo.setMinimumWidth(cellWidth);
                this.getTableGrid().updateColumns(columnSpan,
                        columnSpan += row.getRowFormat().getGridAfter(),
                        preferredWidthEndOffset += cellWidth, sizeInfo, preferredWidths);
            }
        }

        //Sets the preferred width for columns.
        this.getTableGrid().updatePreferredWidhToColumns(preferredWidths);
        // Content-based fitting runs when forced, or when no column has a preferred width, the
        // table auto-resizes and its preferred width is 0. Otherwise column widths are validated
        // and fitted to the available space.
        boolean isNeedToAutoFit = this.checkNeedToAutoFit();

        //Get the column width based on cell width collected for each row.
        if (forceAutoFitToContent
                || (isNeedToAutoFit && isAutoFit && this.getTableFormat().getPreferredWidth()
                        .getWidth() == 0)) {
            getTableGrid().autoFitColumns(containerWidth, tableWidth, isAutoWidth,
                    forceAutoFitToContent);
        } else {
            this.getTableGrid().validateColumnWidths();
            this.getTableGrid().fitColumns(containerWidth, tableWidth, isAutoWidth);
        }

        //Update the width to cell after fit columns.
        setNewWidthToCells(containerWidth, tableWidth);
    }

    private boolean checkNeedToAutoFit() throws Exception {
        // Counts the columns without a preferred width and returns true when that is every column,
        // which includes an empty grid.
        int i = 0;
        for (Object columnObj : this.getTableGrid()) {
            WTableColumn column = (WTableColumn) columnObj;
            if (column.getPreferredWidth() == 0) {
                i++;
            }
        }
        return i == this.getTableGrid().getCount();
    }

    void updateGridSpan() throws Exception {
        // Spans are refreshed only when the grid has columns; each cell takes the grid count its
        // row format reports for the cell's index.
        if (this.getTableGrid().getCount() > 0) {
            for (Object tableRowObj : this.getChildEntities()) {
                WTableRow tableRow = (WTableRow) tableRowObj;
                for (Object tableCellObj : tableRow.getChildEntities()) {
                    WTableCell tableCell = (WTableCell) tableCellObj;
                    tableCell.setGridSpan(tableRow.getRowFormat().getGridCount(tableCell.Index));
                }
            }
        }
    }

    private boolean isAutoWidth(float parentCellWidth, float tableWidth) throws Exception {

        // Auto and None widths count as automatic, unless the table sits in a cell and is wider
        // than that cell or has a percentage width.
        boolean isAutoWidth =
                getTableFormat().getPreferredWidth().getWidthType()
                        .getEnumValue() == FtsWidth.Auto.getEnumValue()
                        || getTableFormat().getPreferredWidth().getWidthType()
                                .getEnumValue() == FtsWidth.None.getEnumValue();
        if (this.getIsInCell()
                && (parentCellWidth < tableWidth
                        || getTableFormat().getPreferredWidth().getWidthType()
                                .getEnumValue() == FtsWidth.Percentage.getEnumValue())) {
            isAutoWidth = false;
        }
        return isAutoWidth;
    }

    /**
     * Returns the Cell of row span.
     * 
     * @return 1 if not row span
     */
    private int getRowSpan(WTableCell wCell) throws Exception {
        int rowspan = 1;
        // Only a Start cell in a row that has a following row can span more than one row; every
        // other cell reports 1.
        if (wCell.getOwnerRow().getNextSibling() != null
                && wCell.getCellFormat().getVerticalMerge()
                        .getEnumValue() == CellMerge.Start
                                .getEnumValue()) {
            WTableRow row = wCell.getOwnerRow();
            // The cell's grid start is the row's grid-before count (a negative count is treated as
            // 0) plus the spans of the cells before it.
            int gridBefore = row.getRowFormat().getGridBefore();
            if (gridBefore < 0) {
                gridBefore = 0;
            }

            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                if (cell == wCell) {
                    break;
                }

                gridBefore += cell.getGridSpan();
            }

            int rowindex = row.getRowIndex();
            // Each following row adds 1 while the cell starting at the same grid column is a
            // Continue cell. A row with no cell at that column, or a cell in another merge state,
            // ends the count. For example, with start column 3, a next row with spans 2, 1 and 1
            // reaches column 3 at its third cell, and a Continue cell there gives 2.
            for (int i = rowindex + 1; i < this.getRows().getCount(); i++) {
                com.evdevex.docio.WTableRow nextRow = this.getRows().get(i);
                int nextRowGridBefore = nextRow.getRowFormat().getGridBefore();
                if (nextRowGridBefore < 0) {
                    nextRowGridBefore = 0;
                }

                WTableCell adjacentCell = null;
                for (Object cellObj : nextRow.getCells()) {
                    WTableCell cell = (WTableCell) cellObj;
                    if (gridBefore == nextRowGridBefore) {
                        adjacentCell = cell;
                        break;
                    }
                    nextRowGridBefore += cell.getGridSpan();
                }

                if (adjacentCell == null || adjacentCell.getCellFormat().getVerticalMerge()
                        .getEnumValue() != CellMerge.Continue
                                .getEnumValue()) {
                    break;
                } else {
                    rowspan++;
                }
            }
        }

        return rowspan;

    }

    /**
     * Returns the cell width on considering cell, if it is needed.
     */
    float getCellWidth(float preferredWidth, FtsWidth preferredWidthType, float containerWidth,
            WTableCell cell) throws Exception {
        // Percentage widths are a share of containerWidth (25 of 400 gives 100); point widths and
        // every other type return the preferred width unchanged.
        float cellWidth = preferredWidth;
        if (preferredWidthType.getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
            cellWidth = preferredWidth * containerWidth / 100;
        } else if (preferredWidthType.getEnumValue() == FtsWidth.Point.getEnumValue()) {
            cellWidth = preferredWidth;
        }

        return cellWidth;
    }

    /**
     * Sets the new width to cell after fit columns.
     */
    private void setNewWidthToCells(float containerWidth, float tableWidth) throws Exception {
        // Cell widths and grid-before and grid-after widths are read back from the fitted grid by
        // column range.
        WTableColumnCollection columns = this.getTableGrid();
        for (Object rwObj : this.getRows()) {
            WTableRow rw = (WTableRow) rwObj;

            short gridBefore = rw.getRowFormat().getGridBefore();
            short gridAfter = rw.getRowFormat().getGridAfter();

            if (gridBefore > 0) {
                // Grid-before covers columns 0 to gridBefore - 1.
                rw.getRowFormat().BeforeWidth = columns.getCellWidth(0, gridBefore);
            }

            for (int i = 0; i < rw.getCells().getCount(); i++) {
                WTableCell cell = rw.getCells().get(i);
                cell.getCellFormat().getCellWidth();

                // Each cell's width is the width of its grid columns, from its start index across
                // its span.
                cell.getCellFormat().setCellWidth(
                        columns.getCellWidth(cell.getGridColumnStartIndex(), cell.getGridSpan()));

            }

            if (gridAfter > 0) {
                // Grid-after starts after the grid-before columns and all cell spans; gridBefore 1
                // with cell spans 1 and 2 starts it at column 4.
                int afterStartIndex = gridBefore > 0 ? gridBefore : 0;
                for (int i = 0; i < rw.getCells().getCount(); i++) {
                    afterStartIndex += rw.getCells().get(i).getGridSpan();
                }
                rw.getRowFormat().AfterWidth =
                        columns.getCellWidth(afterStartIndex, gridAfter);
            }

        }

        // The grid's end offsets are recalculated once all widths are set.
        columns.updateEndOffset();
    }

    /**
     * Update the cells and table preferred width properties.
     * 
     * @param updateAllowAutoFit to update whether the table is allowed to fit.
     */
    private void updatePreferredWidthProperties(boolean updateAllowAutoFit, AutoFitType autoFittype)
            throws Exception {
        // Repeats the auto-resize setting from autoFitTable when asked.
        if (updateAllowAutoFit) {
            this.getTableFormat().setIsAutoResized(
                    autoFittype.getEnumValue() != AutoFitType.FixedColumnWidth.getEnumValue());
        }

        // For fixed column widths, the table loses its preferred width and every cell's preferred
        // width becomes its current width in points.
        if (autoFittype.getEnumValue() == AutoFitType.FixedColumnWidth.getEnumValue()) {
            getTableFormat().clearPreferredWidthPropertyValue(RowFormat.PreferredWidthKey);
            getTableFormat().clearPreferredWidthPropertyValue(RowFormat.PreferredWidthTypeKey);
            for (Object rwObj : this.getRows()) {
                WTableRow rw = (WTableRow) rwObj;
                for (Object cellObj : rw.getCells()) {
                    WTableCell cell = (WTableCell) cellObj;
                    cell.getCellFormat()
                            .getPreferredWidth()
                            .setWidthType(FtsWidth.Point);
                    cell.getCellFormat()
                            .getPreferredWidth()
                            .setWidth(cell.getCellFormat().getCellWidth());
                }
            }
        } else if (autoFittype.getEnumValue() == AutoFitType.FitToWindow.getEnumValue()) {
            // For window fit, the grid total is read before anything changes, and the table
            // becomes 100 percent wide. Cells without a percentage width get their share of the
            // grid total: a 117-point cell in a 468-point grid gets 25 percent.
            float tableWidth = this.getTableGrid().getTotalWidth((byte) 0);
            this.getTableFormat().getPreferredWidth().setWidth(100);
            this.getTableFormat().getPreferredWidth().setWidthType(FtsWidth.Percentage);
            for (Object rwObj : this.getRows()) {
                WTableRow rw = (WTableRow) rwObj;
                for (Object cellObj : rw.getCells()) {
                    WTableCell cell = (WTableCell) cellObj;
                    if (cell.getCellFormat().getPreferredWidth().getWidthType()
                            .getEnumValue() != FtsWidth.Percentage
                                    .getEnumValue()) {
                        cell.getCellFormat()
                                .getPreferredWidth()
                                .setWidthType(FtsWidth.Percentage);
                        cell.getCellFormat()
                                .getPreferredWidth()
                                .setWidth(cell.getCellFormat().getCellWidth() / tableWidth * 100);
                    }
                }
            }
        } else {
            // For content fit, the table and cell preferred widths are cleared, but grid column
            // preferred widths are left as they are.
            clearPreferredWidths(false);
        }
    }

    private void clearPreferredWidths(boolean beforeAutoFit) throws Exception {
        // Clears the preferred width and width type on the table and on every cell; beforeAutoFit
        // also zeroes each grid column's preferred width.
        this.getTableFormat().clearPreferredWidthPropertyValue(RowFormat.PreferredWidthKey);
        this.getTableFormat().clearPreferredWidthPropertyValue(RowFormat.PreferredWidthTypeKey);
        for (Object rwObj : this.getRows()) {
            WTableRow rw = (WTableRow) rwObj;
            for (Object cellObj : rw.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                cell.getCellFormat().clearPreferredWidthPropertyValue(CellFormat.PreferredWidthKey);
                cell.getCellFormat().clearPreferredWidthPropertyValue(CellFormat.PreferredWidthTypeKey);
            }
        }

        if (beforeAutoFit) {
            for (Object columnObj : this.getTableGrid()) {
                WTableColumn column = (WTableColumn) columnObj;
                column.setPreferredWidth(0);
            }
        }
    }

    private boolean isTablesAnyOneOfRowsCellWidthsDefined(WTableCell tableCell)
            throws Exception {
        boolean isWidthDefined = false;
        // Looks at the table that owns the given cell. It returns true as soon as one row has no
        // cell whose preferred width and cell width are both 0. A row is abandoned at its first
        // such cell, and a row without cells never counts.
        for (Object rowObj : tableCell.getOwnerRow().getOwnerTable().getRows()) {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                if (cell.getPreferredWidth().getWidth() == 0
                        && cell.getCellFormat().getCellWidth() == 0) {
                    isWidthDefined = false;
                    break;
                } else {
                    isWidthDefined = true;
                }
            }

            if (isWidthDefined) {
                return true;
            }
        }

        return false;
    }

    private float getMaxRowWidth(float clientWidth) throws Exception {
        // Starts from clientWidth, so the result is never below it, even when every row is
        // narrower.
        float maxRowWidth = clientWidth;
        for (Object rowObj : this.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            float rowWidth;
            rowWidth = row.getWidthToResizeCells(clientWidth);

            if (rowWidth > maxRowWidth) {
                maxRowWidth = rowWidth;
            }
        }

        return maxRowWidth;
    }

    private void updateCellWidth(WTableRow row, float clientWidth, float tableWidth,
            float maxRowWidth) throws Exception {
        float factor = 1;
        // Builds the row's total width in twentieths of a point, compares it with the table width,
        // and scales the row's before and after spaces and its cell widths to match.
        float currOffset = 0;

        float gridBeforeWidth = 0.0f;
        float gridAfterWidth = 0.0f;
        // Grid-before and grid-after widths are converted to twentieths: points times 20, or for
        // percentages tableWidth * value / 5, which equals tableWidth * 20 * value / 100.
        if (row.getRowFormat().getGridBeforeWidth().getWidth() > 0) {
            gridBeforeWidth = getGridBeforeAfter(row.getRowFormat().getGridBeforeWidth(), tableWidth);
        }

        if (row.getRowFormat().getGridAfterWidth().getWidth() > 0) {
            gridAfterWidth = getGridBeforeAfter(row.getRowFormat().getGridAfterWidth(), tableWidth);
        }

        // An existing before width is used as it is; otherwise the grid-before width is used and
        // stored back in points.
        if (row.getRowFormat().BeforeWidth > 0) {
            currOffset += row.getRowFormat().BeforeWidth * 20;
        } else if (gridBeforeWidth > 0) {
            currOffset += gridBeforeWidth;
            row.getRowFormat().BeforeWidth = gridBeforeWidth / 20;
        }

        if (row.getRowFormat().AfterWidth > 0) {
            currOffset += row.getRowFormat().AfterWidth * 20;
        } else if (gridAfterWidth > 0) {
            currOffset += gridAfterWidth;
            row.getRowFormat().AfterWidth = gridAfterWidth / 20;
        }

        // Calculate the currentPreferredWidth for the row in table.
        float width = row.getRowWidth();
        // The row width is in points and is scaled to twentieths like the other parts.
        width *= 20;
        currOffset += width;

        //factor calculation 
        if (!this.getTableFormat().getIsAutoResized()
                && (this.getDocument().getActualFormatType().getEnumValue() != FormatType.Doc
                        .getEnumValue() && this.getDocument().getActualFormatType().getEnumValue() != FormatType.Dot.getEnumValue() || row.getCells().getCount() <= 0)) {
            // For a fixed table outside the Doc and Dot formats, or a row without cells, the sum
            // is replaced. Subtracting the actual row width and before and after widths, then
            // adding the row's preferred width and grid widths, leaves preferred width +
            // grid-before + grid-after.
            currOffset +=
                    row.getRowPreferredWidth(tableWidth) - width + gridBeforeWidth
                            - row.getRowFormat().BeforeWidth * 20 + gridAfterWidth
                            - row.getRowFormat().AfterWidth * 20;
        }
        // Scaling happens only when the rounded total differs from the rounded table width. A
        // 400-point table (8000) with a row total of 10000 gives factor 0.8.
        if (currOffset > 0 && (float) MathSupport.round(currOffset) != (float) MathSupport
                .round(tableWidth * 20)) {
            factor = tableWidth * 20 / currOffset;
            if (this.getTableFormat().getIsAutoResized()) {
                // && binds tighter than ||, so an auto-resized row is scaled when it is wider than
                // the client area, or when it would grow (factor above 1) and the table has a
                // positive preferred width of type enum value 2 or defined cell widths.
                if (currOffset > clientWidth * 20 || ((getPreferredTableWidth().getWidthType()
                        .getEnumValue() == 2
                        && getPreferredTableWidth().getWidth() > 0)
                        || this.getIsTableCellWidthDefined()) && factor > 1) {
                    // Do no update the grid if the current offset is equal to max width.
                    if (!((float) MathSupport
                            .round(maxRowWidth * 20) == (float) MathSupport.round(currOffset))) {
                        // A row as wide as the widest row is left unscaled. A row wider than the
                        // client area is instead scaled to the larger of the table width and the
                        // widest row width.
                        if (currOffset > clientWidth * 20) {
                            factor = ((tableWidth > maxRowWidth ? tableWidth : maxRowWidth) * 20)
                                    / currOffset;
                        }
                        row.getRowFormat().BeforeWidth = row.getRowFormat().BeforeWidth * factor;

                        row.getRowFormat().AfterWidth = row.getRowFormat().AfterWidth * factor;

                        for (Object cellObj : row.getCells()) {
                            WTableCell cell = (WTableCell) cellObj;
                            cell.getCellFormat().setCellWidth(
                                    cell.getCellFormat().getCellWidth() * factor);
                        }
                    }
                }
            } else {

                //Check the row width with spacing before and after field for fixed preferred width.
                if (row.getRowFormat().getGridBeforeWidth().getWidthType()
                        .getEnumValue() >= 2) {
                    // In a fixed table, before and after spaces whose width type has enum value 2
                    // or more are reset from their grid widths and scaled by factor.
                    row.getRowFormat().BeforeWidth = (gridBeforeWidth / 20) * factor;

                }

                if (row.getRowFormat().getGridAfterWidth().getWidthType()
                        .getEnumValue() >= 2) {
                    row.getRowFormat().AfterWidth = (gridAfterWidth / 20) * factor;

                }

                for (Object cellObj : row.getCells()) {
                    WTableCell cell = (WTableCell) cellObj;

                    // Cell widths are recomputed from preferred widths times factor: point widths
                    // directly, percentages as a share of tableWidth. A Continue cell uses the
                    // preferred width of its vertical merge start cell, or its own when no start
                    // cell is found. Cells of any other width type keep their width.
                    if (cell.getCellFormat()
                            .getVerticalMerge()
                            .getEnumValue() == CellMerge.Continue
                                    .getEnumValue()) {

                        //Get start cell in vertial merging
                        WTableCell vmergecell = cell.getVerticalMergeStartCell();
                        if (vmergecell == null) {
                            vmergecell = cell;
                        }

                        //If start cell has fixed width, apply the same width 
                        if (vmergecell.getPreferredWidth().getWidthType()
                                .getEnumValue() == FtsWidth.Point
                                        .getEnumValue()) {
                            cell.getCellFormat().setCellWidth(
                                    vmergecell.getPreferredWidth().getWidth() * factor);

                            // if start cell has preferred width percentage apply width by using container width 
                        } else if (vmergecell.getPreferredWidth().getWidthType()
                                .getEnumValue() == FtsWidth.Percentage
                                        .getEnumValue()) {
                            cell.getCellFormat()
                                    .setCellWidth(
                                            tableWidth * vmergecell.getPreferredWidth().getWidth()
                                                    / 100
                                                    * factor);
                        }
                    } else {
                        if (cell.getPreferredWidth().getWidthType()
                                .getEnumValue() == FtsWidth.Point
                                        .getEnumValue()) {
                            cell.getCellFormat().setCellWidth(cell.getPreferredWidth().getWidth()
                                    * factor);
                        } else if (cell.getPreferredWidth().getWidthType()
                                .getEnumValue() == FtsWidth.Percentage
                                        .getEnumValue()) {
                            cell.getCellFormat().setCellWidth(tableWidth
                                    * cell.getPreferredWidth()
                                            .getWidth() / 100
                                    * factor);
                        }
                    }
                }
            }
        } else if (!this.getTableFormat().getIsAutoResized()
                && (this.getDocument().getActualFormatType().getEnumValue() != FormatType.Doc
                        .getEnumValue() && this.getDocument().getActualFormatType().getEnumValue() != FormatType.Dot.getEnumValue() || row.getCells().getCount() <= 0)) {
            //Check the row width with spacing before and after field for fixed preferred width.
            if (row.getRowFormat().getGridBeforeWidth().getWidthType()
                    .getEnumValue() >= 2) {
                // The row already matches the table width, so fixed tables get the same
                // recomputation without a factor.
                row.getRowFormat().BeforeWidth = gridBeforeWidth / 20;

            }

            if (row.getRowFormat().getGridAfterWidth().getWidthType()
                    .getEnumValue() >= 2) {
                row.getRowFormat().AfterWidth = gridAfterWidth / 20;

            }

            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;

                if (cell.getCellFormat()
                        .getVerticalMerge()
                        .getEnumValue() == CellMerge.Continue
                                .getEnumValue()) {

                    //Get start cell in vertial merging
                    WTableCell vmergecell = cell.getVerticalMergeStartCell();
                    if (vmergecell == null) {
                        vmergecell = cell;
                    }

                    //If start cell has fixed width, apply the same width 
                    if (vmergecell.getPreferredWidth().getWidthType()
                            .getEnumValue() == FtsWidth.Point
                                    .getEnumValue()) {
                        cell.getCellFormat().setCellWidth(vmergecell.getPreferredWidth().getWidth());

                        // if start cell has preferred width percentage apply width by using container width 
                    } else if (vmergecell.getPreferredWidth().getWidthType()
                            .getEnumValue() == FtsWidth.Percentage
                                    .getEnumValue()) {
                        cell.getCellFormat()
                                .setCellWidth(
                                        (tableWidth * vmergecell.getPreferredWidth().getWidth())
                                                / 100);
                    }
                } else {
                    if (cell.getPreferredWidth().getWidthType()
                            .getEnumValue() == FtsWidth.Point
                                    .getEnumValue()) {
                        cell.getCellFormat().setCellWidth(cell.getPreferredWidth().getWidth());
                    } else if (cell.getPreferredWidth().getWidthType()
                            .getEnumValue() == FtsWidth.Percentage
                                    .getEnumValue()) {
                        cell.getCellFormat().setCellWidth(
                                (tableWidth * cell.getPreferredWidth().getWidth())
                                        / 100);
                    }
                }
            }
        }

    }

    private float getGridBeforeAfter(WTableRow row, float clientWidth, boolean isAfterWidth,
            float tableWidth, float currOffset, float maxRowWidth, boolean isTableGridMissMatch)
            throws Exception {
        // Works in twentieths: the current before or after width (points times 20) is compared
        // with the preferred width and then clipped to the table or client width.
        float width =
                (isAfterWidth ? row.getRowFormat().AfterWidth : row.getRowFormat().BeforeWidth)
                        * 20;
        PreferredWidthInfo widthInfo =
                isAfterWidth ? row.getRowFormat().getGridAfterWidth()
                        : row.getRowFormat().getGridBeforeWidth();
        float preferredWidth = 0;
        // The preferred width is computed only in mismatch mode, or for a fixed table with no
        // positive preferred table width of type enum value 2 or more (&& binds tighter than ||).
        if (!this.getTableFormat().getIsAutoResized()
                && (this.getPreferredTableWidth().getWidthType()
                        .getEnumValue() < 2
                        || this.getPreferredTableWidth().getWidth() == 0) || isTableGridMissMatch) {
            if (widthInfo.getWidthType()
                    .getEnumValue() == FtsWidth.Point
                            .getEnumValue()) {
                preferredWidth = widthInfo.getWidth() * 20;
            } else if (widthInfo.getWidthType()
                    .getEnumValue() == FtsWidth.Percentage
                            .getEnumValue()) {
                preferredWidth = tableWidth * widthInfo.getWidth() / 5;

            }
        }

        //Get the expected width for Before or After cell.
        if (width < preferredWidth || isTableGridMissMatch) {
            // A narrower current width, or any width in mismatch mode, is replaced by the
            // preferred one, which is stored back in points.
            if (isAfterWidth) {
                row.getRowFormat().AfterWidth = preferredWidth / 20;
            } else {
                row.getRowFormat().BeforeWidth = preferredWidth / 20;
            }

            width = preferredWidth;
        }

        // With a positive preferred table width, a part that would end beyond the table width is
        // clipped. For a 400-point table (8000), offset 7000 and width 2000 would end at 9000, so
        // a fixed table gets width 1000, stored as 50 points. An auto-resized table is clipped to
        // the client width instead, and only when it also passes the client width and does not end
        // exactly at the widest row.
        if (this.getPreferredTableWidth().getWidthType()
                .getEnumValue() >= 2
                && this.getPreferredTableWidth().getWidth() > 0) {
            // When the total width of row is exceeds the table width,
            // update the cell width by the ratio.
            if (!((float) MathSupport.round(tableWidth * 20) >= (float) MathSupport
                    .round(currOffset + width))) {
                if (this.getTableFormat().getIsAutoResized()) {
                    if (!(currOffset + width <= clientWidth * 20)
                            && !((float) MathSupport.round(maxRowWidth * 20) == (float) MathSupport
                                    .round(currOffset + width))) {
                        width = (clientWidth * 20 - currOffset);
                        if (isAfterWidth) {
                            row.getRowFormat().AfterWidth = width / 20;
                        } else {
                            row.getRowFormat().BeforeWidth = width / 20;
                        }
                    }
                } else {
                    width = (tableWidth * 20 - currOffset);
                    if (isAfterWidth) {
                        row.getRowFormat().AfterWidth = width / 20;
                    } else {
                        row.getRowFormat().BeforeWidth = width / 20;
                    }
                }
            }
        }

        return width;
    }

    private float getGridBeforeAfter(PreferredWidthInfo widthInfo, float tableWidth)
            throws Exception {
        // Returns twentieths of a point for a point width or for a percentage of tableWidth: 10
        // percent of 400 points gives 400 * 10 / 5 = 800. Other width types give 0.
        float gridValue = 0;
        if (widthInfo.getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue()) {
            gridValue = widthInfo.getWidth() * 20;
        } else if (widthInfo.getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
            gridValue = tableWidth * widthInfo.getWidth() / 5;
        }

        return gridValue;
    }

    private float getCellWidth(WTableCell cell, float clientWidth, float tableWidth,
            float currOffset, float maxRowWidth, boolean isTableGridMissMatch) throws Exception {
        // Same scheme as getGridBeforeAfter, applied to one cell. It returns the cell's width in
        // twentieths after possibly replacing it with the preferred width and clipping it, and
        // writes any change back to the cell format in points.
        float width = cell.getWidth() * 20;
        float preferredWidth = 0;
        if (!this.getTableFormat().getIsAutoResized()
                && (this.getPreferredTableWidth().getWidthType()
                        .getEnumValue() < 2
                        || this.getPreferredTableWidth().getWidth() == 0) || isTableGridMissMatch) {
            if (cell.getCellFormat()
                    .getVerticalMerge()
                    .getEnumValue() == CellMerge.Continue
                            .getEnumValue()) {

                //Get start cell in vertial merging
                WTableCell vmergecell = cell.getVerticalMergeStartCell();
                if (vmergecell == null)
                    vmergecell = cell;

                //If start cell has fixed width, apply the same width
                if (vmergecell.getPreferredWidth().getWidthType()
                        .getEnumValue() == FtsWidth.Point
                                .getEnumValue()) {
                    preferredWidth = vmergecell.getPreferredWidth().getWidth() * 20;

                    // if start cell has preferred width percentage apply width by using container width
                } else if (vmergecell.getPreferredWidth().getWidthType()
                        .getEnumValue() == FtsWidth.Percentage
                                .getEnumValue()) {
                    preferredWidth = tableWidth * vmergecell.getPreferredWidth().getWidth() / 5;
                }
            } else {
                if (cell.getPreferredWidth().getWidthType()
                        .getEnumValue() == FtsWidth.Point
                                .getEnumValue()) {
                    preferredWidth = cell.getPreferredWidth().getWidth() * 20;
                } else if (cell.getPreferredWidth().getWidthType()
                        .getEnumValue() == FtsWidth.Percentage
                                .getEnumValue()) {
                    // Percentages are normalised by the row's total percentage, as reported by
                    // getRowWidth, using factor 100 / total. With a total of 60, a 30 percent cell
                    // gets tableWidth * 10 twentieths, which is half the table width. A total of 0
                    // keeps factor 1.
                    float totalPreferredWidthOfCells = 0;
                    RefSupport<Float> totalPreferredWidthOfCellsRef = new RefSupport<Float>(
                            totalPreferredWidthOfCells);
                    cell.getOwnerRow().getRowWidth(totalPreferredWidthOfCellsRef, tableWidth);
                    totalPreferredWidthOfCells = totalPreferredWidthOfCellsRef.getValue();
                    float factor;

                    factor =
                            (totalPreferredWidthOfCells == 0) ?
                            // when the entire column width is 0, then the value will divide with 'the percentage' 100. In this case, factor will be 1.
                                    (1)
                                    : (100 / totalPreferredWidthOfCells);

                    preferredWidth =
                            tableWidth * (cell.getPreferredWidth().getWidth() / 5 * factor);
                } else if (cell.getPreferredWidth().getWidthType()
                        .getEnumValue() == FtsWidth.Auto
                                .getEnumValue() &&
                        !isTablesAnyOneOfRowsCellWidthsDefined(cell)) {
                    // No cell in the table has a width, so each cell gets an even share of the table width.
                    float totalWidth = (tableWidth > 0 ? tableWidth : clientWidth);
                    // For example, 400 points over 4 cells gives 100 points, or 2000 in
                    // twentieths; a table width of 0 falls back to the client width.
                    preferredWidth = (((totalWidth) / cell.getOwnerRow().getCells().getCount()) * 20);
                }
            }
        }

        // While a Docx or Word format document is opening, a top-level fixed table with no
        // positive preferred width of type enum value 2 or more always takes the computed
        // preferred width, even when it is smaller.
        boolean isUpdatePreferredWidthOnDocxOpen = this.getDocument() != null
                && this.getDocument().getIsOpening()
                && (this.getDocument().getActualFormatType().toString().contains("Docx")
                        || this.getDocument().getActualFormatType().toString().contains("Word"))
                && !this.getIsInCell() && !isTableGridMissMatch
                && !this.getTableFormat().getIsAutoResized()
                && (this.getPreferredTableWidth().getWidthType()
                        .getEnumValue() < 2
                        || this.getPreferredTableWidth().getWidth() == 0);

        if (width < preferredWidth || isTableGridMissMatch || isUpdatePreferredWidthOnDocxOpen) {
            cell.getCellFormat().setCellWidth(preferredWidth / 20);
            width = preferredWidth;
        }

        // Clipping to the table or client width works as in getGridBeforeAfter.
        if (this.getPreferredTableWidth().getWidthType()
                .getEnumValue() >= 2
                && this.getPreferredTableWidth().getWidth() > 0) {
            // When the total width of row is exceeds the table width,
            // update the cell width by the ratio.
            if (!((float) MathSupport.round(tableWidth * 20) >= (float) MathSupport
                    .round(currOffset + width))) {
                if (this.getTableFormat().getIsAutoResized()) {
                    if (!(currOffset + width <= clientWidth * 20)
                            && !((float) MathSupport.round(maxRowWidth * 20) == (float) MathSupport
                                    .round(currOffset + width))) {
                        width = (clientWidth * 20 - currOffset);
                        cell.getCellFormat().setCellWidth(width / 20);
                    }
                } else {
                    width = (tableWidth * 20 - currOffset);
                    cell.getCellFormat().setCellWidth(width / 20);
                }
            }
        }

        return width;
    }

    /**
     * Gets the width of the table owner.
     */
    float getOwnerWidth() throws Exception {
        float width = 0;
        // Inside a cell, the width is the owner cell's width, widened by any following
        // horizontally merged Continue cells, minus the cell's left and right padding.
        if (getIsInCell()) {
            WTableCell ownerCell = getOwnerTableCell();
            width = ownerCell.getWidth();

            if (ownerCell.getCellFormat().getHorizontalMerge()
                    .getEnumValue() == CellMerge.Start
                            .getEnumValue()) {
                for (WTableCell nextCell = ObjectSupport.instanceOf(
                        ownerCell.getNextSibling(), WTableCell.class); nextCell != null
                                && nextCell
                                        .getCellFormat()
                                        .getHorizontalMerge()
                                        .getEnumValue() == CellMerge.Continue
                                                .getEnumValue(); nextCell = ObjectSupport
                                                        .instanceOf(nextCell.getNextSibling(),
                                                                WTableCell.class)) {
                    width += nextCell.getWidth();
                }
            }

            // Paddings and cell spacing come from the owner cell's table format, or else from its
            // row format. Without a row, the paddings come from the cell itself and the spacing is
            // 0.
            Paddings ownerPaddings =
                    (ownerCell.getOwnerRow() != null && ownerCell.getOwnerRow().getOwnerTable() != null) ? ownerCell
                            .getOwnerRow().getOwnerTable().getTableFormat()
                            .getPaddings()
                            : (ownerCell.getOwnerRow() != null ? ownerCell.getOwnerRow()
                                    .getRowFormat().getPaddings()
                                    : ownerCell.getCellFormat().getPaddings());
            float cellSpacing =
                    (ownerCell.getOwnerRow() != null && ownerCell.getOwnerRow().getOwnerTable() != null) ? ownerCell
                            .getOwnerRow().getOwnerTable().getTableFormat()
                            .getCellSpacing()
                            : (ownerCell.getOwnerRow() != null ? ownerCell.getOwnerRow()
                                    .getRowFormat().getCellSpacing() : 0);
            float leftPad;
            leftPad = ownerCell.getCellFormat().getPaddings().getLeft();
            // A cell that uses the table's paddings takes the table value when one is set.
            // Otherwise it uses 5.4, except while a Doc file is being opened, when the cell's own
            // value stays.
            if ((ownerCell.getCellFormat().getSamePaddingsAsTable())) {
                if (ownerPaddings.hasKey(Paddings.LeftKey)) {
                    leftPad = ownerPaddings.getLeft();
                } else if (this.getDocument().getActualFormatType()
                        .getEnumValue() != FormatType.Doc
                                .getEnumValue()
                        || !this.getDocument().getIsOpening()) {
                    leftPad = 5.4f;
                }
            }
            float rightPad;
            rightPad = ownerCell.getCellFormat().getPaddings().getRight();
            if ((ownerCell.getCellFormat().getSamePaddingsAsTable())) {
                if (ownerPaddings.hasKey(Paddings.RightKey)) {
                    rightPad = ownerPaddings.getRight();
                } else if (this.getDocument().getActualFormatType()
                        .getEnumValue() != FormatType.Doc
                                .getEnumValue()
                        || !this.getDocument().getIsOpening()) {
                    rightPad = 5.4f;
                }
            }

            // With cell spacing, each side also loses twice the spacing plus this table's border
            // width on that side.
            if (cellSpacing > 0) {
                leftPad +=
                        cellSpacing * 2
                                + this.getTableFormat().getBorders().getLeft()
                                        .getLineWidthValue();
                rightPad +=
                        cellSpacing * 2
                                + this.getTableFormat().getBorders().getRight()
                                        .getLineWidthValue();
            }
            // For example, a 200-point owner cell with 5.4 paddings and no spacing gives 189.2.
            width = width - (leftPad + rightPad);
        } else if (this.getOwner() != null
                && this.getOwner().getOwnerBase() instanceof WTextBox) {
            // Inside a text box, the width is the box width minus its internal left and right
            // margins, and minus its line width unless the box has no line.
            WTextBox textBox = ObjectSupport.instanceOf(getOwner()
                    .getOwnerBase(), WTextBox.class);
            width = textBox.getTextBoxFormat().getWidth();
            if (textBox.getTextBoxFormat().getNoLine()) {
                width -=
                        (textBox.getTextBoxFormat().getInternalMargin().getLeft() + textBox
                                .getTextBoxFormat().getInternalMargin().getRight());
            } else {
                width -=
                        (textBox.getTextBoxFormat().getLineWidth()
                                + textBox.getTextBoxFormat().getInternalMargin().getLeft() + textBox
                                .getTextBoxFormat()
                                .getInternalMargin().getRight());
            }
        } else { // Gets the width of the page client area..
            // Elsewhere the owning section's page client area counts, or its first text column
            // when the section has several columns and the table is not in a header or footer. The
            // gutter is subtracted unless it sits at the top. Without a section, the document's
            // last section is used.
            WSection ownerSection = getOwnerSection();
            if (ownerSection != null) {
                if (ownerSection.getColumns().getCount() > 1
                        && !(getOwnerTextBody() instanceof HeaderFooter)) {
                    width = ownerSection.getColumns().get(0).getWidth();
                } else {
                    width = ownerSection.getPageSetup().getClientWidth();
                }
                width -=
                        this.getDocument().getDOP().getGutterAtTop() ? 0 : ownerSection
                                .getPageSetup()
                                .getMargins().getGutter();
            } else if (this.getDocument().getLastSection() != null) {
                width =
                        this.getDocument().getLastSection().getPageSetup().getClientWidth()
                                - (this.getDocument().getDOP().getGutterAtTop() ? 0 : this
                                        .getDocument().getLastSection()
                                        .getPageSetup().getMargins().getGutter());

            }
        }

        // Negative results, such as paddings wider than the cell, are clamped to 0.
        if (width < 0) {
            width = 0;
        }

        return width;
    }

    /**
     * Gets the width of the table.
     */
    float getTableClientWidth(float clientWidth) throws Exception {
        float tableWidth = 0f;
        // A positive point width is used as it is. Otherwise the table takes the client width,
        // scaled when it has a positive percentage width.
        if (getPreferredTableWidth().getWidthType()
                .getEnumValue() == FtsWidth.Point.getEnumValue()
                && getPreferredTableWidth().getWidth() > 0) {
            tableWidth = getPreferredTableWidth().getWidth();
        } else {
            tableWidth = clientWidth;
            if (getPreferredTableWidth().getWidthType()
                    .getEnumValue() == FtsWidth.Percentage
                            .getEnumValue()
                    && getPreferredTableWidth().getWidth() > 0) {
                // For example, 50 percent of a 468-point client is 234 points before the
                // adjustments below.
                tableWidth = tableWidth * getPreferredTableWidth().getWidth() / 100;
                // Inside a cell, half of the left and right border widths is subtracted, taken
                // from the first row's outer cells or from the table's borders.
                if (getIsInCell()) {
                    float leftLineWidth =
                            this.getRows()
                                    .get(0)
                                    .getCells()
                                    .get(0)
                                    .getCellFormat()
                                    .getBorders()
                                    .getLeft()
                                    .getLineWidthValue();
                    if (leftLineWidth < this.getTableFormat().getBorders().getLeft().getLineWidth()) {
                        leftLineWidth =
                                this.getTableFormat().getBorders().getLeft().getLineWidthValue();
                    }
                    float rightLineWidth =
                            this.getRows()
                                    .get(0)
                                    .getCells()
                                    .get(this.getRows().get(0).getCells().getCount() - 1)
                                    .getCellFormat()
                                    .getBorders()
                                    .getRight()
                                    .getLineWidthValue();
                    if (rightLineWidth < this.getTableFormat().getBorders().getRight()
                            .getLineWidth()) {
                        rightLineWidth =
                                this.getTableFormat().getBorders().getRight().getLineWidthValue();
                    }
                    tableWidth -= (leftLineWidth / 2) + (rightLineWidth / 2);

                } else if (getRows().get(0).getCells().getCount() > 0) {

                    // Outside a cell, the first row's outer paddings are added. Cells that use
                    // table paddings take the table's value or the 5.4 default (not for Doc). When
                    // spacing is set, twice the cell spacing plus the border width is added per
                    // side. So 234 + 5.4 + 5.4 gives 244.8.
                    float leftPad =
                            getRows()
                                    .get(0)
                                    .getCells()
                                    .get(0)
                                    .getCellFormat()
                                    .getPaddings()
                                    .getLeft();
                    if (this.getRows().get(0).getCells().get(0).getCellFormat()
                            .getSamePaddingsAsTable()) {
                        if (this.getTableFormat().getPaddings().hasKey(Paddings.LeftKey)) {
                            leftPad = this.getTableFormat().getPaddings().getLeft();
                        } else if (this.getDocument().getActualFormatType()
                                .getEnumValue() != FormatType.Doc
                                        .getEnumValue()) {
                            leftPad = 5.4f;
                        }
                    }

                    float rightPad =
                            getRows()
                                    .get(0)
                                    .getCells()
                                    .get(getRows().get(0).getCells().getCount() - 1)
                                    .getCellFormat()
                                    .getPaddings()
                                    .getRight();
                    if (this.getRows().get(0).getCells()
                            .get(this.getRows().get(0).getCells().getCount() - 1)
                            .getCellFormat().getSamePaddingsAsTable()) {
                        if (this.getTableFormat().getPaddings().hasKey(Paddings.RightKey)) {
                            rightPad = this.getTableFormat().getPaddings().getRight();
                        } else if (this.getDocument().getActualFormatType()
                                .getEnumValue() != FormatType.Doc
                                        .getEnumValue()) {
                            rightPad = 5.4f;
                        }
                    }

                    tableWidth += leftPad + rightPad;

                    if (getTableFormat().getCellSpacing() > 0) {
                        tableWidth +=
                                getTableFormat().getCellSpacing()
                                        * 2
                                        + getTableFormat().getBorders().getLeft()
                                                .getLineWidthValue();
                        tableWidth +=
                                getTableFormat().getCellSpacing()
                                        * 2
                                        + getTableFormat().getBorders().getRight()
                                                .getLineWidthValue();
                    }

                }

                // In a text box, a result wider than the client area falls back to the plain
                // percentage of the client width.
                if (tableWidth > clientWidth && this.getOwner() != null
                        && this.getOwner().getOwnerBase() instanceof WTextBox) {
                    tableWidth =
                            clientWidth * getPreferredTableWidth().getWidth() / 100;
                }
            }
        }
        if (tableWidth < 0) {
            tableWidth = 0;
        }

        return tableWidth;
    }

    /**
     * Gets update table grid.
     */
    private void updateTableGrid(float currOffset) throws Exception {
        // Offsets are rounded to whole units, and 0 or an offset already present is ignored. A new
        // offset goes in before the first column that ends later, which keeps the grid ascending:
        // adding 3000 to 2000 and 6000 inserts at index 1, while adding 8000 appends.
        currOffset = (float) MathSupport.round(currOffset);
        if (m_tableGrid.indexOf(currOffset) < 0 && currOffset != 0) {
            if (m_tableGrid.getCount() > 0) {
                int len = m_tableGrid.getCount();
                for (int i = 0; i < len; i++) {
                    float offset = m_tableGrid.get(i).getEndOffset();
                    if (offset > currOffset) {
                        m_tableGrid.insertColumn(i, currOffset);
                        return;
                    } else if (len == i + 1) {
                        m_tableGrid.addColumns(currOffset);
                    }
                }
            } else {
                m_tableGrid.addColumns(currOffset);
            }
        }
    }

    @Override
    TextBodyItem getNextTextBodyItemValue() throws Exception {
        // A table with no next sibling continues with whatever follows its owner cell, or with the
        // next item in the section that owns its text body; otherwise the result is null.
        if (getNextSibling() == null) {
            if (this.getIsInCell()) {
                return this.getOwnerTableCell().getNextTextBodyItem();
            } else if (getOwnerTextBody() != null) {
                return this.getNextInSection(ObjectSupport.instanceOf(
                        this.getOwnerTextBody().getOwner(), WSection.class));
            }
        } else {
            return ObjectSupport
                    .instanceOf(getNextSibling(), TextBodyItem.class);
        }
        return null;
    }

    void updateFormat(FormatBase format, int propKey) throws Exception {
        // Propagates a table-level format change to every row. A RowFormat change copies just the
        // given property, a border change copies all table borders, and a padding change copies
        // all table paddings. Other format types are ignored.
        if (format instanceof RowFormat) {
            for (Object rowObj : getRows()) {
                WTableRow row = (WTableRow) rowObj;
                row.getRowFormat().setPropertyValue(propKey,
                        this.getTableFormat().getPropertyValue(propKey));
            }
        } else if (format instanceof Border || format instanceof Borders) {
            for (Object rowObj : getRows()) {
                WTableRow row = (WTableRow) rowObj;
                row.getRowFormat().getBorders().importContainer(this.getTableFormat().getBorders());
            }
        } else if (format instanceof Paddings) {
            for (Object rowObj : getRows()) {
                WTableRow row = (WTableRow) rowObj;
                row.getRowFormat().getPaddings()
                        .importContainer(this.getTableFormat().getPaddings());
            }
        }
    }

    @Override
    void close() throws Exception {
        // Each row is closed before the collection itself. Afterwards m_rows is null, so methods
        // that walk rows cannot run.
        if (this.m_rows != null && this.m_rows.getCount() > 0) {

            int cnt = this.m_rows.getCount();
            WTableRow row = null;
            for (int i = 0; i < cnt; i++) {
                row = this.m_rows.get(i);
                row.close();
                row = null;
            }

            this.m_rows.close();
            this.m_rows = null;
        }
        // Formats, grids and the style are released only if they were created, and are then set to
        // null; the base class closes last.
        if (this.m_initTableFormat != null) {
            this.m_initTableFormat.close();
            this.m_initTableFormat = null;
        }
        if (this.m_tableGrid != null) {
            this.m_tableGrid.close();
            this.m_tableGrid = null;
        }
        if (this.m_xmlTblFormat != null) {
            this.m_xmlTblFormat.close();
            this.m_xmlTblFormat = null;
        }
        if (this.m_style != null) {
            this.m_style.close();
            this.m_style = null;
        }
        if (this.m_trackTableGrid != null) {
            this.m_trackTableGrid.close();
            this.m_trackTableGrid = null;
        }
        super.close();
    }

    float updateWidth() throws Exception {
        float width = 0.0f;
        float curWidth;
        // Calling getTableGrid here can build or verify the grid, as a side effect, before any
        // widths are read.
        if (this.getRows().getCount() > 0 && this.getTableGrid() != null) {
            curWidth = 0;
            WTableCell cell;
            // Cells wider than 1584 points are measured from the grid instead of their own width,
            // and count as 1584 when the grid has too few columns.
            final float maxCellW = 1584f;
            int counter = this.getRows().getCount();

            for (int index = 0; index < counter; index++) {
                curWidth = 0;
                int gridCount = 0;
                int cnt = this.getRows().get(index).getCells().getCount();
                for (int i = 0; i < cnt; i++) {
                    cell = this.getRows().get(index).getCells().get(i);

                    if (cell.getWidth() > maxCellW) {
                        // The width is the distance between grid end offsets divided by 20. With
                        // end offsets 2000 and 6000, a span-2 cell at column 0 measures 300 and a
                        // span-1 cell at column 1 measures 200.
                        if (gridCount + cell.getGridSpan() - 1 < m_tableGrid.getCount()) {
                            curWidth +=
                                    ((gridCount == 0) ? (m_tableGrid
                                            .get(gridCount + cell.getGridSpan() - 1)
                                            .getEndOffset())
                                            : (m_tableGrid
                                                    .get(gridCount + cell.getGridSpan() - 1)
                                                    .getEndOffset() - m_tableGrid
                                                    .get(gridCount - 1).getEndOffset()))
                                                    / 20;
                        } else {
                            curWidth += maxCellW;
                        }
                    } else {
                        curWidth += cell.getWidth();

                    }
                    gridCount += cell.getGridSpan();

                }

                // Left-aligned rows add their absolute left indent when the document has no
                // grammar and spelling data; the widest row determines the result.
                if (this.getDocument() != null && this.getDocument().getGrammarSpellingData() == null && ObjectSupport.instanceOf(this.getRows().get(index), WTableRow.class).getRowFormat().getHorizontalAlignment().getEnumValue() == RowAlignment.Left.getEnumValue()) {
                    curWidth += Math.abs(ObjectSupport.instanceOf(this.getRows().get(index), WTableRow.class).getRowFormat().getLeftIndent());
                }

                if (curWidth > width) {
                    width = curWidth;
                }
            }
        }
        return width;
    }

    private WSection getOwnerSection() throws Exception {
        IEntity entity;

        // Walks up the owner chain from this table until it reaches an entity of type Section, and
        // returns null when the chain ends first.
        entity = ObjectSupport.instanceOf(this, IEntity.class);

        while (entity != null) {
            if (entity.getEntityType().getEnumValue() == EntityType.Section.getEnumValue()) {
                return ObjectSupport.instanceOf(entity, WSection.class);
            }

            entity = (IEntity) entity.getOwner();
        }

        return null;
    }

    /**
     * Accepting drops the tracked row and cell formats and their old property values. Rejecting
     * restores cell and row formats from the tracked copies. Deleted rows on accept
     * and inserted rows on reject are removed, with i stepped back so no row is skipped. A table
     * left without rows is removed from its owner.
     */
    @Override
    void makeChanges(boolean acceptChanges) throws Exception {
        // Cell content is processed before the cell and row formats. The row count is read again
        // on every pass because rows may be removed.
        for (int i = 0; i < this.m_rows.getCount(); i++) {
            WTableRow row = ObjectSupport.instanceOf(m_rows.get(i), WTableRow.class);
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;

                ObjectSupport.instanceOf(cell, WTextBody.class)
                        .makeChanges(acceptChanges);

                // Accepting discards the tracked cell format and the old property values.
                // Rejecting, when a tracked copy exists, clears the cell format and restores it
                // from that copy.
                if (acceptChanges) {
                    cell.m_trackCellFormat = null;
                    if (cell.getCellFormat().getOldPropertiesHash().getCount() > 0) {
                        cell.getCellFormat().getOldPropertiesHash().clear();
                    }
                } else if (cell.m_trackCellFormat != null) {
                    cell.getCellFormat().clearFormatting();
                    cell.getCellFormat().importContainer(cell.getTrackCellFormat());
                    cell.m_trackCellFormat = null;
                }
            }

            if (acceptChanges) {
                row.m_trackRowFormat = null;
                if (row.getRowFormat().getOldPropertiesHash().getCount() > 0) {
                    row.getRowFormat().getOldPropertiesHash().clear();
                }
            } else if (row.m_trackRowFormat != null) {
                row.getRowFormat().clearFormatting();
                row.getRowFormat().importContainer(row.m_trackRowFormat);
                row.m_trackRowFormat = null;
            }
            // On accept a deleted row is removed, and on reject an inserted row is removed. The
            // decrement keeps the loop on the row that moved into slot i.
            if ((row.getIsDeleteRevision() && acceptChanges) || (row.getIsInsertRevision() && !acceptChanges)) {
                this.m_rows.removeAt(i);
                i--;
            }
            // On accept, an inserted row stays in the table as an ordinary row.
            if (row.getIsInsertRevision() && acceptChanges) {
                row.setIsInsertRevision(false);
            }
        }
        // A table with no rows left is taken out of its owner text body.
        if (this.getRows().getCount() == 0 && this.getOwnerTextBody() != null) {
            this.getOwnerTextBody().getChildEntities().remove(this);
        }
    }

    @Override
    void removeCFormatChanges() throws Exception {
        // Removes character format changes from rows and cells. The three methods below do the
        // same with the rows' RowFormat, or accept the changes instead of removing them.
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            row.getCharacterFormat().removeChanges();
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                cell.getCharacterFormat().removeChanges();
            }
        }
    }

    @Override
    void removePFormatChanges() throws Exception {
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            row.getRowFormat().removeChanges();
        }
    }

    @Override
    void acceptCChanges() throws Exception {
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            row.getCharacterFormat().acceptChanges();
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                cell.getCharacterFormat().acceptChanges();
            }
        }
    }

    @Override
    void acceptPChanges() throws Exception {
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            row.getRowFormat().acceptChanges();
        }
    }

    @Override
    boolean checkChangedPFormat() throws Exception {
        // True when any row format is marked as changed. The delete and insert checks below read
        // the rows' character formats instead.
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            if ((row.getRowFormat().getIsChangedFormat())) {
                return true;
            }
        }
        return false;
    }

    @Override
    boolean checkDeleteRev() throws Exception {
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            if ((row.getCharacterFormat().getIsDeleteRevision())) {
                return true;
            }
        }
        return false;
    }

    @Override
    boolean checkInsertRev() throws Exception {
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            if ((row.getCharacterFormat().getIsInsertRevision())) {
                return true;
            }
        }
        return false;
    }

    @Override
    boolean checkChangedCFormat() throws Exception {
        // Checks each row before its cells and returns at the first changed character format.
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            if ((row.getCharacterFormat().getIsChangedFormat())) {
                return true;
            }
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                if ((cell.getCharacterFormat().getIsChangedFormat())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    boolean hasTrackedChanges() throws Exception {
        // A revision mark on the table itself answers true at once; otherwise every body item in
        // every cell is asked.
        if (!this.getIsDeleteRevision() && !this.getIsInsertRevision()
                && !this.getIsChangedCFormat() && !this.getIsChangedPFormat()) {
            for (Object rowObj : m_rows) {
                WTableRow row = (WTableRow) rowObj;
                for (Object cellObj : row.getCells()) {
                    WTableCell cell = (WTableCell) cellObj;
                    for (Object itemObj : cell.getItems()) {
                        TextBodyItem item = (TextBodyItem) itemObj;
                        if (item.hasTrackedChanges()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    boolean removeChangedTable() throws Exception {
        // Removes rows marked as deleted but never the last remaining one: a deleted row found
        // when at most one row is left makes the method return true and leave it. Rows [deleted,
        // kept] end as [kept] with false, and a single deleted row gives true.
        for (int i = 0; i < this.m_rows.getCount(); i++) {
            WTableRow row = m_rows.get(i);
            if (row.getIsDeleteRevision()) {
                if (this.m_rows.getCount() <= 1) {
                    return true;
                }
                this.m_rows.remove(row);
                i--;
            }
        }
        return false;
    }

    @Override
    void setDeleteRev(boolean check) throws Exception {
        // Author and time come from the XML table format and are copied to each row only when set.
        // An empty name, or DateTimeSupport.MINVALUE, leaves the rows' values unchanged.
        String authorName = "";
        LocalDateTime dateTime = DateTimeSupport.MINVALUE;
        RowFormat rowFormat = getDocxTableFormat().getFormat();
        if (rowFormat.hasValue(RowFormat.FormatChangeAuthorNameKey)) {
            authorName = rowFormat.getFormatChangeAuthorName();
        }

        if (rowFormat.hasValue(RowFormat.FormatChangeDateTimeKey)) {
            dateTime = rowFormat.getFormatChangeDateTime();
        }

        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            row.getCharacterFormat().setIsDeleteRevision(check);
            if (!StringSupport.isNullOrEmpty(authorName)) {
                row.getRowFormat().setFormatChangeAuthorName(authorName);
            }
            if (DateTimeSupport.opInequality(dateTime, DateTimeSupport.MINVALUE)) {
                row.getRowFormat().setFormatChangeDateTime(dateTime);
            }
        }
    }

    /**
     * Marks every row and the content of every cell as inserted, with the document's comparing
     * author and time.
     */
    @Override
    void addInsMark() throws Exception {
        addRevisionMark(true);
    }

    @Override
    void addDelMark() throws Exception {
        // Counterpart of addInsMark that sets the delete flag instead.
        addRevisionMark(false);
    }

    private void addRevisionMark(boolean isInsert) throws Exception {
        // Each row gets the revision flag and the document's author and time, and then every
        // cell's whole item range is marked through the document's comparison.
        WordDocument doc = getDocument();
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            if (isInsert)
                row.getCharacterFormat().setIsInsertRevision(true);
            else
                row.getCharacterFormat().setIsDeleteRevision(true);
            row.getCharacterFormat().setAuthorName(doc.m_authorName);
            row.getCharacterFormat().setRevDateTime(doc.m_dateTime);
            row.updateRowRevision(doc);
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                if (isInsert)
                    doc.getComparison().applyInsRev(cell, 0, cell.getItems().getCount());
                else
                    doc.getComparison().applyDelRev(cell, 0, cell.getItems().getCount());
            }
        }
    }

    @Override
    void setInsertRev(boolean check) throws Exception {
        // Same as setDeleteRev, but sets the insert revision flag.
        String authorName = "";
        LocalDateTime dateTime = DateTimeSupport.MINVALUE;
        RowFormat rowFormat = getDocxTableFormat().getFormat();
        if (rowFormat.hasValue(RowFormat.FormatChangeAuthorNameKey)) {
            authorName = rowFormat.getFormatChangeAuthorName();
        }

        if (rowFormat.hasValue(RowFormat.FormatChangeDateTimeKey)) {
            dateTime = rowFormat.getFormatChangeDateTime();
        }
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            row.getCharacterFormat().setIsInsertRevision(check);
            if (!StringSupport.isNullOrEmpty(authorName)) {
                row.getRowFormat().setFormatChangeAuthorName(authorName);
            }
            if (DateTimeSupport.opInequality(dateTime, DateTimeSupport.MINVALUE)) {
                row.getRowFormat().setFormatChangeDateTime(dateTime);
            }
        }
    }

    @Override
    void setChangedCFormat(boolean check) throws Exception {
        // Sets the changed flag on every row and cell character format.
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            row.getCharacterFormat().setIsChangedFormat(check);
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                cell.getCharacterFormat().setIsChangedFormat(check);
            }
        }
    }

    @Override
    void setChangedPFormat(boolean check) throws Exception {
        // Only the row formats carry the changed paragraph-format flag here.
        for (Object rowObj : m_rows) {
            WTableRow row = (WTableRow) rowObj;
            row.getRowFormat().setIsChangedFormat(check);
        }
    }

    @Override
    protected void initXDLSHolder() throws Exception {
        // The rows are written as a child element named rows.
        this.getXDLSHolder().addElement("rows", this.getRows());
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        // The base attributes are written first, then the type attribute with the value Table.
        super.writeXmlAttributes(writer);
        writer.writeValue("type", "Table");
    }
}
