/*
 * Turns an in-memory Word document model into calls on a binary Word writer. write stores the
 * document, and init builds the style sheet, gathers list picture bullets and loads the first
 * section's properties; writeBody then emits the main text, the footnote, header/footer, comment,
 * endnote and text-box subdocuments, and finally the document properties. While the main body is
 * walked, only the references of footnotes, endnotes, comments and text boxes are written in
 * place. Their bodies are queued in lazily created collections that the later subdocument passes
 * drain, so the main body pass must come first. Every item writer goes through the current writer,
 * which each pass switches to its own subdocument writer, and shares per-pass state such as the
 * open-field stack, table depth, list data and comment positions. Paragraph items are dispatched
 * by type to specialised writers that first turn formatting into property modifier records on the
 * writer's CHPX or PAPX and then emit markers or text.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

class DocWriterAdapter
{
	/**
	 * Bookmarks whose names start with this prefix are the only ones kept when an embedded picture
	 * body is copied into a text box in writeEmbedBody.
	 */
	private static final String LINK_STRING = "OLE_LINK";
	/**
	 * Identifier given to the next ListData built by createListData; it is incremented after each
	 * use, so every list created in one write gets a distinct id counting up from this starting
	 * value.
	 */
	private int m_listID = 0x66866c89;
	private int m_oleLinkObjCnt = 1;
	/**
	 * Counts sections started on the main writer; zero means no section has started yet, which
	 * writeSectionEnd uses to skip the section end marker before the first section.
	 */
	private int m_secNumber = 0;
	/**
	 * Depth of the table row being written: writeTable raises it at each row start and lowers it
	 * after the row mark, so a row of a top-level table sees 1 and a row of a table nested in one
	 * of its cells sees 2.
	 */
	private int m_tableNestingLevel = 0;
	/**
	 * Writer that every item writer targets: the main writer during the body, then each
	 * subdocument writer in turn as writeBody moves through its passes.
	 */
	private IWordWriterBase m_currWriter = null;
	private WordDocument m_document = null;
	private IWSection m_currSection;
	/**
	 * Text boxes met while a writer other than the header/footer writer is current, queued for the
	 * TextBox subdocument; left null until the first one is added.
	 */
	private WTextBoxCollection m_txbxItems = null;
	/**
	 * Text boxes met while the header/footer writer is current, queued for the HeaderTextBox
	 * subdocument.
	 */
	private WTextBoxCollection m_hfTxbxItems = null;
	/**
	 * Comments whose references were written in the main text; writeAnnotationsBody writes their
	 * bodies in this order.
	 */
	private ListSupport<WComment> m_commentCollection = null;
	/**
	 * Footnotes queued by writeFootnote while the body is written, drained by writeFootnotesBody.
	 */
	private ListSupport<WFootnote> m_footnoteCollection = null;
	/**
	 * Endnotes share the WFootnote type; writeFootnote routes each note here or to the footnote
	 * list by its footnote type.
	 */
	private ListSupport<WFootnote> m_endnoteCollection = null;
	/**
	 * The document's last paragraph, taken in init; writeParagraph compares each paragraph against
	 * it by reference to know where to append picture bullets.
	 */
	private WParagraph m_lastParagarph;
	private WordWriter m_mainWriter;
	/**
	 * Custom list style name of the list written most recently; processList compares the next
	 * paragraph's name against it to choose between continuing the list and applying a new one.
	 */
	private String m_prevStyleName = "";
	/**
	 * Maps a character style name to its style sheet index; filled by writeStyleSheet and read by
	 * updateCharStyleIndex for every run, field, symbol and paragraph mark.
	 */
	private DictionarySupport<String,Integer> m_charStylesHash;
	/**
	 * ListData per custom list style name, so later paragraphs of the same list reuse the data
	 * built for the first one instead of creating another list.
	 */
	private DictionarySupport<String,ListData> m_listData;
	/**
	 * Names of bookmark ends to be written after the current cell mark; writeTable flushes and
	 * clears it after each cell.
	 */
	private ListSupport<String> m_bookmarksAfterCell;
	/**
	 * Fields that have been started but not yet ended; the begin methods push, and the end paths
	 * in writeFieldMarkAndText and writeFieldEnd pop, so the top is always the innermost open
	 * field.
	 */
	private StackSupport<WField> m_fieldStack;
	/**
	 * Comment id to a pair whose key is the main writer's text position at the comment's start
	 * mark and whose value is the position at its end mark, 0 until the end is seen.
	 */
	private DictionarySupport<String, DictionaryEntrySupport> m_commOffsets;
	/**
	 * Picture bullets gathered from list levels by addListPictures; each level stores its bullet's
	 * index into this list on its character format.
	 */
	private ListSupport<WPicture> m_listPicture;
	private ListSupport<WOleObject> m_oleObjects;
	private ListSupport<OLEObject> m_OLEObjects;

	private IWordWriterBase getCurrentWriter() throws Exception {
    return m_currWriter;
}
private IWordWriterBase setCurrentWriter(IWordWriterBase value) throws Exception {
    return m_currWriter = value;
}
/**
 * Returns the innermost open field, or null when no field is open, so callers test for field
 * context with a single null check.
 */
