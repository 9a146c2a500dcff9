/*
 * Package-private named property entry with a settable integer id, a VarEnum type, and a value
 * that is set together with a PropertyType.
 */
package com.evdevex.docio;

interface IPropertyData {
    Object getValue() throws Exception;

    VarEnum getType() throws Exception;

    String getName() throws Exception;

    int getId() throws Exception;

    int setId(int id) throws Exception;

    boolean setValue(Object value, PropertyType type) throws Exception;
}
