/*
 * Wraps one FIBStructure and exposes its fields as typed get/set pairs over the header, the
 * arrShorts and arrLongs arrays and arrFCLCB.knownPart. Every constructor creates the structure
 * first and then fills it from a byte array, a StreamSupport stream, or a stream read with the
 * decrypted flag passed through to FIBStructure.parse. Two header option words pack single-bit
 * flags and small multi-bit fields. Accessors here read and replace them with the inherited
 * getBit, setBit, getBitsByMask and setBitsByMask helpers. Setters store without checking and
 * return their argument. setcsw and setclw also resize the array that their count describes.
 * getUnderlyingStructure, getLength and save hand the structure to the superclass or delegate to
 * it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Extends BaseWordRecord and holds no state besides the structure. Each accessor reads or writes
 * that one object in place, so a value set here is what getLength and save work from.
 */
class FIBRecord extends BaseWordRecord {
    /**
     * Bit positions inside the 16-bit header word m_usOptions. Positions 0 to 3 and 8 to 15 are
     * single flags, so bit n stands for the value 2 to the power n; bit 3 is 8 and bit 15 is 32768
     * (0x8000).
     */
    private static final int DEF_BIT_DOT = 0, DEF_BIT_GLSY = 1, DEF_BIT_COMPLEX = 2, DEF_BIT_HAS_PICTURE = 3,
            DEF_BIT_ENCRYPTED = 8, DEF_BIT_WHICH_TABLE = 9, DEF_BIT_READONLY_RECOMMENDED = 10,
            DEF_BIT_WRITE_RESERVATION = 11, DEF_BIT_EXTENDED_CHAR = 12, DEF_BIT_LOAD_OVERRIDE = 13,
            DEF_BIT_FAREAST = 14, DEF_BIT_CRYPTO = 15;
    /**
     * The mask 240 is binary 11110000, covering bits 4 to 7 of m_usOptions, with
     * DEF_BIT_QUICKSAVES_START as the shift that lines a count up with it. Four bits hold 0 to 15.
     */
    private static final int DEF_BIT_QUICKSAVES = 240, DEF_BIT_QUICKSAVES_START = 4;

    /**
     * Bit positions inside the byte m_btOptions2. Bits 0 to 4 are single flags, so
     * DEF_BIT_WORD97SAVED at 4 stands for the value 16.
     */
    private static final int DEF_BIT_MAC = 0, DEF_BIT_EMPTYSPECIAL = 1, DEF_BIT_LOADOVERRIDEPAGE = 2,
            DEF_BIT_FUTURESAVEDUNDO = 3, DEF_BIT_WORD97SAVED = 4;
    /**
     * The mask 224 is binary 11100000, covering bits 5 to 7 of m_btOptions2, with a shift of 5;
     * the three bits hold 0 to 7.
     */
    private static final int DEF_BIT_SPARE0 = 224, DEF_BIT_SPARE0_START = 5;

    /**
     * The only instance field: every accessor, parse path, getLength and save go through this one
     * structure. It is never reassigned after construction.
     */
    private FIBStructure m_fibStructure;

    /**
     * Leaves the structure with whatever values FIBStructure's own constructor gives it, since
     * nothing is parsed; callers fill it through the setters.
     */
    FIBRecord() throws Exception {
        try {
            m_fibStructure = new FIBStructure();
        } catch (Exception ex) {
        }
    }

    /**
     * parse(byte[]) is not declared in this class, so this call resolves to an overload inherited
     * from a superclass. It runs only after the structure has been created.
     */
    FIBRecord(byte[] arrData) throws Exception {
        try {
            m_fibStructure = new FIBStructure();
        } catch (Exception ex) {
        }
        this.parse(arrData);
    }

    /**
     * Reads the record from the stream with the decrypted flag false, through the private
     * parse(StreamSupport) below.
     */
    FIBRecord(StreamSupport stream) throws Exception {
        try {
            m_fibStructure = new FIBStructure();
        } catch (Exception ex) {
        }
        // Must follow the creation above: parse dereferences m_fibStructure directly, so calling
        // it first would fail with a null reference.
        this.parse(stream);
    }

    /**
     * One constructor for both stream forms. For example, new FIBRecord(stream, true) reaches
     * FIBStructure.parse(stream, true), and passing false gives the same result as the
     * one-argument stream constructor.
     */
    FIBRecord(StreamSupport stream, boolean isDecrepted) throws Exception {
        try {
            m_fibStructure = new FIBStructure();
        } catch (Exception ex) {
        }
        // The flag only picks which parse method runs; both read from the same stream into the
        // same structure.
        if (isDecrepted) {
            this.parseDecrypted(stream);
        } else {
            this.parse(stream);
        }
    }

    /**
     * Returns the live structure rather than a copy. Anything the superclass does through it is
     * seen by every accessor here, and the reverse holds as well.
     */
    @Override
    protected DataStructure getUnderlyingStructure() throws Exception {
        {
            return m_fibStructure;
        }
    }

    /**
     * Header fields are reached as m_fibStructure.header.*. The getters return the stored value as
     * is, whether it came from parse or from an earlier setter.
     */
    int getwIdent() throws Exception {
        {
            return m_fibStructure.header.wIdent;
        }
    }

    /**
     * Typical header setter: it stores the value without any range check and returns the argument
     * it was given, not a value read back.
     */
    int setwIdent(int value) throws Exception {
        {
            m_fibStructure.header.wIdent = value;
            return value;
        }
    }

    /**
     * Read straight from the header's int field; this class applies no conversion.
     */
    int getnFib() throws Exception {
        {
            return m_fibStructure.header.nFib;
        }
    }

    /**
     * Any int is accepted and stored unchanged, including negative values.
     */
    int setnFib(int value) throws Exception {
        {
            m_fibStructure.header.nFib = value;
            return value;
        }
    }

    /**
     * Plain int header field, returned as stored.
     */
    int getnProduct() throws Exception {
        {
            return m_fibStructure.header.nProduct;
        }
    }

    int setnProduct(int value) throws Exception {
        {
            m_fibStructure.header.nProduct = value;
            return value;
        }
    }

    /**
     * Plain int header field, returned as stored.
     */
    int getlid() throws Exception {
        {
            return m_fibStructure.header.lid;
        }
    }

    int setlid(int value) throws Exception {
        {
            m_fibStructure.header.lid = value;
            return value;
        }
    }

    /**
     * pnNext is held as a short, so a value above 32767 in the structure reads back as negative.
     */
    short getpnNext() throws Exception {
        {
            return m_fibStructure.header.pnNext;
        }
    }

    /**
     * Takes and stores a short, so the caller has to narrow wider values before calling.
     */
    short setpnNext(short value) throws Exception {
        {
            m_fibStructure.header.pnNext = value;
            return value;
        }
    }

