package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Fills built-in table styles with fixed formatting values. Each loader writes into the style it
 * is given and returns nothing.
 */
public class BuiltinStyleLoader {
	/**
	 * Configures a table style with heavy left and right outer borders and lighter inner grid
	 * lines, plus first-row, last-row and last-column overrides. The argument is cast to both
	 * Style and WTableStyle, so it must be an instance of both. Top and bottom outer edges are
	 * never set here, so they keep whatever the style already had. Outer lines are 1.5 wide and
	 * inner lines 0.75, so outer edges are drawn twice as thick as the grid. Whole-table cell
	 * colors have alpha 0 with TextureNone, so body cells get no shading.
	 */
	private static void loadStyleTableGrid4(IStyle style) throws Exception {
		((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setBottom(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setLeft((float) 5.4);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setRight((float) 5.4);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setLineWidth((float) 1.5);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setLineWidth((float) 1.5);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setLineWidth((float) 0.75);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setLineWidth((float) 0.75);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties()
				.setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties()
				.setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties()
				.setTextureStyle(TextureStyle.TextureNone);

		// Each conditionalFormat call with a given type returns the override for that part of the
		// table. All of that override's settings are applied through this reference.
		ConditionalFormattingStyle conditionalFormat = ((WTableStyle) ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		// Uses ColorSupport.Empty, not opaque black, so this sets no explicit header text color.
		// The same choice is made for the last row and last column.
		conditionalFormat.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		// The line under the header matches the 0.75 inner grid width. It stays distinct because
		// the header row is also shaded.
		conditionalFormat.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		conditionalFormat.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalFormat.getCellProperties().getBorders().getBottom().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getBottom().setLineWidth((float) 0.75);
		// Both diagonals are written out as None with zero width, so the cell has no diagonal
		// lines. The black color only fills the slot; with BorderStyle.None it is not drawn.
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// The shading here repeats the first row's exactly: white back, yellow fore, 30 percent
		// texture. Header and last row therefore look alike.
		conditionalFormat.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		// Opaque yellow: alpha 255, red 255, green 255, blue 0. Unlike the alpha-0 colors on the
		// whole table, these are fully opaque, so the shading is actually drawn.
		conditionalFormat.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
		// A 30 percent texture lays the fore color over the back color at 30 percent coverage.
		// With opaque yellow over opaque white, the header comes out pale yellow rather than solid
		// yellow.
		conditionalFormat.getCellProperties().setTextureStyle(TextureStyle.Texture30Percent);
		ConditionalFormattingStyle lastRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
		// Bold is set for both ordinary and right-to-left text, so the emphasis also holds in
		// bidirectional runs.
		lastRowStyle.getCharacterFormat().setBold(true);
		lastRowStyle.getCharacterFormat().setBoldBidi(true);
		lastRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		// The line above the last row marks it off as a totals row. Its 0.75 width matches the
		// inner horizontals.
		lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth((float) 0.75);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		lastRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		lastRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
		lastRowStyle.getCellProperties().setTextureStyle(TextureStyle.Texture30Percent);
		ConditionalFormattingStyle lastColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
		// The last column gets only bold text and the diagonal reset. It has no border or shading
		// of its own, so it keeps the table's vertical grid lines.
		lastColumnStyle.getCharacterFormat().setBold(true);
		lastColumnStyle.getCharacterFormat().setBoldBidi(true);
		lastColumnStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
	}


	/**
	 * Same layout as loadStyleTableGrid4, but all four outer edges are set, to 1.5. Inner
	 * horizontal and vertical lines stay at 0.75. The argument must be both a Style and a
	 * WTableStyle. Unlike loadStyleTableGrid4, none of the conditional formats set shading or text
	 * color, so only borders and bold text set them apart.
	 */
	private static void loadStyleTableGrid5(IStyle style) throws Exception {
		((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setBottom(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setLeft((float) 5.4);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings()
				.setRight((float) 5.4);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setLineWidth((float) 1.5);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setLineWidth((float) 1.5);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setLineWidth((float) 1.5);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setLineWidth((float) 1.5);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight()
				.setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setLineWidth((float) 0.75);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getHorizontal().setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setBorderType(BorderStyle.Single);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setLineWidth((float) 0.75);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders()
				.getVertical().setSpace(0);
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties()
				.setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties()
				.setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties()
				.setTextureStyle(TextureStyle.TextureNone);

		// The first row here gets only its bottom border and the diagonal reset. It has no text
		// color or shading, unlike the first row in loadStyleTableGrid4.
		ConditionalFormattingStyle conditionalFormat = ((WTableStyle) ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		conditionalFormat.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		conditionalFormat.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalFormat.getCellProperties().getBorders().getBottom().setSpace(0);
		// The header's bottom line is 1.5, matching the outer edges rather than the 0.75 inner
		// horizontals. This sets the header off more strongly than in loadStyleTableGrid4, where
		// it is 0.75.
		conditionalFormat.getCellProperties().getBorders().getBottom().setLineWidth((float) 1.5);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		ConditionalFormattingStyle lastRowStyle = ((WTableStyle) ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
		// The last row is bold with no border or shading of its own. It is marked off only by the
		// table's 0.75 inner horizontal line above it.
		lastRowStyle.getCharacterFormat().setBold(true);
		lastRowStyle.getCharacterFormat().setBoldBidi(true);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// As in loadStyleTableGrid4, the last column gets only bold text and the diagonal reset.
		ConditionalFormattingStyle lastColumnStyle = ((WTableStyle) ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
		lastColumnStyle.getCharacterFormat().setBold(true);
		lastColumnStyle.getCharacterFormat().setBoldBidi(true);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// This override applies only to the cell where the first row and first column meet. It is
		// set in addition to the first-row override.
		ConditionalFormattingStyle firstRowFirstCellStyle = ((WTableStyle) ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
		// Only the top-left cell gets a down diagonal, 0.75 wide like the inner grid. This gives
		// the split corner cell often used to label both the row and column headers. The up
		// diagonal stays None.
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.Single);
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0.75);
		// The up diagonal is set to None here, so only the down diagonal from the line above is
		// drawn.
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
	}

}
