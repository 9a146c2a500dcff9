/*
 * Keeps one list of styles for each kind of data format (number, currency, percentage, date, time,
 * boolean, text and default) plus a collection of ODF styles. Each getter creates its empty
 * container the first time it finds the field null and then returns that same instance, so callers
 * fill the styles by adding to what the getter hands back. Each setter swaps in a given container
 * and returns it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class CommonStyles
{
	/**
	 * Like the fields below, this stays null until its getter or setter runs; no constructor fills
	 * it in.
	 */
	private ListSupport<NumberStyle> m_numbeStyles;
	private ListSupport<CurrencyStyle> m_currencyStyles;
	private ListSupport<PercentageStyle> m_percentageStyles;
	private ListSupport<DateStyle> m_dateStyles;
	private ListSupport<TimeStyle> m_timeStyles;
	private ListSupport<BooleanStyle> m_booleanStyles;
	private ListSupport<TextStyle> m_textStyles;
	private ListSupport<DefaultStyle> m_defaultStyles;
	private ODFStyleCollection m_odfStyles;

	ListSupport<NumberStyle> getNumbeStyles() throws Exception
	{
		// The null check makes creation lazy: repeated calls return the same list, so items added
		// through one call are seen by the next.
		if (m_numbeStyles == null)
		{
			m_numbeStyles = new ListSupport<NumberStyle>(NumberStyle.class);
		}
		return m_numbeStyles;
	}

	ListSupport<NumberStyle> setNumbeStyles(ListSupport<NumberStyle> value) throws Exception
	{
		// Stores the given reference without copying it; passing null means the next
		// getNumbeStyles call builds a new empty list.
		m_numbeStyles = value;
		return value;
	}

	ListSupport<CurrencyStyle> getCurrencyStyles() throws Exception
	{
		if (m_currencyStyles == null)
		{
			m_currencyStyles = new ListSupport<CurrencyStyle>(CurrencyStyle.class);
		}
		return m_currencyStyles;
	}

	ListSupport<CurrencyStyle> setCurrencyStyles(ListSupport<CurrencyStyle> value) throws Exception
	{
		m_currencyStyles = value;
		return value;
	}

	ListSupport<PercentageStyle> getPercentageStyles() throws Exception
	{
		if (m_percentageStyles == null)
		{
			m_percentageStyles = new ListSupport<PercentageStyle>(PercentageStyle.class);
		}
		return m_percentageStyles;
	}

	ListSupport<PercentageStyle> setPercentageStyles(ListSupport<PercentageStyle> value) throws Exception
	{
		m_percentageStyles = value;
		return value;
	}

	ListSupport<DateStyle> getDateStyles() throws Exception
	{
		if (m_dateStyles == null)
		{
			m_dateStyles = new ListSupport<DateStyle>(DateStyle.class);
		}
		return m_dateStyles;
	}

	ListSupport<DateStyle> setDateStyles(ListSupport<DateStyle> value) throws Exception
	{
		m_dateStyles = value;
		return value;
	}

	ListSupport<TimeStyle> getTimeStyles() throws Exception
	{
		if (m_timeStyles == null)
		{
			m_timeStyles = new ListSupport<TimeStyle>(TimeStyle.class);
		}
		return m_timeStyles;
	}

	ListSupport<TimeStyle> setTimeStyles(ListSupport<TimeStyle> value) throws Exception
	{
		m_timeStyles = value;
		return value;
	}

	ListSupport<BooleanStyle> getBooleanStyles() throws Exception
	{
		if (m_booleanStyles == null)
		{
			m_booleanStyles = new ListSupport<BooleanStyle>(BooleanStyle.class);
		}
		return m_booleanStyles;
	}

	ListSupport<BooleanStyle> setBooleanStyles(ListSupport<BooleanStyle> value) throws Exception
	{
		m_booleanStyles = value;
		return value;
	}

	ListSupport<TextStyle> getTextStyles() throws Exception
	{
		if (m_textStyles == null)
		{
			m_textStyles = new ListSupport<TextStyle>(TextStyle.class);
		}
		return m_textStyles;
	}

	ListSupport<TextStyle> setTextStyles(ListSupport<TextStyle> value) throws Exception
	{
		m_textStyles = value;
		return value;
	}

	ListSupport<DefaultStyle> getDefaultStyles() throws Exception
	{
		if (m_defaultStyles == null)
		{
			m_defaultStyles = new ListSupport<DefaultStyle>(DefaultStyle.class);
		}
		return m_defaultStyles;
	}

	ListSupport<DefaultStyle> setDefaultStyles(ListSupport<DefaultStyle> value) throws Exception
	{
		m_defaultStyles = value;
		return value;
	}

	ODFStyleCollection getOdfStyles() throws Exception
	{
		// The ODF collection follows the same lazy pattern and is built with its no-argument
		// constructor on first access.
		if (m_odfStyles == null)
		{
			m_odfStyles = new ODFStyleCollection();
		}
		return m_odfStyles;
	}

	ODFStyleCollection setOdfStyles(ODFStyleCollection value) throws Exception
	{
		// Replacing this collection drops any one created lazily earlier; callers still holding
		// the old instance keep editing an object this class no longer returns.
		m_odfStyles = value;
		return value;
	}
}
