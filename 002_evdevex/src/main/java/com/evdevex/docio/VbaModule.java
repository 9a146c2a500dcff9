package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchive;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

/** 
 * Represents a VBA module.
 * Implementation of IVbaModule.
 */
class VbaModule implements IVbaModule, Cloneable {

    /** 
     * Gets the name of the VBA module.
     * 
     */
    public String getName() throws Exception {
        return m_name;
    }

    /** 
     * Sets the name of the VBA module.
     * 
     */
    public String setName(String value) throws Exception {
        // The lookup is case-insensitive, so a name that differs only in case from another module
        // is rejected. Renaming a module to its own name in other casing passes, because the match
        // is this module.
        if (m_vbaModules.get(value) != null && m_vbaModules.get(value) != this) {
            throw new ArgumentException("Name is already taken");
        }

        // Handlers run before m_name is assigned, so getName inside a handler still returns the
        // old name. They fire only when the name actually differs.
        if (!ObjectSupport.equals(m_name, value)) {
            if (!CodeNameChanged.isNull())
                CodeNameChanged.invoke(this, value);
        }

        m_name = value;
        // Setting the name also overwrites the stream name, so any setStreamName call must come
        // after setName.
        m_streamName = value;
        return value;
    }

    private String m_name;
    /** 
     * Gets/sets the type of the VBA module.
     * 
     */
    public VbaModuleType getType() throws Exception {
        return m_type;
    }

    public VbaModuleType setType(VbaModuleType value) throws Exception {
        m_type = value;
        return value;
    }

    /**
     * New modules default to StdModule.
     */
    private VbaModuleType m_type = VbaModuleType.valueOf(0);
    /** 
     * Gets the code of the VBA module.
     * 
     */
    public String getCode() throws Exception {
        return m_code;
    }

    /** 
     * Sets the code of the VBA module.
     * 
     */
    public String setCode(String value) throws Exception {
        m_code = value;
        return value;
    }

    private String m_code;
    /** 
     * Gets the help topic id of the VBA module.
     * 
     */
    long getHelpTopicId() throws Exception {
        return m_helpTopic;
    }

    /** 
     * Sets the help topic id of the VBA module.
     * 
     */
    long setHelpTopicId(long value) throws Exception {
        m_helpTopic = value;
        return value;
    }

    private long m_helpTopic;
    /** 
     * Gets the description of the VBA module,
     * 
     */
    String getDescription() throws Exception {
        // Null and empty both read as "", so serialization always has a string to encode.
        return !StringSupport.isNullOrEmpty(m_description) ? m_description : "";
    }

    /** 
     * Sets the  description of the VBA module.
     * 
     */
    String setDescription(String value) throws Exception {
        m_description = value;
        return value;
    }

    private String m_description;
    /** 
     * Gets the stream name of the VBA module.
     * 
     */
    String getStreamName() throws Exception {
        // A null or empty stream name falls back to the module name.
        return !StringSupport.isNullOrEmpty(m_streamName) ? m_streamName : m_name;
    }

    /** 
     * Sets the stream name of the VBA module.
     * 
     */
    String setStreamName(String value) throws Exception {
        m_streamName = value;
        return value;
    }

    private String m_streamName;
    /** 
     * Gets the offset of the VBA module in the module stream.
     * 
     */
    long getModuleOffSet() throws Exception {
        return m_offSet;
    }

    /** 
     * Sets the offset of the VBA module in the module stream.
     * 
     */
    long setModuleOffSet(long value) throws Exception {
        m_offSet = value;
        return value;
    }

    private long m_offSet;
    /** 
     * Gets the attributes collection of the VBA module.
     * 
     */
    VbaAttributesCollection getAttributes() throws Exception {
        // The collection is created on first access, so this never returns null; after dispose a
        // fresh empty collection is made.
        if (m_attributeCollection == null) {
            m_attributeCollection = new VbaAttributesCollection(this);
        }

        return m_attributeCollection;
    }

    private VbaAttributesCollection m_attributeCollection;
    /** 
     * Gets the designer storage object of the VBA module.
     * 
     */
    public Object getDesignerStorage() throws Exception {
        // Only MsForm modules hold designer storage; every other type throws on both get and set.
        if (getType().getEnumValue() == VbaModuleType.MsForm.getEnumValue()) {
            return m_designerStorage;
        } else {
            throw new Exception("Not a UserForm type");
        }
    }

    /** 
     * Sets the designer storage object of the VBA module.
     * 
     */
    public Object setDesignerStorage(Object value) throws Exception {
        if (getType().getEnumValue() == VbaModuleType.MsForm.getEnumValue()) {
            m_designerStorage = value;
            return value;
        } else {
            throw new Exception("Not a UserForm type");
        }
    }

