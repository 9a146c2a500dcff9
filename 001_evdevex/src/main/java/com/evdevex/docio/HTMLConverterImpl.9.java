package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.lang.reflect.Array;

/**
 * Applies single CSS-style declarations to a TextFormat. It also records whether a declaration was
 * unrecognised or could not be parsed.
 */
class HTMLConverterImpl implements IHtmlConverter {
    /**
     * Set when a value falls outside the recognised keywords or fails to parse. Cleared when a
     * span declaration is processed.
     */
    private boolean isPreserveBreakForInvalidStyles;

    /**
     * Handles one name and value pair for the given node. Unrecognised names do nothing, and any
     * exception while parsing sets the flag instead of propagating.
     */
    private void getFormat(TextFormat format, String paramName, String paramValue, XNode node) throws Exception {
        // Every value is lowercased before matching except a field code, whose text goes to
        // parseFieldCode with its case kept. All keyword cases below are therefore written in
        // lowercase.
        if (!ObjectSupport.equals(paramName, "mso-field-code"))
            paramValue = paramValue.toLowerCase();
        // Separator used to split the margin and padding shorthands.
        char[] space = {' '};
        // A value containing "inherit" anywhere, not only as the whole value, ends the method with
        // no change. The three page-break properties are let through because on a br element they
        // still append a break. Because of this early return, the "inherit" tests in the margin
        // and padding branches below never see that keyword.
        if (paramValue.toLowerCase().contains("inherit")) {
            if (StringSupport.equals(paramName, "page-break-before", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(paramName, "page-break-after", StringComparison.OrdinalIgnoreCase)
                || ObjectSupport.equals(paramName, "page-break-inside")) {
            } else
                return;
        }
        // A span clears the flag before its value is examined, so only this declaration can set it
        // again. Other elements keep whatever earlier declarations left.
        if (StringSupport.equals(node.getLocalName(), "span", StringComparison.OrdinalIgnoreCase) && isPreserveBreakForInvalidStyles)
            isPreserveBreakForInvalidStyles = false;
        try {
            // Scratch value shared by the margin, padding and spacing branches. It is not read
            // after the switch.
            float margin = 0;
            // A null name is swapped for a marker string that matches no case, so the switch does
            // not throw and the declaration is ignored.
            switch (paramName == null ? "string_null_value" : paramName) {
                case "display": {
                    // Display is ignored on label elements.
                    if (!ObjectSupport.equals(node.getLocalName(), "label")) {
                        switch (paramValue == null ? "string_null_value" : paramValue) {
                            case "none": {
                                format.setHidden(true);
                                break;
                            }
                            case "inline-block": {
                                format.setIsInlineBlock(true);
                                break;
                            }
                            // Every display value other than "none" and "inline-block" makes the
                            // text visible and sets the flag. This includes "block" and "inline".
                            default: {
                                format.setHidden(false);
                                isPreserveBreakForInvalidStyles = true;
                                break;
                            }
                        }
                    }
                    break;
                }
                case "white-space": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "pre":
                        case "pre-wrap": {
                            format.setIsPreserveWhiteSpace(true);
                            break;
                        }
                        case "normal":
                        // Only the hyphenated spelling is listed. "nowrap" falls to the default
                        // branch, which also clears preservation but sets the flag.
                        case "no-wrap":
                        case "pre-line":
                        case "initial":
                        case "inherit": {
                            format.setIsPreserveWhiteSpace(false);
                            break;
                        }
                        default: {
                            format.setIsPreserveWhiteSpace(false);
                            isPreserveBreakForInvalidStyles = true;
                            break;
                        }
                    }
                    break;
                }
                case "text-transform": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "uppercase": {
                            format.setAllCaps(true);
                            break;
                        }
                        case "none": {
                            format.setAllCaps(false);
                            break;
                        }
                        // Values such as "lowercase" or "capitalize" leave AllCaps unchanged and
                        // only set the flag.
                        default:
                            isPreserveBreakForInvalidStyles = true;
                            break;
                    }
                    break;
                }
                case "letter-spacing": {
                    // "normal" means no extra spacing. Any other value is parsed, and a value that
                    // cannot be parsed is handled by the catch below.
                    if (ObjectSupport.equals(paramValue, "normal"))
                        format.setCharacterSpacing(0);
                    else {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setCharacterSpacing(margin);
                    }
                    break;
                }
                case "font": {
                    // An empty font shorthand is skipped.
                    if (!StringSupport.isNullOrEmpty(paramValue))
                        getFont(paramValue, format);
                    break;
                }
                case "font-family": {
                    format.setFontFamily(getFontName(paramValue));
                    break;
                }
                case "font-style": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "italic":
                        case "oblique": {
                            format.setItalic(true);
                            break;
                        }
                        // "strike" under font-style turns on strike-through. Like "italic", it
                        // never clears the other setting.
                        case "strike": {
                            format.setStrike(true);
                            break;
                        }
                        case "normal": {
                            format.setItalic(false);
                            break;
                        }
                        // Unlisted font styles leave italic unchanged.
                        default:
                            isPreserveBreakForInvalidStyles = true;
                            break;
                    }
                    break;
                }
                case "font-weight": {
                    OutSupport<Integer> numberOut = new OutSupport<Integer>(Integer.class);
                    boolean isNumber = Int32Support.tryParse(paramValue, numberOut);
                    int value = numberOut.getValue();
                    // A number from 550 to 1000 means bold. Any other number, or "normal" or
                    // "lighter", means not bold. Any other word, including "bold" and "bolder",
                    // means bold. For example 400 gives not bold, 700 gives bold and 1200 gives
                    // not bold. The flag is set on every bold result, even for a recognised value.
                    if ((ObjectSupport.equals(paramValue, "normal") || ObjectSupport.equals(paramValue, "lighter")) || (isNumber && !(value >= 550 && value <= 1000)))
                        format.setBold(false);
                    else {
                        format.setBold(true);
                        isPreserveBreakForInvalidStyles = true;
                    }
                    break;
                }
                case "font-size": {
                    // "smaller" always becomes 10pt, whatever the current size. Other values are
                    // converted relative to the current font size.
                    if (ObjectSupport.equals(paramValue, "smaller"))
                        format.setFontSize(10f);
                    else
                        format.setFontSize((float) convertSize(paramValue, format.getFontSize()));
                    break;
                }
                case "line-height": {
                    // The flag is passed by reference so parseLineHeight can set or clear it. Its
                    // result is copied back into the field.
                    RefSupport<Boolean> isPreserveBreakRef = new RefSupport<Boolean>(isPreserveBreakForInvalidStyles);
                    parseLineHeight(paramValue, format, isPreserveBreakRef);
                    isPreserveBreakForInvalidStyles = isPreserveBreakRef.getValue();
                    break;
                }
                case "-sf-tabstop-align":
                    // No default: an unknown alignment leaves the tab justification unchanged
                    // without setting the flag.
                    switch (paramValue.toLowerCase() == null ? "string_null_value" : paramValue.toLowerCase()) {
                        case "left":
                            format.setTabJustification(TabJustification.Left);
                            break;
                        case "centered":
                            format.setTabJustification(TabJustification.Centered);
                            break;
                        case "right":
                            format.setTabJustification(TabJustification.Right);
                            break;
                        case "decimal":
                            format.setTabJustification(TabJustification.Decimal);
                            break;
                        case "bar":
                            format.setTabJustification(TabJustification.Bar);
                            break;
                        case "list":
                            format.setTabJustification(TabJustification.List);
                            break;

                    }
                    break;
                case "-sf-tabstop-leader":
                    // No default: an unknown leader leaves the tab leader unchanged.
                    switch (paramValue.toLowerCase() == null ? "string_null_value" : paramValue.toLowerCase()) {
                        case "noleader":
                            format.setTabLeader(TabLeader.NoLeader);
                            break;
                        case "dotted":
                            format.setTabLeader(TabLeader.Dotted);
                            break;
                        case "hyphenated":
                            format.setTabLeader(TabLeader.Hyphenated);
                            break;
                        case "single":
                            format.setTabLeader(TabLeader.Single);
                            break;
                        case "heavy":
                            format.setTabLeader(TabLeader.Heavy);
                            break;

                    }
                    break;
                case "-sf-tabstop-pos": {
                    // Only values ending in pt, px, em, cm or pc are used, so a bare number, "in"
                    // or a percentage leaves the tab position unchanged. The number is parsed with
                    // the invariant culture, so the decimal separator is always '.'.
                    if (paramValue.endsWith("pt") || paramValue.endsWith("px") || paramValue.endsWith("em") || paramValue.endsWith("cm") || paramValue.endsWith("pc"))
                        format.setTabPosition(FloatSupport.parse(extractValue(paramValue), CultureInfoSupport.getInvariantCulture()));
                    break;
                }
                case "width": {
                    // Width feeds the tab width, with the same unit filter and parsing as the tab
                    // position.
                    if (paramValue.endsWith("pt") || paramValue.endsWith("px") || paramValue.endsWith("em") || paramValue.endsWith("cm") || paramValue.endsWith("pc"))
                        format.setTabWidth(FloatSupport.parse(extractValue(paramValue), CultureInfoSupport.getInvariantCulture()));
                    break;
                }
                case "mso-spacerun": {
                    // Only "yes" is acted on. Any other value leaves the non-breaking space
                    // setting as it was.
                    if (ObjectSupport.equals(paramValue, "yes"))
                        format.setIsNonBreakingSpace(true);
                    break;
                }
                case "-sf-listtab": {
                    if (ObjectSupport.equals(paramValue, "yes"))
                        format.setIsListTab(true);
                    break;
                }
                case "-sf-number-width": {
                    // Uses the same unit filter and invariant parsing as the tab position.
                    if (paramValue.endsWith("pt") || paramValue.endsWith("px") || paramValue.endsWith("em") || paramValue.endsWith("cm") || paramValue.endsWith("pc"))
                        format.setListNumberWidth(FloatSupport.parse(extractValue(paramValue), CultureInfoSupport.getInvariantCulture()));
                    break;
                }
                case "text-align": {
                    format.setTextAlign(getHorizontalAlignment(paramValue));
                    break;
                }
                case "text-decoration":
                case "text-decoration-line": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "underline": {
                            format.setUnderline(true);
                            break;
                        }
                        // "line-through" sets strike but leaves underline as it was.
                        case "line-through": {
                            format.setStrike(true);
                            break;
                        }
                        case "none": {
                            format.setUnderline(false);
                            format.setStrike(false);
                            break;
                        }
                        // A value with more than one keyword, such as "underline line-through",
                        // falls here and changes nothing but the flag.
                        default:
                            isPreserveBreakForInvalidStyles = true;
                            break;
                    }
                    break;
                }
                case "color": {
                    format.setFontColor(getColor(paramValue).clone());
                    break;
                }
                case "background":
                case "background-color": {
                    String tagName = node.getName();
                    // Background on table, th and td is not copied into the text format.
                    if (!StringSupport.equals(tagName, "table", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(tagName, "th", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(tagName, "td", StringComparison.OrdinalIgnoreCase))
                        format.setBackColor(getColor(paramValue).clone());
                    // This runs after the tag test, so "transparent" empties the back colour on
                    // every element, table cells included. On other elements it also replaces the
                    // colour that getColor just returned.
                    if (ObjectSupport.equals(paramValue, "transparent"))
                        format.setBackColor(ColorSupport.Empty.clone());
                    break;
                }
                case "margin-left": {
                    // "auto", "initial" and "inherit" keep the current left margin. A ul or ol
                    // still pushes that margin onto the list indent stack with true, whether or
                    // not it changed.
                    if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase)) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setLeftMargin(margin);
                    }
                    if (StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase))
                        updateListLeftIndentStack(format.getLeftMargin(), true);
                    break;
                }
                case "text-indent": {
                    // Only "auto", "initial" and "inherit" leave the indent unchanged. Any other
                    // value is parsed, and a failed parse is caught below.
                    if (!(StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(paramValue,
                            "inherit", StringComparison.OrdinalIgnoreCase))) {
                        // Lists take no text indent
                        if (!(StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase))) {
                            format.setTextIndent(ConvertSupport.toSingle(extractValue(paramValue)));
                        }
                    }
                    break;
                }
                case "margin-right": {
                    if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase)) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setRightMargin(margin);
                    }
                    break;
                }
                case "-sf-before-space-auto": {
                    // Only "yes" sets automatic before-spacing. It is never cleared here.
                    if (ObjectSupport.equals(paramValue, "yes"))
                        format.setBeforeSpaceAuto(true);
                    break;
                }
                case "-sf-after-space-auto": {
                    if (ObjectSupport.equals(paramValue, "yes"))
                        format.setAfterSpaceAuto(true);
                    break;
                }
                // A keyword stores -1 rather than leaving the old value. This differs from
                // margin-left and margin-right, which keep theirs.
                case "margin-top": {
                    if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase)) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setTopMargin(margin);
                    } else
                        format.setTopMargin(-1);
                    break;
                }
                // As with margin-top, a keyword stores -1 in the bottom margin.
                case "margin-bottom": {
                    if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase)) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setBottomMargin(margin);
                    } else
                        format.setBottomMargin(-1);
                    break;
                }
                case "margin": {
                    // Splitting on each single space with limit -1 keeps empty tokens. "1pt  2pt",
                    // with two spaces, gives three values, and a leading or trailing space adds
                    // one more. Values that contain commas or other separators are not split.
                    String[] value = paramValue.split(StringSupport.charAltsToRegex(space), -1);
                    int count = Array.getLength(value);
                    switch (count) {
                        // A single keyword value leaves all four margins unchanged, but a ul or ol
                        // still pushes its current left margin.
                        case 1: {
                            if (!(ObjectSupport.equals(value[0], "auto") || ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit"))) {
                                margin = ConvertSupport.toSingle(extractValue(value[0]));
                                format.setTopMargin(margin);
                                format.setRightMargin(margin);
                                format.setBottomMargin(margin);
                                format.setLeftMargin(margin);
                            }
                            if (StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase))
                                updateListLeftIndentStack(format.getLeftMargin(), true);
                            break;
                        }
                        // With two values only top and right are set. Bottom and left keep their
                        // earlier values, and the list indent stack gets the unchanged left margin
                        // with false.
                        case 2: {
                            if (!(ObjectSupport.equals(value[0], "auto") || ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.setTopMargin(ConvertSupport.toSingle(extractValue(value[0])));
                            if (!(ObjectSupport.equals(value[1], "auto") || ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.setRightMargin(ConvertSupport.toSingle(extractValue(value[1])));
                            if (StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase))
                                updateListLeftIndentStack(format.getLeftMargin(), false);
                            break;
                        }
                        // With three values left is not set. The list indent stack again gets the
                        // unchanged left margin with false.
                        case 3: {
                            if (!(ObjectSupport.equals(value[0], "auto") || ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.setTopMargin(ConvertSupport.toSingle(extractValue(value[0])));
                            if (!(ObjectSupport.equals(value[1], "auto") || ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.setRightMargin(ConvertSupport.toSingle(extractValue(value[1])));
                            if (!(ObjectSupport.equals(value[2], "auto") || ObjectSupport.equals(value[2], "initial") || ObjectSupport.equals(value[2], "inherit")))
                                format.setBottomMargin(ConvertSupport.toSingle(extractValue(value[2])));
                            if (StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase))
                                updateListLeftIndentStack(format.getLeftMargin(), false);
                            break;
                        }
                        case 4: {
                            if (!(ObjectSupport.equals(value[0], "auto") || ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.setTopMargin(ConvertSupport.toSingle(extractValue(value[0])));
                            if (!(ObjectSupport.equals(value[1], "auto") || ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.setRightMargin(ConvertSupport.toSingle(extractValue(value[1])));
                            if (!(ObjectSupport.equals(value[2], "auto") || ObjectSupport.equals(value[2], "initial") || ObjectSupport.equals(value[2], "inherit")))
                                format.setBottomMargin(ConvertSupport.toSingle(extractValue(value[2])));
                            if (!(ObjectSupport.equals(value[3], "auto") || ObjectSupport.equals(value[3], "initial") || ObjectSupport.equals(value[3], "inherit")))
                                format.setLeftMargin(ConvertSupport.toSingle(extractValue(value[3])));
                            if (StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase))
                                updateListLeftIndentStack(format.getLeftMargin(), true);
                            break;
                        }
                        // More than four values are ignored without setting the flag.
                        default:
                            break;
                    }
                    break;
                }
                case "border-bottom": {
                    // Each side's current colour, width and style go in by reference, so
                    // parseParagraphBorder starts from them. Whatever is left in the refs is
                    // written back, including parts the value did not mention.
                    RefSupport<ColorSupport> bottomColorRef = new RefSupport<ColorSupport>(format.Borders.BottomColor);
                    RefSupport<Float> bottomWidthRef = new RefSupport<Float>(format.Borders.BottomWidth);
                    RefSupport<BorderStyle> bottomStyleRef = new RefSupport<BorderStyle>(format.Borders.BottomStyle);
                    parseParagraphBorder(paramValue, bottomColorRef, bottomWidthRef, bottomStyleRef);
                    format.Borders.BottomColor = bottomColorRef.getValue();
                    format.Borders.BottomWidth = bottomWidthRef.getValue();
                    format.Borders.BottomStyle = bottomStyleRef.getValue();
                    break;
                }
                case "border-top": {
                    RefSupport<ColorSupport> topColorRef = new RefSupport<ColorSupport>(format.Borders.TopColor);
                    RefSupport<Float> topWidthRef = new RefSupport<Float>(format.Borders.TopWidth);
                    RefSupport<BorderStyle> topStyleRef = new RefSupport<BorderStyle>(format.Borders.TopStyle);
                    parseParagraphBorder(paramValue, topColorRef, topWidthRef, topStyleRef);
                    format.Borders.TopColor = topColorRef.getValue();
                    format.Borders.TopWidth = topWidthRef.getValue();
                    format.Borders.TopStyle = topStyleRef.getValue();
                    break;
                }
                case "border-left": {
                    RefSupport<ColorSupport> leftColorRef = new RefSupport<ColorSupport>(format.Borders.LeftColor);
                    RefSupport<Float> leftWidthRef = new RefSupport<Float>(format.Borders.LeftWidth);
                    RefSupport<BorderStyle> leftStyleRef = new RefSupport<BorderStyle>(format.Borders.LeftStyle);
                    parseParagraphBorder(paramValue, leftColorRef, leftWidthRef, leftStyleRef);
                    format.Borders.LeftColor = leftColorRef.getValue();
                    format.Borders.LeftWidth = leftWidthRef.getValue();
                    format.Borders.LeftStyle = leftStyleRef.getValue();
                    break;
                }
                case "border-right": {
                    RefSupport<ColorSupport> rightColorRef = new RefSupport<ColorSupport>(format.Borders.RightColor);
                    RefSupport<Float> rightWidthRef = new RefSupport<Float>(format.Borders.RightWidth);
                    RefSupport<BorderStyle> rightStyleRef = new RefSupport<BorderStyle>(format.Borders.RightStyle);
                    parseParagraphBorder(paramValue, rightColorRef, rightWidthRef, rightStyleRef);
                    format.Borders.RightColor = rightColorRef.getValue();
                    format.Borders.RightWidth = rightWidthRef.getValue();
                    format.Borders.RightStyle = rightStyleRef.getValue();
                    break;
                }
                case "outline-color":
                case "border-color": {
                    // Empty entries are removed, so repeated spaces do not change the count. One
                    // value sets all sides from the whole value. Two values: the first is top and
                    // bottom, the second left and right. Three values: top, then left and right,
                    // then bottom. Four values go clockwise from top. Five or more are ignored.
                    String[] brdrColor = StringSupport.split(paramValue, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
                    if (Array.getLength(brdrColor) == 1)
                        format.Borders.AllColor = getColor(paramValue).clone();
                    else if (Array.getLength(brdrColor) == 2) {
                        format.Borders.BottomColor = getColor(brdrColor[0]).clone();
                        // Top gets a clone of bottom rather than the same object. The same holds
                        // for left and right.
                        format.Borders.TopColor = format.Borders.BottomColor.clone();
                        format.Borders.RightColor = getColor(brdrColor[1]).clone();
                        format.Borders.LeftColor = format.Borders.RightColor.clone();
                    } else if (Array.getLength(brdrColor) == 3) {
                        format.Borders.TopColor = getColor(brdrColor[0]).clone();
                        format.Borders.RightColor = getColor(brdrColor[1]).clone();
                        format.Borders.LeftColor = format.Borders.RightColor.clone();
                        format.Borders.BottomColor = getColor(brdrColor[2]).clone();
                    } else if (Array.getLength(brdrColor) == 4) {
                        format.Borders.TopColor = getColor(brdrColor[0]).clone();
                        format.Borders.RightColor = getColor(brdrColor[1]).clone();
                        format.Borders.BottomColor = getColor(brdrColor[2]).clone();
                        format.Borders.LeftColor = getColor(brdrColor[3]).clone();
                    }
                    break;
                }
                case "border-left-color": {
                    format.Borders.LeftColor = getColor(paramValue).clone();
                    break;
                }
                case "border-right-color": {
                    format.Borders.RightColor = getColor(paramValue).clone();
                    break;
                }
                case "border-top-color": {
                    format.Borders.TopColor = getColor(paramValue).clone();
                    break;
                }
                case "border-bottom-color": {
                    format.Borders.BottomColor = getColor(paramValue).clone();
                    break;
                }
                case "outline-width":
                case "border-width": {
                    String[] brdrLineWidth = StringSupport.split(paramValue, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
                    // Counting follows the same rules as border-color. A single width is computed
                    // from the whole value.
                    if (Array.getLength(brdrLineWidth) == 1)
                        format.Borders.AllWidth = calculateBorderWidth(paramValue);
                    else if (Array.getLength(brdrLineWidth) == 2) {
                        format.Borders.BottomWidth = calculateBorderWidth(brdrLineWidth[0]);
                        format.Borders.TopWidth = format.Borders.BottomWidth;
                        format.Borders.RightWidth = calculateBorderWidth(brdrLineWidth[1]);
                        format.Borders.LeftWidth = format.Borders.RightWidth;
                    } else if (Array.getLength(brdrLineWidth) == 3) {
                        format.Borders.TopWidth = calculateBorderWidth(brdrLineWidth[0]);
                        format.Borders.RightWidth = calculateBorderWidth(brdrLineWidth[1]);
                        format.Borders.LeftWidth = format.Borders.RightWidth;
                        format.Borders.BottomWidth = calculateBorderWidth(brdrLineWidth[2]);
                    } else if (Array.getLength(brdrLineWidth) == 4) {
                        format.Borders.TopWidth = calculateBorderWidth(brdrLineWidth[0]);
                        format.Borders.RightWidth = calculateBorderWidth(brdrLineWidth[1]);
                        format.Borders.BottomWidth = calculateBorderWidth(brdrLineWidth[2]);
                        format.Borders.LeftWidth = calculateBorderWidth(brdrLineWidth[3]);
                    }
                    break;
                }
                case "border-left-width": {
                    format.Borders.LeftWidth = calculateBorderWidth(paramValue);
                    break;
                }
                case "border-right-width": {
                    format.Borders.RightWidth = calculateBorderWidth(paramValue);
                    break;
                }
                case "border-top-width": {
                    format.Borders.TopWidth = calculateBorderWidth(paramValue);
                    break;
                }
                case "border-bottom-width": {
                    format.Borders.BottomWidth = calculateBorderWidth(paramValue);
                    break;
                }
                case "outline-style":
                case "border-style": {
                    String[] brdrStyle = StringSupport.split(paramValue, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
                    // Counting follows the same rules as border-color. A single style is converted
                    // from the whole value.
                    if (Array.getLength(brdrStyle) == 1)
                        format.Borders.AllStyle = toBorderType(paramValue);
                    else if (Array.getLength(brdrStyle) == 2) {
                        format.Borders.BottomStyle = toBorderType(brdrStyle[0]);
                        format.Borders.TopStyle = format.Borders.BottomStyle;
                        format.Borders.RightStyle = toBorderType(brdrStyle[1]);
                        format.Borders.LeftStyle = format.Borders.RightStyle;
                    } else if (Array.getLength(brdrStyle) == 3) {
                        format.Borders.TopStyle = toBorderType(brdrStyle[0]);
                        format.Borders.RightStyle = toBorderType(brdrStyle[1]);
                        format.Borders.LeftStyle = format.Borders.RightStyle;
                        format.Borders.BottomStyle = toBorderType(brdrStyle[2]);
                    } else if (Array.getLength(brdrStyle) == 4) {
                        format.Borders.TopStyle = toBorderType(brdrStyle[0]);
                        format.Borders.RightStyle = toBorderType(brdrStyle[1]);
                        format.Borders.BottomStyle = toBorderType(brdrStyle[2]);
                        format.Borders.LeftStyle = toBorderType(brdrStyle[3]);
                    }
                    break;
                }
                case "border-left-style": {
                    format.Borders.LeftStyle = toBorderType(paramValue);
                    break;
                }
                case "border-right-style": {
                    format.Borders.RightStyle = toBorderType(paramValue);
                    break;
                }
                case "border-top-style": {
                    format.Borders.TopStyle = toBorderType(paramValue);
                    break;
                }
                case "border-bottom-style": {
                    format.Borders.BottomStyle = toBorderType(paramValue);
                    break;
                }
                // The same shorthand value is parsed once per side. Each side starts from its own
                // current colour, width and style, so parts missing from the value keep per-side
                // values.
                case "border": {
                    RefSupport<ColorSupport> rightColorRef = new RefSupport<ColorSupport>(format.Borders.RightColor);
                    RefSupport<Float> rightWidthRef = new RefSupport<Float>(format.Borders.RightWidth);
                    RefSupport<BorderStyle> rightStyleRef = new RefSupport<BorderStyle>(format.Borders.RightStyle);
                    parseParagraphBorder(paramValue, rightColorRef, rightWidthRef, rightStyleRef);
                    format.Borders.RightColor = rightColorRef.getValue();
                    format.Borders.RightWidth = rightWidthRef.getValue();
                    format.Borders.RightStyle = rightStyleRef.getValue();
                    RefSupport<ColorSupport> leftColorRef = new RefSupport<ColorSupport>(format.Borders.LeftColor);
                    RefSupport<Float> leftWidthRef = new RefSupport<Float>(format.Borders.LeftWidth);
                    RefSupport<BorderStyle> leftStyleRef = new RefSupport<BorderStyle>(format.Borders.LeftStyle);
                    parseParagraphBorder(paramValue, leftColorRef, leftWidthRef, leftStyleRef);
                    format.Borders.LeftColor = leftColorRef.getValue();
                    format.Borders.LeftWidth = leftWidthRef.getValue();
                    format.Borders.LeftStyle = leftStyleRef.getValue();
                    RefSupport<ColorSupport> bottomColorRef = new RefSupport<ColorSupport>(format.Borders.BottomColor);
                    RefSupport<Float> bottomWidthRef = new RefSupport<Float>(format.Borders.BottomWidth);
                    RefSupport<BorderStyle> bottomStyleRef = new RefSupport<BorderStyle>(format.Borders.BottomStyle);
                    parseParagraphBorder(paramValue, bottomColorRef, bottomWidthRef, bottomStyleRef);
                    format.Borders.BottomColor = bottomColorRef.getValue();
                    format.Borders.BottomWidth = bottomWidthRef.getValue();
                    format.Borders.BottomStyle = bottomStyleRef.getValue();
                    RefSupport<ColorSupport> topColorRef = new RefSupport<ColorSupport>(format.Borders.TopColor);
                    RefSupport<Float> topWidthRef = new RefSupport<Float>(format.Borders.TopWidth);
                    RefSupport<BorderStyle> topStyleRef = new RefSupport<BorderStyle>(format.Borders.TopStyle);
                    parseParagraphBorder(paramValue, topColorRef, topWidthRef, topStyleRef);
                    format.Borders.TopColor = topColorRef.getValue();
                    format.Borders.TopWidth = topWidthRef.getValue();
                    format.Borders.TopStyle = topStyleRef.getValue();
                    break;
                }
                case "page-break-before": {
                    // On a br the page-break properties add a break to the current paragraph
                    // instead of changing the format. "always" adds a page break and any other
                    // value adds a line break.
                    if (StringSupport.equals(node.getLocalName(), "br", StringComparison.OrdinalIgnoreCase)) {
                        Break brk = null;
                        if (ObjectSupport.equals(paramValue, "always"))
                            brk = getCurrentPara().appendBreak(BreakType.PageBreak);
                        else {
                            brk = getCurrentPara().appendBreak(BreakType.LineBreak);
                            // A line break from "avoid" or "inherit" on a br whose clear attribute
                            // is all, left or right is marked to be kept, not removed.
                            if (ObjectSupport.equals(paramValue, "avoid") || ObjectSupport.equals(paramValue, "inherit")) {
                                String attrValue = getAttributeValue(node, "clear");
                                if (ObjectSupport.equals(attrValue, "all") || ObjectSupport.equals(attrValue, "left") || ObjectSupport.equals(attrValue, "right"))
                                    brk.getHtmlToDocLayoutInfo().setRemoveLineBreak(false);
                            }
                        }
                    }
                    else {
                        // Values other than "always" and "auto", such as "avoid", leave
                        // PageBreakBefore unchanged.
                        if (ObjectSupport.equals(paramValue, "always"))
                            format.setPageBreakBefore(true);
                        else if (ObjectSupport.equals(paramValue, "auto"))
                            format.setPageBreakBefore(false);
                    }
                    break;
                }
                case "page-break-after": {
                    if (StringSupport.equals(node.getLocalName(), "br", StringComparison.OrdinalIgnoreCase)) {
                        Break brk = null;
                        if (ObjectSupport.equals(paramValue, "always"))
                            brk = getCurrentPara().appendBreak(BreakType.PageBreak);
                        else {
                            brk = getCurrentPara().appendBreak(BreakType.LineBreak);
                            if (ObjectSupport.equals(paramValue, "avoid") || ObjectSupport.equals(paramValue, "inherit")) {
                                String attrValue = getAttributeValue(node, "clear");
                                if (ObjectSupport.equals(attrValue, "all") || ObjectSupport.equals(attrValue, "left") || ObjectSupport.equals(attrValue, "right"))
                                    brk.getHtmlToDocLayoutInfo().setRemoveLineBreak(false);
                            }
                        }
                    }
                    else {
                        // "always" is not acted on here for non-br elements. "avoid" becomes
                        // keep-with-next instead of a page-break setting.
                        if (ObjectSupport.equals(paramValue, "auto"))
                            format.setPageBreakAfter(false);
                        else if (ObjectSupport.equals(paramValue, "avoid"))
                            format.setKeepWithNext(true);
                    }
                    break;
                }
                case "page-break-inside": {
                    // A br always gets a line break here, whatever the value. Only the clear
                    // attribute decides whether it is kept.
                    if (StringSupport.equals(node.getLocalName(), "br", StringComparison.OrdinalIgnoreCase)) {
                        Break brk = getCurrentPara().appendBreak(BreakType.LineBreak);
                        String attrValue = getAttributeValue(node, "clear");
                        if (ObjectSupport.equals(attrValue, "all") || ObjectSupport.equals(attrValue, "left") || ObjectSupport.equals(attrValue, "right"))
                            brk.getHtmlToDocLayoutInfo().setRemoveLineBreak(false);
                    }
                    else if (ObjectSupport.equals(paramValue, "avoid"))
                        format.setKeepLinesTogether(true);
                    break;
                }
                case "padding": {
                    // Padding writes the border spacing (Borders.*Space), not the paragraph
                    // margins. The split keeps empty tokens, as in the margin case.
                    String[] value = paramValue.split(StringSupport.charAltsToRegex(space), -1);
                    int counts = Array.getLength(value);
                    switch (counts) {
                        case 1: {
                            if (!(ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.Borders.LeftSpace = ConvertSupport.toSingle(extractValue(value[0]));
                            // The other three sides copy LeftSpace even when the value was a
                            // keyword. In that case the existing left space spreads to all four
                            // sides.
                            format.Borders.TopSpace = format.Borders.BottomSpace = format.Borders.RightSpace = format.Borders.LeftSpace;
                            break;
                        }
                        // Two values: the first goes to top and bottom, the second to left and
                        // right. A keyword copies the side's current value to its pair.
                        case 2: {
                            if (!(ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.Borders.TopSpace = ConvertSupport.toSingle(extractValue(value[0]));
                            format.Borders.BottomSpace = format.Borders.TopSpace;
                            if (!(ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.Borders.LeftSpace = ConvertSupport.toSingle(extractValue(value[1]));
                            format.Borders.RightSpace = format.Borders.LeftSpace;
                            break;
                        }
                        // Three values: top, then left and right, then bottom.
                        case 3: {
                            if (!(ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.Borders.TopSpace = ConvertSupport.toSingle(extractValue(value[0]));
                            if (!(ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.Borders.LeftSpace = ConvertSupport.toSingle(extractValue(value[1]));
                            format.Borders.RightSpace = format.Borders.LeftSpace;
                            if (!(ObjectSupport.equals(value[2], "initial") || ObjectSupport.equals(value[2], "inherit")))
                                format.Borders.BottomSpace = ConvertSupport.toSingle(extractValue(value[2]));
                            break;
                        }
                        case 4: {
                            if (!(ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.Borders.TopSpace = ConvertSupport.toSingle(extractValue(value[0]));
                            if (!(ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.Borders.RightSpace = ConvertSupport.toSingle(extractValue(value[1]));
                            if (!(ObjectSupport.equals(value[2], "initial") || ObjectSupport.equals(value[2], "inherit")))
                                format.Borders.BottomSpace = ConvertSupport.toSingle(extractValue(value[2]));
                            if (!(ObjectSupport.equals(value[3], "initial") || ObjectSupport.equals(value[3], "inherit")))
                                format.Borders.LeftSpace = ConvertSupport.toSingle(extractValue(value[3]));
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                // On li the value goes to PaddingLeft. Everywhere else it goes to the left margin
                // and overwrites any margin-left already set.
                case "padding-left": {
                    if (!(ObjectSupport.equals(paramValue, "initial") || ObjectSupport.equals(paramValue, "inherit"))) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        if (StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase))
                            format.setPaddingLeft(margin);
                        else
                            format.setLeftMargin(margin);
                    }
                    break;
                }
                // Padding-top, right and bottom write the paragraph margins and overwrite any
                // margin value set earlier.
                case "padding-top": {
                    if (!(ObjectSupport.equals(paramValue, "initial") || ObjectSupport.equals(paramValue, "inherit"))) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setTopMargin(margin);
                    }
                    break;
                }
                case "padding-right": {
                    if (!(ObjectSupport.equals(paramValue, "initial") || ObjectSupport.equals(paramValue, "inherit"))) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setRightMargin(margin);
                    }
                    break;
                }
                case "padding-bottom": {
                    if (!(ObjectSupport.equals(paramValue, "initial") || ObjectSupport.equals(paramValue, "inherit"))) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setBottomMargin(margin);
                    }
                    break;
                }
                // Only "break-all" is handled, and it turns off word wrap. Other values leave word
                // wrap unchanged.
                case "word-break": {
                    if (ObjectSupport.equals(paramValue, "break-all"))
                        format.setWordWrap(false);
                    break;
                }
                // Field markers drive field parsing state rather than the format. "field-begin"
                // only records that a field start came before, and unknown values are ignored.
                case "mso-element": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "field-begin": {
                            setIsPreviousItemFieldStart(true);
                            break;
                        }
                        case "field-separator": {
                            parseFieldSeparator();
                            break;
                        }
                        case "field-end": {
                            parseFieldEnd();
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                case "mso-field-code": {
                    String fieldcode = "";
                    // Quotes are removed and the text is trimmed before the field type is chosen.
                    // The field code keeps its case.
                    fieldcode = StringSupport.replace(StringSupport.trim(paramValue), "\"", "");
                    FieldType fieldType = FieldTypeDefiner.getFieldType(fieldcode);
                    parseFieldCode(fieldType, fieldcode);
                    break;
                }
                // Any value other than "super" or "sub", including "baseline", clears sub and
                // superscript.
                case "vertical-align": {
                    if (ObjectSupport.equals(paramValue, "super"))
                        format.setSubSuperScript(SubSuperScript.SuperScript);
                    else if (ObjectSupport.equals(paramValue, "sub"))
                        format.setSubSuperScript(SubSuperScript.SubScript);
                    else
                        format.setSubSuperScript(SubSuperScript.None);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ex) {
            // A value that cannot be parsed marks the style as invalid
            isPreserveBreakForInvalidStyles = true;
        }
    }
}
