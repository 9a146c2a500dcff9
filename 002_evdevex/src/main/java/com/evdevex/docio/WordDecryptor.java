/*
 * Derives a keystream from a password and a 16-byte document ID, and uses it to decrypt or encrypt
 * the table, main and optional data streams of a document held in memory. checkPassword reads the
 * ID, an encrypted verifier and its encrypted digest from offset 4 of the table stream.
 * convertPassword, prepareValContext, makeKey and decryptBuffer then rebuild the key, and
 * verifyPassword confirms it by rehashing the verifier. decrypt and encrypt pass each stream
 * through decryptStream, which re-keys every 512 bytes; because the keystream is applied by XOR,
 * the same routine both encrypts and decrypts. Static helpers derive a 32-bit password hash from
 * two 16-bit halves.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.lang.reflect.Array;

class WordDecryptor
{
	//#region Fields
	/// <summary>
	/// Length of the array of the document identifiers.
	/// </summary>
	private static final int DEF_READ_LENGTH = 16;

	/// <summary>
	/// The buffer length input to the static MD5 algorithm.
	/// </summary>
	private static final int DEF_PAS_LEN = 64;

	/// <summary>
	/// Block size to reset cryptographic key.
	/// </summary>
	private static final int DEF_BLOCK_SIZE = 512;

	/// <summary>
	/// Start position of the stream.
	/// </summary>
	private static final int DEF_START_POS = 0;

	/**
	 * Size of the 256-entry byte permutation in the key, and the modulus for its index arithmetic.
	 */
	private static final int DEF_INC_BYTE_MAXVAL = 256;

	/**
	 * XORed into the low-order half of the password hash together with the password length.
	 */
	private static final long DEF_PASSWORD_CONST = 52811;

	/**
	 * Fifteen seeds indexed by password length minus one; getHighOrderHash starts from the entry
	 * for the truncated password's length.
	 */
	private static int[] initCodeArr;

	/**
	 * Seven rows, one per character bit from getCharBits7, by fifteen columns, one per character
	 * position, counted so that a password's last character always uses column 14.
	 */
	private static int[][] encryptMatrix;

	/// <summary>
	/// The document identifier.
	/// </summary>
	private byte[] m_baDocumentID;

	/// <summary>
	/// A random, unpredictable 16 bytes. 
	/// </summary>
	private byte[] m_baPoint;	

	/// <summary>
	/// The validation hash.
	/// </summary>
	private byte[] m_baHash;

	/// <summary>
	/// The password array.
	/// </summary>
	private byte[] m_baPassword;

	/// <summary>
	/// The validation context.
	/// </summary>
	private MD5Context m_valContext;
	/**
	 * The first 52 bytes of the table stream carry 4 header bytes, the document ID, the encrypted
	 * verifier and the encrypted verifier hash; checkPassword reads them and encrypt writes them.
	 */
	private MemoryStreamSupport m_tableStream;
	private MemoryStreamSupport m_dataStream;
	private MemoryStreamSupport m_mainStream;
	private  Fib m_fib;
	private boolean m_bIsComplexFile;

    /**
     * Key state shared by makeKey, which replaces it, and decryptBuffer, which advances it;
     * consecutive decryptBuffer calls continue one keystream until the next makeKey.
     */
    private WordKey m_key;
    
	/**
	 * Returns the current stream; decrypt and encrypt swap in new stream objects, so callers
	 * should fetch it after those calls rather than keep an earlier reference.
	 */
	MemoryStreamSupport getTableStream()  throws Exception
	{
		return m_tableStream;
	}

	MemoryStreamSupport getMainStream() throws Exception
	{
		return m_mainStream;
	}

	MemoryStreamSupport getDataStream() throws Exception
	{
		return m_dataStream;
	}

 	//#endregion

 	//#region Constructor

 	/// <summary>
	/// Initializes a new instance of the <see cref="WordDecryptor"/> class.
 	/// </summary>
	WordDecryptor() throws Exception
 	{
        // The verifier (m_baPoint) and password buffers are 64 bytes so they can be padded in
        // place into one hashed block, while the ID and hash need only 16.
        m_baDocumentID = new byte[DEF_READ_LENGTH];
        m_baPoint = new byte[DEF_PAS_LEN];
        m_baHash = new byte[DEF_READ_LENGTH];
        m_baPassword = new byte[DEF_PAS_LEN];
        try
        {
            // prepareValContext must run before makeKey, since makeKey reads the digest of the
            // context built there rather than this one.
            m_valContext = new MD5Context();
        }
        catch (Exception ex)
        { }

        // With no streams, only testEncrypt and testDecrypt can be used; checkPassword throws on
        // the null table stream.
        m_tableStream = null;
        m_dataStream = null;
        m_mainStream = null;
        m_fib = null;
        m_bIsComplexFile = false;
 	}

 	/// <summary>
 	/// Initializes a new instance of the <see cref="WordDecryptor"/> class.
 	/// </summary>
	WordDecryptor(MemoryStreamSupport tableStream, MemoryStreamSupport mainStream, MemoryStreamSupport dataStream, Fib fib) throws Exception
	{
        m_baDocumentID = new byte[DEF_READ_LENGTH];
        m_baPoint = new byte[DEF_PAS_LEN];
        m_baHash = new byte[DEF_READ_LENGTH];
        m_baPassword = new byte[DEF_PAS_LEN];
        try
        {
            m_valContext = new MD5Context();
        }
        catch (Exception ex)
        { }

        m_tableStream = null;
        m_dataStream = null;
        m_mainStream = null;
        m_fib = null;
        m_bIsComplexFile = false;
		m_tableStream = tableStream;
		m_mainStream = mainStream;
		m_dataStream = dataStream;
		m_fib = fib;
		// fib must be non-null, since its complex flag is read here.
		m_bIsComplexFile = fib.getFComplex();
	}
    static
    {
        try
        {
            // Filled once when the class loads, before any static hash method can run.
            initCodeArr = new int[]{0xE1F0, 0x1D0F, 0xCC9C, 0x84C0, 0x110C, 0x0E10, 0xF1CE, 0x313E, 0x1872, 0xE139, 0xD40F, 0x84F9, 0x280C, 0xA96A, 0x4EC3};
        }
        catch (Exception ex)
        { }
        try
        {
            encryptMatrix = new int[][]{new int[]{44796, 31585, 17763, 885, 55369, 28485, 60195, 18387, 47201, 17824, 43601, 30388, 14128, 13105, 4129},
                new int[]{19929, 63170, 35526, 1770, 41139, 56970, 50791, 36774, 24803, 35648, 17539, 60776, 28256, 26210, 8258},
                new int[]{39858, 64933, 1453, 3540, 20807, 44341, 40175, 3949, 49606, 1697, 35078, 51953, 56512, 52420, 16516},
                new int[]{10053, 60267, 2906, 7080, 41614, 19019, 10751, 7898, 37805, 3394, 557, 34243, 43425, 35241, 33032},
                new int[]{20106, 50935, 5812, 14160, 21821, 38038, 21502, 15796, 14203, 6788, 1114, 7079, 17251, 883, 4657},
                new int[]{40212, 40399, 11624, 28320, 43642, 14605, 43004, 31592, 28406, 13576, 2228, 14158, 34502, 1766, 9314},
                new int[]{10761, 11199, 23248, 56640, 17621, 29210, 24537, 63184, 56812, 27152, 4456, 28316, 7597, 3532, 18628}};    
        }
        catch (Exception ex)
        { }
    }
	//#endregion

	//#region Methods
	/// <summary>
	/// Tests the encrypt.
	/// </summary>
	/// <param name="stream">The stream.</param>
	/// <param name="password">The password.</param>
	/// <param name="docID">The document identifier.</param>
	/// <param name="point">The point.</param>
	/// <param name="hash">The hash.</param>
	public void testEncrypt(RefSupport<MemoryStreamSupport> stream, String password, RefSupport<byte[]> docID, RefSupport<byte[]> point, RefSupport<byte[]> hash) throws Exception
	{
        MD5Context mdContext2;
        // Same steps as encrypt, but with the caller's ID in place of a random one. The given
        // stream is transformed whole with no header written, and the ID, encrypted verifier and
        // encrypted hash go back through the holders.
        m_baDocumentID = docID.getValue();
        this.convertPassword(password);
        this.prepareValContext();
        ArraySupport.blockCopy(m_baDocumentID, 0, m_baPoint, 0, 16);
        m_baPoint[16] = (byte)0x80;
        ArraySupport.clear(m_baPoint, 17, 47);
        m_baPoint[56] = (byte)0x80;
        mdContext2 = new MD5Context();
        mdContext2.update(m_baPoint, 64);
        mdContext2.storeDigest();
        ArraySupport.blockCopy(mdContext2.getDigest(), 0, m_baHash, 0, 16);
        this.makeKey(0);
        this.decryptBuffer(m_baPoint, 16);
        this.decryptBuffer(m_baHash, 16);
        stream.setValue(this.decryptStream(stream.getValue()));
        docID.setValue(this.m_baDocumentID);
        point.setValue(this.m_baPoint);
        hash.setValue(this.m_baHash);
	}

	/// <summary>
	/// Tests the decrypt.
	/// </summary>
	/// <param name="stream">The stream.</param>
	/// <param name="password">The password.</param>
	/// <param name="docid">The docid.</param>
	/// <param name="point">The point.</param>
	/// <param name="hash">The hash.</param>
	public void testDecrypt(RefSupport<MemoryStreamSupport> stream, String password, RefSupport<byte[]> docid, RefSupport<byte[]> point, RefSupport<byte[]> hash) throws Exception
	{
        // Only the first 16 bytes of each supplied array are used; the verifier lands in the first
        // 16 bytes of its 64-byte buffer so verifyPassword can pad it in place.
        ArraySupport.blockCopy(docid.getValue(), 0, m_baDocumentID, 0, 16);
        ArraySupport.blockCopy(point.getValue(), 0, m_baPoint, 0, 16);
        ArraySupport.blockCopy(hash.getValue(), 0, m_baHash, 0, 16);
        this.convertPassword(password);
        this.verifyPassword();
        // decryptStream restarts with makeKey(0), so the key position left by verifyPassword does
        // not affect the stream.
        stream.setValue(this.decryptStream(stream.getValue()));
	}

	/// <summary>
	/// Checks password.
	/// </summary>
	/// <param name="password">Password to check for.</param>
	/// <returns>Returns whether implementation has such password.</returns>
	boolean checkPassword(String password) throws Exception
	{
		// A constructor without streams leaves this null, so the method stops early with a clear
		// message.
		if (m_tableStream == null)
			throw new NullPointerException("Table Stream is null referenced.");
        // Skips the 4 header bytes that encrypt writes; the three 16-byte fields follow back to
        // back, so the order of these reads matters.
        m_tableStream.setPosition(4);
        m_tableStream.read(m_baDocumentID, 0, 16);
        m_tableStream.read(m_baPoint, 0, 16);
        m_tableStream.read(m_baHash, 0, 16);
        // Conversion must come before verifyPassword, which digests m_baPassword. Repeated calls
        // still work because the verifier and hash are reread here, and verifyPassword decrypts
        // them in place.
        this.convertPassword(password);
        return this.verifyPassword();
	}

	/// <summary>
	/// Decrypts document.
	/// </summary>
	void decrypt() throws Exception
	{
        // The header bytes pass through the keystream like the rest, so after this the first 52
        // bytes no longer hold the ID, verifier and hash.
        m_tableStream = this.decryptStream(m_tableStream);
		m_mainStream = this.decryptStream(m_mainStream);
		// The data stream is optional and stays null when absent.
		if (m_dataStream != null)
            m_dataStream = this.decryptStream(m_dataStream);
	}

	/// <summary>
	/// Encrypts current stream.
	/// </summary>
	/// <param name="password">Password to encrypt with.</param>
	void encrypt(String password) throws Exception
	{
        MD5Context mdContext2;

        // A fresh random 16-byte ID per encryption makes the derived key differ even for the same
        // password.
        m_baDocumentID = GuidSupport.toByteArray(GuidSupport.newUuid()); 
        this.convertPassword(password);
        this.prepareValContext();
        // The verifier is the ID itself, padded as one hashed block: 0x80 after its 16 bytes,
        // zeros through byte 63 except byte 56 = 0x80 = 128, the bit length of 16 bytes. Its
        // digest becomes the verifier hash.
        ArraySupport.blockCopy(m_baDocumentID, 0, m_baPoint, 0, 16);
        m_baPoint[16] = (byte)0x80;
        ArraySupport.clear(m_baPoint, 17, 47);
        m_baPoint[56] = (byte)0x80;
        mdContext2 = new MD5Context();
        mdContext2.update(m_baPoint, 64);
        mdContext2.storeDigest();
        ArraySupport.blockCopy(mdContext2.getDigest(), 0, m_baHash, 0, 16);
        // Point and hash are encrypted with one continuous block-0 keystream, point first;
        // verifyPassword decrypts them in the same order, so swapping these two calls would break
        // verification.
        this.makeKey(0);
        this.decryptBuffer(m_baPoint, 16);
        this.decryptBuffer(m_baHash, 16);
        // decryptStream restarts at block 0 and returns a new stream. Its first 52 bytes are then
        // overwritten in clear with header bytes 01 00 01 00, the ID, the encrypted verifier and
        // the encrypted hash: the layout checkPassword reads from offset 4.
        m_tableStream = this.decryptStream(m_tableStream);
        m_tableStream.setPosition(0);
        m_tableStream.writeByte((byte)0x01);
        m_tableStream.writeByte((byte)0x00);
        m_tableStream.writeByte((byte)0x01);
        m_tableStream.writeByte((byte)0x00);
        m_tableStream.write(m_baDocumentID, 0, 16);
        m_tableStream.write(m_baPoint, 0, 16);
        m_tableStream.write(m_baHash, 0, 16);
		m_mainStream = this.decryptStream(m_mainStream);
		if (m_dataStream != null)
			m_dataStream = this.decryptStream(m_dataStream);
	}

	
	/// <summary>
	/// Decrypts the stream.
	/// </summary>
	/// <param name="stream">The stream.</param>
    private MemoryStreamSupport decryptStream(MemoryStreamSupport stream) throws Exception
	{
        byte[] temp = new byte[DEF_READ_LENGTH];
        MemoryStreamSupport retStream = new MemoryStreamSupport();
        int j;
        long blk, end;

        // Works on the whole stream from position 0, whatever its current position. The output
        // length is the input length rounded up to 16, e.g. 1000 bytes give 63 chunks, 1008 bytes.
        end = stream.getLength();
        j = DEF_START_POS;
        stream.setPosition(j);
        blk = 0;
        // Each 512-byte block (32 chunks) gets a key derived from its number, so transforming a
        // block does not depend on the blocks before it.
        this.makeKey(blk);

        while (j < end)
        {
            // A short final read is padded with 1 bytes before the transform, so the output always
            // holds whole 16-byte chunks.
            int count = stream.read(temp, 0, DEF_READ_LENGTH);
            for (int i = count; i < DEF_READ_LENGTH; i++)
                temp[i] = 1;
            this.decryptBuffer(temp, DEF_READ_LENGTH);
            retStream.write(temp, 0, DEF_READ_LENGTH);
            j += DEF_READ_LENGTH;

            // j counts bytes consumed, so this fires at 512, 1024 and so on; with 1000 input bytes
            // it fires once and the remaining chunks use block 1's key.
            if (j % DEF_BLOCK_SIZE == 0)
            {
                blk++;
                this.makeKey(blk);
            }

        }
        // Rewound so callers can read the result from the start.
        retStream.setPosition(0);
        return retStream;
	}

	/// <summary>
	/// Converts the password from string into byte array.
	/// </summary>
	/// <param name="password">The password.</param>
	private void convertPassword(String password) throws Exception
	{
        int i;
        // A fresh zeroed buffer, so bytes from a longer earlier password do not remain.
        m_baPassword = new byte[DEF_PAS_LEN];
        for (i = 0; i < password.length(); i++)
        {
            // Each character becomes two bytes, low byte first, e.g. "ab" gives 61 00 62 00.
            m_baPassword[2 * i]     = (byte)(password.charAt(i) & 0xFF);
            m_baPassword[2 * i + 1] = (byte)(password.charAt(i) >> 8 & 0xFF);
        }
        // Pads as one hashed 64-byte block: 0x80 after the text and the bit length at byte 56, 16
        // bits per character, so "ab" puts 0x80 at byte 4 and 32 at byte 56. With 32 or more
        // characters the terminator index reaches 64 and an ArrayIndexOutOfBoundsException is
        // thrown.
        m_baPassword[2 * i] = (byte)0x80;
        m_baPassword[56] = (byte)(i << 4);
	}    
          //Prepare_Key	
	private void prepareKey(byte[] data) throws Exception
	{
        m_key = new WordKey();
        byte index1 = 0;
        byte index2 = 0;
        // Starts from the identity permutation 0..255.
        for (int i = 0; i < DEF_INC_BYTE_MAXVAL; i++)
        {
            m_key.getstatus()[i] = (byte)i;
        }
        // Each of the 256 steps swaps entry j with the one chosen by the running index2. index1
        // cycles 0..15, so only the first 16 bytes of data feed the permutation.
        for (int j = 0; j < DEF_INC_BYTE_MAXVAL; j++)
        {
            // Bytes are read unsigned and reduced mod 256, so indices stay in 0..255 despite
            // Java's signed byte.
            index2 = (byte)((Byte.toUnsignedInt(data[Byte.toUnsignedInt(index1)]) + Byte.toUnsignedInt(m_key.getstatus()[j]) + Byte.toUnsignedInt(index2)) % 256);
            byte temp = m_key.getstatus()[j];
            m_key.getstatus()[j] = m_key.getstatus()[Byte.toUnsignedInt(index2)];
            m_key.getstatus()[Byte.toUnsignedInt(index2)] = temp;
            index1 = (byte)((Byte.toUnsignedInt(index1) + 1) % 16);
        }
	}
	  		
	//EncryptionStandard::make_key
	private void makeKey(long block) throws Exception
	{
        MD5Context mdContext;
        byte[] pwarray;

        mdContext = new MD5Context(); 
         pwarray = new byte[DEF_PAS_LEN];
        // Key input is the first 5 bytes of the validation digest followed by the block number as
        // 4 little-endian bytes, e.g. block 1 gives 01 00 00 00 at bytes 5 to 8.
        ArraySupport.blockCopy(m_valContext.getDigest(), 0, pwarray, 0, 5);
        pwarray[5] = (byte)(block & 0xFF);
        pwarray[6] = (byte)(block >> 8 & 0xFF);
        pwarray[7] = (byte)(block >> 16 & 0xFF);
        pwarray[8] = (byte)(block >> 24 & 0xFF);
        // Padding for 9 input bytes: 0x80 at byte 9 and (5 + 4) << 3 = 72 bits at byte 56.
        pwarray[9] = (byte)0x80;
        pwarray[56] = (byte)(5 + 4) << 3;
        mdContext.update(pwarray, DEF_PAS_LEN);
        mdContext.storeDigest();

        // The block's digest seeds a new key state, discarding any position reached in the
        // previous one.
        this.prepareKey(mdContext.getDigest());    
	}

	//EncryptionStandard::memcmp
    private boolean memoryCompare(byte[] block1, byte[] block2, int length) throws Exception
	{
        int i;

        // Compares only the first length bytes; both arrays must be at least that long or an index
        // exception is thrown.
        for (i = 0; i < length; i++)
        {
			if (Byte.toUnsignedInt(block1[i]) != Byte.toUnsignedInt(block2[i]))
                return false;
        }

        return true;
	}

	/// <summary>
	/// Verifies the password.
	/// </summary>
	/// <returns>
	///   <c>true</c> if [verify password]; otherwise, <c>false</c>.
	/// </returns>
	private boolean verifyPassword() throws Exception
	{
        MD5Context mdContext2;

        // Rebuilds the validation digest from the current password and ID. This overwrites
        // m_baPassword, so convertPassword must run again before any later verification.
        this.prepareValContext();
        this.makeKey(0);
        // Decrypts verifier then hash in place with one continuing block-0 keystream. A second
        // call restarts the keystream and turns the buffers back into their encrypted form, so
        // they must be reloaded first.
        this.decryptBuffer(m_baPoint, 16);
        this.decryptBuffer(m_baHash, 16);

        // Pads the recovered verifier exactly as encrypt did before hashing it, so a correct
        // password reproduces the stored hash.
        m_baPoint[16] = (byte)0x80;
        ArraySupport.clear(m_baPoint, 17, 47);
        m_baPoint[56] = (byte)0x80;

        mdContext2 = new MD5Context();
        mdContext2.update(m_baPoint, 64);
        mdContext2.storeDigest();
        return this.memoryCompare(mdContext2.getDigest(), m_baHash, 16);
	}

