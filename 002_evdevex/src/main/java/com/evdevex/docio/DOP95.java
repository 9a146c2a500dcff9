/*
 * Wraps a Copts80 block bound to the parent descriptor, with parse and write both handing the
 * stream to it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class DOP95
{
    //#region Fields
    private Copts80 m_copts80;

    private DOPDescriptor m_dopBase;
    

    //#endregion


    //#region Properties

     Copts80 getCopts80() throws Exception
    {
        // Created on first use, so parse, write and other callers share one instance built from
        // m_dopBase.
        if(m_copts80 == null)
        {
            m_copts80 = new Copts80(m_dopBase);
        }
        return m_copts80;
    }
    //#endregion


    //#region Constructor
    DOP95(DOPDescriptor dopBase) throws Exception
    {
        m_dopBase = dopBase;
    }
    //#endregion

    //#region Methods
    void parse(StreamSupport stream) throws Exception
    {        

        getCopts80().parse(stream);
    }
    void write(StreamSupport stream) throws Exception
    {
        getCopts80().write(stream);
    }


    //#endregion
}
