package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Shadow effect settings. Each setter raises a "has been set" bit: keys 0-15 in m_flagsA and keys
 * 16-22 in m_flagsB. hasKey reads those bits back.
 */
class ShadowFormat implements Cloneable
{

    
    /**
     * Specifies the offset index for horizontal shadow translation, 4
     * -byte X units of a DrawingML measure.
     */
    float getShadowOffsetX() throws Exception
    {
    	return m_shadowOffsetX;
    }
    
    float setShadowOffsetX(float value) throws Exception
    {
    	// Clears and then sets bit 0 (ShadowOffsetXKey); 65534 is 0xFFFF with that bit off. Every
    	// setter below follows the same pattern with its own key's bit. For example, setAlignment
    	// uses mask 32767 and bit 32768 for key 15.
    	m_flagsA = ((m_flagsA & 65534) | 1) & 0xffff;
    	m_shadowOffsetX = value;
    	return value;
    }

    
    /**
     * Specifies the offset index for horizontal shadow translation, 4
     * -byte X units of a non-DrawingML measure.
     */
    float getNonChoiceShadowOffsetX() throws Exception
    {
    	return m_nonchoiceshadowOffsetX;
    }
    
    /**
     * The non-choice offsets raise no flag bit, so hasKey cannot report them.
     */
    float setNonChoiceShadowOffsetX(float value) throws Exception
    {
    	m_nonchoiceshadowOffsetX = value;
    	return value;
    }

    
    /**
     * Specifies the offset index for vertical shadow translation, 4-byte
     * Y units of a DrawingML measure.
     */
    float getShadowOffsetY() throws Exception
    {
    	return m_shadowOffsetY;
    }
    
