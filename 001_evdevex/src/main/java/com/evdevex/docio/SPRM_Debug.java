package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.OutSupport;

import java.lang.reflect.Array;

class SPRM_Debug
{
    /**
     * Returns a copy of one sprm (options plus operand) starting at offset, or null if the data is
     * too short. tOption gets the options, or 0 when fewer than 3 bytes remain.
     */
    static byte[] readNextSprm(byte[] data, int offset, OutSupport<Integer> tOption) throws Exception {
        tOption.setValue(0);
        // Not enough to read.
        if (Array.getLength(data) - offset < 3)
            return null;

        // Two bytes of sprm options precede the operand.
        int length = 2;
        int pos = offset;
        int options = BitConverterSupport.toUInt16(data, pos);
        tOption.setValue(options);
        pos += 2;

        // The top three bits of the options give the operand size.
        WordSprmOperandSize size = WordSprmOperandSize.valueOf((options & 0xE000) >> 13);
        if (size.getEnumValue() == WordSprmOperandSize.Variable.getEnumValue()) {
            if (pos >= Array.getLength(data))
                return null;

            // Sprm 0xD608 stores its operand length as a two-byte value.
            if (options == 0xD608)
                length += (BitConverterSupport.toUInt16(data, pos) + 1) & 0xffff;
            else
                length += (Byte.toUnsignedInt(data[pos]) + 1) & 0xffff;
        }
        else {
            length += SinglePropertyModifierRecord.convertToInt(size) & 0xffff;
        }

        // A sprm that runs past the end of the data is rejected.
        if (offset + length > Array.getLength(data))
            return null;

        byte[] res = new byte[length];
        ArraySupport.copy(data, offset, res, 0, length);
        return res;
    }
}
