/*
 * Holds one raster picture of a shape as an image record in the document's image collection, and
 * moves it between that record and the blip's stream form. Reading takes the GUIDs and a tag byte,
 * treats the rest of the record as picture bytes, turns a DIB into a full bitmap file first, and
 * hands the bytes to the document's image collection. Writing emits the GUIDs, a 0xFF tag byte and
 * the record's bytes. m_imageRecord is the only state of its own; the header, GUIDs and m_doc come
 * from the base class.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 Bitmap or JPEG image blip in Escher container.
*/
class MsofbtImage extends _Blip
{
	/** 
	 Signature of bitmap file header.
	*/
	private static byte[] DEF_SIGNATURE;
	/** 
	 Reserved bytes of bitmap file header.
	*/
	private static byte[] DEF_RESERVED;
	/**
	 * Byte offset in the DIB header of the colors-used count, read as an unsigned 32-bit value in
	 * convertDibToBmp.
	 */
	private static final int DEF_COLOR_USED_OFFSET = 32;
	/**
	 * Size of the header prepended to a DIB. It is added both to the total file size and to the
	 * pixel data offset.
	 */
	private static final int DEF_DIB_HEADER_SIZE = 14;
	/**
	 * Bytes per palette entry, multiplied by the colors-used count to skip the palette when
	 * computing the data offset.
	 */
	private static final long DEF_COLOR_SIZE = 4;

	/** 
	 Image of this shape.
	*/
	private ImageRecord m_imageRecord = null;

	static {
		try {
			DEF_SIGNATURE = new byte[] { (byte) 66, 77 };
		}
		catch (Exception exc) {
		}
		try {
			DEF_RESERVED = new byte[] { 0, 0, 0, 0 };
		}
		catch (Exception exc) {
		}
	}

