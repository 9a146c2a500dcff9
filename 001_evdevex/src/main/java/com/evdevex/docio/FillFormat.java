/*
 * Holds the fill settings of a shape, group shape, child shape or picture: colours, texture,
 * gradient, image and focus values, plus on/off options packed as bits in two bytes. The public
 * setters for fill, colour and transparency set the owner's IsFillStyleInline flag unless its
 * document is opening. They then call fillFormatChanged, which removes the gradient, image and
 * pattern fill entries kept in the owner's DOCX property maps. clone deep-copies the nested
 * objects, compare checks two instances value by value, and getAsString builds one string from the
 * same values. close releases the nested objects.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.util.Iterator;

/**
 * Implements Cloneable so that clone can start from the field-by-field copy made by Object.clone
 * and then replace the nested objects.
 */
public class FillFormat implements java.lang.Cloneable
{
	/**
	 * Creates an empty GradientFill on first read, so the result is never null unless the setter
	 * stored null.
	 */
	public GradientFill getGradientFill() throws Exception
	{
		if (m_GradientFill == null)
			m_GradientFill = new GradientFill();
		return m_GradientFill;
	}
	GradientFill setGradientFill(GradientFill value) throws Exception
	{
		m_GradientFill = value;
		return value;
	}
	private GradientFill m_GradientFill;
	
	/**
	 * Like the gradient getter, creates an empty TileRectangle on first read and keeps it for
	 * later calls.
	 */
	TileRectangle getFillRectangle() throws Exception
	{
		if (m_FillRectangle == null)
			m_FillRectangle = new TileRectangle();
		return m_FillRectangle;
	}
	TileRectangle setFillRectangle(TileRectangle value) throws Exception
	{
		m_FillRectangle = value;
		return value;
	}
	private TileRectangle m_FillRectangle;

	TileRectangle getSourceRectangle() throws Exception
	{
		if (m_SourceRectangle == null)
			m_SourceRectangle = new TileRectangle();
		return m_SourceRectangle;
	}
	TileRectangle setSourceRectangle(TileRectangle value) throws Exception
	{
		m_SourceRectangle = value;
		return value;
	}
	private TileRectangle m_SourceRectangle;
	
	FlipOrientation getFlipOrientation() throws Exception
	{
		return m_FlipOrientation;
	}
	FlipOrientation setFlipOrientation(FlipOrientation value) throws Exception
	{
		m_FlipOrientation = value;
		return value;
	}
	private FlipOrientation m_FlipOrientation = FlipOrientation.valueOf(0);
	
	ImageRecord getImageRecord() throws Exception
	{
		return m_ImageRecord;
	}
	ImageRecord setImageRecord(ImageRecord value) throws Exception
	{
		m_ImageRecord = value;
		return value;
	}
	private ImageRecord m_ImageRecord;
	
	/**
	 * Bit 0 of m_bFlags. With the starting value 11 (binary 1011) this returns true.
	 */
	boolean getIsDefaultFill() throws Exception
	{
		return (((int)m_bFlags) & 1) != 0;
	}
	boolean setIsDefaultFill(boolean value) throws Exception
	{
		// Masking with 0xfe clears bit 0 and keeps the other bits. For example, false on 11 gives
		// 11 & 0xfe = 10, and bit 1 still reads as set.
		m_bFlags = (byte)((m_bFlags & 0xfe) | (value ? 1 : 0));
		return value;
	}
	
	boolean getIsDefaultFillColor() throws Exception
	{
		// Bit 1 of m_bFlags: for 10 (binary 1010), (10 & 2) >> 1 = 1, so this returns true.
		return (((int)m_bFlags & 0x2) >> 1) != 0;
	}
	boolean setIsDefaultFillColor(boolean value) throws Exception
	{
		m_bFlags = (byte)((m_bFlags & 0xfd) | ((value ? 1 : 0) << 1));
		return value;
	}
	
