/*
 * Empty abstract base that FormFieldData stores as a field's input settings.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * The input settings of a legacy form field: a text input, check box or drop-down list.
 */
abstract class FormField {
    FormField() throws Exception {
    }
}
