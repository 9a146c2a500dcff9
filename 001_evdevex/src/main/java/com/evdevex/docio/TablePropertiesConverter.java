/*
 * Converts table row and cell formatting between Word binary property modifier (sprm) lists and
 * the RowFormat and CellFormat property hashes, in both directions. On import, sprmsToFormat walks
 * the sprms in stored order, setting row values directly and spreading per-cell arrays over the
 * row's cells; sprms that come before sprmTWall are read as the old side of a tracked formatting
 * change, and after the walk the old values are merged into the current hashes. On export,
 * formatToSprms writes the old properties and sprmTWall first, then the current ones, gathering
 * per-cell bytes into the static arrays and dictionaries below and flushing them as whole-row
 * sprms. Those static collections are shared by every call, so each entry point locks
 * m_threadLocker, and initCollection must run before cell values are gathered because the flushing
 * helpers null the collections afterwards.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.Map;

/** 
 * Conversion of row&cell format to sprm and back.
 */
class TablePropertiesConverter
{
	/**
	 * Monitor for all the static collections below. Every non-private entry point that touches
	 * them locks it. Java monitors are reentrant, so the row exporter can call the per-key
	 * formatToSprms overloads, which lock again, without deadlocking.
	 */
	static Object m_threadLocker = new Object();
	/** 
	 Collection of cell shadings.
	 
	*/
	static byte[] m_cellShadings = null;
	
	/** 
	 Collection of cell shadings for cells with index <22.
	 
	*/
	static byte[] m_cellShadings_1st = null;
	/** 
	 Collection of cell shadings for cells with index >=22 and <44.
	 
	*/
	static byte[] m_cellShadings_2nd = null;
	/** 
	 Collection of cell shadings for cells with index >=44 and <63.
	 
	*/
	static byte[] m_cellShadings_3rd = null;
	
	/** 
	 The collection of cell borders.
	 
	*/
	static DictionarySupport<Short, byte[]> m_cellBorders = null;
	/** 
	 The collection of TCGRF values for cells.
	 
	*/
	static DictionarySupport<Short, byte[]> m_cellTCGRF = null;
	
	/** 
	 The collection of cell widths.
	 
	*/
	static DictionarySupport<Short, byte[]> m_cellWidth = null;
	/** 
	 Collection of cell top borders color values.
	 
	*/
	static byte[] m_topBorderCV = null;
	/** 
	 Collection of cell left borders color values.
	 
	*/
	static byte[] m_leftBorderCV = null;
	/** 
	 Collection of cell right borders color values.
	 
	*/
	static byte[] m_rightBorderCV = null;
	/** 
	 Collection of cell bottom borders color values.
	 
	*/
	static byte[] m_bottomBorderCV = null;
	
	/** 
	 Collection of cell border types values.
	 
	*/
	static byte[] m_cellBorderType = null;
	
	/** 
	 Converting sprms to <see cref="RowFormat"/>.
	 
	*/
	static void sprmsToFormat(IWordReaderBase reader, RowFormat rowFormat) throws Exception
	{
		synchronized (m_threadLocker)
		{
			// The sprms come from the reader's current PAPX. The style sheet and revision author
			// table are passed through so the shared overload can resolve them. isNewPropertyHash
			// is passed as true but the overload does not read it.
			sprmsToFormat(reader.getPAPX().getPropertyModifiers(), rowFormat, reader.getStyleSheet(), reader.getSttbfRMarkAuthorNames(), reader, true);
		}
	}
	
