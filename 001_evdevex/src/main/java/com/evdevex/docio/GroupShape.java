/*
 * Models a floating group of shapes inside a paragraph. The group owns a ChildShapeCollection: add
 * turns standalone shapes, auto shapes, text boxes, pictures and nested groups into new ChildShape
 * or ChildGroupShape copies, and accepts existing child entries as they are. ungroup turns each
 * child back into a standalone item placed at page coordinates and inserts it where the group
 * stood. calculateGroupShapeBounds works from absolute child positions, after which child X and Y
 * are kept as offsets from the group's corner. Bits in m_bFlags and m_bFlags1 hold the
 * inline-style switches and the Is2007Shape flag, and several formats and lists are created on
 * first access. cloneImpl copies the children with position updates suppressed, cloneShapeFormat
 * resolves theme fill, line and effect styles into inline formats on the copy, and close releases
 * everything the group holds.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.Map;

//The class used to store the GroupShape object.
public class GroupShape extends ShapeBase implements IEntity
{
	//Rotation angle of the Shape.
	private float m_rotation;
	
	//Indicates whether Shape is flipped horizontally.
	NullableSupport<Boolean> flipH = NullableSupport.valueOf(Boolean.class, null);
	
	//Indicates whether Shape is flipped vertically.
	NullableSupport<Boolean> flipV = NullableSupport.valueOf(Boolean.class, null);
	
	/**
	 * Starts from the AutoShapeType whose numeric value is 0; convertGroupShapeToChildGroupShape
	 * and its reverse carry this value across unchanged.
	 */
	private AutoShapeType m_autoShapeType = AutoShapeType.valueOf(0);
	
	/**
	 * Backs getX and setX. convertGroupShapeToChildGroupShape passes it to the child group's
	 * offset setter, and convertChildGroupShapeToGroupShape fills it from the child group's X.
	 */
	private float m_xValue;
	private float m_yValue;
	/**
	 * Backs the extent accessors. calculateGroupShapeBounds overwrites both extents with the width
	 * and height it has just computed, so after a bounds update they equal the size.
	 */
	private float m_extentXValue;
	private float m_extentYValue;
	private float m_offsetXValue;
	private float m_offsetYValue;
	/**
	 * Backs getLeftMargin and setLeftMargin; m_topPosition below backs the top-margin pair in the
	 * same way. Both are copied each way between group and child group.
	 */
	private float m_leftPosition;
	private float m_topPosition;
	/**
	 * Backs the coordinate-origin accessors; the methods here only store and return these values
	 * and do not use them in the bounds computation.
	 */
	private float m_coordinateXOrigin;
	private float m_coordinateYOrigin;
	
	//Stores the information about the Shape styles to be applied.
	private ListSupport<ShapeStyleReference> m_shapeStyleItems;
	
	//Gets the ChildShape Collection of GroupShape.
	ChildShapeCollection getChildShapes() throws Exception
	{
		// The collection is made on first use and bound to this group's document, so callers get
		// an empty collection instead of null. close sets the field back to null, and the next
		// call then builds a new empty collection.
		if(m_childShapes == null)
			m_childShapes = new ChildShapeCollection(getDocument());
		return m_childShapes;
	}
	//Sets the ChildShape Collection of GroupShape.
	ChildShapeCollection setChildShapes(ChildShapeCollection value) throws Exception
	{
		// Replaces the collection reference wholesale and does not touch the owners of the entries
		// in either collection; cloneImpl relies on this to give a copy its own collection before
		// filling it.
		m_childShapes = value;
		return value;
	}

	/**
	 * Holds ChildShape and ChildGroupShape entries. After
	 * updatePositionForGroupShapeAndChildShape, their X and Y are offsets from this group's
	 * horizontal and vertical position.
	 */
	private ChildShapeCollection m_childShapes;
	
	//Represents the raw DocxProperties of the GroupShape.
	DictionarySupport<String, StreamSupport> m_docx2007Props;

	//Gets the relations of GroupShape.
	DictionarySupport<String, DictionaryEntrySupport> getRelations() throws Exception
	{
		// Made on first access. The converters iterate it to copy each key and value to the other
		// shape, and close clears it and drops the reference.
		if(m_relations == null)
			m_relations = new DictionarySupport<String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);
		return m_relations;
	}

	private DictionarySupport<String, DictionaryEntrySupport> m_relations;

	//Gets the images relations of GroupShape.
	DictionarySupport<String, ImageRecord> getImageRelations() throws Exception
	{
		// Created on first access like the other dictionaries; close calls close on every
		// ImageRecord value before clearing it.
		if(m_imageRelations == null)
			m_imageRelations = new DictionarySupport<String, ImageRecord>(String.class, ImageRecord.class);
		return m_imageRelations;
	}

	//The image relations for relations.
	private DictionarySupport<String, ImageRecord> m_imageRelations;
	
	//Returns the entity type of the group shape.
	@Override
	public EntityType getEntityType() throws Exception
	{
		// The add method of another group switches on the text of this value, so a GroupShape that
		// is being grouped takes the branch that builds a ChildGroupShape.
		return EntityType.GroupShape;
	}
	
	//Rotation angle of the Shape.
	public float getRotation() throws Exception
	{
		return m_rotation;		
	}
	/**
	 * Like the other setters here, it stores the value and returns it unchanged, which lets a call
	 * be nested as the argument of another setter.
	 */
	public float setRotation(float value) throws Exception
	{
		m_rotation = value;		
		return value;
	}
	
	//Indicates whether Shape is flipped horizontally.
	public boolean getFlipHorizontal() throws Exception
	{
		// The nullable starts without a value, so an unset flag and an explicit false both read as
		// false.
		return flipH.getHasValue() ? flipH.getValue() : false;
	}
	public boolean setFlipHorizontal(boolean value) throws Exception
	{
		// setValue receives a new nullable holding the value, so the flag has a value from then
		// on; no method here resets it to unset.
		flipH.setValue(NullableSupport.valueOf(Boolean.class, value));
		return value;
	}

	//Indicates whether Shape is flipped vertically.
	public boolean getFlipVertical() throws Exception
	{
		// Same rule as the horizontal flag: an unset value reads as false.
		return flipV.getHasValue() ? flipV.getValue() : false;
	}
	public boolean setFlipVertical(boolean value) throws Exception
	{
		flipV.setValue(NullableSupport.valueOf(Boolean.class, value));
		return value;
	}
	
	//AutoShape Type of AutoShape Object.
	AutoShapeType getAutoShapeType() throws Exception
	{
		return m_autoShapeType;		
	}
	AutoShapeType setAutoShapeType(AutoShapeType value) throws Exception
	{
		m_autoShapeType = value;		
		return value;
	}
	
	//LineFormat of the AutoShape.
	LineFormat getLineFormat() throws Exception
	{
		// Made on first use with this group as owner. The constructors call this getter, so a live
		// group has a line format until close sets the field to null.
		if(m_lineFormat == null)
			m_lineFormat = new LineFormat(this);
		return m_lineFormat;		
	}
	/**
	 * Stores the given format as it is; callers in this file pass clones, so the group does not
	 * share a line format with the shape it was copied from.
	 */
	LineFormat setLineFormat(LineFormat value) throws Exception
	{
		m_lineFormat = value;		
		return value;
	}
	private LineFormat m_lineFormat;
	
	/**
	 * Gets the value which determines whether the scene effects are inline(inside the group shape). 
	 * If false, a references of the imported scene effects that are part of the theme.
	 * DefaultValue = false
	 */
	boolean getIsScenePropertiesInline() throws Exception
	{
		// Reads bit 4 (mask 0x10) of m_bFlags. With m_bFlags equal to 0x11 the masked value is
		// 0x10, shifting it right by four gives 1, so the result is true.
		return (((m_bFlags) & 0x10) >> 4) != 0;
	}
	/**
	 * Sets the value which determines whether the scene effects are inline(inside the group shape). 
	 * If false, a references of the imported scene effects that are part of the theme.
	 * DefaultValue = false
	 */
	boolean setIsScenePropertiesInline(boolean value) throws Exception
	{
		// Clears bit 4 with mask 0xEF and ORs the new bit back in; in Java the shift binds before
		// the AND, and the AND before the OR. Example: m_bFlags 0x01 with value true gives 0x01 |
		// 0x10 = 0x11, and the other bits are kept.
		m_bFlags = (byte)(m_bFlags & 0xEF | (value?1:0) << 4);
		return value;
	}
	
	/**
	 * Gets the value which determines whether the outline styles are inline(inside the group shape). 
	 * If false, a references of the imported outline styles that are part of the theme.
	 * DefaultValue = false
	 */
	boolean getIsLineStyleInline() throws Exception
	{
		// Bit 1 (mask 0x2) of m_bFlags1. The same byte holds the effect-style flag at bit 0 and
		// the fill-style flag at bit 2.
		return (((m_bFlags1) & 0x2) >> 1) != 0;
	}
	/**
	 * Sets the value which determines whether the outline styles are inline(inside the group shape). 
	 * If false, a references of the imported outline styles that are part of the theme.
	 * DefaultValue = false
	 */
	boolean setIsLineStyleInline(boolean value) throws Exception
	{
		// Mask 0xFD clears only bit 1. For m_bFlags1 equal to 0x05 and value true the result is
		// 0x07; with value false it stays 0x05.
		m_bFlags1 = (byte)(m_bFlags1 & 0xFD | (value?1:0) << 1);
		return value;
	}
	
	//Gets the information about the ShapeType styles to be applied.
	ListSupport<ShapeStyleReference> getShapeStyleReferences() throws Exception
	{
		// Made on first access. cloneShapeFormat reads position 0 as the line style reference and
		// position 1 as the fill style reference.
		if(m_shapeStyleItems == null)
			m_shapeStyleItems = new ListSupport<ShapeStyleReference>(ShapeStyleReference.class);
		return m_shapeStyleItems;
	}
	//Sets the information about the ShapeType styles to be applied.
	ListSupport<ShapeStyleReference> setShapeStyleReferences(ListSupport<ShapeStyleReference> value) throws Exception
	{
		// Replaces the list reference; the entries are not copied.
		m_shapeStyleItems = value;
		return value;
	}
	
	/**
	 * Gets the value which determines whether the effect styles are inline(inside the group shape). 
	 * If false, a references of the imported effect styles that are part of the theme.
	 * 
	 */
	boolean getIsEffectStyleInline() throws Exception
	{
		// Bit 0 of m_bFlags1; the shift by zero leaves the masked value as it is, so a set bit 0
		// gives true.
		return (((m_bFlags1) & 0x1) >> 0) != 0;
	}
	/**
	 * Sets the value which determines whether the effect styles are inline(inside the group shape). 
	 * If false, a references of the imported effect styles that are part of the theme.
	 * DefaultValue = false
	 */
	boolean setIsEffectStyleInline(boolean value) throws Exception
	{
		// Mask 0xFE clears bit 0 before ORing in 1 or 0, so the line and fill style flags at bits
		// 1 and 2 are kept.
		m_bFlags1 = (byte)(m_bFlags1 & 0xFE | (value?1:0));
		return value;
	}
	
	//Gets the list of EffectFormat for adding the effects in a group shape.
	ListSupport<EffectFormat> getEffectList() throws Exception
	{
		// Made on first access, so code that tests getEffectList against null always gets a list,
		// which may be empty.
		if(m_effectList == null)
			m_effectList = new ListSupport<EffectFormat>(EffectFormat.class);
		return m_effectList;
	}
	//Sets the list of EffectFormat for adding the effects in a group shape.
	ListSupport<EffectFormat> setEffectList(ListSupport<EffectFormat> value) throws Exception
	{
		// This setter keeps the reference it is given, so a caller that passes another shape's
		// list shares that list object with it.
		m_effectList = value;
		return value;
	}
	private ListSupport<EffectFormat> m_effectList;
	
	//Represents a value, which identifies whether the shape is generated from vml or drawingml.
	//true: shape is read from vml otherwise drawingml.
	//DefaultValue = false
	boolean getIs2007Shape() throws Exception
	{
		// Bit 0 of m_bFlags, read without a shift.
		return ((m_bFlags) & 0x1) != 0;
	}
	
	//Represents a value, which identifies whether the shape is generated from vml or drawingml.
	//true: shape is read from vml otherwise drawingml.
	//DefaultValue = false
	boolean setIs2007Shape(boolean value) throws Exception
	{
		// Mask 0xFE clears only bit 0 and keeps the scene and shape-properties flags at bits 4 and
		// 5.
		m_bFlags = (byte)(m_bFlags & 0xFE | (value ? 1 : 0));
		return value;
	}
	
	/**
	 * Gets the value which determines whether the shape properties are inline.
	 */
	boolean getIsShapePropertiesInline() throws Exception
	{
		// Bit 5 (mask 0x20) of m_bFlags.
		return (((m_bFlags) & 0x20) >> 5) != 0;
	}
	
	/**
	 * Sets the value which determines whether the shape properties are inline.
	 */
	boolean setIsShapePropertiesInline(boolean value) throws Exception
	{
		// Mask 0xDF clears bit 5; m_bFlags 0x31 with value false becomes 0x11.
		m_bFlags = (byte)(m_bFlags & 0xDF | (value?1:0) << 5);
		return value;
	}

	/**
	 * Flag byte for this group: bit 0 is the Is2007Shape flag, bit 4 the scene-properties flag and
	 * bit 5 the shape-properties flag. It starts at zero, so all three read false on a new group.
	 */
	private byte m_bFlags;
	//Gets the property to access  FillProperties of an AutoShape.
	FillFormat getFillFormat() throws Exception
	{
		// Made on first use with this group as owner; the constructors set it up through this
		// getter as a solid white fill.
		if(m_fillFormat == null)
			m_fillFormat = new FillFormat(this);
		return m_fillFormat;		
	}
	//Sets the property to access  FillProperties of an AutoShape.
	FillFormat setFillFormat(FillFormat value) throws Exception
	{
		m_fillFormat = value;		
		return value;
	}
	
	private FillFormat m_fillFormat;
	
	//Gets the value which determines whether the fill styles are inline(inside the shape). 
	//If false, a references of the imported fill styles that are part of the theme.      
	//DefaultValue = false
	boolean getIsFillStyleInline() throws Exception
	{
		// Bit 2 (mask 0x4) of m_bFlags1. When this reads true, cloneShapeFormat copies the fill
		// format as it is; otherwise it may resolve the fill from the theme.
		return (((m_bFlags1) & 0x4) >> 2) != 0;
	}
	/**
	 * Sets the value which determines whether the fill styles are inline(inside the shape). 
	 * If false, a references of the imported fill styles that are part of the theme.
	 * DefaultValue = false
	 */
	boolean setIsFillStyleInline(boolean value) throws Exception
	{
		// Mask 0xFB clears bit 2; for m_bFlags1 0x03 and value true the result is 0x07.
		m_bFlags1 = (byte)(m_bFlags1 & 0xFB | (value?1:0) << 2);
		return value;
	}
	
	
	/**
	 * The bounds logic works from horizontal position, not X. X is the value
	 * convertGroupShapeToChildGroupShape hands to the child group as its horizontal offset.
	 */
	float getX() throws Exception
	{
		return m_xValue;
	}
	float setX(float value) throws Exception
	{
		m_xValue = value;
		return value;
	}
		
	//Gets the raw properties in the form of Stream.	
	DictionarySupport<String, StreamSupport> getDocx2007Props() throws Exception
	{
		// Made on first use. The converters test the source field for null and a zero count before
		// calling this getter, so empty dictionaries are not copied; close closes every stream
		// value.
		if(m_docx2007Props == null)
			m_docx2007Props = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
		return m_docx2007Props;
	}
	//Sets the raw properties in the form of Stream.	
	DictionarySupport<String, StreamSupport> setDocx2007Props(DictionarySupport<String, StreamSupport> value) throws Exception
	{
		m_docx2007Props = value;
		return value;
	}
	
	/**
	 * Y counterpart of getX, passed as the vertical offset when this group becomes a child group.
	 */
	float getY() throws Exception
	{
		return m_yValue;
	}
	float setY(float value) throws Exception
	{
		m_yValue = value;
		return value;
	}
	
	//Gets group shape's extentXValue position relative to its canvas 
	//Represents loaded and saved value.
	float getExtentXValue() throws Exception
	{
		// Stored extent; calculateGroupShapeBounds sets it to the width it computes.
		return m_extentXValue;
	}
	float setExtentXValue(float value) throws Exception
	{
		m_extentXValue = value;
		return value;
	}
	
	//Gets group shape's extentYValue position relative to its canvas 
	//Represents loaded and saved value.
	float getExtentYValue() throws Exception
	{
		// Set by calculateGroupShapeBounds to the height it computes.
		return m_extentYValue;
	}
	float setExtentYValue(float value) throws Exception
	{
		m_extentYValue = value;
		return value;
	}
	
	//Get or sets the left distance from the text to the left edge of its bounding rectangle.
	float getLeftMargin() throws Exception
	{
		return m_leftPosition;
	}
	float setLeftMargin(float value) throws Exception
	{
		m_leftPosition = value;
		return value;
	}
	
	//Get or sets the top distance from the text to the top edge of its bounding rectangle.
	float getTopMargin() throws Exception
	{
		return m_topPosition;
	}
	float setTopMargin(float value) throws Exception
	{
		m_topPosition = value;
		return value;
	}
	
	//Get or sets the coordinate X-Origin of GroupShape.
	float getCoordinateXOrigin() throws Exception
	{
		return m_coordinateXOrigin;
	}
	float setCoordinateXOrigin(float value) throws Exception
	{
		m_coordinateXOrigin = value;
		return value;
	}
	
	//Get or sets the coordinate Y-Origin of GroupShape.
	float getCoordinateYOrigin() throws Exception
	{
		return m_coordinateYOrigin;
	}
	float setCoordinateYOrigin(float value) throws Exception
	{
		m_coordinateYOrigin = value;
		return value;
	}
	
	//Get or sets coordinate Size of GroupShape.
	String getCoordinateSize() throws Exception
	{
		// Kept as text exactly as given; nothing here parses or checks its format.
		return m_coordinateSize;
	}
	String setCoordinateSize(String value) throws Exception
	{
		m_coordinateSize = value;
		return value;
	}
	private String m_coordinateSize;
	
	// Styles defined in the drawingML schema.
	private ListSupport<String> m_styleProps;
	
	//Gets the styles defined in the drawingML schema.
	ListSupport<String> getDocxStyleProps() throws Exception
	{
		// Made on first access. The converters copy its strings one by one into the target's list,
		// and close clears it.
		if(m_styleProps == null)
			m_styleProps = new ListSupport<String>(String.class);
		return m_styleProps;
	}
	
	//Adds array of child shapes into group shape.
	void add(ParagraphItem[] childShapes) throws Exception
	{
		// Adds the items in array order through the single-item add. If one of them throws, the
		// items before it stay in the group; a null array throws NullPointerException from the
		// loop.
		for (ParagraphItem item : childShapes)
		    add(item);		
	}

	//Adds child shape into group shape.
	public void add(ParagraphItem childShape) throws Exception
	{
		// While the document is being opened the check is skipped. Otherwise any item that is not
		// already a ChildShape and has Inline wrapping is rejected before anything changes.
		// Example: outside opening, a picture with Inline wrapping throws, while the same picture
		// with InFrontOfText wrapping is converted.
		if (!getDocument().getIsOpening() && childShape.getEntityType().getEnumValue() != EntityType.ChildShape.getEnumValue() && childShape.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue())
			throw new Exception("Inline objects cannot be grouped");

		ChildShape child = null;
		// Dispatches on the text of the entity type, so each case label must match that text
		// exactly; an unmatched type falls to default and throws.
		switch (childShape.getEntityType().toString())
		{
			case "Shape":
			case "AutoShape":
				// Shape and AutoShape items share one conversion. The source item is copied, and
				// this method does not remove it from its paragraph.
				child = convertShapeToChildShape(ObjectSupport.<Shape>instanceOf(childShape, Shape.class));
				break;
			case "TextBox":
				child = convertTextboxToChildShape(ObjectSupport.<WTextBox>instanceOf(childShape, WTextBox.class));
				break;
			case "Picture":
				child = convertPictureToChildShape(ObjectSupport.<WPicture>instanceOf(childShape, WPicture.class));
				break;
			// A nested group is owned and added inside this case, which leaves child null so that
			// the shared block after the switch does not add it a second time.
			case "GroupShape":
			{
				ChildGroupShape childGroupShape = convertGroupShapeToChildGroupShape(ObjectSupport.<GroupShape>instanceOf(childShape, GroupShape.class));
				childGroupShape.setOwner(this);
				getChildShapes().add(childGroupShape);
				break;
			}
			// Existing child entries are added as the same object, not a copy, and the setOwner
			// call below makes this group their owner.
			case "ChildShape":
				child = ObjectSupport.<ChildShape>instanceOf(childShape, ChildShape.class);
				break;
			case "ChildGroupShape":
				child = ObjectSupport.<ChildGroupShape>instanceOf(childShape, ChildGroupShape.class);
				break;
			default:
				// Any other entity type ends here with an InvalidOperationException whose message
				// names the type.
				throw new InvalidOperationException(StringSupport.format("Cannot add object of type {0} to Group Shape", childShape.getEntityType()));
		}

		if (child != null)
		{
			// The owner is set before the entry goes into the collection, so the entry already
			// points at this group when the collection receives it.
			child.setOwner(this);
			getChildShapes().add(child);
		}
	}

	/**
	 * Builds a new ChildShape of element type Shape. It copies size, scale, rotation, flips,
	 * adjustments, text frame settings and internal margins from the source, then clones the line
	 * format, text body and non-empty raw property dictionaries, so later edits to the child do
	 * not reach the source shape.
	 */
	ChildShape convertShapeToChildShape(Shape shape) throws Exception
	{
		ChildShape childShape = new ChildShape(this.getDocument());
		childShape.setElementType(EntityType.Shape);
		childShape.setAlternativeText(shape.getAlternativeText());
		childShape.setArcSize(shape.getArcSize());
		childShape.setAutoShapeType(shape.getAutoShapeType());
		childShape.setTitle(shape.getTitle());
		childShape.setWidth(shape.getWidth());
		childShape.setWidthScale(shape.getWidthScale());
		childShape.setHeight(shape.getHeight());
		childShape.setHeightScale(shape.getHeightScale());
		childShape.setRotation(shape.getRotation());
		childShape.setName(shape.getName());
		childShape.setAdjustments(shape.getAdjustments());
		childShape.setFlipHorizantal(shape.getFlipHorizontal());
		childShape.setFlipVertical(shape.getFlipVertical());
		childShape.setFontRefColor(shape.getFontRefColor().clone());
		childShape.setIs2007Shape(shape.getIs2007Shape());
		childShape.setLayoutInCell(shape.getLayoutInCell());
		childShape.setUseNoShadeHR(shape.getUseNoShadeHR());
		childShape.setUseStandardColorHR(shape.getUseStandardColorHR());
		childShape.getTextFrame().setHasInternalMargin(shape.getTextFrame().getHasInternalMargin());
		childShape.getTextFrame().setHeightOrigin(shape.getTextFrame().getHeightOrigin());
		childShape.getTextFrame().setHeightRelativePercent(shape.getTextFrame().getHeightRelativePercent());
		childShape.getTextFrame().setHorizontalRelativePercent(shape.getTextFrame().getHorizontalRelativePercent());
		childShape.getTextFrame().setNoAutoFit(shape.getTextFrame().getNoAutoFit());
		childShape.getTextFrame().setNormalAutoFit(shape.getTextFrame().getNormalAutoFit());
		childShape.getTextFrame().setNoWrap(shape.getTextFrame().getNoWrap());
		childShape.getTextFrame().setShapeAutoFit(shape.getTextFrame().getShapeAutoFit());
		childShape.getTextFrame().setTextDirection(shape.getTextFrame().getTextDirection());
		childShape.getTextFrame().setTextVerticalAlignment(shape.getTextFrame().getTextVerticalAlignment());
		childShape.getTextFrame().setVerticalRelativePercent(shape.getTextFrame().getVerticalRelativePercent());
		childShape.getTextFrame().setWidthOrigin(shape.getTextFrame().getWidthOrigin());
		childShape.getTextFrame().setWidthRelativePercent(shape.getTextFrame().getWidthRelativePercent());
		childShape.getTextFrame().getInternalMargin().setBottom(shape.getTextFrame().getInternalMargin().getBottom());
		childShape.getTextFrame().getInternalMargin().setLeft(shape.getTextFrame().getInternalMargin().getLeft());
		childShape.getTextFrame().getInternalMargin().setRight(shape.getTextFrame().getInternalMargin().getRight());
		childShape.getTextFrame().getInternalMargin().setTop(shape.getTextFrame().getInternalMargin().getTop());
		childShape.setLineFormat(shape.getLineFormat().clone());
		// The source's absolute position is set as the child's horizontal position, and that
		// setter's return value is passed on to X. updatePositionForGroupShapeAndChildShape later
		// rewrites X as an offset from the group.
		childShape.setX(childShape.setHorizontalPosition(shape.getHorizontalPosition()));
		childShape.setY(childShape.setVerticalPosition(shape.getVerticalPosition()));
		childShape.cloneShapeFormat(shape);

		// The body is cloned and then re-owned, so the child, not the source shape, is the owner
		// of its body.
		if (shape.getTextBody() != null)
		{
			WTextBody clonedTextBody = ObjectSupport.<WTextBody>instanceOf(shape.getTextBody().clone(), WTextBody.class);
			childShape.setTextBody(clonedTextBody);
			childShape.getTextBody().setOwner(childShape);
		}

		// The source field is tested directly, and only a non-empty dictionary is copied.
		// cloneProperties writes its result into the RefSupport wrapper, which serves as an output
		// argument, and the value is read back into the child's field.
		if (shape.m_docxProps != null && shape.m_docxProps.getCount() > 0)
		{
		    RefSupport<DictionarySupport<String, StreamSupport>> m_docxProps_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(childShape.m_docxProps);
			this.getDocument().cloneProperties(shape.getDocxProps(),m_docxProps_ref);
			childShape.m_docxProps = m_docxProps_ref.getValue();
		}

		if (shape.m_docx2007Props != null && shape.m_docx2007Props.getCount() > 0)
		{
		    RefSupport<DictionarySupport<String, StreamSupport>> m_docx2007Props_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(childShape.m_docx2007Props);
			this.getDocument().cloneProperties(shape.getDocx2007Props(), m_docx2007Props_ref);
			childShape.m_docx2007Props = m_docx2007Props_ref.getValue();
		}

		// Shape guide entries map strings to strings, so the string variant clonePropertiesString
		// is used here.
		if (shape.m_shapeGuide != null && shape.m_shapeGuide.getCount() > 0)
		{
			RefSupport<DictionarySupport<String, String>> m_shapeGuide_ref = new RefSupport<DictionarySupport<String, String>>(childShape.m_shapeGuide);
			this.getDocument().clonePropertiesString(shape.getShapeGuide(),m_shapeGuide_ref);
			childShape.m_shapeGuide = m_shapeGuide_ref.getValue();
		}

		return childShape;
	}

	/**
	 * Builds a ChildShape of element type TextBox, marked as a text-box shape with a Rectangle
	 * auto shape type. It copies size, position, text frame settings and internal margins from the
	 * text box format, maps the background fill and the line settings, then clones the text body
	 * and raw properties.
	 */
	ChildShape convertTextboxToChildShape(WTextBox textBox) throws Exception
	{
		ChildShape childShape = new ChildShape(this.getDocument());
		childShape.setElementType(EntityType.TextBox);
		// The owner is set before any format is built; add sets the same owner again after the
		// conversion.
		childShape.setOwner(this);
		childShape.setIsTextBoxShape(true);
		childShape.setName(textBox.getName());
		childShape.setVisible(textBox.getVisible());
		childShape.setHeight(textBox.getTextBoxFormat().getHeight());
		childShape.setWidth(textBox.getTextBoxFormat().getWidth());
		childShape.setAutoShapeType(AutoShapeType.Rectangle);
		childShape.setX(childShape.setHorizontalPosition(textBox.getTextBoxFormat().getHorizontalPosition()));
		childShape.setY(childShape.setVerticalPosition(textBox.getTextBoxFormat().getVerticalPosition()));
		childShape.getTextFrame().setHeightOrigin(textBox.getTextBoxFormat().getHeightOrigin());
		childShape.getTextFrame().setHeightRelativePercent(textBox.getTextBoxFormat().getHeightRelativePercent());
		childShape.getTextFrame().setHorizontalRelativePercent(textBox.getTextBoxFormat().getHorizontalRelativePercent());
		childShape.getTextFrame().getInternalMargin().setBottom(textBox.getTextBoxFormat().getInternalMargin().getBottom());
		childShape.getTextFrame().getInternalMargin().setLeft(textBox.getTextBoxFormat().getInternalMargin().getLeft());
		childShape.getTextFrame().getInternalMargin().setRight(textBox.getTextBoxFormat().getInternalMargin().getRight());
		childShape.getTextFrame().getInternalMargin().setTop(textBox.getTextBoxFormat().getInternalMargin().getTop());
		childShape.getTextFrame().setTextDirection(textBox.getTextBoxFormat().getTextDirection());
		childShape.getTextFrame().setTextVerticalAlignment(textBox.getTextBoxFormat().getTextVerticalAlignment());
		childShape.getTextFrame().setVerticalRelativePercent(textBox.getTextBoxFormat().getVerticalRelativePercent());
		childShape.getTextFrame().setWidthOrigin(textBox.getTextBoxFormat().getWidthOrigin());
		childShape.getTextFrame().setWidthRelativePercent(textBox.getTextBoxFormat().getWidthRelativePercent());
		childShape.getTextFrame().setShapeAutoFit(textBox.getTextBoxFormat().getAutoFit());
		childShape.setFontRefColor(textBox.getTextBoxFormat().getTextThemeColor().clone());
		childShape.setRotation(textBox.getTextBoxFormat().getRotation());
		childShape.setFlipVertical(textBox.getTextBoxFormat().getFlipVertical());
		childShape.setFlipHorizantal(textBox.getTextBoxFormat().getFlipHorizontal());

		// Maps the text box background. Color gives a solid fill with the box's fill color.
		// Gradient gives a gradient fill whose fore color is the effects color and whose color is
		// the gradient's second color. Picture rebuilds an image record from the image bytes, and
		// any other type turns fill off with an empty color. Every branch clears the default-fill
		// flag, but only the first three mark the fill style inline.
		if (textBox.getTextBoxFormat().getFillEfects().getType().getEnumValue() == BackgroundType.Color.getEnumValue())
		{
			childShape.getFillFormat().setFill(true);
			childShape.getFillFormat().setColor(textBox.getTextBoxFormat().getFillColor().clone());
			childShape.getFillFormat().setIsDefaultFill(false);
			childShape.setIsFillStyleInline(true);
		}
		else if (textBox.getTextBoxFormat().getFillEfects().getType().getEnumValue() == BackgroundType.Gradient.getEnumValue())
		{
			childShape.getFillFormat().setFillType(FillType.FillGradient);
			childShape.getFillFormat().setIsDefaultFill(false);
			childShape.setIsFillStyleInline(true);
			childShape.getFillFormat().setForeColor(textBox.getTextBoxFormat().getFillEfects().getColor().clone());
			childShape.getFillFormat().setColor(textBox.getTextBoxFormat().getFillEfects().getGradient().getColor2().clone());
		}
		else if (textBox.getTextBoxFormat().getFillEfects().getType().getEnumValue() == BackgroundType.Picture.getEnumValue())
		{
			childShape.getFillFormat().setFillType(FillType.FillPicture);
			// A new ImageRecord is built from the raw bytes, so the child does not hold the text
			// box's record object.
			childShape.getFillFormat().setImageRecord(new ImageRecord(this.getDocument(), textBox.getTextBoxFormat().getFillEfects().getImageBytes()));
			childShape.getFillFormat().setIsDefaultFill(false);
			childShape.setIsFillStyleInline(true);
		}
		else
		{
			childShape.getFillFormat().setFill(false);
			childShape.getFillFormat().setColor(ColorSupport.Empty.clone());
			childShape.getFillFormat().setIsDefaultFill(false);
		}
		// The text box stores a no-line flag, so the child's line switch is its negation: NoLine
		// true gives Line false.
		childShape.getLineFormat().setLine(!textBox.getTextBoxFormat().getNoLine());
		childShape.getLineFormat().setColor(textBox.getTextBoxFormat().getLineColor().clone());
		childShape.getLineFormat().setWeight(textBox.getTextBoxFormat().getLineWidth());
		childShape.getLineFormat().setDashStyle(textBox.getTextBoxFormat().getLineDashing());

		if (textBox.getTextBoxBody() != null)
		{
			WTextBody clonedTextBody = ObjectSupport.<WTextBody>instanceOf(textBox.getTextBoxBody().clone(), WTextBody.class);
			childShape.setTextBody(clonedTextBody);
			childShape.getTextBody().setOwner(childShape);
		}
		// For text boxes only the raw docx property dictionary is carried over; this method copies
		// no other raw dictionary.
		if (textBox.getDocxProps() != null && textBox.getDocxProps().getCount() > 0)
		{
		    RefSupport<DictionarySupport<String, StreamSupport>> m_docxProps_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(childShape.m_docxProps);
			this.getDocument().cloneProperties(textBox.getDocxProps(),m_docxProps_ref);
			childShape.m_docxProps = m_docxProps_ref.getValue();
		}
		return childShape;
	}

	/**
	 * Builds a ChildShape of element type Picture. It clones the fill format and its source
	 * rectangle, copies size, position, title and flips, builds a new image record and clones the
	 * visual shape properties, and it marks the document as containing a picture.
	 */
	ChildShape convertPictureToChildShape(WPicture picture) throws Exception
	{
		ChildShape childShape = new ChildShape(this.getDocument());
		childShape.setElementType(EntityType.Picture);
		childShape.setAlternativeText(picture.getAlternativeText());
		childShape.setFillFormat(picture.getFillFormat().clone());
		childShape.getFillFormat().setSourceRectangle(picture.getFillRectangle().clone());
		childShape.setHeight(picture.getHeight());
		// Scales are copied only when they are positive; a zero or negative scale leaves the
		// child's own value in place.
		if(picture.getHeightScale() > 0)
		    childShape.setHeightScale(picture.getHeightScale());
		childShape.setWidth(picture.getWidth());
		if(picture.getWidthScale() > 0)
		    childShape.setWidthScale(picture.getWidthScale());
		childShape.setX(childShape.setHorizontalPosition(picture.getHorizontalPosition()));
		childShape.setY(childShape.setVerticalPosition(picture.getVerticalPosition()));
		childShape.setTitle(picture.getTitle());
		// The cast drops the fraction toward zero: a picture rotation of 45.7 is stored as 45, and
		// -10.5 as -10.
		childShape.setRotation((int)picture.getRotation());
		childShape.setName(picture.getName());
		childShape.setLayoutInCell(picture.getLayoutInCell());
		// A new ImageRecord is built from the document and the picture's record. The image id is
		// copied only when the picture has a record.
		ImageRecord curImageRecord = new ImageRecord(this.getDocument(), picture.getImageRecord());
		childShape.m_imageRecord = curImageRecord;
		if(picture.getImageRecord() != null)
			childShape.m_imageRecord.setImageId(picture.getImageRecord().getImageId());
		childShape.setFlipHorizantal(picture.getFlipHorizontal());
		childShape.setFlipVertical(picture.getFlipVertical());
		if (picture.m_docxVisualShapeProps != null && picture.m_docxVisualShapeProps.getCount() > 0)
		{
			RefSupport<ListSupport<StreamSupport>> m_pictureProps_ref = new RefSupport<ListSupport<StreamSupport>>(childShape.m_pictureProps);
			this.getDocument().cloneProperties(picture.getDocxVisualShapeProps(),m_pictureProps_ref);
			childShape.m_pictureProps = m_pictureProps_ref.getValue();
		}
		// The picture flag is set whenever a picture is converted, in either direction;
		// convertChildShapeToPicture sets it as well.
		this.getDocument().setHasPicture(true);
		return childShape;
	}

	/**
	 * Copies a whole group into a new ChildGroupShape. Raw properties and style strings are
	 * duplicated, format objects cloned, and flags and sizes copied, and the group's X and Y
	 * become the offsets. Style references, relations and property-hash entries are copied entry
	 * by entry, and every child is cloned and re-owned by the new child group.
	 */
	ChildGroupShape convertGroupShapeToChildGroupShape(GroupShape groupShape) throws Exception
	{
		ChildGroupShape childGroupShape = new ChildGroupShape(this.getDocument());
		childGroupShape.setElementType(EntityType.ChildGroupShape);
		childGroupShape.setAlternativeText(groupShape.getAlternativeText());
		childGroupShape.setAutoShapeType(groupShape.getAutoShapeType());
		if (groupShape.m_docxProps != null && groupShape.m_docxProps.getCount() > 0)
		{
			RefSupport<DictionarySupport<String, StreamSupport>> m_docxProps_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(childGroupShape.m_docxProps);
			this.getDocument().cloneProperties(groupShape.getDocxProps(), m_docxProps_ref);
			childGroupShape.m_docxProps = m_docxProps_ref.getValue();
		}
		if (groupShape.m_docx2007Props != null && groupShape.m_docx2007Props.getCount() > 0)
		{
			RefSupport<DictionarySupport<String, StreamSupport>> m_docx2007Props_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(childGroupShape.m_docx2007Props);
			this.getDocument().cloneProperties(groupShape.getDocx2007Props(), m_docx2007Props_ref);
			childGroupShape.m_docx2007Props = m_docx2007Props_ref.getValue();
		}
		for (int i = 0; i < groupShape.getDocxStyleProps().getCount(); i++)
		{
			childGroupShape.getDocxStyleProps().add(groupShape.getDocxStyleProps().get(i));
		}
		// The effect list is handed over as the same list object, not cloned.
		childGroupShape.setEffectList(groupShape.getEffectList());
		childGroupShape.setExtentXValue(groupShape.getExtentXValue());
		childGroupShape.setExtentYValue(groupShape.getExtentYValue());
		childGroupShape.setFillFormat(groupShape.getFillFormat().clone());
		childGroupShape.setHeight(groupShape.getHeight());
		childGroupShape.setHeightScale(groupShape.getHeightScale());
		childGroupShape.setIs2007Shape(groupShape.getIs2007Shape());
		childGroupShape.setIsChangedCFormat(groupShape.getIsChangedCFormat());
		childGroupShape.setIsDetachedTextChanged(groupShape.getIsDetachedTextChanged());
		childGroupShape.setIsEffectStyleInline(groupShape.getIsEffectStyleInline());
		childGroupShape.setIsFillStyleInline(groupShape.getIsFillStyleInline());
		childGroupShape.setIsLineStyleInline(groupShape.getIsLineStyleInline());
		childGroupShape.setIsMappedItem(groupShape.getIsMappedItem());
		childGroupShape.setIsScenePropertiesInline(groupShape.getIsScenePropertiesInline());
		childGroupShape.setIsShapePropertiesInline(groupShape.getIsShapePropertiesInline());
		childGroupShape.setLayoutInCell(groupShape.getLayoutInCell());
		childGroupShape.setLeftMargin(groupShape.getLeftMargin());
		childGroupShape.setLineFormat(groupShape.getLineFormat().clone());
		childGroupShape.setName(groupShape.getName());
		// The source group's X and Y become the child group's offsets; its horizontal and vertical
		// positions are copied separately further down.
		childGroupShape.setOffsetXValue(groupShape.getX());
		childGroupShape.setOffsetYValue(groupShape.getY());
		childGroupShape.getParaItemCharFormat().applyBase(groupShape.getParaItemCharFormat());
		childGroupShape.setRotation(groupShape.getRotation());
		childGroupShape.setShapeID(groupShape.getShapeID());
		childGroupShape.setSkipDocxItem(groupShape.getSkipDocxItem());
		childGroupShape.setTitle(groupShape.getTitle());
		childGroupShape.setTopMargin(groupShape.getTopMargin());
		childGroupShape.setVisible(groupShape.getVisible());
		childGroupShape.setWidth(groupShape.getWidth());
		childGroupShape.setWidthScale(groupShape.getWidthScale());
		childGroupShape.setHorizontalPosition(groupShape.getHorizontalPosition());
		childGroupShape.setVerticalPosition(groupShape.getVerticalPosition());

		// Style references are added by reference, so both shapes hold the same
		// ShapeStyleReference objects.
		for (ShapeStyleReference styleReference : groupShape.getShapeStyleReferences())
		{
			childGroupShape.getShapeStyleReferences().add(styleReference);
		}
		// Relations and the property hash are copied key by key; the value objects are shared, not
		// cloned.
		for (Map.Entry<String, DictionaryEntrySupport> keyValue : groupShape.getRelations())
		{
			childGroupShape.getRelations().add(keyValue.getKey(), keyValue.getValue());
		}
		for (Map.Entry<Integer, Object> keyValue : groupShape.getPropertiesHash())
		{
			childGroupShape.getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
		}

		// Each child is cloned, and the clone is owned by the new child group; the source group's
		// children keep their owner.
		for (int i = 0; i < groupShape.getChildShapes().getCount(); i++)
		{
			ChildShape childShape = ObjectSupport.<ChildShape>instanceOf(groupShape.getChildShapes().get(i).clone(), ChildShape.class);

			childShape.setOwner(childGroupShape);
			childGroupShape.getChildShapes().add(childShape);
		}
		return childGroupShape;
	}

	@Override
	void detach() throws Exception
	{
		// The base detach runs first. The group is then dropped from the document's floating items
		// unless the detach is deep.
		super.detach();
		if(!getDeepDetached())
			getDocument().getFloatingItems().remove(this);
	}

	@Override
	void attachToDocument() throws Exception
	{
		// Registers the group as a floating item and clears the cloned flag that cloneImpl set on
		// the copy.
		getDocument().getFloatingItems().add(this);
		setIsCloned(false);
	}
	
	//Uses to update the group shape and child shape position.
	void updatePositionForGroupShapeAndChildShape() throws Exception 
	{
		// Bounds must be computed first so that the group's horizontal and vertical position
		// equals the children's top-left corner; each child's X and Y then become offsets from it.
		// Example: children at horizontal positions 100 and 150 put the group at 100 and give X
		// values of 0 and 50.
		calculateGroupShapeBounds();
		//update childshape position
		for(Object childShapeObj : this.getChildShapes())
		{
			// Every entry is cast to ChildShape, so an entry of any other type fails here with
			// ClassCastException.
			ChildShape childShape = (ChildShape)childShapeObj;
			childShape.setX(childShape.getHorizontalPosition() - getHorizontalPosition());
			childShape.setY(childShape.getVerticalPosition() - getVerticalPosition());
		}
	}
	//Uses to calculate group shape bounds based on child shape position.
	void calculateGroupShapeBounds() throws Exception 
	{
		// Four passes find the smallest left, the smallest top, the largest bottom and the largest
		// right, each seeded by the first child. With no children all four stay zero, and the
		// group collapses to position 0,0 with zero size.
		float minX = 0, minY = 0, mostBottom = 0, maxRight = 0;
		//update the left position
		for (int i = 0; i < getChildShapes().getCount(); i++)
		{
		    float childX = this.getChildShapes().get(i).getHorizontalPosition();
			if (i == 0)
				minX = childX;
			else if (childX < minX)
				minX = childX;
		}
		//update the top position
		for (int i = 0; i < getChildShapes().getCount(); i++)
		{
		    float childY = this.getChildShapes().get(i).getVerticalPosition();
			if (i == 0)
				minY = childY;
			else if (childY < minY)
				minY = childY;
		}
		//update the bottom position
		for (int i = 0; i < getChildShapes().getCount(); i++)
		{
		    float childRight = getChildShapes().get(i).getVerticalPosition() + getChildShapes().get(i).getHeight();
			if (i == 0)
				mostBottom = childRight;
			else if (childRight > mostBottom)
				mostBottom = childRight;
		}
		//update the right position
		for (int i = 0; i < getChildShapes().getCount(); i++)
		{
		    float childRight = getChildShapes().get(i).getHorizontalPosition() + getChildShapes().get(i).getWidth();
			if (i == 0)
				maxRight = childRight;
			else if (childRight > maxRight)
				maxRight = childRight;
		}
		// Worked example: child A at 10,20 sized 30 by 40 and child B at 50,5 sized 20 by 10 give
		// left 10, top 5, bottom max(60, 15) = 60 and right max(40, 70) = 70. The group then sits
		// at 10,5 with width 60 and height 55.
		this.setHorizontalPosition(minX);
        this.setVerticalPosition(minY);
        this.setWidth(maxRight - minX );
        this.setHeight(mostBottom - minY);
        // The extents are kept equal to the new size.
        this.setExtentXValue(this.getWidth());
        this.setExtentYValue(this.getHeight());
	}
	//Ungroups a GroupShape object into array of ParagraphItem.
	public ParagraphItem[] ungroup() throws Exception 
	{
	    // Converts the children first, using the group's current horizontal and vertical position
	    // as the base for their offsets.
	    ParagraphItem[] unGroupedShapes = ungroup(this.getChildShapes(), new PointFSupport(getHorizontalPosition(), getVerticalPosition()));
        // The index and the owner paragraph are read before removeSelf takes the group out of its
        // paragraph. The ungrouped items are then inserted in child order, starting at that index.
        int indexToInsert = getIndexInOwnerCollection();
        WParagraph ownerParagraph = getOwnerParagraph();
        removeSelf();
        for (int i = 0; i < Array.getLength(unGroupedShapes); i++)
        {
            // An index past the end of the paragraph's child entities stops the insertion, but the
            // returned array still holds every ungrouped item, including any that were not
            // inserted.
            if (indexToInsert > ownerParagraph.getChildEntities().getCount())
                break;
            ownerParagraph.getChildEntities().insert(indexToInsert++, unGroupedShapes[i]);
        }
        return unGroupedShapes;
	}
	//Ungroups a GroupShape object into array of ParagraphItem.
	ParagraphItem[] ungroup(ChildShapeCollection childShapes, PointFSupport positionOfGroupShape) throws Exception 
	{
	    // Turns each child into a standalone item by its element type and places it at page
	    // origins, at the child's offset plus the group position. Example: a group at 72,144 and a
	    // child with X 10 and Y 20 yield an item at 82,164. Children whose element type matches no
	    // case are skipped.
	    ListSupport<ParagraphItem> ungroupedShapes = new ListSupport<ParagraphItem>(ParagraphItem.class);
	    getDocument().getLastSection().getPageSetup().getMargins();
		for (int i = 0; i < childShapes.getCount(); i++)
		{
			switch (childShapes.get(i).getElementType().toString())
			{
				case "Picture":
				{
					// convertChildShapeToPicture sets margin origins and the child's offsets; the
					// lines below replace them with page origins and absolute positions.
					WPicture picture = convertChildShapeToPicture(childShapes.get(i));
					picture.setHorizontalOrigin(HorizontalOrigin.Page);
					picture.setVerticalOrigin(VerticalOrigin.Page);
                    picture.setHorizontalPosition(childShapes.get(i).getX() + positionOfGroupShape.getX());
                    picture.setVerticalPosition(childShapes.get(i).getY() + positionOfGroupShape.getY());
                    ungroupedShapes.add(picture);	
					break;
				}
				case "Shape":
				case "AutoShape":
				{
					Shape shape = convertChildShapeToShape(childShapes.get(i));
					shape.setHorizontalOrigin(HorizontalOrigin.Page);
					shape.setVerticalOrigin(VerticalOrigin.Page);
                    shape.setHorizontalPosition(childShapes.get(i).getX() + positionOfGroupShape.getX());
                    shape.setVerticalPosition(childShapes.get(i).getY() + positionOfGroupShape.getY());
                    ungroupedShapes.add(shape);
					break;
				}
				case "TextBox":
				{
					WTextBox textBox = convertChildShapeToTextbox(childShapes.get(i));
					textBox.getTextBoxFormat().setHorizontalOrigin(HorizontalOrigin.Page);
					textBox.getTextBoxFormat().setVerticalOrigin(VerticalOrigin.Page);
                    textBox.getTextBoxFormat().setHorizontalPosition(childShapes.get(i).getX() + positionOfGroupShape.getX());
                    textBox.getTextBoxFormat().setVerticalPosition(childShapes.get(i).getY() + positionOfGroupShape.getY());
                    ungroupedShapes.add(textBox);
					break;
				}
				case "ChildGroupShape":
				{
					// A nested child group becomes a GroupShape, and only its position is set
					// here; its origins stay as the new group's constructor chose them.
					ChildGroupShape childGroupShape = ObjectSupport.<ChildGroupShape>instanceOf(this.getChildShapes().get(i), ChildGroupShape.class);
					GroupShape nestedGroup = convertChildGroupShapeToGroupShape(childGroupShape);
                    nestedGroup.setHorizontalPosition(childShapes.get(i).getX() + positionOfGroupShape.getX());
                    nestedGroup.setVerticalPosition(childShapes.get(i).getY() + positionOfGroupShape.getY());
                    ungroupedShapes.add(nestedGroup);
					break;
				}
			}
		}
		return ungroupedShapes.toArray(new ParagraphItem[0]);
	}

	/**
	 * Reverse of convertShapeToChildShape: builds a Shape, copies size, scale, flips, adjustments,
	 * text frame settings and margins, lets the child copy its formats into it, then clones the
	 * text body and the non-empty raw dictionaries. Overlap is allowed and origins are set to
	 * margin; ungroup then overwrites the origins with page.
	 */
	Shape convertChildShapeToShape(ChildShape childShape) throws Exception
	{
		Shape shape = new Shape(this.getDocument());
		shape.setAlternativeText(childShape.getAlternativeText());
		shape.setArcSize(childShape.getArcSize());
		shape.getWrapFormat().setAllowOverlap(true);
		shape.setAutoShapeType(childShape.getAutoShapeType());
		shape.setTitle(childShape.getTitle());
		shape.setWidth(childShape.getWidth());
		shape.setWidthScale(childShape.getWidthScale());
		shape.setHeight(childShape.getHeight());
		shape.setHeightScale(childShape.getHeightScale());
		// Rotation is truncated to an integer before it is set, so 30.9 becomes 30.
		shape.setRotation((int)childShape.getRotation());
		shape.setName(childShape.getName());
		shape.setAdjustments(childShape.getAdjustments());
		shape.setFlipHorizontal(childShape.getFlipHorizantal());
		shape.setFlipVertical(childShape.getFlipVertical());
		shape.setFontRefColor(childShape.getFontRefColor().clone());
		shape.setIs2007Shape(childShape.getIs2007Shape());
		shape.setLayoutInCell(childShape.getLayoutInCell());
		shape.setUseNoShadeHR(childShape.getUseNoShadeHR());
		shape.setUseStandardColorHR(childShape.getUseStandardColorHR());
		shape.getTextFrame().setHasInternalMargin(childShape.getTextFrame().getHasInternalMargin());
		shape.getTextFrame().setHeightOrigin(childShape.getTextFrame().getHeightOrigin());
		shape.getTextFrame().setHeightRelativePercent(childShape.getTextFrame().getHeightRelativePercent());
		shape.getTextFrame().setHorizontalRelativePercent(childShape.getTextFrame().getHorizontalRelativePercent());
		shape.getTextFrame().setNoAutoFit(childShape.getTextFrame().getNoAutoFit());
		shape.getTextFrame().setNormalAutoFit(childShape.getTextFrame().getNormalAutoFit());
		shape.getTextFrame().setNoWrap(childShape.getTextFrame().getNoWrap());
		shape.getTextFrame().setShapeAutoFit(childShape.getTextFrame().getShapeAutoFit());
		shape.getTextFrame().setTextDirection(childShape.getTextFrame().getTextDirection());
		shape.getTextFrame().setTextVerticalAlignment(childShape.getTextFrame().getTextVerticalAlignment());
		shape.getTextFrame().setVerticalRelativePercent(childShape.getTextFrame().getVerticalRelativePercent());
		shape.getTextFrame().setWidthOrigin(childShape.getTextFrame().getWidthOrigin());
		shape.getTextFrame().setWidthRelativePercent(childShape.getTextFrame().getWidthRelativePercent());
		shape.getTextFrame().getInternalMargin().setBottom(childShape.getTextFrame().getInternalMargin().getBottom());
		shape.getTextFrame().getInternalMargin().setLeft(childShape.getTextFrame().getInternalMargin().getLeft());
		shape.getTextFrame().getInternalMargin().setRight(childShape.getTextFrame().getInternalMargin().getRight());
		shape.getTextFrame().getInternalMargin().setTop(childShape.getTextFrame().getInternalMargin().getTop());
		// The child copies its formats into the shape first; the fill and line switches and the
		// line weight are then written over whatever that copy left.
		childShape.cloneChildShapeFormatToShape(shape);
		shape.getFillFormat().setFill(childShape.getFillFormat().getFill());
		shape.setHorizontalOrigin(HorizontalOrigin.Margin);
		shape.setVerticalOrigin(VerticalOrigin.Margin);
		shape.getLineFormat().setLine(childShape.getLineFormat().getLine());
		shape.getLineFormat().setWeight(childShape.getLineFormat().getWeight());

		if (childShape.getTextBody() != null)
		{
			WTextBody clonedTextBody = ObjectSupport.<WTextBody>instanceOf(childShape.getTextBody().clone(), WTextBody.class);
			shape.setTextBody(clonedTextBody);
			shape.getTextBody().setOwner(shape);
		}

		if (childShape.m_docxProps != null && childShape.m_docxProps.getCount() > 0)
		{
		    RefSupport<DictionarySupport<String, StreamSupport>> m_docxProps_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(shape.m_docxProps);
			this.getDocument().cloneProperties(childShape.getDocxProps(), m_docxProps_ref);
			shape.m_docxProps = m_docxProps_ref.getValue();
		}

		if (childShape.m_docx2007Props != null && childShape.m_docx2007Props.getCount() > 0)
		{
		    RefSupport<DictionarySupport<String, StreamSupport>> m_docx2007Props_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(shape.m_docx2007Props);
		    this.getDocument().cloneProperties(childShape.getDocx2007Props(), m_docx2007Props_ref);
			shape.m_docx2007Props = m_docx2007Props_ref.getValue();
		}

		if (childShape.m_shapeGuide != null && childShape.m_shapeGuide.getCount() > 0)
		{
			RefSupport<DictionarySupport<String, String>> m_shapeGuide_ref = new RefSupport<DictionarySupport<String, String>>(shape.m_shapeGuide);
			this.getDocument().clonePropertiesString(childShape.getShapeGuide(),m_shapeGuide_ref);
			shape.m_shapeGuide = m_shapeGuide_ref.getValue();
		}
		return shape;
	}

	/**
	 * Builds a picture from a new ImageRecord made from the child's record and takes its wrapping
	 * style from the child's owning group, so the child needs an owner group. Overlap is allowed
	 * and origins are margin, which ungroup then replaces with page.
	 */
	WPicture convertChildShapeToPicture(ChildShape childShape) throws Exception
	{
		WPicture picture = new WPicture(this.getDocument());
		ImageRecord curImageRecord = new ImageRecord(this.getDocument(), childShape.m_imageRecord);
		picture.loadImage(curImageRecord);
		picture.setTextWrappingStyle(childShape.getOwnerGroupShape().getTextWrappingStyle());
		picture.setLayoutInCell(childShape.getLayoutInCell());
		picture.setAlternativeText(childShape.getAlternativeText());
		picture.setFillFormat(childShape.getFillFormat().clone());
		picture.setFillRectangle(childShape.getFillFormat().getSourceRectangle().clone());
		picture.setAllowOverlap(true);
		picture.setHeightScale(childShape.getHeightScale());
		picture.setHeight(childShape.getHeight());
		picture.setWidthScale(childShape.getWidthScale());
		picture.setWidth(childShape.getWidth());
		picture.setHorizontalPosition(childShape.getX());
		picture.setVerticalPosition(childShape.getY());
		picture.setTitle(childShape.getTitle());
		picture.setRotation(childShape.getRotation());
		picture.setName(childShape.getName());
		picture.setHorizontalOrigin(HorizontalOrigin.Margin);
		picture.setVerticalOrigin(VerticalOrigin.Margin);

		if (childShape.m_pictureProps != null && childShape.m_pictureProps.getCount() > 0)
		{
			RefSupport<ListSupport<StreamSupport>> m_docxVisualShapeProps_ref = new RefSupport<ListSupport<StreamSupport>> (picture.m_docxVisualShapeProps);
			this.getDocument().cloneProperties(childShape.getDocxPictureVisualProps(), m_docxVisualShapeProps_ref);
			picture.m_docxVisualShapeProps = m_docxVisualShapeProps_ref.getValue();
		}
		this.getDocument().setHasPicture(true);
		return picture;
	}

	/**
	 * Builds a new GroupShape, whose constructor first applies the default fill, line, origins and
	 * wrapping. It then copies the child group's raw properties, style strings, formats, flags,
	 * sizes and X and Y, and clones each nested child into the new group.
	 */
	GroupShape convertChildGroupShapeToGroupShape(ChildGroupShape childGroupShape) throws Exception
	{
		GroupShape groupShape = new GroupShape(this.getDocument());
		groupShape.setAlternativeText(childGroupShape.getAlternativeText());
		groupShape.setAutoShapeType(childGroupShape.getAutoShapeType());
		groupShape.getWrapFormat().setAllowOverlap(true);
		if (childGroupShape.m_docxProps != null && childGroupShape.m_docxProps.getCount() > 0)
		{
			RefSupport<DictionarySupport<String, StreamSupport>> m_docxProps_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(groupShape.m_docxProps);
			this.getDocument().cloneProperties(childGroupShape.getDocxProps(), m_docxProps_ref);
			groupShape.m_docxProps = m_docxProps_ref.getValue();
		}
		if (childGroupShape.m_docx2007Props != null && childGroupShape.m_docx2007Props.getCount() > 0)
		{
		    RefSupport<DictionarySupport<String, StreamSupport>> m_docx2007Props_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(groupShape.m_docx2007Props);
			this.getDocument().cloneProperties(childGroupShape.getDocx2007Props(), m_docx2007Props_ref);
			groupShape.m_docx2007Props = m_docx2007Props_ref.getValue();
		}
		for (int i = 0; i < childGroupShape.getDocxStyleProps().getCount(); i++)
		{
			groupShape.getDocxStyleProps().add(childGroupShape.getDocxStyleProps().get(i));
		}
		groupShape.setEffectList(childGroupShape.getEffectList());
		// The child group's X and Y, which are its offsets within the outer group, become the new
		// group's X and Y; ungroup then sets its absolute horizontal and vertical position.
		groupShape.setX(childGroupShape.getX());
		groupShape.setY(childGroupShape.getY());
		groupShape.setExtentXValue(childGroupShape.getExtentXValue());
		groupShape.setExtentYValue(childGroupShape.getExtentYValue());
		groupShape.setFillFormat(childGroupShape.getFillFormat().clone());
		groupShape.setHeight(childGroupShape.getHeight());
		groupShape.setHeightScale(childGroupShape.getHeightScale());
		groupShape.setIs2007Shape(childGroupShape.getIs2007Shape());
		groupShape.setIsChangedCFormat(childGroupShape.getIsChangedCFormat());
		groupShape.setIsDetachedTextChanged(childGroupShape.getIsDetachedTextChanged());
		groupShape.setIsEffectStyleInline(childGroupShape.getIsEffectStyleInline());
		groupShape.setIsFillStyleInline(childGroupShape.getIsFillStyleInline());
		groupShape.setIsLineStyleInline(childGroupShape.getIsLineStyleInline());
		groupShape.setIsMappedItem(childGroupShape.getIsMappedItem());
		groupShape.setIsScenePropertiesInline(childGroupShape.getIsScenePropertiesInline());
		groupShape.setIsShapePropertiesInline(childGroupShape.getIsShapePropertiesInline());
		groupShape.setLayoutInCell(childGroupShape.getLayoutInCell());
		groupShape.setLeftMargin(childGroupShape.getLeftMargin());
		groupShape.setLineFormat(childGroupShape.getLineFormat().clone());
		groupShape.setName(childGroupShape.getName());
		groupShape.getParaItemCharFormat().applyBase(childGroupShape.getParaItemCharFormat());
		groupShape.setRotation(childGroupShape.getRotation());
		groupShape.setShapeID(childGroupShape.getShapeID());
		groupShape.setSkipDocxItem(childGroupShape.getSkipDocxItem());
		groupShape.setTitle(childGroupShape.getTitle());
		groupShape.setTopMargin(childGroupShape.getTopMargin());
		groupShape.setVisible(childGroupShape.getVisible());
		groupShape.setWidth(childGroupShape.getWidth());
		groupShape.setWidthScale(childGroupShape.getWidthScale());

		for (ShapeStyleReference styleReference : childGroupShape.getShapeStyleReferences())
		{
			groupShape.getShapeStyleReferences().add(styleReference);
		}

		for (Map.Entry<String, DictionaryEntrySupport> keyValue : childGroupShape.getRelations())
		{
			groupShape.getRelations().add(keyValue.getKey(), keyValue.getValue());
		}

		for (Map.Entry<Integer, Object> keyValue : childGroupShape.getPropertiesHash())
		{
			groupShape.getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
		}

		for (int i = 0; i < childGroupShape.getChildShapes().getCount(); i++)
		{
			ChildShape childShape = ObjectSupport.<ChildShape>instanceOf(childGroupShape.getChildShapes().get(i).clone(), ChildShape.class);
			childShape.setOwner(groupShape);
			// Position updates are suppressed only while the clone is added. Afterwards the flag
			// is set to false, so the clone ends with false whatever value the original held.
			childShape.skipPositionUpdate = true;
			groupShape.getChildShapes().add(childShape);
			childShape.skipPositionUpdate = false;
		}
		return groupShape;
	}

	/**
	 * Reverse of convertTextboxToChildShape: copies size, offsets, text frame settings and margins
	 * into a new text box format, maps the fill back, copies line settings only where present, and
	 * clones the text body and raw properties. Overlap is allowed and origins are margin until
	 * ungroup replaces them.
	 */
	WTextBox convertChildShapeToTextbox(ChildShape childShape) throws Exception
	{
		WTextBox textBox = new WTextBox(this.getDocument());
		textBox.setName(childShape.getName());
		textBox.setVisible(childShape.getVisible());
		textBox.getTextBoxFormat().setAllowOverlap(true);
		textBox.getTextBoxFormat().setHeight(childShape.getHeight());
		textBox.getTextBoxFormat().setWidth(childShape.getWidth());
		textBox.getTextBoxFormat().setHorizontalPosition(childShape.getX());
		textBox.getTextBoxFormat().setVerticalPosition(childShape.getY());
		textBox.getTextBoxFormat().setHeightOrigin(childShape.getTextFrame().getHeightOrigin());
		textBox.getTextBoxFormat().setHeightRelativePercent(childShape.getTextFrame().getHeightRelativePercent());
		textBox.getTextBoxFormat().getInternalMargin().setBottom(childShape.getTextFrame().getInternalMargin().getBottom());
		textBox.getTextBoxFormat().getInternalMargin().setLeft(childShape.getTextFrame().getInternalMargin().getLeft());
		textBox.getTextBoxFormat().getInternalMargin().setRight(childShape.getTextFrame().getInternalMargin().getRight());
		textBox.getTextBoxFormat().getInternalMargin().setTop(childShape.getTextFrame().getInternalMargin().getTop());
		textBox.getTextBoxFormat().setTextDirection(childShape.getTextFrame().getTextDirection());
		textBox.getTextBoxFormat().setTextVerticalAlignment(childShape.getTextFrame().getTextVerticalAlignment());
		textBox.getTextBoxFormat().setVerticalRelativePercent(childShape.getTextFrame().getVerticalRelativePercent());
		textBox.getTextBoxFormat().setWidthOrigin(childShape.getTextFrame().getWidthOrigin());
		textBox.getTextBoxFormat().setWidthRelativePercent(childShape.getTextFrame().getWidthRelativePercent());
		textBox.getTextBoxFormat().setAutoFit(childShape.getTextFrame().getShapeAutoFit());
		textBox.getTextBoxFormat().setRotation(childShape.getRotation());
		textBox.getTextBoxFormat().setFlipHorizontal(childShape.getFlipHorizantal());
		textBox.getTextBoxFormat().setFlipVertical(childShape.getFlipVertical());

		// A default fill leaves the text box's own fill untouched. Otherwise fill off gives an
		// empty fill color, and gradient sets a gradient background whose second color is the
		// child's color. Picture rebuilds the image from its bytes, patterned becomes a solid
		// color taken from the fore color, and any other type uses the child's color.
		if (!childShape.getFillFormat().getIsDefaultFill())
		{
			if (!childShape.getFillFormat().getFill())
				textBox.getTextBoxFormat().setFillColor(ColorSupport.Empty.clone());
			else if (childShape.getFillFormat().getFillType().getEnumValue() == FillType.FillGradient.getEnumValue())
			{
				textBox.getTextBoxFormat().getFillEfects().setType(BackgroundType.Gradient);
				textBox.getTextBoxFormat().getFillEfects().getGradient().setColor2(childShape.getFillFormat().getColor().clone());
			}
			else if (childShape.getFillFormat().getFillType().getEnumValue() == FillType.FillPicture.getEnumValue())
			{
				textBox.getTextBoxFormat().getFillEfects().setType(BackgroundType.Picture);
				textBox.getTextBoxFormat().getFillEfects().setImageRecord(new ImageRecord(this.getDocument(), childShape.getFillFormat().getImageRecord().getImageBytes()));
			}
			else if (childShape.getFillFormat().getFillType().getEnumValue() == FillType.FillPatterned.getEnumValue())
			{
				textBox.getTextBoxFormat().getFillEfects().setType(BackgroundType.Color);
				textBox.getTextBoxFormat().setFillColor(childShape.getFillFormat().getForeColor().clone());
			}
			else
				textBox.getTextBoxFormat().setFillColor(childShape.getFillFormat().getColor().clone());
		}
		// Negates Line back into NoLine.
		textBox.getTextBoxFormat().setNoLine(!childShape.getLineFormat().getLine());
		LineFormat lineFormat = childShape.getLineFormat();
		this.getLineFormat();
		// Each line property is copied only when hasKey reports its key on the child's line
		// format; without that key, the text box keeps its own value. The same test follows for
		// width and dashing, each with its own key.
		if (lineFormat.hasKey(Byte.toUnsignedInt((byte)12)))
			textBox.getTextBoxFormat().setLineColor(childShape.getLineFormat().getColor().clone());
		LineFormat lineFormat2 = childShape.getLineFormat();
		this.getLineFormat();
		if (lineFormat2.hasKey(Byte.toUnsignedInt((byte)11)))
			textBox.getTextBoxFormat().setLineWidth(childShape.getLineFormat().getWeight());
		LineFormat lineFormat4 = childShape.getLineFormat();
		this.getLineFormat();
		if (lineFormat4.hasKey(Byte.toUnsignedInt((byte)5)))
			textBox.getTextBoxFormat().setLineDashing(childShape.getLineFormat().getDashStyle());
		textBox.getTextBoxFormat().setTextThemeColor(childShape.getFontRefColor().clone());
		textBox.getTextBoxFormat().setHorizontalOrigin(HorizontalOrigin.Margin);
		textBox.getTextBoxFormat().setVerticalOrigin(VerticalOrigin.Margin);

		if (childShape.getTextBody() != null)
		{
			// The cloned body is placed in the text box's field and re-owned by the text box.
			textBox.m_textBody = ObjectSupport.<WTextBody>instanceOf(childShape.getTextBody().clone(), WTextBody.class);
			textBox.m_textBody.setOwner(textBox);
		}
		if (childShape.m_docxProps != null && childShape.m_docxProps.getCount() > 0)
		{
		    RefSupport<DictionarySupport<String, StreamSupport>> m_docxProps_ref = new RefSupport<DictionarySupport<String, StreamSupport>>(textBox.m_docxProps);
			this.getDocument().cloneProperties(childShape.getDocxProps(), m_docxProps_ref);
			textBox.m_docxProps = m_docxProps_ref.getValue();
		}
		return textBox;
	}
	//Initializes a new instance of the GroupShape class.
	public GroupShape(IWordDocument document) throws Exception
	{
		// The document is cast to WordDocument, so a non-null document of any other IWordDocument
		// type fails here with ClassCastException.
		super((WordDocument)document);
		m_charFormat = new WCharacterFormat(this.getDocument(), (ParagraphItem)this);
		// Defaults for a new group: a solid white fill and a single solid black line of weight 1
		// with no transparency.
		getFillFormat().setColor(ColorSupport.getWhite());
		getFillFormat().setFill(true);
		getFillFormat().setFillType(FillType.FillSolid);
		getLineFormat().setColor(ColorSupport.getBlack());
		getLineFormat().setDashStyle(LineDashing.Solid);
		getLineFormat().setLine(true);
		getLineFormat().setStyle(LineStyle.Single);
		getLineFormat().setTransparency(0);
		getLineFormat().setWeight(1);
		// A group made while the document is opening is positioned relative to the column and
		// paragraph. One created at any other time uses page origins, the same origins ungroup
		// gives the items it creates.
		if (!getDocument().getIsOpening())
		{
			this.setHorizontalOrigin(HorizontalOrigin.Page);
			this.setVerticalOrigin(VerticalOrigin.Page);
		}
		else
		{
			this.setHorizontalOrigin(HorizontalOrigin.Column);
			this.setVerticalOrigin(VerticalOrigin.Paragraph);
		}
		this.setHorizontalAlignment(ShapeHorizontalAlignment.None);
		this.setVerticalAlignment(ShapeVerticalAlignment.None);
		this.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.InFrontOfText);
	}
	//Initializes a new instance of the GroupShape class.
	public GroupShape(IWordDocument document, ParagraphItem[] childShapes) throws Exception
	{
		// Same setup as the single-argument constructor, followed by adding the given children.
		super((WordDocument)document);
		m_charFormat = new WCharacterFormat(this.getDocument(), (ParagraphItem)this);
		getFillFormat().setColor(ColorSupport.getWhite());
		getFillFormat().setFill(true);
		getFillFormat().setFillType(FillType.FillSolid);
		getLineFormat().setColor(ColorSupport.getBlack());
		getLineFormat().setDashStyle(LineDashing.Solid);
		getLineFormat().setLine(true);
		getLineFormat().setStyle(LineStyle.Single);
		getLineFormat().setTransparency(0);
		getLineFormat().setWeight(1);
		if (!getDocument().getIsOpening())
		{
			this.setHorizontalOrigin(HorizontalOrigin.Page);
			this.setVerticalOrigin(VerticalOrigin.Page);
		}
		else
		{
			this.setHorizontalOrigin(HorizontalOrigin.Column);
			this.setVerticalOrigin(VerticalOrigin.Paragraph);
		}
		this.setHorizontalAlignment(ShapeHorizontalAlignment.None);
		this.setVerticalAlignment(ShapeVerticalAlignment.None);
		this.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.InFrontOfText);
		// Children are added only after all defaults are set, so each one goes through the inline
		// check in add (unless the document is opening), and a rejected item ends construction
		// with an exception.
		add(childShapes);			
	}
	/**
	 * Overwrites constructor defaults: a white fill, a black line fore color, an empty line color,
	 * and overlap allowed.
	 */
	void initializeVMLDefaultValues() throws Exception
	{
		getFillFormat().setColor(ColorSupport.getWhite().clone());
		getLineFormat().setForeColor(ColorSupport.getBlack().clone());
		getLineFormat().setColor(ColorSupport.Empty.clone());
		getWrapFormat().setAllowOverlap(true);
	}
	
	@Override
	protected Object cloneImpl() throws Exception
	{
		// The base clone is marked as cloned, a flag attachToDocument clears. It gets its own new
		// collection, so it shares no collection with this group.
		GroupShape shape = (GroupShape)super.cloneImpl();
		shape.setIsCloned(true);
		shape.setChildShapes(new ChildShapeCollection(getDocument()));

		// Each child is cloned and owned by the copy; skipPositionUpdate is set to true only while
		// the clone is added, then restored to the value it had before.
		for (int i = 0; i < getChildShapes().getCount(); i++)
		{
			Entity entity = getChildShapes().get(i).clone();
			entity.setOwner(shape);
			boolean prevSkipPositionUpdate = false;
			// Both branches do the same steps and differ only in the type used to reach
			// skipPositionUpdate; ChildGroupShape is tested first.
			if(entity instanceof ChildGroupShape)
			{
				prevSkipPositionUpdate = ObjectSupport.instanceOf(entity,ChildGroupShape.class).skipPositionUpdate;
				ObjectSupport.instanceOf(entity,ChildGroupShape.class).skipPositionUpdate = true;
				shape.getChildShapes().add(ObjectSupport.instanceOf(entity,ChildGroupShape.class));
				ObjectSupport.instanceOf(entity,ChildGroupShape.class).skipPositionUpdate = prevSkipPositionUpdate;
			}
			else
			{
				prevSkipPositionUpdate = ObjectSupport.instanceOf(entity,ChildShape.class).skipPositionUpdate;
				ObjectSupport.instanceOf(entity,ChildShape.class).skipPositionUpdate = true;
				shape.getChildShapes().add(ObjectSupport.instanceOf(entity,ChildShape.class));
				ObjectSupport.instanceOf(entity,ChildShape.class).skipPositionUpdate = prevSkipPositionUpdate;
			}
		}
		// This group's fill, line and effect styles are resolved onto the copy last, after its
		// children are in place.
		cloneShapeFormat(shape);
		return (Object)shape;
	}

	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		// The base class handles the group's own relations first; then every child passes its
		// relations to the same target document and owner holder.
		super.cloneRelationsTo(doc, nextOwner);
		int cnt = this.getChildShapes().getCount();
		for (int i = 0; i < cnt; i++)
		{
			Entity ent = this.getChildShapes().get(i);
			ent.cloneRelationsTo(doc, nextOwner);
		}
	}

	/**
	 * Writes this group's fill, line and effect styles onto the target shape as inline values. An
	 * inline style is cloned directly. Otherwise, when the document has themes and style
	 * references exist, the referenced theme format is cloned and recoloured from the reference's
	 * color. Effects are rebuilt into a new list.
	 */
	void cloneShapeFormat(GroupShape shape) throws Exception
	{
		// This ChildShape only gives access to styleColorTransform and is not added to any
		// collection.
		ChildShape child = new ChildShape(this.getDocument());
		// A null document counts as having no themes, which turns off both theme branches.
		boolean docHasThemes = this.getDocument() != null && this.getDocument().getDocHasThemes();
		if (this.getIsFillStyleInline() && this.getFillFormat() != null)
		{
			shape.setFillFormat(this.getFillFormat().clone());
			shape.setIsFillStyleInline(true);
		}
		else if (docHasThemes && this.getShapeStyleReferences() != null && this.getShapeStyleReferences().getCount() > 0)
		{
			// The fill branch takes the style reference at position 1, while the line branch below
			// uses position 0.
			int fillRefIndex = this.getShapeStyleReferences().get(1).getStyleRefIndex();
			// The index is one-based: it must be above zero and below the count of theme fill
			// formats, and the entry at index minus one is used. Example: index 2 with three
			// formats uses entry 1, while index 3 with three formats is not used and the fill
			// stays as it was.
			if (fillRefIndex > 0 && this.getDocument().getThemes().getFmtScheme().getFillFormats().getCount() > fillRefIndex)
			{
				// Opacity starts at 0xFFFFFFFF and is reset to that value after every transform,
				// so each stop or color is transformed from the same starting opacity.
				long opacity = 0xFFFFFFFFL;
				FillFormat fillFormat = shape.getDocument().getThemes().getFmtScheme().getFillFormats().get(fillRefIndex - 1);
				shape.setFillFormat(fillFormat.clone());
				// A solid theme fill takes the reference's color and opacity directly.
				if (fillFormat.getFillType().getEnumValue() == FillType.FillSolid.getEnumValue())
				{
					shape.getFillFormat().setColor(this.getShapeStyleReferences().get(1).getStyleRefColor().clone());
					shape.getFillFormat().setTransparency(this.getShapeStyleReferences().get(1).getStyleRefOpacity());
				}
				else if (fillFormat.getFillType().getEnumValue() == FillType.FillGradient.getEnumValue())
				{
					// Each gradient stop on the clone gets the reference color, transformed by the
					// matching theme stop's transforms; the clone's stops are addressed by the
					// same index as the theme's.
					for (int i = 0; i < fillFormat.getGradientFill().getGradientStops().getCount(); i++)
					{
					    RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
						shape.getFillFormat().getGradientFill().getGradientStops().get(i).setColor(child.styleColorTransform(fillFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), this.getShapeStyleReferences().get(1).getStyleRefColor().clone(), opacity_ref).clone());
						opacity = opacity_ref.getValue();
						opacity = 0xFFFFFFFFL;
					}
				}
				else if (fillFormat.getFillType().getEnumValue() == FillType.FillPatterned.getEnumValue())
				{
				    // A patterned fill splits the theme transforms by key prefix: keys starting
				    // with fgClr recolour the fore color, and keys starting with bgClr the back
				    // color. Keys with neither prefix are ignored, and with no transforms both
				    // lists stay empty.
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
					RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
					shape.getFillFormat().setForeColor(child.styleColorTransform(fgClrTransform, this.getShapeStyleReferences().get(1).getStyleRefColor().clone(), opacity_ref).clone());
					opacity = opacity_ref.getValue();
					opacity = 0xFFFFFFFFL;
					opacity_ref = new RefSupport<Long>(opacity);
					shape.getFillFormat().setColor(child.styleColorTransform(bgClrTransform, this.getShapeStyleReferences().get(1).getStyleRefColor().clone(), opacity_ref).clone());
					opacity = opacity_ref.getValue();
					opacity = 0xFFFFFFFFL;
				}
				// The resolved fill now lives on the target, so the target is marked fill-inline.
				shape.setIsFillStyleInline(true);
			}
		}
		if (this.getIsLineStyleInline() && this.getLineFormat() != null)
		{
			shape.setLineFormat(this.getLineFormat().clone());
			shape.setIsLineStyleInline(true);
		}
		else if (docHasThemes && this.getShapeStyleReferences() != null && this.getShapeStyleReferences().getCount() > 0)
		{
			// Line resolution mirrors the fill: the same one-based index rule against the theme's
			// line style list, the same solid, gradient and patterned cases, and the same opacity
			// reset.
			int lineRefIndex = this.getShapeStyleReferences().get(0).getStyleRefIndex();
			if (lineRefIndex > 0 && this.getDocument().getThemes().getFmtScheme().getLnStyleScheme().getCount() > lineRefIndex)
			{
				long opacity = 0xFFFFFFFFL;
				LineFormat lineFormat = shape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1);
				// The target gets a clone of the theme line entry, while lineFormat keeps the
				// theme's own object for reading its type and transforms.
				shape.setLineFormat(shape.getDocument().getThemes().getFmtScheme().getLnStyleScheme().get(lineRefIndex - 1).clone());
				if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Solid.getEnumValue())
				{
					shape.getLineFormat().setColor(this.getShapeStyleReferences().get(0).getStyleRefColor().clone());
					shape.getLineFormat().setTransparency(this.getShapeStyleReferences().get(0).getStyleRefOpacity());
				}
				else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Gradient.getEnumValue())
				{
					for (int i = 0; i < lineFormat.getGradientFill().getGradientStops().getCount(); i++)
					{
					    RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
						shape.getLineFormat().getGradientFill().getGradientStops().get(i).setColor(child.styleColorTransform(lineFormat.getGradientFill().getGradientStops().get(i).getFillSchemeColorTransforms(), this.getShapeStyleReferences().get(0).getStyleRefColor().clone(), opacity_ref).clone());
						opacity = opacity_ref.getValue();
						opacity = 0xFFFFFFFFL;
					}
				}
				else if (lineFormat.getLineFormatType().getEnumValue() == LineFormatType.Patterned.getEnumValue())
				{
				    ListSupport<DictionaryEntrySupport> fgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
				    ListSupport<DictionaryEntrySupport> bgClrTransform = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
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
					RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
					shape.getLineFormat().setForeColor(child.styleColorTransform(fgClrTransform, this.getShapeStyleReferences().get(0).getStyleRefColor().clone(), opacity_ref).clone());
					opacity = opacity_ref.getValue();
					opacity = 0xFFFFFFFFL;
					opacity_ref = new RefSupport<Long>(opacity);
					shape.getLineFormat().setColor(child.styleColorTransform(bgClrTransform, this.getShapeStyleReferences().get(0).getStyleRefColor().clone(), opacity_ref).clone());
					opacity = opacity_ref.getValue();
					opacity = 0xFFFFFFFFL;
				}
				shape.setIsLineStyleInline(true);
			}
		}
		// getEffectList builds the list on demand, so this block runs for every call, even with an
		// empty list, and the target ends up marked effect-inline with a new list.
		if (this.getEffectList() != null)
		{
		    ListSupport<EffectFormat> effectList = new ListSupport<EffectFormat>(EffectFormat.class);
			for (int i = 0; i < this.getEffectList().getCount(); i++)
			{
				EffectFormat effectFormat = new EffectFormat(this);
				// For effect-list items only the first matching kind is copied, tested in the
				// order shadow, glow, reflection, soft edge; a shadow entry whose format is null
				// falls through to the next test.
				if (this.getEffectList().get(i).getIsEffectListItem())
				{
					if (this.getEffectList().get(i).getIsShadowEffect() && this.getEffectList().get(i).getShadowFormat() != null)
					{
						effectFormat.setShadowFormat(this.getEffectList().get(i).getShadowFormat().clone());
						effectFormat.setIsShadowEffect(true);
					}
					else if (this.getEffectList().get(i).getIsGlowEffect() && this.getEffectList().get(i).getGlowFormat() != null)
					{
						effectFormat.setGlowFormat(this.getEffectList().get(i).getGlowFormat().clone());
						effectFormat.setIsGlowEffect(true);
					}
					else if (this.getEffectList().get(i).getIsReflection() && this.getEffectList().get(i).getReflectionFormat() != null)
					{
						effectFormat.setReflectionFormat(this.getEffectList().get(i).getReflectionFormat().clone());
						effectFormat.setIsReflection(true);
					}
					else if (this.getEffectList().get(i).getIsSoftEdge())
					{
						effectFormat.setNoSoftEdges(this.getEffectList().get(i).getNoSoftEdges());
						effectFormat.setSoftEdgeRadius(this.getEffectList().get(i).getSoftEdgeRadius());
					}
					effectList.add(effectFormat);
					// The item is already in the list, and setting the flag afterwards changes
					// that same object.
					effectFormat.setIsEffectListItem(true);
				}
				else if ((this.getEffectList().get(i).getIsShapeProperties() || this.getEffectList().get(i).getIsSceneProperties()) && this.getEffectList().get(i).getThreeDFormat() != null)
				{
					// Entries that are not list items are kept only when they are flagged as shape
					// or scene properties and carry a 3D format; all others are dropped.
					effectFormat.setThreeDFormat(this.getEffectList().get(i).getThreeDFormat().clone());
					effectFormat.setIsSceneProperties(this.getEffectList().get(i).getIsSceneProperties());
					effectFormat.setIsShapeProperties(this.getEffectList().get(i).getIsShapeProperties());
					effectList.add(effectFormat);
				}
			}
			shape.setIsEffectStyleInline(true);
			// The target's current list is emptied before the rebuilt list replaces it.
			shape.getEffectList().clear();
			shape.setEffectList(effectList);
		}
	}

	@Override
	void close() throws Exception
	{
		// Closes the children first, then the formats, effects, raw streams and image records,
		// clearing each holder and setting its field to null. The getters make fresh empty holders
		// if the group is used after closing.
		if (m_childShapes != null)
		{
			for (Object childShapeObj : m_childShapes)
			{
				ParagraphItem item = (ParagraphItem)childShapeObj;
				item.close();
			}
			m_childShapes.clear();
			m_childShapes = null;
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
			for (EffectFormat effectFormat : m_effectList)
			{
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
			// Each stream value is closed before the dictionary is cleared.
			for(StreamSupport stream: m_docx2007Props.getValues())
			{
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
			for (ImageRecord imageRecord : m_imageRelations.getValues())
			{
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
		// The base class is closed after this class's own members.
		super.close();
	}
	boolean startsWithExt(String text, String value) throws Exception
	{
		// Delegates to StringSupport.startsWith; cloneShapeFormat uses it to sort theme color
		// transforms by key prefix.
		return StringSupport.startsWith(text, value);
	}
}
