/*
 * Reads a Word binary document from a WordReader into a WordDocument by running a fixed sequence
 * of steps in read. The sequence covers the style sheet, drawing data, the footnote, annotation,
 * endnote and text box subdocuments, the section bodies, the headers and footers, and then
 * document properties and settings. Each subdocument gets its own nested adapter, all derived from
 * SubDocumentAdapter. These adapters fill their notes, comments or text boxes up front. The main
 * body reading then pulls those items in order, or by shape id, as it meets the matching chunks.
 * The adapters share the target document through the inherited DocumentEx, and all are released by
 * close at the end of read.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

/* 
  Reads the content of a WordReader into the WordDocument object model,
  using the nested sub document adapters for footnotes, endnotes,
  annotations, text boxes and headers/footers.
 */

class DocReaderAdapter extends DocReaderAdapterBase
{
    //Fields
    private AnnotationAdapter m_annAdapter = null;
    /**
     * Each sub-adapter field stays null unless readSubDocument found that subdocument in the
     * tables data. readAnnotation, readTextBox, checkTextEmbed, readAutoShapeTextBox and
     * processCommText check for null before using them, and close closes and clears every one that
     * was set.
     */
    private FootnoteAdapter m_ftnAdapter = null;
    private EndnoteAdapter m_endNoteAdapter = null;
    private TextboxAdapter m_txbxAdapter = null;
    private HeaderFooterAdapter m_hfAdapter = null;

    //Methods
    public void read(WordReader reader, WordDocument wordDoc) throws Exception
    {
        // The list-style ID maps belong to a singleton reached through getInstance, so they
        // outlive any one adapter. Clearing them first keeps entries from an earlier read out of
        // this one.
        AdapterListIDHolder.getInstance().getLfoStyleIDtoName().clear();
        AdapterListIDHolder.getInstance().getListStyleIDtoName().clear();
        // init must run before every later step, because each step writes through the base
        // adapter's DocumentEx.
        init(wordDoc);

        // The password handler is registered before readDocumentHeader and every later read call
        // on the reader.
        this.readPassword(reader);

        // The three setters that follow copy the read-only-recommended flag, the has-picture flag
        // and the version from the Fib in the reader's tables data.
        reader.readDocumentHeader(wordDoc);
        wordDoc.setWriteProtected((reader.getTablesData()).getFib().getFReadOnlyRecommended());
        wordDoc.setHasPicture((reader.getTablesData()).getFib().getFHasPic());
        wordDoc.setWordVersion((reader.getTablesData()).getFib().getFibVersion());

        // readDOP runs before the document is marked as opening. The opening flag is cleared again
        // near the end of read, once all content has been loaded.
        this.readDOP(reader);
        wordDoc.setIsOpening(true);

        // Styles are registered in DocumentEx before any body text is read, and the style sheet's
        // font substitution table is copied right after.
        this.readStyleSheet(reader);
        wordDoc.setFontSubstitutionTable(reader.getStyleSheet().getFontSubstitutionTable());

        // The Escher data must be set before the body and text boxes are read, because
        // TextboxAdapter.readTextBoxShape looks up shape containers through
        // DocumentEx.getEscher().
        this.readEscher(reader);
        this.readBackground();

        // Footnotes, annotations, endnotes and text boxes are read before the main body.
        // readFootnote, readAnnotation and readTextBox take these prebuilt items from their
        // adapters as the body reaches their reference chunks, so this order must hold.
        this.readSubDocument(reader, WordSubdocument.Footnote);
        this.readSubDocument(reader, WordSubdocument.Annotation);
        this.readSubDocument(reader, WordSubdocument.Endnote);
        this.readSubDocument(reader, WordSubdocument.TextBox);
        
        // Section reading stops once the reader's current chunk is DocumentEnd.
        WordChunkType chunkType = WordChunkType.DocumentEnd;

        // Each pass adds a section and reads its body until endOfTextBody sees SectionEnd or
        // DocumentEnd, then applies that section's properties. Because the loop is do-while, at
        // least one section is always added, which the watermark check below relies on.
        do
        {
            IWSection sec = wordDoc.addSection();
            this.readTextBody(reader, sec.getBody());
            this.readSectionFormat(reader, sec);
        } while (reader.getChunkType().getEnumValue() != chunkType.getEnumValue());

        // Headers and footers are read only after the section loop, because
        // HeaderFooterAdapter.read walks DocumentEx.getSections() and fills each section's six
        // header/footer bodies.
        this.readSubDocument(reader, WordSubdocument.HeaderFooter);
        this.readDocumentProperties(reader);
        
        // A watermark check runs only when no watermark was set while reading, and it looks only
        // at the first section's headers.
        if (wordDoc.getWatermark().getType().getEnumValue() == WatermarkType.NoWatermark.getEnumValue())
        {
            this.checkWatermark(ObjectSupport.instanceOf(wordDoc.getSections().get(0), WSection.class));
        }

        // List picture bullets are bound only when the document has list styles.
        if (DocumentEx.hasListStyle())
        {
            this.parseListPicture();
        }

        // After the reader finishes its document-end step, the font name string table is copied
        // from the reader's tables data.
        reader.readDocumentEnd();
        wordDoc.setFFNStringTable((reader.m_docInfo.getTablesData()).getFFNStringTable());

        // The style-sheet flag is set only when the reader's style sheet holds at least one style.
        if (reader.getStyleSheet().getStylesCount() > 0)
        {
            wordDoc.setHasStyleSheets(true);
        }

        // The compatibility mode is always Word2003. The format type becomes Dot only when the
        // Fib's FDot flag is set.
        wordDoc.getSettings().setCompatibilityModeValue(CompatibilityMode.Word2003);
        if ((reader.getTablesData()).getFib().getFDot())
            wordDoc.setActualFormatType(FormatType.Dot);
        // The reader is closed before this adapter, and close then closes each sub-adapter that
        // was created.
        wordDoc.setIsOpening(false);
        reader.close();
        this.close();
    }

    //Methods
    private void readPassword(WordReader reader) throws Exception
    {
        // Nothing is registered when DocumentEx has no password. Otherwise an anonymous handler is
        // built whose invoke and dynamicInvoke both return DocumentEx.getPasswordValue(), and
        // whose add and remove ignore null delegates.
        if (DocumentEx.getPassword() != null)
        {
             
            NeedPasswordEventHandler handler = new NeedPasswordEventHandler()
             {
                 ListSupport<NeedPasswordEventHandler> delegateList =  new  ListSupport<NeedPasswordEventHandler>(NeedPasswordEventHandler.class);
                   public String invoke() throws Exception
                    {
                      String theRetValue = null;
                       Iterator i = delegateList.iterator();
				        while(i.hasNext())
				        {
				            NeedPasswordEventHandler theDelegate2 = (NeedPasswordEventHandler) i.next();
				                {
				                    theRetValue = DocumentEx.getPasswordValue();        
				                }
				                
				        }
				        return DocumentEx.getPasswordValue();
				            
                    }
                    public String dynamicInvoke(Object... args) throws Exception
                    {
						 String theRetValue = null;
                       	 Iterator i = delegateList.iterator();
				        while(i.hasNext())
				        {
				            NeedPasswordEventHandler theDelegate2 = (NeedPasswordEventHandler) i.next();
				                {
				                    theRetValue = DocumentEx.getPasswordValue();        
				                }
				                
				        }
				        return DocumentEx.getPasswordValue();
                    }
                     public void add(NeedPasswordEventHandler delegate) throws Exception{
                				if(delegate != null)
                				{
                					delegateList.add(delegate);
                				}
                				
                			}
                			
                     public void remove(NeedPasswordEventHandler delegate) throws Exception{
                				if(delegate != null)
                				{
                					delegateList.remove(delegate);
                				}
                				
                			}
             } ;
                
            // The handler is added to the reader's NeedPassword collection under a string key.
            reader.NeedPassword.add("DocumentEx.getPasswordValue" ,handler );
        }
    }


