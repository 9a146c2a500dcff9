package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Holds static loaders that fill a built-in table style with fixed formatting and the colors the
 * caller passes in.
 */
public class BuiltinStyleLoader {

    //#region MediumGrid2

    /**
    * Loads the properties of the MediumGrid2 table style.
    * 
    * @param style the table style
    * @param borderColor the color of the table and banding borders
    * @param backColor the background color of the table cells
    * @param firstRowColor the background color of the first row
    * @param lastColumnColor the background color of the last column
    * @param bandCellColor the background color of the banded rows and columns
    * @throws Exception Throws the Exception
    */
    private static void loadStyleMediumGrid2(IStyle style, ColorSupport borderColor, ColorSupport backColor, ColorSupport firstRowColor, ColorSupport lastColumnColor, ColorSupport bandCellColor) throws Exception {
        // character format
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        // paragraph format
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(9, 0.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(52, 12.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        // table properties: row and column band size
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        // cell margins
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);
        // table borders: top
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0f);
        // bottom
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0f);
        // left
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(1.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0f);
        // right
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(1.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(borderColor.clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0f);
        // inside horizontal
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(1.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(borderColor.clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0f);
        // inside vertical
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth(1.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(borderColor.clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace(0f);
        // cell shading
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(backColor.clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // first row
        ConditionalFormattingStyle cf1 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold is set for both normal and right-to-left text, so a right-to-left header row is
        // bold as well.
        cf1.getCharacterFormat().setBold(true);
        cf1.getCharacterFormat().setBoldBidi(true);
        cf1.getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        // Every color is cloned before it is stored, so the style never holds the caller's
        // ColorSupport instance or one shared by several properties.
        cf1.getCellProperties().setBackColor(firstRowColor.clone());
        // Alpha is 0, so this pattern color is fully transparent. With TextureNone there is no
        // pattern, and the back color alone fills the cell.
        cf1.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf1.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // last row
        ConditionalFormattingStyle cf2 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        cf2.getCharacterFormat().setBold(true);
        cf2.getCharacterFormat().setBoldBidi(true);
        cf2.getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        // The last row gets only a top rule, separating it from the body.
        cf2.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        // This is 1.5, heavier than the 1.0 table borders.
        cf2.getCellProperties().getBorders().getTop().setLineWidth(1.5f);
        // This is fixed opaque black rather than borderColor, so the rule does not follow the
        // caller's border color.
        cf2.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        cf2.getCellProperties().getBorders().getTop().setSpace(0f);
        // The other sides are Cleared, so the single 1.0 table borders set above are not applied
        // to last-row cells.
        cf2.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        cf2.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        cf2.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        cf2.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        cf2.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // Opaque white replaces backColor in the last row.
        cf2.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        cf2.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf2.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // first column
        ConditionalFormattingStyle cf3 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        cf3.getCharacterFormat().setBold(true);
        cf3.getCharacterFormat().setBoldBidi(true);
        cf3.getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        // First-column cells drop all borders, the same way the last row does, except that no top
        // rule is added.
        cf3.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // Opaque white replaces backColor here as well. The first column is set off by bold text,
        // not by color.
        cf3.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        cf3.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf3.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // last column
        ConditionalFormattingStyle cf4 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        // Bold is set to false explicitly rather than left unset, so the last column stays plain
        // even though the first row and first column are bold.
        cf4.getCharacterFormat().setBold(false);
        cf4.getCharacterFormat().setBoldBidi(false);
        cf4.getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        cf4.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The last column is the only column condition that takes a caller color. Its borders are
        // still cleared.
        cf4.getCellProperties().setBackColor(lastColumnColor.clone());
        cf4.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf4.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // odd column banding
        ConditionalFormattingStyle cf5 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // Odd column bands change only the shading and keep the table borders. Only every other
        // column is affected, because the column stripe size is 1.
        cf5.getCellProperties().setBackColor(bandCellColor.clone());
        cf5.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf5.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // odd row banding
        ConditionalFormattingStyle cf6 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        // Odd row bands redraw the inside borders at 0.75, thinner than the 1.0 table borders, in
        // the same borderColor.
        cf6.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        cf6.getCellProperties().getBorders().getHorizontal().setLineWidth(0.75f);
        cf6.getCellProperties().getBorders().getHorizontal().setColor(borderColor.clone());
        cf6.getCellProperties().getBorders().getHorizontal().setSpace(0f);
        cf6.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        cf6.getCellProperties().getBorders().getVertical().setLineWidth(0.75f);
        cf6.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        cf6.getCellProperties().getBorders().getVertical().setSpace(0f);
        // Odd row and odd column bands share bandCellColor, so a cell in both gets the same fill.
        cf6.getCellProperties().setBackColor(bandCellColor.clone());
        cf6.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf6.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // first cell of the first row
        ConditionalFormattingStyle cf7 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        // The top-left corner cell is opaque white, overriding firstRowColor for that one cell. It
        // sets no character format, so the bold text from the first row is left as is.
        cf7.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        cf7.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf7.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

    }

    //#endregion

}
