package com.evdevex.docio;

import com.evdevex.javahelper.system.CharSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Text range for a field that recomputes the results of formula and compare fields and applies the
 * field's number format to them.
 */
public class WField extends WTextRange implements IWField {

    //Collects the nested field text (field begin 0x13 to field end 0x15) that precedes the first quote.
    private String getTextInTable(RefSupport<String> text) throws Exception {
        String tableText = "";
        // Stops when no field begin is left or the first one lies after the first quote. With no
        // quote at all, indexOf gives -1 and nothing is collected.
        for (int tableStart = text.getValue().indexOf(19); tableStart >= 0 && tableStart < text.getValue().indexOf("\"");
             tableStart = text.getValue().indexOf(19)) {
            String txt = StringSupport.subString(text.getValue(), 0, text.getValue().indexOf(21) + 1);
            tableText = StringSupport.concat(tableText, txt);
            // The consumed chunk is cut from the caller's text, which goes back through the
            // reference.
            text.setValue(text.getValue().substring(text.getValue().indexOf(21) + 1));
            String[] splitedText = StringSupport.split(txt, '\u0013');
            // Each extra field begin in the chunk opens a nested field whose end is still in the
            // text, so that many more field ends are taken. A chunk with two field begins splits
            // into three pieces, so one more field end is consumed.
            int nestedCount = Array.getLength(splitedText) - 2;
            while (nestedCount > 0) {
                tableText = StringSupport.concat(tableText,
                        StringSupport.subString(text.getValue(), 0, text.getValue().indexOf(21) + 1));
                text.setValue(text.getValue().substring(text.getValue().indexOf(21) + 1));
                nestedCount--;
            }
        }
        return tableText;
    }

    protected String updateCondition(String text) throws Exception {
        // Two-character operators come first, so "<=" is split and matched as one operator rather
        // than as "<" or "=".
        ListSupport<String> operators = new ListSupport<String>(String.class, new String[]{"<=", ">=", "<>", "=", "<", ">"});

        String result = "1";
        String[] operands = StringSupport.split(text, operators.toArray(new String[0]), StringSplitOptions.RemoveEmptyEntries);
        //Trim all quotes and spaces from starting and ending of string arguments.
        if (Array.getLength(operands) > 1) {
            operands[0] = StringSupport.trim(operands[0], '"', ' ');
            operands[1] = StringSupport.trim(operands[1], '"', ' ');
        } else if (Array.getLength(operands) == 0) {
            // Empty or single-operand text is padded to two operands, so the comparison below
            // always runs. An empty condition compares "" with "".
            operands = new String[]{"", ""};
        } else {
            operands = new String[]{operands[0], ""};
        }

        OutSupport<Double> operand1Out = new OutSupport<Double>(Double.class);
        OutSupport<Double> operand2Out = new OutSupport<Double>(Double.class);
        double operand1, operand2;
        operand1Out = new OutSupport<Double>(Double.class);
        operand2Out = new OutSupport<Double>(Double.class);

        if (Array.getLength(operands) > 1) {
            if (!DoubleSupport.tryParse(operands[0], operand1Out)) {
                operand1Out.getValue().doubleValue();
                try {
                    // A non-numeric operand is tried as a formula. If that throws, the operand
                    // stays as its text.
                    operands[0] = updateFormula(StringSupport.trim(operands[0]));
                } catch (Exception e) {
                }
            } else {
                operand1 = operand1Out.getValue();
            }

            if (!DoubleSupport.tryParse(operands[1], operand2Out)) {
                operand2Out.getValue().doubleValue();
                try {
                    operands[1] = updateFormula(StringSupport.trim(operands[1]));
                } catch (Exception e) {
                }
            } else {
                operand2 = operand2Out.getValue();
            }

            // Both operands are parsed again because the formula step may have turned them into
            // numbers.
            if ((DoubleSupport.tryParse(operands[0], operand1Out)) && (DoubleSupport.tryParse(operands[1], operand2Out))) {
                operand1 = operand1Out.getValue();
                operand2 = operand2Out.getValue();

                for (String op : operators) {
                    if (text.contains(op)) {
                        result = compareExpression(operand1, operand2, op);
                        break;
                    }
                }
            } else {
                if (operand1Out.isValueUpdated()) {
                    operand1 = operand1Out.getValue();
                }

                if (operand2Out.isValueUpdated()) {
                    operand2 = operand2Out.getValue();
                }

                // String comparison: "?" on the right matches exactly one character and "*" any
                // non-empty text. "=" is tested before "<>", so text holding both takes the
                // equality branch. Example: abc = * gives "1".
                if (text.contains("=")) {
                    switch (StringSupport.trim(operands[1]) == null? "string_null_value": StringSupport.trim(operands[1])) {
                        case "?":
                            result = (StringSupport.trim(operands[0]).length() == 1 ? "1" : "0");
                            break;
                        case "*":
                            result = (StringSupport.trim(operands[0]).length() > 0 ? "1" : "0");
                            break;
                        default:
                            result = (ObjectSupport
                                    .equals(StringSupport.trim(operands[0]), StringSupport.trim(operands[1])) ? "1" : "0");
                            break;
                    }

                } else if (text.contains("<>")) {
                    switch (StringSupport.trim(operands[1]) == null?"string_null_value": StringSupport.trim(operands[1])) {
                        case "?":
                            result = (StringSupport.trim(operands[0]).length() != 1 ? "1" : "0");
                            break;
                        case "*":
                            result = (StringSupport.trim(operands[0]).length() > 0 ? "0" : "1");
                            break;
                        default:
                            result = (!ObjectSupport
                                    .equals(StringSupport.trim(operands[0]), StringSupport.trim(operands[1])) ? "1" : "0");
                            break;
                    }

                }
            }
        }
        return result;
    }

