package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import java.time.LocalDateTime;

/**
 * A field stored as a text range. It also holds the pieces used to build the field result:
 * date-part formatting and cloning of paragraphs and tables.
 */
public class WField extends WTextRange implements IWField
{
    /**
     * Stack of nested fields being processed. It is cleared whenever the cloning loops jump past a
     * nested field's range.
     */
    StackSupport<WField> m_nestedFields;
    /**
     * Character format for the field result. It is a clone taken by checkFieldSeparator or
     * getFormattingForHyperLink, so changing it leaves the source item alone.
     */
    private WCharacterFormat m_resultFormat;
    
    /**
     * Gets the CultureInfo equivalent to specified LCID.
     * 
     * @param localID Locale id.
     * @return CultureInfo for the specified LCID.
     */
    CultureInfoSupport getCulture(LocaleIDs localID)throws Exception
    {
        String cultureName = "";
        if (EnumSupport.isDefined(LocaleIDs.class, localID))
        {
            // A defined enum name is turned into a culture name by replacing underscores with
            // hyphens, e.g. "en_US" becomes "en-US".
            switch (localID.toString()) {
                // The generic replacement would give "es-ES-tradnl", so this name keeps its
                // underscore before "tradnl".
                case "es_ES_tradnl":
                    cultureName = "es-ES_tradnl";
                    break;
                default:
                    cultureName = StringSupport.replace(localID.toString(),'_','-');
                    break;
            }
        }
        else
        {
            // An undefined value is narrowed to short and looked up in this fixed table.
            switch((short) localID.getEnumValue())
            {
                case 1:
                    cultureName = "ar-SA";
                    break;
                case 2:
                    cultureName = "bg-BG";
                    break;
                case 3:
                    cultureName = "ca-ES";
                    break;
                case 4:
                    cultureName = "zh-TW";
                    break;
                case 5:
                    cultureName = "cs-CZ";
                    break;
                case 6:
                    cultureName = "da-DK";
                    break;
                case 7:
                    cultureName = "de-DE";
                    break;
                case 8:
                    cultureName = "el-GR";
                    break;
                case 9:
                    cultureName = "en-US";
                    break;
                case 10:
                    cultureName = "es-ES_tradnl";
                    break;
                case 11:
                    cultureName = "fi-FI";
                    break;
                case 12:
                    cultureName = "fr-FR";
                    break;
                case 13:
                    cultureName = "he-IL";
                    break;
                case 14:
                    cultureName = "hu-HU";
                    break;
                case 15:
                    cultureName = "is-IS";
                    break;
                case 16:
                    cultureName = "it-IT";
                    break;
                case 17:
                    cultureName = "ja-JP";
                    break;
                case 18:
                    cultureName = "ko-KR";
                    break;
                case 19:
                    cultureName = "nl-NL";
                    break;
                case 20:
                    cultureName = "nb-NO";
                    break;
                case 21:
                    cultureName = "pl-PL";
                    break;
                case 22:
                    cultureName = "pt-BR";
                    break;
                case 23:
                    cultureName = "rm-CH";
                    break;
                case 24:
                    cultureName = "ro-RO";
                    break;
                case 25:
                    cultureName = "ru-RU";
                    break;
                case 26:
                    cultureName = "hr-HR";
                    break;
                case 27:
                    cultureName = "sk-SK";
                    break;
                case 28:
                    cultureName = "sq-AL";
                    break;
                case 29:
                    cultureName = "sv-SE";
                    break;
                case 30:
                    cultureName = "th-TH";
                    break;
                case 31:
                    cultureName = "tr-TR";
                    break;
                case 32:
                    cultureName = "ur-PK";
                    break;
                case 33:
                    cultureName = "id-ID";
                    break;
                case 34:
                    cultureName = "uk-UA";
                    break;
                case 35:
                    cultureName = "be-BY";
                    break;
                case 36:
                    cultureName = "sl-SI";
                    break;
                case 37:
                    cultureName = "et-EE";
                    break;
                case 38:
                    cultureName = "lv-LV";
                    break;
                case 39:
                    cultureName = "lt-LT";
                    break;
                case 40:
                    cultureName = "tg-Cyrl-TJ";
                    break;
                case 41:
                    cultureName = "fa-IR";
                    break;
                case 42:
                    cultureName = "vi-VN";
                    break;
                case 43:
                    cultureName = "hy-AM";
                    break;
                case 44:
                    cultureName = "az-Latn-AZ";
                    break;
                case 45:
                    cultureName = "eu-Es";
                    break;
                case 46:
                    cultureName = "hsb-DE";
                    break;
                case 47:
                    cultureName = "mk-MK";
                    break;
                case 50:
                    cultureName = "tn-ZA";
                    break;
                case 52:
                    cultureName = "xh-ZA";
                    break;
                case 53:
                    cultureName = "zu-ZA";
                    break;
                case 54:
                    cultureName = "af-ZA";
                    break;
                case 55:
                    cultureName = "ka-GE";
                    break;
                case 56:
                    cultureName = "fo-FO";
                    break;
                case 57:
                    cultureName = "hi-IN";
                    break;
                case 58:
                    cultureName = "mt-MT";
                    break;
                case 59:
                    cultureName = "se-NO";
                    break;
                case 62:
                    cultureName = "ms-MY";
                    break;
                case 63:
                    cultureName = "kk-KZ";
                    break;
                case 64:
                    cultureName = "ky-KG";
                    break;
                case 65:
                    cultureName = "sw-KE";
                    break;
                case 66:
                    cultureName = "tk-TM";
                    break;
                case 67:
                    cultureName = "uz-Latn-UZ";
                    break;
                case 68:
                    cultureName = "tt-RU";
                    break;
                case 69:
                    cultureName = "bn-IN";
                    break;
                case 70:
                    cultureName = "pa-IN";
                    break;
                case 71:
                    cultureName = "gu-IN";
                    break;
                case 72:
                    cultureName = "or-IN";
                    break;
                case 73:
                    cultureName = "ta-IN";
                    break;
                case 74:
                    cultureName = "te-IN";
                    break;
                case 75:
                    cultureName = "kn-IN";
                    break;
                case 76:
                    cultureName = "ml-IN";
                    break;
                case 78:
                    cultureName = "mr-IN";
                    break;
                case 79:
                    cultureName = "sa-IN";
                    break;
                case 80:
                    cultureName = "mn-MN";
                    break;
                case 81:
                    cultureName = "bo-CN";
                    break;
                case 82:
                    cultureName = "cy-GB";
                    break;
                case 84:
                    cultureName = "lo-LA";
                    break;
                case 86:
                    cultureName = "gl-ES";
                    break;
                case 87:
                    cultureName = "kok-IN";
                    break;
                case 90:
                    cultureName = "syr-SY";
                    break;
                case 91:
                    cultureName = "si-LK";
                    break;
                case 92:
                    cultureName = "chr-US";
                    break;
                case 93:
                    cultureName = "iu-Cans-CA";
                    break;
                case 94:
                    cultureName = "am-ET";
                    break;
                case 97:
                    cultureName = "ne-NP";
                    break;
                case 98:
                    cultureName = "fy-NL";
                    break;
                case 99:
                    cultureName = "ps-AF";
                    break;
                case 100:
                    cultureName = "fil-PH";
                    break;
                case 101:
                    cultureName = "dv-MV";
                    break;
                case 103:
                    cultureName = "ff-NG";
                    break;
                case 104:
                    cultureName = "ha-Latn-NG";
                    break;
                case 107:
                    cultureName = "quz-BO";
                    break;
                case 108:
                    cultureName = "nso-ZA";
                    break;
                case 109:
                    cultureName = "ba-RU";
                    break;
                case 110:
                    cultureName = "lb-LU";
                    break;
                case 111:
                    cultureName = "kl-GL";
                    break;
                case 112:
                    cultureName = "ig-NG";
                    break;
                case 115:
                    cultureName = "ti-ET";
                    break;
                case 117:
                    cultureName = "haw-US";
                    break;
                case 120:
                    cultureName = "ii-CN";
                    break;
                case 122:
                    cultureName = "arn-CL";
                    break;
                case 126:
                    cultureName = "br-FR";
                    break;
                case 128:
                    cultureName = "ug-CN";
                    break;
                case 129:
                    cultureName = "mi-NZ";
                    break;
                case 130:
                    cultureName = "oc-FR";
                    break;
                case 131:
                    cultureName = "co-FR";
                    break;
                case 132:
                    cultureName = "gsw-FR";
                    break;
                case 133:
                    cultureName = "sah-RU";
                    break;
                case 134:
                    cultureName = "qut-GT";
                    break;
                case 135:
                    cultureName = "rw-Rw";
                    break;
                case 140:
                    cultureName = "prs-AF";
                    break;
                // Values not listed leave the name empty, which selects the current culture below.
                default:
                    cultureName = "" ;
                    break;
            }
        }
        // An empty name is never used to build a culture; the current culture is returned instead.
        if (!StringSupport.isNullOrEmpty(cultureName))
        return new CultureInfoSupport(cultureName);
        else
            return CultureInfoSupport.getCurrentCulture();
    }