    private Object m_designerStorage;
    /** 
     * Gets the package of the VBA module.
     * 
     */
    String getPackage() throws Exception {
        // The getter rejects non-MsForm types, while setPackage stores a value for any type.
        if (getType().getEnumValue() == VbaModuleType.MsForm.getEnumValue()) {
            return m_packages;
        } else {
            throw new Exception("Not a UserForm type");
        }
    }

    /** 
     * Sets the package of the VBA module.
     * 
     */
    String setPackage(String value) throws Exception {
        m_packages = value;
        return value;
    }

    private String m_packages;
    NameChangedEventHandlerCollection CodeNameChanged = new NameChangedEventHandlerCollection();
    /**
     * The owning collection is required: setName, parsing and serializing all dereference it.
     */
    VbaModule(VbaModulesCollection modules) throws Exception {
        m_vbaModules = modules;
    }

    /**
     * Initializes the attributes for VBA module.
     *
     * @param moduleName Name of the module.
     * @param clsid      CLSID string.
     * @return The attributes collection of the module.
     */
    VbaAttributesCollection initializeAttributes(String moduleName, String clsid) throws Exception {
        // Clearing first makes the method repeatable; the resulting attribute order is fixed by
        // the add sequence below.
        getAttributes().clear();
        getAttributes().addAttribute("VB_NAME", moduleName, true);
        getAttributes().addAttribute("VB_Base", clsid, true);
        getAttributes().addAttribute("VB_GlobalNameSpace", "False", false);
        getAttributes().addAttribute("VB_Creatable", "False", false);
        getAttributes().addAttribute("VB_TemplateDerived", "False", false);

        // removeAt(1) relies on VB_Base being the second attribute added above. The userform
        // VB_Base is appended, so it ends up fifth, after VB_TemplateDerived.
        if (getType().getEnumValue() == VbaModuleType.MsForm.getEnumValue()) {
            //Remove "VB_Base" attribute for userform
            getAttributes().removeAt(1);

            //Adding the CLSID for userform module
            getAttributes().addAttribute(
                    "VB_Base",
                    "0{89F37417-10A6-4162-BDD9-9C652CCF21EB}{C4140624-8198-4E53-ACEA-C890085902FD}",
                    true);

            getAttributes().addAttribute("VB_PredeclaredId", "True", false);
            getAttributes().addAttribute("VB_Exposed", "False", false);
            getAttributes().addAttribute("VB_Customizable", "False", false);
        } else if (getType().getEnumValue() == VbaModuleType.ClassModule.getEnumValue()) {
            getAttributes().addAttribute("VB_PredeclaredId", "False", false);
            getAttributes().addAttribute("VB_Exposed", "False", false);
            getAttributes().addAttribute("VB_Customizable", "False", false);
        } else {
            // Every type other than MsForm and ClassModule, including StdModule and Document,
            // takes this branch.
            getAttributes().addAttribute("VB_PredeclaredId", "True", false);
            getAttributes().addAttribute("VB_Exposed", "True", false);
            getAttributes().addAttribute("VB_Customizable", "True", false);
        }

        return getAttributes();
    }

    /**
     * Reads a 4-byte length and rejects any that runs past the end of the stream, before a buffer
     * of that size is allocated. For example, at position 10 of a 100-byte stream, lengths up to
     * 90 pass.
     */
    private static int readRecordLength(StreamSupport stream) throws Exception {
        long length = ZipArchive.readUInt32(stream);
        if (length < 0 || length > stream.getLength() - stream.getPosition()) {
            throw new ArgumentException("Invalid record length");
        }
        return (int) length;
    }