	/** 
	 Gets/sets image byte array.
	 
	*/
	@Override
	byte[] getImageBytes() throws Exception
	{
		// With no image record loaded, callers get null rather than an empty array.
		if (m_imageRecord == null)
		{
			return null;
		}
		return m_imageRecord.getImageBytes();
	}
	@Override
	byte[] setImageBytes(byte[] value) throws Exception
	{
		// The bytes go through the document's image collection rather than being kept here, so the
		// collection decides which record this blip points at.
		m_imageRecord = m_doc.getImages().loadImage(value);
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
	 Initializes a new instance of the MsofbtImage class.
	 
	 <param name="doc">The doc.</param>
	*/
	MsofbtImage(WordDocument doc) throws Exception
	{
		super(doc);
	}

	/** 
	 Initializes a new instance of the MsofbtImage class.
	 
	 <param name="imageRecord">The image record.</param>
	 <param name="isBitmap">if set to <c>true</c> then image is Bitmap else Jpeg.</param>
	 <param name="doc">The doc.</param>
	*/
	MsofbtImage(ImageRecord imageRecord, boolean isBitmap, WordDocument doc) throws Exception
	{
		super(doc);

		// Only the header type and instance differ between the two cases; the GUIDs and the image
		// record are set the same way for both.
		if (isBitmap)
		{
				getHeader().setType(MSOFBT.msofbtBlipPNG);
				getHeader().setInstance(1760);
		}
		else
		{
				getHeader().setType(MSOFBT.msofbtBlipJPEG);
				getHeader().setInstance(1130);
		}

		// The second GUID is set to the same value as the first, so both GUID slots match in a
		// newly created blip.
		setUid(GuidSupport.newUuid());
		setUid2(getUid());

		m_imageRecord = imageRecord;
	}

	/** 
	 Reads data of this record from the stream.
	 
	 <param name="stream">The stream.</param>
	*/
	@Override
	protected void readRecordData(StreamSupport stream) throws Exception
	{
		readGuid(stream);

		// tag byte
		stream.readByte();

		// The data holds one 16-byte GUID, or two when hasUid2 is true, plus one tag byte, and the
		// rest is the picture. Example: header length 1049 with two GUIDs gives 1049 - 32 - 1 =
		// 1016 image bytes. A header too short for these fixed parts gives a negative length and
		// is rejected below.
		int imageLength = getHeader().getLength() - (hasUid2() ? 32 : 16) - 1;
		if (imageLength < 0)
		{
			throw new IllegalArgumentException("Invalid image blip data size.");
		}
		byte[] imageArray = new byte[imageLength];
		stream.read(imageArray, 0, imageLength);

		// A DIB has no file header of its own, so one is built before the bytes are loaded.
		if (getIsDib())
		{
			imageArray = convertDibToBmp(imageArray);
		}

		// The stream position is left right after the image bytes. Nothing here seeks to the end
		// of the record.
		m_imageRecord = m_doc.getImages().loadImage(imageArray);
		imageArray = null;
	}

	/** 
	 Writes data of this record to the stream.
	 
	 <param name="stream">The stream.</param>
	*/
	@Override
	protected void writeRecordData(StreamSupport stream) throws Exception
	{
		// The layout matches what readRecordData consumes: first GUID, optional second GUID, tag
		// byte, then the picture.
		byte[] guid = GuidSupport.toByteArray(getUid());
		stream.write(guid, 0, java.lang.reflect.Array.getLength(guid));
		if (hasUid2())
		{
			guid = GuidSupport.toByteArray(super.getUid2());
			stream.write(guid, 0, java.lang.reflect.Array.getLength(guid));
		}
		stream.writeByte((byte)-1); //tag

		stream.write(getImageBytes(), 0, java.lang.reflect.Array.getLength(getImageBytes()));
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
				// A new instance is built from the document rather than copied field by field. The
				// image record is then copied through the ImageRecord copy constructor.
				MsofbtImage image = new MsofbtImage(m_doc);
				if (m_imageRecord != null)
				{
						image.m_imageRecord = new ImageRecord(m_doc, m_imageRecord);
				}
				image.setHeader(getHeader().clone());
				// Each GUID is rebuilt from its bytes, so the clone gets its own GUID values equal
				// to the original's.
				image.setUid(GuidSupport.create(GuidSupport.toByteArray(getUid())));
				image.setUid2(GuidSupport.create(GuidSupport.toByteArray(getUid2())));
				image.m_doc = m_doc;
				return image;
		}
		catch (Exception e)
		{
				// Any failure while building the copy is swallowed, so callers must handle a null
				// clone.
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
	 Converts dib to bmp.
	 
	 <param name="imageBytes">The DIB.</param>
	 <returns>The bitmap bytes with a bitmap file header.</returns>
	*/
	private byte[] convertDibToBmp(byte[] imageBytes) throws Exception
	{
		// The first DIB field is read as the DIB header size. The output's data offset is counted
		// from it.
		long uiSize = BitConverterSupport.toUInt32(imageBytes, 0);
		long dibColorsCount = BitConverterSupport.toUInt32(imageBytes, DEF_COLOR_USED_OFFSET);

		// The total size written into the new header is the DIB length plus the 14 prepended
		// bytes. Example: a 1000-byte DIB gives 1014.
		int iFullSize = java.lang.reflect.Array.getLength(imageBytes) + DEF_DIB_HEADER_SIZE;
		MemoryStreamSupport bmpImage = new MemoryStreamSupport();
			
		byte[] byteArr = BitConverterSupport.getBytes(iFullSize);

		// The header is written in this order: signature, total size, reserved bytes, data offset.
		// The DIB bytes follow unchanged.
		bmpImage.write(DEF_SIGNATURE, 0, java.lang.reflect.Array.getLength(DEF_SIGNATURE));
		bmpImage.write(byteArr, 0,java.lang.reflect.Array.getLength(byteArr));
		bmpImage.write(DEF_RESERVED, 0, java.lang.reflect.Array.getLength(DEF_RESERVED));

		// The data offset skips the new header, the DIB header and the palette. Example: a 40-byte
		// DIB header with 256 colors used gives 40 + 14 + 256 * 4 = 1078; with 0 colors used it
		// gives 54.
		long uiDataOffset = uiSize + DEF_DIB_HEADER_SIZE + (dibColorsCount * DEF_COLOR_SIZE);
		byteArr = BitConverterSupport.getBytes(uiDataOffset, true);

		bmpImage.write(byteArr, 0, java.lang.reflect.Array.getLength(byteArr));
		bmpImage.write(imageBytes, 0, java.lang.reflect.Array.getLength(imageBytes));

		imageBytes = bmpImage.toArray();
		bmpImage.close();
		return imageBytes;
	}
}
