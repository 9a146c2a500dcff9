/*
 * Holds a section's formatting as a list of single property modifiers and converts it to and from
 * a binary form: a two-byte byte count followed by the modifier records. The typed getters and
 * setters read or write individual modifiers in the shared m_arrSprms array. Each getter supplies
 * the value used when its modifier is absent. Instances come from the stream constructor, which
 * parses at once, from the default constructor, or from the flag constructor that seeds fixed
 * section values. save writes the same layout that parse reads, and close drops the array.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class SectionPropertyException extends BaseWordRecord {
    /**
     * Backing store for every property on this record; parse appends to it and save serializes it,
     * so it must be non-null before either runs.
     */
    private SinglePropertyModifierArray m_arrSprms;

    SinglePropertyModifierArray getProperties() throws Exception {
        return m_arrSprms;
    }

    SinglePropertyModifierArray setProperties(
            SinglePropertyModifierArray value) throws Exception {
        this.m_arrSprms = value;
        return value;
    }

    int getCount() throws Exception {
        return m_arrSprms.getCount();
    }

    @Override
    int getLength() throws Exception {
        // Serialized size is the two-byte count that save writes plus the modifiers' own length;
        // for example 14 bytes of modifiers gives 16.
        return ((2 + m_arrSprms.getLength()));
    }

    int getHeaderHeight() throws Exception {
        return m_arrSprms.getUShort(WordSprmOptions.sprmSDyaHdrTop, 0);
    }

    int setHeaderHeight(int value) throws Exception {
        // Zero matches the getter's default, so passing 0 writes nothing and leaves any existing
        // modifier in place.
        if (value != 0) {
            this.m_arrSprms.setUShortValue(WordSprmOptions.sprmSDyaHdrTop, value);
        }
        return value;
    }

    int getFooterHeight() throws Exception {
        return m_arrSprms.getUShort(WordSprmOptions.sprmSDyaHdrBottom, 0);
    }

    int setFooterHeight(int value) throws Exception {
        if (value != 0) {
            this.m_arrSprms.setUShortValue(WordSprmOptions.sprmSDyaHdrBottom, value);
        }
        return value;
    }

    boolean getIsTitlePage() throws Exception {
        return m_arrSprms.getBoolean(WordSprmOptions.sprmSFTitlePage, false);
    }

    boolean setIsTitlePage(boolean value) throws Exception {
        // Only true is written; passing false leaves a previously stored true unchanged.
        if (value) {
            this.m_arrSprms.setBoolValue(WordSprmOptions.sprmSFTitlePage, value);
        }
        return value;
    }

    byte getBreakCode() throws Exception {
        return m_arrSprms.getByte(WordSprmOptions.sprmSBkc, (byte) 2);
    }

    byte setBreakCode(byte value) throws Exception {
        // 2 is the getter's default, so that code is not stored; any other code, compared as an
        // unsigned byte, is written.
        if ((value & 0xFF) != 2) {
            m_arrSprms.setByteValue(WordSprmOptions.sprmSBkc, value);
        }
        return value;
    }

    int getColumnsCount() throws Exception {
        // The modifier holds the count minus one, so an absent modifier reads as one column.
        return ((m_arrSprms.getUShort(WordSprmOptions.sprmSCcolumns, 0) + 1));
    }

    int setColumnsCount(int value) throws Exception {
        if (value < 1) throw new ArgumentOutOfRangeException();
        // Stored as count minus one, truncated to 16 bits: 3 columns stores 2 and reads back as 2
        // + 1 = 3, while 70000 would store 69999 & 0xFFFF = 4463.
        m_arrSprms.setUShortValue(WordSprmOptions.sprmSCcolumns, value - 1 & 0xFFFF);
        return value;
    }

    SectionPropertyException() throws Exception {
        // A failure while building the array is swallowed, which leaves m_arrSprms null.
        try {
            m_arrSprms = new SinglePropertyModifierArray();
        } catch (Exception ex) {
        }
    }

    SectionPropertyException(boolean isDefaultSEP) throws Exception {
        try {
            m_arrSprms = new SinglePropertyModifierArray();
        } catch (Exception ex) {
        }
        // Seeds the listed modifiers with fixed values; the header and footer distances written
        // here are what getHeaderHeight and getFooterHeight then return.
        if (isDefaultSEP) {
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSDyaPgn, 720);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSDxaPgn, 720);
            m_arrSprms.setBoolValue(WordSprmOptions.sprmSFEndnote, true);
            m_arrSprms.setBoolValue(WordSprmOptions.sprmSFEvenlySpaced, true);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSXaPage, 12240);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSYaPage, 15840);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSDyaHdrTop, 720);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSDyaHdrBottom, 720);
            m_arrSprms.setBoolValue(WordSprmOptions.sprmSBOrientation, true);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSDxaColumns, 720);

            m_arrSprms.setUShortValue(WordSprmOptions.sprmSDyaTop, 1440);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSDxaLeft, 1440);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSDyaBottom, 1440);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSDxaRight, 1440);
            m_arrSprms.setUShortValue(WordSprmOptions.sprmSPgnStart, 1);
        }
    }

    SectionPropertyException(StreamSupport stream) throws Exception {
        try {
            m_arrSprms = new SinglePropertyModifierArray();
        } catch (Exception ex) {
        }
        // Runs after the array exists because parse appends each record to it.
        parse(stream);
    }

    @Override
    void close() throws Exception {
        super.close();
        // After close, getProperties returns null and the accessors that read modifiers have no
        // array to work on.
        if (m_arrSprms != null) {
            m_arrSprms = null;
        }
    }

    private void parse(StreamSupport stream) throws Exception {
        byte[] bytes = new byte[2];
        int count = stream.read(bytes, 0, 2);
        if (count != 2) {
            throw new Exception(
                    "Was unable to read required bytes from the stream");
        }
        // cb counts the modifier bytes after the two-byte prefix, so with cb = 6 and the stream at
        // position 10 after the prefix, records are read until position 16; cb = 0 reads none.
        int cb = BitConverterSupport.toUInt16(bytes, 0);
        int endPos = (int) (cb + stream.getPosition());
        while (stream.getPosition() < endPos) {
            // The loop depends on each record constructor advancing the stream position past the
            // record it reads.
            SinglePropertyModifierRecord sprm = new SinglePropertyModifierRecord(
                    stream);
            m_arrSprms.add(sprm);
        }
    }

    @Override
    int save(byte[] arrData, int iOffset) throws Exception {
        int usLength = m_arrSprms.getLength() & 0xFFFF;
        if (arrData == null)
            throw new NullPointerException("arrData");
        // Rejects a negative offset, or one where the modifier bytes would run past the end of
        // arrData.
        if (iOffset < 0 || iOffset + usLength > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset");
        int iStartOffset = iOffset;
        // Writes the 16-bit modifier length first, mirroring the prefix parse reads, and the
        // modifiers follow right after it.
        ArraySupport.copyTo(BitConverterSupport.getBytes(usLength, true),
                arrData, iOffset);
        iOffset += 2;
        iOffset += m_arrSprms.save(arrData, iOffset);
        // Total written is the two prefix bytes plus the count that m_arrSprms.save reports.
        return ((iOffset - iStartOffset));
    }
}
