package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Fills table styles in place with fixed built-in formatting. The loaders only write to the style
 * passed in and keep no state of their own.
 */
public class BuiltinStyleLoader
{

	/**
	 * Loads the Medium List 2 look into style, which must be a WTableStyle because every step
	 * casts it. At table level it sets black text, paragraph property keys 9 and 52, multiple line
	 * spacing, stripe values of 1, no left indent, 5.4 left and right padding with no top or
	 * bottom padding, and single width 1 outer borders in borderColor. It sets no inside borders
	 * and no cell properties at table level. The conditional formats that follow then override
	 * these per region. borderColor and backColor must not be null, since clone is called on each.
	 */
	private static void loadStyleMediumList2(IStyle style,
			ColorSupport borderColor, ColorSupport backColor) throws Exception {
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getCharacterFormat().setTextColor(ColorSupport.getBlack()
						.clone());

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getParagraphFormat().setPropertyValue(9, 0.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getParagraphFormat().setPropertyValue(52, 12.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getParagraphFormat().setLineSpacingRule(
						LineSpacingRule.Multiple);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().setRowStripe(1L);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().setColumnStripe(1L);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().setLeftIndent(0.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getPaddings().setTop(0.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getPaddings().setBottom(0.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getPaddings().setLeft(5.400000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getPaddings().setRight(5.400000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getTop().setBorderType(
						BorderStyle.Single);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getTop().setLineWidth(
						1.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getTop().setColor(borderColor.clone());

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getTop().setSpace(0.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getBottom().setBorderType(
						BorderStyle.Single);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getBottom().setLineWidth(
						1.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getBottom().setColor(borderColor.clone());

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getBottom().setSpace(
						0.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getLeft().setBorderType(
						BorderStyle.Single);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getLeft().setLineWidth(
						1.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getLeft().setColor(borderColor.clone());

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getLeft().setSpace(0.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getRight().setBorderType(
						BorderStyle.Single);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getRight().setLineWidth(
						1.000000f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getRight().setColor(borderColor.clone());

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getRight().setSpace(0.000000f);

		{
			// Each block fetches one conditional format and writes only to it. The braces keep
			// each edit variable local to its block.
			ConditionalFormattingStyle edit =
					((WTableStyle) ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.FirstRow);
			// Property keys 3 and 62 are written by number, both with 12. Only the header row sets
			// them.
			edit.getCharacterFormat().setPropertyValue(3,
					12.000000f);

			edit.getCharacterFormat().setPropertyValue(62,
					12.000000f);

			// The header row clears its top edge and every inner edge. It keeps one rule, on its
			// bottom edge.
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Single);

			// At width 3, the rule under the header is three times the width 1 of the table's
			// outer borders.
			edit.getCellProperties().getBorders().getBottom().setLineWidth(
					3.000000f);

			edit.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());

			edit.getCellProperties().getBorders().getBottom().setSpace(
					0.000000f);

			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			// Alpha 255 makes this opaque white, so the header row carries a solid white back
			// color rather than a band color.
			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			// Alpha 0 makes this transparent white. It pairs with TextureNone below, and every
			// block that sets a back color in this file repeats the same pair.
			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					((WTableStyle) ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.LastRow);
			// The last row keeps only a width 1 rule on its top edge and clears the rest.
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Single);

			edit.getCellProperties().getBorders().getTop().setLineWidth(
					1.000000f);

			edit.getCellProperties().getBorders().getTop().setColor(borderColor.clone());

			edit.getCellProperties().getBorders().getTop().setSpace(0.000000f);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					((WTableStyle) ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.FirstColumn);
			// The first column clears everything except its right edge. LastColumn below mirrors
			// this with a rule on its left edge.
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Single);

			edit.getCellProperties().getBorders().getRight().setLineWidth(
					1.000000f);

			edit.getCellProperties().getBorders().getRight().setColor(borderColor.clone());

			edit.getCellProperties().getBorders().getRight().setSpace(
					0.000000f);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					((WTableStyle) ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.LastColumn);
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Single);

			edit.getCellProperties().getBorders().getLeft().setLineWidth(
					1.000000f);

			edit.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());

			edit.getCellProperties().getBorders().getLeft().setSpace(
					0.000000f);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					((WTableStyle) ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.OddColumnBanding);
			// Odd column bands clear their side and inner edges but leave top and bottom
			// untouched. Odd row bands below do the reverse and clear top and bottom.
			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			// Only odd bands get backColor. No even-band format is set in this method.
			edit.getCellProperties().setBackColor(backColor.clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					((WTableStyle) ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.OddRowBanding);
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().setBackColor(backColor.clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					((WTableStyle) ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
			// The top-left corner cell gets the same opaque white and no texture, as the header
			// row does, and no border changes.
			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					((WTableStyle) ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
			// Only the top edge is touched for the bottom-left corner cell. It is the single
			// setting this block makes.
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

		}
	}

	/**
	 * Loads the Medium Grid 1 look into style, which must be a WTableStyle. It uses the same
	 * paragraph, stripe, indent and padding values as loadStyleMediumList2 but leaves the text
	 * color alone. It also adds single width 1 inside horizontal and vertical borders, so every
	 * cell is ruled, and fills all cells with backColor. clone is called on all three colors, so
	 * none of them may be null.
	 */
	private static void loadStyleMediumGrid1(IStyle style,
			ColorSupport borderColor, ColorSupport backColor,
			ColorSupport bandCellColor) throws Exception {

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getParagraphFormat().setPropertyValue(9, 0f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getParagraphFormat().setPropertyValue(52, 12f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getParagraphFormat().setLineSpacingRule(
						LineSpacingRule.Multiple);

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
				.getTableProperties().getBorders().getTop().setBorderType(
						BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getTop().setLineWidth(1f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getTop().setColor(borderColor.clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getTop().setSpace(0f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getBottom().setBorderType(
						BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getBottom().setLineWidth(
						1f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getBottom().setSpace(0f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getLeft().setBorderType(
						BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getLeft().setLineWidth(1f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getLeft().setSpace(0f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getRight().setBorderType(
						BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getRight().setLineWidth(1f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getRight().setColor(borderColor.clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getRight().setSpace(0f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getHorizontal()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getHorizontal()
				.setLineWidth(1f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getHorizontal()
				.setColor(borderColor.clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getHorizontal()
				.setSpace(0f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getVertical().setBorderType(
						BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getVertical().setLineWidth(
						1f);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getVertical().setColor(borderColor.clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getTableProperties().getBorders().getVertical().setSpace(0f);

		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getCellProperties().setBackColor(backColor.clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getCellProperties().setForeColor(
						ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class))
				.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

		{
			// One variable serves all six conditional formats. Each reassignment must come before
			// the setters meant for that format, or those settings land on the format fetched
			// before it.
			ConditionalFormattingStyle edit;
			edit = ((WTableStyle) ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.FirstRow);
			// FirstRow, FirstColumn and LastColumn only turn on bold, with the bidirectional bold
			// kept equal to it. They change no borders or colors.
			edit.getCharacterFormat().setBold(true);
			edit.getCharacterFormat().setBoldBidi(true);

			// LastRow is the only region in this method that both bolds its text and draws a
			// border.
			edit = ((WTableStyle) ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.LastRow);
			edit.getCharacterFormat().setBold(true);
			edit.getCharacterFormat().setBoldBidi(true);
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Single);
			// Width 2.25 makes the rule above the last row heavier than the width 1 grid lines set
			// on the whole table.
			edit.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
			edit.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
			edit.getCellProperties().getBorders().getTop().setSpace(0f);

			edit = ((WTableStyle) ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.FirstColumn);
			edit.getCharacterFormat().setBold(true);
			edit.getCharacterFormat().setBoldBidi(true);

			edit = ((WTableStyle) ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.LastColumn);
			edit.getCharacterFormat().setBold(true);
			edit.getCharacterFormat().setBoldBidi(true);

			edit = ((WTableStyle) ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.OddColumnBanding);
			// Odd bands use bandCellColor, while the whole table was filled with backColor above,
			// so the two colors can differ between bands.
			edit.getCellProperties().setBackColor(bandCellColor.clone());
			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255, 255).clone());
			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

			edit = ((WTableStyle) ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.OddRowBanding);
			// The row bands take the same bandCellColor as the column bands.
			edit.getCellProperties().setBackColor(bandCellColor.clone());
			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255, 255).clone());
			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}
	}
}
