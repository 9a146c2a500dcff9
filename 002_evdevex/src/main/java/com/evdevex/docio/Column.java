/*
 * Stores a column's width and space as keyed properties in the FormatBase store, with 0 as the
 * default for both. It maps them to the Width and Spacing XML attributes. Each setter goes through
 * setPropertyValue, which reports a state change after storing the value.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represent a column.
 */
public class Column extends FormatBase {
    /**
     * Property keys; getDefValue and compare accept only these two.
     */
    final static int WidthKey = 1;
    final static int SpaceKey = 2;

    public float getWidth() throws Exception {
        // The stored value is an object, so it is converted back to a float primitive here.
        return (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(WidthKey), "float");
    }

    public float setWidth(float value) throws Exception {
        setPropertyValue(WidthKey, value);
        return value;
    }

    public float getSpace() throws Exception {
        return (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(SpaceKey), "float");
    }

    public float setSpace(float value) throws Exception {
        setPropertyValue(SpaceKey, value);
        return value;
    }

    public Column(IWordDocument doc) throws Exception {
        // The cast fails for any IWordDocument that is not a WordDocument; no owner is set here.
        super((WordDocument) doc, null);
    }

    //Read and write attributes
    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        super.writeXmlAttributes(writer);

        // Written after the base attributes; the space value goes under the name Spacing, which
        // readXmlAttributes reads back.
        writer.writeValue("Width", getWidth());
        writer.writeValue("Spacing", getSpace());
    }

    //Read and write attributes
    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        super.readXmlAttributes(reader);

        setWidth(reader.readFloat("Width"));
        setSpace(reader.readFloat("Spacing"));
    }

    /**
     * Creates a deep copy of the object.
     */
    @Override
    public Column clone() {
        try {
            return (Column) super.cloneImpl();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gets the default value.
     */
    @Override
    protected Object getDefValue(int key) throws Exception {
        // Any key other than WidthKey or SpaceKey is rejected with ArgumentException.
        switch (key) {
            case WidthKey:
            case SpaceKey:
                return 0.00f;
            default:
                throw new ArgumentException("key has invalid value");
        }
    }

    boolean compare(Column column) throws Exception {
        // Returns false at the first differing key, checking width before space.
        if (!compare(Column.WidthKey, column))
            return false;

        if (!compare(Column.SpaceKey, column))
            return false;

        return true;
    }

    /**
     * Gets the property value.
     */
    Object getPropertyValue(int propKey) throws Exception {
        return get(propKey);
    }

    void setPropertyValue(int propKey, Object value) throws Exception {
        set(propKey, value);
        // Runs after the value is stored, so onStateChange sees the new value.
        onStateChange(this);
    }
}
