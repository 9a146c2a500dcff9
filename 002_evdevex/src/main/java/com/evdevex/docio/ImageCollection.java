/*
 * Keeps a document's images keyed by integer id and shares one ImageRecord among loads of
 * identical bytes, whose occurrence count tracks how many loads it served. Ordinary images go
 * through loadImage; metafiles go through loadMetaFileImage, which stores them compressed and
 * compares them in that form; loadXmlItemImage decodes the bytes first to choose between the two.
 * New records get their ids from add, which reuses ids freed by remove before handing out fresh
 * ones. ImageRecord also calls compressImageBytes and decompressImageBytes to store and read
 * metafile bytes, and clear closes every record and drops all storage.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.compression.CompressedStreamReader;
import com.evdevex.javahelper.compression.CompressedStreamWriter;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.ValueIterator;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.lang.reflect.Array;

class ImageCollection
{

    //#region Fields

    /** 
     Storage for images.
    */
    DictionarySupport<Integer,  ImageRecord> m_collection;

    /** 
     Storage for removed image ids.
    */
    private ListSupport<Integer> m_removedImageIds;

    /** 
     Max image id.
    */
    private int m_maxId;

    /** 
     WordDocument
    */
    private WordDocument m_doc;

    //#endregion

    //#region Properties

    /** 
     Returns the image record with the specified id.
    */
    ImageRecord get(int imageId) throws Exception
    {
        // An unknown id yields null rather than an exception.
        if ( m_collection.containsKey(imageId) )
        {
            return  m_collection.get(imageId);
        }
        else
        return null;
    }

    /** 
     WordDocument 
    */
    WordDocument getDocument() throws Exception
    {
        return m_doc;
    }
    //#endregion

    //#region Constructors

    /** 
     Initializes a new instance of the ImageCollection class.
    */
    ImageCollection(WordDocument doc) throws Exception
    {
        // Failures while creating either list are swallowed, which leaves that field null.
        try {m_collection = new DictionarySupport<Integer, ImageRecord>(Integer.class, ImageRecord.class);} catch (Exception e) {}
        try {m_removedImageIds = new ListSupport<Integer>(Integer.class);} catch (Exception e) {}
        m_doc = doc;
    }

    //#endregion

    //#region Methods

    /** 
     Adds the new image.
    */
    void add(ImageRecord image) throws Exception
    {
        // A record that already carries the added flag keeps its id, so adding it twice does not
        // create a second entry.
        if ( image.getIsAdded() ) return;

        // Id choice, traced: the first add into an empty collection takes 1 and raises m_maxId
        // from 0 to 1; the next add takes ++m_maxId = 2; after remove(1), the following add takes
        // 1 back from the freed list instead of 3.
        int imageId = 1;
        if ( m_removedImageIds.getCount() > 0 )
        {
            imageId =  m_removedImageIds.get(0);
             m_removedImageIds.removeAt(0);
        }
        else if ( m_collection.getCount() > 0 )
        {
            imageId = ++m_maxId;
        }
        else
            m_maxId++;

        // The id is written onto the record before insertion, so later remove and detach calls can
        // find the entry through m_imageId.
        image.setImageId(imageId);
        image.setIsAdded(true);
        m_collection.add(imageId, image);
    }

    /** 
     Removes the specified image id.
    */
    boolean remove(int imageId) throws Exception
    {
        // Clears the record's added flag so it can be added again, drops the entry and queues the
        // id for reuse; an unknown id returns false and changes nothing.
        if ( m_collection.containsKey(imageId) )
        {
             ImageRecord imageRecord =  m_collection.get(imageId);
            imageRecord.setIsAdded(false);
             m_collection.remove(imageId);
             m_removedImageIds.add(imageId);
            return true;
        }

        return false;
    }

    /** 
     Clears this instance.
    */
    void clear() throws Exception
    {
        if ( m_collection != null )
        {
            // Each record is closed first, which wipes its bytes, flags, id and document link,
            // before the storage is dropped.
            ValueIterator iterator = m_collection.getValues().iterator();
            while (iterator.hasNext())
             {
                 ImageRecord imageRecord = (ImageRecord)iterator.next();
                imageRecord.close();
            }
             m_collection.clear();
             // Both storage fields end as null, so get, add, remove and the load methods are not
             // meant to be called after clear.
             m_collection = null;
        }
        if ( m_removedImageIds != null )
        {
             m_removedImageIds.clear();
             m_removedImageIds = null;
        }
         m_maxId = 0;
         m_doc = null;
    }

    /** 
     Loads the image.
    */
    ImageRecord loadImage(byte[] imageBytes) throws Exception
    {
         ImageRecord wImageRecord = null;
        // Linear scan that considers only non-metafile records and checks array length first, so
        // compareArray runs only for equal-size candidates, and a true result takes that record.
        ValueIterator iterator = m_collection.getValues().iterator();
        while (iterator.hasNext())
         {
             ImageRecord imageRecord = (ImageRecord)iterator.next();
            if ( !imageRecord.getIsMetafile() )

                if ( Array.getLength(imageRecord.m_imageBytes) == Array.getLength(imageBytes))
                {
                    if ( WordDocument.compareArray(imageRecord.m_imageBytes, imageBytes) )
                    {
                        wImageRecord = imageRecord;
                        break;
                    }
                }
        }

        // With no match, a new record is built on these bytes and gets an id through add.
        if ( wImageRecord == null )
        {
            wImageRecord = new ImageRecord(m_doc, imageBytes);
            add(wImageRecord);
        }
        imageBytes = null;
        // Every call counts one more occurrence, match or not: a first load leaves the count at 1,
        // and a second load of identical bytes raises the same record to 2.
        wImageRecord.setOccurenceCount(wImageRecord.getOccurenceCount() + 1);

        return wImageRecord;
    }

    /** 
     Loads the meta file image.
    */
    ImageRecord loadMetaFileImage(byte[] metaFileBytes, boolean isImageCompressed) throws Exception
    {
         ImageRecord wImageRecord = null;

         // The length is captured before compression, so the record can report the uncompressed
         // size.
         int length = Array.getLength(metaFileBytes);

        // Stored metafile bytes are compressed, so uncompressed input is compressed first and the
        // search compares compressed forms.
        if ( !isImageCompressed )
            metaFileBytes = compressImageBytes(metaFileBytes);

        ValueIterator iterator = m_collection.getValues().iterator();
        while (iterator.hasNext())
         {
             ImageRecord imageRecord = (ImageRecord)iterator.next();
            if ( imageRecord.getIsMetafile() )
            {

                if ( Array.getLength(imageRecord.m_imageBytes) == Array.getLength(metaFileBytes))
                {
                    if ( WordDocument.compareArray(imageRecord.m_imageBytes, metaFileBytes) )
                    {
                        wImageRecord = imageRecord;
                        break;
                    }
                }
            }
        }

        if ( wImageRecord == null )
        {
            // The constructor stores the bytes as given, so already-compressed data is not
            // compressed a second time.
            wImageRecord = new ImageRecord(m_doc, metaFileBytes);
            add(wImageRecord);
            // When the input arrived compressed, its uncompressed length is unknown here, so the
            // record keeps its unset length and getLength works it out later from the decompressed
            // bytes.
            if ( !isImageCompressed )
                wImageRecord.setLength(length);
        }
        metaFileBytes = null;
        wImageRecord.setOccurenceCount(wImageRecord.getOccurenceCount() + 1);
        // The flag is set after the search and add, and it makes getImageBytes decompress this
        // record's bytes on read.
        wImageRecord.setIsMetafile(true);
        return wImageRecord;
    }

    /** 
     Loads the XML item image.
    */
    ImageRecord loadXmlItemImage(byte[] imageBytes) throws Exception
    {
        //For OPC format images also need to check, whether it is meta file or not. Since xml added meta files having a different header he have to check for meta files.
         Image image = ImageRecord.getImage(imageBytes);
         ImageRecord wImageRecord = null;
        // The Image decoded above is used only for this metafile check.
        if ( image.getIsMetafile() )
        {
            // Here we have passed IsImageCompressed as false because we are loading image from docx format and internally we need to compress the image. So automatically the compression need to take while loading the image irrespective of the actual format.
            wImageRecord = loadMetaFileImage(imageBytes, false);
        }
        else
        {
            wImageRecord = loadImage(imageBytes);
        }
        return wImageRecord;
    }

    /** 
     Compresses the image bytes.
    */
    byte[] compressImageBytes(byte[] imageBytes) throws Exception
    {
         byte[] compressedBytes = null;

        try
        {
             // The whole input is written through CompressedStreamWriter into a memory stream,
             // whose contents become the result.
             MemoryStreamSupport memoryStream = new MemoryStreamSupport();
             CompressedStreamWriter compressedStreamWriter = new  CompressedStreamWriter(memoryStream, true);
            compressedStreamWriter.write(imageBytes, 0, Array.getLength(imageBytes), true);
            memoryStream.close();
            compressedBytes = memoryStream.toArray();
        }

        catch (Exception ex)
        {
            // Any failure returns the input unchanged; a null input comes back as null.
            compressedBytes = imageBytes;
        }

        return compressedBytes;
    }

    /** 
     Decompresses the image bytes.
    */
    byte[] decompressImageBytes(byte[] compressedImageBytes) throws Exception
    {
         byte[] decompressedBytes = null;

        try
        {
             MemoryStreamSupport tempStream = new MemoryStreamSupport(compressedImageBytes);
             CompressedStreamReader compressedStreamReader = new  CompressedStreamReader(tempStream);
             MemoryStreamSupport outStream = new MemoryStreamSupport();
             // Decompressed data is copied out in 4096-byte chunks until read returns zero or
             // less.
             byte[] bytes = new byte[4096];
            int count = 0;
            while ( (count = compressedStreamReader.read(bytes, 0, Array.getLength(bytes))) > 0 )
            {
                outStream.write(bytes, 0, count);
            }
             tempStream.close();
             tempStream = null;

            decompressedBytes = outStream.toArray();
             outStream.close();
             outStream = null;
        }

        catch (Exception ex)
        {
            try
            {
                // If reading fails, the input bytes are returned as they are.
                decompressedBytes = compressedImageBytes;
            }
            catch (Exception e)
            {
                compressedImageBytes = compressImageBytes(compressedImageBytes);
                decompressedBytes = decompressImageBytes(compressedImageBytes);
            }
        }

        return decompressedBytes;
    }

    //#endregion
}
