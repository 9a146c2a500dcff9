package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class CharacterPropertyException extends BaseWordRecord
{
	/**
	 * This holds the length byte read by parse; getLength and save use the current sprm length
	 * instead.
	 */
	private byte m_btLength;
	protected SinglePropertyModifierArray m_arrSprms;

	/**
	 * The array is created on first access, so callers never get null; a mere read therefore
	 * leaves an empty array behind.
	 */
	SinglePropertyModifierArray getPropertyModifiers() throws Exception
	{
		if (m_arrSprms == null)
			m_arrSprms = new SinglePropertyModifierArray();
		return m_arrSprms;
	}
	
	/**
	 * Setting null is allowed; the next getPropertyModifiers call then creates an empty array.
	 */
	SinglePropertyModifierArray setPropertyModifiers(SinglePropertyModifierArray value) throws Exception
	{
		m_arrSprms = value;
		return m_arrSprms;
	}
	
	
	int getModifiersCount() throws Exception
	{
		return getPropertyModifiers().getCount();
	}
	
	@Override
	int getLength() throws Exception
	{
		// One length byte followed by the sprm data
		return 1 + getPropertyModifiers().getLength();
		
	}
	
	int getFontAscii() throws Exception
	{
		// When sprm 19023 is absent this returns 0xFFFF, while the two font getters below fall
		// back to 0.
		return getPropertyModifiers().getUShort(19023, 0xFFFF);
	}
	
	int setFontAscii(int value) throws Exception
	{
		getPropertyModifiers().setUShortValue(19023,value);
		return value;
	}
	
	int getFontFarEast() throws Exception
	{
		return getPropertyModifiers().getUShort(19024, 0);
	}
	
	int setFontFarEast(int value) throws Exception
	{
		getPropertyModifiers().setUShortValue(19024,value);
		return value;
	}
	
	int getFontNonFarEast() throws Exception
	{
		return getPropertyModifiers().getUShort(19025, 0);
	}
	
	int setFontNonFarEast(int value) throws Exception
	{
		getPropertyModifiers().setUShortValue(19025,value);
		return value;
	}
	
	
	CharacterPropertyException() throws Exception
	{
	
	}
	
	/**
	 * iOffset must point at the length byte; the array length passed on does not limit what parse
	 * reads.
	 */
	CharacterPropertyException(byte[] arrData, int iOffset) throws Exception
	{
		parse(arrData, iOffset, Array.getLength(arrData));
	}
	
	/**
	 * The data of the universal property is parsed as bare sprm data with no length byte in front.
	 */
	CharacterPropertyException(UniversalPropertyException property) throws Exception
	{
		getPropertyModifiers().parse(property.getData(), 0, Array.getLength(property.getData()));		
	}
	
	/**
	 * The whole array is read as bare sprm data with no leading length byte, unlike the (arrData,
	 * iOffset) constructor, which reads one first.
	 */
	CharacterPropertyException(byte[] arrData) throws Exception
	{
		getPropertyModifiers().parse(arrData, 0, Array.getLength(arrData));
	}
	
	@Override
	void parse(byte[] arrData, int iOffset, int iCount) throws Exception
	{
		
		// The first byte is an unsigned count of the sprm bytes that follow, so 0x85 means 133
		// bytes starting at iOffset + 1. That byte alone sets the bound; iCount is not consulted.
		m_btLength = arrData[iOffset];
		iOffset++;
		
		getPropertyModifiers().parse(arrData, iOffset, Byte.toUnsignedInt(m_btLength));
		
	}
	
	@Override
	int save(byte[] arrData, int iOffset) throws Exception
	{
		if (arrData == null)
			throw new NullPointerException("arrData");
	
		// The length byte keeps only the low 8 bits of the sprm length, so the sprm data is
		// expected to fit in 255 bytes.
		byte iLength = (byte)m_arrSprms.getLength();
		// The record takes one length byte plus the sprm bytes, so 20 bytes of sprms at offset 10
		// need an array of at least 31 bytes.
		if ((iOffset < 0) || (iOffset + Byte.toUnsignedInt(iLength) + 1 > Array.getLength(arrData)))
			throw new ArgumentOutOfRangeException("iOffset");
	
		arrData[iOffset++] = iLength;
	
	
		if (m_arrSprms != null) 
		{
			m_arrSprms.save(arrData, iOffset);
		}
	
		// The count returned includes the length byte, 21 in the example above.
		return Byte.toUnsignedInt(iLength) + 1;
		
	}
	
	int save(BinaryWriterSupport writer, StreamSupport stream, int length) throws Exception
	{
		if (writer == null)
			throw new NullPointerException("stream");
	
		// length counts the length byte itself, so a length of 21 writes the byte 20 followed by
		// 20 sprm bytes; it is expected in 1..256.
		byte iLength = (byte)(length - 1);
		writer.write(iLength);	
	
		if (m_arrSprms != null) 
		{
			m_arrSprms.save(writer, stream, Byte.toUnsignedInt(iLength));
		}
	
		return Byte.toUnsignedInt(iLength) + 1;
		
	}
	
	/**
	 * Unlike getPropertyModifiers, this never creates an empty array as a side effect, and it
	 * returns false for both a missing and an empty array.
	 */
	boolean hasSprms() throws Exception
	{
		return  (m_arrSprms != null && m_arrSprms.getCount() > 0);
		
	}
	
	@Override
	void close() throws Exception
	{
		// Base cleanup runs first. After the array is dropped, a later getPropertyModifiers call
		// starts from a fresh empty array.
		super.close();
		if (m_arrSprms != null)
			m_arrSprms = null;
	}
	
	/**
	 * This overloads rather than overrides Object.equals, so collections and Objects.equals never
	 * call it. The check is one-sided: every sprm here must have a match by code in chpx, but
	 * sprms found only in chpx are ignored. An instance with no sprms returns false, and the first
	 * mismatch returns at once.
	 */
	public boolean equals(CharacterPropertyException chpx)
	throws Exception
	{
			boolean isEqual = false;
			// Reading the sprms of either side through getPropertyModifiers creates an empty array
			// where none existed.
			for(Object sprmObject : getPropertyModifiers())
			{
				SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObject;
				// The sprm code decides how its operand is compared
				switch(sprm.getOptions())
				{
					// The codes from here through 10835 compare a single operand byte, read
					// unsigned, except 10820.
					case 2048:
					{
						// A sprm code with no counterpart in chpx leaves isEqual false; this break
						// leaves only the switch, and the check after it returns false.
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2049:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2050:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2054:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2058:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2101:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2102:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2103:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2104:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2105:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2106:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2107:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2108:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2132:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2133:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2134:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2136:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2138:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2140:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2141:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2165:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 2178:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 10351:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 10764:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 10814:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 10818:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 10820:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						// 10820 compares its operand byte by byte instead of as a single byte.
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteArray);
						break;
					}
					case 10824:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 10835:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteValue);
						break;
					}
					case 18501:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						// From 18501 on, the codes compare two-byte operands, unsigned or signed
						// as the compare type names.
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case 18514:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case 18527:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case 18534:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case 18541:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case 18542:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case 18547:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case 18548:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					case 18992:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case 19011:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case 19023:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case 19024:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case 19025:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case 19038:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case 19041:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UShortValue);
						break;
					}
					case 26736:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						// These codes compare four-byte operands: unsigned here and at 26759,
						// signed for 27139.
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UIntValue);
						break;
					}
					case 26759:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.UIntValue);
						break;
					}
					case 27139:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.IntValue);
						break;
					}
					case 34880:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ShortValue);
						break;
					}
					// Any code not listed is compared byte by byte over its whole operand.
					default:
					{
						SinglePropertyModifierRecord prevSprm = chpx.getPropertyModifiers().get(sprm.getOptions());
				        if (prevSprm == null)
				        {
				            isEqual = false;
				            break;
				        }
						isEqual = isSprmEqual(sprm, prevSprm, SprmCompareType.ByteArray);
						break;
					}
				}
				if (!isEqual)
					return isEqual;            
		}
		return isEqual;
	}
	
	private boolean isSprmEqual(SinglePropertyModifierRecord sprm, SinglePropertyModifierRecord prevSprm, SprmCompareType sprmCompareType) throws Exception 
	{
		// Matching is on the constant names of SprmCompareType, so a renamed constant falls
		// through to the final return false.
		switch(sprmCompareType.toString())
		{
			// equals above never selects Boolean.
			case  "Boolean" :
			{
				if ((sprm.getBoolValue()) == (prevSprm.getBoolValue()))
					return true;
				return false;
				
			}
			case  "ByteValue" :
			{
				if (Byte.toUnsignedInt(sprm.getByteValue()) == Byte.toUnsignedInt(prevSprm.getByteValue()))
					return true;
				return false;
			}
			
			case "IntValue":
			{
	            if (sprm.getIntValue() == prevSprm.getIntValue())
	                return true;
	            return false;
			}
			
			case "ShortValue":
			{
				if (sprm.getShortValue() == prevSprm.getShortValue())
					return true;
				return false;
			}
			
			case "UIntValue":
			{
				 if (sprm.getUIntValue() == prevSprm.getUIntValue())
		                return true;
				 return false;
			}
			
			case "UShortValue":
			{
				if (sprm.getUshortValue() == prevSprm.getUshortValue())
	                return true;
				 return false;
			}
			
			case "ByteArray":
			{
				 // Only as many bytes as sprm's operand holds are compared. A longer operand in
				 // prevSprm with the same prefix counts as equal, a shorter one raises an index
				 // error, and an empty operand always matches.
				 for (int j = 0; j < Array.getLength(sprm.getByteArray()); j++)
		            {
		                if ((sprm.getByteArray()[j] & 0xFF) != (prevSprm.getByteArray()[j] & 0xFF))
		                    return false;
		            }
				 return true; 
			}	
		}
		return false;
	}
}
