package com.evdevex.docio;

import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.time.LocalDateTime;

/**
 * Represents the Field in Word document.
 */
public class WField extends WTextRange implements IWField {

    /*
     * Updates field result.
     */
    private void updateFieldResult(ListSupport<Entity> fieldResult) throws Exception {
        // The separator must exist and the old result must be gone before new items are placed
        // relative to the separator and the end.
        checkFieldSeparator();
        removePreviousResult();
        WParagraph paragraph = this.getOwnerParagraph();
        if ((this.getFieldSeparator()).getOwnerParagraph() == (this.getFieldEnd()).getOwnerParagraph()) {
            // When the separator and the end share a paragraph, the end is detached so that result
            // items can go straight after the separator. It is put back after the last paragraph
            // item, or into a new paragraph when a body-level item follows.
            paragraph.getChildEntities().remove(this.getFieldEnd());
        }
        // Paragraph items go directly after the separator, and body-level items go after the
        // separator's paragraph. Each counter advances per inserted item so the result keeps its
        // order.
        int nextParaItemIndex = (this.getFieldSeparator()).getIndexInOwnerCollection() + 1;
        int nextTextbodyItemIndex = (this.getFieldSeparator()).getOwnerParagraph().getIndexInOwnerCollection() + 1;
        WTextBody textbody = (this.getFieldSeparator()).getOwnerParagraph().getOwnerTextBody();
        for (int i = 0; i < fieldResult.getCount(); i++) {
            if (fieldResult.get(i) instanceof ParagraphItem) {
                (this.getFieldSeparator()).getOwnerParagraph().getItems().insert(nextParaItemIndex, fieldResult.get(i));
                nextParaItemIndex++;
                // After the detach above, the end has no owner paragraph, so this test also holds
                // in the shared-paragraph case and the end returns after the last inserted item.
                if (i == fieldResult.getCount() - 1 && (this.getFieldSeparator()).getOwnerParagraph() != (this.getFieldEnd()).getOwnerParagraph()) {
                    (this.getFieldSeparator()).getOwnerParagraph().getItems().insert(nextParaItemIndex, this.getFieldEnd());
                }
            } else {
                // A body-level result item cannot hold the detached end, so the end gets its own
                // new paragraph at the end of the text body and the field stays closed.
                if ((this.getFieldEnd()).getOwnerParagraph() == null) {
                    paragraph = new WParagraph(this.getDocument());
                    paragraph.getChildEntities().add(this.getFieldEnd());
                    textbody.getItems().add(paragraph);
                }
                if (i == fieldResult.getCount() - 1 && fieldResult.get(i) instanceof WParagraph) {
                    if ((this.getFieldSeparator()).getOwnerParagraph() == (this.getFieldEnd()).getOwnerParagraph()) {
                        ((WParagraph) ((textbody.getItems().get(nextTextbodyItemIndex) instanceof WParagraph) ? textbody.getItems().get(nextTextbodyItemIndex) : null)).getItems().add(this.getFieldEnd());
                    } else {
                        // Moves the last result paragraph's children in front of the field end. It
                        // always takes the current last child and inserts it at position 0, so the
                        // order is kept: children A, B, C arrive as C, then B C, then A B C. The
                        // count is read once, but the child index is re-read on every pass.
                        int count = ((WParagraph) ((fieldResult.get(i) instanceof WParagraph) ? fieldResult.get(i) : null)).getChildEntities().getCount();
                        for (int j = 0; j < count; j++) {
                            (this.getFieldEnd()).getOwnerParagraph().getChildEntities().insert(0, ((WParagraph) ((fieldResult.get(i) instanceof WParagraph) ? fieldResult.get(i) : null)).getChildEntities().get(((WParagraph) ((fieldResult.get(i) instanceof WParagraph) ? fieldResult.get(i) : null)).getChildEntities().getCount() - 1));
                        }
                    }
                } else {
                    textbody.getItems().insert(nextTextbodyItemIndex, fieldResult.get(i));
                }
                nextTextbodyItemIndex++;
            }
        }
    }

