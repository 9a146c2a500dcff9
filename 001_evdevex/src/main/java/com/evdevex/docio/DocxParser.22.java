package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.util.Iterator;

/**
 * Parses WordprocessingML runs into paragraph items, tracking the current run format and
 * Choice/Fallback pairs inside AlternateContent.
 */
class DocxParser
{
    //#region Fields

    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    /**
     * Strict namespace; attribute lookups use it instead of m_nameSpace when getIsStrict() is
     * true.
     */
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";

    private WordDocument m_doc;
    /**
     * Format of the run being parsed; may be null until an rPr or rStyle creates one, is replaced
     * at each rPr, and is saved and restored around nested runs.
     */
    private WCharacterFormat m_currentRunFormat;
   
    //#endregion

    //#region Methods

    
    private void parseRun(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception
    {
        // Reads one run element and adds its items to paraItems. The reader is first moved to the
        // run's start element, and parsing ends on the run's own end element without reading past
        // it.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        // An empty run has no end element, so the loop below would never see "r" as an EndElement;
        // return at once.
        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        boolean isAlternateContent = false;
        boolean isChoice = false;
        boolean isFallback = false;

        ParagraphItem choiceItem = null;

        reader.read();

        MemoryStreamSupport drawingStream = null;
        skipWhitespaces(reader);

        // A nested run stops on its own end "r", and the outer loop reads past it (skip stays
        // false), so this test matches only this run's end.
        while (!(ObjectSupport.equals(reader.getLocalName(), "r") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
        {
            ParagraphItem item = null;
            // skip means the handler already moved the reader past the element, so the shared read
            // at the end of the switch must not run again.
            skip = false;

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                // Switching on a null String throws NullPointerException, so a null local name is
                // mapped to a value no case matches.
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "br": 
                    case "cr": 

                        parseBreak(reader, paraItems);
                        break;

                    case "drawing": 

                        // A drawing inside Choice is kept as choiceItem so a following Fallback
                        // pict can be matched against it. It is also added at once when it is a
                        // Shape, GroupShape, XmlParagraphItem or WPicture; any other result is
                        // dropped.
                        if (isAlternateContent && isChoice)
                        {
                            // The stream is passed by reference so the drawing's stream stays
                            // available to a pict that comes after it in the same run.
                            RefSupport<MemoryStreamSupport> drawingStream_ref = new RefSupport<MemoryStreamSupport>(drawingStream);
                            choiceItem = (ParagraphItem)parseDrawing(reader, paraItems, drawingStream_ref);
                            drawingStream = drawingStream_ref.getValue();
                            item = choiceItem;

                            if (!(item instanceof Shape) && !(item instanceof GroupShape) && !(item instanceof XmlParagraphItem) && (WPicture)ObjectSupport.instanceOf(item, WPicture.class) == null)
                            {
                                item = null;

                                if (!(choiceItem instanceof XmlParagraphItem))
                                    choiceItem = null;
                            }
                            else if (choiceItem instanceof Shape && ((Shape)ObjectSupport.instanceOf(choiceItem, Shape.class)).getAutoShapeType().getEnumValue() == AutoShapeType.Rectangle.getEnumValue() && ((Shape)ObjectSupport.instanceOf(choiceItem, Shape.class)).getTextBody().getCount() > 0)
                            {
                                item = null;
                            }
                        }
                        else
                        {
                            RefSupport<MemoryStreamSupport> drawingStream_ref = new RefSupport<MemoryStreamSupport>(drawingStream);
                            item = (ParagraphItem)parseDrawing(reader, paraItems, drawingStream_ref);
                            drawingStream = drawingStream_ref.getValue();
                        }

                        skip = true;
                        break;

                    case "object": 

                        item = (ParagraphItem)parseObject(reader);
                        skip = true;
                        break;

                    case "delText": 

                    case "t": 

                        item = (ParagraphItem)parseText(reader, paraItems, false);

                        /*Text parsing may already stop at the run's end element; the next read is skipped then.*/
                        if (ObjectSupport.equals(reader.getLocalName(), "r") && (reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
                            skip = true;

                        break;

                    case "r": 

                        // The nested run may replace m_currentRunFormat through its own rPr;
                        // restoring the saved format keeps that from spreading to the rest of this
                        // run.
                        applyDirectionalOverride(m_currentRunFormat);
                        WCharacterFormat prevRunFormat = m_currentRunFormat;
                        parseRun(reader, paraItems);
                        m_currentRunFormat = prevRunFormat;
                        break;

                    case "rStyle": 

                        // m_currentRunFormat is dereferenced below, so it must be set by this
                        // point.
                        if (m_currentRunFormat == null)
                            createRunFormat(paraItems);

                        String styleId = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);

                        if (!StringSupport.isNullOrEmpty(styleId))
                        {
                            if (getStyleNameId().containsKey(styleId))
                                m_currentRunFormat.setCharStyleName(getStyleNameId().get(styleId));
                        }

                        // When several style ids map to the same name, the id is stored as well so
                        // the exact style can still be told apart. Example: ids "A1" and "A2" both
                        // map to "Emphasis", so the count is 2 and CharStyleId becomes the id read
                        // here.
                        ListSupport<String> styleValues = new ListSupport<String>(String.class);

                        styleValues.addRange(getStyleNameId().getValues());

                        DictionarySupport<String, Integer> valCount = countOccurrencesOfValue(styleValues);

                        if (m_currentRunFormat.getCharStyleName() != null)
                        {
                            if (valCount.get(m_currentRunFormat.getCharStyleName()) > 1)
                                m_currentRunFormat.setCharStyleId(styleId);
                        }

                        break;

                    case "rPr": 

                        /*Run properties of math runs (m:rPr) are not parsed here.*/
                        if (ObjectSupport.equals(reader.getName(), "m:rPr") )
                            break;

                        // The paragraph whose style supplies the base format is the owner of
                        // paraItems, or the owner paragraph of an inline content control or
                        // XmlParagraphItem.
                        WParagraph para = null;
                        para = (WParagraph)ObjectSupport.instanceOf(paraItems.getOwnerBase(), WParagraph.class);

                        if (paraItems.getOwner() instanceof InlineContentControl)
                            para = ((InlineContentControl)ObjectSupport.instanceOf(paraItems.getOwner(), InlineContentControl.class)).getOwnerParagraphValue();
                        else if (paraItems.getOwner() instanceof XmlParagraphItem)
                            para = ((XmlParagraphItem)ObjectSupport.instanceOf(paraItems.getOwner(), XmlParagraphItem.class)).getOwnerParagraphValue();

                        // A fresh format per rPr, so properties from an earlier run in the same
                        // paragraph do not carry over.
                        m_currentRunFormat = new WCharacterFormat(m_doc);

                        this.applyDirectionalOverride(m_currentRunFormat);

                        // The paragraph style's character format is applied before the run
                        // properties are parsed, so properties set on the run are parsed on top of
                        // it.
                        if (para != null && para.getParaStyle() != null)
                            m_currentRunFormat.applyBase(para.getParaStyle().getCharacterFormat());

                        parseCharacterFormat(reader, m_currentRunFormat, paraItems);
                        break;

                    case "instrText":

                    case "delInstrText":
                        item = (ParagraphItem)parseText(reader, paraItems, false);
                        skip = true;
                        break;

                    case "fldChar":
                        parseFieldMark(reader, paraItems);
                        skip = true;
                        break;

                    case "ptab": 
                    {
                        // setTriggerElement updates the flag through a reference; the result is
                        // then written back because an int field cannot be passed by reference.
                        RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
                        m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 1);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
                        item = (ParagraphItem)parseAbsoluteTab(reader);
                        break;
                    }

                    case "separator": 

                        item = (ParagraphItem)new WTextRange(m_doc);
                        // Character code 3 is stored as a special character, not as plain text.
                        updateTextRange((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class), String.valueOf((char) 3), m_currentRunFormat);
                        ((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class)).getCharacterFormat().setSpecial(true);
                        break;

                    case "continuationSeparator": 

                        item = (ParagraphItem)new WTextRange(m_doc);
                        // Character code 4 is stored the same way as the separator.
                        updateTextRange((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class), String.valueOf((char) 4), m_currentRunFormat);
                        ((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class)).getCharacterFormat().setSpecial(true);
                        break;

                    case "fldSimple": 

                        // parseFieldSimple reports whether it already moved the reader.
                        skip = parseFieldSimple(reader, paraItems);
                        break;

                    case "yearLong": 
                    {
                        RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
                        m_doc.setTriggerElement(m_supportedElementFlag_1_ref, 0);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
                        break;
                    }

                    case "yearShort": 
                    {
                        RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
                        m_doc.setTriggerElement(m_supportedElementFlag_1_ref, 1);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
                        break;
                    }

                    case "dayShort": 
                    {
                        RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
                        m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 14);
                        m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue().intValue();
                        break;
                    }

                    case "monthLong": 
                    {
                        RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
                        m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 22);
                        m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue().intValue();
                        break;
                    }

                    case "dayLong": 
                    {
                        RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
                        m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 13);
                        m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue().intValue();
                        break;
                    }

                    case "monthShort": 
                    {
                        RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
                        m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 23);
                        m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue().intValue();
                        break;
                    }

                    case "sym": 
                    {
                        RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
                        m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 8);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
                        item = (ParagraphItem)parseSymbol(reader, paraItems);
                        break;
                    }

