/*
 * Holds a picture shape's image record, set by one constructor and returned unchanged, and makes a
 * new PictureShapeProps its shape properties when the base class calls createShapeImpl.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

class PictureShape extends DocIOShapeBase
{
	private ImageRecord m_imageRecord;

	ImageRecord getImageRecord() throws Exception
	{
		return m_imageRecord;
	}
	
	PictureShapeProps getPictureProps() throws Exception
	{
		return ObjectSupport.instanceOf(super.getShapeProps(), PictureShapeProps.class);
	}

	PictureShape(ImageRecord imageRecord) throws Exception
	{
		m_imageRecord = imageRecord;
	}

	PictureShape() throws Exception
	{
	}

	@Override
	protected void createShapeImpl() throws Exception
	{
        m_shapeProps = new PictureShapeProps();
	}
}
