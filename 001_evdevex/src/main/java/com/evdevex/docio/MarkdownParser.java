/*
 * Converts Markdown text into a MarkdownDocument made of blocks. The whole input is split into
 * lines and walked once with a cursor (currLineIndex, currentLine, prevLine). Block parsers move
 * this cursor forward themselves and, for tables, step it back. Each non-empty line is tried in a
 * fixed order as an indented code block, thematic break, fenced code block, table and finally a
 * paragraph, which covers headings, list items, HTML comment lines and plain text that may join
 * the previous paragraph. Inline text is first tokenized by processLine into a flat list of
 * key/value entries, then turned by convertTextToInlineItems into text ranges, hyperlinks and
 * pictures, with formats taken from m_styleStack. List nesting state carries from one list
 * paragraph to the next, and parseMd ends by calling close, which discards that state, so an
 * instance serves a single parse.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.KeyValuePairSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

/**
 * All cursor, list and style state lives in instance fields that the methods below read and update
 * as side effects, so the order in which they are called matters.
 */
class MarkdownParser {

	/**
	 * Index of currentLine in textlines. It starts at -1 so the first readLine lands on 0, and it
	 * equals totalLines once the input is exhausted.
	 */
	int currLineIndex = -1;

	String[] textlines = null;

	/**
	 * Document being built. Block parsers append to its block list, and getPreviousBlockItem reads
	 * the last entry to decide merging, list nesting and code-block starts.
	 */
	MarkdownDocument markdownDocument;

	/**
	 * Line read before currentLine. It starts empty so the first line behaves as if a blank line
	 * came before it; several checks treat a blank prevLine as a block boundary.
	 */
	String prevLine = "";

	/**
	 * Line under the cursor, raw with its leading spaces. It is null once the cursor runs past the
	 * last line.
	 */
	String currentLine = "";

	int totalLines = 0;

	/**
	 * Set when a block parser has already read the line after its block, so the main loop handles
	 * currentLine instead of reading past it. It is cleared as soon as that line is handled.
	 */
	boolean isSkip = false;

	/**
	 * Maps an item's count of leading spaces to its nesting level. It is reset to {0: 0} whenever
	 * a list restarts at level 0, and levels only grow while it holds fewer than nine entries.
	 */
	DictionarySupport<Integer, Integer> listLevelSpace;
	/**
	 * Nesting level given to the next list paragraph; 0 is the outermost list.
	 */
	int listLevel;
	/**
	 * Number the current top-level numbered list started with. Every later level-0 item reuses it,
	 * so "3. a" then "4. b" both carry the value "3".
	 */
	String startListNumber;
	/**
	 * Previous item's marker together with its indentation, e.g. "12" or "   -". getListValue
	 * rebuilds the marker text from it so its length can be compared with the next item's indent.
	 */
	String prevListMarker;

	/**
	 * Import options; getImage asks them whether an image handler is subscribed.
	 */
	MdImportSettings markdownImportSettings;

	/**
	 * Formats of the inline spans currently open while one line's tokens are converted. Each Start
	 * entry pushes a copy of the top with one more property set, and each End entry pops. It is
	 * null until the first convertTextToInlineItems call.
	 */
	StackSupport<MdTextFormat> m_styleStack;

	MarkdownParser() {

		try {
			this.listLevelSpace = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
		} catch (Exception e) {

		}
		this.listLevel = 0;
		this.startListNumber = "";
		this.prevListMarker = "";
		this.m_styleStack = null;
	}

	/**
	 * Used both before a read (is there a line to read) and after one (did the read land on a real
	 * line). It is true at index -1 and becomes false once currLineIndex reaches totalLines.
	 */
	boolean getHasNextLine() throws Exception {
		return textlines != null && currLineIndex <= totalLines - 1;
	}

	String getPreviousLine() throws Exception {
		return prevLine;
	}

	String setPreviousLine(String value) throws Exception {
		prevLine = value;
		return value;
	}

	/**
	 * Last block added to the document, or null when there is none yet.
	 */
	IMdBlock getPreviousBlockItem() throws Exception {
		return markdownDocument != null && markdownDocument.getBlocks() != null
				&& markdownDocument.getBlocks().getCount() > 0
						? markdownDocument.getBlocks().get(markdownDocument.getBlocks().getCount() - 1) : null;
	}

	/**
	 * m_styleStack must already exist here; convertTextToInlineItems creates it before any text
	 * range or hyperlink is formatted.
	 */
	protected MdTextFormat getCurrentFormat() throws Exception {
		if (m_styleStack.size() > 0) {
			return m_styleStack.peek();
		} else {
			return new MdTextFormat();
		}
	}

	/**
	 * Reads the whole reader at once, normalizes line endings and walks the lines a single time
	 * until the cursor passes the end.
	 */
	void parseMd(StreamReaderSupport reader, MdImportSettings mdImportSettings) throws Exception {

		markdownImportSettings = mdImportSettings;

		markdownDocument = new MarkdownDocument();

		String text = reader.readToEnd();

		// CRLF is replaced before a lone CR, so a Windows line ending becomes one line feed rather
		// than two.
		text = StringSupport.replace(text, "\r\n", "\n");
		text = StringSupport.replace(text, "\r", "\n");
		// The -1 limit keeps trailing empty strings, so "a\nb\n" gives three entries, the last one
		// empty.
		textlines = text.split(StringSupport.charAltsToRegex(StringSupport.toCharArray("\n")), -1);

		totalLines = Array.getLength(textlines);

		while (getHasNextLine()) {
			// When isSkip is set, the previous block parser already left the next unprocessed line
			// in currentLine, and reading again would drop that line.
			if (!isSkip)
				readLine();
			// Empty lines add no block, but on the next read they become prevLine, which is how
			// later checks see a blank separator.
			if (!StringSupport.isNullOrEmpty(currentLine)) {
				isSkip = false;

				String currLine = StringSupport.trim(currentLine, StringSupport.toCharArray("\r"));

				MdTable mdTable;
				OutSupport<MdTable> mdTableOut = new OutSupport<MdTable>(MdTable.class);
				// The branch order matters. A four-space line after a blank line that follows a
				// list item is a nested item, so the list check runs before the code-block check.
				// A line such as "---" is tested as a thematic break before it can become
				// paragraph text, and paragraph parsing is the fallback for headings, list items,
				// comments and plain text.
				if (!checkCurrLineIsIndentedForList() && isIndentedCodeBlock()) {
					parseIndentedCodeBlock();
					continue;
				} else if (isThematicBreak()) {
					markdownDocument.addMdThematicBreak();
				} else if (isFencedCodeBlock()) {
					parseFencedCodeBlock();
					continue;
				} else if (isTable(currLine, mdTableOut) == true) {
					mdTable = mdTableOut.getValue();
					parseTable(currLine, mdTable);
					continue;
				} else {
					mdTable = mdTableOut.getValue();
					parseParagraph();
				}
			}
		}
		close();
	}

	private boolean isHyperlinkOrImage(String line, RefSupport<String> displayText, RefSupport<String> urlText,
			RefSupport<String> screenTip, RefSupport<Integer> endIndex) throws Exception {
		String linkText = "";
		boolean isNextCharParenthesis = false;
		endIndex.setValue(0);
		int startIndex = 0;

		char[] lineChars = StringSupport.toCharArray(line);
		if (getContentWithinBracket(line, startIndex, endIndex, '[', ']', displayText)) {
			// The bound check keeps the look-ahead inside the string when ']' is the last
			// character.
			if (endIndex.getValue() < line.length() - 1 && lineChars[endIndex.getValue() + 1] == '(')
				isNextCharParenthesis = true;

			RefSupport<String> linkTextRef = new RefSupport<String>(linkText);
			if (isNextCharParenthesis) {
				if (getContentWithinBracket(line, endIndex.getValue() + 1, endIndex, '(', ')', linkTextRef)) {
					linkText = linkTextRef.getValue();
					if (!StringSupport.isNullOrEmpty(linkText) && linkText.contains(String.valueOf(','))) {
						String[] array = splitStringByCharacter(linkText, ',');
						// A target such as (x, "a", "b") splits into three parts and is rejected.
						if (Array.getLength(array) != 2) {
							return false;
						}
						array[0] = StringSupport.trimStart(array[0], new char[0]);
						if (array[0].contains(String.valueOf(' ')))
							return false;
						urlText.setValue(array[0]);

						if (StringSupport.startsWith(array[1], " ")) {
							array[1] = StringSupport.trim(array[1]);
							if (StringSupport.startsWith(array[1], String.valueOf('"'))
									&& array[1].endsWith(String.valueOf('"')))
								screenTip.setValue(StringSupport.subString(array[1], 1, array[1].length() - 2));
							else
								return false;
						} else {
							urlText.setValue(linkText);
						}
					} else
						urlText.setValue(linkText);

					return true;
				} else
					return false;
			} else {
				return false;
			}
		} else
			return false;
	}

