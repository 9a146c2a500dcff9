package com.evdevex.docio;

import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int64Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

// This file shows part of the class DocxParser. This part reads effect, shape, scene and
// camera/light-rig settings from DrawingML XML into an EffectFormat.
// Members used here but declared elsewhere in the class:
//   private void parseBackdrop(XmlReaderSupport reader, EffectFormat effectFormat) throws Exception
//   private void parseEffectListItems(XmlReaderSupport reader, EffectFormat effectFormat) throws Exception
//   private float getPropertyValue(String value) throws Exception
//   private void parseShapeProperties(XmlReaderSupport reader, WTextBox textbox) throws Exception
//   private ColorSupport parseColor(XmlReaderSupport reader, String parentElement, RefSupport<Long> opacity) throws Exception
//   private MemoryStreamSupport readSingleNodeIntoStream(XmlReaderSupport reader) throws Exception
//   private void skipWhitespaces(XmlReaderSupport reader) throws Exception
class DocxParser {

    private WordDocument m_doc;

    /**
     * Reads an effectStyle element into a new EffectFormat. The reader must be on the effectStyle
     * start tag, and it is left on the matching end tag.
     */
    private EffectFormat parseEffectList(XmlReaderSupport reader) throws Exception, IllegalArgumentException {
        // An empty element returns null before the name check, so an empty element of any name is
        // accepted here.
        if (reader.getIsEmptyElement())
            return null;
        // Each call builds its EffectFormat on a fresh Shape belonging to this document.
        Shape shape = new Shape(m_doc);
        EffectFormat effectFormat = new EffectFormat(shape);
        if (!ObjectSupport.equals(reader.getLocalName(), "effectStyle"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        reader.read();
        skipWhitespaces(reader);
        boolean skip = true;
        String value = null;
        // The loop runs until the effectStyle end tag. Non-element nodes are stepped over one at a
        // time.
        while (!(ObjectSupport.equals(reader.getLocalName(), "effectStyle") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "effectLst":
                        parseEffectListItems(reader, effectFormat);
                        skip = false;
                        break;
                    case "scene3d":
                        effectFormat.setIsSceneProperties(true);
                        parseSceneProperties(reader, effectFormat);
                        break;
                    case "sp3d":
                        effectFormat.setIsShapeProperties(true);
                        if (reader.getHasAttributes()) {
                            // These attributes belong to sp3d itself. They must be read before
                            // parseShapeProperties moves the reader into the children.
                            value = reader.getAttribute("contourW");
                            if (!StringSupport.isNullOrEmpty(value))
                                effectFormat.getThreeDFormat().setContourWidth(getPropertyValue(value, "contourW"));
                            value = reader.getAttribute("extrusionH");
                            if (!StringSupport.isNullOrEmpty(value))
                                effectFormat.getThreeDFormat().setExtrusionHeight(getPropertyValue(value, "extrusionH"));
                            value = reader.getAttribute("z");
                            if (!StringSupport.isNullOrEmpty(value))
                                effectFormat.getThreeDFormat().setDistanceFromGround(getPropertyValue(value, "z"));
                            value = reader.getAttribute("prstMaterial");
                            // Names of two characters or fewer are ignored. The existence check
                            // capitalizes the first letter ("warmMatte" is checked as
                            // "WarmMatte"), while the parse ignores case. A name not in the enum
                            // yields None.
                            if (!StringSupport.isNullOrEmpty(value) && value.length() > 2) {
                                // dkEdge is renamed so that the enum lookup can match it.
                                if (ObjectSupport.equals(value, "dkEdge"))
                                    value = "darkEdge";
                                effectFormat.getThreeDFormat().setPresetMaterialType(EnumSupport.isDefined(PresetMaterialType.class, Character.toUpperCase(value.charAt(0)) + value.substring(1)) ? PresetMaterialType.valueOf(EnumSupport.parse(PresetMaterialType.class, value, true)) : PresetMaterialType.None);
                            }
                        }
                        parseShapeProperties(reader, effectFormat);
                        break;
                    default:
                        skip = false;
                        break;
                }
                // The reader is advanced here only when skip is false. The scene3d and sp3d cases
                // leave skip as it was and rely on their sub-parsers to move the reader.
                if (!skip)
                    reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
        return effectFormat;
    }

    /**
     * Converts an attribute string to a float. A cm, mm, pt or pi suffix is converted to points
     * whatever the attribute name; a bare number is scaled according to the attribute name.
     */
    private float getPropertyValue(String value, String attributeName) throws Exception {
        float point = 0;
        value = StringSupport.trimStart(value, ControlChar.SpaceChar);
        OutSupport<Float> point_out = new OutSupport<>(Float.class);
        // Only leading spaces are trimmed, so a trailing space hides the suffix and the value goes
        // to the bare-number path. For example, "2cm" gives 2 * 28.35 = 56.7.
        if (value.endsWith("cm")) {
            FloatSupport.tryParse(StringSupport.remove(value, value.indexOf("cm"), 2), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), point_out);
            point = point_out.getValue().floatValue();
            return (float) (point * 28.35);
        }  // cm to point : 28.35 ;
        if (value.endsWith("mm")) {
            FloatSupport.tryParse(StringSupport.remove(value, value.indexOf("mm"), 2), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), point_out);
            point = point_out.getValue().floatValue();
            return (float) (point * 2.835);
        }  // mm to point : 2.835
        if (value.endsWith("pt")) {
            FloatSupport.tryParse(StringSupport.remove(value, value.indexOf("pt"), 2), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), point_out);
            point = point_out.getValue().floatValue();
            return point;
        }
        if (value.endsWith("pi")) {
            FloatSupport.tryParse(StringSupport.remove(value, value.indexOf("pi"), 2), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), point_out);
            point = point_out.getValue().floatValue();
            // "3pi" gives 3 * 12 = 36 points.
            return point * 12;
        }  // pi to point : 12
        FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), point_out);
        point = point_out.getValue().floatValue();
        switch (attributeName == null ? "string_null_value" : attributeName) {
            case "offX":
            case "offY":
            case "cx":
            case "cy":
            case "x":
            case "y":
            case "contourW":
            case "extrusionH":
            case "z":
            case "rad":
            case "blurRad":
            case "dist":
            case "bevel":
            case "fov":
            case "w":
            case "anchor":
            case "norm":
            case "up":
            case "glow":
            case "softEdge":
            case "ln":
            case "l":
            case "t":
            case "r":
            case "b":
                // A bare number for these attributes is taken as EMUs, 12700 to a point, so 38100
                // becomes 3.
                return point / 12700;
            case "sx":
            case "sy":
            case "srcRect":
                // Scale and source-rectangle values are divided by 1000, so 50000 becomes 50.
                return point / 1000;
        }
        // Any other attribute name returns the parsed number unchanged.
        return point;
    }

    /**
     * Reads the children of an sp3d element into the 3-D format of effectFormat. An empty element
     * returns null.
     */
    private EffectFormat parseShapeProperties(XmlReaderSupport reader, EffectFormat effectFormat) throws Exception,
            IllegalArgumentException {
        // The name is checked before emptiness, so an empty element with another name still
        // throws.
        if (!ObjectSupport.equals(reader.getLocalName(), "sp3d"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return null;
        reader.read();
        skipWhitespaces(reader);
        boolean skip = true;
        String value = null;
        while (!(ObjectSupport.equals(reader.getLocalName(), "sp3d") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "bevelB":
                    case "bevelT":
                        // bevelT and bevelB share one branch, and the local name decides whether
                        // the top or bottom fields are set. Widths and heights go through the
                        // "bevel" key as EMUs, so w="76200" becomes 6 points.
                        if (ObjectSupport.equals(reader.getLocalName(), "bevelT"))
                            effectFormat.getThreeDFormat().setHasBevelTop(true);
                        else
                            effectFormat.getThreeDFormat().setHasBevelBottom(true);
                        if (reader.getHasAttributes()) {
                            value = reader.getAttribute("w");
                            if (!StringSupport.isNullOrEmpty(value)) {
                                if (ObjectSupport.equals(reader.getLocalName(), "bevelT"))
                                    effectFormat.getThreeDFormat().setBevelTopWidth(getPropertyValue(value, "bevel"));
                                else
                                    effectFormat.getThreeDFormat().setBevelBottomWidth(getPropertyValue(value, "bevel"));
                            }
                            value = reader.getAttribute("h");
                            if (!StringSupport.isNullOrEmpty(value)) {
                                if (ObjectSupport.equals(reader.getLocalName(), "bevelT"))
                                    effectFormat.getThreeDFormat().setBevelTopHeight(getPropertyValue(value, "bevel"));
                                else
                                    effectFormat.getThreeDFormat().setBevelBottomHeight(getPropertyValue(value, "bevel"));
                            }
                            value = reader.getAttribute("prst");
                            // Preset names of two characters or fewer are ignored. Unknown names
                            // give BevelPresetType.None.
                            if (!StringSupport.isNullOrEmpty(value) && value.length() > 2) {
                                if (ObjectSupport.equals(reader.getLocalName(), "bevelT"))
                                    effectFormat.getThreeDFormat().setBevelTPresetType(EnumSupport.isDefined(BevelPresetType.class, Character.toUpperCase(value.charAt(0)) + value.substring(1)) ? BevelPresetType.valueOf(EnumSupport.parse(BevelPresetType.class, value, true)) : BevelPresetType.None);
                                else
                                    effectFormat.getThreeDFormat().setBevelBPresetType(EnumSupport.isDefined(BevelPresetType.class, Character.toUpperCase(value.charAt(0)) + value.substring(1)) ? BevelPresetType.valueOf(EnumSupport.parse(BevelPresetType.class, value, true)) : BevelPresetType.None);
                            }
                        }
                        skip = false;
                        break;
                    case "extList":
                        skip = false;
                        break;
                    case "contourClr":
                    case "extrusionClr":
                        if (ObjectSupport.equals(reader.getLocalName(), "contourClr"))
                            effectFormat.getThreeDFormat().setHasContourColor(true);
                        else
                            effectFormat.getThreeDFormat().setHasExtrusionColor(true);
                        // 4294967295 marks "no alpha reported". An opacity is stored only when
                        // parseColor changes this value through the reference.
                        long opacity = 4294967295L;
                        float transparency = 0;
                        // parseColor is given the local name as its parent element and moves the
                        // reader itself, so this case leaves skip unchanged.
                        if (ObjectSupport.equals(reader.getLocalName(), "extrusionClr")) {
                            RefSupport<Long> opacity_ref = new RefSupport<>(Long.valueOf(opacity));
                            effectFormat.getThreeDFormat().setExtrusionColor(parseColor(reader, reader.getLocalName(), opacity_ref).clone());
                            opacity = opacity_ref.getValue().longValue();
                            if (opacity != 4294967295L) {
                                // The color parser reports alpha on a scale where 65536 gives
                                // transparency 0. For example, 32768 gives 1 - 0.5 = 0.5
                                // transparency and an opacity of 0.5, rounded to two decimals.
                                transparency = MathSupport.round(1 - ((float) opacity / 65536), 2);
                                effectFormat.getThreeDFormat().setExtrusionOpacity(1 - transparency);
                            }
                        } else {
                            RefSupport<Long> opacity_ref = new RefSupport<>(Long.valueOf(opacity));
                            effectFormat.getThreeDFormat().setContourColor(parseColor(reader, reader.getLocalName(), opacity_ref).clone());
                            opacity = opacity_ref.getValue().longValue();
                            if (opacity != 4294967295L) {
                                transparency = MathSupport.round(1 - ((float) opacity / 65536), 2);
                                effectFormat.getThreeDFormat().setContourOpacity(1 - transparency);
                            }
                        }
                        break;
                    default:
                        skip = false;
                        break;
                }
                if (!skip)
                    reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
        return effectFormat;
    }

    /**
     * Reads a scene3d element's backdrop, camera, light rig and extension list. An empty element
     * returns null.
     */
    private EffectFormat parseSceneProperties(XmlReaderSupport reader, EffectFormat effectFormat) throws Exception {
        if (!ObjectSupport.equals(reader.getLocalName(), "scene3d"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return null;
        reader.read();
        skipWhitespaces(reader);
        long opacity = 4294967295L;
        boolean skip = true;
        String value = null;
        while (!(ObjectSupport.equals(reader.getLocalName(), "scene3d") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    // parseBackdrop and parseLightRigSettings move the reader themselves, so these
                    // cases leave skip unchanged.
                    case "backdrop":
                        effectFormat.getThreeDFormat().setHasBackdropEffect(true);
                        parseBackdrop(reader, effectFormat);
                        break;
                    case "camera":
                        effectFormat.getThreeDFormat().setHasCameraEffect(true);
                        parseCameraSettings(reader, effectFormat);
                        skip = false;
                        break;
                    case "extLst":
                        // The extLst subtree is kept as a raw stream in DocxProps under the key
                        // "scene3dextLst".
                        effectFormat.getThreeDFormat().getDocxProps().add(StringSupport.concat("scene3d", reader.getLocalName()), readSingleNodeIntoStream(reader));
                        skip = false;
                        break;
                    case "lightRig":
                        effectFormat.getThreeDFormat().setHasLightRigEffect(true);
                        parseLightRigSettings(reader, effectFormat);
                        break;
                }
                if (!skip)
                    reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
        return effectFormat;
    }

    /**
     * Reads the fov, zoom and prst attributes of a camera element, then any rotation child.
     */
    private void parseCameraSettings(XmlReaderSupport reader, EffectFormat effectFormat) throws IllegalArgumentException,
            Exception {
        if (!ObjectSupport.equals(reader.getLocalName(), "camera"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        String value = null;
        if (reader.getHasAttributes()) {
            value = reader.getAttribute("fov");
            if (!StringSupport.isNullOrEmpty(value))
                effectFormat.getThreeDFormat().setFieldOfView(getPropertyValue(value, "fov"));
            value = reader.getAttribute("zoom");
            if (!StringSupport.isNullOrEmpty(value)) {
                float zoom = 0;
                boolean valueEndsWithPercentage = value.endsWith("%");
                OutSupport<Float> zoom_out = new OutSupport<>(Float.class);
                if (FloatSupport.tryParse(valueEndsWithPercentage ? StringSupport.replace(value, "%", "") : value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), zoom_out)) {
                    zoom = zoom_out.getValue().floatValue();
                    // A value ending in % has the sign stripped and is multiplied by 1000. A plain
                    // number is stored as given. If parsing fails, zoom is not set.
                    effectFormat.getThreeDFormat().setZoom(valueEndsWithPercentage ? zoom * 1000 : zoom);
                } else {
                    zoom = zoom_out.getValue().floatValue();
                }
            }
            value = reader.getAttribute("prst");
            // Camera preset names of two characters or fewer are ignored. Unknown names give
            // CameraPresetType.None.
            if (!StringSupport.isNullOrEmpty(value) && value.length() > 2)
                effectFormat.getThreeDFormat().setCameraPresetType(EnumSupport.isDefined(CameraPresetType.class, Character.toUpperCase(value.charAt(0)) + value.substring(1)) ? CameraPresetType.valueOf(EnumSupport.parse(CameraPresetType.class, value, true)) : CameraPresetType.None);
        }
        skipWhitespaces(reader);
        // Rotation children are parsed only when the camera element has content.
        if (!reader.getIsEmptyElement())
            parseScene3DRotation(reader, reader.getLocalName(), effectFormat);
    }

    /**
     * Reads the rig and dir attributes of a lightRig element, then any rotation child.
     */
    private void parseLightRigSettings(XmlReaderSupport reader, EffectFormat effectFormat)
            throws IllegalArgumentException, Exception {
        if (!ObjectSupport.equals(reader.getLocalName(), "lightRig"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        String value = null;
        if (reader.getHasAttributes()) {
            value = reader.getAttribute("rig");
            // Rig names of two characters or fewer are ignored. Unknown names give
            // LightRigType.None.
            if (!StringSupport.isNullOrEmpty(value) && value.length() > 2)
                effectFormat.getThreeDFormat().setLightRigType(EnumSupport.isDefined(LightRigType.class, Character.toUpperCase(value.charAt(0)) + value.substring(1)) ? LightRigType.valueOf(EnumSupport.parse(LightRigType.class, value, true)) : LightRigType.None);
            value = reader.getAttribute("dir");
            // A direction is accepted only if its upper-cased form is an enum name, so "tl" is
            // checked as "TL". Other values leave the direction as it was.
            if (!StringSupport.isNullOrEmpty(value) && EnumSupport.isDefined(LightRigDirection.class, value.toUpperCase())) {
                effectFormat.getThreeDFormat().setLightRigDirection(LightRigDirection.valueOf(EnumSupport.parse(LightRigDirection.class, value, true)));
            }
        }
        skipWhitespaces(reader);
        // Rotation children are parsed only when the lightRig element has content.
        if (!reader.getIsEmptyElement())
            parseScene3DRotation(reader, reader.getLocalName(), effectFormat);
    }

    /**
     * Maps a direction code to a name. Any other code, or null, gives null.
     */
    private String getLightRigDirection(String value) throws Exception {
        switch (value == null ? "string_null_value" : value) {
            case "t":
                return "T";
            case "b":
                return "Bottom";
            case "bl":
                return "BottomLeft";
            case "br":
                return "BottomRight";
            case "tl":
                return "TopLeft";
            case "tr":
                return "TopRight";
            case "l":
                return "Left";
            case "r":
                return "Right";
        }
        return null;
    }

    /**
     * Reads the rot child of a camera or lightRig element named by parentName. The reader is left
     * on that element's end tag.
     */
    private void parseScene3DRotation(XmlReaderSupport reader, String parentName, EffectFormat effectFormat)
            throws Exception {
        // Non-element nodes are passed over until an element is reached. That element must be the
        // parent itself, or an exception is thrown.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), parentName))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        String value = null;
        while (!(ObjectSupport.equals(reader.getLocalName(), parentName) && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())) {
            // This is reset on every pass so that each child, matched or not, advances the reader
            // by one node.
            skip = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                // Only rot is read. Other children and their content are stepped over node by node
                // until the parent's end tag.
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "rot":
                        if (reader.getHasAttributes()) {
                            value = reader.getAttribute("lat");
                            if (!StringSupport.isNullOrEmpty(value)) {
                                long angle;
                                OutSupport<Long> angle_out = new OutSupport<>(Long.class);
                                Int64Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), angle_out); angle = angle_out.getValue().longValue();
                                if (ObjectSupport.equals(parentName, "camera"))
                                    effectFormat.getThreeDFormat().setCameraRotationX((float) MathSupport.round((double) angle / 60000, 5));
                                else
                                    effectFormat.getThreeDFormat().setLightRigRotationX((float) MathSupport.round((double) angle / 60000, 5));
                            }
                            value = reader.getAttribute("lon");
                            if (!StringSupport.isNullOrEmpty(value)) {
                                long angle;
                                OutSupport<Long> angle_out = new OutSupport<>(Long.class);
                                Int64Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), angle_out); angle = angle_out.getValue().longValue();
                                if (ObjectSupport.equals(parentName, "camera"))
                                    effectFormat.getThreeDFormat().setCameraRotationY((float) MathSupport.round((double) angle / 60000, 5));
                                else
                                    effectFormat.getThreeDFormat().setLightRigRotationY((float) MathSupport.round((double) angle / 60000, 5));
                            }
                            value = reader.getAttribute("rev");
                            if (!StringSupport.isNullOrEmpty(value)) {
                                long angle;
                                OutSupport<Long> angle_out = new OutSupport<>(Long.class);
                                Int64Support.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), angle_out); angle = angle_out.getValue().longValue();
                                if (ObjectSupport.equals(parentName, "camera"))
                                    effectFormat.getThreeDFormat().setCameraRotationZ((float) MathSupport.round((double) angle / 60000, 5));
                                else
                                    effectFormat.getThreeDFormat().setLightRigRotationZ((float) MathSupport.round((double) angle / 60000, 5));
                            }
                        }
                        break;
                }
                if (!skip)
                    reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }
}
