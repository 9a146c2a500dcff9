package com.evdevex.javahelper.system.globalization;

import com.evdevex.javahelper.system.IFormatProviderSupport;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 
 * Provides culture-specific information for formatting and parsing numeric
 * values.
 *
 */
public class NumberFormatInfoSupport implements IFormatProviderSupport {
	/*
	 * Cached instance representing the current culture of the current thread.
	 */
	private static ThreadLocal<NumberFormatInfoSupport> currentInfo = new InheritableThreadLocal<NumberFormatInfoSupport>() {
		@Override
		protected NumberFormatInfoSupport initialValue() {
			return null;
		}
	};

	/*
	 * * <p>Gets the current culture.</p>
	 * 
	 * @return the current culture.
	 */
	public static NumberFormatInfoSupport getCurrentInfo() {
		// A null here means nothing is cached yet. The culture's number format is then stored for
		// this thread and reused on later calls, even if the current culture changes afterwards.
		NumberFormatInfoSupport value = currentInfo.get();
		if (value == null) {
			value = CultureInfoSupport.getCurrentCulture().getNumberFormat();
			currentInfo.set(value);
			return value;
		}
		return value;
	}

	/*
	 * Cached invariant instance of the current thread.
	 */
	private static ThreadLocal<NumberFormatInfoSupport> invariantInfo = new InheritableThreadLocal<NumberFormatInfoSupport>() {
		@Override
		protected NumberFormatInfoSupport initialValue() {
			return null;
		}
	};

	boolean _isInvariant = false;

	/**
	 * Gets the invariant number format information.
	 * 
	 * @return the invariant instance
	 */
	public static NumberFormatInfoSupport getInvariantInfo() {
		NumberFormatInfoSupport value = invariantInfo.get();
		if (value == null) {
			// Starts from the default format locale and then overwrites the symbols in
			// initInvariant. The culture kept in _locale is still that default locale.
			value = new NumberFormatInfoSupport(Locale.getDefault(Locale.Category.FORMAT));
			// Set before the instance is cached, so getIsInvariantCulture is true and
			// getNumberDecimalDigits answers 2 without consulting the locale.
			value._isInvariant = true;
			value.initInvariant();
			invariantInfo.set(value);
			return value;
		}
		return value;
	}

	CultureInfoSupport _locale;
	private DecimalFormatSymbols _decimalFormatSymbols;

