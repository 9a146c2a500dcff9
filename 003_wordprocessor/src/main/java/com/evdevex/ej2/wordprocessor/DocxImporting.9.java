package com.evdevex.ej2.wordprocessor;
import com.evdevex.docio.EndnoteRestartIndex;
import com.evdevex.docio.Entity;
import com.evdevex.docio.FormatBase;
import com.evdevex.docio.HorizontalOrigin;
import com.evdevex.docio.PageNumberStyle;
import com.evdevex.docio.ParagraphItem;
import com.evdevex.docio.Revision;
import com.evdevex.docio.RevisionCollection;
import com.evdevex.docio.TextWrappingStyle;
import com.evdevex.docio.TextWrappingType;
import com.evdevex.docio.WTextBody;
import com.evdevex.docio.WTextRange;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

// Handles importing Word document comments, revisions and formatting values, and mapping
// document-model enum values to their target equivalents.
class DocxImporting {
    /**
     * Per-thread state, so concurrent imports on different threads do not share maps. It stays
     * null until ParseComments sets a fresh map. Keys are each comment's tagBkmk.
     */
    private static ThreadLocal<HashMap<String, WComment>> comments = new ThreadLocal<HashMap<String, WComment>>() {
        protected HashMap<String, WComment> initialValue() {
            return null;
        }
    };

    /**
     * Extended comment data keyed by para id, filled by parseCommentsEx. It is null on a thread
     * until that method runs.
     */
    private static ThreadLocal<HashMap<String, WCommentExtended>> commentsEx = new ThreadLocal<HashMap<String, WCommentExtended>>() {
        protected HashMap<String, WCommentExtended> initialValue() {
            return null;
        }
    };

    /**
     * Maps each source Revision to its generated id. Id lookups return null until parseRevisions
     * has run on this thread.
     */
    private static ThreadLocal<HashMap<Revision, String>> revisions = new ThreadLocal<HashMap<Revision, String>>() {
        protected HashMap<Revision, String> initialValue() {
            return null;
        }
    };

    /**
     * Id assigned to the most recent row revision by parseRevisionRowFormat, kept per thread.
     */
    private static ThreadLocal<String> prevRevisionId = new ThreadLocal<String>() {
        protected String initialValue() {
            return null;
        }
    };

    static String getHorizontalOrigin(HorizontalOrigin value) {
        String horizontalOrigin;

        // Matches on the enum's name text, so any value not listed, including a renamed one, falls
        // to Column.
        switch (value.toString()) {
            case "Character":
                horizontalOrigin = "Character";
                break;
            case "InsideMargin":
                horizontalOrigin = "InsideMargin";
                break;
            case "LeftMargin":
                horizontalOrigin = "LeftMargin";
                break;
            case "Margin":
                horizontalOrigin = "Margin";
                break;
            case "OutsideMargin":
                horizontalOrigin = "OutsideMargin";
                break;
            case "Page":
                horizontalOrigin = "Page";
                break;
            case "RightMargin":
                horizontalOrigin = "RightMargin";
                break;
            default:
                horizontalOrigin = "Column";
                break;
        }
        return horizontalOrigin;
    }

