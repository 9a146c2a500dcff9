/*
 * Models a shape held in a document's entity tree, storing its positions, line end points,
 * rotation and flip state, fill, line and effect formats, an optional text body and image record,
 * and raw DOCX property streams. Boolean settings are packed into two flag bytes, and most
 * collections and formats are created lazily on first access. The constructor installs default
 * fill, line and text-frame settings. Cloning runs cloneImpl first and cloneRelationsTo
 * afterwards: the first copies content and re-derives formatting through cloneShapeFormat, and the
 * second re-registers the image with the target document. The cloneShapeFormat overloads and
 * cloneChildShapeFormatToShape turn theme style references into inline formats by applying
 * DrawingML color transformations, and close releases the owned resources.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.SizeSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Extends ShapeCommon for the shared shape state, including m_doc and the base clone and detach
 * logic, and implements IEntity so the shape can be placed in the document tree.
 */
public class ChildShape extends ShapeCommon implements IEntity
{
	/**
	 * DOCX style strings. The list is created by getDocxStyleProps and cleared and dropped by
	 * close.
	 */
	private ListSupport<String> m_styleProps;
	/**
	 * DOCX picture visual property streams. cloneImpl copies them one stream at a time when it
	 * clones a picture.
	 */
	ListSupport<StreamSupport> m_pictureProps;
	private double m_arcSize;
	private String m_Adjustments;
	private String m_path;
	/**
	 * Bits of m_bFlags1: 0 effect style inline, 1 line style inline, 2 fill style inline, 3 flip
	 * horizontal to render, 4 layout in cell, 5 2007 shape, 6 text box shape, 7 flip vertical to
	 * render. The start value 16 is binary 00010000, so only layout in cell begins true.
	 */
	byte m_bFlags1 = 16;
	private float x_value;
	private float y_value;
	private float m_horzPos;
	private float m_verPos;
	private String m_type;
	private WTextBody m_textBody;
	private TextFrame m_textFrame;
	private LineFormat m_lineFormat;
	private FillFormat m_fillFormat;
	private XmlParagraphItem m_xmlParagraphItem;
	private float m_leftPosition;
	private float m_topPosition;
	/**
	 * Enum value 0 is the default. The two-argument constructor replaces it.
	 */
	private AutoShapeType m_autoShapeType = AutoShapeType.valueOf(0);
	private float m_lineFromXPosition;
	private float m_lineFromYPosition;
	private float m_lineToXPosition;
	private float m_lineToYPosition;
	/**
	 * A non-null record is what makes getIsPicture true. cloneRelationsTo replaces it with a
	 * record loaded into the target document.
	 */
	ImageRecord m_imageRecord;
	/**
	 * Picks the branch cloneImpl takes and limits when getHasTextBody can be true. It is separate
	 * from getEntityType, which is fixed.
	 */
	private EntityType m_elementType = EntityType.valueOf(0);
	private boolean m_visible = true;
	boolean skipPositionUpdate;

	boolean getIsEffectStyleInline() throws Exception
	{
		// Bit 0 needs no shift because the mask already leaves only that bit. Byte.toUnsignedInt
		// keeps a set bit 7 from making the value negative.
		return (Byte.toUnsignedInt(m_bFlags1) & 1<<0) != 0;
	}

	boolean setIsEffectStyleInline(boolean value) throws Exception
	{
		// 0xfe clears bit 0 and the OR writes the new value. For example, flags 16 with value true
		// give 16 & 0xfe = 16, then 16 | 1 = 17.
		m_bFlags1 = (byte) (Byte.toUnsignedInt(m_bFlags1) & 0xfe | (value ? 1 : 0) << 0);
		return value;
	}


	/**
	 * Shape guide entries, created on first access. cloneImpl copies them only for Shape and
	 * AutoShape element types, and only when the map is not empty.
	 */
	DictionarySupport<String, String> m_shapeGuide;

	DictionarySupport<String, String> getShapeGuide() throws Exception
	{
		if (m_shapeGuide == null)
		{
			m_shapeGuide = new DictionarySupport<String, String>(String.class, String.class);
		}
		return m_shapeGuide;
	}

	boolean getIsFillStyleInline() throws Exception
	{
		// Reads bit 2 of m_bFlags1, which cloneShapeFormat sets once a fill has been made inline.
		return (Byte.toUnsignedInt(m_bFlags1) & 1<<2) >> 2 != 0;
	}

	boolean setIsFillStyleInline(boolean value) throws Exception
	{
		// 0xfb clears bit 2 before the new value is shifted into it.
		m_bFlags1 = (byte) (Byte.toUnsignedInt(m_bFlags1) & 0xfb | (value ? 1 : 0) << 2);
		return value;
	}

	/**
	 * Starts without a value. The getter reports false until a setter stores one.
	 */
	NullableSupport<Boolean> flipH = NullableSupport.valueOf(Boolean.class, null);

    boolean getFlipHorizantal() throws Exception
    {
        // An unset value and an explicit false both read as false, so callers cannot tell them
        // apart through this getter.
        return flipH.getHasValue() ? flipH.getValue() : false;
    }

	boolean setFlipHorizantal(boolean value) throws Exception
    {
        flipH.setValue(NullableSupport.valueOf(Boolean.class, value));
		return value;
    }

	/**
	 * Same three-state storage as flipH, for vertical flipping.
	 */
	NullableSupport<Boolean> flipV = NullableSupport.valueOf(Boolean.class, null);

	boolean getFlipVertical() throws Exception
    {
        return flipV.getHasValue() ? flipV.getValue() : false;
    }

	boolean setFlipVertical(boolean value) throws Exception
    {
        flipV.setValue(NullableSupport.valueOf(Boolean.class, value));
		return value;
    }

	boolean getIsScenePropertiesInline() throws Exception
	{
		// Uses the second flag byte m_bFlags (start value 0), whose bits are 1 horizontal rule, 2
		// standard HR color, 3 no-shade HR, 4 scene properties inline and 5 shape properties
		// inline. This getter reads bit 4.
		return (Byte.toUnsignedInt(m_bFlags) & 1<<4) >> 4 != 0;
	}

	boolean setIsScenePropertiesInline(boolean value) throws Exception
	{
		// 0xef clears bit 4 before the new value is written.
		m_bFlags = (byte) (Byte.toUnsignedInt(m_bFlags) & 0xef | (value ? 1 : 0) << 4);
		return value;
	}


	private ListSupport<ShapeStyleReference> m_shapeStyleItems;

	/**
	 * Never returns null because an empty list is created on first use. The clone methods read
	 * entry 0 as the line style reference and entry 1 as the fill style reference.
	 */
	ListSupport<ShapeStyleReference> getShapeStyleReferences() throws Exception
	{
		if (m_shapeStyleItems == null)
		{
			m_shapeStyleItems = new ListSupport<ShapeStyleReference>(ShapeStyleReference.class);
		}
		return m_shapeStyleItems;
	}

	ListSupport<ShapeStyleReference> setShapeStyleReferences(ListSupport<ShapeStyleReference> value) throws Exception
	{
		m_shapeStyleItems = value;
		return value;
	}

	boolean getIsShapePropertiesInline() throws Exception
	{
		// Reads bit 5 of m_bFlags.
		return (Byte.toUnsignedInt(m_bFlags) & 1<<5) >> 5 != 0;
	}

	boolean setIsShapePropertiesInline(boolean value) throws Exception
	{
		// 0xdf clears bit 5 of m_bFlags.
		m_bFlags = (byte) (Byte.toUnsignedInt(m_bFlags) & 0xdf | (value ? 1 : 0) << 5);
		return value;
	}


	boolean getIsLineStyleInline() throws Exception
	{
		// Reads bit 1 of m_bFlags1. cloneShapeFormat copies the line format directly only when
		// this bit is set on the source.
		return (Byte.toUnsignedInt(m_bFlags1) & 1<<1) >> 1 != 0;
	}

	boolean setIsLineStyleInline(boolean value) throws Exception
	{
		// 0xfd clears bit 1 of m_bFlags1.
		m_bFlags1 = (byte) (Byte.toUnsignedInt(m_bFlags1) & 0xfd | (value ? 1 : 0) << 1);
		return value;
	}


	/**
	 * Starts from a clone of ColorSupport.Empty, so each shape holds its own color value.
	 */
	private ColorSupport m_fontRefColor = ColorSupport.Empty.clone();

	ColorSupport getFontRefColor() throws Exception
	{
		return m_fontRefColor;
	}

	ColorSupport setFontRefColor(ColorSupport value) throws Exception
	{
		m_fontRefColor = value;
		return value;
	}

	float getX() throws Exception
	{
		return x_value;
	}

	float setX(float value) throws Exception
	{
		x_value = value;
		return value;
	}

	float getY() throws Exception
	{
		return y_value;
	}

	float setY(float value) throws Exception
	{
		y_value = value;
		return value;
	}

	/**
	 * Overrides the base getter with this shape's own stored value, which setHorizontalPosition
	 * writes.
	 */
	@Override
	float getHorizontalPosition() throws Exception
	{
		return m_horzPos;
	}

	float setHorizontalPosition(float value) throws Exception
	{
		m_horzPos = value;
		return value;
	}

	/**
	 * Overrides the base getter with m_verPos, which setVerticalPosition writes.
	 */
	@Override
	float getVerticalPosition() throws Exception
	{
		return m_verPos;
	}

	float setVerticalPosition(float value) throws Exception
	{
		m_verPos = value;
		return value;
	}

	String getType() throws Exception
	{
		return m_type;
	}

	String setType(String value) throws Exception
	{
		m_type = value;
		return value;
	}

	EntityType getElementType() throws Exception
	{
		return m_elementType;
	}

	EntityType setElementType(EntityType value) throws Exception
	{
		m_elementType = value;
		return value;
	}

