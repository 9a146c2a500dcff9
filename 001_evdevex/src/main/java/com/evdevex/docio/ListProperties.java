/*
 * Keeps the cache that maps list style names to list format indexes while paragraph properties are
 * written, and sets the list modifiers on the current paragraph property set. m_styles is keyed by
 * custom style name and m_overrideStyles by LFO style name joined to custom style name; both hold
 * the index that ListInfo returned. applyList and applyBaseStyleList ask ListInfo for a new index
 * and record it. continueCurrentList reuses a recorded index where one exists. updatePAPX
 * redirects later writes to another property set, and close releases the dictionaries and closes
 * the current one.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class ListProperties {
	/**
	 * Source of list format indexes; every new index comes from its applyList or applyLFO.
	 */
	private ListInfo m_listInfo;
	/**
	 * Paragraph property set that receives the sprmPIlfo and sprmPIlvl values; replaced through
	 * updatePAPX.
	 */
	private ParagraphPropertyException m_papx;
	private short m_currentListIndex = 0;
	private byte m_currentListLevel = 0;
	/**
	 * Keyed by the LFO style name joined to the custom style name, so "A" and "B" give the key
	 * "AB".
	 */
	private DictionarySupport<String, Short> m_overrideStyles;
	private DictionarySupport<String, Short> m_styles;

	ListProperties(ListInfo listInfo, ParagraphPropertyException papx)
			throws Exception {
		try {
			this.m_overrideStyles = new DictionarySupport<String, Short>(
					String.class, Short.class);
		} catch (Exception overrideStylesException) {
		}

		try {
			this.m_styles = new DictionarySupport<String, Short>(String.class,
					Short.class);
		} catch (Exception stylesException) {
		}

		this.m_listInfo = listInfo;
		this.m_papx = papx;
	}

	DictionarySupport<String, Short> getStyleListIndexes() throws Exception {
		return m_styles;
	}

	/**
	 * Both dictionaries are null-checked because the constructor leaves a field null when creating
	 * its dictionary throws.
	 */
	void close() throws Exception {
		m_listInfo = null;
		m_papx.close();
		if (m_overrideStyles != null) {
			m_overrideStyles.clear();
			m_overrideStyles = null;
		}

		if (m_styles != null) {
			m_styles.clear();
			m_styles = null;
		}
	}

	void updatePAPX(ParagraphPropertyException papx) throws Exception {
		m_papx = papx;
	}

	void continueCurrentList(ListData listData, WListFormat listFormat,
			WordStyleSheet styleSheet) throws Exception {
		// Only formats with an LFO style name use the override cache; the rest fall back to the
		// plain custom-style cache.
		String lfoStyleName = listFormat.getLFOStyleName();

		if (lfoStyleName != null) {
			lfoStyleName = StringSupport.concat(lfoStyleName,
					listFormat.getCustomStyleName());
			if (m_overrideStyles.containsKey(lfoStyleName))
				m_papx.getPropertyModifiers().setShortValue(WordSprmOptions.sprmPIlfo,
						m_overrideStyles.get(lfoStyleName).shortValue());
			else {
				// On a cache miss, a new index from applyLFO is written first and then read back
				// (default -1) so the cache stores exactly what the modifiers now hold.
				m_papx.getPropertyModifiers().setShortValue(
						WordSprmOptions.sprmPIlfo,
						m_listInfo.applyLFO(listData, listFormat, styleSheet));
				m_overrideStyles.add(
						lfoStyleName,
						Short.valueOf(m_papx.getPropertyModifiers().getShort(
								WordSprmOptions.sprmPIlfo, (short) -1)));
			}
		} else if (m_styles.containsKey(listFormat.getCustomStyleName()))
			m_papx.getPropertyModifiers().setShortValue(
					WordSprmOptions.sprmPIlfo,
					m_styles.get(listFormat.getCustomStyleName())
							.shortValue());
		// The level is set on every path, even when neither cache matches and sprmPIlfo stays
		// unchanged.
		m_papx.getPropertyModifiers().setByteValue(WordSprmOptions.sprmPIlvl,
				Byte.valueOf((byte) listFormat.getListLevelNumber()));
	}

	int applyList(ListData listData, WListFormat listFormat,
			WordStyleSheet styleSheet, boolean applyToPap) throws Exception {
		// ListInfo returns the short index that both caches record and that the method returns
		// widened to int.
		short listFormatIndex = m_listInfo.applyList(listData,
				ObjectSupport
						.instanceOf(listFormat, WListFormat.class), styleSheet);

		// With applyToPap false the index is still cached, so later paragraphs can take it through
		// continueCurrentList.
		if (applyToPap) {
			m_papx.getPropertyModifiers().setShortValue(WordSprmOptions.sprmPIlfo,
					listFormatIndex);
			m_papx.getPropertyModifiers().setByteValue(WordSprmOptions.sprmPIlvl,
					Byte.valueOf((byte) listFormat.getListLevelNumber()));
		}

		if (listFormat.getLFOStyleName() != null) {
			String lfoStyleName = StringSupport.concat(
					listFormat.getLFOStyleName(),
					listFormat.getCustomStyleName());
			// The first index recorded for an override key is kept, so repeat calls leave it
			// unchanged.
			if (!m_overrideStyles.containsKey(lfoStyleName))
				m_overrideStyles.add(lfoStyleName,
						Short.valueOf(listFormatIndex));
		}

		// Unlike the override cache, the custom-style entry is overwritten and always points to
		// the latest index.
		if (!m_styles.containsKey(listFormat.getCustomStyleName()))
			m_styles.add(listFormat.getCustomStyleName(),
					Short.valueOf(listFormatIndex));
		else {
			m_styles.set(listFormat.getCustomStyleName(), listFormatIndex);
		}
		return listFormatIndex;
	}

	int applyBaseStyleList(ListData listData, WListFormat listFormat,
			WordStyleSheet styleSheet) throws Exception {
		short currentListIndex = m_listInfo.applyList(listData,
				ObjectSupport
						.instanceOf(listFormat, WListFormat.class), styleSheet);

		// Records the index with add and no containsKey check, unlike applyList.
		m_styles.add(listFormat.getCustomStyleName(),
				Short.valueOf(currentListIndex));
		return currentListIndex;
	}
}
