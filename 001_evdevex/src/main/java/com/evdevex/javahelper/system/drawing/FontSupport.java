/*
 * Holds a font description as mutable state: a family name, one size, bold, italic and strikeout
 * flags, an underline style and a character-set byte. Constructors that take a FontStyle turn it
 * into these flags; after that, each property has its own getter and setter.
 */
package com.evdevex.javahelper.system.drawing;

import java.io.Closeable;
import java.io.IOException;

public final class FontSupport implements Closeable {

    @Override
    public void close() throws IOException {
        // Clears only the family name; size, flags and character set keep their values, and
        // setName can give the object a name again.
        this.m_fontFamilyName = null;
    }

    public float getSize() {
        return m_fontSize;
    }

    public void setSize(float value) {
        m_fontSize = value;
    }

    /**
     * getName and getFontFamilyName read the same field, and both setters write it, so either pair
     * can be used.
     */
    public String getName() {
        return m_fontFamilyName;
    }

    public void setName(String value) {
        m_fontFamilyName = value;
    }

    public String getFontFamilyName() {
        return m_fontFamilyName;
    }

    public void setFontFamilyName(String value) {
        m_fontFamilyName = value;
    }

    public FontSupport(String fontFamilyName, float fontSize) {
        m_underlineStyle = UnderlineStyle.None;
        m_fontFamilyName = fontFamilyName;
        m_fontSize = fontSize;
    }

    public FontSupport(FontFamilySupport fontFamily, float fontSize) {
        m_underlineStyle = UnderlineStyle.None;
        m_fontFamilyName = fontFamily.getName();
        m_fontSize = fontSize;
    }

    public FontSupport(FontFamilySupport fontFamily, float fontSize, FontStyle fontstyle) {
        m_underlineStyle = UnderlineStyle.None;
        m_fontFamilyName = fontFamily.getName();
        m_fontSize = fontSize;
        setFontStyle(fontstyle);
    }

    FontSupport(String FontName, float size, FontStyle fontstyle, GraphicsUnitSupport unit, byte charSet) {
        m_underlineStyle = UnderlineStyle.None;
        m_fontFamilyName = FontName;
        m_charSet = charSet;
        m_fontSize = size;

        setFontStyle(fontstyle);
    }

    private float m_fontSize;

    /**
     * Shares the size field with getSize; no unit conversion takes place.
     */
    public float getSizeInPoints() {
        return m_fontSize;
    }

    public void setSizeInPoints(float value) {
        m_fontSize = value;
    }

    private boolean m_bold;

    public boolean getBold() {
        return m_bold;
    }

    public void setBold(boolean value) {
        m_bold = value;
    }

    private boolean m_italic;

    public boolean getItalic() {
        return m_italic;
    }

    public void setItalic(boolean value) {
        m_italic = value;
    }

    private boolean m_strikeout;

    public boolean getStrikeout() {
        return m_strikeout;
    }

    public void setStrikeout(boolean value) {
        m_strikeout = value;
    }

    private UnderlineStyle m_underlineStyle;

    public UnderlineStyle getUnderlineStyle() {
        return m_underlineStyle;
    }

    public void setUnderlineStyle(UnderlineStyle value) {
        m_underlineStyle = value;
    }

    /**
     * True only for UnderlineStyle.Single; every other style, None included, reads as false.
     */
    public boolean getUnderline() {
        return m_underlineStyle == UnderlineStyle.Single;
    }

    public byte m_charSet;

    /**
     * FontStyle does not override equals, so each flag is set only when fontstyle is that very
     * shared constant. At most one flag ends up true, and a null style throws
     * NullPointerException.
     */
    private void setFontStyle(FontStyle fontstyle) {
        m_bold = fontstyle.equals(FontStyle.Bold);
        m_italic = fontstyle.equals(FontStyle.Italic);

        m_underlineStyle = fontstyle.equals(FontStyle.Underline) ? UnderlineStyle.Single : UnderlineStyle.None;
        m_strikeout = fontstyle.equals(FontStyle.Strikeout);
    }

    private String m_fontFamilyName;

    /**
     * Leaves the name null, the size 0 and every flag false, with no underline.
     */
    public FontSupport() {
        m_underlineStyle = UnderlineStyle.None;
    }
}
