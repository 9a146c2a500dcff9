/*
 * Models a drawn shape in a Word document: it holds the shape's type, rotation, adjustments,
 * lazily created fill, line, text frame and text body, and packs yes/no settings into bits of the
 * flag bytes m_bFlags and m_bFlags1. The constructors give every shape a white solid fill, a black
 * single line, column and paragraph origins and in-front-of-text wrapping. attachToDocument and
 * detach add the shape to and remove it from the document's auto-shape and floating-item
 * collections. cloneImpl copies the text body, formats and stored package properties into a new
 * shape, and cloneShapeFormat turns theme-referenced fill and line styles into inline formats
 * using styleColorTransform, colorTransform and getPercentage.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.Iterator;

/** 
 Represents an auto shape/text box/line present in Word document. 
*/
public class Shape extends ShapeBase implements IEntity
{

	/**
	 * Starts as the type whose enum value is 0; the public constructor replaces it with the
	 * caller's type.
	 */
	private AutoShapeType m_AutoShapeType = AutoShapeType.valueOf(0);
	/** 
	 Body of the Shape.
	*/
	private WTextBody m_TextBody;
	/** 
	 Position of the shape.
	*/
	private ShapePosition m_shapePosition =ShapePosition.Static;
	
	/** 
	 Fill Format of the Shape.
	*/
	private FillFormat m_FillFormat;
	/** 
	 Line Format of the Shape.
	*/
	private LineFormat m_LineFormat;
	
	/** 
	 Styles property of Shape.
	*/
	ListSupport<String> m_styleProps;
	/** 
	 Holds the shape type id.
	*/
	public String ShapeTypeID;
	/** 
	 Relations of Shape.
	*/
	private DictionarySupport<String, DictionaryEntrySupport> m_relations;
	/** 
	 Hold TextFrame that manages flow of text within a document.
	*/
	private TextFrame m_TextFrame;
	/** 
	 Property that helps to hold complex shape.
	*/
	private String m_Adjustments;
	/** 
	 PERCENTAGE that round corner are made with respect the shape size.
	*/
	private double m_arcSize;
	/** 
	 Holds color of Font ref element under style tag.
	*/
	private ColorSupport m_fontRefColor = ColorSupport.Empty.clone();
	/** 
	 Holds Rotation of the shape.
	*/
	private float m_rotation;
	/** 
	 0 - Flag holds whether the shape we use in this document is a 2007 or not
	 1 - checks whether the shape is HR shape or not
	 2 - holds whether the HR shape uses the standard color
	 3 - Saves whether the shape has NOSHAD shape or not
	 4 - Holds flip Horizontal attribute.
	 5 - Holds flip vertical attribute.
	 6 - Flag holds, whether the scene properties should be serialized inline or in style.
	 7 - Holds whether shape properties should be saved inline or not.
	*/
	private byte m_bFlags;
	/** 
	 Holds the effect properties of the shape.
	*/
	private ListSupport<EffectFormat> m_effectList;
	/** 
	 List of all Shape style and default attributes.
	*/
	private ListSupport<ShapeStyleReference> m_shapeStyleItems;
	/** 
	 Dictionary of all the 2007 properties of this shape. The Key is the name of the property, the value is the stream containing all the needed data of this property. We are using the properties which will be stored in docx package.
	*/
	DictionarySupport<String, StreamSupport> m_docx2007Props;
	/** 
	 Image relations of the shape.
	*/
	private DictionarySupport<String, ImageRecord> m_imageRelations;
	/**
	 Stores the guide names and their formulas as key value pairs.
	*/
	DictionarySupport<String, String> m_shapeGuide;
	/**
	 * Bit 0 of m_bFlags. Byte.toUnsignedInt widens the signed byte to 0..255 so masks and shifts
	 * are not disturbed by sign extension, e.g. a stored 0x80 reads as 128, not -128.
	 */
	boolean getIs2007Shape() throws Exception {
		return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
	}
	
