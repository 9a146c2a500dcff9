/*
 * add interns names: the first string seen with a given text is stored and returned for every
 * later equal name, so callers may compare stored names by reference.
 */
package com.evdevex.javahelper.system.xml;

import java.util.HashMap;

/**
 * A name table kept in a hash map.
 */
public class NameTableSupport extends XmlNameTableSupport {

    private final HashMap<String, String> _names = new HashMap<String, String>();

    /**
     * The stored string equal to the name, storing the name when it is new.
     */
    @Override
    public String add(String name) {
        if (name == null)
            throw new IllegalArgumentException("name");
        // putIfAbsent returns the earlier string when there is one and null when this name was
        // just stored.
        String stored = _names.putIfAbsent(name, name);
        return stored != null ? stored : name;
    }
}
