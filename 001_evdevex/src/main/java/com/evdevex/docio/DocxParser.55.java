package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * Reads WordprocessingML elements into document objects. It accepts both the transitional and the
 * strict namespace, chosen by getIsStrict.
 */
class DocxParser {

    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private WordDocument m_doc;
    private WCharacterFormat m_currentRunFormat;
    /**
     * Grid column count of the table being parsed. It is saved and restored around nested tables.
     */
    private short m_gridCount;

    /**
     * A value ending in "%" is a plain percent. Otherwise it is thousandths of a percent. For
     * example, "25%" gives 25.0 and "50000" gives 50.0.
     */
    private double getPercentage (String value) throws Exception
    {
        OutSupport<Double> percentOut = new OutSupport<>(Double.class);
        double percent;
        if (value.endsWith("%"))
        {
            DoubleSupport.tryParse(StringSupport.replace(value, "%", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), percentOut);
            percent = percentOut.getValue().doubleValue();
        }
        else
        {
            //Values without a percent sign are given in thousandths of a percent
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), percentOut);
            percent = percentOut.getValue().doubleValue();
            percent /= 1000.0;
        }
        return percent;
    }

    private void parseWrappingType (XmlReaderSupport reader, WPicture picture) throws Exception{
	    String wrappingType = reader.getAttribute("wrapText");
        // A missing wrapText attribute leaves the wrapping type unchanged. Unknown values are
        // ignored as well.
        if (wrappingType == null)
        {
            return;
        }
        switch (wrappingType)
        {
            case "bothSides":
                picture.setTextWrappingType(TextWrappingType.Both);
                break;
            case "left":
                picture.setTextWrappingType(TextWrappingType.Left);
                break;
            case "right":
                picture.setTextWrappingType(TextWrappingType.Right);
                break;
            case "largest":
                picture.setTextWrappingType(TextWrappingType.Largest);
                break;
        }
    }
	
	private void parsePictureHorizontalPosition (XmlReaderSupport reader, WPicture picture) throws Exception
    {
        if (!ObjectSupport.equals(reader.getLocalName(), "positionH"))
        {
            throw new Exception("positionH");
        }
        // An empty positionH returns before relativeFrom is read, so the picture's horizontal
        // origin is left as it was.
        if (reader.getIsEmptyElement() )
        {
            return;
        }

        boolean skip = false;
        //Parse the Position H
        String relationFromValue = reader.getAttribute("relativeFrom");

        if (!StringSupport.isNullOrEmpty(relationFromValue))
        {
            picture.setHorizontalOrigin(getHorizOrigin(relationFromValue));
        }

        reader.read();
        skipWhitespaces( reader);

        // The loop ends when the reader is back on the positionH end tag. Whitespace nodes are
        // skipped after every step so the name test sees real nodes.
        while (!ObjectSupport.equals(reader.getLocalName(), "positionH"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "align":
                        String value = reader.readInnerXml();;
                        // readInnerXml already moves the reader past this element, so the flag
                        // stops the extra read below. Reading again would skip a sibling.
                        skip = true;
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            picture.setHorizontalAlignment(getHorizAlign(value));
                        }
                        break;
                    case "posOffset":
                        // Float.MAX_VALUE marks "no offset". The position is set only when the
                        // parsed value differs from it.
                        float position = Float.MAX_VALUE;
                        OutSupport<Float> positionOut = new OutSupport<>(Float.class);
                         FloatSupport.tryParse( reader.readInnerXml() , NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), positionOut);
                        position = positionOut.getValue().floatValue();
                        skip = true;
                        if (position != Float.MAX_VALUE)
                        {
                            // posOffset is given in EMU, with 12700 EMU to a point. For example,
                            // 127000 becomes 10.0, rounded to two decimals.
                            picture.setHorizontalPosition(MathSupport.round((float)(position / 12700), 2));
                        }
                        break;
                }

                if (!skip)
                {
                    reader.read();
                }
            }
            else
            {
                reader.read();
            }

            skipWhitespaces( reader);
        }

    }
	
	private ShapeHorizontalAlignment getHorizAlign (String align) throws Exception
    {
        // A Java switch on a null String throws, so null is mapped to a marker that falls through
        // to the default.
        switch (align == null ? "string_null_value" : align)
        {
            case "center":
                return ShapeHorizontalAlignment.Center;
            case "left":
                return ShapeHorizontalAlignment.Left;
            case "right":
                return ShapeHorizontalAlignment.Right;
            case "inside":
                return ShapeHorizontalAlignment.Inside;
            case "outside":
                return ShapeHorizontalAlignment.Outside;
            default:
                return ShapeHorizontalAlignment.None;
        }
    }
	
	private HorizontalOrigin getHorizOrigin (String origin) throws Exception
    {
        // Each origin accepts two spellings, and both map to the same value. Null and unknown
        // names give Margin.
        switch (origin == null ? "string_null_value" : origin)
        {
            case "page":
                return HorizontalOrigin.Page;
            case "text":
            case "column":
                return HorizontalOrigin.Column;
            case "char":
            case "character":
                return HorizontalOrigin.Character;
            case "left-margin-area":
            case "leftMargin":
                return HorizontalOrigin.LeftMargin;
            case "right-margin-area":
            case "rightMargin":
                return HorizontalOrigin.RightMargin;
            case "inner-margin-area":
            case "insideMargin":
                return HorizontalOrigin.InsideMargin;
            case "outer-margin-area":
            case "outsideMargin":
                return HorizontalOrigin.OutsideMargin;
            default:
                return HorizontalOrigin.Margin;
        }
    }
	
	private void parsePictureVerticalPosition (XmlReaderSupport reader, WPicture picture) throws Exception
    {
        if (!ObjectSupport.equals(reader.getLocalName(), "positionV"))
        {
            throw new Exception("PositionV");
        }
        if (reader.getIsEmptyElement())
        {
            return;
        }

        boolean skip = false;
        //Parse the Position V
        String relationFromValue = reader.getAttribute("relativeFrom");
        picture.setVerticalOrigin(getVertOrigin(relationFromValue));
        reader.read();
        skipWhitespaces( reader);

        while (!ObjectSupport.equals(reader.getLocalName(), "positionV"))
        {
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "align":
                        String value = reader.readInnerXml();;
                        skip = true;
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            picture.setVerticalAlignment(getVertAlign(value));
                        }
                        break;
                    case "posOffset":
                        float position = Float.MAX_VALUE;
                        OutSupport<Float> positionOut = new OutSupport<>(Float.class);
                         FloatSupport.tryParse( reader.readInnerXml() , NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), positionOut);
                        position = positionOut.getValue().floatValue();
                        skip = true;
                        if (position != Float.MAX_VALUE)
                        {
                            // Same EMU-to-point conversion as the horizontal offset: 12700 EMU per
                            // point.
                            picture.setVerticalPosition(MathSupport.round((float)(position / 12700), 2));
                        }
                        break;
                }

                if (!skip)
                {
                    reader.read();
                }
            }
            else
            {
                reader.read();
            }
            skipWhitespaces( reader);
        }
    }
	
	private ShapeVerticalAlignment getVertAlign (String align) throws Exception
    {
        switch (align == null ? "string_null_value" : align)
        {
            case "top":
                return ShapeVerticalAlignment.Top;
            case "bottom":
                return ShapeVerticalAlignment.Bottom;
            case "center":
                return ShapeVerticalAlignment.Center;
            case "inside":
                return ShapeVerticalAlignment.Inside;
            case "inline":
                return ShapeVerticalAlignment.Inline;
            case "outside":
                return ShapeVerticalAlignment.Outside;
            default:
                return ShapeVerticalAlignment.None;
        }
    }

    private VerticalAlignment getTextVertAlign (String align) throws Exception
    {
        switch (align == null ? "string_null_value" : align)
        {
            // Short forms "b" and "ctr" are accepted as well. Null or any other value gives Top.
            case "b":
            case "bottom":
                return VerticalAlignment.Bottom;
            case "ctr":
            case "middle":
                return VerticalAlignment.Middle;
            default:
                return VerticalAlignment.Top;
        }
    }
	
	private HeightOrigin getHeightOrigin(String rel ) throws Exception
    {
        switch (rel == null ? "string_null_value" : rel)
        {
            case "page":
                return HeightOrigin.Page;
            case "top-margin-area":
                return  HeightOrigin.TopMargin; 
            case "inner-margin-area":
                return HeightOrigin.InsideMargin;
            case "outer-margin-area":
                return HeightOrigin.OutsideMargin;
            case "bottom-margin-area":
               return HeightOrigin.BottomMargin;
            default:
                return HeightOrigin.Margin;
        }
    }
	
	private WidthOrigin getWidthOrigin (String rel ) throws Exception
    {
        switch (rel == null ? "string_null_value" : rel)
        {
            case "page":
                return WidthOrigin.Page;
            case "left-margin-area":
                return WidthOrigin.LeftMargin;
            case "inner-margin-area":
                return WidthOrigin.InsideMargin;
            case "outer-margin-area":
                return WidthOrigin.OutsideMargin;
            case "right-margin-area":
                return WidthOrigin.RightMargin;
            default:
                return  WidthOrigin.Margin;
        }
    }
	
	/**
	 * origin must not be null. It is lowercased, so "topMargin" and "topmargin" both match the
	 * lowercase labels below.
	 */
	private VerticalOrigin getVertOrigin (String origin) throws Exception
    {
        switch (origin.toLowerCase ())
        {
            case "page":
                return VerticalOrigin.Page;
            case "paragraph":
            case "text":
                return VerticalOrigin.Paragraph;
            case "line":
                return VerticalOrigin.Line;
            case "topmargin":
            case "top-margin-area":
                return VerticalOrigin.TopMargin;
            case "bottommargin":
            case "bottom-margin-area":
                return VerticalOrigin.BottomMargin;
            case "innermargin":
            case "insidemargin":
            case "inner-margin-area":
                return VerticalOrigin.InsideMargin;
            case "outsidemargin":
            case "outermargin":
            case "outer-margin-area":
                return VerticalOrigin.OutsideMargin;
            default:
                return VerticalOrigin.Margin;
        }
    }

    private GraphicDataContentType checkPicture( XmlReaderSupport reader) throws Exception
    {
        // The graphicData element is searched for in the strict or transitional DrawingML
        // namespace, matching the document. If none follows, the reader is not on graphicData and
        // None is returned.
        reader.readToFollowing ("graphicData",(getIsStrict() ? "http://purl.oclc.org/ooxml/drawingml/main" : "http://schemas.openxmlformats.org/drawingml/2006/main"));
        //Expecting the graphicData element
        if (!ObjectSupport.equals(reader.getLocalName(), "graphicData"))
            return GraphicDataContentType.None;

        //Reading Uri
        String uriValue = reader.getAttribute("uri");

        // A diagram sets bit 28 of the not-supported flag but matches none of the URIs below, so
        // it still returns None.
        if (!StringSupport.isNullOrEmpty(uriValue) && ObjectSupport.equals(uriValue, "http://schemas.openxmlformats.org/drawingml/2006/diagram"))
        {
            // setTriggerElement works on a reference, so the flag is boxed and written back
            // afterwards. Without the write-back the set bit is lost. The same pattern is used for
            // every flag below.
            RefSupport<Integer> notSupportedElementFlagRef = new RefSupport<>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
            m_doc.setTriggerElement(notSupportedElementFlagRef, 28);
            m_doc.m_notSupportedElementFlag = notSupportedElementFlagRef.getValue().intValue();
        }

        if (uriValue == null)
            return GraphicDataContentType.None;
        else if (ObjectSupport.equals(uriValue, (getIsStrict() ? "http://purl.oclc.org/ooxml/drawingml/picture" : "http://schemas.openxmlformats.org/drawingml/2006/picture")))
            return GraphicDataContentType.Picture;
        else if (ObjectSupport.equals(uriValue, (getIsStrict() ? "http://purl.oclc.org/ooxml/drawingml/chart" : "http://schemas.openxmlformats.org/drawingml/2006/chart")))
        {
            RefSupport<Integer> supportedElementFlag1Ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
            m_doc.setTriggerElement(supportedElementFlag1Ref, 8);
            m_doc.m_supportedElementFlag_1 = supportedElementFlag1Ref.getValue().intValue();
            return GraphicDataContentType.Chart;
        }
        else if (ObjectSupport.equals(uriValue, "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing") || ObjectSupport.equals(uriValue, "http://schemas.microsoft.com/office/word/2010/wordprocessingShape"))
            return GraphicDataContentType.Shape;
        else if (ObjectSupport.equals(uriValue, "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup"))
        {
            RefSupport<Integer> supportedElementFlag2Ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
            m_doc.setTriggerElement(supportedElementFlag2Ref, 18);
            m_doc.m_supportedElementFlag_2 = supportedElementFlag2Ref.getValue().intValue();
            return GraphicDataContentType.Group;
        }
        else
            return GraphicDataContentType.None;
    }

    private void parseBreak (XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception
    {
        Break item = null;
        if (!ObjectSupport.equals(reader.getLocalName(), "br") && !ObjectSupport.equals(reader.getLocalName(), "cr"))
            throw new Exception("break item");

        // br sets bit 6 and cr sets bit 7 of the first supported-element flag.
        int bitPosition = ObjectSupport.equals(reader.getLocalName(), "br") ? 6 : 7;
        RefSupport<Integer> supportedElementFlag1Ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
        m_doc.setTriggerElement(supportedElementFlag1Ref, bitPosition);
        m_doc.m_supportedElementFlag_1 = supportedElementFlag1Ref.getValue().intValue();

        String type = reader.getAttribute("type", (getIsStrict() ? m_strictNameSpace : m_nameSpace));

        // Only "column" and "page" give their own break types. Every other value, including a
        // missing type, gives a line break.
        if (ObjectSupport.equals(type, "column"))
        {
            item = new Break(m_doc, BreakType.ColumnBreak);
        }
        else if (ObjectSupport.equals(type, "page"))
        {
            item = new Break(m_doc, BreakType.PageBreak);
        }
        else
        {
            item = new Break(m_doc, BreakType.LineBreak);
            // When a run format is active, the clear setting goes onto that shared run format. It
            // then reaches the break through the applyCharacterFormat call below. Otherwise it
            // goes onto the break's own format.
            WCharacterFormat characterFormat = m_currentRunFormat != null ? m_currentRunFormat : (item.getCharacterFormat());
            applyDirectionalOverride(characterFormat);
            // Word 2003 XML spells the wrapping break type "text-wrapping". Otherwise it is
            // "textWrapping".
            String breakType = getIsWord2003ML()? "text-wrapping" :"textWrapping";
            if (ObjectSupport.equals(type, breakType))
            {
                String clear = reader.getAttribute("clear", (getIsStrict() ? m_strictNameSpace : m_nameSpace));
                if (!StringSupport.isNullOrEmpty(clear))
                {
                    switch (clear)
                    {
                        case "left":
                            characterFormat.setBreakClear(BreakClearType.Left);
                            break;
                        case "right":
                            characterFormat.setBreakClear(BreakClearType.Right);
                            break;
                        case "all":
                            characterFormat.setBreakClear(BreakClearType.All);
                            break;
                        default:
                            characterFormat.setBreakClear(BreakClearType.None);
                            break;
                    }
                }
            }
            if (ObjectSupport.equals(reader.getLocalName(), "cr"))
                item.getTextRange().setText(ControlChar.CarriegeReturn);
            else
                item.getTextRange().setText(ControlChar.LineBreak);

        }
        if (m_currentRunFormat != null)
        {
            item.getTextRange().applyCharacterFormat(m_currentRunFormat);
            applyDirectionalOverride(item.getCharacterFormat());
        }
        addItem(item,paraItems);
        checkTrackChange(item);
    }
	
	 private ParagraphItem parseSymbol( XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception
        {

            if (!ObjectSupport.equals(reader.getLocalName(), "sym"))
            {
                throw new Exception("Excepting Symbol element");
            }

            //Check for Font and Character Code
            if (reader.getAttributeCount() != 2)
            {
                return null;
            }

            String fontValue = reader.getAttribute( "font", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
            String charValue = reader.getAttribute("char", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

            if (fontValue != null && charValue != null)
            {
                int value = 0;
                OutSupport<Integer> valueOut = new OutSupport<>(Integer.class);
                Int32Support.tryParse(charValue, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture(), valueOut);
                value = valueOut.getValue().intValue();
                // A code with the "F0" prefix is shifted down by 61440 (0xF000) so it fits the
                // one-byte symbol code. For example, "F04A" parses as 61514 and becomes 74.
                if (startsWithExt(charValue, "F0"))
                {
                    value -= 61440;
                }
                // Only codes of 255 or less survive the byte cast unchanged. Larger codes are
                // written as ordinary text in the given font.
                if (value <= 255)
                {
                    WSymbol symbol = new WSymbol(m_doc);
                    symbol.setCharacterCode((byte)value);
                    symbol.setFontName(fontValue);
                    if (startsWithExt(charValue, "F0"))
                    {
                        // 240 is 0xF0, the prefix removed above, kept next to the one-byte code.
                        symbol.setCharCodeExt((byte)240);
                    }

                    if (m_currentRunFormat != null)
                    {
                        symbol.getCharacterFormat().importContainer(m_currentRunFormat);
                        applyDirectionalOverride(symbol.getCharacterFormat());
                    }

                    return symbol;
                }
                else
                {
                    WTextRange txtRange = new WTextRange(m_doc);

                    if (m_currentRunFormat != null)
                    {
                        txtRange.getCharacterFormat().importContainer(m_currentRunFormat);
                        applyDirectionalOverride(txtRange.getCharacterFormat());
                    }

                    txtRange.getCharacterFormat().setFontName(fontValue);
                    txtRange.setText(ConvertSupport.toString(Character.valueOf((char)value), CultureInfoSupport.getInvariantCulture()));
                    return txtRange;
                }
            }

            return null;
        }

    private void updateTextRange(WTextRange textRange, String text, WCharacterFormat runFormat) throws Exception
    {
        // The directional override is applied last so it acts on the format after the run format
        // has been applied.
        textRange.applyCharacterFormat(runFormat);
        textRange.setText(text);
        applyDirectionalOverride(textRange.getCharacterFormat());
    }
	
	 private WTextRange parseText( XmlReaderSupport reader,
         ParagraphItemCollection paraItems,
         boolean isNestedInRunProperties
         ) throws Exception
        {
            WTextRange txtRange = new WTextRange(m_doc);
            if (m_currentRunFormat != null)
            {
                txtRange.applyCharacterFormat(m_currentRunFormat);
                txtRange.getCharacterFormat().setCharStyleId(m_currentRunFormat.getCharStyleId());
            }

            //Sets the directional override for the text range
            applyDirectionalOverride(txtRange.getCharacterFormat());

            //Check for Field
            if (ObjectSupport.equals(reader.getLocalName(), "instrText") || ObjectSupport.equals(reader.getLocalName(), "delInstrText"))
            {
                // Field instruction text is not read for Word 2003 XML, and no item is returned.
                if(getIsWord2003ML())
                {
                    return null;
                }
                String fieldValue = modifyText(reader.readInnerXml());

                if (fieldValue != null)
                {
                    txtRange.setText(fieldValue);
                    // delInstrText sets bit 11 and instrText sets bit 19.
                    int bitPosition = ObjectSupport.equals(reader.getLocalName(), "delInstrText") ? 11 : 19;
                    RefSupport<Integer> supportedElementFlag1Ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
                    m_doc.setTriggerElement(supportedElementFlag1Ref, bitPosition);
                    m_doc.m_supportedElementFlag_1 = supportedElementFlag1Ref.getValue().intValue();
                }
            }
            else
            {
                //Set the SupportElement_2[12] for the Element<t>
                if ( ObjectSupport.equals(reader.getLocalName(), "t"))
                {
                    RefSupport<Integer> supportedElementFlag2Ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_2));
                    m_doc.setTriggerElement(supportedElementFlag2Ref, 12);
                    m_doc.m_supportedElementFlag_2 = supportedElementFlag2Ref.getValue().intValue();
                }

                //Set the supportedElement_1[13] for the Element <delText>
                if (ObjectSupport.equals(reader.getLocalName(), "delText"))
                {
                    RefSupport<Integer> supportedElementFlag1Ref = new RefSupport<>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
                    m_doc.setTriggerElement(supportedElementFlag1Ref, 13);
                    m_doc.m_supportedElementFlag_1 = supportedElementFlag1Ref.getValue().intValue();
                }

                boolean preservespace = false;
                if (reader.getHasAttributes())
                {
                    // xml:space="preserve" on the element keeps leading and trailing spaces.
                    if (reader.moveToAttribute("xml:space"))
                    {
                        String value = reader.getAttribute("xml:space");
                        preservespace = ObjectSupport.equals(value, "preserve");
                    }
                }

                // Returns from the attribute to the element, because reading the nested text must
                // start on the element.
                reader.moveToElement();
                boolean hasAnotherBodyInText = false;
                RefSupport<Boolean> hasAnotherBodyInTextRef = new RefSupport<>(hasAnotherBodyInText);
                txtRange.setText(getNestedText(reader, hasAnotherBodyInTextRef, paraItems, isNestedInRunProperties));
                hasAnotherBodyInText = hasAnotherBodyInTextRef.getValue();
                // An empty text that ends on the run's end tag produces no item.
                if (ObjectSupport.equals(reader.getLocalName(), "r") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue() &&
                ObjectSupport.equals(txtRange.getText(), ""))
                {
                    return null;
                }
                else if (!preservespace && !getPreserveSpace())
                {
                    // Only space characters are trimmed, not tabs or line breaks. Trimming is
                    // skipped when the element or the document preserves space.
                    txtRange.setText( StringSupport.trim(txtRange.getText(),' '));
                }

                // In both branches the text range is already added or moved here, so null is
                // returned to keep the caller from adding it twice.
                if (hasAnotherBodyInText && !isNestedInRunProperties)
                {
                    //The text holds a nested table
                    if (ObjectSupport.equals(reader.getLocalName(), "tbl"))
                    {
                        // The run format is cleared so that text and breaks parsed inside the
                        // table do not pick up this run's format.
                        m_currentRunFormat = null;
                        WTable table = parseNestedTable(reader, ((WParagraph)ObjectSupport.instanceOf(paraItems.getOwner(), WParagraph.class)).getOwner());
                        // A table with no rows falls back to adding the text to the paragraph.
                        if (table != null && table.getRows().getCount () > 0)
                            moveParaItemsToNestedTable(table, paraItems, txtRange);
                        else
                            addToParagraph(txtRange, paraItems);
                    }
                    else
                    {
                        addToParagraph(txtRange, paraItems);
                        parseNestedBody(reader, hasAnotherBodyInText);
                    }
                    return null;
                }
            }
            return txtRange;
        }

    private WTable parseNestedTable( XmlReaderSupport reader, Entity ownerTextBody   ) throws Exception
            {
                IWTable table = addTable(ownerTextBody);
                table.getTableFormat().setIsAutoResized(true);
                // parseTable changes m_gridCount for the nested table. Restoring it keeps the
                // enclosing table's grid count intact.
                short prevGridCount = m_gridCount;

                parseTable (reader, (WTable)ObjectSupport.instanceOf( table , WTable.class));

                m_gridCount = prevGridCount;

                // A table that parsed no rows is removed from its owner's body so no empty table
                // is left behind.
                if (table.getRows().getCount() == 0)
                    ((WTextBody)ObjectSupport.instanceOf( table.getOwner() , WTextBody.class)).getChildEntities().removeAt(((WTable)ObjectSupport.instanceOf( table , WTable.class)).Index);
                return (WTable)ObjectSupport.instanceOf( table , WTable.class);
            }

}
