/*
 * Carries one bookmark's name, start and end positions, table-cell range and index as plain data,
 * and makes shallow copies through clone.
 */
package com.evdevex.docio;

class BookmarkInfo implements Cloneable {

    private String m_strName;

    private int m_iStartPos ;

    private int m_iEndPos ;

    private boolean m_isCellGroup ;

    /**
     * Both cell indexes stay -1 unless the bookmark is a cell group.
     */
    private short m_startCell = -1;

    private short m_endCell = -1;

    private int m_bookmarkIndex;

    String getName()  throws Exception {
        return m_strName;
    }

    String setName(String value)  throws Exception {
        m_strName = value;
        return value;
    }

    int getEndPos()  throws Exception {
        return m_iEndPos;
    }

    int setEndPos(int value)  throws Exception {
        m_iEndPos = value;
        return value;
    }

    int getStartPos()  throws Exception {
        return m_iStartPos;
    }

    int setStartPos(int value)  throws Exception {
        m_iStartPos = value;
        return value;
    }

    boolean getIsCellGroupBookmark()  throws Exception {
        return m_isCellGroup;
    }

    short getStartCellIndex()  throws Exception {
        return m_startCell;
    }

    short setStartCellIndex(short value)  throws Exception {
        m_startCell = value;
        return value;
    }

    short getEndCellIndex()  throws Exception {
        return m_endCell;
    }

    short setEndCellIndex(short value)  throws Exception {
        m_endCell = value;
        return value;
    }

    int getIndex()  throws Exception {
        return m_bookmarkIndex;
    }

    int setIndex(int value)  throws Exception {
        m_bookmarkIndex = value;
        return value;
    }

    BookmarkInfo(String name, int startPos, int endPos, boolean isCellGroup, short startCellIndex, short endCellIndex)   throws Exception {
        m_strName = name;
        m_iStartPos = startPos;
        m_iEndPos = endPos;
        // Cell fields are set only for cell-group bookmarks; otherwise the flag stays false and
        // both indexes keep -1. The end index is stored one lower than given, so a start of 0 and
        // an end of 3 are kept as 0 and 2.
        if (isCellGroup) {
            m_isCellGroup = isCellGroup;
            m_startCell = startCellIndex;
            m_endCell = (short)(endCellIndex-1);
        }
    }

    @Override
    public BookmarkInfo clone(){
        try {
            // The class implements Cloneable, so this copies every field and shares the name
            // string. The null return is reached only if the copy throws.
            BookmarkInfo bkmkInfo = (BookmarkInfo) super.clone();
            return bkmkInfo;
        } catch (Exception e) {
            return null;
        }
    }

}
