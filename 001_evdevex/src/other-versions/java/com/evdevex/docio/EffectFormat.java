/*
 * Holds a shape's shadow, glow, 3-D, reflection and soft edge settings, plus a string-keyed map of
 * StreamSupport values. Eight boolean flags share one byte, one bit each. Each sub-format object
 * is created on first access from m_shape. close releases the sub-formats and drops a non-empty
 * map, and later getters then build fresh objects.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class EffectFormat
{
    private ShadowFormat m_shadowFormat;
    private GlowFormat m_glowFormat;
    private ThreeDFormat m_threeDFormat;
    private Reflection m_reflection;
    private float m_softEdgeRadius;
    private ShapeBase m_shape;
    private ChildShape m_childShape;
    private GroupShape m_groupShape;
    /**
     * Bits from lowest to highest: shadow, glow, reflection, soft edge, no soft edges, scene
     * properties, shape properties, effect list item.
     */
    private byte m_flagA;
    DictionarySupport<String, StreamSupport> m_docxProps;

    boolean getIsShadowEffect() throws Exception {
            // Each getter masks one bit and shifts it down to 0 or 1; bit 0 needs no shift.
            return (((Byte.toUnsignedInt(m_flagA) & 1)) != 0);
    }

    boolean setIsShadowEffect(boolean value) throws Exception {
            // Each setter ands the byte with the complement of its bit, 254 here, then ors in the
            // shifted value, so the other seven flags are kept.
            m_flagA = ((byte)((Byte.toUnsignedInt(m_flagA) & 254) | ((value?1:0) << 0)));
            return value;
    }

    boolean getIsGlowEffect() throws Exception {
            return (((Byte.toUnsignedInt(m_flagA) & 2) >> 1) != 0);
    }

    boolean setIsGlowEffect(boolean value) throws Exception {
            m_flagA = ((byte)((Byte.toUnsignedInt(m_flagA) & 253) | ((value?1:0) << 1)));
            return value;
    }

    boolean getIsReflection() throws Exception {
            return (((Byte.toUnsignedInt(m_flagA) & 4) >> 2) != 0);
    }

    boolean setIsReflection(boolean value) throws Exception {
            // Example: with flags 3, enabling reflection gives (3 & 251) | 4 = 7.
            m_flagA = ((byte)((Byte.toUnsignedInt(m_flagA) & 251) | ((value?1:0) << 2)));
            return value;
    }

    boolean getIsSoftEdge() throws Exception {
            return (((Byte.toUnsignedInt(m_flagA) & 8) >> 3) != 0);
    }

    boolean setIsSoftEdge(boolean value) throws Exception {
            m_flagA = ((byte)((Byte.toUnsignedInt(m_flagA) & 247) | ((value?1:0) << 3)));
            return value;
    }

    boolean getNoSoftEdges() throws Exception {
            return (((Byte.toUnsignedInt(m_flagA) & 16) >> 4) != 0);
    }

    boolean setNoSoftEdges(boolean value) throws Exception {
            m_flagA = ((byte)((Byte.toUnsignedInt(m_flagA) & 239) | ((value?1:0) << 4)));
            return value;
    }

    boolean getIsSceneProperties() throws Exception {
            return (((Byte.toUnsignedInt(m_flagA) & 32) >> 5) != 0);
    }

    boolean setIsSceneProperties(boolean value) throws Exception {
            m_flagA = ((byte)((Byte.toUnsignedInt(m_flagA) & 223) | ((value?1:0) << 5)));
            return value;
    }

    boolean getIsShapeProperties() throws Exception {
            return (((Byte.toUnsignedInt(m_flagA) & 64) >> 6) != 0);
    }

    boolean setIsShapeProperties(boolean value) throws Exception {
            m_flagA = ((byte)((Byte.toUnsignedInt(m_flagA) & 191) | ((value?1:0) << 6)));
            return value;
    }

    boolean getIsEffectListItem() throws Exception {
            // Bit 7 makes the stored byte negative, for example -128. toUnsignedInt turns that
            // into 128, so the mask and shift give 1.
            return (((Byte.toUnsignedInt(m_flagA) & 128) >> 7) != 0);
    }

    boolean setIsEffectListItem(boolean value) throws Exception {
            m_flagA = ((byte)((Byte.toUnsignedInt(m_flagA) & 127) | ((value?1:0) << 7)));
            return value;
    }

    /**
     * Built on first access from m_shape. An EffectFormat made from a ChildShape or a GroupShape
     * has m_shape null, so the new ShadowFormat receives null. Setting null through
     * setShadowFormat makes the next get create a new one.
     */
    ShadowFormat getShadowFormat() throws Exception {
            if (m_shadowFormat == null) {
                m_shadowFormat = new ShadowFormat(m_shape);
            }
            return m_shadowFormat;
    }

    ShadowFormat setShadowFormat(ShadowFormat value) throws Exception {
            m_shadowFormat = value;
            return value;
    }

    GlowFormat getGlowFormat() throws Exception {
            if (m_glowFormat == null) {
                    m_glowFormat = new GlowFormat(m_shape);
            }
            return m_glowFormat;
    }

    GlowFormat setGlowFormat(GlowFormat value) throws Exception {
            m_glowFormat = value;
            return value;
    }

    ThreeDFormat getThreeDFormat() throws Exception {
            if (m_threeDFormat == null) {
                    m_threeDFormat = new ThreeDFormat(m_shape);
            }
            return m_threeDFormat;
    }

    ThreeDFormat setThreeDFormat(ThreeDFormat value) throws Exception {
            m_threeDFormat = value;
            return value;
    }

    Reflection getReflectionFormat() throws Exception {
            if (m_reflection == null) {
                    m_reflection = new Reflection(m_shape);
            }
            return m_reflection;
    }

    Reflection setReflectionFormat(Reflection value) throws Exception {
            m_reflection = value;
            return value;
    }

    float getSoftEdgeRadius() throws Exception {
            return m_softEdgeRadius;
    }

    float setSoftEdgeRadius(float value) throws Exception {
            // A radius of zero turns on the no-soft-edges flag; a non-zero radius leaves that flag
            // as it was.
            if (value == 0) {
                    setNoSoftEdges(true);
            }

            m_softEdgeRadius = value;
            return value;
    }

    /**
     * Recreates the map if close() has set it to null.
     */
    DictionarySupport<String, StreamSupport> getDocxProps() throws Exception {
            if (m_docxProps == null) {
                    m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
            }
            return m_docxProps;
    }

    /**
     * Each constructor records only the shape it is given; the other two shape fields stay null.
     */
    EffectFormat(Shape shape) throws Exception {
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
            m_shape = shape;
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
    }

    EffectFormat(ChildShape shape) throws Exception {
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
            m_childShape = shape;
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
    }

    EffectFormat(GroupShape shape) throws Exception {
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
            m_groupShape = shape;
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
    }

    /**
     * Each sub-format is closed and then nulled, so a later get creates a new one.
     */
    void close() throws Exception {
            if (m_shadowFormat != null) {
                m_shadowFormat.close();
                m_shadowFormat = null;
            }
            if (m_glowFormat != null) {
                m_glowFormat.close();
                m_glowFormat = null;
            }
            if (m_reflection != null) {
                m_reflection.close();
                m_reflection = null;
            }

            if (m_threeDFormat != null) {
                m_threeDFormat.close();
                m_threeDFormat = null;
            }
            // The map is cleared and dropped only when it has entries; an empty map stays in
            // place.
            if (m_docxProps.getCount() > 0) {
                m_docxProps.clear();
                m_docxProps = null;
            }
    }
}
