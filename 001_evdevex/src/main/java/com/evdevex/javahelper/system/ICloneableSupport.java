package com.evdevex.javahelper.system;

/**
 * The ICloneableSupport interface is implemented for creating copy of the ICloneable interface. 
 */
public interface ICloneableSupport extends Cloneable {
    
    /**
     * Creates a new object that is a copy of the current instance.
     * @return A copy of current instance.
     * @throws Exception 
     */
    public Object clone() throws Exception;
    
}
