/*
 * Static helpers used across the package: copying one stream into another, cloning a stream into
 * memory while keeping its position, and wrapping a stream or text writer in an XML reader or
 * writer with chosen settings. cloneStream builds on copyStreamTo, and the one-argument
 * createReader delegates to the two-argument form. A numeric-to-date entry point adjusts small
 * numbers before handing them to a private conversion.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.io.TextWriterSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSettingsSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.nio.charset.Charset;
import java.time.LocalDateTime;

/** 
	 Utility methods class
	 
*/
class UtilityMethods
{
	public static LocalDateTime convertNumberToDateTime(double dNumber) throws Exception
	{
		// Numbers below 61 are shifted up by one before conversion, so 60.0 becomes 61.0 while
		// 61.0 is left as is, and both inputs reach the conversion as 61.0.
		if(dNumber < 61.0)
			dNumber += 1.0;
		return dateTimeFromOADate(dNumber);
	}
	
	private static LocalDateTime dateTimeFromOADate(double dNumber)  throws Exception
	{
		throw new NotImplementedException();
	}
	
	public static void copyStreamTo(StreamSupport source, StreamSupport destination) throws Exception
	{
		if(source == null)
			throw new NullPointerException("source");
		if(destination == null)
			throw new NullPointerException("destination");

		int BufferSize = 32768;
		byte arrBuffer[] = new byte[BufferSize];
		int iReadCount;

		// Copies in chunks of up to 32768 bytes from the source's current position; the loop stops
		// at the first read that returns zero or less, and each write uses only the count actually
		// read.
		while ((iReadCount = source.read(arrBuffer, 0, BufferSize)) > 0)
			destination.write(arrBuffer, 0, iReadCount);
	}
	
	public static StreamSupport cloneStream(StreamSupport source)  throws Exception
	{
		StreamSupport result = new MemoryStreamSupport((int)source.getLength());
	
		// The whole source is copied from offset zero wherever it was positioned, so the start
		// position is saved first and put back afterwards.
		long lStartPosition = source.getPosition();
		source.setPosition(0);
		copyStreamTo(source, result);
		// Both streams end up at the source's original position.
		result.setPosition(source.setPosition(lStartPosition));

		return result;
	}
	
	public static XmlReaderSupport createReader(StreamSupport data, boolean skipToElement)  throws Exception
	{
		// The stream is rewound so the reader parses from the first byte; with skipToElement true
		// the reader is then advanced over non-element nodes until it rests on the first element.
		data.setPosition(0);
		XmlReaderSupport result = XmlReaderSupport.create(data);
	        if(skipToElement)
	        {
	            while(
	                result.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
	            {
	                result.read();
	            }
	        }
		return result;
	}
	
	public static XmlReaderSupport createReader(StreamSupport data)  throws Exception
	{
		return createReader(data, true);
	}
	
	public static XmlWriterSupport createWriter(StreamSupport data, Charset encoding)  throws Exception
	{
		XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
		settings.setEncoding(encoding);
		return XmlWriterSupport.create(data, settings);
	}
	
	public static XmlWriterSupport createWriter(TextWriterSupport data)  throws Exception
	{
		XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();

		return XmlWriterSupport.create(data, settings);
	}
	
	public static XmlWriterSupport createWriter(TextWriterSupport data, boolean bIndent)  throws Exception
	{
		XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
		settings.setIndent(bIndent);
		
		return XmlWriterSupport.create(data, settings);
	}
}
