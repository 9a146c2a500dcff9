package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtBstoreContainer extends BaseContainer
{
	MsofbtBstoreContainer(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtBstoreContainer, doc);
	}

	/** 
	 Write the data to the given stream.
	 @param stream Stream to write the data to
	*/
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		// The instance field carries the child count. It is refreshed before every write so it
		// matches the entries actually written.
		getHeader().setInstance(getChildren().getCount());
		super.writeRecordData(stream);
	}
}
