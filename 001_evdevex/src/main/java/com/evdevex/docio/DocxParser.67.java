package com.evdevex.docio;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.DateTimeStyles;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.text.ParseException;
import java.time.LocalDateTime;

/**
 * Reads WordprocessingML into m_doc. Attribute lookups use the strict namespace when getIsStrict()
 * is true and the transitional one otherwise, and Word 2003 XML is handled through its own
 * attribute names and lower-cased values.
 */
class DocxParser {

    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";

    
    private WordDocument m_doc;

    private void parseLanguage(XmlReaderSupport reader, WCharacterFormat charFormat) throws IllegalArgumentException,
            Exception {
        // Parse ASCII language attribute.
        String value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            if (getIsWord2003ML()) {
                value = value.toLowerCase();// Converts attribute value String to lower case for word 2003 format document
            }
            RefSupport<String> valueRef = new RefSupport<String>(value);
            // isEnumDefined takes the value by reference, and the possibly changed value is read
            // back before parsing. The enum name uses '_' in place of '-' and is matched ignoring
            // case.
            if (isEnumDefined(valueRef)) {
                value = valueRef.getValue();
                charFormat.setLocaleIdASCII((short) LocaleIDs.valueOf(
                        EnumSupport.parse(LocaleIDs.class, StringSupport.replace(value, '-', '_'), true)).getEnumValue());
            } else {
                // If the name is not an enum member, the id comes from getLanguageID. A result of
                // 1033 is not stored, so the existing ASCII locale stays.
                short localIdASCII = getLanguageID(value);
                if (localIdASCII != 1033) {
                    charFormat.setLocaleIdASCII(localIdASCII);
                }
            }
        }

        // Parse FarEast language attribute.
        String eastAsia = getIsWord2003ML() ? "fareast" : "eastAsia";
        value = reader.getAttribute(eastAsia, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            if (getIsWord2003ML()) {
                value = value.toLowerCase();// Converts attribute value String to lower case for word 2003 format document
            }
            // Unlike the ASCII attribute, this value is checked against LocaleIDs directly,
            // without going through isEnumDefined.
            if (EnumSupport.isDefined(LocaleIDs.class, StringSupport.replace(value, '-', '_'))) {
                charFormat.setLocaleIdFarEast((short) LocaleIDs.valueOf(
                        EnumSupport.parse(LocaleIDs.class, StringSupport.replace(value, '-', '_'), true)).getEnumValue());
            } else {
                short localIdFarEast = getLanguageID(value);
                // As for ASCII, an id of 1033 leaves the far-east locale unchanged.
                if (localIdFarEast != 1033) {
                    charFormat.setLocaleIdFarEast(localIdFarEast);
                }
            }
        }

