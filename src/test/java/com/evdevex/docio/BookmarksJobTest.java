/*
 * Exercises a bookmark navigator that moves to a named bookmark and then inserts, reads, replaces
 * or deletes the content the bookmark spans. Most tests build one shared fixture, where a bookmark
 * sits inside a paragraph, another crosses three paragraphs and a third is in a table cell, and
 * they compare the document's flattened text against an expected string. Later tests build their
 * own documents for bookmarks that cross section boundaries, tables or table columns. Every check
 * follows the same sequence: position the navigator with moveToBookmark, then act on the current
 * bookmark.
 */
package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import com.evdevex.javahelper.system.ArgumentException;

import org.junit.jupiter.api.Test;

class BookmarksJobTest {

    // "one" inside a paragraph, "multi" across three paragraphs, "cell" inside a table cell.
    static WordDocument doc() throws Exception {
        WordDocument doc = new WordDocument();
        IWSection s = doc.addSection();
        IWParagraph p = s.addParagraph();
        p.appendText("Hello ");
        p.appendBookmarkStart("one");
        p.appendText("brave");
        p.appendBookmarkEnd("one");
        p.appendText(" world");
        p = s.addParagraph();
        p.appendText("A ");
        // "multi" opens mid-paragraph after "A " and closes before " Z" two paragraphs later, so
        // its content has partial paragraphs at both ends.
        p.appendBookmarkStart("multi");
        p.appendText("first");
        s.addParagraph().appendText("middle");
        p = s.addParagraph();
        p.appendText("last");
        p.appendBookmarkEnd("multi");
        p.appendText(" Z");
        // The table follows the "last Z" paragraph, and only its first cell gets text, so the
        // empty second cell adds nothing to the flattened text.
        IWTable t = s.addTable();
        t.resetCells(1, 2);
        p = t.get(0, 0).addParagraph();
        p.appendText("cell ");
        p.appendBookmarkStart("cell");
        p.appendText("inside");
        p.appendBookmarkEnd("cell");
        s.addParagraph().appendText("end");
        return doc;
    }

    static String text(WordDocument doc) throws Exception {
        // getText ends each paragraph with CRLF; mapping that to "|" keeps expectations on one
        // line, and every expected string therefore ends in "|".
        return doc.getText().replace("\r\n", "|");
    }

    /**
     * Untouched text of the fixture; tests derive expectations from it by substituting only the
     * part they change.
     */
    static final String ORIGINAL = "Hello brave world|A first|middle|last Z|cell inside|end|";

    static BookmarksNavigator at(WordDocument doc, String name) throws Exception {
        BookmarksNavigator nav = new BookmarksNavigator(doc);
        nav.moveToBookmark(name);
        return nav;
    }