    /*
     * Gets the hierarchical index in document hierarchy.
     */
    private String getHierarchicalIndex(Entity entity) throws Exception {

        // Builds a path from the outermost level down. Each segment is a type tag plus the index
        // in its owner, and the entity's own index comes last. A run at 5 in paragraph 3 gives
        // "WP3;5;", and outer levels are prepended the same way.
        String index = StringSupport.concat(Int32Support.toString(((Entity) entity).getIndexInOwnerCollection()), ";");
        Entity owner = ((Entity) entity).getOwner();
        while (owner != this.getDocument()) {
            index = StringSupport.concat(StringSupport.concat(StringSupport.concat(owner instanceof WParagraph ? "WP" :
                    owner instanceof WTable ? "WT" :
                            owner instanceof WTableRow ? "WTR" :
                                    owner instanceof WTableCell ? "WTC" :
                                            owner instanceof WSection ? "WS" :
                                                    owner instanceof WTextBody ? "WTB" :
                                                            owner instanceof WComment ? "WC" :
                                                                    owner instanceof WFootnote ? ((WFootnote) ((owner instanceof WFootnote) ? owner : null)).getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue() ? "WFF" : "WFE" :
                                                                            owner instanceof BlockContentControl ? "SDTB" : "",
                            Int32Support.toString(owner.getIndexInOwnerCollection())), ";"), index);
            owner = owner.getOwner();
            // A block content control reached while climbing is stepped over and adds no segment
            // of its own.
            if (owner instanceof BlockContentControl) {
                owner = owner.getOwner();
            }
            // Climbing stops at the document, a shape or a text box, so a path inside a text box
            // is relative to that box alone.
            if (owner == null || owner instanceof WordDocument || owner instanceof Shape || owner instanceof WTextBox) {
                break;
            }
        }
        return index;
    }

    /*
     * Gets position of bookmark start w.r.t. field.
     */
    String getPositionValue(BookmarkStart bkStart) throws Exception {
        // Returns "above" when the bookmark start precedes this field, and "below" otherwise,
        // including equal positions.
        boolean result = false;
        WParagraph bkownerPara = (WParagraph) bkStart.getOwnerParagraph();
        WTextBody bkownerTextBody = this.getDocument().getEntityOwnerTextBody(bkownerPara);
        WParagraph fieldownerPara = this.getOwnerParagraph();
        WTextBody fieldownerTextBody = this.getDocument().getEntityOwnerTextBody(fieldownerPara);
        if (fieldownerTextBody instanceof HeaderFooter && bkownerTextBody instanceof HeaderFooter) {
            if (bkownerTextBody == fieldownerTextBody) {
                if (bkownerPara == fieldownerPara) {
                    // Same paragraph: the item positions inside it decide.
                    if (bkStart.getIndexInOwnerCollection() < this.getIndexInOwnerCollection()) {
                        result = true;
                    }
                } else {
                    // Different paragraphs of one body: their positions in that body decide.
                    if (bkownerPara.getIndexInOwnerCollection() < fieldownerPara.getIndexInOwnerCollection()) {
                        result = true;
                    }
                }
            } else {
                // In different headers or footers, a bookmark in a first-page, odd or even header
                // counts as above; any other kind counts as below.
                if (!(((HeaderFooter) ((bkownerTextBody instanceof HeaderFooter) ? bkownerTextBody : null)).getType().getEnumValue() == HeaderFooterType.FirstPageHeader.getEnumValue() ||
                        ((HeaderFooter) ((bkownerTextBody instanceof HeaderFooter) ? bkownerTextBody : null)).getType().getEnumValue() == HeaderFooterType.OddHeader.getEnumValue() ||
                        (((HeaderFooter) ((bkownerTextBody instanceof HeaderFooter) ? bkownerTextBody : null)).getType().getEnumValue() == HeaderFooterType.EvenHeader.getEnumValue()))) {
                } else {
                    result = true;
                }
            }
        } else if (fieldownerTextBody.getOwner() instanceof WComment && bkownerTextBody.getOwner() instanceof WComment) {
            result = compareHierarchicalIndex(getHierarchicalIndex(bkStart), getHierarchicalIndex(this));
        } else if ((fieldownerTextBody.getOwner() instanceof Shape || fieldownerTextBody.getOwner() instanceof WTextBox) &&
                (bkownerTextBody.getOwner() instanceof Shape || bkownerTextBody.getOwner() instanceof WTextBox)) {
            if (fieldownerTextBody == bkownerTextBody) {
                result = compareHierarchicalIndex(getHierarchicalIndex(bkStart), getHierarchicalIndex(this));
            } else {
                // Different shapes or text boxes anchored in one paragraph: the order of the
                // anchors inside that paragraph decides.
                if (((ParagraphItem) ((fieldownerTextBody.getOwner() instanceof ParagraphItem) ? fieldownerTextBody.getOwner() : null)).getOwnerParagraph() == ((ParagraphItem) ((bkownerTextBody.getOwner() instanceof ParagraphItem) ? bkownerTextBody.getOwner() : null)).getOwnerParagraph()) {
                    if (((ParagraphItem) ((bkownerTextBody.getOwner() instanceof ParagraphItem) ? bkownerTextBody.getOwner() : null)).getIndexInOwnerCollection() <
                            ((ParagraphItem) ((fieldownerTextBody.getOwner() instanceof ParagraphItem) ? fieldownerTextBody.getOwner() : null)).getIndexInOwnerCollection()) {
                        result = true;
                    }
                } else {
                    // Otherwise the paths of the paragraphs holding the two anchors are compared,
                    // since paths inside boxes stop at the box.
                    result = compareHierarchicalIndex(getHierarchicalIndex(((ParagraphItem) ((bkownerTextBody.getOwner() instanceof ParagraphItem) ? bkownerTextBody.getOwner() : null)).getOwnerParagraph()),
                            getHierarchicalIndex(((ParagraphItem) ((fieldownerTextBody.getOwner() instanceof ParagraphItem) ? fieldownerTextBody.getOwner() : null)).getOwnerParagraph()));
                }
            }
        } else if (fieldownerTextBody.getOwner() instanceof WFootnote && ((WFootnote) ((fieldownerTextBody.getOwner() instanceof WFootnote) ? fieldownerTextBody.getOwner() : null)).getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue() &&
                bkownerTextBody.getOwner() instanceof WFootnote && ((WFootnote) ((bkownerTextBody.getOwner() instanceof WFootnote) ? bkownerTextBody.getOwner() : null)).getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue()) {
            result = compareHierarchicalIndex(getHierarchicalIndex(bkStart), getHierarchicalIndex(this));
        } else if (fieldownerTextBody.getOwner() instanceof WFootnote && ((WFootnote) ((fieldownerTextBody.getOwner() instanceof WFootnote) ? fieldownerTextBody.getOwner() : null)).getFootnoteType().getEnumValue() == FootnoteType.Endnote.getEnumValue() &&
                bkownerTextBody.getOwner() instanceof WFootnote && ((WFootnote) ((bkownerTextBody.getOwner() instanceof WFootnote) ? bkownerTextBody.getOwner() : null)).getFootnoteType().getEnumValue() == FootnoteType.Endnote.getEnumValue()) {
            result = compareHierarchicalIndex(getHierarchicalIndex(bkStart), getHierarchicalIndex(this));
        } else {
            // Any other mix of locations, including main body text, falls back to comparing full
            // paths.
            result = compareHierarchicalIndex(getHierarchicalIndex(bkStart), getHierarchicalIndex(this));
        }
        return result ? "above" : "below";
    }

