package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class BuildDocumentJobTest {

    static WordDocument reopen(WordDocument doc, FormatType type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, type);
        return new WordDocument(new ByteArrayInputStream(out.toByteArray()), type);
    }

    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    static String text(Object paragraph) throws Exception {
        return ((WParagraph) paragraph).getText();
    }

    @Test
    void buildsADocumentThatSurvivesSaveAndReopen() throws Exception {
        WordDocument doc = new WordDocument();
        IWSection section = doc.addSection();
        doc.addParagraphStyle("Note").getCharacterFormat().setItalic(true);
        IWParagraph p = section.addParagraph();
        p.applyStyle("Note");
        p.getParagraphFormat().setHorizontalAlignment(HorizontalAlignment.Center);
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

        WordDocument back = reopen(doc, FormatType.Docx);
        WSection s = back.getSections().get(0);
        WParagraph first = (WParagraph) s.getParagraphs().get(0);
        assertEquals("Hello world", first.getText());
        assertEquals("Note", first.getStyleName());
        assertTrue(((WTextRange) first.getChildEntities().get(2)).getCharacterFormat().getItalic());
        assertEquals(HorizontalAlignment.Center, first.getParagraphFormat().getHorizontalAlignment());
        assertTrue(((WTextRange) first.getChildEntities().get(0)).getCharacterFormat().getBold());
        assertNotNull(back.getBookmarks().findByName("bm"));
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
        assertEquals("Head\r\nHello world\r\nboxed\r\nshaped\r\n\r\n\r\n\r\n\r\nd\r\n\r\n\r\nFoot", back.getText());
        // the DOC writer gathers the text boxes in a WTextBoxCollection
        assertEquals("boxed", back.getTextBoxes().get(0).getTextBoxBody().getParagraphs().get(0).getText());
        assertEquals("boxed", reopen(back, FormatType.Doc).getTextBoxes().get(0).getTextBoxBody().getParagraphs().get(0).getText());
    }
}
