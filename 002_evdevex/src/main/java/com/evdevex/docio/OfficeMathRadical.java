/*
 * Represents a radical with two child math arguments, the equation and the degree, both created in
 * the constructor with this radical as their owner. Its one setting, HideDegree, is kept in a hash
 * created on first use and reads back as false until it is set. Control run formatting is created
 * on first read from getDefaultControlProperties. clone(owner) builds a copy with recloned
 * children, and close releases the hash, the children and the control format before the base
 * close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class OfficeMathRadical extends OfficeMathFunctionBase implements IOfficeMathRadical, Cloneable {
    /**
     * Key 51 is the only key that getDefValue knows for this class.
     */
    static final short HideDegreeKey = 51;

    @Override
    public IOfficeMath getDegree() throws Exception {
        return m_degree;
    }

    @Override
    public IOfficeMath getEquation() throws Exception {
        return m_equation;
    }

    @Override
    public boolean getHideDegree() throws Exception {
        // Reads the stored flag, or the default false, and converts it to boolean.
        return (boolean) ObjectSupport.ObjectToPrimitive((getPropertyValue(HideDegreeKey)), "boolean");
    }

    @Override
    public boolean setHideDegree(boolean value) throws Exception {
        setPropertyValue((HideDegreeKey), value);
        return value;
    }

    public OfficeMath m_degree;

    public OfficeMath m_equation;

    private DictionarySupport<Integer, Object> m_propertiesHash;

    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
        if (m_propertiesHash == null)
            m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);

        return m_propertiesHash;
    }

    Object get(int key) throws Exception {
        Object value;
        if (getPropertiesHash().containsKey(key)) {
            value = getPropertiesHash().get(key);
        } else
            value = getDefValue(key);

        return value;

    }

    void set(int key, Object value) throws Exception {
        getPropertiesHash().set(key, value);
    }

    IOfficeRunFormat m_controlProperties;

    @Override
    public IOfficeRunFormat getControlProperties() throws Exception {

        // The first read stores the default object in the field, so later reads return that same
        // object and clone treats it as present.
        if (m_controlProperties == null)
            m_controlProperties = getDefaultControlProperties();

        return m_controlProperties;
    }


    @Override
    public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception {
        m_controlProperties = value;
        return value;
    }

    OfficeMathRadical(IOfficeMathEntity owner) throws Exception {
        // m_type is set after super(owner) returns, and the children are built with this radical
        // as owner rather than with the outer owner.
        super(owner);
        m_type = MathFunctionType.Radical;
        m_equation = new OfficeMath(this);
        m_degree = new OfficeMath(this);
    }

    Object getPropertyValue(int propKey) throws Exception {
        return get(propKey);
    }

    void setPropertyValue(int propKey, Object value) throws Exception {
        set(propKey, value);
    }

    private Object getDefValue(int key) throws Exception {
        switch (key) {
            case HideDegreeKey:
                return false;
            default:
                return (new ArgumentException("key has invalid value"));
        }
    }

    boolean hasValue(int propertyKey) throws Exception {
        // True only after an explicit set; the default false does not count.
        if (hasKey(propertyKey))
            return true;
        return false;
    }

    boolean hasKey(int key) throws Exception {

        if (getPropertiesHash() == null)
            return false;
        else
            return getPropertiesHash().containsKey(key);

    }

    @Override
    OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception {
        OfficeMathRadical mathRadical = (OfficeMathRadical) super.clone();
        mathRadical.setOwner(owner);
        // The copy gets its own properties hash rather than sharing the original's.
        mathRadical.m_propertiesHash = null;
        // Copied only when stored, so an unset flag on the original still reads its default on the
        // copy.
        if (hasKey(HideDegreeKey))
            mathRadical.set(HideDegreeKey, get(HideDegreeKey));
        // Each argument is recloned with the copy as its owner.
        mathRadical.m_equation = m_equation.cloneImpl(mathRadical);
        // This test reads the field as super.clone copied it, so it mirrors the original. A format
        // that was never read stays null and is created again on the copy's first read.
        if (mathRadical.m_controlProperties != null)
            mathRadical.m_controlProperties = m_controlProperties.clone();
        mathRadical.m_degree = m_degree.cloneImpl(mathRadical);
        return mathRadical;
    }

    @Override
    void close() throws Exception {
        // Own resources are released first, and super.close runs last.
        if (m_propertiesHash != null) {
            m_propertiesHash.clear();
            m_propertiesHash = null;
        }
        if (m_degree != null)
            m_degree.close();

        if (m_equation != null)
            m_equation.close();

        if (m_controlProperties != null) {
            m_controlProperties.dispose();
            m_controlProperties = null;
        }
        super.close();
    }
}
