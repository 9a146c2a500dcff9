package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Shadow FOrmat property of shape
 * includes all shadow properties.
 */
class ShadowFormat implements Cloneable{
    /**
     * private Fields
     */
    private float m_shadowOffsetX;
    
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
     * Starts as Top (code 0) even though the alignment flag is unset.
     */
    private ShadowAlignment m_align = ShadowAlignment.valueOf(0);
    
    /**
     * The constructor overwrites this with white. m_backColor keeps its initial value because no
     * constructor step replaces it.
     */
    private ColorSupport m_color = new ColorSupport();
    
    private ColorSupport m_backColor = new ColorSupport();
    
    private String m_name;
    
    /**
     * Starts as Single (code 0), the shared constant returned by valueOf(0).
     */
    private ShadowType m_shadowType = ShadowType.valueOf(0);
    
    private boolean m_visible;
    
    private float m_transparency;
    
    private boolean m_obscured;
    
    /**
     * Back reference to the owning shape. close clears it, and clone shares it rather than copying
     * it.
     */
    private ShapeBase m_shape;
    
    /**
     * Set-flags for keys 0 to 15, one bit per key, so bit n is key n. Only the low 16 bits are
     * used, because every update is masked with 0xffff.
     */
    private int m_flagsA;
    
    /**
     * Set-flags for keys 16 to 22, each stored at bit (key - 16), so ObscuredKey 22 is bit 6
     * (value 64). Bit 7 is the only spare slot.
     */
    private byte m_flagsB;
    
    String m_type;
    
    /**
     * Key constants double as bit positions in m_flagsA and m_flagsB and as the argument to
     * hasKey. Renumbering one also changes which bit its setter's clear mask must target.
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
    /**
     * Gets the horizontal distance, in the same unit of measure as the object
     * 
     */
     
    float getShadowOffsetX() throws Exception {
    
        return this.m_shadowOffsetX;
    }

    /**
     * Sets the horizontal distance, in the same unit of measure as the object
     * 
     * @param value
     */
    float setShadowOffsetX(float value) throws Exception {
        // Each setter clears its own bit with a mask and then sets it, marking the property as
        // explicitly assigned. Here 65534 is 0xFFFE, which clears bit 0, and 1 << 0 sets it again.
        // The mask must match the key: for DirectionKey 12 the mask is 61439 (0xEFFF) and the bit
        // is 4096.
        this.m_flagsA = (this.m_flagsA & 65534 | (1 << ShadowFormat.ShadowOffsetXKey & 0xffff)) & 0xffff;
        this.m_shadowOffsetX = value;
        return value;
    }

    /**
     * Gets the vertical distance, in the same unit of measure as the object.
     * 
     */
     
    float getShadowOffsetY() throws Exception {
    
        return this.m_shadowOffsetY;
    }

    /**
     * Sets the vertical distance, in the same unit of measure as the object.
     * 
     * @param value
     */
    float setShadowOffsetY(float value) throws Exception {
        this.m_flagsA = (this.m_flagsA & 65533 | (1 << ShadowFormat.ShadowOffsetYKey & 0xffff)) & 0xffff;
        this.m_shadowOffsetY = value;
        return value;
    }

    /**
     * Gets the X coordinate of the second shadow's offset, in the same unit of
     * measure as the object
     * 
     */
     
    float getShadowOffset2X() throws Exception {
    
        return this.m_shadowOffset2X;
    }

    /**
     * Sets the X coordinate of the second shadow's offset, in the same unit of
     * measure as the object
     * 
     * @param value
     */
    float setShadowOffset2X(float value) throws Exception {
        this.m_flagsA = (this.m_flagsA & 65531 | (1 << ShadowFormat.ShadowOffset2XKey & 0xffff)) & 0xffff;
        this.m_shadowOffset2X = value;
        return value;
    }

    /**
     * Gets the Y coordinate of the second shadow's offset, in the same unit of
     * measure as the object
     * 
     */
     
