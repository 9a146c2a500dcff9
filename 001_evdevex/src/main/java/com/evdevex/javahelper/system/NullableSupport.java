package com.evdevex.javahelper.system;

@SuppressWarnings(value = "unchecked")
/**
 * The NullableSupport class presents a value that doesn't initialize and does not have any default value.
 */
public class NullableSupport<T> {

    /**
     * Type that getValueOrDefault uses for the default; stays null when the package-private
     * constructor is used.
     */
    private Class classType;
    T value;

    NullableSupport() {
    }

    public NullableSupport(Class type, T value) {
        this.value = value;
        this.classType = type;
    }

    public NullableSupport(Class type) {
        this.value = null;
        this.classType = type;
    }

    public static <T> NullableSupport<T> valueOf(Class type, T value) {
        return new NullableSupport<T>(type, value);
    }

    /**
     * Gets a value indicating whether the current NullableSupport object holds a non-null value.
     * @return true if the current object has a value; false if it has no value.
     */
    public boolean getHasValue() {
        // A null value means "no value", so a holder can never report null as a held value.
        if(value == null)
            return false;
        else
            return true;
    }

    /**
     * Gets the value of the current NullableSupport object.
     * @return The stored value, or null if no value has been assigned.
     */
    public T getValue() {
        return this.value;
    }

    /**
     * Copies the value and the type from another NullableSupport object.
     * @param nullable The object to copy from.
     */
    public void setValue(NullableSupport<T> nullable) {
        // Copies both value and type; a null argument throws NullPointerException.
        this.value = nullable.value;
        this.classType = nullable.classType;
    }

    /**
     * Replaces only the value; the type set at construction is kept.
     */
    public void setValue(T tempValue) {
        this.value = tempValue;
    }

    /**
     * Gets the value of the current NullableSupport object if it has been assigned a valid underlying value; 
     * otherwise, it returns the default value of the type created.
     * @return The stored value if there is one; otherwise the default value of the created type.
     * @throws Exception 
     */
    public T getValueOrDefault() throws Exception {
        if (value == null) {
            // The default comes from DefaultSupport for classType; any exception it raises
            // propagates to the caller.
            return (T) DefaultSupport.getDefaultValue(classType);
        } else {
            return value;
        }
    }

    /**
     * Gets the value of the current NullableSupport object if it has been assigned a valid underlying value; 
     * otherwise, it returns the given default value.
     * @param defaultValue The value to return if the current object has no value.
     * @return The stored value if there is one; otherwise, the defaultValue parameter.
     */
    public T getValueOrDefault(T defaultValue) {
        if(getHasValue() && this.value != null)
            return this.value;
        else
            return defaultValue;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof NullableSupport) {
            other = ((NullableSupport) other).value;
        }
        if (!getHasValue()) {
            // An empty holder equals only null or another empty holder.
            return other == null;
        }
        if (other == null) {
            return false;
        }
        // other is compared with the held value itself, so a holder of Integer 5 equals Integer 5;
        // hashCode matches the value's hashCode for the same reason.
        return value.equals(other);
    }

    @Override
    public int hashCode() {
        return getHasValue() ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        // An empty holder prints as the empty string.
        if (value == null) {
            return String.valueOf("");
        } else {
            return value.toString();
        }
    }

    public Class getTType() {
        return classType;
    }
}
