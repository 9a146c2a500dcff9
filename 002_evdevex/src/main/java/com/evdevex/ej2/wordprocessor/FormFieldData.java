/*
 * Mutable holder for one legacy form field: the kind is fixed at construction, while name, enabled
 * flag, help and status texts and input settings start at Java defaults, null or false, until set.
 * Each setter returns the value it stored, so a call can sit inside an assignment.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FormFieldType;

/**
 * The data of a legacy form field: its kind, name, help texts and input settings.
 */
class FormFieldData {
    private FormFieldType formType;
    private String name;
    private boolean enabled;
    private String helpText;
    private String statusText;
    /**
     * Written by setFieldInput and read by getInputData; nothing here checks that its kind matches
     * formType.
     */
    private FormField inputData;

    FormFieldData(FormFieldType formType) throws Exception {
        this.formType = formType;
    }

    FormFieldType getFormType() throws Exception {
        return formType;
    }

    String getName() throws Exception {
        return name;
    }

    String setName(String value) throws Exception {
        name = value;
        return value;
    }

    boolean getEnabled() throws Exception {
        return enabled;
    }

    boolean setEnabled(boolean value) throws Exception {
        enabled = value;
        return value;
    }

    String getHelpText() throws Exception {
        return helpText;
    }

    String setHelpText(String value) throws Exception {
        helpText = value;
        return value;
    }

    String getStatusText() throws Exception {
        return statusText;
    }

    String setStatusText(String value) throws Exception {
        statusText = value;
        return value;
    }

    /**
     * The text input, check box or drop-down settings, matching the form type.
     */
    FormField getInputData() throws Exception {
        return inputData;
    }

    /**
     * Pairs with getInputData despite the differing name.
     */
    FormField setFieldInput(FormField value) throws Exception {
        inputData = value;
        return value;
    }
}
