/*
 * Defines the parse, save and getLength contract for records kept in byte arrays, plus static
 * helpers that read or write fixed-width values at a cursor held in a RefSupport<Integer>. Each
 * helper advances that cursor by the number of bytes it consumed or wrote, so a caller can chain
 * calls over consecutive fields with one shared offset.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.RefSupport;

import java.lang.reflect.Array;

abstract class DataStructure
	{
		abstract void parse(byte[] reader, int offset) throws Exception;
		abstract int save(byte[] destination, int iOffset) throws Exception;
		abstract int getLength() throws Exception;
		static short readInt16(byte[] arrData, RefSupport<Integer> iOffset) throws Exception
		{
			// Integer decoding is left to BitConverterSupport. This method only moves the cursor
			// on by the field width: 2 bytes here, and 4 or 8 in the wider readers.
			short val = BitConverterSupport.toInt16(arrData, iOffset.getValue());
			iOffset.setValue(iOffset.getValue() + 2);
			return val;
		}
		static int readInt32(byte[] arrData, RefSupport<Integer> iOffset) throws Exception
		{
            int val = BitConverterSupport.toInt32(arrData, iOffset.getValue());
            iOffset.setValue(iOffset.getValue() + 4);
            return val;
		}
		static long readInt64(byte[] arrData, RefSupport<Integer> iOffset) throws Exception
		{
			long val = BitConverterSupport.toInt64(arrData, iOffset.getValue());
            iOffset.setValue(iOffset.getValue() + 8);
            return val;
		}
		static int readUInt16(byte[] arrData, RefSupport<Integer> iOffset) throws Exception
		{
			int val = BitConverterSupport.toUInt16(arrData, iOffset.getValue());
            iOffset.setValue(iOffset.getValue() + 2);
            return val;
		}
		static long readUInt32(byte[] arrData, RefSupport<Integer> iOffset) throws Exception
		{
			long val = BitConverterSupport.toUInt32(arrData, iOffset.getValue());
            iOffset.setValue(iOffset.getValue() + 4);
            return val;
		}
		static byte[] readBytes(byte[] arrData, int length, RefSupport<Integer> iOffset) throws Exception
		{
			byte[] bytes = new byte[length];
            // Copying stops at the end of arrData, leaving the rest of the result zero, but the
            // cursor still moves by the full length. With a 10-byte array, offset 8 and length 4,
            // two bytes are copied and the cursor becomes 12.
            for(int i = 0; i < length && iOffset.getValue() + i < Array.getLength(arrData); i++)
                bytes[i] = arrData[iOffset.getValue() + i];
            iOffset.setValue(iOffset.getValue() + length);
            return bytes;
		}
		static void writeInt16(byte[] destination, RefSupport<Integer> iOffset, short val) throws Exception
		{
			byte[] bytes = BitConverterSupport.getBytes(val);
            writeBytes(destination, iOffset, bytes);
		}
		static void writeUInt16(byte[] destination, RefSupport<Integer> iOffset, int val) throws Exception
		{
			byte[] bytes = BitConverterSupport.getBytes(val, true);
            writeBytes(destination, iOffset, bytes);
		}
		static void writeInt32(byte[] destination, RefSupport<Integer> iOffset, int val) throws Exception
		{
			byte[] bytes = BitConverterSupport.getBytes(val);
            writeBytes(destination, iOffset, bytes);
		}
		static void writeInt64(byte[] destination, RefSupport<Integer> iOffset, long val) throws Exception
		{
			byte[] bytes = BitConverterSupport.getBytes(val);
            writeBytes(destination, iOffset, bytes);
		}
		static void writeUInt32(byte[] destination, RefSupport<Integer> iOffset, long val) throws Exception
		{
			byte[] bytes = BitConverterSupport.getBytes(val, true);
            writeBytes(destination, iOffset, bytes);
		}
		static void writeBytes(byte[] destination, RefSupport<Integer> iOffset, byte[] bytes) throws Exception
		{
			// No bounds check is made, so writing past the end of destination throws
			// ArrayIndexOutOfBoundsException. The cursor moves only after every byte has been
			// copied.
			int len = Array.getLength(bytes);
            for(int i = 0; i < len; i++)
                destination[iOffset.getValue() + i] = bytes[i];

            iOffset.setValue(iOffset.getValue() + len);
		}
		static void copyMemory(byte[] destination, byte[] source, int length) throws Exception
		{
			// Copying starts at index 0 of both arrays, and length must not exceed either array's
			// size.
			for (int i = 0; i < length; i++)
            {
                destination[i] = source[i];
            }
		}
	}
