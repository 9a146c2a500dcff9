package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

class DocxParser {
    private WordDocument m_doc;
    private String m_currentFile;
 
	
/**
	 * Parse the Fill effects of shape from Docx file. 
	 */
	
	private boolean parseFillEffects(com.evdevex.javahelper.system.xml. XmlReaderSupport reader, GroupShape shape) throws IllegalArgumentException, Exception
	{
		// Absent or empty attributes leave the matching fill setting unchanged, so only attributes
		// present on the element are applied.
		boolean skip = false;
		String value = reader.getAttribute("opacity");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(value) == false)
		{
			shape.getFillFormat().setTransparency(getOpacityValue(value));
		}
		value = reader.getAttribute("opacity2");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(value) == false)
		{
			shape.getFillFormat().setSecondaryOpacity(getOpacityValue(value));
		}
		String color2 = reader.getAttribute("color2");
		// color2 takes effect only when a primary colour is already set; the two colours are then
		// swapped into place.
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(color2) == false && !shape.getFillFormat().getColor().getIsEmpty())
		{
			// The current Color must be moved into ForeColor before color2 overwrites it, or the
			// primary colour would be lost.
			shape.getFillFormat().setForeColor(shape.getFillFormat().getColor().clone());
			shape.getFillFormat().setColor(getColorValue(color2).clone());
		}
		String rotate = reader.getAttribute("rotate");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(rotate) == false)
		{
			shape.getFillFormat().setRotateWithObject(getBoolValue(rotate));
		}
		String visible = reader.getAttribute("on");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(visible) == false)
		{
			shape.getFillFormat().setVisible(getBoolValue(visible));
		}
		String alignWithShape = reader.getAttribute("alignshape");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(alignWithShape) == false)
		{
			shape.getFillFormat().setAlignWithShape(getBoolValue(alignWithShape));
		}
		String alternateHRef = reader.getAttribute("althref");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(alternateHRef) == false)
		{
			shape.getFillFormat().setAlternateHRef(String.valueOf(alternateHRef));
		}
		String aspect = reader.getAttribute("aspect");
		// The value must be longer than two characters and, with its first letter capitalised,
		// name a defined FillAspect; anything else leaves the aspect unchanged. The parse below
		// ignores case.
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(aspect) == false && aspect.length() > 2 && com.evdevex.javahelper.system.EnumSupport.isDefined(FillAspect.class, com.evdevex.javahelper.system.StringSupport.concat(Character.toUpperCase(aspect.charAt(0)), aspect.substring(1))))
		{
			shape.getFillFormat().setAspect(FillAspect.valueOf(com.evdevex.javahelper.system.EnumSupport.parse(FillAspect.class, aspect, true)));
		}
		String detectmouseclick = reader.getAttribute("detectmouseclick");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(detectmouseclick) == false)
		{
			shape.getFillFormat().setDetectMouseClick(getBoolValue(detectmouseclick));
		}
		String recolor = reader.getAttribute("recolor");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(recolor) == false)
		{
			shape.getFillFormat().setReColor(getBoolValue(recolor));
		}
		String focus = reader.getAttribute("focus");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(focus) == false)
		{
			//Values ending in % are percentages, values ending in f are fixed point values.
			if (focus.endsWith("%"))
			{
				// A percentage becomes a 16.16 fixed-point value, so 50 gives 50 * 65536 / 100 =
				// 32768 and 100 gives 65536.
				shape.getFillFormat().setFocus((float)(getPercentage(focus) * 65536 / 100));
			}
			else if (focus.endsWith("f"))
			{
				// This removes every "f" in the value, leaving only the number for
				// getEffectsPointValue.
				focus = com.evdevex.javahelper.system.StringSupport.replace(focus,"f", "");
				shape.getFillFormat().setFocus(getEffectsPointValue(focus));
			}
			else
				shape.getFillFormat().setFocus(getEffectsPointValue(focus));
		}
		String position = reader.getAttribute("position");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(position) == false)
		{
			// Spaces are trimmed first so that a value like " ,50%" is still seen as starting with
			// a comma.
			position = com.evdevex.javahelper.system.StringSupport.trim(position,ControlChar.SpaceChar);
			if (position.contains(","))
			{
				// A leading comma means only the Y part was given, so ",30%" sets PositionY alone.
				if (com.evdevex.javahelper.system.StringSupport.startsWith(position, "," ))
				{
					position = position.substring(1);
					if (position.endsWith("%"))
					{
						shape.getFillFormat().setPositionY((float)(getPercentage(position) * 65536 / 100));
					}
					else if (position.endsWith("f"))
					{
						position = com.evdevex.javahelper.system.StringSupport.replace(position, "f", "");
						shape.getFillFormat().setPositionY(getEffectsPointValue(position));
					}
					else
						shape.getFillFormat().setPositionY(getEffectsPointValue(position));
				}
				else if (position.endsWith(","))
				{
					position = com.evdevex.javahelper.system.StringSupport.subString(position, 0, position.length() - 1);
					if(position.endsWith("%"))
					{
						shape.getFillFormat().setPositionX((float)(getPercentage(position) * 65536 / 100));
					}
					else if(position.endsWith("f"))
					{
						position = com.evdevex.javahelper.system.StringSupport.replace(position,"f", "");
						shape.getFillFormat().setPositionX(getEffectsPointValue(position));
					}
					else
						shape.getFillFormat().setPositionX(getEffectsPointValue(position));
				}
				else
				{
					// Both parts are present, so the pair is split by parseFillOffsets, keyed by
					// the attribute name.
					parseFillOffsets(shape.getFillFormat(), position, "position");
				}

			}
			else
			{
				// A value without a comma is taken as the X part only.
				if(position.endsWith("%"))
				{
					shape.getFillFormat().setPositionX((float)(getPercentage(position) * 65536 / 100));
				}
				else if(position.endsWith("f"))
				{
					position = com.evdevex.javahelper.system.StringSupport.replace(position,"f", "");
					shape.getFillFormat().setPositionX(getEffectsPointValue(position));
				}
				else
					shape.getFillFormat().setPositionX(getEffectsPointValue(position));
			}
		}
		String focusPosition = reader.getAttribute("focusposition");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(focusPosition) == false)
		{
			// focusposition follows the same comma rules as position: leading comma sets Y,
			// trailing comma sets X, both go to parseFillOffsets.
			focusPosition = com.evdevex.javahelper.system.StringSupport.trim(focusPosition,ControlChar.SpaceChar);
			if (focusPosition.contains(","))
			{
				if (com.evdevex.javahelper.system.StringSupport.startsWith(focusPosition , "," ))
				{
					focusPosition = focusPosition.substring(1);
					if(focusPosition.endsWith("%"))
					{
						shape.getFillFormat().setFocusPositionY((float)(getPercentage(focusPosition) * 65536 / 100));
					}
					else if(focusPosition.endsWith("f"))
					{
						focusPosition = com.evdevex.javahelper.system.StringSupport.replace(focusPosition,"f", "");
						shape.getFillFormat().setFocusPositionY(getEffectsPointValue(focusPosition));
					}
					else
						shape.getFillFormat().setFocusPositionY(getEffectsPointValue(focusPosition));
				}
				else if (focusPosition.endsWith(","))
				{
					focusPosition = com.evdevex.javahelper.system.StringSupport.subString(focusPosition,0, focusPosition.length() - 1);
					if (focusPosition.endsWith("%"))
					{
						shape.getFillFormat().setFocusPositionX((float)(getPercentage(focusPosition) * 65536 / 100));
					}  
					else if  (focusPosition.endsWith("f"))
					{
						focusPosition = com.evdevex.javahelper.system.StringSupport.replace(focusPosition,"f", "");
						shape.getFillFormat().setFocusPositionX(getEffectsPointValue(focusPosition));
					}
					else
						shape.getFillFormat().setFocusPositionX(getEffectsPointValue(focusPosition));
				}
				else
				{
					parseFillOffsets(shape.getFillFormat(), focusPosition, "focusposition");
				}
			}
			else
			{
				if (focusPosition.endsWith("%"))
				{
					shape.getFillFormat().setFocusPositionX((float)(getPercentage(focusPosition) * 65536 / 100));
				}
				else if (focusPosition.endsWith("f"))
				{
					focusPosition = com.evdevex.javahelper.system.StringSupport.replace(focusPosition,"f", "");
					shape.getFillFormat().setFocusPositionX(getEffectsPointValue(focusPosition));
				}
				else
					shape.getFillFormat().setFocusPositionX(getEffectsPointValue(focusPosition));
			}
		}
		String focusSize = reader.getAttribute("focussize");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(focusSize) == false)
		{
			// focussize follows the same comma rules as position and focusposition.
			focusSize = com.evdevex.javahelper.system.StringSupport.trim(focusSize,ControlChar.SpaceChar);
			if (focusSize.contains(","))
			{
				if (com.evdevex.javahelper.system.StringSupport.startsWith(focusSize, "," ))
				{
					focusSize = focusSize.substring(1);
					if (focusSize.endsWith("%"))
					{
						shape.getFillFormat().setFocusSizeY((float)(getPercentage(focusSize) * 65536 / 100));
					}
					else if (focusSize.endsWith("f"))
					{
						focusSize = com.evdevex.javahelper.system.StringSupport.replace(focusSize,"f", "");
						shape.getFillFormat().setFocusSizeY(getEffectsPointValue(focusSize));
					}
					else
						shape.getFillFormat().setFocusSizeY(getEffectsPointValue(focusSize));
				}
				else if (focusSize.endsWith(","))
				{
					focusSize = com.evdevex.javahelper.system.StringSupport.subString(focusSize,0, focusSize.length() - 1);
					if (focusSize.endsWith("%"))
					{
						shape.getFillFormat().setFocusSizeX((float)(getPercentage(focusSize) * 65536 / 100));
					}
					else if (focusSize.endsWith("f"))
					{
						focusSize = com.evdevex.javahelper.system.StringSupport.replace(focusSize,"f", "");
						shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
					}
					else
						shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
				}
				else
				{
					parseFillOffsets(shape.getFillFormat(), focusSize, "focussize");
				}
			}
			else
			{
				if(focusSize.endsWith("%"))
				{
					shape.getFillFormat().setFocusSizeX((float)(getPercentage(focusSize) * 65536 / 100));
				}
				else if (focusSize.endsWith("f"))
				{
					focusSize = com.evdevex.javahelper.system.StringSupport.replace(focusSize,"f", "");
					shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
				}
				else
					shape.getFillFormat().setFocusSizeX(getEffectsPointValue(focusSize));
			}

		}
		String fillType = reader.getAttribute("type");
		if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(fillType) == false)
		{
			switch(fillType == null ? "string_null_value" : fillType)
			{
				case "gradient"://"gradient"	- Gradient fill. The gradient fill type indicates that the interpolation between the specified colors is in a linear fashion (no bends between these colors).
				case "gradientRadial":
					color2 = reader.getAttribute("color2");
					shape.getFillFormat().setFillType(FillType.FillGradient);
					// Only the linear gradient reads an angle; gradientRadial gets a path gradient
					// shaded by the shape instead.
					if( com.evdevex.javahelper.system.ObjectSupport.equals(fillType , "gradient"))
					{
						shape.getFillFormat().getGradientFill().setLinearGradient(new LinearGradient());
						String angle = reader.getAttribute("angle");
						if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(angle) == false)
						{
							int angleValue = getAngle(angle);
							// A leading minus in the raw text clears AnglePositive, whether or not
							// the angle value itself is stored.
							if (com.evdevex.javahelper.system.StringSupport.startsWith(angle, "-"))
							{
								shape.getFillFormat().getGradientFill().getLinearGradient().setAnglePositive(false);
							}
							// Integer.MAX_VALUE from getAngle means no usable angle, so the angle
							// is left unset. Otherwise it is stored as a 16-bit value.
							if (angleValue != Integer.MAX_VALUE)
							{
								shape.getFillFormat().getGradientFill().getLinearGradient().setAngle(com.evdevex.javahelper.system.ConvertSupport.toInt16(Integer.valueOf(angleValue)));
							}
						}
					}
					else
					{
						shape.getFillFormat().getGradientFill().setPathGradient(new PathGradient());
						shape.getFillFormat().getGradientFill().getPathGradient().setPathShade(GradientShadeType.Shape);
					}
					// Both gradient types then read the shared gradient settings from the same
					// element.
					parse2007GradientFill(reader, shape.getFillFormat().getGradientFill());
					break;
				case "solid"://"solid"- Solid fill.This is the standard mode where a flat color is used to fill the entire shape to its borders
				case "tile"://"tile"- Tile texture fill.This is a textured fill that "tiles" a graphic image.
				case "frame"://"frame"- Frame texture fill. This is a textured fill that "stretches" a graphic image. frame
				case "pattern"://"pattern"- Pattern fill. This is a patterned fill
					// The outer cases share the image lookup below, and this inner switch picks
					// the fill type for each one.
					switch(fillType == null ? "string_null_value" : fillType)
					{
						case "solid"://"solid"- Solid fill.This is the standard mode where a flat color is used to fill the entire shape to its borders
							shape.getFillFormat().setFillType(FillType.FillSolid);
							break;
						case "tile"://"tile"- Tile texture fill.This is a textured fill that "tiles" a graphic image.
							shape.getFillFormat().setFillType(FillType.FillTextured);
							break;
						case "frame"://"frame"- Frame texture fill. This is a textured fill that "stretches" a graphic image. frame
							shape.getFillFormat().setFillType(FillType.FillPicture);
							break;
						case "pattern"://"pattern"- Pattern fill. This is a patterned fill
							shape.getFillFormat().setFillType(FillType.FillPatterned);
							break;
					}
					// The image is referenced by a relationship id in the relationships namespace.
					String imageId = reader.getAttribute("id","http://schemas.openxmlformats.org/officeDocument/2006/relationships");
					if (com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(imageId) == false)
					{
						// Header and footer parts are flagged when the image name is resolved.
						boolean isHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");
						boolean isImageRelation = true;
						RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
						String imageName = getImageName(imageId, isHeaderFooter,false, isImageRelation_ref);
						isImageRelation = isImageRelation_ref.getValue();

						// The image record is set on every fill that carries an id.
						shape.getFillFormat().setImageRecord(getImageRecord(imageId));
						ImageRecord imgRecord = null;
						// The image bytes are loaded into the document only once per image name.
						// Later fills with the same name reuse the id already recorded.
						if (getImageIds().containsKey(imageName) == false)
						{
							imgRecord = m_doc.getImages().loadXmlItemImage(shape.getFillFormat().getImageRecord().getImageBytes());
							getImageIds().add(imageName, imgRecord.getImageId());
						}
					}
					break;
			}
		}
		// skip is never set to true in this method, so the result is always false.
		return skip;
	}
 
}
