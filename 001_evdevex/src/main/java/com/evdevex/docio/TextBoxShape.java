/*
 * Shape whose properties object is a TextBoxProps: createShapeImpl installs a new one in
 * m_shapeProps, and getTextBoxProps returns the base shape properties as that type via
 * ObjectSupport.instanceOf.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

class TextBoxShape extends DocIOShapeBase
{
    /// <summary>
    /// Gets the properties of the shape.
    /// </summary>
    TextBoxProps getTextBoxProps() throws Exception
    {
        return ObjectSupport.<TextBoxProps>instanceOf(super.getShapeProps(), TextBoxProps.class);
    }

    TextBoxShape() throws Exception
    {
       
    }

    @Override
    protected  void createShapeImpl() throws Exception
    {
        m_shapeProps = new TextBoxProps();
    }
}
