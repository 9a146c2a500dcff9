package com.evdevex.docio;

/**
 * Merge field; getPrefix, getNumberFormat and getDateFormat are read-only here.
 */
public interface IWMergeField extends IWField {
    // / Gets or sets the field name of the specified MERGEFIELD.
    String getFieldName() throws Exception;

    /**
     * Name used to match the data column during a merge.
     */
    String setFieldName(String value) throws Exception;

    // / Gets the text displayed before result of merge field, if it is present
    String getTextBefore() throws Exception;

    /**
     * Optional text shown before the merged result.
     */
    String setTextBefore(String value) throws Exception;

    // / Gets the text displayed after result of merge field, if it is present
    String getTextAfter() throws Exception;

    /**
     * Optional text shown after the merged result.
     */
    String setTextAfter(String value) throws Exception;

    // / Gets the prefix of merge field.
    String getPrefix() throws Exception;

    // / Gets Numeral Format of Merge field
    String getNumberFormat() throws Exception;

    // / Gets Date Format of Merge field
    String getDateFormat() throws Exception;

}
