package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

// Accessors that read and write 4-byte offset and length entries in the FIB
// RgFcLcb blob.
class Fib
{
    private byte[] m_fibBase;

    /**
     * Every accessor below addresses this array by a fixed byte offset, and each entry is 4 bytes
     * wide. The highest read here starts at 1200, so the array must hold at least 1204 bytes.
     * Inserting or removing bytes ahead of an entry would shift the position of every entry after
     * it.
     */
    private byte[] m_fibRgFcLcbBlob;

    /**
     * Writes only bytes 1020..1023. The next pair begins at 1024, so a longer copy would overwrite
     * FcPlcfpmiOldXP. Like every setter here, it returns the argument as given, not a fresh read
     * of the blob.
     */
    long setFibRgFcLcb2002LcbODSO( long value) throws Exception
    {
        // Only the first 4 bytes of this buffer reach the blob. A value needing more than 4 bytes
        // is therefore not stored in full, and a later read through toUInt32 can differ from the
        // value this method returns.
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        // The length 4 keeps the write inside a single entry. Every setter below repeats this
        // pattern with its own offset.
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1020, 4);
        return value;
    }

    /**
     * Entries come in pairs: an Fc entry at offset N and its Lcb entry at N + 4, with the next
     * pair at N + 8. Here N is 1024, so this pair spans 1024..1031.
     */
    long getFibRgFcLcb2002FcPlcfpmiOldXP() throws Exception
    {
        // The 4-byte unsigned read is returned as a long, so values from 2147483648 to 4294967295
        // stay positive instead of wrapping as an int would.
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1024);
    }

    /**
     * Setting the Fc entry leaves the Lcb entry at 1028 untouched. Keeping a pair consistent takes
     * both setters.
     */
    long setFibRgFcLcb2002FcPlcfpmiOldXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1024, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcfpmiOldXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1028);
    }

    long setFibRgFcLcb2002LcbPlcfpmiOldXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1028, 4);
        return value;
    }

    /**
     * The OldXP, NewXP and MixedXP pmi pairs sit back to back at 1024, 1032 and 1040.
     */
    long getFibRgFcLcb2002FcPlcfpmiNewXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1032);
    }

    long setFibRgFcLcb2002FcPlcfpmiNewXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1032, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcfpmiNewXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1036);
    }

    long setFibRgFcLcb2002LcbPlcfpmiNewXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1036, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcfpmiMixedXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1040);
    }

    long setFibRgFcLcb2002FcPlcfpmiMixedXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1040, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcfpmiMixedXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1044);
    }

    long setFibRgFcLcb2002LcbPlcfpmiMixedXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1044, 4);
        return value;
    }

    /**
     * This pair at 1048..1055 is read and written like any other. It still fills its 8 bytes, and
     * dropping it would move the factoid pair at 1056 and everything after it.
     */
    long getFibRgFcLcb2002FcUnused2() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1048);
    }

    long setFibRgFcLcb2002FcUnused2( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1048, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbUnused2() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1052);
    }

    long setFibRgFcLcb2002LcbUnused2( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1052, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcffactoid() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1056);
    }

    long setFibRgFcLcb2002FcPlcffactoid( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1056, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcffactoid() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1060);
    }

    long setFibRgFcLcb2002LcbPlcffactoid( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1060, 4);
        return value;
    }

    /**
     * The OldXP, NewXP and MixedXP lvc pairs sit back to back at 1064, 1072 and 1080, ending at
     * 1087.
     */
    long getFibRgFcLcb2002FcPlcflvcOldXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1064);
    }

    long setFibRgFcLcb2002FcPlcflvcOldXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1064, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcflvcOldXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1068);
    }

    long setFibRgFcLcb2002LcbPlcflvcOldXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1068, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcflvcNewXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1072);
    }

    long setFibRgFcLcb2002FcPlcflvcNewXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1072, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcflvcNewXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1076);
    }

    long setFibRgFcLcb2002LcbPlcflvcNewXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1076, 4);
        return value;
    }

    long getFibRgFcLcb2002FcPlcflvcMixedXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1080);
    }

    long setFibRgFcLcb2002FcPlcflvcMixedXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1080, 4);
        return value;
    }

    long getFibRgFcLcb2002LcbPlcflvcMixedXP() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1084);
    }

    long setFibRgFcLcb2002LcbPlcflvcMixedXP( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1084, 4);
        return value;
    }

    /**
     * The 2003 entries start at 1088, right after the last 2002 entry at 1084..1087, with no gap
     * between the groups.
     */
    long getFibRgFcLcb2003FcHplxsdr() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1088);
    }

    long setFibRgFcLcb2003FcHplxsdr( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1088, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbHplxsdr() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1092);
    }

    long setFibRgFcLcb2003LcbHplxsdr( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1092, 4);
        return value;
    }

    /**
     * The Sdt pairs at 1096, 1104 and 1112 are followed by the Prot pairs at 1128, 1136 and 1144.
     * The CustomXForm pair at 1120 lies between them.
     */
    long getFibRgFcLcb2003FcSttbfBkmkSdt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1096);
    }

    long setFibRgFcLcb2003FcSttbfBkmkSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1096, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbSttbfBkmkSdt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1100);
    }

    long setFibRgFcLcb2003LcbSttbfBkmkSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1100, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfBkfSdt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1104);
    }

    long setFibRgFcLcb2003FcPlcfBkfSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1104, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfBkfSdt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1108);
    }

    long setFibRgFcLcb2003LcbPlcfBkfSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1108, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfBklSdt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1112);
    }

    long setFibRgFcLcb2003FcPlcfBklSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1112, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfBklSdt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1116);
    }

    long setFibRgFcLcb2003LcbPlcfBklSdt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1116, 4);
        return value;
    }

    long getFibRgFcLcb2003FcCustomXForm() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1120);
    }

    long setFibRgFcLcb2003FcCustomXForm( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1120, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbCustomXForm() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1124);
    }

    long setFibRgFcLcb2003LcbCustomXForm( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1124, 4);
        return value;
    }

    long getFibRgFcLcb2003FcSttbfBkmkProt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1128);
    }

    long setFibRgFcLcb2003FcSttbfBkmkProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1128, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbSttbfBkmkProt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1132);
    }

    long setFibRgFcLcb2003LcbSttbfBkmkProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1132, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfBkfProt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1136);
    }

    long setFibRgFcLcb2003FcPlcfBkfProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1136, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfBkfProt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1140);
    }

    long setFibRgFcLcb2003LcbPlcfBkfProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1140, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfBklProt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1144);
    }

    long setFibRgFcLcb2003FcPlcfBklProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1144, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfBklProt() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1148);
    }

    long setFibRgFcLcb2003LcbPlcfBklProt( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1148, 4);
        return value;
    }

    long getFibRgFcLcb2003FcSttbProtUser() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1152);
    }

    long setFibRgFcLcb2003FcSttbProtUser( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1152, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbSttbProtUser() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1156);
    }

    long setFibRgFcLcb2003LcbSttbProtUser( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1156, 4);
        return value;
    }

    /**
     * This pair at 1160..1167 keeps its 8 bytes like the 2002 unused pair, so the pmi pairs from
     * 1168 keep their offsets.
     */
    long getFibRgFcLcb2003FcUnused() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1160);
    }

    long setFibRgFcLcb2003FcUnused( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1160, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbUnused() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1164);
    }

    long setFibRgFcLcb2003LcbUnused( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1164, 4);
        return value;
    }

    /**
     * The four pmi pairs of this group occupy 1168, 1176, 1184 and 1192, in the order Old,
     * OldInline, New, NewInline.
     */
    long getFibRgFcLcb2003FcPlcfpmiOld() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1168);
    }

    long setFibRgFcLcb2003FcPlcfpmiOld( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1168, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfpmiOld() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1172);
    }

    long setFibRgFcLcb2003LcbPlcfpmiOld( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1172, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfpmiOldInline() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1176);
    }

    long setFibRgFcLcb2003FcPlcfpmiOldInline( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1176, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfpmiOldInline() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1180);
    }

    long setFibRgFcLcb2003LcbPlcfpmiOldInline( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1180, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfpmiNew() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1184);
    }

    long setFibRgFcLcb2003FcPlcfpmiNew( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1184, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfpmiNew() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1188);
    }

    long setFibRgFcLcb2003LcbPlcfpmiNew( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1188, 4);
        return value;
    }

    long getFibRgFcLcb2003FcPlcfpmiNewInline() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1192);
    }

    long setFibRgFcLcb2003FcPlcfpmiNewInline( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1192, 4);
        return value;
    }

    long getFibRgFcLcb2003LcbPlcfpmiNewInline() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1196);
    }

    long setFibRgFcLcb2003LcbPlcfpmiNewInline( long value) throws Exception
    {
        byte[] buffer = BitConverterSupport.getBytes(value, true);
        ArraySupport.blockCopy(buffer, 0, m_fibRgFcLcbBlob, 1196, 4);
        return value;
    }

    /**
     * This read covers 1200..1203 and is the furthest one in this class, which sets the 1204-byte
     * minimum for the blob.
     */
    long getFibRgFcLcb2003FcPlcflvcOld() throws Exception
    {
        return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 1200);
    }

}
