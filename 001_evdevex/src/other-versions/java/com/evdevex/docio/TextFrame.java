package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 The class  represents the text frame in an autoshape or in a shape. 
*/
public class TextFrame
{
	//Fields
	/** 
	 if it is true, the text doesn't wrap around the autoshape.
	*/
	private boolean m_bNoWrap;

	/** 
	 Specifies shape auto-fit for the text frame.
	*/
	private boolean m_spAutoFit;

	/**
	 * Specifies normal auto-fit for the text frame. Read only while NormalAutoFitKey is absent
	 * from the properties hash.
	 */
	private boolean m_normAutoFit;

	/** 
	 Specifies no auto-fit for the text frame.
	*/
	private boolean m_noAutoFit;

	/** 
	 Specifies the value of text direction.
	 Use the getter and setter of <see cref=" TextFrame.TextDirection"/> instead of this field.
	*/
	private TextDirection m_TextDirection = TextDirection.valueOf(0);

	/**
	 * Bit field: bit 0 holds HasInternalMargin and bit 2 holds Upright. Each setter clears only
	 * its own bit and keeps the others.
	 */
	private byte m_flag;

	/** 
	 <see cref=" Shape"/> object which contains this text frame.
	*/
	private Shape m_shape;

	/** 
	 <see cref=" ChildShape"/> object which contains this text frame.
	*/
	private ChildShape m_childShape;

	/** 
	 Specifies the percentage of the newly defined relative width,used for 
	 symmetrical-scaling.
	*/
	private float m_widthRelativePercent = 0;

	/** 
	 Specifies the percentage of newly defined relative height ,used for 
	 symmetrical-scaling.
	*/
	private float m_heightRelativePercent = 0;

	/** 
	 Specifies the relative width origin of the shape used for scaling 
	 the shape. 
	*/
	private WidthOrigin m_widthRelation = WidthOrigin.Page;

	/** 
	 Specifies the relative height origin of the shape used for 
	 scaling the shape.
	*/
	private HeightOrigin m_heightRelation = HeightOrigin.Page;

	/** 
	 Internal dictionary for lazy-loading mechanism.
	*/
	protected DictionarySupport<Integer, Object> m_propertiesHash;

	/**
	 * Keys into m_propertiesHash for the three auto-fit flags. Once a key is present, its stored
	 * value is returned instead of the matching field.
	 */
	static final byte ShapeAutoFitKey = 0;

	static final byte NoAutoFitKey = 1;

	static final byte NormalAutoFitKey = 2;

	/** 
	 Specifies the vertical alignment for the text box content.
	 Use the getter and setter of <see cref=" TextFrame.TextVerticalAlignment"/> instead of this field.
	*/
	private VerticalAlignment m_TextVerticalAlignment = VerticalAlignment.valueOf(0);

	/** 
	 Specifies the percentage of the newly defined relative width, (used for
	 horizontal-scaling only)
	 Use the getter and setter of <see cref=" TextFrame.HorizontalRelativePercent"/> instead of this field.
	*/
	private float m_HorizontalRelativePercent = FloatSupport.MIN_VALUE;

	/** 
	 Specifies the percentage of the newly defined relative height ,(used for 
	 vertical-scaling only)
	 Use the getter and setter of <see cref=" TextFrame.VerticalRelativePercent"/> instead of this field.
	*/
	private float m_VerticalRelativePercent = FloatSupport.MIN_VALUE;

	//Properties
	/** 
	 Specifies whether the internal margin settings is used or not.
	*/
	boolean getHasInternalMargin() throws Exception
	{
		return (((Byte.toUnsignedInt(m_flag)) & 0x1) != 0);
	}
	boolean setHasInternalMargin(boolean value) throws Exception
	{
		// 0xFE clears bit 0 only, so Upright is kept. For example, flag 0x04 set to true gives
		// 0x05.
		m_flag = (byte)((Byte.toUnsignedInt(m_flag) & 0xFE) | (value?1:0));

			return value;
	}

	/** 
	 Specifies the value of upright text direction.If true,upright oriented,letters are not rotated.
	*/
	boolean getUpright() throws Exception
	{
		return (((Byte.toUnsignedInt(m_flag)) & 0x4) >> 2) != 0;
	}
	boolean setUpright(boolean value) throws Exception
	{
		// 0xFB clears bit 2 only, so HasInternalMargin is kept. For example, flag 0x01 set to true
		// gives 0x05.
		m_flag = (byte)((Byte.toUnsignedInt(m_flag) & 0xFB) | ((value?1:0) << 2));

			return value;
	}

	/** 
	 Specifies the value of text direction.
	*/
	public TextDirection getTextDirection() throws Exception
	{
		return m_TextDirection;
	}
	public TextDirection setTextDirection(TextDirection value) throws Exception
	{
		m_TextDirection = value;

			return value;
	}

	/** 
	 Specifies the vertical alignment for the text box content.
	*/
	public VerticalAlignment getTextVerticalAlignment() throws Exception
	{
		return m_TextVerticalAlignment;
	}
	public VerticalAlignment setTextVerticalAlignment(VerticalAlignment value) throws Exception
	{
		m_TextVerticalAlignment = value;

			return value;
	}

