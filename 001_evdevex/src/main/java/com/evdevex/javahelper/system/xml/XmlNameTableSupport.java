/*
 * Declares a name table that hands back one shared string for each distinct name.
 */
package com.evdevex.javahelper.system.xml;

/**
 * A table of names; add returns the one stored string for each distinct name.
 */
public abstract class XmlNameTableSupport {

    public abstract String add(String name);
}
