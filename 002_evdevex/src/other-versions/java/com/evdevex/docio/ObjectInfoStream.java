/*
 * Keeps the object info stream as a byte array and writes a six-byte record chosen by object type
 * and link type. Both constructors fill m_dataBytes: the stream constructor with the raw parsed
 * bytes, the no-argument one with six zeros. saveTo replaces that array for each matched case and
 * then writes it. Because some cases leave the array untouched, the bytes written can depend on
 * which constructor ran.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * The object info stream, kept as raw bytes; saveTo writes a six-byte record.
 */
class ObjectInfoStream
{
	/**
	 * Always 6, even when parse stored an array of a different length, so it may not match what
	 * saveTo writes.
	 */
	int getLength() throws Exception
	{
		return DEF_STRUCT_SIZE;
	}

	/**
	 * Sets both the default array size and the value getLength reports.
	 */
	private static final int DEF_STRUCT_SIZE = 6;

	/**
	 * Holds the bytes saveTo writes. It is replaced on each matched saveTo call, so a later call
	 * starts from the last bytes chosen.
	 */
	private byte[] m_dataBytes;

	/**
	 * The stream must be a MemoryStreamSupport.
	 */
	ObjectInfoStream(StreamSupport stream) throws Exception
	{
        parse(((MemoryStreamSupport) ObjectSupport.<MemoryStreamSupport> instanceOf(stream, MemoryStreamSupport.class)).toArray(), 0);
	}

    ObjectInfoStream() throws Exception
    {
        // Six zero bytes, so a type with no case, or a linked equation, writes 000000000000 if
        // parse never ran.
        m_dataBytes = new byte[DEF_STRUCT_SIZE];
    }
	/**
	 * Stores the array itself, ignoring iOffset.
	 */
	void parse(byte[] arrData, int iOffset) throws Exception
	{
		m_dataBytes = arrData;
	}

	int save(byte[] arrData, int iOffset) throws Exception
	{
		throw new NotImplementedException("Not implemented");
	}

    /**
     * Replaces m_dataBytes with six bytes chosen by object type and link type. The labels must
     * match the strings oleType.toString() returns exactly. Types with no case keep whatever
     * m_dataBytes already held.
     */
    void saveTo(StreamSupport stream, OleLinkType linkType, OleObjectType oleType) throws Exception
    {
        // A String switch compares with equals, so any label that differs in case or spelling
        // matches nothing and skips to the write with the old bytes.
        switch (oleType.toString())
        {
            case "AdobeAcrobatDocument":
            case "WordMacroDocument":
            case "Excel_97_2003_Worksheet":
            case "ExcelBinaryWorksheet":
            case "ExcelWorksheet":
            case "ExcelMacroWorksheet":
            case "PowerPoint_97_2003_Presentation":
            case "PowerPointPresentation":
            case "PowerPointMacroPresentation":
            case "PowerPointMacroSlide":
            case "PowerPointSlide":
            case "VisioDrawing":
            case "OpenDocumentPresentation":
            case "OpenDocumentSpreadsheet":
            case "OpenOfficeSpreadsheet":
            case "OpenOfficeText":
            case "OpenOfficeSpreadsheet1_1":
            case "OpenOfficeText_1_1":
                // Only a link type equal to Embed takes the first branch; every other value gets
                // the second. For example, an embedded ExcelWorksheet writes 40 00 03 00 04 00,
                // and a linked one writes 10 00 03 00 0D 00.
                if (linkType.getEnumValue() == OleLinkType.Embed.getEnumValue())
                    m_dataBytes = new byte[] { (byte) 0x40, 0x00, 0x03, 0x00, 0x04, 0x00 };
                else
                    m_dataBytes = new byte[] { (byte) 0x10, 0x00, 0x03, 0x00, 0x0D, 0x00 };

            break;
            case "BitmapImage":
            case "VideoClip":
            case "MIDISequence":
                if (linkType.getEnumValue() == OleLinkType.Embed.getEnumValue())
                    m_dataBytes = new byte[] { 0x00, 0x00, 0x03, 0x00, 0x04, 0x00 };
                else
                    m_dataBytes = new byte[] { (byte) 0x10, 0x00, 0x03, 0x00, 0x04, 0x00 };

                break;
            // This type differs from WordDocument only in its second byte (02 instead of 00) and,
            // when embedded, shares the final 01 00.
            case "Word_97_2003_Document":
                if (linkType.getEnumValue() == OleLinkType.Embed.getEnumValue())
                    m_dataBytes = new byte[] { 0x00, 0x02, 0x03, 0x00, 0x01, 0x00 };
                else
                    m_dataBytes = new byte[] { (byte) 0x10, 0x02, 0x03, 0x00, 0x0D, 0x00 };

                break;
            case "ExcelChart":
            case "GraphChart":
                if (linkType.getEnumValue() == OleLinkType.Embed.getEnumValue())
                    m_dataBytes = new byte[] { 0x00, 0x02, 0x03, 0x00, 0x0D, 0x00 };
                else
                    m_dataBytes = new byte[] { (byte) 0x10, 0x00, 0x03, 0x00, 0x0D, 0x00 };

                break;
            case "PowerPoint_97_2003_Slide":
            case "WordDocument":
                if (linkType.getEnumValue() == OleLinkType.Embed.getEnumValue())
                    m_dataBytes = new byte[] { 0x00, 0x00, 0x03, 0x00, 0x01, 0x00 };
                else
                    m_dataBytes = new byte[] { (byte) 0x10, 0x00, 0x03, 0x00, 0x0D, 0x00 };

                break;
            // These two labels have no body of their own, so they fall into the Package case
            // below.
            case "WaveSound":
            case "MediaClip":
            // These types get the same bytes whether embedded or linked.
            case "Package":
                m_dataBytes = new byte[] { (byte) 0x40, 0x00, 0x03, 0x00, 0x04, 0x00 };
                break;
            // For a linked equation, m_dataBytes is left as it was.
            case "Equation":
                if (linkType.getEnumValue() == OleLinkType.Embed.getEnumValue())
                    m_dataBytes = new byte[] { 0x00, 0x00, 0x03, 0x00, 0x04, 0x00 };

                break;
            case "WordPadDocument":
            // Undefined shares WordPadDocument's bytes: 00 00 03 00 04 00 when embedded, 10 02 03
            // 00 0D 00 otherwise.
            case "Undefined":
                if (linkType.getEnumValue() == OleLinkType.Embed.getEnumValue())
                    m_dataBytes = new byte[] { 0x00, 0x00, 0x03, 0x00, 0x04, 0x00 };
                else
                    m_dataBytes = new byte[] { (byte) 0x10, 0x02, 0x03, 0x00, 0x0D, 0x00 };

                break;
        }

        // Writes the whole current array, whatever its length.
        stream.write(m_dataBytes, 0, Array.getLength(m_dataBytes));
    }
}
