package com.evdevex.javahelper.system;

/**
 * A platform-sized integer such as a pointer or handle; the callers only hold it in fields.
 */
public class IntPtrSupport {
}
