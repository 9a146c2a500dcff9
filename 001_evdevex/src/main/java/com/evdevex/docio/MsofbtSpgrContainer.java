/*
 * Group shape container whose getShape scans the children in order and returns the shape of the
 * first MsofbtSpContainer, so later shape containers never stand for the group. The constructor
 * only passes its record type and document to BaseContainer.
 */
package com.evdevex.docio;

/**
 * Group shape container record. Its first shape container child describes the group itself (its
 * MsofbtSpgr and MsofbtSp records); the following children are the grouped shapes.
 */
class MsofbtSpgrContainer extends BaseContainer
{
	/**
	 * Gets the shape record of the group, taken from the first shape container among the children;
	 * null when there is none.
	 */
	MsofbtSp getShape() throws Exception
	{
		for (int i = 0; i < getChildren().getCount(); i++)
		{
			Object child = getChildren().get(i);
			if (child instanceof MsofbtSpContainer)
				return ((MsofbtSpContainer) child).getShape();
		}
		return null;
	}

	MsofbtSpgrContainer(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtSpgrContainer, doc);
	}
}
