/*
 * Stores math settings in a hash from integer key to value, which is created on first use. Each
 * typed getter reads through get and falls back to a fixed default from getDefValue when the key
 * was never stored. Each typed setter goes through set, which stores the value and clears bit 0 of
 * m_bFlags, so IsDefault stays true only until the first write. hasValue and hasKey report only
 * keys that were stored, never defaults. clone copies the flags and every stored key into a new
 * hash of its own.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class OfficeMathProperties implements Cloneable{
    /**
     * Keys 58 to 73 form one unbroken run, and clone walks exactly that run from
     * BreakOnBinaryOperatorsKey to WrapRightKey. A new key must stay inside the run, or a value
     * stored under it is not copied to a clone.
     */
    static final short BreakOnBinaryOperatorsKey = 58;

    static final short BreakOnBinarySubtractionKey = 59;

    static final short DefaultJustificationKey = 60;

    static final short DisplayMathDefaultsKey = 61;

    static final short InterEquationSpacingKey = 62;

    static final short IntegralLimitLocationsKey = 63;

    static final short IntraEquationSpacingKey = 64;

    static final short LeftMarginKey = 65;

    static final short MathFontKey = 66;

    static final short NAryLimitLocationKey = 67;

    static final short PostParagraphSpacingKey = 68;

    static final short PreParagraphSpacingKey = 69;

    static final short RightMarginKey = 70;

    static final short SmallFractionKey = 71;

    static final short WrapIndentKey = 72;

    static final short WrapRightKey = 73;

    BreakOnBinaryOperatorsType getBreakOnBinaryOperators() throws Exception {
        // Gets the stored value, or the default Before when none was set, and passes it to the
        // enum type's valueOf.
        return BreakOnBinaryOperatorsType.valueOf(getPropertyValue(BreakOnBinaryOperatorsKey));
    }

    /**
     * Stores the value and clears IsDefault, even when the value equals the default, then returns
     * the argument unchanged.
     */
    BreakOnBinaryOperatorsType setBreakOnBinaryOperators(BreakOnBinaryOperatorsType value) throws Exception {
        setPropertyValue(BreakOnBinaryOperatorsKey, value);
        return value;
    }

    BreakOnBinarySubtractionType getBreakOnBinarySubtraction() throws Exception {
        return BreakOnBinarySubtractionType.valueOf(getPropertyValue(BreakOnBinarySubtractionKey));
    }

    BreakOnBinarySubtractionType setBreakOnBinarySubtraction(BreakOnBinarySubtractionType value) throws Exception {
        setPropertyValue(BreakOnBinarySubtractionKey, value);
        return value;
    }

    MathJustification getDefaultJustification() throws Exception {
        // With nothing stored, the default CenterGroup is what valueOf receives.
        return MathJustification.valueOf(getPropertyValue(DefaultJustificationKey));
    }

    MathJustification setDefaultJustification(MathJustification value) throws Exception {
        setPropertyValue(DefaultJustificationKey, value);
        return value;
    }

    boolean getDisplayMathDefaults() throws Exception {
        // Converts the raw value, either stored or the default true, through
        // ObjectSupport.ObjectToPrimitive to boolean before the cast.
        return (boolean) ObjectSupport.ObjectToPrimitive((getPropertyValue(DisplayMathDefaultsKey)), "boolean");
    }

    boolean setDisplayMathDefaults(boolean value) throws Exception {
        setPropertyValue(DisplayMathDefaultsKey, (value));
        return value;
    }

    int getInterEquationSpacing() throws Exception {
        // With nothing stored this yields the default 0, converted to int.
        return (int) ObjectSupport.ObjectToPrimitive((getPropertyValue(InterEquationSpacingKey)), "int");
    }

    int setInterEquationSpacing(int value) throws Exception {
        setPropertyValue(InterEquationSpacingKey, (value));
        return value;
    }

    LimitLocationType getIntegralLimitLocations() throws Exception {
        // With nothing stored this gives SubSuperscript, while the n-ary setting below defaults to
        // UnderOver, although both use LimitLocationType.
        return LimitLocationType.valueOf(getPropertyValue(IntegralLimitLocationsKey));
    }

    LimitLocationType setIntegralLimitLocations(LimitLocationType value) throws Exception {
        setPropertyValue(IntegralLimitLocationsKey, value);
        return value;
    }

    int getIntraEquationSpacing() throws Exception {
        return (int) ObjectSupport.ObjectToPrimitive((getPropertyValue(IntraEquationSpacingKey)), "int");
    }

    int setIntraEquationSpacing(int value) throws Exception {
        setPropertyValue(IntraEquationSpacingKey, (value));
        return value;
    }

    int getLeftMargin() throws Exception {
        return (int) ObjectSupport.ObjectToPrimitive((getPropertyValue(LeftMarginKey)), "int");
    }

    int setLeftMargin(int value) throws Exception {
        setPropertyValue(LeftMarginKey, (value));
        return value;
    }

    String getMathFont() throws Exception {
        // When unset, this returns the font name given by getDefValue for MathFontKey.
        return (String) ObjectSupport.ObjectToPrimitive((getPropertyValue(MathFontKey)), "String");
    }

    String setMathFont(String value) throws Exception {
        setPropertyValue(MathFontKey, value);
        return value;
    }

    LimitLocationType getNAryLimitLocation() throws Exception {
        return LimitLocationType.valueOf(getPropertyValue(NAryLimitLocationKey));
    }

    LimitLocationType setNAryLimitLocation(LimitLocationType value) throws Exception {
        setPropertyValue(NAryLimitLocationKey, value);
        return value;
    }

    int getPostParagraphSpacing() throws Exception {
        return (int) ObjectSupport.ObjectToPrimitive((getPropertyValue(PostParagraphSpacingKey)), "int");
    }

    int setPostParagraphSpacing(int value) throws Exception {
        setPropertyValue(PostParagraphSpacingKey, (value));
        return value;
    }

    int getPreParagraphSpacing() throws Exception {
        return (int) ObjectSupport.ObjectToPrimitive((getPropertyValue(PreParagraphSpacingKey)), "int");
    }

    int setPreParagraphSpacing(int value) throws Exception {
        setPropertyValue(PreParagraphSpacingKey, (value));
        return value;
    }

    int getRightMargin() throws Exception {
        return (int) ObjectSupport.ObjectToPrimitive((getPropertyValue(RightMarginKey)), "int");
    }

    int setRightMargin(int value) throws Exception {
        setPropertyValue(RightMarginKey, (value));
        return value;
    }

    boolean getSmallFraction() throws Exception {
        // When unset, this returns false, while DisplayMathDefaults defaults to true.
        return (boolean) ObjectSupport.ObjectToPrimitive((getPropertyValue(SmallFractionKey)), "boolean");
    }

    boolean setSmallFraction(boolean value) throws Exception {
        setPropertyValue(SmallFractionKey, (value));
        return value;
    }

    int getWrapIndent() throws Exception {
        // Unlike the other int settings, whose defaults are all 0, this one defaults to 1440.
        return (int) ObjectSupport.ObjectToPrimitive((getPropertyValue(WrapIndentKey)), "int");
    }

    int setWrapIndent(int value) throws Exception {
        setPropertyValue(WrapIndentKey, (value));
        return value;
    }

    boolean getWrapRight() throws Exception {
        return (boolean) ObjectSupport.ObjectToPrimitive((getPropertyValue(WrapRightKey)), "boolean");
    }

    boolean setWrapRight(boolean value) throws Exception {
        setPropertyValue(WrapRightKey, (value));
        return value;
    }

    /**
     * Bit 0 holds IsDefault, and setIsDefault leaves the other seven bits as they are.
     */
    private byte m_bFlags;

    boolean getIsDefault() throws Exception {
        // Tests only bit 0: flags 3 give 3 & 1 = 1, so true, and flags 2 give 2 & 1 = 0, so false.
        return (Byte.toUnsignedInt(m_bFlags) & 1) != 0;
    }

    boolean setIsDefault(boolean value) throws Exception {
        // Masks with 254 to clear bit 0 and then ORs in the new bit. For example, flags 3 with
        // value false give (3 & 254) | 0 = 2, and flags 2 with value true give 2 | 1 = 3.
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 254) | (value ? 1 : 0));
        return value;
    }

    /**
     * Created on first use by getPropertiesHash, so an instance that was never written or queried
     * holds no map.
     */
    private DictionarySupport<Integer, Object> m_propertiesHash;

    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
        if (m_propertiesHash == null)
            m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);

        return m_propertiesHash;
    }

    /**
     * A stored value wins even when it equals the default, and only absent keys reach getDefValue.
     */
    Object get(int key) throws Exception {
        Object value;
        if (getPropertiesHash().containsKey(key)) {
            value = getPropertiesHash().get(key);
        } else
            value = getDefValue(key);

        return value;

    }

    /**
     * Any write, including one that stores the default value, marks the object as no longer
     * default. Only setIsDefault can turn the flag back on.
     */
    void set(int key, Object value) throws Exception {
        getPropertiesHash().set(key, value);
        setIsDefault(false);
    }

    /**
     * Starts marked as default with no hash, so every typed getter returns the getDefValue entry
     * until something is set.
     */
    OfficeMathProperties() throws Exception {
        setIsDefault(true);
    }

    private Object getPropertyValue(int propKey) throws Exception {
        return get(propKey);
    }

    void setPropertyValue(int propKey, Object value) throws Exception {
        set(propKey, value);
    }

    private Object getDefValue(int key) throws Exception {
        switch (key) {
            case BreakOnBinaryOperatorsKey:
                return BreakOnBinaryOperatorsType.Before;
            case BreakOnBinarySubtractionKey:
                return BreakOnBinarySubtractionType.MinusMinus;
            case DefaultJustificationKey:
                return MathJustification.CenterGroup;
            case DisplayMathDefaultsKey:
                return true;
            case InterEquationSpacingKey:
                return 0;
            case IntegralLimitLocationsKey:
                return LimitLocationType.SubSuperscript;
            case IntraEquationSpacingKey:
                return 0;
            case LeftMarginKey:
                return 0;
            case MathFontKey:
                return "Cambria Math";
            case NAryLimitLocationKey:
                return LimitLocationType.UnderOver;
            case PostParagraphSpacingKey:
                return 0;
            case PreParagraphSpacingKey:
                return 0;
            case RightMarginKey:
                return 0;
            case SmallFractionKey:
                return false;
            case WrapIndentKey:
                return 1440;
            case WrapRightKey:
                return false;
            default:
                return (new ArgumentException("key has invalid value"));
        }
    }

    /**
     * True only for keys written through set or copied by clone; a key that merely has a default
     * reports false.
     */
    boolean hasValue(int propertyKey) throws Exception {
        if (hasKey(propertyKey))
            return true;
        return false;
    }

    /**
     * Calling this creates an empty hash as a side effect if none exists yet.
     */
    boolean hasKey(int key) throws Exception {

        if (getPropertiesHash() == null)
            return false;
        else
            return getPropertiesHash().containsKey(key);

    }

    @Override
    protected OfficeMathProperties clone() {
        // If super.clone throws, the empty catch leaves cloned null and null is returned. A
        // failure inside the key loop returns a copy that holds only the keys copied so far.
        OfficeMathProperties cloned = null;
        try {
            // Object.clone copies fields as they are, so the properties hash is then copied key by
            // key and a set on either instance is not seen by the other. The flags
            // byte is copied by value.
            cloned = (OfficeMathProperties)super.clone();
            // When the original never created a hash, the copy keeps the null field from
            // super.clone and creates its own on first use.
            if (m_propertiesHash != null) {
                // Cleared before the loop, so that cloned.getPropertiesHash() creates a fresh map
                // instead of writing into the one that super.clone left shared with the original.
                cloned.m_propertiesHash = null;
                for (int key = BreakOnBinaryOperatorsKey; key <= WrapRightKey; key++) {
                    // Copies only stored keys, so a setting that was unset on the original still
                    // reads its default on the copy.
                    if (hasKey(key))
                        cloned.getPropertiesHash().set(key, getPropertiesHash().get(key));
                }
            }
        } catch (Exception e) {

        }
        return cloned;
    }
}
