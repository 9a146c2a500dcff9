/*
 * Holds the binary-side text box settings: line and fill appearance, wrap mode, a text box
 * identifier and four internal margins, on top of the positioning kept by BaseProps. Each setter
 * stores its argument and returns the stored value. The constructor sets the defaults: white fill,
 * black line of width 0.75, Simple solid line, no wrap, and Column and Paragraph origins. It also
 * marks all four margins as unset with 0xFFFFFFFF, which the converter tests before using them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

class TextBoxProps extends BaseProps
{
	private float m_txbxLineWidth;
	private LineDashing m_lineDashing = LineDashing.valueOf(0);
	private ColorSupport m_fillColor = new ColorSupport();
	private TextBoxLineStyle m_lineStyle = TextBoxLineStyle.valueOf(0);
	private WrapMode m_wrapMode = WrapMode.valueOf(0);
	private float m_txID;
	private boolean m_noLine;
	private ColorSupport m_lineColor = new ColorSupport();
	/**
	 * Margins are EMU values held as long, so the full unsigned 32-bit range fits, including the
	 * 0xFFFFFFFF unset marker.
	 */
	private long m_leftMargin;
	private long m_rightMargin;
	private long m_topMargin;
	private long m_bottomMargin;
	
	/**
	 * Bit flags. Only bit 2 (mask 0x4) is used here, for fit-shape-to-text.
	 */
	private byte m_bFlags;

    boolean getNoLine() throws Exception
    {
        return m_noLine;
    }

    boolean setNoLine(boolean value) throws Exception
    {
        m_noLine = value;
        return m_noLine;
    }

    /**
     * Gets text wrapping mode of a text box
     */
    WrapMode getWrapText() throws Exception
    {
        return m_wrapMode;
    }

    WrapMode setWrapText(WrapMode value) throws Exception
    {
        m_wrapMode = value;
        return m_wrapMode;
    }

    /// <summary>
    /// Gets a boolean value indicating whether shape is fits to text or not
    /// </summary>
    boolean getFitShapeToText() throws Exception
    {
        // Masks bit 2 and shifts it down, so flags 0x05 give true and 0x03 give false.
        return (Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2 != 0;
    }

    boolean setFitShapeToText(boolean value) throws Exception
    {
        // Clears bit 2 with 0xFB, then ORs in the new value, leaving the other bits unchanged. For
        // example, flags 0x07 set to false become 0x03.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFB) | ((value ? 1 : 0) << 2));
        return value;
    }

    /**
     * Gets the style of the TextBox line.
     */
    TextBoxLineStyle getLineStyle() throws Exception
    {
        return  m_lineStyle;
    }

    TextBoxLineStyle setLineStyle(TextBoxLineStyle value) throws Exception
    {
        m_lineStyle = value;
        return m_lineStyle;
    }

    /**
     * Gets the fill color.
     */
    ColorSupport getFillColor() throws Exception
    {
        return m_fillColor;
    }

    ColorSupport setFillColor(ColorSupport value) throws Exception
    {
    	m_fillColor = value;
        return value;
    }

    ColorSupport getLineColor() throws Exception
    {
        return m_lineColor;
    }

    ColorSupport setLineColor(ColorSupport value) throws Exception
    {
        m_lineColor = value;
        return m_lineColor;
    }

    float getTxbxLineWidth() throws Exception
    {
        return m_txbxLineWidth;
    }

    float setTxbxLineWidth(float value) throws Exception
    {
        m_txbxLineWidth = value;
        return m_txbxLineWidth;
    }

    LineDashing getLineDashing() throws Exception
    {
        return m_lineDashing;
    }

    LineDashing setLineDashing(LineDashing value) throws Exception
    {
        m_lineDashing = value;
        return m_lineDashing;
    }

    float getTXID() throws Exception
    {
        return m_txID;
    }

    float setTXID(float value) throws Exception
    {
        m_txID = value;
        return m_txID;
    }

    long getLeftMargin() throws Exception
    {
        return m_leftMargin;
    }

    long setLeftMargin(long value) throws Exception
    {
        m_leftMargin = value;
        return m_leftMargin;
    }

    long getRightMargin() throws Exception
    {
        return m_rightMargin;
    }

    long setRightMargin(long value) throws Exception
    {
        m_rightMargin = value;
        return m_rightMargin;
    }
    long getTopMargin() throws Exception
    {
        return m_topMargin;
    }

    long setTopMargin(long value) throws Exception
    {
        m_topMargin = value;
        return m_topMargin;
    }
    long getBottomMargin() throws Exception
    {
        return m_bottomMargin;
    }

    long setBottomMargin(long value) throws Exception
    {
        m_bottomMargin = value;
        return m_bottomMargin;
    }

    TextBoxProps() throws Exception
    {
        // These assignments replace the field initializers above, so the effective defaults come
        // from this constructor.
        m_fillColor = ColorSupport.getWhite();
        m_lineColor = ColorSupport.getBlack();
        m_txbxLineWidth = 0.75f;
        super.setRelHrzPos(HorizontalOrigin.Column);
        super.setRelVrtPos(VerticalOrigin.Paragraph);
        m_lineStyle = TextBoxLineStyle.Simple;
        m_lineDashing = LineDashing.Solid;
        m_wrapMode = WrapMode.None;
        // 0xFFFFFFFF marks a margin that is not set
        m_leftMargin = 0xFFFFFFFFL;
        m_rightMargin = 0xFFFFFFFFL;
        m_topMargin = 0xFFFFFFFFL;
        m_bottomMargin = 0xFFFFFFFFL;
    }

}
