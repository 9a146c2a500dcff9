package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Holds loaders that fill a table style with fixed values. Only the colors that vary between
 * variants of a style are passed in as parameters.
 */
public class BuiltinStyleLoader {

    // Applies the dark list table style: text, paragraph, table, cell and conditional formatting properties.
    private static void loadStyleDarkList(IStyle style, ColorSupport backColor, ColorSupport lastRowColor,
                                          ColorSupport bandCellColor) throws Exception {
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(9, 0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(52, 12f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(backColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Each conditional format sets all six borders, either to a visible line or to Cleared,
        // and then its shading. The one line it keeps faces the table body: bottom here, top for
        // the last row, right for the first column and left for the last column. That line is
        // always 2.25 wide, opaque white and has no spacing.
        ConditionalFormattingStyle lookFirstRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        lookFirstRow.getCharacterFormat().setBold(true);
        // Bold is set for both ordinary and bidirectional text, so the header is bold in either
        // kind of text.
        lookFirstRow.getCharacterFormat().setBoldBidi(true);
        lookFirstRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookFirstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lookFirstRow.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        // Every color is cloned as it is set, including the parameters, so no two properties
        // receive the same color object.
        lookFirstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lookFirstRow.getCellProperties().getBorders().getBottom().setSpace(0f);
        lookFirstRow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookFirstRow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookFirstRow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookFirstRow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The header shading is a fixed opaque black rather than a parameter, so every variant
        // built here has the same first row.
        lookFirstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // This fore color has alpha 0, which makes it a fully transparent white. With TextureNone
        // no pattern is drawn, so the back color alone gives the shading.
        lookFirstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookFirstRow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookLastRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        lookLastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lookLastRow.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
        lookLastRow.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lookLastRow.getCellProperties().getBorders().getTop().setSpace(0f);
        lookLastRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookLastRow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookLastRow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookLastRow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookLastRow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The last row is the only area shaded with lastRowColor. The table body uses backColor.
        lookLastRow.getCellProperties().setBackColor(lastRowColor.clone());
        lookLastRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookLastRow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookFirstColumn = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        lookFirstColumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookFirstColumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookFirstColumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookFirstColumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        lookFirstColumn.getCellProperties().getBorders().getRight().setLineWidth(2.25f);
        lookFirstColumn.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lookFirstColumn.getCellProperties().getBorders().getRight().setSpace(0f);
        lookFirstColumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookFirstColumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The first column, the last column and both banding types all use bandCellColor. They
        // match in shading and differ only in their borders.
        lookFirstColumn.getCellProperties().setBackColor(bandCellColor.clone());
        lookFirstColumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookFirstColumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookLastColumn = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        lookLastColumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        lookLastColumn.getCellProperties().getBorders().getLeft().setLineWidth(2.25f);
        lookLastColumn.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lookLastColumn.getCellProperties().getBorders().getLeft().setSpace(0f);
        lookLastColumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().setBackColor(bandCellColor.clone());
        lookLastColumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookLastColumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookOddColumn = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // Banded cells clear every border, including the inner horizontal and vertical ones. The
        // contrast between bands therefore comes from shading alone.
        lookOddColumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().setBackColor(bandCellColor.clone());
        lookOddColumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookOddColumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookOddRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        lookOddRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().setBackColor(bandCellColor.clone());
        lookOddRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookOddRow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
    }
}
