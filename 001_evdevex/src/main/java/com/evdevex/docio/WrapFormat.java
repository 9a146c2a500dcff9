/*
 * Holds the text-wrapping settings of a floating item: an overlap flag, four wrap distances, a
 * wrapping type and style, and a wrap polygon that is created on first read. Bit 0 of a flag byte
 * records whether the item sits below the text, and the style and below-text setters each update
 * the other so that bit agrees with Behind versus InFrontOfText. Equality checks and the string
 * form both read through the getters, so they see clamped distances and the default polygon.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

public class WrapFormat implements Cloneable {
	private boolean m_AllowOverlap;
	private float m_DistanceBottom;
	private float m_DistanceLeft;
	private float m_DistanceRight;
	private float m_DistanceTop;
	private TextWrappingType m_TextWrappingType = TextWrappingType.valueOf(0);
	private TextWrappingStyle m_TextWrappingStyle = TextWrappingStyle.valueOf(0);
	private WrapPolygon m_wrapPolygon;
	boolean IsWrappingBoundsAdded = false;
	int WrapCollectionIndex = -1;
	/**
	 * Only bit 0 is read or written here; the setters clear and set it without disturbing the
	 * other seven bits.
	 */
	private byte m_bFlags;

	public boolean getAllowOverlap() throws Exception {
		return m_AllowOverlap;
	}

	public boolean setAllowOverlap(boolean value) throws Exception {
		m_AllowOverlap = value;
		return value;
	}

	public float getDistanceBottom() throws Exception {
		// The setter stores any value, but the getter reports anything outside 0 to 1584 as 0; for
		// example, after setDistanceBottom(2000) or setDistanceBottom(-5) this returns 0. The
		// other three distance getters follow the same rule.
		if (m_DistanceBottom < 0 || m_DistanceBottom > 1584) {
			return 0;
		}
		return m_DistanceBottom;
	}

	public float setDistanceBottom(float value) throws Exception {
		m_DistanceBottom = value;
		return value;
	}

	public float getDistanceLeft() throws Exception {
		if (m_DistanceLeft < 0 || m_DistanceLeft > 1584) {
			return 0;
		}
		return m_DistanceLeft;
	}

	public float setDistanceLeft(float value) throws Exception {
		m_DistanceLeft = value;
		return value;
	}

	public float getDistanceRight() throws Exception {
		if (m_DistanceRight < 0 || m_DistanceRight > 1584) {
			return 0;
		}
		return m_DistanceRight;
	}

	public float setDistanceRight(float value) throws Exception {
		m_DistanceRight = value;
		return value;
	}

	public float getDistanceTop() throws Exception {
		if (m_DistanceTop < 0 || m_DistanceTop > 1584) {
			return 0;
		}
		return m_DistanceTop;
	}

	public float setDistanceTop(float value) throws Exception {
		m_DistanceTop = value;
		return value;
	}

	boolean getIsBelowText() throws Exception {
		return (Byte.toUnsignedInt(m_bFlags) & 1) != 0;
	}

	boolean setIsBelowText(boolean value) throws Exception {
		// Clears bit 0 before OR-ing in the new value, then swaps InFrontOfText and Behind so the
		// style matches the flag; any other style is left as it is.
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & ~1) | (value ? 1 : 0));
		if (value && getTextWrappingStyle().getEnumValue() == TextWrappingStyle.InFrontOfText.getEnumValue()) {
			m_TextWrappingStyle = TextWrappingStyle.Behind;
		} else if (!value && getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue()) {
			m_TextWrappingStyle = TextWrappingStyle.InFrontOfText;
		}
		return value;
	}

	public TextWrappingType getTextWrappingType() throws Exception {
		return m_TextWrappingType;
	}

	public TextWrappingType setTextWrappingType(TextWrappingType value) throws Exception {
		m_TextWrappingType = value;
		return value;
	}

	public TextWrappingStyle getTextWrappingStyle() throws Exception {
		return m_TextWrappingStyle;
	}

	public TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value) throws Exception {
		m_TextWrappingStyle = value;
		// A Behind style sets the below-text bit, and every other style clears it, including a
		// previous InFrontOfText.
		if (m_TextWrappingStyle.getEnumValue() == TextWrappingStyle.Behind.getEnumValue()) {
			m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & ~1) | 1);
		} else {
			m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & ~1) | 0);
		}
		return value;
	}

	/**
	 * Replaces the style without touching the below-text bit, so callers can leave the style and
	 * flag in disagreement.
	 */
	void setTextWrappingStyleValue(TextWrappingStyle textWrappingStyle) throws Exception {
		m_TextWrappingStyle = textWrappingStyle;
	}

	WrapPolygon getWrapPolygon() throws Exception {
		// Built on first access as an unedited closed square whose first vertex (0,0) is repeated
		// at the end, giving five vertices spanning 0 to 21600 on both axes.
		if (m_wrapPolygon == null) {
			m_wrapPolygon = new WrapPolygon();
			m_wrapPolygon.setEdited(false);
			m_wrapPolygon.getVertices().add(new PointFSupport(0, 0));
			m_wrapPolygon.getVertices().add(new PointFSupport(0, 21600));
			m_wrapPolygon.getVertices().add(new PointFSupport(21600, 21600));
			m_wrapPolygon.getVertices().add(new PointFSupport(21600, 0));
			m_wrapPolygon.getVertices().add(new PointFSupport(0, 0));
		}
		return m_wrapPolygon;
	}

	WrapPolygon setWrapPolygon(WrapPolygon value) throws Exception {
		m_wrapPolygon = value;
		return value;
	}

	/**
	 * Copies every setting; the copy shares the wrap polygon until the caller gives it its own.
	 */
	@Override
	protected WrapFormat clone() throws CloneNotSupportedException {
		return (WrapFormat) super.clone();
	}

	void close() throws Exception {
		// Releases the polygon and forgets it, so a later getWrapPolygon builds a fresh default
		// square.
		if (m_wrapPolygon != null) {
			m_wrapPolygon.close();
			m_wrapPolygon = (WrapPolygon) null;
		}
	};

	boolean compare(WrapFormat wrapFormat) throws Exception {
		if ((getAllowOverlap() == wrapFormat.getAllowOverlap())
				&& (getTextWrappingType().getEnumValue() == wrapFormat.getTextWrappingType().getEnumValue())
				&& (getTextWrappingStyle().getEnumValue() == wrapFormat.getTextWrappingStyle().getEnumValue())
				&& (getDistanceBottom() == wrapFormat.getDistanceBottom())
				&& (getDistanceLeft() == wrapFormat.getDistanceLeft())
				&& (getDistanceRight() == wrapFormat.getDistanceRight())
				&& (getDistanceTop() == wrapFormat.getDistanceTop())) {
			// These reads go through getWrapPolygon, so comparing two objects gives each one a
			// default polygon if it has none yet; compare therefore changes the state of both
			// objects.
			if (((getWrapPolygon() != null) && wrapFormat.getWrapPolygon() == null)
					|| (getWrapPolygon() == null && (wrapFormat.getWrapPolygon() != null))) {
				return false;
			}
			if (getWrapPolygon() != null && !getWrapPolygon().compare(wrapFormat.getWrapPolygon())) {
				return false;
			}
			return true;
		}
		return false;
	}

	StringBuilderSupport getAsString() throws Exception {
		StringBuilderSupport fillFormatString = new StringBuilderSupport();
		// The output is the overlap flag as "1" or "0" followed by ";", then type, style and the
		// bottom, left, right and top distances, each followed by ",", then the polygon's own
		// string. Reading the polygon here also creates the default one if it was absent.
		fillFormatString.append((getAllowOverlap() ? "1" : "0") + ";");
		fillFormatString.append((StringSupport.concat(getTextWrappingType().getEnumValue(), ",")));
		fillFormatString.append((StringSupport.concat(getTextWrappingStyle().getEnumValue(), ",")));
		fillFormatString.append((StringSupport.concat(getDistanceBottom(), ",")));
		fillFormatString.append((StringSupport.concat(getDistanceLeft(), ",")));
		fillFormatString.append((StringSupport.concat(getDistanceRight(), ",")));
		fillFormatString.append((StringSupport.concat(getDistanceTop(), ",")));
		if (getWrapPolygon() != null) {
			fillFormatString.append(getWrapPolygon().getAsString());
		}
		return fillFormatString;
	}

}
