/*
 * The constructor copies group 0, each numbered group and each named group out of the Matcher
 * while it rests on one match, so mkMatches can move that Matcher on with find and every stored
 * match stays intact. The String-first overloads run the pattern through trimPattern before
 * compiling; the Pattern-first ones use it unchanged.
 */
package com.evdevex.javahelper.system.text.regularExpressions;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One match of a pattern in a text; group 0 is the whole match. The static members find matches:
 * with a compiled pattern first, or with the input first and then the pattern.
 */
public class MatchSupport extends GroupSupport {

    /**
     * Finds each (?<name> in the pattern source; the (?<= and (?<! lookbehinds are skipped because
     * a name must begin with a letter.
     */
    private static final Pattern GROUP_NAME = Pattern.compile("\\(\\?<([a-zA-Z][a-zA-Z0-9]*)>");

    private final List<GroupSupport> groups;
    private final Map<String, GroupSupport> namedGroups;

    private MatchSupport(Matcher matcher, boolean success) {
        super(success, success ? matcher.group() : "", success ? matcher.start() : 0);
        groups = new ArrayList<GroupSupport>();
        namedGroups = new HashMap<String, GroupSupport>();
        if (success) {
            // Runs to groupCount inclusive, as that count leaves out group 0; a group that took no
            // part in the match has start -1.
            for (int i = 0; i <= matcher.groupCount(); i++)
                groups.add(new GroupSupport(matcher.start(i) >= 0, matcher.group(i), matcher.start(i)));
            Matcher names = GROUP_NAME.matcher(matcher.pattern().pattern());
            while (names.find()) {
                String name = names.group(1);
                namedGroups.put(name, new GroupSupport(matcher.start(name) >= 0, matcher.group(name), matcher.start(name)));
            }
        }
    }

    /**
     * The first match of the pattern in the input; getSuccess tells whether there is one.
     */
    public static MatchSupport mk(Pattern pattern, String input) {
        Matcher matcher = pattern.matcher(input);
        // On no match the constructor reads nothing more from the Matcher and keeps no groups.
        return new MatchSupport(matcher, matcher.find());
    }

    public static MatchSupport mk(String input, String pattern) {
        return mk(Pattern.compile(trimPattern(pattern)), input);
    }

    /**
     * All the matches of the pattern in the input, none overlapping.
     */
    public static MatchCollectionSupport mkMatches(Pattern pattern, String input) {
        Matcher matcher = pattern.matcher(input);
        List<MatchSupport> matches = new ArrayList<MatchSupport>();
        // Each find starts where the previous match ended, so the matches do not overlap.
        while (matcher.find())
            matches.add(new MatchSupport(matcher, true));
        return new MatchCollectionSupport(matches);
    }

    public static MatchCollectionSupport mkMatches(String input, String pattern) {
        return mkMatches(Pattern.compile(trimPattern(pattern)), input);
    }

    /**
     * The input with every match replaced; $n in the replacement stands for group n.
     */
    public static String replace(Pattern pattern, String input, String replacement) {
        // A backslash in the replacement is an escape too, and $n for a group the pattern lacks
        // throws.
        return pattern.matcher(input).replaceAll(replacement);
    }

    /**
     * The pattern in the form java.util.regex reads: a '{' that opens no {n}, {n,} or {n,m}
     * quantifier stands for itself and is escaped, e.g. "a{b" gives "a\{b".
     */
    public static String trimPattern(String pattern) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // An escape pair is copied as it is, so \{ is not escaped twice; a lone backslash at
            // the very end falls to the last branch.
            if (c == '\\' && i + 1 < pattern.length()) {
                sb.append(c).append(pattern.charAt(++i));
                // For \p{...} and \P{...} the braced name is copied whole, so its { is not taken
                // as a literal; \p{Lu} stays \p{Lu}.
                if ((pattern.charAt(i) == 'p' || pattern.charAt(i) == 'P') && i + 1 < pattern.length() && pattern.charAt(i + 1) == '{') {
                    int end = pattern.indexOf('}', i + 1);
                    if (end >= 0) {
                        sb.append(pattern, i + 1, end + 1);
                        i = end;
                    }
                }
            } else if (c == '{' && !pattern.substring(i).matches("(?s)\\{\\d+(,\\d*)?\\}.*")) {
                sb.append("\\{");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The length of the matched text.
     */
    public int length() {
        return getLength();
    }

    public GroupCollection getGroups() {
        // Each call wraps this match's stored groups; nothing is copied.
        return new GroupCollection();
    }

    /**
     * The captures of the match: itself when it succeeded, else none.
     */
    public ListSupport<GroupSupport> getCaptures() throws Exception {
        ListSupport<GroupSupport> captures = new ListSupport<GroupSupport>(GroupSupport.class);
        if (getSuccess())
            captures.add(this);
        return captures;
    }

    /**
     * The groups of a match, by number or by name; a group that does not exist has no success.
     */
    public class GroupCollection implements Iterable<GroupSupport> {

        public int getCount() {
            return groups.size();
        }

        public GroupSupport get(int index) {
            // An index out of range gives a new failed group instead of throwing, so callers test
            // getSuccess.
            return index >= 0 && index < groups.size() ? groups.get(index) : new GroupSupport(false, "", 0);
        }

        public GroupSupport get(String name) {
            GroupSupport group = namedGroups.get(name);
            return group != null ? group : new GroupSupport(false, "", 0);
        }

        @Override
        public Iterator<GroupSupport> iterator() {
            // Covers the numbered groups only, starting with group 0; named groups are reached
            // through get(String).
            return groups.iterator();
        }
    }
}
