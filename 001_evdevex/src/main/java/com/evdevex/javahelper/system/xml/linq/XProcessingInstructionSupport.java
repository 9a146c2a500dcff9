/*
 * Holds a processing instruction's target and data as two immutable strings, both set once in the
 * constructor and read back through getters.
 */
package com.evdevex.javahelper.system.xml.linq;

/**
 * A processing instruction: its target and its data.
 */
public class XProcessingInstructionSupport {

    private final String target;
    private final String data;

    public XProcessingInstructionSupport(String target, String data) {
        this.target = target;
        this.data = data;
    }

    public String getTarget() {
        return target;
    }

    public String getData() {
        return data;
    }
}
