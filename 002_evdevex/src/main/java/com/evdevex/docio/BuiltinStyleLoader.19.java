package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Loads the built-in styles into the Word document.
 */
public class BuiltinStyleLoader
{
    /**
     * Fills a table style with fixed values: 0.75-wide single borders in colour 0,0,128 on every
     * outer and inner vertical edge, bold text, one-column banding and six conditional regions.
     * The style must be usable as both Style and WTableStyle, since every line casts it to one of
     * those types.
     */
    private static void loadStyleTableColumns3(IStyle style) throws Exception
    {
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setBold(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setBoldBidi(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(0.75f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(0.75f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(0.75f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(0.75f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth(0.75f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace(0f);
        // Conditional formats override the table-level bold set above. This region and the next
        // three turn bold off, and the corner region below turns it back on. Settings take effect
        // only through the object that conditionalFormat returns, because it is changed in place
        // and not stored again here.
        final ConditionalFormattingStyle conditionalFormattingStyle0 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalFormattingStyle0.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Each region sets both diagonals to None with zero width and spacing. The colour black
        // goes with that None type and does not draw anything. Every conditional region in both
        // methods repeats this reset.
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // With TextureSolid the fore colour covers the whole cell, so this row is shaded in
        // 0,0,128 and the white back colour does not show. The white text colour set above keeps
        // the text readable on that fill.
        conditionalFormattingStyle0.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle0.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        conditionalFormattingStyle0.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        final ConditionalFormattingStyle conditionalFormattingStyle1 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalFormattingStyle1.getCharacterFormat().setBold(false);
        conditionalFormattingStyle1.getCharacterFormat().setBoldBidi(false);
        // The last row gets its own top border, matching the table borders in style, width and
        // colour. It is the only cell-level border in this style that is not a diagonal.
        conditionalFormattingStyle1.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalFormattingStyle1.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // Apart from the diagonal reset, the first and last columns only clear bold, so they still
        // show the column banding shading.
        final ConditionalFormattingStyle conditionalFormattingStyle2 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalFormattingStyle2.getCharacterFormat().setBold(false);
        conditionalFormattingStyle2.getCharacterFormat().setBoldBidi(false);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        final ConditionalFormattingStyle conditionalFormattingStyle3 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalFormattingStyle3.getCharacterFormat().setBold(false);
        conditionalFormattingStyle3.getCharacterFormat().setBoldBidi(false);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        final ConditionalFormattingStyle conditionalFormattingStyle4 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // ColorSupport.Empty is used instead of a concrete colour, so the banding region gives no
        // text colour of its own.
        conditionalFormattingStyle4.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle4.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle4.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        conditionalFormattingStyle4.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        final ConditionalFormattingStyle conditionalFormattingStyle5 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        conditionalFormattingStyle5.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle5.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle5.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // Texture10Percent mixes 10% of the fore colour into the back colour. Here that is black
        // over white, which gives a light grey on even columns. Odd columns use a solid fill
        // instead.
        conditionalFormattingStyle5.getCellProperties().setTextureStyle(TextureStyle.Texture10Percent);
        // The top-right cell is in both the first row and the last column. The last-column format
        // above clears bold, so this corner format sets bold again for that one cell.
        final ConditionalFormattingStyle conditionalFormattingStyle6 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        conditionalFormattingStyle6.getCharacterFormat().setBold(true);
        conditionalFormattingStyle6.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
    }
    /**
     * Fills a table style with one-column banding and four conditional regions, but no table
     * borders and no table-level bold. Unlike the method above, it sets no FirstColumn region and
     * no corner region, and its last row and last column are bold. Every line casts the style, so
     * it must be usable as both Style and WTableStyle.
     */
    private static void loadStyleTableColumns4(IStyle style) throws Exception
    {
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);
        // The first row uses a solid black fill with white text.
        final ConditionalFormattingStyle conditionalFormattingStyle0 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalFormattingStyle0.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle0.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle0.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalFormattingStyle0.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // Bold is set for the last row and the last column. There is no table-level bold here, so
        // these regions are the only bold text.
        final ConditionalFormattingStyle conditionalFormattingStyle1 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalFormattingStyle1.getCharacterFormat().setBold(true);
        conditionalFormattingStyle1.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // No FirstColumn region is created in this method, so the first column keeps the
        // table-level settings and the banding.
        final ConditionalFormattingStyle conditionalFormattingStyle2 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalFormattingStyle2.getCharacterFormat().setBold(true);
        conditionalFormattingStyle2.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        final ConditionalFormattingStyle conditionalFormattingStyle3 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        conditionalFormattingStyle3.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle3.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle3.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        // Texture50Percent shades odd columns with a half mix of 0,128,128 over white. Even
        // columns below use only a 10% mix of black.
        conditionalFormattingStyle3.getCellProperties().setTextureStyle(TextureStyle.Texture50Percent);
        final ConditionalFormattingStyle conditionalFormattingStyle4 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        conditionalFormattingStyle4.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle4.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle4.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalFormattingStyle4.getCellProperties().setTextureStyle(TextureStyle.Texture10Percent);
    }
}
