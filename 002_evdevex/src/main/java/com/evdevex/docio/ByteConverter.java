/*
 * Reads and writes integers and raw bytes in a byte array at a cursor held in a
 * RefSupport<Integer>. Each call moves the cursor past what it handled, so consecutive calls walk
 * through a record field by field. The numeric conversions come from BitConverterSupport; this
 * class only moves the offset and copies bytes.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.RefSupport;

import java.lang.reflect.Array;

class ByteConverter {
	/**
	 * Reads at the current offset, then advances it by 2; for example offset 10 becomes 12, ready
	 * for the next field.
	 */
	static short readInt16(byte[] arrData, RefSupport<Integer> iOffset) throws Exception {
		short val = BitConverterSupport.toInt16(arrData, iOffset.getValue());
		iOffset.setValue(iOffset.getValue() + 2);
		return val;
	}

	static int readInt32(byte[] arrData, RefSupport<Integer> iOffset) throws Exception {
		int val = BitConverterSupport.toInt32(arrData, iOffset.getValue());
		iOffset.setValue(iOffset.getValue() + 4);
		return val;
	}

	static long readInt64(byte[] arrData, RefSupport<Integer> iOffset) throws Exception {
		long val = BitConverterSupport.toInt64(arrData, iOffset.getValue());
		iOffset.setValue(iOffset.getValue() + 8);
		return val;
	}

	/**
	 * Returns an int so the unsigned 16-bit value keeps its full range; the offset still moves by
	 * 2.
	 */
	static int readUInt16(byte[] arrData, RefSupport<Integer> iOffset) throws Exception {
		int val = BitConverterSupport.toUInt16(arrData, iOffset.getValue());
		iOffset.setValue(iOffset.getValue() + 2);
		return val;
	}

	/**
	 * Uses a long for the same reason, since an unsigned 32-bit value can exceed
	 * Integer.MAX_VALUE; the offset moves by 4.
	 */
	static long readUInt32(byte[] arrData, RefSupport<Integer> iOffset) throws Exception {
		long val = BitConverterSupport.toUInt32(arrData, iOffset.getValue());
		iOffset.setValue(iOffset.getValue() + 4);
		return val;
	}

	static byte[] readBytes(byte[] arrData, int length, RefSupport<Integer> iOffset) throws Exception {
		byte[] bytes = new byte[length];
		// Stops copying at the end of arrData, and bytes beyond it stay zero; for example length 4
		// at offset 8 of a 10-byte array fills only two bytes.
		for (int i = 0; i < length && iOffset.getValue() + i < Array.getLength(arrData); i++) {
			bytes[i] = arrData[iOffset.getValue() + i];
		}
		// Advances by the full requested length even when fewer bytes were available.
		iOffset.setValue(iOffset.getValue() + length);
		return bytes;
	}

	static void writeInt16(byte[] destination, RefSupport<Integer> iOffset, short val) throws Exception {
		byte[] bytes = BitConverterSupport.getBytes(val);
		writeBytes(destination, iOffset, bytes);
	}

	static void writeUInt16(byte[] destination, RefSupport<Integer> iOffset, int val) throws Exception {
		byte[] bytes = BitConverterSupport.getBytes(val, true);
		writeBytes(destination, iOffset, bytes);
	}

	static void writeInt32(byte[] destination, RefSupport<Integer> iOffset, int val) throws Exception {
		byte[] bytes = BitConverterSupport.getBytes(val);
		writeBytes(destination, iOffset, bytes);
	}

	static void writeInt64(byte[] destination, RefSupport<Integer> iOffset, long val) throws Exception {
		byte[] bytes = BitConverterSupport.getBytes(val);
		writeBytes(destination, iOffset, bytes);
	}

	static void writeUInt32(byte[] destination, RefSupport<Integer> iOffset, long val) throws Exception {
		byte[] bytes = BitConverterSupport.getBytes(val, true);
		writeBytes(destination, iOffset, bytes);
	}

	/**
	 * Writes at the current offset and advances by the actual length of bytes, so each write
	 * method moves by whatever width getBytes produced; destination must have room from the offset
	 * onward.
	 */
	static void writeBytes(byte[] destination, RefSupport<Integer> iOffset, byte[] bytes) throws Exception {
		int len = Array.getLength(bytes);
		for (int i = 0; i < len; i++) {
			destination[iOffset.getValue() + i] = bytes[i];
		}
		iOffset.setValue(iOffset.getValue() + len);
	}

	/**
	 * Copies the first length bytes with both arrays starting at index 0; no offset cursor is
	 * involved.
	 */
	static void copyMemory(byte[] destination, byte[] source, int length) throws Exception {
		for (int i = 0; i < length; i++) {
			destination[i] = source[i];
		}
	}
}
