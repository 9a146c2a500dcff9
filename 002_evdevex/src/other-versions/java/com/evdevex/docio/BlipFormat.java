package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Represents picture attributes
 */
class BlipFormat implements Cloneable {


    /**
     * expand - use positive values to lighten the shape; use negative values to darken.
     */
    private float m_threshold;

    /**
     * set - specifies the effects color. This effect replaces all shapes in the image that are of a specific color with another color
     */
    private ColorSupport m_inverseColor = new ColorSupport();
    /**
     * replaceA - specifies a transparency percentage.
     */
    private float m_inverseOpacity;

    /**
     * amount - specifies the percent amount of the the effect. Negative values will reduce opacity.
     */
    private float m_alphaReplaceAmount;

    /**
     * threshold - specifies the darkness (used for sharpening the shape)
     */
    private float m_bilevelThreshold;

    /**
     * Specifies the standard deviation to use in Gaussian calculation. Larger values result in a softer image.
     */
    private float m_blurRadius;

    /**
     * Specifies the color to replace with clear for this effect.
     */
    private ColorSupport m_colorFrom = new ColorSupport();

    /**
     * Specifies the replacement color to use for this effect.
     */
    private ColorSupport m_colorTo = new ColorSupport();

    /**
     * Specifies the opacity of the color of starting color.
     */
    private float m_colorFromOpacity;

    /**
     * Specifies the opacity of the ending color of this effect.
     */
    private float m_colorToOpacity;

    /**
     * hue - Hue value of the final effect.
     */
    private float m_hue;

    /**
     * lum - Luminance value of the final effect.
     */
    private float m_luminance;

    /**
     * sat - Saturation value of the final effect.
     */
    private float m_saturation;

    /**
     * bright - Brightness value of the final effect.
     */
    private float m_brightness;

    /**
     * contrast - Contrast value of the final effect.
     */
    private float m_contrast;

    /**
     * amt - Specifies the amount of grayscale applied to the image. A negative value will result in 1-amount.
     */
    private float m_tintAmount;

    /**
     * hue - Specifies the hue of the tint.
     */
    private float m_tintHue;

    /**
     * Specifies the first color to use in the mapping.
     */
    private ColorSupport m_duotoneColor = new ColorSupport();


    /**
     * Specifies the Second color to use in the mapping.
     */
    private ColorSupport m_duotonePresetColor = new ColorSupport();

    /**
     * Specifies the opacity of the color.
     */
    private float m_duotoneOpacity;

    private DictionarySupport<String, StreamSupport> m_docxProps;


    private ImageEffect m_imageEffect;

    private ListSupport<String> m_extensionUri;

    /**
     * Represents the image record.
     */

    private ImageRecord m_ImageRecord;

    /**
     * Bit flags: grow, has alpha, has compression, has image properties, rotate with object,
     * color-from opacity set, color-to opacity set.
     */
    private byte m_flagA;

    /**
     * Represents the current transparency value
     */
    private float m_transparency;

    float getThreshold() throws Exception {
        return m_threshold;
    }

    float setThreshold(float value) throws Exception {
        m_threshold = value;
        return m_threshold;

    }


    ColorSupport getInverseColor() throws Exception {
        return m_inverseColor;
    }

    ColorSupport setInverseColor(ColorSupport value) throws Exception {
        m_inverseColor = value;
        return m_inverseColor;
    }

    float getInverseOpacity() throws Exception {
        return m_inverseOpacity;
    }

    float setInverseOpacity(float value) throws Exception {
        m_inverseOpacity = value;
        return m_inverseOpacity;

    }

    float getAlphaReplaceAmount() throws Exception {
        return m_alphaReplaceAmount;
    }

    float setAlphaReplaceAmount(float value) throws Exception {
        m_alphaReplaceAmount = value;
        return m_alphaReplaceAmount;
    }

    float getBilevelThreshold() throws Exception {
        return m_bilevelThreshold;
    }

    float setBilevelThreshold(float value) throws Exception {
        m_bilevelThreshold = value;
        return m_bilevelThreshold;

    }

    /**
     * Bits of m_flagA: 0 grow, 1 has alpha, 2 has compression, 3 has image properties, 4 rotate
     * with object, 5 color-from opacity set, 6 color-to opacity set. toUnsignedInt keeps the byte
     * from sign-extending before the shift.
     */
    boolean getGrow() throws Exception {

        return (Byte.toUnsignedInt(m_flagA) >> 0 & 1) != 0;
    }


    boolean setGrow(boolean value) throws Exception {
        // Clears bit 0 and then ORs in the new value, so the other flags are left as they were;
        // for example flags 0b0000_0110 set to true become 0b0000_0111.
        m_flagA = (byte) ((Byte.toUnsignedInt(m_flagA) & ~(1 << 0)) | ((value ? 1 : 0) << 0));
        return value;
    }

    float getBlurRadius() throws Exception {
        return m_blurRadius;
    }

    float setBlurRadius(float value) throws Exception {
        m_blurRadius = value;
        return m_blurRadius;

    }

