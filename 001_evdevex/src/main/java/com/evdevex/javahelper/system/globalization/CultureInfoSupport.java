/*
 * Wraps a Locale as a culture and hands out number, date-time and text settings built from it. A
 * culture is either invariant, with the root locale and English (United States) as its format
 * locale, or ordinary, formatting with its own locale; getFormatLocale picks between the two.
 * getParent walks a culture toward the invariant one. equals counts the invariant flag, so a
 * culture made from Locale.ROOT through the public Locale constructor does not equal the invariant
 * culture.
 */
package com.evdevex.javahelper.system.globalization;

import com.evdevex.javahelper.system.IFormatProviderSupport;

import java.util.Locale;

/**
 * A culture: the locale whose conventions format and parse numbers, dates and text. The invariant
 * culture has the empty name and formats as English (United States) does.
 */
public class CultureInfoSupport implements IFormatProviderSupport {

    private final Locale _locale;
    private final boolean _isInvariant;
    /**
     * The culture whose conventions this one formats with, when not its own: English (United
     * States) for the invariant culture, else null.
     */
    final Locale _baseCulture;

    public CultureInfoSupport(Locale locale) {
        this(locale, false);
    }

    /**
     * The empty name gives the invariant culture, any other a language tag such as "en-US".
     */
    public CultureInfoSupport(String name) {
        // Null and "" both give the invariant culture; any other string goes through
        // Locale.forLanguageTag and gives an ordinary culture.
        this(name == null || name.isEmpty() ? Locale.ROOT : Locale.forLanguageTag(name),
                name == null || name.isEmpty());
    }

    private CultureInfoSupport(Locale locale, boolean isInvariant) {
        _locale = locale;
        _isInvariant = isInvariant;
        // Only invariant cultures get a base culture, so getFormatLocale returns Locale.US for
        // them and the culture's own locale otherwise.
        _baseCulture = isInvariant ? Locale.US : null;
    }

    public static CultureInfoSupport getInvariantCulture() {
        // A new object on each call; equals makes any two of them equal.
        return new CultureInfoSupport(Locale.ROOT, true);
    }

    public static CultureInfoSupport getCurrentCulture() {
        // The default formatting locale is read at call time, so a later Locale.setDefault changes
        // what the next call returns.
        return new CultureInfoSupport(Locale.getDefault(Locale.Category.FORMAT));
    }

    public boolean IsInvariant() {
        return _isInvariant;
    }

    public Locale getLocale() {
        return _locale;
    }

    /**
     * The locale to format with: the base culture's when there is one, else the culture's own.
     */
    public Locale getFormatLocale() {
        return _baseCulture != null ? _baseCulture : _locale;
    }

    public String getName() {
        // The invariant culture's name is "" although its locale is ROOT; others give their
        // language tag, e.g. "en-US".
        return _isInvariant ? "" : _locale.toLanguageTag();
    }

    /**
     * The neutral culture of this one's language, e.g. "en" for "en-US"; the invariant culture for
     * a neutral or the invariant culture.
     */
    public CultureInfoSupport getParent() {
        // "en-US" has country "US" and gives "en"; "en" has none and gives the invariant culture,
        // whose own parent is again the invariant culture, so repeated calls end there.
        if (_isInvariant || _locale.getCountry().isEmpty())
            return getInvariantCulture();
        // Only the language is kept, so script and variant are dropped along with the country.
        return new CultureInfoSupport(new Locale(_locale.getLanguage()));
    }

    /**
     * The culture's name.
     */
    @Override
    public String toString() {
        return getName();
    }

    public String getDisplayName() {
        return _isInvariant ? "Invariant Language (Invariant Country)" : _locale.getDisplayName();
    }

    public NumberFormatInfoSupport getNumberFormat() {
        return new NumberFormatInfoSupport(this);
    }

    public DateTimeFormatInfoSupport getDateTimeFormat() {
        return new DateTimeFormatInfoSupport(this);
    }

    public TextInfoSupport getTextInfo() {
        return new TextInfoSupport(this);
    }

    @Override
    public Object getFormat(Class formatType) {
        // Classes are compared by identity, so a subclass of either settings type gets null, as
        // does any other requested type.
        if (formatType == NumberFormatInfoSupport.class)
            return getNumberFormat();
        if (formatType == DateTimeFormatInfoSupport.class)
            return getDateTimeFormat();
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // Both the flag and the locale must match; hashCode uses the locale alone, which stays
        // consistent because equal cultures share a locale.
        return obj instanceof CultureInfoSupport && ((CultureInfoSupport) obj)._isInvariant == _isInvariant
                && ((CultureInfoSupport) obj)._locale.equals(_locale);
    }

    @Override
    public int hashCode() {
        return _locale.hashCode();
    }
}