    float getShadowOffset2Y() throws Exception {
    
        return this.m_shadowOffset2Y;
    }

    /**
     * Sets the Y coordinate of the second shadow's offset, in the same unit of
     * measure as the object
     * 
     * @param value
     */
    float setShadowOffset2Y(float value) throws Exception {
        this.m_flagsA = (this.m_flagsA & 65527 | (1 << ShadowFormat.ShadowOffset2YKey & 0xffff)) & 0xffff;
        this.m_shadowOffset2Y = value;
        return value;
    }

    /**
     * Gets the X coordinate of origin, used as center of rotation and scaling
     * amount
     * 
     */
     
    float getOriginX() throws Exception {
    
        return this.m_originX;
    }

    /**
     * Sets the X coordinate of origin, used as center of rotation and scaling
     * amount
     * 
     * @param value
     */
    float setOriginX(float value) throws Exception {
        this.m_flagsA = (this.m_flagsA & 65519 | (1 << ShadowFormat.OriginXKey & 0xffff)) & 0xffff;
        this.m_originX = value;
        return value;
    }

    /**
     * Gets the Y coordinate of origin, used as center of rotation and scaling
     * amount
     * 
     */
     
    float getOriginY() throws Exception {
    
        return this.m_originY;
    }

    /**
     * Sets the Y coordinate of origin, used as center of rotation and scaling
     * amount
     * 
     * @param value
     */
    float setOriginY(float value) throws Exception {
        this.m_flagsA = (this.m_flagsA & 65503 | (1 << ShadowFormat.OriginYKey & 0xffff)) & 0xffff;
        this.m_originY = value;
        return value;
    }

    /**
     * Gets the perspective matrix
     * 
     */
     
    String getShadowPerspectiveMatrix() throws Exception {
    
        return this.m_shadowPerspectiveMatrix;
    }

    /**
     * Sets the perspective matrix
     * 
     * @param value
     */
    String setShadowPerspectiveMatrix(String value) throws Exception {
        this.m_flagsA = (this.m_flagsA & 65471 | (1 << ShadowFormat.ShadowPerspectiveMatrixKey & 0xffff)) & 0xffff;
        this.m_shadowPerspectiveMatrix = value;
        return value;
    }

    /**
     * Gets the horizontal skew angle, in degrees from the vertical, from -90 to
     * 90
     * 
     */
     
    short getHorizontalSkewAngle() throws Exception {
    
        return this.m_horizontalSkewAngle;
    }

    /**
     * Sets the horizontal skew angle, in degrees from the vertical, from -90 to
     * 90
     * 
     * @param value
     */
    short setHorizontalSkewAngle(short value) throws Exception {
        this.m_flagsA = (this.m_flagsA & 65407 | (1 << ShadowFormat.HorizontalSkewAngleKey & 0xffff)) & 0xffff;
        this.m_horizontalSkewAngle = value;
        return value;
    }

    /**
     * Gets the vertical skew angle, in degrees from the vertical, from -90 to
     * 90
     * 
     */
     
    short getVerticalSkewAngle() throws Exception {
    
        return this.m_verticalSkewAngle;
    }

    /**
     * Sets the vertical skew angle, in degrees from the vertical, from -90 to
     * 90
     * 
     * @param value
     */
    short setVerticalSkewAngle(short value) throws Exception {
        this.m_flagsA = (this.m_flagsA & 65279 | (1 << ShadowFormat.VerticalSkewAngleKey & 0xffff)) & 0xffff;
        this.m_verticalSkewAngle = value;
        return value;
    }

    /**
     * Gets the horizontal scaling amount, in 1/1000ths of a percent, from -5400
     * to 5400
     * 
     */
     
    double getHorizontalScalingFactor() throws Exception {
    
        return this.m_horizontalScalingFactor;
    }

