/*
 * Loads and saves the table-stream structures of a word-processing document, using the offset and
 * length pairs held in a Fib. read seeks to each stored offset in a fixed order and parses
 * sections, fonts, bookmarks, fields, the CHPX and PAPX bin tables, the style sheet, lists,
 * document properties and the complex part with its piece table. It then reads notes, shapes and
 * several raw byte blocks. write first rebuilds the section, bin and piece tables from positions
 * collected through the add*Record methods. It then appends each structure at the current stream
 * position and stores the new offset and length back in the Fib. The piece table links both
 * directions, because the position converters and the field, bookmark and shape writers all take
 * their character limits from it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.IDictionaryEnumerator;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

/**
 * Holds all table data for one document. The constructor only allocates empty lists, so read, or
 * the add methods followed by write, must fill it; close releases everything.
 */
class WPTablesData
{

	static final String DEF_TABLESTREAM_NAME = "1Table";

	/**
	 * Message for the getters whose tables exist only after read, or after write through
	 * generateTables, has run.
	 */
	private static final String EXC_NOTREAD_TABLE_MESS = "You can not get \"table\" object without calling the Read() method!";

	/**
	 * Created on demand by getEscher. writeArtObjects uses the field directly, so a container
	 * object has to be present before write reaches the shapes.
	 */
	EscherClass m_escher = null;

	/**
	 * Supplies every offset and length that read uses and receives the ones write produces. It
	 * also holds the encoding that the position converters update as a side effect.
	 */
	private Fib m_fib = null;

	private SectionExceptionsTable m_sectionTable;

	/**
	 * Set by readComplexPart when reading and by generateTables when writing. Its last character
	 * position bounds fields, bookmarks and shapes on output.
	 */
	PieceTable m_pieceTable;

	private FontFamilyNameStringTable m_ffnStringTable;

	private BookmarkNameStringTable m_bkmkStringTable;

	private BookmarkDescriptor m_bkmkDescriptor;

	private BinaryTable m_binTableCHPX;

	private BinaryTable m_binTablePAPX;

	private ListInfo m_listInfo;

	private CharPosTableRecord m_charPosTableHF;

	private StyleSheetInfoRecord m_styleSheetInfo;

	/**
	 * Slots may be null where addStyleSheetTable met an empty style; writeStyleSheet emits a
	 * two-byte zero length for such slots and for unnamed records.
	 */
	private StyleDefinitionRecord[] m_arrStyleDefinitions;

	/**
	 * Holds the normalized file start of each piece plus one closing position. Once
	 * parsePieceTableEncodings has run it has one more element than the piece table has entries.
	 */
	private ListSupport<Long> m_pieceTablePositions;

	/**
	 * One charset per piece, index-aligned with m_pieceTablePositions. UTF-16LE marks pieces whose
	 * offset lacks the flag bit tested in normalizeFileCharPos; UTF-8 marks the rest.
	 */
	ListSupport<Charset> m_pieceTableEncodings;

	DOPDescriptor m_dopDescriptor;

	private ArtObjectsRW m_artObjects;

	private AnnotationsRW m_anotations;

	private FootnotesRW m_footnotes;

	private EndnotesRW m_endnotes;

	private Fields m_fields;

	private byte[] m_macroCommands;

	private byte[] m_variables;

	private byte[] m_assocStrings;

	private byte[] m_sttbfRMark;

	private SinglePropertyModifierArray m_clxModifiers;

	/**
	 * Character positions of section starts, index-aligned with m_sepxPositions. addSectionRecord
	 * appends to both lists and generateTables pairs them by index.
	 */
	private ListSupport<Integer> m_secPositions;

	private ListSupport<Integer> m_sepxPositions;

	/**
	 * PAP character positions, paired by index with m_papxPositions; both feed the PAPX bin table
	 * in generateTables.
	 */
	private ListSupport<Long> m_papPositions;

	private ListSupport<Integer> m_papxPositions;

	/**
	 * CHP positions, paired by index with m_chpxPositions; both feed the CHPX bin table in
	 * generateTables.
	 */
	private ListSupport<Long> m_chpPositions;

	private ListSupport<Integer> m_chpxPositions;

	/**
	 * Passed as the positions of the header/footer table that generateTables builds when
	 * sub-documents exist.
	 */
	private int[] m_headerPositions;

	private String m_standardAsciiFont;

	private String m_standardFarEastFont;

	private String m_standardNonFarEastFont;

	private String m_standardBidiFont;

	private GrammarSpelling m_grammarSpellingTablesData;

	  /** Gets property value. */
	ArtObjectsRW getArtObj() throws Exception {
		if (m_artObjects == null) {
			m_artObjects = new ArtObjectsRW();
		}
		return m_artObjects;
	}

	  /** Gets property value. */
	AnnotationsRW getAnnotations() throws Exception {
		if (m_anotations == null) {
			m_anotations = new AnnotationsRW();
		}
		return m_anotations;
	}

	  /** Gets property value. */
	FootnotesRW getFootnotes() throws Exception {
		if (m_footnotes == null) {
			m_footnotes = new FootnotesRW();
		}
		return m_footnotes;
	}

	  /** Gets property value. */
	EndnotesRW getEndnotes() throws Exception {
		if (m_endnotes == null) {
			m_endnotes = new EndnotesRW();
		}
		return m_endnotes;
	}

	  /** Gets property value. */
	SectionExceptionsTable getSectionsTable() throws Exception {
		if (m_sectionTable == null) {
			throw new InvalidOperationException(EXC_NOTREAD_TABLE_MESS);
		}
		return m_sectionTable;
	}

	  /** Gets property value. */
	FontFamilyNameStringTable getFFNStringTable() throws Exception {
		if (m_ffnStringTable == null) {
			throw new InvalidOperationException(EXC_NOTREAD_TABLE_MESS);
		}
		return m_ffnStringTable;
	}

	  /** Sets property value. */
	FontFamilyNameStringTable setFFNStringTable(FontFamilyNameStringTable value) throws Exception {
		m_ffnStringTable = value;
		return value;
	}

	  /** Gets property value. */
	StyleSheetInfoRecord getStyleSheetInfo() throws Exception {
		return m_styleSheetInfo;
	}

	  /** Sets property value. */
	StyleSheetInfoRecord setStyleSheetInfo(StyleSheetInfoRecord value) throws Exception {
		m_styleSheetInfo = value;
		return value;
	}

	  /** Gets property value. */
	StyleDefinitionRecord[] getStyleDefinitions() throws Exception {
		return m_arrStyleDefinitions;
	}

	  /** Sets property value. */
	StyleDefinitionRecord[] setStyleDefinitions(StyleDefinitionRecord[] value) throws Exception {
		m_arrStyleDefinitions = value;
		return value;
	}

	  /** Gets property value. */
	CharPosTableRecord getHeaderFooterCharPosTable() throws Exception {
		return m_charPosTableHF;
	}

	  /** Gets property value. */
	BinaryTable getCHPXBinaryTable() throws Exception {
		return m_binTableCHPX;
	}

	  /** Gets property value. */
	BinaryTable getPAPXBinaryTable() throws Exception {
		return m_binTablePAPX;
	}

	  /** Gets property value. */
	int[] getHeaderPositions() throws Exception {
		return m_headerPositions;
	}

	  /** Sets property value. */
	int[] setHeaderPositions(int[] value) throws Exception {
		m_headerPositions = value;
		return value;
	}

  /** Gets property value. */
	int getSectionCount() throws Exception {
		return m_secPositions.getCount() + 1;
	}

	/**
	 * Creates an empty table on first call when readBookmarks found no bookmark data. getBookmarks
	 * treats a zero count as no bookmarks.
	 */
	BookmarkNameStringTable getBookmarkStrings() throws Exception
	{
	    if (m_bkmkStringTable == null)
	        m_bkmkStringTable = new BookmarkNameStringTable();
	    return m_bkmkStringTable;
	}

	/**
	 * Lazily creates an empty descriptor, separately from the string table. getBookmarks and
	 * writeBookmarks read both objects by the same index.
	 */
	BookmarkDescriptor getBookmarkDescriptor() throws Exception
	{
	    if (m_bkmkDescriptor == null)
	        m_bkmkDescriptor = new BookmarkDescriptor();

	    return m_bkmkDescriptor;
	}

	DOPDescriptor getDOP() throws Exception
	{
	    return m_dopDescriptor;
	}

	DOPDescriptor setDOP(DOPDescriptor value) throws Exception
	{
	    m_dopDescriptor = value;
	    return value;
	}

	ListInfo getListInfo() throws Exception
	{
	    if (m_listInfo == null)
	        m_listInfo = new ListInfo();

	    return m_listInfo;
	}

	ListInfo setListInfo(ListInfo value) throws Exception
	{
	    m_listInfo = value;
	    return value;
	}

	/**
	 * Meaningful only after parsePieceTableEncodings, which clears and refills the list on each
	 * read.
	 */
	ListSupport<Long> getPieceTablePositions() throws Exception
	{
	    return m_pieceTablePositions;
	}

	/**
	 * Unlike getArtObj, this returns the field as it is. It stays null when the file had no shape
	 * data and nothing has called getArtObj.
	 */
	ArtObjectsRW getFileArtObjects() throws Exception
	{
	    return m_artObjects;
	}

	/**
	 * Passes null to the constructor when it creates the container object on first use.
	 */
	EscherClass getEscher() throws Exception
	{
		if (null == m_escher)
			m_escher = new EscherClass(null);
		return m_escher;
	}

	EscherClass setEscher(EscherClass value) throws Exception
	{
		m_escher = value;
	    return value;
	}

	Fields getFields() throws Exception
	{
	    if (m_fields == null)
	        m_fields = new Fields();

	    return m_fields;
	}

	Fields setFields(Fields value) throws Exception
	{
	    m_fields = value;
	    return value;
	}

	byte[] getMacroCommands() throws Exception
	{
	    return m_macroCommands;
	}

