package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.UTF8EncodingSupport;
import com.evdevex.javahelper.system.text.UnicodeEncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

class CompObjectStream extends DataStructure
{
	//presets
	private static final int DEF_STREAM_SIZE = 93;
	private static final int DEF_MARKER_OR_LENGTH4 = 400;
	private static final int DEF_MARKER_OR_LENGTH5 = 40;
	private static final long DEF_UNICODE_MARKER = 1907505652;
	
	//members
	private CompObjHeader m_header;
	private String m_ansiUserTypeData = "";
	private String m_ansiClipboardFormatData = "";
	private String m_reserved1Data = "";
	private long m_unicodeMarker = DEF_UNICODE_MARKER;
	private String m_unicodeUserTypeData = "";
	private String m_unicodeClipboardFormatData = "";
	private String m_reserved2Data = "";
	private int m_streamLength;
	
	//get properties
	@Override
	int getLength() throws Exception
	{
		if(m_streamLength == 0)
			m_streamLength = DEF_STREAM_SIZE;
		return m_streamLength;
	}
	String getObjectType() throws Exception
	{
		return m_ansiUserTypeData;
	}
	String getObjectTypeReserved() throws Exception
	{
		return m_reserved1Data;
	}
	
	//ctors
	CompObjectStream(StreamSupport stream) throws Exception
	{
		//get stream content
		byte[] arrData = ObjectSupport.<MemoryStreamSupport>instanceOf(stream,MemoryStreamSupport.class).toArray();
		parse(arrData, 0);
	}
	
	CompObjectStream(OleObjectType oleType) throws Exception
	{
		m_header =  new CompObjHeader();
		switch(oleType.toString())
		{
			case "AdobeAcrobatDocument":
			{
				m_ansiUserTypeData = "Acrobat Document" + '\u0000';
				m_reserved1Data = "AcroExch.Document.7" + '\u0000';
				break;
			}
			case "WaveSound":
			{
				m_ansiUserTypeData = "Wave Sound" + '\u0000';
				m_reserved1Data = "SoundRec" + '\u0000';
				break;
			}
			case "Equation":
			case "MediaClip":
			case "BitmapImage":
			case "GraphChart":
			case "Excel_97_2003_Worksheet":
			case "ExcelBinaryWorksheet":
			case "ExcelChart":
			case "ExcelMacroWorksheet":
			case "ExcelWorksheet":
			case "PowerPoint_97_2003_Presentation":
			case "PowerPoint_97_2003_Slide":
			case "PowerPointMacroPresentation":
			case "PowerPointMacroSlide":
			case "PowerPointPresentation":
			case "PowerPointSlide":
			case "Word_97_2003_Document":
			case "WordDocument":
			case "WordMacroDocument":
			case "MIDISequence":
			case "VideoClip":
			case "Package":
			{
				m_ansiUserTypeData = StringSupport.concat(OleTypeConvertor.toString(oleType, true), "\u0000");
				break;
			}
		}
	}
	