	/**
	 * Bit 0 of m_flagA. It starts as 1 only in the ShapeBase constructor and is 0 in every other
	 * constructor.
	 */
	public boolean getFill() throws Exception
	{
		return (((int)m_flagA) & 1) != 0;
	}
	/**
	 * The IsFillStyleInline flag is set on the owner only when it has a document that is not
	 * opening. During loading the flag stays as it is. A Shape or GroupShape owner is checked
	 * first, and a child shape only when there is no ShapeBase owner that qualifies.
	 */
	public boolean setFill(boolean value) throws Exception
	{
		if(m_shape != null && m_shape.getDocument() !=null && !m_shape.getDocument().getIsOpening())
		{
			if(m_shape instanceof Shape)
				(Shape.class.cast(m_shape)).setIsFillStyleInline(true);
			else if(m_shape instanceof GroupShape)
				(GroupShape.class.cast(m_shape)).setIsFillStyleInline(true);
		}
		else if(m_childShape != null && m_childShape.getDocument() !=null && !m_childShape.getDocument().getIsOpening())
			(ChildShape.class.cast(m_childShape)).setIsFillStyleInline(true);
		// The bit is stored before fillFormatChanged runs, so the new value is in place when the
		// DOCX fill entries are removed.
		m_flagA = (byte)((m_flagA & 0xfe) | (value ? 1 : 0));
		fillFormatChanged();
		return value;
	}
	
	public ColorSupport getColor() throws Exception
	{
		return m_BackColor;
	}
	/**
	 * Follows the same owner-flag, store, then fillFormatChanged order as setFill.
	 */
	public ColorSupport setColor(ColorSupport value) throws Exception
	{

		if(m_shape != null && m_shape.getDocument() !=null && !m_shape.getDocument().getIsOpening())
		{
			if(m_shape instanceof Shape)
				(Shape.class.cast(m_shape)).setIsFillStyleInline(true);
			else if(m_shape instanceof GroupShape)
				(GroupShape.class.cast(m_shape)).setIsFillStyleInline(true);
		}
		else if(m_childShape != null && m_childShape.getDocument() !=null && !m_childShape.getDocument().getIsOpening())
			(ChildShape.class.cast(m_childShape)).setIsFillStyleInline(true);
		m_BackColor = value;
		fillFormatChanged();
		return value;
	}
	/**
	 * Replaced with white by the ShapeBase constructor. Other constructors keep this default
	 * instance.
	 */
	private ColorSupport m_BackColor = new ColorSupport();
	
	ColorSupport getReColorTarget() throws Exception
	{
		return m_recolorTarget;
	}
	ColorSupport setReColorTarget(ColorSupport value) throws Exception
	{
		m_recolorTarget = value;
		return value;
	}
	private ColorSupport m_recolorTarget = new ColorSupport();
	
	ColorSupport getForeColor() throws Exception
	{
		return m_ForeColor;
	}
	ColorSupport setForeColor(ColorSupport value) throws Exception
	{
		m_ForeColor = value;
		return value;
	}
	private ColorSupport m_ForeColor = new ColorSupport();
	
	PatternType getPattern() throws Exception
	{
		return m_Pattern;
	}
	PatternType setPattern(PatternType value) throws Exception
	{
		m_Pattern = value;
		return value;
	}
	private PatternType m_Pattern = PatternType.Mixed;
	
	boolean getRotateWithObject() throws Exception
	{
		// Bit 1 of m_flagA, read as (flags & 0x2) >> 1.
		return (((int)m_flagA & 0x2) >> 1) != 0;
	}
	boolean setRotateWithObject(boolean value) throws Exception
	{
		m_flagA = (byte)((m_flagA & 0xfd) | ((value ? 1 : 0) << 1));
		return value;
	}
	
	TextureAlignment getTextureAlignment() throws Exception
	{
		return m_TextureAlignment;
	}
	TextureAlignment setTextureAlignment(TextureAlignment value) throws Exception
	{
		m_TextureAlignment = value;
		return value;
	}
	private TextureAlignment m_TextureAlignment = TextureAlignment.valueOf(0);
	
	double getTextureHorizontalScale() throws Exception
	{
		return m_TextureHorizontalScale;
	}
	double setTextureHorizontalScale(double value) throws Exception
	{
		m_TextureHorizontalScale = value;
		return value;
	}
	private double m_TextureHorizontalScale;
	
