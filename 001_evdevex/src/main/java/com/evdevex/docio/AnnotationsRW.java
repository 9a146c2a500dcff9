/*
 * Reads and writes the annotation sub-document tables through offsets and lengths held in a Fib:
 * owner name strings, reference positions, annotation descriptors, text positions and bookmark
 * ranges. On read, the base class reads its data first, then the owner names are loaded and an
 * AnnotationBookmarks is built from the same reader. On write, the base output comes first, then
 * the owner names and the bookmark tables, and each table's start offset and byte length are
 * stored back into the Fib. Descriptors, reference positions and owners are linked by index, so
 * getUser and the bookmark offset getters depend on those lists staying aligned.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Comparator;

class AnnotationsRW extends SubDocumentRW {

	/**
	 * Owner names with no duplicates (see addGXAO); a descriptor's getIndexToGrpOwner value is an
	 * index into this list.
	 */
	private ListSupport<String> m_grpXstAtnOwners;
	private AnnotationsRW.AnnotationBookmarks m_bookmarks;
	/**
	 * One-entry cache for getDescriptor, paired with m_descIndex; -1 means nothing is cached yet.
	 */
	private AnnotationDescriptor m_currDescriptor;
	private int m_descIndex = -1;

	AnnotationsRW(StreamSupport streamRW, Fib fib) throws Exception {
		super(streamRW, fib);
	}

	/**
	 * Used when building a document for writing: starts with an empty bookmark set instead of one
	 * read from a stream.
	 */
	AnnotationsRW() throws Exception {
		m_bookmarks = new AnnotationBookmarks();
	}

	void read(StreamSupport stream, Fib fib) throws Exception {
		super.read(stream, fib);

		readGXAO((int) fib.getFibRgFcLcb97FcGrpXstAtnOwners(), (int) fib.getFibRgFcLcb97LcbGrpXstAtnOwners());
		m_bookmarks = new AnnotationBookmarks(m_reader, fib);
	}

	void write(StreamSupport stream, Fib fib) throws Exception {
		super.write(stream, fib);
		writeGXAO();
		m_bookmarks.write(m_writer, fib);
	}

	/**
	 * A tag of -1 means the annotation has no bookmark, so no range is stored for it.
	 */
	void addDescriptor(AnnotationDescriptor atrd, int pos, int bkmkStart, int bkmkEnd) throws Exception {
		addDescriptor(atrd, pos);
		int key = atrd.getTagBkmk();
		if (key != -1)
			m_bookmarks.add(key, new AnnotationBookmark(bkmkStart, bkmkEnd));
	}

	void addDescriptor(AnnotationDescriptor atrd, int pos) throws Exception {
		m_descriptorsAnnot.add(atrd);
		addRefPosition(pos);
	}

	/**
	 * Returns the existing index for a duplicate name, so adding "A", "B", then "A" again yields
	 * 0, 1, 0 and the list keeps two entries.
	 */
	int addGXAO(String gxao) throws Exception {
		int index = m_grpXstAtnOwners.indexOf(gxao);
		if (index == -1) {
			index = m_grpXstAtnOwners.getCount();
			m_grpXstAtnOwners.add(gxao);
		}
		return index;
	}

	AnnotationDescriptor getDescriptor(int index) throws Exception {
		// An index at or past the descriptor count leaves the cache as it is, so the last cached
		// descriptor is returned, or null if none was cached.
		if (index != m_descIndex && index < m_descriptorsAnnot.getCount()) {

			m_currDescriptor = m_descriptorsAnnot.get(index);
			m_descIndex = index;
		}
		return m_currDescriptor;
	}

	String getUser(int index) throws Exception {
		AnnotationDescriptor desc = getDescriptor(index);
		if (desc == null)
			return "";

		// An owner index outside the list gives an empty name rather than an exception.
		if (desc.getIndexToGrpOwner() < m_grpXstAtnOwners.getCount())
			return String.valueOf(m_grpXstAtnOwners.get(desc.getIndexToGrpOwner()));
		else
			return "";
	}

	int getBookmarkStartOffset(int index) throws Exception {
		AnnotationDescriptor desc = getDescriptor(index);
		if (desc.getTagBkmk() == -1)
			return 0;

		AnnotationBookmark bookmark = m_bookmarks.get(desc.getTagBkmk());
		if (bookmark == null)
			return 0;

		// Distance from the bookmark start to the reference position, e.g. a reference at 120 with
		// the bookmark starting at 100 gives 20.
		return m_refPositions.get(index) - bookmark.getStart();
	}

	int getBookmarkEndOffset(int index) throws Exception {
		AnnotationDescriptor desc = getDescriptor(index);
		if (desc.getTagBkmk() == -1)
			return 0;

		AnnotationBookmark bookmark = m_bookmarks.get(desc.getTagBkmk());
		if (bookmark == null)
			return 0;

		// Distance from the reference position to the bookmark end, e.g. end 150 and reference 120
		// gives 30.
		return bookmark.getEnd() - m_refPositions.get(index);
	}

	int getPosition(int index) throws Exception {
		return m_refPositions.get(index);
	}

	/**
	 * Each entry is a 16-bit character count followed by that many UTF-16LE code units; the loop
	 * stops on a count of zero or less, or when the next string or count would run past pos +
	 * lenght.
	 */
	private void readGXAO(int pos, int lenght) throws IOException, UnsupportedEncodingException, Exception {
		if (lenght > 0) {
			int count;
			m_reader.getBaseStream().setPosition(pos);
			count = m_reader.readInt16();
			while (count > 0) {
				// Rejects a string whose bytes do not fit in the rest of the table, e.g. a count
				// of 6 needs 12 bytes.
				if (count * 2L > (pos + (long) lenght) - m_reader.getBaseStream().getPosition())
					break;
				byte[] text = m_reader.readBytes(count * 2);
				String gxao = new String(text, 0, Array.getLength(text), Charset.forName("UTF-16LE"));
				addGXAO(gxao);

				if (m_reader.getBaseStream().getPosition() + 2 <= pos + (long) lenght)
					count = m_reader.readInt16();
				else
					count = 0;
			}
		}
	}

	private void writeGXAO() throws Exception {
		if (m_grpXstAtnOwners.getCount() > 0) {
			// The mask keeps the low 32 bits of the position as an unsigned value for the Fib
			// field.
			m_fib.setFibRgFcLcb97FcGrpXstAtnOwners(m_writer.getBaseStream().getPosition() & 0xffffffffL);
			String entry = null;
			int cnt = m_grpXstAtnOwners.getCount();
			for (int i = 0; i < cnt; i++) {
				entry = m_grpXstAtnOwners.get(i);
				// Writes the character count, not the byte count, matching what readGXAO expects.
				short count = (short) entry.length();
				m_writer.write(count);
				m_writer.write(EncodingSupport.getBytes(Charset.forName("UTF-16LE"), entry));
			}
			m_fib.setFibRgFcLcb97LcbGrpXstAtnOwners(
					m_writer.getBaseStream().getPosition() - m_fib.getFibRgFcLcb97FcGrpXstAtnOwners() & 0xffffffffL);
		}
	}

	/**
	 * Drops the owner list, bookmarks and cached descriptor; after this, getUser dereferences a
	 * null list.
	 */
	void close() throws Exception {
		super.close();

		if (m_grpXstAtnOwners != null) {
			m_grpXstAtnOwners.clear();
			m_grpXstAtnOwners = null;
		}

		if (m_bookmarks != null)
			m_bookmarks = null;

		if (m_currDescriptor != null)
			m_currDescriptor = null;
	}

	@Override
	protected void init() throws Exception {
		super.init();

		m_grpXstAtnOwners = new ListSupport<String>(String.class);
	}

	@Override
	protected void readTxtPositions() throws Exception {
		int count;
		int length = (int) m_fib.getFibRgFcLcb97LcbPlcfandTxt();
		if (length > 0) {
			m_reader.getBaseStream().setPosition(m_fib.getFibRgFcLcb97FcPlcfandTxt());
			// Each text position takes 4 bytes, so a 12-byte table gives 3 positions.
			count = length / 4;
			readTxtPositions(count);
		}
	}

	@Override
	protected void readDescriptors() throws Exception {
		int length = (int) m_fib.getFibRgFcLcb97lcbPlcfandRef();

		if (length > 0) {
			m_reader.getBaseStream().setPosition(m_fib.getFibRgFcLcb97FcPlcfandRef());
			// Passes the table's byte length and a fixed 30 to the base reader, then runs the base
			// descriptor step.
			readDescriptors(length, 30);
			super.readDescriptors();
		}
	}

	@Override
	protected void readDescriptor(BinaryReaderSupport reader, int pos, int posNext) throws Exception {
		// Stops adding descriptors once the stream is exhausted, so a short table yields fewer
		// descriptors than positions.
		if (reader.getBaseStream().getPosition() < reader.getBaseStream().getLength()) {
			super.readDescriptor(reader, pos, posNext);
			m_descriptorsAnnot.add(new AnnotationDescriptor(reader));
		}
	}

	@Override
	protected void writeDescriptors() throws Exception {
		// Records where the table starts before anything is written so that the length can be
		// computed afterwards.
		m_fib.setFibRgFcLcb97FcPlcfandRef(m_writer.getBaseStream().getPosition() & 0xffffffffL);
		// Reference positions plus the end reference come first, then every descriptor in list
		// order.
		writeRefPositions(m_endReference);
		AnnotationDescriptor entry = null;
		int cnt = m_descriptorsAnnot.getCount();
		for (int i = 0; i < cnt; i++) {
			entry = m_descriptorsAnnot.get(i);
			entry.write(m_writer);
		}
		m_fib.setFibRgFcLcb97lcbPlcfandRef(
				m_writer.getBaseStream().getPosition() - m_fib.getFibRgFcLcb97FcPlcfandRef() & 0xffffffffL);
	}

	@Override
	protected void writeTxtPositions() throws Exception {
		if (m_txtPositions.getCount() > 0) {
			m_fib.setFibRgFcLcb97FcPlcfandTxt(m_writer.getBaseStream().getPosition() & 0xffffffffL);
			writeTxtPositionsBase();
			m_fib.setFibRgFcLcb97LcbPlcfandTxt(
					m_writer.getBaseStream().getPosition() - m_fib.getFibRgFcLcb97FcPlcfandTxt() & 0xffffffffL);
		}

	}

	/**
	 * A start/end pair of positions; the constructor raises an end below the start to the start,
	 * e.g. (50, 40) becomes (50, 50).
	 */
	class AnnotationBookmark {
		// Fields
		private int m_iStartPos = -1;
		private int m_iEndPos = -1;

		// Properties
		int getStart() throws Exception {
			return m_iStartPos;
		}

		int setStart(int value) throws Exception {
			m_iStartPos = value;
			return value;
		}

		int getEnd() throws Exception {
			return m_iEndPos;
		}

		int setEnd(int value) throws Exception {
			m_iEndPos = value;
			return value;
		}

		AnnotationBookmark(int start, int end) throws Exception {
			m_iEndPos = end;
			m_iStartPos = start;
			if (end < start) {
				end = start;
				m_iEndPos = end;
			}
		}
	}

	/**
	 * Keeps bookmark tags in m_keys and their ranges in m_descriptor as parallel lists that share
	 * the same index.
	 */
	class AnnotationBookmarks {

		private BookmarkDescriptor m_descriptor;
		private ListSupport<Integer> m_keys;
		private int m_bookmarkCount;

		/**
		 * Builds a fresh AnnotationBookmark on each call from the descriptor entry at the key's
		 * index; an unknown key gives null.
		 */
		AnnotationBookmark get(int key) throws Exception {
			if (m_keys.contains(key)) {
				int index = m_keys.indexOf(key);
				AnnotationBookmark bookmark = new AnnotationBookmark(m_descriptor.getBeginPos(index),
						m_descriptor.getEndPos(index));
				return bookmark;
			}
			return null;
		}

		/**
		 * A failure to create the key list is swallowed, so a later step would hit a null list.
		 */
		AnnotationBookmarks(BinaryReaderSupport reader, Fib fib) throws Exception {
			try {
				m_keys = new ListSupport<Integer>(Integer.class);
			} catch (Exception e) {

			}

			read(reader, fib);
		}

		AnnotationBookmarks() throws Exception {
			try {
				m_keys = new ListSupport<Integer>(Integer.class);
			} catch (Exception e) {

			}

			m_descriptor = new BookmarkDescriptor();
		}

		/**
		 * m_descriptor is only read from the file when at least one bookmark name entry was read;
		 * otherwise it starts empty.
		 */
		void read(BinaryReaderSupport reader, Fib fib) throws Exception {
			readSttbf(reader, (int) fib.getFibRgFcLcb97FcSttbfAtnBkmk(), (int) fib.getFibRgFcLcb97LcbSttbfAtnBkmk());

			if (m_bookmarkCount > 0) {
				m_descriptor = new BookmarkDescriptor(reader.getBaseStream(), m_bookmarkCount,
						(int) fib.getFibRgFcLcb97FcPlcfAtnBkf(), (int) fib.getFibRgFcLcb97LcbPlcfAtnBkf(),
						(int) fib.getFibRgFcLcb97FcPlcfAtnBkl(), (int) fib.getFibRgFcLcb97LcbPlcfAtnBkl());
			} else {
				m_descriptor = new BookmarkDescriptor();
			}
		}

		/**
		 * The start is appended first so that getBookmarkCount() - 1 addresses the new entry when
		 * its end is set.
		 */
		void add(int key, AnnotationBookmark bookmark) throws Exception {
			m_keys.add(key);
			m_descriptor.add(bookmark.getStart());
			m_descriptor.setEndPos(m_descriptor.getBookmarkCount() - 1, bookmark.getEnd());
		}

		void write(BinaryWriterSupport writer, Fib fib) throws Exception {
			if (m_descriptor.getBookmarkCount() == 0) {
				return;
			}

			// Here "keys" holds begin positions and "values" holds tags, so sorting orders the
			// tags by where their bookmarks begin.
			int count = m_descriptor.getBookmarkCount();
			int[] keys = new int[(count)];
			int[] values = new int[(count)];

			for (int i = 0; i < m_descriptor.getBookmarkCount(); i++) {
				keys[i] = m_descriptor.getBeginPos(i);
				values[i] = (int) m_keys.get(i);
			}

			sortDictionaryValues(keys, values);

			fib.setFibRgFcLcb97FcSttbfAtnBkmk(writer.getBaseStream().getPosition() & 0xffffffffL);
			writeSttbf(writer, values);
			fib.setFibRgFcLcb97LcbSttbfAtnBkmk(
					writer.getBaseStream().getPosition() - fib.getFibRgFcLcb97FcSttbfAtnBkmk() & 0xffffffffL);

			// Closing position written after both the begin and the end arrays.
			int end = fib.getCcpText() + 2;

			fib.setFibRgFcLcb97FcPlcfAtnBkf(writer.getBaseStream().getPosition() & 0xffffffffL);
			writeBKF(writer, keys, values, end);
			fib.setFibRgFcLcb97LcbPlcfAtnBkf(
					writer.getBaseStream().getPosition() - fib.getFibRgFcLcb97FcPlcfAtnBkf() & 0xffffffffL);

			fib.setFibRgFcLcb97FcPlcfAtnBkl(writer.getBaseStream().getPosition() & 0xffffffffL);
			writeBKL(writer, end);
			fib.setFibRgFcLcb97LcbPlcfAtnBkl(
					writer.getBaseStream().getPosition() - fib.getFibRgFcLcb97FcPlcfAtnBkl() & 0xffffffffL);
		}

		private void sortDictionaryValues(int[] keys, int[] values) throws Exception {
			// Exchange sort in O(n²), swapping the tag array in step with the positions so each
			// pair stays together.
			for (int i = 0; i < Array.getLength(keys) - 1; i++)
				for (int j = i + 1; j < Array.getLength(keys); j++) {
					if (keys[i] > keys[j]) {
						int tempKey = keys[i];
						keys[i] = keys[j];
						keys[j] = tempKey;

						int tempValue = values[i];
						values[i] = values[j];
						values[j] = tempValue;
					}
				}

		}

		void close() throws Exception {
			if (m_descriptor != null)
				m_descriptor = null;
			if (m_keys != null) {
				m_keys.clear();
				m_keys = null;
			}
		}

		private void readSttbf(BinaryReaderSupport reader, int start, int length) throws IOException, Exception {
			if (length > 0) {
				// Skips the first 2 bytes of the table before reading the count.
				reader.getBaseStream().setPosition(start + 2);
				m_bookmarkCount = reader.readInt16(); // number of entries
				reader.readInt16(); // size of the extra data per entry

				for (int i = 0; i < m_bookmarkCount; i++) {
					// Each entry is three 32-bit values; only the middle one, the bookmark tag, is
					// kept.
					reader.readInt32();
					m_keys.add(reader.readInt32());
					reader.readInt32();
				}
			}
		}

		private void writeSttbf(BinaryWriterSupport writer, int[] values) throws Exception {
			// Header mirrors what readSttbf skips and reads: a 16-bit -1, the entry count, and the
			// per-entry extra-data size.
			writer.write((short) -1);
			writer.write((short) (m_descriptor.getBookmarkCount()));
			writer.write((short) 0x0a);

			for (int i = 0; i < Array.getLength(values); i++) {
				// Each entry is three ints, with the tag in the middle where readSttbf takes it
				// from.
				writer.write(0x01000000);
				writer.write(values[i]);
				writer.write(-1);
			}
		}

		/**
		 * Writes the sorted begin positions, then end, then for each sorted tag its original index
		 * in m_keys; e.g. m_keys [7, 3] with begins [40, 10] sorts to positions [10, 40] and
		 * writes indices [1, 0].
		 */
		private void writeBKF(BinaryWriterSupport writer, int[] keys, int[] values, int end) throws Exception {
			int[] newKeys = new int[(Array.getLength(keys))];
			int index = 0;
			for (int i = 0; i < Array.getLength(keys); i++) {
				newKeys[index] = m_keys.indexOf(values[i]);
				writer.write(keys[i]);
				index++;
			}

			writer.write(end);

			for (int i = 0; i < Array.getLength(keys); i++)
				writer.write(newKeys[i]);
		}

		/**
		 * End positions are written in insertion order, not the sorted order used by writeBKF,
		 * followed by end.
		 */
		private void writeBKL(BinaryWriterSupport writer, int end) throws Exception {
			for (int i = 0; i < m_descriptor.getBookmarkCount(); i++)
				writer.write(m_descriptor.getEndPos(i));

			writer.write(end);
		}

		/**
		 * Orders two values numerically after converting both to int; a failed conversion makes
		 * them compare as equal.
		 */
		class Comparer implements Comparator {

			public int compare(Object x, Object y) {
				int xx, yy;
				try {

					xx = (Integer) ObjectSupport.ObjectToPrimitive(x, "int");
					yy = (Integer) ObjectSupport.ObjectToPrimitive(y, "int");

					if (xx > yy)
						return 1;
					else
						return (xx == yy) ? 0 : -1;
				} catch (Exception e) {
				}
				return 0;

			}

		}

	}
}
