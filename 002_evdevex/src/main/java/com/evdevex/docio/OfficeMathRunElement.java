/*
 * Wraps one run as an element of a math argument, together with its own math format, which the
 * constructor creates with this element as owner. setItem and clone both keep the run pointing
 * back at the element that holds it. close closes the format and disposes the run before the base
 * close.
 */
package com.evdevex.docio;

class OfficeMathRunElement extends OfficeMathFunctionBase implements IOfficeMathRunElement, Cloneable {

    IOfficeRun m_item;

    @Override
    public IOfficeRun getItem() throws Exception {
        return m_item;
    }

    @Override
    public IOfficeRun setItem(IOfficeRun value) throws Exception {
        // The value must not be null, since the back-link call below is made on it.
        m_item = value;
        m_item.setOwnerMathRunElement(this);
        return value;
    }

    private OfficeMathFormat m_mathFormat;

    @Override
    public IOfficeMathFormat getMathFormat() throws Exception {
        return m_mathFormat;
    }

    OfficeMathRunElement(IOfficeMathEntity owner) throws Exception {
        super(owner);
        m_type = MathFunctionType.RunElement;
        m_mathFormat = new OfficeMathFormat(this);
    }

    @Override
    void close() throws Exception {
        if (m_mathFormat != null) {
            m_mathFormat.close();
            m_mathFormat = null;
        }
        if (m_item != null) {
            m_item.dispose();
            m_item = null;
        }
        super.close();
    }

    @Override
    OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception {
        // Requires an item to be set, because cloneRun is called on m_item without a check.
        OfficeMathRunElement mathParaItem = (OfficeMathRunElement) super.clone();
        mathParaItem.setOwner(owner);
        // The format is cloned with the copy as its owner.
        mathParaItem.m_mathFormat = m_mathFormat.clone(mathParaItem);
        mathParaItem.m_item = m_item.cloneRun();
        // Points the copied run at the copy rather than at the original element.
        mathParaItem.m_item.setOwnerMathRunElement(mathParaItem);
        return mathParaItem;
    }
}
