package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Holds static loaders, each of which writes one built-in table style's settings onto a style
 * object passed in by the caller.
 */
public class BuiltinStyleLoader {

    /**
     * Fills the passed style with the Colorful 1 table look. The style must be a WTableStyle that
     * is also a Style, because every setting is reached through casts to those two classes.
     * Properties not set here are left as the style already had them.
     */
    private static void loadStyleTableColorful1(IStyle style) throws Exception {
        /// Style: Colorful 1
        /// Unhide when used
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        /// Table level color
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setTextColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        /// Table Level 
        /// Table property                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float) 5.4);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float) 5.4);
        /// Table border Top                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float) 1.5);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0);
        /// Table border Bottom                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float) 1.5);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0);
        /// Table border Left                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float) 1.5);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0);
        /// Table border Right                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float) 1.5);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0);
        /// Table border Horizontal                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth((float) 0.75);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(0xFF,0x00,0xFF,0xFF).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0);
        /// Shading                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureSolid); 
        /// Conditional Formatting 
        /// First row
        ConditionalFormattingStyle conditionFirstRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Both bold and its bidi counterpart are set, and likewise both italic flags. Keep each
        // pair in step so that bidi text matches the rest of the row.
        conditionFirstRow.getCharacterFormat().setBold(true);
        conditionFirstRow.getCharacterFormat().setBoldBidi(true);
        conditionFirstRow.getCharacterFormat().setItalic(true);
        conditionFirstRow.getCharacterFormat().setItalicBidi(true);
        // Every conditional region in both loaders carries this same diagonal block: type None,
        // black color, space 0 and width 0. Keep the four values together when adding a region, so
        // that each region states its own empty diagonals.
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        conditionFirstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionFirstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x00).clone()); 
        // With a solid texture the fore color covers the whole cell, so the white back color does
        // not show here. Only a partial texture, such as the 20 percent one in Colorful 2, lets
        // the back color through.
        conditionFirstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid); 
        /// First column
        ConditionalFormattingStyle conditionFirstCol = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // Bold and italic are set together with their bidi flags, as in the first row.
        conditionFirstCol.getCharacterFormat().setBold(true);
        conditionFirstCol.getCharacterFormat().setBoldBidi(true);
        conditionFirstCol.getCharacterFormat().setItalic(true);
        conditionFirstCol.getCharacterFormat().setItalicBidi(true);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Opaque white back color under a solid texture. The fore color below is the one that
        // fills the column.
        conditionFirstCol.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionFirstCol.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x80).clone()); 
        conditionFirstCol.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        
        /// Top left cell
        ConditionalFormattingStyle conditionFirstCell = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        // The top-left region sets no bold or italic of its own. Only its diagonals and its
        // shading are given here.
        conditionFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Same shading as the first row: solid texture, with the fore color filling the cell.
        conditionFirstCell.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionFirstCell.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x00).clone()); 
        conditionFirstCell.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        /// Last row first cell
        ConditionalFormattingStyle conditionLastCell = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        // The last-row first cell gets no shading here, unlike the other regions of Colorful 1.
        // Only its font weight, italic and diagonals are set.
        conditionLastCell.getCharacterFormat().setBold(true);
        conditionLastCell.getCharacterFormat().setBoldBidi(true);
        // Italic is set to false explicitly, not left unset. This corner cell lies in the first
        // column, and that column is set to italic.
        conditionLastCell.getCharacterFormat().setItalic(false);
        conditionLastCell.getCharacterFormat().setItalicBidi(false);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Fills the passed style with the Colorful 2 table look. The same cast rule as Colorful 1
     * applies. This style has only a bottom outer border and no table-level text color.
     */
    private static void loadStyleTableColorful2(IStyle style) throws Exception {
        /// Style: Colorful 2
        /// Unhide when used
        ((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        /// Table Level 
        /// Table property                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float) 5.4);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float) 5.4);
        /// Table border Bottom                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float) 1.5);
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x00).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0);
         
        /// Shading                                 
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0x00).clone());
        ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.Texture20Percent); 
        /// Conditional Formatting 
        /// First row
        ConditionalFormattingStyle conditionFirstRow = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // The header text is white, but the table level of Colorful 2 sets no text color. Only
        // this region gets one.
        conditionFirstRow.getCharacterFormat().setBold(true);
        conditionFirstRow.getCharacterFormat().setBoldBidi(true);
        conditionFirstRow.getCharacterFormat().setItalic(true);
        conditionFirstRow.getCharacterFormat().setItalicBidi(true);
        conditionFirstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        // The header bottom border uses the same type, width (1.5) and color as the table's outer
        // bottom border. Change both together to keep the header line matching the table edge.
        conditionFirstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionFirstRow.getCellProperties().getBorders().getBottom().setLineWidth((float) 1.5);
        conditionFirstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x00).clone());
        conditionFirstRow.getCellProperties().getBorders().getBottom().setSpace(0);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // With a solid texture the fore color covers the whole header cell, so the white back
        // color does not show.
        conditionFirstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionFirstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x80,0x00,0x00).clone()); 
        conditionFirstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid); 
        /// First column
        ConditionalFormattingStyle conditionFirstCol = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // The first column is bold and italic but gets no shading here. Its cells keep whatever
        // shading applies outside this region.
        conditionFirstCol.getCharacterFormat().setBold(true);
        conditionFirstCol.getCharacterFormat().setBoldBidi(true);
        conditionFirstCol.getCharacterFormat().setItalic(true);
        conditionFirstCol.getCharacterFormat().setItalicBidi(true);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0); 
        /// Last column
        ConditionalFormattingStyle conditionLastCol = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn); 
        // The last column sets no character format. It only gets its diagonals and its own solid
        // shading.
        conditionLastCol.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionLastCol.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionLastCol.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionLastCol.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionLastCol.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionLastCol.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionLastCol.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionLastCol.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The white back color does not show under a solid texture. The fore color below fills the
        // whole column.
        conditionLastCol.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionLastCol.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0xC0,0xC0,0xC0).clone()); 
        conditionLastCol.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        /// Last row first cell
        ConditionalFormattingStyle conditionLastCell = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        // Bold with its bidi flag, matching the first column that also covers this cell.
        conditionLastCell.getCharacterFormat().setBold(true);
        conditionLastCell.getCharacterFormat().setBoldBidi(true);
        // Italic is set to false explicitly, not left unset. This corner cell lies in the first
        // column, and that column is set to italic.
        conditionLastCell.getCharacterFormat().setItalic(false);
        conditionLastCell.getCharacterFormat().setItalicBidi(false);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }
}
