package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Represents math function of type matrix
 *
 */
class OfficeMathMatrix extends OfficeMathFunctionBase implements IOfficeMathMatrix, Cloneable {

    /**
     * Keys into m_propertiesHash. They share one map, so each value must stay distinct.
     * getDefValue must know every key.
     */
    final static short RowSpacingKey = 27;

    final static short RowSpacingRuleKey = 28;

    final static short MatrixAlignKey = 33;

    final static short ColumnWidthKey = 34;

    final static short ColumnSpacingRuleKey = 35;

    final static short ColumnSpacingKey = 36;

    final static short PlaceHoldHiddenKey = 37;

    OfficeMathMatrixRows m_mathMatrixRows;

    OfficeMathMatrixColumns m_mathMatrixColumns;

    /**
     * Holds only values that were set explicitly. A key that is absent reads as its default from
     * getDefValue.
     */
    private DictionarySupport<Integer, Object> m_propertiesHash;

    /**
     * Represents column properties of the matrix.
     */
    private ListSupport<MatrixColumnProperties> m_columnProperties;

    IOfficeRunFormat m_controlProperties;

    /**
     * Gets/sets a value that determines the vertical alignment of objects within the MathMatrix object to match the vertical alignment with respect to the text baseline.
     *
     * @return MathVerticalAlignment
     * @throws Exception
     */
    public MathVerticalAlignment getVerticalAlignment() throws Exception {
        return MathVerticalAlignment.valueOf(getPropertyValue(MatrixAlignKey));
    }

    /**
     * Gets/sets a value that determines the vertical alignment of objects within the MathMatrix object to match the vertical alignment with respect to the text baseline.
     *
     * @return MathVerticalAlignment to set
     * @throws Exception
     */
    public MathVerticalAlignment setVerticalAlignment(MathVerticalAlignment value) throws Exception {
        setPropertyValue(MatrixAlignKey, value);
        return value;
    }

    /**
     * Gets the width of the MathMatrix column. Maximum range 1584 pt.
     *
     * @return float
     * @throws Exception
     */
    public float getColumnWidth() throws Exception {
        return ((java.lang.Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(ColumnWidthKey), "float"));
    }

    /**
     * Sets the width of the MathMatrix column. Maximum range 1584 pt.
     *
     * @return float to set
     * @throws Exception
     */
    public float setColumnWidth(float value) throws Exception {
        // Both bounds are inclusive, so 0 and 1584 are accepted and 1584.5 throws.
        if ((value < 0) || (value > 1584)) {
            throw new ArgumentException("ColumnWidth must be between 0 pt and 1584 pt.");
        }
        setPropertyValue(ColumnWidthKey, value);
        return value;
    }

    /**
     * Gets a value that determines how the MathMatrix column spacing changes depending on the content.
     *
     * @return SpacingRule
     * @throws Exception
     */
    public SpacingRule getColumnSpacingRule() throws Exception {
        return SpacingRule.valueOf(getPropertyValue(ColumnSpacingRuleKey));
    }

    /**
     * Gets a value that determines how the MathMatrix column spacing changes depending on the content.
     *
     * @return SpacingRule to set
     * @throws Exception
     */
    public SpacingRule setColumnSpacingRule(SpacingRule value) throws Exception {
        setPropertyValue(ColumnSpacingRuleKey, value);
        return value;
    }

    /**
     * Represents the columns in the matrix.
     *
     * @return IOfficeMathMatrixColumns
     * @throws Exception
     */
    public IOfficeMathMatrixColumns getColumns() throws Exception {
        return m_mathMatrixColumns;
    }

    /**
     * Gets the MathMatrix column spacing, expressed in points.
     *
     * @return float
     * @throws Exception
     */
    public float getColumnSpacing() throws Exception {
        return ((java.lang.Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(ColumnSpacingKey), "float"));
    }

