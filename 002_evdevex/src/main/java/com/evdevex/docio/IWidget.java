/*
 * Empty interface, visible only in this package, that gives widget types one shared type.
 */
package com.evdevex.docio;

interface IWidget {		
}
