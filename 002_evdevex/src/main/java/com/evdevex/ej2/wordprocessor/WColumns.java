/*
 * Holds a column list together with a column count and an equal-width flag, stored as given with
 * no checks between them.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.List;

class WColumns {

	private List<WColumn> column;

	List<WColumn> getColumn() {
		return column;
	}

	List<WColumn> setColumn(List<WColumn> value) {
		column = value;
		return value;
	}

	private int numberOfColumns;

	int getNumberOfColumns() {
		return numberOfColumns;
	}

	int setNumberOfColumns(int value) {
		numberOfColumns = value;
		return value;
	}

	private boolean equalWidth;

	boolean getEqualWidth() {
		return equalWidth;
	}

	boolean setEqualWidth(boolean value) {
		equalWidth = value;
		return value;
	}

	/**
	 * Only the list decides. A null or empty list gives false even when numberOfColumns is
	 * nonzero.
	 */
	boolean hasValue() {
		return this.getColumn() != null && this.getColumn().size() > 0;
	}

}
