package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchive;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.text.ParseException;

class VbaProject implements IVbaProject, Cloneable
{

    protected Object m_parent;

    private SystemKind  m_kind;

    private String m_name;

    private String m_description;

    private String m_password;

    private String m_constants;

    private boolean m_IsViewLocked;

    private String m_helpFile1;

    private String m_helpFile2;

    private long m_helpTopic;

    private long m_lcId;

    private long m_lcInvoke;

    private int m_codePage;

    private long m_majorVersion;

    private int m_minorVersion;

    private String m_clsID;

    private ReferenceRecordsCollection m_references;

    private String m_protectionData;

    private String m_passwordData;

    private String m_lockviewData;

    private VbaModulesCollection m_modules;

    SystemKind getSystemType() throws Exception {
        return this.m_kind;
    }

    SystemKind setSystemType(SystemKind value) throws Exception {
        this.m_kind = value;
        return value;
    }

    public String getName() throws Exception {
        return this.m_name;
    }

    public String setName(String value) throws Exception {
        this.m_name = value;
        return value;
    }

    public String getDescription() throws Exception {
        return this.m_description;
    }

    public String setDescription(String value) throws Exception {
        this.m_description = value;
        return value;
    }

    String getPassword() throws Exception {
        return this.m_password;
    }

    String setPassword(String value) throws Exception {
        this.m_password = value;
        return value;
    }

    public String getConstants() throws Exception {
        return this.m_constants;
    }

    public String setConstants(String value) throws Exception {
        this.m_constants = value;
        return value;
    }

    boolean getLockView() throws Exception {
        return this.m_IsViewLocked;
    }

    boolean setLockView(boolean value) throws Exception {
        this.m_IsViewLocked = value;
        return value;
    }

    public String getHelpFile() throws Exception {
        return this.m_helpFile1;
    }

    public String setHelpFile(String value) throws Exception {
        this.m_helpFile1 = value;
        return value;
    }

    String getSecondaryHelpFile() throws Exception {
        return this.m_helpFile2;
    }

    String setSecondaryHelpFile(String value) throws Exception {
        this.m_helpFile2 = value;
        return value;
    }

    public long getHelpContextId() throws Exception {
        return this.m_helpTopic;
    }

    public long setHelpContextId(long value) throws Exception {
        this.m_helpTopic = value;
        return value;
    }

    long getLcId() throws Exception {
        return this.m_lcId;
    }

    long setLcId(long value) throws Exception {
        this.m_lcId = value;
        return value;
    }

    long getLcInvoke() throws Exception {
        return this.m_lcInvoke;
    }

    long setLcInvoke(long value) throws Exception {
        this.m_lcInvoke = value;
        return value;
    }

    int getCodePage() throws Exception {
        return this.m_codePage;
    }

    int setCodePage(int value) throws Exception {
        this.m_codePage = value;
        return value;
    }

    long getMajorVersion() throws Exception {
        return this.m_majorVersion;
    }

    long setMajorVersion(long value) throws Exception {
        this.m_majorVersion = value;
        return value;
    }

    int getMinorVersion() throws Exception {
        return this.m_minorVersion;
    }

    int setMinorVersion(int value) throws Exception {
        this.m_minorVersion = value;
        return value;
    }

    Charset getEncodingType() throws Exception {
        return EncodingSupport.getEncoding(this.getCodePage());
    }

    String getProjectCLSID() throws Exception {
        return this.m_clsID;
    }

    String setProjectCLSID(String value) throws Exception {
        this.m_clsID = value;
        return value;
    }

    public IVbaModules getModules() throws Exception {
        return this.m_modules;
    }

    public IVbaModules setModules(IVbaModules value) throws Exception {
        this.m_modules = ObjectSupport.instanceOf(value, VbaModulesCollection.class);
        return value;
    }

    ReferenceRecordsCollection getReferences() throws Exception {
        if (this.m_references == null) {
            this.m_references = new ReferenceRecordsCollection();
        }

        return this.m_references;
    }

