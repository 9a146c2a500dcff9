package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

class HTMLConverterImpl implements IHtmlConverter
{

	/**
	 *   Horizontal alignment defined in the cell node
	 */
	private HorizontalAlignment m_horizontalAlignmentDefinedInCellNode;
	
	private HorizontalAlignment m_horizontalAlignmentDefinedInRowNode;
	
	private boolean  m_bIsAlignAttrDefinedInRowNode;

	private boolean m_bIsAlignAttriDefinedInCellNode;
	
	private boolean m_bIsVAlignAttriDefinedInRowNode;
	
	private VerticalAlignment m_verticalAlignmentDefinedInRowNode;
	
	/**
	 * Set to true by both cell styles and row attributes, and never reset in this class.
	 */
	private boolean m_bIsBorderCollapse;
	
	/**
	 * Runs the same per-side normalization over all four outer borders, in the order top, bottom,
	 * left, right.
	 */
	private void applyBorders(Borders borders, boolean isTable) throws Exception
	{
		applyBorder(borders.getTop(), isTable);
        applyBorder(borders.getBottom(), isTable);
        applyBorder(borders.getLeft(), isTable);
        applyBorder(borders.getRight(), isTable);
	}
	
	private void applyBorder(Border border, boolean isTable) throws Exception
	{
		// A side with a real style but no width gets a width of 1, so it does not drop out when
		// width 0 is read as "no border".
		if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && !border.getHasNoneStyle() && border.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue())
		{
			if (border.getLineWidth() == 0)
                border.setLineWidth(1);
		}
		// A width with no style becomes Outset. For table borders the else branch marks the side
		// as having a none style whenever that first condition fails.
		if (border.getLineWidth() != 0 && border.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !border.getHasNoneStyle())
            border.setBorderType(BorderStyle.Outset);
        else if (isTable)
            border.setHasNoneStyle(true);
	}
	
	/**
	 * Outer table borders are normalized first. Inner horizontal and vertical lines are then
	 * always Cleared, so the table gets no grid lines from here.
	 */
	private void applyTableBorder(RowFormat format) throws Exception
	{
		applyBorders(format.getBorders(), true);
        format.getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        format.getBorders().getVertical().setBorderType(BorderStyle.Cleared);
	}
	
	/**
	 * Cell sides left unset fall back to the table's "all" border settings. An AllWidth of -1
	 * turns off width and style inheritance, while color is inherited separately whenever the
	 * table color is not Empty.
	 */
	private void applyCellBorder(CellFormat format, TableBorders ownerTableFormat) throws Exception
	{
		applyBorders(format.getBorders(), false);
		// Normalization runs first, so a side that has a width but no style is already Outset and
		// does not inherit.
		if (format.getBorders().getLeft().getLineWidth() == 0 && format.getBorders().getLeft().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !format.getBorders().getLeft().getHasNoneStyle() && ownerTableFormat.AllWidth != -1)
		{
			format.getBorders().getLeft().setLineWidth(ownerTableFormat.AllWidth);
			format.getBorders().getLeft().setBorderType(ownerTableFormat.AllStyle);
		}
		if (ColorSupport.opEquality(format.getBorders().getLeft().getColor(), ColorSupport.Empty) && ColorSupport.opInequality(ownerTableFormat.AllColor, ColorSupport.Empty))
            format.getBorders().getLeft().setColor(ownerTableFormat.AllColor.clone());
            // Only line 70 is guarded by the color check above. This width check runs for every
            // cell.
            if (format.getBorders().getRight().getLineWidth() == 0 && format.getBorders().getRight().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !format.getBorders().getRight().getHasNoneStyle() && ownerTableFormat.AllWidth != -1)
        {
            format.getBorders().getRight().setLineWidth(ownerTableFormat.AllWidth);
            format.getBorders().getRight().setBorderType(ownerTableFormat.AllStyle);
        }
        if (ColorSupport.opEquality(format.getBorders().getRight().getColor(), ColorSupport.Empty) && ColorSupport.opInequality(ownerTableFormat.AllColor, ColorSupport.Empty))
            format.getBorders().getRight().setColor(ownerTableFormat.AllColor.clone());
        if (format.getBorders().getTop().getLineWidth() == 0 && format.getBorders().getTop().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !format.getBorders().getTop().getHasNoneStyle() && ownerTableFormat.AllWidth != -1)
        {
            format.getBorders().getTop().setLineWidth(ownerTableFormat.AllWidth);
            format.getBorders().getTop().setBorderType(ownerTableFormat.AllStyle);
        }
        if (ColorSupport.opEquality(format.getBorders().getTop().getColor(), ColorSupport.Empty) && ColorSupport.opInequality(ownerTableFormat.AllColor, ColorSupport.Empty))
            format.getBorders().getTop().setColor(ownerTableFormat.AllColor.clone());
        if (format.getBorders().getBottom().getLineWidth() == 0 && format.getBorders().getBottom().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !format.getBorders().getBottom().getHasNoneStyle() && ownerTableFormat.AllWidth != -1)
        {
            format.getBorders().getBottom().setLineWidth(ownerTableFormat.AllWidth);
            format.getBorders().getBottom().setBorderType(ownerTableFormat.AllStyle);
        }
        if (ColorSupport.opEquality(format.getBorders().getBottom().getColor(), ColorSupport.Empty) && ColorSupport.opInequality(ownerTableFormat.AllColor, ColorSupport.Empty))
            format.getBorders().getBottom().setColor(ownerTableFormat.AllColor.clone());
	}
	
	/**
	 * Follows the CSS shorthand order. For example, "1px 2px" gives top and bottom 1px and left
	 * and right 2px. "1px 2px 3px" gives top 1px, left and right 2px, and bottom 3px. Four values
	 * go top, right, bottom, left. Zero values, or more than four, change nothing.
	 */
	private void parseBorderLineWidth(Borders borders, String paramValue) throws Exception
	{
		String[] brdrLineWidth = StringSupport.split(paramValue, new char[] {' '}, StringSplitOptions.RemoveEmptyEntries);
		// With one value, the whole untokenized string is passed on and applied to every side at
		// once.
		if (Array.getLength(brdrLineWidth) == 1)
			borders.setLineWidth(calculateBorderWidth(paramValue));
		else if (Array.getLength(brdrLineWidth) == 2)
		{
			// The setter's returned width is reused, so both sides in each pair receive the same
			// value.
			borders.getTop().setLineWidth(borders.getBottom().setLineWidth(calculateBorderWidth(brdrLineWidth[0])));
			borders.getLeft().setLineWidth(borders.getRight().setLineWidth(calculateBorderWidth(brdrLineWidth[1])));
		}
		else if (Array.getLength(brdrLineWidth) == 3)
		{
			borders.getTop().setLineWidth(calculateBorderWidth(brdrLineWidth[0]));
			borders.getLeft().setLineWidth(borders.getRight().setLineWidth(calculateBorderWidth(brdrLineWidth[1])));
			borders.getBottom().setLineWidth(calculateBorderWidth(brdrLineWidth[2]));
		}
		else if (Array.getLength(brdrLineWidth) == 4)
		{
			borders.getTop().setLineWidth(calculateBorderWidth(brdrLineWidth[0]));
			borders.getRight().setLineWidth(calculateBorderWidth(brdrLineWidth[1]));
			borders.getBottom().setLineWidth(calculateBorderWidth(brdrLineWidth[2]));
			borders.getLeft().setLineWidth(calculateBorderWidth(brdrLineWidth[3]));
		}
	}
	
	/**
	 * Uses the same 1 to 4 value shorthand layout as the border widths.
	 */
	private void parseBorderStyle(Borders borders, String paramValue) throws Exception
	{
		String[] brdrStyle = StringSupport.split(paramValue, new char[] {' '}, StringSplitOptions.RemoveEmptyEntries);
		if (Array.getLength(brdrStyle) == 1)
			borders.setBorderType(toBorderType(paramValue));
		else if (Array.getLength(brdrStyle) == 2)
		{
			borders.getTop().setBorderType(borders.getBottom().setBorderType(toBorderType(brdrStyle[0])));
			borders.getLeft().setBorderType(borders.getRight().setBorderType(toBorderType(brdrStyle[1])));
		}
		else if (Array.getLength(brdrStyle) == 3)
		{
			borders.getTop().setBorderType(toBorderType(brdrStyle[0]));
			borders.getLeft().setBorderType(borders.getRight().setBorderType(toBorderType(brdrStyle[1])));
			borders.getBottom().setBorderType(toBorderType(brdrStyle[2]));
		}
		else if (Array.getLength(brdrStyle) == 4)
		{
			borders.getTop().setBorderType(toBorderType(brdrStyle[0]));
			borders.getRight().setBorderType(toBorderType(brdrStyle[1]));
			borders.getBottom().setBorderType(toBorderType(brdrStyle[2]));
			borders.getLeft().setBorderType(toBorderType(brdrStyle[3]));
		}
	}
	
	/**
	 * Uses the same 1 to 4 value shorthand layout. Each side gets its own clone of the color.
	 */
	private void parseBorderColor(Borders borders, String paramValue) throws Exception
	{
		String[] brdrColor = StringSupport.split(paramValue, new char[] {' '}, StringSplitOptions.RemoveEmptyEntries);
		if (Array.getLength(brdrColor) == 1)
			borders.setColor(getColor(paramValue).clone());
		else if (Array.getLength(brdrColor) == 2)
		{
			borders.getTop().setColor(borders.getBottom().setColor(getColor(brdrColor[0]).clone()).clone());
			borders.getLeft().setColor(borders.getRight().setColor(getColor(brdrColor[1]).clone()).clone());
		}
		else if (Array.getLength(brdrColor) == 3)
		{
			borders.getTop().setColor(getColor(brdrColor[0]).clone());
			borders.getLeft().setColor(borders.getRight().setColor(getColor(brdrColor[1]).clone()).clone());
			borders.getBottom().setColor(getColor(brdrColor[2]).clone());
		}
		else if (Array.getLength(brdrColor) == 4)
		{
			borders.getTop().setColor(getColor(brdrColor[0]).clone());
			borders.getRight().setColor(getColor(brdrColor[1]).clone());
			borders.getBottom().setColor(getColor(brdrColor[2]).clone());
			borders.getLeft().setColor(getColor(brdrColor[3]).clone());
		}
	}
	
	/**
	 * Only the "style" attribute is handled. Each call also adds a new text format, which collects
	 * the properties the cell does not handle itself.
	 */
	private void parseCellStyle(XAttribute attr, WTableCell cell, XNode node) throws Exception
	{
		if (!StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase))
			return;
		TextFormat textFormat = addStyle();
		 textFormat.Borders = new TableBorders();
		CellFormat format = cell.getCellFormat();
        // Splitting on both ';' and ':' gives alternating name and value tokens. Any extra ':' or
        // ';' inside a value shifts every later pair.
        String[] styleParams = StringSupport.split(attr.getValue(), new char[]{ ';', ':' });
        String paramName,paramValue;
        char[] space = { ' ' };
        int len=Array.getLength(styleParams);
        // Stepping by two and stopping at len - 1 drops a trailing name that has no value.
        for (int i = 0; i < len - 1; i += 2)
        {
            paramName = StringSupport.trim(styleParams[i].toLowerCase());
            paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());
            // Any value containing "inherit" is skipped, so the current setting stays.
            if (!paramValue.toLowerCase().contains("inherit"))
            {
					// A property that throws is skipped and parsing continues with the next pair.
					try{
						switch ((paramName == null) ? "string_null_value" : paramName) {
							case "background-color":
								format.setBackColor((getColor(paramValue)).clone());
								// "transparent" overrides whatever color getColor produced with
								// Empty, meaning no back color.
								if (ObjectSupport.equals(paramValue, "transparent")) {
									format.setBackColor((ColorSupport.Empty).clone());
								}
								break;
							case "width":
								if (StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase)) {
									cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Auto);
								}
								else if (paramValue.endsWith("%")) {
									cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Percentage);
									// The percentage number is stored as the preferred width. The
									// cell width also receives the extracted value of the same
									// text.
									cell.getCellFormat().getPreferredWidth().setWidth(ConvertSupport.toSingle((StringSupport.replace(paramValue, "%", ""))));
									cell.setWidth(ConvertSupport.toSingle(extractValue(paramValue)));
								}
								else if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")){
									cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Point);
                                    // The setter's return value is reused, so the cell width and
                                    // the preferred width in points match.
                                    cell.setWidth(cell.getCellFormat().getPreferredWidth().setWidth(ConvertSupport.toSingle(extractValue(paramValue))));
                                }
								break;
							case "valign":
							case "vertical-align":
								cell.getCellFormat().setVerticalAlignment( getVerticalAlignment(paramValue));
								break;

							// Support for hiding the table cells if the CSS display property was set to 'none'.
							case "display":
								if (StringSupport.equals(paramValue, "none", StringComparison.OrdinalIgnoreCase) )
                                cell.getCellFormat().setHidden(true);
								else
                                cell.getCellFormat().setHidden(false);
								break;
							case "text-align":
								// The alignment is kept on the converter, not on the cell. Later
								// cells can read it until it is overwritten.
								m_bIsAlignAttriDefinedInCellNode = true;
								m_horizontalAlignmentDefinedInCellNode = getHorizontalAlignment(paramValue);

								break;
							// Parse the CSS border properties.
								case "border-bottom":
                                parseBorder(paramValue, format.getBorders().getBottom());
                                break;
								case "border-top":
									parseBorder(paramValue, format.getBorders().getTop());
									break;
								case "border-left":
									parseBorder(paramValue, format.getBorders().getLeft());
									break;
								case "border-right":
									parseBorder(paramValue, format.getBorders().getRight());
									break;
								case "border-color":
									parseBorderColor(format.getBorders(), paramValue);
									break;
								case "border-left-color":
									format.getBorders().getLeft().setColor((getColor(paramValue)).clone());
									break;
								case "border-right-color":
									format.getBorders().getRight().setColor((getColor(paramValue)).clone());
									break;
								case "border-top-color":
									format.getBorders().getTop().setColor((getColor(paramValue)).clone());
									break;
								case "border-bottom-color":
									format.getBorders().getBottom().setColor((getColor(paramValue)).clone());
									break;
								case "border-width":
									parseBorderLineWidth(format.getBorders(), paramValue);
									break;
								case "border-left-width":
									format.getBorders().getLeft().setLineWidth(calculateBorderWidth(paramValue));
									break;
								case "border-right-width":
									format.getBorders().getRight().setLineWidth(calculateBorderWidth(paramValue));
									break;
								case "border-top-width":
									format.getBorders().getTop().setLineWidth(calculateBorderWidth(paramValue));
									break;
								case "border-bottom-width":
									format.getBorders().getBottom().setLineWidth(calculateBorderWidth(paramValue));
									break;
								case "border-style":
									parseBorderStyle(format.getBorders(), paramValue);
									break;
								case "border-left-style":
									format.getBorders().getLeft().setBorderType(toBorderType(paramValue));
									break;
								case "border-right-style":
									format.getBorders().getRight().setBorderType(toBorderType(paramValue));
									break;
								case "border-top-style":
									format.getBorders().getTop().setBorderType( toBorderType(paramValue));
									break;
								case "border-bottom-style":
									format.getBorders().getBottom().setBorderType( toBorderType(paramValue));
									break;
								case "border":
									// The shorthand is parsed again for each side, so all four
									// sides get the same width, style and color.
									parseBorder(paramValue, format.getBorders().getBottom());
									parseBorder(paramValue, format.getBorders().getTop());
									parseBorder(paramValue, format.getBorders().getLeft());
									parseBorder(paramValue, format.getBorders().getRight());
									break;
								case "border-collapse":
									// Only ever set to true here. It stays set for the rest of
									// this converter's use.
									if (StringSupport.equals(paramValue, "collapse", StringComparison.OrdinalIgnoreCase))
                                    m_bIsBorderCollapse = true;
                                break;

								case "padding":

									// Unlike the border shorthands, this split keeps empty
									// entries. For example, "1px  2px" yields three entries and is
									// handled as the three-value form.
									String[] value =paramValue.split(StringSupport.charAltsToRegex(space),-1);
									int counts = Array.getLength(value);
									// This is cleared before the count is checked, so even an
									// unmatched count stops the cell from sharing the table
									// paddings.
									format.setSamePaddingsAsTable(false);
									switch (counts)
									{
										case 1:
											if (!ObjectSupport.equals(value[0], "initial") && !ObjectSupport.equals(value[0], "inherit")) {
												format.getPaddings().setAll(ConvertSupport.toSingle(extractValue(value[0])));
											}
											break;
										case 2:
											if (!ObjectSupport.equals(value[0],"initial") && !ObjectSupport.equals(value[0],"inherit")) {
												format.getPaddings().setTop(ConvertSupport.toSingle(extractValue(value[0])));
											}
											// Bottom copies top after the top assignment. If
											// value[0] is "initial", bottom takes the earlier top
											// padding.
											format.getPaddings().setBottom(format.getPaddings().getTop());
											if (!ObjectSupport.equals(value[1],"initial") && !ObjectSupport.equals(value[1],"inherit")) {
												format.getPaddings().setRight(ConvertSupport.toSingle(extractValue(value[1])));
											}
											format.getPaddings().setLeft(format.getPaddings().getRight());
											break;
										case 3:
											if (!ObjectSupport.equals(value[0],"initial") && !ObjectSupport.equals(value[0],"inherit")) {
												format.getPaddings().setTop(ConvertSupport.toSingle(extractValue(value[0])));
											}
										if (!ObjectSupport.equals(value[1],"initial") && !ObjectSupport.equals(value[1],"inherit")) {
												format.getPaddings().setRight(ConvertSupport.toSingle(extractValue(value[1])));
											}
											// With three values the middle one sets both left and
											// right, and the last one sets bottom.
											format.getPaddings().setLeft(format.getPaddings().getRight());
											if (!ObjectSupport.equals(value[2],"initial") && !ObjectSupport.equals(value[2],"inherit")) {
												format.getPaddings().setBottom(ConvertSupport.toSingle(extractValue(value[2])));
											}
											break;
										case 4:
											if (!ObjectSupport.equals(value[0],"initial") && !ObjectSupport.equals(value[0],"inherit")) {
												format.getPaddings().setTop(ConvertSupport.toSingle(extractValue(value[0])));
											}
										if (!ObjectSupport.equals(value[1],"initial") && !ObjectSupport.equals(value[1],"inherit")) {
												format.getPaddings().setRight(ConvertSupport.toSingle(extractValue(value[1])));
											}
											if (!ObjectSupport.equals(value[2],"initial") && !ObjectSupport.equals(value[2],"inherit")) {
												format.getPaddings().setBottom(ConvertSupport.toSingle(extractValue(value[2])));
											}
											if (!ObjectSupport.equals(value[3],"initial") && !ObjectSupport.equals(value[3],"inherit")) {
												format.getPaddings().setLeft(ConvertSupport.toSingle(extractValue(value[3])));
											}
											break;
									}
								break;
								case "padding-left":
									if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")) {
										// Table-shared paddings are turned off only when a side
										// padding is actually applied.
										if (format.getSamePaddingsAsTable()) {
											format.setSamePaddingsAsTable(false);
										}
										format.getPaddings().setLeft(ConvertSupport.toSingle(extractValue(paramValue)));
									}
								break;
								case "padding-right":
									if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")) {
										if (format.getSamePaddingsAsTable())
											format.setSamePaddingsAsTable(false);
										format.getPaddings().setRight(ConvertSupport.toSingle(extractValue(paramValue)));
									}
								break;
								case "padding-top":
										if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")) {
											if (format.getSamePaddingsAsTable())
												format.setSamePaddingsAsTable(false);
											format.getPaddings().setTop(ConvertSupport.toSingle(extractValue(paramValue)));
										}
								break;
								case "padding-bottom":
										if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")) {
											if (format.getSamePaddingsAsTable()) {
												format.setSamePaddingsAsTable(false);
											}
											format.getPaddings().setBottom(ConvertSupport.toSingle(extractValue(paramValue)));
										}
								break;
								case "height" :
									if (!ObjectSupport.equals(paramValue,"auto") && !ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit"))
										cell.getOwnerRow().setHeight(ConvertSupport.toSingle(extractValue(paramValue)));
								break;
								default:
									getFormat(textFormat, paramName, paramValue, node);
								break;
							}
					}catch (Exception exp){
                            continue;
                        }
            }
        }
    }
	
	/**
	 * Alignment attributes are stored on the converter for the row's cells. Color, height and
	 * style are applied to the row directly.
	 */
	private void parseRowAttrs(XNode rowNode, WTableRow row) throws Exception
	{

		//Apply the attributes to row.
		String valueText;
		Iterator iterator = rowNode.getAttributes().iterator();
		while (iterator.hasNext()) {
			Object attrObj = iterator.next();
			XAttribute attr = (XAttribute) attrObj;
			switch (attr.getName().toLowerCase() == null ? "string_null_value" : attr.getName().toLowerCase()) {
				case "align":                            //Store the align defined in the row.
					m_bIsAlignAttrDefinedInRowNode = true;
					m_horizontalAlignmentDefinedInRowNode = getHorizontalAlignment(attr.getValue());

					break;
				case "valign":
				case "vertical-align":
					m_bIsVAlignAttriDefinedInRowNode = true;
					// The value is lowercased before lookup, unlike "align" above.
					m_verticalAlignmentDefinedInRowNode = getVerticalAlignment(attr.getValue().toLowerCase()
					);
					break;
				case "bgcolor":                            //Apply the bgcolor to the row.
					row.getRowFormat().setBackColor((getColor(attr.getValue())).clone());
					break;
				case "height":                            //Apply the height to the row.
					if (!ObjectSupport.equals(attr.getValue(),"auto") && !ObjectSupport.equals(attr.getValue(),"initial") && !ObjectSupport.equals(attr.getValue(),"inherit")) {
						valueText = extractValue(attr.getValue());
						row.setHeight(ConvertSupport.toSingle(valueText));
					}
					break;
					case "style":
						// The row-style flag is set before the style is parsed.
						setIsRowStyle(true);
						parseRowStyle(attr, row);
                        break;
					case "border-collapse":
						if (StringSupport.equals(attr.getValue(), "collapse", StringComparison.OrdinalIgnoreCase))
							m_bIsBorderCollapse = true;
						break;
			}
		}

		// Set after all attributes, so any height given is treated as a minimum. This holds even
		// when no height attribute is present.
		row.setHeightType( TableRowHeightType.AtLeast);

	}
	
}