//EncryptionStandard::prepare_valcontext	
	private void prepareValContext() throws Exception
	{
        MD5Context mdContext;

        int iCopySize;
        int iKeyOffset;
        int iOffset;

        // Digest of the padded password block; only its first 5 bytes are used below.
        mdContext = new MD5Context();
        mdContext.update(m_baPassword, DEF_PAS_LEN);
        mdContext.storeDigest();

        m_valContext = new MD5Context();
        // Reuses m_baPassword as scratch and fills it with 16 repetitions of the 5 digest bytes
        // followed by the 16-byte ID, 21 * 16 = 336 bytes, hashing each 64-byte block as it
        // completes. A 5-byte group that straddles a block end is split: at offset 63 one byte
        // fits, the block is hashed, and the remaining 4 start the next block.
        iOffset = 0;
        iKeyOffset = 0;
        iCopySize = 5;

        // The loop ends when the last ID copy finishes at offset 16 of a block, as 336 = 5 * 64 +
        // 16; the end test depends on that arithmetic, so changing the 5 or 16 sizes needs a
        // different test.
        while (iOffset != 16)
        {
            if (DEF_PAS_LEN - iOffset < 5)
                iCopySize = DEF_PAS_LEN - iOffset;

            ArraySupport.blockCopy(mdContext.getDigest(), iKeyOffset, m_baPassword, iOffset, iCopySize);
            iOffset += iCopySize;

            if (iOffset == 64)
            {
                m_valContext.update(m_baPassword, DEF_PAS_LEN);
                // The rest of a split group comes from where the copy stopped. When all 5 bytes
                // just fit (from offset 59), iCopySize becomes 0, the next pass copies nothing,
                // and control falls into the ID branch.
                iKeyOffset = iCopySize;
                iCopySize = 5 - iCopySize;
                iOffset = 0;
            }
            else
            {
                iKeyOffset = 0;
                iCopySize = 5;

                ArraySupport.blockCopy(m_baDocumentID, 0, m_baPassword, iOffset, 16);
                iOffset += 16;
            }
        }

        // Final block: the 16 ID bytes already at 0..15, then 0x80, zeros, and the total bit
        // length 336 * 8 = 2688 = 0x0A80, stored low byte first at bytes 56 and 57.
        m_baPassword[16] = (byte)0x80;
        ArraySupport.clear(m_baPassword, 17, 47);
        m_baPassword[56] = (byte)0x80;
        m_baPassword[57] = 0x0A;
        m_valContext.update(m_baPassword, DEF_PAS_LEN);
        m_valContext.storeDigest();
	}    
	//EncryptionStandard::modifybuffer
	private void decryptBuffer(byte[] data, int length) throws Exception
	{
        int i;
        byte xorIndex;

        for (i = 0; i < length; i++)
        {
            // Keystream step: x advances by one, y adds the entry at x, the two entries swap, and
            // the entry at their sum mod 256 is XORed into the byte. XOR makes this routine its
            // own inverse, which is why encrypt also calls it.
            m_key.setx((byte)((Byte.toUnsignedInt(m_key.getx()) + 1) % 256));
            m_key.sety((byte)((Byte.toUnsignedInt(m_key.getstatus()[Byte.toUnsignedInt(m_key.getx())]) + Byte.toUnsignedInt(m_key.gety())) % 256));

            byte temp = m_key.getstatus()[Byte.toUnsignedInt(m_key.getx())];
            m_key.getstatus()[Byte.toUnsignedInt(m_key.getx())] = m_key.getstatus()[Byte.toUnsignedInt(m_key.gety())];
            m_key.getstatus()[Byte.toUnsignedInt(m_key.gety())] = temp;

            xorIndex = (byte)((Byte.toUnsignedInt(m_key.getstatus()[Byte.toUnsignedInt(m_key.getx())]) + Byte.toUnsignedInt(m_key.getstatus()[Byte.toUnsignedInt(m_key.gety())])) % 256);

            // x, y and the permutation stay in m_key, so the next call continues the stream where
            // this one stopped.
            data[i] ^= m_key.getstatus()[Byte.toUnsignedInt(xorIndex)];
        }
	}
		
	//Utils::get_password_hash 
    static long getPasswordHash(String password) throws Exception
	{
		// Null or empty yields 0 without touching the tables, which also keeps getHighOrderHash
		// from indexing initCodeArr at -1.
		if (StringSupport.isNullOrEmpty(password))
            return 0;

        // Only the first 15 characters count, matching the 15 seeds and 15 matrix columns.
        if (password.length() > 15)
        {
			password = StringSupport.subString(password, 0, 15);
        }
			
		int lowerOrder = WordDecryptor.getLowOrderHash(password);
        int hightOrder = WordDecryptor.getHighOrderHash(password);

        // High half goes in bits 16..31 and low half in bits 0..15. Every table value and the
        // masked low hash stay within 16 bits, so the result fits in 32 bits.
        long result = hightOrder;

        result <<= 16;
        result |= lowerOrder;

        return result;
	}


