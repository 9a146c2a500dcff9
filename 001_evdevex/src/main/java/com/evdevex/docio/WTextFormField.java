/*
 * Keeps a text input form field in step with the field result that sits in its paragraph. The
 * field's own separator and end marks bound that result. Reading the text walks the field range,
 * counting those marks, and rebuilds m_text from the text ranges between them. Writing the text
 * removes the old result and inserts a copy of a text range right after this field's separator.
 * Choosing the current-date or current-time type instead inserts a nested date or time field
 * before the separator. The remaining methods handle the max-length check, cloning, closing, XDLS
 * attribute round-tripping and a delimited string form.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.time.LocalDateTime;

/**
 * Text input form field whose displayed value is the text found between its own field separator
 * and field end marks.
 */
public class WTextFormField extends WFormField {

    static final String DEF_TEXT = "\u2002\u2002\u2002\u2002\u2002";

    // / <remarks>
    // / Specifies the text form field type
    // / </remarks>
    private TextFormFieldType m_formFieldType;

    // / <summary>
    // / Specifies the category of the text in this text form field.
    // / </summary>
    public TextFormFieldType getType() throws Exception {
        return m_formFieldType;
    }

    /**
     * Stores the type and, for the current-date and current-time types, inserts a nested date or
     * time field before the separator. Calling it again with one of these types inserts another
     * one.
     */
    public TextFormFieldType setType(TextFormFieldType value) throws Exception {
        m_formFieldType = value;
        if (m_formFieldType.getEnumValue() == TextFormFieldType.CurrentDateText.getEnumValue()){
            appendDateTimeField(FieldType.FieldDate);
        }
        else if (m_formFieldType.getEnumValue() == TextFormFieldType.CurrentTimeText.getEnumValue()){
            appendDateTimeField(FieldType.FieldTime);
        }
        return value;
    }

    // / <remarks>
    // / Specifies the default text of the text form field.
    // / </remarks>
    private String m_defText;

    /**
     * Date or time format used by the field; this class only stores and serializes it.
     */
    private String m_strTextFormat;

    // / <summary>
    // / Specifies the string text format of text form field.
    // / </summary>
    public String getStringFormat() throws Exception {
        return m_strTextFormat;
    }

    public String setStringFormat(String value) throws Exception {
        m_strTextFormat = value;
        return value;
    }

    // / <summary>
    // / Specifies the default text of a text form field.
    // / </summary>
    public String getDefaultText() throws Exception {
        return m_defText;
    }

    public String setDefaultText(String value) throws Exception {
        m_defText = value;
        return value;
    }

    /**
     * Zero is always accepted by setMaximumLength.
     */
    private int m_maxLength;

    // / <summary>
    // / Specifies the maximum length (characters) for the text form field.
    // / </summary>
    // / <exception cref="ArgumentOutOfRangeException">Throws when the maximum length
    // / is lower than the length of the default text. </exception>
    public int getMaximumLength() throws Exception {
        return m_maxLength;
    }

    public int setMaximumLength(int value) throws Exception {
        // Accepted while the document is opening, for zero, for a Calculation field, or when the
        // value is not below the default text length. For example, with default text "abc" a value
        // of 3 is stored, while 2 throws for a non-Calculation field.
        if (m_doc.getIsOpening() || (value >= m_defText.length() || value == 0)
                || getType().getEnumValue() == TextFormFieldType.Calculation.getEnumValue()) {
            m_maxLength = value;
            return value;
        } else {
            throw new ArgumentOutOfRangeException("MaximumLength is lower than current text length");
        }
    }

    /**
     * Holds the field text; getTextRangeValue overwrites it with the concatenated result text.
     */
    private WTextRange m_text;

    // / <summary>
    // / Gets text range in the result range.
    // / </summary>
    public WTextRange getTextRange() throws Exception {
        // Rebuilds m_text first, so the fallback below holds the current result text when no
        // single text range follows the separator.
        getTextRangeValue();
        WTextRange txtRange = getFirstTextRange();
        if (txtRange != null)
            return txtRange;
        
        return m_text;
    }

    // / <summary>
    // / Sets text range for text form field.
    // / </summary>
    public WTextRange setTextRange(WTextRange value) throws Exception {
        // setTextRangeValue inserts a clone, so the object kept in m_text is not the one placed in
        // the paragraph.
        m_text = value;
        setTextRangeValue(m_text);
        return value;
    }

