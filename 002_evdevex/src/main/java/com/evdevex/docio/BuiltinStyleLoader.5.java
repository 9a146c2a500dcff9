package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Sets up the formatting of built-in styles in code.
 */
public class BuiltinStyleLoader {
	/**
	 * Fills a table style with the Medium Shading 1 layout in the given colors. style must be a
	 * WTableStyle. All three colors must be non-null, since each one is cloned. borderColor draws
	 * every border, firstRowBackColor fills the header row, and backColor fills odd rows and odd
	 * columns.
	 */
	private static void loadStyleMediumShading1(IStyle style, ColorSupport borderColor, ColorSupport firstRowBackColor, ColorSupport backColor) throws Exception{
		//TableStyle
		// Paragraph format
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(9, 0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(52, 12f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		// Row and column bands
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);
		// Indentation and padding
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);
		// Borders
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth(1f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth(1f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(borderColor.clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth(1f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(borderColor.clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0f);
		// First row formatting
		ConditionalFormattingStyle firstRowCfs = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		// The header row repeats the table-level paragraph values (ids 9 and 52 and the Multiple
		// rule) and also sets id 8, which the table level leaves alone.
		firstRowCfs.getParagraphFormat().setPropertyValue(8, 0f);
		firstRowCfs.getParagraphFormat().setPropertyValue(9, 0f);
		firstRowCfs.getParagraphFormat().setPropertyValue(52, 12f);
		firstRowCfs.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		firstRowCfs.getCharacterFormat().setBold(true);
		firstRowCfs.getCharacterFormat().setBoldBidi(true);
		// Header text is opaque white (alpha 255), unlike the alpha 0 fromArgb calls used for the
		// pattern colors.
		firstRowCfs.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255,255,255,255).clone());
		firstRowCfs.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		firstRowCfs.getCellProperties().getBorders().getTop().setLineWidth(1f);
		// Each border gets its own clone() of borderColor instead of the caller's instance.
		firstRowCfs.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
		firstRowCfs.getCellProperties().getBorders().getTop().setSpace(0f);
		firstRowCfs.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		firstRowCfs.getCellProperties().getBorders().getBottom().setLineWidth(1f);
		firstRowCfs.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
		firstRowCfs.getCellProperties().getBorders().getBottom().setSpace(0f);
		firstRowCfs.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		firstRowCfs.getCellProperties().getBorders().getLeft().setLineWidth(1f);
		firstRowCfs.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
		firstRowCfs.getCellProperties().getBorders().getLeft().setSpace(0f);
		firstRowCfs.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		firstRowCfs.getCellProperties().getBorders().getRight().setLineWidth(1f);
		firstRowCfs.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
		firstRowCfs.getCellProperties().getBorders().getRight().setSpace(0f);
		// Cleared removes the inner horizontal and vertical lines inside the header row, while its
		// four outer edges stay Single.
		firstRowCfs.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		firstRowCfs.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		firstRowCfs.getCellProperties().setBackColor(firstRowBackColor.clone());
		// The foreground pattern color is white at alpha 0, which is fully transparent. With
		// TextureNone set next, the header cell shows only firstRowBackColor.
		firstRowCfs.getCellProperties().setForeColor(ColorSupport.fromArgb(0,255,255,255).clone());
		firstRowCfs.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// Last row formatting
		ConditionalFormattingStyle lastRowCfs = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
		// The last row uses the same paragraph values as the header row.
		lastRowCfs.getParagraphFormat().setPropertyValue(8, 0f);
		lastRowCfs.getParagraphFormat().setPropertyValue(9, 0f);
		lastRowCfs.getParagraphFormat().setPropertyValue(52, 12f);
		lastRowCfs.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		lastRowCfs.getCharacterFormat().setBold(true);
		lastRowCfs.getCharacterFormat().setBoldBidi(true);
		// This is the only Double border in the style, at width 0.75 instead of the 1 used by
		// every Single border.
		lastRowCfs.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
		lastRowCfs.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
		lastRowCfs.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
		lastRowCfs.getCellProperties().getBorders().getTop().setSpace(0f);
		lastRowCfs.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		lastRowCfs.getCellProperties().getBorders().getBottom().setLineWidth(1f);
		lastRowCfs.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
		lastRowCfs.getCellProperties().getBorders().getBottom().setSpace(0f);
		lastRowCfs.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		lastRowCfs.getCellProperties().getBorders().getLeft().setLineWidth(1f);
		lastRowCfs.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
		lastRowCfs.getCellProperties().getBorders().getLeft().setSpace(0f);
		lastRowCfs.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		lastRowCfs.getCellProperties().getBorders().getRight().setLineWidth(1f);
		lastRowCfs.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
		lastRowCfs.getCellProperties().getBorders().getRight().setSpace(0f);
		// The same clearing applies to the last row, so only its double top line and single outer
		// edges remain.
		lastRowCfs.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		lastRowCfs.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// First column formatting
		ConditionalFormattingStyle firstColumnCfs = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
		// The first column only makes text bold, including bidirectional text. It sets no borders
		// or shading here.
		firstColumnCfs.getCharacterFormat().setBold(true);
		firstColumnCfs.getCharacterFormat().setBoldBidi(true);
		// Last column formatting
		ConditionalFormattingStyle lastColumnCfs = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
		// The last column is treated the same way as the first column.
		lastColumnCfs.getCharacterFormat().setBold(true);
		lastColumnCfs.getCharacterFormat().setBoldBidi(true);
		// Odd column format option
		ConditionalFormattingStyle oddColumnBandingCfs = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
		// Odd column bands share backColor with odd row bands.
		oddColumnBandingCfs.getCellProperties().setBackColor(backColor.clone());
		oddColumnBandingCfs.getCellProperties().setForeColor(ColorSupport.fromArgb(0,255,255,255).clone());
		oddColumnBandingCfs.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// Odd row format option
		ConditionalFormattingStyle oddRowBandingCfs = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
		// Odd rows also drop the inner lines, in place of the Single horizontal border set at
		// table level.
		oddRowBandingCfs.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		oddRowBandingCfs.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		oddRowBandingCfs.getCellProperties().setBackColor(backColor.clone());
		oddRowBandingCfs.getCellProperties().setForeColor(ColorSupport.fromArgb(0,255,255,255).clone());
		oddRowBandingCfs.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// Even row format option
		ConditionalFormattingStyle evenRowBandingCfs = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
		// Even rows only clear inner borders and set no back color. Under row banding, only odd
		// rows take backColor.
		evenRowBandingCfs.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		evenRowBandingCfs.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);

	}

}
