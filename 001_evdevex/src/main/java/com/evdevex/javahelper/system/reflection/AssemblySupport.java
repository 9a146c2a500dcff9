/*
 * A single shared instance, returned by getExecutingAssembly, looks resources up through this
 * class, so they come from the class path that loaded it.
 */
package com.evdevex.javahelper.system.reflection;

import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.InputStream;

/**
 * The library's own code and the resources that ship with it, at the root of its class path.
 */
public class AssemblySupport {

    private static final AssemblySupport EXECUTING = new AssemblySupport();

    private AssemblySupport() {
    }

    public static AssemblySupport getExecutingAssembly() {
        return EXECUTING;
    }

    /**
     * The resource of that file name read into memory, or null when the library has none.
     */
    public StreamSupport getManifestResourceStream(String fileName) throws Exception {
        // The leading slash makes the name absolute instead of relative to this class's package;
        // the resource is read whole, and the try block closes the input before the in-memory copy
        // is returned.
        try (InputStream input = AssemblySupport.class.getResourceAsStream("/" + fileName)) {
            return input == null ? null : new MemoryStreamSupport(input.readAllBytes());
        }
    }
}
