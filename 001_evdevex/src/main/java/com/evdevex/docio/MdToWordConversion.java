/*
 * Builds Word content from a parsed Markdown block list inside one new section, turning each block
 * into paragraphs, a table or a horizontal-rule shape. convertToWordDOM stores both documents in
 * fields and runs convertToWordDocument, which dispatches each block to helpers for list
 * formatting, paragraph styles, inline items (text runs, hyperlinks and pictures) and tables. It
 * then calls close. List continuity between paragraphs is carried by the currListFormat field plus
 * a level counter and a first-list flag passed by reference. The FencedCode, IndentedCode and
 * InlineCode styles are created the first time they are needed and reused after that.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 * Converts the Markdown structure to the DocIO structure.
 */
class MdToWordConversion
{
	/**
	 * Variable stores the Word document object.
	 * @ignore
	 * @exclude
	 */
	private WordDocument wordDoc;
	/**
	 * Variable stores the Markdown document object.
	 * @ignore
	 * @exclude
	 */
	private MarkdownDocument markdownDoc;
	/**
	 * Variable stores the current list format.
	 * @ignore
	 * @exclude
	 */
	private WListFormat currListFormat = null;
	/**
	 * Method is used to assign the initial values and starts the conversion to Word.
	 * @ignore
	 * @exclude
	 */
	void convertToWordDOM(MarkdownDocument markdownDocument, WordDocument document) throws Exception
	{
		// The fields must be set first because every helper reads wordDoc and markdownDoc from
		// them rather than taking them as parameters.
		markdownDoc = markdownDocument;
		wordDoc = document;
		convertToWordDocument();
		// Clearing currListFormat means a reused instance does not continue a list from an earlier
		// conversion.
		close();
	}
	/**
	 * Method to convert the Markdown document to WordDocument.
	 * @ignore
	 * @exclude
	 */
	private void convertToWordDocument() throws Exception
	{
		WSection section;
		// currLvlNumInWord is the Word list level last applied, and isFirstListOccured records
		// whether any list has started yet, so that later lists restart numbering.
		int currLvlNumInWord = 0;
			boolean isFirstListOccured = false;
			//set page setup for the section.
			wordDoc.addSection();
			// Every block goes into this single section; its page setup is initialized before the
			// loop, and the horizontal rules below take their width from it.
			section = wordDoc.getLastSection();
			section.getPageSetup().initializeDocxPageSetup();
			// Blocks are handled strictly in order, because several checks here and in
			// applyListStyle look back at block i - 1.
			for (int i = 0; i < markdownDoc.getBlocks().getCount(); i++)
			{
				IMdBlock block = markdownDoc.getBlocks().get(i);
				if (block instanceof MdCodeBlock)
				{
					//convert code block to word document 
					MdCodeBlock codeBlock = ObjectSupport.<MdCodeBlock>instanceOf(block, MdCodeBlock.class);
					if (codeBlock != null)
					{
						WParagraph paragraph;
						// When a code block directly follows another code block, an extra unstyled
						// paragraph is added between them.
						if (i > 0 && markdownDoc.getBlocks().get(i - 1) instanceof MdCodeBlock)
						{
							paragraph = ObjectSupport.<WParagraph>instanceOf(section.addParagraph(), WParagraph.class);
						}
						// An empty code block still yields one paragraph, and it is styled
						// FencedCode even when the block is indented rather than fenced.
						if (codeBlock.getLines().getCount() == 0)
						{
							paragraph = ObjectSupport.<WParagraph>instanceOf(section.addParagraph(), WParagraph.class);
							createFencedCodeStyle();
							paragraph.applyStyle("FencedCode");
						}
						else
						{
							// Each source line becomes its own shaded paragraph, so a three-line
							// block yields three paragraphs with the same style.
							for (String line : codeBlock.getLines())
							{
								paragraph = ObjectSupport.<WParagraph>instanceOf(section.addParagraph(), WParagraph.class);
								paragraph.appendText(line);
								if (codeBlock.getIsFencedCode())
								{
									applyCodeBlockStyle(paragraph, "FencedCode");
								}
								else
								{
									applyCodeBlockStyle(paragraph, "IndentedCode");
								}
							}
						}
					}
				}
				else if (block instanceof MdTable)
				{
					WTable wTable = ObjectSupport.<WTable>instanceOf(section.addTable(), WTable.class);
					convertMdTable(ObjectSupport.<MdTable>instanceOf(block, MdTable.class), wTable);
				}
				else if (block instanceof MdThematicBreak)
				{
					WParagraph wParagraph = ObjectSupport.<WParagraph>instanceOf(section.addParagraph(), WParagraph.class);
					// The rule is a line shape as wide as the page client area; its colour,
					// weight, height and inline wrapping are set next.
					Shape shape = wParagraph.appendShape(AutoShapeType.Line, section.getPageSetup().getClientWidth(), 0);
					shape.setIsHorizontalRule(true);
					shape.getLineFormat().setColor(ColorSupport.fromArgb(160, 160, 160).clone());
					shape.getLineFormat().setWeight((float) 0.5);
					shape.setHeight((float)0.5);
					shape.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.Inline);
				}
				else
				{
					// If the cast gives null, or the paragraph has no inlines, the Word paragraph
					// stays empty and applyListStyle is not called, so the list state is not
					// reset.
					MdParagraph mdParagraph = ObjectSupport.<MdParagraph>instanceOf(block, MdParagraph.class);
					WParagraph wParagraph = ObjectSupport.<WParagraph>instanceOf(section.addParagraph(), WParagraph.class);
					if (mdParagraph != null && mdParagraph.getInlines().getCount() > 0)
					{
						// RefSupport wraps the two locals so applyListStyle can change them; their
						// values are copied back right after the call and carry on to later
						// blocks.
						RefSupport<Integer> currLvlNumInWordRef = new RefSupport(currLvlNumInWord);
						RefSupport<Boolean> isFirstListOccuredRef = new RefSupport(isFirstListOccured);
						applyListStyle(mdParagraph.getListFormat(), wParagraph, currLvlNumInWordRef, i,isFirstListOccuredRef);
						currLvlNumInWord = currLvlNumInWordRef.getValue(); 
						isFirstListOccured = isFirstListOccuredRef.getValue();
						applyParagraphStyle(mdParagraph.getStyleName(), wParagraph);
						if (mdParagraph.getTaskItemProperties() != null)
						{
							// The checkbox content control is appended before the inline text, so
							// it leads the line.
							IInlineContentControl checkBoxContentControl = wParagraph.appendInlineContentControl(ContentControlType.CheckBox);
							checkBoxContentControl.getContentControlProperties().setIsChecked(mdParagraph.getTaskItemProperties().getIsChecked());
						}
						convertMdInlineItems(wParagraph, mdParagraph.getInlines());
					}
				}
			}
	}
	/**
	 * Method to apply the code block style.
	 * @ignore
	 * @exclude
	 */
	private void applyCodeBlockStyle(WParagraph paragraph, String paraStyleName) throws Exception
	{
		// The style is created with a grey background only when no paragraph style of that name
		// exists, so repeated code lines share one style.
		IStyle wStyle = wordDoc.getStyles().findByName(paraStyleName, StyleType.ParagraphStyle);
		if (wStyle == null)
		{
			IWParagraphStyle paragraphStyle = wordDoc.addParagraphStyle(paraStyleName);
			paragraphStyle.getParagraphFormat().setBackColor(ColorSupport.fromArgb(226, 226, 226).clone());
		}
		paragraph.applyStyle(paraStyleName);
	}
	/**
	 * Method to apply the document list style to the converted document.
	 * @ignore
	 * @exclude
	 */
	private void applyListStyle(MdListFormat mdListFormat, WParagraph paragraph, RefSupport<Integer> currLvlNumInWord, int i, RefSupport<Boolean> isFirstListOccured) throws Exception
	{
		if ( mdListFormat != null)
		{
			int mdCurrentListLevel = mdListFormat.getListLevel();
			// A new Word list starts at the first block, after a block that is not a paragraph,
			// when no list is current, or after a paragraph that is not a list item. Otherwise
			// this paragraph continues currListFormat.
			if (i == 0 || i > 0 && !(markdownDoc.getBlocks().get(i - 1) instanceof MdParagraph) || currListFormat == null || i > 0 && markdownDoc.getBlocks().get(i - 1) instanceof MdParagraph && ObjectSupport.<MdParagraph>instanceOf(markdownDoc.getBlocks().get(i - 1), MdParagraph.class).getListFormat() == null)
			{
				if (mdListFormat.getIsNumbered())
				{
					paragraph.getListFormat().applyDefNumberedStyle();
				}
				else
				{
					paragraph.getListFormat().applyDefBulletStyle();
				}
				currListFormat = paragraph.getListFormat();
				// Every list after the first restarts its numbering, so two lists separated by
				// ordinary text each count from their own start value.
				if (isFirstListOccured.getValue())
				{
					currListFormat.setRestartNumbering(true);
				}
				isFirstListOccured.setValue(true);
			}
			if (currListFormat != null)
			{
				// Applying the current list style by name ties this paragraph to the same list as
				// the paragraphs before it.
				paragraph.getListFormat().applyStyle(currListFormat.getCurrentListStyle().getName());
			}
			// The indent is 36 points per Markdown level, so an item at level 2 gets a left indent
			// of 72.
			paragraph.getParagraphFormat().setLeftIndent(mdCurrentListLevel * 36);
			paragraph.getParagraphFormat().setFirstLineIndent((float)5.0);
			// Going deeper raises the Word level by only one per paragraph, so a jump from level 0
			// to level 3 lands on level 1. Going shallower steps down until the levels are equal.
			if (mdCurrentListLevel > currLvlNumInWord.getValue())
			{
				paragraph.getListFormat().increaseIndentLevel();
				currLvlNumInWord.setValue(currLvlNumInWord.getValue() + 1);
			}
			else
			{
				while (mdCurrentListLevel < currLvlNumInWord.getValue())
				{
					paragraph.getListFormat().decreaseIndentLevel();
					currLvlNumInWord.setValue(currLvlNumInWord.getValue() - 1, ReturnPreOrPostValue.PRE);
				}
			}
			paragraph.getListFormat().setListLevelNumber(currLvlNumInWord.getValue());
			if (mdListFormat.getIsNumbered())
			{
				paragraph.getListFormat().getCurrentListLevel().setPatternType(getListPatternType(currLvlNumInWord.getValue()));
				// The start value comes from the marker: " 3. " is trimmed to "3.", and the
				// trailing dot is removed to leave 3.
				paragraph.getListFormat().getCurrentListLevel().setStartAt( ConvertSupport.toInt32(StringSupport.trimEnd(StringSupport.trim(mdListFormat.getNumberedListMarker()), new char[]{ '.', })));
			}
			else
			{
				paragraph.getListFormat().getCurrentListLevel().setPatternType(ListPatternType.Bullet);
				// Only levels above 1 switch to a Wingdings bullet character; levels 0 and 1 keep
				// the default bullet.
				if (currLvlNumInWord.getValue() > 1)
				{
					paragraph.getListFormat().getCurrentListLevel().setBulletCharacter("\uf0a7");
					paragraph.getListFormat().getCurrentListLevel().getCharacterFormat().setFontName("Wingdings");
				}
			}
		}
		else
		{
			// A non-list paragraph resets the level and drops the current list, so the next list
			// item begins a new list.
			currLvlNumInWord.setValue(0);
			currListFormat = null;
		}
	}
	/**
	 * Method to convert the inline items of the Markdown converted document.
	 * @ignore
	 * @exclude
	 */
	private void convertMdInlineItems(WParagraph wParagraph, ListSupport<IMdInline> mdInineItems) throws Exception
	{        
		// Items are appended in their original order; an item that is not a hyperlink, picture or
		// text range is skipped.
		for (IMdInline currInlineItem : mdInineItems)
		{
			if (currInlineItem instanceof MdHyperlink)
			{
				convertMdHyperlink(ObjectSupport.<MdHyperlink>instanceOf(currInlineItem, MdHyperlink.class), wParagraph);
			}
			else if (currInlineItem instanceof MdPicture)
			{
				convertMdPicture(ObjectSupport.<MdPicture>instanceOf(currInlineItem, MdPicture.class), wParagraph);
			}
			else if (currInlineItem instanceof MdTextRange)
			{
				wParagraph.getItems().add(convertMdTextRangeToWTextRange(ObjectSupport.<MdTextRange>instanceOf(currInlineItem, MdTextRange.class)));
			}
		}
	}
	/**
	 * Method to convert the hyperlink of the markdown to word document.
	 * @ignore
	 * @exclude
	 */
	private void convertMdHyperlink(MdHyperlink mdHyperlink, WParagraph wParagraph) throws Exception
	{
		IWField wHyperlink = wParagraph.appendHyperlink(mdHyperlink.getUrl(), mdHyperlink.getDisplayText(), HyperlinkType.WebLink);
		// The screen tip is set only when it is non-empty, and reaching setScreenTip requires
		// casting the field to WField.
		if (!StringSupport.isNullOrEmpty(mdHyperlink.getScreenTip()))
		{
			ObjectSupport.<WField>instanceOf(wHyperlink, WField.class).setScreenTip(mdHyperlink.getScreenTip());
		}
	}
	/**
	 * Method to convert image to word document.
	 * @ignore
	 * @exclude
	 */
	private void convertMdPicture(MdPicture mdPicture, WParagraph wParagraph) throws Exception
	{
		byte[] imageBytes = null;
		// Without image bytes, an embedded placeholder resource is copied into memory and used in
		// place of the picture.
		if (mdPicture.getImageBytes() == null)
		{
			StreamSupport imgStream = WPicture.getManifestResourceStream("ImageNotFound.jpg");
			MemoryStreamSupport memoryStream = new MemoryStreamSupport();
			imgStream.copyTo(memoryStream);
			imageBytes = memoryStream.toArray();
		}
		else
		{
			imageBytes = mdPicture.getImageBytes();
		}
		WPicture wPicture = ObjectSupport.<WPicture>instanceOf(wParagraph.appendPicture(imageBytes), WPicture.class);
		wPicture.setAlternativeText(mdPicture.getAltText());
		// Both dimensions are scaled to three quarters, so a 200 by 100 image becomes 150 by 75.
		wPicture.setHeight( (float) (wPicture.getImage().getHeight() * 0.75));
		wPicture.setWidth( (float) (wPicture.getImage().getWidth() * 0.75));
	}
	/**
	 * Method to convert the markdown table to word document table.
	 * @ignore
	 * @exclude
	 */
	private void convertMdTable(MdTable mdTable, WTable wTable) throws Exception
	{
		for (MdTableRow mdRow : mdTable.getRows())
		{
			WTableRow wTableRow = new WTableRow(wordDoc);
			wTable.getRows().add(wTableRow);
			for (int colIndex = 0; colIndex < mdRow.getCells().getCount(); colIndex++)
			{
				MdTableCell mdCell = mdRow.getCells().get(colIndex);
				WTableCell wTableCell = wTableRow.addCell();
				wTableCell.getCellFormat().getBorders().setBorderType(BorderStyle.Single);
				WParagraph wParagraph = ObjectSupport.<WParagraph>instanceOf(wTableCell.addParagraph(), WParagraph.class);
				// Each cell index must have a matching entry in the table's column alignments,
				// because the alignment is read by that index.
				wParagraph.getParagraphFormat().setHorizontalAlignment(getColumnAlignment(mdTable.getColumnAlignments().get(colIndex)));
				convertMdInlineItems(wParagraph, mdCell.getItems());
			}
			// Short rows are padded with empty cells; with 3 alignments and 2 cells, one extra
			// cell is added.
			if (wTableRow.getCells().getCount() < mdTable.getColumnAlignments().getCount())
			{
				int emptyCellCount = mdTable.getColumnAlignments().getCount() - wTableRow.getCells().getCount();
				for (int i = 0; i < emptyCellCount; i++)
				{
					wTableRow.addCell();
				}
			}
		}
	}
	/**
	 * Method to convert the Markdown text to word document text range.
	 * @ignore
	 * @exclude
	 */
	private WTextRange convertMdTextRangeToWTextRange(MdTextRange mdTextRange) throws Exception
	{
		WTextRange wTextRange = new WTextRange(wordDoc);
		// Escaped pipe characters in the text are unescaped before the run is created.
		wTextRange.setText(getProcessedText(mdTextRange.getText(), String.valueOf('|')));
		wTextRange.getCharacterFormat().setBold(mdTextRange.getTextFormat().getBold());
		wTextRange.getCharacterFormat().setItalic(mdTextRange.getTextFormat().getItalic());
		wTextRange.getCharacterFormat().setStrikeout(mdTextRange.getTextFormat().getStrikeThrough());
		wTextRange.getCharacterFormat().setSubSuperScript(SubSuperScript.valueOf(mdTextRange.getTextFormat().getSubSuperScriptType().getEnumValue()));
		wTextRange.getCharacterFormat().setHidden(mdTextRange.getTextFormat().getIsHidden());
		// A code span gets the InlineCode character style, which is created with a grey text
		// background only if it does not exist yet.
		if (mdTextRange.getTextFormat().getCodeSpan())
		{
			IStyle characterStyle = wordDoc.getStyles().findByName("InlineCode", StyleType.CharacterStyle);
			if (characterStyle == null)
			{
				WCharacterStyle style = ObjectSupport.<WCharacterStyle>instanceOf(wordDoc.addCharacterStyle("InlineCode"), WCharacterStyle.class);
				style.getCharacterFormat().setTextBackgroundColor(ColorSupport.fromArgb(226, 226, 226).clone());
			}
			wTextRange.getCharacterFormat().setCharStyleName("InlineCode");
		}
		return wTextRange;
	}
	/**
	 * Method to update the text by removing the delimiters
	 * @ignore
	 * @exclude
	 */
	private String getProcessedText(String text, String replaceCharacter) throws Exception
	{
		// "a\|b" becomes "a|b". If the text contains a backslash pair before a pipe anywhere, only
		// those pairs are replaced, so a lone "\|" elsewhere in the same text is kept.
		if (text.contains(StringSupport.concat("\\", replaceCharacter)))
		{
			if (text.contains(StringSupport.concat("\\\\", replaceCharacter)))
				text = StringSupport.replace(text, StringSupport.concat("\\" , "\\" , replaceCharacter), replaceCharacter);
			else
				text = StringSupport.replace(text, StringSupport.concat("\\" , replaceCharacter), replaceCharacter);
		}
		return text;
	}
	/**
	 * Method to get the column alignment style of the word document paragraph and cell.
	 * @ignore
	 * @exclude
	 */
	private HorizontalAlignment getColumnAlignment(ColumnAlignment columnAlignment) throws Exception
	{
		// Left and Right map directly, and any other alignment name falls through to Center.
		switch (columnAlignment.toString())
		{
		case "Left":
			return HorizontalAlignment.Left;
		case "Right":
			return HorizontalAlignment.Right;
		default:
			return HorizontalAlignment.Center;
		}
	}
	/**
	 * Method is used to create a fenced code block style.
	 * @ignore
	 * @exclude
	 */
	private void createFencedCodeStyle() throws Exception
	{
		if (wordDoc.getStyles().findByName("FencedCode", StyleType.ParagraphStyle) == null)
		{
			IWParagraphStyle style = wordDoc.addParagraphStyle("FencedCode");
			style.getParagraphFormat().setBackColor(ColorSupport.fromArgb(226, 226, 226).clone());
		}
	}
	/**
	 * Method to apply the paragraph style of the markdown to the converted document.
	 * @ignore
	 * @exclude
	 */
	void applyParagraphStyle(MdParagraphStyle  mdStyleName, WParagraph paragraph) throws Exception
	{
		// Heading1 to Heading6 map to the matching built-in heading styles, and every other name
		// gets Normal.
		switch (mdStyleName.toString())
		{
		case "Heading1":
			paragraph.applyStyle(BuiltinStyle.Heading1);
			break;
		case "Heading2":
			paragraph.applyStyle(BuiltinStyle.Heading2);
			break;
		case "Heading3":
			paragraph.applyStyle(BuiltinStyle.Heading3);
			break;
		case "Heading4":
			paragraph.applyStyle(BuiltinStyle.Heading4);
			break;
		case "Heading5":
			paragraph.applyStyle(BuiltinStyle.Heading5);
			break;
		case "Heading6":
			paragraph.applyStyle(BuiltinStyle.Heading6);
			break;
		default:
			paragraph.applyStyle(BuiltinStyle.Normal);
			break;
		}
	}
	/**
	 * Method to get the ListPatternType of the word document paragraph.
	 * @ignore
	 * @exclude
	 */
	ListPatternType getListPatternType(int currentListLevel) throws Exception
	{
		// Level 0 numbers with Arabic numerals, level 1 with lower Roman numerals, and level 2 or
		// deeper with lower-case letters.
		switch (currentListLevel)
	    {
	      case 0:
	        return ListPatternType.Arabic;
	      case 1:
	        return ListPatternType.LowRoman;
	      default:
	        return ListPatternType.LowLetter;
	    }
	}
	/**
	 * Method to close the list formats while the conversion is completed.
	 * @ignore
	 * @exclude
	 */
	void close() throws Exception
	{
		if (currListFormat != null)
		{
			currListFormat = null;
		}
	}
}