    /**
     * Updates the month to date type field.
     * 
     * @param dateValue Formatting value
     * @param currentDateTime Current date time
     * @param count Number of symbols
     * @return Formatted month string
     */
    private String updateMonth(String dateValue, LocalDateTime currentDateTime, int count)throws Exception
    {
        String monthString = "";
        CultureInfoSupport culture = null;
        // When the character format carries property 73, the culture comes from its ASCII locale
        // id; otherwise the current culture is used.
        if (getCharacterFormat().hasValue(73)){
            culture = getCulture(LocaleIDs.valueOf(getCharacterFormat().getLocaleIdASCII()));
        }
        else
        {
            culture = CultureInfoSupport.getCurrentCulture();
        }

        switch (count)
        {
            case 1:
                monthString = Int32Support.toString(currentDateTime.getMonthValue());
                break;
            case 2:
                // Two symbols pad to two digits, e.g. month 3 gives "03" and month 11 gives "11".
                if (ConvertSupport.toInt16(Int32Support.toString(currentDateTime.getMonthValue())) < 10)
                    monthString = StringSupport.concat("0", Int32Support.toString(currentDateTime.getMonthValue()));
                else
                    monthString = Int32Support.toString(currentDateTime.getMonthValue());
                break;
            case 3:
                // Months are 1-based and the name array is 0-based, hence the minus one. The first
                // three characters of the full name are kept, e.g. "January" gives "Jan" in en-US.
                monthString = StringSupport.subString(culture.getDateTimeFormat().getMonthNames()[currentDateTime.getMonthValue() - 1],0, 3);
                break;
            // A count of 4, and any count outside 1 to 3, appends the full month name.
            case 4:
            default:
                monthString = culture.getDateTimeFormat().getMonthNames()[currentDateTime.getMonthValue() - 1];
                break;
        }
        dateValue = StringSupport.concat(dateValue, monthString);
        return dateValue;
    }

