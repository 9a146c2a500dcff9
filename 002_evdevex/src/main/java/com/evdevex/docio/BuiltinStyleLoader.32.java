package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Holds the routines that fill built-in table styles with their table, cell, border and
 * conditional formatting settings.
 */
public class BuiltinStyleLoader
{

    /** 
     * Loads Table properties for BuiltinStyle TableSimple1.
     * 
     * @param style Style object.
     * @throws Exception
     */
    private static void loadStyleTableSimple1(IStyle style) throws Exception
    {
        ((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0F);

        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // Each conditionalFormat call returns the style for one table region. The braces only
        // scope its settings, and the local name is not used after its block.
        ConditionalFormattingStyle firstRowStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        {
            // The rule under the first row is 0.75 wide, half of the 1.5 used for the table's
            // outer top and bottom borders, and it uses the same colour (255, 0, 128, 0).
            firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
            firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
            firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(0.75F);
            // Both diagonals are written out as None with black colour, zero width and zero
            // spacing, so this region holds explicit no-diagonal values rather than leaving them
            // unset. Every conditional block in this class does the same.
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        ConditionalFormattingStyle lastRowStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        {
            // The last row's top edge mirrors the first row's bottom edge with the same 0.75 width
            // and colour, so both inner rules match.
            lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
            lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
            lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(0.75F);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
    }

    /** 
     * Loads Table properties for BuiltinStyle TableSimple2.
     * 
     * @param style Style object.
     * @throws Exception
     */
    private static void loadStyleTableSimple2(IStyle style) throws Exception
    {
        ((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4F);
        ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4F);

        // Unlike TableSimple1, this style sets no table-level borders, so the only lines come from
        // the conditional regions below.
        ConditionalFormattingStyle firstRowStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        {
            // setBold and setBoldBidi are always set together in this style, and every region that
            // is bold sets both.
            firstRowStyle.getCharacterFormat().setBold(true);
            firstRowStyle.getCharacterFormat().setBoldBidi(true);
            // The first row and the first column take the heavier 1.5 line, while the last row and
            // the last column take 0.75. Changing one width breaks that pairing.
            firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
            firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5F);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        ConditionalFormattingStyle lastRowStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        {
            lastRowStyle.getCharacterFormat().setBold(true);
            lastRowStyle.getCharacterFormat().setBoldBidi(true);
            // This is the only region in either style that sets a text colour.
            lastRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
            lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
            lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(0.75F);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        // The first column draws its line on its right edge and the last column on its left edge,
        // so both lines face the body of the table.
        ConditionalFormattingStyle firstColumnStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        {
            firstColumnStyle.getCharacterFormat().setBold(true);
            firstColumnStyle.getCharacterFormat().setBoldBidi(true);
            firstColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
            firstColumnStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            firstColumnStyle.getCellProperties().getBorders().getRight().setSpace(0);
            firstColumnStyle.getCellProperties().getBorders().getRight().setLineWidth(1.5F);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        ConditionalFormattingStyle lastColumnStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        {
            lastColumnStyle.getCharacterFormat().setBold(true);
            lastColumnStyle.getCharacterFormat().setBoldBidi(true);
            // This edge is the counterpart of the first column's right border, at 0.75 instead of
            // 1.5.
            lastColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
            lastColumnStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            lastColumnStyle.getCellProperties().getBorders().getLeft().setSpace(0);
            lastColumnStyle.getCellProperties().getBorders().getLeft().setLineWidth(0.75F);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        ConditionalFormattingStyle firstRowLastCellStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        {
            // Bold is set again here, matching the first row and the last column that meet at this
            // corner, so all three regions agree on it.
            firstRowLastCellStyle.getCharacterFormat().setBold(true);
            firstRowLastCellStyle.getCharacterFormat().setBoldBidi(true);
            // This corner cell gets no left border, while LastColumn gives that same edge a 0.75
            // single line, so the two settings overlap in the cell at the end of the first row.
            firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.None);
            firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
            firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setSpace(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setLineWidth(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        // FirstRowLastCell and LastRowFirstCell are the only corner regions this style fills; the
        // other two corners get no style of their own here.
        ConditionalFormattingStyle lastRowFirstCellStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        {
            lastRowFirstCellStyle.getCharacterFormat().setBold(true);
            lastRowFirstCellStyle.getCharacterFormat().setBoldBidi(true);
            // This corner cell gets no top border, while LastRow gives that same edge a 0.75
            // single line, so the two settings overlap in the cell at the start of the last row.
            lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.None);
            lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
            lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setSpace(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setLineWidth(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
    }
}
