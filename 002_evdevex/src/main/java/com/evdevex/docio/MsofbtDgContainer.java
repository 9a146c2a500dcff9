/*
 * Drawing container that finds its drawing record and patriarch shape group among its children by
 * type, and refreshes the drawing record's counters from the shape tree. initWriting walks the
 * patriarch group recursively, counting each shape record at any depth and tracking the largest
 * shape id, then stores both on the drawing record.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;

class MsofbtDgContainer extends BaseContainer
{
	
	private ShapeDocType m_shapeDocType = ShapeDocType.valueOf(0);

	MsofbtDg getDg() throws Exception
	{
		return ObjectSupport.instanceOf(findContainerByType(MsofbtDg.class), MsofbtDg.class);
	}

	MsofbtSpgrContainer getPatriarchGroupContainer() throws Exception
	{
		return ObjectSupport.instanceOf(findContainerByType(MsofbtSpgrContainer.class), MsofbtSpgrContainer.class);
	}

	ShapeDocType getShapeDocType() throws Exception
	{
		return m_shapeDocType;
	}

	ShapeDocType setShapeDocType(ShapeDocType value) throws Exception
	{
		m_shapeDocType = value;
		return m_shapeDocType;
	}

	MsofbtDgContainer(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtDgContainer, doc);
	}

	/**
	 * Depth-first walk: a shape child adds one to the count and may raise the maximum id, and a
	 * container child is descended into. The two references carry the running totals across calls.
	 * Example: shapes 1025 and 1027 plus a nested group holding 1026 give a count of 3 and a
	 * maximum of 1027.
	 */
	private static void getShapeCountAndMaxSpid(BaseContainer baseContainer, RefSupport<Integer> shapeCount, RefSupport<Integer> spidMax) throws Exception
	{
		for (int i = 0; i < baseContainer.getChildren().getCount(); i++)
		{
			BaseEscherRecord baseEscherRecord = ObjectSupport.instanceOf(baseContainer.getChildren().get(i), BaseEscherRecord.class);

			if (baseEscherRecord instanceof MsofbtSp)
			{
				MsofbtSp msofbtSp = ObjectSupport.instanceOf(baseEscherRecord,  MsofbtSp.class);
				spidMax.setValue(Math.max(spidMax.getValue(), msofbtSp.getShapeId()));
				shapeCount.setValue(shapeCount.getValue() + 1, ReturnPreOrPostValue.POST);
			}
			if (baseEscherRecord instanceof BaseContainer)
				getShapeCountAndMaxSpid(ObjectSupport.instanceOf(baseEscherRecord, BaseContainer.class), shapeCount, spidMax);
		}
	}

	void initWriting() throws Exception
	{
		// Both totals start at zero, so a patriarch group with no shapes stores a count and last
		// id of zero.
		int shapeCount = 0;
		int spidMax = 0;

		RefSupport<Integer> shapeCountRef = new RefSupport<Integer>(shapeCount);

		RefSupport<Integer> spidMaxRef = new RefSupport<Integer>(spidMax);
		getShapeCountAndMaxSpid(getPatriarchGroupContainer(), shapeCountRef, spidMaxRef);
	
		shapeCount = shapeCountRef.getValue();
		spidMax = spidMaxRef.getValue();

		getDg().setShapeCount(shapeCount);
		getDg().setSpidLast(spidMax);
	}

	
	/** 
	 Clones the object
	*/
	 @Override
	public BaseEscherRecord clone()
	{
		try{
			MsofbtDgContainer dgContainer = (MsofbtDgContainer) super.clone();
			dgContainer.m_shapeDocType = m_shapeDocType;
			dgContainer.m_doc = m_doc;
			return dgContainer;
		}catch(Exception ex)
		{
			
		}
		
		return null;
	}
}
