/*
 * Represents an inline picture as two views of the same lines: a picture descriptor (PICF) with
 * four border codes, and a shape container whose option and position property tables carry line
 * width, style, dashing and colour. convertToInlineShape moves those line properties from the
 * container into the PICF borders and removes them from the container; convertToShape rebuilds
 * them from the left border and resets all four borders. writeXmlContent stores the descriptor,
 * container and blip store entry as binary child elements, and readXmlContent restores them tag by
 * tag, attaching the blip entry to whichever container is current when ShapeFbse arrives. Two flag
 * bits, for OLE and horizontal rule, share one byte.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.lang.reflect.Array;

/** 
 	This class represents an inline shape object.
 */
public class InlineShapeObject extends ShapeObject
{

	//region Fields
	private PICF m_inlinePictDesc;
	/**
	 * Blip store entry; the constructor creates an empty one, writeXmlContent replaces it with the
	 * container's entry, and readXmlContent replaces it when a ShapeBlip element is read.
	 */
	private MsofbtBSE m_curBSE;
	private MsofbtSpContainer m_shapeContainer;
	/**
	 * Stays -1 until set through the setter or read from the OLEContainerId attribute.
	 */
	private int m_oleContainerId = -1;
	private byte[] m_unparsedData;
	/**
	 * Created on first call to getLineGradient and released by close.
	 */
	private GradientFill m_lineGradient;
	/**
	 * Packed flags: bit 0 (0x1) is IsOLE and bit 1 (0x2) is IsHorizontalRule; each setter changes
	 * only its own bit.
	 */
	private byte m_bFlags;
	/**
	 * Created on first call to getFillFormat, with this shape as its owner.
	 */
	private FillFormat m_FillFormat;

	//endregion

	//region Properties

	/** 
	 Gets or sets a value indicating whether this <b>InlineShapeObject</b> is horizontal rule.
	 
	*/
	boolean getIsHorizontalRule() throws Exception
	{
		// Masks bit 1 and shifts it down; for flags 0x03 this gives (0x02 >> 1) = 1, so true.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1) != 0;
	}
	boolean setIsHorizontalRule(boolean value) throws Exception
	{
		// 0xfd clears only bit 1 before the new bit is ORed in; for flags 0x03 and value false the
		// result is 0x01, so IsOLE is kept.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfd) | ((value?1:0) << 1));
		return value;
	}


	/** 
	 Gets the gradient format of the specified line format.
	 
	*/
	GradientFill getLineGradient() throws Exception
	{
		// Because of this lazy creation the getter never returns null, even after close has
		// cleared the field.
		if (m_lineGradient == null)
		{
			m_lineGradient = new GradientFill();
		}
		return m_lineGradient;
	}

	/** 
	 Gets the PICF that describes this vector drawing object.

	
	*/
	PICF getPictureDescriptor() throws Exception
	{
		return m_inlinePictDesc;
	}
	PICF setPictureDescriptor(PICF value) throws Exception
	{
		m_inlinePictDesc = value;
		return value;
	}

	/** 
	 Gets the shape container structure of the vector drawing object.
	 
	*/
	MsofbtSpContainer getShapeContainer() throws Exception
	{
		return m_shapeContainer;
	}
	MsofbtSpContainer setShapeContainer(MsofbtSpContainer value) throws Exception
	{
		m_shapeContainer = value;
		return value;
	}

	/** 
	 Gets a value indicating whether [is OLE].
	 
	*/
	boolean getIsOLE() throws Exception
	{
		return (((Byte.toUnsignedInt(m_bFlags) & 0x1) != 0));
	}
	boolean setIsOLE(boolean value) throws Exception
	{
		// 0xfe clears only bit 0, so the horizontal-rule bit survives; flags 0x02 with value true
		// becomes 0x03.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfe) | (value?1:0));
		return value;
	}

	/** 
	 Gets the OLE container identifier.
	 
	*/
	int getOLEContainerId() throws Exception
	{
		return m_oleContainerId;
	}
	int setOLEContainerId(int value) throws Exception
	{
		m_oleContainerId = value;
		return value;
	}

