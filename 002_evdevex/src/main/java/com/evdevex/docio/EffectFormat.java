/*
 * Holds a shape's effect settings: shadow, glow, 3D and reflection format objects that are created
 * lazily, a soft-edge radius, a byte of presence flags, and a dictionary of streams keyed by
 * string. Each of the three constructors records one owner kind (shape, child shape or group
 * shape) and starts an empty dictionary. The format getters build their object on first call from
 * m_shape and keep it. Later calls return that same instance until a setter replaces it or close
 * releases it. close closes and drops each format object that was created and clears the
 * dictionary.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 	Handles effects properties for the shapes..
 */
class EffectFormat
{

	private ShadowFormat m_shadowFormat;

	private GlowFormat m_glowFormat;

	private ThreeDFormat m_threeDFormat;

	private Reflection m_reflection;

	private float m_softEdgeRadius;

	/**
	 * Owner passed to each format object the getters build lazily; only the Shape constructor
	 * assigns it.
	 */
	private ShapeBase m_shape;

	/**
	 * Only the constructor matching the owner kind sets one of m_shape, m_childShape or
	 * m_groupShape; the other two stay null.
	 */
	private ChildShape m_childShape;

	private GroupShape m_groupShape;

	// To check whether shape has shadow effects.
	private byte m_flagA;

	/**
	 * Each flag occupies one bit of m_flagA, from bit 0 (shadow) up to bit 7 (effect list). Each
	 * setter ANDs with a mask that clears only its own bit, then ORs the new bit in, so the other
	 * flags are kept. Example: flags 0x05 with setIsGlowEffect(true) gives 0x05 & 0xFD = 0x05,
	 * then | 0x02 = 0x07.
	 */
	boolean getIsShadowEffect()throws Exception 
	{
		return (Byte.toUnsignedInt(m_flagA) & 0x1) != 0;
	}
	boolean setIsShadowEffect(boolean value)throws Exception 
	{
		m_flagA = (byte)(Byte.toUnsignedInt(m_flagA) & 0xFE | (value ? 1 : 0));
		return value;
	}

	// To check whether shape has glow effects.
	boolean getIsGlowEffect()throws Exception 
	{
		return (Byte.toUnsignedInt(m_flagA) & 0x2) >> 1 != 0;
	}
	boolean setIsGlowEffect(boolean value)throws Exception 
	{
		m_flagA = (byte)(Byte.toUnsignedInt(m_flagA) & 0xFD | (value ? 1 : 0) << 1);
		return value;
	}

	// To check whether shape has reflection effects.
	boolean getIsReflection()throws Exception 
	{
		return (Byte.toUnsignedInt(m_flagA) & 0x4) >> 2 != 0;
	}
	boolean setIsReflection(boolean value)throws Exception 
	{
		m_flagA = (byte)(Byte.toUnsignedInt(m_flagA) & 0xFB | (value ? 1 : 0) << 2);
		return value;
	}

	// To check whether shape has SoftRadius Effect.
	boolean getIsSoftEdge()throws Exception 
	{
		return (Byte.toUnsignedInt(m_flagA) & 0x8) >> 3 != 0;
	}
	boolean setIsSoftEdge(boolean value)throws Exception 
	{
		m_flagA = (byte)(Byte.toUnsignedInt(m_flagA) & 0xF7 | (value ? 1 : 0) << 3);
		return value;
	}

	// To check whether the shape has soft edges.
	boolean getNoSoftEdges()throws Exception 
	{
		return (Byte.toUnsignedInt(m_flagA) & 0x10) >> 4 != 0;
	}
	boolean setNoSoftEdges(boolean value)throws Exception 
	{
		m_flagA = (byte)(Byte.toUnsignedInt(m_flagA) & 0xEF | (value ? 1 : 0) << 4);
		return value;
	}

	// To check whether shape has scene properties.
	boolean getIsSceneProperties()throws Exception 
	{
		return (Byte.toUnsignedInt(m_flagA) & 0x20) >> 5 != 0;
	}
	boolean setIsSceneProperties(boolean value)throws Exception 
	{
		m_flagA = (byte)(Byte.toUnsignedInt(m_flagA) & 0xDF | (value ? 1 : 0) << 5);
		return value;
	}

	// To check whether shape has shape properties.
	boolean getIsShapeProperties()throws Exception 
	{
		return (Byte.toUnsignedInt(m_flagA) & 0x40) >> 6 != 0;
	}
	boolean setIsShapeProperties(boolean value)throws Exception 
	{
		m_flagA = (byte)(Byte.toUnsignedInt(m_flagA) & 0xBF | (value ? 1 : 0) << 6);
		return value;
	}

