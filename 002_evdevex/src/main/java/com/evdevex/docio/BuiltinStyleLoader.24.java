package com.evdevex.docio;

/**
 * Builds the property sets of built-in styles in code rather than reading them from a document.
 */
public class BuiltinStyleLoader {

	/**
	 * Fills in the built-in table style named Grid6. The style must be a WTableStyle, since every
	 * step casts it to that type (and to Style for the unhide flag). Edges are 1.5 wide and the
	 * inner vertical line is 0.75. No inner horizontal border is set at table level, so the only
	 * horizontal rules inside the table come from the first-row and last-row blocks below.
	 */
	private static void loadStyleTableGrid6(IStyle style) throws Exception {
		((Style) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop((float) 0);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom((float) 0);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float) 5.4);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float) 5.4);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float) 1.5);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace((float) 0);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float) 1.5);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace((float) 0);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float) 1.5);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace((float) 0);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float) 1.5);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace((float) 0);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth((float) 0.75);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace((float) 0);
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// The same local variable is reused for each conditional block. A line placed after a
		// later reassignment edits that block's format, not this one.
		ConditionalFormattingStyle conditionalStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		// Bold is set together with its bidi twin so that the header is also bold in runs that use
		// the bidi setting.
		conditionalStyle.getCharacterFormat().setBold(true);
		conditionalStyle.getCharacterFormat().setBoldBidi(true);
		// This 0.75 bottom rule under the header row is thinner than the 1.5 outer edges.
		conditionalStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		conditionalStyle.getCellProperties().getBorders().getBottom().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle.getCellProperties().getBorders().getBottom().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getBottom().setLineWidth((float) 0.75);
		// Diagonals are set to None with zero width here, rather than left unset. The same reset
		// appears in the last-row and first-column blocks.
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float) 0);
		// From here on, edits apply to the LastRow format.
		conditionalStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
		// The last row changes only its text colour and top border. Its weight is not made bold,
		// unlike the first row and first column.
		conditionalStyle.getCharacterFormat().setTextColor(com.evdevex.javahelper.system.drawing.ColorSupport.Empty.clone());
		// This 0.75 rule sits above the last row, matching the rule under the first row.
		conditionalStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		conditionalStyle.getCellProperties().getBorders().getTop().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle.getCellProperties().getBorders().getTop().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getTop().setLineWidth((float) 0.75);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float) 0);
		// The first column is made bold but gets no border of its own. It relies on the
		// table-level vertical lines.
		conditionalStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
		conditionalStyle.getCharacterFormat().setBold(true);
		conditionalStyle.getCharacterFormat().setBoldBidi(true);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float) 0);
		// From here on, edits apply to the format of the first row's first cell, which is separate
		// from the FirstRow and FirstColumn formats.
		conditionalStyle = ((WTableStyle) com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
		// Only the top-left corner cell gets a drawn diagonal: a single 0.75 line running
		// downward. Its up-diagonal is cleared, like the diagonals in the other blocks.
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.Single);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0.75);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float) 0);
	}
}
