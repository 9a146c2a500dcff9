/*
 * Reads and writes one typed property value in a stream of 4-byte-aligned values, holding an id, a
 * name, a PropertyType and the decoded value in Data. parse reads a 4-byte type code and then
 * either a counted vector or a single value; vector items, nested "Object" values and dictionary
 * entries all go through the same per-type switch. serialize reverses this: it writes the type
 * code, the value and then padding, and returns the number of bytes counted. Overloads that take a
 * code page pass it down to ASCII string and nested object reads.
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
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds one property; instances sort by id through compareTo.
 */
class PropertyData implements IPropertyData, Comparable {

    /**
     * Flag bit inside the id. When set, the property is a link and getParentId strips it off.
     */
    private static final int LinkBit = 0x1000000;
    /**
     * A property with this id serializes Data as an id-to-string dictionary instead of a typed
     * value.
     */
    private static final int NamesDictionaryId = 0;
    /**
     * Tick offset: added to the stored 64-bit time when reading and subtracted when writing, so
     * the two directions match.
     */
    public static final long DEF_FILETIME_TICKS_DIFFERENCE = 504911232000000000L;

    private int m_iId;

    private String m_strName;

    /**
     * Starts as the type with numeric value 0. parse and setType replace it, and serialize writes
     * it first.
     */
    public PropertyType propertyType = PropertyType.valueOf(0);

    /**
     * Decoded value: a Boolean, Integer, Long, Short, Double, String, byte[], ClipboardData,
     * LocalDateTime, a ListSupport for vectors, or null for Empty/Null.
     */
    public Object Data;

    public boolean getIsLinkToSource() throws Exception {
        // Tests only the LinkBit flag; the other id bits are ignored.
        return (getId() & LinkBit) != 0;
    }

    public int getParentId() throws Exception {
        // Subtraction is the same as clearing the bit, because it is only done when the bit is
        // set. For example, id 0x1000005 gives parent id 5.
        return getIsLinkToSource() ? getId() - LinkBit : getId();
    }

    @Override
    public int getId() throws Exception {
        return m_iId;
    }

    @Override
    public int setId(int value) throws Exception {
        m_iId = value;
        return value;
    }

    PropertyData() throws Exception {
    }

    public PropertyData(int id) throws Exception {
        // Only the id is set. Type and data stay at their defaults until parse or setValue runs.
        setId(id);
    }

    /**
     * roundedSize is the byte budget for the value, type code included. The stream must be
     * positioned at the type code.
     */
    public void parse(StreamSupport stream, int roundedSize) throws Exception {
        byte[] tmpBuffer = new byte[4];

        propertyType = PropertyType.valueOf(StreamHelper.readInt32(stream, tmpBuffer));

        // Checks the Vector bit, not equality, so any type with that bit set is read as a counted
        // list of the base type.
        if ((propertyType.getEnumValue() & PropertyType.Vector.getEnumValue()) != 0)
            Data = parseVector(stream, roundedSize);
        else
            Data = parseSingleValue(propertyType, stream, roundedSize);
    }

    /**
     * Same as parse without a code page, except that codePage reaches ASCII string decoding, for
     * single values and for vector items.
     */
    void parse(StreamSupport stream, int roundedSize, int codePage) throws Exception {
        byte[] tmpBuffer = new byte[4];

        propertyType = PropertyType.valueOf(StreamHelper.readInt32(stream, tmpBuffer));

        if ((propertyType.getEnumValue() & PropertyType.Vector.getEnumValue()) != 0)
            Data = parseVector(stream, roundedSize, codePage);
        else
            Data = parseSingleValue(propertyType, stream, roundedSize, codePage);
    }

