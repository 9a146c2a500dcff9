package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;

class CharacterProperties {
    //#region Fields
    private CharacterPropertyException m_chpx = null;
    private WordStyleSheet m_styleSheet = null;
    /**
     * Bit 0 is the stick flag, so properties are sticky from construction.
     */
    private byte m_bFlags = 1;

    //#endregion

    //#region Constructor
    CharacterProperties(WordStyleSheet styleSheet) throws Exception {
        // Starts with an empty exception record, so the accessors work at once.
        m_chpx = new CharacterPropertyException();
        m_styleSheet = styleSheet;
    }

    /**
     * The record is adopted as given, not copied. A null record makes getSprms return null.
     */
    CharacterProperties(CharacterPropertyException chpx, WordStyleSheet styleSheet) throws Exception {
        m_chpx = chpx;
        m_styleSheet = styleSheet;
    }

    //#endregion

    SinglePropertyModifierArray getSprms() throws Exception {
        // Null only when there is no exception record, for example after close. The property
        // accessors call through this without a check.
        if (m_chpx == null)
            return null;

        return m_chpx.getPropertyModifiers();
    }

    CharacterPropertyException getCharacterPropertyException() throws Exception {
        return m_chpx;
    }

    //#region Char Properties

    boolean getComplexScript() throws Exception {
        return getSprms().getBoolean(2178, false);
    }

    boolean setComplexScript(boolean value) throws Exception {
        getSprms().setBoolValue(2178, value);
        return value;
    }

    boolean getBold() throws Exception {
        return getSprms().getBoolean(2101, false);
    }

    boolean setBold(boolean value) throws Exception {
        getSprms().setBoolValue(2101, value);
        return value;
    }
    byte getBoldComplex() throws Exception {
        return getSprms().getByte(2101, (byte) 0);
    }