	/**
	 * Finds the first openingChar at or after startIndex and its matching closingChar, counting
	 * nested pairs on a stack; a closer preceded by a backslash is ignored. For "[a [b] c](u)" it
	 * stops at the outer ']' (index 8) and returns "a [b] c". It fails when a closer comes before
	 * any opener or when openers are left unmatched. The content is trimmed, and endIndex is the
	 * closer's position in text.
	 */
	private boolean getContentWithinBracket(String text, int startIndex, RefSupport<Integer> endIndex,
			char openingChar, char closingChar, RefSupport<String> textWithinBracket) throws Exception {

		StackSupport<Character> stack = new StackSupport(Character.class);

		char[] input = StringSupport.toCharArray(text);

		boolean isFirstOccurance = true;
		for (int i = startIndex; i < Array.getLength(input); i++) {
			if (input[i] == openingChar) {
				stack.push(openingChar);
				if (isFirstOccurance) {
					// startIndex is reused to remember where the outermost opener sits, so the
					// content can be cut out after the loop.
					startIndex = i;
					isFirstOccurance = false;
				}
			} else if (input[i] == closingChar && (input[i - 1] != '\\')) {
				if (stack.size() == 0) {
					return false;
				}
				stack.pop();
				if (stack.size() == 0) {
					endIndex.setValue(i);
					break;
				}
			}
		}

		if (stack.size() > 0) {
			return false;
		} else {
			textWithinBracket.setValue(StringSupport.trim(StringSupport.subString(text, startIndex + 1,
					endIndex.getValue() - startIndex - 1)));
			return true;
		}
	}

	/**
	 * After leading spaces, a line opening with ``` starts a fence only if no further backtick
	 * follows the opening run: "```java" opens a block, while "```x```" stays inline code. A line
	 * opening with "~~~" always opens one.
	 */
	private boolean isFencedCodeBlock() throws Exception {
		boolean isFencedCodeStart = false;
		if (StringSupport.startsWith(StringSupport.trimStart(currentLine, new char[] { ' ' }), "```")) {
			String line = StringSupport.trimStart(currentLine, new char[] { ' ' });
			String openingFenceCodeChar = getContinuousChar(line, '`');
			// 96 is the character code of the backtick.
			if (line.indexOf(96, openingFenceCodeChar.length()) == -1)
				isFencedCodeStart = true;
		} else if (StringSupport.startsWith(StringSupport.trimStart(currentLine, new char[] { ' ' }), "~~~")) {
			isFencedCodeStart = true;
		}
		return isFencedCodeStart;
	}

	/**
	 * Moves the cursor forward one line and saves the old currentLine as prevLine. Past the end it
	 * returns null and leaves currentLine null.
	 */
	String readLine() throws Exception {

		setPreviousLine(currentLine);

		
		currLineIndex++ ;

		currentLine = getHasNextLine() ? textlines[currLineIndex] : null;

		return currentLine;
	}

	/**
	 * Undoes one readLine by stepping the index back and rebuilding both currentLine and prevLine
	 * from textlines, so a failed look-ahead leaves the cursor where it was.
	 */
	void resetPostionToPrevLine() throws Exception {
		currLineIndex-- ;
		currentLine = getHasNextLine() ? textlines[currLineIndex] : null;
		setPreviousLine((currLineIndex > 0) ? textlines[currLineIndex - 1] : "");
	}

	/**
	 * Strips the four-space indent from each line and collects lines until the first line that is
	 * neither indented nor blank. Blank lines are kept unchanged because they may sit between code
	 * lines.
	 */
	void parseIndentedCodeBlock() throws Exception {
		MdCodeBlock codeBlock = ObjectSupport.instanceOf(markdownDocument.addMdCodeBlock(), MdCodeBlock.class);
		codeBlock.getLines().add(StringSupport.remove(currentLine, 0, 4));
		codeBlock.setIsFencedCode(false);
		readLine();
		while (currentLine != null
				&& (StringSupport.startsWith(currentLine, "    ") || (StringSupport.isNullOrWhiteSpace(currentLine)))) {
			if (StringSupport.isNullOrWhiteSpace(currentLine))
				codeBlock.getLines().add(currentLine);
			else
				codeBlock.getLines().add(StringSupport.remove(currentLine, 0, 4));
			readLine();
		}
		// The line that ended the block is already in currentLine, so the main loop must not read
		// another.
		isSkip = true;
		// Trailing blank lines are dropped, e.g. a code line followed by two blank lines leaves a
		// one-line block.
		for (int i = (codeBlock.getLines().getCount() - 1); i >= 0; i--) {
			if (StringSupport.isNullOrWhiteSpace(codeBlock.getLines().get(i)))
				codeBlock.getLines().removeAt(i);
			else
				break;
		}
	}

	/**
	 * Remembers the exact opening run, e.g. "````", and copies the following lines verbatim until
	 * a closing fence. A closing fence is a line whose text after leading spaces equals the run,
	 * or starts with it and leaves only whitespace once fence characters are trimmed from both
	 * ends; so "`````" also closes a "```" block. A line indented by four spaces never closes the
	 * block. Text after the opening fence is not stored. Without a closing fence, the block runs
	 * to the end of the input.
	 */
	void parseFencedCodeBlock() throws Exception {

		char fencedCodeStartChar = StringSupport.startsWith(
				StringSupport.trimStart(currentLine, new char[] { ' ' }), "```")
						? '`' : '~';
		String line = StringSupport.trimStart(currentLine, new char[] { ' ' });
		String OpeningFencedCodeChar = getContinuousChar(line, fencedCodeStartChar);
		MdCodeBlock codeBlock = ObjectSupport.instanceOf(markdownDocument.addMdCodeBlock(), MdCodeBlock.class);
		readLine();
		while (currentLine != null
				&& (!ObjectSupport.equals(StringSupport.trimStart(currentLine, new char[] { ' ' }), OpeningFencedCodeChar)
						&& (!StringSupport.startsWith(
								StringSupport.trimStart(currentLine, new char[] { ' ' }),
								OpeningFencedCodeChar) || !isFencedCodeEnd(currentLine, fencedCodeStartChar))
						|| StringSupport.startsWith(currentLine, "    "))) {
			// The closing fence line stays in currentLine, and the main loop's next read skips
			// over it.
			codeBlock.getLines().add(currentLine);
			readLine();
		}
	}

