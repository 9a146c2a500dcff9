/*
 * Holds one table row as a row format plus an ordered list of WCell objects, both created in the
 * constructor and released by dispose.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WRow {
	private WRowFormat rowFormat;

	WRowFormat getRowFormat() throws Exception {
		return rowFormat;
	}

	WRowFormat setRowFormat(WRowFormat value) throws Exception {
		rowFormat = value;
		return value;
	}

	private List<WCell> cells;

	List<WCell> getCells() throws Exception {
		return cells;
	}

	List<WCell> setCells(List<WCell> value) throws Exception {
		cells = value;
		return value;
	}

	/**
	 * The content control around the row; never null.
	 */
	private WContentControlProperties contentControlProperties = new WContentControlProperties();

	WContentControlProperties getContentControlProperties() throws Exception {
		return contentControlProperties;
	}

	WRow() throws Exception {
		setRowFormat(new WRowFormat());
		setCells(new ArrayList<WCell>());
	}

	void dispose() throws Exception {
		if (getCells() != null) {
			// The update step decrements then increments i, so i stays 0: each pass removes the
			// current first cell and disposes it, until the list is empty and the condition fails.
			for (int i = 0; i < getCells().size(); i--, i++) {
				WCell cell = getCells().get(i);
				getCells().remove(i);
				cell.dispose();
			}
			// After dispose, getCells and getRowFormat both return null, so the row must not be
			// used again.
			setCells(null);
		}
		if (getRowFormat() != null) {
			getRowFormat().dispose();
			setRowFormat(null);
		}
	}
}