    @Override
    public String getText() throws Exception {
        // The text is always recomputed from the paragraph items rather than taken from a stored
        // value.
        getTextRangeValue();
        return m_text.getText();
    }

    @Override
    public String setText(String value) throws Exception {
        // Edits the first result run when one exists; setTextRangeValue then removes that run and
        // inserts a clone of it after the separator.
        WTextRange txtRange = getFirstTextRange();
        if (txtRange != null) {
            txtRange.setText(value);
            setTextRangeValue(txtRange);
        } else {
            m_text.setText(value);
            setTextRangeValue(m_text);
        }
        return value;
    }

    /**
     * Depth counter, reset only by removePreviousText: this field's separator raises it and its
     * end mark lowers it. The text walk reads a text range only while it is above zero; the
     * removal walk also raises it for every separator and lowers it for every end mark it meets.
     */
    private short m_iFieldSeparator;
    

    /**
     * Initializes a new instance of the {@link WTextFormField} class.
     */
    public WTextFormField(IWordDocument doc) throws Exception {
        // Starts as a text input field with type value 0, empty default text and format, and an
        // empty text range.
        super(doc);
        m_formFieldType = TextFormFieldType.valueOf(0);
        m_iFieldSeparator = 0;
        m_curFormFieldType = FormFieldType.TextInput;
        m_paraItemType = ParagraphItemType.TextFormField;
        this.setFieldType(FieldType.FieldFormTextInput);
        this.setParams(128);
        m_defText = "";
        m_text = new WTextRange(doc);
        m_strTextFormat = "";
    }

    @Override
    void close() throws Exception {
        // Releases the text range before clearing the strings and handing the rest to the base
        // class.
        if (m_text != null) {
            m_text.close();
            m_text = null;
        }

        if (m_defText != null)
            m_defText = null;

        if (m_strTextFormat != null)
            m_strTextFormat = null;

        super.close();
    }
    
    @Override
    public EntityType getEntityType() throws Exception
    {
        return EntityType.TextFormField;
    }

    @Override
    protected Object cloneImpl() throws Exception {
        // The base clone does not set m_text here, so the clone gets its own text range from
        // m_text.clone(), re-owned so it points at the copy.
        WTextFormField textFormField = (WTextFormField)super.cloneImpl();

        textFormField.m_text = (WTextRange) m_text.clone();
        textFormField.m_text.setOwner(textFormField);
        return textFormField;
    }

    /**
     * Returns the first text range that comes after this field's own separator in the field range,
     * or null if none does.
     */
    private WTextRange getFirstTextRange() throws Exception {
        boolean isFieldSeparatorReached = false;
        for (int i = 0; i < getRange().getCount(); i++) {
            ParagraphItem paraItem = ObjectSupport.instanceOf(getRange().getItems().get(i),
                    ParagraphItem.class);

            if (isFieldSeparatorReached && paraItem instanceof WTextRange)
                return ((WTextRange) (paraItem));
            
            // The identity check skips separators of nested fields, so only this field's separator
            // opens the result.
            if (!isFieldSeparatorReached && paraItem instanceof WFieldMark
                    && (((WFieldMark) paraItem).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue())
                    && getFieldSeparator() == paraItem)
            
                isFieldSeparatorReached = true;
            
        }
        return null;
    }

    /**
     * Joins the text of the text ranges met while the depth counter is positive into m_text. With
     * an empty range, m_text keeps its old text.
     */
    private void getTextRangeValue() throws Exception {
        if (getRange().getCount() < 1)
            return;
        
        String text = "";
        for (int i = 0; i < getRange().getCount(); i++) {

            if (getRange().getItems().get(i) instanceof ParagraphItem)
                text = StringSupport.concat(new Object[]{text,
                        updateParagraphItemText((Entity)getRange().getItems().get(i))});
            else
                text = StringSupport.concat(new Object[]{text,
                        updateTextBodyItemText(ObjectSupport.instanceOf(getRange().getItems().get(i),
                        Entity.class))});
        }
        m_text.setText(text);
    }