	byte[] setMacroCommands(byte[] value) throws Exception
	{
	    m_macroCommands = value;
	    return value;
	}

	Fib getFib() throws Exception
	{
	    return m_fib;
	}

	String getStandardAsciiFont() throws Exception
	{
	    return m_standardAsciiFont;
	}

	String setStandardAsciiFont(String value) throws Exception
	{
	    m_standardAsciiFont = value;
		return value;
	}

	String getStandardFarEastFont() throws Exception
	{
	    return m_standardFarEastFont;
	}

	String setStandardFarEastFont(String value) throws Exception
	{
	    m_standardFarEastFont = value;
		return value;
	}

	String getStandardNonFarEastFont() throws Exception
	{
	    return m_standardNonFarEastFont;
	}

	String setStandardNonFarEastFont(String value) throws Exception
	{
	    m_standardNonFarEastFont = value;
	    return value;
	}

	String getStandardBidiFont()  throws Exception
	{
	    return m_standardBidiFont;
	}

	String setStandardBidiFont(String value) throws Exception
	{
	    m_standardBidiFont = value;
	    return value;
	}

	GrammarSpelling getGrammarSpellingData() throws Exception
	{
	    return m_grammarSpellingTablesData;
	}

	GrammarSpelling setGrammarSpellingData(GrammarSpelling value) throws Exception
	{
	    m_grammarSpellingTablesData = value;
	    return value;
	}

	byte[] getVariables() throws Exception
	{
	    return m_variables;
	}

	byte[] setVariables(byte[] value) throws Exception
	{
	    m_variables = value;
	    return value;
	}

	byte[] getAsociatedStrings() throws Exception
	{
	    return m_assocStrings;
	}

	byte[] setAsociatedStrings(byte[] value) throws Exception
	{
	    m_assocStrings = value;
	    return value;
	}

	byte[] getSttbfRMark() throws Exception
	{
	    return m_sttbfRMark;
	}

	byte[] setSttbfRMark(byte[] value) throws Exception
	{
	    m_sttbfRMark = value;
	    return value;
	}

	  /** Constructor. */
	WPTablesData(Fib fib) throws Exception
	{
		// Each allocation has its own try block, so a failure leaves only that field null while
		// the rest are still created.
		try {
		    m_styleSheetInfo = new StyleSheetInfoRecord(18);
		} catch (Exception e) {
		}
		// Style definitions, macros and variables start as null. writeStyleSheet reads the
		// definitions array, so read or addStyleSheetTable must set it before write.
		m_arrStyleDefinitions = null;
		try {
		    m_pieceTablePositions = new ListSupport<Long>(Long.class);
		} catch (Exception e) {
		}
		try {
		    m_pieceTableEncodings = new ListSupport<Charset>(Charset.class);
		} catch (Exception e) {
		}
		try {
		    m_dopDescriptor = new DOPDescriptor();
		} catch (Exception e) {}
		m_macroCommands = null;
		m_variables = null;
		try {
		    m_secPositions = new ListSupport<Integer>(Integer.class);
		} catch (Exception e) {
		}
		try {
		    m_sepxPositions = new ListSupport<Integer>(Integer.class);
		} catch (Exception e) {
		}
		try {
		    m_papPositions = new ListSupport<Long>(Long.class);
		} catch (Exception e) {}
		try {
		    m_papxPositions = new ListSupport<Integer>(Integer.class);
		} catch (Exception e) {
		}
		try {
		    m_chpPositions = new ListSupport<Long>(Long.class);
		} catch (Exception e) {
		}
		try {   
		    m_chpxPositions = new ListSupport<Integer>(Integer.class);
		} catch (Exception e) {}
		// Kept for read and write, which take every offset from this instance and store every new
		// offset in it.
		m_fib = fib;
	}

	void read(StreamSupport stream) throws Exception
	{
		// Rejects a null stream before any seek.
		if (stream == null)
			throw new NullPointerException("stream");
		Fib fib = m_fib;

	    // Each block is read by first seeking to the offset the Fib records for it, so the order
	    // of these calls need not match the file layout.
	    stream.setPosition(fib.getFibRgFcLcb97FcPlcfSed());
	    m_sectionTable = new SectionExceptionsTable(stream, (int)(fib.getFibRgFcLcb97LcbPlcfSed()));

	    // Fonts must be loaded before readStyleSheet, because it indexes m_ffnStringTable to
	    // resolve the standard font names.
	    readFFNTable(stream, fib);
	    readBookmarks(fib, stream);

	    // The stream is positioned at the text-box offset before readFields wraps it in a reader.
	    stream.setPosition(fib.getFibRgFcLcb97FcPlcftxbxTxt());
	    readFields(fib, stream);

	    stream.setPosition(fib.getFibRgFcLcb97FcPlcfBteChpx());
	    m_binTableCHPX = new BinaryTable(stream, (int)(fib.getFibRgFcLcb97LcbPlcfBteChpx()));

	    stream.setPosition(fib.getFibRgFcLcb97FcPlcfBtePapx());
	    m_binTablePAPX = new BinaryTable(stream, (int)(fib.getFibRgFcLcb97LcbPlcfBtePapx()));

	    readStyleSheet(stream);

	    // The header/footer table is read only when its length is positive. Otherwise it stays
	    // null, and readGrammarSpellingData later receives that null.
	    if (fib.getFibRgFcLcb97LcbPlcfHdd() > 0L)
	    {
	        stream.setPosition(fib.getFibRgFcLcb97FcPlcfHdd());
	        m_charPosTableHF = new CharPosTableRecord(stream, (int)fib.getFibRgFcLcb97LcbPlcfHdd());
	    }

	    // readLists needs both list lengths to be nonzero. readDocumentProperties replaces the
	    // default DOPDescriptor made by the constructor.
	    readLists(fib, stream);
	    readDocumentProperties(fib, stream);

	    readComplexPart(stream);

	    // Requires the piece table read by readComplexPart
	    parsePieceTableEncodings();

	    // Each of these creates its object only when its Fib lengths show data; otherwise the
	    // field keeps whatever it already held.
	    readFootnotes(fib, stream);
	    readAnnotations(fib, stream);
	    readEndnotes(fib, stream);

	    // Whether shapes are read depends on containShapes, which checks six Fib lengths.
	    readArtObjects(fib, stream);

	    // Macro
	    readMacroCommands(fib, stream);

	    // Grammar and spelling data
	    readGrammarSpellingData(fib, stream);

	    //Variables
	    readVariables(fib, stream);

	    //Assoc Strings
	    readAssocStrings(fib, stream);

	    //RevLog
	    readSttbfRMark(fib, stream);
	}