	 /**
	  * Entered with the cursor on the delimiter row, and with the header line passed in as line.
	  * Each row is split on '|', and only as many cells are kept as there are column alignments.
	  * Each cell's text goes through processLine into a scratch paragraph, whose inlines are then
	  * moved into the cell; header cells are made bold. Rows are read until a blank line, the end
	  * of input, or a line that does not start and end with '|'. The delimiter row never becomes a
	  * row.
	  */
	 void parseTable(String line,  MdTable mdTable ) throws Exception {
		 

		String lineText = StringSupport.trim(line);
		int rowIndex = -1;
		do {
			String[] tableColumn = splitStringByCharacter(lineText, '|');
			rowIndex++;
			MdTableRow mdTableRow = ObjectSupport.instanceOf(mdTable.addMdTableRow(), MdTableRow.class);
			for (int i = 0; i < Array.getLength(tableColumn) && i < mdTable.getColumnAlignments().getCount(); i++) {
				String currColumnText = tableColumn[i];
				MdTableCell mdTableCell = mdTableRow.addMdTableCell();
				MdParagraph mdParagraph = new MdParagraph();
				processLine(currColumnText, mdParagraph);
				moveItemstoCells(mdParagraph, mdTableCell, rowIndex == 0);
			}
			lineText = readLine();
			lineText = (!StringSupport.isNullOrEmpty(lineText)) ? StringSupport.trim(lineText) : null;
		} while (!StringSupport.isNullOrEmpty(lineText)? hasTableSyntax(lineText): false);
		
		// A blank line or the end of input after the table yields one empty paragraph. Otherwise
		// the last line read belongs to the next block, and stepping the index back makes the main
		// loop's next readLine return it again.
		if (StringSupport.isNullOrEmpty(lineText)) {
			MdParagraph mdParagraph = this.markdownDocument.addMdParagraph();
			mdParagraph.addMdTextRange().setText("");
			}
		else if (!hasTableSyntax(lineText))
			  this.currLineIndex  -- ; 
     }

	/**
	 * Walks the inlines from last to first, inserting each at position 0 of the cell and removing
	 * it from the paragraph. This keeps the original order in the cell, and the removals do not
	 * shift indices still to be visited.
	 */
	private void moveItemstoCells(MdParagraph mdParagraph, MdTableCell mdTableCell , boolean isHeaderRow  ) throws Exception 
	{
	      for (int i = mdParagraph.getInlines().getCount() - 1; i >= 0;  i--) {

	    	IMdInline inlineItem = mdParagraph.getInlines().get(i);
	        if(isHeaderRow) {
	           if(inlineItem instanceof MdTextRange)
	        	   ObjectSupport.instanceOf( inlineItem , MdTextRange.class ).getTextFormat().setBold(true);
	           else if (inlineItem instanceof MdHyperlink)
	        	   ObjectSupport.instanceOf( inlineItem , MdHyperlink.class ).getTextFormat().setBold(true);	             	
	        }
	        mdTableCell.getItems().insert(0, inlineItem);
	        mdParagraph.getInlines().removeAt(i);
	      }
	}

	/**
	 * A table needs a header row and a delimiter row, both starting and ending with '|' and with
	 * the same cell count. Every delimiter cell, once spaces and ':' are trimmed off, must consist
	 * of one or more '-' only. The delimiter row is read ahead, and the cursor is put back on any
	 * failure. With no line after the header, it returns false without moving.
	 */
	private boolean isTable(String line, OutSupport<MdTable> mdTable) throws Exception {
	    
		String lineText = StringSupport.trim(line);
		mdTable.setValue(null);
		if (!hasTableSyntax(lineText))
			return false;
		
		if (getHasNextLine())
		{
			String nextLine = readLine();
			nextLine = (!StringSupport.isNullOrEmpty(nextLine)) ? StringSupport.trim(nextLine) : null;
			
			if (StringSupport.isNullOrEmpty(nextLine) || !hasTableSyntax(nextLine)) {
				resetPostionToPrevLine();
				return false;
			}

			String[] firstLineChars = splitStringByCharacter(lineText, '|');
			String[] nextLineChars = splitStringByCharacter(nextLine, '|');

			if (Array.getLength(firstLineChars) != Array.getLength(nextLineChars)) {
				resetPostionToPrevLine();
				return false;
			}

	        for (int i = 0; i < Array.getLength(nextLineChars); i++)
	        {	
               nextLineChars[i] = StringSupport.trim(nextLineChars[i]);
               String currCol =  StringSupport.trim(nextLineChars[i] , new char[] {  ':'});
	           if(currCol.contains(String.valueOf('-')))
	           {
	                currCol = StringSupport.replace(currCol, String.valueOf('-'),"");
	                if (StringSupport.isNullOrEmpty(currCol))
	                    continue;
	                else
	                {
	               	 resetPostionToPrevLine();
	               	 return false;
	                }

	            }
	           else
	           {
	        	   resetPostionToPrevLine();
	        	   return false;
	           }
	        }
	        
	        
	        // Alignments come from the colons: ":--" gives Left, "--:" gives Right, and both or
	        // neither give Center. So "|a|b|" over "|:--|--:|" yields Left, Right.
	        mdTable.setValue(markdownDocument.addMdTable());
	        for(String cell: nextLineChars)
	        {	        
	            if (!StringSupport.isNullOrEmpty(cell))
	            {
	                if (StringSupport.startsWith(cell, ":") && !cell.endsWith(":"))
	                    mdTable.getValue().getColumnAlignments().add(ColumnAlignment.Left);
	                else if (!StringSupport.startsWith(cell, ":") && cell.endsWith(":"))
	                    mdTable.getValue().getColumnAlignments().add(ColumnAlignment.Right);
	                else
	                    mdTable.getValue().getColumnAlignments().add(ColumnAlignment.Center);
	            }
		    }
	        return true;
		}
		else
	     return false;
	}

	/**
	 * True only for a non-empty line that, once trimmed, starts and ends with '|'; a lone "|" also
	 * passes.
	 */
	private boolean hasTableSyntax(String line) throws Exception {

		return (!StringSupport.isNullOrEmpty(line))? (StringSupport.startsWith(line = StringSupport.trim(line), String.valueOf('|')) && line.endsWith(String.valueOf('|'))) : false ;
	}