    /**
     * Sets the MathMatrix column spacing, expressed in points. For the Exactly and Multiple spacing rules the value is limited to 0 through 1584 points;
     * for Multiple it is rounded down to a multiple of 6.
     *
     * @return float to set
     * @throws Exception
     */
    public float setColumnSpacing(float value) throws Exception {
        float halfOfEm = (float) 6.0;
        // The range check applies only to the Exactly and Multiple rules. Under any other rule
        // every value is stored as given. The rule is read at call time, so set the rule before
        // the spacing.
        if ((getColumnSpacingRule().getEnumValue() == SpacingRule.Exactly.getEnumValue() ||
                getColumnSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue()) &&
                ((value < 0) || (value > 1584))) {
            throw new ArgumentException("ColumnSpacing must be between 0 pt and 1584 pt");
        }

        if (getColumnSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue()) {
            // Rounds down to a multiple of 6. For example, 20 becomes 18 and 5 becomes 0. Changing
            // the rule later does not re-round a stored value.
            value -= value % halfOfEm;
            value = (int) Math.floor(value);
        }

        setPropertyValue(ColumnSpacingKey, value);
        return value;
    }

    /**
     * Gets/sets true if place holders are hidden.
     *
     * @return bool
     * @throws Exception
     */
    public boolean getHidePlaceHolders() throws Exception {
        return ((java.lang.Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(PlaceHoldHiddenKey), "boolean"));
    }

    /**
     * Gets/sets true if place holders are hidden.
     *
     * @return bool
     * @throws Exception
     */
    public boolean setHidePlaceHolders(boolean value) throws Exception {
        setPropertyValue(PlaceHoldHiddenKey, value);
        return value;
    }

    /**
     * Internal property.
     *
     * @return ColumnProperties
     * @throws Exception
     */
    ListSupport<MatrixColumnProperties> getColumnProperties() throws Exception {
        return m_columnProperties;
    }

    /**
     * Internal property.
     *
     * @return MatrixColumnProperties
     *
     * @throws Exception
     */
    ListSupport<MatrixColumnProperties> setColumnProperties(ListSupport<MatrixColumnProperties> value) throws Exception {
        m_columnProperties = value;
        return value;
    }

    /**
     * Represents the rows in the matrix.
     *
     * @return IOfficeMathMatrixRows
     * @throws Exception
     */
    public IOfficeMathMatrixRows getRows() throws Exception {
        return m_mathMatrixRows;
    }

    /**
     * Gets the MathMatrix row spacing.
     *
     * @return float
     * @throws Exception
     */
    public float getRowSpacing() throws Exception {
        return ((java.lang.Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(RowSpacingKey), "float"));
    }

    /**
     * Sets the MathMatrix row spacing. The value is limited to 0 through 1584 points for the Exactly spacing rule
     * and to 0 through 132 lines for the Multiple spacing rule.
     *
     * @return float to set
     * @throws Exception
     */
    public float setRowSpacing(float value) throws Exception {
        // Exactly is checked against points (0 to 1584) and Multiple against lines (0 to 132).
        // Other rules are not checked. The rule is read at call time, so set it before the
        // spacing.
        if ((getRowSpacingRule().getEnumValue() == SpacingRule.Exactly.getEnumValue()) && ((value < 0) || (value > 1584))) {
            throw new ArgumentException("RowSpacing must be between 0 pt and 1584 pt for Exactly spacing rule.");
        }
        if ((getRowSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue()) && ((value < 0) || (value > 132))) {
            throw new ArgumentException("RowSpacing must be between 0 li and 132 li for Multiple spacing rule.");
        }
        setPropertyValue(RowSpacingKey, value);
        return value;
    }

    /**
     * Gets a value that determines how the MathMatrix row spacing changes depending on the content.
     *
     * @return SpacingRule
     * @throws Exception
     */
    public SpacingRule getRowSpacingRule() throws Exception {
        return SpacingRule.valueOf(getPropertyValue(RowSpacingRuleKey));
    }

