/*
 * Reads a DocIO document section by section and copies only its paragraphs into a new
 * WordProcessorHelper, dropping every other kind of body entity. Each paragraph's text becomes one
 * WSpan inside a new WParagraph. The DocIO document is closed before returning, so the caller must
 * not use it afterwards.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.Entity;
import com.evdevex.docio.EntityType;
import com.evdevex.docio.IWSection;
import com.evdevex.docio.WordDocument;

/**
 * Builds the editor model of a plain-text document: one section per DocIO section, one paragraph
 * per line, each holding its text as a single span and no formatting.
 */
class TextImporting {
    static WordProcessorHelper convertToDocumentAdv(WordDocument doc) throws Exception {
        WordProcessorHelper document = new WordProcessorHelper();
        // A plain-text document carries no protection (the model's default is ReadOnly).
        document.setProtectionType(ProtectionType.NoProtection);
        for (int s = 0; s < doc.getSections().getCount(); s++) {
            IWSection section = doc.getSections().get(s);
            WSection sectionAdv = new WSection();
            document.getSections().add(sectionAdv);
            for (int i = 0; i < section.getBody().getChildEntities().getCount(); i++) {
                Entity item = section.getBody().getChildEntities().get(i);
                // Compares enum codes rather than instances; any entity that is not a paragraph is
                // skipped, so its content is lost.
                if (item.getEntityType().getEnumValue() != EntityType.Paragraph.getEnumValue())
                    continue;
                WParagraph paragraph = new WParagraph();
                // The cast holds because the entity type was checked just above.
                String text = ((com.evdevex.docio.WParagraph) item).getText();
                // An empty line stays an empty paragraph.
                if (text != null && text.length() > 0) {
                    WSpan span = new WSpan();
                    span.setText(text);
                    paragraph.getInlines().add(span);
                }
                sectionAdv.getBlocks().add(paragraph);
            }
        }
        // Like DocxImporting.parseStream, the DocIO document is closed once it is read.
        doc.close();
        return document;
    }
}
