/*
 * Holds one math object inside a paragraph or inline content control and keeps its layout,
 * formatting, comparison and text form in step with its OfficeMathParagraph. Whether the math is
 * inline or display is not stored. It is worked out on demand from the renderable items beside the
 * math in the owner's item list, and from Break run elements at the start of the first OfficeMath
 * or the end of the last one. changeToDisplay and changeToInline switch between the two layouts by
 * inserting or removing Break items and single-space text ranges around the math. applyBaseFormat
 * walks the whole math tree and passes the owner paragraph's break format to the run items. The
 * compare overloads walk this tree alongside a second math's tree while both documents are flagged
 * as comparing, and the getAsString overloads flatten the same tree into a semicolon-separated
 * string.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.util.Iterator;

/** 
 Represents class with all the properties required for Math
 */
public class WMath extends ParagraphItem {
	/** 
	 Returns the instance of OfficeMathParagraph which contains all the OfficeMath object.
	 */
	public IOfficeMathParagraph getMathParagraph() throws Exception {
		// Returns the field as it is, so callers get the live math paragraph and can edit it;
		// after close it is null.
		return m_mathPara;
	}

	/**
	 * Created with this WMath as its owner; cloneImpl replaces it with a copy owned by the clone,
	 * and close sets it to null.
	 */
	private OfficeMathParagraph m_mathPara = new OfficeMathParagraph(
			this);

