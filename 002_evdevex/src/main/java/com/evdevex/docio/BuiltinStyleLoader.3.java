package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Holds loaders that write fixed formatting values into built-in styles.
 */
public class BuiltinStyleLoader {

    /**
     * Applies the light list table style settings (paragraph, table, border and
     * conditional formatting) to the given style.
     */
    private static void loadStyleLightList(IStyle style, ColorSupport borderColor, ColorSupport backColor) throws Exception {
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(9, (float)0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(52, (float)12);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent((float)0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop((float)0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom((float)(float)(float)0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float)5.4);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float)5.4);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float)1);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace((float)(float)(float)0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float)1);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace((float)(float)(float)0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float)1);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace((float)(float)(float)0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float)1);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(borderColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace((float)(float)(float)0);
        // From here on the style is expected to be a WTableStyle, as in the table-level settings
        // above. Each band below starts from the style's own conditionalFormat entry for its type.
        ConditionalFormattingStyle firstRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Property 8 is zeroed for the header row but not on the table's own paragraph format.
        // Properties 9 and 52 and the Multiple rule repeat the table-level values.
        firstRow.getParagraphFormat().setPropertyValue(8, (float)(float)(float)0);
        firstRow.getParagraphFormat().setPropertyValue(9, (float)(float)(float)0);
        firstRow.getParagraphFormat().setPropertyValue(52, (float)12);
        firstRow.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        // BoldBidi is set with Bold so that right-to-left and complex-script runs in the header
        // are bold too.
        firstRow.getCharacterFormat().setBold(true);
        firstRow.getCharacterFormat().setBoldBidi(true);
        // The header text is white with alpha 255, so it is fully opaque over the backColor fill.
        firstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // This is the only place backColor is used. Only the header row gets a fill.
        firstRow.getCellProperties().setBackColor(backColor.clone());
        // The foreground is white with alpha 0, which is fully transparent. With TextureNone, no
        // pattern is applied, so the header fill comes from backColor alone.
        firstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstRow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lastRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        // The last row repeats the header's paragraph and bold settings. It gets no text color or
        // fill, so only its borders set it apart.
        lastRow.getParagraphFormat().setPropertyValue(8, (float)(float)(float)0);
        lastRow.getParagraphFormat().setPropertyValue(9, (float)(float)(float)0);
        lastRow.getParagraphFormat().setPropertyValue(52, (float)12);
        lastRow.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        lastRow.getCharacterFormat().setBold(true);
        lastRow.getCharacterFormat().setBoldBidi(true);
        // This is the only Double border in the style and the only line width other than 1. It
        // marks the last row off from the rows above it. The other three sides stay Single at 1.
        lastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
        lastRow.getCellProperties().getBorders().getTop().setLineWidth((float)0.75);
        lastRow.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        lastRow.getCellProperties().getBorders().getTop().setSpace((float)(float)(float)0);
        lastRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lastRow.getCellProperties().getBorders().getBottom().setLineWidth((float)1);
        lastRow.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        lastRow.getCellProperties().getBorders().getBottom().setSpace((float)(float)(float)0);
        lastRow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        lastRow.getCellProperties().getBorders().getLeft().setLineWidth((float)1);
        lastRow.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        lastRow.getCellProperties().getBorders().getLeft().setSpace((float)(float)(float)0);
        lastRow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        lastRow.getCellProperties().getBorders().getRight().setLineWidth((float)1);
        lastRow.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        lastRow.getCellProperties().getBorders().getRight().setSpace((float)(float)(float)0);
        // The first and last columns only turn bold. They get no borders or fill of their own.
        ConditionalFormattingStyle firstColumn = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumn.getCharacterFormat().setBold(true);
        firstColumn.getCharacterFormat().setBoldBidi(true);
        ConditionalFormattingStyle lastColumn = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumn.getCharacterFormat().setBold(true);
        lastColumn.getCharacterFormat().setBoldBidi(true);
        // Odd column bands get a full single-line box in borderColor. Even bands get no entry
        // here, so they keep the table-level borders.
        ConditionalFormattingStyle oddColumnBanding = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        oddColumnBanding.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        oddColumnBanding.getCellProperties().getBorders().getTop().setLineWidth((float)1);
        oddColumnBanding.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        oddColumnBanding.getCellProperties().getBorders().getTop().setSpace((float)(float)(float)0);
        oddColumnBanding.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        oddColumnBanding.getCellProperties().getBorders().getBottom().setLineWidth((float)1);
        oddColumnBanding.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        oddColumnBanding.getCellProperties().getBorders().getBottom().setSpace((float)(float)(float)0);
        oddColumnBanding.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        oddColumnBanding.getCellProperties().getBorders().getLeft().setLineWidth((float)1);
        oddColumnBanding.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        oddColumnBanding.getCellProperties().getBorders().getLeft().setSpace((float)(float)(float)0);
        oddColumnBanding.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        oddColumnBanding.getCellProperties().getBorders().getRight().setLineWidth((float)1);
        oddColumnBanding.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        oddColumnBanding.getCellProperties().getBorders().getRight().setSpace((float)(float)(float)0);
        // Odd row bands mirror the odd column bands side for side. Where both apply, a cell gets
        // the same box either way.
        ConditionalFormattingStyle oddRowBanding = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddRowBanding.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        oddRowBanding.getCellProperties().getBorders().getTop().setLineWidth((float)1);
        oddRowBanding.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        oddRowBanding.getCellProperties().getBorders().getTop().setSpace((float)(float)(float)0);
        oddRowBanding.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        oddRowBanding.getCellProperties().getBorders().getBottom().setLineWidth((float)1);
        oddRowBanding.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        oddRowBanding.getCellProperties().getBorders().getBottom().setSpace((float)(float)(float)0);
        oddRowBanding.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        oddRowBanding.getCellProperties().getBorders().getLeft().setLineWidth((float)1);
        oddRowBanding.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        oddRowBanding.getCellProperties().getBorders().getLeft().setSpace((float)(float)(float)0);
        oddRowBanding.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        oddRowBanding.getCellProperties().getBorders().getRight().setLineWidth((float)1);
        oddRowBanding.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        oddRowBanding.getCellProperties().getBorders().getRight().setSpace((float)(float)(float)0);
    }

}
