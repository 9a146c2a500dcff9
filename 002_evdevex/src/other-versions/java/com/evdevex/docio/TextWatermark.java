package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;

// ================================================================================
/**
 	Represents a watermark with text content in a Word document.
 */
public class TextWatermark extends Watermark
{
	//region Fields
	
	private String m_text = "";
	private String m_fontName = "Times New Roman";
	private float m_fontSize = 36;
	private ColorSupport m_fontColor = ColorSupport.getGray().clone();
	private byte m_bFlags = 0x01;
	private WatermarkLayout m_layout = WatermarkLayout.valueOf(0);
	
	/**
	 * -1 marks a size that has not been set. Width uses the same marker.
	 */
	private float m_shapeHeigh = -1;
	private float m_shapeWidth = -1;
	private TextWrappingStyle m_wrappingStyle = TextWrappingStyle.Behind;
	private HorizontalOrigin m_horizontalOrgin = HorizontalOrigin.Margin;
	private float m_horizontalPosition;
	private ShapeHorizontalAlignment m_horizontalAlignement = ShapeHorizontalAlignment.None;
	private VerticalOrigin m_verticalOrgin = VerticalOrigin.Margin;
	private float m_verticalPosition;
	private ShapeVerticalAlignment m_verticalAlignement = ShapeVerticalAlignment.None;
	private int m_rotation;
	private ShapePosition m_position = ShapePosition.Static;
	
	
	//endregion
	
	//region Properties
/**
 	Represents the simple text content of a text-based watermark

 		      WordDocument document = new WordDocument();
 		      TextWatermark textWatermark = new TextWatermark();
 		      textWatermark.setText("Sample");
 		      document.setWatermark(textWatermark);
 		      document.save("Watermark.docx", FormatType.Docx);
 		      document.close();
 */
	public String getText() throws Exception {
		return m_text; }

	public String setText(String value) throws Exception {		
		return m_text = value; }
	
/**
 	Represents the font name of a text-based watermark


 		      WordDocument document = new WordDocument();
 		      TextWatermark textWatermark = new TextWatermark("watermark","Algerian", 90, WatermarkLayout.Diagonal);
 		      document.setWatermark(textWatermark);
 		      document.save("Watermark.docx", FormatType.Docx);
 		      document.close();
 */
	public String getFontName() throws Exception {
		return m_fontName; }

	public String setFontName(String value) throws Exception {
		
		return m_fontName = value; }
/**
 	Represents the size of a text-based watermark

 		      WordDocument document = new WordDocument();
 		      TextWatermark textWatermark = new TextWatermark("watermark","Algerian", 50, WatermarkLayout.Diagonal);
 		      document.setWatermark(textWatermark);
 		      document.save("Watermark.docx", FormatType.Docx);
 		      document.close();
 */
	public float getSize() throws Exception {
		return m_fontSize; }

	public float setSize(float value) throws Exception {		
		return m_fontSize = value; }
	
/**
 	Represents the color of a text-based watermark


 		      WordDocument document = new WordDocument();
 		      TextWatermark textWatermark = new TextWatermark("watermark","Algerian", 90, WatermarkLayout.Diagonal);
	 	      textWatermark.setColor(ColorSupport.getBlue());
 		      document.setWatermark(textWatermark);
 		      document.save("Watermark.docx", FormatType.Docx);
 		      document.close();
 */
	public ColorSupport getColor() throws Exception {
		return m_fontColor; }

	public ColorSupport setColor(ColorSupport value) throws Exception {
		
		return m_fontColor = value; }
/**
 	Represents a value indicating whether the watermark is semitransparent.

 		      WordDocument document = new WordDocument();
 		      TextWatermark textWatermark = new TextWatermark("watermark","Algerian", 90, WatermarkLayout.Diagonal);
 		      textWatermark.setSemitransparent(false);
 		      document.setWatermark(textWatermark);
 		      document.save("Watermark.docx", FormatType.Docx);
 		      document.close();
 */
	public boolean getSemitransparent() throws Exception {
		// Bit 0 of m_bFlags holds the semitransparent state, so the initial value 0x01 makes a new
		// watermark semitransparent.
		return (0x01 & m_bFlags) != 0; }

