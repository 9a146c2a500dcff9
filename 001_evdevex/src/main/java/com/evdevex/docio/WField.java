package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import java.lang.reflect.Array;
import java.util.regex.Pattern;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import java.time.LocalDateTime;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.text.regularExpressions.RegexSupport;
import java.text.ParseException;
import com.evdevex.javahelper.system.DecimalSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.CharSupport;
import java.util.Iterator;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.EnumSupport;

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
    /**
     * Type of the field.
     */
    protected FieldType m_fieldType = FieldType.valueOf(0);




    protected boolean m_bConvertedToText = false;
    /**
     * Flag. If true, the field references an internal bookmark.
     */
    private boolean m_bIsLocal;
    protected ParagraphItemType m_paraItemType = ParagraphItemType.valueOf(0);
    /**
     * Switch string for the field.
     */
    protected String m_formattingString = "";
    /**
     * To cache the field value.
     */
    protected String m_fieldValue = "";
    /**
     * Text format switch of the field.
     */
    protected DocIOTextFormat m_textFormat = DocIOTextFormat.valueOf(0);
    private String m_localRef;
    private short m_sourceFldType;
    // Bit flags: 0 cloned, 1 added, 2 range updated, 3 separator, 4 skip,
    // 5 updated, 6 in field result, 10 page number, 11 dirty, 12 locked.
    private short m_bFlags;
    private Range m_range;
    /**
     * Field result.
     */
    private String m_fieldResult = "";
    /**
     * Stack of nested fields being processed. It is cleared whenever the cloning loops jump past a
     * nested field's range.
     */
    StackSupport<WField> m_nestedFields;
    /**
     * Reference to the field separator.
     */
    private WFieldMark m_fieldSeparator;
    /**
     * Reference to the field end.
     */
    private WFieldMark m_fieldEnd;
    String m_detachedFieldCode;
    /**
     * Character format for the field result. It is a clone taken by checkFieldSeparator or
     * getFormattingForHyperLink, so changing it leaves the source item alone.
     */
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
                WTextRange fieldRange = ObjectSupport.instanceOf(getNextSibling(), WTextRange.class);
                fieldRange.setText(FieldTypeDefiner.getFieldCode(m_fieldType));
                if (this instanceof WMergeField && !StringSupport.isNullOrEmpty(ObjectSupport.instanceOf(this, WMergeField.class).getFieldName()))
                    fieldRange.setText(StringSupport.concat(fieldRange.getText(), StringSupport.concat(" ", ObjectSupport.instanceOf(this, WMergeField.class).getFieldName())));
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

    private String m_screenTip;

    /**
     * The screen tip of a hyperlink field, written as its \o switch.
     */
    String getScreenTip() throws Exception {
        return m_screenTip;
    }

    /**
     * Sets the screen tip; a hyperlink field rebuilds its field code with it.
     */
    String setScreenTip(String value) throws Exception {
        m_screenTip = value;
        if (getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
            new Hyperlink(this);
        return value;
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
                        if (this.getDocument().getSettings().getUpdateResultOnFieldCodeChange()) (ObjectSupport.instanceOf(this, WMergeField.class)).updateMergeFieldResult();
                }
            }
        }
        return value;
    }

    String getInternalFieldCode() throws Exception {
        // The code is the text of the next sibling when that sibling is a text range; otherwise it
        // is empty.
        if ((getNextSibling() instanceof WTextRange)) {
            return ObjectSupport.instanceOf(getNextSibling(), WTextRange.class).getText();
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

    public WFieldMark setFieldSeparator(WFieldMark value) throws Exception {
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
            m_nestedFields = new StackSupport<WField>(WField.class);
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
                        Entity ent = ObjectSupport.instanceOf(getOwnerParagraph().getOwnerTextBody().getItems().get(i), Entity.class);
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
            removeItemsUptoFieldEnd(ObjectSupport.instanceOf(getOwner(), InlineContentControl.class), getIndexInOwnerCollection() + 1, isFoundFieldEnd_ref);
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
                removeItemsUptoFieldEnd(ObjectSupport.instanceOf(ent.getOwner(), WParagraph.class), ent.Index + 1, isFoundFieldEnd_ref);
                isFoundFieldEnd = isFoundFieldEnd_ref.getValue();
            }
        }
        if (ownerPara.getOwnerTextBody() != null && fieldEndOwnerPara != null && fieldEndOwnerPara.getOwnerTextBody() != null) {
            if (ownerPara.getOwnerTextBody() == fieldEndOwnerPara.getOwnerTextBody() && ownerPara != fieldEndOwnerPara) {
                if (!isFoundFieldEnd) {
                    // As in detach, the index stays put because items before the end paragraph are
                    // removed. Unlike detach, the rest of the end paragraph is not merged.
                    for (int i = ownerPara.getIndexInOwnerCollection() + 1; i < ownerPara.getOwnerTextBody().getItems().getCount() && !isFoundFieldEnd; i--, i++) {
                        Entity ent = ObjectSupport.instanceOf(ownerPara.getOwnerTextBody().getItems().get(i), Entity.class);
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
            Entity ent = ObjectSupport.instanceOf(ownerParagraph.getItems().get(i), Entity.class);
            // An inline control that holds the field end is entered rather than removed, so only
            // items up to the end are deleted.
            if (ent instanceof InlineContentControl && getFieldEnd().getOwner() == ent) {
                removeItemsUptoFieldEnd(ObjectSupport.instanceOf(ent, InlineContentControl.class), 0, isFoundFieldEnd);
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
            Entity ent = ObjectSupport.instanceOf(inlineContenControl.getParagraphItems().get(i), Entity.class);
            if (ent instanceof InlineContentControl && getFieldEnd().getOwner() == ent)
                removeItemsUptoFieldEnd(ObjectSupport.instanceOf(ent, InlineContentControl.class), 0, isFoundFieldEnd);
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
                removeItemsUptoFieldEnd(ObjectSupport.instanceOf(ownerOfInlineContentControl, InlineContentControl.class), inlineContenControl.getIndexInOwnerCollection() + 1, isFoundFieldEnd);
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

	/** 
	    Builds a symbol item from the SYMBOL field code (character code, \f font name and \s font size).
	    
	*/
	WSymbol getAsSymbol() throws Exception
	{
		String[] symbolData = StringSupport.split(getFieldCode(), '\\');
		String fontName = "";
		float fontSize = 0.0F;
		WSymbol symbol = new WSymbol(getDocument());
		symbol.setOwner(getOwnerParagraph());
		String[] parts = symbolData;
		int length = parts.length;
		for (int i = 0; i < length; i++)
		{
			String value = parts[i];
			String trimmedString = StringSupport.trimStart(value, ControlChar.SpaceChar);
			if (startsWithExt(trimmedString.toUpperCase(), "SYMBOL"))
			{
				// Example: "SYMBOL 183 \f "Symbol" \s 10" splits on the backslash into "SYMBOL 183
				// ", "f "Symbol" " and "s 10". That gives code 183, font Symbol and size 10.
				symbol.setCharacterCode(ConvertSupport.toByte(StringSupport.trim(StringSupport.replace(trimmedString.toUpperCase(),
						"SYMBOL", ""), ControlChar.SpaceChar)));
			}
			else if (startsWithExt(trimmedString, "f"))
			{
				fontName = StringSupport.trim(StringSupport.replace(trimmedString, "f", ""), ControlChar.SpaceChar);
				symbol.setFontName(StringSupport.trim(fontName, '"'));
			}
			else if (startsWithExt(trimmedString, "s"))
			{
				fontSize = (float) ConvertSupport.toDouble(StringSupport.trim(StringSupport.replace(trimmedString, "s",
						""), ControlChar.SpaceChar));
			}
		}
		symbol.getCharacterFormat().importContainer(getCharacterFormat());
		symbol.getCharacterFormat().copyProperties(getCharacterFormat());
		if (getCharacterFormat().getBaseFormat() != null)
		{
			symbol.getCharacterFormat().applyBase(getCharacterFormat().getBaseFormat());
		}
		// The size is set after the format is copied, so it overrides the copied size. A missing
		// or zero \s keeps the copied size.
		if (fontSize > 0.0F)
		{
			symbol.getCharacterFormat().setPropertyValue(WCharacterFormat.FontSizeKey, fontSize);
		}
		return symbol;
	}

	String getFieldCodeForUnknownFieldType() throws Exception
	{
		String code = getInternalFieldCode();
		// Without an owner paragraph, or without a placed separator or end mark, the stored code
		// is returned as is.
		if (getOwnerParagraph() == null)
		{
			return code;
		}
		WFieldMark fieldmark = getFieldSeparator() == null ? getFieldEnd() : getFieldSeparator();
		if (fieldmark != null && fieldmark.getOwnerParagraph() != null)
		{
			setIsFieldRangeUpdated(false);
			if (getRange().getItems().getCount() == 0)
			{
				updateFieldRange();
			}
			code = updateNestedFieldCode(false, null);
			setIsFieldRangeUpdated(false);
			// The range is cleared after use so later callers rebuild it.
			getRange().getItems().clear();
			return code;
		}
		return code;
	}

	/** 
	    Determines the field type from the field code and, when needed, replaces this field
	    by a field of the matching class.
	    
	*/
	void updateUnknownFieldType(WCharacterFormat resultFormat) throws Exception
	{
		String newFieldCode = getFieldCodeForUnknownFieldType();
		// An empty field code leaves the field and its type unchanged.
		if (!ObjectSupport.equals(newFieldCode, ""))
		{
			String typeCode = StringSupport.trim(newFieldCode);
			FieldType fieldType = FieldTypeDefiner.getFieldType(typeCode);
			boolean useNewField = true;
			if (fieldType.getEnumValue() == getFieldType().getEnumValue())
			{
				if (!ObjectSupport.equals(newFieldCode, getInternalFieldCode()))
				{
					updateFieldCode(newFieldCode);
				}
				if (resultFormat != null)
				{
					applyCharacterFormat(resultFormat);
				}
			}
			else if (fieldType.getEnumValue() != FieldType.FieldUnknown.getEnumValue())
			{
				WField newField = null;
				switch (fieldType.toString())
				{
					case "FieldMergeField":
						newField = new WMergeField(m_doc);
						break;
					case "FieldFormCheckBox":
					case "FieldFormTextInput":
					case "FieldFormDropDown":
						// Prefixes are compared in upper case. When none match, newField stays
						// null and the field is left unchanged.
						if (!startsWithExt(typeCode.toUpperCase(), "TEXTINPUT")
								&& !startsWithExt(typeCode.toUpperCase(), "FORMTEXT"))
						{
							if (!startsWithExt(typeCode.toUpperCase(), "DDLIST")
									&& !startsWithExt(typeCode.toUpperCase(), "FORMDROPDOWN"))
							{
								if (startsWithExt(typeCode.toUpperCase(), "CHECKBOX")
										|| startsWithExt(typeCode.toUpperCase(), "FORMCHECKBOX"))
								{
									newField = new WCheckBox(m_doc);
								}
							}
							else
							{
								newField = new WDropDownFormField(m_doc);
							}
						}
						else
						{
							newField = new WTextFormField(m_doc);
						}
						if (newField != null)
						{
							ObjectSupport.instanceOf(newField, WFormField.class).setHasFFData(false);
						}
						break;
					case "FieldIf":
						newField = new WIfField(m_doc);
						break;
					case "FieldTOC":
						// A TOC field is converted only while the document has no TOC. Either way
						// this field is not replaced by a new field object below.
						if (m_doc.getTOC().getCount() == 0)
						{
							ParagraphItemCollection items = getOwnerParagraph().getItems();
							int oldFieldIndex = Index;
							updateFieldCode(newFieldCode);
							TableOfContent toc = new TableOfContent(m_doc, getFormattingString());
							m_doc.getTOC().add(toc.getTOCField(), toc);
							items.remove(this);
							items.insert(oldFieldIndex, toc);
							if (resultFormat != null)
							{
								toc.setParagraphItemCharacterFormat(resultFormat);
							}
						}
						useNewField = false;
						break;
					default:
						// For other known types this object is kept and only its type, code and
						// format change.
						m_fieldType = fieldType;
						updateFieldCode(newFieldCode);
						if (resultFormat != null)
						{
							applyCharacterFormat(resultFormat);
						}
						useNewField = false;
						break;
				}
				if (useNewField && newField != null)
				{
					// change pointers
					ParagraphItemCollection items = getOwnerParagraph().getItems();
					int oldFieldIndex = Index;
					// The new field takes the old one's slot in the inner list, keeping the same
					// separator and end marks.
					items.removeFromInnerList(oldFieldIndex);
					items.insertToInnerList(oldFieldIndex, newField);
					newField.setOwner(getOwnerParagraph());
					newField.setFieldSeparator(getFieldSeparator());
					newField.setFieldEnd(getFieldEnd());
					if (newField.getFieldEnd() != null)
					{
						newField.removePreviousFieldCode();
					}
					newField.m_fieldType = fieldType;
					// and then field text
					WTextRange fieldRange = new WTextRange(m_doc);
					fieldRange.setText(newFieldCode);
					fieldRange.applyCharacterFormat(newField.getCharacterFormat());
					// The field code text goes right after the new field, at oldFieldIndex + 1.
					items.insert(oldFieldIndex + 1, fieldRange);
					newField.updateFieldCode(newFieldCode);
					if (resultFormat != null)
					{
						newField.applyCharacterFormat(resultFormat);
					}
					else if (getCharacterFormat() != null)
					{
						newField.applyCharacterFormat(getCharacterFormat());
					}
					// The document field list keeps its order because the new field replaces the
					// old one at the same index. A field absent from that list is not added.
					int index = getDocument().getFields().getInnerList().indexOf(this);
					if (index != -1)
					{
						getDocument().getFields().getInnerList().removeAt(index);
						getDocument().getFields().getInnerList().insert(index, newField);
					}
				}
			}
			else
			{
				// An unresolved type is only recorded. The items in the paragraph are not touched.
				m_fieldType = fieldType;
			}
		}
	}

	WField createFieldByType(String fieldCode, FieldType fieldType) throws Exception
	{
		WField field = null;
		if (fieldType.getEnumValue() == FieldType.FieldUnknown.getEnumValue())
		{
			String typeCode = StringSupport.trim(fieldCode);
			fieldType = FieldTypeDefiner.getFieldType(typeCode);
		}
		switch (fieldType.toString())
		{
			case "FieldMergeField":
				field = new WMergeField(getDocument());
				break;
			case "FieldSequence":
				field = new WSeqField(getDocument());
				break;
			case "FieldEmbed":
				field = new WEmbedField(getDocument());
				break;
			case "FieldFormCheckBox":
			{
				field = new WCheckBox(getDocument());
				// setTriggerElement updates the boxed value, so the result must be written back to
				// the document flag or the change is lost.
				RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_1));
				getDocument().setTriggerElement(m_supportedElementFlag_1_ref, 9);
				getDocument().m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
				break;
			}
			case "FieldFormTextInput":
			{
				field = new WTextFormField(getDocument());
				RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_2));
				getDocument().setTriggerElement(m_supportedElementFlag_2_ref, 14);
				getDocument().m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
				break;
			}
			case "FieldFormDropDown":
			{
				field = new WDropDownFormField(getDocument());
				RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_1));
				getDocument().setTriggerElement(m_supportedElementFlag_1_ref, 15);
				getDocument().m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
				break;
			}
			case "FieldIf":
				field = new WIfField(getDocument());
				break;
			case "FieldOCX":
				field = new WControlField(getDocument());
				break;
			default:
				// field is always null on this path, so any type not listed above gets a plain
				// WField.
				if (!(field instanceof WField))
				{
					field = new WField(getDocument());
				}
				break;
		}
		if (field instanceof WFormField)
		{
			ObjectSupport.instanceOf(field, WFormField.class).setHasFFData(false);
		}
		field.setFieldType(fieldType);
		RefSupport<Integer> m_supportedElementFlag_1_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_1));
		getDocument().setTriggerElement(m_supportedElementFlag_1_ref, 18);
		getDocument().m_supportedElementFlag_1 = m_supportedElementFlag_1_ref.getValue().intValue();
		return field;
	}

	public boolean isFormField() throws Exception
	{
		FieldType fldType = getFieldType();
		if (fldType.getEnumValue() != FieldType.FieldFormCheckBox.getEnumValue()
				&& fldType.getEnumValue() != FieldType.FieldFormDropDown.getEnumValue()
				&& fldType.getEnumValue() != FieldType.FieldFormTextInput.getEnumValue())
		{
			return false;
		}
		return true;
	}

	/** 
	    Removes the text ranges of the field code, up to the separator or end mark.
	    
	*/
	void removeFieldCodeItems() throws Exception
	{
		setIsFieldRangeUpdated(false);
		if (getRange().getItems().getCount() == 0)
		{
			updateFieldRange();
		}
		WFieldMark mark = getFieldSeparator() == null ? getFieldEnd() : getFieldSeparator();
		for (int i = 0; i < getRange().getItems().getCount(); i++)
		{
			Entity entity = ObjectSupport.instanceOf(getRange().getItems().get(i), Entity.class);
			if (entity == mark)
			{
				break;
			}
			if (entity instanceof WTextRange)
			{
				// Only text ranges are removed. Other items before the mark stay in the paragraph.
				entity.removeSelf();
			}
		}
		getRange().getItems().clear();
		setIsFieldRangeUpdated(false);
	}

	private String findFieldResult() throws Exception
	{
		if (getFieldSeparator() == null)
		{
			return "";
		}
		setIsFieldRangeUpdated(false);
		if (getRange().getItems().getCount() == 0)
		{
			updateFieldRange();
		}
		String resultText = "";
		setIsFieldSeparator(false);
		int startIndex = 0;
		// Same paragraph: the result starts right after the separator within the range.
		if (getOwnerParagraph() == getFieldSeparator().getOwnerParagraph())
		{
			startIndex = getRange().getItems().indexOf(getFieldSeparator()) + 1;
		}
		else if (getFieldSeparator().getOwnerParagraph() != null)
		{
			WParagraph sepOwner = getFieldSeparator().getOwnerParagraph();
			// Separator in another paragraph: its items after the separator are read first. If the
			// end mark is there too, the result ends there.
			for (int index = getFieldSeparator().Index + 1; index < sepOwner.getItems().getCount(); index++)
			{
				if (sepOwner.getItems().get(index) == getFieldEnd())
				{
					// The range is cleared on every return path so the next call rebuilds it.
					getRange().getItems().clear();
					setIsFieldRangeUpdated(false);
					return resultText;
				}
				resultText = StringSupport.concat(resultText,
						updateTextForParagraphItem(ObjectSupport.instanceOf(sepOwner.getItems().get(index),
						Entity.class), false));
			}
			startIndex = getRange().getItems().indexOf(sepOwner) + 1;
		}
		for (int index = startIndex; index < getRange().getItems().getCount(); index++)
		{
			// In the end mark's paragraph, only the items before the end mark belong to the
			// result.
			if (index == getRange().getItems().getCount() - 1 && getRange().getItems().get(index) instanceof WParagraph
					&& getRange().getItems().get(index) == getFieldEnd().getOwnerParagraph())
			{
				// last paragraph: take its items up to the field end
				WParagraph endOwner = getFieldEnd().getOwnerParagraph();
				int i = 0;
				for (; i < endOwner.getItems().getCount() && endOwner.getItems().get(i) != getFieldEnd(); i++)
				{
					resultText = StringSupport.concat(resultText,
							updateTextForParagraphItem(ObjectSupport.instanceOf(endOwner.getItems().get(i),
							Entity.class), false));
				}
			}
			else if (getRange().getItems().get(index) instanceof ParagraphItem)
			{
				resultText = StringSupport.concat(resultText,
						updateTextForParagraphItem(ObjectSupport.instanceOf(getRange().getItems().get(index),
						Entity.class), false));
			}
			else
			{
				resultText = StringSupport.concat(resultText,
						updateTextForTextBodyItem(ObjectSupport.instanceOf(getRange().getItems().get(index),
						Entity.class), false));
			}
		}
		getRange().getItems().clear();
		setIsFieldRangeUpdated(false);
		return resultText;
	}

	void replaceAsTOCField() throws Exception
	{
		if (!getDocument().getTOC().containsKey(this))
		{
			// Any nested TOC is turned back into its field before this field becomes a TOC.
			if (getDocument().getTOC().getCount() > 0)
			{
				removeNestedTOCFields();
			}
			RefSupport<Integer> m_supportedElementFlag_2_ref = new RefSupport<>(Integer.valueOf(getDocument().m_supportedElementFlag_2));
			getDocument().setTriggerElement(m_supportedElementFlag_2_ref, 15);
			getDocument().m_supportedElementFlag_2 = m_supportedElementFlag_2_ref.getValue().intValue();
			String fieldCode = getFieldCodeForUnknownFieldType();
			updateFieldCode(fieldCode);
			WField field = this;
			WParagraph paragraph = getOwnerParagraph();
			boolean oldValue = getDocument().getIsSkipFieldDetach();
			TableOfContent toc = new TableOfContent(getDocument(), getFormattingString());
			toc.getTOCField().setFieldSeparator(getFieldSeparator());
			toc.getTOCField().setFieldEnd(getFieldEnd());
			getDocument().getTOC().add(field, toc);
			// keep the field attached while it is replaced by the TOC
			getDocument().setIsSkipFieldDetach(true);
			paragraph.getItems().remove(field);
			getDocument().setIsSkipFieldDetach(oldValue);
			paragraph.getItems().insert(Index, toc);
		}
	}

	private void removeNestedTOCFields() throws Exception
	{
		setIsFieldRangeUpdated(false);
		if (getRange().getItems().getCount() == 0)
		{
			updateFieldRange();
		}
		int i = 0;
		while (i < getRange().getItems().getCount())
		{
			if (!(getRange().getItems().get(i) instanceof TableOfContent))
			{
				i++;
				continue;
			}
			TableOfContent toc = ObjectSupport.instanceOf(getRange().getItems().get(i),
					TableOfContent.class);
			WField keyField = toc.findKey();
			if (keyField != null)
			{
				getDocument().getTOC().remove(keyField);
				WParagraph paragraph = toc.getOwnerParagraph();
				// The key field goes in at the TOC's index before the TOC is removed, so it takes
				// the TOC's place.
				paragraph.getItems().insert(toc.Index, keyField);
				paragraph.getItems().remove(toc);
			}
			// Only the first TOC in the range is handled, even when it has no key field.
			break;
		}
		getRange().getItems().clear();
		setIsFieldRangeUpdated(false);
	}

	WField replaceValidField() throws Exception
	{
		ParagraphItemCollection pItems = getOwnerParagraph().getItems();
		// Inside an inline content control, the field's index refers to the control's items.
		if (getOwner() instanceof InlineContentControl)
		{
			pItems = ObjectSupport.instanceOf(getOwner(), InlineContentControl.class)
					.getParagraphItems();
		}
		int oldFieldIndex = Index;
		// With an empty code, the type is resolved from the text only when the current type is
		// FieldUnknown.
		WField parentField = createFieldByType("", getFieldType());
		parentField.setFieldSeparator(getFieldSeparator());
		parentField.setFieldEnd(getFieldEnd());
		WField oldField = ObjectSupport.instanceOf(pItems.get(oldFieldIndex), WField.class);
		int index = m_doc.getFields().getInnerList().indexOf(oldField);
		if (index != -1)
		{
			m_doc.getFields().getInnerList().removeAt(index);
		}
		pItems.removeFromInnerList(oldFieldIndex);
		pItems.insert(oldFieldIndex, parentField);
		if (oldField.getCharacterFormat() != null)
		{
			parentField.applyCharacterFormat(oldField.getCharacterFormat());
		}
		return parentField;
	}

	void setUnknownFieldType() throws Exception
	{
		WFieldMark fieldMark = getFieldSeparator() != null ? getFieldSeparator() : getFieldEnd();
		// Nothing happens without an end mark or an owner paragraph.
		if (getFieldEnd() != null && getOwnerParagraph() != null)
		{
			ParagraphItemCollection pItemCollection = getOwnerParagraph().getItems();
			if (getOwner() instanceof InlineContentControl)
			{
				pItemCollection = (ObjectSupport.instanceOf(getOwner(),
						InlineContentControl.class)).getParagraphItems();
			}
			setIsFieldSeparator(false);
			String fieldCode = "";
			for (int i = Index + 1; i < pItemCollection.getCount(); i++)
			{
				ParagraphItem pItem = pItemCollection.get(i);
				// A field met after the first item may end the scan early when the code gathered
				// so far resolves a type. The first item is never treated this way.
				if (i > Index + 1 && pItem instanceof WField && updateFieldType(fieldCode))
				{
					setIsFieldSeparator(false);
					return;
				}
				fieldCode = StringSupport.concat(fieldCode, updateTextForParagraphItem(pItem, false));
				if (pItem == fieldMark)
				{
					updateFieldType(fieldCode);
					setIsFieldSeparator(false);
					return;
				}
			}
			// field code continues in the following paragraphs
			if (getOwnerParagraph() != fieldMark.getOwnerParagraph())
			{
				fieldCode = updateTextBodyFieldCode(getOwnerParagraph().getOwnerTextBody(),
						fieldMark.getOwnerParagraph(), getOwnerParagraph().Index + 1, fieldCode);
			}
			updateFieldType(fieldCode);
			setIsFieldSeparator(false);
			return;
		}
	}

	/** 
	    Adds a space before or after the merge field text inside an IF field code
	    when the text is not separated from a comparison operator.
	    
	*/
	void enusreSpaceInResultText(WMergeField mergeField, String resultText, String textBefore, String textAfter)
			throws Exception
	{
		String fieldCodePrefix = StringSupport.trimStart(updateNestedFieldCode(false, mergeField));
		fieldCodePrefix = removeText(fieldCodePrefix, "if", false);
		char[] separators = {' ', '\u00a0', '"'};
		ListSupport<String> operators = new ListSupport<>(String.class, new String[]{"<=", ">=", "<>", "=", "<", ">"});
		boolean isOperatorReached = false;
		if (ObjectSupport.equals(fieldCodePrefix, ""))
		{
			mergeField.setTextBefore(StringSupport.concat(" ", textBefore));
		}
		else
		{
			String fieldCodePrefix1 = StringSupport.trimEnd(fieldCodePrefix, separators);
			if (fieldCodePrefix.length() == fieldCodePrefix1.length())
			{
				// The first comparison operator in the prefix decides the leading space. With no
				// trailing separator, a prefix whose tail from that index is exactly an operator
				// (e.g. "x=") gets a space before the merge text. Any operator found here ends the
				// method, so the trailing check below never runs.
				ListSupport<Integer> operatorIndex = getOperatorIndex(operators, fieldCodePrefix1);
				if (isOperatorReached = operatorIndex.getCount() > 0)
				{
					fieldCodePrefix1 = fieldCodePrefix1.substring(operatorIndex.get(0).intValue());
					if (operators.contains(fieldCodePrefix1))
					{
						mergeField.setTextBefore(StringSupport.concat(" ", textBefore));
					}
				}
			}
			else
			{
				ListSupport<Integer> operatorIndex = getOperatorIndex(operators, fieldCodePrefix1);
				isOperatorReached = operatorIndex.getCount() > 0;
			}
		}
		if (isOperatorReached)
		{
			return;
		}
		String fieldCode = StringSupport.trimStart(updateNestedFieldCode(false, null));
		fieldCode = removeText(fieldCode, "if", false);
		// Drops the prefix already examined and any separators after it, so the check below sees
		// only the text from the merge field onward.
		fieldCode = StringSupport.trimStart(StringSupport.remove(fieldCode, 0, fieldCodePrefix.length()), separators);
		if (StringSupport.startsWith(fieldCode, mergeField.getText()))
		{
			fieldCode = StringSupport.remove(fieldCode, 0, mergeField.getText().length());
		}
		String fieldCode1 = StringSupport.trimStart(fieldCode, separators);
		if (fieldCode.length() == fieldCode1.length())
		{
			ListSupport<Integer> operatorIndex = getOperatorIndex(operators, fieldCode1);
			if (operatorIndex.getCount() > 0)
			{
				// Removing from the first operator index leaves an empty string only when that
				// index is 0, i.e. the text right after the merge field starts with an operator,
				// as in "=5". Only then is a trailing space added.
				fieldCode1 = StringSupport.remove(fieldCode1, operatorIndex.get(0).intValue());
				if (ObjectSupport.equals(fieldCode1, ""))
				{
					mergeField.setTextAfter(StringSupport.concat(textAfter, " "));
				}
			}
		}
	}

	private String updateTextBodyFieldCode(WTextBody tBody, WParagraph endParagraph, int startIndex, String code)
			throws Exception
	{
		for (int i = startIndex; i < tBody.getItems().getCount(); i++)
		{
			Entity item = tBody.getItems().get(i);
			if (item instanceof BlockContentControl)
			{
				// Only the control at startIndex is entered at startIndex. Later controls are read
				// from their first item.
				code = updateTextBodyFieldCode((ObjectSupport.instanceOf(item,
						BlockContentControl.class)).getTextBody(), endParagraph, i == startIndex ? startIndex : 0, code);
			}
			else
			{
				code = StringSupport.concat(code, updateTextForTextBodyItem(item, false));
			}
			// The end paragraph's text is included before returning.
			if (item == endParagraph)
			{
				return code;
			}
		}
		return code;
	}
		/** 
		 * Update the FieldType prop from its field code
		 */
		private boolean updateFieldType(String fieldCode) throws Exception {
			// An unrecognized code leaves the current field type unchanged and returns false.
			FieldType fType = FieldTypeDefiner.getFieldType(fieldCode);
			if (fType.getEnumValue() != FieldType.FieldUnknown.getEnumValue()) {
				setFieldType(fType);
				return true;
			}
			return false;
		}

		/**
		 * Remove Previous or last inserted Field code.
		 */
		void removePreviousFieldCode() throws Exception {
			if (!(this.getOwner() instanceof WParagraph))
				return;
			WFieldMark fieldmark = (this.getFieldSeparator() == null) ? this.getFieldEnd() : this.getFieldSeparator();
			if (fieldmark != null && fieldmark.getOwner() instanceof WParagraph) {
				// A field end or separator right after the start means there is no code to remove.
				if (getNextSibling() instanceof WFieldMark && (ObjectSupport.instanceOf(getNextSibling(), WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue() || ObjectSupport.instanceOf(getNextSibling(), WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()))
					return;
				WParagraph startParagraph = getOwnerParagraph();
				WParagraph endParagraph = fieldmark.getOwnerParagraph();
				// A temporary bookmark and the navigator are used only when both paragraphs reach
				// a section. Otherwise only content within a single paragraph is removed.
				if (startParagraph.getOwnerTextBody() != null && getSection(startParagraph.getOwnerTextBody()) != null && endParagraph.getOwnerTextBody() != null && getSection(endParagraph.getOwnerTextBody()) != null) {
					// The bookmark starts right after this field start, so deleting its content
					// keeps the field start and removes only what follows it.
					int nextItemIndex = getIndexInOwnerCollection() + 1;
					BookmarkStart bookmarkStart = new BookmarkStart(m_doc, "_FieldBookmark");
					BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, "_FieldBookmark");
					startParagraph.getItems().insert(nextItemIndex, bookmarkStart);
					ensureBookmarkStart(bookmarkStart);
					// The end index is read after the start bookmark is inserted, because that
					// insert shifts the mark when both sit in one paragraph. Inserting at the
					// mark's own index puts the bookmark end just before it, so the mark is kept.
					int endIndex = fieldmark.getIndexInOwnerCollection();
					endParagraph.getItems().insert(endIndex, bookmarkEnd);
					ensureBookmarkStart(bookmarkEnd);
					BookmarksNavigator navigator = new BookmarksNavigator(m_doc);
					navigator.moveToBookmark("_FieldBookmark");
					navigator.setRemoveEmptyParagraph(false);
					// Field detaching is skipped only while the bookmark content is deleted.
					this.getDocument().setIsSkipFieldDetach(true);
					navigator.deleteBookmarkContent(false);
					this.getDocument().setIsSkipFieldDetach(false);
					// The temporary bookmark items are removed only if they are still present
					// after the deletion.
					if (startParagraph.getItems().contains(bookmarkStart))
						startParagraph.getItems().remove(bookmarkStart);
					if (endParagraph.getItems().contains(bookmarkEnd))
						endParagraph.getItems().remove(bookmarkEnd);
				} else if (startParagraph == endParagraph) {
					int startindex = getIndexInOwnerCollection() + 1;
					int endindex = fieldmark.getIndexInOwnerCollection();
					// Each removal at startindex shifts the later items left, so the loop deletes
					// endindex - startindex items. For example, a field at 2 with its mark at 6
					// removes the items that were at 3, 4 and 5, and stops early if the paragraph
					// runs short.
					for (int loopcount = startindex; loopcount < endindex && startindex < startParagraph.getChildEntities().getCount(); loopcount++)
						startParagraph.getChildEntities().removeFromInnerList(startindex);
				}
				setIsFieldRangeUpdated(false);
			}
		}
		/** 
		 * Get Section Entity for the given text body
		 */
		private Entity getSection(Entity entity) throws Exception {
			// Walks up the owners and returns null when no section is found.
			while (!(entity instanceof WSection)) {
				entity = entity.getOwner();
				if (entity == null)
					break;
			}
			return entity;
		}

		/**
		 * Ensures that startbookmark is present in linked list
		 */
		void ensureBookmarkStart(BookmarkStart bookmarkStart) throws Exception {
			if (m_doc.getBookmarks().findByName(bookmarkStart.getName()) == null)
				m_doc.getBookmarks().attachBookmarkStart(bookmarkStart);
		}

		/**
		 * Ensures that endbookmark is present in linked list
		 */
		void ensureBookmarkStart(BookmarkEnd bookmarkEnd) throws Exception {
			Bookmark bookmark = m_doc.getBookmarks().findByName(bookmarkEnd.getName());
			if (bookmark != null && bookmark.getBookmarkEnd() == null)
				m_doc.getBookmarks().attachBookmarkEnd(bookmarkEnd);
		}

		/**
		 * Gets the character formatting of the field result.
		 */
		ListSupport<WCharacterFormat> getResultCharacterFormatting() throws Exception {
			ListSupport<WCharacterFormat> characterFormats = new ListSupport<WCharacterFormat>(WCharacterFormat.class);
			if ((this.getDocument().getSettings().getMaintainFormattingOnFieldUpdate() || getFormattingString().toUpperCase().contains("\\* MERGEFORMAT"))
					&& this.getFieldSeparator() != null && this.getFieldSeparator().getNextSibling() != null
					&& this.getFieldSeparator().getNextSibling() != this.getFieldEnd()){
				int index = getRange().getItems().indexOf(getFieldSeparator().getNextSibling());
				// If the first result item is not itself in the range, its owner paragraph is
				// searched for instead.
				if (index == -1 && getFieldSeparator().getNextSibling().getOwner() != null) {
					index = getRange().getItems().indexOf(getFieldSeparator().getNextSibling().getOwner());
				}
				ListSupport<Object> items = new ListSupport<Object>(Object.class);
				if (index != -1) {
					for (int i = index; i < getRange().getItems().getCount(); i++) {
						Object item = getRange().getItems().get(i);
						if (item instanceof Entity && ObjectSupport.instanceOf(item, Entity.class).equals(getFieldEnd())) {
							break;
						}
						items.add(item);
					}
				}
				// With zero or one collected item, the format of the first item after the
				// separator is used, and that item must be a ParagraphItem.
				if (items.getCount() > 1) {
					RefSupport<ListSupport<WCharacterFormat>> characterFormatsRef = new RefSupport<ListSupport<WCharacterFormat>>(characterFormats);
					updateRangeCharacterFormats(items, characterFormatsRef, false);
					characterFormats = characterFormatsRef.getValue();
				} else {
					characterFormats.add(ObjectSupport.instanceOf(getFieldSeparator().getNextSibling(), ParagraphItem.class).getParaItemCharFormat());
				}
			} else if (!ObjectSupport.equals(StringSupport.trim(this.getInternalFieldCode()), "")) {
				characterFormats.add(this.getCharacterFormat());
			} else {
				RefSupport<ListSupport<WCharacterFormat>> characterFormatsRef = new RefSupport<ListSupport<WCharacterFormat>>(characterFormats);
				updateRangeCharacterFormats(this.getRange().getItems(), characterFormatsRef, true);
				characterFormats = characterFormatsRef.getValue();
			}
			return characterFormats;
		}
		/**
		 * Updates the match textrange caharcter formats
		 */
		private void updateRangeCharacterFormats(ListSupport<Object> items, RefSupport<ListSupport<WCharacterFormat>> characterFormats, boolean isNotMergeFormat) throws Exception {
			for (int i = 0; i < items.getCount(); i++) {
				Entity entity = (Entity)((items.get(i) instanceof Entity) ? items.get(i) : null);
				int count = 0;
				if (entity instanceof ParagraphItem && entity.getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue()) {
					WTextRange textRange = (WTextRange)entity;
					RefSupport<Integer> countRef = new RefSupport<Integer>(count);
					WCharacterFormat resultFormatting = getResultCharFormatFromRange(textRange, i, countRef);
					count = countRef.getValue();
					if (resultFormatting != null) {
						// Without merge formatting, only the first qualifying text range's format
						// is kept. Otherwise a format is repeated once per counted segment, but
						// only for the first item or a range with at least two segments.
						if (isNotMergeFormat) {
							characterFormats.getValue().add(resultFormatting);
							break;
						} else if (count >= 2 || i == 0) {
							for (; count > 0; count--)
								characterFormats.getValue().add(resultFormatting);
						}
					}
				} else if (entity instanceof WParagraph) {
					for (int j = 0; j < ObjectSupport.instanceOf(entity, WParagraph.class).getChildEntities().getCount(); j++) {
						Entity childEntity = ObjectSupport.instanceOf(entity, WParagraph.class).getChildEntities().get(j);
						if (childEntity instanceof ParagraphItem && childEntity.getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue()) {
							WTextRange textRange = (WTextRange)childEntity;
							RefSupport<Integer> countRef = new RefSupport<Integer>(count);
							WCharacterFormat resultFormatting = getResultCharFormatFromRange(textRange, i, countRef);
							count = countRef.getValue();
							if (resultFormatting != null) {
								if (isNotMergeFormat) {
									characterFormats.getValue().add(resultFormatting);
									// This break leaves only the child loop, so the outer loop can
									// still add formats from later items.
									break;
								} else if (count >= 2 || i == 0) {
									for (; count > 0; count--)
										characterFormats.getValue().add(resultFormatting);
								}
							}
						}
					}
				} else  {
					// Without merge formatting, scanning stops at the first item that is neither a
					// text range nor a paragraph.
					if (isNotMergeFormat) {
						break;
					}
				}
			}
		}
		/** 
		 * Get the character format from the given range
		 */
		private WCharacterFormat getResultCharFormatFromRange(WTextRange textRange, int i, RefSupport<Integer> count) throws Exception {
			char[] splitter = new char [] { ' ', ',', '.', '/', '-', ':', '\t', '\u00AB', '\u00BB' };
			String text = textRange.getText();
			// && binds tighter than ||, so the first item (i == 0) always qualifies, even if it is
			// blank or only splitters.
			if (!ObjectSupport.equals(StringSupport.trim(text), "") && !ObjectSupport.equals(StringSupport.trim(text, splitter), "") || i == 0) {
				count.setValue(text.length());
				for (char splitterChar : splitter)
					text = StringSupport.replace(text, String.valueOf(splitterChar), "");
				// The count becomes the number of splitter characters plus one. For example,
				// "1/2/3" has length 5 and 3 without splitters, giving 5 - 3 + 1 = 3.
				count.setValue(count.getValue() - text.length() + 1);
				return textRange.getCharFormat();
			}
			return null;
		}

		/** 
		 * Get the picture paragraph item of Includepicture field.
		 */
		ParagraphItem getIncudePictureFieldResult() throws Exception {
			if (this.getFieldType().getEnumValue() == FieldType.FieldIncludePicture.getEnumValue() && this.getFieldSeparator() != null && this.getFieldSeparator().getOwner() instanceof WParagraph) {
				int index = (-1);
				if (this.getRange().getItems().contains(this.getFieldSeparator())) {
					index = this.getRange().getItems().indexOf(this.getFieldSeparator());
				} else if (this.getRange().getItems().contains(this.getFieldSeparator().getOwnerParagraph())) {
					index = this.getRange().getItems().indexOf(this.getFieldSeparator().getOwnerParagraph());
				} else {
					return null;
				}
				if (index != -1) {
					// The search is not bounded by the field end: the first picture found from the
					// separator onward is returned, whether direct or inside a paragraph.
					for (int i = index; i < this.getRange().getItems().getCount(); i++) {
						Entity item = (Entity)((this.getRange().getItems().get(i) instanceof Entity) ? this.getRange().getItems().get(i) : null);
						if (item instanceof WPicture) {
							return (ParagraphItem)((item instanceof WPicture) ? item : null);
						}
						if (item instanceof WParagraph) {
							for (Object pItemObj : ((WParagraph)((item instanceof WParagraph) ? item : null)).getChildEntities())
							{
								ParagraphItem pItem = (ParagraphItem)pItemObj;
								if (pItem instanceof WPicture)
									return (pItem);
							}
						}
					}
				}
				return null;
			}
			return null;
		}

		@Override
		public void update() throws Exception {
			this.setIsFieldRangeUpdated(false);
			switch (this.getFieldType().toString()) {
				case "FieldDate":
				case "FieldTime":
					// When date/time updating is disabled, the fixed maximum value is formatted
					// instead of the current time.
					LocalDateTime dateTime = WordDocument.getDisableDateTimeUpdating() ? DateTimeSupport.MAXVALUE : LocalDateTime.now();
					updateFieldResult(updateDateField(this.getFormattingString(), dateTime));
					break;
				case "FieldDocVariable":
					// Double quotes are stripped from the value to form the variable name. A
					// missing variable leaves the result unchanged.
					String value = m_doc.getVariables().get(StringSupport.replace(this.getFieldValue(), Character.toString((char)34), ""));
					if (value != null) {
						String numberFormat = "";
						RefSupport<String> numberFormatRef = new RefSupport<String>(numberFormat);
						removeMergeFormat(this.getFieldCode(), numberFormatRef);
						numberFormat = numberFormatRef.getValue();
						String resultText = value;
						if (!StringSupport.isNullOrEmpty(numberFormat))
							value = updateNumberFormat(resultText, numberFormat);
						else
							value = updateTextFormat(resultText);
						updateFieldResult(value);
					}
					break;
				case "FieldFormula":
					// Spaces are removed and the code is uppercased, so "= sum ( above )" also
					// matches. SUM(ABOVE) and MAX(ABOVE) results are left as they are.
					String fieldCode = StringSupport.replace(this.getFieldCode(), " ", "").toUpperCase();
					if (!StringSupport.startsWith(fieldCode,"=SUM(ABOVE)") && !StringSupport.startsWith(fieldCode,"=MAX(ABOVE)"))
						updateFormulaField();
					break;
				case "FieldCompare":
					updateCompareField();
					break;
				case "FieldIf":
					ObjectSupport.instanceOf(this, WIfField.class).updateIfField();
					break;
				case "FieldDocProperty":
					updateDocPropertyField();
					break;
				case "FieldSection":
					updateSectionField();
					break;
				case "FieldRef":
					updateRefField();
					break;
				case "FieldTitle":
					updateDocumentBuiltInProperties("Title");
					break;
				case "FieldSubject":
					updateDocumentBuiltInProperties("Subject");
					break;
				case "FieldAuthor":
					updateDocumentBuiltInProperties("Author");
					break;
				case "FieldComments":
					updateDocumentBuiltInProperties("Comments");
					break;
				case "FieldSet":
					updateSetFields(isNeedToUpdateSetField(this));
					break;
				case "FieldUnknown":
					updateUnknownField();
					break;
				default:
					break;
			}
			// The field is marked updated for every type, including those the switch ignores.
			if (!this.getIsUpdated())
				this.setIsUpdated(true);
		}

		private void updateUnknownField() throws Exception {
			String fieldCode = StringSupport.trim(this.getFieldCode());
			if (!ObjectSupport.equals(fieldCode, "")) {
				String[] fieldCodes = StringSupport.split(fieldCode, ' ');
				// The code is trimmed first, so the first token is never empty. It is used as a
				// bookmark name, and BIBLIOGRAPHY is skipped.
				String bookmarkName = fieldCodes[0];
				if (!ObjectSupport.equals(bookmarkName.toUpperCase(), "BIBLIOGRAPHY")) {
					Bookmark bookmark = this.getDocument().getBookmarks().findByName(bookmarkName);
					if (bookmark != null) {
						BookmarksNavigator bookmarkNavigator = new BookmarksNavigator(this.getDocument());
						bookmarkNavigator.moveToBookmark(bookmarkName);
						TextBodyPart part = bookmarkNavigator.getBookmarkContent();
						ListSupport<Entity> fieldResult = new ListSupport<Entity>(Entity.class);
						for (Object itemObj : part.getBodyItems())
						{
							TextBodyItem item = (TextBodyItem)itemObj;
							if (item instanceof WParagraph) {
								Entity nextItem = null;
								RefSupport<Entity> nextItemRef = new RefSupport<Entity>(nextItem);
								ListSupport<Entity> itemsToUpdate = getClonedParagraph(item, null, nextItemRef);
								nextItem = nextItemRef.getValue();
								// The first cloned paragraph contributes only its items, so they
								// join the field's paragraph. Later paragraphs and tables are
								// added whole.
								if (fieldResult.getCount() == 0 && ((itemsToUpdate.get(0) instanceof WParagraph))) {
									for (Object paraItemObj : ObjectSupport.instanceOf(itemsToUpdate.get(0), WParagraph.class).getItems())
									{
										ParagraphItem paraItem = (ParagraphItem)paraItemObj;
										fieldResult.add((Entity)paraItem);
									}
								} else {
									for (Object paraItemObj : itemsToUpdate)
									{
										Entity paraItem = (Entity)paraItemObj;
										fieldResult.add(paraItem);
									}
								}
							} else if (item instanceof WTable) {
								fieldResult.add(getClonedTable(item));
							}
						}
						updateFieldResult(fieldResult);
					} else {
						// A code naming no existing bookmark gets this error text as its result.
						String fieldResult = "Error! Bookmark not defined.";
						updateFieldResult(fieldResult);
					}
				}
			}
		}

		private String getAutoNumFieldValue(WField field) throws Exception {
			String resultText = "";
			// Only an AUTONUM field without a separator gets a value; any other field gets "".
			if (field.getFieldSeparator() == null && field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue()) {
				if (field.getOwnerParagraph() != null) {
					// A paragraph in a text box, shape, header or footer gets "Main Document Only"
					// instead of a number.
					if (isInValidTextBody(field)) {
						resultText = this.updateTextFormat(this.getDocument().getFields().getAutoNumFieldResult(field));
						char splitChar = getSeperatorCode(field);
						resultText = StringSupport.concat(resultText, splitChar);
					} else {
						resultText = "Main Document Only";
					}
				} else {
					resultText = this.updateTextFormat(this.getDocument().getFields().getAutoNumFieldResult(field));
					char splitChar = getSeperatorCode(field);
					resultText = StringSupport.concat(resultText, splitChar);
				}
			}
			return resultText;
		}

		private char getSeperatorCode(WField field) throws Exception {
			char splitedChar = ' ';
			char[] splitedCharArray = new char[0];
			String fieldCode = field.getFieldCode();
			// The first character of the fifth token is used, for example 'E' from "A B C D E",
			// and '.' when there are fewer tokens.
			String[] splitedfieldcode = StringSupport.split(fieldCode, new char[] {' ' }, StringSplitOptions.RemoveEmptyEntries);
			if (Array.getLength(splitedfieldcode) > 4) {
				splitedCharArray = StringSupport.toCharArray(splitedfieldcode[4]);
				splitedChar = splitedCharArray[0];
			} else
				splitedChar = '.';
			return splitedChar;
		}

		private boolean isInValidTextBody(WField field) throws Exception {
			WParagraph paragraph = field.getOwnerParagraph();
			Entity entity = paragraph.getOwnerEntity();
			if (entity instanceof WTextBox || entity instanceof Shape)
				return false;
			else if (paragraph.isInHeaderFooter())
				return false;
			else
				return true;
		}

		void updateSetFields(boolean isNeedToUpdateSetField) throws Exception {
			if (isNeedToUpdateSetField) {
				String numberFormat = "";
				RefSupport<String> numberFormatRef = new RefSupport<String>(numberFormat);
				String fieldCode = removeMergeFormat(this.getFieldCode(), numberFormatRef);
				numberFormat = numberFormatRef.getValue();
				String[] splitedfieldcode = StringSupport.split(fieldCode, new char[] {' ' }, StringSplitOptions.RemoveEmptyEntries);
				// Only a code of exactly three tokens (name, bookmark, value) is handled. A value
				// that contains spaces yields more tokens and is skipped.
				if (Array.getLength(splitedfieldcode) == 3) {
					String bookMarkName = splitedfieldcode[1];
					String fieldValue = splitedfieldcode[2];
					// The result is set first, then any existing bookmark of that name is removed,
					// and a new one is wrapped around the result.
					updateFieldResult(fieldValue);
					removeBookMarksForSetFields(bookMarkName);
					updateBookMarkForSetFields(bookMarkName);
				}
			}
		}

		/**
		 * Returns false when this field lies in any IF field's range, so SET fields inside an IF
		 * are left to that IF.
		 */
		private boolean isNeedToUpdateSetField(WField wField) throws Exception {
			ListSupport<Object> list = m_doc.getFields().getInnerList();
			for (int i = 0; i < list.getCount(); i++)
				if (list.get(i) instanceof WIfField) {
					for (int j = 0; j < ObjectSupport.instanceOf(list.get(i), WIfField.class).getRange().getCount(); j++) {
						WIfField wIfField = ObjectSupport.instanceOf(list.get(i), WIfField.class);
						if (wIfField.getRange().getInnerList().get(j) == wField)
							return false;
					}
				}
			return true;
		}

		private void updateBookMarkForSetFields(String bkName) throws Exception {
			// The start goes right after the separator. The end index is read after that insert,
			// so the end lands just before the field end. Both marks must be in this paragraph.
			int fieldSeparatorNextIndex = this.getFieldSeparator().getIndexInOwnerCollection() + 1;
			WParagraph paragraph = this.getOwnerParagraph();
			BookmarkStart bookmarkStart = new BookmarkStart(m_doc, bkName);
			BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, bkName);
			paragraph.getChildEntities().insert(fieldSeparatorNextIndex, bookmarkStart);
			int fieldEndIndex = this.getFieldEnd().getIndexInOwnerCollection();
			paragraph.getChildEntities().insert(fieldEndIndex, bookmarkEnd);
		}

		private void removeBookMarksForSetFields(String bookMarkName) throws Exception {
			Bookmark bookmark = this.getDocument().getBookmarks().findByName(bookMarkName);
			if (bookmark != null)
				this.getDocument().getBookmarks().remove(bookmark);
		}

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
            if (getCharacterFormat().hasValue(WCharacterFormat.LocaleIdASCIIKey) || getCharacterFormat().getBaseFormat().hasValue(73)) {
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
        Entity entity = ObjectSupport.instanceOf(getOwnerBase(),Entity.class);
        
            int index = 1;
            while (!(entity instanceof WSection) && entity.getOwner() != null)
                entity = ObjectSupport.instanceOf(entity.getOwner(),Entity.class);
            if(entity!=null && entity instanceof WSection)
            index += ObjectSupport.instanceOf(entity, WSection.class).getIndexInOwnerCollection();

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
            text = getDocument().getCustomDocumentProperties().getCustomHash().get(fieldCode).getValue().toString();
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

	/**
	 * Applies each backslash-separated switch in order to the running text. For example, "\* ROMAN
	 * \* LOWER" first converts and then lowercases. The '*' switches change the format. An '@'
	 * switch parses the text as a date and reformats it. A later date-based ROMAN, HEX or ORDINAL
	 * converts the date only when an '@' switch came earlier.
	 */
	private String updateTextFormat(String text, String formattingString) throws Exception
    {
        String getNumber;
        String[] splittedString = StringSupport.split(StringSupport.trim(formattingString), new char[]{'\\'}, StringSplitOptions.RemoveEmptyEntries);

		LocalDateTime date = LocalDateTime.of(1, 1, 1, 0, 0);
		OutSupport<LocalDateTime> date_out = new OutSupport<LocalDateTime>(LocalDateTime.class);
		boolean isDate = DateTimeSupport.tryParse(text, date_out);
		date = date_out.getValue();
		boolean isNumber = false;
		boolean isDateSwitch = false;
		boolean isDateFormatUpdated = false;
		String dateFormat = "";
		// The number is always taken from the original text
		String resultText = text;
		// A fresh holder receives the date parsed for each '@' switch.
		date_out = new OutSupport<LocalDateTime>(LocalDateTime.class);
        for (int i = 0; i < Array.getLength(splittedString); i++)
		{

			String currValue=splittedString[i];
			if (currValue.length() > 0)
			{
				RefSupport<Boolean> isNumber_ref = new RefSupport<Boolean>(isNumber);
				// The number is re-read from the original text on every pass, so numeric switches
				// ignore changes made by earlier switches.
				getNumber = getNumber(resultText, isNumber_ref);
				isNumber = isNumber_ref.getValue();
				String clearedValue = clearStringFromOtherCharacters(currValue);
				clearedValue = StringSupport.trim(clearedValue).toUpperCase();
				switch (currValue.charAt(0))
				{
				case '*':
					switch (clearedValue == null ? "string_null_value" : clearedValue)
					{
					case "UPPER":
						text = text.toUpperCase();
						break;
					case "LOWER":
						text = text.toLowerCase();
						break;
					case "CAPS":
                        // The limit of -1 keeps empty entries, so runs of spaces survive. For
                        // example, "hello  world" becomes "Hello  World". The trailing space added
                        // after the last word is trimmed below.
                        String[] words = text.toLowerCase().split(StringSupport.charAltsToRegex(new char[]  {' '}),-1);
                        text = "";
                        for (int j = 0; j<Array.getLength(words);j++)
                        {
                            String word = words[j];
                            if (!ObjectSupport.equals(word,""))
                            {
                                String first = String.valueOf(word.charAt(0)).toUpperCase();
                                word = StringSupport.remove(word, 0, 1);
                                text = StringSupport.concat(text, StringSupport.concat(first,word));
                            }
                            text = StringSupport.concat(text, " ");
                        }
                        text = StringSupport.trimEnd(text);
						break;
					case "FIRSTCAP":
                        WMergeField field = ObjectSupport.instanceOf(this,WMergeField.class);
                        // For a merge field with text before it, the first letter found in that
                        // prefix is capitalized, and the field text itself is left as it is.
                        if (field != null && !StringSupport.isNullOrEmpty(field.getTextBefore()))
                        {
                            String textBefore = field.getTextBefore();


                            if (Character.isLetter(textBefore.charAt(0)))
                            {
                                field.setTextBefore(StringSupport.concat(Character.toUpperCase(textBefore.charAt(0)),textBefore.substring(1)));
                            }
                            else
                            {
                                int index = 0;
                                while (index < textBefore.length() && !Character.isLetter(textBefore.charAt(index)))
                                    index++;
                                if (index == textBefore.length())
                                {
                                    //if first character of text is a letter, it is set in uppercase as the text before
                                    if (!ObjectSupport.equals(text,"") && (Character.isLetter(text.charAt(0))))
                                        field.setTextBefore(StringSupport.concat(Character.toUpperCase(text.charAt(0)),text.substring(1)));
                                }
                                else
                                {
                                	field.setTextBefore(StringSupport.concat(StringSupport.concat(StringSupport.subString(textBefore,0, index),Character.toUpperCase(textBefore.charAt(index))),textBefore.substring(index + 1)));

                                }
                            }

                        }
                        else
                        {
                            if (!ObjectSupport.equals(text,""))
                            {
                                String first = String.valueOf(text.charAt(0)).toUpperCase();
                                text = StringSupport.remove(text, 0, 1);
                                text = StringSupport.concat(first,text);
                            }
                        }
						break;
					case "ROMAN":
						if (isNumber && !isDate)
						{
							text = getDocument().getAsRoman(ConvertSupport.toInt32(getNumber));
							// Whitespace is removed first, so "* roman" becomes "*roman".
							// Character 1 is then the first letter of the keyword, and a lowercase
							// 'r' gives a lowercase numeral.
							if (Pattern.compile(MatchSupport.trimPattern("\\s+")).matcher(currValue).replaceAll("").charAt(1) == 'r')
								text = text.toLowerCase();
						}
						else if (isDate && !isDateFormatUpdated)
						{
							// isDateFormatUpdated limits the date conversion to one switch.
							// Without an earlier '@' switch, a date gives an empty result.
							if (isDateSwitch)
							{
								isDateFormatUpdated = true;
								text = getDateValue(dateFormat, date);
								text = getDocument().getAsRoman(ConvertSupport.toInt32(text));

							}
							else
								text = "";
						}
						break;

					case "ALPHABETIC":
						if (isNumber && !isDate)
						{
							text = getDocument().getAsLetter(ConvertSupport.toInt32(getNumber));
							if (Pattern.compile(MatchSupport.trimPattern("\\s+")).matcher(currValue).replaceAll("").charAt(1) == 'a')
								text = text.toLowerCase();
						}
						else if (isDate && !isDateFormatUpdated)
						{
							if (isDateSwitch)
							{
								// This returns at once, so any switches after this one are not
								// applied.
								return "Error! Number cannot be represented in specified format.";
							}
							else
								text = "";
						}
						break;
					case "HEX":
						if (isNumber && !isDate)
						{
							// The "X" format gives uppercase hex, so 255 becomes "FF".
							text = Int32Support.toString(ConvertSupport.toInt32(getNumber), "X");
						}
						else if (isDate && !isDateFormatUpdated)
						{
							if (isDateSwitch)
							{
								isDateFormatUpdated = true;
								text = getDateValue(dateFormat, date);
								text = Int32Support.toString(ConvertSupport.toInt32(text), "X");
							}
							else
								text = "0";
						}
						break;
					case "ORDINAL":
						if (isNumber && !isDate)
						{
							text = getOrdinalstring(true, getNumber);
						}
						else if (isDate && !isDateFormatUpdated)
						{
							if (isDateSwitch)
							{
								isDateFormatUpdated = true;
								text = getDateValue(dateFormat, date);
								text = getOrdinalstring(true, text);
							}
							else
								text = "0TH";
						}
						break;
					case "CARDTEXT":
						if (isNumber && !isDate)
						{
							text = getCardTextString(true, getNumber);
						}

						break;
					case "ORDTEXT":
						if (isNumber && !isDate)
						{
							text = getOrdTextString(true, getNumber);
						}

						break;
					case "DOLLARTEXT":
						if (isNumber && !isDate)
						{
							text = getCardTextString(true, getNumber);
							double val = DoubleSupport.parse(getNumber);
                            // Subtracting the truncated value leaves only the fraction. For
                            // example, 12.5 leaves 0.5, which formats as ".50". Dropping the first
                            // character then gives "... and 50/100".
                            val -= (Double) DecimalSupport.truncate(ConvertSupport.toDecimal(val).doubleValue());
                            String floatValue = StringSupport.format("{0:#.00}", Double.valueOf(val));
                            text = StringSupport.concat(text, " and ");
                            text = StringSupport.concat(text, floatValue.substring(1));
                            text = StringSupport.concat(text, "/100");

						}

						break;
					default:
						break;
					}

					break;
				// A merge field with its own date format skips this switch. Text that does not
				// parse as a date also skips it and stays unchanged.
				case '@':
					if (this instanceof WMergeField && !ObjectSupport.equals(ObjectSupport.instanceOf(this, WMergeField.class).getDateFormat(),""))
						continue;
					if (DateTimeSupport.tryParse(text, date_out))
					{
						date = date_out.getValue();
						isDateSwitch = true;
					}
					else
					{
						date = date_out.getValue();
						continue;
					}

					dateFormat = parseSwitches(currValue, currValue.indexOf("@"));
					text = updateDateValue(dateFormat, date);


					break;
					default:
						break;
				}


			}

		}


		return text;

    }


	// To convert to the invariant culture format
	private String getNumberFormat(String numberFormat) throws Exception
	{
		// The invariant separators are "," for groups and "." for decimals. A group mark before
		// the decimal mark, as in "1,234.56", is returned unchanged. It is also unchanged when the
		// current culture uses the same separators.
		int groupIN = numberFormat
				.lastIndexOf(NumberFormatInfoSupport.getInvariantInfo().getCurrencyGroupSeparator());
		int decimalIN = numberFormat
				.lastIndexOf(NumberFormatInfoSupport.getInvariantInfo().getCurrencyDecimalSeparator());
		// Already invariant when the group separator occurs before the decimal separator
		// or when the current separators are the invariant ones.
		if (((groupIN > -1 && decimalIN > -1) && (groupIN < decimalIN))
				|| (ObjectSupport.equals(NumberFormatInfoSupport.getInvariantInfo().getCurrencyGroupSeparator(),
						NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator())
						&& ObjectSupport.equals(NumberFormatInfoSupport.getInvariantInfo().getCurrencyDecimalSeparator(),
								NumberFormatInfoSupport.getCurrentInfo().getCurrencyDecimalSeparator())))
			return numberFormat;
		// Match the spaces in the number format to the current group separator
		String tempNumberFormat = numberFormat;

		// A space or a non-breaking space in the format is switched to whichever one the current
		// culture groups with, so the lookup below finds it.
		if (ObjectSupport.equals(NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator(),
				ControlChar.NonBreakingSpace))
			tempNumberFormat = StringSupport.replace(numberFormat, ControlChar.Space, ControlChar.NonBreakingSpace);
		else if (ObjectSupport.equals(NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator(),
				ControlChar.Space))
			tempNumberFormat = StringSupport.replace(numberFormat, ControlChar.NonBreakingSpace, ControlChar.Space);

		groupIN = tempNumberFormat
				.lastIndexOf(NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator());
		decimalIN = tempNumberFormat
				.lastIndexOf(NumberFormatInfoSupport.getCurrentInfo().getCurrencyDecimalSeparator());
		if ((groupIN > -1 && decimalIN > -1) && (groupIN < decimalIN))
			return changeToInvariantFormat(tempNumberFormat);
		else if (decimalIN > -1)
			return changeToInvariantFormat(tempNumberFormat);
		else
			return numberFormat;

	}

	/**
	 * Scans from the right, so only the last current decimal separator becomes the invariant one.
	 * Group separators are converted only to the left of it. For example, with "," as the decimal
	 * and "." as the group separator, "1.234,56" becomes "1,234.56".
	 */
	private String changeToInvariantFormat(String tempNumberFormat) throws Exception
	{
		boolean isDecimalSeparatorTriggered = false;
		String invariantNumberFormat = "";
		for (int i = tempNumberFormat.length() - 1; i >= 0; i--)
		{
			String character =String.valueOf(tempNumberFormat.charAt(i));

			if (!isDecimalSeparatorTriggered && ObjectSupport.equals(character,
					NumberFormatInfoSupport.getCurrentInfo().getCurrencyDecimalSeparator()))
			{
				character = NumberFormatInfoSupport.getInvariantInfo().getCurrencyDecimalSeparator();
				isDecimalSeparatorTriggered = true;
			}
			else if (isDecimalSeparatorTriggered && ObjectSupport.equals(character,
					NumberFormatInfoSupport.getCurrentInfo().getCurrencyGroupSeparator()))
			{

				character = NumberFormatInfoSupport.getInvariantInfo().getCurrencyGroupSeparator();

			}
			invariantNumberFormat = StringSupport.concat(character, invariantNumberFormat);
		}
		tempNumberFormat = null;
		return invariantNumberFormat;
	}

	private void updateRefField() throws Exception
	{
		String[] splitedfieldcode = StringSupport.split(getInternalFieldCode(), new char[]
		{ ' ' }, StringSplitOptions.RemoveEmptyEntries);
		// Splitting drops empty entries, so a code with only the field name has no bookmark and
		// yields an error result.
		if (Array.getLength(splitedfieldcode) == 1)
		{
			this.updateFieldResult("Error! No bookmark name given.");
			return;
		}
		else
		{
			boolean isposition = false;
			ReferenceKind referencekind = ReferenceKind.ContentText;
			boolean isHiddenBkmk = false;
			RefSupport<Boolean> isHiddenBkmkRef = new RefSupport<Boolean>(isHiddenBkmk);
			BookmarkStart bkStart = this.getBookmarkOfCrossRefField(isHiddenBkmkRef);
			isHiddenBkmk = isHiddenBkmkRef.getValue();
			if (bkStart != null)
			{
				// Index 0 is the field name and index 1 is the bookmark name, so switches start at
				// index 2. A second "\p" turns the reference into above/below.
				for (int i = 2; i < Array.getLength(splitedfieldcode); i++)
				{
					switch (splitedfieldcode[i].toLowerCase())
					{
						case "\\p":
							if (isposition)
								referencekind = ReferenceKind.AboveBelow;
							isposition = true;
							break;
						case "\\n":
							referencekind = ReferenceKind.NumberNoContext ;
							break;
						case "\\r":
							referencekind = ReferenceKind.NumberRelativeContext ;
							break;
						case "\\w":
							referencekind = ReferenceKind.NumberFullContext;
							break;
						default:
							break;
					}
				}
				// Number references (\n, \r, \w) leave the current result untouched.
				if (referencekind.getEnumValue() == ReferenceKind.NumberRelativeContext.getEnumValue() || referencekind.getEnumValue() == ReferenceKind.NumberNoContext.getEnumValue() || referencekind.getEnumValue() == ReferenceKind.NumberFullContext.getEnumValue())
				{
					// Paragraph number references are left unchanged
				}
				else if ((referencekind.getEnumValue() == ReferenceKind.ContentText.getEnumValue() && !isposition) || (referencekind.getEnumValue() == ReferenceKind.ContentText.getEnumValue() && isposition || referencekind.getEnumValue() == ReferenceKind.AboveBelow.getEnumValue()) && !this.compareOwnerTextBody(bkStart))
				{
					BookmarksNavigator bknavigator = new BookmarksNavigator(this.getDocument());
					bknavigator.moveToBookmark(bkStart.getName());
					TextBodyPart bkTextBody = bknavigator.getBookmarkContent() ;
					ListSupport<Entity> fieldResult = new ListSupport<Entity>(Entity.class);
					for (Object itemObj : bkTextBody.getBodyItems())
					{
						TextBodyItem item = (TextBodyItem) itemObj;
						if (item instanceof WParagraph)
						{
							Entity nextItem = null;
							ListSupport<Entity> itemsToUpdate = getClonedParagraph(item, null, new RefSupport<Entity>(nextItem));
							// Only the items of the first copied paragraph are reformatted. Later
							// paragraphs and tables are added as they were cloned.
							if (fieldResult.getCount() == 0 && itemsToUpdate.get(0) instanceof WParagraph)
							{
								for (Object paraItemObj : ObjectSupport.instanceOf(itemsToUpdate.get(0),WParagraph.class).getItems())
								{
									ParagraphItem paraItem = (ParagraphItem) paraItemObj;
									// Number of items between the field separator and the field end
									int textRangeCount = (this.getFieldEnd().Index) -((this.getFieldSeparator()==null?this.Index:this.getFieldSeparator().Index)+1);
									if (ObjectSupport.instanceOf(itemsToUpdate.get(0),WParagraph.class).getItems().getCount() > 0 && textRangeCount == 1 && (getFormattingString().toUpperCase().contains("\\* MERGEFORMAT")) && paraItem instanceof WTextRange)
									{
										WCharacterFormat resultFormat = this.getCharacterFormatValue();
										// Property 106 is removed before the format is copied, so
										// the copied runs never receive it.
										if (resultFormat.hasValue(WCharacterFormat.SpecialKey))
										{
											resultFormat.getPropertiesHash().remove(Integer.valueOf(106));
										}
										ObjectSupport.instanceOf(paraItem,WTextRange.class).getCharacterFormat().importContainer(resultFormat);
										ObjectSupport.instanceOf(paraItem,WTextRange.class).getCharacterFormat().copyProperties(resultFormat);
										resultFormat = null;
									}
									else if (ObjectSupport.instanceOf(itemsToUpdate.get(0),WParagraph.class).getItems().getCount() > 0 
											&& textRangeCount > 1 && (getFormattingString().toUpperCase().contains("\\* MERGEFORMAT")) 
											&& paraItem instanceof WTextRange)
									{
										WCharacterFormat resultFormat = this.getCharacterFormatValue(paraItem.Index);
										if (resultFormat.hasValue(WCharacterFormat.SpecialKey))
										{
											resultFormat.getPropertiesHash().remove(Integer.valueOf(106));
										}
										ObjectSupport.instanceOf(paraItem, WTextRange.class).getCharacterFormat().importContainer(resultFormat);
										ObjectSupport.instanceOf(paraItem, WTextRange.class).getCharacterFormat().copyProperties(resultFormat);
										resultFormat = null;
									}
									fieldResult.add(paraItem);
								}
							}
							else
							{
								for (Object paraItemObj : itemsToUpdate)
								{
									Entity paraItem = (Entity) paraItemObj;
									fieldResult.add(paraItem);
								}
							}
						}
						else if (item instanceof WTable)
						{
							fieldResult.add(getClonedTable(item));
						}
					}
					this.updateFieldResult(fieldResult);
				}
				else if ((referencekind.getEnumValue() == ReferenceKind.ContentText.getEnumValue() && isposition || referencekind.getEnumValue() == ReferenceKind.AboveBelow.getEnumValue()) && this.compareOwnerTextBody(bkStart))
				{
					this.updateFieldResult(this.getPositionValue(bkStart));
				}
			}
			else if (!isHiddenBkmk)
			{
				this.updateFieldResult("Error! Reference source not found.");
			}
		}
	}

	/**
	 * True when the field and the bookmark lie in the same kind of story. That means both are in
	 * the main body, including table cells and block content controls but excluding headers and
	 * footers. It is also true when both are in headers or footers, both in footnotes, both in
	 * endnotes, both in shapes or text boxes, or both in comments. The bookmark must be a
	 * paragraph item.
	 */
	boolean compareOwnerTextBody(Entity bookmark) throws Exception
	{
		WTextBody bkStartOwnerTextBody = ObjectSupport.instanceOf(bookmark,ParagraphItem.class).getOwnerParagraph().getOwnerTextBody();
		WTextBody fieldOwnerTextBody = this.getOwnerParagraph().getOwnerTextBody();
		Entity bkStartOwnerEntity = ObjectSupport.instanceOf(bookmark,ParagraphItem.class).getOwnerParagraph().getOwnerEntity();
		Entity fieldOwnerEntity = this.getOwnerParagraph().getOwnerEntity();
		return (((this.getOwnerParagraph().getIsInCell() || fieldOwnerTextBody.getOwner() instanceof WSection) || fieldOwnerTextBody.getOwner() instanceof BlockContentControl) && !(fieldOwnerTextBody instanceof HeaderFooter)) && ((ObjectSupport.instanceOf(bookmark,ParagraphItem.class).getOwnerParagraph().getIsInCell() || bkStartOwnerTextBody.getOwner() instanceof WSection) || bkStartOwnerTextBody.getOwner() instanceof BlockContentControl) && !(bkStartOwnerTextBody instanceof HeaderFooter) || (fieldOwnerTextBody instanceof HeaderFooter && bkStartOwnerTextBody instanceof HeaderFooter) || (fieldOwnerTextBody.getOwner() instanceof WFootnote && ObjectSupport.instanceOf(fieldOwnerTextBody.getOwner() ,WFootnote.class).getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue() && bkStartOwnerTextBody.getOwner() instanceof WFootnote && ObjectSupport.instanceOf(bkStartOwnerTextBody.getOwner(),WFootnote.class).getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue()) || (fieldOwnerTextBody.getOwner() instanceof WFootnote && ObjectSupport.instanceOf(fieldOwnerTextBody.getOwner(),WFootnote.class).getFootnoteType().getEnumValue() == FootnoteType.Endnote.getEnumValue() && bkStartOwnerTextBody.getOwner() instanceof WFootnote && ObjectSupport.instanceOf(bkStartOwnerTextBody.getOwner(),WFootnote.class).getFootnoteType().getEnumValue() == FootnoteType.Endnote.getEnumValue()) || ((fieldOwnerEntity instanceof Shape || fieldOwnerEntity instanceof WTextBox) && (bkStartOwnerEntity instanceof Shape || bkStartOwnerEntity instanceof WTextBox)) || fieldOwnerTextBody.getOwner() instanceof WComment && bkStartOwnerTextBody.getOwner() instanceof WComment;
	}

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
        String index = StringSupport.concat(Int32Support.toString(entity.getIndexInOwnerCollection()), ";");
        Entity owner = entity.getOwner();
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
        WParagraph bkownerPara = bkStart.getOwnerParagraph();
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
        OutSupport<Integer> numberOut = new OutSupport<Integer>(Integer.class);
        // The text is returned whole only when it parses as an int. Otherwise the digits before
        // the first letter are used, so "12ab3" gives "12". When there are no such digits, as in
        // "abc", isNum stays false and the text comes back unchanged.
        isNum.setValue(Boolean.valueOf(Int32Support.tryParse(text, numberOut)));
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
                int tableStart = text.indexOf(TableStartMark);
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
        tableStart = text.getValue().indexOf(TableStartMark);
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

    //Collects the nested field text (field begin 0x13 to field end 0x15) that precedes the first quote.
    private String getTextInTable(RefSupport<String> text) throws Exception {
        String tableText = "";
        // Stops when no field begin is left or the first one lies after the first quote. With no
        // quote at all, indexOf gives -1 and nothing is collected.
        for (int tableStart = text.getValue().indexOf(TableStartMark); tableStart >= 0 && tableStart < text.getValue().indexOf("\"");
             tableStart = text.getValue().indexOf(TableStartMark)) {
            String txt = StringSupport.subString(text.getValue(), 0, text.getValue().indexOf(TableEndMark) + 1);
            tableText = StringSupport.concat(tableText, txt);
            // The consumed chunk is cut from the caller's text, which goes back through the
            // reference.
            text.setValue(text.getValue().substring(text.getValue().indexOf(TableEndMark) + 1));
            String[] splitedText = StringSupport.split(txt, TableStartMark);
            // Each extra field begin in the chunk opens a nested field whose end is still in the
            // text, so that many more field ends are taken. A chunk with two field begins splits
            // into three pieces, so one more field end is consumed.
            int nestedCount = Array.getLength(splitedText) - 2;
            while (nestedCount > 0) {
                tableText = StringSupport.concat(tableText,
                        StringSupport.subString(text.getValue(), 0, text.getValue().indexOf(TableEndMark) + 1));
                text.setValue(text.getValue().substring(text.getValue().indexOf(TableEndMark) + 1));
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
            // A zero value with no format is returned as it is.
            if (value == 0 && StringSupport.isNullOrEmpty(numberFormat)) {
                return text;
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
            // Each pass reduces the leftmost occurrence of the operator, so repeated uses of one
            // operator are folded from the left end of the list onward.
            int indexOfOp = expressionArray.getValue().indexOf(operation);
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

	void updateFieldRange() throws Exception
	{
		try
		{
			int index;
			if (!(getOwner() instanceof WParagraph) || this.getFieldEnd() == null)
			{
				m_range.getItems().clear();
				return;
			}

			if (this.getOwnerParagraph() == this.getFieldEnd().getOwnerParagraph())
			{
				index = getIndexInOwnerCollection() + 1;

				while (index < this.getOwnerParagraph().getItems().getCount())
				{
					m_range.getItems().add(ObjectSupport.instanceOf(this.getOwnerParagraph().getItems().get(index), Entity.class));
					if (this.getOwnerParagraph().getItems().get(index) == this.getFieldEnd())
						break;
					index++;
				}
			}
			else
			{
				index = getIndexInOwnerCollection() + 1;

				while (index < this.getOwnerParagraph().getItems().getCount())
				{
					m_range.getItems().add(ObjectSupport.instanceOf(this.getOwnerParagraph().getItems().get(index), Entity.class));
					index++;
				}

				index = this.getOwnerParagraph().getIndexInOwnerCollection() + 1;

				while (index < this.getOwnerParagraph().getOwnerTextBody().getItems().getCount())
				{
					m_range.getItems().add(ObjectSupport.instanceOf(this.getOwnerParagraph().getOwnerTextBody().getItems().get(index), Entity.class));
					if (this.getOwnerParagraph().getOwnerTextBody().getItems().get(index) == this.getFieldEnd().getOwnerParagraph())
						break;
					index++;
				}
			}
			this.setIsFieldRangeUpdated(true);
		}
		catch (Exception e)
		{
			m_range.getItems().clear();
		}
	}

	private String updateNestedFieldCode(boolean isUpdateNestedFields, WMergeField mergeField) throws Exception
	{
		String text = "";
		this.setIsFieldSeparator(false);
		this.setIsSkip(false);
		m_nestedFields.clear();
		Entity item;
		for (int i = 0; i < this.getRange().getItems().getCount(); i++)
		{
			item = ObjectSupport.instanceOf(this.getRange().getItems().get(i), Entity.class);
			if (item == mergeField)
				break;

			if (item instanceof ParagraphItem)
				text = StringSupport.concat(text, this.updateTextForParagraphItem(item, isUpdateNestedFields));
			else
			{
				text = StringSupport.concat(text, this.updateTextForTextBodyItem(item, isUpdateNestedFields, mergeField));
			}

			if (this.getIsFieldSeparator())
				break;
		}

		this.setIsFieldSeparator(false);
		this.setIsSkip(false);
		m_nestedFields.clear();

		return text;
	}

	protected String updateTextForTextBodyItem(Entity entity, boolean isUpdateNestedFields) throws Exception
	{
		return updateTextForTextBodyItem(entity, isUpdateNestedFields, null);
	}

	private String updateTextForTextBodyItem(Entity entity, boolean isUpdateNestedFields, WMergeField mergeField) throws Exception
	{
		String text = "";
		if (entity instanceof WParagraph)
		{
			if (!this.getIsSkip())
				text = StringSupport.concat(text, "\r");

			ParagraphItem paraItem;
			for (int i = 0; i < ObjectSupport.instanceOf(entity, WParagraph.class).getItems().getCount(); i++)
			{
				paraItem = ObjectSupport.instanceOf(entity, WParagraph.class).getItems().get(i);
				if (paraItem == mergeField)
				{
					this.setIsFieldSeparator(true);
					return text;
				}
				text = StringSupport.concat(text, this.updateTextForParagraphItem(paraItem, isUpdateNestedFields));
				if (this.getIsFieldSeparator())
					break;
			}
		}
		else if (entity instanceof WTable && !this.getIsSkip())
			text = StringSupport.concat(text, StringSupport.concat(StringSupport.concat(TableStartMark, this.updateTextForTable(entity, isUpdateNestedFields, mergeField)), TableEndMark));

		return text;
	}

	private String updateTextForTable(Entity entity, boolean isUpdateNestedFields, WMergeField mergeField) throws Exception
	{
		String text = "";
		for (int i = 0; i < ObjectSupport.instanceOf(entity, WTable.class).getRows().getCount(); i++)
		{
			WTableRow row = ObjectSupport.instanceOf(entity, WTable.class).getRows().get(i);

			for (int j = 0; j < row.getCells().getCount(); j++)
			{
				WTableCell cell = row.getCells().get(j);

				for (int k = 0; k < cell.getItems().getCount(); k++)
				{
					text = StringSupport.concat(text, updateTextForTextBodyItem(cell.getItems().get(k), isUpdateNestedFields, mergeField));
					if (this.getIsFieldSeparator())
						return text;
				}

				if (!this.getIsSkip())
					text = StringSupport.concat(text, "\u0007");
			}

			if (!this.getIsSkip())
				text = StringSupport.concat(text, "\r\u0007");
		}

		return text;
	}

	protected String updateTextForParagraphItem(Entity item, boolean isUpdateNestedFields) throws Exception
	{
		String text = "";
		WField field;
		if (this.getIsFieldSeparator())
			return text;

		if (item instanceof WField && !this.getIsSkip())
		{
			field = ObjectSupport.instanceOf(item, WField.class);
			if (field.getFieldEnd() != null)
			{
				if (isUpdateNestedFields)
				{
					if ((field.getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue() || field.getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
							|| field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
						text = field.getText();
					else
					{
						if (!field.getIsUpdated())
						{
							field.getRange().getItems().clear();
							field.updateFieldRange();
							field.setIsFieldRangeUpdated(false);
							field.update();
						}
						if (field.getFieldType().getEnumValue() == FieldType.FieldUnknown.getEnumValue())
							text = field.getText();
						else
						{
							text = field.getFieldResult();

						}
					}

				}
				else
					text = field.findFieldResult();

				m_nestedFields.push(field);
				if (field.getFieldType().getEnumValue() != FieldType.FieldAutoNum.getEnumValue())
					this.setIsSkip(true);
			}
		}
		else if (this.getFieldSeparator() == item)
			this.setIsFieldSeparator(true);
		else if (getIsSkip() && item instanceof WFieldMark && m_nestedFields.peek().getFieldEnd() == item)
		{
			this.setIsSkip(false);
			m_nestedFields.pop();
		}
		else if (item instanceof WTextRange && !this.getIsSkip())
			text = ObjectSupport.instanceOf(item, WTextRange.class).getText();

		return text;
	}

	String getFieldResultValue() throws Exception
	{
		String text = "";

		if (!(this.getOwner() instanceof WParagraph) || getFieldSeparator() == null || !(getFieldSeparator().getOwner() instanceof WParagraph) || this.getFieldEnd() == null || !(this.getFieldEnd().getOwner() instanceof WParagraph) || this.getFieldType().getEnumValue() == FieldType.FieldIncludePicture.getEnumValue())
			return text;

		int index = 0;
		if (getRange().getItems().getCount() == 0 && !this.getIsFieldRangeUpdated())
			updateFieldRange();

		if (this.getFieldSeparator().getOwnerParagraph() == this.getOwnerParagraph())
			index = this.getRange().getItems().indexOf(this.getFieldSeparator()) + 1;
		else
			index = this.getRange().getItems().indexOf(this.getFieldSeparator().getOwnerParagraph());

		if (index == -1)
			return text;

		int innerIndex;
		Entity entity;
		for (int i = index; i < this.getRange().getItems().getCount(); i++)
		{
			entity = ObjectSupport.instanceOf(this.getRange().getItems().get(i), Entity.class);
			if (entity instanceof WParagraph)
			{
				int start = 0;
				int end = ObjectSupport.instanceOf(entity, WParagraph.class).getItems().getCount() - 1;
				if (this.getFieldSeparator().getOwnerParagraph() == entity)
					start = this.getFieldSeparator().getIndexInOwnerCollection() + 1;

				if (this.getFieldEnd().getOwnerParagraph() == entity)
					end = this.getFieldEnd().getIndexInOwnerCollection() - 1;

				text = StringSupport.concat(text, ObjectSupport.instanceOf(entity, WParagraph.class).getText(start, end));
				if (this.getFieldEnd().getOwnerParagraph() != entity)
					text = StringSupport.concat(text, ControlChar.ParagraphBreak);

				if (end < ObjectSupport.instanceOf(entity, WParagraph.class).getItems().getCount() - 1)
				{
					text = StringSupport.concat(text, StringSupport.concat(ObjectSupport.instanceOf(entity, WParagraph.class).getText(end + 1, ObjectSupport.instanceOf(entity, WParagraph.class).getItems().getCount() - 1), ControlChar.ParagraphBreak));
					getDocument().m_prevClonedEntity = this.getFieldEnd().getOwnerParagraph();
				}
			}
			else if (entity instanceof WTable)
				text = StringSupport.concat(text, ObjectSupport.instanceOf(entity, WTable.class).getTableText());
			else
			{
				if (ObjectSupport.instanceOf(entity, WField.class) != null)
				{
					innerIndex = this.getRange().getItems().indexOf(ObjectSupport.instanceOf(entity, WField.class).getFieldSeparator());
					if (innerIndex != -1)
					{
						i = innerIndex;
						continue;
					}

				}
				if (entity instanceof WMergeField)
					text = StringSupport.concat(text, ObjectSupport.instanceOf(entity, WField.class).getText());
				else if (entity instanceof WTextRange)
					text = StringSupport.concat(text, ObjectSupport.instanceOf(entity, WTextRange.class).getText());
				else if (entity instanceof Break)
					text = StringSupport.concat(text, ControlChar.ParagraphBreak);
			}
		}

		return text;
	}

	private void parseFieldValue(String fieldValue) throws Exception
	{
		Pattern m_regex = Pattern.compile(MatchSupport.trimPattern("(\\w+)\\s+\"?([^\"]*)\"?"));
		MatchSupport match1 = MatchSupport.mk(m_regex, StringSupport.trim(fieldValue));
		if (match1.getGroups().get(2).getLength() == 0)
			m_fieldValue = match1.getGroups().get(1).getValue();
		else
			m_fieldValue = match1.getGroups().get(2).getValue();
	}

	private static String clearStringFromOtherCharacters(String value) throws Exception
	{
		return StringSupport.trim(StringSupport.remove(value, 0, 1), new char[] { '"' });
	}

	void removeFieldSeparator(WFieldMark fieldMark) throws Exception
	{
		WField field = fieldMark.getParentField();
		int fieldSeparatorIndex = field.getFieldSeparator().getIndexInOwnerCollection();
		WParagraph startParagraph = fieldMark.getOwnerParagraph();
		BookmarkStart bookmarkStart = new BookmarkStart(m_doc, "_fieldBookmark");
		BookmarkEnd bookmarkEnd = new BookmarkEnd(m_doc, "_fieldBookmark");
		startParagraph.getChildEntities().insert(fieldSeparatorIndex, bookmarkStart);
		this.ensureBookmarkStart(bookmarkStart);
		WParagraph endParagraph = fieldMark.getOwnerParagraph();
		int endIndex = fieldMark.getIndexInOwnerCollection();
		endParagraph.getItems().insert(endIndex, bookmarkEnd);
		this.ensureBookmarkStart(bookmarkEnd);
		BookmarksNavigator navigator = new BookmarksNavigator(m_doc);

		navigator.moveToBookmark("_fieldBookmark");
		navigator.deleteBookmarkContent(false);

		if (startParagraph.getItems().contains(bookmarkStart))
			startParagraph.getItems().remove(bookmarkStart);

		if (endParagraph.getItems().contains(bookmarkEnd))
			endParagraph.getItems().remove(bookmarkEnd);
	}

	protected void parseField(String fieldCode) throws Exception
	{

		char[] separator = { '\\' };
		String[] fieldValues = fieldCode.split(StringSupport.charAltsToRegex(separator), -1);

		parseFieldValue(fieldValues[0]);

		parseFieldFormat(fieldValues);
	}

	protected void parseFieldFormat(String[] fieldValues) throws Exception
	{
		char firstChar;
		String currValue;

		for (int i = 1; i < Array.getLength(fieldValues); i++)
		{
			currValue = fieldValues[i];
			if (currValue.length() > 0)
			{
				String clearedValue = StringSupport.trim(clearStringFromOtherCharacters(currValue));
				firstChar = currValue.charAt(0);
				switch (firstChar)
				{
				case '*':
					if (ObjectSupport.equals(clearedValue, "Upper"))
					{
						m_textFormat = DocIOTextFormat.Uppercase;
						this.setTextFormatSwitchString();
					}
					else if (ObjectSupport.equals(clearedValue, "Lower"))
					{
						m_textFormat = DocIOTextFormat.Lowercase;
						this.setTextFormatSwitchString();
					}
					else if (ObjectSupport.equals(clearedValue, "Caps"))
					{
						m_textFormat = DocIOTextFormat.Titlecase;
						this.setTextFormatSwitchString();
					}
					else if (ObjectSupport.equals(clearedValue, "FirstCap"))
					{
						m_textFormat = DocIOTextFormat.FirstCapital;
						this.setTextFormatSwitchString();
					}
					else
						m_formattingString = StringSupport.concat(m_formattingString, StringSupport.concat(" \\", currValue));
					break;
				default:
					m_formattingString = StringSupport.concat(m_formattingString, StringSupport.concat(" \\", currValue));
					break;
				}
			}
		}
	}

	private void parseLocalRef(String fieldCode, int startPos) throws Exception
	{
		startPos += 2;
		if (fieldCode.length() <= startPos)
			return;
		String strToParse = StringSupport.trim(StringSupport.subString(fieldCode, startPos, fieldCode.length() - startPos));
		int bkmkNameStart = strToParse.indexOf("\"");
		if (bkmkNameStart == -1)
			return;
		int bkmkNameEnd = strToParse.indexOf("\"", bkmkNameStart + 1);
		if (bkmkNameEnd == -1)
			return;
		m_localRef = StringSupport.subString(strToParse, bkmkNameStart, bkmkNameEnd + 1 - bkmkNameStart);
	}

	private String parseSwitches(String text, int index) throws Exception
	{
		text = StringSupport.trim(StringSupport.remove(text, 0, index + 2));
		if (startsWithExt(text, "\"") && text.endsWith("\""))
		{
			text = StringSupport.remove(text, 0, text.indexOf("\"") + 1);
			text = StringSupport.remove(text, text.lastIndexOf("\""));
		}
		return text;
	}

	private String removeMeridiem(String text, OutSupport<Boolean> isMeridiemDefined) throws Exception
	{
		isMeridiemDefined.setValue(false);
		String hourFormat = text.toLowerCase();
		if (hourFormat.contains("am/pm"))
		{
			text = StringSupport.remove(text, hourFormat.indexOf("am/pm"), hourFormat.length() - hourFormat.indexOf("am/pm"));
			isMeridiemDefined.setValue(true);
		}
		return text;
	}

	private String updateMeridiem(String text, LocalDateTime currentDateTime) throws Exception
	{
		CultureInfoSupport culture = null;
		if (this.getCharacterFormat().hasValue(WCharacterFormat.LocaleIdASCIIKey))
			culture = getCulture(LocaleIDs.valueOf(this.getCharacterFormat().getLocaleIdASCII()));
		else
			culture = CultureInfoSupport.getCurrentCulture();
		if (currentDateTime.getHour() < 12)
			text = StringSupport.concat(text, culture.getDateTimeFormat().getAMDesignator());
		else
			text = StringSupport.concat(text, culture.getDateTimeFormat().getPMDesignator());

		return text;
	}

	String updateDateValue(String text, LocalDateTime currentDateTime) throws Exception
	{
		int count = 0;
		boolean isNormalText = false;
		String dateValue = "";
		for (int i = 0; i < text.length(); )
		{
			if (!isNormalText)
				switch (text.charAt(i))
			{
				case 'd':
				case 'D': 
					while (i < text.length() && (text.charAt(i) == 'd' || text.charAt(i) == 'D'))
					{
						i++;
						count++;
					}
					dateValue = updateDay(dateValue, currentDateTime, count);
					count = 0;
					break;
				case 'm': 
					while (i < text.length() && text.charAt(i) == 'm')
					{
						i++;
						count++;
					}
					dateValue = updateMinute(dateValue, currentDateTime, count);
					count = 0;
					break;
				case 's': 
				case 'S':
					while (i < text.length() && (text.charAt(i) == 's' || text.charAt(i) == 'S'))
					{
						i++;
						count++;
					}
					dateValue = updateSecond(dateValue, currentDateTime, count);
					count = 0;
					break;
				case 'h':
				case 'H':
					// A lowercase 'h' anywhere in the run selects the 12-hour clock
					boolean is12HoursFormat = false;
					while (i < text.length() && (text.charAt(i) == 'h' || text.charAt(i) == 'H'))
					{
						if (text.charAt(i) == 'h')
							is12HoursFormat = true;
						i++;
						count++;
					}
					dateValue = updateHour(dateValue, currentDateTime, count, is12HoursFormat);
					count = 0;
					break;
				case 'y':
				case 'Y':
					while (i < text.length() && (text.charAt(i) == 'y' || text.charAt(i) == 'Y'))
					{
						i++;
						count++;
					}
					dateValue = updateYear(dateValue, currentDateTime, count);
					count = 0;
					break;
				case 'M':
					while (i < text.length() && text.charAt(i) == 'M')
					{
						i++;
						count++;
					}
					dateValue = updateMonth(dateValue, currentDateTime, count);
					count = 0;
					break;
				case '\'':
					isNormalText = true;
					i++;
					break;
				case '\\':
					i++;
					break;
				default:
					dateValue = StringSupport.concat(dateValue, text.charAt(i));
					i++;
					break;
			}
			else
				switch (text.charAt(i))
			{
				case '\'':
					isNormalText = false;
					i++;
					break;
				case '\\':
					i++;
					break;
				default:
					dateValue = StringSupport.concat(dateValue, text.charAt(i));
					i++;
					break;
			}
		}

		return dateValue;
	}

	private String updateDay(String dateValue, LocalDateTime currentDateTime, int count) throws Exception
	{
		String dayString = "";
		CultureInfoSupport culture = null;
		if (this.getCharacterFormat().hasValue(WCharacterFormat.LocaleIdASCIIKey))
			culture = getCulture(LocaleIDs.valueOf(this.getCharacterFormat().getLocaleIdASCII()));
		else
			culture = CultureInfoSupport.getCurrentCulture();
		switch (count)
		{
			case 1: // 'd'
				dayString = Int32Support.toString(currentDateTime.getDayOfMonth());
				break;
			case 2: // 'dd'
				dayString = ConvertSupport.toInt16(Int32Support.toString(currentDateTime.getDayOfMonth())) < 10
					? StringSupport.concat("0", Int32Support.toString(currentDateTime.getDayOfMonth())) : 
						Int32Support.toString(currentDateTime.getDayOfMonth());
				break;
			case 3: // 'ddd'
				dayString = StringSupport.subString(culture.getDateTimeFormat().getDayNames()[DateTimeSupport.getDayOfWeek(currentDateTime).getEnumValue()], 0, 3);
				break;
			default:
				dayString = culture.getDateTimeFormat().getDayNames()[DateTimeSupport.getDayOfWeek(currentDateTime).getEnumValue()];
				break;
		}
		dateValue = StringSupport.concat(dateValue, dayString);

		return dateValue;
	}
    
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
        if (getCharacterFormat().hasValue(WCharacterFormat.LocaleIdASCIIKey)){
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
            m_resultFormat = ObjectSupport.instanceOf(ObjectSupport.instanceOf(getFieldSeparator().getNextSibling(),ParagraphItem.class).getParaItemCharFormat().cloneInt(),WCharacterFormat.class);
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
            m_resultFormat = ObjectSupport.instanceOf(ObjectSupport.instanceOf(getFieldEnd(),ParagraphItem.class).getParaItemCharFormat().cloneInt(),WCharacterFormat.class);
        }
        else
        {
            m_resultFormat = ObjectSupport.instanceOf(ObjectSupport.instanceOf(getFieldEnd().getPreviousSibling(),ParagraphItem.class).getParaItemCharFormat().cloneInt(),WCharacterFormat.class);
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
        WTable clonedTable = ObjectSupport.instanceOf(clonedEntity,WTable.class);
        WTable table = ObjectSupport.instanceOf(entity,WTable.class);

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
        WParagraph clonedPara = ObjectSupport.instanceOf(entity.clone(),WParagraph.class);
        clonedPara.clearItems();
        // A trailing paragraph mark is removed before matching, e.g. "abc\r" becomes "abc".
        if (txt != null && txt.endsWith("\r"))
        txt = StringSupport.remove(txt, txt.length() - 1);
        String itemText = "";
        // A null txt means no text limit: text ranges are cloned as they are and the loop never
        // stops on an empty remainder.
        String remainderText = txt;

        int itemIndex = getParagraphItemIndex(entity, txt);

        for(int i = itemIndex; i < ObjectSupport.instanceOf(entity,WParagraph.class).getItems().getCount() ; i++)
        {
            ParagraphItem item = ObjectSupport.instanceOf(entity,WParagraph.class).getItems().get(i);
            Entity clonedEntity = item.clone();
            // The separator flag is cleared only while the item's text is computed, then restored,
            // so the caller's state survives the call.
            boolean isfieldSeparator = getIsFieldSeparator();
            setIsFieldSeparator(false);
            itemText = this.updateTextForParagraphItem(ObjectSupport.instanceOf(entity,WParagraph.class).getItems().get(i), true);
            setIsFieldSeparator(isfieldSeparator);
            boolean isTextBodyItems = false;

            // Taken for fields that have an end and either a separator or the AUTONUM type, and
            // for IF fields with an end. Hyperlinks never take this branch and are cloned as
            // ordinary items.
            if (((item instanceof WField && (ObjectSupport.instanceOf( item,WField.class).getFieldSeparator() != null || ObjectSupport.instanceOf( item,WField.class).getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue()) && ObjectSupport.instanceOf( item,WField.class).getFieldEnd() != null) || item instanceof WIfField && ObjectSupport.instanceOf( item,WField.class).getFieldEnd() != null) && ObjectSupport.instanceOf( item,WField.class).getFieldType().getEnumValue() != FieldType.FieldHyperlink.getEnumValue())
            {
                // An AUTONUM without a separator becomes a plain text range holding its computed
                // text and the field's character format. Property 106 is dropped from that copy.
                if (ObjectSupport.instanceOf( item,WField.class).getFieldSeparator() == null && ObjectSupport.instanceOf( item,WField.class).getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
                {
                    WTextRange textRange =new WTextRange(item.getDocument());
                    textRange.setText(itemText);
                    textRange.getCharacterFormat().importContainer(ObjectSupport.instanceOf( item,WField.class).getCharacterFormat());
                    textRange.getCharacterFormat().copyProperties(ObjectSupport.instanceOf( item,WField.class).getCharacterFormat());
                    if (textRange.getCharacterFormat().hasValue(WCharacterFormat.SpecialKey))
                    {
                        textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));
                    }
                    clonedPara.getItems().add(textRange);
                }
                else if (item instanceof WDropDownFormField)
                {
                    WTextRange textRange =new WTextRange(item.getDocument());
                    textRange.setText(ObjectSupport.instanceOf( item,WDropDownFormField.class).getDropDownValue());
                    textRange.getCharacterFormat().importContainer(ObjectSupport.instanceOf( item,WDropDownFormField.class).getCharacterFormat());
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
                nextItem.setValue(ObjectSupport.instanceOf(ObjectSupport.instanceOf( item,WField.class).getRange().getItems().get(ObjectSupport.instanceOf( item,WField.class).getRange().getItems().getCount() - 1),Entity.class));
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
                ObjectSupport.instanceOf(clonedEntity,WTextRange.class).setText(itemText);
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
                    i = ObjectSupport.instanceOf(entity,WParagraph.class).getItems().indexOf(nextItem.getValue());
                    m_nestedFields.clear();
                    //Skip nested field separator
                    setIsSkip(false);
                    nextItem.setValue(null);
                }
            }
        }
         // The cloned paragraph is added after the loop, so it follows any items gathered from
         // field results.
         if (ObjectSupport.instanceOf(entity,WParagraph.class).getItems().getCount() == 0 || ObjectSupport.instanceOf(entity,WParagraph.class).getItems().getCount() > 0)
         itemsToUpdate.add(clonedPara);
        return itemsToUpdate;
    }

    /**	
	 * Collects the result items of the given nested field
	 * @param item
	 * @param entity
	 * @param paragraph
	 * @param itemsToUpdate
	 * @return {@code boolean}
	 * @throws Exception
	 */
	private boolean updateFieldItems(ParagraphItem item, Entity entity, WParagraph paragraph, RefSupport< ListSupport<Entity> > itemsToUpdate) throws Exception
	{
		// Returns true once any copied entity is a text body item. Those go into itemsToUpdate,
		// other inline items are appended to paragraph, and bookmark starts and ends are dropped.
		boolean isTextBodyItems = false;
		int index = 0;
		WField field = ObjectSupport.instanceOf(item , WField.class);
		
		// Copying starts just after the separator when the separator sits directly in the range.
		// Otherwise it starts at the separator's owning paragraph. If neither holds, it starts at
		// 0.
		if (field.getRange().getItems().contains(field.getFieldSeparator()))
			index = field.getRange().getItems().indexOf(field.getFieldSeparator()) + 1;
		else if (field.getRange().getItems().contains(field.getFieldSeparator().getOwnerParagraph()))
			index = field.getRange().getItems().indexOf(field.getFieldSeparator().getOwnerParagraph());
		
		for (int j = index; j < field.getRange().getItems().getCount(); j++)
		{
		if (field.getRange().getItems().get(j) == field.getFieldSeparator().getOwnerParagraph())
		{
		WParagraph fieldSepOwner = ObjectSupport.instanceOf(field.getRange().getItems().get(j) , WParagraph.class);
		// A separator that ends its paragraph leaves no result text in that paragraph.
		if (fieldSepOwner.getLastItem() == field.getFieldSeparator())
		continue;
		else if (j == field.getRange().getItems().getCount()-1
		&& fieldSepOwner.getItems().getCount() > 0
		&& fieldSepOwner.getItems().get(0) == field.getFieldEnd())
		return isTextBodyItems;
		
		// paragraph is reused as a scratch buffer, so its earlier contents are discarded.
		paragraph.clearItems();
		for (Entity ent = ObjectSupport.instanceOf(field.getFieldSeparator().getNextSibling() , Entity.class); (ent != null) && (ent != field.getFieldEnd()); ent = ObjectSupport.instanceOf(ent.getNextSibling() , Entity.class))
		paragraph.getItems().add(ent.clone());
		
		entity = paragraph;
		}
		else if (field.getRange().getItems().get(j) instanceof WParagraph
		&& (field.getRange().getItems().get(j) == field.getFieldEnd().getOwnerParagraph()))
		{
		paragraph.clearItems();
		// Walking back from the field end and inserting at 0 keeps the items in document order.
		for (Entity ent = ObjectSupport.instanceOf(field.getFieldEnd().getPreviousSibling() , Entity.class); (ent != null) && (ent != field.getFieldSeparator()); ent = ObjectSupport.instanceOf(ent.getPreviousSibling() , Entity.class))
		paragraph.getItems().insert(0, ent.clone());
		
		entity = paragraph;
		}
		else
		{
		entity = ObjectSupport.instanceOf(field.getRange().getItems().get(j) , Entity.class).clone();
		}
		
		if (entity instanceof TextBodyItem)
		{
		isTextBodyItems = true;
		itemsToUpdate.getValue().add(entity);
		}
		else if (!(entity instanceof BookmarkStart)
		&& !(entity instanceof BookmarkEnd))
		paragraph.getItems().add(entity);
		
		// Copying stops after the second-to-last range item, so the last range item is never
		// copied.
		if (j == field.getRange().getItems().getCount() - 2)
		break;
		}
		return isTextBodyItems;
	}
	
	/**	
	 * return the index of the paragraph item at which the given text starts
	 * @param entity
	 * @param txt
	 * @return {@code int}
	 * @throws Exception
	 */
	private int getParagraphItemIndex(Entity entity, String txt) throws Exception
	{
		int itemIndex = 0;
		String itemText = "";
		if (txt != null)
		{
		// The separator flag is cleared only for this text extraction and restored afterwards, so
		// the caller's state is kept.
		boolean isfieldSeparator = getIsFieldSeparator();
		setIsFieldSeparator(false);
		String text = updateTextForTextBodyItem(entity, true);
		setIsFieldSeparator(isfieldSeparator);
		
		// A trailing paragraph mark is not counted as text.
		if (text.endsWith("\r"))
		text = StringSupport.remove(text, text.length()-1);
		
		int textIndex = text.indexOf(txt);
		// A match at position 0, or no match, yields item index 0.
		if (textIndex > 0)
		{
		for (int i = 0; i < ObjectSupport.instanceOf(entity , WParagraph.class).getItems().getCount(); i++)
		{
		itemText = StringSupport.concat(itemText, updateTextForParagraphItem(ObjectSupport.instanceOf(entity , WParagraph.class).getItems().get(i),true));
		// For items "ab" and "cd": a match at 2 returns 1, the next item. A match at 3 also
		// returns 1, the item holding it.
		if (textIndex == itemText.length())
		{
		itemIndex = i+1;
		break;
		}
		else if (textIndex < itemText.length())
		{
		txt = itemText.substring(textIndex);
		itemIndex = i;
		break;
		}
		}
		}
		}
		return itemIndex;
	}
	
	/**	
	 * return the start item index
	 * @param index
	 * @param text
	 * @return {@code int}
	 * @throws Exception
	 */
	private int getStartItemIndex(int index,RefSupport< String> text) throws Exception
	{
		String fieldCode = "";
		// The separator flag, the nested-field stack and the skip flag are reset before the scan
		// and again after it. Each call then starts clean and leaves no state behind.
		setIsFieldSeparator(false);
		m_nestedFields.clear();
		setIsSkip(false);
		String txt = "";
		
		for (int i = 0; i < getRange().getItems().getCount();i++)
		{
			Entity entity = ObjectSupport.instanceOf(getRange().getItems().get(i) , Entity.class);
			if (entity instanceof ParagraphItem)
				txt = updateTextForParagraphItem(entity, true);
			else
				txt = updateTextForTextBodyItem(entity, true);
			
			fieldCode = StringSupport.concat(fieldCode, txt);
			// Reaching the separator ends the scan, and index comes back as passed.
			if (getIsFieldSeparator())
				break;
			
			// For items "HYPE" and "RLINK" with index 5: the text becomes "LINK" and the result is
			// 1. With index 4, the result is 1 and text is left unset.
			if (index == fieldCode.length())
			{
				index = i+1;
				break;
			}
			else if (index < fieldCode.length())
			{
				// Inside a nested field, the position is taken from the nested field's separator
				// paragraph. It is the next item when the separator ends that paragraph, and the
				// paragraph itself otherwise.
				if (getIsSkip())
				{
					WField curField = m_nestedFields.pop();
					if (curField.getFieldSeparator().getIndexInOwnerCollection() == curField.getFieldSeparator().getOwnerParagraph().getItems().getCount()-1)
						index = getRange().getItems().indexOf(curField.getFieldSeparator().getOwnerParagraph())+1;
					else
					{
						text.setValue(fieldCode.substring(index));
						index = getRange().getItems().indexOf(curField.getFieldSeparator().getOwnerParagraph());
					}
				}
				else
				{
					text.setValue(fieldCode.substring(index));
					index = i;
				}
				break;
			}	
		}
		setIsFieldSeparator(false);
		m_nestedFields.clear();
		setIsSkip(false);
		return index;
	}
	
	/**	
	 * Moves the field end paragraph's formats and items into the field's paragraph
	 * @throws Exception
	 */
	private void mergeFieldMarkParagraphs() throws Exception
	{
		WParagraph fieldEndparagraph = getFieldEnd().getOwnerParagraph();
		// Every child is inserted at this fixed position, walking backwards, so the moved items
		// keep their order.
		int paraItemInsertPosition = getOwnerParagraph().getChildEntities().getCount();
		// The field end paragraph's paragraph, break-character and list formats replace this
		// paragraph's before its items move.
		getOwnerParagraph().getParagraphFormat().copyFormat(fieldEndparagraph.getParagraphFormat());
		getOwnerParagraph().getBreakCharacterFormat().copyFormat(fieldEndparagraph.getBreakCharacterFormat());
		getOwnerParagraph().getListFormat().copyFormat(fieldEndparagraph.getListFormat());
		
		for (int i = fieldEndparagraph.getChildEntities().getCount() -1; i >= 0; i--)
		{
			getOwnerParagraph().getChildEntities().insert(paraItemInsertPosition, fieldEndparagraph.getChildEntities().get(i));
			
			if (getOwnerParagraph().getChildEntities().get(paraItemInsertPosition) == getFieldEnd())
				setFieldEnd(ObjectSupport.instanceOf(getOwnerParagraph().getChildEntities().get(paraItemInsertPosition) , WFieldMark.class));
		}
		
		// The field end paragraph is empty by now and is removed.
		fieldEndparagraph.removeSelf();
	}
	
	void removeFieldResult() throws Exception
	{
		removePreviousResult();
	}
	
	protected void removePreviousResult() throws Exception
	{
		// The walk goes backwards so removals don't shift unvisited items. The field end is kept,
		// and the walk stops at the separator.
		for (int i = getRange().getCount() -1; i >= 0; i--)
		{
			Entity entity = ObjectSupport.instanceOf(getRange().getItems().get(i) , Entity.class);
			if (entity == getFieldEnd())
				continue;
			else if (entity == getFieldSeparator())
				break;
			else if (entity instanceof ParagraphItem)
			{
				getRange().getItems().remove(entity);
				getOwnerParagraph().getItems().remove(entity);
			}
			else if (entity instanceof WParagraph)
			{
				WTextBody textBody = ObjectSupport.instanceOf(entity , WParagraph.class).getOwnerTextBody();
				// checkPragragh sets the separator flag on meeting the separator. That paragraph
				// is then kept and the walk ends.
				if (!getIsFieldSeparator())
					checkPragragh(ObjectSupport.instanceOf(entity , WParagraph.class));
				
				if (getIsFieldSeparator())
					break;
				else
					if (ObjectSupport.instanceOf(entity , WParagraph.class).getItems().getCount()==0)
					{
						// A paragraph is removed only if clearing left it empty.
						getRange().getItems().remove(entity);
						textBody.getItems().remove(entity);
					}
			}
			else if (entity instanceof WTable)
			{
				WTextBody textBody = ObjectSupport.instanceOf(entity , WTable.class).getOwnerTextBody();
				if (!getIsFieldSeparator())
				{
					getRange().getItems().remove(entity);
					textBody.getItems().remove(entity);
				}
			}
		}
		// The range is marked stale so it is rebuilt before next use.
		setIsFieldRangeUpdated(false);
	}
	
	private void checkPragragh(WParagraph paragraph) throws Exception
	{
		for (int i = paragraph.getItems().getCount() -1; i >= 0; i--)
		{
			ParagraphItem item = paragraph.getItems().get(i);
			// In the field end's paragraph, i jumps to the field end. The loop decrement then
			// skips it, so items after the field end survive.
			if ((getFieldEnd().getOwnerParagraph() == paragraph)
					&& (i > paragraph.getItems().indexOf(getFieldEnd())))
				i = paragraph.getItems().indexOf(getFieldEnd());
			else if (item == getFieldEnd())
				continue;
			else if (item == getFieldSeparator())
			{
				setIsFieldSeparator(true);
				break;
			}
			else if (!getIsFieldSeparator())
				paragraph.getItems().remove(item);
		}
	}
	
	private void updateParagraphText(WParagraph paragraph, boolean isLastItem,
			RefSupport<String> result) throws Exception
	{
		boolean bFieldSeparator = getIsFieldSeparator();
		setIsFieldSeparator(false);
		// Paragraph text is prepended, so callers build the result from the last item backwards.
		result.setValue(StringSupport.concat(updateTextForTextBodyItem(paragraph, true), result.getValue()));
		setIsFieldSeparator(bFieldSeparator);

		if (isLastItem)
		{
		result.setValue( StringSupport.trimEnd(result.getValue(), '\r'));
		}
	}
	
	private String getParagraphItemText(ParagraphItem item) throws Exception
	{
			String text = "";
			if (item instanceof WField)
			{
					if (ObjectSupport.instanceOf(item , WField.class).getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue()
						|| ObjectSupport.instanceOf(item , WField.class).getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
					{
				text = ObjectSupport.instanceOf(item , WField.class).getText();
				}
		else
		{
				// A nested field is updated first unless it is already updated or is this field,
				// which would otherwise update itself.
				if (!ObjectSupport.instanceOf(item , WField.class).getIsUpdated() && item != this)
				ObjectSupport.instanceOf(item , WField.class).update();
				text = ObjectSupport.instanceOf(item , WField.class).getFieldResult();
			}
			}
		else if (item instanceof WTextRange)
				text = ObjectSupport.instanceOf(item , WTextRange.class).getText();
		return text;
	}

	void updateFieldResult(String text) throws Exception
	{
		updateFieldResult(text, false);
	}
	
	/**
	* Update the field result.
	* @param text {@code String} 
	* @param isFromHyperLink {@code boolean}
	* @throws Exception 
	 */
	void updateFieldResult(String text, boolean isFromHyperLink) throws Exception
	{
		
		setFieldResult(text);
		// The text is always stored. The document is changed only when the field and its end both
		// lie in paragraphs.
		if (getOwner() instanceof WParagraph && getFieldEnd() != null && getFieldEnd().getOwner() instanceof WParagraph)
		{
			String[] splittedText;
			checkFieldSeparator();
			if (isFromHyperLink)
				getFormattingForHyperLink();
			removePreviousResult();
			if (isFromHyperLink && getOwnerParagraph() != getFieldEnd().getOwnerParagraph())
				mergeFieldMarkParagraphs();
			
			// CRLF pairs and lone line feeds are turned into paragraph breaks before the text is
			// split on '\r'.
			text = StringSupport.replace(text, ControlChar.CrLf, ControlChar.ParagraphBreak);
			text = StringSupport.replace(text, ControlChar.LineFeedChar, '\r');
	
			if (getOwnerParagraph() == getFieldEnd().getOwnerParagraph())
			{
				// For "ab\rcd", "ab" and then "\rcd" are inserted before the field end. Each
				// insert reads the end's current index, so order is kept.
				int index = text.indexOf('\r');
				if (index != -1) {
					String splittedText1 = text.substring(index);
					text = StringSupport.subString(text, 0, index);
					getOwnerParagraph().getItems().insert(getFieldEnd().getIndexInOwnerCollection(), getTextRange(text));
					getOwnerParagraph().getItems().insert(getFieldEnd().getIndexInOwnerCollection(), getTextRange(splittedText1));
				}
				else {
					getOwnerParagraph().getItems().insert(getFieldEnd().getIndexInOwnerCollection(), getTextRange(text));
				}
			}
			else
			{
				// For "a\rb\rc": "a" is appended to the separator's paragraph and "c" goes before
				// the field end. "b" gets a new empty paragraph cloned from the end's paragraph
				// and placed before it.
				splittedText = StringSupport.split(text, '\r');
				for (int i=0; i<Array.getLength(splittedText); i++)
				{
					WTextRange textRange = new WTextRange(getDocument());
					if (m_resultFormat != null)
					{
						textRange.getCharacterFormat().importContainer(m_resultFormat);
						textRange.getCharacterFormat().copyProperties(m_resultFormat);
						// The saved result format applies to one range only. Later ranges use the
						// field's own format.
						m_resultFormat = null;
					}
					else
					{
						// Date and time results take the format of the first field code item.
						WCharacterFormat wcharFormat = (getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldTime.getEnumValue()) ? getFirstFieldCodeItem().getCharacterFormat() : getCharacterFormat();
						textRange.getCharacterFormat().importContainer(wcharFormat);
						textRange.getCharacterFormat().copyProperties(wcharFormat);
					}

					// Property key 106 is never carried over to result ranges.
					if (textRange.getCharacterFormat().hasValue(WCharacterFormat.SpecialKey))
						textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));

					textRange.setText(splittedText[i]);

					if (i==0)
						getFieldSeparator().getOwnerParagraph().getItems().add(textRange);
					else if (i==Array.getLength(splittedText)-1)
						getFieldEnd().getOwnerParagraph().getItems().insert(getFieldEnd().getIndexInOwnerCollection(),textRange);
					else
					{
						WParagraph para = ObjectSupport.instanceOf( getFieldEnd().getOwnerParagraph().clone() , WParagraph.class);
						para.clearItems();
						int paraIndex = getFieldEnd().getOwnerParagraph().getIndexInOwnerCollection();
						getFieldEnd().getOwnerParagraph().getOwnerTextBody().getItems().insert(paraIndex, para);
						para.getItems().add(textRange);
					}
				}
			}

		
			setIsFieldRangeUpdated(false);
		}
	}
	
	protected WTextRange getTextRange(String text) throws Exception
	{
		WTextRange textRange = new WTextRange(getDocument());
		if (m_resultFormat != null)
		{
			textRange.getCharacterFormat().importContainer(m_resultFormat);
			textRange.getCharacterFormat().copyProperties(m_resultFormat);
			m_resultFormat = null;
		}
		else
		{
			WCharacterFormat wcharFormat = (getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldTime.getEnumValue()) ? getFirstFieldCodeItem().getCharacterFormat() : getCharacterFormat();
			textRange.getCharacterFormat().importContainer(wcharFormat);
			textRange.getCharacterFormat().copyProperties(wcharFormat);
		}

		if (textRange.getCharacterFormat().hasValue(WCharacterFormat.SpecialKey))
			textRange.getCharacterFormat().getPropertiesHash().remove(Integer.valueOf(106));
			
		textRange.setText(text);
		return textRange;
	}
	
	WCharacterFormat getCharacterFormatValue() throws Exception
	{
		// The switch is matched case-insensitively. With it, the first result range's format is
		// used. Page-count fields use the first code item's format, and anything else uses the
		// field's own.
		if (getFormattingString().toUpperCase().contains("\\* MERGEFORMAT"))
		{
			if (getFieldSeparator() != null && getFieldSeparator().getNextSibling() instanceof WTextRange)
				return ObjectSupport.instanceOf(getFieldSeparator().getNextSibling() , WTextRange.class).getCharacterFormat();
		}
        else if(getFieldType().getEnumValue() == FieldType.FieldNumPages.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldSectionPages.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldPage.getEnumValue())
			return getFirstFieldCodeItem().getCharacterFormat();
        return getCharacterFormat();
	}

    WCharacterFormat getCharacterFormatValue(int paraItemIndex) throws Exception {
        // For a separator at 3 and offset 2, item 5 is examined. Positions at or past the field
        // end fall back to the range before the end.
        int textRangeIndex = getFieldSeparator().Index + paraItemIndex;
        if (textRangeIndex < getFieldEnd().Index) {
            if (getFieldSeparator() != null && getRange().getCount() >= textRangeIndex &&
                    getRange().getInnerList().get(textRangeIndex) instanceof WTextRange) {
                return ObjectSupport.instanceOf(getRange().getInnerList().get(textRangeIndex), WTextRange.class).getCharacterFormat();
            } else if (getFieldSeparator() != null &&
                    getRange().getInnerList().get(textRangeIndex) instanceof WFieldMark &&
                    ObjectSupport.instanceOf(getRange().getInnerList().get(textRangeIndex), WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()) {
                return ObjectSupport.instanceOf(getRange().getInnerList().get(textRangeIndex - 1), WTextRange.class).getCharacterFormat();
            }
        } else if (getFieldEnd() != null && getFieldEnd().getPreviousSibling() instanceof WTextRange) {
            return ObjectSupport.instanceOf(getFieldEnd().getPreviousSibling(), WTextRange.class).getCharacterFormat();
        }
        return getCharacterFormat();
    }

	CharacterRangeType getCharacterRangeType() throws Exception
	{
		if (getFormattingString().toUpperCase().contains("\\* MERGEFORMAT"))
		{
			if (getFieldSeparator() != null && getFieldSeparator().getNextSibling() instanceof WTextRange)
				return ObjectSupport.instanceOf(getFieldSeparator().getNextSibling() , WTextRange.class).getCharacterRange();
		}
        else if(getFieldType().getEnumValue() == FieldType.FieldNumPages.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldSectionPages.getEnumValue() || getFieldType().getEnumValue() == FieldType.FieldPage.getEnumValue())
			return getFirstFieldCodeItem().getCharacterRange();
        // Without a more specific source, the range type defaults to left-to-right.
        return CharacterRangeType.LTR;
	}
	
	private WTextRange getFirstFieldCodeItem() throws Exception 
	{
		// Only the first non-empty text range after the field start is considered. It is returned
		// only if it starts with a space, and the search stops at the separator or end.
		for( IEntity nextItem = getNextSibling(); nextItem != null; nextItem = nextItem.getNextSibling())
		{
			if (nextItem instanceof WTextRange )
			{
				if (!StringSupport.isNullOrEmpty(ObjectSupport.instanceOf(nextItem , WTextRange.class).getText()))
				{
					if (startsWithExt(ObjectSupport.instanceOf(nextItem , WTextRange.class).getText(), " "))
						return ObjectSupport.instanceOf(nextItem , WTextRange.class);
					else 
						return this;
				}
			}
			if (nextItem == getFieldSeparator() || nextItem == getFieldEnd())
				return this;
		}
		return this;
	}
	
	BookmarkStart getBookmarkOfCrossRefField(RefSupport< Boolean> isHiddenBookmark) throws Exception
	{
		String fieldCode =  getFieldCode();
		// Switch segments split on "\*". Within each segment, tokens after the first that contain
		// no backslash are taken as bookmark names. For "REF Bm1 \h", that is "Bm1".
		String[] splitedfieldcodes = StringSupport.split(fieldCode, new String[] {"\\*"}, StringSplitOptions.RemoveEmptyEntries);
		for(int i=0;i<Array.getLength(splitedfieldcodes);i++)
		{
			String[] findField = StringSupport.split(splitedfieldcodes[i], new char[] {' '}, StringSplitOptions.RemoveEmptyEntries);
			for(int j=1;j<Array.getLength(findField);j++)
			{
				if (!findField[j].contains("\\"))
				{
					Bookmark bookmark  = getDocument().getBookmarks().findByName(findField[j]);
					// The first name with no matching bookmark ends the search with null.
					if (bookmark == null)
						return null;
					// Names starting with "_" are flagged hidden and never returned, and the
					// search goes on.
					isHiddenBookmark.setValue(startsWithExt(bookmark.getName(), "_"));

					if (!isHiddenBookmark.getValue() && bookmark.getBookmarkStart() != null && bookmark.getBookmarkEnd() != null)
						return bookmark.getBookmarkStart();
				}
			}
		}
		return null;
	}
	
	boolean startsWithExt(String text, String value) throws Exception
	{
		return StringSupport.startsWith(text, value);
	}

}
