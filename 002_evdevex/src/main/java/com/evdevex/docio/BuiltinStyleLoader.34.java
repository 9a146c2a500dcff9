package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Writes fixed property values into built-in styles that already exist. These loaders only set
 * properties; they do not create, name or register the style they are given.
 */
public class BuiltinStyleLoader
{
    /**
     * Fills the Subtle 2 table style. The style is cast to both Style and WTableStyle, so it must
     * be both. At table level it sets zero indent, zero top and bottom padding, and 5.4 left and
     * right padding. It sets a single black border of 0.75 on the outer left and right edges only.
     * No top, bottom or inside borders are set, so the horizontal lines come only from the first
     * and last row conditions below.
     */
    private static void loadStyleTableSubtle2(IStyle style) throws Exception 
    {
        ((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace((float)0);
		// The header row gets a single border only on its bottom side, facing the table body. At
		// 1.5 it is twice the width of the table's outer left and right edges (0.75), so it reads
		// as a rule under the header. Its other sides are not touched here.
		ConditionalFormattingStyle conditionalStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		
		conditionalStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		conditionalStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle.getCellProperties().getBorders().getBottom().setSpace((float)0);
		conditionalStyle.getCellProperties().getBorders().getBottom().setLineWidth((float)1.5);
		// Both diagonals are written out explicitly as None, with zero width and space, rather
		// than left unset. Every conditional block in this method does the same, so a new block
		// should follow suit to stay consistent.
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		// This mirrors the first row: the 1.5 rule sits on the top side, facing the body, and no
		// other side of the last row is set.
		ConditionalFormattingStyle conditionalStyle1 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
		
		conditionalStyle1.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		conditionalStyle1.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle1.getCellProperties().getBorders().getTop().setSpace((float)0);
		conditionalStyle1.getCellProperties().getBorders().getTop().setLineWidth((float)1.5);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle1.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle1.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		// The first column gets its 1.5 rule on the right side, facing the body. It is the only
		// block besides the last column that also carries shading.
		ConditionalFormattingStyle conditionalStyle2 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
		
		conditionalStyle2.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		conditionalStyle2.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle2.getCellProperties().getBorders().getRight().setSpace((float)0);
		conditionalStyle2.getCellProperties().getBorders().getRight().setLineWidth((float)1.5);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle2.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle2.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		// The visible shade comes from the fore colour drawn as a 25 percent texture over the
		// white back colour, so changing the tint means changing the fore colour, not the back
		// colour.
		conditionalStyle2.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		conditionalStyle2.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
		conditionalStyle2.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
		// This mirrors the first column, with a left-side rule and the same 25 percent texture,
		// but with a different fore colour so the two edge columns shade differently.
		ConditionalFormattingStyle conditionalStyle3 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
		
		conditionalStyle3.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		conditionalStyle3.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle3.getCellProperties().getBorders().getLeft().setSpace((float)0);
		conditionalStyle3.getCellProperties().getBorders().getLeft().setLineWidth((float)1.5);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle3.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle3.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		conditionalStyle3.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		conditionalStyle3.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 128, 0).clone());
		conditionalStyle3.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
		// The top-right corner cell gets bold text and cleared diagonals but no borders of its
		// own. Any lines it shows come from the row and column settings above.
		ConditionalFormattingStyle conditionalStyle4 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
		
		// Bold and BoldBidi are set together; with Bold alone, right-to-left and complex-script
		// runs in this corner cell would not be bolded.
		conditionalStyle4.getCharacterFormat().setBold(true);
		conditionalStyle4.getCharacterFormat().setBoldBidi(true);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle4.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle4.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		// The bottom-left corner is treated like the top-right one: bold text and cleared
		// diagonals, with no sides set.
		ConditionalFormattingStyle conditionalStyle5 = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
		
		conditionalStyle5.getCharacterFormat().setBold(true);
		conditionalStyle5.getCharacterFormat().setBoldBidi(true);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle5.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle5.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
    }

    /**
     * Fills the Theme table style. The style must be both a Style and a WTableStyle. It uses the
     * same indent and padding as Subtle 2, but sets a single black border of 0.5 on all six edges,
     * including the inside horizontal and vertical ones, so every cell is boxed. No conditional
     * formatting is written, so all rows and columns look alike.
     */
    private static void loadStyleTableTheme(IStyle style) throws Exception 
    {
        ((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float)0.5);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float)0.5);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float)0.5);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float)0.5);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.5);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace((float)0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth((float)0.5);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace((float)0);
    }
}