    /**
     * Concatenates a paragraph's item texts, stopping after the first item that leaves the counter
     * at zero, such as this field's end mark. A table is delegated to updateTextForTable, and any
     * other entity yields an empty string.
     */
    private String updateTextBodyItemText(Entity entity) throws Exception {
        String text = "";
        if (entity instanceof WParagraph) {
            for (int j = 0; j < ((WParagraph) (entity)).getItems().getCount(); j++) {
                text = StringSupport.concat(new Object[]{text,
                        updateParagraphItemText(((WParagraph) (entity)).getItems().get(j))});

                if (m_iFieldSeparator == 0)
                    break;
            }
        } else if (entity instanceof WTable)
            text += updateTextForTable(entity);
        return text;
    }

    /**
     * Walks rows, cells and cell items in order and returns as soon as an item leaves the depth
     * counter at zero.
     */
    private String updateTextForTable(Entity entity) throws Exception {
        String text = "";

        for (int j = 0; j < ((WTable) entity).getRows().getCount(); j++) {
            WTableRow tableRow = ((WTable) entity).getRows().get(j);

            for (int m = 0; m < tableRow.getCells().getCount(); m++) {
                WTableCell tableCell = tableRow.getCells().get(m);

                for (int n = 0; n < tableCell.getItems().getCount(); n++) {
                    TextBodyItem textBodyItemN = tableCell.getItems().get(n);
                    text += updateTextBodyItemText(textBodyItemN);
                    if (m_iFieldSeparator == 0)
                        return text;
                }
            }
        }
        return text;
    }

    /**
     * Gives the text of a text range only inside the result. It moves the counter when it sees
     * this field's own separator (up) or end mark (down), and gives an empty string for those.
     */
    private String updateParagraphItemText(Entity entity) throws Exception {
        String text = "";
        if (m_iFieldSeparator > 0 && entity instanceof WTextRange)
            text = ((WTextRange) (entity)).getText();
        else if (entity instanceof WFieldMark
                && ((WFieldMark) entity).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()
                && getFieldSeparator() == entity)
            m_iFieldSeparator++;
        else if (entity instanceof WFieldMark
                && ((WFieldMark) entity).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()
                && getFieldEnd() == entity)
            m_iFieldSeparator--;

        return text;
    }

    /**
     * Clears the old result, then inserts a clone of txtRange right after this field's separator,
     * searching the owner paragraph from this field's index. If no separator is found, nothing is
     * inserted.
     */
    private void setTextRangeValue(WTextRange txtRange) throws Exception {
        removePreviousText();
        int index = getIndexInOwnerCollection();
        for (int k = index; k < getOwnerParagraph().getItems().getCount(); k++) {
            ParagraphItem pItem = getOwnerParagraph().getItems().get(k);
            if (pItem instanceof WFieldMark
                    && (((WFieldMark) pItem).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue())
                    && getFieldSeparator() == pItem) {
                getOwnerParagraph().getItems().insert(k + 1, txtRange.clone());
                break;
            }
        }
        // Marks the field range as not updated, since the items after the separator have changed.
        setIsFieldRangeUpdated(false);
    }

    private void removePreviousText() throws Exception {
        // The removal walk depends on the counter starting at zero so that the first separator
        // lifts it to exactly one.
        m_iFieldSeparator = 0;

        for (int i = 0; i < getRange().getCount(); i++) {

            // Removals shrink the range. For example, if the count is 5 at i=2 and one item goes,
            // i drops to 1 and the loop's increment revisits index 2, which now holds the next
            // item.
            int itemsCount = getRange().getCount();
            if (getRange().getItems().get(i) instanceof ParagraphItem)
                removeParagraphItem((Entity)getRange().getItems().get(i));
            else
                removeTextBodyItem(ObjectSupport.instanceOf(getRange().getItems().get(i), Entity.class));

            if (getRange().getCount() < itemsCount)
                i -= (itemsCount - getRange().getCount());

        }

    }