	double getTextureOffsetX() throws Exception
	{
		return m_TextureOffsetX;
	}
	double setTextureOffsetX(double value) throws Exception
	{
		m_TextureOffsetX = value;
		return value;
	}
	private double m_TextureOffsetX;
	
	double getTextureOffsetY() throws Exception
	{
		return m_TextureOffsetY;
	}
	double setTextureOffsetY(double value) throws Exception
	{
		m_TextureOffsetY = value;
		return value;
	}
	private double m_TextureOffsetY;
	
	boolean getTextureTile() throws Exception
	{
		// Bit 2 of m_flagA. The setter clears it with mask 0xfb before ORing in the new value.
		return (((int)m_flagA & 0x4) >> 2) != 0;
	}
	boolean setTextureTile(boolean value) throws Exception
	{
		m_flagA = (byte)((m_flagA & 0xfb) | ((value ? 1 : 0) << 2));
		return value;
	}
	
	double getTextureVerticalScale() throws Exception
	{
		return m_TextureVerticalScale;
	}
	double setTextureVerticalScale(double value) throws Exception
	{
		m_TextureVerticalScale = value;
		return value;
	}
	private double m_TextureVerticalScale;
	
	public float getTransparency() throws Exception
	{
		return m_Transparency;
	}
	/**
	 * Uses the same owner-flag and fillFormatChanged steps as setFill, so transparency changes
	 * also remove the cached DOCX fill entries.
	 */
	public float setTransparency(float value) throws Exception
	{
		if(m_shape != null && m_shape.getDocument() !=null && !m_shape.getDocument().getIsOpening())
		{
			if(m_shape instanceof Shape)
				(Shape.class.cast(m_shape)).setIsFillStyleInline(true);
			else if(m_shape instanceof GroupShape)
				(GroupShape.class.cast(m_shape)).setIsFillStyleInline(true);
		}
		else if(m_childShape != null && m_childShape.getDocument() !=null && !m_childShape.getDocument().getIsOpening())
			(ChildShape.class.cast(m_childShape)).setIsFillStyleInline(true);
		m_Transparency = value;
		fillFormatChanged();
		return value;
	}
	private float m_Transparency;
	
	float getContrast() throws Exception
	{
		return m_contrast;
	}
	float setContrast(float value) throws Exception
	{
		m_contrast = value;
		return value;
	}
	private float m_contrast;
	
	public FillType getFillType() throws Exception
	{
		return m_FillType;
	}
	/**
	 * Unlike the public getter, this setter is package-private and does not call
	 * fillFormatChanged.
	 */
	FillType setFillType(FillType value) throws Exception
	{
		m_FillType = value;
		return value;
	}
	private FillType m_FillType = FillType.valueOf(0);
	
	BlipCompressionType getBlipCompressionMode() throws Exception
	{
		return m_compressionMode;
	}
	BlipCompressionType setBlipCompressionMode(BlipCompressionType value) throws Exception
	{
		m_compressionMode = value;
		return value;
	}
	private BlipCompressionType m_compressionMode = BlipCompressionType.valueOf(0);
	
	/**
	 * Built lazily from m_shape. For formats made from a child shape, picture or inline object,
	 * m_shape is null, so the BlipFormat gets null.
	 */
	BlipFormat getBlipFormat() throws Exception
	{
		if (m_blipFormat == null)
			m_blipFormat = new BlipFormat(m_shape);
		return m_blipFormat;
	}
	BlipFormat setBlipFormat(BlipFormat value) throws Exception
	{
		m_blipFormat = value;
		return value;
	}
	private BlipFormat m_blipFormat;
	
	boolean getAlignWithShape() throws Exception
	{
		// Bit 3 of m_flagA, cleared with mask 0xf7 by the setter.
		return (((int)m_flagA & 0x8) >> 3) != 0;
	}
	boolean setAlignWithShape(boolean value) throws Exception
	{
		m_flagA = (byte)((m_flagA & 0xf7) | ((value ? 1 : 0) << 3));
		return value;
	}
	
