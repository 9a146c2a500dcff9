package com.evdevex.javahelper.system.reflection;

import java.lang.reflect.Constructor;

/**
 * Discovers the attributes of a constructor and provides access to constructor
 * metadata.
 */
public class ConstructorInfoSupport {
    /**
     * Static, so all instances share one array. Each constructor that sets it, and the setter,
     * replace it for every instance.
     */
    private static Object[] tempObject;
    private int myProperty;

    /**
     * Entry point; does nothing.
     *
     * @param args
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {

    }

    /**
     * default constructor
     *
     */
    public ConstructorInfoSupport() {
        tempObject = null;
    }

    /**
     * Constructor setting the shared object array.
     *
     * @param value
     */
    public ConstructorInfoSupport(Object[] value) {
        tempObject = value;
    }

    /**
     * Constructor setting MyProperty.
     *
     * @param value
     */
    public ConstructorInfoSupport(int value) {
        // Leaves the shared tempObject unchanged.
        this.myProperty = value;
    }

    public Object[] getTempObject() {
        return tempObject;
    }

    public void setTempObject(Object[] value) {
        tempObject = value;
    }

    /**
     * @return integer
     */
    public int getMyProperty() {
        return myProperty;
    }

    /**
     * @param value
     */
    public void setMyProperty(int value) {
        this.myProperty = value;
    }

    /**
     * Method overload to invoke given array of object.
     *
     * @return obj
     * @throws Exception
     */
    public static Object invoke(Object[] obj) throws Exception {
        // getConstructor() with no types selects the no-argument constructor. newInstance
        // therefore accepts only a null or empty array and throws IllegalArgumentException for
        // anything longer. Creating the instance also resets the shared tempObject to null.
        Constructor<ConstructorInfoSupport> type = ConstructorInfoSupport.class.getConstructor();
        // A fresh instance never sets myProperty, so a successful call returns 0.
        return type.newInstance(obj).getMyProperty();
    }
}
