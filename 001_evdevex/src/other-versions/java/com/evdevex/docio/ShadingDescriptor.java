/*
 * Describes a shading as a foreground color, a background color and a texture pattern, and
 * converts it between two encodings. read and save handle the short form, which packs two palette
 * indices and the pattern into 16 bits and uses WordColor to map indices to and from stored color
 * values. readNewShd and saveNewShd handle the extended form, a ten-byte operand of two 32-bit
 * colors and a 16-bit pattern. Colors are kept as long values, and the getters turn a sentinel
 * value into ColorSupport.Empty.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

class ShadingDescriptor {
    static final int DEF_SHD_LENGTH = 2;
    static final int DEF_SHD_NEW_LENGTH = 10;
    /**
     * Sentinel for an unset color; both colors start with it, so a new descriptor reports empty
     * colors and TextureNone.
     */
    private long m_foreColorExt = 4278190080L;
    private long m_backColorExt = 4278190080L;
    private TextureStyle m_pattern = TextureStyle.TextureNone;

    ColorSupport getForeColor() throws Exception {
        if (m_foreColorExt != 4278190080L)
            return WordColor.convertRGBToColor(m_foreColorExt);
        return ColorSupport.Empty;
    }

    ColorSupport setForeColor(ColorSupport value) throws Exception {
        // Stores the converted value, so getForeColor returns Empty afterwards only if the
        // conversion yields the sentinel.
        m_foreColorExt = WordColor.convertColorToRGB(value.clone());
        return value;
    }

    ColorSupport getBackColor() throws Exception {
        if (m_backColorExt != 4278190080L)
            return WordColor.convertRGBToColor(m_backColorExt);
        return ColorSupport.Empty;
    }

    ColorSupport setBackColor(ColorSupport value) throws Exception {
        m_backColorExt = WordColor.convertColorToRGB(value.clone());
        return value;
    }

    TextureStyle getPattern() throws Exception {
        return m_pattern;
    }

    TextureStyle setPattern(TextureStyle value) throws Exception {
        this.m_pattern = value;
        return value;
    }

    /**
     * Reports the short form's two-byte size, not the ten-byte extended form.
     */
    static int getStructLength() throws Exception {
        return DEF_SHD_LENGTH;
    }

    ShadingDescriptor(short shd) throws Exception {
        read(shd);
    }

    ShadingDescriptor() throws Exception {
    }

    @Override
    public ShadingDescriptor clone() {
        try {
            // Copies all three fields; the pattern object is shared with the source rather than
            // duplicated.
            ShadingDescriptor shadeDescriptor = new ShadingDescriptor();
            shadeDescriptor.m_foreColorExt = this.m_foreColorExt;
            shadeDescriptor.m_backColorExt = this.m_backColorExt;
            shadeDescriptor.m_pattern = this.m_pattern;
            return shadeDescriptor;
        } catch (Exception ex) {
            return null;
        }
    }

    void read(short shd) throws Exception {
        // Bits 0-4 hold the foreground index, bits 5-9 the background index and bits 10-15 the
        // pattern, so shd 0x0421 gives foreground 1, background 1 and pattern 1; the masks also
        // drop the sign extension of a negative short.
        this.m_foreColorExt = WordColor.convertIdToRGB(shd & 0x1F);
        this.m_backColorExt = WordColor.convertIdToRGB((shd & 0x3E0) >> 5);
        this.m_pattern = TextureStyle.valueOf(((shd & 0xFC00) >> 10));
    }

    short save() throws Exception {
        int shd = 0;
        shd = (int) WordColor.ArgbArray[0] |
                WordColor.convertRGBToId(m_foreColorExt);
        // Shift binds tighter than OR, so only the background index moves to bits 5-9.
        shd |= (int) WordColor.ArgbArray[0] |
                WordColor.convertRGBToId(m_backColorExt) << 5;
        // TextureNil is written with TextureNone's code in the short form.
        if (m_pattern.getEnumValue() == TextureStyle.TextureNil.getEnumValue() )
            shd |= TextureStyle.TextureNone.getEnumValue() << 10;
        else
            shd |= (m_pattern.getEnumValue()) << 10;
        // The cast keeps the low 16 bits, the layout that read expects.
        return (short) shd;
    }

    // Extended shading: fore color, back color, pattern.
    void readNewShd(byte[] shd, int offset) throws Exception {
        // Offsets mirror saveNewShd, with the background at offset + 4 and the pattern at offset +
        // 8, so ten bytes must be available from offset.
        this.m_foreColorExt =
                (BitConverterSupport.toUInt32(shd, offset));

        this.m_backColorExt =
                (BitConverterSupport.toUInt32(shd, offset+4));

        this.m_pattern = TextureStyle.valueOf(
                (BitConverterSupport.toUInt16(shd, offset+8)));
    }

    byte[] saveNewShd() throws Exception {
        byte[] operand = new byte[DEF_SHD_NEW_LENGTH];
        byte[] buf = BitConverterSupport.getBytes(m_foreColorExt, true);
        ArraySupport.copyTo(buf, operand, 0);
        buf = BitConverterSupport.getBytes(m_backColorExt, true);
        ArraySupport.copyTo(buf, operand, 4);
        buf = BitConverterSupport.getBytes(
                m_pattern.getEnumValue() & 0xFFFF, true);
        ArraySupport.copyTo(buf, operand, 8);
        return operand;
    }
}