    /**
     * Builds comments with their replies and resolved state. It resets the per-thread comment map
     * on every call.
     */
    static void ParseComments(WordDocument wDocument, WordProcessorHelper document) throws Exception {
        comments.set(new HashMap<String, WComment>());
        HashMap<String, String> cmtCollection = new HashMap<String, String>();
        com.evdevex.ej2.wordprocessor.WComment commentAdv = null;
        for (int i = 0; i < wDocument.getComments().getCount(); i++) {
            com.evdevex.docio.WComment wComment = wDocument.getComments().get(i);
            // Comments are de-duplicated by tagBkmk, and the first comment with a given tag wins.
            if (!comments.get().containsKey(wComment.getFormat().getTagBkmk()) && wComment != null) {
                commentAdv = new WComment();
                // Each import assigns a fresh random id, so ids differ between imports of the same
                // file.
                commentAdv.setCommentId(UUID.randomUUID().toString());
                commentAdv.setDate(wComment.getFormat().getDateTime());
                commentAdv.setAuthor(wComment.getFormat().getUser());
                commentAdv.setInitial(wComment.getFormat().getUserInitials());
                parseCommentText(wComment.getTextBody(), commentAdv.getBlocks());
                if (!comments.get().containsKey(wComment.getFormat().getTagBkmk()))
                    comments.get().put(wComment.getFormat().getTagBkmk(), commentAdv);
                
                WBlock lastBlock = commentAdv.getBlocks().get(commentAdv.getBlocks().size() - 1);
                if (lastBlock instanceof WParagraph) {
                    WParagraph lastParagraph = (WParagraph)lastBlock;
                    String paraId = lastParagraph.getParaId();
                    // commentsEx is dereferenced without a null check, so parseCommentsEx must
                    // have run on this thread before ParseComments.
                    if (paraId != null && commentsEx.get().containsKey(paraId)) {
                        WCommentExtended cmtEx = commentsEx.get().get(paraId);
                        commentAdv.setDone(cmtEx.getisResolved());
                        // A comment with no parent para id is top-level. Its para id is recorded
                        // so that later replies can find it by their parent para id.
                        if (cmtEx.getParentParaId() == null) {
                            if (!cmtCollection.containsKey(wComment.getFormat().getTagBkmk())) {
                                cmtCollection.put(paraId, wComment.getFormat().getTagBkmk());
                            }
                        } else if (cmtCollection.containsKey(cmtEx.getParentParaId())) {
                            String cmtId = cmtCollection.get(cmtEx.getParentParaId());
                            WComment cmt = getCommentByID(cmtId);
                            cmt.getReplyComments().add(commentAdv);
                            // Replies are stored under their parent and must not also be added to
                            // the document's top-level list.
                            continue;
                        }
                    }
                }
                document.getComment().add(commentAdv);
            }
        }
    }

    /**
     * Looks a comment up by its tagBkmk key. Returns null when no comment was stored under that
     * key.
     */
    static WComment getCommentByID(String commentID) {
        if (comments != null && comments.get().containsKey(commentID))
            return comments.get().get(commentID);
        return null;
    }

    /**
     * Resets the per-thread map on each call. A later entry with the same para id replaces an
     * earlier one.
     */
    static void parseCommentsEx(WordDocument wDocument, WordProcessorHelper documentAdv) throws Exception {
        commentsEx.set(new HashMap<String, WCommentExtended>());
        for (int i = 0; i < wDocument.getCommentsEx().getCount(); i++) {
            com.evdevex.docio.WCommentExtended wCommentEx = wDocument.getCommentsEx().get(i);
            if (wCommentEx != null) {
                WCommentExtended commentEx = new WCommentExtended();
                commentEx.setParaId(wCommentEx.getParaId());
                commentEx.setParentParaId(wCommentEx.getParentParaId());
                commentEx.setisResolved(wCommentEx.getIsResolved());
                commentsEx.get().put(commentEx.getParaId(), commentEx);
            }
        }
    }

    /**
     * Keeps only paragraphs and their plain text. Tables and other block types in a comment are
     * dropped, while empty paragraphs are still added.
     */
    static void parseCommentText(WTextBody textbody, List<WBlock> blockAdvCollection) throws Exception {
        // isFieldCode is declared outside the paragraph loop, so field-code skipping continues
        // across paragraph boundaries.
        boolean isFieldCode = false;
        for (int tChild = 0; tChild < textbody.getChildEntities().getCount(); tChild++) {
            Entity item = textbody.getChildEntities().get(tChild);
            switch (item.getEntityType().toString()) {
                case "Paragraph":
                    com.evdevex.docio.WParagraph wParagraph = (com.evdevex.docio.WParagraph) item;
                    WParagraph paragraph = null;
                    paragraph = new WParagraph();
                    paragraph.setParaId(wParagraph.getParaId());
                    for (int pItem = 0; pItem < wParagraph.getItems().getCount(); pItem++) {
                        ParagraphItem paragraphItem = wParagraph.getItems().get(pItem);
                        switch (paragraphItem.getEntityType().toString()) {
                            case "TextRange":
                                // Text between a Field and the next FieldMark is skipped. Any
                                // FieldMark ends the skipping.
                                if (isFieldCode)
                                    break;
                                WTextRange textrange = (WTextRange) (Object) paragraphItem;
                                WSpan spanAdv = new WSpan();
                                spanAdv.setText(textrange.getText());
                                paragraph.getInlines().add(spanAdv);
                                break;
                            case "Field":
                                isFieldCode = true;
                                break;
                            case "FieldMark":
                                isFieldCode = false;
                                break;
                        }
                    }
                    blockAdvCollection.add(paragraph);
                    break;
            }
        }
    }

