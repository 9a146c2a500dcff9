package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.security.cryptography.HMACSHA1Support;
import com.evdevex.javahelper.system.security.cryptography.HMACSHA512Support;
import com.evdevex.javahelper.system.security.cryptography.HMACSupport;
import com.evdevex.javahelper.system.security.cryptography.HashAlgorithmSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA1ManagedSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA512ManagedSupport;

import java.lang.reflect.Array;
import java.security.SecureRandom;

/**
 * Encrypts documents using Agile encryption.
 */
class AgileEncryptor {
    /**
     * Default information of Agile encryption.
     */
    private static final int DefaultVersion = 262148;
    /**
     * Reserved value.
     */
    private static final int Reserved = 64;
    /**
     * Segment size of Agile encryption.
     */
    private static final int SegmentSize = 4096;
    /**
     * Security helper for crypto operations.
     */
    private SecurityHelper m_securityHelper;
    /**
     * Hash algorithm for crypto operations.
     */
    private HashAlgorithmSupport m_hashAlgorithm;
    /**
     * HMAC SHA algorithm for crypto operations.
     */
    private HMACSupport m_hmacSha;
    /**
     * Name of hash algorithm.
     */
    private String m_hashAlgorithmName;
    /**
     * Key size.
     */
    private int m_keyBits;
    /**
     * hash size.
     */
    private int m_hashSize;
    /**
     * Initializes a new instance of AgileEncryptor class.
     * 
     * @throws Exception
     */
    AgileEncryptor() throws Exception {
        try {
            this.m_securityHelper = new SecurityHelper();
        } catch (Exception e) {
        }
        try {
            this.m_hashAlgorithm = new SHA1ManagedSupport();
        } catch (Exception e) {
        }
        try {
            this.m_hmacSha = new HMACSHA1Support();
        } catch (Exception e) {
        }
        this.m_hashAlgorithmName = "SHA1";
        this.m_keyBits = 128;
        this.m_hashSize = 20;
    }
    /**
     * Initializes a new instance of AgileEncryptor class.
     * 
     * @param hashAlgorithm Hash algorithm used for Agile Encryption.
     * @param keyBits Key size used for Agile Encryption.
     * @param hashSize Hash size used for Agile Encryption.
     * @throws Exception
     */
    AgileEncryptor(String hashAlgorithm, int keyBits, int hashSize) throws Exception {
        try {
            this.m_securityHelper = new SecurityHelper();
        } catch (Exception e) {
        }
        try {
            this.m_hashAlgorithm = new SHA1ManagedSupport();
        } catch (Exception e) {
        }
        try {
            this.m_hmacSha = new HMACSHA1Support();
        } catch (Exception e) {
        }
        this.m_hashAlgorithmName = "SHA1";
        this.m_keyBits = 128;
        this.m_hashSize = 20;
        this.m_hashAlgorithmName = hashAlgorithm;
        this.m_keyBits = keyBits;
        this.m_hashSize = hashSize;
        if (ObjectSupport.equals(this.m_hashAlgorithmName, "SHA512")) {
            this.m_hashAlgorithm = new SHA512ManagedSupport();
            this.m_hmacSha = new HMACSHA512Support();
        }
    }
    // Methods
    /**
     * Encrypt the given data using Agile encryption.
     * 
     * @param data Data needs to be encrypted.
     * @param password User password.
     * @param root Root compound storage.
     * @throws Exception
     */
    void encrypt(StreamSupport data, String password, ICompoundStorage root) throws Exception {
        if (data == null) {
            throw new NullPointerException("data");
        }
        if (password == null || ((password.length()) == 0)) {
            throw new ArgumentOutOfRangeException("password");
        }
        prepareEncryptionInfo(data, root, password);
        prepareDataSpaces(root);
    }
    /**
     * Prepare encryption info stream.
     * 
     * @param data Data needs to be encrypted.
     * @param root Root compound storage.
     * @param password User password.
     * @throws Exception
     */
    private void prepareEncryptionInfo(StreamSupport data, ICompoundStorage root,
                                       String password) throws Exception {
        try (CompoundStream stream = root.createStream("EncryptionInfo")) {
            AgileEncryptionInfo info = new AgileEncryptionInfo();
            info.setVersionInfo(DefaultVersion);
            info.setReserved(Reserved);
            KeyData keyData = info.getXmlEncryptionDescriptor().getKeyData();
            initializeKeyData(keyData);
            keyData.setSalt(createSalt(keyData.getSaltSize()));
            EncryptedKey encryptorKey = info.getXmlEncryptionDescriptor().getKeyEncryptors().getEncryptedKey();
            initializeEncryptedKey(encryptorKey);
            encryptorKey.setSalt(createSalt(encryptorKey.getSaltSize()));
            byte[] randomBytes = createSalt(encryptorKey.getSaltSize());
            byte[] encryptedVerifierHashInputBlockKey = { (byte)0xfe, (byte)0xa7, (byte)0xd2, 0x76, 0x3b, 0x4b, (byte)0x9e, 0x79 };
            byte[] arrKey = this.m_securityHelper.createAgileEncryptionKey(this.m_hashAlgorithm, password, encryptorKey.getSalt(), encryptedVerifierHashInputBlockKey, (encryptorKey.getKeyBits() >> 3), encryptorKey.getSpinCount());
            encryptorKey.setEncryptedVerifierHashInput(encrypt(randomBytes, encryptorKey.getBlockSize(), arrKey, encryptorKey.getSalt()));
            byte[] encryptedVerifierHashValueBlockKey = { (byte)0xd7, (byte)0xaa, 0x0f, 0x6d, 0x30, 0x61, 0x34, 0x4e };
            arrKey = this.m_securityHelper.createAgileEncryptionKey(this.m_hashAlgorithm, password, encryptorKey.getSalt(), encryptedVerifierHashValueBlockKey, (encryptorKey.getKeyBits() >> 3), encryptorKey.getSpinCount());
            encryptorKey.setEncryptedVerifierHashValue(encrypt(this.m_hashAlgorithm.computeHash(randomBytes), encryptorKey.getBlockSize(), arrKey, encryptorKey.getSalt()));
            byte[] intermediateKey = createSalt(keyData.getKeyBits() / 8);
            byte[] encryptedKeyValueBlockKey = { 0x14, 0x6e, 0x0b, (byte)0xe7, (byte)0xab, (byte)0xac, (byte)0xd0, (byte)0xd6 };
            arrKey = this.m_securityHelper.createAgileEncryptionKey(this.m_hashAlgorithm, password, encryptorKey.getSalt(), encryptedKeyValueBlockKey, (encryptorKey.getKeyBits() >> 3), encryptorKey.getSpinCount());
            encryptorKey.setEncryptedKeyValue(encrypt(intermediateKey, encryptorKey.getBlockSize(), arrKey, encryptorKey.getSalt()));
            DataIntegrity dataIntegrity = info.getXmlEncryptionDescriptor().getDataIntegrity();
            byte[] encryptedDataIntegrityHmacKeyBlockKey = { 0x5f, (byte)0xb2, (byte)0xad, 0x01, 0x0c, (byte)0xb9, (byte)0xe1, (byte)0xf6 };
            byte[] dataIntegrityHmackeyIV = this.m_hashAlgorithm.computeHash(this.m_securityHelper.combineArray(keyData.getSalt(), encryptedDataIntegrityHmacKeyBlockKey));
            dataIntegrityHmackeyIV = this.m_securityHelper.correctSize(dataIntegrityHmackeyIV, keyData.getBlockSize(), (byte)0);
            byte[] salt = createSalt(keyData.getHashSize());
            dataIntegrity.setEncryptedHmacKey(encrypt(salt, keyData.getBlockSize(), intermediateKey, dataIntegrityHmackeyIV));
            byte[] encryptedPackage = prepareEncryptedPackage(data, root, keyData, intermediateKey);
            this.m_hmacSha.setKey(this.m_securityHelper.correctSize(salt, keyData.getHashSize(), (byte)0));
            byte[] encryptedDataIntegrityHmacValueBlockKey = { (byte)0xa0, 0x67, 0x7f, 0x02, (byte)0xb2, 0x2c, (byte)0x84, 0x33 };
            byte[] dataIntegrityHmacValueIV = this.m_hashAlgorithm.computeHash(this.m_securityHelper.combineArray(keyData.getSalt(), encryptedDataIntegrityHmacValueBlockKey));
            dataIntegrityHmacValueIV = this.m_securityHelper.correctSize(dataIntegrityHmacValueIV, keyData.getBlockSize(), (byte)0);
            dataIntegrity.setEncryptedHmacValue(encrypt(this.m_hmacSha.computeHash(encryptedPackage), keyData.getBlockSize(), intermediateKey, dataIntegrityHmacValueIV));
            info.serialize(stream);
        }
    }
    /**
     * Process the data by segments of the stream by using intermediate key and certain salt value.
     * 
     * @param data Data needs to be encrypted.
     * @param root Root compound storage.
     * @param keyData Key data structure.
     * @param intermediateKey Intermediate key.
     * @return Returns encrypted package.
     * @throws Exception
     */
    private byte[] prepareEncryptedPackage(StreamSupport data, ICompoundStorage root, KeyData keyData,
                                           byte[] intermediateKey) throws Exception {
        byte[] encryptedPackage = BitConverterSupport.getBytes(data.getLength());
        try (CompoundStream encryptedPackageStream = root.createStream("EncryptedPackage")) {
            int segmentCount = (int)(data.getLength() / SegmentSize);
            if ((data.getLength() % SegmentSize) != 0) {
                segmentCount++;
            }
            for (int i = 0; i < segmentCount; i++) {
                int size = Math.min(SegmentSize, (int)(data.getLength() - (i * SegmentSize)));
                byte[] inputBuf = new byte[size];
                byte[] outputBuf = new byte[size];
                data.read(inputBuf, 0, size);
                byte[] IV = this.m_hashAlgorithm.computeHash(this.m_securityHelper.combineArray(keyData.getSalt(), BitConverterSupport.getBytes(i)));
                outputBuf = encrypt(inputBuf, keyData.getBlockSize(), intermediateKey, IV);
                encryptedPackage = this.m_securityHelper.combineArray(encryptedPackage, outputBuf);
            }
            encryptedPackageStream.write(encryptedPackage, 0, Array.getLength(encryptedPackage));
        }
        return encryptedPackage;
    }
    /**
     * Initializes the key data.
     * 
     * @param keyData Key data model.
     * @throws Exception
     */
    private void initializeKeyData(KeyData keyData) throws Exception {
        keyData.setSaltSize(0x10);
        keyData.setBlockSize(0x10);
        keyData.setKeyBits(this.m_keyBits);
        keyData.setHashSize(this.m_hashSize);
        keyData.setCipherAlgorithm("AES");
        keyData.setCipherChaining("ChainingModeCBC");
        keyData.setHashAlgorithm(this.m_hashAlgorithmName);
    }
    /**
     * Initializes the encrypted key.
     * 
     * @param encryptedKey Encrypted key data model.
     * @throws Exception
     */
    private void initializeEncryptedKey(EncryptedKey encryptedKey) throws Exception {
        encryptedKey.setSpinCount(0x186a0);
        encryptedKey.setSaltSize(0x10);
        encryptedKey.setBlockSize(0x10);
        encryptedKey.setKeyBits(this.m_keyBits);
        encryptedKey.setHashSize(this.m_hashSize);
        encryptedKey.setCipherAlgorithm("AES");
        encryptedKey.setCipherChaining("ChainingModeCBC");
        encryptedKey.setHashAlgorithm(this.m_hashAlgorithmName);
    }
    /**
     * Prepare dataspaces storage.
     * 
     * @param root Root compound storage.
     * @throws Exception
     */
    private void prepareDataSpaces(ICompoundStorage root) throws Exception {
        if (root == null) {
            throw new NullPointerException("root");
        }
        try (ICompoundStorage dataSpaces = root.createStorage("\u0006DataSpaces")) {
            serializeDataSpaceInfo(dataSpaces);
            serializeTransformInfo(dataSpaces);
            serializeVersion(dataSpaces);
            serializeDataSpaceMap(dataSpaces);
        }
    }
    /**
     * Serialize version information.
     * 
     * @param dataSpaces Data spaces compound storage.
     * @throws Exception
     */
    private void serializeVersion(ICompoundStorage dataSpaces) throws Exception {
        if (dataSpaces == null) {
            throw new NullPointerException("dataSpaces");
        }
        try (CompoundStream stream = dataSpaces.createStream("Version")) {
            VersionInfo version = new VersionInfo();
            version.serialize(stream);
        }
    }
    /**
     * Serialize transformation info.
     * 
     * @param dataSpaces Data spaces compound storage.
     * @throws Exception
     */
    private void serializeTransformInfo(ICompoundStorage dataSpaces) throws Exception {
        try (ICompoundStorage transformInfo = dataSpaces.createStorage("TransformInfo")) {
            try (ICompoundStorage storage = transformInfo.createStorage("StrongEncryptionTransform")) {
                try (CompoundStream primary = storage.createStream("\u0006Primary")) {
                    TransformInfoHeader header = new TransformInfoHeader();
                    header.setTransformType(1);
                    header.setTransformId("{FF9A3F03-56EF-4613-BDD5-5A41C1D07246}");
                    header.setTransformName("Microsoft.Container.EncryptionTransform");
                    header.setReaderVersion(1);
                    header.setUpdaterVersion(1);
                    header.setWriterVersion(1);
                    header.serialize(primary);
                    EncryptionTransformInfo info = new EncryptionTransformInfo();
                    info.setName("");
                    info.serialize(primary);
                }
            }
        }
    }
    /**
     * Serialize data space info.
     * 
     * @param dataSpaces Data spaces compound storage.
     * @throws Exception
     */
    private void serializeDataSpaceInfo(ICompoundStorage dataSpaces) throws Exception {
        try (ICompoundStorage dataSpaceInfo = dataSpaces.createStorage("DataSpaceInfo")) {
            try (CompoundStream stream = dataSpaceInfo.createStream("StrongEncryptionDataSpace")) {
                DataSpaceDefinition definition = new DataSpaceDefinition();
                definition.getTransformRefs().add("StrongEncryptionTransform");
                definition.serialize(stream);
            }
        }
    }
    /**
     * Serialize data space mapping.
     * 
     * @param dataSpaces Data spaces compound storage.
     * @throws Exception
     */
    private void serializeDataSpaceMap(ICompoundStorage dataSpaces) throws Exception {
        if (dataSpaces == null) {
            throw new NullPointerException("dataSpaces");
        }
        DataSpaceMap dataSpaceMap = new DataSpaceMap();
        DataSpaceMapEntry entry = new DataSpaceMapEntry();
        DataSpaceReferenceComponent component = new DataSpaceReferenceComponent(0, "EncryptedPackage");
        dataSpaceMap.getMapEntries().add(entry);
        entry.getComponents().add(component);
        entry.setDataSpaceName("StrongEncryptionDataSpace");
        try (CompoundStream stream = dataSpaces.createStream("DataSpaceMap")) {
            dataSpaceMap.serialize(stream);
        }
    }
    /**
     * Returns generated salt with the given size.
     * 
     * @param length Length of the salt.
     * @return Byte array of generated salt.
     * @throws Exception
     */
    private byte[] createSalt(int length) throws Exception {
        if (length <= 0) {
            throw new ArgumentOutOfRangeException("length");
        }
        byte[] result = new byte[length];
        // Salts and keys must come from a cryptographically strong source.
        SecureRandom rnd = new SecureRandom();
        rnd.nextBytes(result);
        return result;
    }
    /**
     * Encrypt the data based on the given parameters and AES encryption.
     * 
     * @param data Data needs to be encrypted.
     * @param blockSize Block size.
     * @param key Key for AES.
     * @param IV Salt value.
     * @return Byte array of encrypted data.
     * @throws Exception
     */
    private byte[] encrypt(byte[] data, int blockSize, byte[] key, byte[] IV) throws Exception {
        int iLength = Array.getLength(data);
        byte[] input = null;
        if ((iLength % blockSize) != 0) {
            iLength = (iLength / blockSize + 1) * blockSize;
            input = this.m_securityHelper.correctSize(data, iLength, (byte)0);
        }
        else {
            input = data;
        }
        byte[] result = new byte[iLength];
        byte[] buffer = new byte[blockSize];
        byte[] arrTemp = new byte[blockSize];
        Aes.KeySize keySize = Aes.KeySize.Bits128;
        if (Array.getLength(key) == 32) {
            keySize = Aes.KeySize.Bits256;
        }
        Aes aes = new Aes(keySize, key);
        for (int iOffset = 0; iOffset < iLength; iOffset = iOffset + blockSize) {
            ArraySupport.blockCopy((Object)input, iOffset, buffer, 0, blockSize);
            if (iOffset == 0) {
                buffer = this.m_securityHelper.concatenateIV(buffer, IV);
            }
            else {
                buffer = this.m_securityHelper.concatenateIV(buffer, arrTemp);
            }
            aes.cipher(buffer, arrTemp);
            ArraySupport.blockCopy((Object)arrTemp, 0, result, iOffset, blockSize);
        }
        return result;
    }
}
