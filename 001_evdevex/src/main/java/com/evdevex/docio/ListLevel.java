/*
 * Reads and writes one level record of a Word list: start number, number format, a byte of
 * alignment and flag bits, nine level-number bytes, follow character, spacing and indent, then
 * paragraph and character property modifiers and a string. read and write handle the fields in the
 * same order, so a level read from a stream can be written back in the same layout. The no-arg
 * constructor gives defaults but leaves the two property containers null, so they must be set
 * before write is called.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class ListLevel
    extends BaseWordRecord
{
    int m_startAt;

    ListPatternType m_nfc;

    ListNumberAlignment m_jc;

    boolean m_bLegal; // Renumber according to outermost lvl

    boolean m_bNoRestart;

    boolean m_bPrev; // (word 6 conversion only)

    boolean m_bPrevSpace; // (word 6 conversion only)

    boolean m_bWord6; // (word 6 conversion only)

    boolean m_unused;

    /**
     * Always nine bytes, written and read as they are.
     */
    byte[] m_rgbxchNums;

    FollowCharacterType m_ixchFollow;

    int m_dxaSpace;

    int m_dxaIndent;

    int m_reserved;

    CharacterPropertyException m_chpx; // The CHPX for this LST entry

    ParagraphPropertyException m_papx; // The PAPX for this LST entry

    String m_str;

    ListLevel()
        throws Exception
    {
        m_startAt = 0;
        m_nfc = ListPatternType.valueOf(0);
        m_jc = ListNumberAlignment.valueOf(0);
        m_ixchFollow = FollowCharacterType.valueOf(0);
        m_chpx = null;
        m_papx = null;
        m_rgbxchNums = new byte[9];
    }

    ListLevel(StreamSupport stream)
        throws Exception
    {
        m_startAt = 0;
        m_nfc = ListPatternType.valueOf(0);
        m_jc = ListNumberAlignment.valueOf(0);
        m_ixchFollow = FollowCharacterType.valueOf(0);
        m_chpx = null;
        m_papx = null;
        read(stream);
    }

    void write(StreamSupport stream)
        throws Exception
    {
        int pos = (int) stream.getPosition();
        writeInt32(stream, m_startAt);
        stream.writeByte((byte) m_nfc.getEnumValue());

        // Packs the flags byte with alignment in bits 0-1, then one bit per flag from 0x04 to
        // 0x80; read unpacks the same bits.
        int temp = 0;
        temp |= m_jc.getEnumValue();
        temp |= ListNumberAlignment.valueOf(temp).getEnumValue();
        temp |= m_bLegal ? 0x0004 : 0;
        temp |= m_bNoRestart ? 0x0008 : 0;
        temp |= m_bPrev ? 0x0010 : 0;
        temp |= m_bPrevSpace ? 0x0020 : 0;
        temp |= m_bWord6 ? 0x0040 : 0;
        temp |= m_unused ? 0x0080 : 0;

        stream.writeByte((byte) temp);

        stream.write(m_rgbxchNums, 0, Array.getLength(m_rgbxchNums));
        stream.writeByte((byte) m_ixchFollow.getEnumValue());

        writeInt32(stream, m_dxaSpace);
        writeInt32(stream, m_dxaIndent);

        // The lengths are written CHPX first and then PAPX, but the data below goes PAPX first.
        // read follows the same order, so write and read must change together.
        stream.writeByte((byte) m_chpx.getPropertyModifiers().getLength());
        stream.writeByte((byte) m_papx.getPropertyModifiers().getLength());
        writeUInt16(stream, (m_reserved & 0xFFFF));

        m_papx.getPropertyModifiers().save(stream);
        m_chpx.getPropertyModifiers().save(stream);
        writeString(stream, m_str);
    }

    private void read(StreamSupport stream)
        throws Exception
    {
        int pos = (int) stream.getPosition();
        m_rgbxchNums = new byte[9];
        m_startAt = (int) readUInt32(stream);
        m_nfc = ListPatternType.valueOf(stream.readByte());

        int temp = stream.readByte();
        // Only the low two bits hold the alignment, so values 0 to 3 come out. For example, flag
        // byte 0x0E gives Right (2) with bLegal and bNoRestart set, while 3 gives a new,
        // non-constant ListNumberAlignment.
        m_jc = ListNumberAlignment.valueOf(Byte.toUnsignedInt((byte) (temp & 3)));
        // Read bit values.
        m_bLegal = (temp & 0x0004) != 0;
        m_bNoRestart = (temp & 0x0008) != 0;
        m_bPrev = (temp & 0x0010) != 0;
        m_bPrevSpace = (temp & 0x0020) != 0;
        m_bWord6 = (temp & 0x0040) != 0;
        m_unused = (temp & 0x0080) != 0;

        m_rgbxchNums = readBytes(stream, 9);

        m_ixchFollow = FollowCharacterType.valueOf(stream.readByte());
        m_dxaSpace = (int) readUInt32(stream);
        m_dxaIndent = (int) readUInt32(stream);

        int cbGrpprlChpx = stream.readByte();
        int cbGrpprlPapx = stream.readByte();

        m_reserved = readUInt16(stream);
        // Fresh containers receive the modifiers parsed next; PAPX data precedes CHPX data in the
        // stream.
        m_chpx = new CharacterPropertyException();
        m_papx = new ParagraphPropertyException();
        readListSprms(cbGrpprlPapx, stream, false);
        readListSprms(cbGrpprlChpx, stream, true);

        m_str = readString(stream);
    }

    private void readListSprms(int dataLen, StreamSupport stream, boolean isChpx)
        throws Exception
    {
        int iOffset = 0;
        // A zero length reads nothing and leaves the container empty.
        if (dataLen != 0)
        {
            SinglePropertyModifierArray sprms = isChpx ? m_chpx.getPropertyModifiers() : m_papx
                .getPropertyModifiers();

            byte[] arrData = new byte[dataLen];
            stream.read(arrData, 0, dataLen);
            // Parses modifiers until fewer than two bytes are left, so a trailing single byte is
            // not parsed.
            while (dataLen - iOffset > 1)
            {
                SinglePropertyModifierRecord sprm = new SinglePropertyModifierRecord();
                try
                {
                    iOffset = sprm.parse(arrData, iOffset);
                }
                catch (Exception ex)
                {
                    // A parse error moves the offset to the end, so the loop stops after this
                    // pass.
                    iOffset = dataLen;
                }

                // Handle duplicated character property modifiers before adding.
                if (sprms.isValidCharacterPropertySprm(sprm))
                {
                    sprms.checkDuplicateSprms(sprm);
                }
                sprms.add(sprm);
            }
        }
    }
}
