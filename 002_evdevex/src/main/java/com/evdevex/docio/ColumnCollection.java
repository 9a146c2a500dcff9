/*
 * Keeps a section's Column objects in the inherited inner list and sets each column's owner to the
 * section as it is added. The public add also switches the section's page setup off equal column
 * width. populate and cloneTo add with isOpening set to true and leave that flag alone.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents a collection of columns of a section.
 */
public class ColumnCollection extends CollectionImpl implements Iterable {
    /**
     * Returns a Column with the specified index.
     */
    public Column get(int index) throws Exception {
        return (Column) getInnerList().get(index);
    }

    WSection getOwnerSection() throws Exception {
        return ObjectSupport.instanceOf(this.getOwnerBase(), WSection.class);
    }

    ColumnCollection(WSection section) throws Exception {
        super(section.getDocument(), section);
    }

    public int add(Column column) throws Exception {
        return add(column, false);
    }

    public void populate(int count, float spacing) throws Exception {
        // Each column gets an equal share of the section's client width less the spacing; e.g.
        // client width 468, count 3 and spacing 36 give 156 - 36 = 120.
        float width = getOwnerSection().getPageSetup().getClientWidth() / count;
        width -= spacing;
        // Old columns are dropped from the list directly before the new ones are added.
        getInnerList().clear();

        for (int i = 0; i < count; i++) {
            Column col = new Column(getDocument());
            col.setWidth(width);
            col.setSpace(spacing);
            add(col, true);
        }
    }

    /**
     * isOpening true skips the equal-width change; the return value is the index of the new
     * column, which is the last one.
     */
    int add(Column column, boolean isOpening) throws Exception {
        if (!isOpening) {
            if (this.getOwnerBase() instanceof WSection)
                ObjectSupport.instanceOf(getOwnerBase(), WSection.class).getPageSetup().setEqualColumnWidth(false);
        }

        column.setOwner(this.getOwnerBase());
        getInnerList().add(column);

        return getInnerList().getCount() - 1;
    }

    void cloneTo(ColumnCollection coll) throws Exception {
        Column column = null;
        int cnt = getInnerList().getCount();

        for (int i = 0; i < cnt; i++) {
            column = ObjectSupport.instanceOf(getInnerList().get(i), Column.class);
            // Appends clones to coll without clearing it first, so columns already in coll stay
            // ahead of the copies.
            coll.add(column.clone(), true);
        }
    }
}
