package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Builds the built-in table styles by writing fixed formatting values into a style the caller has
 * already created.
 */
public class BuiltinStyleLoader {

	/**
	 * Fills a table style with the Medium Shading 2 look. Every statement casts style to
	 * WTableStyle, so only table styles may be passed in. backColor is cloned at each use, so it
	 * must be non-null; the header row and first and last columns share that colour. The table's
	 * outer top and bottom borders are 2.25 wide and get no colour here.
	 */
	private static void loadStyleMediumShading2(IStyle style, ColorSupport backColor) throws Exception
    {
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(9, 0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(52, 12f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(2.25f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0f);

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(2.25f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0f);

        // The header row keeps the 2.25 single top and bottom lines but clears every other edge,
        // so no vertical rules show inside the header.
        ConditionalFormattingStyle firstrow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstrow.getParagraphFormat().setPropertyValue(8, 0f);
        firstrow.getParagraphFormat().setPropertyValue(9, 0f);
        firstrow.getParagraphFormat().setPropertyValue(52, 12f);
        firstrow.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        firstrow.getCharacterFormat().setBold(true);
        firstrow.getCharacterFormat().setBoldBidi(true);
        // ARGB (255, 255, 255, 255) is opaque white, which keeps header text readable on the
        // backColor fill.
        firstrow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstrow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        firstrow.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
        firstrow.getCellProperties().getBorders().getTop().setSpace(0f);
        firstrow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstrow.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        firstrow.getCellProperties().getBorders().getBottom().setSpace(0f);
        // Left, right, horizontal and vertical are cleared rather than left unset, so they
        // override any cell borders that would otherwise apply.
        firstrow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstrow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstrow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstrow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // Each setter gets its own clone, not the caller's instance, so changing one region's
        // colour later cannot alter another region.
        firstrow.getCellProperties().setBackColor(backColor.clone());
        // Alpha 0 makes this foreground fully transparent. Every shaded region below pairs it with
        // TextureNone.
        firstrow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstrow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The total row gets a 0.75 double line above it, a 2.25 single line below it, and an
        // opaque white background. The white hides any odd row banding on that row.
        ConditionalFormattingStyle lastrow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        lastrow.getParagraphFormat().setPropertyValue(8, 0f);
        lastrow.getParagraphFormat().setPropertyValue(9, 0f);
        lastrow.getParagraphFormat().setPropertyValue(52, 12f);
        lastrow.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        // This uses ColorSupport.Empty, where the header uses explicit white text, so total-row
        // text does not get the white header colour.
        lastrow.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        lastrow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
        lastrow.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        lastrow.getCellProperties().getBorders().getTop().setSpace(0f);
        lastrow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lastrow.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        lastrow.getCellProperties().getBorders().getBottom().setSpace(0f);
        lastrow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lastrow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lastrow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lastrow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lastrow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastrow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastrow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The first column clears its top edge and keeps only a 2.25 single bottom line, so it
        // does not double the header's lower rule.
        ConditionalFormattingStyle firstcolumn = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstcolumn.getCharacterFormat().setBold(true);
        firstcolumn.getCharacterFormat().setBoldBidi(true);
        firstcolumn.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstcolumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstcolumn.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        firstcolumn.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstcolumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().setBackColor(backColor.clone());
        firstcolumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstcolumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // Unlike the first column, the last column sets no top or bottom border, only the cleared
        // inner edges and the shared fill.
        ConditionalFormattingStyle lastcolumn = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastcolumn.getCharacterFormat().setBold(true);
        lastcolumn.getCharacterFormat().setBoldBidi(true);
        lastcolumn.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastcolumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lastcolumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lastcolumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lastcolumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lastcolumn.getCellProperties().setBackColor(backColor.clone());
        lastcolumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastcolumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // Odd column bands clear their edges and use opaque light grey ARGB (255, 216, 216, 216).
        // Odd row bands below use the same grey but set no borders.
        ConditionalFormattingStyle oddcolumn = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        oddcolumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        oddcolumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        oddcolumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        oddcolumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        oddcolumn.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 216, 216, 216).clone());
        oddcolumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddcolumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        ConditionalFormattingStyle oddrow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddrow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 216, 216, 216).clone());
        oddrow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddrow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The header's corner cells repeat the header's border set, so the corners match the rest
        // of the header row.
        ConditionalFormattingStyle firstrowLastCell = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        firstrowLastCell.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        firstrowLastCell.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
        firstrowLastCell.getCellProperties().getBorders().getTop().setSpace(0f);
        firstrowLastCell.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstrowLastCell.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        firstrowLastCell.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstrowLastCell.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstrowLastCell.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstrowLastCell.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstrowLastCell.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);

        // The first header cell sets white text but not bold, so its bold setting comes only from
        // whatever else applies to that cell.
        ConditionalFormattingStyle firstrowFirstCell = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        firstrowFirstCell.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstrowFirstCell.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        firstrowFirstCell.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
        firstrowFirstCell.getCellProperties().getBorders().getTop().setSpace(0f);
        firstrowFirstCell.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstrowFirstCell.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        firstrowFirstCell.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstrowFirstCell.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstrowFirstCell.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstrowFirstCell.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstrowFirstCell.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
    }
	
	/**
	 * Fills a table style with the Medium List 1 look. Table text is black, and both outer borders
	 * are 1.0 single lines in borderColor. As in the method above, style must be a WTableStyle,
	 * and borderColor and backColor must be non-null because each is cloned.
	 */
	private static void loadStyleMediumList1(IStyle style, ColorSupport borderColor, ColorSupport backColor) throws Exception
    {
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(9, 0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(52, 12f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setColumnStripe(1L);

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0f);

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.0f);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0f);

        // The header row clears its top edge and draws only a 1.0 bottom line in borderColor,
        // separating it from the body.
        ConditionalFormattingStyle firstrow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Clearing the header's top edge leaves only the table-level top border along the table's
        // upper edge.
        firstrow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        firstrow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstrow.getCellProperties().getBorders().getBottom().setLineWidth(1.0f);
        firstrow.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        firstrow.getCellProperties().getBorders().getBottom().setSpace(0f);

        // The total row is bold and framed above and below by 1.0 lines in borderColor.
        ConditionalFormattingStyle lastrow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        lastrow.getCharacterFormat().setBold(true);
        lastrow.getCharacterFormat().setBoldBidi(true);
        // Opaque ARGB (255, 31, 73, 125) is fixed here and does not follow borderColor or
        // backColor.
        lastrow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 31, 73, 125).clone());
        lastrow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastrow.getCellProperties().getBorders().getTop().setLineWidth(1.0f);
        lastrow.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        lastrow.getCellProperties().getBorders().getTop().setSpace(0f);
        lastrow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lastrow.getCellProperties().getBorders().getBottom().setLineWidth(1.0f);
        lastrow.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        lastrow.getCellProperties().getBorders().getBottom().setSpace(0f);

        // The first column only changes weight. It sets no borders or fill, so body banding shows
        // through.
        ConditionalFormattingStyle firstcolumn = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstcolumn.getCharacterFormat().setBold(true);
        firstcolumn.getCharacterFormat().setBoldBidi(true);

        // The last column is bold and carries the same 1.0 top and bottom lines in borderColor as
        // the total row.
        ConditionalFormattingStyle lastcolumn = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastcolumn.getCharacterFormat().setBold(true);
        lastcolumn.getCharacterFormat().setBoldBidi(true);
        lastcolumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastcolumn.getCellProperties().getBorders().getTop().setLineWidth(1.0f);
        lastcolumn.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        lastcolumn.getCellProperties().getBorders().getTop().setSpace(0f);
        lastcolumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lastcolumn.getCellProperties().getBorders().getBottom().setLineWidth(1.0f);
        lastcolumn.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        lastcolumn.getCellProperties().getBorders().getBottom().setSpace(0f);

        // Odd column and odd row bands share backColor with a transparent foreground and no
        // texture, so both banding directions shade alike.
        ConditionalFormattingStyle oddcolumn = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        oddcolumn.getCellProperties().setBackColor(backColor.clone());
        oddcolumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddcolumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        ConditionalFormattingStyle oddrow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddrow.getCellProperties().setBackColor(backColor.clone());
        oddrow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddrow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
    }
}
