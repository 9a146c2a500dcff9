package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.nio.charset.Charset;

/**
 * Writes document parts as RTF text. Every control word is prefixed with c_slashSymbol, and every
 * string is turned into bytes with m_encoding before it is written to a stream.
 */
class RtfWriter extends RtfNavigator
{
    private String c_slashSymbol;
    private Charset m_encoding;
    private WordDocument m_doc;
    byte[] m_listTableBytes;

    /**
     * The switch matches on the enum's toString() name, so renaming a constant silently yields "".
     * Any other alignment also writes no posh property.
     */
    private String buildHorAlignm(ShapeHorizontalAlignment hAlignm) throws Exception
    {
        switch (hAlignm.toString())
        {
            case "Left":
                return buildShapeProp("posh","1");
            case "Center":
                return buildShapeProp("posh","2");
            case "Right":
                return buildShapeProp("posh","3");
            case "Inside":
                return buildShapeProp("posh","4");
            case "Outside":
                return buildShapeProp("posh","5");
        }
        return "";
    }

    private String buildVertAlignm(ShapeVerticalAlignment vAlignm) throws Exception
    {
        switch (vAlignm.toString())
        {
            case "Top":
                return buildShapeProp("posv","1");
            case "Center":
                return buildShapeProp("posv","2");
            case "Bottom":
                return buildShapeProp("posv","3");
            case "Inside":
                return buildShapeProp("posv","4");
            case "Outside":
                return buildShapeProp("posv","5");
        }
        return "";
    }

    /**
     * The flag is inverted: a visible box (value true) gets fHidden 0, and a hidden one gets 1.
     * The group is closed here, so callers need not balance it.
     */
    private String buildHiddenTextBox(boolean value) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        strBuilder.append("{" + c_slashSymbol + "sp");

        strBuilder.append("{" + c_slashSymbol + "sn ");
        strBuilder.append("fHidden");
        strBuilder.append("}");

        strBuilder.append("{" + c_slashSymbol + "sv ");
        if (value == true)
            strBuilder.append("0");
        else
            strBuilder.append("1");
        strBuilder.append("}}");

        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    /**
     * Only these four origins produce posrelh. LeftMargin, RightMargin, InsideMargin,
     * OutsideMargin and any other origin return "", so no posrelh is written for them.
     */
    private String buildHorPos(HorizontalOrigin hPos) throws Exception
    {
        switch (hPos.toString())
        {
            case "Margin":
                return buildShapeProp("posrelh","0");
            case "Page":
                return buildShapeProp("posrelh","1");
            case "Column":
                return buildShapeProp("posrelh","2");
            case "Character":
                return buildShapeProp("posrelh","3");
        }
        return "";
    }

    /**
     * Origins other than these four return "", so no posrelv is written.
     */
    private String buildVertPos(VerticalOrigin vPos) throws Exception
    {
        switch (vPos.toString())
        {
            case "Margin":
                return buildShapeProp("posrelv","0");
            case "Page":
                return buildShapeProp("posrelv","1");
            case "Paragraph":
                return buildShapeProp("posrelv","2");
            case "Line":
                return buildShapeProp("posrelv","3");
        }
        return "";
    }

    /**
     * horPos and vertPos are in points and are multiplied by 20 to get twips. shapeW and shapeH
     * must already be in twips. For example, horPos 10 and shapeW 2000 give shpleft200 and
     * shpright2200.
     */
    private String buildShapePosition(float horPos, float vertPos, int shapeW, int shapeH) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        // When both positions are exactly zero, shpleft and shptop are omitted. Width and height
        // then become the right and bottom edges directly.
        if (horPos == 0F && vertPos == 0F)
        {
            strBuilder.append(c_slashSymbol + "shpright");
            strBuilder.append(shapeW);
            strBuilder.append(c_slashSymbol + "shpbottom");
            strBuilder.append(shapeH);
        }
        else
        {
            strBuilder.append(c_slashSymbol + "shpleft");
            strBuilder.append(MathSupport.round(horPos * 20F));
            strBuilder.append(c_slashSymbol + "shptop");
            strBuilder.append(MathSupport.round(vertPos * 20F));
            strBuilder.append(c_slashSymbol + "shpright");
            strBuilder.append(MathSupport.round(horPos * 20F + shapeW));
            strBuilder.append(c_slashSymbol + "shpbottom");
            strBuilder.append(MathSupport.round(vertPos * 20F + shapeH));
        }