                    case "footnoteReference": 

                    case "endnoteReference": 

                        WCharacterFormat charFormat = null;

                        if (m_currentRunFormat != null)
                        {
                            applyDirectionalOverride(m_currentRunFormat);
                            charFormat = m_currentRunFormat;
                        }

                        item = (ParagraphItem)parseFootnote(reader);

                        // Alternate chunks found inside the footnote are moved to the body of the
                        // last section and then cleared from the footnote, so each chunk is held
                        // in one place only.
                        if (((WFootnote)ObjectSupport.instanceOf(item, WFootnote.class)).getTextBody().getAlternateChunkCollection().getCount() > 0)
                        {
                            Iterator iterator = ((WFootnote)ObjectSupport.instanceOf(item, WFootnote.class)).getTextBody().getAlternateChunkCollection().iterator();
                            while (iterator.hasNext())
                            {
                                Object chunk_tempObj = iterator.next();
                                AlternateChunk chunk = (AlternateChunk)chunk_tempObj;
                                m_doc.getLastSection().getBody().getAlternateChunkCollection().add(chunk);
                            }
                        }

                        ((WFootnote)ObjectSupport.instanceOf(item, WFootnote.class) ).getTextBody().getAlternateChunkCollection().clear();

                        // Only a footnote that is not auto-numbered skips the next read; an
                        // auto-numbered one still gets it.
                        if ((WFootnote)ObjectSupport.instanceOf(item, WFootnote.class) != null && !((WFootnote)ObjectSupport.instanceOf(item, WFootnote.class) ).getIsAutoNumbered())
                            skip = true;