	/** 
	 Converting sprms to <see cref="RowFormat"/>.
	 
	*/
	static void sprmsToFormat(SinglePropertyModifierArray sprms, RowFormat rowFormat, WordStyleSheet styleSheet, DictionarySupport<Integer, String> authorNames, IWordReaderBase reader, boolean isNewPropertyHash) throws Exception
	{
		synchronized (m_threadLocker)
		{
			// A null list changes nothing at all, not even the default borders and paddings that
			// the end of this method otherwise applies.
			if (sprms == null)
				return;
				
			TablePositioning tablePositionOld = null;
			
			// While the formatting-change flag is set, values read before sprmTWall become the old
			// side of a tracked change. tablePositionOld gives the positioning sprms of that
			// section their own TablePositioning object, separate from the row's current one.
			if (sprms.contain(WordSprmOptions.sprmTWall))
			{
				rowFormat.setIsFormattingChange(true);
				// Initialize the TablePositioning information, which would be available in change history.
				tablePositionOld = new TablePositioning(rowFormat);
			}
			WTableRow tableRow = rowFormat.getOwnerRow();
			TableBordersData tableBorders = null;
			Borders borders = null;
			// Holds the cell boundaries (in twips) from the last sprmTDefTable seen. Only its
			// first entry is used later, as the base for the computed left indent.
			short m_xCenterArray[] = null;
			int m_cellCount = 0;
			// Each of the three newer cell-shading sprms covers at most 22 cells. New covers cells
			// 0 to 21, New2 covers 22 to 43, and New3 covers 44 to 62.
			final int DEF_MAX_SHD_COUNT = 22;
			int i = 0;
			int startPos = 0;
			byte[] buf = null;
			WTableCell cell = null;
			ShadingDescriptor shdDesc = null;
			TablePositioning tablePosition = rowFormat.getPositioning();
			TablePositioning tablePos = null;
			Spacings tableSpacings = null;
			Spacings cellSpacings = null;
			DictionarySupport<Integer, Spacings> cellSpacingsCollection = null;
			// Flag indicating whether TablePositioning sprm is added to collection or not.
			boolean isTablePositioningAdded = false;
			// The order of the sprms matters. sprmTWall splits the list, so every case that checks
			// getIsFormattingChange behaves differently before and after it.
			for (Object sprmObj : sprms)
			{
				SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObj;
				switch (sprm.getOptions())
				{
					// Two sprms carry the same flag, and the document's Word version picks which
					// one is honoured: sprmTFCantSplit at 217 or below, sprmTFCantSplit90 above.
					// Both store the inverse, so a true "can't split" means IsBreakAcrossPages is
					// false.
					case WordSprmOptions.sprmTFCantSplit:

						if (rowFormat.getDocument().getWordVersion() <= 217)
							rowFormat.setPropertyValue(RowFormat.IsBreakAcrossPagesKey, !sprm.getBoolValue());
						break;
						
					case WordSprmOptions.sprmTTableHeader:

						rowFormat.setPropertyValue(RowFormat.IsHeaderRowKey, sprm.getBoolValue());
						break;
					case WordSprmOptions.sprmTFNoAllowOverlap:

						// Uses the old-section positioning while it exists, otherwise the row's
						// own. The isTablePositioningAdded flag makes sure PositioningKey is
						// stored once per old section, however many positioning sprms follow.
						tablePos = (tablePositionOld == null) ? tablePosition : tablePositionOld;
						tablePos.setAllowOverlap(!sprm.getBoolValue());
						//Add TablePositioning to change history.
						if (rowFormat.getIsFormattingChange() && !isTablePositioningAdded)
						{
							rowFormat.setPropertyValue(RowFormat.PositioningKey, tablePos);
							isTablePositioningAdded = true;
						}
						break;
					case WordSprmOptions.sprmTFCantSplit90:

						if (rowFormat.getDocument().getWordVersion() > 217)
							rowFormat.setPropertyValue(RowFormat.IsBreakAcrossPagesKey, !sprm.getBoolValue());
						break;

					// The operand packs two 2-bit fields. Bits 6-7 give the horizontal relation (1
					// Margin, 2 Page, 0 or 3 Column) and bits 4-5 the vertical relation (1 Page, 2
					// Paragraph, 0 or 3 Margin). For example, 0x90 gives (0x90>>6)&3 = 2, so Page,
					// and (0x90>>4)&3 = 1, so Page.
					case WordSprmOptions.sprmTPositionCode:
					{
						tablePos = (tablePositionOld == null) ? tablePosition : tablePositionOld;

						HorizontalRelation horzRel = HorizontalRelation.Column;
						i = (Byte.toUnsignedInt(sprm.getByteValue()) >> 6) & 0x03;
						if (i == 1)
							horzRel = HorizontalRelation.Margin;
						else if (i == 2)
							horzRel = HorizontalRelation.Page;
						tablePos.setHorizRelationTo(horzRel);
						VerticalRelation vertRel = VerticalRelation.Margin;
						i = (Byte.toUnsignedInt(sprm.getByteValue()) >> 4) & 0x03;
						if (i == 1)
							vertRel = VerticalRelation.Page;
						else if (i == 2)
							vertRel = VerticalRelation.Paragraph;
						tablePos.setVertRelationTo(vertRel);
						//Add TablePositioning to change history.
						if (rowFormat.getIsFormattingChange() && !isTablePositioningAdded)
						{
							rowFormat.setPropertyValue(RowFormat.PositioningKey, tablePos);
							isTablePositioningAdded = true;
						}
						break;
					}
					case WordSprmOptions.sprmTAutoResizeCells:

						rowFormat.setPropertyValue(RowFormat.IsAutoResizedCellsKey, sprm.getBoolValue());
						break;
					// Closes the old section. Pending table and cell paddings and the computed
					// left indent are written while the flag is still set, so they land in the old
					// hashes. Then the old positioning is dropped and the flag is cleared, so the
					// sprms that follow are read as current formatting.
					case WordSprmOptions.sprmTWall:
					{
						if (tableSpacings != null)
						{
							Paddings tablePadding = new Paddings();
							exportPaddings(tableSpacings, tablePadding);
							rowFormat.setPropertyValue(RowFormat.PaddingsKey, tablePadding);
						}
						tableSpacings = null;
						if (cellSpacingsCollection != null && cellSpacingsCollection.getCount() > 0)
							updateCellPaddings(cellSpacingsCollection, tableRow, rowFormat.getIsFormattingChange());
						cellSpacingsCollection = null;
						// An indent is derived from the cell boundaries only when the old section
						// gave no explicit LeftIndent value.
						if (!rowFormat.getOldPropertiesHash().containsKey(RowFormat.LeftIndentKey) && m_xCenterArray != null)
							updateLeftIndent(sprms.getOldSprm(WordSprmOptions.sprmTNestingLevel, WordSprmOptions.sprmTWall), tableRow, m_xCenterArray[0], rowFormat.getIsFormattingChange());
						tablePositionOld = null;
						isTablePositioningAdded = false;
						//Old formatting ends here, isFormattingChange reset.
						rowFormat.setIsFormattingChange(false);
						break;
					}
					case WordSprmOptions.sprmTJc1:

						// sprmTJc1 is honoured only for Word versions at or below 217. sprmTJc,
						// below, is read whatever the version.
						if (rowFormat.getDocument().getWordVersion() <= 217)
							rowFormat.setPropertyValue(RowFormat.RowAlignmentKey, ParagraphJustify.valueOf(sprm.getShortValue()));
						break;
					case WordSprmOptions.sprmTJc:

						// A Right alignment is stored as Left only when sprmTFBiDi90 is present
						// and true and sprmTFBiDi is absent or false. Every other value is stored
						// as read.
						if (sprms.hasSprm(WordSprmOptions.sprmTFBiDi90) && sprms.get(WordSprmOptions.sprmTFBiDi90).getBoolValue()
								&& ParagraphJustify.valueOf(sprm.getShortValue()).getEnumValue() == ParagraphJustify.Right.getEnumValue()
								&& (!sprms.hasSprm(WordSprmOptions.sprmTFBiDi) || !sprms.get(WordSprmOptions.sprmTFBiDi).getBoolValue()))
							rowFormat.setPropertyValue(RowFormat.RowAlignmentKey, ParagraphJustify.Left);
						else
							rowFormat.setPropertyValue(RowFormat.RowAlignmentKey, ParagraphJustify.valueOf(sprm.getShortValue()));
						break;
					case WordSprmOptions.sprmTFBiDi:

						// The value is written through the owner row's format, which here is the
						// same RowFormat that is being filled.
						tableRow.getRowFormat().setPropertyValue(RowFormat.BidiTableKey, sprm.getBoolValue());
						break;
					case WordSprmOptions.sprmTIstd:
						// These sprms are not turned into properties. They are kept verbatim in
						// m_unParsedSprms, and the row exporter appends them again, except
						// sprmPTableProps, which it skips.
						if (rowFormat.m_unParsedSprms == null)
							rowFormat.m_unParsedSprms = new SinglePropertyModifierArray();
						rowFormat.m_unParsedSprms.add(sprm);
						break;
					case WordSprmOptions.sprmTFBiDi90:
						if (rowFormat.m_unParsedSprms == null)
							rowFormat.m_unParsedSprms = new SinglePropertyModifierArray();
						rowFormat.m_unParsedSprms.add(sprm);
						break;
					case WordSprmOptions.sprmPTableProps:
						if (rowFormat.m_unParsedSprms == null)
							rowFormat.m_unParsedSprms = new SinglePropertyModifierArray();
						rowFormat.m_unParsedSprms.add(sprm);
						break;
					case WordSprmOptions.sprmTTlp:
						if (rowFormat.m_unParsedSprms == null)
							rowFormat.m_unParsedSprms = new SinglePropertyModifierArray();
						rowFormat.m_unParsedSprms.add(sprm);
						break;
					// The sprm with options value 29801 gets the same verbatim keep-and-replay
					// treatment as the named ones above.
					case 29801:
						if (rowFormat.m_unParsedSprms == null)
							rowFormat.m_unParsedSprms = new SinglePropertyModifierArray();
						rowFormat.m_unParsedSprms.add(sprm);
						break;
					case WordSprmOptions.sprmTDyaRowHeight:
					{
						// The height is in twips; dividing by 20 gives points. A negative value
						// marks an exact height. For example, -360 sets the type to Exactly and
						// the height to 18. A positive value leaves the row's height type as it
						// was.
						float value = sprm.getShortValue() / 20f;
						if (value < 0)
						{
							tableRow.setHeightType(TableRowHeightType.Exactly);
							value = Math.abs(value);
						}
						rowFormat.setHeight(value);
						break;
					}
					case WordSprmOptions.sprmTFrameLeft:
					{
						tablePos = (tablePositionOld == null) ? tablePosition : tablePositionOld;
						short val = sprm.getShortValue();
						// The four listed negative values are stored unchanged as codes. Any other
						// value is twips converted to points, so 1440 becomes 72.
						tablePos.setHorizPosition((val == -4 || val == -8 || val == -12 || val == -16) ? val : val / 20f);
						//Add TablePositioning to change history.
						if (rowFormat.getIsFormattingChange() && !isTablePositioningAdded)
						{
							rowFormat.setPropertyValue(RowFormat.PositioningKey, tablePos);
							isTablePositioningAdded = true;
						}
						break;
					}
					case WordSprmOptions.sprmTFrameTop:
					{
						tablePos = (tablePositionOld == null) ? tablePosition : tablePositionOld;
						short val = sprm.getShortValue();
						// Same handling as sprmTFrameLeft, but here -20 is also kept as a code.
						tablePos.setVertPosition((val == -4 || val == -8 || val == -12 || val == -16 || val == -20) ? val : val / 20f);
						//Add TablePositioning to change history.
						if (rowFormat.getIsFormattingChange() && !isTablePositioningAdded)
						{
							rowFormat.setPropertyValue(RowFormat.PositioningKey, tablePos);
							isTablePositioningAdded = true;
						}
						break;
					}
					case WordSprmOptions.sprmTFromTextLeft:

						tablePos = (tablePositionOld == null) ? tablePosition : tablePositionOld;
						// The distances from surrounding text are signed twips converted to
						// points. Each one also records the positioning once for the old section.
						tablePos.setDistanceFromLeft(sprm.getShortValue() / 20f);
						//Add TablePositioning to change history.
						if (rowFormat.getIsFormattingChange() && !isTablePositioningAdded)
						{
							rowFormat.setPropertyValue(RowFormat.PositioningKey, tablePos);
							isTablePositioningAdded = true;
						}
						break;
					case WordSprmOptions.sprmTFromTextTop:

						tablePos = (tablePositionOld == null) ? tablePosition : tablePositionOld;
						tablePos.setDistanceFromTop(sprm.getShortValue() / 20f);
						//Add TablePositioning to change history.
						if (rowFormat.getIsFormattingChange() && !isTablePositioningAdded)
						{
							rowFormat.setPropertyValue(RowFormat.PositioningKey, tablePos);
							isTablePositioningAdded = true;
						}
						break;
					case WordSprmOptions.sprmTFromTextRight:

						tablePos = (tablePositionOld == null) ? tablePosition : tablePositionOld;
						tablePos.setDistanceFromRight(sprm.getShortValue() / 20f);
						//Add TablePositioning to change history.
						if (rowFormat.getIsFormattingChange() && !isTablePositioningAdded)
						{
							rowFormat.setPropertyValue(RowFormat.PositioningKey, tablePos);
							isTablePositioningAdded = true;
						}
						break;
					case WordSprmOptions.sprmTFromTextBottom:

						tablePos = (tablePositionOld == null) ? tablePosition : tablePositionOld;
						tablePos.setDistanceFromBottom(sprm.getShortValue() / 20f);
						//Add TablePositioning to change history.
						if (rowFormat.getIsFormattingChange() && !isTablePositioningAdded)
						{
							rowFormat.setPropertyValue(RowFormat.PositioningKey, tablePos);
							isTablePositioningAdded = true;
						}
						break;
					case WordSprmOptions.sprmTDxaLeft:
						if (rowFormat.m_unParsedSprms == null)
							rowFormat.m_unParsedSprms = new SinglePropertyModifierArray();
						rowFormat.m_unParsedSprms.add(sprm);
						break;
					case WordSprmOptions.sprmTTableBorders:

						// Reads the older 4-byte-per-border table border sprm. The helper ignores
						// it when the newer table border sprm exists in the same section.
						exportTableRowBorders(sprms, rowFormat, sprm);
						break;
					case WordSprmOptions.sprmTDefTable: //cell property
					{
						// Java has no by-reference parameters, so RefSupport carries back the cell
						// count and boundary array that the helper rebuilds. The boundary array is
						// needed later for the left indent.
						RefSupport<Integer> cellCountRef = new RefSupport<Integer>(m_cellCount);
						RefSupport<short[]> xCenterArrayRef = new RefSupport<short[]>(m_xCenterArray);
						updateTableCellDefinition(sprm, tableRow, cellCountRef, xCenterArrayRef, reader);
						m_cellCount = cellCountRef.getValue();
						m_xCenterArray = xCenterArrayRef.getValue();
						break;
					}
					case WordSprmOptions.sprmTDefTableShd: //row shading array
						buf = sprm.getByteArray();
						i = 0;
						startPos = 0;
						// Each cell takes one 2-byte shading descriptor, in cell order. The loop
						// stops at whichever runs out first, cells or buffer. A 6-byte buffer over
						// a 4-cell row shades cells 0 to 2 only.
						while (i < tableRow.getCells().getCount() && Array.getLength(buf) > startPos)
						{
							cell = tableRow.getCells().get(i);
							shdDesc = new ShadingDescriptor(BitConverterSupport.toInt16(buf, startPos));
							// The cell takes the row's flag, so its shading goes to the old or
							// current hash to match the section being read.
							cell.getCellFormat().setIsFormattingChange(tableRow.getRowFormat().getIsFormattingChange());
							setShadingValues(cell.getCellFormat(), shdDesc);
							startPos += 2;
							i++;
						}
						break;
					case WordSprmOptions.sprmTCellShdNew3:

						// Bytes for cell 44 onward. The buffer's first entry is applied to cell
						// 44, not to cell 0.
						updateCellShading(DEF_MAX_SHD_COUNT * 2, 63, sprm.getByteArray(), tableRow);
						break;
					case WordSprmOptions.sprmTCellShdNew:

						updateCellShading(0, DEF_MAX_SHD_COUNT, sprm.getByteArray(), tableRow);
						break;
					case WordSprmOptions.sprmTTableBordersNew: //row borders array
						tableBorders = new TableBordersData();
						// The newer border form is 8 bytes per border. In the old section a new
						// Borders object is stored through setPropertyValue; otherwise the row's
						// live Borders is changed in place.
						exportTableRowBorders(sprm.getByteArray(), tableBorders, false);
						if (rowFormat.getIsFormattingChange())
						{
							borders = new Borders();
							exportBorders(tableBorders, borders);
							rowFormat.setPropertyValue(RowFormat.BordersKey, borders);
						}
						else
							exportBorders(tableBorders, rowFormat.getBorders());
						break;
					case WordSprmOptions.sprmTCellShdNew2:

						updateCellShading(DEF_MAX_SHD_COUNT, DEF_MAX_SHD_COUNT * 2, sprm.getByteArray(), tableRow);
						break;
					case WordSprmOptions.sprmTTopBorderColor:
					{
						// getColors returns null unless the operand holds exactly 4 bytes per
						// cell, and then nothing is applied. Entries equal to 0xff000000 leave
						// that cell's top color unchanged.
						long top[] = getColors(sprm, tableRow.getCells().getCount());
						if (top != null && Array.getLength(top) == tableRow.getCells().getCount())
						{
							for (i = 0; i < tableRow.getCells().getCount(); i++)
							{
								cell = tableRow.getCells().get(i);
								// getCellBorders never creates a Borders. It returns the one
								// already in the old or current cell hash, chosen by the section
								// flag.
								borders = getCellBorders(cell, rowFormat.getIsFormattingChange());
								if (top[i] != 0xff000000L)
									borders.getTop().setColor(WordColor.convertRGBToColor(top[i]).clone());
							}
						}
						break;
					}
					case WordSprmOptions.sprmTLeftBorderColor:
					{
						// Same per-cell layout and skip value as the top colors, applied to each
						// cell's left border.
						long left[] = getColors(sprm, tableRow.getCells().getCount());
						if (left != null && Array.getLength(left) == tableRow.getCells().getCount())
						{
							for (i = 0; i < tableRow.getCells().getCount(); i++)
							{
								cell = tableRow.getCells().get(i);
								borders = getCellBorders(cell, rowFormat.getIsFormattingChange());
								if (left[i] != 0xff000000L)
									borders.getLeft().setColor(WordColor.convertRGBToColor(left[i]).clone());
							}
						}
						break;
					}
					case WordSprmOptions.sprmTBottomBorderColor:
					{
						// Same per-cell layout and skip value as the top colors, applied to each
						// cell's bottom border.
						long bottom[] = getColors(sprm, tableRow.getCells().getCount());
						if (bottom != null && Array.getLength(bottom) == tableRow.getCells().getCount())
						{
							for (i = 0; i < tableRow.getCells().getCount(); i++)
							{
								cell = tableRow.getCells().get(i);
								borders = getCellBorders(cell, rowFormat.getIsFormattingChange());
								if (bottom[i] != 0xff000000L)
									borders.getBottom().setColor(WordColor.convertRGBToColor(bottom[i]).clone());
							}
						}
						break;
					}
					case WordSprmOptions.sprmTRightBorderColor:
					{
						// Same per-cell layout and skip value as the top colors, applied to each
						// cell's right border.
						long right[] = getColors(sprm, tableRow.getCells().getCount());
						if (right != null && Array.getLength(right) == tableRow.getCells().getCount())
						{
							for (i = 0; i < tableRow.getCells().getCount(); i++)
							{
								cell = tableRow.getCells().get(i);
								borders = getCellBorders(cell, rowFormat.getIsFormattingChange());
								if (right[i] != 0xff000000L)
									borders.getRight().setColor(WordColor.convertRGBToColor(right[i]).clone());
							}
						}
						break;
					}
					case WordSprmOptions.sprmTCellMargins:
					{
						if (cellSpacingsCollection == null)
							cellSpacingsCollection = new DictionarySupport<Integer, Spacings>(Integer.class, Spacings.class);
						// Operand byte 0 is the first cell and byte 1 is one past the last cell.
						// The range must start inside the row, not run backwards, and end at or
						// before the cell count. Otherwise the sprm is ignored.
						byte cellNumber = sprm.getByteArray()[0];
						byte endNumber = sprm.getByteArray()[1];
						if (Byte.toUnsignedInt(cellNumber) < tableRow.getCells().getCount()
								&& Byte.toUnsignedInt(endNumber) >= Byte.toUnsignedInt(cellNumber)
								&& Byte.toUnsignedInt(endNumber) <= tableRow.getCells().getCount())
						{
							// Several margin sprms can name the same first cell, for example one
							// per side. They are merged into one Spacings by parse instead of
							// replacing each other.
							if (cellSpacingsCollection.containsKey(Byte.toUnsignedInt(cellNumber)))
								cellSpacingsCollection.get(Byte.toUnsignedInt(cellNumber)).parse(sprm);
							else
							{
								cellSpacings = new Spacings(sprm);
								cellSpacingsCollection.add(Integer.valueOf(Byte.toUnsignedInt(cellNumber)), cellSpacings.clone());
							}
							// Apply the same spacings to the rest of the cell range.
							if (Byte.toUnsignedInt(cellNumber) + 1 != Byte.toUnsignedInt(endNumber))
							{
								// Copies the first cell's spacings to the rest of the range. Cell
								// 1 with end 4 gives cells 2 and 3 their own clones, overwriting
								// any spacings already collected for them.
								for (i = Byte.toUnsignedInt(cellNumber) + 1; i < Byte.toUnsignedInt(endNumber); i++)
									cellSpacingsCollection.set(i, cellSpacingsCollection.get(Byte.toUnsignedInt(cellNumber)).clone());
							}
						}
						break;
					}
					case WordSprmOptions.sprmTCellSpacing:

						buf = sprm.getByteArray();
						// Only a 6-byte operand with byte 2 equal to 0x0F and byte 3 equal to 3 or
						// 19 is read. The unsigned twips value at offset 4 becomes points, so 60
						// gives 3.
						if (buf != null && Array.getLength(buf) == 6 && (Byte.toUnsignedInt(buf[3]) == 3 || Byte.toUnsignedInt(buf[3]) == 19) && Byte.toUnsignedInt(buf[2]) == 0xF)
						{
							float sbc = BitConverterSupport.toUInt16(buf, 4) / 20f;
							if (sbc >= 0)
								rowFormat.setPropertyValue(RowFormat.CellSpacingKey, sbc);
						}
						break;
					case WordSprmOptions.sprmTTableCellMargins:

						// Table-wide cell margins build up in one Spacings until sprmTWall flushes
						// them for the old section or the method end applies them.
						if (tableSpacings == null)
							tableSpacings = new Spacings(sprm);
						else
							tableSpacings.parse(sprm);
						break;
					case WordSprmOptions.sprmTTableShd:
						shdDesc = new ShadingDescriptor();
						// The row shading is read with the same 10-byte shading reader that the
						// per-cell shading sprms use. It sets the foreground, background and
						// pattern keys together.
						shdDesc.readNewShd(sprm.getByteArray(), 0);
						rowFormat.setPropertyValue(RowFormat.ForeColorKey, shdDesc.getForeColor().clone());
						rowFormat.setPropertyValue(RowFormat.ShadingColorKey, shdDesc.getBackColor().clone());
						rowFormat.setPropertyValue(RowFormat.TextureStyleKey, shdDesc.getPattern());
						break;
					case WordSprmOptions.sprmTCellBrcType:

						buf = sprm.getByteArray();
						// There are 4 type bytes per cell: top, left, bottom, right. The operand
						// is used only when its length is a multiple of 4. Only cells that already
						// have a Borders entry in the relevant hash are changed, so sprms that
						// create cell borders must come earlier.
						if (Array.getLength(buf) % 4 == 0)
						{
							startPos = 0;
							i = 0;
							while (i < tableRow.getCells().getCount() && (startPos + 3) < Array.getLength(buf))
							{
								cell = tableRow.getCells().get(i);
								borders = (rowFormat.getIsFormattingChange()) ? (Borders)(cell.getCellFormat().getOldPropertiesHash().get(Integer.valueOf(CellFormat.BordersKey))) : (Borders)(cell.getCellFormat().getPropertiesHash().get(Integer.valueOf(CellFormat.BordersKey)));
								if (borders != null)
								{
									applyBorderStyle(borders.getTop(), buf[startPos]);
									applyBorderStyle(borders.getLeft(), buf[startPos + 1]);
									applyBorderStyle(borders.getBottom(), buf[startPos + 2]);
									applyBorderStyle(borders.getRight(), buf[startPos + 3]);
								}
								startPos += 4;
								i++;
							}
						}
						break;
					case WordSprmOptions.sprmTPropRMark:
					{
						// The operand bytes are flag (0), author index (1-2) and DTTM (3-6). An
						// index that is not in the author table leaves the author name unset.
						rowFormat.setIsChangedFormat(true);
						short authorKey = BitConverterSupport.toInt16(sprm.getByteArray(), 1);
						if (authorNames != null && authorNames.getCount() > 0 && authorNames.containsKey((int)authorKey))
							rowFormat.setFormatChangeAuthorName(authorNames.get((int)authorKey));
						LocalDateTime changedFormatDateTime = rowFormat.parseDTTM(BitConverterSupport.toInt32(sprm.getByteArray(), 3));
						// A parsed date before 1900, such as one from an all-zero DTTM, is
						// replaced by 1 January 1900.
						if (changedFormatDateTime.getYear() < 1900)
							changedFormatDateTime = (LocalDateTime.of(1900, 1, 1, 0, 0, 0));
						rowFormat.setFormatChangeDateTime(changedFormatDateTime);
						break;
					}
					case WordSprmOptions.sprmTCellShdNewDup:
					{
						// The duplicate shading is applied only when the matching non-duplicate
						// sprm is absent from the same section, so the non-duplicate one wins
						// whenever both exist.
						SinglePropertyModifierRecord shdNew1 = rowFormat.getIsFormattingChange() ? sprms.getOldSprm(WordSprmOptions.sprmTCellShdNew, WordSprmOptions.sprmTWall) : sprms.getNewSprm(WordSprmOptions.sprmTCellShdNew, WordSprmOptions.sprmTWall);
						if (shdNew1 == null)
							updateCellShading(0, DEF_MAX_SHD_COUNT, sprm.getByteArray(), tableRow);
						break;
					}
					case WordSprmOptions.SprmTCellShdNew2Dup:
					{
						SinglePropertyModifierRecord shdNew2 = rowFormat.getIsFormattingChange() ? sprms.getOldSprm(WordSprmOptions.sprmTCellShdNew2, WordSprmOptions.sprmTWall) : sprms.getNewSprm(WordSprmOptions.sprmTCellShdNew2, WordSprmOptions.sprmTWall);
						if (shdNew2 == null)
							updateCellShading(DEF_MAX_SHD_COUNT, DEF_MAX_SHD_COUNT * 2, sprm.getByteArray(), tableRow);
						break;
					}
					case WordSprmOptions.SprmTCellShdNew3Dup:
					{
						SinglePropertyModifierRecord shdNew3 = rowFormat.getIsFormattingChange() ? sprms.getOldSprm(WordSprmOptions.sprmTCellShdNew3, WordSprmOptions.sprmTWall) : sprms.getNewSprm(WordSprmOptions.sprmTCellShdNew3, WordSprmOptions.sprmTWall);
						if (shdNew3 == null)
							updateCellShading(DEF_MAX_SHD_COUNT * 2, 63, sprm.getByteArray(), tableRow);
						break;
					}
					case WordSprmOptions.sprmTPreferredWidth:

						// The width type is stored under the key passed here and the width under
						// that key plus one, for the row width and the widths before and after.
						updatePreferredWidthInfo(sprm, rowFormat, 11);
						break;
					case WordSprmOptions.sprmTWidthBefore:

						updatePreferredWidthInfo(sprm, rowFormat, 13);
						break;
					case WordSprmOptions.sprmTWidthAfter:

						updatePreferredWidthInfo(sprm, rowFormat, 15);
						break;
					case WordSprmOptions.sprmTWidthIndent:
						// Operand byte 0 is skipped. Bytes 1-2 are signed twips converted to
						// points.
						rowFormat.setPropertyValue(RowFormat.LeftIndentKey, BitConverterSupport.toInt16(sprm.getByteArray(), 1) / 20f);
						break;
					default:
						break;
				}
			}
			// When neither table border sprm is found as current formatting, the row borders are
			// reset from a freshly created TableBordersData.
			if (sprms.getNewSprm(WordSprmOptions.sprmTTableBordersNew, WordSprmOptions.sprmTWall) == null && sprms.getNewSprm(WordSprmOptions.sprmTTableBorders, WordSprmOptions.sprmTWall) == null)
			{
				tableBorders = new TableBordersData();
				//export default borders for row
				exportBorders(tableBorders, rowFormat.getBorders());
			}
			// When collected table margins exist they are applied. When the sprm was present but
			// gave an empty result, all four paddings are set to zero instead. SkipDefaultPadding
			// then stops the exporter from adding default paddings to this row.
			if (tableSpacings != null && !tableSpacings.getIsEmpty())
				exportPaddings(tableSpacings, rowFormat.getPaddings());
			else if (sprms.contain(WordSprmOptions.sprmTTableCellMargins))
			{				
				exportDefaultPaddings(rowFormat.getPaddings());				
			}
			rowFormat.setSkipDefaultPadding(true);
			// This overload writes straight into each cell's paddings and marks the cell as no
			// longer sharing the table's paddings.
			if (cellSpacingsCollection != null && cellSpacingsCollection.getCount() > 0)
			{
				updateCellPaddings(cellSpacingsCollection, tableRow);				
			}
			tableSpacings = null;
			// The indent is computed from the boundaries only if no explicit LeftIndent arrived as
			// current formatting.
			if (!rowFormat.getPropertiesHash().containsKey(RowFormat.LeftIndentKey) && m_xCenterArray != null)
				updateLeftIndent(sprms.getNewSprm(WordSprmOptions.sprmTNestingLevel, WordSprmOptions.sprmTWall), tableRow, m_xCenterArray[0], rowFormat.getIsFormattingChange());
			// The merge runs last, after both sections are read, so the current values always take
			// precedence over the old ones.
			updateRowFormatPropertyHash(rowFormat);
			for (Object tableCellObj : tableRow.getCells())
			{
				WTableCell tableCell = (WTableCell)tableCellObj;
				updateCellFormatPropertyHash(tableCell.getCellFormat());
			}
		}
	}
	
