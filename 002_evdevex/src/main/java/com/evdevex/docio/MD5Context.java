/*
 * Computes an MD5 digest incrementally, keeping all hashing state in the instance between calls.
 * Callers construct the context, feed bytes through update any number of times, call finalValue
 * once, then read the 16 result bytes from getDigest. update collects input in the 64-byte m_in
 * block and runs transform on each full block, which folds it into the four m_buf words.
 * finalValue pads the message, appends the bit count that was saved before padding, runs one last
 * transform and writes m_buf out to m_digest in little-endian byte order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

class MD5Context
{
    /**
     * Running message length in bits. Index 0 holds the main count and index 1 takes the carry and
     * the part of inLen >> 29; bytes already buffered are (bitCount[0] >> 3) & 0x3F.
     */
    private long[] bitCount = new long[2];
    /**
     * Four chaining words that transform reads at its start and adds its results into; storeDigest
     * turns them into the digest.
     */
    private long[] m_buf = new long[4];
    /**
     * Partial input block; bytes are written at the offset derived from bitCount, and a full 64
     * bytes triggers a transform.
     */
    private byte[] m_in = new byte[64];
    /**
     * Filled only by storeDigest, so it stays all zeros until finalValue has run.
     */
    private byte[] m_digest = new byte[16];
    /**
     * One 0x80 byte followed by zeros; its 64 bytes cover the longest pad finalValue requests (64,
     * when 56 bytes are buffered).
     */
    private static byte[] PADDING ={ (byte)0x80, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0,
    		(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0,
    		(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0,
    		(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0,
    		(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0,
    		(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0,
    		(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0,
    		(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0 };
   /**
    * Starts with a zero bit count, empty buffers and the standard MD5 initial chaining words in
    * m_buf.
    */
   MD5Context()
    {
		 bitCount[0]=0;
		 bitCount[1]=0;
		 m_buf[0] = 0x67452301L;
		 m_buf[1] = 0xefcdab89L;
		 m_buf[2] = 0x98badcfeL;
		 m_buf[3] = 0x10325476L;
		 for (int iElem = 0; iElem < (64); iElem++)
		 	m_in[iElem] = (byte)0;
		for (int iElem = 0; iElem < (16); iElem++)
			m_digest[iElem] = (byte)0;
	}
	/**
	 * Each of these getters returns the field array itself, so any change the caller makes to it
	 * changes the hashing state.
	 */
	long[] getI() throws Exception
	{
		return bitCount;
	}
	long[] getBuffer() throws Exception
	{
		return m_buf;
	}
	byte[] getInBuffer() throws Exception
	{
		return m_in;
	}
	byte[] getDigest() throws Exception
	{
		return m_digest;
	}
	/// Call actual hash algorithm
	void update(byte[] inBuf, long inLen) throws Exception
	{
		// Appends the first inLen bytes of inBuf, so inLen must not exceed inBuf.length. Each time
		// the block fills, its 64 bytes are packed into 16 words in uia_in and transformed. A zero
		// inLen changes nothing.
		long[] uia_in = new long[16];
		long uiI;
		int mdi, ii;
	  // Compute number of bytes mod 64
		mdi = (int)((bitCount[0] >> 3) & 0x3F);
	  // update number of bits
		if ((bitCount[0] + (inLen << 3)) < bitCount[0])
			bitCount[1]++;
		// mdi was computed from the count before this addition, so it is where the first new byte
		// goes. For example, after 70 bytes bitCount[0] is 560 and mdi is 70 mod 64 = 6.
		bitCount[0] += (inLen << 3);
		bitCount[1] += (inLen >> 29);
	  // add new character to buffer, use mdi to keep track of the current length
	  // update input buffer
		for (uiI = 0; uiI < inLen; uiI++)
		{
			// mdi stays in 0..63 because it is reset to 0 right after it reaches 64.
			m_in[mdi++] = inBuf[(int)uiI];

	      // transform if necessary
			if (mdi == 0x40)
			{
				ii = 0;
				for (long jj = 0; jj < 16; jj++)
				{
					// Packs four bytes little-endian, lowest address lowest: bytes 01 02 03 04
					// give the word 0x04030201.
					uia_in[(int)jj] = ((((Byte.toUnsignedInt((m_in[ii + 3])) & 0xFFFFFFFFL) << 24) | (Byte.toUnsignedInt((m_in[ii + 2])) & 0xFFFFFFFFL) << 16) | (Byte.toUnsignedInt((m_in[ii + 1])) & 0xFFFFFFFFL) << 8) | (Byte.toUnsignedInt(m_in[ii]));
					ii += 4;
				}

				// m_in is not cleared after this, because the next 64 input bytes overwrite it
				// before it is read again.
				transform(uia_in);
				mdi = 0;
			}
		}
	}
	/// Add padding and terminating bit-count
	void finalValue() throws Exception
    {
		// Must come last. The padding is fed through update, which can run one or two transforms.
		// The final block is then built by hand so its last two words carry the original bit
		// length.
		long[] uia_in = new long[16];
		long uiI;
		int ii;
	  // Save number of bits
		uia_in[14] = bitCount[0];
		uia_in[15] = bitCount[1];

	  // compute number of bytes mod 64
		long mdi = ((bitCount[0] >> 3) & 0x3F);
	  // pad out to 56 mod 64

		long padLen = (mdi < 56) ? (56-mdi) : (120-mdi);
		// Brings the buffered length to 56 mod 64. With 10 bytes buffered padLen is 46 (10+46=56).
		// With 60 bytes it is 60: 4 bytes fill and transform the block, then 56 more go into a
		// fresh block.
		update(PADDING,padLen);
	  // input number of bits
	  for (ii=0, uiI = 0; uiI < 14;)
	     {
	       // After padding, m_in holds exactly 56 bytes, which become words 0..13. The block is
	       // never transformed inside update, so words 14 and 15 take the saved count instead.
	       uia_in[(int)uiI++] = 
	         (((Byte.toUnsignedLong(m_in[ii+3]) << 24) |
	              (Byte.toUnsignedLong(m_in[ii+2]) << 16) |
	              (Byte.toUnsignedLong(m_in[ii+1]) <<  8) |
	              (Byte.toUnsignedLong(m_in[ii]))));
	       ii += 4;
	     };

	  	// The last transform must finish before storeDigest reads m_buf.
	  	transform(uia_in);
	    storeDigest();
    }
	/// Make caller's copy of message digest
	void storeDigest() throws Exception
	{
		// Writes each m_buf word least significant byte first into four digest bytes. Only the low
		// 32 bits of each word are kept, so bits above 32 left over from the additions do not
		// matter.
		for (long i=0,ii=0;i<4;i++,ii+=4)
	     {
	         m_digest[(int)ii] = (byte) (m_buf[(int)i] & 0xFF);
	         m_digest[(int)ii+1] = 
	           (byte) ((m_buf[(int)i] >> 8) & 0xFF);
	         m_digest[(int)ii+2] = 
	           (byte) ((m_buf[(int)i] >> 16) & 0xFF);
	         m_digest[(int)ii+3] = 
	           (byte) ((m_buf[(int)i] >> 24) & 0xFF);
	     }    
	}
	/**
	 * Bitwise select: each result bit comes from y where x has a 1 and from z where x has a 0.
	 */
	private long auxF(long x,long y,long z) throws Exception
	{
	  return ((x & y) | (~x & z));
	}
  	/**
  	 * Like auxF, but z is the selector: each result bit comes from x where z has a 1 and from y
  	 * where z has a 0.
  	 */
  	private long auxG(long x,long y,long z) throws Exception
	{
		return ((x & z) | (y & ~z));
	}
	/**
	 * Bitwise parity of the three inputs.
	 */
	private long auxH(long x,long y,long z) throws Exception
	{
		return x ^ y ^ z;
	}
  	/**
  	 * Combines y with x OR NOT z; bits above 32 from the complement are dropped later by the
  	 * rotate's mask.
  	 */
  	private long auxI(long x,long y,long z) throws Exception
	{
		return y ^ (x | ~z);
	}
	/**
	 * Masks x to 32 bits first, then rotates within 32 bits: x = 0x80000001 with n = 1 gives
	 * 0x00000003.
	 */
	private long rOTATE_LEFT(long x,byte  n) throws Exception
	{
		long m_x;
		x &= 0xFFFFFFFFL;
		m_x =(((x) << (Byte.toUnsignedLong(n))) |((x)>>(32-(Byte.toUnsignedLong(n))))) & 0xFFFFFFFFL;
		return m_x;

	}
	/**
	 * Sets a to b + rotl(a + auxF(b,c,d) + x + ac, s). RefSupport carries the new a back, because
	 * Java cannot pass a long by reference. The result is not masked, so only its low 32 bits are
	 * meaningful.
	 */
	private void roundF(RefSupport<Long> a, long b,long  c,long  d,long x,byte s,long ac) throws Exception
		{
			a.setValue(a.getValue() + (auxF ((b), (c), (d)) + (x) + ac)); 
			a.setValue(rOTATE_LEFT (a.getValue(), s));
			a.setValue(a.getValue() +  b); 
		}
	/**
	 * Same step shape as roundF, using auxG.
	 */
	private void roundG(RefSupport<Long> a, long b,long  c,long  d,long x,byte s,long ac) throws Exception
	{
		a.setValue(a.getValue() + (auxG ((b), (c), (d)) + (x) + ac)); 
		a.setValue(rOTATE_LEFT (a.getValue(), s));
		a.setValue(a.getValue() +  b); 
	}
	/**
	 * Same step shape as roundF, using auxH.
	 */
	private void roundH(RefSupport<Long> a, long b,long  c,long  d, long x,byte s,long ac) throws Exception
	{
		a.setValue(a.getValue() + (auxH ((b), (c), (d)) + (x) + ac)); 
		a.setValue(rOTATE_LEFT (a.getValue(), s));
		a.setValue(a.getValue() +  b); 
	}
	/**
	 * Same step shape as roundF, using auxI.
	 */
	private void roundI(RefSupport<Long> a, long b, long c, long d, long x, byte s, long ac) throws Exception
	{
		a.setValue(a.getValue() + (auxI ((b), (c), (d)) + (x) + ac)); 
		a.setValue(rOTATE_LEFT (a.getValue(), s));
		a.setValue(a.getValue() +  b); 
	}
	/**
	 * Mixes one 16-word block into m_buf through 64 steps, in four rounds of 16. Each step updates
	 * one register, and the target cycles a, d, c, b. Round 1 reads the block words in order
	 * 0..15, round 2 reads word (1+5i) mod 16, round 3 reads (5+3i) mod 16 and round 4 reads (7i)
	 * mod 16.
	 */
	private void transform(long[] block) throws Exception
	{
		long a = m_buf[0];
		long b = m_buf[1];
		long c = m_buf[2];
		long d = m_buf[3];
		byte S11 = 7;
		byte S12 = 12;
		byte S13 = 17;
		byte S14 = 22;
		// Each step wraps the target register, calls the round helper and copies the value back
		// before the next step reads it; skipping the copy-back would feed stale values forward.
		RefSupport<Long> refA = new RefSupport(a);
		roundF(refA, b, c, d, block[0], S11, 3614090360L); /* 1 */
		a = refA.getValue();
		RefSupport<Long> refD = new RefSupport(d);
		roundF(refD, a, b, c, block[1], S12, 3905402710L); 
		d = refD.getValue(); /* 2 */
		RefSupport<Long> refC = new RefSupport(c);
		roundF(refC, d, a, b, block[2], S13, 606105819L); /* 3 */
		c = refC.getValue();
		RefSupport<Long> refB = new RefSupport(b);
		roundF(refB, c, d, a, block[3], S14, 3250441966L); /* 4 */
		b = refB.getValue();
		refA = new RefSupport(a);
		roundF(refA, b, c, d, block[4], S11, 4118548399L); /* 5 */
		a = refA.getValue();
		refD = new RefSupport(d);
		roundF(refD, a, b, c, block[5], S12, 1200080426L); 
		d = refD.getValue(); /* 6 */
		refC = new RefSupport(c);
		roundF(refC, d, a, b, block[6], S13, 2821735955L);
		c = refC.getValue(); /* 7 */
		refB = new RefSupport(b);
		roundF(refB, c, d, a, block[7], S14, 4249261313L); 
		b = refB.getValue();/* 8 */
		refA = new RefSupport(a);
		roundF(refA, b, c, d, block[8], S11, 1770035416L);
		a = refA.getValue(); /* 9 */
		refD = new RefSupport(d);
		roundF(refD, a, b, c, block[9], S12, 2336552879L); 
		d = refD.getValue();/* 10 */
		refC = new RefSupport(c);
		roundF(refC, d, a, b, block[10], S13, 4294925233L);
		c = refC.getValue(); /* 11 */
		refB = new RefSupport(b);
		roundF(refB, c, d, a, block[11], S14, 2304563134L);
	 	b = refB.getValue();/* 12 */
		refA = new RefSupport(a);
		roundF(refA, b, c, d, block[12], S11, 1804603682L); 
		a = refA.getValue();/* 13 */
		refD = new RefSupport(d);
		roundF(refD, a, b, c, block[13], S12, 4254626195L); 
		d = refD.getValue();/* 14 */
		refC = new RefSupport(c);
		roundF(refC, d, a, b, block[14], S13, 2792965006L);
		c = refC.getValue(); /* 15 */
		refB = new RefSupport(b);
		roundF(refB, c, d, a, block[15], S14, 1236535329L); 
		b = refB.getValue();/* 16 */
		
		// Round 2 shifts and word order: 1, 6, 11, 0, 5, 10, ...
		byte S21 = 5;
		byte S22 = 9;
		byte S23 = 14;
		byte S24 = 20;
		refA = new RefSupport(a);
		roundG(refA, b, c, d, block[1], S21, 4129170786L);
		a = refA.getValue(); /* 17 */
		refD = new RefSupport(d);
		roundG(refD, a, b, c, block[6], S22, 3225465664L); 
		d = refD.getValue();/* 18 */
		refC = new RefSupport(c);
		roundG(refC, d, a, b, block[11], S23, 643717713L);
		c = refC.getValue();/* 19 */
		refB = new RefSupport(b);
		roundG(refB, c, d, a, block[0], S24, 3921069994L);
	 	b = refB.getValue();/* 20 */
		refA = new RefSupport(a);
		roundG(refA, b, c, d, block[5], S21, 3593408605L); 
		a = refA.getValue();/* 21 */
		refD = new RefSupport(d);
		roundG(refD, a, b, c, block[10], S22, 38016083L); 
		d = refD.getValue();/* 22 */
		refC = new RefSupport(c);
		roundG(refC, d, a, b, block[15], S23, 3634488961L); 
		c = refC.getValue();/* 23 */
		refB = new RefSupport(b);
		roundG(refB, c, d, a, block[4], S24, 3889429448L);
		b = refB.getValue(); /* 24 */
		refA = new RefSupport(a);
		roundG(refA, b, c, d, block[9], S21, 568446438L); 
		a = refA.getValue(); /* 25 */
		refD = new RefSupport(d);
		roundG(refD, a, b, c, block[14], S22, 3275163606L); 
		d = refD.getValue();/* 26 */
		refC = new RefSupport(c);
		roundG(refC, d, a, b, block[3], S23, 4107603335L); 
		c = refC.getValue();/* 27 */
		refB = new RefSupport(b);
		roundG(refB, c, d, a, block[8], S24, 1163531501L); 
		b = refB.getValue(); /* 28 */
		refA = new RefSupport(a);
		roundG(refA, b, c, d, block[13], S21, 2850285829L); 
		a = refA.getValue();/* 29 */
		refD = new RefSupport(d);
		roundG(refD, a, b, c, block[2], S22, 4243563512L); 
		d = refD.getValue();/* 30 */
		refC = new RefSupport(c);
		roundG(refC, d, a, b, block[7], S23, 1735328473L); 
		c = refC.getValue();/* 31 */
		refB = new RefSupport(b);
		roundG(refB, c, d, a, block[12], S24, 2368359562L);
		b = refB.getValue(); /* 32 */
		// Round 3 shifts and word order: 5, 8, 11, 14, 1, ...
		byte S31 = 4;
		byte S32 = 11;
		byte S33 = 16;
		byte S34 = 23;
		refA = new RefSupport(a);
		roundH(refA, b, c, d, block[5], S31, 4294588738L); 
		a = refA.getValue();/* 33 */
		refD = new RefSupport(d);
		roundH(refD, a, b, c, block[8], S32, 2272392833L); 
		d = refD.getValue();/* 34 */
		refC = new RefSupport(c);
		roundH(refC, d, a, b, block[11], S33, 1839030562L); 
		c = refC.getValue(); /* 35 */
		refB = new RefSupport(b);
		roundH(refB, c, d, a, block[14], S34, 4259657740L); 
		b = refB.getValue(); /* 36 */
		refA = new RefSupport(a);
		roundH(refA, b, c, d, block[1], S31, 2763975236L); 
		a = refA.getValue(); /* 37 */
		refD = new RefSupport(d);
		roundH(refD, a, b, c, block[4], S32, 1272893353L); 
		d = refD.getValue();/* 38 */
		refC = new RefSupport(c);
		roundH(refC, d, a, b, block[7], S33, 4139469664L); 
		c = refC.getValue(); /* 39 */
		refB = new RefSupport(b);
		roundH(refB, c, d, a, block[10], S34, 3200236656L); 
		b = refB.getValue(); /* 40 */
		refA = new RefSupport(a);
		roundH(refA, b, c, d, block[13], S31, 681279174L); 
		a = refA.getValue();/* 41 */
		refD = new RefSupport(d);
		roundH(refD, a, b, c, block[0], S32, 3936430074L); 
		d = refD.getValue();/* 42 */
		refC = new RefSupport(c);
		roundH(refC, d, a, b, block[3], S33, 3572445317L); 
		c = refC.getValue();/* 43 */
		refB = new RefSupport(b);
		roundH(refB, c, d, a, block[6], S34, 76029189L);
		b = refB.getValue(); /* 44 */
		refA = new RefSupport(a);
		roundH(refA, b, c, d, block[9], S31, 3654602809L); 
		a = refA.getValue();/* 45 */
		refD = new RefSupport(d);
		roundH(refD, a, b, c, block[12], S32, 3873151461L); 
		d = refD.getValue();/* 46 */
		refC = new RefSupport(c);
		roundH(refC, d, a, b, block[15], S33, 530742520L); 
		c = refC.getValue();/* 47 */
		refB = new RefSupport(b);
		roundH(refB, c, d, a, block[2], S34, 3299628645L);
		b = refB.getValue(); /* 48 */
		
		// Round 4 shifts and word order: 0, 7, 14, 5, 12, ...
		byte S41 = 6;
		byte S42 = 10;
		byte S43 = 15;
		byte S44 = 21;
		refA = new RefSupport(a);
		roundI(refA, b, c, d, block[0], S41, 4096336452L); 
		a = refA.getValue();  /* 49 */
		refD = new RefSupport(d);
		roundI(refD, a, b, c, block[7], S42, 1126891415L); 
		d = refD.getValue();/* 50 */
		refC = new RefSupport(c);
		roundI(refC, d, a, b, block[14], S43, 2878612391L); 
		c = refC.getValue();/* 51 */
		refB = new RefSupport(b);
		roundI(refB, c, d, a, block[5], S44, 4237533241L); 
		b = refB.getValue();  /* 52 */
		refA = new RefSupport(a);
		roundI(refA, b, c, d, block[12], S41, 1700485571L); 
		a = refA.getValue();  /* 53 */
		refD = new RefSupport(d);
		roundI(refD, a, b, c, block[3], S42, 2399980690L);
		d = refD.getValue();  /* 54 */
		refC = new RefSupport(c);
		roundI(refC, d, a, b, block[10], S43, 4293915773L); 
		c = refC.getValue();  /* 55 */
		refB = new RefSupport(b);
		roundI(refB, c, d, a, block[1], S44, 2240044497L); 
		b = refB.getValue();  /* 56 */
		refA = new RefSupport(a);
		roundI(refA, b, c, d, block[8], S41, 1873313359L); 
		a = refA.getValue();  /* 57 */
		refD = new RefSupport(d);
		roundI(refD, a, b, c, block[15], S42, 4264355552L);
		d = refD.getValue();  /* 58 */
		refC = new RefSupport(c);
		roundI(refC, d, a, b, block[6], S43, 2734768916L); 
		c = refC.getValue();  /* 59 */
		refB = new RefSupport(b);
		roundI(refB, c, d, a, block[13], S44, 1309151649L);
		b = refB.getValue();  /* 60 */
		refA = new RefSupport(a);
		roundI(refA, b, c, d, block[4], S41, 4149444226L); 
		a = refA.getValue();  /* 61 */
		refD = new RefSupport(d);
		roundI(refD, a, b, c, block[11], S42, 3174756917L); 
		d = refD.getValue();/* 62 */
		refC = new RefSupport(c);
		roundI(refC, d, a, b, block[2], S43, 718787259L);
		c = refC.getValue();  /* 63 */
		refB = new RefSupport(b);
		roundI(refB, c, d, a, block[9], S44, 3951481745L); 
		b = refB.getValue();  /* 64 */

		// Adds the block's result to the chaining words; storeDigest discards any overflow above
		// 32 bits.
		m_buf[0] += a;
		m_buf[1] += b;
		m_buf[2] += c;
		m_buf[3] += d;
    }
}
