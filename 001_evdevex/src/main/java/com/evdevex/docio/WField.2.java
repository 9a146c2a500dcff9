package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

public class WField extends WTextRange implements IWField {
    private String m_fieldPattern = "{0}";
    /**
     * Type of the field.
     */
    protected FieldType m_fieldType = FieldType.valueOf(0);
    /**
     * Flag. If true, the field references an internal bookmark.
     */
    private boolean m_bIsLocal;
    /**
     * Switch string for the field.
     */
    protected String m_formattingString = "";
    /**
     * Field value.
     */
    protected String m_fieldValue = "";
    /**
     * Text format switch of the field.
     */
    protected DocIOTextFormat m_textFormat = DocIOTextFormat.valueOf(0);
    private short m_bFlags;
    private Range m_range;
    /**
     * Field result.
     */
    private String m_fieldResult = "";
    StackSupport<WField> m_nestedFields;
    /**
     * Reference to the field separator.
     */
    private WFieldMark m_fieldSeparator;
    /**
     * Reference to the field end.
     */
    private WFieldMark m_fieldEnd;
    private WField originalField;

    /**
     * Uses Regular Expressions to get field value and update field switches.
     *
     * @param fieldCode Field code to parse.
     */
    protected void updateFieldCode(String fieldCode) throws Exception {
        // Each known field type is parsed with its own pattern; any other type goes to parseField.
        // Every branch trims the code first, so leading or trailing blanks never reach a pattern.
        switch (m_fieldType.toString()) {
            case "FieldHyperlink":
                fieldCode = StringSupport.trim(fieldCode);
                // Group 1 is an optional "\l " switch, group 2 the target without quotes, group 3
                // the closing quote or a space. For HYPERLINK "abc" \o "tip", group 2 is abc and
                // m_fieldValue becomes "abc" with its quotes.
                Pattern m_hyperlinkRegex = Pattern.compile(MatchSupport.trimPattern("HYPERLINK\\s+(\\\\l\\s+)?[\"]?([^\"]+)(\"| )"));
                MatchSupport match = MatchSupport.mk(m_hyperlinkRegex, fieldCode);
                if (ObjectSupport.equals(match.getGroups().get(2).getValue(), ""))//Means hyper link is empty, doesn't have any field value to parse.
                    m_fieldValue = StringSupport.replace(fieldCode, "HYPERLINK", "");
                else if (ObjectSupport.equals(match.getGroups().get(2).getValue(), "\\l"))//Means hyper link is empty, doesn't have any field value to parse.
                {
                    m_fieldValue = StringSupport.replace(fieldCode, "HYPERLINK", "");
                    m_fieldValue = StringSupport.replace(m_fieldValue, "\\l", "");
                } else
                    m_fieldValue = StringSupport.concat(StringSupport.concat("\"", match.getGroups().get(2).getValue()), "\"");

                // The screen tip and position switches are appended to m_formattingString after
                // the value is set, so they never end up in m_fieldValue.
                int screenTipIndex = fieldCode.indexOf("\\o");
                if (screenTipIndex != -1)
                    setScreenTipAndPositionSwitch(fieldCode, screenTipIndex, "\\o ");

                int positionIndex = fieldCode.indexOf("\\t");
                if (positionIndex != -1)
                    setScreenTipAndPositionSwitch(fieldCode, positionIndex, "\\t ");

                int localIndex = fieldCode.indexOf("\\l");
                // The field counts as local if the pattern matched a leading \l or if \l appears
                // anywhere in the code.
                if (match.getGroups().get(1).getLength() > 0 || localIndex != -1) {
                    m_bIsLocal = true;
                    setLocalSwitchString();
                    // parseLocalRef runs only when the value text comes before the \l switch.
                    if (fieldCode.indexOf(m_fieldValue) < localIndex)
                        parseLocalRef(fieldCode, localIndex);
                }
                break;
            case "FieldIncludePicture":
                fieldCode = StringSupport.trim(fieldCode);
                Pattern m_includePictureRegex = Pattern.compile(MatchSupport.trimPattern("INCLUDEPICTURE\\s+\"([^\"]+)\"(?<Options>.*)"));
                match = MatchSupport.mk(m_includePictureRegex, fieldCode);
                m_fieldValue = StringSupport.concat(StringSupport.concat("\"", match.getGroups().get(1).getValue()), "\"");
                m_formattingString = match.getGroups().get(2).getValue();
                break;
            case "FieldTOC":
                fieldCode = StringSupport.trim(fieldCode);
                Pattern m_tocRegex = Pattern.compile(MatchSupport.trimPattern("(TOC\\s+)(?<Options>.*)"));
                match = MatchSupport.mk(m_tocRegex, fieldCode);
                m_formattingString = match.getGroups().get("Options").getValue();
                break;
            case "FieldPageRef":
                fieldCode = StringSupport.trim(fieldCode);
                // Group 2 is the text up to the first colon or quote, so a "name:rest" reference
                // keeps only the name in m_fieldValue.
                Pattern m_regex = Pattern.compile(MatchSupport.trimPattern("(\\w+)\\s+\"?([^:\"]+):?([^\"]*)\"?"));
                match = MatchSupport.mk(m_regex, fieldCode);
                m_fieldValue = match.getGroups().get(2).getValue();
                break;
            case "FieldFormula":
                fieldCode = StringSupport.trim(fieldCode);
                // Every "=" is removed, not only the leading one. For "=2+3" the value becomes
                // 2+3.
                fieldCode = StringSupport.replace(fieldCode, "=", "");
                m_fieldValue = fieldCode;
                break;
            case "FieldLink":
                fieldCode = StringSupport.trim(fieldCode);
                // Every "LINK " in the code is removed, not only the keyword.
                fieldCode = StringSupport.replace(fieldCode, "LINK ", "");
                m_fieldValue = fieldCode;
                break;
            case "FieldFillIn":
                fieldCode = StringSupport.trim(fieldCode);
                Pattern m_regexFillIn = Pattern.compile(MatchSupport.trimPattern("(\\w+)\\s+\"?([^:\"]+)?([^\"]*)\"?"));
                MatchSupport march = MatchSupport.mk(m_regexFillIn, fieldCode);
                // Groups from 2 on are appended to the current m_fieldValue, not assigned to it,
                // so any earlier value is kept in front.
                int cnt = march.getGroups().getCount();
                for (int i = 2; i < cnt; i++) {
                    if (march.getGroups().get(i).getLength() > 0) {
                        m_fieldValue = StringSupport.concat(m_fieldValue, march.getGroups().get(i).getValue());
                    }
                }
                break;
            default:
                parseField(fieldCode);
                break;
        }
    }

