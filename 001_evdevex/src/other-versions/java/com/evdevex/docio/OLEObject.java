package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.UTF8EncodingSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.UUID;

class OLEObject
{
    private final static String DEF_OLE_STREAM_NAME = "\u0001Ole";
    private final static String DEF_CONTENT_STREAM_NAME = "CONTENTS";
    private final static String DEF_WP_STREAM_NAME = "Contents";
    private final static String DEF_INFO_STREAM_NAME = "\u0003ObjInfo";
    final static String DEF_COMP_STREAM_NAME = "\u0001CompObj";
    private final static String DEF_LINK_INFO_STREAM_NAME = "\u0003LinkInfo";
    private final static String DEF_NATIVE_STREAM_NAME = "\u0001Ole10Native";
    private final static String DEF_PRINT_STREAM_NAME = "\u0003EPRINT";
    private final static String DEF_OLE_PRES000_NAME = "\u0002OlePres000";
    private final static String DEF_END_INFO_MARKER = "???";
    private final static String DEF_EQUATION_STREAM_NAME = "Equation Native";
    private final static String DEF_WORKBOOK_STREAM_NAME = "Workbook";
    private final static String DEF_PACKAGE_STREAM_NAME = "Package";
    private final static String DEF_PPT_STREAM_NAME = "PowerPoint Document";
    private final static String DEF_WORD_STREAM_NAME = "WordDocument";
    private final static String DEF_VISIO_STREAM_NAME = "VisioDocument";
    private final static String DEF_ODP_STREAM_NAME = "EmbeddedOdf";
    private final static String DEF_OOPACKAGE_STREAM_NAME = "package_stream";
    private final static String DEF_SUMMARY_STREAM_NAME = "\u0005SummaryInformation";
    private final static String DEF_DOC_SUMMARY_STREAM_NAME = "\u0005DocumentSummaryInformation";
    private final static String DEF_OBJECT_POOL_NAME = "ObjectPool";
    private OleObjectType m_oleType = OleObjectType.valueOf(0);
    private Storage m_storage;
    private UUID m_guid;
    private byte m_bFlags;

    UUID getGuid() throws Exception
    {
        return m_guid;
    }
    UUID setGuid(UUID value) throws Exception
    {
        m_guid = value;
        return value;
    }
    Storage getStorage() throws Exception
    {
        return m_storage;
    }
    OleObjectType getOleType() throws Exception
    {
        if (getStorage().getStreams().containsKey(DEF_COMP_STREAM_NAME))
        {           
            CompObjectStream compObject = new CompObjectStream((StreamSupport)getStorage().getStreams().get(DEF_COMP_STREAM_NAME));

            m_oleType = OleTypeConvertor.toOleType(compObject.getObjectType());
        }
        else
            m_oleType = OleObjectType.Undefined;

        return m_oleType;
    }
    boolean getCloned() throws Exception
    {
        return (m_bFlags & 1) != 0;
    }
    boolean setCloned(boolean value) throws Exception
    {
        m_bFlags = (byte)((m_bFlags & 254) | (value ? 1 : 0));
        return value;
    }
    OLEObject() throws Exception
    {
        try
        {
            m_storage = new Storage("Ole");
        }
        catch (Exception e)
        {}
        m_guid = new UUID(0, 0);
    }

    void parseObjectPool(StreamSupport objectPoolStream, String oleStorageName, DictionarySupport<String, Storage> oleObjectCollection) throws Exception
    {
        getStorage().getStreams().clear();

        getStorage().setStorageName(oleStorageName);

        try (CompoundFile ole = new CompoundFile(objectPoolStream))
        {
            for (Object tempObj : ole.getDirectory().getEntries())
            {
                DirectoryEntry entry = (DirectoryEntry)tempObj;
                if (ObjectSupport.equals(StringSupport.concat("_", oleStorageName), entry.getName()))
                {
                    setGuid(entry.getStorageGuid());
                    break;
                }
            }
            if (ArraySupport.indexOf(ole.getRootStorage().getStorages(), DEF_OBJECT_POOL_NAME) != -1)
            {
                if (ArraySupport.indexOf(ole.getRootStorage().openStorage(DEF_OBJECT_POOL_NAME).getStorages(), StringSupport.concat("_", oleStorageName)) != -1)
                {
                    ICompoundStorage storage = ole.getRootStorage().openStorage(OLEObject.DEF_OBJECT_POOL_NAME);
                    storage = storage.openStorage(StringSupport.concat("_", oleStorageName));
                    getStorage().parseStreams(storage);
                    getStorage().parseStorages(storage);
                    String storageName = addOleObjectToCollection(oleObjectCollection, oleStorageName);

                    if (!(StringSupport.isNullOrEmpty(storageName)))
                        getStorage().setStorageName(storageName);
                }
            }
        }
        objectPoolStream.setPosition(0);
    }