    /**
     * Updates the year to date type field.
     * 
     * @param dateValue Formatting value
     * @param currentDateTime Current date time
     * @param count Number of symbols
     * @return Formatted year string.
     */
    private String updateYear(String dateValue, LocalDateTime currentDateTime, int count)throws Exception
    {
        String yearString ="";
        switch (count)
        {
            // Counts 1 and 2 both drop the first two characters, e.g. 2024 gives "24".
            case 1:

                yearString = StringSupport.remove(Int32Support.toString(currentDateTime.getYear()), 0, 2);
                break;
            case 2:
                yearString = StringSupport.remove(Int32Support.toString(currentDateTime.getYear()), 0, 2);
                break;
            case 4:
                yearString = Int32Support.toString(currentDateTime.getYear());
                break;
            // Any count other than 1 or 2 appends the year unchanged.
            default:
                yearString = Int32Support.toString(currentDateTime.getYear());
                break;
        }
        dateValue = StringSupport.concat(dateValue, yearString);
        return dateValue;
    }

    /**
     * Updates the hour to date type field.
     * 
     * @param dateValue Formatting value
     * @param currentDateTime Current date time
     * @param count Number of symbols
     * @param is12HoursFormat 12 hours format.
     * @return Formatted hour string
     */
    private String updateHour(String dateValue, LocalDateTime currentDateTime, int count, boolean is12HoursFormat)throws Exception
    {
        int hour = currentDateTime.getHour();
        String hourString = Int32Support.toString(hour);

        // In 12-hour mode only hours 13 to 23 are shifted, e.g. 15 becomes 3. Hours 0 and 12 are
        // left as they are.
        if (is12HoursFormat && hour > 12)
        {
            hour = hour - 12;
            hourString = Int32Support.toString(hour);
        }
        // Padding tests the shifted hour, so 15 in 12-hour mode with two symbols gives "03".
        if (count == 2 && hour < 10)
        {
            hourString = StringSupport.concat("0", hourString);
        }
        dateValue = StringSupport.concat(dateValue, hourString);
        return dateValue;
    }
    /**
     * Updates the minute to date type field.
     * 
     * @param dateValue Formatting value
     * @param currentDateTime Current date time
     * @param count Number of symbols
     * @return  Formatted minute string
     */
    private String updateMinute(String dateValue, LocalDateTime currentDateTime, int count)throws Exception
    {
        String minuteString = "";
        switch (count)
        {
            case 1:
                minuteString = Int32Support.toString(currentDateTime.getMinute());
                break;
            case 2:
                // Only a count of 2 pads, e.g. minute 7 gives "07". Any other count appends the
                // plain number.
                if (ConvertSupport.toInt16(Int32Support.toString(currentDateTime.getMinute())) < 10)
                    minuteString = StringSupport.concat("0", Int32Support.toString(currentDateTime.getMinute()));
                else
                    minuteString = Int32Support.toString(currentDateTime.getMinute());
                break;
            default:
                minuteString = Int32Support.toString(currentDateTime.getMinute());
                break;
        }
        dateValue = StringSupport.concat(dateValue, minuteString);
        return dateValue;
    }

