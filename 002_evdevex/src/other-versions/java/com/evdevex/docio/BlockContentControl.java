package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;

import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Implementation of IBlockContentControl.
 */
public class BlockContentControl extends TextBodyItem implements IBlockContentControl {

    /**
     * Content Control properties.
     */
    private ContentControlProperties m_controlProperties;

    /**
     * Break character format.
     */
    private WCharacterFormat m_breakCharacterFormat;

    /**
     * Storage for the <see cref="TextBody"/> property value.
     */
    private WTextBody m_textBody;

    /**
     * SDT mapped with paragraph.
     */
    private WParagraph m_mappedParagraph;

    /**
     * Gets the paragraph mapped with this content control.
     */
    WParagraph getMappedParagraph() throws Exception {
        return this.m_mappedParagraph;
    }

    /**
     * Sets the paragraph mapped with this content control.
     * @param value
     * @return 
     */
    WParagraph setMappedParagraph(WParagraph value) throws Exception {
        this.m_mappedParagraph = value;
        return value;
    }

    /**
     * Gets <see cref="WTextBody"/> owner and contains collection of
     * <see cref="TextBodyItem"/>.
     */
   @Override
	public WTextBody getTextBody() throws Exception {
        return this.m_textBody;
    }

    /**
     * Gets Content Control properties of the block.
     */
    @Override
	public ContentControlProperties getContentControlProperties() throws Exception {
        return this.m_controlProperties;
    }

    /**
     * Gets the collection of items contained in the block.
     */
   @Override
	public EntityCollection getChildEntities() throws Exception {
        return this.m_textBody.getChildEntities();
    }

    /**
     * Gets the last child.
     */
    Entity getLastChildEntity() throws Exception {
        // Returns null for an empty body.
        if (m_textBody.getChildEntities().getCount() > 0) {
            return m_textBody.getChildEntities().get(m_textBody.getChildEntities().getCount() - 1);
        }
        return null;
    }

    /**
     * Gets the break character format of the block content control.
     */
    @Override
	public WCharacterFormat getBreakCharacterFormat() throws Exception {
        return this.m_breakCharacterFormat;
    }

    /**
     * Initializes a new instance of block content control class.
     *
     * @param doc Owner Word document.
     */
    public BlockContentControl(WordDocument doc) throws Exception {
        super(doc);
        // Properties and body are created with this control as owner. The break format gets only
        // the document.
        this.m_controlProperties = new ContentControlProperties(doc, this);
        this.m_textBody = new WTextBody(doc, this);
        this.m_breakCharacterFormat = new WCharacterFormat(doc);
    }

    /**
     * Initializes a new instance of block content control class.
     *
     * @param doc Owner Word document.
     * @param controlType Content Control Type.
     */
    public BlockContentControl(WordDocument doc, ContentControlType controlType) throws Exception {
        super(doc);
        this.m_controlProperties = new ContentControlProperties(doc, this);
        this.m_controlProperties.setType(controlType);
        this.m_textBody = new WTextBody(doc, this);
        this.m_breakCharacterFormat = new WCharacterFormat(doc);
    }

    /**
     * Adds the entity to the collection.
     */
   @Override
	void addSelf() throws Exception {
        this.m_textBody.addSelf();
    }

    /**
     * Clones the block content control.
     *
     */
    @Override
   	public BlockContentControl clone() {
       	try {
       			// Any failure during cloning returns null instead of throwing, so callers must
       			// check for null.
       			return (BlockContentControl) this.cloneImpl();
       	
       	} catch (Exception e) {
       			return null;
       	}
   	}

    /**
     * Clones block content control.
     *
     */
   @Override
	protected Object cloneImpl() throws Exception {
        // super.cloneImpl leaves the clone's fields pointing at this control's parts. The
        // properties and body are replaced and re-owned so the clone shares neither.
        // m_mappedParagraph is not touched here.
        BlockContentControl sdTagBlock = (BlockContentControl) super.cloneImpl();
        sdTagBlock.m_controlProperties = this.m_controlProperties.clone();
        sdTagBlock.m_controlProperties.setOwnerContentControl(sdTagBlock);
        sdTagBlock.m_textBody = (WTextBody) this.m_textBody.clone();
        sdTagBlock.m_textBody.setOwner(sdTagBlock);

        // The break format is rebuilt in this document from a fresh instance, not cloned. The
        // container is imported first and the properties copied after.
        sdTagBlock.m_breakCharacterFormat = new WCharacterFormat(this.getDocument());
        sdTagBlock.m_breakCharacterFormat.importContainer(this.getBreakCharacterFormat());
        sdTagBlock.m_breakCharacterFormat.copyProperties(this.getBreakCharacterFormat());

        return sdTagBlock;
    }

