/*
 * Models a mail merge field whose name, optional prefix, before and after text, and number, date
 * and text formats are kept both as separate fields and inside the field code string. Setters for
 * the name and the before and after text rewrite the field code through
 * getFieldCodeForUnknownFieldType and setFieldCode when the document is neither opening nor mail
 * merging. Parsing runs from updateFieldCode through updateFieldValue, which strips format
 * switches and records them through parseSwitches, then getFieldValues, which splits on unquoted
 * backslashes, then parseFieldName, which fills m_prefix and m_fieldName. getInstructionText
 * rebuilds the code from those fields, and updateMergeFieldResult writes a placeholder text range
 * before the field end mark.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.KeyValuePairSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.util.Map;

/**
 * Represents a Merge field.
 */
public class WMergeField
        extends WField
        implements IWMergeField

{
    /**
     * field name
     */
    protected String m_fieldName;

    /**
     * text before the mail merge field
     */
    private String m_textBefore;
    /**
     * text after the mail merge field
     */
    private String m_textAfter;
    /**
     * prefix of the field name.
     */
    private String m_prefix;
    /**
     * Represents Mail Merge field number format pattern.
     */

    private String m_numberFormat;
    /**
     * Represents Mail Merge field date format pattern.
     */
    private String m_dateFormat;
    /**
     * Represents the paragraph items.
     */
    private ParagraphItemCollection m_pItemColl;
    /**
     * One-character backslash string, set in the constructor and used by getInstructionText to
     * write the \b, \f, \@, \# and \* switches.
     */
    private String SlashSymbol;
    /**
     * One-character double quote string, used by getInstructionText to wrap the date and number
     * format patterns.
     */
    private String InvertedCommas;

    @Override
    public EntityType getEntityType() throws Exception {
        return EntityType.MergeField;
    }

    @Override
    public String getFieldName() throws Exception {
        return m_fieldName;
    }

    /**
     * Stores the new name first. The field code is rewritten only when the document is neither
     * opening nor mail merging and an end mark already exists. For example, renaming City to Town
     * turns the code " MERGEFIELD City " into " MERGEFIELD Town ". Returns the value passed in.
     */
    @Override
    public String setFieldName(String value) throws Exception {
        String oldname = m_fieldName;
        m_fieldName = value;
        if (!getDocument().getIsOpening() && !getDocument().getIsMailMerge() && getFieldEnd() != null) {
            // An unchanged name leaves the field code as it is.
            if (!ObjectSupport.equals(oldname, value)) {
                String fieldCode = this.getFieldCodeForUnknownFieldType();
                fieldCode = StringSupport.replace(fieldCode, oldname, value);
                setFieldCode(fieldCode);
            }
        }
        return value;
    }

    @Override
    public String getTextBefore() throws Exception {
        return m_textBefore;
    }

    /**
     * If the code already has a \b switch (matched case-insensitively through toLowerCase, so \B
     * also counts), the old before-text is swapped for the new text in the code. Otherwise ` \b
     * "value"` is appended with no leading space. For example, "MERGEFIELD Name " with "Dear "
     * becomes `MERGEFIELD Name \b "Dear "`. Unlike setFieldName, there is no end-mark check.
     */
    @Override
    public String setTextBefore(String value) throws Exception {
        String oldValue = m_textBefore;
        m_textBefore = value;
        if (!getDocument().getIsOpening() && !getDocument().getIsMailMerge()) {

            String fieldcode = this.getFieldCodeForUnknownFieldType();
            if (fieldcode.toLowerCase().contains("\\b")) {
                setFieldCode(StringSupport.replace(fieldcode, oldValue, value));
            } else {
                setFieldCode(
                        StringSupport.concat(StringSupport.concat(StringSupport.concat(fieldcode, "\\b \""), value), "\""));
            }
        }
        return value;
    }

    @Override
    public String getTextAfter() throws Exception {
        return m_textAfter;
    }

    /**
     * Same scheme as setTextBefore, but for the \f switch that carries the text shown after the
     * field.
     */
    @Override
    public String setTextAfter(String value) throws Exception {
        String oldValue = m_textAfter;
        m_textAfter = value;
        if (!getDocument().getIsOpening() && !getDocument().getIsMailMerge()) {

            String fieldcode = this.getFieldCodeForUnknownFieldType();
            if (fieldcode.toLowerCase().contains("\\f")) {
                setFieldCode(StringSupport.replace(fieldcode, oldValue, value));
            } else {
                setFieldCode(
                        StringSupport.concat(StringSupport.concat(StringSupport.concat(fieldcode, "\\f \""), value), "\""));
            }
        }
        return value;
    }

    @Override
    public String getPrefix() throws Exception {
        return m_prefix;
    }

    /**
     * Package-private and only stores the value; unlike the public setters, it never touches the
     * field code.
     */
    String setPrefix(String value) throws Exception {
        m_prefix = value;
        return value;
    }

    @Override
    public String getNumberFormat() throws Exception {
        return m_numberFormat;
    }

    @Override
    public String getDateFormat() throws Exception {
        return m_dateFormat;
    }

    /*
     * Gets the paragraph items that serve as the field result.
     */
    public ParagraphItemCollection getTextItems() throws Exception {
        // Created lazily because close sets the collection to null; the new collection is owned by
        // this field.
        if (m_pItemColl == null) {
            m_pItemColl = new ParagraphItemCollection(getDocument());
            m_pItemColl.setOwner(this);
        }
        return m_pItemColl;
    }

    /**
     * Initializes new instance of WMergeField
     *
     * @param doc The parent document.
     * @throws Exception
     */
    public WMergeField(IWordDocument doc) throws Exception {
        super(doc);

        try{
            // Both symbol strings are filled before any other setup, so getInstructionText can use
            // them on any constructed instance.
            SlashSymbol=String.valueOf('\\');
        }catch(Exception ex){}
        try{
            InvertedCommas=String.valueOf('\"');
        }catch (Exception ex){}
        m_paraItemType = ParagraphItemType.MergeField;
        // The result item collection is bound to the document cast to WordDocument, and is owned
        // by this field so that its items resolve back to it.
        this.m_pItemColl = new ParagraphItemCollection(ObjectSupport.<WordDocument>instanceOf(doc, WordDocument.class));
        this.m_pItemColl.setOwner(this);
         // Every text property starts as "" rather than null, and writeXmlAttributes and
         // getInstructionText compare against "" to skip unset values.
         m_numberFormat = "";
        m_dateFormat = "";
        m_textAfter = "";
        m_textBefore = "";
        m_prefix = "";
        m_fieldName = "";
        m_fieldType = FieldType.FieldMergeField;
    }

    /**
     * Clones this instance.
     *
     * @return New instance of WMergeField.
     * @throws Exception
     */
    protected Object cloneImpl()
            throws Exception {
        // The clone gets its own collection, owned by the clone and filled from this field's items
        // through cloneItemsTo, so the two fields never hold the same collection object.
        WMergeField field = (WMergeField) super.cloneImpl();
        if (m_pItemColl != null) {
            field.m_pItemColl = new ParagraphItemCollection(this.getDocument());
            field.m_pItemColl.setOwner(field);
            this.m_pItemColl.cloneItemsTo(field.m_pItemColl);
        }
        return field;
    }

    /**
     * Clones the relations.
     *
     * @param doc       New cloned document.
     * @param nextOwner The specified next owner.
     * @throws Exception
     */
    @Override
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner)
            throws Exception {
        // The base class handles its own relations first, then each result item gets the same
        // target document and owner holder; the count is read once before the loop.
        super.cloneRelationsTo(doc, nextOwner);
        if (m_pItemColl != null) {
            int cnt = m_pItemColl.getCount();
            for (int i = 0; i < cnt; i++) {
                ParagraphItem item = m_pItemColl.get(i);
                item.cloneRelationsTo(doc, nextOwner);
            }
        }
    }

    /**
     * Reads the field properties from the XML attributes.
     *
     * @param reader The attribute reader.
     * @throws Exception
     */
    public void readXmlAttributes(IXDLSAttributeReader reader)
            throws Exception {
        super.readXmlAttributes(reader);

        // FieldName is read unconditionally; each remaining attribute is read only if present, so
        // an absent one keeps its current value ("" after construction).
        m_fieldName = reader.readString("FieldName");
        if (reader.hasAttribute("BeforeText")) {
            m_textBefore = reader.readString("BeforeText");
        }
        if (reader.hasAttribute("AfterText")) {
            m_textAfter = reader.readString("AfterText");
        }
        if (reader.hasAttribute("NumberFormat")) {
            m_numberFormat = reader.readString("NumberFormat");
        }
        if (reader.hasAttribute("DateFormat")) {
            m_dateFormat = reader.readString("DateFormat");
        }
        if (reader.hasAttribute("Prefix")) {
            m_prefix = reader.readString("Prefix");
        }

    }


    @Override
    public  void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        // Each attribute equal to "" is left out, which matches readXmlAttributes leaving absent
        // attributes at their "" defaults.
        super.writeXmlAttributes(writer);
        if (!ObjectSupport.equals(this.getFieldName(), ""))
            writer.writeValue("FieldName", this.getFieldName());
        if (!ObjectSupport.equals(m_textBefore, ""))
            writer.writeValue("BeforeText", this.getTextBefore());
        if (!ObjectSupport.equals(m_textAfter, ""))
            writer.writeValue("AfterText", this.getTextAfter());
        if (!ObjectSupport.equals(m_numberFormat, ""))
            writer.writeValue("NumberFormat", this.getNumberFormat());
        if (!ObjectSupport.equals(m_dateFormat, ""))
            writer.writeValue("DateFormat", this.getDateFormat());
        if (!ObjectSupport.equals(m_prefix, ""))
            writer.writeValue("Prefix", m_prefix);

    }


    /**
     * Updates field code.
     *
     * @param fieldCode Parsed field based on data source records while performing mail merge.
     * @throws Exception
     */
    protected void parseFieldCode(String fieldCode)
            throws Exception {
        // Delegates all parsing to updateFieldCode.
        this.updateFieldCode(fieldCode);

    }

    /**
     * Get the switches to update the field properties
     *
     * @param fieldvalue Current MergeField string in the document
     * @return Switches available in thr MERGEFIELD string
     */
    protected String[] getFieldValues(String fieldvalue) throws Exception {
        // Records the position of every backslash and pairs successive double quotes into (open,
        // close) ranges; a quote in the final position is skipped by the length check. Backslashes
        // strictly inside a closed pair are excluded, and the string is split at the remaining
        // ones, with the backslash itself dropped. For example, `MERGEFIELD Name \b "a\b" \f x`
        // gives "MERGEFIELD Name ", `b "a\b" ` and "f x".
        int index = 0;
        ListSupport<Integer> slashIndex = new ListSupport<Integer>(Integer.class);
        ListSupport<Map.Entry<Integer, Integer>> indexForDoubleQuoteList = new ListSupport<Map.Entry<Integer, Integer>>(Map.Entry.class);
        int doubleQuoteStartIndex = 0;
        int doubleQuoteEndIndex = 0;
        // True means the next quote found opens a pair; false means it closes the pending one.
        boolean isdoubleQuoteOpen = true;
        for (int i = 0; i < fieldvalue.length(); i++) {
            if (fieldvalue.charAt(i) == '\\')
                slashIndex.add(i);
            else if (i < fieldvalue.length() - 1) {
                if (fieldvalue.charAt(i) == '"') {
                    if (isdoubleQuoteOpen) {
                        doubleQuoteStartIndex = i;
                        isdoubleQuoteOpen = false;
                    } else {
                        doubleQuoteEndIndex = i;
                        isdoubleQuoteOpen = true;
                        indexForDoubleQuoteList.add(
                                new KeyValuePairSupport<Integer, Integer>(Integer.class, Integer.class,
                                        Integer.valueOf(doubleQuoteStartIndex),
                                        Integer.valueOf(doubleQuoteEndIndex)));
                    }
                }
            }
        }
        ListSupport<Integer> copySlashindeces = new ListSupport<Integer>(Integer.class, slashIndex);
        // Each backslash is tested against every closed quote pair; only the copy list is edited,
        // so the list being iterated stays unchanged.
        for (Object slashObj : slashIndex) {
            int i = (int) slashObj;
            for (Object entryObj : indexForDoubleQuoteList) {

                Map.Entry<Integer, Integer> j = (Map.Entry) entryObj;
                if (j.getKey() < i && j.getValue() > i) {
                    copySlashindeces.remove(i);
                    break;
                }
            }
        }
        // One segment more than the number of split points.
        String[] fieldValues = new String[copySlashindeces.getCount() + 1];
        if (copySlashindeces.getCount() > 0) {
            int startIndex = 0;
            int i = 0;
            for (i = 0; i < copySlashindeces.getCount(); i++) {
                // StringSupport.subString takes a start and a length, so the length is the
                // distance from the segment start to the backslash.
                fieldValues[i] = StringSupport.subString(fieldvalue, startIndex, copySlashindeces.get(i) - startIndex);
                startIndex = copySlashindeces.get(i) + 1;
            }
            // After the loop, i equals the split count, so the last slot receives the text after
            // the final split point.
            fieldValues[i] = fieldvalue.substring(startIndex);
        } else {
            // With no split point, the whole string is the only segment.
            fieldValues[0] = fieldvalue;
        }
        return fieldValues;
    }

    /**
     * Updates field code.
     *
     * @param fieldCode Parsed field based on data source records while performing mail merge.
     * @throws Exception
     */
    protected void updateFieldCode(String fieldCode)
            throws Exception {
        // Segment 0 holds the "MERGEFIELD name" part, and segments from index 1 on are switches.
        // Until the first b, f, m or v switch is seen, any other switch is glued back onto segment
        // 0 with " \" so that parseFieldName sees it as part of the name; after that, unknown
        // switches are dropped. For example, the segment `b "Dear" ` sets m_textBefore to "Dear".
        boolean isFieldName = true;
        String fieldvalue = this.updateFieldValue(fieldCode);
        String[] fieldValues = this.getFieldValues(fieldvalue);
        for (int i = 1; i < Array.getLength(fieldValues); i++) {
            String currValue = fieldValues[i];
            if (currValue.length() > 0) {
                String clearedValue = WMergeField.clearStringFromOtherCharacters(currValue);
                char firstChar = currValue.charAt(0);
                switch (firstChar) {
                    case 'B':
                    case 'b':
                        m_textBefore = clearedValue;
                        isFieldName = false;
                        break;
                    case 'F':
                    case 'f':
                        m_textAfter = clearedValue;
                        isFieldName = false;
                        break;

                    // The m and v switches store nothing here; they only stop later unknown
                    // switches from joining the name.
                    case 'M':
                    case 'm':
                        isFieldName = false;
                        break;
                    case 'V':
                    case 'v':
                        isFieldName = false;
                        break;
                    default:
                        if (isFieldName)
                            fieldValues[0] =
                                    StringSupport.concat(fieldValues[0], StringSupport.concat(" \\", fieldValues[i]));
                        break;
                }
            }
        }
        // Segment 0, plus any reattached switches, yields the name and prefix.
        this.parseFieldName(fieldValues[0]);
    }

    /**
     * Apply the base format for paragraph items.
     *
     * @throws Exception
     */
    void applyBaseFormat()
            throws Exception {
        // Each result item's character format takes this field's base format. getTextItems is
        // called on each pass, so a null collection is recreated rather than failing.
        for (int i = 0; i < getTextItems().getCount(); i++) {
            ParagraphItem item = getTextItems().get(i);
            item.getParaItemCharFormat().applyBase(getCharacterFormat().getBaseFormat());
        }
    }

    void close()
            throws Exception {
        // Releases the result collection and clears every text property before the base class
        // closes. A later getTextItems call builds a new empty collection.
        if (m_pItemColl != null) {
            m_pItemColl.close();
            m_pItemColl = null;
        }
        if (m_textAfter != null)
            m_textAfter = null;
        if (m_textBefore != null)
            m_textBefore = null;
        if (m_fieldName != null)
            m_fieldName = null;
        if (m_dateFormat != null)
            m_dateFormat = null;
        if (m_numberFormat != null)
            m_numberFormat = null;
        if (m_prefix != null)
            m_prefix = null;
        super.close();
    }

    /**
     * Updates merge field marks
     *
     * @throws Exception
     */
    void updateFieldMarks()
            throws Exception {

        // Acts only when the field end mark belongs to another field; new marks are then inserted
        // just after this field in its owner paragraph.
        int index = this.getIndexInOwnerCollection();
        boolean isNeedToUpdateFieldResult = false;

        if (this.getFieldEnd() != null && this.getFieldEnd().getParentField() != this) {
            // If a separator exists but belongs to another field, a fresh separator is placed
            // right after this field.
            if (this.getFieldSeparator() != null) {
                if (this.getFieldSeparator().getParentField() != this) {
                    WFieldMark fldMark = new WFieldMark(getDocument(), FieldMarkType.FieldSeparator);
                    getOwnerParagraph().getChildEntities().insert(index + 1, fldMark);
                    this.setFieldSeparator(fldMark);
                }
                if (this.getFieldSeparator().getOwner() instanceof WParagraph) {
                    // The index is re-read from the separator because the insertion above shifted
                    // positions; the new end mark goes right after the separator.
                    index = this.getFieldSeparator().getIndexInOwnerCollection();
                    WFieldMark fldMark = new WFieldMark(getDocument(), FieldMarkType.FieldEnd);
                    getOwnerParagraph().getChildEntities().insert(index + 1, fldMark);
                    this.setFieldEnd(fldMark);
                    isNeedToUpdateFieldResult = true;
                }
            } else {
                // With no separator, only an end mark is added directly after the field, and no
                // result is written.
                WFieldMark fldMark = new WFieldMark(getDocument(), FieldMarkType.FieldEnd);
                getOwnerParagraph().getChildEntities().insert(index + 1, fldMark);
                this.setFieldEnd(fldMark);
            }
        }
        // The result is regenerated only when a new end mark follows a separator, since the result
        // text sits between the two.
        if (isNeedToUpdateFieldResult)
            updateMergeFieldResult();

    }

    /**
     * Trims the text, splits it on spaces, uppercases the first token so a lowercase keyword still
     * matches "MERGEFIELD", and rejoins the tokens with a space after each one. For example, "
     * mergefield City " becomes "MERGEFIELD City ". Text containing a backslash or colon goes to
     * the group-expression parser; all other text goes to the regex parser.
     */
    void parseFieldName(String fieldName)
            throws Exception {
        String[] splitFieldName = StringSupport.split(StringSupport.trim(fieldName), ' ');
        splitFieldName[0] = splitFieldName[0].toUpperCase();
        String fieldname = "";
        for (int i = 0; i < Array.getLength(splitFieldName); i++) {
            fieldname = StringSupport.concat(fieldname, StringSupport.concat(splitFieldName[i], " "));
        }
        fieldName = fieldname;
        if (StringSupport.startsWith(fieldname, "MERGEFIELD") && (fieldname.contains("\\") || fieldname.contains(":")))
            this.parseFieldNameHavingGroupExpression(fieldName);
        else
            this.parseFieldNameUsingRegex(fieldName);
    }

    /**
     * Parse the field name using regular expression
     *
     * @param fieldName specified field name
     * @throws Exception
     */
    private void parseFieldNameUsingRegex(String fieldName)
            throws Exception {
        // After MERGEFIELD and whitespace comes an optional quote. Group 1 is a run without colons
        // or quotes, followed by an optional colon, and group 2 is the rest up to a quote. An
        // empty group 2 means there is no prefix and group 1 is the name. For example, "MERGEFIELD
        // TableStart:Orders" gives the prefix TableStart and the name Orders.
        final String m_regPattern = "MERGEFIELD\\s+\"?([^:\"]+):?([^\"]*)\"?";
        java.util.regex.Pattern m_regex = java.util.regex.Pattern.compile(MatchSupport.trimPattern(m_regPattern));
        MatchSupport match1 = MatchSupport.mk(m_regex, StringSupport.trim(fieldName));
        if (match1.getGroups().get(2).getLength() == 0) {
            m_prefix = "";
            m_fieldName = match1.getGroups().get(1).getValue();
        } else {
            m_prefix = match1.getGroups().get(1).getValue();
            m_fieldName = match1.getGroups().get(2).getValue();
        }
    }

    /**
     * Parse the field name.
     *
     * @param fieldName specified field name
     * @throws Exception
     */
    private void parseFieldNameHavingGroupExpression(String fieldName)
            throws Exception {
        // Removes "MERGEFIELD " and trims, then strips the enclosing quotes only when the first
        // and last characters are both quotes.
        boolean isGroupField = false;
        String mergeFieldName = fieldName;
        mergeFieldName = StringSupport.trim(StringSupport.replace(mergeFieldName, "MERGEFIELD ", ""));
        if (mergeFieldName.indexOf("\"") == 0 && mergeFieldName.lastIndexOf("\"") == mergeFieldName.length() - 1) {
            mergeFieldName = StringSupport.remove(mergeFieldName, 0, 1);
            mergeFieldName = StringSupport.remove(mergeFieldName, mergeFieldName.length() - 1, 1);
        }
        // Only the five group keywords are kept as a prefix; any other text before the colon is
        // cleared. For example, "MERGEFIELD Ship:Date" gives the prefix "" and the name
        // "Ship:Date".
        if (mergeFieldName.contains(":")) {
            m_prefix = StringSupport.subString(mergeFieldName, 0, mergeFieldName.indexOf(":"));
            if (ObjectSupport.equals(m_prefix, "BeginGroup") || ObjectSupport.equals(m_prefix, "EndGroup")
                    || ObjectSupport.equals(m_prefix, "TableStart") || ObjectSupport.equals(m_prefix, "TableEnd")
                    || ObjectSupport.equals(m_prefix, "Image")) {
                isGroupField = true;
                // A group field without a backslash is handed to the regex parser, which splits
                // the prefix and name itself.
                if (!fieldName.contains("\\")) {
                    this.parseFieldNameUsingRegex(fieldName);
                    return;
                }
            } else
                m_prefix = "";
        }
        // For a group field, the name is everything after the first colon, so "TableStart:Orders
        // \x" gives "Orders \x".
        if (isGroupField)
            mergeFieldName = mergeFieldName.substring(mergeFieldName.indexOf(":") + 1);
        m_fieldName = mergeFieldName;
    }

    /**
     * Instruction text.
     */
    String getInstructionText()
            throws Exception {
        // Rebuilds the code as " MERGEFIELD [prefix:]name" followed by optional \b, \f, \@ "date",
        // \# "number" and \* switches, then m_formattingString. The before and after text is
        // written unquoted. For example, the name City with the after-text ", " gives " MERGEFIELD
        // City \f , ".
        StringBuilderSupport instr = new StringBuilderSupport();
        instr.append(" MERGEFIELD ");
        if (!ObjectSupport.equals(getPrefix(), "")) {
            instr.appendFormat(getPrefix());
            instr.append(":");
        }
        instr.append(getFieldName());
        if (!ObjectSupport.equals(getTextBefore(), "")) {
            instr.append(StringSupport.concat(StringSupport.concat(" ", SlashSymbol), "b "));
            instr.append(getTextBefore());
        }
        if (!ObjectSupport.equals(getTextAfter(), "")) {
            instr.append(StringSupport.concat(StringSupport.concat(" ", SlashSymbol), "f "));
            instr.append(getTextAfter());
        }
        if (!StringSupport.isNullOrEmpty(getDateFormat())) {
            instr.append(StringSupport.concat(StringSupport.concat(" ", SlashSymbol), "@ "));
            instr.append(StringSupport.concat(StringSupport.concat(InvertedCommas, getDateFormat()), InvertedCommas));
        }
        if (!StringSupport.isNullOrEmpty(getNumberFormat())) {
            instr.append(StringSupport.concat(StringSupport.concat(" ", SlashSymbol), "# "));
            instr.append(StringSupport.concat(StringSupport.concat(InvertedCommas, getNumberFormat()), InvertedCommas));
        }
        // The \* switch is written only for a text format other than None, and its word comes from
        // the private getTextFormat overload.
        if (getTextFormat().getEnumValue() != DocIOTextFormat.None.getEnumValue()) {
            instr.append(StringSupport.concat(StringSupport.concat(" ", SlashSymbol), "* "));
            instr.append(this.getTextFormat(this.getTextFormat()));
        }
        // Appends the unrecognized \* switches that parseSwitches collected, so they survive a
        // round trip.
        instr.append(this.getFormattingString());
        return instr.toString();
    }

    /**
     * gets Text format
     */
    private String getTextFormat(DocIOTextFormat format)
            throws Exception {
        // Maps the enum name to its switch word; any other value yields "".
        String value = "";
        switch (format.toString()) {
            case "Uppercase":
                value = "Upper";
                break;
            case "Lowercase":
                value = "Lower";
                break;
            case "Titlecase":
                value = "Caps";
                break;
            case "FirstCapital":
                value = "FirstCap";
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * return the switches value by removing quotes and spaces
     *
     * @param value specified switch value
     * @return string without quotes and spaces
     */
    private static String clearStringFromOtherCharacters(String value)
            throws Exception {
        // Drops the first character (the switch letter), trims whitespace, then trims quote
        // characters from both ends. For example, `@ "dd/MM"` becomes "dd/MM".
        String str = StringSupport.remove(value, 0, 1);
        str = StringSupport.trim(str);

        return StringSupport.trim(str, new char[]{'\"'});
    }

    /**
     * Parses the format switches of the MERGEFIELD string and removes them from it.
     *
     * @param fieldCode Current MERGEFIELD string in the document
     * @return MERGEFIELD string without the format switches
     */
    private String updateFieldValue(String fieldCode) throws Exception {

        String fieldvalue = fieldCode;
        String format = "";
        // Reset here so that reparsing the same field does not repeat earlier unknown \* switches.
        m_formattingString = "";
        ListSupport<Integer> formatIndex = new ListSupport<Integer>(Integer.class);

        // Repeated backslash runs are collapsed first, so switch positions are not thrown off by
        // doubled characters.
        fieldvalue = this.updateSwitchesIndexInFieldValue(fieldvalue);
        // Every \* switch is stripped; each pass removes the last one, so the loop ends once none
        // remain.
        while (fieldvalue.contains("\\*")) {
            RefSupport<ListSupport<Integer>> formatIndexRef = new RefSupport<ListSupport<Integer>>(formatIndex);
            fieldvalue = this.updateFormatIndexAndFieldValue(fieldvalue, formatIndexRef, "\\*");
            formatIndex = formatIndexRef.getValue();
        }
        // At most one number switch is taken, in order of preference: \#, then \n, then \N.
        if (fieldvalue.contains("\\#")) {
            RefSupport<ListSupport<Integer>> formatIndexRef = new RefSupport<ListSupport<Integer>>(formatIndex);
            fieldvalue = this.updateFormatIndexAndFieldValue(fieldvalue, formatIndexRef, "\\#");
            formatIndex = formatIndexRef.getValue();
        } else if (fieldvalue.contains("\\n")) {
            RefSupport<ListSupport<Integer>> formatIndexRef = new RefSupport<ListSupport<Integer>>(formatIndex);
            fieldvalue = this.updateFormatIndexAndFieldValue(fieldvalue, formatIndexRef, "\\n");
            formatIndex = formatIndexRef.getValue();
        } else if (fieldvalue.contains("\\N")) {
            RefSupport<ListSupport<Integer>> formatIndexRef = new RefSupport<ListSupport<Integer>>(formatIndex);
            fieldvalue = this.updateFormatIndexAndFieldValue(fieldvalue, formatIndexRef, "\\N");
            formatIndex = formatIndexRef.getValue();
        }
        // At most one date switch is taken: \@, then \d, then \D, and otherwise any last backslash
        // that is not followed by b, f, m or v.
        if (fieldvalue.contains("\\@")) {
            RefSupport<ListSupport<Integer>> formatIndexRef = new RefSupport<ListSupport<Integer>>(formatIndex);
            fieldvalue = this.updateFormatIndexAndFieldValue(fieldvalue, formatIndexRef, "\\@");
            formatIndex = formatIndexRef.getValue();
        } else if (fieldvalue.contains("\\d")) {
            RefSupport<ListSupport<Integer>> formatIndexRef = new RefSupport<ListSupport<Integer>>(formatIndex);
            fieldvalue = this.updateFormatIndexAndFieldValue(fieldvalue, formatIndexRef, "\\d");
            formatIndex = formatIndexRef.getValue();
        } else if (fieldvalue.contains("\\D")) {
            RefSupport<ListSupport<Integer>> formatIndexRef = new RefSupport<ListSupport<Integer>>(formatIndex);
            fieldvalue = this.updateFormatIndexAndFieldValue(fieldvalue, formatIndexRef, "\\D");
            formatIndex = formatIndexRef.getValue();
        } else if (fieldvalue.contains("\\")) {
            RefSupport<ListSupport<Integer>> formatIndexRef = new RefSupport<ListSupport<Integer>>(formatIndex);
            fieldvalue = this.updateFormatIndexAndFieldValue(fieldvalue, formatIndexRef, "\\");
            formatIndex = formatIndexRef.getValue();
        }
        // After sorting, each recorded switch's text runs from its index to the next recorded
        // index, and the last runs to the end of fieldCode, the string as passed in.
        formatIndex.sort();
        for (int j = 0; j < formatIndex.getCount(); j++) {
            int length = (j == formatIndex.getCount() - 1) ? (fieldCode.length() - formatIndex.get(j)) : (formatIndex.get(j + 1) - formatIndex.get(j));
            format = StringSupport.subString(fieldCode, formatIndex.get(j), length);

            // Keeping length minus one characters from index 1 drops only the leading backslash.
            format = StringSupport.subString(format, 1, format.length() - 1);
            // A non-date switch is cut at an inner backslash so that a following switch does not
            // leak into its pattern; date patterns keep their backslashes.
            if (format.contains("\\")) {
                if (format.charAt(0) != '@')
                    format = StringSupport.subString(format, 0, format.indexOf("\\"));
            }
            this.parseSwitches(format);
        }
        return fieldvalue;
    }

    /**
     * Dispatches on the first character of the switch text. #, n and N set the number format; @, d
     * and D set the date format. The * switch maps UPPER, LOWER, CAPS and FIRSTCAP (compared after
     * uppercasing) to m_textFormat, and any other word is appended raw to m_formattingString. All
     * other characters are ignored.
     */
    private void parseSwitches(String mergeFormat)
            throws Exception {
        String clearedValue = "";
        if (mergeFormat.length() > 0) {
            clearedValue = WMergeField.clearStringFromOtherCharacters(mergeFormat);
            char firstChar = mergeFormat.charAt(0);
            switch (firstChar) {
                case '#':

                    m_numberFormat = clearedValue;
                    break;
                case 'n':
                case 'N':
                    m_numberFormat = clearedValue;
                    break;
                case '*':
                    switch (clearedValue.toUpperCase() == null ? "string_null_value" : clearedValue.toUpperCase()) {
                        case "UPPER":
                            m_textFormat = DocIOTextFormat.Uppercase;
                            break;
                        case "LOWER":
                            m_textFormat = DocIOTextFormat.Lowercase;
                            break;
                        case "CAPS":
                            m_textFormat = DocIOTextFormat.Titlecase;
                            break;
                        case "FIRSTCAP":
                            m_textFormat = DocIOTextFormat.FirstCapital;
                            break;
                        default:
                            m_formattingString =
                                    StringSupport.concat(m_formattingString, StringSupport.concat(" \\", mergeFormat));
                            break;
                    }
                    break;
                case 'D':
                case 'd':
                    m_dateFormat = clearedValue;
                    break;
                case '@':
                    m_dateFormat = clearedValue;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Removes the last found switch from the field value; for the date switch,
     * all '\' letters are replaced with '/' first.
     */
    private String updateFieldValue(String fieldValue, ListSupport<Integer> formatIndex, String mergeSwitch)
            throws Exception {
        // For \@, every backslash becomes a forward slash first, so the search below finds no
        // later backslash and everything from the switch on is cut.
        if (ObjectSupport.equals(mergeSwitch, "\\@")) {
            fieldValue = StringSupport.replace(fieldValue, '\\', '/');
        }
        // i is the offset of the next backslash within the text after the switch's own backslash,
        // at the last recorded index.
        int i = fieldValue.substring(formatIndex.get(formatIndex.getCount() - 1) + 1).indexOf("\\");
        // With no further backslash, the string is truncated at the switch; otherwise i characters
        // are removed starting at the switch.
        if (i == -1)
            fieldValue = StringSupport.subString(fieldValue, 0, formatIndex.get(formatIndex.getCount() - 1));
        else
            fieldValue = StringSupport.remove(fieldValue, formatIndex.get(formatIndex.getCount() - 1), i);
        return fieldValue;
    }

    private String updateFormatIndexAndFieldValue(String fieldvalue, RefSupport<ListSupport<Integer>> formatIndex, String mergeSwitch)
            throws Exception {
        // For the generic "\" search, a last backslash followed by b, f, m or v is left in place
        // and the string is returned unchanged, so updateFieldCode can handle those switches. The
        // i + 1 bound keeps charAt inside the string when the backslash is the last character.
        int i = fieldvalue.lastIndexOf(mergeSwitch);
        int count = 0;
        char[] specialCases = new char[]{'b', 'B', 'f', 'F', 'm', 'M', 'v', 'V'};
        if (ObjectSupport.equals(mergeSwitch, "\\") && i + 1 < fieldvalue.length()) {
            for (char character : specialCases) {
                if (fieldvalue.charAt(fieldvalue.lastIndexOf("\\") + 1) == character) {
                    return fieldvalue;
                }
            }
        }
        // The index is added to the list held by the RefSupport wrapper, and the caller reads it
        // back through getValue.
        formatIndex.getValue().add(fieldvalue.lastIndexOf(mergeSwitch));
        fieldvalue = this.updateFieldValue(fieldvalue, formatIndex.getValue(), mergeSwitch);
        return fieldvalue;
    }

    /**
     * Collapses repeated '\' letters in the field value.
     */
    private String updateSwitchesIndexInFieldValue(String fieldValue) throws Exception {

        // Walks backward from the last occurrence of the searched character. While it equals the
        // character just before it, the one at j is removed and j steps back, so a run collapses
        // to a single character. The walk then moves to the previous occurrence and stops when
        // none remains before j. Position 0 is never examined as the end of a run.
        int j = fieldValue.lastIndexOf((char)92);
        while (j > 0) {
            while (j > 0 && fieldValue.charAt(j) == (char)92 && fieldValue.charAt(j - 1) == (char)92) {
                fieldValue = StringSupport.remove(fieldValue, j, 1);
                j--;
            }
            String updatedFieldValue = StringSupport.subString(fieldValue, 0, j);
            if (!updatedFieldValue.contains("\\")) {
                break;
            }
            j = updatedFieldValue.lastIndexOf((char)92);

        }
        return fieldValue;
    }

    /**
     * Updates the merge field result.
     *
     * @throws Exception
     */
    void updateMergeFieldResult()
            throws Exception {
        // The separator is checked and the old result removed before the end mark's index is read,
        // because the removal shifts that position.
        this.checkFieldSeparator();
        removePreviousResult();
        int index = getFieldEnd().getIndexInOwnerCollection();
        // Each signed byte is converted to its unsigned value (-85 becomes 171, -69 becomes 187),
        // and that value is used as a character code around the prefix and name.
        char symbol1 = (char) Byte.toUnsignedInt((byte)(-85));
        char symbol2 = (char) Byte.toUnsignedInt((byte)(-69));
        WTextRange tr = new WTextRange(getDocument());
        String prefix = !ObjectSupport.equals(getPrefix(), "") ? StringSupport.concat(getPrefix(), ":") : "";
        // Builds before-text, char 171, "prefix:", name, char 187, after-text. For example, "Dear
        // " with the name Name gives "Dear " + char 171 + "Name" + char 187. An empty name yields
        // the fixed error text instead.
        tr.setText(!ObjectSupport.equals(m_fieldName, "") ? StringSupport.concat(
                StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(getTextBefore(), symbol1), prefix), m_fieldName), symbol2),
                getTextAfter()) : "Error! No bookmark name given.");
        if (this.getResultFormat() != null)
            tr.applyCharacterFormat(this.getResultFormat());
        // Inserting at the end mark's index places the result text just before the end mark.
        getFieldEnd().getOwnerParagraph().getItems().insert(index, tr);

    }
}
