/*
 * Represents an accent function made of an inner math object holding the accented content, an
 * accent character kept in a lazily created property table, and run formatting for the accent
 * control. Reads of the accent character return the stored string or a one-character default from
 * getDefValue. clone produces a copy with its own property table, formatting and inner math object
 * under a new owner, and close releases those parts before the base close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class OfficeMathAccent extends OfficeMathFunctionBase implements IOfficeMathAccent, Cloneable {

    static final short AccentCharKey = 1;
       /**
        * Created in the constructor with this accent as its owner entity, and rebuilt under the
        * copy by clone.
        */
       private OfficeMath m_equation;
       private DictionarySupport<Integer,Object> m_propertiesHash;
       /**
        * Filled from the default control properties on first read; a null passed to
        * setControlProperties is replaced by the defaults on the next read.
        */
       IOfficeRunFormat m_controlProperties;
    
    @Override
    public String getAccentCharacter() throws Exception
    {
        return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathAccent.AccentCharKey),"String");
    }
    
    @Override
    public String setAccentCharacter(String value) throws Exception
    {
        setPropertyValue(OfficeMathAccent.AccentCharKey, value);
        return value;
    }
    
    @Override
    public IOfficeMath getEquation() throws Exception
    {
        return m_equation;
    }

    DictionarySupport<Integer,Object> getPropertiesHash() throws Exception 
    {
		if (m_propertiesHash == null) {
			m_propertiesHash = new DictionarySupport<Integer,Object>(Integer.class, Object.class);
		}
		return m_propertiesHash;
	}

	/**
	 * Stored values take precedence; a key never set falls back to getDefValue.
	 */
	Object get(int key) throws Exception{
		Object value;
		if (getPropertiesHash().containsKey(key)) {
			value = ((DictionarySupport) getPropertiesHash()).get(key);
		} else {
			value = getDefValue(key);
		}
		return value;
	}

	void set(int key, Object value) throws Exception {
		((DictionarySupport) getPropertiesHash()).set(key,value);
	}
    
    @Override
    public IOfficeRunFormat getControlProperties() throws Exception
    {
        if(m_controlProperties == null)
            m_controlProperties = this.getDefaultControlProperties();
        return m_controlProperties;
    }

    @Override
    public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception
    {
        m_controlProperties = value;
        return value;
    }

    OfficeMathAccent(IOfficeMathEntity owner) throws Exception
    {
        super(owner);
        m_type = MathFunctionType.Accent;
        m_equation = new OfficeMath(this);
    }
   
    @Override
    void close() throws Exception
    {
        // Clears and nulls the table, disposes and nulls the formatting, then closes the inner
        // math object before the base close.
        if (m_propertiesHash != null)
        {
            m_propertiesHash.clear();            
            m_propertiesHash = null;
        }
        if (m_controlProperties != null)
        {
            m_controlProperties.dispose();
            m_controlProperties = null;
        }
        if (m_equation != null)
            m_equation.close();
        super.close();
    }

    @Override
    OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception
    {
        OfficeMathAccent mathAccent = (OfficeMathAccent) super.clone();
        // Nulled so that set below allocates a fresh table rather than writing into the source's.
        mathAccent.m_propertiesHash = null;
        // Copies the accent character only when it was stored, so an unset source leaves the copy
        // on the default.
        if (hasKey(OfficeMathAccent.AccentCharKey))
            mathAccent.set(OfficeMathAccent.AccentCharKey, get(OfficeMathAccent.AccentCharKey));

        // The copy's field still holds the source's formatting here, so a non-null test on it
        // decides whether the source's formatting is cloned for the copy.
        if(mathAccent.m_controlProperties != null)
        {
            mathAccent.m_controlProperties = m_controlProperties.clone();
        }
        // The inner math object is cloned with the new accent as owner, so its owner walk and
        // owner-based defaults resolve to the copy.
        mathAccent.m_equation = m_equation.cloneImpl(mathAccent);
        mathAccent.setOwner(owner);

        return mathAccent;
    }

    Object getPropertyValue(int propKey) throws Exception
    {
        return get(propKey);
    }

    void setPropertyValue(int propKey, Object value) throws Exception
    {
        set(propKey, value);
    }

    private Object getDefValue(int key) throws Exception
    {
        switch(key)
        {
            case OfficeMathAccent.AccentCharKey: {                
                    // The default is a fixed numeric code converted to a char and then to a
                    // one-character string.
                    char val = ConvertSupport.toChar((555 + 215));
                    return val + "";
            }
            default:
				return new ArgumentException("key has invalid value");
				
        }
    }

    /**
     * Reports only stored values; the default accent character counts as absent.
     */
    boolean hasValue(int propertyKey) throws Exception
    {
        if (hasKey(propertyKey))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * getPropertiesHash allocates on demand, so the null branch is not reached and the call may
     * create an empty table.
     */
    boolean hasKey(int key) throws Exception
    {
        if (getPropertiesHash() == null)
        {
            return false;
        }
        return getPropertiesHash().containsKey(key);
    }
    
}
