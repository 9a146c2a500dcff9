/*
 * Reads and writes a shape container made of typed sub-records, each led by an 8-byte MSOFBH
 * header. read walks these headers and fills m_sp, m_opt and m_anchor according to record type.
 * write instead emits a fixed layout: container header, shape header and FSP body, a freshly built
 * property table, then a client anchor. getLength and getFoptesLength give the byte counts the
 * headers must carry, so m_opt must be filled before any header is written.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

/**********************************
 * 2 bytes SPContainer 0xF004
 * {
 * MSOFBH v;
 * FSP shape;
 * FOPT opt;
 * Rect anchor;
 * }
 ***********************************/
class SPContainer extends BaseWordRecord
{
    private static final int DEF_MSOFBH_LENGTH = 8;
    private static final int DEF_SP_LENGTH = 8;
    /**
     * A fixed FOPTE entry takes 6 bytes; a complex entry also adds its data bytes after all fixed
     * entries.
     */
    private static final int DEF_FOPTE_LENGTH = 6;
    private static final int DEF_RECT_LENGTH = 4;

    private FSP m_sp;
    private ListSupport<FOPTE> m_opt = new ListSupport<FOPTE>(FOPTE.class);
    private Rect m_anchor;
    private ListSupport<MSOFBH> m_msofbhArray;


    public SPContainer() throws Exception
    {
    }


    /**
     * With the default property table this is 16 + 64 + 12 = 92 bytes; the container's own 8-byte
     * header is not counted.
     */
    public int getLength() throws Exception {
        int len = 0;

        len += DEF_MSOFBH_LENGTH + DEF_SP_LENGTH;
        len += getFoptesLength();
        len += DEF_MSOFBH_LENGTH + DEF_RECT_LENGTH;

        return len;
    }

    public void read(StreamSupport stream, long lenght) throws
        Exception {
        m_msofbhArray = new ListSupport<MSOFBH>(MSOFBH.class);

        // Stops at the declared length or at the end of the stream, whichever comes first, so an
        // oversized length cannot drive the loop past the data.
        long endPosition = Math.min((stream.getPosition() & 0xffffffffL) + lenght, stream.getLength());
        while (stream.getPosition() < endPosition) {
            MSOFBH msofbh = new MSOFBH();
            msofbh.read(stream);
            m_msofbhArray.add(msofbh);

            // Dispatch goes by the type's name; all three anchor kinds read into m_anchor, so the
            // last one met wins, and any other record is skipped by its header length.
            switch(msofbh.getMsofbt().toString()) {
                case "msofbtSp":
                    m_sp = new FSP();
                    m_sp.read(stream);
                    break;

                case "msofbtOPT":
                    readFoptes(stream, msofbh);
                    break;

                case "msofbtAnchor":
                case "msofbtClientAnchor":
                case "msofbtChildAnchor":
                    m_anchor = new Rect();
                    m_anchor.read(stream);
                    break;

                default:
                    stream.setPosition(stream.getPosition() + msofbh.getLengthValue());
                    break;
            }
        }
    }

    public void write(StreamSupport stream) throws  Exception {
        // Must run first because getLength below sums the entries of the new m_opt; properties
        // from an earlier read are replaced.
        generateDefaultOPT();

        MSOFBH msofbh = new MSOFBH();
        msofbh.setMsofbt(MSOFBT.msofbtSpContainer);
        msofbh.setInst(0);
        msofbh.setLengthValue(getLength() & 0xffffffffL);
        msofbh.setVersion(15);
        msofbh.write(stream);

        writeFSP(stream);
        writeFoptes(stream);

        // The anchor is always written as a new Rect with only the bottom set, whatever read
        // stored.
        m_anchor = new Rect();
        m_anchor.setBottom(120);

        msofbh = new MSOFBH();
        msofbh.setMsofbt(MSOFBT.msofbtClientAnchor);
        msofbh.setLengthValue(DEF_RECT_LENGTH);
        msofbh.setInst(0);
        msofbh.setVersion(0);
        msofbh.write(stream);

        m_anchor.write(stream);
    }

