/*
 * Declares a ListHeader subtype for this package that adds no members of its own.
 */
package com.evdevex.docio;

class ODFListItem extends ListHeader{
}