	/**
	 * Output is strictly sequential, with every structure placed at the current stream position.
	 * For most blocks the offset is captured before writing and the length after, so the matching
	 * Fib pair can be rewritten. hasSubDocument decides whether footnotes, annotations, endnotes
	 * and the header/footer table are written.
	 */
	void write(StreamSupport stream, boolean hasSubDocument)  throws Exception
	{
		Fib fib = m_fib;

	    // We need to generate tables from lists.
	    generateTables(hasSubDocument);

	    // The style sheet comes first and records its own offset and length in the Fib, in both
	    // the current and the original style sheet pairs.
	    writeStyleSheet(stream);

	    if (hasSubDocument)
	        writeFootnotes(fib, stream);

	    if (hasSubDocument)
	        writeAnnotations(fib, stream);

	    // Positions and lengths are masked to unsigned 32-bit values. When save reports 0 bytes,
	    // the Fib keeps its previous section-table pair.
	    long startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    long length = m_sectionTable.save(stream) & 0xFFFFFFFFL;
	    if (length > 0)
	    {
	        fib.setFibRgFcLcb97FcPlcfSed(startOffset);
	        fib.setFibRgFcLcb97LcbPlcfSed(length);
	    }

	    // Requires both sub-documents and header positions; generateTables creates this table only
	    // when hasSubDocument is true.
	    if (hasSubDocument && m_charPosTableHF != null && m_charPosTableHF.getPositions() != null)
	    {
	        startOffset = stream.getPosition() & 0xFFFFFFFFL;
	        length = m_charPosTableHF.save(stream) & 0xFFFFFFFFL;
	        if (length > 0)
	        {
	            fib.setFibRgFcLcb97FcPlcfHdd(startOffset);
	            fib.setFibRgFcLcb97LcbPlcfHdd(length);
	        }
	    }

	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    length = m_binTableCHPX.save(stream) & 0xFFFFFFFFL;
	    if (length > 0)
	    {
	        fib.setFibRgFcLcb97FcPlcfBteChpx(startOffset);
	        fib.setFibRgFcLcb97LcbPlcfBteChpx(length);
	    }

	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    length = m_binTablePAPX.save(stream) & 0xFFFFFFFFL;
	    if (length > 0)
	    {
	        fib.setFibRgFcLcb97FcPlcfBtePapx(startOffset);
	        fib.setFibRgFcLcb97LcbPlcfBtePapx(length);
	    }

	    // writeFFNTable returns nothing, so the length is the distance the stream moved. For
	    // example, a start of 0x1000 and an end of 0x1180 give 0x180.
	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    writeFFNTable(stream);
	    long endOffset = stream.getPosition() & 0xFFFFFFFFL;
	    if (endOffset > startOffset)
	    {
	        fib.setFibRgFcLcb97FcSttbfFfn(startOffset);
	        fib.setFibRgFcLcb97LcbSttbfFfn(endOffset - startOffset);
	    }

	    // Fields are written once per sub-document kind, each as its own block. A kind with no
	    // fields leaves the stream where it was, so its Fib pair is not changed.
	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    writeFields(stream, WordSubdocument.Main);
	    endOffset = stream.getPosition() & 0xFFFFFFFFL;
	    if (endOffset > startOffset)
	    {
	        fib.setFibRgFcLcb97FcPlcfFldMom(startOffset);
	        fib.setFibRgFcLcb97LcbPlcfFldMom(endOffset - startOffset);
	    }

	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    writeFields(stream, WordSubdocument.HeaderFooter);
	    endOffset = stream.getPosition() & 0xFFFFFFFFL;
	    if (endOffset > startOffset)
	    {
	        fib.setFibRgFcLcb97FcPlcfFldHdr(startOffset);
	        fib.setFibRgFcLcb97LcbPlcfFldHdr(endOffset - startOffset);
	    }

	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    writeFields(stream, WordSubdocument.Footnote);
	    endOffset = stream.getPosition() & 0xFFFFFFFFL;
	    if (endOffset > startOffset)
	    {
	        fib.setFibRgFcLcb97FcPlcfFldFtn(startOffset);
	        fib.setFibRgFcLcb97LcbPlcfFldFtn(endOffset - startOffset);
	    }

	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    writeFields(stream, WordSubdocument.Annotation);
	    endOffset = stream.getPosition() & 0xFFFFFFFFL;
	    if (endOffset > startOffset)
	    {
	        fib.setFibRgFcLcb97FcPlcfFldAtn(startOffset);
	        fib.setFibRgFcLcb97LcbPlcfFldAtn(endOffset - startOffset);
	    }

	    // Bookmarks, macros, document properties, associated strings and revision marks each
	    // update their own Fib pairs inside the called methods.
	    writeBookmarks(stream, fib);

	    writeMacroCommands(fib, stream);

	    writeDocumentProperties(stream, fib);

	    writeAssocStrings(fib, stream);
	    writeSttbfRMark(fib, stream);
	    // The Clx offset is taken before saving. The length comes afterwards from the piece table
	    // itself, not from the stream.
	    fib.setFibRgFcLcb97FcClx(stream.getPosition() & 0xFFFFFFFFL);
	    m_pieceTable.save(stream);
	    fib.setFibRgFcLcb97LcbClx(m_pieceTable.getLength() & 0xFFFFFFFFL);

	    if (hasSubDocument)
	        writeEndnotes(fib, stream);

	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    writeFields(stream, WordSubdocument.Endnote);
	    endOffset = stream.getPosition() & 0xFFFFFFFFL;
	    if (endOffset > startOffset)
	    {
	        fib.setFibRgFcLcb97FcPlcfFldEdn(startOffset);
	        fib.setFibRgFcLcb97LcbPlcfFldEdn(endOffset - startOffset);
	    }

	    writeArtObjects(stream, fib);

	    // Spelling data is copied raw. The offset is stored before the bytes so it points at their
	    // start, and an empty array leaves the Fib untouched.
	    if (m_grammarSpellingTablesData != null && m_grammarSpellingTablesData.getPlcfsplData() != null)
	    {
	        startOffset = stream.getPosition() & 0xFFFFFFFFL;
	        length = Array.getLength(m_grammarSpellingTablesData.getPlcfsplData()) & 0xFFFFFFFFL;
	        if (length > 0)
	        {
	            fib.setFibRgFcLcb97FcPlcfSpl(startOffset);
				stream.write(m_grammarSpellingTablesData.getPlcfsplData(), 0, (int)length);
	            fib.setFibRgFcLcb97LcbPlcfSpl(length);
	        }
	    }

	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    writeFields(stream, WordSubdocument.TextBox);
	    endOffset = stream.getPosition() & 0xFFFFFFFFL;
	    if (endOffset > startOffset)
	    {
	        fib.setFibRgFcLcb97FcPlcfFldTxbx(startOffset);
	        fib.setFibRgFcLcb97LcbPlcfFldTxbx(endOffset - startOffset);
	    }

	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    writeFields(stream, WordSubdocument.HeaderTextBox);
	    endOffset = stream.getPosition() & 0xFFFFFFFFL;
	    if (endOffset > startOffset)
	    {
	        fib.setFibRgFcLcb97FcPlcffldHdrTxbx(startOffset);
	        fib.setFibRgFcLcb97LcbPlcffldHdrTxbx(endOffset - startOffset);
	    }

	    writeVariables(fib, stream);

	    // The list LST and LFO tables are written back to back when list data exists, each with
	    // its own offset and length.
	    if (m_listInfo != null)
	    {
	        startOffset = stream.getPosition() & 0xFFFFFFFFL;
	        length = m_listInfo.writeLst(stream) & 0xFFFFFFFFL;
	        if (length > 0)
	        {
	            m_fib.setFibRgFcLcb97FcPlfLst(startOffset);
	            m_fib.setFibRgFcLcb97LcbPlfLst(length);
	        }

	        startOffset = stream.getPosition() & 0xFFFFFFFFL;
	        length = m_listInfo.writeLfo(stream) & 0xFFFFFFFFL;
	        if (length > 0)
	        {
	            m_fib.setFibRgFcLcb97FcPlfLfo(startOffset);
	            m_fib.setFibRgFcLcb97LcbPlfLfo(length);
	        }
	    }

	    // Grammar data follows the same raw-copy rule as the spelling block: the offset is set
	    // before the bytes and the length after.
	    if (m_grammarSpellingTablesData != null && m_grammarSpellingTablesData.getPlcfgramData() != null)
	    {
	        startOffset = stream.getPosition() & 0xFFFFFFFFL;
	        length = Array.getLength(m_grammarSpellingTablesData.getPlcfgramData()) & 0xFFFFFFFFL;
	        if (length > 0)
	        {
	            fib.setFibRgFcLcb97FcPlcfGram(startOffset);
				stream.write(m_grammarSpellingTablesData.getPlcfgramData(), 0, (int)length); 
	            fib.setFibRgFcLcb97LcbPlcfGram(length);
	        }
	    }

	    if (m_listInfo != null)
	    {
	        startOffset = stream.getPosition() & 0xFFFFFFFFL;
	        // The recorded length is two more than the count writeStringTable returns, so a return
	        // of 10 stores 12.
	        length = 2 + m_listInfo.writeStringTable(stream) & 0xFFFFFFFFL;
	        if (length > 0)
	        {
	            m_fib.setFibRgFcLcb97FcSttbListNames(startOffset);
	            m_fib.setFibRgFcLcb97LcbSttbListNames(length);
	        }
	    }

	    // writeRmdThreading always writes its fixed 48-byte buffer, so this Fib pair is always
	    // set, with a length of 48.
	    startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    writeRmdThreading(stream);
	    endOffset = stream.getPosition() & 0xFFFFFFFFL;
		if (endOffset > startOffset)
	    {
	        fib.setFibRgFcLcb2000FcRmdThreading(startOffset);
	        fib.setFibRgFcLcb2000LcbRmdThreading(endOffset - startOffset);
	    }
	}

	/**
	 * Maps a character position to a byte offset in the file. It finds the piece whose character
	 * range [cp[i], cp[i+1]) holds the position, normalizes that piece's file offset, then adds
	 * the distance into the piece: once for single-byte pieces, twice for UTF-16LE pieces. As a
	 * side effect it sets the Fib encoding to the chosen piece's charset.
	 */
	long convertCharPosToFileCharPos(long charPos) throws Exception
	{

	    // 0xFFFFFFFF marks that no piece matched and triggers the fallback below.
	    long resFileCharPos = 0xFFFFFFFFL;

	    PieceTable pieceTable = m_pieceTable;

	    for (int i = 0, end = pieceTable.getEntriesCount(); i < end; i++)
	    {
	        if (charPos >= pieceTable.getFileCharacterPos()[i] && charPos < pieceTable.getFileCharacterPos()[i + 1])
	        {
				OutSupport<Boolean> tempOut_bIsUnicode = new OutSupport<Boolean>(Boolean.class);
	            resFileCharPos = normalizeFileCharPos(pieceTable.getEntries()[i].getFileOffset(), tempOut_bIsUnicode);
				boolean bIsUnicode = tempOut_bIsUnicode.getValue();

	            // Worked example: a piece covering characters 0..100 with offset 0x40001000
	            // normalizes to 0x800 and is single-byte, so character 10 maps to 0x80A. With
	            // offset 0x1000 the piece stays Unicode, and character 10 maps to 0x1000 + 20 =
	            // 0x1014.
	            if (!bIsUnicode)
	            {
	                resFileCharPos += charPos - pieceTable.getFileCharacterPos()[i];
	                m_fib.setEncoding(EncodingSupport.getCharset("UTF-8"));
	            }
	            else
	            {
	                resFileCharPos += (charPos - pieceTable.getFileCharacterPos()[i]) * 2;
	                m_fib.setEncoding(Charset.forName("UTF-16LE"));
	            }
	            break;
	        }
	    }

	    // Positions outside every range, such as an end position equal to the last cp, are
	    // extrapolated from the last piece. In the single-byte example above, character 100 gives
	    // 0x800 + 100 = 0x864.
	    if (resFileCharPos == 0xFFFFFFFFL)
	    {
	        int lastEntryIndex = pieceTable.getEntriesCount() - 1;
			OutSupport<Boolean> tempOut_bIsUnicode2 = new OutSupport<Boolean>(Boolean.class);
	        resFileCharPos = normalizeFileCharPos(pieceTable.getEntries()[lastEntryIndex].getFileOffset(), tempOut_bIsUnicode2);
			boolean bIsUnicode = tempOut_bIsUnicode2.getValue();

	        if (!bIsUnicode)
	        {
	            resFileCharPos += charPos - pieceTable.getFileCharacterPos()[lastEntryIndex];
	            m_fib.setEncoding(EncodingSupport.getCharset("UTF-8"));
	        }
	        else
	        {
	            resFileCharPos += (charPos - pieceTable.getFileCharacterPos()[lastEntryIndex]) * 2;
	            m_fib.setEncoding(Charset.forName("UTF-16LE"));
	        }
	    }

	    return resFileCharPos;
	}

