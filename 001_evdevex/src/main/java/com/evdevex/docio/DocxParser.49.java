package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * Reads picture-related DrawingML parts: SVG blip data, image layers with their artistic effects,
 * background-removal marks and colour-change pairs. Each element parser starts on a start tag and
 * returns with the reader on the matching end tag, so the caller's next read() steps past it.
 */
class DocxParser {

    private WordDocument m_doc;
    private String m_currentFile;

    /**
     * Loads the SVG bytes a picture refers to through its "embed" relationship id. If the id is
     * empty, or getImageName reports that the relationship is not an image, the picture's SVG data
     * stays as it was.
     */
    private void readSvgData(XmlReaderSupport reader, WPicture picture) throws Exception {
        // Strict documents qualify relationship attributes with a different namespace than
        // transitional ones. With the wrong namespace the attribute is not found and no SVG is
        // loaded.
        String embed = reader.getAttribute("embed", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        reader.getAttribute("link", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Relationship ids belong to the part being parsed. Header and footer parts are looked up
        // separately from the main document, so the current file name selects the lookup.
        boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer"); //$NON-NLS-1$ //$NON-NLS-2$
        boolean isImageRelation = true;
        if (!(StringSupport.isNullOrEmpty(embed))) {
            RefSupport<Boolean> tempRef_isImageRelation = new RefSupport<Boolean>(isImageRelation);
            // getImageName can clear isImageRelation through the reference. Copy it back before
            // testing it, or a non-image target would be read as an image.
            String imageName = getImageName(embed, isHeaderFooter, false, tempRef_isImageRelation);
            isImageRelation = tempRef_isImageRelation.getValue();
            if (isImageRelation) {
                // SVG byte arrays are cached by image name. A second reference to the same target
                // reuses the first array instead of reading the bytes again.
                if (getSvgDataDict().containsKey(imageName)) {
                    picture.setSvgData((byte[]) (byte[])ObjectSupport.instanceOf(getSvgDataDict().get(imageName), byte[].class));
                } else {
                    picture.setSvgData(getImageBytes(imageName));
                    getSvgDataDict().add(imageName, (byte[]) (byte[])ObjectSupport.instanceOf(picture.getSvgData(), byte[].class));
                }
            }
        }
    }

    /**
     * Parses the children of an imgProps element. Only imgLayer children are used; other elements
     * and non-element nodes are stepped over until the imgProps end tag is reached.
     */
    private void parseImageLayer(XmlReaderSupport reader, BlipFormat blipFormat) throws Exception {
        // A self-closing element has no children and no separate end tag. Reading on would move
        // into the parent's content and the loop would never find its end tag.
        if (reader.getIsEmptyElement()) {
            return;
        }
        reader.read();
        skipWhitespaces(reader);
        while (!ObjectSupport.equals(reader.getLocalName(), "imgProps")) //$NON-NLS-1$
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                // A Java switch on a null String throws NullPointerException, so a null local name
                // is mapped to a value no case matches.
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) { //$NON-NLS-1$
                    case "imgLayer": //$NON-NLS-1$

                        // The embed attribute must be read while the reader is still on the
                        // imgLayer start tag. parseImageEffect then moves the reader through the
                        // children.
                        String embed = reader.getAttribute("embed", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer"); //$NON-NLS-1$ //$NON-NLS-2$
                        if (!(StringSupport.isNullOrEmpty(embed))) {
                            boolean isImageRelation = true;
                            RefSupport<Boolean> tempRef_isImageRelation = new RefSupport<Boolean>(isImageRelation);
                            String imageName = getImageName(embed, isHeaderFooter, false, tempRef_isImageRelation);
                            isImageRelation = tempRef_isImageRelation.getValue();
                            if (isImageRelation) {
                                // An image already registered under this name is shared: a new
                                // record is built from the existing document image and its
                                // occurrence count is raised. Unseen names are loaded from their
                                // bytes.
                                if (getImageIds().containsKey(imageName)) {
                                    blipFormat.setImageRecord(new ImageRecord(m_doc, m_doc.getImages().get(getImageIds().get(imageName).intValue())));
                                    blipFormat.getImageRecord().setOccurenceCount(blipFormat.getImageRecord().getOccurenceCount() + 1);
                                } else {
                                    byte[] imageBytes = getImageBytes(imageName);
                                    blipFormat.setImageRecord(new ImageRecord(m_doc, imageBytes));
                                }
                            }
                        }
                        // This returns with the reader on the imgLayer end tag. The read() below
                        // then steps past it, so the outer loop never sees that end tag as a new
                        // element.
                        parseImageEffect(reader, blipFormat);
                        break;
                    default:
                        break;
                }
                reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    /**
     * Walks the children of an imgLayer until its end tag and hands each imgEffect to
     * parseImageEffectItem. All effects found are applied to the same ImageEffect of the blip.
     */
    private void parseImageEffect(XmlReaderSupport reader, BlipFormat blipFormat) throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        reader.read();
        skipWhitespaces(reader);
        String value = null;
        while (!ObjectSupport.equals(reader.getLocalName(), "imgLayer")) //$NON-NLS-1$
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) { //$NON-NLS-1$
                    case "imgEffect": //$NON-NLS-1$
                        parseImageEffectItem(reader, blipFormat.getImageEffect());
                        break;
                    default:
                        break;
                }
                reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    /**
     * Reads one imgEffect element. Each known child sets the effect fields named by its
     * attributes; unknown children are skipped. An attribute that is absent or empty leaves the
     * matching field unchanged. A later child of the same kind overwrites values set by an earlier
     * one.
     */
    private void parseImageEffectItem(XmlReaderSupport reader, ImageEffect imageEffect) throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        reader.read();
        skipWhitespaces(reader);
        String value = null;
        while (!ObjectSupport.equals(reader.getLocalName(), "imgEffect")) //$NON-NLS-1$
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) { //$NON-NLS-1$
                    case "sharpenSoften": //$NON-NLS-1$
                        // Every numeric attribute goes through getImageEffectValue. A percentage
                        // string and a plain number therefore end up in the same scale.
                        value = reader.getAttribute("amount"); //$NON-NLS-1$
                        float sharpenAmount = 0.0f;
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setSharpenAmount(getImageEffectValue(value));
                        }
                        break;
                    case "colorTemperature": //$NON-NLS-1$
                        value = reader.getAttribute("colorTemp"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setColorTemprature(getImageEffectValue(value));
                        }
                        break;
                    case "saturation": //$NON-NLS-1$
                        value = reader.getAttribute("sat"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setSaturation(getImageEffectValue(value));
                        }
                        break;
                    case "brightnessContrast": //$NON-NLS-1$
                        value = reader.getAttribute("bright"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setBrightness(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("contrast"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setContrast(getImageEffectValue(value));
                        }
                        break;
                    case "artisticBlur": //$NON-NLS-1$
                        value = reader.getAttribute("radius"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setBlurRadius(getImageEffectValue(value));
                        }
                        break;
                    case "artisticCement": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setCementTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("crackSpacing"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setCementCracking(getImageEffectValue(value));
                        }
                        break;
                    case "artisticChalkSketch": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setChalkSketchTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("pressure"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setChalkSketchPressure(getImageEffectValue(value));
                        }
                        break;
                    case "artisticCrisscrossEtching": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setCrisscrossEtchingTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("pressure"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setCrisscrossEtchingPressure(getImageEffectValue(value));
                        }
                        break;
                    case "artisticCutout": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setCutoutTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("numberOfShades"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setCutoutShades(getImageEffectValue(value));
                        }
                        break;
                    case "artisticFilmGrain": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setGrainTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("grainSize"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setGrainSize(getImageEffectValue(value));
                        }
                        break;
                    case "artisticGlass": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setGlassTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("scaling"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setGlassScaling(getImageEffectValue(value));
                        }
                        break;
                    case "artisticGlowDiffused": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setGlowDiffusedTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("intensity"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setGlowDiffusedIntensity(getImageEffectValue(value));
                        }
                        break;
                    case "artisticGlowEdges": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setGlowEdgesTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("smoothness"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setGlowEdgesSmoothness(getImageEffectValue(value));
                        }
                        break;
                    case "artisticLightScreen": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setLightScreenTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("gridSize"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setLightScreenGrid(getImageEffectValue(value));
                        }
                        break;
                    case "artisticLineDrawing": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setLineDrawingTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("pencilSize"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setLineDrawingPensilSize(getImageEffectValue(value));
                        }
                        break;
                    case "artisticMarker": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setMarkerTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("size"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setMarkerSize(getImageEffectValue(value));
                        }
                        break;
                    case "artisticMosiaicBubbles": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setMosiaicBubbleTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("pressure"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setMosiaicBubblePressure(getImageEffectValue(value));
                        }
                        break;
                    case "artisticPaintStrokes": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setStrokeTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("intensity"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setStrokeIntensity(getImageEffectValue(value));
                        }
                        break;
                    case "artisticPaintBrush": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setBrushTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("brushSize"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setBrushSize(getImageEffectValue(value));
                        }
                        break;
                    case "artisticPastelsSmooth": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPastelTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("brushSize"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPastelSize(getImageEffectValue(value));
                        }
                        break;
                    case "artisticPencilGrayscale": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPencilGrayScaleTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("pencilSize"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPencilGraySize(getImageEffectValue(value));
                        }
                        break;
                    case "artisticPencilSketch": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPencilSketchTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("pencilSize"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPencilSketchSize(getImageEffectValue(value));
                        }
                        break;
                    case "artisticPhotocopy": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPhotocopyTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("detail"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPhotocopySize(getImageEffectValue(value));
                        }
                        break;
                    case "artisticPlasticWrap": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPlasticWrapTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("smoothness"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setPlasticWrapSmoothness(getImageEffectValue(value));
                        }
                        break;
                    case "artisticTexturizer": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setTexturizerTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("scaling"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setTexturizerSize(getImageEffectValue(value));
                        }
                        break;
                    case "artisticWatercolorSponge": //$NON-NLS-1$
                        value = reader.getAttribute("trans"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setTexturizerTransparency(getImageEffectValue(value));
                        }

                        value = reader.getAttribute("brushSize"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.setTexturizerSize(getImageEffectValue(value));
                        }
                        break;
                    case "backgroundRemoval": //$NON-NLS-1$
                        // The flag is set before any attribute is read. A backgroundRemoval
                        // element with no offsets or marks still counts as present.
                        imageEffect.setHasBackgroundRemovalEffect(true);
                        value = reader.getAttribute("t"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            // Offsets are divided by 1000 after getImageEffectValue. For example,
                            // t="25%" becomes 25000 and then 25, and a plain t="25000" also gives
                            // 25.
                            imageEffect.getBackgroundRemovalRectangle().setTopOffset(getImageEffectValue(value) / (1000f));
                        }

                        value = reader.getAttribute("b"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.getBackgroundRemovalRectangle().setBottomOffset(getImageEffectValue(value) / (1000f));
                        }

                        value = reader.getAttribute("l"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.getBackgroundRemovalRectangle().setLeftOffset(getImageEffectValue(value) / (1000f));
                        }

                        value = reader.getAttribute("r"); //$NON-NLS-1$
                        if (!(StringSupport.isNullOrEmpty(value))) {
                            imageEffect.getBackgroundRemovalRectangle().setRightOffset(getImageEffectValue(value) / (1000f));
                        }
                        // All four offsets must be read before this call, because it advances the
                        // reader past the backgroundRemoval start tag into the mark children.
                        parseBackgroundRemoval(reader, imageEffect);
                        break;
                    default:
                        break;
                }
                reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    /**
     * Parses an effect value with the invariant culture, so "." is always the decimal separator. A
     * trailing "%" is removed and the number is scaled by 1000: "12.5%" gives 12500, while "12500"
     * gives 12500 unchanged.
     */
    private float getImageEffectValue(String value) throws Exception {
        float effectValue = 0.0f;
        OutSupport<Float> effectValue_out = new OutSupport<Float>(Float.class);
        // Callers pass only non-empty strings. A null value here would throw on endsWith.
        if (value.endsWith("%")) { //$NON-NLS-1$
            FloatSupport.tryParse(StringSupport.replace(value, "%", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), effectValue_out); //$NON-NLS-1$ //$NON-NLS-2$
            effectValue = effectValue_out.getValue();

            effectValue *= 1000f;
        } else {
            FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), effectValue_out);
            effectValue = effectValue_out.getValue();
        }
        return effectValue;
    }

