/*
 * Exercises cloning a WordDocument, importing another document's content or sections under each
 * ImportOptions choice, accepting and rejecting tracked changes, saving built-in and custom
 * properties, and removing macros. The helpers build a source with a bold paragraph style "Note"
 * and a destination whose own "Note" is italic, so a style clash between the two shows up in the
 * first run's formatting. reopen saves to memory and loads the bytes back in the same format, so
 * any assertion after it checks what the writer and reader keep rather than in-memory state. Each
 * test builds fresh documents, and no state is shared between tests.
 */
package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

class CombineDocumentsJobTest {

    /**
     * The same FormatType is used to write and to read, so a mismatch between one format's writer
     * and reader fails whichever test calls this; a byte array means there is no file to clean up.
     */
    static WordDocument reopen(WordDocument doc, FormatType type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, type);
        return new WordDocument(new ByteArrayInputStream(out.toByteArray()), type);
    }

    /** A document with a bold paragraph style "Note" and a numbered paragraph. */
    static WordDocument source(String text) throws Exception {
        // ensureMinimal runs first so getLastParagraph has a section and paragraph to return.
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        // The style is registered before applyStyle looks it up by name on the next lines.
        doc.addParagraphStyle("Note").getCharacterFormat().setBold(true);
        doc.getLastParagraph().appendText(text);
        doc.getLastParagraph().applyStyle("Note");
        // This paragraph gets default numbering, which getText renders as "1.  item"; the
        // list-numbering checks below look at this paragraph.
        IWParagraph item = doc.getLastSection().addParagraph();
        item.appendText("item");
        item.getListFormat().applyDefNumberedStyle();
        return doc;
    }

    /** A destination whose own "Note" style is italic. */
    static WordDocument destination() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        doc.getLastParagraph().appendText("dest");
        // Only italic is set, so after an import, bold on the run points to the source's style and
        // italic to the destination's.
        doc.addParagraphStyle("Note").getCharacterFormat().setItalic(true);
        return doc;
    }

    /**
     * importContent appends the source's section after the destination's, so the last section's
     * first paragraph is the imported "src" one and this returns its first run; the cast assumes
     * that run is a text range.
     */
    static WTextRange firstRun(WordDocument doc) throws Exception {
        return (WTextRange) doc.getLastSection().getParagraphs().get(0).getChildEntities().get(0);
    }

    @Test
    void clonesAndImportsContent() throws Exception {
        WordDocument src = source("src");
        // The appended "!" lands after "item" because the numbered paragraph is last; src must
        // still read the same, showing the clone shares no paragraphs with it.
        WordDocument copy = src.clone();
        copy.getLastParagraph().appendText("!");
        assertEquals("src\r\n1.  item!\r\n", copy.getText());
        assertEquals("src\r\n1.  item\r\n", src.getText());

        WordDocument dest = destination();
        // Each of importContent and importSection adds a section, so 1 + 1 + 1 gives the 3 counted
        // below; as the expected text shows, each section boundary appears as an empty line in
        // getText.
        dest.importContent(source("src"));
        dest.importSection(source("sec").getSections().get(0));
        WordDocument back = reopen(dest, FormatType.Docx);
        assertEquals(3, back.getSections().getCount());
        assertEquals("dest\r\n\r\nsrc\r\n1.  item\r\n\r\nsec\r\n1.  item\r\n", back.getText());
    }

    @Test
    void cloneKeepsAGradientBackground() throws Exception {
        WordDocument src = source("src");
        BackgroundGradient gradient = new BackgroundGradient();
        gradient.setColor1(ColorSupport.getRed());
        src.getBackground().setGradient(gradient);
        // The clone must carry the background type and the gradient's first color; colors are
        // compared as ARGB ints rather than as objects.
        WordDocument copy = src.clone();
        assertEquals(BackgroundType.Gradient, copy.getBackground().getType());
        assertEquals(ColorSupport.getRed().toArgb(), copy.getBackground().getGradient().getColor1().toArgb());
    }

    @Test
    void importOptionsDecideStylesAndText() throws Exception {
        WordDocument keep = destination();
        // Keeping source formatting makes the run bold from the source's "Note" and not italic
        // from the destination's.
        keep.importContent(source("src"), ImportOptions.KeepSourceFormatting);
        assertTrue(firstRun(keep).getCharacterFormat().getBold());
        assertFalse(firstRun(keep).getCharacterFormat().getItalic());

        WordDocument useDest = destination();
        // The paragraph keeps the name "Note", but that name now resolves to the destination's
        // italic style.
        useDest.importContent(source("src"), ImportOptions.UseDestinationStyles);
        assertEquals("Note", ((WParagraph) useDest.getLastSection().getParagraphs().get(0)).getStyleName());
        assertTrue(firstRun(useDest).getCharacterFormat().getItalic());

        WordDocument textOnly = destination();
        // Text only drops character formatting and the list: the number becomes literal text "1.
        // item" and the list type is NoList.
        textOnly.importContent(source("src"), ImportOptions.KeepTextOnly);
        assertFalse(firstRun(textOnly).getCharacterFormat().getBold());
        assertEquals("1.  item", textOnly.getLastParagraph().getText());
        assertEquals(ListType.NoList, textOnly.getLastParagraph().getListFormat().getListType());

        WordDocument withStyles = destination();
        // With true, the clashing source style is added under a new name starting "Note_", which
        // must exist in the destination's styles.
        withStyles.importContent(source("src"), true);
        String renamed = ((WParagraph) withStyles.getLastSection().getParagraphs().get(0)).getStyleName();
        assertTrue(renamed.startsWith("Note_"), renamed);
        assertNotNull(withStyles.getStyles().findByName(renamed));
        WordDocument noStyles = destination();
        // With false, the imported paragraph takes the destination's "Note", so the run is italic.
        noStyles.importContent(source("src"), false);
        assertTrue(firstRun(noStyles).getCharacterFormat().getItalic());

        for (ImportOptions option : new ImportOptions[] { ImportOptions.ListContinueNumbering, ImportOptions.ListRestartNumbering }) {
            WordDocument lists = source("src");
            // A document imports its own clone; continuing numbers the second item 2, restarting
            // numbers it 1, and both are checked after a Docx round trip.
            lists.importContent(lists.clone(), option);
            String second = option == ImportOptions.ListContinueNumbering ? "2.  item" : "1.  item";
            assertEquals("src\r\n1.  item\r\n\r\nsrc\r\n" + second + "\r\n", reopen(lists, FormatType.Docx).getText());
        }
    }

    /** keep [inserted "new "] [deleted "old"], saved and reopened. */
    static WordDocument revised(FormatType type) throws Exception {
        // Builds three runs: plain "keep ", "new " marked as an insertion and "old" marked as a
        // deletion, both by the same author.
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WParagraph p = doc.getLastParagraph();
        p.appendText("keep ");
        WCharacterFormat ins = ((WTextRange) p.appendText("new ")).getCharacterFormat();
        ins.setIsInsertRevision(true);
        ins.setAuthorName("me");
        WCharacterFormat del = ((WTextRange) p.appendText("old")).getCharacterFormat();
        del.setIsDeleteRevision(true);
        del.setAuthorName("me");
        doc.setTrackChanges(true);
        // Returned after a save and reload, so the revisions each test sees come from the reader
        // of that format.
        return reopen(doc, type);
    }

    @Test
    void acceptsOrRejectsTrackedChanges() throws Exception {
        WordDocument doc = revised(FormatType.Docx);
        assertTrue(doc.getTrackChanges());
        // Two revisions, listed in document order: the insertion first, then the deletion.
        assertEquals(2, doc.getRevisions().getCount());
        assertEquals(RevisionType.Insertions, doc.getRevisions().get(0).getRevisionType());
        assertEquals("me", doc.getRevisions().get(1).getAuthor());

        for (FormatType type : new FormatType[] { FormatType.Docx, FormatType.Doc }) {
            // Separate copies per format, so accepting one cannot affect the one being rejected.
            WordDocument accepted = revised(type), rejected = revised(type);
            assertEquals(2, accepted.getRevisions().getCount());
            // Accepting keeps "new " and drops "old"; rejecting does the reverse, so after trim
            // the texts read "keep new" and "keep old".
            accepted.acceptChanges();
            rejected.rejectChanges();
            assertEquals(0, accepted.getRevisions().getCount() + rejected.getRevisions().getCount());
            // Reopening shows the marks are gone from the saved file, not only from the in-memory
            // revision list.
            accepted = reopen(accepted, type);
            rejected = reopen(rejected, type);
            assertEquals("keep new", accepted.getText().trim());
            assertEquals("keep old", rejected.getText().trim());
            assertEquals(0, accepted.getRevisions().getCount() + rejected.getRevisions().getCount(), type.toString());
            // Other readers take any insert or delete mark in the file as a change, whatever its value.
            for (WordDocument back : new WordDocument[] { accepted, rejected }) {
                WParagraph p = back.getLastParagraph();
                assertFalse(p.getBreakCharacterFormat().hasKey(103) || p.getBreakCharacterFormat().hasKey(104), type.toString());
                for (int i = 0; i < p.getChildEntities().getCount(); i++) {
                    // The cast assumes every child of the reopened paragraph is a text range.
                    WCharacterFormat format = ((WTextRange) p.getChildEntities().get(i)).getCharacterFormat();
                    assertFalse(format.hasKey(103) || format.hasKey(104), type.toString());
                }
            }
        }

        WordDocument one = revised(FormatType.Docx);
        // Rejecting only the deletion at index 1 keeps "old" and leaves the insertion pending,
        // hence one revision and the text "keep new old".
        one.getRevisions().get(1).reject();
        assertEquals(1, one.getRevisions().getCount());
        assertEquals("keep new old", one.getText().trim());
    }

    @Test
    void propertiesSurviveDocxAndDoc() throws Exception {
        for (FormatType type : new FormatType[] { FormatType.Docx, FormatType.Doc }) {
            WordDocument doc = new WordDocument();
            doc.ensureMinimal();
            doc.getBuiltinDocumentProperties().setTitle("Title");
            doc.getBuiltinDocumentProperties().setAuthor("Author");
            CustomDocumentProperties custom = doc.getCustomDocumentProperties();
            custom.add("text", "value");
            custom.add("int", 42);
            custom.add("double", 2.5);
            custom.add("bool", true);
            custom.add("date", LocalDateTime.of(2020, 1, 2, 3, 4, 5));
            // Six properties are added and "gone" is removed, so 5 must come back and get("gone")
            // must return null.
            custom.add("gone", "x");
            custom.remove("gone");

            WordDocument back = reopen(doc, type);
            assertEquals("Title", back.getBuiltinDocumentProperties().getTitle());
            assertEquals("Author", back.getBuiltinDocumentProperties().getAuthor());
            CustomDocumentProperties read = back.getCustomDocumentProperties();
            assertEquals(5, read.getCount(), type.toString());
            assertNull(read.get("gone"));
            assertEquals("value", read.get("text").getValue());
            // The expected values box to Integer, Double and Boolean, so each property must read
            // back with the same Java type, not just an equal number.
            assertEquals(42, read.get("int").getValue());
            assertEquals(2.5, read.get("double").getValue());
            assertEquals(true, read.get("bool").getValue());
            assertEquals(LocalDateTime.of(2020, 1, 2, 3, 4, 5), read.get("date").getValue(), type.toString());
        }
    }

    @Test
    void removesMacros() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // A plain Docm is saved first and then edited as a zip to give it a macro part by hand.
        doc.save(saved, FormatType.Docm);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray()));
                ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                // Every entry is read as UTF-8 text; only parts holding a closing Relationships or
                // Types tag change, gaining a vbaProject relationship or a content type for the
                // .bin extension.
                String part = new String(in.readAllBytes(), "UTF-8")
                        .replace("</Relationships>", "<Relationship Id=\"rIdVba\" Type=\"http://schemas.microsoft.com/"
                                + "office/2006/relationships/vbaProject\" Target=\"vbaProject.bin\"/></Relationships>")
                        .replace("</Types>", "<Default Extension=\"bin\" ContentType=\"application/vnd.ms-office.vbaProject\"/></Types>");
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(part.getBytes("UTF-8"));
            }
            // The macro part itself is a four-byte entry; its content is never read back.
            zip.putNextEntry(new ZipEntry("word/vbaProject.bin"));
            zip.write(new byte[] { 1, 2, 3, 4 });
        }
        // Loaded and then reopened, so getHasMacros reflects a save that carried the macro part
        // through.
        WordDocument macros = reopen(new WordDocument(new ByteArrayInputStream(out.toByteArray()), FormatType.Docm), FormatType.Docm);
        assertTrue(macros.getHasMacros());
        macros.removeMacros();
        assertFalse(macros.getHasMacros());
        // A further round trip shows removeMacros also leaves the macro part out of the saved
        // file.
        assertFalse(reopen(macros, FormatType.Docm).getHasMacros());
    }

    @Test
    void acceptingRemovesConsecutiveDeletedParagraphs() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        doc.getLastParagraph().appendText("keep");
        for (String text : new String[] { "one", "two" }) {
            WParagraph p = (WParagraph) doc.getLastSection().addParagraph();
            ((WTextRange) p.appendText(text)).getCharacterFormat().setIsDeleteRevision(true);
            p.getBreakCharacterFormat().setIsDeleteRevision(true);
        }
        doc.getLastSection().addParagraph().appendText("end");
        doc.acceptChanges();
        // Only "keep" and "end" are left, with no empty paragraph between them.
        assertEquals("keep\r\nend\r\n", doc.getText());
    }

    @Test
    void cloneAndImportKeepCommentDatesAndShapeLinesApart() throws Exception {
        WordDocument src = source("src");
        WParagraph p = (WParagraph) src.getLastParagraph();
        // The comment gets a fixed date that must survive both clone and import.
        p.appendComment("note").getFormat().setDateTime(LocalDateTime.of(2024, 5, 6, 10, 0));
        Shape shape = p.appendShape(AutoShapeType.Rectangle, 100, 50);
        shape.getLineFormat().setLine(true);
        WordDocument copy = src.clone();
        assertEquals(LocalDateTime.of(2024, 5, 6, 10, 0), copy.getComments().get(0).getFormat().getDateTime());
        // Turning the line off on the clone's shape must leave the source shape's line on, so the
        // clone's line format is a separate object.
        for (Object item : ((WParagraph) copy.getLastParagraph()).getItems())
            if (item instanceof Shape)
                ((Shape) item).getLineFormat().setLine(false);
        assertTrue(shape.getLineFormat().getLine());
        WordDocument dest = destination();
        // Importing the same source must also carry the comment's date into the destination.
        dest.importContent(src);
        assertEquals(LocalDateTime.of(2024, 5, 6, 10, 0), dest.getComments().get(0).getFormat().getDateTime());
    }
}
