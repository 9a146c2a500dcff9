package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Fills in the preset formatting of built-in styles. Each loader writes fixed values into a style
 * that the caller must pass in as the matching type.
 */
public class BuiltinStyleLoader {

	/**
	 * Applies the preset settings of the normal table style.
	 */
	private static void loadStyleTableNormal(IStyle style) throws Exception {
		// General
		((Style) ObjectSupport.instanceOf(style, Style.class)).setIsSemiHidden(true);
		((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		// Table properties
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setBottom(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setLeft(5.4f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setRight(5.4f);
	}

	/**
	 * Grid style: all six table borders are single, 0.5 wide, black and with no spacing. The
	 * paddings match the normal table style: 0 top and bottom, 5.4 left and right.
	 */
	private static void loadStyleTableGrid(IStyle style) throws Exception {
		// Paragraph formatting
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat()
				.setPropertyValue(9, (float) 0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat()
				.setPropertyValue(52, (float) 12);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat()
				.setLineSpacingRule(LineSpacingRule.Multiple);
		// Table properties
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setBottom(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setLeft(5.4f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setRight(5.4f);
		// Borders
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setLineWidth(0.5f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setColor(ColorSupport.getBlack().clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setLineWidth(0.5f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setColor(ColorSupport.getBlack().clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setLineWidth(0.5f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setColor(ColorSupport.getBlack().clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setLineWidth(0.5f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setColor(ColorSupport.getBlack().clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setLineWidth(0.5f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setColor(ColorSupport.getBlack().clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setLineWidth(0.5f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setColor(ColorSupport.getBlack().clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setSpace(0);

	}

	/**
	 * Builds a light-shading table style from three caller colours. style must be a WTableStyle.
	 * The table gets its text colour, single top and bottom borders 1 wide, and one-row,
	 * one-column stripes. The first and last rows are bold with top and bottom rules. The first
	 * and last columns are bold only. Odd row and column bands are filled with backColor.
	 */
	private static void loadStyleLightShading(IStyle style, ColorSupport textColor, ColorSupport borderColor,
			ColorSupport backColor) throws Exception {
		// Character formatting
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat()
				.setTextColor(textColor.clone());
		// Paragraph formatting
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat()
				.setPropertyValue(9, (float) 0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat()
				.setPropertyValue(52, (float) 12);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat()
				.setLineSpacingRule(LineSpacingRule.Multiple);
		// Table properties
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setBottom(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setLeft(5.4f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setRight(5.4f);
		// Borders
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setLineWidth(1);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setColor(borderColor.clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setLineWidth(1);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setColor(borderColor.clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setSpace(0);
		// First row
		// Paragraph formatting
		ConditionalFormattingStyle tstyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.conditionalFormat(ConditionalFormattingType.FirstRow);
		// Key 8 is written only on the first and last rows, never at table level. Keys 9 and 52
		// and the line spacing rule are repeated here so this conditional format carries them
		// itself.
		tstyle.getParagraphFormat().setPropertyValue(8, (float) 0);
		tstyle.getParagraphFormat().setPropertyValue(9, (float) 0);
		tstyle.getParagraphFormat().setPropertyValue(52, (float) 12);
		tstyle.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		// Character formatting
		tstyle.getCharacterFormat().setBold(true);
		// The bidi bold flag is set together with plain bold, so both kinds of text in the header
		// row are bold.
		tstyle.getCharacterFormat().setBoldBidi(true);
		// Top and bottom borders
		tstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		// Width 1 matches the table-level top and bottom borders, so the header rules line up with
		// the outer ones.
		tstyle.getCellProperties().getBorders().getTop().setLineWidth((float) 1);
		tstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
		tstyle.getCellProperties().getBorders().getTop().setSpace(0);
		tstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		tstyle.getCellProperties().getBorders().getBottom().setLineWidth((float) 1);
		tstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
		tstyle.getCellProperties().getBorders().getBottom().setSpace(0);
		// Left, right, horizontal and vertical borders
		tstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
		// These four borders are set to Cleared, so top and bottom are the only Single lines left
		// on this row.
		tstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// Last row
		tstyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.conditionalFormat(ConditionalFormattingType.LastRow);
		// Paragraph formatting
		tstyle.getParagraphFormat().setPropertyValue(8, (float) 0);
		// tstyle now points at the LastRow format. Every line until the next reassignment styles
		// the last row, so moving a line across a reassignment changes which part of the table it
		// affects.
		tstyle.getParagraphFormat().setPropertyValue(9, (float) 0);
		tstyle.getParagraphFormat().setPropertyValue(52, (float) 12);
		tstyle.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		// Character formatting
		tstyle.getCharacterFormat().setBold(true);
		tstyle.getCharacterFormat().setBoldBidi(true);
		// Top and bottom borders
		tstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		// These are the same border settings as the first row. Keep the two rows in step when
		// changing either one.
		tstyle.getCellProperties().getBorders().getTop().setLineWidth((float) 1);
		tstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
		tstyle.getCellProperties().getBorders().getTop().setSpace(0);
		tstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		tstyle.getCellProperties().getBorders().getBottom().setLineWidth((float) 1);
		tstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
		tstyle.getCellProperties().getBorders().getBottom().setSpace(0);
		// Left, right, horizontal and vertical borders
		tstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
		// As in the first row, only the top and bottom lines stay on the last row.
		tstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// First column
		tstyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.conditionalFormat(ConditionalFormattingType.FirstColumn);
		// The first column only turns bold. Its borders and shading come from the table and the
		// band formats.
		tstyle.getCharacterFormat().setBold(true);
		tstyle.getCharacterFormat().setBoldBidi(true);
		// Last column
		tstyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.conditionalFormat(ConditionalFormattingType.LastColumn);
		// The last column mirrors the first column: bold only.
		tstyle.getCharacterFormat().setBold(true);
		tstyle.getCharacterFormat().setBoldBidi(true);
		// Odd column banding
		tstyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.conditionalFormat(ConditionalFormattingType.OddColumnBanding);
		// The banded cells clear their side and inside borders, leaving the table-level top and
		// bottom borders as the only Single lines.
		tstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// With a column stripe of 1, each band is one column wide. Every other column gets this
		// fill.
		tstyle.getCellProperties().setBackColor(backColor.clone());
		// The first argument of fromArgb is alpha, and it is 0 here. This fore colour is therefore
		// fully transparent, whatever its white channels say.
		tstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		// No texture is set, alongside a transparent fore colour.
		tstyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// Odd row banding
		tstyle = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.conditionalFormat(ConditionalFormattingType.OddRowBanding);
		// Odd row banding repeats the odd column values exactly. Cells in both an odd row and an
		// odd column therefore get the same fill from either format.
		tstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// With a row stripe of 1, every other row gets backColor.
		tstyle.getCellProperties().setBackColor(backColor.clone());
		tstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		tstyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

	}

}
