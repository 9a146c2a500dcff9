/*
 * Holds the four inner margins of a shape or text box and keeps any explicitly set value in a
 * lazily created dictionary keyed by integers. Each getter returns the dictionary entry when one
 * exists and otherwise the backing field, which starts at the default. Each setter rejects
 * negatives. It then copies the value onto the owning text box's shape text frame margin when the
 * owner is a shape text box and the document is not being opened. Last, it updates both the field
 * and the dictionary. Cloning rebuilds the dictionary so a copy does not share the original's
 * dictionary object.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

/** 
 Represents the internal margins of the shape.
*/
public class InternalMargin extends OwnerHolder implements Cloneable
{
	/**
	 * Values the margin fields start with, and the values setDefaultMargins stores explicitly:
	 * horizontal for left and right, vertical for top and bottom.
	 */
	static final float DEF_HORIZMARGIN = 7.087F;
	static final float DEF_VERTMARGIN = 3.685F;

	/**
	 * Dictionary keys for the four margins; clone loops from LeftKey to BottomKey, so these keys
	 * must stay consecutive.
	 */
	static final byte LeftKey = 0;
	static final byte RightKey = 1;
	static final byte TopKey = 2;
	static final byte BottomKey = 3;

	private float m_intLeftMarg = DEF_HORIZMARGIN;
	private float m_intRightMarg = DEF_HORIZMARGIN;
	private float m_intTopMarg = DEF_VERTMARGIN;
	private float m_intBottomMarg = DEF_VERTMARGIN;
	protected DictionarySupport<Integer, Object> m_propertiesHash;

