/*
 * Integer unit constants for math layout, such as 20 twips per point.
 */
package com.evdevex.docio;

class MathConstants
{
    static final int TwipsInOnePoint = 20;
    static final int HalfLines = 2;
    static final int Em = 12;
}