	/*
	 * * <p>Initialize the new instance using the default culture.</p>
	 */
	public NumberFormatInfoSupport() {
		this._decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault(Locale.Category.FORMAT));
		this._locale = new CultureInfoSupport(Locale.getDefault(Locale.Category.FORMAT));
	}

	/**
	 * @param cultureInfo
	 *            CultureInfoSupport instance
	 */
	public NumberFormatInfoSupport(CultureInfoSupport cultureInfo) {
		_decimalFormatSymbols = DecimalFormatSymbols.getInstance(cultureInfo.getFormatLocale());
		_locale = cultureInfo;
		// For the invariant culture the symbols are reset and _isInvariant is set, so
		// getIsInvariantCulture is true and getNumberDecimalDigits answers 2.
		if (cultureInfo.IsInvariant()) {
			_isInvariant = true;
			initInvariant();
		}
	}

	/**
	 * Overwrites the locale's symbols with fixed ones: the generic currency sign, '.' decimal, ','
	 * grouping, '-' minus, '%' and the per-mille sign. The monetary decimal separator is also
	 * set to '.'.
	 */
	private void initInvariant() {
		_decimalFormatSymbols.setCurrencySymbol(String.valueOf('\u00a4'));
		_decimalFormatSymbols.setDecimalSeparator('.');
		_decimalFormatSymbols.setMonetaryDecimalSeparator('.');
		_decimalFormatSymbols.setInfinity("Infinity");
		_decimalFormatSymbols.setNaN(("NaN"));
		_decimalFormatSymbols.setGroupingSeparator(',');
		_decimalFormatSymbols.setMinusSign('-');
		_decimalFormatSymbols.setPercent('%');
		_decimalFormatSymbols.setPerMill('\u2030');

	}

	/**
	 * @param dateFormatSymbols
	 *            DecimalFormatSymbols instance
	 */
	public NumberFormatInfoSupport(DecimalFormatSymbols dateFormatSymbols) {
		// The symbols object is stored as given, so later setter calls change it for every holder.
		// _locale stays null with this constructor.
		_decimalFormatSymbols = dateFormatSymbols;
	}

	/**
	 * @param cultureInfo
	 *            Locale instance
	 */
	public NumberFormatInfoSupport(Locale cultureInfo) {
		_decimalFormatSymbols = DecimalFormatSymbols.getInstance(cultureInfo);
		_locale = new CultureInfoSupport(cultureInfo);
	}

	/**
	 * @param cultureInfo
	 *            CultureInfoSupport instance
	 * @return new NumberFormatInfoSupport instance
	 */
	public static NumberFormatInfoSupport getInstance(CultureInfoSupport cultureInfo) {
		return new NumberFormatInfoSupport(cultureInfo);
	}

	/**
	 * to get the instance of DecimalFormatSymbols.
	 * 
	 * @return the DecimalFormatSymbols instance
	 */
	public DecimalFormatSymbols getDecimalFormatSymbols() {
		return _decimalFormatSymbols;
	}

	/**
	 * for getting the cultureInfo.
	 * 
	 * @return the instance of culturInfo
	 */
	public CultureInfoSupport getCultureInfoSupport() {
		return _locale;
	}

	/**
	 * to check whether it is the CultureInfo invariant Culture
	 * 
	 * @return true if it is the invariant culture else false
	 */
	public boolean getIsInvariantCulture() {
		return _isInvariant;
	}

	/**
	 * for getting the Decimal Number
	 * 
	 * @return the number of decimal digit
	 */
	public int getNumberDecimalDigits() {
		// Fixed at 2 for the invariant instance. Otherwise a new NumberFormat is built for the
		// culture on each call, and its minimum fraction digits are returned.
		if (_isInvariant)
			return 2;
		else {
			NumberFormat nf = NumberFormat.getNumberInstance(_locale.getFormatLocale());
			return nf.getMinimumFractionDigits();
		}
	}

	/**
	 * for getting the currency Decimal Seperator.
	 * 
	 * @return the currency Decimal Seperator
	 */

	public String getCurrencyDecimalSeparator() {
		return String.valueOf(_decimalFormatSymbols.getMonetaryDecimalSeparator());
	}

	/**
	 * for Setting the currency Decimal Seperator.
	 * 
	 * @param value
	 */
	public void setCurrencyDecimalSeparator(String value) {
		// Only the first character is used, so "::" sets ':'. An empty string throws
		// StringIndexOutOfBoundsException, and null throws NullPointerException.
		_decimalFormatSymbols.setMonetaryDecimalSeparator(value.charAt(0));
	}

	/**
	 * for getting the Number decimal Seperator
	 * 
	 * @return the Number decimal Seperator
	 */

	public String getNumberDecimalSeparator() {
		return String.valueOf(_decimalFormatSymbols.getDecimalSeparator());
	}

	/**
	 * for Setting the Number decimal Seperator.
	 * 
	 * @param value
	 */
	public void setNumberDecimalSeparator(String value) {
		// Number and percent decimal separators are the same symbol, so setting one also changes
		// the other.
		_decimalFormatSymbols.setDecimalSeparator(value.charAt(0));
	}

	/**
	 * for getting the Percent Decimal Seperator.
	 * 
	 * @return the Percent Decimal Seperator
	 */

	public String getPercentDecimalSeparator() {
		return String.valueOf(_decimalFormatSymbols.getDecimalSeparator());
	}

	/**
	 * for Setting the percent decimal Seperator.
	 * 
	 * @param value
	 */
	public void setPercentDecimalSeparator(String value) {
		_decimalFormatSymbols.setDecimalSeparator(value.charAt(0));
	}

	/**
	 * for getting the currency Group Separator.
	 * 
	 * @return the currency Group Separator
	 */

	public String getCurrencyGroupSeparator() {
		return String.valueOf(_decimalFormatSymbols.getGroupingSeparator());
	}

	/**
	 * for Setting the currency Group Separator.
	 * 
	 * @param value
	 */
	public void setCurrencyGroupSeparator(String value) {
		// Currency, number and percent group separators all share the one grouping separator.
		// Setting any of them changes all three.
		_decimalFormatSymbols.setGroupingSeparator(value.charAt(0));
	}

	/**
	 * for getting the Number Group Separator.
	 * 
	 * @return the Number Group Separator
	 */

	public String getNumberGroupSeparator() {
		return String.valueOf(_decimalFormatSymbols.getGroupingSeparator());
	}

	/**
	 * for Setting the Number Group Separator.
	 * 
	 * @param value
	 */
	public void setNumberGroupSeparator(String value) {
		_decimalFormatSymbols.setGroupingSeparator(value.charAt(0));
	}

	/**
	 * for getting the percent Group Separator.
	 * 
	 * @return the percent Group Separator
	 */

	public String getPercentGroupSeparator() {
		return String.valueOf(_decimalFormatSymbols.getGroupingSeparator());
	}

	/**
	 * for Setting the percent Group Separator.
	 * 
	 * @param value
	 */

	public void setPercentGroupSeparator(String value) {
		_decimalFormatSymbols.setGroupingSeparator(value.charAt(0));
	}

	/**
	 * for getting the currency Symbol.
	 * 
	 * @return the currency Symbol
	 */

	public String getCurrencySymbol() {
		return _decimalFormatSymbols.getCurrencySymbol();
	}

	/**
	 * for Setting the currency Symbol.
	 * 
	 * @param value
	 */

	public void setCurrencySymbol(String value) {
		_decimalFormatSymbols.setCurrencySymbol(value);
	}

	/**
	 * for getting the NAN Symbol.
	 * 
	 * @return the NAN Symbol
	 */

	public String getNaNSymbol() {
		return _decimalFormatSymbols.getNaN();
	}

	/**
	 * for Setting the NAN Symbol.
	 * 
	 * @param value
	 */

	public void setNaNSymbol(String value) {
		_decimalFormatSymbols.setNaN(value);
	}

	/**
	 * for getting the Percent Symbol.
	 * 
	 * @return the Percent Symbol
	 */

	public String getPercentSymbol() {
		return String.valueOf(_decimalFormatSymbols.getPercent());
	}

	/**
	 * for Setting the Percent Symbol.
	 * 
	 * @param value
	 */

	public void setPercentSymbol(String value) {
		_decimalFormatSymbols.setPercent(value.charAt(0));
	}

	/**
	 * for getting the Negative Sign.
	 * 
	 * @return the Negative Sign
	 */

	public String getNegativeSign() {
		return String.valueOf(_decimalFormatSymbols.getMinusSign());
	}

	/**
	 * for Setting the Negative Sign.
	 * 
	 * @param value
	 */

	public void setNegativeSign(String value) {
		_decimalFormatSymbols.setMinusSign(value.charAt(0));
	}

	/**
	 * for getting the PerMille Symbol.
	 * 
	 * @return the PerMille Symbol
	 */

	public String getPerMilleSymbol() {
		return String.valueOf(_decimalFormatSymbols.getPerMill());
	}

	/**
	 * for Setting the PerMille Symbol.
	 * 
	 * @param value
	 */

	public void setPerMilleSymbol(String value) {
		_decimalFormatSymbols.setPerMill(value.charAt(0));
	}

	@Override
	public NumberFormatInfoSupport clone() {
		// The symbols are cloned, so edits to the copy do not reach this instance. The culture is
		// carried over, so the copy's getCultureInfoSupport returns the same culture.
		NumberFormatInfoSupport newObj = new NumberFormatInfoSupport(
				(DecimalFormatSymbols) _decimalFormatSymbols.clone());
		newObj._isInvariant = this._isInvariant;
		newObj._locale = this._locale;
		return newObj;
	}

	/**
	 * Gets the number format information from the given format provider,
	 * falling back to the current info.
	 * 
	 * @param formatProvider
	 * @return the number format information
	 */
	public static NumberFormatInfoSupport getInstance(IFormatProviderSupport formatProvider) {

		NumberFormatInfoSupport info;

		// Checked in this order: a culture's own number format, then a NumberFormatInfoSupport
		// itself, then any provider's getFormat. A null provider goes straight to the current
		// thread's info.
		if (formatProvider instanceof CultureInfoSupport) {
			CultureInfoSupport cultureProvider = (CultureInfoSupport) formatProvider;
			if (cultureProvider != null) {
				info = cultureProvider.getNumberFormat();
				if (info != null)
					return info;
			}
		}

		if (formatProvider instanceof NumberFormatInfoSupport) {
			info = (NumberFormatInfoSupport) formatProvider;
			if (info != null)
				return info;
		}

		// Ask any other provider for its NumberFormatInfoSupport

		if (formatProvider != null) {
			// If a provider returns an object of another type here, the cast throws
			// ClassCastException.
			info = (NumberFormatInfoSupport) formatProvider.getFormat(NumberFormatInfoSupport.class);
			if (info != null)
				return info;
		}

		// Null provider or one that cannot provide number format information
		return getCurrentInfo();
	}

	@Override
	public Object getFormat(java.lang.Class formatType) {
		// Matches only this exact class object, so a subclass type passed in gets null.
		return formatType == NumberFormatInfoSupport.class ? this : null;
	}

}
