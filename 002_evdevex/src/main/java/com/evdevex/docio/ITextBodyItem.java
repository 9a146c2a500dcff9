package com.evdevex.docio;

import java.util.regex.Pattern;

// / Defines WParagraph, WTable - paragraph-type items and in WTextBody and
// WTableCell
public interface ITextBodyItem extends IEntity {
    /**
     * Each replace overload returns an int count of replacements.
     */
    int replace(Pattern pattern, String newValue) throws Exception;

    /**
     * Plain-text form; matching is controlled by case and whole-word flags instead of a Pattern.
     */
    int replace(String stringToReplace, String newValue, boolean caseSensetive, boolean wholeWord) throws Exception;

    /**
     * Replacement content comes from a TextSelection instead of a string.
     */
    int replace(Pattern pattern, TextSelection selection) throws Exception;
}
