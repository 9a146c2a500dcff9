/*
 * Checks the regex helpers: MatchSupport.mk finds the first match and exposes its index, value and
 * numbered or named groups, and mkMatches collects all matches. trimPattern escapes a brace that
 * does not start a quantifier, while RegexSupport.escape and compile with RegexOptions build
 * literal and case-insensitive patterns.
 */
package com.evdevex.javahelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.javahelper.system.globalization.TextInfoSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchCollectionSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.text.regularExpressions.RegexOptions;
import com.evdevex.javahelper.system.text.regularExpressions.RegexSupport;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class RegexTest {

    @Test
    void matchGivesGroupsByNumberAndName() {
        Pattern toc = Pattern.compile(MatchSupport.trimPattern("(TOC\\s+)(?<Options>.*)"));
        // This overload takes a compiled pattern first and the input second; the string overload
        // below takes the input first and the pattern second.
        MatchSupport match = MatchSupport.mk(toc, "x TOC \\o \"1-3\"");
        assertTrue(match.getSuccess());
        // "TOC" begins at index 2 of "x TOC ...".
        assertEquals(2, match.getIndex());
        assertEquals("TOC ", match.getGroups().get(1).getValue());
        assertEquals("\\o \"1-3\"", match.getGroups().get("Options").getValue());
        // \o "1-3" is eight chars: backslash, o, space, quote, 1, dash, 3, quote.
        assertEquals(8, match.getGroups().get("Options").getLength());
        assertFalse(MatchSupport.mk("abc", "\\d+").getSuccess());
        assertEquals("42", MatchSupport.mk("Sect42", "\\d+").getValue());
    }

    @Test
    void matchesAreFoundInOrder() {
        MatchCollectionSupport matches = MatchSupport.mkMatches("a1b22c333", "\\d+");
        assertEquals(3, matches.getCount());
        // In "a1b22c333" the third run "333" starts at index 6.
        assertEquals(6, matches.get(2).getIndex());
        assertEquals("333", matches.get(2).getValue());
    }

    @Test
    void escapedTextMatchesLiterallyAndIgnoreCaseWorks() {
        String text = "a.b{1} (c)";
        // The escaped text still passes through trimPattern, whose brace escaping must not break
        // the escaped "{1}".
        Pattern literal = RegexSupport.compile(MatchSupport.trimPattern(RegexSupport.escape(text)), RegexOptions.None);
        assertTrue(MatchSupport.mk(literal, "x" + text).getSuccess());
        // The escaped dot matches only a literal dot, so "axb" fails.
        assertFalse(MatchSupport.mk(literal, "axb{1} (c)").getSuccess());
        Pattern word = RegexSupport.compile("\u00c9t\u00e9", RegexOptions.IgnoreCase);
        assertTrue(MatchSupport.mk(word, "\u00e9T\u00c9").getSuccess());
        // A lone "{" is escaped, while a quantifier such as "{2}" is left alone.
        assertEquals("a\\{b", MatchSupport.trimPattern("a{b"));
        assertEquals("a{2}", MatchSupport.trimPattern("a{2}"));
    }

    @Test
    void textInfoBuiltWithoutCultureChangesCase() {
        assertEquals("abc", new TextInfoSupport().toLower("ABC"));
        assertEquals("ABC", new TextInfoSupport("x").toUpper("abc"));
    }

    @Test
    void unicodeCategoryEscapesKeepTheirBraces() {
        // The braces of \p{Lu} and \p{Ll} survive, so the match is one upper-case letter followed
        // by lower-case letters: "Haus".
        assertEquals("Haus", MatchSupport.mk("das Haus", "\\p{Lu}\\p{Ll}+").getValue());
        // \P{L} matches non-letters, here the digits 1 and 2.
        assertEquals(2, MatchSupport.mkMatches("ab1c2", "\\P{L}").getCount());
    }
}
