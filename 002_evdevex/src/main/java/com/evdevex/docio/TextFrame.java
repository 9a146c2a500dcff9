package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 * Holds layout flags for a text frame owned by either a Shape or a ChildShape. The three auto-fit
 * settings can come from the properties hash, which overrides the plain fields when it holds a
 * key.
 */
public class TextFrame
{
	/**
	 * 
	 *  Returns or sets a value indicating whether the text within this shape
	 *         does not wrap at boundary of the text frame.
	 * 
	 * 
	 */
	private boolean m_bNoWrap;

	/**
	 * 
	 *  True if this paragraph automatically fits when not contained within a shape.
	 *         Undefined when contained within a shape.
	 * 
	 * 
	 */
	private boolean m_spAutoFit;

	/**
	 * 
	 *  True if the paragraph shall fit the text within it.
	 * 
	 * 
	 */
	private boolean m_normAutoFit;

	/**
	 * 
	 *  True if the text does not fit on the text frame and the text shall not flow outside of the text frame.
	 * 
	 * 
	 */
	private boolean m_noAutoFit;

	/**
	 * 
	 *  Flag value.
	 * 
	 */
	private byte m_flag;

	/**
	 * 
	 *  Parent shape.
	 * 
	 */
	private Shape m_shape;

	private ChildShape m_childShape;

	/**
	 * 
	 *  Width of the bounding rectangle of the text frame relative to the shape size.
	 * 
	 */
	private float m_widthRelativePercent = 0;

	/**
	 * 
	 *  Height of the bounding rectangle of the text frame relative to the shape size.
	 * 
	 */
	private float m_heightRelativePercent = 0;

	/**
	 * 
	 *  Defines the relation by which
	 *  the <see cref="widthRelativePercent"></see> are calculated.
	 * 
	 */
	private WidthOrigin m_widthRelation = WidthOrigin.Page;

	/**
	 * 
	 *  Defines the relation by which
	 *  <see cref="heightRelativePercent"></see> are calculated.
	 * 
	 */
	private HeightOrigin m_heightRelation = HeightOrigin.Page;

	/**
	 * 
	 *  Add an Hash table to set properties sequentially
	 * 
	 */
	protected DictionarySupport<Integer, Object> m_propertiesHash;

	/**
	 * Keys into m_propertiesHash for the auto-fit settings. Callers widen them with "& 0xFF" so
	 * the byte turns into a non-negative int key.
	 */
	final static byte ShapeAutoFitKey = 0x0;

	final static byte NoAutoFitKey = 0x1;

	final static byte NormalAutoFitKey = 0x2;

	private TextDirection m_TextDirection = TextDirection.valueOf(0);

	private VerticalAlignment m_TextVerticalAlignment = VerticalAlignment.valueOf(0);

	private float m_HorizontalRelativePercent = FloatSupport.MIN_VALUE;

	private float m_VerticalRelativePercent = FloatSupport.MIN_VALUE;

	/**
	 * Created on first call to getInternalMargin, so read it through that getter rather than
	 * directly.
	 */
	InternalMargin m_intMargin;

	/**
	 * Bit 0 of m_flag is HasInternalMargin and bit 2 is Upright. Each setter masks out only its
	 * own bit, so the other bits stay as they are.
	 */
	boolean getHasInternalMargin() throws Exception
	{
		return ((m_flag & 0x01) != 0);
	}

	boolean setHasInternalMargin(boolean value) throws Exception
	{
		m_flag = (byte)((m_flag & 0xFE) | (value ? 1 : 0));
		return value;
	}

	boolean getUpright() throws Exception
	{
		return ((m_flag & 0x04) >> 2) != 0;
	}

	boolean setUpright(boolean value) throws Exception
	{
		// The 0xFB mask clears bit 2 before the new value is ORed in. Example: m_flag 0x05 with
		// value false gives 0x01, so HasInternalMargin survives.
		m_flag = (byte)((m_flag & 0xFB) | ((value ? (byte) 1 : 0) << 2));
		return value;
	}

	/**
	 * 
	 *  Specifies the text flow direction in this text frame.
	 * 
	 * 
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
	 * 
	 *  Specifies the vertical alignment of the text in this text frame.
	 * 
	 * 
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
	 * 
	 *  Width of the bounding rectangle of the text frame relative to the shape size.
	 * 
	 */
	public float getWidthRelativePercent() throws Exception
	{
		return m_widthRelativePercent;
	}

	float setWidthRelativePercent(float value) throws Exception
	{
		m_widthRelativePercent = value;
		return value;
	}

	/**
	 * 
	 *  Height of the bounding rectangle of the text frame relative to the shape size.
	 * 
	 */
	public float getHeightRelativePercent() throws Exception
	{
		return m_heightRelativePercent;
	}

	float setHeightRelativePercent(float value) throws Exception
	{
		m_heightRelativePercent = value;
		return value;
	}

