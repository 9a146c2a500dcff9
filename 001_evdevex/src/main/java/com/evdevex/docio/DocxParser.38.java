package com.evdevex.docio;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

class DocxParser {
	private LineDashing getDashStyle(String dashstyle) throws Exception {
		// A Java switch on a null String throws NullPointerException, so null is replaced by a
		// sentinel that no case matches and falls to Solid.
		switch ((dashstyle == null)?"string_null_value":dashstyle) {
            case "sysDash":
                return LineDashing.Dash;
            case "sysDot":
                return LineDashing.Dot;
            case "sysDashDot":
                return LineDashing.DashDot;
            case "sysDashDotDot":
                return LineDashing.DashDotDot;
            case "dot":
            case "1 1":
                return LineDashing.DotGEL;
            case "lgDash":
            case "longDash":
                return LineDashing.LongDashGEL;
            case "dash":
                return LineDashing.DashGEL;
            case "dashDot":
                return LineDashing.DashDotGEL;
            case "lgDashDotDot":
            case "longDashDotDot":
                return LineDashing.LongDashDotDotGEL;
            case "lgDashDot":
            case "longDashDot":
                return LineDashing.LongDashDotGEL;
            default:
                return LineDashing.Solid;
        }
	}
	private TextBoxLineStyle getLineStyle(String lineStyle) throws Exception {
		// Null and unknown styles both fall to Simple; "dbl" and "tri" are aliases for the longer
		// names.
		switch ((lineStyle == null)?"string_null_value":lineStyle) {
            case "dbl":
            case "thinThin":
                return TextBoxLineStyle.Double;
            case "thinThick":
                return TextBoxLineStyle.ThinThick;
            case "thickThin":
                return TextBoxLineStyle.ThickThin;
            case "tri":
            case "thickBetweenThin":
                return TextBoxLineStyle.Triple;
            default:
                return TextBoxLineStyle.Simple;
        }
	}
	private void parseShapeProperties(XmlReaderSupport reader, WTextBox textbox) throws Exception {
		String style = reader.getAttribute("style");
        if (style == null)
            return;
        style = StringSupport.trim(style);

        	char[] delimeter = new char[] {';'};
        // The -1 limit keeps a trailing empty part after a final ';', and getPropertyValues then
        // returns null for it, so it is skipped. Names and values are not trimmed, so a part must
        // match a case label exactly.
        String[] styleParts = style.split(StringSupport.charAltsToRegex(delimeter), -1);
        String[] propertyValues = new String[2];
    
        	int cnt = Array.getLength((styleParts));
        for (int i = 0; i < cnt; i++) {
            propertyValues = getPropertyValues(styleParts[i]);
            if (propertyValues != null)
                applyShapeProperties(textbox, propertyValues[0], propertyValues[1]);
        }
        // Attribute-level settings are applied after the style string, so their values override
        // any the style set.
        parseTextboxEffects(reader, textbox);
	}
	private void parseTextboxEffects(XmlReaderSupport reader, WTextBox textbox) throws Exception {
		String wrapCoords = reader.getAttribute("wrapcoords");
        if (!StringSupport.isNullOrEmpty(wrapCoords)) {
            // Any existing wrap polygon is replaced. Coordinates are added as parsed, with no unit
            // conversion.
            textbox.getTextBoxFormat().setWrapPolygon(new WrapPolygon());
            	char[] partSplit = new char[] {' '};
            String[] Coords = wrapCoords.split(StringSupport.charAltsToRegex(partSplit), -1);
            // Values are read in pairs, so "0 0 100 200" gives (0,0) and (100,200). A trailing
            // unpaired value is ignored.
            for (int i = 0; i < Array.getLength((Coords)) - 1; i+=2) {
                float x = 0f; 
                float y = 0f;
                OutSupport<Float> x_out = new OutSupport<Float>(Float.class);
				FloatSupport.tryParse(Coords[i], NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), x_out);
				x = x_out.getValue().floatValue();
                OutSupport<Float> y_out = new OutSupport<Float>(Float.class);
				FloatSupport.tryParse(Coords[i + 1], NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), y_out);
				y = y_out.getValue().floatValue();
                textbox.getTextBoxFormat().getWrapPolygon().getVertices().add(new PointFSupport(x, y));
            }
        }

        String strokeColor = reader.getAttribute("strokecolor");
        if (!StringSupport.isNullOrEmpty(strokeColor))
            textbox.getTextBoxFormat().setLineColor((getColorValue(strokeColor).clone()));

        String strokeweight = reader.getAttribute("strokeweight");
        if (!StringSupport.isNullOrEmpty(strokeweight))
            textbox.getTextBoxFormat().setLineWidth(getPointValue(strokeweight));

        String filled = reader.getAttribute("filled");
        // Only the exact value "f" clears the fill, and in that case fillcolor is not read.
        if (!StringSupport.isNullOrEmpty(filled) && ObjectSupport.equals(filled,"f"))
            textbox.getTextBoxFormat().setFillColor((ColorSupport.Empty.clone()));
        else { 
            String FillColor = reader.getAttribute("fillcolor");
            if (!StringSupport.isNullOrEmpty(FillColor)) {
                textbox.getTextBoxFormat().getFillEfects().setBackgroundColor((getColorValue(FillColor).clone()));
                textbox.getTextBoxFormat().getFillEfects().setType(BackgroundType.Color);
            }
        }

        String stroked = reader.getAttribute("stroked");
        if (!StringSupport.isNullOrEmpty(stroked)) {
            // Both "f" and "false" hide the line; any other non-empty value shows it.
            textbox.getTextBoxFormat().setNoLine(ObjectSupport.equals(stroked,"f") || ObjectSupport.equals(stroked,"false") ? true : false);
        }

        String allowInCell = reader.getAttribute("allowincell", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(allowInCell))
            textbox.getTextBoxFormat().setAllowInCell(!ObjectSupport.equals(allowInCell, "f") ? true : false);

        String allowOverlap = reader.getAttribute("allowoverlap", "urn:schemas-microsoft-com:office:office");
        if (!StringSupport.isNullOrEmpty(allowOverlap))
            textbox.getTextBoxFormat().setAllowOverlap(!ObjectSupport.equals(allowOverlap, "f") && !ObjectSupport.equals(allowOverlap, "false") ? true : false);
	}
	private float getPointValue(String value) throws Exception {
		if (startsWithExt(value, "."))
            value = StringSupport.concat("0", value);
        double doubleValue;
        OutSupport<Double> doubleValue_out = new OutSupport<Double>(Double.class);
		// Suffixes are checked in this order, and anything not matched falls through to the EMU
		// branch.
		if (value.endsWith("pt")) {
            value = StringSupport.replace(value, "pt", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            doubleValue = MathSupport.round(doubleValue, 2);
        } else if (value.endsWith("mm")) {
            value = StringSupport.replace(value, "mm", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            // Millimetres to points: "10mm" gives 10 / 25.4 * 72 = 28.35.
            doubleValue = MathSupport.round((doubleValue / 25.399999618530273) * 72, 2);
        } else if (value.endsWith("px")) {
            value = StringSupport.replace(value, "px", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            // Pixels to points at 3 points per 4 pixels: "96px" gives 72.
            doubleValue = MathSupport.round((doubleValue / 4) * 3, 2);
        } else if (value.endsWith("in")) {
            value = StringSupport.replace(value, "in", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            // Inches to points: "1.5in" gives 108.
            doubleValue = MathSupport.round(doubleValue * 72, 2);
        } else if (value.endsWith("cm")) {
            value = StringSupport.replace(value, "cm", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            // Centimetres to points: "2.54cm" gives 72.
            doubleValue = MathSupport.round((doubleValue / 2.5399999618530273) * 72, 2);
        } else {
            // no unit or "emu": English Metric Units, 12700 per point
            if (value.endsWith("emu")) {
                value = StringSupport.replace(value, "emu", "");
            }
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            // "635000emu" or a bare "635000" gives 50 points.
            doubleValue = MathSupport.round((doubleValue / 12700), 2);
        }
        return (float)doubleValue;
	}
	private float getChildShapePointValue(String value) throws Exception {
		if (StringSupport.startsWith(value, "."))
            value = StringSupport.concat("0", value);
        double doubleValue;
        OutSupport<Double> doubleValue_out = new OutSupport<Double>(Double.class);
		if (value.endsWith("pt")) {
            value = StringSupport.replace(value, "pt", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            doubleValue = MathSupport.round(doubleValue, 2);
        } else if (value.endsWith("mm")) {
            value = StringSupport.replace(value, "mm", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            doubleValue = MathSupport.round((doubleValue / 25.399999618530273) * 72, 2);
        } else if (value.endsWith("px")) {
            value = StringSupport.replace(value, "px", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            doubleValue = MathSupport.round((doubleValue / 4) * 3, 2);
        } else if (value.endsWith("in")) {
            value = StringSupport.replace(value, "in", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            doubleValue = MathSupport.round(doubleValue * 72, 2);
        } else if (value.endsWith("cm")) {
            value = StringSupport.replace(value, "cm", "");
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            doubleValue = MathSupport.round((doubleValue / 2.5399999618530273) * 72, 2);
        } else {
            if (value.endsWith("emu")) {
                value = StringSupport.replace(value, "emu", "");
            }
            // A bare "1440" gives 72 points here, unlike getPointValue, which reads a bare number
            // as EMU.
            DoubleSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), doubleValue_out);
			doubleValue = doubleValue_out.getValue().doubleValue();
            // child shape values without a unit are in twentieths of a point
            doubleValue /= 20;
        }
        return (float)doubleValue;
	}
	private void applyShapeProperties(WTextBox textbox, String propertyName, String propertyValue) throws Exception {
		switch ((propertyName == null)?"string_null_value":propertyName) {
            case "width":
                textbox.getTextBoxFormat().setWidth(getPointValue(propertyValue));
                break;
            case "height":
                textbox.getTextBoxFormat().setHeight(getPointValue(propertyValue));
                break;
            case "flip":
                // Only "x", "y" and "x y" set flips. Any other value, including "y x", is kept as
                // raw text in DocxStyleProps.
                switch ((propertyValue == null)?"string_null_value":propertyValue) {
                    case "x":
                        textbox.getTextBoxFormat().setFlipHorizontal(true);
                        break;
                    case "y":
                        textbox.getTextBoxFormat().setFlipVertical(true);
                        break;
                    case "x y":
                        textbox.getTextBoxFormat().setFlipHorizontal(true);
                        textbox.getTextBoxFormat().setFlipVertical(true);
                        break;
					default:
						textbox.getTextBoxFormat().getDocxStyleProps().add(StringSupport.concat(StringSupport.concat((propertyName), ":"), (propertyValue)));
                		break;
	            }
                break;
            case "z-index":
                int val = 0;
                OutSupport<Integer> val_out = new OutSupport<Integer>(Integer.class);
				Int32Support.tryParse(propertyValue, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), val_out);
				val = val_out.getValue().intValue();
                // Integer.MAX_VALUE marks an order index that is still unset, so the first parsed
                // z-index is kept and later ones do not overwrite it.
                if (textbox.getTextBoxFormat().getOrderIndex() == Integer.MAX_VALUE)
                    textbox.getTextBoxFormat().setOrderIndex(val);

                // Zero counts as below the text, so "z-index:0" puts the textbox behind text, and
                // any positive value puts it in front.
                textbox.getTextBoxFormat().setIsBelowText(val <= 0 ? true : false);
                if (textbox.getTextBoxFormat().getIsBelowText())
                    textbox.getTextBoxFormat().setTextWrappingStyleValue(TextWrappingStyle.Behind);
                else
                    textbox.getTextBoxFormat().setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);

                break;
            case "margin-left":
                textbox.getTextBoxFormat().setHorizontalPosition(getPointValue(propertyValue));
                break;
            case "margin-top":
                textbox.getTextBoxFormat().setVerticalPosition(getPointValue(propertyValue));
                break;
            case "position":
                // Absolute or relative positioning moves an inline textbox in front of the text.
                // The pair is recorded in DocxStyleProps whether or not the style changed.
                if (ObjectSupport.equals(propertyName, "position") && (ObjectSupport.equals(propertyValue, "absolute") || ObjectSupport.equals(propertyValue, "relative")) 
						 && textbox.getTextBoxFormat().getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue())
                    textbox.getTextBoxFormat().setTextWrappingStyle(TextWrappingStyle.InFrontOfText);

				textbox.getTextBoxFormat().getDocxStyleProps().add(StringSupport.concat(StringSupport.concat((propertyName), ":"), (propertyValue)));
                break;
			case "mso-position-horizontal":
				textbox.getTextBoxFormat().setHorizontalAlignment(getHorizAlign(propertyValue));
				break;
            case "mso-width-percent":
                // Percent values are in tenths of a percent, so 500 becomes 50.
                textbox.getTextBoxFormat().setWidthRelativePercent(parseFloatVal(propertyValue) / 10);
                break;
            case "mso-height-percent":
                textbox.getTextBoxFormat().setHeightRelativePercent(parseFloatVal(propertyValue) / 10);
                break;
			case "mso-position-vertical":
				textbox.getTextBoxFormat().setVerticalAlignment(getVertAlign(propertyValue));
				break;
			case "v-text-anchor":
				textbox.getTextBoxFormat().setTextVerticalAlignment(getTextVertAlign(propertyValue));
				break;
            case "mso-height-relative":
                textbox.getTextBoxFormat().setHeightOrigin(getHeightOrigin(propertyValue));
                break;
            case "mso-width-relative":
                textbox.getTextBoxFormat().setWidthOrigin(getWidthOrigin(propertyValue));
                break;
			case "mso-position-vertical-relative":
				textbox.getTextBoxFormat().setVerticalOrigin(getVertOrigin(propertyValue));
				break;
			case "mso-position-horizontal-relative":
				textbox.getTextBoxFormat().setHorizontalOrigin(getHorizOrigin(propertyValue));
				break;
            case "mso-left-percent":
                textbox.getTextBoxFormat().setHorizontalRelativePercent(parseFloatVal(propertyValue) / 10);
                break;
            case "mso-top-percent":
                textbox.getTextBoxFormat().setVerticalRelativePercent(parseFloatVal(propertyValue) / 10);
                break;
            case "mso-wrap-distance-left":
                textbox.getTextBoxFormat().setWrapDistanceLeft(getPointValue(propertyValue));
                break;
            case "mso-wrap-distance-top":
                textbox.getTextBoxFormat().setWrapDistanceTop(getPointValue(propertyValue));
                break;
            case "mso-wrap-distance-right":
                textbox.getTextBoxFormat().setWrapDistanceRight(getPointValue(propertyValue));
                break;
            case "mso-wrap-distance-bottom":
                textbox.getTextBoxFormat().setWrapDistanceBottom(getPointValue(propertyValue));
                break;
			case "mso-wrap-style":
				parseTextBoxWrapType(textbox, propertyValue);
				break;
            case "rotation":
                int rotation = 0;
                if(!StringSupport.isNullOrEmpty(propertyValue)) {
                    int returnValue;
                    OutSupport<Integer> returnValue_out = new OutSupport<Integer>(Integer.class);
					if (propertyValue.endsWith("fd")) {
                        // fixed-point degrees, 65536 per degree
                        Int32Support.tryParse(StringSupport.replace(propertyValue, "fd", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), returnValue_out);
						returnValue = returnValue_out.getValue().intValue();
                        // The two integer divisions together divide by 65536 and truncate toward
                        // zero, so "5898240fd" gives 90 and "-5898240fd" gives -90, stored as 270.
                        returnValue = returnValue / 32768;
                        rotation = returnValue / 2;
                        if (rotation < 0)
                            textbox.getTextBoxFormat().setRotation(360 - Math.abs(rotation));
                        else
                            textbox.getTextBoxFormat().setRotation(Math.abs(rotation));
                    } else {
                        Int32Support.tryParse(propertyValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), returnValue_out);
						returnValue = returnValue_out.getValue().intValue();
                        rotation = returnValue;
                        textbox.getTextBoxFormat().setRotation(rotation);
                    }
                }
                break;
            case "visibility":
                // The comparison ignores case, so "Hidden" also hides the textbox. Other values
                // leave visibility unchanged.
                if (!StringSupport.isNullOrEmpty(propertyValue) && ObjectSupport.equals(propertyValue.toLowerCase(), "hidden"))
                    textbox.setVisible(false);
                break;
            default:
				// Unrecognised properties are kept as "name:value" text in DocxStyleProps.
				textbox.getTextBoxFormat().getDocxStyleProps().add(StringSupport.concat(StringSupport.concat((propertyName), ":"), (propertyValue)));
                break;
        }
	}
	private void parseTextBoxWrapType(WTextBox textbox, String value) throws Exception {
		// Null or unknown values leave the wrapping mode unchanged.
		switch ((value == null)?"string_null_value":value) {
            case "through":
                textbox.getTextBoxFormat().setWrappingMode(WrapMode.Through);
                break;
            case "square":
                textbox.getTextBoxFormat().setWrappingMode(WrapMode.Square);
                break;
            case "top-and-bottom":
                textbox.getTextBoxFormat().setWrappingMode(WrapMode.TopBottom);
                break;
            case "none":
                textbox.getTextBoxFormat().setWrappingMode(WrapMode.None);
                break;
        }
	}
	private String[] getPropertyValues(String value) throws Exception {
		char[] partSplit = new char[] {':'};
        // The -1 limit keeps empty parts, so "width:" returns ["width", ""] with an empty value.
        // "a:b:c" and a part with no colon return null.
        String[] parts = value.split(StringSupport.charAltsToRegex(partSplit), -1);
        if (Array.getLength((parts)) == 2)
            return parts;

        return null;
	}
}