	void parseParagraph() throws Exception {

		if (StringSupport.isNullOrWhiteSpace(currentLine))
			return;

		else if (isComment()) {
			// A whole-line HTML comment is kept verbatim as hidden text in its own paragraph.
			MdParagraph mdpara = markdownDocument.addMdParagraph();
			MdTextRange textRange = mdpara.addMdTextRange();
			textRange.setText(currentLine);
			textRange.getTextFormat().setIsHidden(true);
			return;
		}
		String currListValue = "";
		boolean isNumberedList = false;
		String currLine = StringSupport.trimStart(currentLine, new char[] { ' ' });
		String headingStyleChar = getContinuousChar(currLine, '#');

		// A line made only of '#' characters and whitespace is dropped without adding a block.
		if (!(StringSupport.isNullOrEmpty(headingStyleChar))
				&& StringSupport.isNullOrWhiteSpace(StringSupport.trim(currLine, new char[] { '#' })))
			return;

		MdParagraph mdParagraph = new MdParagraph();
		RefSupport<String> currListValueRef = new RefSupport<String>(currListValue);
		RefSupport<Boolean> isNumberedListRef = new RefSupport<Boolean>(isNumberedList);

		// A heading needs one to six '#', whitespace right after them, some text and no four-space
		// indent. "## Title" gives "Heading 2", while "#Title" and "####### x" fall through to the
		// list and plain-text paths.
		if (!StringSupport.isNullOrEmpty(headingStyleChar) && headingStyleChar.length() <= 6
				&& headingStyleChar.length() < StringSupport.trim(currLine).length()
				&& StringSupport.isNullOrWhiteSpace(StringSupport.subString(currLine, headingStyleChar.length(), 1))
				&& !StringSupport.startsWith(currentLine, "    ")) {
			mdParagraph.applyParagraphStyle(StringSupport.concat(new Object[]{"Heading ", headingStyleChar.length()}), mdParagraph);

			currLine = StringSupport.trim(currLine);
			// Closing hashes are removed only when the last word is all '#': "## Title ##" becomes
			// "Title", while "## C#" keeps its trailing '#'.
			String[] splitCurrLine = StringSupport.split(currLine, new char[] { ' ' });
			String lastWordInLine = splitCurrLine[Array.getLength(splitCurrLine) - 1];
			String headingStyleCharAtEnd = getContinuousChar(lastWordInLine, '#');
			if (ObjectSupport.equals(headingStyleCharAtEnd, lastWordInLine))
				currLine = StringSupport.trim(StringSupport.trim(currLine, new char[] { '#' }));
			else
				currLine = StringSupport.trim(StringSupport.trimStart(currLine, new char[] { '#' }));

		} else if (isListParagraph(currLine, currListValueRef, isNumberedListRef, false)) {

			// The item carries the level isListParagraph just computed, and a numbered item gets
			// its value plus '.' as its marker.
			currListValue = currListValueRef.getValue();
			isNumberedList = isNumberedListRef.getValue();
			mdParagraph.setListFormat(new MdListFormat());
			mdParagraph.getListFormat().setListLevel(this.listLevel);

			if (isNumberedList) {
				mdParagraph.getListFormat().setNumberedListMarker(StringSupport
						.concat(new Object[]{currListValue, Character.valueOf('.')}));
			}
			mdParagraph.getListFormat().setIsNumbered(isNumberedList);
			// currLine has no leading spaces, so the first space (character code 32) is the one
			// right after the marker, and the text starts after it.
			currLine = currLine.substring(currLine.indexOf(32) + 1);

		}
		// A plain line right after an unstyled paragraph line, with no blank line between, is
		// continuation text. If that paragraph's last text range ends with two spaces or a
		// backslash, it is a hard break: the backslash is removed and a new paragraph starts.
		// Otherwise the line joins the previous paragraph after one separating space.
		if (mdParagraph.getStyleName().getEnumValue() == MdParagraphStyle.None.getEnumValue()
				&& mdParagraph.getListFormat() == null) {
			if (getPreviousBlockItem() instanceof MdParagraph
					&& ObjectSupport.instanceOf(getPreviousBlockItem(), MdParagraph.class).getStyleName()
							.getEnumValue() == MdParagraphStyle.None.getEnumValue()
					&& !StringSupport.isNullOrWhiteSpace(getPreviousLine())) {
				MdParagraph mdPrevParagraph = ObjectSupport.instanceOf(getPreviousBlockItem(), MdParagraph.class);

				MdTextRange mdTextRange = (mdPrevParagraph.getInlines().getCount() > 0)
						? (ObjectSupport.instanceOf(
								mdPrevParagraph.getInlines().get(mdPrevParagraph.getInlines().getCount() - 1),
								MdTextRange.class))
						: null;
				if (mdTextRange != null && mdTextRange.getText().length() > 0
						&& (mdTextRange.getText().endsWith("  ")
								|| mdTextRange.getText().charAt(mdTextRange.getText().length() - 1) == ('\\'))) {

					if (mdTextRange.getText().charAt(mdTextRange.getText().length() - 1) == ('\\')) {
						mdTextRange.setText(StringSupport.subString(mdTextRange.getText(), 0,
								mdTextRange.getText().length() - 1));
					}

					markdownDocument.getBlocks().add(mdParagraph);
				} else {
					// Reusing the previous paragraph means processLine below appends this line's
					// inlines to it, and no new block is added.
					mdParagraph = mdPrevParagraph;
					if (mdTextRange != null) {
						mdTextRange.setText(mdTextRange.getText().endsWith(String.valueOf(' ')) ? mdTextRange.getText()
								: StringSupport.concat(new Object[]{mdTextRange.getText(), String.valueOf(' ')}));
					}

					else {
						MdTextRange textRange = mdParagraph.addMdTextRange();
						textRange.setText(String.valueOf(' '));
					}
				}
			} else
				markdownDocument.getBlocks().add(mdParagraph);
		}

		else
			markdownDocument.getBlocks().add(mdParagraph);

		// Inline parsing runs last, into either the new paragraph or the reused previous one.
		processLine(currLine, mdParagraph);

	}

	/**
	 * Tokenizes one line into splittedText entries: ("Text", literal), (marker, "Opener") for a
	 * marker not yet closed, (marker, "Start") through (closer, "End") once closed, and fixed
	 * groups for hyperlinks and images. Literal characters accumulate in currentText and are
	 * flushed as one Text entry before any other entry is added, so entry order follows the line.
	 * Markers left unclosed stay Opener and are later emitted as literal text.
	 */
	private void processLine(String currentLine, MdParagraph mdParagraph) throws Exception {

		ListSupport<Map.Entry<String, String>> splittedText = new ListSupport(Map.Entry.class);

		StringBuilderSupport currentText = new StringBuilderSupport();

		char currCharacter = '\0', prevCharacter;
		char nextCharacter;

		for (int currentPos = 0; currentPos < currentLine.length(); currentPos++) {

			prevCharacter = currCharacter;
			currCharacter = currentLine.charAt(currentPos);
			nextCharacter = (currentPos < currentLine.length() - 1) ? currentLine.charAt(currentPos + 1) : '\0';

			// A character after a backslash is always literal. The backslash itself already went
			// into the text and is removed later by replaceSymbols.
			if (prevCharacter != '\0' && prevCharacter == '\\') {
				currentText.append(currCharacter);
			} else if (currCharacter == '*' || currCharacter == '~' || currCharacter == '`') {
				String delimiter = String.valueOf(currCharacter);
				// "**" is read as one bold marker unless a "**" opener is directly followed by a
				// "*" opener, as after "***"; then only one '*' is taken, so the italic closes
				// first. Tracing "***x***": the opening run yields ** then *, the first closing
				// '*' closes the italic, and the remaining "**" closes the bold.
				if (nextCharacter != '\0'
						&& ObjectSupport.equals(String.valueOf(new char[] { currCharacter, nextCharacter }), "**")) {
					if (splittedText.getCount() > 1) {
						int boldOpener = splittedText
								.indexOf(new KeyValuePairSupport(String.class, String.class, "**", "Opener"));
						int italicOpener = boldOpener > -1 ? splittedText.indexOf(new KeyValuePairSupport(
								String.class, String.class, String.valueOf('*'), "Opener")) : -1;

						if (boldOpener == -1 || italicOpener == -1 || italicOpener != boldOpener + 1) {
							delimiter = "**";
							// Skips the second marker character; the loop's increment skips the
							// first.
							currentPos++;
						}
					} else {
						delimiter = "**";
						currentPos++;
					}
				} else if (nextCharacter != '\0'
						&& ObjectSupport.equals(String.valueOf(new char[] { currCharacter, nextCharacter }), "~~")) {
					delimiter = "~~";
					currentPos++;
				}

				// A matching opener closes the span; otherwise this marker becomes a new opener.
				// In both cases pending text is flushed first, so it lands before or inside the
				// span as written.
				int delimiterOpenIndex = splittedText
						.indexOf(new KeyValuePairSupport(String.class, String.class, delimiter, "Opener"));
				if (delimiterOpenIndex > -1) {
					RefSupport<StringBuilderSupport> currentTextRef = new RefSupport<StringBuilderSupport>(currentText);
					addAsLiteralText(splittedText, currentTextRef);
					currentText = currentTextRef.getValue();
					closeDelimiter(splittedText, delimiterOpenIndex, delimiter, delimiter);
				} else {
					RefSupport<StringBuilderSupport> currentTextRef = new RefSupport<StringBuilderSupport>(currentText);
					addAsLiteralText(splittedText, currentTextRef);
					currentText = currentTextRef.getValue();
					splittedText.add(new KeyValuePairSupport(String.class, String.class, delimiter, "Opener"));
				}
			}

			else if (currCharacter == '[') {
				// On success the position jumps to the closing ')', and the loop's increment steps
				// past it. On failure only this character is kept as text, and scanning resumes
				// with the next one.
				RefSupport<Integer> currentPosRef = new RefSupport<Integer>(currentPos);
				RefSupport<StringBuilderSupport> currentTextRef = new RefSupport<StringBuilderSupport>(currentText);
				processLinkOrImageSyntax(currentPosRef, currentLine, splittedText, currentTextRef, currCharacter,
						false);
				currentPos = currentPosRef.getValue();
				currentText = currentTextRef.getValue();
			} else if (currCharacter == ('!') && nextCharacter == ('[')) {
				RefSupport<Integer> currentPosRef = new RefSupport<Integer>(currentPos);
				RefSupport<StringBuilderSupport> currentTextRef = new RefSupport<StringBuilderSupport>(currentText);
				processLinkOrImageSyntax(currentPosRef, currentLine, splittedText, currentTextRef, currCharacter,
						true);
				currentPos = currentPosRef.getValue();
				currentText = currentTextRef.getValue();
			} else if (currCharacter == '<') {
				// Only <sub>, <sup>, </sub> and </sup> are recognized. endIndex is the position of
				// '>' relative to '<', so adding it moves the cursor onto '>'. Any other tag keeps
				// '<' as text, and the rest of the tag is read as ordinary characters.
				int endIndex = 0;
				String remaining = "";
				RefSupport<Integer> endIndexRef = new RefSupport<Integer>(endIndex);
				RefSupport<String> remainingRef = new RefSupport<String>(remaining);

				if (getContentWithinBracket(currentLine.substring(currentPos), 0, endIndexRef, '<', '>',
						remainingRef)) {
					endIndex = endIndexRef.getValue();
					remaining = remainingRef.getValue();
					if (ObjectSupport.equals(remaining, "sub") || ObjectSupport.equals(remaining, "sup")) {
						RefSupport<StringBuilderSupport> currentTextRef = new RefSupport<StringBuilderSupport>(
								currentText);
						addAsLiteralText(splittedText, currentTextRef);
						currentText = currentTextRef.getValue();

						splittedText.add(new KeyValuePairSupport(String.class, String.class,
								StringSupport.concat(
										new Object[] { StringSupport.concat(new Object[] { "<", remaining }), ">" }), "Opener"));
						currentPos += endIndex;
					} else if (ObjectSupport.equals(remaining, "/sub")) {
						RefSupport<StringBuilderSupport> currentTextRef = new RefSupport<StringBuilderSupport>(
								currentText);
						RefSupport<Integer> currentPosRef = new RefSupport<Integer>(currentPos);
						closeScript(splittedText, currentTextRef, currentPosRef, currCharacter, endIndex, "<sub>",
								"</sub>");
						currentText = currentTextRef.getValue();
						currentPos = currentPosRef.getValue();
					} else if (ObjectSupport.equals(remaining, "/sup")) {
						RefSupport<StringBuilderSupport> currentTextRef = new RefSupport<StringBuilderSupport>(
								currentText);
						RefSupport<Integer> currentPosRef = new RefSupport<Integer>(currentPos);
						closeScript(splittedText, currentTextRef, currentPosRef, currCharacter, endIndex, "<sup>",
								"</sup>");
						currentText = currentTextRef.getValue();
						currentPos = currentPosRef.getValue();
					}

					else
						currentText.append(currCharacter);
				} else
					currentText.append(currCharacter);
			}

			else
				currentText.append(currCharacter);

		}
		// Flushes trailing text before the tokens are turned into inline items of mdParagraph.
		RefSupport<StringBuilderSupport> currentTextRef = new RefSupport<StringBuilderSupport>(currentText);
		addAsLiteralText(splittedText, currentTextRef);
		currentText = currentTextRef.getValue();
		convertTextToInlineItems(splittedText, mdParagraph);
	}