	/**
	 * Returns null, not an empty array, when there is no string table or it holds no names.
	 * Otherwise it pairs each name with the descriptor entry at the same index and stamps that
	 * index on the result.
	 */
	BookmarkInfo[] getBookmarks() throws Exception
	{
	    if (m_bkmkStringTable == null || m_bkmkStringTable.getBookmarkCount() == 0)
	        return null;

	    int count = m_bkmkStringTable.getBookmarkCount();
	    BookmarkInfo[] bookmarkInfoArr = new BookmarkInfo[count];
	    for (int i = 0; i < count; i++)
	    {
	        String name = m_bkmkStringTable.get(i);

	        bookmarkInfoArr[i] = new BookmarkInfo(name, m_bkmkDescriptor.getBeginPos(i),
	            m_bkmkDescriptor.getEndPos(i), m_bkmkDescriptor.isCellGroup(i),
	            m_bkmkDescriptor.getStartCellIndex(i), m_bkmkDescriptor.getEndCellIndex(i));
	        bookmarkInfoArr[i].setIndex(i);
	    }

	    return bookmarkInfoArr;
	}

	/**
	 * Appends to both lists in one step, so that index i in each list describes the same section
	 * for generateTables.
	 */
	void addSectionRecord(int charPos, int sepxPos) throws Exception
	{
	    m_secPositions.add(charPos);
	    m_sepxPositions.add(sepxPos);
	}

	/**
	 * Uses the same paired append for paragraph runs, which generateTables later turns into PAPX
	 * bin table entries.
	 */
	void addPapxRecord(long charPos, int papxPos) throws Exception
	{
	    m_papPositions.add(charPos);
	    m_papxPositions.add(papxPos);
	}

	/**
	 * Uses the same paired append for character runs, which generateTables later turns into CHPX
	 * bin table entries.
	 */
	void addChpxRecord(long pos, int chpxPos) throws Exception
	{
	    m_chpPositions.add(pos);
	    m_chpxPositions.add(chpxPos);
	}

	/**
	 * Converts a WordStyleSheet into style definition records and standard font indices ready for
	 * writing. It then rebuilds the font table through addFFNTable from the style sheet's own font
	 * list.
	 */
	void addStyleSheetTable(WordStyleSheet styleSheet) throws Exception
	{
	    int stCount = styleSheet.getStylesCount();
	    getStyleSheetInfo().setStylesCount(stCount & 0xFFFF);
	    StyleDefinitionRecord[] records = new StyleDefinitionRecord[stCount];

	    // Styles with a negative ID are given 0xFFE instead.
	    int styleUID = 0xFFE;
	    for (int i = 0; i < stCount; i++)
	    {
	        WordStyle style = styleSheet.getStyleByIndex(i);
	        StyleDefinitionRecord record = null;
	        // Empty styles leave a null slot, so record indices keep matching style indices.
	        if (style != WordStyle.Empty)
	        {
				int styleID = (style.getID() > -1 ? style.getID() : styleUID) & 0xFFFF;
	            record = new StyleDefinitionRecord(style.getName(), styleID, getStyleSheetInfo());

	            // IDs 1 to 9 are marked quick-format and unhide-when-used; any other style is
	            // quick-format only when it is primary.
	            if (styleID > 0 && styleID < 10)
	            {
	                record.setIsQFormat(true);
	                record.setUnhideWhenUsed(true);
	            }
	            else if (style.getIsPrimary())
	            {
	                record.setIsQFormat(true);
	            }
	            record.setBaseStyle(style.getBaseStyleIndex() & 0xFFFF);
	            record.setNextStyleId(style.getNextStyleIndex() & 0xFFFF);
	            record.setHasUpe(style.getHasUpe());
	            record.setIsSemiHidden(style.getIsSemiHidden());
	            record.setUnhideWhenUsed(style.getUnhideWhenUsed());
	            record.setTypeCode(style.getTypeCode());

	            // A link index is copied only when it names an existing style, that is, 0 to
	            // stCount - 1.
	            if (style.getLinkStyleIndex() >= 0 && style.getLinkStyleIndex() < stCount)
	                record.setLinkStyleId(style.getLinkStyleIndex() & 0xFFFF);
	            // Character styles carry only CHPX. Table styles with data get three UPX entries
	            // and their own copy of the table data. Everything else, including a table style
	            // without data, becomes a paragraph style with PAPX and CHPX.
	            if (style.getIsCharacterStyle())
	            {
	                record.setTypeCode(WordStyleType.CharacterStyle);
	                record.setCharacterProperty(style.getCHPX());
	                record.setParagraphProperty(null);
	            }
	            else if (record.getTypeCode().getEnumValue() == WordStyleType.TableStyle.getEnumValue() && style.getTableStyleData() != null)
	            {
	                record.setUpxNumber(3);
	                record.setTapx(new byte[Array.getLength(style.getTableStyleData())]);
	                ArraySupport.blockCopy(style.getTableStyleData(), 0, record.getTapx(), 0, Array.getLength(style.getTableStyleData()));
	            }
	            else
	            {
	                record.setTypeCode(WordStyleType.ParagraphStyle);
	                record.setParagraphProperty(style.getPAPX());
	                record.setCharacterProperty(style.getCHPX());
	            }
	        }

	        records[i] = record;
	    }

	    setStyleDefinitions(records);

	    // Holds three standard font slots; any font that is unset stays at index 0.
	    int[] standardChpStsh = new int[3];
	    if (m_standardAsciiFont != null)
	        standardChpStsh[0] = styleSheet.fontNameToIndex(m_standardAsciiFont) & 0xFFFF;

	    if (m_standardFarEastFont != null)
	        standardChpStsh[1] = styleSheet.fontNameToIndex(m_standardFarEastFont) & 0xFFFF;

	    if (m_standardNonFarEastFont != null)
	        standardChpStsh[2] = styleSheet.fontNameToIndex(m_standardNonFarEastFont) & 0xFFFF;

	    // The bidi font index goes directly into the style sheet info instead of into the array.
	    if (m_standardBidiFont != null)
	        getStyleSheetInfo().setFtcBi(styleSheet.fontNameToIndex(m_standardBidiFont) & 0xFFFF);

	    getStyleSheetInfo().setStandardChpStsh(standardChpStsh);

	    addFFNTable(styleSheet);
	}

	/**
	 * Closes the owned sub-objects that expose close and drops every reference, clearing the Fib's
	 * encoding before releasing the Fib. Most methods dereference these fields, so the instance
	 * cannot be used afterwards.
	 */
	void close() throws Exception
	{
		if (m_escher != null) {
			m_escher = null;
		}

	    if (m_fib != null)
		{
			m_fib.setEncoding(null);
	        m_fib = null;
		}

	    if (m_sectionTable != null)
	        m_sectionTable = null;

	    if (m_pieceTable != null)
	        m_pieceTable = null;

	    if (m_ffnStringTable != null)
	        m_ffnStringTable = null;

	    if (m_bkmkStringTable != null)
	        m_bkmkStringTable = null;

	    if (m_bkmkDescriptor != null)
	        m_bkmkDescriptor = null;

	    if (m_binTableCHPX != null)
	        m_binTableCHPX = null;

	    if (m_binTablePAPX != null)
	        m_binTablePAPX = null;

	    if (m_listInfo != null)
	        m_listInfo = null;

	    if (m_charPosTableHF != null)
	        m_charPosTableHF = null;

	    if (m_styleSheetInfo != null)
		{
			m_styleSheetInfo.close();
	        m_styleSheetInfo = null;
		}

	    // Null slots in the definitions array are skipped while closing.
	    if (this.m_arrStyleDefinitions != null)
		{
			for (StyleDefinitionRecord sdr: m_arrStyleDefinitions)
			{
				if (sdr != null)
				sdr.close();
			}
	        this.m_arrStyleDefinitions = null;
		}

	    if (m_pieceTablePositions != null)
		{
			m_pieceTablePositions.clear();
	        m_pieceTablePositions = null;
		}

	    if (m_pieceTableEncodings != null)
		{
			m_pieceTableEncodings.clear();
	        m_pieceTableEncodings = null;
		}

	    m_dopDescriptor = null;

	    if (m_artObjects != null)
		{
			m_artObjects.close();
	        m_artObjects = null;
		}

	    if (m_anotations != null)
		{
			m_anotations.close();
	        m_anotations = null;
		}

	    if (m_footnotes != null)
		{
			m_footnotes.close();
	        m_footnotes = null;
		}

	    if (m_endnotes != null)
		{
			m_endnotes.close();
	        m_endnotes = null;
		}

	    if (m_fields != null)
		{
			m_fields.close();
	        m_fields = null;
		}

	    m_macroCommands = null;
	    m_variables = null;
	    m_assocStrings = null;

	    if (m_clxModifiers != null)
		{
			m_clxModifiers.close();
	        m_clxModifiers = null;
		}

	    if (m_secPositions != null)
		{
			m_secPositions.clear();
	        m_secPositions = null;
		}

	    if (m_sepxPositions != null)
		{
			m_sepxPositions.clear();
	        m_sepxPositions = null;
		}

	    if (m_papPositions != null)
		{
			m_papPositions.clear();
	        m_papPositions = null;
		}

	    if (m_papxPositions != null)
		{
			m_papxPositions.clear();
	        m_papxPositions = null;
		}

	    if (m_chpPositions != null)
		{
			m_chpPositions.clear();
	        m_chpPositions = null;
		}

	    if (m_chpxPositions != null)
		{
			m_chpxPositions.clear();
	        m_chpxPositions = null;
		}

	    m_headerPositions = null;

		if (m_grammarSpellingTablesData != null) {
			m_grammarSpellingTablesData = null;
		}
	}

	/**
	 * Seeks to the font table offset and parses exactly the length the Fib gives.
	 */
	private void readFFNTable(StreamSupport stream, Fib fib) throws Exception
	{
	    m_ffnStringTable = new FontFamilyNameStringTable();
	    stream.setPosition(fib.getFibRgFcLcb97FcSttbfFfn());
	    m_ffnStringTable.parse(stream, (int)fib.getFibRgFcLcb97LcbSttbfFfn());
	}

