package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.globalization.CompareOptions;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringSupport
{
	public static final String empty = "";

	public StringSupport(char[] value, int startIndex, int length) {
	}


	public static String createString(char c, int count) {
		String value = empty;
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				value += c;
			}
			return value;
		}
		else if (count < 0) {
			throw new ArgumentException("Parameter must be non-Negative");
		}
		else {
			return empty;
		}
	}

	static public String concat(Object... values) {
	    String result = "";
	    for (Object val: values) {
	        if (val != null)
	            result += val;
	    }
	    return result;
	}

	public static String toString(int value, String format) {
		if (format.toLowerCase().equals("x")) {
			String retStr = Integer.toHexString(value);
			// set as upper case but not lower case
			if (format.equals("X"))
				return retStr.toUpperCase();
			else
				return retStr;
		} else if (format.toLowerCase().startsWith("d")) {
			String width = "";
			if (format.length() > 1)
				width = "0" + String.valueOf(Integer.valueOf(format.substring(1)) + (value < 0 ? 1 : 0));
			String fmt = "%0$" + width + "d";
			String retStr = String.format(fmt, value);
			return retStr;
		} else if (format.toLowerCase().startsWith("c")) {
			return NumberFormat.getCurrencyInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
		} else if (format.toLowerCase().startsWith("p")) {
			return NumberFormat.getPercentInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
		} else {
			DecimalFormat df = new DecimalFormat();
			try {
				df.applyLocalizedPattern(format);
				return df.format(value);
			} catch (IllegalArgumentException ex) {
				return DecimalFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getLocale()).format(value);
			}
		}
	}

	public static boolean endsWith(String value1, String value2, StringComparison comparisonType) {
		if (comparisonType == StringComparison.OrdinalIgnoreCase || comparisonType == StringComparison.CurrentCultureIgnoreCase || comparisonType == StringComparison.InvariantCultureIgnoreCase)
			return value1.toLowerCase().endsWith(value2.toLowerCase());
		return value1.endsWith(value2);
	}

	public static boolean endsWith(String value1, String value2, boolean ignoreCase, CultureInfoSupport loc) {
		if (ignoreCase) {
			value1 = value1.toLowerCase();
			value2 = value2.toLowerCase();
			return value1.endsWith(value2);
		} else {
			return value1.endsWith(value2);
		}
	}

	public static boolean startsWith(String value, char value1) {
		String val = new Character(value1).toString();
		return value.startsWith(val);
	}

	public static boolean startsWith(String value, String value1) {
		return value.startsWith(value1);
	}

	public static boolean startsWith(String value1, String value2, StringComparison comparisonType) {

		// if value1 is shorter, it can't start with value2
		if (value1.length() < value2.length())
			return false;

		if (comparisonType == StringComparison.OrdinalIgnoreCase || comparisonType == StringComparison.CurrentCultureIgnoreCase || comparisonType == StringComparison.InvariantCultureIgnoreCase)
			return value1.toLowerCase().startsWith(value2.toLowerCase());
		else
			return value1.startsWith(value2);
	}


	public static boolean startsWith(String value1, String value2, boolean ignoreCase, CultureInfoSupport loc) {
		if (ignoreCase) {
			value1 = value1.toLowerCase();
			value2 = value2.toLowerCase();
			return value1.startsWith(value2);
		} else {
			return value1.startsWith(value2);
		}
	}


	public static Object clone(String value) {
		Object obj = value;
		return obj;
	}


	private static boolean isIn(char c, char[] chars) {
		if (chars != null) {
			for (char filter : chars) {
				if (filter == c)
					return true;
			}
		}
		return false;
	}

	public static char[] toCharArray(String value) {
		return value.toCharArray();
	}

	public static char[] toCharArray(String value, int startIndex, int length) {
		String val = value.substring(startIndex, startIndex + length);
		return val.toCharArray();
	}

	public static int getHashCode(String value) {
		return value.hashCode();
	}

	/**
	 * Given a char array, builds a regex pattern that matches all the possible entries of the array
	 */
	public static String charAltsToRegex(char chars[]) {
		StringBuilder buf = new StringBuilder();
		for (char c : chars) {
			buf.append("(\\Q" + c + "\\E)|");
		}
		if (buf.length() > 0)
			buf.deleteCharAt(buf.length() - 1); // delete last separator
		return buf.toString();
	}

	/**
	 * Given a String array, builds a regex pattern that matches all the possible entries of the array
	 */
	 public static String strAltsToRegex(String strs[]) {
		StringBuilder buf = new StringBuilder();
		for (String s : strs) {
			buf.append("(\\Q" + s + "\\E)|");
		}
		if ( buf.length() > 0)
			buf.deleteCharAt(buf.length() - 1); // delete last separator
		return buf.toString();
	}

	public static int compare(String value1, String value2) {
		return compare(value1, value2, false);
	}

	public static int compare(String strA, int indexA, String strB, int indexB, int length) {
		String partA = strA.substring(indexA, (indexA+length>strA.length())? strA.length():indexA+length);
		String partB = strB.substring(indexB, (indexB+length>strB.length())? strB.length():indexB+length);
		return partA.compareTo(partB);
	}

	public static int compare(String strA, int indexA, String strB, int indexB, int length, CultureInfoSupport loc, CompareOptions option) {
		String partA = strA.substring(indexA, (indexA+length>strA.length())? strA.length():indexA+length);
		String partB = strB.substring(indexB, (indexB+length>strB.length())? strB.length():indexB+length);
		if(option == CompareOptions.NONE)
			return partA.compareTo(partB);
		else
			return -1;
	}

	public static int compare(String strA, int indexA, String strB, int indexB, int length, StringComparison comparisonType) {
		String partA = strA.substring(indexA, (indexA+length>strA.length())? strA.length():indexA+length);
		String partB = strB.substring(indexB, (indexB+length>strB.length())? strB.length():indexB+length);
		return compareTo(partA, partB, comparisonType);
	}

	public static int compare(String strA, int indexA, String strB, int indexB, int length, boolean ignoreCase) {
		String partA = strA.substring(indexA, (indexA+length>strA.length())? strA.length():indexA+length);
		String partB = strB.substring(indexB, (indexB+length>strB.length())? strB.length():indexB+length);
		return compareTo(partA, partB, ignoreCase);
	}

	public static int compare(String strA, String strB, CultureInfoSupport culture, CompareOptions options) {
		String value1 = null;
		String value2 = null;
		if(options == CompareOptions.NONE)
		{
			value1 = strA;
			value2 = strB;
			return value1.compareTo(value2);
		} else
			return -1;
	}


	public static int compareTo(String value1, String value2, StringComparison comparisonType) {
		if (value1 == null) {
			if (value2 == null) return 0;
			return -1;
		}
		if (value2 == null)
			return 1;
		if (comparisonType == StringComparison.OrdinalIgnoreCase || comparisonType == StringComparison.CurrentCultureIgnoreCase || comparisonType == StringComparison.InvariantCultureIgnoreCase) {
			return value1.compareToIgnoreCase(value2);
		}
		return value1.compareTo(value2);
	}

	public static boolean equals(String value1, String value2, StringComparison comparisonType) {
		if (value1 == null || value2 == null) {
			return value1 == value2;
		}
		if (comparisonType == StringComparison.OrdinalIgnoreCase || comparisonType == StringComparison.CurrentCultureIgnoreCase || comparisonType == StringComparison.InvariantCultureIgnoreCase) {

			int val = value1.compareToIgnoreCase(value2);

			if (val == 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return value1.equals(value2);
		}
	}

	public static boolean equals(String a, String b) {
		return equals (a, b, null);
	}

	public static int compare(String value1, String value2, boolean ignoreCase, CultureInfoSupport loc) {
		if (value1 == null) {
			if (value2 == null) return 0;
			return -1;
		}
		if (value2 == null)
			return 1;
		if (ignoreCase) {
			return value1.compareToIgnoreCase(value2);
		}
		return value1.compareTo(value2);
	}


	public static int compareTo(String value1, Object value2) {
		String val = value2.toString();
		return value1.compareTo(val);
	}

	public static int compareTo(String value1, String value2) {
		return value1.compareTo(value2);
	}

	public static int compareOrdinal(String value1, String value2) {
		return compareTo(value1, value2, false);
	}

	public static int compareTo(String value1, String value2, boolean ignoreCase) {
		if (value1 == null) {
			if (value2 == null) return 0;
			return -1;
		}
		if (value2 == null)
			return 1;
		if (ignoreCase) {
			return value1.compareToIgnoreCase(value2);
		}
		return value1.compareTo(value2);
	}

	public static int compare(String value1, Object value2, boolean ignoreCase) {
		if (value1 == null) {
			if (value2 == null) return 0;
			return -1;
		}
		if (value2 == null)
			return 1;
		if (ignoreCase) {
			return value1.compareToIgnoreCase(value2.toString());
		}
		return value1.compareTo(value2.toString());
	}

	/**
	 * Function equivalent to the String Class Constructor copying from a supplied String
	 *
	 * @param str The String that will be copied
	 */
	public static String copy(String str) {
		char ch[] = str.toCharArray();
		return String.copyValueOf(ch);
	}

	/**
	 * Retrieves a substring from this instance. The substring starts at a specified character position and has a specified length.
	 * @param "value": The string to retrieve the substring from.
	 * @param "startIndex": The zero-based starting character position of a substring in this instance.
	 * @return A string that is equivalent to the substring of length length that begins at startIndex in this instance, or Empty if startIndex is equal to the length of this instance and length is zero.
	 */
	public static String subString(String value, int startIndex, int length) {
		return value.substring(startIndex, startIndex + length);
	}

	/**
	 * Concatenates a String representation of the supplied Collection object's elements using the specified delimiter.
	 * @param "values": The collection of objects to join.
	 * @param "delimiter": The string to use as a delimiter.
	 * @return A string consisting of the elements in values interspersed with the separator string.
	 */
	public static String join(Collection<?> values, String delimiter) {
		StringBuilder builder = new StringBuilder();
		Iterator<?> iter = values.iterator();
		while (iter.hasNext()) {
			builder.append(iter.next());
			if (!iter.hasNext()) {
				break;
			}
			builder.append(delimiter);
		}
		return builder.toString();
	}

	/**
	 * Returns a new string in which characters in the current instance, left-aligned and padded on the right with the padding character.
	 * @param "value": The String to right pad characters.
	 * @param "totalWidth": The number of characters in the resulting string, equal to the number of original characters plus any additional padding characters.
	 * @return A new string that is equivalent to this instance, but left-aligned and padded on the right with as many paddingChar characters as needed to create a length of totalWidth.
	 */
	public static String padRight(String value, int totalWidth) {
		return padRight(value, totalWidth, ' ');
	}

	/**
	 * Builds a string with passed delimiter from any types of objects array
	 * @param obj Array of objects
	 * @param delimiter Character sequence represents delimiter
	 * @return Joined string
	 */
	public static String join(Object[] obj, String delimiter)
	{
		StringBuilder builder = new StringBuilder();
		for(int i=0; i<obj.length; i++)
		{
			builder.append(obj[i].toString());
			if(i == obj.length -1)
			{
				break;
			}
			builder.append(delimiter);
		}
		return builder.toString();
	}

	/**
	 * Trims all characters in the passed array of characters, or white space when the array is null, for matching (start, end, or both ends) "value".
	 */
	public static String trim(String value, char[] filters,
							  boolean trimStart, boolean trimEnd) {
		if (value == null) {
			return null;
		}
		filters = filters == null ? wschars : filters;
		int firstIdx = 0;
		if (trimStart) {
			while (firstIdx < value.length() && isIn(value.charAt(firstIdx), filters)) {
				++firstIdx;
			}
		}
		int lastIdx = value.length();
		if (trimEnd) {
			while ((lastIdx > firstIdx) && isIn(value.charAt(lastIdx - 1), filters)) {
				--lastIdx;
			}
		}
		return value.substring(firstIdx, lastIdx);
	}

	private static char[] wschars =
			{
					'\u0009',
					'\n',
					'\u000B',
					'\u000C',
					'\r',
					'\u0020',
					'\u00A0',
					'\u2000',
					'\u2001',
					'\u2002',
					'\u2003',
					'\u2004',
					'\u2005',
					'\u2006',
					'\u2007',
					'\u2008',
					'\u2009',
					'\u200A',
					'\u200B',
					'\u3000',
					'\uFEFF'
			};

	public static String trim(String value) {
		return trim(value, wschars, true, true);
	}

	public static String trim(String value, char... trimChars) {
		return trim(value, ((trimChars == null) || (trimChars.length == 0)) ? wschars : trimChars, true, true);
	}

	public static String trimStart(String value, char... trimChars) {
		return trim(value, ((trimChars == null) || (trimChars.length == 0)) ? wschars : trimChars, true, false);
	}

	public static String trimEnd(String value, char... trimChars) {
		return trim(value, ((trimChars == null) || (trimChars.length == 0)) ? wschars : trimChars, false, true);
	}

	public static String padLeft(String value, int totalWidth, char paddingChar) {
		int inValLen = value.length();
		if (inValLen >= totalWidth) {
			return value;
		}

		char[] padder = new char[totalWidth - inValLen];
		Arrays.fill(padder, paddingChar);
		return new String(padder) + value;
	}

	public static String padLeft(String value, int totalWidth) {
		return padLeft(value, totalWidth, ' ');
	}

	public static String padRight(String value, int totalWidth, char paddingChar) {
		int inValLen = value.length();
		if (inValLen >= totalWidth) {
			return value;
		}

		char[] padder = new char[totalWidth - inValLen];
		Arrays.fill(padder, paddingChar);
		return value + new String(padder);
	}


	/**
	 * Encodes the HTML special characters of the string as entities
	 */
	static public final String encodeHTML(String str) {
		if (str != null && str != "") {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				switch (c) {
					case '&':
						sb.append("&amp;");
						break;
					case '<':
						sb.append("&lt;");
						break;
					case '>':
						sb.append("&gt;");
						break;
					case '"':
						sb.append("&quot;");
						break;
					default:
						sb.append(c);
						break;
				}
			}
			return sb.toString();
		} else
			return str;
	}


	public static String[] split(String value, char... separator) {
		return split(value, separator, StringSplitOptions.None);
	}

	public static String[] split(String str, char chars[], StringSplitOptions options) {

		String rets[] = null;

		if (options != StringSplitOptions.RemoveEmptyEntries)
			rets = str.split(charAltsToRegex(chars), -1);  // split at char altern, for zero entries too

		if (options == StringSplitOptions.RemoveEmptyEntries) {
			rets = str.split(charAltsToRegex(chars));	  // no -1 param, lets java get rid of zero entries.
			ArrayList<String> ret_al = new ArrayList<String>();
			for (String p : rets) {
				if (!p.equals(""))
					ret_al.add(p);
			}
			rets = ret_al.toArray(new String[ret_al.size()]);
		}
		return rets;
	}

	public static String[] split(String str, String[] strs, StringSplitOptions options) {
		String rets[] = null;

		if (options != StringSplitOptions.RemoveEmptyEntries) {
			rets = str.split(strAltsToRegex(strs), -1);  // split at string altern, for zero entries too
		}

		if (options == StringSplitOptions.RemoveEmptyEntries) {
			rets = str.split(strAltsToRegex(strs));	  // no -1 param, lets java get rid of zero entries.
			ArrayList<String> ret_al = new ArrayList<String>();
			for (String p : rets) {
				if (!p.equals(""))
					ret_al.add(p);
			}
			rets = ret_al.toArray(new String[ret_al.size()]);
		}
		return rets;
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || "".equals(value);
	}

	public static boolean isNullOrWhiteSpace(String value) {
		return isNullOrEmpty(value) || value.trim().length() == 0;
	}

	public static String toString(String value, CultureInfoSupport locale)
	{
		return value;
	}

	public static String toLower(String value, CultureInfoSupport locale)
	{
		return value.toLowerCase(locale.getLocale());
	}

	public static String toUpper(String value, CultureInfoSupport locale)
	{
		return value.toUpperCase(locale.getLocale());
	}

	public static boolean isEmptyOrBlank(String str) {
		int firstIdx = 0;
		while (firstIdx < str.length() && isIn(str.charAt(firstIdx), wschars)) {
			++firstIdx;
		}
		return firstIdx == str.length();
	}

	public static int indexOf(String value, char c) {
		return value.indexOf(c);
	}

	public static int indexOf(String value1, String value2, StringComparison comparisonType) {
		int val = 0;
		if (comparisonType == StringComparison.Ordinal || comparisonType == StringComparison.CurrentCulture ||
				comparisonType == StringComparison.InvariantCulture) {
			val = value1.indexOf(value2);
			return val;
		} else if (comparisonType == StringComparison.CurrentCultureIgnoreCase || comparisonType == StringComparison.InvariantCultureIgnoreCase || comparisonType == StringComparison.OrdinalIgnoreCase) {
			value1 = value1.toLowerCase();
			value2 = value2.toLowerCase();
			val = value1.indexOf(value2);
			return val;
		}
		return val;
	}

	public static int indexOf(String value1, String value2, int startIndex, int count) {
		String str = value1.substring(0, startIndex + count);
		return str.indexOf(value2, startIndex);
	}

	public static int indexOf(String value1, Character value2, int startIndex, int count) {
		String str = value1.substring(0, startIndex + count);
		return str.indexOf(value2.charValue(), startIndex);
	}

	public static int indexOf(String value, char c, int startIndex) {
		return value.indexOf(c, startIndex);
	}

	public static int indexOf(String value1, String value2) {
		return value1.indexOf(value2);
	}

	public static int indexOf(String value1, String value2, int startIndex) {
		return value1.indexOf(value2, startIndex);
	}

	public static int lastIndexOf(String Value, char c) {
		return Value.lastIndexOf(c);
	}

	public static int lastIndexOf(String value1, String value, int c) {
		return value1.lastIndexOf(value, c);
	}

	public static int lastIndexOf(String value1, char value, int c) {
		return value1.lastIndexOf(value, c);
	}

	public static int lastIndexOf(String value1, char value, int startIndex, int count) {
		int val = value1.lastIndexOf(value, startIndex);
		return val > startIndex - count ? val : -1;
	}

	public static int lastIndexOf(String value1, String value2) {
		return value1.lastIndexOf(value2);
	}

	public static int lastIndexOf(String value1, String value2, StringComparison comparisonType) {
		int val = 0;
		if (comparisonType == StringComparison.Ordinal || comparisonType == StringComparison.CurrentCulture ||
				comparisonType == StringComparison.InvariantCulture) {
			val = value1.lastIndexOf(value2);
			return val;
		} else if (comparisonType == StringComparison.CurrentCultureIgnoreCase || comparisonType == StringComparison.InvariantCultureIgnoreCase || comparisonType == StringComparison.OrdinalIgnoreCase) {
			value1 = value1.toLowerCase();
			value2 = value2.toLowerCase();
			val = value1.lastIndexOf(value2);
			return val;
		}
		return val;
	}

	public static int indexOf(String value1, String value, int startIndex, int count, StringComparison comparisonType) {
		String val = value1.substring(startIndex, startIndex + count);
		int idx = indexOf(val, value, comparisonType);
		return idx < 0 ? idx : idx + startIndex;
	}

	public static int indexOf(String value1, String value, int startIndex, StringComparison comparisonType) {
		return indexOf(value1, value, startIndex, value1.length() - startIndex, comparisonType);
	}

	public static String isInterned(String str) {
		return str;
	}

	public static TypeCode getTypeCode(String str) {
		return TypeCode.String;
	}

	public static String toString(Object t) {
		return t.toString();
	}

	/**
	 * Returns the index of one of a set of characters.
	 *
	 * @param str     The string to test.
	 * @param anyOf   The characters for which to test.
	 * @param startindex The index to start the search from.
	 * @return The lowest index position of any of the tested characters. If none of the characters are found, -1.
	 */
	public static int indexOfAny(String str, char[] anyOf, int startindex) {
		int index = -1;
		for (char test : anyOf) {
			int found = str.indexOf(test, startindex);
			if (found != -1 && (index == -1 || found < index))
				index = found;
		}
		return index;
	}


	/**
	 * Finds the first index of any of the given characters.
	 *
	 * @param str the string to check, may be null
	 * @param searchChars the chars to search for, may be null
	 * @return the index of any of the chars, -1 if no match or null or empty input
	 */
	public static int indexOfAny(String str, char[] searchChars) {
		if (str == null || str.length() == 0 || searchChars == null || searchChars.length == 0) {
			return -1;
		}
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			for (int j = 0; j < searchChars.length; j++) {
				if (searchChars[j] == ch) {
					return i;
				}
			}
		}
		return -1;
	}


	/**
	 * Finds the index of the first occurrence of any character in a set
	 * within a range of characters in this string.
	 *
	 * @param str		The string to search.
	 * @param anyOf		The characters for which to search.
	 * @param startIndex The index to start the search from.
	 * @param count		The number of characters to search.
	 * @return The lowest index position of any of the searched characters. If none of them are found, -1.
	 */
	public static int indexOfAny(String str, char[] anyOf, int startIndex, int count) {
		for (int i = startIndex; i < startIndex + count && i < str.length(); i++) {
			if (isIn(str.charAt(i), anyOf)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Finds the highest index of any of the set characters within a specific test string.
	 *
	 * @param str The string to test.
	 * @param anyOf The set of characters for which to test.
	 * @return The highest index position of any of the tested characters. If none of them are found, -1.
	 */
	public static int lastIndexOfAny(String str, char[] anyOf) {
		int index = -1;
		for (char test : anyOf) {
			index = Math.max(index, str.lastIndexOf(test));
		}
		return index;
	}

	public static String mkString(char c, int count)
	{
		char[] chars = new char[count];
		for(int i=0; i<count; i++)
		{
			chars[i] = c;
		}
		return new String(chars);
	}

	/**
	 *
	 * @return formatted string
	 * @throws Exception The data requirement is not fulfilled
	 */
	public static String format(String format, Object arg0) throws Exception
	{
		Object[] array = {arg0};
		String result = format(format, array);
		return result;
	}
	/**
	 *
	 * @return formatted string
	 * @throws Exception The data requirement is not fulfilled
	 */
	public static String format(String format, Object arg0, Object arg1) throws Exception
	{
		Object[] array = {arg0, arg1};
		String result = format(format, array);
		return result;
	}
	/**
	 *
	 * @return formatted string
	 * @throws Exception The data requirement is not fulfilled
	 */
	public static String format(String format, Object arg0, Object arg1, Object arg2) throws Exception
	{
		Object [] argumentArray = {arg0, arg1, arg2};
		String result = format(format, argumentArray);
		return result;
	}

	/**
	 * format String according to .NET format
	 * @param format .NET composite format string
	 * @param args arguments
	 * @return formatted string
	 * @throws Exception The data requirement is not fulfilled
	 */
	public static String format(String format, Object... args) throws Exception
	{
		String[] formatArray = null;
		String output = "";
		boolean isSplit = false;
		if (format.contains("}}"))
		{
			formatArray = format.split("}}");
			isSplit = true;
		}
		if(formatArray == null)
			formatArray = new String[]{ format };
		int count = 0;
		for (String string : formatArray)
		{
			//Java String format
			//regex will capture the replace pattern
			Pattern regex = Pattern.compile("\\{(\\d+[^}]*)\\}");
			Matcher matcher = regex.matcher(string);
			StringBuffer sb = new StringBuffer();
			while (matcher.find())
			{
				String spacing = "";
				String index = "";
				String match = matcher.group(1);
				if (match.contains(":"))
				{
					String[] arr = match.split(":", 2);
					if (arr[0].contains(","))
					{
						index = match.substring(0, arr[0].indexOf(","));
						spacing = arr[0].substring(arr[0].indexOf(",") + 1, arr[0].length());
					}
					else
						index = arr[0];
					if (Integer.parseInt(index) <= args.length - 1)
					{
						String formatted = "";
						if (args[Integer.parseInt(index)] != null)
							formatted = formatWithType(args[Integer.parseInt(index)], arr[1], null);
						String result = String.format(alignmentSpacing(spacing), formatted);
						matcher.appendReplacement(sb, Matcher.quoteReplacement(result));
					}
					else
						throw new Exception("Input string was not in a correct format.");
				}
				else
				{
					if (match.contains(","))
					{
						index = match.substring(0, match.indexOf(","));
						spacing = match.substring(match.indexOf(",") + 1,	match.length());
					}
					else
						index = match;
					if (Integer.parseInt(index) <= args.length - 1)
					{
						String formatted = "";
						if (args[Integer.parseInt(index)] != null)
						{
							formatted = formatWithType(args[Integer.parseInt(index)], null);
						}
						String result = String.format(alignmentSpacing(spacing), formatted);
						matcher.appendReplacement(sb, Matcher.quoteReplacement(result));
					}
					else
						throw new Exception("Input string was not in a correct format.");
				}
			}
			matcher.appendTail(sb);
			formatArray[count] = sb.toString();
			count++;
		}
		if (!isSplit && formatArray.length <= 1)
		{
			output = formatArray[0].toString();
		}
		else
		{
			output = String.join("}", formatArray);
			if (output.contains("{{"))
			{
				output = output.replace("{{", "{");
			}
			if (isSplit)
				output = output + "}";
		}
		return output;
	}

	public static String format(IFormatProviderSupport provider, String format, Object... args) throws Exception
	{
		String[] formatArray = null;
		String output = "";
		boolean isSplit = false;
		if (format.contains("}}"))
		{
			formatArray = format.split("}}");
			isSplit = true;
		}
		if(formatArray == null)
			formatArray = new String[]{ format };
		int count = 0;
		for (String string : formatArray)
		{
			//Java String format
			//regex will capture the replace pattern
			Pattern regex = Pattern.compile("\\{(\\d+[^}]*)\\}");
			Matcher matcher = regex.matcher(string);
			StringBuffer sb = new StringBuffer();
			while (matcher.find())
			{
				String spacing = "";
				String index = "";
				String match = matcher.group(1);
				if (match.contains(":"))
				{
					String[] arr = match.split(":", 2);
					if (arr[0].contains(","))
					{
						index = match.substring(0, arr[0].indexOf(","));
						spacing = arr[0].substring(arr[0].indexOf(",") + 1, arr[0].length());
					}
					else
						index = arr[0];
					if (Integer.parseInt(index) <= args.length - 1)
					{
						String formatted = "";
						if (args[Integer.parseInt(index)] != null)
							formatted = formatWithType(args[Integer.parseInt(index)], arr[1], provider);
						String result = String.format(alignmentSpacing(spacing), formatted);
						matcher.appendReplacement(sb, Matcher.quoteReplacement(result));
					}
					else
						throw new Exception("Input string was not in a correct format.");
				}
				else
				{
					if (match.contains(","))
					{
						index = match.substring(0, match.indexOf(","));
						spacing = match.substring(match.indexOf(",") + 1,	match.length());
					}
					else
						index = match;
					if (Integer.parseInt(index) <= args.length - 1)
					{
						String formatted = "";
						if (args[Integer.parseInt(index)] != null)
						{
							formatted = formatWithType(args[Integer.parseInt(index)], provider);
						}
						String result = String.format(alignmentSpacing(spacing), formatted);
						matcher.appendReplacement(sb, Matcher.quoteReplacement(result));
					}
					else
						throw new Exception("Input string was not in a correct format.");
				}
			}
			matcher.appendTail(sb);
			formatArray[count] = sb.toString();
			count++;
		}
		if (!isSplit && formatArray.length <= 1)
		{
			output = formatArray[0].toString();
		}
		else
		{
			output = String.join("}", formatArray);
			if (output.contains("{{"))
			{
				output = output.replace("{{", "{");
			}
			if (isSplit)
				output = output + "}";
		}
		return output;
	}


	/**
	 * Customize the alignment spacing
	 */
	private static String alignmentSpacing(String aligmentSpacing)
	{
		String replacement = "%1$s";
		if (!isNullOrEmpty(aligmentSpacing))
		{
			return "%" + aligmentSpacing + "s";
		}
		else
			return replacement;
	}

	/**
	 * Convert format based on type
	 */
	private static String formatWithType(Object type, String format,IFormatProviderSupport locale) throws NumberFormatException, Exception
	{
		String formatted = type.toString();
		if(formatted.contains("%"))
			formatted = formatted.replace("%", "%%");
		if (type.getClass() == Double.class)
			formatted = DoubleSupport.toString((double) type, format,locale); 
		else if (type.getClass() == Float.class)
			formatted = FloatSupport.toString((float) type, format,locale);
		else if (type.getClass() == Integer.class)
			formatted = Int32Support.toString((int) type, format,locale);
		else if (type.getClass() == Short.class)
			formatted = Int16Support.toString((short) type, format,locale);
		else if (type.getClass() == Long.class)
			formatted = Int64Support.toString((long) type, format,locale);
		else if (type.getClass() == LocalDateTime.class)
			formatted = DateTimeSupport.toString((LocalDateTime) type, format,locale);
		else if (type.getClass() == TimeSpanSupport.class)
			formatted = TimeSpanSupport.toString((TimeSpanSupport) type, format, (CultureInfoSupport)locale);
		else if (type.getClass() == String.class)
		   formatted = toString(type);
		else if (type.getClass() == DecimalSupport.class)
			formatted = DecimalSupport.toString(new DecimalSupport(type).doubleValue(), format, (CultureInfoSupport)locale);
		else if (type.getClass() == Byte.class)
			formatted = ByteSupport.toString((byte) type, format, locale);
		return formatted;
	}

	private static String formatWithType(Object type, IFormatProviderSupport locale) throws NumberFormatException, Exception
	{
		String formatted = type.toString();
		if(formatted.contains("%"))
			formatted = formatted.replace("%", "%%");
		if (type.getClass() == Double.class)
			formatted = DoubleSupport.toString((double) type, locale);
		else if (type.getClass() == Float.class)
			formatted = FloatSupport.toString((float) type,locale);
		else if (type.getClass() == Integer.class)
			formatted = Int32Support.toString((int) type, locale);
		else if (type.getClass() == Short.class)
			formatted = Int16Support.toString((short) type, locale);
		else if (type.getClass() == Long.class)
			formatted = Int64Support.toString((long) type, locale);
		else if (type.getClass() == LocalDateTime.class)
			formatted = DateTimeSupport.toString((LocalDateTime) type,locale);
		else if (type.getClass() == TimeSpanSupport.class)
			formatted = TimeSpanSupport.toString((TimeSpanSupport) type,  null, (CultureInfoSupport)locale);
		else if (type.getClass() == String.class)
			formatted = toString(type);
		else if (type.getClass() == DecimalSupport.class)
			formatted = DecimalSupport.toString(new DecimalSupport(type).doubleValue(), (CultureInfoSupport)locale);
		else if (type.getClass() == Byte.class)
			formatted = ByteSupport.toString((byte) type,locale);
		return formatted;
	}


	public static boolean endsWith(String value1, String value2) {
		return value1.endsWith(value2);
	}


	public static String toLower(String value) {
		return value.toLowerCase();
	}


	public static String toUpper(String value) {
		return value.toUpperCase();
	}

	public static String insert(String value1, int startIndex, String value2) {
		String tmpBegin = value1.substring(0, startIndex);
		String tmpEnd = value1.substring(startIndex);
		value1 = tmpBegin + value2 + tmpEnd;
		return value1;
	}

	public static String replace(String value, String oldValue, String newValue) {

		if (newValue == null) {
			newValue = "";
		}

		return value.replace(oldValue, newValue);
	}

	public static String replace(String value, char oldChar, char newChar) {
		value = value.replace(oldChar, newChar);
		return value;

	}

	public static String remove(String value, int startIndex) {
		value = value.substring(0, startIndex);
		return value;
	}

	public static String remove(String value, int startIndex, int count) {
		value = value.substring(0, startIndex) + value.substring(startIndex + count);
		return value;
	}

	public static String join(String separator, String[] value, int startIndex, int count) {
		if (value == null) {
			throw new ArgumentNullException("value");
		}

		if (startIndex < 0) {
			throw new ArgumentOutOfRangeException("ArgumentOutOfRange_StartIndex");
		}

		if (count < 0) {
			throw new ArgumentOutOfRangeException("ArgumentOutOfRange_NegativeCount");
		}

		if (startIndex > value.length - count) {
			throw new ArgumentOutOfRangeException("ArgumentOutOfRange_IndexCountBuffer");
		}

		if (separator == null) {
			separator = "";
		}

		// If count is 0 (and startindex is valid), return empty
		if (count == 0) {
			return "";
		}

		int endIndex = startIndex + count - 1;

		StringBuilder builder = new StringBuilder();
		builder.append(value[startIndex]);

		for (int stringToJoinIndex = startIndex + 1; stringToJoinIndex <= endIndex; stringToJoinIndex++) {
			builder.append(separator);
			builder.append(value[stringToJoinIndex]);
		}

		return builder.toString();
	}

}
