package com.evdevex.docio;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.text.ParseException;

/**
 * Parses DOCX document.
 */
class DocxParser {

    //#region Fields
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
            m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";

    private WordDocument m_doc;
    private String m_currentFile;
    private WCharacterFormat m_currentRunFormat;

    //#endregion

    private void parseDropDown(XmlReaderSupport reader, WDropDownFormField dropDownFormField) throws Exception {
        if (reader.getIsEmptyElement())
            return;

        reader.moveToContent();
        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "listEntry":
                        dropDownFormField.getDropDownItems().add(reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        break;
                    case "result":
                        String result = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(result)) {
                            dropDownFormField.setDropDownSelectedIndex((int) getNumericValue(result));
                        }

                        break;
                    case "default":
                        String defIndex = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(defIndex)) {
                            dropDownFormField.setDefaultDropDownValue((int) getNumericValue(defIndex));
                        }

                        break;
                }

                reader.read();
            } else
                reader.read();

            skipWhitespaces(reader);
        }
    }

    /**
     * Parses text form field
     *
     * @param reader        reads the xml file.
     * @param textFormField holds the text form field information.
     */
    private void parseTextInput(XmlReaderSupport reader, WTextFormField textFormField) throws Exception {
        if (reader.getIsEmptyElement())
            return;

        reader.moveToContent();
        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);

        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "type":
                        String typeValue = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        textFormField.setTextFormFieldType(getTextFieldType(typeValue));
                        break;
                    case "default":
                        textFormField.setDefaultText(reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace));
                        break;
                    case "maxLength":
                        String value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(value)) {
                            float maxLength =0;
                            OutSupport<Float> maxLengthOut = new OutSupport<Float>(Float.class);
                            if (FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), maxLengthOut)) {
                                maxLength = maxLengthOut.getValue();
                                textFormField.setMaximumLength((int)(maxLength));
                            } else {
                                maxLength = maxLengthOut.getValue();
                                textFormField.setMaximumLength(ObjectSupport.equals(StringSupport.trim(value, ControlChar.SpaceChar), "") ? 1 : "\u2002\u2002\u2002\u2002\u2002".length());
                            }

                        }

                        break;
                    case "format":
                        String format = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (textFormField.getType().getEnumValue() == TextFormFieldType.RegularText.getEnumValue())
                            textFormField.setTextFormat(getTextFormat(format));
                        else
                            textFormField.setStringFormat(format);
                        break;
                }

                reader.read();
            } else {
                reader.read();
            }

            skipWhitespaces(reader);
        }
    }

    private DocIOTextFormat getTextFormat(String format) throws Exception {
        if (!StringSupport.isNullOrEmpty(format)) {
            switch (format.toUpperCase() == null ? "string_null_value" : format.toUpperCase()) {
                case "UPPERCASE":
                case "UPPER CASE":
                    return DocIOTextFormat.Uppercase;
                case "LOWERCASE":
                case "LOWER CASE":
                    return DocIOTextFormat.Lowercase;
                case "FIRSTCAPITAL":
                case "FIRST CAPITAL":
                    return DocIOTextFormat.FirstCapital;
                case "TITLECASE":
                case "TITLE CASE":
                    return DocIOTextFormat.Titlecase;
                default:
                    return DocIOTextFormat.None;
            }
        } else
            return DocIOTextFormat.None;
    }

    private TextFormFieldType getTextFieldType(String type) throws Exception {
        switch (type == null ? "string_null_value" : type) {
            case "number":
                return TextFormFieldType.NumberText;
            case "currentDate":
                return TextFormFieldType.CurrentDateText;
            case "currentTime":
                return TextFormFieldType.CurrentTimeText;
            case "date":
                return TextFormFieldType.DateText;
            case "calculated":
                return TextFormFieldType.Calculation;
            default:
                return TextFormFieldType.RegularText;
        }
    }

    private void parseCheckBox(XmlReaderSupport reader, WCheckBox checkBox) throws Exception {
        if (reader.getIsEmptyElement())
            return;

        reader.moveToContent();
        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "sizeAuto":
                        boolean isAutoSize = getBooleanValue(reader);
                        checkBox.setSizeType(isAutoSize ? CheckBoxSizeType.Auto : CheckBoxSizeType.Exactly);
                        break;
                    case "default":
                        checkBox.setDefaultCheckBoxValue(getBooleanValue(reader));
                        break;
                    case "checked":
                        checkBox.setChecked(getBooleanValue(reader));
                        break;
                    case "size":
                        float size = 0;
                        String value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        OutSupport<Float> outSize = new OutSupport<Float>(Float.class);
                        if (!StringSupport.isNullOrEmpty(value)) {
                            if (FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), outSize)) {
                                size = outSize.getValue();
                                checkBox.setCheckBoxSizeValue((int) size / 2);
                                checkBox.setSizeType(CheckBoxSizeType.Exactly);
                            } else {
                                size = outSize.getValue();
                                checkBox.setSizeType(CheckBoxSizeType.Auto);
                            }
                        }

                        break;
                }

                reader.read();
            } else
                reader.read();

            skipWhitespaces(reader);
        }
    }

    private WFormField getFormField(StreamSupport ffDataStream) throws Exception {
        ffDataStream.setPosition(0);
        XmlReaderSupport ffdataReader = UtilityMethods.createReader(ffDataStream);
        while (ffdataReader.read()) {
            switch (ffdataReader.getLocalName() == null ? "string_null_value" : ffdataReader.getLocalName()) {
                case "textInput":
                    return new WTextFormField(m_doc);
                case "ddList":
                    return new WDropDownFormField(m_doc);
                case "checkBox":
                    return new WCheckBox(m_doc);
            }
        }

        return new WTextFormField(m_doc);
    }

    /**
     * Parses footnote or endnote part in the document.
     *
     * @param reader     xml reader object
     * @param isFootnote true if it is footnote part.
     */
    private WFootnote parse2003FootnotePart(XmlReaderSupport reader, boolean isFootnote) throws Exception {
        if (isFootnote) {
            WFootnote footnote = new WFootnote(m_doc);
            parseBody(reader, footnote, false, false);
            return footnote;
        } else {
            WFootnote footnote = new WFootnote(m_doc);
            footnote.setFootnoteType(FootnoteType.Endnote);
            parseBody(reader, footnote, false, false);
            return footnote;
        }
    }

    /**
     * Parses footnote or endnote part.
     *
     * @param isFootnote - true if its footnote part.
     */
    private void parseFootnotePart(boolean isFootnote) throws Exception {
        String partName = "";
        partName = isFootnote ? "footnotes.xml" : "endnotes.xml";

        m_currentFile = StringSupport.concat(partName, ".rels");
        Part part = this.findPart("word/", partName);
        if (part == null)
            return;

        XmlReaderSupport reader = UtilityMethods.createReader(part.getDataStream());
        reader.moveToContent();
        String id = "";
        String typeValue = "";

        boolean skip = false;
        do {
            if (!skip)
                reader.read();

            id = reader.getAttribute("id", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            typeValue = reader.getAttribute("type", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(id)) {
                if (typeValue == null || (ObjectSupport.equals(typeValue, "") || ObjectSupport.equals(typeValue, "normal"))) {
                    WFootnote footnote = new WFootnote(m_doc);
                    parseBody(reader, footnote, false, false);
                    DictionaryEntrySupport dictEntry = new DictionaryEntrySupport(id, footnote);
                    if (isFootnote) {
                        (getFootnote()).add(dictEntry);
                    } else {
                        footnote.setFootnoteType(FootnoteType.Endnote);
                        (getEndnote()).add(dictEntry);
                    }

                    skip = false;
                } else {
                    skip = false;
                    if (isFootnote) {
                        if (ObjectSupport.equals(typeValue, "separator")) {
                            m_doc.getFootnotes().setSeparator(new WTextBody(m_doc, null));
                            parseBody(reader, m_doc.getFootnotes().getSeparator(), false, false);
                        } else if (ObjectSupport.equals(typeValue, "continuationSeparator")) {
                            m_doc.getFootnotes().setContinuationSeparator(new WTextBody(m_doc, null));
                            parseBody(reader, m_doc.getFootnotes().getContinuationSeparator(), false, false);
                        } else if (ObjectSupport.equals(typeValue, "continuationNotice")) {
                            m_doc.getFootnotes().setContinuationNotice(new WTextBody(m_doc, null));
                            parseBody(reader, m_doc.getFootnotes().getContinuationNotice(), false, false);
                        }
                    } else {
                        if (ObjectSupport.equals(typeValue, "separator")) {
                            m_doc.getEndnotes().setSeparator(new WTextBody(m_doc, null));
                            parseBody(reader, m_doc.getEndnotes().getSeparator(), false, false);

                        } else if (ObjectSupport.equals(typeValue, "continuationSeparator")) {
                            m_doc.getEndnotes().setContinuationSeparator(new WTextBody(m_doc, null));
                            parseBody(reader, m_doc.getEndnotes().getContinuationSeparator(), false, false);

                        } else if (ObjectSupport.equals(typeValue, "continuationNotice")) {
                            m_doc.getEndnotes().setContinuationNotice(new WTextBody(m_doc, null));
                            parseBody(reader, m_doc.getEndnotes().getContinuationNotice(), false, false);

                        }
                    }

                }
            }
        }
        while (!reader.getEOF());

        m_currentFile = "";
    }

    /**
     * Parses footnote content.
     *
     * @param reader xml reader object.
     */
    private WFootnote parseFootnote(XmlReaderSupport reader) throws Exception {
        //Gets attributes.
        String id = reader.getAttribute("id", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        String customMarkFollows = reader.getAttribute("customMarkFollows", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        boolean isAutoNumbered = true;
        //Sets trigger element.
        String type = reader.getLocalName();
        boolean isFootnote = startsWithExt(type, "footnote");
        if (id == null)
            return null;

        int bitPosition = isFootnote ? 21 : 17;
        RefSupport<Integer> supportedElementFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
        m_doc.setTriggerElement(supportedElementFlagRef, bitPosition);
        m_doc.m_supportedElementFlag_1 = supportedElementFlagRef.getValue().intValue();

        if (customMarkFollows != null) {
            isAutoNumbered = ObjectSupport.equals(customMarkFollows, "0");
        }

        //Gets footnote with specified Id.
        WFootnote footnote = getFootnote(isFootnote, id);

        if (!isAutoNumbered) {
            parseFootnoteSymbol(reader, footnote);
        }

        return footnote;
    }

    /**
     * Gets footnotes or endnotes for specified id.
     *
     * @param isFootnote - boolean footnote or endnote.
     * @param id         footnote id.
     */
    private WFootnote getFootnote(boolean isFootnote, String id) throws Exception {
        WFootnote footnote = null;

        if (isFootnote) {
            int leng = getFootnote().getCount();
            for (int i = 0; i < leng; i++) {
                if (ObjectSupport.equals((getFootnote().get(i)).getKey().toString(), id)) {
                    footnote = (WFootnote) (getFootnote().get(i)).getValue();
                    break;
                }
            }

        } else {
            int leng = getEndnote().getCount();
            for (int i = 0; i < leng; i++) {
                if (ObjectSupport.equals((getEndnote().get(i)).getKey().toString(), id)) {
                    footnote = (WFootnote) (getEndnote().get(i)).getValue();
                    break;
                }
            }

        }

        return footnote;

    }

    /**
     * Read symbol format and custom marks.
     *
     * @param reader   xml reader object.
     * @param footnote footnote object.
     */
    private void parseFootnoteSymbol(XmlReaderSupport reader, WFootnote footnote) throws Exception, ParseException {
        footnote.setIsAutoNumbered(false);
        //Skips whitespace.
        skipWhitespaces(reader);
        //Moves to next line.
        moveToNextLine(reader);

        //The symbol attributes
        String font = reader.getAttribute("font", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        String symbolStr = reader.getAttribute("char", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        String text = reader.readInnerXml();
        //If font isn't null, read the symbol character.
        if (font != null && symbolStr != null) {
            footnote.setSymbolFontName(font);
            symbolStr = StringSupport.replace(symbolStr, "F0", "");
            byte symbolCode = ByteSupport.parse(symbolStr, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());
            footnote.setSymbolCode(symbolCode);
        } else if (text != null) {
            footnote.setCustomMarker(text);
        }
    }

    /**
     * Move to next line skipping the contents of current line.
     *
     * @param reader xml reader object.
     */
    private void moveToNextLine(XmlReaderSupport reader) throws Exception {

        if (!reader.getIsEmptyElement()) {
            String localName = reader.getLocalName();
            while (!ObjectSupport.equals(reader.getLocalName(), localName) || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
                reader.read();
            }
        }

        do {
            reader.read();
        }
        while (ObjectSupport.equals(reader.getLocalName(), "") || reader.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue());
    }

    /**
     * Parses footnote marker.
     */
    private WTextRange parseFootnoteMarker() throws Exception {
        WTextRange tr = new WTextRange(m_doc);
        tr.setText(String.valueOf('\u0002'));
        if (m_currentRunFormat != null)
            tr.applyCharacterFormat(m_currentRunFormat);

        return tr;
    }

    private ParagraphItem parseObject(XmlReaderSupport reader) throws Exception {
        StreamSupport objectStream = readSingleNodeIntoStream(reader);

        boolean isControl = hasNode(objectStream, "control");
        boolean isOleObject = hasNode(objectStream, "OLEObject");

        if (isOleObject) {
            RefSupport<Integer> oleFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
            m_doc.setTriggerElement(oleFlagRef, 29);
            m_doc.m_supportedElementFlag_1 = oleFlagRef.getValue().intValue();
            return parseOleObject(objectStream);
        } else if (isControl) {
            RefSupport<Integer> controlFlagRef = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
            m_doc.setTriggerElement(controlFlagRef, 16);
            m_doc.m_supportedElementFlag_1 = controlFlagRef.getValue().intValue();
            objectStream.setPosition(0);
            return parseXmlParaItem(objectStream);
        }

        return null;
    }

    private ParagraphItem parseOleObject(StreamSupport objectStream) throws Exception {
        WOleObject oleObject = new WOleObject(m_doc);
        XmlReaderSupport reader = UtilityMethods.createReader(objectStream);
        if (reader.getIsEmptyElement()) {
            return null;
        }

        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);

        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "shape":
                    case "rect":
                        WPicture pic = new WPicture(m_doc);
                        pic.getPictureShape().setShapeContainer(new MsofbtSpContainer(m_doc));
                        pic.getPictureShape().getShapeContainer().getChildren().add(new MsofbtOPT(m_doc));
                        pic.getPictureShape().getShapeContainer().getChildren().add(new MsofbtTertiaryFOPT(m_doc));
                        parsePictureShapeProperties(reader, pic);
                        pic.setIsShape(true);
                        pic.setOwner(oleObject);
                        oleObject.setOlePicture(pic);
                        if (m_currentRunFormat != null) {
                            pic.getCharacterFormat().importContainer(m_currentRunFormat);
                            applyDirectionalOverride(pic.getCharacterFormat());
                        }

                        parsePictureShapeImage(reader, pic);
                        break;
                    case "OLEObject":
                        parseOleData(reader, oleObject);
                        break;
                }

                reader.read();
            } else
                reader.read();
        }

        return oleObject;
    }

    /**
     * parses OLE Picture wrap style
     *
     * @param reader  xml reader object
     * @param picture WPicture object type
     */
    private void parseOlePictureWrapStyle(XmlReaderSupport reader, WPicture picture) throws Exception {
        String type = reader.getAttribute("type");
        switch (type.toLowerCase() == null ? "string_null_value" : type.toLowerCase()) {
            case "square":
                picture.setTextWrappingStyleValue(TextWrappingStyle.Square);
                break;
            case "through":
                picture.setTextWrappingStyleValue(TextWrappingStyle.Through);
                break;
            case "tight":
                picture.setTextWrappingStyleValue(TextWrappingStyle.Tight);
                break;
            case "topandbottom":
                picture.setTextWrappingStyleValue(TextWrappingStyle.TopAndBottom);
                break;
        }
    }
}
