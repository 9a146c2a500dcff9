package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;

import java.io.File;
import java.util.Iterator;

class WordToMdConversion
{
	/** 
	 Hold the MarkdownDocument ,which contains the MarkdownBlock info of each WBlock.
	*/
	private MarkdownDocument markdownDocument;
	/**
	 Store CodeBlock and add to MarkdownDocument list if style is Code.
	*/
	private MdCodeBlock codeBlock;
	/**
	 Indicates field end.
	*/
	private boolean isFieldEnd = false;
	/**
	 Indicates field separator.
	*/
	private boolean isFieldSeparator = false;
	/**
	 Indicates current item is in hyperlink field.
	*/
	private boolean isHyperlink = false;
	/**
	 Stores separator in field hierarchy.
	*/
	private WFieldMark seperator;
	/**
	 Holds added image count in document.
	*/
	private int imageCount = 0;
	/**
	 FilePath with which MarkdownDocument will be saved.
	*/
	String filePath = "";

	/** 
	 Returns the MdDocument.
	 
	 @param document IN DOC I/P for conversion.
	 @return Returns the MdDocument.
	*/
	MarkdownDocument getMarkdownText(WordDocument document) throws Exception
	{
		// A fresh document is built on each call, and sections are appended in order.
		this.markdownDocument = new MarkdownDocument();
		for (Object sectionObj : document.getSections())
		{
			WSection section = (WSection)sectionObj;
			iterateBody(section.getBody());
		}
		return markdownDocument;
	}

	/** 
	 Extracts the items from the given body.
	 
	 @param body Document body
	*/
	private void iterateBody(ITextBody body) throws Exception
	{
		TextBodyItem bodyItem = null;
		// This local deliberately tracks the open code block per body. A nested block content
		// control therefore starts with no open block.
		MdCodeBlock codeBlock = null;
		for (int i = 0; i < body.getChildEntities().getCount(); i++)
		{
			bodyItem = ObjectSupport.<TextBodyItem> instanceOf(body.getChildEntities().get(i), TextBodyItem.class);
			switch (bodyItem.getEntityType().toString())
			{
				case "Table":
				{
					// Tables that appear inside field code, before the separator, are dropped.
					if (!isFieldSeparator)
					{
						MdTable mdTable = ObjectSupport.<MdTable> instanceOf(this.markdownDocument.addMdTable(), MdTable.class);
						WTable table = (WTable)bodyItem;
						for (int j = 0; j < table.getRows().getCount(); j++)
						{
							WTableRow row = table.getRows().get(j);
							// Column alignments come from the first row only.
							if (j == 0)
							{
								setTableAlignment(row, mdTable);
							}
							MdTableRow mdRow = ObjectSupport.<MdTableRow> instanceOf(mdTable.addMdTableRow(), MdTableRow.class);
							iterateTableRow(mdRow, row);
						}
					}
					break;
				}
				case "Paragraph":
				{
					WParagraph paragraph = ObjectSupport.<WParagraph> instanceOf(bodyItem, WParagraph.class);
					if (codeBlock != null)
					{
						// A code block continues only while paragraphs keep the same code style:
						// fenced with FencedCode, indented with IndentedCode. Any other paragraph
						// goes through iterateParagraph, which starts a new block for a code style
						// or returns null to end it.
						if ((codeBlock.getIsFencedCode() && ObjectSupport.equals(paragraph.getStyleName(), "FencedCode")) || (!codeBlock.getIsFencedCode() && ObjectSupport.equals(paragraph.getStyleName(), "IndentedCode")))
						{
							codeBlock = convertAsCodeBlock(paragraph, codeBlock);
							break;
						}
						else
						{
							codeBlock = iterateParagraph(paragraph);
						}
					}
					else
					{
						codeBlock = iterateParagraph(paragraph);
					}
					break;
				}
				case "BlockContentControl":
				{
					iterateBody(ObjectSupport.<IBlockContentControl> instanceOf(bodyItem, IBlockContentControl.class).getTextBody());
					break;
				}
			}
		}
	}