	boolean getDetectMouseClick() throws Exception
	{
		// Bit 4 of m_flagA, cleared with mask 0xef by the setter.
		return (((int)m_flagA & 0x10) >> 4) != 0;
	}
	boolean setDetectMouseClick(boolean value) throws Exception
	{
		m_flagA = (byte)((m_flagA & 0xef) | ((value ? 1 : 0) << 4));
		return value;
	}
	
	boolean getReColor() throws Exception
	{
		// Bit 5 of m_flagA, cleared with mask 0xdf by the setter.
		return (((int)m_flagA & 0x20) >> 5) != 0;
	}
	boolean setReColor(boolean value) throws Exception
	{
		m_flagA = (byte)((m_flagA & 0xdf) | ((value ? 1 : 0) << 5));
		return value;
	}
	
	String getAlternateHRef() throws Exception
	{
		return m_alternateHRef;
	}
	String setAlternateHRef(String value) throws Exception
	{
		m_alternateHRef = value;
		return value;
	}
	private String m_alternateHRef;
	
	float getAngle() throws Exception
	{
		return m_angle;
	}
	float setAngle(float value) throws Exception
	{
		m_angle = value;
		return value;
	}
	private float m_angle;
	
	FillAspect getAspect() throws Exception
	{
		return m_fillAspect;
	}
	FillAspect setAspect(FillAspect value) throws Exception
	{
		m_fillAspect = value;
		return value;
	}
	private FillAspect m_fillAspect = FillAspect.valueOf(0);
	
	float getFocus() throws Exception
	{
		return m_focus;
	}
	float setFocus(float value) throws Exception
	{
		m_focus = value;
		return value;
	}
	private float m_focus;
	
	float getFocusPositionX() throws Exception
	{
		return m_focusPositionX;
	}
	float setFocusPositionX(float value) throws Exception
	{
		m_focusPositionX = value;
		return value;
	}
	private float m_focusPositionX;
	
	float getFocusPositionY() throws Exception
	{
		return m_focusPositionY;
	}
	float setFocusPositionY(float value) throws Exception
	{
		m_focusPositionY = value;
		return value;
	}
	private float m_focusPositionY;
	
	float getPositionX() throws Exception
	{
		return m_positionX;
	}
	float setPositionX(float value) throws Exception
	{
		m_positionX = value;
		return value;
	}
	private float m_positionX;
	
	float getPositionY() throws Exception
	{
		return m_positionY;
	}
	float setPositionY(float value) throws Exception
	{
		m_positionY = value;
		return value;
	}
	private float m_positionY;
	
	float getFocusSizeX() throws Exception
	{
		return m_focusSizeX;
	}
	float setFocusSizeX(float value) throws Exception
	{
		m_focusSizeX = value;
		return value;
	}
	private float m_focusSizeX;
	
	float getFocusSizeY() throws Exception
	{
		return m_focusSizeY;
	}
	float setFocusSizeY(float value) throws Exception
	{
		m_focusSizeY = value;
		return value;
	}
	private float m_focusSizeY;
	
	float getSecondaryOpacity() throws Exception
	{
		return m_secondaryOpacity;
	}
	float setSecondaryOpacity(float value) throws Exception
	{
		m_secondaryOpacity = value;
		return value;
	}
	private float m_secondaryOpacity;
	
	boolean getVisible() throws Exception
	{
		// Bit 6 of m_flagA. The ShapeBase and ChildShape constructors set it, so their formats
		// start visible.
		return (((int)m_flagA & 0x40) >> 6) != 0;
	}
	boolean setVisible(boolean value) throws Exception
	{
		m_flagA = (byte)((m_flagA & 0xbf) | ((value ? 1 : 0) << 6));
		return value;
	}
	
	/**
	 * Creates an empty list on first read. getAsString relies on this when it iterates without a
	 * null check.
	 */
	ListSupport<DictionaryEntrySupport> getFillSchemeColorTransforms() throws Exception
	{
		if (m_fillSchemeColor == null)
			m_fillSchemeColor = new ListSupport(DictionaryEntrySupport.class);
		return m_fillSchemeColor;
	}
	ListSupport<DictionaryEntrySupport> setFillSchemeColorTransforms(ListSupport<DictionaryEntrySupport> value) throws Exception
	{
		m_fillSchemeColor = value;
		return value;
	}
	private ListSupport<DictionaryEntrySupport> m_fillSchemeColor;
	
