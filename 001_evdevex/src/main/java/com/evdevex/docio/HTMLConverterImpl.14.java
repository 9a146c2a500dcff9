package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.lang.reflect.Array;
import java.text.ParseException;

class HTMLConverterImpl implements IHtmlConverter {
	
	private WTable m_currTable;
	/**
	 * This holds half of the spacing value, not the full value.
	 */
	private float cellSpacing;
	private int m_curListLevel;
	private StackSupport<ListStyle> m_listStack;
	/**
	 * Horizontal alignment defined in the row style.
	 */
	private HorizontalAlignment m_horizontalAlignmentDefinedInRowNode;
	/**
	 * Scratch flag set while a border token is matched against the style keywords; it is always
	 * reset to false after use.
	 */
	private boolean m_bBorderStyle;

	/**
	 * Specifies whether the row node has align attribute value.
	 */
	private boolean m_bIsAlignAttrDefinedInRowNode;
	private boolean m_bIsBorderCollapse;
	private StackSupport<Float> m_listLeftIndentStack;
	private boolean isPreserveBreakForInvalidStyles;
	private int lastSkippedLevelNo;
	private int lastUsedLevelNo;
	private int listCount;
	
	/**
	 * Specifies that row's visibility is hidden based on the parent node.(e.g.,
	 * thead, tfoot, tbody)
	 * 
	 * @param rowNode
	 * @param row
	 * @throws Exception 
	 */
	private void updateHiddenPropertyBasedOnParentNode(XNode rowNode, WTableRow row) throws Exception {
		// Only a row whose own format lacks key 121 inherits from its sections. The walk climbs
		// through thead, tbody and tfoot ancestors, and the nearest one whose parsed attributes
		// set that key supplies the hidden value. The scratch row is reused, so the first match
		// ends the walk. The walk stops at the first ancestor that is not a section.
		if (!row.getRowFormat().hasKey(121)) {
			WTableRow headerRow = new WTableRow(m_currTable.getDocument());
			XNode parentNode = rowNode.getParentNode();
			while ((ObjectSupport.equals(parentNode.getLocalName(),"thead") || ObjectSupport.equals(parentNode.getLocalName(),"tbody") || ObjectSupport.equals(parentNode.getLocalName(),"tfoot"))) {
				parseRowAttrs(parentNode, headerRow);
				if (headerRow.getRowFormat().hasKey(121)) {
					row.getRowFormat().setHidden(headerRow.getRowFormat().getHidden());
					return;
				}
				parentNode = parentNode.getParentNode();
			}
		}
	}