private WField getCurrentField() throws Exception {
    if (m_fieldStack.size() > 0)
        return m_fieldStack.peek();
    else
        return null;
}
	/**
	 * The getters below create their collection on first access; the write passes read the fields
	 * directly, so a null field tells them nothing of that kind was queued.
	 */
	private ListSupport<WPicture> getListPicture() throws Exception {
    if (m_listPicture == null)
        m_listPicture = new ListSupport<WPicture>(WPicture.class);
    return m_listPicture;
}
	private WParagraph getLastParagraph() throws Exception {
    return m_lastParagarph;
}
	private ListSupport<WComment> getCommentCollection() throws Exception {
    if (m_commentCollection == null)
        m_commentCollection = new ListSupport<WComment>(WComment.class);
    return m_commentCollection;
}
	private ListSupport<WFootnote> getFootnoteCollection() throws Exception {
    if (m_footnoteCollection == null)
        m_footnoteCollection = new ListSupport<WFootnote>(WFootnote.class);
    return m_footnoteCollection;
}
	private ListSupport<WFootnote> getEndnoteCollection() throws Exception {
    if (m_endnoteCollection == null)
        m_endnoteCollection = new ListSupport<WFootnote>(WFootnote.class);
    return m_endnoteCollection;
}
	private WTextBoxCollection getHFTextBoxCollection() throws Exception {
    if (m_hfTxbxItems == null)
        m_hfTxbxItems = new WTextBoxCollection(m_document);
    return m_hfTxbxItems;
}
	private WTextBoxCollection getTextBoxCollection() throws Exception {
    if (m_txbxItems == null)
        m_txbxItems = new WTextBoxCollection(m_document);
    return m_txbxItems;
}
	private DictionarySupport<String, DictionaryEntrySupport> getCommentOffsets() throws Exception {
    if (m_commOffsets == null)
        m_commOffsets = new DictionarySupport<String,DictionaryEntrySupport>(String.class,DictionaryEntrySupport.class);
    return m_commOffsets;
}
	/**
	 * Each collection is created in its own try block, so an exception from one constructor is
	 * ignored and does not stop the others from being created. The shared list-style id-to-name
	 * map is cleared so names registered by an earlier adapter do not look like lists already
	 * written.
	 */
	DocWriterAdapter() throws Exception
	{
        try{
    m_charStylesHash = new DictionarySupport<String,Integer>(String.class,Integer.class); 
        }catch(Exception ex){}
        try{
    m_listData = new DictionarySupport<String,ListData>(String.class,ListData.class); 
        }catch(Exception ex){}
        try{
    m_bookmarksAfterCell = new ListSupport<String>(String.class); 
        }catch(Exception ex){}
        try{
    m_fieldStack = new StackSupport<WField>(WField.class); 
        }catch(Exception ex){}
        AdapterListIDHolder.getInstance ().getListStyleIDtoName ().clear ();
	}

	/**
	 * Runs one full conversion in a fixed order: init, document header, all body passes, then the
	 * document end, which needs the password, author, FIB version and OLE objects. The writer is
	 * closed before close releases this adapter's references and drops the collections the
	 * constructor created, which a later write does not recreate.
	 */
	public void write(WordWriter writer, WordDocument document) throws Exception
	{
		m_document = document;
		init(writer);
		m_mainWriter.writeDocumentHeader();
		writeBody();
		m_mainWriter.writeDocumentEnd(m_document.getPassword(),m_document.getBuiltinDocumentProperties().getAuthor(), 
        m_document.getFIBVersion(), m_document.getOleObjectCollection());
		writer.close();
		close();
	}

	/**
	 * Prepares the writer before any text: list state is reset, the current and main writer are
	 * set, font tables are handed over, stickiness is turned off, styles and list pictures are
	 * prepared and the first section's properties are loaded.
	 */
	private void init(WordWriter writer) throws Exception
	{
	    // Clears list ids and names first so lists registered by any earlier pass are not treated
	    // as already written.
	    resetLists();
		m_secNumber = 0;
		setCurrentWriter(writer);
		m_mainWriter = writer;
		// Font substitution and FFN string tables are set before writeStyleSheet runs, so they are
		// in place when styles and runs are converted through this style sheet.
		writer.getStyleSheet().setFontSubstitutionTable(m_document.getFontSubstitutionTable ());
		writer.m_docInfo.getTablesData().setFFNStringTable(m_document.getFFNStringTable());
        m_lastParagarph = m_document.getLastParagraph();
        ((WordWriterBase)m_mainWriter).setCHPXStickProperties(false);
        ((WordWriterBase)m_mainWriter).setPAPXStickProperties(false);
        m_mainWriter.getSectionProperties().setStickProperties(false);
		// The style sheet must exist before the body because paragraph styles and character styles
		// are resolved to indexes while paragraphs are written.
		writeStyleSheet(writer);
		// Picture bullets are gathered before the body so they are ready when writeParagraph
		// reaches the last paragraph.
		addListPictures ();
		//Copy section's information to section property class.
        SectionPropertiesConverter.importFormat(writer.getSectionProperties(), ObjectSupport.instanceOf(m_document.getSections().get(0), WSection.class));
	}

	/**
	 * Runs the passes in dependency order: drawing data first, then the main body, which fills the
	 * note, comment and text-box queues, then the passes that drain those queues, then the
	 * document properties.
	 */
	private void writeBody() throws Exception
	{
		
		// Reset so the first section seen by writeSectionEnd writes no section end marker.
		m_secNumber = 0;
		// Background and drawing data go out while the main writer is still current, before any
		// text.
		writeBackground();
		writeDocumentEscher();
		// Must precede every pass below, since writing the body is what queues footnotes,
		// endnotes, comments and text boxes.
		writeMainBody();
		writeFootnotesBody();
		// Runs before writeTextBoxes because text boxes found in headers and footers are queued
		// during this pass.
		writeHFBody();
		writeAnnotationsBody();
		writeEndnotesBody();
		writeTextBoxes();
		// Document properties go to the main writer directly, whichever subdocument writer was
		// current last.
		writeDocumentProperties();

	}

	/**
	 * Writes each section's body through the main writer, starting each with writeSectionEnd so
	 * m_currSection is up to date before its items are checked.
	 */
	private void writeMainBody() throws Exception
	{
		WSection section = null;
		int cnt = m_document.getSections().getCount();
		for (int i = 0; i < cnt; i++)
		{
			section = m_document.getSections().get(i);
            // Called before the section's items so a section end marker separates this section
            // from the previous one, and so the last-paragraph check in writeParagraphs sees this
            // section.
            writeSectionEnd(section);
            // An empty section writes no paragraph to consume the pending PAPX, so it is cleared
            // and the style index reset to 0 to keep leftover paragraph formatting from reaching
            // the next section.
            if (section.getBody ().getItems ().getCount () > 0) {
                writeParagraphs(section.getBody ().getItems (), false);
            } else {
                ((WordWriterBase) m_mainWriter).getPAPX ().getPropertyModifiers ().clear ();
                ((WordWriterBase) m_mainWriter).setCurrentStyleIndex (0);
            }
		}
	}

	/**
	 * Writes the header/footer subdocument: separator stories first, then the six stories of every
	 * section, with watermarks added to header stories that request one.
	 */
	private void writeHFBody() throws Exception
	{
		boolean bNextSection = false;
	    boolean bEmpty = true;
	    
	    // Empty header/footer stories that must show a watermark get a paragraph first, so
	    // insertWatermark finds one to hold it.
	    if(m_document.getWatermark() != null && m_document.getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
            writeWatermarkParagraphs ();

	//if there are section headers or footnotes or endnotes  
	    WSection section = null;
	    // Searches for any section with non-empty headers or footers; the loop stops at the first
	    // one found.
	    int cnt = m_document.getSections().getCount();
	    for (int i = 0; i < cnt; i++)
	    {
	        section = m_document.getSections().get(i);
	        if (!section.getHeadersFooters().getIsEmpty())
	        {
	            bEmpty = false;
	            break;
	        }
	    }
	    // The subdocument is also written when only footnotes or endnotes exist, because their
	    // separator stories go through this writer.
	    if (getFootnoteCollection().getCount() > 0 ||  getEndnoteCollection().getCount() > 0||  !bEmpty)
	    {
	        WordHeaderFooterWriter hfWriter = ObjectSupport.instanceOf(m_mainWriter.getSubdocumentWriter(WordSubdocument.HeaderFooter),WordHeaderFooterWriter.class);
	        hfWriter.setCHPXStickProperties(false);
	        setCurrentWriter(hfWriter);
	        hfWriter.setPAPXStickProperties(false);
	        // Separator stories come before all section headers and footers.
	        writeSeparatorStories();
	        int counter = m_document.getSections().getCount();
	        for (int index = 0; index < counter; index++)
	        {
	            section = m_document.getSections().get(index);
	            // From the second section on, a section end is written first so each section's
	            // group of stories is delimited from the previous one.
	            if(bNextSection)
	        	hfWriter.writeSectionEnd();
	            // Six stories per section, indexes 0 to 5, each mapped to a header type by
	            // HeaderType.valueOf; each one is written even when empty.
	            for (int i = 0; i < 6; i++)
	            {
	                // The watermark is inserted into the story's first paragraph before the story
	                // is written, so it goes out as one of that paragraph's items.
	                if(section.getHeadersFooters().get(i).getWriteWatermark())
                        insertWatermark(section.getHeadersFooters().get(i), HeaderType.valueOf(i));
	                writeHeaderFooter(hfWriter, ObjectSupport.instanceOf(section.getHeadersFooters().get(i).getChildEntities(), BodyItemCollection.class),  HeaderType.valueOf(i));
	            }
	            bNextSection = true;
	        }
	        if (hfWriter != null)
	            hfWriter.writeDocumentEnd();
	    }
	}

	/**
	 * Writes six separator stories in a fixed order, three for footnotes and then three for
	 * endnotes, through the current writer, which writeHFBody has set to the header/footer writer.
	 */
	private void writeSeparatorStories() throws Exception
	{
	    //Write footnote separator stories
	    writeSeparatorStory(m_document.getFootnotes().getSeparator());
	    writeSeparatorStory(m_document.getFootnotes().getContinuationSeparator());
	    writeSeparatorStory(m_document.getFootnotes().getContinuationNotice());
	    
	   //Write endnote separator stories
	    writeSeparatorStory(m_document.getEndnotes().getSeparator());
	    writeSeparatorStory(m_document.getEndnotes().getContinuationSeparator());
	    writeSeparatorStory(m_document.getEndnotes().getContinuationNotice());
	
	}

	/**
	 * Unlike writeParagraphs, which leaves the last paragraph's mark unwritten, this writes the
	 * final paragraph mark itself unless the story's last item is a table; closePrevSeparator then
	 * closes the story. An empty story writes only the close.
	 */
	private void writeSeparatorStory(WTextBody body) throws Exception
	{
	    writeParagraphs ( (BodyItemCollection)body.getChildEntities (),false);
	    if (body.getChildEntities().getCount() >= 1 && !(body.getChildEntities().get(body.getChildEntities().getCount() - 1) instanceof WTable))
	        ObjectSupport.instanceOf(getCurrentWriter(), WordHeaderFooterWriter.class).writeMarker (WordChunkType.ParagraphEnd);
	    ObjectSupport.instanceOf( getCurrentWriter(), WordHeaderFooterWriter.class).closePrevSeparator ();
	
	}

	/**
	 * Only the three header kinds get a watermark; footer stories are left unchanged. The
	 * watermark object is put at index 0 of the first paragraph found by getFirstPara, or of a new
	 * paragraph created at the top of the story when none is found.
	 */
	private void insertWatermark(WTextBody textBody, HeaderType headerType) throws Exception
	{
	    if(headerType.getEnumValue() == HeaderType.EvenHeader.getEnumValue() || headerType.getEnumValue() == HeaderType.OddHeader.getEnumValue() || headerType.getEnumValue() == HeaderType.FirstPageHeader.getEnumValue())
	    {
	        WParagraph para = getFirstPara(textBody);
	
	        if(para == null)
	        {
	            // The text body's owner is cast to its section, and the new paragraph is inserted
	            // at index 0 of that section's story with the same header type.
	            WSection curSection = ObjectSupport.instanceOf(textBody.getOwnerBase(), WSection.class);
	            para = new WParagraph(curSection.getDocument());
	            curSection.getHeadersFooters().get(headerType.getEnumValue()).getItems().insert(0, para);
	        }
	
	        para.getItems().insert(0, ObjectSupport.instanceOf(textBody, HeaderFooter.class).getWatermark());
	    }
	}

	/**
	 * Looks only at the body's first item: a paragraph is returned directly, a table is searched
	 * with getFirstTblPara, a block content control is searched recursively through its own body,
	 * and any other first item gives null.
	 */
	private WParagraph getFirstPara(WTextBody textBody) throws Exception
	{
	    if (textBody != null && textBody.getItems().get(0) instanceof WParagraph)
	        return ObjectSupport.instanceOf(textBody.getItems().get(0), WParagraph.class);
	    else if (textBody != null && textBody.getItems().get(0) instanceof WTable)
	        return getFirstTblPara(ObjectSupport.instanceOf(textBody.getItems().get(0), WTable.class));
	    else if (textBody != null && textBody.getItems().get(0) instanceof BlockContentControl)
	        return getFirstPara(ObjectSupport.instanceOf(textBody.getItems().get(0), BlockContentControl.class).getTextBody());
	    else
	        return null;
	}

	/**
	 * Scans rows, then cells, then cell items in order and returns the first paragraph found, even
	 * one in a later row. When no cell holds a paragraph, a new one is added to the first cell of
	 * the first row; a table without rows, or whose first row has no cells, gives null.
	 */
	private WParagraph getFirstTblPara(WTable table) throws Exception
	{
	    for(Object rowObject : table.getRows())
	    {
	        WTableRow row = (WTableRow)rowObject;
	        for(Object cellObject : row.getCells())
	        {
	            WTableCell cell = (WTableCell)cellObject;
	            for(Object itemObject : cell.getItems())
	            {
	                TextBodyItem item = (TextBodyItem)itemObject;
	                if(item instanceof WParagraph)
	                {
	                    return ObjectSupport.instanceOf(item, WParagraph.class);
	                }
	            }
	        }
	    }
	
	    if(table.getRows().getCount() > 0 && table.getRows().get(0).getCells().getCount() > 0)
	        return ObjectSupport.instanceOf(table.getRows().get(0).getCells().get(0).addParagraph(), WParagraph.class);
	    else
	        return null;
	}

	/**
	 * A null collection means no text box of this kind was queued, since the collections are
	 * created lazily; an empty one is skipped too, so the subdocument is only opened when there is
	 * at least one box.
	 */
	private void writeTextBoxBody(WTextBoxCollection txbxCollection, WordSubdocument txBxType) throws Exception
	{
	
	    if (txbxCollection != null)
	    {
	        if (txbxCollection.getCount() > 0)
	        {
	            // Stickiness is switched off on the subdocument writer for the same reason as in
	            // init, before it becomes current.
	            IWordSubdocumentWriter txBxWriter = m_mainWriter.getSubdocumentWriter(txBxType);
	            txBxWriter.setCHPXStickProperties(false);
	            txBxWriter.setPAPXStickProperties(false);
	            // The subdocument writer becomes current so writeParagraphs and all nested item
	            // writers send text to it.
	            setCurrentWriter(ObjectSupport.instanceOf( ObjectSupport.instanceOf(txBxWriter, IWordSubdocumentWriter.class),IWordWriterBase.class));
	
	            int cnt = txbxCollection.getCount();
	            // The count is read once, so only the boxes queued before this loop starts are
	            // written by it.
	            for (int i = 0; i < cnt; i++)
	            {
	                writeTextBoxText(ObjectSupport.instanceOf( txBxWriter,IWordSubdocumentWriter.class), ObjectSupport.instanceOf( ObjectSupport.instanceOf(txbxCollection.get(i), WTextBox.class), WTextBox.class));
	            }
	            txBxWriter.writeDocumentEnd();
	        }
	    }
	
	}

	/**
	 * Writes a text box's paragraphs and then its end marker with the box's shape id; header text
	 * boxes and body text boxes end through different calls on their own writer types.
	 */
	private void writeTextBoxText(IWordSubdocumentWriter txbxWriter, WTextBox textBox) throws Exception
	{
	    writeParagraphs((BodyItemCollection)textBox.getTextBoxBody().getChildEntities(),false);
	    if (txbxWriter instanceof WordHFTextBoxWriter)
	        ((WordHFTextBoxWriter)(ObjectSupport.instanceOf(txbxWriter,IWordSubdocumentWriter.class))).writeHFTextBoxEnd(textBox.getTextBoxSpid());
	    else
	        ((WordTextBoxWriter)(ObjectSupport.instanceOf(txbxWriter,IWordSubdocumentWriter.class))).writeTextBoxEnd(textBox.getTextBoxSpid());
	
	
	}

	/**
	 * Writes each queued footnote body as one item, in the order writeFootnote queued them, inside
	 * one Footnote subdocument that is only opened when the queue is non-empty.
	 */
	private void writeFootnotesBody() throws Exception
	{
    if (m_footnoteCollection != null)
    {
        if (m_footnoteCollection.getCount() > 0)
        {
            int cnt = m_footnoteCollection.getCount();
            IWordSubdocumentWriter writer = m_mainWriter.getSubdocumentWriter(WordSubdocument.Footnote);
            writer.setCHPXStickProperties(false);
            writer.setPAPXStickProperties(false);
            setCurrentWriter(ObjectSupport.instanceOf( ObjectSupport.instanceOf(writer, IWordSubdocumentWriter.class),IWordWriterBase.class));
            for (int i = 0; i < cnt; i++)
            {
                WFootnote footnote = m_footnoteCollection.get(i);
                writeSubDocumentText(writer, ObjectSupport.instanceOf(footnote.getTextBody(), WTextBody.class));
            }
            // Closes the footnote subdocument after the last item.
            writer.writeDocumentEnd();
        }
    }
	}

	/**
	 * Same pattern as writeFootnotesBody for comment bodies, using the Annotation subdocument
	 * writer.
	 */
	private void writeAnnotationsBody() throws Exception
	{
    if (m_commentCollection != null)
    {
        if (m_commentCollection.getCount() > 0)
        {
            int cnt = m_commentCollection.getCount();
            IWordSubdocumentWriter writer = m_mainWriter.getSubdocumentWriter(WordSubdocument.Annotation);
            writer.setCHPXStickProperties(false);
            writer.setPAPXStickProperties(false);
            setCurrentWriter(ObjectSupport.instanceOf( ObjectSupport.instanceOf(writer,IWordSubdocumentWriter.class),IWordWriterBase.class));
            for (int i = 0; i < cnt; i++)
            {
                WComment comment = m_commentCollection.get(i);
                writeSubDocumentText(writer,comment.getTextBody());
            }
            writer.writeDocumentEnd();
        }
    }
	}

	/**
	 * Same pattern as writeFootnotesBody for endnotes, using the Endnote subdocument writer.
	 */
	private void writeEndnotesBody() throws Exception
	{
    if (m_endnoteCollection != null)
    {
        if (m_endnoteCollection.getCount() > 0)
        {
            int cnt = m_endnoteCollection.getCount();
            IWordSubdocumentWriter writer =m_mainWriter.getSubdocumentWriter(WordSubdocument.Endnote);
            writer.setCHPXStickProperties(false);
            writer.setPAPXStickProperties(false);
            setCurrentWriter(ObjectSupport.instanceOf( ObjectSupport.instanceOf(writer,IWordSubdocumentWriter.class),IWordWriterBase.class));
            for (int i = 0; i < cnt; i++)
            {
                WFootnote endnote = m_endnoteCollection.get(i);
                writeSubDocumentText(writer, ObjectSupport.instanceOf(endnote.getTextBody(), WTextBody.class));
            }
            writer.writeDocumentEnd();
        }
    }
	}

	/**
	 * Body text boxes are written first, then header text boxes queued during writeHFBody; a queue
	 * that was never created is skipped by writeTextBoxBody.
	 */
	private void writeTextBoxes() throws Exception
	{
    writeTextBoxBody(m_txbxItems, WordSubdocument.TextBox);
    writeTextBoxBody(m_hfTxbxItems, WordSubdocument.HeaderTextBox);
	}

	/**
	 * Sets the header type on the writer before the story's paragraphs are written; like
	 * writeSeparatorStory, it writes the final paragraph mark itself unless the story ends with a
	 * table.
	 */
	private void writeHeaderFooter(WordHeaderFooterWriter hfWriter, BodyItemCollection collection, HeaderType hType) throws Exception
	{
    hfWriter.setHeaderType(hType);
    writeParagraphs (collection,false);
    if (collection.getCount () >= 1 && !(collection.get (collection.getCount () - 1) instanceof WTable))
        hfWriter.writeMarker (WordChunkType.ParagraphEnd);
		
	}

	/**
	 * Brackets one note or comment body with item start and end markers; the paragraphs go through
	 * the current writer, which every caller has set to this same writer beforehand.
	 */
	private void writeSubDocumentText(IWordSubdocumentWriter writer, WTextBody body) throws Exception
	{
    writer.writeItemStart();
    writeParagraphs ((BodyItemCollection)body.getChildEntities (),false);
    writer.writeItemEnd();
	}


	/**
	 * Writes a body collection item by item through the current writer. A paragraph's mark is not
	 * written with the paragraph but at the start of the next iteration, so after the loop the
	 * last paragraph is still open: callers either write its mark themselves or leave it to a
	 * cell, row or section end. In a table body the in-table flag and nesting level are put on the
	 * PAPX before each item.
	 */
	private void writeParagraphs(BodyItemCollection paragraphs, boolean isTableBody) throws Exception
    {
    IEntity item = null;
    IWordWriterBase writer = getCurrentWriter();

    for(int i = 0; i < paragraphs.getCount(); i++)
    {
    	
    	//Writes the paragraph mark of the previous paragraph.
        if (i != 0)
        {
            // The nesting level is set again before the pending mark so the previous paragraph's
            // mark carries the current table depth even if a nested table changed the PAPX.
            if (isTableBody)
                setTableNestingLevel(writer.getPAPX().getPropertyModifiers(), m_tableNestingLevel);

            if(item instanceof IWParagraph)
            {
                // Here para is the previous item, whose mark is pending, while the break test
                // looks at the current last item. With three items in the last section where the
                // third is a RemoveEmpty paragraph, the loop stops at i = 2: the second
                // paragraph's mark and the third paragraph are never written.
                WParagraph para = ObjectSupport.instanceOf(item, WParagraph.class);
                //If it is last para in section and the para marked as last para for current section, then the section end marker has to be written,
                //but not para end.
                if (i == (paragraphs.getCount() - 1) && ((m_currSection.getNextSibling()) == null)&& 
                		(paragraphs.get(i) instanceof WParagraph && ((WParagraph)paragraphs.get(i)).getRemoveEmpty()))
                    break;
                // Empty paragraph shouldn't be written twice.
                if ((!para.getRemoveEmpty())||(!ObjectSupport.equals(para.getText(), "")))
                    writer.writeMarker(WordChunkType.ParagraphEnd);
            }
        }
        // Each item of a cell gets the in-table flag and the current depth before it is written,
        // so its paragraph properties are written as part of the table.
        if (isTableBody)
        {
            setCellMark(writer.getPAPX().getPropertyModifiers(), true);
            setTableNestingLevel(writer.getPAPX().getPropertyModifiers(), m_tableNestingLevel);
        }

        //Writes list of paragraphs.
        item =(IEntity)paragraphs.get(i);

        if (item instanceof IWParagraph)
        {
            //Writes paragraph.
            WParagraph paragraph = ObjectSupport.instanceOf(item, WParagraph.class);
            // Empty paragraph shouldn't be written twice.
            if ((!paragraph.getRemoveEmpty())||(!ObjectSupport.equals(paragraph.getText(), "")))
            {
                // Break-after settings are turned into break items inserted into the paragraph
                // before it is written, unless the paragraph lies inside a text box, footnote or
                // header/footer, where isPageBreakNeedToBeSkipped reports true.
                if (paragraph.getParagraphFormat().getPageBreakAfter())
                    if (!isPageBreakNeedToBeSkipped(ObjectSupport.instanceOf(paragraph, Entity.class)))
                        paragraph.insertBreak(BreakType.PageBreak);
                if (paragraph.getParagraphFormat().getColumnBreakAfter())
                    if (!isPageBreakNeedToBeSkipped(ObjectSupport.instanceOf(paragraph, Entity.class)))
                        paragraph.insertBreak(BreakType.ColumnBreak);
                writeParagraph(ObjectSupport.instanceOf(item, IWParagraph.class));
            }
        }
        
        else if (item instanceof IWTable)
            writeTable(ObjectSupport.instanceOf(item, IWTable.class));
        else if (item instanceof BlockContentControl)
        {
        	// writeSDTBlock reports whether the block ended with a paragraph whose mark is still
        	// pending; the mark is written here only when another item follows, leaving the last
        	// one to the caller as for paragraphs.
        	boolean writeParaEnd = writeSDTBlock(ObjectSupport.instanceOf(item, BlockContentControl.class),isTableBody);
            if (item.getNextSibling () != null && writeParaEnd)
            	writer.writeMarker(WordChunkType.ParagraphEnd);
        }       
    }
    }

	 /**
	  * Mirrors writeParagraphs for the items of a block content control, without its
	  * last-paragraph removal check. The result tells the caller to write a paragraph mark: it is
	  * true when the block's last item is a paragraph, or when a nested block at the end left its
	  * own mark pending.
	  */
	 private boolean writeSDTBlock(BlockContentControl sdtBlock, boolean isTableBody) throws Exception
	 {
	 	BodyItemCollection items = sdtBlock.getTextBody().getItems();
	 	// Computed up front so that a block whose only item is a table returns false when nothing
	 	// nested changes it.
	 	boolean writeParaEnd = items.getLastItem() instanceof WParagraph;
     IEntity item = null;
     IWordWriterBase writer = getCurrentWriter();
     for(int i = 0; i < items.getCount(); i++)
     {
   	//Writes the paragraph mark of the previous paragraph.
       if (i != 0)
       {
           if (isTableBody)
               setTableNestingLevel(writer.getPAPX().getPropertyModifiers(), m_tableNestingLevel);

           if(item instanceof IWParagraph)
           {
               WParagraph para = ObjectSupport.instanceOf(item, WParagraph.class);
               // Empty paragraph shouldn't be written twice.
               if ((!para.getRemoveEmpty())||(!ObjectSupport.equals(para.getText(), "")))
                   writer.writeMarker(WordChunkType.ParagraphEnd);
           }
       }
       if (isTableBody)
       {
           setCellMark(writer.getPAPX().getPropertyModifiers(), true);
           setTableNestingLevel(writer.getPAPX().getPropertyModifiers(), m_tableNestingLevel);
       }
       //Writes list of paragraphs.
       item =(IEntity)items.get(i);

       if (item instanceof IWParagraph)
       {
           //Writes paragraph.
           WParagraph paragraph = ObjectSupport.instanceOf(item, WParagraph.class);
           // Empty paragraph shouldn't be written twice.
           if ((!paragraph.getRemoveEmpty())||(!ObjectSupport.equals(paragraph.getText(), "")))
           {
               if (paragraph.getParagraphFormat().getPageBreakAfter())
                   if (!isPageBreakNeedToBeSkipped(ObjectSupport.instanceOf(paragraph, Entity.class)))
                       paragraph.insertBreak(BreakType.PageBreak);
               if (paragraph.getParagraphFormat().getColumnBreakAfter())
                   if (!isPageBreakNeedToBeSkipped(ObjectSupport.instanceOf(paragraph, Entity.class)))
                       paragraph.insertBreak(BreakType.ColumnBreak);
               writeParagraph(ObjectSupport.instanceOf(item, IWParagraph.class));
           }
       }
       
       else if (item instanceof IWTable)
       {
           writeTable(ObjectSupport.instanceOf(item, IWTable.class));
       }
       else if (item instanceof BlockContentControl)
       {
           // A nested block followed by another item has its mark written here and the flag
           // cleared; one at the end keeps the flag so the need for a mark propagates up to the
           // caller.
           writeParaEnd = writeSDTBlock(ObjectSupport.instanceOf(item, BlockContentControl.class),isTableBody);
           if (item.getNextSibling () != null && writeParaEnd)
           {
           	writer.writeMarker(WordChunkType.ParagraphEnd);
           	writeParaEnd = false;
           }
       }       
     }
     return items.getLastItem() instanceof WParagraph || writeParaEnd;
	}

	/**
     * Check current item when table applied.
     * 
     * @return canSkipBkmkEnd
     */
    private boolean checkCurItemInTable(boolean isTableBody, BodyItemCollection paragraphs,int itemIndex) throws Exception
    { 
        boolean checkResult = false;
        if (isTableBody)
        {
            IEntity item = (IEntity)paragraphs.get(itemIndex);
            if (item instanceof WParagraph && ObjectSupport.instanceOf(item, WParagraph.class).getItems().getCount() == 1)
            {
                WParagraph para = ObjectSupport.instanceOf(item, WParagraph.class);
                if (para.getItems().get(0) instanceof BookmarkEnd && ObjectSupport.instanceOf(para.getItems().get(0), BookmarkEnd.class).getIsCellGroupBkmk())
                {
                    m_bookmarksAfterCell.add(ObjectSupport.instanceOf(para.getItems().get(0), BookmarkEnd.class).getName());
                    checkResult = true;
                }
            }
        }
        return checkResult;
    }


	/**
	 * Properties go to the PAPX before any run is written; runs then follow in order, with
	 * directional override characters written around runs whose character format requests an
	 * override.
	 */
	private void writeParagraph(IWParagraph paragraph) throws Exception
	{            
	    //Splits the text ranges of the paragraph.
	    ObjectSupport.instanceOf( paragraph, WParagraph.class).splitTextRange();
	
	    // Compared by reference with the last paragraph taken in init, before any items are
	    // written.
	    boolean isLastPara = paragraph == getLastParagraph();
	    writeParagraphProperties(paragraph);
	
	    boolean isDirectionalOverride = false;
    		
	    // Tracks one open override: the first run with an override writes its opening character,
	    // following override runs add nothing, and the first run without one is preceded by the
	    // closing character. For runs plain, RTL, RTL, plain the output is text, RLO, text, text,
	    // PDF, text.
	    for (int i = 0; i < paragraph.getItems().getCount(); i++)
	    {
	        ParagraphItem item = ObjectSupport.instanceOf(paragraph.get(i), ParagraphItem.class);
	        boolean isBdo = false;
	        if (!isDirectionalOverride)
	            isBdo = serializeDirectionalOverride(item);//set the directional override character into string.
	        else
	            isBdo = item.getCharFormat().getBiDirectionalOverride().getEnumValue() != BiDirectionalOverride.None.getEnumValue();
	        if (!isDirectionalOverride && isBdo)
	        {
	            isDirectionalOverride = isBdo;
	        }
	
	        if (isDirectionalOverride && !isBdo)
	        {
	            writeTextChunks( String.valueOf((char)0x202c),true);//Pop Directional Formatting (PDF) into string.
	            isDirectionalOverride = false;
	        }
	
	        writeParaItem(item, paragraph);
	    }
	
	    // An override still open after the last run is closed here so it does not reach past the
	    // paragraph.
	    if (isDirectionalOverride)
	    {
	        writeTextChunks(String.valueOf((char)0x202c),true);//Pop Directional Formatting (PDF) into string.
	    }
	
	    // Special processing for last paragraph, if listPictures exist.
	    if (isLastPara && getListPicture().getCount() > 0)
	    {
	        // Picture bullets are written as hidden images between a start and end of the
	        // _PictureBullets bookmark, after the last paragraph's own items.
	        writeBookmarkStart(new BookmarkStart(m_document,"_PictureBullets"));
	        writeListPictures();
	        writeBookmarkEnd(new BookmarkEnd(m_document,"_PictureBullets"));
	    }
	}

	/**
	 * Writes the opening override character for the run's direction and reports whether the run
	 * has any override at all; writeParagraph uses the result to open and close the override.
	 */
	private boolean serializeDirectionalOverride(ParagraphItem item) throws Exception
	{
	    BiDirectionalOverride bdo = item.getCharFormat().getBiDirectionalOverride();
	    if (bdo.getEnumValue() != BiDirectionalOverride.None.getEnumValue())
	    {
	        if(bdo.getEnumValue() == BiDirectionalOverride.RTL.getEnumValue())
	        {
	            writeTextChunks(String.valueOf((char)0x202e),true);//Right-To-Left Override (RLO) into string.
	        }
	        else if (bdo.getEnumValue() == BiDirectionalOverride.LTR.getEnumValue())
	        {
	            writeTextChunks(String.valueOf((char)0x202d),true);//Left-To-Right Override (LRO) into string
	        }
	        return true;
	    }
	    return false;
	}

	/** 
	 Writes list pictures.
	*/
	private void writeListPictures() throws Exception
	{
		// The count is taken once, before writing; each bullet picture is marked hidden before it
		// goes through writeImage.
		int count = getListPicture().getCount();
	    for (int j = 0; j < count; j++)
	    {
	        WPicture pic = getListPicture().get(j);
	        pic.getCharacterFormat().setHidden(true);
	        writeImage(pic);
	    }
	}

	/**
	 * Dispatches one paragraph item to its writer by runtime type. A form field is also a WField,
	 * so it is tested before general fields. Pictures without image data and item types not listed
	 * write nothing. Inline content controls and math containers are flattened by writing their
	 * child items recursively against the same paragraph.
	 */
	private void writeParaItem(ParagraphItem item, IWParagraph paragraph) throws Exception
    {
        WTextRange text = ObjectSupport.instanceOf(item, WTextRange.class);
        XmlParagraphItem xmlItem = ObjectSupport.instanceOf(item, XmlParagraphItem.class);
        if (item instanceof WFormField)
            writeFormField(ObjectSupport.instanceOf(item, WFormField.class));
        else if (item instanceof IWField)
            writeBeginField(ObjectSupport.instanceOf(item, WField.class));
        //Writes text range.
        else if (text != null)
            writeText(text);
        else if (item instanceof WPicture && ObjectSupport.instanceOf(item, WPicture.class).getImageRecord() != null)
            writeImage(ObjectSupport.instanceOf(item, WPicture.class));
        //Copy Bookmark Start
        else if (item instanceof BookmarkStart)
            writeBookmarkStart(ObjectSupport.instanceOf(item, BookmarkStart.class));
        //Copy Bookmark End
        else if (item instanceof BookmarkEnd)
            writeBookmarkEnd(ObjectSupport.instanceOf(item, BookmarkEnd.class));
        else if (item instanceof WSymbol)
            writeSymbol(ObjectSupport.instanceOf(item, WSymbol.class));
        // Writes textbox.
        else if (item instanceof IWTextBox)
            writeTextBoxShape(ObjectSupport.instanceOf(item, WTextBox.class));
        else if (item instanceof ShapeObject)
        {
            // Shapes that belong to fields are not written here.
            if (item.isNotFieldShape())
                writeShapeObject(ObjectSupport.instanceOf(item, ShapeObject.class));
        }
        else if (item instanceof WFieldMark)
            writeFieldMarkAndText(ObjectSupport.instanceOf(item, WFieldMark.class));
        else if (item instanceof WComment)
            writeComment(ObjectSupport.instanceOf(item, WComment.class));
        //Writes footnote.
        else if (item instanceof WFootnote)
            writeFootnote(ObjectSupport.instanceOf(item, WFootnote.class));
        //Writes break.
        else if ( item instanceof Break)
            writeBreak(ObjectSupport.instanceOf(item, Break.class), (WParagraph)paragraph);
        //Writes watermark.
        else if (item instanceof Watermark)
            writeWatermark(ObjectSupport.instanceOf(item, Watermark.class));
        //Writes table of content
        else if (item instanceof TableOfContent)
            writeTOC(ObjectSupport.instanceOf(item, TableOfContent.class));
        // Writes comment mark.
        else if (item instanceof WCommentMark)
            writeCommMark(ObjectSupport.instanceOf(item, WCommentMark.class));
        else if (item instanceof WOleObject)
            writeOleObject(ObjectSupport.instanceOf(item, WOleObject.class));
        // Copy Absolute Tab
        else if (item instanceof WAbsoluteTab)
            writeAbsoluteTab(ObjectSupport.instanceOf(item, WAbsoluteTab.class));
        //Copy Content control 
        else if (item instanceof InlineContentControl)
        {
            // Child items of an inline content control are written as if they belonged directly to
            // the paragraph.
            ParagraphItemCollection paraItems = ObjectSupport.instanceOf(item, InlineContentControl.class).getParagraphItems();
            for (int i = 0; i < paraItems.getCount(); i++)
            {
                writeParaItem(ObjectSupport.instanceOf(paraItems.get(i), ParagraphItem.class), paragraph);
            }
        }
        //If its parent of math node, then it is parsing math element into Word document.
        else if (xmlItem != null && xmlItem.MathParaItemsCollection != null && xmlItem.MathParaItemsCollection.getCount() > 0)
        {
                        	
            // Math child items are written one by one against the same paragraph, in collection
            // order.
            for (Object paragraphItemObject : xmlItem.MathParaItemsCollection)
            {
            	ParagraphItem paragraphItem = (ParagraphItem)paragraphItemObject;
                writeParaItem(paragraphItem, paragraph);
            }
        }
    }
	/**
	 * Hands the document's drawing data to the current writer, which is the main writer when
	 * writeBody calls this; a document without drawing data skips the call.
	 */
	private void writeDocumentEscher() throws Exception
	{

	    EscherClass escher = m_document.getEscher();
	    if (escher != null)
	        ObjectSupport.instanceOf(m_currWriter, WordWriterBase.class).setEscher(escher);
	}

	/**
     * Writes Absolute Tab.  
     */
    private void writeAbsoluteTab(WAbsoluteTab absoluteTab) throws Exception
    {
        WTextRange textRange = new WTextRange(m_document);
        textRange.setText(absoluteTab.getText());
        textRange.applyCharacterFormat(absoluteTab.getCharacterFormat());
        writeText(textRange);
    }

	/**
	 * Ensures at least one section exists, then gives each empty story of every section an empty
	 * paragraph when that story should show a watermark, so insertWatermark has a paragraph to
	 * fill.
	 */
	private void writeWatermarkParagraphs() throws Exception
	{
	    if(m_document.getSections().getCount() == 0)
	        m_document.addSection();
	    for(Object sectionObject : m_document.getSections())
	    {
	        WSection section = (WSection)sectionObject;
	        for(int i = 0; i < 6; i++)
	        {
	            if(section.getHeadersFooters().get( i).getChildEntities().getCount() == 0 && section.getHeadersFooters().get( i).getWriteWatermark())
	            {
	                WParagraph watermarkParagraph = new WParagraph(m_document);
	                section.getHeadersFooters().get( i).getChildEntities().add(watermarkParagraph);
	            }
	        }
	    }
	}

	/**
	 * The character style index and direct formatting are put on the CHPX before the text, and the
	 * CHPX is cleared afterwards so this run's formatting does not carry over to the next item.
	 */
	private void writeText(WTextRange text) throws Exception
	{
	    updateCharStyleIndex(text.getCharacterFormat().getCharStyleName(),false);
	    CharacterPropertiesConverter.formatToSprms(text.getCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	    // A run holding the footnote reference string is written as a footnote marker instead of
	    // text.
	    if (!ObjectSupport.equals(text.getText(), SpecialCharacters.FootnoteAsciiStr))
	    {
	        String textValue = text.getText();
	        // Inside a text form field, the text is reformatted with the field's text format;
	        // inside a field without separator, the vanish flag is added unless the run's
	        // formatting already set it.
	        if (getCurrentField() instanceof WTextFormField)
	            textValue = FormFieldPropertiesConverter.formatText(getCurrentField().getTextFormat(), textValue);
	        else if (getCurrentField() != null && getCurrentField().getIsFieldWithoutSeparator() && getCurrentWriter().getCHPX().getPropertyModifiers().get(WordSprmOptions.sprmCFFldVanish) == null)
	            getCurrentWriter().getCHPX().getPropertyModifiers().setBoolValue( WordSprmOptions.sprmCFFldVanish, true);
	
	        // The run's safe-text flag chooses between the writer's safe and plain chunk writes.
	        writeTextChunks(textValue,text.getSafeText());
	    }
	    else
	        getCurrentWriter().writeMarker(WordChunkType.Footnote);
	    getCurrentWriter().getCHPX().getPropertyModifiers().clear();
	}

	/**
	 * Direction characters from writeParagraph always use the safe path; runs pass their own flag
	 * from writeText.
	 */
	private void writeTextChunks(String text, boolean safeText) throws Exception
	{
	    if (safeText)
	        getCurrentWriter().writeSafeChunk(text);
	    else
	        getCurrentWriter().writeChunk(text);
	}

	/**
	 * Starts a field: pushes it as the current field, converts its formatting to the CHPX and
	 * writes the begin part, either by hand for fields without separator or through
	 * insertStartField.
	 */
	private void writeBeginField(WField field) throws Exception
	{
		 // An unknown field type with no end mark is skipped and not pushed on the field stack.
		 if ((field.getFieldEnd()==null)&&
		 	 (field.getFieldType().getEnumValue() == FieldType.FieldUnknown.getEnumValue()))
		 	return;
	
	    // Merge fields update their marks and IF fields their expression string before anything is
	    // written.
	    if (field instanceof WMergeField)
	        ObjectSupport.instanceOf(field, WMergeField.class).updateFieldMarks();
	    else if (field instanceof WIfField)
	        ObjectSupport.instanceOf(field, WIfField.class).updateExpString();
	    // Pushed before writing, so writeText and the mark writers see it as the current field
	    // until its end mark pops it.
	    m_fieldStack.push(field);
	    updateCharStyleIndex(field.getCharacterFormat().getCharStyleName(),false);
	    CharacterPropertiesConverter.formatToSprms(field.getCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	    // Only form fields get a generated field code here; every other field passes an empty
	    // code.
	    String fieldCode = field.isFormField() ? FieldTypeDefiner.getFieldCode(field.getFieldType()) : "";
	    // A field without separator drops any separator it has, then writes its begin mark and
	    // code with CHPX stickiness on and the vanish flag set, and turns stickiness off again.
	    if (field.getIsFieldWithoutSeparator())
	    {
	        if ((field.getFieldSeparator() != null) && (field.getFieldEnd() != null))
	        {
	            field.removeFieldSeparator (field.getFieldEnd ());
	            field.setFieldSeparator (null);
	        }
	        getCurrentWriter().setCHPXStickProperties(true);
	        if (getCurrentWriter().getCHPX().getPropertyModifiers().get(WordSprmOptions.sprmCFFldVanish) == null)
	            getCurrentWriter().getCHPX().getPropertyModifiers().setBoolValue( WordSprmOptions.sprmCFFldVanish, true);
	        getCurrentWriter().writeMarker(WordChunkType.FieldBeginMark);
	        if (!StringSupport.isNullOrEmpty(fieldCode))
	            getCurrentWriter().writeSafeChunk(fieldCode);
	        getCurrentWriter().setCHPXStickProperties(false);
	    }
	    else
	    {
	        getCurrentWriter().insertStartField(fieldCode, field, false);
	    }
	}

	/**
	 * For a field owned by an OLE object, the storage name is parsed as an integer and, when it
	 * parses, stored as sprmCPicLocation; the OLE flag is set either way. Fields with other owners
	 * leave the CHPX unchanged.
	 */
	private void writeOleObjectCharProps(WField field) throws Exception
    {
        //Set ole object id attribute.
        if (field.getOwner() instanceof WOleObject)
        {
            WOleObject oleObject = ObjectSupport.instanceOf(field.getOwner(), WOleObject.class);
            int picLocation = 0;
            OutSupport<Integer> picLocationOut = new OutSupport<Integer>(Integer.class);
            if (Int32Support.tryParse(oleObject.getOleStorageName(), picLocationOut))
            {
            	picLocation = picLocationOut.getValue();
                getCurrentWriter().getCHPX().getPropertyModifiers().setIntValue( WordSprmOptions.sprmCPicLocation, picLocation);
            }
            else
            {
            	picLocation = picLocationOut.getValue();
            }

            getCurrentWriter().getCHPX().getPropertyModifiers().setBoolValue(WordSprmOptions.sprmCFOle2, true);
        }
    }

	/**
	 * Pushed like any field so its end mark pops it later. Form field data is built only when the
	 * field has it; otherwise null is passed to insertFormField, along with an empty field code.
	 */
	private void writeFormField(WFormField field) throws Exception
	{
        m_fieldStack.push(field);

        //Convert form field properties
        FormField frmField = null;
        if (field.getHasFFData())
        {
            frmField = new FormField(field.getFieldType());
            FormFieldPropertiesConverter.writeFormFieldProperties(frmField, field);
        }

        CharacterPropertiesConverter.formatToSprms(field.getCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
        String fieldCode = "";
        getCurrentWriter().insertFormField(fieldCode, frmField, field);
        // A text input with empty text takes the default value from the form field data: with a
        // default of abc and no text, the field's text range becomes abc.
        if (frmField != null && field.getFormFieldType().getEnumValue() == FormFieldType.TextInput.getEnumValue() &&
            ObjectSupport.instanceOf(field, WTextFormField.class).getTextRange().getText().length() == 0 && 
            frmField.getDefaultTextInputValue().length() > 0)
            ObjectSupport.instanceOf(field, WTextFormField.class).getTextRange().setText( frmField.getDefaultTextInputValue());
	}

	/**
	 * Writes each row cell by cell: cell content, cell mark and any pending bookmark ends, then
	 * the row-end flags, row formatting and the row mark with the row's cell count.
	 */
	private void writeTable(IWTable table) throws Exception
	{
	
		// The PAPX is cleared on entry and again on exit so paragraph modifiers of the surrounding
		// content neither enter the table nor leak out after it.
		getCurrentWriter().getPAPX().getPropertyModifiers().clear();
		if(table != null)
		{
			ObjectSupport.instanceOf( table,WTable.class).updateGridSpan();
			int rowsCount=table.getRows().getCount();
			for(int i=0; i<rowsCount; i++)
			{
				// Depth rises per row rather than per table and falls after the row mark, so a
				// table written inside a cell of this row starts its rows one level deeper.
				m_tableNestingLevel++;
				WTableRow row = table.getRows().get(i);
			    int cellsCount = row.getCells().getCount();
				for(int j=0; j<cellsCount; j++) 
			    {
					WTableCell cell = row.getCells().get(j);
					// Each cell starts with an empty CHPX so run formatting left from the previous
					// cell does not apply.
					getCurrentWriter().getCHPX().getPropertyModifiers().clear();
	
					setTableNestingLevel(getCurrentWriter().getPAPX().getPropertyModifiers(), m_tableNestingLevel);
					// The cell's last paragraph keeps its mark pending; the cell mark written
					// below closes it instead.
					writeParagraphs((BodyItemCollection)cell.getChildEntities(),true);

					// Cell character formatting and the nesting level are set just before the cell
					// mark so that mark carries them.
					updateCharStyleIndex(cell.getCharacterFormat().getCharStyleName(),false);
					CharacterPropertiesConverter.formatToSprms(cell.getCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
					setTableNestingLevel(getCurrentWriter().getPAPX().getPropertyModifiers(), m_tableNestingLevel);
	
					getCurrentWriter().writeCellMark(m_tableNestingLevel);
					
					// Bookmark ends recorded for this cell are written right after its cell mark
					// and the list is cleared so they do not reach the next cell.
					int cnt = m_bookmarksAfterCell.getCount();
	                for (int k = 0; k < cnt; k++)
	                {
	                    getCurrentWriter().insertBookmarkEnd(m_bookmarksAfterCell.get(k));                        
	                }
	                m_bookmarksAfterCell.clear();
	
			    }
			    
				
				// At depth 1 the row end is flagged with sprmPFTtp; in a nested table the
				// sub-table cell and row end flags mark it instead. Both set the in-table flag and
				// depth again, since a nested table inside the last cell clears the PAPX when it
				// finishes.
				if(m_tableNestingLevel  == 1 )
				{
					setCellMark(getCurrentWriter().getPAPX().getPropertyModifiers(), true);
	
					// Mark the row end.
					getCurrentWriter().getPAPX().getPropertyModifiers().setBoolValue( WordSprmOptions.sprmPFTtp, true);
	
					// Ensure last nesting level.
					setTableNestingLevel(getCurrentWriter().getPAPX().getPropertyModifiers(), m_tableNestingLevel);
	
				}	
				else // Write Cell mark to nested Tables
				{			
					setCellMark(getCurrentWriter().getPAPX().getPropertyModifiers(), true);
	                setTableNestingLevel(getCurrentWriter().getPAPX().getPropertyModifiers(), m_tableNestingLevel);
	
					// Mark the nested row end.
					getCurrentWriter().getPAPX().getPropertyModifiers().setBoolValue( WordSprmOptions.sprmPSubTableCellEnd, true);
					getCurrentWriter().getPAPX().getPropertyModifiers().setBoolValue( WordSprmOptions.sprmPSubTableRowEnd, true);
				}
				
				// Row and table formatting are added just before the row mark, which is written
				// with the current depth and the row's cell count.
				writeTableProps(getCurrentWriter(), row, table);
				getCurrentWriter().writeRowMark(m_tableNestingLevel, cellsCount);			    
				m_tableNestingLevel--;
			}
		}		
		getCurrentWriter().getPAPX().getPropertyModifiers().clear();
	}


	/**
	 * A depth of zero or less removes the modifier, so content outside any table carries no
	 * nesting level.
	 */
	private void setTableNestingLevel(SinglePropertyModifierArray sprms, int value) throws Exception
	{
		if(value>0)
			sprms.setIntValue( WordSprmOptions.sprmTNestingLevel, value);		
		else
			sprms.removeValue( WordSprmOptions.sprmTNestingLevel);		
	}

	/**
	 * True sets the in-table flag; false removes the modifier rather than storing false.
	 */
	private void setCellMark(SinglePropertyModifierArray sprms, boolean value) throws Exception
	{
		if(value)
			sprms.setBoolValue( WordSprmOptions.sprmPFInTable, value);		
		else
			sprms.removeValue( WordSprmOptions.sprmPFInTable);		
	}

	/**
	 * Row formatting goes to the current writer's PAPX and row character formatting to the given
	 * writer's CHPX; writeTable passes the current writer, so both end up on the same writer.
	 */
	private void writeTableProps(IWordWriterBase writer, WTableRow row, IWTable table) throws Exception
	{
	    TablePropertiesConverter.formatToSprms(row, getCurrentWriter().getPAPX().getPropertyModifiers(),  writer.getStyleSheet());
	    CharacterPropertiesConverter.formatToSprms(row.getCharacterFormat(), writer.getCHPX().getPropertyModifiers(),  writer.getStyleSheet());
	}

	/**
	 * Marks the picture as a header picture when a header/footer or header text-box writer is
	 * current. The size is rounded to whole twips, so a 36 pt height becomes 36 * 20 = 720. Inline
	 * pictures and floating pictures take separate paths.
	 */
	private void writeImage(IWPicture picture) throws Exception
	{
    int height;
    int width;
    //Conversion of Height and Width units from points to twips.
    WPicture wPict = ObjectSupport.instanceOf(picture, WPicture.class);
    wPict.setIsHeaderPicture(getCurrentWriter() instanceof WordHeaderFooterWriter || getCurrentWriter() instanceof WordHFTextBoxWriter);
    height = (int) MathSupport.round((wPict.getSize().getHeight() * 20));
    width = (int) MathSupport.round((wPict.getSize().getWidth() * 20));
    if (wPict.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue())
    {
        writeInlinePicture(wPict, height, width);
    }
    else
    {
        writePictureShape(wPict, height, width);
    }
	}

	private void writePictureShape(WPicture wPict, int height, int width) throws Exception
	{
	    checkShapeForCloning(wPict);
	    if(wPict.getCharacterFormat() != null && getCurrentWriter() != null && getCurrentWriter().getCHPX() != null)
	    CharacterPropertiesConverter.formatToSprms(wPict.getCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	    //Write the picture shape
	    int vertPos = (int) MathSupport.round((wPict.getVerticalPosition() * 20));
	    // Positions are converted to twips the same way as the size; a horizontal position of 18.5
	    // pt gives 370.
	    int horizPos = (int) MathSupport.round((wPict.getHorizontalPosition() *20));
	    PictureShapeProps pictProps = new PictureShapeProps();
	    // Origins relative to the left, right, inside or outside margin are all written as Margin;
	    // any other horizontal origin is kept.
	    if((((wPict.getHorizontalOrigin().getEnumValue() != HorizontalOrigin.LeftMargin.getEnumValue()) && (wPict.getHorizontalOrigin().getEnumValue() != HorizontalOrigin.RightMargin.getEnumValue()))
	                    && (wPict.getHorizontalOrigin().getEnumValue() != HorizontalOrigin.InsideMargin.getEnumValue()) &&  (wPict.getHorizontalOrigin().getEnumValue() != HorizontalOrigin.OutsideMargin.getEnumValue())))
	        pictProps.setRelHrzPos(wPict.getHorizontalOrigin());
	    else
	        pictProps.setRelHrzPos(HorizontalOrigin.Margin);
	    pictProps.setRelVrtPos(wPict.getVerticalOrigin());
	    pictProps.setXaLeft(horizPos);
	    pictProps.setYaTop(vertPos);
	    // Width and height are already in twips and the scales are percentages, so a 1440-twip
	    // width at scale 50 gives 1440 / 100 * 50 = 720, with any fraction truncated.
	    pictProps.setWidth((int) (width / 100f * wPict.getWidthScale()));
	    pictProps.setHeight((int) (height / 100f * wPict.getHeightScale()));
	    pictProps.setTextWrappingType(wPict.getTextWrappingType());
	    //Pictures behind text are always written below text.
	    if (wPict.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue())
	    {
            pictProps.setIsBelowText(true);
	    }
        else
        {
            pictProps.setIsBelowText(wPict.getIsBelowText());
        }

        pictProps.setTextWrappingStyle(wPict.getTextWrappingStyle());
        pictProps.setHorizontalAlignment (wPict.getHorizontalAlignment ());
        pictProps.setVerticalAlignment (wPict.getVerticalAlignment ());

	    // The shape keeps the picture's own shape id, and the text box count is set to 0.
	    pictProps.setSpid(wPict.getShapeId());
	    pictProps.setTxbxCount(0);
	    pictProps.setAlternativeText(wPict.getAlternativeText());
	    pictProps.setName(wPict.getName());
	    getCurrentWriter().insertShape(wPict, pictProps);
	    // Embedded text in the picture is written as a text box tied to the same shape id.
	    if (wPict.getEmbedBody() != null)
	        writeEmbedBody(wPict.getEmbedBody(), pictProps.getSpid());
	}

	/**
	 * Wraps the picture's embedded body in a new text box, strips its ordinary bookmarks, queues
	 * it for the text-box pass and writes its text id into the picture shape's pictureId property.
	 */
	private void writeEmbedBody(WTextBody text, int shapeId) throws Exception
	{
	    WTextBox newTextBox = new WTextBox(m_document);
	    newTextBox.setTextBody(text);
	
	    for (int i = 0; i < text.getItems().getCount(); i++)
	    {
	        TextBodyItem item = ObjectSupport.instanceOf(text.getItems().get(i), TextBodyItem.class);
	        if (item instanceof WParagraph)
	        {
	            WParagraph para = ObjectSupport.instanceOf(item, WParagraph.class);
	            // Walks the items backwards so removing one does not shift the items still to be
	            // visited; every bookmark start or end whose name does not start with LINK_STRING
	            // is removed.
	            for (int j = para.getItems().getCount() - 1; j >= 0; j--)
	            {
	                ParagraphItem pItem = para.getItems().get(j);
	                if((pItem instanceof BookmarkStart && !StringSupport.startsWith(ObjectSupport.instanceOf(pItem, BookmarkStart.class).getName(), LINK_STRING)) ||
	                   (pItem instanceof BookmarkEnd && !StringSupport.startsWith(ObjectSupport.instanceOf(pItem, BookmarkEnd.class).getName(),  LINK_STRING)))
	                {
	                    para.getItems().remove(pItem);
	                }
	            }
	        }
	    }
	
	    // The box takes the shape's id and a fresh text id from the current writer before being
	    // queued by prepareTextBoxColl.
	    newTextBox.setTextBoxSpid(shapeId);
	    newTextBox.getTextBoxFormat().setTextBoxIdentificator(ObjectSupport.instanceOf(m_currWriter, WordWriterBase.class).getNextTextId());
	
	    prepareTextBoxColl(newTextBox);
	
	    // When no shape container has this id, the box stays queued but no property in the drawing
	    // data refers to it.
	    MsofbtSpContainer shape = ObjectSupport.instanceOf(m_document.getEscher().findContainerBySpid(shapeId), MsofbtSpContainer.class);
	    if (shape == null)
	        return;
	    // The text id is stored masked to an unsigned 32-bit value; an existing pictureId property
	    // is updated, otherwise a new one is added.
	    FOPTEBid option = ObjectSupport.instanceOf(shape.getShapeOptions().getProperties().get(FOPTEBlip.pictureId.getEnumValue()), FOPTEBid.class);
	    if (option != null)
	        option.setValue(((long)newTextBox.getTextBoxFormat().getTextBoxIdentificator()) & 0x0FFFFFFFFL);
	    else
	    shape.getShapeOptions().getProperties().add(new FOPTEBid(FOPTEBlip.pictureId.getEnumValue(), false, ((long)newTextBox.getTextBoxFormat().getTextBoxIdentificator()) & 0x0FFFFFFFFL));
	}

	/**
	 * Writes a picture that flows with the text, either as an inline shape object built from its
	 * shape container or as a plain image of the given twip size.
	 */
	private void writeInlinePicture(WPicture wPict, int height, int width) throws Exception
	{
	    checkShapeForCloning(wPict);
	    //Use the CHPX properties while writing into DOCX.
	    CharacterPropertiesConverter.formatToSprms(wPict.getCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	    // Outside Word 2003 compatibility mode, the line options of the picture's shape are first
	    // turned into picture descriptor borders.
	    if (wPict.getDocument().getSettings().getCompatibilityMode().getEnumValue() != CompatibilityMode.Word2003.getEnumValue())
	    {
	        if (wPict.getPictureShape().getShapeContainer() != null && wPict.getPictureShape().getShapeContainer().getShapeOptions() != null)
	        {
	            wPict.setPictureShape(convertToInlineShape(wPict.getPictureShape()));
	        }
	    }
	
	    // The shape path is taken only when a shape container and shape exist, the blip is not a
	    // DIB, the picture is not a metafile whose blip is an MsofbtImage, and the document is
	    // writable; anything else goes to insertImage.
	    if ((wPict.getPictureShape().getShapeContainer() != null && wPict.getPictureShape().getShapeContainer().getShape() != null && (wPict.getPictureShape().getShapeContainer() == null
	                    || !wPict.getPictureShape().getShapeContainer().getBse().getBlip().getIsDib()))
	                    && (!wPict.getIsMetaFile() || !(wPict.getPictureShape().getShapeContainer().getBse().getBlip() instanceof MsofbtImage)) && wPict.getDocument().getIsReadOnly() == false)
	    {
	        wPict.getPictureShape().getShapeContainer().checkOptContainer();
	        // Update container properties from WPicture.
	        PictureShapeProps pictProps = new PictureShapeProps();
	        pictProps.setAlternativeText(wPict.getAlternativeText());
	        pictProps.setName(wPict.getName());
	        wPict.getPictureShape().getShapeContainer().writePictureOptions(pictProps, wPict);
	
	        // Size and scales go into the picture descriptor before the shape is inserted.
	        wPict.getPictureShape().getPictureDescriptor().setBasePictureOptions(height, width, wPict.getHeightScale(), wPict.getWidthScale());
	        ObjectSupport.instanceOf(m_currWriter, WordWriterBase.class).insertInlineShapeObject(wPict.getPictureShape());
	        //Pictures inside shape fields are not kept as inline blips.
	        if (wPict.getPictureShape().getShapeContainer().getBse().getIsPictureInShapeField())
            {
                // A picture flagged as in a shape field stops being an inline blip only when it
                // actually follows the separator of a shape field.
                if (isInShapeField(wPict))
                    wPict.getPictureShape().getShapeContainer().getBse().setIsInlineBlip(false);
            }
	    }
	    else
	        getCurrentWriter().insertImage(wPict, height, width);
	}

    /**
     * Walks back through earlier siblings to the nearest field mark. The result is true only when
     * that mark is a separator whose parent field is a shape field; any other nearest mark, or
     * running out of siblings, gives false.
     */
    private boolean isInShapeField(WPicture picture) throws Exception
    {
        IEntity entity = picture.getPreviousSibling();
        while (entity != null)
        {
            if (entity instanceof WFieldMark)
            {
                WFieldMark fieldMark = ObjectSupport.instanceOf(entity, WFieldMark.class);
                if (fieldMark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue())
                {
                    if ((fieldMark.getParentField() != null && fieldMark.getParentField().getFieldType().getEnumValue() == FieldType.FieldShape.getEnumValue()))
                    {
                        return true;
                    }
                }
                return false;
            }
            entity = entity.getPreviousSibling();
        }

        return false;
    }

    /**
     * Changes the given shape object in place and returns it. The line width, style, dashing and
     * colour options of its shape become the four borders of its picture descriptor; a missing
     * width option gives width 0, and no style or dashing option keeps the existing border types.
     */
    private InlineShapeObject convertToInlineShape(InlineShapeObject pictureShape) throws Exception
    {
        InlineShapeObject inLineShapeObject = pictureShape;
        //// Change Border Width.
        long width = 0;
        if (inLineShapeObject.getShapeContainer().getShapeOptions().getProperties().containsKey(FOPTELineStyle.lineWidth.getEnumValue()))
        {
            width = inLineShapeObject.getShapeContainer().getPropertyValue(FOPTELineStyle.lineWidth.getEnumValue());
        }

        // Convert width to Eighth of a point increment.
        width = ((long)(MathSupport.round((width / 12700d) * 8))) & 0x0FFFFFFFFL;

        // The width option is divided by 12700, the number of EMUs per point, and multiplied by 8,
        // so 19050 becomes 1.5 pt and then 12; the byte cast keeps only the low 8 bits.
        inLineShapeObject.getPictureDescriptor().getBorderLeft().setLineWidth((byte)width);
        inLineShapeObject.getPictureDescriptor().getBorderTop().setLineWidth((byte)width);
        inLineShapeObject.getPictureDescriptor().getBorderRight().setLineWidth((byte)width);
        inLineShapeObject.getPictureDescriptor().getBorderBottom().setLineWidth((byte)width);

        //// Change Border Style.
        BorderStyle borderStyle = BorderStyle.None;
        // A simple line style always becomes a single border; other styles are mapped by
        // getBorderStyle with solid dashing.
        if (inLineShapeObject.getShapeContainer().getShapeOptions().getProperties().containsKey(FOPTELineStyle.lineStyle.getEnumValue()))
        {
            TextBoxLineStyle lineStyle = TextBoxLineStyle.valueOf((int)inLineShapeObject.getShapeContainer().getPropertyValue(FOPTELineStyle.lineStyle.getEnumValue()));
            borderStyle = inLineShapeObject.getBorderStyle(LineDashing.Solid, lineStyle);

            // Set single border for simple linestyle.
            if (lineStyle.getEnumValue() == TextBoxLineStyle.Simple.getEnumValue())
            {
                borderStyle = BorderStyle.Single;
            }
        }
        // Dashing, when present, overrides the style chosen above; solid dashing that maps to None
        // becomes Single.
        if (inLineShapeObject.getShapeContainer().getShapeOptions().getProperties().containsKey(FOPTELineStyle.lineDashing.getEnumValue()))
        {
            LineDashing dashStyle = LineDashing.valueOf((int)inLineShapeObject.getShapeContainer().getPropertyValue(FOPTELineStyle.lineDashing.getEnumValue()));
            borderStyle = inLineShapeObject.getBorderStyle(dashStyle, TextBoxLineStyle.Simple);

            // Set single border for solid dashing.
            if (dashStyle.getEnumValue() == LineDashing.Solid.getEnumValue() && borderStyle.getEnumValue() == BorderStyle.None.getEnumValue())
            {
                borderStyle = BorderStyle.Single;
            }
        }
        // Border types are only changed when the result is not None.
        if (borderStyle.getEnumValue() != BorderStyle.None.getEnumValue())
        {
            inLineShapeObject.getPictureDescriptor().getBorderLeft().setBorderType((byte)borderStyle.getEnumValue());
            inLineShapeObject.getPictureDescriptor().getBorderTop().setBorderType((byte)borderStyle.getEnumValue());
            inLineShapeObject.getPictureDescriptor().getBorderRight().setBorderType((byte)borderStyle.getEnumValue());
            inLineShapeObject.getPictureDescriptor().getBorderBottom().setBorderType((byte)borderStyle.getEnumValue());
        }

        //// Change Border color.
        if (inLineShapeObject.getShapeContainer().getShapeOptions().getProperties().containsKey(FOPTELineStyle.lineColor.getEnumValue()))
        {
            // The RGB value is reduced to a colour id for the descriptor borders, and the raw RGB
            // is also stored as the four border colour properties of the shape.
            long rgb = inLineShapeObject.getShapeContainer().getPropertyValue(FOPTELineStyle.lineColor.getEnumValue());
            ColorSupport color = WordColor.convertRGBToColor(rgb).clone();
            int colorId = WordColor.convertColorToId(color.clone());
            inLineShapeObject.getPictureDescriptor().getBorderLeft().setLineColor((byte)colorId);
            inLineShapeObject.getPictureDescriptor().getBorderTop().setLineColor((byte)colorId);
            inLineShapeObject.getPictureDescriptor().getBorderRight().setLineColor((byte)colorId);
            inLineShapeObject.getPictureDescriptor().getBorderBottom().setLineColor((byte)colorId);
            inLineShapeObject.getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderLeftColor.getEnumValue(), rgb);
            inLineShapeObject.getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderTopColor.getEnumValue(), rgb);
            inLineShapeObject.getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderRightColor.getEnumValue(), rgb);
            inLineShapeObject.getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderBottomColor.getEnumValue(), rgb);
        }
        return inLineShapeObject;
    }

	/**
	 * Inline shapes go straight to the writer; floating shapes are inserted and then have their
	 * auto-shape text boxes queued for the text-box pass.
	 */
	private void writeShapeObject(ShapeObject shapeObject) throws Exception
	{
	    //ShapeCloning
	    checkShapeForCloning(shapeObject);
	    //Use the CHPX properties while writing into DOCX.
	    CharacterPropertiesConverter.formatToSprms(shapeObject.getCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	    if (shapeObject instanceof InlineShapeObject)
	        (ObjectSupport.instanceOf(m_currWriter, WordWriterBase.class)).insertInlineShapeObject(ObjectSupport.instanceOf(shapeObject, InlineShapeObject.class));
	    else
	    {
	        ObjectSupport.instanceOf(m_currWriter, WordWriterBase.class).insertShapeObject(shapeObject);
	        // Write textboxes.
	        writeShapeObjTextBody(shapeObject);
	    }
	}

	/**
     * Adds the text boxes of the shape to the text box collection of the current writer.
     */
    private void writeShapeObjTextBody(ShapeObject shapeObject) throws Exception
    {
        // The queue is chosen by the writer current when the shape is met: header/footer shapes go
        // to the header text-box queue, all others to the body queue.
        if (m_currWriter instanceof WordHeaderFooterWriter)
        {
            int cnt = shapeObject.getAutoShapeTextCollection().getCount();
            for (int i = 0; i < cnt; i++)
            {
                this.getHFTextBoxCollection().add(ObjectSupport.instanceOf(shapeObject.getAutoShapeTextCollection().get(i), WTextBox.class));
            }
        }
        else
        {
            int cnt = shapeObject.getAutoShapeTextCollection().getCount();
            for (int i = 0; i < cnt; i++)
            {
                this.getTextBoxCollection().add(ObjectSupport.instanceOf(shapeObject.getAutoShapeTextCollection().get(i), WTextBox.class));
            }
        }
    }

	/**
	 * Acts only while the main writer is current, so subdocument bodies never start sections. For
	 * every section after the first, its properties are imported into the main writer's section
	 * properties and a section end marker is written; the first section's properties come from
	 * init. The section is then recorded as current and counted.
	 */
	private void writeSectionEnd(IWSection section) throws Exception
	{
	    if (getCurrentWriter() instanceof WordWriter)
	    {
	        if (m_secNumber != 0)
            {
	            SectionPropertiesConverter.importFormat(m_mainWriter.getSectionProperties(), ObjectSupport.instanceOf(section, WSection.class));
	            m_mainWriter.writeMarker(WordChunkType.SectionEnd);
            }
	        m_currSection = section;
	        m_secNumber++;
	    }
	}

	/**
	 * Bookmark starts and ends always go through the main writer, whichever writer is current.
	 */
	private void writeBookmarkStart(BookmarkStart start) throws Exception
	{
		m_mainWriter.insertBookmarkStart(start.getName(), start);
	}

	private void writeBookmarkEnd(BookmarkEnd end) throws Exception
	{
		m_mainWriter.insertBookmarkEnd(end.getName());
	}

	private void writeBreak(Break docBreak, WParagraph paragraph) throws Exception
	{
	    // The break's character formatting is put on the CHPX before its marker or text is
	    // written.
	    CharacterPropertiesConverter.formatToSprms(docBreak.getCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	    // Column breaks go to the current writer. Page breaks are written only when the
	    // current writer is the main one, so page breaks in other stories are dropped.
	    if (docBreak.getBreakType().getEnumValue() == BreakType.ColumnBreak.getEnumValue())
	        getCurrentWriter().writeMarker(WordChunkType.ColumnBreak);
	    else if (docBreak.getBreakType().getEnumValue() == BreakType.PageBreak.getEnumValue()){
	        if(getCurrentWriter() instanceof WordWriter)
	            (ObjectSupport.instanceOf(getCurrentWriter(), WordWriter.class)).insertPageBreak();
	    }
	    //If this break is a Line break and the text is Carriage Return, then insert text to avoid the change of pascal string's length.
	    else if (docBreak.getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue() && ObjectSupport.equals(docBreak.getTextRange().getText(), ControlChar.CarriegeReturn))
	    {
	        writeText(docBreak.getTextRange());
	    }
	    else
	        getCurrentWriter().writeMarker(WordChunkType.LineBreak);
	}

	/**
	 * The symbol's font is registered in the style sheet when unknown, so the lookup that fills
	 * the descriptor returns a real index. Character code, extended code and font index are packed
	 * into a symbol descriptor saved as sprmCSymbol, then a symbol marker is written.
	 */
	private void writeSymbol(WSymbol symbol) throws Exception
	{
	    if(getCurrentWriter().getStyleSheet().fontNameToIndex(symbol.getFontName()) == -1)
	        getCurrentWriter().getStyleSheet().updateFontName(symbol.getFontName());
	
	    updateCharStyleIndex(symbol.getCharacterFormat().getCharStyleName(), false);
	    CharacterPropertiesConverter.formatToSprms(symbol.getCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	    SymbolDescriptor symbolDescriptor = new SymbolDescriptor();
	    symbolDescriptor.setCharCode(symbol.getCharacterCode());
	
	    //Import the extended char code.
	    symbolDescriptor.setCharCodeExt(symbol.getCharCodeExt());
	
	    symbolDescriptor.setFontCode((short)getCurrentWriter().getStyleSheet().fontNameToIndex(symbol.getFontName()));
	    getCurrentWriter().getCHPX().getPropertyModifiers().setByteArrayValue( WordSprmOptions.sprmCSymbol, symbolDescriptor.save());
	    getCurrentWriter().writeMarker(WordChunkType.Symbol);
	}

	private void writeTextBoxShape(WTextBox textBoxItem) throws Exception
	{
    //Marks text boxes written in headers and footers.
    textBoxItem.getTextBoxFormat().setIsHeaderTextBox (getCurrentWriter() instanceof WordHeaderFooterWriter);

    checkShapeForCloning(ObjectSupport.instanceOf( textBoxItem, WTextBox.class));
    new TextBoxProps();
    // The writer creates the text box shape and returns its shape id, which is stored on the box
    // before it is queued, so the text-box pass writes the box's text with that id.
    ObjectSupport.instanceOf( textBoxItem, WTextBox.class).setTextBoxSpid(getCurrentWriter().insertTextBox(textBoxItem.getVisible(), textBoxItem.getTextBoxFormat()));
    prepareTextBoxColl(textBoxItem);
}

    /**
     * Prepare textbox collection for shape textbox.
     */
    private void prepareTextBoxColl(WTextBox textBoxItem) throws Exception
    {
        if (m_currWriter instanceof WordHeaderFooterWriter)
            getHFTextBoxCollection().add(textBoxItem);
        else
            getTextBoxCollection().add(textBoxItem);
    }

	/**
	 * The document copies the drawing data of cloned shapes before they are written; other shapes
	 * are written as they are.
	 */
	private void checkShapeForCloning(ParagraphItem shapeItem) throws Exception
	{
	    if (shapeItem.getIsCloned())
	        m_document.cloneShapeEscher(m_document, shapeItem);
	}

	/**
	 * Handles a separator or end mark of the current field, after setting the mark's character
	 * formatting.
	 */
	private void writeFieldMarkAndText(WFieldMark fldMark) throws Exception
	{
	    // Marks met while no field is open write nothing.
	    if (getCurrentField() == null)
	        return;
	    // For the end mark of a DOCVARIABLE field that directly follows the field itself, when the
	    // document updates fields, a separator is written first with CHPX stickiness on, and the
	    // previous stickiness is restored afterwards.
	    if (fldMark.getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue() && getCurrentField() != null &&
	        getCurrentField().getFieldType().getEnumValue() == FieldType.FieldDocVariable.getEnumValue() && 
                fldMark.getPreviousSibling () instanceof WField && m_document.getUpdateFields ())
	    {
	        boolean stickBefore = getCurrentWriter().getCHPXStickProperties();
	        getCurrentWriter().setCHPXStickProperties(true);
	        writeFieldSeparator();
	        getCurrentWriter().setCHPXStickProperties(stickBefore);
	    }
	    // Marks of form fields take the field's character format; marks of other fields take their
	    // own.
	    WCharacterFormat charFormat = getCurrentField() instanceof WFormField ? getCurrentField().getCharacterFormat():  fldMark.getCharacterFormat();
	    CharacterPropertiesConverter.formatToSprms(charFormat, getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	
	    // A separator mark writes a separator; an end mark of a field without separator writes a
	    // vanished end marker and pops the field, and any other end mark goes through
	    // writeFieldEnd.
	    if (fldMark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue())
	        writeFieldSeparator();
	    else if (getCurrentField().getIsFieldWithoutSeparator())
	    {
	        if (getCurrentWriter().getCHPX().getPropertyModifiers().get(WordSprmOptions.sprmCFFldVanish) == null)
	            getCurrentWriter().getCHPX().getPropertyModifiers().setBoolValue( WordSprmOptions.sprmCFFldVanish, true);
	        getCurrentWriter().writeMarker(WordChunkType.FieldEndMark);
	        m_fieldStack.pop();
	    }
	    else
	        writeFieldEnd();
	}

	/**
	 * Before the separator, embed and link fields get OLE character properties, OCX fields get
	 * their stored picture location, and other fields nothing extra.
	 */
	private void writeFieldSeparator() throws Exception
	{
	    if (getCurrentField() != null)
	    {
	        if (getCurrentField().getFieldType().getEnumValue() != FieldType.FieldEmbed.getEnumValue() &&
	            getCurrentField().getFieldType().getEnumValue() != FieldType.FieldLink.getEnumValue())
	        {
	            if (getCurrentField().getFieldType().getEnumValue()==FieldType.FieldOCX.getEnumValue())
	                getCurrentWriter().getCHPX().getPropertyModifiers().setIntValue( WordSprmOptions.sprmCPicLocation, ObjectSupport.instanceOf( getCurrentField(), WControlField.class).getStoragePicLocation());
	        }
	        else
	        {
	            writeOleObjectCharProps(getCurrentField());
	        }
	    }
	    getCurrentWriter().insertFieldSeparator();
	}

	private void writeFieldEnd() throws Exception
	{
    getCurrentWriter().insertEndField();
    // The size check keeps a pop from running on an empty stack.
    if (m_fieldStack.size() > 0)
    {
        m_fieldStack.pop();
    }
	}

	/**
	 * Either writes the commented content in place and measures it, or derives the range from
	 * positions recorded by comment marks.
	 */
	private void writeComment(WComment comment) throws Exception
	{
	    if (comment.getAppendItems())
	    {
	        writeCommItems(comment);
	    }
	    else
	    {
	        countCommOffset(comment);
	    }
	
	    // The comment is queued for the annotation pass and its reference is inserted with the
	    // current writer cast to the main writer type.
	    getCommentCollection().add(comment);
	    WCommentFormat format = comment.getFormat();
	    
	    
	    ObjectSupport.instanceOf(getCurrentWriter(), WordWriter.class).insertComment(format);
	}

	/**
	 * Ensures the note has a marker, queues it by type for the footnote or endnote pass, and
	 * writes the reference mark with the marker's style and formatting, the current writer cast to
	 * the main writer type.
	 */
	private void writeFootnote(WFootnote footnote) throws Exception
	{
	    footnote.ensureFtnMarker();
	    if (footnote.getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue())
	        getFootnoteCollection().add(footnote);
	    else
	        getEndnoteCollection().add(footnote);
	
	    updateCharStyleIndex(footnote.getMarkerCharacterFormat().getCharStyleName(),false);
	    CharacterPropertiesConverter.formatToSprms(footnote.getMarkerCharacterFormat(), getCurrentWriter().getCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	    ObjectSupport.instanceOf(getCurrentWriter(), WordWriter.class).insertFootnote(footnote);
	}

	private void writeWatermark(Watermark watermark) throws Exception
	{
	    // Picture watermarks without a picture write nothing.
	    if (watermark instanceof PictureWatermark && ObjectSupport.instanceOf(watermark, PictureWatermark.class).getPicture() == null)
	        return;
	
	    SizeFSupport pageSize = m_document.getLastSection().getPageSetup().getPageSize().clone();
        MarginsF margins = m_document.getLastSection().getPageSetup().getMargins();
        // The widest allowed watermark picture is the last section's page width minus its left and
        // right margins: 612 - 72 - 72 = 468 for a 612 pt page with 72 pt margins.
        float maxPictureWidth = pageSize.getWidth() - margins.getLeft() - margins.getRight();
        getCurrentWriter().insertWatermark(watermark, UnitsConvertor.getInstance(), maxPictureWidth);
	}

	/**
	 * Only the start of the TOC field is written here, which also makes it the current field on
	 * the field stack.
	 */
	private void writeTOC(TableOfContent toc) throws Exception
	{
	    writeBeginField(toc.getTOCField());        
	}

	private void writeFieldWithoutSeparator(String fieldCode, WField field) throws Exception
	{
	    if (field.getFieldEnd() != null)
	    {
	        getCurrentWriter().setCHPXStickProperties(true);
	        if (getCurrentWriter().getCHPX().getPropertyModifiers().get(WordSprmOptions.sprmCFFldVanish) == null)
	            getCurrentWriter().getCHPX().getPropertyModifiers().setBoolValue( WordSprmOptions.sprmCFFldVanish, true);
	        getCurrentWriter().writeMarker(WordChunkType.FieldBeginMark);
	        getCurrentWriter().writeSafeChunk(fieldCode);
	        getCurrentWriter().setCHPXStickProperties(false);
	        getCurrentWriter().writeMarker(WordChunkType.FieldEndMark);
	    }
        else if(!StringSupport.isNullOrEmpty(fieldCode))
	        getCurrentWriter().writeSafeChunk(fieldCode);
	}

	/**
	 * A start mark records the main writer's text position as the key with 0 as value; a second
	 * start for the same id keeps the first position. An end mark for a recorded id stores the
	 * current position as the value, and countCommOffset later turns the pair into offsets.
	 */
	private void writeCommMark(WCommentMark commMark) throws Exception
	{
		if(commMark.getType().getEnumValue() == CommentMarkType.CommentStart.getEnumValue())
		{
				DictionaryEntrySupport entry = new DictionaryEntrySupport (ObjectSupport.instanceOf( getCurrentWriter(), WordWriter.class).getTextPos(), 0);
				if(!getCommentOffsets().containsKey(commMark.getCommentId()))
					getCommentOffsets().add(commMark.getCommentId(), entry);
		}
		//Only offsets of known comments are updated.
		else if(getCommentOffsets().containsKey(commMark.getCommentId()))
		{
			DictionaryEntrySupport entry = getCommentOffsets().get(commMark.getCommentId());
			entry.setValue(ObjectSupport.instanceOf(getCurrentWriter(), WordWriter.class).getTextPos());
			getCommentOffsets().set(commMark.getCommentId(), entry);
		}
	}

	/**
	 * An OLE object is written as the start of its field; writeFieldSeparator adds the OLE
	 * character properties when the separator mark is reached.
	 */
	private void writeOleObject(WOleObject oleObject) throws Exception
	{
		WField oleField = oleObject.getField();
	    writeBeginField(oleField);
	}

	/**
	 * Walks the levels of the list styles and records each picture bullet, storing its index in
	 * this list and a flag on the level's character format.
	 */
	private void addListPictures() throws Exception
	{
		for(Object listStyleObject : m_document.getListStyles())
		{
			ListStyle listStyle = (ListStyle)listStyleObject;
			if(listStyle != null && listStyle.getLevels() != null)
			{
                                int count = listStyle.getLevels().getCount();
                                for (int i = 0; i < count; i++)
                                {
                                    WListLevel listLevel = listStyle.getLevels().get(i);
					if(listLevel != null && listLevel.getPicBullet()!= null)
					{
					 getListPicture().add(listLevel.getPicBullet());
					 // Index of the picture just added: with two bullets already listed, the third
					 // gets index 2.
					 int index = getListPicture().getCount()-1;
					 listLevel.getCharacterFormat().setListPictureIndex(index);
					 listLevel.getCharacterFormat().setListHasPicture(true);
					}
				}
			}
			else
			{			
			return;
			}
		}
	}

	private void addPictures(WListFormat listFormat) throws Exception
	{
	}

	/**
	 * Builds the paragraph's PAPX in a fixed order: list sprms for the new and old list formats
	 * are computed first, paragraph formatting is converted, unparsed sprms and old-list sprms are
	 * put in front, new-list sprms are appended, the paragraph style is set and the whole set is
	 * sorted. The break CHPX, which formats the paragraph mark, is then rebuilt.
	 */
	private void writeParagraphProperties(IWParagraph paragraph) throws Exception
	{
	    ListSupport<SinglePropertyModifierRecord> listFormatNewSprms = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
	    ListSupport<SinglePropertyModifierRecord> listFormatOldSprms = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
	
	    //write List formatting.
	    writeListProperties(paragraph,listFormatOldSprms,listFormatNewSprms);

	    //In nested tables, only the last paragraph of a cell keeps the inner cell mark.
	    if (paragraph.getIsInCell() && getCurrentWriter().getPAPX().getPropertyModifiers().getInt(WordSprmOptions.sprmTNestingLevel, 1) > 1)
	    {
	        if (paragraph != ObjectSupport.instanceOf(paragraph.getOwner(), WTableCell.class).getLastParagraph())
	            getCurrentWriter().getPAPX().getPropertyModifiers().removeValue( WordSprmOptions.sprmPSubTableCellEnd);
	    }
	    //write paragraph properties.
	    ParagraphPropertiesConverter.formatToSprms(paragraph.getParagraphFormat(), getCurrentWriter().getPAPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	
	    // Each unparsed sprm is inserted at index 0, so they end up ahead of the converted ones in
	    // reverse order until sortSprms sorts the set.
	    if (paragraph.getParagraphFormat().m_unParsedSprms != null && paragraph.getParagraphFormat().m_unParsedSprms.getCount() > 0)
	    {
	        for(Object sprmObject : paragraph.getParagraphFormat().m_unParsedSprms)
	        {
	            SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObject;
	            getCurrentWriter().getPAPX().getPropertyModifiers().insertAt(sprm.clone(), 0);
	        }
	    }
	
	    if (listFormatOldSprms.getCount()> 0 )
	    {
	        for(Object sprmObject : listFormatOldSprms)
	        {
	            SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObject;
	            getCurrentWriter().getPAPX().getPropertyModifiers().insertAt( sprm.clone(), 0);
	        }
	    }
	
	    // New-list sprms are cloned and appended after everything else.
	    if (listFormatNewSprms.getCount()> 0)
	    {
	        for(Object sprmObject : listFormatNewSprms)
	        {
	            SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObject;
	            getCurrentWriter().getPAPX().getPropertyModifiers().add( sprm.clone());
	        }
	    }
	
	    writeParagraphStyle(getCurrentWriter(),paragraph);
	    getCurrentWriter().getPAPX().getPropertyModifiers().sortSprms();
	    // The break CHPX is cleared first so only this paragraph's mark formatting is applied.
	    getCurrentWriter().getBreakCHPX().getPropertyModifiers().clear();
	
	    updateCharStyleIndex(paragraph.getBreakCharacterFormat().getCharStyleName(),true);
	    CharacterPropertiesConverter.formatToSprms(paragraph.getBreakCharacterFormat(), getCurrentWriter().getBreakCHPX().getPropertyModifiers(),  getCurrentWriter().getStyleSheet());
	}
	/**
	 * A known style name sets the writer's current style index and an sprmPIstd holding the
	 * index's low 16 bits; index 0 is replaced by the value of an unparsed sprmPIstd when there is
	 * one. An unknown name changes neither, and a null name resets the index to 0.
	 */
	private void writeParagraphStyle(IWordWriterBase writer, IWParagraph paragraph) throws Exception
	{
	    String styleName = paragraph.getStyleName();
	    if (styleName != null)
	    {
	        int styleIndex = writer.getStyleSheet().styleNameToIndex(styleName,false);
	        if (styleIndex > -1)
	        {
	            if (styleIndex == 0 && paragraph.getParagraphFormat().m_unParsedSprms != null &&
	                paragraph.getParagraphFormat().m_unParsedSprms.contain(WordSprmOptions.sprmPIstd))
	            {
	                styleIndex = paragraph.getParagraphFormat().m_unParsedSprms.get(WordSprmOptions.sprmPIstd).getShortValue();
	            }
	            writer.setCurrentStyleIndex(styleIndex);
	            writer.getPAPX().getPropertyModifiers().setByteArrayValue( WordSprmOptions.sprmPIstd,  BitConverterSupport.getBytes(styleIndex & 0xFFFF,true));
	        }
	    }
	    else
	    {
	        writer.setCurrentStyleIndex(0);
	    }
	}
	/**
	 * Converts document styles into style sheet entries in two passes: the first finds or creates
	 * an entry for each non-table style and fills its formatting, the second links base, next and
	 * linked styles by index once every entry exists.
	 */
	private void writeStyleSheet(IWordWriter writer) throws Exception
	{
	    WordStyleSheet styleSheet = ObjectSupport.instanceOf(writer.getStyleSheet(), WordStyleSheet.class);
	
	    // The Normal style receives the document defaults before it is converted.
	    updateDefFormat();
	    //This variable used to avoide setting more than one style with same name.
	    ListSupport<String> styleNames = new ListSupport<String>(String.class);
	    ListSupport<Integer> FixedStyleIndex = new ListSupport<Integer>(Integer.class);
	    Style style = null;
	    int cnt = m_document.getStyles().getCount();
	    for (int i = 0; i < cnt; i++)
	    {
	        style = ObjectSupport.instanceOf(m_document.getStyles().get(i), Style.class);
	        if(style instanceof WTableStyle)
	            continue;
	        WParagraphStyle paraStyle = ObjectSupport.instanceOf(style, WParagraphStyle.class);
	        WCharacterStyle charStyle = ObjectSupport.instanceOf(style, WCharacterStyle.class);	
	
	        boolean isCharacter = style.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue();
	        //Uses for updating the style IDs.
	        WordStyle wordStyle;
	        int styleIndex = 0;

	        //If the style has been set earlier with same name. 
	        //No need of adding style again with the same name.
	        if (!styleNames.contains(style.getName()))
                styleIndex = styleSheet.styleNameToIndex(style.getName(), isCharacter);
            else
                styleIndex = -1;
            styleNames.add(style.getName());
	
	       //Update the fixed Style IDs (1 to 9, 105 and 107).
	       if(((style.getStyleId() > 0 && style.getStyleId() < 10) || style.getStyleId()==105 || style.getStyleId()==107) && !FixedStyleIndex.contains(style.getStyleId()))
	       {
	           // Style ids 1 to 9 replace the entry at the index equal to the id, id 105 replaces
	           // index 11 and id 107 index 12; each of these ids is placed only once per write.
	           wordStyle = new WordStyle(styleSheet,style.getName());
	           wordStyle.setID(style.getStyleId ());
	           if (style.getStyleId() > 0 && style.getStyleId() < 10 && !FixedStyleIndex.contains(style.getStyleId()))
               {
	           		 styleSheet.removeStyleByIndex(wordStyle.getID());
	           		 styleSheet.insertStyle( wordStyle.getID(), wordStyle);
                }
                else if (style.getStyleId()==105 && !FixedStyleIndex.contains(style.getStyleId ()))
                {
                    styleSheet.removeStyleByIndex(11);
	           		styleSheet.insertStyle( 11, wordStyle);
                }
                else if (style.getStyleId()==107 && !FixedStyleIndex.contains(style.getStyleId ()))
                {
                    styleSheet.removeStyleByIndex(12);
               		styleSheet.insertStyle( 12, wordStyle);
                }

	           FixedStyleIndex.add(style.getStyleId());
	       }
	       else
	       {
	           // No need to create style when style with same name exists.
	           if (styleIndex < 0)
	           {
	               // New entries take the next free index, except that indexes 13 and 14 are
	               // handled separately: a fixed style name from the document fills that slot,
	               // otherwise an empty style is inserted there before this style is created at a
	               // later index.
	               styleIndex = styleSheet.getStylesCount();
	               if (styleIndex == 13)
	               {
	                   if (m_document.getStyles().getFixedIndex13HasStyle() && 
	                       m_document.getStyles().getFixedIndex13StyleName() != null && 
	                       !ObjectSupport.equals(m_document.getStyles().getFixedIndex13StyleName(), ""))
	                   {
	                       wordStyle = styleSheet.createStyle(m_document.getStyles().getFixedIndex13StyleName(), isCharacter);
	                       wordStyle.setID(style.getStyleId());
	                   }
	                   else
	                   {
	                       wordStyle = WordStyle.Empty;
	                       styleSheet.insertStyle( 13, wordStyle);
	
	                       styleIndex = styleSheet.getStylesCount();
	                       //Skip this style when index 14 has a fixed style.
                               if (m_document.getStyles().getFixedIndex14HasStyle() &&
                                   m_document.getStyles().getFixedIndex14StyleName() != null &&
                                   !ObjectSupport.equals(m_document.getStyles().getFixedIndex14StyleName(), ""))
                                   continue;
                               // With slot 13 empty and slot 14 left free, an empty style is
                               // inserted at 14 and this style is created at the next index.
                               wordStyle = WordStyle.Empty;
                               styleSheet.insertStyle( 14, wordStyle);
	                        styleIndex = styleSheet.getStylesCount();
                               wordStyle = styleSheet.createStyle(style.getName(), isCharacter);
                               wordStyle.setID(style.getStyleId());	                   		
	
	                   }
	               }
                     else if (styleIndex == 14)
                       {
                         if (m_document.getStyles().getFixedIndex14HasStyle() &&
                             m_document.getStyles().getFixedIndex14StyleName() != null &&
                             !ObjectSupport.equals(m_document.getStyles().getFixedIndex14StyleName(), ""))
                         {
                             wordStyle = styleSheet.createStyle(m_document.getStyles().getFixedIndex14StyleName(),
                                                                 isCharacter);
                             wordStyle.setID(style.getStyleId());
	
	                       // When the fixed style for slot 14 has another name, i is decremented
	                       // so the current style runs again: a style X arriving with 14 entries
	                       // present fills slot 14 with the fixed name, then on its second run is
	                       // created at index 15.
	                       if (!ObjectSupport.equals(m_document.getStyles().getFixedIndex14StyleName(), style.getName()))
	                           i--;
                         }
		         else
	               {
	                   	wordStyle = WordStyle.Empty;
	                   	styleSheet.insertStyle( 14, wordStyle);
	
	                   	styleIndex = styleSheet.getStylesCount();
                                wordStyle = styleSheet.createStyle(style.getName(), isCharacter);
                                wordStyle.setID(style.getStyleId());

	               }
	               }
	               else
	               {
	                   	styleIndex = styleSheet.getStylesCount();
                                wordStyle = styleSheet.createStyle(style.getName(), isCharacter);
                                wordStyle.setID(style.getStyleId());
	               }
	           }
	           else
	           {
	               // An existing entry found by name is updated in place.
	               wordStyle = styleSheet.getStyleByIndex(styleIndex);
	           }
	       }

	        // Paragraph styles also get paragraph formatting and list settings, then their PAPX is
	        // sorted.
	        if (paraStyle != null)
	        {
	            ParagraphPropertiesConverter.formatToSprms(paraStyle.getParagraphFormat(), wordStyle.getPAPX().getPropertyModifiers(),  styleSheet);
	            //Changes for List Format
	            updateListInStyle(writer,paraStyle, wordStyle.getPAPX().getPropertyModifiers());
	            wordStyle.getPAPX().getPropertyModifiers().sortSprms();
	
	        }
	        // When the style sets an ASCII font, the entry's sprmCRgFtc0 is removed before the
	        // character formatting is converted.
	        if(style.getCharacterFormat().hasKey(WCharacterFormat.FontNameAsciiKey))
	            wordStyle.getCHPX().getPropertyModifiers().removeValue( WordSprmOptions.sprmCRgFtc0);
	        CharacterPropertiesConverter.formatToSprms(style.getCharacterFormat(), wordStyle.getCHPX().getPropertyModifiers(),  styleSheet);
	        wordStyle.setIsPrimary(style.getIsPrimaryStyle());
	        wordStyle.setIsSemiHidden(style.getIsSemiHidden());
	        wordStyle.setUnhideWhenUsed(style.getUnhideWhenUsed());
	
	        //writing the stcp (table style id) for table styles.
	        wordStyle.setTypeCode(style.getTypeCode());
	        // Table style data bytes are copied into a new array of the same length.
	        if (style.getTableStyleData() != null && style.getTypeCode().getEnumValue() == WordStyleType.TableStyle.getEnumValue())
	        {
	            //Copy table style data.
	            wordStyle.setTableStyleData(new byte[Array.getLength(style.getTableStyleData())]);
	            ArraySupport.blockCopy(style.getTableStyleData(), 0, wordStyle.getTableStyleData(), 0, Array.getLength(style.getTableStyleData()));
	        }
	
	        //Store character styles.
	        if (charStyle != null)
	        {
	            try
	            {
	                m_charStylesHash.add(style.getName(),styleIndex);
	            }
	            catch(Exception ex)
	            {
	                //skip exception.
	            }
	        }
	        }
	
	    // Relations are resolved by name only now, since a base or next style may come later in
	    // the collection than the style that refers to it.
	    int counter = m_document.getStyles().getCount();
	    for (int index = 0; index < counter; index++)
	    {
	        style = ObjectSupport.instanceOf(m_document.getStyles().get(index), Style.class);
	        boolean isCharacter = style.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue();
	        if (!StringSupport.isNullOrEmpty(style.getName()))
	        {
	            int styleIndex = styleSheet.styleNameToIndex(style.getName(),isCharacter);
	            //Set base style.
	            if (style.getBaseStyle() != null)
	            {
	                int baseStyleIndex = styleSheet.styleNameToIndex(style.getBaseStyle().getName(), isCharacter);
	                (styleSheet.getStyleByIndex(styleIndex)).setBaseStyleIndex(baseStyleIndex);
	            }
	            //Set next style.
	            if (style.getNextStyle() != null)
	            {
	                int nextStyleIndex = styleSheet.styleNameToIndex(style.getNextStyle(), isCharacter);
	                (styleSheet.getStyleByIndex(styleIndex)).setNextStyleIndex(nextStyleIndex);
	            }
	
	            // Linked styles are looked up by name alone, without the character flag used for
	            // base and next styles.
	            if(!StringSupport.isNullOrEmpty(style.getLinkStyle() ))
	            {
	            	int linkStyleIndex = styleSheet.styleNameToIndex( style.getLinkStyle());
					(styleSheet.getStyleByIndex(styleIndex)).setLinkStyleIndex(linkStyleIndex);
	            }
	        }
	    }
	}

	/**
     * Applies the document's default paragraph and character formats to the Normal style.
     */
    private void updateDefFormat() throws Exception
    {
        // Check paragraph format.
        WParagraphStyle style = ObjectSupport.instanceOf(ObjectSupport.instanceOf(m_document.getStyles(), StyleCollection.class).findFirstStyleByName("Normal"), WParagraphStyle.class);
        // Without a Normal paragraph style nothing is changed.
        if (style == null) return;
        //Sets the document paragraph format not present in paragraph style. 
        if (m_document.m_defParaFormat != null)
        {
            // A Normal style with no paragraph properties that is still default imports the
            // document defaults wholesale; otherwise the defaults fill in only the keys the style
            // lacks, leaving its own values in place.
            if ((style.getParagraphFormat().getPropertiesHash() == null || style.getParagraphFormat().getPropertiesHash().getCount() == 0) &&
                    style.getParagraphFormat().getIsDefault())
            {
                style.getParagraphFormat().importContainer(m_document.m_defParaFormat);
            }
            else
            {
                if (m_document.m_defParaFormat.getPropertiesHash().getCount() > 0)
                {
                	Iterator hashEnumerator = m_document.m_defParaFormat.getPropertiesHash ().iterator ();
                    while (hashEnumerator.hasNext())
                    {
                        Map.Entry<Integer, Object> keyValue = (Map.Entry)hashEnumerator.next();
                        // The value under key 20 is handled as Borders: when the style already has
                        // that key, the default borders are copied into the style's paragraph
                        // format.
                        if (keyValue.getKey() == 20 && style.getParagraphFormat().getPropertiesHash().containsKey (keyValue.getKey ()))
                        {
                            Borders defaultBorderValue = (Borders)keyValue.getValue();
                            WParagraphFormat paraFormat = style.getParagraphFormat();
                            ParagraphPropertiesConverter.copyBorders(defaultBorderValue,paraFormat);
                        }
                        if (!(style.getParagraphFormat().getPropertiesHash().containsKey (keyValue.getKey ())))
                        {
                            style.getParagraphFormat().getPropertiesHash().add(keyValue.getKey(), keyValue.getValue ());
                        }
                    }
                }

            }
        }
        // Default Char Format.
        if (m_document.getDefCharFormat() != null && m_document.getDefCharFormat().getPropertiesHash() != null)
        {
            // Character defaults follow the same rule: wholesale import for an empty default
            // style, otherwise only missing keys are added.
            if ((style.getCharacterFormat().getPropertiesHash() == null || style.getCharacterFormat().getPropertiesHash().getCount () == 0) &&
                style.getCharacterFormat().getIsDefault())
                style.getCharacterFormat().importContainer(m_document.getDefCharFormat ());
            else
            {
                Iterator hashEnumerator = m_document.getDefCharFormat().getPropertiesHash().iterator ();
                while (hashEnumerator.hasNext())
                {
                    Map.Entry<Integer, Object> keyValue = (Map.Entry)hashEnumerator.next();
                    // The value under key 67 is handled as a Border: a default border is exported
                    // into the style's border only when the default defines one and the style's
                    // does not.
                    if (keyValue.getKey() == 67 && style.getCharacterFormat().getPropertiesHash().containsKey (keyValue.getKey ()))
                    {
                        Border paraFormatBorder = style.getCharacterFormat().getBorder();
                        Border borderValue = (Border)keyValue.getValue();
                        if (borderValue.getIsBorderDefined() && !paraFormatBorder.getIsBorderDefined())
                        {
                            ParagraphPropertiesConverter.exportBorder(paraFormatBorder, borderValue);
                        }
                    }
                    if (!(style.getCharacterFormat().getPropertiesHash().containsKey(keyValue.getKey())))
                    {
                        style.getCharacterFormat().getPropertiesHash().add(keyValue.getKey (), keyValue.getValue ());
                    }
                }
                // Copy FontNames.
                if (style.getCharacterFormat().getCharStyleName() == null)
                    style.getCharacterFormat().setCharStyleName(m_document.getDefCharFormat().getCharStyleName());
                //If style's character format does not have an ascii font, the document's default ascii font is used.
                if (!style.getCharacterFormat().hasKey(WCharacterFormat.FontNameAsciiKey))
                {
                    // Each of the four font slots is filled from the defaults only when the style
                    // lacks it.
                    String fontName=m_document.getDefCharFormat().getFontNameAscii();
                    //If the document's default font is a theme font, the font name is used instead.
                    if(m_document.getDefCharFormat().isThemeFont(fontName))
                        fontName = m_document.getDefCharFormat().getFontName();
                    style.getCharacterFormat().setFontNameAscii(fontName);
                }
                if (!style.getCharacterFormat().hasKey(WCharacterFormat.FontNameBidiKey))
                {
                    String fontName=m_document.getDefCharFormat().getFontNameBidi();
                    if(m_document.getDefCharFormat().isThemeFont(fontName))
                        fontName = m_document.getDefCharFormat().getFontName();
                    style.getCharacterFormat().setFontNameBidi(fontName);
                }
                if (!style.getCharacterFormat().hasKey(WCharacterFormat.FontNameFarEastKey))
                {
                    String fontName=m_document.getDefCharFormat().getFontNameFarEast();
                    if(m_document.getDefCharFormat().isThemeFont(fontName))
                        fontName = m_document.getDefCharFormat().getFontName();
                    style.getCharacterFormat().setFontNameFarEast(fontName);
                }
                if (!style.getCharacterFormat().hasKey(WCharacterFormat.FontNameNonFarEastKey))
                {
                    String fontName=m_document.getDefCharFormat().getFontNameNonFarEast();
                    if(m_document.getDefCharFormat().isThemeFont(fontName))
                        fontName = m_document.getDefCharFormat().getFontName();
                    style.getCharacterFormat().setFontNameNonFarEast(fontName);
                }
            }
        }
	}

	/**
	 * Copies document-level data to the main writer: property sets are cloned, macro data is
	 * wrapped in a memory stream, and the DOP receives the odd and even page setting, tab width,
	 * date and time, and view settings.
	 */
	private void writeDocumentProperties() throws Exception
	{
	    if (m_document.getBuiltinDocumentProperties() != null)
	    {
	        m_mainWriter.setBuiltinDocumentProperties(m_document.getBuiltinDocumentProperties().clone());
	    }
	    if (m_document.getCustomDocumentProperties() != null)
	        m_mainWriter.setCustomDocumentProperties(m_document.getCustomDocumentProperties().clone());
	    m_mainWriter.setWriteProtected(m_document.getWriteProtected());
	    m_mainWriter.setHasPicture(m_document.getHasPicture());
	    m_mainWriter.setSttbfRMark(m_document.getSttbfRMark());
	    if (m_document.getMacrosData() != null)
	        m_mainWriter.setMacrosStream(new MemoryStreamSupport(m_document.getMacrosData()));
	    if(m_document.getMacroCommands() != null)
	        m_mainWriter.setMacroCommands(m_document.getMacroCommands());
	    if (m_document.getGrammarSpellingData() != null)
	        m_mainWriter.setGrammarSpellingData(m_document.getGrammarSpellingData());
	    if (m_document.getDOP() != null)
        {
            m_mainWriter.setDOP(m_document.getDOP());
            m_mainWriter.getDOP().setOddAndEvenPagesHeaderFooter(m_document.getDifferentOddAndEvenPages());
            // The default tab width is converted from points to twips and kept to 16 bits: 36 pt
            // gives 720.
            m_mainWriter.getDOP().setDefaultTabWidth((int) (MathSupport.round(m_document.getDefaultTabWidth() * 20)) & 0x0FFFF);
            m_mainWriter.getDOP().updateDateTime(m_mainWriter.getBuiltinDocumentProperties());
        }
	    if (m_document.getAssociatedStrings() != null)
	        m_mainWriter.setAssociatedStrings (m_document.getAssociatedStrings().getAssociatedStrings());
	    writeDocumentDefaultFont();
	    m_mainWriter.getDOP().setViewType((byte)m_document.getViewSetup().getDocumentViewType().getEnumValue());
	    // Zoom type and percent are written only when they differ from None and 100.
	    if (m_document.getViewSetup().getZoomType().getEnumValue() != ZoomType.None.getEnumValue ())
	        m_mainWriter.getDOP().setZoomType((byte)m_document.getViewSetup().getZoomType().getEnumValue());
	    if (m_document.getViewSetup().getZoomPercent() != 100)
	        m_mainWriter.getDOP().setZoomPercent(m_document.getViewSetup().getZoomPercent() & 0x0FFFF);
        // Variables are written only when the document has at least one.
        if (m_document.getVariables ().getCount () > 0)
        {
            m_mainWriter.setVariables (m_document.getVariables ().toByteArray ());
        }
	}

	/**
	 * For each of the four font slots, the document's standard font is used; when it is null or
	 * empty, the default character format's font for that slot is used, with a theme font replaced
	 * by the format's font name. The chosen name, which can still be empty, is set on the main
	 * writer.
	 */
	private void writeDocumentDefaultFont() throws Exception
	{
	    String fontName;
	    WCharacterFormat defaultCharacterFormat = m_document.getDefCharFormat();
	    fontName = m_document.getStandardAsciiFont();
	    if (StringSupport.isNullOrEmpty(fontName) && defaultCharacterFormat != null && defaultCharacterFormat.hasValue(WCharacterFormat.FontNameAsciiKey))
	    {
	        fontName = defaultCharacterFormat.getFontNameAscii();
	        if (defaultCharacterFormat.isThemeFont(fontName))
	        {
	            fontName = defaultCharacterFormat.getFontName();
	        }
	    }
	    m_mainWriter.setStandardAsciiFont(fontName);
	    fontName = m_document.getStandardFarEastFont();
	    if (StringSupport.isNullOrEmpty(fontName) && defaultCharacterFormat != null && defaultCharacterFormat.hasValue(WCharacterFormat.FontNameFarEastKey))
        {
            fontName = defaultCharacterFormat.getFontNameFarEast();
            if (defaultCharacterFormat.isThemeFont(fontName))
                fontName = defaultCharacterFormat.getFontName();
        }
	    m_mainWriter.setStandardFarEastFont(fontName);
	    fontName = m_document.getStandardNonFarEastFont();
	    if (StringSupport.isNullOrEmpty(fontName) && defaultCharacterFormat != null && defaultCharacterFormat.hasValue(WCharacterFormat.FontNameNonFarEastKey))
        {
            fontName = defaultCharacterFormat.getFontNameNonFarEast();
            if (defaultCharacterFormat.isThemeFont(fontName))
                 fontName = defaultCharacterFormat.getFontName();
        }
	    m_mainWriter.setStandardNonFarEastFont(fontName);
	    fontName = m_document.getStandardBidiFont();
	    if (StringSupport.isNullOrEmpty(fontName) && defaultCharacterFormat != null && defaultCharacterFormat.hasValue(WCharacterFormat.FontNameBidiKey))
        {
	        fontName = defaultCharacterFormat.getFontNameBidi();
            if (defaultCharacterFormat.isThemeFont(fontName))
                fontName = defaultCharacterFormat.getFontName();
        }
	    m_mainWriter.setStandardBidiFont(fontName);
	}

	/**
	 * For a document with a background, a new rectangle container is built and swapped in for the
	 * old background container under the same shape id, both among the main drawing's children and
	 * in the escher's container map.
	 */
	private void writeBackground() throws Exception
	{
	    Background background = m_document.getBackground();
	    if (background.getType().getEnumValue() != BackgroundType.NoBackground.getEnumValue())
	    {
	        // Ensures drawing data exists before the background container is looked up.
	        checkEscher();
	        EscherClass escher = m_document.getEscher();
	        MsofbtSpContainer backContainer = null;
	        backContainer = new MsofbtSpContainer(m_document);
	        backContainer.createRectangleContainer();
	        MsofbtSpContainer oldBackContainer = escher.getBackgroundContainerValue();
	        int backgroundSpid = oldBackContainer.getShape().getShapeId();
	        backContainer.updateBackground(m_document,background);
	        MsofbtDgContainer dgContainer = escher.findDgContainerForSubDocType(ShapeDocType.Main);
	        dgContainer.getChildren().remove(oldBackContainer);
	        escher.getContainers().remove( Integer.valueOf(backgroundSpid));
	        dgContainer.getChildren().add(backContainer);
	        escher.getContainers().add( Integer.valueOf(backgroundSpid), backContainer);
	    }
	}

	private void writePictureBackground(MsofbtSpContainer backContainer, MsofbtSpContainer oldBackContainer, Background background, EscherClass escher) throws Exception
	{
	    MsofbtBSE backgroundBse = new MsofbtBSE(m_document);
	    backgroundBse.initialize(background.getImageRecord());
	    backContainer.setBse(backgroundBse);
	    long imageIndex = backContainer.getPropertyValue(FOPTEFillStyle.fillBlip.getEnumValue());
	    if(imageIndex != 0xFFFFFFFFL)
	        escher.modifyBStoreByPid((int)imageIndex, backgroundBse);
	    else
	    {
	        escher.m_msofbtDggContainer.getBstoreContainer().getChildren().add(backgroundBse);
	        imageIndex = (escher.m_msofbtDggContainer.getBstoreContainer().getChildren().getCount() & 0xFFFFFFFFL);
	    }
	    backContainer.updateFillPicture(background, (int)imageIndex);
	}

	/**
	 * Creates fresh drawing data with drawing groups for the subdocuments when the document has
	 * none or has no drawing groups; otherwise only a missing blip store container is added.
	 */
	private void checkEscher() throws Exception
	{
	    EscherClass escher = m_document.getEscher();
	    if (escher != null && escher.m_dgContainers.getCount() == 0 || escher == null)
	    {
		escher = new EscherClass(m_document);
		escher.createDgForSubDocuments();
	        m_document.setEscher(escher);
	    }
	    else
	    {
	        if (escher.m_msofbtDggContainer.getBstoreContainer() == null)
	        escher.m_msofbtDggContainer.getChildren().add(new MsofbtBstoreContainer(m_document));
	    }
	}

	/**
	 * Writes the commented content in place and stores its length in text positions as the
	 * comment's start offset, with end offset 0. A commented body part first gets the owner
	 * paragraph's properties and a paragraph mark; commented items are written one by one against
	 * the owner paragraph. Content starting at position 100 and ending at 130 gives a start offset
	 * of 30.
	 */
	private void writeCommItems(WComment comment) throws Exception
	{
	    int beforeTextPos = 0;
	    if (comment.getCommentedBodyPart() != null)
	    {
	        writeParagraphProperties(comment.getOwnerParagraph());
	        getCurrentWriter().writeMarker(WordChunkType.ParagraphEnd);
	        beforeTextPos = ObjectSupport.instanceOf( getCurrentWriter(), WordWriter.class).getTextPos();
	        writeParagraphs(comment.getCommentedBodyPart().getBodyItems(), false);
	        
	    }
	    else if (comment.getCommentedItems().getCount() > 0)
	    {
	        beforeTextPos = ObjectSupport.instanceOf( getCurrentWriter(), WordWriter.class).getTextPos();
	        for(Object itemObject : comment.getCommentedItems())
	        {
	            ParagraphItem item = (ParagraphItem)itemObject;
	            writeParaItem(item, comment.getOwnerParagraph());
	        }
	    }
	    int afterTextPos = ObjectSupport.instanceOf( getCurrentWriter(), WordWriter.class).getTextPos();
	    comment.getFormat().setBookmarkStartOffset(afterTextPos - beforeTextPos);
	    comment.getFormat().setBookmarkEndOffset(0);
	
	}

	/**
	 * Uses the positions recorded by writeCommMark under the comment's tag. When an end was
	 * recorded, the start offset is end minus start, and the end offset is 1 for an empty range
	 * and 0 otherwise.
	 */
	private void countCommOffset(WComment comment) throws Exception
	{
	    DictionaryEntrySupport value;
	    if (getCommentOffsets().containsKey (comment.getFormat().getTagBkmk()))
	    {
	        value = getCommentOffsets().get(comment.getFormat().getTagBkmk());
	        int start = ((int)(value.getKey()));
	        int end = ((int)(value.getValue()));
	        // An end of 0 means no end mark was seen, so the format is left unchanged; a start at
	        // 50 with an end at 50 gives offsets 0 and 1.
	        if (end != 0)
	        {
	            comment.getFormat().setBookmarkStartOffset(end - start);
	            if (comment.getFormat().getBookmarkStartOffset() == 0)
	                comment.getFormat().setBookmarkEndOffset(1);
	            else
	                comment.getFormat().setBookmarkEndOffset( 0);
	        }
	    }
	}

	/**
	 * Drops the references to the document and queues, clears and drops the shared collections,
	 * then closes CharacterPropertiesConverter.
	 */
	void close() throws Exception
	{
	    m_document = null;
	
	    if (m_txbxItems != null)
	        m_txbxItems = null;
	
	    if (m_hfTxbxItems != null)
	        m_hfTxbxItems = null;
	
	    if (m_commentCollection != null)
	        m_commentCollection = null;
	
	    if (m_footnoteCollection != null)
	        m_footnoteCollection = null;
	
	    if (m_endnoteCollection != null)
	        m_endnoteCollection = null;
	
	    if (m_charStylesHash != null)
	    {
	        m_charStylesHash.clear();
	        m_charStylesHash = null;
	    }
	
	    if (m_listData != null)
	    {
	        m_listData.clear();
	        m_listData = null;
	    }
	
	    if (m_bookmarksAfterCell != null)
	    {
	        m_bookmarksAfterCell.clear();
	        m_bookmarksAfterCell = null;
	    }
	
	    if (m_fieldStack != null)
	    {
	        m_fieldStack.clear();
	        m_fieldStack = null;
	    }
	
	    if (m_commOffsets != null)
	    {
	        m_commOffsets.clear();
	        m_commOffsets = null;
	    }
	
	    if (m_listPicture != null)
	    {
	        m_listPicture.clear();
	        m_listPicture = null;
	    }
	
	    if (m_oleObjects != null)
	    {
	        m_oleObjects.clear();
	        m_oleObjects = null;
	    }
	
	    if (m_OLEObjects != null)
	    {
	        m_OLEObjects.clear();
	        m_OLEObjects = null;
	    }
	
	    CharacterPropertiesConverter.close();
	}

	/**
	 * Looks up the index recorded by writeStyleSheet, keeps its low 16 bits and writes it as
	 * sprmCIstd, to the break CHPX for a paragraph mark or to the run CHPX otherwise. Null or
	 * unknown names and index 0 write nothing.
	 */
	private void updateCharStyleIndex(String charStyleName, boolean isParaBreak) throws Exception
	{
	    if(charStyleName != null && m_charStylesHash.containsKey(charStyleName))
	    {    			
	    	int styleID = m_charStylesHash.get(charStyleName) & 0x0FFFF;
	        if(styleID != 0)	                    
    		{
                if (isParaBreak)                
                {
                      getCurrentWriter().getBreakCHPX().getPropertyModifiers().setUShortValue(WordSprmOptions.sprmCIstd, styleID);                
                }
                else 
                {
                	getCurrentWriter().getCHPX().getPropertyModifiers().setUShortValue(WordSprmOptions.sprmCIstd, styleID);
                }
   			}	    		
	    }
	}

	private void writeBreakAfter(WParagraph curPara, BreakType type) throws Exception
	{
	    WParagraph nextPara = ObjectSupport.instanceOf( curPara.getNextSibling(), WParagraph.class);
	    if (nextPara != null)
	        writeParagraphProperties(nextPara);
	
	    if (type.getEnumValue() == BreakType.PageBreak.getEnumValue())
	        m_mainWriter.writeMarker(WordChunkType.PageBreak);
	    else if (type.getEnumValue() == BreakType.ColumnBreak.getEnumValue())
	        m_mainWriter.writeMarker(WordChunkType.ColumnBreak);
	}

	//This method is used to check whether the page break is inside a textbox, header/footer, footnote or endnote.
    //If present inside these, then do not write page break for these.
    private boolean isPageBreakNeedToBeSkipped(Entity entity) throws Exception
    {
        Entity baseEntity =ObjectSupport.instanceOf( entity, Entity.class);
        do
        {
            //If the Owner is null, then return as false.
            if (baseEntity.getOwner () == null)
                return false;
            baseEntity = baseEntity.getOwner ();
        } while (!(baseEntity instanceof WTextBox || baseEntity instanceof WFootnote || baseEntity instanceof HeaderFooter));

        //If the owner is WTextBox or WFootnote or HeaderFooter, then return true.
        return true;
    }

	/**
	 * Produces two sprm sets for the paragraph's list: first from its current list format, then
	 * from its old properties, swapped temporarily into the list format's hash, with the new
	 * properties restored at the end. The writer's PAPX is used as scratch space and holds the
	 * old-format sprms when this returns.
	 */
	private void writeListProperties(IWParagraph paragraph, ListSupport<SinglePropertyModifierRecord> oldSprms,
	                                 ListSupport<SinglePropertyModifierRecord> newSprms) throws Exception
	{
    // Write list props.
    writeListProperties(paragraph.getListFormat(),ObjectSupport.instanceOf(getCurrentWriter(), WordWriterBase.class));

    // Storing list's new generated sprms for later use.
    DictionarySupport<Integer, Object> listFormatNewPropertyHash = new DictionarySupport<Integer,Object>(Integer.class,Object.class,paragraph.getListFormat ().getPropertiesHash ());

    // Clones are kept because the PAPX is cleared before the second conversion.
    if (getCurrentWriter().getPAPX().getPropertyModifiers().getCount()> 0)
    {
        for(Object sprmObject : getCurrentWriter().getPAPX().getPropertyModifiers())
        {
            SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObject;
            newSprms.add( sprm.clone());
        }
    }

    // Reset list props according to old list format.
    paragraph.getListFormat().getPropertiesHash().clear();

    // The old properties are copied into the emptied hash so the second conversion sees only them.
    Iterator hashEnumerator = paragraph.getListFormat ().getOldPropertiesHash ().iterator ();
    while (hashEnumerator.hasNext())
    {
        Map.Entry<Integer, Object> keyValue = (Map.Entry)hashEnumerator.next();
        paragraph.getListFormat().getPropertiesHash().add( keyValue.getKey (), keyValue.getValue ());
    }
    // Writing list props using old list format.
    getCurrentWriter().getPAPX().getPropertyModifiers().clear();
    writeListProperties(paragraph.getListFormat(),ObjectSupport.instanceOf(getCurrentWriter(), WordWriterBase.class));

    // Storing old properties generated sprms for later use.
    if (getCurrentWriter().getPAPX().getPropertyModifiers().getCount()> 0)
    {
        for(Object sprmObject : getCurrentWriter().getPAPX().getPropertyModifiers())
        {
            SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObject;
            oldSprms.add( sprm.clone());
        }
    }

    // The hash is emptied again and refilled from the copy taken before the first clear, restoring
    // the new properties.
    paragraph.getListFormat().getPropertiesHash().clear();
    // resetting to new property format
    hashEnumerator = listFormatNewPropertyHash.iterator ();
    while (hashEnumerator.hasNext())
    {
        Map.Entry<Integer, Object> keyValue = (Map.Entry)hashEnumerator.next();
        paragraph.getListFormat().getPropertiesHash().add(keyValue.getKey (), keyValue.getValue ());
    }
	}

	/**
	 * Chooses how to write list settings: no list at a level below 1 goes to processEmptyList, a
	 * custom list style name to processList, and otherwise a positive level is written alone as
	 * sprmPIlvl. A paragraph with no custom style at level 2 gets only sprmPIlvl = 2.
	 */
	private void writeListProperties(WListFormat listFormat, IWordWriterBase writer) throws Exception
	{
	    ListType listType = listFormat.getListType ();
	
	    //We need to write empty list if only List level number more than 1.
	    if ((listType.getEnumValue() == ListType.NoList.getEnumValue()) && (listFormat.getListLevelNumber ()  < 1))
	    {
	        processEmptyList(listFormat, writer);
	    }
	    else if (!ObjectSupport.equals(listFormat.getCustomStyleName() ,""))
	    {
	        processList(listFormat, writer);
	    }
	    else if (listFormat.getListLevelNumber () > 0)
	    {
	        writer.getPAPX ().getPropertyModifiers ().setByteValue(WordSprmOptions.sprmPIlvl,(byte) listFormat.getListLevelNumber ());
	    }
	    else if (listFormat.getListLevelNumber () > 0)//If Previous para list style apply to current para,list level number >0 then ignilvl value should write into docx.
	    {
	        writer.getPAPX().getPropertyModifiers().setByteValue( WordSprmOptions.sprmPIlvl, (byte)listFormat.getListLevelNumber());
	    }
	}

	/**
	 * A removed list strips its list sprms, and an explicitly empty list writes list index and
	 * level 0; otherwise nothing changes.
	 */
	private void processEmptyList(WListFormat listFormat, IWordWriterBase writer) throws Exception
	{
	    if (listFormat.getIsListRemoved())
	    {
	        removeListSprms(writer.getPAPX().getPropertyModifiers());
	    }
	    else if (listFormat.getIsEmptyList())
	    {
	        writeEmptyList(writer.getPAPX().getPropertyModifiers());
	    }
	}

	/**
	 * Built-in list styles drop the list sprms. For a custom style, a name different from the
	 * previous paragraph's either continues a list already registered under the current list
	 * style's name or applies a new one; the same name as the previous paragraph always continues.
	 */
	private void processList(WListFormat listFormat, IWordWriterBase writer) throws Exception
	{
	    boolean useBaseStyle = listFormat.getCurrentListStyle().getIsBuiltInStyle();
	    if (useBaseStyle)
	    {
	        removeListSprms(writer.getPAPX().getPropertyModifiers());
	        return;
	    }
	    //If the list is applied to the para while continuing the list.
	    if (!ObjectSupport.equals(m_prevStyleName, listFormat.getCustomStyleName()))
	    {
	        String currStyleName = listFormat.getCurrentListStyle().getName();
	        if (AdapterListIDHolder.getInstance().containsListName(currStyleName))
	        {
	            continueCurrentList(writer, listFormat);
	        }
	        else
	        {
	            applyStyle(writer, listFormat, useBaseStyle);
	        }
	    }
	    else
	    {
	        continueCurrentList(writer, listFormat);
	    }
	
	}

	/**
	 * Removes every sprmPIlfo and sprmPIlvl record; after a removal, i and cnt are decremented so
	 * the record moved into the freed slot is checked next. With records Ilvl, X, Ilfo, the first
	 * removal leaves X, Ilfo and i returns to 0.
	 */
	void removeListSprms(SinglePropertyModifierArray Sprms) throws Exception
	{
	    int cnt = Sprms.getModifiers().getCount();      
	    for (int i = 0; i < cnt; i++)
	    {
		SinglePropertyModifierRecord sprm = Sprms.getModifiers().get(i); 
	        if (sprm.getTypedOptions() == WordSprmOptions.sprmPIlfo || sprm.getTypedOptions()== WordSprmOptions.sprmPIlvl)
	        {
	            Sprms.getModifiers().remove( sprm);
                cnt--;
                i--;
	        }
	    }
	}

	/**
	 * Creates sprmPIlfo and sprmPIlvl when missing and sets both to 0, marking an empty list.
	 */
	void writeEmptyList(SinglePropertyModifierArray Sprms) throws Exception
	{
	    SinglePropertyModifierRecord sprm = Sprms.get(WordSprmOptions.sprmPIlfo);
	    if (sprm == null)
	    {
	        sprm = new SinglePropertyModifierRecord(WordSprmOptions.sprmPIlfo);
	        Sprms.getModifiers().add( sprm);
	    }
	
	    sprm.setShortValue( (short) 0);
	
	    sprm = Sprms.get(WordSprmOptions.sprmPIlvl);
	    if (sprm == null)
	    { 
	        sprm = new SinglePropertyModifierRecord( WordSprmOptions.sprmPIlvl);
                Sprms.getModifiers().add( sprm);
	    }
	
	    sprm.setShortValue((short)0);
	}

	/**
	 * Reuses the ListData stored under the custom style name and records that name as the previous
	 * one.
	 */
	private void continueCurrentList(IWordWriterBase writer, WListFormat listFormat) throws Exception
	{
	    ListData curListData = m_listData.get(listFormat.getCustomStyleName());
	    writer.getListProperties().continueCurrentList(curListData, listFormat, writer.getStyleSheet());
	    m_prevStyleName = listFormat.getCustomStyleName();
	}

	/**
	 * Builds new list data for the named list style, stores it under the custom style name only
	 * the first time, applies it and records the name. A name with no matching list style changes
	 * nothing.
	 */
	private void applyStyle(IWordWriterBase writer, WListFormat listFormat, boolean useBaseStyle) throws Exception
	{
	    ListStyle curListStyle = m_document.getListStyles().findByName(listFormat.getCustomStyleName());
	    if (curListStyle != null)
	    {
	        ListData curListData = createListData(curListStyle, writer.getStyleSheet(), listFormat);
	        //To Add list with key in case of Master list(eg. 1,2, 123, 234, etc.).
	        if (!m_listData.containsKey(listFormat.getCustomStyleName()))
	        {
	            m_listData.add(listFormat.getCustomStyleName(), curListData);
	        }
	
	        if (useBaseStyle)
	        {
	            int listFormatIndex = writer.getListProperties().getStyleListIndexes().get(listFormat.getCustomStyleName()).shortValue();
	            modifyBaseStyles(listFormatIndex, writer);
	        }
	        //Apply new list
	        writer.getListProperties().applyList(curListData, listFormat, writer.getStyleSheet(), true);
	        m_prevStyleName = listFormat.getCustomStyleName();
	    }
	}

	/**
	 * Points the current paragraph style's sprmPIlfo at the given list index, but only when the
	 * style already has one that differs; -1 stands for no such record.
	 */
	private void modifyBaseStyles(int listFormatIndex, IWordWriterBase writer) throws Exception
	{
	    int styleIndex = writer.getCurrentStyleIndex();
	    WordStyle curStyle = writer.getStyleSheet().getStyleByIndex(styleIndex);
	    short prevLfoIndex = (short)(-1);
	    prevLfoIndex = curStyle.getPAPX().getPropertyModifiers().getShort( WordSprmOptions.sprmPIlfo,(short)(-1));
	
	    if (prevLfoIndex != listFormatIndex && prevLfoIndex != -1)
	    {
	        curStyle.getPAPX().getPropertyModifiers().setShortValue( WordSprmOptions.sprmPIlfo, (short)listFormatIndex);
	    }
	}

	/**
	 * Each call takes the next id, records the id and list style name in the shared holder, fills
	 * the data from the list style and advances the id, so two calls give consecutive ids.
	 */
	private ListData createListData(ListStyle listStyle, WordStyleSheet styleSheet, WListFormat lstFormat) throws Exception
	{
	    ListData listData = new ListData(m_listID, listStyle.getIsHybrid(), listStyle.getIsSimple());
	    AdapterListIDHolder.getInstance().getListStyleIDtoName().add(m_listID, listStyle.getName());
	    ListPropertiesConverter.importFormat(listStyle, listData, styleSheet);
	    m_listID++;
	    return listData;
	}

	/**
     * Update listprops in style.
     */
    private void updateListInStyle(IWordWriterBase writer, WParagraphStyle style, SinglePropertyModifierArray sprms) throws Exception
    {
        if (style.getListFormat().getIsEmptyList() || style.getListFormat().getIsListRemoved()
                        || !((style.getListFormat().getListLevelNumber () < 1))
                        || !((style.getListFormat().getListType().getEnumValue() ==  ListType.NoList.getEnumValue())
                            || style.getListFormat().getCurrentListStyle() == null))
        {
            if (style.getListFormat().getIsEmptyList())
            {
                writeEmptyList(sprms);
            } // List removed.
            else if (style.getListFormat().getIsListRemoved())
            {
                removeListSprms(sprms);
            }
            //If list style is not there.
            else if (style.getListFormat().getCurrentListStyle() == null && style.getListFormat().getListLevelNumber() > 0)
            {                
                sprms.setByteValue(WordSprmOptions.sprmPIlvl, (byte) style.getListFormat().getListLevelNumber());
            }
            else if (style.getListFormat ().getCurrentListStyle () == null && style.getListFormat ().getListLevelNumber () > 0)
            {
                sprms.setByteValue (WordSprmOptions.sprmPIlvl,(byte) style.getListFormat ().getListLevelNumber ());
            }
            else
            {
                // A list style already registered reuses its index from the writer's list
                // properties; an unregistered one gets new list data, stored under the custom
                // style name, and the index returned by applyList.
                String name = style.getListFormat().getCurrentListStyle().getName();
                if (AdapterListIDHolder.getInstance().containsListName(name))
                {
                   short listIndex = writer.getListProperties().getStyleListIndexes().get(name);
                   // A level of -1 leaves sprmPIlvl untouched; sprmPIlfo is created when missing
                   // and set to the list index.
                   if (style.getListFormat().getListLevelNumber() != -1) // (-1) : default number.
                   {
                      sprms.setByteValue(WordSprmOptions.sprmPIlvl, (byte) style.getListFormat().getListLevelNumber());
                   }

                   if (sprms.get(WordSprmOptions.sprmPIlfo) == null)
                   {
                       sprms.add(new SinglePropertyModifierRecord(WordSprmOptions.sprmPIlfo));
                   }

                   sprms.get(WordSprmOptions.sprmPIlfo).setShortValue(listIndex);
                }
                else
                {
                    ListStyle curListStyle = style.getListFormat().getCurrentListStyle();
                    WListFormat listFormat = style.getListFormat();
                    ListData curListData = createListData(curListStyle, writer.getStyleSheet(), listFormat);
                    m_listData.add(listFormat.getCustomStyleName(), curListData);
                    int listIndex = writer.getListProperties().applyList(curListData, listFormat, writer.getStyleSheet(), false);
                    if (listFormat.getListLevelNumber() != -1) // (-1) : default number.
                    {
                       sprms.setByteValue(WordSprmOptions.sprmPIlvl, (byte)listFormat.getListLevelNumber());
                    }

                    if (sprms.get(WordSprmOptions.sprmPIlfo) == null)
                    {
                       sprms.add(new SinglePropertyModifierRecord(WordSprmOptions.sprmPIlfo));
                    }

                    sprms.get(WordSprmOptions.sprmPIlfo).setShortValue((short)listIndex);
                }
            }
        }
        else
        {
             return;
        }
    }

	/**
	 * Clears the previous list style name, the shared id-to-name map and the stored list data, so
	 * nothing from an earlier write counts as an existing list.
	 */
	private void resetLists() throws Exception
	{
	    m_prevStyleName = null;
	
	    AdapterListIDHolder.getInstance().getListStyleIDtoName().clear();
	
	    if(m_listData!=null && m_listData.getCount()>0)
	    {
	        m_listData.clear();
	    }
	}

	
}