	/**
	 * 
	 *  Defines the relation by which
	 *  the <see cref="widthRelativePercent"></see> are calculated.
	 * 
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
	 * 
	 *  Defines the relation by which
	 *  <see cref="heightRelativePercent"></see> are calculated.
	 * 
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
	 * 
	 *  Returns or sets the relative horizontal position for the Text Frame.
	 * 
	 * 
	 */
	public float getHorizontalRelativePercent() throws Exception
	{
		return m_HorizontalRelativePercent;
	}

	public float setHorizontalRelativePercent(float value) throws Exception
	{
		m_HorizontalRelativePercent = value;
		return value;
	}

	/**
	 * 
	 *  Returns or sets the relative vertical position for the Text Frame.
	 * 
	 * 
	 */
	public float getVerticalRelativePercent() throws Exception
	{
		return m_VerticalRelativePercent;
	}

	public float setVerticalRelativePercent(float value) throws Exception
	{
		m_VerticalRelativePercent = value;
		return value;
	}

	/**
	 * 
	 *  The internal margin for the text frame.
	 * 
	 * 
	 */
	public InternalMargin getInternalMargin() throws Exception
	{
		// Never returns null. A default margin is made and kept the first time this is read.
		if (m_intMargin == null)
			m_intMargin = new InternalMargin();

		return m_intMargin;
	}

	/**
	 * 
	 *  Returns or sets a value indicating whether the text within this shape
	 *         does not wrap at boundary of the text frame.
	 * 
	 * 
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
	 * 
	 *  True if the text does not fit on the text frame and the text shall not flow outside of the text frame.
	 * 
	 */
	boolean getNoAutoFit() throws Exception
	{
		// A value stored in the properties hash takes priority over m_noAutoFit. The setter writes
		// both, so they only differ if the hash is filled some other way.
		if (hasKey(NoAutoFitKey & 0xFF))
			return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(NoAutoFitKey & 0xFF),
				"boolean");
		return m_noAutoFit;
	}

	boolean setNoAutoFit(boolean value) throws Exception
	{
		m_noAutoFit = value;
		setKeyValue(NoAutoFitKey & 0xFF, value);
		return value;
	}

	/**
	 * 
	 *  True if the paragraph shall fit the text within it.
	 * 
	 */
	boolean getNormalAutoFit() throws Exception
	{
		if (hasKey(NormalAutoFitKey & 0xFF))
			return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(NormalAutoFitKey & 0xFF),
				"boolean");
		return m_normAutoFit;
	}

	boolean setNormalAutoFit(boolean value) throws Exception
	{
		m_normAutoFit = value;
		setKeyValue(NormalAutoFitKey & 0xFF, value);
		return value;
	}

	/**
	 * 
	 *  True if this paragraph automatically fits when not contained within a shape.
	 *         Undefined when contained within a shape.
	 * 
	 */
	boolean getShapeAutoFit() throws Exception
	{
		if (hasKey(ShapeAutoFitKey & 0xFF))
			return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(ShapeAutoFitKey & 0xFF),
				"boolean");
		return m_spAutoFit;
	}

	/**
	 * Updates the field and the hash entry together, so the getter gives the same answer whichever
	 * source it reads.
	 */
	boolean setShapeAutoFit(boolean value) throws Exception
	{
		m_spAutoFit = value;
		setKeyValue(ShapeAutoFitKey & 0xFF, value);
		return value;
	}

	/**
	 * 
	 *  Return Hash table
	 * 
	 */
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		// Lazily created, so an instance that never sets an auto-fit value carries no dictionary.
		if (m_propertiesHash == null)
		{
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		}
		return m_propertiesHash;
	}

	/**
	 * 
	 *  Returns the given key itself.
	 * 
	 */
	protected Object get(int key) throws Exception
	{
		// Echoes the key back. It does not look anything up in the properties hash.
		return key;
	}

	/**
	 * 
	 *  Set a value of a property by its key.
	 * 
	 */
	protected void set(int key, Object value) throws Exception
	{
		((DictionarySupport) getPropertiesHash()).set(key, value);
	}

	/**
	 * 
	 *  Has Key.
	 * 
	 */
	boolean hasKey(int key) throws Exception
	{
		// Does not create the dictionary, so asking about keys on an untouched frame allocates
		// nothing and returns false.
		if (m_propertiesHash != null && m_propertiesHash.containsKey(key))
			return true;
		return false;
	}

	/**
	 * 
	 *  Set Key-Value pair.
	 * 
	 */
	private void setKeyValue(int propKey, Object value) throws Exception
	{
		set(propKey, value);
	}

	/**
	 * Only one owner field is set per instance. m_childShape stays null here and m_shape stays
	 * null in the other constructor.
	 */
	TextFrame(Shape shape) throws Exception
	{
		m_shape = shape;
	}

	TextFrame(ChildShape childShape) throws Exception
	{
		m_childShape = childShape;
	}
}