	private void parseTableAttrs(XNode node, SpanHelper spanHelper, TableBorders brdrs) throws Exception {
		if (m_currTable == null)
			return;
		RowFormat format = m_currTable.getTableFormat();
		// The default spacing is half of 0.05 cm. A cellspacing attribute replaces it with half of
		// its pixel value converted to points.
		this.cellSpacing = (PointsConverter.fromCm(0.05f) / 2);
		format.getPaddings().setAll(PointsConverter.fromCm(0.03f));
		// Both flags stay true while the attributes are read and the borders applied, and they are
		// cleared only after applyTableBorder.
		format.getBorders().setIsHTMLRead(true);
		format.getBorders().setIsRead(true);

		for (Object attr_tempObj : node.getAttributes()) {
			XAttribute attr = (XAttribute)attr_tempObj;

			switch (attr.getName().toLowerCase()) {
			case "border":
				if (!ObjectSupport.equals(attr.getValue(), "initial") && !ObjectSupport.equals(attr.getValue(), "inherit"))
					brdrs.AllWidth = format.getBorders().setLineWidth(
							ConvertSupport.toSingle(extractValue(attr.getValue())));

				// A visible border width gives all borders the outset style.
				if (brdrs.AllWidth != -1 && brdrs.AllWidth != 0)
					brdrs.AllStyle = BorderStyle.Outset;
				break;
			case "bordercolor":
				brdrs.AllColor = format.getBorders().setColor(getColor(attr.getValue()).clone()).clone();
				break;
			case "border-collapse":
                if (StringSupport.equals(attr.getValue(), "collapse", StringComparison.OrdinalIgnoreCase))
                {
                    m_bIsBorderCollapse = true;
                }
                break;
			case "cellspacing":
				float spacing = ConvertSupport.toSingle(extractValue(attr.getValue()));
				this.cellSpacing = PointsConverter.fromPixel(spacing) / 2;
				break;
			case "cellpadding":
				float padding = ConvertSupport.toSingle(extractValue(attr.getValue()));
				format.getPaddings().setAll(PointsConverter.fromPixel(padding));
				break;
			case "background":
			case "bgcolor":
			case "background-color":
				format.setBackColor(getColor(attr.getValue()).clone());
				// getColor is still called for "transparent", and the result is then replaced with
				// an empty colour.
				if (ObjectSupport.equals(attr.getValue(), "transparent"))
					format.setBackColor(ColorSupport.Empty.clone());
				break;
			case "width":
				if (StringSupport.equals(attr.getValue(), "auto", StringComparison.OrdinalIgnoreCase)) {
					m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Auto);
					// continue moves to the next attribute, which here has the same effect as
					// break because nothing follows the switch in the loop.
					continue;
				}

				if (attr.getValue().endsWith("%")) {
					m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Percentage);
					// The "%" is stripped and the number is stored as a percentage, so "50%" gives
					// 50.
					m_currTable.getPreferredTableWidth()
							.setWidth(ConvertSupport.toSingle(StringSupport.replace(attr.getValue(), "%", "")));
				} else if (StringSupport.equals(attr.getValue(),"initial", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(attr.getValue(),"inherit", StringComparison.OrdinalIgnoreCase)) {
				} else {
					m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Point);
					spanHelper.m_tableWidth = ConvertSupport.toSingle(extractValue(attr.getValue()));
					m_currTable.getPreferredTableWidth().setWidth(spanHelper.m_tableWidth);
				}
				break;
			case "title":
				m_currTable.setTitle(attr.getValue());
				break;
			case "style":
				setIsTableStyle(true);
				parseTableStyle(attr, spanHelper);
				break;
			case "align":
				// A null value is mapped to a placeholder because switching on a null String
				// throws; it then falls to Left like any other unknown value.
				switch (attr.getValue() == null ? "string_null_value" : attr.getValue()) {
				case "center":
					m_currTable.getTableFormat().setHorizontalAlignment(RowAlignment.Center);
					break;
				case "right":
					m_currTable.getTableFormat().setHorizontalAlignment(RowAlignment.Right);
					break;
				default:
					m_currTable.getTableFormat().setHorizontalAlignment(RowAlignment.Left);
					break;
				}
				break;
			default:
				break;
			}
		}
		applyTableBorder(format);
		format.getBorders().setIsHTMLRead(false);
		format.getBorders().setIsRead(false);
	}
	
	/**
	 * Parses the table style.
	 * 
	 * @param attr
	 *            Table style attribute
	 * @param spanHelper
	 *            Receives the table width.
	 * @throws Exception 
	 */
	private void parseTableStyle(XAttribute attr, SpanHelper spanHelper) throws Exception {
        if (!StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase))
            return;

        TextFormat textFormat = addStyle();
        textFormat.Borders = new TableBorders();
        RowFormat format = m_currTable.getTableFormat();

        // The split on both ';' and ':' puts names at even indexes and values at odd ones, so a
        // stray separator shifts every later pair. The len - 1 bound drops a trailing name that
        // has no value.
        String[] styleParams = StringSupport.split(attr.getValue(), new char[] { ';', ':' });
		int len = Array.getLength(styleParams);
        for (int i = 0; i < len - 1; i += 2)
        {
              
            // Names and values are lowercased before matching, so the cases compare against
            // lowercase literals.
            String paramName = StringSupport.trim(styleParams[i].toLowerCase());
             
            String paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());

            // A failing pair is swallowed so that the remaining pairs still get parsed.
            try
            {
                switch (paramName)
                {
                    case "width":
                        if (StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase))
                        {
                            m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Auto);
                            break;
                        }

                        if (paramValue.endsWith("%"))
                        {
                            m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Percentage);
                            m_currTable.getPreferredTableWidth().setWidth(ConvertSupport.toSingle(StringSupport.replace(paramValue, "%", "")));
                        }
                        else if (StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase))
                        {
                        }
                        else
                        {
                            m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Point);
                            spanHelper.m_tableWidth = ConvertSupport.toSingle(extractValue(paramValue));
                            m_currTable.getPreferredTableWidth().setWidth(spanHelper.m_tableWidth);
                        }

                        break;
                    case "background":
                    case "bgcolor":
                    case "background-color":
                        format.setBackColor(getColor(paramValue).clone());
                        if (ObjectSupport.equals(paramValue, "transparent"))
                            format.setBackColor(ColorSupport.Empty.clone());
                        break;
                    // Any display value other than "none" explicitly sets the table visible, even
                    // when an earlier value hid it.
                    case "display":
                        if (StringSupport.equals(paramValue, "none", StringComparison.OrdinalIgnoreCase))
                        {
                            format.setHidden(true);
                        }
                        else
                            format.setHidden(false);
                        break;

                    case "border-collapse":
                        if (StringSupport.equals(paramValue, "collapse", StringComparison.OrdinalIgnoreCase))
                        {
                            m_bIsBorderCollapse = true;
                        }

                        break;
                    case "margin-left":
                        // A numeric left margin becomes the table's left indent, while "auto",
                        // "initial" and "inherit" leave it unchanged.
                        if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase))
                        {
                            m_currTable.getTableFormat().setLeftIndent(ConvertSupport.toSingle(extractValue(paramValue)));
                        }

                        break;
                    default:
                        parseTableProperties(paramName, paramValue, textFormat);
                        break;
                }
            }
            catch (Exception e)
            {
                 
            }
        }
    }
	
	/**
	 * Parses different properties of table.
	 * 
	 * @param paramName
	 *            Name of the attribute to be set for the table
	 * @param paramValue
	 *            Value of the attribute to be set for the table
	 * @param textFormat
	 *            <see cref="com.evdevex.docio#TextFormat"/> contains the
	 *            attribute values in table.
	 * @throws Exception 
	 */
	private void parseTableProperties(String paramName, String paramValue, TextFormat textFormat) throws Exception {
		RowFormat format = m_currTable.getTableFormat();

		switch (paramName) {
		case "border":
			// The shorthand sets all four sides. A per-side entry that comes later in the same
			// style overrides it, because pairs are applied in order.
			parseTableBorder(paramValue, format.getBorders().getBottom());
			parseTableBorder(paramValue, format.getBorders().getTop());
			parseTableBorder(paramValue, format.getBorders().getLeft());
			parseTableBorder(paramValue, format.getBorders().getRight());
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
		case "border-color":
			parseBorderColor(format.getBorders(), paramValue);
			break;
		case "border-left-color":
			format.getBorders().getLeft().setColor(getColor(paramValue).clone());
			break;
		case "border-right-color":
			format.getBorders().getRight().setColor(getColor(paramValue).clone());
			break;
		case "border-top-color":
			format.getBorders().getTop().setColor(getColor(paramValue).clone());
			break;
		case "border-bottom-color":
			format.getBorders().getBottom().setColor(getColor(paramValue).clone());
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
			format.getBorders().getTop().setBorderType(toBorderType(paramValue));
			break;
		case "border-bottom-style":
			format.getBorders().getBottom().setBorderType(toBorderType(paramValue));
			break;
		case "border-bottom":
			parseTableBorder(paramValue, format.getBorders().getBottom());
			break;
		case "border-top":
			parseTableBorder(paramValue, format.getBorders().getTop());
			break;
		case "border-left":
			parseTableBorder(paramValue, format.getBorders().getLeft());
			break;
		case "border-right":
			parseTableBorder(paramValue, format.getBorders().getRight());
			break;
		// Names that are not table border properties are stored in textFormat instead of on the
		// table.
		default:
			getTextFormat(textFormat, paramName, paramValue);
			break;
		}
	}
	
	/**
	 * Parses table border.
	 * 
	 * @param paramValue
	 *            Value of attribute to be set for the table
	 * @param border
	 *            <see cref="com.evdevex.docio#Border"/> in the format of an
	 *            individual border.
	 * @throws ParseException 
	 * @throws Exception 
	 */
	private void parseTableBorder(String paramValue, Border border) throws ParseException, Exception {
		String[] borderStyle = new String[] { "dashed", "dotted", "double", "groove", "inset", "outset", "ridge",
				"solid", "hidden", "none" };
		String[] value = StringSupport.split(paramValue, ' ');
		// Only the exact values "none" and "medium none" clear the border. They reset type, colour
		// and width together; any other value is parsed token by token.
		if (!(ObjectSupport.equals(paramValue , "none"))&&!(ObjectSupport.equals(paramValue , "medium none"))) {
			for (int j = 0; j < Array.getLength(value); j++) {
				if (startsWithExt(value[j], "#")) {
					value[j] = StringSupport.replace(value[j], "#", "");
					value[j] = getValidRGBHexedecimal(value[j]);
					// The hex digits are read as two-character pairs after normalising, so
					// "#ff8000" gives 255, 128, 0.
					int red = Int32Support.parse(StringSupport.subString(value[j], 0, 2), NumberStyles.AllowHexSpecifier);
					int green = Int32Support.parse(StringSupport.subString(value[j], 2, 2), NumberStyles.AllowHexSpecifier);
					int blue = Int32Support.parse(StringSupport.subString(value[j], 4, 2), NumberStyles.AllowHexSpecifier);
					border.setColor(ColorSupport.fromArgb(red, green, blue).clone());
				} else if (isBorderWidth(value[j])) {
					border.setLineWidth(calculateBorderWidth(value[j]));
				} else {
					for (String styles :  borderStyle) {
						if (ObjectSupport.equals(value[j], styles))
							m_bBorderStyle = true;
					}
					// The flag is cleared straight after use, so each token starts unmarked and
					// the field never carries a match into the next token or call.
					if (m_bBorderStyle) {
						border.setBorderType(toBorderType(value[j]));
						m_bBorderStyle = false;
					} else {
						border.setColor(getColor(value[j]).clone());
						if (border.getColor().getIsEmpty()) {
							if (startsWithExt(value[j], "rgb(")) {
								// An rgb() colour may be split across several space-separated
								// tokens. getRGBColor can move the index past the tokens it
								// consumed, and the loop's j++ then continues after them.
								RefSupport<Integer> j_ref = new RefSupport<Integer>(j);
								border.setColor(getRGBColor(value, j_ref).clone());
								j = j_ref.getValue();
							}
						}
					}
				}
			}
		} else {
			border.setBorderType(BorderStyle.None);
			border.setColor(ColorSupport.Empty.clone());
			border.setLineWidth(0);
		}
	}
	
	/**
	 * Parses the row style
	 * 
	 * @param attr
	 *            Row style attribute
	 * @param row
	 *            <see cref="com.evdevex.docio#WTableRow"/> represents a row in
	 *            the <see cref="com.evdevex.docio#WTable"/> format.
	 * @throws Exception 
	 */
	private void parseRowStyle(XAttribute attr, WTableRow row) throws Exception {
		if (!StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase))
			return;

		TextFormat textFormat = addStyle();
		textFormat.Borders = new TableBorders();
		RowFormat format = row.getRowFormat();

		String[] styleParams = StringSupport.split(attr.getValue(), new char[] { ';', ':' });

		for (int i = 0, len = Array.getLength(styleParams); i < len - 1; i += 2) {
			String paramName = StringSupport.trim(styleParams[i].toLowerCase());
			String paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());

			try {
				switch (paramName) {
				case "background-color":
					row.getRowFormat().setBackColor(getColor(paramValue).clone());
					break;
				case "height":
					// The keywords "auto", "initial" and "inherit" leave the row height unchanged.
					if (!ObjectSupport.equals(paramValue, "auto") && !ObjectSupport.equals(paramValue, "initial") && !ObjectSupport.equals(paramValue, "inherit"))
						row.setHeight(ConvertSupport.toSingle(extractValue(paramValue)));
					break;
				case "display":
					if (StringSupport.equals(paramValue, "none", StringComparison.OrdinalIgnoreCase))
						format.setHidden(true);
					else
						format.setHidden(false);
					break;
				// The alignment is recorded in fields instead of on the row format, for use by
				// later cell processing.
				case "text-align":
					m_bIsAlignAttrDefinedInRowNode = true;
					m_horizontalAlignmentDefinedInRowNode = getHorizontalAlignment(paramValue);
					break;
				default:
					getTextFormat(textFormat, paramName, paramValue);
					break;
				}
			} catch (Exception e) {
				 
			}
		}
	}
	
	/**
	 * Parses the border. Also applies the border values to the table.
	 * 
	 * @param paramname
	 *            Name of the attribute.
	 * @param paramValue
	 *            Value of a specific attribute to be applied for the border.
	 * @param border
	 *            <see cref="com.evdevex.docio#Border"/> in the format of an
	 *            individual border.
	 * @throws ParseException
	 * @throws Exception 
	 */
	private void applyTableBorder(String paramName, String paramValue, Border border) throws ParseException, Exception {
		String[] borderStyle = new String[] { "dashed", "dotted", "double", "groove", "inset", "outset", "ridge",
				"solid", "hidden", "none" };
		char[] space={' '};
		// The limit of -1 keeps trailing empty tokens. Unlike parseTableBorder, there is no "none"
		// shortcut here; "none" is handled as a style keyword by toBorderType.
		String[] value = paramValue
				.split(StringSupport.charAltsToRegex(space), -1);

		for (int j = 0; j < Array.getLength(value); j++) {
			if (startsWithExt(value[j], "#")) {
				value[j] = StringSupport.replace(value[j], "#", "");
				value[j] = getValidRGBHexedecimal(value[j]);
				int red = Int32Support.parse(StringSupport.subString(value[j], 0, 2), NumberStyles.AllowHexSpecifier);
				int green = Int32Support.parse(StringSupport.subString(value[j], 2, 2), NumberStyles.AllowHexSpecifier);
				int blue = Int32Support.parse(StringSupport.subString(value[j], 4, 2), NumberStyles.AllowHexSpecifier);
				border.setColor(ColorSupport.fromArgb(red, green, blue).clone());
			} else if (isBorderWidth(value[j])) {
				border.setLineWidth(calculateBorderWidth(value[j]));
			} else {
				for (String styles :  borderStyle) {
					if (ObjectSupport.equals(value[j], styles))
						m_bBorderStyle = true;
				}
				if (m_bBorderStyle) {
					border.setBorderType(toBorderType(value[j]));
					m_bBorderStyle = false;
				} else {
					border.setColor(getColor(value[j]).clone());
					if (border.getColor().getIsEmpty()) {
						if (startsWithExt(value[j], "rgb(")) {
							RefSupport<Integer> j_ref = new RefSupport<Integer>(j);
							border.setColor(getRGBColor(value, j_ref).clone());
							j = j_ref.getValue();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Converts the measurement from pixels to points.
	 * 
	 * @param val
	 *            Value to be converted from pixels to points.
	 * @throws Exception 
	 */
	private float toPoints(String val) throws Exception {
		// Only a "px" suffix is removed. A value without a suffix is read as a bare pixel count.
		if (val.endsWith("px"))
			val = StringSupport.subString(val, 0, val.length() - 2);
		float px = ConvertSupport.toSingle(val);
		return PointsConverter.fromPixel(px);
	}
	
	/**
	 * Returns the object of
	 * <see cref="com.evdevex.docio#VerticalAlignment"/> based on string
	 * value given.
	 * 
	 * @param val
	 *            Value of table vertical alignment type to be converted to its
	 *            object.
	 * @throws Exception 
	 */
	private VerticalAlignment getVerticalAlignment(String val) throws Exception {
		switch (val.toLowerCase()) {
		case "top":
			return VerticalAlignment.Top;
		case "middle":
			return VerticalAlignment.Middle;
		case "bottom":
			return VerticalAlignment.Bottom;
		// Unknown values fall back to Top.
		default:
			return VerticalAlignment.Top;
		}
	}
	
	/**
	 * Returns the object of
	 * <see cref="com.evdevex.docio#HorizontalAlignment"/> based on string
	 * value given.
	 * 
	 * @param val
	 *            Value of table horizontal alignment type to be converted to its
	 *            object.
	 * @throws Exception 
	 */
	private HorizontalAlignment getHorizontalAlignment(String val) throws Exception {
		// The switch compares the lowercased value, and the "left" test below ignores case too, so
		// "LEFT" does not set the break flag.
		switch (val.toLowerCase()) {
		case "center":
			return HorizontalAlignment.Center;
		case "right":
			return HorizontalAlignment.Right;
		case "justify":
			return HorizontalAlignment.Justify;
		default:
			// Any value other than "left" marks breaks to be preserved.
	        if (!StringSupport.equals(val, "left", StringComparison.OrdinalIgnoreCase))
	            isPreserveBreakForInvalidStyles = true;
	        return HorizontalAlignment.Left;
		}
	}
	
	/**
	 * Converts roman string value to its equivalent arabic value.
	 * 
	 * @param numberStr
	 *            String id to be converted to arabic.
	 * @throws Exception 
	 */
	private int romanToArabic(String numberStr) throws Exception {
		numberStr = numberStr.toUpperCase();
		char[] romanNumber = StringSupport.toCharArray(numberStr);
		int number = 0;
		int previousSum = 0;
		int sum = 0;
		// Reads the numeral right to left and subtracts a symbol worth less than the one to its
		// right, so "XIV" gives 5, then 5 - 1 = 4, then 4 + 10 = 14. Equal neighbours add, so "II"
		// gives 2. Any other character counts as 0 and resets the comparison. An empty string
		// returns 0.
		for (int i = Array.getLength(romanNumber) - 1; i >= 0; i--) {
			if (romanNumber[i] == 'M')
				number = 1000;
			else if (romanNumber[i] == 'D')
				number = 500;
			else if (romanNumber[i] == 'C')
				number = 100;
			else if (romanNumber[i] == 'L')
				number = 50;
			else if (romanNumber[i] == 'X')
				number = 10;
			else if (romanNumber[i] == 'V')
				number = 5;
			else if (romanNumber[i] == 'I')
				number = 1;
			else
				number = 0;
			if (previousSum > number)
				sum -= number;
			else
				sum += number;
			previousSum = number;
		}
		return sum;
	}

	/**
	 * Initializes all the values in converter implementer.
	 * 
	 * @throws Exception 
	 */
	private void init() throws Exception {
		// -1 marks that no list level or level number has been used or skipped yet.
		m_curListLevel = -1;
		lastUsedLevelNo = -1;
		lastSkippedLevelNo = -1;
		listCount = 0;
		m_listStack = null;
		// The indent stack is cleared in place rather than replaced, so it must already exist
		// before init runs, while the list stack is simply dropped.
		m_listLeftIndentStack.clear();
	}
}
