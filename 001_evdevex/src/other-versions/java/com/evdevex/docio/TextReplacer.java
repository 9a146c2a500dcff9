/*
 * Performs regular-expression replacement inside a paragraph and its nested text bodies, and
 * replaces found text selections with a string, a selection or a body part. replace edits the
 * paragraph's flat text through replaceWithoutCorrection and then repairs the text ranges behind
 * it. It resizes the range holding the match start, removes ranges swallowed by the match with
 * removeInternalItems, and shifts the positions of later items with correctNextItems. Nested
 * comments, footnotes, text boxes, shapes, group shapes and content controls are handled
 * afterwards by replaceInItems. The document's ReplaceFirst setting stops replace and
 * replaceInItems after the first replacement.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchCollectionSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

class TextReplacer 
{
	//Fields
	/** 
	 Thread-local instance.
	*/
	public static ThreadLocal<TextReplacer> m_instance = new ThreadLocal<TextReplacer>(){    
		 @Override
		 protected TextReplacer initialValue() {    
		  return null; 
		 }
	};

	/** 
	 Get Local Instance.
	*/
	public static TextReplacer getInstance() throws Exception
	{
		if (m_instance.get() == null)
		{
			m_instance.set(new TextReplacer());
		}
		return m_instance.get();
	}

	//Methods
	/** 
	 Replaces text in single paragraph.
	*/
	public int replace(WParagraph para, Pattern r, String rep) throws Exception
	{
		MatchCollectionSupport matches = null;
		String text = para.getText();
		// A null or empty text leaves matches null, which is handled the same way as a paragraph
		// with no matches.
		if (!(StringSupport.isNullOrEmpty(text)))
			matches = MatchSupport.mkMatches(r, text);
		int retCount = 0;
		if ((matches == null) || (matches.getCount() <= 0))
		{
			// With no match in the paragraph's own text, only the bodies nested in its items are
			// searched.
			if (!para.getDocument().getReplaceFirst() || retCount <= 0)
			{
				retCount += replaceInItems(para.getItems(), r, rep);
			}
			para.setIsTextReplaced(false);
			return retCount;
		}

		// offset is the total length change from replacements made so far. Match indexes refer to
		// the original text, so each one is moved by offset. Example: with rep "ab" and matches of
		// length 5 at 3 and 10, currOffset is -3, so the second match is edited at 10 - 3 = 7.
		int offset = 0, currOffset = 0;
		int repLength = rep.length();
		int mStart = 0, mLength = 0, mEnd = 0;

		//Splits item on this match.
		for (Object tempForEach785 : matches)
		{
			MatchSupport match = (MatchSupport)tempForEach785;
			mStart = match.getIndex() + offset;
			mLength = match.length();

			currOffset = repLength - match.length();
			mEnd = mStart + match.length();

			int startIndex = 0;
			OutSupport<WTextRange> tr_out = new OutSupport<WTextRange>(WTextRange.class);
			OutSupport<Integer> startIndex_out = new OutSupport<Integer>(Integer.class);

			boolean sameOwner = ensureStartAndEndOwner(para, mStart, mEnd, tr_out, startIndex_out);
			WTextRange tr = tr_out.getValue();
			startIndex = startIndex_out.getValue().intValue();
			// A match whose start and end fall in ranges with different owners is left untouched,
			// and offset is not changed because no length changed.
			if (!sameOwner)
			{
				continue;
			}

			para.replaceWithoutCorrection(mStart, mLength, rep);

			retCount++;
			// End position of the start range, taken before its length is changed below.
			int trEndIndex = tr.getStartPos() + tr.getTextLength();
			// When the start range belongs to a line break, it takes the break's place in the
			// paragraph items and spans from the break's start to its end position. It then
			// becomes owned by the paragraph.
			if (tr.getOwner() instanceof Break && ((Break)ObjectSupport.instanceOf(tr.getOwner(), Break.class)).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
			{
				trEndIndex = ((Break)ObjectSupport.instanceOf(tr.getOwner(), Break.class)).getEndPos();
				tr.setStartPos(((Break)ObjectSupport.instanceOf(tr.getOwner(), Break.class)).getStartPos());
				int breakIndex = tr.getOwner().getIndexInOwnerCollection();
				para.getItems().unsafeRemoveAt(breakIndex);
				para.getItems().insertToInnerList(breakIndex, tr);
				tr.setOwner(para);
				tr.setTextLength(trEndIndex - tr.getStartPos());
			}
			tr.setSafeText(false);
			ParagraphItem item = tr;

			// If the start range reaches the match end, the whole match lies inside it, so only
			// its length changes, by currOffset.
			if (trEndIndex >= mStart + mLength)
				tr.setTextLength(tr.getTextLength() + currOffset);
			else
			{
				OutSupport<WTextRange > out_nextTr = new OutSupport<WTextRange >(WTextRange.class);
				WTextRange nextTr;
				// Otherwise the match spans several items. Those wholly inside it are removed from
				// the collection that owns the start range, beginning just after that range.
				if (tr.getOwner() instanceof InlineContentControl)
				{
					removeInternalItems(((InlineContentControl)ObjectSupport.instanceOf(tr.getOwner(), InlineContentControl.class)).getParagraphItems(), mStart + mLength, startIndex + 1, out_nextTr);
					nextTr = out_nextTr.getValue();
				}
				else
				{
					removeInternalItems(para.getItems(), mStart + mLength, startIndex + 1, out_nextTr);
					nextTr = out_nextTr.getValue();
				}
				mEnd = mStart + mLength;
				//Correct next item if found one.
				if (nextTr != null)
				{
					// The range left after the match loses the part inside the match and now
					// starts right after the new text. Example: a range at 8 with length 6, mEnd
					// 10 and currOffset -3 gets length 4 and start 7. A start range at 0 then gets
					// length 10 - 3 - 0 = 7.
					nextTr.setTextLength(nextTr.getTextLength() - (mEnd - nextTr.getStartPos()));
					nextTr.setStartPos(mEnd + currOffset);
					startIndex++;
					item = nextTr;
				}
				tr.setTextLength(mEnd + currOffset - tr.getStartPos());
			}
			// Items after the last edited range are shifted by currOffset, so their start
			// positions match the new text.
			correctNextItems(item, startIndex, currOffset);

			offset += currOffset;
			if (para.getDocument().getReplaceFirst())
				break;
		}

		// Nested bodies are still searched unless ReplaceFirst is set and a replacement was
		// already made in this paragraph.
		if (!para.getDocument().getReplaceFirst() || retCount <= 0)
		{
			retCount += replaceInItems(para.getItems(), r, rep);
		}
		para.setIsTextReplaced(false);
		return retCount;
	}

	private boolean ensureStartAndEndOwner(WParagraph para, int startCharPos, int endCharPos, OutSupport<WTextRange> tr, OutSupport<Integer> startIndex) throws Exception
	{
		// The start is looked up at startCharPos + 1 and the end at endCharPos. tr is emptied
		// before the second lookup and finally holds the start range, which is the one the caller
		// reads.
		startIndex.setValue(Integer.valueOf(FindUtils.getStartRangeIndex(para, startCharPos + 1, tr)));
		WTextRange startTextRange = tr.getValue();
		tr.setValue(null);
		FindUtils.getStartRangeIndex(para, endCharPos, tr);
		WTextRange endTextRange = tr.getValue();
		tr.setValue(null);
		tr.setValue(startTextRange);
		return FindUtils.ensureSameOwner(startTextRange, endTextRange);
	}

	/** 
	 Replaces text in list of items.
	*/
	private static int replaceInItems(ParagraphItemCollection items, Pattern r, String rep) throws Exception
	{
		int matches = 0;
		//The process of replacing is following:
		//1) get items containers,
		//2) Replace in their text (comment, footnote, text box, auto shape).
		//3) If item is Group Shape or inline content control, process the same for its items.

		for (Object tempForEach786 : items)
		{
			ParagraphItem item = (ParagraphItem)tempForEach786;
			//get collection with body.
			WTextBody tb = null;
			// The entity type's name selects which text body to search; other item types supply
			// none here.
			switch (item.getEntityType().toString())
			{
				case "Comment":
					WComment comm = (WComment)item;
					tb = comm.getTextBody();
					break;
				case "Footnote":
					WFootnote foot = (WFootnote)item;
					tb = foot.getTextBody();
					break;
				case "TextBox":
					WTextBox tbox = (WTextBox)item;
					tb = tbox.getTextBoxBody();
					break;
				case "AutoShape":
					Shape shape = (Shape)item;
					tb = shape.getTextBody();
					break;
			}
			//replace found collection.
			if (tb != null)
			{
				matches += tb.replace(r, rep);
			}

			//Goes to recursive call for inline content controls and group shapes.

			if (item instanceof InlineContentControl)
				matches += replaceInItems(((InlineContentControl)ObjectSupport.instanceOf(item, InlineContentControl.class)).getParagraphItems(), r, rep);
			else if (item instanceof GroupShape)
			{
				GroupShape groupShape = (GroupShape)item;
				matches += replaceInItems(groupShape.getChildShapes(), r, rep);
			}
			// With ReplaceFirst set, the walk stops at the first item whose subtree produced a
			// match.
			if (item.getDocument().getReplaceFirst() && matches > 0)
				return matches;
		}
		return matches;
	}

	/** 
	 Replaces text in list of childshapes.
	*/
	private static int replaceInItems(ChildShapeCollection childShapes, Pattern r, String rep) throws Exception
	{
		int matches = 0;
		//Replaces in the text body of each child shape,
		//and recursively in the child shapes of child group shapes.

		for (Object tempForEach787 : childShapes)
		{
			ChildShape childShape = (ChildShape)tempForEach787;

			// Child group shapes are only recursed into; no text body of the group itself is
			// searched.
			if (childShape instanceof ChildGroupShape)
			{
				ChildGroupShape childGroupShape = (ChildGroupShape)childShape;
				matches += replaceInItems(childGroupShape.getChildShapes(), r, rep);
			}
			else
			{
				if (childShape.getHasTextBody())
				{
					WTextBody tb = childShape.getTextBody();
					matches += tb.replace(r, rep);
				}
			}
			if (childShape.getDocument().getReplaceFirst() && matches > 0)
				return matches;
		}
		return matches;
	}

	/** 
	 Replaces <see cref="T:Evdevex.DocIO.DLS.TextSelection"/> object in single line with string.
	*/
	void replaceSingleLine(TextSelection[] findText, String replacement) throws Exception
	{
		if (findText == null || Array.getLength(findText) == 0)
			return;
		TextSelection selection = null;
		WTextRange selRange = null;
		// Selections are handled from last to first. Every one except the first is erased, and any
		// paragraph it leaves empty is removed.
		int lastSelIndex = Array.getLength(findText) - 1;
		for (int i = lastSelIndex; i > 0; i--)
		{
			selection = findText[i];
			selection.splitAndErase();
			//Remove owner paragraph if it's empty
			removeOwnerPara(selection);
		}
		//Edit first selection
		selection = findText[0];
		// The first selection is merged into one text range, which then takes the replacement
		// text.
		selRange = selection.getAsOneRange();

		selRange.setText(replacement);
	}

	/** 
	 Replace <see cref="T:Evdevex.DocIO.DLS.TextSelection"/> collection in single line with <see cref="T:Evdevex.DocIO.DLS.TextSelection"/> object.
	*/
	void replaceSingleLine(TextSelection[] findText, TextSelection replacement) throws Exception
	{
		if (findText == null || Array.getLength(findText) == 0)
			return;
		TextSelection selection = null;
		int lastSelIndex = Array.getLength(findText) - 1;
		for (int i = lastSelIndex; i >= 0; i--)
		{
			selection = findText[i];
			// splitAndErase returns the item index where the erased text stood. For the first
			// selection, the replacement is copied in at that index, and its paragraph is kept
			// even if it becomes empty.
			int selIndex = selection.splitAndErase();
			if (i == 0)
			{
				WParagraph ownerPara = selection.getOwnerParagraph();
				replacement.copyTo(ownerPara, selIndex, false, null);
			}
			else
				removeOwnerPara(selection);
		}
	}

	/** 
	 Replaces <see cref="T:Evdevex.DocIO.DLS.TextSelection"/> collection in single line with <see cref="T:Evdevex.DocIO.DLS.TextBodyPart"/> object.
	*/
	void replaceSingleLine(TextSelection[] findText, TextBodyPart replacement) throws Exception
	{
		if (findText == null || Array.getLength(findText) == 0)
			return;
		TextSelection selection = null;
		int lastSelIndex = Array.getLength(findText) - 1;
		for (int i = lastSelIndex; i >= 0; i--)
		{
			selection = findText[i];
			int selIndex = selection.splitAndErase();
			if (i == 0)
			{
				WParagraph ownerPara = selection.getOwnerParagraph();
				// The body part is pasted into the text body that owns the first selection's
				// paragraph, at that paragraph's index and at the erased item index.
				replacement.pasteAt(ownerPara.getOwnerTextBody(), ownerPara.getIndexInOwnerCollection(), selIndex);
			}
			else
				removeOwnerPara(selection);
		}
	}

	/** 
	 remove paragraph if it has not any items.
	 <param name="selection">The selection.</param>
	*/
	private void removeOwnerPara(TextSelection selection) throws Exception
	{
		WParagraph para = selection.getOwnerParagraph();
		// Only a paragraph with no items left is removed.
		if (para.getItems().getCount() == 0)
			para.removeSelf();
	}

	/** 
	 remove paragraph items.
	 <param name="paraItems">The para items.</param>
	 <param name="end">The end.</param>
	 <param name="startIndex">The start index.</param>
	 <param name="nextTr">The next text range.</param>
	*/
	private void removeInternalItems(ParagraphItemCollection paraItems, int end, int startIndex, OutSupport<WTextRange> nextTr) throws Exception
	{
		int nextTrEndIndex = 0;
		boolean last = false;
		nextTr.setValue(null);
		// The decrement and increment cancel, so every pass reads index startIndex, which after
		// each removal holds the next item.
		for (int i = startIndex; i < paraItems.getCount(); i--, i++)
		{
			// Items that are not text ranges are removed without a check. A text range ending past
			// end stops the loop and is kept as nextTr.
			nextTr.setValue((WTextRange)ObjectSupport.instanceOf(paraItems.get(i), WTextRange.class));
			if (nextTr.getValue() != null)
			{
				nextTrEndIndex = nextTr.getValue().getStartPos() + nextTr.getValue().getTextLength();
				if (nextTrEndIndex > end)
				{
					break;
				}
				else if (nextTrEndIndex == end)
					last = true;
			}
			paraItems.unsafeRemoveAt(i);
			// A range ending exactly at end is removed too, and nextTr becomes the item that
			// follows it, or null when none follows.
			if (last)
			{
				nextTr.setValue((WTextRange)(i < paraItems.getCount() ?
					(WTextRange)ObjectSupport.instanceOf(paraItems.get(i), WTextRange.class) : null));
				break;
			}
		}
	}

	/** 
	 Corrects text range start position for paragraph items.
	 <param name="pItem">The paragraph item.</param>
	 <param name="startIndex">The start index.</param>
	 <param name="offset">The offset.</param>
	*/
	private void correctNextItems(ParagraphItem pItem, int startIndex, int offset) throws Exception
	{
		// Inside an inline content control, items after startIndex in that control are shifted
		// first. The owners are then walked upward, and later items in each enclosing control are
		// shifted. Once an item owned directly by the paragraph is reached, the paragraph items
		// after it are shifted and the walk ends.
		if (pItem.getOwner() instanceof InlineContentControl)
		{
			pItem.getDocument().updateStartPosOfInlineContentControlItems((InlineContentControl)ObjectSupport.instanceOf(pItem.getOwner(), InlineContentControl.class), startIndex + 1, offset);
			Entity ent = pItem;
			while (!(ent instanceof WParagraph) && ent != null)
			{
				ent = ent.getOwner();
				if (ent.getOwner() instanceof WParagraph)
				{
					pItem.getDocument().updateStartPosOfParaItems((ParagraphItem)ObjectSupport.instanceOf(ent, ParagraphItem.class), offset);
					break;
				}
				else if (ent.getOwner() instanceof InlineContentControl)
					pItem.getDocument().updateStartPosOfInlineContentControlItems((InlineContentControl)ObjectSupport.instanceOf(ent.getOwner(), InlineContentControl.class), ent.Index + 1, offset);
			}
		}
		else
		{
			// A paragraph-level item passes pItem and offset straight to the document's
			// paragraph-item position update.
			pItem.getDocument().updateStartPosOfParaItems(pItem, offset);
		}
	}
}