	/**
	 * Clears bit 0 with mask 0xFE and ORs in the new value, leaving the other seven bits as they
	 * were; like every setter here it returns the value it stored.
	 */
	boolean setIs2007Shape(boolean value) throws Exception {
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & (0xFF & ~0x1)) | (value ? 1 : 0));
		return value;
	}
	
	/**
	 * Bit 2 of m_bFlags, masked with 0x4 and shifted down to 0 or 1.
	 */
	boolean getUseStandardColorHR() throws Exception {
		return ((Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2) != 0;
	}
	
	/**
	 * Clears bit 2 and ORs in the value shifted left by 2; e.g. flags 0x01 with true become 0x05.
	 */
	boolean setUseStandardColorHR(boolean value) throws Exception {
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & (0xFF & ~0x4)) | ((value ? 1 : 0) << 2));
		return value;
	}
	
	/**
	 * Bit 3 of m_bFlags, mask 0x8.
	 */
	boolean getUseNoShadeHR() throws Exception {
		return ((Byte.toUnsignedInt(m_bFlags) & 0x8) >> 3) != 0;
	}
	
	/**
	 * Same read-modify-write pattern as the other flag setters, on bit 3 only.
	 */
	boolean setUseNoShadeHR(boolean value) throws Exception {
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & (0xFF & ~0x8)) | ((value ? 1 : 0) << 3));
		return value;
	}
	
	/** 
	 Gets rotation of the shape.
	*/
	public float getRotation() throws Exception {
		return m_rotation;
	}
	
	/** 
	 Sets rotation of the shape.
	*/
	public float setRotation(float value) throws Exception {
		// Stored as given with no wrapping into 0..360, so compare treats 90 and 450 as different
		// rotations.
		m_rotation = value;
		return value;
	}
	
	/** 
	 Gets ArcSize property
	*/
	double getArcSize() throws Exception {
		return m_arcSize;
	}
	
	/** 
	 Sets ArcSize property
	*/
	double setArcSize(double value) throws Exception {
		// Stored without any range check.
		m_arcSize = value;
		return value;
	}
	
	/** 
	 CHECKS WHETHER THIS SHAPE IS HR SHAPE OR NOT
	*/
	boolean getIsHorizontalRule() throws Exception {
		// Bit 1 of m_bFlags, mask 0x2.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1) != 0;
	}
	
	boolean setIsHorizontalRule(boolean value) throws Exception {
		// Clears bit 1 with mask 0xFD, then ORs in the value shifted left by 1.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & (0xFF & ~0x2)) | ((value ? 1 : 0) << 1));
		return value;
	}
	
	/** 
	 Gets Adjustments.
	*/
	String getAdjustments() throws Exception {
		return m_Adjustments;
	}
	
	/** 
	 Sets Adjustments.
	*/
	String setAdjustments(String value) throws Exception {
		// Kept as an unparsed string; nothing in this class interprets it.
		m_Adjustments = value;
		return value;
	}
	
	/** 
	 Represents the area where text can be drawn and other auto shapes can be positioned inside a Text box.
	*/
	public TextFrame getTextFrame() throws Exception {
		// Created on first access with this shape as owner, so the getter does not return null;
		// the constructor calls it to set top vertical alignment.
		if (m_TextFrame == null)
		{
			m_TextFrame = new TextFrame(this);
		}
		
		return m_TextFrame;
	}
	
	/** 
	 Represents the area where text can be drawn and other auto shapes can be positioned inside a Text box.
	*/
	public TextFrame setTextFrame(TextFrame value) throws Exception {
		// Replaces the frame outright; storing null makes the next getTextFrame build a fresh one.
		m_TextFrame = value;
		return value;
	}
	
	/** 
	 Gets color of Font ref element under style tag.
	*/
	ColorSupport getFontRefColor() throws Exception {
		return m_fontRefColor;
	}
	
	/** 
	 Sets color of Font ref element under style tag.
	*/
	ColorSupport setFontRefColor(ColorSupport value) throws Exception {
		m_fontRefColor = value;
		return value;
	}
	
	/**
	 * Created empty on first use, like the other lazy collections here, so callers can add to it
	 * without a null check.
	 */
	ListSupport<String> getDocxStyleProps() throws Exception {
		if (m_styleProps == null)
		{
			this.m_styleProps = new ListSupport<String>(String.class);
		}
		
		return m_styleProps;
	}
	
	/**
	 * Because this getter always creates the map, cloneImpl reads the field directly to skip
	 * cloning when nothing was ever stored.
	 */
	DictionarySupport<String, StreamSupport> getDocx2007Props() throws Exception {
		if (m_docx2007Props == null)
		{
			this.m_docx2007Props = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
		}
		
		return m_docx2007Props;
	}
	
	/**
	 * Replaces the map; storing null makes the next getter create a new empty one.
	 */
	DictionarySupport<String, StreamSupport> setDocx2007Props(DictionarySupport<String, StreamSupport> value) throws Exception {
		m_docx2007Props = value;
		return value;
	}
	
	/**
	 * Keys are strings and values ImageRecord objects; the map is created empty on demand.
	 */
	DictionarySupport<String, ImageRecord> getImageRelations() throws Exception {
		if (m_imageRelations == null)
		{
			this.m_imageRelations = new DictionarySupport<String, ImageRecord>(String.class, ImageRecord.class);
		}
		
		return m_imageRelations;
	}
	
	/**
	 * Maps guide names to their formula strings; created empty on first access.
	 */
	DictionarySupport<String, String> getShapeGuide() throws Exception {
		if (m_shapeGuide == null)
		{
			m_shapeGuide = new DictionarySupport<String, String>(String.class, String.class);
		}
		
		return m_shapeGuide;
	}
	
	/** 
	 Gets predefined auto shape type
	*/
	public AutoShapeType getAutoShapeType() throws Exception {
		return m_AutoShapeType;
	}
	
	/** 
	 Sets predefined auto shape type
	*/
	public AutoShapeType setAutoShapeType(AutoShapeType value) throws Exception {
		// Changing the type also changes what compare and getAsString produce, since both read its
		// enum value.
		m_AutoShapeType = value;
		return value;
	}
	
	/** 
	 Represents the body of <see cref="T:Evdevex.DocIO.DLS.Shape" />.
	*/
	public WTextBody getTextBody() throws Exception {
		if (m_TextBody == null)
		{
			// Created lazily with the owning document and this shape as owner, so calling
			// getTextBody on a shape without a body creates an empty one as a side effect.
			m_TextBody = new WTextBody(getDocument(), this);
		}
		
		return m_TextBody;
	}
	
	/** 
	 Represents the body of <see cref="T:Evdevex.DocIO.DLS.Shape" />.
	*/
	public WTextBody setTextBody(WTextBody value) throws Exception {
		// Stored as given; unlike cloneImpl, this does not call setOwner on the body.
		m_TextBody = value;
		return value;
	}
	
	/** 
	 Gets line format of the line element of the shape
	*/
	public LineFormat getLineFormat() throws Exception {
		if (m_LineFormat == null)
		{
			// New line formats are owned by this shape; the constructor sets the black single-line
			// defaults through this getter.
			m_LineFormat = new LineFormat(this);
		}
		
		return m_LineFormat;
	}
	
	/** 
	 Sets line format of the line element of the shape
	*/
	public LineFormat setLineFormat(LineFormat value) throws Exception {
		m_LineFormat = value;
		return value;
	}
	
	/** 
	 Gets fill format of the shape.
	*/
	public FillFormat getFillFormat() throws Exception {
		if (m_FillFormat == null)
		{
			// Created with this shape as owner; the constructor then makes it a white solid fill.
			m_FillFormat = new FillFormat(this);
		}
		
		return m_FillFormat;
	}
	
	/** 
	 Sets fill format of the shape.
	*/
	public FillFormat setFillFormat(FillFormat value) throws Exception {
		m_FillFormat = value;
		return value;
	}
	
	/** 
	 Gets members of m_effectList
	*/
	ListSupport<EffectFormat> getEffectList() throws Exception {
		// Created empty on first use; cloneShapeFormat reads through this getter, so a shape with
		// no effects still gets an empty list here.
		if (m_effectList == null)
		{
			this.m_effectList = new ListSupport<EffectFormat>(EffectFormat.class);
		}
		
		return m_effectList;
	}
	
	/** 
	 Sets members of m_effectList
	*/
	ListSupport<EffectFormat> setEffectList(ListSupport<EffectFormat> value) throws Exception {
		// Replaces the list reference; cloneShapeFormat uses this to install a freshly built list
		// on the clone.
		m_effectList = value;
		return value;
	}
	
	/**
	 * Compares the shape type, size, rotation, flips, position, wrapping and fill with those of
	 * the given shape.
	 */
	boolean compare(Shape shape) throws Exception {
		// Enum-typed values are compared through getEnumValue and numeric ones with exact !=, so
		// 1.0 and 1.0000001 count as different; any mismatch returns false before the fill is
		// examined.
		if (getAutoShapeType().getEnumValue() != shape.getAutoShapeType().getEnumValue()
				|| getWidth() != shape.getWidth() || getHeight() != shape.getHeight()
				|| getRotation() != shape.getRotation()
				|| getFlipHorizontal() != shape.getFlipHorizontal() || getFlipVertical() != shape.getFlipVertical()
				|| getHorizontalOrigin().getEnumValue() != shape.getHorizontalOrigin().getEnumValue()
				|| getVerticalOrigin().getEnumValue() != shape.getVerticalOrigin().getEnumValue()
				|| getHorizontalAlignment().getEnumValue() != shape.getHorizontalAlignment().getEnumValue()
				|| getVerticalAlignment().getEnumValue() != shape.getVerticalAlignment().getEnumValue()
				|| getHorizontalPosition() != shape.getHorizontalPosition() || getVerticalPosition() != shape.getVerticalPosition()
				|| getIsBelowText() != shape.getIsBelowText() || getVisible() != shape.getVisible()
				|| !getWrapFormat().compare(shape.getWrapFormat()))
			return false;
		// The fill is compared last and decides the result only when every other value matched.
		return getFillFormat().compare(shape.getFillFormat());
	}

	/**
	 * The values that compare checks, each followed by ';', then the fill and the text body.
	 */
	com.evdevex.javahelper.system.text.StringBuilderSupport getAsString() throws Exception {
		// Builds one key string in which paired flags sit without a separator, e.g. flips true and
		// false give "10;", below-text false with visible true give "01;".
		com.evdevex.javahelper.system.text.StringBuilderSupport shapeString = new com.evdevex.javahelper.system.text.StringBuilderSupport();
		shapeString.append(StringSupport.concat(getAutoShapeType().getEnumValue(), ";", getWidth(), ";", getHeight(), ";",
				getRotation(), ";", getFlipHorizontal() ? "1" : "0", getFlipVertical() ? "1" : "0", ";",
				getHorizontalOrigin().getEnumValue(), ";", getVerticalOrigin().getEnumValue(), ";",
				getHorizontalAlignment().getEnumValue(), ";", getVerticalAlignment().getEnumValue(), ";",
				getHorizontalPosition(), ";", getVerticalPosition(), ";", getIsBelowText() ? "1" : "0",
				getVisible() ? "1" : "0", ";"));
		// Wrap, fill and text-body strings follow the fixed fields, each built by its own
		// getAsString.
		shapeString.append(getWrapFormat().getAsString());
		shapeString.append(getFillFormat().getAsString());
		// getTextBody creates an empty body when none exists, so a text-body part is appended for
		// every shape.
		if (getTextBody() != null)
			shapeString.append(getTextBody().getAsString());
		return shapeString;
	}

	/** 
	 Represents the entity type.
	*/
	@Override
	public EntityType getEntityType() throws Exception {
		
			// Every Shape reports AutoShape, whatever its AutoShapeType.
			return EntityType.AutoShape;
	}
	
	/** 
	 Gets or sets horizontal flip of the shape.
	*/
	public boolean getFlipHorizontal() throws Exception {
		// Bit 4 of m_bFlags, mask 0x10.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x10) >> 4) != 0;
	}
	
	/** 
	 Gets or sets horizontal flip of the shape.
	*/
	public boolean setFlipHorizontal(boolean value) throws Exception {
		// E.g. flags 0x01 with true become (0x01 & 0xEF) | 0x10 = 0x11.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & (0xFF & ~0x10)) | ((value ? 1 : 0) << 4));
		return value;
	}
	
	/** 
	 Gets or sets vertical flip of the shape.
	*/
	public boolean getFlipVertical() throws Exception {
		// Bit 5 of m_bFlags, mask 0x20.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x20) >> 5) != 0;
	}
	
	/** 
	 Gets or sets vertical flip of the shape.
	*/
	public boolean setFlipVertical(boolean value) throws Exception {
		// Clears bit 5 with 0xDF, then ORs in the value shifted left by 5.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & (0xFF & ~0x20)) | ((value ? 1 : 0) << 5));
		return value;
	}
	
	boolean getIsEffectStyleInline() throws Exception {
		// The inline-style flags for effects, lines and fill live in bits 0 to 2 of the second
		// flag byte m_bFlags1, not in m_bFlags; this is bit 0.
		return (Byte.toUnsignedInt(m_bFlags1) & 0x1) != 0;
	}
	
	boolean setIsEffectStyleInline(boolean value) throws Exception {
		// cloneShapeFormat sets this on the clone after rebuilding its effect list.
		m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1) & (0xFF & ~0x1)) | (value ? 1 : 0));
		return value;
	}
	
	boolean getIsLineStyleInline() throws Exception {
		// Bit 1 of m_bFlags1; when set, cloneShapeFormat copies the line format directly instead
		// of resolving it from the theme.
		return ((Byte.toUnsignedInt(m_bFlags1) & 0x2) >> 1) != 0;
	}
	
	boolean setIsLineStyleInline(boolean value) throws Exception {
		// Clears bit 1 of m_bFlags1 with 0xFD and ORs in the shifted value.
		m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1) & (0xFF & ~0x2)) | ((value ? 1 : 0) << 1));
		return value;
	}
	
	/** 
	 Gets a value indicating whether the fill style should be serialize inline or not.
	*/
	boolean getIsFillStyleInline() throws Exception {
		// Bit 2 of m_bFlags1; cloneShapeFormat checks it first when copying the fill.
		return ((Byte.toUnsignedInt(m_bFlags1) & 0x4) >> 2) != 0;
	}
	
	/** 
	 Sets a value indicating whether the fill style should be serialize inline or not.
	*/
	boolean setIsFillStyleInline(boolean value) throws Exception {
		// cloneShapeFormat sets this true on the clone once it has an explicit fill, so the copy
		// no longer depends on the theme reference.
		m_bFlags1 = (byte)((Byte.toUnsignedInt(m_bFlags1) & (0xFF & ~0x4)) | ((value ? 1 : 0) << 2));
		return value;
	}
	
	/** 
	 Gets a value indicating whether the scene properties should be serialized inline or in style.
	*/
	boolean getIsScenePropertiesInline() throws Exception {
		// Bit 6 of m_bFlags, mask 0x40.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x40) >> 6) != 0;
	}
	
	/** 
	 Sets a value indicating whether the scene properties should be serialized inline or in style.
	*/
	boolean setIsScenePropertiesInline(boolean value) throws Exception {
		// Clears bit 6 with 0xBF, then ORs in the value shifted left by 6.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & (0xFF & ~0x40)) | ((value ? 1 : 0) << 6));
		return value;
	}
	
	/** 
	 Gets a value indicating whether the shape properties should be serialized inline or in style.
	*/
	boolean getIsShapePropertiesInline() throws Exception {
		// Bit 7 of m_bFlags; the unsigned widening makes a stored 0x80 read back as 1 instead of
		// being lost to a negative byte.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x80) >> 7) != 0;
	}
	
	/** 
	 Sets a value indicating whether the shape properties should be serialized inline or in style.
	*/
	boolean setIsShapePropertiesInline(boolean value) throws Exception {
		// Clears bit 7 with 0x7F; the cast back to byte stores 0x80 as -128, which the getter
		// still reads correctly.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & (0xFF & ~0x80)) | ((value ? 1 : 0) << 7));
		return value;
	}
	
	/** 
	 Gets the shape style references.
	*/
	ListSupport<ShapeStyleReference> getShapeStyleReferences() throws Exception {
		// cloneShapeFormat reads index 0 of this list as the line reference and index 1 as the
		// fill reference.
		if (m_shapeStyleItems == null)
		{
			this.m_shapeStyleItems = new ListSupport<ShapeStyleReference>(ShapeStyleReference.class);
		}
		
		return m_shapeStyleItems;
	}
	
	/** 
	 Sets the shape style references.
	*/
	ListSupport<ShapeStyleReference> setShapeStyleReferences(ListSupport<ShapeStyleReference> value) throws Exception {
		// Replaces the whole list; a null makes the next getter create an empty one.
		m_shapeStyleItems = value;
		return value;
	}
	
	/**
	 * Created empty on first access and cleared in close.
	 */
	DictionarySupport<String, DictionaryEntrySupport> getRelations() throws Exception {
		if (m_relations == null)
		{
			this.m_relations = new DictionarySupport<String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);
		}
		
		return m_relations;
	}
	
	/** 
	 Initializes members of the <see cref="T:Evdevex.DocIO.DLS.Shape" /> class.
	 @param doc The base <see cref="T:Evdevex.DocIO.DLS.WordDocument" /> object of <see cref="T:Evdevex.DocIO.DLS.Shape" /> object.
	*/
	Shape(IWordDocument doc) throws Exception {
		// Casts to WordDocument, so an IWordDocument of any other implementation throws
		// ClassCastException here.
		super((WordDocument)doc);
		// The character format needs getDocument(), which only works after the super call has
		// stored the document.
		m_charFormat = new WCharacterFormat(getDocument(),this);
		// Default fill is solid white; getFillFormat and getLineFormat create both formats on this
		// first call.
		getFillFormat().setColor(ColorSupport.getWhite());
		getFillFormat().setFill(true);
		getFillFormat().setFillType(FillType.FillSolid);
		// Default line is black, solid, single, weight 1 and fully opaque.
		getLineFormat().setColor(ColorSupport.getBlack());
		getLineFormat().setDashStyle(LineDashing.Solid);
		getLineFormat().setLine(true);
		getLineFormat().setStyle(LineStyle.Single);
		getLineFormat().setTransparency((float)0);
		getLineFormat().setWeight((float)1);
		// Positions are measured from the column horizontally and the paragraph vertically, with
		// no alignment.
		setHorizontalOrigin(HorizontalOrigin.Column);
		setVerticalOrigin(VerticalOrigin.Paragraph);
		setHorizontalAlignment(ShapeHorizontalAlignment.None);
		setVerticalAlignment(ShapeVerticalAlignment.None);
	
		((ShapeBase)this).getWrapFormat().setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);
		// Also creates the text frame eagerly, with text aligned to the top.
		getTextFrame().setTextVerticalAlignment(VerticalAlignment.Top);
	}
	
	/** 
	 Creates new Shape of the given predefined auto shape type with its default values.
	 @param doc The owner <see cref="T:Evdevex.DocIO.DLS.WordDocument" /> object, which contains this shape.
	 @param autoShapeType Predefined auto shape type
	*/
	public Shape(IWordDocument doc, AutoShapeType autoShapeType) throws Exception {
		// Runs the package-private constructor's defaults first, then sets the type, so all other
		// defaults are the same for every type.
		this((WordDocument)doc);
	
		this.m_AutoShapeType = autoShapeType;
	}
	
	void initializeVMLDefaultValues() throws Exception {
	
		// Switches to VML defaults: inline wrapping with overlap allowed, white fill, black fore
		// colour and an Empty line colour, overriding what the constructor set.
		this.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.Inline);
		getFillFormat().setColor(ColorSupport.getWhite().clone());
		getLineFormat().setForeColor(ColorSupport.getBlack().clone());
		getLineFormat().setColor(ColorSupport.Empty.clone());
		this.getWrapFormat().setAllowOverlap(true);
	}
	
	@Override
	void detach() throws Exception {
		// The base detach runs first; the document collections are left alone on a deep detach.
		super.detach();
		if (getDeepDetached() == false)
		{
			// Removes the shape from both collections that attachToDocument adds it to, keeping
			// the two in step.
			getDocument().getAutoShapeCollection().remove(this);
			getDocument().getFloatingItems().remove(this);
		}
	}
	
	@Override
	void attachToDocument() throws Exception {
		// Mirrors detach by registering the shape in both the auto-shape and floating-item
		// collections.
		getDocument().getAutoShapeCollection().add(this);
		getDocument().getFloatingItems().add(this);
		// Clears the cloned flag that cloneImpl set, marking the shape as part of a document
		// again.
		setIsCloned(false);
		// Attaches the body too so its content joins the document; getTextBody creates an empty
		// body if there was none.
		if (getTextBody() != null)
		{
			getTextBody().attachToDocument();
		}
	}
	
	/** 
	 Clones object-specific properties for current cloned object.
	*/
	@Override
	protected Object cloneImpl() throws Exception {
		// The base class builds the copy; the copy stays flagged as cloned until attachToDocument
		// clears it.
		Shape shape = (Shape)super.cloneImpl();
		shape.setIsCloned(true);
		// Reads the field, not getTextBody, so cloning a shape without a body does not give it
		// one.
		if (m_TextBody != null)
		{
			// The cloned body gets the copy as its owner; without setOwner it would still point at
			// the original shape.
			shape.m_TextBody = ObjectSupport.instanceOf(m_TextBody.clone(), WTextBody.class);
			shape.m_TextBody.setOwner(shape);
		}
	
		// Fill, line and effects are resolved and copied onto the copy by cloneShapeFormat.
		cloneShapeFormat(shape);
	
		// Reads the field so that an empty or never-created property map is not cloned.
		if (m_docx2007Props != null && m_docx2007Props.getCount() > 0)
		{
			// RefSupport carries the copy's map into cloneProperties and its possibly replaced map
			// back out into the copy's field.
			RefSupport<DictionarySupport<String, StreamSupport>> tempRef_m_docx2007Props = new RefSupport<DictionarySupport<String, StreamSupport>>(shape.m_docx2007Props);
			shape.getDocument().cloneProperties(getDocx2007Props(), tempRef_m_docx2007Props);
			shape.m_docx2007Props = tempRef_m_docx2007Props.getValue();
		}
		return shape;
	}
	void cloneShapeFormat(Shape shape) throws Exception {
		// With no document the theme branches below are skipped.
		boolean docHasThemes = getDocument() != null ? getDocument().getDocHasThemes() : false;
		// An inline fill wins and is cloned as is; otherwise, when the document has themes, the
		// fill is rebuilt from the theme entry the fill reference points at.
		if (getIsFillStyleInline() && getFillFormat() != null)
		{
			shape.setFillFormat(getFillFormat().clone());
			shape.setIsFillStyleInline(true);
		}
		else if (docHasThemes)
		{
			if (getShapeStyleReferences() != null && getShapeStyleReferences().getCount() > 0)
			{
				// Index 1 of the style references is the fill reference; an index of 0 or below is
				// skipped and the theme list is read at index - 1, e.g. index 2 reads the second
				// entry.
				int fillRefIndex = getShapeStyleReferences().get(1).getStyleRefIndex();
				if (fillRefIndex > 0 && getDocument().getThemes().getFmtScheme().getFillFormats().getCount() > fillRefIndex)
				{
					// 4294967295 (0xFFFFFFFF) marks an opacity not yet set; styleColorTransform
					// treats it as 0 for alphaOff and as a full 65536 for alphaMod.
					long opacity = 4294967295L;
					FillFormat fillFormat = shape.getDocument().getThemes().getFmtScheme().getFillFormats().get(fillRefIndex - 1);
	
					// The theme entry is cloned so the colours set below change only this shape's
					// fill, not the document theme.
					shape.setFillFormat(fillFormat.clone());
					// Solid: the style reference's colour and opacity replace the theme fill's
					// colour directly.
					if (fillFormat.getFillType().getEnumValue() == FillType.FillSolid.getEnumValue())
					{
						shape.getFillFormat().setColor(getShapeStyleReferences().get(1).getStyleRefColor().clone());
						shape.getFillFormat().setTransparency(getShapeStyleReferences().get(1).getStyleRefOpacity());
					}
					else if (fillFormat.getFillType().getEnumValue() == FillType.FillGradient.getEnumValue())
					{
						// Gradient: each stop's colour is the style reference colour passed
						// through that stop's own scheme transforms, e.g. a lumMod entry darkens
						// it.
						for (int i = 0; i < fillFormat.getGradientFill().getGradientStops().getCount(); i++)
						{
							RefSupport<Long> tempRef_opacity = new RefSupport<Long>(opacity);
							shape.getFillFormat().getGradientFill().getGradientStops().get(i).setColor(styleColorTransform(fillFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity).clone());
							opacity = tempRef_opacity.getValue();
							// Reset so the next stop starts from the unset marker instead of the
							// previous stop's alpha.
							opacity = 4294967295L;
						}
					}
					else if (fillFormat.getFillType().getEnumValue() == FillType.FillPatterned.getEnumValue())
					{
						// Patterned: transforms are split by key prefix, fgClr keys driving the
						// fore colour and bgClr keys the back colour set through setColor.
						ListSupport<DictionaryEntrySupport> fgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
						ListSupport<DictionaryEntrySupport> bgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
						if (fillFormat.getFillSchemeColorTransforms().getCount() > 0)
						{
							for (int k = 0; k < fillFormat.getFillSchemeColorTransforms().getCount(); k++)
							{
								if (startsWithExt(fillFormat.getFillSchemeColorTransforms().get(k).getKey().toString(), "fgClr"))
								{
									fgClrTransform.add(fillFormat.getFillSchemeColorTransforms().get(k));
								}
								if (startsWithExt(fillFormat.getFillSchemeColorTransforms().get(k).getKey().toString(), "bgClr"))
								{
									bgClrTransform.add(fillFormat.getFillSchemeColorTransforms().get(k));
								}
							}
						}
						// Foreground first, with opacity reset before the background so alpha from
						// one does not carry into the other.
						RefSupport<Long> tempRef_opacity2 = new RefSupport<Long>(opacity);
						shape.getFillFormat().setForeColor(styleColorTransform(fgClrTransform, getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity2).clone());
						opacity = tempRef_opacity2.getValue();
						opacity = 4294967295L;
						RefSupport<Long> tempRef_opacity3 = new RefSupport<Long>(opacity);
						shape.getFillFormat().setColor(styleColorTransform(bgClrTransform, getShapeStyleReferences().get(1).getStyleRefColor().clone(), tempRef_opacity3).clone());
						opacity = tempRef_opacity3.getValue();
						opacity = 4294967295L;
					}
					// Marks the clone's fill inline so it keeps these resolved values instead of
					// following the theme reference.
					shape.setIsFillStyleInline(true);
				}
			}
		}
		// Line resolution mirrors the fill, using index 0 of the style references and the theme's
		// line style list.
		if (getIsLineStyleInline() && getLineFormat() != null)
		{
			shape.setLineFormat(getLineFormat().clone());
			shape.setIsLineStyleInline(true);
		}
		else if (docHasThemes)
		{
			if (getShapeStyleReferences() != null && getShapeStyleReferences().getCount() > 0)
			{
				// Index 0 is the line reference, read at lineRefIndex - 1 in the line style
				// scheme.
				int lineRefIndex = getShapeStyleReferences().get(0).getStyleRefIndex();
				if (lineRefIndex > 0 && getDocument().getThemes().getFmtScheme().getLnStyleScheme().getCount() > lineRefIndex)
				{
					long opacity = 4294967295L;
					LineFormat lineFormat = shape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1);
	
					// Cloned so the colour changes below stay on this shape and leave the theme
					// untouched.
					shape.setLineFormat(shape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1).clone());
					// Solid lines take the reference colour and opacity; gradient stops and
					// patterned fore and back colours are transformed the same way as for the
					// fill.
					if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Solid.getEnumValue())
					{
						shape.getLineFormat().setColor(getShapeStyleReferences().get(0).getStyleRefColor().clone());
						shape.getLineFormat().setTransparency(getShapeStyleReferences().get(0).getStyleRefOpacity());
					}
					else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Gradient.getEnumValue())
					{
						for (int i = 0; i < lineFormat.getGradientFill().getGradientStops().getCount(); i++)
						{
							RefSupport<Long> tempRef_opacity4 = new RefSupport<Long>(opacity);
							shape.getLineFormat().getGradientFill().getGradientStops().get(i).setColor(styleColorTransform(lineFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity4).clone());
							opacity = tempRef_opacity4.getValue();
							opacity = 4294967295L;
						}
					}
					else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Patterned.getEnumValue())
					{
						ListSupport<DictionaryEntrySupport> fgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
						ListSupport<DictionaryEntrySupport> bgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
						// Patterned lines use the line scheme transforms, split by their fgClr and
						// bgClr prefixes.
						if (lineFormat.getLineSchemeColorTransforms().getCount() > 0)
						{
							for (int k = 0; k < lineFormat.getLineSchemeColorTransforms().getCount(); k++)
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
						shape.getLineFormat().setForeColor(styleColorTransform(fgClrTransform, getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity5).clone());
						opacity = tempRef_opacity5.getValue();
						opacity = 4294967295L;
						RefSupport<Long> tempRef_opacity6 = new RefSupport<Long>(opacity);
						shape.getLineFormat().setColor(styleColorTransform(bgClrTransform, getShapeStyleReferences().get(0).getStyleRefColor().clone(), tempRef_opacity6).clone());
						opacity = tempRef_opacity6.getValue();
						opacity = 4294967295L;
					}
					// The clone's line is now inline and no longer follows the theme reference.
					shape.setIsLineStyleInline(true);
				}
			}
		}
		// getEffectList creates the list on demand, so this block runs for every clone and always
		// replaces the clone's effects.
		if (getEffectList() != null)
		{
			ListSupport<EffectFormat> effectList = new ListSupport<EffectFormat>(EffectFormat.class);
			for (int i = 0; i < getEffectList().getCount(); i++)
			{
				// A fresh EffectFormat per entry keeps the clone from sharing effect objects with
				// this shape.
				EffectFormat effectFormat = new EffectFormat(this);
				// An effect list item copies only the first matching kind, checked in the order
				// shadow, glow, reflection, soft edge; an item matching none is still added,
				// empty.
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
				else if (getEffectList().get(i).getIsShapeProperties() || getEffectList().get(i).getIsSceneProperties())
				{
					// Shape and scene property entries are kept only when they carry a 3-D format,
					// and both flags are copied with it.
					if (getEffectList().get(i).getThreeDFormat() != null)
					{
						effectFormat.setThreeDFormat(getEffectList().get(i).getThreeDFormat().clone());
						effectFormat.setIsSceneProperties(getEffectList().get(i).getIsSceneProperties());
						effectFormat.setIsShapeProperties(getEffectList().get(i).getIsShapeProperties());
						effectList.add(effectFormat);
					}
				}
			}
			// The clone's effects are marked inline and its old list is cleared before the new
			// list replaces it.
			shape.setIsEffectStyleInline(true);
			shape.getEffectList().clear();
			shape.setEffectList(effectList);
		}
	}
	
	/** 
	 Applies the given color transformations to the theme color and updates the opacity.
	*/
	ColorSupport styleColorTransform(ListSupport<DictionaryEntrySupport> fillTransformation, ColorSupport themeColor, RefSupport<Long> opacity) throws Exception {
		// Tracks whether a recognised colour transform just ran; while true, alphaOff entries are
		// skipped, and alpha or alphaMod set it back to false.
		boolean ignoreAlphaOff = false;
		// Entries are applied in list order, so the same transforms in another order can give a
		// different colour.
		Iterator iterator = fillTransformation.iterator();
		while (iterator.hasNext())
		{
			DictionaryEntrySupport entry = (DictionaryEntrySupport)iterator.next();
			String colorKey = "";
			// The fgClr and bgClr prefixes are five characters long; substring(5) strips them,
			// e.g. "fgClralpha" becomes "alpha".
			if (startsWithExt(entry.getKey().toString(), "fgClr") || startsWithExt(entry.getKey().toString(), "bgClr"))
			{
				colorKey = entry.getKey().toString().substring(5);
			}
			else
			{
				colorKey = entry.getKey().toString();
			}
			
			String py = colorKey;
			// A switch on a null String throws NullPointerException, so null is mapped to a label
			// that no case matches.
			switch (py == null ? "string_null_value" : py)
			{
				case "alpha":
					ignoreAlphaOff = false;
					String alpha = entry.getValue().toString();
					if (!StringSupport.isNullOrEmpty(alpha))
					{
						// alpha sets opacity absolutely on a 0..65536 scale, e.g. "50%" or "50000"
						// give 50, so 65536 * 50 / 100 = 32768; anything above 65536 is clamped.
						double percent = getPercentage(alpha);
						opacity.setValue((long)(((double)65536 * percent / 100)) & 4294967295L);
						if (opacity.getValue() > 65536)
						{
							opacity.setValue((long)65536);
						}
					}
					break;
				case "alphaOff":
					if (ignoreAlphaOff)
					{
						// continue moves on to the next entry of the while loop, not just out of
						// the switch.
						continue;
					}
					String alphaOff = entry.getValue().toString();
					if (!StringSupport.isNullOrEmpty(alphaOff))
					{
						double percent = getPercentage(alphaOff);
						// alphaOff adds to the current opacity, treating the unset marker as 0;
						// e.g. 32768 plus "20%" adds round(13107.2) = 13107, giving 45875.
						opacity.setValue((long)((opacity.getValue() == 4294967295L ? (long)0 : opacity.getValue()) + MathSupport.round(((double)65536 * percent / 100))) & 4294967295L);
						if (opacity.getValue() > 65536)
						{
							opacity.setValue((long)65536);
						}
					}
					break;
				case "alphaMod":
					ignoreAlphaOff = false;
					String alphaMod = entry.getValue().toString();
					if (!StringSupport.isNullOrEmpty(alphaMod))
					{
						double percent = getPercentage(alphaMod);
						// alphaMod scales the current opacity, treating the unset marker as 65536;
						// e.g. "50000" halves 65536 to 32768.
						opacity.setValue((long)((opacity.getValue() == 4294967295L ? (long)65536 : opacity.getValue()) * (percent / 100)) & 4294967295L);
						if (opacity.getValue() > 65536)
						{
							opacity.setValue((long)65536);
						}
					}
					break;
				default:
					// Any other key is a colour transform, and the entry's full key, prefix
					// included, goes to colorTransform.
					String value = entry.getValue().toString();
					if (StringSupport.isNullOrEmpty(value) && (ObjectSupport.equals(entry.getKey().toString(), "comp") || ObjectSupport.equals(entry.getKey().toString(), "gamma") || ObjectSupport.equals(entry.getKey().toString(), "gray") || ObjectSupport.equals(entry.getKey().toString(), "invGamma") || ObjectSupport.equals(entry.getKey().toString(), "inv")))
					{
						value = "";
					}
					if (!StringSupport.isNullOrEmpty(value))
					{
						RefSupport<ColorSupport> tempRef_themeColor = new RefSupport<ColorSupport>(themeColor);
						// colorTransform returns true for a recognised transform, which also makes
						// later alphaOff entries be skipped.
						ignoreAlphaOff = colorTransform(entry.getKey().toString(), value, tempRef_themeColor);
						themeColor = tempRef_themeColor.getValue();
					}
					// After a recognised colour transform the opacity goes back to the unset
					// marker.
					if (ignoreAlphaOff)
					{
						opacity.setValue(4294967295L);
					}
					break;
			}
		}
	
		// Returns the transformed colour; the opacity reaches the caller through the RefSupport.
		return themeColor;
	}
	
	/** 
	 Parses a percentage value; values without a '%' sign are in thousandths of a percent.
	*/
	private double getPercentage(String value) throws Exception {
		double percent;
		 // tryParse writes its result through OutSupport, which is read back into percent.
		 OutSupport<Double> tempOut_percent = new OutSupport<Double>(Double.class);
		// "75%" parses to 75; a bare "75000" is divided by 1000 and also gives 75.
		if (value.endsWith("%"))
		{
			DoubleSupport.tryParse(StringSupport.replace(value, "%", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempOut_percent);	percent = tempOut_percent.getValue();
		}
		else
		{
			DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempOut_percent);	percent = tempOut_percent.getValue();
			percent /= 1000;
		}
		return percent;
	}
	
	/** 
	 Applies a single color transformation; returns true if the transformation is known.
	*/
	private boolean colorTransform(String localName, String value, RefSupport<ColorSupport> themeColor) throws Exception {
		// Returns true for every case listed below, even when its value was empty, and false for
		// an unknown name.
		boolean ignoreAlphaOff = false;
		String py = localName;
		switch (py == null ? "string_null_value" : py)
		{
			case "lumMod":
				String lumMod = value;
				if (!StringSupport.isNullOrEmpty(lumMod))
				{
					// The luminance and saturation cases parse a percentage and let WordColor
					// change the colour held in the RefSupport.
					double percent = getPercentage(lumMod);
					WordColor.convertbyLumMod(themeColor, percent);
				}
				ignoreAlphaOff = true;
				break;
			case "lumOff":
				String lumOff = value;
				if (lumOff != null)
				{
					double percent = getPercentage(lumOff);
					WordColor.convertbyLumOffset(themeColor, percent);
				}
				ignoreAlphaOff = true;
				break;
			case "lum":
				String lum = value;
				if (!StringSupport.isNullOrEmpty(lum))
				{
					double percent = getPercentage(lum);
					WordColor.convertbyLum(themeColor, percent);
				}
				ignoreAlphaOff = true;
				break;
			case "satMod":
				String satMod = value;
				if (!StringSupport.isNullOrEmpty(satMod))
				{
					double percent = getPercentage(satMod);
					WordColor.convertbySatMod(themeColor, percent);
				}
				ignoreAlphaOff = true;
				break;
			case "sat":
				String sat = value;
				if (!StringSupport.isNullOrEmpty(sat))
				{
					double percent = getPercentage(sat);
					WordColor.convertbySat(themeColor, percent);
				}
				ignoreAlphaOff = true;
				break;
			case "satOff":
				String satOff = value;
				if (!StringSupport.isNullOrEmpty(satOff))
				{
					double percent = getPercentage(satOff);
					WordColor.convertbySatOffset(themeColor, percent);
				}
				ignoreAlphaOff = true;
				break;
			case "hue":
				String hue = value;
				if (!StringSupport.isNullOrEmpty(hue))
				{
					 OutSupport<Double> tempOut_hueAngle = new OutSupport<Double>(Double.class);
					// hue and hueOff divide the raw number by 60000 instead of using
					// getPercentage, e.g. 5400000 becomes 90.
					DoubleSupport.tryParse(hue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempOut_hueAngle);	double hueAngle = tempOut_hueAngle.getValue();
					hueAngle /= 60000;
					WordColor.convertbyHue(themeColor, hueAngle);
				}
				ignoreAlphaOff = true;
				break;
			case "hueMod":
				String hueMod = value;
				if (!StringSupport.isNullOrEmpty(hueMod))
				{
					double percent = getPercentage(hueMod);
					// hueMod passes a fraction, e.g. "50%" becomes 0.5.
					WordColor.convertbyHueMod(themeColor, (percent / 100));
				}
				ignoreAlphaOff = true;
				break;
			case "hueOff":
				String hueOff = value;
				if (!StringSupport.isNullOrEmpty(hueOff))
				{
					 OutSupport<Double> tempOut_angle = new OutSupport<Double>(Double.class);
					DoubleSupport.tryParse(hueOff, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempOut_angle);	double angle = tempOut_angle.getValue();
					angle /= 60000;
					WordColor.convertbyHueOffset(themeColor, angle);
				}
				ignoreAlphaOff = true;
				break;
			case "red":
				String red = value;
				if (!StringSupport.isNullOrEmpty(red))
				{
					double percent = getPercentage(red);
					// red, green and blue set one channel absolutely: the percentage as a 0..1
					// fraction goes through convertsLinearRGBtoRGB, is scaled by 255 and rounded,
					// while alpha and the other channels are kept.
					byte r = (byte)(int)MathSupport.round((255 * WordColor.convertsLinearRGBtoRGB(percent / 100)));
					themeColor.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(themeColor.getValue().getA()), Byte.toUnsignedInt(r), Byte.toUnsignedInt(themeColor.getValue().getG()), Byte.toUnsignedInt(themeColor.getValue().getB())).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "redMod":
				String redMod = value;
				if (!StringSupport.isNullOrEmpty(redMod))
				{
					double percent = getPercentage(redMod);
					// redMod and redOff, like their green and blue counterparts, change one
					// channel through WordColor modulation or offset and keep the other channels
					// and alpha.
					themeColor.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(themeColor.getValue().getA()), Byte.toUnsignedInt(WordColor.convertbyModulation(themeColor.getValue().getR(), percent)), Byte.toUnsignedInt(themeColor.getValue().getG()), Byte.toUnsignedInt(themeColor.getValue().getB())).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "redOff":
				String redOff = value;
				if (!StringSupport.isNullOrEmpty(redOff))
				{
					double percent = getPercentage(redOff);
					themeColor.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(themeColor.getValue().getA()), Byte.toUnsignedInt(WordColor.convertbyOffset(themeColor.getValue().getR(), percent)), Byte.toUnsignedInt(themeColor.getValue().getG()), Byte.toUnsignedInt(themeColor.getValue().getB())).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "green":
				String green = value;
				if (!StringSupport.isNullOrEmpty(green))
				{
					double percent = getPercentage(green);
					byte g = (byte)(int)MathSupport.round((255 * WordColor.convertsLinearRGBtoRGB(percent / 100)));
					themeColor.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(themeColor.getValue().getA()), Byte.toUnsignedInt(themeColor.getValue().getR()), Byte.toUnsignedInt(g), Byte.toUnsignedInt(themeColor.getValue().getB())).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "greenMod":
				String greenMod = value;
				if (!StringSupport.isNullOrEmpty(greenMod))
				{
					double percent = getPercentage(greenMod);
					themeColor.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(themeColor.getValue().getA()), Byte.toUnsignedInt(themeColor.getValue().getR()), Byte.toUnsignedInt(WordColor.convertbyModulation(themeColor.getValue().getG(), percent)), Byte.toUnsignedInt(themeColor.getValue().getB())).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "greenOff":
				String greenOff = value;
				if (!StringSupport.isNullOrEmpty(greenOff))
				{
					double percent = getPercentage(greenOff);
					themeColor.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(themeColor.getValue().getA()), Byte.toUnsignedInt(themeColor.getValue().getR()), Byte.toUnsignedInt(WordColor.convertbyOffset(themeColor.getValue().getG(), percent)), Byte.toUnsignedInt(themeColor.getValue().getB())).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "blue":
				String blue = value;
				if (!StringSupport.isNullOrEmpty(blue))
				{
					double percent = getPercentage(blue);
					byte b = (byte)(int)MathSupport.round((255 * WordColor.convertsLinearRGBtoRGB(percent / 100)));
					themeColor.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(themeColor.getValue().getA()), Byte.toUnsignedInt(themeColor.getValue().getR()), Byte.toUnsignedInt(themeColor.getValue().getG()), Byte.toUnsignedInt(b)).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "blueMod":
				String blueMod = value;
				if (!StringSupport.isNullOrEmpty(blueMod))
				{
					double percent = getPercentage(blueMod);
					themeColor.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(themeColor.getValue().getA()), Byte.toUnsignedInt(themeColor.getValue().getR()), Byte.toUnsignedInt(themeColor.getValue().getG()), Byte.toUnsignedInt(WordColor.convertbyModulation(themeColor.getValue().getB(), percent))).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "blueOff":
				String blueOff = value;
				if (!StringSupport.isNullOrEmpty(blueOff))
				{
					double percent = getPercentage(blueOff);
					themeColor.setValue(ColorSupport.fromArgb(Byte.toUnsignedInt(themeColor.getValue().getA()), Byte.toUnsignedInt(themeColor.getValue().getR()), Byte.toUnsignedInt(themeColor.getValue().getG()), Byte.toUnsignedInt(WordColor.convertbyOffset(themeColor.getValue().getB(), percent))).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "comp":
				// comp, inv, gray, gamma and invGamma use no value and transform the whole colour.
				themeColor.setValue(WordColor.complementColor(themeColor.getValue().clone()).clone());
				ignoreAlphaOff = true;
				break;
			case "inv":
				themeColor.setValue(WordColor.inverseColor(themeColor.getValue().clone()).clone());
				ignoreAlphaOff = true;
				break;
			case "gray":
				themeColor.setValue(WordColor.grayColor(themeColor.getValue().clone()).clone());
				ignoreAlphaOff = true;
				break;
			case "gamma":
				themeColor.setValue(WordColor.gammaColor(themeColor.getValue().clone()).clone());
				ignoreAlphaOff = true;
				break;
			case "invGamma":
				themeColor.setValue(WordColor.inverseGammaColor(themeColor.getValue().clone()).clone());
				ignoreAlphaOff = true;
				break;
			case "tint":
				String tint = value;
				if (!StringSupport.isNullOrEmpty(tint))
				{
					// tint and shade pass a fraction, e.g. "25000" gives 25 and then 0.25.
					double percent = getPercentage(tint) / 100;
					themeColor.setValue(WordColor.convertColorByTint(themeColor.getValue().clone(), percent).clone());
				}
				ignoreAlphaOff = true;
				break;
			case "shade":
				String shade = value;
				if (!StringSupport.isNullOrEmpty(shade))
				{
					double percent = getPercentage(shade) / 100;
					themeColor.setValue(WordColor.convertColorByShade(themeColor.getValue().clone(), percent).clone());
				}
				ignoreAlphaOff = true;
				break;
			default:
				break;
		}
	
		return ignoreAlphaOff;
	}
	
	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
		// The text body's relations are cloned before the base class handles its own.
		if (m_TextBody != null)
		{
			m_TextBody.cloneRelationsTo(doc, nextOwner);
		}
	
		super.cloneRelationsTo(doc, nextOwner);
	}
	
	/**
	 * A null format is ignored and the current character format stays in place.
	 */
	public void applyCharacterFormat(WCharacterFormat charFormat) throws Exception {
		if (charFormat != null)
		{
			super.setParagraphItemCharacterFormat(charFormat);
		}
	}
	
	@Override
	void close() throws Exception {
		// Releases each owned part and nulls its field, so the lazy getters would build new empty
		// ones if the shape were used afterwards; the base close runs last.
		if (m_TextBody != null)
		{
			m_TextBody.close();
			m_TextBody = null;
		}
		if (m_FillFormat != null)
		{
			m_FillFormat.close();
			m_FillFormat = null;
		}
		if (m_LineFormat != null)
		{
			m_LineFormat.close();
			m_LineFormat = null;
		}
		if (m_effectList != null)
		{
			m_effectList.clear();
			m_effectList = null;
		}
		if (m_styleProps != null)
		{
			m_styleProps.clear();
			m_styleProps = null;
		}
		if (m_relations != null)
		{
			m_relations.clear();
			m_relations = null;
		}
		if (m_shapeStyleItems != null)
		{
			m_shapeStyleItems.clear();
			m_shapeStyleItems = null;
		}
		super.close();
	}
	/**
	 * Matches the fgClr and bgClr key prefixes in cloneShapeFormat and styleColorTransform.
	 */
	boolean startsWithExt(String text, String value) throws Exception {
		return StringSupport.startsWith(text, value);
	}
}
