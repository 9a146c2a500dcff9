package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

/**
 * Represents a contiguous area in document body.
 */
public class Range extends CollectionImpl {

	/**
	 * Gets ListSupport of items in the range.
	 * @return Returns the ListSupport of items in the range.
	 */
	public ListSupport<Object> getItems() throws Exception {
		return this.getInnerList();
	}

	

	/**
	 * Initializes a new instance of the {@link Range} class.
	 * @param doc Specifies the object of the Word document.
	 * @param owner Specifies the owner of the range.
	 */
	Range(WordDocument doc, OwnerHolder owner) throws Exception {
		super(doc, owner);
	}

	/**
	 * Initializes a new instance of the {@link Range} class.
	 */
	Range() throws Exception {
		super();
	}

	/**
	 * Adds the entity items of this range to another range.
	 * @param range Specifies the Range object.
	 */
	void cloneItemsTo(Range range) throws Exception {
		Entity item;
		// The count is taken once before the loop, so passing this same range as the target does
		// not revisit the items it appends.
		int cnt = this.getCount();
		for (int i = 0; i < cnt; i++) {
			// Items for which the Entity check yields null are skipped.
			item = ObjectSupport.instanceOf(this.getInnerList().get(i), Entity.class);
			if (item != null)
			{    
				range.getItems().add(item);
			}
		}
	}

	/**
	 * Return true if items collection contain TextBody items.
	 * @return Check if the items collection has text body items.
	 */
	boolean containTextBodyItems() throws Exception {
		boolean hasTextBodyItems = false;
		Iterator iterator = this.getItems().iterator();
		while (iterator.hasNext()) {

			// Every item is cast to Entity, so a non-Entity item throws ClassCastException. An
			// empty range returns false.
			Entity entity = (Entity) iterator.next();
			if (entity instanceof WParagraph || entity instanceof WTable) {
				hasTextBodyItems = true;
				break;
			}
		}
		return hasTextBodyItems;
	}

	/**
	 * Gets the index of the last item before the first paragraph or table in items collection.
	 * @return Returns the last paragraph item index.
	 */
	int getLastParagraphItemIndex() throws Exception {
		// Returns 0 for an empty range or one starting with a paragraph or table. With no
		// paragraph or table, it is the last item's index. For A, B, then a WParagraph, it gives
		// 1.
		int index = 0;
		Iterator iterator = this.getItems().iterator();
		while (iterator.hasNext()) {

			Entity entity = (Entity) iterator.next();
			if (entity instanceof WParagraph || entity instanceof WTable) {
				break;
			}

			// indexOf returns the first match, so a repeated entity reports its earlier position.
			index = this.getItems().indexOf(entity);
		}
		return index;
	}

}
