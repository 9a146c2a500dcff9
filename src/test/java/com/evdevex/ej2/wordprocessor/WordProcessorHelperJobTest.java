/*
 * Checks that WordProcessorHelper turns documents into SFDT JSON strings and turns SFDT back into
 * documents. The sample builder makes one document with bold text, a header, a 2x2 table, a
 * bulleted item with a content control and a small picture. It is saved in each docio format and
 * read back through load or loadString, and assertRich looks for the same features in the JSON.
 * Other tests rebuild documents from SFDT with save and compare the text after reopening. The rest
 * cover null arguments, computeHash, and single details of the conversion. Two FormatType enums
 * are in play: the helper's own one in this package, and com.evdevex.docio.FormatType for the
 * document library.
 */
package com.evdevex.ej2.wordprocessor;

import static org.junit.jupiter.api.Assertions.*;

import com.evdevex.docio.IWParagraph;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.ArgumentNullException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class WordProcessorHelperJobTest {

    /** A bold paragraph, a header, a 2x2 table, a bulleted item with a content control and a 2x2 PNG. */
    static WordDocument sample() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        var section = doc.getLastSection();
        // Bold is set on the format of the run that appendText returns; loadsDocx later expects
        // "bold":true in the JSON.
        doc.getLastParagraph().appendText("Hello world").getCharacterFormat().setBold(true);
        section.getHeadersFooters().getOddHeader().addParagraph().appendText("Head");
        // The cast to WTable is needed to reach resetCells and get(row, column).
        var table = (com.evdevex.docio.WTable) section.getBody().addTable();
        // The table has two rows and two columns, but only cells (0,0) and (1,1) get text.
        // assertRich looks for "Cell D" and loadsTxt looks for "Cell A".
        table.resetCells(2, 2);
        table.get(0, 0).addParagraph().appendText("Cell A");
        table.get(1, 1).addParagraph().appendText("Cell D");
        IWParagraph item = section.addParagraph();
        item.appendText("List item");
        // The default bullet style gives list id 0 at level 0. assertRich expects exactly that
        // listFormat and a "Bullet" pattern.
        item.getListFormat().applyDefBulletStyle();
        item.appendInlineContentControl(com.evdevex.docio.ContentControlType.RichText);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 2x2 RGB image is encoded as PNG in memory. assertRich expects it under image key
        // "0" as a PNG data URL.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        section.addParagraph().appendPicture(png.toByteArray());
        return doc;
    }

    /**
     * Each call builds a fresh sample and returns its bytes in the given docio format, so no
     * document is shared between tests.
     */
    static byte[] sample(com.evdevex.docio.FormatType type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        sample().save(out, type);
        return out.toByteArray();
    }

    static InputStream in(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /** The SFDT holds the text, the table, the list definitions, the picture and the styles. */
    static JsonObject assertRich(String sfdt) {
        JsonObject json = JsonParser.parseString(sfdt).getAsJsonObject();
        // The first section's blocks are turned back into a string. The checks below are substring
        // matches, so they depend on the exact key order and spacing of the serializer.
        String blocks = json.getAsJsonArray("sections").get(0).getAsJsonObject().get("blocks").toString();
        assertTrue(blocks.contains("\"text\":\"Hello world\""), blocks);
        assertTrue(blocks.contains("\"rows\"") && blocks.contains("\"text\":\"Cell D\""), blocks);
        assertTrue(blocks.contains("\"listFormat\":{\"listLevelNumber\":0,\"listId\":0}"), blocks);
        // The picture does not hold its own data; it refers by key "0" into the top-level images
        // map, which is checked below.
        assertTrue(blocks.contains("\"imageString\":\"0\""), blocks);
        assertEquals("Bullet", json.getAsJsonArray("abstractLists").get(0).getAsJsonObject().getAsJsonArray("levels")
                .get(0).getAsJsonObject().get("listLevelPattern").getAsString());
        assertTrue(json.getAsJsonObject("images").get("0").toString().contains("data:image/png;base64,"));
        assertTrue(json.get("styles").toString().contains("\"name\":\"Normal\""));
        // The parsed JSON is returned so callers can assert further fields.
        return json;
    }

    @Test
    void loadsDocx() throws Exception {
        JsonObject json = assertRich(WordProcessorHelper.load(in(sample(com.evdevex.docio.FormatType.Docx)), FormatType.Docx));
        assertEquals("NoProtection", json.get("protectionType").getAsString());
        assertTrue(json.toString().contains("\"bold\":true"));
        assertTrue(json.getAsJsonArray("sections").get(0).getAsJsonObject().get("headersFooters").toString().contains("Head"));
        // The WordDocument overload must give the same rich content as loading from a stream.
        assertRich(WordProcessorHelper.load(sample()));
    }

    @Test
    void loadsRtf() throws Exception {
        byte[] rtf = sample(com.evdevex.docio.FormatType.Rtf);
        assertRich(WordProcessorHelper.load(in(rtf), FormatType.Rtf));
        // The RTF bytes are decoded as US-ASCII for the string overload, and must give the same
        // content as the stream overload.
        assertRich(WordProcessorHelper.loadString(new String(rtf, StandardCharsets.US_ASCII), FormatType.Rtf));
    }

    @Test
    void loadsHtml() throws Exception {
        // A temporary file is used to exercise the overload that takes a path; the file is removed
        // at the end.
        Path file = Files.createTempFile("sfdt", ".html");
        Files.write(file, sample(com.evdevex.docio.FormatType.Html));
        assertRich(WordProcessorHelper.load(file.toString(), FormatType.Html));
        assertRich(WordProcessorHelper.loadString(Files.readString(file), FormatType.Html));
        Files.delete(file);
    }

    @Test
    void loadsTxt() throws Exception {
        byte[] txt = sample(com.evdevex.docio.FormatType.Txt);
        String sfdt = WordProcessorHelper.load(in(txt), FormatType.Txt);
        // Plain text keeps no formatting, so every paragraph becomes bare inlines. The header text
        // "Head" comes out as the first paragraph, ahead of "Hello world".
        assertTrue(sfdt.startsWith("{\"sections\":[{\"blocks\":[{\"inlines\":[{\"text\":\"Head\"}]},{\"inlines\":[{\"text\":\"Hello world\"}]}"), sfdt);
        assertTrue(sfdt.contains("{\"inlines\":[{\"text\":\"Cell A\"}]}") && sfdt.contains("\"protectionType\":\"NoProtection\""), sfdt);
        // For the same text, loadString and the stream overload must give identical SFDT.
        assertEquals(sfdt, WordProcessorHelper.loadString(new String(txt, StandardCharsets.US_ASCII), FormatType.Txt));
    }

    @Test
    void nullInputsFail() {
        assertThrows(ArgumentNullException.class, () -> WordProcessorHelper.load((WordDocument) null));
        assertThrows(ArgumentNullException.class, () -> WordProcessorHelper.load((InputStream) null, FormatType.Docx));
        // Unlike the other overloads, loadString is expected to fail with IllegalArgumentException
        // or a subclass of it.
        assertThrows(IllegalArgumentException.class, () -> WordProcessorHelper.loadString(null, FormatType.Html));
        assertThrows(ArgumentNullException.class, () -> WordProcessorHelper.save(null));
        assertThrows(ArgumentNullException.class, () -> WordProcessorHelper.save(null, FormatType.Docx));
        assertThrows(ArgumentNullException.class, () -> WordProcessorHelper.computeHash(null, null, 1));
    }

    @Test
    void sfdtRoundTripsToDocx() throws Exception {
        // The start point is the sample after one DOCX save and read, so the comparison begins
        // from what the DOCX reader produces.
        WordDocument original = new WordDocument(in(sample(com.evdevex.docio.FormatType.Docx)), com.evdevex.docio.FormatType.Docx);
        // The text is captured before the highlight is set; a highlight change must not alter it.
        String text = original.getText();
        // Word's darkGray highlight (0x808080, as DocxParser reads it) goes to SFDT as Gray50 and must come back.
        ((com.evdevex.docio.WTextRange) original.getLastSection().getBody().getParagraphs().get(0).getChildEntities().get(0))
                .getCharacterFormat().setHighlightColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0x808080));
        String sfdt = WordProcessorHelper.load(original);
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        // save(sfdt) rebuilds a WordDocument, which is then written as DOCX and reopened to
        // compare the text.
        WordProcessorHelper.save(sfdt).save(docx, com.evdevex.docio.FormatType.Docx);
        WordDocument reopened = new WordDocument(in(docx.toByteArray()), com.evdevex.docio.FormatType.Docx);
        assertEquals(text, reopened.getText());
        JsonObject json = assertRich(WordProcessorHelper.load(reopened));
        // Bold and the highlight must appear next to each other in this key order.
        assertTrue(json.toString().contains("\"bold\":true,\"highlightColor\":\"Gray50\""), json.toString());
        assertTrue(json.getAsJsonArray("sections").get(0).getAsJsonObject().get("headersFooters").toString().contains("Head"));
    }

    @Test
    void savesEachOutputType() throws Exception {
        String sfdt = WordProcessorHelper.load(sample());
        // Each name goes through valueOf on both FormatType enums, so it must exist in both.
        for (String type : new String[] { "Docx", "Rtf", "WordML", "Html", "Txt" }) {
            // The cast relies on save(sfdt, type) returning a ByteArrayOutputStream at runtime.
            ByteArrayOutputStream out = (ByteArrayOutputStream) WordProcessorHelper.save(sfdt, FormatType.valueOf(type));
            String text = new WordDocument(in(out.toByteArray()), com.evdevex.docio.FormatType.valueOf(type)).getText();
            assertTrue(text.contains("Hello world") && text.contains("Cell D") && text.contains("List item"), type + ": " + text);
        }
    }

    @Test
    void computeHashIsStableAndDependsOnPassword() throws Exception {
        // The salt is 16 zero bytes in Base64. The password is also passed as Base64 of its UTF-8
        // bytes.
        String salt = java.util.Base64.getEncoder().encodeToString(new byte[16]);
        String secret = java.util.Base64.getEncoder().encodeToString("secret".getBytes(StandardCharsets.UTF_8));
        String[] hash = WordProcessorHelper.computeHash(secret, salt, 1000);
        assertArrayEquals(hash, WordProcessorHelper.computeHash(secret, salt, 1000));
        // A salt that is supplied comes back unchanged as hash[1]; hash[0] is the hash itself.
        assertEquals(salt, hash[1]);
        // A change of case alone, "Secret" against "secret", must give a different hash.
        assertNotEquals(hash[0], WordProcessorHelper.computeHash(java.util.Base64.getEncoder().encodeToString("Secret".getBytes()), salt, 1000)[0]);
        // A salt of one character or less counts as none: a fresh random one is made.
        assertNotEquals(WordProcessorHelper.computeHash(secret, "A", 1000)[1], WordProcessorHelper.computeHash(secret, "A", 1000)[1]);
    }

    @Test
    void computeHashMatchesProtectedDocument() throws Exception {
        WordDocument doc = sample();
        // Read-only protection with a password appears in the SFDT as "ReadOnly", along with
        // hashValue, saltValue and cryptSpinCount.
        doc.protect(com.evdevex.docio.ProtectionType.AllowOnlyReading, "secret");
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        doc.save(docx, com.evdevex.docio.FormatType.Docx);
        JsonObject json = JsonParser.parseString(WordProcessorHelper.load(in(docx.toByteArray()), FormatType.Docx)).getAsJsonObject();
        assertEquals("ReadOnly", json.get("protectionType").getAsString());
        // Recomputing from the stored salt and spin count must reproduce the stored hashValue.
        // This ties computeHash to the document library's protection hash.
        String[] hash = WordProcessorHelper.computeHash(java.util.Base64.getEncoder().encodeToString("secret".getBytes(StandardCharsets.UTF_8)),
                json.get("saltValue").getAsString(), json.get("cryptSpinCount").getAsInt());
        assertEquals(json.get("hashValue").getAsString(), hash[0]);
    }

    @Test
    void loadedDocxClosesInTryWithResources() throws Exception {
        Path file = Files.createTempFile("sfdt", ".docx");
        Files.write(file, sample(com.evdevex.docio.FormatType.Docx));
        // try-with-resources closes the document opened from the path before the file is deleted.
        try (WordDocument doc = new WordDocument(file.toString(), com.evdevex.docio.FormatType.Docx)) {
            assertRich(WordProcessorHelper.load(doc));
        }
        Files.delete(file);
    }

    @Test
    void loadStringKeepsNonAsciiText() throws Exception {
        // Non-ASCII letters must pass through loadString as literal JSON text.
        String sfdt = WordProcessorHelper.loadString("Gr\u00f6\u00dfe aus K\u00f6ln", FormatType.Txt);
        assertTrue(sfdt.contains("\"text\":\"Gr\u00f6\u00dfe aus K\u00f6ln\""), sfdt);
    }

    @Test
    void rtfGoesThroughSfdtToDocx() throws Exception {
        // The RTF names a font but gives no font size, so the run has no explicit size.
        String sfdt = WordProcessorHelper.loadString("{\\rtf1\\ansi{\\fonttbl{\\f0 Arial;}}\\pard\\plain Unsized\\par}", FormatType.Rtf);
        ByteArrayOutputStream docx = (ByteArrayOutputStream) WordProcessorHelper.save(sfdt, FormatType.Docx);
        WordDocument reopened = new WordDocument(in(docx.toByteArray()), com.evdevex.docio.FormatType.Docx);
        var run = (com.evdevex.docio.WTextRange) reopened.getLastSection().getBody().getParagraphs().get(0).getChildEntities().get(0);
        assertEquals("Unsized", run.getText());
        // After going from RTF through SFDT to DOCX, the unsized run must come back at 12 points,
        // within 0.01.
        assertEquals(12f, run.getCharacterFormat().getFontSize(), 0.01);
    }

    @Test
    void listLevelWithPrefixButNoSuffixKeepsItsNumberFormat() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        doc.getLastParagraph().appendText("Step item");
        doc.getLastParagraph().getListFormat().applyDefNumberedStyle();
        com.evdevex.docio.WListLevel level = doc.getLastParagraph().getListFormat().getCurrentListLevel();
        // A prefix with a null suffix must give a numberFormat of the prefix followed by the
        // level-one placeholder %1, with nothing after it.
        level.setNumberPrefix("Step ");
        level.setNumberSuffix(null);
        String sfdt = WordProcessorHelper.load(doc);
        assertTrue(sfdt.contains("\"numberFormat\":\"Step %1\""), sfdt);
    }
}
