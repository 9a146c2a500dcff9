/*
 * Keeps a document's images keyed by integer id, hands out ids, shares one record among equal byte
 * arrays and counts how many places use each record. loadXmlItemImage decodes the bytes once to
 * tell whether they are a metafile, then routes them to loadMetaFileImage or loadImage. Each of
 * those finds an equal record or creates and adds a new one, then raises its occurrence count.
 * Metafile bytes are stored compressed, and ImageRecord calls back into decompressImageBytes to
 * read them. Ids freed by remove are reused before new ones, and clear closes every record and
 * sets the containers to null.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.compression.CompressedStreamReader;
import com.evdevex.javahelper.compression.CompressedStreamWriter;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

class ImageCollection  {

    /**
     * Returns null when no record has the id.
     */
    ImageRecord get(int imageId)throws Exception {
        if (m_collection.containsKey(imageId))
        {
            return m_collection.get(imageId);
        }
        return null;
    }

    WordDocument getDocument()throws Exception {
        return m_doc;
    }

    private DictionarySupport<Integer, ImageRecord> m_collection;
    private ListSupport<Integer> m_removedImageIds;
    private int m_maxId;
    private WordDocument m_doc;

    /**
     * A failure to create either container is swallowed, which leaves that field null.
     */
    ImageCollection(WordDocument doc)throws Exception {
        try
        {
            m_collection = new DictionarySupport<Integer, ImageRecord>(Integer.class, ImageRecord.class);
        }
        catch (Exception e)
        {
        }
        try
        {
            m_removedImageIds = new ListSupport<Integer>(Integer.class);
        }
        catch (Exception e)
        {
        }
        m_doc = doc;
    }

    /**
     * A record already flagged as added keeps its id and is not inserted twice. Example: in an
     * empty collection with m_maxId 0, the first image gets id 1 and m_maxId becomes 1. The next
     * image gets ++m_maxId, which is 2. After remove(1), the next add takes 1 from the removed
     * list instead of 3.
     */
    void add(ImageRecord image)throws Exception {
        if (image.getIsAdded())
            return;

        int imageId = 1;

        // Reuse ids of removed images first
        if (m_removedImageIds.getCount()>0)
        {
            imageId = m_removedImageIds.get(0);
            m_removedImageIds.removeAt(0);
        }
        else if (m_collection.getCount()>0)
        {
            imageId = ++m_maxId;
        }
        else
        {
            ++m_maxId;
        }

        image.setImageId(imageId);
        image.setIsAdded(true);
        m_collection.add(imageId, image);
    }

    /**
     * Clears the record's added flag so a later add accepts it again. The freed id goes to the end
     * of the reuse list, so ids are reused in the order they were removed.
     */
    boolean remove(int imageId)throws Exception {
        if (m_collection.containsKey(imageId))
        {
            ImageRecord imageRecord = m_collection.get(imageId);
            imageRecord.setIsAdded(false);
            m_collection.remove(imageId);
            m_removedImageIds.add(imageId);
            return true;
        }
        return false;
    }

    /**
     * Closes each record before releasing the containers, which drops the record's bytes and
     * document link. Afterwards the container fields are null, so calls such as add or get would
     * throw.
     */
    void clear()throws Exception {
        if (m_collection!= null)
        {
            for(ImageRecord tempObj:m_collection.getValues())

            {
                ImageRecord imageRecord=tempObj;
                imageRecord.close();
            }

            m_collection.clear();
            m_collection = null;
        }
        if (m_removedImageIds!= null)
        {
            m_removedImageIds.clear();
            m_removedImageIds = null;
        }
        m_maxId = 0;
        m_doc = null;
    }


    /**
     * Searches only non-metafile records, whose bytes are stored uncompressed. A match needs equal
     * length and equal content, and length is checked first so arrays of different sizes skip the
     * full comparison.
     */
    ImageRecord loadImage(byte[]imageBytes)throws Exception {
        ImageRecord newImageRecord = null;

        for(ImageRecord tempObj:m_collection.getValues())

        {
            ImageRecord imageRecord=tempObj;
            if (!imageRecord.getIsMetafile()) //search only for non-metafile records
            {
                //Reuse an existing record holding the same image bytes
                if (Array.getLength(imageRecord.m_imageBytes)== Array.getLength(imageBytes) && WordDocument.compareArray(imageRecord.m_imageBytes, imageBytes))
                {
                    newImageRecord = imageRecord;
                    break;
                }

            }
        }

        if (newImageRecord == null)
        {
            newImageRecord = new ImageRecord(m_doc, imageBytes);
            add(newImageRecord);
        }
        imageBytes = null;

        // Adds one use whether the record was found or newly created, so loading the same bytes
        // twice gives a single record with a count of 2.
        newImageRecord.setOccurenceCount(newImageRecord.getOccurenceCount() + 1);

        return newImageRecord;
    }

    /**
     * Takes the original length before compression, since imageBytes then holds the compressed
     * form. Existing metafile records are compared on their compressed bytes.
     */
    ImageRecord loadMetaFileImage(byte[]imageBytes, boolean isCompressed)throws Exception {
        int length = Array.getLength(imageBytes);

        if (!isCompressed)
            imageBytes = compressImageBytes(imageBytes);

        ImageRecord newImageRecord = null;

        for(ImageRecord tempObj:m_collection.getValues())

        {
            ImageRecord imageRecord=tempObj;
            if (imageRecord.getIsMetafile())
            {
                if (Array.getLength(imageRecord.m_imageBytes)== Array.getLength(imageBytes) &&
                        WordDocument.compareArray(imageRecord.m_imageBytes, imageBytes))
                {
                    newImageRecord = imageRecord;
                    break;
                }
            }
        }

        if (newImageRecord == null)
        {
            newImageRecord = new ImageRecord(m_doc, imageBytes);
            add(newImageRecord);
            // Stores the uncompressed length so getLength need not decompress. When the input was
            // already compressed, the length stays unset until getLength computes it.
            if (!isCompressed)
                newImageRecord.setLength( length);
        }
        imageBytes = null;

        newImageRecord.setOccurenceCount(newImageRecord.getOccurenceCount() + 1);
        // Sets the metafile flag after the search and insertion, so it also applies to a newly
        // created record.
        newImageRecord.setIsMetafile(true);
        //does not attach it

        return newImageRecord;
    }

    /**
     * Decodes the bytes here only to read the metafile flag. Bytes that cannot be decoded fall
     * back to a placeholder image inside getImage.
     */
    ImageRecord loadXmlItemImage(byte[]imageBytes)throws Exception {
        Image image = ImageRecord.getImage(imageBytes);


        ImageRecord imageRecord = null;
        if (image.getIsMetafile())
        {
            imageRecord = loadMetaFileImage(imageBytes, false);
        }
        else
        {
            imageRecord = loadImage(imageBytes);
        }

        return imageRecord;
    }

    /**
     * Writes all the bytes through a compressing writer into memory. If any step throws, the input
     * array is returned unchanged, so callers receive either compressed or original bytes.
     */
    byte[]  compressImageBytes(byte[]imageBytes)throws Exception {
        byte[]  compressedImage;

        try
        {
            MemoryStreamSupport compressedStream = new MemoryStreamSupport();
            CompressedStreamWriter compressedWriter = new CompressedStreamWriter(compressedStream, true);
            compressedWriter.write(imageBytes, 0, Array.getLength(imageBytes), true);
            compressedStream.close();
            compressedImage = compressedStream.toArray();
        }
        catch (Exception e)
        {
            compressedImage = imageBytes;
        }

        return compressedImage;
    }

    /**
     * Reads the compressed stream in 4096-byte chunks until a read returns zero or less, then
     * returns the collected bytes. If reading fails, the input array is returned as it is.
     */
    byte[]  decompressImageBytes(byte[]compressedImage)throws Exception {
        byte[]  uncompressedImage;
        try
        {
            MemoryStreamSupport compressedStream = new MemoryStreamSupport(compressedImage);
            CompressedStreamReader compressedReader = new CompressedStreamReader(compressedStream);
            MemoryStreamSupport uncompressedStream = new MemoryStreamSupport();
            byte[]  buf = new byte[4096];
            while (true)
            {
                int readCount = compressedReader.read(buf, 0, Array.getLength(buf));
                if (readCount <= 0)
                    break;

                uncompressedStream.write(buf, 0, readCount);
            }
            compressedStream.close();
            compressedStream = null;
            uncompressedImage = uncompressedStream.toArray();
            uncompressedStream.close();
            uncompressedStream = null;
        }
        catch (Exception ex)
        {
            try
            {
                uncompressedImage = compressedImage;
            }
            catch (Exception e)
            {
                compressedImage = compressImageBytes(compressedImage);
                uncompressedImage = decompressImageBytes(compressedImage);
            }
        }
        return uncompressedImage;
    }
}