    /**
     * Reads bit 0 (value 1) of m_usOptions, the 16-bit word shared with the other header flags and
     * the quick-save count.
     */
    boolean getIsDot() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_DOT);
        }
    }

    /**
     * Reads the whole option word, has setBit change bit 0, and writes the result back. The &
     * 0xffff keeps the stored word within 0 to 65535, so nothing lands above bit 15. Because every
     * flag setter rewrites the same word, two calls on one instance from different threads could
     * overwrite each other's change.
     */
    boolean setIsDot(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_DOT, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 1 (value 2) of m_usOptions.
     */
    boolean getIsGlosary() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_GLSY);
        }
    }

    /**
     * Same read-modify-write of m_usOptions as setIsDot, on bit 1.
     */
    boolean setIsGlosary(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_GLSY, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 2 (value 4) of m_usOptions.
     */
    boolean getIsComplex() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_COMPLEX);
        }
    }

    /**
     * Rewrites m_usOptions with bit 2 set or cleared and masks the result to 16 bits.
     */
    boolean setIsComplex(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_COMPLEX, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 3 (value 8), the last single flag below the quick-save field.
     */
    boolean getHasPicture() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_HAS_PICTURE);
        }
    }

    /**
     * Rewrites bit 3 only; bits 4 to 7, which hold the quick-save count, pass through setBit with
     * the rest of the word.
     */
    boolean setHasPicture(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_HAS_PICTURE, value) & 0xffff;
            return value;
        }
    }

    /**
     * Extracts bits 4 to 7 using the mask 240 and start 4, the same pair the setter uses. The
     * final & 0xffff keeps the result non-negative and within 16 bits.
     */
    int getQuickSavesCount() throws Exception {
        {
            return getBitsByMask(m_fibStructure.header.m_usOptions, DEF_BIT_QUICKSAVES, DEF_BIT_QUICKSAVES_START) & 0xffff;
        }
    }

    /**
     * The value is shifted left by 4 before it is merged under the mask. For example, 3 becomes 48
     * (0x30), which sits inside mask 240; 16 would become 256, which is outside the mask, so
     * counts must stay within 0 to 15. The return value is the argument as given, even when not
     * all of it fits.
     */
    int setQuickSavesCount(int value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBitsByMask(m_fibStructure.header.m_usOptions, DEF_BIT_QUICKSAVES, value << DEF_BIT_QUICKSAVES_START) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 8 (value 256, 0x100), the first flag in the upper byte of m_usOptions.
     */
    boolean getIsEncrypted() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_ENCRYPTED);
        }
    }

    /**
     * Rewrites bit 8 of m_usOptions; the 0xffff mask keeps the word 16 bits wide.
     */
    boolean setIsEncrypted(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_ENCRYPTED, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 9 (value 512) of m_usOptions.
     */
    boolean getIsUse1Table() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_WHICH_TABLE);
        }
    }

    /**
     * Rewrites bit 9 in the shared option word.
     */
    boolean setIsUse1Table(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_WHICH_TABLE, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 10 (value 1024) of m_usOptions.
     */
    boolean getIsReadOnlyRecommended() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_READONLY_RECOMMENDED);
        }
    }

    /**
     * Rewrites bit 10 in the shared option word.
     */
    boolean setIsReadOnlyRecommended(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_READONLY_RECOMMENDED, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 11 (value 2048) of m_usOptions.
     */
    boolean getIsWriteReservation() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_WRITE_RESERVATION);
        }
    }

    /**
     * Rewrites bit 11 in the shared option word.
     */
    boolean setIsWriteReservation(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_WRITE_RESERVATION, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 12 (value 4096) of m_usOptions.
     */
    boolean getIsExtendedChar() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_EXTENDED_CHAR);
        }
    }

    /**
     * Rewrites bit 12 in the shared option word.
     */
    boolean setIsExtendedChar(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_EXTENDED_CHAR, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 13 (value 8192) of m_usOptions.
     */
    boolean getIsLoadOverride() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_LOAD_OVERRIDE);
        }
    }

    /**
     * Rewrites bit 13 in the shared option word.
     */
    boolean setIsLoadOverride(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_LOAD_OVERRIDE, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 14 (value 16384) of m_usOptions.
     */
    boolean getIsFarEast() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_FAREAST);
        }
    }

    /**
     * Rewrites bit 14 in the shared option word.
     */
    boolean setIsFarEast(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_FAREAST, value) & 0xffff;
            return value;
        }
    }

    /**
     * Reads bit 15 (value 32768, 0x8000), the top bit of the 16-bit word.
     */
    boolean getIsCrypto() throws Exception {
        {
            return getBit(m_fibStructure.header.m_usOptions, DEF_BIT_CRYPTO);
        }
    }

    /**
     * Rewrites bit 15. Here the & 0xffff matters most, since this bit is the highest one that a
     * 16-bit word can hold.
     */
    boolean setIsCrypto(boolean value) throws Exception {
        {
            m_fibStructure.header.m_usOptions = setBit(m_fibStructure.header.m_usOptions, DEF_BIT_CRYPTO, value) & 0xffff;
            return value;
        }
    }

    /**
     * Plain int header field, separate from nFib.
     */
    int getnFibBack() throws Exception {
        {
            return m_fibStructure.header.nFibBack;
        }
    }

    int setnFibBack(int value) throws Exception {
        {
            m_fibStructure.header.nFibBack = value;
            return value;
        }
    }

    /**
     * lKey is an int header field, stored and returned unchanged.
     */
    int getlKey() throws Exception {
        {
            return m_fibStructure.header.lKey;
        }
    }

    int setlKey(int value) throws Exception {
        {
            m_fibStructure.header.lKey = value;
            return value;
        }
    }

    /**
     * envr is a single signed byte, so stored values 128 to 255 read back as negative numbers.
     */
    byte getenvr() throws Exception {
        {
            return m_fibStructure.header.envr;
        }
    }

    byte setenvr(byte value) throws Exception {
        {
            m_fibStructure.header.envr = value;
            return value;
        }
    }

    /**
     * The second option word is a single byte, m_btOptions2. The byte goes to getBit without
     * conversion; Java widens it with sign extension, which changes only bits 8 and up, so bits 0
     * to 4 read the same either way.
     */
    boolean getIsMac() throws Exception {
        {
            return getBit(m_fibStructure.header.m_btOptions2, DEF_BIT_MAC);
        }
    }

    /**
     * Byte.toUnsignedInt turns a byte with bit 7 set, such as -128, into 128 instead of the
     * sign-extended 0xFFFFFF80 before setBit works on it. The (byte) cast then keeps the low 8
     * bits, so the spare bits 5 to 7 survive the round trip.
     */
    boolean setIsMac(boolean value) throws Exception {
        {
            m_fibStructure.header.m_btOptions2 = (byte) setBit(Byte.toUnsignedInt(m_fibStructure.header.m_btOptions2), DEF_BIT_MAC, value);
            return value;
        }
    }

    /**
     * Reads bit 1 (value 2) of m_btOptions2.
     */
    boolean getIsEmptySpecial() throws Exception {
        {
            return getBit(m_fibStructure.header.m_btOptions2, DEF_BIT_EMPTYSPECIAL);
        }
    }

    /**
     * Same unsigned read, setBit and byte cast as setIsMac, on bit 1.
     */
    boolean setIsEmptySpecial(boolean value) throws Exception {
        {
            m_fibStructure.header.m_btOptions2 = (byte) setBit(Byte.toUnsignedInt(m_fibStructure.header.m_btOptions2), DEF_BIT_EMPTYSPECIAL, value);
            return value;
        }
    }

    /**
     * Reads bit 2 (value 4) of m_btOptions2.
     */
    boolean getfLoadOverridePage() throws Exception {
        {
            return getBit(m_fibStructure.header.m_btOptions2, DEF_BIT_LOADOVERRIDEPAGE);
        }
    }

    /**
     * Rewrites bit 2 of the byte option word through an unsigned int and back.
     */
    boolean setfLoadOverridePage(boolean value) throws Exception {
        {
            m_fibStructure.header.m_btOptions2 = (byte) setBit(Byte.toUnsignedInt(m_fibStructure.header.m_btOptions2), DEF_BIT_LOADOVERRIDEPAGE, value);
            return value;
        }
    }

    /**
     * Reads bit 3 (value 8) of m_btOptions2.
     */
    boolean getIsFutureSavedUndo() throws Exception {
        {
            return getBit(m_fibStructure.header.m_btOptions2, DEF_BIT_FUTURESAVEDUNDO);
        }
    }

    /**
     * Rewrites bit 3 of the byte option word.
     */
    boolean setIsFutureSavedUndo(boolean value) throws Exception {
        {
            m_fibStructure.header.m_btOptions2 = (byte) setBit(Byte.toUnsignedInt(m_fibStructure.header.m_btOptions2), DEF_BIT_FUTURESAVEDUNDO, value);
            return value;
        }
    }

    /**
     * Reads bit 4 (value 16), the highest single flag in m_btOptions2.
     */
    boolean getIsWord97Saved() throws Exception {
        {
            return getBit(m_fibStructure.header.m_btOptions2, DEF_BIT_WORD97SAVED);
        }
    }

    /**
     * Rewrites bit 4; bits 5 to 7, which belong to getSpare0, go through setBit with the rest of
     * the byte.
     */
    boolean setIsWord97Saved(boolean value) throws Exception {
        {
            m_fibStructure.header.m_btOptions2 = (byte) setBit(Byte.toUnsignedInt(m_fibStructure.header.m_btOptions2), DEF_BIT_WORD97SAVED, value);
            return value;
        }
    }

    /**
     * The unsigned conversion matters here because the mask covers bit 7. For example, the byte
     * 0xA0 (-96) becomes 160 rather than a negative int before the mask 224 with start 5 is
     * applied. The result fits in 0 to 7 and is cast to byte.
     */
    byte getSpare0() throws Exception {
        {
            return (byte) getBitsByMask(Byte.toUnsignedInt(m_fibStructure.header.m_btOptions2), DEF_BIT_SPARE0, DEF_BIT_SPARE0_START);
        }
    }

    /**
     * The argument is made unsigned and shifted left 5. For example, 3 becomes 96 (0x60), inside
     * mask 224, while 8 would become 256, beyond the byte and the mask, so only 0 to 7 fit. The
     * method returns the argument, not the stored bits.
     */
    byte setSpare0(byte value) throws Exception {
        {
            m_fibStructure.header.m_btOptions2 = (byte) setBitsByMask(Byte.toUnsignedInt(m_fibStructure.header.m_btOptions2), DEF_BIT_SPARE0,
                    Byte.toUnsignedInt(value) << DEF_BIT_SPARE0_START);
            return value;
        }
    }

    /**
     * Plain int header field.
     */
    int getchs() throws Exception {
        {
            return m_fibStructure.header.chs;
        }
    }

    int setchs(int value) throws Exception {
        {
            m_fibStructure.header.chs = value;
            return value;
        }
    }

    /**
     * Plain int header field, independent of chs.
     */
    int getchsTables() throws Exception {
        {
            return m_fibStructure.header.chsTables;
        }
    }

    int setchsTables(int value) throws Exception {
        {
            m_fibStructure.header.chsTables = value;
            return value;
        }
    }

    /**
     * fcMin is held as a long, so it is not limited to the signed int range.
     */
    long getfcMin() throws Exception {
        {
            return m_fibStructure.header.fcMin;
        }
    }

    long setfcMin(long value) throws Exception {
        {
            m_fibStructure.header.fcMin = value;
            return value;
        }
    }

    /**
     * fcMac is a long header field; nothing here checks it against fcMin.
     */
    long getfcMac() throws Exception {
        {
            return m_fibStructure.header.fcMac;
        }
    }

    long setfcMac(long value) throws Exception {
        {
            m_fibStructure.header.fcMac = value;
            return value;
        }
    }

    /**
     * Returns the count stored in the header, which setcsw keeps equal to the length it gives
     * arrShorts.
     */
    int getcsw() throws Exception {
        {
            return m_fibStructure.header.csw;
        }
    }

    /**
     * Stores the count and then resizes arrShorts to the same value, so the header count and the
     * array length agree. The arrShorts accessors below address entries inside that array, so set
     * the count before filling those entries when building a record from scratch.
     */
    int setcsw(int value) throws Exception {
        {
            m_fibStructure.header.csw = value;
            m_fibStructure.arrShorts.setLength(value);
            return value;
        }
    }

    /**
     * arrShorts accessors delegate to named methods on the array object; which entry each one uses
     * is decided there, not in this class.
     */
    int getwMagicCreated() throws Exception {
        {
            return m_fibStructure.arrShorts.getwMagicCreated();
        }
    }

    /**
     * Passes the value to arrShorts unchanged and returns the argument.
     */
    int setwMagicCreated(int value) throws Exception {
        {
            m_fibStructure.arrShorts.setwMagicCreated(value);
            return value;
        }
    }

    int getwMagicRevised() throws Exception {
        {
            return m_fibStructure.arrShorts.getwMagicRevised();
        }
    }

    int setwMagicRevised(int value) throws Exception {
        {
            m_fibStructure.arrShorts.setwMagicRevised(value);
            return value;
        }
    }

    /**
     * Returned as an int from the arrShorts object.
     */
    int getwMagicCreatedPrivate() throws Exception {
        {
            return m_fibStructure.arrShorts.getwMagicCreatedPrivate();
        }
    }

    int setwMagicCreatedPrivate(int value) throws Exception {
        {
            m_fibStructure.arrShorts.setwMagicCreatedPrivate(value);
            return value;
        }
    }

    int getwMagicRevisedPrivate() throws Exception {
        {
            return m_fibStructure.arrShorts.getwMagicRevisedPrivate();
        }
    }

    int setwMagicRevisedPrivate(int value) throws Exception {
        {
            m_fibStructure.arrShorts.setwMagicRevisedPrivate(value);
            return value;
        }
    }

    /**
     * The _W6 accessors use short, so callers pass and receive signed 16-bit values.
     */
    short getpnFbpChpFirst_W6() throws Exception {
        {
            return m_fibStructure.arrShorts.getpnFbpChpFirst_W6();
        }
    }

    /**
     * Stores through arrShorts; a value outside the array's current length depends on how
     * setLength last sized it.
     */
    short setpnFbpChpFirst_W6(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setpnFbpChpFirst_W6(value);
            return value;
        }
    }

    short getpnChpFirst_W6() throws Exception {
        {
            return m_fibStructure.arrShorts.getpnChpFirst_W6();
        }
    }

    short setpnChpFirst_W6(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setpnChpFirst_W6(value);
            return value;
        }
    }

    /**
     * Short-typed entry read from arrShorts.
     */
    short getcpnBteChp_W6() throws Exception {
        {
            return m_fibStructure.arrShorts.getcpnBteChp_W6();
        }
    }

    short setcpnBteChp_W6(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setcpnBteChp_W6(value);
            return value;
        }
    }

    /**
     * Short-typed entry read from arrShorts.
     */
    short getpnFbpPapFirst_W6() throws Exception {
        {
            return m_fibStructure.arrShorts.getpnFbpPapFirst_W6();
        }
    }

    short setpnFbpPapFirst_W6(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setpnFbpPapFirst_W6(value);
            return value;
        }
    }

    short getpnPapFirst_W6() throws Exception {
        {
            return m_fibStructure.arrShorts.getpnPapFirst_W6();
        }
    }

    short setpnPapFirst_W6(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setpnPapFirst_W6(value);
            return value;
        }
    }

    /**
     * Short-typed entry read from arrShorts.
     */
    short getcpnBtePap_W6() throws Exception {
        {
            return m_fibStructure.arrShorts.getcpnBtePap_W6();
        }
    }

    short setcpnBtePap_W6(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setcpnBtePap_W6(value);
            return value;
        }
    }

    /**
     * Short-typed entry read from arrShorts.
     */
    short getpnFbpLvcFirst_W6() throws Exception {
        {
            return m_fibStructure.arrShorts.getpnFbpLvcFirst_W6();
        }
    }

    short setpnFbpLvcFirst_W6(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setpnFbpLvcFirst_W6(value);
            return value;
        }
    }

    short getpnLvcFirst_W6() throws Exception {
        {
            return m_fibStructure.arrShorts.getpnLvcFirst_W6();
        }
    }

    short setpnLvcFirst_W6(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setpnLvcFirst_W6(value);
            return value;
        }
    }

    /**
     * Short-typed entry read from arrShorts.
     */
    short getcpnBteLvc_W6() throws Exception {
        {
            return m_fibStructure.arrShorts.getcpnBteLvc_W6();
        }
    }

    short setcpnBteLvc_W6(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setcpnBteLvc_W6(value);
            return value;
        }
    }

    /**
     * lidFE is the last arrShorts accessor and, like the _W6 group, is typed short.
     */
    short getlidFE() throws Exception {
        {
            return m_fibStructure.arrShorts.getlidFE();
        }
    }

    short setlidFE(short value) throws Exception {
        {
            m_fibStructure.arrShorts.setlidFE(value);
            return value;
        }
    }

    /**
     * clw sits directly on the structure, not in the header, unlike csw.
     */
    int getclw() throws Exception {
        {
            return m_fibStructure.clw;
        }
    }

    /**
     * Mirrors setcsw: it stores the count and resizes arrLongs to match, so set it before writing
     * the arrLongs entries below.
     */
    int setclw(int value) throws Exception {
        {
            m_fibStructure.clw = value;
            m_fibStructure.arrLongs.setLength(value);
            return value;
        }
    }

    /**
     * arrLongs accessors are int-typed and delegate to named methods on the array object.
     */
    int getcbMac() throws Exception {
        {
            return m_fibStructure.arrLongs.getcbMac();
        }
    }

    /**
     * Stores through arrLongs and returns the argument.
     */
    int setcbMac(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setcbMac(value);
            return value;
        }
    }

    int getlProductCreated() throws Exception {
        {
            return m_fibStructure.arrLongs.getlProductCreated();
        }
    }

    int setlProductCreated(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setlProductCreated(value);
            return value;
        }
    }

    int getlProductRevised() throws Exception {
        {
            return m_fibStructure.arrLongs.getlProductRevised();
        }
    }

    int setlProductRevised(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setlProductRevised(value);
            return value;
        }
    }

    /**
     * The ccp accessors read individual int entries of arrLongs.
     */
    int getccpText() throws Exception {
        {
            return m_fibStructure.arrLongs.getccpText();
        }
    }

    /**
     * No check links this value to the other ccp entries; each is stored on its own.
     */
    int setccpText(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setccpText(value);
            return value;
        }
    }

    int getccpFtn() throws Exception {
        {
            return m_fibStructure.arrLongs.getccpFtn();
        }
    }

    int setccpFtn(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setccpFtn(value);
            return value;
        }
    }

    int getccpHdr() throws Exception {
        {
            return m_fibStructure.arrLongs.getccpHdr();
        }
    }

    int setccpHdr(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setccpHdr(value);
            return value;
        }
    }

    int getccpMcr() throws Exception {
        {
            return m_fibStructure.arrLongs.getccpMcr();
        }
    }

    int setccpMcr(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setccpMcr(value);
            return value;
        }
    }

    int getccpAtn() throws Exception {
        {
            return m_fibStructure.arrLongs.getccpAtn();
        }
    }

    int setccpAtn(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setccpAtn(value);
            return value;
        }
    }

    int getccpEdn() throws Exception {
        {
            return m_fibStructure.arrLongs.getccpEdn();
        }
    }

    int setccpEdn(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setccpEdn(value);
            return value;
        }
    }

    int getccpTxbx() throws Exception {
        {
            return m_fibStructure.arrLongs.getccpTxbx();
        }
    }

    int setccpTxbx(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setccpTxbx(value);
            return value;
        }
    }

    int getccpHdrTxbx() throws Exception {
        {
            return m_fibStructure.arrLongs.getccpHdrTxbx();
        }
    }

    int setccpHdrTxbx(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setccpHdrTxbx(value);
            return value;
        }
    }

    /**
     * These arrLongs entries are int-typed, unlike the short entries with the _W6 suffix in
     * arrShorts.
     */
    int getpnFbpChpFirst() throws Exception {
        {
            return m_fibStructure.arrLongs.getpnFbpChpFirst();
        }
    }

    /**
     * Stores an int into arrLongs with no range check.
     */
    int setpnFbpChpFirst(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setpnFbpChpFirst(value);
            return value;
        }
    }

    int getpnChpFirst() throws Exception {
        {
            return m_fibStructure.arrLongs.getpnChpFirst();
        }
    }

    int setpnChpFirst(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setpnChpFirst(value);
            return value;
        }
    }

    int getcpnBteChp() throws Exception {
        {
            return m_fibStructure.arrLongs.getcpnBteChp();
        }
    }

    int setcpnBteChp(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setcpnBteChp(value);
            return value;
        }
    }

    int getpnFbpPapFirst() throws Exception {
        {
            return m_fibStructure.arrLongs.getpnFbpPapFirst();
        }
    }

    int setpnFbpPapFirst(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setpnFbpPapFirst(value);
            return value;
        }
    }

    int getpnPapFirst() throws Exception {
        {
            return m_fibStructure.arrLongs.getpnPapFirst();
        }
    }

    int setpnPapFirst(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setpnPapFirst(value);
            return value;
        }
    }

    int getcpnBtePap() throws Exception {
        {
            return m_fibStructure.arrLongs.getcpnBtePap();
        }
    }

    int setcpnBtePap(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setcpnBtePap(value);
            return value;
        }
    }

    int getpnFbpLvcFirst() throws Exception {
        {
            return m_fibStructure.arrLongs.getpnFbpLvcFirst();
        }
    }

    int setpnFbpLvcFirst(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setpnFbpLvcFirst(value);
            return value;
        }
    }

    int getpnLvcFirst() throws Exception {
        {
            return m_fibStructure.arrLongs.getpnLvcFirst();
        }
    }

    int setpnLvcFirst(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setpnLvcFirst(value);
            return value;
        }
    }

    int getcpnBteLvc() throws Exception {
        {
            return m_fibStructure.arrLongs.getcpnBteLvc();
        }
    }

    int setcpnBteLvc(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setcpnBteLvc(value);
            return value;
        }
    }

    /**
     * Int entry of arrLongs, read by its own accessor.
     */
    int getfcIslandFirst() throws Exception {
        {
            return m_fibStructure.arrLongs.getfcIslandFirst();
        }
    }

    int setfcIslandFirst(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setfcIslandFirst(value);
            return value;
        }
    }

    /**
     * Int entry of arrLongs; nothing orders it against getfcIslandFirst.
     */
    int getfcIslandLim() throws Exception {
        {
            return m_fibStructure.arrLongs.getfcIslandLim();
        }
    }

    int setfcIslandLim(int value) throws Exception {
        {
            m_fibStructure.arrLongs.setfcIslandLim(value);
            return value;
        }
    }

    /**
     * cfclcb sits directly on the structure, beside clw.
     */
    int getcfclcb() throws Exception {
        {
            return m_fibStructure.cfclcb;
        }
    }

    /**
     * Only the count changes. Unlike setcsw and setclw, it does not resize arrFCLCB, and the
     * knownPart accessors below keep working on the same fields whatever this holds.
     */
    int setcfclcb(int value) throws Exception {
        {
            m_fibStructure.cfclcb = value;
            return value;
        }
    }

    /**
     * knownPart fields come in fc/lcb pairs, with the fc half typed int and the lcb half typed
     * long. Each half has its own accessors, so changing one never touches the other.
     */
    int getfcStshfOrig() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcStshfOrig;
        }
    }

    int setfcStshfOrig(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcStshfOrig = value;
            return value;
        }
    }

    /**
     * The long type lets this accept values above 2147483647 as well as negatives; it is stored as
     * given.
     */
    long getlcbStshfOrig() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbStshfOrig;
        }
    }

    long setlcbStshfOrig(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbStshfOrig = value;
            return value;
        }
    }

    /**
     * Same pair layout as the one above, on the next two knownPart fields.
     */
    int getfcStshf() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcStshf;
        }
    }

    int setfcStshf(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcStshf = value;
            return value;
        }
    }

    long getlcbStshf() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbStshf;
        }
    }

    long setlcbStshf(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbStshf = value;
            return value;
        }
    }

    /**
     * An int, so it cannot hold more than 2147483647; its lcb partner is a long.
     */
    int getfcPlcffndRef() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffndRef;
        }
    }

    int setfcPlcffndRef(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffndRef = value;
            return value;
        }
    }

    long getlcbPlcffndRef() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffndRef;
        }
    }

    long setlcbPlcffndRef(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffndRef = value;
            return value;
        }
    }

    /**
     * Independent int field in knownPart; setting it leaves lcbPlcffndTxt and cfclcb unchanged.
     */
    int getfcPlcffndTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffndTxt;
        }
    }

    int setfcPlcffndTxt(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffndTxt = value;
            return value;
        }
    }

    long getlcbPlcffndTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffndTxt;
        }
    }

    long setlcbPlcffndTxt(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffndTxt = value;
            return value;
        }
    }

    /**
     * Read directly from knownPart with no conversion.
     */
    int getfcPlcfandRef() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfandRef;
        }
    }

    int setfcPlcfandRef(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfandRef = value;
            return value;
        }
    }

    long getlcbPlcfandRef() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfandRef;
        }
    }

    long setlcbPlcfandRef(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfandRef = value;
            return value;
        }
    }

    /**
     * Pair accessors for fcPlcfandTxt/lcbPlcfandTxt; the two setters are separate calls.
     */
    int getfcPlcfandTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfandTxt;
        }
    }

    int setfcPlcfandTxt(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfandTxt = value;
            return value;
        }
    }

    long getlcbPlcfandTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfandTxt;
        }
    }

    long setlcbPlcfandTxt(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfandTxt = value;
            return value;
        }
    }

    /**
     * Returns the current int, whether from parse, from setfcPlcfsed or from FIBStructure's
     * defaults.
     */
    int getfcPlcfsed() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfsed;
        }
    }

    int setfcPlcfsed(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfsed = value;
            return value;
        }
    }

    long getlcbPlcfsed() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfsed;
        }
    }

    /**
     * Any long is stored, including -1, and setlcbPlcfsed(-1) also returns -1.
     */
    long setlcbPlcfsed(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfsed = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcpad/lcbPlcpad pair.
     */
    int getfcPlcpad() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcpad;
        }
    }

    int setfcPlcpad(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcpad = value;
            return value;
        }
    }

    long getlcbPlcpad() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcpad;
        }
    }

    long setlcbPlcpad(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcpad = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfphe/lcbPlcfphe pair.
     */
    int getfcPlcfphe() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfphe;
        }
    }

    int setfcPlcfphe(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfphe = value;
            return value;
        }
    }

    long getlcbPlcfphe() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfphe;
        }
    }

    long setlcbPlcfphe(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfphe = value;
            return value;
        }
    }

    /**
     * Int half of a pair whose long partner is lcbSttbfglsy.
     */
    int getfcSttbfglsy() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbfglsy;
        }
    }

    int setfcSttbfglsy(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbfglsy = value;
            return value;
        }
    }

    long getlcbSttbfglsy() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbfglsy;
        }
    }

    long setlcbSttbfglsy(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbfglsy = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfglsy/lcbPlcfglsy pair; writing it does not alter the glossary flag in
     * m_usOptions.
     */
    int getfcPlcfglsy() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfglsy;
        }
    }

    int setfcPlcfglsy(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfglsy = value;
            return value;
        }
    }

    long getlcbPlcfglsy() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfglsy;
        }
    }

    long setlcbPlcfglsy(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfglsy = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfhdd/lcbPlcfhdd pair.
     */
    int getfcPlcfhdd() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfhdd;
        }
    }

    int setfcPlcfhdd(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfhdd = value;
            return value;
        }
    }

    long getlcbPlcfhdd() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfhdd;
        }
    }

    long setlcbPlcfhdd(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfhdd = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfbteChpx pair; it is a separate field from the int entries in arrLongs.
     */
    int getfcPlcfbteChpx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfbteChpx;
        }
    }

    int setfcPlcfbteChpx(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfbteChpx = value;
            return value;
        }
    }

    long getlcbPlcfbteChpx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfbteChpx;
        }
    }

    long setlcbPlcfbteChpx(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfbteChpx = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfbtePapx pair, stored only in knownPart.
     */
    int getfcPlcfbtePapx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfbtePapx;
        }
    }

    int setfcPlcfbtePapx(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfbtePapx = value;
            return value;
        }
    }

    long getlcbPlcfbtePapx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfbtePapx;
        }
    }

    long setlcbPlcfbtePapx(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfbtePapx = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfsea/lcbPlcfsea pair.
     */
    int getfcPlcfsea() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfsea;
        }
    }

    int setfcPlcfsea(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfsea = value;
            return value;
        }
    }

    long getlcbPlcfsea() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfsea;
        }
    }

    long setlcbPlcfsea(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfsea = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbfffn/lcbSttbfffn pair.
     */
    int getfcSttbfffn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbfffn;
        }
    }

    int setfcSttbfffn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbfffn = value;
            return value;
        }
    }

    long getlcbSttbfffn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbfffn;
        }
    }

    long setlcbSttbfffn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbfffn = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcffldMom pair; the other field pairs (Hdr, Ftn, Atn, Mcr, Edn, Txbx,
     * HdrTxbx) are separate fields.
     */
    int getfcPlcffldMom() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffldMom;
        }
    }

    int setfcPlcffldMom(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffldMom = value;
            return value;
        }
    }

    long getlcbPlcffldMom() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffldMom;
        }
    }

    long setlcbPlcffldMom(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffldMom = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcffldHdr/lcbPlcffldHdr pair.
     */
    int getfcPlcffldHdr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffldHdr;
        }
    }

    int setfcPlcffldHdr(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffldHdr = value;
            return value;
        }
    }

    long getlcbPlcffldHdr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffldHdr;
        }
    }

    long setlcbPlcffldHdr(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffldHdr = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcffldFtn/lcbPlcffldFtn pair.
     */
    int getfcPlcffldFtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffldFtn;
        }
    }

    int setfcPlcffldFtn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffldFtn = value;
            return value;
        }
    }

    long getlcbPlcffldFtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffldFtn;
        }
    }

    long setlcbPlcffldFtn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffldFtn = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcffldAtn/lcbPlcffldAtn pair.
     */
    int getfcPlcffldAtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffldAtn;
        }
    }

    int setfcPlcffldAtn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffldAtn = value;
            return value;
        }
    }

    long getlcbPlcffldAtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffldAtn;
        }
    }

    long setlcbPlcffldAtn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffldAtn = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcffldMcr/lcbPlcffldMcr pair.
     */
    int getfcPlcffldMcr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffldMcr;
        }
    }

    int setfcPlcffldMcr(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffldMcr = value;
            return value;
        }
    }

    long getlcbPlcffldMcr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffldMcr;
        }
    }

    long setlcbPlcffldMcr(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffldMcr = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbfbkmk/lcbSttbfbkmk pair.
     */
    int getfcSttbfbkmk() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbfbkmk;
        }
    }

    int setfcSttbfbkmk(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbfbkmk = value;
            return value;
        }
    }

    long getlcbSttbfbkmk() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbfbkmk;
        }
    }

    long setlcbSttbfbkmk(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbfbkmk = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfbkf/lcbPlcfbkf pair.
     */
    int getfcPlcfbkf() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfbkf;
        }
    }

    int setfcPlcfbkf(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfbkf = value;
            return value;
        }
    }

    long getlcbPlcfbkf() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfbkf;
        }
    }

    long setlcbPlcfbkf(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfbkf = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfbkl/lcbPlcfbkl pair; it is independent of the Plcfbkf pair above.
     */
    int getfcPlcfbkl() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfbkl;
        }
    }

    int setfcPlcfbkl(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfbkl = value;
            return value;
        }
    }

    long getlcbPlcfbkl() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfbkl;
        }
    }

    long setlcbPlcfbkl(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfbkl = value;
            return value;
        }
    }

    /**
     * Int half of the fcCmds/lcbCmds pair.
     */
    int getfcCmds() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcCmds;
        }
    }

    int setfcCmds(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcCmds = value;
            return value;
        }
    }

    long getlcbCmds() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbCmds;
        }
    }

    long setlcbCmds(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbCmds = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcmcr/lcbPlcmcr pair.
     */
    int getfcPlcmcr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcmcr;
        }
    }

    int setfcPlcmcr(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcmcr = value;
            return value;
        }
    }

    long getlcbPlcmcr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcmcr;
        }
    }

    long setlcbPlcmcr(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcmcr = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbfmcr/lcbSttbfmcr pair.
     */
    int getfcSttbfmcr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbfmcr;
        }
    }

    int setfcSttbfmcr(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbfmcr = value;
            return value;
        }
    }

    long getlcbSttbfmcr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbfmcr;
        }
    }

    long setlcbSttbfmcr(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbfmcr = value;
            return value;
        }
    }

    /**
     * Int half of the fcPrDrvr/lcbPrDrvr pair.
     */
    int getfcPrDrvr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPrDrvr;
        }
    }

    int setfcPrDrvr(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPrDrvr = value;
            return value;
        }
    }

    long getlcbPrDrvr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPrDrvr;
        }
    }

    long setlcbPrDrvr(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPrDrvr = value;
            return value;
        }
    }

    /**
     * Int half of the fcPrEnvPort/lcbPrEnvPort pair.
     */
    int getfcPrEnvPort() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPrEnvPort;
        }
    }

    int setfcPrEnvPort(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPrEnvPort = value;
            return value;
        }
    }

    long getlcbPrEnvPort() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPrEnvPort;
        }
    }

    long setlcbPrEnvPort(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPrEnvPort = value;
            return value;
        }
    }

    /**
     * Int half of the fcPrEnvLand/lcbPrEnvLand pair.
     */
    int getfcPrEnvLand() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPrEnvLand;
        }
    }

    int setfcPrEnvLand(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPrEnvLand = value;
            return value;
        }
    }

    long getlcbPrEnvLand() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPrEnvLand;
        }
    }

    long setlcbPrEnvLand(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPrEnvLand = value;
            return value;
        }
    }

    /**
     * Int half of the fcWss/lcbWss pair.
     */
    int getfcWss() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcWss;
        }
    }

    int setfcWss(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcWss = value;
            return value;
        }
    }

    long getlcbWss() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbWss;
        }
    }

    long setlcbWss(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbWss = value;
            return value;
        }
    }

    /**
     * Int half of the fcDop/lcbDop pair.
     */
    int getfcDop() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcDop;
        }
    }

    int setfcDop(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcDop = value;
            return value;
        }
    }

    long getlcbDop() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbDop;
        }
    }

    long setlcbDop(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbDop = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbfAssoc/lcbSttbfAssoc pair.
     */
    int getfcSttbfAssoc() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbfAssoc;
        }
    }

    int setfcSttbfAssoc(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbfAssoc = value;
            return value;
        }
    }

    long getlcbSttbfAssoc() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbfAssoc;
        }
    }

    long setlcbSttbfAssoc(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbfAssoc = value;
            return value;
        }
    }

    /**
     * Int half of the fcClx/lcbClx pair; it is not linked to the complex flag at bit 2 of
     * m_usOptions.
     */
    int getfcClx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcClx;
        }
    }

    int setfcClx(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcClx = value;
            return value;
        }
    }

    long getlcbClx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbClx;
        }
    }

    long setlcbClx(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbClx = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfpgdFtn/lcbPlcfpgdFtn pair.
     */
    int getfcPlcfpgdFtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfpgdFtn;
        }
    }

    int setfcPlcfpgdFtn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfpgdFtn = value;
            return value;
        }
    }

    long getlcbPlcfpgdFtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfpgdFtn;
        }
    }

    long setlcbPlcfpgdFtn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfpgdFtn = value;
            return value;
        }
    }

    /**
     * Int half of the fcAutosaveSource/lcbAutosaveSource pair.
     */
    int getfcAutosaveSource() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcAutosaveSource;
        }
    }

    int setfcAutosaveSource(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcAutosaveSource = value;
            return value;
        }
    }

    long getlcbAutosaveSource() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbAutosaveSource;
        }
    }

    long setlcbAutosaveSource(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbAutosaveSource = value;
            return value;
        }
    }

    /**
     * Int half of the fcGrpXstAtnOwners/lcbGrpXstAtnOwners pair.
     */
    int getfcGrpXstAtnOwners() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcGrpXstAtnOwners;
        }
    }

    int setfcGrpXstAtnOwners(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcGrpXstAtnOwners = value;
            return value;
        }
    }

    long getlcbGrpXstAtnOwners() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbGrpXstAtnOwners;
        }
    }

    long setlcbGrpXstAtnOwners(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbGrpXstAtnOwners = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbfAtnbkmk/lcbSttbfAtnbkmk pair.
     */
    int getfcSttbfAtnbkmk() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbfAtnbkmk;
        }
    }

    int setfcSttbfAtnbkmk(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbfAtnbkmk = value;
            return value;
        }
    }

    long getlcbSttbfAtnbkmk() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbfAtnbkmk;
        }
    }

    long setlcbSttbfAtnbkmk(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbfAtnbkmk = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcdoaMom/lcbPlcdoaMom pair.
     */
    int getfcPlcdoaMom() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcdoaMom;
        }
    }

    int setfcPlcdoaMom(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcdoaMom = value;
            return value;
        }
    }

    long getlcbPlcdoaMom() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcdoaMom;
        }
    }

    long setlcbPlcdoaMom(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcdoaMom = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcdoaHdr/lcbPlcdoaHdr pair.
     */
    int getfcPlcdoaHdr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcdoaHdr;
        }
    }

    int setfcPlcdoaHdr(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcdoaHdr = value;
            return value;
        }
    }

    long getlcbPlcdoaHdr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcdoaHdr;
        }
    }

    long setlcbPlcdoaHdr(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcdoaHdr = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcspaMom/lcbPlcspaMom pair.
     */
    int getfcPlcspaMom() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcspaMom;
        }
    }

    int setfcPlcspaMom(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcspaMom = value;
            return value;
        }
    }

    long getlcbPlcspaMom() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcspaMom;
        }
    }

    long setlcbPlcspaMom(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcspaMom = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcspaHdr/lcbPlcspaHdr pair.
     */
    int getfcPlcspaHdr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcspaHdr;
        }
    }

    int setfcPlcspaHdr(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcspaHdr = value;
            return value;
        }
    }

    long getlcbPlcspaHdr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcspaHdr;
        }
    }

    long setlcbPlcspaHdr(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcspaHdr = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfAtnbkf/lcbPlcfAtnbkf pair.
     */
    int getfcPlcfAtnbkf() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfAtnbkf;
        }
    }

    int setfcPlcfAtnbkf(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfAtnbkf = value;
            return value;
        }
    }

    long getlcbPlcfAtnbkf() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfAtnbkf;
        }
    }

    long setlcbPlcfAtnbkf(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfAtnbkf = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfAtnbkl/lcbPlcfAtnbkl pair.
     */
    int getfcPlcfAtnbkl() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfAtnbkl;
        }
    }

    int setfcPlcfAtnbkl(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfAtnbkl = value;
            return value;
        }
    }

    long getlcbPlcfAtnbkl() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfAtnbkl;
        }
    }

    long setlcbPlcfAtnbkl(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfAtnbkl = value;
            return value;
        }
    }

    /**
     * Int half of the fcPms/lcbPms pair.
     */
    int getfcPms() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPms;
        }
    }

    int setfcPms(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPms = value;
            return value;
        }
    }

    long getlcbPms() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPms;
        }
    }

    long setlcbPms(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPms = value;
            return value;
        }
    }

    /**
     * Int half of the fcFormFldSttbs/lcbFormFldSttbs pair.
     */
    int getfcFormFldSttbs() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcFormFldSttbs;
        }
    }

    int setfcFormFldSttbs(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcFormFldSttbs = value;
            return value;
        }
    }

    long getlcbFormFldSttbs() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbFormFldSttbs;
        }
    }

    long setlcbFormFldSttbs(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbFormFldSttbs = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfendRef/lcbPlcfendRef pair.
     */
    int getfcPlcfendRef() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfendRef;
        }
    }

    int setfcPlcfendRef(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfendRef = value;
            return value;
        }
    }

    long getlcbPlcfendRef() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfendRef;
        }
    }

    long setlcbPlcfendRef(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfendRef = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfendTxt/lcbPlcfendTxt pair.
     */
    int getfcPlcfendTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfendTxt;
        }
    }

    int setfcPlcfendTxt(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfendTxt = value;
            return value;
        }
    }

    long getlcbPlcfendTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfendTxt;
        }
    }

    long setlcbPlcfendTxt(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfendTxt = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcffldEdn/lcbPlcffldEdn pair.
     */
    int getfcPlcffldEdn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffldEdn;
        }
    }

    int setfcPlcffldEdn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffldEdn = value;
            return value;
        }
    }

    long getlcbPlcffldEdn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffldEdn;
        }
    }

    long setlcbPlcffldEdn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffldEdn = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfpgdEdn/lcbPlcfpgdEdn pair.
     */
    int getfcPlcfpgdEdn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfpgdEdn;
        }
    }

    int setfcPlcfpgdEdn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfpgdEdn = value;
            return value;
        }
    }

    long getlcbPlcfpgdEdn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfpgdEdn;
        }
    }

    long setlcbPlcfpgdEdn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfpgdEdn = value;
            return value;
        }
    }

    /**
     * Int half of the fcDggInfo/lcbDggInfo pair.
     */
    int getfcDggInfo() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcDggInfo;
        }
    }

    int setfcDggInfo(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcDggInfo = value;
            return value;
        }
    }

    long getlcbDggInfo() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbDggInfo;
        }
    }

    long setlcbDggInfo(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbDggInfo = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbfRMark/lcbSttbfRMark pair.
     */
    int getfcSttbfRMark() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbfRMark;
        }
    }

    int setfcSttbfRMark(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbfRMark = value;
            return value;
        }
    }

    long getlcbSttbfRMark() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbfRMark;
        }
    }

    long setlcbSttbfRMark(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbfRMark = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbCaption/lcbSttbCaption pair.
     */
    int getfcSttbCaption() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbCaption;
        }
    }

    int setfcSttbCaption(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbCaption = value;
            return value;
        }
    }

    long getlcbSttbCaption() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbCaption;
        }
    }

    long setlcbSttbCaption(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbCaption = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbAutoCaption/lcbSttbAutoCaption pair.
     */
    int getfcSttbAutoCaption() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbAutoCaption;
        }
    }

    int setfcSttbAutoCaption(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbAutoCaption = value;
            return value;
        }
    }

    long getlcbSttbAutoCaption() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbAutoCaption;
        }
    }

    long setlcbSttbAutoCaption(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbAutoCaption = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfwkb/lcbPlcfwkb pair.
     */
    int getfcPlcfwkb() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfwkb;
        }
    }

    int setfcPlcfwkb(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfwkb = value;
            return value;
        }
    }

    long getlcbPlcfwkb() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfwkb;
        }
    }

    long setlcbPlcfwkb(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfwkb = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfspl/lcbPlcfspl pair.
     */
    int getfcPlcfspl() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfspl;
        }
    }

    int setfcPlcfspl(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfspl = value;
            return value;
        }
    }

    long getlcbPlcfspl() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfspl;
        }
    }

    long setlcbPlcfspl(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfspl = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcftxbxTxt/lcbPlcftxbxTxt pair; it is separate from the ccpTxbx entry in
     * arrLongs.
     */
    int getfcPlcftxbxTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcftxbxTxt;
        }
    }

    int setfcPlcftxbxTxt(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcftxbxTxt = value;
            return value;
        }
    }

    long getlcbPlcftxbxTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcftxbxTxt;
        }
    }

    long setlcbPlcftxbxTxt(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcftxbxTxt = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcffldTxbx/lcbPlcffldTxbx pair.
     */
    int getfcPlcffldTxbx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffldTxbx;
        }
    }

    int setfcPlcffldTxbx(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffldTxbx = value;
            return value;
        }
    }

    long getlcbPlcffldTxbx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffldTxbx;
        }
    }

    long setlcbPlcffldTxbx(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffldTxbx = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfhdrtxbxTxt/lcbPlcfhdrtxbxTxt pair.
     */
    int getfcPlcfhdrtxbxTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfhdrtxbxTxt;
        }
    }

    int setfcPlcfhdrtxbxTxt(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfhdrtxbxTxt = value;
            return value;
        }
    }

    long getlcbPlcfhdrtxbxTxt() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfhdrtxbxTxt;
        }
    }

    long setlcbPlcfhdrtxbxTxt(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfhdrtxbxTxt = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcffldHdrTxbx/lcbPlcffldHdrTxbx pair.
     */
    int getfcPlcffldHdrTxbx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcffldHdrTxbx;
        }
    }

    int setfcPlcffldHdrTxbx(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcffldHdrTxbx = value;
            return value;
        }
    }

    long getlcbPlcffldHdrTxbx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcffldHdrTxbx;
        }
    }

    long setlcbPlcffldHdrTxbx(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcffldHdrTxbx = value;
            return value;
        }
    }

    /**
     * Int half of the fcStwUser/lcbStwUser pair.
     */
    int getfcStwUser() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcStwUser;
        }
    }

    int setfcStwUser(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcStwUser = value;
            return value;
        }
    }

    long getlcbStwUser() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbStwUser;
        }
    }

    long setlcbStwUser(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbStwUser = value;
            return value;
        }
    }

    /**
     * Its long partner is named cbSttbttmbd rather than with the lcb prefix, so its accessors are
     * getcbSttbttmbd and setcbSttbttmbd.
     */
    int getfcSttbttmbd() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbttmbd;
        }
    }

    int setfcSttbttmbd(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbttmbd = value;
            return value;
        }
    }

    /**
     * Still a long in knownPart, read like the lcb fields despite the different prefix.
     */
    long getcbSttbttmbd() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.cbSttbttmbd;
        }
    }

    long setcbSttbttmbd(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.cbSttbttmbd = value;
            return value;
        }
    }

    /**
     * Int half of the fcUnused/lcbUnused pair; it is read and written like any other pair.
     */
    int getfcUnused() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcUnused;
        }
    }

    int setfcUnused(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcUnused = value;
            return value;
        }
    }

    long getlcbUnused() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbUnused;
        }
    }

    long setlcbUnused(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbUnused = value;
            return value;
        }
    }

    /**
     * Int half of the fcPgdMother/lcbPgdMother pair.
     */
    int getfcPgdMother() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPgdMother;
        }
    }

    int setfcPgdMother(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPgdMother = value;
            return value;
        }
    }

    long getlcbPgdMother() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPgdMother;
        }
    }

    long setlcbPgdMother(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPgdMother = value;
            return value;
        }
    }

    /**
     * Int half of the fcBkdMother/lcbBkdMother pair.
     */
    int getfcBkdMother() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcBkdMother;
        }
    }

    int setfcBkdMother(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcBkdMother = value;
            return value;
        }
    }

    long getlcbBkdMother() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbBkdMother;
        }
    }

    long setlcbBkdMother(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbBkdMother = value;
            return value;
        }
    }

    /**
     * Int half of the fcPgdFtn/lcbPgdFtn pair, separate from fcPlcfpgdFtn above.
     */
    int getfcPgdFtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPgdFtn;
        }
    }

    int setfcPgdFtn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPgdFtn = value;
            return value;
        }
    }

    long getlcbPgdFtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPgdFtn;
        }
    }

    long setlcbPgdFtn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPgdFtn = value;
            return value;
        }
    }

    /**
     * Int half of the fcBkdFtn/lcbBkdFtn pair.
     */
    int getfcBkdFtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcBkdFtn;
        }
    }

    int setfcBkdFtn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcBkdFtn = value;
            return value;
        }
    }

    long getlcbBkdFtn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbBkdFtn;
        }
    }

    long setlcbBkdFtn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbBkdFtn = value;
            return value;
        }
    }

    /**
     * Int half of the fcPgdEdn/lcbPgdEdn pair.
     */
    int getfcPgdEdn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPgdEdn;
        }
    }

    int setfcPgdEdn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPgdEdn = value;
            return value;
        }
    }

    long getlcbPgdEdn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPgdEdn;
        }
    }

    long setlcbPgdEdn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPgdEdn = value;
            return value;
        }
    }

    /**
     * Int half of the fcBkdEdn/lcbBkdEdn pair.
     */
    int getfcBkdEdn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcBkdEdn;
        }
    }

    int setfcBkdEdn(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcBkdEdn = value;
            return value;
        }
    }

    long getlcbBkdEdn() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbBkdEdn;
        }
    }

    long setlcbBkdEdn(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbBkdEdn = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbfIntlFld/lcbSttbfIntlFld pair.
     */
    int getfcSttbfIntlFld() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbfIntlFld;
        }
    }

    int setfcSttbfIntlFld(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbfIntlFld = value;
            return value;
        }
    }

    long getlcbSttbfIntlFld() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbfIntlFld;
        }
    }

    long setlcbSttbfIntlFld(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbfIntlFld = value;
            return value;
        }
    }

    /**
     * Int half of the fcRouteSlip/lcbRouteSlip pair.
     */
    int getfcRouteSlip() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcRouteSlip;
        }
    }

    int setfcRouteSlip(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcRouteSlip = value;
            return value;
        }
    }

    long getlcbRouteSlip() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbRouteSlip;
        }
    }

    long setlcbRouteSlip(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbRouteSlip = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbSavedBy/lcbSttbSavedBy pair.
     */
    int getfcSttbSavedBy() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbSavedBy;
        }
    }

    int setfcSttbSavedBy(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbSavedBy = value;
            return value;
        }
    }

    long getlcbSttbSavedBy() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbSavedBy;
        }
    }

    long setlcbSttbSavedBy(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbSavedBy = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbFnm/lcbSttbFnm pair.
     */
    int getfcSttbFnm() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbFnm;
        }
    }

    int setfcSttbFnm(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbFnm = value;
            return value;
        }
    }

    long getlcbSttbFnm() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbFnm;
        }
    }

    long setlcbSttbFnm(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbFnm = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfLst/lcbPlcfLst pair.
     */
    int getfcPlcfLst() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfLst;
        }
    }

    int setfcPlcfLst(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfLst = value;
            return value;
        }
    }

    long getlcbPlcfLst() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfLst;
        }
    }

    long setlcbPlcfLst(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfLst = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlfLfo/lcbPlfLfo pair.
     */
    int getfcPlfLfo() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlfLfo;
        }
    }

    int setfcPlfLfo(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlfLfo = value;
            return value;
        }
    }

    long getlcbPlfLfo() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlfLfo;
        }
    }

    long setlcbPlfLfo(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlfLfo = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcftxbxBkd/lcbPlcftxbxBkd pair.
     */
    int getfcPlcftxbxBkd() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcftxbxBkd;
        }
    }

    int setfcPlcftxbxBkd(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcftxbxBkd = value;
            return value;
        }
    }

    long getlcbPlcftxbxBkd() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcftxbxBkd;
        }
    }

    long setlcbPlcftxbxBkd(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcftxbxBkd = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcftxbxHdrBkd/lcbPlcftxbxHdrBkd pair.
     */
    int getfcPlcftxbxHdrBkd() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcftxbxHdrBkd;
        }
    }

    int setfcPlcftxbxHdrBkd(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcftxbxHdrBkd = value;
            return value;
        }
    }

    long getlcbPlcftxbxHdrBkd() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcftxbxHdrBkd;
        }
    }

    long setlcbPlcftxbxHdrBkd(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcftxbxHdrBkd = value;
            return value;
        }
    }

    /**
     * Int half of the fcDocUndo/lcbDocUndo pair; it is separate from the FutureSavedUndo bit in
     * m_btOptions2.
     */
    int getfcDocUndo() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcDocUndo;
        }
    }

    int setfcDocUndo(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcDocUndo = value;
            return value;
        }
    }

    long getlcbDocUndo() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbDocUndo;
        }
    }

    long setlcbDocUndo(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbDocUndo = value;
            return value;
        }
    }

    /**
     * Int half of the fcRgbuse/lcbRgbuse pair.
     */
    int getfcRgbuse() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcRgbuse;
        }
    }

    int setfcRgbuse(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcRgbuse = value;
            return value;
        }
    }

    long getlcbRgbuse() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbRgbuse;
        }
    }

    long setlcbRgbuse(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbRgbuse = value;
            return value;
        }
    }

    /**
     * Int half of the fcUsp/lcbUsp pair.
     */
    int getfcUsp() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcUsp;
        }
    }

    int setfcUsp(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcUsp = value;
            return value;
        }
    }

    long getlcbUsp() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbUsp;
        }
    }

    long setlcbUsp(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbUsp = value;
            return value;
        }
    }

    /**
     * Int half of the fcUskf/lcbUskf pair.
     */
    int getfcUskf() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcUskf;
        }
    }

    int setfcUskf(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcUskf = value;
            return value;
        }
    }

    long getlcbUskf() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbUskf;
        }
    }

    long setlcbUskf(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbUskf = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcupcRgbuse/lcbPlcupcRgbuse pair.
     */
    int getfcPlcupcRgbuse() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcupcRgbuse;
        }
    }

    int setfcPlcupcRgbuse(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcupcRgbuse = value;
            return value;
        }
    }

    long getlcbPlcupcRgbuse() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcupcRgbuse;
        }
    }

    long setlcbPlcupcRgbuse(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcupcRgbuse = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcupcUsp/lcbPlcupcUsp pair.
     */
    int getfcPlcupcUsp() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcupcUsp;
        }
    }

    int setfcPlcupcUsp(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcupcUsp = value;
            return value;
        }
    }

    long getlcbPlcupcUsp() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcupcUsp;
        }
    }

    long setlcbPlcupcUsp(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcupcUsp = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbGlsyStyle/lcbSttbGlsyStyle pair.
     */
    int getfcSttbGlsyStyle() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbGlsyStyle;
        }
    }

    int setfcSttbGlsyStyle(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbGlsyStyle = value;
            return value;
        }
    }

    long getlcbSttbGlsyStyle() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbGlsyStyle;
        }
    }

    long setlcbSttbGlsyStyle(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbGlsyStyle = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlgosl/lcbPlgosl pair.
     */
    int getfcPlgosl() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlgosl;
        }
    }

    int setfcPlgosl(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlgosl = value;
            return value;
        }
    }

    long getlcbPlgosl() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlgosl;
        }
    }

    long setlcbPlgosl(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlgosl = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcocx/lcbPlcocx pair.
     */
    int getfcPlcocx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcocx;
        }
    }

    int setfcPlcocx(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcocx = value;
            return value;
        }
    }

    long getlcbPlcocx() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcocx;
        }
    }

    long setlcbPlcocx(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcocx = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfbteLvc/lcbPlcfbteLvc pair.
     */
    int getfcPlcfbteLvc() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfbteLvc;
        }
    }

    int setfcPlcfbteLvc(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfbteLvc = value;
            return value;
        }
    }

    long getlcbPlcfbteLvc() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfbteLvc;
        }
    }

    long setlcbPlcfbteLvc(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfbteLvc = value;
            return value;
        }
    }

    /**
     * dwLowDateTime and dwHighDateTime are two long fields with no fc partner. Each is stored as
     * given, and nothing here combines them into one value.
     */
    long getdwLowDateTime() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.dwLowDateTime;
        }
    }

    /**
     * Stored on its own, so a caller changing both halves needs two calls.
     */
    long setdwLowDateTime(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.dwLowDateTime = value;
            return value;
        }
    }

    /**
     * High half of the pair, typed long like the low half.
     */
    long getdwHighDateTime() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.dwHighDateTime;
        }
    }

    long setdwHighDateTime(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.dwHighDateTime = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcflvc/lcbPlcflvc pair.
     */
    int getfcPlcflvc() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcflvc;
        }
    }

    int setfcPlcflvc(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcflvc = value;
            return value;
        }
    }

    long getlcbPlcflvc() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcflvc;
        }
    }

    long setlcbPlcflvc(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcflvc = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcasumy/lcbPlcasumy pair.
     */
    int getfcPlcasumy() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcasumy;
        }
    }

    int setfcPlcasumy(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcasumy = value;
            return value;
        }
    }

    long getlcbPlcasumy() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcasumy;
        }
    }

    long setlcbPlcasumy(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcasumy = value;
            return value;
        }
    }

    /**
     * Int half of the fcPlcfgram/lcbPlcfgram pair.
     */
    int getfcPlcfgram() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcPlcfgram;
        }
    }

    int setfcPlcfgram(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcPlcfgram = value;
            return value;
        }
    }

    long getlcbPlcfgram() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbPlcfgram;
        }
    }

    long setlcbPlcfgram(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbPlcfgram = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbListNames/lcbSttbListNames pair.
     */
    int getfcSttbListNames() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbListNames;
        }
    }

    int setfcSttbListNames(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbListNames = value;
            return value;
        }
    }

    long getlcbSttbListNames() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbListNames;
        }
    }

    long setlcbSttbListNames(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbListNames = value;
            return value;
        }
    }

    /**
     * Int half of the fcSttbfUssr/lcbSttbfUssr pair, the last pair with accessors in this class.
     */
    int getfcSttbfUssr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.fcSttbfUssr;
        }
    }

    int setfcSttbfUssr(int value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.fcSttbfUssr = value;
            return value;
        }
    }

    long getlcbSttbfUssr() throws Exception {
        {
            return m_fibStructure.arrFCLCB.knownPart.lcbSttbfUssr;
        }
    }

    long setlcbSttbfUssr(long value) throws Exception {
        {
            m_fibStructure.arrFCLCB.knownPart.lcbSttbfUssr = value;
            return value;
        }
    }

    /**
     * Overrides the superclass length by asking the structure. The result therefore reflects the
     * current array sizes set through setcsw and setclw.
     */
    @Override
    int getLength() throws Exception {
        {
            return m_fibStructure.getLength();
        }
    }

    /**
     * Package-visible, so it can be called again after construction. It reads into the same
     * structure with the decrypted flag true and replaces the fields the structure's parse writes.
     */
    void parseDecrypted(StreamSupport stream) throws Exception {
        m_fibStructure.parse(stream, true);
    }

    /**
     * Private counterpart of parseDecrypted that passes false; the stream constructors reach it
     * directly.
     */
    private void parse(StreamSupport stream) throws Exception {
        m_fibStructure.parse(stream, false);
    }

    /**
     * Writes the structure into arrData starting at iOffset and passes back FIBStructure.save's
     * int result unchanged. The array has to be large enough for what the structure writes.
     */
    @Override
    int save(byte[] arrData, int iOffset) throws Exception {
        return m_fibStructure.save(arrData, iOffset);
    }
}