	/** 
	 Converts old sprm border style enum to OMML border style enum.
	 
	 @param border border.
	 @param borderTypeValue old sprm border style.
	*/
	private static void applyBorderStyle(Border border, byte borderTypeValue) throws Exception
	{
		// A border with zero width, an empty color and type 0 counts as undefined. Its type byte
		// is ignored, so an absent border does not turn into a styled one.
		if (border.getLineWidth() == 0 && ColorSupport.opEquality(border.getColor(), ColorSupport.Empty) && border.getBorderType().getEnumValue() == 0)
			return;
		border.setBorderType(BorderStyle.valueOf(Byte.toUnsignedInt(borderTypeValue)));
	}
	
	/** 
	 Update list of SinglePropertyModifierRecords used in <see cref="RowFormat"/> sprm exporter from old property hash.
	 
	*/
	private static void updateRowFormatPropertyHash(RowFormat rowFormat) throws Exception
	{
		// The merge runs only when both hashes are non-empty. For Borders, Positioning and
		// Paddings the current object is filled in side by side or key by key from the old one.
		// Any other key missing from the current hash is copied across whole, so the current hash
		// ends up as the union of both, with current values winning.
		if (rowFormat.getOldPropertiesHash().getCount() > 0 && rowFormat.getPropertiesHash().getCount() > 0)
		{
			Iterator iterator = rowFormat.getOldPropertiesHash().iterator();
			while (iterator.hasNext())
			{
				Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>)iterator.next();
				if (keyValue.getKey().intValue() == RowFormat.BordersKey && rowFormat.getPropertiesHash().containsKey(RowFormat.BordersKey))
				{
					//Get the old borders
					Borders borders = (Borders)keyValue.getValue();
					//Get the current border
					Borders rowBorders = rowFormat.getBorders();
					//Check whether the current border, with top border define. If not, update the current border
					//with old borders
					if (borders.getTop().getIsBorderDefined() && !rowBorders.getTop().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(rowBorders.getTop(), borders.getTop());
					}
					//Check whether the current border, with Bottom border define. If not, update the current border
					//with old borders
					if (borders.getBottom().getIsBorderDefined() && !rowBorders.getBottom().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(rowBorders.getBottom(), borders.getBottom());
					}
					//Check whether the current border, with Right border define. If not, update the current border
					//with old borders
					if (borders.getRight().getIsBorderDefined() && !rowBorders.getRight().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(rowBorders.getRight(), borders.getRight());
					}
					//Check whether the current border, with Left border define. If not, update the current border
					//with old borders
					if (borders.getLeft().getIsBorderDefined() && !rowBorders.getLeft().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(rowBorders.getLeft(), borders.getLeft());
					}
					//Check whether the current border, with Horizontal border define. If not, update the current border
					//with old borders
					if (borders.getHorizontal().getIsBorderDefined() && !rowBorders.getHorizontal().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(rowBorders.getHorizontal(), borders.getHorizontal());
					}
					//Check whether the current border, with Vertical border define. If not, update the current border
					//with old borders
					if (borders.getVertical().getIsBorderDefined() && !rowBorders.getVertical().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(rowBorders.getVertical(), borders.getVertical());
					}
				}
				if (keyValue.getKey().intValue() == RowFormat.PositioningKey && rowFormat.getPropertiesHash().containsKey(RowFormat.PositioningKey))
					updatePositioning((TablePositioning)keyValue.getValue(), rowFormat.getPositioning());
				if (keyValue.getKey().intValue() == RowFormat.PaddingsKey && rowFormat.getPropertiesHash().containsKey(RowFormat.PaddingsKey))
					updatePaddings((Paddings)keyValue.getValue(), rowFormat.getPaddings());
				// Borders, Positioning and Paddings keys are already present here, so this copies
				// only keys that the current formatting never set.
				if (!rowFormat.getPropertiesHash().containsKey(keyValue.getKey().intValue()))
					rowFormat.getPropertiesHash().add(Integer.valueOf(keyValue.getKey().intValue()), keyValue.getValue());
			}
		}
	}
	
	/** 
	 Update list of SinglePropertyModifierRecords used in <see cref="CellFormat"/> sprm exporter from old property hash.
	 
	*/
	private static void updateCellFormatPropertyHash(CellFormat cellFormat) throws Exception
	{
		// Same union merge as for the row, for a cell. Cells have no positioning, so only Borders
		// and Paddings are merged in detail.
		if (cellFormat.getOldPropertiesHash().getCount() > 0 && cellFormat.getPropertiesHash().getCount() > 0)
		{			
			Iterator iterator = cellFormat.getOldPropertiesHash().iterator();
			while (iterator.hasNext())
			{
				Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>)iterator.next();
				if (keyValue.getKey().intValue() == CellFormat.BordersKey && cellFormat.getPropertiesHash().containsKey(CellFormat.BordersKey))
				{
					//Get the old borders
					Borders borders = (Borders)keyValue.getValue();
					//Get the current border
					Borders cellBorders = cellFormat.getBorders();
					//Check whether the current border, with top border define. If not, update the current border
					//with old borders
					if (borders.getTop().getIsBorderDefined() && !cellBorders.getTop().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(cellBorders.getTop(), borders.getTop());
					}
					//Check whether the current border, with Bottom border define. If not, update the current border
					//with old borders
					if (borders.getBottom().getIsBorderDefined() && !cellBorders.getBottom().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(cellBorders.getBottom(), borders.getBottom());
					}
					//Check whether the current border, with Right border define. If not, update the current border
					//with old borders
					if (borders.getRight().getIsBorderDefined() && !cellBorders.getRight().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(cellBorders.getRight(), borders.getRight());
					}
					//Check whether the current border, with Left border define. If not, update the current border
					//with old borders
					if (borders.getLeft().getIsBorderDefined() && !cellBorders.getLeft().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(cellBorders.getLeft(), borders.getLeft());
					}
					//Check whether the current border, with Horizontal border define. If not, update the current border
					//with old borders
					if (borders.getHorizontal().getIsBorderDefined() && !cellBorders.getHorizontal().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(cellBorders.getHorizontal(), borders.getHorizontal());
					}
					//Check whether the current border, with Vertical border define. If not, update the current border
					//with old borders
					if (borders.getVertical().getIsBorderDefined() && !cellBorders.getVertical().getIsBorderDefined())
					{
						//Update the current border with old border.
						ParagraphPropertiesConverter.exportBorder(cellBorders.getVertical(), borders.getVertical());
					}
				}
				if (keyValue.getKey().intValue() == CellFormat.PaddingsKey && cellFormat.getPropertiesHash().containsKey(CellFormat.PaddingsKey))
					updatePaddings((Paddings)keyValue.getValue(), cellFormat.getPaddings());
				if (!cellFormat.getPropertiesHash().containsKey(keyValue.getKey().intValue()))
					cellFormat.getPropertiesHash().add(Integer.valueOf(keyValue.getKey().intValue()), keyValue.getValue());
			}
		}
	}
	
	/** 
	 Update <see cref="TablePositioning"/> using old RowFormat positioning
	 
	 @param positioningOld Old positioning
	 @param positioning Row positioning need to be updated
	*/
	private static void updatePositioning(TablePositioning positioningOld, TablePositioning positioning) throws Exception
	{
		// Each key is copied only when the old positioning has it and the current one does not, so
		// explicitly set current values are never overwritten. Positions are copied through the
		// Abs accessors.
		if (positioningOld.hasKey(TablePositioning.AllowOverlapKey) && !positioning.hasKey(TablePositioning.AllowOverlapKey))
			positioning.setAllowOverlap(positioningOld.getAllowOverlap());
		if (positioningOld.hasKey(TablePositioning.DistanceFromBottomKey) && !positioning.hasKey(TablePositioning.DistanceFromBottomKey))
			positioning.setDistanceFromBottom(positioningOld.getDistanceFromBottom());
		if (positioningOld.hasKey(TablePositioning.DistanceFromLeftKey) && !positioning.hasKey(TablePositioning.DistanceFromLeftKey))
			positioning.setDistanceFromLeft(positioningOld.getDistanceFromLeft());
		if (positioningOld.hasKey(TablePositioning.DistanceFromRightKey) && !positioning.hasKey(TablePositioning.DistanceFromRightKey))
			positioning.setDistanceFromRight(positioningOld.getDistanceFromRight());
		if (positioningOld.hasKey(TablePositioning.DistanceFromTopKey) && !positioning.hasKey(TablePositioning.DistanceFromTopKey))
			positioning.setDistanceFromTop(positioningOld.getDistanceFromTop());
		if (positioningOld.hasKey(TablePositioning.HorizPosKey) && !positioning.hasKey(TablePositioning.HorizPosKey))
			positioning.setHorizPositionAbs(positioningOld.getHorizPositionAbs());
		if (positioningOld.hasKey(TablePositioning.HorizRelKey) && !positioning.hasKey(TablePositioning.HorizRelKey))
			positioning.setHorizRelationTo(positioningOld.getHorizRelationTo());
		if (positioningOld.hasKey(TablePositioning.VertPosKey) && !positioning.hasKey(TablePositioning.VertPosKey))
			positioning.setVertPositionAbs(positioningOld.getVertPositionAbs());
		if (positioningOld.hasKey(TablePositioning.VertRelKey) && !positioning.hasKey(TablePositioning.VertRelKey))
			positioning.setVertRelationTo(positioningOld.getVertRelationTo());
	}
	
	/** 
	 Update <see cref="Paddings"/> paddings using old RowFormat paddings
	 
	 @param paddingsOld SinglePropertyModifierRecords Paddings
	 @param paddings Row paddings need to be updated
	*/
	private static void updatePaddings(Paddings paddingsOld, Paddings paddings) throws Exception
	{
		// Fills each side the current paddings lack from the old paddings. Sides that are already
		// set are kept.
		if (paddingsOld.hasKey(Paddings.BottomKey) && !paddings.hasKey(Paddings.BottomKey))
			paddings.setBottom(paddingsOld.getBottom());
		if (paddingsOld.hasKey(Paddings.LeftKey) && !paddings.hasKey(Paddings.LeftKey))
			paddings.setLeft(paddingsOld.getLeft());
		if (paddingsOld.hasKey(Paddings.RightKey) && !paddings.hasKey(Paddings.RightKey))
			paddings.setRight(paddingsOld.getRight());
		if (paddingsOld.hasKey(Paddings.TopKey) && !paddings.hasKey(Paddings.TopKey))
			paddings.setTop(paddingsOld.getTop());
	}
	
	/** 
	 Updates cells paddings collected from the cell margin sprms.
	 
	*/
	private static void updateCellPaddings(DictionarySupport<Integer, Spacings> cellSpacings, WTableRow tableRow, boolean isChangedFormat) throws Exception
	{
		// The key of each entry is a cell index into the row. The flag is set on the cell before
		// setPropertyValue so the paddings reach the intended hash. The collection is emptied
		// after the paddings are written.
		Iterator iterator = cellSpacings.iterator();
		while (iterator.hasNext())
		{
			Map.Entry<Integer, Spacings> spacings = (Map.Entry<Integer, Spacings>)iterator.next();
			Paddings paddings = new Paddings();
			exportPaddings(spacings.getValue(), paddings);
			WTableCell cell = tableRow.getCells().get(spacings.getKey().intValue());
			//Set change information for the cell 
			cell.getCellFormat().setIsFormattingChange(isChangedFormat);
			cell.getCellFormat().setPropertyValue(CellFormat.PaddingsKey, paddings);
		}
		cellSpacings.clear();
	}
	
	/** 
	 Updates cells paddings collected from the cell margin sprms.
	 
	*/
	private static void updateCellPaddings(DictionarySupport<Integer, Spacings> cellSpacings, WTableRow tableRow) throws Exception
	{
		Iterator iterator = cellSpacings.iterator();
		while (iterator.hasNext())
		{
			Map.Entry<Integer, Spacings> spacings = (Map.Entry<Integer, Spacings>)iterator.next();
			// Unlike the overload above, this one writes into the cell's live paddings and does
			// not set any formatting-change flag.
			WTableCell cell = tableRow.getCells().get(spacings.getKey().intValue());
			cell.getCellFormat().setSamePaddingsAsTable(false);
			exportPaddings(spacings.getValue(), cell.getCellFormat().getPaddings());
		}
		cellSpacings.clear();
	}
	
	/** 
	 Create and update Left indent for Tables in Table.
	 
	 @param sprmTNestingLevel Table Nesting level.
	 @param tableRow Row to update.
	 @param xCenterArrayStart Start of the cell boundaries (in Twips)
	 @param isChangedFormat Whether the old formatting is updated.
	*/
	private static void updateLeftIndent(SinglePropertyModifierRecord sprmTNestingLevel, WTableRow tableRow, short xCenterArrayStart, boolean isChangedFormat) throws Exception
	{
		// All values are in twips until the final division: indent = first boundary + left padding
		// + spacing term. Padding counts only at nesting level 1, and is taken from the first
		// cell's paddings when all four sides are set (not -1), otherwise from the row's. Example:
		// boundary -108, padding 5.4 pt (108), no spacing gives 0 pt.
		short leftPadding = 0;
		DictionarySupport<Integer, Object> rowFormatPropertyHash = isChangedFormat ? tableRow.getRowFormat().getOldPropertiesHash() : tableRow.getRowFormat().getPropertiesHash();
		if (sprmTNestingLevel != null && sprmTNestingLevel.getIntValue() == 1)
		{
			DictionarySupport<Integer, Object> propertyHash = isChangedFormat ? tableRow.getCells().get(0).getCellFormat().getOldPropertiesHash() : tableRow.getCells().get(0).getCellFormat().getPropertiesHash();
			Paddings paddings = propertyHash.containsKey(Integer.valueOf(CellFormat.PaddingsKey)) ? ObjectSupport.instanceOf(propertyHash.get(Integer.valueOf(CellFormat.PaddingsKey)), Paddings.class) : null;
			if (paddings != null && paddings.getLeft() != -1 && paddings.getRight() != -1 && paddings.getTop() != -1 && paddings.getBottom() != -1)
			{
				leftPadding = (short)((paddings.getLeft() * 20));
			}
			else
			{
				paddings = rowFormatPropertyHash.containsKey(Integer.valueOf(RowFormat.PaddingsKey)) ? ObjectSupport.instanceOf(rowFormatPropertyHash.get(Integer.valueOf(RowFormat.PaddingsKey)), Paddings.class) : null;
				if (paddings != null && paddings.getLeft() != -1 && paddings.getRight() != -1 && paddings.getTop() != -1 && paddings.getBottom() != -1)
				{
					leftPadding = (short)((paddings.getLeft() * 20));
				}
			}
		}
		short cellSpacing = 0;
		// The spacing term is twice the cell spacing in twips, plus (left border width / 8) × 20
		// rounded. With 1 pt spacing and a 4 pt left border: 40 + 10 = 50 twips added.
		float sbc = rowFormatPropertyHash.containsKey(Integer.valueOf(RowFormat.CellSpacingKey)) ? (float)ObjectSupport.ObjectToPrimitive(rowFormatPropertyHash.get(Integer.valueOf(RowFormat.CellSpacingKey)), "float") : 0f;
		sbc *= 20;
		if (sbc > 0)
		{
			cellSpacing += (short)((sbc * 2));
			Borders tableBorders = rowFormatPropertyHash.containsKey(Integer.valueOf(RowFormat.BordersKey)) ? (Borders)rowFormatPropertyHash.get(Integer.valueOf(RowFormat.BordersKey)) : null;
			if (tableBorders != null)
			{
				cellSpacing += (short)(float)MathSupport.round(((tableBorders.getLeft().getLineWidth() / 8) * 20));
			}
		}
		short leftIndet = ((short)(xCenterArrayStart + (leftPadding) + (cellSpacing)));		
		tableRow.getRowFormat().setPropertyValue(RowFormat.LeftIndentKey, leftIndet / 20f);
	}
	
	/**
	 * Reads one unsigned 32-bit color per cell. It returns null when the operand length is not
	 * exactly 4 × cellCount or the row has no cells.
	 */
	private static long[] getColors(SinglePropertyModifierRecord sprm, int cellCount) throws Exception
	{
		long colors[] = null;
		byte[] operand = sprm.getByteArray();
		if (operand != null && Array.getLength(operand) == cellCount * 4 && cellCount > 0)
		{
			colors = new long[cellCount];
			for (int i = 0; i < cellCount; i++)
			{
				long rgb = BitConverterSupport.toUInt32(operand, i * 4);
				colors[i] = rgb;
			}
		}
		return colors;
	}
	
	/**
	 * Returns null when the chosen hash has no Borders entry. The old hash is used only in the old
	 * section and only when it has borders, otherwise the current hash is used.
	 */
	private static Borders getCellBorders(WTableCell cell, boolean isFormattingChange) throws Exception
	{
		Borders borders = null;
		if (isFormattingChange && cell.getCellFormat().getOldPropertiesHash().containsKey(CellFormat.BordersKey))
			borders = ObjectSupport.instanceOf(cell.getCellFormat().getOldPropertiesHash().get(CellFormat.BordersKey), Borders.class);
		else if (cell.getCellFormat().getPropertiesHash().containsKey(CellFormat.BordersKey))
			borders = ObjectSupport.instanceOf(cell.getCellFormat().getPropertiesHash().get(CellFormat.BordersKey), Borders.class);
		return borders;
	}
	
	/**
	 * Buffer entries are 10 bytes. Buffer offset 0 belongs to startCellIndex. Example: New2 over a
	 * 30-cell row with an 80-byte buffer shades cells 22 to 29 and stops at the cell count.
	 */
	private static void updateCellShading(int startCellIndex, int endCellIndex, byte[] buf, WTableRow tableRow) throws Exception
	{
		int i = startCellIndex;
		int startPos = 0;
		ShadingDescriptor shdDesc;
		WTableCell cell;
		while (i < endCellIndex && i < tableRow.getCells().getCount() && Array.getLength(buf) > startPos)
		{
			cell = tableRow.getCells().get(i);
			shdDesc = new ShadingDescriptor();
			shdDesc.readNewShd(buf, startPos);
			cell.getCellFormat().setIsFormattingChange(tableRow.getRowFormat().getIsFormattingChange());
			setShadingValues(cell.getCellFormat(), shdDesc);
			startPos += 10;
			i++;
		}
	}
	
	/**
	 * Byte 0 is the width type. Type 0x02 is divided by 50 and any other type by 20, so 0x02 with
	 * 5000 gives 100, and another type with 1440 gives 72.
	 */
	private static void updatePreferredWidthInfo(SinglePropertyModifierRecord sprm, RowFormat rowFormat, int formatKey) throws Exception
	{
		byte[] buf = sprm.getByteArray();
		rowFormat.setPropertyValue(formatKey, FtsWidth.valueOf(Byte.toUnsignedInt(buf[0])));
		if (Byte.toUnsignedInt(buf[0]) == 0x02)
			rowFormat.setPropertyValue(formatKey + 1, BitConverterSupport.toInt16(buf, 1) / 50f);
		else
			rowFormat.setPropertyValue(formatKey + 1, BitConverterSupport.toInt16(buf, 1) / 20f);
	}
	
	/**
	 * Colors are cloned so the cell does not share color objects with the descriptor.
	 */
	private static void setShadingValues(CellFormat cellFormat, ShadingDescriptor shdDesc) throws Exception
	{
		cellFormat.setPropertyValue(CellFormat.ForeColorKey, shdDesc.getForeColor().clone());
		cellFormat.setPropertyValue(CellFormat.ShadingColorKey, shdDesc.getBackColor().clone());
		cellFormat.setPropertyValue(CellFormat.TextureStyleKey, shdDesc.getPattern());
	}
	
	/** 
	 Method, which creates and updates table cells definition.
	 
	*/
	private static void updateTableCellDefinition(SinglePropertyModifierRecord sprm, WTableRow tableRow, RefSupport<Integer> cellCount, RefSupport<short[]> xCenterArray, IWordReaderBase reader) throws Exception
	{
		// Operand layout: byte 0 is the cell count n, then n+1 16-bit boundaries, then a 20-byte
		// descriptor for each cell. For n = 3, boundaries fill bytes 1-8 and descriptors start at
		// 9, 29 and 49. A count of 0 throws.
		int i = 0;
		byte[] sprmData = sprm.getByteArray();
		cellCount.setValue(Integer.valueOf(Byte.toUnsignedInt(sprmData[0])));
		if (cellCount.getValue() < 1)
		{
			throw new ArgumentException(StringSupport.concat(StringSupport.concat(" Number of cells ", cellCount.getValue()), " must be greater than 1"));
		}
		byte[] xCenterBytes = new byte[(cellCount.getValue() + 1) * 2];
		int cellDescStartPos = 1 + 2 * (cellCount.getValue() + 1);
		int endPos = 1 + 2 * (cellCount.getValue() + 1);
		for (i = 1; i < endPos; i++)
			xCenterBytes[i - 1] = sprmData[i];
		xCenterArray.setValue(new short[cellCount.getValue() + 1]);
		// The boundary bytes are reinterpreted as 16-bit values. Cell i's width is the difference
		// between boundaries i+1 and i, in twips. Boundaries 0, 1440, 2880 give two 72 pt cells.
		ArraySupport.blockCopy(xCenterBytes, 0, xCenterArray.getValue(), 0, Array.getLength(xCenterBytes));
		if (reader != null && reader.getTableRowWidthStack().size() > 0)
		{
			// The top dictionary on the reader's stack records each row's last boundary, keeping
			// the first value stored for a row. The last entry of the maximum-width list is raised
			// when this row is wider.
			DictionarySupport<WTableRow, Short> tableRowWidthCollection = (DictionarySupport)reader.getTableRowWidthStack().peek();
			short maxGridValue = xCenterArray.getValue()[Array.getLength(xCenterArray.getValue()) - 1];
			if (!tableRowWidthCollection.containsKey(tableRow))
				tableRowWidthCollection.add(tableRow, Short.valueOf(maxGridValue));
			if (reader.getMaximumTableRowWidth() != null && reader.getMaximumTableRowWidth().getCount() > 0 && reader.getMaximumTableRowWidth().get(reader.getMaximumTableRowWidth().getCount() - 1).shortValue() < maxGridValue)
			{
				reader.getMaximumTableRowWidth().set(reader.getMaximumTableRowWidth().getCount() - 1, maxGridValue);
			}
		}
		i = 0;
		int DEF_TCD_LENGTH = 20;
		// The loop stops at whichever is smaller, the sprm's cell count or the row's cells, so
		// extra descriptors or extra cells are left alone.
		while (i < cellCount.getValue() && i < tableRow.getCells().getCount())
		{
			WTableCell tableCell = tableRow.getCells().get(i);
			tableCell.getCellFormat().setIsFormattingChange(tableRow.getRowFormat().getIsFormattingChange());
			if (i > Array.getLength(xCenterArray.getValue()) - 2)
				throw new ArgumentOutOfRangeException("cellIndex");
				
			tableCell.getCellFormat().setPropertyValue(CellFormat.CellWidthKey, (xCenterArray.getValue()[i + 1] - xCenterArray.getValue()[i]) / 20f);
			//If the sprm has no cell descriptor for this cell, set default value.
			if (cellDescStartPos + DEF_TCD_LENGTH > Array.getLength(sprmData))
				updateTCGRF(tableCell.getCellFormat(), (short)0);
			else
				updateTC80(tableCell, sprmData, cellDescStartPos);
			cellDescStartPos += DEF_TCD_LENGTH;
			i++;
		}
	}
	
	private static void updateTC80(WTableCell tableCell, byte[] sprmData, int startPos) throws Exception
	{
		// Descriptor layout: TCGRF (2 bytes), preferred width (2), then four 4-byte borders in the
		// order top, left, bottom, right.
		short TCGRF = BitConverterSupport.toInt16(sprmData, startPos);
		updateTCGRF(tableCell.getCellFormat(), TCGRF);
		startPos += 2;
		int wWidth = BitConverterSupport.toUInt16(sprmData, startPos);
		// The width units come from TCGRF bits 9-11. Only Percentage (divided by 50) and Point
		// (divided by 20) set PreferredWidthKey; other unit types leave it unset.
		FtsWidth ftsWidth = FtsWidth.valueOf((TCGRF >> 9) & 0x7);
		if (ftsWidth.getEnumValue() == FtsWidth.Percentage.getEnumValue())
			tableCell.getCellFormat().setPropertyValue(CellFormat.PreferredWidthKey, wWidth / 50f);
		else if (ftsWidth.getEnumValue() == FtsWidth.Point.getEnumValue())
			tableCell.getCellFormat().setPropertyValue(CellFormat.PreferredWidthKey, wWidth / 20f);
		startPos += 2;
		Borders borders = new Borders();
		// In the old section the borders go into a fresh object that is stored afterwards through
		// setPropertyValue. Otherwise the cell's current Borders is changed in place and nothing
		// needs storing.
		borders = tableCell.getCellFormat().getIsFormattingChange() ? borders : tableCell.getCellFormat().getBorders();
		BorderStructure brc = new BorderStructure(sprmData, startPos);
		bRCToBorder(brc, borders.getTop());
		startPos += 4;
		brc = new BorderStructure(sprmData, startPos);
		bRCToBorder(brc, borders.getLeft());
		startPos += 4;
		brc = new BorderStructure(sprmData, startPos);
		bRCToBorder(brc, borders.getBottom());
		startPos += 4;
		brc = new BorderStructure(sprmData, startPos);
		bRCToBorder(brc, borders.getRight());
		if (tableCell.getCellFormat().getIsFormattingChange())
			tableCell.getCellFormat().setPropertyValue(CellFormat.BordersKey, borders);
	}
	
	/** 
	 Applies TCGRF (2 bytes) to the cell format. The format is:
	 0x0003 - 0-1 bits - horizontal merge
	 0x001C - 2-4 bits - text direction
	 0x0060 - 5-6 bits - vertical merge
	 0x0180 - 7-8 bits - vertical alignment
	 0x0E00 - 9-11 bits - width units
	 0x1000 - 12 bit - fit text
	 0x2000 - 13 bit - no wrap
	 
	 @param cellFormat Cell format.
	 @param TCGRF TCGRF value.
	*/
	private static void updateTCGRF(CellFormat cellFormat, short TCGRF) throws Exception
	{
		// Bits 0-1 set the horizontal merge, so 0x0001 gives Start. Direction values 0, 2 and 6
		// fall back to Horizontal. TextWrap is stored inverted from the no-wrap bit, so a clear
		// bit 13 means wrapping is on.
		cellFormat.setPropertyValue(CellFormat.HorizontalMergeKey, getCellMerge(TCGRF & 0x0003, true));
		TextDirection textDirection = TextDirection.Horizontal;
		switch ((TCGRF >> 2) & 0x07)
		{
			case 1:
				textDirection = TextDirection.VerticalTopToBottom;
				break;
			case 3:
				textDirection = TextDirection.VerticalBottomToTop;
				break;
			case 4:
				textDirection = TextDirection.HorizontalFarEast;
				break;
			case 5:
				textDirection = TextDirection.VerticalFarEast;
				break;
			case 7:
				textDirection = TextDirection.Vertical;
				break;
		}
		cellFormat.setPropertyValue(CellFormat.TextDirectionKey, textDirection);
		cellFormat.setPropertyValue(CellFormat.VerticalMergeKey, getCellMerge((TCGRF >> 5) & 0x0003, false));
		cellFormat.setPropertyValue(CellFormat.VrAlignmentKey, VerticalAlignment.valueOf((TCGRF >> 7) & 0x03));
		cellFormat.setPropertyValue(CellFormat.PreferredWidthTypeKey, FtsWidth.valueOf((TCGRF >> 9) & 0x07));
		cellFormat.setPropertyValue(CellFormat.FitTextKey, ((TCGRF >> 12) & 0x01) == 1);
		cellFormat.setPropertyValue(CellFormat.TextWrapKey, ((TCGRF >> 13) & 0x01) == 0);
	}
	
	private static CellMerge getCellMerge(int val, boolean isHorizontalCellMerge) throws Exception
	{
		// The codes differ by direction. Horizontal: 1 Start, 2 or 3 Continue. Vertical: 1
		// Continue, 2 or 3 Start. The cell exporter writes the same codes back (horizontal 1 and
		// 2, vertical 3 and 1).
		CellMerge cellMerge = CellMerge.None;
		switch (val)
		{
			case 1:
				cellMerge = (isHorizontalCellMerge) ? CellMerge.Start : CellMerge.Continue;
				break;
			case 2:
			case 3:
				cellMerge = (isHorizontalCellMerge) ? CellMerge.Continue : CellMerge.Start;
				break;
		}
		return cellMerge;
	}
	
	private static void exportTableRowBorders(SinglePropertyModifierArray sprms, RowFormat rowFormat, SinglePropertyModifierRecord sprm) throws Exception
	{
		TableBordersData tableBorders = null;
		byte[] buf = null;
		// In both branches the older border sprm is used only when the newer table border sprm is
		// absent from the same section. The old section stores a new Borders flagged as a
		// formatting change; the current section updates the row's live Borders.
		if (rowFormat.getIsFormattingChange())
		{
			//Create new borders properties only if the sprms do not contain the new table borders sprm.
			if (sprms.getOldSprm(WordSprmOptions.sprmTTableBordersNew, WordSprmOptions.sprmTWall) == null)
			{
				buf = sprm.getByteArray();
				tableBorders = new TableBordersData();
				exportTableRowBorders(buf, tableBorders, true);
				Borders borders = new Borders();
				borders.setIsFormattingChange(true);
				exportBorders(tableBorders, borders);
				rowFormat.setPropertyValue(RowFormat.BordersKey, borders);
			}
		}
		else
		{
			//Create new borders properties only if the sprms do not contain the new table borders sprm.
			if (sprms.getNewSprm(WordSprmOptions.sprmTTableBordersNew, WordSprmOptions.sprmTWall) == null)
			{
				buf = sprm.getByteArray();
				tableBorders = new TableBordersData();
				exportTableRowBorders(buf, tableBorders, true);
				exportBorders(tableBorders, rowFormat.getBorders());
			}
		}
	}
	
	private static void exportBorders(TableBordersData srcBorders, Borders destBorders) throws Exception
	{
		// Each of the six TableBordersData borders is copied fully into the matching side of the
		// destination, replacing its earlier color, width, type and shadow.
		bRCToBorder(srcBorders.getLeftBorder(), destBorders.getLeft());
		bRCToBorder(srcBorders.getRightBorder(), destBorders.getRight());
		bRCToBorder(srcBorders.getTopBorder(), destBorders.getTop());
		bRCToBorder(srcBorders.getBottomBorder(), destBorders.getBottom());
		bRCToBorder(srcBorders.getHorizontalBorder(), destBorders.getHorizontal());
		bRCToBorder(srcBorders.getVerticalBorder(), destBorders.getVertical());
	}
	
	private static void exportTableRowBorders(byte[] buf, TableBordersData tableBorders, boolean isOldSprm) throws Exception
	{
		// Six border codes are parsed at a stride of 4 bytes for the older sprm (24 bytes) or 8
		// bytes for the newer one (48 bytes).
		if (isOldSprm)
		{
			int i;
			for (i = 0; i < 6; i++)
			{
				tableBorders.set(i, new BorderCode());
				tableBorders.get(i).parse(buf, i * 4);
			}
		}
		else
		{
			int i;
			for (i = 0; i < 6; i++)
			{
				tableBorders.set(i, new BorderCode());
				tableBorders.get(i).parseNewBrc(buf, i * 8);
			}
		}
	}
	
	/** 
	 Exports <see cref="RowFormat"/> to sprms.
	 
	*/
	static void formatToSprms(WTableRow tableRow, SinglePropertyModifierArray sprms, WordStyleSheet styleSheet) throws Exception
	{
		synchronized (m_threadLocker)
		{
			DictionarySupport<Integer, Object> newPropertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
			RowFormat rowFormat = tableRow.getRowFormat();
			if (!rowFormat.getPropertiesHash().containsKey(RowFormat.BordersKey))
			{
				rowFormat.getBorders();
			}
			// Rows read by sprmsToFormat have SkipDefaultPadding set, so no default paddings are
			// added on export.
			if (!rowFormat.getSkipDefaultPadding())
				rowFormat.checkDefPadding();
			// The current hash is copied so that removing entries already covered by the old
			// export does not change the row itself.
			if (rowFormat.getPropertiesHash().getCount() > 0)
				newPropertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class, rowFormat.getPropertiesHash());
			DictionarySupport<Integer, Object> rowFormatOldPropertyHash = null;
			byte[] buf = null;

			if (rowFormat.getOldPropertiesHash().getCount() > 0)
			{
				rowFormatOldPropertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class, rowFormat.getOldPropertiesHash());
				Iterator iterator = rowFormatOldPropertyHash.iterator();
				while (iterator.hasNext())
				{
					Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>)iterator.next();
					formatToSprms(keyValue.getKey().intValue(), keyValue.getValue(), sprms, rowFormat, styleSheet, true);
					// Removal uses reference equality. An entry is dropped from the current-set
					// copy only when the current hash holds the very same object as the old one,
					// so it is not written twice.
					if (newPropertyHash.containsKey(keyValue.getKey().intValue()) && newPropertyHash.get(keyValue.getKey().intValue()) == keyValue.getValue())
						newPropertyHash.remove(Integer.valueOf(keyValue.getKey().intValue()));
				}
			}
			int cellCount = tableRow.getCells().getCount();
			// The old-section cell pass needs fresh collections. With no cells nothing is created,
			// and the cell loops below do nothing.
			if (cellCount > 0)
				initCollection(cellCount);
			for (int i = 0; i < cellCount; i++)
			{
				WTableCell cell = tableRow.getCells().get(i);
				CellFormat cellFormat = cell.getCellFormat();
				if (cellFormat.getOldPropertiesHash().getCount() > 0)
				{
					DictionarySupport<Integer, Object> propertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class, cellFormat.getOldPropertiesHash());
					int TCGRF = 0;
					Iterator iterator = propertyHash.iterator();
					while (iterator.hasNext())
					{
						Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>)iterator.next();
						RefSupport<Integer> tcgrfRef = new RefSupport<Integer>(TCGRF);
						// TCGRF builds up bit by bit across all keys of the cell through the
						// reference wrapper. Matching identical entries are removed from the
						// cell's real current hash, which does change the cell format.
						formatToSprms(keyValue.getKey().intValue(), keyValue.getValue(), sprms, cellFormat, true, i, tcgrfRef);
						TCGRF = tcgrfRef.getValue();
						if (cellFormat.getPropertiesHash().containsKey(keyValue.getKey().intValue()) && cellFormat.getPropertiesHash().get(keyValue.getKey().intValue()) == keyValue.getValue())
							cellFormat.getPropertiesHash().remove(Integer.valueOf(keyValue.getKey().intValue()));
					}
					setShading(propertyHash, i, false);
					m_cellTCGRF.set((short)i, BitConverterSupport.getBytes(TCGRF, true));
				}
			}
			// Flushes the collected shading and border color and type arrays into sprms and nulls
			// them. This runs before the sprmTWall below is set.
			updateCellsInformation(sprms);
			
			if (rowFormat.getOldPropertiesHash().getCount() > 0)
			{
				// writeTableCellProps clears and nulls the TCGRF, width and border dictionaries,
				// so they are rebuilt by the second initCollection before the current cell pass.
				writeTableCellProps(sprms, tableRow, true);				
				writeDxaGapHalf(sprms, tableRow, true);
				sprms.setBoolValue(WordSprmOptions.sprmTWall, true);
			}
			// Current-formatting sprms are gathered apart from the old ones and appended to sprms
			// at the end, so the old section is written first.
			SinglePropertyModifierArray sprmPropertyModifierArray = new SinglePropertyModifierArray();
			if (newPropertyHash.getCount() > 0)
			{
				Iterator iterator = newPropertyHash.iterator();
				while (iterator.hasNext())
				{
					Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>)iterator.next();
					formatToSprms(keyValue.getKey().intValue(), keyValue.getValue(), sprmPropertyModifierArray, rowFormat, styleSheet, false);
				}
				if (sprmPropertyModifierArray.get(WordSprmOptions.sprmTWidthIndent) == null)
				{
					buf = new byte[]{0x03,0x00,0x00};
					// When no indent was exported, one is written from the row's left indent, in
					// rounded twips, with byte 0 set to 3. A 5.4 pt indent gives 108.
					byte[] indentBytes = BitConverterSupport.getBytes((short)(int)MathSupport.round(rowFormat.getLeftIndent() * 20f));
					ArraySupport.blockCopy(indentBytes, 0, buf, 1, 2);
					sprmPropertyModifierArray.setByteArrayValue(WordSprmOptions.sprmTWidthIndent, buf);
				}
				if (sprmPropertyModifierArray.get(WordSprmOptions.sprmTPreferredWidth) == null)
				{
					buf = new byte[3];
					// The default row preferred width comes from the owner table. Percentage is
					// stored in fiftieths and Point in twips; for types above Auto the value goes
					// into bytes 1-2.
					FtsWidth widthType = rowFormat.getOwnerRow().getOwnerTable().getTableFormat().getPreferredWidth().getWidthType();
					float width = rowFormat.getOwnerRow().getOwnerTable().getTableFormat().getPreferredWidth().getWidth();
					buf[0] = (byte)widthType.getEnumValue();
					short preferredWidth = 0;
					if (widthType.getEnumValue() == FtsWidth.Percentage.getEnumValue())
						preferredWidth = (short)(int)MathSupport.round(width * 50f);
					else if (widthType.getEnumValue() == FtsWidth.Point.getEnumValue())
						preferredWidth = (short)(int)MathSupport.round(width * 20f);
					if (widthType.getEnumValue() > FtsWidth.Auto.getEnumValue())
						ArraySupport.blockCopy(BitConverterSupport.getBytes(preferredWidth), 0, buf, 1, 2);
					sprmPropertyModifierArray.setByteArrayValue(WordSprmOptions.sprmTPreferredWidth, buf);
				}
				if (rowFormat.m_unParsedSprms != null && rowFormat.m_unParsedSprms.getCount() > 0)
				{
					for (Object sprmObj : rowFormat.m_unParsedSprms)
					{
						SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObj;
						// Kept sprms are replayed as read, except sprmPTableProps, which is left
						// out.
						if (sprm.getOptionType().getEnumValue() == WordSprmOptionType.sprmPTableProps.getEnumValue())
							continue;
						sprmPropertyModifierArray.add(sprm);
					}
				}
			}
			if (cellCount > 0)
				initCollection(cellCount);
			for (int i = 0; i < cellCount; i++)
			{
				WTableCell cell = tableRow.getCells().get(i);
				CellFormat cellFormat = cell.getCellFormat();
				DictionarySupport<Integer, Object> propertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class, cellFormat.getPropertiesHash());
				if (propertyHash.getCount() > 0)
				{
					int TCGRF = 0;
					RefSupport<Integer> tcgrfRef = new RefSupport<Integer>(TCGRF);
					Iterator iterator = propertyHash.iterator();
					while (iterator.hasNext())
					{
						Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>)iterator.next();
						formatToSprms(keyValue.getKey().intValue(), keyValue.getValue(), sprmPropertyModifierArray, cellFormat, false, i, tcgrfRef);
					}
					TCGRF = tcgrfRef.getValue();
					// Cells with an empty hash get no TCGRF entry, so their descriptor bytes stay
					// zero in the cell definition sprm.
					m_cellTCGRF.set((short)i, BitConverterSupport.getBytes(TCGRF, true));
				}
				// Shading is collected for every cell, even one with an empty hash, so each slot
				// holds a descriptor built from default values.
				setShading(propertyHash, i, false);
			}
			if (tableRow.getCells().getCount() > 0)
			{
				// The shading and color sprms go straight into sprms, while the cell definitions
				// go into the temporary array that is appended below.
				updateCellsInformation(sprms);
				writeTableCellProps(sprmPropertyModifierArray, tableRow, false);
				writeDxaGapHalf(sprms, tableRow, false);
			}
			for (int i = 0; i < sprmPropertyModifierArray.getCount(); i++)
				sprms.add(sprmPropertyModifierArray.getSprmByIndex(i).clone());
			sprmPropertyModifierArray.clear();
			sprms.sortSprms();
		}
	}
	
	/// Create and write the half of the gap between cells.
	private static void writeDxaGapHalf(SinglePropertyModifierArray sprms, WTableRow tableRow, boolean isOldFormat) throws Exception
	{
		// The value written is half the first cell's left plus right padding in twips, taking the
		// row's paddings when the cell has none. Left and right of 5.4 pt give (108 + 108) / 2 =
		// 108. With no paddings it is 0.
		short leftPadding = 0;
		short rightPadding = 0;
		WTableCell cell = tableRow.getCells().get(0);
		Paddings cellPaddings = isOldFormat ? (Paddings)cell.getCellFormat().getKeyValue(cell.getCellFormat().getOldPropertiesHash(), 3) : (Paddings)cell.getCellFormat().getKeyValue(cell.getCellFormat().getPropertiesHash(), 3);
		Paddings rowPaddings = isOldFormat ? (Paddings)tableRow.getRowFormat().getKeyValue(tableRow.getRowFormat().getOldPropertiesHash(), 3) : (Paddings)tableRow.getRowFormat().getKeyValue(tableRow.getRowFormat().getPropertiesHash(), 3);
		if (cellPaddings != null && !cellPaddings.getIsEmpty())
		{
			leftPadding = (short)((cellPaddings.getLeft() * 20));
			rightPadding = (short)((cellPaddings.getRight() * 20));
		}
		else if (rowPaddings != null && !rowPaddings.getIsEmpty())
		{
			leftPadding = (short)((rowPaddings.getLeft() * 20));
			rightPadding = (short)((rowPaddings.getRight() * 20));
		}
		byte[] buffer = new byte[2];
		buffer = BitConverterSupport.getBytes((short)((leftPadding + rightPadding) / 2));
		sprms.setByteArrayValue(WordSprmOptions.sprmTDxaGapHalf, buffer);
	}
	
	/// Write the table cell definitions sprm.
	private static void writeTableCellProps(SinglePropertyModifierArray sprms, WTableRow row, boolean isOldFormat) throws Exception
	{
		int i = 0;
		int bytesQuant = 0;
		int m_cellCount = row.getCells().getCount();
		// 22 bytes per cell plus 3 equals 1 count byte + 2(n+1) boundary bytes + 20 descriptor
		// bytes per cell. For 3 cells that is 69.
		bytesQuant = m_cellCount * 22 + 3;
		byte[] sprmData = new byte[bytesQuant];
		short m_xCenterArray[] = new short[m_cellCount + 1];
		updateXCenterArray(m_xCenterArray, row, isOldFormat);
		short cellIndex = 0;
		byte[] xCenterBytes = new byte[Array.getLength(m_xCenterArray) * 2 + 2];
		int cellDescStartPos = 1 + 2 * (m_cellCount + 1);
		// The boundaries are built from the cell widths first, then shifted by the indent, padding
		// and spacing adjustment, before being copied into the operand.
		updateCenterArray(sprms, m_xCenterArray, row, isOldFormat);
		ArraySupport.blockCopy(m_xCenterArray, 0, xCenterBytes, 0, Array.getLength(m_xCenterArray) * 2);
		sprmData[0] = (byte)m_cellCount;
		ArraySupport.copyTo(xCenterBytes, sprmData, 1);
		for (cellIndex = 0; cellIndex < m_cellCount; cellIndex++)
		{
			// Each descriptor slot is TCGRF (2), width (2), borders (16). Parts that were not
			// collected for a cell stay zero.
			if (m_cellTCGRF.containsKey(cellIndex))
				ArraySupport.blockCopy(m_cellTCGRF.get(Short.valueOf(cellIndex)), 0, sprmData, cellDescStartPos, 2);
			cellDescStartPos += 2;
			if (m_cellWidth.containsKey(cellIndex))
				ArraySupport.blockCopy(m_cellWidth.get(Short.valueOf(cellIndex)), 0, sprmData, cellDescStartPos, 2);
			cellDescStartPos += 2;
			if (m_cellBorders.containsKey(cellIndex))
				ArraySupport.blockCopy(m_cellBorders.get(Short.valueOf(cellIndex)), 0, sprmData, cellDescStartPos, 16);
			cellDescStartPos += 16;
		}
		sprms.setByteArrayValue(WordSprmOptions.sprmTDefTable, sprmData);
		// The dictionaries are nulled here, so any later use needs initCollection to run again
		// first.
		m_cellTCGRF.clear();
		m_cellTCGRF = null;
		m_cellWidth.clear();
		m_cellWidth = null;
		m_cellBorders.clear();
		m_cellBorders = null;
	}
	
	/**
	 * Boundaries accumulate from index 0, which starts at 0, by adding each cell's width in twips.
	 * && binds tighter than ||, so the plain ×20 path is taken for a non-zero width with span at
	 * most 1, or whenever the table grid is empty.
	 */
	private static void updateXCenterArray(short[] m_xCenterArray, WTableRow row, boolean isOldFormat) throws Exception
	{
		boolean hasJoiningCells = false;
		WTableColumnCollection tableGrid = row.getOwnerTable().getTableGrid();
		for (int i = 0; i < row.getCells().getCount(); i++)
		{
			if (i > Array.getLength(m_xCenterArray) - 2)
				throw new ArgumentOutOfRangeException("cellIndex");
			WTableCell cell = row.getCells().get(i);
			DictionarySupport<Integer, Object> propertyHash = (isOldFormat) ? cell.getCellFormat().getOldPropertiesHash() : cell.getCellFormat().getPropertiesHash();
			float currCellWidth = (propertyHash.containsKey(Integer.valueOf(CellFormat.CellWidthKey))) ? (float)ObjectSupport.ObjectToPrimitive(propertyHash.get(Integer.valueOf(CellFormat.CellWidthKey)), "float") : 0f;
			// Widths above 1638 are taken as they are, without conversion to twips.
			if (currCellWidth > 1638)
			{
				short width = (short)(int)MathSupport.round(currCellWidth);
				m_xCenterArray[i + 1] = (short)(width + m_xCenterArray[i]);
			}
			else if (currCellWidth != 0 && row.getCells().get(i).getGridSpan() <= 1 || tableGrid.getCount() == 0)
			{
				short width = (short)(int)MathSupport.round(currCellWidth * 20f);
				m_xCenterArray[i + 1] = (short)(width + m_xCenterArray[i]);
			}
			else
			{
				short cWidth = 0;
				//Get the grid column end index.
				short gridEndIndex = (short)(row.getCells().get(i).getGridColumnStartIndex() + row.getCells().get(i).getGridSpan());
				//Get the grid column start index.
				short gridStartIndex = row.getCells().get(i).getGridColumnStartIndex();
				//Check grid column start and end indexes are greater than 0 and less than tableGrid.Count.
				if (gridStartIndex >= 0 && gridStartIndex < tableGrid.getCount() && gridEndIndex > 0 && gridEndIndex <= tableGrid.getCount())
				{
					//If grid span is not 1, then set cell width value from grid column end offset.
					//Else, set the value from either grid column start offset or end offset.
					if (row.getCells().get(i).getGridSpan() != 1)
					{
						if (tableGrid.getCount() >= gridEndIndex)
						{
							//Assign the value from grid column end offset.
							cWidth = (short)(int)MathSupport.round((gridStartIndex == 0) ? (double)tableGrid.get(gridEndIndex - 1).getEndOffset() : tableGrid.get(gridEndIndex - 1).getEndOffset() - tableGrid.get(gridStartIndex - 1).getEndOffset());
							// Once a spanned cell is seen, later single-span cells in this row
							// also take their width from the grid.
							hasJoiningCells = true;
						}
					}
					else if (hasJoiningCells)
					{
						if (tableGrid.getCount() >= gridEndIndex)
						{
							//Assign the value from either grid column start or end offset.
							cWidth = (short)(int)MathSupport.round((gridStartIndex == 0) ? (double)tableGrid.get(gridStartIndex).getEndOffset() : tableGrid.get(gridEndIndex - 1).getEndOffset() - tableGrid.get(gridStartIndex - 1).getEndOffset());
						}
					}
					else if (tableGrid.getCount() >= gridEndIndex)
					{
						//Assign the value from either grid column start or end offset.
						cWidth = (short)(int)MathSupport.round((gridStartIndex == 0) ? (double)tableGrid.get(gridStartIndex).getEndOffset() : tableGrid.get(gridEndIndex - 1).getEndOffset() - tableGrid.get(gridStartIndex - 1).getEndOffset());
					}
				}
				else
					cWidth = (short)(int)MathSupport.round(currCellWidth * 20f);
				m_xCenterArray[i + 1] = (short)(cWidth + m_xCenterArray[i]);
			}
		}
	}
	
	private static void updateCenterArray(SinglePropertyModifierArray sprms, short[] m_xCenterArray, WTableRow tableRow, boolean isOldFormat) throws Exception
	{
		WTable table = tableRow.getOwnerTable();
		// Shifts every boundary by the same amount so the first one equals the row's indent from
		// sprmTWidthIndent, adjusted below. A missing or malformed indent counts as 0.
		short previous = m_xCenterArray[0];
		//width between table left boundary and outerBoundary
		short m_leftIndent = 0;
		byte[] indentBytes = sprms.getByteArray(WordSprmOptions.sprmTWidthIndent);
		if (indentBytes != null && Array.getLength(indentBytes) == 3)
			m_leftIndent = BitConverterSupport.toInt16(indentBytes, 1);
		// Overlap the left indent with paddings of first column/row for the table in table scenario.
		short newValue = m_leftIndent;
		// A missing nesting level counts as 1. At that level the first row's first-cell left
		// padding (or else the row's) is subtracted and the width-before value is added. Indent 0
		// with padding 5.4 pt moves every boundary by -108.
		if (sprms.getInt(WordSprmOptions.sprmTNestingLevel, 1) == 1)
		{
			short gridbefore = 0;
			SinglePropertyModifierRecord sprm = sprms.tryGetSprm(WordSprmOptions.sprmTWidthBefore);
			if (sprm != null)
			{
				indentBytes = sprms.getByteArray(WordSprmOptions.sprmTWidthBefore);
				if (indentBytes != null && Array.getLength(indentBytes) == 3)
					gridbefore = BitConverterSupport.toInt16(indentBytes, 1);
			}
			DictionarySupport<Integer, Object> cellPropertyHash = null;
			Paddings firstCellPadding = null;
			DictionarySupport<Integer, Object> rowPropertyHash = null;
			Paddings rowPadding = null;
			if (table != null && table.getRows().getCount() > 0)
			{
				if (table.getRows().get(0).getCells().getCount() > 0)
				{
					cellPropertyHash = isOldFormat ? table.getRows().get(0).getCells().get(0).getCellFormat().getOldPropertiesHash() : table.getRows().get(0).getCells().get(0).getCellFormat().getPropertiesHash();
					if (cellPropertyHash != null && cellPropertyHash.containsKey(CellFormat.PaddingsKey))
					{
						firstCellPadding = ObjectSupport.instanceOf(cellPropertyHash.get(CellFormat.PaddingsKey), Paddings.class);
					}
				}
				rowPropertyHash = isOldFormat ? table.getRows().get(0).getRowFormat().getOldPropertiesHash() : table.getRows().get(0).getRowFormat().getPropertiesHash();
				if (rowPropertyHash != null && rowPropertyHash.containsKey(RowFormat.PaddingsKey))
				{
					rowPadding = ObjectSupport.instanceOf(rowPropertyHash.get(RowFormat.PaddingsKey), Paddings.class);
				}
			}
			if (firstCellPadding != null && firstCellPadding.hasKey(Paddings.LeftKey))
			{
				newValue -= (short)((firstCellPadding.getLeft() * 20));
				newValue += gridbefore;
			}
			else if (rowPadding != null && rowPadding.hasKey(Paddings.LeftKey))
			{
				newValue -= (short)((rowPadding.getLeft() * 20));
				newValue += gridbefore;
			}
			else
			{
				newValue += gridbefore;
			}
		}
		// Remove the cell spacing sprm value from center array of leftmost cell and update other cells as well using difference value (before_val - after_val). 
		// So that sum of the whole row's cellwidth and cellspacing is equivalent to sum of whole row's cellwidth in source document.
		byte[] operand = sprms.getByteArray(WordSprmOptions.sprmTCellSpacing);
		int m_spacingBetweenCells = 0;
		// This is the same operand check as on import. Twice the spacing is subtracted, and if a
		// table border sprm exists the left border width as well: 20 twips spacing and width byte
		// 8 subtract 40 + 20.
		if (operand != null && Array.getLength(operand) == 6 && (Byte.toUnsignedInt(operand[3]) == 0x03 || Byte.toUnsignedInt(operand[3]) == 0x13) && Byte.toUnsignedInt(operand[2]) == 0x0F)
		{
			m_spacingBetweenCells = BitConverterSupport.toUInt16(operand, 4);
		}
		if (m_spacingBetweenCells > 0)
		{
			newValue -= (short)((m_spacingBetweenCells * 2));
			// Reduce left border width if the table has left border.
			byte[] buf = sprms.getByteArray(WordSprmOptions.sprmTTableBordersNew);
			boolean useOldSprm = false;
			if (buf == null)
			{
				buf = sprms.getByteArray(WordSprmOptions.sprmTTableBorders);
				useOldSprm = true;
			}
			if (buf != null)
			{
				TableBordersData tableBorders = new TableBordersData();
				int i = 0;
				// Only the first two border codes are parsed before the left border width is read.
				for (i = 0; i < 2; i++)
				{
					tableBorders.set(i, new BorderCode());
					if (useOldSprm)
					{
						tableBorders.get(i).parse(buf, i * 4);
					}
					else
					{
						tableBorders.get(i).parseNewBrc(buf, i * 8);
					}
				}
				newValue -= (short)(int)MathSupport.round(Byte.toUnsignedInt(tableBorders.getLeftBorder().getLineWidth()) / 8f * 20f);
			}
		}
		if (previous != newValue)
		{
			m_xCenterArray[0] = newValue;
			for (int i = 1; i < Array.getLength(m_xCenterArray); i++)
			{
				m_xCenterArray[i] += (short)(newValue - previous);
			}
		}
	}
	
	/// Method, which initializes all collections, used to collect cell information and write it into the cell sprms at the end of row formatting.
	private static void initCollection(int cellCount) throws Exception
	{
		// The 2-byte old-form shading buffer covers every cell. The 10-byte newer-form buffers are
		// split at 22 and 44 cells, since 220 bytes is 22 entries. A 30-cell row gets buffers of
		// 220 and 80 bytes. m_cellBorderType is not created here; setCellBorders creates it when
		// first needed.
		m_cellShadings = new byte[cellCount * 2];
		m_cellTCGRF = new DictionarySupport<Short, byte[]>(Short.class, byte[].class, cellCount);
		m_cellWidth = new DictionarySupport<Short, byte[]>(Short.class, byte[].class, cellCount);
		m_cellBorders = new DictionarySupport<Short, byte[]>(Short.class, byte[].class, cellCount);
		m_topBorderCV = new byte[cellCount * 4];
		m_leftBorderCV = new byte[cellCount * 4];
		m_rightBorderCV = new byte[cellCount * 4];
		m_bottomBorderCV = new byte[cellCount * 4];
		updateDefaultBorderCV(cellCount);
		/// Create arrays for collecting cell shadings.
		if (cellCount < 23)
		{
			m_cellShadings_1st = new byte[cellCount * 10];
			updateDefaultShadingBytes(m_cellShadings_1st, cellCount);
		}
		//Cell count > 22	
		else if (cellCount < 45)
		{
			m_cellShadings_1st = new byte[220];
			updateDefaultShadingBytes(m_cellShadings_1st, 22);
			m_cellShadings_2nd = new byte[(cellCount - 22) * 10];
			updateDefaultShadingBytes(m_cellShadings_2nd, cellCount - 22);
		}
		//Cell count > 44			
		else
		{
			m_cellShadings_1st = new byte[220];
			updateDefaultShadingBytes(m_cellShadings_1st, 22);
			m_cellShadings_2nd = new byte[220];
			updateDefaultShadingBytes(m_cellShadings_2nd, 22);
			m_cellShadings_3rd = new byte[(cellCount - 44) * 10];
			updateDefaultShadingBytes(m_cellShadings_3rd, cellCount - 44);
		}
	}
	
	private static void updateDefaultBorderCV(int cellCount) throws Exception
	{
		// Each 4-byte color slot in all four side arrays starts with this same default pattern, so
		// cells without a color still get a full entry.
		byte[] defaultCVColor = new byte[]{0,0,0,-1};
		int pos = 0;
		for (int i = 0; i < cellCount; i++)
		{
			ArraySupport.blockCopy(defaultCVColor, 0, m_topBorderCV, pos, 4);
			ArraySupport.blockCopy(defaultCVColor, 0, m_bottomBorderCV, pos, 4);
			ArraySupport.blockCopy(defaultCVColor, 0, m_leftBorderCV, pos, 4);
			ArraySupport.blockCopy(defaultCVColor, 0, m_rightBorderCV, pos, 4);
			pos += 4;
		}
	}
	
	/// Method which fills the existing shading bytes with default values (Automatic color for background and foreground).
	private static void updateDefaultShadingBytes(byte[] operand, int cellCount) throws Exception
	{
		// Each 10-byte entry is foreground color (4), background color (4), then 2 pattern bytes
		// that are left at zero.
		byte[] defaultShdColor = new byte[]{0,0,0,-1};
		int pos = 0;
		for (int i = 0; i < cellCount; i++)
		{
			//Add foreground color. 
			ArraySupport.blockCopy(defaultShdColor, 0, operand, pos, 4);
			pos += 4;
			//Add background color.
			ArraySupport.blockCopy(defaultShdColor, 0, operand, pos, 4);
			pos += 4;
			//Skip texture style enum value.
			pos += 2;
		}
	}
	
	/// Method, which writes the collected cell attributes into sprms during row exporting.
	private static void updateCellsInformation(SinglePropertyModifierArray sprms) throws Exception
	{
		// Each non-null array is written as a copy, cleared and nulled. The duplicate and original
		// shading sprms get identical bytes. A second call without a new initCollection writes
		// nothing.
		if (m_cellShadings != null)
		{
			sprms.setByteArrayValue(WordSprmOptions.sprmTDefTableShd, ObjectSupport.instanceOf(m_cellShadings.clone(), byte[].class));
			ArraySupport.clear(m_cellShadings, 0, Array.getLength(m_cellShadings));
			m_cellShadings = null;
		}
		if (m_cellShadings_1st != null)
		{
			sprms.setByteArrayValue(WordSprmOptions.sprmTCellShdNewDup, ObjectSupport.instanceOf(m_cellShadings_1st.clone(), byte[].class));
			sprms.setByteArrayValue(WordSprmOptions.sprmTCellShdNew, ObjectSupport.instanceOf(m_cellShadings_1st.clone(), byte[].class));
			ArraySupport.clear(m_cellShadings_1st, 0, Array.getLength(m_cellShadings_1st));
			m_cellShadings_1st = null;
		}
		if (m_cellShadings_2nd != null)
		{
			sprms.setByteArrayValue(WordSprmOptions.SprmTCellShdNew2Dup, ObjectSupport.instanceOf(m_cellShadings_2nd.clone(), byte[].class));
			sprms.setByteArrayValue(WordSprmOptions.sprmTCellShdNew2, ObjectSupport.instanceOf(m_cellShadings_2nd.clone(), byte[].class));
			ArraySupport.clear(m_cellShadings_2nd, 0, Array.getLength(m_cellShadings_2nd));
			m_cellShadings_2nd = null;
		}
		if (m_cellShadings_3rd != null)
		{
			sprms.setByteArrayValue(WordSprmOptions.SprmTCellShdNew3Dup, ObjectSupport.instanceOf(m_cellShadings_3rd.clone(), byte[].class));
			sprms.setByteArrayValue(WordSprmOptions.sprmTCellShdNew3, ObjectSupport.instanceOf(m_cellShadings_3rd.clone(), byte[].class));
			ArraySupport.clear(m_cellShadings_3rd, 0, Array.getLength(m_cellShadings_3rd));
			m_cellShadings_3rd = null;
		}
		if (m_topBorderCV != null)
		{
			sprms.setByteArrayValue(WordSprmOptions.sprmTTopBorderColor, ObjectSupport.instanceOf(m_topBorderCV.clone(), byte[].class));
			ArraySupport.clear(m_topBorderCV, 0, Array.getLength(m_topBorderCV));
			m_topBorderCV = null;
		}
		if (m_leftBorderCV != null)
		{
			sprms.setByteArrayValue(WordSprmOptions.sprmTLeftBorderColor, ObjectSupport.instanceOf(m_leftBorderCV.clone(), byte[].class));
			ArraySupport.clear(m_leftBorderCV, 0, Array.getLength(m_leftBorderCV));
			m_leftBorderCV = null;
		}
		if (m_bottomBorderCV != null)
		{
			sprms.setByteArrayValue(WordSprmOptions.sprmTBottomBorderColor, ObjectSupport.instanceOf(m_bottomBorderCV.clone(), byte[].class));
			ArraySupport.clear(m_bottomBorderCV, 0, Array.getLength(m_bottomBorderCV));
			m_bottomBorderCV = null;
		}
		if (m_rightBorderCV != null)
		{
			sprms.setByteArrayValue(WordSprmOptions.sprmTRightBorderColor, ObjectSupport.instanceOf(m_rightBorderCV.clone(), byte[].class));
			ArraySupport.clear(m_rightBorderCV, 0, Array.getLength(m_rightBorderCV));
			m_rightBorderCV = null;
		}
		// This array exists only if setCellBorders met a cell with a visible or none-styled
		// border, so rows without such cells get no border type sprm.
		if (m_cellBorderType != null)
		{
			sprms.setByteArrayValue(WordSprmOptions.sprmTCellBrcType, ObjectSupport.instanceOf(m_cellBorderType.clone(), byte[].class));
			ArraySupport.clear(m_cellBorderType, 0, Array.getLength(m_cellBorderType));
			m_cellBorderType = null;
		}
	}
	
	/// Exports internal table row property to Word sprm and writes it into property modifiers collection.
	static void formatToSprms(int key, Object value, SinglePropertyModifierArray sprms, RowFormat rowFormat, WordStyleSheet styleSheet, boolean isOldFormat) throws Exception
	{
		synchronized (m_threadLocker)
		{
			int val = 0;
			byte[] buf = null;
			switch (key)
			{
				case RowFormat.BordersKey:

					setTableBorders(sprms, (Borders)value);
					break;
					
				case RowFormat.RowHeightKey:
				{
					// Points are converted to rounded twips. The value is negated unless the
					// height type is AtLeast, matching the import rule: 18 pt with Exactly gives
					// -360.
					short heightValue = (short)(int)MathSupport.round((float)ObjectSupport.ObjectToPrimitive(value, "float") * 20f);
					// Negative height means exact row height.
					heightValue = (short)((rowFormat.getOwnerRow().getHeightType().getEnumValue() == TableRowHeightType.AtLeast.getEnumValue()) ? heightValue : -heightValue);
					sprms.setShortValue(WordSprmOptions.sprmTDyaRowHeight, heightValue);
					break;
				}
					
				case RowFormat.PaddingsKey:

					// Table-wide paddings use options value 54836 and cell index 0. Empty paddings
					// write nothing.
					setPaddings(sprms, 54836, (Paddings)value, 0);
					break;
					
				case RowFormat.PreferredWidthTypeKey:
				case RowFormat.PreferredWidthKey:
					// The type key and value key both lead to the same sprm. The helper writes it
					// only when absent, so the second key does not overwrite the first.
					setPreferredWidthInfo(RowFormat.PreferredWidthTypeKey, RowFormat.PreferredWidthKey, WordSprmOptions.sprmTPreferredWidth, sprms, rowFormat, isOldFormat);
					break;
					
				case RowFormat.GridBeforeWidthTypeKey:
				case RowFormat.GridBeforeWidthKey:
					setPreferredWidthInfo(RowFormat.GridBeforeWidthTypeKey, RowFormat.GridBeforeWidthKey, WordSprmOptions.sprmTWidthBefore, sprms, rowFormat, isOldFormat);
					break;
					
				case RowFormat.GridAfterWidthTypeKey:
				case RowFormat.GridAfterWidthKey:
					setPreferredWidthInfo(RowFormat.GridAfterWidthTypeKey, RowFormat.GridAfterWidthKey, WordSprmOptions.sprmTWidthAfter, sprms, rowFormat, isOldFormat);
					break;
					
				case RowFormat.CellSpacingKey:

					// Export CellSpacing, using sprm which specifies cell margin setting.
					if ((float)ObjectSupport.ObjectToPrimitive(value, "float") >= 0f)
					{
						// Uses the same 6-byte form the importer accepts (byte 2 0x0F, byte 3 3)
						// with twips at offset 4. The cast truncates, so 1.26 pt gives 25.
						buf = new byte[]{0x00,0x01,0x0F,0x03,0x00,0x00};
						short sbc = (short)((float)ObjectSupport.ObjectToPrimitive(value, "float") * 20f);
						ArraySupport.blockCopy(BitConverterSupport.getBytes(sbc), 0, buf, 4, 2);
						sprms.setByteArrayValue(WordSprmOptions.sprmTCellSpacing, buf);
					}
					break;
					
				case RowFormat.LeftIndentKey:
				{
					buf = new byte[]{0x03,0x00,0x00};
					// Unlike cell spacing, the indent is rounded before the cast: 5.4 pt gives 108
					// in bytes 1-2.
					byte[] indentBytes = BitConverterSupport.getBytes((short)(int)MathSupport.round((float)ObjectSupport.ObjectToPrimitive(value, "float") * 20f));
					ArraySupport.blockCopy(indentBytes, 0, buf, 1, 2);
					sprms.setByteArrayValue(WordSprmOptions.sprmTWidthIndent, buf);
					break;
				}
					
				case RowFormat.IsAutoResizedCellsKey:

					sprms.setBoolValue(WordSprmOptions.sprmTAutoResizeCells, (boolean)ObjectSupport.ObjectToPrimitive(value, "boolean"));
					break;
					
				case RowFormat.BidiTableKey:

					sprms.setBoolValue(WordSprmOptions.sprmTFBiDi, (boolean)ObjectSupport.ObjectToPrimitive(value, "boolean"));
					break;
					
				case RowFormat.RowAlignmentKey:

					// Alignment is written to both alignment sprms. The importer reads sprmTJc1
					// only for older Word versions and sprmTJc for all.
					sprms.setShortValue(WordSprmOptions.sprmTJc, (short)ParagraphJustify.valueOf(value).getEnumValue());
					sprms.setShortValue(WordSprmOptions.sprmTJc1, (short)ParagraphJustify.valueOf(value).getEnumValue());
					break;
					
				case RowFormat.IsBreakAcrossPagesKey:

					// Both split sprms get the inverted flag, since the importer chooses between
					// them by Word version.
					sprms.setBoolValue(WordSprmOptions.sprmTFCantSplit, !((boolean)ObjectSupport.ObjectToPrimitive(value, "boolean")));
					sprms.setBoolValue(WordSprmOptions.sprmTFCantSplit90, !((boolean)ObjectSupport.ObjectToPrimitive(value, "boolean")));
					break;
					
				case RowFormat.IsHeaderRowKey:

					sprms.setBoolValue(WordSprmOptions.sprmTTableHeader, (boolean)ObjectSupport.ObjectToPrimitive(value, "boolean"));
					break;
					
				case RowFormat.ShadingColorKey:
				case RowFormat.TextureStyleKey:
				case RowFormat.ForeColorKey:
					
					// Any of the three shading keys triggers the sprm. setTableShading returns
					// early once the sprm exists, so it is built once from all three keys.
					setTableShading(sprms, WordSprmOptions.sprmTTableShd, rowFormat, isOldFormat);
					break;

				case RowFormat.PositioningKey:
					// Positioning information for the table is exported here.
					setTablePositioning((TablePositioning)value, sprms);
					break;

				case RowFormat.FormatChangeAuthorNameKey:
				case RowFormat.FormatChangeDateTimeKey:
					// Written only when the row is marked changed and sprmCPropRMark1 is absent.
					// The author name is added to the shared author list if new, and its index
					// goes in bytes 1-2.
					if (!sprms.contain(WordSprmOptions.sprmCPropRMark1) && rowFormat.getIsChangedFormat())
					{
						byte[] sprmTPropRMark = new byte[7];
						sprmTPropRMark[0] = (byte) 1;
						if (!CharacterPropertiesConverter.getAuthorNames().contains(rowFormat.getFormatChangeAuthorName()))
							CharacterPropertiesConverter.getAuthorNames().add(rowFormat.getFormatChangeAuthorName());
						byte[] changedFormatAuthorNameIndex = BitConverterSupport.getBytes((short)CharacterPropertiesConverter.getAuthorNames().indexOf(rowFormat.getFormatChangeAuthorName()));
						byte[] dttm = new byte[4];
						// The DTTM bytes stay zero unless hasValue(15) is true for this row
						// format.
						if (rowFormat.hasValue(15))
							dttm = BitConverterSupport.getBytes(rowFormat.getDTTMIntValue(rowFormat.getFormatChangeDateTime()));
						ArraySupport.blockCopy(changedFormatAuthorNameIndex, 0, sprmTPropRMark, 1, 2);
						ArraySupport.blockCopy(dttm, 0, sprmTPropRMark, 3, 4);
						sprms.setByteArrayValue(WordSprmOptions.sprmTPropRMark, sprmTPropRMark);
					}
					break;
					
				default:
					break;
			}
		}
	}
	
	/// Exports internal table cell property to Word sprm and writes it into property modifiers collection.
	private static void formatToSprms(int key, Object value, SinglePropertyModifierArray sprms, CellFormat cellFormat, boolean isOldFormat, int cellIndex, RefSupport<Integer> tcgrf) throws Exception
	{
		// The same hash the value came from is used to look up the width type, so
		// PreferredWidthKey pairs with the type of its own section.
		DictionarySupport<Integer, Object> propertyHash = (isOldFormat) ? cellFormat.getOldPropertiesHash() : cellFormat.getPropertiesHash();
		byte[] buf = null;
		synchronized (m_threadLocker)
		{
			switch (key)
			{
				case CellFormat.BordersKey:

					setCellBorders((Borders)value, cellIndex, cellFormat);
					break;
				case CellFormat.VrAlignmentKey:

					// Each case clears its own bits before setting them, so the order of keys does
					// not matter. Vertical alignment goes in bits 7-8: value 1 on an empty TCGRF
					// gives 0x0080.
					tcgrf.setValue(((tcgrf.getValue() & 0xFE7F | ((byte)(VerticalAlignment.valueOf(value).getEnumValue()) << 7)) & 0xFFFF));
					break;
				case CellFormat.PaddingsKey:

					//If cell padding is not the same as the table one -> Write sprm CellPadding
					if (!cellFormat.getSamePaddingsAsTable())
						setPaddings(sprms, 54834, (Paddings)value, cellIndex);
					break;
				case CellFormat.VerticalMergeKey:

					switch (String.valueOf(CellMerge.valueOf(value)))
					{
						case "Start":
							// Vertical Start writes 3 and Continue writes 1 into bits 5-6, the
							// codes that getCellMerge reads back as Start and Continue.
							tcgrf.setValue(((tcgrf.getValue() & 0xFF9F | 0x0060) & 0xFFFF));
							break;
						case "Continue":
							tcgrf.setValue(((tcgrf.getValue() & 0xFF9F | 0x0020) & 0xFFFF));
							break;
					}
					break;
				case CellFormat.HorizontalMergeKey:

					switch (String.valueOf(CellMerge.valueOf(value)))
					{
						case "Start":
							tcgrf.setValue(((tcgrf.getValue() & 0xFFFC | 0x0001) & 0xFFFF));
							break;
						case "Continue":
							tcgrf.setValue(((tcgrf.getValue() & 0xFFFC | 0x0002) & 0xFFFF));
							break;
					}
					break;
				case CellFormat.TextWrapKey:

					// The bit records no wrap, so a TextWrap value of false sets 0x2000.
					tcgrf.setValue(((tcgrf.getValue() & 0xDFFF | (((boolean)(ObjectSupport.ObjectToPrimitive(value, "boolean"))) ? 0 : 0x2000)) & 0xFFFF));
					break;
				case CellFormat.FitTextKey:

					tcgrf.setValue(((tcgrf.getValue() & 0xEFFF | (((boolean)(ObjectSupport.ObjectToPrimitive(value, "boolean"))) ? 0x1000 : 0)) & 0xFFFF));
					break;
				case CellFormat.TextDirectionKey:
					// Values Horizontal and any unlisted direction leave bits 2-4 unchanged, which
					// stays 0 on a fresh TCGRF.
					switch (String.valueOf(TextDirection.valueOf(value)))
					{
						case "VerticalTopToBottom":
							tcgrf.setValue(((tcgrf.getValue() & 0xFFE3 | 0x0004) & 0xFFFF));
							break;
						case "VerticalBottomToTop":
							tcgrf.setValue(((tcgrf.getValue() & 0xFFE3 | 0x000C) & 0xFFFF));
							break;
						case "HorizontalFarEast":
							tcgrf.setValue(((tcgrf.getValue() & 0xFFE3 | 0x0010) & 0xFFFF));
							break;
						case "VerticalFarEast":
							tcgrf.setValue(((tcgrf.getValue() & 0xFFE3 | 0x0014) & 0xFFFF));
							break;
						case "Vertical":
							tcgrf.setValue(((tcgrf.getValue() & 0xFFE3 | 0x001C) & 0xFFFF));
							break;
					}
					break;
				case CellFormat.PreferredWidthTypeKey:

					tcgrf.setValue(((tcgrf.getValue() & 0xF1FF | ((byte)(FtsWidth.valueOf(value).getEnumValue()) << 9)) & 0xFFFF));
					break;
				case CellFormat.PreferredWidthKey:

					// The width is written only if the type key is in the same hash. Percentage is
					// stored in fiftieths and Point in twips, masked to 16 bits. 100 percent gives
					// 5000. Other types store 0.
					if (propertyHash.containsKey(CellFormat.PreferredWidthTypeKey))
					{
						int width = 0;
						FtsWidth widthType = FtsWidth.valueOf(propertyHash.get(Integer.valueOf(CellFormat.PreferredWidthTypeKey)));
						if (widthType.getEnumValue() == FtsWidth.Percentage.getEnumValue())
							width = (int)MathSupport.round((float)ObjectSupport.ObjectToPrimitive(value, "float") * 50f) & 0xFFFF;
						else if (widthType.getEnumValue() == FtsWidth.Point.getEnumValue())
							width = (int)MathSupport.round((float)ObjectSupport.ObjectToPrimitive(value, "float") * 20f) & 0xFFFF;
						m_cellWidth.set((short)cellIndex, BitConverterSupport.getBytes(width, true));
					}
					break;
				default:
					break;
			}
		}
	}
	
	/// Collects cell shading settings for the shading sprms.
	private static void setShading(DictionarySupport<Integer, Object> propertyHash, int cellIndex, boolean isRowFormat) throws Exception
	{
		// Both calls in this class pass false, so the cell keys are the ones used.
		int shadingColorKey,
		foreColorKey, textureStyleKey;
		if (isRowFormat)
		{
			shadingColorKey = RowFormat.ShadingColorKey;
			foreColorKey = RowFormat.ForeColorKey;
			textureStyleKey = RowFormat.TextureStyleKey;
		}
		else
		{
			shadingColorKey = CellFormat.ShadingColorKey;
			foreColorKey = CellFormat.ForeColorKey;
			textureStyleKey = CellFormat.TextureStyleKey;
		}
		byte[] buf = null;
		ShadingDescriptor shadingDescriptor = new ShadingDescriptor();
		if (propertyHash.containsKey(shadingColorKey))
			shadingDescriptor.setBackColor(((ColorSupport)propertyHash.get(shadingColorKey)).clone());
		if (propertyHash.containsKey(foreColorKey))
			shadingDescriptor.setForeColor(((ColorSupport)propertyHash.get(foreColorKey)).clone());
		if (propertyHash.containsKey(textureStyleKey))
			shadingDescriptor.setPattern(TextureStyle.valueOf(propertyHash.get(Integer.valueOf(textureStyleKey))));
		// The old 2-byte form goes into the per-cell buffer at index×2. The 10-byte form goes into
		// the buffer for the cell's range. Cells from index 63 on get only the old form.
		buf = BitConverterSupport.getBytes(shadingDescriptor.save());
		ArraySupport.blockCopy(buf, 0, m_cellShadings, cellIndex * 2, 2);
		if (cellIndex < 22)
		{
			ArraySupport.blockCopy(shadingDescriptor.saveNewShd(), 0, m_cellShadings_1st, cellIndex * 10, 10);
		}
		//Cell index >= 22	
		else if (cellIndex < 44)
		{
			ArraySupport.blockCopy(shadingDescriptor.saveNewShd(), 0, m_cellShadings_2nd, (cellIndex - 22) * 10, 10);
		}
		//Cell index >= 44			
		else if (cellIndex < 63)
		{
			ArraySupport.blockCopy(shadingDescriptor.saveNewShd(), 0, m_cellShadings_3rd, (cellIndex - 44) * 10, 10);
		}
	}
	
	private static void setTableBorders(SinglePropertyModifierArray sprms, Borders borders) throws Exception
	{
		TableBordersData tableBorders = new TableBordersData();
		// Each side is converted once and then saved in two forms: 4 bytes per border (24 total)
		// for the older sprm and 8 bytes per border (48 total) for the newer one.
		borderToBRC(borders.getTop(), tableBorders.getTopBorder());
		borderToBRC(borders.getLeft(), tableBorders.getLeftBorder());
		borderToBRC(borders.getBottom(), tableBorders.getBottomBorder());
		borderToBRC(borders.getRight(), tableBorders.getRightBorder());
		borderToBRC(borders.getHorizontal(), tableBorders.getHorizontalBorder());
		borderToBRC(borders.getVertical(), tableBorders.getVerticalBorder());
		
		byte[] buf = new byte[24];
		int i = 0;

		for (i = 0; i < 6; i++)
			tableBorders.get(i).saveBytes(buf, i * 4);

		sprms.setByteArrayValue(WordSprmOptions.sprmTTableBorders, buf);
		
		buf = new byte[48];
		for (i = 0; i < 6; i++)
			tableBorders.get(i).saveNewBrc(buf, i * 8);
		sprms.setByteArrayValue(WordSprmOptions.sprmTTableBordersNew, buf);
	}
	
	/// Collects cell border settings for the cell definitions sprm.
	private static void setCellBorders(Borders borders, int cellIndex, CellFormat cellFormat) throws Exception
	{
		// The same offset, index × 4, is used into the color arrays and the border type array.
		int startPos = cellIndex * 4;
		BorderStructure[] cellBorderStructure = new BorderStructure[4];
		int i = 0;
		for (i = 0; i < Array.getLength(cellBorderStructure); i++)
			cellBorderStructure[i] = new BorderStructure();
		// Thick cell borders are written as single.
		if (borders.getLeft().getBorderType().getEnumValue() == BorderStyle.Thick.getEnumValue())
			borders.getLeft().setBorderType(BorderStyle.Single);
		if (borders.getRight().getBorderType().getEnumValue() == BorderStyle.Thick.getEnumValue())
			borders.getRight().setBorderType(BorderStyle.Single);
		if (borders.getTop().getBorderType().getEnumValue() == BorderStyle.Thick.getEnumValue())
			borders.getTop().setBorderType(BorderStyle.Single);
		if (borders.getBottom().getBorderType().getEnumValue() == BorderStyle.Thick.getEnumValue())
			borders.getBottom().setBorderType(BorderStyle.Single);
		
		// When every side is None, no border structures are filled. Only sides marked none-style
		// with a non-empty, non-black color get white written into their color slot.
		if (borders.getLeft().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && 
		   borders.getRight().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && 
		   borders.getTop().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && 
		   borders.getBottom().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue())
		{
			if (borders.getLeft().getHasNoneStyle() && borders.getLeft().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !borders.getLeft().getColor().getIsEmpty() && ColorSupport.opInequality(borders.getLeft().getColor(), ColorSupport.getBlack()))
				ArraySupport.blockCopy(BitConverterSupport.getBytes(WordColor.convertColorToRGB(ColorSupport.getWhite().clone()), true), 0, m_leftBorderCV, startPos, 4);
			if (borders.getRight().getHasNoneStyle() && borders.getRight().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !borders.getRight().getColor().getIsEmpty() && ColorSupport.opInequality(borders.getRight().getColor(), ColorSupport.getBlack()))
				ArraySupport.blockCopy(BitConverterSupport.getBytes(WordColor.convertColorToRGB(ColorSupport.getWhite().clone()), true), 0, m_rightBorderCV, startPos, 4);
			if (borders.getTop().getHasNoneStyle() && borders.getTop().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !borders.getTop().getColor().getIsEmpty() && ColorSupport.opInequality(borders.getTop().getColor(), ColorSupport.getBlack()))
				ArraySupport.blockCopy(BitConverterSupport.getBytes(WordColor.convertColorToRGB(ColorSupport.getWhite().clone()), true), 0, m_topBorderCV, startPos, 4);
			if (borders.getBottom().getHasNoneStyle() && borders.getBottom().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !borders.getBottom().getColor().getIsEmpty() && ColorSupport.opInequality(borders.getBottom().getColor(), ColorSupport.getBlack()))
				ArraySupport.blockCopy(BitConverterSupport.getBytes(WordColor.convertColorToRGB(ColorSupport.getWhite().clone()), true), 0, m_bottomBorderCV, startPos, 4);
		}
		else
		{
			if (borders.getTop().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || borders.getTop().getHasNoneStyle())
				borderToBRC(borders.getTop(), cellBorderStructure[0]);
			if (borders.getLeft().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || borders.getLeft().getHasNoneStyle())
				borderToBRC(borders.getLeft(), cellBorderStructure[1]);
			if (borders.getBottom().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || borders.getBottom().getHasNoneStyle())
				borderToBRC(borders.getBottom(), cellBorderStructure[2]);
			if (borders.getRight().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || borders.getRight().getHasNoneStyle())
				borderToBRC(borders.getRight(), cellBorderStructure[3]);
			setCellBorderColors(borders, startPos);
		}
		byte[] buf = new byte[16];
		for (i = 0; i < 4; i++)
		{
			cellBorderStructure[i].save(buf, i * 4);
		}
		m_cellBorders.set((short)cellIndex, buf);
		// A border type entry is recorded only if some side is styled or none-style. The array is
		// sized on first use from the owning row's cell count, reached through two owner links.
		if (borders.getLeft().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || 
			borders.getLeft().getHasNoneStyle() ||
			borders.getTop().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || 
			borders.getTop().getHasNoneStyle() || 
			borders.getRight().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || 
			borders.getRight().getHasNoneStyle() || 
			borders.getBottom().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || 
			borders.getBottom().getHasNoneStyle())
		{
			// Collect the border types of all cells in the row.
			if (m_cellBorderType == null)
			{
				int cellCount = ObjectSupport.instanceOf(cellFormat.getOwnerBase().getOwnerBase(), WTableRow.class).getCells().getCount();
				m_cellBorderType = new byte[(cellCount) * 4];
			}
			m_cellBorderType[startPos] = (byte)borders.getTop().getBorderType().getEnumValue();
			m_cellBorderType[startPos + 1] = (byte)borders.getLeft().getBorderType().getEnumValue();
			m_cellBorderType[startPos + 2] = (byte)borders.getBottom().getBorderType().getEnumValue();
			m_cellBorderType[startPos + 3] = (byte)borders.getRight().getBorderType().getEnumValue();
		}
	}
	
	/// Set cell border colors into the border color arrays
	private static void setCellBorderColors(Borders borders, int startPos) throws Exception
	{
		// Only sides with an explicit color key overwrite their slot, so the others keep the
		// default pattern from initCollection.
		if (borders.getTop().hasKey(Border.ColorKey))
			ArraySupport.blockCopy(BitConverterSupport.getBytes(WordColor.convertColorToRGB(borders.getTop().getColor().clone()), true), 0, m_topBorderCV, startPos, 4);
		if (borders.getLeft().hasKey(Border.ColorKey))
			ArraySupport.blockCopy(BitConverterSupport.getBytes(WordColor.convertColorToRGB(borders.getLeft().getColor().clone()), true), 0, m_leftBorderCV, startPos, 4);
		if (borders.getBottom().hasKey(Border.ColorKey))
			ArraySupport.blockCopy(BitConverterSupport.getBytes(WordColor.convertColorToRGB(borders.getBottom().getColor().clone()), true), 0, m_bottomBorderCV, startPos, 4);
		if (borders.getRight().hasKey(Border.ColorKey))
			ArraySupport.blockCopy(BitConverterSupport.getBytes(WordColor.convertColorToRGB(borders.getRight().getColor().clone()), true), 0, m_rightBorderCV, startPos, 4);
	}
	
	private static void setPreferredWidthInfo(int widthTypeKey, int widthKey, int sprmOption, SinglePropertyModifierArray sprms, RowFormat rowFormat, boolean isOldFormat) throws Exception
	{
		// Writes only when the sprm is not already present, so the first of the paired keys to
		// arrive decides the value. A type of Auto or lower leaves bytes 1-2 zero.
		if (sprms.get(sprmOption) == null)
		{
			byte[] buf = new byte[3];
			FtsWidth widthType = (isOldFormat) ? FtsWidth.valueOf(rowFormat.getOldPropertiesHash().get(Integer.valueOf(widthTypeKey))) : FtsWidth.valueOf(rowFormat.getPropertiesHash().get(Integer.valueOf(widthTypeKey)));
			buf[0] = (byte)widthType.getEnumValue();
			float width = (isOldFormat) ? (float)ObjectSupport.ObjectToPrimitive(rowFormat.getKeyValue(rowFormat.getOldPropertiesHash(), widthKey), "float") : (float)ObjectSupport.ObjectToPrimitive(rowFormat.getKeyValue(rowFormat.getPropertiesHash(), widthKey), "float");
			short preferredWidth = 0;
			if (widthType.getEnumValue() == FtsWidth.Percentage.getEnumValue())
				preferredWidth = (short)(int)MathSupport.round(width * 50f);
			else if (widthType.getEnumValue() == FtsWidth.Point.getEnumValue())
				preferredWidth = (short)(int)MathSupport.round(width * 20f);
			if (widthType.getEnumValue() > FtsWidth.Auto.getEnumValue())
				ArraySupport.blockCopy(BitConverterSupport.getBytes(preferredWidth), 0, buf, 1, 2);
			sprms.setByteArrayValue(sprmOption, buf);
		}
	}
	
	static void setTablePositioning(TablePositioning tablePositioning, SinglePropertyModifierArray sprms) throws Exception
	{
		// Nothing is written unless the owning row wraps text around the table.
		if (!tablePositioning.m_ownerRowFormat.getWrapTextAround())
			return;
		// The horizontal relation's enum value is shifted into bits 6-7 and the vertical one into
		// bits 4-5, mirroring how sprmsToFormat decodes sprmTPositionCode.
		sprms.setByteValue(WordSprmOptions.sprmTPositionCode, (byte)((((byte)tablePositioning.getHorizRelationTo().getEnumValue()) << 2 | ((byte)tablePositioning.getVertRelationTo().getEnumValue())) << 4));
		//Export horizontal position
		short val = (tablePositioning.getHorizPositionAbs().getEnumValue() != HorizontalPosition.Left.getEnumValue()) ? (short)(tablePositioning.getHorizPositionAbs().getEnumValue()) : (short)(tablePositioning.getHorizPosition() * 20f);
		sprms.setShortValue(WordSprmOptions.sprmTFrameLeft, val);
		//Export vertical position
		val = (tablePositioning.getVertPositionAbs().getEnumValue() != VerticalPosition.None.getEnumValue()) ? (short)(tablePositioning.getVertPositionAbs().getEnumValue()) : (short)(tablePositioning.getVertPosition() * 20f);
		sprms.setShortValue(WordSprmOptions.sprmTFrameTop, val);
		//Export distance from surrounding text.
		if (tablePositioning.getDistanceFromLeft() != 0)
			sprms.setShortValue(WordSprmOptions.sprmTFromTextLeft, (short)(tablePositioning.getDistanceFromLeft() * 20f));
		if (tablePositioning.getDistanceFromTop() != 0)
			sprms.setShortValue(WordSprmOptions.sprmTFromTextTop, (short)(tablePositioning.getDistanceFromTop() * 20f));		
		if (tablePositioning.getDistanceFromRight() != 0)
			sprms.setShortValue(WordSprmOptions.sprmTFromTextRight, (short)(tablePositioning.getDistanceFromRight() * 20f));
		if (tablePositioning.getDistanceFromBottom() != 0)
			sprms.setShortValue(WordSprmOptions.sprmTFromTextBottom, (short)(tablePositioning.getDistanceFromBottom() * 20f));
		//Export overlap setting only when the table does not allow overlap.
		if (!tablePositioning.getAllowOverlap())
			sprms.setBoolValue(WordSprmOptions.sprmTFNoAllowOverlap, !(tablePositioning.getAllowOverlap()));
	}
	
	private static void setPaddings(SinglePropertyModifierArray sprms, int options, Paddings paddings, int cellIndex) throws Exception
	{
		Spacings spacings = new Spacings();
		// Points become rounded twips. Spacings that come out empty write nothing. The cell index
		// is stored in the spacings and also passed to save.
		importPaddings(spacings, paddings);
		if (!spacings.getIsEmpty())
		{
			spacings.setCellNumber(cellIndex);
			spacings.save(sprms, options, cellIndex);
		}
	}
	
	/// Table shadings
	private static void setTableShading(SinglePropertyModifierArray sprms, int options, RowFormat rowFormat, boolean isChangedFormat) throws Exception
	{
		// Runs once per sprm list: later shading keys return here because the first call already
		// combined all three keys.
		if (sprms.contain(WordSprmOptions.sprmTTableShd))
			return;
		DictionarySupport<Integer, Object> propertyHash = isChangedFormat ? rowFormat.getOldPropertiesHash() : rowFormat.getPropertiesHash();
		byte[] buf = null;
		ShadingDescriptor shadingDescriptor = new ShadingDescriptor();
		if (propertyHash.containsKey(RowFormat.ShadingColorKey))
			shadingDescriptor.setBackColor(((ColorSupport)propertyHash.get(RowFormat.ShadingColorKey)).clone());
		if (propertyHash.containsKey(RowFormat.ForeColorKey))
			shadingDescriptor.setForeColor(((ColorSupport)propertyHash.get(RowFormat.ForeColorKey)).clone());
		if (propertyHash.containsKey(RowFormat.TextureStyleKey))
			shadingDescriptor.setPattern(TextureStyle.valueOf(propertyHash.get(Integer.valueOf(RowFormat.TextureStyleKey))));
		buf = shadingDescriptor.saveNewShd();
		sprms.setByteArrayValue(options, buf);
	}
	
	/// Converts border to Word 97-2003 BorderCode.
	private static void borderToBRC(Border border, BorderCode brc) throws Exception
	{
		// This changes the Border passed in: Cleared loses its color and width, None without
		// none-style and Hairline both become Single.
		if (border.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue())
		{
			border.setColor(ColorSupport.Empty.clone());
			border.setLineWidth(0);
		}
		else if (border.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !border.getHasNoneStyle())
		{
			border.setBorderType(BorderStyle.Single);
		}
		else if (border.getBorderType().getEnumValue() == BorderStyle.Hairline.getEnumValue())
		{
			border.setBorderType(BorderStyle.Single);
		}
		// Default borders leave the code as constructed. Cleared writes the fixed 255 pattern.
		// Other non-None types write the type, the color id and full color, and width × 8
		// truncated, so 0.5 pt gives 4.
		if (!border.getIsDefault())
		{
			if (border.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue())
			{
				brc.setBorderType((byte)255);
				brc.setLineColor((byte)0);
				brc.setLineColorExt(ColorSupport.fromArgb(0, 255, 255, 255).clone());
				brc.setLineWidth((byte)255);
			}
			else if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
			{
				brc.setBorderType((byte)(border.getBorderType().getEnumValue()));
				brc.setLineColor((byte)(WordColor.convertColorToId(border.getColor().clone())));
				brc.setLineColorExt(border.getColor().clone());
				brc.setLineWidth((byte)((border.getLineWidth() * 8)));
			}
			brc.setShadow(border.getShadow());
		}
	}
	
	private static void borderToBRC(Border border, BorderStructure brc) throws Exception
	{
		// Hairline becomes Single on the caller's object. Cleared writes 255 into all four bytes.
		// A None side is written only when marked none-style, so the importer can bring back a
		// deliberate None.
		if (border.getBorderType().getEnumValue() == BorderStyle.Hairline.getEnumValue())
		{
			border.setBorderType(BorderStyle.Single);
		}
		if (!border.getIsDefault() && border.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue())
		{
			brc.setBorderType((byte)255);
			brc.setLineColor((byte)255);
			brc.setLineWidth((byte)255);
			brc.setProps((byte)255);
		}
		else if (!border.getIsDefault() && (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || border.getHasNoneStyle()))
		{
			if (Byte.toUnsignedInt(brc.getBorderType()) == 0xFF && (byte)(border.getBorderType().getEnumValue()) != 0xFF)
				brc.setProps((byte)0);
			brc.setBorderType((byte)(border.getBorderType().getEnumValue()));
			brc.setLineWidth((byte)((border.getLineWidth() * 8)));
			brc.setShadow(border.getShadow());
			brc.setLineColor((byte)WordColor.colorToId(border.getColor().clone()));
		}
	}
	
	/// Converts Word 97-2003 BorderCode to border.
	private static void bRCToBorder(BorderCode brc, Border border) throws Exception
	{
		// The width byte is in eighths of a point: 4 gives 0.5. The full color comes from the
		// extended color field.
		ColorSupport color = brc.getLineColorExt().clone();
		float lineWidth = ((float)Byte.toUnsignedInt(brc.getLineWidth()) / 8f);
		BorderStyle borderType = BorderStyle.valueOf(Byte.toUnsignedInt(brc.getBorderType()));
		boolean shadow = brc.getShadow();
		border.initFormatting(color.clone(), lineWidth, borderType, shadow);
	}
	
	/// Converts Word 97-2003 BorderStructure to border.
	private static void bRCToBorder(BorderStructure brc, Border border) throws Exception
	{
		// An all-zero structure is skipped, so the border keeps its earlier values. A None type
		// read here is marked none-style, matching what borderToBRC writes for such sides.
		if (isEmpty(brc))
			return;
		if (!brc.getIsClear())
		{
			ColorSupport color = WordColor.idToColor(Byte.toUnsignedInt(brc.getLineColor())).clone();
			float lineWidth = ((float)Byte.toUnsignedInt(brc.getLineWidth()) / 8f);
			BorderStyle borderType = BorderStyle.valueOf(Byte.toUnsignedInt(brc.getBorderType()));
			boolean shadow = brc.getShadow();
			border.initFormatting(color.clone(), lineWidth, borderType, shadow);
			if (border.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue())
				border.setHasNoneStyle(true);
		}
		else
		{
			// A clear structure sets only the Cleared type, leaving color and width as they were.
			border.setBorderType(BorderStyle.Cleared);
			border.setHasNoneStyle(false);
		}
	}
	
	/// Returns True if brc empty.
	private static boolean isEmpty(BorderStructure brc) throws Exception
	{
		// Only color, width and type are checked. Shadow and other bits do not make a structure
		// count as non-empty.
		if (Byte.toUnsignedInt(brc.getLineColor()) == 0 && Byte.toUnsignedInt(brc.getLineWidth()) == 0 && Byte.toUnsignedInt(brc.getBorderType()) == 0)
			return true;
		return false;
	}
	
	/// Imports internal paddings object into spacings (to work with sprm).
	public static void importPaddings(Spacings destination, Paddings source) throws Exception
	{
		// Points become rounded twips: 5.4 gives 108, and -1 gives -20.
		destination.setLeft((short)(int)MathSupport.round(source.getLeft() * 20f));
		destination.setRight((short)(int)MathSupport.round(source.getRight() * 20f));
		destination.setTop((short)(int)MathSupport.round(source.getTop() * 20f));
		destination.setBottom((short)(int)MathSupport.round(source.getBottom() * 20f));
	}
	
	/// Exports spacings object to internal paddings object.
	public static void exportPaddings(Spacings source, Paddings destination) throws Exception
	{
		// A null source changes nothing. Negative sides are skipped, so the destination keeps its
		// earlier value for them. 108 twips gives 5.4.
		if (source != null)
		{
			if (source.getLeft() >= 0)
				destination.setLeft((source.getLeft() / 20f));
			if (source.getRight() >= 0)
				destination.setRight((source.getRight() / 20f));
			if (source.getTop() >= 0)
				destination.setTop((source.getTop() / 20f));
			if (source.getBottom() >= 0)
				destination.setBottom((source.getBottom() / 20f));
		}
	}
	
	/// Exports default table paddings into paddings.
	static void exportDefaultPaddings(Paddings destination) throws Exception
	{
		// All four sides are set to zero, not left unset, so later fill-ins that check for present
		// keys see them as set.
		destination.setLeft(0f);
		destination.setRight(0f);
		destination.setTop(0f);
		destination.setBottom(0f);
	}
}
