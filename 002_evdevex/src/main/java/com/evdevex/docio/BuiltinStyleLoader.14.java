package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

// Private static helpers that configure the classic table styles (classic 3 and classic 4)
// on a given style object.
public class BuiltinStyleLoader {

    /**
     * Applies the classic 3 look to tStyle. Every step casts tStyle to Style or WTableStyle, so it
     * must be both. The whole table gets 1.5 outer borders in (0,0,0) and (0,0,128) text. Padding
     * is zero at top and bottom and 5.4 at left and right. Cells are shaded with a solid
     * (192,192,192) fore color over a white back color. Changing a base value here affects every
     * region that the conditional styles below leave untouched.
     */
    private static void loadStyleTableClassic3(IStyle tStyle) throws Exception {
        ((Style)ObjectSupport.instanceOf(tStyle, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getCharacterFormat().setTextColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(128))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getPaddings().setBottom(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getPaddings().setLeft((float)5.4);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getPaddings().setRight((float)5.4);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float)1.5);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float)1.5);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float)1.5);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float)1.5);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(((int)(255)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(((int)(255)), ((int)(192)), ((int)(192)), ((int)(192))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // Each conditionalFormat call returns the style for one region of the table. Everything
        // set up to the next reassignment of tCfStyle belongs to the first row only.
        ConditionalFormattingStyle tCfStyle = ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold and italic are paired with their Bidi counterparts so right-to-left runs in the
        // header get the same emphasis as left-to-right ones.
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCharacterFormat().setItalic(true);
        tCfStyle.getCharacterFormat().setItalicBidi(true);
        // White text (255,255,255) is readable only because the shading set below makes the header
        // dark.
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(((int)(255)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        // A 0.75 bottom border separates the header from the body. It is half the 1.5 used for the
        // outer table edges.
        tCfStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        tCfStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getBottom().setLineWidth((float)0.75);
        // Both diagonals are written out as None, with black color, zero space and zero width.
        // Every region style below does the same, so each region carries an explicit no-diagonal
        // setting.
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        tCfStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(((int)(255)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        // With TextureSolid the fore color covers the cell. The header therefore shows (0,0,128)
        // behind its white text, and the white back color does not show.
        tCfStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(128))).clone());
        tCfStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // From here on tCfStyle refers to the last-row style. The first-row settings above stay on
        // the style they were written to.
        tCfStyle = ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(128))).clone());
        // Unlike the header, the last row is marked off by a top border. Its 1.5 width matches the
        // outer table edges.
        tCfStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        tCfStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        tCfStyle.getCellProperties().getBorders().getTop().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getTop().setLineWidth((float)1.5);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        tCfStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(((int)(255)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        // Fore and back are both white under a solid texture. The last row therefore shows white
        // cells with (0,0,128) text instead of the (192,192,192) body shading.
        tCfStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(((int)(255)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        tCfStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // The first column sets bold black text and cleared diagonals only. It sets no shading of
        // its own.
        tCfStyle = ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Applies the classic 4 look; tStyle must again be both a Style and a WTableStyle. It shares
     * the padding and the 1.5 top and bottom borders with classic 3, but uses 0.75 for left and
     * right and sets no table text color. The base back and fore colors have alpha 0 and the
     * texture is TextureNone, so body cells carry no shading.
     */
    private static void loadStyleTableClassic4(IStyle tStyle) throws Exception {
        ((Style)ObjectSupport.instanceOf(tStyle, Style.class)).setUnhideWhenUsed(true);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getPaddings().setTop(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getPaddings().setBottom(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getPaddings().setLeft((float)5.4);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getPaddings().setRight((float)5.4);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float)1.5);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float)1.5);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float)0.75);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float)0.75);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace(0);
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(((int)(0)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(((int)(0)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The header matches classic 3 in emphasis, white text and 0.75 bottom border. Only its
        // shading differs.
        ConditionalFormattingStyle tCfStyle = ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCharacterFormat().setItalic(true);
        tCfStyle.getCharacterFormat().setItalicBidi(true);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(((int)(255)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        tCfStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getBottom().setLineWidth((float)0.75);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        tCfStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(((int)(255)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        tCfStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(128))).clone());
        // Texture50Percent mixes the (0,0,128) fore color half and half with the white back color.
        // The header gets a patterned fill instead of solid (0,0,128).
        tCfStyle.getCellProperties().setTextureStyle(TextureStyle.Texture50Percent);
        // The last row drops the 1.5 top border used by classic 3. It sets a 0.75 bottom border of
        // its own instead.
        tCfStyle = ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(128))).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        tCfStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getBottom().setLineWidth((float)0.75);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        tCfStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(((int)(255)), ((int)(255)), ((int)(255)), ((int)(255))).clone());
        // Here the 50% pattern uses a black fore color on white, which gives a grey patterned row
        // under (0,0,128) text.
        tCfStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(0))).clone());
        tCfStyle.getCellProperties().setTextureStyle(TextureStyle.Texture50Percent);
        // The first column sets bold only. It takes no text color or shading of its own.
        tCfStyle = ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Only classic 4 gives the corner cells region styles of their own. The top-left one
        // repeats the first column's bold and sets no color, shading or borders beyond the cleared
        // diagonals.
        tCfStyle = ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The bottom-left corner repeats the last row's (0,0,128) text color. Like the top-left
        // corner, it sets nothing else beyond the cleared diagonals.
        tCfStyle = ((WTableStyle)ObjectSupport.instanceOf((tStyle), WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(((int)(255)), ((int)(0)), ((int)(0)), ((int)(128))).clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }
}
