package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;

public class WField extends WTextRange implements IWField
{
    private static final char COMMASEPARATOR = ',';


    private static final char OPENPARENTHESIS = '(';
    private static final char CLOSEPARENTHESIS = ')';
    private static final String PARAGRAPHMARK = "\r";
    private static final String CELLMARK = "\7";
    private static final String ROWMARK = "\r\7";
    private static final char TableStartMark = 19; //char(19)
    private static final char TableEndMark = 21; //char(21)
    // Approximate Symbol size = 17.72607f
    private static final float DefaultIntegralSymbolSize = 17.726074f;
    private String m_fieldPattern = "{0}";
    protected FieldType m_fieldType = FieldType.valueOf(0);




    protected boolean m_bConvertedToText = false;
    private boolean m_bIsLocal;
    protected ParagraphItemType m_paraItemType = ParagraphItemType.valueOf(0);
    protected String m_formattingString = "";
    protected String m_fieldValue = "";
    protected DocIOTextFormat m_textFormat = DocIOTextFormat.valueOf(0);
    private String m_localRef;
    private short m_sourceFldType;
    // Bit flags: 0 cloned, 1 added, 2 range updated, 3 separator, 4 skip,
    // 5 updated, 6 in field result, 10 page number, 11 dirty, 12 locked.
    private short m_bFlags;
    private Range m_range;
    private String m_fieldResult = "";
    StackSupport<WField> m_nestedFields;
    private WFieldMark m_fieldSeparator;
    private WFieldMark m_fieldEnd;
    String m_detachedFieldCode;
    private WCharacterFormat m_resultFormat;
    private WField originalField;

    /**
     * An int-backed stand-alone enum of months numbered 1 to 12.
     */
    static class Month implements Comparable
    {
        public static final Month January = new Month(1);
        public static final Month February = new Month(2);
        public static final Month March = new Month(3);
        public static final Month April = new Month(4);
        public static final Month May = new Month(5);
        public static final Month June = new Month(6);
        public static final Month July = new Month(7);
        public static final Month August = new Month(8);
        public static final Month September = new Month(9);
        public static final Month October = new Month(10);
        public static final Month November = new Month(11);
        public static final Month December = new Month(12);
        int enumValue;

        private Month(int value) {
            enumValue = value;
        }

        private Month() { }

        public int getEnumValue() {
            return enumValue;
        }

        public static Month[] values() {
            Month[] enumValues = new Month[12];
            enumValues[0] = January;
            enumValues[1] = February;
            enumValues[2] = March;
            enumValues[3] = April;
            enumValues[4] = May;
            enumValues[5] = June;
            enumValues[6] = July;
            enumValues[7] = August;
            enumValues[8] = September;
            enumValues[9] = October;
            enumValues[10] = November;
            enumValues[11] = December;
            return enumValues;
        }

        public static Month valueOf(int value) {
            if (value == 1)
                return January;
            if (value == 2)
                return February;
            if (value == 3)
                return March;
            if (value == 4)
                return April;
            if (value == 5)
                return May;
            if (value == 6)
                return June;
            if (value == 7)
                return July;
            if (value == 8)
                return August;
            if (value == 9)
                return September;
            if (value == 10)
                return October;
            if (value == 11)
                return November;
            if (value == 12)
                return December;
            // A number outside 1 to 12 gives a new Month that is none of the constants; toString
            // then returns the number itself.
            Month invalidType = new Month(value);
            return invalidType;
        }

        public String toString() {
            if (getEnumValue() == January.getEnumValue())
                return "January";
            if (getEnumValue() == February.getEnumValue())
                return "February";
            if (getEnumValue() == March.getEnumValue())
                return "March";
            if (getEnumValue() == April.getEnumValue())
                return "April";
            if (getEnumValue() == May.getEnumValue())
                return "May";
            if (getEnumValue() == June.getEnumValue())
                return "June";
            if (getEnumValue() == July.getEnumValue())
                return "July";
            if (getEnumValue() == August.getEnumValue())
                return "August";
            if (getEnumValue() == September.getEnumValue())
                return "September";
            if (getEnumValue() == October.getEnumValue())
                return "October";
            if (getEnumValue() == November.getEnumValue())
                return "November";
            if (getEnumValue() == December.getEnumValue())
                return "December";
            return String.valueOf(getEnumValue());
        }

        public static int[] getValues() {
            return new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
        }

