package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Represents line formatting for a drawing element.
 */
public class LineFormat implements Cloneable {
    /// <summary>
    /// Color of the line.
    /// </summary>
    private ColorSupport m_BackColor = new ColorSupport();

    /// <summary>
    /// Length of an arrowhead at the beginning of the line.
    /// </summary>
    private LineEndLength m_BeginArrowheadLength = LineEndLength.valueOf(0);

    /// <summary>
    /// Style of the starting arrow.
    /// </summary>
    private ArrowheadStyle m_BeginArrowheadStyle = ArrowheadStyle.valueOf(0);

    /// <summary>
    /// Width of an arrowhead at the beginning of the line.
    /// </summary>
    private LineEndWidth m_BeginArrowheadWidth = LineEndWidth.valueOf(0);

    /// <summary>
    /// Dash style of the border.
    /// </summary>
    private LineDashing m_DashStyle = LineDashing.valueOf(0);

    /// <summary>
    /// Length of an arrowhead at the end of the line
    /// </summary>
    private LineEndLength m_EndArrowheadLength = LineEndLength.valueOf(0);

    /// <summary>
    /// Style of the ending arrow.
    /// </summary>
    private ArrowheadStyle m_EndArrowheadStyle = ArrowheadStyle.valueOf(0);

    /// <summary>
    /// Width of an arrowhead at the end of the line.
    /// </summary>
    private LineEndWidth m_EndArrowheadWidth = LineEndWidth.valueOf(0);

    /// <summary>
    /// Inset pen style of the line.
    /// </summary>
    private boolean m_InsetPen;

    /// <summary>
    /// Line style.
    /// </summary>
    private LineStyle m_Style = LineStyle.valueOf(0);

    /// <summary>
    /// Transparency of the line.
    /// </summary>
    private float m_Transparency;

    /// <summary>
    /// Weight of the line.
    /// </summary>
    private float m_Weight;

    /// <summary>
    /// Indicates whether the entity has brdr presence or not.
    /// </summary>
    private boolean m_Line;

    //Escher properties
    /// <summary>
    /// Line cap style.
    /// </summary>
    private LineCap m_LineCap = LineCap.valueOf(0);

    //Gradient properties
    /// <summary>
    /// Contains Gradient of the line/border.
    /// </summary>
    private GradientFill m_GradientFill;

    /// <summary>
    /// Fill type of the line.
    /// </summary>
    private LineFormatType m_LineFormatType = LineFormatType.valueOf(0);

    /// <summary>
    /// Line joining style
    /// </summary>
    private LineJoin m_LineJoin = LineJoin.valueOf(0);

    /// <summary>
    /// Pattern of line/border.
    /// </summary>
    private PatternType m_Pattern = PatternType.Mixed;

    /// <summary>
    /// Fore color of gradient style line format.
    /// </summary>
    private ColorSupport m_ForeColor = new ColorSupport();

    /// <summary>
    /// Image of line/border.
    /// </summary>
    private ImageRecord m_ImageRecord;

    /**
     * Kept as the stored string and not parsed here.
     */
    private String m_miterJoinLimit;

    private ListSupport<DictionaryEntrySupport> m_lineSchemeColor;

    /**
     * Bit set of properties assigned through their setters. Bit n is set by the setter whose
     * ShapeKeys constant equals n, and hasKey reads it back. Only the low 16 bits are kept.
     */
    int m_flag;

    private ChildShape m_childShape;

    private Entity m_shape;

    //DOCX properties
    DictionarySupport<String, StreamSupport> m_docxProps;

    /// <summary>
    /// 0x01 Indicates whether a Word 2007 stroke is defined.
    /// </summary>
    byte m_flagA;

    //BinaryProperties
    DictionarySupport<Integer, Object> m_propertiesHash;