	/**
	 * Owner for Shape and GroupShape fills. fillFormatChanged and the public setters use its type
	 * to decide which DOCX maps to change.
	 */
	private ShapeBase m_shape;
	private ChildShape m_childShape;
	/**
	 * Starts as 11 (binary 1011): bit 0 (default fill) and bit 1 (default fill colour) are set,
	 * and so is bit 3, which no accessor here reads.
	 */
	private byte m_bFlags = 11;
	/**
	 * These key values equal the bit indexes used by the IsDefaultFill and IsDefaultFillColor
	 * accessors.
	 */
	static final byte IsDefaultFillKey = 0;
	static final byte IsDefaultFillColorKey = 1;
	/**
	 * Bit layout: 0 fill, 1 rotate with object, 2 texture tile, 3 align with shape, 4 detect mouse
	 * click, 5 recolour, 6 visible. Bit 7 is unused.
	 */
	private byte m_flagA;
	private WPicture m_picture;

	public FillFormat(Shape shape) throws Exception
	{
		// The cast selects the ShapeBase constructor instead of calling this one again.
		this((ShapeBase)shape);
	}
	FillFormat(ShapeBase shape) throws Exception
	{
		m_shape = shape;
		// Assigning 1 sets only the fill bit. setVisible then adds bit 6, so m_flagA becomes 0x41
		// (65).
		m_flagA = 1;
		setVisible(true);
		m_FillType = FillType.FillSolid;
		m_BackColor = ColorSupport.getWhite();

		// Clears the owner's DOCX gradient, image and pattern entries so they do not sit alongside
		// the solid white fill set above.
		fillFormatChanged();
	}
	/**
	 * The fill bit stays 0 here, so getFill is false until setFill is called. The owner field is
	 * set first because the removals below read its maps.
	 */
	FillFormat(ChildShape shape) throws Exception
	{
		m_childShape = shape;
		setVisible(true);
		// fillFormatChanged handles only Shape and GroupShape owners, so a child shape's four DOCX
		// fill entries are removed here instead.
		if (m_childShape.getDocxProps().containsKey("gradFill"))
			m_childShape.getDocxProps().remove("gradFill");
		if (m_childShape.getDocxProps().containsKey("blipFill"))
			m_childShape.getDocxProps().remove("blipFill");
		if (m_childShape.getDocxProps().containsKey("pattFill"))
			m_childShape.getDocxProps().remove("pattFill");
		if (m_childShape.getDocx2007Props().containsKey("fill"))
			m_childShape.getDocx2007Props().remove("fill");
	}
	/**
	 * No flags are set, so a picture fill starts with getVisible and getFill both false.
	 */
	FillFormat(WPicture picture) throws Exception
	{
		m_picture = picture;
	}
	/**
	 * Keeps no owner. All flags stay 0 and the owner checks in the setters find nothing to mark.
	 */
	FillFormat(InlineShapeObject inlineShapeObject) throws Exception
	{
	}
	/**
	 * Removes the DOCX fill entries held by the ShapeBase owner. For a Shape this is gradFill,
	 * blipFill and pattFill plus the 2007 fill entry. For a GroupShape it is the first three only.
	 * Any other owner, including null, is left as it is.
	 */
	private void fillFormatChanged() throws Exception
	{
		if (m_shape instanceof Shape)
		{
			if (((Shape)m_shape).getDocxProps().containsKey("gradFill"))
				((Shape)m_shape).getDocxProps().remove("gradFill");
			if (((Shape)m_shape).getDocxProps().containsKey("blipFill"))
				((Shape)m_shape).getDocxProps().remove("blipFill");
			if (((Shape)m_shape).getDocxProps().containsKey("pattFill"))
				((Shape)m_shape).getDocxProps().remove("pattFill");
			if (((Shape)m_shape).getDocx2007Props().containsKey("fill"))
				((Shape)m_shape).getDocx2007Props().remove("fill");
		}
		else if (m_shape instanceof GroupShape)
		{
			if (((GroupShape)m_shape).getDocxProps().containsKey("gradFill"))
				((GroupShape)m_shape).getDocxProps().remove("gradFill");
			if (((GroupShape)m_shape).getDocxProps().containsKey("blipFill"))
				((GroupShape)m_shape).getDocxProps().remove("blipFill");
			if (((GroupShape)m_shape).getDocxProps().containsKey("pattFill"))
				((GroupShape)m_shape).getDocxProps().remove("pattFill");
		}
	}