    /*
     * Compares two hierarchical index.
     */
    private boolean compareHierarchicalIndex(String value1, String value2) throws ParseException, Exception {
        // Only the shared leading levels are compared. The first differing segment decides by its
        // digits alone, so type tags are ignored: "WP2" against "WT5" compares 2 with 5. The
        // result is true only when value1's number is smaller. Identical paths, or one path being
        // a prefix of the other, give false.
        String[] indexArray1 = StringSupport.split(value1, new char[]{';'}, StringSplitOptions.RemoveEmptyEntries);
        String[] indexArray2 = StringSupport.split(value2, new char[]{';'}, StringSplitOptions.RemoveEmptyEntries);
        int count = Array.getLength(indexArray1) < Array.getLength(indexArray2) ? Array.getLength(indexArray1) : Array.getLength(indexArray2);
        for (int i = 0; i < count; i++) {
            if (ObjectSupport.equals(indexArray1[i], indexArray2[i])) {
                continue;
            }
            int result1 = Integer.parseInt(MatchSupport.mk(indexArray1[i], "\\d+").getValue());
            int result2 = Integer.parseInt(MatchSupport.mk(indexArray2[i], "\\d+").getValue());
            if (result1 < result2) {
                return true;
            }
            break;
        }
        return false;
    }

