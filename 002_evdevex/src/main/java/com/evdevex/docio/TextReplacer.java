/*
 * Performs regex search-and-replace on paragraph content, and replaces multi-paragraph selections
 * with text, another selection or a body part. replace edits a paragraph's text in place, then
 * repairs its runs: it finds the text ranges holding each match, removes ranges the match
 * swallowed, trims the range after it and shifts later start positions. It then recurses into
 * nested bodies among the items, such as comments, footnotes, text boxes, shapes and content
 * controls. The document's replace-first setting cuts every path short after the first successful
 * replacement.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.DefaultSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchCollectionSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

class TextReplacer
{
	/**
	 * Each thread lazily gets its own instance through getInstance, so one instance is not shared
	 * between threads.
	 */
	public static ThreadLocal<TextReplacer> m_instance = new ThreadLocal<TextReplacer>()
	{
		 protected TextReplacer initialValue(){return null;};
	};

	public static TextReplacer getInstance() throws Exception 
	{
		if(m_instance.get() == null)
		{
			m_instance.set(new TextReplacer());
		}
		return m_instance.get();
	}

	public int replace(WParagraph para, Pattern pattern, String replacement) throws Exception
	{
		MatchCollectionSupport matches = null;
		String text = para.getText();
		if (!StringSupport.isNullOrEmpty(text))
			matches = MatchSupport.mkMatches(pattern, text);
		// Match indices refer to the text before any edit, so offset accumulates each
		// replacement's length change to move later matches. Replacing a 5-character match with 2
		// characters gives currOffset -3, so a match first found at 20 is handled at 17.
		int retCount = 0;
		if (matches != null && matches.getCount() > 0)
		{
			int offset = 0;
			int currOffset = 0;
			int repLength = replacement.length();

			int mStart = 0;
			int mLength = 0;
			int mEnd = 0;

			for (Object mobj : matches)
			{
				MatchSupport m = (MatchSupport)mobj;

				mStart = m.getIndex() + offset;
				mLength = m.length();
				currOffset = repLength - m.length();
				mEnd = mStart + m.length();

				int startIndex = 0;

				OutSupport<WTextRange> trOut = new OutSupport<WTextRange>(WTextRange.class);
				OutSupport<Integer> startIndexOut = new OutSupport<Integer>(Integer.class);

				// Get Start Text Range
				WTextRange tr = (WTextRange)DefaultSupport.getDefaultValue(WTextRange.class);

				// Replacement happens only when the match's first and last characters lie in
				// ranges with the same owner; otherwise the match is skipped and offset stays
				// unchanged.
				if (ensureStartAndEndOwner(para, mStart, mEnd, trOut, startIndexOut))
				{
					tr = trOut.isValueUpdated() ? trOut.getValue() : tr;
					startIndex = startIndexOut.getValue();
					para.replaceWithoutCorrection(mStart, mLength, replacement);
					retCount++;

					int trEndIndex = tr.getStartPos() + tr.getTextLength();

					// When the start range belongs to a line break, the range takes the break's
					// place in the paragraph, takes the break's start and end positions and
					// becomes owned by the paragraph directly.
					if (tr.getOwner() instanceof Break && ObjectSupport.instanceOf((tr.getOwner()), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
					{
						trEndIndex = ObjectSupport.instanceOf((tr.getOwner()), Break.class).getEndPos();
						tr.setStartPos(ObjectSupport.instanceOf((tr.getOwner()), Break.class).getStartPos());
						int breakIndex = tr.getOwner().getIndexInOwnerCollection();
						para.getItems().unsafeRemoveAt(breakIndex);
						para.getItems().insertToInnerList(breakIndex, tr);
						tr.setOwner(para);
						tr.setTextLength(trEndIndex - tr.getStartPos());
					}

					tr.setSafeText(false);
					ParagraphItem item = tr;

					// If the start range already covers the whole match, only its length changes
					// by currOffset; otherwise the items after it that the match spans are removed
					// first.
					if (trEndIndex >= mStart + mLength)
					{
						tr.setTextLength(tr.getTextLength() + currOffset);
					}
					else
					{
						OutSupport<WTextRange> nextTrOut = new OutSupport<WTextRange>(WTextRange.class);
						WTextRange nextTr;

						if (tr.getOwner() instanceof InlineContentControl)
						{
							removeInternalItems(ObjectSupport.instanceOf((tr.getOwner()), InlineContentControl.class).getParagraphItems(), mStart + mLength, startIndex + 1, nextTrOut);
							nextTr = nextTrOut.getValue();
						}
						else
						{
							removeInternalItems(para.getItems(), mStart + mLength, startIndex + 1, nextTrOut);
							nextTr = nextTrOut.getValue();
						}

						mEnd = mStart + mLength;

						// The range reaching past the match end loses the matched part and starts
						// right after the replacement: a range starting at 10 with length 8 and a
						// match ending at 14 gets length 4 and start 14 + currOffset.
						if (nextTr != null)
						{
							nextTr.setTextLength(nextTr.getTextLength() - (mEnd - nextTr.getStartPos()));
							nextTr.setStartPos(mEnd + currOffset);
							startIndex++;
							item = nextTr;
						}
						// The start range now reaches the end of the replacement; with start 0,
						// mEnd 14 and currOffset -3 it ends up 11 long.
						tr.setTextLength(mEnd + currOffset - tr.getStartPos());
					}

					correctNextItems(item, startIndex, currOffset);
					offset += currOffset;

					if (para.getDocument().getReplaceFirst())
						break;
				}
				else
				{
					tr = trOut.getValue();
					startIndex = startIndexOut.getValue();
				}
			}
		}

		// Nested content is searched unless replace-first is set and a replacement has already
		// been made here.
		if (!para.getDocument().getReplaceFirst() || retCount <= 0)
			retCount += replaceInItems(para.getItems(), pattern, replacement);
		para.setIsTextReplaced(false);
		return retCount;
	}

	/**
	 * Looks up the range for one past the start position and the range for the end position, then
	 * leaves the start range in tr and its index in startIndex for the caller.
	 */
	private boolean ensureStartAndEndOwner(WParagraph para, int startCharPos, int endCharPos, OutSupport<WTextRange> tr, OutSupport<Integer> startIndex) throws Exception
	{
		startIndex.setValue(FindUtils.getStartRangeIndex(para, startCharPos + 1, tr));
		WTextRange startTextRange = tr.getValue();
		tr.setValue(null);
		FindUtils.getStartRangeIndex(para, endCharPos, tr);
		WTextRange endTextRange = tr.getValue();
		tr.setValue(null);
		tr.setValue(startTextRange);

		return FindUtils.ensureSameOwner(startTextRange, endTextRange);
	}

	private static int replaceInItems(ParagraphItemCollection items, Pattern pattern, String replacement)
		throws Exception
	{
		int matches = 0;

		for (Object itemObj : items)
		{
			ParagraphItem item = (ParagraphItem)itemObj;
			WTextBody tb = null;
			WComment comm;
			WFootnote foot;
			WTextBox tbox;

			// Dispatches on the entity type's name; only these four kinds yield a nested body to
			// search, and other items leave tb null.
			switch (item.getEntityType().toString())
			{
				case "Comment":
					comm = (WComment)item;
					tb = comm.getTextBody();
					break;
				case "Footnote":
					foot = (WFootnote)item;
					tb = foot.getTextBody();
					break;
				case "TextBox":
					tbox = (WTextBox)item;
					tb = tbox.getTextBoxBody();
					break;
				case "AutoShape":
					Shape shape = (Shape)item;
					tb = shape.getTextBody();
					break;
			}

			if (tb != null)
				matches += tb.replace(pattern, replacement);

			if (item instanceof InlineContentControl)
			{
				matches += replaceInItems(ObjectSupport.instanceOf((item), InlineContentControl.class).getParagraphItems(), pattern, replacement);
			}
			else if (item instanceof GroupShape)
			{
				GroupShape groupShape = (GroupShape)item;
				matches += replaceInItems(groupShape.getChildShapes(), pattern, replacement);
			}

			if (item.getDocument().getReplaceFirst() && matches > 0)
				return matches;
		}

		return matches;
	}

	private static int replaceInItems(ChildShapeCollection childShapes, Pattern pattern, String replacement)
		throws Exception
	{
		int matches = 0;
		for (Object childShapeObj : childShapes)
		{
			ChildShape childShape = (ChildShape)childShapeObj;

			// Group shapes are walked recursively; other child shapes are searched only when they
			// have a text body.
			if (childShape instanceof ChildGroupShape)
			{
				ChildGroupShape childGroupShape = (ChildGroupShape)childShape;
				matches += replaceInItems(childGroupShape.getChildShapes(), pattern, replacement);
			}
			else if (childShape.getHasTextBody())
			{
				matches += childShape.getTextBody().replace(pattern, replacement);
			}

			if (childShape.getDocument().getReplaceFirst() && matches > 0)
				return matches;
		}
		return matches;
	}

	void replaceSingleLine(TextSelection[] findText, String replacement)
		throws Exception
	{
		if (findText == null || Array.getLength(findText) == 0)
			return;

		TextSelection selection = null;
		WTextRange selRange = null;
		int lastSelIndex = Array.getLength(findText) - 1;

		selection = findText[0];

		// When the first selection spans its whole paragraph, a copy of its combined range is
		// kept, every selection is erased, emptied paragraphs before the last are removed, and the
		// copy is inserted at the start of the last paragraph carrying the replacement.
		if (ObjectSupport.equals(selection.getSelectedText(), selection.getOwnerParagraph().getText()))
		{
			WTextRange firstSelectionFirsttextRange = ObjectSupport.instanceOf((selection.getAsOneRange()).clone(), WTextRange.class);
			WParagraph lastSelectionOwnerPara = findText[lastSelIndex].getOwnerParagraph();

			for (int i = 0; i <= lastSelIndex; i++)
			{
				selection = findText[i];

				selection.splitAndErase();

				if (i == lastSelIndex)
				{
					lastSelectionOwnerPara.getChildEntities().insert(0, firstSelectionFirsttextRange);
					firstSelectionFirsttextRange.setText(replacement);
				}
				else
				{
					removeOwnerPara(selection);
				}
			}
		}
		else
		{
			// Otherwise selections are erased from the last back to the second, dropping
			// paragraphs left empty, and the first selection's combined range receives the
			// replacement text.
			for (int i = lastSelIndex; i > 0; i--)
			{
				selection = findText[i];

				selection.splitAndErase();
				removeOwnerPara(selection);
			}

			selection = findText[0];
			selRange = selection.getAsOneRange();
			selRange.setText(replacement);
		}
	}

	void replaceSingleLine(TextSelection[] findText, TextSelection replacement)
		throws Exception
	{
		if (findText == null || Array.getLength(findText) == 0)
		{
			return;
		}

		TextSelection selection = null;
		int lastSelIndex = Array.getLength(findText) - 1;
		int selIndex;

		selection = findText[0];

		if (ObjectSupport.equals(selection.getSelectedText(), selection.getOwnerParagraph().getText()))
		{
			for (int i = 0; i <= lastSelIndex; i++)
			{
				selection = findText[i];
				// The index returned by splitAndErase is where the replacement is copied into the
				// owner paragraph.
				selIndex = selection.splitAndErase();

				if (i == lastSelIndex)
				{
					WParagraph ownerPara = selection.getOwnerParagraph();
					replacement.copyTo(ownerPara, selIndex, false, null);
				}
				else
				{
					removeOwnerPara(selection);
				}
			}
		}
		else
		{
			for (int i = lastSelIndex; i >= 0; i--)
			{
				selection = findText[i];
				selIndex = selection.splitAndErase();

				if (i == 0)
				{
					WParagraph ownerPara = selection.getOwnerParagraph();
					replacement.copyTo(ownerPara, selIndex, false, null);
				}
				else
				{
					removeOwnerPara(selection);
				}
			}
		}
	}

	void replaceSingleLine(TextSelection[] findText, TextBodyPart replacement)
		throws Exception
	{
		if (findText == null || Array.getLength(findText) == 0)
		{
			return;
		}

		TextSelection selection = null;
		int lastSelIndex = Array.getLength(findText) - 1;
		int selIndex;

		// Walks backward so the first selection is handled last; the body part is pasted into its
		// paragraph's text body at that paragraph's position and at the index left by erasing.
		for (int i = lastSelIndex; i >= 0; i--)
		{
			selection = findText[i];
			selIndex = selection.splitAndErase();

			if (i == 0)
			{
				WParagraph ownerPara = selection.getOwnerParagraph();
				replacement.pasteAt(ownerPara.getOwnerTextBody(), ownerPara.getIndexInOwnerCollection(), selIndex);
			}
			else
			{
				removeOwnerPara(selection);
			}
		}
	}

	private void removeOwnerPara(TextSelection selection)
		throws Exception
	{
		WParagraph para = selection.getOwnerParagraph();

		// A paragraph is removed only once erasing has left it with no items, so paragraphs still
		// holding content survive.
		if (para.getItems().getCount() == 0)
		{
			para.removeSelf();
		}
	}

	private void removeInternalItems(ParagraphItemCollection paraItems, int end, int startIndex, OutSupport<WTextRange> nextTr)
		throws Exception
	{
		int nextTrEndIndex = 0;
		boolean last = false;
		nextTr.setValue(null);

		// The index never advances, because each removal shifts the next item into position i. The
		// loop stops at a range ending past the match end, which is kept as nextTr; a range ending
		// exactly at it is removed too, and nextTr becomes the following item if that is a text
		// range.
		for (int i = startIndex; i < paraItems.getCount(); i--, i++)
		{
			nextTr.setValue(ObjectSupport.instanceOf((paraItems.get(i)), WTextRange.class));

			if (nextTr.getValue() != null)
			{
				nextTrEndIndex = nextTr.getValue().getStartPos() + nextTr.getValue().getTextLength();

				if (nextTrEndIndex > end)
					return;
				else if (nextTrEndIndex == end)
					last = true;
			}

			paraItems.unsafeRemoveAt(i);

			if (last)
			{
				nextTr.setValue((i < paraItems.getCount() ? ObjectSupport.instanceOf((paraItems.get(i)), WTextRange.class) : null));
				break;
			}
		}
	}

	private void correctNextItems(ParagraphItem pItem, int startIndex, int offset)
		throws Exception
	{
		if (pItem.getOwner() instanceof InlineContentControl)
		{
			// Inside a content control, its items after startIndex are shifted first; the walk
			// then climbs owners, shifting items after each nested control, and at the ancestor
			// placed directly in a paragraph shifts the paragraph's later items and stops.
			pItem.getDocument().updateStartPosOfInlineContentControlItems(ObjectSupport.instanceOf((pItem.getOwner()), InlineContentControl.class), startIndex + 1, offset);

			// Update Owner Collection start pos.
			Entity ent = pItem;

			while (!(ent instanceof WParagraph) && ent != null)
			{
				ent = ent.getOwner();

				if (ent.getOwner() instanceof WParagraph)
				{
					pItem.getDocument().updateStartPosOfParaItems(ObjectSupport.instanceOf((ent), ParagraphItem.class), offset);
					return;
				}
				else if (ent.getOwner() instanceof InlineContentControl)
					pItem.getDocument().updateStartPosOfInlineContentControlItems(ObjectSupport.instanceOf((ent.getOwner()), InlineContentControl.class), ent.Index + 1, offset);
			}

			return;
		}

		// Outside content controls only the paragraph items after pItem are shifted by offset.
		pItem.getDocument().updateStartPosOfParaItems(pItem, offset);
	}
}
