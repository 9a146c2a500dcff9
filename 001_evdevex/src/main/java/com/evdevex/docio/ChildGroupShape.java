/*
 * Represents a group nested inside another group. It keeps offset and extent values, a picture
 * flag, and a collection of child shapes that is created on first use for the owning document.
 * Items passed to add are converted to child shapes through a temporary GroupShape and then owned
 * by this group. Cloning gives the copy a fresh collection and clones and re-parents each child,
 * while relation cloning walks the same children in order. The group also hands out consecutive
 * shape ids from its own counter.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

public class ChildGroupShape extends ChildShape implements IEntity {

	/**
	 * Generates the id for shapes.
	 */
	private long shapeId = 0;
	
	/**
	 * The counter belongs to each instance and starts at 0. Post-increment returns the current
	 * value, so successive calls give 0, 1, 2.
	 */
	long generateShapeID() throws Exception
	{
		return shapeId ++;
	}
	
	private float m_offsetXValue;
	float getOffsetXValue() throws Exception
	{
		return m_offsetXValue;
	}	
	/**
	 * Each setter returns the value it stored, so the call can be used inside an expression.
	 */
	float setOffsetXValue(float value) throws Exception
	{
		m_offsetXValue = value;
		return value;
	}

	private float m_offsetYValue;
	float getOffsetYValue() throws Exception
	{
		return m_offsetYValue;
	}	
	float setOffsetYValue(float value) throws Exception
	{
		m_offsetYValue = value;
		return value;
	}
	
	private float m_extentXValue;
	float getExtentXValue() throws Exception
	{
		return m_extentXValue;
	}	
	float setExtentXValue(float value) throws Exception
	{
		m_extentXValue = value;
		return value;
	}
	
	private float m_extentYValue;
	float getExtentYValue() throws Exception
	{
		return m_extentYValue;
	}	
	float setExtentYValue(float value) throws Exception
	{
		m_extentYValue = value;
		return value;
	}
	
	private boolean m_hasPictureItem;
	boolean getHasPictureItem() throws Exception
	{
		return m_hasPictureItem;
	}	
	boolean setHasPictureItem(boolean value) throws Exception
	{
		m_hasPictureItem = value;
		return value;
	}
    private ChildShapeCollection m_childShapes;
    /**
     * Created on first read for the current document. If setChildShapes stored null, the next read
     * replaces it with a new empty collection.
     */
    ChildShapeCollection getChildShapes() throws Exception
    {        
    	if (m_childShapes == null)        
    		m_childShapes = new ChildShapeCollection(getDocument());        
    	return m_childShapes;    
    }    
    ChildShapeCollection setChildShapes(ChildShapeCollection value) throws Exception
    {       
    	m_childShapes = value;        
    	return value;    
    }	
    
	//region IEntity
	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.ChildGroupShape;
	}
	//endregion
	
	//region Methods
	/**
	 * Converts the specified item to a child shape and adds it to this group.
	 * @throws Exception 
	 */
	void add (ParagraphItem childShape) throws Exception
	{
		// The inline check is skipped while the document is opening. At other times, only an item
		// whose type is exactly ChildShape passes regardless of wrapping; a ChildGroupShape is
		// still checked.
		if (!getDocument().getIsOpening() && childShape.getEntityType().getEnumValue() != EntityType.ChildShape.getEnumValue() && childShape.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue())
			throw new Exception("Inline objects cannot be grouped");
		// This GroupShape only performs the conversions below and is never stored.
		GroupShape group = new GroupShape (getDocument());
		// Dispatches on the text of the entity type, so each case label must equal the name that
		// type prints.
		switch (childShape.getEntityType().toString())
		{
			case "Shape":
			{
				ChildShape child = group.convertShapeToChildShape(ObjectSupport.instanceOf(childShape,Shape.class));
				child.setOwner((OwnerHolder)this);
				getChildShapes().add(child);
				break;
			}
			case "TextBox":
			{
				ChildShape child = group.convertTextboxToChildShape(ObjectSupport.instanceOf(childShape,WTextBox.class));
				child.setOwner((OwnerHolder)this);
				getChildShapes().add(child);
				break;
			}
			case "Picture":
			{
				ChildShape child = group.convertPictureToChildShape(ObjectSupport.instanceOf(childShape,WPicture.class));
				child.setOwner((OwnerHolder)this);
				getChildShapes().add(child);
				break;
			}
			case "GroupShape":
			{
				ChildShape child = group.convertGroupShapeToChildGroupShape(ObjectSupport.instanceOf(childShape,GroupShape.class));
				child.setOwner((OwnerHolder)this);
				getChildShapes().add(child);
				break;
			}
			// ChildShape and ChildGroupShape items are adopted as they are, without conversion;
			// only their owner is switched to this group.
			case "ChildShape":
			{
				childShape.setOwner((OwnerHolder)this);
		        getChildShapes().add(ObjectSupport.instanceOf(childShape,ChildShape.class));
				break;
			}
			case "ChildGroupShape":
			{
				childShape.setOwner((OwnerHolder)this);
		        getChildShapes().add(ObjectSupport.instanceOf(childShape,ChildGroupShape.class));
				break;
			}
			// Any other entity type throws InvalidOperationException naming the type.
			default:
			{
				throw new InvalidOperationException(StringSupport.format("Cannot add object of type {0} to Group Shape" , childShape.getEntityType()));
			}
		}
	}
	//endregion
	ChildGroupShape(IWordDocument doc) throws Exception {
		super((WordDocument)doc);
	}
	
	/**
	 * Creates a deep copy of this group and its child shapes.
	 */
	@Override
	protected Object cloneImpl() throws Exception
	{
		ChildGroupShape childGroup = (com.evdevex.docio.ChildGroupShape)super.cloneImpl();

		// The copy gets its own new collection before children are added, so the additions below
		// go to the clone's list and not to one it could share with the original.
		childGroup.setChildShapes (new ChildShapeCollection(m_doc));		
		for (Object childShapeObj:getChildShapes())
        {
			ChildShape elemt = (ChildShape)childShapeObj;
            // Each child is cloned and re-owned by the new group. The instanceof test only chooses
            // the cast, so nested groups stay groups in the copy.
            Entity entity = elemt.clone();
            entity.setOwner(childGroup);
            if (entity instanceof ChildGroupShape)
            	childGroup.getChildShapes().add(ObjectSupport.instanceOf(entity,ChildGroupShape.class));
            else
                childGroup.getChildShapes().add(ObjectSupport.instanceOf(entity,ChildShape.class));
        }
        return childGroup;
	}
	
	/**
	 * Clones the relations to the doc.
	 */
	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		super.cloneRelationsTo(doc, nextOwner);
		// The count is read once. Children are visited in collection order, and each receives the
		// same target document and owner.
		int cnt = getChildShapes().getCount();
        for (int i = 0; i < cnt; i++)
		{
			Entity ent = (Entity)getChildShapes().get(i);
            ent.cloneRelationsTo(doc, nextOwner);
        }
	}		
}
