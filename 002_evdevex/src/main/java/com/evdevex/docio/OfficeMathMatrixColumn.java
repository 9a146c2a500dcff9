/*
 * Models one column of a math matrix: it keeps its own horizontal alignment plus a small key-value
 * property table, and learns its position and cells by asking the owning OfficeMathMatrix. The
 * index is the column's position in the matrix's column list, and its cells are gathered row by
 * row through getRangeOfArguments. Changing the alignment makes the matrix regroup its stored
 * column properties, and onColumnAdded asks the matrix to add one cell per existing row.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class OfficeMathMatrixColumn extends MathOwnerHolder implements IOfficeMathMatrixColumn, Cloneable {
    /**
     * Key under which the alignment is kept in the property table; it is the only key getDefValue
     * gives a default for.
     */
    final static short ColumnAlignKey = 40;
    MathHorizontalAlignment m_alignment = MathHorizontalAlignment.valueOf(0);
    OfficeMaths m_args;
    private DictionarySupport<Integer, java.lang.Object> m_propertiesHash;

    /**
     * Gets the index of the column in its matrix, or -1 if the owner is not a matrix.
     */
    public int getColumnIndex() throws Exception {
        // A null result here leads to the -1 return below.
        OfficeMathMatrix mathMatrix = ObjectSupport.instanceOf(getOwnerMathEntity(), OfficeMathMatrix.class);
        if (mathMatrix != null) {
            return ObjectSupport.instanceOf(mathMatrix.getColumns(), OfficeMathMatrixColumns.class).getInnerList().indexOf(this);
        }

        return -1;
    }

    /**
     * Gets the collection of argument in the MathMatrixColumn.
     */
    public IOfficeMaths getArguments() throws Exception {
        OfficeMathMatrix mathMatrix = ObjectSupport.instanceOf(getOwnerMathEntity(), OfficeMathMatrix.class);
        // A new collection is built on every call; for a matrix with 3 rows and column index 2 it
        // collects cell 2 of rows 0, 1 and 2, skipping any row shorter than that.
        OfficeMaths m_args = new OfficeMaths(this);
        mathMatrix.getRangeOfArguments(this.getColumnIndex(), 0, this.getColumnIndex(), mathMatrix.getRows().getCount() - 1, m_args);
        return m_args;
    }

    /**
     * Gets/sets the horizontal alignment of all object within the column relative to the column borders.
     */
    public MathHorizontalAlignment getHorizontalAlignment() throws Exception {
        return m_alignment;
    }

    /**
     * Gets/sets the horizontal alignment of all object within the column relative to the column borders.
     */
    public MathHorizontalAlignment setHorizontalAlignment(MathHorizontalAlignment value) throws Exception {
        m_alignment = value;
        OfficeMathMatrix mathMatrix = ObjectSupport.instanceOf(getOwnerMathEntity(), OfficeMathMatrix.class);
        // The matrix regroups runs of equal alignments across its columns, so alignments Left,
        // Left, Center become two entries with counts 2 and 1.
        if (mathMatrix != null)
            mathMatrix.updateColumnProperties(mathMatrix);
        return value;
    }

    OfficeMathMatrixColumn(IOfficeMathEntity owner) throws Exception {
        super(owner);
        m_propertiesHash = new DictionarySupport<Integer, java.lang.Object>(java.lang.Integer.class, java.lang.Object.class);
        m_args = new OfficeMaths(this);
    }

    Object getPropertyValue(int propKey) throws Exception {
        return get(propKey);
    }

    void setPropertyValue(int propKey, java.lang.Object value) throws Exception {
        set(propKey, value);
    }

    private Object getDefValue(int key) throws Exception {
        switch (key) {
            case ColumnAlignKey:
                return MathHorizontalAlignment.valueOf(0);
            default:
                return new ArgumentException("key has invalid value");
                
        }
    }

    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
        if (m_propertiesHash == null) {
            m_propertiesHash = new DictionarySupport<Integer, Object>(java.lang.Integer.class, java.lang.Object.class);
        }
        return m_propertiesHash;
    }

    Object get(int key) throws Exception {
        Object value = null;
        // A stored value wins; otherwise the per-key default from getDefValue is returned.
        if (getPropertiesHash().containsKey(key))
            value = getPropertiesHash().get(key);
        else
            value = getDefValue(key);

        return value;
    }

    void set(int key, java.lang.Object value) throws Exception {
        getPropertiesHash().set(key, value);
    }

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

    void onColumnAdded() throws Exception {
        OfficeMathMatrix mathMatrix = ObjectSupport.instanceOf(getOwnerMathEntity(), OfficeMathMatrix.class);
        // With no rows there are no cells to create; otherwise one new cell is added to each row
        // for this column's index.
        if (mathMatrix.getRows().getCount() > 0) {
            mathMatrix.createArguments(this.getColumnIndex(), 0, this.getColumnIndex(), mathMatrix.getRows().getCount() - 1);
        }
    }

    OfficeMathMatrixColumn clone(IOfficeMathEntity owner) throws Exception {
        OfficeMathMatrixColumn mmc = (OfficeMathMatrixColumn) super.clone();
        mmc.setOwner(owner);
        // The copy gets its own property table so later sets do not reach the source; the
        // alignment is copied only when explicitly stored here.
        mmc.m_propertiesHash = new DictionarySupport<Integer, Object>(java.lang.Integer.class, java.lang.Object.class);
        if (hasKey(ColumnAlignKey))
            mmc.set(ColumnAlignKey, get(ColumnAlignKey));
        // Cells are cloned into a collection owned by the copy, so their owner is the new column.
        mmc.m_args = new OfficeMaths(mmc);
        m_args.cloneItemsTo(mmc.m_args);

        return mmc;
    }

    void close() throws Exception {
        // Clearing and nulling drop the stored properties; a later getPropertiesHash call would
        // create an empty table.
        if (m_propertiesHash != null) {
            m_propertiesHash.clear();
            m_propertiesHash = null;
        }
        if (m_args != null) {
            // Cells are closed before the list is emptied so each one still gets its close call.
            m_args.close();
            m_args.clear();
            m_args = null;
        }
        super.close();
    }
}
