package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Holds the code that fills a style object with the formatting of a built-in style.
 */
public class BuiltinStyleLoader {

    /**
     * Applies the table properties and the conditional row, column and banding formatting of a built-in
     * table style.
     */
    private static void loadStyleTableColumns2(IStyle style) throws Exception {
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setBold(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setBoldBidi(true);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
                .setTop(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
                .setBottom(0f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
                .setLeft(5.4f);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
                .setRight(5.4f);
        // Each conditionalFormat call is followed by the setters for that region, and the same
        // variable is reassigned for every region. A setter moved below the next reassignment
        // would format a different region.
        ConditionalFormattingStyle conditionalFormattingStyle = ((WTableStyle) ObjectSupport.instanceOf(style,
                WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalFormattingStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Every region below sets both diagonals to None, black, zero space and zero line width.
        // This keeps diagonal borders out of every conditional region this style defines.
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // With TextureSolid the fore color covers the whole cell. The first row therefore shows
        // white text on a 0,0,128 fill rather than on the white back color.
        conditionalFormattingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        conditionalFormattingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        conditionalFormattingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.LastRow);
        // The whole table was made bold above. The last row turns bold off again, and so do the
        // first and last columns below. The first row sets no bold of its own, so only the
        // table-wide bold applies to it.
        conditionalFormattingStyle.getCharacterFormat().setBold(false);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(false);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalFormattingStyle.getCharacterFormat().setBold(false);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(false);
        // Only the first column gives its text an explicit opaque black. The other regions either
        // set white, clear the color or leave it unset.
        conditionalFormattingStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalFormattingStyle.getCharacterFormat().setBold(false);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(false);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // The odd column bands set their text color to ColorSupport.Empty rather than to a
        // concrete color.
        conditionalFormattingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // The band shade mixes a 30 percent pattern of black fore color over the white back color.
        // These bands alternate with the ones defined next.
        conditionalFormattingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture30Percent);
        conditionalFormattingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        conditionalFormattingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 255, 0).clone());
        // The even column bands use a lighter 25 percent pattern with a 0,255,0 fore color over
        // white. This makes them distinct from the odd bands.
        conditionalFormattingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
        conditionalFormattingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        // This corner cell also lies in the last column, where bold is turned off. Bold is
        // therefore set here explicitly for this cell.
        conditionalFormattingStyle.getCharacterFormat().setBold(true);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
                .conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        // This corner cell also lies in the last row and the first column, where bold is turned
        // off. Bold is therefore set here explicitly, as for the first-row last cell.
        conditionalFormattingStyle.getCharacterFormat().setBold(true);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
    }

}
