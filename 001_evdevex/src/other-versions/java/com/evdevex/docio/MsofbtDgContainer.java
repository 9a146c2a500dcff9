/*
 * Container for one drawing. It finds its MsofbtDg child and its patriarch shape group container
 * by type. Before writing, initWriting walks every shape under the patriarch to refresh the Dg's
 * shape count and highest shape id. The walk is a recursive depth-first pass that counts each
 * MsofbtSp, tracks the maximum shape id, and descends into any child that is itself a container.
 * The record also carries a ShapeDocType, which is set in the constructor and copied on clone.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;

class MsofbtDgContainer extends BaseContainer
{
    private ShapeDocType m_shapeDocType;

    /**
     * Gets drawing record.
     */

    MsofbtDg getDg()  throws Exception{
        return (MsofbtDg)ObjectSupport.instanceOf(findContainerByType(MsofbtDg.class), MsofbtDg.class);
        }

    /**
     * Gets patriarch group container
     */

    MsofbtSpgrContainer getPatriarchGroupContainer() throws Exception
    {
        return (MsofbtSpgrContainer)ObjectSupport.instanceOf(findContainerByType(MsofbtSpgrContainer.class), MsofbtSpgrContainer.class);
    }

    /**
     * Gets or sets shape document type.
     */

    ShapeDocType getShapeDocType() throws Exception
    {
        return m_shapeDocType;
    }
    ShapeDocType setShapeDocType(ShapeDocType value) throws Exception
    {
        m_shapeDocType = value;
return value;
    }

    /**
     * Create an instance of MSOFBTDGCONTAINER record.
     */

    MsofbtDgContainer(WordDocument doc) throws Exception
    {
        super( MSOFBT.msofbtDgContainer,doc);
        m_shapeDocType = ShapeDocType.valueOf(0);
    }

    /**
     * shapeCount and spidMax act as out-parameters shared across the recursion, so every level
     * adds to the same totals instead of returning partial results.
     */
    private static void getShapeCountAndMaxSpid(BaseContainer baseContainer, RefSupport<Integer> shapeCount,
                                            RefSupport<Integer> spidMax) throws Exception
    {
        for(int i = 0; i < baseContainer.getChildren().getCount(); i++)
        {
            BaseEscherRecord baseEscherRecord = (BaseEscherRecord)ObjectSupport.instanceOf(baseContainer.getChildren().get(i), BaseEscherRecord.class);

            if(baseEscherRecord instanceof MsofbtSp)
            {
                MsofbtSp msofbtSp = (MsofbtSp)ObjectSupport.instanceOf(baseEscherRecord, MsofbtSp.class);

                spidMax.setValue(Math.max(spidMax.getValue(),msofbtSp.getShapeId()));

                shapeCount.setValue(shapeCount.getValue() + 1, ReturnPreOrPostValue.POST);
            }

            // Nested containers are searched at any depth: a patriarch holding shapes 1024 and
            // 1025 plus a group with shape 1026 gives a count of 3 and a max of 1026.
            if(baseEscherRecord instanceof BaseContainer)
            {
                getShapeCountAndMaxSpid((BaseContainer)ObjectSupport.instanceOf(baseEscherRecord, BaseContainer.class), shapeCount, spidMax);
            }
        }
    }

    
    void initWriting() throws Exception
    {
        // Both totals start at 0, so only shapes under the patriarch decide the result; neither
        // the patriarch nor the Dg lookup is checked for null, so both must be present.
        int shapeCount = 0;
        int spidMax = 0;
        RefSupport<Integer> shapeCountRef = new RefSupport<Integer>(shapeCount);
        RefSupport<Integer> spidMaxRef = new RefSupport<Integer>(spidMax);
        getShapeCountAndMaxSpid(getPatriarchGroupContainer(), shapeCountRef, spidMaxRef);
        shapeCount = shapeCountRef.getValue();
        spidMax = spidMaxRef.getValue();
        getDg().setShapeCount( shapeCount);
        getDg().setSpidLast( spidMax);
    }

    @Override
     public BaseEscherRecord clone()
    {
        try{
        // The copy comes from super.clone, with the shape document type and document carried over;
        // null is returned if cloning throws.
        MsofbtDgContainer e = (MsofbtDgContainer)super.clone();

        e.m_shapeDocType = m_shapeDocType;
        e.m_doc = m_doc;
           return e;}
        catch (Exception ep) {
            
        }
        return null;
       
    }
}