	/** 
	 Gets the unparsed data.
	 
	*/
	byte[] getUnparsedData() throws Exception
	{
		return m_unparsedData;
	}
	byte[] setUnparsedData(byte[] value) throws Exception
	{
		m_unparsedData = value;
		return value;
	}

	/** 
	 Gets the <see cref="T:DocGen.Drawing.FillFormat"></see> object, representing the formatting of the fill 
	 under the background of the image.
	 
	*/
	FillFormat getFillFormat() throws Exception
	{
		// Lazy creation means callers always get a FillFormat, never null.
		if (m_FillFormat == null)
		{
			m_FillFormat = new FillFormat(this);
		}
		return m_FillFormat;
	}
	FillFormat setFillFormat(FillFormat value) throws Exception
	{
		m_FillFormat = value;
		return value;
	}

	//endregion
	//region Constructor

	InlineShapeObject(IWordDocument doc) throws Exception
	{
		super(doc);
		// The blip entry, container and descriptor all start as fresh objects, so getters return
		// non-null values until close runs.
		m_curBSE = new MsofbtBSE(ObjectSupport.instanceOf(doc,WordDocument.class));
		m_shapeContainer = new MsofbtSpContainer(ObjectSupport.instanceOf(doc,WordDocument.class));
		m_inlinePictDesc = new PICF();
	}

	//endregion

	//region Methods
	//region Protected Methods

	@Override
	protected Object cloneImpl() throws Exception
	{
		// The base class produces the copy; the descriptor and container are then replaced with
		// their own clones so that editing the copy's borders or properties does not change the
		// original.
		InlineShapeObject iso = (InlineShapeObject)super.cloneImpl();
		iso.m_inlinePictDesc = getPictureDescriptor().clone();

		if (getShapeContainer() != null)
		{
			iso.setShapeContainer((MsofbtSpContainer)getShapeContainer().clone());
		}

		iso.setIsCloned(true);
		return iso;
	}
	//endregion

	//region Internal Methods

	LineDashing getDashStyle(BorderStyle borderStyle, RefSupport<TextBoxLineStyle> lineStyle) throws Exception
	{
		// Solid and Simple are the results for any border style not listed below, such as Single.
		LineDashing dashStyle = LineDashing.Solid;

		lineStyle.setValue(TextBoxLineStyle.Simple);

		// Matches on the enum's name string. The dash pattern is returned while the line style
		// comes back through the ref, so ThinThickSmallGap yields Solid plus ThinThick.
		switch (borderStyle.toString())
		{
			case "Dot":
			case "DashSmallGap":
				dashStyle = LineDashing.DotGEL;
				break;
			case "DashLargeGap":
				dashStyle = LineDashing.DashGEL;
				break;
			case "DotDash":
				dashStyle = LineDashing.DashDotGEL;
				break;
			case "DotDotDash":
				dashStyle = LineDashing.LongDashDotDotGEL;
				break;
			case "DoubleWave":
			case "Double":
				lineStyle.setValue(TextBoxLineStyle.Double);
				break;
			case "Inset":
			case "ThinThickSmallGap":
			case "ThinThickMediumGap":
			case "ThinThickLargeGap":
				lineStyle.setValue(TextBoxLineStyle.ThinThick);
				break;
			case "Outset":
			case "ThinThinSmallGap":
			case "ThickThinMediumGap":
			case "ThickThinLargeGap":
				lineStyle.setValue(TextBoxLineStyle.ThickThin);
				break;
			case "Triple":
			case "ThinThickThinSmallGap":
			case "ThickThickThinMediumGap":
			case "ThinThickThinLargeGap":
				lineStyle.setValue(TextBoxLineStyle.Triple);
				break;
		}

		return dashStyle;
	}