    private void updateCompareField() throws Exception {
        String numberFormat = "";
        RefSupport<String> numberFormatRef = new RefSupport<String>(numberFormat);
        String fieldCode = removeMergeFormat(getFieldCode(), numberFormatRef);
        numberFormat = numberFormatRef.getValue();
        fieldCode = removeText(fieldCode, "compare");
        String text = "";
        try {
            text = updateCondition(fieldCode);
        } catch (Exception e) {
            // Any failure while evaluating becomes this message as the field result.
            text = "Error! Unknown op code for conditional.";
        }

        updateFieldResult(text);
    }

    private String compareExpression(double operand1, double operand2, String operation) throws Exception {
        double value = 0;
        switch (operation == null? "string_null_value": operation) {
            case "=":
                value = (operand1 == operand2) ? 1 : 0;
                break;
            case "<":
                value = (operand1 < operand2) ? 1 : 0;
                break;
            case "<=":
                value = (operand1 <= operand2) ? 1 : 0;
                break;
            case ">":
                value = (operand1 > operand2) ? 1 : 0;
                break;
            case ">=":
                value = (operand1 >= operand2) ? 1 : 0;
                break;
            case "<>":
                value = (operand1 != operand2) ? 1 : 0;
                break;
            default:
                break;
        }

        // Always "1" or "0" in the invariant culture. An unknown operator yields "0".
        return DoubleSupport.toString(value, CultureInfoSupport.getInvariantCulture());
    }

    private void updateFormulaField() throws Exception {
        String numberFormat = "";

        RefSupport<String> numberFormatRef = new RefSupport<String>(numberFormat);
        String fieldCode = removeMergeFormat(getFieldCode(), numberFormatRef);
        numberFormat = numberFormatRef.getValue();
        if (startsWithExt(fieldCode, "=")) {
            fieldCode = StringSupport.trim(fieldCode.substring(1));
        }
        String fieldResult = "";
        try {
            fieldResult = updateFormula(fieldCode);
        } catch (Exception e) {
            // The exception message becomes the result. It does not parse as a number, so number
            // formatting returns it unchanged.
            fieldResult = e.getMessage();
        }
        fieldResult = updateNumberFormat(fieldResult, numberFormat);
        updateFieldResult(fieldResult);
    }