    /**
     * Checks that the parsed type is the one expected for this id. Ids not listed here, and links
     * (whose LinkBit makes the id fall outside the listed values), always give false.
     */
    boolean isValidProperty() throws Exception {
        boolean bResult = false;

        switch (getId()) {
        case 1:
            bResult = propertyType.getEnumValue() == PropertyType.Int16.getEnumValue();
            break;
        case 2:
        case 3:
        case 14:
        case 15:
        case 26:
        case 27:
        case 28:
        case 29:
            bResult = propertyType.getEnumValue() == PropertyType.AsciiString.getEnumValue();
            break;

        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 17:
        case 23:
            bResult = propertyType.getEnumValue() == PropertyType.Int32.getEnumValue();
            break;
        case 11:
        case 16:
        case 19:
        case 22:
            bResult = propertyType.getEnumValue() == PropertyType.Bool.getEnumValue();
            break;

        case 12:
            // Accepts either the bare Vector type code or the Object type code. A combined vector
            // type such as Vector|Int32 does not match this equality test.
            bResult = propertyType.getEnumValue() == PropertyType.Vector.getEnumValue()
                    || propertyType.getEnumValue() == PropertyType.Object.getEnumValue();
            break;

        case 13:
            bResult = propertyType.getEnumValue() == PropertyType.Vector.getEnumValue()
                    || propertyType.getEnumValue() == PropertyType.AsciiString.getEnumValue();
            break;

        case 24:
            bResult = propertyType.getEnumValue() == PropertyType.Blob.getEnumValue();
            break;
        }

        return bResult;
    }

    @SuppressWarnings("unchecked")
    private ListSupport<Object> parseVector(StreamSupport stream, int roundedSize) throws Exception {
        byte[] tmpBuffer = new byte[4];

        int iCount = StreamHelper.readInt32(stream, tmpBuffer);

        // A count above the byte budget cannot fit, so it is rejected before anything is
        // allocated. A negative count is rejected the same way.
        if (iCount < 0 || iCount > roundedSize)
            throw new Exception();

        // Clears the Vector bit to get the element type. For example, Vector|AsciiString becomes
        // AsciiString.
        PropertyType itemType = PropertyType
                .valueOf(propertyType.getEnumValue() & ~PropertyType.Vector.getEnumValue());

        ListSupport<Object> arrResult = createArray(itemType, iCount);

        for (int i = 0; i < iCount; i++) {
            ((ListSupport) arrResult).set(i, parseSingleValue(itemType, stream, roundedSize - 4));
        }

        return arrResult;
    }

    @SuppressWarnings("unchecked")
    ListSupport<Object> parseVector(StreamSupport stream, int roundedSize, int codePage) throws Exception {
        byte[] tmpBuffer = new byte[4];

        int iCount = StreamHelper.readInt32(stream, tmpBuffer);

        // Same bound as the overload without a code page: 0 to roundedSize inclusive, otherwise a
        // plain Exception.
        if (iCount < 0 || iCount > roundedSize)
            throw new Exception();

        PropertyType itemType = PropertyType
                .valueOf(propertyType.getEnumValue() & ~PropertyType.Vector.getEnumValue());

        ListSupport<Object> arrResult = createArray(itemType, iCount);

        for (int i = 0; i < iCount; i++) {
            ((ListSupport) arrResult).set(i, parseSingleValue(itemType, stream, roundedSize - 4, codePage));
        }

        return arrResult;
    }

    @SuppressWarnings("unchecked")
    private ListSupport<Object> createArray(PropertyType itemType, int count) throws Exception {
        ListSupport<Object> arrResult = null;

        // Dispatches on the enum constant's name, so renaming a PropertyType constant silently
        // drops it to the Object[] default.
        switch (itemType.toString()) {
        case "AsciiString":
        case "String":
            // Both string kinds share a String[] backing, and both int names share int[]. Every
            // other element type falls back to Object[].
            arrResult = ListSupport.toListSupport(new String[count]);
            break;
        case "Int32":
        case "Int":
            arrResult = ListSupport.toListSupport(new int[count]);
            break;
        case "Object":
            arrResult = ListSupport.toListSupport(new Object[count]);
            break;
        default:
            arrResult = ListSupport.toListSupport(new Object[count]);
        }

        return arrResult;
    }