	/**
	 * Closes an open <sub> or <sup> span; its End entry uses the closing tag as key, which
	 * convertTextToInlineItems treats like any other End. With no opener, only '<' is kept as text
	 * and the position does not move.
	 */
	private void closeScript(ListSupport<Map.Entry<String, String>> splittedText,
			RefSupport<StringBuilderSupport> currentText, RefSupport<Integer> currentPos, char currCharacter,
			int endIndex, String openDelimiter, String closeDelimiter) throws Exception {
		int delimiterSubOpenIndex = splittedText
				.indexOf(new KeyValuePairSupport(String.class, String.class, openDelimiter, "Opener"));
		if (delimiterSubOpenIndex > -1) {
			addAsLiteralText(splittedText, currentText);
			closeDelimiter(splittedText, delimiterSubOpenIndex, openDelimiter, closeDelimiter);
			currentPos.setValue(currentPos.getValue() + endIndex);
		} else
			currentText.getValue().append(currCharacter);
	}

	/**
	 * hasBasicHyperlinkOrImageSyntax is a cheap pre-check before the full bracket match in
	 * isHyperlinkOrImage. For images the remaining text starts with '!', which the bracket search
	 * passes over.
	 */
	private void processLinkOrImageSyntax(RefSupport<Integer> currentPos, String currentLine,
			ListSupport<Map.Entry<String, String>> splittedText, RefSupport<StringBuilderSupport> currentText,
			char currCharacter, boolean isImage) throws Exception {
		String remainingLine = currentLine.substring(currentPos.getValue());
		int startPos = 0;
		if (hasBasicHyperlinkOrImageSyntax(remainingLine, startPos)) {
			String displayText = "", urlLink = "", screenTip = "";
			int endIndex = 0;
			RefSupport<String> displayTextRef = new RefSupport<String>(displayText);
			RefSupport<String> urlLinkRef = new RefSupport<String>(urlLink);
			RefSupport<String> screenTipRef = new RefSupport<String>(screenTip);
			RefSupport<Integer> endIndexRef = new RefSupport<Integer>(endIndex);
			if (isHyperlinkOrImage(remainingLine, displayTextRef, urlLinkRef, screenTipRef, endIndexRef)) {
				displayText = displayTextRef.getValue();
				urlLink = urlLinkRef.getValue();
				screenTip = screenTipRef.getValue();
				endIndex = endIndexRef.getValue();

				currentPos.setValue(currentPos.getValue() + endIndex);
				addAsLiteralText(splittedText, currentText);
				if (isImage)
					addImageSyntax(splittedText, displayText, urlLink);
				else
					addHyperlinkSyntax(splittedText, displayText, urlLink, screenTip);
			} else
				currentText.getValue().append(currCharacter);
		} else
			currentText.getValue().append(currCharacter);
	}

	/**
	 * A hyperlink becomes a group bounded by (Hyperlink, Start) and (Hyperlink, End).
	 * convertTextToInlineItems picks the entries in between by key, so their order inside the
	 * group does not matter.
	 */
	private void addHyperlinkSyntax(ListSupport<Map.Entry<String, String>> splittedText, String displayText,
			String urlLink, String screenTip) throws Exception {
		splittedText.add(new KeyValuePairSupport(String.class, String.class, "Hyperlink", "Start"));
		splittedText.add(new KeyValuePairSupport(String.class, String.class, "DisplayText", displayText));
		splittedText.add(new KeyValuePairSupport(String.class, String.class, "Url", urlLink));
		splittedText.add(new KeyValuePairSupport(String.class, String.class, "ScreenTip", screenTip));
		splittedText.add(new KeyValuePairSupport(String.class, String.class, "Hyperlink", "End"));
	}

	/**
	 * Images use the same grouping, and a src wrapped in double quotes loses its quotes.
	 */
	private void addImageSyntax(ListSupport<Map.Entry<String, String>> splittedText, String altText, String src)
			throws Exception {
		splittedText.add(new KeyValuePairSupport(String.class, String.class, "Img", "Start"));
		splittedText.add(new KeyValuePairSupport(String.class, String.class, "AltText", altText));

		if (StringSupport.startsWith(src, String.valueOf('"')) && src.endsWith(String.valueOf('"'))) {
			src = StringSupport.subString(src, 1, src.length() - 2);
		}

		splittedText.add(new KeyValuePairSupport(String.class, String.class, "Src", src));
		splittedText.add(new KeyValuePairSupport(String.class, String.class, "Img", "End"));
	}

	/**
	 * Only checks that a ']' occurs after currentPos, then a '(' after it and a ')' after that.
	 * Adjacency and nesting are left to isHyperlinkOrImage, so "[a] b (c)" passes here but fails
	 * there.
	 */
	private boolean hasBasicHyperlinkOrImageSyntax(String text, int currentPos) throws Exception {
		int closeBrackIndex = (currentPos < text.length()) ? text.indexOf(']', currentPos) : -1;
		int openParenthesisIndex = closeBrackIndex > currentPos ? text.indexOf('(', closeBrackIndex) : -1;
		int closeParenthesisIndex = openParenthesisIndex > closeBrackIndex ? text.indexOf(')', openParenthesisIndex)
				: -1;

		return closeParenthesisIndex > -1;
	}

