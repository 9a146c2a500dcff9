package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.ValueIterator;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 The LineFormat Class represents the line format of a shape.*/
public class LineFormat implements Cloneable
{
	/** 
	 The line color.
	 
	 */
	private ColorSupport m_BackColor = new ColorSupport();
	/** 
	 Gets the arrow head length of begin.
	 
	 */
	private LineEndLength m_BeginArrowheadLength = LineEndLength.valueOf(0);
	/** 
	 Gets the arrow head style of begin.
	 
	 */
	private ArrowheadStyle m_BeginArrowheadStyle = ArrowheadStyle.valueOf(0);
	/** 
	 Gets the arrowhead Width of begin.
	 
	 */
	private LineEndWidth m_BeginArrowheadWidth = LineEndWidth.valueOf(0);
	/** 
	 Gets the line dash style.
	 default is Solid.
	 
	 */
	private LineDashing m_DashStyle = LineDashing.valueOf(0);
	/** 
	 Gets the endarrowhead length.
	 
	 */
	private LineEndLength m_EndArrowheadLength = LineEndLength.valueOf(0);
	/** 
	 Gets the endarrowhead style
	 
	 */
	private ArrowheadStyle m_EndArrowheadStyle = ArrowheadStyle.valueOf(0);
	/** 
	 Gets the endarrowhead width
	 
	 */
	private LineEndWidth m_EndArrowheadWidth = LineEndWidth.valueOf(0);
	/** 
	 If true, line inset pen mode is turned on.
	 
	 */
	private boolean m_InsetPen;
	/** 
	 Gets the line style
	 
	 */
	private LineStyle m_Style = LineStyle.valueOf(0);
	/** 
	 It represents transparency
	 
	 */
	private float m_Transparency;
	/** 
	 It represents weight
	 
	 */
	float m_Weight;
	/** 
	 It represents the line
	 
	 */
	private boolean m_Line;
	/** 
	 It represents the line cap
	 
	 */
	private LineCap m_LineCap = LineCap.valueOf(0);
	/** 
	 It represents the gradient fill property which we are using
	 
	 */
	private GradientFill m_GradientFill;
	/** 
	 It represents the LineFormattype
	 
	 */
	private LineFormatType m_LineFormatType = LineFormatType.valueOf(0);
	/** 
	 It represents the LineJoin
	 
	 */
	private LineJoin m_LineJoin = LineJoin.valueOf(0);
	/** 
	 It represents the pattern
	 
	 */
	private PatternType m_Pattern = PatternType.Mixed;
	/** 
	 Gets the forecolor.
	 
	 */
	private ColorSupport m_ForeColor = new ColorSupport();
	/** 
	 It represents the image Recordbytes we are using to determine the image format
	 
	 */
	private ImageRecord m_ImageRecord;
	/** 
	 It represents the miter join limit to find the valid combination
	 
	 */
	private String m_miterJoinLimit;
	/** 
	 It represents the line scheme color transforms
	 
	 */
	private ListSupport<DictionaryEntrySupport> m_lineSchemeColor;
	/** 
	 Flags marking which properties have been set
	 
	 */
	int m_flag;
	public ColorSupport getForeColor() throws Exception
	{
		return m_ForeColor;
	}

	public ColorSupport setForeColor(ColorSupport value) throws Exception
	{
		// Clears then sets bit 13 (0x2000) and keeps only the low 16 bits. hasKey(13) reads this
		// same bit position.
		m_flag = (m_flag & 0xdfff | 0x2000) & 0xffff;
		m_ForeColor = value;
		return value;
	}

	/** 
	 Gets pattern
	 
	 */
	PatternType getPattern() throws Exception
	{
		return m_Pattern;
	}

	/** 
	 Sets pattern
	 
	 */
	PatternType setPattern(PatternType value) throws Exception
	{
		m_Pattern = value;
		return value;
	}

