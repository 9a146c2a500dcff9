/*
 * Tests plain-text, ODT and automatic-format handling. Most tests use the sample from build(): a
 * heading, a body paragraph, a numbered item, a one-row table of two cells and a closing
 * paragraph. Text output is compared with TEXT after trimming and turning CRLF into LF, and text
 * input is read in several charsets. ODT output is unzipped and its XML checked by substring and
 * regex; odtContent returns only content.xml. Automatic opening saves the sample in each format
 * and expects the format to be recognised both from the bytes and from the file extension.
 */
package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextOdtAutomaticJobTest {
    /**
     * Encodes é and ï differently from UTF-8, so the text reader must tell the two encodings
     * apart.
     */
    static final Charset CP1252 = Charset.forName("windows-1252");
    /**
     * Expected text: the numbered item gets a "1." prefix and spaces, and each table cell is on
     * its own line.
     */
    static final String TEXT = "Heading café\nBody text\n1.  list item\ncell A\ncell B\nEnd";

    @TempDir
    Path dir;

    /**
     * Builds a new document on each call, so a test can change it without affecting another.
     */
    static WordDocument build() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WSection sec = doc.getLastSection();
        IWParagraph h = doc.getLastParagraph();
        h.appendText("Heading café");
        h.applyStyle(BuiltinStyle.Heading1);
        sec.addParagraph().appendText("Body text");
        IWParagraph item = sec.addParagraph();
        item.appendText("list item");
        item.getListFormat().applyDefNumberedStyle();
        IWTable table = sec.addTable();
        table.resetCells(1, 2);
        table.get(0, 0).addParagraph().appendText("cell A");
        table.get(0, 1).addParagraph().appendText("cell B");
        sec.addParagraph().appendText("End");
        return doc;
    }

    static byte[] save(WordDocument doc, FormatType type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, type);
        return out.toByteArray();
    }

    static WordDocument open(byte[] data, FormatType type) throws Exception {
        return new WordDocument(new ByteArrayInputStream(data), type);
    }

    @Test
    void txtSavesTextAndOpensUtf8OrWindows1252() throws Exception {
        WordDocument doc = build();
        // trim drops the trailing break and the replace turns CRLF into LF, so the comparison
        // ignores line-ending style.
        assertEquals(TEXT, new String(save(doc, FormatType.Txt), StandardCharsets.UTF_8).trim().replace("\r\n", "\n"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.saveTxt(out, CP1252);
        assertEquals(TEXT, new String(out.toByteArray(), CP1252).trim().replace("\r\n", "\n"));
        Path file = dir.resolve("doc.txt");
        // The path overload must write the same text as the stream overloads.
        doc.saveTxt(file.toString(), StandardCharsets.UTF_8);
        assertEquals(TEXT, Files.readString(file).trim().replace("\r\n", "\n"));

        // The same text is read from UTF-8 bytes and from windows-1252 bytes; both must give two
        // paragraphs with the accented word intact.
        for (Charset cs : new Charset[] {StandardCharsets.UTF_8, CP1252}) {
            WordDocument back = open("naïve\r\nsecond line".getBytes(cs), FormatType.Txt);
            EntityCollection items = back.getLastSection().getBody().getChildEntities();
            assertEquals(2, items.getCount(), cs.name());
            assertEquals("naïve", ((WParagraph) items.get(0)).getText(), cs.name());
            assertEquals("second line", ((WParagraph) items.get(1)).getText());
        }
    }

    @Test
    void txtWithAByteOrderMarkOpensWithoutTheMark() throws Exception {
        for (Charset cs : new Charset[] {StandardCharsets.UTF_8, StandardCharsets.UTF_16LE}) {
            // U+FEFF encodes as the charset's byte order mark: EF BB BF, or FF FE.
            WordDocument back = open("\uFEFFnaïve\r\nsecond line".getBytes(cs), FormatType.Txt);
            // The mark must not become text in the first paragraph, and for UTF-16LE it is what
            // lets the reader decode the two-byte text.
            EntityCollection items = back.getLastSection().getBody().getChildEntities();
            assertEquals(2, items.getCount(), cs.name());
            assertEquals("naïve", ((WParagraph) items.get(0)).getText(), cs.name());
            assertEquals("second line", ((WParagraph) items.get(1)).getText(), cs.name());
        }
    }

    @Test
    void txtOfABodyEndingInATableBreaksAfterTheParagraphBeforeIt() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        doc.getLastParagraph().appendText("Intro");
        IWTable table = doc.getLastSection().addTable();
        table.resetCells(1, 2);
        table.get(0, 0).addParagraph().appendText("L");
        table.get(0, 1).addParagraph().appendText("R");
        // getText ends every paragraph, cell paragraphs included, with CRLF. The Txt save leaves
        // out the break after the last cell, where the body ends with the table.
        assertEquals("Intro\r\nL\r\nR\r\n", doc.getText());
        assertEquals("Intro\r\nL\r\nR", new String(save(doc, FormatType.Txt), StandardCharsets.UTF_8));
    }

    @Test
    void odtIsAZipOfTextStylesListsAndTables() throws Exception {
        Map<String, String> parts = new HashMap<>();
        List<String> order = new ArrayList<>();
        // The loop's update adds each name after its bytes are read, so order records the entries
        // as stored.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(save(build(), FormatType.Odt)))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; order.add(e.getName()))
                parts.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
        // ODF packaging expects mimetype as the first entry, holding the text document media type.
        assertEquals("mimetype", order.get(0));
        assertEquals("application/vnd.oasis.opendocument.text", parts.get("mimetype"));
        assertTrue(parts.get("META-INF/manifest.xml").contains("manifest:full-path=\"content.xml\""));
        assertTrue(parts.get("meta.xml").contains("office:document-meta"));
        assertTrue(parts.get("styles.xml").contains("style:name=\"Heading 1\""));
        String content = parts.get("content.xml");
        assertTrue(content.contains(">Heading café</text:h>"));
        // Captures the list's style name and requires the list to close right before the table
        // starts; 667 then checks that a list style with that name is defined.
        java.util.regex.Matcher list = java.util.regex.Pattern.compile("<text:list text:style-name=\"([^\"]+)\"[^>]*><text:list-item><text:p [^>]*>list item</text:p></text:list-item></text:list><table:table ").matcher(content);
        assertTrue(list.find(), content);
        assertTrue(content.contains("<text:list-style style:name=\"" + list.group(1) + "\">"));
        // (?s) lets .* cross line breaks, so the cell can be anywhere in the XML.
        assertTrue(content.matches("(?s).*<table:table-cell [^>]*><text:p [^>]*>cell B</text:p></table:table-cell>.*"));
        assertTrue(content.contains(">End</text:p>"));
    }

    @Test
    void odtWritesTheParagraphBeforeABlockContentControlOnce() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        doc.getLastParagraph().appendText("Before");
        // The content control's body holds "Inside"; "Before" must be written once, not again
        // around the control.
        doc.getLastSection().getBody().addBlockContentControl(ContentControlType.RichText).getTextBody().addParagraph().appendText("Inside");
        doc.getLastSection().addParagraph().appendText("After");
        String content = odtContent(doc);
        assertEquals(content.indexOf(">Before</text:p>"), content.lastIndexOf(">Before</text:p>"), content);
        assertTrue(content.contains(">After</text:p>"), content);
    }

    @Test
    void automaticPicksTheReaderFromContentOrExtension() throws Exception {
        WordDocument doc = build();
        // Formats and extensions pair by index: Docx with .docx, WordML with .xml, and so on.
        FormatType[] types = {FormatType.Docx, FormatType.Rtf, FormatType.Doc, FormatType.WordML, FormatType.Html};
        String[] extensions = {".docx", ".rtf", ".doc", ".xml", ".html"};
        for (int i = 0; i < types.length; i++) {
            byte[] data = save(doc, types[i]);
            // Automatic must detect the format from the bytes alone, and getActualFormatType
            // reports the choice.
            WordDocument fromStream = open(data, FormatType.Automatic);
            assertEquals(types[i], fromStream.getActualFormatType());
            assertTrue(fromStream.getText().startsWith("Heading café\r\nBody text"), types[i] + ": " + fromStream.getText());
            Path file = dir.resolve("file" + extensions[i]);
            Files.write(file, data);
            // The same bytes written to a file must be detected from the path as well.
            assertEquals(types[i], new WordDocument(file.toString(), FormatType.Automatic).getActualFormatType());
        }
        Path text = dir.resolve("plain.txt");
        Files.writeString(text, "only text");
        // A .txt file of plain text opens as text, giving one paragraph.
        assertEquals("only text", new WordDocument(text.toString(), FormatType.Automatic).getLastParagraph().getText());
    }

    /**
     * Returns null when the archive has no content.xml; callers then fail on their first string
     * call.
     */
    static String odtContent(WordDocument doc) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(save(doc, FormatType.Odt)))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; )
                if (e.getName().equals("content.xml"))
                    return new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        }
        return null;
    }

    @Test
    void odtKeepsTogetherOnlyARowThatMayNotBreakAcrossPages() throws Exception {
        // Both row settings are tried: keep-together must appear only when the row may not break
        // across pages.
        for (boolean mayBreak : new boolean[] {true, false}) {
            WordDocument doc = new WordDocument();
            doc.ensureMinimal();
            IWTable table = doc.getLastSection().addTable();
            table.resetCells(1, 1);
            table.get(0, 0).addParagraph().appendText("row");
            table.getRows().get(0).getRowFormat().setIsBreakAcrossPages(mayBreak);
            String content = odtContent(doc);
            assertEquals(!mayBreak, content.matches("(?s).*<style:table-row-properties [^>]*fo:keep-together=\"always\".*"), content);
        }
    }

    @Test
    void odtKeepsAlignmentAndIndentOfAParagraphWithExactLineSpacing() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        IWParagraph p = doc.getLastParagraph();
        p.appendText("Exact");
        p.getParagraphFormat().setHorizontalAlignment(HorizontalAlignment.Center);
        p.getParagraphFormat().setFirstLineIndent(36);
        p.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Exactly);
        p.getParagraphFormat().setLineSpacing(18);
        String content = odtContent(doc);
        // At 72 points per inch, 36 pt gives 0.5in and 18 pt gives 0.25in; alignment and indent
        // must still be written next to the exact line height.
        assertTrue(content.matches("(?s).*<style:paragraph-properties [^>]*fo:text-align=\"center\"[^>]*fo:text-indent=\"0\\.5in\"[^>]*fo:line-height=\"0\\.25in\".*"), content);
    }

    @Test
    void odtClosesAListAtTheEndOfATableCell() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        IWTable table = doc.getLastSection().addTable();
        table.resetCells(1, 2);
        IWParagraph item = table.get(0, 0).addParagraph();
        item.appendText("item");
        item.getListFormat().applyDefBulletStyle();
        table.get(0, 1).addParagraph().appendText("next");
        String content = odtContent(doc);
        // The list in the first cell must close inside that cell, before the next cell starts.
        assertTrue(content.matches("(?s).*<table:table-cell [^>]*><text:list [^>]*><text:list-item><text:p [^>]*>item</text:p></text:list-item></text:list></table:table-cell><table:table-cell [^>]*><text:p [^>]*>next</text:p></table:table-cell>.*"), content);
    }
}