    private Object parseSingleValue(PropertyType itemType, StreamSupport stream, int roundedSize) throws Exception {
        // Eight bytes so the same buffer can hold a double or a 64-bit time. The 4-byte reads
        // reuse it.
        byte[] tmpBuffer = new byte[8];

        Object result = null;

        switch (itemType.toString()) {
        case "Bool":
            result = StreamHelper.readInt32(stream, tmpBuffer) != 0;
            break;

        case "Blob":
            result = getBlob(stream, tmpBuffer);
            break;

        case "ClipboardData":
            result = getClipboardData(stream, tmpBuffer);
            break;

        case "DateTime":
            result = getDateTime(stream, tmpBuffer);
            break;

        case "Double":
            result = StreamHelper.readDouble(stream, tmpBuffer);
            break;

        case "Int":
        case "Int32":
            result = StreamHelper.readInt32(stream, tmpBuffer);
            break;

        case "UInt32":
            // Widens to long without a sign. For example, the bits 0xFFFFFFFF read as int -1
            // become 4294967295.
            result = (StreamHelper.readInt32(stream, tmpBuffer) & 0xFFFFFFFFL);
            break;

        case "Int16":
            result = StreamHelper.readInt16(stream, tmpBuffer);

            // A 16-bit value takes a 4-byte slot, so the two bytes after it are skipped to reach
            // the next value.
            stream.setPosition(stream.getPosition() + 2);

            break;

        case "AsciiString":
            // Four bytes of the budget belong to the type code that was already read.
            result = StreamHelper.getAsciiString(stream, roundedSize - 4);
            break;

        case "String":
            result = StreamHelper.getUnicodeString(stream, roundedSize - 4);
            break;

        case "Empty":
        case "Null":
            // No payload is read for these types, so the stream does not move.
            result = null;
            break;

        case "Object":
            result = getObject(stream, roundedSize - 4);
            break;

        default:

            // Any type name not handled above ends parsing with NotImplementedException.
            throw new NotImplementedException();

        }

        return result;
    }

    Object parseSingleValue(PropertyType itemType, StreamSupport stream, int roundedSize,
            int codePage) throws Exception {

        byte[] tmpBuffer = new byte[8];

        Object result = null;

        switch (itemType.toString()) {
        case "Bool":
            result = StreamHelper.readInt32(stream, tmpBuffer) != 0;
            break;

        case "Blob":
            result = getBlob(stream, tmpBuffer);
            break;

        case "ClipboardData":
            result = getClipboardData(stream, tmpBuffer);
            break;

        case "DateTime":
            result = getDateTime(stream, tmpBuffer);
            break;

        case "Double":
            result = StreamHelper.readDouble(stream, tmpBuffer);
            break;

        case "Int":
        case "Int32":
            result = StreamHelper.readInt32(stream, tmpBuffer);
            break;

        case "UInt32":
            result = (StreamHelper.readInt32(stream, tmpBuffer) & 0xFFFFFFFFL);
            break;

        case "Int16":
            result = StreamHelper.readInt16(stream, tmpBuffer);

            stream.setPosition(stream.getPosition() + 2);
            break;

        case "AsciiString":
            // Only this case and "Object" differ from the overload without a code page.
            result = StreamHelper.getAsciiString(stream, roundedSize - 4, codePage);
            break;

        case "String":
            result = StreamHelper.getUnicodeString(stream, roundedSize - 4);
            break;

        case "Empty":
        case "Null":
            result = null;
            break;

        case "Object":
            result = getObject(stream, roundedSize - 4, codePage);
            break;

        default:

            throw new NotImplementedException();

        }

        return result;

    }

    private Object getDateTime(StreamSupport stream, byte[] buffer) throws Exception {
        // Uses all 8 buffer bytes as one little-endian-decoded 64-bit count, as read by
        // BitConverterSupport.
        stream.read(buffer, 0, 8);

        long lTicksCount = BitConverterSupport.toInt64(buffer, 0) + DEF_FILETIME_TICKS_DIFFERENCE;

        LocalDateTime date = DateTimeSupport.creatDateTime(lTicksCount);

        // Values are converted to local time except for the EditTime id, which is kept as read.
        if (getId() != PIDSI.EditTime.getEnumValue())
            date = DateTimeSupport.toLocalTime(date);

        return date;
    }