                        // The footnote mark takes the format of the run that holds the reference.
                        if (charFormat != null)
                            ((WFootnote)ObjectSupport.instanceOf(item, WFootnote.class) ).getMarkerCharacterFormat().importContainer(charFormat);

                        break;

                    case "footnoteRef": 

                    case "endnoteRef": 

                        item = (ParagraphItem)parseFootnoteMarker();
                        break;

                    case "annotationRef": 
                    {
                        RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
                        m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 4);
                        m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue().intValue();
                        break;
                    }

                    case "softHyphen": 
                    {
                        RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
                        m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 7);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
                        item = (ParagraphItem)new WTextRange(m_doc);
                        updateTextRange((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class), String.valueOf((char)31), m_currentRunFormat);
                        break;
                    }

                    case "noBreakHyphen": 
                    {
                        RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
                        m_doc.setTriggerElement(m_supportedElementFlag_1_ref, 28);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
                        item = (ParagraphItem)new WTextRange(m_doc);
                        updateTextRange((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class), String.valueOf((char)30), m_currentRunFormat);
                        break;
                    }

                    case "pgNum": 
                    {
                        RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
                        m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 18);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
                        appendPageFieldForPgNum(paraItems);
                        break;
                    }

                    case "pict": 
                        // The pict node is copied into a stream so it can be examined more than
                        // once: by hasOleObject and by parseShape.
                        MemoryStreamSupport shapeStream = (MemoryStreamSupport)readSingleNodeIntoStream(reader);

                        if (choiceItem != null && choiceItem instanceof XmlParagraphItem)
                        {
                            parseXmlParaItem(shapeStream);
                            break;
                        }

                        // In Word 2003 XML, a pict that holds an OLE object is not parsed as a
                        // shape.
                        if (!getIsWord2003ML() || !hasOleObject(shapeStream))
                            item = (ParagraphItem)parseShape(reader, paraItems, drawingStream, shapeStream);

                        // A Fallback text box inherits settings from the Choice item.
                        if (isAlternateContent && isChoice && item instanceof WTextBox)
                        {
                            if (choiceItem instanceof XmlParagraphItem)
                                parseTextBoxGraphics((WTextBox)ObjectSupport.instanceOf(item, WTextBox.class), (XmlParagraphItem)ObjectSupport.instanceOf(choiceItem, XmlParagraphItem.class));

                            else if (choiceItem != null && choiceItem instanceof Shape)
                                ((WTextBox)ObjectSupport.instanceOf(item, WTextBox.class)).getTextBoxFormat().setTextThemeColor(((Shape)ObjectSupport.instanceOf(choiceItem, Shape.class)).getFontRefColor().clone());

                            // Margins, line and autofit are copied from a Choice Shape only when
                            // the compatibility mode is not Word2007.
                            if (m_doc.getSettings().getCompatibilityMode().getEnumValue() != CompatibilityMode.Word2007.getEnumValue())
                            {
                                if (choiceItem != null && choiceItem instanceof Shape && item instanceof WTextBox)
                                {                                    
                                    Shape choice = (Shape)ObjectSupport.instanceOf(choiceItem, Shape.class);
                                    WTextBox textBox = (WTextBox)ObjectSupport.instanceOf(item, WTextBox.class);                                    

                                    InternalMargin choiceInternalMargin = choice.getTextFrame().getInternalMargin();
                                    InternalMargin fallbackInternalMargin = textBox.getTextBoxFormat().getInternalMargin();

                                    // Only sides present in the Choice margin's property hash are
                                    // copied; any side not set there keeps the Fallback value.
                                    if (choiceInternalMargin.getPropertiesHash().containsKey((int)(byte)0))
                                        fallbackInternalMargin.setLeft(choiceInternalMargin.getLeft());

                                    if (choiceInternalMargin.getPropertiesHash().containsKey((int)(byte)1))
                                        fallbackInternalMargin.setRight(choiceInternalMargin.getRight());

                                    if (choiceInternalMargin.getPropertiesHash().containsKey((int)(byte)2))
                                        fallbackInternalMargin.setTop(choiceInternalMargin.getTop());

                                    if (choiceInternalMargin.getPropertiesHash().containsKey((int)(byte)3))
                                        fallbackInternalMargin.setBottom(choiceInternalMargin.getBottom());

                                    if (choice.getLineFormat().getPropertiesHash().containsKey((int)(byte)13))
                                        textBox.getTextBoxFormat().setNoLine(!choice.getLineFormat().getLine());

                                    // These checks run in order, so if key 0 and key 1 or 2 are
                                    // all present, AutoFit ends as false.
                                    if (choice.getTextFrame().getPropertiesHash().containsKey((int)(byte)0))
                                        textBox.getTextBoxFormat().setAutoFit(true);                                  

                                    if (choice.getTextFrame().getPropertiesHash().containsKey((int)(byte)1))
                                        textBox.getTextBoxFormat().setAutoFit(false);

                                    if (choice.getTextFrame().getPropertiesHash().containsKey((int)(byte)2))
                                        textBox.getTextBoxFormat().setAutoFit(false);                                
                                }
                            }
                        }

                        // This needs a drawing earlier in the same run (drawingStream set). The
                        // text box keeps a clone of the Choice rectangle as its shape, and
                        // choiceItem is cleared so the end of AlternateContent does not add it.
                        if (drawingStream != null && item instanceof WTextBox && choiceItem instanceof Shape && (((Shape)ObjectSupport.instanceOf(choiceItem, Shape.class)).getAutoShapeType().getEnumValue() == AutoShapeType.Rectangle.getEnumValue() && ((Shape)ObjectSupport.instanceOf(choiceItem, Shape.class)).getTextBody().getCount() > 0))
                        {
                            ((WTextBox)ObjectSupport.instanceOf(item, WTextBox.class)).setIsShape(true);
                            ((WTextBox)ObjectSupport.instanceOf(item, WTextBox.class)).setShape((Shape)ObjectSupport.instanceOf(choiceItem.clone(), Shape.class));
                            choiceItem = null;
                        }
                        else if (isFallback && choiceItem != null)
                        {
                            if (choiceItem instanceof Shape)
                                this.importDocxPropsAndXMLRelation((Shape)ObjectSupport.instanceOf(choiceItem, Shape.class), item, shapeStream);

                            if (choiceItem instanceof GroupShape)
                            {
                                this.importDocxPropsAndXMLRelation((GroupShape)ObjectSupport.instanceOf(choiceItem, GroupShape.class), item, shapeStream);
                                updateTextBoxFormat(((GroupShape)ObjectSupport.instanceOf(choiceItem, GroupShape.class)).getChildShapes(), ((GroupShape)ObjectSupport.instanceOf(item, GroupShape.class)).getChildShapes());
                            }

                            item = null;
                        }

                        skip = true;
                        // Cleared after each pict, so a stream pairs only with the drawing that
                        // came before it.
                        drawingStream = null;
                        break;

                    case "tab": 
                    {
                        RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
                        m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 9);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
                        item = new WTextRange(m_doc);

                        String tabCharacter = String.valueOf('\t');
                        updateTextRange((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class), tabCharacter, m_currentRunFormat);
                        break;
                    }

                    case "commentReference": 

                        // A reference to an id missing from the comment map adds no item.
                        String id = reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
                        if (getComments().containsKey(id))
                        {
                            item = getComments().get(id);
                        }

                        break;

                    case "AlternateContent": 

                        isAlternateContent = true;
                        break;

                    case "Choice": 

                        // Choice counts only inside AlternateContent.
                        if (isAlternateContent)
                            isChoice = true;

                        break;

                    case "Fallback": 

                        // An empty Fallback does not count as one, so the Choice item is still
                        // added when AlternateContent ends.
                        if (isAlternateContent && !reader.getIsEmptyElement())
                            isFallback = true;

                        break;

                    default: 

                        // Word 2003 XML elements that have no case above are handled here.
                        if (this.getIsWord2003ML())
                        {
                            switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                            {
                                case "annotation": 

                                    String type = reader.getAttribute("type", "http://schemas.microsoft.com/office/word/2003/wordml");
                                    reader.getAttribute("id", "http://schemas.microsoft.com/aml/2001/core");
                                    if (ObjectSupport.equals(type, "Word.Comment"))
                                        item = (ParagraphItem)parse2003Comment(reader);
                                    break;

                                case "footnote": 

                                    item = (ParagraphItem)parse2003FootnotePart(reader, true);
                                    break;

                                case "endnote": 

                                    item = (ParagraphItem)parse2003FootnotePart(reader, false);
                                    break;
                            }
                        }

                        break;
                }

                // Advance past the current element unless its handler already did.
                if (!skip)
                    reader.read();
            }
            else if (ObjectSupport.equals(reader.getLocalName(), "AlternateContent") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
            {
                isAlternateContent = false;

                // The Choice item is added at the end only when no Fallback was parsed and it was
                // not added earlier; otherwise it would appear twice.
                if (isChoice && !isFallback && choiceItem != null && isChoiceItemNotAdded(choiceItem))
                {
                    addToParagraph(choiceItem, paraItems);

                    checkTrackChange(choiceItem);
                }

                // Reset so the next AlternateContent starts with no leftover Choice or Fallback
                // state.
                isChoice = false;
                choiceItem = null;
                isFallback = false;

                reader.read();
            }
            else
                reader.read();

            // Whitespace is skipped after every step, so the loop test and the next switch see a
            // meaningful node.
            skipWhitespaces(reader);

            // Items are added only after the reader has moved on, in document order; choice items
            // that were held back reach paraItems only through the AlternateContent branch.
            if (item != null)
            {
                addToParagraph(item, paraItems);
                checkTrackChange(item);
            }
        }
    }

    //#endregion
}
