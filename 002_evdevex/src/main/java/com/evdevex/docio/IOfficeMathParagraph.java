/*
 * Math paragraph contract: a settable justification, the contained math collection, and an untyped
 * owner object.
 */
package com.evdevex.docio;

public interface IOfficeMathParagraph extends IOfficeMathEntity {

     MathJustification getJustification () throws Exception;

     MathJustification setJustification (MathJustification value) throws Exception;

     IOfficeMaths getMaths () throws Exception;

     Object getOwner () throws Exception;
}