    /**
     * Expects the stream at the 2-byte id of the 0x0019 record. Ids of fixed records are skipped
     * unchecked, so records must appear in exactly the order read below. On return the stream sits
     * after the closing record.
     */
    void parseModuleRecord(StreamSupport moduleStream) throws Exception, UnsupportedEncodingException { //Opening Record: 0x0019h
        int length;
        byte[] byteBuffer;
        String value;
        moduleStream.setPosition(moduleStream.getPosition() + 2);
        //Read the name.
        length = readRecordLength(moduleStream);
        byteBuffer = new byte[length];
        moduleStream.read(byteBuffer, 0, length);
        Charset encoded = m_vbaModules.getProject().getEncodingType();
        // This name is decoded with the project code page; a following Unicode name replaces it.
        setName(new String(byteBuffer, 0, Array.getLength(byteBuffer), encoded));

        //Opening Record: 0x0047h
        if (ZipArchive.readUInt16(moduleStream) == 71) {
            // Each setName call repeats the duplicate check and may fire CodeNameChanged.
            length = readRecordLength(moduleStream);
            //The Unicode name.
            byteBuffer = new byte[length];
            moduleStream.read(byteBuffer, 0, length);
            value = new String(byteBuffer, 0, Array.getLength(byteBuffer), Charset.forName("UTF-16LE"));
            setName(value);
        }

        //Opening Record: 0x001Ah
        moduleStream.setPosition(moduleStream.getPosition() + 2);
        // Only the length is used: the code-page stream name is skipped and the Unicode copy in
        // 0x0032 is kept.
        length = readRecordLength(moduleStream);
        byteBuffer = new byte[length];
        moduleStream.setPosition(moduleStream.getPosition() + length);

        //Opening Record: 0x0032h
        moduleStream.setPosition(moduleStream.getPosition() + 2);//skips the 2-byte record id

        //Stream Name set
        length = readRecordLength(moduleStream);
        byteBuffer = new byte[length];
        moduleStream.read(byteBuffer, 0, length);
        value = new String(byteBuffer, 0, Array.getLength(byteBuffer), Charset.forName("UTF-16LE"));
        // Must follow the setName calls above, which reset the stream name.
        setStreamName(value);

        //Opening Record: 0x001Ch
        moduleStream.setPosition(moduleStream.getPosition() + 2);//skips the 2-byte record id
        // The code-page description is skipped; only the Unicode one is stored.
        length = readRecordLength(moduleStream);
        moduleStream.setPosition(moduleStream.getPosition() + length);

        //Opening Record: 0x0048h.
        moduleStream.setPosition(moduleStream.getPosition() + 2);//skips the 2-byte record id
        length = readRecordLength(moduleStream);//The length of the Unicode description.
        byteBuffer = new byte[length];
        moduleStream.read(byteBuffer, 0, length);
        setDescription(new String(byteBuffer, 0, Array.getLength(byteBuffer), Charset.forName("UTF-16LE")));

        //Opening Record: 0x0031h
        moduleStream.setPosition(moduleStream.getPosition() + 6);//skips 'Id' and 'Size' bytes

        setModuleOffSet(ZipArchive.readUInt32(moduleStream));//Offset of the corresponding source in the module stream 

        //Opening Record: 0x001Eh
        moduleStream.setPosition(moduleStream.getPosition() + 6);//skips next 6 byte where first 2 bytes are Id and next 4 bytes are size
        setHelpTopicId(ZipArchive.readUInt32(moduleStream));//help context associated with current module.

        //Opening Record: 0x002Ch
        moduleStream.setPosition(moduleStream.getPosition() + 8);//skips next 8 byte 
        setType(VbaModuleType.valueOf(ZipArchive.readUInt16(moduleStream)));

        //Opening Record: 0x0025h
        moduleStream.setPosition(moduleStream.getPosition() + 4);//skips next 4 byte
        // 0x0025 and 0x0028 are optional, each a 2-byte id plus 4 bytes. When the id does not
        // match, stepping back 2 bytes leaves it to be read as the next record.
        if (ZipArchive.readUInt16(moduleStream) == 37) {
            moduleStream.setPosition(moduleStream.getPosition() + 4);//skips next 4 byte
        } else {
            moduleStream.setPosition(moduleStream.getPosition() - 2);
        }
        //Opening Record: 0x0028h
        if (ZipArchive.readUInt16(moduleStream) == 40) {
            moduleStream.setPosition(moduleStream.getPosition() + 4);//skips next 4 byte
        } else {
            moduleStream.setPosition(moduleStream.getPosition() - 2);
        }
        //Closing Record: 0x002Bh
        moduleStream.setPosition(moduleStream.getPosition() + 6);//skips next 6 byte
    }

