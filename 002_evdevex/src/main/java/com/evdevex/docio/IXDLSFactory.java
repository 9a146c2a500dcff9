/*
 * Declares how a serializable object is built from a content reader.
 */
package com.evdevex.docio;

public interface IXDLSFactory {
    IXDLSSerializable create(IXDLSContentReader reader) throws Exception;
}
