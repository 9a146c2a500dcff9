package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Loaders for built-in table styles. Each loader writes its values into the style it is given and
 * returns nothing. Every step casts the argument, so it must be both a Style and a WTableStyle.
 */
public class BuiltinStyleLoader {

	/**
	 * Loads Table Classic 1 Built-in Style.
	 */
	private static void loadStyleTableClassic1(IStyle style) throws Exception {
		((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);		
		
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0f);
		
		//Padding.
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);

		//Table borders. 
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.5f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0.0f);
		
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0.0f);

		//Cell properties.
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

		//Conditional formatting styles.
		ConditionalFormattingStyle condtionalFirstRow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		
		//Set first row properties.
		condtionalFirstRow.getCharacterFormat().setItalic(true);
		// The Bidi flag mirrors the plain one so bidirectional runs get the same italic.
		condtionalFirstRow.getCharacterFormat().setItalicBidi(true);
		
		// The header rule is 0.75 wide, half the 1.5 of the outer top and bottom table borders, so
		// the inner line stays thinner than the frame.
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setLineWidth(0.75f);
		
		// Both diagonals are set to None with zero width and black color in every conditional
		// region of both styles. Keep the four values identical when adding a region.
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			
			// conditionalFormat returns the region's format and nothing is stored back afterwards.
			// The setters below therefore rely on that object belonging to this table style.
			ConditionalFormattingStyle condtionalLastRow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
			
			//Set last row properties.
			condtionalLastRow.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
			// The last row mirrors the header rule: a 0.75-wide opaque black line on its top edge
			// separates it from the body rows.
			condtionalLastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
			condtionalLastRow.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
			condtionalLastRow.getCellProperties().getBorders().getTop().setSpace(0.0f);
			condtionalLastRow.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
			
			condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
			condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
			condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
			condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
			
			condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
			condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
			condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
			condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			
			// The first column is marked by a 0.75-wide right border, the vertical counterpart of
			// the header and last-row rules.
			ConditionalFormattingStyle conditionalFirstColumn = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
			//Set first column properties.
			conditionalFirstColumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
			conditionalFirstColumn.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
			conditionalFirstColumn.getCellProperties().getBorders().getRight().setSpace(0.0f);
			conditionalFirstColumn.getCellProperties().getBorders().getRight().setLineWidth(0.75f);
			
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
			
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			ConditionalFormattingStyle conditionalFirstRowLastCell = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
			//Set first row last cell properties.
			conditionalFirstRowLastCell.getCharacterFormat().setBold(true);
			// Bold is set on both the plain and the Bidi flag, as italic is elsewhere.
			conditionalFirstRowLastCell.getCharacterFormat().setBoldBidi(true);
			// Italic is turned off here although the first-row region turns it on, so this corner
			// region's own format carries bold without italic.
			conditionalFirstRowLastCell.getCharacterFormat().setItalic(false);
			conditionalFirstRowLastCell.getCharacterFormat().setItalicBidi(false);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
			
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			
			// Only bold is added for this corner; no text color or shading is set here.
			ConditionalFormattingStyle conditionalLastRowFirstCell = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
			//Set last row first cell properties.
			conditionalLastRowFirstCell.getCharacterFormat().setBold(true);
			conditionalLastRowFirstCell.getCharacterFormat().setBoldBidi(true);
			
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
			
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);

	}

	/**
	 * Loads Table Classic 2 Built-in Style.
	 */
	private static void loadStyleTableClassic2(IStyle style) throws Exception {
		((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);		
		
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0.0f);
		
		// Padding.
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0.0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom(0.0f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft(5.4f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight(5.4f);

		// Table borders.
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth(1.5f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace(0.0f);
		
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth(1.5f);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace(0.0f);

		// Cell properties.
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);			
		
		// Conditional formatting styles.
		ConditionalFormattingStyle condtionalFirstRow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		
		//Set first row properties.
		condtionalFirstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		
		// This is the same 0.75 header rule as in Classic 1. The two styles differ in character
		// formatting and shading, not in this border.
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setLineWidth(0.75f);
		
		// Diagonals are cleared with the same four values used in every Classic 1 region.
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
		
		// The header gets solid shading with an opaque white back color and an opaque purple fore
		// color (ARGB 255,128,0,128). The base cell properties use a fully transparent white
		// (alpha 0) with no texture, so only the regions given a texture here are shaded.
		condtionalFirstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		condtionalFirstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 0, 128).clone());
		condtionalFirstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);			
			
		// Only the top rule is set for the last row. Unlike Classic 1, its text color is not
		// touched.
		ConditionalFormattingStyle condtionalLastRow = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
			
		//Set last row properties.
		condtionalLastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		condtionalLastRow.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		condtionalLastRow.getCellProperties().getBorders().getTop().setSpace(0.0f);
		condtionalLastRow.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
		
		condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			
		// In Classic 2 the first column is marked by bold text and shading, not by a right border
		// as in Classic 1.
		ConditionalFormattingStyle conditionalFirstColumn = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstColumn);
		//Set first column properties.
		conditionalFirstColumn.getCharacterFormat().setBold(true);
		conditionalFirstColumn.getCharacterFormat().setBoldBidi(true);
		
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
		
		// The first column uses the same shading pattern as the first row but with a silver fore
		// color (ARGB 255,192,192,192).
		conditionalFirstColumn.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		conditionalFirstColumn.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
		conditionalFirstColumn.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);			
			
		// The first-row last cell gets bold but no shading of its own, unlike the first-row first
		// cell below.
		ConditionalFormattingStyle conditionalFirstRowLastCell = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
		//Set first row last cell properties.
		conditionalFirstRowLastCell.getCharacterFormat().setBold(true);
		conditionalFirstRowLastCell.getCharacterFormat().setBoldBidi(true);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
						
		// This corner sets no character formatting, only the cleared diagonals and the header
		// shading.
		ConditionalFormattingStyle conditionalFirstRowFirstCell = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
		//Set first row first cell properties.
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
		
		// This is the same white back color, purple fore color and solid texture as the first row.
		// Change both places together when altering the header shading.
		conditionalFirstRowFirstCell.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		conditionalFirstRowFirstCell.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 0, 128).clone());
		conditionalFirstRowFirstCell.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);			
		
		// This region gets navy text (ARGB 255,0,0,128) and no bold or shading, unlike its Classic
		// 1 counterpart.
		ConditionalFormattingStyle conditionalLastRowFirstCell = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
		//Set last row first cell properties.
		conditionalLastRowFirstCell.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
				
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
	}
	
}