        return strBuilder.toString();
    }

    /**
     * Builds one text box as a shape group. In the size arguments, the cast binds before the
     * multiplication, so fractional points are dropped before converting. A width of 72.6 gives 72
     * * 20 = 1440 twips, not 1452.
     */
    private byte[] buildTextBox(WTextBox textBox) throws Exception
    {
        MemoryStreamSupport textBoxStream = new MemoryStreamSupport();
        byte[] byteArr;

        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildCharacterFormat(textBox.getCharacterFormat()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "shp");
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "*" + c_slashSymbol + "shpinst");
        textBoxStream.write(byteArr, 0, byteArr.length);

        // Width and height are converted from points to twips
        byteArr = EncodingSupport.getBytes(m_encoding, buildShapePosition(textBox.getTextBoxFormat().getHorizontalPosition(), textBox.getTextBoxFormat().getVerticalPosition(), (int)textBox.getTextBoxFormat().getWidth() * 20, (int)textBox.getTextBoxFormat().getHeight() * 20));
        textBoxStream.write(byteArr, 0, byteArr.length);

        // shpfhdr is always written, as 1 for header text boxes and 0 otherwise.
        if (textBox.getTextBoxFormat().getIsHeaderTextBox() == true)
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpfhdr" + "1");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpfhdr" + "0");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }

        if (textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Page.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbxpage");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else if (textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Margin.getEnumValue() ||
                 textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.LeftMargin.getEnumValue() ||
                 textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.RightMargin.getEnumValue() ||
                 textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.InsideMargin.getEnumValue() ||
                 textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.OutsideMargin.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbxmargin");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else if (textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Column.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbxcolumn");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }

        if (textBox.getTextBoxFormat().getVerticalOrigin().getEnumValue() == VerticalOrigin.Page.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbypage");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else if (textBox.getTextBoxFormat().getVerticalOrigin().getEnumValue() == VerticalOrigin.Margin.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbymargin");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else if (textBox.getTextBoxFormat().getVerticalOrigin().getEnumValue() == VerticalOrigin.Paragraph.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbypara");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }


        byteArr = EncodingSupport.getBytes(m_encoding, buildWrappingStyle(textBox.getTextBoxFormat().getTextWrappingStyle(), textBox.getTextBoxFormat().getTextWrappingType()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildShapeProp("shapeType","202"));
        textBoxStream.write(byteArr, 0, byteArr.length);

        if (textBox.getTextBoxFormat().getNoLine())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, buildShapeProp("fLine","0"));
            textBoxStream.write(byteArr, 0, byteArr.length);
        }

        byteArr = EncodingSupport.getBytes(m_encoding, buildShapeLines(textBox.getTextBoxFormat().getLineColor().clone(),textBox.getTextBoxFormat().getLineDashing(),textBox.getTextBoxFormat().getLineWidth()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildTextBoxLineStyle(textBox.getTextBoxFormat().getLineStyle()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildShapeFill(textBox.getTextBoxFormat().getFillEfects(),false));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildHiddenTextBox(textBox.getVisible()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        // The body is written inside shptxt, so this must come after every shape property above.
        byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "shptxt");
        textBoxStream.write(byteArr, 0, byteArr.length);

        // buildBodyItems already returns bytes, so they go to the stream without another encoding
        // step.
        byteArr = buildBodyItems(textBox.getTextBoxBody().getItems());
        textBoxStream.write(byteArr, 0, byteArr.length);

        // These four braces close, in order, shptxt, shpinst, shp and the outer group opened
        // first. Adding or removing a group above means changing this count.
        byteArr = EncodingSupport.getBytes(m_encoding, "}}}}");
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
        textBoxStream.write(byteArr, 0, byteArr.length);

        return textBoxStream.toArray();
    }

    /**
     * Single and every name not listed fall through to lineStyle 0, so a lineStyle property is
     * always written.
     */
    private String buildTextBoxLineStyle(TextBoxLineStyle style) throws Exception
    {
        switch (style.toString())
        {
            case "Double":
                return buildShapeProp("lineStyle", "1");
            case "ThickThin":
                return buildShapeProp("lineStyle", "2");
            case "ThinThick":
                return buildShapeProp("lineStyle", "3");
            case "Triple":
                return buildShapeProp("lineStyle", "4");
        }

        return buildShapeProp("lineStyle", "0");
    }

    /**
     * Black and empty colours write no lineColor.
     */
    private String buildShapeLines(ColorSupport col, LineDashing dash, float lineWidth) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        if (!col.getIsEmpty() && !ObjectSupport.equals(col.getName(), ColorSupport.getBlack().getName()))
        {
            strBuilder.append(buildShapeProp("lineColor", getRtfShapeColor(col.clone())));
        }

        // The codes do not follow the order of the cases, so keep each code paired with its name
        // when editing. An unlisted dash name writes no lineDashing.
        switch (dash.toString())
        {
            case "Solid":
                strBuilder.append(buildShapeProp("lineDashing","0"));
                break;
            case "Dash":
                strBuilder.append(buildShapeProp("lineDashing","1"));
                break;
            case "Dot":
                strBuilder.append(buildShapeProp("lineDashing","2"));
                break;
            case "DashDot":
                strBuilder.append(buildShapeProp("lineDashing","3"));
                break;
            case "DashDotDot":
                strBuilder.append(buildShapeProp("lineDashing","4"));
                break;
            case "DotGEL":
                strBuilder.append(buildShapeProp("lineDashing","6"));
                break;
            case "DashGEL":
                strBuilder.append(buildShapeProp("lineDashing","7"));
                break;
            case "LongDashGEL":
                strBuilder.append(buildShapeProp("lineDashing","8"));
                break;
            case "DashDotGEL":
                strBuilder.append(buildShapeProp("lineDashing","10"));
                break;
            case "LongDashDotGEL":
                strBuilder.append(buildShapeProp("lineDashing","9"));
                break;
            case "LongDashDotDotGEL":
                strBuilder.append(buildShapeProp("lineDashing","11"));
                break;
        }

        // Line width is converted from points to EMUs
        strBuilder.append(buildShapeProp("lineWidth", FloatSupport.toString(lineWidth * 12700F)));

        return strBuilder.toString();
    }

    /**
     * Returns the fill properties for a shape or the page background. Empty colours, white and
     * unlisted background types return "" with no fill at all.
     */
    private String buildShapeFill(Background backgr, boolean isPageBackground) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        switch (backgr.getType().toString())
        {
            case "Color":
                if (!backgr.getColor().getIsEmpty() && !ObjectSupport.equals(backgr.getColor().getName(), ColorSupport.getWhite().getName()))
                {
                    // Page backgrounds use a different colour conversion from shape fills.
                    if (isPageBackground)
                        strBuilder.append(buildShapeProp("fillColor", getRtfPageBackgroundColor(backgr.getColor().clone())));
                    else
                        strBuilder.append(buildShapeProp("fillColor", getRtfShapeColor(backgr.getColor().clone())));
                }
                else
                {
                    return "";
                }
                break;
            case "Picture":
            case "Texture":
                // Picture and Texture share the image-loading code and differ only in fillType, 3
                // against 2.
                if (backgr.getType().getEnumValue() == BackgroundType.Picture.getEnumValue())
                    strBuilder.append(
                            buildShapeProp("fillType","3"));
                else
                    strBuilder.append(
                            buildShapeProp("fillType","2"));

                // A fresh WPicture is loaded on every call. Its RTF picture text becomes the value
                // of fillBlip.
                WPicture pic = new WPicture(m_doc);
                pic.loadImage(backgr.getPicture());

                strBuilder.append(buildShapeProp("fillBlip", buildPicture(pic)));
                break;
            case "Gradient":
                switch (backgr.getGradient().getShadingStyle().toString())
                {
                    case "FromCorner":
                        strBuilder.append(buildShapeProp("fillType","5"));
                        strBuilder.append(buildShapeProp("fillFocus","100"));
                        if (backgr.getGradient().getShadingVariant().getEnumValue() == GradientShadingVariant.ShadingDown.getEnumValue())
                        {
                            // 65536 and 32768 are one whole and one half of 65536. A FromCorner
                            // variant not listed here writes only fillType and fillFocus.
                            strBuilder.append(buildShapeProp("fillToLeft","65536"));
                            strBuilder.append(buildShapeProp("fillToRight","65536"));
                        }
                        else if (backgr.getGradient().getShadingVariant().getEnumValue() == GradientShadingVariant.ShadingMiddle.getEnumValue())
                        {
                            strBuilder.append(buildShapeProp("fillToLeft","65536"));
                            strBuilder.append(buildShapeProp("fillToTop","65536"));
                            strBuilder.append(buildShapeProp("fillToRight","65536"));
                            strBuilder.append(buildShapeProp("fillToBottom","65536"));
                        }
                        else if (backgr.getGradient().getShadingVariant().getEnumValue() == GradientShadingVariant.ShadingOut.getEnumValue())
                        {
                            strBuilder.append(buildShapeProp("fillToTop","65536"));
                            strBuilder.append(buildShapeProp("fillToBottom","65536"));
                        }
                        break;
                    case "FromCenter":
                        strBuilder.append(buildShapeProp("fillType","6"));
                        // FromCenter gets fillFocus only for ShadingUp.
                        if (backgr.getGradient().getShadingVariant().getEnumValue() == GradientShadingVariant.ShadingUp.getEnumValue())
                            strBuilder.append(buildShapeProp("fillFocus","100"));

                        strBuilder.append(buildShapeProp("fillToLeft","32768"));
                        strBuilder.append(buildShapeProp("fillToRight","32768"));
                        strBuilder.append(buildShapeProp("fillToTop","32768"));
                        strBuilder.append(buildShapeProp("fillToBottom","32768"));
                        break;
                    case "Horizontal":
                        strBuilder.append(buildShapeProp("fillType","7"));
                        strBuilder.append(buildGradientVariant(backgr.getGradient().getShadingVariant()));
                        break;
                    case "Vertical":
                        strBuilder.append(buildShapeProp("fillType","7"));
                        // -5898240 is -90 × 65536. The other two angles are -45 × 65536 and -135 ×
                        // 65536.
                        strBuilder.append(buildShapeProp("fillAngle","-5898240"));
                        strBuilder.append(buildGradientVariant(backgr.getGradient().getShadingVariant()));
                        break;
                    case "DiagonalDown":
                        strBuilder.append(buildShapeProp("fillType","7"));
                        strBuilder.append(buildShapeProp("fillAngle","-2949120"));
                        strBuilder.append(buildGradientVariant(backgr.getGradient().getShadingVariant()));
                        break;
                    case "DiagonalUp":
                        strBuilder.append(buildShapeProp("fillType","7"));
                        strBuilder.append(buildShapeProp("fillAngle","-8847360"));
                        strBuilder.append(buildGradientVariant(backgr.getGradient().getShadingVariant()));
                        break;
                }
                // Both gradient colours are written for every shading style, including one not
                // matched above.
                strBuilder.append(buildShapeProp("fillColor", getRtfShapeColor(backgr.getGradient().getColor1().clone())));
                strBuilder.append(buildShapeProp("fillBackColor", getRtfShapeColor(backgr.getGradient().getColor2().clone())));
                break;
            default:
                return "";
        }

        return strBuilder.toString();
    }

    /**
     * ShadingDown and any other variant return "", so no fillFocus is written.
     */
    private String buildGradientVariant(GradientShadingVariant variant) throws Exception
    {
        switch (variant.toString())
        {
            case "ShadingUp":
                return buildShapeProp("fillFocus","100");
            case "ShadingMiddle":
                return buildShapeProp("fillFocus","50");
            case "ShadingOut":
                return buildShapeProp("fillFocus","-50");
        }
        return "";
    }

    /**
     * Builds the list table into m_listTableBytes. With no list styles it returns before writing
     * anything, and m_listTableBytes keeps its previous value.
     */
    private void appendListStyles() throws Exception
    {
        ListStyleCollection listStyles = m_doc.getListStyles();
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        byte[] byteArr;

        if (listStyles.getCount() == 0)
            return;

        byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "*" + c_slashSymbol + "listtable");
        memStream.write(byteArr, 0, byteArr.length);

        // The list id is the style's position in the collection, so reordering the collection
        // changes every id.
        for (int i = 0, count = listStyles.getCount(); i < count; i++)
        {

            ListStyle listStyle = (ListStyle)ObjectSupport.instanceOf(listStyles.get(i), ListStyle.class);

            byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "list");
            memStream.write(byteArr, 0, byteArr.length);

            if (listStyle.getIsSimple())
            {
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listsimple1");
                memStream.write(byteArr, 0, byteArr.length);
            }
            else
            {
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listsimple0");
                memStream.write(byteArr, 0, byteArr.length);
            }

            if (listStyle.getIsHybrid())
            {
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listhybrid");
                memStream.write(byteArr, 0, byteArr.length);
            }

            // Levels are written in collection order.
            for (int j = 0, cnt = listStyle.getLevels().getCount(); j < cnt; j++)
            {
                WListLevel listLevel = listStyle.getLevels().get(j);

                byteArr = EncodingSupport.getBytes(m_encoding, buildListLevel(listLevel));
                memStream.write(byteArr, 0, byteArr.length);
            }

            // The name is followed by a space before the closing ";}".
            byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "listname ");
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, listStyle.getName());
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, " ;}");
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listid" + Integer.toString(i));
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            memStream.write(byteArr, 0, byteArr.length);

            // Records name to id, so later output can look the id up by style name. It must match
            // the listid written above.
            getListsIds().add(listStyle.getName(), Integer.valueOf(i));
        }

        // Closes the listtable group opened before the loop.
        byteArr = EncodingSupport.getBytes(m_encoding, "}");
        memStream.write(byteArr, 0, byteArr.length);

        m_listTableBytes = memStream.toArray();
    }
}
