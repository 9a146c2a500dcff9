/*
 * Holds the settings of an image reflection effect, one private field per setting, each reached
 * through a package-private getter and setter. Every setter stores its value, returns it, and sets
 * a bit in m_flag at the position given by that setting's key constant. hasKey can then tell which
 * settings were assigned explicitly rather than left at their field defaults. The owning shape is
 * held only as a reference that close drops, and clone makes a shallow copy that carries the flag
 * bits along.
 */
package com.evdevex.docio;

/** 
  <p><b>[OFF]</b> Provides access to reflection effect of image.</p>
 */
class Reflection implements java.lang.Cloneable // internal
{
	private float m_blurRadius;

    /** 
	  <p>Gets reflection blur radius.</p>
     */
	float getBlur() throws Exception
	{
		return m_blurRadius;
	}
	
	float setBlur(float value) throws Exception
	{ 
		// Because & binds tighter than |, this clears and then sets bit BlurRadiusKey, leaving
		// every other bit unchanged. The 0xFFFF mask keeps the flag within 16 bits, which all key
		// values 0 to 13 fit. Example: from m_flag 0 this gives 1.
		m_flag = (m_flag & ~(1 << BlurRadiusKey) | (1 << BlurRadiusKey)) & 0xFFFF;
		m_blurRadius = value;
		return value;
	} 

    private int m_direction;

	/** 
	  <p>Gets reflection shape direction.</p>
	 */
	int getDirection() throws Exception
	{
		return m_direction;
	}
	
	int setDirection(int value) throws Exception
	{
		// Same bit update as in setBlur, here for bit 1: with blur already set, the flag goes from
		// 1 to 3.
		m_flag = (m_flag & ~(1 << DirectionKey) | (1 << DirectionKey)) & 0xFFFF;
		m_direction = value;
		return value;
	}

    private float m_distance;

    /** 
	  <p>Gets distance reflection from shape.</p>
     */
	float getOffset() throws Exception
	{
		return m_distance;
	}
	
	float setOffset(float value) throws Exception
	{
		m_flag = (m_flag & ~(1 << DistanceKey) | (1 << DistanceKey)) & 0xFFFF;
		m_distance = value;
		return value;
	}

    private float m_startOpacity;

    /** 
	 <p>Gets start opacity of reflection.</p>
     */
	float getTransparency() throws Exception
	{
		return m_startOpacity;
	}

	float setTransparency(float value) throws Exception
	{
		m_flag = (m_flag & ~(1 << TranparencyKey) | (1 << TranparencyKey)) & 0xFFFF;
		m_startOpacity = value;
		return value;
	}

    private float m_startPosition;

    /** 
	  <p>Gets start position of reflection.</p>
	  <remarks>Default value is 0.</remarks>
     */
	float getStartPosition() throws Exception
	{
		return m_startPosition;
	}
	
	float setStartPosition(float value) throws Exception
	{
		m_flag = (m_flag & ~(1 << StartPositionKey) | (1 << StartPositionKey)) & 0xFFFF;
		m_startPosition = value;
		return value;
	}

    private float m_endOpacity;

    /** 
	 <p>Gets end opacity of reflection.</p>
     */
	float getEndOpacity() throws Exception
	{
		return m_endOpacity;
	}
	
	float setEndOpacity(float value) throws Exception
	{
		m_flag = (m_flag & ~(1 << EndOpacityKey) | (1 << EndOpacityKey)) & 0xFFFF;
		m_endOpacity = value;
		return value;
	}

    private float m_endPosition;

    /** 
	  <p>Gets end position of reflection.</p>
     */
	float getSize() throws Exception
	{
		return m_endPosition;
	}
	
	float setSize(float value) throws Exception
	{
		m_flag = (m_flag & ~(1 << SizeKey) | (1 << SizeKey)) & 0xFFFF;
		m_endPosition = value;
		return value;
	}

    private int m_fadeDirection;

	/** 
	  <p>Gets reflection fade direction.</p>
	  <remarks>
	  The default value is 0 degrees.	
	  </remarks>
	 */
	int getFadeDirection() throws Exception
	{
		return m_fadeDirection;
	}
	
	int setFadeDirection(int value) throws Exception
	{
		m_flag = (m_flag & ~(1 << FadeDirectionKey) | (1 << FadeDirectionKey)) & 0xFFFF;
		m_fadeDirection = value;
		return value;
	}

    private int m_horizontalSkew;

    /** 
	  Gets horizontal reflection skew.
     */
	int getHorizontalSkew() throws Exception
	{
		return m_horizontalSkew;
	}
	
	int setHorizontalSkew(int value) throws Exception
	{
		m_flag = (m_flag & ~(1 << HorizontalSkewkey) | (1 << HorizontalSkewkey)) & 0xFFFF;
		m_horizontalSkew = value;
		return value;
	}