        // Parse Bidi language attribute.
        value = reader.getAttribute("bidi", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(value)) {
            if (getIsWord2003ML()) {
                value = value.toLowerCase();// Converts attribute value String to lower case for word 2003 format document
            }
            if (EnumSupport.isDefined(LocaleIDs.class, StringSupport.replace(value, '-', '_'))) {
                charFormat.setLidBi((short) LocaleIDs.valueOf(
                        EnumSupport.parse(LocaleIDs.class, StringSupport.replace(value, '-', '_'), true)).getEnumValue());
            } else {
                short lidBi = getLanguageID(value);
                // As for ASCII, an id of 1033 leaves the bidi locale unchanged.
                if (lidBi != 1033) {
                    charFormat.setLidBi(lidBi);
                }
            }
        }
    }

    /**
     * Parses highlight property.
     * 
     * @throws Exception 
     */
    private void parseHighlight(XmlReaderSupport reader, WCharacterFormat charFormat) throws Exception {
        String highlightValue = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (highlightValue == null) {
            return;
        }

        // "darkyellow" in any case maps to gold. Every other value, including an empty string,
        // goes to getColorValue. A missing attribute leaves the highlight unchanged.
        if (ObjectSupport.equals((highlightValue.toLowerCase()), "darkyellow")) {
            charFormat.setHighlightColor(ColorSupport.getGold().clone());
        } else {
            charFormat.setHighlightColor(getColorValue(highlightValue).clone());
        }
    }

    /**
     * Parses paragraph formatting if start tag is currently on &ltw:pPr&gt
     * element or &ltw:pPrChange&gt element.
     * 
     * @throws Exception 
     * @throws ParseException 
     */
    private void parseParagraphFormat(XmlReaderSupport reader, WParagraphFormat paragraphFormat) throws Exception,
            ParseException {
        // The reader must be positioned on a pPr or pPrChange start tag. An empty element returns
        // without moving the reader.
        if (!ObjectSupport.equals(reader.getLocalName(), "pPr")
                && !ObjectSupport.equals(reader.getLocalName(), "pPrChange"))
            throw new Exception("Paragraph properties");

        if (paragraphFormat == null)
            throw new ArgumentException("Paragraph format should not be null");

        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        // The loop runs until a node whose local name is "pPr" is reached, normally the closing
        // tag. Each pass must advance the reader, either through read() or by consuming a node, or
        // the loop never ends.
        while (!ObjectSupport.equals(reader.getLocalName(), "pPr")) {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {

                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                case "pStyle":
                    String pStyleName = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                    if (!StringSupport.isNullOrEmpty(pStyleName)) {
                        pStyleName = StringSupport.trim(pStyleName);
                        // override the style if there is style name in paragraph
                        if ((WParagraph) ObjectSupport.instanceOf(paragraphFormat.getOwnerBase(), WParagraph.class) != null
                                && getStyleNameId().containsKey(pStyleName)) {
                            IWParagraphStyle style = (IWParagraphStyle) ObjectSupport.instanceOf(
                                    m_doc.getStyles().findByName((String) getStyleNameId().get(pStyleName), StyleType.ParagraphStyle),
                                    IWParagraphStyle.class);
                            if (style != null) {
                                // Inside a formatting change only the style name is recorded. The
                                // style is applied to the paragraph only for current formatting.
                                if (!paragraphFormat.getIsFormattingChange())

                                    ((WParagraph) ObjectSupport.instanceOf(paragraphFormat.getOwnerBase(), WParagraph.class)).applyStyle(style,
                                            false);
                                else
                                    paragraphFormat.setParagraphStyleName(pStyleName);
                            }
                        }
                    }
                    break;

                case "ind":
                    parseIndentation(reader, paragraphFormat);
                    break;

                case "spacing":
                    parseSpacing(reader, paragraphFormat);
                    break;

                case "keepNext":
                    paragraphFormat.setKeepFollow(getBooleanValue(reader));
                    break;

                case "keepLines":
                    paragraphFormat.setKeep(getBooleanValue(reader));
                    break;

                case "pageBreakBefore":
                    paragraphFormat.setPageBreakBefore(getBooleanValue(reader));
                    break;

                case "outlineLvl":
                    String level = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                    if (!StringSupport.isNullOrEmpty(level)) {
                        float outlineLevel = 0;
                        OutSupport<Float> outlineLevelOut = new OutSupport<Float>(Float.class);
                        if (FloatSupport.tryParse(level, NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), outlineLevelOut)) {
                            outlineLevel = outlineLevelOut.getValue();
                            // Values above -1 set a level. After truncation, 0..9 maps to the
                            // matching OutlineLevel and anything else maps to BodyText. For
                            // example, "2" gives level 2, "0.5" and "-0.5" both give level 0, "10"
                            // gives BodyText, and "-1" leaves the level unchanged.
                            if (outlineLevel > -1)
                                paragraphFormat.setOutlineLevel(((int) outlineLevel >= 0) && ((int) outlineLevel <= 9)
                                        ? OutlineLevel.valueOf(EnumSupport.toObject(OutlineLevel.class, Integer.valueOf((int) outlineLevel)))
                                        : OutlineLevel.BodyText);
                        } else {
                            outlineLevel = outlineLevelOut.getValue();
                        }
                    }
                    break;

                case "jc":
                    if (getIsWord2003ML()) {
                        parseParagraph2003Justification(reader, paragraphFormat);
                    } else {
                        parseParagraphJustification(reader, paragraphFormat);
                    }
                    break;

                case "bidi":
                    paragraphFormat.setBidi(getBooleanValue(reader));
                    break;

                case "wordWrap":
                    paragraphFormat.setWordWrap(getBooleanValue(reader));
                    break;

                case "autoSpaceDE":
                    paragraphFormat.setAutoSpaceDE(getBooleanValue(reader));
                    break;

                case "autoSpaceDN":
                    paragraphFormat.setAutoSpaceDN(getBooleanValue(reader));
                    break;

                case "adjustRightInd":
                    paragraphFormat.setAdjustRightIndent(getBooleanValue(reader));
                    break;

                case "widowControl":
                    paragraphFormat.setWidowControl(getBooleanValue(reader));
                    break;

                case "shd":
                    parseShading(reader, paragraphFormat);
                    break;

                case "framePr":
                    parseFrameProperties(reader, paragraphFormat);
                    break;

                case "tabs":
                    parseTabs(reader, paragraphFormat);
                    break;
                case "listPr":
                case "numPr":
                    parseList(reader, paragraphFormat);
                    break;
                case "bar":
                case "right":
                case "left":
                case "bottom":
                case "top":
                case "between":
                    WParagraphFormat paraFormat = ((WParagraph) ObjectSupport.instanceOf(paragraphFormat.getOwnerBase(), WParagraph.class))
                            .getParagraphFormat();

                    Borders borders = null;

                    // The owner is read as a WParagraph so that a paragraph-level border element
                    // updates that paragraph's borders.
                    if (paraFormat.getIsFormattingChange()) {
                        borders = new Borders();
                        // In a tracked formatting change, a new Borders object is stored under key
                        // 20 and then read back from the old-properties hash. The parsed sides
                        // therefore go into the recorded previous borders, not the current ones.
                        paraFormat.setPropertyValue(20, borders);
                        borders = (Borders) paraFormat.getOldPropertiesHash().get(20);
                    } else
                        borders = paraFormat.getBorders();
                    if (borders != null) {
                        parseBorderValue(reader, borders);
                    }
                    break;
                case "pPrChange":
                    String val;
                    LocalDateTime dt;
                    // Author and date are read only when attributes exist. The nested properties
                    // are parsed either way.
                    if (reader.getAttributeCount() > 0) {
                        val = reader.getAttribute("author", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(val)) {
                            paragraphFormat.setFormatChangeAuthorName(val);
                        }
                        val = reader.getAttribute("date", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if (!StringSupport.isNullOrEmpty(val)) {
                            dt = LocalDateTime.of(1, 1, 1, 0, 0);
                            OutSupport<LocalDateTime> dtOut = new OutSupport<LocalDateTime>(LocalDateTime.class);
                            // The return value of tryParse is not checked, so dt is whatever the
                            // out holder contains. The date is read with invariant culture and
                            // adjusted to universal time.
                            DateTimeSupport.tryParse(val, CultureInfoSupport.getInvariantCulture(), DateTimeStyles.AdjustToUniversal,
                                    dtOut);
                            dt = dtOut.getValue();
                            paragraphFormat.setFormatChangeDateTime(dt);
                        }
                    }
                    parseChangeParagraphFormat(reader, paragraphFormat);
                    break;
                // cnfStyle carries no parsed data. The reader just moves past it.
                case "cnfStyle":
                    break;
                case "rPr":
                    // The run properties inside pPr belong to the paragraph mark. They are applied
                    // only when the owner is a WParagraph.
                    if (paragraphFormat.getOwnerBase() instanceof WParagraph) {
                        {
                            WCharacterFormat charFormat = ((WParagraph) ObjectSupport.instanceOf(paragraphFormat.getOwnerBase(),
                                    WParagraph.class)).getBreakCharacterFormat();

                            // Parse character props of pilcrow sign
                            parseCharacterFormat(reader, charFormat, null);
                        }
                    }

                    break;

                case "contextualSpacing":
                    paragraphFormat.setContextualSpacing(getBooleanValue(reader));
                    break;

                case "mirrorIndents":
                    paragraphFormat.setMirrorIndents(getBooleanValue(reader));
                    break;

                case "overflowPunct":
                    paragraphFormat.setOverflowPunctuation(getBooleanValue(reader));
                    break;

                case "topLinePunct":
                    paragraphFormat.setTopLinePunctuation(getBooleanValue(reader));
                    break;

                case "suppressAutoHyphens":
                    paragraphFormat.setSuppressAutoHyphens(getBooleanValue(reader));
                    break;

                case "kinsoku":
                    paragraphFormat.setKinsoku(getBooleanValue(reader));
                    break;

                case "textAlignment":
                    parseParagraphTextAlignment(reader, paragraphFormat);
                    break;

                case "textboxTightWrap":
                    parseParagraphTextboxTightWrap(reader, paragraphFormat);
                    break;

                case "suppressLineNumbers":
                    paragraphFormat.setSuppressLineNumbers(getBooleanValue(reader));
                    break;

                // pBdr borders are written straight into the current paragraph borders, with the
                // owner passed as an IEntity.
                case "pBdr":
                    parseBorders(reader, (IEntity) ObjectSupport.instanceOf(paragraphFormat.getOwnerBase(), IEntity.class),
                            paragraphFormat.getBorders());
                    break;

                case "snapToGrid":
                    paragraphFormat.setSnapToGrid(getBooleanValue(reader));
                    break;

                case "suppressOverlap":
                    paragraphFormat.setSuppressOverlap(getBooleanValue(reader));
                    break;

                case "sectPr":
                    if (paragraphFormat.getOwnerBase() instanceof WParagraph
                            && (((WParagraph) ObjectSupport.instanceOf(paragraphFormat.getOwnerBase(), WParagraph.class)).getOwnerTextBody()
                                    .getOwner() instanceof BlockContentControl)) {
                        // Adding section properties which in inside the Sdt contents into
                        // paragraph property.
                        paragraphFormat.getXmlProps().add("sectPr", readSingleNodeIntoStream(reader));
                        // Setting sdt property has section
                        setIsSDTHasSectionBreak(true);
                        // The section properties are kept as raw XML on the paragraph. skip stops
                        // a second read, as in the default case.
                        skip = true;
                    } else {
                        // The last section is filled before addSection so these properties
                        // describe the section that this paragraph ends. The paragraphs that
                        // follow go into the new section.
                        parseSectionProperties(reader, m_doc.getLastSection());
                        m_doc.addSection();
                    }
                    break;

                default:
                    // In Word 2003 XML, unknown elements are skipped. Otherwise they are kept as
                    // raw XML, keyed by local name.
                    if (getIsWord2003ML())
                        break;
                    if (!ObjectSupport.equals(reader.getLocalName(), "pPr")) {
                        // readSingleNodeIntoStream consumes the whole element. skip is set so the
                        // loop does not call read() again and lose the next sibling.
                        paragraphFormat.getXmlProps().add(reader.getLocalName(), readSingleNodeIntoStream(reader));
                        skip = true;
                        break;
                    }

                    break;
                }

                if (!skip)
                    reader.read();
            } else {
                // Text, whitespace and end tags other than pPr are stepped over.
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    /**
     * Parses frame properties.
     * 
     * @throws Exception 
     */
    private void parseFrameProperties(XmlReaderSupport reader, WParagraphFormat paragraphFormat) throws Exception {
        // read Frame position value based on drop cap if its available
        parseFramePos(reader, paragraphFormat);

        // read frame anchor value
        parseFrameAnchor(reader, paragraphFormat);

        // read frameSize value based on drop cap if its available
        parseFrameSize(reader, paragraphFormat);
    }

    /**
     * Parses frame size.
     * 
     * @throws Exception 
     */
    private void parseFrameSize(XmlReaderSupport reader, WParagraphFormat paraFormat) throws Exception {
        // Word 2003 XML spells the height-rule attribute "h-rule".
        String hRule = getIsWord2003ML() ? "h-rule" : "hRule";
        String width = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(width))
            paraFormat.setFrameWidthValue(getFloatValue(width, "frameWidth"));

        String height = reader.getAttribute("h", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        float value = 0;
        OutSupport<Float> valueOut = new OutSupport<Float>(Float.class);

        if (!StringSupport.isNullOrEmpty(height)) {
            // The result of tryParse is not checked, so value is taken from the out holder either
            // way.
            FloatSupport.tryParse(height, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), valueOut);
            value = valueOut.getValue();
        }
        String heightType = reader.getAttribute(hRule, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (heightType != null && ObjectSupport.equals(heightType, "exact"))
            paraFormat.setFrameHeight(value / 20f);
        else if (value != 0)
            paraFormat.setFrameHeight((float) ((short) (int) value | 0x8000) / 20);
        else if (ObjectSupport.equals(heightType, "auto"))
            paraFormat.setFrameHeight(0);

        // Set drop cap
        String dropCapType = reader.getAttribute("dropCap", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(dropCapType)) {
            switch (dropCapType == null ? "string_null_value" : dropCapType) {
            case "margin":
                paraFormat.setDropCap(DropCapType.Margin);
                break;
            case "drop":
                paraFormat.setDropCap(DropCapType.DropCap);
                break;
            // An unknown dropCap value resets the drop cap to None. A missing or empty attribute
            // leaves it unchanged.
            default:
                paraFormat.setDropCap(DropCapType.None);
                break;
            }
        }
        // setting drop cap lines
        int lines = ConvertSupport.toInt32(reader.getAttribute("lines", getIsStrict() ? m_strictNameSpace : m_nameSpace));
        // Any value outside 1..10 is stored as 1, so drop cap lines are always set.
        if (lines > 0 && lines < 11)
            paraFormat.setDropCapLines(lines);
        else
            paraFormat.setDropCapLines(1);
    }

    /**
     * Parses frame anchor properties.
     * 
     * @throws Exception 
     */
    private void parseFrameAnchor(XmlReaderSupport reader, WParagraphFormat paraFormat) throws Exception {
        // Word 2003 XML uses lower-case anchor attribute names.
        String horizontalAnchor = getIsWord2003ML() ? "hanchor" : "hAnchor";
        String verticalAnchor = getIsWord2003ML() ? "vanchor" : "vAnchor";
        // Frame horizontal anchor
        String hAnchor = reader.getAttribute(horizontalAnchor, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(hAnchor)) {
            switch (hAnchor == null ? "string_null_value" : hAnchor) {
            case "margin":
                paraFormat.setFrameHorizontalPos((byte) FrameHorzAnchor.Margin.getEnumValue());
                break;

            case "page":
            // A column anchor is stored the same as a page anchor.
            case "column":
                paraFormat.setFrameHorizontalPos((byte) FrameHorzAnchor.Page.getEnumValue());
                break;

            case "text":
                paraFormat.setFrameHorizontalPos((byte) FrameHorzAnchor.Text.getEnumValue());
                break;
            // Unrecognized horizontal anchors leave the current position unchanged.
            default:
                break;
            }
        }

        // Frame vertical anchor
        String vAnchor = reader.getAttribute(verticalAnchor, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(vAnchor)) {
            switch (vAnchor == null ? "string_null_value" : vAnchor) {
            case "margin":
                paraFormat.setFrameVerticalPos((byte) FrameVertAnchor.Margin.getEnumValue());
                break;

            case "page":
                paraFormat.setFrameVerticalPos((byte) FrameVertAnchor.Page.getEnumValue());
                break;

            case "text":
                paraFormat.setFrameVerticalPos((byte) FrameVertAnchor.Text.getEnumValue());
                break;

            case "none":
                paraFormat.setFrameVerticalPos((byte) FrameVertAnchor.None.getEnumValue());
                break;
            // Unrecognized vertical anchors leave the current position unchanged.
            default:
                break;
            }
        }

        // Anchor lock
        String anchorLock = reader.getAttribute("anchorLock", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        // Only a non-empty anchorLock attribute changes the lock.
        if (!StringSupport.isNullOrEmpty(anchorLock))
            paraFormat.setLockFrameAnchor(getBoolValue(anchorLock));
    }

}
