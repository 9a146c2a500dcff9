/*
 * Models one header or footer body of a section, tagged with a HeaderFooterType. A watermark write
 * flag sits in bit 0 of a flag byte. Link-to-previous is not stored; it is derived from the owning
 * section's position and whether the body is empty. Turning the link on replaces this entry in the
 * owner section's collection with a fresh empty header/footer of the same type. Turning it off
 * copies body items from the matching header/footer of the nearest earlier section that is not
 * itself linked, then ensures at least one paragraph exists.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class HeaderFooter extends WTextBody {

	/**
	 * Starts as EvenHeader (code 0); the constructor overwrites it with the type it is given.
	 */
	private HeaderFooterType m_type = HeaderFooterType.valueOf(0);

	private byte m_bFlags;

	private Watermark m_watermark;

	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.HeaderFooter;
	}

	HeaderFooterType getType() throws Exception {
		return m_type;
	}

	HeaderFooterType setType(HeaderFooterType value) throws Exception {
		m_type = value;
		return value;
	}

	/**
	 * A linked header/footer never writes a watermark, whatever bit 0 holds.
	 */
	boolean getWriteWatermark() throws Exception {
		if (getLinkToPrevious())
			return false;
		else
			return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
	}

	boolean setWriteWatermark(boolean value) throws Exception {
		// Clears bit 0 with 0xfe and sets it from value, leaving the other bits intact.
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xfe) | (value ? 1 : 0));
		return value;
	}

	/**
	 * Lazily creates a NoWatermark instance, so this never returns null unless null was set.
	 */
	Watermark getWatermark() throws Exception {
		if (m_watermark == null)
			m_watermark = new Watermark(WatermarkType.NoWatermark);

		return m_watermark;
	}

	/**
	 * A non-null value also turns on writing and makes this the owner. A picture watermark
	 * refreshes its image. A text watermark gets its default size.
	 */
	Watermark setWatermark(Watermark value) throws Exception {
		m_watermark = value;
		if (m_watermark != null) {
			this.setWriteWatermark(true);
			m_watermark.setOwner(this);
			if ((m_watermark instanceof PictureWatermark)) {
				((PictureWatermark) ObjectSupport.instanceOf(m_watermark, PictureWatermark.class)).updateImage();
			} else if (m_watermark instanceof TextWatermark) {
				((TextWatermark) ObjectSupport.instanceOf(m_watermark, TextWatermark.class)).setDefaultSize();
			}
		}
		return value;
	}

	/**
	 * Unlike setWatermark, this sets neither the owner nor the write flag.
	 */
	Watermark insertWatermark(WatermarkType type) throws Exception {
		if (type.getEnumValue() == WatermarkType.PictureWatermark.getEnumValue()) {
			m_watermark = new PictureWatermark(getDocument());
		} else if (type.getEnumValue() == WatermarkType.TextWatermark.getEnumValue()) {
			m_watermark = new TextWatermark(getDocument());
		} else
			m_watermark = new Watermark(type);

		return m_watermark;
	}

	public boolean getLinkToPrevious() throws Exception {
		return getLinkToPreviousValue();
	}

	public boolean setLinkToPrevious(boolean value) throws Exception {
		// Acts only on an actual change, avoiding a needless clear or copy.
		if (getLinkToPrevious() != value)
			updateLinkToPrevious(value);

		return value;
	}

	boolean checkWriteWatermark() throws Exception {
		return getWriteWatermark();
	}

	HeaderFooter(WSection sec, HeaderFooterType type) throws Exception {
		super(sec);

		m_type = type;
	}

	/**
	 * Linked only when owned by a WSection with Index > 0 and holding no items, so the first
	 * section (Index 0) never reports a link.
	 */
	private boolean getLinkToPreviousValue() throws Exception {
		WSection sec = (WSection) ObjectSupport.instanceOf(getOwnerBase(), WSection.class);
		if (sec == null)
			return false;

		if (((Entity) ObjectSupport.instanceOf(sec, Entity.class)).Index > 0) {
			return getItems().getCount() == 0;
		}

		return false;

	}

	private void updateLinkToPrevious(boolean linkToPrevious) throws Exception {
		if (linkToPrevious) {
			// Clears this body first, then stores a new empty HeaderFooter of the same type in the
			// section's collection.
			this.getChildEntities().clear();
			((WSection) ObjectSupport.instanceOf(getOwnerBase(), WSection.class)).getHeadersFooters().set(m_type,
					new HeaderFooter((WSection) ObjectSupport.instanceOf(getOwnerBase(), WSection.class), m_type));
		} else {
			WSection section = findSourceSection();
			if (section != null) {
				for (Object headerFooter : section.getHeadersFooters()) {
					HeaderFooter hf = (HeaderFooter) headerFooter;
					// Copies only from a header/footer of the same type whose paragraphs pass
					// checkShapes.
					if ((m_type.getEnumValue() == hf.m_type.getEnumValue() && checkShapes(hf))) {
						hf.m_bodyItems.cloneTo(this.m_bodyItems);
					}
				}

			}

			// Guarantees a paragraph so an unlinked header/footer is never empty.
			if (this.getChildEntities().getCount() == 0)
				this.addParagraph();
		}

	}

	/**
	 * Walks back through earlier sections past those whose headers/footers link to previous. For
	 * example, if the section two back is unlinked and the previous one is linked, it returns the
	 * one two back; if none is unlinked, it returns null.
	 */
	private WSection findSourceSection() throws Exception {
		WSection section = (WSection) ObjectSupport.instanceOf(((WSection) ObjectSupport.instanceOf(getOwnerBase(), WSection.class))
				.getPreviousSibling(), WSection.class);
		while (section != null) {

			WHeadersFooters headersFooters = section.getHeadersFooters();

			if (!headersFooters.getLinkToPrevious())
				break;

			section = (WSection) ObjectSupport.instanceOf(section.getPreviousSibling(), WSection.class);
		}

		return section;
	}

	/**
	 * Marks pictures and text boxes as cloned as it goes; it returns false at the first other
	 * ShapeObject, leaving items already marked as cloned.
	 */
	private boolean checkShapes(HeaderFooter hf) throws Exception {

		for (Object entity : hf.getParagraphs()) {
			WParagraph par = (WParagraph) entity;
			for (Object item : par.getItems()) {
				ParagraphItem pItem = (ParagraphItem) item;
				if ((pItem instanceof WPicture) || (pItem instanceof WTextBox))
					((ParagraphItem) pItem).setIsCloned(true);
				else if (pItem instanceof ShapeObject)
					return false;
			}
		}

		return true;
	}
}
