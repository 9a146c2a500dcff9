/*
 * Holds the child shapes of a group. When a shape is added outside document loading, it asks the
 * owning group shape to recompute the positions of the group and its children.
 */
package com.evdevex.docio;

class ChildShapeCollection extends CollectionImpl {

	public ChildShape get(int i) throws Exception {
		// Returns null rather than throwing when the item at the index is not a ChildShape.
		return (ChildShape) (getInnerList().get(i) instanceof ChildShape ? getInnerList()
				.get(i) : null);
	}
	ChildShapeCollection(WordDocument doc) throws Exception {
		super(doc, doc);
	}

	public void add(ChildShape childShape) throws Exception {
		getInnerList().add(childShape);
		// Positions are left alone while the document is opening, when the shape sets
		// skipPositionUpdate, or when its owner is a ChildGroupShape. ChildGroupShape sets the
		// owner before adding, so shapes nested in a child group never trigger this update.
		if (!getDocument().getIsOpening()) {
			if (childShape.skipPositionUpdate) {
				return;
			}
			if (!(childShape.getOwner() instanceof ChildGroupShape)) {
				this.updatePositionForGroupShapeAndChildShape(childShape);
			}
		}
	}

	void updatePositionForGroupShapeAndChildShape(ChildShape childShape)
			throws Exception {
		GroupShape groupShape = childShape.getOwnerGroupShape();
		groupShape.updatePositionForGroupShapeAndChildShape();
	}

	public void removeAt(int i) throws Exception {
		getInnerList().removeAt(i);
	}

	public void clear() throws Exception{
		// Removes from the end, so no remaining element shifts while the loop runs.
		while (getInnerList().getCount() > 0) {
			int lastIndex = getInnerList().getCount() - 1;
			this.removeAt(lastIndex);
		}
	}

	public void remove(ChildShape childShape) throws Exception {
		getInnerList().remove(childShape);
	}
}
