package com.evdevex.javahelper.system;

/**
 * The IFormatProviderSupport interface identifies methods supported by a custom formatter for a type.
 */
public interface IFormatProviderSupport {
    
    /**
     * Returns an object that supports formatting for the specified type.
     * @param formatType
     * @return Returns formatType if the specified type is present in current formatter; otherwise, null.
     */
    public Object getFormat(Class formatType);
    
}
