/*
 * Serves as the abstract base for nodes in the document tree, where each node reaches its parent
 * through getOwner and finds its own position through the parent's child collection. Sibling,
 * index and removal lookups pick that collection by owner kind: a composite owner's child
 * entities, an InlineContentControl's paragraph items, or, for siblings only, an
 * XmlParagraphItem's math collection. Upward walks locate the enclosing section, text body, table
 * or document. Those walks feed isNeedToSortByItsPosition, which orders two floating items by
 * comparing indices at the owner, section, table, row and cell levels. The revision list is
 * created on first use and trimmed as the entity leaves each revision range.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Represents a base document entity.
 */
public abstract class Entity extends XDLSSerializableBase implements IEntity {

	public int Index = -1;

	/**
	 * Stays null until getRevisionsInternal runs, so other code should read it through that method
	 * rather than the field.
	 */
	ListSupport<Revision> m_revisions;

	/**
	 * Gets the revisions whose range holds this entity; the list is created on first use.
	 */
	public ListSupport<Revision> getRevisionsInternal() throws Exception {
		if (m_revisions == null)
			m_revisions = new ListSupport<Revision>(Revision.class);
		return m_revisions;
	}

	/**
	 * Takes this entity out of the range of each of its revisions; a revision left with an empty
	 * range is removed. With includeItems, the items of a paragraph lose theirs as well.
	 */
	void removeEntityRevision(boolean includeItems) throws Exception {
		// Walks backwards because removeAt(i) shrinks the list, and a forward loop would skip the
		// entry that slides into slot i.
		for (int i = getRevisionsInternal().getCount() - 1; i >= 0; i--) {
			Revision revision = getRevisionsInternal().get(i);
			// The revision's range and this entity's revision list refer to each other, so both
			// sides are cleared here.
			revision.getRange().getItems().remove(this);
			getRevisionsInternal().removeAt(i);
			// Once the last entity leaves a range, the revision has nothing left to cover and
			// removes itself.
			if (revision.getRange().getCount() == 0)
				revision.removeSelf();
		}
		// Each paragraph item is called with false, so the clearing reaches only one level below
		// the paragraph.
		if (includeItems && this instanceof WParagraph) {
			for (int i = 0; i < ((WParagraph) this).getItems().getCount(); i++)
				((WParagraph) this).getItems().get(i).removeEntityRevision(false);
		}
	}

	/**
	 * Gets owner entity for the current entity.
	 */
	public Entity getOwner() throws Exception {
		// Assumes the owner holder is an Entity; any other holder type makes the cast throw
		// ClassCastException.
		return (Entity) getOwnerBase();
	}

	/**
	 * Gets type of the entity.
	 */
	public abstract EntityType getEntityType() throws Exception;

	/**
	 * Gets next sibling of the current entity.
	 */
	public IEntity getNextSibling() throws Exception {
		// Tries the owner kinds in a fixed order: a composite owner, then an InlineContentControl,
		// then an XmlParagraphItem with a math collection; any other owner yields null.
		ICompositeEntity ce = ObjectSupport.instanceOf(getOwner(), ICompositeEntity.class);
		return ce != null ? ce.getChildEntities().nextSibling(this)
				: getOwner() instanceof InlineContentControl ? (ObjectSupport
						.instanceOf(getOwner(), InlineContentControl.class)).getParagraphItems().nextSibling(this)
						: getOwner() instanceof XmlParagraphItem
								&& ((XmlParagraphItem) getOwner()).MathParaItemsCollection != null
										? ((XmlParagraphItem) getOwner()).MathParaItemsCollection
												.nextSibling(this)
										: null;
	}

	/**
	 * Gets previous sibling of the current entity.
	 */
	public IEntity getPreviousSibling() throws Exception {
		// Mirrors getNextSibling, using the same owner order but stepping backwards.
		ICompositeEntity ce = ObjectSupport.instanceOf(getOwner(), ICompositeEntity.class);
		return ce != null ? ce.getChildEntities().previousSibling(this)
				: getOwner() instanceof InlineContentControl ? (ObjectSupport
						.instanceOf(getOwner(), InlineContentControl.class)).getParagraphItems().previousSibling(this)
						: getOwner() instanceof XmlParagraphItem
								&& ((XmlParagraphItem) getOwner()).MathParaItemsCollection != null
										? ((XmlParagraphItem) getOwner()).MathParaItemsCollection
												.previousSibling(this)
										: null;
	}