    /**
     * Two passes over the style sheet. The first creates a paragraph or character style in
     * DocumentEx for each named WordStyle and records its final name by index. The second resolves
     * base, next and link style indexes into names on those created styles.
     */
    private void readStyleSheet(WordReader reader) throws Exception
    {
        WordStyle wordStyle = null;
        WordStyleSheet styleSheet = reader.getStyleSheet();
        int count = styleSheet.getStylesCount();

        // Counts repeated names so each style gets a unique name. Three styles all named "Heading"
        // become "Heading", then "Heading_0" (count now 1), then "Heading_1" (count now 2).
        DictionarySupport<String, Integer> styles = new DictionarySupport<String, Integer>(String.class, Integer.class);
        //Builds the list of normal styles
        for (int i = 0; i < count; i++)
        {
            wordStyle = styleSheet.getStyleByIndex(i);
			
            // Styles with a null name are skipped entirely, so they get no entry in getStyleNames
            // and no style in DocumentEx.
            if (wordStyle.getName() != null)
            {
                // To add style with ID
                String styleName =  updateStyleNameBasedOnId(wordStyle);
                if (styles.containsKey(styleName))
                {
                    String name = styleName;
                    styleName = StringSupport.concat(StringSupport.concat(styleName, "_"), Int32Support.toString(styles.get(styleName).intValue()));
                    styles.set(name, (styles.get(name)+ 1));
                }
                else
                {
                    styles.add(styleName,0);
                }

                // The names at fixed indexes 13 and 14 are remembered on the style sheet. They are
                // copied to DocumentEx.getStyles() after the second pass.
                if (i == 13)
                {
                    styleSheet.IsFixedIndex13HasStyle = true;
                    styleSheet.FixedIndex13StyleName = styleName;
                }
                if (i == 14)
                {
                    styleSheet.IsFixedIndex14HasStyle = true;
                    styleSheet.FixedIndex14StyleName = styleName;
                }

                wordStyle.setName(styleName);
                // getStyleNames is keyed by style-sheet index. The second pass uses it to turn a
                // base style index back into the final, possibly renamed, name.
                styleSheet.getStyleNames().add(i, styleName);//add style name with index
                // Any style not marked as a character style becomes a paragraph style, including
                // those whose type code is TableStyle.
                if (wordStyle.getIsCharacterStyle() == false)
                {
                    IStyle dlsStyle = DocumentEx.addStyle(StyleType.ParagraphStyle, styleName);
                    WParagraphStyle paragraphStyle = ObjectSupport.instanceOf(dlsStyle, WParagraphStyle.class);
                    paragraphStyle.setStyleId(wordStyle.getID());
                    paragraphStyle.setIsPrimaryStyle(wordStyle.getIsPrimary());
                    paragraphStyle.setIsSemiHidden(wordStyle.getIsSemiHidden());
                    paragraphStyle.setUnhideWhenUsed(wordStyle.getUnhideWhenUsed());
                    ObjectSupport.instanceOf(dlsStyle, Style.class).setTypeCode(wordStyle.getTypeCode());
                    
                    // Copies the table style data.
                    if(wordStyle.getTypeCode().getEnumValue() == WordStyleType.TableStyle.getEnumValue()
		                && wordStyle.getTableStyleData() != null)
                    {
                        Style style = ObjectSupport.instanceOf(dlsStyle, Style.class);
                        // The table style bytes go into a new array of the same length, so the
                        // created style does not share the WordStyle's array.
                        style.setTableStyleData(new byte[Array.getLength(wordStyle.getTableStyleData())]);
                        ArraySupport.blockCopy(wordStyle.getTableStyleData(), 0, style.getTableStyleData(), 0,Array.getLength(wordStyle.getTableStyleData()));
                    }
                   

                    // Paragraph properties (PAPX) are converted first and character properties
                    // (CHPX) second, each only when present.
                    if (wordStyle.getPAPX() != null)
                    {
                       ParagraphPropertiesConverter.sprmsToFormat((wordStyle.getPAPX().getPropertyModifiers()), (paragraphStyle.getParagraphFormat()), reader.getSttbfRMarkAuthorNames(), reader.getStyleSheet());
                    }

                    if (wordStyle.getCHPX() != null)
                    {
                      CharacterPropertiesConverter.sprmsToFormat(wordStyle.getCHPX().getPropertyModifiers(), paragraphStyle.getCharacterFormat(), wordStyle.getStyleSheet(), reader.getSttbfRMarkAuthorNames(),true);
                    }
                    // When the reader has lists, list properties are exported from the PAPX. The
                    // current list level, if any, then records this paragraph style's name.
                    if (reader.hasList())
                    {    
                        if(wordStyle.getPAPX() != null)
                        ListPropertiesConverter.export(paragraphStyle.getListFormat(),wordStyle.getPAPX().getPropertyModifiers(),reader);
                        if(paragraphStyle.getListFormat().getCurrentListLevel() != null)
                          paragraphStyle.getListFormat().getCurrentListLevel().setParaStyleName(paragraphStyle.getName());
                    }
                }
                else
                {

                    // Character styles take only CHPX formatting. Table style data is copied the
                    // same way as for paragraph styles.
                    WCharacterStyle characterStyle = (WCharacterStyle)DocumentEx.addStyle(StyleType.CharacterStyle, styleName);
                    characterStyle.setStyleId(wordStyle.getID());
                    characterStyle.setIsPrimaryStyle(wordStyle.getIsPrimary());
                    characterStyle.setIsSemiHidden(wordStyle.getIsSemiHidden());
                    characterStyle.setUnhideWhenUsed(wordStyle.getUnhideWhenUsed());
                    ObjectSupport.instanceOf(characterStyle, Style.class).setTypeCode(wordStyle.getTypeCode());
                   
                    // Copies the table style data.
                    if(wordStyle.getTypeCode().getEnumValue() == WordStyleType.TableStyle.getEnumValue()
		                && wordStyle.getTableStyleData() != null)
                    {
                        Style style = ObjectSupport.instanceOf(characterStyle, Style.class);
                        style.setTableStyleData(new byte[Array.getLength(wordStyle.getTableStyleData())]);
                        ArraySupport.blockCopy(wordStyle.getTableStyleData(), 0, style.getTableStyleData(), 0,Array.getLength(wordStyle.getTableStyleData()));
                    }
                    
                    if (wordStyle.getCHPX() != null)
                    {
                         CharacterPropertiesConverter.sprmsToFormat(wordStyle.getCHPX().getPropertyModifiers(), characterStyle.getCharacterFormat(), wordStyle.getStyleSheet(), reader.getSttbfRMarkAuthorNames(),true);
                    }
					
                }
            }
        }

        //Reprocesses the base & next styles         
        int cnt = DocumentEx.getStyles().getCount();
        // The second pass covers every named style in DocumentEx, including those created above.
        // styleNameToIndex maps each one back to its style-sheet index, and the boolean selects a
        // character-style or paragraph-style lookup.
        for (int index = 0; index < cnt; index++)
        {
            Style style = ObjectSupport.instanceOf(DocumentEx.getStyles().get(index), Style.class);
            if (StringSupport.isNullOrEmpty(style.getName()) == false)
            {
                int styleIndex = 0;

                styleIndex = styleSheet.styleNameToIndex(style.getName(), style.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue());
                int baseStyleIndex =(styleSheet.getStyleByIndex(styleIndex) ).getBaseStyleIndex();


                // The base style is applied only when the index is not 4095, the index has a
                // recorded name, and the style's ID is non-zero. When the index is 4095, a
                // paragraph style that already has a base style has it removed.
                if (baseStyleIndex !=4095)
                {
                    if (styleSheet.getStyleNames().containsKey(baseStyleIndex) && style.getStyleId() != 0)
                    {
                    String baseStyle = styleSheet.getStyleNames().get(baseStyleIndex);
                        if (baseStyle != null)
                        {
                            style.applyBaseStyle(baseStyle);
                        }
                    }
                }
                else
                {
                    if (style.getBaseStyle() != null && style instanceof WParagraphStyle)
                    {
                        style.removeBaseStyle();
                    }
                }

                // The next style is set when the index is not 4095 and the style sheet returns a
                // style for it. The link style is also skipped when its index is 0.
                int nextStyleIndex = (styleSheet.getStyleByIndex(styleIndex)).getNextStyleIndex();
                if (nextStyleIndex != 4095)
                {
                    WordStyle nextStyle = styleSheet.getStyleByIndex(nextStyleIndex);
                    if (nextStyle != null)
                        style.setNextStyle(nextStyle.getName());
                    
                }
                int linkStyleIndex = (styleSheet.getStyleByIndex(styleIndex)).getLinkStyleIndex();
                if (linkStyleIndex != 4095 && linkStyleIndex != 0)
                {
                    WordStyle linkStyle = styleSheet.getStyleByIndex(linkStyleIndex);
                    if (linkStyle != null)
                        style.setLinkStyle(linkStyle.getName());
                }
            }
        }
        // These flags and names were set during the first pass at indexes 13 and 14. If no named
        // style sat at those indexes, they keep whatever the style sheet already held.
        DocumentEx.getStyles().setFixedIndex13HasStyle(styleSheet.IsFixedIndex13HasStyle);
        DocumentEx.getStyles().setFixedIndex14HasStyle(styleSheet.IsFixedIndex14HasStyle);
        DocumentEx.getStyles().setFixedIndex13StyleName(styleSheet.FixedIndex13StyleName);
        DocumentEx.getStyles().setFixedIndex14StyleName(styleSheet.FixedIndex14StyleName);
		
    }