	public boolean setSemitransparent(boolean value) throws Exception {
		// Masking with 0xFE clears only bit 0 and leaves any other flag bits as they were. The int
		// result is cast back to a byte.
		m_bFlags = (byte)((m_bFlags &0xFE) | (value ? 1: 0));
		return value; }
/**
 	Gets the layout of a text-based watermark.
 */
	public WatermarkLayout getLayout() throws Exception {
		return m_layout; }
/**
 	Sets the layout of a text-based watermark.

 		      WordDocument document = new WordDocument();
 		      TextWatermark textWatermark = new TextWatermark("watermark","Algerian", 90, WatermarkLayout.Diagonal);
 		      document.setWatermark(textWatermark);
 		      document.save("Watermark.docx", FormatType.Docx);
 		      document.close();
 */
	public WatermarkLayout setLayout(WatermarkLayout value) throws Exception {		
    	m_layout = value;  
    	
    	// Rotation is only derived when there is no document or the document is not opening, so a
    	// rotation loaded from a file is not overwritten.
    	if (getDocument() == null || !getDocument().getIsOpening())
        {
            // Diagonal gives 315 degrees and every other layout gives 0.
            if (m_layout.getEnumValue() == WatermarkLayout.Diagonal.getEnumValue())
                m_rotation  = 315;
            else
            	m_rotation  = 0;
        }
		return value; }

	/** Gets a value specifying the height  of a text-based watermark. */
	/**
	Sets the height of a WordArt watermark

  		      WordDocument document = new WordDocument();
  		      TextWatermark textWatermark = new TextWatermark("Sample Watermark", "Algerian", 50f, 50f);
  		      textWatermark.setHeight(100f);
  		      document.setWatermark(textWatermark);
  		      document.save("Watermark.docx", FormatType.Docx);
  		      document.close();
  */

	public float getHeight() throws Exception {return this.m_shapeHeigh;}

	public float setHeight(float value) throws Exception {this.m_shapeHeigh = value; return value;}

	/** Gets a value specifying the width of a text-based watermark. */
	/**
	Sets the width of a WordArt watermark

		      WordDocument document = new WordDocument();
		      TextWatermark textWatermark = new TextWatermark("Sample Watermark", "Algerian", 50f, 50f);
		      textWatermark.setWidth(100f);
		      document.setWatermark(textWatermark);
		      document.save("Watermark.docx", FormatType.Docx);
		      document.close();
	*/
	public float getWidth() throws Exception {return this.m_shapeWidth;}
	public float setWidth(float value) throws Exception { this.m_shapeWidth = value; return value;}

	SizeFSupport getShapeSize() throws Exception {return this.getShapeSizeValue();}
	TextWrappingStyle getTextWrappingStyle() throws Exception {return m_wrappingStyle;}
	TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value) throws Exception {m_wrappingStyle = value; return value;}

	HorizontalOrigin getHorizontalOrigin() throws Exception {return  m_horizontalOrgin;}
	HorizontalOrigin setHorizontalOrigin(HorizontalOrigin value) throws Exception {m_horizontalOrgin = value; return value;}

	VerticalOrigin getVerticalOrigin() throws Exception { return m_verticalOrgin; }
	VerticalOrigin setVerticalOrigin(VerticalOrigin value) throws Exception {  m_verticalOrgin = value; return value;}
	ShapeHorizontalAlignment getHorizontalAlignment() throws Exception{return m_horizontalAlignement; }
	ShapeHorizontalAlignment setHorizontalAlignment(ShapeHorizontalAlignment value) throws Exception {m_horizontalAlignement = value; return  value; }

	ShapeVerticalAlignment getVerticalAlignment() throws Exception {return  m_verticalAlignement; }
	ShapeVerticalAlignment setVerticalAlignment(ShapeVerticalAlignment value) throws Exception {m_verticalAlignement = value; return value; }
	float getHorizontalPosition() throws Exception { return m_horizontalPosition;}
	float setHorizontalPosition(float value) throws Exception {m_horizontalPosition = value; return value; }

	float getVerticalPosition() throws Exception{return m_verticalPosition;}
	float setVerticalPosition(float value) throws Exception {m_verticalPosition = value; return value;}
	int getRotation() throws Exception {return m_rotation;}
	int setRotation(int value) throws Exception {m_rotation = value; return value;}

	ShapePosition getPosition() throws Exception {return m_position;}
	ShapePosition setPosition(ShapePosition value) throws Exception { m_position = value;
    return value; }
	
	//endregion
	//region Constructor
/**
 	Initializes a new instance of the TextWatermark class.
 */
	TextWatermark() throws Exception {
		super(WatermarkType.TextWatermark);
		setDefaultValues(); }
/**
 	Initializes a new instance of the TextWatermark class with text content


 		      WordDocument document = new WordDocument();
 		      TextWatermark textWatermark = new TextWatermark("watermark");
 		      document.setWatermark(textWatermark);
 		      document.save("Watermark.docx", FormatType.Docx);
 		      document.close();
 */
	TextWatermark(String text) throws Exception {
		super(WatermarkType.TextWatermark);
		this.m_text = text;
		setDefaultValues();
    }