	boolean getHasTextBody() throws Exception
	{
		// Reads m_textBody directly instead of calling getTextBody, so checking does not create a
		// body. The result is true only for AutoShape, Shape or TextBox element types that already
		// have a body.
		return (m_elementType.getEnumValue() == EntityType.AutoShape.getEnumValue()
				|| m_elementType.getEnumValue() == EntityType.Shape.getEnumValue()
				|| m_elementType.getEnumValue() == EntityType.TextBox.getEnumValue()) && m_textBody != null;
	}

	/**
	 * Backed by m_leftPosition, the same field setLeftMargin writes.
	 */
	float getLeftMargin() throws Exception
	{
		return m_leftPosition;
	}

	float setLeftMargin(float value) throws Exception
	{
		m_leftPosition = value;
		return value;
	}

	/**
	 * Backed by m_topPosition, the same field setTopMargin writes.
	 */
	float getTopMargin() throws Exception
	{
		return m_topPosition;
	}

	float setTopMargin(float value) throws Exception
	{
		m_topPosition = value;
		return value;
	}

	/**
	 * The four line end-point coordinates are stored independently and are not checked against the
	 * shape's position.
	 */
	float getLineFromXPosition() throws Exception
	{
		return m_lineFromXPosition;
	}

	float setLineFromXPosition(float value) throws Exception
	{
		m_lineFromXPosition = value;
		return value;
	}

	float getLineFromYPosition() throws Exception
	{
		return m_lineFromYPosition;
	}

	float setLineFromYPosition(float value) throws Exception
	{
		m_lineFromYPosition = value;
		return value;
	}

	float getLineToXPosition() throws Exception
	{
		return m_lineToXPosition;
	}

	float setLineToXPosition(float value) throws Exception
	{
		m_lineToXPosition = value;
		return value;
	}

	float getLineToYPosition() throws Exception
	{
		return m_lineToYPosition;
	}

	float setLineToYPosition(float value) throws Exception
	{
		m_lineToYPosition = value;
		return value;
	}

	WTextBody getTextBody() throws Exception
	{
		// Never returns null: a missing body is created with this shape's document and this shape
		// as owner. Because of this, attachToDocument and cloneRelationsTo always reach a body,
		// creating an empty one if needed.
		if (m_textBody == null)
		{
			m_textBody = new WTextBody(getDocument(), this);
		}
		return m_textBody;
	}

	WTextBody setTextBody(WTextBody value) throws Exception
	{
		m_textBody = value;
		return value;
	}

	TextFrame getTextFrame() throws Exception
	{
		if (m_textFrame == null)
		{
			// Created on first access with this shape as owner. The constructor relies on this
			// when it sets the vertical text alignment.
			m_textFrame = new TextFrame(this);
		}
		return m_textFrame;
	}

	TextFrame setTextFrame(TextFrame value) throws Exception
	{
		m_textFrame = value;
		return value;
	}

	LineFormat getLineFormat() throws Exception
	{
		if (m_lineFormat == null)
		{
			// Created on first access. The constructor's default line settings go through this
			// getter.
			m_lineFormat = new LineFormat(this);
		}
		return m_lineFormat;
	}

	LineFormat setLineFormat(LineFormat value) throws Exception
	{
		m_lineFormat = value;
		return value;
	}

	FillFormat getFillFormat() throws Exception
	{
		if (m_fillFormat == null)
		{
			// Created on first access. The constructor's default fill settings go through this
			// getter.
			m_fillFormat = new FillFormat(this);
		}
		return m_fillFormat;
	}

	FillFormat setFillFormat(FillFormat value) throws Exception
	{
		m_fillFormat = value;
		return value;
	}

	XmlParagraphItem getXmlParagraphItem() throws Exception
	{
		return m_xmlParagraphItem;
	}

	XmlParagraphItem setXmlParagraphItem(XmlParagraphItem value) throws Exception
	{
		m_xmlParagraphItem = value;
		return value;
	}

	AutoShapeType getAutoShapeType() throws Exception
	{
		return m_autoShapeType;
	}

	AutoShapeType setAutoShapeType(AutoShapeType value) throws Exception
	{
		m_autoShapeType = value;
		return value;
	}

	boolean getIsPicture() throws Exception
	{
		// Picture status depends only on whether an image record is present, not on the element
		// type.
		if (m_imageRecord != null)
		{
			return true;
		}
		return false;
	}

	public boolean getVisible() throws Exception
	{
		return m_visible;
	}

	public boolean setVisible(boolean value) throws Exception
	{
		m_visible = value;
		return value;
	}

	byte[] getImageBytes() throws Exception
	{
		// Dereferences m_imageRecord directly, so call it only when getIsPicture is true.
		return m_imageRecord.getImageBytes();
	}

	ImageRecord getImageRecord() throws Exception
	{
		return m_imageRecord;
	}

	@Override
	public WordDocument getDocument() throws Exception
	{
		// Returns m_doc from the base class, which the constructors set from the document passed
		// in.
		return m_doc;
	}

	/**
	 * Named DOCX property streams. cloneImpl copies them through the document, and close closes
	 * each stream.
	 */
	DictionarySupport<String, StreamSupport> m_docx2007Props;

	/**
	 * The stored rotation and the rotation to render are separate fields, and neither setter
	 * updates the other.
	 */
	private float m_rotation;
	private float m_rotationToRender;

	DictionarySupport<String, StreamSupport> getDocx2007Props() throws Exception
	{
		if (m_docx2007Props == null)
		{
			m_docx2007Props = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
		}
		return m_docx2007Props;
	}

	DictionarySupport<String, StreamSupport> setDocx2007Props(DictionarySupport<String, StreamSupport> value) throws Exception
	{
		m_docx2007Props = value;
		return value;
	}

	private ListSupport<EffectFormat> m_effectList;
	/**
	 * Second flag byte; its bit layout is given at getIsScenePropertiesInline.
	 */
	private byte m_bFlags;

	/**
	 * Never returns null. The clone methods check this list for null and always get a list, so
	 * their effect loops always run.
	 */
	ListSupport<EffectFormat> getEffectList() throws Exception
	{
		if (m_effectList == null)
		{
			m_effectList = new ListSupport<EffectFormat>(EffectFormat.class);
		}
		return m_effectList;
	}

	ListSupport<EffectFormat> setEffectList(ListSupport<EffectFormat> value) throws Exception
	{
		m_effectList = value;
		return value;
	}

	boolean getIsHorizontalRule() throws Exception
	{
		// Reads bit 1 of m_bFlags.
		return (Byte.toUnsignedInt(m_bFlags) & 1<<1) >> 1 != 0;
	}

	boolean setIsHorizontalRule(boolean value) throws Exception
	{
		// 0xfd clears bit 1 of m_bFlags.
		m_bFlags = (byte) (Byte.toUnsignedInt(m_bFlags) & 0xfd | (value ? 1 : 0) << 1);
		return value;
	}

	boolean getIsTextBoxShape() throws Exception
	{
		// Reads bit 6 of m_bFlags1.
		return (Byte.toUnsignedInt(m_bFlags1) & 1<<6) >> 6 != 0;
	}

	boolean setIsTextBoxShape(boolean value) throws Exception
	{
		// 0xbf clears bit 6 of m_bFlags1.
		m_bFlags1 = (byte) (Byte.toUnsignedInt(m_bFlags1) & 0xbf | (value ? 1 : 0) << 6);
		return value;
	}

	String getAdjustments() throws Exception
	{
		return m_Adjustments;
	}

	String setAdjustments(String value) throws Exception
	{
		m_Adjustments = value;
		return value;
	}

	String getPath() throws Exception
	{
		return m_path;
	}

	String setPath(String value) throws Exception
	{
		m_path = value;
		return value;
	}

	float getRotation() throws Exception
	{
		return m_rotation;
	}

	float setRotation(float value) throws Exception
	{
		m_rotation = value;
		return value;
	}

	double getArcSize() throws Exception
	{
		return m_arcSize;
	}

	double setArcSize(double value) throws Exception
	{
		m_arcSize = value;
		return value;
	}

	boolean getUseStandardColorHR() throws Exception
	{
		// Reads bit 2 of m_bFlags.
		return (Byte.toUnsignedInt(m_bFlags) & 1<<2) >> 2 != 0;
	}

	boolean setUseStandardColorHR(boolean value) throws Exception
	{
		// 0xfb clears bit 2 of m_bFlags.
		m_bFlags = (byte) (Byte.toUnsignedInt(m_bFlags) & 0xfb | (value ? 1 : 0) << 2);
		return value;
	}

	boolean getUseNoShadeHR() throws Exception
	{
		// Reads bit 3 of m_bFlags.
		return (Byte.toUnsignedInt(m_bFlags) & 1<<3) >> 3 != 0;
	}

	boolean setUseNoShadeHR(boolean value) throws Exception
	{
		// 0xf7 clears bit 3 of m_bFlags.
		m_bFlags = (byte) (Byte.toUnsignedInt(m_bFlags) & 0xf7 | (value ? 1 : 0) << 3);
		return value;
	}


	/**
	 * Relation entries keyed by string, created on first access and cleared by close.
	 */
	private DictionarySupport<String, DictionaryEntrySupport> m_relations;