    void save(StreamSupport stream, WOleObject oleObject) throws Exception
    {
        writeOleStream(oleObject.getLinkType(), oleObject.getOleObjectType(), "");
        writeObjInfoStream(oleObject.getLinkType(), oleObject.getOleObjectType());
        writeCompObjStream(oleObject.getOleObjectType());
        if (oleObject.getOleObjectType().getEnumValue() == OleObjectType.Undefined.getEnumValue())
            getStorage().getStreams().add(DEF_PACKAGE_STREAM_NAME, stream);
        else
            writeNativeData(((MemoryStreamSupport)ObjectSupport.instanceOf(stream, MemoryStreamSupport.class)).toArray(), "", oleObject.getOleObjectType());
    }

    void save(byte[] nativeData, String dataPath, WOleObject oleObject) throws Exception
    {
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

    String addOleObjectToCollection(DictionarySupport<String, Storage> oleObjectCollection, String oleStorageName) throws Exception
    {
        if (oleObjectCollection != null && oleObjectCollection.getCount() == 0)
        {
            oleObjectCollection.add(oleStorageName, getStorage());
            oleObjectCollection.get(oleStorageName).setGuid(getGuid());

            oleObjectCollection.get(oleStorageName).setOccurrenceCount(oleObjectCollection.get(oleStorageName).getOccurrenceCount() + 1);
        }
        else
        {
            if (getCloned())
            {
                String storageName = getStorage().compareStorage(oleObjectCollection);

                if (!(StringSupport.isNullOrEmpty(storageName)))
                    oleStorageName = storageName;
            }

            if (!oleObjectCollection.containsKey(oleStorageName))
            {
                oleObjectCollection.add(oleStorageName, getStorage());

                oleObjectCollection.get(oleStorageName).setOccurrenceCount(oleObjectCollection.get(oleStorageName).getOccurrenceCount() + 1);
                oleObjectCollection.get(oleStorageName).setGuid(getGuid());
            }
            else
            {
                oleObjectCollection.get(oleStorageName).setOccurrenceCount(oleObjectCollection.get(oleStorageName).getOccurrenceCount() + 1);

                setStorage(oleObjectCollection.get(oleStorageName));
            }
        }
        return oleStorageName;
    }

    private void writeNativeData(byte[] nativeData, String dataPath, OleObjectType objType) throws Exception
    {
        switch (objType.toString())
        {
            case "AdobeAcrobatDocument":
                writeNativeData(nativeData, DEF_CONTENT_STREAM_NAME);
                break;
            case "WordPadDocument":
                writeNativeData(nativeData, DEF_WP_STREAM_NAME);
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
                MemoryStreamSupport stream = new MemoryStreamSupport(nativeData);
                writeNativeStreams(stream);
                break;
            case "Equation":
                writeNativeData(nativeData, DEF_EQUATION_STREAM_NAME);
                break;
            case "GraphChart":
                writeNativeData(nativeData, DEF_WORKBOOK_STREAM_NAME);
                break;
            case "OpenDocumentSpreadsheet":
            case "OpenDocumentPresentation":
                writeNativeData(nativeData, DEF_ODP_STREAM_NAME);
                break;
            case "PowerPointPresentation":
            case "PowerPointSlide":
            case "ExcelMacroWorksheet":
            case "ExcelBinaryWorksheet":
            case "ExcelWorksheet":
            case "WordDocument":
            case "WordMacroDocument":
            case "PowerPointMacroPresentation":
            case "PowerPointMacroSlide":
                writeNativeData(nativeData, DEF_PACKAGE_STREAM_NAME);
                break;
            case "BitmapImage":
                writePBrush(nativeData);
                break;
            case "Package":
                writePackage(nativeData, dataPath);
                break;
            default:
                break;
        }
    }

    private void writeNativeData(byte[] nativeData, String streamName) throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport(nativeData);
        stream.setPosition(0);
        getStorage().getStreams().add(streamName, stream);
    }

    private void writePBrush(byte[] nativeData) throws Exception
    {
        int iOffset = 0;
        byte[] buffer = new byte[Array.getLength(nativeData) + 4];
        RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
        DataStructure.writeInt32(buffer, tempRef_iOffset, Array.getLength(nativeData));
        iOffset = tempRef_iOffset.getValue();
        RefSupport<Integer> tempRef_iOffset2 = new RefSupport<Integer>(iOffset);
        DataStructure.writeBytes(buffer, tempRef_iOffset2, nativeData);
        iOffset = tempRef_iOffset2.getValue();
        MemoryStreamSupport stream = new MemoryStreamSupport(buffer);
        stream.setPosition(0);
        getStorage().getStreams().add(DEF_NATIVE_STREAM_NAME, stream);
    }

