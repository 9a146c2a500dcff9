package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FieldCharType;

class WFieldBegin extends WFieldCharacter {
    /// <summary>
    /// Indicates whether the field has field end.
    /// </summary>
    boolean hasFieldEnd;
    /// <summary>
    /// The form field data of a legacy form field; null for other fields.
    /// </summary>
    FormFieldData formFieldData;

    FormFieldData getFormFieldData() throws Exception {
        return formFieldData;
    }

    FormFieldData setFormFieldData(FormFieldData value) throws Exception {
        formFieldData = value;
        return value;
    }

    /**
     * Always records type 0, the Begin code, and hasFieldEnd starts false.
     */
    WFieldBegin()  throws Exception
    {
        super(FieldCharType.Begin);
    }
}