//Utils::revert_bytes
    private static long revertBytes(long changeVal) throws Exception
	{
        // Reverses the order of the low 4 bytes, e.g. 0x11223344 gives 0x44332211, and ignores
        // higher input bytes. The shift is skipped on the last pass so the first byte taken ends
        // up highest.
        long result = 0;
        for (int i = 0; i < 4; i++)
		{
            result |= changeVal & 0xFF;

            if (i < 3)
            {
                result <<= 8;
                changeVal >>= 8;
            }
		}

        return result;
	}

//Utils::get_high_order_hash
    private static int getHighOrderHash(String password) throws Exception
	{
        // The seed is chosen by length; then each set low bit of each character XORs in one matrix
        // entry.
        int result = initCodeArr[password.length() - 1];
        // Columns are aligned to the end: with 3 characters shift is 12, so the characters use
        // columns 12, 13 and 14. The length must be 1..15 to stay in range.
        int shift = 15 - password.length();
        int cnt = password.length();
        for (int charIndex = 0; charIndex < cnt; charIndex++)
        {
            char curChar = password.charAt(charIndex);

            boolean[] bitsArr = WordDecryptor.getCharBits7(curChar);

            for (int bitIndex = 0; bitIndex < 7; bitIndex++)
            {
                if (bitsArr[bitIndex])
                 result ^= encryptMatrix[bitIndex][shift + charIndex];
            }
        }

        return result;
	}

