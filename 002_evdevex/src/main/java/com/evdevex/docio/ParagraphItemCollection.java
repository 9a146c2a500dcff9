/*
 * Holds the inline items of a paragraph or inline content control and keeps them tied to their
 * owner as the list changes. When the collection is joined, inserts attach each item after its
 * predecessor's end position, and removals and clears detach items before the base class runs.
 * unsafeAdd also pairs field marks with open fields through a stack held on the document, so
 * during cloning, items must arrive in document order for separators and ends to reach the right
 * field.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents the collection of paragraph items.
*/

public class ParagraphItemCollection extends EntityCollection {

    /**
     * The single element type this collection reports through getTypesOfElement.
     */
    private static Class[] _typesOfElement;

    static
    {
        try {
			_typesOfElement = new Class[] { ParagraphItem.class };
		} catch (Exception e) {
		}
    }
    /** 
	 Returns element at specified index.
	 * @throws Exception 
	*/
    public ParagraphItem get(final int index) throws Exception {

        // Reads straight from the inner list; an index outside the list fails there.
        return  ObjectSupport.instanceOf(getInnerList().get(index), ParagraphItem.class);
    }

    /** 
	 Gets the owner paragraph.
	 * @throws Exception 
	*/
    protected WParagraph getOwnerParagraph() throws Exception {

        return ObjectSupport.instanceOf(getOwner(), WParagraph.class);
    }

	protected Class[] getTypesOfElement() throws Exception {
		return _typesOfElement;
	}

    /** 
	 Initializes a new instance of the <see cref="ParagraphItemCollection"/> class.
	 * @throws Exception 
	*/

    public ParagraphItemCollection(final WordDocument doc) throws Exception {
        super(doc);
    }

    /**
     * Takes the document from the owning paragraph, so that paragraph must already belong to a
     * document.
     */
    ParagraphItemCollection(final WParagraph owner) throws Exception{
        super(owner.getDocument(), owner);
    }
    
	ParagraphItemCollection(final InlineContentControl owner) throws Exception{
        super(owner.getDocument(), owner);
    }
    /** 
	 Clones the items to.
	 * @throws Exception 
	*/
    void cloneItemsTo(final ParagraphItemCollection items) throws Exception {

        // Clones each item into the target collection's owner; any item whose clone is null is
        // skipped. Adding through unsafeAdd drives the field pairing below.
        int cnt = getCount();
        for (int i = 0; i < cnt; i++) {
            ParagraphItem item = (ParagraphItem) get(i).clone();
            if (item != null)
            {
                item.setOwner(items.getOwner());
                items.unsafeAdd(item);
            }
        }
    }

    /** 
	 Removes item at the specified index from inner collection without owner check.
	 * @throws Exception 
	*/
    void unsafeRemoveAt(final int index) throws Exception {
        removeFromInnerList(index);
    }

    /** 
	 Adds item to inner collection without owner check.
	 * @throws Exception 
	*/
    void unsafeAdd(final ParagraphItem item) throws Exception {
        addToInnerList(item);

        if (getDocument() != null)
        {
            // Fields that have an end mark are pushed as open. A separator mark is given to the
            // top field, which stays open; any other mark ends and pops that field. For nested
            // fields A then B, the first end mark closes B and the next closes A.
            if (item instanceof  WField && ObjectSupport.instanceOf(item, WField.class).getFieldEnd() != null)
            	 getDocument().getClonedFields().push(ObjectSupport.instanceOf(item, WField.class));
            else if (item instanceof WOleObject && ObjectSupport.instanceOf(item, WOleObject.class).getField().getFieldEnd() != null)
                getDocument().getClonedFields().push(ObjectSupport.instanceOf(item, WOleObject.class).getField());
            else if (item instanceof WFieldMark && getDocument().getClonedFields().size()>0)
            {
                WField field = getDocument().getClonedFields().peek();

                if (ObjectSupport.instanceOf(item, WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue())
                    field.setFieldSeparator(ObjectSupport.instanceOf(item, WFieldMark.class));
                else
                {
                    field = getDocument().getClonedFields().pop();
                    field.setFieldEnd(ObjectSupport.instanceOf(item, WFieldMark.class));
                }
            }
        }
    }

    /** 
	 Called when [insert complete].
	 * @throws Exception 
	*/
    protected void onInsertComplete(final int index, final Entity entity) throws Exception {
        super.onInsertComplete(index, entity);
	
        // The first item starts at position 0 and each later item starts at its predecessor's end
        // position: if the item before ends at 12, the new one is attached at 12.
        if (getJoined() && entity.getOwner() != null && getOwnerParagraph() != null) {

            ParagraphItem item = (ParagraphItem)entity;

			int itemPos = 0;
            if (index > 0) {
                itemPos = get(index - 1).getEndPos();
            }
            item.attachToParagraph(getOwnerParagraph(), itemPos);
        }
        else if (getJoined() && entity.getOwner() instanceof WMergeField)
            ObjectSupport.instanceOf(entity, ParagraphItem.class).getParaItemCharFormat().applyBase(
                    ObjectSupport.instanceOf(entity.getOwner(), WMergeField.class).getCharacterFormat().getBaseFormat());
        else if (getJoined() && getOwnerParagraph() == null && entity.getOwner() instanceof InlineContentControl) {
            // Inside an inline content control, the first item starts at the control's start
            // position and later ones follow the previous item's end; the paragraph comes from the
            // item itself.
            ParagraphItem item = (ParagraphItem)entity;
            InlineContentControl ownerInlineContentControl = ObjectSupport.instanceOf(item.getOwner(), InlineContentControl.class);
            WParagraph ownerParagraphOfInline = item.getOwnerParagraphValue();
            int itemPos = 0;
            if (item.Index == 0 && ownerInlineContentControl != null)
                itemPos = ownerInlineContentControl.getStartPos();
            else if (item.Index > 0)
                itemPos = get(index - 1).getEndPos();
            item.attachToParagraph(ownerParagraphOfInline, itemPos);
        }
    }

    /** 
	 Is called when item is removed from collection.
	 * @throws Exception 
	*/
    protected void onRemove(final int index) throws Exception {

        // The entity is captured before detach, and the base class is passed its index as looked
        // up after detach.
        Entity ent = ObjectSupport.instanceOf(get(index), Entity.class);

        if (getJoined())
            get(index).detach();
        super.onRemove(indexOf(ent));
    }

    /** 
	 Is called when collection is cleaned up.
	 * @throws Exception 
	*/
    protected void onClear() throws Exception {

        // Every item is detached before the base class clears the list.
        if (getJoined()) {
            for (int i = 0; i < getCount(); i++)
                get(i).detach();
        }
        super.onClear();
    }

    /** 
	 Closes this instance.
	 * @throws Exception 
	*/
    void close() throws Exception {
        if (getInnerList() != null && getInnerList().getCount() > 0) {
            // Items are taken from the end so the remaining indices do not shift. An item that has
            // lost its owner is removed from the inner list directly; otherwise remove goes
            // through the collection.
            while (getInnerList().getCount() > 0) {
                ParagraphItem item = ObjectSupport.instanceOf(
                            getInnerList().get(getInnerList().getCount() - 1), ParagraphItem.class);
                if (item == null)
                    continue;
                item.close();
                if (item.getOwner() == null)
                    getInnerList().remove(item);
                else
                    remove(item);
            }
        }

        super.close();
    }
}
