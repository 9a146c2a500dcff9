package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

/**
 * Picture adjustment settings. Numeric and color values are stored as given, with no range checks.
 * The boolean settings and two presence markers share the bits of m_flagA.
 */
class BlipFormat implements Cloneable {
// Private fields.
    private float m_threshold;
    private ColorSupport m_inverseColor = new ColorSupport();
    private float m_inverseOpacity;
    private float m_alphaReplaceAmount;
    private float m_bilevelThreshold;
    private float m_blurRadius;
    private ColorSupport m_colorFrom = new ColorSupport();
    private ColorSupport m_colorTo = new ColorSupport();
    private float m_colorFromOpacity;
    private float m_colorToOpacity;
    private float m_hue;
    private float m_luminance;
    private float m_saturation;
    private float m_brightness;
    private float m_contrast;
    private float m_tintAmount;
    private float m_tintHue;
    private ColorSupport m_duotoneColor = new ColorSupport();
    private ColorSupport m_duotonePresetColor = new ColorSupport();
    private float m_duotoneOpacity;
    private DictionarySupport<String, StreamSupport> m_docxProps;
    private ImageEffect m_imageEffect;
    private ListSupport<String> m_extensionUri;
    private ImageRecord m_ImageRecord;
// Bit flags holding the boolean properties of the blip.
    private byte m_flagA;
    private float m_transparency;
    // The owning shape or picture; clone takes the document from it.
    private ParagraphItem m_shape;
    private BlipTransparency m_blipTransparency = BlipTransparency.valueOf(0);
    /**
     * Bit positions in m_flagA, usable with hasKey: 0 Grow, 1 HasAlpha, 2 HasCompression, 3
     * HasImageProperties, 4 RotateWithObject, 5 start-color opacity set, 6 end-color opacity set.
     * Bit 7 is not used here.
     */
    static final byte ColorFromOpacityKey = 0x5;
    static final byte ColorToOpacityKey = 0x6;
    static final byte HasAlphaKey = 0x1;

    /**
     * Gets or sets the threshold value.
     */
    float getThreshold() throws Exception {
        return m_threshold;
    }

    float setThreshold(float value) throws Exception {
        m_threshold = value;
        return m_threshold;
    }

    /**
     * Gets or Sets type of Color for inverse color.
     */
    ColorSupport getInverseColor() throws Exception {
        return m_inverseColor;
    }

    ColorSupport setInverseColor(ColorSupport value) throws Exception {
        m_inverseColor = value;
        return m_inverseColor;
    }

    /**
     * Gets or Sets value of inverseOpacity.
     */
    float getInverseOpacity() throws Exception {
        return m_inverseOpacity;
    }

    float setInverseOpacity(float value) throws Exception {
        m_inverseOpacity = value;
        return m_inverseOpacity;
    }

    /**
     * Gets or Sets value of alpha replaceAmount.
     */
    float getAlphaReplaceAmount() throws Exception {
        return m_alphaReplaceAmount;
    }

    float setAlphaReplaceAmount(float value) throws Exception {
        m_alphaReplaceAmount = value;
        return m_alphaReplaceAmount;
    }

    /**
     * Gets or sets value of Bilevel Threshold.
     */
    float getBilevelThreshold() throws Exception {
        return m_bilevelThreshold;
    }

    float setBilevelThreshold(float value) throws Exception {
        m_bilevelThreshold = value;
        return m_bilevelThreshold;
    }

    /**
     * Gets or sets the grow flag.
     */
    boolean getGrow() throws Exception {
        return (Byte.toUnsignedInt(m_flagA) & 0x1) != 0;
    }

    boolean setGrow(boolean value) throws Exception {
        // The byte mask widens to int as 0xFFFFFFFE. Because the flag is read unsigned (0 to 255),
        // only bit 0 is cleared before the new bit is or-ed in, and the result is cut back to a
        // byte.
        m_flagA = (byte) (((Byte.toUnsignedInt(m_flagA) & (byte) (0xfe)) | (byte) ((value) ? 1 : 0) << 0));
        return value;
    }

    /**
     * Gets or sets value blurRadius.
     */
    float getBlurRadius() throws Exception {
        return m_blurRadius;
    }

    float setBlurRadius(float value) throws Exception {
        m_blurRadius = value;
        return m_blurRadius;
    }

    /**
     * Gets or sets HasAlpha.
     */
    boolean getHasAlpha() throws Exception {
        return ((((Byte.toUnsignedInt(m_flagA) & 0x2) >> 0x1) != 0));
    }

