/*
 * Supplies date and time formatting data (AM/PM strings, day and month names and the short date
 * pattern) by wrapping a java.text DateFormatSymbols and, usually, a Locale. Per-thread current
 * and invariant instances are built lazily through inheritable thread-locals, while getInstance
 * resolves a format provider to an instance. The name getters and setters convert between the
 * padded arrays that DateFormatSymbols uses and plain 7- and 12-entry arrays. Setters change the
 * wrapped symbols in place, so every holder of the same instance sees the edits.
 */
package com.evdevex.javahelper.system.globalization;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.IFormatProviderSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeFormatInfoSupport implements
		IFormatProviderSupport {

	/**
	 * Inheritable, so a thread started after its parent has set an instance begins with that same
	 * instance reference instead of building its own.
	 */
	private static ThreadLocal<DateTimeFormatInfoSupport> currentInfo = new InheritableThreadLocal<DateTimeFormatInfoSupport>() {
		protected DateTimeFormatInfoSupport initialValue() {
			return null;
		}
	};
	private static ThreadLocal<DateTimeFormatInfoSupport> invariantInfo = new InheritableThreadLocal<DateTimeFormatInfoSupport>() {
		protected DateTimeFormatInfoSupport initialValue() {
			return null;
		}
	};

	/**
	 * Creates a default-locale instance on a thread's first call and returns that same instance on
	 * later calls from that thread.
	 */
	public static DateTimeFormatInfoSupport getCurrentInfo() {
		DateTimeFormatInfoSupport value = currentInfo
				.get();
		if (value == null) {
			value = new DateTimeFormatInfoSupport();
			currentInfo.set(value);
			return value;
		} else {
			return value;
		}
	}

	/**
	 * Uses the same lazy per-thread caching as getCurrentInfo, but builds from the invariant
	 * culture and sets _isInvariant.
	 */
	public static DateTimeFormatInfoSupport getInvariantInfo() {
		DateTimeFormatInfoSupport value = invariantInfo
				.get();
		if (value == null) {
			value = new DateTimeFormatInfoSupport(CultureInfoSupport.getInvariantCulture());
			value._isInvariant = true;
			invariantInfo.set(value);
			return value;
		} else {
			return value;
		}
	}

	/**
	 * Tries the following in order: the culture's own date-time format, the provider itself when
	 * it already is an instance, then the provider's getFormat answer. A null provider, or one
	 * that offers none, gives null.
	 */
	public static DateTimeFormatInfoSupport getInstance(
			IFormatProviderSupport provider) {
		CultureInfoSupport cultureProvider = provider instanceof CultureInfoSupport?(CultureInfoSupport)provider
		:null;
		if (cultureProvider != null) {
			return cultureProvider.getDateTimeFormat();
		}
		DateTimeFormatInfoSupport info = provider instanceof DateTimeFormatInfoSupport?(DateTimeFormatInfoSupport)provider
		:null;
		if (info != null) {
			return info;
		}
		if (provider != null) {
			info = provider.getFormat(DateTimeFormatInfoSupport.class) instanceof DateTimeFormatInfoSupport?(DateTimeFormatInfoSupport) provider
					.getFormat(DateTimeFormatInfoSupport.class) : null;
			if (info != null) {
				return info;
			}
		}
		return info;
	}

	private DateFormatSymbols _dateFormatSymbols;

	private Locale _locale;

	public DateTimeFormatInfoSupport() {
		_dateFormatSymbols = DateFormatSymbols.getInstance(Locale
				.getDefault(Locale.Category.FORMAT));
		_locale = Locale.getDefault(Locale.Category.FORMAT);
	}

	public DateTimeFormatInfoSupport(CultureInfoSupport cultureInfo) {
		_dateFormatSymbols = DateFormatSymbols.getInstance(cultureInfo
				.getFormatLocale());
		_locale = cultureInfo.getFormatLocale();
	}

	/**
	 * Leaves _locale null, which makes getShortDatePattern fall back to the default format locale.
	 */
	public DateTimeFormatInfoSupport(DateFormatSymbols dateFormatSymbols) {
		_dateFormatSymbols = dateFormatSymbols;
	}

	public DateTimeFormatInfoSupport(Locale cultureInfo) {
		_dateFormatSymbols = DateFormatSymbols.getInstance(cultureInfo);
		_locale = cultureInfo;
	}

	public DateFormatSymbols getDateFormatSymbols() {
		return _dateFormatSymbols;
	}
	
	public Locale getLocale()
	{
		return _locale;
	}

	public String getAMDesignator() {
		String[] ampm = _dateFormatSymbols.getAmPmStrings();
		if (ampm != null && ampm.length >= 1) {
			return ampm[0];
		}
		return "";
	}

	public String getPMDesignator() {
		String[] ampm = _dateFormatSymbols.getAmPmStrings();
		if (ampm != null && ampm.length >= 1) {
			return ampm[1];
		}
		return "";
	}

	/**
	 * The edited array is passed back through setAmPmStrings so the wrapped symbols hold the new
	 * value.
	 */
	public void setAMDesignator(String value) {
		String[] ampm = _dateFormatSymbols.getAmPmStrings();
		if (ampm != null && ampm.length >= 1) {
			ampm[0] = value;
			_dateFormatSymbols.setAmPmStrings(ampm);
		}
	}

	public void setPMDesignator(String value) {
		String[] ampm = _dateFormatSymbols.getAmPmStrings();
		if (ampm != null && ampm.length >= 1) {
			ampm[1] = value;
			_dateFormatSymbols.setAmPmStrings(ampm);
		}
	}

	/**
	 * DateFormatSymbols weekday arrays keep an empty slot at index 0. Any array longer than 7 has
	 * its null or empty entries dropped, so 8 entries with a blank first one become 7 names
	 * running from Sunday to Saturday.
	 */
	public String[] getDayNames() throws Exception {
		String[] names = _dateFormatSymbols.getWeekdays();
		if (names.length > 7) {
			ListSupport<String> alterednames = new ListSupport<String>(String.class);
			for (int i = 0; i < names.length; i++) {
				if (!StringSupport.isNullOrEmpty(names[i])) {
					alterednames.add(names[i]);
				}
			}
			return alterednames.toArray(new String[0]);
		}
		
		return names;
	}

	public void setDayNames(String[] value) throws Exception {
		if(value.length == 7)
		{
			// DateFormatSymbols weekdays are 1-based, so index 0 gets an empty entry
			ListSupport<String> alterednames = new ListSupport<String>(String.class);
			alterednames.add("");
			for(int i = 0; i < value.length; i++) {
				alterednames.add(value[i]);
			}
			value = alterednames.toArray(new String[0]);
		}
		_dateFormatSymbols.setWeekdays(value);
	}

	/**
	 * Reverses the padding done by setMonthNames: 13 entries with a blank last one become 12
	 * names.
	 */
	public String[] getMonthNames() throws Exception {
		String[] names =  _dateFormatSymbols.getMonths();
		if(names.length > 12)
		{
			ListSupport<String> alterednames = new ListSupport<String>(String.class);
			for(int i = 0; i< names.length; i++)
			{
				if(!StringSupport.isNullOrEmpty(names[i]))
					alterednames.add(names[i]);
			}
			return alterednames.toArray(new String[0]);
		}
		return names;
	}

	/**
	 * A 12-name array gets an empty 13th entry appended to match the 13-slot month array of
	 * DateFormatSymbols; arrays of any other length are stored unchanged.
	 */
	public void setMonthNames(String[] value) throws Exception {
		if(value.length == 12)
		{
			ListSupport<String> alterednames = new ListSupport<String>(String.class);
			for(int i = 0; i < value.length; i++) {
				alterednames.add(value[i]);
			}
			alterednames.add("");
			value = alterednames.toArray(new String[0]);
		}
		_dateFormatSymbols.setMonths(value);
	}

	/**
	 * Derived afresh from the locale's SHORT date format on each call, so names or designators
	 * changed on this instance do not affect it.
	 */
	public String getShortDatePattern() {
		java.text.DateFormat formatter = DateFormat.getDateInstance(java.text.DateFormat.SHORT,
				_locale != null ? _locale : Locale.getDefault(Locale.Category.FORMAT));
		return ((SimpleDateFormat)formatter).toPattern();
	}

	/**
	 * Patterns cannot be set here; every call throws.
	 */
	public void setShortDatePattern(String value) {
		throw new ArgumentException("Instance is read-only");
	}

	/**
	 * Returns this instance only when asked for this class, otherwise null.
	 */
	@Override
	public Object getFormat(Class formatType) {
		return formatType == DateTimeFormatInfoSupport.class ? this : null;
	}

	/**
	 * Set only by getInvariantInfo in this code and left false for every other construction.
	 */
	boolean _isInvariant = false;

}
