/*
 * Carries a metafile picture of a shape together with the fields stored ahead of it in the blip:
 * the original length, a bounding rectangle, a width and height, a compression byte and a filter
 * byte. Reading parses those fields, checks the stored byte count against what is left of the
 * record, and loads the bytes into the document's image collection, marking them compressed when
 * the compression byte says zip. Writing emits the same layout and always marks the data as zip.
 * When the image record's bytes carry a metafile header, those 22 bytes are stripped and the rest
 * is compressed first. The constructors fill the fields from an image record or from a picture's
 * image record.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 WMF or EMF shape in Escher container.
*/
class MsofbtMetaFile extends _Blip implements Cloneable
{
	/**
	 * Always reports zip, whatever compression byte was read. writeRecordData also always writes
	 * zip.
	 */
	CompressionMethod getCompression() throws Exception
	{
			return CompressionMethod.msocompressionZip;
	}

	/** 
	 Length of original file.
	*/
	int m_length;
	/** 
	 X of edges coordinates.
	*/
	int m_rectLeft;
	/** 
	 Y of edges coordinates.
	*/
	int m_rectTop;
	/** 
	 X of edges coordinates.
	*/
	int m_rectRight;

	/** 
	 Y of edges coordinates.
	*/
	int m_rectBottom;
	/** 
	 Width of image in emu.
	*/
	int m_rectWidth;
	/** 
	 Height of image in emu.
	*/
	int m_rectHeight;

	/**
	 * Filter byte carried through from the stream. The constructors set it to 0xfe when they take
	 * an image.
	 */
	private byte m_fFilter;

	/** 
	 Image record this shape.
	*/
	private ImageRecord m_imageRecord = null;