    /**
     * Checks whether the field type has no field separator.
     *
     * @return True if field doesn't need a field separator, otherwise false
     */
    private boolean checkFieldWithoutSeparator() throws Exception {
        switch (getFieldType().toString()) {
            case "FieldTOCEntry":
            case "FieldTOAEntry":
            case "FieldIndexEntry":
            case "FieldRefDoc":
            case "FieldPrivate":
                return true;
            default:
                return false;
        }
    }

    boolean addFormattingString() throws Exception {
        return m_fieldType.getEnumValue() == FieldType.FieldDocVariable.getEnumValue() || m_fieldType.getEnumValue() == FieldType.FieldTitle.getEnumValue() || m_fieldType.getEnumValue() == FieldType.FieldSubject.getEnumValue();
    }

    String findFieldCode() throws Exception {
        return StringSupport.concat(FieldTypeDefiner.getFieldCode(getFieldType()), " ");
    }

    /**
     * Sets text format switch to formatting string.
     */
    private void setTextFormatSwitchString() throws Exception {
        // All four case switches are removed before one is added back, so repeated calls leave at
        // most one case switch. Formats other than the four below leave none.
        m_formattingString = StringSupport.replace(m_formattingString, "\\* Upper", "");
        m_formattingString = StringSupport.replace(m_formattingString, "\\* Lower", "");
        m_formattingString = StringSupport.replace(m_formattingString, "\\* FirstCap", "");
        m_formattingString = StringSupport.replace(m_formattingString, "\\* Caps", "");
        switch (m_textFormat.toString()) {
            case "Uppercase":
                m_formattingString = StringSupport.concat(m_formattingString, " \\* Upper ");
                break;
            case "Lowercase":
                m_formattingString = StringSupport.concat(m_formattingString, " \\* Lower ");
                break;
            case "FirstCapital":
                m_formattingString = StringSupport.concat(m_formattingString, " \\* FirstCap ");
                break;
            case "Titlecase":
                m_formattingString = StringSupport.concat(m_formattingString, " \\* Caps ");
                break;
        }
    }