//get_low_order_hash(const char *pabyt)
    private static int getLowOrderHash(String password) throws Exception
	{
        boolean[] bits;
        int curNumber;
        int iCharIndex;

        if (password == null) return 0;

        int usHash = 0;
        int len = password.length();
        // Each character's low 15 bits are rotated left by its 1-based position within a 15-bit
        // field and XORed in; e.g. 'a' (0x61) at position 1 becomes 0xC2.
        for (iCharIndex = 0; iCharIndex < len; iCharIndex++)
        {
            bits = WordDecryptor.getCharBits15(password.charAt(iCharIndex));
            bits = WordDecryptor.rotateBits(bits, iCharIndex + 1);
            curNumber = WordDecryptor.getUInt16FromBits(bits);
            usHash = usHash ^ curNumber;
        }
        // Length and the constant are mixed in last, and the result is cut to 16 bits.
        return (int)((usHash ^ password.length() ^ DEF_PASSWORD_CONST) & 0xffff);
	}

//GetCharBits7
    private static boolean[] getCharBits7(char charToConvert) throws Exception
	{
        final int bits = 7;
        boolean[] arrResult = new boolean[bits];

        int curBit = 1;
        int charVal = ConvertSupport.toInt16(charToConvert);

        // If the low byte is zero, the high byte supplies the bits instead, e.g. 0x4100 is treated
        // like 0x41; only bits 0..6 are kept, bit 0 first.
        boolean takeHigh = (charVal & 0xff) == 0;
        if (takeHigh)
            charVal >>= 8;

        for (int i = 0; i < bits; i++)
        {
            arrResult[i] = (charVal & curBit) == curBit;
            curBit <<= 1;
        }

        return arrResult;
	}

