package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class RtfJobTest {

    private static WCharacterFormat cf(WParagraph p, int i) throws Exception {
        return ((WTextRange) p.getChildEntities().get(i)).getCharacterFormat();
    }

    @Test
    void documentBuiltInCodeSurvivesRtfRoundTrip() throws Exception {
        WordDocument doc = new WordDocument();
        WSection s = (WSection) doc.addSection();
        s.getHeadersFooters().getHeader().addParagraph().appendText("Head");
        WParagraph p = (WParagraph) s.addParagraph();
        p.getParagraphFormat().setHorizontalAlignment(HorizontalAlignment.Right);
        p.getParagraphFormat().setLeftIndent(36);
        p.getParagraphFormat().setFirstLineIndent(18);
        p.getParagraphFormat().getTabs().addTab(72, TabJustification.Right, TabLeader.Single);
        WCharacterFormat f = ((WTextRange) p.appendText("Bold")).getCharacterFormat();
        f.setBold(true);
        f.setFontName("Arial");
        f.setTextColor(ColorSupport.getRed());
        f = ((WTextRange) p.appendText(" italic")).getCharacterFormat();
        f.setItalic(true);
        f.setUnderlineStyle(UnderlineStyle.Single);
        f.setFontSize(14);
        f.setForeColor(ColorSupport.getBlue());
        f.getBorder().setBorderType(BorderStyle.Dot);
        p.getParagraphFormat().setTextureStyle(TextureStyle.Texture12Pt5Percent);
        s.setTextDirection(DocTextDirection.RightToLeft);
        p.appendText(" Grüße, привет € C:\\temp\tx\u000By");
        p = (WParagraph) s.addParagraph();
        p.appendText("Item");
        p.getListFormat().applyDefNumberedStyle();
        p.getListFormat().getCurrentListLevel().setPatternType(ListPatternType.Number);
        WTable table = (WTable) s.addTable();
        table.resetCells(2, 2);
        table.getTableFormat().getBorders().setBorderType(BorderStyle.Single);
        for (int r = 0; r < 2; r++)
            for (int c = 0; c < 2; c++)
                table.get(r, c).addParagraph().appendText("c" + r + c);
        p = (WParagraph) s.addParagraph();
        BufferedImage img = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        float w = p.appendPicture(png.toByteArray()).getWidth();
        p.appendHyperlink("https://example.com/", "Site", HyperlinkType.WebLink);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, FormatType.Rtf);
        String rtf = out.toString("ISO-8859-1");
        assertFalse(rtf.matches("(?s).*\\\\[a-z]+-?\\d+\\.\\d.*"), "control word with a decimal parameter");
        WordDocument back = new WordDocument(new ByteArrayInputStream(out.toByteArray()), FormatType.Rtf);

        s = back.getSections().get(0);
        assertEquals("Head", s.getHeadersFooters().getHeader().getParagraphs().get(0).getText());
        p = (WParagraph) s.getBody().getParagraphs().get(0);
        assertEquals("Bold italic Grüße, привет € C:\\temp\tx\u000By", p.getText());
        assertEquals(HorizontalAlignment.Right, p.getParagraphFormat().getHorizontalAlignment());
        assertEquals(36f, p.getParagraphFormat().getLeftIndent(), 0.01);
        assertEquals(18f, p.getParagraphFormat().getFirstLineIndent(), 0.01);
        assertEquals(TabLeader.Single, p.getParagraphFormat().getTabs().get(0).getTabLeader());
        assertTrue(cf(p, 0).getBold());
        assertEquals("Arial", cf(p, 0).getFontName());
        assertEquals(ColorSupport.getRed().toArgb(), cf(p, 0).getTextColor().toArgb());
        assertTrue(cf(p, 1).getItalic());
        assertFalse(cf(p, 1).getBold());
        assertEquals(UnderlineStyle.Single, cf(p, 1).getUnderlineStyle());
        assertEquals(14f, cf(p, 1).getFontSize(), 0.01);
        assertEquals(ColorSupport.getBlue().toArgb(), cf(p, 1).getForeColor().toArgb());
        assertEquals(BorderStyle.Dot, cf(p, 1).getBorder().getBorderType());
        assertEquals(TextureStyle.Texture12Pt5Percent, p.getParagraphFormat().getTextureStyle());
        assertEquals(DocTextDirection.RightToLeft, s.getTextDirection());
        p = (WParagraph) s.getBody().getParagraphs().get(1);
        assertEquals("Item", p.getText());
        assertEquals(ListType.Numbered, p.getListFormat().getListType());
        assertEquals(ListPatternType.Number, p.getListFormat().getCurrentListLevel().getPatternType());
        WTable t = (WTable) s.getBody().getTables().get(0);
        assertEquals(2, t.getRows().getCount());
        assertEquals("c11", t.get(1, 1).getParagraphs().get(0).getText());
        assertEquals(BorderStyle.Single, t.getTableFormat().getBorders().getTop().getBorderType());
        p = (WParagraph) s.getBody().getParagraphs().get(2);
        WPicture pic = null;
        WField field = null;
        for (Object o : p.getChildEntities()) {
            if (o instanceof WPicture) pic = (WPicture) o;
            if (o instanceof WField) field = (WField) o;
        }
        assertNotNull(pic);
        assertEquals(w, pic.getWidth(), 0.01);
        assertEquals(FieldType.FieldHyperlink, field.getFieldType());
        assertTrue(p.getText().contains("HYPERLINK \"https://example.com/\"") && p.getText().endsWith("Site"), p.getText());
    }

    @Test
    void handWrittenRtfOpensWithTextAndFormats() throws Exception {
        String rtf = "{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0\\fswiss Arial;}{\\f1 Courier New;}}"
            + "{\\colortbl;\\red0\\green0\\blue255;}\n"
            + "\\pard\\qc\\tlth\\tx1440{\\b Bold}\\tab{\\i\\f1\\cf1 blue} \\u1071?\\u-3913?\\'e9\\par\n"
            + "\\trowd\\cellx2000\\cellx4000\\pard\\intbl A\\cell B\\cell\\row\n"
            + "\\pard Last\\par}";
        WordDocument doc = new WordDocument();
        doc.openRtf(rtf);
        WTextBody body = doc.getSections().get(0).getBody();
        WParagraph p = (WParagraph) body.getParagraphs().get(0);
        assertEquals("Bold\tblue Я\uF0B7é", p.getText());
        assertEquals(HorizontalAlignment.Center, p.getParagraphFormat().getHorizontalAlignment());
        assertEquals(TabLeader.Heavy, p.getParagraphFormat().getTabs().get(0).getTabLeader());
        assertTrue(cf(p, 0).getBold());
        assertEquals("Arial", cf(p, 0).getFontName());
        WCharacterFormat blue = cf(p, 2);
        assertTrue(blue.getItalic());
        assertFalse(blue.getBold());
        assertEquals("Courier New", blue.getFontName());
        assertEquals(ColorSupport.fromArgb(0, 0, 255).toArgb(), blue.getTextColor().toArgb());
        WTable t = (WTable) body.getTables().get(0);
        assertEquals(2, t.get(0, 0).getOwnerRow().getCells().getCount());
        assertEquals("B", t.get(0, 1).getParagraphs().get(0).getText());
        assertEquals(100f, t.get(0, 1).getWidth(), 0.01);
        assertEquals("Last", ((WParagraph) body.getParagraphs().get(1)).getText());
    }

    @Test
    void rtfCutOffBeforeItsLastBraceKeepsItsLastCharacters() throws Exception {
        WordDocument doc = new WordDocument();
        doc.openRtf("{\\rtf1 One\\par Two");
        assertEquals("One\r\nTwo\r\n", doc.getText());
        doc = new WordDocument();
        doc.openRtf("{\\rtf1 One\\par");
        assertEquals("One\r\n", doc.getText());
    }

    @Test
    void stylesheetNormalIsTheOnlyNormalAndUnsizedTextIsTwelvePoints() throws Exception {
        WordDocument doc = new WordDocument();
        doc.openRtf("{\\rtf1{\\stylesheet{\\s0 Normal;}}\\pard\\plain\\s0 Plain\\par}");
        int normals = 0;
        for (int i = 0; i < doc.getStyles().getCount(); i++)
            if (doc.getStyles().get(i).getName().equals("Normal"))
                normals++;
        assertEquals(1, normals);
        assertEquals(12f, cf((WParagraph) doc.getSections().get(0).getBody().getParagraphs().get(0), 0).getFontSize(), 0.01);
    }

    @Test
    void boxBorderIsDrawnOnAllFourSides() throws Exception {
        WordDocument doc = new WordDocument();
        doc.openRtf("{\\rtf1\\pard\\box\\brdrs\\brdrw10 Boxed\\par}");
        Borders b = ((WParagraph) doc.getSections().get(0).getBody().getParagraphs().get(0)).getParagraphFormat().getBorders();
        assertEquals(BorderStyle.Single, b.getTop().getBorderType());
        assertEquals(BorderStyle.Single, b.getLeft().getBorderType());
        assertEquals(BorderStyle.Single, b.getBottom().getBorderType());
        assertEquals(BorderStyle.Single, b.getRight().getBorderType());
    }

    @Test
    void pageBackgroundColourIsWrittenAsZeroPaddedBgr() throws Exception {
        WordDocument doc = new WordDocument();
        doc.addSection().addParagraph().appendText("x");
        doc.getBackground().setType(BackgroundType.Color);
        doc.getBackground().setColor(ColorSupport.fromArgb(1, 2, 3));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, FormatType.Rtf);
        assertTrue(out.toString("ISO-8859-1").contains("{\\sn fillColor}{\\sv 197121}"));
    }
}
