package com.evdevex.docio;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.util.Iterator;

/**
 * <b>WField</b> is an object that represents a field in the Word document.
 */
public class WField extends WTextRange implements IWField {

    /**
     * Splits a "\#" number picture off into numberFormat and strips the MERGEFORMAT switch from
     * the remaining field text.
     */
    String removeMergeFormat(String value, RefSupport<String> numberFormat) throws Exception
    {
        if(value.contains("\\#"))
        {
            numberFormat.setValue(value.substring(value.indexOf("\\#")));
            if(!numberFormat.getValue().contains("\""))
            {
                int beginindex = numberFormat.getValue().indexOf("\\#");  //Add quotes for number format switches
                // Quotes are added only when text follows "\#". Since quotes are stripped below,
                // both \# 0.00 and \# "0.00" leave numberFormat as 0.00.
                if(numberFormat.getValue().length() > beginindex + 2)
                {
                    numberFormat.setValue(StringSupport.insert(numberFormat.getValue(), beginindex + 2, "\""));
                    numberFormat.setValue(StringSupport.insert(numberFormat.getValue(), numberFormat.getValue().length(), "\""));
                }
            }
            if (numberFormat.getValue().indexOf("\"") != -1)
                numberFormat.setValue(numberFormat.getValue().substring(numberFormat.getValue().indexOf("\"") + 1));
            if (numberFormat.getValue().lastIndexOf("\"") != -1)
                numberFormat.setValue(StringSupport.remove(numberFormat.getValue(), numberFormat.getValue().lastIndexOf("\"")));
            numberFormat.setValue(StringSupport.trim(numberFormat.getValue()));
            // Everything from "\#" on is cut from value, including any switches that follow it.
            value = StringSupport.trim(StringSupport.remove(value, value.indexOf("\\#")));
        }
        // Only these two spellings of the switch are removed; other casings stay in the text.
        if (value.contains("\\* MERGEFORMAT"))
        {
            value = StringSupport.trim(StringSupport.remove(value, value.indexOf("\\* MERGEFORMAT")));
        }
        else if (value.contains("\\* Mergeformat"))
        {
            value = StringSupport.trim(StringSupport.remove(value, value.indexOf("\\* Mergeformat")));
        }
        value = StringSupport.trim(value);

        return value;
    }

    /**
     * Same switch stripping as above, without number-format handling.
     */
    protected String removeMergeFormat(String value) throws Exception
    {
        if (value.contains("\\* MERGEFORMAT"))
        {
            value = StringSupport.trim(StringSupport.remove(value, value.indexOf("\\* MERGEFORMAT")));
        }
        else if (value.contains("\\* Mergeformat"))
        {
            value = StringSupport.trim(StringSupport.remove(value, value.indexOf("\\* Mergeformat")));
        }
        value = StringSupport.trim(value);

        return value;
    }

    private String updateFormula(String text) throws Exception
    {
        String formula = text;

        OutSupport<Double> number = new OutSupport<Double>(Double.class);
        // Functions are tested before expressions because a call such as "sum(1-2,3)" also
        // contains operator characters.
        if (isFunction(formula.toLowerCase()))
            return updateFunction(formula);
        double result;
        if (isExpression(formula))
            result = updateExpression(formula);
        else
        {
            Bookmark fieldBookmrk = getDocument().getBookmarks().findByName(formula);
            if (ObjectSupport.equals(fieldBookmrk, null))
            {
                if (!formula.contains(CultureInfoSupport.getCurrentCulture().getTextInfo().getListSeparator()))
                    throw new Exception(StringSupport.concat("!Syntax Error, ", formula.toUpperCase()));
                throw new Exception(StringSupport.concat("!Undefined Bookmark, ", formula.toUpperCase()));
            }

            String bookmarkValue = "";
            // Text is read only when the bookmark starts and ends in one paragraph; otherwise
            // bookmarkValue stays empty.
            if (fieldBookmrk.getBookmarkStart().getOwnerParagraph() == fieldBookmrk.getBookmarkEnd().getOwnerParagraph())
                bookmarkValue = StringSupport.subString(fieldBookmrk.getBookmarkStart().getOwnerParagraph().getText(), fieldBookmrk.getBookmarkStart().getEndPos(), fieldBookmrk.getBookmarkEnd().getEndPos() - fieldBookmrk.getBookmarkStart().getEndPos());

            // Symbols around the bookmark text are ignored when reading its number
            char[] symbols = {'@','#','%','&',' ','`','~','{','}','[',']',';',':','"','|','<','>',',','?','=','$','\'','\\','\u00a3'};
            DoubleSupport.tryParse(StringSupport.trim(bookmarkValue, symbols), number);
            result = number.getValue().doubleValue();
        }
        return DoubleSupport.toString(result, CultureInfoSupport.getCurrentCulture());
    }

