package com.evdevex.docio;

/**
 * A left sub-superscript function with three arguments: the base equation, a subscript and a
 * superscript. Each is an OfficeMath owned by this object.
 */
class OfficeMathLeftScript extends OfficeMathFunctionBase implements IOfficeMathLeftScript, Cloneable {

    /**
     * Gets a collection of elements in a left sub superscript equation argument element.
     */
    private OfficeMath m_equation;

    /**
     * Gets a collection of elements in a left sub superscript subscript element.
     */
    private OfficeMath m_subScript;

    /**
     * Gets a collection of elements in a left sub superscript superscipt element.
     */
    private OfficeMath m_superScript;

    /**
     * control properties 
     */
    IOfficeRunFormat m_controlProperties;

    /**
     * Gets equation arguments elements of the equation
     *
     * @return IOfficeMath
     * @throws Exception
     */
    public IOfficeMath getEquation() throws Exception {
        return m_equation;
    }

    /**
     * Gets subscript arguments elements of the equation
     *
     * @return IOfficeMath
     * @throws Exception
     */
    public IOfficeMath getSubscript() throws Exception {
        return m_subScript;
    }

    /**
     * Gets superscript arguments elements of the equation
     *
     * @return IOfficeMath
     * @throws Exception
     */
    public IOfficeMath getSuperscript() throws Exception {
        return m_superScript;
    }

    /**
     * Defaults are built lazily on first read and then kept, so later reads return the same
     * instance.
     */
    public IOfficeRunFormat getControlProperties() throws Exception {
        if (m_controlProperties == null)
            m_controlProperties = getDefaultControlProperties();
        return m_controlProperties;
    }

    public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception {
        m_controlProperties = value;
        return value;
    }

    /**
     * All three arguments exist from construction, so the getters return non-null values.
     */
    OfficeMathLeftScript(IOfficeMathEntity owner) throws Exception {
        super(owner);
        m_type = MathFunctionType.LeftSubSuperscript;
        m_equation = new OfficeMath(this);
        m_subScript = new OfficeMath(this);
        m_superScript = new OfficeMath(this);
    }

    void close() throws Exception {

        if (m_superScript != null)
            m_superScript.close();

        if (m_subScript != null)
            m_subScript.close();

        if (m_equation != null)
            m_equation.close();

        if (m_controlProperties != null) {
            m_controlProperties.dispose();
            m_controlProperties = null;
        }

        super.close();

    }

    /**
     * super.clone() copies fields by reference. Each argument is then replaced by a copy owned by
     * the clone, so source and clone share no argument.
     */
    OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception {
        OfficeMathLeftScript mls = (OfficeMathLeftScript) super.clone();
        mls.setOwner(owner);

        // After the shallow copy this field still equals the source's. When it is null, the clone
        // builds its own defaults on first read.
        if (mls.m_controlProperties != null)
            mls.m_controlProperties = m_controlProperties.clone();
        mls.m_equation = m_equation.cloneImpl(mls);
        mls.m_subScript = m_subScript.cloneImpl(mls);
        mls.m_superScript = m_superScript.cloneImpl(mls);

        return mls;
    }
}