    String updateNumberFormat(String text, String numberFormat) throws Exception {

        // The MERGEFORMAT switch, in either casing, is cut off together with everything after it.
        if (numberFormat.contains("\\* MERGEFORMAT")) {
            numberFormat = StringSupport.trim(StringSupport.remove(numberFormat, numberFormat.indexOf("\\* MERGEFORMAT")));
        } else if (numberFormat.contains("\\* Mergeformat")) {
            numberFormat = StringSupport.trim(StringSupport.remove(numberFormat, numberFormat.indexOf("\\* Mergeformat")));
        }

        OutSupport<Double> valueOut = new OutSupport<Double>(Double.class);
        if (DoubleSupport.tryParse(text, valueOut)) {
            double value = valueOut.getValue();
            // A zero value shows as empty text, whatever the format.
            if (value == 0) {
                return "";
            }

            if (!(StringSupport.isNullOrEmpty(numberFormat))) {
                String format = numberFormat;

                // Treats '#' digit placeholders as '0'.
                if (format.contains("#")) {
                    format = StringSupport.replace(format, "#", "0");
                }

                if (!(ObjectSupport.equals(format, ""))) {
                    if (format.contains("%")) {
                        // Divides by 100 so the '%' specifier, which scales by 100, shows the
                        // value as given: 25 with "0%" gives "25%".
                        value = value / 100;
                    }
                    // Checking for charector after the main number format
                    format = getNumberFormat(format);
                    //Check if format exists in pre-defined format
                    if (isNeedToFormatFieldResult(format)) {
                        //updating field result for pre-defined format
                        text = getFormattedString(format, text);
                        //formatting the field result If the updated fieldresult is empty.
                        if (StringSupport.isNullOrEmpty(text)) {
                            // getFormattedString returns empty text when the group separator is a
                            // space, so the general formatter takes over.
                            text = DoubleSupport.toString(value, format, CultureInfoSupport.getCurrentCulture());
                        }
                    } else {
                        //updating field result for custom number format
                        text = DoubleSupport.toString(value, format, CultureInfoSupport.getCurrentCulture());
                    }
                }
                // Replaces leading zeros that stand for '#' placeholders.
                if (numberFormat.contains("#") && !StringSupport.isNullOrEmpty(text)) {
                    format = numberFormat;
                    // For a negative value only the negative section of a sectioned format is
                    // aligned with the text.
                    if ((value < 0) && format.contains(";")) {
                        RefSupport<String> numberFormatRef = new RefSupport<String>(numberFormat);
                        checkNumberFormatForNegativeValue(numberFormatRef, text);
                        numberFormat = numberFormatRef.getValue();
                    }

                    int count = numberFormat.length();
                    // Limits the walk to the part before the decimal separator.
                    if (numberFormat.contains(NumberFormatInfoSupport.getCurrentInfo().getCurrencyDecimalSeparator())) {
                        count = numberFormat.indexOf(NumberFormatInfoSupport.getCurrentInfo().getCurrencyDecimalSeparator());
                    }

                    int index = numberFormat.indexOf("#");
                    // A parenthesized negative sits one place to the right of the format.
                    if (startsWithExt(text, String.valueOf('('))) {
                        index += 1;
                    }
                    if (index < 0) {
                        index = 0;
                    }
                    boolean isNegative = false;
                    if (startsWithExt(text, String.valueOf('-'))) {
                        isNegative = true;
                    }

                    // Walks only the integer part of the text, position by position against the
                    // format, and stops at the first nonzero digit. Where the format has no '0', a
                    // leading zero becomes a space so the width is kept. Any other non-digit is
                    // dropped from both text and format, and i and count step back to keep them
                    // aligned. Example: "##0.00" with 5 formats as "005.00" and ends as "  5.00".
                    for (int i = index; i < count && (!(Character.isDigit(text.charAt(i))) || text.charAt(i) == '0'); i++) {
                        if (numberFormat.charAt(i) != '0') {
                            if (text.charAt(i) == '0') {
                                text = StringSupport.remove(text, i, 1);
                                text = StringSupport.insert(text, i, " ");
                            } else {
                                text = StringSupport.remove(text, i, 1);
                                numberFormat = StringSupport.remove(numberFormat, i, 1);
                                i -= 1;
                                count -= 1;
                            }
                        }
                    }
                    // The loop may drop the leading '-', so it is put back.
                    if (isNegative) {
                        if (!startsWithExt(text, String.valueOf('-'))) {
                            text = StringSupport.concat(String.valueOf('-'), text);
                        }
                    }
                }
            }
        } else {
            valueOut.getValue().doubleValue();
        }
        return text;
    }

