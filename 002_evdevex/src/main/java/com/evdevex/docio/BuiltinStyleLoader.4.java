package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

public class BuiltinStyleLoader {

    /**
     * Fills a table style with a light-grid look. Every table-level border, including the inner
     * Horizontal and Vertical lines, is Single, 1 wide, in borderColor. The first and last rows
     * and columns are bold, and odd rows and columns are shaded with backColor. borderColor is
     * cloned once for each border, and backColor once for each shaded region.
     */
    private static void loadStyleLightGrid(IStyle style, ColorSupport borderColor, ColorSupport backColor) throws Exception {
        // Every line casts style to WTableStyle again, so the method expects a table style. Any
        // other IStyle reaches the cast before a single setting is applied.
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(9, 0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(52, 12f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1);
        // The left indent is 0, so the table's left edge is not shifted by this style.
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        // Top and bottom padding are 0 while left and right are 5.4, so cell content is inset only
        // horizontally.
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        // Each edge gets type, width, color and space 0 in the same order. The regional formats
        // below override some of these edges for their own cells.
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0f);
        // One variable is reused for every region. Each block starts with a new conditionalFormat
        // call, so any line added after a reassignment applies to that region, not the previous
        // one.
        ConditionalFormattingStyle conditionalstyle;
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // The first-row and last-row formats set paragraph key 8 to 0 in addition to keys 9 and
        // 52. The table style itself sets only 9 and 52, with the same values as here.
        conditionalstyle.getParagraphFormat().setPropertyValue(8, 0f);
        conditionalstyle.getParagraphFormat().setPropertyValue(9, 0f);
        conditionalstyle.getParagraphFormat().setPropertyValue(52, 12f);
        conditionalstyle.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        // Bold is set for bidirectional text as well as regular text, and every bold region below
        // does the same.
        conditionalstyle.getCharacterFormat().setBold(true);
        conditionalstyle.getCharacterFormat().setBoldBidi(true);
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        // The first row's bottom border is 2.25 wide, against 1 for every other single border
        // here, giving a heavier rule under it.
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        // Horizontal is Cleared for the first row while Vertical stays Single. At table level, by
        // contrast, both inner lines are Single.
        conditionalstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        conditionalstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getVertical().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getVertical().setSpace(0f);
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalstyle.getParagraphFormat().setPropertyValue(8, 0f);
        conditionalstyle.getParagraphFormat().setPropertyValue(9, 0f);
        conditionalstyle.getParagraphFormat().setPropertyValue(52, 12f);
        conditionalstyle.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        conditionalstyle.getCharacterFormat().setBold(true);
        conditionalstyle.getCharacterFormat().setBoldBidi(true);
        // The last row's top edge is a Double border at 0.75 width rather than a Single line,
        // which sets it apart from the body rows above.
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        // The last row clears Horizontal the same way the first row does, and keeps a Single
        // vertical line.
        conditionalstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        conditionalstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getVertical().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getVertical().setSpace(0f);
        // The first column only turns bold. It gets no borders of its own, unlike the last column
        // below.
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalstyle.getCharacterFormat().setBold(true);
        conditionalstyle.getCharacterFormat().setBoldBidi(true);
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalstyle.getCharacterFormat().setBold(true);
        conditionalstyle.getCharacterFormat().setBoldBidi(true);
        // The last column redefines its four outer edges at 1 width and leaves Horizontal and
        // Vertical as the table defines them.
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        // Odd banded columns get the four outer edges and backColor, but no Horizontal or Vertical
        // setting.
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        conditionalstyle.getCellProperties().setBackColor(backColor.clone());
        // Alpha 0 makes this fore color fully transparent, so with TextureNone only backColor
        // shows in odd banded columns. The 255 red, green and blue values have no visible effect.
        conditionalstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalstyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Both row-banding formats set the same four edges plus Vertical, and neither touches
        // Horizontal.
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getVertical().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getVertical().setSpace(0f);
        conditionalstyle.getCellProperties().setBackColor(backColor.clone());
        // Odd rows use the same transparent fore color as odd columns. They are the only rows
        // shaded with backColor, because EvenRowBanding below sets borders but no shading.
        conditionalstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalstyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Even rows repeat the odd-row borders without back color, fore color or texture, so this
        // method leaves even rows unshaded.
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getVertical().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getVertical().setSpace(0f);
    }
}
