package com.evdevex.docio;

/**
 * Formatting applied to math runs and to function control properties.
 */
public interface IOfficeRunFormat {

	// / Disposes the instance of TextFormat object.
	void dispose() throws Exception;

	// / Creates a copy of this format.
	IOfficeRunFormat clone();
}