    private String updateFunction(String text) throws Exception
    {
        String functionName = text.toLowerCase();
        int startIndex = text.indexOf('(');
        int endIndex = 0;
        // The name is the lowercased text before the first '('. Without '(' it is the whole text,
        // which lets "true" and "false" stand alone.
        if (text.contains(String.valueOf('(')))
            functionName = StringSupport.trim(StringSupport.remove(text, startIndex).toLowerCase());
        String formula;
        double value = 0.0;
        ListSupport<Double> operands = new ListSupport<Double>(Double.class);
        endIndex = text.lastIndexOf(')');
        // Operands come from between the first '(' and the last ')'. For "sum(1,2)", startIndex is
        // 3, endIndex is 7 and the operand text is "1,2". Empty parentheses are accepted only for
        // true and false.
        if (startIndex + 1 < endIndex)
            operands = splitOperands(StringSupport.subString(text, startIndex + 1, endIndex - startIndex - 1));
        else if (!ObjectSupport.equals(functionName, "true") && !ObjectSupport.equals(functionName, "false"))
            throw new Exception(StringSupport.concat("!Syntax Error, ", Character.valueOf(')')));
        switch (functionName == null ? "string_null_value" : functionName) {
            case "average":
                // With a single operand, the error text is returned as the result instead of being
                // thrown.
                formula = operands.getCount() > 1 ? DoubleSupport.toString(average(operands),CultureInfoSupport.getCurrentCulture()) : StringSupport.format("!Syntax Error, {0}", Double.valueOf(operands.get(0).doubleValue()));
                break;
            case "sum":
                formula = DoubleSupport.toString(sum(operands),CultureInfoSupport.getCurrentCulture());
                break;
            case "product":
                formula = DoubleSupport.toString(product(operands),CultureInfoSupport.getCurrentCulture());
                break;
            case "count":
                formula = Int32Support.toString(operands.getCount());
                break;
            case "max":
                // Sorting ascending puts the largest operand last.
                operands.sort();
                formula = DoubleSupport.toString(operands.get(operands.getCount() - 1).doubleValue(),CultureInfoSupport.getCurrentCulture());
                break;
            case "min":
                operands.sort();
                formula = DoubleSupport.toString(operands.get(0).doubleValue(),CultureInfoSupport.getCurrentCulture());
                break;
            case "defined":
                value = defined(DoubleSupport.toString(operands.get(0).doubleValue(),CultureInfoSupport.getInvariantCulture()));
                formula = DoubleSupport.toString(value,CultureInfoSupport.getCurrentCulture());
                break;
            case "not":
                // The operand is truncated to int first, so 0.7 counts as zero and gives "1".
                formula = (int)operands.get(0).doubleValue() == 0 ? "1" : "0";
                break;
            case "if":
                // Only an exact 1.0 selects the second operand; any other condition value selects
                // the third.
                formula = operands.get(0).doubleValue() == 1.0 ? DoubleSupport.toString(operands.get(1).doubleValue(),CultureInfoSupport.getCurrentCulture()) : DoubleSupport.toString(operands.get(2).doubleValue(),CultureInfoSupport.getCurrentCulture());
                break;
            case "true":
                formula = "1";
                break;
            case "false":
                formula = "0";
                break;
            case "abs":
                formula = DoubleSupport.toString(Math.abs(operands.get(0).doubleValue()),CultureInfoSupport.getCurrentCulture());
                break;
            case "int":
                // Math.floor rounds toward negative infinity, so int(-2.5) gives -3.
                formula = DoubleSupport.toString(Math.floor(operands.get(0).doubleValue()),CultureInfoSupport.getCurrentCulture());
                break;
            case "round":
                formula = DoubleSupport.toString(roundOf(operands.get(0).doubleValue(), (int)operands.get(1).doubleValue()),CultureInfoSupport.getCurrentCulture());
                break;
            case "sign":
                formula = Int32Support.toString(MathSupport.sign(operands.get(0).doubleValue()));
                break;
            case "mod":
                formula = DoubleSupport.toString(operands.get(0).doubleValue() % operands.get(1).doubleValue(),CultureInfoSupport.getCurrentCulture());
                break;
            case "and":
                // Both operands are truncated to int and combined bitwise, and a nonzero result
                // gives "1"; "or" below works the same way.
                formula = ((int)operands.get(0).doubleValue() & (int)operands.get(1).doubleValue()) == 0 ? "0" : "1";
                break;
            case "or":
                formula = ((int)operands.get(0).doubleValue() | (int)operands.get(1).doubleValue()) == 0 ? "0" : "1";
                break;
            default:
                throw new UnsupportedOperationException(StringSupport.concat(StringSupport.concat("The operation",functionName),"is not supported."));
        }
        return formula;
    }