    /**
     * Adds every kept revision to the document and resets the per-thread revision map.
     */
    private static void parseRevisions(
            RevisionCollection revisionCollection,
            WordProcessorHelper document) throws Exception {
        revisions.set(new HashMap<Revision, String>());
        for (int i = 0; i < revisionCollection.getCount(); i++) {
            Revision docRevision = revisionCollection.get(i);
            if (docRevision != null) {
                WRevision revision = createRevision(docRevision);
                if (revision != null) {
                    document.getRevisions().add(revision);
                    // Child revisions are imported only when their parent has a supported type.
                    // Children of an unsupported parent are dropped.
                    for (int index = 0; docRevision.getChildRevisions().getCount() > index; index++) {
                        Revision childRevision = docRevision.getChildRevisions().get(index);
                        revision = createRevision(childRevision);
                        if (revision != null)
                            document.getRevisions().add(revision);
                    }
                }
            }
        }
    }

    /**
     * Returns null and records nothing for unsupported types. Each call makes a new id and
     * overwrites any earlier mapping for the same revision.
     */
    private static WRevision createRevision(Revision docRevision) throws Exception {
        RevisionType revisionType = getRevisionType(docRevision.getRevisionType());
        if (revisionType != RevisionType.None) {
            WRevision revision = new WRevision();
            revision.setAuthor(docRevision.getAuthor());
            revision.setDate(docRevision.getDate());
            revision.setRevisionType(revisionType);
            revision.setRevisionID(GuidSupport.newUuid().toString());
            revisions.get().put(docRevision, revision.getRevisionID());
            return revision;
        }
        return null;
    }

    /**
     * Adds the ids of mapped revisions to the inline, without duplicates. Revisions that have no
     * id are ignored.
     */
    private static void parseRevisionForInLine(Entity item, WInline range) throws Exception {
        if (item.getRevisionsInternal().getCount() > 0) {
            for (int i = 0; i < item.getRevisionsInternal().getCount(); i++) {
                Revision revision = (Revision) item.getRevisionsInternal().get(i);
                String revisionID = getRevisiontID(revision);
                if (!StringSupport.isNullOrEmpty(revisionID) && !range.getRevisionIds().contains(revisionID)) {
                    range.getRevisionIds().add(revisionID);
                }
            }
        }
    }

    /**
     * Assigns revision ids to a row format and may replace the document-level revision created by
     * parseRevisions for that row.
     */
    private static void parseRevisionRowFormat(
            FormatBase item,
            WRowFormat range,
            WordProcessorHelper document,
            RefSupport<Boolean> removeRowRevision) throws Exception {
        if (item.getRevisions().getCount() > 0) {
            for (int i = 0; i < item.getRevisions().getCount(); i++) {
                Revision revision = (Revision) item.getRevisions().get(i);
                String revisionID = getRevisiontID(revision);
                // Only the first row revision seen (prevRevisionId empty) or a repeat of the id
                // just used is regenerated. For example, row 1 with revision R mapped to "a" makes
                // R map to a new "b", adds "b" and, if the flag is set, removes "a". Row 2 with R
                // again finds "b" equal to prev, so it gets "c". A revision S mapped to "d" then
                // stays "d".
                if (!StringSupport.isNullOrEmpty(revisionID) && (StringSupport.isNullOrEmpty(prevRevisionId.get()) || ObjectSupport.equals(prevRevisionId.get(), revisionID))) {
                    revisions.get().remove(revision);
                    // createRevision maps the revision to the newly generated id, so later lookups
                    // for this revision return the regenerated id.
                    WRevision rowRevision = createRevision(revision);
                    if (removeRowRevision.getValue() && StringSupport.isNullOrEmpty(prevRevisionId.get()))
                        removeRowRevision(document, revisionID);
                    if (rowRevision != null) {
                        document.getRevisions().add(rowRevision);
                        revisionID = rowRevision.getRevisionID();
                    }
                }
                // The flag is cleared after the first revision, so at most one original row
                // revision is removed per call.
                removeRowRevision.setValue(false);
                // Only this method writes prevRevisionId, so its value carries over between calls
                // on the same thread. An unmapped revision stores null here, which makes the next
                // mapped revision count as a first one again.
                prevRevisionId.set(revisionID);
                if (!StringSupport.isNullOrEmpty(revisionID) && !range.getRevisionIds().contains(revisionID))
                    range.getRevisionIds().add(revisionID);
            }
        }
    }

