/*
 * Models a check box form field: its size in points, its default state, whether its size is
 * automatic or exact, and its checked state. Checked and size type are derived from the inherited
 * field value and params rather than stored here. The default state lives in bit 0 of a flags
 * byte. The class also reads and writes XDLS attributes and renders a delimited text form of its
 * state.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

public class WCheckBox extends WFormField {

    public EntityType getEntityType() throws Exception {
        return EntityType.CheckBox;
    }

    public int getCheckBoxSize() throws Exception {
        return m_checkBoxSize;
    }

    public int setCheckBoxSize(int value) throws Exception {
        // The bounds are inclusive: 1 and 1584 are accepted, while 0 or 1585 throw.
        // setCheckBoxSizeValue and readXmlAttributes store a size without this check.
        if (value < 1 || value > 1584)
            throw new ArgumentOutOfRangeException(
                    "The measurement must be between 1pt to 1584pt");

        m_checkBoxSize = value;
        return value;
    }

    public boolean getDefaultCheckBoxValue() throws Exception {
        return (m_bFlags & 1) != 0;
    }

    public boolean setDefaultCheckBoxValue(boolean value) throws Exception {
        // Clears bit 0 and sets it from value. The flags start at 0, so a new box defaults to
        // unchecked.
        m_bFlags = (byte) ((m_bFlags & (byte) ((~(1))) & 0xFF) | ((value == false) ? 0
                : (1)));
        return value;
    }

    public boolean getChecked() throws Exception {
        // Value 25 defers to the default state, 0 and 1 are explicit, and anything else throws.
        // setChecked only ever writes 0 or 1.
        switch (getValue()) {
            case 0:
                return false;
            case 1:
                return true;
            case 25:
                return getDefaultCheckBoxValue();
            default:
                throw new ArgumentException("Unsupported checkbox field value found.");
        }
    }

    public boolean setChecked(boolean value) throws Exception {
        setValue((short) (value ? 1 : 0));
        return value;
    }

    public CheckBoxSizeType getSizeType() throws Exception {
        // Reads bit 10 of params (0x0400 is 1024). The m_sizeType field assigned by the setter is
        // not consulted.
        return (getParams() & 0x0400) == 1024 ? CheckBoxSizeType.Exactly : CheckBoxSizeType.Auto;
    }

    public CheckBoxSizeType setSizeType(CheckBoxSizeType value) throws Exception {
        m_sizeType = value;
        // Mask 1024 with shift 10 targets the same bit that getSizeType tests, so the getter
        // reflects this call.
        if (value.getEnumValue() == CheckBoxSizeType.Exactly.getEnumValue())
            setParams((short) BaseWordRecord.setBitsByMask(getParams(), 1024, 10, 1));
        else
            setParams((short) BaseWordRecord.setBitsByMask(getParams(), 1024, 10, 0));
        return value;
    }

    private int m_checkBoxSize;

    private byte m_bFlags;

    private CheckBoxSizeType m_sizeType = CheckBoxSizeType.valueOf(0);

    public WCheckBox(IWordDocument doc) throws Exception {
        super(doc);
        m_curFormFieldType = FormFieldType.CheckBox;
        m_paraItemType = ParagraphItemType.CheckBox;
        setFieldType(FieldType.FieldFormCheckBox);
        // 229 is below 1024 and so leaves bit 10 clear, which makes a new check box report the
        // Auto size type.
        setParams((short) 229);
        m_checkBoxSize = 20;
    }

    protected Object cloneImpl() throws Exception {
        WCheckBox checkBox = (WCheckBox) super.cloneImpl();
        return checkBox;
    }

    public void readXmlAttributes(IXDLSAttributeReader reader)
            throws Exception {
        super.readXmlAttributes(reader);

        if (reader.hasAttribute("CheckBoxSize"))
            m_checkBoxSize = (int) reader.readShort("CheckBoxSize");

        if (reader.hasAttribute("DefaultCheckBoxValue"))
            setDefaultCheckBoxValue(reader.readBoolean("DefaultCheckBoxValue"));

        // Goes through setSizeType so that the params bit is updated, not just the field.
        if (reader.hasAttribute("CheckBoxSizeType"))
            setSizeType(CheckBoxSizeType.valueOf(reader
                    .readEnum("CheckBoxSizeType", CheckBoxSizeType.class)));
    }

    public void writeXmlAttributes(IXDLSAttributeWriter writer)
            throws Exception {
        super.writeXmlAttributes(writer);

        // All three attributes are written unconditionally, unlike the default-skipping done by
        // other watermark and field writers.
        writer.writeValue("CheckBoxSize", m_checkBoxSize);

        writer.writeValue("CheckBoxSizeType", getSizeType());

        writer.writeValue("DefaultCheckBoxValue", getDefaultCheckBoxValue());
    }

    void setCheckBoxSizeValue(int checkBoxSize) throws Exception {
        m_checkBoxSize = checkBoxSize;
    }

    StringBuilderSupport getAsString() throws Exception {
        StringBuilderSupport checkBoxString = new StringBuilderSupport();
        checkBoxString.append('\u0015');
        checkBoxString.append(StringSupport.concat(new Object[]{Integer.valueOf(getCheckBoxSize()), ";"}));
        checkBoxString.append(getChecked() ? "1" : StringSupport.concat(new Object[]{"0", ";"}));
        checkBoxString.append(getEnabled() ? "1" : StringSupport.concat(new Object[]{"0", ";"}));
        checkBoxString.append('\u0015');
        return checkBoxString;
    }
}