    //ShapeKeys
    static final byte LineJoinKey = 0;
    static final byte LineCapKey = 1;
    static final byte BeginArrowheadLengthKey = 2;
    static final byte BeginArrowheadStyleKey = 3;
    static final byte BeginArrowheadWidthKey = 4;
    static final byte DashStyleKey = 5;
    static final byte EndArrowheadLengthKey = 6;
    static final byte EndArrowheadStyleKey = 7;
    static final byte EndArrowheadWidthKey = 8;
    static final byte InsertPenKey = 9;
    static final byte StyleKey = 10;
    static final byte LineWeightKey = 11;
    static final byte ColorKey = 12;
    /**
     * setLine and getLine also use this as the property hash key.
     */
    static final byte LineKey = 13;

    /// <summary>
    /// Image of line/border.
    /// </summary>
    ImageRecord getImageRecord() throws Exception {
        return m_ImageRecord;
    }

    /// <summary>
    /// Image of line/border.
    /// </summary>
    ImageRecord setImageRecord(ImageRecord value) throws Exception {
        m_ImageRecord = value;
        return value;
    }

    /// <summary>
    /// Fore color of gradient style line format.
    /// </summary>
    ColorSupport getForeColor() throws Exception {
        return m_ForeColor;
    }

    /// <summary>
    /// Fore color of gradient style line format.
    /// </summary>
    ColorSupport setForeColor(ColorSupport value) throws Exception {
        // 57343 clears bit 13 (8192) before it is set again. hasKey(LineKey) tests this same bit.
        m_flag = (m_flag & 57343 | 1 << 13) & 65535;
        m_ForeColor = value;
        return value;
    }

    /// <summary>
    /// Pattern of line/border.
    /// </summary>
    PatternType getPattern() throws Exception {
        return m_Pattern;
    }

    /// <summary>
    /// Pattern of line/border.
    /// </summary>
    PatternType setPattern(PatternType value) throws Exception {
        m_Pattern = value;
        return value;
    }

    //Escher properties
    /// <summary>
    /// Line joining style
    /// </summary>
    LineJoin getLineJoin() throws Exception {
        return m_LineJoin;
    }

    /// <summary>
    /// Line joining style
    /// </summary>
    LineJoin setLineJoin(LineJoin value) throws Exception {
        // 65534 keeps every bit except bit 0, OR-ing 1 sets it, and & 65535 keeps the result to 16
        // bits. The setters below repeat this pattern with their own bit and mask.
        m_flag = (m_flag & 65534 | 1 << 0) & 65535;
        m_LineJoin = value;
        return value;
    }

    //Gradient fill
    /// <summary>
    /// Fill type of the line.
    /// </summary>
    LineFormatType getLineFormatType() throws Exception {
        return m_LineFormatType;
    }

    /// <summary>
    /// Fill type of the line.
    /// </summary>
    LineFormatType setLineFormatType(LineFormatType value) throws Exception {
        m_LineFormatType = value;
        return value;
    }

    /// <summary>
    /// Contains Gradient of the line/border.
    /// </summary>
    GradientFill getGradientFill() throws Exception {
        // Created on first read, so this never returns null.
        if (m_GradientFill == null) {
            m_GradientFill = new GradientFill();
        }

        return m_GradientFill;
    }

    /// <summary>
    /// Contains Gradient of the line/border.
    /// </summary>
    GradientFill setGradientFill(GradientFill value) throws Exception {
        m_GradientFill = value;
        return value;
    }

    /// <summary>
    /// Line cap style.
    /// </summary>
    LineCap getLineCap() throws Exception {
        return m_LineCap;
    }

    /// <summary>
    /// Line cap style.
    /// </summary>
    LineCap setLineCap(LineCap value) throws Exception {
        m_flag = (m_flag & 65533 | 1 << 1) & 65535;

        m_LineCap = value;
        return value;
    }