    /**
     * Updates Text Format Switch String.
     *
     * @param newType DocIOTextFormat to be set in field
     * @return Updated field code
     */
    private String updateTextFormatSwitchString(DocIOTextFormat newType) throws Exception {
        // index ends up at the position of the last case switch found. Each position is measured
        // after the earlier removals, so it is the spot where the new switch goes. For "DATE \*
        // Upper \* MERGEFORMAT", index is 5 and Lowercase gives "DATE  \* Lower  \* MERGEFORMAT".
        String fieldcode = getFieldCodeForUnknownFieldType();
        int index = -1;
        if (fieldcode.contains("\\* Upper")) {
            index = fieldcode.indexOf("\\* Upper");
            fieldcode = StringSupport.replace(fieldcode, "\\* Upper", "");
        }
        if (fieldcode.contains("\\* Lower")) {
            index = fieldcode.indexOf("\\* Lower");
            fieldcode = StringSupport.replace(fieldcode, "\\* Lower", "");
        }
        if (fieldcode.contains("\\* FirstCap")) {
            index = fieldcode.indexOf("\\* FirstCap");
            fieldcode = StringSupport.replace(fieldcode, "\\* FirstCap", "");
        }
        if (fieldcode.contains("\\* Caps")) {
            index = fieldcode.indexOf("\\* Caps");
            fieldcode = StringSupport.replace(fieldcode, "\\* Caps", "");
        }
        // With no case switch, the new one goes before \* MERGEFORMAT. If that is missing too, it
        // is appended at the end.
        if (index == -1)
            index = fieldcode.indexOf("\\* MERGEFORMAT");
        switch (newType.toString()) {
            case "Uppercase":
                if (index != -1)
                    fieldcode = StringSupport.insert(fieldcode, index, " \\* Upper ");
                else
                    fieldcode = StringSupport.concat(fieldcode, " \\* Upper ");
                break;
            case "Lowercase":
                if (index != -1)
                    fieldcode = StringSupport.insert(fieldcode, index, " \\* Lower ");
                else
                    fieldcode = StringSupport.concat(fieldcode, " \\* Lower ");
                break;
            case "FirstCapital":
                if (index != -1)
                    fieldcode = StringSupport.insert(fieldcode, index, " \\* FirstCap ");
                else
                    fieldcode = StringSupport.concat(fieldcode, " \\* FirstCap ");
                break;
            case "Titlecase":
                if (index != -1)
                    fieldcode = StringSupport.insert(fieldcode, index, " \\* Caps ");
                else
                    fieldcode = StringSupport.concat(fieldcode, " \\* Caps ");
                break;
        }
        return fieldcode;
    }

    /**
     * Sets Local Switch string to formatting string.
     */
    private void setLocalSwitchString() throws Exception {
        // Removing " \l" before appending it again keeps the switch from being duplicated, and
        // removes it when the field is no longer local.
        m_formattingString = StringSupport.replace(m_formattingString, " \\l", "");
        if (getIsLocal())
            m_formattingString = StringSupport.concat(m_formattingString, " \\l");
    }

    /**
     * Sets Screen Tip added to formatting string.
     *
     * @param fieldCode         Field Code of field
     * @param switchStartIndex  Start index of switch
     * @param formattingSwitch  Formatting switch string
     */
    private void setScreenTipAndPositionSwitch(String fieldCode, int switchStartIndex, String formattingSwitch) throws Exception {
        // Skips the two-character switch (\o or \t), so strToParse starts at the switch argument.
        switchStartIndex += 2;
        // The third argument is a length: everything from the argument to the end of the code.
        String strToParse = StringSupport.trim(StringSupport.subString(fieldCode, switchStartIndex, fieldCode.length() - switchStartIndex));
        String[] splitStringvalues;
        // Only a quoted argument is kept. For \o "tip" the text becomes \o "tip", built from the
        // first non-empty piece between quotes. An unquoted argument adds nothing.
        if (startsWithExt(StringSupport.trimStart(strToParse), "\"")) {
            m_formattingString = StringSupport.concat(m_formattingString, formattingSwitch);
            splitStringvalues = StringSupport.split(strToParse, new char[]{'"'}, StringSplitOptions.RemoveEmptyEntries);
            if (Array.getLength(splitStringvalues) > 0)
                m_formattingString = StringSupport.concat(m_formattingString, StringSupport.concat(StringSupport.concat("\"", splitStringvalues[0]), "\""));
        }
    }