	/** 
	 It represents the LineJoin
	 
	 */
	LineJoin getLineJoin() throws Exception
	{
		// A value in the properties hash wins over m_LineJoin. setLineJoin writes both, so they
		// can differ only if the hash is filled through set() directly.
		if (this.hasKeyValue(LineJoinKey))
		{
			return LineJoin.valueOf(this.getPropertiesHash().get((int) LineJoinKey));
		}
		else
		{
			return m_LineJoin;
		}
	}

	LineJoin setLineJoin(LineJoin value) throws Exception
	{
		// Bit 0 matches LineJoinKey. Example: m_flag 0x0006 becomes (0x0006 & 0xfffe | 1) & 0xffff
		// = 0x0007.
		m_flag = (m_flag & 0xfffe | 1) & 0xffff;
		m_LineJoin = value;
		this.setKeyValue(LineJoinKey, value);
		return value;
	}

	/** 
	 It represents the LineFormattype
	 
	 */
	public LineFormatType getLineFormatType() throws Exception
	{
		return m_LineFormatType;
	}

	public LineFormatType setLineFormatType(LineFormatType value) throws Exception
	{
		m_LineFormatType = value;
		return value;
	}

	/** 
	 It represents the gradient fill property which we are using
	 
	 */
	GradientFill getGradientFill() throws Exception
	{
		// Created on first read, so this never returns null, and a read alone allocates a fill.
		if (m_GradientFill == null)
		{
			m_GradientFill = new GradientFill();
		}
		return m_GradientFill;
	}

	GradientFill setGradientFill(GradientFill value) throws Exception
	{
		m_GradientFill = value;
		return value;
	}

	LineCap getLineCap() throws Exception
	{
		return m_LineCap;
	}

	LineCap setLineCap(LineCap value) throws Exception
	{
		// Bit 1 matches LineCapKey. The hash is not written, so getLineCap reads only the field.
		m_flag = (m_flag & 0xfffd | 2) & 0xffff;
		m_LineCap = value;
		return value;
	}

	/** 
	 Gets a value indicating whether the shape has a line.
	 
	 True if line.
	 */
	public boolean getLine() throws Exception
	{
		// A LineKey entry in the hash, written by setLine, wins. The field is the fallback when
		// the hash holds no such entry.
		if (this.hasKeyValue(LineKey))
		{
			return (Boolean) ObjectSupport.ObjectToPrimitive(this.getPropertiesHash().get((int) LineKey), "boolean");
		}
		else
		{
			return m_Line;
		}
	}

	public boolean setLine(boolean value) throws Exception
	{
		// Marks the owner's line style as inline only while its document is not being opened, so
		// values applied during loading leave the mark alone. The constructors set only one of
		// m_shape and m_childShape, so at most one owner is marked.
		if ( m_shape != null && m_shape.getDocument() != null &&  !m_shape.getDocument().getIsOpening())
		{
			if (m_shape instanceof Shape)
			{
				((Shape)m_shape).setIsLineStyleInline(true);
			}
			else if (m_shape instanceof GroupShape)
			{
				((GroupShape)m_shape).setIsLineStyleInline(true);
			}
		}
		 else if (m_childShape != null && m_childShape.getDocument() != null &&  !m_childShape.getDocument().getIsOpening()) 
        { 
            m_childShape.setIsLineStyleInline(true); 
        } 
		// Field and hash are written together so getLine returns the new value whichever path it
		// reads.
		m_Line = value;
		this.setKeyValue(LineKey, value);
		return value;
	}

	/**
	 * Each key is also a bit position in m_flag, so hasKey(StyleKey) tests 0x400. LineJoinKey,
	 * LineKey and LineWeightKey also index m_propertiesHash.
	 */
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
	static final byte ColorKey= 12;
	static final byte LineKey = 13;
	
