/*
 * Declares reads of an XML element: the current tag name, node type and attribute values, child
 * content read as objects, strings or bytes, and access to the underlying reader and an attribute
 * reader.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

public interface IXDLSContentReader
{
    String getTagName() throws Exception;

    XmlNodeType getNodeType() throws Exception;
            String getAttributeValue(String name) throws Exception;
            /**
             * Fills a given object and returns a flag, while the next overload takes a class and
             * returns a new Object.
             */
            boolean readChildElement(Object element) throws Exception;
            Object readChildElement(Class<?> elementType) throws Exception;
            String readChildStringContent() throws Exception;
            byte[] readChildBinaryElement() throws Exception;

    XmlReaderSupport getInnerReader() throws Exception;
    IXDLSAttributeReader getAttributeReader() throws Exception;
}
