/*
 * Holds a shading made of a fore color, a back color and a texture pattern, and converts it to and
 * from two binary forms. The compact form is a 16-bit value handled by read and save, which store
 * color ids through WordColor. The extended form is a 10-byte block handled by readNewShd and
 * saveNewShd, which store full 32-bit color values. Both forms write the same three fields, so the
 * form read last decides what the getters return.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;

class ShadingDescriptor  {
	static final int DEF_SHD_LENGTH = 0x2;
	static final int DEF_SHD_NEW_LENGTH = 0xa;
    
	ColorSupport getForeColor() throws Exception
	{
		// 0xFF000000 is the unset marker and also the field default, so an unset color comes back
		// as ColorSupport.Empty and is not converted.
		if (m_foreColorExt != 4278190080L)
		{
			return WordColor.convertRGBToColor(m_foreColorExt);
		}
		else
		{
			return ColorSupport.Empty;
		}
	}

	ColorSupport setForeColor(ColorSupport value) throws Exception
	{
		// Only the converted number is kept, not the ColorSupport, so the getter later builds a
		// new color from that number.
		m_foreColorExt = WordColor.convertColorToRGB(value.clone());
		return value;
	}

	ColorSupport getBackColor() throws Exception
	{
		if (m_backColorExt != 4278190080L)
		{
			return WordColor.convertRGBToColor(m_backColorExt);
		}
		else
		{
			return ColorSupport.Empty;
		}
	}

	ColorSupport setBackColor(ColorSupport value) throws Exception
	{
		m_backColorExt = WordColor.convertColorToRGB(value.clone());
		return value;
	}

	TextureStyle getPattern() throws Exception
	{
		return m_pattern;
	}
	
	TextureStyle setPattern(TextureStyle value) throws Exception
	{
		m_pattern = value;
		return value;
	}
    
    /**
     * Size in bytes of the compact form, which is one short.
     */
    static int getStructLength() throws Exception
    {
        return DEF_SHD_LENGTH;
    }
    
    ShadingDescriptor(short shd) throws Exception
    {
        read(shd);
        
    }
    

    ShadingDescriptor() throws Exception
    {
    	
    }
    
    protected ShadingDescriptor clone()
    {
    	try
    	{
    	// Copies all three fields; if construction throws, the caller gets null and no exception.
    	ShadingDescriptor shadeDescriptor = new ShadingDescriptor();
    	shadeDescriptor.m_foreColorExt = this.m_foreColorExt;
    	shadeDescriptor.m_backColorExt = this.m_backColorExt;
    	shadeDescriptor.m_pattern = this.m_pattern;
    	return shadeDescriptor;
    	}
    	catch (Exception e)
    	{
    		return null;
    	}
    }
    
    /**
     * Splits the short into bits 0-4 for the fore color id, bits 5-9 for the back color id and
     * bits 10-15 for the pattern; for example 0x0421 gives ids 1 and 1 and pattern 1.
     */
    void read(short shd) throws Exception
    {
    	m_foreColorExt = WordColor.convertIdToRGB(shd & 0x1F);
    	m_backColorExt = WordColor.convertIdToRGB((shd & 0x3e0) >> 5);
    	m_pattern = TextureStyle.valueOf((shd & 0xFC00) >> 10);
    }
    
    short save() throws Exception
    {
    	int shd=0;
    	shd |= (int)com.evdevex.docio.WordColor.ArgbArray[0] | com.evdevex.docio.WordColor.convertRGBToId(this.m_foreColorExt);
    	// The shift binds tighter than |, so only the back color id moves up into bits 5-9, the
    	// same place read takes it from.
    	shd |= (int)com.evdevex.docio.WordColor.ArgbArray[0] | com.evdevex.docio.WordColor.convertRGBToId(this.m_backColorExt) << 0x05;

    	// TextureNil is written as TextureNone.
    	if ((this.m_pattern.getEnumValue()) == (com.evdevex.docio.TextureStyle.TextureNil.getEnumValue()))
    		shd |= com.evdevex.docio.TextureStyle.TextureNone.getEnumValue() << 0x0a;
    	else
    		shd |= this.m_pattern.getEnumValue() << 0x0a;

    	return ((short)shd);
    }
    
    void readNewShd(byte[] shd,int offset) throws Exception
    {
    	if (((offset < (Array.getLength(shd) - 3))) || (offset > (Array.getLength(shd)- 1)))
    	{
    	m_foreColorExt = com.evdevex.javahelper.system.BitConverterSupport.toUInt32(shd,offset);
    	}
    	// Each field has its own guard, so a buffer that is too short leaves the later fields with
    	// their previous values.
    	if (((offset + 4) <= (Array.getLength(shd) - 1)) && (((offset + 4) < (Array.getLength(shd) - 3)) || ((offset + 4) > (Array.getLength(shd) - 1))))
    	{
    	m_backColorExt = com.evdevex.javahelper.system.BitConverterSupport.toUInt32(shd,offset + 4);
    	}
    	if ((offset + 8) <= (Array.getLength(shd) - 1))
    	{
    		m_pattern = TextureStyle.valueOf(com.evdevex.javahelper.system.BitConverterSupport.toUInt16(shd,offset + 8));
    	}
    }

    byte[] saveNewShd() throws Exception
    {
    	byte[] buf;
    	// Layout is the fore color at bytes 0-3, the back color at bytes 4-7 and the pattern from
    	// byte 8, the same offsets readNewShd reads.
    	byte[] operand = new byte[DEF_SHD_NEW_LENGTH];


    	// Writing fore color RGB
    	buf = com.evdevex.javahelper.system.BitConverterSupport.getBytes(this.m_foreColorExt,true);
    	ArraySupport.copyTo(buf, operand, 0);


    	// Writing back color RGB
    	buf = com.evdevex.javahelper.system.BitConverterSupport.getBytes(this.m_backColorExt,true);
    	ArraySupport.copyTo(buf, operand, 4);

    	// Writing texture pattern value
    	buf = com.evdevex.javahelper.system.BitConverterSupport.getBytes((this.m_pattern.getEnumValue() & 0x0000FFFF),true);
    	ArraySupport.copyTo(buf, operand, 8);

    	return operand;

    }
    
    
    
    private long m_foreColorExt = 0xFF000000L;
    private long m_backColorExt = 0xFF000000L;
    private TextureStyle m_pattern = TextureStyle.TextureNone;
 }
