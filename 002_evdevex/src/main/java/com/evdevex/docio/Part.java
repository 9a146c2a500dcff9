package com.evdevex.docio;

import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.linq.LoadOptions;
import com.evdevex.javahelper.system.xml.linq.XAttributeSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;

/**
 * Represents the base unit of ISO 29500-2 compliant published information.
 */
public class Part {
    /**
     * Represents the data stream assocaited with the part.
     */
    protected StreamSupport m_dataStream;
    /**
     * Represents the value of part's relative URI.
     */
    protected String m_name;
    /**
     * Gets the data stream assocaited with the part.
     *
     * @return An instance of Stream contains the data stream associated with the part.
     */
    public StreamSupport getDataStream() throws Exception {
        return m_dataStream;
    }
    String getName() throws Exception {
        return m_name;
    }
    String setName(String value) throws Exception {
        m_name = value;
        return value;
    }
    /**
     * Constructor of the class that initializes a new instance of the part
     * class of document structure-based hierarchy objects in ISO 29500-2
     * compliant WordprocessingML format.
     */
    public Part(StreamSupport dataStream) throws Exception {
        if (dataStream == null) {
            m_dataStream = new MemoryStreamSupport();
        } else {
            // The whole source is copied into a memory stream held by this part, read from
            // position 0 whatever the caller's position was. Later writes to the caller's stream
            // do not reach it. The length must fit in an int.
            byte[] streamBytes = new byte[(int) dataStream.getLength()];
            dataStream.setPosition(0);
            dataStream.read(streamBytes, 0, (int) dataStream.getLength());
            m_dataStream = new MemoryStreamSupport(streamBytes);
        }
    }
    /**
     * Clones a new instance of Part.
     *
     * @return An instance of cloned Part object.
     */
    protected Part clone() {
        try {
            // Goes through the constructor, so the new part gets its own copy of the bytes. Any
            // failure returns null instead of throwing.
            Part newPart = new Part(m_dataStream);
            newPart.setName(m_name);
            return newPart;
        } catch (Exception e) {
            return null;
        }
    }
    void setDataStream(StreamSupport stream) throws Exception {
        // The part owns its stream. The current one is closed before the new one is taken over, so
        // passing the same object would leave a closed stream.
        m_dataStream.close();
        m_dataStream = stream;
    }
    void close() throws Exception {
        if (m_dataStream != null) {
            m_dataStream.close();
            // Nulling the field makes a second close do nothing. getDataStream returns null after
            // this.
            m_dataStream = null;
        }
    }

    /**
     * Returns the last attribute of the root element whose name contains the given text.
     */
    XAttributeSupport getXMLAttribute(String attributeName) throws Exception {
        XAttributeSupport xmlAttribute = null;
        // Reads the stream returned by cloneStream, rewound to 0. Returns null when there is no
        // root or no attribute name matches.
        StreamSupport propsStream = UtilityMethods.cloneStream(this.getDataStream());
        propsStream.setPosition(0);
        XDocumentSupport doc = new XDocumentSupport();
        try (XmlReaderSupport textReader = XmlReaderSupport.create(propsStream);) {
            doc = XDocumentSupport.load(textReader, LoadOptions.None);
        }
        XElementSupport root = doc.getRoot();
        if (root != null) {
            for (XAttributeSupport attribute : root.attributes())
                if (String.valueOf(attribute.getName()).contains(attributeName)) {
                    xmlAttribute = attribute;
                }
        }
        return xmlAttribute;
    }

}
