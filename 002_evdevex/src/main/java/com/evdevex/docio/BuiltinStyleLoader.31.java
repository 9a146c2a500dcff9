package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Sets up the properties of built-in styles, such as the borders, paddings,
 * cell colours and conditional formatting of table styles.
 */
public class BuiltinStyleLoader {

    /**
     * Loads the List 8 table style. The style must be a WTableStyle, since every setting goes
     * through that cast. The outer borders and the inside vertical border are single, 0.75 wide,
     * opaque black (alpha 255, RGB 0,0,0) with no spacing. No inside horizontal border is set, so
     * rows are set apart only by the banding shades below. The left and right paddings are 5.4 and
     * the top and bottom paddings are 0.
     */
    private static void loadStyleTableList8(IStyle style) throws Exception {
        //Marks the style to be unhidden when used
        ((Style)ObjectSupport.<Style>instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        //Sets table properties - row stripe, left indent and paddings
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe( 1L);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft( 5.4F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight( 5.4F);
        //Sets table properties - Top Border
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace( 0.0F);
        //Sets table properties - Bottom Border
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace( 0.0F);
        //Sets table properties - Left Border
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace( 0.0F);
        //Sets table properties - Right Border
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace( 0.0F);
        //Sets the conditional formatting properties of FirstRow
        ConditionalFormattingStyle conditionalStyle;
        // Each block below starts by reassigning conditionalStyle to the region named in its
        // conditionalFormat call. A line moved across a block boundary would therefore change a
        // different region of the table.
        conditionalStyle = ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold and italic are each set twice, once as the plain property and once as the Bidi one.
        // Text that reads the Bidi property would stay plain if only one of the pair were set.
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        conditionalStyle.getCharacterFormat().setItalic( true);
        conditionalStyle.getCharacterFormat().setItalicBidi( true);
        // A bottom border under the first row sets the header apart. It uses the same type, colour
        // and 0.75 width as the table's outer borders.
        conditionalStyle.getCellProperties().getBorders().getBottom().setBorderType( BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getBottom().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getBottom().setLineWidth( 0.75F);
        // The two diagonals are cleared explicitly in every region with type None, black colour,
        // zero space and zero width. This gives every field of each diagonal border a set value in
        // this style.
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        // The header cells get a solid texture with an opaque fore colour of RGB 255,255,0 over an
        // opaque white back colour.
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle( TextureStyle.TextureSolid);
        //Sets the conditional formatting properties of LastRow
        conditionalStyle = ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
        // The last row is only bold. It is not italic like the first row.
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        // A top border over the last row mirrors the first row's bottom border, with the same
        // type, colour, space and 0.75 width.
        conditionalStyle.getCellProperties().getBorders().getTop().setBorderType( BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getTop().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getTop().setLineWidth( 0.75F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        //Sets the conditional formatting properties of FirstColumn
        conditionalStyle = ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // The first column gets bold text and cleared diagonals only. It has no border or shading
        // of its own.
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        //Sets the conditional formatting properties of LastColumn
        conditionalStyle = ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
        // The last column is set the same way as the first column: bold text and cleared
        // diagonals, with no borders or shading.
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        //Sets the conditional formatting properties of OddRowBanding
        conditionalStyle = ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        // ColorSupport.Empty is a static field shared by every caller. A clone is passed so this
        // style does not hold the shared field itself.
        conditionalStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        // Odd bands use the same fore and back colours as the header (RGB 255,255,0 over white).
        // They use a 25 percent texture instead of a solid one, so they read lighter than the
        // header row.
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle( TextureStyle.Texture25Percent);
        //Sets the conditional formatting properties of EvenRowBanding
        conditionalStyle = ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
        // Even bands change no character format. Only their diagonals and shading are set.
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        // Even bands use an opaque fore colour of RGB 255,0,0 over white at a 50 percent texture.
        // This is a different colour and density from the odd bands, so adjacent rows can be told
        // apart.
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 0, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle( TextureStyle.Texture50Percent);
    }

    /**
     * Loads the Professional table style. Like List 8, the style must be a WTableStyle. It uses
     * the same paddings, indent and outer borders as List 8. Unlike List 8, it also draws the
     * inside horizontal border, so every cell is fully ruled. It gives the whole table a cell
     * shading of alpha-0 white with no texture, and it leaves the row stripe unset. Only the first
     * row gets conditional formatting.
     */
    private static void loadStyleTableProfessional(IStyle style) throws Exception {
        //Marks the style to be unhidden when used
        ((Style)ObjectSupport.<Style>instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        //Sets table properties - left indent and paddings
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft( 5.4F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight( 5.4F);
        //Sets table properties - Top Border
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace( 0.0F);
        //Sets table properties - Bottom Border
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace( 0.0F);
        //Sets table properties - Left Border
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace( 0.0F);
        //Sets table properties - Right Border
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType( BorderStyle.Single);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth( 0.75F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace( 0.0F);
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle( TextureStyle.TextureNone);
        //Sets the conditional formatting properties of FirstRow
        ConditionalFormattingStyle conditionalStyle;
        // The header row is the only region with conditional formatting here. Other rows fall back
        // to the table-wide settings above.
        conditionalStyle = ((WTableStyle)ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        // The text colour gets a clone of the shared static Empty rather than the field itself.
        conditionalStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        // As in List 8, the header's diagonals are cleared with type None, black colour, zero
        // space and zero width.
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        // The header shading is a solid texture with an opaque black fore colour (RGB 0,0,0) over
        // opaque white. This differs from the transparent table-wide shading, which has alpha 0
        // and no texture.
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle( TextureStyle.TextureSolid);
    }
}