    private void readFoptes(StreamSupport stream, MSOFBH msofbh) throws
        Exception {
        // Clamps to the bytes left in the stream; the entry count assumes fixed-size entries only,
        // and the loop also stops once fixed bytes plus complex data reach that length.
        long available = Math.max(stream.getLength() - stream.getPosition(), 0L);
        long dataLength = Math.min(msofbh.getLengthValue(), available);
        int fopteCount = (int) (dataLength / DEF_FOPTE_LENGTH);
        int bCount = 0;
        long complexLength = 0;
        // Example: a 56-byte table permits 9 entries, but if each read returns 6, four entries
        // with one complex op of 32 give 24 + 32 = 56 and end the loop.
        for (int i = 0; i < fopteCount && bCount + complexLength < dataLength; i++) {
            FOPTE fopte = new FOPTE();
            bCount += fopte.read(stream);
            m_opt.add(fopte);
            if (fopte.getIsComplex())
                complexLength += fopte.getOp();
        }

        // Complex data follows all fixed entries and is read in entry order into each entry's name
        // buffer, at that buffer's length.
        for (int i = 0; i < m_opt.getCount(); i++)
            if (m_opt.get(i).getIsComplex())
                stream.read(m_opt.get(i).getNameBytes(), 0, Array.getLength(m_opt.get(i).getNameBytes()));
    }

    private void writeFoptes(StreamSupport stream) throws
        Exception {

        MSOFBH msofbh = new MSOFBH();
        msofbh.setMsofbt(MSOFBT.msofbtOPT);
        // The header length leaves out the header itself: 64 − 8 = 56 for the default table.
        msofbh.setLengthValue((getFoptesLength() - DEF_MSOFBH_LENGTH) & 0xffffffffL);
        msofbh.setInst(4);
        msofbh.setVersion(3);
        msofbh.write(stream);

        for(int i = 0; i < m_opt.getCount(); i++)
            m_opt.get(i).write(stream);

        // Same order readFoptes expects: every fixed entry first, then the complex data.
        for (int i = 0; i < m_opt.getCount(); i++)
            if (m_opt.get(i).getIsComplex())
                stream.write(m_opt.get(i).getNameBytes(), 0, Array.getLength(m_opt.get(i).getNameBytes()));
    }

    /*
    * Returns length of FOPTE array + header
    */
    private int getFoptesLength() throws Exception {
        int len = 0;

        if (m_opt != null) {
            len += DEF_MSOFBH_LENGTH;

            for (int i = 0; i < m_opt.getCount(); i++) {
                if (m_opt.get(i).getIsComplex())
                    len += m_opt.get(i).getOp() + DEF_FOPTE_LENGTH;
                else
                    len += DEF_FOPTE_LENGTH;
            }
        }

        return len;
    }

    private void generateDefaultOPT() throws Exception {
        m_opt = new ListSupport<FOPTE>(FOPTE.class);

        FOPTE fopte = new FOPTE();
        fopte.setIsBid(true);
        fopte.setIsComplex(false);
        fopte.setPid(BlipFopte.pib.getEnumValue() & 0xFFFF);
        fopte.setOp(1L);
        m_opt.add(fopte);

        fopte = new FOPTE();
        fopte.setIsBid(true);
        fopte.setIsComplex(true);
        fopte.setPid(BlipFopte.pibName.getEnumValue() & 0xFFFF);
        // The 16 characters, including the closing NUL, encode to 32 UTF-16LE bytes, and op is set
        // to that count so getFoptesLength includes them.
        fopte.setNameBytes(EncodingSupport.getBytes(Charset.forName("UTF-16LE"), "autowalls_ru_17\0"));
        fopte.setOp(Array.getLength(fopte.getNameBytes()) & 0xFFFFFFFFL);
        m_opt.add(fopte);

        fopte = new FOPTE();
        fopte.setIsBid(false);
        fopte.setIsComplex(false);
        fopte.setPid(BlipFopte.pibFlags.getEnumValue() & 0xFFFF);
        fopte.setOp(2L);
        m_opt.add(fopte);

        fopte = new FOPTE();
        fopte.setIsBid(false);
        fopte.setIsComplex(false);
        fopte.setPid(BlipFopte.NoLineDrawDash.getEnumValue() & 0xFFFF);
        fopte.setOp(524288L);
        m_opt.add(fopte);

    }

    /*
    * Writes FSP header + body
    */
    private void writeFSP(StreamSupport stream) throws Exception {
        MSOFBH msofbh = new MSOFBH();
        msofbh.setMsofbt(MSOFBT.msofbtSp);
        msofbh.setInst(75L);
        msofbh.setVersion(2L);
        msofbh.setLengthValue(DEF_SP_LENGTH);
        msofbh.write(stream);

        FSP fsp = new FSP();
        fsp.setSpid(1026L);
        fsp.setGzfPersistent(2560L);
        fsp.write(stream);
    }

}