    boolean setHasAlpha(boolean value) throws Exception {
        // Same pattern as setGrow, applied to bit 1; HasAlphaKey names this bit.
        m_flagA = (byte) (((Byte.toUnsignedInt(m_flagA) & (byte) (0xfd)) | (byte) (((value) ? 1 : 0) << 0x1)));
        return value;
    }

    /**
     * Gets or sets Starting color for double blip.
     */
    ColorSupport getColorFrom() throws Exception {
        return m_colorFrom;
    }

    ColorSupport setColorFrom(ColorSupport value) throws Exception {
        m_colorFrom = value;
        return m_colorFrom;
    }

    /**
     * Gets or sets Ending color for double blip.
     */
    ColorSupport getColorTo() throws Exception {
        return m_colorTo;
    }

    ColorSupport setColorTo(ColorSupport value) throws Exception {
        m_colorTo = value;
        return m_colorTo;
    }


    /**
     * Gets or sets the opacity of the starting color; setting it also marks the value as present.
     */
    float getColorFromOpacity() throws Exception {
        return m_colorFromOpacity;
    }

    float setColorFromOpacity(float value) throws Exception {
        // Bit 5 is set whatever the value is, so hasKey(ColorFromOpacityKey) can tell an explicit
        // 0 from a value never set. No member here clears this bit again.
        m_flagA = (byte) ((((Byte.toUnsignedInt(m_flagA) & (byte) (0xdf)) | (byte) (0x1 << ColorFromOpacityKey))));
        m_colorFromOpacity = value;
        return m_colorFromOpacity;
    }

    /**
     * Gets or sets the opacity of the ending color; setting it also marks the value as present.
     */
    float getColorToOpacity() throws Exception {
        return m_colorToOpacity;
    }

    float setColorToOpacity(float value) throws Exception {
        // Bit 6 is set the same way as bit 5 in setColorFromOpacity, with mask 0xbf.
        m_flagA = (byte) (((Byte.toUnsignedInt(m_flagA) & (byte) (0xbf)) | (byte) (0x1 << ColorToOpacityKey)));
        m_colorToOpacity = value;
        return m_colorToOpacity;
    }

    /**
     * Gets or sets the hue.
     */
    float getHue() throws Exception {
        return m_hue;
    }

    float setHue(float value) throws Exception {
        m_hue = value;
        return m_hue;
    }

    /**
     * Gets or sets value of Luminance.
     */
    float getLuminance() throws Exception {
        return m_luminance;
    }

    float setLuminance(float value) throws Exception {
        m_luminance = value;
        return m_luminance;
    }

    /**
     * Gets or sets type of Saturation.
     */
    float getSaturation() throws Exception {
        return m_saturation;
    }

    float setSaturation(float value) throws Exception {
        m_saturation = value;
        return m_saturation;
    }

    /**
     * Gets or sets type of Brightness.
     */
    float getBrightness() throws Exception {
        return m_brightness;
    }

    float setBrightness(float value) throws Exception {
        m_brightness = value;
        return m_brightness;
    }

    /**
     * Gets or sets the contrast.
     */
    float getContrast() throws Exception {
        return m_contrast;
    }

    float setContrast(float value) throws Exception {
        m_contrast = value;
        return m_contrast;
    }

    /**
     * Gets or sets type of Tint amount value of blip.
     */
    float getTintAmount() throws Exception {
        return m_tintAmount;
    }

    float setTintAmount(float value) throws Exception {
        m_tintAmount = value;
        return m_tintAmount;
    }

    /**
     * Gets or sets type of Tint Hue value of blip.
     */
    float getTintHue() throws Exception {
        return m_tintHue;
    }

    float setTintHue(float value) throws Exception {
        m_tintHue = value;
        return m_tintHue;
    }

    /**
     * Gets or sets duotone color.
     */
    ColorSupport getDuotoneColor() throws Exception {
        return m_duotoneColor;
    }

    ColorSupport setDuotoneColor(ColorSupport value) throws Exception {
        m_duotoneColor = value;
        return m_duotoneColor;
    }

    /**
     * Gets or sets Duotone Preset color.
     */
    ColorSupport getDuotonePresetColor() throws Exception {
        return m_duotonePresetColor;
    }

    ColorSupport setDuotonePresetColor(ColorSupport value) throws Exception {
        m_duotonePresetColor = value;
        return m_duotonePresetColor;
    }

    /**
     * Gets or sets duotone Opacity.
     */
    float getDuotoneOpacity() throws Exception {
        return m_duotoneOpacity;
    }

