package com.evdevex.docio;

import com.evdevex.javahelper.system.TimeSpanSupport;

import java.time.LocalDateTime;

/** 
 Represents a class interface containing Property  in document.
*/
interface IDocProperty
{
    /** 
     Returns a value indicating whether the property is built-in.
    */
    boolean getIsBuiltIn() throws Exception;

    /** 
     Returns a value indicating the identifier of this property.
    */
    BuiltInProperty getPropertyId() throws Exception;

    /** 
     Returns the property name of this property.
    */
    String getName() throws Exception;

    /**
     * The property value as an untyped Object.
     */
    Object getValue() throws Exception;

    /**
     * Every setter in this interface returns a value of the same type as its argument.
     */
    Object setValue(Object value) throws Exception;

    boolean getBoolean() throws Exception;

    boolean setBoolean(boolean value) throws Exception;

    int getInteger() throws Exception;

    int setInteger(int value) throws Exception;

    /**
     * getInt32 and getInteger both work in int.
     */
    int getInt32() throws Exception;

    int setInt32(int value) throws Exception;

    double getDouble() throws Exception;

    double setDouble(double value) throws Exception;

    String getText() throws Exception;

    String setText(String value) throws Exception;

    /**
     * LocalDateTime carries no time zone or offset.
     */
    LocalDateTime getDateTime() throws Exception;

    LocalDateTime setDateTime(LocalDateTime value) throws Exception;

    TimeSpanSupport getTimeSpan() throws Exception;

    TimeSpanSupport setTimeSpan(TimeSpanSupport value) throws Exception;

    /** 
     Returns the source file path of the link.
    */
    String getLinkSource() throws Exception;

    /** 
     Sets the source file path of the link.
    */
    String setLinkSource(String value) throws Exception;

    /** 
     Returns a value indicating whether this link refers to some external content or not.
    */
    boolean getLinkToContent() throws Exception;

    /** 
     Sets a value indicating whether this link refers to some external content or not.
    */
    boolean setLinkToContent(boolean value) throws Exception;

}