    /*
     * Returns date value by using format string.
     */
    private String getDateValue(String text, LocalDateTime date) throws Exception {
        // Adds up the numeric date parts rather than formatting them. With day 7 and month 4,
        // "dd/MM" gives 11. Three or more d or M characters add 0, and a lowercase m is not a
        // month and adds nothing.
        int count = 0;
        int sumValue = 0;
        int i = 0;
        while (i < text.length()) {
            switch (text.charAt(i)) {
                // Only the quote or backslash itself is skipped; the next character is still read
                // as a format letter.
                case '\'':
                case '\\':
                    i++;
                    continue;
                case 'D':
                case 'd':
                    while (i < text.length() && (text.charAt(i) == 'd' || text.charAt(i) == 'D')) {
                        i++;
                        count++;
                    }
                    sumValue = updateCustomDay(sumValue, date, count);
                    count = 0;
                    continue;
                case 'M':
                    while (i < text.length() && text.charAt(i) == 'M') {
                        i++;
                        count++;
                    }
                    sumValue = updateCustomMonth(sumValue, date, count);
                    count = 0;
                    continue;
                case 'y':
                case 'Y':
                    while (i < text.length() && (text.charAt(i) == 'y' || text.charAt(i) == 'Y')) {
                        i++;
                        count++;
                    }
                    sumValue = updateCustomYear(sumValue, date, count);
                    count = 0;
                    continue;
                default:
                    i++;
                    continue;
            }
        }
        return Int32Support.toString(sumValue);
    }

    /*
     * Updates the day in Date field.
     */
    private int updateCustomDay(int dateValue, LocalDateTime currentDateTime, int count) throws Exception {
        int dayValue = 0;
        switch (count) {
            case 1:
            case 2:
                dayValue = currentDateTime.getDayOfMonth();
                break;
            default:
                dayValue = 0;
                break;
        }
        dateValue += dayValue;
        return dateValue;
    }

    /*
     * Updates the month in Date field.
     */
    private int updateCustomMonth(int dateValue, LocalDateTime currentDateTime, int count) throws Exception {
        int monthValue = 0;
        switch (count) {
            case 1:
            case 2:
                monthValue = currentDateTime.getMonthValue();
                break;
        }
        dateValue += monthValue;
        return dateValue;
    }

    /*
     * Updates the year in date field.
     */
    private int updateCustomYear(int dateValue, LocalDateTime currentDateTime, int count) throws Exception {
        int yearValue = 0;
        switch (count) {
            case 1:
            case 2:
                // One or two y characters add the year modulo 100; three or more add the full
                // year.
                yearValue = currentDateTime.getYear() % 100;
                break;
            default:
                yearValue = currentDateTime.getYear();
                break;
        }
        dateValue += yearValue;
        return dateValue;
    }

    /*
     * Return the valid integer value from the text.
     */
    private String getNumber(String text, RefSupport<Boolean> isNum) throws Exception {
        int number;
        OutSupport<Integer> numberOut = new OutSupport<Integer>(Integer.class);
        // The text is returned whole only when it parses as an int. Otherwise the digits before
        // the first letter are used, so "12ab3" gives "12". When there are no such digits, as in
        // "abc", isNum stays false and the text comes back unchanged.
        isNum.setValue(Boolean.valueOf(Int32Support.tryParse(text, numberOut)));
        number = numberOut.getValue();
        if (isNum.getValue()) {
            return text;
        } else {
            String numberText = getNumberAlphabet(text);
            if (!ObjectSupport.equals(numberText, "")) {
                isNum.setValue(Boolean.valueOf(true));
                return numberText;
            }
        }
        return text;
    }

    /*
     * Return the valid integer value from the set of alphanumeric string.
     */
    private String getNumberAlphabet(String text) throws Exception {
        String numbers = "";
        char[] cs = text.toCharArray();
        for (Object itemObj : cs) {
            char item = (char) itemObj;
            // Stops at the first letter. Other characters such as commas are skipped, so "1,234"
            // yields "1234".
            if (Character.isLetter(item)) {
                break;
            } else if (Character.isDigit(item)) {
                numbers = StringSupport.concat(numbers, item);
            }

        }
        return numbers;
    }

    /**
     * Trim the begining text in the field text.
     *
     * @param fieldCode The updated field code text.
     * @return The field code without its leading double quotes.
     */
    private String trimBeginingText(String fieldCode) throws Exception {
        // Removes every leading straight, left, right or low double quote, not just one. An input
        // made only of quotes becomes empty and the loop stops.
        while (!ObjectSupport.equals(fieldCode, "") &&
                (startsWithExt(fieldCode, ControlChar.DoubleQuoteString) || startsWithExt(fieldCode, ControlChar.LeftDoubleQuoteString) ||
                        startsWithExt(fieldCode, ControlChar.RightDoubleQuoteString) || startsWithExt(fieldCode, ControlChar.DoubleLowQuoteString))) {
            fieldCode = StringSupport.remove(fieldCode, 0, 1);
        }

        return fieldCode;
    }