    /**
     * Casts every body item to WParagraph, so it only suits content made of paragraphs and would
     * fail on a table.
     */
    static String texts(TextBodyPart part) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Object item : part.getBodyItems())
            sb.append(((WParagraph) item).getText()).append('|');
        return sb.toString();
    }

    @Test
    void insertsAtTheBookmark() throws Exception {
        WordDocument doc = doc();
        BookmarksNavigator nav = new BookmarksNavigator(doc);
        // As the expected string shows, (true, false) puts "X" just after the bookmark start,
        // before "brave", while the plain overload puts "Y" after "brave".
        nav.moveToBookmark("one", true, false);
        nav.insertText("X");
        nav.moveToBookmark("one");
        nav.insertText("Y");
        nav.moveToBookmark("one", false, true);
        nav.insertText("Z");
        ((IWTextRange) nav.insertParagraphItem(ParagraphItemType.TextRange)).setText("!");
        // The inserts leave the current bookmark unchanged.
        assertEquals("one", nav.getCurrentBookmark().getName());
        assertEquals(ORIGINAL.replace("Hello brave world", "Hello XbraveY!Z world"), text(doc));

        doc = doc();
        nav = at(doc, "one");
        WParagraph p = new WParagraph(doc);
        p.appendText("PARA");
        // The inserted paragraph's text joins the text before the bookmark end ("bravePARA"), and
        // the paragraph break it brings splits off " world".
        nav.insertParagraph(p);
        nav.moveToBookmark("multi");
        WTable t = new WTable(doc);
        t.resetCells(1, 1);
        t.get(0, 0).addParagraph().appendText("T");
        // Inserting a table at the end of "multi" splits "last Z" into "last", the table row "T"
        // and " Z".
        nav.insertTable(t);
        assertEquals("Hello bravePARA| world|A first|middle|last|T| Z|cell inside|end|", text(doc));

        doc = doc();
        nav = at(doc, "multi");
        TextBodyPart part = nav.getBookmarkContent();
        nav.moveToBookmark("one");
        // A three-paragraph part inserted mid-paragraph merges its first paragraph into "Hello
        // brave" and its last into " world", so the paragraph count grows by two.
        nav.insertTextBodyPart(part);
        assertTrue(text(doc).startsWith("Hello bravefirst|middle|last world|A first|"));
    }

    @Test
    void insertsBodyPartAtABookmarkThatOpensItsParagraph() throws Exception {
        WordDocument doc = doc();
        IWParagraph p = doc.getLastSection().addParagraph();
        p.appendBookmarkStart("first");
        p.appendText("abc");
        p.appendBookmarkEnd("first");
        BookmarksNavigator nav = at(doc, "one");
        TextBodyPart part = nav.getBookmarkContent();
        // "first" starts at the very beginning of its paragraph; the expectation "braveabc|" shows
        // no empty paragraph is left in front of the inserted text.
        nav.moveToBookmark("first", true, false);
        nav.insertTextBodyPart(part);
        assertEquals(ORIGINAL + "braveabc|", text(doc));
    }

    @Test
    void getsExactlyTheBookmarkedContent() throws Exception {
        WordDocument doc = doc();
        BookmarksNavigator nav = at(doc, "one");
        assertEquals("brave|", texts(nav.getBookmarkContent()));
        nav.moveToBookmark("multi");
        assertEquals("first|middle|last|", texts(nav.getBookmarkContent()));
        nav.moveToBookmark("cell");
        assertEquals("inside|", texts(nav.getBookmarkContent()));
        nav.moveToBookmark("multi");
        WordDocumentPart part = nav.getContent();
        // getContent wraps the same three paragraphs in a section body, where index 1 is the whole
        // "middle" paragraph.
        assertEquals(3, part.getSections().get(0).getBody().getItems().getCount());
        assertEquals("middle", ((WParagraph) part.getSections().get(0).getBody().getItems().get(1)).getText());
        // Reading content in any of these ways leaves the document unchanged.
        assertEquals(ORIGINAL, text(doc));
    }

    @Test
    void replacesTheBookmarkedContent() throws Exception {
        WordDocument doc = doc();
        BookmarksNavigator nav = at(doc, "one");
        // Replacing "multi" with one string collapses its three paragraphs, so "A new Z" comes
        // back as a single paragraph.
        nav.replaceBookmarkContent("bold", true);
        nav.moveToBookmark("multi");
        nav.replaceBookmarkContent("new", true);
        nav.moveToBookmark("cell");
        nav.replaceBookmarkContent("T", true);
        assertEquals("Hello bold world|A new Z|cell T|end|", text(doc));

        doc = doc();
        nav = at(doc, "cell");
        TextBodyPart part = nav.getBookmarkContent();
        nav.moveToBookmark("multi");
        // Content copied from "cell" replaces "multi"; reading "multi" again afterwards yields
        // just "inside", which then replaces "one".
        nav.replaceBookmarkContent(part);
        nav.moveToBookmark("multi");
        WordDocumentPart docPart = nav.getContent();
        nav.moveToBookmark("one");
        nav.replaceContent(docPart);
        assertEquals("Hello inside world|A inside Z|cell inside|end|", text(doc));
    }

    @Test
    void deletesTheBookmarkedContent() throws Exception {
        WordDocument doc = doc();
        BookmarksNavigator nav = at(doc, "one");
        // With false the bookmark itself survives, as the findByName check below confirms; only
        // the spanned text goes, leaving the double spaces.
        nav.deleteBookmarkContent(false);
        nav.moveToBookmark("multi");
        nav.deleteBookmarkContent(false);
        nav.moveToBookmark("cell");
        nav.deleteBookmarkContent(false);
        assertEquals("Hello  world|A  Z|cell |end|", text(doc));
        assertNotNull(doc.getBookmarks().findByName("multi"));
    }

    @Test
    void movingToAnUnknownBookmarkFails() throws Exception {
        BookmarksNavigator nav = new BookmarksNavigator(doc());
        // An unknown name is rejected with ArgumentException rather than leaving the navigator
        // unpositioned.
        assertThrows(ArgumentException.class, () -> nav.moveToBookmark("nope"));
    }

    @Test
    void contentFromOneSectionIntoATableOfTheNextKeepsTheParagraphsBeforeTheTable() throws Exception {
        WordDocument doc = new WordDocument();
        IWParagraph p = doc.addSection().addParagraph();
        p.appendBookmarkStart("span");
        p.appendText("start");
        IWSection s = doc.addSection();
        s.addParagraph().appendText("P0");
        s.addParagraph().appendText("P1");
        IWTable t = s.addTable();
        t.resetCells(1, 2);
        t.get(0, 0).addParagraph().appendText("c0");
        p = t.get(0, 1).addParagraph();
        p.appendText("c1");
        p.appendBookmarkEnd("span");
        // The bookmark runs from the first section into a table of the second, so the part holds
        // the tail of the opening paragraph, then P0, P1 and the table, four items in all.
        TextBodyPart part = at(doc, "span").getBookmarkContent();
        assertEquals(4, part.getBodyItems().getCount());
        assertEquals("P0", ((WParagraph) part.getBodyItems().get(1)).getText());
        assertEquals("P1", ((WParagraph) part.getBodyItems().get(2)).getText());
        assertTrue(part.getBodyItems().get(3) instanceof WTable);
    }

    @Test
    void getsTheParagraphBetweenTwoBookmarkedTables() throws Exception {
        WordDocument doc = new WordDocument();
        IWSection s = doc.addSection();
        IWTable t = s.addTable();
        t.resetCells(1, 1);
        IWParagraph p = t.get(0, 0).addParagraph();
        p.appendBookmarkStart("span");
        p.appendText("a");
        s.addParagraph().appendText("between");
        t = s.addTable();
        t.resetCells(1, 1);
        p = t.get(0, 0).addParagraph();
        p.appendText("b");
        p.appendBookmarkEnd("span");
        s.addParagraph().appendText("end");
        // Starting in one table and ending in another, the content keeps both tables around the
        // "between" paragraph: table, paragraph, table.
        EntityCollection items = at(doc, "span").getContent().getSections().get(0).getBody().getChildEntities();
        assertEquals(3, items.getCount());
        assertEquals("between", ((WParagraph) items.get(1)).getText());
    }

    @Test
    void removingALastCellWithTheEndOfABookmarkStartedInTheBody() throws Exception {
        WordDocument doc = new WordDocument();
        IWSection s = doc.addSection();
        IWParagraph p = s.addParagraph();
        p.appendText("A ");
        p.appendBookmarkStart("span");
        p.appendText("start");
        IWTable t = s.addTable();
        t.resetCells(1, 2);
        t.get(0, 0).addParagraph().appendText("kept");
        p = t.get(0, 1).addParagraph();
        p.appendText("gone");
        p.appendBookmarkEnd("span");
        // Removing the cell that holds the bookmark end must still leave a consistent table and
        // document: one cell remains and "gone" no longer appears in the text.
        t.getRows().get(0).getCells().removeAt(1);
        assertEquals(1, t.getRows().get(0).getCells().getCount());
        assertEquals("A start\r\nkept\r\n", doc.getText());
    }

    @Test
    void deletesAColumnRangeBookmarkWhoseLastColumnIsOutsideTheRowsAndEndsAfterTheTable() throws Exception {
        WordDocument doc = new WordDocument();
        IWSection s = doc.addSection();
        IWTable t = s.addTable();
        t.resetCells(2, 2);
        t.get(0, 1).addParagraph().appendText("b");
        t.get(1, 0).addParagraph().appendText("c");
        t.get(1, 1).addParagraph().appendText("d");
        IWParagraph p = t.get(0, 0).addParagraph();
        p.appendBookmarkStart("cols");
        p.appendText("a");
        p = s.addParagraph();
        p.appendText("end");
        p.appendBookmarkEnd("cols");
        BookmarkStart start = doc.getBookmarks().findByName("cols").getBookmarkStart();
        // The column range 0 to 5 reaches past the table's two columns, and the bookmark itself
        // ends after the table in the "end" paragraph.
        start.setColumnFirst((short) 0);
        start.setColumnLast((short) 5);
        at(doc, "cols").deleteBookmarkContent(false);
        // Expected text after the delete: the four cells are left empty, and the "end" paragraph
        // keeps its text.
        assertEquals("||||end|", text(doc));
    }
}
