package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA1ManagedSupport;
import com.evdevex.javahelper.system.security.cryptography.SHA1Support;

import java.lang.reflect.Array;
import java.security.SecureRandom;

/** 
 The class to add password protection to documents.
*/
class StandardEncryptor
{
	private static final int KeyLength = 16;
	private static final int DefaultVersion = (3 & 0xFFFF) | ((2 & 0xFFFF) << 16); 
	private static final int DefaultFlags = 
		4/*CRYPTOAPI*/ |
		32/*AES*/; 
	private static final int AES128AlgorithmId = 0x660E;
	private static final int SHA1AlgorithmHash = 0x8004;
	private static final int DefaultProviderType = 0x00018;
	private static final String DefaultCSPName="Microsoft Enhanced RSA and AES Cryptographic Provider (Prototype)";

    private SecurityHelper m_securityHelper;
        
	/** 
	 The constructor of StandardEncryptor.
	*/ 
   StandardEncryptor()
	{
		try{
			m_securityHelper = new SecurityHelper();
		}catch(Exception ex){
		}
	}

	/** 
	 Encrypts the data.
	 
	 @param  data Data which need to encrypt.
	 @param  password Password. Must not be null or empty.
	 @param root Destination root.
	*/ 
	void encrypt(StreamSupport data, String password, ICompoundStorage root) throws Exception
	{
		if (data == null)
			throw new NullPointerException("data");

		if ((password == null) || (password.length() == 0))
			throw new ArgumentOutOfRangeException("password");                 

		byte[] arrKey = prepareEncryptionInfo(root, password);
		prepareDataSpaces(root);



		//write encrypted content to "EncryptedPackage" stream.
		try(CompoundStream stream  = root.createStream("EncryptedPackage"))
		{
			long lLength = data.getLength();
			byte[] arrLength = BitConverterSupport.getBytes(lLength);
			stream.write(arrLength, 0, 8);

			encrypt(data, arrKey, stream);
		}
	}

	private void prepareDataSpaces(ICompoundStorage root) throws Exception
	{
		if (root == null)
			throw new NullPointerException("root");

		//Create dataspaces
		try(ICompoundStorage dataSpaces = root.createStorage("\u0006DataSpaces"))
		{
			serializeDataSpaceInfo(dataSpaces);
			serializeTransformInfo(dataSpaces);
			serializeVersion(dataSpaces);
			serializeDataSpaceMap(dataSpaces);
		}
	}

	private void serializeVersion(ICompoundStorage dataSpaces) throws Exception
	{
		if (dataSpaces == null)
			throw new NullPointerException("dataSpaces");

		try(CompoundStream stream  = dataSpaces.createStream("Version"))
		{
			VersionInfo version = new VersionInfo();
			version.serialize(stream);
		}
	}

