/*
 * Builds a document that uses the main parts of the model, saves it as binary DOC or DOT, and
 * checks each part after reading it back; further tests round-trip the lower-level records and
 * containers that the DOC format uses. build produces a fixed two-section document and check
 * asserts the same values on whatever is read back, so a round-trip test is save, reload, then
 * check. save writes to a byte array that the tests pass straight into a new WordDocument. The
 * later tests work directly on shape option records, property modifier arrays, OLE streams, blips
 * and compound files, writing each to memory and comparing the bytes or the reread values.
 */
package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class DocJobTest {

    /**
     * The first section has a header, centred bold red 14-point text, a bulleted paragraph, a 2 by
     * 2 table with cells c00 to c11, and a paragraph holding a picture, a page field, a bookmark
     * and a footnote; the second section is landscape with two columns.
     */
    private static WordDocument build() throws Exception {
        WordDocument doc = new WordDocument();
        doc.getBuiltinDocumentProperties().setTitle("Job");
        // The value is beyond int range, so reading it back checks that no high bits are lost.
        doc.getBuiltinDocumentProperties().setTotalEditingTime(6_000_000_000L);
        WSection s1 = (WSection) doc.addSection();
        s1.getPageSetup().getMargins().setTop(50);
        s1.getHeadersFooters().getHeader().addParagraph().appendText("Head");
        WParagraph p = (WParagraph) s1.addParagraph();
        p.getParagraphFormat().setHorizontalAlignment(HorizontalAlignment.Center);
        WCharacterFormat cf = ((WTextRange) p.appendText("Bold red")).getCharacterFormat();
        cf.setBold(true);
        cf.setTextColor(ColorSupport.getRed());
        cf.setFontSize(14);
        p = (WParagraph) s1.addParagraph();
        p.appendText("Bullet");
        p.getListFormat().applyDefBulletStyle();
        WTable table = (WTable) s1.addTable();
        table.resetCells(2, 2);
        for (int r = 0; r < 2; r++)
            for (int c = 0; c < 2; c++)
                table.get(r, c).addParagraph().appendText("c" + r + c);
        p = (WParagraph) s1.addParagraph();
        BufferedImage img = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        p.appendPicture(png.toByteArray());
        p.appendField("page", FieldType.FieldPage);
        p.appendBookmarkStart("mark");
        p.appendText("Marked");
        p.appendBookmarkEnd("mark");
        p.appendFootnote(FootnoteType.Footnote).getTextBody().addParagraph().appendText("Note");
        WSection s2 = (WSection) doc.addSection();
        s2.getPageSetup().setOrientation(PageOrientation.Landscape);
        s2.addColumn(300, 24);
        s2.addColumn(300, 24);
        s2.getPageSetup().setEqualColumnWidth(true);
        s2.addParagraph().appendText("Second");
        return doc;
    }

    private static byte[] save(WordDocument doc, FormatType type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, type);
        return out.toByteArray();
    }

    /**
     * Every value checked here is set in build; margins and sizes are compared with small
     * tolerances.
     */
    private static void check(WordDocument doc) throws Exception {
        assertEquals(2, doc.getSections().getCount());
        assertEquals("Job", doc.getBuiltinDocumentProperties().getTitle());
        assertEquals(6_000_000_000L, doc.getBuiltinDocumentProperties().getTotalEditingTime());
        WSection s1 = doc.getSections().get(0);
        assertEquals(50f, s1.getPageSetup().getMargins().getTop(), 0.1);
        assertEquals(PageOrientation.Landscape, doc.getSections().get(1).getPageSetup().getOrientation());
        assertEquals(24f, doc.getSections().get(1).getColumns().get(0).getSpace(), 0.1);
        assertEquals("Second", doc.getSections().get(1).getParagraphs().get(0).getText());
        assertEquals("Head", s1.getHeadersFooters().getHeader().getParagraphs().get(0).getText());
        WParagraph p = (WParagraph) s1.getBody().getParagraphs().get(0);
        assertEquals("Bold red", p.getText());
        assertEquals(HorizontalAlignment.Center, p.getParagraphFormat().getHorizontalAlignment());
        WCharacterFormat cf = ((WTextRange) p.getChildEntities().get(0)).getCharacterFormat();
        assertTrue(cf.getBold());
        assertEquals(14f, cf.getFontSize(), 0.01);
        assertEquals(ColorSupport.getRed().toArgb(), cf.getTextColor().toArgb());
        p = (WParagraph) s1.getBody().getParagraphs().get(1);
        assertEquals("Bullet", p.getText());
        assertEquals(ListType.Bulleted, p.getListFormat().getListType());
        WTable table = (WTable) s1.getBody().getTables().get(0);
        assertEquals(2, table.getRows().getCount());
        assertEquals("c11", table.get(1, 1).getParagraphs().get(0).getText());
        assertNotNull(doc.getBookmarks().findByName("mark"));
        // In the third body paragraph, the picture, footnote and field are found by type rather
        // than by position; if one of them is missing, its variable stays null and the check that
        // uses it fails.
        WParagraph last = (WParagraph) s1.getBody().getParagraphs().get(2);
        WPicture pic = null;
        WFootnote note = null;
        WField field = null;
        for (Object o : last.getChildEntities()) {
            if (o instanceof WPicture) pic = (WPicture) o;
            if (o instanceof WFootnote) note = (WFootnote) o;
            if (o instanceof WField) field = (WField) o;
        }
        // Decoding the stored picture bytes checks that the 4-pixel width from build survived, not
        // just that some picture exists.
        assertEquals(4, ImageIO.read(new ByteArrayInputStream(pic.getImageBytes())).getWidth());
        assertEquals(FieldType.FieldPage, field.getFieldType());
        // Only the end of the footnote text is compared, because the read-back paragraph has other
        // content before " Note".
        assertTrue(note.getTextBody().getParagraphs().get(0).getText().endsWith(" Note"));
    }

    @Test
    void docRoundTripKeepsContentFormattingAndParts() throws Exception {
        byte[] doc = save(build(), FormatType.Doc);
        // Read big-endian, the first four bytes must be the compound file signature D0CF11E0.
        assertEquals(0xD0CF11E0, java.nio.ByteBuffer.wrap(doc).getInt());
        WordDocument back = new WordDocument(new ByteArrayInputStream(doc), FormatType.Doc);
        assertEquals(FormatType.Doc, back.getActualFormatType());
        check(back);
    }

    @Test
    void dotFileReopensAsTemplate() throws Exception {
        File file = File.createTempFile("job", ".dot");
        try {
            build().save(file.getPath(), FormatType.Dot);
            // The file is opened with the DOC format type, yet getActualFormatType must report
            // Dot, so the template kind comes from the file itself.
            WordDocument back = new WordDocument(file.getPath(), FormatType.Doc);
            assertEquals(FormatType.Dot, back.getActualFormatType());
            check(back);
        } finally {
            // The temp file is deleted even when an assertion fails.
            file.delete();
        }
    }

    @Test
    void docFilesFromAnotherProgramOpen() throws Exception {
        // Both files are classpath resources; the second has a header but no table.
        WordDocument rich = new WordDocument(DocJobTest.class.getResourceAsStream("/rich.doc"), FormatType.Doc);
        WSection s = rich.getSections().get(0);
        assertEquals(8, s.getBody().getParagraphs().getCount());
        assertEquals("CellB2", ((WTable) s.getBody().getTables().get(0)).get(1, 1).getParagraphs().get(0).getText());
        assertEquals("HeaderTextAlpha", s.getHeadersFooters().getHeader().getParagraphs().get(0).getText());
        WordDocument plain = new WordDocument(DocJobTest.class.getResourceAsStream("/notable.doc"), FormatType.Doc);
        s = plain.getSections().get(0);
        assertEquals(3, s.getBody().getParagraphs().getCount());
        assertEquals("NoTableHeaderPi", s.getHeadersFooters().getHeader().getParagraphs().get(0).getText());
    }

    @Test
    void columnBreakInAHeaderStaysInTheHeader() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        doc.getLastParagraph().appendText("Body");
        IWParagraph head = doc.getLastSection().getHeadersFooters().getHeader().addParagraph();
        head.appendText("Head");
        // The column break sits in a header paragraph; after the DOC round trip the body paragraph
        // is still "Body" and the header reads HeadTail.
        head.appendBreak(BreakType.ColumnBreak);
        head.appendText("Tail");
        WordDocument back = new WordDocument(new ByteArrayInputStream(save(doc, FormatType.Doc)), FormatType.Doc);
        assertEquals("Body", back.getLastSection().getBody().getParagraphs().get(0).getText());
        assertEquals("HeadTail", back.getLastSection().getHeadersFooters().getHeader().getParagraphs().get(0).getText());
    }

    @Test
    void titleCaseTextFormFieldWithDoubleSpaceSaves() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WTextFormField field = ((WParagraph) doc.getLastParagraph()).appendTextFormField("hello  world");
        // Title case must capitalise each word and keep the double space between the words.
        field.setTextFormat(DocIOTextFormat.Titlecase);
        WordDocument back = new WordDocument(new ByteArrayInputStream(save(doc, FormatType.Doc)), FormatType.Doc);
        assertTrue(back.getText().contains("Hello  World"), back.getText());
    }

    @Test
    void streamThatIsNotACompoundFileFails() throws Exception {
        // Plain text bytes with no compound file header.
        byte[] junk = "plain words, not a compound file".getBytes();
        assertThrows(CompoundFileException.class,
            () -> new WordDocument(new ByteArrayInputStream(junk), FormatType.Doc));
    }

    @Test
    void embeddedDocKeepsItsContentInNativeData() throws Exception {
        WordDocument inner = new WordDocument();
        inner.ensureMinimal();
        inner.getLastParagraph().appendText("Inner text");
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        WPicture icon = new WPicture(doc);
        icon.loadImage(png.toByteArray());
        // The native data is the inner document's DOC bytes, so reading getNativeData as DOC must
        // give back its text.
        WOleObject ole = ((WParagraph) doc.getLastParagraph()).appendOleObject(
            save(inner, FormatType.Doc), icon, OleObjectType.Word_97_2003_Document);
        WordDocument back = new WordDocument(new ByteArrayInputStream(ole.getNativeData()), FormatType.Doc);
        assertTrue(back.getText().contains("Inner text"), back.getText());
    }

    @Test
    void exactLineSpacingKeepsItsValueThroughDoc() throws Exception {
        WordDocument doc = new WordDocument();
        WParagraph p = (WParagraph) ((WSection) doc.addSection()).addParagraph();
        p.appendText("Exact");
        // Exactly is paired with 12 so that the check covers both the rule and the spacing value.
        p.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Exactly);
        p.getParagraphFormat().setLineSpacing(12f);
        WordDocument back = new WordDocument(new ByteArrayInputStream(save(doc, FormatType.Doc)), FormatType.Doc);
        WParagraphFormat format = ((WParagraph) back.getLastSection().getBody().getParagraphs().get(0)).getParagraphFormat();
        assertEquals(LineSpacingRule.Exactly, format.getLineSpacingRule());
        assertEquals(12f, format.getLineSpacing(), 0.01);
    }

    @Test
    void fontWithAnAlternateNameKeepsItsRecordWhenSavedAsDocTwice() throws Exception {
        WordDocument plain = new WordDocument();
        plain.ensureMinimal();
        ((WTextRange) plain.getLastParagraph().appendText("Hello")).getCharacterFormat().setFontName("Arial");
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        // Rewrites the DOCX font table so that Arial gets the alternate name Helv and the swiss
        // family before the DOC saves.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(save(plain, FormatType.Docx)));
                ZipOutputStream zip = new ZipOutputStream(docx)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(new String(in.readAllBytes(), "UTF-8").replace("<w:font w:name=\"Arial\">",
                    "<w:font w:name=\"Arial\"><w:altName w:val=\"Helv\"/><w:family w:val=\"swiss\"/>").getBytes("UTF-8"));
            }
        }
        WordDocument doc = new WordDocument(new ByteArrayInputStream(docx.toByteArray()), FormatType.Docx);
        // The same document saved twice must give the same font record both times.
        for (int i = 1; i <= 2; i++) {
            // Each pass saves doc itself, not the copy from the previous pass, so a difference
            // between passes would come from state left behind by the first save.
            WordDocument back = new WordDocument(new ByteArrayInputStream(save(doc, FormatType.Doc)), FormatType.Doc);
            FontFamilyNameRecord arial = null;
            for (FontFamilyNameRecord record : back.getFFNStringTable().getFontFamilyNameRecords())
                if (record.getFontName().equals("Arial"))
                    arial = record;
            assertEquals("Helv", arial.getAlternativeFontName(), "save " + i);
            // The swiss family set in the XML is expected to read back as family ID 2.
            assertEquals(2, arial.getFontFamilyID(), "save " + i);
        }
    }

    @Test
    void oleObjectOfATypeWithoutInfoBytesSavesAsDoc() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        WPicture icon = new WPicture(doc);
        icon.loadImage(png.toByteArray());
        ((WParagraph) doc.getLastParagraph()).appendOleObject("native".getBytes(), icon, OleObjectType.OpenDocumentText);
        WordDocument back = new WordDocument(new ByteArrayInputStream(save(doc, FormatType.Doc)), FormatType.Doc);
        boolean found = false;
        for (Object o : ((WParagraph) back.getLastParagraph()).getChildEntities())
            found |= o instanceof WOleObject;
        assertTrue(found);
    }

    @Test
    void customDurationPropertyIsStoredAsFiletimeThroughDoc() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        // 90 minutes reads back as 01:30 on that first day.
        doc.getCustomDocumentProperties().add("duration", TimeSpanSupport.fromMinutes(90));
        WordDocument back = new WordDocument(new ByteArrayInputStream(save(doc, FormatType.Doc)), FormatType.Doc);
        // A duration is written as a FILETIME of its length, so it reads back counted from 1601-01-01.
        assertEquals(LocalDateTime.of(1601, 1, 1, 1, 30), back.getCustomDocumentProperties().get("duration").getValue());
    }

    @Test
    void clonedShapeOptionRecordsKeepTheirOwnProperties() throws Exception {
        WordDocument doc = new WordDocument();
        MsofbtTertiaryFOPT tertiary = new MsofbtTertiaryFOPT(doc);
        // Each clone is changed and then the original is read, so a copy sharing its property
        // storage with the original would show the clone's value.
        tertiary.setXAlign(1);
        ((MsofbtTertiaryFOPT) tertiary.clone()).setXAlign(2);
        assertEquals(1, tertiary.getXAlign());
        MsofbtOPT options = new MsofbtOPT(doc);
        options.setDistanceFromTop(100);
        ((MsofbtOPT) options.clone()).setDistanceFromTop(200);
        assertEquals(100, options.getDistanceFromTop());
    }

    @Test
    void repeatedRunOfShapePropertiesIsKeptWhole() throws Exception {
        // pids 1, 2, 3 and then again 1, 2, 3, each with a 4-byte operand of its own
        byte[] data = new byte[36];
        // Entry i starts at byte i * 6, with its pid in the first byte and the low byte of its
        // operand, i + 10, two bytes later; for i = 4 that is pid 2 at byte 24 and 14 at byte 26.
        for (int i = 0; i < 6; i++) {
            data[i * 6] = (byte) (i % 3 + 1);
            data[i * 6 + 2] = (byte) (i + 10);
        }
        msofbtRGFOPTE props = new msofbtRGFOPTE();
        props.read(new MemoryStreamSupport(data), data.length);
        // All six entries must be kept, even though pids 1 to 3 each appear twice.
        assertEquals(6, props.getCount());
        MemoryStreamSupport out = new MemoryStreamSupport();
        props.write(out);
        // Writing must reproduce the 36 input bytes exactly and in the same order.
        assertArrayEquals(data, out.toArray());
    }

    @Test
    void newLinkOleStreamSavesItsHeader() throws Exception {
        // A new link stream for a file path; its length sets the size of the buffer that save
        // fills.
        OLEStream stream = new OLEStream(OleLinkType.Link, "C:\\data\\book.xlsx");
        byte[] data = new byte[stream.getLength()];
        stream.save(data, 0);
        // After save, the byte at offset 4 of the header must be 1.
        assertEquals(1, data[4]);
    }

    @Test
    void sprmResizedAfterItsLengthWasReadSavesAndReadsBack() throws Exception {
        SinglePropertyModifierArray sprms = new SinglePropertyModifierArray();
        sprms.setByteArrayValue(WordSprmOptions.sprmPChgTabsPapx, new byte[] {1, 2});
        // The length is 5 with the two-byte operand; the next call then grows the operand to six
        // bytes after that length was taken.
        assertEquals(5, sprms.getLength());
        sprms.setByteArrayValue(WordSprmOptions.sprmPChgTabsPapx, new byte[] {1, 2, 3, 4, 5, 6});
        // The buffer is sized from the length after the resize, and parsing it back must give all
        // six bytes of the new operand.
        byte[] data = new byte[sprms.getLength()];
        sprms.save(data, 0);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, new SinglePropertyModifierArray(data).getSprmByIndex(0).getByteArray());
    }

    @Test
    void metafileBlipStoredUncompressedIsMarkedAsNotCompressed() throws Exception {
        MemoryStreamSupport out = new MemoryStreamSupport();
        new MetafileBlip().write(out, new MemoryStreamSupport(new byte[] {1, 2, 3, 4}), MSOBlipType.msoblipEMF, new byte[16]);
        // 52 bytes of record headers, a 16-byte uid and eight 32-bit ints come before the compression byte
        assertEquals((byte) 0xFE, out.toArray()[100]);
    }

    @Test
    void compoundStreamGrownPastTheMiniCutoffAfterAFlushKeepsItsOwnData() throws Exception {
        // Stream a starts at 100 bytes and b at 5000; after the flush, a is overwritten with 6000
        // bytes, which takes it past the mini-stream cutoff.
        byte[] small = new byte[100], large = new byte[6000], other = new byte[5000];
        java.util.Arrays.fill(large, (byte) 3);
        java.util.Arrays.fill(other, (byte) 2);
        CompoundFile file = new CompoundFile();
        file.getRootStorage().createStream("a").write(small, 0, small.length);
        file.getRootStorage().createStream("b").write(other, 0, other.length);
        // Flushing first means a's 100 bytes already have a place in the file before a grows.
        file.flush();
        CompoundStream stream = file.getRootStorage().openStream("a");
        stream.setPosition(0);
        stream.write(large, 0, large.length);
        MemoryStreamSupport out = new MemoryStreamSupport();
        file.save(out);
        // Parses the saved bytes as a new compound file; b must still hold its 2s, showing that
        // growing a did not write into b's data.
        ICompoundStorage root = new CompoundFile(out).getRootStorage();
        byte[] a = new byte[6000], b = new byte[5000];
        root.openStream("a").read(a, 0, a.length);
        root.openStream("b").read(b, 0, b.length);
        assertArrayEquals(large, a);
        assertArrayEquals(other, b);
    }
}
