/*
 * Holds the settings of a reflection effect for a shape, each as a plain field with a getter and
 * setter. Every setter also sets its own bit in m_flag, so hasKey can tell a value that was set
 * explicitly from one left at its default. The getters do not consult the flag, so unset numeric
 * properties read as 0 and the rotate setting reads as false. close drops the shape reference, and
 * clone makes a field-by-field copy.
 */
package com.evdevex.docio;

class Reflection implements Cloneable
{
    private float m_blurRadius;
    private int m_direction;
    private float m_distance;
    private float m_startOpacity;
    private float m_startPosition;
    private float m_endOpacity;
    private float m_endPosition;
    private int m_fadeDirection;
    private boolean m_rotWithShape;
    private int m_horizontalSkew;
    private int m_verticalSkew;
    private float m_horizontalRatio;
    private float m_verticalRatio;
    /**
     * Starts as the alignment for code 0 rather than null.
     */
    private TextureAlignment m_refAlign = TextureAlignment.valueOf(0);
    /**
     * Bit mask of properties that have been assigned, with one bit per setter, from bit 0 (blur)
     * to bit 13 (alignment).
     */
    private int m_flag;
    private ShapeBase m_shape;

    //Fetches blurRadius.
    float getBlur() throws Exception
    {
        return m_blurRadius;
    }

    //Sets blurRadius.
    float setBlur(float value) throws Exception
    {
        // Clears bit 0 and then sets it, leaving the other bits alone. For example, a flag of
        // 0x0004 becomes 0x0005. The short cast keeps the flag to 16 bits; every mask here stays
        // below bit 15, so the value is never negative.
        m_flag = (short)((m_flag & 0xFFFE) | 0x0001);
        m_blurRadius = value;
        return value;
    }

    //Fetches direction.
    int getDirection() throws Exception
    {
        return m_direction;
    }

    //Sets direction.
    int setDirection(int value) throws Exception
    {
        m_flag = (short)((m_flag & 0xFFFD) | 0x0002);
        m_direction = value;
        return value;
    }

    //Fetches distance.
    float getOffset() throws Exception
    {
        return m_distance;
    }

    //Sets distance.
    float setOffset(float value) throws Exception
    {
        m_flag = (short)((m_flag & 0xFFFB) | 0x0004);
        m_distance = value;
        return value;
    }

    //Fetches Transparency.
    float getTransparency() throws Exception
    {
        return m_startOpacity;
    }

    //Sets Transparency.
    float setTransparency(float value) throws Exception
    {
        // Setting transparency marks bit 3 (0x0008).
        m_flag = (short)((m_flag & 0xFFF7) | 0x0008);
        m_startOpacity = value;
        return value;
    }

    //Fetches StartPosition.
    float getStartPosition() throws Exception
    {
        return m_startPosition;
    }

    //Sets StartPosition.
    float setStartPosition(float value) throws Exception
    {
        m_flag = (short)((m_flag & 0xFFEF) | 0x0010);
        m_startPosition = value;
        return value;
    }

    //Fetches EndOpacity.
    float getEndOpacity() throws Exception
    {
        return m_endOpacity;
    }

    //Sets EndOpacity.
    float setEndOpacity(float value) throws Exception
    {
        m_flag = (short)((m_flag & 0xFFDF) | 0x0020);
        m_endOpacity = value;
        return value;
    }

    //Fetches Size.
    float getSize() throws Exception
    {
        return m_endPosition;
    }

    //Sets Size.
    float setSize(float value) throws Exception
    {
        m_flag = (short)((m_flag & 0xFFBF) | 0x0040);
        m_endPosition = value;
        return value;
    }

    //Fetches FadeDirection.
    int getFadeDirection() throws Exception
    {
        return m_fadeDirection;
    }

    //Sets FadeDirection.
    int setFadeDirection(int value) throws Exception
    {
        // The setters up to this one mark bits 0 through 7 in call order, and fade direction takes
        // bit 7 (0x0080).
        m_flag = (short)((m_flag & 0xFF7F) | 0x0080);
        m_fadeDirection = value;
        return value;
    }

    //Fetches HorizontalSkew.
    int getHorizontalSkew() throws Exception
    {
        return m_horizontalSkew;
    }

