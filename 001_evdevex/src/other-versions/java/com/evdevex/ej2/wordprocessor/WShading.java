/*
 * Holds a shading's texture in a nullable wrapper, so an unset texture can be told apart from one
 * set to TextureNone. The background and foreground colors are plain strings. hasValue is true
 * when the texture is set or either color is non-empty. dispose returns all three to the unset
 * state, so hasValue is false again afterwards.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class WShading
{
    protected NullableSupport<TextureStyle> texture = NullableSupport.<TextureStyle>valueOf(TextureStyle.class, null);
    static final String TextureProperty = "texture";
    static final String BackgroundColorProperty = "backgroundColor";
    static final String ForegroundColorProperty = "foregroundColor";
    String getBackgroundColor()
            throws Exception
    {
        return _backgroundColor;
    }

    String setBackgroundColor(String value)
            throws Exception
    {
        _backgroundColor = value;
        return value;
    }

    protected String _backgroundColor;
    String getForegroundColor()
            throws Exception
    {
        return _foregroundColor;
    }

    String setForegroundColor(String value)
            throws Exception
    {
        _foregroundColor = value;
        return value;
    }

    protected String _foregroundColor;
    public TextureStyle getTexture()
            throws Exception
    {
        // An unset texture reads as TextureNone, but only setting it explicitly makes hasValue
        // true.
        return texture.getHasValue() ? texture.getValue(): TextureStyle.TextureNone;
    }

    public TextureStyle setTexture(TextureStyle value)
            throws Exception
    {
        texture.setValue(NullableSupport.<TextureStyle>valueOf(TextureStyle.class, value));
        return value;
    }

    boolean hasValue()
            throws Exception
    {
        // Empty color strings count as unset, so setBackgroundColor("") on its own leaves this
        // false.
        return texture.getHasValue() || !StringSupport.isNullOrEmpty(getBackgroundColor()) || !StringSupport.isNullOrEmpty(getForegroundColor());
    }

    void dispose()
            throws Exception
    {
        // The texture is cleared with a wrapper built from null, which is the same state the field
        // starts in.
        texture.setValue(NullableSupport.<TextureStyle>valueOf(TextureStyle.class, null));
        setBackgroundColor(null);
        setForegroundColor(null);
    }
}
