/*
 * Plain holder for one tab stop: position, delete position, justification and leader, plus JSON
 * key names for them. Every accessor reads or writes its field directly with no validation. The
 * doubles start at 0.0 and the two enum fields at null.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.TabJustification;
import com.evdevex.docio.TabLeader;

class WTabStop {
	static final String TabJustificationProperty = "tabJustification";

	static final String PositionProperty = "position";

	static final String DeletePositionProperty = "deletePosition";

	/**
	 * The key text is "tabLeader", not "leader", so any JSON reader or writer using this constant
	 * must expect that name.
	 */
	static final String LeaderProperty = "tabLeader";

	/**
	 * No unset marker: 0.0 is both the default and a value a caller can store, so the two cannot
	 * be told apart.
	 */
	protected double _deletePosition;

	double getDeletePosition() throws Exception {
		return this._deletePosition;
	}

	double setDeletePosition(double value) throws Exception {
		this._deletePosition = value;
		return value;
	}

	protected TabLeader _tabLeader;

	TabLeader getTabLeader() throws Exception {
		return this._tabLeader;
	}

	TabLeader setTabLeader(TabLeader value) throws Exception {
		this._tabLeader = value;
		return value;
	}

	protected double _position;

	double getPosition() throws Exception {
		return this._position;
	}

	double setPosition(double value) throws Exception {
		this._position = value;
		return value;
	}

	/**
	 * Null until setTabJustification is called; the getter returns null in that case.
	 */
	protected TabJustification _tabJustification;

	TabJustification getTabJustification() throws Exception {
		return this._tabJustification;
	}

	TabJustification setTabJustification(TabJustification value) throws Exception {
		this._tabJustification = value;
		return value;
	}
}