    private Object getBlob(StreamSupport stream, byte[] buffer) throws Exception {
        int iSize = StreamHelper.readInt32(stream, buffer);

        // A negative length is rejected. A zero length returns an empty array without reading.
        if (iSize < 0)
            throw new Exception();

        // Starts with at most 8192 bytes and doubles up to the declared size, so a large declared
        // size does not allocate everything before data arrives. For example, size 20000 grows
        // 8192, 16384, 20000.
        byte[] arrResult = new byte[Math.min(iSize, 8192)];
        int iRead = 0;

        while (iRead < iSize) {
            if (iRead == arrResult.length)
                arrResult = Arrays.copyOf(arrResult, (int) Math.min((long) iSize, (long) arrResult.length * 2));

            int iChunk = stream.read(arrResult, iRead, arrResult.length - iRead);

            // A read that returns no bytes before the declared size is reached ends the parse with
            // an exception instead of looping.
            if (iChunk <= 0)
                throw new Exception();

            iRead += iChunk;
        }

        return arrResult;
    }

    private Object getClipboardData(StreamSupport stream, byte[] buffer) throws Exception {
        ClipboardData result = new ClipboardData();

        // ClipboardData reads its own layout and decides how many bytes it takes.
        result.parse(stream);

        return result;
    }

    private Object getObject(StreamSupport stream, int roundedSize) throws Exception {
        byte[] tmpBuffer = new byte[4];

        // An Object value carries its own type code, read here before the value itself.
        PropertyType itemType = PropertyType.valueOf(StreamHelper.readInt32(stream, tmpBuffer));

        // The budget shrinks by the nested 4-byte type code.
        return parseSingleValue(itemType, stream, roundedSize - 4);
    }

    private Object getObject(StreamSupport stream, int roundedSize, int codePage) throws Exception {
        byte[] tmpBuffer = new byte[4];

        // Same as above, but the code page flows into the nested value.
        PropertyType itemType = PropertyType.valueOf(StreamHelper.readInt32(stream, tmpBuffer));

        return parseSingleValue(itemType, stream, roundedSize - 4, codePage);
    }

    private int writeObject(StreamSupport stream, Object value) throws Exception {
        PropertyType valueType = PropertyType.valueOf(0);

        // Picks a type code from the runtime class. Only Integer, Double, Boolean and String are
        // supported, and String is written as a Unicode string.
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

        StreamHelper.writeInt32(stream, valueType.getEnumValue());

        // Adds 4 for the type code written just before the value.
        return serializeSingleValue(stream, value, valueType) + 4;
    }

    public int serialize(StreamSupport stream) throws Exception {
        byte[] tmpBuffer = new byte[8];

        // The type code always comes first. Its 4 bytes start the running size.
        int iWrittenSize = StreamHelper.writeInt32(stream, propertyType.getEnumValue());

        if ((propertyType.getEnumValue() & PropertyType.Vector.getEnumValue()) == PropertyType.Vector
                .getEnumValue())
            iWrittenSize += serializeVector(stream, (List) Data);
        else if (getId() == NamesDictionaryId) {
            // The dictionary has no type prefix, so step back over the type just written.
            stream.setPosition(stream.getPosition() - 4);
            // Assigned rather than added, because the type code bytes were overwritten and must
            // not be counted.
            iWrittenSize = serializeDictionary(stream, (DictionarySupport) Data);
        } else
            iWrittenSize += serializeSingleValue(stream, Data, propertyType);

        // ASCII strings skip this padding step; every other type is padded to alignment and the
        // padding is added to the size.
        if (propertyType.getEnumValue() != PropertyType.AsciiString.getEnumValue()) {
            // addPadding reports the new total through the reference wrapper, so the value is read
            // back from it.
            RefSupport<Integer> writtenSizeRef = new RefSupport(iWrittenSize);
            StreamHelper.addPadding(stream, writtenSizeRef);
            iWrittenSize = (Integer) writtenSizeRef.getValue();
        }

        return iWrittenSize;
    }

