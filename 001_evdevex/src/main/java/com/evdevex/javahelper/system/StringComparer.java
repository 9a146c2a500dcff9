/*
 * Comparator whose compare always orders by String.compareTo with nulls first; the recorded
 * culture and StringComparison mode do not change the result. culture, operator and sc are static,
 * so every constructor that sets them writes one shared copy, and the most recent settings stand
 * for all comparers. The factory getters and create pass a culture text and a mode into that
 * shared state.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.util.Comparator;

/**
 * Provides culture-aware means to compare two strings. 
 * This class can be used as a property of other objects or passed as a parameter to various sorting and comparing methods, such as the Array.Sort method.
 */
public class StringComparer implements Comparator<String> {

    public static final StringComparer getOrdinal() {
        return new StringComparer(culture, StringComparison.Ordinal);
    }
    public static final StringComparer getOrdinalIgnoreCase() {
        return new StringComparer(culture, StringComparison.OrdinalIgnoreCase);
    }
	public static final StringComparer getCurrentCulture() {
        return new StringComparer(culture, StringComparison.CurrentCulture);
    }
    
    public static final StringComparer getCurrentCultureIgnoreCase() {
        return new StringComparer(culture, StringComparison.CurrentCultureIgnoreCase);
    }

    /**
     * Static initializers run in textual order, so these two run before culture, sc and operator
     * are initialized below. They pass a null culture, and the later initializers then set sc to
     * null and operator to CurrentCulture.
     */
    public static final StringComparer ORDINAL = getOrdinal();
    public static final StringComparer ORDINALIGNORECASE = getOrdinalIgnoreCase();

    private static StringComparer sc = null;
    /**
     * The default culture text is the display country of the current culture's locale.
     */
    private static String culture = CultureInfoSupport.getCurrentCulture().getLocale().getDisplayCountry();
    private static StringComparison operator = StringComparison.CurrentCulture;

    public StringComparer() {
    }

    public StringComparer(String CultureName) {
        sc = new StringComparer();
        // culture is static, so writing it through sc changes it for every comparer.
        sc.culture = CultureName;
    }

    private StringComparer(String CultureName, StringComparison comparsionOperator) {
        sc = new StringComparer();
        sc.culture = CultureName;
        sc.operator = comparsionOperator;
    }

    public static int getHashCode(String s) {
        return s.hashCode();
    }

    public static int getHashCode(Object obj) {
        return obj.hashCode();
    }

    @Override
    public int compare(String x, String y) {
        // The same reference, including two nulls, compares equal, and null sorts before any
        // string: compare(null, "a") is -1.
        if (x == y) {
            return 0;
        } else if (x == null) {
            return -1;
        } else if (y == null) {
            return 1;
        } else {
            return x.compareTo(y);
        }
    }

    public static StringComparer create(CultureInfoSupport culture, boolean ignoreCase) {
        // Passes the culture's display name; ignoreCase chooses CurrentCultureIgnoreCase over
        // CurrentCulture.
        return new StringComparer(culture.getDisplayName(), ignoreCase ? StringComparison.CurrentCultureIgnoreCase : StringComparison.CurrentCulture);
    }
}