	/**
	 * Emits pending text as one Text entry and swaps in a fresh builder through the reference.
	 * Nothing is emitted when no text is pending, so there are no empty Text entries.
	 */
	private void addAsLiteralText(ListSupport<Map.Entry<String, String>> splittedText,
			RefSupport<StringBuilderSupport> currentText) throws Exception {
		if (currentText.getValue().getLength() != 0) {
			splittedText.add(new KeyValuePairSupport(String.class, String.class, "Text",
					currentText.getValue().toString()));
			currentText.setValue(new StringBuilderSupport());
		}
	}

	/**
	 * Turns the opener at delimiterOpenIndex into a Start entry and appends the End at the end of
	 * the list. Any **, *, ~~, <sub> or <sup> opener after it is still unmatched and is demoted to
	 * literal Text. So "**a *b**" gives **Start, "a ", "*", "b", **End, and the '*' shows as text
	 * inside bold.
	 */
	private void closeDelimiter(ListSupport<Map.Entry<String, String>> splittedText, int delimiterOpenIndex,
			String openDelimiter, String closeDelimiter) throws Exception {
		for (int i = delimiterOpenIndex + 1; i < splittedText.getCount(); i++) {
			Map.Entry<String, String> item = splittedText.get(i);
			if (isDelimterOpener(item)) {
				String delimiterText = item.getKey();
				removeAndInsertKeyPair(splittedText, i, "Text", delimiterText);
			}
		}
		removeAndInsertKeyPair(splittedText, delimiterOpenIndex, openDelimiter, "Start");
		splittedText.add(new KeyValuePairSupport(String.class, String.class, closeDelimiter, "End"));
	}

	/**
	 * Replaces an entry in place, so the list length and later indices stay unchanged.
	 */
	private void removeAndInsertKeyPair(ListSupport<Map.Entry<String, String>> splittedText,
			int indexToRemoveAndInsert, String newKey, String newValue) throws Exception {
		splittedText.removeAt(indexToRemoveAndInsert);
		splittedText.insert(indexToRemoveAndInsert,
				new KeyValuePairSupport(String.class, String.class, newKey, newValue));
	}

	/**
	 * Backtick openers are not in this set, so closeDelimiter leaves them as openers.
	 */
	private boolean isDelimterOpener(Map.Entry<String, String> item) throws Exception {
		return (ObjectSupport.equals(item.getKey(), String.valueOf("**")) || ObjectSupport.equals(item.getKey(), String.valueOf('*'))
				|| ObjectSupport.equals(item.getKey(), String.valueOf("~~"))
				|| ObjectSupport.equals(item.getKey(), String.valueOf("<sub>"))
				|| ObjectSupport.equals(item.getKey(), String.valueOf("<sup>")))
				&& ObjectSupport.equals(item.getValue(), "Opener");
	}

	/**
	 * When the import settings report a subscribed image handler, the handler is asked for the
	 * image and its stream is copied into a byte array. Otherwise only "data:image/" sources are
	 * decoded, from the Base64 text after the first comma. Any other source, and any exception
	 * along the way, gives null, and the picture gets no bytes.
	 */
	private byte[] getImage(String src) throws Exception {
		byte[] imgBytes = null;
		try {
			if (markdownImportSettings != null && markdownImportSettings.getIsEventSubscribed()) {
				MdImageNodeVisitedEventArgs args = null;
				args = markdownImportSettings.executeImageNodeVisitedEvent(null, src);
				if (args.getImageStream() != null) {
					StreamSupport stream = args.getImageStream();
					MemoryStreamSupport memoryStream = new MemoryStreamSupport();
					stream.copyTo(memoryStream);
					imgBytes = memoryStream.toArray();
				}
			}

			else if (StringSupport.startsWith(src, "data:image/")) {
				int startIndex = src.indexOf(",");
				src = src.substring(startIndex + 1);
				MemoryStreamSupport stream = new MemoryStreamSupport((ConvertSupport.fromBase64String(src)));
				imgBytes = stream.toArray();
			}
		} catch (Exception e) {
			imgBytes = null;
		}

		return imgBytes;
	}

	/**
	 * Matches only when the trimmed line both starts with "<!--" and ends with "-->" on that same
	 * line.
	 */
	private boolean isComment() throws Exception {
		return StringSupport.startsWith(StringSupport.trim(currentLine), "<!--")
				&& StringSupport.trim(currentLine).endsWith("-->");
	}

	/**
	 * Rebuilds the previous marker text with its indentation, a '.' for numbered lists and one
	 * trailing space. prevListMarker "1" on a numbered list gives "1. " (3 characters), which is
	 * the indent a nested item must have.
	 */
	private String getListValue(MdListFormat mdList) throws Exception {
		return StringSupport.concat(
				new Object[] { mdList.getIsNumbered() ? StringSupport.concat(new Object[] {prevListMarker , Character.valueOf('.') }) : this.prevListMarker, ' ' });
	}

	/**
	 * Recognizes "- ", "+ ", "* " and "<digits>. " markers; "- [x] " and "- [ ] " are excluded, so
	 * task items stay plain paragraphs. line is the text without leading spaces, while indentation
	 * is measured on the raw currentLine. With checkConditionOnly, the method answers before
	 * touching any list state.
	 */
	boolean isListParagraph(String line, RefSupport<String> currListValue, RefSupport<Boolean> isNumberedList,
			boolean checkConditionOnly) throws Exception {
		boolean isBulletListChar = ((StringSupport
				.startsWith(line, StringSupport.concat(new Object[]{String.valueOf('-'), Character.valueOf(' ')}))
				&& !StringSupport.startsWith(line, "- [x] ", StringComparison.OrdinalIgnoreCase)
				&& !StringSupport.startsWith(line, "- [ ] ", StringComparison.OrdinalIgnoreCase))
				|| StringSupport.startsWith(line, StringSupport
						.concat(new Object[]{String.valueOf('+'), Character.valueOf(' ')})))
				|| StringSupport.startsWith(line, StringSupport
						.concat(new Object[]{String.valueOf('*'), Character.valueOf(' ')}));

		String number = getContinuousNumber(line);
		boolean isNumberListChar = !StringSupport.isNullOrEmpty(number)
				&& StringSupport.startsWith(line, StringSupport.concat(
						new Object[]{StringSupport.concat(new Object[]{number, Character.valueOf('.')}), Character.valueOf(' ')}));

		MdListFormat mdListFormat = (getPreviousBlockItem() instanceof MdParagraph
				&& ObjectSupport.instanceOf(getPreviousBlockItem(), MdParagraph.class).getListFormat() != null)
						? ObjectSupport.instanceOf(getPreviousBlockItem(), MdParagraph.class).getListFormat() : null;

		// When the previous block is a list item, a marker line indented more than the previous
		// marker's length, but not equal to it, matches neither branch below and returns false, so
		// it becomes ordinary text.
		if (mdListFormat != null && (isNumberListChar || isBulletListChar)) {

			String prevListValue = getListValue(mdListFormat);
			String currListBeforeSpace = getContinuousChar(currentLine, ' ');

			// An indent equal to the previous marker's length nests one level deeper. After "1. a"
			// (marker "1. ", 3 characters), "   - b" lands on level 1 with prevListMarker "   -".
			// Nested numbered items take the value "1".
			if (prevListValue.length() == currListBeforeSpace.length()) {
				if (checkConditionOnly)
					return true;

				if (this.listLevelSpace.getCount() < 9) {
					this.listLevel++;
					if (!this.listLevelSpace.containsKey(currListBeforeSpace.length()))
						this.listLevelSpace.add(currListBeforeSpace.length(), this.listLevel);
				}

				currListValue.setValue(isNumberListChar ? "1" : String.valueOf('-'));
				isNumberedList.setValue(isNumberListChar);
				this.prevListMarker = StringSupport.concat(new Object[]{currListBeforeSpace, currListValue.getValue()});
				return true;
			} else if (StringSupport.isNullOrEmpty(currListBeforeSpace)
					|| currListBeforeSpace.length() < prevListValue.length()) {
				if (checkConditionOnly)
					return true;

				// A smaller indent returns to the level recorded for that indent, or to 0 if the
				// indent was never seen. Level-0 numbered items take startListNumber, nested ones
				// "1", and returning to level 0 resets the map.
				if (this.listLevelSpace.containsKey(currListBeforeSpace.length())) {
					this.listLevel = this.listLevelSpace.get(currListBeforeSpace.length());
				} else {
					this.listLevel = 0;
				}

				if (StringSupport.isNullOrEmpty(this.startListNumber)) {
					this.startListNumber = number;
				}
				currListValue.setValue(
						isNumberListChar ? ((this.listLevel > 0) ? "1" : this.startListNumber) : String.valueOf('-'));

				if (this.listLevel == 0) {
					this.listLevelSpace.clear();
					this.listLevelSpace.add(0, 0);
				}

				isNumberedList.setValue(isNumberListChar);
				this.prevListMarker = StringSupport.concat(
						new Object[]{currListBeforeSpace, isNumberListChar ? number : String.valueOf('-')});
				return true;

			}
		} else if (!StringSupport.startsWith(currentLine, "    ") && (isNumberListChar || isBulletListChar)) {
			// No list before this line, so a marker not indented by four spaces starts a fresh
			// list at level 0. A numbered marker records its number as startListNumber.
			if (checkConditionOnly)
				return true;

			this.listLevelSpace.clear();
			this.listLevel = 0;
			currListValue.setValue(isNumberListChar ? number : String.valueOf('-'));
			this.listLevelSpace.add(0, 0);

			if (isNumberListChar)
				this.startListNumber = currListValue.getValue();
			isNumberedList.setValue(isNumberListChar);
			this.prevListMarker = currListValue.getValue();
			return true;
		}

		return false;
	}