	/**
	 * Starts from a shallow copy, then gives the clone its own image record, rectangles, blip
	 * format and, when it has stops, gradient. The scheme-colour list and the owner references
	 * stay shared with the source.
	 */
	@Override
	protected FillFormat clone()
	{
		try
		{
			FillFormat fillFormat = (FillFormat)super.clone();
			if (m_ImageRecord != null)
			{
				// The document for the copied image record comes from the picture, else the child
				// shape, else the shape owner, in that order.
				WordDocument doc = (m_picture != null) ? 
					m_picture.getDocument() : (m_childShape != null) ? m_childShape.getDocument() : m_shape.getDocument();
				ImageRecord curImageRecord = new ImageRecord(doc, m_ImageRecord);
				fillFormat.m_ImageRecord = curImageRecord;
			}
			// These getters create any missing rectangle or blip format on the source object
			// itself before the copy is taken.
			if (getFillRectangle() != null)
				fillFormat.setFillRectangle(getFillRectangle().clone());
			if (getSourceRectangle() != null)
				fillFormat.setSourceRectangle(getSourceRectangle().clone());
			if (getBlipFormat() != null)
				fillFormat.setBlipFormat(getBlipFormat().clone());
			// A gradient with no stops is not copied, so the clone keeps the reference held by the
			// shallow copy.
			if (getGradientFill() != null && getGradientFill().getGradientStops() != null
				&& getGradientFill().getGradientStops().getCount() > 0)
				fillFormat.setGradientFill(getGradientFill().clone());
			return fillFormat;
		}
		catch (Exception e)
		{
			// Any failure while copying makes clone return null, so callers must check for it.
			return null;
		}
	}

	/**
	 * Closes the gradient, image record and blip format, clears the scheme-colour list, and drops
	 * the shape and picture references. m_childShape is left set.
	 */
	void close() throws Exception
	{
		if (m_GradientFill != null)
		{
			m_GradientFill.close();
			m_GradientFill = null;
		}
		if (m_FillRectangle != null)
			m_FillRectangle = null;
		if (m_SourceRectangle != null)
			m_SourceRectangle = null;
		if (m_ImageRecord != null)
		{
			m_ImageRecord.close();
			m_ImageRecord = null;
		}
		if (m_blipFormat != null)
		{
			m_blipFormat.close();
			m_blipFormat = null;
		}
		if (m_fillSchemeColor != null)
		{
			m_fillSchemeColor.clear();
			m_fillSchemeColor = null;
		}
		m_shape = null;
		m_picture = null;
	}

