/*
 * Keeps the six-byte information record for an OLE object and writes it to a stream. It is built
 * either empty (six zero bytes) or from a memory stream whose whole content becomes the record.
 * When saving, a fixed six-byte pattern is chosen from the object type's name and whether it is
 * embedded or linked, then written out. The record is only ever saved through saveTo; the array
 * form is not supported.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class ObjectInfoStream extends DataStructure
{
    private static final int DEF_STRUCT_SIZE = 6;

    private byte[] m_dataBytes;
    
    /**
     * Reports the fixed size of six even when parse has stored an array of a different length.
     */
    @Override
    int getLength() throws Exception
    {
        return DEF_STRUCT_SIZE;
    }

    ObjectInfoStream(StreamSupport stream) throws Exception
    {
    	MemoryStreamSupport memstream = ObjectSupport.instanceOf(stream, MemoryStreamSupport.class);
        parse(memstream.toArray(), 0);
    }

    ObjectInfoStream() throws Exception
    {
        m_dataBytes = new byte[DEF_STRUCT_SIZE];
    }
    
    /**
     * The offset is ignored and the caller's array is kept by reference, not copied.
     */
    void parse(byte[] arrData, int iOffset) throws Exception
    {
        m_dataBytes = arrData;
    }
    
    int save(byte[] arrData,  int offset) throws Exception
    {
    	throw new NotImplementedException("Not implemented");
    }
    

    void saveTo(StreamSupport stream, OleLinkType linkType, OleObjectType oleType) throws Exception
    {
    	// Cases are matched against the type's toString text; a name with no matching case leaves
    	// the current bytes unchanged, so a parsed or default record is written as it is.
    	switch (oleType.toString())
    	{
    		case "BitmapImage":
    		case "VideoClip":
    		case "MIDISequence":
    		{
    			m_dataBytes = (linkType == OleLinkType.Embed) ? new byte[] { 0, 0, 3, 0, 4, 0 } : new byte[] { 16, 0, 3, 0, 4, 0 };
    			break;
    		}
    		case "PowerPoint_97_2003_Presentation":
    		case "PowerPointPresentation":
    		case "PowerPointMacroPresentation":
    		case "PowerPointMacroSlide":
    		case "PowerPointSlide":
    		{
    			m_dataBytes = (linkType == OleLinkType.Embed) ? new byte[] { 64, 0, 3, 0, 4, 0 } : new byte[] { 16, 0, 3, 0, 13, 0 };
    			break;
    		}
    		case "PowerPoint_97_2003_Slide":
    		case "WordDocument":
    		{
    			m_dataBytes = (linkType == OleLinkType.Embed) ? new byte[] { 0, 0, 3, 0, 1, 0 } : new byte[] { 16, 0, 3, 0, 13, 0 };
    			break;
    		}
    		case "Excel_97_2003_Worksheet":
    		case "ExcelBinaryWorksheet":
    		case "ExcelWorksheet":
    		case "ExcelMacroWorksheet":
    		case "VisioDrawing":
    		case "OpenDocumentPresentation":
    		case "OpenDocumentSpreadsheet":
    		case "OpenOfficeSpreadsheet":
    		case "OpenOfficeText":
    		case "OpenOfficeSpreadsheet1_1":
    		case "OpenOfficeText_1_1":
    		case "AdobeAcrobatDocument":
    		case "WordMacroDocument":
    		{
    			m_dataBytes = (linkType == OleLinkType.Embed) ? new byte[] { 64, 0, 3, 0, 4, 0 } : new byte[] { 16, 0, 3, 0, 13, 0 };
    			break;
    		}
    		// For a linked equation the existing bytes are kept rather than replaced.
    		case "Equation":
    		{
    			m_dataBytes = (linkType == OleLinkType.Embed) ? new byte[] { 0, 0, 3, 0, 4, 0 } : m_dataBytes;
    			break;
    		}
    		case "GraphChart":
    		case "ExcelChart":
    		{
    			m_dataBytes = (linkType == OleLinkType.Embed) ? new byte[] { 0, 2, 3, 0, 13, 0 } : new byte[] { 16, 0, 3, 0, 13, 0 };
    			break;
    		}
    		// These types get the same pattern whether embedded or linked.
    		case "MediaClip":
    		case "Package":
    		case "WaveSound":
    		{
    			m_dataBytes = new byte[] { 64, 0, 3, 0, 4, 0 };
    			break;
    		}
    		case "Undefined":
    		case "WordPadDocument":
    		{
    			m_dataBytes = (linkType == OleLinkType.Embed) ? new byte[] { 0, 0, 3, 0, 4, 0 } : new byte[] { 16, 2, 3, 0, 13, 0 };
    			break;
    		}
        	case "Word_97_2003_Document":
        	{
        		m_dataBytes = (linkType == OleLinkType.Embed) ? new byte[] { 0, 2, 3, 0, 1, 0 } : new byte[] { 16, 2, 3, 0, 13, 0 };
        		break;
        	}

    	}

        // Writes the whole array, so after parse the output length follows the parsed data rather
        // than the fixed size of six.
        stream.write(m_dataBytes, 0, Array.getLength(m_dataBytes));
    }

}