    /**
     * Updates the second to date type field.
     * 
     * @param dateValue Formatting value
     * @param currentDateTime current date time
     * @param count Number of symbols
     * @return Formatted second string
     */
    private String updateSecond(String dateValue, LocalDateTime currentDateTime, int count)throws Exception
    {
        String secondString = "";
        switch (count)
        {
            case 1:
                secondString = Int32Support.toString(currentDateTime.getSecond());
                break;
            case 2:
                // Same rule as minutes: second 5 gives "05" only when the count is 2.
                if (ConvertSupport.toInt16(Int32Support.toString(currentDateTime.getSecond())) < 10)
                    secondString = StringSupport.concat("0", Int32Support.toString(currentDateTime.getSecond()));
                else
                    secondString = Int32Support.toString(currentDateTime.getSecond());
                break;
            default:
                secondString = Int32Support.toString(currentDateTime.getSecond());
                break;
        }
        dateValue = StringSupport.concat(dateValue, secondString);
        return dateValue;
    }

    /**
     * Makes sure the field has a separator, or captures the result format from the item after an
     * existing separator.
     */
    void checkFieldSeparator()throws Exception
    {
        // A missing separator is inserted just before the field end, so the field end moves one
        // position right. The range is then flagged as not updated because the paragraph's items
        // changed.
        if (getFieldSeparator() == null)
        {
            WFieldMark fieldMark = new WFieldMark(getDocument(), FieldMarkType.FieldSeparator);
            getFieldEnd().getOwnerParagraph().getItems().insert(getFieldEnd().getIndexInOwnerCollection(), fieldMark);
            setFieldSeparator(fieldMark);
            setIsFieldRangeUpdated(false);
        }
        else if (this.getFieldType().getEnumValue() != FieldType.FieldDate.getEnumValue()&& getFieldSeparator().getNextSibling() != null)
        {
            m_resultFormat = (WCharacterFormat)ObjectSupport.instanceOf(((ParagraphItem)ObjectSupport.instanceOf(getFieldSeparator().getNextSibling(),ParagraphItem.class)).getParaItemCharFormat().cloneInt(),WCharacterFormat.class);
        }
    }

    /**
     * Gets the format for hyperlink field.
     */
    private void getFormattingForHyperLink()throws Exception
    {
        // A hyperlink result takes the format of the item just before the field end. If nothing
        // precedes it in the paragraph, the field end's own format is used.
        if (getFieldEnd().getPreviousSibling() == null)
        {
            m_resultFormat = (WCharacterFormat)ObjectSupport.instanceOf(((ParagraphItem)ObjectSupport.instanceOf(getFieldEnd(),ParagraphItem.class)).getParaItemCharFormat().cloneInt(),WCharacterFormat.class);
        }
        else
        {
            m_resultFormat = (WCharacterFormat)ObjectSupport.instanceOf(((ParagraphItem)ObjectSupport.instanceOf(getFieldEnd().getPreviousSibling(),ParagraphItem.class)).getParaItemCharFormat().cloneInt(),WCharacterFormat.class);
        }
    }