    boolean getHasAlpha() throws Exception {
        return (Byte.toUnsignedInt(m_flagA) >> 1 & 1) != 0;
    }

    boolean setHasAlpha(boolean value) throws Exception {
        m_flagA = (byte) ((Byte.toUnsignedInt(m_flagA) & ~(1 << 1)) | ((value ? 1 : 0) << 1));
        return value;
    }

    ColorSupport getColorFrom() throws Exception {
        return m_colorFrom;
    }

    ColorSupport setColorFrom(ColorSupport value) throws Exception {
        m_colorFrom = value;
        return m_colorFrom;

    }

    ColorSupport getColorTo() throws Exception {
        return m_colorTo;
    }

    ColorSupport setColorTo(ColorSupport value) throws Exception {
        m_colorTo = value;
        return m_colorTo;

    }

    float getColorFromOpacity() throws Exception {
        return m_colorFromOpacity;
    }

    float setColorFromOpacity(float value) throws Exception {
        // Ends with bit 5 always on, whether or not it was set before, so
        // hasKey(ColorFromOpacityKey) reports true even when the stored opacity is 0.
        if (hasKey(ColorFromOpacityKey))
            m_flagA = (byte) (Byte.toUnsignedInt(m_flagA) & ~(1 << ColorFromOpacityKey));
        m_flagA = (byte) (Byte.toUnsignedInt(m_flagA) | (1 << ColorFromOpacityKey));
        m_colorFromOpacity = value;
        return m_colorFromOpacity;
    }

    float getColorToOpacity() throws Exception {
        return m_colorToOpacity;
    }

    float setColorToOpacity(float value) throws Exception {
        // Same pattern as the color-from opacity, using bit 6; the bit stays on once any value has
        // been assigned.
        if (hasKey(ColorToOpacityKey))
            m_flagA = (byte) (Byte.toUnsignedInt(m_flagA) & (~(1 << ColorToOpacityKey)));
        m_flagA = (byte) ((Byte.toUnsignedInt(m_flagA) | (1 << ColorToOpacityKey)));
        m_colorToOpacity = value;
        return m_colorToOpacity;
    }

    float getHue() throws Exception {
        return m_hue;
    }

    float setHue(float value) throws Exception {
        m_hue = value;
        return m_hue;

    }

    float getLuminance() throws Exception {
        return m_luminance;
    }

    float setLuminance(float value) throws Exception {
        m_luminance = value;
        return m_luminance;
    }

    float getSaturation() throws Exception {
        return m_saturation;
    }

    float setSaturation(float value) throws Exception {
        m_saturation = value;
        return m_saturation;

    }

    float getBrightness() throws Exception {
        return m_brightness;
    }

    float setBrightness(float value) throws Exception {
        m_brightness = value;
        return m_brightness;
    }

    float getContrast() throws Exception {
        return m_contrast;
    }

    float setContrast(float value) throws Exception {
        m_contrast = value;
        return m_contrast;

    }

    float getTintAmount() throws Exception {
        return m_tintAmount;
    }

    float setTintAmount(float value) throws Exception {
        m_tintAmount = value;
        return m_tintAmount;

    }

    float getTintHue() throws Exception {
        return m_tintHue;
    }

    float setTintHue(float value) throws Exception {
        m_tintHue = value;
        return m_tintHue;

    }

    ColorSupport getDuotoneColor() throws Exception {
        return m_duotoneColor;
    }

    ColorSupport setDuotoneColor(ColorSupport value) throws Exception {
        m_duotoneColor = value;
        return m_duotoneColor;
    }

    ColorSupport getDuotonePresetColor() throws Exception {
        return m_duotonePresetColor;
    }

    ColorSupport setDuotonePresetColor(ColorSupport value) throws Exception {
        m_duotonePresetColor = value;
        return m_duotonePresetColor;
    }

    float getDuotoneOpacity() throws Exception {
        return m_duotoneOpacity;
    }

    float setDuotoneOpacity(float value) throws Exception {
        m_duotoneOpacity = value;
        return m_duotoneOpacity;

    }

    /**
     * Created on first access, so this getter never returns null unless setExtensionURI was given
     * null.
     */
    ListSupport<String> getExtensionURI() throws Exception {
        if (m_extensionUri == null)
            m_extensionUri = new ListSupport<>(String.class);
        return this.m_extensionUri;
    }

    ListSupport<String> setExtensionURI(ListSupport<String> value) throws Exception {
        this.m_extensionUri = value;
        return this.m_extensionUri;
    }

    /**
     * Created on first access; simply calling this getter allocates an ImageEffect.
     */
    ImageEffect getImageEffect() throws Exception {
        if (m_imageEffect == null) {
            m_imageEffect = new ImageEffect();
        }
        return m_imageEffect;
    }

    ImageEffect setImageEffect(ImageEffect value) throws Exception {
        m_imageEffect = value;
        return m_imageEffect;
    }

    boolean getHasCompression() throws Exception {
        return (Byte.toUnsignedInt(m_flagA) >> 2 & 1) != 0;
    }


