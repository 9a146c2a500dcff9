/*
 * A mutable holder with no checks: both fields start null and each setter stores whatever it is
 * given.
 */
package com.evdevex.javahelper.system.xml;

/**
 * An attribute of a node: a name and a value.
 */
public class XmlAttributeSupport {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
