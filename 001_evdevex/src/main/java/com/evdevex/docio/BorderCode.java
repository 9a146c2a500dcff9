/*
 * Holds one border description and moves it between byte arrays, binary streams and a text form.
 * The description is a line width, a border type, a color index, a properties byte that packs
 * spacing and shadow, and an optional full color. Two byte layouts are handled. The four-byte form
 * (width, type, color index, properties) goes through parse, saveBytes, read and write. The
 * eight-byte form starts with a 32-bit color and goes through parseNewBrc and saveNewBrc. A flag
 * bit marks a border still holding its initial values; the setters, parse, saves and successful
 * reads clear it, and a line width of 0xFF marks a cleared border.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;
import java.lang.reflect.Array;

class BorderCode extends BaseWordRecord implements Cloneable
{
    /**
     * Size of the eight-byte layout: four color bytes, then width, type, properties and one unused
     * byte.
     */
    private int DEF_NEW_BRC_LENGTH = 8;

    private byte m_dptLineWidth = 0;
    private byte m_brcType = 0;
    private byte m_colorId = 0;
    private byte m_props = 0;
    /**
     * Bit 0 is the default flag, so a new border counts as default until a value is set or parsed.
     */
    private byte m_bFlags = 0x01;
    /**
     * Empty means no full color is set, and getLineColorExt then falls back to the color index.
     */
    private ColorSupport m_colorExt = ColorSupport.Empty.clone();

    BorderCode() throws Exception
    {
    }

    BorderCode(byte[] arr, int iOffset) throws Exception
    {
        parse(arr, iOffset);
    }

    /**
     * Reads the four-byte layout at iOffset without a bounds check, so the array must hold at
     * least iOffset + 4 bytes.
     */
    void parse(byte[] arr, int iOffset) throws Exception
    {
        m_dptLineWidth = arr[iOffset + 0];
        m_brcType = arr[iOffset + 1];
        m_colorId = arr[iOffset + 2];
        m_props = arr[iOffset + 3];
        setIsDefault(false);
    }

    void parseNewBrc(byte[] arr, int iOffset) throws Exception
    {
        // All eight bytes must be present; with fewer left nothing changes and the default flag
        // stays. Example: length 10 and offset 3 leave 7 bytes, so the record is skipped.
        if (Array.getLength(arr) - iOffset >= DEF_NEW_BRC_LENGTH)
        {
            // The color goes into the full color field, and the color index keeps its previous
            // value.
            m_colorExt = WordColor.convertRGBToColor(BitConverterSupport.toUInt32(arr, iOffset)).clone();
            m_dptLineWidth = arr[iOffset + 4];
            m_brcType = arr[iOffset + 5];
            m_props = arr[iOffset + 6];
            //arr[+7] is an unused byte. We ignore it and move on.
            setIsDefault(false);
        }
    }

    void saveBytes(byte[] arr, int iOffset) throws Exception
    {
        arr[iOffset + 0] = m_dptLineWidth;
        arr[iOffset + 1] = m_brcType;
        arr[iOffset + 2] = m_colorId;
        arr[iOffset + 3] = m_props;
        setIsDefault(false);
    }

    void saveNewBrc(byte[] arr, int iOffset) throws Exception
    {
        // The first four bytes come from the full color field, since this layout has no color
        // index, and the array needs eight bytes from iOffset.
        byte[] bytes = BitConverterSupport.getBytes(WordColor.convertColorToRGB(m_colorExt.clone()), true);
        ArraySupport.copyTo(bytes, arr, iOffset);
        arr[iOffset + 4] = m_dptLineWidth;
        arr[iOffset + 5] = m_brcType;
        arr[iOffset + 6] = m_props;
        arr[iOffset + 7] = 0x00;
        setIsDefault(false);
    }

    void read(BinaryReaderSupport reader) throws IOException, Exception
    {
        m_dptLineWidth = reader.readByte();
        // A first byte of 0xFF marks a cleared border. The other three bytes are still consumed so
        // the stream stays aligned. Type, color index and properties keep their previous values,
        // and the default flag is not changed.
        if ((m_dptLineWidth & 0xFF) != 0xFF)
        {
            m_brcType = reader.readByte();
            m_colorId = reader.readByte();
            m_props = reader.readByte();
            setIsDefault(false);
        }
        else
        {
            reader.readByte();
            reader.readByte();
            reader.readByte();
        }
    }

    void write(StreamSupport stream) throws Exception
    {
        // A cleared border is written as the all-ones 32-bit value instead of the four fields, so
        // its bytes are all 0xFF and read treats it as cleared.
        if (!getIsClear())
        {
            stream.writeByte(m_dptLineWidth);
            stream.writeByte(m_brcType);
            stream.writeByte(m_colorId);
            stream.writeByte(m_props);
        }
        else
            writeUInt32(stream, 4294967295L);
    }

    @Override
    public BorderCode clone()
    {
        try
        {
            // The copy comes from the base clone, and any failure yields null instead of an
            // exception.
            return  ObjectSupport.instanceOf(super.clone(), BorderCode.class);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    byte getLineWidth() throws Exception
    {
        return m_dptLineWidth;
    }

    byte setLineWidth(byte value) throws Exception
    {
        m_dptLineWidth = value;
        setIsDefault(false);
        return value;
    }

    byte getBorderType() throws Exception
    {
        return m_brcType;
    }

    byte setBorderType(byte value) throws Exception
    {
        m_brcType = value;
        setIsDefault(false);
        return value;
    }

    //
    // Low five bits of the properties byte.
    //
    byte getSpace() throws Exception
    {
        return (byte)(m_props & 0x1F);
    }

    byte setSpace(byte value) throws Exception
    {
        byte res = value;
        // Keeps bits 5 to 7 and adds the new value into bits 0 to 4, so the value must be 0 to 31
        // or it spills into the shadow bit. Example: props 0x25 with setSpace(3) gives 0x20 + 3 =
        // 0x23.
        m_props = (byte)(m_props & 0xE0);
        m_props += res;
        setIsDefault(false);
        return value;
    }

    //
    // Bit 5 of the properties byte.
    //
    boolean getShadow() throws Exception
    {
        // Masking leaves 0 or 0x20, and the shift turns that into 0 or 1.
        byte val = (byte)(m_props & (0x20));
        val = (byte)(val >> 5);
        return val == 1;
    }

    boolean setShadow(boolean value) throws Exception
    {
        byte res = ((value) ? (byte)1 : (byte)0);
        // Clears bit 5, then adds 0x20 when the value is true, keeping the other bits.
        m_props = (byte)(m_props & 0xDF);
        res = (byte)(res << 5);
        m_props += res;
        setIsDefault(false);
        return value;
    }

    //
    // Indexes into the pre-set color table
    //
    byte getLineColor() throws Exception
    {
        return m_colorId;
    }

    byte setLineColor(byte value) throws Exception
    {
        m_colorId = value;
        setIsDefault(false);
        return value;
    }

    ColorSupport getLineColorExt() throws Exception
    {
        // The full color wins when set; otherwise the index is read as unsigned 0 to 255 and
        // mapped through WordColor.
        if (ColorSupport.opEquality(m_colorExt, ColorSupport.Empty))
            return WordColor.convertIdToColor(m_colorId & 0xFF);
        else
            return m_colorExt;
    }

    ColorSupport setLineColorExt(ColorSupport value) throws Exception
    {
        m_colorExt = value;

        setIsDefault(false);
        return value;
    }

    //
    // True until a border value is set or parsed.
    //
    boolean getIsDefault() throws Exception
    {
        return (m_bFlags & 0x01) != 0;
    }

    boolean setIsDefault(boolean value) throws Exception
    {
        m_bFlags = (byte)((m_bFlags & 0xFE) | (value ? 0x01 : 0x00));
        return value;
    }

    //
    // A line width of 255 (0xff) marks a cleared border.
    //
    boolean getIsClear() throws Exception
    {
        // The mask reads the byte as unsigned, so the stored signed value -1 matches 255.
        return (m_dptLineWidth & 0xFF) == 255;
    }

    /**
     * Compares the width, type, spacing, shadow and color of this border with the given one.
     */
    boolean compare(BorderCode borderCode) throws Exception
    {
        // Colors are compared as ARGB values, so a full color and a color index that map to the
        // same ARGB count as equal; the default flag must match too.
        return getLineWidth() == borderCode.getLineWidth() && getBorderType() == borderCode.getBorderType()
                && getSpace() == borderCode.getSpace() && getShadow() == borderCode.getShadow()
                && getLineColorExt().toArgb() == borderCode.getLineColorExt().toArgb()
                && getIsDefault() == borderCode.getIsDefault();
    }

    /**
     * Width, type, spacing, shadow (1 or 0), ARGB color and default flag, each followed by ','.
     */
    String getAsString() throws Exception
    {
        // Example: width 4, type 1, space 2, shadow set and not default give 4,1,2,1, then the
        // ARGB value, then 0, each followed by a comma.
        return StringSupport.concat(getLineWidth(), ",", getBorderType(), ",", getSpace(), ",", getShadow() ? "1" : "0", ",",
                getLineColorExt().toArgb(), ",", getIsDefault() ? "1" : "0", ",");
    }
}
