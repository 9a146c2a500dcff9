package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.security.cryptography.HMACSHA1Support;
import com.evdevex.javahelper.system.security.cryptography.HMACSHA512Support;
import com.evdevex.javahelper.system.security.cryptography.HMACSupport;
import com.evdevex.javahelper.system.security.cryptography.HashAlgorithmSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA1ManagedSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA512ManagedSupport;

import java.lang.reflect.Array;

/// <summary>
/// Provides functionality to decrypt the encrypted package.
/// </summary>
class AgileDecryptor
    {
        private final static int SegmentSize = 4096;
        
        private ICompoundStorage m_storage;
        private AgileEncryptionInfo m_info;
        private DataSpaceMap m_dataSpaceMap;
        private SecurityHelper m_securityHelper;
        
        private HashAlgorithmSupport m_hashAlgorithm;
        private byte[] m_intermediateKey;
        private HMACSupport m_hmacSha;
        
        //New Instance
        AgileDecryptor()
        {
        	try
        	{
        		m_securityHelper =  new SecurityHelper();
        	}
        	catch(Exception e)
	    	{
	    	}
			
			try
			{
				m_hashAlgorithm = new SHA1ManagedSupport();
			}
			catch(Exception e)
	    	{
	    	}
			
			try
			{
				m_hmacSha  =  new  HMACSHA1Support();
			}
	    	catch(Exception e)
	    	{
	    	}
        	
        }
        
        /// <summary>
        /// Decrypt Encrypted Package.
        /// </summary>
        /// <returns>Decrypted EncryptedPackage as memory stream.</returns>
        StreamSupport decrypt() throws Exception
        {
            if (m_intermediateKey == null)
                throw new InvalidOperationException("Incorrect password.");

            MemoryStreamSupport result = new MemoryStreamSupport();		//return stream
            KeyData keyData = m_info.getXmlEncryptionDescriptor().getKeyData();
            try (CompoundStream stream = m_storage.openStream("EncryptedPackage"))
            {
                int iLength;
                byte[] arrSize = new byte[8];
                stream.read(arrSize, 0, 8);
                //Get 8-byte encrypted package stream size(le).
                iLength = com.evdevex.javahelper.system.BitConverterSupport.toInt32(arrSize, 0);
                if (iLength < 0 || iLength > stream.getLength() - 8)
                    throw new Exception("Encrypted package is invalid");
                //Read from cipher stream size as a multiple of the block size.
                int iMod = iLength % keyData.getBlockSize();
                int iReadLength = iMod > 0 ? iLength + keyData.getBlockSize() - iMod : iLength;
                byte[] arrData = new byte[iReadLength];
                stream.read(arrData, 0, iReadLength);
                byte[] encryptedPackage = m_securityHelper.combineArray(arrSize, arrData);
                //Verify the integrity of the encrypted package.
                if (!checkEncryptedPackage(encryptedPackage))
                    throw new Exception("Encrypted package is invalid");
                //Decrypt in segments of at most 4K.
                byte[] arrResult = new byte[iLength];
                int segmentCount = (iReadLength % (SegmentSize)) == 0 ? iReadLength / SegmentSize : (iReadLength / SegmentSize) + 1;
                byte[] IV;
                for (int i = 0; i < segmentCount; i++)
                {
                    int size = Math.min((SegmentSize), (iReadLength - (i * (SegmentSize))));
                    byte[] inputBuf = new byte[size];
                    byte[] outputBuf = new byte[size];
                    ArraySupport.blockCopy(arrData, (i * (SegmentSize)), inputBuf, 0, size);
                    IV =  m_hashAlgorithm.computeHash(m_securityHelper.combineArray(keyData.getSalt(), BitConverterSupport.getBytes(i)));
                    outputBuf = decrypt(inputBuf, keyData.getBlockSize(), m_intermediateKey, IV, size);
                    //Ignore padding data.
                    size = i == (segmentCount - 1) ? size - (iReadLength - iLength) : size;
                    ArraySupport.blockCopy(outputBuf, 0, arrResult, (i * (SegmentSize)), size);
                }
                result.write(arrResult, 0, iLength);
                result.setPosition(0);
            }

            return result;
        }

        /// <summary>
        /// Initialize decryptor.
        /// </summary>
        /// <param name="storage"> OleStorage object.</param>
        void initialize(ICompoundStorage storage) throws Exception
        {
            if (storage == null)
                throw new NullPointerException("storage");
            
            m_storage = storage;
            try (StreamSupport stream = storage.openStream("EncryptionInfo"))
            {
                m_info = new AgileEncryptionInfo(stream);
                if (ObjectSupport.equals(m_info.getXmlEncryptionDescriptor().getKeyEncryptors().getEncryptedKey().getHashAlgorithm(), "SHA512"))
                {
                    m_hashAlgorithm = new SHA512ManagedSupport();
                    m_hmacSha = new HMACSHA512Support();
                }
            }
            try (ICompoundStorage dataSpaces = storage.openStorage("\u0006DataSpaces"))
            {
                parseDataSpaceMap(dataSpaces);
                parseTransform(dataSpaces);
            }
        }
        
        boolean checkPassword(String password) throws Exception
        {
            KeyData keyData = m_info.getXmlEncryptionDescriptor().getKeyData();
            EncryptedKey key = m_info.getXmlEncryptionDescriptor().getKeyEncryptors().getEncryptedKey();
            
            //Derive verifier hash input key from the given password.
            byte[] encryptedVerifierHashInputBlockKey = {(byte)0xfe, (byte)0xa7, (byte)0xd2, (byte)0x76, (byte)0x3b, (byte)0x4b, (byte)0x9e, (byte)0x79};
            byte[] verifierInputKey = m_securityHelper.createAgileEncryptionKey(m_hashAlgorithm, password, key.getSalt(),
                encryptedVerifierHashInputBlockKey, key.getKeyBits() >> 3, key.getSpinCount());
            
            //Decrypt encryptedVerifierHashInput using the key generated from password.
            byte[] decryptedVerifierHashInputBytes = decrypt(key.getEncryptedVerifierHashInput(), key.getBlockSize(), verifierInputKey, key.getSalt(), key.getSaltSize());

            //Derive verifier hash key value from the given password.
            byte[] encryptedVerifierHashValueBlockKey = {(byte)0xd7, (byte)0xaa, (byte)0x0f, (byte)0x6d, (byte)0x30, (byte)0x61, (byte)0x34, (byte)0x4e};
            byte[] verifierHashKey = m_securityHelper.createAgileEncryptionKey(m_hashAlgorithm, password, key.getSalt(),
                encryptedVerifierHashValueBlockKey, key.getKeyBits() >> 3, key.getSpinCount());
            
            //Decrypt encrypted Verifier Hash value using the key generated from password.          
            byte[] decryptedVerifierHashBytes = decrypt(key.getEncryptedVerifierHashValue(), key.getBlockSize(), verifierHashKey, key.getSalt(), key.getHashSize());

            //Decrypt compute Verifier Value using hash algorithm.           
            byte[] verifierHashInputBytes = m_hashAlgorithm.computeHash(decryptedVerifierHashInputBytes);

            //Encrypted key value stored separately for creating agile encryption key.
            byte[] encryptedKeyValueBlockKey = {0x14, 0x6e, 0x0b, (byte)0xe7, (byte)0xab, (byte)0xac, (byte)0xd0, (byte)0xd6};

            //Compare both Hash Keys. Checking both key to ensure password validation right or wrong.       
            boolean passwordVerificationMatch = m_securityHelper.compareArray(decryptedVerifierHashBytes, verifierHashInputBytes);
            
            //Create agile encryption key.
            byte[] arrKey = m_securityHelper.createAgileEncryptionKey(m_hashAlgorithm, password, key.getSalt(),
                encryptedKeyValueBlockKey, key.getKeyBits() >> 3, key.getSpinCount());
            
            //Decrypt intermediate key.
            m_intermediateKey = decrypt(key.getEncryptedKeyValue(), key.getBlockSize(), arrKey, key.getSalt(), keyData.getKeyBits() / 8);

            return passwordVerificationMatch;
        }

        //    Check the integrity of the encrypted package.
        private boolean checkEncryptedPackage(byte[] encryptedPackage) throws Exception
        {
            KeyData keyData = m_info.getXmlEncryptionDescriptor().getKeyData();
            DataIntegrity dataIntegrity = m_info.getXmlEncryptionDescriptor().getDataIntegrity();
            
            byte[] dataIntegrityHash;
            byte[] decryptedDataIntegrityHmacValue;
            byte[] dataIntegrityHmackeyIV;
            byte[] decryptedDataIntegritySaltValue;
            byte[] dataIntegrityHmacValueIV;
            
            //Get the required initialization vector data blocks.
            byte[] encryptedDataIntegrityHmacKeyBlockKey = {0x5f, (byte)0xb2, (byte)0xad, 0x01, 0x0c, (byte)0xb9, (byte)0xe1, (byte)0xf6};
            dataIntegrityHmackeyIV =m_hashAlgorithm.computeHash(m_securityHelper.combineArray(keyData.getSalt(), encryptedDataIntegrityHmacKeyBlockKey));

            //Compute the hmac hash for entire encrypted packge bytes.
            dataIntegrityHmackeyIV = m_securityHelper.correctSize(dataIntegrityHmackeyIV, keyData.getBlockSize(), (byte)0);
            decryptedDataIntegritySaltValue = decrypt(dataIntegrity.getEncryptedHmacKey(),
                keyData.getBlockSize(), m_intermediateKey, dataIntegrityHmackeyIV, keyData.getHashSize());
            m_hmacSha.setKey(m_securityHelper.correctSize(decryptedDataIntegritySaltValue, keyData.getHashSize(), (byte)0 ));
            
            dataIntegrityHash = m_hmacSha.computeHash(encryptedPackage);
            
            //Decrypt data inregrity hmac value and compare with the encrypted package's hmac value.
            byte[] encryptedDataIntegrityHmacValueBlockKey = {(byte)0xa0, 0x67, 0x7f, 0x02, (byte)0xb2, 0x2c, (byte)0x84, 0x33 };
            dataIntegrityHmacValueIV = m_hashAlgorithm.computeHash(m_securityHelper.combineArray(keyData.getSalt(), encryptedDataIntegrityHmacValueBlockKey));

            dataIntegrityHmacValueIV = m_securityHelper.correctSize(dataIntegrityHmacValueIV, keyData.getBlockSize(), (byte)0 );

            decryptedDataIntegrityHmacValue = decrypt(dataIntegrity.getEncryptedHmacValue(),
                keyData.getBlockSize(), m_intermediateKey, dataIntegrityHmacValueIV, keyData.getHashSize());
            
            boolean  dataIntegrityMatch = m_securityHelper.compareArray(dataIntegrityHash, decryptedDataIntegrityHmacValue);

            return dataIntegrityMatch;
        }

        // Decrypts data using AES symmetric algorithm.
        //<param name="data">Encrypted data.</param>
        //<returns>Decrypted data.</returns>
		private byte[] decrypt(byte[] data, int blockSize, byte[] arrKey, byte[] IV, int actualLength) throws Exception
        {
        	int iLength = Array.getLength(data), iOffset;
        	byte[] input;
        	byte[] result = new byte[iLength];
        	byte[] buffer = new byte[blockSize];
        	byte[] output = new byte[blockSize];
        	byte[] previous = new byte[blockSize];
            
            //Initialize the Aes algorithm with given intermediate key. 
        	Aes.KeySize keySize = Aes.KeySize.Bits128;
        	if(Array.getLength(arrKey) == 32) keySize = Aes.KeySize.Bits256;
        	
        	Aes aes = new Aes(keySize, arrKey);

            iOffset = 0;
            
            //Correct the encrypted data size.
            if ((iLength % blockSize) != 0)
            {
                iLength = ((iLength / blockSize) + 1) * blockSize;
                input = m_securityHelper.correctSize(data, iLength, (byte) 0);
            }
            else
                input = data;

            // Decrypting the given block of data and concatenates the previous vector to do an Xor operation.
            while (iOffset < iLength)
            {
                if (iOffset == 0)
                	ArraySupport.blockCopy(IV, 0, previous, 0, blockSize);
                else
                	ArraySupport.blockCopy(buffer, 0, previous, 0, blockSize);

                ArraySupport.blockCopy(input, iOffset, buffer, 0, blockSize);
                aes.invCipher(buffer, output);
                output = m_securityHelper.concatenateIV(output, previous);
                ArraySupport.blockCopy(output, 0, result, iOffset, blockSize);
                iOffset += blockSize;
            }

            // Check the length of the result and allow only initialized elements.
            if (Array.getLength(result) > actualLength)
            {
                buffer = new byte[actualLength];
                ArraySupport.blockCopy(result, 0, buffer, 0, actualLength);
                return buffer;
            }

            return result;
        }
        
        /// <summary>
        /// Parse transform information.
        /// </summary>
        /// <param name="dataSpaces">Compound storage object with encryption information.</param>
        private void parseTransform(ICompoundStorage dataSpaces) throws Exception
        {
        	DataSpaceDefinition definition;
            //Default values for Encrypted Package/EncryptionTransform
            ListSupport<DataSpaceMapEntry> lstEntries = m_dataSpaceMap.getMapEntries();
            if (lstEntries.getCount() != 1)
                throw new Exception("Invalid data");
            DataSpaceMapEntry entry = lstEntries.get(0);
            String dataSpaceName = entry.getDataSpaceName();
            String strTransformName = null;
            try (ICompoundStorage dataSpaceInfoStorage = dataSpaces.openStorage("DataSpaceInfo"))
            {
                try (StreamSupport transformStream = dataSpaceInfoStorage.openStream(dataSpaceName))
                {
                	definition = new DataSpaceDefinition(transformStream);
                    ListSupport<String> lstTransforms = definition.getTransformRefs();
                    if (lstTransforms.getCount() != 1)
                        throw new Exception("Invalid data");
                    strTransformName = lstTransforms.get(0);
                }
            }
            
            try (ICompoundStorage transformInfoStorage = dataSpaces.openStorage("TransformInfo"))
            {
                try (ICompoundStorage transformStorage = transformInfoStorage.openStorage(strTransformName))
                {
                    parseTransformInfo(transformStorage);
                }
            }
        }

        /// <summary>
        /// Parse data space map object.
        /// </summary>
        private void parseDataSpaceMap(ICompoundStorage dataSpaces) throws Exception
        {
            if (dataSpaces == null)
                throw new NullPointerException("dataSpaces");

            // DataSpaceMap.
            try (CompoundStream stream = dataSpaces.openStream("DataSpaceMap"))
            {
                m_dataSpaceMap = new DataSpaceMap(stream);
            }
        }

        /// <summary>
        /// Parses transform information.
        /// </summary>
        //<param name="transformStorage">Reference to the compound storage object.</param> 
        private void parseTransformInfo(ICompoundStorage transformStorage) throws Exception
        {
            try (StreamSupport stream = transformStorage.openStream("\u0006Primary"))
            {
            	new TransformInfoHeader(stream);
            	new EncryptionTransformInfo(stream);
            }
        }
    }
