/*
 * Builds Word documents in memory through the public object model and checks what survives saving
 * and reopening, mostly as DOCX and in places as DOC. Each test creates a WordDocument and adds
 * content such as sections, paragraphs, tables, fields, lists, styles or watermarks, then reads it
 * back through getters or through getText. The static helpers are shared across tests: reopen does
 * the round trip through a byte buffer, png supplies a small image, and text and cells turn
 * read-back content into strings that are easy to compare. The field tests call
 * updateDocumentFields before reading text, because the asserted values are the computed results.
 */
package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class BuildDocumentJobTest {

    /**
     * Saves into a memory buffer and parses those bytes back with the same format, so every
     * assertion on the result covers both the writer and the reader of that format.
     */
    static WordDocument reopen(WordDocument doc, FormatType type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, type);
        return new WordDocument(new ByteArrayInputStream(out.toByteArray()), type);
    }

    /**
     * Encodes a blank 4 by 3 RGB image as PNG, giving tests valid picture bytes without a resource
     * file.
     */
    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Casts to WParagraph so that items taken from untyped collections can be read as text in one
     * call.
     */
    static String text(Object paragraph) throws Exception {
        return ((WParagraph) paragraph).getText();
    }

    @Test
    void buildsADocumentThatSurvivesSaveAndReopen() throws Exception {
        WordDocument doc = new WordDocument();
        IWSection section = doc.addSection();
        // Italic is set only on the Note style and never directly on a run, so italic on the
        // "world" run after reopening can only come from the style.
        doc.addParagraphStyle("Note").getCharacterFormat().setItalic(true);
        IWParagraph p = section.addParagraph();
        p.applyStyle("Note");
        p.getParagraphFormat().setHorizontalAlignment(HorizontalAlignment.Center);
        // Bold is set directly on the first run only: after reopening, child 0 must be bold, while
        // child 2 gets its italic from the style.
        p.appendText("Hello ").getCharacterFormat().setBold(true);
        p.appendBookmarkStart("bm");
        p.appendText("world");
        p.appendBookmarkEnd("bm");
        WParagraph para = (WParagraph) p;
        para.appendFootnote(FootnoteType.Footnote).getTextBody().addParagraph().appendText("foot note");
        para.appendFootnote(FootnoteType.Endnote).getTextBody().addParagraph().appendText("end note");
        para.appendComment("remark");
        section.getHeadersFooters().getHeader().addParagraph().appendText("Head");
        section.getHeadersFooters().getFooter().addParagraph().appendText("Foot");
        WParagraph q = (WParagraph) section.addParagraph();
        q.appendPicture(png());
        q.appendTextBox(100, 50).getTextBoxBody().addParagraph().appendText("boxed");
        q.appendShape(AutoShapeType.Oval, 40, 30).getTextBody().addParagraph().appendText("shaped");
        IWTable table = section.addTable();
        table.resetCells(2, 2);
        table.get(1, 1).addParagraph().appendText("d");
        doc.setWatermark(new TextWatermark("DRAFT", "Arial", 200, 60));

        // Everything below reads from the reopened copy, so each check covers the DOCX writer and
        // reader together.
        WordDocument back = reopen(doc, FormatType.Docx);
        WSection s = back.getSections().get(0);
        WParagraph first = (WParagraph) s.getParagraphs().get(0);
        assertEquals("Hello world", first.getText());
        assertEquals("Note", first.getStyleName());
        // Child 2 is the "world" run, because the bookmark start sits at index 1 between the two
        // text runs.
        assertTrue(((WTextRange) first.getChildEntities().get(2)).getCharacterFormat().getItalic());
        assertEquals(HorizontalAlignment.Center, first.getParagraphFormat().getHorizontalAlignment());
        assertTrue(((WTextRange) first.getChildEntities().get(0)).getCharacterFormat().getBold());
        assertNotNull(back.getBookmarks().findByName("bm"));
        // Joining the entity types into one string pins down both the kind and the order of all
        // seven children, including the footnotes and the comment.
        String kinds = "";
        for (Object item : first.getChildEntities())
            kinds += ((Entity) item).getEntityType() + " ";
        assertEquals("TextRange BookmarkStart TextRange BookmarkEnd Footnote Footnote Comment ", kinds);
        assertEquals("foot note", text(((WFootnote) first.getChildEntities().get(4)).getTextBody().getParagraphs().get(0)));
        assertEquals(FootnoteType.Endnote, ((WFootnote) first.getChildEntities().get(5)).getFootnoteType());
        assertEquals("remark", text(((WComment) first.getChildEntities().get(6)).getTextBody().getParagraphs().get(0)));
        assertEquals("Head", text(s.getHeadersFooters().getHeader().getParagraphs().get(0)));
        assertEquals("Foot", text(s.getHeadersFooters().getFooter().getParagraphs().get(0)));
        EntityCollection items = s.getParagraphs().get(1).getChildEntities();
        assertInstanceOf(WPicture.class, items.get(0));
        assertEquals("boxed", text(((WTextBox) items.get(1)).getTextBoxBody().getParagraphs().get(0)));
        assertEquals(AutoShapeType.Oval, ((Shape) items.get(2)).getAutoShapeType());
        assertEquals("shaped", text(((Shape) items.get(2)).getTextBody().getParagraphs().get(0)));
        assertEquals("d", text(((WTable) s.getTables().get(0)).get(1, 1).getParagraphs().get(0)));
        assertEquals("DRAFT", ((TextWatermark) back.getWatermark()).getText());
        // The expected string fixes the order in which getText walks the document: header first,
        // then body text including the text box and shape text, then the table cells, then the
        // footer, all joined by CR LF.
        assertEquals("Head\r\nHello world\r\nboxed\r\nshaped\r\n\r\n\r\n\r\n\r\nd\r\n\r\n\r\nFoot", back.getText());
        // the DOC writer gathers the text boxes in a WTextBoxCollection
        assertEquals("boxed", back.getTextBoxes().get(0).getTextBoxBody().getParagraphs().get(0).getText());
        // A second reopen as DOC checks that the text box collection is also rebuilt after a DOC
        // round trip.
        assertEquals("boxed", reopen(back, FormatType.Doc).getTextBoxes().get(0).getTextBoxBody().getParagraphs().get(0).getText());
    }

    @Test
    void numbersListsByLevelStyleAndRestart() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        // A custom numbered list whose first level counts in upper-case Roman numerals from 3 and
        // puts ")" after the number; paragraphs f and g use it.
        ListStyle roman = doc.addListStyle(ListType.Numbered, "Roman");
        roman.getLevels().get(0).setPatternType(ListPatternType.UpRoman);
        roman.getLevels().get(0).setStartAt(3);
        roman.getLevels().get(0).setNumberSuffix(")");
        // Seven one-letter paragraphs, a to g, each given a list setup chosen by its index.
        for (int i = 0; i < 7; i++) {
            IWParagraph p = doc.getLastSection().addParagraph();
            p.appendText("abcdefg".substring(i, i + 1));
            if (i < 4)
                p.getListFormat().applyDefNumberedStyle();
            // Index 1 goes to level 1 and indices 0 and 2 stay at level 0, so a is 1., b is the
            // first level-1 item a., and c continues level 0 as 2.
            if (i < 3)
                p.getListFormat().setListLevelNumber(i % 2);
            // The restart makes d begin again at 1., even though it uses the same default numbered
            // style as a to c.
            if (i == 3)
                p.getListFormat().setRestartNumbering(true);
            if (i == 4)
                p.getListFormat().applyDefBulletStyle();
            if (i > 4)
                p.getListFormat().applyStyle("Roman");
        }
        // Trace: a is 1., b is a., c is 2., d is 1. after the restart, e is the bullet, and f and
        // g are III) and IV) because StartAt is 3. The leading CR LF comes from the text-free
        // paragraph that ensureMinimal left in the section.
        String expected = "\r\n1.  a\r\na.  b\r\n2.  c\r\n1.  d\r\n* e\r\nIII)  f\r\nIV)  g\r\n";
        assertEquals(expected, doc.getText());
        // The DOCX round trip must give the same numbering, so the levels, the restart and the
        // custom style all have to be stored.
        assertEquals(expected, reopen(doc, FormatType.Docx).getText());
    }

    @Test
    void updatesFormulaIfAndMergeFields() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WParagraph p = doc.getLastParagraph();
        // The first argument becomes the field code here; the later fields pass a placeholder and
        // replace it through setFieldCode.
        p.appendField("=7/2", FieldType.FieldFormula);
        p.appendText(" ");
        // 2 + 3 * 4 is 14 with multiplication done first, and the \# "0.00" picture displays it as
        // 14.00.
        p.appendField("x", FieldType.FieldFormula).setFieldCode("= 2 + 3 * 4 \\# \"0.00\"");
        p.appendText(" ");
        p.appendField("If", FieldType.FieldIf).setFieldCode("IF 3 > 5 \"big\" \"small\"");
        p.appendText(" ");
        p.appendField("If", FieldType.FieldIf).setFieldCode("IF \"abc\" = \"abc\" \"same\" \"diff\"");
        // The bookmark val encloses the run " 6 ", so the later formula = val * 2 reads 6 from it
        // and gives 12.
        p.appendBookmarkStart("val");
        p.appendText(" 6 ");
        p.appendBookmarkEnd("val");
        p.appendField("x", FieldType.FieldFormula).setFieldCode("= val * 2");
        p.appendText(" ");
        // A merge field with no data source still shows its name between guillemets.
        p.appendField("Name", FieldType.FieldMergeField);
        doc.updateDocumentFields();
        // Trace: 7/2 is 3.5, then 14.00, then 3 > 5 is false so "small", the equal strings give
        // "same", then the bookmarked run " 6 ", then 12 and the merge field «Name».
        assertEquals("3.5 14.00 small same 6 12 \u00abName\u00bb\r\n", doc.getText());
        assertEquals("3.5 14.00 small same 6 12 \u00abName\u00bb\r\n", reopen(doc, FormatType.Docx).getText());
    }

    @Test
    void formulaFieldsSubtractFromTheLeftAndShowZero() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WParagraph p = doc.getLastParagraph();
        // 10 - 2 - 3 is 5 when evaluated from the left; grouping from the right would give 10 -
        // (-1) = 11.
        p.appendField("x", FieldType.FieldFormula).setFieldCode("= 10 - 2 - 3");
        p.appendText(" ");
        // A result of 4 - 4 must show as 0 rather than as an empty result.
        p.appendField("x", FieldType.FieldFormula).setFieldCode("= 4 - 4");
        doc.updateDocumentFields();
        assertEquals("5 0\r\n", doc.getText());
    }

    @Test
    void ifComparesDigitLedTextAsTextAndRoundKeepsLargeValues() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WParagraph p = doc.getLastParagraph();
        // "2b" starts with a digit but is not a number, so it is compared as text with "2" and the
        // IF gives "ne".
        p.appendField("If", FieldType.FieldIf).setFieldCode("IF \"2b\" = 2 \"eq\" \"ne\"");
        p.appendText(" ");
        // Rounding to 12 or 11 places must return these values unchanged, with 99999999.5 keeping
        // its one decimal place.
        p.appendField("x", FieldType.FieldFormula).setFieldCode("= ROUND(12345678, 12)");
        p.appendText(" ");
        p.appendField("x", FieldType.FieldFormula).setFieldCode("= ROUND(99999999.5, 11)");
        doc.updateDocumentFields();
        assertEquals("ne 12345678 99999999.5\r\n", doc.getText());
    }

    @Test
    void alphabeticAutoNumFieldsCountOnPastDoubledLetters() throws Exception {
        // Starts from a blank document saved as DOCX, so the package can be edited at the XML
        // level.
        WordDocument blank = new WordDocument();
        blank.ensureMinimal();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        blank.save(saved, FormatType.Docx);
        // An AUTONUM field without a separator counts on from the text of the field before it.
        String field = "<w:p><w:r><w:fldChar w:fldCharType=\"begin\"/></w:r><w:r><w:instrText>AUTONUM \\* ALPHABETIC</w:instrText></w:r>"
            + "<w:r><w:fldChar w:fldCharType=\"end\"/></w:r></w:p>";
        // Copies every ZIP entry and puts 29 copies of the field paragraph at the start of the
        // body; entries without <w:body> are written unchanged.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(saved.toByteArray()));
                ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(new String(in.readAllBytes(), "UTF-8").replace("<w:body>", "<w:body>" + field.repeat(29)).getBytes("UTF-8"));
            }
        }
        WordDocument doc = new WordDocument(new ByteArrayInputStream(out.toByteArray()), FormatType.Docx);
        // Counting in capitals, fields 0 to 25 take A to Z and the count then moves to doubled
        // letters: field 26 is AA., field 27 is BB. and field 28 is CC.
        assertEquals("AA.", doc.getFields().get(26).getText());
        assertEquals("BB.", doc.getFields().get(27).getText());
        assertEquals("CC.", doc.getFields().get(28).getText());
    }

    /**
     * Produces a two-letter code for each cell across three columns, made of the first letter of
     * the horizontal merge value and then of the vertical one, so a merged table compares as a
     * single string.
     */
    static String cells(WTable table) throws Exception {
        String result = "";
        for (int i = 0; i < table.getRows().getCount(); i++)
            for (int j = 0; j < 3; j++) {
                CellFormat format = table.get(i, j).getCellFormat();
                result += format.getHorizontalMerge().toString().charAt(0) + "" + format.getVerticalMerge().toString().charAt(0) + " ";
            }
        return result;
    }

    @Test
    void mergesTableCellsAndKeepsRows() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WTable table = (WTable) doc.getLastSection().addTable();
        table.resetCells(3, 3);
        for (int i = 0; i < 9; i++)
            table.get(i / 3, i % 3).addParagraph().appendText("abcdefghi".substring(i, i + 1));
        // Merges cells 0 and 1 of row 0, which makes the codes for row 0 read SN CN NN.
        table.applyHorizontalMerge(0, 0, 1);
        // Merges column 2 over rows 1 and 2, giving NS in row 1 and NC in row 2.
        table.applyVerticalMerge(2, 1, 2);
        table.getTableFormat().getBorders().setBorderType(BorderStyle.Double);
        table.getTableFormat().setHorizontalAlignment(RowAlignment.Center);
        // The added row must land at index 3, after the three existing rows; removing it restores
        // the 3 by 3 layout that the merge codes describe.
        WTableRow extra = table.addRow();
        assertEquals(3, table.getRows().indexOf(extra));
        table.getRows().removeAt(3);
        String merges = "SN CN NN NN NN NS NN NN NC ";
        assertEquals(merges, cells(table));
        // Paragraph 1 of the first cell is b, taken in from the cell it absorbed in the horizontal
        // merge.
        assertEquals("b", table.get(0, 0).getParagraphs().get(1).getText());
        for (FormatType type : new FormatType[] { FormatType.Docx, FormatType.Doc }) {
            WTable back = (WTable) reopen(doc, type).getLastSection().getTables().get(0);
            assertEquals(merges, cells(back), type.toString());
            assertEquals(RowAlignment.Center, back.getTableFormat().getHorizontalAlignment());
            assertEquals(BorderStyle.Double, back.getTableFormat().getBorders().getTop().getBorderType());
            // The vertical merge start cell at row 1, column 2 keeps f and gains i from the cell
            // below it, in both formats.
            assertEquals("f", back.get(1, 2).getParagraphs().get(0).getText());
            assertEquals("i", back.get(1, 2).getParagraphs().get(1).getText());
        }
    }

    @Test
    void stylesInheritFromTheirBase() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WParagraphStyle base = (WParagraphStyle) doc.addParagraphStyle("Base");
        base.getCharacterFormat().setItalic(true);
        base.getParagraphFormat().setLeftIndent(36);
        WParagraphStyle child = (WParagraphStyle) doc.addParagraphStyle("Child");
        // Child is based on Base, so it inherits italic and the left indent of 36 without setting
        // them itself.
        child.applyBaseStyle("Base");
        child.getCharacterFormat().setBold(true);
        doc.addCharacterStyle("Big").getCharacterFormat().setFontSize(30);
        doc.addStyle(BuiltinStyle.Heading1);
        WParagraph p = doc.getLastParagraph();
        p.appendText("x");
        p.applyStyle("Child");
        ((WTextRange) p.appendText("y")).applyStyle("Big");
        // This changes Base after Child was already applied; the later check that x reads 20 shows
        // the edit reaches paragraphs that already use Child.
        base.getCharacterFormat().setFontSize(20);
        IWParagraph heading = doc.getLastSection().addParagraph();
        heading.appendText("head");
        heading.applyStyle(BuiltinStyle.Heading1);
        // The same checks run on the live document and on its DOCX round trip, so inheritance must
        // also hold in the saved style definitions.
        for (WordDocument d : new WordDocument[] { doc, reopen(doc, FormatType.Docx) }) {
            WParagraph first = (WParagraph) d.getLastSection().getParagraphs().get(0);
            WCharacterFormat x = ((WTextRange) first.getChildEntities().get(0)).getCharacterFormat();
            WCharacterFormat y = ((WTextRange) first.getChildEntities().get(1)).getCharacterFormat();
            assertTrue(x.getItalic() && x.getBold());
            assertEquals(20f, x.getFontSize());
            assertEquals(30f, y.getFontSize());
            assertTrue(y.getBold());
            assertEquals(36f, first.getParagraphFormat().getLeftIndent());
            assertEquals("Base", ((Style) d.getStyles().findByName("Child")).getBaseStyle().getName());
            assertEquals(BuiltinStyle.Heading1, ((Style) d.getStyles().findByName("Heading 1")).getBuiltInStyleIdentifier());
            // Applying the built-in Heading 1 style gives the paragraph outline level 1.
            assertEquals(OutlineLevel.Level1, ((WParagraph) d.getLastParagraph()).getParagraphFormat().getOutlineLevel());
        }
    }

    @Test
    void paragraphCollectionAndPictureWatermark() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WTextBody body = doc.getLastSection().getBody();
        doc.getLastParagraph().appendText("one");
        body.addTable().resetCells(1, 1);
        // The paragraph collection counts only paragraphs, while the body's children also include
        // the table.
        IWParagraphCollection paragraphs = body.getParagraphs();
        WParagraph two = new WParagraph(doc), zero = new WParagraph(doc);
        two.appendText("two");
        zero.appendText("zero");
        // With "one" at index 0, add places two at index 1 and returns that index.
        assertEquals(1, paragraphs.add(two));
        // Inserting zero at index 0 shifts one and two up, so two is now at index 2; removeAt(1)
        // then drops one.
        paragraphs.insert(0, zero);
        assertEquals(2, paragraphs.indexOf(two));
        paragraphs.removeAt(1);
        assertEquals("zero|two", paragraphs.get(0).getText() + "|" + paragraphs.get(1).getText());
        // Three child entities remain: the two paragraphs and the table.
        assertEquals(3, body.getChildEntities().getCount());

        PictureWatermark mark = new PictureWatermark();
        mark.loadPicture(png());
        mark.setWashout(false);
        mark.setScaling(150);
        doc.setWatermark(mark);
        PictureWatermark back = (PictureWatermark) reopen(doc, FormatType.Docx).getWatermark();
        assertFalse(back.getWashout());
        // Scaling is compared with a tolerance of 1, which allows for rounding in the stored
        // value.
        assertEquals(150, back.getScaling(), 1);
    }

    @Test
    void defaultNumberedLevelsAlignLetterLeftAndRomanRight() throws Exception {
        ListStyle style = new WordDocument().addListStyle(ListType.Numbered, "Numbers");
        // In a new numbered list style, level 1 is aligned left and level 2 is aligned right.
        assertEquals(ListNumberAlignment.Left, style.getLevels().get(1).getNumberAlignment());
        assertEquals(ListNumberAlignment.Right, style.getLevels().get(2).getNumberAlignment());
    }

    @Test
    void unlinkingALaterSectionUnlinksItsEmptyFooterToo() throws Exception {
        WordDocument doc = new WordDocument();
        doc.addSection().addParagraph().appendText("one");
        IWSection second = doc.addSection();
        second.addParagraph().appendText("two");
        second.getHeadersFooters().getHeader().addParagraph().appendText("Own head");
        // Turning off the link for the second section must clear it on the footer too, even though
        // only the header was given content.
        second.getHeadersFooters().setLinkToPrevious(false);
        assertFalse(second.getHeadersFooters().getFooter().getLinkToPrevious());
    }

    @Test
    void changingTheWrapOfAClonedShapeLeavesTheOriginalAlone() throws Exception {
        WordDocument doc = new WordDocument();
        WParagraph p = (WParagraph) doc.addSection().addParagraph();
        Shape shape = p.appendShape(AutoShapeType.Rectangle, 50, 50);
        shape.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.Square);
        // The clone must get its own wrap format, so setting the copy to Tight leaves the original
        // on Square.
        Shape copy = (Shape) shape.clone();
        copy.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.Tight);
        assertEquals(TextWrappingStyle.Square, shape.getWrapFormat().getTextWrappingStyle());
    }
}