    private boolean isNeedToFormatFieldResult(String numberFormat) throws Exception {
        if (numberFormat.contains("\u00c2\u00a3")) {
            return isNeedToFormatFieldResult(numberFormat, "\u00c2\u00a3", true);
        } else {
            return isNeedToFormatFieldResult(numberFormat, "$", false);
        }
    }

    private boolean isNeedToFormatFieldResult(String numberFormat, String currency, boolean checkContains)
            throws Exception {
        // Builds currency, group separator, "0", decimal separator and "00", e.g. "$,0.00" with
        // "," and ".". The format must equal this, or with checkContains only contain it.
        String expectedFormat = StringSupport.concat(currency, CultureInfoSupport.getCurrentCulture().getNumberFormat().getNumberGroupSeparator());
        expectedFormat = StringSupport.concat(expectedFormat, "0");
        expectedFormat = StringSupport.concat(expectedFormat, CultureInfoSupport.getCurrentCulture().getNumberFormat().getCurrencyDecimalSeparator());
        expectedFormat = StringSupport.concat(expectedFormat, "00");

        if (ObjectSupport.equals(expectedFormat, numberFormat)) {
            return true;
        }

        if (checkContains && numberFormat.contains(expectedFormat)) {
            return true;
        }
        // Compares again without the currency symbol.
        expectedFormat = StringSupport.replace(expectedFormat, currency, "");
        // Compares again with the currency symbol removed, e.g. ",0.00".
        if (ObjectSupport.equals(expectedFormat, numberFormat)) {
            return true;
        }

        return false;
    }

    //Get formatted string using field result and number format.
    private String getFormattedString(String format, String text) throws Exception {
        char groupSeparator = CultureInfoSupport.getCurrentCulture().getNumberFormat().getNumberGroupSeparator().charAt(0);
        char decimalSeparator = CultureInfoSupport.getCurrentCulture().getNumberFormat().getNumberDecimalSeparator().charAt(0);
        // With both separators the same character the parts cannot be told apart, so the text is
        // returned unchanged.
        if (groupSeparator == decimalSeparator) {
            return text;
        }

        if (groupSeparator == ' ') {
            return "";
        }

        if (format.contains(";")) {
            RefSupport<String> formatRef = new RefSupport<String>(format);
            checkNumberFormatForNegativeValue(formatRef, text);
            format = formatRef.getValue();
        }

        String integerPart = "";
        String fractionalPart = "";
        int decimalSeparatorIndex = text.indexOf(decimalSeparator);
        if (decimalSeparatorIndex != -1) {
            integerPart = StringSupport.subString(text, 0, decimalSeparatorIndex);
            // The length is whatever follows the separator: "12.50" gives "12" and "50".
            fractionalPart = StringSupport.subString(text, decimalSeparatorIndex + 1, (text.length() - integerPart.length()) - 1);
        } else {
            integerPart = text;
        }

        StringBuilderSupport fieldResult = new StringBuilderSupport();
        formatFieldValue(format, groupSeparator, decimalSeparator, integerPart, fractionalPart, fieldResult);
        return fieldResult.toString();
    }

    private void checkNumberFormatForNegativeValue(RefSupport<String> format, String text)
            throws Exception {
        int splitIndex = format.getValue().indexOf(";");
        // Needs a ';' in the format. Negative text takes the section after the first ';', other
        // text the one before, and a third section is cut off. Example: "0.00;(0.00);-" with "-5"
        // gives "(0.00)".
        format.setValue(startsWithExt(text, "-") ? StringSupport.subString(format.getValue(), splitIndex + 1,
                format.getValue().length() - (splitIndex + 1)) : StringSupport.subString(format.getValue(), 0, splitIndex));
        if (format.getValue().indexOf(";") > 0) {
            format.setValue(StringSupport.subString(format.getValue(), 0, format.getValue().indexOf(";")));
        }
    }

