package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Loads the preset formatting of built-in styles into style objects.
 */
public class BuiltinStyleLoader {

    /**
     * Applies the "Table Colorful 3" settings (indent, padding, borders, cell shading
     * and conditional formatting) to the given table style.
     */
    private static void loadStyleTableColorful3(IStyle style) throws Exception {
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(2.25f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(2.25f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(2.25f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(2.25f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
        // The style passed in must be a WTableStyle, since every step casts it again. No inner
        // vertical border is set, so only the horizontal lines separate cells inside the body.
        ConditionalFormattingStyle conditionalStyle;
        // Each conditionalFormat call returns the overrides for one table region. conditionalStyle
        // is reused, so a block's edits must all come before the variable is reassigned to the
        // next region.
        conditionalStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // The header row's only cell border is a 0.75 black line underneath. Between body rows the
        // lines are 0.75 gray (192, 192, 192).
        conditionalStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getBottom().setLineWidth(0.75f);
        conditionalStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        // In every region the diagonal borders are set to None explicitly, with black color and
        // zero width and space.
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        // With TextureSolid the cell is filled entirely with the fore color, so the header row is
        // solid teal (0, 128, 128). The body uses Texture25Percent of the same teal over a white
        // back color, which gives a light tint.
        conditionalStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        conditionalStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // The first column gets a 4.5 black left edge, twice the 2.25 outer table border. It also
        // gets a 0.75 black line on its right that separates it from the body.
        conditionalStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getLeft().setLineWidth(4.5f);
        conditionalStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getRight().setLineWidth(0.75f);
        conditionalStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getRight().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        conditionalStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // The top-left cell is where the first row and first column meet, and it gets its own
        // overrides: a solid black fill with bold white text.
        conditionalStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        conditionalStyle.getCharacterFormat().setBold(true);
        // BoldBidi is set along with Bold so that right-to-left text in the corner cell is bold as
        // well.
        conditionalStyle.getCharacterFormat().setBoldBidi(true);
        conditionalStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Under TextureSolid this black fore color is what fills the corner cell, and the white
        // back color does not show.
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
    }
}