    /**
     * Clones the table and updates the contents of its cells.
     * 
     * @param entity Entity that has to be updated.
     * @return Updated entity.
     */
    protected Entity getClonedTable(Entity entity)throws Exception
    {
        // The clone supplies the table structure, and each cell's body is then rebuilt from the
        // source. The clone must have the same rows and cells, since indexes i and j are reused on
        // both tables.
        Entity clonedEntity = entity.clone();
        WTable clonedTable = (WTable)ObjectSupport.instanceOf(clonedEntity,WTable.class);
        WTable table = (WTable)ObjectSupport.instanceOf(entity,WTable.class);

        for (int i = 0; i < table.getRows().getCount(); i++)
        {
            for (int j = 0; j < table.getRows().get(i).getCells().getCount(); j++)
            {                   
                updateClonedTextBodyItem(table.getRows().get(i).getCells().get(j), clonedTable.getRows().get(i).getCells().get(j));
            }
        }
        return clonedEntity;
    }
    /**
     * Rebuilds a cloned text body from its source, cloning paragraphs through getClonedParagraph
     * and tables recursively.
     */
    private void updateClonedTextBodyItem(WTextBody source, WTextBody destination) throws Exception {
        // Cleared first so the items copied by the clone are not duplicated.
        destination.getItems().clear();
        for (int i = 0; i < source.getItems().getCount(); i++) {
            Entity nextItem = null;
            if (source.getItems().get(i) instanceof WParagraph) {
                RefSupport<Entity> nextItem_ref = new RefSupport<Entity>(nextItem);
                ListSupport<Entity> itemsToUpdate = getClonedParagraph(source.getItems().get(i), null, nextItem_ref);
                nextItem = nextItem_ref.getValue();
                for (Object tempObj : itemsToUpdate) {
                    Entity entity = (Entity) tempObj;
                    destination.getItems().add(entity);
                }
                // A field inside the paragraph whose range reaches past it sets nextItem to the
                // last item of that range. The loop resumes at that item's index in this body, and
                // the increment then steps past it.
                if (nextItem != null) {
                    i = source.getItems().indexOf(nextItem);
                    // The nested-field stack and skip flag are reset so the item after the skipped
                    // range is processed normally.
                    m_nestedFields.clear();
                    //Skip nested field separator
                    setIsSkip(false);
                    nextItem = null;
                }
            } else {
                destination.getItems().add(getClonedTable(source.getItems().get(i)));
            }
        }
    }
    