    /**
     * Converts switch to string.
     *
     * @return String to the switch
     */
    protected String convertSwitchesToString() throws Exception {
        // The text format switch is applied before the local switch, so \l always ends up last.
        setTextFormatSwitchString();
        setLocalSwitchString();
        return m_formattingString;
    }

    /**
     * Attaches entity to the specified paragraph.
     *
     * @param owner New owner paragraph.
     * @param itemPos Position of the item to take.
     */
    @Override
    void attachToParagraph(WParagraph owner, int itemPos) throws Exception {
        // A field attached inside a deep-detached tree is not registered yet. It is marked cloned,
        // and attachToDocument registers it later.
        super.attach(owner, itemPos, true);
        if (!getDeepDetached()) {
            getDocument().getFields().add(this);
            setIsCloned(false);
        } else
            setIsCloned(true);
    }

    /**
     * Detaches entity from owner paragraph.
     */
    @Override
    void detach() throws Exception {
        RefSupport<Boolean> isFoundFieldEnd_ref;
        // Field contents are removed only when start and end both sit in paragraphs, field detach
        // is not suppressed and the document is not closing.
        if (getFieldEnd() != null && getFieldEnd().getOwner() instanceof WParagraph && !getDocument().getIsSkipFieldDetach() && getOwner() instanceof WParagraph && !getOwnerParagraph().getDocument().getIsClosing()) {
            boolean isFoundFieldEnd = false;
            isFoundFieldEnd_ref = new RefSupport<Boolean>(isFoundFieldEnd);
            // Removes everything after the field start up to and including the field end in the
            // same paragraph, if the end is there.
            removeItemsUptoFieldEnd(getOwnerParagraph(), getIndexInOwnerCollection() + 1, isFoundFieldEnd_ref);
            isFoundFieldEnd = isFoundFieldEnd_ref.getValue();
            if (getOwnerParagraph().getOwnerTextBody() != null && getFieldEnd().getOwnerParagraph() != null && getFieldEnd().getOwnerParagraph().getOwnerTextBody() != null)
                if (getOwnerParagraph().getOwnerTextBody() == getFieldEnd().getOwnerParagraph().getOwnerTextBody() && getOwnerParagraph() != getFieldEnd().getOwnerParagraph())
                    for (int i = getOwnerParagraph().getIndexInOwnerCollection() + 1; i < getOwnerParagraph().getOwnerTextBody().getItems().getCount(); i--, i++) {
                        Entity ent = (Entity) ObjectSupport.instanceOf(getOwnerParagraph().getOwnerTextBody().getItems().get(i), Entity.class);
                        if (ent == getFieldEnd().getOwnerParagraph()) {
                            WParagraph fieldEndparagraph = getFieldEnd().getOwnerParagraph();
                            isFoundFieldEnd_ref = new RefSupport<Boolean>(isFoundFieldEnd);
                            removeItemsUptoFieldEnd(fieldEndparagraph, 0, isFoundFieldEnd_ref);
                            isFoundFieldEnd = isFoundFieldEnd_ref.getValue();
                            // This loop ends only when each add takes the child out of the end
                            // paragraph. What is left after the field end joins the start
                            // paragraph, which then takes the end paragraph's formats.
                            while (fieldEndparagraph.getChildEntities().getCount() > 0)
                                getOwnerParagraph().getChildEntities().add(fieldEndparagraph.getChildEntities().get(0));
                            getOwnerParagraph().getParagraphFormat().copyFormat(fieldEndparagraph.getParagraphFormat());
                            getOwnerParagraph().getBreakCharacterFormat().copyFormat(fieldEndparagraph.getBreakCharacterFormat());
                            fieldEndparagraph.removeSelf();
                            break;
                        } else
                            getOwnerParagraph().getOwnerTextBody().getItems().remove(ent);
                    }
        }

        //Field start or field end lies inside an inline content control.
        else if (getFieldEnd() != null && (getOwner() instanceof InlineContentControl || getFieldEnd().getOwner() instanceof InlineContentControl)) {
            WParagraph ownerPara = getOwnerParagraphValue();
            WParagraph fieldEndOwnerPara = getFieldEnd() != null ? getFieldEnd().getOwnerParagraphValue() : null;
            if (getFieldEnd() != null && fieldEndOwnerPara != null && !getDocument().getIsSkipFieldDetach() && !ownerPara.getDocument().getIsClosing()) {
                removeUptoFieldEndInInlineControl(ownerPara, fieldEndOwnerPara);
            }
        }
        super.detach(true);
        if (!getDeepDetached())
            getDocument().getFields().remove(this);
    }