    private void writeNativeStreams(StreamSupport stream) throws Exception
    {
        CompoundFile nativeStream = new CompoundFile(stream);
        String[] streamNames = nativeStream.getRootStorage().getStreams();

        final int cnt = Array.getLength(streamNames);
        for (int i = 0; i < cnt; i++)
        {
            CompoundStream dataStream = nativeStream.getRootStorage().openStream(streamNames[i]);

            byte[] bytes = new byte[(int)dataStream.getLength()];
            dataStream.read(bytes, 0, Array.getLength(bytes));
            dataStream.close();

            getStorage().getStreams().add(streamNames[i], new MemoryStreamSupport(bytes));
        }
        nativeStream.close();
    }

    private void writeCompObjStream(OleObjectType objType) throws Exception
    {
        switch (objType.toString())
        {
            case "AdobeAcrobatDocument":
            case "ExcelChart":
            case "Equation":
            case "GraphChart":
            case "PowerPoint_97_2003_Presentation":
            case "PowerPoint_97_2003_Slide":
            case "PowerPointPresentation":
            case "PowerPointSlide":
            case "Word_97_2003_Document":
            case "VisioDrawing":
            case "OpenDocumentSpreadsheet":
            case "OpenDocumentPresentation":
            case "OpenOfficeSpreadsheet":
            case "OpenOfficeText":
            case "OpenOfficeSpreadsheet1_1":
            case "OpenOfficeText_1_1":
            case "WordMacroDocument":
            case "PowerPointMacroPresentation":
            case "ExcelMacroWorksheet":
                if (!getStorage().getStreams().containsKey(DEF_COMP_STREAM_NAME))
                {
                    MemoryStreamSupport stream = new MemoryStreamSupport();
                    CompObjectStream compObjectStream = new CompObjectStream(objType);
                    compObjectStream.saveTo(stream);
                    stream.flush();
                    stream.setPosition(0);
                    getStorage().getStreams().add(DEF_COMP_STREAM_NAME, stream);
                }
                    
                break;
            case "BitmapImage":
            case "ExcelBinaryWorksheet":
            case "ExcelWorksheet":
            case "Excel_97_2003_Worksheet":
            case "PowerPointMacroSlide":
            case "Package":
            case "WordDocument":
                if (!getStorage().getStreams().containsKey(DEF_COMP_STREAM_NAME))
                {
                    MemoryStreamSupport stream = new MemoryStreamSupport();
                    CompObjectStream compObjectStream = new CompObjectStream(objType);
                    compObjectStream.saveTo(stream);
                    stream.flush();
                    stream.setPosition(0);
                    getStorage().getStreams().add(DEF_COMP_STREAM_NAME, stream);
                }
                break;
            default:
                break;
        }
    }

