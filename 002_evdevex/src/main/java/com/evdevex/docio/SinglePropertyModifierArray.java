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

class SinglePropertyModifierArray extends BaseWordRecord implements ICollectionSupport, Iterable
{
    /**
     * List order is the order records are written in. The position of a wall sprm splits old
     * properties from new ones, and the first track changes sprm splits the ranges sortSprms works
     * on.
     */
    private ListSupport<SinglePropertyModifierRecord> m_arrModifiers;
    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with empty modifier list.
    /// </summary>
    SinglePropertyModifierArray() throws Exception
    {
		try {
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
    }

    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with modifier list
    /// filled by values from source.
    /// </summary>
    /// <param name="data">Array of bytes to parse.</param>
    SinglePropertyModifierArray(byte[] data) throws Exception
    {
		try {
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
        parse(data);
    }

    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with modifier list
    /// filled by values from source.
    /// </summary>
    /// <param name="arrData">Array of bytes to parse.</param>
    /// <param name="iOffset">Offset in the array pointing to first byte to parse.</param>
    SinglePropertyModifierArray(byte[] arrData, int iOffset) throws Exception
    {
		try {
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
		parseBytes(arrData, iOffset);
    }

    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with modifier list
    /// filled by values from source.
    /// </summary>
    /// <param name="arrData">Array of bytes to parse.</param>
    /// <param name="iOffset">Offset in the array pointing to first byte to parse.</param>
    /// <param name="iCount">Number of bytes to parse.</param>
    SinglePropertyModifierArray(byte[] arrData, int iOffset, int iCount) throws Exception
    {
		try {
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
        parse(arrData, iOffset, iCount);
    }

    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with modifier list
    /// filled by values from source.
    /// </summary>
    /// <param name="stream">Stream to parse.</param>
    /// <param name="iCount">Number of bytes to parse.</param>
    SinglePropertyModifierArray(StreamSupport stream, int iCount) throws Exception
    {
		try {
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
        parse(stream, iCount);
    }

   /// <summary>
   /// Removes all modifiers with the specified option if present in collection.
   /// </summary>
  /// <param name="options">Property option of SPRM to be removed.</param>
  void removeValue(int options) throws Exception
  {
        // Every record whose typed option matches is removed, each removal starting a fresh search
        // from the front.
        SinglePropertyModifierRecord record = get(options);
        while (record != null)
        {
            m_arrModifiers.remove(record);
            record = get(options);
        }
  }

    /// <summary>
    /// Fills collection with modifiers based on which SPRM parametrs are valid.
    /// </summary>
    /// <param name="arrData">Array of bytes to parse.</param>
    /// <param name="iOffset">Offset in the array pointing to first byte to parse.</param>
    /// <param name="iCount">Number of bytes to parse.</param>
    @Override
    void parse(final byte[] arrData, int iOffset, int iCount) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");
        if (iOffset < 0)
            throw new ArgumentOutOfRangeException("iOffset < 0");
        if (iCount < 0)
            throw new ArgumentOutOfRangeException("iCount < 0 ");
        // The requested range must lie inside the array.
        if (iOffset + iCount > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset + iCount");

        // Parsing replaces the current contents instead of appending to them.
        clear();

        int iStartOffset = iOffset;

        SinglePropertyModifierRecord sprm;
        // Keeps reading while at least two bytes are left, so a single trailing byte is never
        // parsed. Records whose option is in none of the recognised lists are read past but not
        // added.
        while (iCount - (iOffset - iStartOffset) > 1)
        {
            sprm = new SinglePropertyModifierRecord();
            iOffset = sprm.parse(arrData, iOffset);
            // Paragraph sprms are checked first and go through the duplicate check. Other
            // recognised sprms are appended as they are, so they may repeat in the list.
            if (isValidParagraphPropertySprm(sprm))
            {
                checkDuplicateSprms(sprm);
                m_arrModifiers.add(sprm);
                continue;
            }
            else if(isCorrectSprm(sprm))
            {
                m_arrModifiers.add(sprm);
                continue;
            }
        }
    }
	
	/**
	 * Scans backwards from the end and removes every earlier sprm with the same option type as the
	 * incoming one. It stops at the nearest wall sprm, so entries before the wall are never
	 * touched. Removing while walking downwards leaves the indices still to be visited unchanged.
	 */
	void checkDuplicateSprms(SinglePropertyModifierRecord sprm)throws Exception
	{
		// Removes earlier sprms of the same type, scanning back only up to the nearest wall sprm.
		for (int count = m_arrModifiers.getCount()-1; count >= 0; count--)
        {
            SinglePropertyModifierRecord currentSprm = m_arrModifiers.get(count);
            // The wall test comes before the type test, so a wall sprm is never removed by this
            // scan.
            if (currentSprm.getOptionType().getEnumValue() == WordSprmOptionType.sprmPWall.getEnumValue() || currentSprm.getOptionType().getEnumValue() == WordSprmOptionType.sprmCWall.getEnumValue())
            	break;
            if (sprm.getOptionType().getEnumValue() == currentSprm.getOptionType().getEnumValue())
            {
                m_arrModifiers.remove(currentSprm);
            }
        }
	}
	
    
    private boolean isCorrectSprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        // Character, table, section and picture lists are tried in this order. Any match accepts
        // the record without a duplicate check.
        if(this.isValidCharacterPropertySprm(sprm) || this.isValidTablePropertySprm(sprm) ||
            this.isValidSectionPropertySprm(sprm) || isValidPicturePropertySprm(sprm))
            return true;
        else
            return false;
    }
    boolean isValidCharacterPropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
            // Accepting this option returns true even after its value has been reset.
            case 2048:
                // Only 0, 1, 128 and 129 are accepted; any other value is reset to 0.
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
    private boolean isValidParagraphPropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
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
    private boolean isValidTablePropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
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
    private boolean isValidSectionPropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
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
    private boolean isValidPicturePropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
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

    /// <summary>
    /// Saves collection into specified position in byte array.
    /// </summary>
    /// <param name="arrData">Array of bytes to save in.</param>
    /// <param name="iOffset">Offset in bytes to start saving from.</param>
    /// <returns>Full length of saved data.</returns>
    @Override
    int save(byte[] arrData, int iOffset) throws Exception
    {
        int iLength = getLength();

        // An empty collection returns 0 before the argument checks, so a null array is accepted in
        // that case.
        if (iLength == 0)
            return 0;

        if (arrData == null)
            throw new NullPointerException("arrData");
        // The whole serialized length from getLength must fit. For example, 10 bytes at offset 95
        // need an array of at least 105.
        if (iOffset < 0 || iOffset + iLength > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset");

        int iResult = 0;
		int iPartLen = 0;
		int len = getCount();
		for(int i = 0; i < len; i++)
		{
			SinglePropertyModifierRecord sprm = m_arrModifiers.get(i);
            // Each record returns the number of bytes it wrote, and the next record starts right
            // after it.
            iPartLen = sprm.save(arrData, iOffset);
            iResult += iPartLen;
            iOffset += iPartLen;   
		}

        return iResult;
    }


    /// <summary>
    /// Saves the modifiers that have an operand using the specified writer.
    /// </summary>
    /// <param name="writer">Writer to save with.</param>
    /// <param name="stream">Stream to save into.</param>
    /// <param name="length">Length of data to save; nothing is saved when it is 0.</param>
    /// <returns>Full length of saved data.</returns>
       int save(BinaryWriterSupport writer, StreamSupport stream, int length) throws Exception
    {
        // length is used only as a zero test. It does not limit how much is written.
        int iLength = length;

        if (iLength == 0)
            return 0;

        if (writer == null)
            throw new NullPointerException("stream");

        int iResult = 0;
		int iPartLen = 0;
		int len = getCount();
        for(int i = 0; i < len; i++) {
			SinglePropertyModifierRecord sprm = m_arrModifiers.get(i);
			// Records with a null operand are skipped and add nothing to the returned total.
			if(sprm.getOperand() != null) {
				iPartLen = sprm.save(writer, stream);
				iResult += iPartLen;
			}
		}

        return iResult;
    }
	
	int save(BinaryWriterSupport writer, StreamSupport stream) throws Exception
	{
		// The position is read before the empty check, so a null stream fails even when there is
		// nothing to write. The result is the number of bytes the stream advanced.
		long start = stream.getPosition();
		if(this.getModifiers().getCount()==0) 
			return 0;
		if(writer == null) throw new NullPointerException("stream");
		SinglePropertyModifierRecord sprm = null;
		int len = getCount();
		for(int i = 0; i < len; i++) {
			sprm = m_arrModifiers.get(i);
			sprm.save(writer, stream);
		}
		return (int)(stream.getPosition() - start);
	}

    void clear() throws Exception
    {
        m_arrModifiers.clear();
    }
    /// <summary>
    /// Adds the new modifier to the collection.
    /// </summary>
    /// <param name="modifier">Modifier to add.</param>
    void add(SinglePropertyModifierRecord modifier) throws Exception
    {
        m_arrModifiers.add(modifier);
    }
    /// <summary>
    /// Sorts the sprms based on UniqueID. When a track changes sprm is present, the sprms before it
    /// and the sprms after it are sorted separately and the track changes sprm keeps its position.
    /// </summary>
    void sortSprms() throws Exception
    {
		// Exchange sort by UniqueID, quadratic in the number of records. Records with equal
		// UniqueIDs are not guaranteed to keep their relative order.
		int trackChangesSprmIndex = 0;
		OutSupport<Integer> trackChangesSprmIndexOut = new OutSupport<Integer>(Integer.class);
        boolean isContainTrackChangesSprm = isContainTrackChangesSprm(trackChangesSprmIndexOut);
		trackChangesSprmIndex = trackChangesSprmIndexOut.getValue();
        // The first track changes sprm stays at its index. Records before it and records after it
        // are sorted separately, so no record moves across it. Any later track changes sprm is
        // sorted with the tail.
        if (isContainTrackChangesSprm)
        {
            for (int i = 0; i < trackChangesSprmIndex; i++)
            {
                for (int j = i + 1; j < trackChangesSprmIndex; j++)
                {
                    if (m_arrModifiers.get(i).getUniqueID() > m_arrModifiers.get(j).getUniqueID())
                    {
                        SinglePropertyModifierRecord temp = m_arrModifiers.get(i);
                        m_arrModifiers.set(i, m_arrModifiers.get(j));
                        m_arrModifiers.set(j, temp);
                    }
                }
            }

            for (int i = trackChangesSprmIndex + 1; i < m_arrModifiers.getCount(); i++)
            {
                for (int j = i + 1; j < m_arrModifiers.getCount(); j++)
                {
                    if (m_arrModifiers.get(i).getUniqueID() > m_arrModifiers.get(j).getUniqueID())
                    {
                        SinglePropertyModifierRecord temp = m_arrModifiers.get(i);
                        m_arrModifiers.set(i, m_arrModifiers.get(j));
                        m_arrModifiers.set(j, temp);
                    }
                }
            }
        }
        else
        {
            for (int i = 0; i < m_arrModifiers.getCount(); i++)
            {
                for (int j = i + 1; j < m_arrModifiers.getCount(); j++)
                {
                    if (m_arrModifiers.get(i).getUniqueID() > m_arrModifiers.get(j).getUniqueID())
                    {
                        SinglePropertyModifierRecord temp = m_arrModifiers.get(i);
                        m_arrModifiers.set(i, m_arrModifiers.get(j));
                        m_arrModifiers.set(j, temp);

                    }
                }
            }
        }

    }

    /// <summary>
    /// Verify if sprms object contains track changes sprm.
    ///     If sprms object contains track changes sprm, then it's index will be returned.
    ///     If sprms object doesn't contains track changes sprm, then 0 will be returned.
    /// </summary>
    /// <param name="trackChangeSprmIndex">Receives the index of the first track changes sprm.</param>
    /// <returns>if list contains track changes sprm, then return true, else return false.</returns>
    private boolean isContainTrackChangesSprm(OutSupport<Integer> trackChangeSprmIndex) throws Exception
    {
        // The index stays 0 when nothing is found, so callers must check the return value before
        // using it.
        trackChangeSprmIndex.setValue(0);
        for (int i = 0; i < m_arrModifiers.getCount(); i++)
        {
            // The four options treated as track changes sprms appear once each in the character,
            // paragraph, table and section lists.
            if (m_arrModifiers.get(i).getOptions() == 10883 || m_arrModifiers.get(i).getOptions() == 9828 || m_arrModifiers.get(i).getOptions() == 13928
                || m_arrModifiers.get(i).getOptions() == 12857)
            {
                trackChangeSprmIndex.setValue(i);
                return true;
            }
        }

        return false;
    }
	
    /// <summary>
    /// Inserts the new modifier into specified position in the collection.
    /// </summary>
    /// <param name="modifier">Modifier to insert.</param>
    /// <param name="index">Index of modifier to be inserted before.</param>
    void insertAt(SinglePropertyModifierRecord modifier, int index) throws Exception
    {
        // index may equal getCount() to append.
        m_arrModifiers.insert(index, modifier);
    }

    /// <summary>
    /// Inserts the modifiers of another collection into specified position in the collection.
    /// </summary>
    /// <param name="modifiers">Modifier collection to insert.</param>
    /// <param name="index">Index of modifier collection to be inserted before.</param>
    void insertRangeAt(SinglePropertyModifierArray modifiers, int index) throws Exception
    {
        // The records of the other collection are inserted in their current order before the given
        // index.
        m_arrModifiers.insertRange(index, (Collection) modifiers.getModifiers());
    }

    /// <summary>
    /// Gets a boolean value for specified property option code from collection.
    /// </summary>
    /// <param name="options">Property option code.</param>
    /// <param name="defValue">Default value for specified property option code.</param>
    /// <returns>Boolean value.</returns>
    boolean getBoolean(int options, boolean defValue) throws Exception
    {
        // Uses tryGetSprm, so the last-match rule applies. A missing sprm yields the default, and
        // reading never adds a record.
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getBoolValue();
        return defValue;
    }
	
	byte getByte(int options, byte defValue) throws Exception
	{
		SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getByteValue();
        return defValue;
	}
    /// <summary>
    /// Verifies if SPRM with specified property option code exists in collection.
    /// </summary>
    /// <param name="options">Property modifier option code to search for.</param>
    /// <returns>True if specified SPRM exists in collection; otherwise false.</returns>
    boolean hasSprm(int options) throws Exception
    {
        SinglePropertyModifierRecord sprm = get(options);
            if (sprm != null)
                return true;
            else
                return false;
    }
	
	int getUShort(int options, int defValue) throws Exception
	{
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getUshortValue();
        return defValue;
    }

    short getShort(int options, short defValue) throws Exception
	{
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getShortValue();
        return defValue;
    }
	
	
	/**
	 * icoe is used as the option code, the same as options in the other getters.
	 */
	int getInt(int icoe, int defVal) throws Exception
	{
		SinglePropertyModifierRecord sprm = tryGetSprm(icoe);
        if(sprm != null)
            return sprm.getIntValue();
        return defVal;
	}

	
	long getUInt(int icoe, long defVal) throws Exception
	{
		SinglePropertyModifierRecord sprm = tryGetSprm(icoe);
        if(sprm != null)
            return sprm.getUIntValue();
        return defVal;
	}

	/**
	 * Returns null when the sprm is absent; there is no default.
	 */
	byte[] getByteArray(int options) throws Exception
	{
		SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getByteArray();
        return null;
	}

    void setBoolValue(int options, boolean flag) throws Exception
    {
        // Creates the sprm if it is missing, so calling a setter always leaves the option present.
        getSPRM(options).setBoolValue(flag);
    }

    void setByteValue(int options, byte value) throws Exception
    {
        getSPRM(options).setByteValue(value);
    }

    void setUShortValue(int options, int value) throws Exception
    {
        getSPRM(options).setUshortValue(value);
    }

    void setShortValue(int options, short value) throws Exception
    {
        getSPRM(options).setShortValue(value);
    }

    void setIntValue(int options, int value) throws Exception
    {
        getSPRM(options).setIntValue(value);
    }

    void setUIntValue(int options, long value) throws Exception
    {
        getSPRM(options).setUIntValue(value);
    }


    void setByteArrayValue(int options, byte[] value) throws Exception
    {
        getSPRM(options).setByteArray(value);
    }
	
	
    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray that is exact copy of current one.
    /// </summary>
    /// <returns>Clone of current SinglePropertyModifierArray.</returns>
  @Override
  protected SinglePropertyModifierArray clone()
    {
        // Each record is cloned into a new, empty array. Null clones are left out, and any
        // exception makes the whole clone null.
        try
        {
            SinglePropertyModifierRecord sprm = null;
            SinglePropertyModifierArray sprms = new SinglePropertyModifierArray();
            int cnt = m_arrModifiers.getCount();
            for (int i = 0; i < cnt; i++)
            {
                sprm = getSprmByIndex(i);
                SinglePropertyModifierRecord clonedSprm = sprm.clone();
                if (clonedSprm != null)
                {
                    sprms.add(clonedSprm);
                }
            }
            return sprms;
        }
        catch(Exception e)
        {
            return null;
        }
    }
	
    /// <summary>
    /// Clears and releases the modifier list.
    /// </summary>
    @Override
    void close() throws Exception
    {
        // After close the list is null, so every other member that touches it must not be called.
        if (m_arrModifiers != null)
        {
            m_arrModifiers.clear();
            m_arrModifiers = null;
        }
    }
	
    /// <summary>
    /// Gets collection of modifiers.
    /// </summary>
    ListSupport<SinglePropertyModifierRecord> getModifiers() throws Exception
    {
        return m_arrModifiers;
    }

    /**
     * Linear search that returns the first record whose getTypedOptions equals option, or null.
     */
    SinglePropertyModifierRecord get(int option) throws Exception
    {
        int cnt = m_arrModifiers.getCount();
        for (int i = 0; i < cnt; i++)
        {
            if (m_arrModifiers.get(i).getTypedOptions() == option)
				return m_arrModifiers.get(i);
        }
		return null;
    }

	
	//Number of modifiers in the collection; also used by the SPRMEnumerator class.
    @Override
    public int getCount() throws Exception
    {
        return m_arrModifiers.getCount();
    }

    /**
     * The sum of each record's getLength. save relies on it to check the target array has room.
     */
    @Override
    int getLength() throws Exception
    {
        int iResult = 0;
		int len = getCount();
        for(int i = 0; i < len; i++) {
			iResult += getSprmByIndex(i).getLength();
        }
        return iResult;
	}
	
	
	public boolean getIsSynchronized() throws Exception
	{
		return false;
	}

    public void copyTo(Object array, int index) throws Exception 
	{
				
	}

    public Object getSyncRoot() throws Exception 
	{
			return null;
	}

    @Override
    public Iterator iterator()
    {
        try
        {
            // Returns null instead of an iterator if the enumerator cannot be created.
            return new SPRMEnumerator(this);
        }
        catch(Exception e)
        {
            return null;
        }
    }

    /// <summary>
    /// Returns the SPRM with the specified option, adding a new one to the collection if it is missing.
    /// </summary>
    private SinglePropertyModifierRecord getSPRM(int options) throws Exception
    {
        SinglePropertyModifierRecord sprm = get(options);
        if (sprm == null)
        {
            sprm = new SinglePropertyModifierRecord(options);
            add(sprm);
        }
        return sprm;
    }

	private class SPRMEnumerator implements Iterator
    {
        private int m_iIndex = -1;
        private SinglePropertyModifierArray m_parent;

        SPRMEnumerator(SinglePropertyModifierArray parent) throws Exception
        {
            if (parent == null)
                throw new NullPointerException("parent");

            m_parent = parent;
        }

        public void reset() throws Exception
        {
            m_iIndex = -1;
        }

		@Override
		public Object next()
        {
            try
            {
                if (m_iIndex < 0 || m_iIndex >= m_parent.getCount())
                    return null;

                return m_parent.getSprmByIndex(m_iIndex);
            }
            catch(Exception e)
            {
                return null;
            }
        }

        /**
         * hasNext is what advances the cursor, and next only reads the record at it. Call hasNext
         * exactly once before each next: calling it twice skips a record, and calling next first
         * returns null because the index starts at -1.
         */
        @Override
        public boolean hasNext()
        {
            try
            {
                m_iIndex++;

                if (m_iIndex < 0 || m_iIndex >= m_parent.getCount())
                    return false;

                return true;
            }
            catch(Exception e)
            {
                return false;
            }
        }
    }


    /// <summary>
    /// Returns the SPRM value by using specified index from this modifier array.
    /// </summary>
    /// <param name="sprmIndex"> Zero based value to get from modifier array</param>
    SinglePropertyModifierRecord getSprmByIndex(int sprmIndex) throws Exception
    {
        // Valid indices are 0 to getCount()-1; anything else throws instead of returning null.
        if (sprmIndex < 0 || sprmIndex >= m_arrModifiers.getCount())
            throw new ArgumentOutOfRangeException("index", "Value can not be less than 0 and greater than Length");

       return m_arrModifiers.get(sprmIndex);
    }

    /**
     * Matches on getOptions, unlike get, which uses getTypedOptions.
     */
    boolean contain(int option) throws Exception
    {
		Iterator enumerator = m_arrModifiers.iterator();
		while(enumerator.hasNext()) {
			Object item = enumerator.next();
			SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord) item;
			if(sprm.getOptions() == option)
				return true;
		}
		return false;
    }
	
	/// <summary>
    /// Gets the SPRM with the specified option. When the collection contains sprm 21039 or 53827,
    /// the last matching SPRM is returned instead of the first one.
    /// </summary>
    /// <param name="options">The SPRM option value.</param>
    /// <returns>Matching SPRM, or null if none is found.</returns>
    SinglePropertyModifierRecord tryGetSprm(int options) throws Exception
    {
		SinglePropertyModifierRecord sprm = get(options);
		// While sprm 21039 or 53827 is present, the last record with a matching getOptions wins
		// over the first. If no record matches by getOptions, the first match by getTypedOptions
		// from get is returned.
		if (hasSprm(21039) || hasSprm(53827))
        {
        	
            for (int i = m_arrModifiers.getCount() - 1; i >= 0; i--)
            {
                if (m_arrModifiers.get(i).getOptions() == options)
				{
					return m_arrModifiers.get(i);
				}
            }
        }
		return sprm;
    }
	
    /// <summary>
    /// Gets the sprm with the given option from the new property list that follows the wall sprm.
    /// If there is no wall sprm, the first sprm with the given option is returned.
    /// </summary>
    /// <param name="option">The sprm option to search for.</param>
    /// <param name="wallSprmOption">The option of the wall sprm.</param>
    /// <returns>Matching sprm, or null if none is found after the wall sprm.</returns>
    SinglePropertyModifierRecord getNewSprm(int option, int wallSprmOption) throws Exception
    {
		// Without a wall sprm, this falls back to the first match by getTypedOptions.
		SinglePropertyModifierRecord sprm = get(option);
        int index = getNewPropsStartIndex(wallSprmOption);
        if (index == -1)
            return sprm;
        int cnt = m_arrModifiers.getCount();
        // Searches only after the first wall sprm, matching on option type. If the wall is the
        // last record, the result is null.
        for (int i = index; i < cnt; i++)
        {
            sprm = getSprmByIndex(i);
            // WordSprmOptionType.valueOf is called for every record visited; this compares types,
            // not raw option codes.
            if (sprm.getOptionType().getEnumValue() == WordSprmOptionType.valueOf(option).getEnumValue())
                return sprm;
        }
		return null;
    }

    /**
     * Returns the index just past the first record whose typed option equals wallSprmOption, or -1
     * if there is none. For example, a wall at index 3 gives 4.
     */
    private int getNewPropsStartIndex(int wallSprmOption) throws Exception
    {
        SinglePropertyModifierRecord sprm = get(wallSprmOption);
        if (sprm != null)
            return m_arrModifiers.indexOf(sprm) + 1;
		return -1;
    }

    /// <summary>
    /// Gets the sprm with the given option from the old property list up to and including the wall sprm.
    /// If there is no wall sprm, the first sprm with the given option is returned.
    /// </summary>
    SinglePropertyModifierRecord getOldSprm(int option, int wallSprmOption) throws Exception
    {
        SinglePropertyModifierRecord sprm = get(option);
        int index = getNewPropsStartIndex(wallSprmOption);
        if (index == -1)
            return sprm;
		// The range 0..index-1 includes the wall sprm itself, so the old list is everything up to
		// and including the first wall.
		for (int i = 0; i < index; i++)
        {
            sprm = getSprmByIndex(i);
            if (sprm.getOptionType().getEnumValue() == WordSprmOptionType.valueOf(option).getEnumValue())
                return sprm;
        }
		return null;
    }
	
}
