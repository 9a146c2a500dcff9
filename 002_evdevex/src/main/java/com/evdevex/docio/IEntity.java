package com.evdevex.docio;

/** 
 Represents a generic entity.
*/
public interface IEntity
{
    /** 
     Returns document containing this entity.
    */
    WordDocument getDocument() throws Exception;

    /** 
     Returns the direct owner of this entity.
    */
    Entity getOwner() throws Exception;

    /** 
     Returns the entity type.
    */
    EntityType getEntityType() throws Exception;

    /** 
     Returns the next sibling entity.
    */
    IEntity getNextSibling() throws Exception;

    /** 
     Returns the previous sibling entity.
    */
    IEntity getPreviousSibling() throws Exception;

    /** 
     Returns a value indicating whether this entity is composite.
    */
    boolean getIsComposite() throws Exception;

    /** 
     Creates a deep copy of an object.
    */
    Entity clone();

}
