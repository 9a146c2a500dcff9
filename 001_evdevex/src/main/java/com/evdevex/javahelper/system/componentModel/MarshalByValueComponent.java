/*
 * dispose() always passes true to the protected form, which subclasses override; the base version
 * does nothing.
 */
package com.evdevex.javahelper.system.componentModel;

/**
 * Base of the data components; dispose releases what a subclass holds through dispose(boolean).
 */
public class MarshalByValueComponent {

    public void dispose() throws Exception {
        dispose(true);
    }

    protected void dispose(boolean disposing) throws Exception {
    }
}
