/*
 * Abstract base for items held in a text body, such as paragraphs and tables. Its public getters
 * for revision and format-change state forward to package-private abstract check hooks, and find
 * and replace are left to subclasses. getNextInSection lets a subclass continue into the first
 * item of the following section when it reaches the end of its own.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

import java.util.regex.Pattern;

public abstract class TextBodyItem extends WidgetBase implements ITextBodyItem
{

    //PROPERTIES
    public WTextBody getOwnerTextBody() throws Exception
    {
        // Converts the owner set on WidgetBase through ObjectSupport.instanceOf, so the result
        // depends on the owner actually being a WTextBody.
        return ObjectSupport.instanceOf(getOwner(), WTextBody.class);
    }

    /**
     * Returns true if TextBodyItem contains tracked changes
     */
    public boolean getIsInsertRevision() throws Exception
    {
        return checkInsertRev();
    }

    /**
     * Returns true if TextBodyItem contains tracked changes as deletion
     */
    public boolean getIsDeleteRevision() throws Exception
    {
        return checkDeleteRev();
    }

    boolean getIsChangedCFormat() throws Exception
    {
        return checkChangedCFormat();
    }

    boolean getIsChangedPFormat() throws Exception
    {
        return checkChangedPFormat();
    }

    TextBodyItem getNextTextBodyItem() throws Exception
    {
        return getNextTextBodyItemValue();
    }

    //CONSTRUCTORS
    public TextBodyItem(WordDocument doc) throws Exception
    {
        // The item starts with no owner; getOwnerTextBody reflects it only after it has been given
        // one.
        super(doc, null);
    }

    //METHODS
    public abstract TextSelection find(Pattern regex) throws Exception;

    @Override
    public abstract int replace(Pattern regex, String replace) throws Exception;

    @Override
    public abstract int replace(String target, String replace, boolean isCaseSensitive, boolean wholeWord)
            throws Exception;

    @Override
    public abstract int replace(Pattern regex, TextSelection newTextSelection) throws Exception;

    public abstract int replace(Pattern regex, TextSelection newTextSelection, boolean ignoreSpaces) throws Exception;

    abstract TextSelectionList findAll(Pattern regex, boolean ignoreSpaces) throws Exception;

    /**
     * Matches the regex without ignoring spaces.
     */
    TextSelectionList findAll(Pattern regex) throws Exception {
        return findAll(regex, false);
    }

    abstract TextBodyItem getNextTextBodyItemValue() throws Exception;

    abstract void makeChanges(boolean decision) throws Exception;

    abstract boolean checkInsertRev() throws Exception;

    abstract boolean checkDeleteRev() throws Exception;

    abstract boolean checkChangedCFormat() throws Exception;

    abstract boolean checkChangedPFormat() throws Exception;

    abstract void acceptCChanges() throws Exception;

    abstract void acceptPChanges() throws Exception;

    abstract void removeCFormatChanges() throws Exception;

    abstract void removePFormatChanges() throws Exception;

    //INTERNAL METHODS

    abstract boolean hasTrackedChanges() throws Exception;

    abstract void setChangedCFormat(boolean value) throws Exception;

    abstract void setChangedPFormat(boolean value) throws Exception;

    abstract void setDeleteRev(boolean value) throws Exception;

    abstract void setInsertRev(boolean value) throws Exception;

    abstract void addInsMark() throws Exception;

    abstract void addDelMark() throws Exception;

    /**
     * Returns the first item of the next sibling section's body. It returns null if section is
     * null, the next sibling is not a WSection, or that body has no items.
     */
    protected TextBodyItem getNextInSection(WSection section) throws Exception
    {
        if (section == null)
            return null;
        WSection nextSection = ObjectSupport.instanceOf(section.getNextSibling(), WSection.class);
        if (nextSection != null && nextSection.getBody().getItems().getCount() > 0)
            return nextSection.getBody().getItems().get(0);
        return null;
    }
}