	// To check whether shape has Effect List.
	boolean getIsEffectListItem()throws Exception 
	{
		return (Byte.toUnsignedInt(m_flagA) & 0x80) >> 7 != 0;
	}
	boolean setIsEffectListItem(boolean value)throws Exception 
	{
		// True shifted by 7 gives 0x80. The cast back to byte keeps only the low 8 bits, so the
		// stored byte reads as negative in Java but its bits are correct for the getter's mask.
		m_flagA = (byte)(Byte.toUnsignedInt(m_flagA) & 0x7F | (value ? 1 : 0) << 7);
		return value;
	}

	/** 
	 	Returns shadow format.
	 */
	ShadowFormat getShadowFormat()throws Exception 
	{
		// Built from m_shape on first request and cached, so changes made to the returned object
		// persist in this format.
		if (m_shadowFormat == null)
			m_shadowFormat = new ShadowFormat(m_shape);
		return m_shadowFormat;
	}
	/** 
	 	Sets shadow format.
	 */
	ShadowFormat setShadowFormat(ShadowFormat value)throws Exception 
	{
		m_shadowFormat = value;
		return value;
	}

	/** 
	 	Returns glow format.
	 */
	GlowFormat getGlowFormat()throws Exception 
	{
		if (m_glowFormat == null)
			m_glowFormat = new GlowFormat(m_shape);
		return m_glowFormat;
	}
	/** 
	 	Sets glow format.
	 */
	GlowFormat setGlowFormat(GlowFormat value)throws Exception 
	{
		m_glowFormat = value;
		return value;
	}

	/** 
	 	Returns format of 3D effects.
	 */
	ThreeDFormat getThreeDFormat()throws Exception 
	{
		if (m_threeDFormat == null)
			m_threeDFormat = new ThreeDFormat(m_shape);
		return m_threeDFormat;
	}
	/** 
	 	Sets format of 3D effects.
	 */
	ThreeDFormat setThreeDFormat(ThreeDFormat value)throws Exception 
	{
		m_threeDFormat = value;
		return value;
	}

	/** 
	 	Gets reflection Effect format.
	 */
	Reflection getReflectionFormat()throws Exception 
	{
		if (m_reflection == null)
			m_reflection = new Reflection(m_shape);
		return m_reflection;
	}
	/** 
	 	Sets reflection Effect format.
	 */
	Reflection setReflectionFormat(Reflection value)throws Exception 
	{
		m_reflection = value;
		return value;
	}

	float getSoftEdgeRadius()throws Exception 
	{
		return m_softEdgeRadius;
	}
	float setSoftEdgeRadius(float value)throws Exception 
	{
		// A radius of 0 also raises the no-soft-edges flag; a nonzero radius leaves that flag as
		// it was.
		if (value == 0)
		setNoSoftEdges(true);
		m_softEdgeRadius = value;
		return value;
	}

	DictionarySupport<String, StreamSupport> m_docxProps;

	/**
	 * Recreates the dictionary if close left it null, so callers get a non-null map even after
	 * close.
	 */
	DictionarySupport<String, StreamSupport> getDocxProps()throws Exception 
	{
		if (m_docxProps == null)
			m_docxProps = new DictionarySupport<String, StreamSupport>(String.class,StreamSupport.class);
		return m_docxProps;
	}

	EffectFormat(Shape shape)throws Exception 
	{
		try
		{
			m_docxProps = new DictionarySupport<String, StreamSupport>(String.class,StreamSupport.class);
		}
		catch (Exception e)
		{
		}
		m_shape = shape;
		m_docxProps = new DictionarySupport<String, StreamSupport>(String.class,StreamSupport.class);
	}
	EffectFormat(ChildShape shape)throws Exception 
	{
		try
		{
			m_docxProps = new DictionarySupport<String, StreamSupport>(String.class,StreamSupport.class);
		}
		catch (Exception e)
		{
		}
		m_childShape = shape;
		m_docxProps = new DictionarySupport<String, StreamSupport>(String.class,StreamSupport.class);
	}
	EffectFormat(GroupShape shape)throws Exception 
	{
		try
		{
			m_docxProps = new DictionarySupport<String, StreamSupport>(String.class,StreamSupport.class);
		}
		catch (Exception e)
		{
		}
		m_groupShape = shape;
		m_docxProps = new DictionarySupport<String, StreamSupport>(String.class,StreamSupport.class);
	}

	void close()throws Exception 
	{
		// Each format object is closed before its reference is dropped, so a later getter call
		// builds a fresh instance.
		if (m_shadowFormat != null)
		{
			m_shadowFormat.close();
			m_shadowFormat = null;
		}
		if (m_glowFormat != null)
		{
			m_glowFormat.close();
			m_glowFormat = null;
		}
		if (m_reflection != null)
		{
			m_reflection.close();
			m_reflection = null;
		}
		if (m_threeDFormat != null)
		{
			m_threeDFormat.close();
			m_threeDFormat = null;
		}
		// The dictionary is cleared and dropped only when it holds entries; an empty one is left
		// in place.
		if (m_docxProps.getCount() > 0)
		{
			m_docxProps.clear();
			m_docxProps = null;
		}
	}
}
