package com.evdevex.docio;

/**
 * A limit function with two arguments, the base equation and the limit expression, both owned by
 * this object.
 */
class OfficeMathLimit extends OfficeMathFunctionBase implements IOfficeMathLimit, Cloneable {

    /**
     * Gets/sets limit type of the math limit object.
     */
    private MathLimitType m_limitType=MathLimitType.valueOf(0);

    /**
     * Gets a collection of elements in a limit equation argument element.
     */
    private OfficeMath m_equation;

    /**
     * Gets a collection of elements in a limit element.
     */
    private OfficeMath m_limit;

    /**
     * Represents the control properties.
     */
    IOfficeRunFormat m_controlProperties;

    /**
     * Gets or sets limit type of the math limit object.
     *
     * @return MathLimitType
     * @throws Exception
     */
    public MathLimitType getLimitType() throws Exception {
        return m_limitType;
    }

    /**
     * Gets or sets limit type of the math limit object.
     *
     * @return MathLimitType to set
     * @throws Exception
     */
    public MathLimitType setLimitType(MathLimitType value) throws Exception {
        m_limitType = value;
        return value;
    }

    /**
     * Gets the equation
     *
     * @return the equation
     */
    public IOfficeMath getEquation() throws Exception {
        return m_equation;
    }

    /**
     * Gets the limit
     *
     * @return limit equation
     */
    public IOfficeMath getLimit() throws Exception {
        return m_limit;
    }

    /**
     * Gets control properties.
     *
     * @return control properties.
     */
    public IOfficeRunFormat getControlProperties() throws Exception {
        // Defaults are built lazily on first read and then kept, so later reads return the same
        // instance.
        if (m_controlProperties == null)
            m_controlProperties = getDefaultControlProperties();
        return m_controlProperties;
    }

    /**
     * set the control properties
     *
     * @param value
     * @return control properties
     * @throws Exception
     */
    public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception {
        m_controlProperties = value;
        return value;
    }

    /**
     * Both arguments exist from construction, so the getters return non-null values.
     */
    OfficeMathLimit(IOfficeMathEntity owner) throws Exception {
        super(owner);

        m_type = MathFunctionType.Limit;

        m_equation = new OfficeMath(this);

        m_limit = new OfficeMath(this);
    }

    /**
     * Arguments are closed before the control properties are disposed, and the base class is
     * closed last.
     */
    void close() throws Exception {
        if (m_limit != null)
            m_limit.close();

        if (m_equation != null)
            m_equation.close();

        if (m_controlProperties != null) {
            m_controlProperties.dispose();
            m_controlProperties = null;
        }

        super.close();
    }

    /**
     * super.clone() copies fields by reference. Both arguments are then replaced by copies owned
     * by the clone, so closing one object does not close the other's arguments.
     */
    OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception {
        OfficeMathLimit ml = (OfficeMathLimit) super.clone();
        ml.setOwner(owner);

        // After the shallow copy this field still equals the source's. When it is null, the clone
        // builds its own defaults on first read.
        if (ml.m_controlProperties != null)
            ml.m_controlProperties = m_controlProperties.clone();
        ml.m_equation = m_equation.cloneImpl(ml);
        ml.m_limit = m_limit.cloneImpl(ml);

        return ml;
    }

}
