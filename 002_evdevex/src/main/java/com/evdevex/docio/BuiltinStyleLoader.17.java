package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Loads built-in style definitions into an existing style object. The method shown needs a
 * WTableStyle, because all table, row and column settings go through that cast. It sets table-wide
 * values first: bold text, column band size 1, zero left indent, 5.4 left and right cell padding,
 * and single 1.5-wide black outer borders. The conditional formats after that refine those values.
 */
public class BuiltinStyleLoader {

    /** Applies the Table Columns 1 built-in style formatting to the specified style. */
    private static void loadStyleTableColumns1(IStyle style) throws Exception {
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setBold(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setBoldBidi(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(1.5F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0.0F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(1.5F);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0.0F);

        // The whole table is bold, so the header row switches bold off again for both Latin and
        // bidirectional text. Any regional format that leaves these two calls out inherits the
        // table-wide bold.
        ConditionalFormattingStyle formatting = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        formatting.getCharacterFormat().setBold(false);
        formatting.getCharacterFormat().setBoldBidi(false);
        // The header is separated from the body by a double rule. At 0.75 it is half the width of
        // the 1.5 outer borders.
        formatting.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Double);
        formatting.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        formatting.getCellProperties().getBorders().getBottom().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getBottom().setLineWidth(0.75F);
        // Both diagonals are given every attribute: type None, black color, zero space and zero
        // width. That way the region states no diagonal line at all rather than leaving the values
        // unset.
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        // The last row also turns the table-wide bold off. Unlike the first row, it adds no rule
        // of its own, so its edges come only from the table borders.
        formatting = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        formatting.getCharacterFormat().setBold(false);
        formatting.getCharacterFormat().setBoldBidi(false);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        // The first and last columns repeat the last row's settings: bold off and empty diagonals.
        // A column band size of 1 means banding alternates every single column.
        formatting = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        formatting.getCharacterFormat().setBold(false);
        formatting.getCharacterFormat().setBoldBidi(false);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        formatting = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        formatting.getCharacterFormat().setBold(false);
        formatting.getCharacterFormat().setBoldBidi(false);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        // Odd and even column bands use the same shading: a 25 percent texture over an opaque
        // white background. Only the pattern's foreground color differs between them.
        formatting = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // An empty text color means the band sets no text color of its own. Text keeps whatever
        // color applies from outside the band.
        formatting.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        formatting.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        formatting.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        formatting.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);

        formatting = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        formatting.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        formatting.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // The even band's pattern color has red 255, green 255 and blue 0. The odd band uses red,
        // green and blue all 0, so the two bands shade differently.
        formatting.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
        formatting.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);

        // Bold is switched back on for this corner cell. The first-row and last-column formats
        // turn it off, and this cell sits where they meet.
        formatting = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        formatting.getCharacterFormat().setBold(true);
        formatting.getCharacterFormat().setBoldBidi(true);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        // The opposite corner gets the same treatment, restoring bold where the last row meets the
        // first column. The other two corners are not given formats here.
        formatting = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        formatting.getCharacterFormat().setBold(true);
        formatting.getCharacterFormat().setBoldBidi(true);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
    }
}