    //Sets HorizontalSkew.
    int setHorizontalSkew(int value) throws Exception
    {
        // The skew, ratio, rotate and alignment setters use bits 8 through 13: horizontal skew 8,
        // vertical skew 9, horizontal ratio 10, vertical ratio 11, rotate 12 and alignment 13.
        m_flag = (short)((m_flag & 0xFEFF) | 0x0100);
        m_horizontalSkew = value;
        return value;
    }

    //Fetches VerticalSkew.
    int getVerticalSkew() throws Exception
    {
        return m_verticalSkew;
    }

    //Sets VerticalSkew.
    int setVerticalSkew(int value) throws Exception
    {
        m_flag = (short)((m_flag & 0xFDFF) | 0x0200);
        m_verticalSkew = value;
        return value;
    }

    //Fetches HorizontalRatio.
    float getHorizontalRatio() throws Exception
    {
        return m_horizontalRatio;
    }

    //Sets HorizontalRatio.
    float setHorizontalRatio(float value) throws Exception
    {
        m_flag = (short)((m_flag & 0xFBFF) | 0x0400);
        m_horizontalRatio = value;
        return value;
    }

    //Fetches VerticalRatio.
    float getVerticalRatio() throws Exception
    {
        return m_verticalRatio;
    }

    //Sets VerticalRatio.
    float setVerticalRatio(float value) throws Exception
    {
        m_flag = (short)((m_flag & 0xF7FF) | 0x0800);
        m_verticalRatio = value;
        return value;
    }

    //Fetches RotateWithShape.
    boolean getRotateWithShape() throws Exception
    {
        return m_rotWithShape;
    }

    //Sets RotateWithShape.
    boolean setRotateWithShape(boolean value) throws Exception
    {
        // Rotate-with-shape sets bit 12 (0x1000).
        m_flag = (short)((m_flag & 0xEFFF) | 0x1000);
        m_rotWithShape = value;
        return value;
    }

    //Fetches Alignment.
    TextureAlignment getAlignment() throws Exception
    {
        return m_refAlign;
    }

    //Sets Alignment.
    TextureAlignment setAlignment(TextureAlignment value) throws Exception
    {
        m_flag = (short)((m_flag & 0xDFFF) | 0x2000);
        m_refAlign = value;
        return value;
    }

    //Creates new reflection.
    Reflection(ShapeBase shape) throws Exception
    {
        // Only the owning shape is stored, so no property is marked until a setter runs.
        m_shape = shape;
    }

    //Checks whether the given property key is set in the flag.
    boolean hasKey(int propertyKey) throws Exception
    {
        // Builds the single-bit mask as 2 raised to the key. Key 2 gives 4.0, so the mask is 4,
        // and the test is true once setOffset has run. Keys of 16 or more, and negative keys, cast
        // to a mask with no usable bit, so only keys 0 to 15 can return true.
        double power = Math.pow((double)2, (double)propertyKey);
        int powValue = (short)power;
        // Shifting the masked bit down by the key turns it into 1 when set and 0 when clear.
        return (m_flag & (powValue & 0xFFFF)) >> propertyKey != 0;
    }

    //Close the reflection.
    void close() throws Exception
    {
        // Only the shape reference is released; the property values and flag stay as they were.
        if ((m_shape != null))
        {
            m_shape = null;
        }
    }
    /**
     * Numbered property keys, 0 through 13, as byte constants.
     */
    private final static byte BlurRadiusKey = 0x0000;
    private final static byte DirectionKey = 0x0001;
    private final static byte DistanceKey = 0x0002;
    private final static byte TranparencyKey = 0x0003;
    private final static byte StartPositionKey = 0x0004;
    private final static byte EndOpacityKey = 0x0005;
    private final static byte SizeKey = 0x0006;
    private final static byte FadeDirectionKey = 0x0007;
    private final static byte RotateWithShapekey = 0x0008;
    private final static byte HorizontalSkewkey = 0x0009;
    private final static byte VerticalSkewKey = 0x000A;
    private final static byte HorizontalRatioKey = 0x000B;
    private final static byte VerticalRatioKey = 0x000C;
    private final static byte AlignmentKey = 0x000D;

    @Override
    protected Reflection clone()
    {
        try
        {
            // Object.clone copies fields shallowly, so the copy shares the same shape and
            // alignment objects and keeps the same flag.
            return (Reflection) super.clone();

        }
        catch (Exception e)
        {

        }
        // Reached only if the copy fails, in which case the caller receives null.
        return null;
    }

}