    private double average(ListSupport<Double> operands) throws Exception
    {
        // An empty list gives NaN from 0.0 / 0.
        return (sum(operands) / operands.getCount());
    }

    private double roundOf(double operands, int value) throws Exception
    {
        if (value >= 0)
        {
            // The number of decimals is capped at 12.
            if (value > 12)
                value = 12;
            return MathSupport.round(operands, value);
        }
        // A negative count of decimals rounds to tens, hundreds and so on
        value = Math.abs(value);
        double result = Math.pow(10, value);
        // The long cast cuts off digits below the chosen power of ten, toward zero. For example,
        // 1299 with -2 gives 12.99, then 12, then 1200.
        return (long)(operands / result) * result;
    }

    private double defined(String value) throws Exception
    {
        OutSupport<Double> compareValue = new OutSupport<Double>(Double.class);
        if (DoubleSupport.tryParse(value,compareValue))
        {
            compareValue.getValue().doubleValue();
            return 1.0;
        }
        compareValue.getValue().doubleValue();
        return 0.0;
    }

    private boolean isFunction(String formula) throws Exception
    {
        ListSupport<String> functions = new ListSupport<String>(String.class, new String[]{"product", "sum", "average", "mod", "abs", "int", "round", "sign", "count", "defined", "or", "and", "not", "max", "min", "true", "false", "if"});
        boolean isFunction = false;
        Iterator iterator = functions.iterator();
        while (iterator.hasNext())
        {
            String function = (String) iterator.next();
            // A prefix match on the lowercase text is enough; the name need not be followed by
            // '('.
            if(startsWithExt(formula, function))
            {
                isFunction = true;
                break;
            }
        }
        return isFunction;
    }

    private boolean isExpression(String formula) throws Exception
    {
        ListSupport<String> operators = new ListSupport<String>(String.class, new String[]{"+", "-", "*", "/", "%", "^", "=", "<", "<=", ">", ">=", "<>"});
        boolean isExpression = false;
        Iterator iterator = operators.iterator();
        while (iterator.hasNext())
        {
            String operator = (String) iterator.next();
            // Any occurrence of an operator character counts, including a leading '-'.
            if (formula.contains(operator))
            {
                isExpression = true;
                break;
            }
        }
        return isExpression;
    }
    
    private double updateExpression(String formula) throws Exception
    {
        double result = 0.0;
        // Operators in the order in which they are evaluated
        ListSupport<String> operators = new ListSupport<String>(String.class, new String[]{"=", "<", "<=", ">", ">=", "<>", "^", "%", "/", "*", "-", "+"});
        ListSupport<String> expressionArray = splitExpression(formula,operators);
        Iterator iterator = operators.iterator();
        while (iterator.hasNext())
        {
            String st = (String) iterator.next();
            RefSupport<ListSupport<String>> expressionRef = new RefSupport<ListSupport<String>>(expressionArray);
            evaluateExpression(expressionRef, st);
            expressionArray = expressionRef.getValue();
        }
        // Once every operator has been reduced, the list holds a single value, which is read back
        // with the current culture.
        result = DoubleSupport.parse(expressionArray.get(0),CultureInfoSupport.getCurrentCulture());
        return result;
    }

