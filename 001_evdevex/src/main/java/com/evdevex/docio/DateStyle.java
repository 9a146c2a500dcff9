/*
 * Holds the date parts of a date style on top of TimeStyle: a DateBase each for day, day of week,
 * era, quarter, week of year and year, a Month for the month, and a flag for automatic ordering.
 * Each setter stores the value and returns it, so assignments can be chained. Nothing is created
 * on read, so an unset part comes back null. dispose releases the parts before calling dispose1.
 */
package com.evdevex.docio;

class DateStyle extends TimeStyle
{
    //#region Fields
    private boolean m_automaticOrder;
	private DateBase m_day;
    private DateBase m_dayOfWeek;
    private DateBase m_era;
    /**
     * The month is the one part typed as Month rather than DateBase, so it is set through its own
     * setter type.
     */
    private Month m_month;
    private DateBase m_quarter;
    private DateBase m_weekOfYear;
    private DateBase m_year;
    //#endregion

    public DateStyle() throws Exception
    {
    }

    //#region Properties

    /// <summary>
    /// Displays whether the date is automatically ordered or not.
    /// </summary>
    boolean getAutomaticOrder() throws Exception
    {
        return m_automaticOrder;
    }

    boolean setAutomaticOrder(boolean value) throws Exception
    {
        m_automaticOrder = value; return value;
    } 

    DateBase getDay() throws Exception
    {
        return m_day;
    }

    DateBase setDay(DateBase value) throws Exception
    {
        m_day = value; return value;
    } 

    DateBase getDayOfWeek() throws Exception
    {
        return m_dayOfWeek;
    }

    DateBase setDayOfWeek(DateBase value) throws Exception
    {
        m_dayOfWeek = value; return value;
    } 

    DateBase getEra() throws Exception
    {
        return m_era;
    }

    DateBase setEra(DateBase value) throws Exception
    {
        m_era = value; return value;
    } 

    Month getMonth() throws Exception
    {
        return m_month;
    }

    Month setMonth(Month value) throws Exception
    {
        m_month = value; return value;
    } 

    DateBase getQuarter() throws Exception
    {
        return m_quarter;
    }

    DateBase setQuarter(DateBase value) throws Exception
    {
        m_quarter = value; return value;
    } 

    DateBase getWeekOfYear() throws Exception
    {
        return m_weekOfYear;
    }

    DateBase setWeekOfYear(DateBase value) throws Exception
    {
        m_weekOfYear = value; return value;
    } 

    DateBase getYear() throws Exception
    {
        return m_year;
    }

    DateBase setYear(DateBase value) throws Exception
    {
        m_year = value; return value;
    } 

    //#endregion

    //#region Methods

    /// <summary>
    /// Close the instance of DocIO.DLS.DateStyle class. 
    /// </summary>
    void dispose() throws Exception
    {
        // Only the references are dropped; no part's own disposal is invoked, and m_automaticOrder
        // keeps its value.
        if (m_day != null)
            m_day = null;
        if (m_dayOfWeek != null)
            m_dayOfWeek = null;
        if (m_era != null)
            m_era = null;
        if (m_month != null)
            m_month = null;
        if (m_quarter != null)
            m_quarter = null;
        if (m_weekOfYear != null)
            m_weekOfYear = null;
        if (m_year != null)
            m_year = null;

        // dispose1 runs only after every date part above has been cleared.
        dispose1();
    }

    //#endregion
}