    private void removeUptoFieldEndInInlineControl(WParagraph ownerPara, WParagraph fieldEndOwnerPara) throws Exception {
        RefSupport<Boolean> isFoundFieldEnd_ref;
        boolean isFoundFieldEnd = false;
        if (getOwner() instanceof WParagraph) {
            isFoundFieldEnd_ref = new RefSupport<Boolean>(isFoundFieldEnd);
            removeItemsUptoFieldEnd(getOwnerParagraph(), getIndexInOwnerCollection() + 1, isFoundFieldEnd_ref);
            isFoundFieldEnd = isFoundFieldEnd_ref.getValue();
        } else if (getOwner() instanceof InlineContentControl) {
            isFoundFieldEnd_ref = new RefSupport<Boolean>(isFoundFieldEnd);
            removeItemsUptoFieldEnd(((InlineContentControl) ObjectSupport.instanceOf(getOwner(), InlineContentControl.class)), getIndexInOwnerCollection() + 1, isFoundFieldEnd_ref);
            isFoundFieldEnd = isFoundFieldEnd_ref.getValue();
            if (!isFoundFieldEnd) {
                // Walk up to the entity that sits directly in a paragraph.
                Entity ent = getOwner();
                // Stops at the entity whose owner is a paragraph, so the removal goes on with the
                // paragraph items after it.
                while (!(ent instanceof WParagraph) && ent != null && !(ent.getOwner() instanceof WParagraph)) {
                    ent = ent.getOwner();
                }

                isFoundFieldEnd_ref = new RefSupport<Boolean>(isFoundFieldEnd);
                removeItemsUptoFieldEnd((WParagraph) ObjectSupport.instanceOf(ent.getOwner(), WParagraph.class), ent.Index + 1, isFoundFieldEnd_ref);
                isFoundFieldEnd = isFoundFieldEnd_ref.getValue();
            }
        }
        if (ownerPara.getOwnerTextBody() != null && fieldEndOwnerPara != null && fieldEndOwnerPara.getOwnerTextBody() != null) {
            if (ownerPara.getOwnerTextBody() == fieldEndOwnerPara.getOwnerTextBody() && ownerPara != fieldEndOwnerPara) {
                if (!isFoundFieldEnd) {
                    // As in detach, the index stays put because items before the end paragraph are
                    // removed. Unlike detach, the rest of the end paragraph is not merged.
                    for (int i = ownerPara.getIndexInOwnerCollection() + 1; i < ownerPara.getOwnerTextBody().getItems().getCount() && !isFoundFieldEnd; i--, i++) {
                        Entity ent = (Entity) ObjectSupport.instanceOf(ownerPara.getOwnerTextBody().getItems().get(i), Entity.class);
                        if (ent == fieldEndOwnerPara) {
                            isFoundFieldEnd_ref = new RefSupport<Boolean>(isFoundFieldEnd);
                            removeItemsUptoFieldEnd(fieldEndOwnerPara, 0, isFoundFieldEnd_ref);
                            isFoundFieldEnd = isFoundFieldEnd_ref.getValue();
                            break;
                        } else
                            getOwnerParagraph().getOwnerTextBody().getItems().remove(ent);
                    }
                }
            }
        }
    }

