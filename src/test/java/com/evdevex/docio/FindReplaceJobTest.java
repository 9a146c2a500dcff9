/*
 * Tests find, findAll, findNext, replace and their single-line variants against one sample
 * document built by doc(). The sample holds a paragraph split into three runs with a bold middle
 * run, a paragraph with mixed-case forms of "fox", a 1x2 table and three short paragraphs. text
 * flattens getText with "|" for each paragraph break so the expected strings fit on one line,
 * while first and run reach into the runs of the first body paragraph to check formatting after a
 * replacement. findNext and findNextSingleLine keep a position between calls, so those checks
 * depend on call order, and resetFindNext sets the position back.
 */
package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import com.evdevex.javahelper.system.ArgumentException;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class FindReplaceJobTest {

    static WordDocument doc() throws Exception {
        WordDocument doc = new WordDocument();
        IWSection s = doc.addSection();
        IWParagraph p = s.addParagraph();
        p.appendText("The quick ");
        p.appendText("brown fox").getCharacterFormat().setBold(true);
        p.appendText(" jumps over the lazy dog");
        s.addParagraph().appendText("A Fox and a foxglove, fox-trot.");
        IWTable t = s.addTable();
        t.resetCells(1, 2);
        t.get(0, 0).addParagraph().appendText("fox in cell");
        t.get(0, 1).addParagraph().appendText("date 2024-05-06");
        s.addParagraph().appendText("end of line");
        s.addParagraph().appendText("next line fox");
        s.addParagraph().appendText("the end");
        return doc;
    }

    /**
     * Each CRLF paragraph break becomes "|", so the flattened text ends with "|" after the last
     * paragraph.
     */
    static String text(WordDocument doc) throws Exception {
        return doc.getText().replace("\r\n", "|");
    }

    static TextBodyItem first(WordDocument doc) throws Exception {
        return doc.getSections().get(0).getBody().getItems().get(0);
    }

    /**
     * The cast assumes the item at that index is a text range. Replacements that insert other
     * items would shift the indices used below.
     */
    static WTextRange run(WordDocument doc, int index) throws Exception {
        return (WTextRange) ((WParagraph) first(doc)).getItems().get(index);
    }

    @Test
    void findsTextAcrossRunsParagraphsAndTheTable() throws Exception {
        WordDocument doc = doc();
        // "quick brown" starts in the plain run and ends in the bold one, so the selection covers
        // two ranges.
        TextSelection sel = doc.find("quick brown", false, false);
        assertEquals("quick brown", sel.getSelectedText());
        assertSame(first(doc), sel.getOwnerParagraph());
        assertEquals(2, sel.getCount());
        assertEquals("A Fox and a foxglove, fox-trot.", doc.find("Fox", true, false).getOwnerParagraph().getText());
        assertEquals("2024-05", doc.find(Pattern.compile("\\d{4}-\\d\\d")).getSelectedText());
        // The flags are case-sensitive and then whole-word. Ignoring case gives 6 matches: brown
        // fox, Fox, foxglove, fox-trot, the cell and "next line fox". Whole word drops foxglove to
        // give 5, and matching case also drops Fox to give 4, with fox-trot still counted as a
        // whole word.
        assertEquals(6, doc.findAll("fox", false, false).length);
        assertEquals(5, doc.findAll("fox", false, true).length);
        assertEquals(4, doc.findAll("fox", true, true).length);
        // No match returns null rather than an empty array.
        assertNull(doc.findAll("wolf", false, false));

        // The second paragraph appears twice because it holds two whole-word, case-insensitive
        // matches, Fox and fox-trot. After the fifth match the next call returns null.
        String[] owners = { "The quick brown fox jumps over the lazy dog", "A Fox and a foxglove, fox-trot.",
                "A Fox and a foxglove, fox-trot.", "fox in cell", "next line fox" };
        for (String owner : owners)
            assertEquals(owner, doc.findNext(first(doc), "fox", false, true).getOwnerParagraph().getText());
        assertNull(doc.findNext(first(doc), "fox", false, true));
        // The result of this extra call is ignored. resetFindNext then makes the following call
        // start again at the first paragraph.
        doc.findNext(first(doc), "fox", false, true);
        doc.resetFindNext();
        assertSame(first(doc), doc.findNext(first(doc), "fox", false, true).getOwnerParagraph());
    }

    @Test
    void replaceCountsAndChangesTheText() throws Exception {
        WordDocument doc = doc();
        // The 4 replacements equal the case-sensitive whole-word findAll count, which is why "Fox"
        // and "foxglove" stay unchanged in the expected text.
        assertEquals(4, doc.replace("fox", "cat", true, true));
        assertEquals("The quick brown cat jumps over the lazy dog|A Fox and a foxglove, cat-trot.|cat in cell|"
                + "date 2024-05-06|end of line|next line cat|the end|", text(doc));
        // The pattern matches "quick brown", which spans two runs, and "lazy dog", giving 2.
        assertEquals(2, doc.replace(Pattern.compile("(quick|lazy) (brown|dog)"), "X"));
        assertEquals("The X cat jumps over the X|", text(doc).substring(0, 27));

        doc = doc();
        // replaceFirst starts out false. Once it is set, a replace that would match 6 times
        // changes only the first occurrence and returns 1.
        assertFalse(doc.getReplaceFirst());
        doc.setReplaceFirst(true);
        assertEquals(1, doc.replace("fox", "cat", false, false));
        assertEquals("The quick brown cat jumps over the lazy dog|A Fox and", text(doc).substring(0, 53));
        // With replaceFirst still on, the next case-insensitive match is "Fox" in the second
        // paragraph, and it is replaced by the selected text "lazy".
        assertEquals(1, doc.replace("fox", doc.find("lazy", false, false), false, false));
        assertEquals("|A lazy and a foxglove, fox-trot.|", text(doc).substring(43, 77));
    }

    @Test
    void replacesWithASelectionAPartOrADocumentKeepingOrDroppingFormatting() throws Exception {
        WordDocument doc = doc();
        TextSelection bold = doc.find("brown", false, false);
        // The last flag changes what the inserted text looks like. With false, run 4 takes the
        // selection's bold; with true, the replacement instead takes the formatting of the text it
        // replaces, so it is plain where "lazy" was plain and bold where "brown" was bold (see the
        // whole-document case below).
        assertEquals(1, doc.replace("dog", bold, false, false, false));
        assertTrue(run(doc, 4).getCharacterFormat().getBold());
        assertEquals(1, doc.replace("lazy", bold, false, false, true));
        assertEquals("The quick brown fox jumps over the brown brown|", text(doc).substring(0, 47));
        assertFalse(run(doc, 4).getCharacterFormat().getBold());

        doc = doc();
        // A part with two paragraphs splits the host paragraph. "P1" ends the first paragraph and
        // "P2" begins a new one before " dog", and P1's italic is kept.
        TextBodyPart part = new TextBodyPart(doc);
        WParagraph p = new WParagraph(doc);
        p.appendText("P1").getCharacterFormat().setItalic(true);
        part.getBodyItems().add(p);
        p = new WParagraph(doc);
        p.appendText("P2");
        part.getBodyItems().add(p);
        assertEquals(1, doc.replace("lazy", part, false, false));
        assertEquals("The quick brown fox jumps over the P1|P2 dog|A Fox", text(doc).substring(0, 50));
        assertTrue(run(doc, 3).getCharacterFormat().getItalic());

        doc = doc();
        WordDocument other = new WordDocument();
        other.addSection().addParagraph().appendText("DOC").getCharacterFormat().setItalic(true);
        assertEquals(1, doc.replace("brown", other, false, false, true));
        assertEquals("The quick DOC fox", text(doc).substring(0, 17));
        assertTrue(run(doc, 1).getCharacterFormat().getBold());
        assertFalse(run(doc, 1).getCharacterFormat().getItalic());
    }

    @Test
    void singleLineCallsFindAndReplaceAMatchThatSpansParagraphs() throws Exception {
        WordDocument doc = doc();
        // Single-line search joins consecutive paragraphs with no separator, so "dogA Fox" matches
        // across the break and returns one selection per paragraph touched.
        TextSelection[] span = doc.findSingleLine("dogA Fox", false, false);
        assertEquals(2, span.length);
        assertEquals("dog", span[0].getSelectedText());
        assertEquals("A Fox", span[1].getSelectedText());
        // Only the part of the match in "end of line" is in the first selection.
        assertEquals("line", doc.findSingleLine(Pattern.compile("line\\s*next"))[0].getSelectedText());

        // Ignoring case and whole words gives six matches in order: brown fox, Fox, foxglove,
        // fox-trot, the cell and the last paragraph. A seventh call returns null.
        String[] found = { "fox", "Fox", "fox", "fox", "fox", "fox" };
        for (String f : found)
            assertEquals(f, doc.findNextSingleLine(first(doc), "fox", false, false)[0].getSelectedText());
        assertNull(doc.findNextSingleLine(first(doc), "fox", false, false));
        assertSame(first(doc), doc.findSingleLine("the", false, false)[0].getOwnerParagraph());

        // The replacement stays in the first paragraph, and the second paragraph loses its "A Fox"
        // prefix.
        assertEquals(1, doc.replaceSingleLine("dogA Fox", "X", false, false));
        assertEquals("The quick brown fox jumps over the lazy X| and a foxglove", text(doc).substring(0, 57));
        // The pattern is case-sensitive. After "Fox" was removed, the remaining matches are brown
        // fox, foxglove, fox-trot, the cell and the last paragraph, which gives 5.
        assertEquals(5, doc.replaceSingleLine(Pattern.compile("fox"), "cat"));
        // "linenext" spans "end of line" and "next line cat". The selection text replaces it in
        // the first paragraph, leaving " line cat" in the second.
        assertEquals(1, doc.replaceSingleLine("linenext", doc.find("lazy", false, false), false, false));
        assertEquals("end of lazy| line cat|the end|", text(doc).substring(text(doc).indexOf("end of")));
    }

    @Test
    void anEmptySearchStringIsRejected() throws Exception {
        WordDocument doc = doc();
        // An empty string and an empty pattern are both rejected with ArgumentException.
        assertThrows(ArgumentException.class, () -> doc.find("", false, false));
        assertThrows(ArgumentException.class, () -> doc.replace(Pattern.compile(""), "x"));
    }

    @Test
    void singleLineFindsAMatchThatCoversWholeParagraphs() throws Exception {
        WordDocument doc = new WordDocument();
        IWSection s = doc.addSection();
        s.addParagraph().appendText("end of line");
        s.addParagraph().appendText("next line");
        // Here the match covers both paragraphs completely, so each selection is the paragraph's
        // whole text.
        TextSelection[] span = doc.findSingleLine("end of linenext line", false, false);
        assertNotNull(span);
        assertEquals(2, span.length);
        assertEquals("end of line", span[0].getSelectedText());
        assertEquals("next line", span[1].getSelectedText());
    }
}