    private int m_verticalSkew;

    /** 
	  Gets vertical reflection skew.
     */
	int getVerticalSkew()throws Exception
	{
		return m_verticalSkew;
	}
	
	int setVerticalSkew(int value) throws Exception
	{
		m_flag = (m_flag & ~(1 << VerticalSkewKey) | (1 << VerticalSkewKey)) & 0xFFFF;
		m_verticalSkew = value;
	    return value;
	}

	private float m_horizontalRatio;

    /** 
      <p>Gets horizontal reflection ratio.</p>
     */
	float getHorizontalRatio() throws Exception
	{
		return m_horizontalRatio;
	}
	
	float setHorizontalRatio(float value) throws Exception
	{
		m_flag = (m_flag & ~(1 << HorizontalRatioKey) | (1 << HorizontalRatioKey)) & 0xFFFF;
		m_horizontalRatio = value;
		return value;
	}

	private float m_verticalRatio;

    /** 
      <p>Gets vertical reflection ratio.</p>
     */
	float getVerticalRatio() throws Exception
	{
		return m_verticalRatio;
	}
	
	float setVerticalRatio(float value) throws Exception
	{
		m_flag = (m_flag & ~(1 << VerticalRatioKey) | (1 << VerticalRatioKey)) & 0xFFFF;
		m_verticalRatio = value;
		return value;
	}

    private boolean m_rotWithShape;

    /** 
      <p>[OFF] Gets whether the reflection rotates with the shape.</p>
     */	
    boolean getRotateWithShape() throws Exception
    {
        return m_rotWithShape;
    }
    
    boolean setRotateWithShape(boolean value) throws Exception
    {
        // Setting false still marks the key, so hasKey reports that rotation was chosen, not that
        // it is on.
        m_flag = (m_flag &~(1 << RotateWithShapekey) | (1 << RotateWithShapekey)) & 0xFFFF;
        m_rotWithShape = value;
        return value;
    }

    /**
     * Starts from TextureAlignment.valueOf(0) with its key bit unset, so like every field here its
     * default does not count as assigned.
     */
    private TextureAlignment  m_refAlign = TextureAlignment.valueOf (0);

    /** 
      Gets alignment.
     */
    TextureAlignment getAlignment() throws Exception
    {
        return m_refAlign;
    }
    
    TextureAlignment setAlignment(TextureAlignment value) throws Exception
    {
        m_flag = (m_flag & ~(1 << AlignmentKey) | (1 << AlignmentKey)) & 0xFFFF;
        m_refAlign = value;
        return value;
    }
    
    /**
     * Bit set of assigned settings, indexed by the key constants below; no code in this class
     * clears a bit, so a setting stays marked after its first assignment.
     */
    private int m_flag;
    
    private ShapeBase m_shape;
    
    /**
     * Bit positions in m_flag, one per setting; each must stay below 16, or the 0xFFFF mask in the
     * setters and hasKey would drop it.
     */
    private static final byte BlurRadiusKey = 0;

    private static final byte DirectionKey = 1;

    private static final byte DistanceKey = 2;

    private static final byte TranparencyKey = 3;

    private static final byte StartPositionKey = 4;

    private static final byte EndOpacityKey = 5;

    private static final byte SizeKey = 6;

    private static final byte FadeDirectionKey = 7;

    private static final byte RotateWithShapekey = 8;

    private static final byte HorizontalSkewkey = 9;

    private static final byte VerticalSkewKey = 10;

	private static final byte HorizontalRatioKey = 11;

	private static final byte VerticalRatioKey = 12;

    private static final byte AlignmentKey = 13;

    Reflection(ShapeBase shape)throws Exception
    {
        m_shape = shape;
    }
	
	boolean  hasKey(int propertyKey)throws Exception
	{
		// Math.pow gives 2 to the power of the key, so the mask isolates that one bit and the
		// shift moves it to bit zero. Example: with m_flag 3 and key 1, 3 & 2 is 2, shifted right
		// gives 1, so the result is true; for key 13 with m_flag 3 it is false.
		return ((m_flag & (((int) Math.pow(2, propertyKey)) & 0xFFFF)) >> propertyKey) != 0;
	}

	void  close()throws Exception
	{
		// Only the shape reference is dropped; the stored settings and flags stay readable
		// afterwards.
		if (m_shape != null)
		{
			m_shape = null;
		}
	}

	@Override
	public Reflection clone()
	{
		// Object.clone copies the fields directly, so the copy shares the flag bits, the shape
		// reference and the alignment object. Since the class implements Cloneable, the null path
		// is reached only if super.clone throws.
		try {
				return (Reflection)super.clone();
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
