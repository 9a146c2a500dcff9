package com.evdevex.docio;

import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.DateTimeStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.text.ParseException;
import java.time.LocalDateTime;

/**
 * Reads paragraph content and comments into m_doc. Track-change type, bidi override, current run
 * format and open comments are kept in fields across calls, so the order of calls matters.
 */
class DocxParser {
    //Fields
    private WordDocument m_doc;
    private String m_currentFile; // Helps to track the file being parsed is Footnote or Endnotes or comments
    private WCharacterFormat m_currentRunFormat;
    private StackSupport<TrackChangeType> m_trackchangeStack;
    private TrackChangeType m_trackChangeType;
    private BiDirectionalOverride m_biDirectionalOverride;
    private WCommentMark m_postCommMark;
    private DictionarySupport<String, WComment> m_comments;
    private StackSupport<WComment> m_commStack; // Contains the unCompleted comments

    /**
     * Does processing for the paragraph text. 
     * @param reader
     * @param paraItems
     */
    private void parseParagraphItems(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception {
        // Skip to the first element node
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }
        // A self-closing element such as <r/> has no children or end tag. The caller's own read()
        // moves past it.
        if (reader.getIsEmptyElement()) {
            return;
        }

        // parseDrawing and sometimes parseFieldSimple leave the reader already past their element.
        // Reading again there would drop the next sibling.
        boolean skip = false; //this will be used to avoid calling reader.Read() when the parsed item already moved the reader
        String endnode = reader.getLocalName(); //'r' node end with 'r' similarly 'pPr' with 'pPr'.
        // Step past the start tag. Otherwise the loop condition would see a local name equal to
        // endnode at once and stop before reading any child.
        reader.read();
        MemoryStreamSupport drawingStream = null;
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode) || ObjectSupport.equals(reader.getLocalName(), "p") && reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) // this condition is used to fix XML like <p:w><p:p><p:r><p:p>
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "pPr":
                        {
                            // The owning paragraph is the collection's owner by default. Items
                            // inside an inline content control or XML paragraph item use that
                            // item's owner paragraph.
                            WParagraph paragraph = (WParagraph)ObjectSupport.instanceOf(paraItems.getOwnerBase(), WParagraph.class);
                            if (paraItems.getOwner() instanceof InlineContentControl) {
                                paragraph = ((InlineContentControl)ObjectSupport.instanceOf(paraItems.getOwner(), InlineContentControl.class)).getOwnerParagraphValue();
                            }
                            else if (paraItems.getOwner() instanceof XmlParagraphItem) {
                                paragraph = ((XmlParagraphItem)ObjectSupport.instanceOf(paraItems.getOwner(), XmlParagraphItem.class)).getOwnerParagraphValue();
                            }
                            else if (paraItems.getOwner() instanceof XmlParagraphItem) {
                                paragraph = (WParagraph)ObjectSupport.instanceOf(paraItems.getOwner().getOwner(), WParagraph.class);
                            }
                            if (paragraph != null) {
                                parseParagraphFormat(reader, paragraph.getParagraphFormat());
                                // Paragraphs without a style get the "Normal" style when it exists
                                if (paragraph.getStyleName() != null && !ObjectSupport.equals(paragraph.getStyleName(), "") || m_doc.getStyles().findByName("Normal") == null) {
                                    break;
                                }
                                paragraph.applyStyle("Normal", false);
                            }
                            break;
                        }
                    case "bdo":
                        // getIsStrict picks the Strict OOXML namespace over the transitional one.
                        // Attribute lookups fail if the wrong one is used.
                        String bdo = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
                        switch (bdo == null ? "string_null_value" : bdo) {
                            case "rtl":
                                // The override stays in force for the runs that follow until the
                                // matching </bdo> end element. An unrecognised val leaves the
                                // current override unchanged.
                                m_biDirectionalOverride = BiDirectionalOverride.RTL;
                                break;
                            case "ltr":
                                m_biDirectionalOverride = BiDirectionalOverride.LTR;
                                break;
                            default:
                                break;
                        }
                        break;
                    case "drawing":
                        // The drawing stream is passed by reference and kept across all drawings
                        // in this call.
                        RefSupport<MemoryStreamSupport> drawingStream_ref = new RefSupport<MemoryStreamSupport>(drawingStream);
                        ParagraphItem item = parseDrawing(reader, paraItems, drawingStream_ref);
                        drawingStream = drawingStream_ref.getValue();
                        paraItems.add(item);
                        // The run format is cleared after each drawing and run, so the next item
                        // does not pick up this one's format.
                        m_currentRunFormat = null;
                        skip = true;
                        break;
                    case "r":
                        parseRun(reader, paraItems);
                        m_currentRunFormat = null;
                        break;
                    case "br":
                    case "cr":
                        parseBreak(reader, paraItems);
                        break;
                    case "p":
                        WParagraph paragraph = (WParagraph)ObjectSupport.instanceOf(paraItems.getOwnerBase(), WParagraph.class);
                        if (paraItems.getOwner() instanceof InlineContentControl) {
                            paragraph = ((InlineContentControl)ObjectSupport.instanceOf(paraItems.getOwner(), InlineContentControl.class)).getOwnerParagraphValue();
                        }
                        else if (paraItems.getOwner() instanceof XmlParagraphItem) {
                            paragraph = ((XmlParagraphItem)ObjectSupport.instanceOf(paraItems.getOwner(), XmlParagraphItem.class)).getOwnerParagraphValue();
                        }
                        else if (paraItems.getOwner() instanceof XmlParagraphItem) {
                            paragraph = (WParagraph)ObjectSupport.instanceOf(paraItems.getOwner().getOwner(), WParagraph.class);
                        }
                        if (paragraph != null && paragraph.getOwnerTextBody()!= null) {
                            // A p nested inside a paragraph becomes a new paragraph in the owner
                            // text body, and the nested items are parsed into it.
                            IWParagraph childParagraph = paragraph.getOwnerTextBody().addParagraph();
                            parseParagraphItems(reader, childParagraph.getItems());
                            // When the nested parse has left a following paragraph, the child's
                            // items are cloned into the front of it at the same indices, so they
                            // come before that paragraph's own items. The child is then emptied.
                            if (childParagraph.getNextSibling() != null) {
                                WParagraph nestedChildPara = (WParagraph)ObjectSupport.instanceOf(childParagraph.getNextSibling(), WParagraph.class);
                                for (int i = 0; i < childParagraph.getChildEntities().getCount(); i++) {
                                    nestedChildPara.getChildEntities().insert(i, childParagraph.getChildEntities().get(i).clone());
                                }
                                childParagraph.getChildEntities().clear();
                                nestedChildPara.getOwnerTextBody().getChildEntities().add(childParagraph);
                                // Formatting is handed down the chain parent to child to next
                                // paragraph. A list format is imported only where the receiver has
                                // no current list level and the giver has one.
                                paragraph.getParagraphFormat().nestedParaFormatting(childParagraph.getParagraphFormat());
                                if (childParagraph.getListFormat().getCurrentListLevel() == null && paragraph.getListFormat().getCurrentListLevel() != null) {
                                    childParagraph.getListFormat().importListFormat(paragraph.getListFormat());
                                }
                                childParagraph.getParagraphFormat().nestedParaFormatting(nestedChildPara.getParagraphFormat());
                                if (nestedChildPara.getListFormat().getCurrentListLevel() == null && childParagraph.getListFormat().getCurrentListLevel() != null) {
                                    nestedChildPara.getListFormat().importListFormat(childParagraph.getListFormat());
                                }
                            }
                        }
                        break;
                    case "bookmarkStart":
                        // setTriggerElement updates the flag through a RefSupport holder. The
                        // field is copied in and written back after the call, and the same pattern
                        // is used for every flag below.
                        RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                        m_doc.setTriggerElement(m_supportedElementFlag_1_ref, (int)5/*BookmarkStart*/);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue();
                        parseBookmarkStart(reader, paraItems);
                        break;
                    case "bookmarkEnd":
                        RefSupport<Integer> m_supportedElementFlag_1_ref1 = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                        m_doc.setTriggerElement(m_supportedElementFlag_1_ref1, (int)4/*BookmarkEnd*/);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref1.getValue();
                        parseBookmarkEnd(reader, paraItems);
                        break;
                    case "permStart":
                        RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
                        m_doc.setTriggerElement(m_supportedElementFlag_2_ref, (int)21/*EditableRangeStart*/);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue();
                        parseEditableRangeStart(reader, paraItems);
                        break;
                    case "permEnd":
                        RefSupport<Integer> m_supportedElementFlag_2_ref1 = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
                        m_doc.setTriggerElement(m_supportedElementFlag_2_ref1, (int)22/*EditableRangeEnd*/);
                        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref1.getValue();
                        parseEditableRangeEnd(reader, paraItems);
                        break;
                    case "commentRangeStart":
                        parseCommentRangeStart(reader, paraItems);
                        break;
                    case "commentRangeEnd":
                        parseCommentRangeEnd(reader, paraItems);
                        break;
                    case "del": // Represents Deleted content(Tracking changes)
                    case "moveFrom":
                        // The source side of moved text is read as deleted content.
                        int delPosition = ObjectSupport.equals(reader.getLocalName(), "del") ? 12 /*Delete*/ : 26 /*MoveFrom*/;
                        updateRevAuthorInformation(reader, null);
                        RefSupport<Integer> m_supportedElementFlag_1_ref2 = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                        m_doc.setTriggerElement(m_supportedElementFlag_1_ref2, delPosition);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref2.getValue();
                        RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                        //Tracking changes
                        m_doc.setTriggerElement(m_notSupportedElementFlag_ref, (int)30/*TrackingChanges*/);
                        m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue();
                        m_trackChangeType = TrackChangeType.IsDelete;
                        m_trackchangeStack.push(m_trackChangeType);
                        // The recursive call stops on the matching </del> or </moveFrom> end tag.
                        // The read() after the switch then moves past it.
                        parseParagraphItems(reader, paraItems);
                        m_trackChangeType = TrackChangeType.None;
                        m_trackchangeStack.pop();
                        // Nested del/moveFrom regions are kept on the stack, so the outer region's
                        // type is restored once the inner one ends.
                        if (m_trackchangeStack.size() > 0) {
                            m_trackChangeType = m_trackchangeStack.peek();
                        }
                        break;
                    case "ins": // Represents Inserted content(Tracking changes)
                    case "moveTo":
                        /**Move To revision is related to moved text.
                        In OOXML, every moved text has a combination of a
                        start(moveFrom) and end location(moveTo). while reading the
                        document, when we got the moveFrom element we consider that as "del" and next
                        we process another corresponding "moveTo" element as "ins".*/
                        int insPosition = ObjectSupport.equals(reader.getLocalName(), "ins") ? 24 /*insert*/ : 27 /*MoveTo*/;
                        updateRevAuthorInformation(reader, null);
                        RefSupport<Integer> m_supportedElementFlag_1_ref3 = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                        m_doc.setTriggerElement(m_supportedElementFlag_1_ref3, insPosition);
                        m_doc.m_supportedElementFlag_1 = m_supportedElementFlag_1_ref3.getValue();
                        RefSupport<Integer> m_notSupportedElementFlag_ref1 = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                        // Tracking changes
                        m_doc.setTriggerElement(m_notSupportedElementFlag_ref1, (int)30/*TrackingChanges*/);
                        m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref1.getValue();
                        m_trackChangeType = TrackChangeType.IsInsert;
                        // ins/moveTo is not pushed on the track-change stack. The type is set only
                        // for the recursive parse and is None afterwards.
                        parseParagraphItems(reader, paraItems);
                        m_trackChangeType = TrackChangeType.None;
                        break;
                    case "hyperlink":
                        // OPC (Hyperlinks container about to be read)
                        if (getIsWord2003ML()) {
                            break;
                        }
                        parseHyperlink(reader, paraItems);
                        break;
                    case "sdt":
                        // Parse the  Inline Structured Document Tag Content Element
                        /* Logic flow is as follows
                        <sdt></>  - InlineContentControl
                        <sdtPr></> sdt properties
                        <sdtContent></> sdtProperties Content*/
                        IInlineContentControl sdTagInline = new InlineContentControl(m_doc);
                        // The content control is added to the collection before its content is
                        // parsed, and its owner paragraph is flagged as holding an inline SDT
                        // item.
                        addItem((ParagraphItem)ObjectSupport.instanceOf(sdTagInline, ParagraphItem.class), paraItems);
                        if (paraItems.getOwnerBase() instanceof WParagraph) {
                            ((WParagraph)ObjectSupport.instanceOf(paraItems.getOwnerBase(), WParagraph.class)).setHasSDTInlineItem(true);
                        }
                        parseStructureDocumentTagInline(reader, (InlineContentControl)ObjectSupport.instanceOf(sdTagInline, InlineContentControl.class));
                        break;
                    case "altChunk":
                        AlternateChunk altChunk = addAlternateChunk(null);
                        addBookmark(altChunk);
                        parseAlternateChunk(reader, (AlternateChunk)ObjectSupport.instanceOf(altChunk, AlternateChunk.class));
                        altChunk.setIsParagraphItem(true);
                        break;
                    case "fldSimple":
                        skip = parseFieldSimple(reader, paraItems);
                        break;

                    default:
                        // Checks the math text body elements
                        String uri = reader.getNamespaceURI();
                        // Elements in the math namespace are only flagged here. No item is created
                        // for them.
                        if (!StringSupport.isNullOrEmpty(uri) && ObjectSupport.equals(uri, (getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/math" : "http://schemas.openxmlformats.org/officeDocument/2006/math"))) {
                            RefSupport<Integer> m_notSupportedElementFlag_ref2 = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                            m_doc.setTriggerElement(m_notSupportedElementFlag_ref2, (int)19/*Math*/);
                            m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref2.getValue();
                        }
                        if (getIsWord2003ML()) {
                            // Word 2003 XML marks bookmarks, comment ranges and revisions as
                            // annotation elements told apart by their type attribute. Unknown
                            // types create nothing, and their children are read as ordinary nodes.
                            if (ObjectSupport.equals(reader.getLocalName(), "annotation")) {
                                String type = reader.getAttribute("type", "http://schemas.microsoft.com/office/word/2003/wordml");
                                switch (type == null ? "string_null_value" : type) {
                                    case "Word.Bookmark.Start":
                                        parseBookmarkStart(reader, paraItems);
                                        break;
                                    case "Word.Bookmark.End":
                                        parseBookmarkEnd(reader, paraItems);
                                        break;
                                    case "Word.Comment.Start":
                                        parseCommentRangeStart(reader, paraItems);
                                        break;
                                    case "Word.Comment.End":
                                        parseCommentRangeEnd(reader, paraItems);
                                        break;
                                    case "Word.Insertion":
                                        // Word 2003 revisions set the type directly, without the
                                        // track-change stack.
                                        m_trackChangeType = TrackChangeType.IsInsert;
                                        parseParagraphItems(reader, paraItems);
                                        m_trackChangeType = TrackChangeType.None;
                                        break;
                                    case "Word.Deletion":
                                        m_trackChangeType = TrackChangeType.IsDelete;
                                        parseParagraphItems(reader, paraItems);
                                        m_trackChangeType = TrackChangeType.None;
                                        break;
                                }
                                // This break leaves the outer switch, so the read() after it still
                                // runs.
                                break;
                            }
                            else if (ObjectSupport.equals(reader.getLocalName(), "hlink")) {
                                parseHyperlink(reader, paraItems);
                            }
                        }
                        break;
                }
                if (!skip) {
                    reader.read();
                }
            }
            else if (ObjectSupport.equals(reader.getLocalName(), "bdo") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue()) {
                // Clearing the override on </bdo> keeps it off the runs after the bdo region.
                m_biDirectionalOverride = BiDirectionalOverride.None;
                reader.read();
            }
            else {
                // Text, whitespace and end tags of children are stepped over here.
                reader.read();
            }
        }
    }

    /**
     * Applies the character format if bidirectional override is found.
     * @param charFormat
     */
    private void applyDirectionalOverride(WCharacterFormat charFormat) throws Exception {
        // With no active override the format is left as it is. An earlier override on it is not
        // cleared.
        if (m_biDirectionalOverride.getEnumValue() != BiDirectionalOverride.None.getEnumValue()) {
            charFormat.setBiDirectionalOverride(m_biDirectionalOverride);
        }
    }

    // Comments
    /**
     * Parses comment.
     * @param reader
     */
    private void parseComment(XmlReaderSupport reader) throws ParseException, Exception {
        // The comment map is created on first use and shared with the range-mark parsing.
        if (m_comments == null) {
            m_comments = new DictionarySupport<String, WComment>(String.class, WComment.class);
        }
        WComment comment = new WComment(m_doc);
        // The id is both the map key and the comment's tag bookmark.
        String id = reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        comment.getFormat().setTagBkmk(reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
        String author = reader.getAttribute("author", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (!StringSupport.isNullOrEmpty(author)) {
            comment.getFormat().setUser(author);
        }
        String userInits = reader.getAttribute("initials", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (!StringSupport.isNullOrEmpty(userInits)) {
            comment.getFormat().setUserInitials(userInits);
        }
        String date = reader.getAttribute("date", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (!StringSupport.isNullOrEmpty(date)) {
            LocalDateTime commentDate = LocalDateTime.of(1, 1, 1, 0, 0);
            OutSupport<LocalDateTime> commentDate_out = new OutSupport<LocalDateTime>(LocalDateTime.class);
            // Parsing uses the invariant culture, so the result does not depend on the machine's
            // locale. The value set is whatever the out holder carries afterwards.
            DateTimeSupport.tryParse(date, CultureInfoSupport.getInvariantCulture(), DateTimeStyles.AdjustToUniversal, commentDate_out);
            commentDate = commentDate_out.getValue();
            comment.getFormat().setDateTime(commentDate);
        }
        // The comment is registered under its id before its body is parsed.
        m_comments.add(id, comment);
        parseBody(reader, comment, false, false);
    }

    /**
     * Parses 2003 comment.
     * @param reader
     */
    private WComment parse2003Comment(XmlReaderSupport reader) throws ParseException, Exception {
        if (m_comments == null) {
            m_comments = new DictionarySupport<String, WComment>(String.class, WComment.class);
        }
        WComment comment = new WComment(m_doc);
        // Microsoft Schema specific.
        String id = reader.getAttribute("id", "http://schemas.microsoft.com/aml/2001/core");
        comment.getFormat().setTagBkmk(reader.getAttribute("id", "http://schemas.microsoft.com/aml/2001/core"));
        String author = reader.getAttribute("author", "http://schemas.microsoft.com/aml/2001/core");
        if (!StringSupport.isNullOrEmpty(author)) {
            comment.getFormat().setUser(author);
        }
        String date = reader.getAttribute("createdate", "http://schemas.microsoft.com/aml/2001/core");
        if (!StringSupport.isNullOrEmpty(date)) {
            LocalDateTime commentDate = LocalDateTime.of(1, 1, 1, 0, 0);
            OutSupport<LocalDateTime> commentDate_out = new OutSupport<LocalDateTime>(LocalDateTime.class);
            DateTimeSupport.tryParse(date, CultureInfoSupport.getInvariantCulture(), DateTimeStyles.AdjustToUniversal, commentDate_out);
            commentDate = commentDate_out.getValue();
            comment.getFormat().setDateTime(commentDate);
        }
        String userInits = reader.getAttribute("initials", "http://schemas.microsoft.com/office/word/2003/wordml");
        if (!StringSupport.isNullOrEmpty(userInits)) {
            comment.getFormat().setUserInitials(userInits);
        }
        m_comments.add(id, comment);
        parseBody(reader, comment, false, false);
        return comment;
    }

    /**
     * Parses the comments.
     */
    private void parseComments() throws Exception {
        XmlReaderSupport reader;
        Part commPart = findPart("word/", "comments.xml");
        // A missing, streamless or zero-length comments part is skipped without error.
        if (commPart == null || commPart.getDataStream() == null || commPart.getDataStream().getLength() == 0) {
            return;
        }
        // The stream is rewound in case it was read before.
        commPart.getDataStream().setPosition(0);
        reader = UtilityMethods.createReader(commPart.getDataStream());
        // m_currentFile marks body content as coming from comments.xml while it is parsed, and is
        // reset to "" afterwards.
        m_currentFile = "comments.xml";
        parseBody(reader, null, false, false);
        m_currentFile = "";
    }

    /**
     * Loads the comment range start.
     * @param reader
     * @param paraItems
     */
    private void parseCommentRangeStart(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception {
        // Word 2003 XML takes the id from the aml core namespace, OOXML from the main
        // WordprocessingML namespace.
        String id = reader.getAttribute("id", getIsWord2003ML() ? "http://schemas.microsoft.com/aml/2001/core" : (getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
        WCommentMark commMark = new WCommentMark(m_doc, id);
        // A mark with no owning paragraph is not added. It is kept in m_postCommMark instead, and
        // a later mark replaces it.
        if (paraItems != null && paraItems.getOwnerBase() != null) {
            paraItems.add(commMark);
        }
        else {
            m_postCommMark = commMark;
        }
        // In OOXML the comment is pushed as open until its range end. Word 2003 XML does not use
        // the stack.
        if (!getIsWord2003ML()) {
            if (getComments() != null && id != null && getComments().containsKey(id)) {
                getCommentsStack().push(getComments().get(id));
            }
        }
        // An id with no parsed comment leaves the mark unlinked. Otherwise mark and comment point
        // at each other.
        if (getComments() != null && getComments().containsKey(id)) {
            commMark.setComment(getComments().get(id));
            getComments().get(id).setCommentRangeStart(commMark);
        }
    }

    /**
     * Loads the comment range end.
     * @param reader
     * @param paraItems
     */
    private void parseCommentRangeEnd(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception {
        String id = reader.getAttribute("id", getIsWord2003ML() ? "http://schemas.microsoft.com/aml/2001/core" : (getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
        WCommentMark commMark = new WCommentMark(m_doc, id, CommentMarkType.CommentEnd);
        if (paraItems != null && paraItems.getOwnerBase() != null) {
            paraItems.add(commMark);
        }
        else {
            m_postCommMark = commMark;
        }
        // The stack is only touched when it exists and has open comments.
        if (m_commStack != null && m_commStack.size() > 0) {
            updateCommentsStack(id);
        }
        if (getComments() != null && getComments().containsKey(id)) {
            commMark.setComment(getComments().get(id));
            getComments().get(id).setCommentRangeEnd(commMark);
        }
    }

    /**
     * Updates the comments stack.
     * @param id
     */
    private void updateCommentsStack(String id) throws Exception {
        WComment commentToPop = null;
        // An id that is null or not among the parsed comments leaves commentToPop null, and the
        // stack is left as it is.
        if (getComments() != null && id != null && getComments().containsKey(id)) {
            commentToPop = getComments().get(id);
        }
        ListSupport<WComment> commList = new ListSupport<WComment>(WComment.class);
        // Removes the closed comment from the open-comments stack while keeping the order of the
        // others. If it is on top, the else branch pops it. Otherwise entries above it are popped
        // into commList, it is popped, and they are pushed back in reverse. Example: bottom-to-top
        // A, B, C and an end for A gives commList [C, B], then B and C are pushed back, leaving B,
        // C.
        if (commentToPop != null && commentToPop != m_commStack.peek()) {
            while (m_commStack.size() > 0) {
                commList.add(m_commStack.peek());
                m_commStack.pop();
                if (m_commStack.peek() == commentToPop) {
                    m_commStack.pop();
                    break;
                }
            }
            for (int i = commList.getCount() - 1; i >= 0; i--) {
                m_commStack.push(commList.get(i));
            }
        }
        else if (commentToPop != null) {
            m_commStack.pop();
        }
    }

}
