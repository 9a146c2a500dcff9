/*
 * Keeps field descriptors grouped by sub-document, each group a sorted list keyed by character
 * position. The reading constructor points the reader at seven offsets taken from the Fib and
 * fills a fresh list for each sub-document through PosStructReader. m_curList is the list the
 * callback writes into. The empty constructor leaves the map empty for addField to fill. write
 * emits one sub-document's positions and then its descriptors, and close releases the reader and
 * every list.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class Fields extends BaseWordRecord
{
///#region Fields

	int DEF_FLD_SIZE = 2;
	private BinaryReaderSupport m_reader;
	/**
	 * Target of readFieldDescriptor, so it must be set before each PosStructReader.read call.
	 */
	private DocIOSortedList<Integer, FieldDescriptor> m_curList;

	/**
	 * A sub-document with no key has no list, and the getters below return null for it rather than
	 * an empty list.
	 */
	private DictionarySupport<WordSubdocument, DocIOSortedList<Integer, FieldDescriptor>> m_fieldsList;

///#endregion

///#region Properties

	DocIOSortedList<Integer, FieldDescriptor> getMainFields() throws Exception
	{
		if (m_fieldsList.containsKey(WordSubdocument.Main))
		{
			return m_fieldsList.get(WordSubdocument.Main);
		}
		return null;
	}

	DocIOSortedList<Integer, FieldDescriptor> getHFFields() throws Exception
	{
		if (m_fieldsList.containsKey(WordSubdocument.HeaderFooter))
		{
			return m_fieldsList.get(WordSubdocument.HeaderFooter);
		}
		return null;
	}

	DocIOSortedList<Integer, FieldDescriptor> getFtnFields() throws Exception
	{
		if (m_fieldsList.containsKey(WordSubdocument.Footnote))
		{
			return m_fieldsList.get(WordSubdocument.Footnote);
		}
		return null;
	}

	DocIOSortedList<Integer, FieldDescriptor> getAtnFields() throws Exception
	{
		if (m_fieldsList.containsKey(WordSubdocument.Annotation))
		{
			return m_fieldsList.get(WordSubdocument.Annotation);
		}
		return null;
	}

	DocIOSortedList<Integer, FieldDescriptor> getEdnFields() throws Exception
	{
		if (m_fieldsList.containsKey(WordSubdocument.Endnote))
		{
			return m_fieldsList.get(WordSubdocument.Endnote);
		}
		return null;
	}

	DocIOSortedList<Integer, FieldDescriptor> getTxbxFields() throws Exception
	{
		if (m_fieldsList.containsKey(WordSubdocument.TextBox))
		{
			return m_fieldsList.get(WordSubdocument.TextBox);
		}
		return null;
	}

	DocIOSortedList<Integer, FieldDescriptor> getHdrTxbxFields() throws Exception
	{
		if (m_fieldsList.containsKey(WordSubdocument.HeaderTextBox))
		{
			return m_fieldsList.get(WordSubdocument.HeaderTextBox);
		}
		return null;
	}

///#endregion

///#region Ctor

	Fields(Fib fib, BinaryReaderSupport reader) throws Exception
	{
		try
		{
			m_fieldsList = new DictionarySupport<WordSubdocument, DocIOSortedList<Integer, FieldDescriptor>>(WordSubdocument.class, DocIOSortedList.class);
		}
		catch (Exception e)
		{
		}

		m_fieldsList = new DictionarySupport<WordSubdocument, DocIOSortedList<Integer, FieldDescriptor>>(WordSubdocument.class, DocIOSortedList.class);
		m_reader = reader;
		// Each call replaces m_curList and moves the shared reader, so these reads run strictly
		// one after another.
		readFieldsForSubDoc(WordSubdocument.Main, fib.getFibRgFcLcb97FcPlcfFldMom(), fib.getFibRgFcLcb97LcbPlcfFldMom());
		readFieldsForSubDoc(WordSubdocument.HeaderFooter, fib.getFibRgFcLcb97FcPlcfFldHdr(), fib.getFibRgFcLcb97LcbPlcfFldHdr());
		readFieldsForSubDoc(WordSubdocument.Footnote, fib.getFibRgFcLcb97FcPlcfFldFtn(), fib.getFibRgFcLcb97LcbPlcfFldFtn());
		readFieldsForSubDoc(WordSubdocument.Annotation, fib.getFibRgFcLcb97FcPlcfFldAtn(), fib.getFibRgFcLcb97LcbPlcfFldAtn());
		readFieldsForSubDoc(WordSubdocument.Endnote, fib.getFibRgFcLcb97FcPlcfFldEdn(), fib.getFibRgFcLcb97LcbPlcfFldEdn());
		readFieldsForSubDoc(WordSubdocument.TextBox, fib.getFibRgFcLcb97FcPlcfFldTxbx(), fib.getFibRgFcLcb97LcbPlcfFldTxbx());
		readFieldsForSubDoc(WordSubdocument.HeaderTextBox, fib.getFibRgFcLcb97FcPlcffldHdrTxbx(), fib.getFibRgFcLcb97LcbPlcffldHdrTxbx());
	}

	Fields() throws Exception
	{
		try
		{
			m_fieldsList = new DictionarySupport<WordSubdocument, DocIOSortedList<Integer, FieldDescriptor>>(WordSubdocument.class, DocIOSortedList.class);
		}
		catch (Exception e)
		{
		}
	}

