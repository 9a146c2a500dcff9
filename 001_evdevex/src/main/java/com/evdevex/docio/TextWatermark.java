/*
 * Holds the settings of a text watermark and moves them to and from XDLS attributes: the text, the
 * font name, size and color, semitransparency and layout, plus the shape's size, rotation,
 * position and alignment. Most members are plain field accessors. The font size is also mirrored
 * into a lazily created integer-keyed property map, and once a value is stored there, getSize
 * prefers it. The constructors that take no document apply rotation 315, absolute position and
 * centered alignment. Choosing a layout resets rotation unless the owning document is opening, and
 * setDefaultSize fills a width or height still left at -1.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;

public class TextWatermark extends Watermark {

    public String getText() throws Exception {
        return m_text;
    }

    public String setText(String value) throws Exception {
        m_text = value;
        return value;
    }

    private String m_text = "";

    public String getFontName() throws Exception {
        return m_fontName;
    }

    public String setFontName(String value) throws Exception {
        m_fontName = value;
        return value;
    }

    private String m_fontName = "Times New Roman";

    public float getSize() throws Exception {
        // Once setSize has stored a size under FontSizeKey, the map value wins over m_fontSize.
        // Before that, or when the map was never created, the field is returned. The constructors
        // and readXmlAttributes write only the field.
        if (hasKey(FontSizeKey))
            return (float) ObjectSupport.ObjectToPrimitive(
                    getPropertiesHash().get((FontSizeKey) & 0xff), "float");
        else
            return m_fontSize;
    }

    public float setSize(float value) throws Exception {
        m_fontSize = value;
        // Writing to the map as well makes later getSize calls return this value, even if
        // m_fontSize is later assigned directly.
        setKeyValue(FontSizeKey, value);
        return value;
    }

    private float m_fontSize = 36.0f;

    public ColorSupport getColor() throws Exception {
        return m_fontColor;
    }

    public ColorSupport setColor(ColorSupport value) throws Exception {
        m_fontColor = value;
        return value;
    }

    private ColorSupport m_fontColor = ColorSupport.getGray().clone();

    public boolean getSemitransparent() throws Exception {
        return (((m_bFlags) & 1) != 0);
    }

    public boolean setSemitransparent(boolean value) throws Exception {
        // Clears bit 0 and then sets it from value, keeping any other bits. Starting from 1,
        // passing false gives 0 and passing true gives 1 again.
        m_bFlags = (byte) (((m_bFlags) & (byte) ((~(1))) & 0xFF) | ((value == false) ? 0 : ((1))));
        return value;
    }

    private byte m_bFlags = 1;// only semitransparency; default is true

    public WatermarkLayout getLayout() throws Exception {
        return m_layout;
    }

    public WatermarkLayout setLayout(WatermarkLayout value) throws Exception {
        m_layout = value;
        // While the document is opening, the stored rotation is left untouched. Otherwise Diagonal
        // forces 315 and every other layout gives 0.
        if ((getDocument() == null) || (!getDocument().getIsOpening())) {
            if (m_layout.getEnumValue() == WatermarkLayout.Diagonal
                    .getEnumValue())
                m_rotation = 315;
            else
                m_rotation = 0;
        }

        return value;
    }

    private WatermarkLayout m_layout = WatermarkLayout.valueOf(0);

    public float getHeight() throws Exception {
        return m_shapeHeigh;
    }

    public float setHeight(float value) throws Exception {
        m_shapeHeigh = value;

        return value;
    }

    /**
     * -1 marks a height not yet chosen, and setDefaultSize replaces only that value.
     */
    private float m_shapeHeigh = -1;

    public float getWidth() throws Exception {
        return m_shapeWidth;
    }

    public float setWidth(float value) throws Exception {
        m_shapeWidth = value;

        return value;
    }

    /**
     * -1 marks a width not yet chosen, and setDefaultSize replaces only that value.
     */
    private float m_shapeWidth = -1;

    SizeFSupport getShapeSize() throws Exception {
        return getShapeSizeValue();
    }

    @Override
    TextWrappingStyle getTextWrappingStyle() throws Exception {
        return m_wrappingStyle;
    }

    TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value)
            throws Exception {
        m_wrappingStyle = value;
        return value;
    }

    private TextWrappingStyle m_wrappingStyle = TextWrappingStyle.Behind;

    @Override
    HorizontalOrigin getHorizontalOrigin() throws Exception {
        return m_horizontalOrgin;
    }

    HorizontalOrigin setHorizontalOrigin(HorizontalOrigin value)
            throws Exception {
        m_horizontalOrgin = value;

        return value;
    }

    private HorizontalOrigin m_horizontalOrgin = HorizontalOrigin.Margin;

    @Override
    VerticalOrigin getVerticalOrigin() throws Exception {
        return m_verticalOrgin;
    }

    VerticalOrigin setVerticalOrigin(VerticalOrigin value) throws Exception {
        m_verticalOrgin = value;

        return value;
    }

    private VerticalOrigin m_verticalOrgin = VerticalOrigin.Margin;

    ShapeHorizontalAlignment getHorizontalAlignment() throws Exception {
        return m_horizontalAlignement;
    }

    ShapeHorizontalAlignment setHorizontalAlignment(
            ShapeHorizontalAlignment value) throws Exception {
        m_horizontalAlignement = value;
        return value;
    }

    private ShapeHorizontalAlignment m_horizontalAlignement = ShapeHorizontalAlignment.None;

    ShapeVerticalAlignment getVerticalAlignment() throws Exception {
        return m_verticalAlignement;
    }

    ShapeVerticalAlignment setVerticalAlignment(ShapeVerticalAlignment value)
            throws Exception {
        m_verticalAlignement = value;
        return value;
    }

    private ShapeVerticalAlignment m_verticalAlignement = ShapeVerticalAlignment.None;

    @Override
    float getHorizontalPosition() throws Exception {
        return m_horizontalPosition;
    }

    float setHorizontalPosition(float value) throws Exception {
        m_horizontalPosition = value;
        return value;
    }

    private float m_horizontalPosition = 0;

    @Override
    float getVerticalPosition() throws Exception {
        return m_verticalPosition;
    }

    float setVerticalPosition(float value) throws Exception {
        m_verticalPosition = value;
        return value;
    }

    private float m_verticalPosition = 0;

    int getRotation() throws Exception {
        return m_rotation;
    }

    int setRotation(int value) throws Exception {
        m_rotation = value;
        return value;
    }

    private int m_rotation = 0;

    ShapePosition getPosition() throws Exception {
        return m_position;
    }

    ShapePosition setPosition(ShapePosition value) throws Exception {
        m_position = value;
        return value;
    }

    private ShapePosition m_position = ShapePosition.Static;

    DictionarySupport<Integer, Object> m_propertiesHash;

    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
        // The map is created on the first call. hasKey reads the field directly, so a lookup for a
        // missing key never creates the map.
        if (m_propertiesHash == null)
            m_propertiesHash = new DictionarySupport<Integer, Object>(
                    Integer.class, Object.class);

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

    // const
    TextWatermark() throws Exception {
        super(WatermarkType.TextWatermark);
        // default values
        setDefaultValues();
    }

    TextWatermark(String text) throws Exception {
        super(WatermarkType.TextWatermark);

        m_text = text;
        // default values
        setDefaultValues();
    }

    public TextWatermark(String text, String fontName, float width, float height) throws Exception {
        super(WatermarkType.TextWatermark);

        m_text = text;
        m_fontName = fontName;
        // Font size starts at 1 here instead of the 36 default. The explicit width and height set
        // below are kept by setDefaultSize unless -1 is passed.
        m_fontSize = 1.0f;

        setWidth(width);
        setHeight(height);

        // default values
        setDefaultValues();
    }

    TextWatermark(String text, String fontName, int fontSize,
                                 WatermarkLayout layout) throws Exception {
        super(WatermarkType.TextWatermark);

        m_text = text;
        m_fontName = fontName;
        m_fontSize = fontSize;

        // default values
        setDefaultValues();

        // This runs after setDefaultValues so that, outside document opening, the layout's
        // rotation (315 or 0) replaces the default 315.
        setLayout(layout);
    }

    // const
    TextWatermark(WordDocument doc) throws Exception {
        // Unlike the other constructors, this one does not call setDefaultValues. Rotation
        // therefore stays 0, position Static and both alignments None until attributes are read or
        // setters are called.
        super(doc, WatermarkType.TextWatermark);
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader)
            throws Exception {
        super.readXmlAttributes(reader);

        // An absent attribute leaves the current field value, so values from the constructor
        // survive a partial attribute set.
        if (reader.hasAttribute("Text"))
            m_text = reader.readString("Text");

        if (reader.hasAttribute("TextFontName"))
            m_fontName = reader.readString("TextFontName");

        if (reader.hasAttribute("TextFontSize"))
            m_fontSize = reader.readFloat("TextFontSize");

        // The field is assigned directly, so rotation is not recalculated here as setLayout would
        // do.
        if (reader.hasAttribute("TextLayout"))
            m_layout = WatermarkLayout.valueOf(reader.readEnum("TextLayout",
                    WatermarkLayout.class));

        if (reader.hasAttribute("Semitransparent"))
            setSemitransparent(reader.readBoolean("Semitransparent"));

        if (reader.hasAttribute("TextFontColor")) {
            m_fontColor = reader.readColor("TextFontColor").clone();
        }

        if (reader.hasAttribute("ShapeHeight")) {
            m_shapeHeigh = reader.readInt("ShapeHeight");
        }

        if (reader.hasAttribute("ShapeWidth")) {
            m_shapeWidth = reader.readInt("ShapeWidth");
        }
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer)
            throws Exception {
        super.writeXmlAttributes(writer);

        writer.writeValue("Text", m_text);
        writer.writeValue("TextFontName", m_fontName);
        writer.writeValue("TextFontSize", m_fontSize);
        writer.writeValue("TextLayout", m_layout);

        // Color is written only when it differs from the gray default, and semitransparency only
        // when false. A reader that finds either attribute missing keeps the default, so the round
        // trip is preserved.
        if (ColorSupport.opInequality(m_fontColor, ColorSupport.getGray()))

            writer.writeValue("TextFontColor", m_fontColor.clone());

        if (getSemitransparent() != true)
            writer.writeValue("Semitransparent", getSemitransparent());

        if (m_shapeHeigh != 0)
            writer.writeValue("ShapeHeight", m_shapeHeigh);

        if (m_shapeWidth != 0)
            writer.writeValue("ShapeWidth", m_shapeWidth);
    }

    // Set the default value
    private void setDefaultValues() throws Exception {
        // The 315 rotation used here matches what setLayout picks for the Diagonal layout.
        setRotation(315);
        setPosition(ShapePosition.Absolute);
        setHorizontalAlignment(ShapeHorizontalAlignment.Center);
        setVerticalAlignment(ShapeVerticalAlignment.Center);
    }

    void setDefaultSize() throws Exception {
        // Only dimensions still at -1 are filled, scaling the shape size by 0.6934 for width and
        // 0.67 for height and rounding to 0 decimals. For example, a 500 by 300 shape gives 346.7
        // and 201, stored as 347 by 201.
        SizeFSupport size = getShapeSize().clone();
        if (getWidth() == -1)
            setWidth(MathSupport.round(size.getWidth() * 0.6934f, 0));

        if (getHeight() == -1)
            setHeight(MathSupport.round(size.getHeight() * 0.67f, 0));

    }

    private SizeFSupport getShapeSizeValue() throws Exception {

        return new SizeFSupport(0.0f, 0.0f);
    }

    boolean hasKey(int Key) throws Exception {
        // Returns false when the map was never created, without creating it.
        if ((m_propertiesHash != null) && (m_propertiesHash.containsKey(Key)))
            return true;
        return false;
    }

    /**
     * This is the map key for the font size. getSize masks it with 0xff when reading, which leaves
     * the value 1 unchanged.
     */
    final static byte FontSizeKey = 1;

    /**
     * Goes through the protected set method, so a subclass override of set also sees font size
     * writes.
     */
    void setKeyValue(int propKey, Object value) throws Exception {

        set(propKey, value);
    }
}