	/**
	 * True only when the line is indented by at least four spaces, follows a blank line, the last
	 * block is a list paragraph, and the trimmed text is itself a list item. parseMd then treats
	 * the line as a nested item rather than indented code.
	 */
	boolean checkCurrLineIsIndentedForList() throws Exception {

		if (StringSupport.isNullOrWhiteSpace(currentLine) || !StringSupport.startsWith(currentLine, "    ")
				|| (!StringSupport.isNullOrWhiteSpace(getPreviousLine()))
				|| !(getPreviousBlockItem() instanceof MdParagraph)
				|| ObjectSupport.instanceOf(getPreviousBlockItem(), MdParagraph.class)
						.getListFormat() == null) {
			return false;
		} else {
			String currentListValue = "";
			boolean isNumberedList = false;

			RefSupport<String> currentListValueRef = new RefSupport<String>(currentListValue);
			RefSupport<Boolean> isNumberedListRef = new RefSupport<Boolean>(isNumberedList);

			if (isListParagraph(StringSupport.trimStart(currentLine, new char[] { ' ' }), currentListValueRef,
					isNumberedListRef, true)) {
				currentListValue = currentListValueRef.getValue();
				isNumberedList = isNumberedListRef.getValue();
				return true;
			} else {
				return false;
			}

		}

	}

	/**
	 * Leading digits of line as Character.isDigit sees them: "12. x" gives "12", and the result is
	 * empty when line does not start with a digit.
	 */
	private String getContinuousNumber(String line) throws Exception {
		StringBuilderSupport number = new StringBuilderSupport();
		char[] cs = line.toCharArray();
		for (char c  : cs) {
			if (Character.isDigit(c))
				number.append(c);
			else
				break;
		}
		return number.toString();
	}

	/**
	 * A non-blank line indented by four spaces starts indented code on the first line, after a
	 * blank line, after a fenced code block, or after a styled paragraph such as a heading. Right
	 * after a plain paragraph line it is continuation text instead.
	 */
	boolean isIndentedCodeBlock() throws Exception {
		return (StringSupport.startsWith(currentLine, "    ") && !StringSupport.isNullOrWhiteSpace(currentLine)
				&& (currLineIndex == 0))
				|| (StringSupport.startsWith(currentLine, "    ") && !StringSupport.isNullOrWhiteSpace(currentLine) && (StringSupport
						.isNullOrWhiteSpace(getPreviousLine())
						|| ((getPreviousBlockItem() instanceof MdCodeBlock) && (ObjectSupport.instanceOf(
								getPreviousBlockItem(), MdCodeBlock.class)).getIsFencedCode())
						|| ((getPreviousBlockItem() instanceof MdParagraph) && (ObjectSupport.instanceOf(
								getPreviousBlockItem(), MdParagraph.class)).getStyleName()
										.getEnumValue() != MdParagraphStyle.None.getEnumValue())));
	}

	/**
	 * True when trimming the fence character from both ends leaves only whitespace, e.g. "```  "
	 * or "`````".
	 */
	boolean isFencedCodeEnd(String currLine, char fencedCodeChar) throws Exception {
		String line = StringSupport.trim(currLine, new char[] { fencedCodeChar });
		if (StringSupport.isNullOrWhiteSpace(line))
			return true;
		return false;
	}

	/**
	 * Run of startCharacter at the start of line: ("### A", '#') gives "###". It is empty when
	 * line starts with any other character.
	 */
	String getContinuousChar(String line, char startCharacter) throws Exception {

		String openingCodeChar = "";
		char[] cs = line.toCharArray();
		for (char c  : cs) {
			if (c != startCharacter)
				break;
			openingCodeChar = StringSupport.concat(new Object[]{openingCodeChar, String.valueOf(c)});
		}
		return openingCodeChar;
	}

	/**
	 * Splits on searchCharacter while leaving backslash-escaped ones inside cells. Without
	 * escapes, one leading and one trailing separator are dropped when both are present and the
	 * rest is split, so "|a|b|" gives [a, b]. With escapes, the positions of unescaped separators
	 * are collected and the text between consecutive ones is cut from index 1 on, which expects
	 * the line to begin with a separator: "|a\|b|c|" gives [a\|b, c].
	 */
	private String[] splitStringByCharacter(String line, char searchCharacter) throws Exception {
		String[] splittedText;

		if (line.contains(StringSupport.concat(new Object[]{"\\", Character.valueOf(searchCharacter)}))) {
			char[] lineCharArray = StringSupport.toCharArray(line);
			ListSupport<Integer> characterPositionList = new ListSupport<Integer>(Integer.class);

			for (int i = 0; i < Array.getLength(lineCharArray); i++) {
				if (i > 0 && lineCharArray[i] == searchCharacter && lineCharArray[i - 1] != '\\')
					characterPositionList.add(i);
				else if (i == 0 && lineCharArray[i] == searchCharacter)
					characterPositionList.add(i);
			}

			int startIndex = 1, length;
			splittedText = new String[characterPositionList.getCount() - 1];
			int endPosition;
			int j = 0;
			for (Iterator<Integer> iterator = characterPositionList.iterator(); iterator
					.hasNext();) {
				endPosition = (iterator.next()).intValue();
				if (endPosition > 0) {
					length = endPosition - startIndex;
					splittedText[j] = StringSupport.subString(line, startIndex, length);
					startIndex = (endPosition + 1);
					j++;
				}
			}
		} else {
			if (line.charAt(0) == searchCharacter && line.charAt(line.length() - 1) == searchCharacter)
				line = StringSupport.subString(line, 1, line.length() - 2);

			splittedText = StringSupport.split(line, new char[] { searchCharacter });
		}
		return splittedText;
	}

