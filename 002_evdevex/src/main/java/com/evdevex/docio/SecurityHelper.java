package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.security.cryptography.HashAlgorithmSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA1ManagedSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA1Support;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

class SecurityHelper {
    private final static int PasswordIterationCount = 50000;

    static final String EncryptionInfoStream = "EncryptionInfo";
    static final String DataSpacesStorage = "\u0006DataSpaces";
    static final String DataSpaceMapStream = "DataSpaceMap";
    static final String TransformPrimaryStream = "\u0006Primary";
    static final String DataSpaceInfoStorage = "DataSpaceInfo";
    static final String TransformInfoStorage = "TransformInfo";
    static final String EncryptedPackageStream = "EncryptedPackage";
    static final String StrongEncryptionDataSpaceStream = "StrongEncryptionDataSpace";
    static final String StrongEncryptionTransformStream = "StrongEncryptionTransform";
    static final String VersionStream = "Version";

    static class EncrytionType implements Comparable<Object> {
        public final static EncrytionType Standard = new EncrytionType(0);
        public final static EncrytionType Agile = new EncrytionType(1);
        public final static EncrytionType None = new EncrytionType(2);

        int enumValue;

        private EncrytionType(int value) {
            enumValue = value;
        }

        private EncrytionType() {
        }

        public int getEnumValue() {
            return enumValue;
        }

        public static EncrytionType[] values() {
            EncrytionType[] enumValues1 = new EncrytionType[3];

            enumValues1[0] = Standard;
            enumValues1[1] = Agile;
            enumValues1[2] = None;

            return enumValues1;
        }

        public static EncrytionType valueOf(int value) {
            if (value == 0) {
                return Standard;
            } else if (value == 1) {
                return Agile;
            } else if (value == 2) {
                return None;
            } else {
                EncrytionType invalidType = new EncrytionType(value);
                return invalidType;
            }
        }

        public String toString() {
            if (getEnumValue() == Standard.getEnumValue())
                return "Standard";
            if (getEnumValue() == Agile.getEnumValue())
                return "Agile";
            if (getEnumValue() == None.getEnumValue())
                return "None";
            else {
                return String.valueOf(getEnumValue());
            }
        }

        public static int[] getValues() {

            return new int[]{0, 1, 2};
        }

        public static EncrytionType valueOf(String value) {
            if (value.equals("Standard"))
                return Standard;
            if (value.equals("Agile"))
                return Agile;
            if (value.equals("None"))
                return None;
            throw new IllegalArgumentException("Unknown EncrytionType name.");
        }

        public static EncrytionType valueOf(Object value) {
            if (value != null) {
                if (value.getClass() == EncrytionType.class) {
                    return (EncrytionType) value;
                } else if (value.getClass() == Integer.class) {
                    return valueOf(((Integer) value).intValue());
                } else if (value.getClass() == Short.class) {
                    return valueOf(((Short) value).intValue());
                } else if (value.getClass() == Long.class) {
                    return valueOf(((Long) value).intValue());
                } else if (value.getClass() == Byte.class) {
                    return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
                } else {
                    try {
                        return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                    } catch (Exception ex) {
                        return null;
                    }

                }
            }
            return null;
        }