    private void formatFieldValue(String format, char groupSeparator, char decimalSeparator, String integerPart,
                                  String fractionalPart,
                                  StringBuilderSupport fieldResult) throws Exception {
        String[] numberFormats = splitNumberFormat(format, groupSeparator, decimalSeparator);
        boolean isbeginWithValidChar = startsWithExt(format, String.valueOf(groupSeparator)) || startsWithExt(format, "0");

        boolean insertGroupSeparator = true;
        RefSupport<Boolean> insertGroupSeparatorRef = new RefSupport<Boolean>(insertGroupSeparator);

        if (isbeginWithValidChar || hasValidSeperator(format, groupSeparator, decimalSeparator, insertGroupSeparatorRef)) {
            insertGroupSeparator = insertGroupSeparatorRef.getValue();
            // A format that starts with '0' and has no group separator gets no grouping.
            if (startsWithExt(format, "0") && !format.contains(String.valueOf(groupSeparator))) {
                insertGroupSeparator = false;
            }

            updateIntegeralPart(integerPart, numberFormats[0], String.valueOf(groupSeparator), fieldResult, insertGroupSeparator);
            // When the format starts with neither '0' nor a separator, its leading literal text is
            // put in front. If both result and format begin with '-', the result's sign is dropped
            // first so it appears once.
            if (!isbeginWithValidChar && !startsWithExt(fieldResult.toString(), String.valueOf(decimalSeparator))) {
                if (insertGroupSeparator) {
                    if (startsWithExt(fieldResult.toString(), String.valueOf('-')) && startsWithExt(format, String.valueOf('-'))) {
                        fieldResult.remove(0, 1);
                    }

                    insertBeforeText(fieldResult, format, groupSeparator);
                } else {
                    insertBeforeText(fieldResult, format, '0');
                }
            }
        }

        if (!(StringSupport.isNullOrEmpty(numberFormats[1]))) {
            updateFractionalPart(fractionalPart, numberFormats[1], groupSeparator, decimalSeparator, fieldResult);
            // With no integer digits written, the format's text before the decimal separator is
            // put in front instead.
            if (startsWithExt(fieldResult.toString(), String.valueOf(decimalSeparator))) {
                insertBeforeText(fieldResult, format, decimalSeparator);
            }
        }
    }

    private void insertBeforeText(StringBuilderSupport fieldResult, String numberFormat, char separator)
            throws Exception {
        String[] preText = StringSupport.split(numberFormat, separator);
        // Only the text before the first separator is kept.
        fieldResult.insert(0, preText[0]);
    }

    private void updateFractionalPart(String fractionalPart, String numberFormats, char groupSeparator,
                                      char decimalSeparator, StringBuilderSupport fieldResult) throws Exception {
        if (StringSupport.isNullOrEmpty(fractionalPart)) {
            numberFormats = StringSupport.replace(numberFormats, String.valueOf(groupSeparator), "");
            // With no fraction digits, the fractional format itself, minus group separators, is
            // written as the digits: "00" gives ".00".
            fieldResult.append(StringSupport.concat(Character.valueOf(decimalSeparator), numberFormats));
        } else {
            fieldResult.append(decimalSeparator);
            for (int i = 0; i < numberFormats.length(); i++) {
                // Missing fraction digits are padded with '0' and extra ones are cut, not rounded:
                // "5" with "00" gives ".50". A group separator in the format is skipped but still
                // uses up a digit position.
                char ch = i < fractionalPart.length() ? fractionalPart.charAt(i) : '0';
                if (numberFormats.charAt(i) == decimalSeparator && i != 0) {
                    fieldResult.append(decimalSeparator);
                } else if (numberFormats.charAt(i) == '%') {
                    fieldResult.append('%');
                } else {
                    if (numberFormats.charAt(i) != groupSeparator) {
                        fieldResult.append(ch);
                    }
                }
            }
        }
    }

