/*
 * Contract for fixed-layout structures read from and written to byte arrays.
 */
package com.evdevex.docio;

interface IDataStructure
{
    void parse(byte[] array, int offset) throws Exception;

    int save(byte[] array, int offset) throws Exception;

    int getLength() throws Exception;

}
