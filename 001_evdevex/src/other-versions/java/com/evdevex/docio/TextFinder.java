/*
 * Searches document paragraphs for regular-expression matches, either within one paragraph's text
 * or across several consecutive paragraphs. The find path matches a paragraph's own text, then
 * walks into comments, footnotes, text boxes, shapes, inline content controls and group shapes,
 * and stops at the first hit when onlyFirstMatch is set. The findSingleLine path walks text bodies
 * and tables and collects each visited paragraph into a list. It matches the joined text of that
 * list and maps the match back to per-paragraph selections, emptying the list only after a
 * success. Each thread gets its own instance through getInstance, and close drops it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchCollectionSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.util.regex.Pattern;

class TextFinder {

    /**
     * Paragraphs visited since the last successful cross-paragraph match, in visit order; their
     * texts joined together form the string that findSingleLine(Pattern) matches.
     */
    private ListSupport<WParagraph> m_linePCol;
    /**
     * Holds one finder per thread, so the paragraph list is not shared between threads;
     * initialValue returns null so getInstance creates the finder on first use.
     */
    public static ThreadLocal<TextFinder> m_instance = new ThreadLocal<TextFinder>() {
        @Override
        protected TextFinder initialValue() {
            return null;
        }
    };

    public static TextFinder getInstance() throws Exception {
        if (m_instance.get() == null) {
            m_instance.set(new TextFinder());
        }

        return m_instance.get();
    }

    ListSupport<WParagraph> getSingleLinePCol() throws Exception {
        if (m_linePCol == null) {
            m_linePCol = new ListSupport<>(WParagraph.class);
        }

        return m_linePCol;
    }

    /**
     * Match offsets come straight from the paragraph text, e.g. a match at index 4 of length 3
     * yields the range 4 to 7. Selections with a zero count are dropped, and each kept one is
     * linked to the returned list through SelectionChain.
     */
    public TextSelectionList find(WParagraph para, Pattern pattern, boolean onlyFirstMatch) throws Exception {
        String text = para.getText();
        MatchCollectionSupport matches = MatchSupport.mkMatches(pattern, text);
        TextSelectionList selections = new TextSelectionList();

        if (matches.getCount() > 0) {
            for (Object matchObj : matches) {
                MatchSupport match = (MatchSupport) matchObj;
                int mStart = match.getIndex();
                int mEnd = match.getIndex() + match.length();
                TextSelection textSel = new TextSelection(para, mStart, mEnd);
                if (textSel.getCount() != 0) {
                    textSel.SelectionChain = selections;
                    selections.add(textSel);
                }
                if (onlyFirstMatch) {
                    break;
                }
            }
        }

        findInItems(para.getItems(), pattern, onlyFirstMatch, selections);
        return selections;
    }

    /**
     * Returns early whenever onlyFirstMatch is set and a selection already exists, both on entry
     * and after each nested search, so only the first hit in document order is kept.
     */
    private static void findInItems(ParagraphItemCollection items, Pattern pattern, boolean onlyFirstMatch, TextSelectionList selections) throws Exception {
        if (selections.getCount() > 0 && onlyFirstMatch) {
            return;
        }

        for (Object itemObj : items) {
            ParagraphItem item = (ParagraphItem) itemObj;

            // Items with their own body (comment, footnote, text box, autoshape) are searched
            // through that body; the rest are descended into only when they are inline content
            // controls or group shapes.
            WTextBody tb = getTextBody(item);

            if (tb == null) {
                if (item instanceof InlineContentControl) {
                    findInItems(((InlineContentControl) ObjectSupport.instanceOf(item, InlineContentControl.class)).getParagraphItems(), pattern, onlyFirstMatch, selections);

                    if (selections.getCount() > 0 && onlyFirstMatch) {
                        return;
                    }
                } else if (item instanceof GroupShape) {
                    GroupShape groupShape = (GroupShape) item;
                    if (find(groupShape.getChildShapes(), pattern, onlyFirstMatch, selections)) {
                        return;
                    }
                }

            } else {
                if (find(tb, pattern, onlyFirstMatch, selections)) {
                    return;
                }

            }
        }
    }

    /**
     * Depth-first over nested groups; true means first-match mode found a hit and every caller up
     * the chain has to stop.
     */
    private static boolean find(ChildShapeCollection childShapes, Pattern pattern, boolean onlyFirstMatch, TextSelectionList selections) throws Exception {
        for (Object childShapeObj : childShapes) {
            ChildShape childShape = (ChildShape) childShapeObj;
            if (childShape instanceof ChildGroupShape) {
                ChildGroupShape childGroupShape = (ChildGroupShape) childShape;
                if (find(childGroupShape.getChildShapes(), pattern, onlyFirstMatch, selections)) {
                    return true;
                }
            } else {
                if (childShape.getHasTextBody()) {
                    if (find(childShape.getTextBody(), pattern, onlyFirstMatch, selections)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns true only in first-match mode with a hit; in find-all mode it returns false so the
     * caller keeps scanning the remaining items.
     */
    private static boolean find(WTextBody textBody, Pattern pattern, boolean onlyFirstMatch, TextSelectionList selections) throws Exception {
        if (onlyFirstMatch) {
            TextSelection tSel = textBody.find(pattern);
            if (tSel != null) {
                selections.add(tSel);
                return true;
            }
        } else {
            TextSelectionList tSels = textBody.findAll(pattern);
            if (tSels != null && tSels.getCount() > 0) {
                selections.addRange(tSels);
            }
        }
        return false;
    }

    /**
     * Chooses by the entity type's string name and casts the item to the matching class; any other
     * type gives null.
     */
    private static WTextBody getTextBody(ParagraphItem item) throws Exception {
        WTextBody tb = null;
        switch (item.getEntityType().toString()) {
            case "Comment": {
                WComment comm = (WComment) item;
                tb = comm.getTextBody();
                break;
            }
            case "Footnote": {
                WFootnote foot = (WFootnote) item;
                tb = foot.getTextBody();
                break;
            }
            case "TextBox": {
                WTextBox tbox = (WTextBox) item;
                tb = tbox.getTextBoxBody();
                break;
            }
            case "AutoShape": {
                Shape shape = (Shape) item;
                tb = shape.getTextBody();
                break;
            }
        }

        return tb;
    }

    /**
     * An empty body returns null without trying the joined text of previously collected
     * paragraphs, which the range overload would still do.
     */
    public TextSelection[] findSingleLine(WTextBody textBody, Pattern pattern) throws Exception {
        if (textBody.getItems().getCount() == 0) {
            return null;
        }
        return findSingleLine(textBody, pattern, 0, textBody.getItems().getCount() - 1);
    }

    public TextSelection[] findSingleLine(WTextBody textBody, Pattern pattern, int startIndex, int endIndex) throws Exception {
        TextSelection[] selection = null;
        WParagraph para = null;
        WTable table = null;
        // For each paragraph, nested bodies are searched first; then the joined text of all
        // collected paragraphs, now including this one, is tried, so a match spanning earlier
        // paragraphs can be found here.
        for (int i = startIndex; i <= endIndex; i++) {
            if (textBody.getItems().get(i) instanceof WParagraph) {
                para = (WParagraph) ObjectSupport.instanceOf(textBody.getItems().get(i), WParagraph.class);
                selection = findInItems(para, pattern, 0, para.getItems().getCount() - 1);

                if (selection != null) {
                    return selection;
                }

                selection = findSingleLine(pattern);

            } else if (textBody.getItems().get(i) instanceof WTable) {
                table = (WTable) ObjectSupport.instanceOf(textBody.getItems().get(i), WTable.class);
                selection = findSingleLine(table, pattern);
            }

            if (selection != null) {
                return selection;
            }
        }

        return findSingleLine(pattern);
    }

    /**
     * Adds the paragraph to the collected list at most once before searching its items; nested
     * bodies searched here add their own paragraphs after it, so they join the same text.
     */
    TextSelection[] findInItems(WParagraph para, Pattern pattern, int startIndex, int endIndex) throws Exception {
        if (!getSingleLinePCol().contains(para)) {
            getSingleLinePCol().add(para);
        }

        TextSelection[] selections = null;

        for (int i = startIndex; i <= endIndex; i++) {
            ParagraphItem item = para.get(i);
            WTextBody tb = getTextBody(item);
            if (tb == null) {
                if (item instanceof GroupShape) {
                    GroupShape groupShape = (GroupShape) item;
                    selections = findInItems(groupShape.getChildShapes(), pattern);
                }
            } else {
                selections = findSingleLine(tb, pattern);
            }

            if (selections != null) {
                return selections;
            }
        }

        return selections;
    }

    private TextSelection[] findInItems(ChildShapeCollection childShapes, Pattern pattern) throws Exception {
        TextSelection[] selections = null;
        for (Object childShapeObj : childShapes) {
            ChildShape childShape = (ChildShape) childShapeObj;
            if (childShape instanceof ChildGroupShape) {
                ChildGroupShape childGroupShape = (ChildGroupShape) childShape;
                selections = findInItems(childGroupShape.getChildShapes(), pattern);
            } else {
                if (childShape.getHasTextBody()) {
                    selections = findSingleLine(childShape.getTextBody(), pattern);
                }
            }

            if (selections != null) {
                return selections;
            }
        }
        return selections;
    }

    /**
     * Returns null when nothing has been collected. The joined text is matched once, after the
     * last paragraph is appended, and a failed match leaves the list intact so later paragraphs
     * extend it.
     */
    TextSelection[] findSingleLine(Pattern pattern) throws Exception {
        if (m_linePCol == null || m_linePCol.getCount() == 0) {
            return null;
        }

        String text = "";
        WParagraph para = null;
        MatchSupport match = null;
        StringBuilderSupport textBuilder = new StringBuilderSupport();
        int cnt = m_linePCol.getCount();
        for (int i = 0; i < cnt; i++) {
            para = m_linePCol.get(i);
            textBuilder.append(para.getText());
            if (i == cnt - 1) {
                text = textBuilder.toString();
                match = MatchSupport.mk(pattern, text);
            }
        }

        if (match != null && match.getSuccess()) {
            TextSelectionList selection;
            int startIndex = match.getIndex();
            int endIndex = startIndex + match.length();

            // When the match covers the whole joined text, each non-empty paragraph, or each
            // paragraph whose own text is exactly as long as the match, is selected in full.
            if (startIndex == 0 && endIndex == text.length()) {
                selection = new TextSelectionList();
                for (Object parObj : m_linePCol) {
                    WParagraph par = (WParagraph) parObj;

                    // Example: collected texts "ab", "", "cd" join to "abcd"; a match of all four
                    // characters selects 0 to 2 of "ab" and of "cd" and skips the empty paragraph,
                    // since 4 differs from 0.
                    if (match.length() == par.getText().length() || par.getText().length() > 0) {
                        TextSelection sel = new TextSelection(par, 0, par.getText().length());
                        selection.add(sel);
                    }
                }
            } else {

                selection = findSingleLine(m_linePCol, match);
            }

            // Clearing only on success keeps the window growing across calls until a match is
            // found; the array holds the selections in paragraph order.
            if (selection != null && selection.getCount() > 0) {
                m_linePCol.clear();
                return selection.toArray(new TextSelection[0]);
            }
        }

        return null;
    }

    /**
     * Scans cells row by row and returns the first cell result that is not null; each cell's
     * paragraphs join the same collected list.
     */
    TextSelection[] findSingleLine(WTable table, Pattern pattern) throws Exception {
        TextSelection[] selection = null;
        for (Object rowObj : table.getRows()) {
            WTableRow row = (WTableRow) rowObj;
            for (Object cellObj : row.getCells()) {
                WTableCell cell = (WTableCell) cellObj;
                selection = findSingleLine((WTextBody) ObjectSupport.instanceOf(cell, WTextBody.class), pattern);
                if (selection != null) {
                    return selection;
                }
            }
        }

        return selection;
    }

    /**
     * Maps the match's range in the joined text back to paragraphs by tracking each paragraph's
     * start and end offset in a running concatenation. Example: texts "abc", "def", "gh" with a
     * match at 2 of length 5 (range 2 to 7): "abc" spans 0 to 3 and gets 2 to 3, "def" lies wholly
     * inside and gets 0 to 3, and "gh" spans 6 to 8 and gets 0 to 1, after which the loop stops.
     */
    private TextSelectionList findSingleLine(ListSupport<WParagraph> paragraphs, MatchSupport match) throws Exception {
        int startIndex = match.getIndex();
        int endIndex = startIndex + match.length();
        String text = "";
        int textLastIndex = 0;
        int textFirstIndex = 0;
        TextSelectionList selection = null;
        for (Object paraObj : paragraphs) {
            WParagraph para = (WParagraph) paraObj;
            int startCharPos = -1;
            int endCharPos = -1;
            textFirstIndex = text.length();
            text = StringSupport.concat(text, para.getText());
            textLastIndex = text.length();

            if (textFirstIndex <= startIndex && startIndex <= textLastIndex) {
                selection = new TextSelectionList();
                startCharPos = startIndex - textFirstIndex;
            }

            if (textFirstIndex <= endIndex && endIndex <= textLastIndex) {
                endCharPos = endIndex - textFirstIndex;
            }

            if (startCharPos == -1 && endCharPos == -1) {
                if (textFirstIndex > startIndex && textLastIndex < endIndex && !ObjectSupport.equals(para.getText(), "")) {
                    selection.add(new TextSelection(para, 0, para.getText().length()));
                }
            } else if (startCharPos != -1 && endCharPos != -1) {
                selection.add(new TextSelection(para, startCharPos, endCharPos));
                break;
            } else if (startCharPos != -1 && startCharPos < para.getText().length()) {
                selection.add(new TextSelection(para, startCharPos, para.getText().length()));
            } else if (endCharPos != -1 && endCharPos <= para.getText().length()) {
                selection.add(new TextSelection(para, 0, endCharPos));
                break;
            }
        }

        return selection;
    }

    /**
     * Drops only the calling thread's finder; the next getInstance on that thread starts with an
     * empty paragraph list.
     */
    static void close() throws Exception {
        if (m_instance.get() != null) {
            m_instance.set(null);
        }
    }
}
