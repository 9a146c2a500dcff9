/*
 * Extends DataStyle with the parts of a time format: an AMPM string, hour and minute TimeBase
 * entries and a Seconds entry. Each is a plain field that stays null until its setter is called.
 */
package com.evdevex.docio;

class TimeStyle extends DataStyle
{
    private String m_ampm;

    String getAMPM()throws Exception
    {
        return m_ampm;
    }

    String setAMPM(String value)throws Exception
    {
        m_ampm = value;
        return value;
    }

    private TimeBase m_hours;

    TimeBase getHours()throws Exception
    {
        return m_hours;
    }

    /**
     * Setters store the reference as given, so the caller and this style share the same TimeBase
     * object; each setter returns its argument.
     */
    TimeBase setHours(TimeBase value)throws Exception
    {
        m_hours = value;
        return value;
    }

    private TimeBase m_minutes;

    TimeBase getMinutes()throws Exception
    {
        return m_minutes;
    }

    TimeBase setMinutes(TimeBase value)throws Exception
    {
        m_minutes = value;
        return value;
    }

    private Seconds m_seconds;

    Seconds getSeconds()throws Exception
    {
        return m_seconds;
    }

    Seconds setSeconds(Seconds value)throws Exception
    {
        m_seconds = value;
        return value;
    }

    TimeStyle()throws Exception
    {
        super();
    }
}