	/** 
	 Gets the type of the current entity. Read only.
	 */
	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.Math;
	}

	/** 
	 Gets a value indicating whether the math is in inline or display layout.
	 */
	public boolean getIsInline() throws Exception {
		// Not cached: each call rescans the owner's items through checkMathIsInline, so the answer
		// reflects any edit made to the paragraph since the last call.
		return checkMathIsInline();
	}

	/** 
	 Initializes a new instance of the WMath class.
	 */
	public WMath(IWordDocument doc) throws Exception {
		// The cast means the document must be a WordDocument at run time; any other IWordDocument
		// implementation ends in a ClassCastException here.
		super((WordDocument) doc);

		// The default character format is owned by this math and is then set to a fixed math font
		// in italic; both setters go through a checked cast of the format just stored.
		m_mathPara.setDefaultMathCharacterFormat(new WCharacterFormat(doc, this));

		ObjectSupport.instanceOf(m_mathPara.getDefaultMathCharacterFormat(), WCharacterFormat.class)
				.setFontName("Cambria Math");
		ObjectSupport.instanceOf(m_mathPara.getDefaultMathCharacterFormat(), WCharacterFormat.class)
				.setItalic(true);
		// Kept so that changeToDisplay, changeToInline and the helpers they call can create Break
		// and text range items for the same document.
		m_doc = doc;

	}

	@Override
	protected Object cloneImpl() throws Exception {
		// The base clone still points at this object's math paragraph, so the next lines give the
		// clone its own copy.
		WMath math = (WMath) super.cloneImpl();

		math.m_mathPara = m_mathPara.clone();

		// Without resetting the owner, the copied math paragraph would still report the original
		// WMath as its owner.
		ObjectSupport.instanceOf(math.getMathParagraph(), OfficeMathParagraph.class)
				.setOwner(math);
		return math;
	}

	@Override
	void close() throws Exception {
		// The null check makes a second close skip the math paragraph, while super.close still
		// runs every time.
		if (m_mathPara != null) {
			m_mathPara.close();
			m_mathPara = null;
		}

		super.close();
	}

	/** 
	 Changes the layout of the OfficeMath object to Display from Inline.
	 */
	public void changeToDisplay() throws Exception {
		// Does nothing for a math that is already display. Otherwise it finds the math in its
		// owner's item list and adds breaks so that the math stands on its own line, choosing the
		// case from which sides have renderable items. When neither side has one, no item is
		// added. paraItems is filled only when the owner is a WParagraph or an
		// InlineContentControl.
		if (getIsInline() == true) {
			ParagraphItemCollection paraItems = null;
			if (getOwner() instanceof WParagraph)
				paraItems = ObjectSupport.instanceOf(getOwner(), WParagraph.class).getItems();
			else if (getOwner() instanceof InlineContentControl)
				paraItems = ObjectSupport.instanceOf(getOwner(), InlineContentControl.class)
						.getParagraphItems();
			// Position of the math in its owner's list; every insert below is made relative to
			// this index.
			int mathIndex = paraItems.indexOf(this);

			boolean isBeforeParaItemAvailable = hasRenderableItemBeforeMath(mathIndex, paraItems);
			boolean isAfterParaItemAvailable = hasRenderableItemAfterMath(mathIndex, paraItems);

			// Content only before the math: a Break inserted at the math's own index lands just
			// before it and shifts the math one place right. Example: [Text, Math] becomes [Text,
			// Break, Math].
			if (isBeforeParaItemAvailable == true && isAfterParaItemAvailable == false) {
				Break mathBreak = new Break(m_doc);
				paraItems.insert(mathIndex, mathBreak);
				return;
			}
			// Content only after the math: a single-space text range that turns out to be the last
			// renderable item after the math is removed instead; otherwise a Break goes right
			// after the math.
			if (isBeforeParaItemAvailable == false && isAfterParaItemAvailable == true) {
				boolean hasOtherRenderableItems = false;
				int textRangeIndex = -1;
				// A trailing single-space text range is removed instead of inserting a break
				for (int i = mathIndex + 1; i < paraItems.getCount(); i++) {
					// Only renderable items decide the case, so bookmark and editable-range
					// markers are stepped over. A renderable item that is not a text range of
					// exactly one space means real content follows.
					if (isRenderableItem(ObjectSupport.instanceOf(paraItems.get(i), ParagraphItem.class)) == true) {
						WTextRange textRange = ObjectSupport.instanceOf(paraItems.get(i), WTextRange.class);
						if (textRange != null && ObjectSupport.equals(textRange.getText(), " ")) {
							textRangeIndex = i;
							// Looks past the space for any further renderable item. If one is
							// found, the outer loop carries on from the next index, so a later
							// space range can still become the candidate.
							for (int j = i + 1; j < paraItems.getCount(); j++) {
								hasOtherRenderableItems = isRenderableItem(ObjectSupport.instanceOf(paraItems.get(j), ParagraphItem.class));
								if (hasOtherRenderableItems == true) {
									break;
								}
							}

							if (hasOtherRenderableItems == false) {
								break;
							}

						} else {
							hasOtherRenderableItems = true;
							break;
						}

					}
				}
				// Example: [Math, BookmarkEnd, ' '] finds the space at index 2 with nothing
				// renderable after it, so the space is removed and no Break is added.
				if (hasOtherRenderableItems == false && textRangeIndex != -1) {
					paraItems.get(textRangeIndex).removeSelf();

					return;
				}
				// Reached when real content follows the math; [Math, Text] becomes [Math, Break,
				// Text].
				Break item = new Break(m_doc);
				paraItems.insert(mathIndex + 1, item);
				return;
			}
			if (isBeforeParaItemAvailable == true && isAfterParaItemAvailable == true) {

				// Content on both sides: the Break after the math is inserted first, while
				// mathIndex still points at the math. Inserting the leading Break first would
				// shift the math right, and both Breaks would end up in front of it. Example:
				// [Text, Math, Text] becomes [Text, Break, Math, Break, Text].
				Break item = new Break(m_doc);
				paraItems.insert(mathIndex + 1, item);
				item = new Break(m_doc);
				paraItems.insert(mathIndex, item);
				return;
			}
		}
	}

	/** 
	 Gets the math as an image. Always returns null.
	 */
	byte[] getAsImage() throws Exception {
		return null;
	}

	/**
	 * Bookmark starts and ends and editable range starts and ends are the only entity types
	 * treated as not renderable; every other type, breaks included, counts as content.
	 */
	boolean isRenderableItem(ParagraphItem item) throws Exception {
		if (item.getEntityType().getEnumValue() != EntityType.BookmarkStart.getEnumValue()
				&& item.getEntityType().getEnumValue() != EntityType.BookmarkEnd.getEnumValue()
				&& item.getEntityType().getEnumValue() != EntityType.EditableRangeStart.getEnumValue()
				&& item.getEntityType().getEnumValue() != EntityType.EditableRangeEnd.getEnumValue()) {
			return true;
		} else {
			return false;
		}
	}

	/** 
	 Changes the layout of  OfficeMath object to Inline from Display.
	 */
	public void changeToInline() throws Exception {
		// Does nothing for a math that is already inline. Otherwise it undoes what changeToDisplay
		// adds: breaks on the side where content sits are removed, and a single-space text range
		// is placed after the math when nothing renderable would follow it.
		if (getIsInline() == false) {
			ParagraphItemCollection paraItems = null;
			if (getOwner() instanceof WParagraph)
				paraItems = ObjectSupport.instanceOf(getOwner(), WParagraph.class).getItems();
			else if (getOwner() instanceof InlineContentControl)
				paraItems = ObjectSupport.instanceOf(getOwner(), InlineContentControl.class)
						.getParagraphItems();
			int mathIndex = paraItems.indexOf(this);

			boolean isBeforeParaItemAvailable = hasRenderableItemBeforeMath(mathIndex, paraItems);
			boolean isAfterParaItemAvailable = hasRenderableItemAfterMath(mathIndex, paraItems);

			// No content on either side: a space placed right after the math gives it a renderable
			// neighbour on the following side.
			if ((isBeforeParaItemAvailable == false) && (isAfterParaItemAvailable == false)) {
				addEmptyTextRange(paraItems, mathIndex + 1);
			} else if (isBeforeParaItemAvailable == true && isAfterParaItemAvailable == false) {
				// Content only before the math: the break separating that content from the math
				// goes, and removePreviousBreak adds a trailing space if nothing renderable is
				// left after the math.
				removePreviousBreak(mathIndex, paraItems);
			} else if (isBeforeParaItemAvailable == false) {
				// Here the math has content after it only, since the case with content on neither
				// side was taken above.
				removeNextBreak(paraItems);
			} else if ((isBeforeParaItemAvailable == true && isAfterParaItemAvailable == true)) {
				// Both sides: the leading break is removed first. removeNextBreak looks up the
				// math's index again, so the shift caused by the first removal does not misplace
				// the second.
				removePreviousBreak(mathIndex, paraItems);

				removeNextBreak(paraItems);
			}
		}
	}

	/**
	 * Counts a Break held as the last run element of the last OfficeMath as content after the
	 * math, without looking at the paragraph. Otherwise it scans forward from the item after the
	 * math and stops at the first renderable item; markers alone or the end of the list give
	 * false. Example: [Math, BookmarkStart, Text] returns true at index 2.
	 */
	private boolean hasRenderableItemAfterMath(int mathIndex, ParagraphItemCollection paraItems) throws Exception {
		boolean isAfterParaItemAvailable = false;
		int lastMathIndex = getMathParagraph().getMaths().getCount() - 1;
		// functionIndex is -1 when the last OfficeMath has no functions, and in that case the run
		// element stays null.
		int functionIndex = getMathParagraph().getMaths().get(lastMathIndex).getFunctions().getCount() - 1;
		IOfficeMathRunElement mathParaItem = null;
		if (functionIndex != -1)
			mathParaItem = ObjectSupport.instanceOf(getMathParagraph().getMaths().get(lastMathIndex).getFunctions().get(functionIndex), IOfficeMathRunElement.class);

		// The fallback scan runs when the last function is not a run element, holds no paragraph
		// item, or holds one that is not a Break.
		if (mathParaItem == null || !(mathParaItem.getItem() instanceof ParagraphItem)
				|| ObjectSupport.instanceOf(mathParaItem.getItem(), ParagraphItem.class).getEntityType().getEnumValue() != EntityType.Break.getEnumValue()) {
			for (int i = mathIndex + 1; i < paraItems.getCount(); i++) {
				isAfterParaItemAvailable = isRenderableItem(ObjectSupport.instanceOf(paraItems.get(i), ParagraphItem.class));
				if (isAfterParaItemAvailable == true)
					break;
			}
		} else
			isAfterParaItemAvailable = true;
		return isAfterParaItemAvailable;
	}

	/**
	 * Mirror of hasRenderableItemAfterMath for the start of the math. A Break held by the first
	 * run element of the first OfficeMath counts as content before; otherwise the scan walks
	 * backward from the item before the math down to index 0.
	 */
	private boolean hasRenderableItemBeforeMath(int mathIndex, ParagraphItemCollection paraItems) throws Exception {
		boolean isBeforeParaItemAvailable = false;

		IOfficeMathRunElement mathParaItem = null;

		// A first OfficeMath with no functions leaves the run element null and goes straight to
		// the scan.
		if (getMathParagraph().getMaths().get(0).getFunctions().getCount() != 0)
			mathParaItem = ObjectSupport.instanceOf(getMathParagraph().getMaths().get(0).getFunctions().get(0), IOfficeMathRunElement.class);

		if (mathParaItem == null || !(mathParaItem.getItem() instanceof ParagraphItem)
				|| ObjectSupport.instanceOf(mathParaItem.getItem(), ParagraphItem.class).getEntityType().getEnumValue() != EntityType.Break.getEnumValue()) {
			for (int i = mathIndex - 1; i >= 0; i--) {
				isBeforeParaItemAvailable = isRenderableItem(ObjectSupport.instanceOf(paraItems.get(i), ParagraphItem.class));
				if (isBeforeParaItemAvailable == true)
					break;
			}
		} else
			isBeforeParaItemAvailable = true;
		return isBeforeParaItemAvailable;
	}

	/**
	 * Removes the break that puts the math on a new line after the content before it, preferring a
	 * Break inside the math's own first run element over one in the paragraph. After the removal
	 * it makes sure some renderable item follows the math.
	 */
	private void removePreviousBreak(int mathIndex, ParagraphItemCollection paraItems) throws Exception {
		// Reads the first function without a count check, so the first OfficeMath must hold at
		// least one function when this runs.
		IOfficeMathRunElement mathParaItem = ObjectSupport.instanceOf(getMathParagraph().getMaths().get(0).getFunctions().get(0), IOfficeMathRunElement.class);
		if (mathParaItem != null && mathParaItem.getItem() instanceof ParagraphItem
				&& ObjectSupport.instanceOf(mathParaItem.getItem(), ParagraphItem.class).getEntityType().getEnumValue() == EntityType.Break.getEnumValue()) {
			getMathParagraph().getMaths().get(0).getFunctions().remove(mathParaItem);
		} else {
			// The backward search takes the nearest Break before the math, whatever lies between,
			// renderable or not; if there is none, nothing is removed.
			int beforeBreakIndex = -1;
			for (int i = mathIndex - 1; i >= 0; i--) {
				if (paraItems.get(i).getEntityType().getEnumValue() == EntityType.Break.getEnumValue()) {
					beforeBreakIndex = i;
					break;
				}
			}
			if (beforeBreakIndex != -1)
				paraItems.removeAt(beforeBreakIndex);
		}
		// Removing an item in front of the math moves the math one place left, so its index is
		// read again before looking past it.
		mathIndex = paraItems.indexOf(this);
		// Example: [Text, Break, Math] loses the Break and becomes [Text, Math]; the math is now
		// last, so a space range is added at index 2.
		if ((mathIndex + 1) < paraItems.getCount()) {
			boolean isAfterMathItemAvailable = false;
			for (int i = mathIndex + 1; i < paraItems.getCount(); i++) {
				if (isRenderableItem(ObjectSupport.instanceOf(paraItems.get(i), ParagraphItem.class)) == true) {
					isAfterMathItemAvailable = true;
					break;
				}
			}
			if (!isAfterMathItemAvailable) {
				// Only markers follow the math, so the space goes directly after it, ahead of
				// those markers.
				addEmptyTextRange(paraItems, mathIndex + 1);
			}
		} else
			addEmptyTextRange(paraItems, mathIndex + 1);
	}

	/**
	 * Despite the parameter name, the second argument is the insert position; callers pass the
	 * index just past the math. The text range holds one space, which isRenderableItem counts as
	 * content.
	 */
	private void addEmptyTextRange(ParagraphItemCollection paraItems, int mathIndex) throws Exception {
		WTextRange textRange = new WTextRange(m_doc);
		textRange.setText(" ");
		paraItems.insert(mathIndex, textRange);
	}

	/**
	 * Removes the break that separates the math from the content after it, preferring a Break held
	 * in the last run element of the last OfficeMath. It then makes sure something renderable
	 * follows the math, as removePreviousBreak does.
	 */
	private void removeNextBreak(ParagraphItemCollection paraItems) throws Exception {
		// Read fresh, because changeToInline may have just removed an item before the math.
		int mathIndex = paraItems.indexOf(this);
		int lastMathIndex = getMathParagraph().getMaths().getCount() - 1;
		int functionIndex = getMathParagraph().getMaths().get(lastMathIndex).getFunctions().getCount() - 1;
		IOfficeMathRunElement mathParaItem = null;
		if (functionIndex != -1)
			mathParaItem = ObjectSupport.instanceOf(getMathParagraph().getMaths().get(lastMathIndex).getFunctions().get(functionIndex), IOfficeMathRunElement.class);
		if (mathParaItem != null && mathParaItem.getItem() instanceof ParagraphItem
				&& ObjectSupport.instanceOf(mathParaItem.getItem(), ParagraphItem.class).getEntityType().getEnumValue() == EntityType.Break.getEnumValue()) {
			getMathParagraph().getMaths().get(lastMathIndex).getFunctions().remove(mathParaItem);
		} else {
			// Walks forward past other renderable items and markers and removes the first Break it
			// finds, so [Math, Text, Break] loses the Break after Text.
			int i = mathIndex + 1;
			while (i < paraItems.getCount()) {
				if (isRenderableItem(ObjectSupport.instanceOf(paraItems.get(i), ParagraphItem.class)) == true
						&& paraItems.get(i).getEntityType().getEnumValue() == EntityType.Break.getEnumValue()) {
					paraItems.get(i).removeSelf();
					break;
				}
				i++;
			}
		}

		// Index read again after the removal; it is unchanged when the removed item lay after the
		// math or inside its math tree.
		mathIndex = paraItems.indexOf(this);
		if ((mathIndex + 1) < paraItems.getCount()) {
			boolean isAfterMathItemAvailable = false;
			for (int i = mathIndex + 1; i < paraItems.getCount(); i++) {
				if (isRenderableItem(ObjectSupport.instanceOf(paraItems.get(i), ParagraphItem.class)) == true) {
					isAfterMathItemAvailable = true;
					break;
				}
			}
			if (!isAfterMathItemAvailable) {
				addEmptyTextRange(paraItems, mathIndex + 1);
			}
		} else
			addEmptyTextRange(paraItems, mathIndex + 1);
	}

	/**
	 * Visits every OfficeMath of the math paragraph in order and walks down through nested
	 * functions. Only run elements are changed; the other function kinds just lead to the
	 * OfficeMath parts they contain.
	 */
	void applyBaseFormat() throws Exception {
		for (int i = 0; i < getMathParagraph().getMaths().getCount(); i++) {
			IOfficeMath officeMath = getMathParagraph().getMaths().get(i);
			iterateOfficeMath(officeMath);
		}
	}

	private void iterateOfficeMath(IOfficeMath officeMath) throws Exception {
		for (int j = 0; j < officeMath.getFunctions().getCount(); j++) {
			IOfficeMathFunctionBase officeMathFunctionBase = officeMath.getFunctions().get(j);
			iterateIntoFunction(officeMathFunctionBase);
		}
	}

	private void iterateIntoFunction(IOfficeMathFunctionBase officeMathFunction) throws Exception {
		// Dispatches on the text of the function's type; a type name with no case below is
		// skipped, and its contents are not visited.
		switch (officeMathFunction.getType().toString()) {
		case "Delimiter":
			IOfficeMathDelimiter mathDelimiter = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathDelimiter.class);
			for (int i = 0; i < mathDelimiter.getEquation().getCount(); i++) {
				iterateOfficeMath(mathDelimiter.getEquation().get(i));
			}
			break;
		case "EquationArray":
			IOfficeMathEquationArray mathEqArray = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathEquationArray.class);
			for (int i = 0; i < mathEqArray.getEquation().getCount(); i++) {
				iterateOfficeMath(mathEqArray.getEquation().get(i));
			}
			break;
		case "Fraction":
			IOfficeMathFraction mathFraction = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathFraction.class);
			iterateOfficeMath(mathFraction.getNumerator());
			iterateOfficeMath(mathFraction.getDenominator());
			break;
		case "Function":
			IOfficeMathFunction mathFunc = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathFunction.class);
			iterateOfficeMath(mathFunc.getFunctionName());
			iterateOfficeMath(mathFunc.getEquation());
			break;
		case "Limit":
			IOfficeMathLimit officeMathLimit = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathLimit.class);
			iterateOfficeMath(officeMathLimit.getEquation());
			iterateOfficeMath(officeMathLimit.getLimit());
			break;
		case "Matrix":
			IOfficeMathMatrix mathMatrix = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathMatrix.class);
			for (int i = 0; i < mathMatrix.getRows().getCount(); i++) {
				// Matrix arguments are reached row by row; the columns collection is not walked
				// here.
				for (int j = 0; j < ObjectSupport.instanceOf(mathMatrix.getRows().get(i), OfficeMathMatrixRow.class).getArguments().getCount(); j++) {
					iterateOfficeMath(ObjectSupport.instanceOf(mathMatrix.getRows().get(i), OfficeMathMatrixRow.class).getArguments().get(j));
				}
			}
			break;
		case "NArray":
			IOfficeMathNArray mathNAry = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathNArray.class);
			iterateOfficeMath(mathNAry.getSubscript());
			iterateOfficeMath(mathNAry.getSuperscript());
			iterateOfficeMath(mathNAry.getEquation());
			break;
		case "Radical":
			IOfficeMathRadical mathRadical = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathRadical.class);
			iterateOfficeMath(mathRadical.getDegree());
			iterateOfficeMath(mathRadical.getEquation());
			break;
		case "Box":
			iterateOfficeMath(ObjectSupport.instanceOf(officeMathFunction, IOfficeMathBox.class).getEquation());
			break;
		case "LeftSubSuperscript":
			OfficeMathLeftScript officeMathLeftScript = ObjectSupport.instanceOf(officeMathFunction, OfficeMathLeftScript.class);
			iterateOfficeMath(officeMathLeftScript.getSubscript());
			iterateOfficeMath(officeMathLeftScript.getSuperscript());
			iterateOfficeMath(officeMathLeftScript.getEquation());
			break;
		case "SubSuperscript":
			IOfficeMathScript officeMathScript = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathScript.class);
			iterateOfficeMath(officeMathScript.getEquation());
			iterateOfficeMath(officeMathScript.getScript());
			break;
		case "RightSubSuperscript":
			IOfficeMathRightScript officeMathRightScript = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathRightScript.class);
			iterateOfficeMath(officeMathRightScript.getEquation());
			iterateOfficeMath(officeMathRightScript.getSubscript());
			iterateOfficeMath(officeMathRightScript.getSuperscript());
			break;
		case "Accent":
			iterateOfficeMath(ObjectSupport.instanceOf(officeMathFunction, IOfficeMathAccent.class).getEquation());
			break;
		case "BorderBox":
			iterateOfficeMath(ObjectSupport.instanceOf(officeMathFunction, IOfficeMathBorderBox.class).getEquation());
			break;
		case "Bar":
			iterateOfficeMath(ObjectSupport.instanceOf(officeMathFunction, IOfficeMathBar.class).getEquation());
			break;
		case "Phantom":
			iterateOfficeMath(ObjectSupport.instanceOf(officeMathFunction, IOfficeMathPhantom.class).getEquation());
			break;
		case "GroupCharacter":
			iterateOfficeMath(ObjectSupport.instanceOf(officeMathFunction, IOfficeMathGroupCharacter.class).getEquation());
			break;
		case "RunElement":
			IOfficeMathRunElement officeMathRunElement = ObjectSupport.instanceOf(officeMathFunction, IOfficeMathRunElement.class);
			// Every link of the chain is checked for null. A run with no item, an item without its
			// own character format, or a math with no owner paragraph or no base format on the
			// paragraph's break format is left untouched. Otherwise the break format's base is
			// passed to applyBase on the run item's format.
			if (officeMathRunElement.getItem() != null && ObjectSupport.instanceOf(officeMathRunElement.getItem(), ParagraphItem.class).getParaItemCharFormat() != null && this.getOwnerParagraph() != null && this.getOwnerParagraph().getBreakCharacterFormat() != null && this.getOwnerParagraph().getBreakCharacterFormat().getBaseFormat() != null) {
				ObjectSupport.instanceOf(officeMathRunElement.getItem(), ParagraphItem.class).getParaItemCharFormat().applyBase(this.getOwnerParagraph().getBreakCharacterFormat().getBaseFormat());
			}
			break;
		}
	}

	/**
	 * Decides the layout from the math's neighbours. When a side has content, the math is display
	 * if the nearest renderable item on that side is a Break, and inline otherwise. With no
	 * content on either side of its own list, a math inside an inline content control is judged by
	 * the items around the control in its paragraph. All other cases give false, meaning display.
	 */
	private boolean checkMathIsInline() throws Exception {
		ParagraphItemCollection paraItems = null;
		if (this.getOwner() instanceof WParagraph)
			paraItems = ObjectSupport.instanceOf(getOwner(), WParagraph.class).getItems();
		else if (this.getOwner() instanceof InlineContentControl)
			paraItems = ObjectSupport.instanceOf(getOwner(), InlineContentControl.class).getParagraphItems();
		// An empty or missing item list skips straight to the content control check.
		if (paraItems != null && paraItems.getCount() > 0) {
			int mathIndex = paraItems.indexOf(this);
			boolean isBeforeParaItemAvailable = hasRenderableItemBeforeMath(mathIndex, paraItems);
			boolean isAfterParaItemAvailable = hasRenderableItemAfterMath(mathIndex, paraItems);
			boolean isMathAfterBreak = isMathAfterBreak(mathIndex, paraItems);
			boolean isMathBeforeBreak = isMathBeforeBreak(paraItems);
			// Example: [Math, Break, Text] has content after only, and the next renderable item is
			// the Break, so the result is false.
			if (isBeforeParaItemAvailable == false && isAfterParaItemAvailable == true) {
				return !isMathBeforeBreak;
			}
			// Example: [Text, Math] has content before only; the nearest renderable item before is
			// Text, not a Break, so the math is inline.
			if (isBeforeParaItemAvailable == true && isAfterParaItemAvailable == false) {
				return !isMathAfterBreak;
			}
			// Content on both sides: a Break on either side is enough to make the math display.
			if (isBeforeParaItemAvailable == true) {
				return !isMathAfterBreak && !isMathBeforeBreak;
			}
		}
		if (this.getOwner() instanceof InlineContentControl && ObjectSupport.instanceOf(getOwner(), InlineContentControl.class).getOwnerParagraph() != null) {
			WParagraph paragraph = ObjectSupport.instanceOf(getOwner(), InlineContentControl.class).getOwnerParagraph();
			// This index comes from the paragraph's child entities and is then used against its
			// item collection. It locates the content control, not the math, so the checks look at
			// the neighbours of the whole control.
			int mathIndex = paragraph.getChildEntities().indexOf(this.getOwner());
			boolean isBeforeParaItemAvailable = hasRenderableItemBeforeMath(mathIndex, paragraph.getItems());
			boolean isAfterParaItemAvailable = hasRenderableItemAfterMath(mathIndex, paragraph.getItems());
			// Any renderable item beside the control makes the math inline; breaks next to the
			// control are not examined here.
			return isBeforeParaItemAvailable || isAfterParaItemAvailable ? true : false;
		}
		// A math alone in its paragraph, or with only markers around it, ends here as display.
		return false;

	}

	/**
	 * True when the math's own last run element holds a Break, or when the first renderable item
	 * after the math in the list is a Break. Markers are skipped, and reaching the end gives
	 * false.
	 */
	private boolean isMathBeforeBreak(ParagraphItemCollection paraItems) throws Exception {
		IOfficeMathRunElement mathParaItem = null;
		boolean hasBreak = false;
		int mathIndex = paraItems.indexOf(this);
		int lastMathIndex = getMathParagraph().getMaths().getCount() - 1;
		// Looks at the last function of the last OfficeMath; an empty last OfficeMath gives -1 and
		// skips the run element check.
		int functionIndex = getMathParagraph().getMaths().get(lastMathIndex).getFunctions().getCount() - 1;
		if (functionIndex != -1)
			mathParaItem = ObjectSupport.instanceOf(getMathParagraph().getMaths().get(lastMathIndex).getFunctions().get(functionIndex), IOfficeMathRunElement.class);
		if (mathParaItem != null && mathParaItem.getItem() instanceof ParagraphItem
				&& ObjectSupport.instanceOf(mathParaItem.getItem(), ParagraphItem.class).getEntityType().getEnumValue() == EntityType.Break.getEnumValue()) {
			hasBreak = true;
		}
		// Once hasBreak is already true, the loop stops at its first step. Otherwise the first
		// renderable item settles the answer and returns at once.
		for (int i = mathIndex + 1; i < paraItems.getCount(); i++) {
			if (hasBreak == false) {
				if (isRenderableItem(ObjectSupport.instanceOf(paraItems.get(i), ParagraphItem.class)) == true) {
					hasBreak = paraItems.get(i).getEntityType().getEnumValue() == EntityType.Break.getEnumValue();
					return hasBreak;
				}

			} else
				break;
		}

		return hasBreak;
	}

	/**
	 * Backward mirror of isMathBeforeBreak: the first run element of the first OfficeMath is
	 * checked for a Break, and then the nearest renderable item before the math decides.
	 */
	private boolean isMathAfterBreak(int mathIndex, ParagraphItemCollection paraItems) throws Exception {
		IOfficeMathRunElement mathParaItem = null;
		if (getMathParagraph().getMaths().get(0).getFunctions().getCount() != 0)
			mathParaItem = ObjectSupport.instanceOf(getMathParagraph().getMaths().get(0).getFunctions().get(0), IOfficeMathRunElement.class);
		if (mathParaItem != null && mathParaItem.getItem() instanceof ParagraphItem
				&& ObjectSupport.instanceOf(mathParaItem.getItem(), ParagraphItem.class).getEntityType().getEnumValue() == EntityType.Break.getEnumValue()) {
			return true;
		} else {
			// Markers before the math are skipped; reaching index 0 with no renderable item gives
			// false.
			for (int i = mathIndex - 1; i >= 0; i--) {
				if (isRenderableItem(ObjectSupport.instanceOf(paraItems.get(i), ParagraphItem.class)) == true) {
					return paraItems.get(i).getEntityType().getEnumValue() == EntityType.Break.getEnumValue();
				}
			}
		}
		return false;

	}

	/** 
	 Compares this math with the specified math.
	
	 @param revMath WMath
	 @return Returns True if the properties of the maths are the same, otherwise False.
	 */
	boolean compare(WMath revMath) throws Exception {
		// Both documents' comparing flags are saved before being forced on, so the finally block
		// can restore whatever they held, even when a check returns early or throws.
		boolean revComparing = revMath.getDocument().getIsComparing();
		boolean orgComparing = this.getDocument().getIsComparing();

		// The flags are raised before getIsInline and the tree walk below run, so any code that
		// reads them during those calls sees a comparison in progress.
		revMath.getDocument().setIsComparing(true);
		this.getDocument().setIsComparing(true);

		try {
		// Layout is compared first; an inline math never matches a display math, whatever their
		// content.
		if (this.getIsInline() != revMath.getIsInline()) {
			return false;
		}
		if (this.getMathParagraph() != null && revMath.getMathParagraph() == null) {
			return false;
		}
		if (this.getMathParagraph() == null && revMath.getMathParagraph() != null) {
			return false;
		}
		// When both paragraphs are present, the result of the paragraph comparison is returned
		// directly; reaching the final return means both were null.
		if (this.getMathParagraph() != null && revMath.getMathParagraph() != null) {
			return compare(ObjectSupport.instanceOf(this.getMathParagraph(), OfficeMathParagraph.class),
					ObjectSupport.instanceOf(revMath.getMathParagraph(), OfficeMathParagraph.class));
		}

		} finally {
		// Restored in reverse order. When both maths share one document, both saved values are the
		// same, so the order does not change the outcome.
		revMath.getDocument().setIsComparing(revComparing);
		this.getDocument().setIsComparing(orgComparing);
		}

		return true;
	}

	/**
	 * Compares the paragraph-level flag and justification, then the OfficeMath lists position by
	 * position; the same maths in a different order do not match.
	 */
	boolean compare(OfficeMathParagraph orgMathPara, OfficeMathParagraph revMathPara) throws Exception {
		if (orgMathPara.getIsDefault() != revMathPara.getIsDefault()) {
			return false;
		}

		if (orgMathPara.getJustification().getEnumValue() != revMathPara.getJustification().getEnumValue()) {
			return false;
		}

		if (orgMathPara.getMaths() != null && revMathPara.getMaths() == null) {
			return false;
		}

		if (orgMathPara.getMaths() == null && revMathPara.getMaths() != null) {
			return false;
		}

		// Different numbers of OfficeMath objects fail before any pair is examined.
		if (orgMathPara.getMaths().getCount() != revMathPara.getMaths().getCount()) {
			return false;
		}

		if (orgMathPara.getMaths() != null && revMathPara.getMaths() != null) {
			// Stops at the first pair that differs.
			for (int i = 0; i < orgMathPara.getMaths().getCount(); i++) {
				OfficeMath sourceOfficeMathParagraph = ObjectSupport.instanceOf(orgMathPara.getMaths().get(i), OfficeMath.class);

				OfficeMath targetOfficeMathParagraph = ObjectSupport.instanceOf(revMathPara.getMaths().get(i), OfficeMath.class);

				if (compare(ObjectSupport.instanceOf(sourceOfficeMathParagraph, OfficeMath.class), ObjectSupport.instanceOf(targetOfficeMathParagraph, OfficeMath.class)) == false) {
					return false;
				}

			}
		}

		return true;

	}

	/**
	 * Routes a pair of functions to the overload for their shared concrete type, testing types in
	 * the order listed. A pair of different kinds, such as a fraction against a radical, or a kind
	 * missing from the list, falls to the final else and does not match.
	 */
	boolean compare(OfficeMathFunctionBase orgOfficeMathFunctionBase, OfficeMathFunctionBase revOfficeMathFunctionBase) throws Exception {
		if ((orgOfficeMathFunctionBase instanceof OfficeMathLimit) && (revOfficeMathFunctionBase instanceof OfficeMathLimit)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathLimit.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathLimit.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathDelimiter) && (revOfficeMathFunctionBase instanceof OfficeMathDelimiter)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathDelimiter.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathDelimiter.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathGroupCharacter) && (revOfficeMathFunctionBase instanceof OfficeMathGroupCharacter)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathGroupCharacter.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathGroupCharacter.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathLeftScript) && (revOfficeMathFunctionBase instanceof OfficeMathLeftScript)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathLeftScript.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathLeftScript.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathFunction) && (revOfficeMathFunctionBase instanceof OfficeMathFunction)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathFunction.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathFunction.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathFraction) && (revOfficeMathFunctionBase instanceof OfficeMathFraction)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathFraction.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathFraction.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathEquationArray) && (revOfficeMathFunctionBase instanceof OfficeMathEquationArray)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathEquationArray.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathEquationArray.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathBorderBox) && (revOfficeMathFunctionBase instanceof OfficeMathBorderBox)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathBorderBox.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathBorderBox.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathMatrix) && (revOfficeMathFunctionBase instanceof OfficeMathMatrix)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathMatrix.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathMatrix.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathNArray) && (revOfficeMathFunctionBase instanceof OfficeMathNArray)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathNArray.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathNArray.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathRadical) && (revOfficeMathFunctionBase instanceof OfficeMathRadical)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathRadical.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathRadical.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathScript) && (revOfficeMathFunctionBase instanceof OfficeMathScript)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathScript.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathScript.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathBox) && (revOfficeMathFunctionBase instanceof OfficeMathBox)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathBox.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathBox.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathAccent) && (revOfficeMathFunctionBase instanceof OfficeMathAccent)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathAccent.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathAccent.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathPhantom) && (revOfficeMathFunctionBase instanceof OfficeMathPhantom)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathPhantom.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathPhantom.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathBar) && (revOfficeMathFunctionBase instanceof OfficeMathBar)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathBar.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathBar.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathRightScript) && (revOfficeMathFunctionBase instanceof OfficeMathRightScript)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathRightScript.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathRightScript.class)) == false) {
				return false;
			}
		} else if ((orgOfficeMathFunctionBase instanceof OfficeMathRunElement) && (revOfficeMathFunctionBase instanceof OfficeMathRunElement)) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunctionBase, OfficeMathRunElement.class), ObjectSupport.instanceOf(revOfficeMathFunctionBase, OfficeMathRunElement.class)) == false) {
				return false;
			}
		}
		else {
			return false;
		}
		return true;
	}

	/**
	 * Boxes match when they have the same four flags and the same presence of equation and break,
	 * and then equal equation and break contents.
	 */
	boolean compare(OfficeMathBox orgOfficeMathBox, OfficeMathBox revOfficeMathBox) throws Exception {
		if (orgOfficeMathBox.getAlignment() != revOfficeMathBox.getAlignment()) {
			return false;
		}

		if (orgOfficeMathBox.getEnableDifferential() != revOfficeMathBox.getEnableDifferential()) {
			return false;
		}

		if (orgOfficeMathBox.getNoBreak() != revOfficeMathBox.getNoBreak()) {
			return false;
		}

		if (orgOfficeMathBox.getOperatorEmulator() != revOfficeMathBox.getOperatorEmulator()) {
			return false;
		}

		// Presence is checked for both parts before either part is compared, so a null on one side
		// is caught before any recursion.
		if ((orgOfficeMathBox.getEquation() != null && revOfficeMathBox.getEquation() == null) || ((orgOfficeMathBox.getEquation() == null && revOfficeMathBox.getEquation() != null))) {
			return false;
		}

		if ((orgOfficeMathBox.getBreak() != null && revOfficeMathBox.getBreak() == null) || ((orgOfficeMathBox.getBreak() == null && revOfficeMathBox.getBreak() != null))) {
			return false;
		}

		if (orgOfficeMathBox.getEquation() != null && revOfficeMathBox.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathBox.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathBox.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathBox.getBreak() != null && revOfficeMathBox.getBreak() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathBox.getBreak(), OfficeMathBreak.class), ObjectSupport.instanceOf(revOfficeMathBox.getBreak(), OfficeMathBreak.class)) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Bars match on the top flag and on their equations.
	 */
	boolean compare(OfficeMathBar orgOfficeMathBar, OfficeMathBar revOfficeMathBar) throws Exception {
		if (orgOfficeMathBar.getBarTop() != revOfficeMathBar.getBarTop()) {
			return false;
		}

		if ((orgOfficeMathBar.getEquation() != null && revOfficeMathBar.getEquation() == null) || ((orgOfficeMathBar.getEquation() == null && revOfficeMathBar.getEquation() != null))) {
			return false;
		}

		if (orgOfficeMathBar.getEquation() != null && revOfficeMathBar.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathBar.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathBar.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Right scripts match on the skip-align flag, then on the presence and contents of base,
	 * subscript and superscript, in that order.
	 */
	boolean compare(OfficeMathRightScript orgOfficeMathBox, OfficeMathRightScript revOfficeMathBox) throws Exception {
		if (orgOfficeMathBox.getIsSkipAlign() != revOfficeMathBox.getIsSkipAlign()) {
			return false;
		}

		if ((orgOfficeMathBox.getEquation() != null && revOfficeMathBox.getEquation() == null) || ((orgOfficeMathBox.getEquation() == null && revOfficeMathBox.getEquation() != null)) || (orgOfficeMathBox.getSubscript() != null && revOfficeMathBox.getSubscript() == null) || ((orgOfficeMathBox.getSubscript() == null && revOfficeMathBox.getSubscript() != null)) || (orgOfficeMathBox.getSuperscript() != null && revOfficeMathBox.getSuperscript() == null) || ((orgOfficeMathBox.getSuperscript() == null && revOfficeMathBox.getSuperscript() != null))) {
			return false;
		}

		if (orgOfficeMathBox.getEquation() != null && revOfficeMathBox.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathBox.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathBox.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathBox.getSubscript() != null && revOfficeMathBox.getSubscript() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathBox.getSubscript(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathBox.getSubscript(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathBox.getSuperscript() != null && revOfficeMathBox.getSuperscript() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathBox.getSuperscript(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathBox.getSuperscript(), OfficeMath.class)) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Phantoms match on six flags and then on the equation; the first differing flag ends the
	 * check.
	 */
	boolean compare(OfficeMathPhantom orgOfficeMathPhantom, OfficeMathPhantom revOfficeMathPhantom) throws Exception {
		if (orgOfficeMathPhantom.getShow() != revOfficeMathPhantom.getShow()) {
			return false;
		}

		if (orgOfficeMathPhantom.getSmash() != revOfficeMathPhantom.getSmash()) {
			return false;
		}

		if (orgOfficeMathPhantom.getTransparent() != revOfficeMathPhantom.getTransparent()) {
			return false;
		}

		if (orgOfficeMathPhantom.getZeroAscent() != revOfficeMathPhantom.getZeroAscent()) {
			return false;
		}

		if (orgOfficeMathPhantom.getZeroDescent() != revOfficeMathPhantom.getZeroDescent()) {
			return false;
		}

		if (orgOfficeMathPhantom.getIsDefault() != revOfficeMathPhantom.getIsDefault()) {
			return false;
		}

		if ((orgOfficeMathPhantom.getEquation() != null && revOfficeMathPhantom.getEquation() == null) || ((orgOfficeMathPhantom.getEquation() == null && revOfficeMathPhantom.getEquation() != null))) {
			return false;
		}

		if (orgOfficeMathPhantom.getEquation() != null && revOfficeMathPhantom.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathPhantom.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathPhantom.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Accent characters are compared with ObjectSupport.equals, then the equations.
	 */
	boolean compare(OfficeMathAccent orgOfficeMathAccent, OfficeMathAccent revOfficeMathAccent) throws Exception {
		if (!ObjectSupport.equals(orgOfficeMathAccent.getAccentCharacter(), revOfficeMathAccent.getAccentCharacter())) {
			return false;
		}

		if ((orgOfficeMathAccent.getEquation() != null && revOfficeMathAccent.getEquation() == null) || ((orgOfficeMathAccent.getEquation() == null && revOfficeMathAccent.getEquation() != null))) {
			return false;
		}

		if (orgOfficeMathAccent.getEquation() != null && revOfficeMathAccent.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathAccent.getEquation(), OfficeMath.class), (ObjectSupport.instanceOf(revOfficeMathAccent.getEquation(), OfficeMath.class))) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Scripts match on script type by enum value, then on the presence and contents of the base
	 * and the script part.
	 */
	boolean compare(OfficeMathScript orgOfficeMathScript, OfficeMathScript revOfficeMathScript) throws Exception {
		if (orgOfficeMathScript.getScriptType().getEnumValue() != revOfficeMathScript.getScriptType().getEnumValue()) {
			return false;
		}

		if ((orgOfficeMathScript.getEquation() != null && revOfficeMathScript.getEquation() == null) || (orgOfficeMathScript.getEquation() == null && revOfficeMathScript.getEquation() != null) || (orgOfficeMathScript.getScript() != null && revOfficeMathScript.getScript() == null) || (orgOfficeMathScript.getScript() == null && revOfficeMathScript.getScript() != null)) {
			return false;
		}

		if (orgOfficeMathScript.getEquation() != null && revOfficeMathScript.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathScript.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathScript.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathScript.getScript() != null && revOfficeMathScript.getScript() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathScript.getScript(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathScript.getScript(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Radicals match on the hide-degree flag, then on base and degree.
	 */
	boolean compare(OfficeMathRadical orgOfficeMathRadical, OfficeMathRadical revOfficeMathRadical) throws Exception {
		if (orgOfficeMathRadical.getHideDegree() != revOfficeMathRadical.getHideDegree()) {
			return false;
		}

		if ((orgOfficeMathRadical.getEquation() != null && revOfficeMathRadical.getEquation() == null) || ((orgOfficeMathRadical.getEquation() == null && revOfficeMathRadical.getEquation() != null)) || (orgOfficeMathRadical.getDegree() != null && revOfficeMathRadical.getDegree() == null) || ((orgOfficeMathRadical.getDegree() == null && revOfficeMathRadical.getDegree() != null))) {
			return false;
		}

		if (orgOfficeMathRadical.getEquation() != null && revOfficeMathRadical.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathRadical.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathRadical.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathRadical.getDegree() != null && revOfficeMathRadical.getDegree() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathRadical.getDegree(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathRadical.getDegree(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * N-ary operators match on four flags and the operator character, then on base, subscript and
	 * superscript.
	 */
	boolean compare(OfficeMathNArray orgOfficeMathNArray, OfficeMathNArray revOfficeMathNArray) throws Exception {
		if (orgOfficeMathNArray.getHasGrow() != revOfficeMathNArray.getHasGrow()) {
			return false;
		}

		if (orgOfficeMathNArray.getHideLowerLimit() != revOfficeMathNArray.getHideLowerLimit()) {
			return false;
		}

		if (orgOfficeMathNArray.getHideUpperLimit() != revOfficeMathNArray.getHideUpperLimit()) {
			return false;
		}

		if (orgOfficeMathNArray.getSubSuperscriptLimit() != revOfficeMathNArray.getSubSuperscriptLimit()) {
			return false;
		}

		if (!ObjectSupport.equals(orgOfficeMathNArray.getNArrayCharacter(), revOfficeMathNArray.getNArrayCharacter())) {
			return false;
		}

		if ((orgOfficeMathNArray.getEquation() != null && revOfficeMathNArray.getEquation() == null) || ((orgOfficeMathNArray.getEquation() == null && revOfficeMathNArray.getEquation() != null)) || (orgOfficeMathNArray.getSubscript() != null && revOfficeMathNArray.getSubscript() == null) || ((orgOfficeMathNArray.getSubscript() == null && revOfficeMathNArray.getSubscript() != null)) || (orgOfficeMathNArray.getSuperscript() != null && revOfficeMathNArray.getSuperscript() == null) || ((orgOfficeMathNArray.getSuperscript() == null && revOfficeMathNArray.getSuperscript() != null))) {
			return false;
		}

		if (orgOfficeMathNArray.getEquation() != null && revOfficeMathNArray.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathNArray.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathNArray.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathNArray.getSubscript() != null && revOfficeMathNArray.getSubscript() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathNArray.getSubscript(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathNArray.getSubscript(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathNArray.getSuperscript() != null && revOfficeMathNArray.getSuperscript() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathNArray.getSuperscript(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathNArray.getSuperscript(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Matrices match on hide-placeholder, alignment, column width, spacing values and spacing
	 * rules, then on columns, rows and column properties. Each collection needs equal counts and
	 * is compared element by element.
	 */
	boolean compare(OfficeMathMatrix orgOfficeMathMatrix, OfficeMathMatrix revOfficeMathMatrix) throws Exception {
		if (orgOfficeMathMatrix.getHidePlaceHolders() != revOfficeMathMatrix.getHidePlaceHolders()) {
			return false;
		}

		if (orgOfficeMathMatrix.getVerticalAlignment().getEnumValue() != revOfficeMathMatrix.getVerticalAlignment().getEnumValue()) {
			return false;
		}

		if (orgOfficeMathMatrix.getColumnWidth() != revOfficeMathMatrix.getColumnWidth()) {
			return false;
		}

		if (orgOfficeMathMatrix.getColumnSpacingRule().getEnumValue() != revOfficeMathMatrix.getColumnSpacingRule().getEnumValue()) {
			return false;
		}

		if (orgOfficeMathMatrix.getColumnSpacing() != revOfficeMathMatrix.getColumnSpacing()) {
			return false;
		}

		if (orgOfficeMathMatrix.getRowSpacing() != revOfficeMathMatrix.getRowSpacing()) {
			return false;
		}

		if (orgOfficeMathMatrix.getRowSpacingRule().getEnumValue() != revOfficeMathMatrix.getRowSpacingRule().getEnumValue()) {
			return false;
		}

		if ((orgOfficeMathMatrix.getColumns() != null && revOfficeMathMatrix.getColumns() == null) || ((orgOfficeMathMatrix.getRows() == null && revOfficeMathMatrix.getRows() != null)) || (orgOfficeMathMatrix.getColumnProperties() != null && revOfficeMathMatrix.getColumnProperties() == null)) {
			return false;
		}

		// A count mismatch ends the check before any pair of elements is looked at.
		if (orgOfficeMathMatrix.getColumns() != null && revOfficeMathMatrix.getColumns() != null) {
			if (orgOfficeMathMatrix.getColumns().getCount() != revOfficeMathMatrix.getColumns().getCount())
				return false;
			for (int i = 0; i < orgOfficeMathMatrix.getColumns().getCount(); i++) {
				if (compare(ObjectSupport.instanceOf(orgOfficeMathMatrix.getColumns().get(i), OfficeMathMatrixColumn.class), ObjectSupport.instanceOf(revOfficeMathMatrix.getColumns().get(i), OfficeMathMatrixColumn.class)) == false) {
					return false;
				}
			}
		}

		if (orgOfficeMathMatrix.getRows() != null && revOfficeMathMatrix.getRows() != null) {
			if (orgOfficeMathMatrix.getRows().getCount() != revOfficeMathMatrix.getRows().getCount())
				return false;
			for (int i = 0; i < orgOfficeMathMatrix.getRows().getCount(); i++) {
				if (compare(ObjectSupport.instanceOf(orgOfficeMathMatrix.getRows().get(i), OfficeMathMatrixRow.class), ObjectSupport.instanceOf(revOfficeMathMatrix.getRows().get(i), OfficeMathMatrixRow.class)) == false) {
					return false;
				}
			}
		}

		if (orgOfficeMathMatrix.getColumnProperties() != null && revOfficeMathMatrix.getColumnProperties() != null) {
			if (orgOfficeMathMatrix.getColumnProperties().getCount() != revOfficeMathMatrix.getColumnProperties().getCount())
				return false;
			for (int i = 0; i < orgOfficeMathMatrix.getColumnProperties().getCount(); i++) {
				if (compare(ObjectSupport.instanceOf(orgOfficeMathMatrix.getColumnProperties().get(i), MatrixColumnProperties.class), ObjectSupport.instanceOf(revOfficeMathMatrix.getColumnProperties().get(i), MatrixColumnProperties.class)) == false) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Border boxes match on four hide flags and four strike flags, then on the equation.
	 */
	boolean compare(OfficeMathBorderBox orgOfficeMathBorderBox, OfficeMathBorderBox revOfficeMathBorderBox) throws Exception {
		if (orgOfficeMathBorderBox.getHideTop() != revOfficeMathBorderBox.getHideTop()) {
			return false;
		}
		if (orgOfficeMathBorderBox.getHideBottom() != revOfficeMathBorderBox.getHideBottom()) {
			return false;
		}

		if (orgOfficeMathBorderBox.getHideRight() != revOfficeMathBorderBox.getHideRight()) {
			return false;
		}

		if (orgOfficeMathBorderBox.getHideLeft() != revOfficeMathBorderBox.getHideLeft()) {
			return false;
		}

		if (orgOfficeMathBorderBox.getStrikeDiagonalUp() != revOfficeMathBorderBox.getStrikeDiagonalUp()) {
			return false;
		}

		if (orgOfficeMathBorderBox.getStrikeDiagonalDown() != revOfficeMathBorderBox.getStrikeDiagonalDown()) {
			return false;
		}

		if (orgOfficeMathBorderBox.getStrikeVertical() != revOfficeMathBorderBox.getStrikeVertical()) {
			return false;
		}

		if (orgOfficeMathBorderBox.getStrikeHorizontal() != revOfficeMathBorderBox.getStrikeHorizontal()) {
			return false;
		}

		if ((orgOfficeMathBorderBox.getEquation() != null && revOfficeMathBorderBox.getEquation() == null) || ((orgOfficeMathBorderBox.getEquation() == null && revOfficeMathBorderBox.getEquation() != null))) {
			return false;
		}

		if (orgOfficeMathBorderBox.getEquation() != null && revOfficeMathBorderBox.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathBorderBox.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathBorderBox.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Equation arrays match on both expand flags, alignment, row spacing and its rule, then on the
	 * equation part.
	 */
	boolean compare(OfficeMathEquationArray orgOfficeMathEquationArray, OfficeMathEquationArray revOfficeMathEquationArray) throws Exception {
		if (orgOfficeMathEquationArray.getExpandEquationContainer() != revOfficeMathEquationArray.getExpandEquationContainer()) {
			return false;
		}

		if (orgOfficeMathEquationArray.getExpandEquationContent() != revOfficeMathEquationArray.getExpandEquationContent()) {
			return false;
		}

		if (orgOfficeMathEquationArray.getVerticalAlignment().getEnumValue() != revOfficeMathEquationArray.getVerticalAlignment().getEnumValue()) {
			return false;
		}

		if (orgOfficeMathEquationArray.getRowSpacing() != revOfficeMathEquationArray.getRowSpacing()) {
			return false;
		}

		if (orgOfficeMathEquationArray.getRowSpacingRule().getEnumValue() != revOfficeMathEquationArray.getRowSpacingRule().getEnumValue()) {
			return false;
		}

		if ((orgOfficeMathEquationArray.getEquation() != null && revOfficeMathEquationArray.getEquation() == null) || ((orgOfficeMathEquationArray.getEquation() == null && revOfficeMathEquationArray.getEquation() != null))) {
			return false;
		}

		if (orgOfficeMathEquationArray.getEquation() != null && revOfficeMathEquationArray.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathEquationArray.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathEquationArray.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Fractions match on type, then on denominator and numerator; the presence of both is checked
	 * before either is compared.
	 */
	boolean compare(OfficeMathFraction orgOfficeMathFraction, OfficeMathFraction revOfficeMathFraction) throws Exception {
		if (orgOfficeMathFraction.getFractionType().getEnumValue() != revOfficeMathFraction.getFractionType().getEnumValue()) {
			return false;
		}

		if ((orgOfficeMathFraction.getDenominator() != null && revOfficeMathFraction.getDenominator() == null) || ((orgOfficeMathFraction.getDenominator() == null && revOfficeMathFraction.getDenominator() != null)) || (orgOfficeMathFraction.getNumerator() != null && revOfficeMathFraction.getNumerator() == null) || ((orgOfficeMathFraction.getNumerator() == null && revOfficeMathFraction.getNumerator() != null))) {
			return false;
		}

		if (orgOfficeMathFraction.getDenominator() != null && revOfficeMathFraction.getDenominator() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFraction.getDenominator(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathFraction.getDenominator(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathFraction.getNumerator() != null && revOfficeMathFraction.getNumerator() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFraction.getNumerator(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathFraction.getNumerator(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Functions have no flags of their own here. They match when equation and function name are
	 * both present or both absent on each side and, where present, equal.
	 */
	boolean compare(OfficeMathFunction orgOfficeMathFunction, OfficeMathFunction revOfficeMathFunction) throws Exception {
		if ((orgOfficeMathFunction.getEquation() != null && revOfficeMathFunction.getEquation() == null) || ((orgOfficeMathFunction.getEquation() == null && revOfficeMathFunction.getEquation() != null)) || (orgOfficeMathFunction.getFunctionName() != null && revOfficeMathFunction.getFunctionName() == null) || ((orgOfficeMathFunction.getFunctionName() == null && revOfficeMathFunction.getFunctionName() != null))) {
			return false;
		}

		if (orgOfficeMathFunction.getEquation() != null && revOfficeMathFunction.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunction.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathFunction.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathFunction.getFunctionName() != null && revOfficeMathFunction.getFunctionName() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFunction.getFunctionName(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathFunction.getFunctionName(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Left scripts match on the presence and contents of base, subscript and superscript; no flags
	 * are compared.
	 */
	boolean compare(OfficeMathLeftScript orgOfficeMathLeftScript, OfficeMathLeftScript revOfficeMathLeftScript) throws Exception {
		if ((orgOfficeMathLeftScript.getEquation() != null && revOfficeMathLeftScript.getEquation() == null) || ((orgOfficeMathLeftScript.getEquation() == null && revOfficeMathLeftScript.getEquation() != null)) || (orgOfficeMathLeftScript.getSubscript() != null && revOfficeMathLeftScript.getSubscript() == null) || ((orgOfficeMathLeftScript.getSubscript() == null && revOfficeMathLeftScript.getSubscript() != null)) || (orgOfficeMathLeftScript.getSuperscript() != null && revOfficeMathLeftScript.getSuperscript() == null) || ((orgOfficeMathLeftScript.getSuperscript() == null && revOfficeMathLeftScript.getSuperscript() != null))) {
			return false;
		}

		if (orgOfficeMathLeftScript.getEquation() != null && revOfficeMathLeftScript.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathLeftScript.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathLeftScript.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathLeftScript.getSubscript() != null && revOfficeMathLeftScript.getSubscript() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathLeftScript.getSubscript(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathLeftScript.getSubscript(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathLeftScript.getSuperscript() != null && revOfficeMathLeftScript.getSuperscript() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathLeftScript.getSuperscript(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathLeftScript.getSuperscript(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Group characters match on the two top flags and the character, then on the equation.
	 */
	boolean compare(OfficeMathGroupCharacter orgOfficeMathGroupCharacter, OfficeMathGroupCharacter revOfficeMathGroupCharacter) throws Exception {
		if (orgOfficeMathGroupCharacter.getHasAlignTop() != revOfficeMathGroupCharacter.getHasAlignTop()) {
			return false;
		}

		if (orgOfficeMathGroupCharacter.getHasCharacterTop() != revOfficeMathGroupCharacter.getHasCharacterTop()) {
			return false;
		}

		if (!ObjectSupport.equals(orgOfficeMathGroupCharacter.getGroupCharacter(), revOfficeMathGroupCharacter.getGroupCharacter())) {
			return false;
		}

		if ((orgOfficeMathGroupCharacter.getEquation() != null && revOfficeMathGroupCharacter.getEquation() == null) || ((orgOfficeMathGroupCharacter.getEquation() == null && revOfficeMathGroupCharacter.getEquation() != null))) {
			return false;
		}

		if (orgOfficeMathGroupCharacter.getEquation() != null && revOfficeMathGroupCharacter.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathGroupCharacter.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathGroupCharacter.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Delimiters match on the grow flag, the begin and end characters and the shape, then on the
	 * equation.
	 */
	boolean compare(OfficeMathDelimiter orgOfficeMathDelimiter, OfficeMathDelimiter revOfficeMathDelimiter) throws Exception {
		if (orgOfficeMathDelimiter.getIsGrow() != revOfficeMathDelimiter.getIsGrow()) {
			return false;
		}

		if (!ObjectSupport.equals(orgOfficeMathDelimiter.getBeginCharacter(), revOfficeMathDelimiter.getBeginCharacter()) || !ObjectSupport.equals(orgOfficeMathDelimiter.getEndCharacter(), revOfficeMathDelimiter.getEndCharacter()) || (orgOfficeMathDelimiter.getDelimiterShape().getEnumValue() != revOfficeMathDelimiter.getDelimiterShape().getEnumValue())) {
			return false;
		}

		if ((orgOfficeMathDelimiter.getEquation() != null && revOfficeMathDelimiter.getEquation() == null) || ((orgOfficeMathDelimiter.getEquation() == null && revOfficeMathDelimiter.getEquation() != null))) {
			return false;
		}

		if (orgOfficeMathDelimiter.getEquation() != null && revOfficeMathDelimiter.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathDelimiter.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathDelimiter.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Limits match on limit type, then on the base and the limit part.
	 */
	boolean compare(OfficeMathLimit orgOfficeMathBox, OfficeMathLimit revOfficeMathBox) throws Exception {
		if (orgOfficeMathBox.getLimitType().getEnumValue() != revOfficeMathBox.getLimitType().getEnumValue()) {
			return false;
		}

		if ((orgOfficeMathBox.getEquation() != null && revOfficeMathBox.getEquation() == null) || ((orgOfficeMathBox.getEquation() == null && revOfficeMathBox.getEquation() != null)) || (orgOfficeMathBox.getLimit() != null && revOfficeMathBox.getLimit() == null) || ((orgOfficeMathBox.getLimit() == null && revOfficeMathBox.getLimit() != null))) {
			return false;
		}

		if (orgOfficeMathBox.getEquation() != null && revOfficeMathBox.getEquation() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathBox.getEquation(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathBox.getEquation(), OfficeMath.class)) == false) {
				return false;
			}
		}

		if (orgOfficeMathBox.getLimit() != null && revOfficeMathBox.getLimit() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathBox.getLimit(), OfficeMath.class), ObjectSupport.instanceOf(revOfficeMathBox.getLimit(), OfficeMath.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Run elements match when item and math format are present on the same sides. Text range items
	 * are compared by text and character format; other item kinds pass once both exist.
	 */
	boolean compare(OfficeMathRunElement orgOfficeMathRunElement, OfficeMathRunElement revOfficeMathRunElement) throws Exception {
		if ((orgOfficeMathRunElement.getItem() != null && revOfficeMathRunElement.getItem() == null) || ((orgOfficeMathRunElement.getItem() == null && revOfficeMathRunElement.getItem() != null)) || orgOfficeMathRunElement.getMathFormat() != null && revOfficeMathRunElement.getMathFormat() == null || (orgOfficeMathRunElement.getMathFormat() == null && revOfficeMathRunElement.getMathFormat() != null)) {
			return false;
		}

		if (orgOfficeMathRunElement.getItem() != null && revOfficeMathRunElement.getItem() != null) {
			if (orgOfficeMathRunElement.getItem() instanceof WTextRange && revOfficeMathRunElement.getItem() instanceof WTextRange) {
				if (!ObjectSupport.equals(ObjectSupport.instanceOf(orgOfficeMathRunElement.getItem(), WTextRange.class).getText(), ObjectSupport.instanceOf(revOfficeMathRunElement.getItem(), WTextRange.class).getText()) || !ObjectSupport.instanceOf(orgOfficeMathRunElement.getItem(), WTextRange.class).getCharacterFormat().compare(ObjectSupport.instanceOf(revOfficeMathRunElement.getItem(), WTextRange.class).getCharacterFormat())) {
					return false;
				}
			}
		}

		// The math format is compared after the item, so a text difference returns first.
		if (orgOfficeMathRunElement.getMathFormat() != null && revOfficeMathRunElement.getMathFormat() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathRunElement.getMathFormat(), OfficeMathFormat.class), ObjectSupport.instanceOf(revOfficeMathRunElement.getMathFormat(), OfficeMathFormat.class)) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Math formats match on three flags, on font and style by enum value, and on any break.
	 */
	boolean compare(OfficeMathFormat orgOfficeMathFormat, OfficeMathFormat revOfficeMathFormat) throws Exception {
		if (orgOfficeMathFormat.getHasAlignment() != revOfficeMathFormat.getHasAlignment()) {
			return false;
		}

		if (orgOfficeMathFormat.getHasLiteral() != revOfficeMathFormat.getHasLiteral()) {
			return false;
		}

		if (orgOfficeMathFormat.getHasNormalText() != revOfficeMathFormat.getHasNormalText()) {
			return false;
		}

		if (orgOfficeMathFormat.getFont().getEnumValue() != revOfficeMathFormat.getFont().getEnumValue()) {
			return false;
		}

		if (orgOfficeMathFormat.getStyle().getEnumValue() != revOfficeMathFormat.getStyle().getEnumValue()) {
			return false;
		}

		if ((orgOfficeMathFormat.getBreak() != null && revOfficeMathFormat.getBreak() == null) || ((orgOfficeMathFormat.getBreak() == null && revOfficeMathFormat.getBreak() != null))) {
			return false;
		}

		if (orgOfficeMathFormat.getBreak() != null && revOfficeMathFormat.getBreak() != null) {
			if (compare(ObjectSupport.instanceOf(orgOfficeMathFormat.getBreak(), OfficeMathBreak.class), ObjectSupport.instanceOf(revOfficeMathFormat.getBreak(), OfficeMathBreak.class)) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Compares alignment point, argument size and nesting level, then requires the same counts of
	 * functions and breaks before pairing them by position.
	 */
	boolean compare(OfficeMath orgOfficeMath, OfficeMath revOfficeMath) throws Exception {
		if (orgOfficeMath.getAlignPoint() != revOfficeMath.getAlignPoint()) {
			return false;
		}

		if (orgOfficeMath.getArgumentSize() != revOfficeMath.getArgumentSize()) {
			return false;
		}

		if (orgOfficeMath.getNestingLevel() != revOfficeMath.getNestingLevel()) {
			return false;
		}

		if ((orgOfficeMath.getFunctions() != null && revOfficeMath.getFunctions() == null) || ((orgOfficeMath.getFunctions() == null && revOfficeMath.getFunctions() != null)) || (orgOfficeMath.getFunctions().getCount() != revOfficeMath.getFunctions().getCount()) || (orgOfficeMath.getBreaks() != null && revOfficeMath.getBreaks() == null) || ((orgOfficeMath.getBreaks() == null && revOfficeMath.getBreaks() != null)) || (orgOfficeMath.getBreaks().getCount() != revOfficeMath.getBreaks().getCount())) {
			return false;
		}

		// Functions are paired by index, and each pair goes through the type dispatch overload, so
		// kinds must line up position by position.
		if (orgOfficeMath.getFunctions() != null && revOfficeMath.getFunctions() != null) {
			for (int i = 0; i < orgOfficeMath.getFunctions().getCount(); i++) {
				OfficeMathFunctionBase sourceOfficeMathFunctionBase = ObjectSupport.instanceOf(orgOfficeMath.getFunctions().get(i), OfficeMathFunctionBase.class);
				OfficeMathFunctionBase targetOfficeMathFunctionBase = ObjectSupport.instanceOf(revOfficeMath.getFunctions().get(i), OfficeMathFunctionBase.class);

				if (compare(ObjectSupport.instanceOf(sourceOfficeMathFunctionBase, OfficeMathFunctionBase.class), ObjectSupport.instanceOf(targetOfficeMathFunctionBase, OfficeMathFunctionBase.class)) == false) {
					return false;
				}
			}
		}

		// Breaks are compared only by alignment position, through the OfficeMathBreak overload.
		if (orgOfficeMath.getBreaks() != null && revOfficeMath.getBreaks() != null) {
			for (int i = 0; i < orgOfficeMath.getBreaks().getCount(); i++) {
				OfficeMathBreak sourceOfficeMathBreak = ObjectSupport.instanceOf(orgOfficeMath.getBreaks().get(i), OfficeMathBreak.class);

				OfficeMathBreak targetOfficeMathBreak = ObjectSupport.instanceOf(revOfficeMath.getBreaks().get(i), OfficeMathBreak.class);

				if (compare(ObjectSupport.instanceOf(sourceOfficeMathBreak, OfficeMathBreak.class), ObjectSupport.instanceOf(targetOfficeMathBreak, OfficeMathBreak.class)) == false) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Column property groups match on alignment and on their count.
	 */
	boolean compare(MatrixColumnProperties orgMatrixColumnProperties, MatrixColumnProperties revMatrixColumnProperties) throws Exception {
		if (orgMatrixColumnProperties.getAlignment().getEnumValue() != revMatrixColumnProperties.getAlignment().getEnumValue()) {
			return false;
		}

		if (orgMatrixColumnProperties.getCount() != revMatrixColumnProperties.getCount()) {
			return false;
		}
		return true;
	}

	/**
	 * Columns match on index and horizontal alignment, then on argument count. Arguments are cast
	 * to matrix rows, and a pair is compared only when both casts give an object, so other
	 * argument kinds are not compared.
	 */
	boolean compare(OfficeMathMatrixColumn orgOfficeMathMatrixColumn, OfficeMathMatrixColumn revOfficeMathMatrixColumn) throws Exception {
		if (orgOfficeMathMatrixColumn.getColumnIndex() != revOfficeMathMatrixColumn.getColumnIndex()) {
			return false;
		}

		if (orgOfficeMathMatrixColumn.getHorizontalAlignment().getEnumValue() != revOfficeMathMatrixColumn.getHorizontalAlignment().getEnumValue()) {
			return false;
		}

		if ((orgOfficeMathMatrixColumn.getArguments() != null && revOfficeMathMatrixColumn.getArguments() == null) || ((orgOfficeMathMatrixColumn.getArguments() == null && revOfficeMathMatrixColumn.getArguments() != null)) || (orgOfficeMathMatrixColumn.getArguments().getCount() != revOfficeMathMatrixColumn.getArguments().getCount())) {
			return false;
		}

		for (int i = 0; i < orgOfficeMathMatrixColumn.getArguments().getCount(); i++) {
			OfficeMathMatrixRow sourceOfficeMathMatrixRow = ObjectSupport.instanceOf(orgOfficeMathMatrixColumn.getArguments().get(i), OfficeMathMatrixRow.class);
			OfficeMathMatrixRow targetOfficeMathMatrixRow = ObjectSupport.instanceOf(revOfficeMathMatrixColumn.getArguments().get(i), OfficeMathMatrixRow.class);

			if ((sourceOfficeMathMatrixRow != null && targetOfficeMathMatrixRow != null) && compare(ObjectSupport.instanceOf(sourceOfficeMathMatrixRow, OfficeMathMatrixRow.class), ObjectSupport.instanceOf(targetOfficeMathMatrixRow, OfficeMathMatrixRow.class)) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Rows match on index and argument count, then argument by argument as OfficeMath, skipping
	 * pairs where either side is not one.
	 */
	boolean compare(OfficeMathMatrixRow orgMathMatrixRow, OfficeMathMatrixRow revMathMatrixRow) throws Exception {
		if (orgMathMatrixRow.getRowIndex() != revMathMatrixRow.getRowIndex()) {
			return false;
		}

		if ((orgMathMatrixRow.getArguments() != null && revMathMatrixRow.getArguments() == null) || ((orgMathMatrixRow.getArguments() == null && revMathMatrixRow.getArguments() != null)) || (orgMathMatrixRow.getArguments().getCount() != revMathMatrixRow.getArguments().getCount())) {
			return false;
		}

		for (int i = 0; i < orgMathMatrixRow.getArguments().getCount(); i++) {
			OfficeMath sourceOfficeMath = ObjectSupport.instanceOf(orgMathMatrixRow.getArguments().get(i), OfficeMath.class);

			OfficeMath targetOfficeMath = ObjectSupport.instanceOf(revMathMatrixRow.getArguments().get(i), OfficeMath.class);

			if ((sourceOfficeMath != null && targetOfficeMath != null) && compare(ObjectSupport.instanceOf(sourceOfficeMath, OfficeMath.class), ObjectSupport.instanceOf(targetOfficeMath, OfficeMath.class)) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Only the alignment position is compared.
	 */
	boolean compare(OfficeMathBreak orgOfficeMathBreak, OfficeMathBreak revOfficeMathBreak) throws Exception {
		if (orgOfficeMathBreak.getAlignAt() != revOfficeMathBreak.getAlignAt()) {
			return false;
		}

		return true;
	}

	/** 
	 Get a new StringBuilder object consists of the mathPara's property value.
	 */
	StringBuilderSupport getAsString() throws Exception {
		// Frames the property text with the character of code 25 on both ends.
		StringBuilderSupport mathString = new StringBuilderSupport();
		mathString.append((char) 25);
		mathString.append(getProperties());
		mathString.append((char) 25);

		return mathString;
	}

	/** 
	 Gets the properties of the math as a StringBuilder.
	 */
	StringBuilderSupport getProperties() throws Exception {
		StringBuilderSupport formatString = new StringBuilderSupport();
		// Layout comes first, as 1 for inline or 0 for display; an inline math yields "1;"
		// followed by the paragraph text.
		String boolvalue = getIsInline() ? "1" : "0";
		formatString.append(StringSupport.concat(boolvalue, ";"));

		// A closed math has no math paragraph and yields only the layout flag.
		if (getMathParagraph() != null)
			formatString.append(getAsString(ObjectSupport.instanceOf(getMathParagraph(), OfficeMathParagraph.class)));
		return formatString;
	}

	/**
	 * Left scripts write only their parts, in the order base, subscript, superscript; absent parts
	 * add nothing.
	 */
	StringBuilderSupport getAsString(OfficeMathLeftScript officeMathLeftScript) throws Exception {
		StringBuilderSupport mathBoxString = new StringBuilderSupport();

		if (officeMathLeftScript.getEquation() != null)
			mathBoxString.append(getAsString(ObjectSupport.instanceOf(officeMathLeftScript.getEquation(), OfficeMath.class)));
		if (officeMathLeftScript.getSubscript() != null)
			mathBoxString.append(getAsString(ObjectSupport.instanceOf(officeMathLeftScript.getSubscript(), OfficeMath.class)));
		if (officeMathLeftScript.getSuperscript() != null)
			mathBoxString.append(getAsString(ObjectSupport.instanceOf(officeMathLeftScript.getSuperscript(), OfficeMath.class)));
		return mathBoxString;
	}

	/**
	 * Writes both top flags as 1 or 0, then the group character, each followed by a semicolon, and
	 * then the equation.
	 */
	StringBuilderSupport getAsString(OfficeMathGroupCharacter officeMathGroupCharacter) throws Exception {
		StringBuilderSupport mathGroupCharacter = new StringBuilderSupport();
		String boolvalue = officeMathGroupCharacter.getHasAlignTop() ? "1" : "0";
		mathGroupCharacter.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathGroupCharacter.getHasCharacterTop() ? "1" : "0";
		mathGroupCharacter.append(StringSupport.concat(boolvalue, ";"));

		mathGroupCharacter.append(StringSupport.concat(officeMathGroupCharacter.getGroupCharacter(), ";"));
		if (officeMathGroupCharacter.getEquation() != null)
			mathGroupCharacter.append(getAsString(ObjectSupport.instanceOf(officeMathGroupCharacter.getEquation(), OfficeMath.class)));

		return mathGroupCharacter;
	}

	/**
	 * Picks the writer for the function's concrete type, in the same order as the compare
	 * dispatch; null or an unlisted type gives an empty builder.
	 */
	StringBuilderSupport getAsString(OfficeMathFunctionBase officeMathFunctionBase) throws Exception {
		StringBuilderSupport stringBuilder = new StringBuilderSupport();

		if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathLimit)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathLimit.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathDelimiter)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathDelimiter.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathGroupCharacter)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathGroupCharacter.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathLeftScript)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathLeftScript.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathFunction)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathFunction.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathFraction)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathFraction.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathEquationArray)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathEquationArray.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathBorderBox)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathBorderBox.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathMatrix)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathMatrix.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathNArray)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathNArray.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathRadical)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathRadical.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathScript)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathScript.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathBox)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathBox.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathAccent)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathAccent.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathPhantom)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathPhantom.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathBar)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathBar.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathRightScript)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathRightScript.class)));
		else if (officeMathFunctionBase != null && officeMathFunctionBase instanceof OfficeMathRunElement)
			stringBuilder.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathRunElement.class)));
		return stringBuilder;
	}

	StringBuilderSupport getAsString(OfficeMathRightScript officeMathRightScript) throws Exception {
		StringBuilderSupport mathRightScript = new StringBuilderSupport();
		// The skip-align flag is passed straight to StringSupport.concat instead of being mapped
		// to 1 or 0, so its text is whatever that method makes of the value.
		mathRightScript.append(StringSupport.concat(officeMathRightScript.getIsSkipAlign(), ";"));

		if (officeMathRightScript.getEquation() != null)
			mathRightScript.append(getAsString(ObjectSupport.instanceOf(officeMathRightScript.getEquation(), OfficeMath.class)));

		if (officeMathRightScript.getSubscript() != null)
			mathRightScript.append(getAsString(ObjectSupport.instanceOf(officeMathRightScript.getSubscript(), OfficeMath.class)));
		if (officeMathRightScript.getSuperscript() != null)
			mathRightScript.append(getAsString(ObjectSupport.instanceOf(officeMathRightScript.getSuperscript(), OfficeMath.class)));
		return mathRightScript;
	}

	/**
	 * Only text range items contribute their text; other item kinds add nothing. The math format
	 * follows.
	 */
	StringBuilderSupport getAsString(OfficeMathRunElement mathRunElement) throws Exception {
		StringBuilderSupport mathRunElementString = new StringBuilderSupport();

		if (mathRunElement.getItem() != null && (mathRunElement.getItem() instanceof WTextRange)) {
			mathRunElementString.append(ObjectSupport.instanceOf(mathRunElement.getItem(), WTextRange.class).getText());
		}
		if (mathRunElement.getMathFormat() != null)
			mathRunElementString.append(getAsString(ObjectSupport.instanceOf(mathRunElement.getMathFormat(), OfficeMathFormat.class)));

		return mathRunElementString;
	}

	StringBuilderSupport getAsString(OfficeMathFormat officeMathFormat) throws Exception {
		StringBuilderSupport officeMathFormatString = new StringBuilderSupport();
		// These three flags are also written through StringSupport.concat directly, not mapped to
		// 1 or 0 as the other writers do.
		officeMathFormatString.append(StringSupport.concat(officeMathFormat.getHasAlignment(), ";"));
		officeMathFormatString.append(StringSupport.concat(officeMathFormat.getHasLiteral(), ";"));
		officeMathFormatString.append(StringSupport.concat(officeMathFormat.getHasNormalText(), ";"));
		officeMathFormatString.append(StringSupport.concat(officeMathFormat.getFont().getEnumValue(), ";"));
		officeMathFormatString.append(StringSupport.concat(officeMathFormat.getStyle().getEnumValue(), ";"));
		if (officeMathFormat.getBreak() != null)
			officeMathFormatString.append(getAsString(ObjectSupport.instanceOf(officeMathFormat.getBreak(), OfficeMathBreak.class)));

		return officeMathFormatString;
	}

	/**
	 * Writes alignment point, argument size and nesting level, each followed by a semicolon, then
	 * the text of every function in order and of every non-null break.
	 */
	StringBuilderSupport getAsString(OfficeMath officeMath) throws Exception {
		StringBuilderSupport officeMathString = new StringBuilderSupport();
		officeMathString.append(StringSupport.concat(officeMath.getAlignPoint(), ";"));

		officeMathString.append(StringSupport.concat(officeMath.getArgumentSize(), ";"));

		officeMathString.append(StringSupport.concat(officeMath.getNestingLevel(), ";"));

		if (officeMath.getFunctions() != null) {
			for (int i = 0; i < officeMath.getFunctions().getCount(); i++) {
				OfficeMathFunctionBase officeMathFunctionBase = ObjectSupport.instanceOf(officeMath.getFunctions().get(i), OfficeMathFunctionBase.class);
				officeMathString.append(getAsString(ObjectSupport.instanceOf(officeMathFunctionBase, OfficeMathFunctionBase.class)));
			}
		}
		if (officeMath.getBreaks() != null) {
			for (int i = 0; i < officeMath.getBreaks().getCount(); i++) {
				OfficeMathBreak officeMathBreak = ObjectSupport.instanceOf(officeMath.getBreaks().get(i), OfficeMathBreak.class);
				if (officeMathBreak != null)
					officeMathString.append(getAsString(ObjectSupport.instanceOf(officeMathBreak, OfficeMathBreak.class)));
			}
		}
		return officeMathString;
	}

	/**
	 * Seven flags in fixed order, each as 1 or 0 with a semicolon: show, smash, transparent, zero
	 * ascent, zero descent, zero width, default; then the equation. A phantom with only show set
	 * gives "1;0;0;0;0;0;0;" before its equation.
	 */
	StringBuilderSupport getAsString(OfficeMathPhantom officeMathPhantom) throws Exception {
		StringBuilderSupport mathPhantom = new StringBuilderSupport();
		String boolvalue = officeMathPhantom.getShow() ? "1" : "0";
		mathPhantom.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathPhantom.getSmash() ? "1" : "0";
		mathPhantom.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathPhantom.getTransparent() ? "1" : "0";
		mathPhantom.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathPhantom.getZeroAscent() ? "1" : "0";
		mathPhantom.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathPhantom.getZeroDescent() ? "1" : "0";
		mathPhantom.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathPhantom.getZeroWidth() ? "1" : "0";
		mathPhantom.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathPhantom.getIsDefault() ? "1" : "0";
		mathPhantom.append(StringSupport.concat(boolvalue, ";"));

		if (officeMathPhantom.getEquation() != null)
			mathPhantom.append(getAsString(ObjectSupport.instanceOf(officeMathPhantom.getEquation(), OfficeMath.class)));

		return mathPhantom;
	}

	/**
	 * Type value first, then denominator before numerator, the same order the compare overload
	 * uses.
	 */
	StringBuilderSupport getAsString(OfficeMathFraction officeMathFraction) throws Exception {
		StringBuilderSupport mathFractionString = new StringBuilderSupport();
		mathFractionString.append(StringSupport.concat(officeMathFraction.getFractionType().getEnumValue(), ";"));

		if (officeMathFraction.getDenominator() != null)
			mathFractionString.append(getAsString(ObjectSupport.instanceOf(officeMathFraction.getDenominator(), OfficeMath.class)));

		if (officeMathFraction.getNumerator() != null)
			mathFractionString.append(getAsString(ObjectSupport.instanceOf(officeMathFraction.getNumerator(), OfficeMath.class)));

		return mathFractionString;
	}

	/**
	 * The equation text comes before the function name text.
	 */
	StringBuilderSupport getAsString(OfficeMathFunction officeMathFunction) throws Exception {
		StringBuilderSupport mathFunction = new StringBuilderSupport();

		if (officeMathFunction.getEquation() != null)
			mathFunction.append(getAsString(ObjectSupport.instanceOf(officeMathFunction.getEquation(), OfficeMath.class)));

		if (officeMathFunction.getFunctionName() != null)
			mathFunction.append(getAsString(ObjectSupport.instanceOf(officeMathFunction.getFunctionName(), OfficeMath.class)));
		return mathFunction;
	}

	/**
	 * Writes both expand flags as 1 or 0, then the alignment value, the row spacing through
	 * FloatSupport.toString and the spacing rule, each with a semicolon, and then the equation.
	 */
	StringBuilderSupport getAsString(OfficeMathEquationArray officeMathEquationArray) throws Exception {
		StringBuilderSupport mathEquationArrayString = new StringBuilderSupport();
		String boolvalue = officeMathEquationArray.getExpandEquationContainer() ? "1" : "0";
		mathEquationArrayString.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathEquationArray.getExpandEquationContent() ? "1" : "0";
		mathEquationArrayString.append(StringSupport.concat(boolvalue, ";"));

		mathEquationArrayString.append(StringSupport.concat(officeMathEquationArray.getVerticalAlignment().getEnumValue(), ";"));

		mathEquationArrayString.append(StringSupport.concat(FloatSupport.toString(officeMathEquationArray.getRowSpacing()), ";"));

		mathEquationArrayString.append(StringSupport.concat(officeMathEquationArray.getRowSpacingRule().getEnumValue(), ";"));
		if (officeMathEquationArray.getEquation() != null)
			mathEquationArrayString.append(getAsString(ObjectSupport.instanceOf(officeMathEquationArray.getEquation(), OfficeMath.class)));

		return mathEquationArrayString;
	}

	/**
	 * Count first, then alignment value, the reverse of the order in which compare checks them.
	 */
	StringBuilderSupport getAsString(MatrixColumnProperties matrixColumnProperties) throws Exception {
		StringBuilderSupport mathMatrixColumnPropertiesString = new StringBuilderSupport();
		mathMatrixColumnPropertiesString.append(StringSupport.concat(matrixColumnProperties.getCount(), ";"));
		mathMatrixColumnPropertiesString.append(StringSupport.concat(matrixColumnProperties.getAlignment().getEnumValue(), ";"));
		return mathMatrixColumnPropertiesString;
	}

	/**
	 * Scalar properties first, then every column, every row and every column property group, in
	 * collection order.
	 */
	StringBuilderSupport getAsString(OfficeMathMatrix officeMathMatrix) throws Exception {
		StringBuilderSupport mathMatrix = new StringBuilderSupport();
		String boolvalue = officeMathMatrix.getHidePlaceHolders() ? "1" : "0";
		mathMatrix.append(StringSupport.concat(boolvalue, ";"));
		mathMatrix.append(StringSupport.concat(officeMathMatrix.getVerticalAlignment().getEnumValue(), ";"));
		mathMatrix.append(StringSupport.concat(officeMathMatrix.getColumnWidth(), ";"));

		mathMatrix.append(StringSupport.concat(officeMathMatrix.getColumnSpacingRule().getEnumValue(), ";"));

		mathMatrix.append(StringSupport.concat(officeMathMatrix.getColumnSpacing(), ";"));

		mathMatrix.append(StringSupport.concat(officeMathMatrix.getRowSpacing(), ";"));

		mathMatrix.append(StringSupport.concat(officeMathMatrix.getRowSpacingRule().getEnumValue(), ";"));

		if (officeMathMatrix.getColumns() != null) {
			for (int i = 0; i < officeMathMatrix.getColumns().getCount(); i++) {
				OfficeMathMatrixColumn column = ObjectSupport.instanceOf(officeMathMatrix.getColumns().get(i), OfficeMathMatrixColumn.class);

				if (column != null)
					mathMatrix.append(getAsString(ObjectSupport.instanceOf(column, OfficeMathMatrixColumn.class)));
			}
		}

		if (officeMathMatrix.getRows() != null) {
			for (int i = 0; i < officeMathMatrix.getRows().getCount(); i++) {
				OfficeMathMatrixRow row = ObjectSupport.instanceOf(officeMathMatrix.getRows().get(i), OfficeMathMatrixRow.class);

				if (row != null)
					mathMatrix.append(getAsString(ObjectSupport.instanceOf(row, OfficeMathMatrixRow.class)));
			}
		}

		if (officeMathMatrix.getColumnProperties() != null) {
			// Walks column properties with an iterator and a direct cast, so a member that is not
			// MatrixColumnProperties raises ClassCastException instead of being skipped, as null
			// columns and rows are.
			Iterator iterator = officeMathMatrix.getColumnProperties().iterator();
			while (iterator.hasNext()) {
				Object columnPropertiesObj = iterator.next();
				MatrixColumnProperties columnProperties = (MatrixColumnProperties) columnPropertiesObj;

				mathMatrix.append(getAsString(ObjectSupport.instanceOf(columnProperties, MatrixColumnProperties.class)));
			}
		}
		return mathMatrix;
	}

	/**
	 * Writes the grow flag as 1 or 0, then the begin, end and separator characters and the shape
	 * value, each followed by a semicolon, and then the equation.
	 */
	StringBuilderSupport getAsString(OfficeMathDelimiter officeMathDelimiter) throws Exception {
		StringBuilderSupport mathDelimiterString = new StringBuilderSupport();
		String boolvalue = officeMathDelimiter.getIsGrow() ? "1" : "0";
		mathDelimiterString.append(StringSupport.concat(boolvalue, ";"));

		mathDelimiterString.append(StringSupport.concat(officeMathDelimiter.getBeginCharacter(), ";"));

		mathDelimiterString.append(StringSupport.concat(officeMathDelimiter.getEndCharacter(), ";"));

		mathDelimiterString.append(StringSupport.concat(officeMathDelimiter.getSeperator(), ";"));

		mathDelimiterString.append(StringSupport.concat(officeMathDelimiter.getDelimiterShape().getEnumValue(), ";"));

		if (officeMathDelimiter.getEquation() != null)
			mathDelimiterString.append(getAsString(ObjectSupport.instanceOf(officeMathDelimiter.getEquation(), OfficeMath.class)));

		return mathDelimiterString;
	}

	/**
	 * Accent character and a semicolon, then the equation.
	 */
	StringBuilderSupport getAsString(OfficeMathAccent officeMathAccent) throws Exception {
		StringBuilderSupport mathAccentString = new StringBuilderSupport();
		mathAccentString.append(StringSupport.concat(officeMathAccent.getAccentCharacter(), ";"));
		if (officeMathAccent.getEquation() != null)
			mathAccentString.append(getAsString(ObjectSupport.instanceOf(officeMathAccent.getEquation(), OfficeMath.class)));

		return mathAccentString;
	}

	/**
	 * Script type value, then the base and the script part.
	 */
	StringBuilderSupport getAsString(OfficeMathScript officeMathScript) throws Exception {
		StringBuilderSupport mathScript = new StringBuilderSupport();

		mathScript.append(StringSupport.concat(officeMathScript.getScriptType().getEnumValue(), ";"));

		if (officeMathScript.getEquation() != null)
			mathScript.append(getAsString(ObjectSupport.instanceOf(officeMathScript.getEquation(), OfficeMath.class)));

		if (officeMathScript.getScript() != null)
			mathScript.append(getAsString(ObjectSupport.instanceOf(officeMathScript.getScript(), OfficeMath.class)));

		return mathScript;
	}

	/**
	 * Hide-degree flag as 1 or 0, then base before degree.
	 */
	StringBuilderSupport getAsString(OfficeMathRadical officeMathRadical) throws Exception {
		StringBuilderSupport mathRadical = new StringBuilderSupport();
		String boolvalue = officeMathRadical.getHideDegree() ? "1" : "0";
		mathRadical.append(StringSupport.concat(boolvalue, ";"));

		if (officeMathRadical.getEquation() != null)
			mathRadical.append(getAsString(ObjectSupport.instanceOf(officeMathRadical.getEquation(), OfficeMath.class)));

		if (officeMathRadical.getDegree() != null)
			mathRadical.append(getAsString(ObjectSupport.instanceOf(officeMathRadical.getDegree(), OfficeMath.class)));

		return mathRadical;
	}

	/**
	 * Column index goes through Int32Support.toString and alignment through its toString name
	 * rather than its enum value; then each argument that is a matrix row follows.
	 */
	StringBuilderSupport getAsString(OfficeMathMatrixColumn officeMathMatrixColumn) throws Exception {
		StringBuilderSupport officeMathMatrixColumnString = new StringBuilderSupport();
		if (this != null) {
			officeMathMatrixColumnString.append(StringSupport.concat(Int32Support.toString(officeMathMatrixColumn.getColumnIndex()), ";"));

			officeMathMatrixColumnString.append(StringSupport.concat(officeMathMatrixColumn.getHorizontalAlignment().toString(), ";"));

			if (officeMathMatrixColumn.getArguments() != null) {
				for (int i = 0; i < officeMathMatrixColumn.getArguments().getCount(); i++) {
					OfficeMathMatrixRow officeMathMatrixRow = ObjectSupport.instanceOf(officeMathMatrixColumn.getArguments().get(i), OfficeMathMatrixRow.class);
					if (officeMathMatrixRow != null) {
						officeMathMatrixColumnString.append(getAsString(ObjectSupport.instanceOf(officeMathMatrixRow, OfficeMathMatrixRow.class)));
					}
				}
			}
		}
		return officeMathMatrixColumnString;
	}

	/**
	 * Row index and a semicolon, then each argument that is an OfficeMath; an empty row writes
	 * only its index.
	 */
	StringBuilderSupport getAsString(OfficeMathMatrixRow officeMathMatrixRow) throws Exception {
		StringBuilderSupport officeMathMatrixRowString = new StringBuilderSupport();
		if (this != null) {
			officeMathMatrixRowString.append(StringSupport.concat(officeMathMatrixRow.getRowIndex(), ";"));

			if (officeMathMatrixRow.getArguments().getCount() > 0) {
				for (int i = 0; i < officeMathMatrixRow.getArguments().getCount(); i++) {
					OfficeMath officeMath = ObjectSupport.instanceOf(officeMathMatrixRow.getArguments().get(i), OfficeMath.class);

					if (officeMath != null) {
						officeMathMatrixRowString.append(getAsString(ObjectSupport.instanceOf(officeMath, OfficeMath.class)));
					}
				}
			}
		}
		return officeMathMatrixRowString;
	}

	/**
	 * Top flag as 1 or 0, then the equation.
	 */
	StringBuilderSupport getAsString(OfficeMathBar officeMathBar) throws Exception {
		StringBuilderSupport mathBarString = new StringBuilderSupport();
		String boolvalue = officeMathBar.getBarTop() ? "1" : "0";
		mathBarString.append(StringSupport.concat(boolvalue, ";"));

		if (officeMathBar.getEquation() != null)
			mathBarString.append(getAsString(ObjectSupport.instanceOf(officeMathBar.getEquation(), OfficeMath.class)));

		return mathBarString;
	}

	/**
	 * Four flags as 1 or 0 and the operator character, then base, subscript and superscript.
	 */
	StringBuilderSupport getAsString(OfficeMathNArray officeMathNArray) throws Exception {
		StringBuilderSupport mathNAry = new StringBuilderSupport();
		String boolvalue = officeMathNArray.getHasGrow() ? "1" : "0";
		mathNAry.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathNArray.getHideLowerLimit() ? "1" : "0";
		mathNAry.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathNArray.getHideUpperLimit() ? "1" : "0";
		mathNAry.append(StringSupport.concat(boolvalue, ";"));

		boolvalue = officeMathNArray.getSubSuperscriptLimit() ? "1" : "0";
		mathNAry.append(StringSupport.concat(boolvalue, ";"));

		mathNAry.append(StringSupport.concat(officeMathNArray.getNArrayCharacter(), ";"));

		if (officeMathNArray.getEquation() != null)
			mathNAry.append(getAsString(ObjectSupport.instanceOf(officeMathNArray.getEquation(), OfficeMath.class)));
		if (officeMathNArray.getSubscript() != null)
			mathNAry.append(getAsString(ObjectSupport.instanceOf(officeMathNArray.getSubscript(), OfficeMath.class)));
		if (officeMathNArray.getSuperscript() != null)
			mathNAry.append(getAsString(ObjectSupport.instanceOf(officeMathNArray.getSuperscript(), OfficeMath.class)));

		return mathNAry;
	}

	/**
	 * Limit type value, then base before the limit part.
	 */
	StringBuilderSupport getAsString(OfficeMathLimit officeMathLimit) throws Exception {
		StringBuilderSupport mathLimit = new StringBuilderSupport();
		mathLimit.append(StringSupport.concat(officeMathLimit.getLimitType().getEnumValue(), ";"));

		if (officeMathLimit.getEquation() != null)
			mathLimit.append(getAsString(ObjectSupport.instanceOf(officeMathLimit.getEquation(), OfficeMath.class)));

		if (officeMathLimit.getLimit() != null)
			mathLimit.append(getAsString(ObjectSupport.instanceOf(officeMathLimit.getLimit(), OfficeMath.class)));

		return mathLimit;
	}

	/**
	 * Writes hide top, bottom, right and left, then strike diagonal up, diagonal down, vertical
	 * and horizontal, each as 1 or 0 with a semicolon, and then the equation.
	 */
	StringBuilderSupport getAsString(OfficeMathBorderBox officeMathBorderBox) throws Exception {
		StringBuilderSupport mathBorderBoxString = new StringBuilderSupport();
		String boolvalue = officeMathBorderBox.getHideTop() ? "1" : "0";
		mathBorderBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBorderBox.getHideBottom() ? "1" : "0";
		mathBorderBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBorderBox.getHideRight() ? "1" : "0";
		mathBorderBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBorderBox.getHideLeft() ? "1" : "0";
		mathBorderBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBorderBox.getStrikeDiagonalUp() ? "1" : "0";
		mathBorderBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBorderBox.getStrikeDiagonalDown() ? "1" : "0";
		mathBorderBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBorderBox.getStrikeVertical() ? "1" : "0";
		mathBorderBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBorderBox.getStrikeHorizontal() ? "1" : "0";
		mathBorderBoxString.append(StringSupport.concat(boolvalue, ";"));

		if (officeMathBorderBox.getEquation() != null)
			mathBorderBoxString.append(getAsString(ObjectSupport.instanceOf(officeMathBorderBox.getEquation(), OfficeMath.class)));

		return mathBorderBoxString;
	}

	/**
	 * Alignment, differential, no-break and operator-emulator flags as 1 or 0, then the equation
	 * and any break.
	 */
	StringBuilderSupport getAsString(OfficeMathBox officeMathBox) throws Exception {
		StringBuilderSupport mathBoxString = new StringBuilderSupport();
		String boolvalue = officeMathBox.getAlignment() ? "1" : "0";
		mathBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBox.getEnableDifferential() ? "1" : "0";
		mathBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBox.getNoBreak() ? "1" : "0";
		mathBoxString.append(StringSupport.concat(boolvalue, ";"));
		boolvalue = officeMathBox.getOperatorEmulator() ? "1" : "0";
		mathBoxString.append(StringSupport.concat(boolvalue, ";"));

		if (officeMathBox.getEquation() != null)
			mathBoxString.append(getAsString(ObjectSupport.instanceOf(officeMathBox.getEquation(), OfficeMath.class)));

		if (officeMathBox.getBreak() != null)
			mathBoxString.append(getAsString(ObjectSupport.instanceOf(officeMathBox.getBreak(), OfficeMathBreak.class)));

		return mathBoxString;
	}

	/**
	 * Only the alignment position is written, followed by a semicolon.
	 */
	StringBuilderSupport getAsString(OfficeMathBreak officeMathBreak) throws Exception {
		StringBuilderSupport officeMathBreakString = new StringBuilderSupport();
		if (this != null) {
			officeMathBreakString.append(StringSupport.concat(officeMathBreak.getAlignAt(), ";"));
		}
		return officeMathBreakString;
	}

	/**
	 * Null gives an empty builder. Otherwise it writes the default flag as 1 or 0 and the
	 * justification value, then the text of each non-null OfficeMath in list order.
	 */
	StringBuilderSupport getAsString(OfficeMathParagraph officeMathParagraph) throws Exception {
		StringBuilderSupport officeMathParagraphString = new StringBuilderSupport();
		if (officeMathParagraph != null) {
			String boolvalue = officeMathParagraph.getIsDefault() ? "1" : "0";
			officeMathParagraphString.append(StringSupport.concat(boolvalue, ";"));
			officeMathParagraphString.append(StringSupport.concat(officeMathParagraph.getJustification().getEnumValue(), ";"));
			if (officeMathParagraph.getMaths().getCount() > 0) {
				for (int i = 0; i < officeMathParagraph.getMaths().getCount(); i++) {
					OfficeMath officeMath = ObjectSupport.instanceOf(officeMathParagraph.getMaths().get(i), OfficeMath.class);
					if (officeMath != null) {
						officeMathParagraphString.append(getAsString(ObjectSupport.instanceOf(officeMath, OfficeMath.class)));
					}
				}
			}
		}
		return officeMathParagraphString;
	}

	/**
	 * Document given to the constructor; the Break and text range items inserted by the layout
	 * changes are created for it.
	 */
	private IWordDocument m_doc;
}
