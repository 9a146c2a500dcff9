/*
 * Reads and writes one typed property value in a binary stream. parse reads a 4-byte type tag and
 * then either a vector (a count followed by items) or a single value, choosing the reader by the
 * type's name. serialize writes the tag and value back the same way, handles id 0 as a dictionary
 * of names, and then pads the output. The parse methods and setValue fill propertyType and Data,
 * and serialize reads them. The id also changes how DateTime values are converted and how Int16 is
 * written for id 1. The codePage overloads pass codePage on to the ASCII string readers.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.ULongSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;

/// The structure which impements array combination of key-value pair
class PropertyData implements IPropertyData, java.lang.Comparable
{
    /// Combmination bit
    private static final int LinkBit = 0x01000000;
    
    /// Names dictionary id
    private static final int NamesDictionaryId = 0;
    
    /// Difference between FILETIME base date and the date represented by a 0 ticks value.
    public static final long DEF_FILETIME_TICKS_DIFFERENCE = 504911232000000000L;
    
    /// Identifier of the property
    private int m_iId;
    
    /// Property type
    public PropertyType propertyType = PropertyType.valueOf(0);
    
    /// Data repesents either Value or Values
    public Object Data;
    
    /**
     * Name is only stored and returned here; serialize does not write it.
     */
    private String m_strName;
    
    /**
     * True when the LinkBit is set in the id; for example, id 0x01000005 is a link and id 5 is
     * not.
     */
    public boolean getIsLinkToSource() throws Exception
    {
        return ((getId() & LinkBit) != 0);
    }
    
    /// Indicates parent id
    public int getParentId() throws Exception
    {
        // For a link the LinkBit is subtracted, which clears it because it is known to be set; for
        // example, 0x01000005 gives 5. Other ids are returned unchanged.
        return (getIsLinkToSource() ? (getId() - LinkBit) : getId());
    }
    
    /// Indicates property Identifier
    public int getId() throws Exception
    {
        return m_iId;
    }
    public int setId(int value) throws Exception
    {
        m_iId = value;
        return value;
    }
    
    /**
     * Leaves the id at 0, which serialize treats as the names dictionary unless setId is called.
     */
    PropertyData() throws Exception
    {
    }
    
    public PropertyData(int id) throws Exception
    {
        setId(id);
    }
    
    
    /**
     * Reads property content from the specified stream.
     * @param stream Stram containing property data
     * @param valueLength Number of bytes to read
     */
    public void parse(StreamSupport stream, int valueLength) throws Exception
    {
        byte[] buffer = new byte[4];
        // The first 4 bytes of every property are its type tag.
        propertyType = PropertyType.valueOf(StreamHelper.readInt32(stream, buffer));
        
        // When the tag has the Vector bit set, the other bits of the tag give the item type, which
        // parseVector extracts.
        if ((propertyType.getEnumValue() & PropertyType.Vector.getEnumValue()) != 0)
            Data = parseVector(stream, valueLength);
        else
            Data = parseSingleValue(propertyType, stream, valueLength);
    }
    
    /**
     * Reads property content from the specified stream.
     * @param stream Stram containing property data
     * @param valueLength Number of bytes to read
     */
    void parse(StreamSupport stream, int valueLength, int codePage) throws Exception
    {
        byte[] buffer = new byte[4];
        // Same as parse without a code page, except that codePage reaches the ASCII string
        // decoding.
        propertyType = PropertyType.valueOf(StreamHelper.readInt32(stream, buffer));
        
        if ((propertyType.getEnumValue() & PropertyType.Vector.getEnumValue()) != 0)
            Data = parseVector(stream, valueLength, codePage);
        else
            Data = parseSingleValue(propertyType, stream, valueLength, codePage);
    }
    
    /**
     * Checks if this property is in list of valid properties
     */
    boolean isValidProperty() throws Exception
    {
        // Maps each known id to the one tag it must carry; any id not listed is invalid. Ids 12
        // and 13 match only a tag equal to the bare Vector value, because the test is ==.
        switch (getId())
        {
            case 1:
                return propertyType.getEnumValue() == PropertyType.Int16.getEnumValue();
                
            case 2:
            case 3:
            case 14:
            case 15:
            case 26:
            case 27:
            case 28:
            case 29:
                return (propertyType.getEnumValue() == PropertyType.AsciiString.getEnumValue());
                
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 17:
            case 23:
                return (propertyType.getEnumValue() == PropertyType.Int32.getEnumValue());
                
            case 11:
            case 16:
            case 19:
            case 22:
                return (propertyType.getEnumValue() == PropertyType.Bool.getEnumValue());
                
            case 12:
                return ((propertyType.getEnumValue() == PropertyType.Vector.getEnumValue()) ||
                        (propertyType.getEnumValue() == PropertyType.Object.getEnumValue()));
                
            case 13:
                return ((propertyType.getEnumValue() == PropertyType.Vector.getEnumValue()) ||
                        (propertyType.getEnumValue() == PropertyType.AsciiString.getEnumValue()));
                
            case 24:
                return (propertyType.getEnumValue() == PropertyType.Blob.getEnumValue());
                
            default:
                return false;
        }
    }
    
    /// Parses vector
    private ListSupport<Object> parseVector(StreamSupport stream, int itemSize) throws Exception
    {
        byte[] buffer = new byte[4];
        // Item count that precedes the vector items.
        int iCount = StreamHelper.readInt32(stream, buffer);
        // Rejects a negative count or one larger than the bytes left, before createArray allocates
        // an array of that size.
        checkAvailable(stream, iCount);
        // Clears the Vector bit to get the item type; for a tag of Vector|Int32 this leaves Int32.
        PropertyType itemType = PropertyType.valueOf(propertyType.getEnumValue() & ~PropertyType.Vector.getEnumValue());
        // The backing array matches the item type, so int items go into an int array and string
        // items into a String array.
        ListSupport<Object> arrResult = createArray(itemType, iCount);
        
        for (int i = 0; i < iCount; i++)
        {
            // Every item gets the same length, itemSize minus 4, and string items subtract 4 more
            // inside parseSingleValue.
            arrResult.set(i, parseSingleValue(itemType, stream, itemSize - 4));
        }
        
        return arrResult;
    }
    
    /// Parses vector
    ListSupport<Object> parseVector(StreamSupport stream, int itemSize, int codePage) throws Exception
    {
        byte[] buffer = new byte[4];
        int iCount = StreamHelper.readInt32(stream, buffer);
        checkAvailable(stream, iCount);
        PropertyType itemType = PropertyType.valueOf(propertyType.getEnumValue() & ~PropertyType.Vector.getEnumValue());
        // Same vector layout as the overload without a code page; codePage is passed to each item.
        ListSupport<Object> arrResult = createArray(itemType, iCount);
        
        for (int i = 0; i < iCount; i++)
        {
            arrResult.set(i, parseSingleValue(itemType, stream, itemSize - 4, codePage));
        }
        
        return arrResult;
    }
    
    /// Returns a compatible array of objects
    private ListSupport<Object> createArray(PropertyType itemType, int count) throws Exception
    {
        // Chooses by enum name: "Int" and "Int32" get int[], both string kinds get String[], and
        // every other type gets Object[].
        switch (itemType.toString())
        {
            case "Int":
            case "Int32":
                return ListSupport.toListSupport(new int[count]);
                
            case "AsciiString":
            case "String":
                return ListSupport.toListSupport(new String[count]);
                
            case "Object":
            default:
                return ListSupport.toListSupport(new Object[count]);
        }
    }
    
    /// Parses single value
    private Object parseSingleValue(PropertyType itemType, StreamSupport stream, int valueLength) throws Exception
    {
        // 8 bytes is enough for the widest fixed values, Double and DateTime; the readers reuse
        // this buffer.
        byte[] buffer = new byte[8];
        Object result = null;
        
        switch (itemType.toString())
        {
            case "Int":
            case "Int32":
                result = StreamHelper.readInt32(stream, buffer);
                break;
                
            case "Int16":
                // An Int16 fills a 4-byte slot: 2 bytes are read as the value and the 2 after them
                // are skipped.
                result = StreamHelper.readInt16(stream, buffer);
                stream.setPosition(stream.getPosition() + 2);
                break;
                
            case "UInt32":
                // Widens to an unsigned Long; a stored -1 becomes 4294967295L.
                result = StreamHelper.readInt32(stream, buffer) & 0xFFFFFFFFL;
                break;
                
            case "Bool":
                // Any nonzero 32-bit value is true.
                result = (StreamHelper.readInt32(stream, buffer) != 0);
                break;
                
            case "AsciiString":
                // The 4 subtracted here is taken off the length the caller passed before the text
                // is read.
                result = StreamHelper.getAsciiString(stream, valueLength - 4);
                break;
                
            case "String":
                result = StreamHelper.getUnicodeString(stream, valueLength - 4);
                break;
                
            case "DateTime":
                result = getDateTime(stream, buffer);
                break;
            case "Blob":
                result = getBlob(stream, buffer);
                break;
                
            case "ClipboardData":
                result = getClipboardData(stream, buffer);
                break;
                
            case "Object":
                // getObject reads a nested type tag and subtracts another 4 before it parses the
                // inner value.
                result=getObject(stream, valueLength-4);
                break;
                
            case "Double":
                result = StreamHelper.readDouble(stream, buffer);
                break;
            // No bytes are read for these types, and the value is null.
            case "Empty":
            case "Null":
                result = null;
                break;
            default:
                // A type name not listed here stops parsing with an exception.
                throw new NotImplementedException();
        }
        
        return result;
    }
    
    /// Parses single value
    Object parseSingleValue(PropertyType itemType, StreamSupport stream, int valueLength, int codePage) throws Exception
    {
        // Same as the overload without a code page, except that AsciiString and Object use
        // codePage.
        byte[] buffer = new byte[8];
        Object result = null;
        
        switch (itemType.toString())
        {
            case "Int":
            case "Int32":
                result = StreamHelper.readInt32(stream, buffer);
                break;
                
            case "Int16":
                result = StreamHelper.readInt16(stream, buffer);
                stream.setPosition(stream.getPosition() + 2);
                break;
                
            case "UInt32":
                result = StreamHelper.readInt32(stream, buffer) & 0xFFFFFFFFL;
                break;
                
            case "Bool":
                result = (StreamHelper.readInt32(stream, buffer) != 0);
                break;
                
            case "AsciiString":
                // codePage controls how the ASCII bytes are decoded into a String.
                result = StreamHelper.getAsciiString(stream, valueLength - 4, codePage);
                break;
                
            case "String":
                result = StreamHelper.getUnicodeString(stream, valueLength - 4);
                break;
                
            case "DateTime":
                result = getDateTime(stream, buffer);
                break;
            case "Blob":
                result = getBlob(stream, buffer);
                break;
                
            case "ClipboardData":
                result = getClipboardData(stream, buffer);
                break;
                
            case "Object":
                // The nested value keeps the same code page.
                result=getObject(stream, valueLength-4, codePage);
                break;
                
            case "Double":
                result = StreamHelper.readDouble(stream, buffer);
                break;
            case "Empty":
            case "Null":
                result = null;
                break;
            default:
                throw new NotImplementedException();
        }
        
        return result;
    }
    
    private Object getDateTime(StreamSupport stream, byte[] buffer) throws Exception
    {
        stream.read(buffer, 0, 8);
        // The 8 bytes are read as a little-endian 64-bit FILETIME tick count.
        long lTicksCount = BitConverterSupport.toInt64(buffer, 0);
        // Shifts FILETIME ticks onto the tick scale that DateTimeSupport uses; a FILETIME of 0
        // becomes 504911232000000000 ticks.
        lTicksCount += DEF_FILETIME_TICKS_DIFFERENCE;
        LocalDateTime date = DateTimeSupport.creatDateTime(lTicksCount);
        // EditTime is kept as stored. Every other date is converted to local time, and
        // serializeSingleValue converts it back to universal time.
        if (getId() != PIDSI.EditTime.getEnumValue())
            date = DateTimeSupport.toLocalTime(date);
        return date;
    }
    
    private Object getBlob(StreamSupport stream, byte[] buffer) throws Exception
    {
        // The blob data is preceded by its length in bytes.
        int iSize = StreamHelper.readInt32(stream, buffer);
        // The size is checked before the byte array is allocated, so a corrupt size cannot request
        // more memory than the stream holds.
        checkAvailable(stream, iSize);
        byte[] arrResult = new byte[iSize];
        
        // Fails when fewer bytes than the stated size could be read.
        if (stream.read(arrResult, 0, iSize) != iSize)
            throw new Exception();
        return arrResult;
    }
    
    /// Ensures that the given size is not negative and does not exceed the bytes left in the stream
    private static void checkAvailable(StreamSupport stream, int size) throws Exception
    {
        // For a stream of length 100 at position 96, a size of 4 passes and a size of 5 throws.
        if (size < 0 || size > stream.getLength() - stream.getPosition())
            throw new Exception();
    }
    
    private Object getClipboardData(StreamSupport stream, byte[] buffer) throws Exception
    {
        ClipboardData result = new ClipboardData();
        // ClipboardData reads its own layout from the current stream position.
        result.parse(stream);
        return result;
    }
    
    private Object getObject(StreamSupport stream, int valueLength) throws Exception
    {
        byte[] buffer = new byte[4];
        // An Object value carries its own type tag in front of the inner value.
        PropertyType itemType = PropertyType.valueOf(StreamHelper.readInt32(stream, buffer));
        return parseSingleValue(itemType, stream, valueLength - 4);
    }
    
    private Object getObject(StreamSupport stream, int valueLength, int codePage) throws Exception
    {
        byte[] buffer = new byte[4];
        PropertyType itemType = PropertyType.valueOf(StreamHelper.readInt32(stream, buffer));
        return parseSingleValue(itemType, stream, valueLength - 4, codePage);
    }
    
    private int writeObject(StreamSupport stream, Object value) throws Exception
    {
        // A placeholder; each branch below either replaces it or throws.
        PropertyType valueType = PropertyType.valueOf(0);
        
        // Maps the Java class of the value to a tag: Integer to Int32, Double to Double, Boolean
        // to Bool, String to String. Any other class throws.
        if (value instanceof Integer)
            valueType = PropertyType.Int32;
        else if (value instanceof Double)
            valueType = PropertyType.Double;
        else if (value instanceof Boolean)
            valueType = PropertyType.Bool;
        else if (value instanceof String)
            valueType = PropertyType.String;
        else
            throw new NotImplementedException();
        
        // The inner tag is written before the value, and the 4 added to the returned size counts
        // that tag.
        StreamHelper.writeInt32(stream, valueType.getEnumValue());
        return serializeSingleValue(stream, value, valueType) + 4;
    }
    
    /**
     * Writes current property to specified stream
     * @return Number of bytes written
     */
    public int serialize(StreamSupport stream) throws Exception
    {
        byte[] buffer = new byte[8];
        // The type tag is written first and counted in the size, except for the names dictionary.
        int iWrittenSize = StreamHelper.writeInt32(stream, propertyType.getEnumValue());
        
        // The Vector check comes before the id check, so a vector tag is written as a vector even
        // when the id is 0.
        if ((propertyType.getEnumValue() & PropertyType.Vector.getEnumValue()) == PropertyType.Vector.getEnumValue())
            iWrittenSize += serializeVector(stream, (java.util.List)Data);
        else if (getId() == NamesDictionaryId)
        {
            // For the names dictionary (id 0) the stream steps back over the tag just written, so
            // the dictionary count is written at the property's start and the tag is not counted.
            stream.setPosition(stream.getPosition() - 4);
            // For id 0, Data must hold a DictionarySupport of Integer to String, or this cast
            // fails.
            iWrittenSize = serializeDictionary(stream, (DictionarySupport<Integer, String>)Data);
        }
        else
            iWrittenSize += serializeSingleValue(stream, Data, propertyType);
        
        // All types except AsciiString are padded.
        if (propertyType.getEnumValue() != PropertyType.AsciiString.getEnumValue())
        {
            // addPadding writes the padding bytes and returns the new total through the
            // RefSupport, which is then copied back.
            RefSupport<Integer> iWrittenSizeRef = new RefSupport<Integer>(iWrittenSize);
            StreamHelper.addPadding(stream, iWrittenSizeRef);
            iWrittenSize = iWrittenSizeRef.getValue();
        }
        
        return iWrittenSize;
    }
    
    private int serializeDictionary(StreamSupport stream, DictionarySupport<Integer, String> dictionary) throws Exception
    {
        int iWrittenData = 0;
        int iCount = dictionary.getCount();
        // Dictionary layout: an entry count, then for each entry a 32-bit key followed by its
        // ASCII name.
        iWrittenData += StreamHelper.writeInt32(stream, iCount);
        for (java.util.Map.Entry<Integer, String> pair : dictionary)
        {
            iWrittenData += StreamHelper.writeInt32(stream, pair.getKey());
            iWrittenData += StreamHelper.writeAsciiString(stream, pair.getValue(), false);
        }
        return iWrittenData;
    }
    
    private int serializeVector(StreamSupport stream, java.util.List data) throws Exception
    {
        int iCount = data.size();
        // The return value of this write is not added, so the 4 bytes of the count are counted by
        // the initial value of 4.
        StreamHelper.writeInt32(stream, iCount);
        int iWrittenData = 4;
        
        // Clears the Vector bit to get the item type, as parseVector does.
        PropertyType itemType = PropertyType.valueOf(propertyType.getEnumValue() & ~PropertyType.Vector.getEnumValue());
        for (int i = 0; i < iCount; i++)
        {
            // Items are written without their own tags, matching how parseVector reads them.
            iWrittenData += serializeSingleValue(stream, data.get(i), itemType);
        }
        
        return iWrittenData;
    }
    
    private int serializeSingleValue(StreamSupport stream, Object value, PropertyType valueType) throws Exception
    {
        int iWrittenSize = 0;
        
        switch (valueType.toString())
        {
            case "Int":
            case "Int32":
                // ObjectToPrimitive turns the stored value into an int before it is written.
                iWrittenSize += StreamHelper.writeInt32(stream, (Integer)ObjectSupport.ObjectToPrimitive(value, "int"));
                break;
            case "Int16":
                // For id 1 the Int16 value is written as 4 bytes, the same slot that parse reads
                // as 2 bytes and then skips 2. Other ids write 2 bytes.
                if (getId() == 0x01)
                    iWrittenSize += StreamHelper.writeInt32(stream, ConvertSupport.toInt32(value));
                else
                    iWrittenSize += StreamHelper.writeInt16(stream, (Short)ObjectSupport.ObjectToPrimitive(value, "short"));
                break;
            case "UInt32":
                // Keeps the low 32 bits of the Long; 4294967295L is written as -1.
                iWrittenSize += StreamHelper.writeInt32(stream, (int)(((Long)ObjectSupport.ObjectToPrimitive(value, "long")) & 0xFFFFFFFFL));
                break;
            case "Bool":
                boolean bValue = (Boolean)ObjectSupport.ObjectToPrimitive(value, "boolean");
                // Written as 1 or 0 in a full 32-bit slot, as parse expects.
                iWrittenSize += StreamHelper.writeInt32(stream, bValue?1:0);
                break;
            case "AsciiString":
                iWrittenSize += StreamHelper.writeAsciiString(stream, (String)ObjectSupport.ObjectToPrimitive(value, "String"), false);
                
                break;
            case "String":
                iWrittenSize += StreamHelper.writeUnicodeString(stream, (String)ObjectSupport.ObjectToPrimitive(value, "String"));
                
                break;
            case "DateTime":
                LocalDateTime date = LocalDateTime.of(1, 1, 1, 0, 0);
                // A duration is turned into a date at its tick count plus
                // DEF_FILETIME_TICKS_DIFFERENCE. For EditTime, a span of 10 ticks becomes date
                // ticks 10 + D and is written back as 10.
                if (value instanceof TimeSpanSupport)
                {
                    TimeSpanSupport timeSpan = (TimeSpanSupport)value;
                    date = DateTimeSupport.fromBinary(timeSpan.getTicks() + DEF_FILETIME_TICKS_DIFFERENCE);
                }
                else
                    date = (LocalDateTime)value;
                
                // Non-EditTime dates are converted to universal time, the reverse of the local
                // conversion in getDateTime.
                if (getId() != PIDSI.EditTime.getEnumValue())
                    date = DateTimeSupport.toUniversalTime(date);
                
                // Subtracts the difference again to get back to the FILETIME tick count.
                ULongSupport ulFileTime = ULongSupport.valueOf(ULongSupport.valueOf(DateTimeSupport.getTicks(date) - DEF_FILETIME_TICKS_DIFFERENCE));
                byte[] buffer = BitConverterSupport.getBytes(ulFileTime);
                stream.write(buffer, 0, Array.getLength(buffer));
                // All bytes returned by getBytes are counted, which is 8 bytes for the 64-bit
                // FILETIME.
                iWrittenSize += Array.getLength(buffer);
                break;
            case "Object":
                // writeObject adds its own type tag, so an Object property ends up with two tags:
                // the property's tag and the inner one.
                iWrittenSize+=this.writeObject(stream, value);
                break;
            case "Blob":
                // Data must be a byte[] for a Blob; it is written as a 32-bit length followed by
                // the bytes.
                byte[] arrValue = (byte[])value;
                iWrittenSize += serializeBlob(stream, arrValue);
                break;
            case "ClipboardData":
                ClipboardData data = (ClipboardData)value;
                // ClipboardData writes its own layout and returns how many bytes it wrote.
                iWrittenSize += this.serializeClipboardData(stream, data);
                break;
                
            case "Double":
                iWrittenSize += StreamHelper.writeDouble(stream, (Double)ObjectSupport.ObjectToPrimitive(value, "double"));
                break;
            case "Empty":
            case "Null":
                // Empty and Null write no bytes after the tag.
                break;
            default:
                throw new NotImplementedException();
        }
        
        return iWrittenSize;
    }
    
    private int serializeClipboardData(StreamSupport stream, ClipboardData data) throws Exception
    {
        return data.serialize(stream);
    }
    
    private int serializeBlob(StreamSupport stream, byte[] value) throws Exception
    {
        int iWrittenSize = 0;
        int iSize = Array.getLength(value);
        // The length prefix is included in the returned count, so a 3-byte blob reports 7 bytes.
        iWrittenSize += StreamHelper.writeInt32(stream, iSize);
        stream.write(value, 0, iSize);
        iWrittenSize += iSize;
        
        return iWrittenSize;
    }
    
    /**
     * Set given value to Value property and defines the type
     * @param value Property value
     * @param type Property type
     * @return Result of operation
     */
    public boolean setValue(Object value, PropertyType type) throws Exception
    {
        // Only the listed type names are accepted. For any other type the result is false, and the
        // value and type stay unchanged.
        boolean result = false;
        
        switch (type.toString())
        {
            case "Int16":
            case "Int32":
            case "Int":
            case "UInt32":
            case "Bool":
            case "String":
            case "AsciiString":
            case "DateTime":
            case "Blob":
            case "ClipboardData":
            case "Empty":
            case "Null":
            case "Double":
            case "Vector":
            case "Object":
            case "StringArray":
            case "AsciiStringArray":
            case "ObjectArray":
                setValue(value);
                // The PropertyType value is carried over to VarEnum as the same number.
                setType(VarEnum.valueOf(type.getEnumValue()));
                result = true;
                break;
        }
        
        return result;
    }
    
    /// Indicates property value
    public Object getValue() throws Exception
    {
        return Data;
    }
    
    public Object setValue(Object value) throws Exception
    {
        Data = value;
        return value;
    }
    
    /// Indicates property type
    public VarEnum getType() throws Exception
    {
        // VarEnum and PropertyType share numeric values, so the stored type is exposed as a
        // VarEnum with the same number.
        return VarEnum.valueOf(propertyType.getEnumValue());
    }
    
    public VarEnum setType(VarEnum value) throws Exception
    {
        // The type is stored as a PropertyType again, so parse and serialize see the change.
        propertyType = PropertyType.valueOf(value.getEnumValue());
        return value;
    }
    
    /// Indicates property name
    public String getName() throws Exception
    {
        return m_strName;
    }
    
    public String setName(String value) throws Exception
    {
        m_strName = value;
        return value;
    }
    
    /**
     * Orders properties by id; ids 3 and 5 give -2. When obj is not a PropertyData, the cast
     * fails, the exception is caught, and 0 is returned.
     */
    public int compareTo(Object obj)
    {
        try
        {
            PropertyData right = (PropertyData)obj;
            return (this.getId() - right.getId());
        }
        catch (Exception e)
        {
            return 0;
        }
        
    }
}
