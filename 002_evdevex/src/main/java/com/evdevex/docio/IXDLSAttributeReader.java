/*
 * Declares typed reads of named attributes, with hasAttribute to test whether a name is present
 * before reading it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

public interface IXDLSAttributeReader
{
    boolean hasAttribute(String attributeName) throws Exception;
            String readString(String attributeName) throws Exception;
            int readInt(String attributeName) throws Exception;
            short readShort(String attributeName) throws Exception;
            float readFloat(String attributeName) throws Exception;
            boolean readBoolean(String attributeName) throws Exception;
            byte readByte(String attributeName) throws Exception;
            /**
             * Takes the target enum class but returns Object, so callers must cast the result to
             * use it as that enum.
             */
            Object readEnum(String attributeName, Class<?> enumType) throws Exception;
            ColorSupport readColor(String attributeName) throws Exception;
}
