package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 * <p> Class representing the record header. </p>
 * <p> <b> Remarks: </b> </p>
 * <p> Any Escher record can be parsed if it is identifiable. </p>
 */
class _MSOFBH extends BaseWordRecord implements Cloneable
{
    
    /** 
     * Version value that marks a container record.
     */
    
    static final int DEF_ISCONTAINER = 0xf;
    
    /** 
     * @hide
     */
    
    private int m_version;
    
    /** 
     * @hide
     */
    
    private int m_instance;
    
    /** 
     * @hide
     */
    
    private int m_type;
    
    /** 
     * @hide
     */
    
    private int m_length;
    
    /** 
     * @hide
     */
    
    WordDocument m_doc;
    
    /** 
     * <p> Specifies the instance of the record. </p>
     */
    
    int getInstance() throws Exception
    {
        return m_instance;
    }
    
    int setInstance(int value) throws Exception
    {
        m_instance = value;
        return value;
    }
    
    /**
    ** Gets the flag which specifies whether  header represents the record at the beginning of Container or not.
    */
    boolean getIsContainer() throws Exception
    {
        // A header is a container only when its version equals DEF_ISCONTAINER (0xf).
        return m_version == 0xf;
    }
    
    /**
     * Passing false leaves the version unchanged; only true forces 0xf.
     */
    boolean setIsContainer(boolean value) throws Exception
    {
        if (value)
        {
            m_version = 0xf;
        }
        return value;
    }
    
    int getLength() throws Exception
    {
        return m_length;
    }
    
    int setLength(int value) throws Exception
    {
        m_length = value;
        return value;
    }
    
    MSOFBT getType() throws Exception
    {
        return MSOFBT.valueOf(m_type);
    }
    
    MSOFBT setType(MSOFBT value) throws Exception
    {
        m_type = value.getEnumValue();
        return value;
    }
    
    /**
    ** Gets the version of the record.
    */
    int getVersion() throws Exception
    {
        return m_version;
    }
    
    int setVersion(int value) throws Exception
    {
        m_version = value;
        return value;
    }
    
    /**
    ** Initializes a new instance of the MSOFBH class.
    */
    
    _MSOFBH(WordDocument doc) throws Exception
    {
        m_doc = doc;
    }
    
    /**
    ** Initializes a new instance of the MSOFBH class.
    */
    _MSOFBH(StreamSupport stream, WordDocument doc) throws Exception
    {
        m_doc = doc;
        read(stream);
    }
    
    /**
    ** Reads the content of the record from stream.
    */
    void read(StreamSupport stream) throws Exception
    {
        int headerWord = readInt32(stream);
        // The header word holds the version in bits 0-3, the instance in bits 4-15 and the type in
        // bits 16-31. For example, 0xF00B0033 gives version 3, instance 3 and type 0xF00B.
        m_version = headerWord & 0xf;
        m_instance = (headerWord & 0xfff0) >> 4;
        // The long mask drops the sign extension, so a type of 0x8000 or above comes back as a
        // positive value from 0 to 65535.
        m_type = (int) ((headerWord & 0xffff0000L) >> 16);
        m_length = readInt32(stream);
    }
    
    /**
    ** Writes the contents of the record into a stream.
    */
    void write(StreamSupport stream) throws Exception
    {
        // The version and instance are not masked here. They must fit in 4 and 12 bits, or they
        // spill into the neighbouring fields.
        int headerWord = 0;
        headerWord |= m_version;
        headerWord |= (m_instance << 4);
        headerWord |= (m_type << 16);
        writeInt32(stream, headerWord);
        writeInt32(stream, m_length);
    }
    
    /**
    ** Creates a record from MSOFBH
    */
    BaseEscherRecord createRecordFromHeader() throws Exception
    {
        // Known types get their own record class. Any other type becomes a BaseContainer when the
        // version marks a container, and MsofbtGeneral otherwise, so every header yields a record.
        switch (getType().toString())
        {
            case "msofbtDggContainer":
                return new MsofbtDggContainer(m_doc);
			case "msofbtBstoreContainer":
                return new MsofbtBstoreContainer(m_doc);
			case "msofbtDgContainer":
                return new MsofbtDgContainer(m_doc);
			case "msofbtSpgrContainer":
                return new MsofbtSpgrContainer(m_doc);
			case "msofbtSpContainer":
                return new MsofbtSpContainer(m_doc);
			case "msofbtDgg":
                return new MsofbtDgg(m_doc);
			case "msofbtBSE":
                return new MsofbtBSE(m_doc);
			case "msofbtDg":
                return new MsofbtDg(m_doc);
			case "msofbtSp":
                return new MsofbtSp(m_doc);
			case "msofbtOPT":
                return new MsofbtOPT(m_doc);
			case "msofbtBlipEMF":
			case "msofbtBlipWMF":
                return new MsofbtMetaFile(m_doc);
			case "msofbtBlipJPEG":
			case "msofbtBlipPNG":
			case "msofbtBlipDIB":
                return new MsofbtImage(m_doc);
			case "msofbtREGROUPItems":
                return new MsofbtGeneral(m_doc);
			case "msofbtSecondaryFOPT":
                return new MsofbtSecondaryFOPT(m_doc);
			case "msofbtTertiaryFOPT":
                return new MsofbtTertiaryFOPT(m_doc);

        }
        if (getIsContainer())
        {
            return new BaseContainer(m_doc);
        }
        return new MsofbtGeneral(m_doc);
    }
    
    /**
    ** Creates a shallow copy of the MSOFBH object.
    */
    @Override 
    protected _MSOFBH clone()
    {
        try
        {
            _MSOFBH fbh = (_MSOFBH)super.clone();
            // The document reference is shared between the copies, not duplicated.
            fbh.m_doc = m_doc;
            return fbh;
        }
        catch (Exception e)
        {
            return null;
        }
    }
    
    /**
    ** Reads the record from stream.
    */
    static BaseEscherRecord readHeaderWithRecord(StreamSupport stream, WordDocument doc) throws Exception
    {
        // The order matters: the 8-byte header is consumed first, its type picks the record class,
        // and then the record reads its body using that header.
        _MSOFBH msofbh = new _MSOFBH(stream, doc);
        BaseEscherRecord record = msofbh.createRecordFromHeader();
        boolean recordCheck = record.readRecord(msofbh, stream);
        // Returns null when the record reports that its read did not succeed.
        return recordCheck ? record : null;
    }
}
