/*
 * Keeps an ordered list of single property modifier records and builds it from a byte range or a
 * stream, keeping each parsed record only if its option code is in one of five fixed code sets
 * (paragraph, character, table, section, picture). Paragraph records also displace earlier records
 * of the same option type back to the nearest wall record, so the list holds one current value per
 * type after that wall. Typed getters look a record up by code and fall back to a caller default,
 * while setters find the first matching record or append a new one. The save overloads write the
 * records in list order to an array or a writer, and sortSprms reorders them by unique ID without
 * moving the first track-changes record. A wall record found by code splits the list into older
 * and newer entries for getOldSprm and getNewSprm.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.collections.ICollectionSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * Acts both as a parsed record with a byte length and as a collection of modifier records that can
 * be iterated.
 */
class SinglePropertyModifierArray extends BaseWordRecord implements ICollectionSupport, Iterable {

    /**
     * The records in file order; null only after close, after which no other member may be called.
     */
    private ListSupport<SinglePropertyModifierRecord> m_arrModifiers;

    SinglePropertyModifierArray() throws Exception {
        try {
            m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the list and then fills it from the given data through the one-argument parse
     * overload.
     */
    SinglePropertyModifierArray(byte[] data) throws Exception {
        try {
            m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
        } catch (Exception e) {
        }
        parse(data);
    }

    /**
     * Builds the list and then fills it from arrData starting at iOffset through parseBytes.
     */
    SinglePropertyModifierArray(byte[] arrData, int iOffset) throws Exception {
        try {
            m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
        } catch (Exception e) {
        }
        parseBytes(arrData, iOffset);
    }

    SinglePropertyModifierArray(byte[] arrData, int iOffset, int iCount) throws Exception {
        try {
            m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
        } catch (Exception e) {
        }
        // Parsing replaces the list contents, so the range given here fully defines the records.
        parse(arrData, iOffset, iCount);
    }

    SinglePropertyModifierArray(StreamSupport stream, int iCount) throws Exception {
        try {
            m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
        } catch (Exception e) {
        }
        parse(stream, iCount);
    }

    /**
     * get returns only the first record with the code, so the loop repeats the lookup until none
     * is left and every record with that code is removed.
     */
    void removeValue(int options) throws Exception {
        SinglePropertyModifierRecord record = get(options);
        while (record != null) {
            m_arrModifiers.remove(record);
            record = get(options);
        }

    }

    @Override
    void parse(byte[] arrData, int iOffset, int iCount) throws Exception {
        if (arrData == null)
            throw new NullPointerException("arrData");

        if (iOffset < 0)
            throw new ArgumentOutOfRangeException("iOffset < 0");

        if (iCount < 0)
            throw new ArgumentOutOfRangeException("iCount < 0 ");

        if (iOffset + iCount > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset + iCount");

        // Parsing replaces any earlier contents rather than appending to them.
        clear();

        int iStartOffset = iOffset;
        SinglePropertyModifierRecord sprm;
        // Runs while more than one byte of the range is unread. For example, with iCount 10 and a
        // start at 4, a record that moves iOffset to 11 has used 7 bytes, leaving 3, so the loop
        // goes on; once only 1 byte is left it stops. Records whose code is in none of the sets
        // are dropped, but their bytes are still consumed.
        while ((iCount - (iOffset - iStartOffset)) > 1) {

            sprm = new SinglePropertyModifierRecord();
            // The record's parse returns the offset just past the bytes it read, which drives the
            // loop condition.
            iOffset = sprm.parse(arrData, iOffset);

            // The paragraph set is checked first, and only paragraph records go through duplicate
            // removal before being appended.
            if (isValidParagraphPropertySprm(sprm)) {
                checkDuplicateSprms(sprm);
                m_arrModifiers.add(sprm);
            } else if (isCorrectSprm(sprm))
                m_arrModifiers.add(sprm);
        }
    }

    /**
     * Check SPRMs were duplicated and remove previous SPRM whicth is lower priority
     * (With Exceptional case)
     */
    void checkDuplicateSprms(SinglePropertyModifierRecord sprm) throws Exception {

        // Walks from the last record down to the first and stops at the first record whose option
        // type is sprmPWall or sprmCWall. Only records after the most recent wall can be removed,
        // so same-type records before a wall are kept as older values.
        for (int count = m_arrModifiers.getCount() - 1; count >= 0; count--) {

            SinglePropertyModifierRecord currentSprm = m_arrModifiers.get(count);
            if ((currentSprm.getOptionType().getEnumValue() == WordSprmOptionType.sprmPWall.getEnumValue()
                    || currentSprm.getOptionType().getEnumValue() == WordSprmOptionType.sprmCWall.getEnumValue()))
                break;
            // Option types are compared through their enum values, so any earlier record of the
            // same type is dropped before the new one is appended.
            if (sprm.getOptionType().getEnumValue() == currentSprm.getOptionType().getEnumValue())
                m_arrModifiers.remove(currentSprm);
        }
    }

    /**
     * Whether current SPRM is correct or not
     */
    private boolean isCorrectSprm(SinglePropertyModifierRecord sprm) throws Exception {

        // The character check runs first and can change the record's byte value as a side effect,
        // so order matters if the sets ever overlap.
        if (isValidCharacterPropertySprm(sprm) || isValidTablePropertySprm(sprm) || isValidSectionPropertySprm(sprm)
                || isValidPicturePropertySprm(sprm))
            return true;
        return false;
    }

    /**
     * Whether character property is valid or not
     */
    boolean isValidCharacterPropertySprm(SinglePropertyModifierRecord sprm) throws Exception {
        // A pure membership test on getOptions, except that code 2048 also normalizes the stored
        // byte.
        switch (sprm.getOptions()) {
            case 2048:
                // Values other than 0, 1, 128 and 129 are reset to 0
                if (Byte.toUnsignedInt(sprm.getByteValue()) != 0 && Byte.toUnsignedInt(sprm.getByteValue()) != 1
                        && Byte.toUnsignedInt(sprm.getByteValue()) != 128
                        && Byte.toUnsignedInt(sprm.getByteValue()) != 129)
                    sprm.setByteValue((byte) 0);
                return true;
            case 2049:
            case 2050:
            case 2054:
            case 2058:
            case 2065:
            case 2072:
            case 2101:
            case 2102:
            case 2103:
            case 2104:
            case 2105:
            case 2106:
            case 2107:
            case 2108:
            case 2132:
            case 2133:
            case 2134:
            case 2136:
            case 2138:
            case 2140:
            case 2141:
            case 2152:
            case 2165:
            case 2178:
            case 10329:
            case 10351:
            case 10361:
            case 10764:
            case 10803:
            case 10804:
            case 10814:
            case 10818:
            case 10824:
            case 10835:
            case 10883:
            case 10886:
            case 10896:
            case 18436:
            case 18439:
            case 18501:
            case 18507:
            case 18510:
            case 18514:
            case 18527:
            case 18531:
            case 18534:
            case 18535:
            case 18541:
            case 18542:
            case 18547:
            case 18548:
            case 18568:
            case 18992:
            case 19011:
            case 19023:
            case 19024:
            case 19025:
            case 19038:
            case 19040:
            case 19041:
            case 26629:
            case 26645:
            case 26646:
            case 26647:
            case 26724:
            case 26725:
            case 26736:
            case 26743:
            case 26759:
            case 27139:
            case 27145:
            case 34880:
            case 51226:
            case 51761:
            case 51783:
            case 51799:
            case 51810:
            case 51825:
            case 51826:
            case 51830:
            case 51832:
            case 51845:
            case 51849:
                return true;
            default:
                return false;
        }
    }

    /**
     * Whether paragraph property is valid or not
     */
    private boolean isValidParagraphPropertySprm(SinglePropertyModifierRecord sprm) throws Exception {

        // Membership test on the option code only. The record's value is not inspected, and a
        // match here sends the record through duplicate removal in parse.
        switch (sprm.getOptions()) {
            case 9219:
            case 9221:
            case 9222:
            case 9223:
            case 9228:
            case 9238:
            case 9239:
            case 9251:
            case 9258:
            case 9264:
            case 9265:
            case 9267:
            case 9268:
            case 9269:
            case 9270:
            case 9271:
            case 9272:
            case 9281:
            case 9283:
            case 9287:
            case 9288:
            case 9291:
            case 9292:
            case 9306:
            case 9307:
            case 9308:
            case 9313:
            case 9314:
            case 9325:
            case 9328:
            case 9329:
            case 9730:
            case 9738:
            case 9755:
            case 9792:
            case 9828:
            case 17451:
            case 17452:
            case 17453:
            case 17465:
            case 17466:
            case 17493:
            case 17494:
            case 17495:
            case 17496:
            case 17497:
            case 17920:
            case 17931:
            case 17936:
            case 18015:
            case 25618:
            case 25636:
            case 25637:
            case 25638:
            case 25639:
            case 25640:
            case 25701:
            case 25703:
            case 25707:
            case 26153:
            case 26182:
            case 26185:
            case 26186:
            case 33806:
            case 33807:
            case 33809:
            case 33816:
            case 33817:
            case 33818:
            case 33838:
            case 33839:
            case 33885:
            case 33886:
            case 33888:
            case 42003:
            case 42004:
            case 50689:
            case 50701:
            case 50709:
            case 50757:
            case 50765:
            case 50766:
            case 50767:
            case 50768:
            case 50769:
            case 50770:
            case 50771:
            case 50790:
            case 50793:
            case 50796:
            case 50799:
                return true;
            default:
                return false;

        }
    }

    /**
     * Whether table property is valid or not
     */
    private boolean isValidTablePropertySprm(SinglePropertyModifierRecord sprm) throws Exception {

        // Membership test on the option code only. A record matching here is appended without any
        // duplicate check.
        switch (sprm.getOptions()) {
            case 13315:
            case 13316:
            case 13413:
            case 13414:
            case 13436:
            case 13437:
            case 13448:
            case 13449:
            case 13837:
            case 13845:
            case 13849:
            case 13928:
            case 21504:
            case 21642:
            case 22027:
            case 22050:
            case 22052:
            case 22053:
            case 22074:
            case 22116:
            case 29706:
            case 29801:
            case 29817:
            case 30241:
            case 30243:
            case 30249:
            case 37895:
            case 37902:
            case 37903:
            case 37904:
            case 37905:
            case 37918:
            case 37919:
            case 38401:
            case 38402:
            case 54399:
            case 54789:
            case 54792:
            case 54793:
            case 54796:
            case 54802:
            case 54803:
            case 54806:
            case 54810:
            case 54811:
            case 54812:
            case 54813:
            case 54816:
            case 54827:
            case 54828:
            case 54829:
            case 54830:
            case 54831:
            case 54834:
            case 54835:
            case 54836:
            case 54837:
            case 54841:
            case 54846:
            case 54850:
            case 54880:
            case 54882:
            case 54887:
            case 54890:
            case 54896:
            case 54897:
            case 54898:
            case 54912:
            case 54913:
            case 54914:
            case 54915:
            case 54916:
            case 54917:
            case 54918:
            case 54919:
            case 62996:
            case 62999:
            case 63000:
            case 63030:
            case 63073:
                return true;
            default:
                return false;

        }
    }

    /**
     * Whether Section property is valid or not
     */
    private boolean isValidSectionPropertySprm(SinglePropertyModifierRecord sprm) throws Exception {

        // Membership test on the option code only. The same list is consulted when records are
        // accepted in parse.
        switch (sprm.getOptions()) {
            case 12288:
            case 12289:
            case 12293:
            case 12294:
            case 12297:
            case 12298:
            case 12302:
            case 12305:
            case 12306:
            case 12307:
            case 12313:
            case 12314:
            case 12317:
            case 12347:
            case 12348:
            case 12350:
            case 12840:
            case 12842:
            case 12857:
            case 20487:
            case 20488:
            case 20491:
            case 20501:
            case 20507:
            case 20508:
            case 20518:
            case 20530:
            case 20531:
            case 20543:
            case 20544:
            case 20545:
            case 20546:
            case 21039:
            case 28715:
            case 28716:
            case 28717:
            case 28718:
            case 28720:
            case 28730:
            case 28740:
            case 36876:
            case 36886:
            case 36899:
            case 36900:
            case 36913:
            case 45079:
            case 45080:
            case 45087:
            case 45088:
            case 45089:
            case 45090:
            case 45093:
            case 53812:
            case 53813:
            case 53814:
            case 53815:
            case 53827:
            case 61955:
            case 61956:
                return true;
            default:
                return false;

        }
    }

    /**
     * Whether Pic property is valid or not
     */
    private boolean isValidPicturePropertySprm(SinglePropertyModifierRecord sprm) throws Exception {

        // Membership test on the option code only. It is the last set tried by isCorrectSprm.
        switch (sprm.getOptions()) {
            case 27650:
            case 27651:
            case 27652:
            case 27653:
            case 52744:
            case 52745:
            case 52746:
            case 52747:
                return true;
            default:
                return false;

        }
    }

    /**
     * Saves data to the specified array.
     *
     * @return Actual length of saved structure.
     */
    @Override
    int save(byte[] arrData, int iOffset) throws Exception {
        // The total length is computed before anything else, so an empty list returns 0 even when
        // arrData is null.
        int iLength = getLength();
        if (iLength == 0)
            return 0;

        if (arrData == null)
            throw new NullPointerException("arrData");

        // Checks the whole write range at once, so each record's save below can write without its
        // own range check against the total.
        if (iOffset < 0 || iOffset + iLength > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset");

        int iResult = 0;
        int iPartLen = 0;
        int len = getCount();
        for (int i = 0; i < len; i++) {
            SinglePropertyModifierRecord sprm = m_arrModifiers.get(i);
            // Each record writes at the running offset and returns its byte count, which moves the
            // offset for the next record.
            iPartLen = sprm.save(arrData, iOffset);

            iResult += iPartLen;
            iOffset += iPartLen;
        }

        return iResult;
    }

    /**
     * Saves the array data to the specified stream.
     *
     * @param stream Stream to save array data to.
     * @return Length of the saved data.
     */
    int save(BinaryWriterSupport writer, StreamSupport stream, int length) throws Exception {
        // The length argument serves only as a zero check. The value returned is the sum of what
        // the records actually wrote.
        int iLength = length;
        if (iLength == 0)
            return 0;

        if (writer == null)
            throw new NullPointerException("stream");

        int iResult = 0;
        int iPartLen = 0;
        int len = getCount();

        for (int i = 0; i < len; i++) {
            SinglePropertyModifierRecord sprm = m_arrModifiers.get(i);
            // Add only if the sprm has any operands.
            if (sprm.getOperand() != null) {
                iPartLen = sprm.save(writer, stream);
                iResult += iPartLen;
            }
        }

        return iResult;
    }

    /**
     * Saves the array data to the specified stream.
     *
     * @param stream Stream to save array data to.
     * @return Length of the saved data.
     */
    int save(BinaryWriterSupport writer, StreamSupport stream) throws Exception {
        // The start position is taken first so the result can be measured from the stream rather
        // than summed from the records.
        long start = stream.getPosition();
        // The emptiness check comes before the writer check, so an empty list returns 0 even when
        // writer is null.
        if (getModifiers().getCount() == 0)
            return 0;

        if (writer == null)
            throw new NullPointerException("stream");

        int len = getCount();
        for (int i = 0; i < len; i++)
            m_arrModifiers.get(i).save(writer, stream);

        // The byte count is the stream's advance, narrowed to int.
        return (int) (stream.getPosition() - start);
    }

    void clear() throws Exception {
        m_arrModifiers.clear();
    }

    void add(SinglePropertyModifierRecord modifier) throws Exception {
        m_arrModifiers.add(modifier);
    }

    /**
     * Exchange sort by unique ID. When a track-changes record exists at index k, indices 0 to k-1
     * and k+1 to the end are sorted separately, so that record stays at k and nothing crosses it.
     * For example, IDs [5,3,T,9,1] with T at 2 become [3,5,T,1,9].
     */
    void sortSprms() throws Exception {
        int trackChangesSprmIndex = 0;
        // OutSupport acts as a by-reference holder for the index found by
        // isContainTrackChangesSprm.
        OutSupport<Integer> trackChangesSprmIndex_out = new OutSupport<Integer>(Integer.class);

        boolean isContainTrackChangesSprm = isContainTrackChangesSprm(trackChangesSprmIndex_out);
        trackChangesSprmIndex = trackChangesSprmIndex_out.getValue().intValue();

        if (isContainTrackChangesSprm) {
            // Both loops are bounded by the track-changes index, so only the records before it are
            // sorted here.
            for (int i = 0; i < trackChangesSprmIndex; i++) {
                for (int j = i + 1; j < trackChangesSprmIndex; j++) {
                    if (m_arrModifiers.get(i).getUniqueID() > m_arrModifiers.get(j).getUniqueID()) {
                        SinglePropertyModifierRecord temp = m_arrModifiers.get(i);
                        m_arrModifiers.set(i, m_arrModifiers.get(j));
                        m_arrModifiers.set(j, temp);
                    }
                }
            }

            // Starts just past the track-changes record, so it sorts only the records after it.
            for (int i = trackChangesSprmIndex + 1; i < m_arrModifiers.getCount(); i++) {
                for (int j = i + 1; j < m_arrModifiers.getCount(); j++) {
                    if (m_arrModifiers.get(i).getUniqueID() > m_arrModifiers.get(j).getUniqueID()) {
                        SinglePropertyModifierRecord temp = m_arrModifiers.get(i);
                        m_arrModifiers.set(i, m_arrModifiers.get(j));
                        m_arrModifiers.set(j, temp);
                    }
                }
            }
        } else {
            // Sort the Sprm records
            for (int i = 0; i < m_arrModifiers.getCount(); i++) {
                for (int j = i + 1; j < m_arrModifiers.getCount(); j++) {
                    if (m_arrModifiers.get(i).getUniqueID() > m_arrModifiers.get(j).getUniqueID()) {
                        SinglePropertyModifierRecord temp = m_arrModifiers.get(i);
                        m_arrModifiers.set(i, m_arrModifiers.get(j));
                        m_arrModifiers.set(j, temp);
                    }
                }
            }
        }
    }

    /**
     * Returns true for the first record whose code is one of the four listed and stores its index.
     * The index is set to 0 beforehand, so the holder always holds a value when the method returns
     * false.
     */
    private boolean isContainTrackChangesSprm(
            OutSupport<Integer> trackChangeSprmIndex) throws Exception {
        trackChangeSprmIndex.setValue(Integer.valueOf(0));
        for (int i = 0; i < m_arrModifiers.getCount(); i++) {
            if (m_arrModifiers.get(i).getOptions() == 10883
                    || m_arrModifiers.get(i).getOptions() == 9828
                    || m_arrModifiers.get(i).getOptions() == 13928
                    || m_arrModifiers.get(i).getOptions() == 12857) {
                trackChangeSprmIndex.setValue(Integer.valueOf(i));
                return true;
            }
        }
        return false;
    }

    void insertAt(SinglePropertyModifierRecord modifier, int index) throws Exception {
        // The index is passed straight to the list, so its range rules apply.
        m_arrModifiers.insert(index, modifier);
    }

    void insertRangeAt(SinglePropertyModifierArray modifiers, int index) throws Exception {
        // Inserts the other array's records at index, taken from its backing list.
        m_arrModifiers.insertRange(index, (Collection) modifiers.getModifiers());
    }

    /**
     * Looks the record up through tryGetSprm, so the same code can resolve to a different record
     * depending on the list contents. The default is returned only when no record has the code.
     */
    boolean getBoolean(int options, boolean defValue) throws Exception {
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if (sprm != null)
            return sprm.getBoolValue();

        return defValue;
    }

    byte getByte(int options, byte defValue) throws Exception {
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if (sprm != null)
            return sprm.getByteValue();

        return defValue;
    }

    /**
     * Uses get, which matches on typed options, unlike tryGetSprm's reversed scan.
     */
    boolean hasSprm(int options) throws Exception {
        SinglePropertyModifierRecord sprm = get(options);
        if (sprm != null)
            return true;

        return false;
    }

    int getUShort(int options, int defValue) throws Exception {
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if (sprm != null)
            return sprm.getUshortValue();

        return defValue;
    }

    short getShort(int options, short defValue) throws Exception {
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if (sprm != null)
            return sprm.getShortValue();

        return defValue;
    }

    /**
     * The parameter is a record option code, used the same way as options in the other getters.
     */
    int getInt(int icoe, int defVal) throws Exception {
        SinglePropertyModifierRecord sprm = tryGetSprm(icoe);
        if (sprm != null)
            return sprm.getIntValue();

        return defVal;
    }

    long getUInt(int icoe, long defVal) throws Exception {
        SinglePropertyModifierRecord sprm = tryGetSprm(icoe);
        if (sprm != null)
            return sprm.getUIntValue();

        return defVal;
    }

    /**
     * Returns a byte array from sprm value.
     */
    byte[] getByteArray(int options) throws Exception {
        // Returns null when no record has the code, instead of an empty array.
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if (sprm != null)
            return sprm.getByteArray();

        return null;
    }

    /**
     * getSPRM updates the first record with the code, or appends a new one at the end if none
     * exists. The setters below work the same way.
     */
    void setBoolValue(int options, boolean flag) throws Exception {
        getSPRM(options).setBoolValue(flag);
    }

    void setByteValue(int options, byte value) throws Exception {
        getSPRM(options).setByteValue(value);
    }

    void setUShortValue(int options, int value) throws Exception {
        getSPRM(options).setUshortValue(value);
    }

    void setShortValue(int options, short value) throws Exception {
        getSPRM(options).setShortValue(value);
    }

    void setIntValue(int options, int value) throws Exception {
        getSPRM(options).setIntValue(value);
    }

    void setUIntValue(int options, long value) throws Exception {
        getSPRM(options).setUIntValue(value);
    }

    void setByteArrayValue(int options, byte[] value) throws Exception {
        getSPRM(options).setByteArray(value);
    }

    /**
     * Clones the SPRM array.
     */
    @Override
    public SinglePropertyModifierArray clone() {

        // Builds a new array and adds a clone of each record in order. A null clone is skipped,
        // and any exception makes the method return null.
        try {
            SinglePropertyModifierRecord sprm = null;
            SinglePropertyModifierArray sprms = new SinglePropertyModifierArray();

            int cnt = m_arrModifiers.getCount();
            for (int i = 0; i < cnt; i++) {
                sprm = getSprmByIndex(i);
                SinglePropertyModifierRecord clonedSprm = sprm.clone();

                if (clonedSprm != null)
                    sprms.add(clonedSprm);
            }

            return sprms;
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    void close() throws Exception {
        // Guarded so that close can be called more than once.
        if (m_arrModifiers != null) {
            m_arrModifiers.clear();
            m_arrModifiers = null;
        }
    }

    ListSupport<SinglePropertyModifierRecord> getModifiers() throws Exception {
        return m_arrModifiers;
    }

    /**
     * Linear scan that returns the first record whose typed options equal option, or null.
     */
    SinglePropertyModifierRecord get(int option) throws Exception {
        int cnt = m_arrModifiers.getCount();

        for (int i = 0; i < cnt; i++)
            if (m_arrModifiers.get(i).getTypedOptions() == option)
                return m_arrModifiers.get(i);

        return null;
    }

    @Override
    public int getCount() throws Exception {
        return m_arrModifiers.getCount();
    }

    @Override
    int getLength() throws Exception {
        // Sum of each record's own length. save(byte[], int) relies on it to check that the whole
        // write fits.
        int iResult = 0;

        int len = getCount();
        for (int i = 0; i < len; i++)
            iResult += getSprmByIndex(i).getLength();

        return iResult;
    }

    @Override
    public boolean getIsSynchronized() throws Exception {
        return false;
    }

    @Override
    public void copyTo(Object array, int index) throws Exception {

    }

    public Object getSyncRoot() throws Exception {
        return null;
    }

    @Override
    public Iterator iterator() {
        try {
            // Each call returns a new enumerator starting before the first record.
            return new SPRMEnumerator(this);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Find-or-create: when no record has the code, a new record built from the code is appended
     * and returned, so the list grows by one.
     */
    private SinglePropertyModifierRecord getSPRM(int options) throws Exception {
        SinglePropertyModifierRecord sprm = get(options);

        if (sprm == null) {
            sprm = new SinglePropertyModifierRecord(options);
            add(sprm);
        }

        return sprm;
    }

    SinglePropertyModifierRecord getSprmByIndex(int sprmIndex) throws Exception {

        // Accepts indices from 0 to count-1. Anything else throws instead of returning null.
        if (sprmIndex < 0 || sprmIndex >= m_arrModifiers.getCount())
            throw new ArgumentOutOfRangeException("index", "Value can not be less than 0 and greater than Length");

        return m_arrModifiers.get(sprmIndex);
    }

    /**
     * Compares getOptions, whereas get compares getTypedOptions.
     */
    boolean contain(int option) throws Exception {
        Iterator iterator = m_arrModifiers.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord) item;
            if (sprm.getOptions() == option)
                return true;
        }
        return false;
    }

    /**
     * Normally returns the first match from get. When a record with code 21039 or 53799 is
     * present, it scans backward and returns the last record whose getOptions equals the code. For
     * example, with the code at indices 1 and 4, it returns index 4 in that case and index 1
     * otherwise. If the backward scan finds nothing, get's result is returned.
     */
    SinglePropertyModifierRecord tryGetSprm(int options) throws Exception {
        SinglePropertyModifierRecord sprm = get(options);

        if (hasSprm(21039)
                || hasSprm(53799)) {
            for (int i = m_arrModifiers.getCount() - 1; i >= 0; i--) {
                if (m_arrModifiers.get(i).getOptions() == options)
                    return m_arrModifiers.get(i);
            }
        }
        return sprm;
    }

    /**
     * Without a wall record, this returns the first match anywhere through get. With one, it
     * returns the first record after the wall whose option type matches, or null if none follows
     * the wall.
     */
    SinglePropertyModifierRecord getNewSprm(int option, int wallSprmOption) throws Exception {
        SinglePropertyModifierRecord sprm = get(option);
        int index = getNewPropsStartIndex(wallSprmOption);
        if (index == -1)
            return sprm;
        int cnt = m_arrModifiers.getCount();
        for (int i = index; i < cnt; i++) {
            sprm = getSprmByIndex(i);
            // Records are matched by option type enum value, not by raw code.
            if (sprm.getOptionType().getEnumValue() == WordSprmOptionType.valueOf(option).getEnumValue()) {
                return sprm;
            }
        }
        return null;
    }

    /**
     * Returns the index just after the first record matching the wall code, or -1 when there is
     * none.
     */
    private int getNewPropsStartIndex(int wallSprmOption) throws Exception {
        SinglePropertyModifierRecord sprm = get(wallSprmOption);
        if (sprm != null)
            return m_arrModifiers.indexOf(sprm) + 1;
        else
            return -1;
    }

    /**
     * Without a wall record, this returns the first match through get. With one, it scans from the
     * start up to and including the wall record and returns the first record of the matching
     * option type, or null.
     */
    SinglePropertyModifierRecord getOldSprm(int option, int wallSprmOption) throws Exception {
        SinglePropertyModifierRecord sprm = get(option);
        int index = getNewPropsStartIndex(wallSprmOption);
        if (index == -1)
            return sprm;
        for (int i = 0; i < index; i++) {
            sprm = getSprmByIndex(i);
            if (sprm.getOptionType().getEnumValue() == WordSprmOptionType.valueOf(option).getEnumValue()) {
                return sprm;
            }
        }
        return null;
    }

    /**
     * Cursor over the parent array. hasNext advances the index and reports whether it is in range,
     * and next only reads the current index, so each next call must follow a hasNext call.
     */
    private class SPRMEnumerator implements Iterator {
        /**
         * -1 means the cursor sits before the first record.
         */
        private int m_iIndex = -1;
        private SinglePropertyModifierArray m_parent;

        SPRMEnumerator(SinglePropertyModifierArray parent) throws Exception {
            if (parent == null)
                throw new NullPointerException("parent");

            m_parent = parent;
        }

        /**
         * Moves the cursor back before the first record so iteration can restart.
         */
        public void reset() throws Exception {
            m_iIndex = -1;
        }

        @Override
        public Object next() {
            try {
                // Out of range, including before any hasNext call, yields null instead of an
                // exception.
                if (m_iIndex < 0 || m_iIndex >= m_parent.getCount())
                    return null;

                return m_parent.getSprmByIndex(m_iIndex);
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        public boolean hasNext() {
            try {
                // The index moves forward here, not in next, so calling hasNext twice skips a
                // record.
                m_iIndex++;

                if (m_iIndex < 0 || m_iIndex >= m_parent.getCount())
                    return false;

                return true;
            } catch (Exception e) {
            }

            return false;
        }
    }

}
