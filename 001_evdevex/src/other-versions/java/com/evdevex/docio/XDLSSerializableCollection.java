/*
 * Base for collections of serializable items that the reader can fill and that can copy themselves
 * into another collection. addNewItem asks the subclass's createItem for an item, stores it in the
 * inner list and gives it this collection's owner before returning it. The reader then reads the
 * item's element into it. getTagItemName exposes the subclass's item tag, which both reader and
 * writer match for each entry.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public abstract class XDLSSerializableCollection extends CollectionImpl implements IXDLSSerializableCollection
{

    protected XDLSSerializableCollection(WordDocument doc, OwnerHolder owner) throws Exception
    {
        super(doc, owner);
    }

    /**
     * When createItem returns null, nothing is added and null is returned. The reader then skips
     * that element.
     */
    public IXDLSSerializable addNewItem(IXDLSContentReader reader) throws Exception
    {
        OwnerHolder item = createItem(reader);
        if (item != null)
        {
            getInnerList().add(item);
            item.setOwner(getOwnerBase());
        }

        return (IXDLSSerializable)ObjectSupport.instanceOf(item, IXDLSSerializable.class);
    }

    public String getTagItemName() throws Exception
    {
        return getTagItemNameValue();
    }

    /**
     * Every entry must be an XDLSSerializableBase, or the cast throws. Each clone is appended to
     * the target and, when it is an OwnerHolder, is owned by the target's owner rather than this
     * one.
     */
    void cloneToImpl(CollectionImpl coll) throws Exception
    {
        for (Object serObj_tempObj : getInnerList())
        {
            XDLSSerializableBase serObj = (XDLSSerializableBase)serObj_tempObj;
            Object clonedItem = serObj.cloneInt();

            coll.getInnerList().add(clonedItem);
            if (clonedItem instanceof OwnerHolder)
            {
                ((OwnerHolder)ObjectSupport.instanceOf(clonedItem, OwnerHolder.class)).setOwner(coll.getOwnerBase());
            }
        }
    }

    protected abstract String getTagItemNameValue() throws Exception ;

    protected abstract OwnerHolder createItem(IXDLSContentReader reader) throws Exception ;
}
