/*
 * Instances are made only inside this package, by MatchSupport. The constructor keeps value and
 * index only on success, so a failed group never carries the null text and -1 start that a Matcher
 * reports, and getLength gives 0 for it.
 */
package com.evdevex.javahelper.system.text.regularExpressions;

/**
 * What one group of a match captured: its text and where it starts; a group that took part in no
 * match has no success and the empty text at index 0.
 */
public class GroupSupport {

    private final boolean success;
    private final String value;
    private final int index;

    GroupSupport(boolean success, String value, int index) {
        this.success = success;
        this.value = success ? value : "";
        this.index = success ? index : 0;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return value.length();
    }
}