    /**
     * Clears a paragraph or table that the field range spans. Tables are dropped from their text
     * body whole.
     */
    private void removeTextBodyItem(Entity entity) throws Exception {
        if (entity instanceof WParagraph) {
            for (int j = 0; j < ((WParagraph) (entity)).getItems().getCount(); j++) {

                int paraItems = ((WParagraph) (entity)).getItems().getCount();
                removeParagraphItem(((WParagraph) (entity)).getItems().get(j));
                // Once the counter is back at zero, any items left in this paragraph are moved
                // behind the separator and the now empty paragraph is removed from its body.
                if (m_iFieldSeparator == 0) {
                    insertParagraphItems(((WParagraph) (entity)));
                    ObjectSupport.instanceOf(entity.getOwner(), WTextBody.class).getItems().remove(entity);
                    break;
                }

                // Same index correction as in removePreviousText, so no item is skipped after a
                // removal.
                if (((WParagraph) (entity)).getItems().getCount() < paraItems)
                    j -= (paraItems - ((WParagraph) (entity)).getItems().getCount());

            }
            // Remove the paragraph once all of its items have been removed.
            if (m_iFieldSeparator >= 1 && ((WParagraph) (entity)).getItems().getCount() == 0)
                ObjectSupport.instanceOf(entity.getOwner(), WTextBody.class).getItems().remove(entity);
        } else if (entity instanceof WTable)
            ObjectSupport.instanceOf(entity.getOwner(), WTextBody.class).getItems().remove(entity);
    }

    /**
     * Moves every item of para to follow the first separator at or after this field's index,
     * keeping their order.
     */
    private void insertParagraphItems(WParagraph para) throws Exception {
        int index = getIndexInOwnerCollection();
        for (int i = index; i < getOwnerParagraph().getItems().getCount(); i++) {
            ParagraphItem pItem = getOwnerParagraph().getItems().get(i);

            if (pItem instanceof WFieldMark
                    && ((WFieldMark) pItem).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {
                int value = 1;

                // The loop ends only if each insert takes the item out of para, since nothing else
                // shrinks it.
                while (para.getItems().getCount() != 0) {
                    getOwnerParagraph().getItems().insert(i + value, para.getItems().get(0));

                    value++;
                }
                break;
            }
        }
    }

    /**
     * Removes text ranges only inside the result. For separators and end marks, it keeps only
     * those at the outer level, which belong to this field.
     */
    private void removeParagraphItem(Entity entity) throws Exception {

        if (entity instanceof WTextRange) {
            if (m_iFieldSeparator >= 1)
                ((ParagraphItem) entity).getOwnerParagraph().getItems().remove(entity);
            
        } else if (entity instanceof WFieldMark
                && ((WFieldMark) entity).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {
            m_iFieldSeparator++;
            // A separator raising the counter above one belongs to a nested field and is removed;
            // the first one, this field's, stays at one.
            if (m_iFieldSeparator > 1)
                ((ParagraphItem) entity).getOwnerParagraph().getItems().remove(entity);
            
        } else if (entity instanceof WFieldMark
                && ((WFieldMark) entity).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()) {
            m_iFieldSeparator--;
            // An end mark that leaves the counter at one or more closes a nested field and is
            // removed. This field's end mark brings it to zero and stays.
            if (m_iFieldSeparator >= 1)
                ((ParagraphItem) entity).getOwnerParagraph().getItems().remove(entity);
        }
    }

    /**
     * Works only when this field's separator exists and belongs to it.
     */
    private void appendDateTimeField(FieldType fieldType) throws Exception {

        if (getFieldSeparator() != null && getFieldSeparator().getParentField() == this) {
            int fieldSeparatorIndex = getFieldSeparator().getIndexInOwnerCollection();

            // Inserts five items in a row at the separator's old index: a field, an empty text
            // range, a separator, an empty text range and an end mark. This field's own separator
            // ends up five places later.
            WField dateTimeField = new WField(getDocument());
            dateTimeField.setFieldType((fieldType));
            getOwnerParagraph().getChildEntities().insert(fieldSeparatorIndex, dateTimeField);
            fieldSeparatorIndex++;

            WTextRange txtRange = new WTextRange(getDocument());
            getOwnerParagraph().getChildEntities().insert(fieldSeparatorIndex, txtRange);
            fieldSeparatorIndex++;

            WFieldMark fieldMark = null;
            fieldMark = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
            getOwnerParagraph().getChildEntities().insert(fieldSeparatorIndex, fieldMark);
            fieldSeparatorIndex++;

            txtRange = new WTextRange(getDocument());
            getOwnerParagraph().getChildEntities().insert(fieldSeparatorIndex, txtRange);
            fieldSeparatorIndex++;
            // Wires the new separator and end mark into the nested field so it knows its bounds.
            dateTimeField.setFieldSeparator(fieldMark);

            fieldMark = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
            getOwnerParagraph().getChildEntities().insert(fieldSeparatorIndex, fieldMark);
            dateTimeField.setFieldEnd(fieldMark);

            String resultText = "";
            // When date-time updating is disabled, the library's maximum date is used instead of
            // the current time.
            LocalDateTime dateNow = WordDocument.getDisableDateTimeUpdating()? DateTimeSupport.MAXVALUE : LocalDateTime.now();
            String formatString = this.getFormattingString();
            if (!StringSupport.isNullOrEmpty(formatString))
            {
                resultText = updateDateField(formatString, dateNow);
            }
            else
            {       
                // Without a formatting string, the "d" pattern is used for a date field and the
                // "t" pattern otherwise.
                resultText = (fieldType.getEnumValue() == FieldType.FieldDate.getEnumValue()) ? DateTimeSupport.toString(dateNow ,"d")
                        : DateTimeSupport.toString(dateNow, "t");
            }

            // The nested field and this form field receive the same result text.
            dateTimeField.updateFieldResult(resultText);
            updateFieldResult(resultText);
        }

    }

    /**
     * Sets the type without inserting any nested date or time field, unlike setType.
     */
    void setTextFormFieldType(TextFormFieldType txtFormFieldType) throws Exception {
        m_formFieldType = txtFormFieldType;
    }
    
    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        // Each attribute is optional; a missing one leaves the value set by the constructor or a
        // previous read.
        super.readXmlAttributes(reader);
        if (reader.hasAttribute("MaxLength")) //$NON-NLS-1$
        {
            m_maxLength = reader.readInt("MaxLength"); //$NON-NLS-1$
        }
        if (reader.hasAttribute("DefaultText")) //$NON-NLS-1$
        {
            m_defText = reader.readString("DefaultText"); //$NON-NLS-1$
        }
        if (reader.hasAttribute("StringTextFormat")) //$NON-NLS-1$
        {
            m_strTextFormat = reader.readString("StringTextFormat"); //$NON-NLS-1$
        }
        if(reader.hasAttribute("TextType")) //$NON-NLS-1$
        {
            m_formFieldType = TextFormFieldType.valueOf(reader.readEnum("TextType", TextFormFieldType.class)); //$NON-NLS-1$
        }
    }
    
    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        // All four attributes are always written, the type as its numeric enum value, matching
        // what readXmlAttributes reads back.
        super.writeXmlAttributes(writer);
        writer.writeValue("MaxLength", m_maxLength); //$NON-NLS-1$
        writer.writeValue("DefaultText", m_defText); //$NON-NLS-1$
        writer.writeValue("StringTextFormat", m_strTextFormat); //$NON-NLS-1$
        writer.writeValue("TextType", m_formFieldType.getEnumValue()); //$NON-NLS-1$
    }
    
