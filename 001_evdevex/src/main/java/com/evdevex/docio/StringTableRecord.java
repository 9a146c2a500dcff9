/*
 * Record type whose constructors pass byte arrays, offsets, counts or a stream to the parse
 * methods inherited from BaseWordRecord, adding no fields of its own.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class StringTableRecord extends BaseWordRecord {

    StringTableRecord() throws Exception
    {
    }

    StringTableRecord(byte[] data) throws Exception
    {
        parse(data);
    }

    StringTableRecord(byte[] arrData, int iOffset) throws Exception
    {
        parseBytes(arrData, iOffset);
    }

    StringTableRecord(byte[] arrData, int iOffset, int iCount) throws Exception
    {
        parse(arrData, iOffset, iCount);
    }

    StringTableRecord(StreamSupport stream, int iCount) throws Exception
    {
        parse(stream, iCount);
    }

    /**
     * The override only delegates to the base parse.
     */
    @Override
    void parse(byte[] arrData, int iOffset, int iCount) throws Exception
    {
        super.parse(arrData, iOffset, iCount);
    }

}
