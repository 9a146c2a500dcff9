/*
 * Base for shapes: the constructor calls createShapeImpl, which throws NotImplementedException
 * unless a subclass overrides it. close drops the property reference.
 */
package com.evdevex.docio;

class DocIOShapeBase
{
	protected BaseProps m_shapeProps;
	
    BaseProps getShapeProps() throws Exception {
		return m_shapeProps;
	}
	

	DocIOShapeBase() throws Exception {
		createShapeImpl();
	}
	
	void close() throws Exception
	{
		m_shapeProps = null;
	}

	protected void createShapeImpl() throws Exception {
		throw new com.evdevex.javahelper.system.NotImplementedException("Not implemented");
	}
}
