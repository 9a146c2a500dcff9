/*
 * A block-level content control that owns a text body of paragraphs and nested controls, a set of
 * control properties and a break character format. Find and replace calls walk the body's items in
 * order and hand off to each item, stopping early when the document's replace-first flag is set.
 * Revision flags are kept on the break character format, while most other track-change hooks do
 * nothing. For document comparison it builds a hashed text signature and matches itself against
 * the comparison's list of original controls. close releases every owned part and nulls the
 * fields, so the object cannot be used afterwards.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.util.regex.Pattern;

public class BlockContentControl extends TextBodyItem implements IBlockContentControl {

    /**
     * Owned by this control; both constructors pass this as its owner, and cloneImpl re-points the
     * owner of the copy.
     */
    private ContentControlProperties m_controlProperties;
    /**
     * Holds the insert and delete revision flags for the control itself; checkDeleteRev,
     * setDeleteRev and setInsertRev read and write it.
     */
    private WCharacterFormat m_breakCharacterFormat;
    /**
     * Holds the child items; find, replace, compare and the child-entity accessors all go through
     * it.
     */
    private WTextBody m_textBody;
    /**
     * Only set through setMappedParagraph; close also closes it and clears it.
     */
    private WParagraph m_mappedParagraph;
    /**
     * Hash of getAsString, computed on the first call to getComparisonText and reused as it stands
     * after that.
     */
    private String m_comparisonText = null;

    WParagraph getMappedParagraph() throws Exception {
        return m_mappedParagraph;
    }

    /**
     * Returns the value it stored so the call can be used inside an assignment.
     */
    WParagraph setMappedParagraph(WParagraph value) throws Exception {
        m_mappedParagraph = value;
        return value;
    }
    
    @Override
    public WTextBody getTextBody() throws Exception {

        return m_textBody;

    }

    @Override
    public ContentControlProperties getContentControlProperties() throws Exception {
        return m_controlProperties;

    }

    /**
     * Returns child items.
     */
    @Override
    public EntityCollection getChildEntities() throws Exception {
        return m_textBody.getChildEntities();

    }

    /**
     * Returns the last entity of the body, or null when the body is empty.
     */
    Entity getLastChildEntity() throws Exception {

        if (m_textBody.getChildEntities().getCount() > 0) {
            return m_textBody.getChildEntities()
                    .get((m_textBody.getChildEntities().getCount() - 1));
        }
        return null;

    }

    @Override
    public WCharacterFormat getBreakCharacterFormat() throws Exception {
        return m_breakCharacterFormat;

    }

    /**
     * Creates the three owned parts; the content control type stays at whatever
     * ContentControlProperties starts with.
     */
    public BlockContentControl(WordDocument doc) throws Exception {
        super(doc);
        m_controlProperties = new ContentControlProperties(doc, this);
        m_textBody = new WTextBody(doc, this);
        m_breakCharacterFormat = new WCharacterFormat(doc);
    }

    /**
     * Same as the one-argument constructor, but also sets the control type on the new properties.
     */
    public BlockContentControl(WordDocument doc, ContentControlType controlType) throws Exception {
        super(doc);
        m_controlProperties = new ContentControlProperties(doc, this);
        m_controlProperties.setType(controlType);
        m_textBody = new WTextBody(doc, this);
        m_breakCharacterFormat = new WCharacterFormat(doc);
    }

    @Override
    void addSelf() throws Exception {
        // Only the text body is registered; the properties and the break format are not passed on.
        m_textBody.addSelf();
    }

    @Override
    public BlockContentControl clone() {
        // Any exception from cloneImpl is swallowed, so callers get null instead of an error and
        // must check for it.
        try {
            return (BlockContentControl) cloneImpl();
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    protected Object cloneImpl() throws Exception {
        // super.cloneImpl gives the base copy; each owned part is then replaced by its own copy
        // and re-owned, so the clone and the source do not share properties, body or break format.
        BlockContentControl sdTagBlock = (BlockContentControl) super.cloneImpl();
        sdTagBlock.m_controlProperties = m_controlProperties.clone();
        sdTagBlock.m_controlProperties.setOwnerContentControl(sdTagBlock);
        sdTagBlock.m_textBody = (WTextBody) m_textBody.clone();
        sdTagBlock.m_textBody.setOwner(sdTagBlock);
        // The break format is rebuilt in this document, then gets the source's container and
        // properties, rather than being cloned directly.
        sdTagBlock.m_breakCharacterFormat = new WCharacterFormat(getDocument());
        sdTagBlock.m_breakCharacterFormat.importContainer(getBreakCharacterFormat());
        sdTagBlock.m_breakCharacterFormat.copyProperties(getBreakCharacterFormat());
        return sdTagBlock;
    }

    @Override
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
        // The base relations are handled first, then the body and the properties, and the
        // properties are re-attached to this control afterwards.
        super.cloneRelationsTo(doc, nextOwner);
        m_textBody.cloneRelationsTo(doc, nextOwner);
        getContentControlProperties().cloneRelationsTo(doc, nextOwner);
        getContentControlProperties().setOwner(this);
        // The break format may already have been nulled by close, so it is checked before use.
        if (m_breakCharacterFormat != null) {
            m_breakCharacterFormat.cloneRelationsTo(doc, nextOwner);
        }
    }

    @Override
    TextBodyItem getNextTextBodyItemValue() throws Exception {
        // A sibling wins; without one, the search moves up through the owner: a table cell or text
        // box asks its own next item, and a section body uses getNextInSection. Any other owner
        // gives null.
        if (getNextSibling() != null)
            return ObjectSupport.instanceOf(getNextSibling(), TextBodyItem.class);
        else if (getOwner() instanceof WTableCell)
            return ObjectSupport.instanceOf(getOwner(), WTableCell.class).getNextTextBodyItem();
        else if (getOwner() instanceof WTextBody) {
            if (getOwnerTextBody().getOwner() instanceof WTextBox) {
                return ObjectSupport.instanceOf(getOwnerTextBody().getOwner(), WTextBox.class)
                        .getNextTextBodyItem();
            } else if (getOwnerTextBody().getOwner() instanceof WSection) {
                return getNextInSection(ObjectSupport.instanceOf(getOwnerTextBody().getOwner(), WSection.class));
            }
        }
        return null;
    }

    /**
     * Checks whether the paragraph mark of the last paragraph in the SDT content is hidden.
     */
    boolean isHiddenParagraphMarkIsInLastItemOfSDTContent() throws Exception {
        // Only the last body item is checked; if it is a table, a nested control or anything other
        // than a paragraph, the result is false.
        boolean value = false;
        BodyItemCollection paraItemCollection = getTextBody().getItems();
        if (paraItemCollection != null && paraItemCollection.getCount() > 0
                && (paraItemCollection.get(paraItemCollection.getCount() - 1) instanceof WParagraph)) {
            if (ObjectSupport.instanceOf(paraItemCollection.get(paraItemCollection.getCount() - 1), WParagraph.class)
                    .getBreakCharacterFormat() != null
                    && (ObjectSupport
                            .instanceOf(paraItemCollection.get(paraItemCollection.getCount() - 1), WParagraph.class))
                            .getBreakCharacterFormat().getHidden()) {
                value = true;
            }
        }
        return value;
    }

    /**
     * Same test as the hidden check above, but on the delete-revision flag of the last paragraph's
     * break format.
     */
    boolean isDeletionParagraphMarkIsInLastItemOfSDTContent() throws Exception {
        boolean value = false;
        BodyItemCollection paraItemCollection = getTextBody().getItems();
        if (paraItemCollection != null && paraItemCollection.getCount() > 0
                && (paraItemCollection.get(paraItemCollection.getCount() - 1) instanceof WParagraph)) {
            if (ObjectSupport.instanceOf(paraItemCollection.get(paraItemCollection.getCount() - 1), WParagraph.class)
                    .getBreakCharacterFormat() != null
                    && (ObjectSupport
                            .instanceOf(paraItemCollection.get(paraItemCollection.getCount() - 1), WParagraph.class))
                            .getBreakCharacterFormat().getIsDeleteRevision()) {
                value = true;
            }
        }
        return value;
    }

    /**
     * The first paragraph or nested control met decides the result; items after a nested control
     * are not looked at, so a body of [control with no paragraph, paragraph] gives false.
     */
    boolean containsParagraph() throws Exception {
        BodyItemCollection textBodyItemCollection = getTextBody().getItems();
        for (int i = 0; i < textBodyItemCollection.getCount(); i++) {
            if (textBodyItemCollection.get(i) instanceof WParagraph) {
                return true;
            } else if (textBodyItemCollection.get(i) instanceof BlockContentControl) {
                return ObjectSupport.instanceOf(textBodyItemCollection.get(i), BlockContentControl.class).containsParagraph();
            }
        }
        return false;
    }

    /**
     * Returns the first item only when it is a paragraph; an empty body or a leading table or
     * control gives null.
     */
    WParagraph getFirstParagraphOfSDTContent() throws Exception {
        BodyItemCollection paraItemCollection = getTextBody().getItems();
        if (paraItemCollection.getCount() > 0 && (paraItemCollection.get(0) instanceof WParagraph)) {
            return (WParagraph) paraItemCollection.get(0);
        }
        return null;
    }

    /**
     * Returns the last item only when it is a paragraph, otherwise null, including for an empty
     * body.
     */
    WParagraph getLastParagraphOfSDTContent() throws Exception {
        BodyItemCollection paraItemCollection = getTextBody().getItems();
        if(paraItemCollection.getCount() > 0 && paraItemCollection.get(paraItemCollection.getCount()-1) instanceof WParagraph){
            return ObjectSupport.instanceOf(paraItemCollection.get(paraItemCollection.getCount()-1), WParagraph.class);
        }
        return null;
    }

    @Override
    boolean checkDeleteRev() throws Exception {
        // After close the break format is null, so this then reports no delete revision.
        if (m_breakCharacterFormat != null)
            return m_breakCharacterFormat.getIsDeleteRevision();
        else
            return false;
    }

    @Override
    void setChangedPFormat(boolean check) throws Exception {

    }

    @Override
    void setChangedCFormat(boolean check) throws Exception {

    }

    @Override
    void setDeleteRev(boolean check) throws Exception {
        if (m_breakCharacterFormat != null)
            m_breakCharacterFormat.setIsDeleteRevision(check);
    }

    @Override
    void setInsertRev(boolean check) throws Exception {
        if (m_breakCharacterFormat != null)
            m_breakCharacterFormat.setIsInsertRevision(check);
    }

    /**
     * Always false, whatever revision flags the break format carries.
     */
    @Override
    boolean hasTrackedChanges() throws Exception {
        return false;
    }

    @Override
    public int replace(Pattern pattern, String replace) throws Exception {
        // Adds up the replacements made by each child in order; with replace-first on, it returns
        // after the first child that replaced anything.
        int count = 0;
        for (Object bodyItemObj : getTextBody().getItems()) {
            TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
            count += bodyItem.replace(pattern, replace);
            if (getDocument().getReplaceFirst() && count > 0)
                return count;
        }
        return count;
    }

    /**
     * All matches are collected before any text changes, then each one is erased and the part is
     * pasted in its place.
     */
    int replace(Pattern pattern, TextBodyPart textPart, boolean saveFormatting) throws Exception {
        if (FindUtils.isPatternEmpty(pattern))
            throw new ArgumentException("Search string cannot be empty");

        int selIndex;
        WParagraph para;
        TextSelectionList selections;

        selections = findAll(pattern, false);
        if (selections != null) {

            WCharacterFormat srcFormat;
            for (Object selObj : selections) {
                srcFormat = null;
                TextSelection sel = (TextSelection) selObj;

                // The format is read before splitAndErase, because the erase removes the start
                // range it belongs to.
                if (saveFormatting)
                    srcFormat = sel.getStartTextRange().getCharacterFormat();

                selIndex = sel.splitAndErase();
                para = sel.getOwnerParagraph();

                // The paste goes into the paragraph's owning body at the paragraph's index, with
                // selIndex as the offset left by the erase.
                textPart.pasteAt(para.getOwnerTextBody(), para.getIndexInOwnerCollection(), selIndex, srcFormat,
                        saveFormatting);
                if (getDocument().getReplaceFirst())
                    break;
            }
            // Returns the number of matches found, not the number pasted, so with replace-first on
            // the result can be more than one.
            return selections.getCount();
        }
        return 0;
    }

    @Override
    public int replace(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern;
        // FindUtils builds the regex from the plain text and the case and whole-word options.
        pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replace(pattern, replace);
    }

    
    @Override
    public int replace(Pattern pattern, TextSelection textSelection) throws Exception {
        // Formatting is not kept unless the three-argument overload is called.
        return replace(pattern, textSelection, false);
    }

    
    @Override
    public int replace(Pattern pattern, TextSelection textSelection, boolean saveFormatting) throws Exception {
        // Same walk as the string replace: each child's count is added, and replace-first stops
        // after the first child that replaced anything.
        int count = 0;
        for (Object bodyItemObj : getTextBody().getItems()) {
            TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
            count += bodyItem.replace(pattern, textSelection, saveFormatting);
            if (getDocument().getReplaceFirst() && count > 0)
                return count;
        }
        return count;
    }

    public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord)
            throws Exception {
        Pattern pattern;
        pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        // This overload always passes false for saveFormatting.
        return replace(pattern, textSelection, false);
    }

    public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord,
            boolean saveFormatting) throws Exception {
        Pattern pattern;
        pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replace(pattern, textSelection, saveFormatting);
    }

    int replaceFirst(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern;
        pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replaceFirst(pattern, replace);
    }

    int replaceFirst(Pattern pattern, String replace) throws Exception {
        if (FindUtils.isPatternEmpty(pattern))
            throw new ArgumentException("Search string cannot be empty");

        TextReplacer textReplacer;
        textReplacer = TextReplacer.getInstance();

        // The caller's flag is saved here and put back at the end, after it has been forced on so
        // that nested replacers also stop after their first hit.
        boolean prevState = getDocument().getReplaceFirst();
        getDocument().setReplaceFirst(true);

        int repItemsCnt = 0;
        // Only paragraphs and nested controls are visited; other item types are skipped. The loop
        // stops after the first child that replaced anything.
        for (int i = 0; i < getTextBody().getItems().getCount(); i++) {
            if (getTextBody().getItems().get(i) instanceof WParagraph) {
                // Paragraphs go straight to the shared TextReplacer instance; nested controls
                // recurse through this same method.
                repItemsCnt += textReplacer.replace((WParagraph) getTextBody().getItems().get(i), pattern, replace);
            } else if (getTextBody().getItems().get(i) instanceof BlockContentControl) {
                repItemsCnt += ((BlockContentControl) getTextBody().getItems().get(i)).replaceFirst(pattern, replace);
            }
            if (repItemsCnt > 0)
                break;
        }

        getDocument().setReplaceFirst(prevState);
        return repItemsCnt;
    }

    @Override
    void removeCFormatChanges() throws Exception {

    }

    @Override
    void removePFormatChanges() throws Exception {

    }

    @Override
    void acceptCChanges() throws Exception {

    }

    @Override
    void acceptPChanges() throws Exception {
    }

    @Override
    boolean checkChangedPFormat() throws Exception {
        return false;
    }

    @Override
    boolean checkChangedCFormat() throws Exception {
        return false;
    }

    @Override
    boolean checkInsertRev() throws Exception {
        return false;
    }

    @Override
    public TextSelection find(Pattern pattern) throws Exception {
        // Returns the first non-empty selection in item order, or null when no child finds
        // anything.
        TextSelection textSel;
        for (Object bodyItemObj : getTextBody().getItems()) {
            TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
            textSel = bodyItem.find(pattern);
            if (textSel != null && textSel.getCount() > 0)
                return textSel;
        }
        return null;
    }

    public TextSelection find(String given, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern;
        pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return find(pattern);
    }

    @Override
    void makeChanges(boolean acceptChanges) throws Exception {

    }

    @Override
    TextSelectionList findAll(Pattern pattern, boolean isDocumentComparison) throws Exception {
        // Gives null both for a comparison search and when nothing matches, so callers test for
        // null rather than for an empty list.
        TextSelectionList allSelections = null, selections;
        if (isDocumentComparison)
            return allSelections;
        for (Object bodyItemObj : getTextBody().getItems()) {
            TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
            selections = bodyItem.findAll(pattern, isDocumentComparison);
            if (selections != null && selections.getCount() > 0) {
                // The list is only created once a child has a match, which is what keeps the
                // no-match result null.
                if (allSelections == null)
                    allSelections = new TextSelectionList();
                allSelections.addRange(selections);
            }
        }

        return allSelections;
    }

    /**
     * Builds a new format in this document and lets the start range's format write its source
     * formatting into it, so the erase that follows does not affect the copy.
     */
    private WCharacterFormat getSrcCharacterFormat(TextSelection sel) throws Exception {
        WCharacterFormat srcFormat = new WCharacterFormat(getDocument());
        sel.getStartTextRange().getCharacterFormat().updateSourceFormatting(srcFormat);
        return srcFormat;
    }

    /**
     * Like the text-part replace, except that each match is replaced by the body of every section
     * of the given document.
     */
    int replace(Pattern pattern, IWordDocument replaceDoc, boolean saveFormatting) throws Exception {
        if (FindUtils.isPatternEmpty(pattern))
            throw new ArgumentException("Search string cannot be empty");

        int selIndex;
        WParagraph para;
        TextSelectionList selections;
        TextBodyPart textPart;
        IWSection repSection;
        // Declared outside the loop; when saveFormatting is on it is set again for every match,
        // otherwise it stays null.
        WCharacterFormat srcFormat = null;

        selections = findAll(pattern, false);
        if (selections != null) {
            for (Object selObj : selections) {

                TextSelection sel = (TextSelection) selObj;
                if (saveFormatting)
                    srcFormat = getSrcCharacterFormat(sel);

                selIndex = sel.splitAndErase();
                para = sel.getOwnerParagraph();

                // Sections are pasted from last to first at the same paragraph index and offset,
                // which leaves them in document order if each paste goes in ahead of what is
                // already there. For sections A and B, B is pasted first and A then lands in front
                // of it.
                for (int i = replaceDoc.getSections().getCount() - 1; i >= 0; i--) {
                    repSection = replaceDoc.getSections().get(i);
                    textPart = new TextBodyPart(getDocument());
                    textPart.copy(repSection.getBody(), false);
                    textPart.pasteAt(para.getOwnerTextBody(), para.getIndexInOwnerCollection(), selIndex, srcFormat,
                            saveFormatting);
                }
                if (getDocument().getReplaceFirst())
                    break;
            }
            // As in the text-part overload, this is the match count, not the number of pastes.
            return selections.getCount();
        }
        return 0;
    }

    @Override
    void close() throws Exception {
        // Each owned part is closed before its field is nulled, and the base class is closed last.
        if (m_textBody != null) {
            m_textBody.close();
            m_textBody = null;
        }
        if (m_controlProperties != null) {
            m_controlProperties.close();
            m_controlProperties = null;
        }
        if (m_breakCharacterFormat != null) {
            m_breakCharacterFormat.close();
            m_breakCharacterFormat = null;
        }
        if (m_mappedParagraph != null) {
            m_mappedParagraph.close();
            m_mappedParagraph = null;
        }
        super.close();
    }

    @Override
    public EntityType getEntityType() throws Exception {
        return EntityType.BlockContentControl;
    }
    
    String getComparisonText() throws Exception
    {
        // Computed only once: the text is encoded as UTF-8 and hashed by the document's
        // comparison, then cached in the field.
        if(m_comparisonText == null)
        {
            String text = getAsString().toString();
            byte[] bytes = EncodingSupport.getBytes(EncodingSupport.getCharset("UTF-8"), text);
            m_comparisonText = getDocument().getComparison().convertBytesAsHash(bytes);
        }
        return m_comparisonText;
    }
    
    StringBuilderSupport getAsString() throws Exception
    {
        StringBuilderSupport blockContentControlString = new StringBuilderSupport();
        // The same U+0011 character brackets the properties and body text, so a nested control's
        // string is set apart inside its parent's text.
        blockContentControlString.append('\u0011');
        blockContentControlString.append(getContentControlProperties().getAsString());
        blockContentControlString.append(getTextBody().getAsString());
        blockContentControlString.append('\u0011');
        return blockContentControlString;
    }
    
    /**
     * Only the document is given, so the comparison is taken from it.
     */
    void compare(WordDocument orgDoc) throws Exception {
        compareBlockContentControl(orgDoc, null);
    }

    /**
     * Only the original body is given, so the comparison is taken from that body's document.
     */
    void compare(WTextBody orgTextBody) throws Exception {
        compareBlockContentControl(null, orgTextBody);
    }


    /**
     * Scans the comparison's original controls and takes the first one whose properties compare
     * equal. Rich text and building block gallery controls count as a match and have their bodies
     * compared item by item. Other types also need equal comparison hashes, or the scan moves on.
     * If nothing matches, no change is made.
     */
    private void compareBlockContentControl(WordDocument orgDoc, WTextBody orgTextBody) throws Exception {
        BlockContentControl revContentControl = this;
        // Taken from the original body's document when one is given, else from the original
        // document; the calls below use this control's own document comparison instead.
        Comparison comparison = orgTextBody != null ? orgTextBody.getDocument().getComparison() : orgDoc.getComparison();
        
        
        int revBodyItemIndex = Index;
        for (int index = 0; index < comparison.getBlockContentControls().getCount(); index++) {
            BlockContentControl orgContentControl = ObjectSupport.instanceOf(comparison.getBlockContentControls().get(index), BlockContentControl.class);
            
            if (orgContentControl != null && orgContentControl.getContentControlProperties().compare(revContentControl.getContentControlProperties())) {
                if (orgContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.RichText.getEnumValue()
                        || orgContentControl.getContentControlProperties().getType().getEnumValue() == ContentControlType.BuildingBlockGallery.getEnumValue()) {                                  
                    revContentControl.getTextBody().compare(orgContentControl.getTextBody());
                } else {                                  
                    if (!ObjectSupport.equals(revContentControl.getComparisonText(), orgContentControl.getComparisonText())) {
                        continue;
                    }
                }
                
                 // On a match, unmatched items are marked, the current position is advanced, and
                 // the original is removed from the list so it cannot be matched a second time.
                 revContentControl.getDocument().getComparison().insertAndDeleteUnmatchedItems(orgDoc, orgContentControl,
                         revContentControl, orgTextBody);
                 revContentControl.getDocument().getComparison().moveCurrPosition(orgDoc, orgContentControl, this, orgTextBody);               
                 comparison.removeFromDocCollection(orgContentControl);             
                 break;               
            }
        }
    }
    
    @Override
    void addDelMark() throws Exception {
        WTextBody textBody = getTextBody();
        // Marks every body item, from index 0 to the item count, as deleted, then takes this
        // control out of the comparison list so later matching skips it.
        getDocument().getComparison().applyDelRev(textBody, 0, textBody.getItems().getCount());
        getDocument().getComparison().removeFromDocCollection(this);
    }
    
    @Override
    void addInsMark() throws Exception {
        WTextBody textBody = getTextBody();
        // Marks every body item as inserted; unlike addDelMark, the control stays in the
        // comparison list.
        getDocument().getComparison().applyInsRev(textBody, 0, textBody.getItems().getCount());
    }
}
