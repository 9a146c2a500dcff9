package com.evdevex.docio;

/** 
 Represents an entity that consists of child entities.
*/
public interface ICompositeEntity extends IEntity
{
    /** 
     Returns the child entities of this entity.
    */
    EntityCollection getChildEntities() throws Exception;

}