	/**
	 * Looks up the piece whose normalized byte range contains the position, with both ends
	 * inclusive, so a boundary shared by two pieces resolves to the earlier piece. Falls back to
	 * the Fib's encoding when no piece matches, and needs parsePieceTableEncodings to have run
	 * first.
	 */
	Charset getEncodingByFC(long position) throws Exception
	{
	    for (int i = 0; i < m_pieceTable.getEntriesCount(); i++)
	    {
	        if (m_pieceTablePositions.get(i) <= position && position <= m_pieceTablePositions.get(i + 1))
	            return m_pieceTableEncodings.get(i);
	    }

	    return m_fib.getEncoding();
	}

	/**
	 * Does the reverse of convertCharPosToFileCharPos: divides the byte distance into the piece by
	 * the character size and adds the piece's first character position. Returns 0 when no range
	 * matches.
	 */
	long convertFCToCP(long fc) throws Exception
	{
	    long cp = 0;

	    int count = m_pieceTablePositions.getCount() - 1;
	    for (int i = 0; i < count; i++)
	    {
	        if (fc >= m_pieceTablePositions.get(i) && fc <= m_pieceTablePositions.get(i + 1))
	        {
	            // Example: positions [0x800, 0x864] for a single-byte piece starting at cp 0 turn
	            // byte 0x805 into character 5. For a UTF-16LE piece with positions [0x1000,
	            // 0x10C8], byte 0x100A also gives 5.
	            long charSize = (m_pieceTableEncodings.get(i) == Charset.forName("UTF-16LE")) ? 2 : 1;

	            // A position equal to a piece's end is treated as the start of the next piece,
	            // which gives that piece's first character position with a distance of zero.
	            if (fc == m_pieceTablePositions.get(i + 1))
	                i++;

	            long dif = (fc - m_pieceTablePositions.get(i)) / charSize;
	            cp = m_pieceTable.getFileCharacterPos()[i] + dif;
	            break;
	        }
	    }

	    return cp;

	}

	/**
	 * Main, HeaderFooter and any kind not listed always count as present. The other kinds need a
	 * non-null object holding at least one item.
	 */
	boolean hasSubdocument(WordSubdocument wsType) throws Exception
	{
	    boolean hasSubDocument = true;
	    switch (wsType.toString())
	    {
	        case "Main":
	            break;
	        case "Footnote":
	            hasSubDocument = m_footnotes != null && m_footnotes.getCount() > 0;
	            break;
	        case "HeaderFooter":
	            break;
	        case "Annotation":
	            hasSubDocument = m_anotations != null && m_anotations.getCount() > 0;
	            break;
	        case "Endnote":
	            hasSubDocument = m_endnotes != null && m_endnotes.getCount() > 0;
	            break;
	        case "TextBox":
	            hasSubDocument = m_artObjects != null && m_artObjects.getMainDocTxBxs() != null &&
	                m_artObjects.getMainDocTxBxs().getCount() > 0;
	            break;
	        case "HeaderTextBox":
	            hasSubDocument = m_artObjects != null && m_artObjects.getHfDocTxBxs() != null &&
	                m_artObjects.getHfDocTxBxs().getCount() > 0;
	            break;
	    }

	    return hasSubDocument;
	}

	boolean hasList() throws Exception
	{
	    return m_listInfo != null;
	}

	/**
	 * Builds a new font table sized to the style sheet's font list. It reuses an existing record
	 * with the same name when one is found; otherwise it creates a record with fixed default
	 * attributes and any substitution name. The new table replaces m_ffnStringTable only at the
	 * end, so lookups inside the loop still see the old table.
	 */
	private void addFFNTable(WordStyleSheet styleSheet) throws Exception
	{
	    FontFamilyNameStringTable ffnStringTable = new FontFamilyNameStringTable();
	    ffnStringTable.setRecordsCount(styleSheet.getFontNamesList().getCount());
	    for (int i = 0, len = Array.getLength(ffnStringTable.getFontFamilyNameRecords()); i < len; i++)
	    {
	        boolean flag = true;
	        // When there is no old table, every font gets a freshly created record.
	        if (m_ffnStringTable != null)
	        {
				for (int j = 0; j < getFFNStringTable().getRecordsCount(); j++)
	            {
	                if (ObjectSupport.equals(getFFNStringTable().getFontFamilyNameRecords()[j].getFontName(), styleSheet.getFontNamesList().get(i)))
	                {
	                    ffnStringTable.getFontFamilyNameRecords()[i] = getFFNStringTable().getFontFamilyNameRecords()[j];
	                    flag = false;
	                    break;
	                }
	            }
	        }
	        if (flag)
	        {
	            FontFamilyNameRecord record = new FontFamilyNameRecord();
	            if (styleSheet.getFontSubstitutionTable().containsKey(styleSheet.getFontNamesList().get(i)))
	                record.setAlternativeFontName(styleSheet.getFontSubstitutionTable().get(styleSheet.getFontNamesList().get(i)));
				record.setFontName(styleSheet.getFontNamesList().get(i));
	            record.setPitchRequest((byte)2);
	            record.setTrueType(true);
	            record.setFontFamilyID((byte)1);
	            record.setWeight((short)400);
	            ffnStringTable.getFontFamilyNameRecords()[i] = record;
	        }
	    }
	    setFFNStringTable(ffnStringTable);
	}

	private void writeFFNTable(StreamSupport stream) throws Exception
	{
	    m_ffnStringTable.save(stream);
	}

    // StyleSheet part
	private void writeStyleSheet(StreamSupport stream) throws Exception
	{
	    // Writes the style sheet info length, then the info itself with its style count set to the
	    // array length, then one length-prefixed record per slot. Needs m_arrStyleDefinitions to
	    // be non-null.
	    long startOffset = stream.getPosition() & 0xFFFFFFFFL;
	    int stdCount = Array.getLength(m_arrStyleDefinitions) & 0xFFFF;
	    int stshLength = m_styleSheetInfo.getLength() & 0xFFFF;
	    writeShort(stream, stshLength);
	    m_styleSheetInfo.setStylesCount(stdCount);
	    m_styleSheetInfo.save(stream);

	    for (int i = 0, len = Array.getLength(m_arrStyleDefinitions); i < len; i++)
	    {
	        StyleDefinitionRecord record = m_arrStyleDefinitions[i];
	        if (record != null && record.getStyleName() != null)
	        {
	            // Styles with ID 0 or 0x41 have their base style forced to 0xFFF just before
	            // saving.
	            if (record.getStyleId() == 0 || record.getStyleId() == 0x41)
	                record.setBaseStyle(0xFFF);
	            writeShort(stream, record.getLength() & 0xFFFF);
	            record.save(stream);
	        }
	        else
	        {
				// Null or unnamed slots are written as a zero length, so later records keep their
				// positions in the sequence.
				stream.write(new byte[] {0, 0}, 0, 2);
	        }
	    }

	    // Relies on the Fib setters returning their argument to store the same offset and length
	    // in both the current and the original style sheet pairs.
	    m_fib.setFibRgFcLcb97FcStshfOrig(m_fib.setFibRgFcLcb97FcStshf(startOffset));
	    m_fib.setFibRgFcLcb97LcbStshfOrig(m_fib.setFibRgFcLcb97LcbStshf(stream.getPosition() - startOffset & 0xFFFFFFFFL));
	}

	/**
	 * Writes the bytes that BitConverterSupport.getBytes(val, true) produces and returns how many
	 * were written.
	 */
	private int writeShort(StreamSupport stream, int val) throws Exception
	{
	    byte[] usValArr = BitConverterSupport.getBytes(val, true);
	    stream.write(usValArr, 0, Array.getLength(usValArr));
	    return Array.getLength(usValArr);
	}

	/**
	 * Resolves the standard font indices from the style sheet info through the font table, but
	 * only when each index is in range. Any name still null or empty afterwards falls back to the
	 * fixed default name.
	 */
	private void readStyleSheet(StreamSupport stream) throws Exception
	{
	    long lNextBlockStart = readStyleSheetTable(stream);
	    readStylesDefinitions(stream, lNextBlockStart);
	    if (getStyleSheetInfo().getStandardChpStsh()[0] < Array.getLength(m_ffnStringTable.getFontFamilyNameRecords()))
	    {
	        m_standardAsciiFont = m_ffnStringTable.getFontFamilyNameRecords()[getStyleSheetInfo().getStandardChpStsh()[0]].getFontName();
	    }

	    if (getStyleSheetInfo().getStandardChpStsh()[1] < Array.getLength(m_ffnStringTable.getFontFamilyNameRecords()))
	    {
	        m_standardFarEastFont = m_ffnStringTable.getFontFamilyNameRecords()[getStyleSheetInfo().getStandardChpStsh()[1]].getFontName();
	    }

	    if (getStyleSheetInfo().getStandardChpStsh()[2] < Array.getLength(m_ffnStringTable.getFontFamilyNameRecords()))
	    {
	        m_standardNonFarEastFont = m_ffnStringTable.getFontFamilyNameRecords()[getStyleSheetInfo().getStandardChpStsh()[2]].getFontName();
	    }

	    if (getStyleSheetInfo().getFtcBi() < Array.getLength(m_ffnStringTable.getFontFamilyNameRecords()))
	    {
	        m_standardBidiFont = m_ffnStringTable.getFontFamilyNameRecords()[getStyleSheetInfo().getFtcBi()].getFontName();
	    }

	    if (StringSupport.isNullOrEmpty(m_standardAsciiFont))
	    {
	        m_standardAsciiFont = "Times New Roman";
	    }

	    if (StringSupport.isNullOrEmpty(m_standardFarEastFont))
	    {
	        m_standardFarEastFont = "Times New Roman";
	    }

	    if (StringSupport.isNullOrEmpty(m_standardNonFarEastFont))
	    {
	        m_standardNonFarEastFont = "Times New Roman";
	    }

	    if (StringSupport.isNullOrEmpty(m_standardBidiFont))
	    {
	        m_standardBidiFont = "Times New Roman";
	    }
	}

