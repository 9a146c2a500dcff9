package com.evdevex.docio;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.text.regularExpressions.RegexSupport;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.regex.Pattern;

public class WField extends WTextRange implements IWField {
    /**
     * To cache the field value.
     */
    protected String m_fieldValue = "";

    private void updateDocumentBuiltInProperties(String propertyName) throws Exception {
        if (!StringSupport.isNullOrEmpty(getFieldCode())) {
            String internalFieldCode = getFieldCode();
            String fieldCode = internalFieldCode;
            fieldCode = StringSupport.trimStart(fieldCode, ' ');
            fieldCode = removeMergeFormat(fieldCode);
            boolean isHavingStringFormat = true;

            OutSupport<Boolean> isHavingStringFormatOut = new OutSupport<Boolean>(Boolean.class);
            fieldCode = removeStringFormat(fieldCode, isHavingStringFormatOut);
            isHavingStringFormat = isHavingStringFormatOut.getValue();
            char[] escapeCharArray = {'\n', '\u000b', '\r', '\t', ' '};
            StringSupport.trimStart(fieldCode, escapeCharArray);
            String[] splitString = StringSupport.split(fieldCode, escapeCharArray, StringSplitOptions.RemoveEmptyEntries);
            if (Array.getLength(splitString) > 1 && !StringSupport.isNullOrEmpty(splitString[1])) {
                StringSupport.trimStart(splitString[1], escapeCharArray);
                if (startsWithExt(splitString[1], "\"")) {
                    fieldCode = StringSupport.trimStart(internalFieldCode, ' ');
                    splitString = StringSupport.split(fieldCode, new char[]{'"',}, StringSplitOptions.RemoveEmptyEntries);
                } else if (splitString[1].contains("\"")) {
                    splitString[1] = StringSupport.split(splitString[1], new char[]{'"',}, StringSplitOptions.RemoveEmptyEntries)[0];
                }
                int escapeCharCount = MatchSupport.mkMatches(splitString[1], RegexSupport.escape("\\")).getCount();
                if (escapeCharCount >= 1) {
                    int escapeCharIndex = splitString[1].indexOf('\\');
                    String firstEscapeCharString = StringSupport.subString(splitString[1], 0, escapeCharIndex + 1);
                    Pattern pattern = Pattern.compile(MatchSupport.trimPattern("\\\\"));
                    java.util.regex.Matcher matcher = pattern.matcher(firstEscapeCharString);
                    splitString[1] = matcher.replaceAll("") + splitString[1].substring(escapeCharIndex + 1);
                }
                switch (propertyName.toLowerCase() == null ? "string_null_value" : propertyName.toLowerCase()) {
                    case "author":
                    case "title":
                    case "subject":
                    case "comments":
                        splitString[1] = isHavingStringFormat ? updateTextFormat(splitString[1]) : splitString[1];
                        updateFieldResult(splitString[1]);
                        break;

                }

            } else if (Array.getLength(splitString) == 1) {
                switch (propertyName.toLowerCase() == null ? "string_null_value" : propertyName.toLowerCase()) {
                    case "author":
                        if (!StringSupport.isNullOrEmpty(getDocument().getBuiltinDocumentProperties().getAuthor()))
                            updateFieldResult(getDocument().getBuiltinDocumentProperties().getAuthor());
                        break;
                    case "title":
                        if (!StringSupport.isNullOrEmpty(getDocument().getBuiltinDocumentProperties().getTitle()))
                            updateFieldResult(getDocument().getBuiltinDocumentProperties().getTitle());
                        break;
                    case "subject":
                        if (!StringSupport.isNullOrEmpty(getDocument().getBuiltinDocumentProperties().getSubject()))
                            updateFieldResult(getDocument().getBuiltinDocumentProperties().getSubject());
                        break;
                    case "comments":
                        if (!StringSupport.isNullOrEmpty(getDocument().getBuiltinDocumentProperties().getComments()))
                            updateFieldResult(getDocument().getBuiltinDocumentProperties().getComments());
                        break;
                }

            }
        }
    }