    float setShadowOffsetY(float value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 65533) | 2) & 0xffff;
    	m_shadowOffsetY = value;
    	return value;
    }

    
    /**
     * Specifies the offset index for vertical shadow translation, 4-byte
     * Y units of a non-DrawingML measure.
     */
    float getNonChoiceShadowOffsetY() throws Exception
    {
    	return m_nonchoiceshadowOffsetY;
    }
    
    float setNonChoiceShadowOffsetY(float value) throws Exception
    {
    	m_nonchoiceshadowOffsetY = value;
    	return value;
    }

    
    /**
     * Specifies the second offset index for horizontal shadow translation,
     * 4-byte X units of a DrawingML measure.
     */
    float getShadowOffset2X() throws Exception
    {
    	return m_shadowOffset2X;
    }
    
    float setShadowOffset2X(float value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 65531) | 4) & 0xffff;
    	m_shadowOffset2X = value;
    	return value;
    }

    
    /**
     * Specifies the second offset index for vertical shadow translation,
     * 4-byte Y units of a DrawingML measure.
     */
    float getShadowOffset2Y() throws Exception
    {
    	return m_shadowOffset2Y;
    }
    
    float setShadowOffset2Y(float value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 65527) | 8) & 0xffff;
    	m_shadowOffset2Y = value;
    	return value;
    }

    
    /**
     * Specifies the origin on the X-axis for applying perspective while
     * drawing shadow, 4-byte X units of a DrawingML measure.
     */
    float getOriginX() throws Exception
    {
    	return m_originX;
    }
    
    float setOriginX(float value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 65519) | 16) & 0xffff;
    	m_originX = value;
    	return value;
    }

    
    /**
     * Specify the origin on the Y-axis for applying perspective while
     * drawing shadow, 4-byte Y units of a DrawingML measure.
     */
    float getOriginY() throws Exception
    {
    	return m_originY;
    }
    
    float setOriginY(float value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 65503) | 32) & 0xffff;
    	m_originY = value;
    	return value;
    }

    
    /**
     * Specifies a string with identifier that contains the elements of
     * 3D transform.
     */
    String getShadowPerspectiveMatrix() throws Exception
    {
    	return m_shadowPerspectiveMatrix;
    }
    
    String setShadowPerspectiveMatrix(String value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 65471) | 64) & 0xffff;
    	m_shadowPerspectiveMatrix = value;
    	return value;
    }

    
    /**
     * Specifies the horizontal skew index, 2-byte signed .
     * int in thousandths of a degree.
     */
    short getHorizontalSkewAngle() throws Exception
    {
    	return m_horizontalSkewAngle;
    }
    
    short setHorizontalSkewAngle(short value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 65407) | 128) & 0xffff;
    	m_horizontalSkewAngle = value;
    	return value;
    }

    
    /**
     * Specifies the vertical skew index, 2-byte signed .
     * int in thousandths of a degree.
     */
    short getVerticalSkewAngle() throws Exception
    {
    	return m_verticalSkewAngle;
    }
    
    short setVerticalSkewAngle(short value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 65279) | 256) & 0xffff;
    	m_verticalSkewAngle = value;
    	return value;
    }

    
    /**
     * Specifies the percentage by which to scale the shadow horizontally,
     * 2-byte signed .
     * int in 1000ths of a percentage.
     */
    double getHorizontalScalingFactor() throws Exception
    {
    	return m_horizontalScalingFactor;
    }
    
    double setHorizontalScalingFactor(double value) throws Exception
    {
    	// The limit 5,400,000 equals 90 x 60,000. The range check runs before the flag is raised,
    	// so a rejected value leaves both the flag and the field unchanged.
    	if (value < -5400000.0 || value > 5400000.0)
    	{
    	throw new ArgumentOutOfRangeException("Horizontal Skew angle must be between -90 and 90 degrees");
    	} 
    	m_flagsA = ((m_flagsA & 65023) | 512) & 0xffff;
    	m_horizontalScalingFactor = value;
    	return value;
    }

    
    /**
     * Specifies the percentage by which to scale the shadow vertically,
     * 2-byte signed .
     * int in 1000ths of a percentage.
     */
    double getVerticalScalingFactor() throws Exception
    {
    	return m_verticalScalingFactor;
    }
    
    double setVerticalScalingFactor(double value) throws Exception
    {
    	// Same ±5,400,000 limit and check-before-flag order as the horizontal factor.
    	if (value < -5400000.0 || value > 5400000.0)
    	{
    		throw new ArgumentOutOfRangeException("Vertical Skew angle must be between -90 and 90 degrees");
    	}
    	
    	m_flagsA = ((m_flagsA & 64511) | 1024) & 0xffff;
    	m_verticalScalingFactor = value;
    	return value;
    }

    
    /**
     * Specifies whether or not to rotate the shadow when the shape is
     * rotated, 1-byte boolean.
     */
    boolean getRotateWithShape() throws Exception
    {
    	return m_rotateWithShape;
    }
    
    boolean setRotateWithShape(boolean value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 63487) | 2048) & 0xffff;
    	m_rotateWithShape = value;
    	return value;
    }

    
    /**
     * Specifies the angle at which to offset the shadow, 4-byte unsigned .
     * int in thousandths of a degree.
     */
    double getDirection() throws Exception
    {
    	return m_direction;
    }
    
    double setDirection(double value) throws Exception
    {
    	// 21,600,000 equals 360 x 60,000. Both 0 and 21,600,000 are accepted.
    	if (value < 0 || value > 21600000)
    	{
    	throw new ArgumentOutOfRangeException("Angle must be between 0 and 360");
    	}
    	m_flagsA = ((m_flagsA & 61439) | 4096) & 0xffff;
    	m_direction = value;
    	return value;
    }

    
    /**
     * Specifies the distance at which to offset the shadow, 4-byte unsigned
     * int in twips.
     */
    double getDistance() throws Exception
    {
    	return m_distance;
    }
    
    double setDistance(double value) throws Exception
    {
    	// The upper bound is Integer.MAX_VALUE, so the value fits a signed 32-bit int.
    	if (value < 0 || value > 2147483647.0)
    	{
    	throw new ArgumentOutOfRangeException("Distance must be between 0 and 100");
    	}
    	m_flagsA = ((m_flagsA & 57343) | 8192) & 0xffff;
    	m_distance = value;
    	return value;
    }

    
    /**
     * Specifies the blur radius, 4-byte float point value.
     */
    double getBlur() throws Exception
    {
    	return m_blurRadius;
    }
    
    double setBlur(double value) throws Exception
    {
    	// Same 0 to Integer.MAX_VALUE bound as setDistance.
    	if (value < 0 || value > 2147483647.0)
    	{
    	throw new ArgumentOutOfRangeException("Blur radius value must be between 0 and 100");
    	}
    	m_flagsA = ((m_flagsA & 49151) | 16384) & 0xffff;
    	m_blurRadius = value;
    	return value;
    }

    
    /**
     * Specifies alignment for drawing the shadow, 1-byte unsigned int.
     */
    ShadowAlignment getAlignment() throws Exception
    {
    	return m_align;
    }
    
    ShadowAlignment setAlignment(ShadowAlignment value) throws Exception
    {
    	m_flagsA = ((m_flagsA & 32767) | 32768) & 0xffff;
    	m_align = value;
    	return value;
    }

    
    /**
     * Specifies the color of the shadow, 4-byte RGB.
     */
    ColorSupport getColor() throws Exception
    {
    	return m_color;
    }
    
    ColorSupport setColor(ColorSupport value) throws Exception
    {
    	// m_flagsB is masked as an unsigned value so the byte is not sign-extended. Bit 0 here
    	// corresponds to ColorKey (16).
    	m_flagsB = (byte)((Byte.toUnsignedInt(m_flagsB) & 254) | 1);
    	m_color = value;
    	return value;
    }

    
    /**
     * Specifies the end color of the shadow in case of the fill being
     * gradient, 4-byte RGB.
     */
    ColorSupport getColor2() throws Exception
    {
    	return m_backColor;
    }
    
    ColorSupport setColor2(ColorSupport value) throws Exception
    {
    	m_flagsB = (byte)((Byte.toUnsignedInt(m_flagsB) & 253) | 2);
    	m_backColor = value;
    	return value;
    }

    
    /**
     * Specifies the name of the shadow which will be preset.
     */
     String getName() throws Exception
    {
    	return m_name;
    }
    
     String setName(String value) throws Exception
    {
    	m_flagsB = (byte)((Byte.toUnsignedInt(m_flagsB) & 251) | 4);
    	m_name = value;
    	return value;
    }

    
    /**
     * Specifies the type of the shadow, 1-byte unsigned int.
     */
    ShadowType getShadowType() throws Exception
    {
    	return m_shadowType;
    }
    
    ShadowType setShadowType(ShadowType value) throws Exception
    {
    	m_flagsB = (byte)((Byte.toUnsignedInt(m_flagsB) & 247) | 8);
    	m_shadowType = value;
    	return value;
    }

    
    /**
     * Specifies whether the shadow is visible / applied.
     */
    boolean getVisible() throws Exception
    {
    	return m_visible;
    }
    
    boolean setVisible(boolean value) throws Exception
    {
    	m_flagsB = (byte)((Byte.toUnsignedInt(m_flagsB) & 239) | 16);
    	m_visible = value;
    	return value;
    }

    
    /**
     * Specifies the shadow's transparency, 4-byte float point value.
     */
    float getTransparency() throws Exception
    {
    	return m_transparency;
    }
    
    float setTransparency(float value) throws Exception
    {
    	m_flagsB = (byte)((Byte.toUnsignedInt(m_flagsB) & 223) | 32);
    	m_transparency = value;
    	return value;
    }

    
    /**
     * Specifies whether the shape which has the shadow effect is filled or
     * not, 1-byte boolean.
     */
    boolean getObscured() throws Exception
    {
    	return m_obscured;
    }
    
    boolean setObscured(boolean value) throws Exception
    {
    	m_flagsB = (byte)((Byte.toUnsignedInt(m_flagsB) & 191) | 64);
    	m_obscured = value;
    	return value;
    }

    /**
     * Defaults: white color, offsets of 25400 and -25400, visible, and scaling of 100. Assigning
     * the fields directly raises no flag, so hasKey reports false for these until a setter runs.
     */
    ShadowFormat(ShapeBase shape) throws Exception
    {
    	m_shape = shape;
    	m_color = ColorSupport.getWhite();
    	m_shadowOffsetX = 25400.0f;
    	m_shadowOffsetY = 25400.0f;
    	m_shadowOffset2X = -25400.0f;
    	m_shadowOffset2Y = -25400.0f;
    	m_visible = true;
    	m_horizontalScalingFactor = 100.0;
    	m_verticalScalingFactor = 100.0;
    }
    
    /**
     * Only drops the shape reference; every other setting stays.
     */
    void close() throws Exception
    {
    	if (m_shape != null)
    		m_shape = null;
    }

    /**
     * Key 16 maps to bit 0 of m_flagsB and key 22 to bit 6. Math.pow produces 2^key as a double,
     * which is then cast to int for the mask.
     */
    boolean hasKey(int propertyKey) throws Exception
    {
	    if (propertyKey < 16)
	    {
	    return ((m_flagsA & (((int)java.lang.Math.pow(2, propertyKey)) & 65535)) >> propertyKey) != 0;
	    }
	    else
	    {
	    return ((Byte.toUnsignedInt(m_flagsB) & (byte)((int)java.lang.Math.pow(2, propertyKey - 16)))>> ((byte)(propertyKey - 16))) != 0;
	    }
    }
    
    /**
     * super.clone copies fields shallowly, so the copy shares the ColorSupport objects and m_shape
     * with the original.
     */
    protected ShadowFormat clone() 
	{
    	try {
			return (ShadowFormat)super.clone();
		} catch (Exception e) {
			return null;
		}
	}
    
    /**
     * Starts as Top (value 0).
     */
    private ShadowAlignment m_align = ShadowAlignment.valueOf(0);
    private ColorSupport m_color = new ColorSupport();
    private ColorSupport m_backColor = new ColorSupport();
    private String m_name;
    private ShadowType m_shadowType = ShadowType.valueOf(0);
    private boolean m_visible;
    private float m_transparency;
    private boolean m_obscured;
    private ShapeBase m_shape;
    private int m_flagsA;
    private byte m_flagsB;
    String m_type;
    private float m_shadowOffsetX;
    private float m_nonchoiceshadowOffsetX;
    private float m_nonchoiceshadowOffsetY;
    private float m_shadowOffsetY;
    private float m_shadowOffset2X;
    private float m_shadowOffset2Y;
    private float m_originX;
    private float m_originY;
    private String m_shadowPerspectiveMatrix;
    private short m_horizontalSkewAngle;
    private short m_verticalSkewAngle;
    private double m_horizontalScalingFactor;
    private double m_verticalScalingFactor;
    private boolean m_rotateWithShape;
    private double m_direction;
    private double m_distance;
    private double m_blurRadius;
    /**
     * Each key number is also its flag bit position for the setters and hasKey; renumbering a key
     * moves its bit.
     */
    static final byte ShadowOffsetXKey = 0;
    static final byte ShadowOffsetYKey = 1;
    static final byte ShadowOffset2XKey = 2;
    static final byte ShadowOffset2YKey = 3;
    static final byte OriginXKey = 4;
    static final byte OriginYKey = 5;
    static final byte ShadowPerspectiveMatrixKey = 6;
    static final byte HorizontalSkewAngleKey = 7;
    static final byte VerticalSkewAngleKey = 8;
    static final byte HorizontalScalingFactorKey = 9;
    static final byte VerticalScalingFactorKey = 10;
    static final byte RotateWithShapeKey = 11;
    static final byte DirectionKey = 12;
    static final byte DistanceKey = 13;
    static final byte BlurKey = 14;
    static final byte AlignmentKey = 15;
    static final byte ColorKey = 16;
    static final byte Color2Key = 17;
    static final byte NameKey = 18;
    static final byte ShadowTypeKey = 19;
    static final byte VisibleKey = 20;
    static final byte TransparencyKey = 21;
    static final byte ObscuredKey = 22;
 }