	/**
	 * Returns a value indicating whether this entity implements
	 * ICompositeEntity interface.
	 */
	public boolean getIsComposite() throws Exception {
		return this instanceof ICompositeEntity;
	}

	/**
	 * Recurses up the owner chain and returns false at the first WordDocument. If the chain ends
	 * without reaching one, the entity counts as detached; for example, a paragraph whose owner is
	 * null returns true.
	 */
	boolean getDeepDetached() throws Exception {
		if (getEntityType().getEnumValue() == EntityType.WordDocument.getEnumValue())
			return false;
		if (getOwner() != null)
			return getOwner().getDeepDetached();
		return true;
	}

	/**
	 * An item is floating if its text wrapping is not inline.
	 */
	boolean isFloatingItem(boolean isTextWrapAround) throws Exception {
		// Types not listed below keep Inline, so they never count as floating.
		TextWrappingStyle textWrappingStyle = TextWrappingStyle.Inline;
		if (this instanceof WPicture)
			textWrappingStyle = ObjectSupport.instanceOf(this, WPicture.class).getTextWrappingStyle();
		else if (this instanceof Shape)
			textWrappingStyle = ObjectSupport.instanceOf(this, Shape.class).getWrapFormat()
					.getTextWrappingStyle();
		else if (this instanceof WTextBox)
			textWrappingStyle = ObjectSupport.instanceOf(this, WTextBox.class).getTextBoxFormat()
					.getTextWrappingStyle();
		else if (this instanceof GroupShape)
			textWrappingStyle = ObjectSupport.instanceOf(this, GroupShape.class).getWrapFormat()
					.getTextWrappingStyle();
		// With the flag set, Behind and InFrontOfText are also excluded. For example, Behind gives
		// true without the flag and false with it, while Square gives true in both cases.
		if (isTextWrapAround) {
			return textWrappingStyle.getEnumValue() != TextWrappingStyle.Inline.getEnumValue()
					&& textWrappingStyle.getEnumValue() != TextWrappingStyle.Behind.getEnumValue()
					&& textWrappingStyle.getEnumValue() != TextWrappingStyle.InFrontOfText.getEnumValue();
		}
		return textWrappingStyle.getEnumValue() != TextWrappingStyle.Inline.getEnumValue();
	}

	boolean isBuiltInCharacterStyle(BuiltinStyle builtInStyle) throws Exception {
		// Compares enum values against a fixed set of built-in styles and reports true only for
		// those in the set.
		return builtInStyle.getEnumValue() == BuiltinStyle.FootnoteReference.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.CommentReference.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.LineNumber.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.PageNumber.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.EndnoteReference.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.EndnoteText.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.Hyperlink.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.FollowedHyperlink.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.Strong.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.Emphasis.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.HtmlAcronym.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.HtmlCite.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.HtmlCode.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.HtmlDefinition.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.HtmlKeyboard.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.HtmlSample.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.HtmlTypewriter.getEnumValue()
				|| builtInStyle.getEnumValue() == BuiltinStyle.HtmlVariable.getEnumValue();
	}

	/**
	 * Initializes a new instance of the Entity class with specified owner entity.
	 */
	protected Entity(WordDocument doc, Entity owner) throws Exception {
		super(doc, owner);
	}

	/**
	 * Creates a new instance of this entity with the same data as current entity
	 * has.
	 */
	public Entity clone() {
		// Any exception from cloneImpl is swallowed and null is returned, so callers must check
		// for null.
		try {
			return (Entity) cloneImpl();
		} catch (Exception e) {
		}
		return null;
	}

	static boolean isVerticalTextDirection(TextDirection textDirection) throws Exception {
		return textDirection.getEnumValue() == TextDirection.VerticalTopToBottom.getEnumValue()
				|| textDirection.getEnumValue() == TextDirection.VerticalFarEast.getEnumValue()
				|| textDirection.getEnumValue() == TextDirection.VerticalBottomToTop.getEnumValue();
	}

	/**
	 * Does nothing at this level.
	 */
	void addSelf() throws Exception {
	}

