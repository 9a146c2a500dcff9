package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

/// <summary>
/// Array of strings with names of the bookmarks.
/// </summary>
class BookmarkNameStringTable {

    /// <summary>
    /// collection of names.
    /// </summary>
    private ListSupport<String> m_strArr;

    /// <summary>
    /// Internal variable to hold number of elements. 
    /// </summary>
    private int m_bkmkCount;

    /// <summary>
    /// Gets the bookmark count.
    /// </summary>
    /// <value>The bookmark count.</value>
    int getBookmarkCount()  throws Exception {
        return m_bkmkCount;
    }

    /// <summary>
    /// Sets the bookmark count.
    /// </summary>
    /// <value>The bookmark count.</value>
    int setBookmarkCount(int value)  throws Exception {
        // save overwrites this with the actual number of names.
        m_bkmkCount = value;
        return value;
    }

    /// <summary>
    /// Gets the <see cref="System.String"/> with the specified i.
    /// </summary>
    String get(int i)  throws Exception {
        return m_strArr.get(i);
    }

    int getBookmarkNamesLength()  throws Exception {
        // Returns 0 after close.
        return m_strArr == null ? 0 : m_strArr.getCount();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="BookmarkNameStringTable"/> class.
    /// </summary>
    /// <param name="stream">The stream to read from.</param>
    /// <param name="length">Length of the field.</param>
    BookmarkNameStringTable(StreamSupport stream, int length)  throws Exception ,UnsupportedEncodingException{
        // A 6-byte header precedes the names. The name count is read from bytes 2–5.
        final int DEF_RECORDS_COUNT = 6;

        long startPos = stream.getPosition();
        byte[] buf = new byte[DEF_RECORDS_COUNT];
        stream.read(buf, 0, DEF_RECORDS_COUNT);
        m_bkmkCount = BitConverterSupport.toInt32(buf, 2);
        // Every name needs at least a 2-byte length prefix, so the count is bounded by the bytes
        // left after the header. For example, a length of 20 allows at most 7 names. The long
        // arithmetic keeps the product from overflowing.
        if (m_bkmkCount < 0 || (long)m_bkmkCount * 2 > (long)length - DEF_RECORDS_COUNT)
            throw new StreamReadException("");
        m_strArr = new ListSupport<String>(String.class, m_bkmkCount);
        for (int i = 0;i < m_bkmkCount;i++) {
            buf = new byte[2];
            stream.read(buf, 0, 2);
            // The prefix counts UTF-16 code units of 2 bytes each, not bytes.
            short symbCount = BitConverterSupport.toInt16(buf, 0);
            // A negative length, or a name that would run past the table, is rejected before
            // anything is allocated.
            if (symbCount < 0 || stream.getPosition() - startPos + (long)symbCount * 2 > length)
                throw new StreamReadException("");
            buf = new byte[(int)symbCount * 2];
            stream.read(buf, 0, Array.getLength(buf));
            String s = new String(buf, 0, buf.length, Charset.forName("UTF-16LE"));
            m_strArr.add(s);
        }

        long endPos = stream.getPosition();
        if (endPos - startPos > length) 
            throw new StreamReadException("");
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="BookmarkNameStringTable"/> class.
    /// </summary>
    BookmarkNameStringTable()  throws Exception { 
        m_bkmkCount = 0;
        m_strArr = new ListSupport<String>(String.class, m_bkmkCount);
    }



    /// <summary>
    /// Releases all the resources used by the <see cref="BookmarkNameStringTable"/> object.
    /// </summary>
    void close()  throws Exception { 
        if (m_strArr != null) {
            m_strArr.clear();
            m_strArr = null;
        }
    }

    /// <summary>
    /// Saves the names to the specified stream.
    /// </summary>
    /// <param name="stream">The stream to save to.</param>
    void save(StreamSupport stream, Fib fib)  throws Exception { 
        // An empty table writes nothing and leaves the Fib unchanged.
        if (m_strArr.getCount() > 0) {
            final int DEF_RECORDS_COUNT = 6;

            long startOffset =  stream.getPosition()&0x0FFFFFFFFL;
            byte[] arr = new byte[DEF_RECORDS_COUNT];
            byte[] buf = BitConverterSupport.getBytes(m_strArr.getCount());
            ArraySupport.copyTo(buf, arr, 2);
            // Bytes 0–1 are set to 0xFF. The reader skips them.
            arr[1] = (byte)0xFF;
            arr[0] = (byte)0xFF;
            stream.write(arr, 0, Array.getLength(arr));
            // The count is resynchronised here, because add does not update it.
            m_bkmkCount = m_strArr.getCount();
            for (int i = 0;i < m_bkmkCount;i++) {
                byte[] strBuf = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), m_strArr.get(i));
                // The prefix is the length in chars: "ab" encodes to 4 bytes and gets a prefix of
                // 2.
                buf = BitConverterSupport.getBytes((short)(Array.getLength(strBuf)/2));
                stream.write(buf, 0, Array.getLength(buf));
                stream.write(strBuf, 0, Array.getLength(strBuf));
            }

            long endOffset =  stream.getPosition()&0x0FFFFFFFFL;
            if (endOffset > startOffset) {
                fib.setFibRgFcLcb97FcSttbfBkmk(startOffset);
                fib.setFibRgFcLcb97LcbSttbfBkmk(endOffset - startOffset);
            }
        }
    }

    /// <summary>
    /// Adds the specified name.
    /// </summary>
    /// <param name="name">The name.</param>
    void add(String name)  throws Exception { 
        m_strArr.add(name);
    }

    /// <summary>
    /// Finds the specified name.
    /// </summary>
    /// <param name="name">The name.</param>
    /// <returns>The index of the name, or -1 if it is not found.</returns>
    int find(String name)  throws Exception { 
        // Returns the first matching index, so with duplicate names later entries are never found.
        int index = -1;
        for (int i = 0;i < m_strArr.getCount();i++) {
            if (ObjectSupport.equals(get(i), name)) {
                index = i;
                break;
            }
        }

        return index;
    }
}
