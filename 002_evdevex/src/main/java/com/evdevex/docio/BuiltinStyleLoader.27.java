package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Fills built-in table styles with fixed values, one loader per style. Each method is a flat list
 * of setters with no branching, so the values written never depend on the style's earlier state.
 */
public class BuiltinStyleLoader
{

    /**
     * Fills a table style with fixed table, cell and conditional values. The style is cast to both
     * Style and WTableStyle, so it must be of both types. Only setters run, so any property not
     * named here keeps its earlier value. An exception partway leaves the style partly filled,
     * with no rollback.
     */
    private static void loadStyleTableList2(IStyle style) throws Exception
    {
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(2L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255 , 128 , 128 , 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0.0f);

        ConditionalFormattingStyle firstRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);

        // Apply formatting to first row.
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // Opaque white (255, 255, 255) text, readable only because of the header shading set
        // further down. Change the two together.
        firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0.0f);
        // 0.75 is half the 1.5 table bottom border, so the header separator is lighter than the
        // outer frame.
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(0.75F);
        // Every conditional region here sets both diagonals to None with black color, zero space
        // and zero width. Keep these setters together for each region so no region draws a
        // diagonal line.
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // With Texture75Percent, the fore color (0, 128, 128) is patterned densely over the back
        // color (0, 128, 0). This gives the header a dark fill under the white bold text set
        // above.
        firstRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255 , 0 , 128 , 0).clone());
        firstRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255 , 0 , 128 , 128).clone());
        firstRowStyle.getCellProperties().setTextureStyle(TextureStyle.Texture75Percent);
        ConditionalFormattingStyle lastRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);

        // Apply formatting to last row.
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0.0f);
        // Matches the 0.75 header rule, so the line above the last row has the same weight as the
        // one under the first row.
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(0.75F);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        ConditionalFormattingStyle oddRowBandingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);

        // Apply formatting to odd row banding.
        oddRowBandingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        // The Empty text color above leaves banded rows without an explicit text color of their
        // own, unlike the white set for the first row.
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // Odd bands get an opaque white back color and a pure green (0, 255, 0) fore color at
        // Texture20Percent, a light tint. Even bands set no shading, so tinted rows alternate with
        // plain ones.
        oddRowBandingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255 , 255 , 255 , 255).clone());
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255 , 0 , 255 , 0).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture20Percent);
        ConditionalFormattingStyle evenRowBandingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenRowBanding);

        // Apply formatting to even row banding.
        evenRowBandingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        // Even banding carries only the Empty text color and the diagonal reset. It sets no
        // shading of its own.
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f
        );
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        ConditionalFormattingStyle lastRowFirstCellStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);

        // Apply formatting to last row first cell.
        lastRowFirstCellStyle.getCharacterFormat().setBold(true);
        // Only the first cell of the last row gets bold. Bold and BoldBidi are set together, as in
        // the first row. The rest of the last row keeps regular weight and is marked only by the
        // top border set above.
        lastRowFirstCellStyle.getCharacterFormat().setBoldBidi(true);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
    }

    /**
     * Differs from loadStyleTableList2: it adds top, bottom and inside horizontal table borders
     * and has no odd or even banding formats. The same cast rule applies: style must be both a
     * Style and a WTableStyle. A failure partway leaves the earlier setters applied.
     */
    private static void loadStyleTableList3(IStyle style) throws Exception
    {
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0 , 255 , 255 , 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0 , 255 , 255 , 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The whole-table cell shading above uses alpha 0 with TextureNone, so base cells carry a
        // fully transparent white rather than an opaque fill. The first and last rows add no
        // shading of their own.
        ConditionalFormattingStyle firstRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);

        // Apply formatting to first row.
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // Opaque blue (red 0, green 0, blue 128). The last-row first cell reuses this exact value,
        // so change both together.
        firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0.0f);
        // 1.5 matches the table top and bottom border width and is twice the 0.75 used for inside
        // horizontal lines, so the header rule is as heavy as the outer frame.
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5F);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        ConditionalFormattingStyle lastRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);

        // Apply formatting to last row.
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0.0f);
        // Same 1.5 width as the header rule, so the last row is framed to match the first.
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(1.5F);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        ConditionalFormattingStyle lastRowFirstCellStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);

        // Apply formatting to last row first cell.
        lastRowFirstCellStyle.getCharacterFormat().setItalic(true);
        lastRowFirstCellStyle.getCharacterFormat().setItalicBidi(true);
        // Same blue (0, 0, 128) as the header text, so this cell matches the header in color but
        // is italic instead of bold.
        lastRowFirstCellStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
    }
}