	void attachToDocument() throws Exception {
		// Attaches the children recursively; a non-composite entity does nothing here.
		ICompositeEntity composite = ObjectSupport.instanceOf(this, ICompositeEntity.class);
		if (composite != null) {
			EntityCollection children = composite.getChildEntities();
			for (int i = 0, len = children.getCount(); i < len; i++) {
				Entity en = children.get(i);
				en.attachToDocument();
				// A child may remove itself while attaching; step back so no item is skipped.
				if (children.getCount() < len) {
					// For example, with len 3, if the child at i=1 removes itself the count drops
					// to 2, i steps back to 0, and the loop increment then lands on the former
					// third item at index 1.
					--i;
					--len;
				}
			}
		}
	}

	void removeSelf() throws Exception {
		// Only composite and InlineContentControl owners are handled; for any other owner, or no
		// owner, nothing is removed.
		ICompositeEntity composite = ObjectSupport.instanceOf(getOwner(), ICompositeEntity.class);
		if (composite != null)
			composite.getChildEntities().remove(this);
		else if (getOwner() instanceof InlineContentControl)
			ObjectSupport.instanceOf(getOwner(), InlineContentControl.class).getParagraphItems()
					.remove(this);
	}

	/**
	 * Returns -1 when the owner is neither composite nor an InlineContentControl; otherwise it
	 * returns the collection's indexOf result.
	 */
	int getIndexInOwnerCollection() throws Exception {
		ICompositeEntity composite = ObjectSupport.instanceOf(getOwner(), ICompositeEntity.class);
		if (composite != null) {
			return composite.getChildEntities().indexOf(this);
		} else if (getOwner() instanceof InlineContentControl) {
			return ObjectSupport.instanceOf(getOwner(), InlineContentControl.class)
					.getParagraphItems().indexOf(this);
		}
		return -1;
	}

	boolean isParentOf(Entity entity) throws Exception {
		boolean isParent = false;
		// Starts from the argument's owner rather than the argument, so an entity is never its own
		// parent.
		for (OwnerHolder oh = entity.getOwnerBase(); oh != null; oh = oh.getOwnerBase()) {
			if (oh == this) {
				isParent = true;
				break;
			}
		}
		return isParent;
	}

	/**
	 * Does nothing at this level.
	 */
	void initLayoutInfo(Entity entity, RefSupport<Boolean> isLastTOCEntry) throws Exception {
	}

	Entity getOwnerTextBody(Entity entity) throws Exception {
		Entity baseEntity = entity;
		// Checks the starting entity itself first, so a section, header/footer, comment or
		// footnote is returned as is. If the chain ends first, the topmost entity is returned.
		while (!(baseEntity instanceof WSection) && !(baseEntity instanceof HeaderFooter)
				&& !(baseEntity instanceof WComment) && !(baseEntity instanceof WFootnote)) {
			if (baseEntity.getOwner() == null)
				return baseEntity;
			baseEntity = baseEntity.getOwner();
		}
		return baseEntity;
	}

	Entity getBaseEntity(Entity entity) throws Exception {
		Entity baseEntity = entity;
		// Steps to the owner before testing the stop types, so the starting entity is returned
		// only when it has no owner. Otherwise the walk stops at the first WSection or
		// HeaderFooter above it, or at the top of the chain.
		do {
			if (baseEntity.getOwner() == null)
				return baseEntity;
			baseEntity = baseEntity.getOwner();
		} while (!(baseEntity instanceof WSection) && !(baseEntity instanceof HeaderFooter));
		return baseEntity;
	}

	/**
	 * Builds the path by prepending "index;" at each level while climbing. For example, given "5",
	 * a paragraph at index 2 gives "2;5", and an owner at index 0 gives "0;2;5". The climb stops
	 * below a WordDocument owner, and a HeaderFooter anywhere on the path makes the result null.
	 */
	String getHierarchicalIndex(String hierarchicalIndex) throws Exception {
		if (getOwner() instanceof ICompositeEntity) {
			if (this instanceof HeaderFooter)
				return null;
			hierarchicalIndex = StringSupport.concat(
					StringSupport.concat(Int32Support.toString(getIndexInOwnerCollection()), ";"), hierarchicalIndex);
			if (!(getOwner() instanceof WordDocument))
				return ObjectSupport.instanceOf(getOwner(), Entity.class)
						.getHierarchicalIndex(hierarchicalIndex);
		}
		return hierarchicalIndex;
	}

