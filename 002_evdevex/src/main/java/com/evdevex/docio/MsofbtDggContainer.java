/*
 * Drawing-group container that finds its blip store container and its drawing-group record among
 * its children by type.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

class MsofbtDggContainer extends BaseContainer
{

	MsofbtBstoreContainer getBstoreContainer() throws Exception
	{
		return ObjectSupport.instanceOf(findContainerByType(MsofbtBstoreContainer.class), MsofbtBstoreContainer.class);
	}

	MsofbtDgg getDgg() throws Exception
	{
		return ObjectSupport.instanceOf(findContainerByType(MsofbtDgg.class), MsofbtDgg.class);
	}

	MsofbtDggContainer(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtDggContainer, doc);
	}
}