        /**
         * The match is exact and case-sensitive; any other name throws.
         */
        public static Month valueOf(String value) {
            if (value.equals("January"))
                return January;
            if (value.equals("February"))
                return February;
            if (value.equals("March"))
                return March;
            if (value.equals("April"))
                return April;
            if (value.equals("May"))
                return May;
            if (value.equals("June"))
                return June;
            if (value.equals("July"))
                return July;
            if (value.equals("August"))
                return August;
            if (value.equals("September"))
                return September;
            if (value.equals("October"))
                return October;
            if (value.equals("November"))
                return November;
            if (value.equals("December"))
                return December;
            throw new IllegalArgumentException("Unknown Month name.");
        }

        public static Month valueOf(Object value) {
            if (value != null) {
                if (value.getClass() == Month.class)
                    return (Month) value;
                if (value.getClass() == Integer.class)
                    return valueOf(((Integer) value).intValue());
                if (value.getClass() == Short.class)
                    return valueOf(((Short) value).intValue());
                // A Long is narrowed with intValue before lookup.
                if (value.getClass() == Long.class)
                    return valueOf(((Long) value).intValue());
                // A Byte is read unsigned, so (byte)-1 becomes 255 and gives a non-constant Month.
                if (value.getClass() == Byte.class)
                    return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
                // Other enum-like types are read through their getEnumValue method.
                try {
                    // Any failure, such as no getEnumValue method or a return value that is not an
                    // Integer, makes this return null.
                    return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
            return null;
        }

        public int compareTo(Object obj) {
            // Months are ordered by their number.
            if (obj instanceof Month) {
                if (getEnumValue() == ((Month) obj).getEnumValue())
                    return 0;
                if (getEnumValue() < ((Month) obj).getEnumValue())
                    return -1;
                return 1;
            }
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }


    public DocIOTextFormat getTextFormat() throws Exception {
        return m_textFormat;
    }
    public DocIOTextFormat setTextFormat(DocIOTextFormat value) throws Exception {
        DocIOTextFormat oldType = m_textFormat;
        m_textFormat = value;





        // While the document is opening the format is only stored; afterwards a changed format
        // also rewrites the format switch in the field code.
        if (!getDocument().getIsOpening())
            if (oldType.getEnumValue() != m_textFormat.getEnumValue())
                setFieldCode(updateTextFormatSwitchString(m_textFormat));
        return value;
    }

    public EntityType getEntityType() throws Exception {
        return EntityType.Field;
    }
    public String getFieldPattern() throws Exception {
        return m_fieldPattern;
    }
    public String setFieldPattern(String value) throws Exception {
        m_fieldPattern = value;
        return value;
    }
    
    public String getFieldValue() throws Exception {
        return m_fieldValue;
    }
    public FieldType getFieldType() throws Exception {
        return m_fieldType;
    }
    /** <summary>
    /// Gets or Sets  the type of the field.
    /// </summary>*/
    public FieldType setFieldType(FieldType value) throws Exception {
        FieldType oldType = m_fieldType;
        m_fieldType = value;
        // An AutoNum field is added to the sorted list once, when its type first changes from
        // unknown; the contains check stops a second entry.
        if (oldType.getEnumValue() == FieldType.FieldUnknown.getEnumValue()
            && value.getEnumValue() == FieldType.FieldAutoNum.getEnumValue() && !getDocument().getFields().getSortedAutoNumFields().contains(this))
            getDocument().getFields().insertAutoNumFieldInAsc(this);
        // The code text is rewritten only for a real type change outside opening. It needs the
        // code range as the next sibling, and a merge field's name is appended after a space.
        if (!getDocument().getIsOpening() && oldType.getEnumValue() != value.getEnumValue()) {
            if (getFieldEnd() != null)
                removePreviousFieldCode();
            if (this.getOwnerParagraph() != null && (getNextSibling() instanceof WTextRange)) {
                WTextRange fieldRange = (WTextRange)ObjectSupport.instanceOf(getNextSibling(), WTextRange.class);
                fieldRange.setText(FieldTypeDefiner.getFieldCode(m_fieldType));
                if (this instanceof WMergeField && !StringSupport.isNullOrEmpty(((WMergeField)ObjectSupport.instanceOf(this, WMergeField.class)).getFieldName()))
                    fieldRange.setText(StringSupport.concat(fieldRange.getText(), StringSupport.concat(" ", ((WMergeField)ObjectSupport.instanceOf(this, WMergeField.class)).getFieldName())));
                updateFieldCode(fieldRange.getText());
            }
        }
        return value;
    }

    boolean getIsDirty() throws Exception {
        // Masks bit 11 and shifts it down; flags 0x0804 read true here and false in getIsLocked.
        return ((m_bFlags & 0x800) >> 11) != 0;
    }


    boolean setIsDirty(boolean value) throws Exception {
        // Clears only bit 11 with 0xF7FF and ORs the new value into it, so the other flags are
        // kept; setting true on flags 0x0004 gives 0x0804. Only bits 0 to 12 are used, so the cast
        // back to short never reaches the sign bit.
        m_bFlags = (short)((m_bFlags & 0xF7FF) | ((value ? 1 : 0) << 11));
        return value;
    }

    boolean getIsLocked() throws Exception {
        return ((m_bFlags & 0x1000) >> 12) != 0;
    }


    boolean setIsLocked(boolean value)  throws Exception{
        m_bFlags = (short)((m_bFlags & 0xEFFF) | ((value ? 1 : 0) << 12));
        return value;
    }

    boolean getIsLocal() throws Exception {
        return m_bIsLocal;
    }


    boolean setIsLocal(boolean value) throws Exception {
        m_bIsLocal = value;
        // The local switch in the code is rewritten each time the value is set, so the code stays
        // in step with the flag.
        setLocalSwitchString();
        return value;
    }

    String getFormattingString() throws Exception {
        return m_formattingString;
    }


    String setFormattingString(String value)throws Exception {
        m_formattingString = value;
        return value;
    }

    
    String getLocalReference() throws Exception {
        return m_localRef;
    }


    String setLocalReference(String value) throws Exception {
        m_localRef = value;
        return value;
    }

    /** <summary>
    /// Gets or Sets the field code of the field.
    /// </summary>*/
    public String getFieldCode() throws Exception {
        // Form fields report the code defined by their type, and setFieldCode leaves them
        // unchanged.
        if (isFormField())
            return FieldTypeDefiner.getFieldCode(getFieldType());
        if (!getDocument().isInternalManipulation() && this.getOwner() == null)
            return this.m_detachedFieldCode;
        return updateNestedFieldCode(true, null);
    }
    public String setFieldCode(String value) throws Exception {
        if (!isFormField()) {
            // A field with no owner keeps its code in m_detachedFieldCode, and getFieldCode reads
            // it back from there under the same condition.
            if (!getDocument().isInternalManipulation() && this.getOwner() == null)
                this.m_detachedFieldCode = value;
            else {
                String oldValue = getFieldCode();
                String newValue = value;
                // The upper-cased copy lets the switches match in any letter case. Only the first
                // occurrence is replaced, and the text around it keeps its case.
                String fieldCodeUpper = newValue.toUpperCase();
                if (fieldCodeUpper.contains("\\* FUSIONFORMAT")) {
                    int startIndex = fieldCodeUpper.indexOf("\\* FUSIONFORMAT");
                    newValue = StringSupport.remove(newValue, startIndex, "\\* FUSIONFORMAT".length());
                    newValue = StringSupport.insert(newValue, startIndex, "\\* MERGEFORMAT");
                }
                // At this point m_fieldType is still the old type, so NBPAGES is rewritten only
                // for a field that is already NumPages.
                if (fieldCodeUpper.contains("NBPAGES") && m_fieldType.getEnumValue() == FieldType.FieldNumPages.getEnumValue()) {
                    int startIndex = fieldCodeUpper.indexOf("NBPAGES");
                    newValue = StringSupport.remove(newValue, startIndex, "NBPAGES".length());
                    newValue = StringSupport.insert(newValue, startIndex, "NUMPAGES");
                }
                // The code is rebuilt only when it actually changes, the document is not being
                // opened, and the field sits in a paragraph; otherwise only the value is returned.
                if (!getDocument().getIsOpening() && !ObjectSupport.equals(oldValue, newValue) && this.getOwnerParagraph() != null) {
                    if (this.getFieldEnd() != null)
                        removePreviousFieldCode();
                    // The old code range is removed first, and then the type is derived from the
                    // new text, so the type always matches the code that is inserted.
                    m_fieldType = FieldTypeDefiner.getFieldType(newValue);





                    WTextRange fieldRange = new WTextRange(this.m_doc);
                    // The new code range takes the field's own character format.
                    fieldRange.applyCharacterFormat(this.getCharacterFormat());
                    fieldRange.setText(newValue);
                    // The code text must sit directly after the field start, because
                    // getInternalFieldCode and setFieldType read the next sibling as the code.
                    this.getOwnerParagraph().getItems().insert(this.Index + 1, fieldRange);



                    updateFieldCode(newValue);



                    // The merge result is refreshed only outside mail merge, when a field end
                    // exists and the settings ask for it.
                    if (!this.getDocument().getIsMailMerge() && getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue() && this.getFieldEnd() != null)
                        if (this.getDocument().getSettings().getUpdateResultOnFieldCodeChange()) ((WMergeField)ObjectSupport.instanceOf(this, WMergeField.class)).updateMergeFieldResult();
                }
            }
        }
        return value;
    }

    String getInternalFieldCode() throws Exception {
        // The code is the text of the next sibling when that sibling is a text range; otherwise it
        // is empty.
        if ((getNextSibling() instanceof WTextRange)) {
            return ((WTextRange)ObjectSupport.instanceOf(getNextSibling(), WTextRange.class)).getText();
        } else {
            return "";
        }
    }


    short getSourceFieldType() throws Exception {
        return m_sourceFldType;
    }


    short setSourceFieldType(short value) throws Exception {
        m_sourceFldType = value;
        return value;
    }

    String getFieldResult() throws Exception {
        return m_fieldResult;
    }

    String setFieldResult(String value) throws Exception {
        m_fieldResult = value;
        return value;
    }

    Range getRange() throws Exception {
        // The range is created lazily. Until the range-updated flag is set, each call clears the
        // items and rebuilds them, except during opening or cloning.
        if (m_range == null)
            m_range = new Range(getDocument(), this);
        else if (!getIsFieldRangeUpdated() && !getDocument().getIsOpening() && !getDocument().getIsCloning())
            m_range.getItems().clear();
        if (!getIsFieldRangeUpdated() && !getDocument().getIsOpening() && !getDocument().getIsCloning())
            updateFieldRange();
        return m_range;
    }

    WFieldMark getFieldSeparator() throws Exception {
        return m_fieldSeparator;
    }

    WFieldMark setFieldSeparator(WFieldMark value) throws Exception {
        m_fieldSeparator = value;
        // Null is accepted; a non-null mark gets a back-link to this field as its parent.
        if (value != null)
            m_fieldSeparator.setParentField(this);
        return value;
    }

    public WFieldMark getFieldEnd() throws Exception {
        return m_fieldEnd;
    }

    public WFieldMark setFieldEnd(WFieldMark value) throws Exception {
        m_fieldEnd = value;
        if (value != null)
            m_fieldEnd.setParentField(this);
        return value;
    }

    boolean getIsCloned() throws Exception {
        return (m_bFlags & 1) != 0;
    }

    boolean setIsCloned(boolean value) throws Exception {
        m_bFlags = (short)((m_bFlags & 0xFFFE) | (value ? 1 : 0));
        return value;
    }

    boolean getIsAdded() throws Exception {
        return ((m_bFlags & 2) >> 1) != 0;
    }

    boolean setIsAdded(boolean value) throws Exception {
        m_bFlags = (short)((m_bFlags & 0xFFFD) | ((value ? 1 : 0) << 1));
        return value;
    }

    boolean getIsFieldRangeUpdated() throws Exception {
        return ((m_bFlags & 4) >> 2) != 0;
    }

    boolean setIsFieldRangeUpdated(boolean value) throws Exception {
        m_bFlags = (short)((m_bFlags & 0xFFFB) | ((value ? 1 : 0) << 2));
        return value;
    }

    boolean getIsFieldSeparator() throws Exception {
        return ((m_bFlags & 8) >> 3) != 0;
    }

    boolean setIsFieldSeparator(boolean value) throws Exception {
        m_bFlags = (short)((m_bFlags & 0xFFF7) | ((value ? 1 : 0) << 3));
        return value;
    }

    boolean getIsSkip() throws Exception {
        return ((m_bFlags & 0x10) >> 4) != 0;
    }

    boolean setIsSkip(boolean value) throws Exception {
        m_bFlags = (short)((m_bFlags & 0xFFEF) | ((value ? 1 : 0) << 4));
        return value;
    }

    boolean getIsUpdated() throws Exception {
        return ((m_bFlags & 0x20) >> 5) != 0;
    }

    boolean setIsUpdated(boolean value) throws Exception {
        m_bFlags = (short)((m_bFlags & 0xFFDF) | ((value ? 1 : 0) << 5));
        return value;
    }

    boolean getIsInFieldResult() throws Exception {
        return ((m_bFlags & 0x40) >> 6) != 0;
    }

    boolean setIsInFieldResult(boolean value) throws Exception {
        m_bFlags = (short)((m_bFlags & 0xFFBF) | ((value ? 1 : 0) << 6));
        return value;
    }

    boolean getIsPgNum() throws Exception {
        return ((m_bFlags & 0x400) >> 10) != 0;
    }

    boolean setIsPgNum(boolean value) throws Exception {
        m_bFlags = (short)((m_bFlags & 0xFBFF) | ((value ? 1 : 0) << 10));
        return value;
    }

    WCharacterFormat getResultFormat() throws Exception {
        return m_resultFormat;
    }

    ///	<summary>
    /// Gets or sets the field result of the field.
    /// </summary>
    ///	<remarks>
    /// <para>
    /// Setting the result of a field without field separator throws an exception.
    /// </para>
    /// </remarks>
    /// <param name= "value">Field Result value.</param>
    /// <returns>Field result of this field.</returns>
    public String getText() throws Exception {
        // The AutoNum text is computed from the field's position instead of being read from the
        // stored result.
        if (getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
            return getAutoNumFieldValue(this);
        else
            return getFieldResultValue();
    }
    public String setText(String value) throws Exception {

        // The result is only written outside opening, cloning and mail merge, for fields that are
        // not cloned and not AutoNum; in all other cases the call is a no-op.
        if (!getDocument().getIsOpening() && !getDocument().getIsCloning() && !getDocument().getIsMailMerge() && !this.getIsCloned())
            if (getFieldType().getEnumValue() != FieldType.FieldAutoNum.getEnumValue())



            {
                // A field without a separator has no result range, so setting text on it throws.
                if (getIsFieldWithoutSeparator())
                    throw new Exception("Field Result is not available for this field ");
                else
                    updateFieldResult(value);
            }
        return value;
    }
    /** <summary>
    /// Indicates whether the field is a field without field separator.
    /// </summary>
    /// <value>
    /// true if field has no separator; otherwise false.
    /// </value>*/
    boolean getIsFieldWithoutSeparator()  throws Exception {
        return checkFieldWithoutSeparator();
    }

    WField getOriginalField() throws Exception {
        return originalField;
    }

    WField setOriginalField(WField value) throws Exception {
        originalField = value;
        return value;
    }




    /** <summary>
    /// Initializes a new instance of the WField class.
    /// </summary>*/
    public WField(IWordDocument doc) throws Exception {
        super(doc);
        try {
            m_nestedFields = new StackSupport<WField>((java.lang.Class<WField>)WField.class);
        } catch (Exception e ) { }
        m_detachedFieldCode = "";
        m_resultFormat = null;
        originalField = null;

        // The item kind is set after the base constructor has run.
        m_paraItemType = ParagraphItemType.Field;
    }

    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        super.readXmlAttributes(reader);
        m_fieldType = FieldType.valueOf(reader.readEnum("FieldType", FieldType.class));
        m_bConvertedToText = reader.readBoolean("ConvertedToText");
        // Optional attributes that are absent keep their current values, which are the field
        // defaults on a new field.
        if (reader.hasAttribute("TextFormat"))
            m_textFormat = DocIOTextFormat.valueOf(reader.readEnum("TextFormat", DocIOTextFormat.class));
        if (reader.hasAttribute("IsLocal"))
            m_bIsLocal = reader.readBoolean("IsLocal");
        if (reader.hasAttribute("FieldFormatting"))
            m_formattingString = reader.readString("FieldFormatting");
        if (reader.hasAttribute("FieldValue"))
            m_fieldValue = reader.readString("FieldValue");
    }

	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        super.writeXmlAttributes(writer);
        writer.writeValue("type", m_paraItemType);
        writer.writeValue("FieldType", getFieldType());
        writer.writeValue("TextFormat", m_textFormat);
        // IsLocal is written only when true, and the formatting and value only when non-empty, so
        // reading the document back restores the same defaults.
        if (m_bIsLocal)
            writer.writeValue("IsLocal", m_bIsLocal);
        if (!ObjectSupport.equals(m_formattingString, ""))
            writer.writeValue("FieldFormatting", m_formattingString);
        if (m_fieldValue != null && !ObjectSupport.equals(m_fieldValue, ""))
            writer.writeValue("FieldValue", m_fieldValue);
    }


    void setFieldTypeValue(FieldType fieldType) throws Exception {
        m_fieldType = fieldType;
    }
    
    protected void parseFieldCode(String fieldCode) throws Exception {
        // The type is kept only for a FormTextInput field whose code range is empty; in every
        // other case it is derived again from fieldCode.
        if (!ObjectSupport.equals(getInternalFieldCode(), "") || (getFieldType().getEnumValue() != FieldType.FieldFormTextInput.getEnumValue()))
            m_fieldType = FieldTypeDefiner.getFieldType(fieldCode);
        updateFieldCode(fieldCode);

    }
}
