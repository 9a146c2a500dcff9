/*
 * Tracks which section the main text walk is in, and the file character position where that
 * section ends. initStartEndPos must run first to take that end from the second entry of the
 * sections table. updateSepxEndPos moves to the next section once the position reaches the end.
 * getMinEndPos caps the base class's next stop at the end, so runs stop at section boundaries.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.OutSupport;

import java.lang.reflect.Array;

class MainStatePositions extends StatePositionsBase {
    private int m_iEndSecPos;

    private int m_iCurrentSepxIndex = 0;

    int getSectionIndex() throws Exception {
        return m_iCurrentSepxIndex;
    }

    SectionPropertyException getCurrentSepx() throws Exception {
        return m_fkp.getSepx(m_iCurrentSepxIndex);
    }

    MainStatePositions(WordFKPData fkp) throws Exception {
        super(fkp);
    }

    boolean nextSepx(OutSupport<Integer> iEndPos/* out */) throws Exception {
        boolean bOk = true;

        // The index advances only while index + 1 stays inside the positions array; with 4
        // positions it stops at 2.
        if (m_iCurrentSepxIndex < Array.getLength(getTables().getSectionsTable().getPositions()) - 2) {
            ++m_iCurrentSepxIndex;
        }
        else {
            bOk = false;
        }

        // Set even when no section follows, giving the current section's end.
        iEndPos.setValue(Integer.valueOf(getTables().getSectionsTable().getPositions()[m_iCurrentSepxIndex + 1]));

        return bOk;
    }

    boolean updateSepxEndPos(long iEndPos) throws Exception {
        boolean bOk = false;

        if (iEndPos >= m_iEndSecPos) {
            OutSupport<Integer> endSecPosOut = new OutSupport<Integer>(Integer.class); //out
            if (nextSepx(endSecPosOut)) {
                int iEndSecPos = endSecPosOut.getValue();
                m_iEndSecPos = (int) getTables().convertCharPosToFileCharPos(iEndSecPos & 0xFFFFFFFFL);
                bOk = true;
            }
            else {
                int iEndSecPos = endSecPosOut.getValue();
                // A value of -1 marks that no further section exists.
                m_iEndSecPos = -1;
            }
        }

        return bOk;
    }

    @Override
    void initStartEndPos() throws Exception {
        super.initStartEndPos();

        m_iEndSecPos = (int) getTables()
                .convertCharPosToFileCharPos(getTables().getSectionsTable().getPositions()[1] & 0xFFFFFFFFL);
    }

    @Override
    long getMinEndPos(long curPos) throws Exception {
        return Math.min(super.getMinEndPos(curPos), m_iEndSecPos);
    }
}