	/**
	 * Returns true only if every flag, number, enum value, ARGB colour and the alternate reference
	 * match, and the nested rectangle, gradient, blip format and scheme-colour list match too. The
	 * source rectangle and image record are not compared. Number fields use !=, so a NaN value
	 * never matches, even against another NaN.
	 */
	boolean compare(FillFormat fillFormat) throws Exception
	{
		if (getIsDefaultFill() != fillFormat.getIsDefaultFill()
				|| getIsDefaultFillColor() != fillFormat.getIsDefaultFillColor()
				|| getFill() != fillFormat.getFill()
				|| getRotateWithObject() != fillFormat.getRotateWithObject()
				|| getTextureTile() != fillFormat.getTextureTile()
				|| getAlignWithShape() != fillFormat.getAlignWithShape()
				|| getDetectMouseClick() != fillFormat.getDetectMouseClick()
				|| getReColor() != fillFormat.getReColor()
				|| getVisible() != fillFormat.getVisible()
				|| getFlipOrientation().getEnumValue()!= fillFormat.getFlipOrientation().getEnumValue()
				|| getPattern().getEnumValue() != fillFormat.getPattern().getEnumValue()
				|| getTextureAlignment().getEnumValue() != fillFormat.getTextureAlignment().getEnumValue()
				|| getTextureHorizontalScale() != fillFormat.getTextureHorizontalScale()
				|| getTextureOffsetX() != fillFormat.getTextureOffsetX()
				|| getTextureOffsetY() != fillFormat.getTextureOffsetY()
				|| getTextureVerticalScale() != fillFormat.getTextureVerticalScale()
				|| getTransparency() != fillFormat.getTransparency()
				|| getContrast() != fillFormat.getContrast()
				|| getFillType().getEnumValue() != fillFormat.getFillType().getEnumValue()
				|| getBlipCompressionMode().getEnumValue() != fillFormat.getBlipCompressionMode().getEnumValue()
				|| !(ObjectSupport.equals(getAlternateHRef(), fillFormat.getAlternateHRef()))
				|| getAngle() != fillFormat.getAngle()
				|| getAspect().getEnumValue() != fillFormat.getAspect().getEnumValue()
				|| getFocus() != fillFormat.getFocus()
				|| getFocusPositionX() != fillFormat.getFocusPositionX()
				|| getFocusPositionY() != fillFormat.getFocusPositionY()
				|| getPositionX() != fillFormat.getPositionX()
				|| getPositionY() != fillFormat.getPositionY()
				|| getFocusSizeX() != fillFormat.getFocusSizeX()
				|| getFocusSizeY() != fillFormat.getFocusSizeY()
				|| getSecondaryOpacity() != fillFormat.getSecondaryOpacity()
				|| getColor().toArgb() != fillFormat.getColor().toArgb()
				|| getForeColor().toArgb() != fillFormat.getForeColor().toArgb()
				|| getReColorTarget().toArgb() != fillFormat.getReColorTarget().toArgb())
			return false;
		// Rejects the pair when a nested object exists on only one side. The getters used here
		// create the object when it is missing.
		if ((getFillRectangle() != null && fillFormat.getFillRectangle() == null)
				|| (getFillRectangle() == null && fillFormat.getFillRectangle() != null)
				|| (getGradientFill() != null && fillFormat.getGradientFill() == null)
				|| (getGradientFill() == null && fillFormat.getGradientFill() != null)
				|| (getBlipFormat() != null && fillFormat.getBlipFormat() == null)
				|| (getBlipFormat() == null && fillFormat.getBlipFormat() != null)
				|| (getFillSchemeColorTransforms() != null && fillFormat.getFillSchemeColorTransforms() == null)
				|| (getFillSchemeColorTransforms() == null
						&& fillFormat.getFillSchemeColorTransforms() != null))
			return false;
		if (getFillRectangle() != null && fillFormat.getFillRectangle() != null)
		{
			if (!getFillRectangle().compare(fillFormat.getFillRectangle()))
				return false;
		}
		if (getGradientFill() != null && fillFormat.getGradientFill() != null)
		{
			if (!getGradientFill().compare(fillFormat.getGradientFill()))
				return false;
		}
		if (getBlipFormat() != null && fillFormat.getBlipFormat() != null)
		{
			if (!getBlipFormat().compare(fillFormat.getBlipFormat()))
				return false;
		}
		if (getFillSchemeColorTransforms() != null && fillFormat.getFillSchemeColorTransforms() != null)
		{
			// Lists of different lengths never match. Lists of equal length are then checked
			// position by position.
			if (getFillSchemeColorTransforms().getCount() != fillFormat.getFillSchemeColorTransforms().getCount())
				return false;
			else
			{
				for (int i = 0; i < getFillSchemeColorTransforms().getCount(); i++)
				{
					// Keys and values are checked with the != operator in list order, so the same
					// entries in a different order do not match.
					if (DictionaryEntrySupport.class.cast(getFillSchemeColorTransforms().get(i)).getKey() != DictionaryEntrySupport.class.cast(fillFormat.getFillSchemeColorTransforms().get(i)).getKey()
							|| DictionaryEntrySupport.class.cast(getFillSchemeColorTransforms().get(i)).getValue() != DictionaryEntrySupport.class.cast(fillFormat.getFillSchemeColorTransforms().get(i)).getValue())
						return false;
				}
			}
		}
		return true;
	}

