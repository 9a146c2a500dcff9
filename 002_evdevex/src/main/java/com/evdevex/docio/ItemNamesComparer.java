package com.evdevex.docio;

import com.evdevex.javahelper.system.StringComparer;

import java.util.Comparator;

/**
 * Orders names by length first and then by ordinal comparison of upper-cased text. Null sorts
 * before any string. Example: "zz" < "abc", and "b" > "A".
 */
class ItemNamesComparer implements Comparator<String>
{
	public int compare(String x, String y) {
        try
        {
                        // both are null
        if (x == null && y == null)
            return 0;

        // x is larger than y
        if (y == null)
            return 1;

        // y is larger than x
        if (x == null)
            return -1;

        // get the string lengths
        int iXLength = x.length();
        // Only the sign matters: "abc" vs "z" gives 2.
        int iYLength = y.length();

        // check the length of string
        int iResult = iXLength - iYLength;

        // compares the characters of string
        if (iResult == 0)
            // returns the string comparison result.
            iResult = StringComparer.getOrdinal().compare(x.toUpperCase(), y.toUpperCase());

        // returns compare result.
        return iResult;
        }
        catch(Exception e)
        {
            // Any failure makes the two names compare as equal.
            return 0;
        }
    }
}
