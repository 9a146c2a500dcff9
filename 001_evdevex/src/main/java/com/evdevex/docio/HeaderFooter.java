/*
 * Represents one typed header or footer body inside a section, and owns that body's watermark and
 * a watermark-write flag. Whether it is linked to the previous section is not stored; it is worked
 * out from the owning section's position and from whether the body is empty. Changing the link
 * either clears this body and puts a fresh empty instance into the owner's collection, or copies
 * the content from the nearest earlier section that is not linked.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class HeaderFooter extends WTextBody { 

	private HeaderFooterType m_type = HeaderFooterType.valueOf(0);
	/**
	 * Bit 0 is the write-watermark flag; the other bits are not used here.
	 */
	private byte m_bFlags;
    //region Fields

	private Watermark m_watermark;

	//endregion
 
	 @Override
	 public  EntityType getEntityType() throws Exception{
            return EntityType.HeaderFooter; 
        } 


	HeaderFooterType getType() throws Exception{
			return this.m_type;
		}
	HeaderFooterType setType(HeaderFooterType value) throws Exception{
			this.m_type = value;
            return value;
		}


	boolean getWriteWatermark() throws Exception{
			// A linked header or footer reports false even when bit 0 is set.
			if (getLinkToPrevious())
            {
                return false;
            }

            return (Byte.toUnsignedInt(m_bFlags) & 0x0001) != 0;
		}
	boolean setWriteWatermark(boolean value) throws Exception{
			m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));
            return value;
		}
	Watermark getWatermark() throws Exception{
			// The watermark is created lazily as a NoWatermark instance, so the getter never
			// returns null.
			if (m_watermark == null)
            {
                m_watermark =new  Watermark(WatermarkType.NoWatermark);
            }

            return m_watermark;
		}

	Watermark setWatermark(Watermark value) throws Exception{
			m_watermark = value;

            // Assigning null leaves the write flag unchanged. Assigning a non-null value turns the
            // flag on, sets this as the owner and lets the subtype refresh itself.
            if (m_watermark != null)
            {
                setWriteWatermark(true);
                m_watermark.setOwner(this);

                if (m_watermark instanceof PictureWatermark)
                {
                    ObjectSupport.instanceOf(m_watermark, PictureWatermark.class).updateImage();
                }
                else if (m_watermark instanceof TextWatermark)
                {
                    ObjectSupport.instanceOf(m_watermark, TextWatermark.class).setDefaultSize();
                }
            }

            return value;
		}

	/**
	 * Unlike the setter, this sets neither the owner nor the write flag; it only replaces the
	 * field.
	 */
	Watermark insertWatermark(WatermarkType type) throws Exception{
			if (type.getEnumValue() == WatermarkType.PictureWatermark.getEnumValue())
            {
                m_watermark = new PictureWatermark(getDocument());
            }
            else if (type.getEnumValue() == WatermarkType.TextWatermark.getEnumValue())
            {
                m_watermark = new TextWatermark(getDocument());
            }
            else
            {
                m_watermark = new Watermark(type);
            }

            return m_watermark;
		}

	public boolean getLinkToPrevious() throws Exception{
            
                return getLinkToPreviousValue();
            }
	public boolean setLinkToPrevious(boolean value) throws Exception{

                // The relinking work runs only when the requested state differs from the derived
                // one, so setting the same value twice does nothing.
                if (getLinkToPrevious() != value)
                    updateLinkToPrevious(value);

                return value;
            }



            boolean checkWriteWatermark() throws Exception {
                return getWriteWatermark();
            }

    //endregion

    //region Constructor


            HeaderFooter(WSection sec, HeaderFooterType type) throws Exception {
                super(sec);
                m_type = type;
            }
            //endregion

    //region Methods

            private boolean getLinkToPreviousValue() throws Exception{
                // An owner that is not a section counts as unlinked.
                WSection owner = ObjectSupport.instanceOf(getOwnerBase(), WSection.class);
                if (owner == null)
                    return false;
                // The first section (index 0) is never linked. Any later section counts as linked
                // exactly when this body has no items.
                if (ObjectSupport.instanceOf(owner, Entity.class).Index > 0)
                {
                    return getItems().getCount() == 0;
                }
                else
                    return false;
            }
            private void updateLinkToPrevious(boolean linkToPrevious) throws Exception{
                if (linkToPrevious)
                {
                    // Clearing the children empties this instance, and a new empty instance of the
                    // same type then replaces it in the owner's collection. An empty body in a
                    // non-first section then reads as linked.
                    getChildEntities().clear();
                    ObjectSupport.instanceOf(getOwnerBase(), WSection.class).getHeadersFooters().set(m_type, new HeaderFooter(ObjectSupport.instanceOf(getOwnerBase(), WSection.class), m_type));
                }
                else
                {
                    // Content comes from the nearest earlier section that is not linked. Each of
                    // its headers or footers with the same type whose shapes pass checkShapes is
                    // cloned into this body.
                    WSection sourceSection = findSourceSection();
                    if (sourceSection != null)
                    {
                        for (Object headerFooterObj : sourceSection.getHeadersFooters())
                        {
                            HeaderFooter headerFooter = (HeaderFooter)headerFooterObj;
                            if (m_type.getEnumValue() == headerFooter.m_type.getEnumValue() && checkShapes(headerFooter))
                            {
                                headerFooter.m_bodyItems.cloneTo(m_bodyItems);
                            }
                        }
                    }
                    // This guarantees at least one paragraph, which also stops the body from
                    // reading as linked again.
                    if (getChildEntities().getCount() == 0)
                        addParagraph();
                }
            }

            private WSection findSourceSection() throws Exception{
                // Walks back over sections whose headers and footers are linked, and returns null
                // when it runs out of previous sections.
                WSection section = ObjectSupport.instanceOf(ObjectSupport.instanceOf(getOwnerBase(), WSection.class).getPreviousSibling(), WSection.class);
                while (section != null)
                {
                    WHeadersFooters hf = section.getHeadersFooters();
                    if (hf.getLinkToPrevious())
                    {
                        section = ObjectSupport.instanceOf(section.getPreviousSibling(), WSection.class);
                        continue;
                    }
                    return section;
                }
                return section;
            }
            private boolean checkShapes(HeaderFooter hf) throws Exception {
                // Pictures and text boxes are marked as cloned while scanning, and they stay
                // marked even if a later item makes the method return false. Any other shape
                // object blocks the copy.
                for (Object paraObj : hf.getParagraphs())
                {
                    WParagraph para = (WParagraph)paraObj;
                    for (Object itemObj : para.getItems())
                    {
                       ParagraphItem item = (ParagraphItem)itemObj;
                        if (item instanceof WPicture || item instanceof WTextBox)
                            item.setIsCloned(true);
                        else if (item instanceof ShapeObject)
                            return false;
                    }
                }
                return true;
            }
	//endregion
 
}