    private static String getRevisiontID(Revision revision) throws Exception {
        if (revisions.get() != null && revisions.get().containsKey(revision))
            return revisions.get().get(revision);
        return null;
    }

    /**
     * Removes only the first revision with a matching id.
     */
    private static void removeRowRevision(WordProcessorHelper doc, String revisionID) throws Exception {
        for (int i = 0; i < doc.getRevisions().size(); i++) {
            if (ObjectSupport.equals(doc.getRevisions().get(i).getRevisionID(), revisionID)) {
                doc.getRevisions().remove(doc.getRevisions().get(i));
                break;
            }
        }
    }

    /**
     * Only insertions, deletions and moves are mapped. Every other type becomes None and is not
     * imported.
     */
    private static RevisionType getRevisionType(com.evdevex.docio.RevisionType revisionType) throws Exception {
        RevisionType type = RevisionType.None;
        switch (revisionType.toString()) {
            case "Insertions":
                type = RevisionType.Insertion;
                break;
            case "Deletions":
                type = RevisionType.Deletion;
                break;
            case "MoveFrom":
                type = RevisionType.MoveFrom;
                break;
            case "MoveTo":
                type = RevisionType.MoveTo;
                break;
        }
        return type;
    }

    /**
     * Tight and Through both map to Square. Any unlisted style maps to Inline.
     */
    static String getTextWrappingStyle(TextWrappingStyle value) {
        String textWrappingStyle;

        switch (value.toString()) {
            case "InFrontOfText":
                textWrappingStyle = "InFrontOfText";
                break;
            case "Square":
                textWrappingStyle = "Square";
                break;
            case "Tight":
                textWrappingStyle = "Square";
                break;
            case "Through":
                textWrappingStyle = "Square";
                break;
            case "TopAndBottom":
                textWrappingStyle = "TopAndBottom";
                break;
            case "Behind":
                textWrappingStyle = "Behind";
                break;
            default:
                textWrappingStyle = "Inline";
                break;
        }
        return textWrappingStyle;
    }

    /**
     * Any value other than Left, Right or Largest maps to Both.
     */
    static String getTextWrappingType(TextWrappingType value) {
        String textWrappingType;

        switch (value.toString()) {
            case "Left":
                textWrappingType = "Left";
                break;
            case "Right":
                textWrappingType = "Right";
                break;
            case "Largest":
                textWrappingType = "Largest";
                break;
            default:
                textWrappingType = "Both";
                break;
        }
        return textWrappingType;
    }

    /**
     * Everything except Endnote maps to Footnote.
     */
    static FootnoteType getFootnoteType(com.evdevex.docio.FootnoteType value) throws Exception {
        FootnoteType footnoteType = FootnoteType.Footnote;
        switch (value.toString()) {
            case "Endnote":
                footnoteType = FootnoteType.Endnote;
                break;
        }
        return footnoteType;
    }

    /**
     * Unlisted formats map to Arabic.
     */
    static FootEndNoteNumberFormat getFootEndNoteNumberFormat(com.evdevex.docio.FootEndNoteNumberFormat value) throws Exception {
        FootEndNoteNumberFormat format = FootEndNoteNumberFormat.Arabic;
        switch (value.toString()) {
            case "UpperCaseRoman":
                format = FootEndNoteNumberFormat.UpperCaseRoman;
                break;
            case "LowerCaseRoman":
                format = FootEndNoteNumberFormat.LowerCaseRoman;
                break;
            case "UpperCaseLetter":
                format = FootEndNoteNumberFormat.UpperCaseLetter;
                break;
            case "LowerCaseLetter":
                format = FootEndNoteNumberFormat.LowerCaseLetter;
                break;
        }
        return format;
    }