	/** 
	 Specifies the percentage of the newly defined relative width,used for 
	 symmetrical-scaling.
	*/
	float getWidthRelativePercent() throws Exception
	{
		return m_widthRelativePercent;
	}
	float setWidthRelativePercent(float value) throws Exception
	{
		m_widthRelativePercent = value;

			return value;
	}

	/** 
	 Specifies the percentage of newly defined relative height ,used for 
	 symmetrical-scaling.
	*/
	float getHeightRelativePercent() throws Exception
	{
		return m_heightRelativePercent;
	}
	float setHeightRelativePercent(float value) throws Exception
	{
		m_heightRelativePercent = value;

			return value;
	}

	/** 
	 Specifies the relative width origin of the shape used for scaling 
	 the shape.
	*/
	WidthOrigin getWidthOrigin() throws Exception
	{
		return m_widthRelation;
	}
	WidthOrigin setWidthOrigin(WidthOrigin value) throws Exception
	{
		m_widthRelation = value;

			return value;
	}

	/** 
	 Specifies the relative height origin of the shape used for 
	 scaling the shape.
	*/
	HeightOrigin getHeightOrigin() throws Exception
	{
		return m_heightRelation;
	}
	HeightOrigin setHeightOrigin(HeightOrigin value) throws Exception
	{
		m_heightRelation = value;

			return value;
	}

	/** 
	 Specifies the percentage of the newly defined relative width, (used for
	 horizontal-scaling only)
	*/
	float getHorizontalRelativePercent() throws Exception
	{
		return m_HorizontalRelativePercent;
	}
	float setHorizontalRelativePercent(float value) throws Exception
	{
		m_HorizontalRelativePercent = value;

			return value;
	}

	/** 
	 Specifies the percentage of the newly defined relative height ,(used for 
	 vertical-scaling only) 
	*/
	float getVerticalRelativePercent() throws Exception
	{
		return m_VerticalRelativePercent;
	}
	float setVerticalRelativePercent(float value) throws Exception
	{
		m_VerticalRelativePercent = value;

			return value;
	}
	InternalMargin m_intMargin;
	/** 
	 Specifies the internal margin for the shape and specify the margin for 
	 all sides in a particular order.
	*/
	InternalMargin getInternalMargin() throws Exception
	{
		// Created on first read, so callers never get null. No setter exists, so changes go
		// through the returned object.
		if (m_intMargin == null)
			m_intMargin = new InternalMargin();

		return m_intMargin;
	}

	/** 
	 if it is true, the text doesn't wrap around the autoshape.
	*/
	boolean getNoWrap() throws Exception
	{
		return m_bNoWrap;
	}
	boolean setNoWrap(boolean value) throws Exception
	{
		m_bNoWrap = value;

			return value;
	}

	/** 
	 Specifies no auto-fit for the text frame.In such case,text will not be reduced 
	 on overflow.
	*/
	boolean getNoAutoFit() throws Exception
	{
		// The hash is checked first, and the field is only the fallback. The setter writes both,
		// so they differ only if set(...) stored another value under this key.
		if (hasKey(NoAutoFitKey))
			return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) NoAutoFitKey), "boolean");
		else
			return m_noAutoFit;
	}
	boolean setNoAutoFit(boolean value) throws Exception
	{
		m_noAutoFit = value;
		// Storing the key makes later reads come from the hash, not the field.
		setKeyValue(NoAutoFitKey, value);

		return value;
	}

	/** 
	 Specifies normal auto-fit for the text frame.In such case,text will be reduced 
	 on overflow.
	*/
	boolean getNormalAutoFit() throws Exception
	{
		if (hasKey(NormalAutoFitKey))
			return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) NormalAutoFitKey), "boolean");
		else
			return m_normAutoFit;
	}
	boolean setNormalAutoFit(boolean value) throws Exception
	{
		m_normAutoFit = value;
		setKeyValue(NormalAutoFitKey, value);

		return value;
	}

	/** 
	 Specifies shape auto-fit for the text frame.
	*/
	boolean getShapeAutoFit() throws Exception
	{
		if (hasKey(ShapeAutoFitKey))
			return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) ShapeAutoFitKey), "boolean");
		else
			return m_spAutoFit;
	}
	boolean setShapeAutoFit(boolean value) throws Exception
	{
		m_spAutoFit = value;
		setKeyValue(ShapeAutoFitKey, value);

		return value;
	}

	/** 
	 Internal dictionary for lazy-loading mechanism.
	*/
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		// Created on first use. hasKey reads the field directly, so a lookup alone never allocates
		// the dictionary.
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);

		return m_propertiesHash;
	}
	protected Object get(int key) throws Exception
	{
		return key;
	}
	protected void set(int key, Object value) throws Exception
	{
		getPropertiesHash().set(key, value);
	}
	boolean hasKey(int Key) throws Exception
	{
		// A null hash means no key was ever set, so the field fallback is used.
		if ((m_propertiesHash != null) && (m_propertiesHash.containsKey(Key)))
			return true;

		return false;
	}
	private void setKeyValue(int propKey, Object value) throws Exception
	{
		set(propKey, value);
	}
	//Constructors
	TextFrame(Shape shape) throws Exception
	{
		m_shape = shape;

	}
	TextFrame(ChildShape childShape) throws Exception
	{
		m_childShape = childShape;

	}
}
