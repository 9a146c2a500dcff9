/*
 * Box math function around one equation, with flags for alignment, differential, no-break and
 * operator emulation. It also holds an IOfficeMathBreak object, whose align-at value is an int,
 * and run formatting for control properties.
 */
package com.evdevex.docio;

public interface IOfficeMathBox extends IOfficeMathFunctionBase
{
    boolean getAlignment() throws Exception;

    boolean setAlignment(boolean value) throws Exception;

    boolean getEnableDifferential() throws Exception;

    boolean setEnableDifferential(boolean value) throws Exception;

    boolean getNoBreak() throws Exception;

    boolean setNoBreak(boolean value) throws Exception;

    boolean getOperatorEmulator() throws Exception;

    boolean setOperatorEmulator(boolean value) throws Exception;

    IOfficeMathBreak getBreak() throws Exception;

    IOfficeMathBreak setBreak(IOfficeMathBreak value) throws Exception;

    IOfficeMath getEquation() throws Exception;

    IOfficeRunFormat getControlProperties() throws Exception;

    IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception;

}
