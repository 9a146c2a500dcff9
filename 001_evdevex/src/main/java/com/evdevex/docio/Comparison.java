/*
 * Collects and edits the items of two Word documents under comparison; a Comparison is built for
 * the revised document and records what it finds there. The addComparisonCollection overloads walk
 * sections, bodies and paragraph items and sort tables, content controls, shapes, pictures, text
 * boxes, fields, equations, OLE objects and tables of contents into lists that are created on
 * first use and that removeFromDocCollection can trim. Images are paired across the two documents
 * by byte equality and hashed with SHA-512. For a matched pair of body items,
 * insertAndDeleteUnmatchedItems marks the unmatched original items as deleted and uses temporary
 * bookmarks with a BookmarksNavigator to copy the unmatched revised range into the original as
 * inserted content; moveCurrPosition then moves both documents past the match.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.security.cryptography.HashAlgorithmSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA512ManagedSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.lang.reflect.Array;

/**
 * Holds per-document comparison state: the collected item lists, an image hash cache and the flag
 * that keeps image matching from running twice. Each list field starts null and its getter creates
 * it on first use, and dispose sets the fields back to null, so callers should read the lists
 * through the getters and not the fields.
 */
class Comparison

{

    /**
     * The revised document. compareImagesInDoc treats its images as the revised set and insertion
     * cuts inserted content out of it, while the original document is passed in as a parameter.
     */
    private WordDocument Document;
    /**
     * Maps an image id to the hex SHA-512 string of that image's bytes; getImageHash fills it, so
     * each image's bytes are hashed at most once until dispose clears the map.
     */
    private DictionarySupport<Integer, String> m_imagesHash = null;

    DictionarySupport<Integer, String> getImagesHash() throws Exception
    {
        if (m_imagesHash == null)
        {
            m_imagesHash = new DictionarySupport<Integer, String>(Integer.class, String.class);
        }
        return m_imagesHash;
    }

    private HashAlgorithmSupport m_hashAlgorithm = null;

    /**
     * Creates a new SHA-512 instance on every call and stores it in m_hashAlgorithm; unlike the
     * list getters it does not reuse the stored instance, so each convertBytesAsHash call works
     * with a fresh hasher.
     */
    HashAlgorithmSupport getHashAlgorithm() throws Exception
    {
        m_hashAlgorithm = new SHA512ManagedSupport();
        return m_hashAlgorithm;
    }

    private ListSupport<BlockContentControl> m_blockContentControls = null;

    /**
     * Every list getter follows the same pattern: the first call creates an empty list typed with
     * the element class and later calls return that same list, so items added through one call are
     * seen by the next.
     */
    ListSupport<BlockContentControl> getBlockContentControls() throws Exception
    {
        if (m_blockContentControls == null)
        {
            m_blockContentControls = new ListSupport<BlockContentControl>(BlockContentControl.class);
        }
        return m_blockContentControls;
    }

    private ListSupport<InlineContentControl> m_inlineContentControls = null;

    ListSupport<InlineContentControl> getInlineContentControls() throws Exception
    {
        if (m_inlineContentControls == null)
        {
            m_inlineContentControls = new ListSupport<InlineContentControl>(InlineContentControl.class);
        }
        return m_inlineContentControls;
    }

    private ListSupport<Shape> m_shapes = null;

    ListSupport<Shape> getShapes() throws Exception
    {
        if (m_shapes == null)
        {
            m_shapes = new ListSupport<Shape>(Shape.class);
        }
        return m_shapes;
    }

    private ListSupport<GroupShape> m_groupShapes = null;

    ListSupport<GroupShape> getGroupShapes() throws Exception
    {
        if (m_groupShapes == null)
        {
            m_groupShapes = new ListSupport<GroupShape>(GroupShape.class);
        }
        return m_groupShapes;
    }

    private ListSupport<WPicture> m_pictures = null;

    ListSupport<WPicture> getPictures() throws Exception
    {
        if (m_pictures == null)
        {
            m_pictures = new ListSupport<WPicture>(WPicture.class);
        }
        return m_pictures;
    }

    private ListSupport<WTextBox> m_textBoxes = null;

    ListSupport<WTextBox> getTextBoxes() throws Exception
    {
        if (m_textBoxes == null)
        {
            m_textBoxes = new ListSupport<WTextBox>(WTextBox.class);
        }
        return m_textBoxes;
    }

    private ListSupport<WField> m_fields = null;

    ListSupport<WField> getFields() throws Exception
    {
        if (m_fields == null)
        {
            m_fields = new ListSupport<WField>(WField.class);
        }
        return m_fields;
    }

    int bodyItemIndex;
    
    int paraItemIndex = 0;

    private boolean m_isComparedImages = false;

    boolean getIsComparedImages() throws Exception
    {
        return m_isComparedImages;
    }

    /**
     * Returns the value it stored, so the call can be used inside an expression.
     */
    boolean setIsComparedImages(boolean value) throws Exception
    {
        m_isComparedImages = value;
        return value;
    }

    private ListSupport<WTable> m_tables = null;

    ListSupport<WTable> getTables() throws Exception
    {
        if (m_tables == null)
        {
            m_tables = new ListSupport<WTable>(WTable.class);
        }
        return m_tables;
    }

    private ListSupport<WMath> m_maths = null;

    ListSupport<WMath> getMaths() throws Exception
    {
        if (m_maths == null)
        {
            m_maths = new ListSupport<WMath>(WMath.class);
        }
        return m_maths;
    }

    private ListSupport<WOleObject> m_oles = null;

    ListSupport<WOleObject> getOLEs() throws Exception
    {
        if (m_oles == null)
        {
            m_oles = new ListSupport<WOleObject>(WOleObject.class);
        }
        return m_oles;
    }

    private ListSupport<TableOfContent> m_tocs = null;

    ListSupport<TableOfContent> getTOCs() throws Exception
    {
        if (m_tocs == null)
        {
            m_tocs = new ListSupport<TableOfContent>(TableOfContent.class);
        }
        return m_tocs;
    }
    
    boolean IsComparingMatchedCells = false;
    
    private ListSupport<String> m_revisedDocListStyles = null;

    ListSupport<String> getRevisedDocListStyles() throws Exception
    {
        if (m_revisedDocListStyles == null)
        {
            m_revisedDocListStyles = new ListSupport<String>(String.class);
        }
        return m_revisedDocListStyles;
    }


    /**
     * Binds the comparison to its revised document; no list is created until its getter is first
     * called.
     */
    Comparison(WordDocument wordDocument) throws Exception
    {
        Document = wordDocument;
    }

    /**
     * Caches by the image record's id, not by the picture, so two pictures that share an image
     * record share one entry and the bytes are hashed only on the first lookup. Example: the first
     * call for id 4 hashes the bytes and stores the result under 4; any later picture whose record
     * id is 4 gets that stored string back without its bytes being read.
     */
    String getImageHash(WPicture image) throws Exception
    {
        int imageId = image.getImageRecord().getImageId();
        String imageString = "";
        if (getImagesHash().containsKey(imageId) == false)
        {
            imageString = convertBytesAsHash(image.getImageBytes());
            getImagesHash().add(imageId, imageString);
        }
        else
        {
            imageString = getImagesHash().get(imageId);
        }
        return imageString;
    }

    /**
     * Hashes the bytes with a fresh SHA-512 instance and writes each digest byte as two lowercase
     * hex digits, padded with a zero below 16, so the 64-byte digest becomes a 128-character
     * string. Example: byte 10 gives "0a" and byte 255 gives "ff". The returned string is what
     * getImageHash caches.
     */
    String convertBytesAsHash(byte[] bytes) throws Exception
    {
        String imageString = "";
        {
            byte[] hashBytes = getHashAlgorithm().computeHash(bytes);
            {
                StringBuilderSupport hashStringBuilder = new StringBuilderSupport();
                for (byte b : hashBytes)
                {
                    hashStringBuilder.append(ByteSupport.toString(b, "x2"));
                }
                imageString = hashStringBuilder.toString();
            }
        }
        return imageString;
    }

