package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Represents the gradient fill of a background.
 */
public class BackgroundGradient extends XDLSSerializableBase
{
	/**
	 *  Constants
	 */
    /**
     * Initializing Default Vertical Angle
     */
	
    final static long DEF_VERTICAL_ANGLE = 0xFFA60000L;
    
    /**
     * Initializing Default Diagonal Up Angle
     */
	
    final static long DEF_DIAGONALUP_ANGLE = 0xFF790000L;
    
    /**
     * Initializing Default Diagonal Down Angle
     */
    final static long DEF_DIAGONALDOWN_ANGLE = 0xFFD30000L;
    
    /**
     * Initializing Default Shade Up Variant
     */
    final static long DEF_SHADEUP_VARIANT = 0x00000064;
    
    /**
     * Initializing Default Shade out Variant
     */
    final static long DEF_SHADEOUT_VARIANT = 0xFFFFFFCEL;
    
    /**
     * Initializing Default Shade Middle Variant
     */
    final static long DEF_SHADEMIDDLE_VARIANT = 0x00000032;
    
    /**
     * Indicates the fill type
     */
    private BackgroundFillType m_fillType = BackgroundFillType.valueOf(0);
    
    /**
     * Indicates the fill color
     */
    private ColorSupport m_fillColor = ColorSupport.getWhite().clone();
    
    /**
     * Indicates the back fill color
     */
    private ColorSupport m_fillBackColor = ColorSupport.getWhite().clone();
    
    /**
     * Indicates the gradient shading style
     */
    private GradientShadingStyle m_shadingStyle = GradientShadingStyle.valueOf(0);
    
    /**
     * Indicates the gradient shading variant
     */
    private GradientShadingVariant m_shadingVariant = GradientShadingVariant.valueOf(0);
    
    /**
     * Set only by the document-based constructor; it stays null for instances made with the public
     * constructor, and close() drops the reference to it.
     */
    private EscherClass m_escher;
    
/**
 * indicates the ForeColor of gradient.
 */
    public ColorSupport getColor1() throws Exception
    {
        return m_fillColor;
    }

    public ColorSupport setColor1(ColorSupport value) throws Exception
    {
        return m_fillColor = value;
    }
    
    /**
     * indicates the BackColor of gradient.
     */
    
    public ColorSupport getColor2() throws Exception
    {
        return m_fillBackColor;
    }

    public ColorSupport setColor2(ColorSupport value) throws Exception
    {
        return m_fillBackColor = value;
    }
    
/**
 * indicates the shading style of gradient.
 *  Returns the specified shading style of the gradient.
 */
    public GradientShadingStyle getShadingStyle() throws Exception
    {
        return m_shadingStyle;
    }

    public GradientShadingStyle setShadingStyle(GradientShadingStyle value) throws Exception
    {
        return m_shadingStyle = value;
    }

    /**
     * indicates the shading variant of gradient.
     */
    public GradientShadingVariant getShadingVariant() throws Exception
    {
        return m_shadingVariant;
    }

    public GradientShadingVariant setShadingVariant(GradientShadingVariant value) throws Exception
    {
        return m_shadingVariant = value;
    }


    /**
     * Initializes a new instance of the BackgroundGradient class.
     */
    public BackgroundGradient() throws Exception
    {
        super(null, null);
        // These replace the white values from the field initializers, so a default gradient runs
        // from white to black.
        m_fillColor = ColorSupport.getWhite();
        m_fillBackColor = ColorSupport.getBlack();
    }
/** 
 * Initializes a new instance of the BackgroundGradient class.
 */
    BackgroundGradient(WordDocument doc, MsofbtSpContainer container) throws Exception
    {
        super(doc, (Entity) null);
        // The escher data is taken from the document before the container is read.
        m_escher = doc.getEscher();
        getGradientData(container);
    }

    public BackgroundGradient clone()
    {
        try {
			// A failed clone returns null instead of throwing, so callers must check the result.
			return (BackgroundGradient)cloneImpl();
		} catch (Exception e) {
			return null;
		}
    }

    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
    {
        super.cloneRelationsTo(doc, nextOwner);
    }
    /**
     * Gets Gradient Data from container
     */
    private void getGradientData(MsofbtSpContainer container) throws Exception
    {
        // The order matters: the shading style is derived from the fill type and the variant from
        // the style, so each value must be read before the next.
        m_fillType = container.getBackgroundFillType();
        // false selects the fore color and true the back color; clones are stored rather than the
        // container's own instances.
        m_fillColor = container.getBackgroundColor(false).clone();
        m_fillBackColor = container.getBackgroundColor(true).clone();
        m_shadingStyle = container.getGradientShadingStyle(m_fillType);
        m_shadingVariant = container.getGradientShadingVariant(m_shadingStyle);
    }

    /**
     * Writes information of the Background gradient to the XmlWriter .
     */
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes(writer);

        // A white fore color and a black back color are not written. When reading, a missing
        // attribute leaves the current value as it is.
        if (ColorSupport.opInequality(m_fillColor,(ColorSupport.getWhite())))
        {
            writer.writeValue("FillColor", m_fillColor.clone());
        }

        if (ColorSupport.opInequality(m_fillBackColor,(ColorSupport.getBlack())))
        {
            writer.writeValue("FillBackgroundColor", m_fillBackColor.clone());
        }
        // Write only if the gradient shadingstyle is not Horizontal
        if (m_shadingStyle.getEnumValue() != GradientShadingStyle.Horizontal.getEnumValue())
        {
            writer.writeValue("GradientShadingStyle", m_shadingStyle);
        }
        // Write only if the gradient shadingvariant is not ShadingUp
        if (m_shadingVariant.getEnumValue() != GradientShadingVariant.ShadingUp.getEnumValue())
        {
            writer.writeValue("GradientShadingVariant", m_shadingVariant);
        }
    }

    /**
     * Reads specific attribute from the reader.
     */
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
    	super.readXmlAttributes(reader);

    	if (reader.hasAttribute("FillColor"))
    		m_fillColor = reader.readColor("FillColor").clone();

    	if (reader.hasAttribute("FillBackgroundColor"))
    		m_fillBackColor = reader.readColor("FillBackgroundColor").clone();

    	if (reader.hasAttribute("GradientShadingStyle"))
		{
			// readEnum's result goes through valueOf to get a GradientShadingStyle.
			m_shadingStyle = GradientShadingStyle.valueOf(reader.readEnum("GradientShadingStyle", GradientShadingStyle.class));
		}
    	if (reader.hasAttribute("GradientShadingVariant"))
		{
			m_shadingVariant = GradientShadingVariant.valueOf(reader.readEnum("GradientShadingVariant", GradientShadingVariant.class));
		}
    }

    void close() throws Exception
    {
        super.close();
        // The null check covers gradients with no escher data. The escher data belongs to the
        // document, so only the reference is cleared here.
        if (m_escher != null)
        {
        	m_escher = null;
        }
    }
}