/**
 	Initializes a new instance of the TextWatermark class with text, font name, width and height.

 		      WordDocument document = new WordDocument();
 		      TextWatermark textWatermark = new TextWatermark("Sample Watermark", "Algerian", 50f, 50f);
 		      document.setWatermark(textWatermark);
 		      document.save("Watermark.docx", FormatType.Docx);
 		      document.close();
 */
	public TextWatermark(String text, String fontName, float width, float height) throws Exception {
		super(WatermarkType.TextWatermark);
		this.m_text = text;
		this.m_fontName = fontName;
		// The font size is fixed at 1 here, and the width and height passed in set the shape size.
		this.m_fontSize = 1.0f;
		setWidth(width);
		setHeight(height);
		// setDefaultValues changes only rotation, position and alignments, so the width and height
		// set above are kept.
		setDefaultValues();
	 }
		
		TextWatermark(String text, String fontName, int fontSize, WatermarkLayout layout) throws Exception {
		super(WatermarkType.TextWatermark);
		this.m_text = text;
		this.m_fontName = fontName;
		this.m_fontSize = fontSize;
		setDefaultValues();
		// This has to run after setDefaultValues, so the rotation derived from the layout replaces
		// the default of 315.
		setLayout(layout);
	}
	
	TextWatermark(WordDocument doc) throws Exception {
		// This constructor does not call setDefaultValues, so rotation stays 0, position Static
		// and both alignments None until they are set.
		super(doc, WatermarkType.TextWatermark); }
	//endregion
	//region Methods

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        super.readXmlAttributes (reader);
        if (reader.hasAttribute ("Text"))
        	m_text = reader.readString("Text");
        
        if (reader.hasAttribute ("TextFontName"))
        	m_fontName = reader.readString ("TextFontName");
     
        if (reader.hasAttribute ("TextFontSize"))
        	m_fontSize = reader.readFloat ("TextFontSize");
      
        if (reader.hasAttribute ("TextLayout"))
        	m_layout = WatermarkLayout.valueOf(reader.readEnum ("TextLayout", WatermarkLayout.class));
        
        if (reader.hasAttribute ("Semitransparent"))
        	setSemitransparent(reader.readBoolean ("Semitransparent"));
      
        if (reader.hasAttribute ("TextFontColor"))
            m_fontColor = reader.readColor ("TextFontColor").clone();
        if (reader.hasAttribute ("ShapeHeight"))
            m_shapeHeigh = reader.readInt("ShapeHeight");
        if (reader.hasAttribute ("ShapeWidth"))
            m_shapeWidth = reader.readInt("ShapeWidth");
    }

	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes (writer);
     
        writer.writeValue ("Text", m_text);
        writer.writeValue ("TextFontName", m_fontName);
        
        writer.writeValue ("TextFontSize", m_fontSize);
        writer.writeValue ("TextLayout", m_layout);
        
        // Gray is the field default, so the color is only written when it differs. A reader that
        // finds no color keeps gray.
        if (ColorSupport.opInequality(this.m_fontColor, ColorSupport.getGray()))
        writer.writeValue ("TextFontColor", m_fontColor.clone());
        
        // Only false is written, because a missing attribute leaves the default of true.
        if (getSemitransparent() != true)
        writer.writeValue ("Semitransparent", getSemitransparent());
       
        // A height of zero is not written.
        if (m_shapeHeigh != 0)
        writer.writeValue ("ShapeHeight", m_shapeHeigh);
        
        if (m_shapeWidth != 0)
        writer.writeValue ("ShapeWidth", m_shapeWidth);
    }

	/**
	 * Rotation 315 matches the value setLayout derives for Diagonal.
	 */
	private void setDefaultValues() throws Exception
    {
        setRotation(315);
        setPosition(ShapePosition.Absolute);
        setHorizontalAlignment(ShapeHorizontalAlignment.Center);
        setVerticalAlignment(ShapeVerticalAlignment.Center);
    }

	void setDefaultSize() throws Exception
    {
        SizeFSupport size = getShapeSize().clone();
        
        // Only a size still at the -1 marker is derived, so a size that was set explicitly wins.
        // For example, a shape width of 500 gives round(346.7) = 347, and a shape height of 500
        // gives 335.
        if (getWidth() == -1)
        	setWidth(MathSupport.round(size.getWidth() * 0.6934f, 0));
        if (getHeight() == -1)
        	setHeight(MathSupport.round(size.getHeight() * 0.67f, 0));
    }

	private SizeFSupport getShapeSizeValue() throws Exception {
		    return  new SizeFSupport ((float)0, (float)0); 
	}
	
	//endregion
}