    private void updateIntegeralPart(String integerPart, String numberFormats, String groupSeparator, StringBuilderSupport fieldResult, boolean insertSeparator)
            throws Exception {
        if (integerPart.contains(groupSeparator)) {
            integerPart = updateFieldValueBySeparator(integerPart, groupSeparator.charAt(0));
        }

        // Pads with '0' up to the format's length when the format is longer than the digits: "7"
        // with "000" gives "007".
        int integerCount = (StringSupport.isNullOrEmpty(numberFormats) == false) && (numberFormats.length() > integerPart.length()) ? numberFormats.length() : integerPart.length();
        int count = integerPart.length();
        int seperatorCount = 0;
        String ch;
        boolean removeSeparator = false;
        for (int i = integerCount - 1; i >= 0; i--) {
            ch = (count > 0) ? String.valueOf(integerPart.charAt(count - 1)) : "0";

            fieldResult.insert(0, ch);
            // Adds a separator each time the digits placed, not counting separators, reach a
            // multiple of three, but never at the first or last position. Example: "1234567"
            // becomes "1,234,567".
            if (insertSeparator && ((fieldResult.getLength() - seperatorCount) % 3) == 0 && i != 0 && i != (integerCount - 1)) {
                fieldResult.insert(0, groupSeparator);
                seperatorCount++;
                removeSeparator = true;
            } else if (removeSeparator && CharSupport.isDigit(ch, 0)) {
                removeSeparator = false;
            }

            count--;
        }

        // Drops a group separator that is not followed by a digit.
        if (removeSeparator) {
            // The leftmost separator is the one placed last. It is dropped when no digit came
            // after it, so "-123" does not end up as "-,123".
            fieldResult.remove(fieldResult.toString().indexOf(groupSeparator), 1);
        }
    }

    private String updateFieldValueBySeparator(String fieldValue, char separator) throws Exception {
        String[] fieldValues = StringSupport.split(fieldValue, separator);
        if ((Array.getLength(fieldValues) - 1) == 1) {
            int separatorIndex = fieldValue.indexOf(separator);
            // A single separator that is not at the start and has fewer than three characters
            // after it makes the two pieces be added: "1,23" gives "24". Otherwise the separator
            // is just removed, so "1,234" gives "1234".
            if (((separatorIndex + 4) > fieldValue.length()) && (separatorIndex != 0)) {
                return Int32Support.toString(convertToInteger(fieldValues[0]) + convertToInteger(fieldValues[1]));
            } else {
                return StringSupport.replace(fieldValue, String.valueOf(separator), "");
            }
        } else {
            // With two or more separators the groups are split apart and summed.
            return addFieldValues(splitFieldValue(fieldValue, separator));
        }
    }

    private String addFieldValues(ListSupport<Integer> fieldValues) throws Exception {
        int fieldValue = 0;
        Iterator iterator = fieldValues.iterator();
        while (iterator.hasNext()) {
            int value = (Integer) iterator.next();
            fieldValue += value;
        }
        // The sum is a Java int, so totals past Integer.MAX_VALUE wrap around.
        return Int32Support.toString(fieldValue);
    }

    //Split the fieldResult Value by separator
    private ListSupport<Integer> splitFieldValue(String fieldValue, char separator) throws Exception {
        ListSupport<Integer> integerFieldValues = new ListSupport<Integer>(Integer.class);
        StringBuilderSupport integerFieldValue = new StringBuilderSupport();
        boolean foundMultipleSeparator = false;
        boolean isSeparatorFound = false;
        int lastGroupLegth = 0;
        // Scans right to left, so each group is built from its last character. The leading group
        // has no separator before it and is added after the loop.
        for (int charIndex = fieldValue.length() - 1; charIndex >= 0; charIndex--) {
            if (fieldValue.charAt(charIndex) == separator) {
                RefSupport<Boolean> foundMultipleSeparatorRef = new RefSupport<Boolean>(foundMultipleSeparator);
                RefSupport<Integer> lastGroupLegthRef = new RefSupport<Integer>(lastGroupLegth);
                splitBySeparator(foundMultipleSeparatorRef, charIndex, fieldValue, separator,
                        integerFieldValue, integerFieldValues,
                        lastGroupLegthRef);
                foundMultipleSeparator = foundMultipleSeparatorRef.getValue();
                lastGroupLegth = lastGroupLegthRef.getValue();

            } else {
                integerFieldValue.insert(0, String.valueOf(fieldValue.charAt(charIndex)));
                // A non-separator character ends any run of adjacent separators.
                if (foundMultipleSeparator) {
                    foundMultipleSeparator = false;
                }
            }
        }

        integerFieldValues.add(convertToInteger(integerFieldValue.toString()));
        return integerFieldValues;
    }

}