    /// <summary>
    ///  Gets or sets the printing of the border
    /// </summary>
    public boolean getLine() throws Exception {
        // A value stored in the property hash takes precedence over m_Line. hasKeyValue tests the
        // field directly, so reading does not create the hash.
        if (hasKeyValue(LineKey & 255)) {
            return ((Boolean) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(LineKey & 255), "boolean")).booleanValue();
        }

        return m_Line;
    }

    /// <summary>
    /// Gets or sets the printing of the border
    /// </summary>
    public boolean setLine(boolean value) throws Exception {
        //Marks the line style as inline when changed outside of document opening
        if (m_shape != null && m_shape.getDocument() != null && !m_shape.getDocument().getIsOpening()) {
            // The constructors set only one owner, so at most one is marked. Nothing is marked
            // while the document is opening, so values read from a file are not flagged as inline
            // changes.
            if (m_shape instanceof Shape) ((Shape) ObjectSupport.instanceOf(m_shape, Shape.class)).setIsLineStyleInline(true);
            else if (m_shape instanceof GroupShape) ((GroupShape) ObjectSupport.instanceOf(m_shape, GroupShape.class)).setIsLineStyleInline(true);
        } else if (m_childShape != null && m_childShape.getDocument() != null && !m_childShape.getDocument().getIsOpening()) m_childShape.setIsLineStyleInline(true);
        // Both m_Line and the hash entry are written, so getLine returns the new value on either
        // path.
        m_Line = value;
        setKeyValue(LineKey & 255, value);
        return value;
    }

    DictionarySupport<String, StreamSupport> getDocxProps() throws Exception {
        if (m_docxProps == null) m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
        return m_docxProps;
    }

    /**
     * Created on first write through set. hasKeyValue and close test the field, so they do not
     * create it.
     */
    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
        if (m_propertiesHash == null) m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
        return m_propertiesHash;
    }

    protected Object get(int key) throws Exception {
        return key;
    }

    protected void set(int key, Object value) throws Exception {
        getPropertiesHash().set(key, value);
    }

    /// <summary>
    /// Color of shape border.
    /// </summary>
    public ColorSupport getColor() throws Exception {
        return m_BackColor;
    }

    /// <summary>
    /// Color of shape border.
    /// </summary>
    public ColorSupport setColor(ColorSupport value) throws Exception {
        // 61439 clears bit 12 (4096), the ColorKey position. The inline marking below only happens
        // outside document opening.
        m_flag = (m_flag & 61439 | 1 << 12) & 65535;
        //Marks the line style as inline when changed outside of document opening
        if (m_shape != null && m_shape.getDocument() != null && !m_shape.getDocument().getIsOpening()) {
            if (m_shape instanceof Shape) ((Shape) ObjectSupport.instanceOf(m_shape, Shape.class)).setIsLineStyleInline(true);
            else if (m_shape instanceof GroupShape) ((GroupShape) ObjectSupport.instanceOf(m_shape, GroupShape.class)).setIsLineStyleInline(true);
        } else if (m_childShape != null && m_childShape.getDocument() != null && !m_childShape.getDocument().getIsOpening()) m_childShape.setIsLineStyleInline(true);
        m_BackColor = value;
        return value;
    }

    /// <summary>
    /// Length of an arrowhead at the beginning of the line.
    /// </summary>
    LineEndLength getBeginArrowheadLength() throws Exception {
        return m_BeginArrowheadLength;
    }

    /// <summary>
    /// Length of an arrowhead at the beginning of the line.
    /// </summary>
    LineEndLength setBeginArrowheadLength(LineEndLength value) throws Exception {
        m_flag = (m_flag & 65531 | 1 << 2) & 65535;
        m_BeginArrowheadLength = value;
        return value;
    }

    /// <summary>
    /// Style of the starting arrow. Returns or sets an <see cref="ArrowheadStyle"/> value representing 
    /// the style of the arrow at the beginning of the line.
    /// </summary>
    public ArrowheadStyle getBeginArrowheadStyle() throws Exception {
        return m_BeginArrowheadStyle;
    }

    /// <summary>
    /// Style of the starting arrow.
    /// </summary>
    public ArrowheadStyle setBeginArrowheadStyle(ArrowheadStyle value) throws Exception {
        m_flag = (m_flag & 65527 | 1 << 3) & 65535;
        m_BeginArrowheadStyle = value;
        return value;
    }

    /// <summary>
    /// Gets or sets the width of an arrowhead at the beginning of the line
    /// </summary>
    LineEndWidth getBeginArrowheadWidth() throws Exception {
        return m_BeginArrowheadWidth;
    }

    /// <summary>
    /// Gets or sets the width of an arrowhead at the beginning of the line
    /// </summary>
    LineEndWidth setBeginArrowheadWidth(LineEndWidth value) throws Exception {
        m_flag = (m_flag & 65519 | 1 << 4) & 65535;
        m_BeginArrowheadWidth = value;
        return value;
    }

    /// <summary>
    /// Gets or sets the dash style of the border. The <see cref="LineDashing"/> value representing the dash style of the border.
    /// </summary>
    public LineDashing getDashStyle() throws Exception {
        return m_DashStyle;
    }

    /// <summary>
    /// Gets or sets the dash style of the border.
    /// </summary>
    public LineDashing setDashStyle(LineDashing value) throws Exception {
        //Marks the line style as inline when changed outside of document opening
        if (m_shape != null && m_shape.getDocument() != null && !m_shape.getDocument().getIsOpening()) {
            if (m_shape instanceof Shape) ((Shape) ObjectSupport.instanceOf(m_shape, Shape.class)).setIsLineStyleInline(true);
            else if (m_shape instanceof GroupShape) ((GroupShape) ObjectSupport.instanceOf(m_shape, GroupShape.class)).setIsLineStyleInline(true);
        } else if (m_childShape != null && m_childShape.getDocument() != null && !m_childShape.getDocument().getIsOpening()) m_childShape.setIsLineStyleInline(true);
        m_flag = (m_flag & 65503 | 1 << 5) & 65535;
        m_DashStyle = value;
        return value;
    }

    /// <summary>
    /// Length of an arrowhead at the end of the line
    /// </summary>
    LineEndLength getEndArrowheadLength() throws Exception {
        return m_EndArrowheadLength;
    }

    /// <summary>
    /// Length of an arrowhead at the end of the line.
    /// </summary>
    LineEndLength setEndArrowheadLength(LineEndLength value) throws Exception {
        m_flag = (m_flag & 65471 | 1 << 6) & 65535;
        m_EndArrowheadLength = value;
        return value;
    }

    /// <summary>
    /// Style of the ending arrow. Returns or sets an <see cref="ArrowheadStyle"/> value representing 
    /// the style of the arrow at the end of the line.
    /// </summary>
    public ArrowheadStyle getEndArrowheadStyle() throws Exception {
        return m_EndArrowheadStyle;
    }

    /// <summary>
    /// Style of the ending arrow. Returns or sets an <see cref="ArrowheadStyle"/> value representing 
    /// the style of the arrow at the end of the line.
    /// </summary>
    public ArrowheadStyle setEndArrowheadStyle(ArrowheadStyle value) throws Exception {
        m_flag = (m_flag & 65407 | 1 << 7) & 65535;
        m_EndArrowheadStyle = value;
        return value;
    }

    /// <summary>
    /// Gets or sets the width of an arrowhead at the end of the line
    /// </summary>
    LineEndWidth getEndArrowheadWidth() throws Exception {
        return m_EndArrowheadWidth;
    }

    /// <summary>
    /// Gets or sets the width of an arrowhead at the end of the line
    /// </summary>
    LineEndWidth setEndArrowheadWidth(LineEndWidth value) throws Exception {
        m_flag = (m_flag & 65279 | 1 << 8) & 65535;
        m_EndArrowheadWidth = value;
        return value;
    }

    /// <summary>
    /// Inset pen style of the line.
    /// </summary>
    boolean getInsetPen() throws Exception {
        return m_InsetPen;
    }

    /// <summary>
    /// Inset pen style of the line.
    /// </summary>
    boolean setInsetPen(boolean value) throws Exception {
        m_flag = (m_flag & 65023 | 1 << 9) & 65535;
        m_InsetPen = value;
        return value;
    }

    /// <summary>
    /// Gets or sets the line style. <see cref="LineStyle"/> enumeration that represents the line style.
    /// </summary>
    public LineStyle getStyle() throws Exception {
        return m_Style;
    }

    /// <summary>
    /// Gets or sets the line style.
    /// </summary>
    public LineStyle setStyle(LineStyle value) throws Exception {
        m_flag = (m_flag & 64511 | 1 << 10) & 65535;
        //Marks the line style as inline when changed outside of document opening
        if (m_shape != null && m_shape.getDocument() != null && !m_shape.getDocument().getIsOpening()) {
            if (m_shape instanceof Shape) ((Shape) ObjectSupport.instanceOf(m_shape, Shape.class)).setIsLineStyleInline(true);
            else if (m_shape instanceof GroupShape) ((GroupShape) ObjectSupport.instanceOf(m_shape, GroupShape.class)).setIsLineStyleInline(true);
        } else if (m_childShape != null && m_childShape.getDocument() != null && !m_childShape.getDocument().getIsOpening()) m_childShape.setIsLineStyleInline(true);
        m_Style = value;
        return value;
    }

    /// <summary>
    /// Gets or sets a value indicating the transparency of a border.
    /// </summary>
    /// <value>A float value representing the transparency of the border.</value>
    public float getTransparency() throws Exception {
        return m_Transparency;
    }

    /// <summary>
    /// Gets or sets a value indicating the transparency of a border.
    /// </summary>
    /// <value>A float value representing the transparency of the border.</value>
    public float setTransparency(float value) throws Exception {
        m_Transparency = value;
        //Marks the line style as inline when changed outside of document opening
        if (m_shape != null && m_shape.getDocument() != null && !m_shape.getDocument().getIsOpening()) {
            if (m_shape instanceof Shape) ((Shape) ObjectSupport.instanceOf(m_shape, Shape.class)).setIsLineStyleInline(true);
            else if (m_shape instanceof GroupShape) ((GroupShape) ObjectSupport.instanceOf(m_shape, GroupShape.class)).setIsLineStyleInline(true);
        } else if (m_childShape != null && m_childShape.getDocument() != null && !m_childShape.getDocument().getIsOpening()) m_childShape.setIsLineStyleInline(true);
        m_Transparency = value;
        return value;
    }

    /// <summary>
    /// Weight of the line.
    /// </summary>
    public float getWeight() throws Exception {
        return m_Weight;
    }

    /// <summary>
    /// Weight of the line.
    /// </summary>
    public float setWeight(float value) throws Exception {
        //Marks the line style as inline when changed outside of document opening
        if (m_shape != null && m_shape.getDocument() != null && !m_shape.getDocument().getIsOpening()) {
            if (m_shape instanceof Shape) ((Shape) ObjectSupport.instanceOf(m_shape, Shape.class)).setIsLineStyleInline(true);
            else if (m_shape instanceof GroupShape) ((GroupShape) ObjectSupport.instanceOf(m_shape, GroupShape.class)).setIsLineStyleInline(true);
        } else if (m_childShape != null && m_childShape.getDocument() != null && !m_childShape.getDocument().getIsOpening()) m_childShape.setIsLineStyleInline(true);
        // Bit 11 (2048) is LineWeightKey, and 63487 clears it before it is set.
        m_flag = (m_flag & 63487 | 1 << 11) & 65535;
        m_Weight = value;
        return value;
    }

    boolean getIs2007StrokeDefined() throws Exception {
        // Only bit 0 of m_flagA is used.
        return (m_flagA & 1) != 0;
    }

    boolean setIs2007StrokeDefined(boolean value) throws Exception {
        // 254 clears bit 0 before the new value is OR-ed in. Example: 0x03 with false gives 0x02,
        // and the other bits are kept.
        m_flagA = (byte) (m_flagA & 254 | (value ? 1 : 0));
        return value;
    }

    String getMiterJoinLimit() throws Exception {
        return m_miterJoinLimit;
    }

    String setMiterJoinLimit(String value) throws Exception {
        m_miterJoinLimit = value;
        return value;
    }

    ListSupport<DictionaryEntrySupport> getLineSchemeColorTransforms() throws Exception {
        if (m_lineSchemeColor == null) m_lineSchemeColor = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
        return m_lineSchemeColor;
    }

    ListSupport<DictionaryEntrySupport> setLineSchemeColorTransforms(ListSupport<DictionaryEntrySupport> value) throws Exception {
        m_lineSchemeColor = value;
        return value;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="LineFormat"/> class with the required settings.
    /// </summary>
    /// <param name="shape">The shape.<see cref="Shape"/>the shape.</param>
    public LineFormat(Shape shape) throws Exception {
        // The owner is stored as m_shape through the ShapeBase constructor.
        this((ShapeBase) shape);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="LineFormat"/> class with the required settings.
    /// </summary>
    /// <param name="shape">The shape.</param>
    LineFormat(ShapeBase shape) throws Exception {
        // These defaults are written straight to the fields, so no m_flag bit is set and hasKey
        // reports none of them. m_Line also gets no property hash entry.
        this.m_shape = shape;
        this.m_BackColor = ColorSupport.getBlack();
        this.m_DashStyle = LineDashing.Solid;
        this.m_Line = true;
        this.m_Style = LineStyle.Single;
        this.m_Transparency = 0;
        this.m_Weight = 1;
        this.m_LineJoin = LineJoin.Miter;
        this.m_LineCap = LineCap.Flat;
        this.m_BeginArrowheadLength = LineEndLength.MediumLenArrow;
        this.m_BeginArrowheadWidth = LineEndWidth.MediumWidthArrow;
        this.m_EndArrowheadLength = LineEndLength.MediumLenArrow;
        this.m_EndArrowheadWidth = LineEndWidth.MediumWidthArrow;
        // This runs after the defaults so that its m_Line = true for a Shape owner is the final
        // value. getDocxProps creates an empty dictionary here, so the two removals find nothing
        // at construction. The stroke entry removed is the one on the owning shape.
        lineFormatChanged();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="LineFormat"/> class with the required settings.
    /// </summary>
    /// <param name="shape">The shape.<see cref="Shape"/>the shape.</param>
    LineFormat(ChildShape shape) throws Exception {
        // m_shape stays null for this owner. lineFormatChanged therefore only touches the local
        // DOCX entries, and the setters mark m_childShape instead.
        this.m_childShape = shape;
        this.m_BackColor = ColorSupport.getBlack();
        this.m_DashStyle = LineDashing.Solid;
        this.m_Line = true;
        this.m_Style = LineStyle.Single;
        this.m_Transparency = 0;
        this.m_Weight = 1;
        this.m_LineJoin = LineJoin.Miter;
        this.m_LineCap = LineCap.Flat;
        this.m_BeginArrowheadLength = LineEndLength.MediumLenArrow;
        this.m_BeginArrowheadWidth = LineEndWidth.MediumWidthArrow;
        this.m_EndArrowheadLength = LineEndLength.MediumLenArrow;
        this.m_EndArrowheadWidth = LineEndWidth.MediumWidthArrow;
        lineFormatChanged();
    }

    //Drops the preserved DOCX fill and stroke properties of the line
    private void lineFormatChanged() throws Exception {
        // Drops preserved gradient and pattern fill XML so they are not written over the new
        // formatting.
        if (getDocxProps().containsKey("gradFill")) {
            getDocxProps().remove("gradFill");
        }

        if (getDocxProps().containsKey("pattFill")) {
            getDocxProps().remove("pattFill");
        }

        // instanceof is false for null, so the cast below cannot produce null. Only a Shape owner
        // has its stroke entry removed and m_Line reset.
        if (m_shape instanceof Shape) {
            if ((Shape) ObjectSupport.instanceOf(m_shape, Shape.class) != null) {
                if (((Shape) ObjectSupport.instanceOf(m_shape, Shape.class)).getDocx2007Props().containsKey("stroke")) {
                    ((Shape) ObjectSupport.instanceOf(m_shape, Shape.class)).getDocx2007Props().remove("stroke");
                }
            }

            this.m_Line = true;
        }
    }

    boolean hasKeyValue(int Key) throws Exception {
        if (m_propertiesHash != null) {
            if (m_propertiesHash.containsKey(Key)) {
                return true;
            }
        }

        return false;
    }

    void setKeyValue(int propKey, Object value) throws Exception {
        set(propKey, value);
    }

    /**
     * Each member is released and nulled. Later getter calls create fresh empty collections or a
     * new gradient fill.
     */
    void close() throws Exception {
        if (m_propertiesHash != null) {
            m_propertiesHash.clear();
            m_propertiesHash = null;
        }

        if (m_GradientFill != null) {
            m_GradientFill.close();
            m_GradientFill = null;
        }

        if (m_ImageRecord != null) {
            m_ImageRecord.close();
            m_ImageRecord = null;
        }

        if (m_lineSchemeColor != null) {
            m_lineSchemeColor.clear();
            m_lineSchemeColor = null;
        }

        if (m_docxProps != null) {
            // Each stream is closed before the dictionary is cleared, because the references are
            // lost after clear.
            for (Object streamObject : m_docxProps.getValues()) {
                StreamSupport stream = (StreamSupport) streamObject;
                stream.close();
            }

            m_docxProps.clear();
            m_docxProps = null;
        }
    }

    boolean hasKey(int propertyKey) throws Exception {
        // Worked example for key 11: Math.pow gives 2048, the mask keeps bit 11, and the shift
        // leaves 1 if it was set. Keys above 15 always give false because of the & 65535.
        return (m_flag & (int) Math.pow(2d, propertyKey) & 65535) >> propertyKey != 0;
    }

    @Override
    public LineFormat clone() {
        try {
            // super.clone copies every field by reference, so the color, image record, scheme
            // color list and owner shape start out shared with the copy. The copy gets its own
            // property hash with the line entry.
            LineFormat lineFormat = (LineFormat) super.clone();
            lineFormat.m_propertiesHash = null;
            if (hasKeyValue(LineKey & 255))
                lineFormat.setKeyValue(LineKey & 255, m_propertiesHash.get(LineKey & 255));
            // getGradientFill creates a fill on this object if none exists. That happens after
            // super.clone, so the copy's field stays null. A fill with no stops stays shared by
            // reference.
            if (getGradientFill() != null && getGradientFill().getGradientStops() != null && getGradientFill().getGradientStops().getCount() > 0)
                lineFormat.setGradientFill(getGradientFill().clone());

            // DOCX streams are copied through the owner's document. A ChildShape owner leaves
            // m_shape null, so its document is taken from m_childShape.
            if (m_docxProps != null && m_docxProps.getCount() > 0) {
                RefSupport<DictionarySupport<String, StreamSupport>> docxPropsRef = new RefSupport<DictionarySupport<String, StreamSupport>>(lineFormat.m_docxProps);
                (this.m_shape != null ? this.m_shape.getDocument() : this.m_childShape.getDocument()).cloneProperties(this.getDocxProps(), docxPropsRef);
                lineFormat.m_docxProps = docxPropsRef.getValue();
            }
            return lineFormat;
        } catch (Exception e) {
            return null;
        }
    }
}
