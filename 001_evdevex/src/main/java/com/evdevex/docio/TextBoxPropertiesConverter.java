/*
 * Copies text box layout and appearance between the document model's WTextBoxFormat and two
 * binary-side sources: a TextBoxProps record, and a shape container paired with a
 * FileShapeAddress. The export methods fill a WTextBoxFormat, and the importFormat methods write
 * back into TextBoxProps or FileShapeAddress. Positions and sizes are scaled between points and
 * twips by a factor of 20. Margins, line widths and wrap distances are scaled between points and
 * EMUs by 12700. A value of 0xFFFFFFFF read from the binary side means the value is absent, and
 * the format's current value is kept.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

class TextBoxPropertiesConverter
{
    /**
     * Fills the format from a TextBoxProps. Position and size are divided by 20, so an xaLeft of
     * 1440 becomes 72 points. Each internal margin is divided by 12700 only when it is not
     * 0xFFFFFFFF, so unset margins keep the format's existing values. The other fields are copied
     * one to one, and origins are not remapped.
     */
    public static void export(TextBoxProps txbxProps, WTextBoxFormat txbxFormat) throws Exception
    {
        txbxFormat.setHorizontalPosition(txbxProps.getXaLeft() / 20f);
        txbxFormat.setVerticalPosition(txbxProps.getYaTop() / 20f);
        txbxFormat.setWidth(txbxProps.getWidth() / 20f);
        txbxFormat.setHeight(txbxProps.getHeight() / 20f);
        if (txbxProps.getLeftMargin() != 0xFFFFFFFFL)
        {
            txbxFormat.getInternalMargin().setLeft(txbxProps.getLeftMargin() / 12700.0F);

        }
        if (txbxProps.getRightMargin() != 0xFFFFFFFFL)
        {
            txbxFormat.getInternalMargin().setRight(txbxProps.getRightMargin() / 12700.0F);
        }
        if (txbxProps.getTopMargin() != 0xFFFFFFFFL)
        {
            txbxFormat.getInternalMargin().setTop(txbxProps.getTopMargin() / 12700.0F);
        }
        if (txbxProps.getBottomMargin() != 0xFFFFFFFFL)
        {
            txbxFormat.getInternalMargin().setBottom(txbxProps.getBottomMargin() / 12700.0F);
        }
        txbxFormat.setHorizontalAlignment(txbxProps.getHorizontalAlignment());
        txbxFormat.setVerticalAlignment(txbxProps.getVerticalAlignment());
        txbxFormat.setHorizontalOrigin(txbxProps.getRelHrzPos());
        txbxFormat.setVerticalOrigin(txbxProps.getRelVrtPos());
        txbxFormat.setFillColor(txbxProps.getFillColor().clone());
        txbxFormat.setLineColor(txbxProps.getLineColor().clone());
        txbxFormat.setLineDashing(txbxProps.getLineDashing());
        txbxFormat.setLineStyle(txbxProps.getLineStyle());
        txbxFormat.setLineWidth(txbxProps.getTxbxLineWidth());
        txbxFormat.setNoLine(txbxProps.getNoLine());
        txbxFormat.setAutoFit(txbxProps.getFitShapeToText());
        txbxFormat.setTextWrappingStyleValue(txbxProps.getTextWrappingStyle());
        txbxFormat.setTextWrappingType(txbxProps.getTextWrappingType());
        txbxFormat.setWrappingMode(txbxProps.getWrapText());
        txbxFormat.setIsBelowText(txbxProps.getIsBelowText());
        txbxFormat.setTextBoxIdentificator(txbxProps.getTXID());
        txbxFormat.setIsHeaderTextBox(txbxProps.getIsHeaderShape());
        txbxFormat.setTextBoxShapeID(txbxProps.getSpid());
    }

    /**
     * Reverses export(TextBoxProps, WTextBoxFormat). Points are multiplied by 20 and passed
     * through MathSupport.round to whole twips, so a width of 100.4 points gives 2008. This is not
     * a full round trip, because margin-based origins are collapsed and margins at their preset
     * values are not written.
     */
    public static void importFormat(WTextBoxFormat txbxFormat, TextBoxProps txbxProps) throws Exception
    {
        txbxProps.setXaLeft((int) (MathSupport.round(txbxFormat.getHorizontalPosition() * 20.0F)));
        txbxProps.setYaTop((int) (MathSupport.round(txbxFormat.getVerticalPosition() * 20.0F)));
        txbxProps.setWidth((int) (MathSupport.round(txbxFormat.getWidth() * 20.0F)));
        txbxProps.setHeight((int) (MathSupport.round(txbxFormat.getHeight() * 20.0F)));

        // The four margin-relative horizontal origins all collapse to HorizontalOrigin.Margin, so
        // which margin was chosen is lost. Any other origin passes through unchanged.
        if (txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.LeftMargin.getEnumValue()
                || txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.RightMargin.getEnumValue()
                || txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.InsideMargin.getEnumValue()
                || txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.OutsideMargin.getEnumValue())
        {
            txbxProps.setRelHrzPos(HorizontalOrigin.Margin);
        } else
            txbxProps.setRelHrzPos(txbxFormat.getHorizontalOrigin());


        // The four margin-relative vertical origins collapse to VerticalOrigin.Page, not to a
        // margin value, unlike the horizontal case above.
        if (txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.TopMargin.getEnumValue()
                || txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.BottomMargin.getEnumValue()
                || txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.InsideMargin.getEnumValue()
                || txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.OutsideMargin.getEnumValue())
        {
            txbxProps.setRelVrtPos(VerticalOrigin.Page);
        } else
            txbxProps.setRelVrtPos(txbxFormat.getVerticalOrigin());

        txbxProps.setHorizontalAlignment(txbxFormat.getHorizontalAlignment());

        txbxProps.setVerticalAlignment(txbxFormat.getVerticalAlignment());

        // A margin exactly equal to 7.087 (left, right) or 3.685 (top, bottom) is not written, and
        // the props field stays as it was. The test is exact float equality, so a value that
        // differs only slightly is still written. Other values are scaled to EMUs and masked to
        // the low 32 bits, so 7.2 points gives 91440.
        if (txbxFormat.getInternalMargin().getLeft() != 7.087F)
        {
            txbxProps.setLeftMargin(
                    ((long) (MathSupport.round(txbxFormat.getInternalMargin().getLeft() * 12700.0F))) & 0xFFFFFFFFL);
        }
        if (txbxFormat.getInternalMargin().getRight() != 7.087F)
        {
            txbxProps.setRightMargin(
                    ((long) (MathSupport.round(txbxFormat.getInternalMargin().getRight() * 12700.0F))) & 0xFFFFFFFFL);
        }
        if (txbxFormat.getInternalMargin().getTop() != 3.685F)
        {
            txbxProps.setTopMargin(
                    ((long) (MathSupport.round(txbxFormat.getInternalMargin().getTop() * 12700.0F))) & 0xFFFFFFFFL);
        }
        if (txbxFormat.getInternalMargin().getBottom() != 3.685F)
        {
            txbxProps.setBottomMargin(
                    ((long) (MathSupport.round(txbxFormat.getInternalMargin().getBottom() * 12700.0F))) & 0xFFFFFFFFL);
        }
        txbxProps.setFillColor(txbxFormat.getFillColor().clone());
        txbxProps.setLineColor(txbxFormat.getLineColor().clone());
        txbxProps.setLineDashing(txbxFormat.getLineDashing());
        txbxProps.setLineStyle(txbxFormat.getLineStyle());
        txbxProps.setTxbxLineWidth(txbxFormat.getLineWidth());
        txbxProps.setNoLine(txbxFormat.getNoLine());
        txbxProps.setFitShapeToText(txbxFormat.getAutoFit());
        txbxProps.setTextWrappingStyle(txbxFormat.getTextWrappingStyle());
        txbxProps.setTextWrappingType(txbxFormat.getTextWrappingType());
        txbxProps.setWrapText(txbxFormat.getWrappingMode());
        txbxProps.setIsBelowText(txbxFormat.getIsBelowText());
        txbxProps.setSpid(txbxFormat.getTextBoxShapeID());
        txbxProps.setTXID(txbxFormat.getTextBoxIdentificator());
    }

    /**
     * Builds the format from the anchor record plus the container's property table, in a fixed
     * order. When skipPositionOrigins is true, the anchor's origins are not copied, but
     * exportPosition can still set origins later from the container's position record.
     */
    static void export(
            MsofbtSpContainer txbxContainer,
            FileShapeAddress fspa,
            WTextBoxFormat txbxFormat,
            boolean skipPositionOrigins) throws UnsupportedEncodingException, Exception
    {
        txbxFormat.setHorizontalPosition(fspa.getXaLeft() / 20f);
        txbxFormat.setVerticalPosition(fspa.getYaTop() / 20f);
        if (!skipPositionOrigins)
        {
            txbxFormat.setHorizontalOrigin(fspa.getRelHrzPos());
            txbxFormat.setVerticalOrigin(fspa.getRelVrtPos());
        }
        txbxFormat.setWidth(fspa.getWidth() / 20f);
        txbxFormat.setHeight(fspa.getHeight() / 20f);
        txbxFormat.setTextWrappingStyleValue(fspa.getTextWrappingStyle());
        txbxFormat.setTextWrappingType(fspa.getTextWrappingType());
        txbxFormat.setIsHeaderTextBox(fspa.getIsHeaderShape());
        txbxFormat.setTextBoxShapeID(fspa.getSpid());

        // textbox name
        byte[] textBoxNameComplex = txbxContainer.getComplexPropValue(FOPTEGroupShape.wzName.getEnumValue());
        if (textBoxNameComplex != null)
        {
            String name = null;
            // The name bytes are decoded as UTF-16LE and trailing NUL characters are trimmed, so a
            // padded "Box\0\0" becomes "Box".
            name = new String(textBoxNameComplex, 0, Array.getLength(textBoxNameComplex), Charset.forName("UTF-16LE"));
            if (name.contains("\0"))
            {
                name = StringSupport.trimEnd(name, '\0');

            }

            txbxFormat.setName(name);
        }

        // A wrap polygon is built only for Tight or Through wrapping, and only when the vertices
        // property is present. Each vertex is cloned into a new polygon that is marked as not
        // edited.
        if (txbxFormat.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Tight.getEnumValue()
                || txbxFormat.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Through.getEnumValue())
        {
            if (txbxContainer.getShapeOptions().getProperties().contains(FOPTEGroupShape.pWrapPolygonVertices.getEnumValue()))
            {
                txbxFormat.setWrapPolygon(new WrapPolygon());
                txbxFormat.getWrapPolygon().setEdited(false);
                for (int i = 0; i < txbxContainer.getShapeOptions().getWrapPolygonVertices().getCoords().getCount(); i++)
                    txbxFormat.getWrapPolygon().getVertices().add(
                            txbxContainer.getShapeOptions().getWrapPolygonVertices().getCoords().get(i).clone());
            }
        }

        // The table-cell flag comes from the shape position record when that record holds fPrint,
        // and otherwise from the shape options. When neither holds it, the format keeps its
        // current value.
        if (txbxContainer.getShapePosition() != null &&
                txbxContainer.getShapePosition().getProperties().containsKey(FOPTEGroupShape.fPrint.getEnumValue()))
            txbxFormat.setAllowInCell(txbxContainer.getShapePosition().getAllowInTableCell());
        else if (txbxContainer.getShapeOptions() != null
                && txbxContainer.getShapeOptions().getProperties().containsKey(FOPTEGroupShape.fPrint.getEnumValue()))
            txbxFormat.setAllowInCell(txbxContainer.getShapeOptions().getAllowInTableCell());

        // Fill effects must be updated before the fill colour step below, because that colour is
        // applied only while the fill type is NoBackground.
        txbxFormat.updateFillEffects(txbxContainer, txbxFormat.getDocument());

        // Each property read below is applied only when getPropertyValue does not return
        // 0xFFFFFFFF; otherwise the format keeps what it had. Line width is in EMUs, so 9525
        // becomes 0.75 points.
        long prop;
        prop = txbxContainer.getPropertyValue(FOPTELineStyle.lineWidth.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            txbxFormat.setLineWidth(prop / 12700.0F);
        }

        prop = txbxContainer.getPropertyValue(FOPTELineStyle.lineStyle.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            txbxFormat.setLineStyle(TextBoxLineStyle.valueOf((int) prop));
        }

        prop = txbxContainer.getPropertyValue(FOPTELineStyle.lineDashing.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            txbxFormat.setLineDashing(LineDashing.valueOf((int) prop));
        }

        prop = txbxContainer.getPropertyValue(FOPTEText.WrapText.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            txbxFormat.setWrappingMode(WrapMode.valueOf((int) prop));
        }

        // Text-flow values 1 to 5 select the matching direction, and 0 or any other value falls
        // through to Horizontal.
        prop = txbxContainer.getPropertyValue(FOPTEText.txflTextFlow.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            if (prop == 1)
            {
                txbxFormat.setTextDirection(TextDirection.VerticalFarEast);
            } else if (prop == 3)
            {
                txbxFormat.setTextDirection(TextDirection.VerticalTopToBottom);
            } else if (prop == 5)
            {
                txbxFormat.setTextDirection(TextDirection.Vertical);
            } else if (prop == 4)
            {
                txbxFormat.setTextDirection(TextDirection.HorizontalFarEast);
            } else if (prop == 2)
            {
                txbxFormat.setTextDirection(TextDirection.VerticalBottomToTop);
            } else
            {
                txbxFormat.setTextDirection(TextDirection.Horizontal);
            }
        }


        prop = txbxContainer.getPropertyValue(FOPTEFillStyle.fillColor.getEnumValue());
        if (prop != 0xFFFFFFFFL &&
                txbxFormat.getFillEfects().getType().getEnumValue() == BackgroundType.NoBackground.getEnumValue())
            txbxFormat.setFillColor(WordColor.convertRGBToColor(prop).clone());

        prop = txbxContainer.getPropertyValue(FOPTELineStyle.lineColor.getEnumValue());

        if (prop != 0xFFFFFFFFL)
        {
            txbxFormat.setLineColor(WordColor.convertRGBToColor(prop).clone());
        }

        // This read has no 0xFFFFFFFF check, and that value has bit 0x10 set, so the fill is kept.
        // When the bit is clear, the fill colour is reset to empty and overrides any colour set
        // just above, so this step must come after the fill colour step.
        prop = txbxContainer.getPropertyValue(FOPTEFillStyle.fNoFillHitTest.getEnumValue());
        boolean hasFill = (prop & 0x10) == 0x10;

        if (!hasFill)
        {
            txbxFormat.setFillColor(ColorSupport.Empty.clone());
        }

        prop = txbxContainer.getPropertyValue(FOPTEText.fFitTextToShape.getEnumValue());

        if (prop != 0xFFFFFFFFL)
        {
            // Only bit 0x2 decides auto-fit, so 0x3 gives true and 0x1 gives false.
            txbxFormat.setAutoFit((prop & 0x2) != 0x0);
        }

        prop = txbxContainer.getPropertyValue(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            // NoLine is true when bit 0x8 is clear, so a value of 0 means no line and 0x8 means a
            // line is drawn.
            txbxFormat.setNoLine((prop & 0x8) == 0);
        }
        txbxFormat.setTextBoxIdentificator(txbxContainer.getPropertyValue(128));

        // Bit 0x20 of fPrint places the box below text. When the property is absent, the flag is
        // reset to false instead of kept.
        prop = txbxContainer.getPropertyValue(FOPTEGroupShape.fPrint.getEnumValue());
        if (prop != 0xFFFFFFFFL)
            txbxFormat.setIsBelowText((prop & 0x20) == 0x20);
        else txbxFormat.setIsBelowText(false);

        // Alignment, origins and wrap distances are read only when a position record exists.
        // Internal margins are read in every case, as the last step.
        if (txbxContainer.getShapePosition() != null)
            exportPosition(txbxContainer, txbxFormat);
        exportIntMargin(txbxContainer, txbxFormat);

    }

    /**
     * Writes anchor fields from the format, using the same twip scaling and origin collapsing as
     * the TextBoxProps overload. Margins, colours and line settings are not written here.
     */
    static void importFormat(FileShapeAddress fspa, WTextBoxFormat txbxFormat) throws Exception
    {
        fspa.setXaLeft((int) (MathSupport.round(txbxFormat.getHorizontalPosition() * 20.0F)));
        fspa.setYaTop((int) (MathSupport.round(txbxFormat.getVerticalPosition() * 20.0F)));
        fspa.setWidth((int) (MathSupport.round(txbxFormat.getWidth() * 20.0F)));
        fspa.setHeight((int) (MathSupport.round(txbxFormat.getHeight() * 20.0F)));

        if (txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.LeftMargin.getEnumValue()
                || txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.RightMargin.getEnumValue()
                || txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.InsideMargin.getEnumValue()
                || txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.OutsideMargin.getEnumValue())
            fspa.setRelHrzPos(HorizontalOrigin.Margin);
        else
            fspa.setRelHrzPos(txbxFormat.getHorizontalOrigin());

        if (txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.TopMargin.getEnumValue()
                || txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.BottomMargin.getEnumValue()
                || txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.InsideMargin.getEnumValue()
                || txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.OutsideMargin.getEnumValue())
        {
            fspa.setRelVrtPos(VerticalOrigin.Page);
            // Under the collapsed Page origin, a negative vertical position is clamped to 0,
            // replacing the twips rounded above. For example, -10 points gives 0 rather than -200.
            if (txbxFormat.getVerticalPosition() < 0)
                fspa.setYaTop(0);
        } else
            fspa.setRelVrtPos(txbxFormat.getVerticalOrigin());

        fspa.setTextWrappingStyle(txbxFormat.getTextWrappingStyle());
        fspa.setTextWrappingType(txbxFormat.getTextWrappingType());
        fspa.setIsBelowText(txbxFormat.getIsBelowText());
        fspa.setSpid(txbxFormat.getTextBoxShapeID());
    }

    /**
     * Reads alignment and origin codes from the position record and wrap distances from the shape
     * options. Each code is cast to int and mapped through valueOf only when it is not 0xFFFFFFFF,
     * and distances are scaled from EMUs to points. The position record must be non-null, which
     * the caller in export checks.
     */
    private static void exportPosition(MsofbtSpContainer txbxContainer, WTextBoxFormat txbxFormat) throws Exception
    {
        if (txbxContainer.getShapePosition().getXAlign() != 0xFFFFFFFFL)
            txbxFormat.setHorizontalAlignment(
                    ShapeHorizontalAlignment.valueOf((int) txbxContainer.getShapePosition().getXAlign()));

        if (txbxContainer.getShapePosition().getYAlign() != 0xFFFFFFFFL)
            txbxFormat.setVerticalAlignment(ShapeVerticalAlignment.valueOf((int) txbxContainer.getShapePosition().getYAlign()));

        if (txbxContainer.getShapePosition().getXRelTo() != 0xFFFFFFFFL)
            txbxFormat.setHorizontalOrigin(HorizontalOrigin.valueOf((int) txbxContainer.getShapePosition().getXRelTo()));

        if (txbxContainer.getShapePosition().getYRelTo() != 0xFFFFFFFFL)
            txbxFormat.setVerticalOrigin(VerticalOrigin.valueOf((int) txbxContainer.getShapePosition().getYRelTo()));
        if (txbxContainer.getShapeOptions().getDistanceFromRight() != 0xFFFFFFFFL)
            txbxFormat.setWrapDistanceRight(txbxContainer.getShapeOptions().getDistanceFromRight() / 12700.0F);
        if (txbxContainer.getShapeOptions().getDistanceFromLeft() != 0xFFFFFFFFL)
            txbxFormat.setWrapDistanceLeft(txbxContainer.getShapeOptions().getDistanceFromLeft() / 12700.0F);
        if (txbxContainer.getShapeOptions().getDistanceFromBottom() != 0xFFFFFFFFL)
            txbxFormat.setWrapDistanceBottom(txbxContainer.getShapeOptions().getDistanceFromBottom() / 12700.0F);
        if (txbxContainer.getShapeOptions().getDistanceFromTop() != 0xFFFFFFFFL)
            txbxFormat.setWrapDistanceTop(txbxContainer.getShapeOptions().getDistanceFromTop() / 12700.0F);
    }

    /**
     * Reads the four text insets in EMUs and converts them to points, so 91440 gives 7.2. An
     * absent value leaves that side of the internal margin unchanged.
     */
    private static void exportIntMargin(MsofbtSpContainer txbxContainer, WTextBoxFormat txbxFormat) throws Exception
    {
        long prop = txbxContainer.getPropertyValue(FOPTEText.dxTextLeft.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            txbxFormat.getInternalMargin().setLeft(prop / 12700.0F);
        }
        prop = txbxContainer.getPropertyValue(FOPTEText.dxTextRight.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            txbxFormat.getInternalMargin().setRight(prop / 12700.0F);
        }
        prop = txbxContainer.getPropertyValue(FOPTEText.dyTextTop.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            txbxFormat.getInternalMargin().setTop(prop / 12700.0F);
        }
        prop = txbxContainer.getPropertyValue(FOPTEText.dyTextBottom.getEnumValue());
        if (prop != 0xFFFFFFFFL)
        {
            txbxFormat.getInternalMargin().setBottom(prop / 12700.0F);
        }
    }
}
