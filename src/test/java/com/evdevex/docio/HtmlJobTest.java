/*
 * Tests HTML import and export through WordDocument. open wraps a UTF-8 string as a stream read
 * with FormatType.Html, and para takes the i-th child of the last section's body as a paragraph.
 * Import tests check the resulting model: style names, runs, hyperlink fields, list levels,
 * tables, pictures, and formatting from inline styles, style blocks and nested elements. Export
 * tests search the produced markup or reopen it, and some first pass content through Doc or Rtf so
 * that HTML export works on content read from those formats.
 */
package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HtmlJobTest {
    @TempDir
    Path dir;
    /**
     * A base64 image embedded as a data URI. The opening test compares its decoded bytes with the
     * imported picture's bytes.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    static WordDocument open(String html) throws Exception {
        return new WordDocument(new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8)), FormatType.Html);
    }

    /**
     * The cast throws ClassCastException when the child at i is a table, so callers pick indices
     * that skip tables.
     */
    static WParagraph para(WordDocument doc, int i) throws Exception {
        return (WParagraph) doc.getLastSection().getBody().getChildEntities().get(i);
    }

    @Test
    void opensHtmlPage() throws Exception {
        // The body children come out as the heading at 0, the paragraph at 1, one paragraph per
        // list item at 2 to 4, the table at 5, the div at 6 and the image paragraph at 7. That
        // numbering is what the index-based checks below rely on.
        WordDocument doc = open("<html><body><h1>Title</h1>"
            + "<p>Plain <b>bold</b> <i>italic</i> <a href=\"http://example.com/\">link</a></p>"
            + "<ol><li>one</li><li>two</li></ol><ul><li>dot</li></ul>"
            + "<table><tr><td>A1</td><td>B1</td></tr><tr><td>A2</td><td>B2</td></tr></table>"
            + "<div style='text-align:center;color:#FF0000'>red</div>"
            + "<p><img src=\"data:image/png;base64," + PNG + "\"/></p></body></html>");
        EntityCollection items = doc.getLastSection().getBody().getChildEntities();
        assertEquals("Heading 1", para(doc, 0).getStyleName());
        WParagraph p = para(doc, 1);
        // Within paragraph 1 the children alternate text and spaces: "Plain " at 0, bold at 1, a
        // space at 2, italic at 3, a space at 4, and the hyperlink field at 5.
        assertTrue(((WTextRange) p.getChildEntities().get(1)).getCharacterFormat().getBold());
        assertTrue(((WTextRange) p.getChildEntities().get(3)).getCharacterFormat().getItalic());
        WField link = (WField) p.getChildEntities().get(5);
        assertEquals(FieldType.FieldHyperlink, link.getFieldType());
        assertEquals("http://example.com/", new Hyperlink(link).getUri());
        assertEquals(ListPatternType.Arabic, para(doc, 2).getListFormat().getCurrentListLevel().getPatternType());
        assertEquals(ListPatternType.Bullet, para(doc, 4).getListFormat().getCurrentListLevel().getPatternType());
        WTable table = (WTable) items.get(5);
        assertEquals(2, table.getRows().getCount());
        assertEquals("B2", table.getRows().get(1).getCells().get(1).getParagraphs().get(0).getText());
        assertEquals(HorizontalAlignment.Center, para(doc, 6).getParagraphFormat().getHorizontalAlignment());
        // Masking with 0xFF compares the red component as an unsigned value, so #FF0000 gives 255.
        assertEquals(255, ((WTextRange) para(doc, 6).getChildEntities().get(0)).getCharacterFormat().getTextColor().getR() & 0xFF);
        assertArrayEquals(java.util.Base64.getDecoder().decode(PNG), ((WPicture) para(doc, 7).getChildEntities().get(0)).getImageBytes());
    }

    @Test
    void savesBuiltDocumentAsHtmlAndReopens() throws Exception {
        // Builds one of each feature the export must write: a Heading1 paragraph, a bullet item, a
        // web hyperlink, a 1x2 table with text in the second cell, and a small-caps run.
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WSection sec = doc.getLastSection();
        IWParagraph h = doc.getLastParagraph();
        h.appendText("Report");
        h.applyStyle(BuiltinStyle.Heading1);
        IWParagraph item = sec.addParagraph();
        item.appendText("first item");
        item.getListFormat().applyDefBulletStyle();
        sec.addParagraph().appendHyperlink("http://example.com/", "site", HyperlinkType.WebLink);
        IWTable table = sec.addTable();
        table.resetCells(1, 2);
        table.get(0, 1).addParagraph().appendText("cell");
        ((WTextRange) sec.addParagraph().appendText("caps")).getCharacterFormat().setSmallCaps(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, FormatType.Html);
        String html = out.toString(StandardCharsets.UTF_8);
        for (String part : new String[] {"<h1", "Report", "<li", "first item", "<table", "cell", "href=\"http://example.com/\"", "site"})
            assertTrue(html.contains(part), part);
        // Reopening the exported markup checks that the heading style, the text and the small caps
        // survive the round trip.
        WordDocument back = open(html);
        String text = back.getText();
        assertTrue(text.contains("Report") && text.contains("first item") && text.contains("cell") && text.contains("site"), text);
        assertEquals("Heading 1", para(back, 0).getStyleName());
        EntityCollection items = back.getLastSection().getBody().getChildEntities();
        WParagraph caps = (WParagraph) items.get(items.getCount() - 1);
        assertTrue(((WTextRange) caps.getChildEntities().get(0)).getCharacterFormat().getSmallCaps(), "font-variant:small-caps");
        // Saving to a file path also writes a stylesheet named after the page, r_styles.css, next
        // to it.
        doc.save(dir.resolve("r.html").toString(), FormatType.Html);
        assertTrue(Files.readString(dir.resolve("r_styles.css")).contains("h1{"), "external CSS beside the page");
        // A second save to the same path must replace the page, so exactly one closing html tag
        // remains.
        doc.save(dir.resolve("r.html").toString(), FormatType.Html);
        String page = Files.readString(dir.resolve("r.html"));
        assertEquals(page.indexOf("</html>"), page.lastIndexOf("</html>"), "a second save replaces the page");
        assertEquals("Report", para(new WordDocument(dir.resolve("r.html").toString(), FormatType.Html), 0).getText());
    }

    @Test
    void footnoteLinkPointsAtFootnoteAnchor() throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        WParagraph p = (WParagraph) doc.getLastParagraph();
        p.appendText("Body");
        p.appendFootnote(FootnoteType.Footnote).getTextBody().addParagraph().appendText("Note");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The footnote first goes through a Doc save and reload. The HTML export must then link to
        // "#_ftn0_1" and also give the footnote that id, so the link has a target.
        doc.save(out, FormatType.Doc);
        doc = new WordDocument(new ByteArrayInputStream(out.toByteArray()), FormatType.Doc);
        out = new ByteArrayOutputStream();
        doc.save(out, FormatType.Html);
        String html = out.toString(StandardCharsets.UTF_8);
        assertTrue(html.contains("href=\"#_ftn0_1\""), html);
        assertTrue(html.contains("id=\"_ftn0_1\""), html);
    }

    @Test
    void opensStyleBlockClassesAndTitle() throws Exception {
        // Rules in the style block apply by class name, bold for T1 and blue for T2, and the
        // head's title fills the Title document property.
        WordDocument doc = open("<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>Source doc</title>"
            + "<style>\n .T1 { font-weight:bold; }\n .T2 { color:#0000FF; }\n</style></head>"
            + "<body><p>Plain <span class=\"T1\">bold</span> <span class=\"T2\">blue</span></p></body></html>");
        WParagraph p = para(doc, 0);
        assertTrue(((WTextRange) p.getChildEntities().get(1)).getCharacterFormat().getBold(), ".T1 bold");
        assertEquals(255, ((WTextRange) p.getChildEntities().get(3)).getCharacterFormat().getTextColor().getB() & 0xFF, ".T2 colour");
        assertEquals("Source doc", doc.getBuiltinDocumentProperties().getTitle());
    }

    @Test
    void malformedXhtmlFailsUnderStrictValidation() throws Exception {
        Path file = dir.resolve("bad.html");
        // The b element is not closed before </p>. Under Strict validation that markup must raise
        // UnsupportedOperationException with this message prefix.
        Files.writeString(file, "<html><body><p>open <b>bold</p></body></html>");
        Exception e = assertThrows(UnsupportedOperationException.class,
            () -> new WordDocument().open(file.toString(), FormatType.Html, XHTMLValidationType.Strict));
        assertTrue(e.getMessage().startsWith("DocIO support only welformatted xhtml"));
    }

    @Test
    void nestedElementOfTheSameNameStaysInsideItsParent() throws Exception {
        // The inner div closes without ending the outer one, so both the inner text and the
        // following paragraph keep the outer centring, and "after" reverts to Left.
        WordDocument doc = open("<html><body><div style='text-align:center'><div>inner</div><p>second</p></div><p>after</p></body></html>");
        assertEquals("inner", para(doc, 0).getText());
        assertEquals(HorizontalAlignment.Center, para(doc, 0).getParagraphFormat().getHorizontalAlignment());
        assertEquals(HorizontalAlignment.Center, para(doc, 1).getParagraphFormat().getHorizontalAlignment());
        assertEquals(HorizontalAlignment.Left, para(doc, 2).getParagraphFormat().getHorizontalAlignment());
    }

    @Test
    void fileLinkWithScreenTipKeepsItsPathInHtml() throws Exception {
        // An RTF hyperlink field with a relative file target and a screen-tip switch. The HTML
        // export must keep the target as the href.
        String rtf = "{\\rtf1\\ansi\\pard Go {\\field{\\*\\fldinst{HYPERLINK \"report.doc\" \\\\o \"Help\"}}{\\fldrslt{Report}}}\\par}";
        WordDocument doc = new WordDocument(new ByteArrayInputStream(rtf.getBytes(StandardCharsets.US_ASCII)), FormatType.Rtf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, FormatType.Html);
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("href=\"report.doc\""));
    }

    @Test
    void conditionalCommentMarkupIsImported() throws Exception {
        // Markup inside the conditional comment is imported as text, so the paragraph reads "a",
        // "inside", "b" with no gaps.
        WordDocument doc = open("<html><body><p>a<!--[if supportfields]><span>inside</span><![endif]-->b</p></body></html>");
        assertEquals("ainsideb", para(doc, 0).getText());
    }

    @Test
    void fontShorthandInAStyleRuleKeepsDisplayNone() throws Exception {
        // The font shorthand comes after display:none in the same rule and must not clear the
        // hidden setting.
        WordDocument doc = open("<html><head><style>p { display: none; font: bold 12px Arial; }</style></head><body><p>x</p></body></html>");
        assertTrue(((WTextRange) para(doc, 0).getChildEntities().get(0)).getCharacterFormat().getHidden());
    }

    @Test
    void marginCenteredTextBoxTableLeavesOutHeaderAndFooterDistances() throws Exception {
        // The box is centred in the margin area. The expected position subtracts the header and
        // footer distances (40 + 30 = 70) and the box height 50 from the page height and halves
        // the rest. For an 842-point page that is (842 - 120) / 2 = 361.
        WordDocument doc = new WordDocument();
        WSection section = (WSection) doc.addSection();
        section.getPageSetup().setHeaderDistance(40);
        section.getPageSetup().setFooterDistance(30);
        WTextBox box = (WTextBox) section.addParagraph().appendTextBox(100, 50);
        box.getTextBoxFormat().setTextWrappingStyle(TextWrappingStyle.Square);
        box.getTextBoxFormat().setVerticalOrigin(VerticalOrigin.Margin);
        box.getTextBoxFormat().setVerticalAlignment(ShapeVerticalAlignment.Center);
        float pageHeight = section.getPageSetup().getPageSize().getHeight();
        assertEquals((pageHeight - 70 - 50) / 2f, box.getAsTable(0).getTableFormat().getPositioning().getVertPosition(), 0.01);
    }

    @Test
    void styleRuleKeywordsThatAskForNothingChangeNothing() throws Exception {
        // Each keyword here asks for default behaviour: no page break, no hiding, normal weight,
        // and normal white-space, which collapses "a   b" to "a b".
        WordDocument doc = open("<html><head><style>p { page-break-before: auto; empty-cells: show; }"
            + " span { white-space: normal; font-weight: 400; }</style></head><body><p>x</p><p><span>a   b</span></p></body></html>");
        assertFalse(para(doc, 0).getParagraphFormat().getPageBreakBefore(), "page-break-before:auto");
        assertFalse(((WTextRange) para(doc, 0).getChildEntities().get(0)).getCharacterFormat().getHidden(), "empty-cells:show");
        assertEquals("a b", para(doc, 1).getText(), "white-space:normal");
        assertFalse(((WTextRange) para(doc, 1).getChildEntities().get(0)).getCharacterFormat().getBold(), "font-weight:400");
    }

    @Test
    void styledRowInStyledTbodyLeavesNoStyleBehind() throws Exception {
        // The tbody and row styles must end with the table. The red text colour from the row must
        // not reach the following paragraph, whose red component stays 0.
        WordDocument doc = open("<html><body><table><tbody style='height:20px'><tr style='color:#FF0000'><td>a</td></tr></tbody></table>"
            + "<p>after</p></body></html>");
        EntityCollection items = doc.getLastSection().getBody().getChildEntities();
        WParagraph after = (WParagraph) items.get(items.getCount() - 1);
        assertEquals("after", after.getText());
        assertEquals(0, ((WTextRange) after.getChildEntities().get(0)).getCharacterFormat().getTextColor().getR() & 0xFF);
    }

    @Test
    void inlineMarginShorthandSetsEverySide() throws Exception {
        // Two margin values mean vertical then horizontal, giving 6pt after spacing and a 30pt
        // left indent. With three values the middle one sets left and right, so the list item's
        // left indent is 0.
        WordDocument doc = open("<html><body><p style='margin:6pt 30pt'>a</p><ul style='margin:0 0 0'><li>b</li></ul></body></html>");
        WParagraphFormat format = para(doc, 0).getParagraphFormat();
        assertEquals(6f, format.getAfterSpacing());
        assertEquals(30f, format.getLeftIndent());
        assertEquals(0f, para(doc, 1).getParagraphFormat().getLeftIndent());
    }
}