    /**
     * Unlisted styles map to Arabic.
     */
    static String getPageNumberFormat(PageNumberStyle value) throws Exception {
        String numberFormat;
        switch (value.toString()) {
            case "RomanUpper":
                numberFormat = "RomanUpper";
                break;
            case "RomanLower":
                numberFormat = "RomanLower";
                break;
            case "LetterUpper":
                numberFormat = "LetterUpper";
                break;
            case "LetterLower":
                numberFormat = "LetterLower";
                break;
            default:
                numberFormat = "Arabic";
                break;
        }
        return numberFormat;
    }

    /**
     * Any value other than the two restart kinds maps to DoNotRestart.
     */
    static FootnoteRestartIndex getRestartIndexForEndnotes(com.evdevex.docio.FootnoteRestartIndex value) throws Exception {
        FootnoteRestartIndex index = FootnoteRestartIndex.DoNotRestart;
        switch (value.toString()) {
            case "RestartForEachSection":
                index = FootnoteRestartIndex.RestartForEachSection;
                break;
            case "RestartForEachPage":
                index = FootnoteRestartIndex.RestartForEachPage;
                break;
        }
        return index;
    }

    /**
     * Only section restarts carry over. Every other endnote value maps to DoNotRestart.
     */
    static FootnoteRestartIndex getRestartIndexForEndnotes(EndnoteRestartIndex value) throws Exception {
        FootnoteRestartIndex index = FootnoteRestartIndex.DoNotRestart;
        switch (value.toString()) {
            case "RestartForEachSection":
                index = FootnoteRestartIndex.RestartForEachSection;
                break;
        }
        return index;
    }

