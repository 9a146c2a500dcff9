package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Base for records framed by an MSOFBH header. Subclasses read and write only the body; this class
 * handles the header and its length.
 */
abstract class BaseEscherRecord extends BaseWordRecord implements Cloneable
{

	//region Fields
	/** 
	 Stores data from the MSOFBH structure - header of the EscherRecord. 
	*/
	private _MSOFBH m_msofbh;

	WordDocument m_doc;
	//endregion

	//region Properties

	/** 
	 Gets structure which stores Header of this Escher Record 
	*/
	_MSOFBH getHeader() throws Exception
	{
		return m_msofbh;
	}
	_MSOFBH setHeader(_MSOFBH value) throws Exception
	{
		this.m_msofbh = value;
		return value;
	}

	//endregion


	//region ctor
	BaseEscherRecord(WordDocument doc) throws Exception
	{
		m_doc = doc;
		m_msofbh = new _MSOFBH(doc);
	}

	/** 
	 Creates an instance 
	 
	 @param type Type of the object.
	 @param version Version of the object.
	*/
	BaseEscherRecord(MSOFBT type, int version, WordDocument doc) throws Exception
	{
		this(doc);

        m_msofbh.setType(type);
		m_msofbh.setVersion(version);
	}

	//endregion


	//region Methods

	/** 
	 When overridden in the derived class, reads the record data. 
	 
	 @param stream The stream.
	*/
	protected abstract void readRecordData(StreamSupport stream) throws Exception;

	/** 
	 When overridden in the derived class, writes the record data. 
	 
	 @param stream The stream.
	*/
	protected abstract void writeRecordData(StreamSupport stream) throws Exception;

    public BaseEscherRecord clone()
    {
        try{
            // Object.clone is shallow, so the copy shares the header object and the document with
            // the original.
            return (BaseEscherRecord) super.clone();
        }
        catch(Exception e){
            // A failed clone gives callers null rather than an exception.
            return null;
        }
    }

    /** 
	 Reads escher record from the stream with preceding MSOFBH structure 
	 already read. 
	 
	 @param msofbh _MSOFBH object.
	 @param stream Stream to work with.
	 @return Whether record was read successfully.
	 
	*/
	boolean readRecord(_MSOFBH msofbh, StreamSupport stream) throws Exception
	{
		// The header passed in replaces the current one, so the body size is checked against its
		// declared length.
		m_msofbh = msofbh;

		int pos = (int) stream.getPosition();

		this.readRecordData(stream);

		// Only bytes consumed by readRecordData are counted, because the header was read before
		// pos was taken.
		int length = (int) stream.getPosition() - pos;

		// On a mismatch the method returns false and does not rewind, so the stream stays where
		// the body read stopped.
		if (length != m_msofbh.getLength())
		{
			return false;
		}

		return true;
	}

	/** 
	 Reads value of the Escher Record from the stream with preceding MSOFBH structure <b>not</b> already read. 
	 
	 @param stream Stream to work with.
	*/
	void readMsofbhWithRecord(StreamSupport stream) throws Exception
	{

		readRecord(new _MSOFBH(stream, m_doc), stream);
	}

	/** 
	 Writes the header followed by the record data. 
	 
	 @param stream Stream to work with.
	 @return Number of bytes written.
	 
	*/
	int writeMsofbhWithRecord(StreamSupport stream) throws Exception
	{

		int headerPos = ConvertSupport.toInt32(Long.valueOf(stream.getPosition()));
		// The header is written once first to reserve its bytes. Its length is not known until the
		// body has been written.
		getHeader().write(stream);
		int recorPos = ConvertSupport.toInt32(Long.valueOf(stream.getPosition()));

		writeRecordData(stream);

		int endPos = ConvertSupport.toInt32(Long.valueOf(stream.getPosition()));

		// The length covers only the body. With headerPos 100, recorPos 108 and endPos 150, the
		// length is 42 and 50 is returned.
		getHeader().setLength(endPos - recorPos);

		// The header is rewritten in place with the real length, then the stream returns to the
		// end so later writes append after this record.
		stream.setPosition(headerPos);
		getHeader().write(stream);
		stream.setPosition(endPos);

		return endPos - headerPos;
	}

	/** 
	 Method which must be invoked prior releasing link
	 to object of this class.
	*/
	void close() throws Exception
	{
		m_doc = null;
	}

	//endregion
}