    private void evaluateExpression(RefSupport<ListSupport<String>> expressionArray, String operation) throws Exception
    {
        while (expressionArray.getValue().contains(operation))
        {
            // Each pass reduces the rightmost occurrence of the operator, so repeated uses of one
            // operator are folded from the right end of the list inward.
            int indexOfOp = expressionArray.getValue().lastIndexOf(operation);
            double leftHand = 0.0;
            double rightHand = 0.0;
            double resultValue = 0.0;
            leftHand = DoubleSupport.parse(expressionArray.getValue().get(indexOfOp - 1));
            rightHand = DoubleSupport.parse(expressionArray.getValue().get(indexOfOp + 1));
            switch (operation == null ? "string_null_value" : operation) {
                case "+":
                    resultValue = leftHand + rightHand;
                    break;
                case "-":
                    resultValue = leftHand - rightHand;
                    break;
                case "*":
                    resultValue = leftHand * rightHand;
                    break;
                case "/":
                    resultValue = leftHand / rightHand;
                    break;
                case "^":
                    resultValue = Math.pow(leftHand, rightHand);
                    break;
                case "%":
                    resultValue = leftHand % rightHand;
                    break;
                case "=":
                    resultValue = (leftHand == rightHand) ? 1 : 0;
                    break;
                case "<=":
                    resultValue = (leftHand <= rightHand) ? 1 : 0;
                    break;
                case "<":
                    resultValue = (leftHand < rightHand) ? 1 : 0;
                    break;

                case ">=":
                    resultValue = (leftHand >= rightHand) ? 1 : 0;
                    break;
                case "<>":
                    resultValue = (leftHand != rightHand) ? 1 : 0;
                    break;
                case ">":
                    resultValue = (leftHand > rightHand) ? 1 : 0;
                    break;
                default:
                    break;
            }
            // Replace the operand, operator, operand triple by its result
            expressionArray.getValue().removeAt(indexOfOp + 1);
            // The right operand was removed first, so indexOfOp and indexOfOp - 1 still point at
            // the operator and the left operand here.
            expressionArray.getValue().removeAt(indexOfOp);
            expressionArray.getValue().removeAt(indexOfOp - 1);
            // The result takes the left operand's place, so the list keeps alternating operand and
            // operator until one value remains.
            expressionArray.getValue().insert(indexOfOp - 1, DoubleSupport.toString(resultValue));
        }
    }