    /**
     * Sets the horizontal scaling amount, in 1/1000ths of a percent, from -5400
     * to 5400
     * 
     * @param value
     */
    double setHorizontalScalingFactor(double value) throws Exception {
        // The raw value is checked against ±5,400,000 before the flag is touched, so a rejected
        // value leaves both the field and its flag unchanged. NaN fails both comparisons and is
        // stored.
        if (value < -5400000 || value > 5400000)
            //throw exception
            throw new ArgumentOutOfRangeException("Horizontal Skew angle must be between -90 and 90 degrees");
        this.m_flagsA = (this.m_flagsA & 65023 | (1 << ShadowFormat.HorizontalScalingFactorKey & 0xffff)) & 0xffff;
        this.m_horizontalScalingFactor = value;
        return value;
    }

    /**
     * Gets the vertical scaling amount, in 1/1000ths of a percent, from -5400
     * to 5400
     * 
     */
     
    double getVerticalScalingFactor() throws Exception {
    
        return this.m_verticalScalingFactor;
    }

    /**
     * Sets the vertical scaling amount, in 1/1000ths of a percent, from -5400
     * to 5400
     * 
     * @param value
     */
    double setVerticalScalingFactor(double value) throws Exception {
        // Uses the same raw bound of ±5,400,000 as the horizontal factor, and the constructor
        // default of 100.0 lies inside it.
        if (value < -5400000 || value > 5400000)
            //throw exception
            throw new ArgumentOutOfRangeException("Vertical Skew angle must be between -90 and 90 degrees");
        this.m_flagsA = (this.m_flagsA & 64511 | (1 << ShadowFormat.VerticalScalingFactorKey & 0xffff)) & 0xffff;
        this.m_verticalScalingFactor = value;
        return value;
    }

    /**
     * Gets the value indicating whether or not the shadow rotates with the
     * object
     * 
     */
     
    boolean getRotateWithShape() throws Exception {
    
        return this.m_rotateWithShape;
    }

    /**
     * Sets the value indicating whether or not the shadow rotates with the
     * object
     * 
     * @param value
     */
    boolean setRotateWithShape(boolean value) throws Exception {
        this.m_flagsA = (this.m_flagsA & 63487 | (1 << ShadowFormat.RotateWithShapeKey & 0xffff)) & 0xffff;
        this.m_rotateWithShape = value;
        return value;
    }

    /**
     * Gets the angle at which the shadow appears
     * 
     */
     
    double getDirection() throws Exception {
    
        return this.m_direction;
    }

    /**
     * Sets the angle at which the shadow appears
     * 
     * @param value
     */
    double setDirection(double value) throws Exception {
        // The upper bound 21600000 is 360 × 60000, and both ends are inclusive. The check runs
        // before the flag is set.
        if (value < 0 || value > 21600000)
            //throw exception
            throw new ArgumentOutOfRangeException("Angle must be between 0 and 360");
        this.m_flagsA = (this.m_flagsA & 61439 | (1 << ShadowFormat.DirectionKey & 0xffff)) & 0xffff;
        this.m_direction = value;
        return value;
    }

    /**
     * Gets the distance of the shadow from the object
     * 
     */
     
    double getDistance() throws Exception {
    
        return this.m_distance;
    }

    /**
     * Sets the distance of the shadow from the object
     * 
     * @param value
     */
    double setDistance(double value) throws Exception {
        // Accepts 0 through Integer.MAX_VALUE inclusive, and the check runs before the flag is
        // set.
        if (value < 0 || value > Integer.MAX_VALUE)
            //throw exception
            throw new ArgumentOutOfRangeException("Distance must be between 0 and 100");
        this.m_flagsA = (this.m_flagsA & 57343 | (1 << ShadowFormat.DistanceKey & 0xffff)) & 0xffff;
        this.m_distance = value;
        return value;
    }

    /**
     * Gets the amount of blur, in points
     * 
     */
     
    double getBlur() throws Exception {
    
        return this.m_blurRadius;
    }