    @SuppressWarnings("unchecked")
    private int serializeDictionary(StreamSupport stream,
            DictionarySupport<Integer, String> dictionary) throws Exception {
        // Counts the 4-byte count plus, for each entry, the 4-byte key and the string bytes.
        int iWrittenData = 0;

        int iCount = dictionary.getCount();

        iWrittenData += StreamHelper.writeInt32(stream, iCount);

        Iterator iterator = dictionary.iterator();

        while (iterator.hasNext()) {
            Object tempObj = iterator.next();
            // Entries are assumed to be Map.Entry with Integer keys and String values, so any
            // other element fails the cast.
            Map.Entry<Integer, String> pair = (Map.Entry<Integer, String>) tempObj;

            iWrittenData += StreamHelper.writeInt32(stream, pair.getKey());
            iWrittenData += StreamHelper.writeAsciiString(stream, pair.getValue(), false);
        }

        return iWrittenData;
    }

    private int serializeVector(StreamSupport stream, List data) throws Exception {
        int iCount = data.size();

        StreamHelper.writeInt32(stream, iCount);

        // The 4 count bytes written above.
        int iWrittenData = 4;

        // Element type is the declared type with the Vector bit cleared, the same as when reading.
        PropertyType itemType = PropertyType
                .valueOf(propertyType.getEnumValue() & ~PropertyType.Vector.getEnumValue());

        for (int i = 0; i < iCount; i++)
            iWrittenData += serializeSingleValue(stream, data.get(i), itemType);

        return iWrittenData;
    }

    @SuppressWarnings("incomplete-switch")
    private int serializeSingleValue(StreamSupport stream, Object value, PropertyType valueType)
            throws Exception {
        int iWrittenSize = 0;

        switch (valueType.toString()) {
        case "Bool":
            // Written as a 4-byte 1 or 0, which matches the read that treats any nonzero value as
            // true.
            boolean bValue = (boolean) ObjectSupport.ObjectToPrimitive(value, "boolean");

            iWrittenSize += StreamHelper.writeInt32(stream, bValue ? 1 : 0);
            break;

        case "Blob":
            byte[] arrValue = (byte[]) value;

            iWrittenSize += serializeBlob(stream, arrValue);
            break;

        case "ClipboardData":
            ClipboardData data = (ClipboardData) value;

            iWrittenSize += serializeClipboardData(stream, data);
            break;

        case "DateTime":

            LocalDateTime date = LocalDateTime.of(1, 1, 1, 0, 0);

            // A TimeSpanSupport is shifted by the tick offset before conversion. A LocalDateTime
            // is used directly; any other type fails the cast.
            if (value instanceof TimeSpanSupport) {
                TimeSpanSupport timeSpan = (TimeSpanSupport) value;
                date = DateTimeSupport.fromBinary(timeSpan.getTicks() + DEF_FILETIME_TICKS_DIFFERENCE);
            } else
                date = (LocalDateTime) value;

            // Mirrors getDateTime: values are turned to universal time, except for the EditTime
            // id.
            if (getId() != PIDSI.EditTime.getEnumValue())
                date = DateTimeSupport.toUniversalTime(date);

            // Removes the offset that getDateTime adds, so a read followed by a write keeps the
            // same stored count.
            ULongSupport ulFileTime = ULongSupport.valueOf(ULongSupport.valueOf(DateTimeSupport.getTicks(date) - DEF_FILETIME_TICKS_DIFFERENCE));

            byte[] buffer = BitConverterSupport.getBytes(ulFileTime);

            stream.write(buffer, 0, Array.getLength(buffer));
            iWrittenSize += Array.getLength(buffer);
            break;

        case "Double":
            iWrittenSize += StreamHelper.writeDouble(stream, (double) ObjectSupport
                    .ObjectToPrimitive(value, "double"));
            break;

        case "Int":
        case "Int32":
            iWrittenSize += StreamHelper.writeInt32(stream, (int) ObjectSupport.ObjectToPrimitive(
                    value, "int"));
            break;

        case "UInt32":
            // Keeps only the low 32 bits of the long. For example, 4294967295 is written as the
            // bits of int -1.
            iWrittenSize += StreamHelper.writeInt32(stream, (int) ((long) ObjectSupport
                    .ObjectToPrimitive(value, "long") & 0xFFFFFFFFL));
            break;

        case "Int16":
            // Id 1 writes a full 4-byte int. Other ids write 2 bytes and leave alignment to
            // serialize's padding.
            if (getId() == 1)
                iWrittenSize += StreamHelper.writeInt32(stream, ConvertSupport.toInt32(value));
            else
                iWrittenSize += StreamHelper.writeInt16(stream, (short) ObjectSupport
                        .ObjectToPrimitive(value, "short"));
            break;

        case "AsciiString":
            iWrittenSize += StreamHelper.writeAsciiString(stream, (String) ObjectSupport
                    .ObjectToPrimitive(value, "String"), false);
            break;

        case "String":
            iWrittenSize += StreamHelper.writeUnicodeString(stream, (String) ObjectSupport
                    .ObjectToPrimitive(value, "String"));
            break;

        case "Null":
        case "Empty":
            // No payload, so 0 bytes are added.
            break;

        case "Object":
            // writeObject counts both its type code and the value, so its result replaces the
            // total.
            iWrittenSize = writeObject(stream, value);
            break;

        default:

            throw new NotImplementedException();

        }

        return iWrittenSize;
    }