    /**
     * Returns the WordStyle's own name unless its ID is one of the built-in style IDs. A throwaway
     * WParagraphStyle gives access to the built-in ID and name dictionaries.
     */
    private String updateStyleNameBasedOnId(WordStyle wordStyle) throws Exception
    {
        Style style = ObjectSupport.instanceOf(new WParagraphStyle(DocumentEx), Style.class);
        String builtInName = wordStyle.getName();
        DictionarySupport<String, Integer> builtinStyleIds = style.getBuiltinStyleIds();
        DictionarySupport<String, String> builtinStyles = style.getBuiltinStyles();
        // For a matching ID, the code searches the built-in style names for a key that, with
        // spaces removed, equals the ID entry's key. For example, "Foo Bar" would match "FooBar".
        // That entry's value becomes the name, and the key-to-name pair is added to
        // DocumentEx.getStyleNameIds() only once.
        if (builtinStyleIds.containsValue(wordStyle.getID()))
        {
            for(Object builtInStyleIdObject : builtinStyleIds)
            {
                Map.Entry<String, Integer> builtInStyleId = (Map.Entry<String, Integer>)builtInStyleIdObject;
                if (builtInStyleId.getValue().intValue() == wordStyle.getID())
                {
                    for(Object builtInStylesObject : builtinStyles)
                    {
                        Map.Entry<String, String> builtInStyles = (Map.Entry<String, String>)builtInStylesObject;
                        if (ObjectSupport.equals(StringSupport.replace(builtInStyles.getKey(), " ", ""), builtInStyleId.getKey()))
                        {
                            builtInName = builtInStyles.getValue();
                            if (!DocumentEx.getStyleNameIds().containsKey(builtInStyleId.getKey()))
                            {
                                DocumentEx.getStyleNameIds().add(builtInStyleId.getKey(), builtInStyles.getValue());
                            }
                            break;
                        }
                    }
                    // The outer loop stops at the first ID match, even when no name matched. In
                    // that case the original name is kept.
                    break;
                }
            }
        }
        return builtInName;
    }

    /**
     * When the reader has no Escher data, DocumentEx's existing value is left as it is.
     */
    private void readEscher(WordReader reader) throws Exception
    {
        if (reader.getEscher() != null)
        {
            DocumentEx.setEscher(reader.getEscher());
        }
    }

    /**
     * The background is read from the document itself; the reader is not involved.
     */
    private void readBackground() throws Exception
    {
        DocumentEx.readBackground();
    }

    /**
     * Returns without creating an adapter when the tables data reports no such subdocument.
     */
    private void readSubDocument(WordReader reader, WordSubdocument wsType) throws Exception
    {
        if (subDocumentExists(reader, wsType) == false)
        {
            return;
        }

        SubDocumentAdapter adapter = null;
        // The switch matches the enum's string form. The new adapter is stored in its field so the
        // body-reading hooks and close can reach it. Any other subdocument type gets no adapter
        // and is not read.
        switch (wsType.toString())
        {
            case "HeaderFooter":
                adapter = m_hfAdapter = new HeaderFooterAdapter();
                break;
            case "Footnote":
                adapter = m_ftnAdapter = new FootnoteAdapter();
                break;
            case "Endnote":
                adapter = m_endNoteAdapter = new EndnoteAdapter();
                break;
            case "Annotation":
                adapter = m_annAdapter = new AnnotationAdapter();
                break;
            case "TextBox":
                adapter = m_txbxAdapter = new TextboxAdapter();
                break;
        }

        if (adapter != null)
        {
            adapter.readSubDocBody(reader, DocumentEx);
        }
    }

    /**
     * When the section ends before DocumentEnd, the current paragraph takes its list,
     * break-character and paragraph formats from the reader's position at the section end.
     */
    private void readSectionFormat(WordReader reader, IWSection sec) throws Exception
    {
        if (reader.getChunkType().getEnumValue() != WordChunkType.DocumentEnd.getEnumValue())
        {
            this.readListFormat(reader, getCurrentParagraph().getListFormat());
            this.readCharacterFormat(reader, getCurrentParagraph().getBreakCharacterFormat());
            this.readParagraphFormat(reader, getCurrentParagraph());
        }

        // Section properties are exported into the section, and m_currParagraph is cleared so the
        // paragraph finished here is not carried into the next section's pass.
        SectionPropertiesConverter.export((reader.getSectionProperties()), ObjectSupport.instanceOf(sec, WSection.class), true);
        m_currParagraph = null;
    }

    /**
     * Each optional piece is copied only when the reader returns it non-null. The fonts and
     * version at the end are copied unconditionally.
     */
    private void readDocumentProperties(WordReader reader) throws Exception
    {
        if (reader.getBuiltinDocumentProperties() != null)
        {
            DocumentEx.m_builtinProp = reader.getBuiltinDocumentProperties();
        }

        if (reader.getCustomDocumentProperties() != null)
        {
            DocumentEx.m_customProp = reader.getCustomDocumentProperties();
        }

        DocumentEx.setSttbfRMark(reader.getSttbfRMark());

        if (reader.getMacrosStream() != null)
        {
            DocumentEx.setMacrosData(reader.getMacrosStream().toArray());
        }
        if (reader.getVariables() != null)
            (DocumentEx.getVariables()).updateVariables((reader.getVariables()));
        if (reader.getMacroCommands() != null)
            DocumentEx.setMacroCommands(reader.getMacroCommands());
        if(reader.getAssociatedStrings()!= null)
            DocumentEx.getAssociatedStrings().parse((reader.getAssociatedStrings()));
        if (reader.getGrammarSpellingData() != null)
            DocumentEx.setGrammarSpellingData(reader.getGrammarSpellingData());

        if (reader.getDOP() != null)
        {
            DocumentEx.setDifferentOddAndEvenPages(reader.getDOP().getOddAndEvenPagesHeaderFooter());

            // The DOP's default tab width is divided by 20. For example, 720 becomes 36.0.
            DocumentEx.setDefaultTabWidth((reader.getDOP().getDefaultTabWidth()) / 20.0f);
        }
        //View Type
        if (Byte.toUnsignedInt(reader.getDOP().getViewType()) != 1)
            DocumentEx.getViewSetup().setDocumentViewType(DocumentViewType.valueOf(Byte.toUnsignedInt(reader.getDOP().getViewType())));
        //Zoom Type
        if (Byte.toUnsignedInt(reader.getDOP().getZoomType()) != 0)
            DocumentEx.getViewSetup().setZoomType(ZoomType.valueOf(Byte.toUnsignedInt(reader.getDOP().getZoomType())));
        //Zoom Percentage
        if (reader.getDOP().getZoomPercent() != 0 && reader.getDOP().getZoomPercent() != 100)
            DocumentEx.getViewSetup().setZoomPercentValue(reader.getDOP().getZoomPercent());

		DocumentEx.setStandardAsciiFont(reader.getStandardAsciiFont());
		DocumentEx.setStandardFarEastFont(reader.getStandardFarEastFont());
		DocumentEx.setStandardNonFarEastFont(reader.getStandardNonFarEastFont());
		DocumentEx.setStandardBidiFont(reader.getStandardBidiFont());
		DocumentEx.getProperties().setVersion(reader.getVersion());

    }

    /**
     * Copies only the built-in properties, the same step that opens readDocumentProperties.
     */
    private void readBuiltInDocumentProperties(WordReader reader) throws Exception
    {
        if (reader.getBuiltinDocumentProperties() != null)
        {
            DocumentEx.m_builtinProp = reader.getBuiltinDocumentProperties();
        }
    }

    /**
     * Stores the DOP and copies its 2003 enforce-protection setting into DocumentEx's enforcement.
     */
    private void readDOP(WordReader reader) throws Exception
    {
        if (reader.getDOP() != null)
        {
            DocumentEx.setDOP(reader.getDOP());
            // The document's enforcement, which Docx writes, follows the DOP's.
            DocumentEx.setEnforcement(reader.getDOP().getDop2003().getEnforceDocProt());
        }
    }

    /**
     * Delegates to the tables data, which decides whether each subdocument type is present.
     */
    private boolean subDocumentExists(WordReader reader, WordSubdocument wsType) throws Exception
    {
        return ( reader.getTablesData()).hasSubdocument(wsType);
    }

    /**
     * The base adapter is closed first. Each sub-adapter is then closed and set to null, so a
     * second call skips them.
     */
    void close() throws Exception
    {
        super.close();
        if (m_annAdapter != null)
        {
            m_annAdapter.close();
            m_annAdapter = null;
        }
        if (m_ftnAdapter != null)
        {
            m_ftnAdapter.close();
            m_ftnAdapter = null;
        }
        if (m_endNoteAdapter != null)
        {
            m_endNoteAdapter.close();
            m_endNoteAdapter = null;
        }
        if (m_txbxAdapter != null)
        {
            m_txbxAdapter.close();
            m_txbxAdapter = null;
        }
        if (m_hfAdapter != null)
        {
            m_hfAdapter.close();
            m_hfAdapter = null;
        }
    }

