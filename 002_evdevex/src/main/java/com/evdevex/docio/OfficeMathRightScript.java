/*
 * Represents a base equation with a subscript and a superscript on its right, each a child math
 * object created in the constructor with this element as owner. The SkipAlign setting is kept in a
 * hash created on first use and reads back as true until it is set. Control run formatting is
 * created on first read from getDefaultControlProperties. clone(owner) builds a copy with its own
 * hash, recloned arguments and a cloned control format. close releases the hash, the three
 * arguments and the control format, then calls the base close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class OfficeMathRightScript extends OfficeMathFunctionBase implements IOfficeMathRightScript, Cloneable {
    /**
     * Key 52, while the radical uses 51, so the two keys stay distinct.
     */
    static final short SkipAlignKey = 52;

    @Override
    public boolean getIsSkipAlign() throws Exception {
        // When unset, this returns true, unlike the radical's HideDegree, which defaults to false.
        return (boolean) ObjectSupport.ObjectToPrimitive((getPropertyValue(SkipAlignKey)), "boolean");
    }

    @Override
    public boolean setIsSkipAlign(boolean value) throws Exception {
        setPropertyValue((SkipAlignKey), value);
        return value;
    }


    /**
     * Private and reassigned only in clone, so callers change the subscript's contents through
     * getSubscript rather than replacing it.
     */
    private OfficeMath m_subscript;

    @Override
    public IOfficeMath getSubscript() throws Exception {
        return m_subscript;
    }

    private OfficeMath m_superscript;

    @Override
    public IOfficeMath getSuperscript() throws Exception {
        return m_superscript;
    }

    private OfficeMath m_equation;

    @Override
    public IOfficeMath getEquation() throws Exception {
        return m_equation;
    }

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

        // The default is stored in the field on first read, so a later clone treats it as present
        // and clones it.
        if (m_controlProperties == null)
            m_controlProperties = getDefaultControlProperties();

        return m_controlProperties;
    }


    @Override
    public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception {
        m_controlProperties = value;
        return value;
    }

    OfficeMathRightScript(IOfficeMathEntity owner) throws Exception {
        super(owner);
        // m_type is set after the base constructor, and the three arguments are built with this
        // element as owner.
        m_type = MathFunctionType.RightSubSuperscript;
        m_equation = new OfficeMath(this);
        m_subscript = new OfficeMath(this);
        m_superscript = new OfficeMath(this);
    }

    void toScrPre() throws Exception {
        //TODO need to implement
    }

    void removeSub() throws Exception {
        //TODO need to implement
    }

    void removeSup() throws Exception {
        //TODO need to implement 
    }

    @Override
    void close() throws Exception {
        // The hash is cleared and dropped first, then each argument is closed and the control
        // format disposed, and super.close runs last.
        if (m_propertiesHash != null) {
            m_propertiesHash.clear();
            m_propertiesHash = null;
        }
        if (m_equation != null)
            m_equation.close();

        if (m_subscript != null)
            m_subscript.close();

        if (m_superscript != null)
            m_superscript.close();

        if (m_controlProperties != null) {
            m_controlProperties.dispose();
            m_controlProperties = null;
        }
        super.close();
    }

    boolean hasValue(int propertyKey) throws Exception {

        // Counts only stored values; the default true is not counted.
        if (hasKey(propertyKey))
            return true;
        return false;
    }

    boolean hasKey(int key) throws Exception {

        // Creates an empty hash as a side effect when none exists.
        if (getPropertiesHash() == null)
            return false;
        else
            return getPropertiesHash().containsKey(key);

    }

    Object getPropertyValue(int propKey) throws Exception {

        return get(propKey);
    }

    void setPropertyValue(int propKey, Object value) throws Exception {
        set(propKey, value);
    }

    private Object getDefValue(int key) throws Exception {
        switch (key) {
            case SkipAlignKey:
                return true;
            default:
                return (new ArgumentException("key has invalid value"));
        }
    }

    @Override
    OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception {
        // Reassigns owner, properties and arguments on the copy; anything else comes from
        // super.clone as is.
        OfficeMathRightScript mathRightScript = (OfficeMathRightScript) super.clone();
        mathRightScript.setOwner(owner);
        // Cleared so that the setPropertyValue call below creates a fresh hash on the copy instead
        // of writing into the original's.
        mathRightScript.m_propertiesHash = null;
        // Copied only when explicitly set, so an unset flag still follows the default on the copy.
        if (hasKey(SkipAlignKey))
            mathRightScript.setPropertyValue(SkipAlignKey, getPropertyValue(SkipAlignKey));

        mathRightScript.m_equation = m_equation.cloneImpl(mathRightScript);
        // The test reads the field that super.clone copied, so it mirrors the original, and a
        // format that was never read stays null on both.
        if (mathRightScript.m_controlProperties != null)
            mathRightScript.m_controlProperties = m_controlProperties.clone();

        // The subscript and superscript are recloned after the equation, each with the copy as
        // owner.
        mathRightScript.m_subscript = m_subscript.cloneImpl(mathRightScript);
        mathRightScript.m_superscript = m_superscript.cloneImpl(mathRightScript);
        return mathRightScript;
    }
}