	DictionarySupport<String, StreamSupport> m_docxProps;
	/**
	 * Created on first use. Every constructor reaches this through lineFormatChanged, so the map
	 * is non-null after construction until close().
	 */
	DictionarySupport<String, StreamSupport> getDocxProps() throws Exception
	{
		if (m_docxProps == null)
		{
			m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
		}
		return m_docxProps;
	}

	byte m_flagA;

	DictionarySupport<Integer, Object> m_propertiesHash;
	/**
	 * Created lazily. hasKeyValue reads the field itself, so probing a key does not allocate the
	 * map.
	 */
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		if (m_propertiesHash == null)
		{
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		}
		return m_propertiesHash;
	}

	protected Object get(int key) throws Exception
	{
		return ((Integer)key);
	}

	/** 
	 Sets property value based on property key.
	 
	 
	 @param key Property key.
	 @param value Property value.
	 */
	protected void set(int key, Object value) throws Exception
	{
		this.getPropertiesHash().set(key, value);
	}

	/** 
	 Gets the line color.
	 
	 */
	public ColorSupport getColor() throws Exception
	{
		return m_BackColor;
	}

	/** 
	 Sets the line color.
	 
	 */
	public ColorSupport setColor(ColorSupport value) throws Exception
	{
		// Bit 12 (0x1000) matches ColorKey. The colour is kept only in m_BackColor; nothing is
		// written to the hash.
		m_flag = (m_flag & 0xefff | 0x1000) & 0xffff;
		if ( m_shape != null && m_shape.getDocument() != null &&  !m_shape.getDocument().getIsOpening())
		{
			if (m_shape instanceof Shape)
			{
				((Shape)m_shape).setIsLineStyleInline(true);
			}
			else if (m_shape instanceof GroupShape)
			{
				((GroupShape)m_shape).setIsLineStyleInline(true);
			}
		}
		 else if (m_childShape != null && m_childShape.getDocument() != null &&  !m_childShape.getDocument().getIsOpening()) 
        { 
            m_childShape.setIsLineStyleInline(true); 
        } 
		m_BackColor = value;
		return value;
	}

	/** 
	 Gets the arrow head length of begin.
	 
	 */
	LineEndLength getBeginArrowheadLength() throws Exception
	{
		return m_BeginArrowheadLength;
	}

	/** 
	 Sets the arrow head length of begin.
	 
	 */
	LineEndLength setBeginArrowheadLength(LineEndLength value) throws Exception
	{
		// Bit 2 (0x4) matches BeginArrowheadLengthKey.
		m_flag = (m_flag & 0xfffb | 4) & 0xffff;
		m_BeginArrowheadLength = value;
		return value;
	}

	/** 
	 Gets the arrow head style of begin.
	 
	 */
	public ArrowheadStyle getBeginArrowheadStyle() throws Exception
	{
		return m_BeginArrowheadStyle;
	}

	/** 
	 Sets the arrow head style of begin.
	 
	 */
	public ArrowheadStyle setBeginArrowheadStyle(ArrowheadStyle value) throws Exception
	{
		// Bit 3 (0x8) matches BeginArrowheadStyleKey.
		m_flag = (m_flag & 0xfff7 | 8) & 0xffff;
		m_BeginArrowheadStyle = value;
		return value;
	}

	/** 
	 Gets the arrowhead Width of begin.
	 
	 */
	LineEndWidth getBeginArrowheadWidth() throws Exception
	{
		return m_BeginArrowheadWidth;
	}

	/** 
	 Sets the arrowhead Width of begin.
	 
	 */
	LineEndWidth setBeginArrowheadWidth(LineEndWidth value) throws Exception
	{
		m_flag = (m_flag & 0xffef | 0x10) & 0xffff;
		m_BeginArrowheadWidth = value;
		return value;
	}

	/** 
	 Gets the line dash style.
	 default is Solid.
	 */
	public LineDashing getDashStyle() throws Exception
	{
		return m_DashStyle;
	}

	/** 
	 Sets the line dash style.
	 
	 */
	public LineDashing setDashStyle(LineDashing value) throws Exception
	{
		if (m_shape != null && m_shape.getDocument() != null &&  !m_shape.getDocument().getIsOpening())
		{
			if (m_shape instanceof Shape)
			{
				((Shape)m_shape).setIsLineStyleInline(true);
			}
			else if (m_shape instanceof GroupShape)
			{
				((GroupShape)m_shape).setIsLineStyleInline(true);
			}
		}
		 else if (m_childShape != null && m_childShape.getDocument() != null &&  !m_childShape.getDocument().getIsOpening()) 
        { 
            m_childShape.setIsLineStyleInline(true); 
        } 
		// Bit 5 (0x20) matches DashStyleKey.
		m_flag = (m_flag & 0xffdf | 0x20) & 0xffff;
		m_DashStyle = value;
		return value;
	}

	/** 
	 Gets the endarrowhead length.
	 
	 */
	LineEndLength getEndArrowheadLength() throws Exception
	{
		return m_EndArrowheadLength;
	}

	/** 
	 Sets the endarrowhead length.
	 
	 */
	LineEndLength setEndArrowheadLength(LineEndLength value) throws Exception
	{
		m_flag = (m_flag & 0xffbf | 0x40) & 0xffff;
		m_EndArrowheadLength = value;
		return value;
	}

	/** 
	 Gets the endarrowhead style
	 
	 */
	public ArrowheadStyle getEndArrowheadStyle() throws Exception
	{
		return m_EndArrowheadStyle;
	}

	/** 
	 Sets the endarrowhead style
	 
	 */
	public ArrowheadStyle setEndArrowheadStyle(ArrowheadStyle value) throws Exception
	{
		m_flag = (m_flag & 0xff7f | 0x80) & 0xffff;
		m_EndArrowheadStyle = value;
		return value;
	}

	/** 
	 Gets the endarrowhead width
	 
	 */
	LineEndWidth getEndArrowheadWidth() throws Exception
	{
		return m_EndArrowheadWidth;
	}

	/** 
	 Sets the endarrowhead width
	 
	 */
	LineEndWidth setEndArrowheadWidth(LineEndWidth value) throws Exception
	{
		// Bit 8 (0x100) matches EndArrowheadWidthKey.
		m_flag = (m_flag & 0xfeff | 0x100) & 0xffff;
		m_EndArrowheadWidth = value;
		return value;
	}

	/** 
	 If true, line inset pen mode is turned on.
	 Default is false.
	 */
	boolean getInsetPen() throws Exception
	{
		return m_InsetPen;
	}

	/** 
	 If true, line inset pen mode is turned on.
	 Default is false.
	 */
	boolean setInsetPen(boolean value) throws Exception
	{
		// Bit 9 (0x200) matches InsertPenKey.
		m_flag = (m_flag & 0xfdff | 0x200) & 0xffff;
		m_InsetPen = value;
		return value;
	}

	/** 
	 Gets the line style
	 
	 */
	public LineStyle getStyle() throws Exception
	{
		return m_Style;
	}

	/** 
	 Sets the line style
	 
	 */
	public LineStyle setStyle(LineStyle value) throws Exception
	{
		// Bit 10 (0x400) matches StyleKey.
		m_flag = (m_flag & 0xfbff | 0x400) & 0xffff;
		if (m_shape != null && m_shape.getDocument() != null &&  !m_shape.getDocument().getIsOpening())
		{
			if (m_shape instanceof Shape)
			{
				((Shape)m_shape).setIsLineStyleInline(true);
			}
			else if (m_shape instanceof GroupShape)
			{
				((GroupShape)m_shape).setIsLineStyleInline(true);
			}
		}
		else if (m_childShape != null && m_childShape.getDocument() != null && !m_childShape.getDocument().getIsOpening()) 
        { 
            m_childShape.setIsLineStyleInline(true); 
        } 
		m_Style = value;
		return value;
	}

	/** 
	 It represents transparency
	 
	 */
	public float getTransparency() throws Exception
	{
		return m_Transparency;
	}

	public float setTransparency(float value) throws Exception
	{
		m_Transparency = value;
		
		if ( m_shape != null && m_shape.getDocument() != null && !m_shape.getDocument().getIsOpening())
		{
			if (m_shape instanceof Shape)
			{
				((Shape)m_shape).setIsLineStyleInline(true);
			}
			else if (m_shape instanceof GroupShape)
			{
				((GroupShape)m_shape).setIsLineStyleInline(true);
			}
		}
		 else if (m_childShape != null && m_childShape.getDocument() != null &&  !m_childShape.getDocument().getIsOpening()) 
        { 
            m_childShape.setIsLineStyleInline(true); 
        } 
		m_Transparency = value;
		return value;
	}

	/** 
	 It represents weight
	 
	 */
	public float getWeight() throws Exception
	{
		// A LineWeightKey hash entry wins over m_Weight, whose constructor default is 1.
		if (this.hasKeyValue(LineWeightKey))
		{
			return (Float) ObjectSupport.ObjectToPrimitive(this.getPropertiesHash().get((int) LineWeightKey), "float");
		}
		else
		{
			return m_Weight;
		}
	}

	public float setWeight(float value) throws Exception
	{
		if (m_shape != null && m_shape.getDocument() != null &&  !m_shape.getDocument().getIsOpening())
		{
			if (m_shape instanceof Shape)
			{
				((Shape)m_shape).setIsLineStyleInline(true);
			}
			else if (m_shape instanceof GroupShape)
			{
				((GroupShape)m_shape).setIsLineStyleInline(true);
			}
		}
		 else if (m_childShape != null && m_childShape.getDocument() != null &&  !m_childShape.getDocument().getIsOpening()) 
        { 
            m_childShape.setIsLineStyleInline(true); 
        } 
		// Bit 11 (0x800) matches LineWeightKey. The field and the hash receive the same value.
		m_flag = (m_flag & 0xf7ff | 0x800) & 0xffff;
		m_Weight = value;
		this.setKeyValue(LineWeightKey, value);
		return value;
	}

	/** 
	 This is 2007 combination parameter to check whether exist or not 
	 
	 */
	boolean getIs2007StrokeDefined() throws Exception
	{
		// Bit 0 of m_flagA. The setter keeps the other seven bits.
		return ((m_flagA & 1)) != 0;
	}

	boolean setIs2007StrokeDefined(boolean value) throws Exception
	{
		// Example: m_flagA 0x01 with value false gives 0x01 & 0xfe | 0 = 0x00.
		m_flagA = (byte)(m_flagA & 0xfe | (value ? 1 : 0));
		return value;
	}

	/** 
	 It represents the miter join limit to find the valid combination
	 
	 */
	String getMiterJoinLimit() throws Exception
	{
		return m_miterJoinLimit;
	}

	String setMiterJoinLimit(String value) throws Exception
	{
		m_miterJoinLimit = value;
		return value;
	}

	/** 
	 It represents the line scheme color transforms
	 
	 */
	ListSupport<DictionaryEntrySupport> getLineSchemeColorTransforms() throws Exception
	{
		// Created on first read, so callers can append transforms without a null check.
		if (m_lineSchemeColor == null)
		{
			m_lineSchemeColor = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
		}
		return m_lineSchemeColor;
	}

	ListSupport<DictionaryEntrySupport> setLineSchemeColorTransforms(ListSupport<DictionaryEntrySupport> value) throws Exception
	{
		m_lineSchemeColor = value;
		return value;
	}

	/** 
	 It represents the image Recordbytes we are using to determine the image format
	 
	 */
	ImageRecord getImageRecord() throws Exception
	{
		return m_ImageRecord;
	}

	ImageRecord setImageRecord(ImageRecord value) throws Exception
	{
		m_ImageRecord = value;
		return value;
	}

	private Entity m_shape;
	/** Child shape; */
	private ChildShape m_childShape;
	/** 
	 Initializes a new instance of the <see cref="T:Evdevex.DocIO.LineFormat" /> class.
	 
	 @param shape The shape.
	 */
	public LineFormat(Shape shape) throws Exception
	{
		// Delegates to the ShapeBase constructor, so a Shape gets the same defaults.
		this((ShapeBase)shape);
	}

	/** 
	 Initializes a new instance of the <see cref="T:Evdevex.DocIO.LineFormat" /> class.
	 
	 @param shape The shape.
	 */
	LineFormat(ShapeBase shape) throws Exception
	{
		// Defaults are black, solid, single line, weight 1, no transparency, miter join, flat cap
		// and medium arrowheads. Only fields are set; m_flag and the properties hash stay empty,
		// so hasKey and hasKeyValue report nothing as set.
		m_shape = shape;
		m_BackColor = ColorSupport.getBlack();
		m_DashStyle = LineDashing.Solid;
		m_Line = true;
		m_Style = LineStyle.Single;
		m_Transparency = 0f;
		m_Weight = 1f;
		m_LineJoin = LineJoin.Miter;
		m_LineCap = LineCap.Flat;
		m_BeginArrowheadLength = LineEndLength.MediumLenArrow;
		m_BeginArrowheadWidth = LineEndWidth.MediumWidthArrow;
		m_EndArrowheadLength = LineEndLength.MediumLenArrow;
		m_EndArrowheadWidth = LineEndWidth.MediumWidthArrow;
		// Runs after m_shape is assigned, because it reads m_shape to drop the owner's stroke
		// entry.
		this.lineFormatChanged();
	}

	/** 
	 Initializes a new instance of the <see cref="T:Evdevex.DocIO.LineFormat" /> class.
	 
	 @param shape The shape.
	 */
	LineFormat(ChildShape shape) throws Exception
	{
		// m_shape stays null here, so setters mark this child shape instead, and lineFormatChanged
		// skips the stroke cleanup.
		m_childShape = shape;
		m_BackColor = ColorSupport.getBlack();
		m_DashStyle = LineDashing.Solid;
		m_Line = true;
		m_Style = LineStyle.Single;
		m_Transparency = 0f;
		m_Weight = 1f;
		m_LineJoin = LineJoin.Miter;
		m_LineCap = LineCap.Flat;
		m_BeginArrowheadLength = LineEndLength.MediumLenArrow;
		m_BeginArrowheadWidth = LineEndWidth.MediumWidthArrow;
		m_EndArrowheadLength = LineEndLength.MediumLenArrow;
		m_EndArrowheadWidth = LineEndWidth.MediumWidthArrow;
		this.lineFormatChanged();
	}

	/**
	 * Removes any gradient and pattern fill entries from the docx properties. For a Shape owner it
	 * also removes the stroke entry from its 2007 properties and sets m_Line.
	 */
	private void lineFormatChanged() throws Exception
	{
		if (this.getDocxProps().containsKey("gradFill"))
		{
			this.getDocxProps().remove("gradFill");
		}
		if (this.getDocxProps().containsKey("pattFill"))
		{
			this.getDocxProps().remove("pattFill");
		}
		if (m_shape instanceof Shape)
		{
			if (((Shape)m_shape) != null && ((Shape)m_shape).getDocx2007Props().containsKey("stroke"))
			{
				((Shape)m_shape).getDocx2007Props().remove("stroke");
			}
			m_Line = true;
		}
	}

	/** 
	 Check whether the specified property exists in hashtable or not.
	 
	 
	 @param Key The hashCode key.
	 @return Returns true, if the value exists. Otherwise, returns false.
	 */
	boolean hasKeyValue(int Key) throws Exception
	{
		// Reads the field rather than getPropertiesHash(), so a missing map means false without
		// allocating one.
		if (m_propertiesHash != null)
		{
            if (m_propertiesHash.containsKey(Key))
            {
                return true;
            }
		}
		return false;
	}

	/** 
	 Sets property value based on property key.
	 
	 
	 @param propKey Property key.
	 @param value Property value.
	 */
	void setKeyValue(int propKey, Object value) throws Exception
	{
		this.set(propKey, value);
	}

	/** 
	 Clean up unmanaged resources pointed by member variables.
	 
	 */
	void close() throws Exception
	{
		// Fields are nulled after clearing, so getPropertiesHash, getLineSchemeColorTransforms and
		// getDocxProps rebuild empty containers if the instance is used again.
		if (m_propertiesHash != null)
		{
			m_propertiesHash.clear();
			m_propertiesHash = null;
		}
		if (m_GradientFill != null)
		{
			m_GradientFill.close();
			m_GradientFill = null;
		}
		if (m_ImageRecord != null)
		{
			m_ImageRecord.close();
			m_ImageRecord = null;
		}
		if (m_lineSchemeColor != null)
		{
			m_lineSchemeColor.clear();
			m_lineSchemeColor = null;
		}
		if (m_docxProps != null)
		{
			// Every value must be non-null, since each stream is closed before the map is cleared.
			ValueIterator iterator = m_docxProps.getValues().iterator();
			while (iterator.hasNext())
			{
				StreamSupport stream = (StreamSupport) iterator.next();
				stream.close();
			}
			m_docxProps.clear();
			m_docxProps = null;
		}

	}

	boolean hasKey(int propertyKey) throws Exception
	{
		// Tests bit propertyKey of m_flag. Example: key 11 gives mask 2048 (0x800), and m_flag
		// 0x0801 yields (0x0801 & 0x800) >> 11 = 1, so true. Keys 16 to 31 always return false.
		return ((m_flag & ((int)Math.pow(2,((double)propertyKey))&0xFFFF)) >> propertyKey) != 0;
	}

	/** 
	 Creates a new object that is a copy of the current LineFormat instance.
	 
	 */
	protected LineFormat clone()
	{
		try
		{
			// Object.clone copies fields shallowly. The scheme colour list, colours, image record
			// and owner references are shared with the original unless replaced below. The copy
			// gets its own properties hash.
			LineFormat lineFormat = (LineFormat)super.clone();
			if (m_propertiesHash != null)
				lineFormat.m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class, m_propertiesHash);
	
			// getGradientFill creates a fill on this instance if none exists, so the null test
			// always passes. The fill is deep-copied only when it has stops; otherwise the clone
			// shares it.
			if (this.getGradientFill() != null && this.getGradientFill().getGradientStops() != null && this.getGradientFill().getGradientStops().getCount() > 0)
			{
				lineFormat.setGradientFill(this.getGradientFill().clone());
			}
			if (this.m_docxProps != null && this.m_docxProps.getCount() > 0)
			{
				// Docx streams are copied through the owner's document. With no document
				// reachable, the clone keeps sharing this map.
				WordDocument document = m_shape != null ? m_shape.getDocument() : m_childShape != null ? m_childShape.getDocument() : null;
	
				if (document != null)
				{
					// The reference starts as the shallow-copied field, which is this instance's
					// own map. The result of cloneProperties is read back from it.
					RefSupport<DictionarySupport<String, StreamSupport>> tempRef_m_docxProps = new RefSupport<DictionarySupport<String, StreamSupport>>(lineFormat.m_docxProps);
					document.cloneProperties(this.getDocxProps(), tempRef_m_docxProps);
					lineFormat.m_docxProps = tempRef_m_docxProps.getValue();
				}
			}
			return lineFormat;
		}
		catch (Exception e)
		{
			// Any failure during copying yields null rather than a partly built clone.
			return null;
		}
	}
}