    private ListSupport<String> splitExpression(String formula, ListSupport<String> operators) throws Exception
    {
        ListSupport<String> expressionArray = new ListSupport<String>(String.class);
        String substring = "";
        int count = 0;
        String operation = "";
        char[] formulaArray = StringSupport.toCharArray(formula);
        int openBrace = 0;
        if (formula.contains("("))
        {
            // Wrap the first function call in parentheses so that it is read as one operand
            for (int val = 0; val < formula.length(); val++)
            {
                // The first letter marks a function name. For "2+sum(1,2)" a "(" is inserted
                // before 's' and openBrace becomes 3.
                if (Character.isLetter(formulaArray[val]))
                {
                    if (formula.charAt(val - 1) != '(')
                    {
                        formula = StringSupport.insert(formula, val, "(");
                        openBrace = val + 1;
                    }
                    break;
                }
            }
            if (openBrace != 0)
            {
                for (int val = openBrace; val < formula.length(); val++)
                {
                    if (formula.charAt(val) == ')')
                    {
                        // A ")" is placed after the first ')' found from openBrace on, turning the
                        // example into "2+(sum(1,2))".
                        formula = StringSupport.insert(formula, val + 1, ")");
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < formula.length(); i++)
        {
            operation = "";
            if (operators.contains(String.valueOf(formula.charAt(i))))
            {
                operation = String.valueOf(formula.charAt(i));
                // A following '=' or '>' joins the operator to give "<=", ">=" or "<>". i is
                // advanced past it so it is not read again.
                if (i != formula.length() - 1 && (ObjectSupport.equals(String.valueOf(formula.charAt(i + 1)),"=") || ObjectSupport.equals(String.valueOf(formula.charAt(i + 1)),">")))
                {
                    operation = StringSupport.concat(operation, String.valueOf(formula.charAt(++i)));
                }
            }
            // The last character is added here because the flush below runs instead of the
            // trailing append.
            if (i == formula.length() - 1 && formula.charAt(i) != ')' && !operators.contains(String.valueOf(formula.charAt(i))))
                substring = StringSupport.concat(substring, formula.charAt(i));
            // count is the parenthesis depth, so operators inside parentheses do not split the
            // expression.
            if (formula.charAt(i) == '(')
                count++;
            else if (formula.charAt(i) == ')')
                count--;
            // A top-level operator or the end of the text closes the pending operand.
            if ((operators.contains(operation) && count == 0) || i == formula.length() - 1)
            {
                substring = StringSupport.trim(substring);
                OutSupport<Double> number = new OutSupport<Double>(Double.class);
                boolean parsed = false;
                number = new OutSupport<Double>(Double.class);
                // A numeric operand is kept as text. Anything else, such as a function call or a
                // bookmark name, is evaluated by updateFormula and must yield a number.
                parsed = DoubleSupport.tryParse(substring,number);
                if(parsed)
                {
                    number.getValue().doubleValue();
                    expressionArray.add(substring);
                    substring = "";
                }
                else
                {
                    number.getValue().doubleValue();
                    substring = updateFormula(substring);
                    parsed = DoubleSupport.tryParse(substring,number);
                    if(!parsed)
                    {
                        number.getValue().doubleValue();
                        throw new Exception(StringSupport.concat("!Syntax Error, ", substring));
                    }
                    else
                    {
                        number.getValue().doubleValue();
                        expressionArray.add(substring);
                        substring = "";
                    }
                }
                // The operator is added after its left operand, so the list reads operand,
                // operator, operand. An operator at the very end is not added.
                if (i != formula.length() - 1 && operators.contains(operation))
                    expressionArray.add(StringSupport.trim(operation));
            }
            else if ((formula.charAt(i) != '(' || (formula.charAt(i) == '(' && count > 1)) && (formula.charAt(i) != ')' || (formula.charAt(i) == ')' && count > 0)))
                substring = StringSupport.concat(substring, formula.charAt(i));
        }
        return expressionArray;
    }

    private double sum(ListSupport<Double> operands) throws Exception
    {
        double result = 0.0;
        for (int i = 0; i < operands.getCount(); i++)
        {
            result += operands.get(i).doubleValue();
        }
        return result;
    }

    private double product(ListSupport<Double> operands) throws Exception
    {
        double result = 1.0;
        for (int i = 0; i < operands.getCount(); i++)
        {
            result *= operands.get(i).doubleValue();
        }
        return result;
    }

    private ListSupport<Double> splitOperands(String text) throws Exception
    {
        // Operands are split on the current culture's list separator, or on ',' when that is
        // empty.
        String listString = CultureInfoSupport.getCurrentCulture().getTextInfo().getListSeparator();
        if (StringSupport.isNullOrEmpty(listString))
            listString = String.valueOf(',');
        ListSupport<Double> operands = new ListSupport<Double>(Double.class);
        String operand = "";
        int count = 0;
        for (int i = 0; i < text.length(); i++)
        {
            // The last character is added here because the flush below runs instead of the
            // trailing append.
            if (i == text.length() - 1)
                operand = StringSupport.concat(operand, text.charAt(i));
            if (text.charAt(i) == '(')
                count++;
            else if (text.charAt(i) == ')')
                count--;
            // Only separators outside nested parentheses end an operand
            if ((listString.contains(String.valueOf(text.charAt(i))) && count == 0) || i == text.length() - 1)
            {
                operand = StringSupport.trim(operand);
                OutSupport<Double> number = new OutSupport<Double>(Double.class);
                boolean parsed;
                number = new OutSupport<Double>(Double.class);
                parsed = DoubleSupport.tryParse(operand,number);
                // Plain numbers are taken directly. Other operands, such as nested calls or
                // bookmark names, go through updateFormula, which may recurse back here.
                if(parsed)
                {
                    double temp = number.getValue().doubleValue();
                    operands.add(temp);
                    operand = "";
                }
                else
                {
                    double temp = number.getValue().doubleValue();
                    operand = updateFormula(operand);
                    parsed = DoubleSupport.tryParse(operand,number);
                    if (!parsed)
                    {
                        temp = number.getValue().doubleValue();
                        throw new Exception(StringSupport.concat("!Syntax Error, ", operand));
                    }
                    else
                    {
                        temp = number.getValue().doubleValue();
                        operands.add(temp);
                        operand = "";
                    }
                }
            }
            else
                operand = StringSupport.concat(operand, text.charAt(i));
        }
        return operands;
    }

    private int convertToInteger(String value) throws Exception
    {
        int result = 0;
        OutSupport<Integer> integralValue = new OutSupport<Integer>(Integer.class);
        Int32Support.tryParse(value,integralValue);
        result = integralValue.getValue().intValue();
        return result;
    }

    private void clear(StringBuilderSupport integerFieldValue) throws Exception
    {
        // Empties the builder so it can collect the next group.
        integerFieldValue.setLength(0);
        integerFieldValue.ensureCapacity(0);
    }

    private void splitBySeparator(RefSupport<Boolean> foundMultipleSeparator, int k, String value, char groupaeSeparator, StringBuilderSupport integerFieldValue, ListSupport<Integer> integerFieldValues, RefSupport<Integer> lastGrouping) throws Exception
    {
        // Once a doubled separator has been met, no further groups are split.
        if (foundMultipleSeparator.getValue().booleanValue())
            return;
        // A separator directly before position k flushes the collected digits and records that a
        // doubled separator was found.
        if (k - 1 >= 0 && value.charAt(k - 1) == groupaeSeparator)
        {
            integerFieldValues.add(convertToInteger(integerFieldValue.toString()));
            foundMultipleSeparator.setValue(Boolean.valueOf(true));
            clear(integerFieldValue);
        }
        else if (integerFieldValue.getLength() - lastGrouping.getValue().intValue() < 3)
        {
            integerFieldValues.add(convertToInteger(integerFieldValue.toString()));
            lastGrouping.setValue(Integer.valueOf(0));
            clear(integerFieldValue);
        }
        else
            lastGrouping.setValue(Integer.valueOf(integerFieldValue.getLength()));
    }

    /**
     * Returns the integer and fraction parts of a number picture. Both stay null when the picture
     * has neither decimalSeparator nor '0'.
     */
    private String[] splitNumberFormat(String numberPictureSwitch, char groupSeparator, char decimalSeparator) throws Exception
    {
        String [] formatParts = new String[2];
        if (numberPictureSwitch.contains(String.valueOf(decimalSeparator)))
        {
            int index = numberPictureSwitch.indexOf(decimalSeparator);
            formatParts[0] = StringSupport.subString(numberPictureSwitch,0, index); // IntegerPart
            formatParts[1] = StringSupport.subString(numberPictureSwitch, formatParts[0].length() + 1, numberPictureSwitch.length() - formatParts[0].length() - 1);
            // An integer part that does not start with '0' is cut to begin at its first '0', or
            // emptied if it has none. With '.' as decimalSeparator, "#,##0.00" gives "0" and "00".
            if (!startsWithExt(formatParts[0], Int32Support.toString(0)))
            {
                if (formatParts[0].contains(Int32Support.toString(0)))
                {
                    int firstIndex = formatParts[0].indexOf('0');
                    formatParts[0] = StringSupport.subString(formatParts[0], firstIndex, formatParts[0].length() - firstIndex);
                }
                else
                    formatParts[0] = "";
            }
        }
        else if (numberPictureSwitch.contains("0"))
        {
            int index = numberPictureSwitch.indexOf('0');
            formatParts[0] = StringSupport.subString(numberPictureSwitch,index, numberPictureSwitch.length() - index);
            // Without a decimal separator, the part from the first '0' on is kept with group
            // separators removed, so "#,000" gives "000" and an empty fraction.
            formatParts[0] = StringSupport.replace(formatParts[0],String.valueOf(groupSeparator), "");
            formatParts[1] = "";
        }
        return formatParts;
    }

    /**
     * The first significant character decides: a group separator or '0' makes the picture valid,
     * while a decimal separator or an unquoted space does not.
     */
    private boolean hasValidSeperator(String integer, char groupaeSeparator, char decimalSeparator, RefSupport<Boolean> hasDefaultPattern) throws Exception
    {
        // Finds the picture in the field code so its quoting can be checked.
        int i = getFieldCode().indexOf(integer);
        boolean isBeginWithQuote = false;
        if (i > 0)
            isBeginWithQuote = isBeginWithDoubleQuote(i--);
        for (int j = 0; j < integer.length(); j++)
        {
            if (integer.charAt(j) == groupaeSeparator)
                return true;
            else if (integer.charAt(j) == '0')
            {
                // hasDefaultPattern is cleared when the picture has digits but no group separator.
                if (!integer.contains(String.valueOf(groupaeSeparator)))
                    hasDefaultPattern.setValue(Boolean.valueOf(false));
                return true;
            }
            else if (integer.charAt(j) == decimalSeparator)
                return false;
            else if (integer.charAt(j) == ' ' && !isBeginWithQuote)
                return false;
        }
        return false;
    }

    /**
     * Scans backwards from i. A double quote met before any '#' means the picture is quoted.
     */
    private boolean isBeginWithDoubleQuote(int i) throws Exception
    {
        for (; i >= 0; i--)
        {
            if (getFieldCode().charAt(i) == ControlChar.DoubleQuote)
                return true;
            else if (getFieldCode().charAt(i) == '#')
                return false;
        }
        return false;
    }

}
