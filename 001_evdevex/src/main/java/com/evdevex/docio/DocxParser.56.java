package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlSpace;

class DocxParser {
    private WordDocument m_doc;

    // Moves the text range and the collected paragraph items into the first cell of the nested table,
    // then removes the body item that precedes the table.
    private void moveParaItemsToNestedTable(WTable table, ParagraphItemCollection paraItems, WTextRange txtRange) throws Exception {
        WParagraph cellpara = table.getRows().get(0).getCells().getCount() > 0
                && table.getRows().get(0).getCells().get(0).getChildEntities().getCount() > 0
                && table.getRows().get(0).getCells().get(0).getChildEntities().get(0) instanceof WParagraph
                ? (WParagraph)table.getRows().get(0).getCells().get(0).getChildEntities().get(0) : new WParagraph(m_doc);
        if (cellpara.getOwner() == null)
            table.getRows().get(0).getCells().get(0).getChildEntities().insert(0, cellpara);

        int x = 0;
        cellpara.getChildEntities().insert(x, txtRange);
        while (paraItems.getCount() > 0) {
            cellpara.getChildEntities().insert(x, paraItems.get(0));
            x++;
        }
        ((WTextBody)ObjectSupport.instanceOf(table.getOwner(), WTextBody.class)).getChildEntities().removeAt(table.Index - 1);
    }

    private void parseNestedBody(XmlReaderSupport reader, boolean isFirstNestedBody) throws Exception {
        while (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue() && reader.getLocalName().equals("body")) {
            parseBody(reader, null, isFirstNestedBody, false);
            if (reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
                reader.read();
            skipWhitespaces(reader);
            isFirstNestedBody = false;
        }
    }

    private String getNestedText(XmlReaderSupport reader, RefSupport<Boolean> hasAnotherBodyInText, ParagraphItemCollection paraItems, boolean isNestedInRunProperties) throws Exception {
        String text = "";
        if (reader.getIsEmptyElement())
            return text;

        int level = 0;
        reader.read();
        reader.getValue();
        if (reader.getXmlSpace().getEnumValue() != XmlSpace.None.getEnumValue() || !getPreserveSpace())
            skipWhitespaces(reader);
        while (level > 0 || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Text.getEnumValue() || reader.getNodeType().getEnumValue() == XmlNodeType.SignificantWhitespace.getEnumValue() || (reader.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue() && reader.getXmlSpace().getEnumValue() == XmlSpace.None.getEnumValue() && getPreserveSpace())) {
                text = StringSupport.concat(text, reader.getValue());
                if (text.contains(ControlChar.LineFeed)) {
                    text = StringSupport.trim(text, ControlChar.LineFeedChar);
                    text = StringSupport.replace(text, ControlChar.LineFeedChar, ' ');
                }
            }
            else if (!isNestedInRunProperties && reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue() && !reader.getIsEmptyElement() && ObjectSupport.equals(reader.getLocalName(), "r")) {
                parseRun(reader, paraItems);
            }
            else if (!isNestedInRunProperties && reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue() && !reader.getIsEmptyElement()) {
                if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue() && (ObjectSupport.equals(reader.getLocalName(), "body") || ObjectSupport.equals(reader.getLocalName(), "tbl"))) {
                    hasAnotherBodyInText.setValue(true);
                    return text;
                }

                level++;

                String txt = getNestedText(reader, hasAnotherBodyInText, paraItems, false);
                txt = StringSupport.replace(txt, ControlChar.CrLf, " ");
                txt = StringSupport.replace(txt, ControlChar.ParagraphBreak, " ");
                txt = StringSupport.replace(txt, ControlChar.LineFeedChar, ' ');
                text = StringSupport.concat(text, txt);
            }
            else if (!isNestedInRunProperties && reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue() && ObjectSupport.equals(reader.getLocalName(), "br"))
                text = StringSupport.concat(text, "\u000b");
            else if (isNestedInRunProperties && reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
                skipCurrentElement(reader, reader.getLocalName());

            if ((reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())) {
                if (level == 0)
                    return text;

                level--;
            }

            reader.read();
            skipWhitespaces(reader);
        }

        return text;
    }

    private void skipCurrentElement(XmlReaderSupport reader, String element) throws Exception {
        if (reader.getIsEmptyElement())
            return;
        reader.read();
        while (reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue() || !ObjectSupport.equals(reader.getLocalName(), element))
            reader.read();
    }

    private String rotateText(String text) throws Exception {
        char[] charText = StringSupport.toCharArray(text);
        String rotatedText = "";
        for (int i = charText.length - 1; i >= 0; i--) rotatedText = StringSupport.concat(rotatedText, String.valueOf(charText[i]));
        return rotatedText;
    }

