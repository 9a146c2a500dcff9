/*
 * Holds one image of a document: its bytes, an id in the document's image collection, a usage
 * count and two flag bits. Metafile bytes are kept compressed and are decompressed on read through
 * the document's image collection. Size, format and length hold sentinel values until first
 * requested; the getters then decode the bytes with getImage and cache what they find. When the
 * usage count is set to zero, the record removes itself from the collection.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.drawing.SizeSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class ImageRecord  {
 /** 
     * 
     * The Image ID
     *
     */


    private int m_imageId;

 /** 
     * 
     * Gets/Sets the Image ID
     *
*/
int getImageId()throws Exception {
return m_imageId;
}


int setImageId(int value)throws Exception {
m_imageId = value;
return value;
}

/** 
     * 
     * Gets/Sets the byte array containing the image.
     *
     */


byte[]  m_imageBytes;


/**
 * Decompresses only records that have the metafile flag and a document; all other bytes are
 * returned as stored.
 */
byte[]  getImageBytes()throws Exception {
//Only metafile images are stored compressed
if (getIsMetafile() && m_doc!= null)
return m_doc.getImages().decompressImageBytes(m_imageBytes);
else
return m_imageBytes;
}


/**
 * Always compresses, whatever the metafile flag says, and needs a document. The caller gets back
 * the uncompressed value it passed in.
 */
byte[]  setImageBytes(byte[]  value)throws Exception {
m_imageBytes = m_doc.getImages().compressImageBytes(value);
return value;
}

private int m_occurenceCount;

/** 
     * 
     * Gets/Sets the occurrence of the image.
     *
     */
int getOccurenceCount()throws Exception {
return m_occurenceCount;
}


/**
 * Setting the count to zero removes the record from its document's collection and then closes it,
 * which clears the bytes, id and document link.
 */
int setOccurenceCount(int value)throws Exception {
m_occurenceCount = value;
if (m_occurenceCount == 0)
{
if (m_doc!= null)
m_doc.getImages().remove(m_imageId);

close();
}
return value;
}

// Bit 0 of m_bFlags: the image is a metafile
boolean getIsMetafile()throws Exception {
// Example: flags 0b10 (added only) give false, while 0b11 gives true.
return (Byte.toUnsignedInt(m_bFlags) & 1) != 0;
}


boolean setIsMetafile(boolean value)throws Exception {
// Keeps every bit except bit 0 and ORs in the new value, so flags 0b10 set to true become 0b11.
m_bFlags = (byte) (Byte.toUnsignedInt(m_bFlags) & 0xfe | (value ? 1 : 0));
return value;
}

// Bit 1 of m_bFlags: the image is added to the document's image collection
boolean getIsAdded()throws Exception {
// Masks bit 1 and shifts it down, so flags 0b10 give true.
return (Byte.toUnsignedInt(m_bFlags) & 2) >> 1 != 0;
}


boolean setIsAdded(boolean value)throws Exception {
// Clears bit 1 with 0xfd, then ORs in the value shifted to that position, so flags 0b01 set to
// true become 0b11.
m_bFlags = (byte) (Byte.toUnsignedInt(m_bFlags) & 0xfd | (value ? 1 : 0) << 1);
return value;
}

 /** 
     * 
     * Gets/Sets the image format used in partial trust mode.
     *
     */
ImageFormat getImageFormatForPartialTrustMode()throws Exception {
// Decodes the bytes on every call, which also refreshes the cached size and length as a side
// effect.
updateImageSizeForPartialTrustMode(getImageInternalForPartialTrustMode(getImageBytes()));
return m_imageFormatForPartialTrustMode;
}


ImageFormat setImageFormatForPartialTrustMode(ImageFormat value)throws Exception {
m_imageFormatForPartialTrustMode = value;
return value;
}


ImageFormat getImageFormat()throws Exception {
// Decodes the image again on every call, so each read of the format costs a full decode.
updateImageSize(getImageInternal(getImageBytes()));
return m_imageFormat;
}


ImageFormat setImageFormat(ImageFormat value)throws Exception {
m_imageFormat = value;
return value;
}


/**
 * Integer.MAX_VALUE in either dimension marks a size not yet computed, and decoding replaces it
 * with the image's own size.
 */
SizeSupport getSize()throws Exception {
//Image size is computed lazily
if (m_size.getWidth() == Integer.MAX_VALUE || m_size.getHeight() == Integer.MAX_VALUE)
updateImageSize(getImageInternal(getImageBytes()));
return m_size;
}


SizeSupport setSize(SizeSupport value)throws Exception {
m_size = value;
return value;
}



    /**
     * Bit 0 holds the metafile flag and bit 1 the added flag; close resets both.
     */
    private byte m_bFlags;
    private WordDocument m_doc;

    /**
     * The Image's size
     */
    private SizeSupport m_size;

    private ImageFormat m_imageFormat;


    private ImageFormat m_imageFormatForPartialTrustMode;

 /** 
     * 
     * Gets/Sets the length of image
     *
     */
