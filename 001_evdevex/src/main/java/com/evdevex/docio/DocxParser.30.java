package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {

	private WordDocument m_doc;
	private String m_currentFile;

	/**
	 * Reads the fill attributes of a VML fill element and applies them to the
	 * shape's fill format.
	 */
	private boolean parseFillEffects(XmlReaderSupport reader, ChildShape shape)
			throws IllegalArgumentException, Exception {

		// Nothing in this method sets skip, so the method always returns false.
		boolean skip = false;

		// Opacity is stored as the fill's transparency through getOpacityValue.
		String value = reader.getAttribute("opacity");
		if (!StringSupport.isNullOrEmpty(value)) {
			shape.getFillFormat().setTransparency(getOpacityValue(value));
		}

		value = reader.getAttribute("opacity2");
		if (!StringSupport.isNullOrEmpty(value)) {
			shape.getFillFormat().setSecondaryOpacity(getOpacityValue(value));
		}

		String color2 = reader.getAttribute("color2");
		// When a second color is present and the shape already has a color, the existing color
		// becomes the fore color and color2 becomes the main color. The copy to the fore color
		// must happen before setColor overwrites the color.
		if (!StringSupport.isNullOrEmpty(color2) && !shape.getFillFormat().getColor().getIsEmpty()) {
			shape.getFillFormat().setForeColor(shape.getFillFormat().getColor().clone());
			shape.getFillFormat().setColor(getColorValue(color2).clone());
		}

		String rotate = reader.getAttribute("rotate");
		if (!StringSupport.isNullOrEmpty(rotate)) {
			shape.getFillFormat().setRotateWithObject(getBoolValue(rotate));
		}

		String visible = reader.getAttribute("on");
		if (!StringSupport.isNullOrEmpty(visible)) {
			shape.getFillFormat().setVisible(getBoolValue(visible));
		}

		String alignWithShape = reader.getAttribute("alignshape");
		if (!StringSupport.isNullOrEmpty(alignWithShape)) {
			shape.getFillFormat().setAlignWithShape(getBoolValue(alignWithShape));
		}

		String alternateHRef = reader.getAttribute("althref");
		if (!StringSupport.isNullOrEmpty(alternateHRef)) {
			shape.getFillFormat().setAlternateHRef(String.valueOf(alternateHRef));
		}

		String aspect = reader.getAttribute("aspect");
		// Values of two characters or fewer are ignored. The value must name a FillAspect member
		// once its first letter is capitalized, and the parse itself ignores case.
		if (!StringSupport.isNullOrEmpty(aspect) && aspect.length() > 2 && EnumSupport.isDefined(FillAspect.class,
				StringSupport.concat(Character.toUpperCase(aspect.charAt(0)), aspect.substring(1)))) {
			shape.getFillFormat().setAspect(FillAspect.valueOf(EnumSupport.parse(FillAspect.class, aspect, true)));
		}

		String detectmouseclick = reader.getAttribute("detectmouseclick");
		if (!StringSupport.isNullOrEmpty(detectmouseclick)) {
			shape.getFillFormat().setDetectMouseClick(getBoolValue(detectmouseclick));
		}

		String recolor = reader.getAttribute("recolor");
		if (!StringSupport.isNullOrEmpty(recolor)) {
			shape.getFillFormat().setReColor(getBoolValue(recolor));
		}

		String focus = reader.getAttribute("focus");
		if (!StringSupport.isNullOrEmpty(focus)) {
			if (focus.endsWith("%")) {
				// Percentages are scaled so that 100% maps to 65536. For example, "50%" gives 50 *
				// 65536 / 100 = 32768.
				shape.getFillFormat().setFocus((float) (getPercentage(focus) * 65536d / 100d));
			} else if (focus.endsWith("f")) {
				// This removes every "f" in the string, not only the trailing suffix. The rest is
				// read as an effects point value.
				focus = StringSupport.replace(focus, "f", "");
				shape.getFillFormat().setFocus(getEffectsPointValue(focus));
			} else {
				shape.getFillFormat().setFocus(getEffectsPointValue(focus));
			}
		}

		String position = reader.getAttribute("position");
		if (!StringSupport.isNullOrEmpty(position)) {
			position = StringSupport.trim(position, ControlChar.SpaceChar);
			// A leading comma means only Y is given, a trailing comma means only X is given, and
			// both parts go to parseFillOffsets. For example, ",50%" sets only PositionY to 32768.
			if (position.contains(",")) {
				if (StringSupport.startsWith(position, ",")) {
					position = position.substring(1);
					if (position.endsWith("%")) {
						shape.getFillFormat().setPositionY((float) (getPercentage(position) * 65536d / 100d));
					} else if (position.endsWith("f")) {
						position = StringSupport.replace(position, "f", "");
						shape.getFillFormat().setPositionY(getEffectsPointValue(position));
					} else {
						shape.getFillFormat().setPositionY(getEffectsPointValue(position));
					}
				} else if (position.endsWith(",")) {
					position = StringSupport.subString(position, 0, position.length() - 1);
					if (position.endsWith("%")) {
						shape.getFillFormat().setPositionX((float) (getPercentage(position) * 65536d / 100d));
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
					shape.getFillFormat().setPositionX((float) (getPercentage(position) * 65536d / 100d));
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
			focusPosition = StringSupport.trim(focusPosition, ControlChar.SpaceChar);
			// This follows the same comma rules as position. A lone value sets FocusPositionX.
			if (focusPosition.contains(",")) {
				if (StringSupport.startsWith(focusPosition, ",")) {
					focusPosition = focusPosition.substring(1);
					if (focusPosition.endsWith("%")) {
						shape.getFillFormat().setFocusPositionY((float) (getPercentage(focusPosition) * 65536d / 100d));
					} else if (focusPosition.endsWith("f")) {
						focusPosition = StringSupport.replace(focusPosition, "f", "");
						shape.getFillFormat().setFocusPositionY(getEffectsPointValue(focusPosition));
					} else {
						shape.getFillFormat().setFocusPositionY(getEffectsPointValue(focusPosition));
					}
				} else if (focusPosition.endsWith(",")) {
					focusPosition = StringSupport.subString(focusPosition, 0, focusPosition.length() - 1);
					if (focusPosition.endsWith("%")) {
						shape.getFillFormat().setFocusPositionX((float) (getPercentage(focusPosition) * 65536d / 100d));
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
					shape.getFillFormat().setFocusPositionX((float) (getPercentage(focusPosition) * 65536d / 100d));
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
			focusSize = StringSupport.trim(focusSize, ControlChar.SpaceChar);
			// This follows the same comma rules as position. A lone value sets FocusSizeX.
			if (focusSize.contains(",")) {
				if (StringSupport.startsWith(focusSize, ",")) {
					focusSize = focusSize.substring(1);
					if (focusSize.endsWith("%")) {
						shape.getFillFormat().setFocusSizeY((float) (getPercentage(focusSize) * 65536d / 100d));
					} else if (focusSize.endsWith("f")) {
						focusSize = StringSupport.replace(focusSize, "f", "");
						shape.getFillFormat().setFocusSizeY(getEffectsPointValue(focusSize));
					} else {
						shape.getFillFormat().setFocusSizeY(getEffectsPointValue(focusSize));
					}
				} else if (focusSize.endsWith(",")) {
					focusSize = StringSupport.subString(focusSize, 0, focusSize.length() - 1);
					if (focusSize.endsWith("%")) {
						shape.getFillFormat().setFocusSizeX((float) (getPercentage(focusSize) * 65536d / 100d));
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
					shape.getFillFormat().setFocusSizeX((float) (getPercentage(focusSize) * 65536d / 100d));
				} else if (focusSize.endsWith("f")) {
					focusSize = StringSupport.replace(focusSize, "f", "");
					shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
				} else {
					shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
				}
			}
		}

		String fillType = reader.getAttribute("type");
		if (!StringSupport.isNullOrEmpty(fillType)) {
			// Type values other than the listed ones leave the fill type unchanged.
			switch (fillType == null ? "string_null_value" : fillType) {
			case "solid":
			case "tile":
			case "frame":
			case "pattern":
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
				String imageId = reader.getAttribute("id",
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
				if (!StringSupport.isNullOrEmpty(imageId)) {
					// The image name lookup depends on whether the part being parsed is a header
					// or footer file.
					boolean isHeaderFooter = (startsWithExt(m_currentFile, "header")
							|| startsWithExt(m_currentFile, "footer"));
					boolean isImageRelation = true;
					RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
					String imageName = getImageName(imageId, isHeaderFooter, false, isImageRelation_ref);
					isImageRelation = isImageRelation_ref.getValue();
					shape.getFillFormat().setImageRecord(getImageRecord(imageId));

					ImageRecord imgRecord = null;
					// Image bytes are added to the document's image collection only once per image
					// name. A later fill that reuses the name keeps the stored id.
					if (!getImageIds().containsKey(imageName)) {
						imgRecord = m_doc.getImages()
								.loadXmlItemImage(shape.getFillFormat().getImageRecord().getImageBytes());
						getImageIds().add(imageName, Integer.valueOf(imgRecord.getImageId()));
					}
				}

				break;

			case "gradient":
			case "gradientRadial":
				color2 = reader.getAttribute("color2");
				shape.getFillFormat().setFillType(FillType.FillGradient);
				if (ObjectSupport.equals(fillType, "gradient")) {
					shape.getFillFormat().getGradientFill().setLinearGradient(new LinearGradient());
					String angle = reader.getAttribute("angle");
					if (!StringSupport.isNullOrEmpty(angle)) {
						int angleValue = getAngle(angle);
						// A leading minus marks the angle as not positive, even when the number
						// itself is not used.
						if (StringSupport.startsWith(angle, "-")) {
							shape.getFillFormat().getGradientFill().getLinearGradient().setAnglePositive(false);
						}
						// Integer.MAX_VALUE is treated as no angle, so the gradient angle stays
						// unset.
						if (angleValue != Integer.MAX_VALUE) {
							shape.getFillFormat().getGradientFill().getLinearGradient()
									.setAngle(ConvertSupport.toInt16(Integer.valueOf(angleValue)));
						}
					}
					// The angle counts as defined whenever the attribute is present, even if it
					// was empty or unusable.
					shape.getFillFormat().getGradientFill().getLinearGradient().setIsAngleDefined(angle != null);
				} else {
					// Only "gradientRadial" reaches here. It gets a path gradient shaded by the
					// shape outline.
					shape.getFillFormat().getGradientFill().setPathGradient(new PathGradient());
					shape.getFillFormat().getGradientFill().getPathGradient().setPathShade(GradientShadeType.Shape);
				}

				// The linear or path gradient must exist before this call, which reads the
				// remaining gradient attributes into it.
				parse2007GradientFill(reader, shape.getFillFormat().getGradientFill());

			}

		}

		return skip;
	}

}