    private String modifyText(String text) throws Exception {
        text = StringSupport.replace(text, "&amp;", "&");
        text = StringSupport.replace(text, "&lt;", "<");
        text = StringSupport.replace(text, "&gt;", ">");
        return text;
    }

    private void parseDocumentBackground(XmlReaderSupport reader) throws Exception {
        if (!ObjectSupport.equals(reader.getLocalName(), "background"))
            throw new Exception("background");

        StreamSupport vmlBackgroundStream = readSingleNodeIntoStream(reader);
        XmlReaderSupport backgroundReader = UtilityMethods.createReader(vmlBackgroundStream);
        ColorSupport color = (getColorValue(backgroundReader.getAttribute("color", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"))).clone();
        m_doc.getBackground().setBackgroundColor(color.clone());
        m_doc.getBackground().setType(BackgroundType.Color);

        while (backgroundReader.read()) {
            if (backgroundReader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (backgroundReader.getLocalName() == null ? "string_null_value" : backgroundReader.getLocalName()) {
                    case "background":
                        {
                            color = (getColorValue(backgroundReader.getAttribute("fillcolor"))).clone();
                            m_doc.getBackground().setBackgroundColor(color.clone());
                        }
                        break;

                    case "fill":
                        {
                            String type = backgroundReader.getAttribute("type");
                            if (startsWithExt(type, "gradient"))
                                parseGradientFill(backgroundReader, m_doc.getBackground());
                            else if (ObjectSupport.equals(type, "frame") || ObjectSupport.equals(type, "tile"))
                                parseBackgroundPicture(backgroundReader, m_doc.getBackground());
                        }
                        break;
                }
            }
        }
    }

    private void parseBackgroundPicture(XmlReaderSupport reader, Background background) throws Exception {
        String type = reader.getAttribute("type");
        String id = reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (type == null || id == null)
            return;

        background.setType(ObjectSupport.equals(type, "tile") ? BackgroundType.Texture : BackgroundType.Picture);
        boolean isImageRelation = true;
        RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
        String imageName = getImageName(id, false, false, isImageRelation_ref);
        isImageRelation = isImageRelation_ref.getValue();
        if (isImageRelation) {
            if (getImageIds().containsKey(imageName))
                background.setImageRecord(m_doc.getImages().get(getImageIds().get(imageName)));
            else {
                byte[] imgBytes = getImageBytes(imageName);
                if (imgBytes != null) {
                    background.setImageBytes(imgBytes);
                    getImageIds().add(imageName, background.getImageRecord().getImageId());
                }
                else
                    background.setType(BackgroundType.NoBackground);
            }
        }
    }

    private AlternateChunk addAlternateChunk(IEntity entity) throws Exception {
        AlternateChunk altChunk = null;
        if (entity != null) {
            switch (entity.getEntityType().toString())
            {
                case "HeaderFooter":
                    altChunk = ((HeaderFooter)entity).addAlternateChunk();
                    break;

                case "Footnote":
                    altChunk = ((WFootnote)entity).getTextBody().addAlternateChunk();
                    ((WFootnote)entity).getTextBody().getAlternateChunkCollection().add(altChunk);
                    break;

                case "Comment":
                    altChunk = ((WComment)entity).getTextBody().addAlternateChunk();
                    break;

                case "BlockContentControl":
                    altChunk = ((BlockContentControl)entity).getTextBody().addAlternateChunk();
                    break;

                case "TableCell":
                    altChunk = ((WTableCell)entity).addAlternateChunk();
                    Entity OwnerEntity = altChunk.getOwnerTextBody((Entity)entity);
                    if (OwnerEntity instanceof WFootnote)
                    {
                        ((WFootnote)OwnerEntity).getTextBody().getAlternateChunkCollection().add(altChunk);
                    }
                    break;

                case "TextBox":
                    altChunk = ((WTextBox)entity).getTextBoxBody().addAlternateChunk();
                    break;

                case "Shape":
                    altChunk = ((Shape)entity).getTextBody().addAlternateChunk();
                    break;

                default:
                    altChunk = m_doc.getLastSection().addAlternateChunk();
                    break;
            }
        }
        else
            altChunk = m_doc.getLastSection().addAlternateChunk();
        if (m_doc.getLastSection() != null)
            m_doc.getLastSection().getBody().getAlternateChunkCollection().add(altChunk);
        return altChunk;
    }

    private void parseAlternateChunk(XmlReaderSupport reader, AlternateChunk altChunk) throws Exception {
        String altChunkId = reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        altChunk.setTargetId(altChunkId);
        String relVal = (String)ObjectSupport.ObjectToPrimitive(getRelation(altChunkId).getValue(), "String");
        RefSupport<String> relVal_ref = new RefSupport<String>(relVal);
        String partName = getPartName(relVal_ref);
        relVal = relVal_ref.getValue();

        if (!StringSupport.isNullOrEmpty(partName))
            partName = StringSupport.replace(partName, "word/", null);
        altChunk.setContentPath(StringSupport.concat(partName, relVal));
        altChunk.setContentType(getExtensionContentType(altChunk.getContentExtension()));

        String endElement = reader.getLocalName();
        if (reader.getIsEmptyElement())
            return;

        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endElement)) {
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "matchSrc":
                        if (getBooleanValue(reader))
                            altChunk.setImportOption(ImportOptions.KeepSourceFormatting);
                        break;
                }
                reader.read();
            }
            else
                reader.read();

            skipWhitespaces(reader);
        }
    }

    private IBlockContentControl addStructureDocumentTagBlock(IEntity entity) throws Exception {
        IBlockContentControl sdTagBlock = null;
        if (entity instanceof HeaderFooter)
            sdTagBlock = ((HeaderFooter)entity).addStructureDocumentTag();
        else if (entity instanceof WFootnote)
            sdTagBlock = ((WFootnote)entity).getTextBody().addStructureDocumentTag();
        else if (entity instanceof WComment)
            sdTagBlock = ((WComment)entity).getTextBody().addStructureDocumentTag();
        else if (entity instanceof BlockContentControl)
            sdTagBlock = ((BlockContentControl)entity).getTextBody().addStructureDocumentTag();
        else if (entity instanceof WTableCell)
            sdTagBlock = ((WTableCell)entity).addStructureDocumentTag();
        else
            sdTagBlock = m_doc.getLastSection().addStructureDocumentTag();

        return sdTagBlock;
    }

    private void parseStructureDocumentTagInline(XmlReaderSupport reader, InlineContentControl sdTagInline) throws Exception {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        String endnode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode)) {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "sdtPr":
                        parseSDTProperties(reader, sdTagInline.getContentControlProperties());
                        break;
                    case "sdtEndPr":
                        parseSDTEndCharacterFormat(reader, sdTagInline.getBreakCharacterFormat());
                        break;
                    case "sdtContent":
                        parseSDTContentInline(reader, sdTagInline);
                        if (sdTagInline.getContentControlProperties().getXmlMapping() != null)
                            getInlineContentControls().add(sdTagInline);
                        break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
        }
    }

    private void parseSDTContentInline(XmlReaderSupport reader, InlineContentControl sdtInlineContent) throws Exception {
        parseParagraphItems(reader, sdtInlineContent.getParagraphItems());
    }

    private void parseStructureDocumentTagBlock(XmlReaderSupport reader, BlockContentControl sdTagBlock) throws Exception {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
        m_doc.setTriggerElement(m_supportedElementFlag_2_ref, 2);
        m_doc.m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue();
        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        String endnode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode)) {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "sdtPr":
                        parseSDTProperties(reader, sdTagBlock.getContentControlProperties());
                        break;
                    case "sdtEndPr":
                        parseSDTEndCharacterFormat(reader, sdTagBlock.getBreakCharacterFormat());
                        break;
                    case "sdtContent":
                        parseSDTContent(reader, sdTagBlock);
                        if (sdTagBlock.getContentControlProperties().getXmlMapping() != null)
                            getBlockContentControls().add(sdTagBlock);
                        break;
                    case "p":
                        IWParagraph paragraph = addParagraph(sdTagBlock);
                        (paragraph instanceof WParagraph ? (WParagraph)paragraph : null).setParaId(reader.getAttribute("paraId", "http://schemas.microsoft.com/office/word/2010/wordml"));

                        addPostElements(paragraph);
                        parseParagraphItems(reader, paragraph.getItems());
                        if (!StringSupport.isNullOrEmpty(paragraph.getStyleName()))
                            (paragraph instanceof WParagraph ? (WParagraph)paragraph : null).applyStyle(paragraph.getStyleName(), false);
                        break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
        }
    }

    private void parseSDTEndCharacterFormat(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        String endnode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endnode)) {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "rPr":
                        parseCharacterFormat(reader, charFormat, null);
                        break;
                }
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
        }
    }

    private void parseSDTContent(XmlReaderSupport reader, BlockContentControl sdTagBlock) throws Exception {
        parseBody(reader, sdTagBlock, false, false);
    }
}
