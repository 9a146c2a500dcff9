package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

/**
 
 Class for saving Word document into HTML format.
 */
public class HTMLExport {
	private XmlWriterSupport m_writer;
	private StackSupport<Integer> listStack;
	private boolean m_bSkipFieldItem;
	private boolean m_bSkiPageRefFieldItem;
	private boolean m_bIsFieldCode;

	private boolean checkTableContainsMisalignedColumns(WTable table, ListSupport<Float> colOffsets) throws Exception 
		{
			for (int i = 0; i < table.getRows().getCount(); i++) {
				final WTableRow row = table.getRows().get(i);
				//if misaligned columns are found.
				if (colOffsets.getCount() != row.getCells().getCount())
					return true;
				for (int j = 0; j < row.getCells().getCount(); j++) {
					final WTableCell cell = row.getCells().get(j);
					if (j == 0) {
						if (cell.getWidth() != MathSupport.round(colOffsets.get(j), 2))
							return true;
					} else {
						if (cell.getWidth() != MathSupport.round(colOffsets.get(j) - colOffsets.get(j - 1) , 2))
							return true;
					}
				}
			}
			return false;
		}

/**
 
 Renders the field.
 
 @param field The object of WField.
 */
	private void writeField(WField field) throws Exception {
		if (field.getFieldEnd() != null) {
			switch (field.getFieldType().toString()) {
				case "FieldHyperlink":
					Hyperlink hyperlink = new Hyperlink(field);
					writeHyperlink(hyperlink);
					m_bSkipFieldItem = true;
					break;

				default:
					insertFieldBegin(field);
					if (field.getFieldType().getEnumValue() == FieldType.FieldEmbed.getEnumValue())
					{
						//Skips the items of an embedded field.
						m_bSkipFieldItem = true;
						
					}
					break;
			}
			pushToFieldStack(field);
		}
	}

/**
 
 * Push the field to field collection stack.
 
 * @param field

 */
	private void pushToFieldStack(WField field) throws Exception {
		if (field.getFieldSeparator() != null || field.getFieldEnd() != null)
			m_bIsFieldCode = true;
		getFieldStack().push(field);
	}

/**
 
 * Write the field begin.
 
 * @param field

 */
	private void insertFieldBegin(WField field) throws Exception {
		String style = ""; 
			if(field.getCharacterFormat() != null)
				style = getStyle(field.getCharacterFormat());
		if ( getFieldStack().size() == 0 || getCurrentField().getIsInFieldResult()) {
			//Condition checked to export the current field value only.
			m_writer.writeRaw("<!--[if supportFields]>");
		}
		m_writer.writeStartElement("span");
		m_writer.writeAttributeString("style", "mso-element:field-begin");
		m_writer.writeRaw("");
		m_writer.writeEndElement();
	}

/**
 
 Exports field mark.
 
 @param fieldMark The field mark.
 */
	private void writeFieldMark(WFieldMark fieldMark) throws Exception {
		boolean isInFieldResult = getPreviousField() != null && getPreviousField().getIsInFieldResult();
		if (getCurrentField() != null)
		{
			if (fieldMark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {
				m_writer.writeStartElement("span");
				m_writer.writeAttributeString("style", "mso-element:field-separator");
				m_writer.writeRaw("");
				m_writer.writeEndElement();
				if (getFieldStack().size() == 1 || isInFieldResult) {
					m_writer.writeRaw("<![endif]-->");
					getCurrentField().setIsInFieldResult(true);
				}
			} else if (fieldMark.getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()) {
				//Condition checked to export the table of contents(TOC) field value.
				if (getCurrentField().getFieldType().getEnumValue() != FieldType.FieldTOC.getEnumValue()) {
					if (getFieldStack().size() == 1 || isInFieldResult) {
						m_writer.writeRaw("<!--[if supportFields]>");
					}

					m_writer.writeStartElement("span");
					m_writer.writeAttributeString("style", "mso-element:field-end");
					m_writer.writeRaw("");
					m_writer.writeEndElement();
					if (getFieldStack().size() == 1 || isInFieldResult) {
						m_writer.writeRaw("<![endif]-->");
						getCurrentField().setIsInFieldResult(false);
					}
				}
				getFieldStack().pop();
			}
		}
	}
/**
 
 Writes hyperlink.
 
 @param hyperlink The hyperlink.
 */
	private void writeHyperlink(Hyperlink hyperlink) throws Exception {
		m_writer.writeStartElement("a");
		String hyperlinkStyle = hyperlink.getField().getCharacterFormat().getCharStyleName();
		if(hyperlinkStyle != null && hyperlinkStyle.length() > 0)
		{
			Style charStyle = (Style)((hyperlink.getField().getDocument().getStyles().findByName(hyperlinkStyle) instanceof Style) ? hyperlink.getField().getDocument().getStyles().findByName(hyperlinkStyle) : null);
			String classAttr = getClassAttr(charStyle);
			m_writer.writeAttributeString("class",classAttr);
		}
		WField field = hyperlink.getField();
		WTextRange tr = new WTextRange(field.getDocument());
		if(field.getFieldSeparator() != null && field.getFieldSeparator().getNextSibling() instanceof WTextRange)
		{
			tr = (WTextRange)((field.getFieldSeparator().getNextSibling() instanceof WTextRange) ? field.getFieldSeparator().getNextSibling() : null);
		}
		String style = getStyle(tr.getCharacterFormat(),false);
		if (!StringSupport.isNullOrEmpty(hyperlinkStyle))
		{
			style = validateStyle(hyperlinkStyle,style);
		}
		if(style.length() > 0)
		{
			m_writer.writeAttributeString("style", style);
		}
		String localReference = "";
		if (field.getIsLocal() && field.getLocalReference() != null && !(ObjectSupport.equals(field.getLocalReference(), ""))) {
			localReference = (StringSupport.concat("#", field.getLocalReference()));
		}
		switch (hyperlink.getType().toString()) {
			case "FileLink":
				m_writer.writeAttributeString("href", StringSupport.concat(hyperlink.getFilePath(), localReference));
				break;
			case "WebLink":
				m_writer.writeAttributeString("href", StringSupport.concat(hyperlink.getUri(), localReference));
				break;
			case "EMailLink":
				m_writer.writeAttributeString("href", hyperlink.getUri());
				break;
			case "Bookmark":
				m_writer.writeAttributeString("href", StringSupport.concat("#", hyperlink.getBookmarkName()));
				break;
			case "None":
			default:
				break;
		}
	}

/**
 
 Writes the image.
 
 @param pic The picture/image.
 */
	private void writeImage(WPicture pic) throws Exception {
			pic.getImage();
			ImageFormat format = pic.getImage().getFormat();
			String extension = StringSupport.concat(".", format.toString().toLowerCase());
			int width = 0;
			int height = 0;

			if (MathSupport.round(pic.getWidthScale()) > 0 || MathSupport.round(pic.getHeightScale()) > 0) {
				width = (int) MathSupport.round(UnitsConvertor.getInstance().convertToPixels(pic.getWidth(), PrintUnits.Point));
				height = (int) MathSupport.round(UnitsConvertor.getInstance().convertToPixels(pic.getHeight(), PrintUnits.Point));
			} else {
				width = ConvertSupport.toInt32(Float.valueOf(pic.getSize().getWidth()));
				height = ConvertSupport.toInt32(Float.valueOf(pic.getSize().getHeight()));
			}//Exports image only if the width and height are not negative.
			if (width >= 0 && height >= 0) {
				m_writer.writeStartElement("img");
				ImageNodeVisitedEventArgs args = null;
					args = (pic.getDocument().getSaveOptions().executeSaveImageEvent(new MemoryStreamSupport(pic.getImageBytes()), null));

					if (args != null && !StringSupport.isNullOrEmpty(args.getUri())) {
						//if Image SavingEvent is not null then gets image source and write to HTML.
						m_writer.writeAttributeString("src", args.getUri());
					} else {
					String data = StringSupport.concat(StringSupport.concat("data:image/", extension), "");
					String imgPath = ConvertSupport.toBase64String(pic.getImageBytes());
					m_writer.writeAttributeString("src", StringSupport.concat(StringSupport.concat(data, ";base64,"), imgPath));
				}
				m_writer.writeAttributeString("width", Int32Support.toString(width, CultureInfoSupport.getInvariantCulture()));
				m_writer.writeAttributeString("height", Int32Support.toString(height, CultureInfoSupport.getInvariantCulture()));
					if (!StringSupport.isNullOrEmpty(pic.getAlternativeText())) {
						m_writer.writeAttributeString("alt", pic.getAlternativeText());
					}

					m_writer.writeEndElement();
				if (pic.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
					m_writer.writeRaw("<br/>");
				}
			}
	}

/**
 
 Writes text range.
 
 @param tr The object of WTextRange.
 @param combinedText The combined text.
 */
	private void writeTextRange(WTextRange tr, String combinedText) throws Exception {
			
				String style;
			//Checks the page reference field item written.
				if (ObjectSupport.equals(combinedText, ControlChar.Tab) && (tr.getNextSibling() instanceof WField) && ((WField)((tr.getNextSibling() instanceof WField) ? tr.getNextSibling() : null)).getFieldType().getEnumValue() == FieldType.FieldPageRef.getEnumValue() && m_bSkiPageRefFieldItem)
				{
					return;
				}
			//Writes footnote reference character.
			if (ObjectSupport.equals(combinedText, StringSupport.format(CultureInfoSupport.getInvariantCulture(),String.valueOf('\u0002')))) {
				writeFtntAttributes(tr.getCharacterFormat());
			} //Writes only if the combined text is not null or empty.
				else if (!StringSupport.isNullOrEmpty(combinedText)) {

			m_writer.writeStartElement("span");
			if (EnumSupport.isDefined(LocaleIDs.class, (int) tr.getCharacterFormat().getLocaleIdASCII())) {
				m_writer.writeAttributeString("lang", StringSupport.format(CultureInfoSupport.getInvariantCulture(),StringSupport.replace(LocaleIDs.valueOf(tr.getCharacterFormat().getLocaleIdASCII()).toString(), '_', '-')));
			}
			style = getStyle(tr.getCharacterFormat(), false);
					boolean isSkip = false;
					String text = combinedText;
					if (!isSkip) {
								writeSpanText(text, style, tr);

					m_writer.writeEndElement();
				}
			}
	}

	private void writeSpanText(String text, String style, WTextRange tr) throws Exception {

		if (text.contains(StringSupport.concat(ControlChar.Space,ControlChar.Space))) {
			style = StringSupport.concat(style, "mso-spacerun:yes;");
			StringBuilderSupport sb = new StringBuilderSupport();
			for (int i = 0; i < text.length(); i++) {
				//Replaces each space that is followed by another space with a non-breaking space.
				if ((text.charAt(i) == ControlChar.SpaceChar) && (i != text.length() - 1) && (text.charAt(i + 1) == ControlChar.SpaceChar))
				{
					sb.append(ControlChar.NonBreakingSpaceChar);
				}
				else
				{
					sb.append(text.charAt(i));
				}
			}
			text = sb.toString();
		}
		//Adds style tag in span tag. Here we also check the first text of paragraph startwith space or not.
		if (StringSupport.startsWith(text, ControlChar.Space) && (tr.getOwner() instanceof WParagraph) && tr.getOwnerParagraph().getItems().getFirstItem() == tr)
		{
			if(!style.contains("mso-spacerun:yes;"))
			{
				style = StringSupport.concat(style, "mso-spacerun:yes;");
			}
			text = replaceEmptySpace(text);
		}
		if (tr.getCharacterFormat().getCharStyleName() != null && tr.getCharacterFormat().getCharStyleName().length() > 0)
		{
			Style charStyle = (Style)((tr.getDocument().getStyles().findByName(tr.getCharacterFormat().getCharStyleName()) instanceof Style) ? tr.getDocument().getStyles().findByName(tr.getCharacterFormat().getCharStyleName()) : null);
			String classAttr = getClassAttr(charStyle);
			m_writer.writeAttributeString("class",classAttr);
			//Applying local formats.
			if (!StringSupport.isNullOrEmpty(tr.getCharacterFormat().getCharStyleName()))
			{
				style = validateStyle(tr.getCharacterFormat().getCharStyleName(),style);
			}
		}
		if(style.length() > 0)
		{
			m_writer.writeAttributeString("style", style);
		}
		//Checks the text range is in footnote with SuperScript formatted.
		boolean isFootNoteRef = tr.getCharacterFormat().getCharStyle() != null && ObjectSupport.equals(tr.getCharacterFormat().getCharStyle().getName(), "Footnote Reference");
		//Appends SubScript and SuperScript tags.
		if (tr.getCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue()) {
			m_writer.writeStartElement("sub");
		} else if (tr.getCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SuperScript.getEnumValue() && !isFootNoteRef) {
			m_writer.writeStartElement("sup");
		}
		//Writes the text.
		writeText(text);
		//Appends SubScript and SuperScript end tags.
		if (tr.getCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue() || tr.getCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SuperScript.getEnumValue() && !isFootNoteRef) {
			m_writer.writeEndElement();
				}
			}

	/**
 
	 Writes the table.
 
	 @param table
	 @param isTableCreatedFromTextBox whether the table is created from a text box.
	 */
	private void writeTable(WTable table, boolean isTableCreatedFromTextBox) throws Exception {
		applyTableGridStyle(table, isTableCreatedFromTextBox);
		table.applyBaseStyleFormats();
		table.updateGridSpan();
		//Avoid exporting empty table.
		if (table.getRows().getCount() == 0)
			return;

		//Ends list side if its started. Indicates list is started in table cell.
		if (listStack.size() > 0) {
			writeEndElement(listStack.size());
		}

		ListSupport<Float> colOffsets = calculateOffsets(table);
		m_writer.writeStartElement("div");
		//Hides the table when it is marked as hidden.
		if (table.getTableFormat().hasValue(121)) {
			if (table.getTableFormat().getHidden())
				m_writer.writeAttributeString("style", StringSupport.concat("display:", "none"));
		}
		m_writer.writeStartElement("table");
		writeTableAttributes(table, isTableCreatedFromTextBox);
		int cnt = table.getRows().getCount();
		for (int i = 0; i < cnt; i++) {
			WTableRow row = table.getRows().get(i);
			m_writer.writeStartElement("tr");
			float currOffset = 0;
			writeRowAttributes(row);
			short gridCount = row.getRowFormat().getGridBefore();
			//Writes the grid span value exists in row.
			if (gridCount > 0) {
				writeGridCell(gridCount, row.getRowFormat().getGridBeforeWidth());
			}
			int cellCnt = row.getCells().getCount();
			for (int j = 0; j < cellCnt; j++) {
				WTableCell cell = row.getCells().get(j);
				//Writes only the first cell of vertically or horizontally merged cells.
				if (cell.getCellFormat().getVerticalMerge().getEnumValue() != CellMerge.Continue.getEnumValue() && cell.getCellFormat().getHorizontalMerge().getEnumValue() != CellMerge.Continue.getEnumValue()) {
					//Exports header rows as th cells.
					if (row.getIsHeader())
						m_writer.writeStartElement("th");
					else
						m_writer.writeStartElement("td");
					float cellWidth = writeCellAttributes(cell);
					String tdStyle = getStyle(cell.getCellFormat());
					if (cell.getCellFormat().getSamePaddingsAsTable()) {
						tdStyle = StringSupport.concat(tdStyle, getPaddings(cell));
					} else {
						tdStyle = StringSupport.concat(tdStyle, getPaddings(cell.getCellFormat().getPaddings()));
					}
					//Adds the cell width in pixels when it is greater than 0.
					if (cellWidth > 0) {
						tdStyle = StringSupport.concat(tdStyle, StringSupport.concat(StringSupport.concat("width:", FloatSupport.toString(cellWidth, CultureInfoSupport.getInvariantCulture())), "px;"));
					}
					if (tdStyle.length() > 0) {
						m_writer.writeAttributeString("style", tdStyle);
					}
					//Writes the span attributes of the cell.
					writeSpanAttributes(colOffsets, currOffset, cell);
					if (cell.getItems().getCount() == 0) {
						m_writer.writeStartElement("p");
						writeEmptyPara(cell.getCharacterFormat());
						m_writer.writeEndElement();
					}
					TextBodyItem bodyItem = null;

					writeTextBody(cell);
					//Ends list side if its started. Indicates list is started in table cell.
					if (listStack.size() > 0) {
						writeEndElement(listStack.size());
					}

					m_writer.writeEndElement();

					currOffset = MathSupport.round(currOffset + cell.getWidth(), 2);
				} else {
					currOffset += MathSupport.round(cell.getWidth(), 2);
				}
			}
			gridCount = row.getRowFormat().getGridAfter();
			//Writes the grid span value exists in row.
			if (gridCount > 0) {
				writeGridCell(gridCount, row.getRowFormat().getGridAfterWidth());
			}
			m_writer.writeEndElement();
		}
		//if misaligned columns are found
		if (checkTableContainsMisalignedColumns(table, colOffsets))
			writeOffsetsRow(colOffsets);
		m_writer.writeEndElement();
		m_writer.writeEndElement();
	}

/**
 
 * Writes an empty cell for the grid before or after the cells of a row.
 
 * @param gridCount The number of grid columns the cell spans.
 
 * @param gridWidth The width of the grid.
 */
	private void writeGridCell(int gridCount, PreferredWidthInfo gridWidth) throws Exception {
		m_writer.writeStartElement("td");
		m_writer.writeAttributeString("style", "border:none;");
		if (gridWidth.getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
			m_writer.writeAttributeString("width",(StringSupport.concat(FloatSupport.toString(gridWidth.getWidth(), CultureInfoSupport.getInvariantCulture()), "%")));
		} else if (gridWidth.getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue()) {
			m_writer.writeAttributeString("width",(StringSupport.concat(FloatSupport.toString(gridWidth.getWidth(), CultureInfoSupport.getInvariantCulture()), "pt")));
		}
		if (gridCount > 1) {
			m_writer.writeAttributeString("colspan", Int32Support.toString(gridCount, CultureInfoSupport.getInvariantCulture()));
			}
		m_writer.writeRaw("&nbsp;");
		m_writer.writeEndElement();
		}

	
/**
 
 Checks the table is written from Text Box. Apply the table style if the style name is empty for Word documents.
 
 @param table
 @param isTableCreatedFromTextBox
 */
	private void applyTableGridStyle(WTable table, boolean isTableCreatedFromTextBox) throws Exception {
		if (!isTableCreatedFromTextBox && (table.getStyleName() == null || ObjectSupport.equals(table.getStyleName(), ""))) {
			switch (table.getDocument().getActualFormatType().toString()) {
				case "Doc":
				case "Docx":
				case "Word2007":
				case "Word2010":
					//Applies the Table Grid style when the table has no direct format.
					if (!table.getDocxTableFormat().getHasFormat()) {
						table.applyStyle(BuiltinTableStyle.TableGrid, false);
					}
					break;
			}
		}
	}

/**
 
 Gets the bottom border of vertically merged cell.
 
 @param cell The cell WTableCell.
 */
	private Border getBottomBorderOfVerticallyMergedCell(WTableCell cell) throws Exception {
		Border bottomBorder = cell.getCellFormat().getBorders().getBottom();
		WTableRow ownerRow = cell.getOwnerRow();
		WTable ownerTable = ownerRow.getOwnerTable();
		int rowIndex =  ownerTable.getRows().indexOf((Entity)((ownerRow instanceof Entity) ? ownerRow : null));
		int cellIndex =  ownerRow.getCells().indexOf((Entity)((cell instanceof Entity) ? cell : null));
		for (int i = rowIndex; i < ownerTable.getRows().getCount(); i++) {
			if (cellIndex <  ownerTable.getRows().get(i).getCells().getCount()) {
				if ( ownerTable.getRows().get(i).getCells().get(cellIndex).getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Continue.getEnumValue()) {
					bottomBorder =  ownerTable.getRows().get(i).getCells().get(cellIndex).getCellFormat().getBorders().getBottom();
				}
			}
		}
		return bottomBorder;
	}

}
