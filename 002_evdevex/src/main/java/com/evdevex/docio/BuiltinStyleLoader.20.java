package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Fills built-in table style definitions. Each loader writes fixed values into a style it is given
 * and creates nothing itself. All colors are built with an alpha of 255, so none of them are
 * transparent.
 */
public class BuiltinStyleLoader {
    /**
     * Every line casts the same style object again, so the caller must pass an object that is both
     * a Style and a WTableStyle. Only the first line goes through Style; the rest of the method
     * works on table properties and conditional formats.
     */
    private static void loadStyleTableColumns5(IStyle style) throws Exception {
        ((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth(0.75F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor((ColorSupport.fromArgb(255, 192, 192, 192)).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace(0.0F);
        // Columns5 enables column banding with a stripe of 1. It fills OddColumnBanding and
        // EvenColumnBanding and no row banding formats, so changing the stripe kind means changing
        // the formats set below as well. The outer borders above are 1.5 wide against 0.75 for the
        // inner vertical lines, so the frame is twice as heavy as the column separators.
        ConditionalFormattingStyle conditionalFormatting = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Each bold or italic flag is paired with its Bidi counterpart so that both stay equal.
        // The first row is the only area that is also italic.
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        conditionalFormatting.getCharacterFormat().setItalic(true);
        conditionalFormatting.getCharacterFormat().setItalicBidi(true);
        // The header's bottom line is opaque grey at 0.75, half the width of the outer table
        // border. The last row mirrors it with a top line of the same color and width.
        conditionalFormatting.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalFormatting.getCellProperties().getBorders().getBottom().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        conditionalFormatting.getCellProperties().getBorders().getBottom().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getBottom().setLineWidth(0.75F);
        // Both diagonals are written out as no border with black color, zero space and zero width.
        // This is repeated in every conditional format so each one carries explicit diagonal
        // values.
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // The variable is reused. From here on every setter applies to the last row's format, so a
        // new area must be fetched before its setters run.
        conditionalFormatting = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        conditionalFormatting.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalFormatting.getCellProperties().getBorders().getTop().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        conditionalFormatting.getCellProperties().getBorders().getTop().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getTop().setLineWidth(0.75F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // First and last columns only add bold plus the explicit empty diagonals. They have no
        // borders or shading of their own.
        conditionalFormatting = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        conditionalFormatting = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // Odd columns are shaded with a solid texture from an opaque white back color and a
        // lighter grey fore color. The grey matches the inner vertical border color set above.
        conditionalFormatting = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
        conditionalFormatting.getCellProperties().setBackColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        conditionalFormatting.getCellProperties().setForeColor((ColorSupport.fromArgb(255, 192, 192, 192)).clone());
        conditionalFormatting.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // Even columns get only an empty text color. Unlike odd columns they receive no back
        // color, fore color or texture here.
        conditionalFormatting = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
    }

    /**
     * This method has the same casting precondition as loadStyleTableColumns5. Here banding runs
     * by rows: RowStripe is set to 1 and only the first row and the odd and even row formats are
     * filled. Column formats are left untouched.
     */
    private static void loadStyleTableContemporary(IStyle style) throws Exception {
        ((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(2.25F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth(2.25F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace(0.0F);
        // No outer borders are set for this style. Only the inner horizontal and vertical lines
        // are given, both opaque white at 2.25 wide, so cells are separated by white gaps over
        // their shading.
        ConditionalFormattingStyle conditionalFormatting = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        // The header text color is set to the empty color rather than a concrete one. The odd and
        // even row formats below do the same.
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().setBackColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        conditionalFormatting.getCellProperties().setForeColor((ColorSupport.fromArgb(255, 0, 0, 0)).clone());
        // The header row and even rows both use Texture20Percent over the same black fore and
        // white back colors, so they shade alike. Odd rows at 5 percent come out lighter. Keep the
        // three in step if one is changed.
        conditionalFormatting.getCellProperties().setTextureStyle(TextureStyle.Texture20Percent);
        conditionalFormatting = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().setBackColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        conditionalFormatting.getCellProperties().setForeColor((ColorSupport.fromArgb(255, 0, 0, 0)).clone());
        // Odd rows use the lighter 5 percent texture so they alternate with the 20 percent even
        // rows.
        conditionalFormatting.getCellProperties().setTextureStyle(TextureStyle.Texture5Percent);
        conditionalFormatting = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().setBackColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        conditionalFormatting.getCellProperties().setForeColor((ColorSupport.fromArgb(255, 0, 0, 0)).clone());
        conditionalFormatting.getCellProperties().setTextureStyle(TextureStyle.Texture20Percent);
    }
}
