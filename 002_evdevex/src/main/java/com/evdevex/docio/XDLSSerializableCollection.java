/*
 * Forms the collection side of XDLS reading and cloning. XDLSReader calls getTagItemName to
 * recognise item elements, then calls addNewItem to create each item, add it to the inner list and
 * attach it to this collection's owner before reading into it. Subclasses supply the item tag and
 * the item factory. cloneToImpl copies each item into another collection and re-owns the copies
 * there.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public abstract class XDLSSerializableCollection extends CollectionImpl implements IXDLSSerializableCollection {
    protected XDLSSerializableCollection( WordDocument doc, OwnerHolder owner ) throws Exception {
        super( doc, owner );
    }

    @Override
    public IXDLSSerializable addNewItem(IXDLSContentReader reader) throws Exception {

        // When createItem returns null, nothing is added and null is returned. An item that is not
        // IXDLSSerializable is still added, but null is returned, so the reader skips its element.
        OwnerHolder item = createItem( reader );
        if( item != null ) {
            getInnerList().add( item );

            // Items belong to the collection's owner, not to the collection.
            item.setOwner( getOwnerBase() );
        }
        return (IXDLSSerializable)(( item instanceof IXDLSSerializable ) ? item : null);
    }

    @Override
    public String getTagItemName() throws Exception {
        return getTagItemNameValue();
    }

    /**
     * Each stored item must be an XDLSSerializableBase, or the cast throws. Clones are appended in
     * the same order and owned by the target collection's owner.
     */
    void cloneToImpl(CollectionImpl coll) throws Exception {
        for (Object serObjObj : getInnerList()) {

            XDLSSerializableBase serObj = (XDLSSerializableBase)serObjObj;
            Object clonedItem = serObj.cloneInt();

            ((ListSupport) coll.getInnerList()).add( clonedItem );

            if (clonedItem instanceof com.evdevex.docio.OwnerHolder)
                ((OwnerHolder)(((clonedItem instanceof com.evdevex.docio.OwnerHolder )) ? clonedItem : null)).setOwner( coll.getOwnerBase() );
        }
    }

    /**
     * The element name used for each item, both on write and when matching children on read.
     */
    protected abstract String getTagItemNameValue() throws Exception;

    /**
     * Builds an empty item for the item element the reader is on; returning null makes the reader
     * skip it.
     */
    protected abstract OwnerHolder createItem(IXDLSContentReader reader) throws Exception;
}