    @Override 
    protected void initXDLSHolder() throws Exception
    {
        // Registers the text range as the child element "text-range" for XDLS handling.
        getXDLSHolder().addElement("text-range", m_text); //$NON-NLS-1$ 
    }

    @Override
    StringBuilderSupport getAsString() throws Exception {
        StringBuilderSupport textFormFieldString = new StringBuilderSupport(); 
        textFormFieldString.append('\u0015'); 
        textFormFieldString.append(StringSupport.concat(new Object[]{getDefaultText(), ";"})); //$NON-NLS-1$
        textFormFieldString.append(getMaximumLength() + ";"); //$NON-NLS-1$
        textFormFieldString.append(getType().getEnumValue() + ";"); //$NON-NLS-1$
        textFormFieldString.append(getTextFormat().getEnumValue() + ";"); //$NON-NLS-1$
        textFormFieldString.append((getEnabled()?"1":"0") + ";"); //$NON-NLS-1$ //$NON-NLS-2$
        textFormFieldString.append((getCalculateOnExit()?"1":"0") + ";"); //$NON-NLS-1$ //$NON-NLS-2$
        textFormFieldString.append(StringSupport.concat(new Object[]{getHelp(), ";"})); //$NON-NLS-1$
        textFormFieldString.append('\u0015'); 
        return textFormFieldString;
    }
    
}