    /**
     * Clones paragraph item relations.
     *
     * @param doc Cloned document.
     * @param nextOwner New paragraph item next owner.
     */
	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
		// The base relations are cloned first. The properties' owner is reset to this control
		// afterwards.
		super.cloneRelationsTo(doc, nextOwner);
		m_textBody.cloneRelationsTo(doc, nextOwner);

		this.getContentControlProperties().cloneRelationsTo(doc, nextOwner);
		this.getContentControlProperties().setOwner(this);

		// Null-checked because close() clears the field.
		if (m_breakCharacterFormat != null) {
			m_breakCharacterFormat.cloneRelationsTo(doc, nextOwner);
		}
	}

    /**
     * Gets immidiate next Textbody item (ignore nested content controls) of the
     * current paragraph item.
     */
   @Override
	TextBodyItem getNextTextBodyItemValue() throws Exception {
        //Returns the next sibling of current item if it exists.
        if (this.getNextSibling() != null) {
            return (TextBodyItem) ObjectSupport.instanceOf(this.getNextSibling(), TextBodyItem.class);
        }
        // Gets the next paragraph if owner is WTableCell.
        if (this.getOwner() instanceof WTableCell) {
            return ((WTableCell) ObjectSupport.instanceOf(this.getOwner(), WTableCell.class)).getNextTextBodyItem();
        }
        // Returns the next item of textbox if owner textbody owner is textbox.
        if (this.getOwner() instanceof WTextBody) {
            if (this.getOwnerTextBody().getOwner() instanceof WTextBox) {
                return ((WTextBox) ObjectSupport.instanceOf(this.getOwnerTextBody().getOwner(), WTextBox.class)).
                        getNextTextBodyItem();
            } else if (this.getOwnerTextBody().getOwner() instanceof WSection) {
                return this.getNextInSection((WSection) ObjectSupport.instanceOf(this.getOwnerTextBody().getOwner(), WSection.class));
            }
        }
        return null;
    }

    //Checks whether the hidden paragraph mark is in the last item of the Content control.
    boolean isHiddenParagraphMarkIsInLastItemOfSDTContent() throws Exception {
        BodyItemCollection paraItemCollection = this.getTextBody().getItems();
        // True only when the body is non-empty and its last item is a paragraph whose break format
        // is hidden. A trailing table or nested control gives false.
        if (paraItemCollection != null && paraItemCollection.getCount() > 0 && paraItemCollection.get(paraItemCollection.getCount() - 1) instanceof WParagraph && ((WParagraph) ObjectSupport.instanceOf(paraItemCollection.get(paraItemCollection.getCount() - 1), WParagraph.class)).getBreakCharacterFormat() != null && ((WParagraph) ObjectSupport.instanceOf(paraItemCollection.get(paraItemCollection.getCount() - 1), WParagraph.class)).getBreakCharacterFormat().getHidden()) {
            return true;
        }
        return false;
    }

    boolean isDeletionParagraphMarkIsInLastItemOfSDTContent() throws Exception {
        BodyItemCollection paraItemCollection = this.getTextBody().getItems();
        // Same rule as above, but for a deletion revision on the last paragraph's break format.
        if (paraItemCollection != null && paraItemCollection.getCount() > 0 && paraItemCollection.get(paraItemCollection.getCount() - 1) instanceof WParagraph && ((WParagraph) ObjectSupport.instanceOf(paraItemCollection.get(paraItemCollection.getCount() - 1), WParagraph.class)).getBreakCharacterFormat() != null && ((WParagraph) ObjectSupport.instanceOf(paraItemCollection.get(paraItemCollection.getCount() - 1), WParagraph.class)).getBreakCharacterFormat().getIsDeleteRevision()) {
            return true;
        }
        return false;
    }

    //Checks whether the content control contain paragraph.
    boolean containsParagraph() throws Exception {
        BodyItemCollection textBodyItemCollection = this.getTextBody().getItems();
        // The first paragraph or nested control in the body decides the result. A nested control's
        // answer is returned as is, and later items are not examined.
        for (int i = 0; i < textBodyItemCollection.getCount(); i++) {
            if (textBodyItemCollection.get(i) instanceof WParagraph) {
                return true;
            }
            else if (textBodyItemCollection.get(i) instanceof BlockContentControl) {
                return ((BlockContentControl) ObjectSupport.instanceOf(textBodyItemCollection.get(i), BlockContentControl.class)).containsParagraph();
            }
        }
        return false;
    }

    //Gets the first paragraph of the SDT content.
    WParagraph getFirstParagraphOfSDTContent() throws Exception {
        BodyItemCollection paraItemCollection = this.getTextBody().getItems();
        // Only the first item is checked. A leading table or nested control gives null, even if a
        // paragraph follows.
        if (paraItemCollection.getCount() > 0 && paraItemCollection.get(0) instanceof WParagraph) {
            return (WParagraph) paraItemCollection.get(0);
        }
        return null;
    }
    
    //Gets the last paragraph of the SDT content.
    WParagraph getLastParagraphOfSDTContent() throws Exception {
        BodyItemCollection paraItemCollection = this.getTextBody().getItems();
        // Only the last item is checked. A trailing non-paragraph gives null.
        if (paraItemCollection.getCount() > 0 && paraItemCollection.get(paraItemCollection.getCount() - 1) instanceof WParagraph) {
            return ((WParagraph) ObjectSupport.instanceOf(paraItemCollection.get(paraItemCollection.getCount() - 1), WParagraph.class));
        }
        return null;
    }

    @Override
    boolean checkDeleteRev() throws Exception {
        // This control's revision flags live on its break character format. Format-change hooks
        // and the accept and remove hooks below do nothing.
        if (m_breakCharacterFormat != null) {
            return this.m_breakCharacterFormat.getIsDeleteRevision();
        }
        return false;
    }

    @Override
    void setChangedPFormat(boolean check) throws Exception {
    }

    @Override
    void setChangedCFormat(boolean check) throws Exception {
    }

    @Override
    void setDeleteRev(boolean check) throws Exception {
        if (m_breakCharacterFormat != null) {
            this.m_breakCharacterFormat.setIsDeleteRevision(check);
        }
    }

    @Override
    void setInsertRev(boolean check) throws Exception {
        if (m_breakCharacterFormat != null) {
            this.m_breakCharacterFormat.setIsInsertRevision(check);
        }
    }

    /**
     * Always false, whatever revision flags the break format holds.
     */
    @Override
    boolean hasTrackedChanges() throws Exception {
        return false;
    }

    /**
     * Replaces all the text in the body text part with the specified
     * replacement text.
     *
     * @param pattern
     * @param replace
     * @return 
     */
   @Override
	public int replace(Pattern pattern, String replace) throws Exception {
        int count = 0;
        // With replace-first, stops after the first item that replaced anything and returns the
        // count so far.
        for (Object bodyItemObj : this.getTextBody().getItems()) {
			TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
	        count += bodyItem.replace(pattern, replace);
	
	        //Checks whether replace first option is enabled.
	        if (this.getDocument().getReplaceFirst() && count > 0)
	            return count;
		}
        return count;
    }

    /**
     * Replaces all the text in the body text part with the specified
     * replacement text.
     *
     * @param pattern
     * @param textPart
     * @param saveFormatting
     * @return 
     */
     int replace(Pattern pattern, TextBodyPart textPart, boolean saveFormatting) throws Exception {
        // An empty pattern is rejected before any search or edit.
        if (FindUtils.isPatternEmpty(pattern))
         throw new ArgumentException("Search string cannot be empty");

        // Returns the number of matches found, not the number pasted. With replace-first on and 3
        // matches, only the first is replaced but 3 is returned.
        TextSelectionList selections = this.findAll(pattern);
        if (selections != null) {
			for (Iterator iterator = selections.iterator(); iterator.hasNext();) {
				Object selObj = (Object) iterator.next();
				TextSelection sel = (TextSelection) selObj;
				WCharacterFormat srcFormat = null;
				// The format is read from the start range before splitAndErase removes the
				// selected text.
				if (saveFormatting)
					srcFormat = sel.getStartTextRange().getCharacterFormat();

				// Splits and removes selection.
				int selIndex = sel.splitAndErase();

				// Pastes into owner paragraph.
				WParagraph para = sel.getOwnerParagraph();
				// The paragraph index is re-read for each selection because earlier pastes shift
				// items in the owner body.
				textPart.pasteAt(para.getOwnerTextBody(), para.getIndexInOwnerCollection(), selIndex, srcFormat,
						saveFormatting);

				/// Checks whether Replace first option is enabled or not.
				if (this.getDocument().getReplaceFirst())
					break;
			}
			return selections.getCount();
        }
        return 0;
    }

    /**
     * Replaces all the text in the body text part with the specified
     * replacement text.
     *
     * @param given
     * @param replace
     * @param caseSensitive
     * @param wholeWord
     * @return 
     */
   @Override
	public int replace(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replace(pattern, replace);
    }

	/**
	 * Replaces the matched text with specified text selection.
	 * 
	 * @param pattern
	 * @param textSelection
	 * @return
	 * @exception Exception
	 * @see TextSelection
	 */
	@Override
	public int replace(Pattern pattern, TextSelection textSelection) throws Exception {
		return replace(pattern, textSelection, false);
	}

	@Override
	public int replace(Pattern pattern, TextSelection textSelection, boolean saveFormatting) throws Exception {
		int count = 0;

		for (Object bodyItemObj : this.getTextBody().getItems()) {
			TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;

			count += bodyItem.replace(pattern, textSelection, saveFormatting);

			if (this.getDocument().getReplaceFirst() && (count > 0))
				return count;
		}

		return count;
	}

	/**
	 * Replaces the matched text with specified text selection.
	 *
	 * @param given   Given string that needs to be replaced.
	 * @param textSelection Text selection to be applied.
	 * @return int The value wheather the replacement of text has been done or not.
	 * @see TextSelection
	 */
	public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord)
			throws Exception {
		Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return replace(pattern, textSelection, false);
	}

	/**
	 * Replaces the matched text with specified text selection.
	 *
	 * @param given         Given string that needs to be replaced.
	 * @param textSelection Text selection to be applied
	 * @param saveFormatting The value whether the format need to be applied or not.
	 * @return int The value wheather the replacement of text has been done or not.
	 * @see TextSelection
	 */
	public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord,
			boolean saveFormatting) throws Exception {
		Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
		return replace(pattern, textSelection, saveFormatting);
	}

    /**
     * Replaces the matched text with specified replacement text.
     *
     * @param given
     * @param replace
     * @param caseSensitive
     * @param wholeWord
     * @return 
     */
     int replaceFirst(String given, String replace, boolean caseSensitive, boolean wholeWord)  throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replaceFirst(pattern, replace);
    }

    /**
     * Replaces the matched text first occurrence with specified replacement
     * text.
     *
     * @param pattern Regex search pattern.
     * @param replace Text for replacement.
     * @return 
     */
     int replaceFirst(Pattern pattern, String replace) throws Exception {
        if (FindUtils.isPatternEmpty(pattern))
         throw new ArgumentException("Search string cannot be empty");
        TextReplacer textReplacer = TextReplacer.getInstance();

        // Forces replace-first on the document so nested replaces stop at their first hit. The
        // previous setting is restored before returning.
        boolean prevState = this.getDocument().getReplaceFirst();
        this.getDocument().setReplaceFirst(true);

        int repItemsCnt = 0;
        // The loop stops after the first paragraph or nested control that replaced anything.
        // Tables and other items are skipped.
        for(int i =0;i<this.getTextBody().getItems().getCount();i++)
        {
            if(this.getTextBody().getItems().get(i) instanceof WParagraph)
                repItemsCnt += textReplacer.replace((WParagraph)this.getTextBody().getItems().get(i), pattern, replace);

            else if(this.getTextBody().getItems().get(i) instanceof BlockContentControl)
            {
                repItemsCnt += ((BlockContentControl) this.getTextBody().getItems().get(i)).replaceFirst(pattern, replace);
            }
            if (repItemsCnt > 0)
                break;
        }
        this.getDocument().setReplaceFirst(prevState);
        return repItemsCnt;
    }

	@Override
	void removeCFormatChanges() throws Exception {
		
	}
	
	@Override
	void removePFormatChanges() throws Exception {
		
	}
	
	@Override
	void acceptCChanges() throws Exception {
		
	}

	@Override
	void acceptPChanges() throws Exception {
		
	}

	@Override
	boolean checkChangedCFormat() throws Exception {
		return false;
	}

	@Override
	boolean checkInsertRev() throws Exception {
		return false;
	}

	@Override
	public TextSelection find(Pattern pattern) throws Exception {
		// Returns the first item's non-empty selection, or null if no item matches.
		for (Iterator iterator = this.getTextBody().getItems().iterator(); iterator.hasNext();) {
			Object bodyItemObj = iterator.next();
			TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
			TextSelection textSel = bodyItem.find(pattern);

			if ((textSel != null) && (textSel.getCount() > 0))
				return textSel;
		}

		return null;
	}

    /**
     * Finds the matched text.
     * @param given
     * @param caseSensitive
     * @param wholeWord
     * @return 
     */
    public TextSelection find(String given, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return this.find(pattern);
    }

	@Override
	void makeChanges(boolean acceptChanges) throws Exception {

	}

    @Override
	TextSelectionList findAll(Pattern pattern) throws Exception {
        // Stays null rather than an empty list when nothing matches. Callers test for null.
        TextSelectionList allSelections = null;
        for (Object bodyItemObj : this.getTextBody().getItems()) {
			TextBodyItem bodyItem = (TextBodyItem) bodyItemObj;
        
        TextSelectionList selections = bodyItem.findAll(pattern);
	        if (selections != null && selections.getCount() > 0) {
	            if (allSelections == null) {
	                allSelections = new TextSelectionList();
	            }

	            allSelections.addRange(selections);
	        }
		}

        return allSelections;
    }

    /**
     * Gets updated text selections formatting.
     *
     * @param sel Text selection to be processed.
     * @return 
     */
    private WCharacterFormat getSrcCharacterFormat(TextSelection sel) throws Exception {
        WCharacterFormat srcFormat = new WCharacterFormat(this.getDocument());
        sel.getStartTextRange().getCharacterFormat().updateSourceFormatting(srcFormat);
        return srcFormat;
    }

    /**
     * Replaces all the text in the body text part with the specified
     * replacement text.
     *
     * @param pattern
     * @param replaceDoc
     * @param saveFormatting
     * @return 
     */
     int replace(Pattern pattern, IWordDocument replaceDoc, boolean saveFormatting) throws Exception {
        if (FindUtils.isPatternEmpty(pattern))
         throw new ArgumentException("Search string cannot be empty");

        // Declared outside the loop and left null when saveFormatting is false. Unlike the
        // TextBodyPart overload, this passes a separate copy made by updateSourceFormatting, not
        // the live range format.
        WCharacterFormat srcFormat = null;
        TextSelectionList selections = this.findAll(pattern);
        if (selections != null) {
			for (Iterator iterator = selections.iterator(); iterator.hasNext();) {
				Object selObj = (Object) iterator.next();
				TextSelection sel = (TextSelection) selObj;
				// Gets updated source formatting.
				if (saveFormatting)
					srcFormat = getSrcCharacterFormat(sel);

				// Splits and removes selection.
				int selIndex = sel.splitAndErase();

				// Pastes into owner paragraph.
				WParagraph para = sel.getOwnerParagraph();
				// Sections are pasted in reverse at the same position, so the final order matches
				// replaceDoc. With sections A, B, B is pasted first and then A ahead of it, giving
				// A, B.
				for (int i = replaceDoc.getSections().getCount() - 1; i >= 0; i--) {
					// Creates section deep clone.
					IWSection repSection = replaceDoc.getSections().get(i);
					TextBodyPart textPart = new TextBodyPart(this.getDocument());
					textPart.copy(repSection.getBody(), false);
					textPart.pasteAt(para.getOwnerTextBody(), para.getIndexInOwnerCollection(), selIndex, srcFormat,
							saveFormatting);
				}

                //Checks whether Replace first option is enabled or not.
                if (this.getDocument().getReplaceFirst())
                {
                    break;
                }
            }
            return selections.getCount();
        }
        return 0;
    }

    /**
     * Closes a SDT block.
     *
     */
   @Override
	void close() throws Exception {
        // Each part is closed and then nulled. Afterwards getTextBody and
        // getContentControlProperties return null, and getChildEntities throws.
        if (m_textBody != null) {
            m_textBody.close();
            m_textBody = null;
        }
        if (m_controlProperties != null) {
            m_controlProperties.close();
            m_controlProperties = null;
        }
        if (m_breakCharacterFormat != null) {
            m_breakCharacterFormat.close();
            m_breakCharacterFormat = null;
        }
        // The mapped paragraph is closed along with this control.
        if (m_mappedParagraph != null) {
            m_mappedParagraph.close();
            m_mappedParagraph = null;
        }

        // The base class is closed only after this control's own parts.
        super.close();
    }

    @Override
    boolean checkChangedPFormat() throws Exception {
        return false;
    }


    @Override
	public EntityType getEntityType() throws Exception {
        return EntityType.BlockContentControl;
    }

}