	/** 
	 Gets/sets image byte array.
	 
	*/
	@Override
	byte[] getImageBytes() throws Exception
	{
		if (m_imageRecord == null)
		{
			return null;
		}
		return m_imageRecord.getImageBytes();
	}
	@Override
	byte[] setImageBytes(byte[] value) throws Exception
	{
		// The bytes are loaded with the compressed flag false, so they are taken as an
		// uncompressed metafile.
		m_imageRecord = m_doc.getImages().loadMetaFileImage(value, false);
		if (m_imageRecord != null)
		{
			m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() - 1);
		}
		return value;
	}

	/** 
	 Gets/sets shape image.
	 
	*/
	@Override
	ImageRecord getImageRecord() throws Exception
	{
		return m_imageRecord;
	}
	@Override
	ImageRecord setImageRecord(ImageRecord value) throws Exception
	{
		m_imageRecord = value;
		return value;
	}

	/** 
	 Initializes a new instance of the MsofbtMetaFile class.
	 
	 <param name="doc">The doc.</param>
	*/
	MsofbtMetaFile(WordDocument doc) throws Exception
	{
		super(doc);
	}

	/** 
	 Initializes a new instance of the MsofbtMetaFile class.
	 
	 <param name="imageRecord">The image record.</param>
	 <param name="doc">The doc.</param>
	*/
	MsofbtMetaFile(ImageRecord imageRecord, WordDocument doc) throws Exception
	{
		super(doc);

		// With a null record, the header, GUIDs and fields keep their defaults.
		if (imageRecord != null)
		{
				super.getHeader().setType(MSOFBT.msofbtBlipEMF);
				super.getHeader().setInstance(980);

			super.setUid(GuidSupport.newUuid());
			setUid2(getUid());
			m_imageRecord = imageRecord;
			m_length = m_imageRecord.getLength();

			m_fFilter = (byte)0xfe;
			// Width and height are the image size scaled by 12700 into the units these fields
			// hold. Example: a width of 100 gives 1,270,000.
			m_rectWidth = imageRecord.getSize().getWidth() * 12700;
			m_rectHeight = imageRecord.getSize().getHeight() * 12700;
		}
	}

	/** 
	 Initializes a new instance of the MsofbtMetaFile class.
	 
	 <param name="picture">The picture.</param>
	 <param name="doc">The doc.</param>
	*/
	MsofbtMetaFile(WPicture picture, WordDocument doc) throws Exception
	{
		super(doc);

		if (picture.getImageRecord() != null)
		{
			// A format that is neither Emf nor Wmf leaves the header type and instance as the base
			// constructor set them. The GUIDs and fields are still filled in.
			if (picture.getImageRecord().getImageFormat().equals(ImageFormat.Emf))
			{
					super.getHeader().setType(MSOFBT.msofbtBlipEMF);
					super.getHeader().setInstance(980);
			}
			else if (picture.getImageRecord().getImageFormat().equals(ImageFormat.Wmf))
			{
					super.getHeader().setType(MSOFBT.msofbtBlipWMF);
					super.getHeader().setInstance(534);
			}

			super.setUid(GuidSupport.newUuid());
			setUid2(getUid());
			m_imageRecord = picture.getImageRecord();
			m_length = m_imageRecord.getLength();

			m_fFilter = (byte)0xfe;
			m_rectWidth = picture.getImageRecord().getSize().getWidth() * 12700;
			m_rectHeight = picture.getImageRecord().getSize().getHeight() * 12700;
		}
	}

	/** 
	 Clones this object.
	 
	 <returns>Cloned object.</returns>
	*/
	@Override
	public BaseEscherRecord clone()
	{
		try
		{
			// Starts from the base class copy, then replaces the image record, header and GUIDs
			// with copies of their own.
			MsofbtMetaFile metaFile = (MsofbtMetaFile)super.clone();

			if (m_imageRecord != null)
			{
					metaFile.m_imageRecord = new ImageRecord(m_doc, m_imageRecord);
			}

			metaFile.setHeader(getHeader().clone());
			metaFile.setUid(GuidSupport.create(GuidSupport.toByteArray(getUid())));
			metaFile.setUid2(GuidSupport.create(GuidSupport.toByteArray(getUid2())));
			metaFile.m_doc = m_doc;
			return metaFile;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** 
	 Disposes this object.
	 
	*/
	@Override
	void close() throws Exception
	{
		super.close();
	}

	/** 
	 Reads data of this record from the stream.
	 
	 <param name="stream">The stream.</param>
	*/
	@Override
	protected void readRecordData(StreamSupport stream) throws Exception
	{
		// Kept so the remaining byte count can be checked and the stream repositioned at the end
		// of the record.
		int startPos = (int)stream.getPosition();

		readGuid(stream);

		m_length = readInt32(stream);

		m_rectLeft = readInt32(stream);
		m_rectTop = readInt32(stream);
		m_rectRight = readInt32(stream);
		m_rectBottom = readInt32(stream);

		m_rectWidth = readInt32(stream);
		m_rectHeight = readInt32(stream);

		CompressionMethod compressionMethod;
		// Count of image bytes actually stored, as opposed to m_length.
		int cbSave = readInt32(stream);

		compressionMethod = CompressionMethod.valueOf(stream.readByte());

		m_fFilter = (byte)stream.readByte();

		// Bytes left in this record after the fixed fields. Example: header length 1000 with the
		// fields ending 50 bytes in leaves 950, so a cbSave of 960 is rejected.
		long remaining = (long)startPos + super.getHeader().getLength() - stream.getPosition();
		if (cbSave < 0 || cbSave > remaining)
		{
			throw new IllegalArgumentException("Invalid metafile blip data size.");
		}

		byte[] imageBytes = new byte[cbSave];
		stream.read(imageBytes, 0, cbSave);

		// Only the zip value makes the collection treat the bytes as compressed. Any other method
		// loads them as raw.
		if (compressionMethod.getEnumValue() == CompressionMethod.msocompressionZip.getEnumValue())
		{
			m_imageRecord = m_doc.getImages().loadMetaFileImage(imageBytes, true);
		}
		else
		{
			m_imageRecord = m_doc.getImages().loadMetaFileImage(imageBytes, false);
		}
		imageBytes = null;

		// Seeks to the record's end whatever cbSave was, so trailing bytes inside the record are
		// skipped.
		stream.setPosition(startPos + super.getHeader().getLength());
	}

	/** 
	 Writes data of this record to the stream.
	 
	 <param name="stream">The stream.</param>
	*/
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		// This step writes the compressed bytes back into the image record. The record is changed,
		// not just the output, and every user of that record sees the new bytes.
		if (getImageRecord().isMetafileHeaderPresent(getImageRecord().getImageBytes()))
		{
				// strip the 22-byte metafile header before compressing
				byte[] newbytes = new byte[java.lang.reflect.Array.getLength(getImageRecord().getImageBytes()) - 22];
				ArraySupport.blockCopy(getImageRecord().getImageBytes(), 22, newbytes, 0, (java.lang.reflect.Array.getLength(getImageRecord().getImageBytes()) - 22));
				getImageRecord().m_imageBytes = m_doc.getImages().compressImageBytes(newbytes);
		}
		byte[] buf = GuidSupport.toByteArray(super.getUid());
		stream.write(buf, 0, java.lang.reflect.Array.getLength(buf));
		if (hasUid2())
		{
				buf = GuidSupport.toByteArray(super.getUid2());
				stream.write(buf, 0, java.lang.reflect.Array.getLength(buf));
		}
		// m_length is written as stored and is not recomputed from the bytes written below.
		writeInt32(stream, m_length);

		writeInt32(stream, m_rectLeft);
		writeInt32(stream, m_rectTop);
		writeInt32(stream, m_rectRight);
		writeInt32(stream, m_rectBottom);

		writeInt32(stream, m_rectWidth);
		writeInt32(stream, m_rectHeight);

		// The stored byte count is taken from the image record's bytes after any compression step
		// above.
		writeInt32(stream, java.lang.reflect.Array.getLength(getImageRecord().m_imageBytes));

		stream.writeByte((byte)CompressionMethod.msocompressionZip.getEnumValue());

		stream.writeByte(m_fFilter);

		stream.write(getImageRecord().m_imageBytes, 0, java.lang.reflect.Array.getLength(getImageRecord().m_imageBytes));
	}
}
