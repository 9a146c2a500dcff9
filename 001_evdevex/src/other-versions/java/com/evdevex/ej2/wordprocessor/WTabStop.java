/*
 * Plain holder for one tab stop: position, delete position, justification and leader. Each is a
 * field with a getter and a setter that returns the value it stored. The doubles are 0.0 and the
 * enum fields null until set, and nothing checks or links the values. The string constants hold
 * the property names, with the leader's under "tabLeader".
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.TabJustification;
import com.evdevex.docio.TabLeader;

class WTabStop
{
    static final String TabJustificationProperty = "tabJustification";
    static final String PositionProperty = "position";
    static final String DeletePositionProperty = "deletePosition";
    static final String LeaderProperty = "tabLeader";
    double getDeletePosition()
            throws Exception
    {
        return this._deletePosition;
    }

    double setDeletePosition(double value)
            throws Exception
    {
        return this._deletePosition = value;
    }

    protected double _deletePosition;
    TabLeader getTabLeader()
            throws Exception
    {
        return this._tabLeader;
    }

    TabLeader setTabLeader(TabLeader value)
            throws Exception
    {
        return this._tabLeader = value;
    }

    protected TabLeader _tabLeader;
    double getPosition()
            throws Exception
    {
        return this._position;
    }

    double setPosition(double value)
            throws Exception
    {
        return this._position = value;
    }

    protected double _position;
    TabJustification getTabJustification()
            throws Exception
    {
        return this._tabJustification;
    }

    TabJustification setTabJustification(TabJustification value)
            throws Exception
    {
        return this._tabJustification = value;
    }

    protected TabJustification _tabJustification;
    /**
     * Does nothing: the fields keep their values.
     */
    void dispose()
            throws Exception
    {}
}