    boolean setHasCompression(boolean value) throws Exception {
        m_flagA = (byte) ((Byte.toUnsignedInt(m_flagA) & ~(1 << 2)) | ((value ? 1 : 0) << 2));
        return value;
    }

    boolean getHasImageProperties() throws Exception {
        return (Byte.toUnsignedInt(m_flagA) >> 3 & 1) != 0;
    }

    boolean setHasImageProperties(boolean value) throws Exception {
        m_flagA = (byte) ((Byte.toUnsignedInt(m_flagA) & ~(1 << 3)) | ((value ? 1 : 0) << 3));
        return value;
    }

    boolean getRotateWithObject() throws Exception {
        return (Byte.toUnsignedInt(m_flagA) >> 4 & 1) != 0;
    }

    boolean setRotateWithObject(boolean value) throws Exception {
        m_flagA = (byte) ((Byte.toUnsignedInt(m_flagA) & ~(1 << 4)) | ((value ? 1 : 0) << 4));
        return value;
    }


    ImageRecord getImageRecord() throws Exception {
        return m_ImageRecord;
    }

    ImageRecord setImageRecord(ImageRecord value) throws Exception {
        m_ImageRecord = value;
        return m_ImageRecord;
    }

    /**
     * Created on first access, with String keys and StreamSupport values.
     */
    DictionarySupport<String, StreamSupport> getDocxProps() throws Exception {
        if (m_docxProps == null)
            m_docxProps = new DictionarySupport<>(String.class, StreamSupport.class);

        return m_docxProps;
    }

    /**
     * Gets the current transparency value
     */

    float getTransparency() throws Exception {
        return m_transparency;
    }

    /**
     * Sets the current transparency value
     */
    float setTransparency(float value) throws Exception {
        m_transparency = value;
        return m_transparency;
    }

    /**
     * Specifies the type of blip transparency.
     */
    private BlipTransparency m_blipTransparency = BlipTransparency.valueOf(0);

    BlipTransparency getBlipTransparency() throws Exception {
        return m_blipTransparency;
    }

    BlipTransparency setBlipTransparency(BlipTransparency value) throws Exception {
        m_blipTransparency = value;
        return m_blipTransparency;
    }

    // The owning shape or picture; clone takes the document from it.
    private ParagraphItem m_shape;

    BlipFormat(ShapeBase shape) throws Exception {
        m_shape = shape;
    }


    BlipFormat(WPicture picture) throws Exception {
        m_shape = picture;
    }


    /**
     * Empties the collections but keeps them allocated, closes and drops the image effect, and
     * clears the shape reference. Later calls to the getters recreate the effect.
     */
    void close() throws Exception {
        if (m_docxProps != null && m_docxProps.getCount() > 0) {
            m_docxProps.clear();
        }

        if (m_imageEffect != null) {
            m_imageEffect.close();
            m_imageEffect = null;
        }
        if (m_extensionUri != null && m_extensionUri.getCount() > 0) {
            m_extensionUri.clear();
        }

        if (m_shape != null)
            m_shape = null;
    }


    /**
     * super.clone copies the flags and float values and shares the color, list and image record
     * references with the original. Only the docx properties and the image effect get copies of
     * their own. Any exception makes this return null.
     */
    @Override
    protected BlipFormat clone() {
        try {
            BlipFormat clonedElement = (BlipFormat) super.clone();
            if (m_docxProps != null && m_docxProps.getCount() > 0) {
                // Holds the dictionary reference that super.clone copied from the source. The
                // value read back after cloneProperties replaces it in the clone.
                RefSupport<DictionarySupport<String, StreamSupport>> docx = new RefSupport<DictionarySupport<String, StreamSupport>>(clonedElement.m_docxProps);
                this.m_shape.getDocument().cloneProperties(getDocxProps(), docx);
                clonedElement.m_docxProps = docx.getValue();
            }
            // getImageEffect creates an effect when none exists, so this test is always true, and
            // the original gains an ImageEffect as a side effect.
            if (getImageEffect() != null)
                clonedElement.setImageEffect(getImageEffect().clone());
            return clonedElement;
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Bit positions in m_flagA, placed above the bits used by grow (0) through rotate with object
     * (4). HasAlphaKey is the same bit that getHasAlpha reads.
     */
    final static byte ColorFromOpacityKey = 5;

    final static byte ColorToOpacityKey = 6;

    final static byte HasAlphaKey = 1;

    /**
     * Checks whether the flag bit at the given position is set.
     */
    boolean hasKey(int propertyKey) throws Exception {
		// The mask is 2 to the power of propertyKey; for key 5 the mask is 32. With flags
		// 0b0010_0000, 32 & 32 = 32, and shifted right by 5 that gives 1, so the result is true.
		// Because the flags are a single byte, only keys 0 to 7 can ever report true.
		return !(((Byte.toUnsignedInt(m_flagA)) & ((((int) (Math.pow(2.0, propertyKey))) & 0xffff))) >> propertyKey == 0);
	}

}