	private void serializeTransformInfo(ICompoundStorage dataSpaces) throws Exception
	{
		//create transform info
		try(ICompoundStorage transformInfo  = dataSpaces.createStorage("TransformInfo"))
		{
			try(ICompoundStorage storage  = transformInfo.createStorage("StrongEncryptionTransform"))
			{
				//create primary
				try(CompoundStream primary  = storage.createStream("\6Primary"))
				{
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

	private void serializeDataSpaceInfo(ICompoundStorage dataSpaces) throws Exception
	{
		try(ICompoundStorage dataSpaceInfo  = dataSpaces.createStorage("DataSpaceInfo"))
		{
			try(CompoundStream stream  = dataSpaceInfo.createStream("StrongEncryptionDataSpace"))
			{
				DataSpaceDefinition definition = new DataSpaceDefinition();
				definition.getTransformRefs().add("StrongEncryptionTransform");
				definition.serialize(stream);
			}
		}
	}

	private void serializeDataSpaceMap(ICompoundStorage dataSpaces) throws Exception 
	{
		if (dataSpaces == null)
			throw new NullPointerException("dataSpaces");

		DataSpaceMap dataSpaceMap = new DataSpaceMap();
		DataSpaceMapEntry entry = new DataSpaceMapEntry();
		DataSpaceReferenceComponent component = new DataSpaceReferenceComponent(0, "EncryptedPackage");
		dataSpaceMap.getMapEntries().add(entry);
		entry.getComponents().add(component);
		entry.setDataSpaceName("StrongEncryptionDataSpace");

		try(CompoundStream stream  = dataSpaces.createStream("DataSpaceMap"))
		{
			dataSpaceMap.serialize(stream);
		}
	}

	private byte[] prepareEncryptionInfo(ICompoundStorage root, String password) throws Exception
	{

		byte[] salt = createSalt(KeyLength);
		byte[] arrKey = m_securityHelper.createKey(password, salt, KeyLength);
		byte[] arrVerifier = createSalt(KeyLength);
		SHA1Support sha1  = new SHA1ManagedSupport();

		//Write EncryptionInfo
		try(CompoundStream stream = root.createStream("EncryptionInfo"))
		{

			StandardEncryptionInfo info = new StandardEncryptionInfo();
			info.setVersionInfo(DefaultVersion);
			info.setFlags(DefaultFlags);

			{
				EncryptionHeader header = info.getHeader();
				header.setFlags(DefaultFlags);
				header.setAlgorithmId(AES128AlgorithmId);
				header.setAlgorithmIdHash(SHA1AlgorithmHash);
				header.setKeySize(128);
				header.setProviderType(DefaultProviderType);
				header.setReserved1(0);
				header.setReserved2(0);
				header.setCSPName(DefaultCSPName);
			}

			{
				EncryptionVerifier verifier = info.getVerifier();
				verifier.setSalt(salt);
				verifier.setEncryptedVerifier(encrypt(arrVerifier, arrKey));
				byte[] verifierHash = sha1.computeHash(arrVerifier);
				int iMod = Array.getLength(verifierHash)%KeyLength;
				verifier.setVerifierHashSize(Array.getLength(verifierHash));

				//setting equal block size.
				if(iMod!=0)
					verifierHash = m_securityHelper.combineArray(verifierHash, new byte[KeyLength-iMod]);

				verifier.setEncryptedVerifierHash(encrypt(verifierHash,arrKey));

			}

			info.serialize(stream);
		}

		return arrKey;
	}

	private byte[] createSalt(int length) throws Exception
	{
		if (length <= 0)
		{
			throw new ArgumentOutOfRangeException("length");
		}

		byte[] result = new byte[length];

		SecureRandom rnd = new SecureRandom();
		rnd.nextBytes(result);

		return result;
	}

	private byte[] encrypt(byte[] data, byte[] key) throws Exception
	{
		final Aes aes = new Aes(Aes.KeySize.Bits128, key);
		return m_securityHelper.encryptDecrypt(data, new EncryptionMethod()
		{
			private ListSupport<EncryptionMethod> delegateList = new ListSupport<EncryptionMethod>(EncryptionMethod.class);

			public void invoke(byte[] buffer1, byte[] buffer2) throws Exception
			{
				for(EncryptionMethod theDelegate : delegateList)
				{
					aes.cipher(buffer1, buffer2);
				}
				aes.cipher(buffer1, buffer2);
			}
			
			public void dynamicInvoke(Object ... args) throws Exception
			{
				for(EncryptionMethod theDelegate : delegateList)
				{
					aes.cipher((byte[]) args[0], (byte[]) args[1]);
				}
				aes.cipher((byte[]) args[0], (byte[]) args[1]);
			}
			
			public void add(EncryptionMethod delegate) throws Exception
			{
				if(delegate!=null)
					delegateList.add(delegate);
			}
			
			public void remove(EncryptionMethod delegate) throws Exception
			{
				if(delegate!=null)
					delegateList.remove(delegate);
			}
		}, 
		Array.getLength(key));        
	}

	private void encrypt(StreamSupport stream, byte[] key, StreamSupport output) throws Exception
	{
		byte [] arrBuffer = new byte[16];
		byte [] arrBuffer2 = new byte[16];
		final Aes aes = new Aes(Aes.KeySize.Bits128, key);
		while (stream.read(arrBuffer, 0, 16) > 0)
		{
			aes.cipher(arrBuffer, arrBuffer2);
			output.write(arrBuffer2, 0, 16);
		}
	}
}
