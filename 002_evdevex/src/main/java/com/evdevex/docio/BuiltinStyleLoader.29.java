package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Holds loaders that fill a style object with the fixed settings of a built-in style. The loader
 * shown treats its argument as both a Style and a WTableStyle, so it expects a table style.
 */
public class BuiltinStyleLoader {
	// Sets the table properties, borders, cell shading and the first-row, first-column and
	// odd-row-banding conditional formats of the built-in table list 6 style.
	private static void loadStyleTableList6(IStyle style) throws Exception {
		((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent((float) 0.0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop((float) 0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom((float) 0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float) 5.4);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float) 5.4);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float) 0.75);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float) 0.75);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float) 0.75);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float) 0.75);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0xff, 0xff, 0xff, 0xff).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.Texture50Percent);
		// The settings below go on the format returned for the first row. The table-wide borders
		// and shading set above stay as they are.
		ConditionalFormattingStyle cstyle_0 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		cstyle_0.getCharacterFormat().setBold(true);
		// Bold is set for both plain and bidi text, so right-to-left runs in the header row are
		// bold too.
		cstyle_0.getCharacterFormat().setBoldBidi(true);
		cstyle_0.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		// fromArgb(0xff, 0, 0, 0) is opaque black, the same colour getBlack gives the diagonals.
		// Each setter gets its own clone, so no two borders share one colour object.
		cstyle_0.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		cstyle_0.getCellProperties().getBorders().getBottom().setSpace(0);
		// The header rule is 1.5 wide, twice the 0.75 of the table's outer borders, so the first
		// row stands out from the frame.
		cstyle_0.getCellProperties().getBorders().getBottom().setLineWidth((float) 1.5);
		// Both diagonals are written out as None with width 0 rather than left unset. The same
		// block repeats in every conditional format here, so keep them in step when editing one.
		cstyle_0.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		cstyle_0.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		cstyle_0.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		cstyle_0.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		cstyle_0.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		cstyle_0.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		cstyle_0.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		cstyle_0.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		ConditionalFormattingStyle cstyle_1 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
		cstyle_1.getCharacterFormat().setBold(true);
		cstyle_1.getCharacterFormat().setBoldBidi(true);
		// The first column gets a 1.5 right border, the counterpart of the first row's bottom
		// border.
		cstyle_1.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		cstyle_1.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		cstyle_1.getCellProperties().getBorders().getRight().setSpace(0);
		cstyle_1.getCellProperties().getBorders().getRight().setLineWidth((float) 1.5);
		cstyle_1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		cstyle_1.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		cstyle_1.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		cstyle_1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		cstyle_1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		cstyle_1.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		cstyle_1.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		cstyle_1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// Odd-row banding works alongside the row stripe of 1 set on the table properties above.
		ConditionalFormattingStyle cstyle_2 = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
		cstyle_2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		cstyle_2.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		cstyle_2.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		cstyle_2.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		cstyle_2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		cstyle_2.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		cstyle_2.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		cstyle_2.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// Odd banded rows use the same white back and black fore colours as the table-wide cells,
		// but a 25% texture instead of 50%. This gives a lighter shade on those rows.
		cstyle_2.getCellProperties().setBackColor(ColorSupport.fromArgb(0xff, 0xff, 0xff, 0xff).clone());
		cstyle_2.getCellProperties().setForeColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		cstyle_2.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
	}

}
