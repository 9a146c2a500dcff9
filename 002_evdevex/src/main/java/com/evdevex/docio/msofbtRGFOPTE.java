/*
 * Holds a shape's property table as FOPTEBase entries sorted by integer key, and reads and writes
 * it as a table of entries followed by the data of the complex ones. read splits each entry into
 * id, flags and operand, and adds 10000 to the keys of a repeated run so they don't clash with
 * earlier ids; it then fills complex data in key order. write removes that offset and emits the
 * entries and then the complex data in the same key order. m_prevPid carries the last id seen, and
 * it is kept from one read call to the next.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 * @exclude
 */
class msofbtRGFOPTE extends DocIOSortedList<Integer, FOPTEBase>
{
    public static final int DEF_TXID = 0x80;
    public static final long DEF_LINE_WIDTH_PT = 12700L;
    public static final float DEF_LINE_WIDTH = 0.75f;
    public static final long DEF_COLOR_EMPTY = 0xff000000L;
    public static final long DEF_NO_LINE = 0x00080000L;
    public static final long DEF_COLOR_FILL = 0x00100010L;
    public static final long DEF_NO_COLOR_FILL = 0x00100000L;
    public static final long DEF_BEHIND_DOC = 0x00200020L;
    public static final long DEF_NOT_BEHIND_DOC = 0x00200000L;
    public static final long DEF_FIT_TEXT_TO_SHAPE = 0x00020000L;
    public static final long DEF_BACKGROND_SHAPE = 0x00010001L;
    /**
     * Last id read, compared against the next non-complex id to detect a repeated run; read does
     * not reset it.
     */
    private int m_prevPid;
    
    /**
    ** Initializes a new instance of the msofbtRGFOPTE class.
    */
    public msofbtRGFOPTE() throws Exception
    {
        super(Integer.class, FOPTEBase.class);
    }
    
    void add(FOPTEBase fopteBase) throws Exception
    {
        // Uses the entry's id as its sort key, so getValues order follows ids, including any 10000
        // offset.
        add(Integer.valueOf(fopteBase.getId()), fopteBase);
    }
    
    /**
    ** Writes an array of FOPTE into a stream.
    *  
    *  @param stream A stream that represents the written contents.
    *  @return int return the length of the array of FOPTE written in the stream.
    */
    int write(StreamSupport stream) throws Exception
    {
        int startPos = (int)stream.getPosition();
        for (Object fopteObj : this.getValues()) {
            FOPTEBase fopte = (FOPTEBase)fopteObj;
            if (fopte.getId() > 10000)
            {
                // Writes a clone with the offset removed, so the stored entry keeps its offset id;
                // e.g. id 10127 is written as 127.
                FOPTEBase fopteCloned = fopte.clone();
                fopteCloned.setId(fopteCloned.getId() - 10000);
                fopteCloned.write(stream);
            }
            else
            {
                fopte.write(stream);
            }
        }
        // Complex data follows the whole entry table, in the same key order as the entries, which
        // is the order read consumes it in.
        for (Object fBaseObj : this.getValues())
        {
            FOPTEBase fBase = (FOPTEBase)fBaseObj;
            FOPTEComplex fopteComplex = ObjectSupport.instanceOf(fBase, FOPTEComplex.class);
            if (fopteComplex != null)
            {
                fopteComplex.writeData(stream);
            }
        }
        // The result is the byte count of the entries plus the complex data, measured from the
        // stream position.
        return (int)(stream.getPosition() - startPos);
    }
    
    /**
    ** Reads an array of FOPTE from a stream.
    */
    void read(StreamSupport stream, int length) throws Exception
    {
        long endPos = stream.getPosition() + length;
        boolean repeated = false;
        while (stream.getPosition() < endPos)
        {
            byte[] buf = new byte[4];
            stream.read(buf, 0, 2);
            // Low 14 bits are the id, bit 14 is fBid and bit 15 is fComplex; e.g. 0x8180 gives id
            // 384, complex, without fBid.
            int tmp = BitConverterSupport.toInt16(buf, 0);
            int pid = (tmp & 0x3fff);
            boolean fBid = (tmp & 0x4000) != 0;
            boolean fComplex = (tmp & 0x8000) != 0;
            stream.read(buf, 0, 4);
            long op = BitConverterSupport.toUInt32(buf, 0);
            if (fComplex)
            {
                // For a complex entry, op is the byte length of its data stored after the table;
                // endPos shrinks by it so the entry loop stops where that data begins, and data
                // longer than what remains is rejected.
                if (op > endPos - stream.getPosition())
                {
                    throw new Exception("The complex property data exceeds the record length.");
                }
                add(Integer.valueOf(pid), new FOPTEComplex(pid, fBid, (int) op));
                endPos -= op;
                m_prevPid = pid;
            }
            else
            {
                // A pid lower than the previous one starts a repeated run; offset its key and the
                // keys of the rest of that run
                if (pid < m_prevPid || repeated)
                {
                    // Once set, repeated stays true for the rest of this read, so ids 128, 191,
                    // 127, 200 are keyed 128, 191, 10127, 10200; complex entries are never offset.
                    repeated = true;
                    m_prevPid = pid;
                    pid += 10000;
                }
                else
                {
                    m_prevPid = pid;
                }
                add(Integer.valueOf(pid), new FOPTEBid(pid, fBid, op));
            }
        }
        // Complex data is read only after every entry, matching the order write emits it in.
        for (Object fBaseObj : this.getValues())
        {
            FOPTEBase fBase = (FOPTEBase)fBaseObj;
            FOPTEComplex fopteComplex = ObjectSupport.instanceOf(fBase, FOPTEComplex.class);
            if (fopteComplex != null)
            {
                fopteComplex.readData(stream);
            }
        }
    }
    
    /**
    ** Gets the properties with an id below 118, except the property with id 4.
    */
    ListSupport<FOPTEBase> getPostProps() throws Exception
    {
        ListSupport<FOPTEBase> postProps = new ListSupport<FOPTEBase>(FOPTEBase.class);
        for (Object fopteObj : this.getValues())
        {
            FOPTEBase fopte = (FOPTEBase)fopteObj;
            // Ids from a repeated run are above 10000, so those entries are never included.
            if (fopte.getId() < 118 && fopte.getId() != 4)
            {
                postProps.add(fopte);
            }
        }
        return postProps;
    }
}
