package com.evdevex.docio;

/**
 * Adds a calendar name to the time settings inherited from TimeBase.
 */
class DateBase extends TimeBase
{
    //#region Fields

    private String m_calender;

    //#endregion

    //#region Properties

    /// <summary>
    /// Displays the used calendar. 
    /// </summary>
    String getCalender() throws Exception
    {
        return m_calender;
    }

    String setCalender(String value) throws Exception
    {
        m_calender = value; return value;
    }
    //#endregion

}
