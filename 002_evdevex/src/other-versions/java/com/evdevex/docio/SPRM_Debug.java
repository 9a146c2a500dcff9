package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.OutSupport;

import java.lang.reflect.Array;

class SPRM_Debug {
	// Reads the next sprm starting at the given offset and returns its raw bytes,
	// or null when the data is too short.
	static byte[] readNextSprm(byte[] data, int offset, OutSupport<Integer> outOption) throws Exception {
		outOption.setValue(0);
		// At least 3 bytes must remain, the 2-byte option word plus one more. Otherwise null is
		// returned and the option stays 0.
		if (Array.getLength(data) - offset < 3)
			return null;
		// The total length counts the 2-byte option word itself.
		int length = 2;
		int pos = offset;
		int options = BitConverterSupport.toUInt16(data, pos);
		outOption.setValue(options);
		pos += 2;

		// The top three bits select the operand size. For example, 0xD608 & 0xE000 = 0xC000, and
		// shifted right by 13 that gives 6.
		WordSprmOperandSize size = WordSprmOperandSize.valueOf((options & 0xE000) >> 13);
		if (size.getEnumValue() == WordSprmOperandSize.Variable.getEnumValue()) {
			// A one-byte length n counts itself, so the total is 2 + n + 1. For example, n = 4
			// gives 7 bytes.
			if (pos >= Array.getLength(data))
				return null;
			// this sprm has a two-byte variable length
			if (options == 0xD608)
				length += (BitConverterSupport.toUInt16(data, pos) + 1) & 0xFFFF;
			else
				length += (Byte.toUnsignedInt(data[pos]) + 1)& 0xFFFF;
		} else {
			// operand has a predefined length

			length += SinglePropertyModifierRecord.convertToInt(size)& 0xFFFF;
		}

		// A truncated record yields null, never a partial copy.
		if ((offset + length) > Array.getLength(data))
			return null;

		byte[] res = new byte[length];
		ArraySupport.copy(data, offset, res, 0, length);

		return res;
	}

}
