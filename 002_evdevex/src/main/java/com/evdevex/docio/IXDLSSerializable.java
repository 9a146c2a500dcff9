/*
 * Declares an object's XML round trip: attributes and content are written and read through
 * separate methods, with a holder accessor and a way to restore a named reference by its key.
 */
package com.evdevex.docio;

public interface IXDLSSerializable {

    void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception;

    void writeXmlContent(IXDLSContentWriter writer) throws Exception;

    void readXmlAttributes(IXDLSAttributeReader reader) throws Exception;

    boolean readXmlContent(IXDLSContentReader reader) throws Exception;

    XDLSHolder getXDLSHolder() throws Exception;

    // Restores a named reference using its access key.
    public void restoreReference(String name, int accessKey) throws Exception;

}
