/*
 * Stores four float margins and a gutter as keyed properties in the FormatBase store, reached
 * through getPropertyValue and setPropertyValue. Getters fetch each key and convert it to a
 * primitive float, and setters write only when the value differs. getDefValue gives 20 for each
 * side and 0 for the gutter, clone copies all five values, and compare checks each key against
 * another instance.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public class MarginsF extends FormatBase
{    
	public float getAll() throws Exception {
		return getIsAll() ? getLeft() : 0;
	}
	
	public float setAll(float value) throws Exception {
		if (getLeft() != value || !getIsAll()) {
			// Each setter returns its argument, so the chain writes bottom, top, right and then
			// left, all set to value; the gutter is left untouched.
			setLeft(setRight(setTop(setBottom(value))));
		}
		return value;
	}
	
	public float getLeft() throws Exception {
		return (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(LeftKey), "float");
	}
	
	public float setLeft(float value) throws Exception {
		// Uses float inequality, so a NaN never equals the stored value and is written on every
		// call.
		if (value != getLeft())
			setPropertyValue(LeftKey, value);
		return value;
	}
	
	public float getRight() throws Exception{
		return (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(RightKey), "float");
	}
	
	public float setRight(float value) throws Exception {
		if (value != getRight())
			setPropertyValue(RightKey, value);
		return value;
	}
	
	public float getTop() throws Exception {
		return (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(TopKey), "float");
	}
	
	public float setTop(float value) throws Exception {
		if (value != getTop())
			setPropertyValue(TopKey, value);
		return value;
	}
	
	public float getBottom() throws Exception {
		return (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(BottomKey), "float");
	}
	
	public float setBottom(float value) throws Exception {
		if (value != getBottom())
			setPropertyValue(BottomKey, value);
		return value;
	}
	
	private boolean getIsAll() throws Exception {
		return ((getLeft() == getRight()) && (getRight() == getTop()) && (getTop() == getBottom()));
	}
	
	/**
	 * The gutter accessors are package-private, and getAll, setAll and getIsAll ignore the gutter.
	 */
	float getGutter() throws Exception {
		return (float) ObjectSupport.ObjectToPrimitive(getPropertyValue(GutterKey), "float");
	}
	
	float setGutter(float value) throws Exception {
		if (value != getGutter())
			setPropertyValue(GutterKey, value);
		return value;
	}
	
	public MarginsF() throws Exception {
		
	}
	
	/**
	 * Parameter order is left, top, right, bottom, and the gutter keeps whatever the store holds
	 * for it.
	 */
	public MarginsF(float left, float top, float right, float bottom) throws Exception {
		setLeft(left);
		setTop(top);
		setRight(right);
		setBottom(bottom);
	}
	
	/**
	 * Builds the copy from the four sides, then copies the gutter because the constructor doesn't
	 * take it; any exception gives null.
	 */
	public MarginsF clone()
    {
        try
        {
            MarginsF marginsF = new MarginsF(getLeft(), getTop(), getRight(), getBottom());
            marginsF.setGutter(getGutter());
            return marginsF;
        }
        catch (Exception e)
        {
            return null;
        }
    }
	
	protected Object getDefValue(int key) throws Exception
    {
        switch (key)
        {
            case LeftKey:
            case RightKey:
            case TopKey:
            case BottomKey:
                return 20.0f;
            case GutterKey:
                return 0.0f;
            default:
                // An unknown key throws instead of returning a default.
                throw new NullPointerException("key not found");
        }
    }
	
	/**
	 * Writes all five values straight to the store, skipping the change check the public setters
	 * make.
	 */
	void setOldPropertyHashMarginValues(float left, float top, float right, float bottom, float gutter) throws Exception {
		setPropertyValue(MarginsF.LeftKey, left);
		setPropertyValue(MarginsF.RightKey, right);
		setPropertyValue(MarginsF.TopKey, top);
		setPropertyValue(MarginsF.BottomKey, bottom);
		setPropertyValue(MarginsF.GutterKey, gutter);
	}
	
	Object getPropertyValue(int propKey) throws Exception {
		return get(propKey);
	}
	
	void setPropertyValue(int propKey, Object value) throws Exception {
		set(propKey, value);
	}


    /**
     * Checks top, bottom, left, right and then gutter through the per-key compare of the base
     * class, and stops at the first mismatch.
     */
    boolean compare(MarginsF marginsF) throws Exception
    {
        if (!compare(TopKey, marginsF))
            return false;
        if (!compare(BottomKey, marginsF))
            return false;
        if (!compare(LeftKey, marginsF))
            return false;
        if (!compare(RightKey, marginsF))
            return false;
        if (!compare(GutterKey, marginsF))
            return false;
        return true;
    }
	
	/**
	 * Keys 1 to 5 index the property store, and getDefValue and compare switch on these same
	 * values.
	 */
	static final int LeftKey = 0x1;
    static final int RightKey = 0x2;
    static final int TopKey = 0x3;
    static final int BottomKey = 0x4;
    static final int GutterKey = 0x5;	
}
