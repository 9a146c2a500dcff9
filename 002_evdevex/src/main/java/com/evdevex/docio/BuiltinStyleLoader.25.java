package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/** 
Applies built-in style defaults to style objects. Internal support class.
*/
public class BuiltinStyleLoader { 
/** 
<p>
Apply defaults for Table Grid 7.
</p>
*/
	private static void loadStyleTableGrid7(IStyle style) throws Exception { 
  		((Style) ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setBold(true); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setBoldBidi(true); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float)1.5); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float)1.5); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float)1.5); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float)1.5); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace(0f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace(0f); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone()); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone()); 
  		((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone); 
  		// Callers must pass a WTableStyle, since every step casts to it. The table-wide character
  		// format above sets bold on; this region and the last row, first column and last column
  		// all set it back to false.
  		ConditionalFormattingStyle condFormat = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow); 
  		condFormat.getCharacterFormat().setBold(false); 
  		condFormat.getCharacterFormat().setBoldBidi(false); 
  		// The rule under the first row is 1.5 wide, matching the outer table borders, rather than
  		// the 0.75 used for inner horizontal lines.
  		condFormat.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single); 
  		condFormat.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		condFormat.getCellProperties().getBorders().getBottom().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getBottom().setLineWidth((float)1.5); 
  		// Diagonals are written out as None with zero width and space instead of being left unset.
  		// The same reset repeats in every region below except the top-left cell, so keep them in
  		// step when changing one.
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None); 
  		// getBlack() here and fromArgb(255, 0, 0, 0) elsewhere both name black. The None diagonals
  		// still get a color, space and width, so no field of these borders is left unset.
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
  		// The variable is reused. From here on each block writes only to the object returned for
  		// the region it names, so moving a line between blocks changes which region it styles.
  		condFormat = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow); 
  		condFormat.getCharacterFormat().setBold(false); 
  		condFormat.getCharacterFormat().setBoldBidi(false); 
  		// The line above the last row is 0.75, the inner horizontal width, not the 1.5 used under
  		// the first row.
  		condFormat.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single); 
  		condFormat.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		condFormat.getCellProperties().getBorders().getTop().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getTop().setLineWidth((float)0.75); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
  		// The first and last columns change only bold and the diagonals. They define no side
  		// borders of their own; the only left and right borders set here are the table-wide ones
  		// at 1.5.
  		condFormat = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn); 
  		condFormat.getCharacterFormat().setBold(false); 
  		condFormat.getCharacterFormat().setBoldBidi(false); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
  		condFormat = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn); 
  		condFormat.getCharacterFormat().setBold(false); 
  		condFormat.getCharacterFormat().setBoldBidi(false); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
  		condFormat = ((WTableStyle) ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell); 
  		// Only the top-left header cell gets a visible diagonal: a single black down-diagonal at
  		// 0.75, the same width as the inner grid lines. Its up-diagonal stays None, and this
  		// region sets no bold value of its own.
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.Single); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0.75); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
	}
}
