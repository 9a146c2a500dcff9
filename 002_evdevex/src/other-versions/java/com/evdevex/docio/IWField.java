package com.evdevex.docio;

/**
 * A field is also a text range, so text-range members apply to it.
 */
public interface IWField extends IWTextRange {
    // / Gets or sets the format of the field text. Value can be null.
    DocIOTextFormat getTextFormat() throws Exception;

    /**
     * Null is allowed, per the getter's documentation.
     */
    DocIOTextFormat setTextFormat(DocIOTextFormat value) throws Exception;

    // / Gets or sets field type.
    FieldType getFieldType() throws Exception;

    /**
     * The type is set separately from the code text, so the two are not tied together by this
     * contract.
     */
    FieldType setFieldType(FieldType value) throws Exception;

    // / Gets or sets field code.
    String getFieldCode() throws Exception;

    /**
     * The raw field code as a String.
     */
    String setFieldCode(String value) throws Exception;

    // / Updates this field.
    void update() throws Exception;

    // / Unlinks field from its code. Field will be replaced with its current
    // value.
    void unlink() throws Exception;
}
