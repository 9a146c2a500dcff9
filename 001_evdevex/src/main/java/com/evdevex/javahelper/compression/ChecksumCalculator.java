/*
 * Computes an Adler-32 style checksum. The low 16 bits hold the byte sum and the high 16 bits hold
 * the sum of those running sums, both kept modulo 65521. The packed value can be carried across
 * calls to checksumUpdate through a RefSupport holder.
 */
package com.evdevex.javahelper.compression;

import com.evdevex.javahelper.system.RefSupport;

public class ChecksumCalculator {
    
    private static final int DEF_CHECKSUM_BIT_OFFSET = 16;
    /// The maximum prime number representable
    ///   in a 2-digit BASE 65536.
    private static final int DEF_CHECKSUM_BASE = 65521;

    /// Number of bytes summed before the running sums are reduced modulo the base.
    private static final int DEF_CHECKSUM_ITERATIONSCOUNT = 3800;
    
	public static long checksumGenerate( byte [] buffer, int offset, int length) throws Exception
	{
		// Seed 1 gives s1 = 1 and s2 = 0, so the single byte 97 yields s1 = 98 and s2 = 98, packed
		// as 98 | 98 << 16 = 6422626.
		long result = 1;
        RefSupport<Long> result_ref = new RefSupport<Long>(result);
		checksumUpdate(result_ref, buffer, offset, length);
        result = result_ref.getValue();
        return result;
	} 
	
	    
    public static void checksumUpdate(RefSupport<Long> checksum, byte [] buffer, int offset, int length) throws Exception
    {

    	long checksum_uint=(checksum.getValue() & 0xffffffffL);
    	long s1 = checksum_uint & 0xffffL;
        long s2 = checksum_uint >> DEF_CHECKSUM_BIT_OFFSET;

        while (length > 0)
        {
            // Bytes are processed in chunks of at most 3800, and both sums are reduced after each
            // chunk rather than after every byte.
            int steps = Math.min(length, DEF_CHECKSUM_ITERATIONSCOUNT);

            length -= steps;

            while (--steps >= 0)
            {
            	s1 += (((Byte.toUnsignedInt(buffer[offset++])) & 0xFF) & 0xffffffffL);
                s2 +=  s1;
            }
            s1 %= DEF_CHECKSUM_BASE;
            s2 %= DEF_CHECKSUM_BASE;            
        }                
        checksum_uint = (s1 | (s2 << DEF_CHECKSUM_BIT_OFFSET)) ;                
        checksum.setValue(checksum_uint);
    }
}
