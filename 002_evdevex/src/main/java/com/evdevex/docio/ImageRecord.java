/*
 * Holds one image's bytes together with its id, occurrence count, cached size, format and length,
 * plus two flag bits for metafile and added state. Metafile bytes are kept compressed and pass
 * through the owning document's image collection, compressed on write and decompressed on read.
 * Size and length start as sentinel values and are filled by decoding the bytes when first asked
 * for. The occurrence count ties the record to the collection: attach raises it and adds the
 * record, while detach or setting the count to zero removes the record's id from the collection.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.drawing.SizeSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class ImageRecord
{
	
		//#region Fields

		/** 
		 Storage for ImageId.
		*/
		private int m_imageId;

		/** 
		 Name shared with the byte-identical image of the other document when comparing.
		*/
		String comparedImageName;

		/** 
		 Storage for Bytes.
		*/
		byte[] m_imageBytes;

		/** 
		 Number of references.
		*/
		private int m_occurenceCount;

		/** 
		 Storage for flags.
		*/
		private byte m_bFlags;

		/** 
		 WordDocument
		*/
		private WordDocument m_doc;

		/** 
		 Size
		*/
		private SizeSupport m_size;
		private ImageFormat m_imageFormat;
		private ImageFormat m_imageFormatForPartialTrustMode;
		/**
		 * Integer.MIN_VALUE means not yet known; getLength fills it in.
		 */
		private int m_length;

		//#endregion

		//#region Properties

		int getImageId() throws Exception
		{
		    return m_imageId;
		}
		int setImageId(int value) throws Exception
		{
		     m_imageId = value;
		    return value;
		}

		byte[] getImageBytes() throws Exception
		{
		    // Without a document, the stored bytes are returned as they are, even for a metafile.
		    if (getIsMetafile() && m_doc != null)
		        return m_doc.getImages().decompressImageBytes(m_imageBytes);
		    else
		        return m_imageBytes;
		}
		byte[] setImageBytes(byte[] value) throws Exception
		{
		     // Metafile bytes require a document, because they are compressed through its image collection.
		     m_imageBytes = getIsMetafile() ? m_doc.getImages().compressImageBytes(value) : value;
		    // Returns the value passed, not the compressed form that was stored.
		    return value;
		}

		int getOccurenceCount() throws Exception
		{
		    return m_occurenceCount;
		}
		int setOccurenceCount(int value) throws Exception
		{
		     m_occurenceCount = value;
		    // At zero, the id is removed from the collection before close resets it to 0, so the
		    // removal uses the real id.
		    if (m_occurenceCount == 0)
		    {
		        if (m_doc != null)
		            m_doc.getImages().remove(m_imageId);
		
		        close();
		    }
		
		    return value;
		}

		boolean getIsMetafile() throws Exception
		{
		    return (Byte.toUnsignedInt(m_bFlags) & (byte)1) != 0;
		}
		boolean setIsMetafile(boolean value) throws Exception
		{
		     // Clears bit 0 and then ORs in the new value, leaving bit 1 untouched.
		     m_bFlags = (byte)((byte)(m_bFlags & ~(byte)1) | (value?1:0));
		    return value;
		}

		boolean getIsAdded() throws Exception
		{
		    // Example: flags 2 gives (2 & 2) >> 1 = 1, which is true; flags 1 gives 0, which is
		    // false.
		    return (Byte.toUnsignedInt(m_bFlags) & (byte)2) >> 1 != 0;
		}
		boolean setIsAdded(boolean value) throws Exception
		{
		     // Shift binds tighter than OR, so the value lands on bit 1 and bit 0 is kept.
		     m_bFlags = (byte)((byte)(m_bFlags & ~(byte)2) | (value?1:0) << 1);
		    return value;
		}

		/** 
		 Size of the image
		*/
		SizeSupport getSize() throws Exception
		{
		    // A width or height of Integer.MAX_VALUE is the unmeasured sentinel set by the
		    // constructor, so the first call decodes the bytes to measure them.
		    if (m_size.getWidth() == Integer.MAX_VALUE || m_size.getHeight() == Integer.MAX_VALUE)
		        updateImageSize(getImageInternal(getImageBytes()));
		    return m_size;
		}
		SizeSupport setSize(SizeSupport value) throws Exception
		{
		     m_size = value;
		    return value;
		}
		
		ImageFormat getImageFormatForPartialTrustMode() throws Exception
		{
			// Decodes the bytes on every call, which also refreshes m_size and m_length.
			updateImageSizeForPartialTrustMode(getImageInternalForPartialTrustMode(getImageBytes()));
			return m_imageFormatForPartialTrustMode;
		}
		
		ImageFormat setImageFormatForPartialTrustMode(ImageFormat value) throws Exception
		{
			m_imageFormatForPartialTrustMode = value;
			return value;
		}

		ImageFormat getImageFormat() throws Exception 
		{
			// Unlike getSize, this decodes on every call and refreshes size, length and format.
			updateImageSize(getImageInternal(getImageBytes()));
			return m_imageFormat;
		}
		
		ImageFormat setImageFormat(ImageFormat value) throws Exception
		{
			m_imageFormat = value;
			return value;
		}
		
		int getLength() throws Exception 
		{
			// For metafiles, getImageBytes decompresses, so a length computed here is the
			// uncompressed size.
			if (m_length == Integer.MIN_VALUE)
			    m_length = Array.getLength(getImageBytes());
			return m_length;
		}
		int setLength(int value) throws Exception
		{
			m_length = value;
			return value;
		}

		//#endregion

		//#region Constructors

		/** 
		 Initializes a new instance of the ImageRecord class.
		*/
		ImageRecord(WordDocument doc, byte[] imageBytes) throws Exception
		{
			 // Starts with the sentinels that getSize and getLength look for; both formats start
			 // as Unknown.
			 try{m_size = new SizeSupport(Integer.MAX_VALUE, Integer.MAX_VALUE);} catch (Exception e) {}
			 m_imageFormat = ImageFormat.valueOf(0);
			 m_imageFormatForPartialTrustMode = ImageFormat.valueOf(0);
			m_length = Integer.MIN_VALUE;
		    m_doc = doc;
		     m_imageBytes = imageBytes;
		    return;
		}

		/** 
		 Initializes a new instance of the ImageRecord class.
		*/
		ImageRecord(WordDocument doc, ImageRecord imageRecord) throws Exception
		{
			 try{m_size = new SizeSupport(Integer.MAX_VALUE, Integer.MAX_VALUE);} catch (Exception e) {}
			 m_imageFormat = ImageFormat.valueOf(0);
			 m_imageFormatForPartialTrustMode = ImageFormat.valueOf(0);
			m_length = Integer.MIN_VALUE;
			m_doc = doc;
			// The byte array and size object are shared with the source record rather than
			// duplicated; the occurrence count, added flag and partial-trust format are not
			// carried over, so add in the new document assigns a fresh id over the copied one.
			m_imageBytes = imageRecord.m_imageBytes;
		
			setIsMetafile(imageRecord.getIsMetafile());
			m_length = imageRecord.m_length;
			
			m_imageFormat = imageRecord.m_imageFormat;
			m_size = imageRecord.m_size;
			
			m_imageId = imageRecord.getImageId();
		}

		//#endregion

		//#region Methods

		/** 
		 Detaches this instance.
		*/
		void detach() throws Exception
		{
			 // Unlike setOccurenceCount, reaching zero here keeps the bytes and document link and
			 // only resets the id.
			 m_occurenceCount--;
			if ( m_occurenceCount == 0)
			{
			if ( m_doc != null)
			    m_doc.getImages().remove(this.m_imageId);
			m_imageId = 0;
			m_occurenceCount = 0;
			}
		}

		/** 
		 Check whether the meta file header is present for meta file image
		*/
		boolean isMetafileHeaderPresent(byte[] imagebytes) throws Exception
		{
		    //Meta file Header bytes
		    //Default Header value is (byte)0xD7,(byte)0xCD,(byte)0xC6,(byte)0x9A
		    byte[] defaultbyte = new byte[]{(byte )0xD7, (byte )0xCD, (byte )0xC6, (byte )0x9A};
		
		    boolean IsWmf = false;
		
		    //Check availability of header bytes
		    if (imagebytes != null && Array.getLength(imagebytes) > 22)
		    {
		        IsWmf = true;
		        for (int i = 0; i < 4; i++)
		        {
		            if (Byte.toUnsignedInt(defaultbyte[i]) != Byte.toUnsignedInt(imagebytes[i]))
		            {
		                IsWmf = false;
		                break;
		            }
		        }
		    }
		
		    return IsWmf;
		}

		/** 
		 Attaches this instance.
		*/
		void attach() throws Exception
		{
		     // add ignores a record already flagged as added, so repeated attaches only raise the
		     // count; a document is required.
		     m_occurenceCount++;
			 m_doc.getImages().add(this);
		}


		/** 
		 Closes the object.
		*/
		void close() throws Exception
		{
			 // Resets bytes, flags, id, count and document link, but leaves the cached size,
			 // format and length.
			 m_bFlags = 0;
			 m_doc = null;
			 m_imageBytes = null;
			 m_imageId = 0;
			 m_occurenceCount = 0;
		}

		void updateImageSizeForPartialTrustMode(Image image) throws Exception
		{
			// Updates the shared m_size but stores the format in the partial-trust field; a null
			// image leaves everything unchanged.
			if (image != null) {
				m_size = image.getSize().clone();
				m_imageFormatForPartialTrustMode = image.getRawFormat();
				image.close();
			}
		}

		void updateImageSize(Image image) throws Exception
		{
			if ( image != null)
			{
			    m_size = image.getSize().clone();
			    m_imageFormat = image.getRawFormat();
			    // The decoded image is closed once its size and format have been read.
			    image.close();
			}
		}
		
		private Image getImageInternalForPartialTrustMode(byte[] imageBytes) throws Exception
		{
		    if (imageBytes != null) {
		        m_length = Array.getLength(imageBytes);
				return getImage(imageBytes);
			}
			else
			    return null;
		
		}

		private Image getImageInternal(byte[] imageBytes) throws Exception
		{
		    if (imageBytes != null) {
		        // Records the length of the bytes it was given, which for metafiles is the
		        // decompressed length.
		        m_length = Array.getLength(imageBytes);
		        return getImage(imageBytes);
		    }
			else
			    return null;
		
		}

		static Image getImage(byte[] imageBytes) throws Exception
		{
		    Image image = null;
		    if (imageBytes != null) {
		        try {
		            // Bytes that fail to decode are replaced by the bundled ImageNotFound.jpg
		            // resource, so only null input yields null.
		            image = Image.fromStream(new MemoryStreamSupport(imageBytes));
		            imageBytes = null;
		        } catch (Exception e) {
		            // Fall back to the placeholder image when the bytes cannot be read
		            StreamSupport stream = WPicture.getManifestResourceStream("ImageNotFound.jpg");
		            MemoryStreamSupport document = new MemoryStreamSupport();
		            stream.copyTo(document);
		            image = Image.fromStream(document);
		            imageBytes = null;
		        }
		    }
		
		    return image;
		}
		//#endregion
	}
