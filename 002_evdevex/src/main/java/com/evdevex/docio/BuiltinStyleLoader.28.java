package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Fills table styles with fixed built-in property sets. Each loader writes every value it cares
 * about explicitly, so the result does not depend on what the style held before.
 */
public class BuiltinStyleLoader
{
    /**
     * Sets up the "TableList4" look: heavy 1.5 outer frame, 0.75 inner horizontal rules, and a
     * shaded header row with white bold text. The style passed in must be both a Style and a
     * WTableStyle, since every step casts it to one or the other.
     */
    private static void loadStyleTableList4(IStyle style) throws Exception {
        ((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The first-row conditional format is fetched once and reused, so all header overrides
        // below land on the same object.
        ConditionalFormattingStyle firstRow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRow.getCharacterFormat().setBold(true);
        firstRow.getCharacterFormat().setBoldBidi(true);
        // The header text is opaque white. The header shading is set further down, so changing
        // either one alone can leave the text unreadable.
        firstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // This is a 1.5 rule under the header, which matches the outer frame width rather than the
        // 0.75 inner rules.
        firstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRow.getCellProperties().getBorders().getBottom().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getBottom().setLineWidth(1.5F);
        // The diagonals are set to None with zero width and space. The black color is only a
        // placeholder value, since a None border draws nothing.
        firstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // Unlike the base cells, which use alpha 0 white with no texture, the header gets opaque
        // white back, mid-gray (128,128,128) fore and a solid texture.
        firstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 128, 128).clone());
        firstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
    }

    /**
     * Sets up the "TableList5" look. It shares its base layout with TableList4, but every table
     * border here is 0.75 and only the header's bottom rule is heavier. There is no header shading
     * or text color, and the first column is bold as well. The style must be both a Style and a
     * WTableStyle.
     */
    private static void loadStyleTableList5(IStyle style) throws Exception {
        ((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(0.75F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(0.75F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(0.75F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(0.75F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0.0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The header only changes weight and its bottom border. Character color and cell shading
        // are left as the base cell properties set them.
        ConditionalFormattingStyle firstRow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRow.getCharacterFormat().setBold(true);
        firstRow.getCharacterFormat().setBoldBidi(true);
        // At 1.5 this rule is twice the 0.75 frame, so it is the only heavy line in the table.
        firstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRow.getCellProperties().getBorders().getBottom().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getBottom().setLineWidth(1.5F);
        // The diagonals are cleared explicitly, the same way as in TableList4, so the header
        // carries no diagonal lines.
        firstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // The first column is fetched as its own conditional format. It only changes boldness and
        // diagonals, and its borders and shading are left alone.
        ConditionalFormattingStyle firstColumn = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumn.getCharacterFormat().setBold(true);
        firstColumn.getCharacterFormat().setBoldBidi(true);
        // The diagonals are cleared in the same way as the header's. The black color has no
        // visible effect while the type is None.
        firstColumn.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstColumn.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstColumn.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        firstColumn.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstColumn.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstColumn.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstColumn.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        firstColumn.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
    }
}
