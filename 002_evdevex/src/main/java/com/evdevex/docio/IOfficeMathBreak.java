/*
 * Break within math content, carrying one settable integer align-at position.
 */
package com.evdevex.docio;

public interface IOfficeMathBreak
{
    int getAlignAt() throws Exception;

    int setAlignAt(int value) throws Exception;

}