    private String removeStringFormat(String fieldCode, OutSupport<Boolean> isHavingStringFormat) throws Exception {
        isHavingStringFormat.setValue(true);
        String[] splitString = StringSupport.split(fieldCode, new String[]{"\\*",}, StringSplitOptions.RemoveEmptyEntries);
        boolean isValid = true;
        for (int i = 1; i < Array.getLength(splitString); i++) {
            String formatString = StringSupport.trim(splitString[i].toLowerCase(), ' ');
            int escapeCharCount = MatchSupport.mkMatches(formatString, RegexSupport.escape("\\")).getCount();
            if (escapeCharCount > 0) {
                if (escapeCharCount == 1) {
                    Pattern pattern = Pattern.compile(MatchSupport.trimPattern("\\\\"));
                    java.util.regex.Matcher matcher = pattern.matcher(formatString);
                    formatString = matcher.replaceAll("");
                }
                if (escapeCharCount < 2 && !ObjectSupport.equals(formatString, "lower") && !ObjectSupport.equals(formatString, "upper") && !ObjectSupport.equals(formatString, "firstcap") && !ObjectSupport.equals(formatString, "caps")) {
                    if (formatString.contains("\"")) {
                        char[] escapeCharArray = {'\n', '\u000b', '\r', '\t', ' '};
                        StringSupport.trimStart(splitString[0], escapeCharArray);
                        String[] remainingSplitString = StringSupport.split(splitString[0], escapeCharArray, StringSplitOptions.RemoveEmptyEntries);
                        for (int j = 1; j < Array.getLength(remainingSplitString); j++) {
                            if (remainingSplitString[j].contains("\"")) {
                                isValid = true;
                                break;
                            }
                        }

                        if (isValid) {
                            continue;
                        }
                    }
                    isValid = false;
                    isHavingStringFormat.setValue(false);
                    break;
                }
            }
        }
        return isValid ? splitString[0] : "";
    }

    String updateDateField(String text, LocalDateTime currentDateTime) throws Exception {
        if (!getIsFieldRangeUpdated() && getDocument().getIsOpening())
        {
            getRange().getItems().clear();
            updateFieldRange();
        }
        boolean isMeridiemDefined = false;
        if (text.contains("\\* MERGEFORMAT"))
        {
            text = StringSupport.trim(StringSupport.remove(text, text.indexOf("\\* MERGEFORMAT")));
        }
        else if (text.contains("\\* Mergeformat"))
        {
            text = StringSupport.trim(StringSupport.remove(text, text.indexOf("\\* Mergeformat")));
        }
        boolean ordinalString = false;
        if (text.toLowerCase().contains("ordinal"))
        {
            text = StringSupport.trim(StringSupport.remove(text, text.toLowerCase().indexOf("ordinal")));
           
            ordinalString = true;
            if (text.toLowerCase().endsWith("\\*"))
            {
                text = StringSupport.trim(StringSupport.remove(text, text.toLowerCase().indexOf("\\*")));
            }
        }
        
        OutSupport<Boolean> isMeridiemDefinedOut = new OutSupport<Boolean>(Boolean.class);
        if (text.contains("\\@")) {
            text = parseSwitches(text, text.indexOf("\\@"));
            text = removeMeridiem(text, isMeridiemDefinedOut);
            isMeridiemDefined = isMeridiemDefinedOut.getValue();
            text = updateDateValue(text, currentDateTime);
            text = getOrdinalstring(ordinalString, text);                        
            if (isMeridiemDefined) {
                text = updateMeridiem(text, currentDateTime);
            }
        } else {
            CultureInfoSupport culture;
            if (getCharacterFormat().hasValue(73) || getCharacterFormat().getBaseFormat().hasValue(73)) {
                culture = getCulture(LocaleIDs.valueOf(getCharacterFormat().getLocaleIdASCII()));
            } else {
                culture = CultureInfoSupport.getCurrentCulture();
            }
            text = DateTimeSupport.toString(currentDateTime, culture.getDateTimeFormat().getShortDatePattern());
        }
        return text;
    }
    private String getOrdinalstring(boolean ordinalString, String text) throws ParseException, Exception {
        if (ordinalString) {
            
            text = String.valueOf(StringSupport.trim(text));
            for (int i=0; i < text.length(); i++) {
                if (Character.isLetter(text.charAt(i))) {
                    ordinalString = false;
                    break;
                }
            }
            if (ordinalString) {
                int ordinalnumber =0;
                if(text.length() >= 2 && (Character.isDigit(text.charAt(text.length()-1)) && Character.isDigit(text.charAt((text.length()-2))))) {
                    ordinalnumber = Integer.parseInt(StringSupport.subString(text, text.length() - 2, 2));
                    text = StringSupport.remove(text, text.length() - 2, 2);
                    text = StringSupport.concat(text, getDocument().getOrdinal(ordinalnumber, getCharacterFormat()));
                    return text;
                }
                 else if (text.length() >= 1 && (Character.isDigit(text.charAt(text.length() - 1)))) {
                  ordinalnumber = Integer.parseInt(text.substring(text.length()-1));
                  text = StringSupport.remove(text, text.length() - 1);
                  text = StringSupport.concat(text,getDocument().getOrdinal(ordinalnumber, getCharacterFormat()) );
                  return text;
                }
            }
        }
        return text;
    }   
    
