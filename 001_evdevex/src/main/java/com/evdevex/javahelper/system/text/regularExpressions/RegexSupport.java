/*
 * compile turns a RegexOptions into java.util.regex flags, and escape produces text that a pattern
 * compiled that way matches literally.
 */
package com.evdevex.javahelper.system.text.regularExpressions;

import java.util.regex.Pattern;

/**
 * Builds and escapes regular expressions.
 */
public class RegexSupport {

    /**
     * The pattern compiled with the options; IgnoreCase ignores the case of any Unicode letter.
     */
    public static Pattern compile(String pattern, RegexOptions options) {
        // Any option other than IgnoreCase, None included, compiles with no flags; UNICODE_CASE is
        // needed because CASE_INSENSITIVE alone folds only US-ASCII letters.
        int flags = options.getEnumValue() == RegexOptions.IgnoreCase.getEnumValue()
                ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
        return Pattern.compile(pattern, flags);
    }

    /**
     * The text as a pattern that matches it literally: \ * + ? | { [ ( ) ^ $ . # and white space
     * are escaped, e.g. "a.b" gives "a\.b".
     */
    public static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                // # and space are special only in comments mode, but java.util.regex allows a
                // backslash before any non-letter, so the escaped forms still match the plain
                // characters.
                case '\\': case '*': case '+': case '?': case '|': case '{': case '[': case '(': case ')':
                case '^': case '$': case '.': case '#': case ' ':
                    sb.append('\\').append(c);
                    break;
                // Control characters become letter escapes, so the result stays on one line; a
                // tab, for example, gives \t.
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
