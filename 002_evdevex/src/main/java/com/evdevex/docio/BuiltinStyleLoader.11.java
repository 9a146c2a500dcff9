package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Each loader fills an existing style in place, reading it as a WTableStyle on every access rather
 * than keeping one cast reference.
 */
public class BuiltinStyleLoader {

    /**
     * Applies the colorful grid table style settings: base table formatting plus the
     * conditional formats for the first and last rows and columns and the odd banding.
     */
    private static void loadStyleColorfulGrid(IStyle style, ColorSupport backColor, ColorSupport rowColor, ColorSupport columnColor, ColorSupport bandColor) throws Exception {
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(9, 0f);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(52, 12f);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(0.5f);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0f);
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(backColor.clone());
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Only the conditional formats below change the look of the table's edges and bands. Every
        // cell shading here sets the fore color to white with alpha 0, which is fully transparent.
        // With TextureNone no pattern is drawn, so only the back color fills the cell.
        ConditionalFormattingStyle conditionalStyle = ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalStyle.getCharacterFormat().setBold(true);
        conditionalStyle.getCharacterFormat().setBoldBidi(true);
        // The first and last rows share rowColor. The first row sets no text color, so it keeps
        // the black text from the base character format.
        conditionalStyle.getCellProperties().setBackColor(rowColor.clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Unlike the first row, the last row sets its black text color explicitly. It is also bold
        // in both Latin and bidirectional text.
        ConditionalFormattingStyle conditionalStyle2 = ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalStyle2.getCharacterFormat().setBold(true);
        conditionalStyle2.getCharacterFormat().setBoldBidi(true);
        conditionalStyle2.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle2.getCellProperties().setBackColor(rowColor.clone());
        conditionalStyle2.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle2.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The first and last columns use opaque white text on columnColor and are not bold, unlike
        // the header and total rows.
        ConditionalFormattingStyle conditionalStyle3 = ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalStyle3.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle3.getCellProperties().setBackColor(columnColor.clone());
        conditionalStyle3.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle3.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle conditionalStyle4 = ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalStyle4.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle4.getCellProperties().setBackColor(columnColor.clone());
        conditionalStyle4.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle4.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Odd column and odd row bands both use bandColor, while even bands keep the base
        // backColor. The row and column stripe sizes were set to 1 above, so each band spans one
        // row or one column. For example, columns 1, 3 and 5 are shaded and columns 2 and 4 are
        // not.
        ConditionalFormattingStyle conditionalStyle5 = ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        conditionalStyle5.getCellProperties().setBackColor(bandColor.clone());
        conditionalStyle5.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle5.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle conditionalStyle6 = ((WTableStyle) ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        conditionalStyle6.getCellProperties().setBackColor(bandColor.clone());
        conditionalStyle6.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle6.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
    }
}
