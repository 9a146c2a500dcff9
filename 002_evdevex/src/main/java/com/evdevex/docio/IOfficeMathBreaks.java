/*
 * Collection of math breaks: add creates one, optionally from an int, and get reads by index.
 */
package com.evdevex.docio;

public interface IOfficeMathBreaks extends IMathCollectionBase
{
    IOfficeMathBreak add(int lineBreak) throws Exception;

    IOfficeMathBreak add() throws Exception;

    IOfficeMathBreak get(int index) throws Exception;

}
