package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.text.UTF8EncodingSupport;

import java.lang.reflect.Array;

/** 
 Represents an OLE object inside the Word document.
 
*/
class OLEObject
{
    //Constants
    private static final String DEF_OLE_STREAM_NAME = "\u0001Ole";
    private static final String DEF_CONTENT_STREAM_NAME = "CONTENTS";
    private static final String DEF_WP_STREAM_NAME = "Contents";
    private static final String DEF_INFO_STREAM_NAME = "\u0003ObjInfo";
    final static String DEF_COMP_STREAM_NAME = "\u0001CompObj";
    private static final String DEF_LINK_INFO_STREAM_NAME = "\u0003LinkInfo";
    private static final String DEF_NATIVE_STREAM_NAME = "\u0001Ole10Native";
    private static final String DEF_PRINT_STREAM_NAME = "\u0003EPRINT";
    private static final String DEF_OLE_PRES000_NAME = "\u0002OlePres000";
    private static final String DEF_END_INFO_MARKER = "???";
    private static final String DEF_EQUATION_STREAM_NAME = "Equation Native";
    private static final String DEF_WORKBOOK_STREAM_NAME = "Workbook";
    private static final String DEF_PACKAGE_STREAM_NAME = "Package";
    private static final String DEF_PPT_STREAM_NAME = "PowerPoint Document";
    private static final String DEF_WORD_STREAM_NAME = "WordDocument";
    private static final String DEF_VISIO_STREAM_NAME = "VisioDocument";
    private static final String DEF_ODP_STREAM_NAME = "EmbeddedOdf";
    private static final String DEF_OOPACKAGE_STREAM_NAME = "package_stream";
    private static final String DEF_SUMMARY_STREAM_NAME = "\u0005SummaryInformation";
    private static final String DEF_DOC_SUMMARY_STREAM_NAME = "\u0005DocumentSummaryInformation";
	
    private static final String DEF_OBJECT_POOL_NAME = "ObjectPool";
	
	//Properties
    java.util.UUID getGuid() throws Exception {
        return m_guid;
    }
    java.util.UUID setGuid(java.util.UUID value) throws Exception {
        m_guid = value;
		return m_guid;
    }
    private java.util.UUID m_guid;
    
    /** 
     Gets Internal Storage of the Ole Object.
     
     This is collection of internal object streams.
    */
    Storage getStorage() throws Exception {
        return m_storage;
    }
    
    /** 
     Gets Type of the Ole Object.
     
     Returns type of the Ole object.
    */
    OleObjectType getOleType() throws Exception {

        if (getStorage().getStreams().containsKey(DEF_COMP_STREAM_NAME))
        {
            com.evdevex.docio.CompObjectStream compObject = new com.evdevex.docio.CompObjectStream(
            getStorage().getStreams().get(DEF_COMP_STREAM_NAME));
            m_oleType = OleTypeConvertor.toOleType(compObject.getObjectType());
        }
        else
            m_oleType = OleObjectType.Undefined;
        return m_oleType;
    }
    private OleObjectType m_oleType = OleObjectType.valueOf(0);
    
    
    /** 
     Gets a value that indicates Ole Object is cloned or not.
     
     false if not cloned; otherwise, true.
    */
    boolean getCloned() throws Exception {
        return (Byte.toUnsignedInt(m_bFlags) & 0x01) != 0;
    }
    