//Utils::get_char_bits_15(char cha)
    private static boolean[] getCharBits15(char charToConvert) throws Exception
	{
        final int countBits = 15;

        boolean[] arrResult = new boolean[countBits];
        int curBit = 1;
        int usSource = ConvertSupport.toInt16(charToConvert);

        // Bit i of the result is bit i of the character; bit 15 is dropped.
        for (int i = 0; i < countBits; i++)
        {
            arrResult[i] = (usSource & curBit) == curBit;
            curBit <<= 1;
        }

        return arrResult;
	}

//Utils::get_uint_from_bits(const boolean *bits, const int length)
    private static int getUInt16FromBits(boolean[] bits) throws Exception
	{
        if (bits == null) {
			throw new NullPointerException("bits");
        }
        if (Array.getLength(bits) > 16)
        {
			throw new ArgumentOutOfRangeException("There can't be more than 16 bits");
        }

        int usResult = 0;
        int curBit = 1;
        int len = Array.getLength(bits);

        // Bits are weighted from bit 0 upward, the inverse of getCharBits15, e.g. {true, false,
        // true} gives 5.
        for (int i = 0; i < len; i++)
        {
            if (bits[i])
            {
                usResult += curBit;
            }

            curBit <<= 1;
        }

        return usResult;
	}

