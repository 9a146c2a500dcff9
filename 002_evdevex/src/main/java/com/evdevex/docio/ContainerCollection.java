package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/*
 * <summary>
 * Container collection.
 * </summary>
 */
class ContainerCollection extends ListSupport<Object> {
    //#region Fields

    /*
     * Word document data.
     */
    private WordDocument m_doc;

    //#endregion

    //#region #ctor

    /*
     * <summary>
     * Initializes a new instance of the <see cref="ContainerCollection"/> class.
     * </summary>
     * <param name="doc">The document.</param>
     */
    ContainerCollection(WordDocument doc) throws Exception
    {
        super(Object.class);
 this.m_doc = doc; 
    }  //ctor

    //#endregion

    //#region Methods

    /*
     * <summary>
     * Writes the specified stream.
     * </summary>
     * <param name="stream">The stream.</param>
     */
    int write(StreamSupport stream) throws Exception
    {
        // Returns the bytes written, measured as the change in stream position.
        long startPos = stream.getPosition();

        for (Object tempObj: this)
        {
            BaseEscherRecord container = (BaseEscherRecord)tempObj;
            // Client data records are written only when their header version is 0xf.
            if ((container instanceof MsofbtClientData) && (container.getHeader().getVersion() != 0xf))
                continue;
            container.writeMsofbhWithRecord(stream);
        }

        return (int)(stream.getPosition() - startPos);
    }  // end method write

    /*
     * <summary>
     * Reads from specified stream
     * </summary>
     * <param name="stream">The stream.</param>
     * <param name="maxRecordLength">The number of bytes to read.</param>
     */
    void read(StreamSupport stream, int maxRecordLength) throws Exception
    {
        // Example: from position 100 with maxRecordLength 40, reading stops at 140, or at the
        // stream end if that comes sooner.
        long endPos = stream.getPosition() + maxRecordLength;

        while (stream.getPosition() < endPos && stream.getPosition() < stream.getLength())
        {
            // The loop ends only if each call advances the stream; null records are dropped.
            BaseEscherRecord record = _MSOFBH.readHeaderWithRecord(stream, m_doc);
            if (record != null)
                this.add(record);
        }
    }  //end method read

    //#endregion

}
