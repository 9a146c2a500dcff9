package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class BuiltinStyleLoader {


    /**
     * Method to load built-in Grid table style.
     */
    private static void loadStyleTableGrid2(IStyle inStyle) throws Exception {
        // Each statement casts inStyle again, so it must be usable both as a Style and as a
        // WTableStyle. All values are fixed and none depend on what the style held before.
        ObjectSupport.<Style>instanceOf(inStyle, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        // Left and right padding share 5.40 and top and bottom share 0, so text is inset only
        // horizontally. Keep each pair equal for the padding to stay symmetric.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.40);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.40);

        // Only the inner horizontal and vertical lines are set here. This method leaves the outer
        // top, bottom, left and right borders as they were.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // Space 0 keeps the line flush with the cell edge, and the same applies to every border
        // set in this class.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0);
        // Alpha 0 makes this white fully transparent. Together with TextureNone, body cells carry
        // no shading; raising the alpha would paint every body cell white.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setBackColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setForeColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        //First row Conditional formatting.
        ConditionalFormattingStyle conFormat1 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold and BoldBidi are set together so the row is bold in both ordinary and bidirectional
        // runs. Setting only one covers only one kind of run.
        conFormat1.getCharacterFormat().setBold(true);
        conFormat1.getCharacterFormat().setBoldBidi(true);
        // Diagonals are given an explicit None with zero width and space rather than being left
        // unset. Every conditional block in this class repeats these same eight lines, so a change
        // to one should be carried to all of them.
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

        ConditionalFormattingStyle conFormat2 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        conFormat2.getCharacterFormat().setBold(true);
        conFormat2.getCharacterFormat().setBoldBidi(true);
        // The last row gets a 0.75 top border matching the inner lines, which marks it off from
        // the rows above.
        conFormat2.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conFormat2.getCellProperties().getBorders().getTop().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conFormat2.getCellProperties().getBorders().getTop().setSpace(0);
        conFormat2.getCellProperties().getBorders().getTop().setLineWidth((float)0.75);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

        // First and last columns get the same bold text and diagonal reset as the header and last
        // rows, with no border of their own.
        ConditionalFormattingStyle conFormat3 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conFormat3.getCharacterFormat().setBold(true);
        conFormat3.getCharacterFormat().setBoldBidi(true);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

        ConditionalFormattingStyle conFormat4 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conFormat4.getCharacterFormat().setBold(true);
        conFormat4.getCharacterFormat().setBoldBidi(true);
        conFormat4.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat4.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat4.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat4.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat4.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat4.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat4.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat4.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Method to load built-in Grid table style.
     */
    private static void loadStyleTableGrid3(IStyle inStyle) throws Exception {
        // Same preconditions as Grid2. This style differs by having outer borders on all four
        // sides, no inner horizontal line, a shaded but not bold first row, and no first-column
        // format.
        ObjectSupport.<Style>instanceOf(inStyle, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.40);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.40);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)0.75);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)0.75);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        // Left and right edges are 1.5, twice the 0.75 used for top, bottom and inner vertical
        // lines, so the sides draw heavier than every other line in this style.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)1.5);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)1.5);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);

        // Grid3 sets an inner vertical line but no inner horizontal line, unlike Grid2.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setBackColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setForeColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        //First row
        ConditionalFormattingStyle conFormat1 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // A 0.75 bottom border under the first row separates it from the body. This style sets no
        // inner horizontal line, so this is the only horizontal line inside the table.
        conFormat1.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conFormat1.getCellProperties().getBorders().getBottom().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conFormat1.getCellProperties().getBorders().getBottom().setSpace(0);
        conFormat1.getCellProperties().getBorders().getBottom().setLineWidth((float)0.75);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Unlike the alpha 0 body colours, back and fore colours here both have alpha 255. The
        // opaque foreground (blue 0) is mixed at 30 percent over the opaque white back colour, so
        // the first row is shaded while the body is not.
        conFormat1.getCellProperties().setBackColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conFormat1.getCellProperties().setForeColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 255, 255, 0).clone());
        conFormat1.getCellProperties().setTextureStyle(TextureStyle.Texture30Percent);

        ConditionalFormattingStyle conFormat2 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        // In this style only the last row and last column are bold; the first row is marked by
        // shading and a bottom border instead.
        conFormat2.getCharacterFormat().setBold(true);
        conFormat2.getCharacterFormat().setBoldBidi(true);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

        // Grid3 formats only the last column; no FirstColumn block is set up here.
        ConditionalFormattingStyle conFormat3 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conFormat3.getCharacterFormat().setBold(true);
        conFormat3.getCharacterFormat().setBoldBidi(true);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }
}