    VbaProject(Object parent) throws Exception {
        this.m_kind = SystemKind.valueOf(0);
        this.m_lcId = (long)'\u0409';
        this.m_lcInvoke = (long)'\u0409';
        this.m_codePage = 1252;
        this.m_minorVersion = 3;
        this.m_majorVersion = 1602932494L;
        this.m_clsID = "{EE89B4E9-F8E5-45FE-9D4D-0A42D7254B84}";
        this.m_parent = parent;
        this.m_name = "VBAProject";
        this.m_kind = SystemKind.Win32;
        this.setDescription("");
        this.setHelpFile("");
        this.setSecondaryHelpFile("");
        this.m_modules = new VbaModulesCollection(this);
    }

    void parseDirStream(StreamSupport dirStream) throws Exception {
        StreamSupport decompressedDirStream = VbaDataProcess.decompress(dirStream);
        Throwable error = null;

        try {
            dirStream = decompressedDirStream;
            dirStream.setPosition(0L);
            this.parseProjectInfo(dirStream);
            this.parseReferences(dirStream);
            dirStream.setPosition(dirStream.getPosition() + 6L);
            int count = ZipArchive.readUInt16(dirStream);
            dirStream.setPosition(dirStream.getPosition() + 8L);

            while(count > 0) {
                --count;
                VbaModule module = new VbaModule(ObjectSupport.instanceOf(this.getModules(), VbaModulesCollection.class));
                module.parseModuleRecord(dirStream);
                ObjectSupport.instanceOf(this.getModules(), VbaModulesCollection.class).add(module);
            }

            dirStream.setPosition(dirStream.getPosition() + 6L);
        } catch (Throwable caught) {
            error = caught;
            throw caught;
        } finally {
            if (decompressedDirStream != null) {
                if (error != null) {
                    try {
                        decompressedDirStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                } else {
                    decompressedDirStream.close();
                }
            }

        }

    }

    void parseModuleStream(StreamSupport dirStream, VbaModule module) throws Exception, UnsupportedEncodingException {
        long moduleLength = dirStream.getLength() - module.getModuleOffSet();
        if (module.getModuleOffSet() < 0 || moduleLength < 0 || moduleLength > Integer.MAX_VALUE) {
            throw new Exception("Unable to read value at the specified position - end of stream was reached.");
        }
        dirStream.setPosition(dirStream.getPosition() + module.getModuleOffSet());
        byte[] buffer = new byte[(int)moduleLength];
        dirStream.read(buffer, 0, Array.getLength(buffer));
        StreamSupport moduleStream = new MemoryStreamSupport(buffer);
        StreamSupport decompressedModuleStream = VbaDataProcess.decompress(moduleStream);
        Throwable error = null;

        try {
            moduleStream = decompressedModuleStream;
            buffer = ObjectSupport.instanceOf(moduleStream, MemoryStreamSupport.class).toArray();
            String text = new String(buffer,0,Array.getLength(buffer),this.getEncodingType());
            int lineEnd = 0;
            int lineStart = 0;
            text = StringSupport.replace(text, "\r\n", "\n");

            // Leading "Attribute" lines are read as module attributes, the rest is code
            for(; text.indexOf("Attribute", lineEnd) == lineStart; lineStart = lineEnd + 1) {
                lineEnd = text.indexOf("\n", lineStart);
                String data = StringSupport.subString(text, lineStart + 10, lineEnd - (lineStart + 10));
                String[] tempArr = StringSupport.split(data, new char[]{'='});
                VbaAttribute tempAttribute = new VbaAttribute();
                tempAttribute.setName(StringSupport.trim(tempArr[0]));
                tempAttribute.setValue(StringSupport.replace(StringSupport.trim(tempArr[1]), "\"", ""));
                tempAttribute.setIsText(StringSupport.startsWith(StringSupport.trim(tempArr[1]), "\""));
                module.getAttributes().add(tempAttribute);
            }

            module.setCode(text.substring(lineStart));
        } catch (Throwable caught) {
            error = caught;
            throw caught;
        } finally {
            if (decompressedModuleStream != null) {
                if (error != null) {
                    try {
                        decompressedModuleStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                } else {
                    decompressedModuleStream.close();
                }
            }
        }
    }

    void parseProjectStream(StreamSupport stream) throws Exception, UnsupportedEncodingException {
        byte[] DataPID = new byte[(int)stream.getLength()];
        stream.read(DataPID, 0, Array.getLength(DataPID));
        String projectPID = new String(DataPID,0,Array.getLength(DataPID),this.getEncodingType());
        String[] tempArr = StringSupport.split(projectPID, new String[]{"\r\n"}, StringSplitOptions.None);
        String tempPackage = null;
        VbaModule module = null;

        for (String data : tempArr) {
            String[] temp = StringSupport.split(data, new char[]{'='});
            temp[0] = StringSupport.replace(temp[0], "\"", "");

            switch (temp[0] == null ? "string_null_value" : temp[0]) {
                case "ID":
                    this.m_clsID = StringSupport.replace(temp[1], "\"", "");
                    break;
                case "Package":
                    tempPackage = StringSupport.replace(temp[1], "\"", "");
                    break;
                case "Document":
                    module = ObjectSupport.instanceOf(this.m_modules.get(StringSupport.subString(temp[1], 0, temp[1].indexOf("/&H"))), VbaModule.class);
                    if (module != null) {
                        module.setType(VbaModuleType.Document);
                    }
                    break;
                case "Class":
                    module = ObjectSupport.instanceOf(this.m_modules.get(temp[1]), VbaModule.class);
                    if (module != null) {
                        module.setType(VbaModuleType.ClassModule);
                    }
                    break;
                case "Module":
                    module = ObjectSupport.instanceOf(this.m_modules.get(temp[1]), VbaModule.class);
                    if (module != null) {
                        module.setType(VbaModuleType.StdModule);
                    }
                    break;
                case "BaseClass":
                    module = ObjectSupport.instanceOf(this.m_modules.get(temp[1]), VbaModule.class);
                    if (module != null) {
                        module.setType(VbaModuleType.MsForm);
                        module.setPackage(tempPackage);
                    }
                    break;
                case "CMG":
                    this.m_protectionData = data;
                    break;
                case "DPB":
                    this.m_passwordData = data;
                    break;
                case "GC":
                    this.m_lockviewData = data;
                    break;
                case "HelpFile":
                case "Name":
                case "HelpContextID":
                case "Description":
                case "VersionCompatible32":
                default:
                    break;
            }
        }
    }

    void parseProjectInfo(StreamSupport dirData) throws Exception, UnsupportedEncodingException {
        dirData.setPosition(6L);
        this.setSystemType(SystemKind.valueOf((int)readUInt32(dirData)));
        if (readUInt16(dirData) == 74) {
            dirData.setPosition(dirData.getPosition() + 8L);
        } else {
            dirData.setPosition(dirData.getPosition() - 2L);
        }

        dirData.setPosition(dirData.getPosition() + 6L);
        this.setLcId(readUInt32(dirData));
        dirData.setPosition(dirData.getPosition() + 6L);
        this.setLcInvoke(readUInt32(dirData));
        dirData.setPosition(dirData.getPosition() + 6L);
        this.setCodePage(readUInt16(dirData));
        byte[] buffer = null;
        dirData.setPosition(dirData.getPosition() + 2L);
        int length = (int)readUInt32(dirData);

         //VBA project name length
        checkLength(dirData, length);
        buffer = new byte[length];
        dirData.read(buffer, 0, length);
        Charset encoding = this.getEncodingType();
        this.setName(new String(buffer,0,Array.getLength(buffer),encoding));
        dirData.setPosition(dirData.getPosition() + 2L);
        length = (int)readUInt32(dirData);
        dirData.setPosition(dirData.getPosition() + (long)length);
        dirData.setPosition(dirData.getPosition() + 2L);
        length = (int)readUInt32(dirData);

         // VBA Project Description length
        checkLength(dirData, length);
        buffer = new byte[length];
        dirData.read(buffer, 0, length);
        this.setDescription(new String(buffer,0,Array.getLength(buffer),Charset.forName("UTF-16LE")));
        dirData.setPosition(dirData.getPosition() + 2L);
        length = (int)readUInt32(dirData);

         // VBA Project help file length
        checkLength(dirData, length);
        buffer = new byte[length];
        dirData.read(buffer, 0, length);
        this.setHelpFile(new String(buffer,0,Array.getLength(buffer), encoding));
        dirData.setPosition(dirData.getPosition() + 2L);
        length = (int)readUInt32(dirData);

        //VBA Project secondary help file length
        checkLength(dirData, length);
        buffer = new byte[length];
        dirData.read(buffer, 0, length);
        this.setSecondaryHelpFile(new String(buffer,0,Array.getLength(buffer),encoding));
        dirData.setPosition(dirData.getPosition() + 6L);
        this.setHelpContextId(readUInt32(dirData));
        dirData.setPosition(dirData.getPosition() + 10L);
        dirData.setPosition(dirData.getPosition() + 6L);
        this.setMajorVersion(readUInt32(dirData));
        this.setMinorVersion(readUInt16(dirData));
        if (ZipArchive.readUInt16(dirData) == 12) {
            length = (int)readUInt32(dirData);

            //Constants available in VBA Project
            checkLength(dirData, length);
            buffer = new byte[length];
            dirData.read(buffer, 0, length);
            this.setConstants(new String(buffer,0,Array.getLength(buffer),encoding));
            dirData.setPosition(dirData.getPosition() + 2L);
            length = (int)readUInt32(dirData);
            dirData.setPosition(dirData.getPosition() + (long)length);
        } else {
            dirData.setPosition(dirData.getPosition() - 2L);
        }

    }

    void parseReferences(StreamSupport dirData) throws Exception, UnsupportedEncodingException {
        for(int value = readUInt16(dirData); value != 15; value = readUInt16(dirData)) {
            int length = 0;
            byte[] projectPath = null;
            ReferenceRecord tempRecord = null;
            if (value == 22) {
                length = (int)readUInt32(dirData);
                checkLength(dirData, length);
                projectPath = new byte[length];
                dirData.read(projectPath, 0, length);
                String path = new String(projectPath,0,Array.getLength(projectPath),this.getEncodingType());
                value = readUInt16(dirData);
                if (value == 62) {
                    length = (int)readUInt32(dirData);
                    dirData.setPosition(dirData.getPosition() + (long)length);
                    value = readUInt16(dirData);
                }

                tempRecord = this.getReferences().add(VbaReferenceType.valueOf(value));
                tempRecord.setName(path);
            } else {
                tempRecord = this.getReferences().add(VbaReferenceType.valueOf(value));
            }

            if (tempRecord != null) {
                tempRecord.setEncodingType(this.getEncodingType());
                tempRecord.parseRecord(dirData);
            }
        }

        dirData.setPosition(dirData.getPosition() - 2L);
    }

    void serializeVbaStream(StreamSupport dirStream) throws Exception {
        dirStream.write(BitConverterSupport.getBytes(25036), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(65535), 0, 2);
        dirStream.writeByte((byte)0);
        dirStream.write(BitConverterSupport.getBytes(0), 0, 2);
        dirStream.flush();
    }

    void serializeDirStream(StreamSupport dirStream) throws Exception {
        StreamSupport stream = new MemoryStreamSupport();
        this.serializeProjectInfo(stream);
        this.serializeReferences(stream);
        this.serializeModules(stream);
        stream.write(BitConverterSupport.getBytes(16), 0, 2);
        stream.write(BitConverterSupport.getBytes(0), 0, 4);
        stream.setPosition(0L);
        stream = VbaDataProcess.compress(ObjectSupport.instanceOf(stream, MemoryStreamSupport.class));
        stream.setPosition(0L);
        byte[] buffer = ObjectSupport.instanceOf(stream, MemoryStreamSupport.class).toArray();
        dirStream.write(buffer, 0, Array.getLength(buffer));
        dirStream.flush();
    }

    void serializeProjectInfo(StreamSupport dirStream) throws Exception {
        dirStream.write(BitConverterSupport.getBytes(1), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(4), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(this.m_kind.getEnumValue()), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(2), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(4), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(1033), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(20), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(4), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(1033), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(3), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(2), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(this.getCodePage(), true), 0, 2);
        byte[] buffer = EncodingSupport.getBytes(this.getEncodingType(), this.getName());
        dirStream.write(BitConverterSupport.getBytes(4), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(buffer)), 0, 4);
        dirStream.write(buffer, 0, Array.getLength(buffer));
        buffer = EncodingSupport.getBytes(this.getEncodingType(), this.getDescription());
        dirStream.write(BitConverterSupport.getBytes(5), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(buffer)), 0, 4);
        dirStream.write(buffer, 0, Array.getLength(buffer));
        buffer = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), this.getDescription());
        dirStream.write(BitConverterSupport.getBytes(64), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(buffer)), 0, 4);
        dirStream.write(buffer, 0, Array.getLength(buffer));
        buffer = EncodingSupport.getBytes(this.getEncodingType(), this.m_helpFile1);
        dirStream.write(BitConverterSupport.getBytes(6), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(buffer)), 0, 4);
        dirStream.write(buffer, 0, Array.getLength(buffer));
        buffer = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), this.m_helpFile2);
        dirStream.write(BitConverterSupport.getBytes(61), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(buffer)), 0, 4);
        dirStream.write(buffer, 0, Array.getLength(buffer));
        dirStream.write(BitConverterSupport.getBytes(7), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(4), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(this.getHelpContextId(), true), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(8), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(4), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(0), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(9), 0, 2);
        dirStream.write(BitConverterSupport.getBytes(4), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(this.getMajorVersion(), true), 0, 4);
        dirStream.write(BitConverterSupport.getBytes(this.getMinorVersion(), true), 0, 2);
        if (!StringSupport.isNullOrEmpty(this.getConstants())) {
            buffer = EncodingSupport.getBytes(this.getEncodingType(), this.getConstants());
            if (Array.getLength(buffer) > 1015) {
                throw new Exception("Constants length should be less than or equal to 1015 characters");
            } else {
                dirStream.write(BitConverterSupport.getBytes(12), 0, 2);
                dirStream.write(BitConverterSupport.getBytes(Array.getLength(buffer)), 0, 4);
                dirStream.write(buffer, 0, Array.getLength(buffer));
                buffer = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), this.getConstants());
                dirStream.write(BitConverterSupport.getBytes(60), 0, 2);
                dirStream.write(BitConverterSupport.getBytes(Array.getLength(buffer)), 0, 4);
                dirStream.write(buffer, 0, Array.getLength(buffer));
            }
        } 

    }

    void serializeReferences(StreamSupport stream) throws Exception {
        for (Object reference : this.getReferences()) {
            ReferenceRecord record = (ReferenceRecord)reference;
            record.serializeRecord(stream);
        }

    }

    void serializeModules(StreamSupport stream) throws Exception {
        stream.write(BitConverterSupport.getBytes(15), 0, 2);
        stream.write(BitConverterSupport.getBytes(2), 0, 4);
        stream.write(BitConverterSupport.getBytes(this.m_modules.getCount()), 0, 2);
        long countPosition = stream.getPosition() - 2L;
        stream.write(BitConverterSupport.getBytes(19), 0, 2);
        stream.write(BitConverterSupport.getBytes(2), 0, 4);
        stream.write(BitConverterSupport.getBytes(65535), 0, 2);
        int count = this.m_modules.getCount();

        for (Object value : this.m_modules) {
            VbaModule module = (VbaModule)value;
            if (module.getType().getEnumValue() == VbaModuleType.MsForm.getEnumValue() && module.getDesignerStorage() == null) {
                // Forms without designer storage are skipped, so the written module count is patched
                --count;
                long currPosition = stream.getPosition();
                stream.setPosition(countPosition);
                stream.write(BitConverterSupport.getBytes(count), 0, 2);
                stream.setPosition(currPosition);
            } else {
                module.serializeModuleRecord(stream);
            }
        }

    }

    void serializeModuleStream(VbaModule module, StreamSupport stream) throws Exception {
        String codeWithAttributes = "";

        for (Object value : module.getAttributes()) {
            VbaAttribute attribute = (VbaAttribute)value;
            codeWithAttributes = StringSupport.concat(new Object[]{codeWithAttributes, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"Attribute ", attribute.getName()}), " = "})});
            if (attribute.getIsText()) {
                codeWithAttributes = StringSupport.concat(new Object[]{codeWithAttributes, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"\"", attribute.getValue()}), "\""})});
            } else {
                codeWithAttributes = StringSupport.concat(new Object[]{codeWithAttributes, attribute.getValue()});
            }
            codeWithAttributes = StringSupport.concat(new Object[]{codeWithAttributes, "\r\n"});
        }

        codeWithAttributes = StringSupport.concat(new Object[]{codeWithAttributes, module.getCode()});
        byte[] buffer = EncodingSupport.getBytes(this.getEncodingType(), codeWithAttributes);
        buffer = ObjectSupport.instanceOf(VbaDataProcess.compress(new MemoryStreamSupport(buffer)), MemoryStreamSupport.class).toArray();
        stream.write(buffer, 0, Array.getLength(buffer));
        stream.flush();
    }

    void serializeProjectStream(StreamSupport stream) throws Exception {
        String projectProperties = null;
        projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"ID=\"", this.m_clsID}), "\"\r\n"})});

        for (Object value : this.m_modules) {
            VbaModule module = (VbaModule)value;
            if (module.getType().getEnumValue() == VbaModuleType.MsForm.getEnumValue() && module.getDesignerStorage() == null) {
                continue;
            }

            switch(module.getType().toString()) {
                case "ClassModule":
                    projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"Class=", module.getName()}), "\r\n"})});
                    break;
                case "StdModule":
                    projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"Module=", module.getName()}), "\r\n"})});
                    break;
                case "MsForm":
                    if (!StringSupport.isNullOrEmpty(module.getPackage())) {
                        projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"Package=", module.getPackage()}), "\r\n"})});
                    }

                    projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"BaseClass=", module.getName()}), "\r\n"})});
                    break;
                case "Document":
                    projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"Document=", module.getName()}), "/&H00000000\r\n"})});
                    break;
                default:
                    break;
            }
        }

        if (!StringSupport.isNullOrEmpty(this.getHelpFile())) {
            projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"HelpFile=\"", this.getHelpFile()}), "\"\r\n"})});
        }

        projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"Name=\"", this.getName()}), "\"\r\n"})});
        projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"HelpContextID=", this.getHelpContextId()}), "\r\n"})});
        if (!StringSupport.isNullOrEmpty(this.getDescription())) {
            projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{"Description=\"", this.getDescription()}), "\"\r\n"})});
        }

        projectProperties = StringSupport.concat(new Object[]{projectProperties, "VersionCompatible32=\"393222000\"\r\n"});
        if (!StringSupport.isNullOrEmpty(this.m_protectionData)) {
            projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{this.m_protectionData, "\r\n"})});
        }

        if (!StringSupport.isNullOrEmpty(this.m_passwordData)) {
            projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{this.m_passwordData, "\r\n"})});
        }

        if (!StringSupport.isNullOrEmpty(this.m_lockviewData)) {
            projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{this.m_lockviewData, "\r\n"})});
        }

        projectProperties = StringSupport.concat(new Object[]{projectProperties, "\r\n"});
        projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{"[Host Extender Info]", "\r\n"})});
        projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{"&H00000001={3832D640-CF90-11CF-8E43-00A0C911005A};VBE;&H00000000", "\r\n"})});
        projectProperties = StringSupport.concat(new Object[]{projectProperties, "\r\n"});
        projectProperties = StringSupport.concat(new Object[]{projectProperties, "[Workspace]\r\n"});

        for (Object value : this.m_modules) {
            VbaModule m = (VbaModule)value;
            if (m.getType().getEnumValue() != VbaModuleType.MsForm.getEnumValue() || m.getDesignerStorage() != null) {
                projectProperties = StringSupport.concat(new Object[]{projectProperties, StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{m.getName(), "=0, 0, 0, 0, C "}), "\r\n"})});
            }
        }

        byte[] buffer = EncodingSupport.getBytes(this.getEncodingType(), projectProperties);
        stream.write(buffer, 0, Array.getLength(buffer));
        stream.flush();
    }

    void serializeProjectWmStream(StreamSupport projectWm) throws Exception {
        for (Object tempModule : this.m_modules) {
            VbaModule module = (VbaModule)tempModule;
            if (module.getType().getEnumValue() != VbaModuleType.MsForm.getEnumValue() || module.getDesignerStorage() != null) {
                byte[] buffer = EncodingSupport.getBytes(this.getEncodingType(), StringSupport.concat(new Object[]{module.getName(), "\u0000"}));
                projectWm.write(buffer, 0, Array.getLength(buffer));
                buffer = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), StringSupport.concat(new Object[]{module.getName(), "\u0000"}));
                projectWm.write(buffer, 0, Array.getLength(buffer));
            }
        }

        projectWm.write(BitConverterSupport.getBytes(0), 0, 2);
        projectWm.flush();
    }

    private byte[] convertHexString(String value) throws ParseException, Exception {
        if (value == null) {
            throw new NullPointerException(value);
        } else if (value.length() == 0) {
            return new byte[0];
        } else {
            int count;
            if (value.length() % 2 != 0) {
                throw new ArgumentException(value);
            } else {
                count = value.length() >> 1;
                byte[] arrBytes = new byte[count];

                for(int j = 0; j < count; ++j) {
                    arrBytes[j] = ByteSupport.parse(StringSupport.subString(value, j * 2, 2), NumberStyles.HexNumber);
                }

                return arrBytes;
            }
        }
    }

    private String convertByteArray(byte[] value) throws Exception {
        if (value == null) {
            throw new NullPointerException("value");
        } else if (Array.getLength(value) == 0) {
            return "";
        } else if (Array.getLength(value) % 2 != 0) {
            throw new ArgumentException("value");
        } else {
            int valLength = Array.getLength(value);
            String result = "";

            for(int i = 0; i < valLength; ++i) {
                result = StringSupport.concat(new Object[]{result, StringSupport.format("{0:x2}", value[i])});
            }

            return result.toUpperCase();
        }
    }

    private static void checkLength(StreamSupport stream, int length) throws Exception {
        if (length < 0 || length > stream.getLength() - stream.getPosition()) {
            throw new Exception("Unable to read value at the specified position - end of stream was reached.");
        }
    }

    public static long readUInt32(StreamSupport stream) throws Exception {
        byte[] data = new byte[4];
        if (stream.read(data, 0, 4) != 4) {
            throw new Exception("Unable to read value at the specified position - end of stream was reached.");
        } else {
            return BitConverterSupport.toUInt32(data, 0);
        }
    }

    public static short readInt16(StreamSupport stream) throws Exception {
        byte[] data = new byte[2];
        if (stream.read(data, 0, 2) != 2) {
            throw new Exception("Unable to read value at the specified position - end of stream was reached.");
        } else {
            return BitConverterSupport.toInt16(data, 0);
        }
    }

    public static int readUInt16(StreamSupport stream) throws Exception {
        byte[] data = new byte[2];
        if (stream.read(data, 0, 2) != 2) {
            throw new Exception("Unable to read value at the specified position - end of stream was reached.");
        } else {
            return BitConverterSupport.toUInt16(data, 0);
        }
    }

    void dispose() throws Exception {
        if (this.m_modules != null) {
            this.m_modules.dispose();
            this.m_modules = null;
        }

        if (this.m_references != null) {
            this.m_references.dispose();
            this.m_references = null;
        }

    }

    VbaProject clone(Object parent) throws Exception  {
        VbaProject copyProject = (VbaProject)super.clone();
        copyProject.m_parent = parent;
        if (this.m_references != null) {
            copyProject.m_references = this.m_references.clone(copyProject);
        }

        if (this.m_modules != null) {
            copyProject.m_modules = this.m_modules.clone(copyProject);
        }
        return copyProject;
    }
}