    //Overridden from base class
    protected boolean endOfTextBody(WordReaderBase reader ,WordChunkType chunkType)throws Exception
    {
        // The main body stops at a section end as well as at document end, so each pass of read's
        // loop fills exactly one section's body.
        return (chunkType.getEnumValue() == WordChunkType.SectionEnd.getEnumValue()) || (chunkType.getEnumValue() == WordChunkType.DocumentEnd.getEnumValue());
    }

    /**
     * Comments are handed out in stored order, one per annotation reference met in the body. This
     * means the nth reference gets the nth comment read by AnnotationAdapter.
     */
    protected void readAnnotation(WordReaderBase reader) throws Exception
    {
        if (m_annAdapter != null)
        {
            WComment comm = m_annAdapter.getNextComment();
            if (comm != null)
            {
                // A comment with an empty tag bookmark gets one generated, before
                // updateCommentMarks uses the tag for its start and end marks.
                if (ObjectSupport.equals(comm.getFormat().getTagBkmk(), ""))
                    comm.getFormat().updateTagBkmk();

                updateCommentMarks(comm);

                getCurrentParagraph().getItems().add(comm);
                // RefSupport copies the flag into a holder, setTriggerElement updates it, and the
                // result is written back. This same pattern repeats for each trigger flag in this
                // class.
                RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(Integer.valueOf(DocumentEx.m_supportedElementFlag_1));
                DocumentEx.setTriggerElement(m_supportedElementFlag_1_ref, 10);
                DocumentEx.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
                RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(Integer.valueOf(DocumentEx.m_notSupportedElementFlag));
                DocumentEx.setTriggerElement(m_notSupportedElementFlag_ref, 6);
                DocumentEx.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue().intValue();
            }
        }
    }

    /**
     * One reference chunk can carry several note markers. The loop takes one footnote or endnote
     * per pass, for as long as isMultipleFootNoteEndNoteMarker reports that more markers remain in
     * the chunk. A null WordReader skips the loop.
     */
    protected void readFootnote(WordReaderBase reader) throws Exception
    {
        WFootnote footnote = null;
        WordReader wReader = ObjectSupport.instanceOf(reader, WordReader.class);
        boolean isMultipleFootnoteText = true;
        boolean isCustomFootnoteSplittedText = false;
        String footNoteMarker = "";
        while ((wReader != null) && isMultipleFootnoteText)
        {
            footnote = null;
            footNoteMarker = reader.getTextChunk();
            if (wReader.getIsFootnote())
            {
                footnote = m_ftnAdapter.getNextFootEndNote();

                // When a custom split length is set and falls inside the chunk, the marker is the
                // chunk text after that offset. For example, chunk "ab" with length 1 gives marker
                // "b".
                if (wReader.getCustomFnSplittedTextLength() > -1)
                {
                    isCustomFootnoteSplittedText = true;
                    footNoteMarker = wReader.getCustomFnSplittedTextLength() < wReader.getTextChunk().length() ? reader.getTextChunk().substring(wReader.getCustomFnSplittedTextLength()) : footNoteMarker;
                }
            }
            else if (wReader.getIsEndnote())
            {
                footnote = m_endNoteAdapter.getNextFootEndNote();
            }
            RefSupport<String> footNoteMarker_ref = new RefSupport<String>(footNoteMarker);
            // The marker is passed by reference. The helper may cut it down to the part belonging
            // to this note, and may also rewrite the reader's text chunk for the next pass.
            isMultipleFootnoteText = isMultipleFootNoteEndNoteMarker(footNoteMarker_ref, wReader, footnote, isCustomFootnoteSplittedText);
            footNoteMarker = footNoteMarker_ref.getValue();
            if (footnote != null)
            {
                getCurrentParagraph().getItems().add(footnote);
                RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(Integer.valueOf(DocumentEx.m_supportedElementFlag_1));
                DocumentEx.setTriggerElement(m_supportedElementFlag_1_ref, 21);
                DocumentEx.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();

                // A note reached from a chunk other than Footnote keeps the marker text and stops
                // auto-numbering. A Symbol chunk also supplies the symbol code and the font name
                // at the descriptor's font code.
                if (reader.getChunkType().getEnumValue() != WordChunkType.Footnote.getEnumValue())
                {
                    footnote.setCustomMarker(footNoteMarker);
                    footnote.setIsAutoNumbered(false);
                }
                if (reader.getChunkType().getEnumValue() == WordChunkType.Symbol.getEnumValue())
                {
                    SymbolDescriptor symbolDescriptor = reader.getSymbolDescriptor();
                    footnote.setSymbolCode((symbolDescriptor).getCharCode());
                    footnote.setSymbolFontName(reader.getStyleSheet().getFontNamesList().get(symbolDescriptor.getFontCode()));
                }
                // The marker's character format and the paragraph format come from the reader's
                // current position.
                this.readCharacterFormat(reader, footnote.getMarkerCharacterFormat());
                this.readParagraphFormat(reader, getCurrentParagraph());
            }
        }
    }

    /**
     * Thin wrapper over StringSupport.startsWith, used for every prefix test in the marker helper.
     */
    boolean startsWithExt(String text, String value) throws Exception
    {
        return (StringSupport.startsWith(text, value));
    }

    /**
     * The text tested is the chunk after the custom split offset when that offset is valid, or the
     * whole chunk otherwise. The method returns false when there is no note, or when the note's
     * first paragraph already starts with that text.
     */
    private boolean isMultipleFootNoteEndNoteMarker(RefSupport<String> footNoteMarker, WordReader wReader, WFootnote footnote, boolean isCustomFootnoteSplittedText) throws Exception
    {
        boolean isCorrectSplittedtextLength = (wReader.getCustomFnSplittedTextLength() < wReader.getTextChunk().length()) ? true : false;
        String textChunk = isCustomFootnoteSplittedText && isCorrectSplittedtextLength ? wReader.getTextChunk().substring(wReader.getCustomFnSplittedTextLength()): wReader.getTextChunk();
        if (footnote == null)
            return false;
        // Otherwise the marker is built as the longest prefix of the chunk (at least one
        // character) that starts the note's first paragraph. Every occurrence of that marker is
        // then removed from the chunk.
        if (footnote.getTextBody().getParagraphs().getCount() > 0 && !startsWithExt(footnote.getTextBody().getParagraphs().get(0).getText(), textChunk))
        {
            char ch;
            for (int i = 0; i < textChunk.length(); i++)
            {
                ch = textChunk.charAt(0);
                footNoteMarker.setValue(String.valueOf(ch));
                break;
            }

            for (int i = 1; i < textChunk.length(); i++)
            {
                ch = textChunk.charAt(i);
                if (startsWithExt(footnote.getTextBody().getParagraphs().get(0).getText(), StringSupport.concat(footNoteMarker.getValue(), String.valueOf(ch))))
                    footNoteMarker.setValue(StringSupport.concat(footNoteMarker.getValue(), String.valueOf(ch)));
                else
                    break;
            }
            textChunk = StringSupport.replace(textChunk, footNoteMarker.getValue(), "");
            // The adapter index already points past the note just taken, so this fetches the first
            // paragraph of the following note. Example: chunk "12", notes "1 text" and "2 text".
            // The marker becomes "1", the remainder "2" starts the next note, so the chunk is set
            // to "2" and true is returned.
            WParagraph para = null;
            if (wReader.getIsFootnote() && m_ftnAdapter.m_currFootEndnoteIndex < m_ftnAdapter.m_footEndNotes.getCount())
                 para = m_ftnAdapter.m_footEndNotes.get(m_ftnAdapter.m_currFootEndnoteIndex).getTextBody().getParagraphs().get(0);
            else if(wReader.getIsEndnote() && m_endNoteAdapter.m_currFootEndnoteIndex < m_endNoteAdapter.m_footEndNotes.getCount())
                 para = m_endNoteAdapter.m_footEndNotes.get(m_endNoteAdapter.m_currFootEndnoteIndex).getTextBody().getParagraphs().get(0);
                        
            if (para != null && startsWithExt(para.getText(), textChunk))
            {
               wReader.setTextChunk(textChunk); 
               return true;
            }
            // When the remainder does not start the next note, the marker reverts to the whole
            // chunk, unless a valid custom split applies, and false ends the caller's loop.
            footNoteMarker.setValue(isCustomFootnoteSplittedText && isCorrectSplittedtextLength ? footNoteMarker.getValue() : wReader.getTextChunk());
            return false;
        }
        else
            return false;
    }

