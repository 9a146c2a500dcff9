/*
 * Orders two objects for sorting. Null comes before anything else. Two strings are ordered by a
 * locale-specific java.text.Collator. Anything else falls back to Comparable, tried first on the
 * left operand and then on the right. The static initializer builds two shared instances: one for
 * the current culture and one for the invariant culture. An instance made through the private
 * constructor has no collator, so its strings are compared through their own compareTo.
 */
package com.evdevex.javahelper.system.collections;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.text.Collator;
import java.util.Comparator;

public class ComparerSupport implements Comparator
{

    /**
	 * Get a comparer that compares items using the current culture.
	 */
    public static final ComparerSupport Default;

    /**
	 * Get a comparer that compares items using the invariant culture. 
	 */
    public static final ComparerSupport DefaultInvariant;

    /**
     * Null only for instances made by the private constructor, which makes compare skip collation.
     */
    private Collator m_collator;

    static
    {
        Default = new ComparerSupport(CultureInfoSupport.getCurrentCulture());
        // The invariant culture's locale is wrapped in a new CultureInfoSupport, because the
        // public constructor takes a culture rather than a Locale.
        DefaultInvariant = new ComparerSupport(new CultureInfoSupport(CultureInfoSupport.getInvariantCulture().getLocale()));
    }

    private final String CompareInfoName = "CompareInfo";

    private ComparerSupport()
    {
        m_collator = null;
    }

    /**
	 * Create a comparer that compares items using the specified culture.
	 */
    public ComparerSupport(CultureInfoSupport locale)
    {
        if (locale == null)
        {
            throw new ArgumentNullException("culture");
        }
        m_collator = Collator.getInstance(locale.getLocale());
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        // Quick checks

        // null is less than anything.
        if (o1 == o2)
        {
            // The same reference, including both null, is equal before any null or type check
            // runs.
            return 0;
        }

        if (o1 == null)
        {
            return -1;
        }
        if (o2 == null)
        {
            return 1;
        }

        if (m_collator != null)
        {
            // If String...
            String so1 = o1 instanceof String ? (String) (o1) : null;
            String so2 = o2 instanceof String ? (String) (o2) : null;
            if ((so1 != null) && (so2 != null))
            {
                // The collator orders by the locale's rules, whereas String.compareTo orders by
                // UTF-16 code units.
                return m_collator.compare(so1, so2);
            }
        }

        // If IComparable...
        Comparable io1 = o1 instanceof Comparable ? (Comparable) o1 : null;
        if (io1 != null)
        {
            // o2 is passed unchecked, so a Comparable of another type may throw
            // ClassCastException.
            return io1.compareTo(o2);
        }

        Comparable io2 = o2 instanceof Comparable ? (Comparable) o2 : null;
        if (io2 != null)
        {
            // Negating keeps the sign relative to o1: if o2.compareTo(o1) gives 3, the result is
            // -3.
            return -io2.compareTo(o1);
        }

        // Reached when neither object is Comparable and they were not both strings handled by the
        // collator.
        throw new ArgumentException("Argument_ImplementIComparable");
    }

}