    /**
     * -1 leaves any stored value untouched. It never clears a record. The other *Complex setters
     * follow the same rule.
     */
    byte setBoldComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2101, value);
        return value;
    }
    boolean getItalic() throws Exception {
        return getSprms().getBoolean(2102, false);
    }

    boolean setItalic(boolean value) throws Exception {
        getSprms().setBoolValue(2102, value);
        return value;
    }
    byte getItalicComplex() throws Exception {
        return getSprms().getByte(2102, (byte) 0);
    }

    byte setItalicComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2102, value);
        return value;
    }

    boolean getStrike() throws Exception {
        return getSprms().getBoolean(2103, false);
    }

    boolean setStrike(boolean value) throws Exception {
        getSprms().setBoolValue(2103, value);
        return value;
    }

    byte getShadowComplex() throws Exception {
        return getSprms().getByte(2105, (byte) 0);
    }

    byte setShadowComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2105, value);
        return value;
    }

    byte getStrikeComplex() throws Exception {
        return getSprms().getByte(2103, (byte) 0);
    }

    byte setStrikeComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2103, value);
        return value;
    }

    boolean getDoubleStrike() throws Exception {
        return getSprms().getBoolean(10835, false);
    }

    boolean setDoubleStrike(boolean value) throws Exception {
        // Turning double strike on clears single strike first. Turning it off does not bring
        // single strike back.
        if (value)
            setStrike(false);

        getSprms().setBoolValue(10835, value);

        return value;
    }

    byte getUnderlineCode() throws Exception {
        return getSprms().getByte(10814, (byte) 0);
    }

    byte setUnderlineCode(byte value) throws Exception {
        getSprms().setByteValue(10814, value);
        return value;
    }

    String getFontName() throws Exception {

        // With an empty font table this returns "" without reading the ASCII font index.
        if (m_styleSheet.getFontNamesList().getCount() == 0)
            return "";
        return m_styleSheet.getFontNamesList().get(getFontAscii());
    }

    /**
     * A name already in the table reuses its index. A new name gets the current table count as its
     * index, read before updateFontName runs. The bidirectional font slot is left unchanged.
     */
    String setFontName(String value) throws Exception {
        int fontIndex = m_styleSheet.fontNameToIndex(value);
        if (fontIndex >= 0) {
            // Each of these setters returns its argument, so one index flows through all three
            // slots: non-far-east, then far-east, then ASCII.
            setFontAscii(setFontFarEast(setFontNonFarEast(fontIndex & 0xFFFF)));
        } else {
            // The count is masked to 16 bits, so a table of 65536 names would give index 0.
            setFontAscii(setFontFarEast(setFontNonFarEast(m_styleSheet.getFontNamesList().getCount() & 0xFFFF)));
            m_styleSheet.updateFontName(value);
        }
        return value;
    }

    String getFontNameAscii() throws Exception {
        if (m_styleSheet.getFontNamesList().getCount() == 0)
            return "";

        return m_styleSheet.getFontNamesList().get(getFontAscii());
    }

    String setFontNameAscii(String value) throws Exception {
        int fontIndex = m_styleSheet.fontNameToIndex(value);
        if (fontIndex >= 0) {
            setFontAscii(fontIndex & 0xFFFF);
        } else {
            setFontAscii(m_styleSheet.getFontNamesList().getCount() & 0xFFFF);
            m_styleSheet.updateFontName(value);
        }
        return value;
    }

    String getFontNameFarEast() throws Exception {

        if (m_styleSheet.getFontNamesList().getCount() == 0)
            return "";

        return m_styleSheet.getFontNamesList().get(getFontFarEast());
    }

    String setFontNameFarEast(String value) throws Exception {
        int fontIndex = m_styleSheet.fontNameToIndex(value);
        if (fontIndex >= 0) {
            setFontFarEast(fontIndex & 0xFFFF);
        } else {
            setFontFarEast(m_styleSheet.getFontNamesList().getCount() & 0xFFFF);
            m_styleSheet.updateFontName(value);
        }
        return value;

    }

    String getFontNameNonFarEast() throws Exception {

        if (m_styleSheet.getFontNamesList().getCount() == 0)
            return "";

        return m_styleSheet.getFontNamesList().get(getFontNonFarEast());
    }

    String setFontNameNonFarEast(String value) throws Exception {
        int fontIndex = m_styleSheet.fontNameToIndex(value);
        if (fontIndex >= 0) {
            setFontNonFarEast(fontIndex & 0xFFFF);
        } else {
            setFontNonFarEast(m_styleSheet.getFontNamesList().getCount() & 0xFFFF);
            m_styleSheet.updateFontName(value);
        }
        return value;
    }

    String getFontNameBi() throws Exception {

        if (m_styleSheet.getFontNamesList().getCount() == 0)
            return "";

        return m_styleSheet.getFontNamesList().get(getFontBi());
    }

    String setFontNameBi(String value) throws Exception {
        int fontIndex = m_styleSheet.fontNameToIndex(value);
        if (fontIndex >= 0) {
            setFontBi(fontIndex & 0xFFFF);
        } else {
            setFontBi(m_styleSheet.getFontNamesList().getCount() & 0xFFFF);
            m_styleSheet.updateFontName(value);
        }
        return value;
    }

    int getFontAscii() throws Exception {
        return getSprms().getUShort(19023, 0);
    }

    int setFontAscii(int value) throws Exception {
        getSprms().setUShortValue(19023, value);
        return value;
    }

    int getFontFarEast() throws Exception {
        return getSprms().getUShort(19024, 0);
    }

    int setFontFarEast(int value) throws Exception {
        getSprms().setUShortValue(19024, value);
        return value;
    }

    int getFontNonFarEast() throws Exception {
        return getSprms().getUShort(19025, 0);
    }

    int setFontNonFarEast(int value) throws Exception {
        getSprms().setUShortValue(19025, value);
        return value;
    }

    int getFontBi() throws Exception {
        return getSprms().getUShort(19038, 0);
    }

    int setFontBi(int value) throws Exception {
        getSprms().setUShortValue(19038, value);
        return value;
    }

    /**
     * Stored in half-points. With the default of 20 this gives 10.0.
     */
    float getFontSize() throws Exception {
        return getFontSizeHP() / 2.0f;
    }

    float setFontSize(float value) throws Exception {
        // Fractions smaller than half a point are truncated. For example, 10.5 is stored as 21 and
        // 10.3 as 20.
        setFontSizeHP((int) (value * 2.0f) & 0xFFFF);
        return value;
    }

    int getFontSizeHP() throws Exception {
        return getSprms().getUShort(19011, 20);
    }

    int setFontSizeHP(int value) throws Exception {
        getSprms().setUShortValue(19011, value);
        return value;
    }

    byte getFontColor() throws Exception {
        return getSprms().getByte(10818, (byte) 0);
    }

    byte setFontColor(byte value) throws Exception {
        getSprms().setByteValue(10818, value);
        return value;
    }

    ColorSupport getFontColorExt() throws Exception {
        long intRes = getSprms().getUInt(26736, 0xFFFFFFFFL);

        // 0xFFFFFFFF means no RGB value is stored. In that case the indexed colour under 10818 is
        // converted instead.
        if (intRes == 0xFFFFFFFFL)
            return WordColor.convertIdToColor(Byte.toUnsignedInt(getFontColor()));

        return WordColor.convertRGBToColor(intRes);
    }

    ColorSupport setFontColorExt(ColorSupport value) throws Exception {
        // The colour is cloned before conversion, so the caller's instance is not handed to
        // WordColor.
        long uintVal = WordColor.convertColorToRGB(value.clone());

        getSprms().setUIntValue(26736, uintVal);
        return value;
    }

    long getFontColorRGB() throws Exception {
        long intRes = getSprms().getUInt(26736, 0xFFFFFFFFL);

        // Same sentinel as getFontColorExt. The indexed colour is returned converted to RGB.
        if (intRes == 0xFFFFFFFFL)
            return WordColor.convertIdToRGB(Byte.toUnsignedInt(getFontColor()));

        return intRes;
    }

    long setFontColorRGB(long value) throws Exception {
        getSprms().setUIntValue(26736, value);
        return value;
    }

    byte getHighlightColor() throws Exception {
        return getSprms().getByte(10764, (byte) 0);
    }

    byte setHighlightColor(byte value) throws Exception {
        getSprms().setByteValue(10764, value);
        return value;
    }

    byte getSubSuperScript() throws Exception {
        return getSprms().getByte(10824, (byte) 0);
    }

    byte setSubSuperScript(byte value) throws Exception {
        byte res = value;
        // Only 0, 1 and 2 are stored. Other values are ignored, yet still returned. The lower
        // bound always holds after toUnsignedInt.
        if (Byte.toUnsignedInt(res) >= 0 && Byte.toUnsignedInt(res) <= 2) {
            getSprms().setByteValue(10824, res);
        }
        return value;
    }

    byte getClear() throws Exception {
        return getSprms().getByte(10361, (byte) 0);
    }

    byte setClear(byte value) throws Exception {
        byte res = value;
        // Only 0 to 3 are stored. Anything else leaves the current value and is still returned.
        if (Byte.toUnsignedInt(res) >= 0 && Byte.toUnsignedInt(res) <= 3) {
            getSprms().setByteValue(10361, res);
        }
        return value;
    }

    int getPicLocation() throws Exception {
        int intRes = 0;
        // A missing record reads as 0.
        if (getSprms().get(27139) != null) {
            intRes = getSprms().getInt(27139, 0);
        }
        return intRes;
    }

    int setPicLocation(int value) throws Exception {
        getSprms().setIntValue(27139, value);
        return value;
    }

    boolean getOutline() throws Exception {
        return getSprms().getBoolean(2104, false);
    }

    boolean setOutline(boolean value) throws Exception {
        getSprms().setBoolValue(2104, value);
        return value;
    }

    boolean getShadow() throws Exception {
        return getSprms().getBoolean(2105, false);
    }

    boolean setShadow(boolean value) throws Exception {
        getSprms().setBoolValue(2105, value);
        return value;
    }

    boolean getEmboss() throws Exception {
        return getSprms().getBoolean(2136, false);
    }

    boolean setEmboss(boolean value) throws Exception {
        getSprms().setBoolValue(2136, value);
        return value;
    }

    /**
     * Unlike the other *Complex getters, a missing record here reads as -1, not 0.
     */
    byte getEmbossComplex() throws Exception {
        return getSprms().getByte(2136, (byte) -1);
    }

    byte setEmbossComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2136, value);
        return value;
    }

    boolean getEngrave() throws Exception {
        return getSprms().getBoolean(2132, false);
    }

    boolean setEngrave(boolean value) throws Exception {
        getSprms().setBoolValue(2132, value);
        return value;
    }

    byte getEngraveComplex() throws Exception {
        return getSprms().getByte(2132, (byte) -1);
    }

    byte setEngraveComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2132, value);
        return value;
    }

    boolean getHidden() throws Exception {
        return getSprms().getBoolean(2108, false);
    }

    boolean setHidden(boolean value) throws Exception {
        getSprms().setBoolValue(2108, value);
        return value;
    }

    boolean getSpecVanish() throws Exception {
        return getSprms().getBoolean(2072, false);
    }

    boolean setSpecVanish(boolean value) throws Exception {
        getSprms().setBoolValue(2072, value);
        return value;
    }

    boolean getSmallCaps() throws Exception {
        return getSprms().getBoolean(2106, false);
    }

    boolean setSmallCaps(boolean value) throws Exception {
        getSprms().setBoolValue(2106, value);
        return value;
    }

    boolean getAllCaps() throws Exception {
        return getSprms().getBoolean(2107, false);
    }

    boolean setAllCaps(boolean value) throws Exception {
        getSprms().setBoolValue(2107, value);
        return value;
    }

    byte getAllCapsComplex() throws Exception {
        return getSprms().getByte(2107, (byte) 0);
    }

    byte setAllCapsComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2107, value);
        return value;
    }

    short getPosition() throws Exception {
        return getSprms().getShort(18501, (short) 0);
    }

    short setPosition(short value) throws Exception {
        getSprms().setShortValue(18501, value);
        return value;
    }

    short getLineSpacing() throws Exception {
        return getSprms().getShort(34880, (short) 0);
    }

    short setLineSpacing(short value) throws Exception {
        getSprms().setShortValue(34880, value);
        return value;
    }

    int getScaling() throws Exception {
        return getSprms().getUShort(18514, 0);
    }

    int setScaling(int value) throws Exception {
        getSprms().setUShortValue(18514, value);
        return value;
    }

    int getKern() throws Exception {
        return getSprms().getUShort(18507, 0);
    }

    int setKern(int value) throws Exception {
        getSprms().setUShortValue(18507, value);
        return value;
    }

    ShadingDescriptor getShading() throws Exception {
        short shortRes = getSprms().getShort(18534, (short) 0);

        return new ShadingDescriptor(shortRes);
    }

    ShadingDescriptor setShading(ShadingDescriptor value) throws Exception {

        short res = value.save();
        getSprms().setShortValue(18534, res);
        return value;
    }

    ShadingDescriptor getShadingNew() throws Exception {
        byte[] res = getSprms().getByteArray(51825);
        ShadingDescriptor shading = new ShadingDescriptor();
        shading.readNewShd(res, 0);
        return shading;
    }

    ShadingDescriptor setShadingNew(ShadingDescriptor value) throws Exception {
        byte[] res = value.saveNewShd();
        getSprms().setByteArrayValue(51825, res);
        return value;
    }

    BorderCode getBorder() throws Exception {
        byte[] iRes = getSprms().getByteArray(26725);
        return new BorderCode(iRes, 0);
    }

    BorderCode setBorder(BorderCode value) throws Exception {
        // The border code is written as exactly 4 bytes.
        byte[] iRes = new byte[4];
        value.saveBytes(iRes, 0);
        getSprms().setByteArrayValue(26725, iRes);
        return value;
    }

    boolean getStickProperties() throws Exception {
        return (m_bFlags & 0x0001) != 0;
    }

    boolean setStickProperties(boolean value) throws Exception {
        // Only bit 0 changes. The 0xfe mask keeps the other bits.
        m_bFlags = (byte) ((m_bFlags & 0xfe) | (value ? 0x0001 : 0));
        return value;
    }

    boolean getSpecial() throws Exception {
        return getSprms().getBoolean(2133, false);
    }

    boolean setSpecial(boolean value) throws Exception {
        // False removes the record instead of storing false, so the property no longer shows up in
        // hasOptions.
        if (value)
            getSprms().setBoolValue(2133, value);
        else
            getSprms().removeValue(2133);
        return value;
    }

    SymbolDescriptor getSymbol() throws Exception {
        byte[] operand = getSprms().getByteArray(27145);
        SymbolDescriptor symbol = new SymbolDescriptor();

        // A missing record yields an empty descriptor, not null.
        if (operand != null) {
            symbol.parse(operand);
        }

        return symbol;
    }

    SymbolDescriptor setSymbol(SymbolDescriptor value) throws Exception {
        byte[] operand = value.save();
        getSprms().setByteArrayValue(27145, operand);
        return value;
    }

    byte getHiddenComplex() throws Exception {
        return getSprms().getByte(2108, (byte) 0);
    }

    byte setHiddenComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2108, value);
        return value;
    }

    byte getDoubleStrikeComplex() throws Exception {
        return getSprms().getByte(10835, (byte) 0);
    }

    byte setDoubleStrikeComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(10835, value);
        return value;
    }

    byte getSmallCapsComplex() throws Exception {
        return getSprms().getByte(2106, (byte) 0);
    }

    byte setSmallCapsComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2106, value);
        return value;
    }

    boolean getFldVanish() throws Exception {
        return getSprms().getBoolean(2050, false);
    }

    boolean setFldVanish(boolean value) throws Exception {
        getSprms().setBoolValue(2050, value);
        return value;
    }

    byte getFldVanishComplex() throws Exception {
        return getSprms().getByte(2050, (byte) 0);
    }

    byte setFldVanishComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(2050, value);
        return value;
    }

    boolean getNoProof() throws Exception {
        return getSprms().getBoolean(2165, false);
    }

    boolean setNoProof(boolean value) throws Exception {
        getSprms().setBoolValue(2165, value);
        return value;
    }

    byte getIdctHint() throws Exception {
        return getSprms().getByte(10351, (byte) 0);
    }

    byte setIdctHint(byte value) throws Exception {
        getSprms().setByteValue(10351, value);
        return value;
    }

    boolean getIsInsertRevision() throws Exception {
        return getSprms().getBoolean(2049, false);
    }

    boolean setIsInsertRevision(boolean value) throws Exception {
        getSprms().setBoolValue(2049, value);
        return value;
    }

    boolean getIsDeleteRevision() throws Exception {
        return getSprms().getBoolean(2048, false);
    }

    boolean setIsDeleteRevision(boolean value) throws Exception {
        getSprms().setBoolValue(2048, value);
        return value;
    }

    boolean getIsChangedFormat() throws Exception {
        byte[] data = getSprms().getByteArray(51799);
        // If a 51799 record is present this returns false. 51849 is read only when 51799 is
        // absent, and only its first byte is tested for 1.
        if (data == null) {
            data = getSprms().getByteArray(51849);
            if (data != null)
                return data[0] == 1;
        }
        return false;
    }

    boolean setIsChangedFormat(boolean value) throws Exception {
        // Writes a 7-byte operand whose first byte is 1 when the argument is true, else 0.
        byte[] res = new byte[7];
        res[0] = (byte) (value ? 1 : 0);
        getSprms().setByteArrayValue(51849, res);
        return value;
    }

    int getListPictureIndex() throws Exception {
        // Integer.MAX_VALUE means no picture. It is returned whenever the list image flag is
        // unset, without reading 26759.
        boolean hasPic = getListHasImage();
        int index = Integer.MAX_VALUE;
        if (hasPic)
            index = getSprms().getInt(26759, Integer.MAX_VALUE);
        return index;
    }

    int setListPictureIndex(int value) throws Exception {
        // Integer.MAX_VALUE is the no-picture marker and is never stored.
        if (value != Integer.MAX_VALUE)
            getSprms().setIntValue(26759, value);
        return value;
    }

    boolean getListHasImage() throws Exception {
        return getSprms().getBoolean(18568, false);
    }

    boolean setListHasImage(boolean value) throws Exception {
        getSprms().setBoolValue(18568, value);
        return value;
    }

    boolean getBoldBi() throws Exception {
        return getSprms().getBoolean(2140, false);
    }

    boolean setBoldBi(boolean value) throws Exception {
        getSprms().setBoolValue(2140, value);
        return value;
    }

    boolean getItalicBi() throws Exception {
        return getSprms().getBoolean(2141, false);
    }

    boolean setItalicBi(boolean value) throws Exception {
        getSprms().setBoolValue(2141, value);
        return value;
    }

    boolean getBidi() throws Exception {
        return getSprms().getBoolean(2138, false);
    }

    boolean setBidi(boolean value) throws Exception {
        getSprms().setBoolValue(2138, value);
        return value;
    }

    /**
     * Stored in half-points and returned in whole points with integer division. A stored 21 reads
     * back as 10, and the default of 1 reads back as 0.
     */
    int getFontSizeBi() throws Exception {
        return (getSprms().getUShort(19041, 1) / 2) & 0xFFFF;
    }

    /**
     * Doubled before storing, so 12 is written as 24.
     */
    int setFontSizeBi(int value) throws Exception {
        getSprms().setUShortValue(19041, (value * 2) & 0xFFFF);
        return value;
    }

    WordStyleSheet getStyleSheet() throws Exception {
        return m_styleSheet;
    }

    WordStyleSheet setStyleSheet(WordStyleSheet value) throws Exception {
        m_styleSheet = value;
        return value;
    }

    boolean getIsOle2() throws Exception {
        SinglePropertyModifierRecord sprmOle = getSprms().get(2058);
        // A missing record reads as false.
        return sprmOle != null && sprmOle.getBoolValue();
    }

    boolean setIsOle2(boolean value) throws Exception {
        getSprms().setBoolValue(2058, value);
        return value;
    }

    boolean getIsData() throws Exception {
        return getSprms().getBoolean(2054, false);
    }

    boolean setIsData(boolean value) throws Exception {
        getSprms().setBoolValue(2054, value);
        return value;
    }

    int getCharacterStyleId() throws Exception {
        return getSprms().getUShort(18992, 0);
    }

    int setCharacterStyleId(int value) throws Exception {
        // A style id of 0 is not written, so any stored id is left as it is.
        if (value != (short) 0)
            getSprms().setUShortValue(18992, value);
        return value;
    }

    short getLocaleIdASCII() throws Exception {
        // Defaults to 1033 when absent. The far-east getter does the same, while the "1" variants
        // and the bidirectional one default to 0.
        return getSprms().getShort(18541, (short) 1033);
    }

    short setLocaleIdASCII(short value) throws Exception {
        // 32767 means the locale is inherited and is not stored
        if (value != (short) 32767)
            getSprms().setShortValue(18541, value);

        return value;
    }

    short getLocaleIdASCII1() throws Exception {
        return getSprms().getShort(18547, (short) 0);
    }

    short setLocaleIdASCII1(short value) throws Exception {
        if (value != (short) 32767)
            getSprms().setShortValue(18547, value);

        return value;
    }

    short getLocaleIdFarEast() throws Exception {
        return getSprms().getShort(18542, (short) 1033);
    }

    short setLocaleIdFarEast(short value) throws Exception {
        if (value != (short) 32767)
            getSprms().setShortValue(18542, value);
        return value;
    }

    short getLocaleIdFarEast1() throws Exception {
        return getSprms().getShort(18548, (short) 0);
    }

    short setLocaleIdFarEast1(short value) throws Exception {
        if (value != (short) 32767)
            getSprms().setShortValue(18548, value);
        return value;
    }

    short getLidBi() throws Exception {
        return getSprms().getShort(18527, (short) 0);
    }

    short setLidBi(short value) throws Exception {
        if (value != (short) 32767)
            getSprms().setShortValue(18527, value);
        return value;
    }

    //#endregion

    boolean hasOptions(int option) throws Exception {
        return (getSprms().get(option) != null);
    }

    /**
     * Builds a new array from the records whose option is not listed below. The listed options are
     * skipped; every other record is added as returned by getSprmByIndex and is not cloned here.
     */
    SinglePropertyModifierArray getCopiableSprm() throws Exception {
        SinglePropertyModifierArray cloned = new SinglePropertyModifierArray();
        int count = getSprms().getModifiers().getCount();

        for (int i = 0; i < count; i++) {
            SinglePropertyModifierRecord record = getSprms().getSprmByIndex(i);
            int options = record.getTypedOptions();
            switch (options) {
                case 18992:
                case 2101:
                case 2102:
                case 2103:
                case 2108:
                case 2105:
                case 2136:
                case 2132:
                case 10835:
                case 2107:
                case 2106:
                case 2104:
                case 2165:
                case 2138:
                case 2140:
                case 2141:
                case 10814:
                case 10824:
                case 19011:
                case 19041:
                case 18501:
                case 34880:
                case 10818:
                case 26736:
                case 10764:
                case 18534:
                case 51825:
                case 19023:
                case 19024:
                case 19025:
                case 19038:
                case 26725:
                case 18541:
                case 18542:
                case 18547:
                case 18548:
                case 18527:
                case 10351:
                case 2133:
                case 27139:
                case 27145:
                case 0:
                case 26645:
                case 26646:
                case 26624:
                case 2560:
                case 10752:
                case 26880:
                case 51200:
                case 27136:
                case 18944:
                case 43264:
                case 43520:
                case 43776:
                    // Listed options are dropped from the copy.
                    break;

                default:
                    cloned.getModifiers().add(record);
                    break;

            }
        }
        return cloned;
    }

    boolean getBoolean(SinglePropertyModifierRecord record) throws Exception {
        return record.getBoolValue();

    }

    /**
     * An index past the end of the font table falls back to "Times New Roman" instead of reading
     * the list.
     */
    String getFontName(SinglePropertyModifierRecord record) throws Exception {
        if (record.getUshortValue() >= m_styleSheet.getFontNamesList().getCount())
            return "Times New Roman";
        else
            return m_styleSheet.getFontNamesList().get(record.getUshortValue());
    }

    BorderCode getBorder(SinglePropertyModifierRecord record) throws Exception {
        return new BorderCode(record.getByteArray(), 0);
    }

    ShadingDescriptor getShading(SinglePropertyModifierRecord record) throws Exception {
        ShadingDescriptor shading;
        byte[] arr = record.getByteArray();

        // A 2-byte operand uses the short shading form. Any other length is read in the newer
        // layout.
        if (Array.getLength(arr) == 2) {
            shading = new ShadingDescriptor(record.getShortValue());
        } else {
            shading = new ShadingDescriptor();
            shading.readNewShd(arr, 0);
        }

        return shading;
    }

    SymbolDescriptor getSymbol(SinglePropertyModifierRecord record) throws Exception {
        SymbolDescriptor symbol = new SymbolDescriptor();
        byte[] operand = record.getByteArray();
        if (operand != null) {
            symbol.parse(operand);
        }

        return symbol;
    }

    ColorSupport getColor(SinglePropertyModifierRecord record) throws Exception {
        long intRes = record.getUIntValue();

        // With the sentinel, the colour comes from this object's indexed colour, not from the
        // record passed in.
        if (intRes == 0xFFFFFFFFL)
            return WordColor.convertIdToColor(Byte.toUnsignedInt(getFontColor()));

        return WordColor.convertRGBToColor(intRes);
    }

    //#region Methods

    void setAllFontNames(String fontName) throws Exception {
        // Adds three font records (19023, 19024, 19025) that share one index. They are added, not
        // replaced, so use this on a fresh modifier array.
        int fontIndex = m_styleSheet.fontNameToIndex(fontName);
        SinglePropertyModifierRecord record;

        if (fontIndex >= 0) {
            record = new SinglePropertyModifierRecord(19023);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);
            record = new SinglePropertyModifierRecord(19024);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);
            record = new SinglePropertyModifierRecord(19025);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);
        } else {
            fontIndex = m_styleSheet.getFontNamesList().getCount() & 0xFFFF;
            record = new SinglePropertyModifierRecord(19023);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);

            SinglePropertyModifierRecord record2;
            // The far-east and non-far-east records are clones of the first record with only the
            // option changed, so all three carry the same index.
            record2 = record.clone();
            record2.setTypedOptions(19024);
            getSprms().add(record2);

            SinglePropertyModifierRecord record3;
            record3 = record.clone();
            record3.setTypedOptions(19025);
            getSprms().add(record3);

            m_styleSheet.updateFontName(fontName);
        }
    }

    /**
     * Same index rules as setFontName(String), but for one caller-chosen option, added as a new
     * record.
     */
    void setFontName(String fontName, int option) throws Exception {
        int fontIndex = m_styleSheet.fontNameToIndex(fontName);
        SinglePropertyModifierRecord record;

        if (fontIndex >= 0) {
            record = new SinglePropertyModifierRecord(option);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);
        } else {
            fontIndex = m_styleSheet.getFontNamesList().getCount() & 0xFFFF;
            record = new SinglePropertyModifierRecord(option);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);

            m_styleSheet.updateFontName(fontName);
        }
    }

    void addSprmWithBoolValue(int option, boolean value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setBoolValue(value);
        getSprms().add(record);
    }

    void addSprmWithByteValue(int option, byte value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setByteValue(value);
        getSprms().add(record);
    }

    void addSprmWithUShortValue(int option, int value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setUshortValue(value);
        getSprms().add(record);
    }

    void addSprmWithShortValue(int option, short value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setShortValue(value);
        getSprms().add(record);
    }

    void addSprmWithIntValue(int option, int value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setIntValue(value);
        getSprms().add(record);
    }

    /**
     * Hands back the current exception record and installs a fresh one. The old reference is kept
     * before m_chpx is replaced, so the caller gets the full original. When the stick flag is set,
     * the new record starts with clones of every modifier whose operand is non-null. Otherwise it
     * starts empty.
     */
    CharacterPropertyException cloneChpx() throws Exception {
        CharacterPropertyException cloneChpx = m_chpx;
        m_chpx = new CharacterPropertyException();
        SinglePropertyModifierRecord sprm;
        // A null original is allowed. The result is then null, and m_chpx is still a new empty
        // record.
        if (getStickProperties() && cloneChpx != null) {
            int len = cloneChpx.getModifiersCount();
            for (int i = 0; i < len; i++) {
                if (cloneChpx.getPropertyModifiers().getSprmByIndex(i).getOperand() != null) {
                    sprm = cloneChpx.getPropertyModifiers().getSprmByIndex(i).clone();
                    if (sprm != null)
                        m_chpx.getPropertyModifiers().add(sprm);
                }
            }
        }
        return cloneChpx;

    }

    /**
     * Removes only the first record with this option. It returns right after removeAt, so the
     * shifted indices and the stale count are never used.
     */
    void removeSprm(int option) throws Exception {
        ListSupport<SinglePropertyModifierRecord> modifiers = getSprms().getModifiers();
        int count = modifiers.getCount();

        for (int i = 0; i < count; i++) {
            if (modifiers.get(i).getTypedOptions() == option) {
                modifiers.removeAt(i);
                return;
            }
        }
    }

    boolean hasSprms() throws Exception {
        // A missing exception record counts as having no modifiers.
        return m_chpx == null ? false : m_chpx.hasSprms();
    }

    /**
     * Looks only at modifiers placed after the 10883 marker record. Returns null when there is no
     * marker or no later match, even if an earlier record has the same option.
     */
    SinglePropertyModifierRecord getNewSprm(int option) throws Exception {
        SinglePropertyModifierRecord sprm = null;
        int index = getNewPropsStartIndex();

        if (index == -1)
            return sprm;

        int cnt = m_chpx.getModifiersCount();
        for (int i = index; i < cnt; i++) {
            sprm = m_chpx.getPropertyModifiers().getSprmByIndex(i);
            // Options are matched by the enum value of their option type, not by reference.
            if (sprm.getOptionType().getEnumValue() == WordSprmOptionType.valueOf(option).getEnumValue())
                return sprm;
        }

        return null;
    }

    /**
     * Returns the position just after the 10883 record, or -1 if it is missing. It dereferences
     * m_chpx directly, so it needs a non-null exception record.
     */
    private int getNewPropsStartIndex() throws Exception {
        SinglePropertyModifierRecord sprm = m_chpx.getPropertyModifiers().get(10883);
        if (sprm != null)
            return m_chpx.getPropertyModifiers().getModifiers().indexOf(sprm) + 1;

        return -1;
    }

    /**
     * Swaps the first and third bytes of the 4-byte form and keeps the other two. Which colour
     * channels those are depends on the byte order of BitConverterSupport.
     */
    private int convertColor(int brg) throws Exception {
        byte[] rgb = BitConverterSupport.getBytes(brg);
        byte tmp = rgb[0];

        rgb[0] = rgb[2];
        rgb[2] = tmp;

        return BitConverterSupport.toInt32(rgb, 0);
    }

    /**
     * Values below 0x80 are plain booleans, and only 1 counts as true. 0x80 takes the style sheet
     * value and 0x81 takes its inverse. Anything from 0x82 up throws.
     */
    private static boolean getComplexBoolean(byte sprmValue, boolean styleSheetValue) throws Exception {
        if (Byte.toUnsignedInt(sprmValue) < 0x80)
            return Byte.toUnsignedInt(sprmValue) == 1;
        else if (Byte.toUnsignedInt(sprmValue) == 0x80)
            return styleSheetValue;
        else if (Byte.toUnsignedInt(sprmValue) == 0x81)
            return !styleSheetValue;
        else
            throw new Exception("Complex boolean value is expected.");
    }

    /**
     * Falls back to the default Object representation.
     */
    @Override
    public String toString() {
        try {
            return super.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Closes and detaches the modifier array before dropping both references. Afterwards getSprms
     * returns null and hasSprms returns false.
     */
    void close() throws Exception {
        if (m_chpx != null) {
            if (m_chpx.getPropertyModifiers() != null) {
                m_chpx.getPropertyModifiers().close();
                m_chpx.setPropertyModifiers(null);
            }
            m_chpx = null;
        }
        m_styleSheet = null;
    }

}