	/** 
	 Gets the internal left margin.
	*/
	public float getLeft() throws Exception
	{
		// A stored entry wins over the field; e.g. after setLeft(5) the dictionary holds 5 under
		// key 0, and that value is returned.
		if (hasKey(LeftKey))
			return ((Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) LeftKey), "float"));
		else
			return m_intLeftMarg;
	}
	/** 
	 Sets the internal left margin.
	*/
	public float setLeft(float value) throws Exception
	{
		// Zero is accepted; only negative values throw, before anything is changed.
		if (value < 0)
			throw new ArgumentOutOfRangeException("Left", "Internal left margin must be higher than 0");
		// While the document is being opened the copy to the shape's text frame is skipped, so
		// loading does not push values into the shape.
		if (getDocument() != null && !getDocument().getIsOpening())
		{
			if ((this.getOwnerBase()) instanceof WTextBox && ObjectSupport.instanceOf(this.getOwnerBase(), WTextBox.class).getIsShape())
				ObjectSupport.instanceOf(this.getOwnerBase(), WTextBox.class).getShape().getTextFrame().getInternalMargin().setLeft(value);
		}
		m_intLeftMarg = value;
		setKeyValue(Integer.valueOf(LeftKey), value);
		return value;
	}

	/** 
	 Gets the internal right margin.
	*/
	public float getRight() throws Exception
	{
		if (hasKey(RightKey))
			return ((Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) RightKey), "float"));
		else
			return m_intRightMarg;
	}
	/** 
	 Sets the internal right margin.
	*/
	public float setRight(float value) throws Exception
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException("Right", "Internal right margin must be higher than 0");
		if (getDocument() != null && !getDocument().getIsOpening())
		{
			if ((this.getOwnerBase()) instanceof WTextBox && ObjectSupport.instanceOf(this.getOwnerBase(), WTextBox.class).getIsShape())
				ObjectSupport.instanceOf(this.getOwnerBase(), WTextBox.class).getShape().getTextFrame().getInternalMargin().setRight(value);
		}
		m_intRightMarg = value;
		setKeyValue(Integer.valueOf(RightKey), value);
		return value;
	}

	/** 
	 Gets the internal top margin.
	*/
	public float getTop() throws Exception
	{
		if (hasKey(TopKey))
			return ((Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) TopKey), "float"));
		else
			return m_intTopMarg;
	}
	/** 
	 Sets the internal top margin.
	*/
	public float setTop(float value) throws Exception
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException("Top", "Internal top margin must be higher than 0");
		if (getDocument() != null && !getDocument().getIsOpening())
		{
			if ((this.getOwnerBase()) instanceof WTextBox && ObjectSupport.instanceOf(this.getOwnerBase(), WTextBox.class).getIsShape())
				ObjectSupport.instanceOf(this.getOwnerBase(), WTextBox.class).getShape().getTextFrame().getInternalMargin().setTop(value);
		}
		m_intTopMarg = value;
		setKeyValue(Integer.valueOf(TopKey), value);
		return value;
	}

	/** 
	 Gets the internal bottom margin.
	*/
	public float getBottom() throws Exception
	{
		if (hasKey(BottomKey))
			return ((Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) BottomKey), "float"));
		else
			return m_intBottomMarg;
	}
	/** 
	 Sets the internal bottom margin.
	*/
	public float setBottom(float value) throws Exception
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException("Bottom", "Internal bottom margin must be higher than 0");
		if (getDocument() != null && !getDocument().getIsOpening())
		{
			if ((this.getOwnerBase()) instanceof WTextBox && ObjectSupport.instanceOf(this.getOwnerBase(), WTextBox.class).getIsShape())
				ObjectSupport.instanceOf(this.getOwnerBase(), WTextBox.class).getShape().getTextFrame().getInternalMargin().setBottom(value);
		}
		m_intBottomMarg = value;
		setKeyValue(Integer.valueOf(BottomKey), value);
		return value;
	}

	protected Object get(int key)throws Exception
	{
		return key;
	}

	protected void set(int key, Object value)throws Exception
	{
		getPropertiesHash().set(key,value);
	}

	/** 
	 Initializes a new instance of the InternalMargin class.
	*/
	public InternalMargin() throws Exception 
	{

	}
	DictionarySupport<Integer, Object> getPropertiesHash()throws Exception 
	{
		// Created only on first write; hasKey reads the field directly, so a read never allocates
		// the dictionary.
		if (m_propertiesHash == null)
		{
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		}
		return m_propertiesHash;
	}
	boolean hasKey(int Key)throws Exception 
	{
		if (m_propertiesHash != null)
		{
			if (m_propertiesHash.containsKey(Integer.valueOf(Key)))
				return true;
		}
		return false;
	}
	void setKeyValue(int propKey, Object value)throws Exception 
	{
		set(propKey, value);
	}
	
	/**
	 * Stores the default margins as set values: DEF_HORIZMARGIN left and right, DEF_VERTMARGIN top
	 * and bottom.
	 */
	void setDefaultMargins() throws Exception
	{
		// Each call goes through the setter, so the defaults become stored entries and are copied
		// to the shape like any other set value.
		setLeft(DEF_HORIZMARGIN);
		setRight(DEF_HORIZMARGIN);
		setTop(DEF_VERTMARGIN);
		setBottom(DEF_VERTMARGIN);
	}

	boolean compare(InternalMargin margin) throws Exception
	{
		// Compares effective values with exact float equality, so a stored 7.087 and the unset
		// default 7.087 compare equal.
		return getLeft() == margin.getLeft() && getRight() == margin.getRight()
				&& getTop() == margin.getTop() && getBottom() == margin.getBottom();
	}

	/**
	 * The left, right, top and bottom margins, each followed by ';'.
	 */
	StringBuilderSupport getAsString() throws Exception
	{
		StringBuilderSupport marginString = new StringBuilderSupport();
		// With default values this builds "7.087;7.087;3.685;3.685;".
		marginString.append(getLeft() + ";" + getRight() + ";" + getTop() + ";" + getBottom() + ";");
		return marginString;
	}

	@Override
	protected InternalMargin clone()
	{
		try
		{
			// super.clone copies the dictionary reference. It is cleared here and refilled key by
			// key, so the copy gets its own dictionary while the stored value objects are shared.
			InternalMargin margin = (InternalMargin)super.clone();
			if (m_propertiesHash != null)
			{
				margin.m_propertiesHash = null;
				for (int key = LeftKey; key <= BottomKey; key++)
				{
					if (hasKey(key))
						margin.setKeyValue(key, m_propertiesHash.get(key));
				}
			}
			return margin;
		}
		catch(Exception e)
		{
			// Any exception during copying makes clone return null rather than a partly copied
			// margin.
			return null;
		}
	}
	}
