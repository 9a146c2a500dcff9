package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Fills built-in style objects with fixed property values.
 */
public class BuiltinStyleLoader {

    /**
     * Every step casts style to WTableStyle, and the first also to Style, so the caller must pass
     * an object of both types. Outer top and bottom borders are 1.5 wide and the left and right
     * are 0.75, all in the same green (ARGB 255, 0, 128, 0). The inner horizontal border is 0.75
     * black. No inner vertical border is set here. Left and right padding are 5.4 each; top and
     * bottom padding and the left indent are 0.
     */
    private static void loadStyleTableList7(IStyle style) throws Exception {
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe((long) 1);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.5f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(0.75f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(0.75f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0.0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0.0f);
        // Each conditional region is reached through conditionalFormat, and every later setting
        // for that region goes to the returned object. The first row is bold in both the regular
        // and the bidi flag, so both kinds of text get the emphasis.
        ConditionalFormattingStyle firstRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // This header bottom border copies the table's outer top and bottom border: the same
        // green, 1.5 wide, with no space. Changing one without the other makes the header rule
        // differ from the table frame.
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5f);
        // The diagonal borders are set explicitly to None with zero width and space. Every
        // conditional region below repeats this, so no region in this style draws diagonal lines.
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        // Back color, fore color and texture are set together as one shading: white behind, grey
        // (192, 192, 192) in front, with a solid texture.
        firstRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        firstRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // The last row mirrors the first row's bold and green 1.5 rule, placed on its top edge,
        // but gets no shading. Only the header is filled.
        ConditionalFormattingStyle lastRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCharacterFormat().setBold(true);
        lastRowStyle.getCharacterFormat().setBoldBidi(true);
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(1.5f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        // The first and last columns only turn bold. They set no borders or shading of their own
        // apart from the diagonal reset.
        ConditionalFormattingStyle firstColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumnStyle.getCharacterFormat().setBold(true);
        firstColumnStyle.getCharacterFormat().setBoldBidi(true);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        ConditionalFormattingStyle lastColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumnStyle.getCharacterFormat().setBold(true);
        lastColumnStyle.getCharacterFormat().setBoldBidi(true);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        // Odd bands set the text color to ColorSupport.Empty rather than to a concrete color.
        // Their shading is black at 20 percent over white.
        ConditionalFormattingStyle oddRowBandingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddRowBandingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        oddRowBandingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture20Percent);
        // Even bands leave the character format alone. They differ from odd bands only in shading:
        // a yellow (255, 255, 0) fore color at 25 percent instead of black at 20 percent. That
        // difference is what makes alternate rows distinguishable.
        ConditionalFormattingStyle evenRowBandingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        evenRowBandingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        evenRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
        evenRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
    }

}
