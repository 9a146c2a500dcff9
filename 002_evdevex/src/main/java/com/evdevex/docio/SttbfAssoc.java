/*
 * Holds a set of document strings (attached template, title, subject, keywords, author, last
 * modifier, mail-merge data source and header document, write password) and converts them to and
 * from one byte block. parse walks the block as a header of three 16-bit values followed by
 * eighteen count-prefixed string slots, storing the named slots and skipping the rest.
 * getAssociatedStrings writes the same eighteen slots back in the same order, with an empty count
 * for every slot it does not keep. Both methods depend on that fixed slot order, so a slot added
 * or moved in one must be mirrored in the other.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.lang.reflect.Array;

class SttbfAssoc
{
    //#region Fields

    private int m_fExtend;
    /**
     * Defaults to 0x12 (18), the number of string slots parse reads and getAssociatedStrings
     * writes; parse overwrites it but never uses it to decide how many slots to read.
     */
    private int m_cData;
    /**
     * The constructor never sets this, so a block built without a prior parse writes 0 here.
     */
    private int m_cbExtra ;
    private String m_template;
    private String m_title;
    private String m_subject;
    private String m_keyWords;
    private String m_author;
    private String m_lastModifiedBy;
    private String m_dataSource;
    private String m_headerDocument;

    /**
     * Unlike the other strings, which parse always assigns, this stays at its previous value (null
     * on a new object) when the stored password count is zero.
     */
    private String m_writePassword;

    //#endregion

    //#region Properties

    String getAttachedTemplate() throws Exception
    {
        return m_template;
    }

    String setAttachedTemplate(String value) throws Exception
    {
        m_template = value;
        return value;
    }

    String getTitle() throws Exception 
    {
        return m_title;
    }

    String setTitle(String value) throws Exception
    {
        m_title = value;
        return value;
    }

    String getSubject() throws Exception 
    {
        return m_subject;
    }

    String setSubject(String value) throws Exception
    {
        m_subject = value;
        return value;
    }

    String getKeyWords() throws Exception 
    {
        return m_keyWords;
    }

    String setKeyWords(String value) throws Exception
    {
        m_keyWords = value;
        return value;
    }

    String getAuthor() throws Exception 
    {
        return m_author;
    }

    String setAuthor(String value) throws Exception
    {
        m_author = value;
        return value;
    }

    String getLastModifiedBy() throws Exception
    {
        return m_lastModifiedBy;
    }

    String setLastModifiedBy(String value) throws Exception
    {
        m_lastModifiedBy = value;
        return value;
    }

    String getMailMergeDataSource() throws Exception
    {
        return m_dataSource;
    }

    String setMailMergeDataSource(String value) throws Exception
    {
        m_dataSource = value;
        return value;
    }

    String getMailMergeHeaderDocument() throws Exception
    {
        return m_headerDocument;
    }

    String setMailMergeHeaderDocument(String value) throws Exception
    {
        m_headerDocument = value;
        return value;
    }

    String getWritePassword() throws Exception
    {
        return m_writePassword;
    }

    /**
     * A value longer than 15 characters is kept as given until getAssociatedStrings shortens the
     * field itself.
     */
    String setWritePassword(String value) throws Exception
    {
        m_writePassword = value;
        return value;
    }

    //#endregion

    //#region Constructor and Destructor

    SttbfAssoc() throws Exception
    {
        // These defaults are what getAssociatedStrings writes in the header when parse never ran
        // or returned early.
        m_fExtend = 0xFFFF;
        m_cData = 0x12;
    }

    //#endregion

    //#region Methods

    void parse(byte[] associatedStrings) throws Exception
    {
        // 0x2A is 42 bytes, the size of a block whose 18 slots are all empty: 3 header values plus
        // 18 counts make 21 two-byte values. Anything shorter is ignored, and every field keeps
        // its current value.
        if (Array.getLength(associatedStrings) < 0x2A)
        {
            return;
        }

        int offset = 0;
        m_fExtend = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        m_cData = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        m_cbExtra = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;

        int charSize;
        // Slot 0 holds no stored value: its count is read only so that its characters can be
        // skipped, and getAssociatedStrings always writes it back as an empty count.
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;

        offset += charSize * 2;

        //Template:
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        // Precedence makes the byte length (charSize * 2) & 0xFFFF, two bytes per character; a
        // count of 7 reads 14 bytes, and offset then moves past those same 14 bytes to the next
        // count.
        m_template = BaseWordRecord.readString(associatedStrings, offset, charSize * 2 & 0xFFFF);
        offset += charSize * 2;

        //Title:
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        m_title = BaseWordRecord.readString(associatedStrings, offset, charSize * 2 & 0xFFFF);
        offset += charSize * 2;

        //Subject:
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        m_subject = BaseWordRecord.readString(associatedStrings, offset, charSize * 2 & 0xFFFF);
        offset += charSize * 2;

        //Keywords:
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        m_keyWords = BaseWordRecord.readString(associatedStrings, offset, charSize * 2 & 0xFFFF);
        offset += charSize * 2;

        //Reserved:
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        // The reserved slot's content is skipped here and always written back empty, so it does
        // not survive a parse followed by getAssociatedStrings.
        offset += charSize * 2;

        //Author:
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        m_author = BaseWordRecord.readString(associatedStrings, offset, charSize * 2 & 0xFFFF);
        offset += charSize * 2;

        //Last Modified:
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        m_lastModifiedBy = BaseWordRecord.readString(associatedStrings, offset, charSize * 2 & 0xFFFF);
        offset += charSize * 2;

        //Mail merge data source:
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        m_dataSource = BaseWordRecord.readString(associatedStrings, offset, charSize * 2 & 0xFFFF);
        offset += charSize * 2;

        //Mail merge header document:
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        m_headerDocument = BaseWordRecord.readString(associatedStrings, offset, charSize * 2 & 0xFFFF);
        offset += charSize * 2;

        //Others (skipped):
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        offset += charSize * 2;

        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        offset += charSize * 2;

        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        offset += charSize * 2;

        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        offset += charSize * 2;

        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        offset += charSize * 2;

        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        offset += charSize * 2;

        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        offset += charSize * 2;

        //Password
        charSize = BaseWordRecord.readUInt16(associatedStrings, offset);
        offset += 2;
        // Only a non-empty count assigns the password, so an empty slot leaves an earlier value in
        // place rather than clearing it.
        if (charSize > 0)
        {
            m_writePassword = BaseWordRecord.readString(associatedStrings, offset, charSize * 2 & 0xFFFF);
        }
        offset += charSize * 2;
    }

    /**
     * Builds a new block from the current fields in the same slot order parse reads; a null or
     * empty string becomes a single zero count, the same count parse treats as an empty slot.
     */
    byte[] getAssociatedStrings() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();

        // The header is written from the fields as they stand, so values read by parse are echoed
        // back unchanged.
        BaseWordRecord.writeUInt16(stream, m_fExtend);
        BaseWordRecord.writeUInt16(stream, m_cData);
        BaseWordRecord.writeUInt16(stream, m_cbExtra);

        // Extra Tag
        BaseWordRecord.writeUInt16(stream, 0);

        //Template:
        if (StringSupport.isNullOrEmpty(m_template))
        {
            BaseWordRecord.writeUInt16(stream, 0);
        }
        else
        {
            BaseWordRecord.writeString(stream, m_template);
        }

        //Title:
        if (StringSupport.isNullOrEmpty(m_title))
        {
            BaseWordRecord.writeUInt16(stream, 0);
        }
        else
        {
            BaseWordRecord.writeString(stream, m_title);
        }

        //Subject:
        if (StringSupport.isNullOrEmpty(m_subject))
        {
            BaseWordRecord.writeUInt16(stream, 0);
        }
        else
        {
            BaseWordRecord.writeString(stream, m_subject);
        }

        //Keywords:
        if (StringSupport.isNullOrEmpty(m_keyWords))
        {
            BaseWordRecord.writeUInt16(stream, 0);
        }
        else
        {
            BaseWordRecord.writeString(stream, m_keyWords);
        }

        //Reserved:
        BaseWordRecord.writeUInt16(stream, 0);


        //Author:
        if (StringSupport.isNullOrEmpty(m_author))
        {
            BaseWordRecord.writeUInt16(stream, 0);
        }
        else
        {
            BaseWordRecord.writeString(stream, m_author);
        }

        //Last Modified By:
        if (StringSupport.isNullOrEmpty(m_lastModifiedBy))
        {
            BaseWordRecord.writeUInt16(stream, 0);
        }
        else
        {
            BaseWordRecord.writeString(stream, m_lastModifiedBy);
        }

        //Mail merge data Source:
        if (StringSupport.isNullOrEmpty(m_dataSource))
        {
            BaseWordRecord.writeUInt16(stream, 0);
        }
        else
        {
            BaseWordRecord.writeString(stream, m_dataSource);
        }

        //Mail merge header Document:
        if (StringSupport.isNullOrEmpty(m_headerDocument))
        {
            BaseWordRecord.writeUInt16(stream, 0);
        }
        else
        {
            BaseWordRecord.writeString(stream, m_headerDocument);
        }

        //Others (written empty):
        BaseWordRecord.writeUInt16(stream, 0);
        BaseWordRecord.writeUInt16(stream, 0);
        BaseWordRecord.writeUInt16(stream, 0);
        BaseWordRecord.writeUInt16(stream, 0);
        BaseWordRecord.writeUInt16(stream, 0);
        BaseWordRecord.writeUInt16(stream, 0);
        BaseWordRecord.writeUInt16(stream, 0);

        //Password
        if (StringSupport.isNullOrEmpty(m_writePassword))
        {
            BaseWordRecord.writeUInt16(stream, 0);
        }
        else
        {
            // The SttbfAssoc field limits the password length,
            // so only the first 15 characters are written.
            if (m_writePassword.length() > 15)
            {
                // This assignment changes the stored field, not just the output, so
                // getWritePassword returns the shortened form after any call here; a 20-character
                // password loses its last 5 characters.
                m_writePassword = StringSupport.subString(m_writePassword, 0, 15);
            }

            BaseWordRecord.writeString(stream, m_writePassword);
        }

        // The result is sized to the stream's reported length, and exactly that many bytes are
        // copied into it.
        byte[] associateString = new byte[(int)stream.getLength()];
        byte[] buffer = stream.toArray();
        ArraySupport.blockCopy(buffer, 0, associateString, 0, (int)stream.getLength());

        return associateString;
    }

    //#endregion
}
