package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {
    private WordDocument m_doc;
    private String m_currentFile;

    /**
     * Copies VML fill attributes from the current element onto the shape's fill format. Absent or
     * empty attributes leave the existing values untouched. The result is always false, since no
     * branch changes skip.
     */
    private boolean parseFillEffects(XmlReaderSupport reader, Shape shape) throws IllegalArgumentException, Exception {
        boolean skip = false;
        String value = reader.getAttribute("opacity");
        if (!StringSupport.isNullOrEmpty(value))
            shape.getFillFormat().setTransparency(getOpacityValue(value));
        value = reader.getAttribute("opacity2");
        if (!StringSupport.isNullOrEmpty(value))
            shape.getFillFormat().setSecondaryOpacity(getOpacityValue(value));

        String color2 = reader.getAttribute("color2");
        // A second color makes the existing primary color the fore color, and color2 becomes the
        // primary color. This happens only when a primary color is already set; otherwise color2
        // is ignored here.
        if (!StringSupport.isNullOrEmpty(color2) && !(shape.getFillFormat().getColor().getIsEmpty())) {
            shape.getFillFormat().setForeColor(shape.getFillFormat().getColor().clone());
            shape.getFillFormat().setColor(getColorValue(color2).clone());
        }
        String rotate = reader.getAttribute("rotate");
        if (!StringSupport.isNullOrEmpty(rotate))
            shape.getFillFormat().setRotateWithObject(getBoolValue(rotate));

        String visible = reader.getAttribute("on");
        if (!StringSupport.isNullOrEmpty(visible))
            shape.getFillFormat().setVisible(getBoolValue(visible));

        String alignWithShape = reader.getAttribute("alignshape");
        if (!StringSupport.isNullOrEmpty(alignWithShape))
            shape.getFillFormat().setAlignWithShape(getBoolValue(alignWithShape));

        String alternateHRef = reader.getAttribute("althref");
        if (!StringSupport.isNullOrEmpty(alternateHRef))
            shape.getFillFormat().setAlternateHRef(String.valueOf(alternateHRef));

        String aspect = reader.getAttribute("aspect");
        // The enum check needs the first letter in upper case, while the parse below ignores case.
        // Values of two characters or fewer are skipped.
        if (!StringSupport.isNullOrEmpty(aspect) && aspect.length() > 2 && EnumSupport.isDefined(FillAspect.class, StringSupport.concat(Character.toUpperCase(aspect.charAt(0)), aspect.substring(1))))
            shape.getFillFormat().setAspect(FillAspect.valueOf(EnumSupport.parse(FillAspect.class, aspect, true)));

        String detectmouseclick = reader.getAttribute("detectmouseclick");
        if (!StringSupport.isNullOrEmpty(detectmouseclick))
            shape.getFillFormat().setDetectMouseClick(getBoolValue(detectmouseclick));

        String recolor = reader.getAttribute("recolor");
        if (!StringSupport.isNullOrEmpty(recolor))
            shape.getFillFormat().setReColor(getBoolValue(recolor));

        String focus = reader.getAttribute("focus");
        if (!StringSupport.isNullOrEmpty(focus)) {
            if (focus.endsWith("%")) {
                // A percentage becomes a 16.16 fixed value, so "50%" gives 32768. A trailing "f"
                // is stripped and the number is read as a point value instead.
                shape.getFillFormat().setFocus((float) ((getPercentage(focus) * 65536.0) / 100));
            } else if (focus.endsWith("f")) {
                // Replace removes every "f" in the string, not only the suffix.
                focus = StringSupport.replace(focus, "f", "");
                shape.getFillFormat().setFocus(getEffectsPointValue(focus));
            } else {
                shape.getFillFormat().setFocus(getEffectsPointValue(focus));
            }

        }
        String position = reader.getAttribute("position");
        if (!StringSupport.isNullOrEmpty(position)) {
            // Spaces are trimmed first so that " ,0.5" is still seen as starting with a comma.
            position = StringSupport.trim(position, ControlChar.SpaceChar);
            if (position.contains(",")) {
                // ",v" sets only Y, "v," sets only X, "x,y" sets both through parseFillOffsets,
                // and a lone value sets X.
                if (startsWithExt(position, ",")) {
                    position = position.substring(1);
                    if (position.endsWith("%")) {
                        shape.getFillFormat().setPositionY((float) ((getPercentage(position) * 65536.0) / 100));
                    } else if (position.endsWith("f")) {
                        position = StringSupport.replace(position, "f", "");
                        shape.getFillFormat().setPositionY(getEffectsPointValue(position));
                    } else {
                        shape.getFillFormat().setPositionY(getEffectsPointValue(position));
                    }
                } else if (position.endsWith(",")) {
                    // Drops the trailing comma so that the suffix checks look at the number
                    // itself.
                    position = StringSupport.subString(position, 0, position.length() - 1);
                    if (position.endsWith("%")) {
                        shape.getFillFormat().setPositionX((float) ((getPercentage(position) * 65536.0) / 100));
                    } else if (position.endsWith("f")) {
                        position = StringSupport.replace(position, "f", "");
                        shape.getFillFormat().setPositionX(getEffectsPointValue(position));
                    } else {
                        shape.getFillFormat().setPositionX(getEffectsPointValue(position));
                    }
                } else {
                    parseFillOffsets(shape.getFillFormat(), position, "position");
                }

            } else {
                if (position.endsWith("%")) {
                    shape.getFillFormat().setPositionX((float) ((getPercentage(position) * 65536.0) / 100));
                } else if (position.endsWith("f")) {
                    position = StringSupport.replace(position, "f", "");
                    shape.getFillFormat().setPositionX(getEffectsPointValue(position));
                } else {
                    shape.getFillFormat().setPositionX(getEffectsPointValue(position));
                }
            }
        }
        String focusPosition = reader.getAttribute("focusposition");
        if (!StringSupport.isNullOrEmpty(focusPosition)) {
            // Same comma rules as position: ",v" gives Y, "v," gives X, "x,y" gives both, and a
            // lone value gives X.
            focusPosition = StringSupport.trim(focusPosition, ControlChar.SpaceChar);
            if (focusPosition.contains(",")) {
                if (startsWithExt(focusPosition, ",")) {
                    focusPosition = focusPosition.substring(1);
                    if (focusPosition.endsWith("%")) {
                        shape.getFillFormat().setFocusPositionY((float) ((getPercentage(focusPosition) * 65536.0) / 100));
                    } else if (focusPosition.endsWith("f")) {
                        focusPosition = StringSupport.replace(focusPosition, "f", "");
                        shape.getFillFormat().setFocusPositionY(getEffectsPointValue(focusPosition));
                    } else {
                        shape.getFillFormat().setFocusPositionY(getEffectsPointValue(focusPosition));
                    }
                } else if (focusPosition.endsWith(",")) {
                    focusPosition = StringSupport.subString(focusPosition, 0, focusPosition.length() - 1);
                    if (focusPosition.endsWith("%")) {
                        shape.getFillFormat().setFocusPositionX((float) ((getPercentage(focusPosition) * 65536.0) / 100));
                    } else if (focusPosition.endsWith("f")) {
                        focusPosition = StringSupport.replace(focusPosition, "f", "");
                        shape.getFillFormat().setFocusPositionX(getEffectsPointValue(focusPosition));
                    } else {
                        shape.getFillFormat().setFocusPositionX(getEffectsPointValue(focusPosition));
                    }
                } else {
                    parseFillOffsets(shape.getFillFormat(), focusPosition, "focusposition");
                }

            } else {
                if (focusPosition.endsWith("%")) {
                    shape.getFillFormat().setFocusPositionX((float) ((getPercentage(focusPosition) * 65536.0) / 100));
                } else if (focusPosition.endsWith("f")) {
                    focusPosition = StringSupport.replace(focusPosition, "f", "");
                    shape.getFillFormat().setFocusPositionX(getEffectsPointValue(focusPosition));
                } else {
                    shape.getFillFormat().setFocusPositionX(getEffectsPointValue(focusPosition));
                }
            }
        }
        String focusSize = reader.getAttribute("focussize");
        if (!StringSupport.isNullOrEmpty(focusSize)) {
            // Same comma rules as position, applied to the focus size.
            focusSize = StringSupport.trim(focusSize, ControlChar.SpaceChar);
            if (focusSize.contains(",")) {
                if (startsWithExt(focusSize, ",")) {
                    focusSize = focusSize.substring(1);
                    if (focusSize.endsWith("%")) {
                        shape.getFillFormat().setFocusSizeY((float) ((getPercentage(focusSize) * 65536.0) / 100));
                    } else if (focusSize.endsWith("f")) {
                        focusSize = StringSupport.replace(focusSize, "f", "");
                        shape.getFillFormat().setFocusSizeY(getEffectsPointValue(focusSize));
                    } else {
                        shape.getFillFormat().setFocusSizeY(getEffectsPointValue(focusSize));
                    }
                } else if (focusSize.endsWith(",")) {
                    focusSize = StringSupport.subString(focusSize, 0, focusSize.length() - 1);
                    if (focusSize.endsWith("%")) {
                        shape.getFillFormat().setFocusSizeX((float) ((getPercentage(focusSize) * 65536.0) / 100));
                    } else if (focusSize.endsWith("f")) {
                        focusSize = StringSupport.replace(focusSize, "f", "");
                        shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
                    } else {
                        shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
                    }
                } else {
                    parseFillOffsets(shape.getFillFormat(), focusSize, "focussize");
                }

            } else {
                if (focusSize.endsWith("%")) {
                    shape.getFillFormat().setFocusSizeX((float) ((getPercentage(focusSize) * 65536.0) / 100));
                } else if (focusSize.endsWith("f")) {
                    focusSize = StringSupport.replace(focusSize, "f", "");
                    shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
                } else {
                    shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
                }
            }
        }
        String fillType = reader.getAttribute("type");
        if (!StringSupport.isNullOrEmpty(fillType))
            switch (fillType.toLowerCase() == null ? "string_null_value" : fillType.toLowerCase()) {
                case "solid":
                case "tile":
                case "frame":
                case "pattern": {
                    // This inner switch compares the attribute as written, while the outer switch
                    // compares its lower-case form.
                    switch (fillType == null ? "string_null_value" : fillType) {
                        case "pattern":
                            shape.getFillFormat().setFillType(FillType.FillPatterned);
                            break;
                        case "frame":
                            shape.getFillFormat().setFillType(FillType.FillPicture);
                            break;
                        case "tile":
                            shape.getFillFormat().setFillType(FillType.FillTextured);
                            break;
                        case "solid":
                            shape.getFillFormat().setFillType(FillType.FillSolid);
                            break;
                    }
                    // The relationship namespace depends on whether the document is strict or
                    // transitional.
                    String imageId = reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    if (!StringSupport.isNullOrEmpty(imageId)) {
                        boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");

                        boolean isImageRelation = true;
                        RefSupport<Boolean> isImageRelationRef = new RefSupport<Boolean>(isImageRelation);
                        String imageName = getImageName(imageId, isHeaderFooter, false, isImageRelationRef);
                        isImageRelation = isImageRelationRef.getValue();
                        // The record is set before the check below because a newly met image is
                        // loaded from this record's bytes.
                        shape.getFillFormat().setImageRecord(getImageRecord(imageId));

                        ImageRecord imgRecord = null;
                        // Each image name is registered once. Later lookups in getImageRecord
                        // reuse the stored id instead of reading the bytes again.
                        if (!getImageIds().containsKey(imageName)) {
                            imgRecord = m_doc.getImages().loadXmlItemImage(shape.getFillFormat().getImageRecord().getImageBytes());
                            getImageIds().add(imageName, imgRecord.getImageId());
                        }
                    }
                }
                break;
                case "gradient":
                case "gradientradial": {
                    // Read again because the earlier local may have been used for the color swap
                    // above.
                    color2 = reader.getAttribute("color2");
                    shape.getFillFormat().setFillType(FillType.FillGradient);
                    if (ObjectSupport.equals(fillType, "gradient")) {
                        shape.getFillFormat().getGradientFill().setLinearGradient(new LinearGradient());
                        String angle = reader.getAttribute("angle");
                        if (!StringSupport.isNullOrEmpty(angle)) {
                            int angleValue = getAngle(angle);
                            // getAngle returns a non-negative value, so a leading minus is kept as
                            // a separate flag.
                            if (startsWithExt(angle, "-"))
                                shape.getFillFormat().getGradientFill().getLinearGradient().setAnglePositive(false);

                            // MAX_VALUE marks an input outside -360..360; the angle is then left
                            // unset.
                            if (angleValue != Integer.MAX_VALUE)
                                shape.getFillFormat().getGradientFill().getLinearGradient().setAngle(ConvertSupport.toInt16(angleValue));
                        }
                    } else {
                        shape.getFillFormat().getGradientFill().setPathGradient(new PathGradient());
                        shape.getFillFormat().getGradientFill().getPathGradient().setPathShade(GradientShadeType.Shape);
                    }
                    parse2007GradientFill(reader, shape.getFillFormat().getGradientFill());
                }
                break;
            }
        return skip;
    }

    /**
     * Turns a VML opacity into a transparency percentage from 0 to 100. "30%" gives 70, "32768f"
     * gives round(1 - 0.5, 2) * 100 = 50, and "0.3" gives 70.
     */
    private float getOpacityValue(String value) throws Exception {
        float opacity = 0;
        OutSupport<Float> opacityOut = new OutSupport<Float>(Float.class);
        // A value made only of spaces, '%' and 'f' has no number, so it yields 0.
        if (ObjectSupport.equals(StringSupport.trim(value, ControlChar.SpaceChar, '%', 'f'), "")) {
            return opacity;
        }
        if (value.endsWith("%")) {
            // A failed parse with a "%" or "f" suffix yields 0.
            opacity = FloatSupport.tryParse(StringSupport.replace(value, "%", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), opacityOut) ? 100 - opacityOut.getValue() : 0;
        } else if (value.endsWith("f")) {
            opacity = FloatSupport.tryParse(StringSupport.replace(value, "f", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), opacityOut) ? MathSupport.round(1 - ((float) opacityOut.getValue()) / 65536, 2) * 100 : 0;
        } else {
            FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), opacityOut);
            opacity = ((float) opacityOut.getValue());
            // A plain fraction below 1 is an opacity and is inverted. Values from 1 to 100 are
            // kept as they are, and anything outside 0..100 becomes 0.
            if (opacity >= 0 && opacity < 1)
                opacity = 100 - (opacity * 100);
            opacity = opacity < 0 || opacity > 100 ? 0 : opacity;
        }
        return opacity;
    }

    /**
     * Maps an angle in -360..360 to a value in 0..359. For positive input: 0 gives 90, 45 gives
     * 45, 100 gives 350 and 200 gives 250. For negative input: -30 gives 300, -120 gives 30 and
     * -300 gives 210.
     */
    private int getAngle(String angle) throws Exception {

        int angle2007 = 0;
        OutSupport<Integer> angle2007Out = new OutSupport<Integer>(Integer.class);
        Int32Support.tryParse(angle, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), angle2007Out);
        angle2007 = angle2007Out.getValue();
        // MAX_VALUE remains when no range matches, as for 400 or -400. It also remains for
        // Integer.MIN_VALUE, whose negation stays negative.
        int angle2013 = Integer.MAX_VALUE;
        if (angle2007 < 0) {
            angle2007 = -((int) angle2007);
            if (angle2007 >= 0 && angle2007 <= 90)
                angle2013 = 270 + angle2007;
            else if (angle2007 > 90 && angle2007 <= 180)
                angle2013 = 0 + (angle2007 - 90);
            else if (angle2007 > 180 && angle2007 <= 270)
                angle2013 = 90 + (angle2007 - 180);
            else if (angle2007 > 270 && angle2007 <= 360)
                angle2013 = 180 + (angle2007 - 270);
            // -90 maps to 270 + 90 = 360, which wraps to 0.
            angle2013 = angle2013 == 360 ? 0 : angle2013;

        } else {
            if (angle2007 >= 0 && angle2007 <= 90)
                angle2013 = 90 - angle2007;
            else if (angle2007 > 90 && angle2007 <= 180)
                angle2013 = 270 + (180 - angle2007);
            else if (angle2007 > 180 && angle2007 <= 270)
                angle2013 = 180 + (270 - angle2007);
            else if (angle2007 > 270 && angle2007 <= 360)
                angle2013 = 90 + (360 - angle2007);
            angle2013 = angle2013 == 360 ? 0 : angle2013;
        }
        return angle2013;
    }

    /**
     * Focus and stops are read for both gradient kinds. Focus position offsets apply only to the
     * path gradient set up for "gradientradial".
     */
    private void parse2007GradientFill(XmlReaderSupport reader, GradientFill gradientFill) throws Exception {
        String rotate = reader.getAttribute("rotate");
        if (!StringSupport.isNullOrEmpty(rotate))
            gradientFill.setRotateWithShape(ObjectSupport.equals(rotate, "t"));

        parseFocus(reader, gradientFill);
        parseGradientStops(reader, gradientFill);
        if (gradientFill.getPathGradient() != null)
            parseFocusPosition(reader, gradientFill);

    }

    private void parseFocusPosition(XmlReaderSupport reader, GradientFill gradientFill) throws Exception {
        String focusPos = reader.getAttribute("focusposition");

        // A missing attribute sets the same offsets as a focus at the origin. Unlisted values
        // leave the offsets unchanged.
        if (focusPos == null) {
            gradientFill.getTileRectangle().setTopOffset(-100);
            gradientFill.getTileRectangle().setLeftOffset(-100);
            gradientFill.getPathGradient().setRightOffset((short) 100);
            gradientFill.getPathGradient().setBottomOffset((short) 100);
        } else if (ObjectSupport.equals(focusPos, "1")) {
            gradientFill.getTileRectangle().setTopOffset(-100);
            gradientFill.getTileRectangle().setLeftOffset(100);
            gradientFill.getPathGradient().setRightOffset((short) -100);
            gradientFill.getPathGradient().setBottomOffset((short) 100);
        } else if (ObjectSupport.equals(focusPos, "1,1")) {
            gradientFill.getTileRectangle().setTopOffset(100);
            gradientFill.getTileRectangle().setLeftOffset(100);
            gradientFill.getPathGradient().setRightOffset((short) -100);
            gradientFill.getPathGradient().setBottomOffset((short) -100);
        } else if (ObjectSupport.equals(focusPos, ",1")) {
            gradientFill.getTileRectangle().setTopOffset(100);
            gradientFill.getTileRectangle().setLeftOffset(-100);
            gradientFill.getPathGradient().setRightOffset((short) 100);
            gradientFill.getPathGradient().setBottomOffset((short) -100);
        } else if (ObjectSupport.equals(focusPos, ".5,.5")) {
            // Each setter's return value feeds the next one, so all four offsets get 50 only if
            // every setter returns the value it stored.
            gradientFill.getTileRectangle().setTopOffset(gradientFill.getTileRectangle().setLeftOffset(gradientFill.getPathGradient().setRightOffset(gradientFill.getPathGradient().setBottomOffset((short) 50))));
        }
    }

    /**
     * Reads "colors" as "position color" pairs separated by ';'. Each entry adds a stop in the
     * order given.
     */
    private void parseGradientStops(XmlReaderSupport reader, GradientFill gradientFill) throws Exception {
        String colors = reader.getAttribute("colors");
        if (!StringSupport.isNullOrEmpty(colors))
            for (String gradientStop : colors.split(StringSupport.charAltsToRegex(new char[]{';'}), -1)) {
                String[] value = gradientStop.split(StringSupport.charAltsToRegex(new char[]{' '}), -1);
                GradientStop gradientStop1 = new GradientStop();
                double position = 0;
                OutSupport<Double> positionOut = new OutSupport<Double>(Double.class);
                // An "f" position is in 65536ths, so "32768f" gives 50. Otherwise it is a
                // fraction, so ".5" gives 50. The percent is stored as a byte, which makes 0..100
                // the expected range.
                if (value[0].contains("f")) {
                    DoubleSupport.tryParse(StringSupport.replace(value[0], "f", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), positionOut);
                    position = (double) positionOut.getValue();
                    position = (position * 100) / 65536.0;
                } else {
                    DoubleSupport.tryParse(value[0], NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), positionOut);
                    position = (double) positionOut.getValue();
                    position = position * 100;
                }
                gradientStop1.setPosition(ConvertSupport.toByte(position));
                gradientStop1.setColor(getColorValue(value[1]).clone());
                gradientFill.getGradientStops().add(gradientStop1);
            }
    }

    private void parseFocus(XmlReaderSupport reader, GradientFill gradientFill) throws Exception {
        gradientFill.setFocus(reader.getAttribute("focus"));
    }

    /**
     * Returns the stored record when the image name was already registered. Otherwise it builds a
     * new record from the image bytes without registering it. The result is null when the relation
     * is not an image or no bytes are found.
     */
    private ImageRecord getImageRecord(String imageId) throws Exception {
        boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");

        boolean isImageRelation = true;
        RefSupport<Boolean> isImageRelationRef = new RefSupport<Boolean>(isImageRelation);
        String imageName = getImageName(imageId, isHeaderFooter, false, isImageRelationRef);
        isImageRelation = isImageRelationRef.getValue();
        if (isImageRelation) {
            byte[] imgBytes;
            if (getImageIds().containsKey(imageName)) {
                return m_doc.getImages().get(getImageIds().get(imageName));
            } else {
                imgBytes = getImageBytes(imageName);
                if (imgBytes != null)
                    return new ImageRecord(m_doc, imgBytes);
                else
                    return null;
            }
        }
        return null;
    }
}