	/**
	 * Fails on a non-positive length. Otherwise it reads a 16-bit size, builds the info record
	 * from it, and returns the byte just past the block; an offset of 0x200 with a length of 0x100
	 * yields 0x300.
	 */
	private long readStyleSheetTable(StreamSupport stream) throws Exception
	{
	    long iPos = m_fib.getFibRgFcLcb97FcStshf();
	    long iLength = m_fib.getFibRgFcLcb97LcbStshf();
	    if (iLength <= 0)
	        throw new Exception("Length of StyleSheetInfo record can not be less 0!");

	    stream.setPosition(iPos);
	    int usCount = BaseWordRecord.readUInt16(stream);
	    m_styleSheetInfo = new StyleSheetInfoRecord(stream, usCount);
	    return iPos + iLength;
	}

	/**
	 * Each definition is prefixed by a 16-bit size. Reading past the end offset from
	 * readStyleSheetTable throws, which stops a bad count from consuming unrelated data.
	 */
	private void readStylesDefinitions(StreamSupport stream, long lNextBlockStart) throws Exception 
	{
	    int iCount = m_styleSheetInfo.getStylesCount();
	    StyleDefinitionRecord[] records = new StyleDefinitionRecord[iCount];
	    for (int i = 0; i < iCount; i++)
	    {
	        int usCount = BaseWordRecord.readUInt16(stream);
	        StyleDefinitionRecord record = new StyleDefinitionRecord(stream, usCount, m_styleSheetInfo);
	        records[i] = record;
	        if (stream.getPosition() > lNextBlockStart)
	            throw new Exception("Stream position is too big.");
	    }

	    m_arrStyleDefinitions = records;
	}

	/**
	 * Converts the collected position lists into fresh section, CHPX, PAPX and piece tables. Each
	 * table gets one more position than it has entries, and that extra slot holds the closing
	 * value.
	 */
	private void generateTables(boolean hasSubDocument) throws Exception
	{
	    m_sectionTable = new SectionExceptionsTable();
	    m_sectionTable.setEntriesCount(m_secPositions.getCount());

	    for (int i = 0, len = m_secPositions.getCount(); i < len; i++)
	    {
	        m_sectionTable.getPositions()[i] = m_secPositions.get(i);
	        m_sectionTable.getDescriptors()[i].setMacPrintOffset(-1);
	        // Each stored SEPX position is multiplied by 512, so a recorded 3 becomes 1536.
	        m_sectionTable.getDescriptors()[i].setSepxPosition(512 * m_sepxPositions.get(i) & 0xFFFFFFFFL);
	    }

		// The closing section position is the sum of all the Fib character counts. With ccpText
		// 100, ccpFtn 20 and the rest 0, it is 120.
		int position = m_fib.getCcpText() + m_fib.getCcpFtn() + m_fib.getCcpHdd()
                       + m_fib.getCcpAtn() + m_fib.getCcpEdn() + m_fib.getCcpTxbx()
                       + m_fib.getCcpHdrTxbx();

	    m_sectionTable.getPositions()[m_secPositions.getCount()] = position;

	    m_binTableCHPX = new BinaryTable();
	    m_binTableCHPX.setEntriesCount(m_chpPositions.getCount());
	    for (int i = 0, len = m_chpPositions.getCount(); i < len; i++)
	    {
	        m_binTableCHPX.getFileCharacterPos()[i] = m_chpPositions.get(i);
	        BinTableEntry pEntry = new BinTableEntry();
	        pEntry.setValue(m_chpxPositions.get(i));
	        m_binTableCHPX.getEntries()[i] = pEntry;
	    }
	    // Both bin tables close with the value from getBaseReserved6, masked to unsigned.
	    m_binTableCHPX.getFileCharacterPos()[m_binTableCHPX.getEntriesCount()] = m_fib.getBaseReserved6() & 0xFFFFFFFFL;


	    m_binTablePAPX = new BinaryTable();
	    m_binTablePAPX.setEntriesCount(m_papPositions.getCount());
	    for (int i = 0, len = m_papPositions.getCount(); i < len; i++)
	    {
	        m_binTablePAPX.getFileCharacterPos()[i] = m_papPositions.get(i);
	        BinTableEntry pEntry = new BinTableEntry();
	        pEntry.setValue(m_papxPositions.get(i));
	        m_binTablePAPX.getEntries()[i] = pEntry;
	    }
	    m_binTablePAPX.getFileCharacterPos()[m_binTablePAPX.getEntriesCount()] = m_fib.getBaseReserved6() & 0xFFFFFFFFL;

	    // One piece covers characters 0 up to the total computed above. A UTF-16LE document stores
	    // 0x800 directly. Otherwise 0x40001000 is stored, which normalizeFileCharPos also turns
	    // into 0x800 (the flag is cleared to give 0x1000, then the value is halved), so both start
	    // at the same byte.
	    m_pieceTable = new PieceTable();
	    m_pieceTable.setEntriesCount(1);
	    m_pieceTable.getFileCharacterPos()[0] = 0;
	    m_pieceTable.getFileCharacterPos()[1] = ((long)position) & 0xFFFFFFFFL;
	    m_pieceTable.getEntries()[0].setFileOffset((m_fib.getEncoding() == Charset.forName("UTF-16LE")) ? 0x800L : 0x40001000L);
	    m_pieceTable.getEntries()[0].setfCopied(true);


	    // The header/footer table is rebuilt only when sub-documents exist; otherwise any table
	    // from read stays.
	    if (hasSubDocument)
	    {
	        m_charPosTableHF = new CharPosTableRecord();
	        m_charPosTableHF.setPositions(m_headerPositions);
	    }
	}

	/**
	 * If bit 0x40000000 is set, the offset is treated as single-byte: the bit is cleared and the
	 * value halved, so 0x40001000 becomes 0x800. Otherwise the offset is returned unchanged and
	 * marked Unicode.
	 */
	private long normalizeFileCharPos(long fileCharPos, OutSupport<Boolean> bIsUnicode) throws Exception
	{
		bIsUnicode.setValue(true);
	    if ((fileCharPos & 0x40000000L) != 0)
	    {
	        fileCharPos &= 0xBFFFFFFFL;
	        fileCharPos /= 2;
			bIsUnicode.setValue(false);
	    }

	    return fileCharPos;
	}

	/**
	 * Reads typed blocks from the Clx area until its end. A Sprms block has a 16-bit size followed
	 * by property modifiers; a PieceTable block has a 32-bit size followed by the table. Any other
	 * type byte throws, and a later block of the same type replaces an earlier one.
	 */
	private void readComplexPart(StreamSupport stream) throws Exception
	{
	    long iStartPos = m_fib.getFibRgFcLcb97FcClx();
	    long uiLength = m_fib.getFibRgFcLcb97LcbClx();

	    long lLastByte = iStartPos + uiLength;

	    stream.setPosition(iStartPos);

	    WordComplexBlockType blockType;
	    while (stream.getPosition() < lLastByte)
	    {
	        blockType = WordComplexBlockType.valueOf(stream.readByte());
	        switch (blockType.toString())
	        {
	            case "Sprms":
	                {
	                    int iCount = readUInt16(stream);
						byte[] arrBuffer = new byte[iCount];
						int iReadCount = stream.read(arrBuffer, 0, iCount);
	                    if (iReadCount != iCount)
	                        throw new Exception("Was unable to read specified number of bytes");
	                    m_clxModifiers = new SinglePropertyModifierArray();
	                    m_clxModifiers.parse(arrBuffer, 0, iCount);
	                }
	                break;
	            case "PieceTable":
	                {
	                    byte[] arrBuffer = new byte[4];
	                    int iCount = stream.read(arrBuffer, 0, 4);
	                    if (iCount != 4)
	                        throw new Exception("Was unable to read bytes from the stream");

	                    iCount = BitConverterSupport.toInt32(arrBuffer, 0);
	                    // A negative size, or one reaching past the Clx end, is rejected before
	                    // the buffer is allocated.
	                    if (iCount < 0 || iCount > lLastByte - stream.getPosition())
	                        throw new Exception("Was unable to read bytes from the stream");
	                    arrBuffer = new byte[iCount];
	                    if (iCount != stream.read(arrBuffer, 0, iCount))
	                        throw new Exception("Was unable to read bytes from the stream");

	                    m_pieceTable = new PieceTable(arrBuffer);
	                }
	                break;
	            default:
					throw new ArgumentOutOfRangeException("Unknown block type.");
	        }
	    }
	}

	/**
	 * Throws unless exactly two bytes arrive, so a short read never yields a partial value.
	 */
	private int readUInt16(StreamSupport stream) throws Exception
	{
		if (stream == null)
			throw new NullPointerException("stream");

		byte[] arrShortBuffer = new byte[2];

	    int iReadCount = stream.read(arrShortBuffer, 0, 2);
	    if (iReadCount != 2)
	        throw new Exception("Unable to read enough data from the stream");

	    return (BitConverterSupport.toUInt16(arrShortBuffer, 0));
	}

	/**
	 * Follows the same rule for four bytes, decoded as unsigned.
	 */
	private long readUInt32(StreamSupport stream) throws Exception
	{
		if (stream == null)
			throw new NullPointerException("stream");

		byte[] arrShortBuffer = new byte[4];

	    int iReadCount = stream.read(arrShortBuffer, 0, 4);
	    if (iReadCount != 4)
	        throw new Exception("Unable to read enough data from the stream");

	    return BitConverterSupport.toUInt32(arrShortBuffer, 0);
	}

	/**
	 * List data is read only when both list lengths are nonzero. Otherwise m_listInfo stays null
	 * and hasList reports false.
	 */
	private void readLists(Fib fib, StreamSupport stream) throws Exception
	{
	    if (fib.getFibRgFcLcb97LcbPlfLst() != 0 && fib.getFibRgFcLcb97LcbPlfLfo() != 0)
	        m_listInfo = new ListInfo(fib, stream);
	}

