/*
 * Holds a named set of four format lists: background fills, fills, line styles and effects. All
 * four lists are non-null after construction. The fill list is created at its declaration and the
 * other three in the constructor. Setters replace a list by reference, so whatever list is set is
 * the one that close later empties. close closes every element, clears each list and nulls it.
 * After that, every getter except getEffectStyles returns null.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

class FormatScheme {

	private String m_fmtSchemeName;
	private ListSupport<FillFormat> m_bgFillFormats;
	/**
	 * Created here rather than in the constructor, but it is equally non-null once construction
	 * ends.
	 */
	private ListSupport<FillFormat> m_fillFormats = new ListSupport<FillFormat>(FillFormat.class);
	private ListSupport<LineFormat> m_lnStyleList;
	private ListSupport<EffectFormat> m_effectList;

	String getFmtName() throws Exception {
		return m_fmtSchemeName;
	}

	String setFmtName(String value) throws Exception {
		m_fmtSchemeName = value;
		return m_fmtSchemeName;
	}

	ListSupport<FillFormat> getBgFillFormats() throws Exception {
		return m_bgFillFormats;
	}

	/**
	 * Stores the caller's list itself, and null is accepted. The returned value is the argument,
	 * not a copy.
	 */
	ListSupport<FillFormat> setBgFillFormats(ListSupport<FillFormat> value) throws Exception {
		m_bgFillFormats = value;
		return value;
	}

	ListSupport<FillFormat> getFillFormats() throws Exception {
		return m_fillFormats;
	}

	ListSupport<FillFormat> setFillFormats(ListSupport<FillFormat> value) throws Exception {
		m_fillFormats = value;
		return value;
	}

	ListSupport<LineFormat> getLnStyleScheme() throws Exception {
		return m_lnStyleList;
	}

	ListSupport<LineFormat> setLnStyleScheme(ListSupport<LineFormat> value) throws Exception {
		m_lnStyleList = value;
		return value;
	}

	/**
	 * If the effect list is null, for example after close or setEffectStyles(null), a new empty
	 * list is created here, so this getter never returns null.
	 */
	ListSupport<EffectFormat> getEffectStyles() throws Exception {
		if (m_effectList == null)
			m_effectList = new ListSupport<EffectFormat>(EffectFormat.class);
		return m_effectList;
	}

	ListSupport<EffectFormat> setEffectStyles(ListSupport<EffectFormat> value) throws Exception {
		m_effectList = value;
		return m_effectList;
	}

	FormatScheme()throws Exception {
		m_bgFillFormats = new ListSupport<FillFormat>(FillFormat.class);
		m_lnStyleList = new ListSupport<LineFormat>(LineFormat.class);
		m_effectList = new ListSupport<EffectFormat>(EffectFormat.class);
	}

	/**
	 * Each list is handled in the same way: every element is closed first, then the list is
	 * cleared and its field set to null. A list that is already null is skipped, so a second call
	 * to close does nothing.
	 */
	void close() throws Exception {
		if (m_bgFillFormats != null) {
			Iterator fillFormatIterator = m_bgFillFormats.iterator();
			FillFormat format;
			while (fillFormatIterator.hasNext()) {
				Object eff = fillFormatIterator.next();
				format = (FillFormat) eff;
				format.close();
			}
			m_bgFillFormats.clear();
			m_bgFillFormats = null;
		}
		if (m_fillFormats != null) {
			Iterator fillFormatIterator = m_fillFormats.iterator();
			FillFormat format;
			while (fillFormatIterator.hasNext()) {
				Object eff = fillFormatIterator.next();
				format = (FillFormat) eff;
				format.close();
			}
			m_fillFormats.clear();
			m_fillFormats = null;
		}
		if (m_effectList != null) {
			Iterator effectFormatIterator = m_effectList.iterator();
			EffectFormat format;
			while (effectFormatIterator.hasNext()) {
				Object eff = effectFormatIterator.next();
				format = (EffectFormat) eff;
				format.close();
			}
			m_effectList.clear();
			m_effectList = null;
		}
		if (m_lnStyleList != null) {
			Iterator lineStyleIterator = m_lnStyleList.iterator();
			LineFormat format;
			while (lineStyleIterator.hasNext()) {
				Object eff = lineStyleIterator.next();
				format = (LineFormat) eff;
				format.close();
			}
			m_lnStyleList.clear();
			m_lnStyleList = null;
		}
	}
}