    /**
     * Gets the cloned paragraph for the specified text.
     * 
     * @param entity Paragraph used to clone
     * @param txt Text to search
     * @param nextItem Next item next to this field.
     * @return A list of entities.
     */
    private ListSupport<Entity> getClonedParagraph(Entity entity, String txt, RefSupport<Entity> nextItem)throws Exception
    {
        // The list ends with the cloned paragraph. Text body items produced by a field's result
        // are added before it.
        ListSupport<Entity> itemsToUpdate = new ListSupport<Entity>(Entity.class);
        WParagraph clonedPara = (WParagraph)ObjectSupport.instanceOf(entity.clone(),WParagraph.class);
        clonedPara.clearItems();
        // A trailing paragraph mark is removed before matching, e.g. "abc\r" becomes "abc".
        if (txt != null && txt.endsWith("\r"))
        txt = StringSupport.remove(txt, txt.length() - 1);
        String itemText = "";
        // A null txt means no text limit: text ranges are cloned as they are and the loop never
        // stops on an empty remainder.
        String remainderText = txt;

        int itemIndex = getParagraphItemIndex(entity, txt);

        for(int i = itemIndex; i < ((WParagraph)ObjectSupport.instanceOf(entity,WParagraph.class)).getItems().getCount() ; i++)
        {
            ParagraphItem item = ((WParagraph)ObjectSupport.instanceOf(entity,WParagraph.class)).getItems().get(i);
            Entity clonedEntity = item.clone();
            // The separator flag is cleared only while the item's text is computed, then restored,
            // so the caller's state survives the call.
            boolean isfieldSeparator = getIsFieldSeparator();
            setIsFieldSeparator(false);
            itemText = this.updateTextForParagraphItem(((WParagraph)ObjectSupport.instanceOf(entity,WParagraph.class)).getItems().get(i), true);
            setIsFieldSeparator(isfieldSeparator);
            boolean isTextBodyItems = false;

            // Taken for fields that have an end and either a separator or the AUTONUM type, and
            // for IF fields with an end. Hyperlinks never take this branch and are cloned as
            // ordinary items.
            if (((item instanceof WField && (((WField)ObjectSupport.instanceOf( item,WField.class)).getFieldSeparator() != null || ((WField)ObjectSupport.instanceOf( item,WField.class)).getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue()) && ((WField)ObjectSupport.instanceOf( item,WField.class)).getFieldEnd() != null) || item instanceof WIfField && ((WField)ObjectSupport.instanceOf( item,WField.class)).getFieldEnd() != null) && ((WField)ObjectSupport.instanceOf( item,WField.class)).getFieldType().getEnumValue() != FieldType.FieldHyperlink.getEnumValue())
            {
                // An AUTONUM without a separator becomes a plain text range holding its computed
                // text and the field's character format. Property 106 is dropped from that copy.
                if (((WField)ObjectSupport.instanceOf( item,WField.class)).getFieldSeparator() == null && ((WField)ObjectSupport.instanceOf( item,WField.class)).getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
                {
                    WTextRange textRange =new WTextRange(item.getDocument());
                    textRange.setText(itemText);
                    textRange.getCharacterFormat().importContainer(((WField)ObjectSupport.instanceOf( item,WField.class)).getCharacterFormat());
                    textRange.getCharacterFormat().copyProperties(((WField)ObjectSupport.instanceOf( item,WField.class)).getCharacterFormat());
                    if (textRange.getCharacterFormat().hasValue(106))
                    {
                        textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));
                    }
                    clonedPara.getItems().add(textRange);
                }
                else if (item instanceof WDropDownFormField)
                {
                    WTextRange textRange =new WTextRange(item.getDocument());
                    textRange.setText(((WDropDownFormField)ObjectSupport.instanceOf( item,WDropDownFormField.class)).getDropDownValue());
                    textRange.getCharacterFormat().importContainer(((WDropDownFormField)ObjectSupport.instanceOf( item,WDropDownFormField.class)).getCharacterFormat());
                    clonedPara.getItems().add(textRange);
                 }

                else
                {
                    // Other fields expand their result. A true return means the result was added
                    // to itemsToUpdate as text body items, and the loop stops below.
                    RefSupport<ListSupport<Entity>> itemsToUpdate_ref = new RefSupport<ListSupport<Entity>>(itemsToUpdate);
                    isTextBodyItems = updateFieldItems( item, clonedEntity, clonedPara,itemsToUpdate_ref);
                    itemsToUpdate = itemsToUpdate_ref.getValue();
                }
                // Points nextItem at the last item of the field's range, so the loop skips the
                // whole field.
                nextItem.setValue((Entity)ObjectSupport.instanceOf(((WField)ObjectSupport.instanceOf( item,WField.class)).getRange().getItems().get(((WField)ObjectSupport.instanceOf( item,WField.class)).getRange().getItems().getCount() - 1),Entity.class));
            }
            else if (txt != null && clonedEntity instanceof WTextRange)
            {
                // On the first item, text that contains txt but does not start with it is cut down
                // to txt, e.g. "Hello world" with txt "world" gives "world".
                if (i == itemIndex && itemText.contains(txt) && !startsWithExt(itemText, txt))
                itemText = txt;

                // An item longer than what is left of txt is trimmed to the remainder, so the
                // clone never holds more than the requested text.
                if (itemText.contains(remainderText) && !remainderText.contains(itemText))
                itemText = remainderText;
                ((WTextRange)ObjectSupport.instanceOf(clonedEntity,WTextRange.class)).setText(itemText);
             }
            // Consumed characters leave the remainder, e.g. "abcdef" after an item "abc" becomes
            // "def".
            if (!StringSupport.isNullOrEmpty(remainderText))
                remainderText = remainderText.substring(itemText.length());

            if (isTextBodyItems)
                break;
            else
            {
                // Fields, bookmarks and field marks are not copied; only the content produced for
                // them is.
                if (!(clonedEntity instanceof WField || clonedEntity instanceof BookmarkStart || clonedEntity instanceof BookmarkEnd || clonedEntity instanceof WFieldMark))
                {
                    clonedPara.getItems().add(clonedEntity);
                }
                // Stops once every character of txt has been placed.
                if (remainderText != null && ObjectSupport.equals(remainderText, ""))
                    break;
                // Same jump as for text bodies: resume at the nested field's last range item and
                // reset the nested-field state.
                if (nextItem.getValue() != null)
                {
                    i = ((WParagraph)ObjectSupport.instanceOf(entity,WParagraph.class)).getItems().indexOf(nextItem.getValue());
                    m_nestedFields.clear();
                    //Skip nested field separator
                    setIsSkip(false);
                    nextItem.setValue(null);
                }
            }
        }
         // The cloned paragraph is added after the loop, so it follows any items gathered from
         // field results.
         if (((WParagraph)ObjectSupport.instanceOf(entity,WParagraph.class)).getItems().getCount() == 0 || ((WParagraph)ObjectSupport.instanceOf(entity,WParagraph.class)).getItems().getCount() > 0)
         itemsToUpdate.add(clonedPara);
        return itemsToUpdate;
    }
}