    /**
     * Sets a value that determines how the MathMatrix row spacing changes depending on the content.
     *
     * @return SpacingRule to set
     * @throws Exception
     */
    public SpacingRule setRowSpacingRule(SpacingRule value) throws Exception {
        setPropertyValue(RowSpacingRuleKey, value);
        return value;
    }

    public IOfficeRunFormat getControlProperties() throws Exception {
        if (m_controlProperties == null)
            m_controlProperties = getDefaultControlProperties();
        return m_controlProperties;
    }

    public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception {
        m_controlProperties = value;
        return value;
    }

    /**
     * A new matrix starts with no rows, no columns and no column properties. The properties map is
     * empty, so every property reads as its default.
     */
    OfficeMathMatrix(IOfficeMathEntity owner) throws Exception {
        super(owner);
        m_type = MathFunctionType.Matrix;
        m_propertiesHash = new DictionarySupport<Integer, Object>(java.lang.Integer.class, java.lang.Object.class);
        m_mathMatrixRows = new OfficeMathMatrixRows(this);
        m_mathMatrixColumns = new OfficeMathMatrixColumns(this);
        m_columnProperties = new ListSupport<MatrixColumnProperties>(MatrixColumnProperties.class);
    }

    Object getPropertyValue(int propKey) throws Exception {
        return get(propKey);
    }

    void setPropertyValue(int propKey, Object value) throws Exception {
        set(propKey, value);
    }

    /**
     * Default for each key that was never set: spacing and width 0, rules and alignment from
     * valueOf(0), placeholders not hidden.
     */
    private Object getDefValue(int key) throws Exception {
        switch (key) {
            case RowSpacingKey:
                return 0f;
            case RowSpacingRuleKey:
                return SpacingRule.valueOf(0);
            case MatrixAlignKey:
                return MathVerticalAlignment.valueOf(0);
            case ColumnWidthKey:
                return 0f;
            case ColumnSpacingRuleKey:
                return SpacingRule.valueOf(0);
            case ColumnSpacingKey:
                return 0f;
            case PlaceHoldHiddenKey:
                return false;

            default:
                return new ArgumentException("key has invalid value");
        }
    }

