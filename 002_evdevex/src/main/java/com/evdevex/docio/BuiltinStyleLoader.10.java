package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

public class BuiltinStyleLoader {
    /**
     * Applies the Colorful Shading look to a table style: black body text, cells filled with
     * backColor, a 3pt top border in topBorderColor, 0.5pt outer borders in borderColor and white
     * 0.5pt inside borders. style must be a WTableStyle, because every access goes through that
     * cast. Each colour argument is passed on as clone() rather than as the argument itself.
     */
    private static void loadStyleColorfulShading(final IStyle style, final ColorSupport topBorderColor,
                                                 final ColorSupport borderColor, final ColorSupport backColor,
                                                 final ColorSupport lastRowColor, final ColorSupport bandColumnColor,
                                                 final ColorSupport bandRowColor) throws Exception {
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getParagraphFormat().setPropertyValue(9, 0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getParagraphFormat().setPropertyValue(52, 12f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().setRowStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().setColumnStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().setLeftIndent(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getPaddings().setRight(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getTop().setLineWidth(3f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getTop().setColor(topBorderColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getTop().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getBottom().setLineWidth(0.5f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getBottom().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getLeft().setLineWidth(0.5f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getLeft().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getRight().setLineWidth(0.5f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getRight().setColor(borderColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getRight().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getHorizontal().setLineWidth(0.5f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getHorizontal()
                .setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getHorizontal().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getVertical().setLineWidth(0.5f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getVertical()
                .setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getBorders().getVertical().setSpace(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getCellProperties().setBackColor(backColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle firstRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // The header's top, side and inside borders are Cleared rather than left unset. That
        // leaves the 3pt line in topBorderColor along its bottom edge as its only border, matching
        // the 3pt top border of the table.
        firstRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(3f);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(topBorderColor.clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstRowStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstRowStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstRowStyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstRowStyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The header is filled white, unlike the body's backColor, and its text stays black from
        // the table-level format.
        firstRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Alpha 0 makes the fore colour fully transparent. With TextureNone, the back colour set
        // just above is the cell's only fill. The same pairing recurs in every section of both
        // methods.
        firstRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle lastRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCharacterFormat().setBold(true);
        lastRowStyle.getCharacterFormat().setBoldBidi(true);
        // The last row shows white bold text on lastRowColor, separated from the body by a 0.75pt
        // white line.
        lastRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        lastRowStyle.getCellProperties().getBorders().getTop()
                .setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0f);
        lastRowStyle.getCellProperties().setBackColor(lastRowColor.clone());
        lastRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // lastRowColor is reused for both edge columns, so they share the last row's fill and
        // white text. The parameter is not specific to rows.
        final ConditionalFormattingStyle firstColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumnStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstColumnStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        firstColumnStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        firstColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        // Inside the first column only the horizontal border is kept. It is drawn in the same
        // lastRowColor as the fill, so cells stacked in that column are divided by a line that
        // matches their background.
        firstColumnStyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        firstColumnStyle.getCellProperties().getBorders().getHorizontal().setLineWidth(0.5f);
        firstColumnStyle.getCellProperties().getBorders().getHorizontal().setColor(lastRowColor.clone());
        firstColumnStyle.getCellProperties().getBorders().getHorizontal().setSpace(0f);
        firstColumnStyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        firstColumnStyle.getCellProperties().setBackColor(lastRowColor.clone());
        firstColumnStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstColumnStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle lastColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumnStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // The last column clears every border, so unlike the first column it has no horizontal
        // dividers.
        lastColumnStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().setBackColor(lastRowColor.clone());
        lastColumnStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastColumnStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Banding only changes the fill. Borders and text are inherited from the table-level
        // format.
        final ConditionalFormattingStyle oddColumnBandingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        oddColumnBandingStyle.getCellProperties().setBackColor(bandColumnColor.clone());
        oddColumnBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddColumnBandingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle oddRowBandingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddRowBandingStyle.getCellProperties().setBackColor(bandRowColor.clone());
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The name is matched as this exact literal, so only the Accent 3 variant keeps the first
        // and last column text colour in its header corners. Any other name gets the two
        // black-text corner formats below, including a renamed copy of the Accent 3 style.
        if (!ObjectSupport.equals(style.getName(),
                "Colorful Shading Accent 3")) {
            // The first and last column formats set white text, but the header row is filled
            // white. These corner formats set the header's outer cells back to black text.
            final ConditionalFormattingStyle firstRowLastCellStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                    .conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
            firstRowLastCellStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            final ConditionalFormattingStyle firstRowFirstCellStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                    .conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
            firstRowFirstCellStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        }
    }

    /**
     * Applies the Colorful List look to a table style. The table level sets no borders, only black
     * text, paragraph spacing, padding and a backColor fill. style must be a WTableStyle, since
     * every access goes through that cast. Each colour argument is passed on as clone().
     */
    private static void loadStyleColorfulList(final IStyle style, final ColorSupport backColor, final ColorSupport rowColor,
                                              final ColorSupport bandColumnColor, final ColorSupport bandRowColor) throws Exception {
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getParagraphFormat().setPropertyValue(9, 0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getParagraphFormat().setPropertyValue(52, 12f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().setRowStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().setColumnStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().setLeftIndent(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getTableProperties().getPaddings().setRight(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getCellProperties().setBackColor(backColor.clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle firstRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // The header shows white bold text on rowColor, with a 1.5pt white line beneath it.
        firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5f);
        firstRowStyle.getCellProperties().getBorders().getBottom()
                .setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstRowStyle.getCellProperties().setBackColor(rowColor.clone());
        firstRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle lastRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCharacterFormat().setBold(true);
        lastRowStyle.getCharacterFormat().setBoldBidi(true);
        // The last row reverses the header: text in rowColor on a white fill, with a 1.5pt black
        // line above it.
        lastRowStyle.getCharacterFormat().setTextColor(rowColor.clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(1.5f);
        lastRowStyle.getCellProperties().getBorders().getTop()
                .setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0f);
        lastRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Both edge columns only turn bold. Their fill and borders come from the table-level
        // format or from banding.
        final ConditionalFormattingStyle firstColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumnStyle.getCharacterFormat().setBold(true);
        firstColumnStyle.getCharacterFormat().setBoldBidi(true);
        final ConditionalFormattingStyle lastColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumnStyle.getCharacterFormat().setBold(true);
        lastColumnStyle.getCharacterFormat().setBoldBidi(true);
        final ConditionalFormattingStyle oddColumnBandingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // Odd column bands clear all six borders before taking bandColumnColor. Odd row bands
        // below set only a fill.
        oddColumnBandingStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().setBackColor(bandColumnColor.clone());
        oddColumnBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddColumnBandingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle oddRowBandingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.OddRowBanding);
        // Odd row bands set only bandRowColor and leave borders as inherited.
        oddRowBandingStyle.getCellProperties().setBackColor(bandRowColor.clone());
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
    }
}