	public int getZOrder() throws Exception {
		// Dispatches on the entity type's name string, so each case label must match that name
		// exactly.
		switch (getEntityType().toString()) {
		case "TextBox":
			return ObjectSupport.instanceOf(this, WTextBox.class).getTextBoxFormat().getOrderIndex();
		case "Picture":
			return ObjectSupport.instanceOf(this, WPicture.class).getOrderIndex();
		case "Shape":
		case "AutoShape":
			return ObjectSupport.instanceOf(this, Shape.class).getZOrderPosition();
		case "GroupShape":
			return ObjectSupport.instanceOf(this, GroupShape.class).getZOrderPosition();
		case "XmlParaItem":
			return ObjectSupport.instanceOf(this, XmlParagraphItem.class).getZOrderIndex();
		// An OleObject without a picture leaves the switch and returns -1, the same value as
		// unlisted types.
		case "OleObject":
			if (ObjectSupport.instanceOf(this, WOleObject.class).getOlePicture()!=null)
				return ObjectSupport.instanceOf(this, WOleObject.class).getOlePicture().getOrderIndex();
			break;
		}
		return -1;
	}

	/**
	 * Returns true when this item comes before the second in document order. The comparison works
	 * outward: same owner, then same grand-owner, then sections, then cell placement. Any level it
	 * cannot resolve, such as a missing owner, yields false.
	 */
	boolean isNeedToSortByItsPosition(Entity secondfloatingItem) throws Exception {
		boolean result = false;
		if (getOwner() != null && secondfloatingItem.getOwner() != null) {
			if (getOwner() == secondfloatingItem.getOwner()) {
				if (getIndexInOwnerCollection() < secondfloatingItem.getIndexInOwnerCollection())
					result = true;
			} else if (getOwner().getOwner() != null && secondfloatingItem.getOwner().getOwner() != null) {
				if (getOwner().getOwner() == secondfloatingItem.getOwner().getOwner()) {
					if (getOwner().getIndexInOwnerCollection() < secondfloatingItem.getOwner()
							.getIndexInOwnerCollection())
						result = true;
				} else {
					WParagraph firstItemOwnerParagraph = ObjectSupport.instanceOf(getOwner(),
							WParagraph.class);
					WParagraph secondItemOwnerParagraph = ObjectSupport
							.instanceOf(secondfloatingItem.getOwner(), WParagraph.class);
					WSection firstItemOwnerSection = ObjectSupport
							.instanceOf(getOwnerSection(firstItemOwnerParagraph), WSection.class);
					WSection secondItemOwnerSection = ObjectSupport
							.instanceOf(getOwnerSection(secondItemOwnerParagraph), WSection.class);
					if (firstItemOwnerSection != null && secondItemOwnerSection != null) {
						// Within one section with one paragraph in a cell, the paragraph overload
						// decides; with both in cells, the cell overload decides. With neither in
						// a cell, the result stays false.
						if (firstItemOwnerSection != secondItemOwnerSection) {
							if (firstItemOwnerSection.getIndexInOwnerCollection() < secondItemOwnerSection
									.getIndexInOwnerCollection())
								result = true;
						} else if (
							(!firstItemOwnerParagraph.getIsInCell() && secondItemOwnerParagraph.getIsInCell() ||
							firstItemOwnerParagraph.getIsInCell() && !secondItemOwnerParagraph.getIsInCell()))
							result = isNeedToSortByItsPosition(firstItemOwnerParagraph, secondItemOwnerParagraph);
						else if (firstItemOwnerParagraph.getIsInCell()
								&& secondItemOwnerParagraph.getIsInCell())
							result = isNeedToSortByItsPosition(ObjectSupport
									.instanceOf(firstItemOwnerParagraph.getOwnerEntity(), WTableCell.class),
									ObjectSupport.instanceOf(secondItemOwnerParagraph.getOwnerEntity(),
											WTableCell.class));
					}
				}
			}
		}
		return result;
	}

