/*
 * Represents a base equation with one script argument, and the kind of script is held in
 * m_scriptType and can be changed through setScriptType. Both arguments are created by field
 * initializers with this object as owner; these run after super(owner) and before the constructor
 * body sets m_type. Control run formatting is created on first read. clone(owner) gives the copy
 * the new owner and reclones both arguments.
 */
package com.evdevex.docio;

class OfficeMathScript extends OfficeMathFunctionBase implements IOfficeMathScript, Cloneable {
    @Override
    public MathScriptType getScriptType() throws Exception {
        return m_scriptType;
    }

    @Override
    public MathScriptType setScriptType(MathScriptType value) throws Exception {
        m_scriptType = value;
        return value;
    }

    /**
     * Starts from MathScriptType.valueOf(0) and changes only through setScriptType. clone keeps
     * the value that super.clone copied.
     */
    private MathScriptType m_scriptType = MathScriptType.valueOf(0);

    @Override
    public IOfficeMath getEquation() throws Exception {
        return m_equation;
    }

    private OfficeMath m_equation = new OfficeMath(this);

    @Override
    public IOfficeMath getScript() throws Exception {
        return m_script;
    }

    IOfficeRunFormat m_controlProperties;

    @Override
    public IOfficeRunFormat getControlProperties() throws Exception {
        // The default is stored on first read, so a clone made afterwards copies it.
        if (m_controlProperties == null)
            m_controlProperties = getDefaultControlProperties();
        return m_controlProperties;
    }

    @Override
    public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception {
        m_controlProperties = value;
        return value;
    }


    private OfficeMath m_script = new OfficeMath(this);

    OfficeMathScript(IOfficeMathEntity owner) throws Exception {
        super(owner);
        m_type = MathFunctionType.SubSuperscript;
    }

    @Override
    void close() throws Exception {
        // Closes the equation and disposes the control format, then calls the base close.
        if (m_equation != null)
            m_equation.close();

        if (m_controlProperties != null) {
            m_controlProperties.dispose();
            m_controlProperties = null;
        }
        super.close();
    }

    @Override
    OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception {
        // The equation and the script are recloned with the copy as owner. Fields not reassigned
        // here come straight from super.clone.
        OfficeMathScript mathScript = (OfficeMathScript) super.clone();
        mathScript.setOwner(owner);
        mathScript.m_equation = m_equation.cloneImpl(mathScript);
        mathScript.m_script = m_script.cloneImpl(mathScript);
        // Tests the copied field, which equals the original's, so a format that was never read
        // stays null.
        if (mathScript.m_controlProperties != null)
            mathScript.m_controlProperties = m_controlProperties.clone();
        return mathScript;
    }
}
