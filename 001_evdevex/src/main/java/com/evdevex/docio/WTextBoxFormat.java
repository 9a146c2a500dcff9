/*
 * Holds a text box's layout and appearance settings and keeps them in step with the owning text
 * box's shape. These cover size, position, origins, wrapping, line, fill, alignment, rotation,
 * flips, and the extra geometry and style data kept for DOCX and VML. Most public setters first
 * push the new value to the owner's shape, but only when a document is attached and not being
 * opened, the owner is a WTextBox and that box reports it is a shape; the value is then stored
 * locally. Several on/off settings are packed as bits in two bytes, and the background, internal
 * margin, wrap polygon and some lists are created on first access. Values enter and leave through
 * XML attribute reading and writing, are compared field by field in compare, and are flattened to
 * a semicolon-separated record by getAsString.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

public class WTextBoxFormat extends FormatBase implements Cloneable
{
	private HorizontalOrigin m_horizRelation = HorizontalOrigin.valueOf(0);

	private VerticalOrigin m_vertRelation = VerticalOrigin.valueOf(0);

	private WidthOrigin m_widthRelation = WidthOrigin.valueOf(0);

	private HeightOrigin m_heightRelation = HeightOrigin.valueOf(0);

	private float m_width;

	private float m_height;

	private ColorSupport m_fillColor = new ColorSupport();

	private ColorSupport m_lineColor = new ColorSupport();

	private TextBoxLineStyle m_lineStyle = TextBoxLineStyle.valueOf(0);

	private TextWrappingStyle m_wrapStyle = TextWrappingStyle.valueOf(0);

	private float m_wrapDistanceBottom = 0;

	/**
	 * Left and right wrap distances start at 9 while top and bottom start at 0; the getters report
	 * any stored value below 0 or above 1584 as 0.
	 */
	private float m_wrapDistanceLeft = 9;

	private float m_wrapDistanceRight = 9;

	private float m_wrapDistanceTop = 0;

	/**
	 * Key under which setLineWidth also records the line width in the inherited property hash;
	 * getLineWidth prefers that entry over m_txbxLineWidth.
	 */
	static final byte LineWidthKey = 11;

	private float m_horPosition;

	private float m_verPosition;

	private int m_spid;

	/**
	 * Line width applied by the constructor and clearFormatting, and the value writeXmlAttributes
	 * treats as the default and leaves out.
	 */
	final static float DEF_LINE_WIDTH = 0.75f;

	/**
	 * Line width returned by getLineWidth only while the property hash holds no entry under
	 * LineWidthKey.
	 */
	float m_txbxLineWidth;

	private LineDashing m_lineDashing = LineDashing.valueOf(0);

	private TextWrappingType m_wrappingType = TextWrappingType.valueOf(0);

	private WrapMode m_wrapMode = WrapMode.valueOf(0);

	private float m_txID;

	/**
	 * Packs on/off settings as bits: 0x01 below text, 0x02 no line, 0x04 header text box, 0x08
	 * allow in cell, 0x10 auto fit, 0x20 wrapping bounds added, 0x40 allow overlap. The start
	 * value 0x48 sets allow in cell and allow overlap and clears the rest.
	 */
	private byte m_bFlags = (byte) 0x48;

	private ShapeHorizontalAlignment m_horizAlignment = ShapeHorizontalAlignment.valueOf(0);

	private ShapeVerticalAlignment m_verticalAlignment = ShapeVerticalAlignment.valueOf(0);

	private VerticalAlignment m_textVerticalAlignment = VerticalAlignment.valueOf(0);

	private InternalMargin m_intMargin;

	private Background m_background;

	/**
	 * Integer.MAX_VALUE marks an order index not yet resolved; getOrderIndex keeps trying to look
	 * it up until a lookup returns something other than -1 or a value is set explicitly.
	 */
	private int m_orderIndex = Integer.MAX_VALUE;

	/**
	 * Null means no DOCX style properties have been recorded, which is exactly what
	 * getHasDocxProps reports; getDocxStyleProps creates the list on its first call.
	 */
	private ListSupport<String> m_styleProps;

	private float m_widthRelPercent = 0;

	private float m_heightRelPercent = 0;

	/**
	 * Horizontal and vertical relative percents start at FloatSupport.MIN_VALUE, unlike the width
	 * and height percents, which start at 0.
	 */
	private float m_horRelPercent = FloatSupport.MIN_VALUE;

	private float m_verRelPercent = FloatSupport.MIN_VALUE;

	private TextDirection m_textDirection = TextDirection.Horizontal;

	private ColorSupport m_textThemeColor = new ColorSupport();

	short WrapCollectionIndex = -1;

	/**
	 * Created on the first call to getWrapPolygon with a default five-vertex outline, or replaced
	 * through setWrapPolygon.
	 */
	private WrapPolygon m_wrapPolygon;

	/**
	 * Streams created lazily by getDocxProps; close closes each stream before dropping the list.
	 */
	private ListSupport<StreamSupport> m_docxProps;

	private String m_name;

	private float m_rotation;

	/**
	 * Second flag byte, separate from m_bFlags: 0x10 holds flip horizontal and 0x20 flip vertical,
	 * and both start cleared.
	 */
	private byte m_bflag;

	private String m_path;

	private float m_coordinateXOrigin;

	private float m_coordinateYOrigin;

	private String m_coordinateSize;

	private ListSupport<Path2D> m_vmlPathPoints;

	boolean m_isVMLPathUpdated;

	boolean getIsWrappingBoundsAdded() throws Exception
	{
		// Reads bit 5 (0x20) of m_bFlags.
		return ((m_bFlags & 0x20) >> 5) != 0;
	}

	boolean setIsWrappingBoundsAdded(boolean value) throws Exception
	{
		// 0xDF clears bit 5, and the shifted boolean sets it again when true. Starting from 0x48,
		// passing true gives 0x68 and passing false leaves 0x48.
		m_bFlags = (byte) ((m_bFlags & 0xDF) | (value ? 1 : 0) << 5);
		return value;
	}

	/**
	 *  Get the shape name.
	 */
	String getName() throws Exception
	{
		return m_name;
	}

	/**
	 *  Set the shape name.
	 */
	String setName(String value) throws Exception
	{
		m_name = value;
		return value;
	}

	/**
	 * Gets the width origin.
	 */
	public WidthOrigin getWidthOrigin() throws Exception
	{
		return m_widthRelation;
	}

	/**
	 * Sets the width origin.
	 */
	public WidthOrigin setWidthOrigin(WidthOrigin value) throws Exception
	{
		// The new origin is mirrored to the owner's text frame only when a document is attached
		// and not in the middle of opening, and the owner is a WTextBox that reports it is a
		// shape. In every other case, including while a file loads, only the local field changes.
		// The same guard recurs in most public setters below.
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame().setWidthOrigin(value);
		}

		// The local copy is stored whether or not the shape was updated, so the getter returns the
		// last value passed in.
		m_widthRelation = value;
		return value;
	}

	/**
	 * Gets the height origin.
	 */
	public HeightOrigin getHeightOrigin() throws Exception
	{
		return m_heightRelation;
	}

	/**
	 * Sets the height origin.
	 */
	public HeightOrigin setHeightOrigin(HeightOrigin value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Under the same guard as setWidthOrigin, the height origin also goes to the shape's
			// text frame.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame().setHeightOrigin(value);
		}

		m_heightRelation = value;
		return value;
	}

	/**
	 * Gets the horizontal origin.
	 */
	public HorizontalOrigin getHorizontalOrigin() throws Exception
	{
		return m_horizRelation;
	}

	/**
	 * Sets the horizontal origin.
	 */
	public HorizontalOrigin setHorizontalOrigin(HorizontalOrigin value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Unlike the width and height origins, horizontal and vertical origins are set on the
			// shape itself rather than on its text frame.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setHorizontalOrigin(value);
		}

		m_horizRelation = value;
		return value;
	}

	/**
	 * Gets the vertical origin.
	 */
	public VerticalOrigin getVerticalOrigin() throws Exception
	{
		return m_vertRelation;
	}

	/**
	 * Sets the vertical origin.
	 */
	public VerticalOrigin setVerticalOrigin(VerticalOrigin value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setVerticalOrigin(value);
		}

		m_vertRelation = value;
		return value;
	}

	/**
	 * Gets the text wrapping style.
	 */
	public TextWrappingStyle getTextWrappingStyle() throws Exception
	{
		return m_wrapStyle;
	}

	/**
	 * Sets the text wrapping style.
	 */
	public TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Under the usual guard, the style is mirrored to the shape's wrap format.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getWrapFormat()
					.setTextWrappingStyle(value);
		}

		m_wrapStyle = value;
		// Bit 0x01 (below text) follows the style: it is set for Behind and cleared for any other
		// style, so getIsBelowText matches a style chosen through this setter.
		if (m_wrapStyle.getEnumValue() == TextWrappingStyle.Behind.getEnumValue())
		{
			m_bFlags = (byte) (m_bFlags & 0xFE | 1);
		}
		else
		{
			m_bFlags = (byte) (m_bFlags & 0xFE | 0);
		}

		// Inline also turns on the allow-overlap bit 0x40, and no style clears that bit here.
		// Starting from 0x48, Inline leaves 0x48, because bit 0 is already clear and bit 6 already
		// set, while Behind gives 0x49.
		if (m_wrapStyle.getEnumValue() == TextWrappingStyle.Inline.getEnumValue())
		{
			m_bFlags = (byte) (m_bFlags & 0xBF | (byte) 0x40);
		}

		return value;
	}

	/**
	 * Gets the distance below the text. <value>(Read/Write)</value>
	 */
	public float getWrapDistanceBottom() throws Exception
	{
		// Values below 0 or above 1584 read as 0 while the field keeps what was stored. A stored
		// -5 or 1600 reads as 0. The setter does no range check, so the limit applies only on
		// read.
		if (m_wrapDistanceBottom < 0 || m_wrapDistanceBottom > (1584.0))
		{
			return 0;
		}

		return m_wrapDistanceBottom;
	}

	/**
	 * Sets the distance below the text. <value>(Read/Write)</value>
	 */
	public float setWrapDistanceBottom(float value) throws Exception
	{
		m_wrapDistanceBottom = value;
		return value;
	}

	/**
	 * Gets the distance from the left edge of the text.
	 */
	public float getWrapDistanceLeft() throws Exception
	{
		// Same range rule as the bottom distance: with the default 9 the getter returns 9, and
		// with a stored 2000 it returns 0.
		if (m_wrapDistanceLeft < 0 || m_wrapDistanceLeft > (1584.0))
		{
			return 0;
		}

		return m_wrapDistanceLeft;
	}

	/**
	 * Sets the distance from the left edge of the text.
	 */
	public float setWrapDistanceLeft(float value) throws Exception
	{
		m_wrapDistanceLeft = value;
		return value;
	}

	/**
	 * Gets the distance from the right edge of the text.
	 */
	public float getWrapDistanceRight() throws Exception
	{
		// Same read-time range rule as the other wrap distances.
		if (m_wrapDistanceRight < 0 || m_wrapDistanceRight > (1584.0))
		{
			return 0;
		}

		return m_wrapDistanceRight;
	}

	/**
	 * Sets the distance from the right edge of the text.
	 */
	public float setWrapDistanceRight(float value) throws Exception
	{
		m_wrapDistanceRight = value;
		return value;
	}

	/**
	 * Gets the distance from the top edge of the text.
	 */
	public float getWrapDistanceTop() throws Exception
	{
		// Same read-time range rule; the default 0 reads back as 0.
		if (m_wrapDistanceTop < 0 || m_wrapDistanceTop > (1584.0))
		{
			return 0;
		}

		return m_wrapDistanceTop;
	}

	/**
	 * Sets the distance from the top edge of the text.
	 */
	public float setWrapDistanceTop(float value) throws Exception
	{
		m_wrapDistanceTop = value;
		return value;
	}

	/**
	 * Returns fill color of the text box. <value>(Read/Write)</value>
	 */
	public ColorSupport getFillColor() throws Exception
	{
		// The fill color is read from the background object. Without a background the getter
		// answers white; otherwise it returns whatever color the background holds.
		if (m_background != null)
		{
			return m_background.getColor();
		}
		else
		{
			return ColorSupport.getWhite();
		}
	}

	/**
	 * Sets fill color of the text box. <value>(Read/Write)</value>
	 */
	public ColorSupport setFillColor(ColorSupport value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Under the usual guard, the shape's fill format receives the color.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getFillFormat().setColor(value);
		}

		// getFillEfects creates a NoBackground background if none exists. The color is then stored
		// in it and the type switched to Color, so getFillColor reads the value back.
		getFillEfects().setColor(value);
		getFillEfects().setType(BackgroundType.Color);
		return value;
	}

	/**
	 * Gets the line style of the text box.<value>(Read/Write)</value>
	 */
	public TextBoxLineStyle getLineStyle() throws Exception
	{
		return m_lineStyle;
	}

	/**
	 * Sets the line style of the text box.<value>(Read/Write)</value>
	 */
	public TextBoxLineStyle setLineStyle(TextBoxLineStyle value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Maps the text box line style to the shape's line style: Double to ThinThin, Simple
			// to Single, ThickThin and ThinThick to their namesakes, and Triple to
			// ThickBetweenThin. Any other value leaves the shape's line style as it was, while
			// still being stored locally.
			if (value.getEnumValue() == TextBoxLineStyle.Double.getEnumValue())
			{
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getLineFormat()
						.setStyle(LineStyle.ThinThin);
			}
			else if (value.getEnumValue() == TextBoxLineStyle.Simple.getEnumValue())
			{
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getLineFormat()
						.setStyle(LineStyle.Single);
			}
			else if (value.getEnumValue() == TextBoxLineStyle.ThickThin.getEnumValue())
			{
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getLineFormat()
						.setStyle(LineStyle.ThickThin);
			}
			else if (value.getEnumValue() == TextBoxLineStyle.ThinThick.getEnumValue())
			{
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getLineFormat()
						.setStyle(LineStyle.ThinThick);
			}
			else if (value.getEnumValue() == TextBoxLineStyle.Triple.getEnumValue())
			{
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getLineFormat()
						.setStyle(LineStyle.ThickBetweenThin);
			}
		}

		m_lineStyle = value;
		return value;
	}

	/**
	 * Gets the text box width, in points.
	 */
	public float getWidth() throws Exception
	{
		return m_width;
	}

	/**
	 * Sets the text box width, in points.
	 */
	public float setWidth(float value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Width goes straight to the shape, not to its text frame.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setWidth(value);
		}

		m_width = value;
		return value;
	}

	/**
	 * Gets the text box height, in points.
	 */
	public float getHeight() throws Exception
	{
		return m_height;
	}

	/**
	 * Sets the text box height, in points.
	 */
	public float setHeight(float value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Height likewise goes straight to the shape.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setHeight(value);
		}

		m_height = value;
		return value;
	}

	/**
	 * Gets the line color of the text box. <value>(Read/Write)</value>
	 */
	public ColorSupport getLineColor() throws Exception
	{
		return m_lineColor;
	}

	/**
	 * Sets the line color of the text box. <value>(Read/Write)</value>
	 */
	public ColorSupport setLineColor(ColorSupport value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Under the usual guard, the shape's line format receives the color.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getLineFormat().setColor(value);
		}

		m_lineColor = value;
		return value;
	}

	/**
	 * Does not have line. <value>(Read/Write)</value>
	 */
	public boolean getNoLine() throws Exception
	{
		// Reads bit 1 (0x02) of m_bFlags.
		return ((m_bFlags & 0x2) >> 1) != 0;
	}

	/**
	 * Does not have line. <value>(Read/Write)</value>
	 */
	public boolean setNoLine(boolean value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// The shape's line flag is the inverse of NoLine, so NoLine true switches the shape's
			// line off.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getLineFormat().setLine(!value);
		}

		// 0xFD clears bit 1 before setting it; starting from 0x48, passing true gives 0x4A.
		m_bFlags = (byte) ((m_bFlags & 0xFD) | (value ? 1 : 0) << 1);
		return value;
	}

	/**
	 * Wrapping mode is only stored; no setter here mirrors it to the shape.
	 */
	WrapMode getWrappingMode() throws Exception
	{
		return m_wrapMode;
	}

	WrapMode setWrappingMode(WrapMode value) throws Exception
	{
		m_wrapMode = value;
		return value;
	}

	/**
	 * Gets a value that specifies horizontal position, in points, to position the text box in the document.
	 */
	public float getHorizontalPosition() throws Exception
	{
		return m_horPosition;
	}

	/**
	 * Sets a value that specifies horizontal position, in points, to position the text box in the document.
	 */
	public float setHorizontalPosition(float value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Horizontal position goes to the shape under the usual guard.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setHorizontalPosition(value);
		}

		m_horPosition = value;
		return value;
	}

	boolean getIsBelowText() throws Exception
	{
		// Reads bit 0 (0x01), which setTextWrappingStyle also sets or clears for the Behind style.
		return (m_bFlags & 0x1) != 0;
	}

	boolean setIsBelowText(boolean value) throws Exception
	{
		m_bFlags = (byte) (m_bFlags & 0xFE | (value ? 1 : 0));
		// Only InFrontOfText and Behind are swapped: true turns InFrontOfText into Behind, false
		// turns Behind into InFrontOfText, and other styles stay as they are. The field is written
		// directly, so the shape is not updated and the inline and overlap bits are not touched.
		if (value && (getTextWrappingStyle().getEnumValue() == TextWrappingStyle.InFrontOfText.getEnumValue()))
		{
			m_wrapStyle = TextWrappingStyle.Behind;
		}
		else if (!value && (getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue()))
		{
			m_wrapStyle = TextWrappingStyle.InFrontOfText;
		}

		return value;
	}

	/**
	 * Gets a value that specifies the vertical position, in points, to position the Text box in the document.
	 */
	public float getVerticalPosition() throws Exception
	{
		return m_verPosition;
	}

	/**
	 * Sets a value that specifies the vertical position, in points, to position the Text box in the document.
	 */
	public float setVerticalPosition(float value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Vertical position goes to the shape under the usual guard.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setVerticalPosition(value);
		}

		m_verPosition = value;
		return value;
	}

	/**
	 * Specifies on which side(s) of the Text box text can wrap around. <value>(Read/Write)</value>
	 */
	public TextWrappingType getTextWrappingType() throws Exception
	{
		return m_wrappingType;
	}

	/**
	 * Specifies on which side(s) of the Text box text can wrap around. <value>(Read/Write)</value>
	 */
	public TextWrappingType setTextWrappingType(TextWrappingType value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Under the usual guard, the wrapping type is mirrored to the shape's wrap format.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getWrapFormat()
					.setTextWrappingType(value);
		}

		m_wrappingType = value;
		return value;
	}

	/**
	 * Gets the shape ID in word document.
	 */
	public int getTextBoxShapeID() throws Exception
	{
		// getOrderIndex uses this ID to find the shape's order in the document's escher data, and
		// writeXmlAttributes writes it as ShapeID when it is not 0.
		return m_spid;
	}

	/**
	 * Sets the shape ID in word document.
	 */
	public int setTextBoxShapeID(int value) throws Exception
	{
		m_spid = value;
		return value;
	}

	/**
	 * Gets a value that specifies the weight of the outline of the text box in points. <value>(Read/Write)</value>
	 */
	public float getLineWidth() throws Exception
	{
		// An entry under LineWidthKey in the property hash wins over m_txbxLineWidth; the stored
		// object is converted to a float primitive before unboxing.
		if (hasKeyValue(LineWidthKey))
		{
			return (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) LineWidthKey), "float");
		}

		return m_txbxLineWidth;
	}

	/**
	 * Sets a value that specifies the weight of the outline of the text box in points. <value>(Read/Write)</value>
	 */
	public float setLineWidth(float value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// The shape receives the value as its line weight.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getLineFormat().setWeight(value);
		}

		// Both the field and the property hash entry are updated, so from now on getLineWidth
		// returns this value through the hash.
		m_txbxLineWidth = value;
		setKeyValue(LineWidthKey, value);
		return value;
	}

	/**
	 * Gets dash style for the text box. <value>(Read/Write)</value>
	 */
	public LineDashing getLineDashing() throws Exception
	{
		return m_lineDashing;
	}

	/**
	 * Sets dash style for the text box. <value>(Read/Write)</value>
	 */
	public LineDashing setLineDashing(LineDashing value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Under the usual guard, the dash style goes to the shape's line format.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getLineFormat().setDashStyle(value);
		}

		m_lineDashing = value;
		return value;
	}

	/**
	 * Gets a value that specifies the horizontal alignment mode of the text box. <value>(Read/Write)</value>
	 */
	public ShapeHorizontalAlignment getHorizontalAlignment() throws Exception
	{
		return m_horizAlignment;
	}

	/**
	 * Sets a value that specifies the horizontal alignment mode of the text box. <value>(Read/Write)</value>
	 */
	public ShapeHorizontalAlignment setHorizontalAlignment(ShapeHorizontalAlignment value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Horizontal alignment is set on the shape itself.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setHorizontalAlignment(value);
		}

		m_horizAlignment = value;
		return value;
	}

	/**
	 * Gets a value that specifies the vertical alignment mode of the text box. <value>(Read/Write)</value>
	 */
	public ShapeVerticalAlignment getVerticalAlignment() throws Exception
	{
		return m_verticalAlignment;
	}

	/**
	 * Sets a value that specifies the vertical alignment mode of the text box. <value>(Read/Write)</value>
	 */
	public ShapeVerticalAlignment setVerticalAlignment(ShapeVerticalAlignment value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Vertical alignment of the box is set on the shape itself.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setVerticalAlignment(value);
		}

		m_verticalAlignment = value;
		return value;
	}

	/**
	 * Gets a value that specifies the vertical alignment mode of the text in a text box. <value>(Read/Write)</value>
	 */
	public VerticalAlignment getTextVerticalAlignment() throws Exception
	{
		return m_textVerticalAlignment;
	}

	/**
	 * Sets a value that specifies the vertical alignment mode of the text in a text box. <value>(Read/Write)</value>
	 */
	public VerticalAlignment setTextVerticalAlignment(VerticalAlignment value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Text vertical alignment goes to the shape's text frame, unlike the box alignments
			// above.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame()
					.setTextVerticalAlignment(value);
		}

		m_textVerticalAlignment = value;
		return value;
	}

	/**
	 * Identifier kept as a float; it is only read and written through this getter and setter pair.
	 */
	float getTextBoxIdentificator() throws Exception
	{
		return m_txID;
	}

	float setTextBoxIdentificator(float value) throws Exception
	{
		m_txID = value;
		return value;
	}

	boolean getIsHeaderTextBox() throws Exception
	{
		// Reads bit 2 (0x04) of m_bFlags; the setter clears that bit with the mask 0xFB before
		// setting it.
		return ((m_bFlags & 0x4) >> 2) != 0;
	}

	boolean setIsHeaderTextBox(boolean value) throws Exception
	{
		m_bFlags = (byte) ((m_bFlags & 0xFB) | (value ? 1 : 0) << 2);
		return value;
	}

	/**
	 * Gets the text box internal margin.
	 */
	public InternalMargin getInternalMargin() throws Exception
	{
		// The margin is created on first access with this format's owner as its owner, so this
		// getter never returns null and compare and getAsString always see a margin.
		if (m_intMargin == null)
		{
			m_intMargin = new InternalMargin();
			m_intMargin.setOwner(getOwnerBase());
		}

		return m_intMargin;
	}

	/**
	 * Gets the rotation angle. <value>(Read/Write)</value>
	 */
	public float getRotation() throws Exception
	{
		return m_rotation;
	}

	/**
	 * Sets the rotation angle. <value>(Read/Write)</value>
	 */
	public float setRotation(float value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Rotation goes to the shape under the usual guard.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setRotation(value);
		}

		m_rotation = value;
		return value;
	}

	/**
	 * Gets a value indicates whether to flip horizontal. <value>(Read/Write)</value>
	 */
	public boolean getFlipHorizontal() throws Exception
	{
		// Flip flags live in m_bflag, not m_bFlags, with bit 4 (0x10) holding horizontal flip.
		return ((m_bflag & 0x10) >> 4) != 0;
	}

	/**
	 * Sets a value indicates whether to flip horizontal. <value>(Read/Write)</value>
	 */
	public boolean setFlipHorizontal(boolean value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setFlipHorizontal(value);
		}

		// 0xEF clears bit 4; starting from 0, passing true gives 0x10.
		m_bflag = (byte) ((m_bflag & 0xEF) | (value ? 1 : 0) << 4);
		return value;
	}

	/**
	 * Gets a value indicates whether to flip vertical. <value>(Read/Write)</value>
	 */
	public boolean getFlipVertical() throws Exception
	{
		// Bit 5 (0x20) of m_bflag holds vertical flip.
		return ((m_bflag & 0x20) >> 5) != 0;
	}

	/**
	 * Sets a value indicates whether to flip vertical. <value>(Read/Write)</value>
	 */
	public boolean setFlipVertical(boolean value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().setFlipVertical(value);
		}

		// 0xDF clears bit 5; starting from 0x10, passing true gives 0x30, keeping the horizontal
		// flip.
		m_bflag = (byte) ((m_bflag & 0xDF) | (value ? 1 : 0) << 5);
		return value;
	}

	/**
	 * Gets the background effects of the text box.
	 */
	public Background getFillEfects() throws Exception
	{
		// A NoBackground background is created lazily, so callers such as setFillColor and compare
		// never receive null.
		if (m_background == null)
		{
			m_background = new Background(getDocument(), BackgroundType.NoBackground);
		}

		return m_background;
	}

	/**
	 * Reads the fill effects of the text box from its shape container (DOC import).
	 */
	void updateFillEffects(MsofbtSpContainer container, WordDocument doc) throws Exception
	{
		// Replaces the current background outright with one built from the given shape container
		// and document.
		m_background = new Background(doc, container);
	}

	boolean getAllowInCell() throws Exception
	{
		// Reads bit 3 (0x08), which the start value 0x48 already sets.
		return ((m_bFlags & 0x8) >> 3) != 0;
	}

	boolean setAllowInCell(boolean value) throws Exception
	{
		m_bFlags = (byte) ((m_bFlags & 0xF7) | (value ? 1 : 0) << 3);
		return value;
	}

	int getOrderIndex() throws Exception
	{
		// The index is resolved lazily, and only while it is still the MAX_VALUE sentinel and the
		// document is attached, not opening and has escher data.
		if (m_orderIndex == Integer.MAX_VALUE && getDocument() != null && !getDocument().getIsOpening()
				&& getDocument().getEscher() != null)
		{
			int index = getDocument().getEscher().getShapeOrderIndex(getTextBoxShapeID());
			// A lookup result of -1 leaves the sentinel in place, so a later call tries again.
			if (index != -1)
			{
				m_orderIndex = index;
			}
		}

		return m_orderIndex;
	}

	int setOrderIndex(int value) throws Exception
	{
		m_orderIndex = value;
		return value;
	}

	ListSupport<String> getDocxStyleProps() throws Exception
	{
		// Creating the list here makes getHasDocxProps return true from then on, even if nothing
		// is ever added.
		if (m_styleProps == null)
		{
			m_styleProps = new ListSupport<String>(String.class);
		}

		return m_styleProps;
	}

	boolean getHasDocxProps() throws Exception
	{
		return m_styleProps != null;
	}

	public boolean getAutoFit() throws Exception
	{
		// Reads bit 4 (0x10) of m_bFlags.
		return ((m_bFlags & 0x10) >> 4) != 0;
	}

	public boolean setAutoFit(boolean value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// The shape's text frame has three auto-fit switches. True turns shape auto-fit on and
			// the other two off; false turns no-auto-fit on and the other two off. Exactly one
			// switch ends up set, and normal auto-fit is always off.
			if (value)
			{
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame().setShapeAutoFit(true);
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame().setNoAutoFit(false);
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame()
						.setNormalAutoFit(false);
			}
			else
			{
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame().setNoAutoFit(true);
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame().setShapeAutoFit(false);
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame()
						.setNormalAutoFit(false);
			}
		}

		// 0xEF clears bit 4 before the new value is shifted in.
		m_bFlags = (byte) ((m_bFlags & 0xEF) | (value ? 1 : 0) << 4);
		return value;
	}

	/**
	 * The four relative percents are stored only and never mirrored to the shape.
	 */
	public float getWidthRelativePercent() throws Exception
	{
		return m_widthRelPercent;
	}

	public float setWidthRelativePercent(float value) throws Exception
	{
		m_widthRelPercent = value;
		return value;
	}

	public float getHeightRelativePercent() throws Exception
	{
		return m_heightRelPercent;
	}

	public float setHeightRelativePercent(float value) throws Exception
	{
		m_heightRelPercent = value;
		return value;
	}

	public float getHorizontalRelativePercent() throws Exception
	{
		return m_horRelPercent;
	}

	public float setHorizontalRelativePercent(float value) throws Exception
	{
		m_horRelPercent = value;
		return value;
	}

	public float getVerticalRelativePercent() throws Exception
	{
		return m_verRelPercent;
	}

	public float setVerticalRelativePercent(float value) throws Exception
	{
		m_verRelPercent = value;
		return value;
	}

	/**
	 * Gets the value of a TextDirection object that represents the text flow direction in a shape container.
	 */
	public TextDirection getTextDirection() throws Exception
	{
		return m_textDirection;
	}

	/**
	 * Sets the value of a TextDirection object that represents the text flow direction in a shape container.
	 */
	public TextDirection setTextDirection(TextDirection value) throws Exception
	{
		if (getDocument() != null && !getDocument().getIsOpening()
				&& ((getOwnerBase() instanceof WTextBox) && ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)
						.getIsShape()))
		{
			// Text direction goes to the shape's text frame under the usual guard.
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getTextFrame().setTextDirection(value);
		}

		m_textDirection = value;
		return value;
	}

	ColorSupport getTextThemeColor() throws Exception
	{
		return m_textThemeColor;
	}

	ColorSupport setTextThemeColor(ColorSupport value) throws Exception
	{
		m_textThemeColor = value;
		return value;
	}

	public boolean getAllowOverlap() throws Exception
	{
		// Reads bit 6 (0x40), which is set by default and forced on by setTextWrappingStyle for
		// Inline.
		return ((m_bFlags & 0x40) >> 6) != 0;
	}

	public boolean setAllowOverlap(boolean value) throws Exception
	{
		// For an Inline text box the call is ignored: neither the shape nor the bit changes, yet
		// the value passed in is still returned.
		if (getTextWrappingStyle().getEnumValue() != TextWrappingStyle.Inline.getEnumValue())
		{
			if (getDocument() != null && !getDocument().getIsOpening()
					&& ((getOwnerBase() instanceof WTextBox) && (ObjectSupport.instanceOf(getOwnerBase(),
							WTextBox.class)).getIsShape()))
			{
				ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).getShape().getWrapFormat()
						.setAllowOverlap(value);
			}

			// 0xBF clears bit 6; starting from 0x48, passing false gives 0x08.
			m_bFlags = (byte) (m_bFlags & 0xBF | (value ? 1 : 0) << 6);
		}

		return value;
	}

	WrapPolygon getWrapPolygon() throws Exception
	{
		// The default outline is a closed square through (0,0), (0,21600), (21600,21600) and
		// (21600,0), with the first point repeated to close it, and it is marked as not edited.
		// Because it is created on demand, this getter never returns null.
		if (m_wrapPolygon == null)
		{
			m_wrapPolygon = new WrapPolygon();
			m_wrapPolygon.setEdited(false);
			m_wrapPolygon.getVertices().add(new PointFSupport((float) 0.0, (float) 0.0));
			m_wrapPolygon.getVertices().add(new PointFSupport((float) 0.0, (float) 21600.0));
			m_wrapPolygon.getVertices().add(new PointFSupport((float) 21600.0, (float) 21600.0));
			m_wrapPolygon.getVertices().add(new PointFSupport((float) 21600.0, (float) 0.0));
			m_wrapPolygon.getVertices().add(new PointFSupport((float) 0.0, (float) 0.0));
		}

		return m_wrapPolygon;
	}

	WrapPolygon setWrapPolygon(WrapPolygon value) throws Exception
	{
		m_wrapPolygon = value;
		return value;
	}

	ListSupport<StreamSupport> getDocxProps() throws Exception
	{
		// The stream list is created on first access, so this getter never returns null.
		if (m_docxProps == null)
		{
			m_docxProps = new ListSupport<StreamSupport>(StreamSupport.class);
		}

		return m_docxProps;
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

	String getCoordinateSize() throws Exception
	{
		return m_coordinateSize;
	}

	String setCoordinateSize(String value) throws Exception
	{
		m_coordinateSize = value;
		return value;
	}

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

	ListSupport<Path2D> getVMLPathPoints() throws Exception
	{
		// Unlike the other list getters, this one returns null until a list has been set.
		return m_vmlPathPoints;
	}

	ListSupport<Path2D> setVMLPathPoints(ListSupport<Path2D> value) throws Exception
	{
		m_vmlPathPoints = value;
		return value;
	}

	public WTextBoxFormat(WordDocument doc) throws Exception
	{
		// The base constructor runs first. The constructor then replaces the valueOf(0) field
		// defaults with the text box defaults that clearFormatting restores and writeXmlAttributes
		// leaves out.
		super(doc, true);
		m_wrapStyle = TextWrappingStyle.InFrontOfText;
		m_fillColor = ColorSupport.getWhite();
		m_lineColor = ColorSupport.getBlack();
		m_lineStyle = TextBoxLineStyle.Simple;
		m_horizRelation = HorizontalOrigin.Column;
		m_vertRelation = VerticalOrigin.Paragraph;
		m_txbxLineWidth = DEF_LINE_WIDTH;
		m_lineDashing = LineDashing.Solid;
		m_wrapMode = WrapMode.Square;
		m_horizAlignment = ShapeHorizontalAlignment.None;
		m_verticalAlignment = ShapeVerticalAlignment.None;
		m_textVerticalAlignment = VerticalAlignment.Top;
		// A background exists right after construction, so getFillColor reads its color rather
		// than falling back to white.
		m_background = new Background(doc, BackgroundType.NoBackground);
	}

	@Override
	public void clearFormatting() throws Exception
	{
		// The raw style setter is used, so neither the shape nor the below-text and overlap bits
		// change for the style.
		setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);
		// Clones are passed rather than the instances returned by getWhite and getBlack.
		setFillColor(ColorSupport.getWhite().clone());
		setLineColor(ColorSupport.getBlack().clone());

		// These setters still mirror to the owner's shape when the guard holds, because IsShape is
		// only cleared at the very end.
		setLineStyle(TextBoxLineStyle.Simple);
		setHorizontalOrigin(HorizontalOrigin.Column);
		setVerticalOrigin(VerticalOrigin.Paragraph);
		setLineWidth(DEF_LINE_WIDTH);
		setLineDashing(LineDashing.Solid);
		setWrappingMode(WrapMode.Square);
		setHorizontalAlignment(ShapeHorizontalAlignment.None);
		setVerticalAlignment(ShapeVerticalAlignment.None);
		setTextVerticalAlignment(VerticalAlignment.Top);
		// A fresh NoBackground background replaces the one that setFillColor just colored, so the
		// white set above does not stay in the background.
		m_background = new Background(getDocument(), BackgroundType.NoBackground);

		// getDocxProps and getDocxStyleProps create empty lists when missing, so the null checks
		// always pass and both lists exist after this step.
		if (getDocxProps() != null && getDocxProps().getCount() > 0)
		{
			getDocxProps().clear();
		}

		if (getDocxStyleProps() != null && getDocxStyleProps().getCount() > 0)
		{
			getDocxStyleProps().clear();
		}

		// As the last step, the owner stops being treated as a shape, so later setters no longer
		// mirror to it.
		if (getOwnerBase() != null && (getOwnerBase() instanceof WTextBox))
		{
			ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class).setIsShape(false);
		}
	}

	@Override
	protected Object getDefValue(int key) throws Exception
	{
		// No property key has a default value here, so base lookups for a missing key get null.
		return null;
	}

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		// Base attributes are read first. Every attribute below is optional, and its setting is
		// left unchanged when the attribute is absent.
		super.readXmlAttributes(reader);

		if (reader.hasAttribute("FillColor"))
		{
			// The color read is cloned before it is stored.
			setFillColor(reader.readColor("FillColor").clone());
		}

		if (reader.hasAttribute("Height"))
		{
			// Size, origins, position and line settings go through their public setters, so the
			// usual shape guard applies to each of them.
			setHeight(reader.readFloat("Height"));
		}

		if (reader.hasAttribute("HorizontalOrigin"))
		{
			setHorizontalOrigin(HorizontalOrigin.valueOf(reader.readEnum("HorizontalOrigin", HorizontalOrigin.class)));
		}

		if (reader.hasAttribute("LineStyle"))
		{
			setLineStyle(TextBoxLineStyle.valueOf(reader.readEnum("LineStyle", TextBoxLineStyle.class)));
		}

		if (reader.hasAttribute("WrappingStyle"))
		{
			// Wrapping style uses the raw setter, so the below-text and overlap bits are not
			// derived here; IsBelowText, read later, can then swap InFrontOfText and Behind.
			setTextWrappingStyleValue(TextWrappingStyle.valueOf(reader.readEnum("WrappingStyle",
					TextWrappingStyle.class)));
		}

		if (reader.hasAttribute("VerticalOrigin"))
		{
			setVerticalOrigin(VerticalOrigin.valueOf(reader.readEnum("VerticalOrigin", VerticalOrigin.class)));
		}

		if (reader.hasAttribute("Width"))
		{
			setWidth(reader.readFloat("Width"));
		}

		if (reader.hasAttribute("LineColor"))
		{
			setLineColor(reader.readColor("LineColor").clone());
		}

		if (reader.hasAttribute("HorizontalPosition"))
		{
			setHorizontalPosition(reader.readFloat("HorizontalPosition"));
		}

		if (reader.hasAttribute("LineDashing"))
		{
			setLineDashing(LineDashing.valueOf(reader.readEnum("LineDashing", LineDashing.class)));
		}

		if (reader.hasAttribute("LineWidth"))
		{
			setLineWidth(reader.readFloat("LineWidth"));
		}

		if (reader.hasAttribute("VerticalPosition"))
		{
			setVerticalPosition(reader.readFloat("VerticalPosition"));
		}

		if (reader.hasAttribute("WrappingMode"))
		{
			setWrappingMode(WrapMode.valueOf(reader.readEnum("WrappingMode", WrapMode.class)));
		}

		if (reader.hasAttribute("WrappingType"))
		{
			setTextWrappingType(TextWrappingType.valueOf(reader.readEnum("WrappingType", TextWrappingType.class)));
		}

		if (reader.hasAttribute("IsBelowText"))
		{
			// This must come after WrappingStyle because setIsBelowText reads the current style.
			// For example, WrappingStyle InFrontOfText together with IsBelowText true ends as
			// Behind.
			setIsBelowText(reader.readBoolean("IsBelowText"));
		}

		if (reader.hasAttribute("NoLine"))
		{
			setNoLine(reader.readBoolean("NoLine"));
		}

		if (reader.hasAttribute("NoFill"))
		{
			// NoFill is read after FillColor, so when both are present the empty color wins. Only
			// the attribute's presence matters, not its value.
			setFillColor(ColorSupport.Empty.clone());
		}

		if (reader.hasAttribute("HorizontalAlignment"))
		{
			setHorizontalAlignment(ShapeHorizontalAlignment.valueOf(reader.readEnum("HorizontalAlignment",
					ShapeHorizontalAlignment.class)));
		}

		if (reader.hasAttribute("VerticalAlignment"))
		{
			setVerticalAlignment(ShapeVerticalAlignment.valueOf(reader.readEnum("VerticalAlignment",
					ShapeVerticalAlignment.class)));
		}

		if (reader.hasAttribute("ShapeID"))
		{
			setTextBoxShapeID(reader.readInt("ShapeID"));
		}

		if (reader.hasAttribute("IsHeader"))
		{
			setIsHeaderTextBox(reader.readBoolean("IsHeader"));
		}
	}

	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		// Base attributes are written first. After that, only values that differ from the defaults
		// tested below are written, using the same names readXmlAttributes accepts.
		super.writeXmlAttributes(writer);

		// An empty fill color is written as NoFill, white (the fallback getFillColor gives) is
		// left out, and any other color is written as FillColor.
		if (ColorSupport.opEquality(getFillColor(), ColorSupport.Empty))
		{
			writer.writeValue("NoFill", true);
		}
		else if (ColorSupport.opInequality(getFillColor(), ColorSupport.getWhite()))
		{
			writer.writeValue("FillColor", getFillColor().clone());
		}

		if (getHeight() != 0f)
		{
			writer.writeValue("Height", getHeight());
		}

		// Each enum is compared by its numeric value with its constructor default and written only
		// when it differs.
		if (getHorizontalOrigin().getEnumValue() != HorizontalOrigin.Column.getEnumValue())
		{
			writer.writeValue("HorizontalOrigin", getHorizontalOrigin());
		}

		if (getLineStyle().getEnumValue() != TextBoxLineStyle.Simple.getEnumValue())
		{
			writer.writeValue("LineStyle", getLineStyle());
		}

		if (getTextWrappingStyle().getEnumValue() != TextWrappingStyle.InFrontOfText.getEnumValue())
		{
			writer.writeValue("WrappingStyle", getTextWrappingStyle());
		}

		if (getVerticalOrigin().getEnumValue() != VerticalOrigin.Paragraph.getEnumValue())
		{
			writer.writeValue("VerticalOrigin", getVerticalOrigin());
		}

		if (getWidth() != 0f)
		{
			writer.writeValue("Width", getWidth());
		}

		if (ColorSupport.opInequality(getLineColor(), ColorSupport.getBlack()))
		{
			writer.writeValue("LineColor", getLineColor().clone());
		}

		if (getHorizontalPosition() != 0f)
		{
			writer.writeValue("HorizontalPosition", getHorizontalPosition());
		}

		if (getLineDashing().getEnumValue() != LineDashing.Solid.getEnumValue())
		{
			writer.writeValue("LineDashing", getLineDashing());
		}

		// Exact float comparison with 0.75f; any other width, such as 1.0, is written.
		if (getLineWidth() != DEF_LINE_WIDTH)
		{
			writer.writeValue("LineWidth", getLineWidth());
		}

		if (getVerticalPosition() != 0f)
		{
			writer.writeValue("VerticalPosition", getVerticalPosition());
		}

		if (getWrappingMode().getEnumValue() != WrapMode.Square.getEnumValue())
		{
			writer.writeValue("WrappingMode", getWrappingMode());
		}

		// WrappingType is left out only when it is Both.
		if (getTextWrappingType().getEnumValue() != TextWrappingType.Both.getEnumValue())
		{
			writer.writeValue("WrappingType", getTextWrappingType());
		}

		// Boolean flags are written only when true, matching readXmlAttributes, which leaves them
		// unchanged when absent.
		if (getIsBelowText())
		{
			writer.writeValue("IsBelowText", getIsBelowText());
		}

		if (getNoLine())
		{
			writer.writeValue("NoLine", getNoLine());
		}

		if (getHorizontalAlignment().getEnumValue() != ShapeHorizontalAlignment.None.getEnumValue())
		{
			writer.writeValue("HorizontalAlignment", getHorizontalAlignment());
		}

		if (getVerticalAlignment().getEnumValue() != ShapeVerticalAlignment.None.getEnumValue())
		{
			writer.writeValue("VerticalAlignment", getVerticalAlignment());
		}

		// A shape ID of 0 is treated as unset and not written.
		if (getTextBoxShapeID() != 0)
		{
			writer.writeValue("ShapeID", getTextBoxShapeID());
		}

		if (getIsHeaderTextBox())
		{
			writer.writeValue("IsHeader", getIsHeaderTextBox());
		}
	}

	boolean hasKeyValue(int Key) throws Exception
	{
		// With no property hash yet, no key counts as present, so getLineWidth falls back to the
		// field.
		if ((m_propertiesHash != null) && m_propertiesHash.containsKey(Key))
		{
			return true;
		}

		return false;
	}

	/**
	 * Storage is delegated to the inherited set method.
	 */
	void setKeyValue(int propKey, Object value) throws Exception
	{
		set(propKey,value);
	}

	@Override
	void close() throws Exception
	{
		// Base resources are released first. Then the background is closed, the style list
		// cleared, and each DOCX stream closed before its list is dropped. Nulling the fields lets
		// the lazy getters recreate them if the format is used again.
		super.close();
		if (m_background != null)
		{
			m_background.close();
			m_background = null;
		}

		if (m_styleProps != null)
		{
			m_styleProps.clear();
			m_styleProps = null;
		}

		if (m_docxProps != null)
		{
			for (StreamSupport stream : m_docxProps)
			{
				stream.close();
			}

			m_docxProps.clear();
			m_docxProps = null;
		}
	}

	@Override
	public WTextBoxFormat clone()
	{
		WTextBoxFormat format = null;
		try
		{
			// super.clone produces the copy. The wrap polygon, internal margin and background are
			// then replaced with their own clones, so the copy does not share those three with
			// this format.
			format = (WTextBoxFormat) super.clone();
			// getWrapPolygon creates the default polygon on the source if it is missing, so the
			// copy always gets a polygon.
			if (getWrapPolygon() != null)
			{
				format.setWrapPolygon(getWrapPolygon().clone());
			}

			if (m_intMargin != null)
			{
				format.m_intMargin = m_intMargin.clone();
			}

			if (m_background != null)
			{
				format.m_background = m_background.clone();
			}
		}
		catch (Exception e)
		{
			// Any failure while cloning yields null rather than a partly built copy.
			format = null;
		}

		return format;
	}

	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		if (m_background != null)
		{
			// Only the background carries a relation to update for the target document, through
			// its image record.
			m_background.updateImageRecord(doc);
		}
	}

	boolean compare(WTextBoxFormat textboxFormat) throws Exception
	{
		// Scalar settings are checked first. Flags are compared by bit, enums by numeric value and
		// floats by exact equality; the path and coordinate-size strings use a null-aware equals,
		// and colors are compared by ARGB value.
		if (getNoLine() != textboxFormat.getNoLine() || getIsBelowText() != textboxFormat.getIsBelowText()
				|| getIsHeaderTextBox() != textboxFormat.getIsHeaderTextBox()
				|| getFlipHorizontal() != textboxFormat.getFlipHorizontal()
				|| getFlipVertical() != textboxFormat.getFlipVertical()
				|| getAllowInCell() != textboxFormat.getAllowInCell()
				|| getHasDocxProps() != textboxFormat.getHasDocxProps() || getAutoFit() != textboxFormat.getAutoFit()
				|| getAllowOverlap() != textboxFormat.getAllowOverlap()
				|| getWidthOrigin().getEnumValue() != textboxFormat.getWidthOrigin().getEnumValue()
				|| getHeightOrigin().getEnumValue() != textboxFormat.getHeightOrigin().getEnumValue()
				|| getHorizontalOrigin().getEnumValue() != textboxFormat.getHorizontalOrigin().getEnumValue()
				|| getVerticalOrigin().getEnumValue() != textboxFormat.getVerticalOrigin().getEnumValue()
				|| getTextWrappingStyle().getEnumValue() != textboxFormat.getTextWrappingStyle().getEnumValue()
				|| getWrapDistanceBottom() != textboxFormat.getWrapDistanceBottom()
				|| getWrapDistanceLeft() != textboxFormat.getWrapDistanceLeft()
				|| getWrapDistanceRight() != textboxFormat.getWrapDistanceRight()
				|| getWrapDistanceTop() != textboxFormat.getWrapDistanceTop()
				|| getLineStyle().getEnumValue() != textboxFormat.getLineStyle().getEnumValue()
				|| getWidth() != textboxFormat.getWidth()
				|| getHeight() != textboxFormat.getHeight()
				|| getWrappingMode().getEnumValue() != textboxFormat.getWrappingMode().getEnumValue()
				|| getHorizontalPosition() != textboxFormat.getHorizontalPosition()
				|| getVerticalPosition() != textboxFormat.getVerticalPosition()
				|| getTextWrappingType().getEnumValue() != textboxFormat.getTextWrappingType().getEnumValue()
				|| getLineWidth() != textboxFormat.getLineWidth()
				|| getLineDashing().getEnumValue() != textboxFormat.getLineDashing().getEnumValue()
				|| getHorizontalAlignment().getEnumValue() != textboxFormat.getHorizontalAlignment().getEnumValue()
				|| getVerticalAlignment().getEnumValue() != textboxFormat.getVerticalAlignment().getEnumValue()
				|| getTextVerticalAlignment().getEnumValue() != textboxFormat.getTextVerticalAlignment()
						.getEnumValue() || getRotation() != textboxFormat.getRotation()
				|| getOrderIndex() != textboxFormat.getOrderIndex()
				|| getWidthRelativePercent() != textboxFormat.getWidthRelativePercent()
				|| getHeightRelativePercent() != textboxFormat.getHeightRelativePercent()
				|| getHorizontalRelativePercent() != textboxFormat.getHorizontalRelativePercent()
				|| getVerticalRelativePercent() != textboxFormat.getVerticalRelativePercent()
				|| getTextDirection().getEnumValue() != textboxFormat.getTextDirection().getEnumValue()
				|| getCoordinateXOrigin() != textboxFormat.getCoordinateXOrigin()
				|| getCoordinateYOrigin() != textboxFormat.getCoordinateYOrigin()
				|| !ObjectSupport.equals(getPath(), textboxFormat.getPath())
				|| !ObjectSupport.equals(getCoordinateSize(), textboxFormat.getCoordinateSize())
				|| getFillColor().toArgb() != textboxFormat.getFillColor().toArgb()
				|| getLineColor().toArgb() != textboxFormat.getLineColor().toArgb()
				|| getTextThemeColor().toArgb() != textboxFormat.getTextThemeColor().toArgb())
		{
			return false;
		}

		// getWrapPolygon, getInternalMargin, getFillEfects and getDocxStyleProps all create
		// objects on demand, so only the VML path lists can actually differ in being null here.
		// Calling them also creates those objects on both formats.
		if ((getWrapPolygon() == null) && (textboxFormat.getWrapPolygon() != null)
				|| (getWrapPolygon() != null) && (textboxFormat.getWrapPolygon() == null)
				|| (getInternalMargin() == null) && (textboxFormat.getInternalMargin() != null)
				|| (getInternalMargin() != null) && (textboxFormat.getInternalMargin() == null)
				|| (getFillEfects() == null) && (textboxFormat.getFillEfects() != null)
				|| (getFillEfects() != null) && (textboxFormat.getFillEfects() == null)
				|| (getVMLPathPoints() == null) && (textboxFormat.getVMLPathPoints() != null)
				|| (getVMLPathPoints() != null) && (textboxFormat.getVMLPathPoints() == null)
				|| (getDocxStyleProps() == null) && (textboxFormat.getDocxStyleProps() != null)
				|| (getDocxStyleProps() != null) && (textboxFormat.getDocxStyleProps() == null))
		{
			return false;
		}

		// Nested objects are compared through their own compare methods.
		if (getWrapPolygon() != null && !getWrapPolygon().compare(textboxFormat.getWrapPolygon()))
		{
			return false;
		}

		if (getInternalMargin() != null && !getInternalMargin().compare(textboxFormat.getInternalMargin()))
		{
			return false;
		}

		if (getFillEfects() != null && !getFillEfects().compare(textboxFormat.getFillEfects()))
		{
			return false;
		}

		// Path lists are compared element by element only when both lists hold the same number of
		// entries. Two lists of different lengths return false, and two missing lists match.
		if (getVMLPathPoints() != null
				&& (textboxFormat.getVMLPathPoints().getCount() == getVMLPathPoints().getCount()))
		{
			for (int i = 0; i < getVMLPathPoints().getCount(); i++)
			{
				if (!getVMLPathPoints().get(i).compare(textboxFormat.getVMLPathPoints().get(i)))
				{
					return false;
				}
			}
		}
		else if (getVMLPathPoints() != null)
		{
			return false;
		}

		// Because getDocxStyleProps never returns null, the else branch is reached only when the
		// counts differ. Lists of equal length are compared entry by entry with a null-aware
		// equals.
		if (getDocxStyleProps() != null
				&& (textboxFormat.getDocxStyleProps().getCount() == getDocxStyleProps().getCount()))
		{
			for (int i = 0; i < getDocxStyleProps().getCount(); i++)
			{
				if (!ObjectSupport.equals(getDocxStyleProps().get(i), textboxFormat.getDocxStyleProps().get(i)))
				{
					return false;
				}
			}
		}
		else
		{
			return false;
		}

		return true;
	}

	StringBuilderSupport getAsString() throws Exception
	{
		// Builds a record of semicolon-terminated fields in a fixed order: nine flags as 1 or 0,
		// then enum numeric values, floats, the two strings and three ARGB colors, then the nested
		// objects' own strings. For example, NoLine false and IsBelowText true start the record
		// with "0;1;".
		StringBuilderSupport textBoxFormatString = new StringBuilderSupport();
		String boolValue = getNoLine() ? "1" : "0";
		textBoxFormatString.append(StringSupport.concat(boolValue, ";"));
		boolValue = getIsBelowText() ? "1" : "0";
		textBoxFormatString.append(StringSupport.concat(boolValue, ";"));
		boolValue = getIsHeaderTextBox() ? "1" : "0";
		textBoxFormatString.append(StringSupport.concat(boolValue, ";"));
		boolValue = getFlipHorizontal() ? "1" : "0";
		textBoxFormatString.append(StringSupport.concat(boolValue, ";"));
		boolValue = getFlipVertical() ? "1" : "0";
		textBoxFormatString.append(StringSupport.concat(boolValue, ";"));
		boolValue = getAllowInCell() ? "1" : "0";
		textBoxFormatString.append(StringSupport.concat(boolValue, ";"));
		// This flag is read before getDocxStyleProps is called further down, and that call creates
		// the list, so a second call on the same format reports 1 here.
		boolValue = getHasDocxProps() ? "1" : "0";
		textBoxFormatString.append(StringSupport.concat(boolValue, ";"));
		boolValue = getAutoFit() ? "1" : "0";
		textBoxFormatString.append(StringSupport.concat(boolValue, ";"));
		boolValue = getAllowOverlap() ? "1" : "0";
		textBoxFormatString.append(StringSupport.concat(boolValue, ";"));

		textBoxFormatString.append(StringSupport.concat(getWidthOrigin().getEnumValue(),";"));
		textBoxFormatString.append(StringSupport.concat(getHeightOrigin().getEnumValue(),";"));
		textBoxFormatString.append(StringSupport.concat(getHorizontalOrigin().getEnumValue(),";"));
		textBoxFormatString.append(StringSupport.concat(getVerticalOrigin().getEnumValue(),";"));
		textBoxFormatString.append(StringSupport.concat(getTextWrappingStyle().getEnumValue(), ";"));
		textBoxFormatString.append(StringSupport.concat(getWrapDistanceBottom(), ";"));
		textBoxFormatString.append(StringSupport.concat(getWrapDistanceLeft(), ";"));
		textBoxFormatString.append(StringSupport.concat(getWrapDistanceRight(), ";"));
		textBoxFormatString.append(StringSupport.concat(getWrapDistanceTop(), ";"));
		textBoxFormatString.append(StringSupport.concat(getLineStyle().getEnumValue(), ";"));
		textBoxFormatString.append(StringSupport.concat(getWidth(), ";"));
		textBoxFormatString.append(StringSupport.concat(getHeight(), ";"));
		textBoxFormatString.append(StringSupport.concat(getWrappingMode().getEnumValue(), ";"));
		textBoxFormatString.append(StringSupport.concat(getHorizontalPosition(), ";"));
		textBoxFormatString.append(StringSupport.concat(getVerticalPosition(), ";"));
		textBoxFormatString.append(StringSupport.concat(getTextWrappingType().getEnumValue(), ";"));
		textBoxFormatString.append(StringSupport.concat(getLineWidth(), ";"));
		textBoxFormatString.append(StringSupport.concat(getLineDashing().getEnumValue(), ";"));
		textBoxFormatString.append(StringSupport.concat(getHorizontalAlignment().getEnumValue(), ";"));
		textBoxFormatString.append(StringSupport.concat(getVerticalAlignment().getEnumValue(), ";"));
		textBoxFormatString.append(StringSupport.concat(getTextVerticalAlignment().getEnumValue(), ";"));
		textBoxFormatString.append(StringSupport.concat(getRotation(), ";"));
		// getOrderIndex may resolve and cache the order index from the document as a side effect
		// of building the string.
		textBoxFormatString.append(StringSupport.concat(getOrderIndex(), ";"));
		textBoxFormatString.append(StringSupport.concat(getWidthRelativePercent(), ";"));
		textBoxFormatString.append(StringSupport.concat(getHeightRelativePercent(), ";"));
		textBoxFormatString.append(StringSupport.concat(getHorizontalRelativePercent(), ";"));
		textBoxFormatString.append(StringSupport.concat(getVerticalRelativePercent(), ";"));
		textBoxFormatString.append(StringSupport.concat(getTextDirection().getEnumValue(), ";"));
		textBoxFormatString.append(StringSupport.concat(getCoordinateXOrigin(), ";"));
		textBoxFormatString.append(StringSupport.concat(getCoordinateYOrigin(), ";"));
		textBoxFormatString.append(StringSupport.concat(getPath(), ";"));
		textBoxFormatString.append(StringSupport.concat(getCoordinateSize(), ";"));

		textBoxFormatString.append(StringSupport.concat(getFillColor().toArgb(),";"));
		textBoxFormatString.append(StringSupport.concat(getLineColor().toArgb(), ";"));
		textBoxFormatString.append(StringSupport.concat(getTextThemeColor().toArgb(), ";"));

		// The wrap polygon, internal margin and fill effects are created on demand by their
		// getters, so their strings are always appended.
		if (getWrapPolygon() != null)
		{
			textBoxFormatString.append(getWrapPolygon().getAsString());
		}

		if (getInternalMargin() != null)
		{
			textBoxFormatString.append(getInternalMargin().getAsString());
		}

		if (getFillEfects() != null)
		{
			textBoxFormatString.append(getFillEfects().getAsString());
		}

		if (getVMLPathPoints() != null)
		{
			// Each VML path appends its own string, and the DOCX style properties follow, each
			// terminated by a semicolon.
			for (Path2D VMLPathPoint : getVMLPathPoints())
			{
				textBoxFormatString.append(VMLPathPoint.getAsString());
			}
		}

		if (getDocxStyleProps() != null)
		{
			for (String DocxStyleProp : getDocxStyleProps())
			{
				textBoxFormatString.append(StringSupport.concat(DocxStyleProp,";"));
			}
		}

		return textBoxFormatString;
	}

	void setTextWrappingStyleValue(TextWrappingStyle textWrappingStyle) throws Exception
	{
		// Unlike setTextWrappingStyle, this stores the style without mirroring it to the shape and
		// without updating the below-text or overlap bits. clearFormatting and readXmlAttributes
		// rely on that.
		m_wrapStyle = textWrappingStyle;
	}
}