	private boolean isNeedToSortByItsPosition(WParagraph firstFloatingItem, WParagraph secondfloatingItem)
			throws Exception {
		// Takes the table from whichever paragraph sits in a cell, then compares that table's
		// index with the other paragraph's index. For example, with the first paragraph in a table
		// at index 4 and the second paragraph at index 6, 4 < 6 gives true.
		WTable ownerTable = firstFloatingItem.getIsInCell()
				? ObjectSupport.instanceOf(getOwnerTable(firstFloatingItem), WTable.class)
				: ObjectSupport.instanceOf(getOwnerTable(secondfloatingItem), WTable.class);
		if (ownerTable == null)
			return false;
		if ((firstFloatingItem.getIsInCell() ? ownerTable.getIndexInOwnerCollection()
				: firstFloatingItem.getIndexInOwnerCollection()) < (secondfloatingItem.getIsInCell()
						? ownerTable.getIndexInOwnerCollection()
						: secondfloatingItem.getIndexInOwnerCollection()))
			return true;
		return false;
	}

	private boolean isNeedToSortByItsPosition(WTableCell firstItemOwnerCell, WTableCell secondItemOwnerCell)
			throws Exception {
		// Cells in the same row compare directly by cell index.
		if (firstItemOwnerCell.getOwnerRow() == secondItemOwnerCell.getOwnerRow()) {
			if (firstItemOwnerCell.getIndexInOwnerCollection() < secondItemOwnerCell.getIndexInOwnerCollection())
				return true;
		} else {
			WTable firstItemOwnerTable = ObjectSupport
					.instanceOf(getOwnerTable(firstItemOwnerCell.getOwnerRow()), WTable.class);
			WTable secondItemOwnertable = ObjectSupport
					.instanceOf(getOwnerTable(secondItemOwnerCell.getOwnerRow()), WTable.class);
			// Both outermost tables must be found; if either is missing, the result is false.
			if (firstItemOwnerTable != null && secondItemOwnertable != null) {
				if (firstItemOwnerTable != secondItemOwnertable) {
					if (firstItemOwnerTable.getIndexInOwnerCollection() < secondItemOwnertable
							.getIndexInOwnerCollection())
						return true;
				} else if (firstItemOwnerCell.getOwnerRow().getOwnerTable() == secondItemOwnerCell.getOwnerRow()
						.getOwnerTable()) {
					if (firstItemOwnerCell.getOwnerRow().getIndexInOwnerCollection() < secondItemOwnerCell.getOwnerRow()
							.getIndexInOwnerCollection())
						return true;
				} else if (firstItemOwnerCell.getOwnerRow().getOwnerTable().getIsInCell()
						&& !secondItemOwnerCell.getOwnerRow().getOwnerTable().getIsInCell())
					return isNeedToSortByItsPosition(
							firstItemOwnerCell.getOwnerRow().getOwnerTable().getOwnerTableCell(), secondItemOwnerCell);
				else if (!firstItemOwnerCell.getOwnerRow().getOwnerTable().getIsInCell()
						&& secondItemOwnerCell.getOwnerRow().getOwnerTable().getIsInCell())
					return isNeedToSortByItsPosition(firstItemOwnerCell,
							secondItemOwnerCell.getOwnerRow().getOwnerTable().getOwnerTableCell());
				else if (firstItemOwnerCell.getOwnerRow().getOwnerTable().getIsInCell()
						&& secondItemOwnerCell.getOwnerRow().getOwnerTable().getIsInCell())
					return isNeedToSortByItsPosition(
							firstItemOwnerCell.getOwnerRow().getOwnerTable().getOwnerTableCell(),
							secondItemOwnerCell.getOwnerRow().getOwnerTable().getOwnerTableCell());
			}
		}
		return false;
	}

	Entity getOwnerSection(Entity entity) throws Exception {
		// Includes the starting entity, so a section returns itself; null comes back when no
		// section lies above.
		while (entity != null && !(entity instanceof WSection))
			entity = entity.getOwner();
		return entity instanceof WSection ? entity : null;
	}

	private Entity getOwnerTable(Entity entity) throws Exception {
		// An entity that is already a WTable returns at once. Otherwise a table found inside a
		// cell is climbed past, so the outermost table is returned.
		while (entity != null && !(entity instanceof WTable)) {
			entity = entity.getOwner();
			if (entity instanceof WTable && ObjectSupport.instanceOf(entity, WTable.class).getIsInCell())
				entity = entity.getOwner();
		}
		return entity instanceof WTable ? entity : null;
	}
}