    private void removeItemsUptoFieldEnd(WParagraph ownerParagraph, int startItemIndex, RefSupport<Boolean> isFoundFieldEnd) throws Exception {
        for (int i = startItemIndex; i < ownerParagraph.getChildEntities().getCount() && !isFoundFieldEnd.getValue(); i++) {
            Entity ent = (Entity) ObjectSupport.instanceOf(ownerParagraph.getItems().get(i), Entity.class);
            // An inline control that holds the field end is entered rather than removed, so only
            // items up to the end are deleted.
            if (ent instanceof InlineContentControl && getFieldEnd().getOwner() == ent) {
                removeItemsUptoFieldEnd((InlineContentControl) ObjectSupport.instanceOf(ent, InlineContentControl.class), 0, isFoundFieldEnd);
            } else
                ownerParagraph.getItems().remove(ent);
            // Steps back after each removal so the item that moved into position i is not skipped.
            i--;
            // The field end itself is removed before the search stops.
            if (ent == this.getFieldEnd()) {
                isFoundFieldEnd.setValue(true);
                break;
            }
        }
    }

    private void removeItemsUptoFieldEnd(InlineContentControl inlineContenControl, int startItemIndex, RefSupport<Boolean> isFoundFieldEnd) throws Exception {
        for (int i = startItemIndex; i < inlineContenControl.getParagraphItems().getCount() && !isFoundFieldEnd.getValue(); i++) {
            Entity ent = (Entity) ObjectSupport.instanceOf(inlineContenControl.getParagraphItems().get(i), Entity.class);
            if (ent instanceof InlineContentControl && getFieldEnd().getOwner() == ent)
                removeItemsUptoFieldEnd(((InlineContentControl) ObjectSupport.instanceOf(ent, InlineContentControl.class)), 0, isFoundFieldEnd);
            else
                inlineContenControl.getParagraphItems().remove(ent);
            i--;
            if (ent == this.getFieldEnd()) {
                isFoundFieldEnd.setValue(true);
                break;
            }
        }
        // If the end was not in this control, the search goes on after this control in its
        // enclosing inline control.
        if (!isFoundFieldEnd.getValue()) {
            Entity ownerOfInlineContentControl = inlineContenControl.getOwner();
            if (ownerOfInlineContentControl instanceof InlineContentControl)
                removeItemsUptoFieldEnd(((InlineContentControl) ObjectSupport.instanceOf(ownerOfInlineContentControl, InlineContentControl.class)), inlineContenControl.getIndexInOwnerCollection() + 1, isFoundFieldEnd);
        }

    }

    /**
     * Adds a cloned field to the document's field collection.
     */
    @Override
    void attachToDocument() throws Exception {
        // Only fields marked cloned by attachToParagraph are registered, so a field is not added
        // twice.
        if (getIsCloned()) {
            getDocument().getFields().add(this);
            setIsCloned(false);
        }
    }

    /**
     * Clones ParagraphItem implementation.
     *
     * @return Cloned object.
     */
    @Override
    protected Object cloneImpl() throws Exception {
        WField field = (WField) super.cloneImpl(true);
        // The clone gets its own Range bound to itself instead of sharing the source's.
        field.m_range = new Range(getDocument(), field);
        field.m_bFlags = 1;
        //A cloned AUTONUM field keeps a reference to its original field.
        if (getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
            field.setOriginalField(this);
        // Other field types keep no link to their source.
        return field;
    }

    @Override
    void close() throws Exception {
        // Drops references so the closed field holds nothing of the document.
        if (m_range != null) {
            m_range.close();
            m_range = null;
        }
        if (m_nestedFields != null) {
            m_nestedFields.clear();
            m_nestedFields = null;
        }
        m_fieldSeparator = null;
        m_fieldEnd = null;
        if (m_fieldValue != null) {
            m_fieldValue = null;
        }
        if (m_fieldPattern != null) {
            m_fieldPattern = null;
        }
        if (m_formattingString != null) {
            m_formattingString = null;
        }
        if (m_fieldResult != null) {
            m_fieldResult = null;
        }
        originalField = null;
        super.close();
    }
}
