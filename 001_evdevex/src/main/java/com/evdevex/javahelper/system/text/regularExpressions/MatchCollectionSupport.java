/*
 * MatchSupport.mkMatches fills the list and hands it over; the collection keeps that list itself,
 * and get passes an out-of-range index straight to List.get, which throws.
 */
package com.evdevex.javahelper.system.text.regularExpressions;

import java.util.Iterator;
import java.util.List;

/**
 * The successive matches of a pattern in a text, in order.
 */
public class MatchCollectionSupport implements Iterable<MatchSupport> {

    private final List<MatchSupport> matches;

    MatchCollectionSupport(List<MatchSupport> matches) {
        this.matches = matches;
    }

    public int getCount() {
        return matches.size();
    }

    public MatchSupport get(int index) {
        return matches.get(index);
    }

    @Override
    public Iterator<MatchSupport> iterator() {
        return matches.iterator();
    }
}
