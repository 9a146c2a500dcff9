package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Private static helpers that configure built-in table styles (borders, padding, cell and
 * conditional formatting).
 */
public class BuiltinStyleLoader {
	/**
	 * Applies the built-in elegant table look to mStyle. Every line casts it to both Style and
	 * WTableStyle, so it must be an instance of both. Outer borders are double lines and inside
	 * borders are single lines, all 0.75 wide with zero space. Cells get 5.4 padding on the left
	 * and right and none at the top and bottom. Back and fore colors use alpha 0 in ARGB order,
	 * which is fully transparent white, and with no texture the cells carry no visible shading of
	 * their own.
	 */
	private static void loadStyleTableElegant(IStyle mStyle) throws Exception {
        ((Style) ObjectSupport.instanceOf(mStyle, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().setLeftIndent(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getPaddings().setTop(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Double);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Double);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Double);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // In this style only the first row gets a conditional format. Its text is set in all
        // capitals. Its text color is set to ColorSupport.Empty rather than a concrete color such
        // as the black used for the borders.
        ConditionalFormattingStyle cdStyle = ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        cdStyle.getCharacterFormat().setAllCaps(true);
        cdStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        // Both diagonal borders are written out explicitly as None, with zero width and zero
        // space, so this conditional region draws no diagonal line. The black color is stored
        // alongside None and only shows if the border type is changed.
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0F);
    }

	/**
	 * Uses the same table-wide setup as the elegant style, except that every border, outer and
	 * inside, is a single line. The rest of the difference is in the conditional formats: here the
	 * last row and the last column are italic, and no first-row format is set.
	 */
	private static void loadStyleTableGrid1(IStyle mStyle) throws Exception {
        ((Style) ObjectSupport.instanceOf(mStyle, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().setLeftIndent(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getPaddings().setTop(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth(0.75F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace(0F);
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The last row and the last column are configured as two separate conditional styles with
        // the same settings. An edit to one block is not applied to the other, so keep both in
        // step when changing either.
        ConditionalFormattingStyle cdStyle = ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        cdStyle.getCharacterFormat().setItalic(true);
        // Italic is set for both regular and bidirectional text, so right-to-left runs in the last
        // row are italic as well.
        cdStyle.getCharacterFormat().setItalicBidi(true);
        // As in the elegant style, the diagonal borders are cleared to None with zero width and
        // space, and black is kept as the stored color.
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0F);
        // Mirrors the last-row block for the last column, with the same italic and bidirectional
        // italic settings and the same cleared diagonal borders.
        ConditionalFormattingStyle cdStyle1 = ((WTableStyle) ObjectSupport.instanceOf(mStyle, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        cdStyle1.getCharacterFormat().setItalic(true);
        cdStyle1.getCharacterFormat().setItalicBidi(true);
        cdStyle1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        cdStyle1.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        cdStyle1.getCellProperties().getBorders().getDiagonalDown().setSpace(0F);
        cdStyle1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0F);
        cdStyle1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        cdStyle1.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        cdStyle1.getCellProperties().getBorders().getDiagonalUp().setSpace(0F);
        cdStyle1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0F);
    }
}
