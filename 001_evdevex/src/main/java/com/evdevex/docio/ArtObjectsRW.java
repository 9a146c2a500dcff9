/*
 * Keeps the shape anchors (FileShapeAddress), text box story descriptors and text box break
 * descriptors of the document, each grouped by subdocument (Main or HeaderFooter) into a list
 * keyed by character position. read pulls the six tables from the stream at the offsets and
 * lengths the Fib gives. write emits them back from the current stream position and stores each
 * new offset and byte length in the Fib. Each table has the same layout: n+1 four-byte character
 * positions followed by n fixed-size records, which getPositions splits on read and the
 * writeArtObjects helpers rebuild on write. The remaining methods look entries up by subdocument,
 * index or position, and close releases every list.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class ArtObjectsRW extends BaseWordRecord {
    /**
     * Shape anchors per subdocument, each keyed by the character position it was read at or added
     * with.
     */
    private DocIOSortedList<WordSubdocument, DocIOSortedList<Integer, FileShapeAddress>> m_fspas =
        new DocIOSortedList<WordSubdocument, DocIOSortedList<Integer, FileShapeAddress>>(
                WordSubdocument.class, DocIOSortedList.class);
    /**
     * Text box story descriptors per subdocument; the no-argument constructor creates it, so it
     * exists before read runs.
     */
    private DocIOSortedList<WordSubdocument
    ,DocIOSortedList<Integer, TextBoxStoryDescriptor>> m_txbxs;
    private StreamSupport m_stream;
    /**
     * Break descriptors per subdocument; addTxbx stores each one under the same position key as
     * its story in m_txbxs.
     */
    private DocIOSortedList<WordSubdocument,
        DocIOSortedList<Integer, BreakDescriptor>> m_txbxBkds =
            new DocIOSortedList<WordSubdocument,
            DocIOSortedList<Integer, BreakDescriptor>>(
                WordSubdocument.class, DocIOSortedList.class);

    /**
     * Closing position written after the main break descriptor keys; only addTxbx sets it, so it
     * stays 0 when the tables come from read alone.
     */
    private int m_txBxMainEndPos;
    private int m_txBxHeaderEndPos;

    /**
     * Returns null rather than an empty list when the subdocument has no entry; the write methods
     * use that null to skip a table.
     */
    DocIOSortedList<Integer, FileShapeAddress> getMainDocFSPAs() throws Exception {
        if (m_fspas.containsKey(WordSubdocument.Main))
            return m_fspas.get(WordSubdocument.Main);
        return null;
    }

    DocIOSortedList<Integer, TextBoxStoryDescriptor> getMainDocTxBxs() throws Exception {
        if (m_txbxs.containsKey(WordSubdocument.Main))
            return m_txbxs.get(WordSubdocument.Main);
        return null;
    }

    DocIOSortedList<Integer, BreakDescriptor> getMainDocTxBxBKDs() throws Exception {
        if (m_txbxBkds.containsKey(WordSubdocument.Main))
            return m_txbxBkds.get(WordSubdocument.Main);
        return null;
    }

    DocIOSortedList<Integer, FileShapeAddress> getHfDocFSPAs() throws Exception {
        if (m_fspas.containsKey(WordSubdocument.HeaderFooter))
            return m_fspas.get(WordSubdocument.HeaderFooter);
        return null;
    }

    DocIOSortedList<Integer, TextBoxStoryDescriptor> getHfDocTxBxs() throws Exception {
        if (m_txbxs.containsKey(WordSubdocument.HeaderFooter))
            return m_txbxs.get(WordSubdocument.HeaderFooter);
        return null;
    }

    DocIOSortedList<Integer, BreakDescriptor> getHfDocTxBxBKDs() throws Exception {
        if (m_txbxBkds.containsKey(WordSubdocument.HeaderFooter))
            return m_txbxBkds.get(WordSubdocument.HeaderFooter);
        return null;
    }

    /**
     * Sums the anchors and text box stories of both subdocuments and leaves break descriptors out;
     * e.g. 2 main anchors, 1 header anchor, 3 main stories and no header list give 6.
     */
    int getStructsCount() throws Exception {
        int count = getMainDocFSPAs() == null ? 0 : getMainDocFSPAs().getCount();
        count += getHfDocFSPAs() == null ? 0 : getHfDocFSPAs().getCount();
        count += getHfDocTxBxs() == null ? 0 : getHfDocTxBxs().getCount();
        count += getMainDocTxBxs() == null ? 0 : getMainDocTxBxs().getCount();
        return count;
    }

    /**
     * Runs the no-argument constructor first because read fills m_txbxs, which that constructor
     * creates.
     */
    ArtObjectsRW(Fib fib, StreamSupport stream) throws Exception {
        this();
        read(stream, fib);
    }

    ArtObjectsRW() throws Exception {
        super();
        m_txbxs = new DocIOSortedList<WordSubdocument, DocIOSortedList<Integer, TextBoxStoryDescriptor>>
            (WordSubdocument.class, DocIOSortedList.class);
    }

    /**
     * Creates the subdocument's list on first use, then stores the anchor under pos in it.
     */
    void addFSPA(FileShapeAddress fspa, WordSubdocument docType, int pos) throws Exception {
        if (!m_fspas.containsKey(docType)) {
            DocIOSortedList<Integer, FileShapeAddress> hashTable =
                new DocIOSortedList<Integer, FileShapeAddress>(Integer.class, FileShapeAddress.class);
            m_fspas.add(docType, hashTable);
        }
        m_fspas.get(docType).add(pos, fspa);
    }

    /**
     * The story and its break descriptor go into separate per-subdocument lists under the same
     * pos, each list created on first use.
     */
    void addTxbx(WordSubdocument docType,
                 TextBoxStoryDescriptor txbxStoryDesc, BreakDescriptor txbxBKDesc, int pos) throws Exception {
        if (!m_txbxs.containsKey(docType)) {
            DocIOSortedList<Integer, TextBoxStoryDescriptor> hashTable =
                new DocIOSortedList<Integer, TextBoxStoryDescriptor>(Integer.class,
                    TextBoxStoryDescriptor.class);
            m_txbxs.add(docType, hashTable);
        }
        m_txbxs.get(docType).add(pos, txbxStoryDesc);
        if (!m_txbxBkds.containsKey(docType)) {
            DocIOSortedList<Integer, BreakDescriptor> hashTable =
                new DocIOSortedList<Integer, BreakDescriptor>(
                    Integer.class, BreakDescriptor.class);
            m_txbxBkds.add(docType, hashTable);
        }
        m_txbxBkds.get(docType).add(pos, txbxBKDesc);

        // Each call overwrites the end position with pos plus 3, so it follows the most recently
        // added text box rather than the largest key; e.g. pos 40 stores 43, which writeTxBxBKDs
        // later emits as the closing position.
        if (docType.getEnumValue() == WordSubdocument.Main.getEnumValue())
            m_txBxMainEndPos = pos + 3;
        if (docType.getEnumValue() == WordSubdocument.HeaderFooter.getEnumValue())
            m_txBxHeaderEndPos = pos + 3;
    }

    /**
     * Each helper seeks to its own offset before reading, so the order of these six calls does not
     * change what is read.
     */
    void read(StreamSupport stream, Fib fib) throws Exception {
        m_stream = stream;

        readShapeFSPA(WordSubdocument.Main,
            (int) fib.getFibRgFcLcb97FcPlcSpaMom(), (int) fib.getFibRgFcLcb97LcbPlcSpaMom());
        readShapeFSPA(WordSubdocument.HeaderFooter,
            (int) fib.getFibRgFcLcb97FcPlcSpaHdr(), (int) fib.getFibRgFcLcb97LcbPlcSpaHdr());
        readTxbx(WordSubdocument.Main, (int) fib.getFibRgFcLcb97FcPlcftxbxTxt(),
            (int) fib.getFibRgFcLcb97LcbPlcftxbxTxt());
        readTxbx(WordSubdocument.HeaderFooter, (int) fib.getFibRgFcLcb97FcPlcfHdrtxbxTxt(),
            (int) fib.getFibRgFcLcb97LcbPlcfHdrtxbxTxt());
        readTxbxBkd(WordSubdocument.Main, (int) fib.getFibRgFcLcb97FcPlcfTxbxBkd(),
            (int) fib.getFibRgFcLcb97LcbPlcfTxbxBkd());
        readTxbxBkd(WordSubdocument.HeaderFooter, (int) fib.getFibRgFcLcb97FcPlcfTxbxHdrBkd(),
            (int) fib.getFibRgFcLcb97LcbPlcfTxbxHdrBkd());
    }

    /**
     * Tables are appended back to back from the current stream position: anchors, then stories,
     * then break descriptors. Each writer records its start offset in the Fib, so the stream must
     * already sit where the tables belong.
     */
    void write(StreamSupport stream, Fib fib, int endMain, int endHeader) throws Exception {
        m_stream = stream;

        writeFSPAs(fib, endMain, endHeader);
        writeTxBxs(fib, endMain);
        writeTxBxBKDs(fib);
    }

    /**
     * Returns the position key of the story at index; an index equal to the count yields the end
     * position, the last key plus 3. Example: keys 0 and 10 give 10 for index 1 and 13 for index
     * 2, and an index past the count gives -1 from getKey. A header request with no header list
     * falls back to the main list.
     */
    int getTxbxPosition(boolean isHdrTxbx, int index) throws Exception {
        if (isHdrTxbx && getHfDocTxBxs() != null)
            return (index == getHfDocTxBxs().getCount())
                ? getKey(getHfDocTxBxs(), index - 1) + 3 : getKey(getHfDocTxBxs(), index);
        else
            return (getMainDocTxBxs() != null)
                    ? (index == getMainDocTxBxs().getCount())
                    ? getKey(getMainDocTxBxs(), index - 1) + 3 : getKey(getMainDocTxBxs(), index) : 0;
    }

    /**
     * TextBox selects the main list and any other subdocument type selects the header list;
     * txbxIndex must lie inside that list, because getByIndex returns null for an index outside
     * it.
     */
    int getShapeObjectId(WordSubdocument subDocType, int txbxIndex) throws Exception {
        TextBoxStoryDescriptor txbxStory = null;
        if (subDocType.getEnumValue() == WordSubdocument.TextBox.getEnumValue()) {
            txbxStory = getByIndex(getMainDocTxBxs(), txbxIndex);
        } else {
            txbxStory = getByIndex(getHfDocTxBxs(), txbxIndex);
        }
        return txbxStory.getShapeIdent();
    }

    /**
     * After close the three maps are null, so the getters, readers and writers can no longer be
     * used on this object.
     */
    @Override
    void close() throws Exception {
        super.close();

        m_stream = null;

        if (m_fspas != null) {
            for (Object item : m_fspas.getValues()) {
                DocIOSortedList<Integer, FileShapeAddress> value = (DocIOSortedList)item;
                value.clear();
            }
            m_fspas.clear();
            m_fspas = null;
        }
        if (m_txbxs != null) {
            for (Object item : m_txbxs.getValues()) {
                DocIOSortedList<Integer, TextBoxStoryDescriptor> value = (DocIOSortedList)item;
                value.clear();
            }
            m_txbxs.clear();
            m_txbxs = null;
        }
        if (m_txbxBkds != null) {
            for (Object item : m_txbxBkds.getValues()) {
                DocIOSortedList<Integer, BreakDescriptor> value = (DocIOSortedList)item;
                value.clear();
            }
            m_txbxBkds.clear();
            m_txbxBkds = null;
        }
    }

    /**
     * Matches only an anchor stored at exactly CP; a position between two anchors finds nothing.
     * The null check covers a subdocument with no list.
     */
    FileShapeAddress findFileShape(WordSubdocument docType, int CP) throws Exception {
        DocIOSortedList<Integer, FileShapeAddress> list = m_fspas.get(docType);
        FileShapeAddress fspa = null;
        if (list != null)
            fspa = list.get(CP);
        return fspa;
    }

    private void readShapeFSPA(WordSubdocument docType, int pos, int length) throws Exception {
        m_stream.setPosition(pos);

        //StObArtFspa structures:
        DocIOSortedList<Integer, FileShapeAddress> tempList = new DocIOSortedList<Integer, FileShapeAddress>(Integer.class, FileShapeAddress.class);

        // The list is installed before the length check, so after read both anchor getters return
        // a list, possibly empty, and writeFSPAs writes a table for each.
        m_fspas.set(docType, tempList);

        if (length == 0)
            return;

        //Text positions:
        int[] posArray = getPositions(26, length);

        // The last position only closes the range of the final record, so there is one record
        // fewer than positions.
        int count = Array.getLength(posArray) - 1;

        for (int k = 0; k < count; k++) {
            // Every record is read even if it is dropped below, which keeps the stream on the next
            // record; when spids repeat, the first record wins and the later one's position is
            // discarded too.
            FileShapeAddress fspa = new FileShapeAddress(m_stream);
            // Skip an fspa whose spid is already in the list to avoid duplicates.
            boolean istempListHasSameSPID = false;
            for (int i = 0; i < tempList.getKeys().getCount(); i++) {
                if (((FileShapeAddress) ((DocIOSortedList) tempList).get((Comparable) tempList.getKeys().get(i)))
                        .getSpid() == fspa.getSpid()) {
                    istempListHasSameSPID = true;
                }
            }
            if (!istempListHasSameSPID) {
                tempList.add(posArray[k], fspa);
            }
        }
    }

    private void readTxbx(WordSubdocument docType, int pos, int length) throws Exception {
        // A zero or negative length leaves no list for this subdocument, so its getter returns
        // null and write skips that table.
        if (length <= 0)
            return;
        DocIOSortedList<Integer, TextBoxStoryDescriptor> tempList =
            new DocIOSortedList<Integer, TextBoxStoryDescriptor>(Integer.class, TextBoxStoryDescriptor.class);
        m_txbxs.set(docType, tempList);

        m_stream.setPosition(pos);

        int[] txbxTextPositions = getPositions(TextBoxStoryDescriptor.DEF_TXBX_LENGTH, length);

        // As with anchors, positions outnumber stories by one, so the loop stops before the last
        // position.
        for (int i = 0; i < Array.getLength(txbxTextPositions) - 1; i++) {
            TextBoxStoryDescriptor txbxStory = new TextBoxStoryDescriptor(m_stream);
            tempList.add(txbxTextPositions[i], txbxStory);
        }
    }

    private void readTxbxBkd(WordSubdocument docType, int pos, int length) throws Exception {
        if (length > 0) {
            DocIOSortedList<Integer, BreakDescriptor> tempList =
                new DocIOSortedList<Integer, BreakDescriptor>(Integer.class, BreakDescriptor.class);
            m_txbxBkds.set(docType, tempList);

            m_stream.setPosition(pos);

            // Break descriptors are read as 6-byte records with one position each, again plus one
            // closing position.
            int[] txbxBKDPositions = getPositions(6, length);

            for (int i = 0; i < Array.getLength(txbxBKDPositions) - 1; i++) {
                BreakDescriptor txbxBKD = new BreakDescriptor(m_stream);
                tempList.add(txbxBKDPositions[i], txbxBKD);
            }
        }
    }

    /**
     * Solves length = 4 + n*(structSize+4) for the position count n+1; e.g. length 64 with
     * structSize 26 gives (60/30)+1 = 3 positions and so 2 records. Reading the positions leaves
     * the stream at the first record.
     */
    private int[] getPositions(int structSize, int length) throws Exception {
        int posCount = ((length - 4) / (structSize + 4)) + 1;
        // A negative length can yield a negative count; clamping to 0 keeps the array allocation
        // valid.
        if (posCount < 0)
            posCount = 0;
        long available = m_stream.getLength() - m_stream.getPosition();
        if (available < 0)
            available = 0;
        // Caps the count at the four-byte values left in the stream; e.g. 10 bytes left allow at
        // most 2 positions.
        if (posCount > available / 4)
            posCount = (int) (available / 4);
        int[] positions = new int[posCount];
        for (int i = 0; i < posCount; i++)
            positions[i] = (int) BaseWordRecord.readUInt32(m_stream);

        return positions;
    }

    private void writeFSPAs(Fib fib, int endMain, int endHeader) throws Exception {
        if (getMainDocFSPAs() == null && getHfDocFSPAs() == null)
            return;

        if (getMainDocFSPAs() != null) {
            // fc is the stream position before writing. For lcb the subtraction binds before the &
            // mask, so lcb is (end position minus fc) taken as unsigned 32 bits.
            fib.setFibRgFcLcb97FcPlcSpaMom(m_stream.getPosition() & 0xffffffffL);
            writeArtObjectsFSPAs(getMainDocFSPAs(), endMain);
            fib.setFibRgFcLcb97LcbPlcSpaMom(m_stream.getPosition() - fib.getFibRgFcLcb97FcPlcSpaMom() & 0xffffffffL);
        }
        if (getHfDocFSPAs() != null) {
            fib.setFibRgFcLcb97FcPlcSpaHdr(m_stream.getPosition() & 0xffffffffL);
            writeArtObjectsFSPAs(getHfDocFSPAs(), endHeader);
            fib.setFibRgFcLcb97LcbPlcSpaHdr(m_stream.getPosition() - fib.getFibRgFcLcb97FcPlcSpaHdr() & 0xffffffffL);
        }
    }

    private void writeTxBxs(Fib fib, int endCharacter) throws Exception {
        if (getMainDocTxBxs() == null && getHfDocTxBxs() == null)
            return;

        if (getMainDocTxBxs() != null) {
            fib.setFibRgFcLcb97FcPlcftxbxTxt(m_stream.getPosition() & 0xffffffffL);
            writeArtObjectsTxBxs(getMainDocTxBxs(), endCharacter);
            fib.setFibRgFcLcb97LcbPlcftxbxTxt(m_stream.getPosition() - fib.getFibRgFcLcb97FcPlcftxbxTxt() & 0xffffffffL);
        }
        if (getHfDocTxBxs() != null) {
            fib.setFibRgFcLcb97FcPlcfHdrtxbxTxt(m_stream.getPosition() & 0xffffffffL);
            writeArtObjectsTxBxs(getHfDocTxBxs(), endCharacter);
            fib.setFibRgFcLcb97LcbPlcfHdrtxbxTxt(m_stream.getPosition() - fib.getFibRgFcLcb97FcPlcfHdrtxbxTxt() & 0xffffffffL);
        }
    }

    private void writeTxBxBKDs(Fib fib) throws Exception {
        if (getMainDocTxBxBKDs() == null && getHfDocTxBxBKDs() == null)
            return;

        if (getMainDocTxBxBKDs() != null) {
            fib.setFibRgFcLcb97FcPlcfTxbxBkd(m_stream.getPosition() & 0xffffffffL);
            // Break descriptor tables close with the end positions kept by addTxbx, not with the
            // end values passed to write.
            writeArtObjectsTxBxBKDs(getMainDocTxBxBKDs(), m_txBxMainEndPos);
            fib.setFibRgFcLcb97LcbPlcfTxbxBkd(m_stream.getPosition() - fib.getFibRgFcLcb97FcPlcfTxbxBkd() & 0xffffffffL);
        }
        if (getHfDocTxBxBKDs() != null) {
            fib.setFibRgFcLcb97FcPlcfTxbxHdrBkd(m_stream.getPosition() & 0xffffffffL);
            writeArtObjectsTxBxBKDs(getHfDocTxBxBKDs(), m_txBxHeaderEndPos);
            fib.setFibRgFcLcb97LcbPlcfTxbxHdrBkd(m_stream.getPosition() - fib.getFibRgFcLcb97FcPlcfTxbxHdrBkd() & 0xffffffffL);
        }
    }

    /**
     * Writes the layout getPositions reads back: every key in list order, then endPos as the
     * closing position, then the records in the same order.
     */
    private void writeArtObjectsTxBxBKDs(DocIOSortedList<Integer, BreakDescriptor> stList, int endPos) throws Exception {
        for (Object key : stList.getKeys())
            writeInt32(m_stream, (Integer) key);
        writeInt32(m_stream, endPos);
        for (Object value : stList.getValues())
            ((BreakDescriptor) value).write(m_stream);
    }

    private void writeArtObjectsTxBxs(DocIOSortedList<Integer, TextBoxStoryDescriptor> stList, int endPos) throws Exception {
        for (Object key : stList.getKeys())
            writeInt32(m_stream, (Integer) key);
        writeInt32(m_stream, endPos);
        for (Object value : stList.getValues())
            ((TextBoxStoryDescriptor) value).write(m_stream);
    }

    private void writeArtObjectsFSPAs(DocIOSortedList<Integer, FileShapeAddress> stList, int endPos) throws Exception {
        for (Object key : stList.getKeys())
            writeInt32(m_stream, (Integer) key);
        writeInt32(m_stream, endPos);
        for (Object value : stList.getValues())
            ((FileShapeAddress) value).write(m_stream);
    }

    /**
     * Returns null for an index outside 0..count-1 instead of throwing.
     */
    private TextBoxStoryDescriptor getByIndex(DocIOSortedList<Integer, TextBoxStoryDescriptor> col, int index) throws Exception {
        if ((index > col.getCount() - 1) || (index < 0))
            return null;
        return col.getValues().get(index);
    }

    /**
     * -1 marks an out-of-range index; getTxbxPosition may add 3 to it.
     */
    private int getKey(DocIOSortedList<Integer, TextBoxStoryDescriptor> col, int index) throws Exception {
        if ((index > col.getCount() - 1) || (index < 0))
            return -1;

        return col.getKeys().get(index);
    }
}
