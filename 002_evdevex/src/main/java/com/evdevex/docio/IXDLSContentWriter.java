/*
 * Declares writes of named child elements holding bytes, strings, objects or an int reference id,
 * plus access to the underlying XML writer.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.xml.XmlWriterSupport;

public interface IXDLSContentWriter
{
            void writeChildBinaryElement(String name, byte[] bytes) throws Exception;
            void writeChildStringElement(String name, String strValue) throws Exception;
            void writeChildElement(String name, Object value) throws Exception;
            void writeChildRefElement(String name, int id) throws Exception;
    XmlWriterSupport getInnerWriter() throws Exception;
}
