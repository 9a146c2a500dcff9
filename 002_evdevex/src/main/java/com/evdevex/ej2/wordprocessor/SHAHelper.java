/*
 * PerformEncryption builds the legacy 32-bit key with getPasswordKey, writes it as hex text, and
 * feeds that with the salt into SHA-512 before spinning the digest. getPasswordKey combines a
 * per-length start value and a matrix, both held in the static tables, with a rotation of each
 * character's bits. The two methods share only these tables, which nothing here writes, so calls
 * do not depend on one another.
 */
package com.evdevex.ej2.wordprocessor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Computes the salted, spun SHA-512 hash that Word stores for document protection
 * (w:documentProtection hashValue and saltValue), so the editor can check or set a password.
 */
class SHAHelper {
    /**
     * Indexed by password length minus one, so its 15 entries cover lengths 1 to 15.
     */
    private static final int[] InitialCodeArray = { 0xE1F0, 0x1D0F, 0xCC9C, 0x84C0, 0x110C, 0x0E10, 0xF1CE, 0x313E,
            0x1872, 0xE139, 0xD40F, 0x84F9, 0x280C, 0xA96A, 0x4EC3 };
    /**
     * Fifteen rows of seven entries: character i uses row 15 - length + i, and each set bit among
     * the low seven bits of its byte XORs in the entry in that bit's column.
     */
    private static final int[][] EncryptionMatrix = {
            { 0xAEFC, 0x4DD9, 0x9BB2, 0x2745, 0x4E8A, 0x9D14, 0x2A09 },
            { 0x7B61, 0xF6C2, 0xFDA5, 0xEB6B, 0xC6F7, 0x9DCF, 0x2BBF },
            { 0x4563, 0x8AC6, 0x05AD, 0x0B5A, 0x16B4, 0x2D68, 0x5AD0 },
            { 0x0375, 0x06EA, 0x0DD4, 0x1BA8, 0x3750, 0x6EA0, 0xDD40 },
            { 0xD849, 0xA0B3, 0x5147, 0xA28E, 0x553D, 0xAA7A, 0x44D5 },
            { 0x6F45, 0xDE8A, 0xAD35, 0x4A4B, 0x9496, 0x390D, 0x721A },
            { 0xEB23, 0xC667, 0x9CEF, 0x29FF, 0x53FE, 0xA7FC, 0x5FD9 },
            { 0x47D3, 0x8FA6, 0x0F6D, 0x1EDA, 0x3DB4, 0x7B68, 0xF6D0 },
            { 0xB861, 0x60E3, 0xC1C6, 0x93AD, 0x377B, 0x6EF6, 0xDDEC },
            { 0x45A0, 0x8B40, 0x06A1, 0x0D42, 0x1A84, 0x3508, 0x6A10 },
            { 0xAA51, 0x4483, 0x8906, 0x022D, 0x045A, 0x08B4, 0x1168 },
            { 0x76B4, 0xED68, 0xCAF1, 0x85C3, 0x1BA7, 0x374E, 0x6E9C },
            { 0x3730, 0x6E60, 0xDCC0, 0xA9A1, 0x4363, 0x86C6, 0x1DAD },
            { 0x3331, 0x6662, 0xCCC4, 0x89A9, 0x0373, 0x06E6, 0x0DCC },
            { 0x1021, 0x2042, 0x4084, 0x8108, 0x1231, 0x2462, 0x48C4 } };

    /**
     * Hashes the password with the salt, spinCount times. A null salt is replaced by 16 random
     * bytes. Returns the Base64 hash and the Base64 salt, in that order.
     */
    static String[] PerformEncryption(String password, byte[] salt, int spinCount) throws Exception {
        if (salt == null) {
            salt = new byte[16];
            new SecureRandom().nextBytes(salt);
        }
        // Word hashes the text of its legacy 32-bit password key: its four bytes, low byte first,
        // as upper-case hex, in UTF-16LE.
        long key = getPasswordKey(password);
        // With a key of 0x12345678, the loop emits "78563412", whose UTF-16LE form is 16 bytes.
        StringBuilder keyText = new StringBuilder();
        for (int i = 0; i < 4; i++)
            keyText.append(String.format("%02X", (key >> (i * 8)) & 0xFF));
        byte[] keyBytes = keyText.toString().getBytes(StandardCharsets.UTF_16LE);
        // digest resets the instance after each call, so every update followed by digest forms one
        // separate hash.
        MessageDigest sha = MessageDigest.getInstance("SHA-512");
        sha.update(salt);
        byte[] hash = sha.digest(keyBytes);
        // Each round hashes the previous hash followed by the round number, little-endian.
        for (int i = 0; i < spinCount; i++) {
            sha.update(hash);
            // Round 258 appends the bytes 02 01 00 00; a spinCount of zero or less leaves the
            // first hash as the result.
            hash = sha.digest(new byte[] { (byte) i, (byte) (i >> 8), (byte) (i >> 16), (byte) (i >> 24) });
        }
        return new String[] { Base64.getEncoder().encodeToString(hash), Base64.getEncoder().encodeToString(salt) };
    }

    /**
     * The legacy key: the high word from the initial code array and the encryption matrix, the low
     * word from the rotated characters. Only the first 15 characters count; an empty password is 0.
     */
    static long getPasswordKey(String password) {
        if (password == null || password.isEmpty())
            return 0;
        if (password.length() > 15)
            password = password.substring(0, 15);
        int length = password.length();
        int high = InitialCodeArray[length - 1];
        int low = 0;
        for (int i = 0; i < length; i++) {
            int ch = password.charAt(i);
            // The matrix takes the low byte, or the high byte where the low byte is zero.
            int b = (ch & 0xFF) == 0 ? (ch >> 8) & 0xFF : ch & 0xFF;
            // For a three-character password the rows are 12, 13 and 14, so the last character
            // always uses row 14.
            int row = 15 - length + i;
            for (int bit = 0; bit < 7; bit++)
                if ((b & (1 << bit)) != 0)
                    high ^= EncryptionMatrix[row][bit];
            // The character's low 15 bits, rotated left within 15 bits by its 1-based position.
            int value = ch & 0x7FFF;
            // At position 15 the shift is 0, so value >> 15 is 0 and the value passes through
            // unrotated.
            int shift = (i + 1) % 15;
            // With value 0x4000 and shift 1, 0x8000 | 0x0001 is masked to 0x0001: the top bit
            // wraps to the bottom.
            low ^= ((value << shift) | (value >> (15 - shift))) & 0x7FFF;
        }
        // Folds in the length and a fixed constant, keeping 16 bits.
        low = (low ^ length ^ 0xCE4B) & 0xFFFF;
        return ((long) (high & 0xFFFF) << 16) | low;
    }
}
