package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA1ManagedSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA1Support;

import java.lang.reflect.Array;
import java.util.Iterator;

class StandardDecryptor 
{
	private int BlockSize = 16;

	private DataSpaceMap m_dataSpaceMap;
	private StandardEncryptionInfo m_info;
	private SecurityHelper m_securityHelper;
	private byte[] m_arrKey;
	private ICompoundStorage m_storage;

	StandardDecryptor(){
		try {
			m_securityHelper = new SecurityHelper();
		} catch (Exception e) {
		}
	}

	StreamSupport decrypt() throws Exception
	{
		if (m_arrKey == null)
			throw new InvalidOperationException("Incorrect password.");

		final MemoryStreamSupport memoryStream = new MemoryStreamSupport();
		try (CompoundStream stream = m_storage.openStream("EncryptedPackage")) {

			//Reading the first 8 bytes because its a int64 value.
			byte[] arrInt64 = new byte[8];
			stream.read(arrInt64, 0, 8);
			int iLength = BitConverterSupport.toInt32(arrInt64, 0);
			if (iLength < 0 || iLength > Integer.MAX_VALUE - BlockSize)
				throw new Exception("Invalid data");

			int iMod = iLength % BlockSize;
			int iReadLength;
			if (iMod > 0)
				iReadLength = iLength + BlockSize - iMod;
			else
				iReadLength = iLength;

			byte[] arrBuffer = new byte[iReadLength];
			stream.read(arrBuffer, 0, iReadLength);
			byte[] arrResult = decrypt(arrBuffer, m_arrKey);
			memoryStream.write(arrResult, 0, iLength);
			memoryStream.setPosition(0);
		}
		return memoryStream;
	}

	void initialize( ICompoundStorage storage) throws Exception
	{
		if (storage == null)
			throw new NullPointerException("storage");

		m_storage = storage;
		try (StreamSupport stream = storage.openStream("EncryptionInfo")) {
			m_info = new StandardEncryptionInfo(stream);
		}
		try (ICompoundStorage dataSpaces = storage.openStorage("\u0006DataSpaces")) {
			parseDataSpaceMap(dataSpaces);
			parseTransfrom(dataSpaces);
		}
	}

	boolean checkPassword( String password) throws Exception
	{
		EncryptionVerifier verifier = m_info.getVerifier();

		m_arrKey = m_securityHelper.createKey(password, verifier.getSalt(),
				BlockSize);
		byte[] arrVerifier = decrypt(verifier.getEncryptedVerifier(), m_arrKey);
		// Compute Verifier
		SHA1Support sha1 = new SHA1ManagedSupport();
		byte[] arrVerifierHash = sha1.computeHash(arrVerifier);

		// Read EncryptedVerifierHash
		byte[] buffer = decrypt(verifier.getEncryptedVerifierHash(), m_arrKey);
		byte[] decryptedVerifierHash = new byte[verifier.getVerifierHashSize()];
		ArraySupport.blockCopy(buffer, 0, decryptedVerifierHash, 0, Array.getLength(decryptedVerifierHash));
		boolean passwordVerificationMatch = m_securityHelper.compareArray(
				decryptedVerifierHash, arrVerifierHash);
		return passwordVerificationMatch;
	}

	private byte[] decrypt( byte[] data,  byte[] key) throws Exception
	{
		Aes aes = new Aes(Aes.KeySize.Bits128, key);

        EncryptionMethod encryptionMethod = new EncryptionMethod()
		{
			ListSupport<EncryptionMethod> delegateList = new ListSupport<EncryptionMethod>(EncryptionMethod.class);

			@Override
			public void invoke(byte[] param1, byte[] param2) throws Exception {
				Iterator<EncryptionMethod> iterator = delegateList.iterator();
				while(iterator.hasNext())
				{
					EncryptionMethod theDelegate = iterator.next();
					aes.invCipher(param1, param2);
				}
				aes.invCipher(param1, param2);
			}

			@Override
			public void dynamicInvoke(Object... args) throws Exception {
				Iterator<EncryptionMethod> iterator = delegateList.iterator();
				while(iterator.hasNext())
				{
					EncryptionMethod theDelegate = iterator.next();
					aes.invCipher((byte[])args[0], (byte[])args[1]);
				}
				aes.invCipher((byte[])args[0], (byte[])args[1]);
			}

			@Override
			public void add(EncryptionMethod delegate) throws Exception {
				if(delegate != null)
					delegateList.add(delegate);
			}

			@Override
			public void remove(EncryptionMethod delegate) throws Exception {
				if(delegate != null)
					delegateList.remove(delegate);
			}
		};
		return m_securityHelper.encryptDecrypt(data, encryptionMethod, Array.getLength(key));
	}

	private void parseTransfrom( ICompoundStorage dataSpaces) throws Exception
	{
		ListSupport<DataSpaceMapEntry> lstEntries = m_dataSpaceMap.getMapEntries();
		if (lstEntries.getCount() != 1)
			throw new Exception("Invalid data");

		DataSpaceMapEntry entry = lstEntries.get(0);
		String dataSpaceName = entry.getDataSpaceName();
		String strTransformName = null;

		try (ICompoundStorage dataSpaceInfoStorage = dataSpaces.openStorage("DataSpaceInfo")) {
			try (StreamSupport stream = dataSpaceInfoStorage.openStream(dataSpaceName)) {
				DataSpaceDefinition definition = new DataSpaceDefinition(stream);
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

	private void parseDataSpaceMap( ICompoundStorage dataSpaces) throws Exception
	{
		if (dataSpaces == null)
			throw new NullPointerException("dataSpaces");

		CompoundStream stream = null;
		try{
			stream = dataSpaces.openStream("DataSpaceMap");
			m_dataSpaceMap = new DataSpaceMap(stream);
		}
		finally
		{
			if (stream != null)
				stream.close();
		}
	}

	private void parseTransformInfo( ICompoundStorage transformStorage) throws Exception
	{
		StreamSupport stream = null;
		try{
			stream = transformStorage.openStream("\u0006Primary");
			TransformInfoHeader transfromHeader = new TransformInfoHeader(stream);
			EncryptionTransformInfo info = new EncryptionTransformInfo(stream);
		}
		finally
		{
			if (stream != null)
				stream.close();
		}
	}

}
