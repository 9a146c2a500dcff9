/*
 * Exposes each character formatting property as a getter and setter pair. Each pair reads or
 * writes one typed modifier in the modifier array of the wrapped exception record, and a getter
 * falls back to a fixed default when that modifier is absent. Font-name properties map between
 * names and indexes through the shared style sheet. When a name is not known, the setter writes
 * the list count taken before asking the style sheet to update with that name. Other helpers
 * append raw modifiers, build a filtered copy, detach and reseed the exception record, and find
 * modifiers after a marker modifier. close releases the modifier array and drops both references,
 * after which getSprms returns null.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;

class CharacterProperties {
    //#region Fields
    private CharacterPropertyException m_chpx = null;
    /**
     * Supplies the font name list used to map font indexes to names and back. The font-name
     * setters may call updateFontName on it.
     */
    private WordStyleSheet m_styleSheet = null;
    /**
     * Bit 0 is the stick-properties flag, which starts set because the field is initialised to 1.
     * setStickProperties keeps bits 1 to 7 unchanged through its 0xfe mask.
     */
    private byte m_bFlags = 1;

    //#endregion

    //#region Constructor
    CharacterProperties(WordStyleSheet styleSheet) throws Exception {
        m_chpx = new CharacterPropertyException();
        m_styleSheet = styleSheet;
    }

    /**
     * Keeps the given record by reference, so property writes go straight into the caller's
     * record. A null record makes getSprms return null.
     */
    CharacterProperties(CharacterPropertyException chpx, WordStyleSheet styleSheet) throws Exception {
        m_chpx = chpx;
        m_styleSheet = styleSheet;
    }

    //#endregion

    SinglePropertyModifierArray getSprms() throws Exception {
        if (m_chpx == null)
            return null;

        return m_chpx.getPropertyModifiers();
    }

    CharacterPropertyException getCharacterPropertyException() throws Exception {
        return m_chpx;
    }

    //#region Char Properties

    boolean getComplexScript() throws Exception {
        // Boolean view of the complex-scripts modifier; an absent modifier reads as false.
        return getSprms().getBoolean(WordSprmOptions.sprmCFComplexScripts, false);
    }

    boolean setComplexScript(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFComplexScripts, value);
        return value;
    }

    /**
     * Boolean view of the bold modifier; an absent modifier reads as false.
     */
    boolean getBold() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFBold, false);
    }

    boolean setBold(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFBold, value);
        return value;
    }
    /**
     * Reads the raw byte operand of the same modifier that getBold reads as a boolean, so values
     * other than 0 and 1 stay visible. An absent modifier gives 0.
     */
    byte getBoldComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFBold, (byte) 0);
    }

    /**
     * A value of -1 (0xFF unsigned) means leave unchanged: nothing is written, but the argument is
     * still returned. Any other byte, including 0x80 or 0x81, is stored as is.
     */
    byte setBoldComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFBold, value);
        return value;
    }
    /**
     * Boolean view of the italic modifier, false when absent.
     */
    boolean getItalic() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFItalic, false);
    }

    boolean setItalic(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFItalic, value);
        return value;
    }
    /**
     * Byte view of the italic modifier, 0 when absent.
     */
    byte getItalicComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFItalic, (byte) 0);
    }

    /**
     * Skips writing -1, like setBoldComplex.
     */
    byte setItalicComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFItalic, value);
        return value;
    }

    boolean getStrike() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFStrike, false);
    }

    boolean setStrike(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFStrike, value);
        return value;
    }

    /**
     * Byte view of the shadow modifier that getShadow reads as a boolean; 0 when absent.
     */
    byte getShadowComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFShadow, (byte) 0);
    }

    byte setShadowComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFShadow, value);
        return value;
    }

    /**
     * Byte view of the strike modifier, 0 when absent.
     */
    byte getStrikeComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFStrike, (byte) 0);
    }

    byte setStrikeComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFStrike, value);
        return value;
    }

    boolean getDoubleStrike() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFDStrike, false);
    }

    /**
     * Turning double strike on first writes single strike off, so this setter never leaves both
     * set. Turning it off leaves single strike as it was.
     */
    boolean setDoubleStrike(boolean value) throws Exception {
        if (value)
            setStrike(false);

        getSprms().setBoolValue(WordSprmOptions.sprmCFDStrike, value);

        return value;
    }

    /**
     * Underline code is stored as one raw byte, 0 when absent. The setter writes any byte without
     * a range check.
     */
    byte getUnderlineCode() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCKul, (byte) 0);
    }

    byte setUnderlineCode(byte value) throws Exception {
        getSprms().setByteValue(WordSprmOptions.sprmCKul, value);
        return value;
    }

    /**
     * Names only the ASCII font slot. An empty font list returns an empty string instead of
     * indexing the list. A non-empty list is indexed with whatever getFontAscii returns.
     */
    String getFontName() throws Exception {

        if (m_styleSheet.getFontNamesList().getCount() == 0)
            return "";
        return m_styleSheet.getFontNamesList().get(getFontAscii());
    }

    /**
     * Writes one index to three slots by chaining setters, each of which returns its argument:
     * non-far-east first, then far-east, then ASCII. The bidi slot is not written.
     */
    String setFontName(String value) throws Exception {
        int fontIndex = m_styleSheet.fontNameToIndex(value);
        if (fontIndex >= 0) {
            setFontAscii(setFontFarEast(setFontNonFarEast(fontIndex & 0xFFFF)));
        } else {
            // For an unknown name, the index is the list count read before updateFontName is
            // called. For example, with 5 names known, 5 is written to all three slots and then
            // the style sheet is updated with the name.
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

    /**
     * Same lookup as setFontName, but only the ASCII slot is written.
     */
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

    /**
     * Empty font list gives an empty string; otherwise the far-east slot index is looked up.
     */
    String getFontNameFarEast() throws Exception {

        if (m_styleSheet.getFontNamesList().getCount() == 0)
            return "";

        return m_styleSheet.getFontNamesList().get(getFontFarEast());
    }

    /**
     * Same lookup as setFontName, but only the far-east slot is written.
     */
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

    /**
     * Empty font list gives an empty string; otherwise the non-far-east slot index is looked up.
     */
    String getFontNameNonFarEast() throws Exception {

        if (m_styleSheet.getFontNamesList().getCount() == 0)
            return "";

        return m_styleSheet.getFontNamesList().get(getFontNonFarEast());
    }

    /**
     * Same lookup as setFontName, but only the non-far-east slot is written.
     */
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

    /**
     * Empty font list gives an empty string; otherwise the bidi slot index is looked up.
     */
    String getFontNameBi() throws Exception {

        if (m_styleSheet.getFontNamesList().getCount() == 0)
            return "";

        return m_styleSheet.getFontNamesList().get(getFontBi());
    }

    /**
     * Same lookup as setFontName, but only the bidi slot is written.
     */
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

    /**
     * Unsigned 16-bit index into the style sheet font list, 0 when the modifier is absent. The
     * other three slot getters follow the same rule.
     */
    int getFontAscii() throws Exception {
        return getSprms().getUShort(WordSprmOptions.sprmCRgFtc0, 0);
    }

    int setFontAscii(int value) throws Exception {
        getSprms().setUShortValue(WordSprmOptions.sprmCRgFtc0, value);
        return value;
    }

    int getFontFarEast() throws Exception {
        return getSprms().getUShort(WordSprmOptions.sprmCRgFtc1, 0);
    }

    int setFontFarEast(int value) throws Exception {
        getSprms().setUShortValue(WordSprmOptions.sprmCRgFtc1, value);
        return value;
    }

    int getFontNonFarEast() throws Exception {
        return getSprms().getUShort(WordSprmOptions.sprmCRgFtc2, 0);
    }

    int setFontNonFarEast(int value) throws Exception {
        getSprms().setUShortValue(WordSprmOptions.sprmCRgFtc2, value);
        return value;
    }

    int getFontBi() throws Exception {
        return getSprms().getUShort(WordSprmOptions.sprmCFtcBi, 0);
    }

    int setFontBi(int value) throws Exception {
        getSprms().setUShortValue(WordSprmOptions.sprmCFtcBi, value);
        return value;
    }

    /**
     * The value is stored in half-points. A stored 24 gives 12.0, and an absent modifier gives the
     * default 20, which reads as 10.0.
     */
    float getFontSize() throws Exception {
        return getFontSizeHP() / 2.0f;
    }

    /**
     * Doubles the value and truncates toward zero before keeping the low 16 bits. For example,
     * 10.75 becomes 21 half-points and reads back as 10.5.
     */
    float setFontSize(float value) throws Exception {
        setFontSizeHP((int) (value * 2.0f) & 0xFFFF);
        return value;
    }

    /**
     * Raw half-point value with a default of 20 when absent.
     */
    int getFontSizeHP() throws Exception {
        return getSprms().getUShort(WordSprmOptions.sprmCHps, 20);
    }

    int setFontSizeHP(int value) throws Exception {
        getSprms().setUShortValue(WordSprmOptions.sprmCHps, value);
        return value;
    }

    /**
     * Indexed color byte, 0 when absent. getFontColorExt and getFontColorRGB fall back to it.
     */
    byte getFontColor() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCIco, (byte) 0);
    }

    byte setFontColor(byte value) throws Exception {
        getSprms().setByteValue(WordSprmOptions.sprmCIco, value);
        return value;
    }

    /**
     * An absent extended-color modifier yields the default 0xFFFFFFFF. In that case the color is
     * derived from the indexed byte of getFontColor, read as unsigned. Any other stored value is
     * converted as a 32-bit RGB value.
     */
    ColorSupport getFontColorExt() throws Exception {
        long intRes = getSprms().getUInt(WordSprmOptions.sprmCIcoe, 0xFFFFFFFFL);

        if (intRes == 0xFFFFFFFFL)
            return WordColor.convertIdToColor(Byte.toUnsignedInt(getFontColor()));

        return WordColor.convertRGBToColor(intRes);
    }

    /**
     * Converts a clone of the argument to a 32-bit value and writes only the extended-color
     * modifier. The indexed color byte is left as it was.
     */
    ColorSupport setFontColorExt(ColorSupport value) throws Exception {
        long uintVal = WordColor.convertColorToRGB(value.clone());

        getSprms().setUIntValue(WordSprmOptions.sprmCIcoe, uintVal);
        return value;
    }

    /**
     * Uses the same fallback rule as getFontColorExt, but returns the 32-bit value rather than a
     * color object.
     */
    long getFontColorRGB() throws Exception {
        long intRes = getSprms().getUInt(WordSprmOptions.sprmCIcoe, 0xFFFFFFFFL);

        if (intRes == 0xFFFFFFFFL)
            return WordColor.convertIdToRGB(Byte.toUnsignedInt(getFontColor()));

        return intRes;
    }

    /**
     * Stores the value unchanged. Storing 0xFFFFFFFF makes both color getters fall back to the
     * indexed color.
     */
    long setFontColorRGB(long value) throws Exception {
        getSprms().setUIntValue(WordSprmOptions.sprmCIcoe, value);
        return value;
    }

    /**
     * Highlight is a raw byte, 0 when absent, written without a range check.
     */
    byte getHighlightColor() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCHighlight, (byte) 0);
    }

    byte setHighlightColor(byte value) throws Exception {
        getSprms().setByteValue(WordSprmOptions.sprmCHighlight, value);
        return value;
    }

    byte getSubSuperScript() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCIss, (byte) 0);
    }

    /**
     * Only unsigned operands 0, 1 and 2 are stored. For example, 3 or -1 (255 unsigned) leave the
     * modifier as it was, yet the argument is still returned.
     */
    byte setSubSuperScript(byte value) throws Exception {
        byte res = value;
        if (Byte.toUnsignedInt(res) >= 0 && Byte.toUnsignedInt(res) <= 2) {
            getSprms().setByteValue(WordSprmOptions.sprmCIss, res);
        }
        return value;
    }

    byte getClear() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCLbcCRJ, (byte) 0);
    }

    /**
     * Only unsigned operands 0 to 3 are stored; anything else leaves the modifier unchanged and is
     * still returned.
     */
    byte setClear(byte value) throws Exception {
        byte res = value;
        if (Byte.toUnsignedInt(res) >= 0 && Byte.toUnsignedInt(res) <= 3) {
            getSprms().setByteValue(WordSprmOptions.sprmCLbcCRJ, res);
        }
        return value;
    }

    /**
     * Checks for the modifier first and returns 0 when it is absent.
     */
    int getPicLocation() throws Exception {
        int intRes = 0;
        if (getSprms().get(WordSprmOptions.sprmCPicLocation) != null) {
            intRes = getSprms().getInt(WordSprmOptions.sprmCPicLocation, 0);
        }
        return intRes;
    }

    int setPicLocation(int value) throws Exception {
        getSprms().setIntValue(WordSprmOptions.sprmCPicLocation, value);
        return value;
    }

    /**
     * Boolean view of the outline modifier, false when absent.
     */
    boolean getOutline() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFOutline, false);
    }

    boolean setOutline(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFOutline, value);
        return value;
    }

    boolean getShadow() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFShadow, false);
    }

    boolean setShadow(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFShadow, value);
        return value;
    }

    boolean getEmboss() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFEmboss, false);
    }

    boolean setEmboss(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFEmboss, value);
        return value;
    }

    /**
     * The default for an absent modifier is -1, the same value setEmbossComplex refuses to write.
     * Most other complex getters in this class default to 0 instead.
     */
    byte getEmbossComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFEmboss, (byte) -1);
    }

    byte setEmbossComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFEmboss, value);
        return value;
    }

    boolean getEngrave() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFImprint, false);
    }

    boolean setEngrave(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFImprint, value);
        return value;
    }

    /**
     * Defaults to -1 when absent, like getEmbossComplex.
     */
    byte getEngraveComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFImprint, (byte) -1);
    }

    byte setEngraveComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFImprint, value);
        return value;
    }

    /**
     * Boolean view of the vanish modifier, which getHiddenComplex reads as a byte.
     */
    boolean getHidden() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFVanish, false);
    }

    boolean setHidden(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFVanish, value);
        return value;
    }

    boolean getSpecVanish() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFSpecVanish, false);
    }

    boolean setSpecVanish(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFSpecVanish, value);
        return value;
    }

    boolean getSmallCaps() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFSmallCaps, false);
    }

    boolean setSmallCaps(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFSmallCaps, value);
        return value;
    }

    boolean getAllCaps() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFCaps, false);
    }

    boolean setAllCaps(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFCaps, value);
        return value;
    }

    /**
     * Byte view of the caps modifier, 0 when absent.
     */
    byte getAllCapsComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFCaps, (byte) 0);
    }

    byte setAllCapsComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFCaps, value);
        return value;
    }

    /**
     * Signed 16-bit position, 0 when absent, so negative values survive the round trip.
     */
    short getPosition() throws Exception {
        return getSprms().getShort(WordSprmOptions.sprmCHpsPos, (short) 0);
    }

    short setPosition(short value) throws Exception {
        getSprms().setShortValue(WordSprmOptions.sprmCHpsPos, value);
        return value;
    }

    /**
     * Signed 16-bit spacing value, 0 when absent.
     */
    short getLineSpacing() throws Exception {
        return getSprms().getShort(WordSprmOptions.sprmCDxaSpace, (short) 0);
    }

    short setLineSpacing(short value) throws Exception {
        getSprms().setShortValue(WordSprmOptions.sprmCDxaSpace, value);
        return value;
    }

    /**
     * Unsigned 16-bit value, 0 when absent.
     */
    int getScaling() throws Exception {
        return getSprms().getUShort(WordSprmOptions.sprmCCharScale, 0);
    }

    int setScaling(int value) throws Exception {
        getSprms().setUShortValue(WordSprmOptions.sprmCCharScale, value);
        return value;
    }

    /**
     * Unsigned 16-bit kerning value, 0 when absent.
     */
    int getKern() throws Exception {
        return getSprms().getUShort(WordSprmOptions.sprmCHpsKern, 0);
    }

    int setKern(int value) throws Exception {
        getSprms().setUShortValue(WordSprmOptions.sprmCHpsKern, value);
        return value;
    }

    /**
     * Builds a descriptor from the signed 16-bit operand. An absent modifier gives a descriptor
     * built from 0.
     */
    ShadingDescriptor getShading() throws Exception {
        short shortRes = getSprms().getShort(WordSprmOptions.sprmCShd, (short) 0);

        return new ShadingDescriptor(shortRes);
    }

    /**
     * save packs the descriptor into the 16-bit form that getShading reads back.
     */
    ShadingDescriptor setShading(ShadingDescriptor value) throws Exception {

        short res = value.save();
        getSprms().setShortValue(WordSprmOptions.sprmCShd, res);
        return value;
    }

    /**
     * Reads the variable-length shading operand into a fresh descriptor, starting at offset 0.
     */
    ShadingDescriptor getShadingNew() throws Exception {
        byte[] res = getSprms().getByteArray(WordSprmOptions.sprmCShdNew);
        ShadingDescriptor shading = new ShadingDescriptor();
        shading.readNewShd(res, 0);
        return shading;
    }

    ShadingDescriptor setShadingNew(ShadingDescriptor value) throws Exception {
        byte[] res = value.saveNewShd();
        getSprms().setByteArrayValue(WordSprmOptions.sprmCShdNew, res);
        return value;
    }

    /**
     * Decodes the border operand into a new BorderCode, starting at offset 0.
     */
    BorderCode getBorder() throws Exception {
        byte[] iRes = getSprms().getByteArray(WordSprmOptions.sprmCBrc);
        return new BorderCode(iRes, 0);
    }

    BorderCode setBorder(BorderCode value) throws Exception {
        // The buffer has a fixed length of 4, so the border operand is always written as exactly 4
        // bytes.
        byte[] iRes = new byte[4];
        value.saveBytes(iRes, 0);
        getSprms().setByteArrayValue(WordSprmOptions.sprmCBrc, iRes);
        return value;
    }

    /**
     * Kept in the local flag byte rather than in the modifiers. It decides whether cloneChpx
     * copies modifiers into the new record.
     */
    boolean getStickProperties() throws Exception {
        return (m_bFlags & 0x0001) != 0;
    }

    boolean setStickProperties(boolean value) throws Exception {
        // Clears bit 0 with the 0xfe mask and sets it again only for true. For example, flags 0x03
        // with false become 0x02.
        m_bFlags = (byte) ((m_bFlags & 0xfe) | (value ? 0x0001 : 0));
        return value;
    }

    boolean getSpecial() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFSpec, false);
    }

    /**
     * False removes the modifier instead of storing false, so getSpecial then returns its default
     * false.
     */
    boolean setSpecial(boolean value) throws Exception {
        if (value)
            getSprms().setBoolValue(WordSprmOptions.sprmCFSpec, value);
        else
            getSprms().removeValue(WordSprmOptions.sprmCFSpec);
        return value;
    }

    /**
     * An absent operand returns a default-constructed descriptor rather than null.
     */
    SymbolDescriptor getSymbol() throws Exception {
        byte[] operand = getSprms().getByteArray(WordSprmOptions.sprmCSymbol);
        SymbolDescriptor symbol = new SymbolDescriptor();

        if (operand != null) {
            symbol.parse(operand);
        }

        return symbol;
    }

    /**
     * save produces the operand bytes that getSymbol later passes to parse.
     */
    SymbolDescriptor setSymbol(SymbolDescriptor value) throws Exception {
        byte[] operand = value.save();
        getSprms().setByteArrayValue(WordSprmOptions.sprmCSymbol, operand);
        return value;
    }

    /**
     * Byte view of the vanish modifier, 0 when absent.
     */
    byte getHiddenComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFVanish, (byte) 0);
    }

    byte setHiddenComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFVanish, value);
        return value;
    }

    byte getDoubleStrikeComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFDStrike, (byte) 0);
    }

    /**
     * Skips writing -1, like the other complex setters.
     */
    byte setDoubleStrikeComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFDStrike, value);
        return value;
    }

    byte getSmallCapsComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFSmallCaps, (byte) 0);
    }

    byte setSmallCapsComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFSmallCaps, value);
        return value;
    }

    boolean getFldVanish() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFFldVanish, false);
    }

    boolean setFldVanish(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFFldVanish, value);
        return value;
    }

    /**
     * Byte view of the field-vanish modifier, 0 when absent.
     */
    byte getFldVanishComplex() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCFFldVanish, (byte) 0);
    }

    byte setFldVanishComplex(byte value) throws Exception {
        if (value != (byte) -1)
            getSprms().setByteValue(WordSprmOptions.sprmCFFldVanish, value);
        return value;
    }

    boolean getNoProof() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFNoProof, false);
    }

    boolean setNoProof(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFNoProof, value);
        return value;
    }

    /**
     * Raw byte hint, 0 when absent, written without a range check.
     */
    byte getIdctHint() throws Exception {
        return getSprms().getByte(WordSprmOptions.sprmCIdctHint, (byte) 0);
    }

    byte setIdctHint(byte value) throws Exception {
        getSprms().setByteValue(WordSprmOptions.sprmCIdctHint, value);
        return value;
    }

    boolean getIsInsertRevision() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFRMark, false);
    }

    boolean setIsInsertRevision(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFRMark, value);
        return value;
    }

    boolean getIsDeleteRevision() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFRMarkDel, false);
    }

    boolean setIsDeleteRevision(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFRMarkDel, value);
        return value;
    }

    /**
     * Reads the second revision-mark modifier only when the first is absent, and returns true when
     * its first byte is 1. If the first modifier exists, or neither exists, the result is false.
     */
    boolean getIsChangedFormat() throws Exception {
        byte[] data = getSprms().getByteArray(WordSprmOptions.sprmCPropRMark);
        if (data == null) {
            data = getSprms().getByteArray(WordSprmOptions.sprmCPropRMark1);
            if (data != null)
                return data[0] == 1;
        }
        return false;
    }

    boolean setIsChangedFormat(boolean value) throws Exception {
        // Writes a 7-byte operand whose first byte is 1 when the argument is true, else 0.
        byte[] res = new byte[7];
        res[0] = (byte) (value ? 1 : 0);
        // Writes the second revision-mark modifier, the one getIsChangedFormat reads back. The
        // first revision-mark modifier is not touched.
        getSprms().setByteArrayValue(WordSprmOptions.sprmCPropRMark1, res);
        return value;
    }

    /**
     * Integer.MAX_VALUE marks no picture. It is returned when the has-image flag is false, and it
     * is the default when the index modifier is missing.
     */
    int getListPictureIndex() throws Exception {
        boolean hasPic = getListHasImage();
        int index = Integer.MAX_VALUE;
        if (hasPic)
            index = getSprms().getInt(WordSprmOptions.sprmCPbiImageIndex, Integer.MAX_VALUE);
        return index;
    }

    /**
     * The MAX_VALUE marker is never stored, so passing it leaves any existing index as it was.
     */
    int setListPictureIndex(int value) throws Exception {
        if (value != Integer.MAX_VALUE)
            getSprms().setIntValue(WordSprmOptions.sprmCPbiImageIndex, value);
        return value;
    }

    boolean getListHasImage() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCPbiHasImage, false);
    }

    boolean setListHasImage(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCPbiHasImage, value);
        return value;
    }

    boolean getBoldBi() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFBoldBi, false);
    }

    boolean setBoldBi(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFBoldBi, value);
        return value;
    }

    boolean getItalicBi() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFItalicBi, false);
    }

    boolean setItalicBi(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFItalicBi, value);
        return value;
    }

    boolean getBidi() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFBiDi, false);
    }

    boolean setBidi(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFBiDi, value);
        return value;
    }

    /**
     * Returns whole points by halving the stored half-point value with integer division. The
     * default of 1 therefore yields 0, and 25 half-points yield 12.
     */
    int getFontSizeBi() throws Exception {
        return (getSprms().getUShort(WordSprmOptions.sprmCHpsBi, 1) / 2) & 0xFFFF;
    }

    /**
     * Doubles the value to half-points and keeps the low 16 bits. For example, 12 is stored as 24,
     * while 40000 would wrap to 14464.
     */
    int setFontSizeBi(int value) throws Exception {
        getSprms().setUShortValue(WordSprmOptions.sprmCHpsBi, (value * 2) & 0xFFFF);
        return value;
    }

    WordStyleSheet getStyleSheet() throws Exception {
        return m_styleSheet;
    }

    /**
     * Replaces the style sheet used by every later font-name lookup. The existing slot indexes are
     * not remapped.
     */
    WordStyleSheet setStyleSheet(WordStyleSheet value) throws Exception {
        m_styleSheet = value;
        return value;
    }

    /**
     * Looks up the record directly and reads its boolean only when it exists, so an absent
     * modifier reads as false.
     */
    boolean getIsOle2() throws Exception {
        SinglePropertyModifierRecord sprmOle = getSprms().get(WordSprmOptions.sprmCFOle2);
        return sprmOle != null && sprmOle.getBoolValue();
    }

    boolean setIsOle2(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFOle2, value);
        return value;
    }

    boolean getIsData() throws Exception {
        return getSprms().getBoolean(WordSprmOptions.sprmCFData, false);
    }

    boolean setIsData(boolean value) throws Exception {
        getSprms().setBoolValue(WordSprmOptions.sprmCFData, value);
        return value;
    }

    /**
     * Unsigned style id, 0 when absent.
     */
    int getCharacterStyleId() throws Exception {
        return getSprms().getUShort(WordSprmOptions.sprmCIstd, 0);
    }

    /**
     * A value of 0 is not written, so an existing style id modifier stays in place rather than
     * being reset to 0.
     */
    int setCharacterStyleId(int value) throws Exception {
        if (value != (short) 0)
            getSprms().setUShortValue(WordSprmOptions.sprmCIstd, value);
        return value;
    }

    /**
     * Defaults to 1033 when absent, whereas getLocaleIdASCII1 defaults to 0.
     */
    short getLocaleIdASCII() throws Exception {
        return getSprms().getShort(WordSprmOptions.sprmCRgLid0_80, (short) 1033);
    }

    short setLocaleIdASCII(short value) throws Exception {
        // 32767 means the locale is inherited and is not stored
        if (value != (short) 32767)
            getSprms().setShortValue(WordSprmOptions.sprmCRgLid0_80, value);

        return value;
    }

    short getLocaleIdASCII1() throws Exception {
        return getSprms().getShort(WordSprmOptions.sprmCRgLid0, (short) 0);
    }

    /**
     * Uses the same 32767 skip rule as setLocaleIdASCII, applied to the other ASCII locale
     * modifier.
     */
    short setLocaleIdASCII1(short value) throws Exception {
        if (value != (short) 32767)
            getSprms().setShortValue(WordSprmOptions.sprmCRgLid0, value);

        return value;
    }

    /**
     * Defaults to 1033 when absent, whereas getLocaleIdFarEast1 defaults to 0.
     */
    short getLocaleIdFarEast() throws Exception {
        return getSprms().getShort(WordSprmOptions.sprmCRgLid1_80, (short) 1033);
    }

    short setLocaleIdFarEast(short value) throws Exception {
        if (value != (short) 32767)
            getSprms().setShortValue(WordSprmOptions.sprmCRgLid1_80, value);
        return value;
    }

    short getLocaleIdFarEast1() throws Exception {
        return getSprms().getShort(WordSprmOptions.sprmCRgLid1, (short) 0);
    }

    short setLocaleIdFarEast1(short value) throws Exception {
        if (value != (short) 32767)
            getSprms().setShortValue(WordSprmOptions.sprmCRgLid1, value);
        return value;
    }

    /**
     * Signed 16-bit bidi locale id, 0 when absent. Its setter skips 32767 like the others.
     */
    short getLidBi() throws Exception {
        return getSprms().getShort(WordSprmOptions.sprmCLidBi, (short) 0);
    }

    short setLidBi(short value) throws Exception {
        if (value != (short) 32767)
            getSprms().setShortValue(WordSprmOptions.sprmCLidBi, value);
        return value;
    }

    //#endregion

    boolean hasOptions(int option) throws Exception {
        return (getSprms().get(option) != null);
    }

    /**
     * Builds a new array holding only the records whose option code is not listed in the switch.
     * The listed codes cover the properties this class handles plus several further numeric and
     * named codes, and those records are left out.
     */
    SinglePropertyModifierArray getCopiableSprm() throws Exception {
        SinglePropertyModifierArray cloned = new SinglePropertyModifierArray();
        // The count is read once before the loop; the loop only reads the source array.
        int count = getSprms().getModifiers().getCount();

        for (int i = 0; i < count; i++) {
            SinglePropertyModifierRecord record = getSprms().getSprmByIndex(i);
            int options = record.getTypedOptions();
            switch (options) {
                case WordSprmOptions.sprmCIstd:
                case WordSprmOptions.sprmCFBold:
                case WordSprmOptions.sprmCFItalic:
                case WordSprmOptions.sprmCFStrike:
                case WordSprmOptions.sprmCFVanish:
                case WordSprmOptions.sprmCFShadow:
                case WordSprmOptions.sprmCFEmboss:
                case WordSprmOptions.sprmCFImprint:
                case WordSprmOptions.sprmCFDStrike:
                case WordSprmOptions.sprmCFCaps:
                case WordSprmOptions.sprmCFSmallCaps:
                case WordSprmOptions.sprmCFOutline:
                case WordSprmOptions.sprmCFNoProof:
                case WordSprmOptions.sprmCFBiDi:
                case WordSprmOptions.sprmCFBoldBi:
                case WordSprmOptions.sprmCFItalicBi:
                case WordSprmOptions.sprmCKul:
                case WordSprmOptions.sprmCIss:
                case WordSprmOptions.sprmCHps:
                case WordSprmOptions.sprmCHpsBi:
                case WordSprmOptions.sprmCHpsPos:
                case WordSprmOptions.sprmCDxaSpace:
                case WordSprmOptions.sprmCIco:
                case WordSprmOptions.sprmCIcoe:
                case WordSprmOptions.sprmCHighlight:
                case WordSprmOptions.sprmCShd:
                case WordSprmOptions.sprmCShdNew:
                case WordSprmOptions.sprmCRgFtc0:
                case WordSprmOptions.sprmCRgFtc1:
                case WordSprmOptions.sprmCRgFtc2:
                case WordSprmOptions.sprmCFtcBi:
                case WordSprmOptions.sprmCBrc:
                case WordSprmOptions.sprmCRgLid0_80:
                case WordSprmOptions.sprmCRgLid1_80:
                case WordSprmOptions.sprmCRgLid0:
                case WordSprmOptions.sprmCRgLid1:
                case WordSprmOptions.sprmCLidBi:
                case WordSprmOptions.sprmCIdctHint:
                case WordSprmOptions.sprmCFSpec:
                case WordSprmOptions.sprmCPicLocation:
                case WordSprmOptions.sprmCSymbol:
                case WordSprmOptions.sprmNone:
                case 26645:
                case 26646:
                case WordSprmOptions.sprmCUndocumentedSpacing:
                case WordSprmOptions.sprmCUndocumentedRevisionProblem:
                case WordSprmOptions.sprmCUndocumented1:
                case WordSprmOptions.sprmCUndocumented2:
                case WordSprmOptions.sprmCUndocumented3:
                case WordSprmOptions.sprmCUndocumented4:
                case WordSprmOptions.sprmCUndocumented5:
                case WordSprmOptions.sprmCUndocumented6:
                case WordSprmOptions.sprmCUndocumented7:
                case WordSprmOptions.sprmCUndocumented8:
                    // Every listed code falls through to this break, so its record is not added.
                    break;

                default:
                    // Any code not listed, such as the revision-mark modifiers or
                    // sprmCFSpecVanish, reaches the result.
                    cloned.getModifiers().add(record);
                    break;

            }
        }
        return cloned;
    }

    /**
     * Reads the record's operand as a boolean without checking its option code.
     */
    boolean getBoolean(SinglePropertyModifierRecord record) throws Exception {
        return record.getBoolValue();

    }

    /**
     * An index at or past the list length returns a fixed fallback name instead of indexing the
     * list, so an empty list always takes the fallback.
     */
    String getFontName(SinglePropertyModifierRecord record) throws Exception {
        if (record.getUshortValue() >= m_styleSheet.getFontNamesList().getCount())
            return "Times New Roman";
        else
            return m_styleSheet.getFontNamesList().get(record.getUshortValue());
    }

    /**
     * Decodes the record's byte operand from offset 0, matching getBorder().
     */
    BorderCode getBorder(SinglePropertyModifierRecord record) throws Exception {
        return new BorderCode(record.getByteArray(), 0);
    }

    /**
     * A 2-byte operand is read as the short 16-bit shading form. Any other length is parsed as the
     * new form from offset 0.
     */
    ShadingDescriptor getShading(SinglePropertyModifierRecord record) throws Exception {
        ShadingDescriptor shading;
        byte[] arr = record.getByteArray();

        if (Array.getLength(arr) == 2) {
            shading = new ShadingDescriptor(record.getShortValue());
        } else {
            shading = new ShadingDescriptor();
            shading.readNewShd(arr, 0);
        }

        return shading;
    }

    /**
     * A null operand yields a default descriptor, matching getSymbol().
     */
    SymbolDescriptor getSymbol(SinglePropertyModifierRecord record) throws Exception {
        SymbolDescriptor symbol = new SymbolDescriptor();
        byte[] operand = record.getByteArray();
        if (operand != null) {
            symbol.parse(operand);
        }

        return symbol;
    }

    /**
     * Uses the same 0xFFFFFFFF rule as getFontColorExt. The fallback indexed color comes from this
     * object's modifiers, not from the record.
     */
    ColorSupport getColor(SinglePropertyModifierRecord record) throws Exception {
        long intRes = record.getUIntValue();

        if (intRes == 0xFFFFFFFFL)
            return WordColor.convertIdToColor(Byte.toUnsignedInt(getFontColor()));

        return WordColor.convertRGBToColor(intRes);
    }

    //#region Methods

    void setAllFontNames(String fontName) throws Exception {
        int fontIndex = m_styleSheet.fontNameToIndex(fontName);
        SinglePropertyModifierRecord record;

        if (fontIndex >= 0) {
            record = new SinglePropertyModifierRecord(WordSprmOptions.sprmCRgFtc0);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);
            record = new SinglePropertyModifierRecord(WordSprmOptions.sprmCRgFtc1);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);
            record = new SinglePropertyModifierRecord(WordSprmOptions.sprmCRgFtc2);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);
        } else {
            // Uses the list count taken before updateFontName, as setFontName does.
            fontIndex = m_styleSheet.getFontNamesList().getCount() & 0xFFFF;
            record = new SinglePropertyModifierRecord(WordSprmOptions.sprmCRgFtc0);
            record.setUshortValue(fontIndex & 0xFFFF);
            getSprms().add(record);

            SinglePropertyModifierRecord record2;
            // The far-east and non-far-east records are clones of the first record with only the
            // option code changed, so all three carry the same index.
            record2 = record.clone();
            record2.setTypedOptions(WordSprmOptions.sprmCRgFtc1);
            getSprms().add(record2);

            SinglePropertyModifierRecord record3;
            record3 = record.clone();
            record3.setTypedOptions(WordSprmOptions.sprmCRgFtc2);
            getSprms().add(record3);

            m_styleSheet.updateFontName(fontName);
        }
    }

    /**
     * Applies the same lookup and count-before-update rule to a single slot whose option code the
     * caller chooses.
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

    /**
     * Creates a fresh record for the option, sets its boolean operand and passes it to the
     * modifier array's add.
     */
    void addSprmWithBoolValue(int option, boolean value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setBoolValue(value);
        getSprms().add(record);
    }

    /**
     * Same pattern as addSprmWithBoolValue, with a byte operand.
     */
    void addSprmWithByteValue(int option, byte value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setByteValue(value);
        getSprms().add(record);
    }

    /**
     * Same pattern, with an unsigned 16-bit operand.
     */
    void addSprmWithUShortValue(int option, int value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setUshortValue(value);
        getSprms().add(record);
    }

    /**
     * Same pattern, with a signed 16-bit operand.
     */
    void addSprmWithShortValue(int option, short value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setShortValue(value);
        getSprms().add(record);
    }

    /**
     * Same pattern, with a 32-bit operand.
     */
    void addSprmWithIntValue(int option, int value) throws Exception {
        SinglePropertyModifierRecord record = new SinglePropertyModifierRecord(option);
        record.setIntValue(value);
        getSprms().add(record);
    }

    /**
     * Detaches the current exception record and returns it, installing a new one in its place.
     * When stick-properties is set and a record existed, clones of its modifiers are added to the
     * new record. Otherwise nothing is copied into the new record.
     */
    CharacterPropertyException cloneChpx() throws Exception {
        CharacterPropertyException cloneChpx = m_chpx;
        m_chpx = new CharacterPropertyException();
        SinglePropertyModifierRecord sprm;
        if (getStickProperties() && cloneChpx != null) {
            int len = cloneChpx.getModifiersCount();
            for (int i = 0; i < len; i++) {
                // Records with a null operand are skipped, and a clone that comes back null is not
                // added.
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
     * Removes only the first record whose option code matches, then returns at once. Because of
     * that early return, the loop never runs on with indexes shifted by the removal.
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

    /**
     * Returns false instead of dereferencing a missing record.
     */
    boolean hasSprms() throws Exception {
        return m_chpx == null ? false : m_chpx.hasSprms();
    }

    /**
     * Searches only the records that follow the sprmCWall marker, comparing option types. Returns
     * null when there is no marker or no match.
     */
    SinglePropertyModifierRecord getNewSprm(int option) throws Exception {
        SinglePropertyModifierRecord sprm = null;
        int index = getNewPropsStartIndex();

        // Without the marker, no record counts as new.
        if (index == -1)
            return sprm;

        int cnt = m_chpx.getModifiersCount();
        for (int i = index; i < cnt; i++) {
            sprm = m_chpx.getPropertyModifiers().getSprmByIndex(i);
            if (sprm.getOptionType().getEnumValue() == WordSprmOptionType.valueOf(option).getEnumValue())
                return sprm;
        }

        return null;
    }

    /**
     * Returns the index just after the marker record, found from its position in the list, or -1
     * when the marker is absent. If the marker is the last record, the result equals the count and
     * the search loop runs zero times.
     */
    private int getNewPropsStartIndex() throws Exception {
        SinglePropertyModifierRecord sprm = m_chpx.getPropertyModifiers().get(WordSprmOptions.sprmCWall);
        if (sprm != null)
            return m_chpx.getPropertyModifiers().getModifiers().indexOf(sprm) + 1;

        return -1;
    }

    /**
     * Swaps byte 0 and byte 2 of the array from BitConverterSupport.getBytes and reassembles it,
     * keeping bytes 1 and 3. Applying it twice returns the original value.
     */
    private int convertColor(int brg) throws Exception {
        byte[] rgb = BitConverterSupport.getBytes(brg);
        byte tmp = rgb[0];

        rgb[0] = rgb[2];
        rgb[2] = tmp;

        return BitConverterSupport.toInt32(rgb, 0);
    }

    /**
     * Decodes a complex boolean byte. Below 0x80 only 1 means true, 0x80 takes the style sheet
     * value and 0x81 takes its negation. Any value from 0x82 up throws. For example, 0x00 gives
     * false, and 0x81 with a style sheet value of true gives false.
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
     * Uses the default Object text; the catch returns null only if that call throws.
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
     * Closes and detaches the modifier array before dropping the record and style sheet
     * references. A second call only sets the style sheet to null again, because the null check
     * skips the record branch.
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