    void serializeModuleRecord(StreamSupport dirStream) throws Exception { //Opening Record: 0x0019h
        // Only the first 2 of the int's 4 bytes are written to form the record id; the lengths
        // below use all 4.
        dirStream.write(BitConverterSupport.getBytes(25), 0, 2);
        //Write the Name.
        Charset encoded = m_vbaModules.getProject().getEncodingType();
        byte[] data = EncodingSupport.getBytes(encoded, getName());
        // Lengths count bytes, not characters: "Module1" is 7 bytes in a single-byte code page and
        // 14 bytes in UTF-16LE below.
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(data)), 0, 4);
        dirStream.write(data, 0, Array.getLength(data));

        //Opening Record: 0x0047h
        dirStream.write(BitConverterSupport.getBytes(71), 0, 2);
        //Write the Unicode Name.
        data = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), getName());
        dirStream.write(BitConverterSupport.getBytes((data).length), 0, 4);
        dirStream.write(data, 0, Array.getLength(data));

        //Opening Record: 0x001Ah
        dirStream.write(BitConverterSupport.getBytes(26), 0, 2);
        //Write the Stream Name.
        data = EncodingSupport.getBytes(encoded, getStreamName());
        // The code-page stream name is written even though parsing skips it and keeps only the
        // Unicode copy.
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(data)), 0, 4);
        dirStream.write(data, 0, Array.getLength(data));

        //Opening Record: 0x0032h
        dirStream.write(BitConverterSupport.getBytes(50), 0, 2);
        //Write the Unicode Stream Name.
        data = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), getStreamName());
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(data)), 0, 4);
        dirStream.write(data, 0, Array.getLength(data));

        //Opening Record: 0x001Ch
        dirStream.write(BitConverterSupport.getBytes(28), 0, 2);
        //Write the Description.
        data = EncodingSupport.getBytes(encoded, getDescription());
        // getDescription never returns null, so an unset description writes a zero length and no
        // bytes.
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(data)), 0, 4);
        dirStream.write(data, 0, Array.getLength(data));

        //Opening Record: 0x0048h
        dirStream.write(BitConverterSupport.getBytes(72), 0, 2);
        //Write the Unicode Description.
        data = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), getDescription());
        dirStream.write(BitConverterSupport.getBytes(Array.getLength(data)), 0, 4);
        dirStream.write(data, 0, Array.getLength(data));

        //Opening Record: 0x0031h
        dirStream.write(BitConverterSupport.getBytes(49), 0, 2);//Id
        // The offset field that follows is always written as 0, whatever getModuleOffSet holds.
        dirStream.write(BitConverterSupport.getBytes(4), 0, 4);//Size
        //Write the Offset of the corresponding source in the module stream.
        dirStream.write(BitConverterSupport.getBytes(0), 0, 4);

        //Opening Record: 0x001Eh
        dirStream.write(BitConverterSupport.getBytes(30), 0, 2);//Id
        dirStream.write(BitConverterSupport.getBytes(4), 0, 4);//Size
        //Write the Help Context.
        dirStream.write(BitConverterSupport.getBytes(getHelpTopicId(), true), 0, 4);

        //Opening Record: 0x002Ch
        dirStream.write(BitConverterSupport.getBytes(44), 0, 2);//Id
        // Size 2 covers the 2-byte cookie, 0xFFFF.
        dirStream.write(BitConverterSupport.getBytes(2), 0, 4);//Size
        //Write the Cookie.
        dirStream.write(BitConverterSupport.getBytes(65535), 0, 2);

        //Module type record: 0x0021h for standard modules, 0x0022h otherwise
        if (getType().getEnumValue() == VbaModuleType.StdModule.getEnumValue()) {
            dirStream.write(BitConverterSupport.getBytes(33), 0, 2);
        } else {
            dirStream.write(BitConverterSupport.getBytes(34), 0, 2);
        }
        // Reserved.
        dirStream.write(BitConverterSupport.getBytes(0), 0, 4);

        //Closing Record: 0x002Bh
        dirStream.write(BitConverterSupport.getBytes(43), 0, 2);//Id
        //Empty stream , so write the size as zero
        dirStream.write(BitConverterSupport.getBytes(0), 0, 4);//Size
    }

    private VbaModulesCollection m_vbaModules; //collection that owns this module

    /**
     * The module stays usable after dispose; getAttributes recreates an empty collection.
     */
    void dispose() throws Exception {
        if (m_attributeCollection != null) {
            m_attributeCollection.clear();
            m_attributeCollection = null;
        }
        if (m_designerStorage != null) {
            m_designerStorage = null;
        }
    }

    /**
     * Object.clone copies fields shallowly; the clone is then owned by vbaModules and gets its
     * own empty CodeNameChanged handler collection. Only the attribute collection is copied, and
     * the copy is owned by the clone.
     */
    VbaModule clone(VbaModulesCollection vbaModules) throws Exception {
        VbaModule module = (VbaModule) super.clone();
        module.m_vbaModules = vbaModules;
        module.CodeNameChanged = new NameChangedEventHandlerCollection();
        if (m_attributeCollection != null) {
            module.m_attributeCollection = m_attributeCollection.clone(module);
        }
        // A cloned userform starts without designer storage.
        if (module.getType().getEnumValue() == VbaModuleType.MsForm.getEnumValue()) {
            module.setDesignerStorage(null);
        }
        return module;
    }
}