	/**
	 * The DOP length is whatever the descriptor's write call returns; it is stored after the
	 * offset.
	 */
	private void writeDocumentProperties(StreamSupport stream, Fib fib) throws Exception
	{
	    fib.setFibRgFcLcb97FcDop(stream.getPosition() & 0xFFFFFFFFL);
	    fib.setFibRgFcLcb97LcbDop(m_dopDescriptor.write(stream));
	}

	/**
	 * The offset is also passed to DOPDescriptor, narrowed to int, along with the FDot value.
	 */
	private void readDocumentProperties(Fib fib, StreamSupport stream) throws Exception 
	{
	    stream.setPosition(fib.getFibRgFcLcb97FcDop());
	    int length = (int)fib.getFibRgFcLcb97LcbDop();
	    m_dopDescriptor = new DOPDescriptor(stream, (int)fib.getFibRgFcLcb97FcDop(), length, fib.getFDot());
	}

	/**
	 * Does nothing when there are no fields. The end limit is one past the last piece character
	 * position, so a total of 120 gives 121.
	 */
	private void writeFields(StreamSupport stream, WordSubdocument subDocument) throws Exception
	{
		if (m_fields == null)
			return;

		int count = m_pieceTable.getEntriesCount();
		long endCharacter = m_pieceTable.getFileCharacterPos()[count] + 1;
		m_fields.write(stream, endCharacter, subDocument);
	}

	private void readFields(Fib fib, StreamSupport stream) throws Exception
	{
	    m_fields = new Fields(fib, new BinaryReaderSupport(stream));
	}

	/**
	 * Skipped when there is no table or no names. It needs m_bkmkDescriptor alongside the table
	 * and uses an end limit two past the last piece character position, so 120 gives 122.
	 */
	private void writeBookmarks(StreamSupport stream, Fib fib) throws Exception
	{
		if (m_bkmkStringTable == null)
			return;

	    if (m_bkmkStringTable.getBookmarkNamesLength() == 0)
	        return;

	    m_bkmkStringTable.save(stream, fib);

	    int count = m_pieceTable.getEntriesCount();
	    long endCharacter = m_pieceTable.getFileCharacterPos()[count] + 2;
	    m_bkmkDescriptor.save(stream, fib, endCharacter);
	}

	/**
	 * Needs the name table and both descriptor tables to have positive lengths. If any one is
	 * missing, both fields stay as they were.
	 */
	private void readBookmarks(Fib fib, StreamSupport stream) throws Exception
	{
		stream.setPosition(fib.getFibRgFcLcb97FcSttbfBkmk());
	    int length = (int)fib.getFibRgFcLcb97LcbSttbfBkmk();

	    int bkfPos = (int)fib.getFibRgFcLcb97FcPlcfBkf();
	    int bkfLength = (int)fib.getFibRgFcLcb97LcbPlcfBkf();

	    int bklPos = (int)fib.getFibRgFcLcb97FcPlcfBkl();
	    int bklLength = (int)fib.getFibRgFcLcb97LcbPlcfBkl();

	    if (length > 0 && bkfLength > 0 && bklLength > 0)
	    {
	        m_bkmkStringTable = new BookmarkNameStringTable(stream, length);
	        m_bkmkDescriptor = new BookmarkDescriptor(stream, m_bkmkStringTable.getBookmarkCount(), bkfPos, bkfLength, bklPos, bklLength);
	    }
	}

	/**
	 * Rebuilds the position and encoding lists from the current piece table. The closing position
	 * comes from convertCharPosToFileCharPos on the last cp, which also leaves the Fib encoding
	 * set to the last piece's charset. For example, one single-byte piece at 0x40001000 covering
	 * characters 0..100 yields positions [0x800, 0x864].
	 */
	private void parsePieceTableEncodings() throws Exception
	{
	    m_pieceTablePositions.clear();
	    m_pieceTableEncodings.clear();

	    int end = m_pieceTable.getEntriesCount();
	    for (int i = 0; i < end; i++)
	    {
			OutSupport<Boolean> tempOut_bIsUnicode = new OutSupport<Boolean>(Boolean.class);
	        long resFileCharPos = normalizeFileCharPos(m_pieceTable.getEntries()[i].getFileOffset(), tempOut_bIsUnicode);
			boolean bIsUnicode = tempOut_bIsUnicode.getValue();

	        m_pieceTablePositions.add(resFileCharPos);
			m_pieceTableEncodings.add(bIsUnicode ? Charset.forName("UTF-16LE") : EncodingSupport.getCharset("UTF-8"));
	    }


	    m_pieceTablePositions.add(convertCharPosToFileCharPos(m_pieceTable.getFileCharacterPos()[m_pieceTable.getEntriesCount()]));
	}

	/**
	 * Shape data is read only when containShapes finds a positive shape or text-box length.
	 */
	private void readArtObjects(Fib fib, StreamSupport stream) throws Exception
	{
	    if (containShapes(fib))
	        m_artObjects = new ArtObjectsRW(fib, stream);
	}

	/**
	 * Annotations are read when either their text length or their reference length is positive;
	 * footnotes and endnotes below follow the same rule.
	 */
	private void readAnnotations(Fib fib, StreamSupport stream) throws Exception
	{
	    if (fib.getFibRgFcLcb97LcbPlcfandTxt() > 0 || fib.getFibRgFcLcb97lcbPlcfandRef() > 0)
	        m_anotations = new AnnotationsRW(stream, fib);
	}

	private void readFootnotes(Fib fib, StreamSupport stream) throws Exception
	{
	    if (fib.getFibRgFcLcb97LcbPlcffndTxt() > 0 || fib.getFibRgFcLcb97LcbPlcffndRef() > 0)
	        m_footnotes = new FootnotesRW(stream, fib);
	}

	private void readEndnotes(Fib fib, StreamSupport stream) throws Exception
	{
	    if (fib.getFibRgFcLcb97LcbPlcfendTxt() > 0 || fib.getFibRgFcLcb97LcbPlcfendRef() > 0)
	        m_endnotes = new EndnotesRW(stream, fib);
	}

	/**
	 * Returns before touching the Fib when neither the main nor the header/footer drawing
	 * container exists. Otherwise any art objects are written with the last piece character
	 * position as the end and ccpHdd + 2 as the header end. The drawing containers follow, and
	 * their size becomes the DggInfo length.
	 */
	private void writeArtObjects(StreamSupport stream, Fib fib) throws Exception
	{
		MsofbtDgContainer mainDocContainer = m_escher.findDgContainerForSubDocType(ShapeDocType.Main);
		MsofbtDgContainer hfDocContainer = m_escher.findDgContainerForSubDocType(ShapeDocType.HeaderFooter);

		if (mainDocContainer == null && hfDocContainer == null)
		return;

		if (m_artObjects != null)
		{
			if (m_artObjects.getMainDocFSPAs() != null)
				mainDocContainer.getPatriarchGroupContainer().getChildren();

			if (m_artObjects.getHfDocFSPAs() != null)
				hfDocContainer.getPatriarchGroupContainer().getChildren();

			int count = m_pieceTable.getEntriesCount();
			int endHeader = fib.getCcpHdd() + 2;
			int endCharacter = (int)(m_pieceTable.getFileCharacterPos()[count]);
			m_artObjects.write(stream, fib, endCharacter, endHeader);
		}

		fib.setFibRgFcLcb97FcDggInfo(stream.getPosition() & 0xFFFFFFFFL);
		fib.setFibRgFcLcb97LcbDggInfo(m_escher.writeContainers(stream) & 0xFFFFFFFFL);
	}

	private void writeAnnotations(Fib fib, StreamSupport stream) throws Exception
	{
		if (m_anotations == null)
			return;
	    m_anotations.write(stream, fib);
	}

	/**
	 * The footnote numbering start comes from the document properties, so m_dopDescriptor must be
	 * set before write.
	 */
	private void writeFootnotes(Fib fib, StreamSupport stream) throws Exception
	{
		if (m_footnotes == null)
			return;
	    m_footnotes.setInitialDescriptorNumber(getDOP().getInitialFootnoteNumber());
	    m_footnotes.write(stream, fib);
	}

	/**
	 * Endnotes take their numbering start from the document properties in the same way.
	 */
	private void writeEndnotes(Fib fib, StreamSupport stream) throws Exception
	{
		if (m_endnotes == null)
			return;
	    m_endnotes.setInitialDescriptorNumber(getDOP().getInitialEndnoteNumber());
	    m_endnotes.write(stream, fib);
	}

	/**
	 * Walks the collection in order and skips anything that is not a shape container. For each
	 * picture-frame shape it calls hasNext on the enumerator, then writes the shape's ID into the
	 * FileShapeAddress found at the enumerator's current value, so picture frames and enumerator
	 * entries are paired in sequence.
	 */
	private static void synchronizeSpids(ContainerCollection collection, IDictionaryEnumerator mainEnumerator) throws Exception 
	{
	    for (Object containerObj : collection)
	    {
	        BaseEscherRecord container = (BaseEscherRecord)containerObj;
	        MsofbtSpContainer spContainer = ObjectSupport.instanceOf(container, MsofbtSpContainer.class);
	        if (spContainer == null)
	            continue;

	        if (spContainer.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptPictureFrame.getEnumValue())
	        {
	            mainEnumerator.hasNext();
	            (ObjectSupport.instanceOf(mainEnumerator.getValue(),
					FileShapeAddress.class)).setSpid(spContainer.getShape().getShapeId());
	        }
	    }
	}

	/**
	 * Always allocates the buffer, so a zero length gives an empty array, which writeMacroCommands
	 * then skips; the bytes are kept raw.
	 */
	private void readMacroCommands(Fib fib, StreamSupport stream) throws Exception
	{
	    stream.setPosition(fib.getFibRgFcLcb97FcCmds());
	    m_macroCommands = new byte[(int)fib.getFibRgFcLcb97LcbCmds()];
		stream.read(m_macroCommands, 0, Array.getLength(m_macroCommands));
	}