    private void writeLinkInfoStream(OleObjectType objType, String dataPath) throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        LinkInfoStream linkInfoStream = new LinkInfoStream(dataPath);
        linkInfoStream.saveTo(stream);
        stream.flush();
        stream.setPosition(0);
        getStorage().getStreams().add(DEF_LINK_INFO_STREAM_NAME, stream);
    }

    private void writeOleStream(OleLinkType linkType, OleObjectType objType, String dataPath) throws Exception
    {
        switch (objType.toString())
        {
            case "AdobeAcrobatDocument":
            case "ExcelBinaryWorksheet":
            case "ExcelMacroWorksheet":
            case "ExcelWorksheet":
            case "Excel_97_2003_Worksheet":
            case "Equation":
            case "ExcelChart":
            case "GraphChart":
            case "PowerPoint_97_2003_Presentation":
            case "PowerPoint_97_2003_Slide":
            case "PowerPointMacroPresentation":
            case "PowerPointMacroSlide":
            case "PowerPointSlide":
            case "VisioDrawing":
            case "OpenDocumentPresentation":
            case "OpenDocumentSpreadsheet":
            case "OpenOfficeText":
            case "OpenOfficeSpreadsheet1_1":
            case "OpenOfficeText_1_1":
            case "WordPadDocument":
            case "BitmapImage":
            case "Package":
                MemoryStreamSupport stream = new MemoryStreamSupport();
                OLEStream oleStream = new OLEStream(linkType, dataPath);
                oleStream.saveTo(stream);
                stream.flush();
                stream.setPosition(0);
                getStorage().getStreams().add(DEF_OLE_STREAM_NAME, stream);
                break;
            default:
                break;
        }

    }

    private void writeObjInfoStream(OleLinkType linkType, OleObjectType objType) throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        ObjectInfoStream objectInfoStream = new ObjectInfoStream();
        objectInfoStream.saveTo(stream, linkType, objType);
        stream.flush();
        stream.setPosition(0);
        getStorage().getStreams().add(DEF_INFO_STREAM_NAME, stream);
    }

    private void writePackage(byte[] nativeData, String dataPath) throws Exception
    {
        Charset asciiEnc = new UTF8EncodingSupport();
        final int startIndex = dataPath.lastIndexOf('/') + 1;
        final int nameLen = dataPath.length() - startIndex;
        final String fileName = StringSupport.subString(dataPath, startIndex, nameLen);
        final byte[] nameBytes = EncodingSupport.getBytes(asciiEnc, fileName);
        final byte[] pathBytes = EncodingSupport.getBytes(asciiEnc, dataPath);
        int dataLen = 0;
        final byte[] marker1 = new byte[] { 0x02, 0x00 };
        final byte[] marker2 = new byte[] { 0x00, 0x00, 0x03, 0x00 };
        dataLen += 4; //First data size
        dataLen += Array.getLength(marker1);
        dataLen += Array.getLength(nameBytes) + 1; //file name
        dataLen += Array.getLength(pathBytes) + 1; //file Path
        dataLen += Array.getLength(marker2);
        dataLen += 4; //File path data size
        dataLen += Array.getLength(pathBytes) + 1; //File path
        dataLen += 4; //File data size
        dataLen += Array.getLength(nativeData); //File data
        dataLen += 2;

        int iOffset = 0;
        byte[] data = new byte[dataLen];
        RefSupport<Integer> tempRef_iOffset = new RefSupport<Integer>(iOffset);
        DataStructure.writeInt32(data, tempRef_iOffset, dataLen - 4);
        iOffset = tempRef_iOffset.getValue();
        RefSupport<Integer> tempRef_iOffset2 = new RefSupport<Integer>(iOffset);
        DataStructure.writeBytes(data, tempRef_iOffset2, marker1);
        iOffset = tempRef_iOffset2.getValue();
        RefSupport<Integer> tempRef_iOffset3 = new RefSupport<Integer>(iOffset);
        DataStructure.writeBytes(data, tempRef_iOffset3, nameBytes);
        iOffset = tempRef_iOffset3.getValue();
        iOffset += 1;
        RefSupport<Integer> tempRef_iOffset4 = new RefSupport<Integer>(iOffset);
        DataStructure.writeBytes(data, tempRef_iOffset4, pathBytes);
        iOffset = tempRef_iOffset4.getValue();
        iOffset += 1;
        RefSupport<Integer> tempRef_iOffset5 = new RefSupport<Integer>(iOffset);
        DataStructure.writeBytes(data, tempRef_iOffset5, marker2);
        iOffset = tempRef_iOffset5.getValue();
        RefSupport<Integer> tempRef_iOffset6 = new RefSupport<Integer>(iOffset);
        DataStructure.writeInt32(data, tempRef_iOffset6, Array.getLength(pathBytes) + 1);
        iOffset = tempRef_iOffset6.getValue();
        RefSupport<Integer> tempRef_iOffset7 = new RefSupport<Integer>(iOffset);
        DataStructure.writeBytes(data, tempRef_iOffset7, pathBytes);
        iOffset = tempRef_iOffset7.getValue();
        iOffset += 1;
        RefSupport<Integer> tempRef_iOffset8 = new RefSupport<Integer>(iOffset);
        DataStructure.writeInt32(data, tempRef_iOffset8, Array.getLength(nativeData));
        iOffset = tempRef_iOffset8.getValue();
        RefSupport<Integer> tempRef_iOffset9 = new RefSupport<Integer>(iOffset);
        DataStructure.writeBytes(data, tempRef_iOffset9, nativeData);
        iOffset = tempRef_iOffset9.getValue();
        getStorage().getStreams().add(DEF_NATIVE_STREAM_NAME,  new MemoryStreamSupport(data));
    }

    @Override
    public OLEObject clone()
    {
        try
        {
            OLEObject oleObject = new OLEObject();
            oleObject.m_guid = m_guid;
            oleObject.m_oleType = m_oleType;
            oleObject.m_storage = m_storage.clone();

            return oleObject;
        }
        catch(Exception e)
        {
            return null;
        }
    }

    void close() throws Exception
    {
        m_storage.close();
    }

    void setStorage(Storage storage) throws Exception
    {
        m_storage = storage;
    }
}
