/*
 * Holds one table block: its rows, title, description, table format and text-wrap positioning,
 * each set through a setter that returns the value it stored. The constructor gives every new
 * table its own WTableFormat and an empty row list, so neither reads as null until dispose runs.
 * dispose first runs the base-class teardown, then clears the text, disposes each row as it is
 * removed, and finally disposes and drops the format.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WTable extends  WBlock {

	private List<WRow> rows;
	private String title;
	private String description;
	private WTableFormat tableFormat;
	List<WRow> getRows() throws Exception {
		return this.rows;
	}

	List<WRow> setRows(List<WRow> value) throws Exception {
		this.rows = value;
		return value;
	}

	String getTitle() throws Exception {
		return this.title;
	}

	String setTitle(String value) throws Exception {
		this.title = value;
		return value;
	}

	String getDescription() throws Exception {
		return this.description;
	}

	String setDescription(String value) throws Exception {
		this.description = value;
		return value;
	}

	WTableFormat getTableFormat() throws Exception  {
		return this.tableFormat;
	}

	WTableFormat setTableFormat(WTableFormat value) throws Exception  {
		this.tableFormat = value;
		return value;
	}

	/**
	 * Whether text wraps around the table; only then is the positioning written.
	 */
	private boolean wrapTextAround;
	private TablePosition positioning;

	boolean getWrapTextAround() throws Exception {
		return this.wrapTextAround;
	}

	boolean setWrapTextAround(boolean value) throws Exception {
		this.wrapTextAround = value;
		return value;
	}

	TablePosition getPositioning() throws Exception {
		return this.positioning;
	}

	TablePosition setPositioning(TablePosition value) throws Exception {
		this.positioning = value;
		return value;
	}

	/**
	 * Creating the format and row list here lets callers read getTableFormat() and getRows() on a
	 * fresh table without a null check.
	 */
	WTable() throws Exception {
		super();
		this.setTableFormat(new WTableFormat());
		this.setRows(new ArrayList<WRow>());
	}

	@Override
	void dispose() throws Exception {
		super.dispose();
		this.setTitle(null);
		this.setDescription(null);
		if (this.getRows() != null) {
			// The update step i--, i++ leaves i at 0, so each pass takes and removes the current
			// first row until the list is empty. With three rows the body runs three times, each
			// time on index 0, and the loop ends when size() reaches 0.
			for (int i = 0; i < this.getRows().size(); i--, i++) {
				WRow row = this.getRows().get(i);
				this.getRows().remove(i);
				row.dispose();
			}
			this.setRows(null);
		}
		if (this.getTableFormat() != null) {
			this.getTableFormat().dispose();
			this.setTableFormat(null);
		}
	}
}