///#endregion

///#region Methods

	void addField(WordSubdocument docType, FieldDescriptor fld, int pos) throws Exception
	{
		// Creates the sub-document's list on first use, so callers need not register it
		// beforehand.
		if (!m_fieldsList.containsKey(docType))
		{
			DocIOSortedList<Integer, FieldDescriptor> hashTable = new DocIOSortedList<Integer, FieldDescriptor>(Integer.class, FieldDescriptor.class);
			m_fieldsList.add(docType, hashTable);
		}
		m_fieldsList.get(docType).add(pos, fld);
	}

	DocIOSortedList<Integer, FieldDescriptor> getFieldsForSubDoc(WordSubdocument type) throws Exception
	{
		return m_fieldsList.get(type);
	}

	/**
	 * Writes nothing when the sub-document has no list, so it can be called for every
	 * sub-document.
	 */
	void write(StreamSupport stream, long endPosition, WordSubdocument subDocument) throws Exception
	{
		if (m_fieldsList.getCount() > 0 && m_fieldsList.containsKey(subDocument))
		{
			writeFieldsForSubDocument(m_fieldsList.get(subDocument), stream, endPosition);
		}
	}

	@Override
	void close() throws Exception
	{
		super.close();
		// The reader passed to the constructor is disposed here, so callers must not use it
		// afterwards.
		if (m_reader != null)
		{
			m_reader.Dispose();
		}
		if (m_curList != null)
		{
			m_curList.clear();
			m_curList = null;
		}
		if (m_fieldsList != null)
		{
			for (DocIOSortedList<Integer, FieldDescriptor> item : m_fieldsList.getValues())
			{
				item.clear();
			}
			m_fieldsList.clear();
			// With the map nulled, any later getter or add fails on it.
			m_fieldsList = null;
		}
	}

	FieldDescriptor findFld(WordSubdocument docType, int pos) throws Exception
	{
		// The caller must pick a sub-document that already has a list.
		DocIOSortedList<Integer, FieldDescriptor> list = m_fieldsList.get(docType);
		return (list.get(pos));
	}

	private void readFieldDescriptor(BinaryReaderSupport reader, int pos, int posNext) throws Exception
	{
		FieldDescriptor fldDesc = new FieldDescriptor(reader);
		// Storing by position replaces any descriptor already held at that position.
		m_curList.set(pos, fldDesc);
	}

	private void readFieldsForSubDoc(WordSubdocument docType, long pos, long length) throws Exception
	{
		// The list is registered before reading, so it stays reachable even if the read throws
		// partway.
		m_curList = new DocIOSortedList<Integer, FieldDescriptor>(Integer.class, FieldDescriptor.class);
		m_fieldsList.set(docType, m_curList);
		// The offset is cast to int, so it must fit in an int.
		m_reader.getBaseStream().setPosition((int)pos);
		PosStructReader.read(m_reader, (int)length, DEF_FLD_SIZE, new PosStructReaderDelegate(){

			ListSupport<PosStructReaderDelegate> delegateList = new ListSupport<PosStructReaderDelegate>(PosStructReaderDelegate.class);
			@Override
			public void invoke(BinaryReaderSupport reader, int pos, int nextPos) throws Exception {
				for (PosStructReaderDelegate theDelegate : delegateList) {
					readFieldDescriptor(reader, pos, nextPos);
				}
				readFieldDescriptor(reader, pos, nextPos);
			}
			@Override
			public void dynamicInvoke(Object... args) throws Exception {
				for (PosStructReaderDelegate theDelegate : delegateList) {
					readFieldDescriptor((BinaryReaderSupport)args[0], (int)args[1], (int)args[2]);
				}
				readFieldDescriptor((BinaryReaderSupport)args[0], (int)args[1],(int)args[2]);
			}
			@Override
			public void add(PosStructReaderDelegate delegate) throws Exception {
				if(null != delegate) {
					delegateList.add(delegate);
				}
			}
			@Override
			public void remove(PosStructReaderDelegate delegate) throws Exception {
				if(null != delegate) {
					delegateList.remove(delegate);
				}
			}
		});
	}

	private void writeFieldsForSubDocument(DocIOSortedList<Integer, FieldDescriptor> stList, StreamSupport stream, long endPosition) throws Exception
	{
		// Writes n+1 positions and then n descriptors in key order. For example, fields at 5 and
		// 12 with endPosition 40 write 5, 12, 40 and then two descriptors.
		int cnt = stList.getCount();
		for (int i = 0; i < cnt; i++)
		{
			writeInt32(stream, (int)stList.getKey(i));
		}
		// endPosition closes the last field's range and is written unsigned.
		writeUInt32(stream, endPosition);
		for (int key : stList.getKeys())
		{
			stList.get(key).write(stream);
		}
	}

///#endregion
}