//Utils::rotate_bits(boolean bits[], const int length, int count)
    private static boolean[] rotateBits(boolean[] bits, int count) throws Exception
	{
        if (bits == null) {
			throw new NullPointerException("bits");
        }
        // An empty array comes back as the same object rather than a copy.
        if (Array.getLength(bits) == 0) {
            return bits;
        }
        if (count < 0)
        {
			throw new ArgumentOutOfRangeException("count can't be less than zero");
        }

        boolean[] arrResult = new boolean[Array.getLength(bits)];

        int len = Array.getLength(bits);

        for (int i = 0; i < len; i++)
        {
            // Bit i moves to (i + count) mod length, a left rotation when bit 0 is least
            // significant. Counts at or above the length wrap, so rotating 15 bits by 16 equals
            // rotating by 1.
            int newPos = (i + count) % len;
            arrResult[newPos] = bits[i];
        }

        return arrResult;
	}

//Utils::round(const uint number, int round)
    public static int round(int value, int degree) throws Exception
	{
			if (degree == 0) {
				throw new ArgumentOutOfRangeException("degree can't be 0");
			}
			
        // For positive value and degree, returns the next multiple of degree strictly above value:
        // round(10, 4) is 12 and round(12, 4) is 16, since an exact multiple still gains a full
        // degree.
        int mod = value % degree;

        return value - mod + degree;
	}

 	//#endregion

}
