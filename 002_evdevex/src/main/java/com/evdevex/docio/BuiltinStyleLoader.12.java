package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Fills built-in styles with fixed property values. Each loader writes onto the style object it is
 * given and returns nothing.
 */
public class BuiltinStyleLoader {

    /**
     * The style must be both a Style and a WTableStyle, because every step casts it to those
     * types. The table-wide part gives only horizontal padding (5.4 on each side), while top and
     * bottom padding and the left indent stay at 0.
     */
    private static void loadStyleTable3Deffects1(IStyle style) throws Exception {
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float) 5.4);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float) 5.4);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(255,255,255,255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(255,192,192,192).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // Each conditionalFormat call fetches the format for one table region. All eight regions
        // get the same diagonal reset: type None, black, zero space and zero width, so none of
        // them draws a diagonal line.
        ConditionalFormattingStyle firstRowStyle;
        firstRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Both bold flags are set so that bidirectional text in the first row is bold as well.
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // Opaque ARGB (255,128,0,128). Among the row and column formats, only the first row sets
        // its own text colour.
        firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255,128,0,128).clone());
        // The header and footer edges form a grey and white pair, both single lines 0.75 wide. The
        // first row's bottom is grey (128,128,128) and the last row's top is white (255,255,255).
        // The columns repeat the pairing, grey on the first column's right edge and white on the
        // last column's left edge.
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255,128,128,128).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth((float) 0.75);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The last row sets no character format, only its top edge and the diagonal reset.
        ConditionalFormattingStyle lastRowStyle;
        lastRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255,255,255,255).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth((float) 0.75);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The first column mirrors the first row: bold text and a grey single line, here on the
        // right edge instead of the bottom.
        ConditionalFormattingStyle firstColumnStyle;
        firstColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumnStyle.getCharacterFormat().setBold(true);
        firstColumnStyle.getCharacterFormat().setBoldBidi(true);
        firstColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        firstColumnStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255,128,128,128).clone());
        firstColumnStyle.getCellProperties().getBorders().getRight().setSpace(0);
        firstColumnStyle.getCellProperties().getBorders().getRight().setLineWidth((float) 0.75);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The last column mirrors the last row: no character format, only a white single line,
        // here on the left edge.
        ConditionalFormattingStyle lastColumnStyle;
        lastColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255,255,255,255).clone());
        lastColumnStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setLineWidth((float) 0.75);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The four corner formats clear exactly the edges that the row and column formats draw:
        // FirstRow's bottom, LastRow's top, FirstColumn's right and LastColumn's left. This one
        // clears Bottom, drawn by FirstRow, and Left, drawn by LastColumn. If a row or column
        // border moves, move the matching corner reset with it.
        ConditionalFormattingStyle firstRowLastCellStyle;
        firstRowLastCellStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        firstRowLastCellStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getBottom().setLineWidth(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setLineWidth(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Clears Bottom, drawn by FirstRow, and Right, drawn by FirstColumn.
        ConditionalFormattingStyle firstRowFirstCellStyle;
        firstRowFirstCellStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        firstRowFirstCellStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.None);
        firstRowFirstCellStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
        firstRowFirstCellStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getBottom().setLineWidth(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.None);
        firstRowFirstCellStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
        firstRowFirstCellStyle.getCellProperties().getBorders().getRight().setSpace(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getRight().setLineWidth(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Clears Top, drawn by LastRow, and Left, drawn by LastColumn.
        ConditionalFormattingStyle lastRowLastCellStyle;
        lastRowLastCellStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowLastCell);
        lastRowLastCellStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.None);
        lastRowLastCellStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
        lastRowLastCellStyle.getCellProperties().getBorders().getTop().setSpace(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getTop().setLineWidth(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.None);
        lastRowLastCellStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
        lastRowLastCellStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getLeft().setLineWidth(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Clears Top, drawn by LastRow, and Right, drawn by FirstColumn. This is also the only
        // corner format that sets a text colour.
        ConditionalFormattingStyle lastRowFirstCellStyle;
        lastRowFirstCellStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        // Opaque ARGB (255,0,0,128). Only this region and the first row set a text colour.
        lastRowFirstCellStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255,0,0,128).clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setSpace(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setLineWidth(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getRight().setSpace(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getRight().setLineWidth(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

    }

}