	@Override
	void parse(byte[] arrData, int iOffset)  throws UnsupportedEncodingException, Exception 
	{	
		m_streamLength = Array.getLength(arrData);
		int nDataLength = 0;
		long uDataLength = 0;
		byte[] data;
		Charset asciiEnc = new UTF8EncodingSupport();
		UnicodeEncodingSupport unicodeEnc = new UnicodeEncodingSupport();
		
		//read data
		//header
		m_header = new CompObjHeader();
		m_header.parse(arrData, iOffset);
		iOffset += m_header.getLength();
		
		//ANSI data section
		//user type
		if(Array.getLength(arrData) > iOffset + 4)
		{	RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
			nDataLength = readInt32(arrData, tempRef_iOffset);iOffset = tempRef_iOffset.getValue();}

		if (nDataLength > 0)
		{
			RefSupport<Integer> tempRef_iOffset2 = new RefSupport<Integer>(iOffset);
			data = readBytes(arrData, nDataLength, tempRef_iOffset2);iOffset = tempRef_iOffset2.getValue();
			m_ansiUserTypeData = new String(data, 0, Array.getLength(data), asciiEnc);
		}
		// Clip board format
		if(Array.getLength(arrData) > iOffset + 4)
		{	RefSupport<Integer> tempRef_iOffset3 = new RefSupport<Integer>(iOffset);
			uDataLength = readUInt32(arrData, tempRef_iOffset3);iOffset = tempRef_iOffset3.getValue();}

		if (uDataLength > 0)
		{
			if (uDataLength == 0xFFFFFFFFL || uDataLength == 0xFFFFFFFEL)
			{
				RefSupport<Integer> tempRef_iOffset4 = new RefSupport<Integer>(iOffset);
				data = readBytes(arrData, 4, tempRef_iOffset4);iOffset = tempRef_iOffset4.getValue();
				m_ansiClipboardFormatData = new String(data, 0, Array.getLength(data), asciiEnc);
			}
			else
			{
				if (uDataLength > DEF_MARKER_OR_LENGTH4)
					throw new Exception("OLE stream is not valid");
			}
		}
		
		// Program ID\identifier
		if (Array.getLength(arrData) > iOffset + 4)
		{	RefSupport<Integer> tempRef_iOffset5 = new RefSupport<Integer>(iOffset);
			nDataLength = readInt32(arrData, tempRef_iOffset5);iOffset = tempRef_iOffset5.getValue();}

		if(nDataLength > 0 && nDataLength <= DEF_MARKER_OR_LENGTH5)
		{
			RefSupport<Integer> tempRef_iOffset6 = new RefSupport<Integer>(iOffset);
			data = readBytes(arrData, nDataLength, tempRef_iOffset6);iOffset = tempRef_iOffset6.getValue();
		    m_reserved1Data = new String(data, 0, Array.getLength(data), asciiEnc);
			//ref is the end of Ansi Data secion
		}
		
		//Unicode data section
		if(Array.getLength(arrData) > iOffset + 4)
		{	RefSupport<Integer> tempRef_iOffset7 = new RefSupport<Integer>(iOffset);
			m_unicodeMarker = readUInt32(arrData, tempRef_iOffset7);iOffset = tempRef_iOffset7.getValue();}

		if(m_unicodeMarker == DEF_UNICODE_MARKER)
		{
			// Unicode user type
			if(Array.getLength(arrData) > iOffset + 4)
			{	RefSupport<Integer> tempRef_iOffset8 = new RefSupport<Integer>(iOffset);
				nDataLength = readInt32(arrData, tempRef_iOffset8);iOffset = tempRef_iOffset8.getValue();}

			if(nDataLength > 0)
			{
				RefSupport<Integer> tempRef_iOffset9 = new RefSupport<Integer>(iOffset);
				data = readBytes(arrData, nDataLength, tempRef_iOffset9);iOffset = tempRef_iOffset9.getValue();
				m_unicodeUserTypeData = unicodeEnc.getString(data, 0, Array.getLength(data));
			}
			//Unicode clipboard format
			if(Array.getLength(arrData) > iOffset + 4)
			{	RefSupport<Integer> tempRef_iOffset10 = new RefSupport<Integer>(iOffset);
				uDataLength = readUInt32(arrData, tempRef_iOffset10);iOffset = tempRef_iOffset10.getValue();}

			if(uDataLength > 0)
			{
				if(uDataLength == 0xFFFFFFFFL || uDataLength == 0xFFFFFFFEL)
				{
					RefSupport<Integer> tempRef_iOffset11 = new RefSupport<Integer>(iOffset);
					data = readBytes(arrData, 4, tempRef_iOffset11);iOffset = tempRef_iOffset11.getValue();
					m_unicodeClipboardFormatData = unicodeEnc.getString(data, 0, Array.getLength(data));
				}
				else
				{
					if(uDataLength > DEF_MARKER_OR_LENGTH4)
						throw new Exception("OLE stream is not valid");
				}
			}
			//Reserved stuff
		    if(Array.getLength(arrData) > iOffset + 4)
			{	RefSupport<Integer> tempRef_iOffset12 = new RefSupport<Integer>(iOffset);
				nDataLength = readInt32(arrData, tempRef_iOffset12);iOffset = tempRef_iOffset12.getValue();}

			if(nDataLength > 0 && nDataLength <= DEF_MARKER_OR_LENGTH5)
			{
				RefSupport<Integer> tempRef_iOffset13 = new RefSupport<Integer>(iOffset);
				data = readBytes(arrData, nDataLength, tempRef_iOffset13);iOffset = tempRef_iOffset13.getValue();
				m_reserved2Data = unicodeEnc.getString(data, 0, Array.getLength(data));
			}
		}
	}

	@Override
	int save(byte[] arrData, int iOffset) throws Exception
	{
		throw new NotImplementedException("Not implemented");
	}
	