    private String getCardTextString(boolean cardinalString,  String text) throws ParseException, Exception {
        if (cardinalString) {
            text = StringSupport.trim(text);
            for (int i=0; i < text.length(); i++) {
                if (Character.isLetter(text.charAt(i))) {
                    cardinalString = false;
                    break;
                }
            }
            if(cardinalString)
            {
                text = numberToWords(Integer.parseInt(text), true);
            }        
        }
        return text;   
    }
    private String getOrdTextString(boolean ordinalString,  String text) throws ParseException, Exception {
        if (ordinalString) {
            text = StringSupport.trim(text);
            for (int i=0; i < text.length(); i++) {
                if (Character.isLetter(text.charAt(i))) {
                    ordinalString = false;
                    break;
                }
            }
            if(ordinalString)
            {
                text = numberToWords(Integer.parseInt(text), false);
            }   
        }
        return text;   
    }

    private String numberToWords(int number, boolean isCardText) throws Exception {
       
        if (number == 0) {
            return "zero";
        }
        StringBuilderSupport words = new StringBuilderSupport();
        if ((number / 1000000) > 0) {
            words.append(StringSupport.concat(numberToWords(number / 1000000, isCardText), " million "));
            if (!isCardText && number%10 == 0)
            {
                words.append("th");
            }
            number %= 1000000;
        }

        if ((number / 1000) > 0) {
            words.append(StringSupport.concat(numberToWords(number / 1000, isCardText), " thousand "));
            if (!isCardText && number%10 == 0)
            {
                words.append("th");
            }  
            number %= 1000;
        }

        if ((number / 100) > 0) {
            words.append(StringSupport.concat(numberToWords(number / 100, isCardText), " hundred "));
            if (!isCardText && number%10 == 0)
            {
                words.append("th");
            }
            number %= 100;
        }

        if (number > 0) {
            if (!StringSupport.isNullOrEmpty(words.toString()) && isCardText) 
            {
                words.append("and ");
            }
            String[] unitsValue = null;
            if(isCardText)
             unitsValue = new String[]{"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
            else
            unitsValue = new String[]{"", "first", "second", "third", "fourth", "fifth", "sixth", "seventh", "eighth", "ninth", "tenth", "eleventh", "twelfth", "thirteenth", "fourteenth", "fifteenth", "sixteenth", "seventeenth", "eighteenth", "nineteenth"};
            String[] tensValue = {"", "ten", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};
            String[] tensValueIth = {"", "tenth", "twentieth", "thirtieth", "fortieth", "fiftieth", "sixtieth", "seventieth", "eightieth", "ninetieth"};

            if (number < 20)
            {
                words.append(unitsValue[number]);
            }
            else
            {
                if(isCardText || number%10 > 0)
                words.append(tensValue[number / 10]);
                if(number%10 == 0 && !isCardText)
                words.append(tensValueIth[number / 10 ]);
                else if (number % 10 > 0)
                words.append("-" + unitsValue[number % 10]);
            }
        }
        return words.toString();
    }

    boolean updateNextIfField() throws Exception {
        String numberFormat = "";
        RefSupport<String> numberFormatRef = new RefSupport<String>(numberFormat);
        String fieldCode = removeMergeFormat(getFieldCode(), numberFormatRef);
        numberFormat = numberFormatRef.getValue();
        fieldCode = removeText(fieldCode, "nextif");
        String text = "";
        text = updateCondition(fieldCode);
        return ObjectSupport.equals(text, "1") ? true : false;
    }

    private void updateSectionField() throws Exception {
        Entity entity = (Entity)ObjectSupport.instanceOf(getOwnerBase(),Entity.class);
        
            int index = 1;
            while (!(entity instanceof WSection) && entity.getOwner() != null)
                entity = (Entity)ObjectSupport.instanceOf(entity.getOwner(),Entity.class);
            if(entity!=null && entity instanceof WSection)
            index += ((WSection)ObjectSupport.instanceOf(entity, WSection.class)).getIndexInOwnerCollection();

            updateNumberFormatResult(Int32Support.toString(index));
    }

    private boolean isPictureSwitchIsInSecondPlace() throws Exception {
        String fieldCode = getInternalFieldCode();
        fieldCode = Pattern.compile(MatchSupport.trimPattern("\\s")).matcher(fieldCode).replaceAll("");
        return fieldCode.contains("\\#") && fieldCode.contains("\\*") && fieldCode.indexOf("\\#") > fieldCode.indexOf("\\*");
    }

    void updateNumberFormatResult(String result) throws Exception {
        String numberFormat = "";
        String resultText = "";
        if (MatchSupport.mkMatches(getInternalFieldCode(), RegexSupport.escape("\\#")).getCount() > 1) {
            resultText = "Error! Too many picture switches defined.";
        } else if (isPictureSwitchIsInSecondPlace()) {
            resultText = "Error! Picture switch must be first formatting switch.";
        } else {
            RefSupport<String> numberFormatRef = new RefSupport<String>(numberFormat);
            removeMergeFormat(getFieldCode(), numberFormatRef);
            numberFormat = numberFormatRef.getValue();
            resultText = result;
            if (!StringSupport.isNullOrEmpty(numberFormat)) {
                resultText = updateNumberFormat(resultText, numberFormat);
            } else {
                resultText = updateTextFormat(resultText);
            }

        }

        updateFieldResult(resultText);
    }

    private void updateDocPropertyField() throws Exception {
        String fieldCode = StringSupport.trim(m_fieldValue);
        String text = "";
        String error = "Error! Unknown document property name.";
        if (getDocument().getCustomDocumentProperties().getCustomHash().containsKey(fieldCode)) {
            text = ((DocumentProperty) getDocument().getCustomDocumentProperties().getCustomHash().get(fieldCode)).getValue().toString();
        } else {
            switch (fieldCode.toLowerCase() == null ? "string_null_value" : fieldCode.toLowerCase()) {
                case "author":
                    if (getDocument().getBuiltinDocumentProperties().getAuthor() != null)
                        text = getDocument().getBuiltinDocumentProperties().getAuthor();
                    break;
                case "bytes":
                    text = Int32Support.toString(getDocument().getBuiltinDocumentProperties().getBytesCount());
                    break;

                case "category":
                    if (getDocument().getBuiltinDocumentProperties().getCategory() != null)
                        text = String.valueOf(getDocument().getBuiltinDocumentProperties().getCategory());
                    break;

                case "characters":
                case "characterswithspaces":
                    text = Int32Support.toString(getDocument().getBuiltinDocumentProperties().getCharCount());
                    break;

                case "comments":
                    if (getDocument().getBuiltinDocumentProperties().getComments() == null)
                        text = error;
                    else
                        text = getDocument().getBuiltinDocumentProperties().getComments();
                    break;
                case "company":
                    if (getDocument().getBuiltinDocumentProperties().getCompany() != null)
                        text = getDocument().getBuiltinDocumentProperties().getCompany();
                    break;
                case "createtime":
                    if (getDocument().getBuiltinDocumentProperties().getCreateDate() != null)
                        text = DateTimeSupport.toString(getDocument().getBuiltinDocumentProperties().getCreateDate(), "g");
                    break;
                case "keywords":
                    if (getDocument().getBuiltinDocumentProperties().getKeywords() == null)
                        text = error;
                    else
                        text = getDocument().getBuiltinDocumentProperties().getKeywords();
                    break;
                case "lastprinted":
                    if (getDocument().getBuiltinDocumentProperties().getLastPrinted() != null)
                        text = DateTimeSupport.toString(getDocument().getBuiltinDocumentProperties().getLastPrinted(), "g");
                    break;
                case "lastsavedby":
                    if (getDocument().getBuiltinDocumentProperties().getLastAuthor() != null)
                        text = getDocument().getBuiltinDocumentProperties().getLastAuthor();
                    break;
                case "lastsavedtime":
                    if (getDocument().getBuiltinDocumentProperties().getLastSaveDate() != null)
                        text = DateTimeSupport.toString(getDocument().getBuiltinDocumentProperties().getLastSaveDate(), "g");
                    break;
                case "lines":
                    text = Int32Support.toString(getDocument().getBuiltinDocumentProperties().getLinesCount());
                    break;
                case "manager":
                    if (getDocument().getBuiltinDocumentProperties().getManager() != null)
                        text = getDocument().getBuiltinDocumentProperties().getManager();
                    break;
                case "nameofapplication":
                    if (getDocument().getBuiltinDocumentProperties().getApplicationName() != null)
                        text = getDocument().getBuiltinDocumentProperties().getApplicationName();
                    break;
                case "odmadocid":
                    text = "Error! This property is only valid for ODMA documents.";
                    break;
                case "pages":
                    text = Int32Support.toString(getDocument().getBuiltinDocumentProperties().getPageCount());
                    break;
                case "paragraphs":
                    text = Int32Support.toString(getDocument().getBuiltinDocumentProperties().getParagraphCount());
                    break;
                case "revisionnumber":
                    if (getDocument().getBuiltinDocumentProperties().getRevisionNumber() != null)
                        text = String.valueOf(getDocument().getBuiltinDocumentProperties().getRevisionNumber());
                    break;
                case "security":
                    text = Int32Support.toString(getDocument().getBuiltinDocumentProperties().getDocSecurity());
                    break;
                case "subject":
                    if (getDocument().getBuiltinDocumentProperties().getSubject() == null)
                        text = error;
                    else
                        text = getDocument().getBuiltinDocumentProperties().getSubject();
                    break;
                case "template":
                    if (getDocument().getBuiltinDocumentProperties().getTemplate() != null)
                        text = getDocument().getBuiltinDocumentProperties().getTemplate();
                    break;
                case "title":
                    if (getDocument().getBuiltinDocumentProperties().getTitle() == null)
                        text = error;
                    else
                        text = getDocument().getBuiltinDocumentProperties().getTitle();
                    break;
                case "totaleditingtime":
                    if (getDocument().getBuiltinDocumentProperties().getTotalEditingTime_Internal().getTotalMinutes() > 0)
                        text = DoubleSupport.toString(getDocument().getBuiltinDocumentProperties().getTotalEditingTime_Internal().getTotalMinutes());
                    break;
                case "words":
                    text = Int32Support.toString(getDocument().getBuiltinDocumentProperties().getWordCount());
                    break;
                default:
                    text = error;
                    break;
            }
        }
        if (!ObjectSupport.equals(text, error)) {
            text = updateTextFormat(text);
            String numberFormat = "";
            RefSupport<String> numberFormatRef = new RefSupport<String>(numberFormat);
            fieldCode = removeMergeFormat(getFieldCode(), numberFormatRef);
            numberFormat = numberFormatRef.getValue();
            text = updateNumberFormat(text, numberFormat);
        }

        updateFieldResult(text);
    }

    String updateTextFormat(String text) throws Exception {
        String fieldCode = getFieldCode();
        if (fieldCode.contains("\\")) {
            return updateTextFormat(text, fieldCode.substring(fieldCode.indexOf("\\")));
        }
        return text;
    }

}