    private int serializeClipboardData(StreamSupport stream, ClipboardData data) throws Exception {
        int iWrittenSize = 0;

        // ClipboardData writes its own layout and reports its own size.
        iWrittenSize = data.serialize(stream);

        return iWrittenSize;
    }

    private int serializeBlob(StreamSupport stream, byte[] value) throws Exception {
        int iWrittenSize = 0;

        int iSize = Array.getLength(value);

        // Length prefix, which getBlob checks and uses to size its read.
        iWrittenSize += (StreamHelper.writeInt32(stream, iSize));

        stream.write(value, 0, iSize);

        iWrittenSize += iSize;

        return iWrittenSize;
    }

    @Override
    public boolean setValue(Object value, PropertyType type) throws Exception {
        boolean result = false;

        // Accepted type names store the value and type and return true. Any other name leaves the
        // property unchanged and returns false.
        switch (type.toString()) {
        case "Bool":
        case "Int":
        case "Int32":
        case "Int16":
        case "UInt32":
        case "String":
        case "AsciiString":
        case "DateTime":
        case "Blob":
        case "Vector":
        case "Object":
        case "Double":
        case "Empty":
        case "Null":
        case "AsciiStringArray":
        case "StringArray":
        case "ObjectArray":
        case "ClipboardData":

            setValue(value);
            // The type is stored through VarEnum by its numeric value, so the two enums must share
            // values.
            setType(VarEnum.valueOf(type.getEnumValue()));
            result = true;
            break;

        default:
            break;
        }

        return result;
    }

    @Override
    public Object getValue() throws Exception {
        return Data;
    }

    public Object setValue(Object value) throws Exception {
        Data = value;
        return value;
    }

    @Override
    public VarEnum getType() throws Exception {
        // Converts by numeric value, as setType does in the other direction.
        return VarEnum.valueOf(propertyType.getEnumValue());
    }

    public VarEnum setType(VarEnum value) throws Exception {
        propertyType = PropertyType.valueOf(value.getEnumValue());
        return value;
    }

    @Override
    public String getName() throws Exception {
        return m_strName;
    }

    public String setName(String value) throws Exception {
        m_strName = value;
        return value;
    }

    @Override
    public int compareTo(Object obj) {
        try {
            PropertyData data = (PropertyData) obj;

            // Orders by id difference. A non-PropertyData argument throws inside the try and
            // compares as equal.
            return getId() - data.getId();
        } catch (Exception e) {
            return 0;
        }
    }

}