	void saveTo(StreamSupport stream)throws Exception
	{
		//header
		m_header.saveTo(stream);
		
		//ANSI section
		writeLengthPrefixedString(stream, m_ansiUserTypeData);
		writeLengthPrefixedString(stream, m_ansiClipboardFormatData);
		writeLengthPrefixedString(stream, m_reserved1Data);
		
		//4 zero bytes each
		int zeroarr = 4;
		writeZeroByteArr(stream, zeroarr);
		writeZeroByteArr(stream, zeroarr);
		writeZeroByteArr(stream, zeroarr);
		writeZeroByteArr(stream, zeroarr);
	}
	
	private void writeZeroByteArr(StreamSupport stream, int byteLength)throws Exception
	{
		byte[] nField = new byte[byteLength];
		stream.write(nField, 0, byteLength);
	}
	
	private void writeLengthPrefixedString(StreamSupport stream, String data)throws Exception
	{
		byte[] nField = new byte[4];
		Charset enc = new UTF8EncodingSupport();
		int iOffset = 0;
		byte[] dataBytes = EncodingSupport.getBytes(enc, data);
		RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
		writeInt32(nField, tempRef_iOffset, Array.getLength(dataBytes));iOffset = tempRef_iOffset.getValue();
		stream.write(nField, 0, Array.getLength(nField));
		
		if(Array.getLength(dataBytes) > 0)
			stream.write(dataBytes, 0, Array.getLength(dataBytes));
	}
	
	//embedded types
	private class CompObjHeader extends DataStructure
	{
		//presets
		static final int DEF_STRUCT_LEN = 28;
		
		static final int DEF_RESERVED2_ARR_LEN = 20;
		
		// members
		int m_reserved1 = -131071;
		int m_version = 2563;

		byte[] m_reserved2;

		//properties
		@Override
		int getLength() throws Exception
		{
			return DEF_STRUCT_LEN;
		}
		
		CompObjHeader() throws Exception
		{
			m_reserved2 = new byte[DEF_RESERVED2_ARR_LEN];
		}
		
		//methods
		@Override
		void parse(byte[] arrData, int iOffset) throws Exception
		{
			// Reserved 1
			RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
			m_reserved1 = readInt32(arrData, tempRef_iOffset);iOffset = tempRef_iOffset.getValue();

			// Version
			RefSupport<Integer> tempRef_iOffset2 = new RefSupport<Integer>(iOffset);
			m_version = readInt32(arrData, tempRef_iOffset2);iOffset = tempRef_iOffset2.getValue();

			// Reserved 2
			if (Array.getLength(arrData) > iOffset)
			{
				RefSupport<Integer> tempRef_iOffset3 = new RefSupport<Integer>(iOffset);
				m_reserved2 = readBytes(arrData, DEF_RESERVED2_ARR_LEN, tempRef_iOffset3);iOffset = tempRef_iOffset3.getValue();
			}
		}
		
		@Override
		int save(byte[] arrData, int iOffset) throws Exception
		{
			RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
			writeInt32(arrData, tempRef_iOffset, -131071);iOffset = tempRef_iOffset.getValue();
			RefSupport<Integer> tempRef_iOffset2 = new RefSupport<Integer>(iOffset);
			writeInt32(arrData, tempRef_iOffset2, 2563);iOffset = tempRef_iOffset2.getValue();
			//fixed reserved byte values
			m_reserved2 = new byte[]{(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff,101,(byte)0xca,1,(byte)0xb8,(byte)0xfc,(byte)0xa1,(byte)0xd0,17,(byte)0x85,(byte)0xad,68,69,83,84,0,0};
			RefSupport<Integer> tempRef_iOffset3 = new RefSupport<Integer>(iOffset);
			writeBytes(arrData, tempRef_iOffset3, m_reserved2);iOffset = tempRef_iOffset3.getValue();
			return iOffset;
		}
		void saveTo(StreamSupport stream) throws Exception
		{
			int bytesInInt32 = 4;
			
			byte[] bytes = BitConverterSupport.getBytes(m_reserved1);
	        stream.write(bytes, 0, bytesInInt32);
	        
	        bytes = BitConverterSupport.getBytes(m_version);
	        stream.write(bytes, 0, bytesInInt32);
	        
	        if(m_reserved2 == null)
	        	stream.write(new byte[DEF_RESERVED2_ARR_LEN], 0, DEF_RESERVED2_ARR_LEN);
	        else
	        	stream.write(m_reserved2, 0, DEF_RESERVED2_ARR_LEN);
		}
	}
}
