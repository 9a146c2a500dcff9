package com.evdevex.docio;

/**
 * Collection of body items (<see cref='TextBodyItem'/> )
 *
 */

public class BodyItemCollection extends EntityCollection {

    /**
     * Collection of possible body item types.
     */
    private static Class<?>[] DEF_ELEMENT_TYPES = null;

    static {
        try {
            // Only tables, paragraphs, block content controls and alternate chunks are allowed as
            // body items. getTypesOfElement hands out this one shared array.
            DEF_ELEMENT_TYPES = new Class<?>[] { WTable.class, WParagraph.class, BlockContentControl.class,
                    AlternateChunk.class };
        } catch (Exception e) {

        }
    }

    @Override
    public TextBodyItem get(int index) throws Exception {
        // The cast relies on every stored item being a TextBodyItem.
        return (TextBodyItem) super.get(index);
    }

    @Override
    protected Class<?>[] getTypesOfElement() throws Exception {
        return DEF_ELEMENT_TYPES;
    }

    /**
     * Initializes a new instance of the
     * Textbody Items collection class with the
     * specified document.
     *
     * @param owner Body that owns this collection.
     */

     public BodyItemCollection(WTextBody owner) throws Exception {
		super(owner.getDocument(), owner);
	}

    /**
     * Initializes a new instance of the
     * Textbody Items collection class with the
     * specified document.
     *
     * @param doc The owner document.
     */
     BodyItemCollection(WordDocument doc) throws Exception {
        // Collection with no owner body, tied only to the document.
        super(doc, null);
    }
}