	DictionarySupport<String, DictionaryEntrySupport> getRelations() throws Exception
	{
		if (m_relations == null)
		{
			m_relations = new DictionarySupport<String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);
		}
		return m_relations;
	}

	ListSupport<String> getDocxStyleProps() throws Exception
	{
		if (m_styleProps == null)
		{
			m_styleProps = new ListSupport<String>(String.class);
		}
		return m_styleProps;
	}
	/**
	 * Never returns null. Calling it in cloneImpl creates an empty list on the source shape if
	 * none existed.
	 */
	ListSupport<StreamSupport> getDocxPictureVisualProps() throws Exception
	{
		if (m_pictureProps == null)
		{
			m_pictureProps = new ListSupport<StreamSupport>(StreamSupport.class);
		}
		return m_pictureProps;
	}

	ListSupport<StreamSupport> setDocxPictureVisualProps(ListSupport<StreamSupport> value) throws Exception
	{
		m_pictureProps = value;
		return value;
	}

	boolean getLayoutInCell() throws Exception
	{
		// Reads bit 4 of m_bFlags1. The field's start value of 16 makes this true for a new shape.
		return (Byte.toUnsignedInt(m_bFlags1) & 1<<4) >> 4 != 0;
	}

	boolean setLayoutInCell(boolean value) throws Exception
	{
		// 0xef clears bit 4 of m_bFlags1.
		m_bFlags1 = (byte) (Byte.toUnsignedInt(m_bFlags1) & 0xef | (value ? 1 : 0) << 4);
		return value;
	}

	boolean getIs2007Shape() throws Exception
	{
		// Reads bit 5 of m_bFlags1. In cloneShapeFormat this flag lets a non-default fill be
		// copied even when the fill style is not marked inline.
		return (Byte.toUnsignedInt(m_bFlags1) & 1<<5) >> 5 != 0;
	}

	boolean setIs2007Shape(boolean value) throws Exception
	{
		// 0xdf clears bit 5 of m_bFlags1.
		m_bFlags1 = (byte) (Byte.toUnsignedInt(m_bFlags1) & 0xdf | (value ? 1 : 0) << 5);
		return value;
	}

	/**
	 * Image records keyed by relation string. close closes each record before clearing the map.
	 */
	private DictionarySupport<String, ImageRecord> m_imageRelations;

	DictionarySupport<String, ImageRecord> getImageRelations() throws Exception
	{
		if (m_imageRelations == null)
		{
			m_imageRelations = new DictionarySupport<String, ImageRecord>(String.class, ImageRecord.class);
		}
		return m_imageRelations;
	}

	private float m_coordinateXOrigin;
	private float m_coordinateYOrigin;
	/**
	 * The coordinate size is stored as an unparsed string, while the origins are floats.
	 */
	private String m_coordinateSize;

	float getCoordinateXOrigin() throws Exception
	{
		return m_coordinateXOrigin;
	}

	float setCoordinateXOrigin(float value) throws Exception
	{
		m_coordinateXOrigin = value;
		return value;
	}

	float getCoordinateYOrigin() throws Exception
	{
		return m_coordinateYOrigin;
	}

	float setCoordinateYOrigin(float value) throws Exception
	{
		m_coordinateYOrigin = value;
		return value;
	}

	String getCoordinateSize() throws Exception
	{
		return m_coordinateSize;
	}

	String setCoordinateSize(String value) throws Exception
	{
		m_coordinateSize = value;
		return value;
	}

	@Override
	public EntityType getEntityType() throws Exception
	{
		// Always reports ChildShape whatever m_elementType holds. m_elementType describes the kind
		// of content, not the entity kind.
		return EntityType.ChildShape;
	}

	float getRotationToRender() throws Exception
	{
		// Set separately from m_rotation, so the value used for rendering can differ from the
		// stored rotation.
		return m_rotationToRender;
	}

	float setRotationToRender(float value) throws Exception
	{
		m_rotationToRender = value;
		return value;
	}

	boolean getFlipHorizantalToRender() throws Exception
	{
		// Reads bit 3 of m_bFlags1, which is independent of the nullable flipH.
		return (Byte.toUnsignedInt(m_bFlags1) & 1<<3) >> 3 != 0;
	}

	boolean setFlipHorizantalToRender(boolean value) throws Exception
	{
		// 0xf7 clears bit 3 of m_bFlags1.
		m_bFlags1 = (byte) (Byte.toUnsignedInt(m_bFlags1) & 0xf7 | (value ? 1 : 0) << 3);
		return value;
	}

	boolean getFlipVerticalToRender() throws Exception
	{
		// Reads bit 7 of m_bFlags1, which is independent of the nullable flipV.
		return (Byte.toUnsignedInt(m_bFlags1) & 1<<7) >> 7 != 0;
	}

	boolean setFlipVerticalToRender(boolean value) throws Exception
	{
		// For example, flags 16 with value true give (16 & 0x7f) | 128 = 144, which is stored as
		// the byte -112. Reading it with Byte.toUnsignedInt gives 144 back, and (144 & 128) >> 7 =
		// 1.
		m_bFlags1 = (byte) (Byte.toUnsignedInt(m_bFlags1) & 0x7f | (value ? 1 : 0) << 7);
		return value;
	}

	/**
	 * Delegates to the single-argument constructor for all defaults, then replaces only the auto
	 * shape type.
	 */
	ChildShape(IWordDocument doc, AutoShapeType autoShapeType) throws Exception
	{
		// The cast throws ClassCastException if the given IWordDocument is not a WordDocument.
		this((WordDocument) doc);
		m_autoShapeType = autoShapeType;
	}

	ChildShape(IWordDocument doc) throws Exception
	{
		// The base constructor runs first so getDocument has a document before the formats below
		// are created.
		super((WordDocument) doc);

		// The character format is owned by this shape and tied to its document.
		m_charFormat = new WCharacterFormat(getDocument(), this);

		// Default fill is solid white. Each getter call creates the fill format on first use.
		getFillFormat().setColor(ColorSupport.getWhite());
		getFillFormat().setFill(true);
		getFillFormat().setFillType(FillType.FillSolid);
		// Default line is a solid, single, fully opaque black line of weight 1.
		getLineFormat().setColor(ColorSupport.getBlack());
		getLineFormat().setDashStyle(LineDashing.Solid);
		getLineFormat().setLine(true);
		getLineFormat().setStyle(LineStyle.Single);
		getLineFormat().setTransparency(0f);
		getLineFormat().setWeight(1f);
		// The text frame is created here and its text starts aligned to the top.
		getTextFrame().setTextVerticalAlignment(VerticalAlignment.Top);
	}

	@Override
	void detach() throws Exception
	{
		super.detach();
		if (!getDeepDetached())
			getDocument().getFloatingItems().remove(this);
	}

	@Override
	void attachToDocument() throws Exception
	{
		// Registers this shape with the document's floating items and clears the cloned flag that
		// cloneImpl sets.
		getDocument().getFloatingItems().add(this);
		setIsCloned(false);
		// getTextBody creates a body when none exists, so this check always passes and the body is
		// always attached.
		if (getTextBody() != null)
			getTextBody().attachToDocument();

	}

	@Override
	protected Object cloneImpl() throws Exception
	{
		// The base clone builds the copy. The steps below give it its own text body, shape guide,
		// image record and property streams, and set the cloned flag until attachToDocument or
		// cloneRelationsTo clears it.
		ChildShape shape = (ChildShape) super.cloneImpl();
		shape.setIsCloned(true);
		if (getElementType().getEnumValue() == EntityType.Shape.getEnumValue() || getElementType().getEnumValue() == EntityType.AutoShape.getEnumValue())
		{
			// Shape and AutoShape element types copy both the text body and the shape guide.
			if (m_textBody != null)
			{
				shape.m_textBody = ObjectSupport.instanceOf(m_textBody.clone(), WTextBody.class);
				// The cloned body is re-owned so it points at the new shape instead of this one.
				shape.m_textBody.setOwner(shape);
			}

			if (m_shapeGuide != null && m_shapeGuide.getCount() > 0)
			{
				// RefSupport lets clonePropertiesString replace the clone's map, which is then
				// read back into the field.
				RefSupport<DictionarySupport<String, String>> tempRef_m_shapeGuide =
					new RefSupport<DictionarySupport<String,String>>(shape.m_shapeGuide);
				getDocument().clonePropertiesString(m_shapeGuide, tempRef_m_shapeGuide);
				shape.m_shapeGuide = tempRef_m_shapeGuide.getValue();
			}

		}
		else if (getElementType().getEnumValue() == EntityType.TextBox.getEnumValue())
		{
			// Text boxes copy only their text body; their shape guide is not copied.
			if (m_textBody != null)
			{
				shape.m_textBody = ObjectSupport.instanceOf(m_textBody.clone(), WTextBody.class);
				shape.m_textBody.setOwner(shape);
			}
		}
		else
		{
			// All other element types are handled as pictures when an image record is present.
			if (getIsPicture())
			{
				// Builds a new ImageRecord for the clone's document from the record the clone
				// currently holds.
				shape.m_imageRecord = new ImageRecord(getDocument(), shape.getImageRecord());
				// The getter never returns null, so in practice only the count decides. An empty
				// list means nothing is copied.
				if (getDocxPictureVisualProps() != null && getDocxPictureVisualProps().getCount() > 0)
				{
					// A fresh list is installed first so the clone does not add into a list it
					// might share with this shape.
					shape.setDocxPictureVisualProps(new ListSupport<StreamSupport>(StreamSupport.class));
					for (Object pr : getDocxPictureVisualProps())
					{
						StreamSupport props = (StreamSupport) pr;
						shape.getDocxPictureVisualProps().add(getDocument().cloneStream(props));
					}
				}
				// Marks the document as containing a picture.
				getDocument().setHasPicture(true);
			}
		}
		// The clone re-derives its fill, line and effect formats from this shape, turning theme
		// style references into inline formats.
		shape.cloneShapeFormat(this);
		// getTextFrame always returns a frame. Only a non-null internal margin is cloned into the
		// clone's frame.
		if (getTextFrame() != null)
		{
			if (getTextFrame().getInternalMargin() != null)
				shape.getTextFrame().m_intMargin = getTextFrame().getInternalMargin().clone();
		}
		// Runs only for a non-empty map. RefSupport lets the document's cloneProperties replace
		// the clone's map, which is read back afterwards.
		if (m_docx2007Props != null && m_docx2007Props.getCount() > 0)
		{
			RefSupport<DictionarySupport<String,StreamSupport>> tempRef_m_docx2007Props =
				new RefSupport<DictionarySupport<String,StreamSupport>>(shape.m_docx2007Props);
			shape.getDocument().cloneProperties(getDocx2007Props(), tempRef_m_docx2007Props);
			shape.m_docx2007Props = tempRef_m_docx2007Props.getValue();

		}

		return shape;
	}

	/**
	 * Moves references into the target document: text body relations first, then the base class,
	 * then the picture data.
	 */
	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		if (getTextBody() != null)
			getTextBody().cloneRelationsTo(doc, nextOwner);
		super.cloneRelationsTo(doc, nextOwner);
		// The picture is loaded again into the target document's image collection, so the clone no
		// longer refers to the source document's record.
		if (getIsPicture())
		{
			if (m_imageRecord != null)
			{
				// Size, format and length are saved before the reload and restored afterwards, so
				// the new record keeps the source record's values.
				SizeSupport size = m_imageRecord.getSize().clone();
				ImageFormat imageFormat = m_imageRecord.getImageFormat();
				int length = m_imageRecord.getLength();
				// Metafiles go through loadMetaFileImage with the raw m_imageBytes field. Other
				// images go through loadImage using getImageBytes.
				if (m_imageRecord.getIsMetafile())
					m_imageRecord = doc.getImages().loadMetaFileImage(m_imageRecord.m_imageBytes, true);
				else
					m_imageRecord = doc.getImages().loadImage(m_imageRecord.getImageBytes());
				m_imageRecord.setSize(size.clone());
				m_imageRecord.setImageFormat(imageFormat);
				m_imageRecord.setLength(length);
			}
		}

		// The relations now belong to the target document, so the shape is no longer marked as a
		// pending clone.
		setIsCloned(false);
	}

	/**
	 * Copies formatting from another ChildShape onto this one in three steps (fill, line,
	 * effects), each marked inline afterwards. An inline source format is cloned directly.
	 * Otherwise, when the document has themes, the matching theme format is cloned and recolored
	 * from the source's style reference.
	 */
	void cloneShapeFormat(ChildShape childShape) throws Exception
	{

		// Theme lookups are allowed only when this shape has a document and that document has
		// themes.
		final boolean docHasThemes = (getDocument() != null) && getDocument().getDocHasThemes();

		// Copies the fill directly when the source marks it inline, or when the source is a 2007
		// shape whose fill is not the default.
		if (childShape.getFillFormat() != null && (childShape.getIsFillStyleInline() || (childShape.getIs2007Shape() && !childShape.getFillFormat().getIsDefaultFill())))
		{
			setFillFormat(childShape.getFillFormat().clone());
			setIsFillStyleInline(true);
		}
		else if (docHasThemes && childShape.getShapeStyleReferences() != null && childShape.getShapeStyleReferences().getCount() > 0)
		{
			// Entry 1 of the style references holds the fill reference. Its index is 1-based.
			final int fillRefIndex = childShape.getShapeStyleReferences().get(1).getStyleRefIndex();
			// The index must be positive and strictly less than the theme fill count. For example,
			// index 3 with 4 theme fills uses element 2, but index 3 with 3 fills skips the theme
			// fill.
			if (fillRefIndex > 0 && getDocument().getThemes().getFmtScheme().getFillFormats().getCount() > fillRefIndex)
			{
				// 0xFFFFFFFF is the "no opacity yet" sentinel that styleColorTransform checks. It
				// is reset after every call so each color starts from that sentinel.
				long opacity = 0xFFFFFFFFL;
				FillFormat FillFormat = childShape.getDocument().getThemes().getFmtScheme().getFillFormats().get(fillRefIndex - 1);
				setFillFormat(FillFormat.clone());
				// A solid theme fill takes the reference color and opacity as they are, without
				// applying the theme's color transformations.
				if (FillFormat.getFillType().getEnumValue() == FillType.FillSolid.getEnumValue())
				{
					getFillFormat().setColor(childShape.getShapeStyleReferences().get(1).getStyleRefColor().clone());
					getFillFormat().setTransparency(childShape.getShapeStyleReferences().get(1).getStyleRefOpacity());
				}
				else if (FillFormat.getFillType().getEnumValue() == FillType.FillGradient.getEnumValue())
				{
					// Each gradient stop is recolored from the reference color using that stop's
					// own transformations from the theme format. The result is written into the
					// cloned fill's stop at the same index.
					for (int i = 0; i < FillFormat.getGradientFill().getGradientStops().getCount(); i++)
					{
						RefSupport<Long> tempRef_opacity = new RefSupport<Long>(opacity);
						getFillFormat().getGradientFill().getGradientStops().get(i).setColor(styleColorTransform(FillFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), childShape.getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity).clone());
                        opacity = tempRef_opacity.getValue();
						opacity = 0xFFFFFFFFL;
					}
				}
				else if (FillFormat.getFillType().getEnumValue() == FillType.FillPatterned.getEnumValue())
				{
					// Patterned fills keep their foreground and background transformations in one
					// list, told apart by the fgClr or bgClr key prefix. styleColorTransform
					// removes that prefix later.
					ListSupport<DictionaryEntrySupport> fgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
					ListSupport<DictionaryEntrySupport> bgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);

					if (FillFormat.getFillSchemeColorTransforms().getCount() > 0)
					{
						for (int k = 0;k < FillFormat.getFillSchemeColorTransforms().getCount();k++)
						{
							if (startsWithExt(FillFormat.getFillSchemeColorTransforms().get(k).getKey().toString(), "fgClr"))
							{
								fgClrTransform.add(FillFormat.getFillSchemeColorTransforms().get(k));
							}
							if (startsWithExt(FillFormat.getFillSchemeColorTransforms().get(k).getKey().toString(), "bgClr"))
							{
								bgClrTransform.add(FillFormat.getFillSchemeColorTransforms().get(k));
							}
						}
					}
					RefSupport<Long> tempRef_opacity2 = new RefSupport<Long>(opacity);
					// Foreground transformations set the fore color, and background
					// transformations set the main color. Both start from the same reference
					// color.
					getFillFormat().setForeColor(styleColorTransform(fgClrTransform, childShape.getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity2).clone());
                    opacity = tempRef_opacity2.getValue();
					opacity = 0xFFFFFFFFL;
					RefSupport<Long> tempRef_opacity3 = new RefSupport<Long>(opacity);
					getFillFormat().setColor(styleColorTransform(bgClrTransform, childShape.getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity3).clone());
                    opacity = tempRef_opacity3.getValue();
					opacity = 0xFFFFFFFFL;
				}
				// The fill is marked inline only when a theme fill was actually applied; a skipped
				// index leaves the flag unchanged.
				setIsFillStyleInline(true);
			}
		}
		// The line is copied directly only when the source marks it inline, with no 2007-shape
		// fallback as the fill has.
		if (childShape.getIsLineStyleInline() && childShape.getLineFormat() != null)
		{
			setLineFormat(childShape.getLineFormat().clone());
			setIsLineStyleInline(true);
		}
		else if (docHasThemes && childShape.getShapeStyleReferences() != null && childShape.getShapeStyleReferences().getCount() > 0)
		{
			// Entry 0 of the style references holds the line reference. Its index is 1-based, with
			// the same bounds rule as the fill.
			final int lineRefIndex = childShape.getShapeStyleReferences().get(0).getStyleRefIndex();
			if (lineRefIndex > 0 && getDocument().getThemes().getFmtScheme().getLnStyleScheme().getCount() > lineRefIndex)
			{
				long opacity = 0xFFFFFFFFL;
				// The theme line read here is used only for the type checks below; the shape
				// receives a clone.
				LineFormat lineFormat = childShape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1);
				setLineFormat(childShape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1).clone());
				// A solid theme line takes the reference color and opacity as they are, without
				// applying transformations.
				if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Solid.getEnumValue())
				{
					getLineFormat().setColor(childShape.getShapeStyleReferences().get(0).getStyleRefColor().clone());
					getLineFormat().setTransparency(childShape.getShapeStyleReferences().get(0).getStyleRefOpacity());
				}
				else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Gradient.getEnumValue())
				{
					// Gradient stops on the line are recolored in the same way as fill gradient
					// stops.
					for (int i = 0; i < lineFormat.getGradientFill().getGradientStops().getCount(); i++)
					{
						RefSupport<Long> tempRef_opacity4 = new RefSupport<Long>(opacity);
						getLineFormat().getGradientFill().getGradientStops().get(i).setColor(styleColorTransform(lineFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), childShape.getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity4).clone());
                        opacity = tempRef_opacity4.getValue();
						opacity = 0xFFFFFFFFL;
					}
				}
				else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Patterned.getEnumValue())
				{
					// Patterned lines split their transformations by prefix in the same way as
					// patterned fills, reading the line scheme transformations.
					ListSupport<DictionaryEntrySupport> fgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
					ListSupport<DictionaryEntrySupport> bgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);

					if (lineFormat.getLineSchemeColorTransforms().getCount() > 0)
					{
						for (int k = 0;k < lineFormat.getLineSchemeColorTransforms().getCount();k++)
						{
							if (startsWithExt(lineFormat.getLineSchemeColorTransforms().get(k).getKey().toString(), "fgClr"))
							{
								fgClrTransform.add(lineFormat.getLineSchemeColorTransforms().get(k));
							}
							if (startsWithExt(lineFormat.getLineSchemeColorTransforms().get(k).getKey().toString(), "bgClr"))
							{
								bgClrTransform.add(lineFormat.getLineSchemeColorTransforms().get(k));
							}
						}
					}
					RefSupport<Long> tempRef_opacity5 = new RefSupport<Long>(opacity);
					getLineFormat().setForeColor(styleColorTransform(fgClrTransform, childShape.getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity5).clone());
                    opacity = tempRef_opacity5.getValue();
					opacity = 0xFFFFFFFFL;
					RefSupport<Long> tempRef_opacity6 = new RefSupport<Long>(opacity);
					getLineFormat().setColor(styleColorTransform(bgClrTransform, childShape.getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity6).clone());
                    opacity = tempRef_opacity6.getValue();
					opacity = 0xFFFFFFFFL;
				}
				setIsLineStyleInline(true);
			}
		}
		// Rebuilds the effect list from copies. Effect-list items keep only the first match among
		// shadow, glow, reflection and soft edge, and are added even when none matches. Scene or
		// shape-property entries are kept only if they carry a 3D format, and any other entry is
		// dropped.
		if (childShape.getEffectList() != null)
		{
			ListSupport<EffectFormat> effectList = new ListSupport<EffectFormat>(EffectFormat.class);
			for (int i = 0; i < childShape.getEffectList().getCount(); i++)
			{
				// Each new effect is owned by this shape, not by the source.
				EffectFormat effectFormat = new EffectFormat(this);
				if (childShape.getEffectList().get(i).getIsEffectListItem())
				{
					if (childShape.getEffectList().get(i).getIsShadowEffect() && childShape.getEffectList().get(i).getShadowFormat() != null)
					{
						effectFormat.setShadowFormat(childShape.getEffectList().get(i).getShadowFormat().clone());
						effectFormat.setIsShadowEffect(true);
					}
					else if (childShape.getEffectList().get(i).getIsGlowEffect() && childShape.getEffectList().get(i).getGlowFormat() != null)
					{
						effectFormat.setGlowFormat(childShape.getEffectList().get(i).getGlowFormat().clone());
						effectFormat.setIsGlowEffect(true);
					}
					else if (childShape.getEffectList().get(i).getIsReflection() && childShape.getEffectList().get(i).getReflectionFormat() != null)
					{
						effectFormat.setReflectionFormat(childShape.getEffectList().get(i).getReflectionFormat().clone());
						effectFormat.setIsReflection(true);
					}
					else if (childShape.getEffectList().get(i).getIsSoftEdge())
					{
						effectFormat.setNoSoftEdges(childShape.getEffectList().get(i).getNoSoftEdges());
						effectFormat.setSoftEdgeRadius(childShape.getEffectList().get(i).getSoftEdgeRadius());
					}
					// The same object is flagged right after it is added, so the list entry
					// carries the effect-list flag.
					effectList.add(effectFormat);
					effectFormat.setIsEffectListItem(true);
				}
				else if ((childShape.getEffectList().get(i).getIsShapeProperties() || childShape.getEffectList().get(i).getIsSceneProperties()) && childShape.getEffectList().get(i).getThreeDFormat() != null)
				{
					effectFormat.setThreeDFormat(childShape.getEffectList().get(i).getThreeDFormat().clone());
					effectFormat.setIsSceneProperties(childShape.getEffectList().get(i).getIsSceneProperties());
					effectFormat.setIsShapeProperties(childShape.getEffectList().get(i).getIsShapeProperties());
					effectList.add(effectFormat);
				}
			}
			// The current list is cleared before the rebuilt list replaces it.
			setIsEffectStyleInline(true);
			getEffectList().clear();
			setEffectList(effectList);
		}
	}


	/**
	 * Same fill, line and effect resolution as the ChildShape overload, with a Shape as the
	 * source.
	 */
	void cloneShapeFormat(Shape shape) throws Exception
	{
		final boolean docHasThemes = (getDocument() != null) && getDocument().getDocHasThemes();

		// Inline source fill, or a 2007-shape source with a non-default fill, is cloned directly.
		if (shape.getFillFormat() != null && (shape.getIsFillStyleInline() || (shape.getIs2007Shape() && !shape.getFillFormat().getIsDefaultFill())))
		{
			setFillFormat(shape.getFillFormat().clone());
			setIsFillStyleInline(true);
		}
		else if (docHasThemes && shape.getShapeStyleReferences() != null && shape.getShapeStyleReferences().getCount() > 0)
		{
			// Fill reference from entry 1, 1-based, with the bounds checked against this shape's
			// theme fill count.
			final int fillRefIndex = shape.getShapeStyleReferences().get(1).getStyleRefIndex();
			if (fillRefIndex > 0 && getDocument().getThemes().getFmtScheme().getFillFormats().getCount() > fillRefIndex)
			{
				// Opacity sentinel, reset after each transform call in the same way as the other
				// overload.
				long opacity = 0xFFFFFFFFL;
				FillFormat FillFormat = shape.getDocument().getThemes().getFmtScheme().getFillFormats().get(fillRefIndex - 1);
				setFillFormat(FillFormat.clone());
				if (FillFormat.getFillType().getEnumValue() == FillType.FillSolid.getEnumValue())
				{
					getFillFormat().setColor(shape.getShapeStyleReferences().get(1).getStyleRefColor().clone());
					getFillFormat().setTransparency(shape.getShapeStyleReferences().get(1).getStyleRefOpacity());
				}
				else if (FillFormat.getFillType().getEnumValue() == FillType.FillGradient.getEnumValue())
				{
					// Each gradient stop is recolored from the reference color and that stop's
					// transformations.
					for (int i = 0; i < FillFormat.getGradientFill().getGradientStops().getCount(); i++)
					{
						RefSupport<Long> tempRef_opacity7 = new RefSupport<Long>(opacity);
						getFillFormat().getGradientFill().getGradientStops().get(i).setColor(styleColorTransform(FillFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), shape.getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity7).clone());
                        opacity = tempRef_opacity7.getValue();
						opacity = 0xFFFFFFFFL;
					}
				}
				else if (FillFormat.getFillType().getEnumValue() == FillType.FillPatterned.getEnumValue())
				{
					// Patterned fill transformations are split by the fgClr or bgClr prefix.
					ListSupport<DictionaryEntrySupport> fgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
					ListSupport<DictionaryEntrySupport> bgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);

					if (FillFormat.getFillSchemeColorTransforms().getCount() > 0)
					{
						for (int k = 0;k < FillFormat.getFillSchemeColorTransforms().getCount();k++)
						{
							if (startsWithExt(FillFormat.getFillSchemeColorTransforms().get(k).getKey().toString(), "fgClr"))
							{
								fgClrTransform.add(FillFormat.getFillSchemeColorTransforms().get(k));
							}
							if (startsWithExt(FillFormat.getFillSchemeColorTransforms().get(k).getKey().toString(), "bgClr"))
							{
								bgClrTransform.add(FillFormat.getFillSchemeColorTransforms().get(k));
							}
						}
					}
					RefSupport<Long> tempRef_opacity8 = new RefSupport<Long>(opacity);
					getFillFormat().setForeColor(styleColorTransform(fgClrTransform, shape.getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity8).clone());
                    opacity = tempRef_opacity8.getValue();
					opacity = 0xFFFFFFFFL;
					RefSupport<Long> tempRef_opacity9 = new RefSupport<Long>(opacity);
					getFillFormat().setColor(styleColorTransform(bgClrTransform, shape.getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity9).clone());
                    opacity = tempRef_opacity9.getValue();
					opacity = 0xFFFFFFFFL;
				}
				setIsFillStyleInline(true);
			}
		}
		// The line is cloned directly only when the source marks it inline.
		if (shape.getIsLineStyleInline() && shape.getLineFormat() != null)
		{
			setLineFormat(shape.getLineFormat().clone());
			setIsLineStyleInline(true);
		}
		else if (docHasThemes && shape.getShapeStyleReferences() != null && shape.getShapeStyleReferences().getCount() > 0)
		{
			// Line reference from entry 0, 1-based, with the bounds checked against this shape's
			// theme line count.
			final int lineRefIndex = shape.getShapeStyleReferences().get(0).getStyleRefIndex();
			if (lineRefIndex > 0 && getDocument().getThemes().getFmtScheme().getLnStyleScheme().getCount() > lineRefIndex)
			{
				long opacity = 0xFFFFFFFFL;
				LineFormat lineFormat = shape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1);
				setLineFormat(shape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1).clone());
				if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Solid.getEnumValue())
				{
					getLineFormat().setColor(shape.getShapeStyleReferences().get(0).getStyleRefColor().clone());
					getLineFormat().setTransparency(shape.getShapeStyleReferences().get(0).getStyleRefOpacity());
				}
				else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Gradient.getEnumValue())
				{
					// Line gradient stops are recolored one at a time.
					for (int i = 0; i < lineFormat.getGradientFill().getGradientStops().getCount(); i++)
					{
						RefSupport<Long> tempRef_opacity10 = new RefSupport<Long>(opacity);
						getLineFormat().getGradientFill().getGradientStops().get(i).setColor(styleColorTransform(lineFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), shape.getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity10).clone());
                        opacity = tempRef_opacity10.getValue();
						opacity = 0xFFFFFFFFL;
					}
				}
				else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Patterned.getEnumValue())
				{
					// Patterned line transformations are split by prefix.
					ListSupport<DictionaryEntrySupport> fgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
					ListSupport<DictionaryEntrySupport> bgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);

					if (lineFormat.getLineSchemeColorTransforms().getCount() > 0)
					{
						for (int k = 0;k < lineFormat.getLineSchemeColorTransforms().getCount();k++)
						{
							if (startsWithExt(lineFormat.getLineSchemeColorTransforms().get(k).getKey().toString(), "fgClr"))
							{
								fgClrTransform.add(lineFormat.getLineSchemeColorTransforms().get(k));
							}
							if (startsWithExt(lineFormat.getLineSchemeColorTransforms().get(k).getKey().toString(), "bgClr"))
							{
								bgClrTransform.add(lineFormat.getLineSchemeColorTransforms().get(k));
							}
						}
					}
					RefSupport<Long> tempRef_opacity11 = new RefSupport<Long>(opacity);
					getLineFormat().setForeColor(styleColorTransform(fgClrTransform, shape.getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity11).clone());
                    opacity = tempRef_opacity11.getValue();
					opacity = 0xFFFFFFFFL;
					RefSupport<Long> tempRef_opacity12 = new RefSupport<Long>(opacity);
					getLineFormat().setColor(styleColorTransform(bgClrTransform, shape.getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity12).clone());
                    opacity = tempRef_opacity12.getValue();
					opacity = 0xFFFFFFFFL;
				}
				setIsLineStyleInline(true);
			}
		}
		// The effect list is rebuilt with the same selection rules as the ChildShape overload.
		if (shape.getEffectList() != null)
		{
			ListSupport<EffectFormat> effectList = new ListSupport<EffectFormat>(EffectFormat.class);

			for (int i = 0; i < shape.getEffectList().getCount(); i++)
			{
				EffectFormat effectFormat = new EffectFormat(this);
				if (shape.getEffectList().get(i).getIsEffectListItem())
				{
					if (shape.getEffectList().get(i).getIsShadowEffect() && shape.getEffectList().get(i).getShadowFormat() != null)
					{
						effectFormat.setShadowFormat(shape.getEffectList().get(i).getShadowFormat().clone());
						effectFormat.setIsShadowEffect(true);
					}
					else if (shape.getEffectList().get(i).getIsGlowEffect() && shape.getEffectList().get(i).getGlowFormat() != null)
					{
						effectFormat.setGlowFormat(shape.getEffectList().get(i).getGlowFormat().clone());
						effectFormat.setIsGlowEffect(true);
					}
					else if (shape.getEffectList().get(i).getIsReflection() && shape.getEffectList().get(i).getReflectionFormat() != null)
					{
						effectFormat.setReflectionFormat(shape.getEffectList().get(i).getReflectionFormat().clone());
						effectFormat.setIsReflection(true);
					}
					else if (shape.getEffectList().get(i).getIsSoftEdge())
					{
						effectFormat.setNoSoftEdges(shape.getEffectList().get(i).getNoSoftEdges());
						effectFormat.setSoftEdgeRadius(shape.getEffectList().get(i).getSoftEdgeRadius());
					}
					effectList.add(effectFormat);
					effectFormat.setIsEffectListItem(true);
				}
				else if ((shape.getEffectList().get(i).getIsShapeProperties() || shape.getEffectList().get(i).getIsSceneProperties()) && shape.getEffectList().get(i).getThreeDFormat() != null)
				{
					effectFormat.setThreeDFormat(shape.getEffectList().get(i).getThreeDFormat().clone());
					effectFormat.setIsSceneProperties(shape.getEffectList().get(i).getIsSceneProperties());
					effectFormat.setIsShapeProperties(shape.getEffectList().get(i).getIsShapeProperties());
					effectList.add(effectFormat);
				}
			}
			setIsEffectStyleInline(true);
			getEffectList().clear();
			setEffectList(effectList);
		}
	}

	/**
	 * Walks up the owner chain until it reaches a GroupShape. The loop has no other stop, so the
	 * shape must have a GroupShape somewhere above it.
	 */
	GroupShape getOwnerGroupShape() throws Exception
	{
		Entity body = getOwner();
		while (!(body instanceof GroupShape))
		{
			body = body.getOwner();
		}
		// The loop has already ensured the type, so this conversion gives back the found group.
		GroupShape groupShape = ObjectSupport.instanceOf(body, GroupShape.class);
		return groupShape;
	}

	/**
	 * Works in the other direction: this shape's fill, line and effect formats are resolved and
	 * written onto the given Shape. Theme indexes are checked against this shape's document, and
	 * the theme formats are read from the target shape's document.
	 */
	void cloneChildShapeFormatToShape(Shape shape) throws Exception
	{
		final boolean docHasThemes = (getDocument() != null) && getDocument().getDocHasThemes();

		// Cloned directly when this shape's fill is inline, or when it is a 2007 shape with a
		// non-default fill.
		if (getFillFormat() != null && (getIsFillStyleInline() || (getIs2007Shape() && !getFillFormat().getIsDefaultFill())))
		{
			shape.setFillFormat(getFillFormat().clone());

			shape.setIsFillStyleInline(true);
		}
		else if (docHasThemes && getShapeStyleReferences() != null && getShapeStyleReferences().getCount() > 0)
		{
			// Fill reference from entry 1 of this shape's style references.
			final int fillRefIndex = getShapeStyleReferences().get(1).getStyleRefIndex();
			if (fillRefIndex > 0 && getDocument().getThemes().getFmtScheme().getFillFormats().getCount() > fillRefIndex)
			{
				long opacity = 0xFFFFFFFFL;
				FillFormat FillFormat = shape.getDocument().getThemes().getFmtScheme().getFillFormats().get(fillRefIndex - 1);
				shape.setFillFormat(FillFormat.clone());
				if (FillFormat.getFillType().getEnumValue() == FillType.FillSolid.getEnumValue())
				{
					shape.getFillFormat().setColor(getShapeStyleReferences().get(1).getStyleRefColor().clone());
					shape.getFillFormat().setTransparency(getShapeStyleReferences().get(1).getStyleRefOpacity());
				}
				else if (FillFormat.getFillType().getEnumValue() == FillType.FillGradient.getEnumValue())
				{
					// Target gradient stops are recolored from this shape's fill reference color.
					for (int i = 0; i < FillFormat.getGradientFill().getGradientStops().getCount(); i++)
					{
						RefSupport<Long> tempRef_opacity17 = new RefSupport<Long>(opacity);
						shape.getFillFormat().getGradientFill().getGradientStops().get(i).setColor(styleColorTransform(FillFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity17).clone());
                        opacity = tempRef_opacity17.getValue();
						opacity = 0xFFFFFFFFL;
					}
				}
				else if (FillFormat.getFillType().getEnumValue() == FillType.FillPatterned.getEnumValue())
				{
					// Patterned fill transformations are split by prefix before recoloring the
					// target.
					ListSupport<DictionaryEntrySupport> fgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
					ListSupport<DictionaryEntrySupport> bgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);

					if (FillFormat.getFillSchemeColorTransforms().getCount() > 0)
					{
						for (int k = 0;k < FillFormat.getFillSchemeColorTransforms().getCount();k++)
						{
							if (startsWithExt(FillFormat.getFillSchemeColorTransforms().get(k).getKey().toString(), "fgClr"))
							{
								fgClrTransform.add(FillFormat.getFillSchemeColorTransforms().get(k));
							}
							if (startsWithExt(FillFormat.getFillSchemeColorTransforms().get(k).getKey().toString(), "bgClr"))
							{
								bgClrTransform.add(FillFormat.getFillSchemeColorTransforms().get(k));
							}
						}
					}
					RefSupport<Long> tempRef_opacity18 = new RefSupport<Long>(opacity);
					shape.getFillFormat().setForeColor(styleColorTransform(fgClrTransform, getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity18).clone());
                    opacity = tempRef_opacity18.getValue();
					opacity = 0xFFFFFFFFL;
					RefSupport<Long> tempRef_opacity19 = new RefSupport<Long>(opacity);
					shape.getFillFormat().setColor(styleColorTransform(bgClrTransform, getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity19).clone());
                    opacity = tempRef_opacity19.getValue();
					opacity = 0xFFFFFFFFL;
				}
				shape.setIsFillStyleInline(true);
			}
		}

		// Copied directly only when this shape's line is marked inline.
		if (getIsLineStyleInline() && getLineFormat() != null)
		{
			shape.setLineFormat(getLineFormat().clone());
			shape.setIsLineStyleInline(true);
		}
		else if (docHasThemes && getShapeStyleReferences() != null && getShapeStyleReferences().getCount() > 0)
		{
			// Line reference from entry 0 of this shape's style references.
			final int lineRefIndex = getShapeStyleReferences().get(0).getStyleRefIndex();
			if (lineRefIndex > 0 && getDocument().getThemes().getFmtScheme().getLnStyleScheme().getCount() > lineRefIndex)
			{
				long opacity = 0xFFFFFFFFL;
				LineFormat lineFormat = shape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1);
				shape.setLineFormat(shape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1).clone());
				if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Solid.getEnumValue())
				{
					shape.getLineFormat().setColor(getShapeStyleReferences().get(0).getStyleRefColor().clone());
					shape.getLineFormat().setTransparency(getShapeStyleReferences().get(0).getStyleRefOpacity());
				}
				else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Gradient.getEnumValue())
				{
					// Target line gradient stops are recolored from this shape's line reference
					// color.
					for (int i = 0; i < lineFormat.getGradientFill().getGradientStops().getCount(); i++)
					{
						RefSupport<Long> tempRef_opacity20 = new RefSupport<Long>(opacity);
						shape.getLineFormat().getGradientFill().getGradientStops().get(i).setColor(styleColorTransform(lineFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity20).clone());
                        opacity = tempRef_opacity20.getValue();
						opacity = 0xFFFFFFFFL;
					}
				}
				else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Patterned.getEnumValue())
				{
					// Patterned line transformations are split by prefix.
					ListSupport<DictionaryEntrySupport> fgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
					ListSupport<DictionaryEntrySupport> bgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);

					if (lineFormat.getLineSchemeColorTransforms().getCount() > 0)
					{
						for (int k = 0;k < lineFormat.getLineSchemeColorTransforms().getCount();k++)
						{
							if (startsWithExt(lineFormat.getLineSchemeColorTransforms().get(k).getKey().toString(), "fgClr"))
							{
								fgClrTransform.add(lineFormat.getLineSchemeColorTransforms().get(k));
							}
							if (startsWithExt(lineFormat.getLineSchemeColorTransforms().get(k).getKey().toString(), "bgClr"))
							{
								bgClrTransform.add(lineFormat.getLineSchemeColorTransforms().get(k));
							}
						}
					}
					RefSupport<Long> tempRef_opacity21 = new RefSupport<Long>(opacity);
					shape.getLineFormat().setForeColor(styleColorTransform(fgClrTransform, getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity21).clone());
                    opacity = tempRef_opacity21.getValue();
					opacity = 0xFFFFFFFFL;
					RefSupport<Long> tempRef_opacity22 = new RefSupport<Long>(opacity);
					shape.getLineFormat().setColor(styleColorTransform(bgClrTransform, getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity22).clone());
                    opacity = tempRef_opacity22.getValue();
					opacity = 0xFFFFFFFFL;
				}
				shape.setIsLineStyleInline(true);
			}
		}
		// Effects are rebuilt from this shape's list and installed on the target. The new
		// EffectFormat objects are still created with this shape as owner.
		if (getEffectList() != null)
		{
			ListSupport<EffectFormat> effectList = new ListSupport<EffectFormat>(EffectFormat.class);

			for (int i = 0; i < getEffectList().getCount(); i++)
			{
				EffectFormat effectFormat = new EffectFormat(this);
				if (getEffectList().get(i).getIsEffectListItem())
				{
					if (getEffectList().get(i).getIsShadowEffect() && getEffectList().get(i).getShadowFormat() != null)
					{
						effectFormat.setShadowFormat(getEffectList().get(i).getShadowFormat().clone());
						effectFormat.setIsShadowEffect(true);
					}
					else if (getEffectList().get(i).getIsGlowEffect() && getEffectList().get(i).getGlowFormat() != null)
					{
						effectFormat.setGlowFormat(getEffectList().get(i).getGlowFormat().clone());
						effectFormat.setIsGlowEffect(true);
					}
					else if (getEffectList().get(i).getIsReflection() && getEffectList().get(i).getReflectionFormat() != null)
					{
						effectFormat.setReflectionFormat(getEffectList().get(i).getReflectionFormat().clone());
						effectFormat.setIsReflection(true);
					}
					else if (getEffectList().get(i).getIsSoftEdge())
					{
						effectFormat.setNoSoftEdges(getEffectList().get(i).getNoSoftEdges());
						effectFormat.setSoftEdgeRadius(getEffectList().get(i).getSoftEdgeRadius());
					}
					effectList.add(effectFormat);
					effectFormat.setIsEffectListItem(true);
				}
				else if ((getEffectList().get(i).getIsShapeProperties() || getEffectList().get(i).getIsSceneProperties()) && getEffectList().get(i).getThreeDFormat() != null)
				{
					effectFormat.setThreeDFormat(getEffectList().get(i).getThreeDFormat().clone());
					effectFormat.setIsSceneProperties(getEffectList().get(i).getIsSceneProperties());
					effectFormat.setIsShapeProperties(getEffectList().get(i).getIsShapeProperties());
					effectList.add(effectFormat);
				}
			}
			// The target's effects are marked inline, and its old list is cleared before being
			// replaced.
			shape.setIsEffectStyleInline(true);
			shape.getEffectList().clear();
			shape.setEffectList(effectList);
		}
	}

	/**
	 * Prefix test used to sort pattern transformations into foreground and background lists,
	 * delegating to StringSupport.startsWith.
	 */
	boolean startsWithExt(String strValue, String pattern) throws Exception
	{
		return StringSupport.startsWith(strValue, pattern);
	}

	/* Applies the scheme color transformations to the theme color; alpha transformations update the opacity. */
	ColorSupport styleColorTransform(ListSupport<DictionaryEntrySupport> fillTransformation, ColorSupport themeColor, RefSupport<Long> opacity) throws Exception
	{
		// Set after a known color transformation has run. While set, alphaOff entries are skipped;
		// an alpha or alphaMod entry clears it again.
		boolean ignoreAlphaOff = false;
		for (Object itemObj : fillTransformation)
		{
			DictionaryEntrySupport item = (DictionaryEntrySupport)itemObj;
			/* Pattern transformations are prefixed with fgClr or bgClr, which is stripped here. */
			String cr = "";
			// Removes the five-character prefix, so for example "fgClrlumMod" becomes "lumMod".
			if (StringSupport.startsWith(item.getKey().toString(), "fgClr") || StringSupport.startsWith(item.getKey().toString(), "bgClr"))
			{
				cr = item.getKey().toString().substring(5);
			}
			else
			{
				cr = item.getKey().toString();
			}
			// Switching on a null String throws, so null is mapped to a placeholder label that
			// matches no case.
			switch ((cr == null) ? "string_null_value" : cr)
			{
				case "alpha":/*Specifies the alpha (opacity or transparency) value for the color.*/
				{
					String alpha = item.getValue().toString();
					ignoreAlphaOff = false;
					if (!StringSupport.isNullOrEmpty(alpha))
					{
						double percent = getPercentage(alpha);
						// Opacity is scaled so that 100% is 65536. For example, "50%" or "50000"
						// gives 50, and 50 * 65536 / 100 = 32768; results above 65536 are clamped.
						opacity.setValue((long)(percent * 65536/100)&0xFFFFFFFFL);
						if (opacity.getValue() > 65536)
							opacity.setValue(65536L);
					}
					break;
				}
				case "alphaMod":/*Specifies that a color's alpha value should be modulated by the given percentage.*/
				{
					String alphaMod = item.getValue().toString();
					ignoreAlphaOff = false;
					if (!StringSupport.isNullOrEmpty(alphaMod))
					{
						double percent = getPercentage(alphaMod);
						// Modulates the current opacity, treating the sentinel as fully opaque
						// (65536). For example, the sentinel with 50% gives 32768, and another 50%
						// gives 16384.
						opacity.setValue((long)(((opacity.getValue() == 0xFFFFFFFFL) ? 65536 : opacity.getValue()) * (percent / 100))&0xFFFFFFFFL);
						if (opacity.getValue() > 65536)
							opacity.setValue(65536L);
					}
					break;
				}
				case "alphaOff":/*Specifies a fixed alpha value that is added to the current alpha value.*/
				{
					if (ignoreAlphaOff)
						break;
					String alphaOff = item.getValue().toString();
					if (!StringSupport.isNullOrEmpty(alphaOff))
					{
						double percent = getPercentage(alphaOff);
						// Adds a rounded offset to the current opacity, treating the sentinel as
						// 0. For example, 32768 with "25000" (25%) adds 16384 and gives 49152.
						opacity.setValue((long)(((opacity.getValue() == 0xFFFFFFFFL) ? 0 : opacity.getValue()) + MathSupport.round((percent * 65536) / 100))&0xFFFFFFFFL);
						if (opacity.getValue() > 65536)
						{
							opacity.setValue(65536L);
						}
					}
					break;
				}
				default:
				{
					String value = item.getValue().toString();
					if (StringSupport.isNullOrEmpty(value) && (ObjectSupport.equals(item.getKey().toString(), "comp")
							|| ObjectSupport.equals(item.getKey().toString(), "gamma")
							|| ObjectSupport.equals(item.getKey().toString(), "gray")
							|| ObjectSupport.equals(item.getKey().toString(), "invGamma")
							|| ObjectSupport.equals(item.getKey().toString(), "inv")))
					{
						value = "";
					}
					// colorTransform runs only for a non-empty value. Its result records whether
					// the key was a known color transformation.
					if (!StringSupport.isNullOrEmpty(value))
					{
						RefSupport<ColorSupport> tempRef_themeColor = new RefSupport<ColorSupport>(themeColor);
						ignoreAlphaOff = colorTransform(cr, value, tempRef_themeColor);
						themeColor = tempRef_themeColor.getValue();
					}
					// After a known color transformation, opacity goes back to the sentinel, so
					// any alpha changes before it are dropped.
					if (ignoreAlphaOff)
						opacity.setValue(0xFFFFFFFFL);
					break;
				}
			}
		}
		// The input color is passed by value, so the caller receives the transformed color only
		// through this return.
		return themeColor;
	}

	/**
	 * Converts a DrawingML percentage string to a plain percent: "75%" gives 75, and an unsuffixed
	 * "75000" (thousandths of a percent) also gives 75. Parsing uses the invariant culture.
	 */
	private double getPercentage(String opacity) throws Exception
	{
		double percent = 0.0;
		OutSupport<Double> tempOut_percent = new OutSupport<Double>(Double.class);
		if (opacity.endsWith("%"))
		{
			/* Removing % from end of the string for double conversion is done below. */
			DoubleSupport.tryParse(StringSupport.replace(opacity, "%", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempOut_percent);
            percent = tempOut_percent.getValue();
		}
		else
		{
			DoubleSupport.tryParse(opacity, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempOut_percent);
            percent = tempOut_percent.getValue();
			/* Values without a percent sign are given in thousandths of a percent (e.g. 50000 for 50%). */
			percent /= 1000f;
		}
		return percent;
	}

	/* Applies a single color transformation; returns false if the transformation is not a known color transformation. */
	private boolean colorTransform(String cr, String value, RefSupport<ColorSupport> color) throws Exception
	{
		// With no default case, an unrecognized key leaves check false and the color unchanged.
		boolean check = false;
		double percent = 0.0;
		switch ((cr == null) ? "string_null_value" : cr)
		{
			case "comp":
				// The parameterless transformations (comp, gamma, gray, invGamma, inv) ignore the
				// value and replace the color with the WordColor result.
				color.setValue(WordColor.complementColor(color.getValue().clone()).clone());
			check = true;
			break;
			case "gamma":
				color.setValue(WordColor.gammaColor(color.getValue().clone()).clone());
			check = true;
			break;
			case "gray":
				color.setValue(WordColor.grayColor(color.getValue().clone()).clone());
			check = true;
			break;
			case "invGamma":
				color.setValue(WordColor.inverseGammaColor(color.getValue().clone()).clone());
			check = true;
			break;
			case "inv":
				color.setValue(WordColor.inverseColor(color.getValue().clone()).clone());
			check = true;
			break;
			case "tint":
			{
				String tint = value;
				if (!StringSupport.isNullOrEmpty(tint))
				{
					percent = this.getPercentage(tint);
					// Tint and shade divide the percent by 100 to get a fraction: "40000" gives
					// 40, then 0.4.
					color.setValue(WordColor.convertColorByTint(color.getValue().clone(), percent / 100).clone());
				}
			}
			check = true;
			break;
			case "shade":
			{
				String shade = value;
				if (!StringSupport.isNullOrEmpty(shade))
				{
					percent = this.getPercentage(shade);
					color.setValue(WordColor.convertColorByShade(color.getValue().clone(), percent / 100).clone());
				}
			}
			check = true;
			break;
			case "lumOff":
			{
				String OLumOff = value;
				if (OLumOff != null)
				{
					percent = this.getPercentage(OLumOff);
					// Luminance, saturation and the related transformations pass the percent on a
					// 0 to 100 scale and update the color in place through the RefSupport.
					WordColor.convertbyLumOffset(color, percent);
				}
			}
			check = true;
			break;
			case "lumMod":
			{
				String OLumMod = value;
				if (!StringSupport.isNullOrEmpty(OLumMod))
				{
					percent = this.getPercentage(OLumMod);
					WordColor.convertbyLumMod(color, percent);
				}
			}
			check = true;
			break;
			case "lum":
			{
				String OLum = value;
				if (!StringSupport.isNullOrEmpty(OLum))
				{
					percent = this.getPercentage(OLum);
					WordColor.convertbyLum(color, percent);
				}
			}
			check = true;
			break;
			case "satOff":
			{
				String OSatOff = value;
				if (!StringSupport.isNullOrEmpty(OSatOff))
				{
					percent = this.getPercentage(OSatOff);
					WordColor.convertbySatOffset(color, percent);
				}
			}
			check = true;
			break;
			case "satMod":
			{
				String OSatMod = value;
				if (!StringSupport.isNullOrEmpty(OSatMod))
				{
					percent = this.getPercentage(OSatMod);
					WordColor.convertbySatMod(color, percent);
				}
			}
			check = true;
			break;
			case "sat":
			{
				String OSat = value;
				if (!StringSupport.isNullOrEmpty(OSat))
				{
					percent = this.getPercentage(OSat);
					WordColor.convertbySat(color, percent);
				}
			}
			check = true;
			break;
			case "hueOff":
			{
				String OHueOff = value;
				if (!StringSupport.isNullOrEmpty(OHueOff))
				{
					OutSupport<Double> tempOut_percent2 = new OutSupport<Double>(Double.class);
					// Hue offsets are parsed raw and divided by 60000 because DrawingML angles are
					// in 60000ths of a degree; "5400000" gives 90.
					DoubleSupport.tryParse(OHueOff, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempOut_percent2);
                    percent = tempOut_percent2.getValue();
					percent /= 60000;
					WordColor.convertbyHueOffset(color, percent);
				}
			}
			check = true;
			break;
			case "hueMod":
			{
				String OHueMod = value;
				if (!StringSupport.isNullOrEmpty(OHueMod))
				{
					percent = this.getPercentage(OHueMod);
					// hueMod is passed as a fraction: "50000" gives 50, then 0.5.
					percent /= 100;
					WordColor.convertbyHueMod(color, percent);
				}
			}
			check = true;
			break;
			case "hue":
			{
				String OHue = value;
				if (!StringSupport.isNullOrEmpty(OHue))
				{
					OutSupport<Double> tempOut_percent3 = new OutSupport<Double>(Double.class);
					// An absolute hue is converted from 60000ths of a degree the same way as
					// hueOff.
					DoubleSupport.tryParse(OHue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempOut_percent3);
                    percent = tempOut_percent3.getValue();
					percent /= 60000;
					WordColor.convertbyHue(color, percent);
				}
			}
			check = true;
			break;
			case "blue":
			{
				String blue = value;
				if (!StringSupport.isNullOrEmpty(blue))
				{
					percent = this.getPercentage(blue);

					// Absolute blue: the percent becomes a fraction, goes through the linear-RGB
					// conversion, is scaled to 0 to 255, rounded, and replaces only the B channel.
					byte tmpvalue = (byte) MathSupport.round(255 * WordColor.convertsLinearRGBtoRGB(percent/100));
					color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(color.getValue().getA()), Byte.toUnsignedInt(color.getValue().getR()), Byte.toUnsignedInt(color.getValue().getG()), Byte.toUnsignedInt(tmpvalue)).clone());
				}
			}
			check = true;
			break;
			case "blueMod":
			{
				String blueMod = value;
				if (!StringSupport.isNullOrEmpty(blueMod))
				{
					percent = this.getPercentage(blueMod);

					// blueMod and blueOff hand the current B byte and the percent to WordColor and
					// keep A, R and G unchanged.
					color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(color.getValue().getA()), Byte.toUnsignedInt(color.getValue().getR()), Byte.toUnsignedInt(color.getValue().getG()), Byte.toUnsignedInt(WordColor.convertbyModulation(color.getValue().getB(), percent))).clone());
				}
			}
			check = true;
			break;
			case "blueOff":
			{
				String blueOff = value;
				if (!StringSupport.isNullOrEmpty(blueOff))
				{
					percent = this.getPercentage(blueOff);

					color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(color.getValue().getA()), Byte.toUnsignedInt(color.getValue().getR()), Byte.toUnsignedInt(color.getValue().getG()), Byte.toUnsignedInt(WordColor.convertbyOffset(color.getValue().getB(), percent))).clone());
				}
			}
			check = true;
			break;
			case "green":
			{
				String green = value;
				if (!StringSupport.isNullOrEmpty(green))
				{
					percent = this.getPercentage(green);

					// Absolute green follows the same linear-RGB conversion as blue and replaces
					// only the G channel.
					byte tmpvalue = (byte) MathSupport.round(255 * WordColor.convertsLinearRGBtoRGB(percent/100));
					color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(color.getValue().getA()), Byte.toUnsignedInt(color.getValue().getR()), Byte.toUnsignedInt(tmpvalue), Byte.toUnsignedInt(color.getValue().getB())).clone());
				}
			}
			check = true;
			break;
			case "greenMod":
			{
				String greenMod = value;
				if (!StringSupport.isNullOrEmpty(greenMod))
				{
					percent = this.getPercentage(greenMod);

					// greenMod and greenOff change only the G channel.
					color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(color.getValue().getA()), Byte.toUnsignedInt(color.getValue().getR()), Byte.toUnsignedInt(WordColor.convertbyModulation(color.getValue().getG(), percent)), Byte.toUnsignedInt(color.getValue().getB())).clone());
				}
			}
			check = true;
			break;
			case "greenOff":
			{
				String greenOff = value;
				if (!StringSupport.isNullOrEmpty(greenOff))
				{
					percent = this.getPercentage(greenOff);

					color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(color.getValue().getA()), Byte.toUnsignedInt(color.getValue().getR()), Byte.toUnsignedInt(WordColor.convertbyOffset(color.getValue().getG(), percent)), Byte.toUnsignedInt(color.getValue().getB())).clone());
				}
			}
			check = true;
			break;
			case "red":
			{
				String red = value;
				if (!StringSupport.isNullOrEmpty(red))
				{
					percent = this.getPercentage(red);

					// Absolute red follows the same linear-RGB conversion and replaces only the R
					// channel.
					byte tmpvalue = (byte) MathSupport.round(255 * WordColor.convertsLinearRGBtoRGB(percent/100));
					color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(color.getValue().getA()), Byte.toUnsignedInt(tmpvalue), Byte.toUnsignedInt(color.getValue().getG()), Byte.toUnsignedInt(color.getValue().getB())).clone());
				}
			}
			check = true;
			break;
			case "redMod":
			{
				String redMod = value;
				if (!StringSupport.isNullOrEmpty(redMod))
				{
					percent = this.getPercentage(redMod);

					// redMod and redOff change only the R channel.
					color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(color.getValue().getA()), Byte.toUnsignedInt(WordColor.convertbyModulation(color.getValue().getR(), percent)), Byte.toUnsignedInt(color.getValue().getG()), Byte.toUnsignedInt(color.getValue().getB())).clone());
				}
			}
			check = true;
			break;
			case "redOff":
			{
				String redOff = value;
				if (!StringSupport.isNullOrEmpty(redOff))
				{
					percent = this.getPercentage(redOff);

					color.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(color.getValue().getA()), Byte.toUnsignedInt(WordColor.convertbyOffset(color.getValue().getR(), percent)), Byte.toUnsignedInt(color.getValue().getG()), Byte.toUnsignedInt(color.getValue().getB())).clone());
				}
			}
			check = true;
			break;
		}
		return check;
	}

	@Override
	void close() throws Exception
	{
		// Releases owned objects and clears each field to null, so a later lazy getter would build
		// a new object instead of returning a closed one.
		if (m_textBody != null)
		{
			m_textBody.close();
			m_textBody = null;
		}
		if (m_fillFormat != null)
		{
			m_fillFormat.close();
			m_fillFormat = null;
		}
		if (m_lineFormat != null)
		{
			m_lineFormat.close();
			m_lineFormat = null;
		}
		if (m_effectList != null)
		{
			// Each effect is closed before the list is cleared and dropped.
			for (Object effectObj : m_effectList)
			{
				EffectFormat effectFormat = (EffectFormat) effectObj;
				effectFormat.close();
			}
			m_effectList.clear();
			m_effectList = null;
		}
		if (m_styleProps != null)
		{
			m_styleProps.clear();
			m_styleProps = null;
		}
		if (m_docx2007Props != null)
		{
			// Every DOCX property stream is closed before the map is cleared.
			for (Object streamObj : m_docx2007Props.getValues())
			{
				StreamSupport stream = (StreamSupport) streamObj;
				stream.close();
			}
			m_docx2007Props.clear();
			m_docx2007Props = null;
		}
		if (m_relations != null)
		{
			m_relations.clear();
			m_relations = null;
		}
		if (m_imageRelations != null)
		{
			// Every image record in the relation map is closed before the map is cleared.
			for (Object imageRecordObj : m_imageRelations.getValues())
			{
				ImageRecord imageRecord = (ImageRecord) imageRecordObj;
				imageRecord.close();
			}
			m_imageRelations.clear();
			m_imageRelations = null;
		}
		if (m_shapeStyleItems != null)
		{
			m_shapeStyleItems.clear();
			m_shapeStyleItems = null;
		}
		if (m_shapeGuide != null)
		{
			m_shapeGuide.clear();
			m_shapeGuide = null;
		}
		// The base close runs last, after this class's own resources are released.
		super.close();
	}

}