	/**
	 * A non-solid dash pattern decides the result by itself and the line style is ignored; only
	 * with Solid does the line style matter, and Solid with Simple gives None.
	 */
	BorderStyle getBorderStyle(LineDashing dashStyle, TextBoxLineStyle lineStyle) throws Exception
	{
		BorderStyle borderStyle = BorderStyle.None;
		if (dashStyle.getEnumValue() != LineDashing.Solid.getEnumValue())
		{
			switch (dashStyle.toString())
			{
				case "Dot":
				case "DotGEL":
					borderStyle = BorderStyle.Dot;
					break;
				case "Dash":
				case "DashGEL":
				case "LongDashGEL":
					borderStyle = BorderStyle.DashLargeGap;
					break;
				case "DashDot":
				case "LongDashDotGEL":
					borderStyle = BorderStyle.DotDash;
					break;
				case "DashDotDot":
				case "LongDashDotDotGEL":
					borderStyle = BorderStyle.DotDotDash;
					break;
				case "DashDotGEL":
					borderStyle = BorderStyle.DotDash;
					break;
				default:
					// Any other non-solid dash pattern is treated as a plain single border.
					borderStyle = BorderStyle.Single;
					break;
			}
		}
		else
		{
			if (lineStyle.getEnumValue() != TextBoxLineStyle.Simple.getEnumValue())
			{
				// The gap size is not kept: ThickThinLargeGap becomes ThickThin in getDashStyle
				// and comes back here as ThickThinMediumGap.
				switch (lineStyle.toString())
				{
					case "Double":
						borderStyle = BorderStyle.Double;
						break;
					case "ThickThin":
						borderStyle = BorderStyle.ThickThinMediumGap;
						break;
					case "ThinThick":
						borderStyle = BorderStyle.ThinThickMediumGap;
						break;
					case "Triple":
						borderStyle = BorderStyle.ThickThickThinMediumGap;
						break;
					default:
						borderStyle = BorderStyle.Single;
						break;
				}
			}
		}
		return borderStyle;
	}

