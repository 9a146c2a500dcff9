/*
 * Holds a 4-byte symbol record: a 16-bit font code in bytes 0-1, a character code in byte 2 and an
 * extension byte in byte 3. parse fills the fields from such an array, and save builds a new array
 * in the same layout.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

class SymbolDescriptor {
    static final int DEF_EXT_VALUE = 240;
    static final int DEF_STRUCT_SIZE = 4;
    private byte m_charSpecifier = 0;
    /**
     * Starts at 240 rather than 0, so a descriptor that is never parsed saves that value in byte
     * 3.
     */
    private byte m_charSpecifierExt = (byte) DEF_EXT_VALUE;
    private short m_fontCode = 0;

    short getFontCode() throws Exception {
        return this.m_fontCode;
    }

    short setFontCode(short value) throws Exception {
        this.m_fontCode = value;
        return value;
    }

    byte getCharCode() throws Exception {
        return this.m_charSpecifier;
    }

    byte setCharCode(byte value) throws Exception {
        this.m_charSpecifier = value;
        return value;
    }

    byte getCharCodeExt() throws Exception {
        return this.m_charSpecifierExt;
    }

    byte setCharCodeExt(byte value) throws Exception {
        this.m_charSpecifierExt = value;
        return value;
    }

    SymbolDescriptor() throws Exception {
    }

    /**
     * Reads four bytes from offset 0; an operand shorter than 4 bytes throws.
     */
    void parse(byte[] operand) throws Exception {
        this.m_fontCode = BitConverterSupport.toInt16(operand, 0);
        this.m_charSpecifier = operand[2];
        this.m_charSpecifierExt = operand[3];
    }

    byte[] save() throws Exception {
        byte[] operand = new byte[DEF_STRUCT_SIZE];
        ArraySupport.copyTo(BitConverterSupport.getBytes(this.m_fontCode), operand, 0);
        operand[2] = this.m_charSpecifier;
        operand[3] = this.m_charSpecifierExt;
        return operand;
    }
}