    boolean setCloned(boolean value) throws Exception {
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 0x01 : 0x00));
		return value;
    }
    private byte m_bFlags;
    
    /** 
     Internal Storage of the Ole Object.
     This is collection of internal object streams.
    */
    private Storage m_storage;
    
    //Constructors
    
    
    /** 
     Initializes a new instance of the OLEObject class.
    */
    OLEObject() throws Exception {
        m_guid = new java.util.UUID(0, 0);
        try
        {
            m_storage = new Storage("Ole");
        }
        catch(Exception ex)
        {

        }
    }
    
    
    //Public methods
    
    /** 
     Parse object pool storage.
     
     <param name="objectPoolStream">Object pool stream</param>
     
     <param name="oleStorageName">object pool storage name.</param>
     
     <param name="oleObjectCollection">containing cloned object storage.</param>
    */
    void parseObjectPool(com.evdevex.javahelper.system.io.StreamSupport objectPoolStream, String oleStorageName, com.evdevex.javahelper.system.collections.generic.DictionarySupport
    <String, Storage> oleObjectCollection) throws Exception {
        getStorage().getStreams().clear();
        getStorage().setStorageName( oleStorageName);
        try(CompoundFile ole = new CompoundFile(objectPoolStream)){
            for (Object entryObj: ole.getDirectory().getEntries()) {
                DirectoryEntry entry = (DirectoryEntry)entryObj;
                if( com.evdevex.javahelper.system.ObjectSupport.equals(com.evdevex.javahelper.system.StringSupport.concat(new Object[]{"_", oleStorageName}),entry.getName()))
                {
                    setGuid(entry.getStorageGuid());
                    break;
                }
            }

            if (com.evdevex.javahelper.system.ArraySupport.indexOf(ole.getRootStorage().getStorages(),
                    DEF_OBJECT_POOL_NAME) != -1 &&
                    com.evdevex.javahelper.system.ArraySupport.indexOf(ole.getRootStorage()
                            .openStorage(DEF_OBJECT_POOL_NAME).getStorages(),
                            com.evdevex.javahelper.system.StringSupport.concat(new Object[]{"_", oleStorageName})) != -1)
            {
                ICompoundStorage storage = ole.getRootStorage().openStorage(DEF_OBJECT_POOL_NAME);
                storage = storage.openStorage(com.evdevex.javahelper.system.StringSupport.concat(new Object[]{"_", oleStorageName}));
                getStorage().parseStreams(storage);
                getStorage().parseStorages(storage);

                String storageName = addOleObjectToCollection(oleObjectCollection,oleStorageName);
                if(!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(storageName))
                    getStorage().setStorageName( storageName);
            }
        }
        objectPoolStream.setPosition(0);
    }
    
    /** 
     Save streams.
     <param name="stream">Input OLE Stream</param>
     <param name="oleObject">Instance of WOleObject</param>
    */
    void save(com.evdevex.javahelper.system.io.StreamSupport stream, WOleObject oleObject) throws Exception {
        writeOleStream(oleObject.getLinkType(), oleObject.getOleObjectType(), "");
        writeObjInfoStream(oleObject.getLinkType(), oleObject.getOleObjectType());
        writeCompObjStream(oleObject.getOleObjectType());
        if (oleObject.getOleObjectType().getEnumValue() == OleObjectType.Undefined.getEnumValue())
        {
            getStorage().getStreams().add(DEF_PACKAGE_STREAM_NAME, stream);
        }
        else
        {
            writeNativeData(
            com.evdevex.javahelper.system.ObjectSupport.instanceOf(stream, com.evdevex.javahelper.system.io.MemoryStreamSupport.class).
            toArray(), "", oleObject.getOleObjectType());
        }
    }
    
    /** 
     Save streams.
     <param name="nativeData">Native Data OLE Object</param>
     <param name="dataPath">Embedded object full name or link path.</param>
     <param name="oleObject">Instance of WOleObject</param>
    */
    void save( byte[] nativeData,  String dataPath,  WOleObject oleObject) throws Exception {
		
        writeOleStream(oleObject.getLinkType(), oleObject.getOleObjectType(), dataPath);
        writeObjInfoStream(oleObject.getLinkType(), oleObject.getOleObjectType());
        if (oleObject.getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue())
        {
            writeCompObjStream(oleObject.getOleObjectType());
            writeNativeData(nativeData, dataPath, oleObject.getOleObjectType());
        }
        else
        {
            writeLinkInfoStream(oleObject.getOleObjectType(), dataPath);
        }
    }
    
    /** 
     Returns the storage name of oleobject.
     <param name="oleObjectCollection">containing cloned object storage.</param>
     <param name="oleStorageName">object pool storage name.</param>	 
    */
    String addOleObjectToCollection(com.evdevex.javahelper.system.collections.generic.DictionarySupport<String, Storage> oleObjectCollection, String oleStorageName) throws Exception {
        //If cloned, compare existing storage
        if (oleObjectCollection != null && oleObjectCollection.getCount() == 0)
        {
            oleObjectCollection.add( oleStorageName, getStorage());
            oleObjectCollection.get(oleStorageName).setGuid(getGuid());
            oleObjectCollection.get(oleStorageName).setOccurrenceCount(oleObjectCollection.get(oleStorageName).getOccurrenceCount() + 1);
        }
        else
        {				
            if (getCloned())
            {
                String storageName = getStorage().compareStorage(oleObjectCollection);
                if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(storageName))
                    oleStorageName= storageName;
            }

            if (!oleObjectCollection.containsKey(oleStorageName))//equivalent storage not found.
            {
                oleObjectCollection.add( oleStorageName, getStorage());
                oleObjectCollection.get(oleStorageName).setOccurrenceCount( oleObjectCollection.get(oleStorageName).getOccurrenceCount() + 1);
                oleObjectCollection.get(oleStorageName).setGuid(getGuid());
            }
            else
            {
                oleObjectCollection.get(oleStorageName).setOccurrenceCount( oleObjectCollection.get(oleStorageName).getOccurrenceCount() + 1);
                setStorage( oleObjectCollection.get(oleStorageName));
            }

        }
        return oleStorageName;
    }
    
    //Non-Public Methods

    /** 
     Writes native Data to the stream
    */
    private void writeNativeData(byte[] nativeData,  String dataPath,  OleObjectType objType) throws Exception {
        switch (objType.toString())
        {
            case "WordDocument":
            case "ExcelBinaryWorksheet":
            case "ExcelMacroWorksheet":
            case "ExcelWorksheet":
            case "PowerPointMacroPresentation":
            case "PowerPointMacroSlide":
            case "PowerPointPresentation":
            case "PowerPointSlide":
            case "WordMacroDocument":
                writeNativeData(nativeData, DEF_PACKAGE_STREAM_NAME);
                break;

            case "WordPadDocument":
                writeNativeData(nativeData, DEF_WP_STREAM_NAME);
                break;

            case "AdobeAcrobatDocument":
                writeNativeData(nativeData, DEF_CONTENT_STREAM_NAME);
                break;

            case "ExcelChart":
            case "Excel_97_2003_Worksheet":
            case "PowerPoint_97_2003_Presentation":
            case "PowerPoint_97_2003_Slide":
            case "Word_97_2003_Document":
            case "VisioDrawing":
            case "OpenOfficeSpreadsheet":
            case "OpenOfficeText":
            case "OpenOfficeSpreadsheet1_1":
            case "OpenOfficeText_1_1":
                {
                    com.evdevex.javahelper.system.io.MemoryStreamSupport stream = new com.evdevex.javahelper.system.io.MemoryStreamSupport(nativeData);
                    writeNativeStreams(stream);
                    break;
                }

            case "Equation":
                writeNativeData(nativeData, DEF_EQUATION_STREAM_NAME);
                break;

            case "GraphChart":
                writeNativeData(nativeData, DEF_WORKBOOK_STREAM_NAME);
                break;

            case "OpenDocumentPresentation":
            case "OpenDocumentSpreadsheet":
                writeNativeData(nativeData, DEF_ODP_STREAM_NAME);
                break;

            case "BitmapImage":
                writePBrush(nativeData);
                break;

            case "Package":
                writePackage(nativeData, dataPath);
                break;
        }
    }
    
    /** 
     Writes byte array in stream.
    */
    private void writeNativeData(byte[] nativeData,  String streamName) throws Exception {
        com.evdevex.javahelper.system.io.MemoryStreamSupport stream = new com.evdevex.javahelper.system.io.MemoryStreamSupport(nativeData);
		stream.setPosition(0);
        getStorage().getStreams().add(streamName, stream);
    }
    
    /** 
     Write PB array in stream
    */
    private void writePBrush(byte[] nativeData) throws Exception {
        int offset = 0;
        byte[] buffer = new byte[Array.getLength(nativeData) + 4];

        RefSupport<Integer> offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeInt32(buffer, offsetRef, Array.getLength(nativeData));
        offset = offsetRef.getValue();
		
        offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeBytes(buffer, offsetRef, nativeData);
        offset = offsetRef.getValue();
        com.evdevex.javahelper.system.io.MemoryStreamSupport stream = new com.evdevex.javahelper.system.io.MemoryStreamSupport(buffer);
		stream.setPosition(0);
        getStorage().getStreams().add(DEF_NATIVE_STREAM_NAME, stream);
    }
    
    /** 
     Writes the stream to the respective streams.
    */
    private void writeNativeStreams(com.evdevex.javahelper.system.io.StreamSupport stream) throws Exception {
        CompoundFile nativeStream = new CompoundFile(stream);
        String[] streamNames = nativeStream.getRootStorage().getStreams();
        for (int i = 0, streamCount = Array.getLength(streamNames); i < streamCount; ++i)
        {
            CompoundStream dataStream = nativeStream.getRootStorage().openStream(streamNames[i]);
            byte[] bytes = new byte[(int)dataStream.getLength()];
            dataStream.read(bytes, 0, Array.getLength(bytes));
            dataStream.close();
            getStorage().getStreams().add(streamNames[i], new com.evdevex.javahelper.system.io.MemoryStreamSupport(
                    bytes));
        }
        nativeStream.close();
    }
    
    /** 
     Write CompObj stream.
    */
    private void writeCompObjStream(OleObjectType objType) throws Exception {
        switch (objType.toString())
        {
            case "WordDocument":
            case "Excel_97_2003_Worksheet":
            case "Equation":
            case "Word_97_2003_Document":
            case "WordMacroDocument":
            case "ExcelBinaryWorksheet":
            case "ExcelMacroWorksheet":
            case "PowerPointMacroPresentation":
            case "PowerPointMacroSlide":
            case "PowerPoint_97_2003_Presentation":
            case "PowerPoint_97_2003_Slide":
            case "PowerPointPresentation":
            case "PowerPointSlide":
            case "ExcelWorksheet":
            case "VisioDrawing":
            case "OpenDocumentPresentation":
            case "OpenDocumentSpreadsheet":
            case "OpenOfficeSpreadsheet":
            case "OpenOfficeText":
            case "OpenOfficeSpreadsheet1_1":
            case "OpenOfficeText_1_1":
            case "ExcelChart":
            case "GraphChart":
            case "AdobeAcrobatDocument":
            case "BitmapImage":
            case "Package":
				if (!getStorage().getStreams().containsKey(DEF_COMP_STREAM_NAME))
                {
                    com.evdevex.javahelper.system.io.MemoryStreamSupport stream = new com.evdevex.javahelper.system.io.MemoryStreamSupport();
                    CompObjectStream compObjectStream = new CompObjectStream(objType);
                    compObjectStream.saveTo(stream);
                    stream.flush();
					stream.setPosition(0);
                    getStorage().getStreams().add(DEF_COMP_STREAM_NAME, stream);
                }
                break;
        }

    }
    
    /** 
     Write Link Info stream
    */
    private void writeLinkInfoStream(OleObjectType objType,  String dataPath) throws Exception {
        com.evdevex.javahelper.system.io.MemoryStreamSupport stream = new com.evdevex.javahelper.system.io.MemoryStreamSupport();
        LinkInfoStream linkInfoStream = new LinkInfoStream(dataPath);
        linkInfoStream.saveTo(stream);
        stream.flush();
		stream.setPosition(0);
        getStorage().getStreams().add(DEF_LINK_INFO_STREAM_NAME, stream);
    }
    
    /** 
     Write Ole stream
    */
    private void writeOleStream(OleLinkType linkType, OleObjectType objType,  String dataPath) throws Exception {
        switch (objType.toString())
        {
            case "AdobeAcrobatDocument":
            case "Excel_97_2003_Worksheet":
            case "Equation":
            case "ExcelBinaryWorksheet":
            case "ExcelMacroWorksheet":
            case "PowerPointMacroPresentation":
            case "PowerPointMacroSlide":
            case "PowerPoint_97_2003_Presentation":
            case "PowerPoint_97_2003_Slide":
            case "PowerPointSlide":
            case "ExcelWorksheet":
            case "ExcelChart":
            case "GraphChart":
            case "VisioDrawing":
            case "OpenDocumentPresentation":
            case "OpenDocumentSpreadsheet":
            case "OpenOfficeText_1_1":
            case "OpenOfficeText":
            case "OpenOfficeSpreadsheet1_1":
            case "WordPadDocument":
            case "BitmapImage":
            case "Package":
            {
                com.evdevex.javahelper.system.io.MemoryStreamSupport stream = new com.evdevex.javahelper.system.io.MemoryStreamSupport();
                OLEStream oleStream = new OLEStream(linkType, dataPath);
                oleStream.saveTo(stream);
                stream.flush();
				stream.setPosition(0);
                getStorage().getStreams().add(DEF_OLE_STREAM_NAME, stream);
                break;
            }
        }
    }
    
    /** 
     Write ObjInfo stream
    */
    private void writeObjInfoStream(OleLinkType linkType, OleObjectType objType) throws Exception {
        com.evdevex.javahelper.system.io.MemoryStreamSupport stream = new com.evdevex.javahelper.system.io.MemoryStreamSupport();
        ObjectInfoStream objectInfoStream = new ObjectInfoStream();
        objectInfoStream.saveTo(stream, linkType, objType);
        stream.flush();
		stream.setPosition(0);
        getStorage().getStreams().add(DEF_INFO_STREAM_NAME, stream);
    }
    
    /** 
     Write Package Stream.
    */
    private void writePackage(byte[] nativeData,  String dataPath) throws Exception {
        int dataLen = 0;
        java.nio.charset.Charset asciiEnc = new UTF8EncodingSupport();

        int startIndex = dataPath.lastIndexOf('/') + 1;
        int nameLen = dataPath.length() - startIndex;
        String fileName = com.evdevex.javahelper.system.StringSupport.subString(dataPath, startIndex, nameLen);

        //length of bytes info
        byte[] nameBytes = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(asciiEnc, fileName);
        //length of bytes info
        byte[] pathBytes = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(asciiEnc, dataPath);
        //Byte Marker info
        byte[] marker1 = new byte[] { 0x02, 0x00 };
        //Byte Marker info
        byte[] marker2 = new byte[] { 0x00, 0x00, 0x03, 0x00 };

        //Length of Data Length
        dataLen += 4;
        //Package Data Length
        dataLen += Array.getLength(marker1);
        //Size of FileName, Source Size Tag, Null Byte
        dataLen += Array.getLength(nameBytes) + 1;
        //Size of FileName, Destination Size Tag, Null Byte
        dataLen += Array.getLength(pathBytes) + 1;
        //Marker
        dataLen += Array.getLength(marker2);
        //Size of Path Byte Length Info
        dataLen += 4;
        //Path Info Length
        dataLen += Array.getLength(pathBytes) + 1;
        //Size of Native Byte
        dataLen += 4;
        //Data Bytes
        dataLen += Array.getLength(nativeData);
        dataLen += 2;

        int offset = 0;
        byte[] data = new byte[dataLen];

        RefSupport<Integer> offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeInt32(data, offsetRef, dataLen - 4);
        offset = offsetRef.getValue();
        offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeBytes(data, offsetRef, marker1);
        offset = offsetRef.getValue();
        offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeBytes(data, offsetRef, nameBytes);
        offset = offsetRef.getValue();
        offset += 1;
        offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeBytes(data, offsetRef, pathBytes);
        offset = offsetRef.getValue();
        offset += 1;
        offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeBytes(data, offsetRef, marker2);
        offset = offsetRef.getValue();
        offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeInt32(data, offsetRef, Array.getLength(pathBytes) + 1);
        offset = offsetRef.getValue();
        offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeBytes(data, offsetRef, pathBytes);
        offset = offsetRef.getValue();
        offset += 1;
        offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeInt32(data, offsetRef, Array.getLength(nativeData));
        offset = offsetRef.getValue();
        offsetRef = new RefSupport<Integer>(offset);
        ByteConverter.writeBytes(data, offsetRef, nativeData);
        offset = offsetRef.getValue();

        getStorage().getStreams().add(DEF_NATIVE_STREAM_NAME, new com.evdevex.javahelper.system.io.MemoryStreamSupport(data));
    }
    
    
    

    
    @Override
    protected OLEObject clone(){
        try{

            OLEObject oleObject = new OLEObject();
            oleObject.m_guid = this.m_guid;
            oleObject.m_oleType = this.m_oleType;
            oleObject.m_storage = this.m_storage.clone();

            return  oleObject;
        }catch(Exception e){

            return  null;
        }
    }

    void close() throws Exception {

        m_storage.close();
    }

    void setStorage( Storage value)throws Exception {
        this.m_storage = value;
    }
}