        public int compareTo(Object obj) {

            if (obj instanceof EncrytionType) {
                if ((getEnumValue() == ((EncrytionType) obj).getEnumValue())) {
                    return 0;
                } else if (getEnumValue() < ((EncrytionType) obj).getEnumValue()) {
                    return -1;
                } else {
                    return 1;
                }
            } else {
                try {
                    throw new Exception(" Object should not be null and it must be the same type as the enum ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

    }

    ;

    SecurityHelper() {
    }

    EncrytionType getEncryptionType(ICompoundStorage storage) throws Exception {
        EncrytionType encryptionType = EncrytionType.None;

        if (storage.containsStream(EncryptionInfoStream) && storage.containsStorage(DataSpacesStorage)) {
            try (StreamSupport encryptionInfoStream = storage.openStream(EncryptionInfoStream)) {
                byte[] arrBuffer = new byte[4];
                int versionInfo = readInt32(encryptionInfoStream, arrBuffer);

                encryptionInfoStream.setPosition(0);

                if (versionInfo == 0x20003 || versionInfo == 0x20004) {
                    //encryption info stream contains standard encryption information
                    encryptionType = EncrytionType.Standard;
                } else if (versionInfo == 0x40004) {
                    //encryption info stream contains Agile Encryption Descriptor binary data
                    encryptionType = EncrytionType.Agile;
                }
            }
        }

        return encryptionType;
    }

    int readInt32(StreamSupport stream, byte[] buffer) throws Exception {
        if (stream.read(buffer, 0, 4) != 4)
            throw new Exception("Invalid data");
        return BitConverterSupport.toInt32(buffer, 0);
    }

    String readUnicodeString(StreamSupport stream) throws Exception, UnsupportedEncodingException {

        byte[] arrBuffer = new byte[4];
        int iLength = readInt32(stream, arrBuffer);
        if (iLength < 0)
            throw new Exception("Invalid data");

        int iChunkSize = Math.min(iLength, 4096);
        ByteArrayOutputStream data = new ByteArrayOutputStream(iChunkSize);
        byte[] arrChunk = new byte[iChunkSize];
        int iRemaining = iLength;
        while (iRemaining > 0) {
            int iToRead = Math.min(iRemaining, iChunkSize);
            if (stream.read(arrChunk, 0, iToRead) != iToRead)
                throw new Exception("Invalid data");
            data.write(arrChunk, 0, iToRead);
            iRemaining -= iToRead;
        }
        arrBuffer = data.toByteArray();

        String result = new String(arrBuffer, 0, Array.getLength(arrBuffer), Charset.forName("UTF-16LE"));
        int iPadding = (iLength % 4);
        if (iPadding != 0)
            stream.setPosition(stream.getPosition() + 4 - iPadding);


        return result;
    }

    String readUnicodeStringZero(StreamSupport stream) throws Exception, UnsupportedEncodingException {

        StringBuilderSupport builder = new StringBuilderSupport();
        byte[] arrCharacter = new byte[2];
        while (stream.read(arrCharacter, 0, 2) > 0) {

            String chr = new String(arrCharacter, 0, Array.getLength(arrCharacter), Charset.forName("UTF-16LE"));

            if (chr.charAt(0) == '\0')
                break;

            builder.append(chr);
        }

        return builder.toString();
    }

    void writeInt32(StreamSupport stream, int value) throws Exception {
        byte[] arrData = BitConverterSupport.getBytes(value);
        stream.write(arrData, 0, 4);
    }

    void writeUnicodeString(StreamSupport stream, String value) throws Exception {
        byte[] arrBuffer = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), value);
        int iLength = Array.getLength(arrBuffer);
        writeInt32(stream, iLength);
        stream.write(arrBuffer, 0, iLength);

        int iPadding = (iLength % 4);
        if (iPadding != 0) {
            int len = 4 - iPadding;
            for (int i = 0; i < len; i++) {
                stream.writeByte((byte) 0);
            }
        }
    }

    void writeUnicodeStringZero(StreamSupport stream, String value) throws Exception {
        int iStringLength = value.length();
        byte[] arrData = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), value);
        stream.write(arrData, 0, Array.getLength(arrData));

        if (iStringLength == 0 || value.charAt(iStringLength - 1) != '\0') {
            stream.writeByte((byte) 0);
            stream.writeByte((byte) 0);
        }
    }