	/**
	 * Writes nothing and leaves the Fib pair alone when the buffer is null or empty.
	 */
	private void writeMacroCommands(Fib fib, StreamSupport stream) throws Exception
	{
 		if (m_macroCommands == null || Array.getLength(m_macroCommands) <= 0)
			return;

	    fib.setFibRgFcLcb97FcCmds(stream.getPosition() & 0xFFFFFFFFL);
		stream.write(m_macroCommands, 0, Array.getLength(m_macroCommands));
	    fib.setFibRgFcLcb97LcbCmds(Array.getLength(m_macroCommands) & 0xFFFFFFFFL);
	}

	/**
	 * Receives the header/footer table, which is null when the file had none.
	 */
	private void readGrammarSpellingData(Fib fib, StreamSupport stream) throws Exception
	{
	    m_grammarSpellingTablesData = new GrammarSpelling(fib, stream, m_charPosTableHF);
	}

	private void writeGrammarSpellingData(Fib fib, StreamSupport stream) throws Exception
	{
		if (m_grammarSpellingTablesData != null)
	    m_grammarSpellingTablesData.write(fib, stream);
	}

	/**
	 * Reports shapes when any of six shape or text-box lengths in the Fib is positive.
	 */
	private boolean containShapes(Fib fib) throws Exception
	{
		boolean containShapes = false;

	    if (fib.getFibRgFcLcb97LcbPlcSpaMom() > 0 || fib.getFibRgFcLcb97LcbPlcSpaHdr() > 0 ||
		    fib.getFibRgFcLcb97LcbPlcftxbxTxt() > 0 || fib.getFibRgFcLcb97LcbPlcfHdrtxbxTxt() > 0 ||
		    fib.getFibRgFcLcb97LcbPlcfTxbxBkd() > 0 || fib.getFibRgFcLcb97LcbPlcfTxbxHdrBkd() > 0 )
	    {
			containShapes = true;
	    }

	    return containShapes;
	}

	/**
	 * Copies the raw bytes only when the length is positive; the offset is narrowed to int before
	 * seeking.
	 */
	private void readVariables(Fib fib, StreamSupport stream) throws Exception
	{
	    if (fib.getFibRgFcLcb97LcbStwUser() > 0)
	    {
	        stream.setPosition((int)fib.getFibRgFcLcb97FcStwUser());
	        m_variables = new byte[(int)fib.getFibRgFcLcb97LcbStwUser()];
			stream.read(m_variables, 0, Array.getLength(m_variables));
	    }
	}

	/**
	 * Captures the offset before writing and uses the array length as the recorded length.
	 */
	private void writeVariables(Fib fib, StreamSupport stream) throws Exception
	{
 		if (m_variables == null)
			return;

	    fib.setFibRgFcLcb97FcStwUser(stream.getPosition() & 0xFFFFFFFFL);
		stream.write(m_variables, 0, Array.getLength(m_variables));
	    fib.setFibRgFcLcb97LcbStwUser(Array.getLength(m_variables) & 0xFFFFFFFFL);
	}

	/**
	 * Keeps the associated strings as raw bytes, and only when their length is positive.
	 */
	private void readAssocStrings(Fib fib, StreamSupport stream) throws Exception
	{
	    if (fib.getFibRgFcLcb97LcbSttbfAssoc() > 0)
	    {
	        stream.setPosition(fib.getFibRgFcLcb97FcSttbfAssoc());
	        m_assocStrings = new byte[(int)fib.getFibRgFcLcb97LcbSttbfAssoc()];
			stream.read(m_assocStrings, 0, Array.getLength(m_assocStrings));
	    }
	}

	/**
	 * Keeps the revision-mark table raw, though writeSttbfRMark rebuilds it whenever author names
	 * exist.
	 */
	private void readSttbfRMark(Fib fib, StreamSupport stream) throws Exception
	{
	    if (fib.getFibRgFcLcb97LcbSttbfRMark() > 0)
	    {
	        stream.setPosition(fib.getFibRgFcLcb97FcSttbfRMark());
	        m_sttbfRMark = new byte[(int)fib.getFibRgFcLcb97LcbSttbfRMark()];
			stream.read(m_sttbfRMark, 0, Array.getLength(m_sttbfRMark));
	    }
	}

	private void writeAssocStrings(Fib fib, StreamSupport stream) throws Exception
	{
 		if (m_assocStrings == null)
			return;

	    fib.setFibRgFcLcb97FcSttbfAssoc(stream.getPosition() & 0xFFFFFFFFL);
		stream.write(m_assocStrings, 0, Array.getLength(m_assocStrings));
	    fib.setFibRgFcLcb97LcbSttbfAssoc(Array.getLength(m_assocStrings) & 0xFFFFFFFFL);
	}

	/**
	 * Runs only when the shared author-name list from CharacterPropertiesConverter is non-empty.
	 * It then replaces any bytes read from the file with a table rebuilt from those names.
	 */
	private void writeSttbfRMark(Fib fib, StreamSupport stream) throws Exception
	{
	    if (CharacterPropertiesConverter.getAuthorNames().getCount() > 0)
	    {
	        fib.setFibRgFcLcb97FcSttbfRMark(stream.getPosition() & 0xFFFFFFFFL);
	        updateSTTBStructure();
			stream.write(m_sttbfRMark, 0, Array.getLength(m_sttbfRMark));
	        fib.setFibRgFcLcb97LcbSttbfRMark(Array.getLength(m_sttbfRMark) & 0xFFFFFFFFL);
	    }
	}

	private void updateSTTBStructure() throws Exception
	{
	    //fExtend Specifies whether the data in sttbData uses single-byte characters or double-byte characters
	    byte[] fExtend = BitConverterSupport.getBytes(65535, true);

	    //cData Specifies the number of strings in the STTB.
	    byte[] cData = null;

	    //cbExtra Specifies the size in bytes of additional data stored with each string in the STTB.
	    byte[] cbExtra = null;

	    //cchData The number of characters in the string
	    byte[] cchData = null;

	    // The table is built from the author names held by CharacterPropertiesConverter, not from
	    // the bytes read earlier.
	    ListSupport<String> authorNames = CharacterPropertiesConverter.getAuthorNames();

	    // Counts below 65535 use the same two-argument getBytes that writeShort uses; larger
	    // counts use the one-argument overload.
	    if (authorNames.getCount() < 65535)
	        cData = BitConverterSupport.getBytes(authorNames.getCount() & 0xFFFF, true);
	    else
	        cData = BitConverterSupport.getBytes(authorNames.getCount());

	    //In current implementation this field is empty
	    cbExtra = BitConverterSupport.getBytes(0, true);

	    //Assigning the sttData for each author name
	    byte[] data = null;

	    ListSupport<byte[]> sttbDataElements = new ListSupport<byte[]>(byte[].class,authorNames.getCount());

	    //Size of all STTB elements
	    int sttbDataArrayLength = 0;
	    // For each name, its length bytes are followed directly by its UTF-16LE text, so lengths
	    // and text alternate in the list; the name "Ann" contributes its length bytes and then 6
	    // text bytes.
	    for (int i = 0; i < authorNames.getCount(); i++)
	    {
	        String authorName = authorNames.get(i);
	        cchData = BitConverterSupport.getBytes(authorName.length() & 0xFFFF, true);

	        sttbDataElements.add(cchData);

	        sttbDataArrayLength += Array.getLength(cchData);

	        data = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), authorName);

	        sttbDataElements.add(data);

	        sttbDataArrayLength += Array.getLength(data);
	    }

	    // The buffer is sized as the sum of the three header pieces plus every collected element,
	    // so the copies below fill it exactly.
	    m_sttbfRMark = new byte[Array.getLength(fExtend) + Array.getLength(cData) + Array.getLength(cbExtra) + sttbDataArrayLength];

	    //Combining all the elements of STTBF in the following order
	    //1. fExtend
	    //2. cData
	    //3. cbExtra
	    //4. Elements of cchData
	    //5. Elements of sttData

	    ArraySupport.blockCopy(fExtend, 0, m_sttbfRMark, 0, Array.getLength(fExtend));        //Copy fExtend
	    ArraySupport.blockCopy(cData, 0, m_sttbfRMark, Array.getLength(fExtend), Array.getLength(cData));        //Copy cData
	    // Copying starts after fExtend and cData and then advances by each element's length, so
	    // elements land in the same order they were added.
	    int destinationOffset = Array.getLength(cData) + Array.getLength(fExtend);
	    ArraySupport.blockCopy(cbExtra, 0, m_sttbfRMark, destinationOffset, Array.getLength(cbExtra));           //Copy cbExtra

	    destinationOffset += Array.getLength(cbExtra);
	    for (Object dataObj : sttbDataElements)
	    {
			byte[] data1 = (byte[])dataObj;
	        ArraySupport.blockCopy(data1, 0, m_sttbfRMark, destinationOffset, Array.getLength(data1));
	        destinationOffset += Array.getLength(data1);
	    }

	    sttbDataElements.clear();
	}


	// The rmdThreading field contains this RMDTreading
	private void writeRmdThreading(StreamSupport stream) throws Exception
	{
	    //unknown RMDTreading structure.
	    byte[] buffer = {(byte)0xFF, (byte)0xFF, 0x01, 0x00, 0x08, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
	        (byte)0xFF, (byte)0xFF, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, (byte)0xFF, (byte)0xFF, 0x00, 0x00, 0x02, 0x00, (byte)0xFF, (byte)0xFF,
	        0x00, 0x00, 0x00, 0x00, (byte)0xFF, (byte)0xFF, 0x00, 0x00, 0x02, 0x00, (byte)0xFF, (byte)0xFF, 0x00, 0x00, 0x00, 0x00};
		// Writes the fixed 48-byte buffer unchanged; write derives the Fib length from how far the
		// stream moved.
		stream.write(buffer, 0, Array.getLength(buffer));
	}
}
