package com.evdevex.docio;

/**
 * Base class of RtfWriter. The writer keeps all of its state and behaviour itself and calls no
 * member of this class.
 */
class RtfNavigator
{
}
