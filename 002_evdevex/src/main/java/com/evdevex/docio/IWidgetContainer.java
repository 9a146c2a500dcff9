/*
 * Package-only widget exposing a count, indexed child widgets and an inner entity collection.
 */
package com.evdevex.docio;

interface IWidgetContainer extends IWidget
{

	// Methods
	int getCount() throws Exception;
	IWidget get(int index) throws Exception;
	EntityCollection getWidgetInnerCollection() throws Exception;
}
