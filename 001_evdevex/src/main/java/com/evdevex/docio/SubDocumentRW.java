/*
 * Keeps a subdocument's text-position and reference-position tables in step with a stream
 * described by a Fib. read stores the Fib, wraps the stream in a reader, and calls
 * readTxtPositions before readDescriptors. write first sums the Fib counts into m_endReference,
 * wraps the stream in a writer, and then calls writeTxtPositions and writeDescriptors. Subclasses
 * supply those steps using the protected helpers. The two hasReference overloads share
 * m_footEndnoteRefIndex, so the single-argument form sets where the range check looks.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;
import java.util.Iterator;

abstract class SubDocumentRW {
    protected int m_autoCount = 0;
    protected BinaryReaderSupport m_reader;
    protected ListSupport<AnnotationDescriptor> m_descriptorsAnnot;
    protected ListSupport<Short> m_descrFootEndntes;
    protected int m_endReference;
    protected Fib m_fib;
    protected int m_iCount;
    protected int m_iInitialDesctiptorNumber = 0;
    /**
     * Set by each readDescriptor call; -1 means none has run, and readDescriptors() then appends
     * nothing.
     */
    private int m_endRefPosition = -1;
    protected ListSupport<Integer> m_refPositions;

    /**
     * Appends the end position kept from the last descriptor read, so n readDescriptor calls are
     * followed by exactly one closing entry after their n entries.
     */
    protected void readDescriptors() throws Exception {
        if (this.m_endRefPosition != -1) {
            addRefPosition(this.m_endRefPosition);
        }
    }

    protected abstract void readTxtPositions() throws Exception;

    protected abstract void writeDescriptors() throws Exception;

    protected abstract void writeTxtPositions() throws Exception;

    /**
     * One less than the position count read by readTxtPositions(int); it stays 0 until that runs.
     */
    int getCount() throws Exception {
        return this.m_iCount;
    }

    protected ListSupport<Integer> m_txtPositions;
    protected BinaryWriterSupport m_writer;
    int m_footEndnoteRefIndex;

    /**
     * read runs inside this constructor after this() has created the lists, so any subclass
     * overrides it reaches execute before the subclass's own field initializers.
     */
    SubDocumentRW(StreamSupport stream, Fib fib) throws Exception {
        this();
        read(stream, fib);
    }

    SubDocumentRW() throws Exception {
        init();
    }

    /**
     * A hit also records the list index in m_footEndnoteRefIndex; a miss leaves the old index in
     * place.
     */
    boolean hasReference(int reference) throws Exception {
        if (!this.m_refPositions.contains(Integer.valueOf(reference))) {
            return false;
        }
        this.m_footEndnoteRefIndex = this.m_refPositions.indexOf(Integer.valueOf(reference));
        return true;
    }

    /**
     * Looks only at the reference right after the recorded index, accepts it strictly inside the
     * range, and returns its offset from startPosition. Example: with refs 10, 25, 40, index 0 and
     * range 12..30, it picks 25, so textLength is 13; range 25..30 fails because the bounds are
     * excluded. With no following entry, refPosition stays -1 and the result is false.
     */
    boolean hasReference(int startPosition, int endPosition, RefSupport<Integer> textLength) throws Exception {
        int refPosition = -1;
        int footEndNoteRefCount = this.m_footEndnoteRefIndex + 1;
        if (footEndNoteRefCount < this.m_refPositions.getCount()) {
            refPosition = this.m_refPositions.get(footEndNoteRefCount).intValue();
        }
        if (refPosition == -1 || refPosition <= startPosition || refPosition >= endPosition) {
            return false;
        }
        textLength.setValue(Integer.valueOf(refPosition - startPosition));
        return true;
    }

    boolean hasPosition(int position) throws Exception {
        return this.m_txtPositions.contains(Integer.valueOf(position));
    }

    void read(StreamSupport stream, Fib fib) throws Exception {
        this.m_fib = fib;
        this.m_reader = new BinaryReaderSupport(stream);
        readTxtPositions();
        readDescriptors();
    }

    void write(StreamSupport stream, Fib fib) throws Exception {
        this.m_fib = fib;
        this.m_writer = new BinaryWriterSupport(stream);
        // Total of the seven Fib ccp counts, computed before the write steps that may use it.
        this.m_endReference = this.m_fib.getCcpText() + this.m_fib.getCcpFtn() + this.m_fib.getCcpHdd() + this.m_fib.getCcpAtn() + this.m_fib.getCcpEdn() + this.m_fib.getCcpTxbx() + this.m_fib.getCcpHdrTxbx();
        writeTxtPositions();
        writeDescriptors();
    }

    void addTxtPosition(int position) throws Exception {
        this.m_txtPositions.add(Integer.valueOf(position));
    }

    /**
     * An empty table yields 0 for any index; otherwise the index is not checked here.
     */
    int getTxtPosition(int index) throws Exception {
        if (this.m_txtPositions.getCount() == 0) {
            return 0;
        }
        return this.m_txtPositions.get(index).intValue();
    }

    /**
     * Each resource is nulled after release, so a second call does nothing; the Fib passed in is
     * closed too.
     */
    void close() throws Exception {
        if (this.m_fib != null) {
            this.m_fib.close();
            this.m_fib = null;
        }
        if (this.m_txtPositions != null) {
            this.m_txtPositions.clear();
            this.m_txtPositions = null;
        }
        if (this.m_refPositions != null) {
            this.m_refPositions.clear();
            this.m_refPositions = null;
        }
        if (this.m_descriptorsAnnot != null) {
            this.m_descriptorsAnnot.clear();
            this.m_descriptorsAnnot = null;
        }
        if (this.m_descrFootEndntes != null) {
            this.m_descrFootEndntes.clear();
            this.m_descrFootEndntes = null;
        }
        if (this.m_reader != null) {
            this.m_reader.Dispose();
            this.m_reader = null;
        }
        if (this.m_writer != null) {
            this.m_writer.dispose();
            this.m_writer = null;
        }
    }

    /**
     * Hands the fc/lcb region to PosStructReader with a delegate that forwards each position pair
     * to readDescriptor. Delegates passed to add are never called themselves; they only lengthen
     * the loops below, and null is ignored.
     */
    protected void readDescriptors(int fc, int lcb) throws Exception {
        PosStructReader.read(this.m_reader, fc, lcb, new PosStructReaderDelegate() {
            ListSupport<PosStructReaderDelegate> delegateList = new ListSupport<>(PosStructReaderDelegate.class);

            @Override
            public void invoke(BinaryReaderSupport stream, int pos, int posNext) throws Exception {
                // Every registered delegate causes one more descriptor read
                Iterator iterator = this.delegateList.iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                    SubDocumentRW.this.readDescriptor(stream, pos, posNext);
                }
                SubDocumentRW.this.readDescriptor(stream, pos, posNext);
            }

            @Override
            public void dynamicInvoke(Object... args) throws Exception {
                Iterator iterator = this.delegateList.iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                    SubDocumentRW.this.readDescriptor((BinaryReaderSupport) args[0], ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue());
                }
                SubDocumentRW.this.readDescriptor((BinaryReaderSupport) args[0], ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue());
            }

            @Override
            public void add(PosStructReaderDelegate delegate) throws Exception {
                if (delegate != null) {
                    this.delegateList.add(delegate);
                }
            }

            @Override
            public void remove(PosStructReaderDelegate delegate) throws Exception {
                if (delegate != null) {
                    this.delegateList.remove(delegate);
                }
            }
        });
    }

    protected void addRefPosition(int position) throws Exception {
        this.m_refPositions.add(Integer.valueOf(position));
    }

    protected void init() throws Exception {
        this.m_txtPositions = new ListSupport<>(Integer.class);
        this.m_refPositions = new ListSupport<>(Integer.class);
        this.m_descriptorsAnnot = new ListSupport<>(AnnotationDescriptor.class);
        this.m_descrFootEndntes = new ListSupport<>(Short.class);
    }

    /**
     * Reads count Int32 entries; m_iCount becomes count-1, so count 4 gives 3, and count 0 gives
     * -1 with nothing read.
     */
    protected void readTxtPositions(int count) throws IOException, Exception {
        this.m_iCount = count - 1;
        for (int i = 0; i < count; i++) {
            addTxtPosition(this.m_reader.readInt32());
        }
    }

    protected void writeTxtPositionsBase() throws Exception {
        Iterator iterator = this.m_txtPositions.iterator();
        while (iterator.hasNext()) {
            this.m_writer.write(((Integer) iterator.next()).intValue());
        }
    }

    /**
     * endPos is written only after at least one reference, so an empty table writes nothing at
     * all.
     */
    protected void writeRefPositions(int endPos) throws Exception {
        Iterator iterator = this.m_refPositions.iterator();
        while (iterator.hasNext()) {
            this.m_writer.write(((Integer) iterator.next()).intValue());
        }
        if (this.m_refPositions.getCount() > 0) {
            this.m_writer.write(endPos);
        }
    }

    /**
     * Each call appends iCp and overwrites the kept end, so only the last iCpNext reaches
     * readDescriptors().
     */
    protected void readDescriptor(BinaryReaderSupport stream, int iCp, int iCpNext) throws Exception {
        addRefPosition(iCp);
        this.m_endRefPosition = iCpNext;
    }
}