    byte[] createKey(String password, byte[] salt, int keyLength) throws Exception {
        SHA1Support sha1 = new SHA1ManagedSupport();

        byte[] arrPassword = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), password);
        byte[] saltPassword = new byte[Array.getLength(salt) + Array.getLength(arrPassword)];
        ArraySupport.blockCopy(salt, 0, saltPassword, 0, Array.getLength(salt));
        ArraySupport.blockCopy(arrPassword, 0, saltPassword, Array.getLength(salt), Array.getLength(arrPassword));

        byte[] H0 = sha1.computeHash(saltPassword);

        byte[] inputData = new byte[Array.getLength(H0) + 4];
        byte[] Hi = H0;
        for (int i = 0; i < PasswordIterationCount; i++) {
            byte[] iterator = BitConverterSupport.getBytes(i);
            ArraySupport.blockCopy(iterator, 0, inputData, 0, Array.getLength(iterator));
            ArraySupport.blockCopy(Hi, 0, inputData, Array.getLength(iterator), Array.getLength(Hi));
            Hi = sha1.computeHash(inputData);
        }
        byte[] iterator = BitConverterSupport.getBytes(0);
        ArraySupport.blockCopy(Hi, 0, inputData, 0, Array.getLength(Hi));
        ArraySupport.blockCopy(iterator, 0, inputData, Array.getLength(Hi), Array.getLength(iterator));

        byte[] HFinal = sha1.computeHash(inputData);

        byte[] vector64 = new byte[64];//512 bit
        //X1 = SHA1(buff1 ^ HFinal)
        for (int i = 0; i < 64; i++) {
            vector64[i] = 0x36;
        }
        int len = Array.getLength(HFinal);
        for (int i = 0; i < len; i++) {
            vector64[i] = (byte) (vector64[i] ^ HFinal[i]);
        }
        byte[] x1 = sha1.computeHash(vector64);
        //X2 = SHA1(buff2 ^ HFinal)
        for (int i = 0; i < 64; i++) {
            vector64[i] = 0x5c;
        }
        int len1 = Array.getLength(HFinal);
        for (int i = 0; i < len1; i++) {
            vector64[i] = (byte) (vector64[i] ^ HFinal[i]);
        }
        byte[] x2 = sha1.computeHash(vector64);

        if (keyLength <= Array.getLength(x1)) {
            byte[] arrResult = new byte[keyLength];
            ArraySupport.blockCopy(x1, 0, arrResult, 0, keyLength);
            return arrResult;
        }

        //TODO: Concat(X1, X2)
        throw new NotImplementedException();
    }

    byte[] createAgileEncryptionKey(HashAlgorithmSupport hashAlgorithm, String password, byte[] salt, byte[] blockKey, int keyLength, int iterationCount) throws Exception {

        byte[] arrPassword = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), password);
        byte[] hashBuf = hashAlgorithm.computeHash(combineArray(salt, arrPassword));
        for (int i = 0; i < iterationCount; i++) {
            hashBuf = hashAlgorithm.computeHash(combineArray(BitConverterSupport.getBytes(i), hashBuf));
            //{hashBuf = iterator + buffer }
        }
        hashBuf = hashAlgorithm.computeHash(combineArray(hashBuf, blockKey));
        hashBuf = correctSize(hashBuf, keyLength, (byte) 0x36);
        return hashBuf;
    }

    byte[] encryptDecrypt(byte[] data, EncryptionMethod method, int blockSize) throws Exception {

        int iLength = Array.getLength(data);
        byte[] result = new byte[iLength];

        byte[] arrBuffer = new byte[blockSize];
        byte[] arrTemp2 = new byte[blockSize];
        for (int iOffset = 0; iOffset < iLength; iOffset += blockSize) {
            int iDataLeft = iLength - iOffset;
            int iDataSize = Math.min(iDataLeft, blockSize);

            ArraySupport.blockCopy(data, iOffset, arrBuffer, 0, iDataSize);

            method.invoke(arrBuffer, arrTemp2);

            ArraySupport.blockCopy(arrTemp2, 0, result, iOffset, iDataSize);

        }
        return result;
    }

    byte[] combineArray(byte[] buffer1, byte[] buffer2) throws Exception {
        int iLength1 = Array.getLength(buffer1);
        int iLength2 = Array.getLength(buffer2);
        int iCombinedLength = iLength1 + iLength2;

        byte[] arrResult = new byte[iCombinedLength];
        ArraySupport.blockCopy(buffer1, 0, arrResult, 0, iLength1);
        ArraySupport.blockCopy(buffer2, 0, arrResult, iLength1, iLength2);
        return arrResult;
    }

    byte[] correctSize(byte[] data, int size, byte padding) throws Exception {
        byte[] arrResult = new byte[size];

        if (Array.getLength(data) < size) {
            ArraySupport.blockCopy(data, 0, arrResult, 0, Array.getLength(data));
            for (int i = Array.getLength(data); i < size; i++) {
                arrResult[i] = padding;
            }
        } else if (Array.getLength(data) >= size) {
            ArraySupport.blockCopy(data, 0, arrResult, 0, size);
        }
        return arrResult;
    }

    byte[] concatenateIV(byte[] data, byte[] IV) throws Exception {
        byte[] result = new byte[Array.getLength(data)];
        for (int i = 0; i < Array.getLength(result); i++) {
            result[i] = (byte) (Byte.toUnsignedInt(data[i]) ^ Byte.toUnsignedInt(IV[i]));
        }
        return result;
    }

    boolean compareArray(byte[] buffer1, byte[] buffer2) throws Exception {
        boolean equal = true;
        for (int i = 0; i < Array.getLength(buffer1); i++) {
            if (Byte.toUnsignedInt(buffer1[i]) != Byte.toUnsignedInt(buffer2[i])) {
                equal = false;
                break;
            }
        }
        return equal;
    }

}
