package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Blip store entry. The picture is either inline after the FBSE or stored elsewhere at offset
 * m_fbse.m_foDelay.
 */
class MsofbtBSE extends BaseEscherRecord
{
	private _FBSE m_fbse;

	private _Blip m_blip;

	private byte m_bFlags;

	MsofbtBSE(WordDocument doc) throws Exception
	{
		super(MSOFBT.msofbtBSE, 2, doc);

		m_fbse = new _FBSE();
	}

	/** 
	 Reads data (if available) from the MemoryStream instance following deserialization.
	 @param stream Stream to read from.
	*/
	@Override
	protected void readRecordData(StreamSupport stream) throws Exception
	{
		m_fbse.read(stream);
		// If the FBSE contains a valid blip save it.
		if (getHeader().getLength() > 36)
		{
			setIsInlineBlip(true);

			// This will let get the right BLIP type.
			m_blip = (_Blip) ObjectSupport.instanceOf(_MSOFBH.readHeaderWithRecord(stream, m_doc), _Blip.class);
		}
	}

	/** 
	 Writes data to the given MemoryStream instance prior to serialization.
	 @param stream Stream to write to.
	*/
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		int startPos = ConvertSupport.toInt32(stream.getPosition());

		// m_size is known only after the blip is written. The FBSE is written first to reserve its
		// place, then rewritten at startPos. The stream is then moved back to endPos so later
		// records are not overwritten.
		m_fbse.write(stream);
		if (getIsInlineBlip() && m_blip != null)
		{
			m_fbse.m_size = m_blip.writeMsofbhWithRecord(stream);
			int endPos = ConvertSupport.toInt32(stream.getPosition());

			// Go back and re-write the record with the right values.
			stream.setPosition(startPos);
			m_fbse.write(stream);
			stream.setPosition(endPos);
		}
	}

	void read(StreamSupport stream) throws Exception
	{
		// foDelay is an absolute position in this stream. The start position is restored so the
		// caller's sequential reading goes on unchanged.
		long startPos = stream.getPosition();
		stream.setPosition(m_fbse.m_foDelay);
		m_blip = (_Blip) ObjectSupport.instanceOf(_MSOFBH.readHeaderWithRecord(stream, m_doc), _Blip.class);
		stream.setPosition(startPos);
	}

	void write(StreamSupport stream) throws Exception
	{
		// Records where the blip begins, so read can seek back to it later. Size stays 0 when
		// there is no blip or the picture belongs to a shape field.
		m_fbse.m_foDelay = (int) stream.getPosition();
		m_fbse.m_size = 0;

		//Store picture data to the stream.
		if (m_blip != null && !getIsPictureInShapeField())
		{
			m_fbse.m_size = m_blip.writeMsofbhWithRecord(stream);
		}
	}

	void initialize(ImageRecord imageRecord) throws Exception
	{
		_Blip blip;
		if (imageRecord.getIsMetafile())
		{
			blip = new MsofbtMetaFile(imageRecord, m_doc);
		}
		else
		{
			// Only Png and Bmp count as bitmaps. Every other non-metafile format passes false.
			boolean isBitmap = isBitmap(imageRecord.getImageFormat());
			blip = new MsofbtImage(imageRecord, isBitmap, m_doc);
		}

		// The header instance and both platform type bytes all take the blip's type code. m_cRef
		// starts at one reference.
		getHeader().setInstance(blip.getType().getEnumValue());
		getFbse().m_btWin32 = blip.getType().getEnumValue();
		getFbse().m_btMacOS = blip.getType().getEnumValue();
		getFbse().m_rgbUid = GuidSupport.toByteArray(blip.getUid());
		getFbse().m_tag = 0xFF;
		getFbse().m_cRef = 1;

		setBlip(blip);
	}

	/** 
	 Gets the blip of this MsofbtBSE.
	*/
	_Blip getBlip() throws Exception
	{
		return m_blip;
	}

	_Blip setBlip(_Blip value) throws Exception
	{
		m_blip = value;
		return m_blip;
	}

	_FBSE getFbse() throws Exception
	{
		return m_fbse;
	}

	/** 
	 Specifies whether record has an inline blip.
	*/
	boolean getIsInlineBlip() throws Exception
	{
		// Flag bits: bit 0 is inline blip, bit 2 is picture in shape field. Each setter masks out
		// only its own bit, so the other bit keeps its value.
		return (Byte.toUnsignedInt(m_bFlags) & 0x01) != 0;
	}

	boolean setIsInlineBlip(boolean value) throws Exception
	{
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));
		return value;
	}

	/** 
	 Specifies whether the picture belongs to a shape field.
	*/
	boolean getIsPictureInShapeField() throws Exception
	{
		return (Byte.toUnsignedInt(m_bFlags) & 0x04) >> 2 != 0;
	}

	boolean setIsPictureInShapeField(boolean value) throws Exception
	{
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFB) | ((value ? 1 : 0) << 2));
		return value;
	}

	/** 
	 Clones the object
	*/
	@Override
	protected BaseEscherRecord clone()
	{
		// Any exception during cloning yields null.
		try{
			MsofbtBSE fbtBSE = new MsofbtBSE(m_doc);
			fbtBSE.setIsInlineBlip(getIsInlineBlip());
			fbtBSE.setIsPictureInShapeField(getIsPictureInShapeField());
			fbtBSE.m_fbse = m_fbse.clone();
	
			if (m_blip != null)
			{
				fbtBSE.m_blip = (_Blip)m_blip.clone();
			}
	
			fbtBSE.setHeader(getHeader().clone());
			fbtBSE.m_doc = m_doc;
	
			return fbtBSE;
		}catch(Exception ex)
		{
			
		}
		
		return null;
	}

	private boolean isMetafile(ImageFormat imageFormat) throws Exception
	{
		return imageFormat.equals(ImageFormat.Emf) || imageFormat.equals(ImageFormat.Wmf);
	}

	private boolean isBitmap(ImageFormat imageFormat) throws Exception
	{
		return imageFormat.equals(ImageFormat.Png) || imageFormat.equals(ImageFormat.Bmp);
	}
}