    /**
     * Intermediate 2.5% steps fold to the lower 5% step, for example 17.5% becomes 15%.
     * Texture2Pt5Percent rounds up to 5%. The 12.5, 37.5, 62.5 and 87.5 steps keep their exact
     * values, and unknown styles map to TextureNone.
     */
    static TextureStyle getTextureStyle(com.evdevex.docio.TextureStyle style) {
        TextureStyle textureStyle = TextureStyle.TextureNone;
        switch (style.toString()) {
            case "Texture2Pt5Percent":
            case "Texture5Percent":
            case "Texture7Pt5Percent":
                textureStyle = TextureStyle.Texture5Percent;
                break;
            case "Texture10Percent":
                textureStyle = TextureStyle.Texture10Percent;
                break;
            case "Texture12Pt5Percent":
                textureStyle = TextureStyle.Texture12Pt5Percent;
                break;
            case "Texture15Percent":
            case "Texture17Pt5Percent":
                textureStyle = TextureStyle.Texture15Percent;
                break;
            case "Texture20Percent":
            case "Texture22Pt5Percent":
                textureStyle = TextureStyle.Texture20Percent;
                break;
            case "Texture25Percent":
            case "Texture27Pt5Percent":
                textureStyle = TextureStyle.Texture25Percent;
                break;
            case "Texture30Percent":
            case "Texture32Pt5Percent":
                textureStyle = TextureStyle.Texture30Percent;
                break;
            case "Texture35Percent":
                textureStyle = TextureStyle.Texture35Percent;
                break;
            case "Texture37Pt5Percent":
                textureStyle = TextureStyle.Texture37Pt5Percent;
                break;
            case "Texture40Percent":
            case "Texture42Pt5Percent":
                textureStyle = TextureStyle.Texture40Percent;
                break;
            case "Texture45Percent":
            case "Texture47Pt5Percent":
                textureStyle = TextureStyle.Texture45Percent;
                break;
            case "Texture50Percent":
            case "Texture52Pt5Percent":
                textureStyle = TextureStyle.Texture50Percent;
                break;
            case "Texture55Percent":
            case "Texture57Pt5Percent":
                textureStyle = TextureStyle.Texture55Percent;
                break;
            case "Texture60Percent":
                textureStyle = TextureStyle.Texture60Percent;
                break;
            case "Texture62Pt5Percent":
                textureStyle = TextureStyle.Texture62Pt5Percent;
                break;
            case "Texture65Percent":
            case "Texture67Pt5Percent":
                textureStyle = TextureStyle.Texture65Percent;
                break;
            case "Texture70Percent":
            case "Texture72Pt5Percent":
                textureStyle = TextureStyle.Texture70Percent;
                break;
            case "Texture75Percent":
            case "Texture77Pt5Percent":
                textureStyle = TextureStyle.Texture75Percent;
                break;
            case "Texture80Percent":
            case "Texture82Pt5Percent":
                textureStyle = TextureStyle.Texture80Percent;
                break;
            case "Texture85Percent":
                textureStyle = TextureStyle.Texture85Percent;
                break;
            case "Texture87Pt5Percent":
                textureStyle = TextureStyle.Texture87Pt5Percent;
                break;
            case "Texture90Percent":
            case "Texture92Pt5Percent":
                textureStyle = TextureStyle.Texture90Percent;
                break;
            case "Texture95Percent":
            case "Texture97Pt5Percent":
                textureStyle = TextureStyle.Texture95Percent;
                break;
            case "TextureCross":
                textureStyle = TextureStyle.TextureCross;
                break;
            case "TextureDarkCross":
                textureStyle = TextureStyle.TextureDarkCross;
                break;
            case "TextureDarkDiagonalCross":
                textureStyle = TextureStyle.TextureDarkDiagonalCross;
                break;
            case "TextureDarkDiagonalDown":
                textureStyle = TextureStyle.TextureDarkDiagonalDown;
                break;
            case "TextureDarkDiagonalUp":
                textureStyle = TextureStyle.TextureDarkDiagonalUp;
                break;
            case "TextureDarkHorizontal":
                textureStyle = TextureStyle.TextureDarkHorizontal;
                break;
            case "TextureDarkVertical":
                textureStyle = TextureStyle.TextureDarkVertical;
                break;
            case "TextureDiagonalCross":
                textureStyle = TextureStyle.TextureDiagonalCross;
                break;
            case "TextureDiagonalDown":
                textureStyle = TextureStyle.TextureDiagonalDown;
                break;
            case "TextureDiagonalUp":
                textureStyle = TextureStyle.TextureDiagonalUp;
                break;
            case "TextureHorizontal":
                textureStyle = TextureStyle.TextureHorizontal;
                break;
            case "TextureSolid":
                textureStyle = TextureStyle.TextureSolid;
                break;
            case "TextureVertical":
                textureStyle = TextureStyle.TextureVertical;
                break;
        }
        return textureStyle;
    }

    /**
     * Unlisted styles map to None.
     */
    static Underline getUnderline(UnderlineStyle style) {
        Underline underline = Underline.None;
        switch (style.toString()) {
            case "Dash":
                underline = Underline.Dash;
                break;
            case "DashHeavy":
                underline = Underline.DashHeavy;
                break;
            case "DashLong":
                underline = Underline.DashLong;
                break;
            case "DashLongHeavy":
                underline = Underline.DashLongHeavy;
                break;
            case "Dotted":
                underline = Underline.Dotted;
                break;
            case "DottedHeavy":
                underline = Underline.DottedHeavy;
                break;
            case "Double":
                underline = Underline.Double;
                break;
            case "DotDash":
                underline = Underline.DotDash;
                break;
            case "DotDashHeavy":
                underline = Underline.DotDashHeavy;
                break;
            case "DotDotDash":
                underline = Underline.DotDotDash;
                break;
            case "DotDotDashHeavy":
                underline = Underline.DotDotDashHeavy;
                break;
            case "Single":
                underline = Underline.Single;
                break;
            case "Thick":
                underline = Underline.Thick;
                break;
            case "Wavy":
                underline = Underline.Wavy;
                break;
            case "WavyHeavy":
                underline = Underline.WavyHeavy;
                break;
            case "WavyDouble":
                underline = Underline.WavyDouble;
                break;
            case "Words":
                underline = Underline.Words;
                break;
        }
        return underline;
    }

}