    float setDuotoneOpacity(float value) throws Exception {
        m_duotoneOpacity = value;
        return m_duotoneOpacity;
    }

    ListSupport<String> getExtensionURI() throws Exception {
        // Created on first read, including after setExtensionURI(null), so this getter never
        // returns null.
        if (m_extensionUri == null) {
            m_extensionUri = new ListSupport<String>(String.class);
        }
        return m_extensionUri;
    }

    ListSupport<String> setExtensionURI(ListSupport<String> value) throws Exception {
        m_extensionUri = value;
        return m_extensionUri;
    }

    /**
     * Gets or sets image effects.
     */
    ImageEffect getImageEffect() throws Exception {
        // Created on demand, so this getter never returns null even after setImageEffect(null).
        if (m_imageEffect == null) {
            m_imageEffect = new ImageEffect();
        }
        return m_imageEffect;
    }

    ImageEffect setImageEffect(ImageEffect value) throws Exception {
        m_imageEffect = value;
        return m_imageEffect;
    }

    /**
     * Gets or sets a value indicating whether the image has compression.
     */
    boolean getHasCompression() throws Exception {
        return ((((Byte.toUnsignedInt(m_flagA) & 0x4) >> 0x2) != 0));
    }

    boolean setHasCompression(boolean value) throws Exception {
        m_flagA = (byte) (((Byte.toUnsignedInt(m_flagA) & (byte) (0xfb)) | (byte) (((value) ? 1 : 0) << 0x2)));
        return value;
    }

    /**
     * Gets or sets a value indicating whether this image has image properties.
     */
    boolean getHasImageProperties() throws Exception {
        return ((((Byte.toUnsignedInt(m_flagA) & 0x8) >> 0x3) != 0));
    }

    boolean setHasImageProperties(boolean value) throws Exception {
        m_flagA = (byte) (((Byte.toUnsignedInt(m_flagA) & (byte) (0xf7)) | (byte) (((value) ? 1 : 0) << 0x3)));
        return value;
    }

    /**
     * Gets or sets a value indicating whether this blip rotates with the object.
     */
    boolean getRotateWithObject() throws Exception {
        return ((((Byte.toUnsignedInt(m_flagA) & 0x10) >> 0x4) != 0));
    }

    boolean setRotateWithObject(boolean value) throws Exception {
        m_flagA = (byte) (((Byte.toUnsignedInt(m_flagA) & (byte) (0xef)) | (byte) (((value) ? 1 : 0) << 0x4)));
        return value;
    }

    /**
     * Gets or sets current image record.
     */
    ImageRecord getImageRecord() throws Exception {
        return m_ImageRecord;
    }

    ImageRecord setImageRecord(ImageRecord value) throws Exception {
        m_ImageRecord = value;
        return m_ImageRecord;
    }

    /**
     * Gets docx image properties.
     */
    DictionarySupport<String, StreamSupport> getDocxProps() throws Exception {
        // Created on first use. With no setter, callers fill the returned dictionary directly.
        if (m_docxProps == null) {
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
        }
        return m_docxProps;
    }

    /**
     * Gets or set the amount of transparency
     */
    float getTransparency() throws Exception {
        return m_transparency;
    }

    float setTransparency(float value) throws Exception {
        m_transparency = value;
        return m_transparency;
    }

    BlipTransparency getBlipTransparency() throws Exception {
        return m_blipTransparency;
    }

    BlipTransparency setBlipTransparency(BlipTransparency value) throws Exception {
        m_blipTransparency = value;
        return m_blipTransparency;
    }

    /**
     * Initializes a new instance of the <see cref="BlipFormat"/> class.
     */
    BlipFormat(ShapeBase shape) throws Exception {
        m_shape = shape;
    }

    /**
     * Initializes a new instance of the <see cref="BlipFormat"/> class.
     */
    BlipFormat(WPicture picture) throws Exception {
        m_shape = picture;
    }

    /**
     * Releases all resources used by the <see cref="BlipFormat"/>.
     */
    void close() throws Exception {
        // The collections are emptied but kept, so any other holder of them sees them empty. The
        // image effect is closed and dropped, and a later getImageEffect creates a fresh one.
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
        if (m_shape != null) {
            m_shape = null;
        }
    }

