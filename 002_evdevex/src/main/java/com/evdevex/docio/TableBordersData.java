/*
 * Holds six BorderCode slots for a table's borders. Each slot is filled with a new BorderCode at
 * construction, so getters return an object until a null is stored. The named accessors use fixed
 * slots: 0 top, 1 left, 2 bottom, 3 right, 4 horizontal, 5 vertical. get and set reach the same
 * slots by index.
 */
package com.evdevex.docio;

class TableBordersData
{
    BorderCode[] m_brcArr;

    TableBordersData() throws Exception {
        try
        {
            m_brcArr = new BorderCode[6];
        }
        catch (Exception ex)
        {

        }
        init();
    }

    /**
     * Index must be 0 to 5; any other index throws ArrayIndexOutOfBoundsException.
     */
    BorderCode get(int index) throws Exception {
        return m_brcArr[index];
    }

    void set(int index, BorderCode value) throws Exception {
        m_brcArr[index] = value;
    }

    BorderCode getLeftBorder() throws Exception {
        return m_brcArr[1];
    }

    BorderCode setLeftBorder(BorderCode value) throws Exception {
        m_brcArr[1] = value;
        return value;
    }

    BorderCode getRightBorder() throws Exception {
        return m_brcArr[3];
    }

    BorderCode setRightBorder(BorderCode value) throws Exception {
        m_brcArr[3] = value;
        return value;
    }

    BorderCode getTopBorder() throws Exception {
        return m_brcArr[0];
    }

    BorderCode setTopBorder(BorderCode value) throws Exception {
        m_brcArr[0] = value;
        return value;
    }

    BorderCode getBottomBorder() throws Exception {
        return m_brcArr[2];
    }

    BorderCode setBottomBorder(BorderCode value) throws Exception {
        m_brcArr[2] = value;
        return value;
    }

    BorderCode getHorizontalBorder() throws Exception {
        return m_brcArr[4];
    }

    BorderCode setHorizontalBorder(BorderCode value) throws Exception {
        m_brcArr[4] = value;
        return value;
    }

    BorderCode getVerticalBorder() throws Exception {
        return m_brcArr[5];
    }

    BorderCode setVerticalBorder(BorderCode value) throws Exception {
        m_brcArr[5] = value;
        return value;
    }

    private void init() throws Exception {
        // Gives each slot its own BorderCode instance, so changing one border object does not
        // change another.
        for (int i = 0; i < 6; i++)
            m_brcArr[i] = new BorderCode();
    }
}