    /**
     * Sets the amount of blur, in points
     * 
     * @param value
     */
    double setBlur(double value) throws Exception {
        // Uses the same bounds as distance, 0 through Integer.MAX_VALUE, checked before the flag
        // changes.
        if (value < 0 || value > Integer.MAX_VALUE)
            //throw exception
            throw new ArgumentOutOfRangeException("Blur radius value must be between 0 and 100");
        this.m_flagsA = (this.m_flagsA & 49151 | (1 << ShadowFormat.BlurKey & 0xffff)) & 0xffff;
        this.m_blurRadius = value;
        return value;
    }

    /**
     * Gets the alignment of the shadow
     * 
     * 
     */
    
    ShadowAlignment getAlignment() throws Exception {
    
        return this.m_align;
    }

    /**
     * Sets the Shadow Allignment
     * @see com.evdevex.docio.ShadowFormat#getAlignment()
     */
    ShadowAlignment setAlignment(ShadowAlignment value) throws Exception {
        // AlignmentKey 15 is the top bit of m_flagsA. 32767 is 0x7FFF and 1 << 15 is 32768, which
        // still fits the 0xffff mask.
        this.m_flagsA = (this.m_flagsA & 32767 | (1 << ShadowFormat.AlignmentKey & 0xffff)) & 0xffff;
        this.m_align = value;
        return value;
    }

    /**
     * Gets the shadow color, as a ColorSupport structure
     * 
     */
     
    ColorSupport getColor() throws Exception {
    
        return this.m_color;
    }

    /**
     * Sets the shadow color, as a ColorSupport structure
     * 
     * @param value
     */
    ColorSupport setColor(ColorSupport value) throws Exception {
        // Keys 16 and up go to m_flagsB at bit (key - 16). Subtraction binds tighter than <<, so
        // this is 1 << 0. The byte is widened unsigned before masking so bit 7 does not
        // sign-extend.
        this.m_flagsB = (byte) (Byte.toUnsignedInt(this.m_flagsB) & 254 | (1 << ShadowFormat.ColorKey - 16));
        this.m_color = value;
        return value;
    }

    /**
     * Gets the second shadow color, as a ColorSupport structure.
     * 
     */
     
    ColorSupport getColor2() throws Exception {
    
        return this.m_backColor;
    }

    /**
     * Sets the second shadow color, as a ColorSupport structure.
     * 
     * @param value
     */
    ColorSupport setColor2(ColorSupport value) throws Exception {
        this.m_flagsB = (byte) (Byte.toUnsignedInt(this.m_flagsB) & 253 | (1 << ShadowFormat.Color2Key - 16));
        this.m_backColor = value;
        return value;
    }

    /**
     * Gets the internal name of the shadow
     * 
     */
     
    String getName() throws Exception {
    
        return this.m_name;
    }

    /**
     * Sets the internal name of the shadow
     * 
     * @param value
     */
    String setName(String value) throws Exception {
        this.m_flagsB = (byte) (Byte.toUnsignedInt(this.m_flagsB) & 251 | (1 << ShadowFormat.NameKey - 16));
        this.m_name = value;
        return value;
    }

    /**
     * Gets the shadow type
     * 
     */
     
    ShadowType getShadowType() throws Exception {
    
        return this.m_shadowType;
    }

    /**
     * Sets the shadow type
     * 
     * @param value
     */
    ShadowType setShadowType(ShadowType value) throws Exception {
        this.m_flagsB = (byte) (Byte.toUnsignedInt(this.m_flagsB) & 247 | (1 << ShadowFormat.ShadowTypeKey - 16));
        this.m_shadowType = value;
        return value;
    }

    /**
     * Gets the value indicating whether or not the shadow is visible,
     * 
     */
     
    boolean getVisible() throws Exception {
    
        return this.m_visible;
    }