    /**
     * Pairs each revised image with the first original image, in key order, that has identical
     * bytes and has not been claimed by an earlier revised image, and gives both records the same
     * comparedImageName. Images left unpaired keep whatever name they already had.
     */
    void compareImagesInDoc(WordDocument orginalDocument) throws Exception
    {
        if (getIsComparedImages())
        {
            return;
        }
        ImageCollection originalImages = orginalDocument.getImages();
        ImageCollection revisedImages = Document.getImages();
        {
            // Ids of original images already paired; checking it keeps one original image from
            // matching two identical revised images, so two equal revised images need two equal
            // originals before both are named.
            ListSupport<Integer> matchedOrgImageIds = new ListSupport<Integer>(Integer.class);
            {
                for (Object revImageKeyObj : revisedImages.m_collection.getKeys())
                {
                    int revImageKey = (Integer) revImageKeyObj;
                    ImageRecord revImageRecord = revisedImages.m_collection.get(revImageKey);
                    boolean isMatched = false;
                    for (Object orgImageKeyObj : originalImages.m_collection.getKeys())
                    {
                        int orgImageKey = (Integer) orgImageKeyObj;
                        {
                            if ((matchedOrgImageIds.contains(orgImageKey) == false))
                            {
                                ImageRecord orgImageRecord = originalImages.m_collection.get(orgImageKey);
                                if (compareBytes(orgImageRecord.getImageBytes(), revImageRecord.getImageBytes()))
                                {
                                    // The shared name is "Org" + original id + "Rev" + revised id;
                                    // for example original id 3 paired with revised id 7 gives
                                    // "Org3Rev7".
                                    String imageName = StringSupport.concat(new Object[] { StringSupport.concat(new Object[] { StringSupport.concat(new Object[] { "Org", Int32Support.toString(orgImageRecord.getImageId()) }), "Rev" }), Int32Support.toString(revImageRecord.getImageId()) });
                                    orgImageRecord.comparedImageName = imageName;
                                    revImageRecord.comparedImageName = imageName;
                                    matchedOrgImageIds.add(orgImageRecord.getImageId());
                                    isMatched = true;
                                    // Leaves the inner loop at the first match, so each revised
                                    // image takes at most one original.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The flag is set on both this comparison and the original document's, so a later call
        // through either side returns at once.
        setIsComparedImages(true);
        orginalDocument.getComparison().setIsComparedImages(true);
    }

    /**
     * Copies the stream into a new in-memory buffer and returns its bytes; the memory stream is
     * closed by try-with-resources after toArray, and the input stream is not closed here.
     */
    static byte[] convertStreamToBytes(StreamSupport input1) throws Exception
    {
        try (MemoryStreamSupport memoryStream = new MemoryStreamSupport())
        {
            input1.copyTo(memoryStream);
            return memoryStream.toArray();
        }
    }

    /**
     * Both streams are read into arrays before comparing, so each is consumed by the call; the
     * result follows compareBytes, including its rules for null and differing lengths.
     */
    static boolean compareStream(StreamSupport input1, StreamSupport input2) throws Exception
    {
        byte[] bytes1 = convertStreamToBytes(input1);
        byte[] bytes2 = convertStreamToBytes(input2);
        return compareBytes(bytes1, bytes2);
    }

    /**
     * Returns false when either array is null, including when both are, while two empty arrays are
     * equal. Lengths are checked first, so {1,2} against {1,2,3} fails before the loop, and
     * {1,2,3} against {1,2,4} fails at position 2. The unsigned conversion does not change the
     * outcome, since two bytes are equal exactly when their unsigned values are.
     */
    static boolean compareBytes(byte[] first, byte[] second) throws Exception
    {
        if (first != null && second != null)
        {
            if (Array.getLength(first) != Array.getLength(second))
            {
                return false;
            }
            for (int position = 0; position < Array.getLength(first); position++)
            {
                if (Byte.toUnsignedInt(first[position]) != Byte.toUnsignedInt(second[position]))
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Joins each section body's string form in section order with no separator between sections; a
     * document with no sections gives an empty builder.
     */
    StringBuilderSupport getAsString(WordDocument document) throws Exception
    {
        StringBuilderSupport docString = new StringBuilderSupport();
        for (Object sectionObj : document.getSections())
        {
            WSection section = (WSection) sectionObj;
            WTextBody sectionBody = section.getBody();
            docString.append(sectionBody.getAsString());
        }
        return docString;
    }

    /**
     * Fills the collection lists from every section, starting each body at its first item.
     */
    void addComparisonCollection(WordDocument document) throws Exception
    {
        for (Object sectionObj : document.getSections())
        {
            WSection section = (WSection) sectionObj;
            WTextBody sectionBody = section.getBody();
            addComparisonCollection(sectionBody);
        }
    }

    void addComparisonCollection(WTextBody textBody) throws Exception
    {
        addComparisonCollection(textBody, 0);
    }

    void addComparisonCollection(WTextBody textBody, int startBodyItemIndex) throws Exception
    {
        addComparisonCollection(textBody, startBodyItemIndex, 0);
    }

    /**
     * Scans the direct children of one text body from startBodyItemIndex: tables and block content
     * controls are recorded without looking inside them, paragraphs go to the paragraph-item scan,
     * and any other entity type is passed over.
     */
    void addComparisonCollection(WTextBody textBody, int startBodyItemIndex, int startParaItemIndex) throws Exception
    {
        // bodyItemIndex is a field, not a local, so traverseTillFieldEnd can move this loop
        // through its nested call. startParaItemIndex applies only to the paragraph at startBodyItemIndex.
        bodyItemIndex = startBodyItemIndex;
        // The count is read again on each pass. When a field ends in a later paragraph of this
        // same body, the nested walk started by traverseTillFieldEnd runs bodyItemIndex up to the
        // count, and this loop's increment then takes it past the end, so the rest of the body is
        // not scanned a second time.
        for (; bodyItemIndex < textBody.getChildEntities().getCount(); bodyItemIndex++)
        {
            IEntity bodyItemEntity = textBody.getChildEntities().get(bodyItemIndex);
            switch (bodyItemEntity.getEntityType().toString())
            {
                case "Table":
                    {
                        WTable table = ObjectSupport.instanceOf(bodyItemEntity, WTable.class);
                        getTables().add(table);
                        break;
                    }
                case "BlockContentControl":
                    {
                        BlockContentControl blockContentControl = ObjectSupport.instanceOf(bodyItemEntity, BlockContentControl.class);
                        getBlockContentControls().add(blockContentControl);
                        break;
                    }
                case "Paragraph":
                    {
                        WParagraph paragraph = ObjectSupport.instanceOf(bodyItemEntity, WParagraph.class);
                            // Example: a call with body index 3 and paragraph item 5 scans
                            // paragraph 3 from item 5 and every later paragraph from item 0.
                            addComparisonCollection(paragraph.getItems(), bodyItemIndex == startBodyItemIndex ? startParaItemIndex : 0);
                        break;
                    }
            }
        }
    }

    private void addComparisonCollection(ParagraphItemCollection paraItems) throws Exception
    {
        addComparisonCollection(paraItems, 0);
    }

    /**
     * The loop variable here is local and hides the field paraItemIndex. The field-like cases
     * overwrite it with the index returned by traverseTillFieldEnd, and the loop's increment then
     * moves just past that index. Inline content controls are recorded and their inner items are
     * scanned from item 0.
     */
    private void addComparisonCollection(ParagraphItemCollection paraItems, int startIndex) throws Exception
    {
        for (int paraItemIndex = startIndex; paraItemIndex < paraItems.getCount(); paraItemIndex++)
        {
            Entity entity = paraItems.get(paraItemIndex);
            switch (entity.getEntityType().toString())
            {
                case "InlineContentControl":
                    {
                        InlineContentControl inlineContentControl = ObjectSupport.instanceOf(entity, InlineContentControl.class);
                        getInlineContentControls().add(inlineContentControl);
                        ParagraphItemCollection itemCollection = inlineContentControl.getParagraphItems();
                        addComparisonCollection(itemCollection);
                        break;
                    }
                case "AutoShape":
                case "Shape":
                    {
                        Shape shape = ObjectSupport.instanceOf(entity, Shape.class);
                        getShapes().add(shape);
                        break;
                    }
                case "GroupShape":
                    {
                        GroupShape groupShape = ObjectSupport.instanceOf(entity, GroupShape.class);
                        getGroupShapes().add(groupShape);
                        break;
                    }
                case "Picture":
                    {
                        WPicture picture = ObjectSupport.instanceOf(entity, WPicture.class);
                        getPictures().add(picture);
                        break;
                    }
                case "TextBox":
                    {
                        WTextBox textBox = ObjectSupport.instanceOf(entity, WTextBox.class);
                        getTextBoxes().add(textBox);
                        break;
                    }
                // Every field-like type is recorded in the fields list as a WField and then
                // skipped through to its field end, so items inside the field's code and result
                // are not collected on their own.
                case "Field":
                case "SeqField":
                case "MergeField":
                case "ControlField":
                case "EmbededField":
                case "TextFormField":
                case "DropDownFormField":
                case "CheckBox":
                    {
                        WField field = ObjectSupport.instanceOf(entity, WField.class);
                        getFields().add(field);
                        // Example: a field starting at item 2 whose end mark is item 6 of the same
                        // paragraph returns 6, and the increment resumes the scan at item 7.
                        paraItemIndex = traverseTillFieldEnd(ObjectSupport.instanceOf(entity, ParagraphItem.class));
                        break;
                    }
                case "Math":
                    {
                        WMath math = ObjectSupport.instanceOf(entity, WMath.class);
                        getMaths().add(math);
                        break;
                    }
                case "OleObject":
                    {
                        WOleObject ole = ObjectSupport.instanceOf(entity, WOleObject.class);
                        getOLEs().add(ole);
                        // An OLE object is skipped through the end of the field it holds, which
                        // traverseTillFieldEnd finds through getField.
                        paraItemIndex = traverseTillFieldEnd(ObjectSupport.instanceOf(entity, ParagraphItem.class));
                        break;
                    }
                case "TOC":
                    {
                        TableOfContent toc = ObjectSupport.instanceOf(entity, TableOfContent.class);
                        getTOCs().add(toc);
                        paraItemIndex = traverseTillFieldEnd(ObjectSupport.instanceOf(entity, ParagraphItem.class));
                        break;
                    }
            }
        }
    }

    /**
     * Finds the field behind paraItem (the TOC's field, the OLE object's field, or the item itself
     * as a field) and returns the index the caller's loop should stand on before its increment.
     * With the end mark in the same paragraph that is the end mark's index. Otherwise scanning
     * continues from the item after the end mark in the end paragraph's body, and the start
     * paragraph's item count is returned so the caller's paragraph loop stops. If the end
     * paragraph has no owner body, the item's own index is returned and scanning resumes right
     * after it.
     */
    private int traverseTillFieldEnd(ParagraphItem paraItem) throws Exception
    {
        WField field = paraItem instanceof TableOfContent ? ObjectSupport.instanceOf(paraItem, TableOfContent.class).getTOCField() : paraItem instanceof WOleObject ? ObjectSupport.instanceOf(paraItem, WOleObject.class).getField() : ObjectSupport.instanceOf(paraItem, WField.class);

        WParagraph fieldStartPara = paraItem.getOwnerParagraph();
        WParagraph fieldEndPara = field.getFieldEnd().getOwnerParagraph();
        if (fieldStartPara == fieldEndPara)
        {
            return field.getFieldEnd().Index;
        }
        else
        {
            WTextBody fieldEndBody = fieldEndPara.getOwnerTextBody();
            if (fieldEndBody != null)
            {
                addComparisonCollection(fieldEndBody, fieldEndPara.Index, field.getFieldEnd().Index + 1);
                // Exclude the comparison of items that have been added
                // to collection(after paraItemIndex).
                return fieldStartPara.getItems().getCount();
            }
        }
        return paraItem.Index;
    }

    /**
     * Removes the entity from the list for its type when present; types without a case are left
     * alone, and the contains check means an entity that was never collected is skipped with no
     * effect.
     */
    void removeFromDocCollection(Entity entity) throws Exception
    {
        switch (entity.getEntityType().toString())
        {
            case "InlineContentControl":
                {
                    InlineContentControl inlineContentControl = ObjectSupport.instanceOf(entity, InlineContentControl.class);
                   
                    if (getInlineContentControls().contains(inlineContentControl))
                    {
                        getInlineContentControls().remove(inlineContentControl);
                    }
                    break;
                }
            case "BlockContentControl":
                {
                    BlockContentControl blockContentControl = ObjectSupport.instanceOf(entity, BlockContentControl.class);
                    if (getBlockContentControls().contains(blockContentControl))
                    {
                        getBlockContentControls().remove(blockContentControl);
                    }
                    break;
                }
            case "AutoShape":
            case "Shape":
                {
                    Shape shape = ObjectSupport.instanceOf(entity, Shape.class);
                    if (getShapes().contains(shape))
                    {
                        getShapes().remove(shape);
                    }
                    break;
                }
            case "GroupShape":
                {
                    GroupShape groupShape = ObjectSupport.instanceOf(entity, GroupShape.class);
                    if (getGroupShapes().contains(groupShape))
                    {
                        getGroupShapes().remove(groupShape);
                    }
                    break;
                }
            case "Picture":
                {
                    WPicture picture = ObjectSupport.instanceOf(entity, WPicture.class);
                    if (getPictures().contains(picture))
                    {
                        getPictures().remove(picture);
                    }
                    break;
                }
            case "TextBox":
                {
                    WTextBox textBox = ObjectSupport.instanceOf(entity, WTextBox.class);
                    if (getTextBoxes().contains(textBox))
                    {
                        getTextBoxes().remove(textBox);
                    }
                    break;
                }
            case "Field":
                {
                    WField field = ObjectSupport.instanceOf(entity, WField.class);
                    if (getFields().contains(field))
                    {
                        getFields().remove(field);
                    }
                    break;
                }
            case "Table":
                {
                    WTable table = ObjectSupport.instanceOf(entity, WTable.class);
                    if (getTables().contains(table))
                    {
                        getTables().remove(table);
                    }
                    break;
                }
            case "Math":
                {
                    WMath math = ObjectSupport.instanceOf(entity, WMath.class);
                    if (getMaths().contains(math))
                    {
                        getMaths().remove(math);
                    }
                    break;
                }
            case "OleObject":
                {
                    WOleObject ole = ObjectSupport.instanceOf(entity, WOleObject.class);
                    if (getOLEs().contains(ole))
                    {
                        getOLEs().remove(ole);
                    }
                    break;
                }
            case "TOC":
                {
                    TableOfContent toc = ObjectSupport.instanceOf(entity, TableOfContent.class);
                    if (getTOCs().contains(toc))
                    {
                        getTOCs().remove(toc);
                    }
                    break;
                }
        }
    }
    /**
     * Shorter overloads pass null for the text bodies they do not take; with a null orgTextBody,
     * insertion works across sections using the documents' stored positions.
     */
    void insertion(WordDocument originalDocument, int currRevParaItemIndex, int revBodyItemIndex, int currRevSecIndex, int orgCurrMatchParaItemIndex, int orgCurrMatchBodyItemIndex, int orgCurrMatchSecIndex) throws Exception
    {
        insertion(originalDocument, currRevParaItemIndex, revBodyItemIndex, currRevSecIndex, orgCurrMatchParaItemIndex, orgCurrMatchBodyItemIndex, orgCurrMatchSecIndex, null, null);
    }

    void insertion(WordDocument originalDocument, int currRevParaItemIndex, int revBodyItemIndex, int currRevSecIndex, int orgCurrMatchParaItemIndex, int orgCurrMatchBodyItemIndex, int orgCurrMatchSecIndex, WTextBody orgTextBody) throws Exception
    {
        insertion(originalDocument, currRevParaItemIndex, revBodyItemIndex, currRevSecIndex, orgCurrMatchParaItemIndex, orgCurrMatchBodyItemIndex, orgCurrMatchSecIndex, orgTextBody, null);
    }


    /**
     * Copies the revised range between the last matched position and the current revised position
     * into the original at the current original match, marked as inserted. The range is wrapped in
     * a temporary "Insertion" bookmark in the revised document and taken out with
     * BookmarksNavigator.getContent; a zero-width "OriginalDocument" bookmark is then placed at
     * the original match and its content replaced with that part. With orgTextBody null the
     * positions come from the documents' m_ fields across sections; otherwise they come from the
     * two text bodies and revTextBody is read for the revised side.
     */
    void insertion(WordDocument originalDocument, int currRevParaItemIndex, int revBodyItemIndex, int currRevSecIndex, int orgCurrMatchParaItemIndex, int orgCurrMatchBodyItemIndex, int orgCurrMatchSecIndex, WTextBody orgTextBody, WTextBody revTextBody) throws Exception
    {
        int revLastMatchBodyItemIndex = -1;
        int revLastMatchParaItemIndex = -1;
        int orgLastMatchBodyItemIndex = -1;
        int orgLastMatchParaItemIndex = -1;
        int orgLastMatchSecIndex = 0;
        WTextBody revStartTextBody = null;
        WTextBody revEndTextBody = null;
        WTextBody currOrgTextBody = null;
        WordDocument currOrgDoc = null;
        // True when the revised range starts in an earlier section than the one it ends in; it
        // blocks the paragraph-end merge below.
        boolean diffSection = false;
        //Consider the document to be compared instead of textbody.
        if (orgTextBody == null)
        {
            // The revised range starts in the revised document's current section and ends in
            // section currRevSecIndex; the original side is read from section
            // orgCurrMatchSecIndex.
            revLastMatchBodyItemIndex = Document.m_bodyItemIndex;
            revLastMatchParaItemIndex = Document.m_paraItemIndex;
            orgLastMatchBodyItemIndex = originalDocument.m_bodyItemIndex;
            orgLastMatchParaItemIndex = originalDocument.m_paraItemIndex;
            orgLastMatchSecIndex = originalDocument.m_sectionIndex;
            revEndTextBody = Document.getSections().get(currRevSecIndex).getBody();
            revStartTextBody = Document.getSections().get(Document.m_sectionIndex).getBody();
            currOrgTextBody = originalDocument.getSections().get(orgCurrMatchSecIndex).getBody();
            currOrgDoc = originalDocument;
            diffSection = Document.m_sectionIndex != currRevSecIndex ? true: false;
            // The last revised match lies past the final item of its section, so there is no start
            // item to hold a bookmark and the section is handed to insertSectAtOrgDocument.
            // Example: a section with 5 body items and a last match index of 5 takes this path.
            if (revLastMatchBodyItemIndex >= revStartTextBody.getItems().getCount())
            {
                insertSectAtOrgDocument(originalDocument, Document, orgCurrMatchSecIndex, orgCurrMatchBodyItemIndex, orgCurrMatchParaItemIndex);
                return;
            }
        }
        else
        {
            revLastMatchBodyItemIndex = revTextBody.m_bodyItemIndex;
            revLastMatchParaItemIndex = revTextBody.m_paraItemIndex;
            orgLastMatchBodyItemIndex = orgTextBody.m_bodyItemIndex;
            orgLastMatchParaItemIndex = orgTextBody.m_paraItemIndex;
            revEndTextBody = revTextBody;
            revStartTextBody = revTextBody;
            currOrgTextBody = orgTextBody;
            currOrgDoc = orgTextBody.getDocument();
        }
        Entity startEntity = revStartTextBody.getItems().get(revLastMatchBodyItemIndex);
        // A current revised index equal to the body's item count means the range runs to the end
        // of the body, shown by a null end entity.
        Entity endEntity = revBodyItemIndex == revEndTextBody.getItems().getCount() ? null : revEndTextBody.getItems().get(revBodyItemIndex);

        WordDocumentPart documentPart = null;
        WParagraph bkmkStartParagraph = null;
        WParagraph bkmkEndParagraph = null;
        BookmarkEnd bkmarkEnd = null;
        BookmarksNavigator nav = null;
        // Bookmark markers are inserted into paragraph item lists, so tables and content controls
        // at the start of the range are cloned here and added to the extracted part afterwards;
        // the start index advances past each one.
        ListSupport<TextBodyItem> startInsertBodyItems = new ListSupport<TextBodyItem>(TextBodyItem.class);
        // Leading tables and block content controls are copied separately.
        while (startEntity instanceof BlockContentControl || startEntity instanceof WTable)
        {
            startInsertBodyItems.add(ObjectSupport.instanceOf(startEntity.clone(), TextBodyItem.class));
            revLastMatchBodyItemIndex++;
            startEntity = ObjectSupport.instanceOf(startEntity.getNextSibling(), Entity.class);
            if (startEntity == endEntity)
                break;
        }

        // The range is only those cloned items when the walk reached the end entity and the end is
        // the end of the body, a table, a content control, or a paragraph whose current item index
        // is 0. The part is then built from the clones in a fresh section, and no bookmark is
        // placed.
        if (startEntity == endEntity && startInsertBodyItems.getCount() > 0 && (endEntity == null || endEntity instanceof BlockContentControl || endEntity instanceof WTable || (endEntity instanceof WParagraph && currRevParaItemIndex == 0)))
        {
            documentPart = new WordDocumentPart();
            documentPart.getSections().add(new WSection(Document));
            addBlockContentControInDocumentPart(documentPart, startInsertBodyItems, null);
        }
        else
        {
            // Otherwise the bookmark start goes into the paragraph that
            // getOwnerParagraphToInsertBookmark picks for the first non-table item.
            bkmkStartParagraph = Document.getOwnerParagraphToInsertBookmark(startEntity, true);
            ListSupport<TextBodyItem> endInsertBodyItems = new ListSupport<TextBodyItem>(TextBodyItem.class);
            // With no end entity the range ends at the body's last item; a table or content
            // control at the end index lies outside the range, so the end steps back to the item
            // before it.
            if (endEntity == null)
            {
                endEntity = revEndTextBody.getItems().get(revEndTextBody.getItems().getCount() - 1);
            }
            else if (endEntity instanceof BlockContentControl || endEntity instanceof WTable)
            {
                endEntity = ObjectSupport.instanceOf(endEntity.getPreviousSibling(), Entity.class);
            }

            // When the last match stopped partway through a paragraph that still has renderable
            // items before that point, the original range moved forward within one section, and
            // the revised range stays in one section, the start paragraph is replaced by the one
            // appendTextToParagraphEnd returns and the bookmark start moves to its first item. If
            // that start was also the end entity there is nothing left to insert.
            if (revLastMatchParaItemIndex > 0 && orgLastMatchBodyItemIndex < orgCurrMatchBodyItemIndex && orgLastMatchSecIndex == orgCurrMatchSecIndex && !diffSection && hasRenderableItemsBefore(bkmkStartParagraph, revLastMatchParaItemIndex - 1))
            {
                bkmkStartParagraph = bkmkStartParagraph.appendTextToParagraphEnd(originalDocument, bkmkStartParagraph, orgTextBody);
                if (startEntity == endEntity)
                    return;
                revLastMatchBodyItemIndex = bkmkStartParagraph.Index;
                revLastMatchParaItemIndex = 0;
            }
            BookmarkStart bkmark = new BookmarkStart(Document, "Insertion");
            bkmkStartParagraph.getItems().insert(revLastMatchParaItemIndex, bkmark);

            // Trailing tables and content controls are cloned the same way, walking back until a
            // non-table item is found to hold the bookmark end.
            while (endEntity instanceof BlockContentControl || endEntity instanceof WTable)   
            {
                endInsertBodyItems.add(ObjectSupport.instanceOf(endEntity.clone(), TextBodyItem.class));
                endEntity = ObjectSupport.instanceOf(endEntity.getPreviousSibling(), Entity.class);
            }
            bkmkEndParagraph = Document.getOwnerParagraphToInsertBookmark(endEntity, false);
            // In the same paragraph, the bookmark start just inserted shifted later items by one,
            // so the end index moves up: an end at item 5 becomes 6. If the range began at another
            // body item but resolves to this same paragraph, the end goes after the paragraph's
            // last item.
            if (bkmkEndParagraph == bkmkStartParagraph)
            {
                currRevParaItemIndex++;
                if (revLastMatchBodyItemIndex != revBodyItemIndex)
                    currRevParaItemIndex = bkmkEndParagraph.getItems().getCount();
            }
            // An index of -1 places the bookmark end at the end of the paragraph.
            else if (currRevParaItemIndex == -1)
            {
                currRevParaItemIndex = bkmkEndParagraph.getItems().getCount();
            }
            bkmarkEnd = new BookmarkEnd(Document, bkmark.getName());
            bkmkEndParagraph.getItems().insert(currRevParaItemIndex, bkmarkEnd);
            // Retrieve the content between the insertion bookmarks.
            nav = new BookmarksNavigator(Document);
            nav.moveToBookmark(bkmark.getName());
            // The comparing flag is on only around getContent and is cleared straight after.
            Document.setIsComparing(true);
            documentPart = nav.getContent();
            Document.setIsComparing(false);
           
            addBlockContentControInDocumentPart(documentPart, startInsertBodyItems, endInsertBodyItems);
        }
        // Mark the retrieved content as inserted.
        Document.markInsertRevision(documentPart);
        // Only the bookmark path has an end marker to tidy; the path that built the part from
        // clones skips this block.
        if (bkmarkEnd != null)
        {
            int bkmkEndPreviousItemIndex = bkmarkEnd.getIndexInOwnerCollection() - 1;
            // When only bookmark ends, other bookmarks' starts, or this bookmark's start with
            // leading clones present precede the end marker, the range ends at the start of its
            // paragraph and an empty paragraph is appended to the part's last section. The
            // paragraph is not added when the end entity is the item at the current revised index
            // and the end paragraph directly follows a table or content control.
            if (isBkmkEndInFirstItem(bkmkEndParagraph, bkmarkEnd, bkmkEndPreviousItemIndex, startInsertBodyItems.getCount() > 0))
            {
                if (endEntity != revEndTextBody.getItems().get(revBodyItemIndex) || !(bkmkEndParagraph.getPreviousSibling() instanceof WTable) && !(bkmkEndParagraph.getPreviousSibling() instanceof BlockContentControl))
                    documentPart.getSections().get(documentPart.getSections().getCount() - 1).getBody().getItems().add(new WParagraph(Document));
            }
            // The temporary bookmark is removed from the revised document once its content has
            // been taken.
            Document.getBookmarks().remove(Document.getBookmarks().findByName("Insertion"));
            // Clear the revision of an empty last paragraph in the retrieved content.
            WParagraph lastParaInBookmarkContent = ObjectSupport.instanceOf(documentPart.getSections().get(documentPart.getSections().getCount() - 1).getBody().getLastParagraph(), WParagraph.class);
            // Applies only when the paragraph that held the bookmark end still has items; the
            // empty last paragraph then loses its revision, and its break's insert flag,
            // format-change author and date are reset to false, an empty name and the minimum
            // date.
            if (lastParaInBookmarkContent != null && lastParaInBookmarkContent.getItems().getCount() == 0 && bkmkEndParagraph.getItems().getCount() > 0)
            {
                ObjectSupport.instanceOf(lastParaInBookmarkContent, Entity.class).removeEntityRevision(false);
                lastParaInBookmarkContent.getBreakCharacterFormat().setIsInsertRevision(false);
                lastParaInBookmarkContent.getBreakCharacterFormat().setFormatChangeAuthorName("");
                lastParaInBookmarkContent.getBreakCharacterFormat().setFormatChangeDateTime(DateTimeSupport.MINVALUE);
            }
        }
        // An empty part means nothing to insert: either no sections, or one section whose body has
        // no children.
        if (documentPart.getSections().getCount() == 0 || (documentPart.getSections().getCount() == 1 && documentPart.getSections().get(0).getBody().getChildEntities().getCount() == 0))
        {
            return;
        }
        else if (documentPart.getSections().getCount() != 1 && documentPart.getSections().get(0).getBody().getChildEntities().getCount() == 0)
        {
            WParagraph paragraph = new WParagraph(Document);
            documentPart.getSections().get(0).getBody().getChildEntities().add(paragraph);
            paragraph.addInsMark();
        }
        Entity bkmkOwnerEntity = null;
        // Insertion in original Documents
        WParagraph bkmkStrtOwnerPara = null;
        boolean isReplaceBkmkParaCreated = false;
        // Local index for the helper paragraph below; it hides the field of the same name.
        int bodyItemIndex = orgCurrMatchBodyItemIndex;
        boolean isOrgHasNoBodyItem = false;
        // Inserting at the end of the original body: there is no item at this index to hold a
        // bookmark, so the part's first item is cloned in at that index to act as the anchor. If
        // that was the part's only item, the insertion is complete: the anchor's paragraph break
        // loses its insert and format revisions and the method returns.
        if (orgCurrMatchBodyItemIndex == currOrgTextBody.getItems().getCount())
        {
            isOrgHasNoBodyItem = true;
            Document.setIsComparing(true);
            currOrgDoc.setIsComparing(true);
            currOrgDoc.setUpdateRevisionOnComparing(true);
            currOrgTextBody.getItems().insert(orgCurrMatchBodyItemIndex, (IEntity)documentPart.getSections().get(0).getBody().getItems().get(0).clone());
            currOrgDoc.setUpdateRevisionOnComparing(false);
            if (documentPart.getSections().getCount() == 1 && documentPart.getSections().get(0).getBody().getItems().getCount() == 1)
            {
                WParagraph para = ObjectSupport.instanceOf(currOrgTextBody.getItems().get(orgCurrMatchBodyItemIndex), WParagraph.class);
                if (para != null)
                {
                    para.getBreakCharacterFormat().setIsInsertRevision(false);
                    para.removeFormatRevision(para.getBreakCharacterFormat());
                }
                Document.setIsComparing(false);
                currOrgDoc.setIsComparing(false);
                return;
            }
            else if (documentPart.getSections().get(0).getBody().getItems().getCount() > 1 && documentPart.getSections().get(0).getBody().getItems().get(0) instanceof WParagraph && documentPart.getSections().get(0).getBody().getItems().get(1) instanceof WParagraph)
            {
                // Clear the first paragraph instead of removing it.
                ObjectSupport.instanceOf(documentPart.getSections().get(0).getBody().getItems().get(0), WParagraph.class).getItems().clear();
                ObjectSupport.instanceOf(documentPart.getSections().get(0).getBody().getItems().get(0), WParagraph.class).getParagraphFormat().clearFormatting();
            }
            else
            {
                // The first item has already been inserted, so remove it.
                documentPart.getSections().get(0).getBody().getItems().get(0).removeSelf();
            }
            // A helper paragraph for a table or content control, if needed below, now goes after
            // the anchor just inserted.
            bodyItemIndex++;
            Document.setIsComparing(false);
            currOrgDoc.setIsComparing(false);
        }
        // The original item at the match position hosts the bookmark; a table or content control
        // there gets an empty paragraph inserted at bodyItemIndex, which is flagged so the
        // paragraphs around the pasted content can be removed afterwards when they stay empty.
        bkmkOwnerEntity = currOrgTextBody.getItems().get(orgCurrMatchBodyItemIndex);
        if (bkmkOwnerEntity instanceof BlockContentControl || bkmkOwnerEntity instanceof WTable)
        {
            WParagraph paragraph = new WParagraph(currOrgDoc);
            // Add empty paragraph if it is block content control or table
            currOrgTextBody.getItems().insert(bodyItemIndex, paragraph);
            bkmkOwnerEntity = paragraph;
            isReplaceBkmkParaCreated = true;
        }
        bkmkStrtOwnerPara = Document.getOwnerParagraphToInsertBookmark(bkmkOwnerEntity, true);
        // When appending, the bookmark goes after the anchor paragraph's last item.
        if (isOrgHasNoBodyItem)
            orgCurrMatchParaItemIndex = bkmkStrtOwnerPara.getItems().getCount();
        // Start and end are placed side by side so the bookmark encloses nothing and
        // replaceContent only inserts. Example: with a match at item 2 the start goes to 2 and the
        // end to 3, both ahead of what was item 2.
        BookmarkStart orgBkmrkStart = new BookmarkStart(currOrgDoc, "OriginalDocument");
        bkmkStrtOwnerPara.getItems().insert(orgCurrMatchParaItemIndex, orgBkmrkStart);
        BookmarkEnd orglBkmarkEnd = new BookmarkEnd(currOrgDoc, orgBkmrkStart.getName());
        bkmkStrtOwnerPara.getItems().insert(orgCurrMatchParaItemIndex + 1, orglBkmarkEnd);
        // Replace the bookmark content in the original document with the inserted content.
        nav = new BookmarksNavigator(currOrgDoc);
        nav.moveToBookmark(orgBkmrkStart.getName());
        Document.setIsComparing(true);
        currOrgDoc.setIsComparing(true);
        // Only replaceContent runs with revision updating on; both comparing flags stay set until
        // the clean-up below is done.
        currOrgDoc.setUpdateRevisionOnComparing(true);
        nav.replaceContent(documentPart);
        currOrgDoc.setUpdateRevisionOnComparing(false);
        Bookmark bm = nav.getCurrentBookmark();
        // The paragraphs holding the bookmark start and end are read after replacement, when they
        // bound the pasted content.
        WParagraph bkmkStartPara = bm.getBookmarkStart().getOwnerParagraph();
        WParagraph bkmkEndPara = bm.getBookmarkEnd().getOwnerParagraph();
        // Remove original bookmarks.
        currOrgDoc.getBookmarks().remove(currOrgDoc.getBookmarks().findByName("OriginalDocument"));
        Entity firstItemInDocPart = documentPart.getSections().get(0).getBody().getItems().get(0);
        
        if (isReplaceBkmkParaCreated)
        {
            // Remove the bookmark paragraphs when empty, otherwise mark their
            // paragraph breaks as inserted.

            if (bkmkStartPara.getChildEntities().getCount() == 0)
            {
                bkmkStartPara.removeSelf();
            }
            else
            {
                bkmkStartPara.getBreakCharacterFormat().setIsInsertRevision(true);
                bkmkStartPara.getBreakCharacterFormat().setAuthorName(Document.m_authorName);
                bkmkStartPara.getBreakCharacterFormat().setRevDateTime(Document.m_dateTime);
                bkmkStartPara.updateParagraphRevision(bkmkStartPara, false);
            }
            if (bkmkEndPara.getChildEntities().getCount() == 0)
            {
                bkmkEndPara.removeSelf();
            }
            else
            {
                bkmkEndPara.getBreakCharacterFormat().setIsInsertRevision(true);
                bkmkEndPara.getBreakCharacterFormat().setAuthorName(Document.m_authorName);
                bkmkEndPara.getBreakCharacterFormat().setRevDateTime(Document.m_dateTime);
                bkmkEndPara.updateParagraphRevision(bkmkEndPara, false);
            }
        }
        else if ((orgCurrMatchParaItemIndex == 0) && bkmkStartPara.getIsInCell() == false && (firstItemInDocPart instanceof BlockContentControl || firstItemInDocPart instanceof WTable))
        {
            bkmkStartPara.removeSelf();
        }
            
        Document.setIsComparing(false);
        currOrgDoc.setIsComparing(false);
    }

    /**
     * Scans the items before the bookmark end in its paragraph. Bookmark ends and starts of other
     * bookmarks are passed over, the start of the same bookmark returns isItemsBefore, and any
     * other item returns false. Only markers before the end, no items before it (index -1), or an
     * index at or past the child count give true.
     */
    private boolean isBkmkEndInFirstItem(WParagraph paragraph, ParagraphItem bkmkEnd, int bkmkEndPreviosItemIndex, boolean isItemsBefore) throws Exception

    {
        for (int i = 0; i <= bkmkEndPreviosItemIndex && bkmkEndPreviosItemIndex < paragraph.getChildEntities().getCount(); i++)

        {
            if (paragraph.getItems().get(i) instanceof BookmarkEnd)
            {
                // Bookmark ends are skipped.
            }
            else if (paragraph.getItems().get(i) instanceof BookmarkStart && bkmkEnd instanceof BookmarkEnd)
            {
                if (ObjectSupport.equals(ObjectSupport.instanceOf(paragraph.getItems().get(i), BookmarkStart.class).getName(), ObjectSupport.instanceOf(bkmkEnd, BookmarkEnd.class).getName()))
                {
                    return isItemsBefore;
                }
            }
            else
            {
                return false;
            }

        }
        return true;
    }

    /**
     * Walks back from endIndex to 0 and returns true at the first item that is not a bookmark or
     * editable-range marker; only markers, or a negative endIndex, give false. Example: items
     * [Text, BookmarkStart] with endIndex 1 skip the marker and find the text at 0.
     */
    private boolean hasRenderableItemsBefore(WParagraph para, int endIndex) throws Exception
    {
        while (endIndex > -1)
        {
            if (!(para.getItems().get(endIndex) instanceof BookmarkStart) && !(para.getItems().get(endIndex) instanceof BookmarkEnd) && !(para.getItems().get(endIndex) instanceof EditableRangeStart) && !(para.getItems().get(endIndex) instanceof EditableRangeEnd))
            {
                return true;
            }
            else
            {
                endIndex--;
            }
        }
        return false;
    }

    /**
     * Puts the leading clones at the front of the first section by inserting at 0 from last to
     * first, so [A, B] ends up as A then B, and appends the trailing clones to the last section's
     * body in list order. Either list may be null.
     */
    private void addBlockContentControInDocumentPart(WordDocumentPart documentPart, ListSupport<TextBodyItem> startInsertBodyItems, ListSupport<TextBodyItem> endInsertBodyItems) throws Exception
    {
        if (startInsertBodyItems != null)
        {
            for (int i = startInsertBodyItems.getCount() - 1; i >= 0; i--)
            {
                documentPart.getSections().get(0).getBody().getItems().insert(0, startInsertBodyItems.get(i));
            }
        }
        if (endInsertBodyItems != null)
        {
            for (TextBodyItem textBodyItem : endInsertBodyItems)
            {
                documentPart.getSections().get(documentPart.getSections().getCount() - 1).getBody().getItems().add(textBodyItem);
            }
        }
    }

    /**
     * Used when the last revised match lies after its section's final item. The part holds a clone
     * of the revised section without its body items plus one new paragraph marked inserted,
     * followed by an empty section, and is pasted at a zero-width bookmark in the original so a
     * section break appears at the match position. Afterwards the break of the original's last
     * matched paragraph, found through its m_sectionIndex and m_matchBodyItemIndex, is marked
     * deleted.
     */
    private void insertSectAtOrgDocument(WordDocument originalDocument, WordDocument revisedDocument, int orgMatchedSecIndex, int orgMatchedBodyItemIndex, int orgStartRangeIndex) throws Exception
    {
        // Document part holding the inserted section.
        WordDocumentPart documentPart = new WordDocumentPart();
        WSection insertSection = revisedDocument.getSections().get(revisedDocument.m_sectionIndex).cloneWithoutBodyItems();
        documentPart.getSections().add(insertSection);
        ObjectSupport.instanceOf(insertSection.addParagraph(), WParagraph.class).addInsMark();
        documentPart.getSections().add(new WSection(revisedDocument));
        // The name is "Section" plus a new UUID with hyphens replaced by underscores, so it
        // differs between calls.
        String bookmarkName = StringSupport.concat(new Object[] { "Section", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_") });

        Entity bkmkOwnerEntity = originalDocument.getSections().get(orgMatchedSecIndex).getBody().getItems().get(orgMatchedBodyItemIndex);
        WParagraph bkmkStrtOwnerPara = Document.getOwnerParagraphToInsertBookmark(bkmkOwnerEntity, true);
        BookmarkStart originalBkmrkStart = new BookmarkStart(originalDocument, bookmarkName);
        bkmkStrtOwnerPara.getItems().insert(orgStartRangeIndex, originalBkmrkStart);
        BookmarkEnd originalBkmarkEnd = new BookmarkEnd(originalDocument, bookmarkName);
        bkmkStrtOwnerPara.getItems().insert(orgStartRangeIndex + 1, originalBkmarkEnd);
        BookmarksNavigator nav = new BookmarksNavigator(originalDocument);
        nav.moveToBookmark(bookmarkName);
        Document.setIsComparing(true);
        originalDocument.setIsComparing(true);
        originalDocument.setUpdateRevisionOnComparing(true);
        nav.replaceContent(documentPart);
        Document.setIsComparing(false);
        originalDocument.setIsComparing(false);
        originalDocument.setUpdateRevisionOnComparing(false);
        // Remove the temporary bookmark.
        originalDocument.getBookmarks().remove(originalDocument.getBookmarks().findByName(bookmarkName));
        // Track changes for Last matched paragraph.
        WParagraph orgDoclastMatchPara = ObjectSupport.instanceOf(originalDocument.getSections().get(originalDocument.m_sectionIndex).getBody().getItems().get(originalDocument.m_matchBodyItemIndex), WParagraph.class);

        orgDoclastMatchPara.getBreakCharacterFormat().setIsDeleteRevision(true);
        orgDoclastMatchPara.getBreakCharacterFormat().setAuthorName(Document.m_authorName);
        orgDoclastMatchPara.getBreakCharacterFormat().setRevDateTime(Document.m_dateTime);
        orgDoclastMatchPara.updateParagraphRevision(orgDoclastMatchPara, false);
    }

    /**
     * Marks the items in [startIndex, endIndex) as inserted; nothing is marked when startIndex is
     * not below endIndex.
     */
    void applyInsRev(WTextBody textBody, int startIndex, int endIndex) throws Exception
    {
        for (int i = startIndex; i < endIndex; i++)
        {
            textBody.getItems().get(i).addInsMark();
        }
    }

    void applyDelRevision(WordDocument orgDoc, WordDocument revDoc, int endSecIndex, int endBodyItemIndex, int endParaItemIndex, RefSupport<Boolean> isNeedToInsert) throws Exception
    {
        applyDelRevision(orgDoc, revDoc, endSecIndex, endBodyItemIndex, endParaItemIndex, isNeedToInsert, null);
    }

    /**
     * Marks everything in the original from its last matched position up to the given end position
     * as deleted. With orgTextBody null the walk can span sections; with a text body it stays
     * inside that body. isNeedToInsert is read and written: the first-section step can set it to
     * true after moving the revised position back, telling the caller an insertion is now needed.
     */
    void applyDelRevision(WordDocument orgDoc, WordDocument revDoc, int endSecIndex, int endBodyItemIndex, int endParaItemIndex, RefSupport<Boolean> isNeedToInsert, WTextBody orgTextBody) throws Exception
    {
        if (orgTextBody == null)
        {
            int orgBodyItemIndex = orgDoc.m_bodyItemIndex;
            WParagraph orgLastPara = null;
            // The last match stopped inside a paragraph: its items from that point on and its
            // paragraph break are marked deleted, and whole-item deletion starts at the next body
            // item. Example: a last match at item 3 of a 6-item paragraph marks items 3, 4 and 5.
            if (orgDoc.m_paraItemIndex > 0)
            {
                WParagraph paragraph = ObjectSupport.instanceOf(orgDoc.getSections().get(orgDoc.m_sectionIndex).getBody().getItems().get(orgBodyItemIndex), WParagraph.class);
                paragraph.applyDelRevision(paragraph, orgDoc.m_paraItemIndex, paragraph.getItems().getCount());

                paragraph.getBreakCharacterFormat().setIsDeleteRevision(true);
                paragraph.getBreakCharacterFormat().setAuthorName(Document.m_authorName);
                paragraph.getBreakCharacterFormat().setRevDateTime(Document.m_dateTime);
                paragraph.updateParagraphRevision(paragraph, false);
                orgBodyItemIndex++;
            }

            for (int i = orgDoc.m_sectionIndex; i <= endSecIndex; i++)
            {
                WTextBody textBody = orgDoc.getSections().get(i).getBody();
                // Start and end in one section: the single range [start, end) is marked and the
                // method returns without visiting other sections.
                if (endSecIndex == orgDoc.m_sectionIndex)
                {
                    applyDelRev(textBody, orgBodyItemIndex, endBodyItemIndex);
                    return;
                }
                else if (i == orgDoc.m_sectionIndex)
                {
                    {
                        RefSupport<WParagraph> orgLastParaRef = new RefSupport<WParagraph>(orgLastPara);
                        applyDelForFirstSection(orgDoc, revDoc, textBody, orgBodyItemIndex, endBodyItemIndex, isNeedToInsert, endParaItemIndex, endSecIndex, orgLastParaRef);
                        orgLastPara = orgLastParaRef.getValue();
                    }
                }
                else if (i == endSecIndex)
                {
                    // In the end section, when the first-section step returned a last paragraph
                    // (the item just before the end), items before it are marked whole and that
                    // paragraph gets only its items marked, leaving its break; otherwise every
                    // item before the end index is marked.
                    if (orgLastPara != null)
                    {
                        applyDelRev(textBody, 0, endBodyItemIndex - 1);
                        orgLastPara.applyDelRevision(orgLastPara, 0, orgLastPara.getItems().getCount());
                    }
                    else
                    {
                        applyDelRev(textBody, 0, endBodyItemIndex);
                    }
                }
                else
                {
                    // Sections strictly between the first and the end are deleted in full.
                    applyDelRev(textBody, 0, textBody.getItems().getCount());
                }
            }
        }
        else
        {
            // Same steps inside one text body: finish the partly matched paragraph, then mark
            // [start, end).
            int orgBodyItemIndex = orgTextBody.m_bodyItemIndex;
            if (orgTextBody.m_paraItemIndex > 0)
            {
                WParagraph paragraph = ObjectSupport.instanceOf(orgTextBody.getItems().get(orgBodyItemIndex), WParagraph.class);
                paragraph.applyDelRevision(paragraph, orgTextBody.m_paraItemIndex, paragraph.getItems().getCount());

                paragraph.getBreakCharacterFormat().setIsDeleteRevision(true);
                paragraph.getBreakCharacterFormat().setAuthorName(Document.m_authorName);
                paragraph.getBreakCharacterFormat().setRevDateTime(Document.m_dateTime);
                paragraph.updateParagraphRevision(paragraph, false);
                orgBodyItemIndex++;
            }
            applyDelRev(orgTextBody, orgBodyItemIndex, endBodyItemIndex);
        }
    }

    /**
     * Handles the first section of a multi-section deletion. If the original's last match is past
     * the final item and that item is a paragraph, only its break is marked deleted. Then, when
     * the revised position follows a paragraph, either the paragraph just before the end item of
     * the end section is returned through orgLastPara (no insertion pending, end at a paragraph
     * start after item 0), or the revised position moves back to the end of the preceding revised
     * paragraph and isNeedToInsert is set. Otherwise the rest of the first section is marked
     * deleted.
     */
    private void applyDelForFirstSection(WordDocument orgDoc, WordDocument revDoc, WTextBody textBody, int orgBodyItemIndex, int endBodyItemIndex, RefSupport<Boolean> isNeedToInsert, int endParaItemIndex, int endSecIndex, RefSupport<WParagraph> orgLastPara) throws Exception
    {
        if (orgBodyItemIndex == textBody.getItems().getCount() && orgBodyItemIndex > 0 && textBody.getItems().get(orgBodyItemIndex - 1) instanceof WParagraph)
        {
            WParagraph lastPara = ObjectSupport.instanceOf(textBody.getItems().get(orgBodyItemIndex - 1), WParagraph.class);

            lastPara.getBreakCharacterFormat().setIsDeleteRevision(true);
            lastPara.getBreakCharacterFormat().setAuthorName(Document.m_authorName);
            lastPara.getBreakCharacterFormat().setFormatChangeDateTime(Document.m_dateTime);
            lastPara.updateParagraphRevision(lastPara, false);

            /*
             * Need to insert the previous last paragraph into document body
             * items
             */
            if (revDoc.m_bodyItemIndex > 0 && revDoc.getSections().get(revDoc.m_sectionIndex).getBody().getItems().get(revDoc.m_bodyItemIndex - 1) instanceof WParagraph)
            {
                WParagraph revLastPara = ObjectSupport.instanceOf(revDoc.getSections().get(revDoc.m_sectionIndex).getBody().getItems().get(revDoc.m_bodyItemIndex - 1), WParagraph.class);

                if (isNeedToInsert.getValue() == false && endBodyItemIndex > 0 && endParaItemIndex == 0)
                {
                    orgLastPara.setValue(ObjectSupport.instanceOf(orgDoc.getSections().get(endSecIndex).getBody().getItems().get(endBodyItemIndex - 1), WParagraph.class));
                }
                else
                {
                    // Example: a revised position at body item 4 becomes item 3 with the paragraph
                    // index set to item 3's count, so the later insertion starts at that
                    // paragraph's end.
                    revDoc.m_bodyItemIndex--;
                    revDoc.m_paraItemIndex = revLastPara.getItems().getCount();
                    isNeedToInsert.setValue(true);
                }
            }
        }
        else
        {
            applyDelRev(textBody, orgBodyItemIndex, textBody.getItems().getCount());
        }
    }

    /**
     * Marks the items in [startIndex, endIndex) as deleted, the same half-open range as
     * applyInsRev.
     */
    void applyDelRev(WTextBody textBody, int startIndex, int endIndex) throws Exception
    {
        for (int j = startIndex; j < endIndex; j++)
        {
            textBody.getItems().get(j).addDelMark();
        }
    }

    void moveCurrPosition(WordDocument orgDoc, TextBodyItem orgItem, TextBodyItem revItem) throws Exception
    {
        moveCurrPosition(orgDoc, orgItem, revItem, null);
    }

    /**
     * Moves both sides past a matched pair. The original's match is recorded by updateMatchIndex
     * while m_bodyItemIndex points at the matched item and the paragraph index is 0; the original
     * then resumes at the item after it (a match at item 4 resumes at 5), or at the start of the
     * next section when the index is at or past the body count. The revised side does the same
     * from revItem, comparing its current index with the count of revItem's text body.
     */
    void moveCurrPosition(WordDocument orgDoc, TextBodyItem orgItem, TextBodyItem revItem, WTextBody orgTextBody) throws Exception
    {
        if (orgTextBody == null)
        {
            orgDoc.m_paraItemIndex = 0;
            orgDoc.m_bodyItemIndex = orgItem.Index;
            orgDoc.m_sectionIndex = orgItem.getOwnerSection(orgItem).Index;
            orgDoc.updateMatchIndex();
            if (orgDoc.m_bodyItemIndex >= orgDoc.getSections().get(orgDoc.m_sectionIndex).getBody().getItems().getCount())
            {
                orgDoc.m_sectionIndex++;
                orgDoc.updateIndex(0, 0, 0, 0, 0);
            }
            else
            {
                orgDoc.updateIndex(orgItem.Index + 1, 0, 0, 0, 0);
            }
            if (Document.m_bodyItemIndex >= revItem.getOwnerTextBody().getCount())
            {
                Document.m_sectionIndex++;
                Document.updateIndex(0, 0, 0, 0, 0);
            }
            else
            {
                Document.updateIndex(revItem.Index + 1, 0, 0, 0, 0);
            }
        }
        else
        {
            // In text-body mode there is no section step; both bodies resume after their matched
            // items.
            orgTextBody.m_paraItemIndex = 0;
            orgTextBody.m_bodyItemIndex = orgItem.Index;
            orgTextBody.updateMatchIndex();
            orgTextBody.updateIndex(orgItem.Index + 1, 0, 0, 0, 0);
            revItem.getOwnerTextBody().updateIndex(revItem.Index + 1, 0, 0, 0, 0);
        }
    }

    /**
     * Settles what lies between the last match and a newly matched pair on each side. A side has
     * unmatched content when its last position is not at the matched item (another body item or,
     * in document mode, another section) or stopped partway through a paragraph. Example: an
     * original last position of 2 with the matched item at 5 means items 2 to 4 are marked
     * deleted.
     */
    void insertAndDeleteUnmatchedItems(WordDocument orgDoc, TextBodyItem orgTextBodyItem, TextBodyItem revTextBodyItem, WTextBody orgTextbody) throws Exception
    {
        int orgBodyItemIndex = -1;
        int orgSecIndex = -1;
        int revBodyItemIndex = -1;
        int revSecIndex = -1;
        WordDocument revDoc = null;
        WTextBody revTextBody = null;
        boolean IsNeedToMarkDel = false;
        boolean IsNeedToMarkIns = false;
        if (orgTextbody == null)
        {
            orgBodyItemIndex = orgTextBodyItem.Index;
            orgSecIndex = orgTextBodyItem.getOwnerSection(orgTextBodyItem).Index;
            revBodyItemIndex = revTextBodyItem.Index;
            revSecIndex = revTextBodyItem.getOwnerSection(revTextBodyItem).Index;
            revDoc = Document;
            IsNeedToMarkDel = orgDoc.m_bodyItemIndex != orgBodyItemIndex || orgDoc.m_sectionIndex != orgSecIndex || orgDoc.m_paraItemIndex > 0;
            IsNeedToMarkIns = Document.m_bodyItemIndex != revBodyItemIndex || Document.m_sectionIndex != revSecIndex || Document.m_paraItemIndex > 0;
        }
        else
        {
            orgBodyItemIndex = orgTextBodyItem.Index;
            revBodyItemIndex = revTextBodyItem.Index;
            revTextBody = revTextBodyItem.getOwnerTextBody();
            IsNeedToMarkDel = orgTextbody.m_bodyItemIndex != orgBodyItemIndex || orgTextbody.m_paraItemIndex > 0;
            IsNeedToMarkIns = revTextBody.m_bodyItemIndex != revBodyItemIndex || revTextBody.m_paraItemIndex > 0;
        }
        // Add deleted mark for the unmatched original body items before
        // orgTextBodyItem.
        if (IsNeedToMarkDel)
        {
            // Deletion runs first because applyDelRevision can switch insertion on through this
            // reference after moving the revised position back.
            RefSupport<Boolean> isNeedToMarkInsRef = new RefSupport<Boolean>(IsNeedToMarkIns);
           
            applyDelRevision(orgDoc, revDoc, orgSecIndex, orgBodyItemIndex, 0, isNeedToMarkInsRef, orgTextbody);
            IsNeedToMarkIns = isNeedToMarkInsRef.getValue();
        }
        // Add inserted mark for the unmatched revised body items before
        // revTextBodyItem.
        if (IsNeedToMarkIns)
            insertion(orgDoc, -1, revBodyItemIndex, revSecIndex, 0, orgBodyItemIndex, orgSecIndex, orgTextbody, revTextBody);
    }

    /**
     * Treats the maps as equal when either is null. Otherwise they must have the same count, and
     * every key of the first must exist in the second with a stream of the same length; the stream
     * contents are not read. Example: two maps each holding one entry of length 120 under the same
     * key compare equal.
     */
    boolean compareDocxProps(DictionarySupport<String, StreamSupport> DocxProps1, DictionarySupport<String, StreamSupport> DocxProps2) throws Exception
    {
        if (DocxProps1 != null && DocxProps2 != null)
        {
            if (DocxProps1.getCount() != DocxProps2.getCount())
            {
                return false;
            }
            for (Object keyObj : DocxProps1.getKeys())
            {
                String key = (String) keyObj;
                if (!DocxProps2.containsKey(key) || DocxProps1.get(key).getLength() != DocxProps2.get(key).getLength())
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Clears and drops each collected list and the hash cache; the getters create fresh empty
     * lists if the object is used again. The stored hash algorithm and the image-comparison flag
     * are left as they are.
     */
    void dispose() throws Exception
    {
        if (m_imagesHash != null)
        {
            m_imagesHash.clear();
            m_imagesHash = null;
        }
        if (m_blockContentControls != null)
        {
            m_blockContentControls.clear();
            m_blockContentControls = null;
        }
        if (m_inlineContentControls != null)
        {
            m_inlineContentControls.clear();
            m_inlineContentControls = null;
        }
        if (m_shapes != null)
        {
            m_shapes.clear();
            m_shapes = null;
        }
        if (m_groupShapes != null)
        {
            m_groupShapes.clear();
            m_groupShapes = null;
        }
        if (m_pictures != null)
        {
            m_pictures.clear();
            m_pictures = null;
        }
        if (m_textBoxes != null)
        {
            m_textBoxes.clear();
            m_textBoxes = null;
        }
        if (m_fields != null)
        {
            m_fields.clear();
            m_fields = null;
        }
        if (m_tables != null)
        {
            m_tables.clear();
            m_tables = null;
        }
        if (m_maths != null)
        {
            m_maths.clear();
            m_maths = null;
        }
        if (m_oles != null)
        {
            m_oles.clear();
            m_oles = null;
        }
        if (m_tocs != null)
        {
            m_tocs.clear();
            m_tocs = null;
        }

        if (m_revisedDocListStyles != null)
        {

            m_revisedDocListStyles.clear();
            m_revisedDocListStyles = null;

        }

    } 
}