    /**
     * Shallow copy through super.clone. The colors, image record, shape, extension URI list and
     * docx dictionary are shared, except that a non-empty docx dictionary is replaced and the
     * image effect is cloned. Any exception makes this return null.
     */
    @Override
    public BlipFormat clone() {

        try {
            BlipFormat blipFormat = (BlipFormat) super.clone();
            if (this.m_docxProps != null && this.m_docxProps.getCount() > 0) {
                // The ref starts at the clone's field, which after super.clone still refers to
                // this instance's dictionary. The clone keeps whatever the ref holds afterwards.
                RefSupport<DictionarySupport<String, StreamSupport>> dicRef = new RefSupport<DictionarySupport<String, StreamSupport>>(blipFormat.m_docxProps);
                m_shape.getDocument().cloneProperties(this.getDocxProps(), dicRef);
                blipFormat.m_docxProps = dicRef.getValue();
            }
            // getImageEffect creates an effect when none exists, so this branch always runs and
            // can give the source an effect it did not have before.
            if (this.getImageEffect() != null) {
                blipFormat.setImageEffect(this.getImageEffect().clone());
            }
            return blipFormat;
        } catch (Exception Exception) {
            return null;
        }

    }

    /**
     * Compares the adjustment values, colors, flags and image effect with those of the given blip
     * format. The image and the docx properties are not compared.
     */
    boolean compare(BlipFormat blipFormat) throws Exception {
        if (getThreshold() != blipFormat.getThreshold() || getInverseOpacity() != blipFormat.getInverseOpacity()
                || getAlphaReplaceAmount() != blipFormat.getAlphaReplaceAmount()
                || getBilevelThreshold() != blipFormat.getBilevelThreshold() || getBlurRadius() != blipFormat.getBlurRadius()
                || getColorFromOpacity() != blipFormat.getColorFromOpacity() || getColorToOpacity() != blipFormat.getColorToOpacity()
                || getHue() != blipFormat.getHue() || getLuminance() != blipFormat.getLuminance()
                || getSaturation() != blipFormat.getSaturation() || getBrightness() != blipFormat.getBrightness()
                || getContrast() != blipFormat.getContrast() || getTintAmount() != blipFormat.getTintAmount()
                || getTintHue() != blipFormat.getTintHue() || getDuotoneOpacity() != blipFormat.getDuotoneOpacity()
                || getTransparency() != blipFormat.getTransparency() || m_flagA != blipFormat.m_flagA
                || getBlipTransparency().getEnumValue() != blipFormat.getBlipTransparency().getEnumValue()
                || getInverseColor().toArgb() != blipFormat.getInverseColor().toArgb()
                || getColorFrom().toArgb() != blipFormat.getColorFrom().toArgb()
                || getColorTo().toArgb() != blipFormat.getColorTo().toArgb()
                || getDuotoneColor().toArgb() != blipFormat.getDuotoneColor().toArgb()
                || getDuotonePresetColor().toArgb() != blipFormat.getDuotonePresetColor().toArgb())
            return false;
        return getImageEffect().compare(blipFormat.getImageEffect());
    }

    /**
     * The values that compare checks, each followed by ','; colors as ARGB followed by ';'.
     */
    StringBuilderSupport getAsString() throws Exception {
        StringBuilderSupport builder = new StringBuilderSupport();
        builder.append(StringSupport.concat(getThreshold(), ",", getInverseOpacity(), ",", getAlphaReplaceAmount(), ",",
                getBilevelThreshold(), ",", getBlurRadius(), ",", getColorFromOpacity(), ",", getColorToOpacity(), ",",
                getHue(), ",", getLuminance(), ",", getSaturation(), ",", getBrightness(), ",", getContrast(), ",",
                getTintAmount(), ",", getTintHue(), ",", getDuotoneOpacity(), ",", getTransparency(), ",",
                Byte.toUnsignedInt(m_flagA), ",", getBlipTransparency().getEnumValue(), ","));
        builder.append(StringSupport.concat(getInverseColor().toArgb(), ";", getColorFrom().toArgb(), ";",
                getColorTo().toArgb(), ";", getDuotoneColor().toArgb(), ";", getDuotonePresetColor().toArgb(), ";"));
        builder.append(getImageEffect().getAsString());
        return builder;
    }

    /**
     * key is a bit position in m_flagA. For example, key 6 gives mask 64, and the result is bit 6.
     * Keys 8 through 31 always give false, since the flag holds only 8 bits.
     */
    boolean hasKey(int key) throws Exception {
        if (((((Byte.toUnsignedInt(m_flagA) & ((int) Math.pow(2, (key)) & 0xffff)) >> (key)) != 0))) {
            return true;
        } else {
            return false;
        }
    }


}
