/*
 * Converts between java.util.UUID values and 16-byte arrays or strings, and wraps one UUID in
 * uuidValue for instance-level equality, comparison and text. The static toByteArray and
 * create(byte[]) reverse each other with a mixed byte order in which the first three fields are
 * little-endian. The instance toByteArray writes plain big-endian bytes instead, so its output
 * does not round-trip through create(byte[]). Every instance method reads uuidValue, which starts
 * null.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.nio.ByteBuffer;
import java.util.UUID;

public class GuidSupport {

    UUID uuidValue = null;

    /**
     * The inverse of create(byte[]): the first three fields are written little-endian (bytes
     * 3,2,1,0,5,4,7,6 of the most significant bits), the last eight bytes in their given order.
     */
    public static byte[] toByteArray(UUID value) {

        ByteBuffer bb = ByteBuffer.wrap(new byte[16]);

        bb.putLong(value.getMostSignificantBits());
        bb.putLong(value.getLeastSignificantBits());

        byte[] b = bb.array();
        return new byte[] {b[3], b[2], b[1], b[0], b[5], b[4], b[7], b[6], b[8], b[9], b[10], b[11], b[12], b[13], b[14], b[15]};
    }

    public byte[] toByteArray() {
        ByteBuffer bb = ByteBuffer.wrap(new byte[16]);

        bb.putLong(uuidValue.getMostSignificantBits());
        bb.putLong(uuidValue.getLeastSignificantBits());
        // Big-endian, unlike the static overload: bytes 0 to 7 are the most significant bits in
        // order.
        return bb.array();

    }

    /**
     * formate is ignored, and the result is always the hyphenated lowercase form from
     * UUID.toString.
     */
    public static String toString(UUID value, String formate) {
        return value.toString();
    }

    public static String toString(String value,CultureInfoSupport val) {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean equals(Object obj) {
        // Only a raw UUID can match, so another GuidSupport instance compares unequal.
        if (!(obj instanceof UUID))
            return false;
        UUID id = (UUID) obj;

        return this.uuidValue.equals(id);
    }

    public Class getType() {
        return this.uuidValue.getClass();
    }

    @Override
    public String toString() {
        return uuidValue.toString();
    }

    public static UUID newUuid() {
        return UUID.randomUUID();
    }

    public UUID toUUID() {
        return uuidValue;
    }

    public int compareTo(Object obj) {
        // Throws ClassCastException if obj is not a UUID.
        UUID id = (UUID) obj;

        return this.uuidValue.compareTo(id);
    }

    public static UUID getEmpty() {
        return new UUID(0, 0);
    }
    
    public static UUID create(String value){
       // Removes every brace so that braced text parses; fromString then expects the hyphenated
       // form.
       return UUID.fromString(value.replaceAll("[{}]", ""));
    }
    
    // Reads the most significant bits in the byte order 3,2,1,0,5,4,7,6
    public static UUID create(byte[] value)
    {
        long msb = 0;
        long lsb = 0;
        // The assert runs only when assertions are enabled; otherwise an array shorter than 16
        // fails with ArrayIndexOutOfBoundsException, and bytes after index 15 are ignored.
        assert value.length == 16 : "data must be 16 bytes in length";
        // The jumps set i before the loop's decrement: after 0 it becomes 6 and then 5, after 4 it
        // becomes 8 and then 7, and after 6 it becomes 0 and then -1, which ends the loop after
        // eight bytes.
        for (int i = 3; i >= 0; i--) {
            msb = (msb << 8) | (value[i] & 0xff);
            if(i == 0)
                i = 6;
            else if(i == 4)
                i = 8;
            else if(i == 6)
                i = 0;
        }
        for (int i = 8; i < 16; i++) {
            lsb = (lsb << 8) | (value[i] & 0xff);
        }
        return new UUID(msb, lsb);
    }
}