    /**
     * Collects the line marks inside backgroundRemoval until its end tag. Foreground and
     * background marks are parsed the same way; only the target list differs.
     */
    private void parseBackgroundRemoval(XmlReaderSupport reader, ImageEffect imageEffect) throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        reader.read();
        skipWhitespaces(reader);
        String x1 = null;
        String y1 = null;
        String x2 = null;
        String y2 = null;
        while (!ObjectSupport.equals(reader.getLocalName(), "backgroundRemoval")) //$NON-NLS-1$
        {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) { //$NON-NLS-1$
                    case "foregroundMark": //$NON-NLS-1$
                    case "backgroundMark": //$NON-NLS-1$
                        // Each coordinate is optional. A missing or empty one stays 0, so a mark
                        // with only x1 and y1 ends at (0, 0).
                        x1 = reader.getAttribute("x1"); //$NON-NLS-1$
                        y1 = reader.getAttribute("y1"); //$NON-NLS-1$
                        x2 = reader.getAttribute("x2"); //$NON-NLS-1$
                        y2 = reader.getAttribute("y2"); //$NON-NLS-1$

                        float valueX1 = 0.0f;
                        float valueX2 = 0.0f;
                        float valueY1 = 0.0f;
                        float valueY2 = 0.0f;
                        OutSupport<Float> valueX1_out = new OutSupport<Float>(Float.class);
                        if (!(StringSupport.isNullOrEmpty(x1))) {
                            FloatSupport.tryParse(x1, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), valueX1_out);
                            valueX1 = valueX1_out.getValue();
                        }
                        OutSupport<Float> valueY1_out = new OutSupport<Float>(Float.class);
                        if (!(StringSupport.isNullOrEmpty(y1))) {
                            FloatSupport.tryParse(y1, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), valueY1_out);
                            valueY1 = valueY1_out.getValue();
                        }
                        OutSupport<Float> valueX2_out = new OutSupport<Float>(Float.class);
                        if (!(StringSupport.isNullOrEmpty(x2))) {
                            FloatSupport.tryParse(x2, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), valueX2_out);
                            valueX2 = valueX2_out.getValue();
                        }
                        OutSupport<Float> valueY2_out = new OutSupport<Float>(Float.class);
                        if (!(StringSupport.isNullOrEmpty(y2))) {
                            FloatSupport.tryParse(y2, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), valueY2_out);
                            valueY2 = valueY2_out.getValue();
                        }
                        // Reading attributes does not move the reader, so the local name still
                        // tells which kind of mark this is.
                        if (ObjectSupport.equals(reader.getLocalName(), "foregroundMark")) //$NON-NLS-1$
                        {
                            // Each mark adds exactly two points, start then end. Through this
                            // method both vertex lists grow in pairs, and consumers can read them
                            // as line segments.
                            imageEffect.getForegroundVertices().add(new PointFSupport(valueX1, valueY1));
                            imageEffect.getForegroundVertices().add(new PointFSupport(valueX2, valueY2));
                        } else {
                            imageEffect.getBackgroundVertices().add(new PointFSupport(valueX1, valueY1));
                            imageEffect.getBackgroundVertices().add(new PointFSupport(valueX2, valueY2));
                        }
                        break;
                    default:
                        break;
                }
                reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    /**
     * Parses the clrFrom and clrTo children of a colour-change element. The wrapper's name is
     * captured before the first read(), because that end tag is what ends the loop, whatever the
     * wrapper is called.
     */
    private void parseColorChange(XmlReaderSupport reader, BlipFormat blipFormat) throws Exception {
        if (reader.getIsEmptyElement()) {
            return;
        }
        String localName = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        String value = ""; //$NON-NLS-1$
        while (!ObjectSupport.equals(reader.getLocalName(), localName)) {
            // Reset on every node so an opacity read for clrFrom cannot carry over to clrTo.
            long opacity = 4294967295L;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) { //$NON-NLS-1$
                    case "clrFrom": //$NON-NLS-1$

                        RefSupport<Long> tempRef_opacity = new RefSupport<Long>(opacity);
                        blipFormat.setColorFrom(parseColor(reader, reader.getLocalName(), tempRef_opacity).clone());
                        opacity = tempRef_opacity.getValue();

                        // If parseColor leaves the initial value in place, no opacity was reported
                        // and the blip keeps its default opacity.
                        if (opacity != 4294967295L) {
                            // Opacity is on a 65536 scale, and transparency is rounded to two
                            // places before being turned back into opacity. For example, 50000 /
                            // 65536 = 0.7629, so transparency 0.2371 rounds to 0.24 and the stored
                            // opacity is 0.76.
                            float transparency = MathSupport.round((1 - opacity / 65536f), 2);
                            blipFormat.setColorFromOpacity((float) (1 - transparency));
                        }
                        break;
                    case "clrTo": //$NON-NLS-1$

                        RefSupport<Long> tempRef_opacity2 = new RefSupport<Long>(opacity);
                        blipFormat.setColorTo(parseColor(reader, reader.getLocalName(), tempRef_opacity2).clone());
                        opacity = tempRef_opacity2.getValue();

                        if (opacity != 4294967295L) {
                            float transparency = MathSupport.round((1 - opacity / 65536f), 2);
                            blipFormat.setColorToOpacity((float) (1 - transparency));
                        }
                        break;
                    default:
                        break;
                }
                reader.read();
            } else {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

}