int getLength()throws Exception {
// Integer.MIN_VALUE means the length is unknown. The first call fills it from getImageBytes, which
// returns decompressed bytes for metafiles.
if (m_length == java.lang.Integer.MIN_VALUE)
m_length = getImageBytes().length;
return m_length;
}


int setLength(int value)throws Exception {
m_length = value;
return value;
}


private int m_length;



    /**
     * Copies the content but not the id, usage count or added flag, so the copy starts unattached
     * with a count of 0. The byte array and size object are shared with the source record.
     */
    ImageRecord(WordDocument doc, ImageRecord imageRecord)throws Exception {
        try
        {
            m_size = new SizeSupport(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
        catch (Exception e)
        {
        }

        m_imageFormat = ImageFormat.valueOf(0);
        m_imageFormatForPartialTrustMode = ImageFormat.valueOf(0);
        m_length = Integer.MIN_VALUE;

        m_doc = doc;
        m_imageBytes = imageRecord.m_imageBytes;
        setIsMetafile(imageRecord.getIsMetafile());
        m_length = imageRecord.m_length;
        m_imageFormat = imageRecord.m_imageFormat; 
        m_size = imageRecord.m_size;
    }

    ImageRecord(WordDocument doc, byte[]imageBytes)throws Exception {
        try
        {
            m_size = new SizeSupport(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
        catch (Exception e)
        {
        }

        m_imageFormat = ImageFormat.valueOf(0);
        m_imageFormatForPartialTrustMode = ImageFormat.valueOf(0);
        m_length = Integer.MIN_VALUE;

        m_doc = doc;
        m_imageBytes = imageBytes;
    }

    /**
     * Unlike setOccurenceCount, reaching zero here removes the record and clears its id but keeps
     * its bytes and document link.
     */
    void detach()throws Exception {
        m_occurenceCount--;

        //remove itself from the document
        if (m_occurenceCount == 0)
        {
            if (m_doc!= null)
                m_doc.getImages().remove(m_imageId);

            m_imageId = 0;

            m_occurenceCount = 0;
        }
         
    }

    /**
     * Returns true only for input longer than 22 bytes whose first four bytes equal the fixed
     * signature in defaultbyte; null or shorter input gives false.
     */
    boolean isMetafileHeaderPresent(byte[]imagebytes)throws Exception {
        boolean IsWmf = false;
        byte[]  defaultbyte = new byte[]
        {
        (byte) 0xD7,(byte) 0xCD,(byte) 0xC6,(byte) 0x9A
        };


        if (imagebytes!= null && Array.getLength(imagebytes) > 22)
        {
            IsWmf = true;
            for (int i = 0; i < 4; i++)
            {
                if (defaultbyte[i] != imagebytes[i])
                    IsWmf = false;
            }
        }

        return IsWmf;
    }

    /**
     * Adds one use and asks the collection to add this record, which does nothing if the record is
     * already flagged as added.
     */
    void attach()throws Exception {
        m_occurenceCount++;
        m_doc.getImages().add(this);
    }

    void close()throws Exception {
        m_bFlags = 0x0;
        m_doc = null;
        m_imageBytes = null;
        m_imageId = 0;
        m_occurenceCount = 0;
    }

   /**
    * Returns null for null bytes. Bytes the decoder rejects are replaced by the bundled
    * "ImageNotFound.jpg" resource, so callers get that placeholder instead of an error.
    */
   static Image getImage(byte[]imageBytes)throws Exception {
        Image image = null;
        if (imageBytes!= null)
        {
            try
            {
                    image = Image.fromStream(new MemoryStreamSupport(imageBytes));
                imageBytes = null;
            }
            catch (Exception e)
            {
                // Fall back to the placeholder image when the bytes cannot be read
                StreamSupport imgStream = WPicture.getManifestResourceStream("ImageNotFound.jpg");
                MemoryStreamSupport imageStream = new MemoryStreamSupport();
                imgStream.copyTo(imageStream);
                imageStream.setPosition(0);
                image = Image.fromStream(imageStream);
                imageBytes = null;
            }
        }
        return image;
    }

    /**
     * Stores the decoded image's size and raw format, then closes the image. A null image leaves
     * the cached values untouched.
     */
    void updateImageSizeForPartialTrustMode(Image image)throws Exception {
        if (image!= null)
        {
            m_size = image.getSize().clone();
            m_imageFormatForPartialTrustMode = image.getRawFormat();
            image.close();
        }
    }

    void updateImageSize(Image image)throws Exception {
        if (image!= null)
        {
            m_size = image.getSize().clone();
            m_imageFormat = image.getRawFormat();
            image.close();
        }
    }

    /**
     * Records the length of the bytes it receives, which for metafiles is the decompressed length.
     */
    private Image getImageInternalForPartialTrustMode(byte[]imageBytes)throws Exception {
        if (imageBytes!= null)
        {
            m_length = Array.getLength(imageBytes);
            return getImage(imageBytes);
        }
        return null;
    }

   private Image getImageInternal(byte[]imageBytes)throws Exception {
        if (imageBytes!= null)
        {
            m_length = Array.getLength(imageBytes);
            return getImage(imageBytes);
        }
        return null;
    }
}