    /**
     * The map is nulled by close(). Any read after that recreates an empty map, so properties fall
     * back to their defaults.
     */
    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
        if (m_propertiesHash == null) {
            m_propertiesHash = new DictionarySupport<Integer, Object>(java.lang.Integer.class, java.lang.Object.class);
        }
        return m_propertiesHash;
    }

    Object get(int key) throws Exception {
        Object value;
        if (getPropertiesHash().containsKey(key))
            value = getPropertiesHash().get(key);
        else
            value = getDefValue(key);

        return value;
    }

    void set(int key, Object value) throws Exception {
        getPropertiesHash().set(key, value);
    }

    /**
     * True only for explicitly set keys. A key that reads its default returns false.
     */
    boolean hasValue(int propertyKey) throws Exception {
        if (hasKey(propertyKey))
            return true;
        else
            return false;
    }

    boolean hasKey(int key) throws Exception {
        if (getPropertiesHash() == null)
            return false;
        else
            return getPropertiesHash().containsKey(key);
    }

    /**
     * Rows and columns are rebuilt as new collections owned by the clone, and the source's items
     * are copied into them. Columns are copied before rows.
     */
    OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception {
        OfficeMathMatrix mm = (OfficeMathMatrix) super.clone();
        mm.setOwner(owner);

        mm.m_propertiesHash = new DictionarySupport<Integer, Object>(java.lang.Integer.class, java.lang.Object.class);
        short[] keys = {RowSpacingKey, RowSpacingRuleKey, MatrixAlignKey, ColumnWidthKey, ColumnSpacingRuleKey, ColumnSpacingKey, PlaceHoldHiddenKey};
        for (short key : keys) {
            if (hasKey(key))
                mm.set(key, get(key));
        }
        if (m_columnProperties != null) {
            mm.m_columnProperties = new ListSupport<MatrixColumnProperties>(MatrixColumnProperties.class);
            for (int i = 0; i < m_columnProperties.getCount(); i++) {
                MatrixColumnProperties source = m_columnProperties.get(i);
                MatrixColumnProperties copy = new MatrixColumnProperties(mm);
                copy.setAlignment(source.getAlignment());
                copy.setCount(source.getCount());
                mm.m_columnProperties.add(copy);
            }
        }

        if (mm.m_controlProperties != null)
            mm.m_controlProperties = (IOfficeRunFormat) m_controlProperties.clone();
        mm.m_mathMatrixColumns = new OfficeMathMatrixColumns(mm);
        m_mathMatrixColumns.cloneItemsTo(mm.m_mathMatrixColumns);

        mm.m_mathMatrixRows = new OfficeMathMatrixRows(mm);
        m_mathMatrixRows.cloneItemsTo(mm.m_mathMatrixRows);

        return mm;
    }

    /**
     * Always removes at startColIndex. Each removal shifts the later cells left, so repeating it
     * endCol - startCol + 1 times removes the whole range. For example, start 1 and end 2 turn row
     * [a,b,c,d] into [a,d]. The row range is inclusive. Entries that are not OfficeMathMatrixRow
     * are skipped.
     */
    void removeMatrixItems(int startColIndex, int startRowIndex, int endColIndex, int endRowIndex) throws Exception {
        int endRow = endRowIndex;
        for (int i = startRowIndex; i <= endRow; i++) {
            OfficeMathMatrixRow mathMatrixRow = (OfficeMathMatrixRow) ObjectSupport.instanceOf(m_mathMatrixRows.get(i), OfficeMathMatrixRow.class);
            int endCol = endColIndex;
            for (int j = startColIndex; j <= endCol; j++) {
                if (mathMatrixRow != null)
                    mathMatrixRow.m_args.getInnerList().removeAt(startColIndex);
            }
        }

    }

    /**
     * Each entry sets the alignment of getCount() consecutive columns, starting where the previous
     * entry ended. For example, (Left,2) then (Center,1) makes columns 0 and 1 Left and column 2
     * Center. The counts must not add up to more than the number of columns.
     */
    void applyColumnProperties() throws Exception {
        int colStartIndex = 0;
        int colCount = 0;
        for (int i = 0; i < getColumnProperties().getCount(); i++) {
            MatrixColumnProperties mathMatrixColumnProperties = getColumnProperties().get(i);
            for (int j = colStartIndex; j < colStartIndex + mathMatrixColumnProperties.getCount(); j++) {
                OfficeMathMatrixColumn mathMatrixColumn = (OfficeMathMatrixColumn) ObjectSupport.instanceOf(getColumns().get(j), OfficeMathMatrixColumn.class);
                if (mathMatrixColumn != null)
                    mathMatrixColumn.m_alignment = mathMatrixColumnProperties.getAlignment();
                colCount++;
            }
            colStartIndex = colCount;
        }
    }

    /**
     * Run-length encodes the column alignments. Left, Left, Center becomes (Left,2), (Center,1).
     * The list is cleared on mathMatrix and filled on this, and the first column is read from
     * this, so this is called with the matrix itself. At least one column must exist.
     */
    void updateColumnProperties(OfficeMathMatrix mathMatrix) throws Exception {
        mathMatrix.getColumnProperties().clear();
        MatrixColumnProperties columnProperties = new MatrixColumnProperties(this);
        columnProperties.setAlignment(getColumns().get(0).getHorizontalAlignment());
        columnProperties.setCount(1);

        IOfficeMathMatrixColumns columns = mathMatrix.getColumns();
        MathHorizontalAlignment aligntype = MathHorizontalAlignment.valueOf(0);
        int count = 1;

        for (int i = 1; i < columns.getCount(); i++) {
            aligntype = mathMatrix.getColumns().get(i).getHorizontalAlignment();

            if (columns.get(i - 1).getHorizontalAlignment().getEnumValue() == columns.get(i).getHorizontalAlignment().getEnumValue()) {
                count++;
            } else {
                // A change in alignment closes the current run, and the next run starts at count
                // 1.
                m_columnProperties.add(columnProperties);
                columnProperties = new MatrixColumnProperties(this);
                columnProperties.setAlignment(aligntype);
                count = 1;
            }

            // The count is written after every step, so the last run is complete when it is added
            // after the loop.
            columnProperties.setCount(count);
        }
        m_columnProperties.add(columnProperties);
    }

    /**
     * Appends the cells from startColIndex through endColIndex of each row in the inclusive row
     * range. Cells beyond the end of a row are skipped. Cells are added by reference.
     */
    void getRangeOfArguments(int startColIndex, int startRowIndex, int endColIndex, int endRowIndex, OfficeMaths args) throws Exception {
        int endRow = endRowIndex;
        for (int i = startRowIndex; i <= endRow; i++) {
            OfficeMathMatrixRow mathMatrixRow = (OfficeMathMatrixRow) ObjectSupport.instanceOf(m_mathMatrixRows.get(i), OfficeMathMatrixRow.class);
            int endCol = endColIndex;
            for (int j = startColIndex; j <= endCol; j++) {
                if (j < mathMatrixRow.getArguments().getCount())
                    args.getInnerList().add(mathMatrixRow.getArguments().get(j));
            }
        }
    }

    /**
     * Adds a new empty cell to each row in the inclusive range. The cell is appended at the end of
     * the row's argument list and linked to the column at startColIndex. Rows with fewer than
     * startColIndex cells get no cell.
     */
    void createArguments(int startColIndex, int startRowIndex, int endColIndex, int endRowIndex) throws Exception {
        int endRow = endRowIndex;
        for (int rowIndex = startRowIndex; rowIndex <= endRow; rowIndex++) {
            OfficeMathMatrixRow mathMatrixRow = (OfficeMathMatrixRow) ObjectSupport.instanceOf(m_mathMatrixRows.get(rowIndex), OfficeMathMatrixRow.class);
            int endCol = endColIndex;
            for (int colIndex = startColIndex; colIndex <= endCol; colIndex++) {
                if (mathMatrixRow.getArguments().getCount() >= startColIndex) {
                    OfficeMath math = new OfficeMath(mathMatrixRow);
                    math.m_parentCol = (OfficeMathMatrixColumn) ObjectSupport.instanceOf(getColumns().get(startColIndex), OfficeMathMatrixColumn.class);
                    mathMatrixRow.m_args.getInnerList().add(math);
                }
            }
        }
    }

    /**
     * Adds one column for each cell of the widest row. Existing columns are not subtracted, so any
     * columns already present are kept in addition to the new ones.
     */
    void updateColumns() throws Exception {

        int maximumCellCount = getMaximumCellCount();


        for (int i = 0; i < maximumCellCount; i++) {
            getColumns().add();
        }
    }

    /**
     * Returns 0 when there are no rows.
     */
    private int getMaximumCellCount() throws Exception {

        int maximumCellCount = 0;


        for (int i = 0; i < getRows().getCount(); i++) {
            if (maximumCellCount < getRows().get(i).getArguments().getCount()) {
                maximumCellCount = getRows().get(i).getArguments().getCount();
            }
        }
        return maximumCellCount;
    }

    /**
     * Rows are closed before columns. The row and column fields stay set, while the map and the
     * lists are cleared and nulled.
     */
    void close() throws Exception {


        if (m_propertiesHash != null) {
            m_propertiesHash.clear();
            m_propertiesHash = null;
        }

        if (m_mathMatrixRows != null)
            m_mathMatrixRows.close();

        if (m_mathMatrixColumns != null)
            m_mathMatrixColumns.close();

        if (m_columnProperties != null) {
            m_columnProperties.clear();
            m_columnProperties = null;
        }

        if (m_controlProperties != null) {
            m_controlProperties.dispose();
            m_controlProperties = null;
        }

        super.close();

    }

}
