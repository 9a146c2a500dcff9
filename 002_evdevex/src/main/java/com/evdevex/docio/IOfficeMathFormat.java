/*
 * Formatting for math text, with flags for alignment, literal and normal text, a break object, and
 * a font and style taken from MathFontType and MathStyleType. It does not extend
 * IOfficeMathEntity, so it has no owner link of its own.
 */
package com.evdevex.docio;

public interface IOfficeMathFormat
{
    boolean getHasAlignment() throws Exception;

    boolean setHasAlignment(boolean value) throws Exception;

    IOfficeMathBreak getBreak() throws Exception;

    IOfficeMathBreak setBreak(IOfficeMathBreak value) throws Exception;

    boolean getHasLiteral() throws Exception;

    boolean setHasLiteral(boolean value) throws Exception;

    boolean getHasNormalText() throws Exception;

    boolean setHasNormalText(boolean value) throws Exception;

    MathFontType getFont() throws Exception;

    MathFontType setFont(MathFontType value) throws Exception;

    MathStyleType getStyle() throws Exception;

    MathStyleType setStyle(MathStyleType value) throws Exception;

}
