/*
 * Keeps an ordered list of math arguments that all share the collection's owner entity. Each
 * public add creates a new argument with that owner and inserts or appends it, after
 * onBeforeInsert refuses the insert when the owner is a matrix row or column. cloneItemsTo fills
 * another collection with clones owned by that collection's owner, and close closes every item
 * before the base close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

class OfficeMaths extends MathCollectionImpl implements IOfficeMaths {
    @Override
    public IOfficeMath get(int index) throws Exception {
        // Casts the stored item to OfficeMath.
        return (OfficeMath) getInnerList().get(index);
    }

    OfficeMaths(IOfficeMathEntity owner) throws Exception {
        super(owner);
    }

    @Override
    public IOfficeMath add(int index) throws Exception {
        onBeforeInsert();
        OfficeMath math = new OfficeMath(getOwnerMathEntity());
        // The new argument goes in at the given index of the inner list.
        m_innerList.insert(index, math);
        return math;
    }

    @Override
    public IOfficeMath add() throws Exception {
        onBeforeInsert();
        OfficeMath math = new OfficeMath(getOwnerMathEntity());
        m_innerList.add(math);
        return math;
    }

    void add(OfficeMath item) throws Exception {
        // Runs the same matrix check, then hands the given argument to the base add.
        onBeforeInsert();
        super.add(item);
    }

    private void onBeforeInsert() throws Exception {
        // Throws UnsupportedOperationException when the owner implements IOfficeMathMatrixRow or
        // IOfficeMathMatrixColumn. All three add methods call this first.
        if (getOwnerMathEntity() instanceof IOfficeMathMatrixRow || getOwnerMathEntity() instanceof IOfficeMathMatrixColumn)
            throw new UnsupportedOperationException("New arguments cannot be added directly into matrix rows or columns.");
    }

    void cloneItemsTo(OfficeMaths items) throws Exception {
        for (int i = 0; i < getCount(); i++) {
            // Each clone is owned by the target collection's owner entity, not by this
            // collection's owner.
            OfficeMath clonedMath = ObjectSupport.instanceOf(get(i), OfficeMath.class).cloneImpl(items.getOwnerMathEntity());
            // Appends through the inner list directly, so onBeforeInsert does not run and a target
            // owned by a matrix row or column can still be filled.
            items.getInnerList().add(clonedMath);
        }
    }

    @Override
    void close() throws Exception {
        OfficeMath officeMath;
        if (m_innerList != null) {
            // Items are closed in list order, and super.close runs after the loop.
            for (int i = 0; i < m_innerList.getCount(); i++) {
                officeMath = ObjectSupport.instanceOf(m_innerList.get(i), OfficeMath.class);
                officeMath.close();
                officeMath = null;
            }
        }
        super.close();
    }
}
