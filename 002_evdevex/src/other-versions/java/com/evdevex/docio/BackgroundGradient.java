/*
 * Stores the settings of a gradient background: two colours, a shading style and a shading
 * variant. It writes them as XDLS attributes, leaving out any value equal to its default, and
 * reads them back so that a missing attribute keeps the value the constructor set. It is created
 * with no document or owner, and Background assigns the owner when it attaches the gradient.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

public class BackgroundGradient extends XDLSSerializableBase
{
	static final long DEF_VERTICAL_ANGLE = 4289069056L; //0xFFA60000
	static final long DEF_DIAGONALUP_ANGLE = 4286119936L; //0xFF790000
	static final long DEF_DIAGONALDOWN_ANGLE = 4292018176L; //0xFFD30000
	static final long DEF_SHADEUP_VARIANT = 100L;
	static final long DEF_SHADEOUT_VARIANT = 4294967246L; //0xFFFFFFCE
	static final long DEF_SHADEMIDDLE_VARIANT = 50L;
	private BackgroundFillType m_fillType = BackgroundFillType.valueOf(0);
	/**
	 * The constructor replaces both colour defaults, leaving the second colour black.
	 */
	private ColorSupport m_fillColor = ColorSupport.getWhite().clone();
	private ColorSupport m_fillBackColor = ColorSupport.getWhite().clone();
	private GradientShadingStyle m_shadingStyle = GradientShadingStyle.valueOf(0);
	private GradientShadingVariant m_shadingVariant = GradientShadingVariant.valueOf(0);
	private EscherClass m_escher;
	//Properties
	public ColorSupport getColor1() throws Exception
	{
		return m_fillColor;
	}
	public ColorSupport setColor1(ColorSupport value) throws Exception
	{
		m_fillColor = value;
        return value;
	}
	public ColorSupport getColor2() throws Exception
	{
		return m_fillBackColor;
	}
	public ColorSupport setColor2(ColorSupport value) throws Exception
	{
		m_fillBackColor = value;
        return value;
	}
	public GradientShadingStyle getShadingStyle() throws Exception
	{
		return m_shadingStyle;
	}
	public GradientShadingStyle setShadingStyle(GradientShadingStyle value) throws Exception
	{
		m_shadingStyle = value;
        return value;
	}
	public GradientShadingVariant getShadingVariant() throws Exception
	{
		return m_shadingVariant;
	}
	public GradientShadingVariant setShadingVariant(GradientShadingVariant value) throws Exception
	{
		m_shadingVariant = value;
        return value;
	}
	public BackgroundGradient() throws Exception
	{
		// Both base arguments are null, so the gradient has no document until an owner is set.
		super(null, null);

		m_fillColor = ColorSupport.getWhite();
		m_fillBackColor = ColorSupport.getBlack();
	}

	@Override
	public BackgroundGradient clone()
	{
		try 
		{
			// Copying is done by the base cloneImpl; any failure returns null instead of throwing.
			return (BackgroundGradient)super.cloneImpl();
		}
		catch(Exception ex)
		{
			return null ;
		}
	}
	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		super.cloneRelationsTo(doc, nextOwner);
	}
	/** 
	 Write object's attributes.
	 
	  @param writer        The writer which allows to write object's attributes.
	*/
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		// Values equal to the defaults are skipped. Color2 defaults to black after construction,
		// so it is written unless it is black.
		super.writeXmlAttributes(writer);

		// Simple Color
		if (ColorSupport.opInequality(m_fillColor,ColorSupport.getWhite()))
			writer.writeValue("FillColor", m_fillColor.clone());

		// Black is the skipped value here, unlike Background, where the background colour is
		// skipped when white.
		if (ColorSupport.opInequality(m_fillBackColor,ColorSupport.getBlack()))
			writer.writeValue("FillBackgroundColor", m_fillBackColor.clone());

		//Shading style of gradient
		if (m_shadingStyle.getEnumValue() != GradientShadingStyle.Horizontal.getEnumValue())
			writer.writeValue("GradientShadingStyle", m_shadingStyle);

		//Shading variant of gradient
		if (m_shadingVariant.getEnumValue() != GradientShadingVariant.ShadingUp.getEnumValue())
			writer.writeValue("GradientShadingVariant", m_shadingVariant);
	}
	/** 
	 Reads object's attributes from the specified reader.
	 
	  @param reader        The reader which allows to read object's attributes.
	*/
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		// Each attribute replaces a field only when present: a file with no FillBackgroundColor
		// keeps black, the value the writer leaves out.
		super.readXmlAttributes(reader);

		// Simple Color
		if (reader.hasAttribute("FillColor"))
			this.m_fillColor = reader.readColor("FillColor").clone();
		if (reader.hasAttribute("FillBackgroundColor"))
			this.m_fillBackColor = reader.readColor("FillBackgroundColor").clone();
		if (reader.hasAttribute("GradientShadingStyle"))
			this.m_shadingStyle = GradientShadingStyle.valueOf(reader.readEnum("GradientShadingStyle", GradientShadingStyle.class));
		if (reader.hasAttribute("GradientShadingVariant"))
			this.m_shadingVariant = GradientShadingVariant.valueOf(reader.readEnum("GradientShadingVariant", GradientShadingVariant.class));
	}
	@Override
	void close() throws Exception
	{
		super.close();

		// The escher object is closed and cleared only if one was set, so calling close again does
		// nothing more here.
		if (this.m_escher != null)
		{
			this.m_escher.close();
			this.m_escher = null;
		}
	}
}