	void convertToInlineShape() throws Exception
	{
		// Stays 0 when the container has no lineWidth property, so every border then gets width 0.
		long width = 0;
		if (getShapeContainer().getShapeOptions().getProperties().containsKey(FOPTELineStyle.lineWidth.getEnumValue()))
		{
			width = getShapeContainer().getPropertyValue(FOPTELineStyle.lineWidth.getEnumValue());
			getShapeContainer().getShapeOptions().getProperties().remove(FOPTELineStyle.lineWidth.getEnumValue());
		}
		// Rounds and keeps the low 32 bits. For example 12700 gives 8 and 9525 gives round(6.0) =
		// 6; the cast to byte below keeps only the low 8 bits, so 419100 gives 264, stored as 8.
		width = ((long)MathSupport.round((double)width / 12700.0 * 8.0)) & 0xffffffffL;

		getPictureDescriptor().getBorderLeft().setLineWidth((byte)width);
		getPictureDescriptor().getBorderTop().setLineWidth((byte)width);
		getPictureDescriptor().getBorderRight().setLineWidth((byte)width);
		getPictureDescriptor().getBorderBottom().setLineWidth((byte)width);

		BorderStyle borderStyle = BorderStyle.None;
		if (getShapeContainer().getShapeOptions().getProperties().containsKey(FOPTELineStyle.lineStyle.getEnumValue()))
		{
			// The line style's numeric property value is turned into an enum and mapped with a
			// Solid dash. Simple would map to None, so it is promoted to Single to keep a visible
			// border.
			TextBoxLineStyle lineStyle = TextBoxLineStyle.valueOf((int)getShapeContainer().getPropertyValue(FOPTELineStyle.lineStyle.getEnumValue()));
			borderStyle = getBorderStyle(LineDashing.Solid, lineStyle);

			if (lineStyle.getEnumValue() == TextBoxLineStyle.Simple.getEnumValue())
			{
				borderStyle = BorderStyle.Single;
			}

			getShapeContainer().getShapeOptions().getProperties().remove(FOPTELineStyle.lineStyle.getEnumValue());
		}

		// Dashing is handled after line style and overwrites its result, so when both properties
		// exist the dashing decides. A Solid dashing gives None from getBorderStyle and is
		// promoted to Single, even if the line style was Double.
		if (getShapeContainer().getShapeOptions().getProperties().containsKey(FOPTELineStyle.lineDashing.getEnumValue()))
		{
			LineDashing dashStyle = LineDashing.valueOf((int)getShapeContainer().getPropertyValue(FOPTELineStyle.lineDashing.getEnumValue()));
			borderStyle = getBorderStyle(dashStyle, TextBoxLineStyle.Simple);

			if (dashStyle.getEnumValue() == LineDashing.Solid.getEnumValue() &&
				borderStyle.getEnumValue() == BorderStyle.None.getEnumValue())
			{
				borderStyle = BorderStyle.Single;
			}

			// Each line property is removed once consumed, so the line is not kept in both the
			// container and the borders.
			getShapeContainer().getShapeOptions().getProperties().remove(FOPTELineStyle.lineDashing.getEnumValue());
		}

		// Border types change only when a style or dashing property was found; otherwise the
		// descriptor's existing border types stay as they were.
		if (borderStyle.getEnumValue() != BorderStyle.None.getEnumValue())
		{
			getPictureDescriptor().getBorderLeft().setBorderType((byte)borderStyle.getEnumValue());
			getPictureDescriptor().getBorderTop().setBorderType((byte)borderStyle.getEnumValue());
			getPictureDescriptor().getBorderRight().setBorderType((byte)borderStyle.getEnumValue());
			getPictureDescriptor().getBorderBottom().setBorderType((byte)borderStyle.getEnumValue());
		}

		if (getShapeContainer().getShapeOptions().getProperties().containsKey(FOPTELineStyle.lineColor.getEnumValue()))
		{
			// The RGB is reduced to a palette id for the byte-sized border colour, and the exact
			// RGB is also stored in the position record's four border colour properties, where
			// convertToShape reads the left one back.
			long rgb = getShapeContainer().getPropertyValue(FOPTELineStyle.lineColor.getEnumValue());
			ColorSupport color = WordColor.convertRGBToColor(rgb).clone();
			int id = WordColor.convertColorToId(color.clone());
			getPictureDescriptor().getBorderLeft().setLineColor((byte)id);
			getPictureDescriptor().getBorderTop().setLineColor((byte)id);
			getPictureDescriptor().getBorderRight().setLineColor((byte)id);
			getPictureDescriptor().getBorderBottom().setLineColor((byte)id);

			getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderLeftColor.getEnumValue(), rgb);
			getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderTopColor.getEnumValue(), rgb);
			getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderRightColor.getEnumValue(), rgb);
			getShapeContainer().getShapePosition().setPropertyValue(FOPTEGroupShape.borderBottomColor.getEnumValue(), rgb);

			getShapeContainer().getShapeOptions().getProperties().remove(FOPTELineStyle.lineColor.getEnumValue());
		}
		// When the line property set reports defined values, the boolean line property is dropped
		// as well.
		if (getShapeContainer().getShapeOptions().getLineProperties().getHasDefined())
		{
			getShapeContainer().getShapeOptions().getProperties().remove(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue());
		}
	}

	void convertToShape() throws Exception
	{
		// Works in reverse from the left border only. A width of 8 gives 12700 and 6 gives 9525;
		// toUnsignedInt keeps bytes 128 to 255 from turning negative.
		long width = ((long)MathSupport.round((double)Byte.toUnsignedInt(getPictureDescriptor().getBorderLeft().getLineWidth()) / 8.0 * 12700.0)) & 0xffffffffL;
		getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineWidth.getEnumValue(), width);

		// The left border's colour is the fallback; an exact RGB stored by convertToInlineShape in
		// borderLeftColor takes precedence and is then removed.
		ColorSupport color = getPictureDescriptor().getBorderLeft().getLineColorExt().clone();

		if (getShapeContainer().getShapePosition().getProperties().containsKey(FOPTEGroupShape.borderLeftColor.getEnumValue()))
		{
			color = WordColor.convertRGBToColor(getShapeContainer().getShapePosition().getPropertyValue(FOPTEGroupShape.borderLeftColor.getEnumValue())).clone();
			getShapeContainer().getShapePosition().getProperties().remove(FOPTEGroupShape.borderLeftColor.getEnumValue());
		}

		getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineColor.getEnumValue(), WordColor.convertColorToRGB(color.clone()));

		TextBoxLineStyle lineStyle = TextBoxLineStyle.Simple;
		RefSupport<TextBoxLineStyle> lineStyleRef = new RefSupport<>(lineStyle);
		// The border type byte is read as an unsigned BorderStyle value and split into a dash
		// pattern and a line style, both of which are written back as properties.
		LineDashing dashStyle = getDashStyle(BorderStyle.valueOf(Byte.toUnsignedInt(getPictureDescriptor().getBorderLeft().getBorderType())), lineStyleRef);
		lineStyle = lineStyleRef.getValue();

		getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineStyle.getEnumValue(), lineStyle.getEnumValue() & 0xffffffffL);
		getShapeContainer().getShapeOptions().setPropertyValue(FOPTELineStyle.lineDashing.getEnumValue(), dashStyle.getEnumValue() & 0xffffffffL);

		// Only the left colour was used, so the saved top, right and bottom colours are discarded.
		if (getShapeContainer().getShapePosition().getProperties().containsKey(FOPTEGroupShape.borderTopColor.getEnumValue()))
		{
			getShapeContainer().getShapePosition().getProperties().remove(FOPTEGroupShape.borderTopColor.getEnumValue());
		}
		if (getShapeContainer().getShapePosition().getProperties().containsKey(FOPTEGroupShape.borderRightColor.getEnumValue()))
		{
			getShapeContainer().getShapePosition().getProperties().remove(FOPTEGroupShape.borderRightColor.getEnumValue());
		}
		if (getShapeContainer().getShapePosition().getProperties().containsKey(FOPTEGroupShape.borderBottomColor.getEnumValue()))
		{
			getShapeContainer().getShapePosition().getProperties().remove(FOPTEGroupShape.borderBottomColor.getEnumValue());
		}

		// Once the line is held in the shape options, all four borders are replaced with new
		// BorderCode objects, so the descriptor no longer carries the old width, type and colour.
		getPictureDescriptor().brcLeft = new BorderCode();
		getPictureDescriptor().brcTop = new BorderCode();
		getPictureDescriptor().brcRight = new BorderCode();
		getPictureDescriptor().brcBottom = new BorderCode();
	}

	/**
	 * Counts 1.5-point steps in the border width. For 4.0: 4 / 1.5 gives 2, the remainder 1.0 is
	 * at least 1 and adds 1, so the count is 3; leftTop is 3 * 1.5 * 12700 = 57150 and rightBottom
	 * is 2 * 1.5 * 12700 = 38100.
	 */
	void getEffectExtent(double borderWidth, RefSupport<Long> leftTop, RefSupport<Long> rightBottom) throws Exception
	{
		int count = (int)(borderWidth / 1.5);
		if (borderWidth % 1.5 >= 1.0)
			count += (int)(borderWidth % 1.5);

		// Widths such as 0.5 or 1.2 give a count of 0 and are raised to one step, so leftTop is
		// 19050 and rightBottom stays 0.
		if (count == 0)
			count = 1;

		leftTop.setValue((long)((double)count * 1.5 * 12700.0));
		rightBottom.setValue(0L);

		if (count > 1)
		{
			rightBottom.setValue((long)((double)(count - 1) * 1.5 * 12700.0));
		}
	}

	public void writeXmlContent(IXDLSContentWriter writer) throws Exception
	{
		// Writes elements in the order PictureDescriptor, ShapeContainer, ShapeBlip, ShapeFbse,
		// which is the order readXmlContent relies on.
		super.writeXmlContent(writer);
		byte[] serializableData = null;
		if (m_inlinePictDesc != null)
		{

			MemoryStreamSupport memStream = new MemoryStreamSupport();
			m_inlinePictDesc.write(memStream);
			serializableData = memStream.toArray();
			memStream.close();
			writer.writeChildBinaryElement("PictureDescriptor", serializableData);
		}
		byte[] containerData = null;
		if (getShapeContainer() != null)
		{
			MemoryStreamSupport memStream = new MemoryStreamSupport();
			getShapeContainer().writeMsofbhWithRecord(memStream);
			containerData = memStream.toArray();
			memStream.close();
			writer.writeChildBinaryElement("ShapeContainer", containerData);
			// m_curBSE takes whatever entry the container holds; the two blip elements are written
			// only when that entry is non-null.
			m_curBSE = ObjectSupport.instanceOf(getShapeContainer(),MsofbtSpContainer.class).getBse();
			if(m_curBSE != null)
			{
				MemoryStreamSupport dataStream = new MemoryStreamSupport();
				// The entry is written twice: its body through write for ShapeBlip, and its full
				// record with header for ShapeFbse.
				m_curBSE.write(dataStream);
				byte[] dataContainer = dataStream.toArray();
				writer.writeChildBinaryElement("ShapeBlip", dataContainer);
				
				MemoryStreamSupport fbseStream = new MemoryStreamSupport();
				m_curBSE.writeMsofbhWithRecord(fbseStream);
				byte[] fbseData = fbseStream.toArray();
				writer.writeChildBinaryElement("ShapeFbse", fbseData);
				dataStream.close();
				fbseStream.close();
			}
		}
	}

	public boolean readXmlContent(IXDLSContentReader reader) throws Exception
	{
		// Called once per child element; each block below acts only when the current tag name
		// matches.
		boolean retValue = super.readXmlContent(reader);

		if (ObjectSupport.equals(reader.getTagName(), "PictureDescriptor"))
		{
			byte[] serializableData = reader.readChildBinaryElement();
			// An empty payload leaves the existing descriptor unchanged; otherwise the data is
			// read into that same PICF object.
			if (Array.getLength(serializableData) != 0)
			{
			MemoryStreamSupport memStream = new MemoryStreamSupport(serializableData,0,Array.getLength(serializableData));
			BinaryReaderSupport breader = new BinaryReaderSupport(memStream);
			m_inlinePictDesc.read(breader);
			memStream.close();
			}
		}

		if (ObjectSupport.equals(reader.getTagName(),  "ShapeContainer"))
		{
			byte[] containerData = reader.readChildBinaryElement();
			if (Array.getLength(containerData) != 0)
			{
			MemoryStreamSupport memStream = new MemoryStreamSupport(containerData,0,Array.getLength(containerData));
			// A non-empty container payload replaces the current container with a newly read one,
			// and only this branch reports the element as handled.
			setShapeContainer(new MsofbtSpContainer(getDocument()));
			memStream.setPosition( 0);
			getShapeContainer().readMsofbhWithRecord(memStream);
			memStream.close();
			retValue = true;
			}
		}
		
		if(ObjectSupport.equals(reader.getTagName(),  "ShapeBlip"))
		{
			byte[] dataContainer = reader.readChildBinaryElement();
			// The decoded entry replaces m_curBSE but is not yet attached to the container.
			MemoryStreamSupport dataStream = new MemoryStreamSupport(dataContainer,0,Array.getLength(dataContainer));
			MsofbtBSE bse = new MsofbtBSE(getDocument());
			bse.read(dataStream);
			m_curBSE = bse;
		}
		
		if(ObjectSupport.equals(reader.getTagName(),  "ShapeFbse"))
		{
			byte[] fbseContainer = reader.readChildBinaryElement();
			MemoryStreamSupport fbseStream = new MemoryStreamSupport(fbseContainer,0,Array.getLength(fbseContainer));
			// Reads the full record into the current m_curBSE, then attaches it to the current
			// container. If ShapeContainer had not been read yet, the entry goes to the container
			// the constructor created.
			m_curBSE.readMsofbhWithRecord(fbseStream);
			
			 ObjectSupport.instanceOf(getShapeContainer(),MsofbtSpContainer.class).setBse(new MsofbtBSE(getDocument()));
			 ObjectSupport.instanceOf(getShapeContainer(),MsofbtSpContainer.class).setBse(m_curBSE);
		}
		return retValue;
	}

	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		// Missing attributes leave the defaults as they are: IsOLE false and container id -1.
		if (reader.hasAttribute("IsOLE"))
		{
			setIsOLE(reader.readBoolean("IsOLE"));
		}

		if (reader.hasAttribute("OLEContainerId"))
		{
			m_oleContainerId = reader.readInt("OLEContainerId");
		}
	}

	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		writer.writeValue("type", ParagraphItemType.InlineShapeObject);

		// The OLE attributes are written only for OLE shapes, which matches readXmlAttributes
		// leaving the defaults when the attributes are missing.
		if (this.getIsOLE())
		{
			writer.writeValue("IsOLE", this.getIsOLE());
			writer.writeValue("OLEContainerId", this.getOLEContainerId());
		}
	}

	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		// After the base class, the container's relations are moved to the target document;
		// without a container only the base relations move.
		super.cloneRelationsTo(doc, nextOwner);
			if (getShapeContainer() != null)
			getShapeContainer().cloneRelationsTo(doc);
	}

	void close() throws Exception
	{
			// After close, the descriptor and container getters return null, while getFillFormat
			// and getLineGradient create new objects on their next call.
			m_inlinePictDesc = null;
			if (m_curBSE != null)
		{
			m_curBSE.close();
			m_curBSE = null;
		}
		if (m_shapeContainer != null)
		{
			m_shapeContainer.close();
			m_shapeContainer = null;
		}
		m_unparsedData = null;
		if (m_lineGradient != null)
		{
			m_lineGradient.close();
			m_lineGradient = null;
		}
		super.close();
	}

	boolean compare(InlineShapeObject pictureShape) throws Exception
	{
		// Returns false when exactly one side lacks a part. Calling getFillFormat and
		// getLineGradient here creates those objects on both shapes if they were absent.
		if ((this.getPictureDescriptor() != null && pictureShape.getPictureDescriptor() == null) || (this.getPictureDescriptor() == null && pictureShape.getPictureDescriptor() != null) || (this.getFillFormat() != null && pictureShape.getFillFormat() == null) || (this.getFillFormat() == null && pictureShape.getFillFormat() != null) || (this.getLineGradient() != null && pictureShape.getLineGradient() == null) || (this.getLineGradient() == null && pictureShape.getLineGradient() != null) || (this.getShapeContainer() != null && pictureShape.getShapeContainer() == null) || (this.getShapeContainer() == null && pictureShape.getShapeContainer() != null))
		{
			return false;
		}

		// When both sides have a part, any part that differs decides the result; true means every
		// pair present on both sides matched.
		if (this.getPictureDescriptor() != null && pictureShape.getPictureDescriptor() != null)
		{
			if (!this.getPictureDescriptor().compare(pictureShape.getPictureDescriptor()))
				return false;
		}
		if (this.getFillFormat() != null && pictureShape.getFillFormat() != null)
		{
			if (!this.getFillFormat().compare(pictureShape.getFillFormat()))
				return false;
		}
		if (this.getLineGradient() != null && pictureShape.getLineGradient() != null)
		{
			if (!this.getLineGradient().compare(pictureShape.getLineGradient()))
				return false;
		}
		if (this.getShapeContainer() != null && pictureShape.getShapeContainer() != null)
		{
			if (!this.getShapeContainer().compare(pictureShape.getShapeContainer()))
				return false;
		}
		return true;
	}

	StringBuilderSupport getAsString() throws Exception
	{
			// Joins the parts' string forms in a fixed order: descriptor, fill, gradient,
			// container. Fill and gradient are always included because their getters create them.
			StringBuilderSupport inlineShapeObjectString = new StringBuilderSupport();
		if (this.getPictureDescriptor() != null)
		{
			inlineShapeObjectString.append(this.getPictureDescriptor().getAsString());
		}
		if (this.getFillFormat() != null)
		{
			inlineShapeObjectString.append(this.getFillFormat().getAsString());
		}
		if (this.getLineGradient() != null)
		{
			inlineShapeObjectString.append(this.getLineGradient().getAsString());
		}
		if (this.getShapeContainer() != null)
		{
			inlineShapeObjectString.append(this.getShapeContainer().getAsString());
		}
		return inlineShapeObjectString;
	}

	//endregion
	//endregion
}
