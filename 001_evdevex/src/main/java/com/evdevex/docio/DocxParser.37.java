package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

/**
 * Represents the DOCX parser.
 */
class DocxParser {

    /**
     * Word document member.
     */
    private WordDocument m_doc;
    /**
     * Current file.
     */
    private String m_currentFile;

    /**
     * Current character format.
     */
    private WCharacterFormat m_currentRunFormat;

    /**
     * Track change flag
     */
    private TrackChangeType m_trackChangeType;

    /**
     * Short grid count member
     */
    private short m_gridCount;

    /**
     * Parses text box
     */
    private void parseTextbox(XmlReaderSupport reader, WTextBox textbox) throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        String endNode = reader.getLocalName();
        reader.read();
        boolean skip = false;

        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            // skip is reset on every node. Handlers set it only when they have already moved the
            // reader, so no node is jumped twice.
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "textbox": {
                        parseTextboxIntMargins(reader, textbox);
                        parseTextBoxStyle(reader, textbox);
                        // The current run format is cleared so textbox content does not inherit
                        // the format of the run that holds the textbox.
                        m_currentRunFormat = null;
                        // The enclosing revision type is saved and set to None while the textbox
                        // body is parsed, then restored. Without this, textbox paragraphs would be
                        // marked with the revision of the run that holds the textbox, and later
                        // runs would lose it.
                        TrackChangeType changeType = m_trackChangeType;
                        m_trackChangeType = TrackChangeType.None;
                        parseTextboxContent(reader, textbox);
                        m_trackChangeType = changeType;
                        break;
                    }
                    case "fill": {
                        skip = parseFillEffects(reader, textbox);
                        break;
                    }
                    case "stroke": {
                        parseStroke(reader, textbox);
                        break;
                    }
                    case "shadow": {
                        // In Word 2003 XML the shadow is ignored and the normal read moves on.
                        if (getIsWord2003ML()) {
                            break;
                        }
                        textbox.getTextBoxFormat().getDocxProps().add(readSingleNodeIntoStream(reader));
                        // readSingleNodeIntoStream already advances the reader past the shadow
                        // node, so the usual read is skipped.
                        skip = true;
                        break;
                    }
                    case "wrap": {
                        String wrapStyle = reader.getAttribute("type");
                        if (!StringSupport.isNullOrEmpty(wrapStyle)) {
                            textbox.getTextBoxFormat().setTextWrappingStyleValue(getWrapStyle(wrapStyle));
                        }
                        String wrapType = reader.getAttribute("side");
                        if (!StringSupport.isNullOrEmpty(wrapType)) {
                            textbox.getTextBoxFormat().setTextWrappingType(getTextWrapType(wrapType));
                        }
                        break;
                    }
                }
                // An extra read after a handler that has already advanced would skip the sibling
                // that follows it.
                if (!skip) {
                    reader.read();
                }
            } else {
                reader.read();
            }
        }
    }

    /**
     * Parses the fill effect.
     *
     * @param reader: Xml reader instance
     * @param textbox: Text box
     * @return is reader move to next element
     */
    private boolean parseFillEffects(XmlReaderSupport reader, WTextBox textbox) throws Exception {
        boolean skip = false;
        String fillType = reader.getAttribute("type");
        // When type is missing or empty, no fill kind is parsed, but opacity is still honored.
        if (!StringSupport.isNullOrEmpty(fillType)) {
            switch (fillType == null ? "string_null_value" : fillType) {
                case "frame":
                case "tile": {
                    parsePictureFill(reader, textbox, fillType);
                    break;
                }
                case "gradient":
                case "gradientRadial": {
                    parseGradientFill(reader, textbox.getTextBoxFormat().getFillEfects());
                    // The radial branch reads the inner XML, which moves the reader past the fill
                    // element. If the reader no longer sits on "fill", it is already on the next
                    // node, so the caller must not read again.
                    if (!ObjectSupport.equals(reader.getLocalName(), "fill")) {
                        skip = true;
                    }
                    break;
                }
                case "pattern": {
                    if (getIsWord2003ML()) {
                        break;
                    }
                    parsePatternFill(reader, textbox.getTextBoxFormat().getFillEfects());
                    // parsePatternFill stores the node through readSingleNodeIntoStream, which
                    // advances the reader.
                    skip = true;
                    break;
                }
            }
        }
        String fillOpacity = reader.getAttribute("opacity");
        // Only the exact string "0" clears the fill color. Values such as "0.5" or "50%" leave it
        // unchanged.
        if (ObjectSupport.equals(fillOpacity, "0")) {
            textbox.getTextBoxFormat().setFillColor(ColorSupport.Empty.clone());
        }

        return skip;
    }

    /**
     * Parses the gradient fill effect.
     *
     * @param reader: Xml reader instance
     * @param background the Background instance.
     */
    private void parseGradientFill(XmlReaderSupport reader, Background background) throws Exception {
        String type = reader.getAttribute("type");
        background.setType(BackgroundType.Gradient);
        parseGradientColor(reader, background);
        if (ObjectSupport.equals(type, "gradientRadial")) {
            parseRadialGradient(reader, background.getGradient());
        } else {
            parseGradient(reader, background.getGradient());
        }
    }

    /**
     * Parses the Gradient color.
     *
     * @param reader: Xml reader instance
     * @param background the Background instance.
     */
    private void parseGradientColor(XmlReaderSupport reader, Background background) throws Exception {
        BackgroundGradient gradient = background.getGradient();
        // An empty first color falls back to white, and a missing color2 falls back to black.
        if (ColorSupport.opEquality(background.getColor(), ColorSupport.Empty)) {
            gradient.setColor1(ColorSupport.getWhite().clone());
        } else {
            gradient.setColor1(background.getColor().clone());
        }
        String color2 = reader.getAttribute("color2");
        if (color2 == null) {
            gradient.setColor2(ColorSupport.getBlack().clone());
        } else {
            gradient.setColor2(getColorValue(color2).clone());
        }
    }

    /**
     * Parses the Gradient.
     *
     * @param reader: Xml reader instance
     * @param gradient the BackgroundGradient instance.
     */
    private void parseGradient(XmlReaderSupport reader, BackgroundGradient gradient) throws Exception {
        String focus = reader.getAttribute("focus");
        String angle = reader.getAttribute("angle");
        // A missing angle means Horizontal. An angle other than -90, -135 or -45 leaves the
        // current shading style unchanged.
        if (angle == null) {
            gradient.setShadingStyle(GradientShadingStyle.Horizontal);
        } else if (ObjectSupport.equals(angle, "-90")) {
            gradient.setShadingStyle(GradientShadingStyle.Vertical);
        } else if (ObjectSupport.equals(angle, "-135")) {
            gradient.setShadingStyle(GradientShadingStyle.DiagonalUp);
        } else if (ObjectSupport.equals(angle, "-45")) {
            gradient.setShadingStyle(GradientShadingStyle.DiagonalDown);
        }
        gradient.setShadingVariant(parseShadingVariant(focus));
    }

    /**
     * Parses the Radial Gradient.
     *
     * @param reader: Xml reader instance
     * @param gradient the BackgroundGradient instance.
     */
    private void parseRadialGradient(XmlReaderSupport reader, BackgroundGradient gradient) throws Exception {
        String focusPos = reader.getAttribute("focusposition");
        String focus = reader.getAttribute("focus");
        // readInnerXml consumes the element's content and moves the reader on. It returns "" when
        // the element has no children, and that choice selects FromCenter below.
        String innerXml = reader.readInnerXml();
        if (!ObjectSupport.equals(innerXml, "")) {
            gradient.setShadingStyle(GradientShadingStyle.FromCorner);
            // An unrecognized focusposition leaves the shading variant unchanged.
            if (focusPos == null) {
                gradient.setShadingVariant(GradientShadingVariant.ShadingUp);
            } else if (ObjectSupport.equals(focusPos, "1")) {
                gradient.setShadingVariant(GradientShadingVariant.ShadingDown);
            } else if (ObjectSupport.equals(focusPos, "1,1")) {
                gradient.setShadingVariant(GradientShadingVariant.ShadingMiddle);
            } else if (ObjectSupport.equals(focusPos, ",1")) {
                gradient.setShadingVariant(GradientShadingVariant.ShadingOut);
            }
        } else {
            gradient.setShadingStyle(GradientShadingStyle.FromCenter);
            gradient.setShadingVariant(parseShadingVariant(focus));
        }
    }

    /**
     * Gets the shading variant.
     *
     * @param focus the Focus string
     * @return Returns GradientShadingVariant
     */
    private GradientShadingVariant parseShadingVariant(String focus) throws Exception {
        // A missing focus maps to ShadingDown. Any value other than "100%" or "50%" (for example
        // "-50%") maps to ShadingOut.
        if (focus == null) {
            return GradientShadingVariant.ShadingDown;
        } else if (ObjectSupport.equals(focus, "100%")) {
            return GradientShadingVariant.ShadingUp;
        } else if (ObjectSupport.equals(focus, "50%")) {
            return GradientShadingVariant.ShadingMiddle;
        } else {
            return GradientShadingVariant.ShadingOut;
        }
    }

    /**
     * Parses the pattern fill.
     * @param reader : Xml reader instance
     * @param background instance of background
     */
    private void parsePatternFill(XmlReaderSupport reader, Background background) throws Exception {
        // The relationship id is read before readSingleNodeIntoStream, which moves the reader off
        // this element. Strict documents use the purl namespace, transitional ones the
        // openxmlformats namespace.
        String imageId = reader.getAttribute("id",
                getIsStrict()
                        ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                        : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        background.setPatternFillValue(readSingleNodeIntoStream(reader));

        if (!StringSupport.isNullOrEmpty(imageId)) {
            // Header and footer parts resolve relationship ids against their own relationships, so
            // the image lookup has to know which kind of part is current.
            boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");
            boolean isImageRelation = true;
            RefSupport<Boolean> isImageRelationRef = new RefSupport<Boolean>(isImageRelation);
            String imageName = getImageName(imageId, isHeaderFooter, false, isImageRelationRef);
            isImageRelation = isImageRelationRef.getValue();
            // Image bytes are loaded only when the id resolves to an image relationship. Otherwise
            // only the raw pattern XML is kept.
            if (isImageRelation) {
                background.setPatternImageBytes(getImageBytes(imageName));
            }
        }

    }

    /**
     * Parses the pattern fill.
     *
     * @param reader: Xml reader instance
     * @param fillFormat the fill format.
     */
    private void parsePatternFill(XmlReaderSupport reader, FillFormat fillFormat) throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        String endNode = reader.getLocalName();
        reader.read();
        // 0xffffffff works as a "no alpha found" sentinel. parseColor replaces it only when the
        // color carries an opacity.
        long opacity = 0xffffffffl;
        skipWhitespaces(reader);

        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "fgClr": {
                        RefSupport<Long> opacityRef = new RefSupport<Long>(opacity);
                        fillFormat.setForeColor(parseColor(reader, "fgClr", opacityRef).clone());
                        opacity = opacityRef.getValue();
                        // The foreground alpha is read but then thrown away. Resetting to the
                        // sentinel means only a bgClr alpha can set the transparency.
                        opacity = 0xffffffffl;
                        break;

                    }
                    case "bgClr": {
                        RefSupport<Long> opacityRef = new RefSupport<Long>(opacity);
                        fillFormat.setColor(parseColor(reader, "bgClr", opacityRef).clone());
                        opacity = opacityRef.getValue();
                        if (opacity != 0xffffffffl) {
                            // 0x10000 (65536) is full opacity, so transparency is the missing
                            // fraction. For example, 0xC000 (49152) gives 1 - 0.75 = 0.25, which
                            // becomes 25. Rounding to two places first keeps the result a whole
                            // percent.
                            fillFormat.setTransparency(MathSupport.round(1 - (float) opacity / (float) 0x10000, 2) * 100);
                        }
                        break;
                    }
                }
                reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    /**
     * Parses the picture fill effects.
     *
     * @param reader: Xml reader instance
     * @param textbox TextBox.
     * @param fillType the fill type.
     */
    private void parsePictureFill(XmlReaderSupport reader, WTextBox textbox, String fillType) throws Exception {
        String fillId = reader.getAttribute("id",
                getIsStrict()
                        ? "http://purl.oclc.org/ooxml/officeDocument/relationships"
                        : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // Without a relationship id the method returns before the fill type is touched. "frame"
        // maps to Picture, and any other type passed in ("tile") maps to Texture.
        if (fillId == null) {
            return;
        }
        textbox.getTextBoxFormat().getFillEfects().setType(ObjectSupport.equals(fillType, "frame") ? BackgroundType.Picture : BackgroundType.Texture);

        boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");
        boolean isImageRelation = true;
        RefSupport<Boolean> isImageRelationRef = new RefSupport<Boolean>(isImageRelation);
        String imageName = getImageName(fillId, isHeaderFooter, false, isImageRelationRef);
        isImageRelation = isImageRelationRef.getValue();
        if (isImageRelation) {
            // Images are keyed by name so that several fills that use one image share a single
            // image record. The first use loads the bytes and registers the new record's id.
            if (getImageIds().containsKey(imageName)) {
                textbox.getTextBoxFormat().getFillEfects().setImageRecord(m_doc.getImages().get((Integer) getImageIds().get(imageName)));
            } else {
                textbox.getTextBoxFormat().getFillEfects().setImageBytes(getImageBytes(imageName));
                getImageIds().add(imageName, textbox.getTextBoxFormat().getFillEfects().getImageRecord().getImageId());
            }
        }
    }

    /**
     * Gets text wrap type.
     */
    private TextWrappingType getTextWrapType(String wrapType) throws Exception {
        // The match ignores case, and any unknown side maps to Both. wrapType must be non-null
        // here, which callers ensure by checking for null or empty.
        switch (wrapType.toLowerCase() == null ? "string_null_value" : wrapType.toLowerCase()) {
            case "left": {
                return TextWrappingType.Left;
            }
            case "right": {
                return TextWrappingType.Right;
            }
            case "largest": {
                return TextWrappingType.Largest;
            }
            default: {
                return TextWrappingType.Both;
            }
        }
    }

    /**
     * Gets text wrap style.
     */
    private TextWrappingStyle getWrapStyle(String wrapStyle) throws Exception {
        // The match ignores case. "none" means inline, and any unknown type maps to InFrontOfText.
        switch (wrapStyle.toLowerCase() == null ? "string_null_value" : wrapStyle.toLowerCase()) {
            case "square": {
                return TextWrappingStyle.Square;
            }
            case "tight": {
                return TextWrappingStyle.Tight;
            }
            case "through": {
                return TextWrappingStyle.Through;
            }
            case "topandbottom": {
                return TextWrappingStyle.TopAndBottom;
            }
            case "none": {
                return TextWrappingStyle.Inline;
            }
            default: {
                return TextWrappingStyle.InFrontOfText;
            }
        }
    }

    /**
     * Gets text wrap type.
     */
    private TextWrappingType getWrapType(String wrapType) throws Exception {
        // Unlike getTextWrapType, this match is case-sensitive and has no "largest"; null and
        // unknown values map to Both.
        switch (wrapType == null ? "string_null_value" : wrapType) {
            case "left": {
                return TextWrappingType.Left;
            }
            case "right": {
                return TextWrappingType.Right;
            }
            default: {
                return TextWrappingType.Both;
            }
        }
    }

    /**
     * Parse textbox content.
     */
    private void parseTextboxContent(XmlReaderSupport reader, WTextBox textbox) throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        String endNode = reader.getLocalName();
        reader.read();

        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                AlternateChunk altChuk;
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "p": {
                        IWParagraph para = textbox.getTextBoxBody().addParagraph();
                        parseParagraphItems(reader, para.getItems());
                        // The paragraph style is applied only after its items are parsed, and only
                        // when a style name was set.
                        if (!StringSupport.isNullOrEmpty(para.getStyleName())) {
                            ((WParagraph) ObjectSupport.instanceOf(para, WParagraph.class)).applyStyle(para.getStyleName(), false);
                        }
                        break;
                    }
                    case "tbl": {
                        // The flag field is round-tripped through an int reference because
                        // setTriggerElement updates it by reference. The value is narrowed back on
                        // store.
                        RefSupport<Integer> supportedElementFlagRef = new RefSupport<>((int) m_doc.m_supportedElementFlag_2);
                        m_doc.setTriggerElement(supportedElementFlagRef, 11);
                        m_doc.m_supportedElementFlag_2 = supportedElementFlagRef.getValue();
                        IWTable table = textbox.getTextBoxBody().addTable();
                        table.getTableFormat().setIsAutoResized(true);
                        // A table inside a textbox can sit inside an outer table's cell.
                        // parseTable overwrites the shared grid count, so the outer value is put
                        // back afterwards.
                        short prevGridCount = m_gridCount;
                        parseTable(reader, ((WTable) ObjectSupport.instanceOf(table, WTable.class)));
                        m_gridCount = prevGridCount;
                        // A table that parsed to zero rows is removed from the textbox body, so no
                        // empty table is kept.
                        if (table.getRows().getCount() == 0) {
                            ((WTextBody) ObjectSupport.instanceOf(table.getOwner(), WTextBody.class)).getChildEntities().removeAt(((WTable) ObjectSupport.instanceOf(table, WTable.class)).Index);
                        }
                        break;
                    }
                    case "sdt": {
                        IBlockContentControl sdTagBlock = textbox.getTextBoxBody().addStructureDocumentTag();
                        parseStructureDocumentTagBlock(reader, ((BlockContentControl) ObjectSupport.instanceOf(sdTagBlock, BlockContentControl.class)));
                        break;
                    }
                    case "altChunk": {
                        altChuk = addAlternateChunk(textbox);
                        parseAlternateChunk(reader, ((AlternateChunk) ObjectSupport.instanceOf(altChuk, AlternateChunk.class)));
                        break;
                    }
                }
                reader.read();
            } else {
                reader.read();
            }
            // Whitespace nodes are skipped so the end-node check compares against the next real
            // element.
            skipWhitespaces(reader);
        }
    }

    /**
     * Parses text box style.
     */
    private void parseTextBoxStyle(XmlReaderSupport reader, WTextBox textbox) throws Exception {
        String style = reader.getAttribute("style");
        if (style == null) {
            return;
        }
        // The style is a CSS-like list such as "mso-fit-shape-to-text:t;layout-flow:vertical".
        // Entries without a colon are ignored.
        String[] styleProperties = StringSupport.split(style, ';');
        String textDirection = "";
        if (Array.getLength(styleProperties) > 0) {
            for (int i = 0; i < Array.getLength(styleProperties); i++) {
                String[] splitedString = StringSupport.split(styleProperties[i], ':');
                if (Array.getLength(splitedString) > 1) {
                    switch (splitedString[0] == null ? "string_null_value" : splitedString[0]) {
                        case "mso-fit-shape-to-text": {
                            textbox.getTextBoxFormat().setAutoFit(getBoolValue(splitedString[1]));
                            break;
                        }
                        case "layout-flow":
                        case "mso-layout-flow-alt": {
                            // If both layout-flow and mso-layout-flow-alt appear, the later one
                            // wins. The direction is applied once, after the loop.
                            textDirection = splitedString[1];
                            break;
                        }
                    }
                }

            }
            if (!StringSupport.isNullOrEmpty(textDirection)) {
                textbox.getTextBoxFormat().setTextDirection(getTextDirection(textDirection));
            }
        }
    }

    /**
     * Parses text box internal margin.
     */
    private void parseTextboxIntMargins(XmlReaderSupport reader, WTextBox textbox) throws Exception {
        String inset = reader.getAttribute("inset");
        if (inset == null) {
            return;
        }
        // "mm" is stripped from the whole list first, so "2.5mm,1.3mm" becomes "2.5,1.3".
        // getTextboxMargin then reads unit-less values as millimetres.
        inset = StringSupport.replace(inset, "mm", "");
        // A limit of -1 keeps trailing empty entries, so each entry stays tied to its side. For
        // example, ",5pt" sets only the top margin, and entries past the fourth are ignored.
        String[] mms = inset.split(StringSupport.charAltsToRegex(new char[]{','}), -1);

        float margin;
        int cnt = Array.getLength(mms);
        for (int i = 0; i < cnt; i++) {
            // An empty entry leaves that side's existing margin unchanged.
            if (!ObjectSupport.equals(mms[i], "")) {
                margin = getTextboxMargin(mms[i]);
                if (i == 0) {
                    textbox.getTextBoxFormat().getInternalMargin().setLeft(margin);
                } else if (i == 1) {
                    textbox.getTextBoxFormat().getInternalMargin().setTop(margin);
                } else if (i == 2) {
                    textbox.getTextBoxFormat().getInternalMargin().setRight(margin);
                } else if (i == 3) {
                    textbox.getTextBoxFormat().getInternalMargin().setBottom(margin);
                }
            }
        }
    }

    /**
     * Parse textframe internal margins.
     *
     * @param reader : Xml reader instance
     * @param textFrame the textframe instance
     */
    private void parseTextFrameInternalMargins(XmlReaderSupport reader, TextFrame textFrame) throws Exception {
        String inset = reader.getAttribute("inset");
        if (inset == null) {
            return;
        }
        inset = StringSupport.replace(inset, "mm", "");
        // The same rules apply as for textbox insets: mm is the default unit, the order is left,
        // top, right, bottom, and empty entries are skipped.
        String[] mms = inset.split(StringSupport.charAltsToRegex(new char[]{','}), -1);
        float margin;
        int cnt = Array.getLength(mms);
        for (int i = 0; i < cnt; i++) {
            if (!ObjectSupport.equals(mms[i], "")) {
                margin = getTextboxMargin(mms[i]);
                if (i == 0) {
                    textFrame.getInternalMargin().setLeft(margin);
                } else if (i == 1) {
                    textFrame.getInternalMargin().setTop(margin);
                } else if (i == 2) {
                    textFrame.getInternalMargin().setRight(margin);
                } else if (i == 3) {
                    textFrame.getInternalMargin().setBottom(margin);
                }
            }
        }
    }

    /**
     * Gets text box margin from string.
     *
     * @param margin: string value of textbox margin.
     * @return float value of the string.
     */
    private float getTextboxMargin(String margin) throws Exception {
        if (ObjectSupport.equals(margin, "")) {
            return 0f;
        }

        float ptMargin = Float.MAX_VALUE;
        float mmMargin = Float.MAX_VALUE;
        OutSupport<Float> ptMarginOut = new OutSupport<Float>(Float.class);
        OutSupport<Float> mmMarginOut = new OutSupport<Float>(Float.class);
        // The unit comes from the suffix, and anything without pt, in or emu is taken as
        // millimetres. For example, "72pt" gives 72, "1in" gives 72, "12700emu" gives 1, and
        // "25.4" gives 72 points.
        if (margin.endsWith("pt")) {
            margin = StringSupport.replace(margin, "pt", "");
            FloatSupport.tryParse(margin, NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), ptMarginOut);
            ptMargin = ptMarginOut.getValue();
        } else if (margin.endsWith("in")) {
            margin = StringSupport.replace(margin, "in", "");
            ptMargin = (float) UnitsConvertor.getInstance().convertUnits(ConvertSupport.toDouble(margin), PrintUnits.Inch, PrintUnits.Point);
        } else if (margin.endsWith("emu")) {
            FloatSupport.tryParse(StringSupport.replace(margin, "emu", ""), NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), mmMarginOut);
            mmMargin = mmMarginOut.getValue();
            ptMargin = (float) UnitsConvertor.getInstance().convertUnits(ConvertSupport.toDouble(mmMargin), PrintUnits.EMU, PrintUnits.Point);
        } else {
            FloatSupport.tryParse(margin, NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), mmMarginOut);
            mmMargin = mmMarginOut.getValue();
            ptMargin = (float) UnitsConvertor.getInstance().convertUnits(mmMargin, PrintUnits.Millimeter, PrintUnits.Point);
        }
        return ptMargin;
    }

    /**
     * Gets shape internal margin from string.
     *
     * @param margin: string value of textbox margin.
     * @return float value of the string.
     */
    private float getShapeInternalMargin(String margin) throws Exception {
        if (ObjectSupport.equals(margin, "")) {
            return 0f;
        }

        float ptMargin = Float.MAX_VALUE;
        float mmMargin = Float.MAX_VALUE;
        OutSupport<Float> ptMarginOut = new OutSupport<Float>(Float.class);
        OutSupport<Float> mmMarginOut = new OutSupport<Float>(Float.class);
        if (margin.endsWith("pt")) {
            margin = StringSupport.replace(margin, "pt", "");
            FloatSupport.tryParse(margin, NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), ptMarginOut);
            ptMargin = ptMarginOut.getValue();
        } else if (margin.endsWith("in")) {
            margin = StringSupport.replace(margin, "in", "");
            ptMargin = (float) UnitsConvertor.getInstance().convertUnits(ConvertSupport.toDouble(margin), PrintUnits.Inch, PrintUnits.Point);
        } else if (margin.endsWith("mm")) {
            FloatSupport.tryParse(StringSupport.replace(margin, "mm", ""), NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), mmMarginOut);
            mmMargin = mmMarginOut.getValue();
            ptMargin = (float) UnitsConvertor.getInstance().convertUnits(mmMargin, PrintUnits.Millimeter, PrintUnits.Point);
        } else {
            FloatSupport.tryParse(StringSupport.replace(margin, "emu", ""), NumberStyles.Float, CultureInfoSupport.getInvariantCulture(), mmMarginOut);
            mmMargin = mmMarginOut.getValue();
            ptMargin = (float) UnitsConvertor.getInstance().convertUnits(ConvertSupport.toDouble(mmMargin), PrintUnits.EMU, PrintUnits.Point);
        }
        return ptMargin;
    }

    /**
     * Parse stroke properties.
     */
    private void parseStroke(XmlReaderSupport reader, WTextBox textBox) throws Exception {
        String dashstyle = reader.getAttribute("dashstyle");
        // Only attributes that are present and non-empty override the existing line dashing and
        // style.
        if (!StringSupport.isNullOrEmpty(dashstyle)) {
            textBox.getTextBoxFormat().setLineDashing(getDashStyle(dashstyle));
        }

        String lineStyle = reader.getAttribute("linestyle");
        if (!StringSupport.isNullOrEmpty(lineStyle)) {
            textBox.getTextBoxFormat().setLineStyle(getLineStyle(lineStyle));
        }
    }

}