	/**
	 * Starts an empty style stack for this line, so emphasis never carries across lines. Keys are
	 * lowercased before matching. Hyperlink and image groups are consumed up to their End entry,
	 * leaving i on that entry so the for loop's increment moves past the group. Start and End
	 * entries push and pop formats, and an Opener that never closed is emitted as its marker text.
	 */
	private void convertTextToInlineItems(ListSupport<Map.Entry<String, String>> splittedText,
			MdParagraph mdParagraph) throws Exception {

		this.m_styleStack = new StackSupport<MdTextFormat>(MdTextFormat.class);
		for (int i = 0; i < splittedText.getCount(); i++) {
			String splittedTextkey = splittedText.get(i).getKey().toLowerCase();
			String splittedTextValue = splittedText.get(i).getValue();

			switch (splittedTextkey) {
			case "text":
				// Only the paragraph's first text can mark a task item. A leading "- [x] " in any
				// case sets a checked task and "- [ ] " an unchecked one, and the prefix is
				// removed from the text.
				if (mdParagraph.getInlines().getCount() == 0)
					if (StringSupport.startsWith(StringSupport.trimStart(splittedTextValue, new char[0]), "- [x] ",
							StringComparison.OrdinalIgnoreCase)) {
						splittedTextValue = StringSupport.trimStart(splittedTextValue, new char[0]);
						int index = StringSupport.indexOf(splittedTextValue, "- [x] ",
								StringComparison.OrdinalIgnoreCase);
						splittedTextValue = splittedTextValue.substring(index + "- [x] ".length());
						mdParagraph.setTaskItemProperties(new MdTaskProperties());
						mdParagraph.getTaskItemProperties().setIsChecked(true);
					} else if (StringSupport.startsWith(StringSupport.trimStart(splittedTextValue, new char[0]),
							"- [ ] ", StringComparison.OrdinalIgnoreCase)) {
						splittedTextValue = StringSupport.trimStart(splittedTextValue, new char[0]);
						int index = StringSupport.indexOf(splittedTextValue, "- [ ] ",
								StringComparison.OrdinalIgnoreCase);
						splittedTextValue = splittedTextValue.substring(index + "- [ ] ".length());
						mdParagraph.setTaskItemProperties(new MdTaskProperties());
					}
				addMdTextRange(mdParagraph, splittedTextValue);
				break;
			case "hyperlink": {
				boolean ishyperlinkEnd = false;
				MdHyperlink mdHyperlink = mdParagraph.addMdHyperlink();
				while (i < splittedText.getCount() && !ishyperlinkEnd) {
					splittedTextkey = splittedText.get(i).getKey().toLowerCase();
					splittedTextValue = splittedText.get(i).getValue();
					
				     switch (splittedTextkey) {
					case "displaytext":
						mdHyperlink.setDisplayText(splittedTextValue);
						break;
					case "url":
						mdHyperlink.setUrl(splittedTextValue);
						break;
					case "screentip":
						mdHyperlink.setScreenTip(splittedTextValue);
						break;
					case "hyperlink":
						if (ObjectSupport.equals(splittedTextValue.toLowerCase(), "end"))
							ishyperlinkEnd = true;
						break;
					}

					if (!ishyperlinkEnd)
						i++;
				}
				// The link takes the format active at its position, e.g. bold when it sits between
				// ** markers.
				applyCurrentFormat(mdHyperlink.getTextFormat());
				break;
			}
			case "img": {
				boolean isImgEndReached = false;
				MdPicture mdPicture = mdParagraph.addPicture();
				while (i < splittedText.getCount() && !isImgEndReached) {
					splittedTextkey = splittedText.get(i).getKey().toLowerCase();
					splittedTextValue = splittedText.get(i).getValue();
					
				    switch (splittedTextkey) {
					case "alttext":
						mdPicture.setAltText(splittedTextValue);
						break;
					case "src":
						byte[] imageBytes = getImage(splittedTextValue);
						mdPicture.setImageBytes(imageBytes);
						break;
					case "img":
						if (ObjectSupport.equals(splittedTextValue.toLowerCase(), "end"))
							isImgEndReached = true;
						break;
					}
					if (!isImgEndReached)
						i++;
				}
				break;
			}
			default:
				// Here the key is the marker itself, e.g. "**" or "<sub>"; End pops whatever
				// format is on top.
				if (ObjectSupport.equals(splittedTextValue.toLowerCase(), "start"))
					applyNewStyleInStack(splittedTextkey);
				else if (ObjectSupport.equals(splittedTextValue.toLowerCase(), "end"))
					m_styleStack.pop();
				else if (ObjectSupport.equals(splittedTextValue.toLowerCase(), "opener"))
					addMdTextRange(mdParagraph, splittedTextkey);
				break;

			}
		}
	}

	/**
	 * Text is unescaped only here, after tokenizing, so escaped markers never acted as delimiters.
	 */
	private void addMdTextRange(MdParagraph mdParagraph, String text) throws Exception {
		MdTextRange textRange = mdParagraph.addMdTextRange();
		applyCurrentFormat(textRange.getTextFormat());
		textRange.setText(replaceSymbols(text));
	}

	private void applyCurrentFormat(MdTextFormat textFormat) throws Exception {
		textFormat.setBold(getCurrentFormat().getBold());
		textFormat.setItalic(getCurrentFormat().getItalic());
		textFormat.setCodeSpan(getCurrentFormat().getCodeSpan());
		textFormat.setStrikeThrough(getCurrentFormat().getStrikeThrough());
		textFormat.setSubSuperScriptType(getCurrentFormat().getSubSuperScriptType());
	}

	/**
	 * Starts from a copy of the active format, so nested spans combine. In "**a *b* c**", b is
	 * bold and italic, and c is bold again after the italic pops.
	 */
	private void applyNewStyleInStack(String key) throws Exception {
		MdTextFormat textFormat = (m_styleStack.size() > 0)
				? ObjectSupport.instanceOf(m_styleStack.peek(), MdTextFormat.class).clone()
				: new MdTextFormat();

		switch (key) {
		case "**":
			textFormat.setBold(true);
			break;
		case "*":
			textFormat.setItalic(true);
			break;
		case "~~":
			textFormat.setStrikeThrough(true);
			break;
		case "<sup>":
			textFormat.setSubSuperScriptType(MdSubSuperScript.SuperScript);
			break;
		case "<sub>":
			textFormat.setSubSuperScriptType(MdSubSuperScript.SubScript);
			break;
		case "`":
			textFormat.setCodeSpan(true);
			break;
		case "<!--":
			textFormat.setIsHidden(true);
			break;
		}
		m_styleStack.push(textFormat);
	}

	/**
	 * Removes the backslash in front of each listed symbol, so "a\*b" becomes "a*b". A backslash
	 * before any other character, such as '|', is kept.
	 */
	private String replaceSymbols(String text) throws Exception {
		char[] symbols = new char[] { '#', '-', '*', '`', '~', '=', '+', '>', '<', '&', '[', '\\' };
		for (char symbol : symbols) {
			if (text.contains(StringSupport.concat(new Object[]{'\\', String.valueOf(symbol)}))) {
				text = StringSupport.replace(text, StringSupport.concat(new Object[]{Character.valueOf('\\'), String.valueOf(symbol)}),
						String.valueOf(symbol));
			}
		}
		return text;
	}

	/**
	 * Checked only after a blank line, after a list paragraph, or on the first line. Spaces are
	 * ignored, and the rest must be three or more '-' and nothing else, so "- - -" qualifies and
	 * "---x" does not.
	 */
	boolean isThematicBreak() throws Exception {
		if ((StringSupport.isNullOrWhiteSpace(prevLine))
				|| ((getPreviousBlockItem() instanceof MdParagraph)
						&& ObjectSupport.instanceOf(getPreviousBlockItem(), MdParagraph.class)
								.getListFormat() != null)
				|| (currLineIndex == 0)) {
			String line = StringSupport.replace(currentLine, String.valueOf(' '), "");
			if (!StringSupport.isNullOrEmpty(line) && StringSupport.startsWith(line, "---")) {
				return StringSupport.isNullOrEmpty(StringSupport.replace(line, String.valueOf('-'), ""));
			}

		}
		return false;
	}

	/**
	 * parseMd calls this at the end. Afterwards listLevelSpace and m_styleStack are null, so the
	 * instance is not ready for another parse.
	 */
	void close() throws Exception {

		if (textlines != null) {
			this.textlines = null;
		}

		if (listLevelSpace != null) {
			this.listLevelSpace.clear();
			this.listLevelSpace = null;
		}
		if (m_styleStack != null) {
			this.m_styleStack.clear();
			this.m_styleStack = null;
		}
	}

}
