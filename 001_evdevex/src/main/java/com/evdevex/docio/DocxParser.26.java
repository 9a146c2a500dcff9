package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
	/**
	 * Converts a numeric attribute string to a float, choosing the conversion by its suffix. It
	 * returns 0 when nothing but spaces, '%' and 'f' characters remains after trimming, so "", "f"
	 * and "%" all yield 0 without parsing.
	 */
	private float getPropertyValue(String value) throws Exception
	{
		float propertyValue = 0;
		if (ObjectSupport.equals(StringSupport.trim(value, ControlChar.SpaceChar, '%', 'f'), ""))
		{
			return propertyValue;
		}
		OutSupport<Float> propertyValueOut = new OutSupport<Float>(Float.class);
		// An "f" suffix marks a value in 65536ths, so "32768f" parses to 32768 and becomes 0.5,
		// rounded to 5 decimals. The replace removes every 'f' in the string, not only the last
		// one.
		if (value.endsWith("f"))
		{
			FloatSupport.tryParse(StringSupport.replace(value, "f", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), propertyValueOut);
			propertyValue = propertyValueOut.getValue().floatValue();
			propertyValue = MathSupport.round(propertyValue / 65536.0f, 5);
		}
		else if (value.endsWith("%"))
		{
			// A "%" value is scaled onto the 65536 range, so a percentage of 50 gives 32768.
			double dOpacity = getPercentage(value);
			propertyValue = (float)(dOpacity * 65536.0 / 100.0);
		}
		else
		{
			FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), propertyValueOut);
			propertyValue = propertyValueOut.getValue().floatValue();
		}
		return propertyValue;
	}

	private void parseExtrusionAxis(EffectFormat effectFormat, String value, String attribute) throws Exception
	{
		ListSupport<String> effectAxes = new ListSupport<String>(String.class);
		String[] coordinates = new String[3];
		// Every space is stripped first, so afterwards the only entry that can equal " " is a
		// placeholder inserted below. The per-axis checks rely on this to tell a skipped axis from
		// a real value.
		value = StringSupport.replace(value, " ", "");
		if (value.contains(","))
		{
			if (value.indexOf(',') == value.lastIndexOf(","))
			{
				// With RemoveEmptyEntries an empty slot would vanish and shift later values down
				// one axis, so a " " placeholder keeps each value in its position. For example,
				// ",30" becomes " ,30" and splits to [" ", "30"], so 30 lands on Y.
				if (startsWithExt(value, ","))
				{
					value = StringSupport.insert(value, 0, " ");
				}
				if (value.endsWith(","))
				{
					value = StringSupport.insert(value, value.indexOf(',') + 1, " ");
				}
				coordinates = StringSupport.split(value, new char[]{ ',' }, StringSplitOptions.RemoveEmptyEntries);
			}
			else if (value.indexOf(',') + 1 == value.lastIndexOf(","))
			{
				// ",,b" gets a space at the front and then one after the first comma, which is now
				// at index 1. This gives " , ,b", which splits to [" ", " ", b].
				if (startsWithExt(value, ","))
				{
					value = StringSupport.insert(value, 0, " ");
					value = StringSupport.insert(value, value.indexOf(',') + 1, " ");
				}
				else if (value.endsWith(","))
				{
					value = StringSupport.insert(value, value.indexOf(',') + 1, " ");
					value = StringSupport.insert(value, value.lastIndexOf(',') + 1, " ");
				}
				else
				{
					value = StringSupport.insert(value, value.indexOf(',') + 1, " ");
				}
				coordinates = StringSupport.split(value, new char[]{ ',' }, StringSplitOptions.RemoveEmptyEntries);
			}
			else
			{
				if (startsWithExt(value, ",") && value.endsWith(","))
				{
					value = StringSupport.insert(value, 0, " ");
					value = StringSupport.insert(value, value.lastIndexOf(',') + 1, " ");
				}
				else if (startsWithExt(value, ","))
				{
					value = StringSupport.insert(value, 0, " ");
				}
				else if (value.endsWith(","))
				{
					value = StringSupport.insert(value, value.lastIndexOf(',') + 1, " ");
				}
				coordinates = StringSupport.split(value, new char[]{ ',' }, StringSplitOptions.RemoveEmptyEntries);
			}
		}
		else
		{
			// With no comma there is one value, for the first axis. The other array slots stay
			// null and are dropped by the loop below.
			coordinates[0] = value;
		}
		for (String axis : coordinates)
		{
			if (axis != null)
			{
				effectAxes.add(axis);
			}
		}
		// A Java string switch throws NullPointerException on null, so a null attribute is mapped
		// to a label no case matches, and nothing is set.
		switch (attribute == null ? "string_null_value" : attribute)
		{
			// Only X and Y are read here, and a third value is ignored. viewpointorigin below
			// works the same way.
			case "rotationangle":
				if (effectAxes.getCount() > 0 && !ObjectSupport.equals(effectAxes.get(0), " "))
				{
					// A value ending in "%" goes through getPercentage and is scaled by 65536/100,
					// so a percentage of 50 gives 32768. Any other value goes to
					// getEffectsPointValue. Every axis below follows this rule.
					if (effectAxes.get(0).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setRotationAngleX((float)(getPercentage(effectAxes.get(0)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setRotationAngleX(getEffectsPointValue(effectAxes.get(0)));
					}
				}
				if (effectAxes.getCount() > 1 && !ObjectSupport.equals(effectAxes.get(1), " "))
				{
					if (effectAxes.get(1).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setRotationAngleY((float)(getPercentage(effectAxes.get(1)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setRotationAngleY(getEffectsPointValue(effectAxes.get(1)));
					}
				}
				break;
			case "orientation": 
				if (effectAxes.getCount() > 0 && !ObjectSupport.equals(effectAxes.get(0), " "))
				{
					if (effectAxes.get(0).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setRotationX((float)(getPercentage(effectAxes.get(0)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setRotationX(getEffectsPointValue(effectAxes.get(0)));
					}
				}
				if (effectAxes.getCount() > 1 && !ObjectSupport.equals(effectAxes.get(1), " "))
				{
					if (effectAxes.get(1).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setRotationY((float)(getPercentage(effectAxes.get(1)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setRotationY(getEffectsPointValue(effectAxes.get(1)));
					}
				}
				if (effectAxes.getCount() > 2 && !ObjectSupport.equals(effectAxes.get(2), " "))
				{
					if (effectAxes.get(2).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setRotationZ((float)(getPercentage(effectAxes.get(2)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setRotationZ(getEffectsPointValue(effectAxes.get(2)));
					}
				}
				break;
			case "rotationcenter": 
				if (effectAxes.getCount() > 0 && !ObjectSupport.equals(effectAxes.get(0), " "))
				{
					if (effectAxes.get(0).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setRotationCenterX((float)(getPercentage(effectAxes.get(0)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setRotationCenterX(getEffectsPointValue(effectAxes.get(0)));
					}
				}
				if (effectAxes.getCount() > 1 && !ObjectSupport.equals(effectAxes.get(1), " "))
				{
					if (effectAxes.get(1).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setRotationCenterY((float)(getPercentage(effectAxes.get(1)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setRotationCenterY(getEffectsPointValue(effectAxes.get(1)));
					}
				}
				if (effectAxes.getCount() > 2 && !ObjectSupport.equals(effectAxes.get(2), " "))
				{
					if (effectAxes.get(2).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setRotationCenterZ((float)(getPercentage(effectAxes.get(2)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setRotationCenterZ(getEffectsPointValue(effectAxes.get(2)));
					}
				}
				break;
			case "viewpoint": 
				if (effectAxes.getCount() > 0 && !ObjectSupport.equals(effectAxes.get(0), " "))
				{
					if (effectAxes.get(0).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setViewPointX((float)(getPercentage(effectAxes.get(0)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setViewPointX(getEffectsPointValue(effectAxes.get(0)));
					}
				}
				if (effectAxes.getCount() > 1 && !ObjectSupport.equals(effectAxes.get(1), " "))
				{
					if (effectAxes.get(1).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setViewPointY((float)(getPercentage(effectAxes.get(1)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setViewPointY(getEffectsPointValue(effectAxes.get(1)));
					}
				}
				if (effectAxes.getCount() > 2 && !ObjectSupport.equals(effectAxes.get(2), " "))
				{
					if (effectAxes.get(2).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setViewPointZ((float)(getPercentage(effectAxes.get(2)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setViewPointZ(getEffectsPointValue(effectAxes.get(2)));
					}
				}
				break;
			case "viewpointorigin": 
				if (effectAxes.getCount() > 0 && !ObjectSupport.equals(effectAxes.get(0), " "))
				{
					if (effectAxes.get(0).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setViewPointOriginX((float)(getPercentage(effectAxes.get(0)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setViewPointOriginX(getEffectsPointValue(effectAxes.get(0)));
					}
				}
				if (effectAxes.getCount() > 1 && !ObjectSupport.equals(effectAxes.get(1), " "))
				{
					if (effectAxes.get(1).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setViewPointOriginY((float)(getPercentage(effectAxes.get(1)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setViewPointOriginY(getEffectsPointValue(effectAxes.get(1)));
					}
				}
				break;
			case "lightposition": 
				if (effectAxes.getCount() > 0 && !ObjectSupport.equals(effectAxes.get(0), " "))
				{
					if (effectAxes.get(0).endsWith("%") && !ObjectSupport.equals(effectAxes.get(0), " "))
					{
						effectFormat.getThreeDFormat().setLightRigRotationX((float)(getPercentage(effectAxes.get(0)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setLightRigRotationX(getEffectsPointValue(effectAxes.get(0)));
					}
				}
				if (effectAxes.getCount() > 1 && !ObjectSupport.equals(effectAxes.get(1), " "))
				{
					if (effectAxes.get(1).endsWith("%") && !ObjectSupport.equals(effectAxes.get(1), " "))
					{
						effectFormat.getThreeDFormat().setLightRigRotationY((float)(getPercentage(effectAxes.get(1)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setLightRigRotationY(getEffectsPointValue(effectAxes.get(1)));
					}
				}
				if (effectAxes.getCount() > 2 && !ObjectSupport.equals(effectAxes.get(2), " "))
				{
					if (effectAxes.get(2).endsWith("%") && !ObjectSupport.equals(effectAxes.get(2), " "))
					{
						effectFormat.getThreeDFormat().setLightRigRotationZ((float)(getPercentage(effectAxes.get(2)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setLightRigRotationZ(getEffectsPointValue(effectAxes.get(2)));
					}
				}
				break;
			case "lightposition2": 
				if (effectAxes.getCount() > 0 && !ObjectSupport.equals(effectAxes.get(0), " "))
				{
					if (effectAxes.get(0).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setLightRigRotation2X((float)(getPercentage(effectAxes.get(0)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setLightRigRotation2X(getEffectsPointValue(effectAxes.get(0)));
					}
				}
				if (effectAxes.getCount() > 1 && !ObjectSupport.equals(effectAxes.get(1), " "))
				{
					if (effectAxes.get(1).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setLightRigRotation2Y((float)(getPercentage(effectAxes.get(1)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setLightRigRotation2Y(getEffectsPointValue(effectAxes.get(1)));
					}
				}
				if (effectAxes.getCount() > 2 && !ObjectSupport.equals(effectAxes.get(2), " "))
				{
					if (effectAxes.get(2).endsWith("%"))
					{
						effectFormat.getThreeDFormat().setLightRigRotation2Z((float)(getPercentage(effectAxes.get(2)) * 65536.0 / 100.0));
					}
					else
					{
						effectFormat.getThreeDFormat().setLightRigRotation2Z(getEffectsPointValue(effectAxes.get(2)));
					}
				}
				break;
			default: break;
		}
	}

	/**
	 * Builds one shadow EffectFormat from the attributes of the element in shadowStream and
	 * appends it to the shape's effect list. The effect is added even when the element has no
	 * attributes. An absent or empty attribute leaves its property unset.
	 */
	private void parseDocx2007ShadowEffect(Shape shape, StreamSupport shadowStream) throws Exception
	{
		EffectFormat effectFormat = new EffectFormat(shape);
		effectFormat.setIsShadowEffect(true);
		// The reader is created over the stream, so the stream is rewound first in case earlier
		// reading left its position elsewhere.
		shadowStream.setPosition(0L);
		XmlReaderSupport shadowReader = UtilityMethods.createReader(shadowStream);
		if (shadowReader.getHasAttributes())
		{
			String value = null;
			value = shadowReader.getAttribute("on");
			if (!StringSupport.isNullOrEmpty(value))
			{
				effectFormat.getShadowFormat().setVisible(getBoolValue(value));
			}
			value = shadowReader.getAttribute("color");
			if (!StringSupport.isNullOrEmpty(value))
			{
				effectFormat.getShadowFormat().setColor(getColorValue(value).clone());
			}
			value = shadowReader.getAttribute("color2");
			if (!StringSupport.isNullOrEmpty(value))
			{
				// This exact string is mapped to light gray and is not passed to getColorValue.
				if (ObjectSupport.equals(value, "shadow add(102)"))
				{
					effectFormat.getShadowFormat().setColor2(ColorSupport.getLightGray().clone());
				}
				else
				{
					effectFormat.getShadowFormat().setColor2(getColorValue(value).clone());
				}
			}
			value = shadowReader.getAttribute("id");
			if (!StringSupport.isNullOrEmpty(value))
			{
				effectFormat.getShadowFormat().setName(value);
			}
			value = shadowReader.getAttribute("obscured");
			if (!StringSupport.isNullOrEmpty(value))
			{
				effectFormat.getShadowFormat().setObscured(getBoolValue(value));
			}
			value = shadowReader.getAttribute("offset");
			if (!StringSupport.isNullOrEmpty(value))
			{
				// Only outer spaces are trimmed. ",y" sets only Y, "x," sets only X, and "x,y"
				// sets both through parseShadowOffsets. A value with no comma sets only X. offset2
				// and origin below follow the same rules.
				value = StringSupport.trim(value, ControlChar.SpaceChar);
				if (value.contains(","))
				{
					if (startsWithExt(value, ","))
					{
						value = value.substring(1);
						if (value.endsWith("%"))
						{
							effectFormat.getShadowFormat().setShadowOffsetY((float)(getPercentage(value) * 65536.0 / 100.0));
						}
						else if (value.endsWith("f"))
						{
							// The 'f' is removed before getEffectsPointValue, and replace drops
							// every 'f' in the value.
							value = StringSupport.replace(value, "f", "");
							effectFormat.getShadowFormat().setShadowOffsetY(getEffectsPointValue(value));
						}
						else
						{
							effectFormat.getShadowFormat().setShadowOffsetY(getEffectsPointValue(value));
						}
					}
					else if (value.endsWith(","))
					{
						value = StringSupport.subString(value, 0, value.length() - 1);
						if (value.endsWith("%"))
						{
							effectFormat.getShadowFormat().setShadowOffsetX((float)(getPercentage(value) * 65536.0 / 100.0));
						}
						else if (value.endsWith("f"))
						{
							value = StringSupport.replace(value, "f", "");
							effectFormat.getShadowFormat().setShadowOffsetX(getEffectsPointValue(value));
						}
						else
						{
							effectFormat.getShadowFormat().setShadowOffsetX(getEffectsPointValue(value));
						}
					}
					else
					{
						parseShadowOffsets(effectFormat, value, "offset");
					}
				}
				else if (value.endsWith("%"))
				{
					effectFormat.getShadowFormat().setShadowOffsetX((float)(getPercentage(value) * 65536.0 / 100.0));
				}
				else if (value.endsWith("f"))
				{
					value = StringSupport.replace(value, "f", "");
					effectFormat.getShadowFormat().setShadowOffsetX(getEffectsPointValue(value));
				}
				else
				{
					effectFormat.getShadowFormat().setShadowOffsetX(getEffectsPointValue(value));
				}
			}
			value = shadowReader.getAttribute("offset2");
			if (!StringSupport.isNullOrEmpty(value))
			{
				value = StringSupport.trim(value, ControlChar.SpaceChar);
				if (value.contains(","))
				{
					if (startsWithExt(value, ","))
					{
						value = value.substring(1);
						if (value.endsWith("%"))
						{
							effectFormat.getShadowFormat().setShadowOffset2Y((float)(getPercentage(value) * 65536.0 / 100.0));
						}
						else if (value.endsWith("f"))
						{
							value = StringSupport.replace(value, "f", "");
							effectFormat.getShadowFormat().setShadowOffset2Y(getEffectsPointValue(value));
						}
						else
						{
							effectFormat.getShadowFormat().setShadowOffset2Y(getEffectsPointValue(value));
						}
					}
					else if (value.endsWith(","))
					{
						value = StringSupport.subString(value, 0, value.length() - 1);
						if (value.endsWith("%"))
						{
							effectFormat.getShadowFormat().setShadowOffset2X((float)(getPercentage(value) * 65536.0 / 100.0));
						}
						else if (value.endsWith("f"))
						{
							value = StringSupport.replace(value, "f", "");
							effectFormat.getShadowFormat().setShadowOffset2X(getEffectsPointValue(value));
						}
						else
						{
							effectFormat.getShadowFormat().setShadowOffset2X(getEffectsPointValue(value));
						}
					}
					else
					{
						parseShadowOffsets(effectFormat, value, "offset2");
					}
				}
				else if (value.endsWith("%"))
				{
					effectFormat.getShadowFormat().setShadowOffset2X((float)(getPercentage(value) * 65536.0 / 100.0));
				}
				else if (value.endsWith("f"))
				{
					value = StringSupport.replace(value, "f", "");
					effectFormat.getShadowFormat().setShadowOffset2X(getEffectsPointValue(value));
				}
				else
				{
					effectFormat.getShadowFormat().setShadowOffset2X(getEffectsPointValue(value));
				}
			}
			value = shadowReader.getAttribute("origin");
			if (!StringSupport.isNullOrEmpty(value))
			{
				value = StringSupport.trim(value, ControlChar.SpaceChar);
				if (value.contains(","))
				{
					if (startsWithExt(value, ","))
					{
						value = value.substring(1);
						if (value.endsWith("%"))
						{
							effectFormat.getShadowFormat().setOriginY((float)(getPercentage(value) * 65536.0 / 100.0));
						}
						else if (value.endsWith("f"))
						{
							value = StringSupport.replace(value, "f", "");
							effectFormat.getShadowFormat().setOriginY(getEffectsPointValue(value));
						}
						else
						{
							effectFormat.getShadowFormat().setOriginY(getEffectsPointValue(value));
						}
					}
					else if (value.endsWith(","))
					{
						value = StringSupport.subString(value, 0, value.length() - 1);
						if (value.endsWith("%"))
						{
							effectFormat.getShadowFormat().setOriginX((float)(getPercentage(value) * 65536.0 / 100.0));
						}
						else if (value.endsWith("f"))
						{
							value = StringSupport.replace(value, "f", "");
							effectFormat.getShadowFormat().setOriginX(getEffectsPointValue(value));
						}
						else
						{
							effectFormat.getShadowFormat().setOriginX(getEffectsPointValue(value));
						}
					}
					else
					{
						parseShadowOffsets(effectFormat, value, "origin");
					}
				}
				else if (value.endsWith("%"))
				{
					effectFormat.getShadowFormat().setOriginX((float)(getPercentage(value) * 65536.0 / 100.0));
				}
				else if (value.endsWith("f"))
				{
					value = StringSupport.replace(value, "f", "");
					effectFormat.getShadowFormat().setOriginX(getEffectsPointValue(value));
				}
				else
				{
					effectFormat.getShadowFormat().setOriginX(getEffectsPointValue(value));
				}
			}
			value = shadowReader.getAttribute("type");
			if (!StringSupport.isNullOrEmpty(value))
			{
				effectFormat.getShadowFormat().setShadowType(getShadowType(value));
			}
			value = shadowReader.getAttribute("opacity");
			if (!StringSupport.isNullOrEmpty(value))
			{
				// opacity is stored as transparency through getPropertyValue, so "32768f" gives
				// 0.5.
				effectFormat.getShadowFormat().setTransparency(getPropertyValue(value));
			}

			value = shadowReader.getAttribute("matrix");
			if (!StringSupport.isNullOrEmpty(value))
			{
				// The matrix is kept as the raw attribute string.
				effectFormat.getShadowFormat().setShadowPerspectiveMatrix(value);
			}
		}
		shape.getEffectList().add(effectFormat);
	}

	/**
	 * Splits an "x,y" pair and writes both values to the shadow property named by attribute:
	 * "offset", "offset2", or origin for any other name. parseDocx2007ShadowEffect passes only
	 * values with a comma that is neither first nor last, so the split gives at least two entries.
	 * Entries after the second are ignored.
	 */
	private void parseShadowOffsets(EffectFormat effectFormat, String value, String attribute) throws Exception
	{
		float offsetX = 0;
		float offsetY = 0;
		String[] offset = StringSupport.split(value, new char[]{ ',' }, StringSplitOptions.RemoveEmptyEntries);
		if (offset[0].endsWith("%"))
		{
			offsetX = (float)(getPercentage(offset[0]) * 65536.0 / 100.0);
		}
		else
		{
			offsetX = getEffectsPointValue(offset[0]);
		}
		if (offset[1].endsWith("%"))
		{
			offsetY = (float)(getPercentage(offset[1]) * 65536.0 / 100.0);
		}
		else
		{
			offsetY = getEffectsPointValue(offset[1]);
		}
		if (ObjectSupport.equals(attribute, "offset"))
		{
			effectFormat.getShadowFormat().setShadowOffsetX(offsetX);
			effectFormat.getShadowFormat().setShadowOffsetY(offsetY);
		}
		else if (ObjectSupport.equals(attribute, "offset2"))
		{
			effectFormat.getShadowFormat().setShadowOffset2X(offsetX);
			effectFormat.getShadowFormat().setShadowOffset2Y(offsetY);
		}
		else
		{
			effectFormat.getShadowFormat().setOriginX(offsetX);
			effectFormat.getShadowFormat().setOriginY(offsetY);
		}
	}
}