	/**
	 * Writes the nine flag bits as 0/1 characters with no separators, in accessor order. A fresh
	 * ShapeBase-built format starts with 111000001. The numeric and enum values follow, each
	 * ending in a comma, then three ARGB colours ending in semicolons, then the nested objects'
	 * strings.
	 */
	StringBuilderSupport getAsString() throws Exception
	{
		StringBuilderSupport fillFormatString = new StringBuilderSupport();
		String boolvalue = getIsDefaultFill() ? "1" : "0";
		fillFormatString.append(boolvalue);
		
		boolvalue = getIsDefaultFillColor() ? "1" : "0";
		fillFormatString.append(boolvalue);

		boolvalue = getFill() ? "1" : "0";
		fillFormatString.append(boolvalue);

		boolvalue = getRotateWithObject() ? "1" : "0";
		fillFormatString.append(boolvalue);

		boolvalue = getTextureTile() ? "1" : "0";
		fillFormatString.append(boolvalue);

		boolvalue = getAlignWithShape() ? "1" : "0";
		fillFormatString.append(boolvalue);

		boolvalue = getDetectMouseClick() ? "1" : "0";
		fillFormatString.append(boolvalue);

		boolvalue = getReColor() ? "1" : "0";
		fillFormatString.append(boolvalue);

		boolvalue = getVisible() ? "1" : "0";
		fillFormatString.append(boolvalue);
		// Enum fields are written by their numeric value, not their name.
		fillFormatString.append(StringSupport.concat(new Object[]{getFlipOrientation().getEnumValue(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getPattern().getEnumValue(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getTextureAlignment().getEnumValue(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getTextureHorizontalScale(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getTextureOffsetX(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getTextureOffsetY(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getTextureVerticalScale(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getTransparency(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getContrast(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getFillType().getEnumValue(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getBlipCompressionMode().getEnumValue(),","}));
		// A null alternate reference is passed to StringSupport.concat as null, and what it writes
		// for that depends on StringSupport.
		fillFormatString.append(StringSupport.concat(new Object[]{getAlternateHRef(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getAngle(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getAspect().getEnumValue(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getFocus(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getFocusPositionX(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getFocusPositionY(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getPositionX(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getPositionY(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getFocusSizeX(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getFocusSizeY(),","}));
		fillFormatString.append(StringSupport.concat(new Object[]{getSecondaryOpacity(),","}));
		// The background, fore and recolour-target colours are written as ARGB integers, each
		// ending in a semicolon instead of a comma.
		fillFormatString.append(StringSupport.concat(new Object[]{getColor().toArgb(),";"}));
		fillFormatString.append(StringSupport.concat(new Object[]{getForeColor().toArgb(),";"}));
		fillFormatString.append(StringSupport.concat(new Object[]{getReColorTarget().toArgb(),";"}));
		
		if (getFillRectangle() != null)
			fillFormatString.append(getFillRectangle().getAsString());

		if (getGradientFill() != null)
			fillFormatString.append(getGradientFill().getAsString());

		if (getBlipFormat() != null)
			fillFormatString.append(getBlipFormat().getAsString());
		
		// Only each scheme-colour entry's value is written, followed by a semicolon. Keys do not
		// appear, so entries with equal values and different keys give the same text.
		Iterator iterator = getFillSchemeColorTransforms().iterator();
		while (iterator.hasNext())
		{
			DictionaryEntrySupport fillSchemeColorTransform = (DictionaryEntrySupport)iterator.next();
			fillFormatString.append(StringSupport.concat(new Object[]{fillSchemeColorTransform.getValue(),";"}));
		}

		return fillFormatString;
	}
}
