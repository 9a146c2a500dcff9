/*
 * Represents a bar function made of an inner math object holding the barred content, a
 * bar-position flag kept in a keyed property table, and run formatting for the bar control.
 * getBarTop returns the stored flag, or false when none was set. The table is created in the
 * constructor and again by getPropertiesHash if close has cleared it. clone gives the copy its own
 * table, formatting and inner math object under a new owner, and close releases them before the
 * base close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class OfficeMathBar extends OfficeMathFunctionBase implements IOfficeMathBar, Cloneable {

    /// <summary>
    /// Indicate the property key of OfficeMathBar's BarTop
    /// </summary> 
    static final short BarTopKey =  2;

       /**
        * Created with this bar as owner and rebuilt under the copy by clone.
        */
       private OfficeMath m_equation;
       private DictionarySupport<Integer,Object> m_propertiesHash;
       /**
        * Null until first read or set; getControlProperties fills it from the defaults when it is
        * null.
        */
       IOfficeRunFormat m_controlProperties;
    
    /// <summary>
    /// Gets control properties for the Math object.
    /// </summary>
    @Override
    public IOfficeRunFormat getControlProperties() throws Exception 
    {
		if (m_controlProperties == null) {
			m_controlProperties = this.getDefaultControlProperties();
		}
		return m_controlProperties;
	}
	
    @Override    
    public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception 
    {
		 m_controlProperties = value;
         return value;
	}
    
    @Override
    public boolean getBarTop() throws Exception
    {
        // An unset flag reads as false through getDefValue; the stored or default object is
        // converted to a primitive boolean.
        return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBar.BarTopKey),"boolean");
    }

    
    @Override
    public boolean setBarTop(boolean value)throws Exception
    {
        setPropertyValue(OfficeMathBar.BarTopKey, value);
        return value;
    }

    
    @Override
    public IOfficeMath getEquation() throws Exception
    {
        return m_equation;
    }

    OfficeMathBar(IOfficeMathEntity owner) throws Exception
    {
        super(owner);
        m_type = MathFunctionType.Bar;
        m_equation = new OfficeMath(this);
        // Allocated eagerly here; getPropertiesHash still recreates the table if close has cleared
        // it.
        m_propertiesHash = new DictionarySupport<Integer,Object>(Integer.class, Object.class);
    }

    @Override
    OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception
    {
        OfficeMathBar mathBar = (OfficeMathBar) super.clone();
        // A fresh table replaces the copied reference, so setting BarTop on the copy leaves the
        // source untouched.
        mathBar.m_propertiesHash = new DictionarySupport<Integer,Object>(Integer.class, Object.class);
        // Only a stored flag is copied; an unset source leaves the copy reading the false default.
        if(hasKey(OfficeMathBar.BarTopKey))
        {
            mathBar.setPropertyValue(OfficeMathBar.BarTopKey, getPropertyValue(OfficeMathBar.BarTopKey));
        }

        // The copy's field still holds the source's formatting here, so a non-null test on it
        // decides whether the source's formatting is cloned for the copy.
        if(mathBar.m_controlProperties != null)
        {
            mathBar.m_controlProperties = m_controlProperties.clone();
        }
        // Cloned with the new bar as owner so the inner math object's owner walk reaches the copy
        // rather than the source.
        mathBar.m_equation = m_equation.cloneImpl(mathBar);
        mathBar.setOwner(owner);

        return mathBar;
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
            case OfficeMathBar.BarTopKey: {
                    return false;
            }
            default:
				return new ArgumentException("key has invalid value");
				
        }
    }

    DictionarySupport<Integer,Object> getPropertiesHash() throws Exception 
    {
		if (m_propertiesHash == null) {
			m_propertiesHash = new DictionarySupport<Integer,Object>(Integer.class, Object.class);
		}
		return m_propertiesHash;
	}

	/**
	 * Stored values win; unset keys go to getDefValue.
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


	/**
	 * True only for a stored value; a flag explicitly set to false still counts as present.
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
     * The null branch is not reached because getPropertiesHash allocates on demand.
     */
    boolean hasKey(int key)throws Exception
    {
        if (getPropertiesHash() == null)
        {
            return false;
        }
        return getPropertiesHash().containsKey(key);
    }

    /// <summary>
    /// Does Dispose functionality
    /// </summary>
    @Override
    void close() throws Exception
    {
        // Clears the table and disposes the formatting, nulling both, then closes the inner math
        // object before the base close.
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

}
