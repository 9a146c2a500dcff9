package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Private static helpers that configure built-in table styles, applying table properties,
 * borders, cell shading and conditional formatting to a supplied style.
 */
public class BuiltinStyleLoader
{
    /**
     * Load Style with Name StyleTableSimple3.
     * 
     * @param style
     *            Style to load the properties to.
     */
    private static void loadStyleTableSimple3(IStyle style) throws Exception {
        ((Style) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.5f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(1.5f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(1.5f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0);

        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The base cell shading uses colors with alpha 0 and TextureNone, so body cells carry no
        // shading. Only this first-row format adds a fill. Every statement in this method casts
        // style, so style must be a WTableStyle that is also a Style.
        ConditionalFormattingStyle firstRowstyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold and BoldBidi are set together, so header text is bold in both left-to-right and
        // right-to-left runs.
        firstRowstyle.getCharacterFormat().setBold(true);
        firstRowstyle.getCharacterFormat().setBoldBidi(true);
        // The text color is opaque white (alpha 255). It is chosen to contrast with the solid
        // ForeColor fill set at the end of this format.
        firstRowstyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Each conditional format in this class sets both diagonals the same way: None, opaque
        // black, zero space and zero width. The diagonals are therefore always defined on the
        // format, even though nothing is drawn. New conditional formats added here follow the same
        // block.
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        firstRowstyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // With TextureSolid the ForeColor covers the whole cell, so the header row is shaded with
        // the ForeColor (opaque 0,0,0) rather than the white BackColor. The white bold text set
        // above stays readable only while this pair holds. Changing the texture to a percentage
        // pattern would let the white BackColor show through under the white text.
        firstRowstyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
    }

    /**
     * Load Style with Name StyleTableSubtle1.
     * 
     * @param style
     *            Style to load the properties to.
     */
    private static void loadStyleTableSubtle1(IStyle style) throws Exception {
        ((Style) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);

        // From here on, each region of the table gets its own conditional format. Each format sets
        // only the borders that set that region apart, plus the diagonal block. Any border a
        // format leaves unset is not set by this method.
        ConditionalFormattingStyle firstRowstyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRowstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        firstRowstyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRowstyle.getCellProperties().getBorders().getTop().setSpace(0);
        // The first row is ruled by a 0.75 line above and a 1.5 line below. The heavier lower line
        // separates the header from the body. The odd-row bands use the same 0.75 width for their
        // bottom rules.
        firstRowstyle.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        firstRowstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowstyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRowstyle.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRowstyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);

        ConditionalFormattingStyle lastRowStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
        // The 1.5 top line on the last row matches the header's lower rule. It marks the last row
        // off from the body above it.
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(1.5f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // The last row is tinted by a 25 percent pattern of ForeColor over a white BackColor, the
        // same recipe as the odd-row bands. The two cases differ only in the ForeColor.
        lastRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 0, 128).clone());
        lastRowStyle.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);

        ConditionalFormattingStyle firstColumnStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // Only the right edge of the first column is ruled, at 1.5. This draws one vertical
        // divider between the first column and the rest of the table.
        firstColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        firstColumnStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstColumnStyle.getCellProperties().getBorders().getRight().setSpace(0);
        firstColumnStyle.getCellProperties().getBorders().getRight().setLineWidth(1.5f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);

        ConditionalFormattingStyle lastColumnStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        // The last column mirrors the first: a 1.5 rule only on its left edge, giving a divider
        // before the final column.
        lastColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastColumnStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setLineWidth(1.5f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);

        // With row stripe set to 1 on the table properties, each band is a single row. This format
        // therefore applies to every other body row. Changing the stripe size changes how many
        // rows share this shading and rule.
        ConditionalFormattingStyle oddRowBandingStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddRowBandingStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        oddRowBandingStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        oddRowBandingStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        // Odd rows get a 0.75 bottom rule and no top rule. In a run of bands, each rule sits
        // between an odd row and the row below it.
        oddRowBandingStyle.getCellProperties().getBorders().getBottom().setLineWidth(0.75f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        oddRowBandingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // A 25 percent pattern mixes the opaque 128,128,0 ForeColor into the opaque white
        // BackColor. The odd rows get a light tint rather than a full fill. The last-row format
        // uses the same scheme with 128,0,128.
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 128, 0).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);

        // The corner cell formats set bold text and the diagonal block only. They add no borders
        // or shading, so the row and column formats remain the only source of those for the
        // corners.
        ConditionalFormattingStyle firstRowLastCellStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        firstRowLastCellStyle.getCharacterFormat().setBold(true);
        firstRowLastCellStyle.getCharacterFormat().setBoldBidi(true);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);

        // As with the first-row last cell, only bold text and the diagonal block are set for this
        // corner.
        ConditionalFormattingStyle lastRowFirstCellStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        lastRowFirstCellStyle.getCharacterFormat().setBold(true);
        lastRowFirstCellStyle.getCharacterFormat().setBoldBidi(true);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
    }

}
