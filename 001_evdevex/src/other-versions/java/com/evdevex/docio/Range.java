package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Range represents a contiguous area in a document. A range contains original content.
 */
class Range extends CollectionImpl {

	ListSupport<Object> getItems() throws Exception {
		return getInnerList();
	}

	///Initializes a new instance of the Range class.
	///doc: The doc.
	///ownerHolder: The owner holder.
	Range(WordDocument doc, OwnerHolder ownerHolder) throws Exception
	{
		super(doc, ownerHolder);
	}

	/// Clones the items to.
	/// range: The range.
	void cloneItemsTo(Range range) throws Exception
	{
		// The count is read once. Items whose clone comes back null are skipped, so the target can
		// end up with fewer items.
		for (int i = 0, cnt = getCount(); i < cnt; i++)
		{
			Entity item = ((Entity) ObjectSupport.instanceOf(getInnerList().get(i), Entity.class)).clone();

			if (item != null)
				range.getItems().add(item);
		}
	}

	/// <summary>
	/// Indicates whether range contain textbody items.
	/// <summary/>
	boolean containTextBodyItems() throws Exception
	{
		boolean flag = false;
		// Stops at the first paragraph or table. An empty range gives false.
		for (Object itemObj : getItems())
		{
			Entity item = (Entity)itemObj;
			if ((item instanceof WParagraph) || (item instanceof WTable))
			{
				flag = true;
				break;
			}
		}

		return flag;
	}

	/// Gets the index of the last paragraph item.
	/// Returns the index of last paragraph item.
	int getLastParagraphItemIndex() throws Exception
	{
		// Result is the index of the last item before the first paragraph or table, e.g. [a, b,
		// paragraph] gives 1. It is 0 when the range is empty or starts with one.
		int index = 0;
		for (Object entityObj : getItems())
		{
			Entity entity = (Entity)entityObj;
			if ((entity instanceof WParagraph) || (entity instanceof WTable))
				break;
			index = getItems().indexOf(entity);
		}
		return index;
	}
}