    /**
     * Sets the value indicating whether or not the shadow is visible,
     * 
     * @param value
     */
    boolean setVisible(boolean value) throws Exception {
        this.m_flagsB = (byte) (Byte.toUnsignedInt(this.m_flagsB) & 239 | (1 << ShadowFormat.VisibleKey - 16));
        this.m_visible = value;
        return value;
    }

    /**
     * Gets the value indicating the transparency of the shadow, ranging from 1
     * to 0, inclusive.
     * 
     */
     
    float getTransparency() throws Exception {
    
        return this.m_transparency;
    }

    /**
     * Sets the value indicating the transparency of the shadow, ranging from 1
     * to 0, inclusive.
     * 
     * @param value
     */
    float setTransparency(float value) throws Exception {
        this.m_flagsB = (byte) (Byte.toUnsignedInt(this.m_flagsB) & 223 | (1 << ShadowFormat.TransparencyKey - 16));
        this.m_transparency = value;
        return value;
    }

    /**
     * Gets the value indicating whether or not a shape's body obscures a
     * shadow. Applies only to semitransparent shapes and shadows.
     * 
     */
     
    boolean getObscured() throws Exception {
    
        return this.m_obscured;
    }

    /**
     * Sets the value indicating whether or not a shape's body obscures a
     * shadow. Applies only to semitransparent shapes and shadows.
     * 
     * @param value
     */
    boolean setObscured(boolean value) throws Exception {
        // ObscuredKey 22 maps to bit 6: mask 191 (0xBF) clears it and 1 << 6 sets 64.
        this.m_flagsB = (byte) (Byte.toUnsignedInt(this.m_flagsB) & 191 | (1 << ShadowFormat.ObscuredKey - 16));
        this.m_obscured = value;
        return value;
    }

    /**
     * Initializes a new instance of the ShadowFormat class
     * 
     * @param shape
     *            Shape object.
     */
    ShadowFormat(ShapeBase shape) throws Exception {
        // Defaults are written straight to the fields, not through the setters. So no flag is set,
        // and hasKey reports false for every key on a new instance.
        this.m_shape = shape;
        this.m_color = ColorSupport.getWhite();
        this.m_shadowOffsetX = 25400.0f;
        this.m_shadowOffsetY = 25400.0f;
        this.m_shadowOffset2X = -25400.0f;
        this.m_shadowOffset2Y = -25400.0f;
        this.m_visible = true;
        this.m_horizontalScalingFactor = 100.0;
        this.m_verticalScalingFactor = 100.0;
    }
    
    /**
     * Dispose the Shadow format object
     */
    void close() throws Exception{
        // Only drops the shape reference, and every other field stays readable after close.
        if(this.m_shape != null)
            this.m_shape = null;
    }

    /**
     * Determines whether this collection has a property key already
     * 
     * @param propertyKey
     *            Property key
     * @return Whether has property value or not.
     */
    boolean hasKey(int propertyKey) throws Exception {
        // Keys below 16 read m_flagsA and the rest read m_flagsB at bit (key - 16). For example,
        // hasKey(12) masks m_flagsA with 4096 and shifts right by 12, giving 1 once setDirection
        // has run.
        if (propertyKey < 16)
            return (this.m_flagsA & (int) Math.pow(2, propertyKey) & 0xffff) >> propertyKey != 0;
        return (Byte.toUnsignedInt(this.m_flagsB) & (byte) (int) Math.pow(2, propertyKey - 16)) >> propertyKey - 16 != 0;
    }
    
    /**
     * Creates the new instance of shadow format object and copies it
     * into the other object.
     */
    public ShadowFormat clone() {
        // Shallow copy through Object.clone. Flags and primitive values are duplicated, while the
        // color, alignment, type and shape references are shared with the original. Because the
        // class implements Cloneable, the catch is not expected to run.
        ShadowFormat shadow;
        try{
          shadow = (ShadowFormat)super.clone();
          }catch(Exception e){
                  return null;
            }
        return shadow;      
    }

}
