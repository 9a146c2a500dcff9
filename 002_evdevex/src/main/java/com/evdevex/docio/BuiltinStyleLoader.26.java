package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * This file shows one part of the BuiltinStyleLoader class. The part loads the
 * built-in table grid and table list styles into a given style, setting table
 * properties, borders, cell properties and conditional formatting for each.
 */
public class BuiltinStyleLoader {

    /**
     * Applies the fixed Table Grid 8 settings to the given style. Every step casts the same
     * argument to Style or WTableStyle, so the caller must pass a style that works as both. Values
     * are only written, never read, so calling this twice leaves the same result.
     */
    private static void loadStyleTableGrid8(IStyle style) throws Exception {

        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float) 5.4);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float) 5.4);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float) 0.75);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float) 0.75);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float) 0.75);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float) 0.75);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth((float) 0.75);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth((float) 0.75);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace(0);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The format returned here is changed in place and never stored back. The settings below
        // take effect only through the object that conditionalFormat returns for this style.
        ConditionalFormattingStyle firstRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);

        // Bold is always set together with its Bidi counterpart, so right-to-left runs in the
        // header get the same weight. The list style does the same for italic.
        firstRow.getCharacterFormat().setBold(true);

        firstRow.getCharacterFormat().setBoldBidi(true);

        // The header text is set explicitly to opaque white (255, 255, 255, 255). The last row and
        // last column below use ColorSupport.Empty instead.
        firstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());

        // Every conditional format in both methods resets both diagonals to None, with a black
        // color and zero width and spacing. This keeps a region-specific format from drawing
        // diagonal lines inside cells.
        firstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // With a solid texture, this header pairs an opaque white back color with a fore color of
        // (255, 0, 0, 128). That is the same ARGB value as every table border above, so the header
        // shading and the grid lines stay the same color.
        firstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        firstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        ConditionalFormattingStyle lastRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);

        lastRow.getCharacterFormat().setBold(true);

        lastRow.getCharacterFormat().setBoldBidi(true);

        // The last row is bold but leaves its text color as ColorSupport.Empty. Unlike the header,
        // it sets no shading.
        lastRow.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());

        lastRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The last column only makes its text bold and clears the diagonals. It gets no shading or
        // border lines of its own.
        ConditionalFormattingStyle lastColumn = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);

        lastColumn.getCharacterFormat().setBold(true);

        lastColumn.getCharacterFormat().setBoldBidi(true);

        lastColumn.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());

        lastColumn.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastColumn.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastColumn.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastColumn.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastColumn.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastColumn.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastColumn.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastColumn.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Applies the fixed Table List 1 settings. It follows the same pattern as Table Grid 8, but it
     * adds row striping and banding formats and has no inside horizontal or vertical borders.
     */
    private static void loadStyleTableList1(IStyle style) throws Exception {

        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float) 5.4);


        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float) 5.4);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float) 1.5);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float) 1.5);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float) 0.75);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0);

        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float) 0.75);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0);
        ConditionalFormattingStyle firstRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);

        firstRow.getCharacterFormat().setBold(true);

        firstRow.getCharacterFormat().setBoldBidi(true);

        // Italic is paired with its Bidi counterpart for the same reason as bold.
        firstRow.getCharacterFormat().setItalic(true);

        firstRow.getCharacterFormat().setItalicBidi(true);

        firstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 128, 0, 0).clone());

        // The header gets a black 0.75 bottom edge of its own, on top of the table's outer
        // borders.
        firstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRow.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRow.getCellProperties().getBorders().getBottom().setLineWidth((float) 0.75);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Header shading uses opaque white back and (192, 192, 192) fore with a solid texture.
        // This is the same triple used for odd row banding below, so the header and odd bands
        // share one look.
        firstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        firstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        ConditionalFormattingStyle lastRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);

        // The last row gets a black 0.75 top edge, which mirrors the header's bottom edge.
        lastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRow.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastRow.getCellProperties().getBorders().getTop().setSpace(0);
        lastRow.getCellProperties().getBorders().getTop().setLineWidth((float) 0.75);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Only odd bands get shading. Even bands below set just the text color and diagonals, so
        // they show the table's default cell appearance.
        ConditionalFormattingStyle oddRowBanding = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);

        oddRowBanding.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());

        oddRowBanding.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        oddRowBanding.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        oddRowBanding.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        oddRowBanding.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        oddRowBanding.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        oddRowBanding.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        oddRowBanding.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        oddRowBanding.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        oddRowBanding.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        oddRowBanding.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        oddRowBanding.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        ConditionalFormattingStyle evenRowBanding = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenRowBanding);

        evenRowBanding.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());

        evenRowBanding.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        evenRowBanding.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        evenRowBanding.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        evenRowBanding.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        evenRowBanding.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        evenRowBanding.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        evenRowBanding.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        evenRowBanding.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The first cell of the last row adds only bold. Any other look it has depends on how the
        // last row format is combined with it.
        ConditionalFormattingStyle lastRowFirstCell = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);

        lastRowFirstCell.getCharacterFormat().setBold(true);

        lastRowFirstCell.getCharacterFormat().setBoldBidi(true);

        lastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }
}