    /**
     * Empty override; read calls the reader's own readDocumentEnd directly.
     */
    protected void readDocumentEnd(WordReaderBase reader) throws Exception
    { }

    /**
     * Text boxes are matched by the shape id in the file shape address, and only those built by
     * TextboxAdapter are added. Position origins are skipped when the Fib's NFibNew exceeds
     * 0x00C1.
     */
    protected void readTextBox(WordReaderBase reader, FileShapeAddress fspa) throws Exception
    {
        if (m_txbxAdapter == null)
        {
            return;
        }
		boolean skipPositionOrigins = reader.getTablesData().getFib().getNFibNew() > 0x00C1;
        WTextBox textbox = m_txbxAdapter.readTextBoxShape(fspa, skipPositionOrigins);
        if (textbox != null)
        {
            // The text box takes its character format from the reader's current properties. It is
            // added to the current paragraph after its trigger flag is set.
            CharacterPropertiesConverter.sprmsToFormat(reader, textbox.getCharacterFormat());
            RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(Integer.valueOf(DocumentEx.m_supportedElementFlag_2));
            DocumentEx.setTriggerElement(m_supportedElementFlag_2_ref, 13);
            DocumentEx.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
            getCurrentParagraph().getItems().add(textbox);
        }
    }

    /**
     * A picture whose shape id has a text box gets that box's body as its embedded body. Otherwise
     * it is left unchanged.
     */
    protected void checkTextEmbed(DocIOShapeBase shape, WPicture picture) throws Exception
    {
        if (m_txbxAdapter == null)
        {
            return;
        }

        WTextBox textBox = m_txbxAdapter.getAutoShapeTextBox(shape.getShapeProps().getSpid());

        if (textBox == null)
        {
            return;
        }

        picture.setEmbedBody(textBox.getTextBoxBody());
    }

    

    //Overridden from base class    
    protected void readAutoShapeTextBox(int shapeId, ShapeObject shapeObj) throws Exception
    {
        // A main-document text box found under the shape id is added to the shape's auto-shape
        // text collection, with the header flag cleared.
        if (m_txbxAdapter == null)
            return;
        WTextBox autoShapeTextBox = m_txbxAdapter.getAutoShapeTextBox(shapeId);
        if (autoShapeTextBox != null)
        {
            shapeObj.setIsHeaderAutoShape(false);
            shapeObj.getAutoShapeTextCollection().add(autoShapeTextBox);
        }
    }