    /**
     * Trim the ending text in the field text.
     *
     * @param fieldCode The updated field code text.
     * @return The field code without its trailing double quotes.
     */
    private String trimEndText(String fieldCode) throws Exception {
        // Removes every trailing double quote of any of the four kinds.
        while (!ObjectSupport.equals(fieldCode, "") &&
                (fieldCode.endsWith(ControlChar.DoubleQuoteString) || (fieldCode.endsWith(ControlChar.LeftDoubleQuoteString)) ||
                        (fieldCode.endsWith(ControlChar.RightDoubleQuoteString)) || (fieldCode.endsWith(ControlChar.DoubleLowQuoteString)))) {
            fieldCode = StringSupport.subString(fieldCode, 0, fieldCode.length() - 1);
        }

        return fieldCode;
    }

    /**
     * Removes specified string from the start of the text.
     *
     * @param text The text to process.
     * @param textToRevome The leading text to remove.
     * @return The remaining text, trimmed.
     */
    protected String removeText(String text, String textToRevome) throws Exception {
        return removeText(text, textToRevome, true);
    }

    private String removeText(String text, String textToRevome, boolean isTrim) throws Exception {
        // The prefix match ignores case. Without a match the text is only trimmed.
        if (StringSupport.startsWith(text, textToRevome, StringComparison.OrdinalIgnoreCase)) {
            text = StringSupport.subString(text, textToRevome.length(), text.length() - textToRevome.length());
        }

        if (isTrim) {
            text = StringSupport.trim(text);
        }
        return text;
    }

    /**
     * Split the arguments.
     *
     * @param text Field code string
     * @return list of arguments
     * @throws Exception if the field code cannot be processed
     */
    protected ListSupport<String> splitIfArguments(String text) throws Exception {
        // Returns the condition, the true text and the false text. For a = 1 "yes" "no" the result
        // is [a=1, yes, no].
        ListSupport<String> arguments = new ListSupport<String>(String.class);
        // Two-character operators come before their one-character prefixes, so "<=" is taken whole
        // and not as "<" followed by "=".
        ListSupport<String> operators = new ListSupport<String>(String.class, new String[]{"<=", ">=", "<>", "=", "<", ">"});
        String condition = "";
        boolean isOperator = false;
        // Holds the first index of each operator found, in ascending order. For a<=b this is [1,
        // 1, 2], so entry 0 is the earliest operator.
        ListSupport<Integer> operatorIndex = getOperatorIndex(operators, text);
        // Without a comparison operator the list is returned empty.
        if (operatorIndex.getCount() == 0) {
            return arguments;
        }
        try {
            while (!ObjectSupport.equals(text, "")) {
                // Character 19 marks the start of a nested field.
                int tableStart = text.indexOf(19);
                if (startsWithExt(text, "\"")) {
                    int length = text.length();
                    RefSupport<String> textRef = new RefSupport<String>(text);
                    RefSupport<String> conditionRef = new RefSupport<String>(condition);
                    splitFieldCode(tableStart, textRef, conditionRef);
                    text = textRef.getValue();
                    condition = conditionRef.getValue();
                    // Indexes stay relative to the remaining text, so they are shifted by the
                    // characters just consumed.
                    updateOperatorIndex(operatorIndex, length - text.length());
                } else {
                    RefSupport<String> textRef = new RefSupport<String>(text);
                    RefSupport<String> conditionRef = new RefSupport<String>(condition);
                    splitFieldCode(operators, arguments, operatorIndex, isOperator, textRef, conditionRef);
                    text = textRef.getValue();
                    condition = conditionRef.getValue();
                }
                if (isOperator && arguments.getCount() == 0) {
                    arguments.insert(0, condition);
                    condition = "";
                    isOperator = false;
                } else if (arguments.getCount() > 0) {
                    arguments.add(condition);
                    condition = "";
                    // Spaces before a quote are dropped so that the quote trim below reaches the
                    // quotes.
                    if (!startsWithExt(text, "\"") && startsWithExt(StringSupport.trimStart(text), "\"")) {
                        text = StringSupport.trimStart(text);
                    }
                    arguments.add(StringSupport.trim(text, '"'));
                    text = "";
                }
                if (arguments.getCount() == 0) {
                    RefSupport<String> textRef = new RefSupport<String>(text);
                    RefSupport<String> conditionRef = new RefSupport<String>(condition);
                    isOperator = isOperator(operators, textRef, conditionRef);
                    text = textRef.getValue();
                    condition = conditionRef.getValue();
                }
            }
        } catch (Exception e) {
            // Any failure while splitting pads the list to at least three entries, so the
            // condition, true and false parts can always be read.
            while (arguments.getCount() < 3) {
                arguments.add("");
            }
        }
        return arguments;
    }

