/*
 * Adds no members of its own; all behaviour comes from HeaderSection.
 */
package com.evdevex.docio;

class LeftHeader extends HeaderSection
{
}