    //Overridden from base class
    protected void processCommText(WordReaderBase reader, WParagraph para) throws Exception
    {
        // Links the paragraph's last item to the current comment when the text just read falls
        // within the comment's range, from StartTextPos to Position. getCurrentComment does not
        // advance, so the same comment gathers items until readAnnotation takes it.
        if (!(reader instanceof WordReader) || m_annAdapter == null || para == null)
            return;
        if (para.getItems().getCount() == 0)
            return;
        if (m_annAdapter.getComments() == null || m_annAdapter.getComments().getCount() == 0)
            return;
        WComment comment = m_annAdapter.getCurrentComment();

        if (comment != null)
        {
            {
                // A range that lies fully inside the comment is added whole. A text range that
                // overlaps one edge or both edges is split so that only the overlapping piece is
                // added.
                if ((reader.getStartTextPos() >= (comment.getFormat().getStartTextPos())) && (reader.getEndTextPos() <= comment.getFormat().getPosition()))
                {
                    (comment.getCommentedItems().getInnerList()).add(para.getLastItem());
                }
                else
                {
                    //Split the text range if comment start and end pos mid in the text                    
                    if ((para.getLastItem() instanceof WTextRange) && comment.getFormat().getStartTextPos() <= reader.getEndTextPos())
                    {
                        //comment start and end pos mid in the text range
                        if ((reader.getStartTextPos() < comment.getFormat().getStartTextPos() && reader.getEndTextPos() <= comment.getFormat().getPosition()))
                        {
                            // The range starts before the comment and ends inside it. For range
                            // 10..20 and comment 15..30, the split keeps 5 characters, and the
                            // appended tail is the commented item.
                            splitCommText(para, reader.getStartTextPos(), comment.getFormat().getStartTextPos());
                            (comment.getCommentedItems().getInnerList()).add(para.getLastItem());
                        }
                        else if ((reader.getStartTextPos() > comment.getFormat().getStartTextPos() && reader.getEndTextPos() > comment.getFormat().getPosition() && reader.getStartTextPos() < comment.getFormat().getPosition()))
                        {
                            // The range starts inside the comment and runs past its end. For range
                            // 20..40 and comment 15..30, the first 10 characters stay in the
                            // original item, which becomes the previous sibling and is the one
                            // commented.
                            splitCommText(para, reader.getStartTextPos(), comment.getFormat().getPosition());
                            (comment.getCommentedItems().getInnerList()).add(ObjectSupport.instanceOf(para.getLastItem().getPreviousSibling(), ParagraphItem.class));
                        }
                        else if(reader.getStartTextPos() < comment.getFormat().getStartTextPos() && reader.getEndTextPos() > comment.getFormat().getPosition())
                        {
                            // The range spans the whole comment. For range 10..40 and comment
                            // 15..30, the first split leaves a 25-character tail, and the second
                            // split cuts 15 of those off. The middle 15-character piece is the
                            // previous sibling and is commented.
                            splitCommText(para, reader.getStartTextPos(), comment.getFormat().getStartTextPos());
                            splitCommText(para, comment.getFormat().getStartTextPos(), comment.getFormat().getPosition());
                            (comment.getCommentedItems().getInnerList()).add(ObjectSupport.instanceOf(para.getLastItem().getPreviousSibling(), ParagraphItem.class));
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the paragraph's last text range, keeping splitPos minus startTextPos characters and
     * appending the rest as a new range with the same character format. For example, "HelloWorld"
     * with start 10 and split 15 keeps "Hello" and appends "World".
     */
    private void splitCommText(WParagraph para, int startTextPos, int splitPos) throws Exception
    {
        // Nothing changes when splitPos is not past startTextPos, or when the cut would be longer
        // than the text.
        if (splitPos > startTextPos)
        {
            WTextRange textRange = ObjectSupport.instanceOf(para.getLastItem(), WTextRange.class);
            String text = textRange.getText();
            int textRangeLen = splitPos - startTextPos;
            if (textRangeLen > text.length())
                return;
            textRange.setText(StringSupport.subString(text, 0, textRangeLen));
            String newText = StringSupport.subString(text, textRangeLen, text.length() - textRangeLen);
            IWTextRange newRange = para.appendText(newText);

            newRange.applyCharacterFormat(textRange.getCharacterFormat());
        }
    }



    /**
     * Wraps the commented items in start and end marks that share the comment's tag bookmark. A
     * comment with no commented items gets no marks.
     */
    private void updateCommentMarks(WComment comment) throws Exception
    {
        int commItemsCnt = (comment.getCommentedItems()).getCount();
        if (comment.getCommentedItems().getCount() == 0)
            return;
        WCommentMark startMark = new WCommentMark(DocumentEx, comment.getFormat().getTagBkmk());
        WCommentMark endMark = new WCommentMark(DocumentEx, comment.getFormat().getTagBkmk(),CommentMarkType.CommentEnd);
        startMark.setComment(comment);
        endMark.setComment(comment);
        comment.setCommentRangeStart((startMark));
        comment.setCommentRangeEnd( endMark);
        ParagraphItem firstItem = comment.getCommentedItems().get(0);

        // The start mark goes at the first item's index, which places it just before that item, or
        // at 0 when the item has no previous sibling.
        if (firstItem.getPreviousSibling() == null)
        {
            (firstItem.getOwnerParagraph().getItems()).insert(0, startMark);
        }
        else
        {
            int firstItemIndex = firstItem.getIndexInOwnerCollection();
            (firstItem.getOwnerParagraph().getItems()).insert(firstItemIndex, startMark);
        }

        ParagraphItem lastItem = comment.getCommentedItems().get(commItemsCnt - 1);
        if (lastItem.getNextSibling() == null)
            lastItem.getOwnerParagraph().getItems().add(endMark);
        else
        {
            // The last item's index is read after the start mark was inserted. If both items share
            // a paragraph, this index already counts that mark, so the end mark still lands
            // directly after the last item.
            int lastItemIndex = lastItem.getIndexInOwnerCollection();
            (lastItem.getOwnerParagraph().getItems()).insert(lastItemIndex + 1, endMark);
        }
    }

    /**
     * Binds each list level's picture bullet by its picture index into the list pictures. An index
     * is used only when it is 0 or more, not Integer.MAX_VALUE, and below the picture count. With
     * 3 pictures, index 2 is bound and index 3 is skipped.
     */
    private void parseListPicture() throws Exception
    {
        for(Object styleObject : DocumentEx.getListStyles())
        {
            ListStyle style = (ListStyle)styleObject;
            int count = style.getLevels().getCount();
            for (int i = 0; i < count; i++)
            {
                WListLevel listLevel = style.getLevels().get(i);
                int index = listLevel.getPicIndex();

                if (index >= 0 && index != Integer.MAX_VALUE && index <= getListPictures().getCount() - 1)
                {
                    WPicture pic = getListPictures().get(index);
                    listLevel.setPicBullet(pic);
                }
            }
        }
    }

    /**
     * When none of the odd, first-page or even headers writes a watermark, an explicit NoWatermark
     * is inserted into the section's document. Footers are not checked.
     */
    private void checkWatermark(WSection section) throws Exception
    {
        //Inserts an empty watermark when no header writes a watermark
        if (section.getHeadersFooters().getOddHeader().getWriteWatermark()||
           section.getHeadersFooters().getFirstPageHeader().getWriteWatermark()||
           section.getHeadersFooters().getEvenHeader().getWriteWatermark())	
			 
        {
        }

        else
        {
            section.getDocument().insertWatermark(WatermarkType.NoWatermark);
        }
    }
	
    //Inner classes/
    //Base adapter class
    abstract class SubDocumentAdapter extends DocReaderAdapterBase
    {
        //Methods
        void readSubDocBody(WordReader reader, WordDocument documentEx) throws Exception
        {
            // Each sub-adapter binds to the document, reads its own subdocument through the
            // abstract read, then calls unfreezeStreamPos on the main reader before returning.
            this.init(documentEx);
            this.read(reader);

            reader.unfreezeStreamPos();
        }

        /**
         * Each subclass reads every item of its subdocument and keeps it for the main adapter to
         * pull later.
         */
        abstract void read(WordReader reader) throws Exception;

    }

    /**
     * Reads footnote and endnote separator bodies, then each section's six header/footer bodies.
     * m_currentHFType selects which of a section's bodies is being filled.
     */
    class HeaderFooterAdapter extends SubDocumentAdapter
    {
        //Field
        private int m_currentHFType;
        /**
         * m_itemEnd is set by endOfTextBody when a DocumentEnd chunk is seen, and it ends a
         * section's header/footer loop.
         */
        private boolean m_itemEnd;
        private HFTextboxAdapter m_hfTxbxAdapter;

        //Constructors
        HeaderFooterAdapter()
        {
            m_currentHFType = 0;
            m_hfTxbxAdapter = null;
        }

        //Property
        HFTextboxAdapter getTextBoxAdapter() throws Exception
        {
            // Null until read finds a header text box subdocument.
            return m_hfTxbxAdapter;
        }


        //Methods
        void read(WordReader reader) throws Exception
        {
            // Header text boxes are read first, so readTextBox and readAutoShapeTextBox can find
            // them while the header bodies are read.
            int j = 0;
            WordHeaderFooterReader hfReader = ObjectSupport.instanceOf(reader.getSubdocumentReader(WordSubdocument.HeaderFooter), WordHeaderFooterReader.class);
            hfReader.setBookmarks(reader.getBookmarks());
            if (((reader.getTablesData()).hasSubdocument(WordSubdocument.HeaderTextBox)))
            {
                this.readSubdocument(reader, WordSubdocument.HeaderTextBox);
            }

            int count = DocumentEx.getSections().getCount();
            m_finalize = false;
            WTextBody curTextBody = null;

            // Reads the footnote and endnote separator text bodies.
            hfReader.moveToSection(1);
            // The first item position holds six bodies, mapped by setSeparatorBody. A body left
            // with no child entities after its empty last paragraph is removed is not assigned.
            for (j = 0; j < 6; j++)
            {
                curTextBody = new WTextBody(DocumentEx, null);
                this.readTextBody(hfReader, curTextBody);
                this.removeLastParagraph(curTextBody);
                if (curTextBody.getChildEntities().getCount() > 0)
                {
                    this.setSeparatorBody(curTextBody, j);
                }
            }


            for (int i = 0; i < count; i++)
            {
                // Each section's headers start at item 6, after the six separator bodies.
                hfReader.moveToSection(i + 1);
                WSection curSection = DocumentEx.getSections().get(i);
                m_itemEnd = false;

                hfReader.moveToItem(6);
                hfReader.setHeaderType(HeaderType.valueOf(0));
                // The counter is reset because endOfTextBody also advanced it during the separator
                // pass. Each EndOfSubdocText chunk then moves on to the next of the section's
                // bodies.
                m_currentHFType = 0;
                while (!m_itemEnd)
                {
                    curTextBody = ObjectSupport.instanceOf(curSection.getHeadersFooters().get(m_currentHFType), WTextBody.class);
                    this.readTextBody(hfReader, curTextBody);
                    // Footer types set trigger element 20, and any other valid header type sets
                    // 22. Nested text bodies are cleared after each body.
                    if (hfReader.getHeaderType().getEnumValue() == HeaderType.EvenFooter.getEnumValue() ||
                        hfReader.getHeaderType().getEnumValue() == HeaderType.FirstPageFooter.getEnumValue() ||
                        hfReader.getHeaderType().getEnumValue() == HeaderType.OddFooter.getEnumValue())
                    {
                        RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(Integer.valueOf(DocumentEx.m_supportedElementFlag_1));
                        DocumentEx.setTriggerElement(m_supportedElementFlag_1_ref, 20);
                        DocumentEx.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
                    }
                    else if (hfReader.getHeaderType().getEnumValue() != HeaderType.InvalidValue.getEnumValue())
                    {
                        RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(Integer.valueOf(DocumentEx.m_supportedElementFlag_1));
                        DocumentEx.setTriggerElement(m_supportedElementFlag_1_ref, 22);
                        DocumentEx.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
                    }
                    m_nestedTextBodies.clear();
                }

                m_itemEnd = false;
                m_currentHFType = 0;
                // Empty trailing paragraphs are removed from all six of the section's bodies.
                this.removeHFLastParagraphs(curSection);
            }
        }

        /**
         * Indexes 0 to 2 set the footnote separator, continuation separator and continuation
         * notice, and 3 to 5 set the same three for endnotes. Any other index is ignored.
         */
        private void setSeparatorBody(WTextBody textBody, int index) throws Exception
        {
            switch (index)
            {
                case 0:
                    {
                        (DocumentEx.getFootnotes()).setSeparator(textBody);
                    }
                    break;
                case 1:
                    {
                        (DocumentEx.getFootnotes()).setContinuationSeparator(textBody);
                    }
                    break;
                case 2:
                    {
                        (DocumentEx.getFootnotes()).setContinuationNotice(textBody);
                    }
                    break;
                case 3:
                    {
                        (DocumentEx.getEndnotes()).setSeparator(textBody);
                    }
                    break;
                case 4:
                    {
                        (DocumentEx.getEndnotes()).setContinuationSeparator(textBody);
                    }
                    break;
                case 5:
                    {
                        (DocumentEx.getEndnotes()).setContinuationNotice(textBody);
                    }
                    break;
            }
        }

        /**
         * The header text box adapter is closed along with this one.
         */
        void close() throws Exception
        {
            super.close();
            if (m_hfTxbxAdapter != null)
            {


                m_hfTxbxAdapter.close();
                m_hfTxbxAdapter = null;
            }
        }

        /**
         * Each EndOfSubdocText moves to the next header/footer body but never past index 5. A
         * sixth one leaves the counter at 5, so that body is read into again.
         */
        protected boolean endOfTextBody(WordReaderBase reader ,WordChunkType chunkType) throws Exception
        {
            m_currentHFType += ((chunkType.getEnumValue() == WordChunkType.EndOfSubdocText.getEnumValue()) && (m_currentHFType < 5)) ? (1) : (0);
            m_itemEnd = chunkType.getEnumValue() == WordChunkType.DocumentEnd.getEnumValue();
            return (chunkType.getEnumValue() == WordChunkType.DocumentEnd.getEnumValue()) || (chunkType.getEnumValue() == WordChunkType.EndOfSubdocText.getEnumValue());
        
        }

        /**
         * Same as the main document's text box hook, but it uses the header text box adapter and
         * sets no trigger flag.
         */
        protected void readTextBox(WordReaderBase reader, FileShapeAddress fspa) throws Exception
        {
            if (m_hfTxbxAdapter == null)
                return;
			boolean skipPositionOrigins = reader.getTablesData().getFib().getNFibNew() > 0x00C1;
            WTextBox textbox = m_hfTxbxAdapter.readTextBoxShape(fspa, skipPositionOrigins);
            if (textbox != null)
            {
                CharacterPropertiesConverter.sprmsToFormat(reader, textbox.getCharacterFormat());                
                getCurrentParagraph().getItems().add(textbox);
            }
        }

        /**
         * The watermark is read into this adapter's current text body.
         */
        protected boolean readWatermark(WordReaderBase reader) throws Exception
        {
            return reader.readWatermark(DocumentEx, m_textBody);
        }

        //Overridden from base class        
        protected void readAutoShapeTextBox(int shapeId, ShapeObject shapeObj) throws Exception
        {
            // Header auto-shapes are marked as header shapes and become the owner of their text
            // box. The main-document version does neither.
            if (m_hfTxbxAdapter == null)
                return;
            WTextBox autoShapeTextBox = m_hfTxbxAdapter.getAutoShapeTextBox(shapeId);
            if (autoShapeTextBox != null)
            {
                shapeObj.setIsHeaderAutoShape(true);
                autoShapeTextBox.setOwner(shapeObj);
                shapeObj.getAutoShapeTextCollection().add(autoShapeTextBox);
            }
        }

        /**
         * Same as the main version, but looks up header text boxes.
         */
        protected void checkTextEmbed(DocIOShapeBase shape, WPicture picture) throws Exception
        {
            if (m_hfTxbxAdapter == null)
            {
                return;
            }

            WTextBox textBox = m_hfTxbxAdapter.getAutoShapeTextBox(shape.getShapeProps().getSpid());

            if (textBox == null)
            {
                return;
            }

            picture.setEmbedBody(textBox.getTextBoxBody());
        }
        /**
         * Only HeaderTextBox creates an adapter here; any other type reads nothing.
         */
        private void readSubdocument(WordReader reader, WordSubdocument wsType) throws Exception
        {
            SubDocumentAdapter adapter = null;
            switch (wsType.toString())
            {
                case "HeaderTextBox":
                    adapter = m_hfTxbxAdapter = new HFTextboxAdapter();
                    break;
            }

            if (adapter != null)
            {
                adapter.readSubDocBody(reader, DocumentEx);
            }
        }

        /**
         * Checks all six bodies and removes only a last paragraph that has no items.
         */
        private void removeHFLastParagraphs(IWSection section) throws Exception
        {
            for (int i = 0; i < 6; i++)
            {
                BodyItemCollection bodyItems = section.getHeadersFooters().get(i).getItems();
                IWParagraph lastPara = ObjectSupport.instanceOf(bodyItems.getLastItem(), IWParagraph.class);
                if (lastPara != null && lastPara.getItems().getCount() == 0)
                {
                    bodyItems.remove(lastPara);
                }
            }
        }

        /**
         * Removes the body's last paragraph only when it is empty; non-paragraph last items are
         * left alone.
         */
        private void removeLastParagraph(WTextBody textBody) throws Exception
        {
            IWParagraph lastPara = ObjectSupport.instanceOf(textBody.getItems().getLastItem(), IWParagraph.class);
            if (lastPara != null && lastPara.getItems().getCount() == 0)
            {
                textBody.getItems().remove(lastPara);
            }
        }
    }


    /**
     * Reads every comment with its text body into m_comments in file order. It then serves them in
     * that order to readAnnotation and processCommText.
     */
    class AnnotationAdapter extends SubDocumentAdapter
    {
        //Fields
        private ListSupport<WComment> m_comments;
        /**
         * m_currCommentIndex counts comments while reading and is reset to 0 afterwards. From then
         * on it points at the next comment to hand out.
         */
        private WComment m_currComment;
        private int m_currCommentIndex;

        //Constructors
        AnnotationAdapter()
		{
			try {
				m_comments = new ListSupport<WComment>(WComment.class);
			} catch (Exception e) { }
			m_currComment = null;
			m_currCommentIndex = 0;
        }

        //Property
        WComment getCurrentComment() throws Exception
        {
            // Returns the comment at the index without advancing, or null once all comments have
            // been handed out.
            WComment comment = null;
            if (m_currCommentIndex < m_comments.getCount())
            {
                comment = m_comments.get(m_currCommentIndex);
            }
            return comment;
        }

        /**
         * May be null after close.
         */
        ListSupport<WComment> getComments() throws Exception
		{
            return m_comments;
        }

        /**
         * The do-while adds at least one comment, even for an empty subdocument. The body of each
         * comment ends when the reader's item number no longer equals the comment's index.
         */
        void read(WordReader reader) throws Exception
        {
            // Reads each comment with its text body.
            WordAnnotationReader wsReader = ObjectSupport.instanceOf(reader.getSubdocumentReader(WordSubdocument.Annotation), WordAnnotationReader.class);
            wsReader.setBookmarks(reader.getBookmarks());
            do
            {
                this.addComment(wsReader);
                this.readTextBody(wsReader, m_currComment.getTextBody());
                m_currCommentIndex++;
            } while (wsReader.getChunkType().getEnumValue() != WordChunkType.DocumentEnd.getEnumValue());

            // The index goes back to 0 so the main body's getNextComment starts from the first
            // comment.
            m_currCommentIndex = 0;
        }

        /**
         * Returns the comment at the index and then advances, so each comment is given out once.
         */
        WComment getNextComment() throws Exception
        {
            WComment comment = null;
            if (m_currCommentIndex < m_comments.getCount())
            {
                comment = m_comments.get(m_currCommentIndex++);
            }
            return comment;
        }

        //Methods
        private void addComment(WordAnnotationReader reader) throws Exception
        {
            // The format is read before the comment is stored, taking its position and bookmark
            // offsets from the reader's current item.
            m_currComment = new WComment(DocumentEx);
            this.readCommentFormat(reader, m_currComment.getFormat());
            m_comments.add(m_currComment);
        }

        /**
         * A body ends when the reader moves to another item number or reaches the document end.
         */
        protected boolean endOfTextBody(WordReaderBase reader ,WordChunkType chunkType) throws Exception
        {
         return  (ObjectSupport.instanceOf(reader, WordAnnotationReader.class).getItemNumber() != m_currCommentIndex) ||
                 (chunkType.getEnumValue() == WordChunkType.DocumentEnd.getEnumValue());
        }

        void close() throws Exception
        {
            super.close();
            if (m_comments != null)
            {
                m_comments.clear();
                m_comments = null;
            }
            m_currComment = null;
        }

        /**
         * Nothing is set when the reader has no descriptor. The tag bookmark is stored as a
         * decimal string, so 7 becomes "7".
         */
        private void readCommentFormat(WordAnnotationReader reader, WCommentFormat format) throws Exception
        {
            AnnotationDescriptor desc = reader.getDescriptor();

            if (desc != null)
            {
                format.setUserInitials((desc).getUserInitials());
                format.setUser(reader.getUser());
                format.setBookmarkStartOffset(reader.getBookmarkStartOffset());
                format.setBookmarkEndOffset(reader.getBookmarkEndOffset());
                format.setPosition(reader.getPosition());
                format.setTagBkmk(Int32Support.toString((desc).getTagBkmk()));
            }
				
      
        }
    }


    //Footnote adapter class
    class FootnoteAdapter extends SubDocumentAdapter
    {
        //Fields
        ListSupport<WFootnote> m_footEndNotes;
        /**
         * m_footEndNotesCount is one less than the count of entries in the tables data; for
         * example, 4 entries read 3 notes. The index works like the comment index: it counts while
         * reading, then serves notes in order.
         */
        protected WFootnote m_currFootEndNote;
        int m_currFootEndnoteIndex;
        protected int m_footEndNotesCount;

        //Constructors
        FootnoteAdapter()
        {
			try {
				m_footEndNotes = new ListSupport<WFootnote>(WFootnote.class);
			} catch (Exception e) { }
            m_currFootEndNote = null;
            m_currFootEndnoteIndex = 0;
        }

        //Methods
        void read(WordReader reader) throws Exception
        {
            // Each note moves the reader to its item by index before reading, and ends when the
            // item number changes.
            WordSubdocumentReader wsReader = this.init(reader);
            wsReader.setBookmarks(reader.getBookmarks());
            for (int i = 0; i < m_footEndNotesCount; i++)
            {
                addFootEndNote(wsReader);
                wsReader.moveToItem(m_currFootEndnoteIndex);
                this.readTextBody(wsReader, m_currFootEndNote.getTextBody());
                m_currFootEndnoteIndex++;
            }
            // Reset so readFootnote's getNextFootEndNote starts at the first note.
            m_currFootEndnoteIndex = 0;
        }

        /**
         * Returns the next note and advances, or null when every note has been given out.
         */
        WFootnote getNextFootEndNote() throws Exception
        {
            WFootnote footnote = null;

            if (m_currFootEndnoteIndex < m_footEndNotes.getCount())
            {
                footnote = m_footEndNotes.get(m_currFootEndnoteIndex++);
            }

            return footnote;
        }

        /**
         * Overridden by EndnoteAdapter to count endnotes and use the endnote reader instead.
         */
        protected WordSubdocumentReader init(WordReader reader) throws Exception
        {
            m_footEndNotesCount = (reader.getTablesData()).getFootnotes().getCount() - 1;
            return ObjectSupport.instanceOf(reader.getSubdocumentReader(WordSubdocument.Footnote), WordFootnoteReader.class);
        }

        /**
         * Creates one footnote-type note per item; the reader argument is not used.
         */
        protected void addFootEndNote(IWordSubdocumentReader reader) throws Exception
        {
            m_currFootEndNote = new WFootnote(DocumentEx);
            m_currFootEndNote.setFootnoteType(FootnoteType.Footnote);
            m_footEndNotes.add(m_currFootEndNote);
        }

        /**
         * The shared list is cleared and dropped.
         */
        void close() throws Exception
        {
            super.close();
            if (m_footEndNotes != null)
            {
                m_footEndNotes.clear();
                m_footEndNotes = null;
            }
            m_currFootEndNote = null;
        }

        /**
         * Same ending rule as comments: a change of item number or the document end.
         */
        protected boolean endOfTextBody(WordReaderBase reader ,WordChunkType chunkType) throws Exception
        {
            return (ObjectSupport.instanceOf(reader, WordFootnoteReader.class).getItemNumber() != m_currFootEndnoteIndex) ||
                   (chunkType.getEnumValue() == WordChunkType.DocumentEnd.getEnumValue());
        }

        /**
         * Empty; nothing in this class calls it.
         */
        private void readFootnoteFormat(IWordSubdocumentReader reader) throws Exception
        { }
    }

    //Endnote adapter class
    class EndnoteAdapter extends FootnoteAdapter
    {
       //Constructor
    	EndnoteAdapter()
        { }

    	
        //Methods
        protected WordSubdocumentReader init(WordReader reader) throws Exception
        {
            // Endnotes reuse the whole footnote reading loop. Only the count source and the
            // subdocument reader differ.
            m_footEndNotesCount = reader.getTablesData().getEndnotes().getCount() - 1;
            return ObjectSupport.instanceOf(reader.getSubdocumentReader(WordSubdocument.Endnote), WordEndnoteReader.class);
        }

        protected void addFootEndNote(IWordSubdocumentReader reader) throws Exception
        {
            // Endnotes are typed as Endnote and set trigger element 17 as each one is created.
            m_currFootEndNote = new WFootnote(DocumentEx);
            m_currFootEndNote.setFootnoteType(FootnoteType.Endnote);
            RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(Integer.valueOf(DocumentEx.m_supportedElementFlag_1));
            DocumentEx.setTriggerElement(m_supportedElementFlag_1_ref, 17);
            DocumentEx.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
            m_footEndNotes.add(m_currFootEndNote);
        }
    }


    /**
     * Reads text box bodies and files each one by its shape id. Main body shapes later fetch their
     * box by that id.
     */
    class TextboxAdapter extends SubDocumentAdapter
    {
        //Fields
        protected WTextBox m_currTextBox;
        /**
         * m_txbxCount stays 0 when the tables data has no text box list. The read loop then runs
         * zero times, since 0 - 1 is -1.
         */
        protected int m_txbxCount;
        protected WordSubdocument m_textBoxType = WordSubdocument.valueOf(0);
        protected int m_currentTxbxIndex;

        //<summary>
        //Contains Shape ID and Textbox.
        //</summary>
        protected ShapeObjectTextCollection m_textBoxCollection;

        //Constructors
        TextboxAdapter()
		{
			// The collection maps shape ids to text boxes.
			try {
				m_textBoxCollection = new ShapeObjectTextCollection();
			} catch (Exception e) { }
		}

        //Methods
        void read(WordReader reader) throws Exception
        {
            // Reads m_txbxCount - 1 items. An item whose shape id is 0 gets no text box and no
            // body read, but the index still advances so it stays in step with the reader's items.
            WordSubdocumentReader wsReader = this.init(reader);
            wsReader.setBookmarks(reader.getBookmarks());
            m_finalize = false;
            for (int i = 0; i < (m_txbxCount - 1); i++)
            {
                if (this.createAndAddTextBox(reader))
                {
                    wsReader.moveToItem(m_currentTxbxIndex);
                    this.readTextBody(wsReader, m_currTextBox.getTextBoxBody());
                    m_nestedTextBodies.clear();
                }
                m_currentTxbxIndex++;
            }
        }

        /**
         * Closes the shape-id collection and drops the current box.
         */
        void close() throws Exception
        {
            super.close();
            m_currTextBox = null;
            if (m_textBoxCollection != null)
            {
                m_textBoxCollection.close();
                m_textBoxCollection = null;
            }
        }

        /**
         * A body ends at the document end or when the reader's item number moves past the current
         * text box index.
         */
        protected boolean endOfTextBody(WordReaderBase reader ,WordChunkType chunkType) throws Exception
        {
            return (chunkType.getEnumValue() == WordChunkType.DocumentEnd.getEnumValue()) ||
                (m_currentTxbxIndex != ObjectSupport.instanceOf(reader, WordTextBoxReader.class).getItemNumber());
        }

        /**
         * Counts main-document text boxes and sets the type used for shape id lookups;
         * HFTextboxAdapter overrides this for header text boxes.
         */
        protected WordSubdocumentReader init(WordReader reader) throws Exception
        {
            if (reader.getTablesData().getArtObj().getMainDocTxBxs() != null)
            {
                m_txbxCount = reader.getTablesData().getArtObj().getMainDocTxBxs().getCount();
            }

            m_textBoxType = WordSubdocument.TextBox;
            return ObjectSupport.instanceOf(reader.getSubdocumentReader(WordSubdocument.TextBox), WordTextBoxReader.class);
        }

        /**
         * Creates and files a text box only when the tables data gives a non-zero shape id for the
         * current index and type.
         */
        private boolean createAndAddTextBox(WordReaderBase baseReader) throws Exception
        {
            boolean retValue = false;
            int txBxId = (baseReader.getTablesData()).getArtObj().getShapeObjectId(m_textBoxType, m_currentTxbxIndex);

            if (txBxId != 0)
            {
                this.m_currTextBox = new WTextBox(DocumentEx);
                m_textBoxCollection.addTextBox(txBxId, m_currTextBox);
                retValue = true;
            }
            return retValue;
        }

        /**
         * Returns null for a shape id with no text box. Otherwise it fills the box's format from
         * the matching Escher shape container and the file shape address, and takes visibility
         * from the container's shape options.
         */
        WTextBox readTextBoxShape(FileShapeAddress fspa, boolean skipPositionOrigins) throws Exception
        {
            WTextBox textbox = m_textBoxCollection.getTextBox(fspa.getSpid());
            if (textbox == null)
            {
                return null;
            }
            MsofbtSpContainer spContainer = null;
            if (DocumentEx.getEscher().getContainers().containsKey(fspa.getSpid()))
            {
                spContainer = ObjectSupport.instanceOf(DocumentEx.getEscher().getContainers().get(fspa.getSpid()), MsofbtSpContainer.class);
            }
            TextBoxPropertiesConverter.export(spContainer, fspa, textbox.getTextBoxFormat(), skipPositionOrigins);
            textbox.setVisible(spContainer.getShapeOptions().getVisible());
            return textbox;
        }

        //<summary>
        //Gets the text box mapped to the given shape id.
        //</summary>
        //<returns>TextBox item</returns>

        WTextBox getAutoShapeTextBox(int shapeId) throws Exception
        {
            // Returns the text box filed under the shape id, or whatever the collection gives for
            // an unknown id.
            return m_textBoxCollection.getTextBox(shapeId);
        }



    }


    /**
     * Header text box variant: it counts the header text box list, uses the HeaderTextBox type for
     * shape ids, and reads through the header text box reader.
     */
    class HFTextboxAdapter extends TextboxAdapter
    {
        //Constructors
        HFTextboxAdapter()
        { }


        //Methods
        protected WordSubdocumentReader init(WordReader reader) throws Exception
        {
            if (reader.getTablesData().getArtObj().getHfDocTxBxs() != null)
            {
                m_txbxCount = reader.getTablesData().getArtObj().getHfDocTxBxs().getCount();
            }

            m_textBoxType = WordSubdocument.HeaderTextBox;
            return ObjectSupport.instanceOf(reader.getSubdocumentReader(WordSubdocument.HeaderTextBox), WordHFTextBoxReader.class);
        }

        /**
         * Same rule as the base class, but it reads the item number from the header text box
         * reader.
         */
        protected boolean endOfTextBody(WordReaderBase reader ,WordChunkType chunkType) throws Exception
        {
            return (chunkType.getEnumValue() == WordChunkType.DocumentEnd.getEnumValue()) ||
                (m_currentTxbxIndex != (ObjectSupport.instanceOf(reader, WordHFTextBoxReader.class)).getItemNumber());
        }
    }
}
