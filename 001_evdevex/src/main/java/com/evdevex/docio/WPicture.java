/*
 * Models a picture placed in a paragraph: its image record and bytes, optional SVG data, scale
 * percentages over a natural size in points, floating-layout settings, and eleven boolean flags
 * packed into one int. The natural size is computed lazily by decoding the image bytes and
 * converting pixels to points, and width and height are derived from it and the two scales.
 * Loading, cloning and relation-cloning route image bytes through a document's image collection
 * and keep the escher shape container's blip pointed at the current record. Attaching registers
 * the picture with the document's floating items unless it follows an OLE object's field
 * separator; detaching and closing release the record, the escher entries and owned streams.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;
import com.evdevex.javahelper.system.drawing.SizeSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.reflection.AssemblySupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

import java.io.InputStream;
import java.util.Iterator;

public class WPicture extends ParagraphItem implements IWPicture
{

	/** 
	 Specifies the image Fill required for the shape
	*/
	private TileRectangle m_fillRectable;
	/** 
	 Gets TileRectangle
	*/

	public TileRectangle getFillRectangle() throws Exception
	{
		// Created on first read, and again whenever setFillRectangle stored null, so this getter
		// never returns null.
		if (m_fillRectable == null)
			m_fillRectable = new TileRectangle();
		return m_fillRectable;
	}
	/** 
	 Sets TileRectangle
	*/

	TileRectangle setFillRectangle(TileRectangle value)throws Exception
	{
		m_fillRectable = value;
		return value;
	}
	/** 
	 Checks whether the image has border.
	*/

	boolean getHasBorder() throws Exception
	{
		// An inline picture has a border unless all four picture-descriptor borders are default, or
		// all four have BorderStyle.None. Any other wrapping style counts as bordered only when
		// the shape options define a line with UsefLine and Line both set.
		if (getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue())
		{
			boolean isDefault = false;
			isDefault = (getPictureShape().getPictureDescriptor().getBorderBottom().getIsDefault() 
						&& getPictureShape().getPictureDescriptor().getBorderLeft().getIsDefault()
						&& getPictureShape().getPictureDescriptor().getBorderRight().getIsDefault()
						 && getPictureShape().getPictureDescriptor().getBorderTop().getIsDefault());
			isDefault |= (((int)getPictureShape().getPictureDescriptor().getBorderBottom().getBorderType() == (int)(byte)BorderStyle.None.getEnumValue()) &&
					((int)getPictureShape().getPictureDescriptor().getBorderLeft().getBorderType() == (int)(byte)BorderStyle.None.getEnumValue()) &&
					((int)getPictureShape().getPictureDescriptor().getBorderRight().getBorderType() == (int)(byte)BorderStyle.None.getEnumValue()) &&
					((int)getPictureShape().getPictureDescriptor().getBorderTop().getBorderType() == (int)(byte)BorderStyle.None.getEnumValue()));
			return !isDefault;
		}
		else if (getPictureShape().getShapeContainer() != null && getPictureShape().getShapeContainer().getShapeOptions() != null && (getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().getHasDefined() && getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().getUsefLine() && getPictureShape().getShapeContainer().getShapeOptions().getLineProperties().getLine()))
		{
			return true;
		}
		return false;
	}
	private ColorSupport m_chromaKeyColor = new ColorSupport();

	// Bit fields :
		// 0 - byte: IsBelowText
		// 1 - byte: IsHeader
		// 2 - byte: IsShape
		// 3 - byte: LayoutInCell
		// 4 - byte: AllowOverlap
		// 5 - byte: IsWrappingBoundsAdded
		// 6 - byte: Visible
		// 7 - byte: Has Reference
		// 8 - byte: LockAspectRatio
		// 9 - byte: FlipHorizontal
		// 10 - byte: FlipVertical

	private int m_bFlags = 88;

	/** 
	 Represents the rotation value for the autoshape diagram.
	*/
	private float m_rotation;

	public EntityType getEntityType() throws Exception
	{
		return EntityType.Picture;
	}

	/** 
	 Gets the height.
	*/
	public float getHeight()throws Exception
	{
		// Natural height in points from getSize, scaled by the percentage in m_heightScale: a
		// natural height of 200 with scale 50 gives 200 * 50 / 100 = 100. Reading it can decode
		// the image when the size has not been computed yet.
		return (getSize().getHeight() * m_heightScale) / 100;
	}
	/** 
	 Sets the height.
	*/
	public float setHeight(float value)throws Exception
	{
		// Works back to a percentage of the natural height: setting 150 on a natural height of 200
		// stores 150 / 200 * 100 = 75. The value goes through setHeightScaleValue, which skips the
		// 0 to 10675 check of setHeightScale, and the natural size itself is never changed.
		setHeightScaleValue((value / getSize().getHeight()) * 100);
		return value;
	}
	/** 
	 Gets the rotation.
	*/
	public float getRotation()throws Exception
	{
		return m_rotation;
	}
	/** 
	 Sets the rotation.
	*/
	public float setRotation(float value)throws Exception
	{
		m_rotation = value;
		return value;
	}
	/** 
	 Gets the width.
	*/
	public float getWidth()throws Exception
	{
		// Same derivation as getHeight on the width axis: natural width 300 at scale 120 gives 300
		// * 120 / 100 = 360.
		return (getSize().getWidth() * m_widthScale) / 100;
	}
	/** 
	 Sets the width.
	*/
	public float setWidth(float value)throws Exception
	{
			// Mirrors setHeight: 90 on a natural width of 300 stores a width scale of 30, without
			// the range check.
			setWidthScaleValue((value / getSize().getWidth()) * 100);
		return value;
	}
	/** 
	 Gets the height scale.
	*/
	public float getHeightScale()throws Exception
	{
		return m_heightScale;
	}
	/** 
	 Sets the height scale.
	*/
	public float setHeightScale(float value)throws Exception
	{
		// The scale is a percentage of the natural size; 0 to 10675 inclusive is accepted, so 0 is
		// allowed and gives a zero height.
		if (value < 0 || value > 10675)
			throw new ArgumentOutOfRangeException("Scale factor must be between 0 and 10675");
		m_heightScale = value;
		return value;
	}
	public float getWidthScale()throws Exception
	{
		return m_widthScale;
	}
	/** 
	 Sets the width scale.
	*/
	public float setWidthScale(float value)throws Exception
	{
		// Same inclusive range as setHeightScale; readXmlAttributes and setWidth write the field
		// without this check.
		if (value < 0 || value > 10675)
			throw new ArgumentOutOfRangeException("Scale factor must be between 0 and 10675");
		m_widthScale = value;
		return value;
	}
	/** 
	 Gets the boolean value specifying whether or not to lock aspect ratio.
	*/
	boolean getLockAspectRatio()throws Exception
	{
		// Bit 8 of m_bFlags. The starting value 88 is 64 + 16 + 8, which sets bits 6, 4 and 3, so
		// a new picture is visible, allows overlap and lays out in cell, while this lock bit and
		// every other flag start cleared.
		int val = (m_bFlags & 0x100) >> 8;
		return val != 0 ? true : false;
	}
	/** 
	 Sets the boolean value specifying whether or not to lock aspect ratio.
	*/
	boolean setLockAspectRatio(boolean value)throws Exception
	{
		// Clears bit 8 with mask 0xFEFF and ORs in the new bit; the final & 0xFFFF keeps the flags
		// in the low 16 bits. The other flag setters follow the same clear-then-set pattern with
		// their own mask.
		m_bFlags = (m_bFlags & 0xFEFF | (value ? (1) : 0) << 8) & 0xFFFF;
		return value;
	}
	/**
	 * Scales are percentages applied to the natural size; 100 means the image's own size.
	 */
	private float m_widthScale = (float)100.0;
	private float m_heightScale = (float)100.0;
	Image getImageForPartialTrustMode()throws Exception
	{
		// Decodes the current bytes on each call, without the metafile substitution that getImage
		// does; it returns null when there is no image record.
		return getImageForPartialTrustMode(getImageBytes());
	}

	public Image getImage() throws Exception
	{
		// Decodes the stored bytes on every call. The flag is true only when the picture has a
		// document that is not being opened, so bytes that fail to decode throw while a document
		// is being built, but fall back to the bundled ImageNotFound.jpg while one is opening or
		// when there is no document.
		return getImage(getImageBytes(),  getDocument() != null? !getDocument().getIsOpening() : false);
	}

	public byte[] getImageBytes()throws Exception
	{
		// Null when no image has been loaded, or after close or resetImageData released the
		// record.
		if (m_imageRecord == null)
			return null;
		return m_imageRecord.getImageBytes();
	}
	public byte[] getSvgData() throws Exception
	{
		return m_svgImageData;
	}
	byte[] setSvgData(byte[] value) throws Exception
	{
			m_svgImageData = value;
			return value;
	}

	ImageRecord getImageRecord()throws Exception
	{
		return m_imageRecord;
	}

	/** 
	 Position of inline picture
	*/
	private ShapePosition m_shapePosition = ShapePosition.Static;
	ShapePosition getPosition()throws Exception
	{
		return m_shapePosition;
	}

	ShapePosition setPosition(ShapePosition value)throws Exception
	{
		m_shapePosition = value;
		return value;
	}
	/** 
	 Gets horizontal origin for shape .
	*/
	public HorizontalOrigin getHorizontalOrigin()throws Exception
	{
		return m_horizontalOrigin;
	}

	public HorizontalOrigin setHorizontalOrigin(HorizontalOrigin value)throws Exception
	{
		m_horizontalOrigin = value;
		return value;
	}
	/** 
	 Gets vertical origin for shape .
	*/
	public VerticalOrigin getVerticalOrigin()throws Exception
	{
		return m_verticalOrigin;
	}

	public VerticalOrigin setVerticalOrigin(VerticalOrigin value)throws Exception
	{
		m_verticalOrigin = value;
		return value;
	}
	/** 
	 Gets horizontal position of shape .
	*/
	public float getHorizontalPosition()throws Exception
	{
		return m_horizPosition;
	}

	public float setHorizontalPosition(float value)throws Exception
	{
		m_horizPosition = value;
		return value;
	}
	/** 
	 Gets vertical position of shape .
	*/
	public float getVerticalPosition()throws Exception
	{
		return m_vertPosition;
	}

	public float setVerticalPosition(float value)throws Exception
	{
		m_vertPosition = value;
		return value;
	}
	/** 
	 Gets DistanceFromBottom of shape .
	*/
	public float getDistanceFromBottom()throws Exception
	{
		// Stored values outside 0 to 1584 read back as 0, while the setter stores anything:
		// setting 2000 then reading gives 0, and setting 12 gives 12. The other three distance
		// getters apply the same range. Left and right start at 9, top and bottom at 0.
		if (m_DistanceFromBottom < 0 || m_DistanceFromBottom > 1584)
			return 0;
		return m_DistanceFromBottom;
	}

	public float setDistanceFromBottom(float value)throws Exception
	{
		m_DistanceFromBottom = value;
		return value;
	}
	/** 
	 Gets DistanceFromLeft of shape .
	*/
	public float getDistanceFromLeft()throws Exception
	{
		if (m_DistanceFromLeft < 0 || m_DistanceFromLeft > 1584)
			return 0;
		return m_DistanceFromLeft;
	}

	public float setDistanceFromLeft(float value)throws Exception
	{
		m_DistanceFromLeft = value;
		return value;
	}
	/** 
	 Gets DistanceFromRight of shape .
	*/
	public float getDistanceFromRight()throws Exception
	{
		if (m_DistanceFromRight < 0 || m_DistanceFromRight > 1584)
			return 0;
		return m_DistanceFromRight;
	}

	public float setDistanceFromRight(float value)throws Exception
	{
		m_DistanceFromRight = value;
		return value;
	}
	/** 
	 Gets DistanceFromTop of shape .
	*/
	public float getDistanceFromTop()throws Exception
	{
		if (m_DistanceFromTop < 0 || m_DistanceFromTop > 1584)
			return 0;
		return m_DistanceFromTop;
	}

	public float setDistanceFromTop(float value)throws Exception
	{
		m_DistanceFromTop = value;
		return value;
	}
	/** 
	 Represent Wrapping Style for Shape
	*/
	public TextWrappingStyle getTextWrappingStyle()throws Exception
	{
		return m_wrappingStyle;
	}

	public TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value)throws Exception
	{
		// The border check runs before m_wrappingStyle changes, so it is judged with the old
		// style. A bordered picture's shape is converted only when the style crosses between
		// Inline and a non-inline style; moving between two non-inline styles converts nothing.
		if (getHasBorder())
		{
			if (m_wrappingStyle.getEnumValue() == TextWrappingStyle.Inline.getEnumValue() && value.getEnumValue() != TextWrappingStyle.Inline.getEnumValue())
			{
				getPictureShape().convertToShape();
			}
			else if (m_wrappingStyle.getEnumValue() != TextWrappingStyle.Inline.getEnumValue() && value.getEnumValue() == TextWrappingStyle.Inline.getEnumValue())
			{
				getPictureShape().convertToInlineShape();
			}
		}
		m_wrappingStyle = value;
		// Bit 0 (IsBelowText) follows the new style: it is set for Behind and cleared for every
		// other style, including InFrontOfText.
		if (m_wrappingStyle.getEnumValue() == TextWrappingStyle.Behind.getEnumValue())
		{
			m_bFlags = (m_bFlags & 0xFFFE | (true ? (1) : 0)) & 0xFFFF;
		}
		else
		{
			m_bFlags = (m_bFlags & 0xFFFE | (false ? (1) : 0)) & 0xFFFF;
		}
		return value;
	}
	/** 
	 Represent Wrapping Type for Shape
	*/
	public TextWrappingType getTextWrappingType()throws Exception
	{
		return m_wrappingType;
	}

	public TextWrappingType setTextWrappingType(TextWrappingType value)throws Exception
	{
		m_wrappingType = value;
		return value;
	}
	/** 
	 Represent Horizontal Alignment for Shape
	*/
	public ShapeHorizontalAlignment getHorizontalAlignment()throws Exception
	{
		return m_horAlignment;
	}

	public ShapeHorizontalAlignment setHorizontalAlignment(ShapeHorizontalAlignment value)throws Exception
	{
		m_horAlignment = value;
		return value;
	}
	/** 
	 Represent Vertical Alignment for Shape
	*/
	public ShapeVerticalAlignment getVerticalAlignment()throws Exception
	{
		return m_vertAlignment;
	}

	public ShapeVerticalAlignment setVerticalAlignment(ShapeVerticalAlignment value)throws Exception
	{
		m_vertAlignment = value;
		return value;
	}
	/** 
	 Gets the position of shape relative to text.
	*/
	public boolean getIsBelowText()throws Exception
	{
		return (m_bFlags & 1) != 0 ? true : false;
	}
	public boolean setIsBelowText(boolean value)throws Exception
	{
		// Writes bit 0, then keeps the style in line with it: true turns InFrontOfText into
		// Behind, and false turns Behind into InFrontOfText. Other styles such as Inline are left
		// as they are, so an inline picture can carry the bit set. The field is written directly,
		// so no shape conversion from setTextWrappingStyle happens.
		m_bFlags = (m_bFlags & 0xFFFE | (value ? (1) : 0)) & 0xFFFF;
		if (value && getTextWrappingStyle().getEnumValue() == TextWrappingStyle.InFrontOfText.getEnumValue())
		{
			m_wrappingStyle = TextWrappingStyle.Behind;
		}
		else if (!value && getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue())
		{
			m_wrappingStyle = TextWrappingStyle.InFrontOfText;
		}
		return value;
	}

	public WCharacterFormat getCharacterFormat() throws Exception
	{
		return m_charFormat;
	}

	WCharacterFormat setCharacterFormat(WCharacterFormat value)throws Exception
	{
		m_charFormat = value;
		return value;
	}
	private InlineShapeObject m_inlinePictureShape;

	int getShapeId()throws Exception
	{
		return m_spid;
	}
	/**
	 * Starts at -1 until a shape id is assigned. getOrderIndex, updateBlipImageRecord and
	 * removeImageInCollection key their escher lookups on it, and readXmlAttributes restores it
	 * from ShapeID.
	 */
	private int m_spid = -1;
	int setShapeId(int value)throws Exception
	{
		m_spid = value;
		return value;
	}
	String getOPictureHRef()throws Exception
	{
		return m_oPictureHRef;
	}
	String setOPictureHRef(String value)throws Exception
	{
		m_oPictureHRef = value;
		return value;
	}
	/** 
	 Gets whether the item is placed in header.
	*/
	boolean getIsHeaderPicture()throws Exception
	{
		// Bit 1 of m_bFlags. cloneRelationsTo sets it when the picture is cloned into a header or
		// footer, and writeXmlAttributes writes it only for floating pictures and only when it is
		// true.
		int val = (m_bFlags & 2) >> 1;
		return val != 0 ? true : false;
	}
	/** 
	 Sets whether the item is placed in header.
	*/
	boolean setIsHeaderPicture(boolean value)throws Exception
	{
		m_bFlags = (m_bFlags & 0xFFFD | (value ? (1) : 0) << 1) & 0xFFFF;
		return value;
	}
	/** 
	 Gets the container object for the inline shape
	*/
	InlineShapeObject getPictureShape()throws Exception
	{
			return m_inlinePictureShape;
	}
	/** 
	 Sets the container object for the inline shape
	*/
	InlineShapeObject setPictureShape(InlineShapeObject value)throws Exception
	{
		// The old shape gets setOwner(null, null) before the replacement is stored and given this
		// picture as owner; passing null only releases the old shape.
		if (m_inlinePictureShape != null)
			m_inlinePictureShape.setOwner(null, null);
		m_inlinePictureShape = value;
		if (m_inlinePictureShape != null)
			m_inlinePictureShape.setOwner(this);
		return value;
	}

	SizeFSupport m_size = new SizeFSupport();
	/** 
	 Gets the size.
	*/
	SizeFSupport getSize()throws Exception
	{
		// Either dimension at FloatSupport.MIN_VALUE means the natural size has not been computed
		// yet, so the image is decoded and its pixel size converted to points into m_size. With no
		// image record the decode yields null, the check methods do nothing and m_size keeps the
		// marker, so every later call tries again. Partial trust mode decodes without getImage's
		// metafile substitution.
		if (m_size.getWidth() == FloatSupport.MIN_VALUE.floatValue() || m_size.getHeight() == FloatSupport.MIN_VALUE.floatValue())
		{
			if (WordDocument.getEnablePartialTrustCode())
				this.checkPicSizeForPartialTrustMode(getImageForPartialTrustMode());
			else
				{
					this.checkPicSize(getImage(getImageBytes(),  getDocument() != null? !getDocument().getIsOpening() : false));
				}
		}
		return m_size;
	}
	/** 
	 Sets the size.
	*/
	SizeFSupport setSize(SizeFSupport value)throws Exception
	{
		m_size = value;
		return value;
	}
	/** 
	 Gets a value indicating whether [is metafile].
	*/
	public boolean getIsMetaFile() throws Exception
	{
		if (m_imageRecord == null)
			return false;
		return m_imageRecord.getIsMetafile();
	}
	/** 
	 Gets the properties of the picture.
	*/
	ListSupport<StreamSupport> m_docxProps;
	ListSupport<StreamSupport> getDocxProps()throws Exception
	{
		// Each of these stream lists is created on first read. cloneImpl copies one through the
		// document only when it is non-empty, and close closes every stream before dropping the
		// list.
		if (m_docxProps == null)
			m_docxProps = new ListSupport<StreamSupport>(StreamSupport.class);
		return m_docxProps;
	}
	/** 
	 Sets the properties of the picture.
	*/
	ListSupport<StreamSupport> setDocxProps(ListSupport<StreamSupport> value)throws Exception
	{
		m_docxProps = value;
		return value;
	}
	ListSupport<StreamSupport> m_docxVisualShapeProps;
	/** 
	 Gets Docx visual shape properties.
	*/
	ListSupport<StreamSupport> getDocxVisualShapeProps()throws Exception
	{
		if (m_docxVisualShapeProps == null)
			m_docxVisualShapeProps = new ListSupport<StreamSupport>(StreamSupport.class);
		return m_docxVisualShapeProps;
	}
	/** 
	 Sets Docx visual shape properties.
	*/
	ListSupport<StreamSupport> setDocxVisualShapeProps(ListSupport<StreamSupport> value)throws Exception
	{
		m_docxVisualShapeProps = value;
		return value;
	}
	private ListSupport<StreamSupport> m_signatureLineElements;
	ListSupport<StreamSupport> getSignatureLineElements()throws Exception
	{
		if (m_signatureLineElements == null)
			m_signatureLineElements = new ListSupport<StreamSupport>(StreamSupport.class);
		return m_signatureLineElements;
	}
	/** 
	 Gets AlternativeText for shape
	*/
	private String m_altText;

	public String getAlternativeText()throws Exception
	{
		return m_altText;
	}
	/** 
	 Sets AlternativeText for shape
	*/

	public String setAlternativeText(String value)throws Exception
	{
		m_altText = value;
		return value;
	}
	/** 
	 Gets name for shape
	*/
	private String m_name;

	public String getName()throws Exception
	{
		// The default name comes from the image id and is cached: image id 7 gives "Picture 7".
		// Once cached it does not follow later image loads, and with no image record the name
		// stays null until it is set.
		if (m_name == null && m_imageRecord != null)
			m_name = StringSupport.concat("Picture ",  Int32Support.toString(m_imageRecord.getImageId()) );
		return m_name;
	}
	/** 
	 Sets name for shape
	*/

	public String setName(String value)throws Exception
	{
		m_name = value;
		return value;
	}

	ColorSupport getChromaKeyColor()throws Exception
	{
		return m_chromaKeyColor;
	}
	ColorSupport setChromaKeyColor(ColorSupport value)throws Exception
	{
		m_chromaKeyColor = value;
		return value;
	}
	/** 
	 Gets title for shape
	*/
	private String m_title;

	public String getTitle()throws Exception
	{
		return m_title;
	}
	/** 
	 Sets title for shape
	*/

	public String setTitle(String value)throws Exception
	{
		m_title = value;
		return value;
	}

	private ImageRecord m_imageRecord;


	private WTextBody m_embedBody;
	/** 
	 Represents EmbedBody
	*/
	WTextBody getEmbedBody()throws Exception
	{
		return m_embedBody;
	}
	/** 
	 Represents EmbedBody
	*/
	WTextBody setEmbedBody(WTextBody value)throws Exception
	{
		m_embedBody = value;
		return value;
	}

	boolean getIsShape()throws Exception
	{
		int val = (m_bFlags & 4) >> 2;
		return val != 0 ? true : false;
	}
	boolean setIsShape(boolean value)throws Exception
	{
		m_bFlags = (m_bFlags & 0xFFFB | (value ? (1) : 0) << 2) & 0xFFFF;
		return value;
	}
	private int m_orderIndex = Integer.MAX_VALUE;
	/** 
	 Gets the order index.
	*/
	int getOrderIndex()throws Exception
	{
		// Integer.MAX_VALUE marks an unresolved index. The escher lookup runs only while the
		// document is not being opened; a result of -1 leaves the marker in place so that later
		// calls retry. Once found, the index is cached, and setOrderIndex can override it.
		if (m_orderIndex == Integer.MAX_VALUE)
		{
			if (getDocument() != null && !getDocument().getIsOpening() && getDocument().getEscher() != null)
			{
				int index = getDocument().getEscher().getShapeOrderIndex(getShapeId());
				if (index != -1)
					m_orderIndex = index;
			}
		}
		return m_orderIndex;
	}
	public int setOrderIndex(int value)throws Exception
	{
		m_orderIndex = value;
		return value;
	}
	public boolean getLayoutInCell()throws Exception
	{
		int val = (m_bFlags & 8) >> 3;
		return val != 0 ? true : false;
	}
	public boolean setLayoutInCell(boolean value)throws Exception
	{
		m_bFlags = (m_bFlags & 0xFFF7 | (value ? (1) : 0) << 3) & 0xFFFF;
		return value;
	}

	public boolean getAllowOverlap()throws Exception
	{
		int val = (m_bFlags & 0x10) >> 4;
		return val != 0 ? true : false;
	}
	public boolean setAllowOverlap(boolean value)throws Exception
	{
		m_bFlags = (m_bFlags & 0xFFEF | (value ? (1) : 0) << 4) & 0xFFFF;
		return value;
	}
	private String m_href;
	// Image link
	String getHref()throws Exception
	{
		return m_href;
	}
	String setHref(String value)throws Exception
	{
		m_href = value;
		return value;
	}
	private String m_ExternalLinkName;
	//external  Link
	public String getExternalLink()throws Exception
	{
		return m_ExternalLinkName;
	}
	public String setExternalLink(String value)throws Exception
	{
		m_ExternalLinkName = value;
		return value;
	}
	private String m_svgExternalLinkName = "";
	//external Svg link
	String getSvgExternalLink()throws Exception
	{
		return m_svgExternalLinkName;
	}
	String setSvgExternalLink(String value)throws Exception
	{
		m_svgExternalLinkName = value;
		return value;
	}
	boolean getHasImageRecordReference()throws Exception
	{
		int val = (m_bFlags & 0x80) >> 7;
		return val != 0 ? true : false;
	}
	boolean setHasImageRecordReference(boolean value)throws Exception
	{
		m_bFlags = (m_bFlags & 0xFF7F | (value ? (1) : 0) << 7) & 0xFFFF;
		return value;
	}
	private String m_linktype;
	String getLinkType()throws Exception
	{
		return m_linktype;
	}
	String setLinkType(String value)throws Exception
	{
		m_linktype = value;
		return value;
	}
	short WrapCollectionIndex = -1;
	private WrapPolygon m_wrapPolygon;
	/** 
	 Get the wrap polygon of IWPicture.
	*/
	WrapPolygon getWrapPolygon() throws Exception
	{
		// The default polygon runs (0,0), (0,21600), (21600,21600), (21600,0) and back to (0,0),
		// so the first vertex is repeated to close it, giving five vertices, with Edited false.
		// Because it is created on read, compare, getAsString and cloneImpl always see a polygon.
		if (m_wrapPolygon == null)
		{
			m_wrapPolygon = new WrapPolygon();
			m_wrapPolygon.setEdited(false);
			m_wrapPolygon.getVertices().add(new PointFSupport(0, 0));
			m_wrapPolygon.getVertices().add(new PointFSupport(0, 21600));
			m_wrapPolygon.getVertices().add(new PointFSupport(21600, 21600));
			m_wrapPolygon.getVertices().add(new PointFSupport(21600, 0));
			m_wrapPolygon.getVertices().add(new PointFSupport(0, 0));
		}
		return m_wrapPolygon;
	}
	/** 
	 Set  the wrap polygon of IWPicture.
	*/
	WrapPolygon setWrapPolygon(WrapPolygon value)throws Exception
	{
		m_wrapPolygon = value;
		return value;
	}

	public boolean getVisible()throws Exception
	{
		int val = (m_bFlags & 0x40) >> 6;
		return val != 0 ? true : false;
	}
	public boolean setVisible(boolean value)throws Exception
	{
		m_bFlags = (m_bFlags & 0xFFBF | (value ? (1) : 0) << 6) & 0xFFFF;
		return value;
	}
	/** 
	 Gets a value indicating whether this instance is wrapping bounds added.
	*/
	boolean getIsWrappingBoundsAdded()throws Exception
	{
		int val = (m_bFlags & 0x20) >> 5;
		return val != 0 ? true : false;
	}
	/** 
	 Sets a value indicating whether this instance is wrapping bounds added.
	*/
	boolean setIsWrappingBoundsAdded(boolean value)throws Exception
	{
		m_bFlags = (m_bFlags & 0xFFDF | (value ? (1) : 0) << 5) & 0xFFFF;
		return value;
	}
	private FillFormat m_fillFormat;
	FillFormat getFillFormat()throws Exception
	{
		// Created on first read with this picture as its owner; loading SVG data goes through here
		// to set the picture fill type.
		if (m_fillFormat == null)
			m_fillFormat = new FillFormat(this);
		return m_fillFormat;
	}
	FillFormat setFillFormat(FillFormat value)throws Exception
	{
		m_fillFormat = value;
		return value;
	}

	public boolean getFlipHorizontal()throws Exception
	{
		int val = (m_bFlags & 0x200) >> 9;
		return val != 0 ? true : false;
	}
	public boolean setFlipHorizontal(boolean value)throws Exception
	{
		m_bFlags = (m_bFlags & 0xFDFF | (value ? (1) : 0) << 9) & 0xFFFF;
		return value;
	}

	public boolean getFlipVertical()throws Exception
	{
		int val = (m_bFlags & 0x400) >> 10;
		return val != 0 ? true : false;
	}
	public boolean setFlipVertical(boolean value)throws Exception
	{
		m_bFlags = (m_bFlags & 0xFBFF | (value ? (1) : 0) << 10) & 0xFFFF;
		return value;
	}

	/**
	 * Compares the size, position, wrapping, flags, names, image bytes, fill rectangle, wrap
	 * polygon and character format with those of the given picture.
	 */
	boolean compare(WPicture picture) throws Exception
	{
		// Every value is read through a getter, so comparing can compute the natural size by
		// decoding images, cache a default name, and create a fill rectangle or wrap polygon on
		// either picture. Distances are compared after the 0 to 1584 clamp, and enum settings are
		// compared by their numeric values.
		if (getWidth() != picture.getWidth() || getHeight() != picture.getHeight()
				|| getWidthScale() != picture.getWidthScale() || getHeightScale() != picture.getHeightScale()
				|| getRotation() != picture.getRotation() || getLockAspectRatio() != picture.getLockAspectRatio()
				|| getHorizontalOrigin().getEnumValue() != picture.getHorizontalOrigin().getEnumValue()
				|| getVerticalOrigin().getEnumValue() != picture.getVerticalOrigin().getEnumValue()
				|| getHorizontalPosition() != picture.getHorizontalPosition() || getVerticalPosition() != picture.getVerticalPosition()
				|| getHorizontalAlignment().getEnumValue() != picture.getHorizontalAlignment().getEnumValue()
				|| getVerticalAlignment().getEnumValue() != picture.getVerticalAlignment().getEnumValue()
				|| getDistanceFromBottom() != picture.getDistanceFromBottom() || getDistanceFromLeft() != picture.getDistanceFromLeft()
				|| getDistanceFromRight() != picture.getDistanceFromRight() || getDistanceFromTop() != picture.getDistanceFromTop()
				|| getTextWrappingStyle().getEnumValue() != picture.getTextWrappingStyle().getEnumValue()
				|| getTextWrappingType().getEnumValue() != picture.getTextWrappingType().getEnumValue()
				|| getIsBelowText() != picture.getIsBelowText() || getLayoutInCell() != picture.getLayoutInCell()
				|| getAllowOverlap() != picture.getAllowOverlap() || getVisible() != picture.getVisible()
				|| getFlipHorizontal() != picture.getFlipHorizontal() || getFlipVertical() != picture.getFlipVertical()
				|| !ObjectSupport.equals(getAlternativeText(), picture.getAlternativeText())
				|| !ObjectSupport.equals(getName(), picture.getName()) || !ObjectSupport.equals(getTitle(), picture.getTitle())
				|| getChromaKeyColor().toArgb() != picture.getChromaKeyColor().toArgb())
			return false;
		// A picture with image bytes never equals one without. When both have none this check
		// passes; otherwise the bytes are compared with Comparison.compareBytes.
		if ((getImageBytes() == null) != (picture.getImageBytes() == null)
				|| (getImageBytes() != null && !Comparison.compareBytes(getImageBytes(), picture.getImageBytes())))
			return false;
		if (!getFillRectangle().compare(picture.getFillRectangle()) || !getWrapPolygon().compare(picture.getWrapPolygon()))
			return false;
		// Character formats must both be null or both be present; only then is their content
		// compared.
		if ((getCharacterFormat() == null) != (picture.getCharacterFormat() == null))
			return false;
		return getCharacterFormat() == null || getCharacterFormat().compare(picture.getCharacterFormat());
	}

	/**
	 * The values that compare checks but the character format, each followed by ';', with the
	 * image as its hash.
	 */
	com.evdevex.javahelper.system.text.StringBuilderSupport getAsString() throws Exception
	{
		com.evdevex.javahelper.system.text.StringBuilderSupport pictureString = new com.evdevex.javahelper.system.text.StringBuilderSupport();
		// Numeric and enum values come first, each followed by ';', and are read through the same
		// getters as compare, so they can trigger size computation.
		pictureString.append(StringSupport.concat(getWidth(), ";", getHeight(), ";", getWidthScale(), ";", getHeightScale(), ";",
				getRotation(), ";", getLockAspectRatio() ? "1" : "0", ";", getHorizontalOrigin().getEnumValue(), ";",
				getVerticalOrigin().getEnumValue(), ";", getHorizontalPosition(), ";", getVerticalPosition(), ";",
				getHorizontalAlignment().getEnumValue(), ";", getVerticalAlignment().getEnumValue(), ";",
				getDistanceFromBottom(), ";", getDistanceFromLeft(), ";", getDistanceFromRight(), ";", getDistanceFromTop(), ";",
				getTextWrappingStyle().getEnumValue(), ";", getTextWrappingType().getEnumValue(), ";"));
		// The six flags are joined with no separator between them. For example, below text off,
		// layout in cell on, allow overlap on, visible on and both flips off give "011100;".
		pictureString.append(StringSupport.concat(getIsBelowText() ? "1" : "0", getLayoutInCell() ? "1" : "0",
				getAllowOverlap() ? "1" : "0", getVisible() ? "1" : "0", getFlipHorizontal() ? "1" : "0",
				getFlipVertical() ? "1" : "0", ";", getAlternativeText(), ";", getName(), ";", getTitle(), ";",
				getChromaKeyColor().toArgb(), ";"));
		// The image adds only its hash from the document's comparison helper, and only when there
		// is both an image record and a document; otherwise nothing is appended, not even a
		// separator.
		if (getImageRecord() != null && getDocument() != null)
			pictureString.append(StringSupport.concat(getDocument().getComparison().getImageHash(this), ";"));
		pictureString.append(getFillRectangle().getAsString());
		pictureString.append(getWrapPolygon().getAsString());
		return pictureString;
	}

	/** 
	 Represent Wrapping Style for Shape
	*/
	private TextWrappingStyle m_wrappingStyle = TextWrappingStyle.Inline;
	/** 
	 Represent Wrapping Type for Shape
	*/
	private TextWrappingType m_wrappingType = TextWrappingType.Both;
	/** 
	 Horizontal Origin for Shape.
	*/
	private HorizontalOrigin m_horizontalOrigin = HorizontalOrigin.Margin;
	/** 
	 Vertical Origin for Shape.
	*/
	private VerticalOrigin m_verticalOrigin = VerticalOrigin.Margin;
	/** 
	 Shape horizontal position in docx
	*/
	private float m_horizPosition = (float)0.0;
	/** 
	 Shape vertical position in docx
	*/
	private float m_vertPosition = (float)0.0;

	/** 
	 Gets/Sets DistanceFromBottom for Shape
	*/
	private float m_DistanceFromBottom = (float)0.0;
	/** 
	 Gets/Sets DistanceFromLeft for Shape
	*/
	private float m_DistanceFromLeft = (float) 9.0;
	/** 
	 Gets/Sets DistanceFromRight for Shape
	*/
	private float m_DistanceFromRight = (float) 9.0;
	/** 
	 Gets/Sets DistanceFromTop for Shape
	*/
	private float m_DistanceFromTop = (float)0.0;
	/** 
	 Horizontal Alignment for Shape.
	*/
	private ShapeHorizontalAlignment m_horAlignment = ShapeHorizontalAlignment.None;
	/** 
	 Vertical Alignment for Shape.
	*/
	private ShapeVerticalAlignment m_vertAlignment = ShapeVerticalAlignment.None;

	private String m_oPictureHRef;
	private byte[] m_svgImageData = null;

	public WPicture(IWordDocument doc)throws Exception
	{
		// The base constructor runs first with the document cast to WordDocument, so doc must be a
		// WordDocument. The character format and the inline shape are owned by this picture, and
		// both size dimensions start at FloatSupport.MIN_VALUE so the first getSize decodes the
		// image.
		super((WordDocument) doc);
			m_charFormat = new WCharacterFormat(doc, this);
			m_inlinePictureShape = new InlineShapeObject(doc);
			m_inlinePictureShape.setOwner(this);
		m_size = new SizeFSupport();
		m_size.setHeight(FloatSupport.MIN_VALUE);
		m_size.setWidth(FloatSupport.MIN_VALUE);
	}

	/** 
	 Loads the image by providing the raw bytes of the image.
	 @param imageBytes The image bytes.
	*/

	public void loadImage(byte[] imageBytes)throws Exception
	{
		// A null array is rejected before any state changes; an empty one is passed on to the
		// decoder.
		if (imageBytes == null)
			throw new NullPointerException("Image bytes cannot be null or empty");
		// The old record's occurrence count is released and the size marker restored before
		// decoding, so if decoding then throws, the picture is left without an image.
		this.resetImageData();
		// While a document is being built, undecodable bytes throw ArgumentException here. While
		// one is opening, the bundled placeholder is decoded instead, and the original bytes are
		// still stored below.
		Image image = getImage(imageBytes,  getDocument() != null? !getDocument().getIsOpening() : false);
		// The decoded image decides whether the bytes are registered in the document's image
		// collection as a metafile or as a raster image.
		if (image.getIsMetafile())
			loadImage(imageBytes, true);
		else
			loadImage(imageBytes, false);
		imageBytes = null;
		// loadImage(byte[], boolean) reset m_size, so the size is computed here from the already
		// decoded image instead of waiting for getSize.
		this.checkPicSize(image);
		// Runs last so that the escher blip, if this shape has one, points to the new record.
		updateBlipImageRecord();
	}

	public void loadImage(byte[] svgImageData, byte[] imageBytes)throws Exception
	{
		// The SVG bytes are validated before any field changes, so invalid SVG throws without
		// touching the picture.
		evaluateSVGImageBytes(svgImageData);
		this.setSvgData(svgImageData);
		String svgGuid = "{96DAC541-7B7A-43D3-8B79-37D633B846F1}";
		// The picture fill type is set, and the identifier string and "svgBlip" are added to the
		// blip's extension list. The raster bytes then load as the image; if that load throws, the
		// SVG data and fill changes already made remain.
		this.getFillFormat().setFillType(FillType.FillPicture);
		this.getFillFormat().getBlipFormat().getExtensionURI().add(svgGuid);
		this.getFillFormat().getBlipFormat().getExtensionURI().add("svgBlip");
		loadImage(imageBytes);
	}

	static void evaluateSVGImageBytes(byte[] svgImageData)throws Exception
	{
		if (svgImageData == null)
		{
			throw new NullPointerException("svgData should not be null");
		}
		MemoryStreamSupport memoryStream = new MemoryStreamSupport(svgImageData);
		XmlReaderSupport xmlReader = UtilityMethods.createReader(memoryStream);
		// Only the local name the reader reports after createReader is checked against "svg". The
		// reader is closed before the exception can be thrown.
		String RootElementName = xmlReader.getLocalName();
			xmlReader.close();
		if (!ObjectSupport.equals(RootElementName, "svg"))
		{
			throw new ArgumentException("SVG data should be *.svg format");
		}
	}

	void loadImage(Image image)throws Exception
	{
		if (image == null)
			throw new NullPointerException("image");
		// Same sequence as the byte-array overload, but with an image that is already decoded:
		// release the old record, register the image's data in the collection, compute the size,
		// then update the escher blip. A document is needed, since getDocument().getImages() is
		// called without a null check.
		this.resetImageData();
		if (image.getIsMetafile())
			m_imageRecord = getDocument().getImages().loadMetaFileImage(image.getImageData(), false);
		else
			 m_imageRecord = getDocument().getImages().loadImage(image.getImageData());
		this.checkPicSize(image);
		updateBlipImageRecord();
	}

	/** 
	 Loads the image from the given stream.
	 @param streamImage The image stream.
	*/

	public void loadImage(InputStream streamImage)throws Exception
	{
		loadImage_Internal(StreamSupport.toStream(streamImage));
	}

	void loadImage_Internal(StreamSupport imageStream)throws Exception
	{
		if (imageStream == null)
			throw new NullPointerException("imageStream");
		// Unlike loadImage(byte[]), this path does not go through getImage, so there is no
		// placeholder fallback and no metafile substitution.
		Image image = new Image(imageStream);
		loadImage(image);
	}

	/** 
	 Update the blip image record of the shape in the escher container
	*/
	private void updateBlipImageRecord()throws Exception
	{
		// Runs only when the document is not being opened and its escher data holds a container
		// keyed by this shape id; during opening nothing changes.
		if (getDocument() != null && !getDocument().getIsOpening() && getDocument().getEscher() != null && getDocument().getEscher().getContainers() != null && getDocument().getEscher().getContainers().containsKey(getShapeId()))
		{
			MsofbtSpContainer spContainer = ObjectSupport.instanceOf(getDocument().getEscher().getContainers().get(getShapeId()), MsofbtSpContainer.class);
			if (spContainer != null && spContainer.getBse() != null && spContainer.getBse().getBlip() != null)
			{
				// Re-points the existing blip at the record just loaded, so the escher data refers
				// to the new image.
				spContainer.getBse().getBlip().setImageRecord(m_imageRecord);
			}
		}
	}

	/** 
	 Add Caption for Picture in Word document before or after Picture.
	 @param name The name for caption.
	 @param numberFormat Caption Numbering Format.
	 @param captionPosition Position of Picture caption.
	*/

	public IWParagraph addCaption(String name, CaptionNumberingFormat numberFormat, CaptionPosition captionPosition)throws Exception
	{
		IWParagraph paragraph = null;
		WParagraph Caption = null;
		// The caption is inserted only when the owning paragraph sits directly in a WTextBody;
		// otherwise nothing changes and null is returned.
		WTextBody textBody = ObjectSupport.instanceOf(getOwnerParagraph().getOwner(), WTextBody.class);
		if (textBody != null)
		{
			int index = getOwnerParagraph().getIndexInOwnerCollection();
			Caption = new WParagraph(getDocument());
			// The caption text is the name plus a space, followed by a sequence field whose name
			// swaps spaces for underscores: name "My Chart" gives text "My Chart " and the field
			// "Figure My_Chart".
			Caption.appendText(StringSupport.concat(name, " "));
			String captionFieldName = StringSupport.replace(name, " ", "_");
			Caption.applyStyle(BuiltinStyle.Caption, false);
			WSeqField SeqField = (WSeqField)Caption.appendField(StringSupport.concat("Figure ", captionFieldName), FieldType.FieldSequence);
			SeqField.setCaptionName(StringSupport.concat("Figure ", captionFieldName));
			SeqField.setNumberFormat(numberFormat);
			int imagePosition = getOwnerParagraph().getItems().indexOf(this);
			if (captionPosition.getEnumValue() == CaptionPosition.AboveImage.getEnumValue())
			{
				Caption.getParagraphFormat().setKeepFollow(true);
				// Above the image: when the picture is the first item of its paragraph, the
				// caption goes in front of that paragraph at index; otherwise it goes after it at
				// index + 1. The caption keeps with the next paragraph so it stays with the image.
				int indexTemp = imagePosition == 0 ? index : index + 1;
				textBody.getItems().insert(indexTemp, Caption);
				// A picture that is not first is moved into its own new paragraph, placed right
				// after the caption, so the caption sits directly above it. For a paragraph at
				// index 3 with the picture at item 2, the caption lands at 4 and the new paragraph
				// at 5; items after the picture stay in the original paragraph.
				if (imagePosition > 0)
				{
					getOwnerParagraph().getItems().removeAt(imagePosition);
					WParagraph par = new WParagraph(getDocument());
					par.getItems().insert(0, this);
					textBody.getItems().insert(indexTemp + 1, par);
				}
			}
			else
			{
				// Below the image: the image's paragraph keeps with the next one, and the caption
				// goes right after it.
				getOwnerParagraph().getParagraphFormat().setKeepFollow(true);
				textBody.getItems().insert(index + 1, Caption);
			}
		}
		paragraph = Caption;
		return paragraph;
	}

	void addSelf()throws Exception
	{
		if (m_imageRecord != null)
		{
			// Registers the image bytes again in this document's image collection, which can yield
			// a different record. The size, format and length are saved first and put back so the
			// new record keeps the old values, and the size is cloned so the two records do not
			// share one object.
			SizeSupport actSize = m_imageRecord.getSize();
			actSize = actSize.clone();
			ImageFormat iFormat = m_imageRecord.getImageFormat();
			int length = m_imageRecord.getLength();
			if (m_imageRecord.getIsMetafile())
				m_imageRecord = m_doc.getImages().loadMetaFileImage(m_imageRecord.m_imageBytes, true);
			else
				m_imageRecord = m_doc.getImages().loadImage(m_imageRecord.getImageBytes());
			m_imageRecord.setSize(actSize.clone());
			m_imageRecord.setImageFormat(iFormat);
			m_imageRecord.setLength(length);
		}
	}

	protected Object cloneImpl()throws Exception
	{
		// After the base clone, members that must not be shared are copied: the three stream lists
		// (only when non-empty, through the document), a new character format owned by the clone,
		// a cloned inline shape owned by the clone, and a new ImageRecord built from this
		// picture's record.
		WPicture pic = (WPicture)super.cloneImpl();
			if (m_docxProps != null && m_docxProps.getCount() > 0)
			{
				// cloneProperties fills the list through the RefSupport wrapper, and the result is
				// written back to the clone's field.
				RefSupport<ListSupport<StreamSupport>> tempRef_m_docxProps = new RefSupport<ListSupport<StreamSupport>>(pic.m_docxProps);
				getDocument().cloneProperties(m_docxProps, tempRef_m_docxProps);
				pic.m_docxProps = tempRef_m_docxProps.getValue();
			}
			if (m_docxVisualShapeProps != null && m_docxVisualShapeProps.getCount() > 0)
			{
				RefSupport<ListSupport<StreamSupport>> tempRef_m_docxVisualShapeProps = new RefSupport<ListSupport<StreamSupport>>(pic.m_docxVisualShapeProps);
				getDocument().cloneProperties(m_docxVisualShapeProps, tempRef_m_docxVisualShapeProps);
				pic.m_docxVisualShapeProps = tempRef_m_docxVisualShapeProps.getValue();
			}
			if (m_signatureLineElements != null && m_signatureLineElements.getCount() > 0)
			{
				RefSupport<ListSupport<StreamSupport>> tempRef_m_signatureLineElements = new RefSupport<ListSupport<StreamSupport>>(pic.m_signatureLineElements);
				getDocument().cloneProperties(m_signatureLineElements, tempRef_m_signatureLineElements);
				pic.m_signatureLineElements = tempRef_m_signatureLineElements.getValue();
			}
			pic.m_charFormat = new WCharacterFormat(getDocument(), pic);
			pic.m_charFormat.importContainer(m_charFormat);
			pic.m_inlinePictureShape = (InlineShapeObject)getPictureShape().clone();
			pic.m_inlinePictureShape.setOwner(pic);
			if (pic.getImageRecord() != null)
			{
				ImageRecord curImageRecord = new ImageRecord(this.getDocument(), m_imageRecord);
				pic.m_imageRecord = curImageRecord;
			}
			// The SVG array is passed by reference, so the clone and this picture share the same
			// bytes.
			if (this.getSvgData() != null)
				pic.setSvgData(this.getSvgData());
			// The size is copied only when both dimensions have been computed.
			if (m_size.getWidth() != FloatSupport.MIN_VALUE.floatValue() && m_size.getHeight() != FloatSupport.MIN_VALUE.floatValue())
				pic.setSize(m_size.clone());
			if (getEmbedBody() != null)
			{
				pic.setEmbedBody((WTextBody)getEmbedBody().clone());
			}
			// getWrapPolygon creates a default polygon on this picture if it had none, so this
			// condition always holds and the clone gets its own copy.
			if (getWrapPolygon() != null)
			{
				pic.setWrapPolygon(getWrapPolygon().clone());
			}
			// The clone stays marked as cloned until cloneRelationsTo clears the flag once it is
			// bound to a document.
			pic.setIsCloned(true);
			return pic;
	}

	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner)throws Exception
	{
		super.cloneRelationsTo(doc, nextOwner);
		// A picture cloned into a header or footer, whether directly or through the owner's base,
		// is flagged as a header picture; the flag is never cleared here for other owners.
		if ((nextOwner.getOwnerBase() != null && nextOwner.getOwnerBase() instanceof HeaderFooter) || nextOwner instanceof HeaderFooter)
		{
			setIsHeaderPicture(true);
		}
		// Moves the image into the target document's image collection, keeping the old record's
		// size, format and length, as addSelf does within one document.
		if (m_imageRecord != null)
		{
			SizeSupport actSize = m_imageRecord.getSize();
			actSize = actSize.clone();
			ImageFormat iFormat = m_imageRecord.getImageFormat();
			int length = m_imageRecord.getLength();
			if (m_imageRecord.getIsMetafile())
				m_imageRecord = doc.getImages().loadMetaFileImage(m_imageRecord.m_imageBytes, true);
			else
				m_imageRecord = doc.getImages().loadImage(m_imageRecord.getImageBytes());
			m_imageRecord.setSize(actSize.clone());
			m_imageRecord.setImageFormat(iFormat);
			m_imageRecord.setLength(length);
		}
		// The escher shape data are cloned into the target document before the picture shape and
		// the embedded body clone their own relations.
		getDocument().cloneShapeEscher(doc, this);
		getPictureShape().cloneRelationsTo(doc, nextOwner);
		setIsCloned(false);
		if (getEmbedBody() != null)
		{
			getEmbedBody().cloneRelationsTo(doc, nextOwner);
		}
	}

	/** 
	 Writes the attributes.
	 @param writer IXDLSAttributeWriter object.
	*/

	public void writeXmlAttributes(IXDLSAttributeWriter writer)throws Exception
	{
		super.writeXmlAttributes(writer);
		writer.writeValue("type", ParagraphItemType.Picture);
		// getSize may decode the image first. The image record must be present, since
		// getIsMetafile is called on it without a null check.
		writer.writeValue("width", getSize().getWidth());
		writer.writeValue("height", getSize().getHeight());
		writer.writeValue("WidthScale", m_widthScale);
		writer.writeValue("HeightScale", m_heightScale);
		writer.writeValue("IsMetafile", getImageRecord().getIsMetafile());
		//If it is a floating item, then we need to serialize all its attributes.
		if (m_wrappingStyle.getEnumValue() != TextWrappingStyle.Inline.getEnumValue())
		{
			writer.writeValue("HorizontalOrigin", m_horizontalOrigin);
			writer.writeValue("VerticalOrigin", m_verticalOrigin);
			writer.writeValue("VerticalPosition", m_vertPosition);
			writer.writeValue("HorizontalPosition", m_horizPosition);
			writer.writeValue("WrappingStyle", m_wrappingStyle);
			writer.writeValue("WrappingType", m_wrappingType);
			writer.writeValue("IsBelowText", getIsBelowText());
			writer.writeValue("HorizontalAlignment", m_horAlignment);
			writer.writeValue("VerticalAlignment", m_vertAlignment);
			writer.writeValue("ShapeID", m_spid);
			if (getIsHeaderPicture())
				writer.writeValue("IsHeader", getIsHeaderPicture());
		}
	}

	/** 
	 Reads the attributes.
	 @param reader IXDLSAttributeReader object.
	*/

	public void readXmlAttributes(IXDLSAttributeReader reader)throws Exception
	{
		super.readXmlAttributes(reader);
		// Width and height go straight into m_size, and the scales are assigned without the range
		// check of setWidthScale and setHeightScale.
		m_size.setWidth(reader.readFloat("width"));
		m_size.setHeight(reader.readFloat("height"));
		m_widthScale = reader.readFloat("WidthScale");
		m_heightScale = reader.readFloat("HeightScale");
		if (reader.hasAttribute("HorizontalOrigin"))
			m_horizontalOrigin = HorizontalOrigin.valueOf(reader.readEnum("HorizontalOrigin", HorizontalOrigin.class));
		if (reader.hasAttribute("VerticalOrigin"))
			m_verticalOrigin = VerticalOrigin.valueOf(reader.readEnum("VerticalOrigin", VerticalOrigin.class));
		if (reader.hasAttribute("VerticalPosition"))
			m_vertPosition = reader.readFloat("VerticalPosition");
		if (reader.hasAttribute("HorizontalPosition"))
			m_horizPosition = reader.readFloat("HorizontalPosition");
		if (reader.hasAttribute("WrappingStyle"))
			m_wrappingStyle = TextWrappingStyle.valueOf(reader.readEnum("WrappingStyle", TextWrappingStyle.class));
		if (reader.hasAttribute("WrappingType"))
			m_wrappingType = TextWrappingType.valueOf(reader.readEnum("WrappingType", TextWrappingType.class));
		// IsBelowText goes through its setter after WrappingStyle is read, so a true value turns
		// an InFrontOfText style into Behind, and a false value turns Behind into InFrontOfText.
		if (reader.hasAttribute("IsBelowText"))
			setIsBelowText(reader.readBoolean("IsBelowText"));
		if (reader.hasAttribute("HorizontalAlignment"))
			m_horAlignment = ShapeHorizontalAlignment.valueOf(reader.readEnum("HorizontalAlignment", ShapeHorizontalAlignment.class));
		if (reader.hasAttribute("VerticalAlignment"))
			m_vertAlignment = ShapeVerticalAlignment.valueOf(reader.readEnum("VerticalAlignment", ShapeVerticalAlignment.class));
		if (reader.hasAttribute("ShapeID"))
			m_spid = reader.readInt("ShapeID");
		if (reader.hasAttribute("IsHeader"))
			setIsHeaderPicture(reader.readBoolean("IsHeader"));
	}

	/** 
	 Writes the content.
	 @param writer IXDLSContentWriter object.
	*/

	public void writeXmlContent(IXDLSContentWriter writer)throws Exception
	{
		super.writeXmlContent(writer);
		if (m_imageRecord != null)
			writer.writeChildBinaryElement("image", m_imageRecord.getImageBytes());
	}

	/** 
	 Reads the content.
	 @param reader IXDLSContentReader object.
	 @return Specifies whether child element read needed.
	*/

	public boolean readXmlContent(IXDLSContentReader reader)throws Exception
	{
		super.readXmlContent(reader);
		// Always reports that no further child elements need reading, after the base class has
		// read its content.
		return false;
	}

	/** 
	 Initializes xdlsHolder from the object properties.
	*/

	protected void initXDLSHolder()throws Exception
	{
		// Registers the character format and the inline shape as nested elements under these names
		// for XDLS serialization.
		getXDLSHolder().addElement("character-format", m_charFormat);
		getXDLSHolder().addElement("shape-format", m_inlinePictureShape);
	}

	/** 
	 Closes the picture to free its resources.
	*/

	void close()throws Exception
	{
		super.close();
		//Decrement occurence count if the object is not detached
		if (m_imageRecord != null && !getDeepDetached())
		{
			m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() - 1);
			// Dropping the reference means a later close or resetImageData does not decrement the
			// count a second time.
			m_imageRecord = null;
		}
		// Each owned part is closed and its reference dropped, so a repeated close finds them null
		// and skips them. Each stream list has every stream closed before the list is cleared.
		if (m_embedBody != null)
		{
			m_embedBody.close();
			m_embedBody = null;
		}
		if (m_inlinePictureShape != null)
		{
			m_inlinePictureShape.close();
			m_inlinePictureShape = null;
		}
		if (m_wrapPolygon != null)
		{
			m_wrapPolygon.close();
			m_wrapPolygon = null;
		}
		if (m_docxProps != null)
		{
			Iterator iterator = m_docxProps.iterator();
			while (iterator.hasNext())
			{
				StreamSupport prop = (StreamSupport)iterator.next();
				prop.close();
			}
			m_docxProps.clear();
			m_docxProps = null;
		}
		if (m_docxVisualShapeProps != null)
		{
			Iterator iterator = m_docxVisualShapeProps.iterator();
			while (iterator.hasNext())
			{
				StreamSupport prop = (StreamSupport)iterator.next();
				prop.close();
			}
			m_docxVisualShapeProps.clear();
			m_docxVisualShapeProps = null;
		}
		if (m_signatureLineElements != null)
		{
			Iterator iterator = m_signatureLineElements.iterator();
			while (iterator.hasNext())
			{
				StreamSupport prop = (StreamSupport)iterator.next();
				prop.close();
			}
			m_signatureLineElements.clear();
			m_signatureLineElements = null;
		}
		if (m_fillFormat != null)
		{
			m_fillFormat.close();
			m_fillFormat = null;
		}
			if (m_svgImageData != null)
			{
				m_svgImageData = null;
			}
	}

	/** 
	Sets WidthScale property.
	 @param value Value.
	*/
	void setWidthScaleValue(float value)throws Exception
	{
		// Stores the percentage without the range check of setWidthScale; setWidth relies on it.
		m_widthScale = value;
	}
	/** 
	Sets HeightScale property.
	 @param value Value.
	*/
	void setHeightScaleValue(float value)throws Exception
	{
		m_heightScale = value;
	}
	/** 
	Sets WrappingStyle property.
	 @param textWrappingStyle Value.
	*/
	void setTextWrappingStyleValue(TextWrappingStyle textWrappingStyle)throws Exception
	{
		// Stores the style without the shape conversion and IsBelowText update that
		// setTextWrappingStyle performs.
		m_wrappingStyle = textWrappingStyle;
	}

	@Override
	void detach()throws Exception
	{
		// The record is detached before the escher and floating-item entries are removed.
		if (m_imageRecord != null)
		{
			m_imageRecord.detach();
		}
		removeImageInCollection();
	}

	void removeImageInCollection()throws Exception
	{
		if (getDocument() != null)
		{
			if (getDocument().getEscher() != null && getDocument().getEscher().getContainers() != null)
			{
				// When this shape id has an escher container, its blip and blip store entry are
				// cleared and the container is removed from the id map. Each drawing container's
				// patriarch group then drops the first child whose shape id matches, so the shape
				// leaves every drawing it appeared in.
				if (getDocument().getEscher().getContainers().containsKey(getShapeId()))
				{
					MsofbtSpContainer spContainer = ObjectSupport.instanceOf(getDocument().getEscher().getContainers().get(getShapeId()), MsofbtSpContainer.class);
					if (spContainer != null && spContainer.getBse() != null)
					{
						spContainer.getBse().setBlip(null);
						spContainer.setBse(null);
					}
					getDocument().getEscher().getContainers().remove(Integer.valueOf(getShapeId()));
					Iterator iterator = getDocument().getEscher().m_dgContainers.iterator();
					while (iterator.hasNext())
					{
						MsofbtDgContainer container = (MsofbtDgContainer)iterator.next();
						for (int i = 0; i < container.getPatriarchGroupContainer().getChildren().getCount(); i++)
						{
							MsofbtSpContainer gbContainer = ObjectSupport.instanceOf(container.getPatriarchGroupContainer().getChildren().get(i), MsofbtSpContainer.class);
							if (gbContainer != null && gbContainer.getShape().getShapeId() == getShapeId())
							{
								container.getPatriarchGroupContainer().getChildren().remove(gbContainer);
								break;
							}
						}
					}
				}
			}
			// Removed from the document's floating items even when the escher data had nothing for
			// this shape.
			getDocument().getFloatingItems().remove(this);
		}
	}

	/** 
	 Attach Paragraph Item to paragraph.
	 @param owner The owner.
	 @param itemPos The item position.
	*/

	void attachToParagraph(WParagraph owner, int itemPos)throws Exception
	{
		// The record is attached before the base call places the item in the paragraph. The
		// picture is then added to the floating items unless it is an OLE object's image.
		if (m_imageRecord != null)
		{
			m_imageRecord.attach();
		}
		super.attachToParagraph(owner, itemPos);
		// Skipping Adding Ole object image to floating items
		if (!isPreviousItemIsOleObject())
			getDocument().getFloatingItems().add(this);
	}

	private boolean isPreviousItemIsOleObject()throws Exception
	{
		// True when the previous sibling is a field separator mark and the sibling before that is
		// a WOleObject.
		return ((getPreviousSibling() instanceof WFieldMark && ObjectSupport.instanceOf(getPreviousSibling(), WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) && getPreviousSibling().getPreviousSibling() instanceof WOleObject);
	}

	void loadImage(byte[] imageBytes, boolean isMetafile)throws Exception
	{
		if (imageBytes == null)
			throw new NullPointerException("image");
		// Only registers the bytes in the document's collection and does not release the old
		// record; loadImage(byte[]) calls resetImageData before reaching here. The size is reset
		// to the marker so the next getSize computes it from the new bytes.
		if (isMetafile)
			m_imageRecord = getDocument().getImages().loadMetaFileImage(imageBytes, false);
		else
			m_imageRecord = getDocument().getImages().loadImage(imageBytes);
		imageBytes = null;
		m_size = new SizeFSupport(FloatSupport.MIN_VALUE.floatValue(), FloatSupport.MIN_VALUE.floatValue());
	}

	void loadImage(ImageRecord imageRecord)throws Exception
	{
		// Adopts the given record without changing its occurrence count, and computes the size at
		// once rather than lazily, so m_size matches the record right away. The record must be
		// non-null.
		m_imageRecord = imageRecord;
		if (WordDocument.getEnablePartialTrustCode())
		{
			Image img = getImageForPartialTrustMode(imageRecord.getImageBytes());
			m_size = this.convertSizeForPartialTrustMode(img).clone();
		}
		else
		{
			Image img = getImage(imageRecord.getImageBytes(),  getDocument() != null? !getDocument().getIsOpening() : false);
			m_size = convertSize(img).clone();
		}
	}

	/** 
	 Get Image for Partial Trust Mode
	 @param imageBytes byte array of image
	 @return image 
	*/

	private Image getImageForPartialTrustMode(byte[] imageBytes)throws Exception
	{
		Image image = null;
		if (imageBytes != null)
		{
			try
			{
				// Unlike getImage, a decode failure always throws ArgumentException here, and
				// metafiles are not replaced; null bytes return null.
				image = Image.fromStream(new MemoryStreamSupport(imageBytes));
				imageBytes = null;
			}
			catch (Exception e)
			{
				throw new ArgumentException("Argument is not image byte array");
			}
		}
		return image;
	}

	/** 
	 Convert size for Image size Partial Trust Mode
	 @param image Image
	 @return sizeF the size of imagerecord
	*/

	SizeFSupport convertSizeForPartialTrustMode(Image image)throws Exception
	{
		if (image == null)
			throw new NullPointerException("image");
		// Same conversion as convertSize, but the format is stored through
		// setImageFormatForPartialTrustMode.
		m_imageRecord.setSize(image.getSize().clone());
		m_imageRecord.setImageFormatForPartialTrustMode(image.getRawFormat());
		UnitsConvertor convertor = UnitsConvertor.getInstance();
		// Size of the image converted to points
		SizeFSupport sizeInch = new SizeFSupport();
		if (image.getIsMetafile() && image.getHorizontalDpi() != 0)
			sizeInch = convertor.convertFromPixels(new SizeFSupport(image.getSize().getWidth(), image.getSize().getHeight()),PrintUnits.Point, image.getHorizontalDpi()).clone();
		else
		{
			if (image.getHorizontalDpi() == 0)
				sizeInch = convertor.convertFromPixels(image.getSize().clone(), PrintUnits.Point).clone();
			else
				sizeInch = convertor.convertFromPixels(new SizeFSupport(image.getSize().getWidth(), image.getSize().getHeight()), PrintUnits.Point,image.getHorizontalDpi()).clone();
		}
		return sizeInch;
	}

	/** 
	 Get Image
	 @param imageBytes byte array of image
	 @return image 
	*/

	public Image getImage(byte[] imageBytes, boolean isImageFromScratch)throws Exception
	{
		Image image = null;
		if (imageBytes != null)
		{
			try
			{
				image = Image.fromStream(new MemoryStreamSupport(imageBytes));
				// EMF and WMF images are replaced by the bundled ImageNotFound.jpg. The document's
				// not-supported flag is updated through setTriggerElement with code 34; the int is
				// boxed in a RefSupport so the call can change it, and the result is written back.
				if (image.getFormat().getEnumValue() == ImageFormat.Emf.getEnumValue() || image.getFormat().getEnumValue() == ImageFormat.Wmf.getEnumValue())
				{
					RefSupport<Integer> tempRef_m_notSupportedElementFlag = new RefSupport<Integer>(Integer.valueOf(m_doc.m_notSupportedElementFlag));
					m_doc.setTriggerElement(tempRef_m_notSupportedElementFlag, 34);
					m_doc.m_notSupportedElementFlag = tempRef_m_notSupportedElementFlag.getValue().intValue();
					StreamSupport imgStream = getManifestResourceStream("ImageNotFound.jpg");
					MemoryStreamSupport imageStream = new MemoryStreamSupport();
					imgStream.copyTo(imageStream);
					image = Image.fromStream(imageStream);
				}
				imageBytes = null;
			}
			catch (Exception e)
			{
				// Decoding failures throw ArgumentException only when the image comes from
				// scratch; otherwise the bundled placeholder is returned, so this method yields an
				// image instead of failing. The original exception is dropped.
				if (isImageFromScratch)
				{
					throw new ArgumentException("Argument is not image byte array");
				}
				else
				{
					StreamSupport imgStream = getManifestResourceStream("ImageNotFound.jpg");
					MemoryStreamSupport imageStream = new MemoryStreamSupport();
					imgStream.copyTo(imageStream);
					image = Image.fromStream(imageStream);
					imageBytes = null;
				}
			}
		}
		return image;
	}

	static StreamSupport getManifestResourceStream(String fileName)throws Exception
	{
		// Reads a resource bundled with the executing code by its file name; getImage uses it for
		// the placeholder image.
		AssemblySupport execAssembly = AssemblySupport.getExecutingAssembly();
		return execAssembly.getManifestResourceStream(fileName);
	}

	private void resetImageData()throws Exception
	{
		// The shape container is detached only when it holds a shape. The old record's occurrence
		// count is then decremented and the reference dropped, and the size goes back to the
		// marker so the next image defines it.
		if (m_inlinePictureShape.getShapeContainer() != null && m_inlinePictureShape.getShapeContainer().getShape() != null)
			m_inlinePictureShape.setShapeContainer(null);
		if (m_imageRecord != null)
		{
			m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() - 1);
			m_imageRecord = null;
		}
		m_size = new SizeFSupport(FloatSupport.MIN_VALUE.floatValue(), FloatSupport.MIN_VALUE.floatValue());
	}

	/** 
	 Convert size for Image size
	 @param image Image
	 @return sizeF the size of imagerecord
	*/

	SizeFSupport convertSize(Image image)throws Exception
	{
		if (image == null)
			throw new NullPointerException("image");
		// Also stores the pixel size and raw format on the current record, so m_imageRecord must
		// be set before this call. Pixels are converted to points using the image's horizontal
		// DPI, and a DPI of 0 uses the converter's default conversion. The metafile branch and the
		// non-metafile branch with a non-zero DPI make the same call.
		m_imageRecord.setSize(image.getSize().clone());
		m_imageRecord.setImageFormat(image.getRawFormat());
		UnitsConvertor convertor = UnitsConvertor.getInstance();
		// Size of the image converted to points
		SizeFSupport sizeInch = new SizeFSupport();
		if (image.getIsMetafile() && image.getHorizontalDpi() != 0)
			sizeInch = convertor.convertFromPixels(new SizeFSupport(image.getSize().getWidth(), image.getSize().getHeight()),PrintUnits.Point, image.getHorizontalDpi()).clone();
		else
		{
			if (image.getHorizontalDpi() == 0)
				sizeInch = convertor.convertFromPixels(image.getSize().clone(), PrintUnits.Point).clone();
			else
				sizeInch = convertor.convertFromPixels(new SizeFSupport(image.getSize().getWidth(), image.getSize().getHeight()), PrintUnits.Point,image.getHorizontalDpi()).clone();
		}
		return sizeInch;
	}

	/** 
	 Check Picture Size for Partial trust Mode
	 @param image Image
	*/

	private void checkPicSizeForPartialTrustMode(Image image)throws Exception
	{
		// A null image leaves m_size unchanged, so a missing image keeps the size marker.
		if (image != null)
			m_size = this.convertSizeForPartialTrustMode(image).clone();
	}

	/** 
	 CheckPictureSize.
	 @param image Image
	*/

	private void checkPicSize(Image image)throws Exception
	{
		// Called from getSize and the loaders; a null image leaves m_size at its current value.
		if (image != null)
			m_size = this.convertSize(image).clone();
	}
}