    private void splitFieldCode(int tableStart, RefSupport<String> text, RefSupport<String> condition) throws Exception {
        // Drops everything up to the opening quote. A nested field that starts before the closing
        // quote goes through getTextInTable first, and its text is appended before the quoted
        // part. The tableStart argument is recomputed here.
        text.setValue(text.getValue().substring((text.getValue().indexOf("\"")) + 1));
        tableStart = text.getValue().indexOf(19);
        if ((tableStart) >= 0 && (tableStart < (text.getValue().indexOf("\"")))) {
            condition.setValue(StringSupport.concat(condition.getValue(), getTextInTable(text)));
        }
        condition.setValue(StringSupport.concat(condition.getValue(), StringSupport.trim(StringSupport.subString(text.getValue(), 0, text.getValue().indexOf("\"")), ControlChar.SpaceChar)));
        text.setValue(StringSupport.trim(text.getValue().substring(text.getValue().indexOf("\"") + 1), ControlChar.SpaceChar));
    }

    /**
     * Moves the text before the earliest operator into the condition. Once an operator has been
     * taken, or arguments exist, the next space-delimited word is appended as well.
     */
    private void splitFieldCode(ListSupport<String> operators, ListSupport<String> arguments, ListSupport<Integer> operatorIndex, boolean isOperator, RefSupport<String> text, RefSupport<String> condition) throws Exception {
        for (int i = 0; (i < operators.getCount() && arguments.getCount() == 0); i++) {
            if (text.getValue().contains(operators.get(i)) && operatorIndex.get(0) == text.getValue().indexOf(operators.get(i))) {
                condition.setValue(StringSupport.concat(condition.getValue(), StringSupport.trim(StringSupport.subString(text.getValue(), 0, text.getValue().indexOf(operators.get(i))), ControlChar.SpaceChar)));
                text.setValue(StringSupport.trim(text.getValue().substring(text.getValue().indexOf(operators.get(i))), ControlChar.SpaceChar));
                break;
            }
        }
        if (isOperator || arguments.getCount() > 0) {
            condition.setValue(StringSupport.concat(condition.getValue(), StringSupport.trim(StringSupport.subString(text.getValue(), 0, text.getValue().indexOf(" ")), ControlChar.SpaceChar)));
            text.setValue(StringSupport.trim(text.getValue().substring(text.getValue().indexOf(" ")), ControlChar.SpaceChar));
        }
    }

    private void updateOperatorIndex(ListSupport<Integer> operatorsIndex, int count) throws Exception {

        for (int i = 0; i < operatorsIndex.getCount(); i++) {
            operatorsIndex.set(i, operatorsIndex.get(i) - count);
        }
    }

    private boolean isOperator(ListSupport<String> operators, RefSupport<String> text, RefSupport<String> condition) throws Exception {

        for (int i = 0; i < operators.getCount(); i++) {
            if (startsWithExt(text.getValue(), operators.get(i))) {
                condition.setValue(StringSupport.concat(condition.getValue(), operators.get(i)));
                text.setValue(StringSupport.trim(text.getValue().substring(text.getValue().indexOf(operators.get(i)) + operators.get(i).length())));
                return true;
            }
        }
        return false;
    }

    private ListSupport<Integer> getOperatorIndex(ListSupport<String> operators, String text) throws Exception {
        ListSupport<Integer> operatorIndex = new ListSupport<Integer>(Integer.class);
        for (int i = 0; i < operators.getCount(); i++) {
            if (text.contains(operators.get(i))) {
                operatorIndex.add(text.indexOf(operators.get(i)));
            }
        }
        operatorIndex.sort();
        return operatorIndex;
    }

}