	/** 
	 Extracts the items from the given paragraph.
	 
	 @param paragraph Paragraph to be processed
	 @return Returns the code block if the paragraph is code, otherwise null.
	*/
	private MdCodeBlock iterateParagraph(WParagraph paragraph) throws Exception
	{
		if (!ObjectSupport.equals(paragraph.getStyleName(), "FencedCode") && !ObjectSupport.equals(paragraph.getStyleName(), "IndentedCode"))
		{
			MdParagraph mdParagraph = ObjectSupport.<MdParagraph> instanceOf(this.markdownDocument.addMdParagraph(), MdParagraph.class);
			// Paragraphs inside cells take neither paragraph style nor list format, since a
			// markdown cell holds only inline content.
			if (!paragraph.getIsInCell())
			{
				mdParagraph.applyParagraphStyle(paragraph.getStyleName(), mdParagraph);
				applyListFormat(mdParagraph, paragraph);
			}
			iterateParagraphItems(ObjectSupport.<ParagraphItemCollection> instanceOf(paragraph.getChildEntities(), ParagraphItemCollection.class), mdParagraph);
			return null;
		}
		else
		{
			MdCodeBlock codeBlock = convertAsCodeBlock(paragraph, null);
			return codeBlock;
		}
	}

	/** 
	 Extracts the paragraph items from the given paragraph.
	 
	 @param paragraphItems Paragraph items to be processed
	*/
	private void iterateParagraphItems(ParagraphItemCollection paragraphItems, MdParagraph mdParagraph) throws Exception
	{
		for (int i = 0; i < paragraphItems.getCount(); i++)
		{
			IParagraphItem item = paragraphItems.get(i);
			// While isFieldEnd is set, every item is skipped until a FieldEnd mark clears it. That
			// end mark is then handled below like any other item.
			if (this.isFieldEnd && item instanceof WFieldMark && ObjectSupport.<WFieldMark> instanceOf(item, WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
			{
				this.isFieldEnd = false;
			}
			if (!this.isFieldEnd)
			{
				switch (item.getEntityType().toString())
				{
					case "TextRange":
					{
						// isFieldSeparator is set at an IF or form field start and cleared at its
						// stored separator, so field code text is dropped and only the result is
						// kept. isHyperlink stays set until the next FieldEnd, so both code and
						// result text are dropped; the MdHyperlink display text stands in for
						// them.
						if (!this.isFieldSeparator && !this.isHyperlink)
						{
							if (item.getOwner() instanceof InlineContentControl && ObjectSupport.<InlineContentControl> instanceOf(item.getOwner(), InlineContentControl.class).getContentControlProperties().getType().getEnumValue() == ContentControlType.CheckBox.getEnumValue())
							{
								// Text owned by a checkbox content control yields no text. It only
								// marks the paragraph as a task item, and only while no inline has
								// been added yet.
								if (mdParagraph.getInlines().getCount() == 0)
								{
									mdParagraph.setTaskItemProperties(new MdTaskProperties());
									mdParagraph.getTaskItemProperties().setIsChecked(ObjectSupport.<InlineContentControl> instanceOf(item.getOwner(), InlineContentControl.class).getContentControlProperties().getIsChecked());
								}
							}
							else
							{
								WTextRange textrange = ObjectSupport.<WTextRange> instanceOf(item, WTextRange.class);
								// Adjacent text ranges with the same format are merged into the
								// previous inline. For example, bold "Hel" followed by bold "lo"
								// gives one bold "Hello". The merge happens only when the last
								// inline is an MdTextRange with non-null text.
								if (mdParagraph.getInlines().getCount() > 0 && mdParagraph.getInlines().get(mdParagraph.getInlines().getCount() - 1) instanceof MdTextRange && ObjectSupport.<MdTextRange> instanceOf(mdParagraph.getInlines().get(mdParagraph.getInlines().getCount() - 1), MdTextRange.class).getText() != null)
								{
									MdTextRange currentText = new MdTextRange();
									applyTextFormat(textrange.getCharacterFormat(), textrange.getText(), currentText);
									boolean isSameFormat = checkFormat(currentText, ObjectSupport.<MdTextRange> instanceOf(mdParagraph.getInlines().get(mdParagraph.getInlines().getCount() - 1), MdTextRange.class));
									if (isSameFormat)
									{
										ObjectSupport.<MdTextRange> instanceOf(mdParagraph.getInlines().get(mdParagraph.getInlines().getCount() - 1), MdTextRange.class).setText(StringSupport.concat(new Object[]{ObjectSupport.<MdTextRange> instanceOf(mdParagraph.getInlines().get(mdParagraph.getInlines().getCount() - 1), MdTextRange.class).getText(), textrange.getText()}));
										currentText = null;
										// This break leaves the switch, so the merged range is
										// never added as its own inline.
										break;
									}
									else
									{
										mdParagraph.getInlines().add(currentText);
									}
								}
								else
								{
									MdTextRange textRange = ObjectSupport.<MdTextRange> instanceOf(mdParagraph.addMdTextRange(), MdTextRange.class);
									applyTextFormat(ObjectSupport.<WTextRange> instanceOf(item, WTextRange.class).getCharacterFormat(), ObjectSupport.<WTextRange> instanceOf(item, WTextRange.class).getText(), textRange);
								}
								break;
							}
						}
						break;
					}
					case "AutoShape":
					{
						Shape shape = ObjectSupport.<Shape> instanceOf(item, Shape.class);
						if (shape.getIsHorizontalRule() || (shape.getAutoShapeType().getEnumValue() == AutoShapeType.Line.getEnumValue() && shape.getWrapFormat().getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()))
						{
							// The thematic break goes into the document's block list, not the
							// paragraph. The paragraph was already added, so the break follows it;
							// this also applies to paragraphs read from cells.
							this.markdownDocument.addMdThematicBreak();
						}
						break;
					}
					case "Picture":
					{
						WPicture picture = ObjectSupport.<WPicture> instanceOf(item, WPicture.class);
						String format = getImageFormat(picture);
						// Metafiles and any format other than jpeg, png or gif are dropped without
						// output.
						if (!picture.getIsMetaFile() && (ObjectSupport.equals(format, "jpeg") || ObjectSupport.equals(format, "png") || ObjectSupport.equals(format, "gif")))
						{
							MdPicture mdPicture = new MdPicture();
							convertAsMdPicture(mdPicture, picture, mdParagraph, format);
							executeEvent(mdPicture, picture);
							mdParagraph.getInlines().add(mdPicture);
						}
						break;
					}
					case "FieldMark":
					{
						if (ObjectSupport.<WFieldMark> instanceOf(item, WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
						{
							isHyperlink = false;
						}
						// Only the first separator seen is stored, because the stores check for
						// null. Skipping therefore ends at that separator, and inner fields' marks
						// cannot end it early.
						if (item == seperator)
						{
							seperator = null;
							isFieldSeparator = false;
						}
						else
						{
							if (seperator == null)
							{
								isFieldSeparator = false;
							}
						}
						break;
					}
					case "Break":
					{
						if (ObjectSupport.<Break> instanceOf(item, Break.class).getBreakType().getEnumValue() == BreakType.TextWrappingBreak.getEnumValue() || ObjectSupport.<Break> instanceOf(item, Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
						{
							MdTextRange textRange = ObjectSupport.<MdTextRange> instanceOf(mdParagraph.addMdTextRange(), MdTextRange.class);
							textRange.setIsLineBreak(true);
						}
						break;
					}
					case "Field":
					{
						WField field = ObjectSupport.<WField> instanceOf(item, WField.class);
						switch (field.getFieldType().toString())
						{
							case "FieldHyperlink":
							{
								Hyperlink hyperlink = new Hyperlink(field);
								if (hyperlink != null)
								{
									MdHyperlink mdhyperlink = mdParagraph.addMdHyperlink();
									// iterateFieldHyperlink always returns true, so text after a
									// hyperlink field start is dropped until its FieldEnd.
									isHyperlink = iterateFieldHyperlink(hyperlink, mdhyperlink);
								}
								if (seperator == null)
								{
									seperator = field.getFieldSeparator();
								}
								break;
							}
							case "FieldIf":
							{
								if (seperator == null)
								{
									seperator = field.getFieldSeparator();
								}
								if (field.getFieldEnd() != null)
								{
									isFieldSeparator = true;
								}
								break;
							}
						}
						break;
					}
					case "TextFormField":
					case "DropDownFormField":
					{
						if (item instanceof WDropDownFormField)
						{
							MdTextRange textRange = ObjectSupport.<MdTextRange> instanceOf(mdParagraph.addMdTextRange(), MdTextRange.class);
							applyTextFormat(ObjectSupport.<WTextRange> instanceOf(item, WTextRange.class).getCharacterFormat(), ObjectSupport.<WTextRange> instanceOf(item, WTextRange.class).getText(), textRange);
							// The dropdown's selected value replaces the text taken from the
							// field.
							textRange.setText(ObjectSupport.<WDropDownFormField> instanceOf(item, WDropDownFormField.class).getDropDownValue());
						}
						if (seperator == null)
						{
							seperator = ObjectSupport.<WFormField> instanceOf(item, WFormField.class).getFieldSeparator();
						}
						if (ObjectSupport.<WFormField> instanceOf(item, WFormField.class).getFieldEnd() != null)
						{
							isFieldSeparator = true;
						}
						break;
					}
					case "InlineContentControl":
					{
						// This uses the same mdParagraph, so text merging and the checkbox check
						// carry across content control boundaries.
						iterateParagraphItems(ObjectSupport.<ParagraphItemCollection> instanceOf(ObjectSupport.<InlineContentControl> instanceOf(item, InlineContentControl.class).getParagraphItems(), ParagraphItemCollection.class), mdParagraph);
						break;
					}
				}
			}
		}
	}

	/** 
	 Converts Codeblock as Paragraph and assign it to MarkdownCodeBlock.
	 
	 @param paragraph Paragraph for which block has to be added.
	 @param codeBlock The CodeBlock to add the paragraphs to.
	*/
	private MdCodeBlock convertAsCodeBlock(WParagraph paragraph, MdCodeBlock codeBlock) throws Exception
	{
		if (codeBlock == null)
		{
			codeBlock = ObjectSupport.<MdCodeBlock> instanceOf(this.markdownDocument.addMdCodeBlock(), MdCodeBlock.class);
		}
		String codeBlockText = "";
		for (Object entityObj : paragraph.getChildEntities())
		{
			Entity entity = (Entity)entityObj;
			switch (entity.getEntityType().toString())
			{
				case "TextRange":
				{
					WTextRange textRange = ObjectSupport.<WTextRange> instanceOf(entity, WTextRange.class);
					// Only text ranges contribute, and each paragraph becomes exactly one line of
					// the block.
					codeBlockText = StringSupport.concat(new Object[]{codeBlockText, textRange.getText()});
					break;
				}
			}
		}
		codeBlock.getLines().add(codeBlockText);
		codeBlock.setIsFencedCode(ObjectSupport.equals(paragraph.getStyleName(), "FencedCode"));
		return codeBlock;
	}

	/** 
	 Extracts the items in table row.
	 
	 @param mdRow MarkdownDocument Row for converting row content.
	 @param row Document Row
	*/
	private void iterateTableRow(MdTableRow mdRow, WTableRow row) throws Exception
	{
		for (Object cellObj : row.getCells())
		{
			WTableCell cell = (WTableCell)cellObj;
			MdTableCell mdCell = ObjectSupport.<MdTableCell> instanceOf(mdRow.addMdTableCell(), MdTableCell.class);
			convertCellIntoText(cell, mdRow, mdCell);
		}
	}

	/** 
	 Converts the cell items to text.
	 
	 @param mdRow MarkdownDocument row to insert the cell.
	 @param cell Docio WTableCell to converting to MarkdownDocument cell
	 @param mdCell MarkdownDocument cell to hold the cell value
	*/
	private void convertCellIntoText(WTableCell cell, MdTableRow mdRow, MdTableCell mdCell) throws Exception
	{
		// A continued merged cell gets no content. Its empty MdTableCell was already added by the
		// caller, so the column count is kept.
		if (cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Continue.getEnumValue() || cell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
		{
			return;
		}
		for (Object entityObj : cell.getChildEntities())
		{
			Entity entity = (Entity)entityObj;
			getCellContent(entity, mdRow, mdCell);
		}
		// This adds gridSpan minus one empty cells, so a cell spanning 3 grid columns adds 2. That
		// keeps the row as wide as the alignment list.
		addCellsforSpannedCells(cell, mdCell, mdRow);
	}

	/** 
	 Gets entity from cell and convert as text and insert to MarkdownDocument cell.
	 
	 @param entity Entity object for processing the cell
	 @param mdRow MarkdownDocument row to insert the cell.
	 @param mdCell MarkdownDocument cell to hold the cell content
	*/
	private void getCellContent(Entity entity, MdTableRow mdRow, MdTableCell mdCell) throws Exception
	{
		switch (entity.getEntityType().toString())
		{
			case "Paragraph":
			{
				// Successive paragraphs or tables in one cell are joined by a single space,
				// because a markdown cell is one line.
				if (mdCell.getItems().getCount() > 0)
				{
					insertSpace(mdCell);
				}
				getParaContentInCell(ObjectSupport.<IWParagraph> instanceOf(entity, IWParagraph.class), mdCell);
				break;
			}
			case "BlockContentControl":
			{
				WTextBody body = ObjectSupport.<IBlockContentControl> instanceOf(entity, IBlockContentControl.class).getTextBody();
				for (Object itemObj : body.getChildEntities())
				{
					Entity item = (Entity)itemObj;
					getCellContent(item, mdRow, mdCell);
				}
				break;
			}
			case "Table":
			{
				if (mdCell.getItems().getCount() > 0)
				{
					insertSpace(mdCell);
				}
				iterateNestedTable(ObjectSupport.<WTable> instanceOf(entity, WTable.class), mdRow, mdCell);
				break;
			}
		}
	}

	/** 
	 Converts Cell as text if it contains nested tables.
	 
	 @param table Nested table which needs to be processed
	 @param mdRow Row to hold the cell content.
	 @param mdCell Cell to hold the text content.
	*/
	private void iterateNestedTable(WTable table, MdTableRow mdRow, MdTableCell mdCell) throws Exception
	{
		// Nested table cells are flattened into the outer cell in row order. They share the outer
		// row and cell.
		for (Object rowObj : table.getRows())
		{
			WTableRow row = (WTableRow)rowObj;
			for (Object cellObj : row.getCells())
			{
				WTableCell cell = (WTableCell)cellObj;
				if (cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Continue.getEnumValue() || cell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
				{
					continue;
				}
				for (Object entityObj : cell.getChildEntities())
				{
					getCellContent((Entity)entityObj, mdRow, mdCell);
				}
			}
		}
	}

	/** 
	 Sets the hyperlink display text and url.
	 
	 @param link Hyperlink
	 @param mdHyperlink IParagraphItem Instance for holding Text.
	 @return Returns true, as the current paragraph item is hyperlink.
	*/
	boolean iterateFieldHyperlink(Hyperlink link, MdHyperlink mdHyperlink) throws Exception
	{
		mdHyperlink.setDisplayText(link.getTextToDisplay());
		if (link.getType().getEnumValue() == HyperlinkType.FileLink.getEnumValue())
		{
			mdHyperlink.setUrl(link.getFilePath());
		}
		else
		{
			mdHyperlink.setUrl(link.getUri());
		}
		return true;
	}

	/** 
	 Insert cells for remaining spanned cells to preserve column length.
	 
	 @param cell Table Cell to check the span cell exist.
	 @param mdCell MarkdownDocument cell for which new cells has to be added.
	 @param mdRow MarkdownDocument row for which inserted cells from docx.
	*/
	private void addCellsforSpannedCells(WTableCell cell, MdTableCell mdCell, MdTableRow mdRow) throws Exception
	{
		if (cell.getCellFormat().getCellGridSpan() > 1)
		{
			for (int i = 1; i < cell.getCellFormat().getCellGridSpan(); i++)
			{
				mdCell = ObjectSupport.<MdTableCell> instanceOf(mdRow.addMdTableCell(), MdTableCell.class);
			}
		}
	}

	/** 
	 Inserts Space to current cell item.
	 
	 @param mdCell MarkdownDocument's Cell
	*/
	private void insertSpace(MdTableCell mdCell) throws Exception
	{
		MdTextRange mdTextRange = new MdTextRange();
		mdTextRange.setText(" ");
		mdCell.getItems().add(mdTextRange);
	}

	/** 
	 Get the paragraph content in cell
	 
	 @param paragraph Paragraph to be processed
	 @param cell MarkdownDocument Cell object
	*/
	private void getParaContentInCell(IWParagraph paragraph, MdTableCell cell) throws Exception
	{
		// This paragraph is never added to the document. Its inlines are moved into the cell.
		MdParagraph mdParagraph = new MdParagraph();
		iterateParagraphItems(ObjectSupport.<ParagraphItemCollection> instanceOf(paragraph.getChildEntities(), ParagraphItemCollection.class), mdParagraph);
		Iterator iterator = mdParagraph.getInlines().iterator();
		while (iterator.hasNext())
		{
			IMdInline inline = (IMdInline)iterator.next();
			cell.getItems().add(inline);
		}
	}

	/** 
	 The table cell alignment will be checked and applied to markdown Table.
	 
	 @param row Table Row to check the alignment
	*/
	private void setTableAlignment(WTableRow row, MdTable table) throws Exception
	{
		for (Object cellObj : row.getCells())
		{
			WTableCell cell = (WTableCell)cellObj;
			// A cell with no paragraphs gets Left alignment.
			if (cell.getParagraphs().getCount() > 0)
			{
				WParagraph paragraph = cell.getParagraphs().get(0);
				switch (paragraph.getParagraphFormat().getHorizontalAlignment().toString())
				{
					case "Right":
					{
						table.getColumnAlignments().add(ColumnAlignment.Right);
						break;
					}
					case "Center":
					{
						table.getColumnAlignments().add(ColumnAlignment.Center);
						break;
					}
					default:
					{
						table.getColumnAlignments().add(ColumnAlignment.Left);
						break;
					}
				}
				// Extra spanned columns always get Left. For example, a right-aligned cell
				// spanning 2 gives Right, Left.
				if (cell.getCellFormat().getCellGridSpan() > 1)
				{
					for (int i = 1; i < cell.getCellFormat().getCellGridSpan(); i++)
					{
						table.getColumnAlignments().add(ColumnAlignment.Left);
					}
				}
			}
			else
			{
				table.getColumnAlignments().add(ColumnAlignment.Left);
			}
		}
	}

	/** 
	 Checks whether the formatting of the current text matches the previous text.
	 
	 @param currentText Current text range
	 @param previousText Previous text range
	 @return Returns true if formatting matches.
	*/
	private boolean checkFormat(MdTextRange currentText, MdTextRange previousText) throws Exception
	{
		// Only these six properties decide merging. Any other difference between runs is lost when
		// they are merged.
		if (currentText.getTextFormat().getIsHidden() == previousText.getTextFormat().getIsHidden() && currentText.getTextFormat().getBold() == previousText.getTextFormat().getBold() && currentText.getTextFormat().getCodeSpan() == previousText.getTextFormat().getCodeSpan() && currentText.getTextFormat().getSubSuperScriptType().getEnumValue() == previousText.getTextFormat().getSubSuperScriptType().getEnumValue() && currentText.getTextFormat().getItalic() == previousText.getTextFormat().getItalic() && currentText.getTextFormat().getStrikeThrough() == previousText.getTextFormat().getStrikeThrough())
		{
			return true;
		}
		return false;
	}

	/** 
	 Invokes SaveImageEvent to convert image as URL.
	 
	 @param mdPicture To hold the image-bytes
	 @param picture WPicture instance for processing.
	*/
	private void executeEvent(MdPicture mdPicture, WPicture picture) throws Exception
	{
		if (picture.getDocument().getSaveOptions().getIsEventSubscribed())
		{
			ImageNodeVisitedEventArgs args = null;
			args = picture.getDocument().getSaveOptions().executeSaveImageEvent(new MemoryStreamSupport(mdPicture.getImageBytes()), null);
			// A handler's non-empty URI takes precedence, and the image is not saved to the
			// folder. With neither a URI nor a folder, the URL is left unset.
			if (args != null && !StringSupport.isNullOrEmpty(args.getUri()))
			{
				mdPicture.setUrl(args.getUri());
				return;
			}
		}
		if (!StringSupport.isNullOrEmpty(picture.getDocument().getSaveOptions().getMarkdownExportImagesFolder()))
		{
			saveImageInFolder(picture, mdPicture, picture.getDocument().getSaveOptions().getMarkdownExportImagesFolder());
		}
	}

	/** 
	 Saves the image to folder and url will be assigned to MdPicture url Property.
	 
	 @param picture WPicture to be Saved.
	 @param mdPicture To hold the image-bytes for writing.
	 @param exportImagesFolder Folder to export images.
	*/
	private void saveImageInFolder(WPicture picture, MdPicture mdPicture, String exportImagesFolder) throws Exception
	{
		String m_imagesFolder = "";
		String imgPath = "";
		String m_filenameWithoutExt = "";
		try
		{
			m_imagesFolder = exportImagesFolder;
			m_imagesFolder = new File(m_imagesFolder).getCanonicalPath();
			if (!m_imagesFolder.endsWith(File.separator))
			{
				m_imagesFolder = StringSupport.concat(new Object[]{m_imagesFolder, File.separator});
			}
			// The count is passed by reference so image numbering continues across all pictures in
			// this converter.
			RefSupport<Integer> imageCountRef = new RefSupport<Integer>(imageCount);
			imgPath = StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{picture.getDocument().getSaveOptions().getImagePath(imageCountRef, false, m_filenameWithoutExt), "."}), mdPicture.getImageFormat()});
			imageCount = imageCountRef.getValue();
			picture.getDocument().getSaveOptions().ensureImagesFolder(false, false, m_imagesFolder, m_filenameWithoutExt);
		}
		catch (Exception ex)
		{
			// Any failure while resolving the path or ensuring the folder is reported as this
			// single message. The write below is outside the try, so its errors propagate
			// unchanged.
			throw new Exception("Given physical folder not accessible to export the  images. Enable permission if access is denied.");
		}

		picture.getDocument().getSaveOptions().processImageUsingFileStream(m_imagesFolder, imgPath, mdPicture.getImageBytes());
		mdPicture.setUrl(StringSupport.concat(new Object[]{m_imagesFolder, imgPath}));
	}

	/** 
	 Applies the list format of the paragraph to the MarkdownDocument paragraph.
	 
	 @param paragraph Docx Paragraph which contains the ListFormat
	*/
	void applyListFormat(MdParagraph mdparagraph, IWParagraph paragraph) throws Exception
	{
		MdListFormat listFormat = null;
		if (paragraph.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue())
		{
			listFormat = new MdListFormat();
			listFormat.setIsNumbered(paragraph.getListFormat().getListType().getEnumValue() == ListType.Numbered.getEnumValue());
			String listMarker = listFormat.getIsNumbered() ? listFormat.getNumberedListMarker() : listFormat.getBulletedListMarker();
			// Indent equals marker length times list level. For example, a 2-character marker at
			// level 2 gives 4 spaces before the marker, and level 0 gives none.
			int numberOfSpace = listMarker.length() * paragraph.getListFormat().getListLevelNumber();
			listFormat.setListValue(StringSupport.createString(' ', numberOfSpace));
			listFormat.setListValue(StringSupport.concat(new Object[]{listFormat.getListValue(), listMarker}));
		}
		// With NoList this sets null, so the paragraph carries no list format.
		mdparagraph.setListFormat(listFormat);
	}

	/** 
	 Apply Character Format.
	 
	 @param characterFormat WCharacterFormat to be processed for formatting
	*/
	void applyTextFormat(WCharacterFormat characterFormat, String text, MdTextRange mdTextRange) throws Exception
	{
		switch (characterFormat.getSubSuperScript().toString())
		{
			case "SubScript":
			{
				mdTextRange.getTextFormat().setSubSuperScriptType(MdSubSuperScript.SubScript);
				break;
			}
			case "SuperScript":
			{
				mdTextRange.getTextFormat().setSubSuperScriptType(MdSubSuperScript.SuperScript);
				break;
			}
			default:
			{
				mdTextRange.getTextFormat().setSubSuperScriptType(MdSubSuperScript.None);
				break;
			}
		}

		// A code span is recognised only by the character style name "InlineCode Char".
		mdTextRange.getTextFormat().setCodeSpan(ObjectSupport.equals(characterFormat.getCharStyleName(), "InlineCode Char"));
		// Bidi bold and italic count the same as their plain forms.
		mdTextRange.getTextFormat().setBold(characterFormat.getBold() || characterFormat.getBoldBidi());
		mdTextRange.getTextFormat().setItalic(characterFormat.getItalic() || characterFormat.getItalicBidi());
		mdTextRange.getTextFormat().setStrikeThrough(characterFormat.getStrikeout());
		mdTextRange.getTextFormat().setIsHidden(characterFormat.getHidden());
		mdTextRange.setText(text);
	}

	/** 
	 Convert Picture to MdPicture.
	 
	 @param mdPicture MdPicture to hold the converted picture
	 @param picture Docx Picture to converted as MdPicture
	*/
	void convertAsMdPicture(MdPicture mdPicture, WPicture picture, MdParagraph mdParagraph, String imageFormat) throws Exception
	{
		mdPicture.setImageBytes(picture.getImageBytes());
		mdPicture.setAltText(picture.getAlternativeText());
		mdPicture.setImageFormat(imageFormat);
		// Newlines in alt text become spaces to keep the image markup on one line.
		if ((mdPicture.getAltText() != null) && mdPicture.getAltText().contains("\n"))
		{
			mdPicture.setAltText(StringSupport.replace(mdPicture.getAltText(), "\n", " "));
		}
	}

	/** 
	 Return Image Format.
	 
	 @param picture WPicture object.
	*/
	private String getImageFormat(WPicture picture) throws Exception
	{
		String format = "";
		picture.getImage();
		// The format is lower-cased to match the checks against "jpeg", "png" and "gif".
		format = picture.getImage().getFormat().toString().toLowerCase();
		return format;
	}

	/** 
	 Convert Word Document to Markdown Document.
	 
	 @param filepath Markdown Document to be Written
	 @param document WordDocument which has to be converted.
	 @param writer Writes the markdown document text
	*/
	void convertAndWrite(String filepath, WordDocument document, StreamWriterSupport writer) throws Exception
	{
		MarkdownDocument markdownDocument = getMarkdownText(document);
		MarkdownSerializer markdownSerliazer = new MarkdownSerializer();
		String mdText = markdownSerliazer.serializeMarkdown(markdownDocument);
		writer.write(mdText);
		// The document is disposed only after serialization, since the serializer reads its
		// blocks.
		markdownDocument.dispose();
	}
}
