/*
 * Exposes a decoded image together with its width, height and scaling values.
 */
package com.evdevex.docio;

interface IWordImageReader
{

	Image getImage() throws Exception;

	int getWidthScale() throws Exception;

	int getHeightScale() throws Exception;

	short getWidth() throws Exception;

	short getHeight() throws Exception;
}
