/*
 * A group shape nested inside another group. It holds its own collection of child shapes plus
 * offset and extent values for the group. add converts autoshapes, text boxes, pictures and group
 * shapes into child shapes, sets this group as their owner and appends them. Cloning builds a
 * fresh collection of cloned children, and cloneRelationsTo forwards to every child.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.StringSupport;

/**
 * Represent ChildGroupShape.
 * 
 *
 */
public class ChildGroupShape extends ChildShape implements IEntity{
	/**
	 * Counter read by generateShapeID. The post-increment returns 0 on the first call, then 1, and
	 * so on.
	 */
	private long shapeId = 0;
	private boolean m_hasPictureItem;
	private ChildShapeCollection m_childShapes;
	private float m_offsetXValue;
	private float m_offsetYValue;
	private float m_extentXValue;
	private float m_extentYValue;
	
	
	long generateShapeID() throws Exception {
		return shapeId++;
	}
	
	/**
	 * Gets the Offset X.
	 */
	
	float getOffsetXValue() throws Exception {
		return m_offsetXValue;
	}
	
	
	/**
	 * Sets the Offset X.
	 * @param value
	 */
	float setOffsetXValue(float value) throws Exception{
		return (m_offsetXValue = value);
	}

	/**
	 * Gets the Offset Y.
	 */
	float getOffsetYValue() throws Exception {
		return m_offsetYValue;
	}
	
	
	/**
	 * Sets the Offset Y.
	 * @param value
	 */
	float setOffsetYValue(float value) throws Exception{
		return (m_offsetYValue = value);
	}
	
	/* 
	 * Gets the ExtentX
	 */
	
	float getExtentXValue() throws Exception {
		return m_extentXValue;
	}
	
	/**
	 * Sets the ExtentX
	 * @param value ExtentX value.
	 */
	float setExtentXValue(float value) throws Exception {
		return (m_extentXValue = value);
	}
	
	
	/**
	 * Gets extentYValue.
	 */
	float getExtentYValue() throws Exception {
		return m_extentYValue;
	}
	
	/**
	 * Sets extentYValue.
	 */
	float setExtentYValue(float value) throws Exception {
		return (m_extentYValue = value);
	}
	
	
	/**
	 * Gets HasPictureItem.
	 */
	boolean getHasPictureItem() throws Exception {
		return m_hasPictureItem;
	}
	
	/**
	 * Sets HasPictureItem.
	 * @param value
	 */
	boolean setHasPictureItem(boolean value) throws Exception {
		return (m_hasPictureItem = value);
	}

	/**
	 * Gets child Shapes in the group shape.
	 * 
	 * @return the child shape collection, created on first access.
	 */
	ChildShapeCollection getChildShapes() throws Exception {
		// Created lazily on first access for the current document, so callers never see null
		// unless setChildShapes assigned it.
		return m_childShapes == null ? this.m_childShapes = new ChildShapeCollection(
				getDocument()) : m_childShapes;
	}
	
	/**
	 * Sets child shapes in the group shape.
	 * @param value ShapeCollection
	 * @return the assigned collection.
	 */
	ChildShapeCollection setChildShapes(ChildShapeCollection value)
			throws Exception {
		return (m_childShapes = value);
	}

	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.ChildGroupShape;
	}
	
	void add(ParagraphItem childShape) throws Exception {
		// Outside document loading, any non-ChildShape item whose text wrapping style is Inline is
		// refused before any conversion happens.
		if (!getDocument().getIsOpening()
				&& childShape.getEntityType().getEnumValue() != EntityType.ChildShape.getEnumValue()) {
			if (childShape.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
				throw new Exception(
						"Inline objects cannot be grouped");
			}
		}
		// The GroupShape is used only to call its conversion methods. It is not attached to this
		// group.
		GroupShape group = new GroupShape(getDocument());
		// Shapes of other kinds are converted to child shapes before being added
		ChildShape child = null;
		// Dispatch depends on the text of EntityType.toString. Any type not listed, for example a
		// paragraph item of another kind, throws InvalidOperationException.
		switch (childShape.getEntityType().toString()) {
		case "AutoShape":
			child = group.convertShapeToChildShape(
					(Shape) (childShape instanceof Shape ? childShape : null));
			// The owner is set before the shape is added. ChildShapeCollection.add skips its
			// position update for shapes owned by a ChildGroupShape.
			child.setOwner(this);
			getChildShapes().add(child);
			break;
		case "TextBox":
			child = group.convertTextboxToChildShape(
					(WTextBox) (childShape instanceof WTextBox ? childShape
							: null));
			child.setOwner(this);
			getChildShapes().add(child);
			break;
		case "Picture":
			child = group
					.convertPictureToChildShape((WPicture) (childShape instanceof WPicture ? childShape
							: null));
			child.setOwner(this);
			getChildShapes().add(child);
			break;
		case "GroupShape":
			child = group
					.convertGroupShapeToChildGroupShape((GroupShape) (childShape instanceof GroupShape ? childShape
							: null));
			child.setOwner(this);
			getChildShapes().add(child);
			break;
		case "ChildShape":
			// A ChildShape is added directly without conversion, so the caller's instance itself
			// becomes part of this group.
			childShape.setOwner(this);
			getChildShapes()
					.add((ChildShape) (childShape instanceof ChildShape ? childShape
							: null));
			break;
		case "ChildGroupShape":
			// Nested child group shape is added as is
			childShape.setOwner(this);
			getChildShapes().add(
					(ChildGroupShape) (childShape instanceof ChildGroupShape ? childShape
							: null));
			break;
		default:
			throw new InvalidOperationException(StringSupport.format(
					"Cannot add object of type {0} to Group Shape",
					childShape.getEntityType()));
		}
	}
	
	ChildGroupShape(IWordDocument doc)throws Exception{
		super((WordDocument)doc);
	}

	protected Object cloneImpl() throws Exception {
		ChildGroupShape childGroup = (ChildGroupShape) super.cloneImpl();
		// The clone gets a new collection, so adding cloned children never alters the original
		// group's list.
		childGroup.setChildShapes(new ChildShapeCollection(this.m_doc));
		for (Object o : this.getChildShapes()) {
			ChildShape childShape = (ChildShape)o;
			Entity c = (Entity) childShape.clone();
			// Each cloned child is re-owned by the new group before it is added, which also keeps
			// the collection from recomputing positions.
			c.setOwner(childGroup);
			if(c instanceof ChildGroupShape){
				childGroup.getChildShapes().add((ChildGroupShape) (c instanceof ChildGroupShape ? c : null));
			}else{
				childGroup.getChildShapes().add((ChildShape) (c instanceof ChildShape ? c : null));
			}
		}
		return childGroup;
	}

	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner)
			throws Exception {
		super.cloneRelationsTo(doc, nextOwner);
		// The count is read once. Children are handled in index order after the shape's own
		// relations.
		int cnt = this.getChildShapes().getCount();
		for (int i = 0; i < cnt; i++) {
			Entity ent = this.getChildShapes().get(i);
			ent.cloneRelationsTo(doc, nextOwner);
		}
	}
}
