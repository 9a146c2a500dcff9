/*
 * Declares writes of named attribute values, overloaded by value type: float, double, int, String,
 * Object, boolean, color and date-time.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.time.LocalDateTime;

public interface IXDLSAttributeWriter
{
    void writeValue(String attributeName, float value) throws Exception;
    void writeValue(String attributeName, double value) throws Exception;
    void writeValue(String attributeName, int value) throws Exception;
     void writeValue(String attributeName, String value) throws Exception;
     /**
      * Java picks the overload by static type, so a value declared as Object goes here even when
      * it holds, for example, a boxed Integer.
      */
     void writeValue(String attributeName, Object value) throws Exception;
     void writeValue(String attributeName, boolean value) throws Exception;
     void writeValue(String attributeName, ColorSupport value) throws Exception;
     void writeValue(String attributeName, LocalDateTime value) throws Exception;


}
