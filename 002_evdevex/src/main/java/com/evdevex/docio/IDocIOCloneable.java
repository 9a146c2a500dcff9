package com.evdevex.docio;

/** 
 Supports cloning, which creates a new instance of a class with the same value as an existing instance.
*/
public interface IDocIOCloneable
{
    /** 
     Creates a new object that is a copy of the current instance.
     
     <code>A new object that is a copy of this instance.</code>
    */
    Object clone();

}
