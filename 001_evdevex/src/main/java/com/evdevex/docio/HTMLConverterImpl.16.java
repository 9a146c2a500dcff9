package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;

/**
 * Implements IHtmlConverter. This part turns CSS declaration text into keyed entries on a
 * CSSStyleItem.
 */
class HTMLConverterImpl implements IHtmlConverter 
{    
	/**
	 * Maps the declarations of a CSS text-format rule onto the given CSS style item.
	 * Values marked "!important" go to the important keys.
	 */
	private void parseCSSTextFormatValue(String textFormat, CSSStyleItem CSSItem) throws Exception
	{
		// Single space used as the separator for the shorthand splits below, via charAltsToRegex.
		char[] space = {' '};
		// The text is split on both ':' and ';' into one flat array. Property names sit at even
		// indices and each value at the index after it. For example, "color:red;font-size:10pt"
		// gives "color", "red", "font-size", "10pt", which is read as two name/value pairs.
		String[] attributes = StringSupport.split(textFormat, new char[]{':',';'});
		// Holds the border values parsed from the border-bottom and border-top shorthands
		TextFormat format = new TextFormat();
		int len = Array.getLength(attributes);
		// Stepping by two and stopping before len - 1 keeps attributes[i + 1] in range. A trailing
		// name with no value after it is dropped. With five elements, i takes 0 and 2, and index 4
		// is never read.
		for (int i = 0; i < len - 1; i += 2)
		{            
			// Lowercasing the name makes property matching case-insensitive.
			String property = StringSupport.trim(attributes[i]).toLowerCase();
			// The value is lowercased too. Every stored string, font name and colour text
			// therefore reaches its consumer in lower case, and keyword tests such as "auto" match
			// any casing.
			String value = StringSupport.trim(attributes[i + 1]).toLowerCase();
			// An empty value skips the declaration entirely, so it never clears a setting stored
			// earlier.
			if(!StringSupport.isNullOrEmpty(value))
			{
				// A switch on a null String throws NullPointerException. The placeholder matches
				// no case, so a null name falls through to default and is ignored.
				switch (property == null? "string_null_value" : property)
				{                                    
					case "color" :
						// The "!important" pattern used throughout works like this. The text
						// before '!' is kept and trimmed, so "red !important" becomes "red".
						// Marked values go to TextFormatImportantKey and unmarked ones to
						// TextFormatKey.
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// initial and inherit store nothing, leaving whatever the item already
							// holds for this key.
							if(!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.FontColor, this.getColor(value).clone());
						}
						else
						{
							if(!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatKey.FontColor, this.getColor(value).clone());
						}
						break;
					case "font-family" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// font-family has no initial/inherit filter, so those words reach
							// getFontName like any other name.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.FontFamily, ConvertSupport.toString(this.getFontName(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.FontFamily, ConvertSupport.toString(this.getFontName(value)));
						break;
					case "font-size" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if(!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.FontSize, (float)this.convertSize(value, 12));
						}
						else
						{
							if(!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatKey.FontSize, (float)this.convertSize(value, 12));
						}
						break;
					case "font-weight" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Every weight except normal and lighter counts as bold. So "bold",
							// "bolder" and numeric weights such as "400" or "100" all store true.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.FontWeight, !ObjectSupport.equals(value, "normal") && !ObjectSupport.equals(value, "lighter"));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.FontWeight, !ObjectSupport.equals(value, "normal") && !ObjectSupport.equals(value, "lighter"));
						break;
					case "text-align" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// The alignment from getHorizontalAlignment is turned into its numeric
							// enum value and back through HorizontalAlignment.valueOf before it is
							// stored.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.TextAlign, (HorizontalAlignment)HorizontalAlignment.valueOf(this.getHorizontalAlignment(value).getEnumValue()));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.TextAlign, (HorizontalAlignment)HorizontalAlignment.valueOf(this.getHorizontalAlignment(value).getEnumValue()));
						break;
					case "text-decoration" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Only a single keyword matches. A combined value such as "underline
							// line-through" sets neither flag. "none" is the only value that
							// clears both Strike and Underline.
							switch (value == null? "string_null_value" : value)
							{
								case "underline" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Underline, true);
									break;
								case "line-through" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Strike, true);
									break;
								case "none" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Strike, false);
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Underline, false);
									break;
							}
						}
						else
						{
							// Same single-keyword matching as the important branch.
							switch (value == null? "string_null_value" : value)
							{
								case "underline" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Underline, true);
									break;
								case "line-through" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Strike, true);
									break;
								case "none" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Strike, false);
									CSSItem.set(CSSStyleItem.TextFormatKey.Underline, false);
									break;
							}
						}
						break;
					case "font-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// "normal" matches no case and leaves Italic as it was. "strike" sets
							// Strike rather than Italic.
							switch (value == null? "string_null_value" : value)
							{
								case "italic" :
								case "oblique" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Italic, true);
									break;
								case "strike" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Strike, true);
									break;
							}
						}
						else
						{
							switch (value == null? "string_null_value" : value)
							{
								case "italic" :
								case "oblique" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Italic, true);
									break;
								case "strike" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Strike, true);
									break;
							}
						}
						break;
					case "margin" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// The value is split on single spaces with limit -1, so empty fields
							// between repeated spaces are kept and counted. The count selects the
							// CSS box mapping. One value applies to all sides. Two values give
							// top/bottom and then left/right. Three give top, left/right, then
							// bottom. Four run clockwise: top, right, bottom, left. Counts above
							// four set nothing. Each field is checked on its own, so "auto 10px"
							// sets only left and right.
							String[] margin = value.split(StringSupport.charAltsToRegex(space), -1);
							switch (Array.getLength(margin))
							{
								case 1 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									break;
								case 2 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									break;
								case 3 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									if (!ObjectSupport.equals(margin[2], "auto") && !ObjectSupport.equals(margin[2], "initial") && !ObjectSupport.equals(margin[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[2])));
									}
									break;
								case 4 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									if (!ObjectSupport.equals(margin[2], "auto") && !ObjectSupport.equals(margin[2], "initial") && !ObjectSupport.equals(margin[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[2])));
									}
									if (!ObjectSupport.equals(margin[3], "auto") && !ObjectSupport.equals(margin[3], "initial") && !ObjectSupport.equals(margin[3], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[3])));
									}
									break;
							}
						}
						else
						{
							// Same count-to-side mapping as the important branch above. For
							// example, "10px 20px" stores extractValue("10px") for top and bottom,
							// and extractValue("20px") for left and right.
							String[] margin = value.split(StringSupport.charAltsToRegex(space), -1);
							switch (Array.getLength(margin))
							{
								case 1 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									break;
								case 2 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
										CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									break;
								case 3 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
										CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									if (!ObjectSupport.equals(margin[2], "auto") && !ObjectSupport.equals(margin[2], "initial") && !ObjectSupport.equals(margin[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[2])));
									}
									break;
								case 4 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									if (!ObjectSupport.equals(margin[2], "auto") && !ObjectSupport.equals(margin[2], "initial") && !ObjectSupport.equals(margin[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[2])));
									}
									if (!ObjectSupport.equals(margin[3], "auto") && !ObjectSupport.equals(margin[3], "initial") && !ObjectSupport.equals(margin[3], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[3])));
									}
									break;
							}
						}
						break;
					case "margin-top" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// margin-top and margin-bottom store -1 for auto, initial and inherit
							// instead of leaving the key unset. margin-left and margin-right set
							// nothing for those values.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, !ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") ? ConvertSupport.toSingle(this.extractValue(value)) : -1);
						}
						else
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, !ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") ? ConvertSupport.toSingle(this.extractValue(value)) : -1);
						}
						break;
					case "margin-right" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "margin-bottom" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, !ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") ? ConvertSupport.toSingle(this.extractValue(value)) : -1);
						}
						else
						{
							// -1 is stored for auto, initial and inherit, matching margin-top.
							CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, !ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") ? ConvertSupport.toSingle(this.extractValue(value)) : -1);
						}
						break;
					case "margin-left" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "text-indent" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// text-indent is ignored when the style item is named "ul" or "ol",
							// whether or not it is important.
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(CSSItem.getStyleName(), "ul") && !ObjectSupport.equals(CSSItem.getStyleName(), "ol"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.TextIndent, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(CSSItem.getStyleName(), "ul") && !ObjectSupport.equals(CSSItem.getStyleName(), "ol"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.TextIndent, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "word-spacing" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.WordSpacing, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.WordSpacing, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "letter-spacing" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "normal") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LetterSpacing, ConvertSupport.toSingle(this.extractValue(value)));
							}
							else
							{
								// initial, inherit and normal store Boolean false under the same
								// key that otherwise holds a float. Anything reading LetterSpacing
								// must therefore accept either type.
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LetterSpacing, false);
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "normal") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.LetterSpacing, ConvertSupport.toSingle(this.extractValue(value)));
							}
							else
							{
								// Same mixed float/Boolean storage as the important branch.
								CSSItem.set(CSSStyleItem.TextFormatKey.LetterSpacing, false);
							}
						}
						break;
					case "line-height" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (ObjectSupport.equals(value, "normal"))
							{
								// "normal" stores a fixed 12 rather than a value derived from the
								// font size. initial and inherit store nothing.
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LineHeight, (float)12);
							}
							else if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LineHeight, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (ObjectSupport.equals(value, "normal"))
							{
								// Same fixed value for "normal" as the important branch.
								CSSItem.set(CSSStyleItem.TextFormatKey.LineHeight, (float)12);
							}
							else if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.LineHeight, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.Width, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.Width, ConvertSupport.toSingle(this.extractValue(value)));
						}
						break;
					case "display" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Display becomes true only when the value is "none". Any other
							// display kind, such as "block", stores false.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.Display, ObjectSupport.equals(value, "none") );
						}
						else
						{
							// Gives the same truth value as the important branch: true only for
							// "none".
							CSSItem.set(CSSStyleItem.TextFormatKey.Display, ObjectSupport.equals(value, "none") ? ConvertSupport.toBoolean(true) : ConvertSupport.toBoolean(false));
						}
						break;
					case "background" :
						// Only the five-part shorthand is mapped, in fixed order: colour, image,
						// repeat, attachment, position. Any other count sets nothing. This case
						// has no "!important" handling, so such a suffix stays in the last part.
						String[] spilt = value.split(StringSupport.charAltsToRegex(space), -1);
						switch (Array.getLength(spilt))
						{
							case 5 :
								CSSItem.set(CSSStyleItem.TextFormatKey.BackColor, this.getColor(spilt[0]).clone());
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundImage, spilt[1]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundRepeat, spilt[2]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundAttachment, spilt[3]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundPosition, spilt[4]);
								break;
						}
						break;
					case "background-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// The "transparent" test comes after the getColor store, so for
							// "transparent" ColorSupport.Empty replaces the colour just set. This
							// happens for every style name, including table, th and td, which
							// otherwise get no background colour from here.
							if (!ObjectSupport.equals(CSSItem.getStyleName(), "table") && !ObjectSupport.equals(CSSItem.getStyleName(), "th") && !ObjectSupport.equals(CSSItem.getStyleName(), "td"))
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BackColor, this.getColor(value).clone());
							if (ObjectSupport.equals(value, "transparent"))
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BackColor, ColorSupport.Empty.clone());
						}
						else
						{
							if (!ObjectSupport.equals(CSSItem.getStyleName(), "table") && !ObjectSupport.equals(CSSItem.getStyleName(), "th") && !ObjectSupport.equals(CSSItem.getStyleName(), "td"))
								CSSItem.set(CSSStyleItem.TextFormatKey.BackColor, this.getColor(value).clone());
							if (ObjectSupport.equals(value, "transparent"))
								CSSItem.set(CSSStyleItem.TextFormatKey.BackColor, ColorSupport.Empty.clone());
						}
						break;
					case "text-transform" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// With "!important" only AllCaps is written: true for "uppercase" and
							// false for every other value. Capitalize and Lowercase are left
							// untouched.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.AllCaps, ObjectSupport.equals(value, "uppercase"));
						}
						else
						{
							// none and initial clear all three flags. uppercase, capitalize and
							// lowercase each set only their own flag without clearing the others,
							// so "uppercase" followed later by "capitalize" leaves both true.
							switch (value == null? "string_null_value" : value)
							{
								case "uppercase" :
									CSSItem.set(CSSStyleItem.TextFormatKey.AllCaps, true);
									break;
								case "none" :
								case  "initial" :
									CSSItem.set(CSSStyleItem.TextFormatKey.AllCaps, false);
									CSSItem.set(CSSStyleItem.TextFormatKey.Capitalize, false);
									CSSItem.set(CSSStyleItem.TextFormatKey.Lowercase, false);
									break;
								case "capitalize" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Capitalize, true);
									break;
								case "lowercase" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Lowercase, true);
									break;
							}
						}
						break;
					case "padding" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Padding uses the same count-to-side mapping as margin. For example,
							// "1px 2px 3px 4px" sets top from 1px, right from 2px, bottom from 3px
							// and left from 4px. auto, initial and inherit are skipped one field
							// at a time.
							String[] padding = value.split(StringSupport.charAltsToRegex(space), -1);
							switch (Array.getLength(padding))
							{
								case 1 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									break;
								case 2 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[1])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									break;
								case 3 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[1])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									if (!ObjectSupport.equals(padding[2], "auto") && !ObjectSupport.equals(padding[2], "initial") && !ObjectSupport.equals(padding[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[2])));
									}
									break;
								case 4 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									if (!ObjectSupport.equals(padding[2], "auto") && !ObjectSupport.equals(padding[2], "initial") && !ObjectSupport.equals(padding[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[2])));
									}
									if (!ObjectSupport.equals(padding[3], "auto") && !ObjectSupport.equals(padding[3], "initial") && !ObjectSupport.equals(padding[3], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[3])));
									}
									break;
							}
						}
						else
						{
							// Same padding mapping for declarations without "!important". The case
							// for one value writes all four sides from padding[0].
							String[] padding = value.split(StringSupport.charAltsToRegex(space), -1);
							switch (Array.getLength(padding))
							{
								case 1 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									break;
								case 2 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[1])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									break;
								case 3 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[1])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									if (!ObjectSupport.equals(padding[2], "auto") && !ObjectSupport.equals(padding[2], "initial") && !ObjectSupport.equals(padding[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[2])));
									}
									break;
								case 4 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									if (!ObjectSupport.equals(padding[2], "auto") && !ObjectSupport.equals(padding[2], "initial") && !ObjectSupport.equals(padding[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[2])));
									}
									if (!ObjectSupport.equals(padding[3], "auto") && !ObjectSupport.equals(padding[3], "initial") && !ObjectSupport.equals(padding[3], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[3])));
									}
									break;
							}
						}
						break;
					case "padding-left" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "padding-top" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "padding-right" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "padding-bottom" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "border-bottom" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							value.split(StringSupport.charAltsToRegex(space), -1);
							// The refs start from the values already held in format.Borders, and
							// parseParagraphBorder's results are read back from them after the
							// call. Because format is local to this method, only declarations
							// within the same text share these border values. A second
							// border-bottom in one text starts from what the first one left.
							RefSupport<ColorSupport> borderColor = new RefSupport<ColorSupport>(format.Borders.BottomColor);
							RefSupport<Float> borderWidth = new RefSupport<Float>(format.Borders.BottomWidth);
							RefSupport<BorderStyle> style = new RefSupport<BorderStyle>(format.Borders.BottomStyle);
							this.parseParagraphBorder(value, borderColor, borderWidth, style);
							format.Borders.BottomColor = borderColor.getValue();
							format.Borders.BottomWidth = borderWidth.getValue();
							format.Borders.BottomStyle = style.getValue();
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomWidth, (float)format.Borders.BottomWidth);
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, format.Borders.BottomStyle);
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, format.Borders.BottomColor.clone());
						}
						else
						{
							value.split(StringSupport.charAltsToRegex(space), -1);
							RefSupport<ColorSupport> borderColor = new RefSupport<ColorSupport>(format.Borders.BottomColor);
							RefSupport<Float> borderWidth = new RefSupport<Float>(format.Borders.BottomWidth);
							RefSupport<BorderStyle> style = new RefSupport<BorderStyle>(format.Borders.BottomStyle);
							this.parseParagraphBorder(value, borderColor, borderWidth, style);
							format.Borders.BottomColor = borderColor.getValue();
							format.Borders.BottomWidth = borderWidth.getValue();
							format.Borders.BottomStyle = style.getValue();
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomWidth, (float)format.Borders.BottomWidth);
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, format.Borders.BottomStyle);
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, format.Borders.BottomColor.clone());
						}
						break;
					case "border-top" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							value.split(StringSupport.charAltsToRegex(space), -1);
							RefSupport<ColorSupport> borderColor = new RefSupport<ColorSupport>(format.Borders.TopColor);
							RefSupport<Float> borderWidth = new RefSupport<Float>(format.Borders.TopWidth);
							RefSupport<BorderStyle> style = new RefSupport<BorderStyle>(format.Borders.TopStyle);
							this.parseParagraphBorder(value, borderColor, borderWidth, style);
							format.Borders.TopColor = borderColor.getValue();
							format.Borders.TopWidth = borderWidth.getValue();
							format.Borders.TopStyle = style.getValue();
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopWidth, (float)format.Borders.TopWidth);
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, format.Borders.TopStyle);
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, format.Borders.TopColor.clone());
						}
						else
						{
							value.split(StringSupport.charAltsToRegex(space), -1);
							RefSupport<ColorSupport> borderColor = new RefSupport<ColorSupport>(format.Borders.TopColor);
							RefSupport<Float> borderWidth = new RefSupport<Float>(format.Borders.TopWidth);
							RefSupport<BorderStyle> style = new RefSupport<BorderStyle>(format.Borders.TopStyle);
							this.parseParagraphBorder(value, borderColor, borderWidth, style);
							format.Borders.TopColor = borderColor.getValue();
							format.Borders.TopWidth = borderWidth.getValue();
							format.Borders.TopStyle = style.getValue();
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopWidth, (float)format.Borders.TopWidth);
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, format.Borders.TopStyle);
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, format.Borders.TopColor.clone());
						}
						break;
					case "border-left" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							String[] borderLeft = value.split(StringSupport.charAltsToRegex(space), -1);
							// Only the exact three-part form "width style color" is read, e.g.
							// "1px solid red". The width goes through calculateBorderWidth, while
							// style and colour are stored as raw text, unconverted. A two-part
							// value such as "1px solid" sets nothing.
							if (Array.getLength(borderLeft) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftWidth, this.calculateBorderWidth(borderLeft[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, borderLeft[1]);
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, borderLeft[2]);
							}
						}
						else
						{
							// Same three-part rule without "!important". Any other part count
							// leaves all three keys unset.
							String[] borderLeft = value.split(StringSupport.charAltsToRegex(space), -1);
							if (Array.getLength(borderLeft) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftWidth, this.calculateBorderWidth(borderLeft[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, borderLeft[1]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, borderLeft[2]);
							}
						}
						break;
					case "border-right" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// border-right follows the border-left rule: three parts, in order
							// width, style, colour.
							String[] borderRight = value.split(StringSupport.charAltsToRegex(space), -1);
							if (Array.getLength(borderRight) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightWidth, this.calculateBorderWidth(borderRight[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, borderRight[1]);
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, borderRight[2]);
							}
						}
						else
						{
							String[] borderRight = value.split(StringSupport.charAltsToRegex(space), -1);
							if (Array.getLength(borderRight) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightWidth, this.calculateBorderWidth(borderRight[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, borderRight[1]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, borderRight[2]);
							}
						}
						break;
					case "border" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// The border shorthand is stored as unparsed text. Only border-top and
							// border-bottom are broken into width, style and colour here.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.Border, value);
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.Border, value);
						break;
					case "border-width" :
					case "outline-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// border-width and outline-width share one key. The whole value goes
							// through calculateBorderWidth without being split per side.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-top-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-bottom-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-left-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-right-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightWidth, (float)ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-color" :
					case "outline-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// initial, inherit and transparent set no border colours at all. One
							// to four colours map to sides in CSS box order, the same as margin.
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								String[] borderColor = value.split(StringSupport.charAltsToRegex(space), -1);
								switch (Array.getLength(borderColor))
								{
									case 1 :
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(borderColor[0]).clone());
										break;
									case 2 :
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										break;
									case 3 :
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(borderColor[2]).clone());
										break;
									case 4 :
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(borderColor[2]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(borderColor[3]).clone());
										break;
								}
							}
						}
						else
						{
							// Same colour-to-side mapping and keyword skipping as the important
							// branch.
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								String[] borderColor = value.split(StringSupport.charAltsToRegex(space), -1);
								switch (Array.getLength(borderColor))
								{
									case 1 :
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(borderColor[0]).clone());
										break;
									case 2 :
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										break;
									case 3 :
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(borderColor[2]).clone());
										break;
									case 4 :
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(borderColor[2]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(borderColor[3]).clone());
										break;
								}
							}
						}
						break;
					case "border-left-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(value).clone());
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(value).clone());
							}
						}
						break;
					case "border-right-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(value).clone());
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(value).clone());
							}
						}
						break;
					case "border-top-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(value).clone());
							}
						}
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(value).clone());
						}
						break;
					case "border-bottom-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(value).clone());
							}
						}
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(value).clone());
						}
						break;
					case "border-style" :
					case "outline-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Unlike margin and padding, border-style drops empty entries, so
							// repeated spaces do not change the part count. A single part is
							// stored on the shorthand BorderStyle key, using the whole trimmed
							// value rather than per-side keys.
							String[] brdrStyle = StringSupport.split(value, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
							if (Array.getLength(brdrStyle) == 1)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderStyle, this.toBorderType(value));
							}
							else if (Array.getLength(brdrStyle) == 2)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
							}
							else if (Array.getLength(brdrStyle) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, this.toBorderType(brdrStyle[2]));
							}
							else if (Array.getLength(brdrStyle) == 4)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, this.toBorderType(brdrStyle[2]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, this.toBorderType(brdrStyle[3]));
							}
						}
						else
						{
							// Same rules as the important branch. One part goes to BorderStyle.
							// Two, three or four parts go to the per-side style keys in CSS box
							// order.
							String[] brdrStyle = StringSupport.split(value, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
							if (Array.getLength(brdrStyle) == 1)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderStyle, this.toBorderType(value));
							}
							else if (Array.getLength(brdrStyle) == 2)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
							}
							else if (Array.getLength(brdrStyle) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, this.toBorderType(brdrStyle[2]));
							}
							else if (Array.getLength(brdrStyle) == 4)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, this.toBorderType(brdrStyle[2]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, this.toBorderType(brdrStyle[3]));
							}
						}
						break;
					case "border-left-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, this.toBorderType(value));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, this.toBorderType(value));
						break;
					case "border-right-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, this.toBorderType(value));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, this.toBorderType(value));
						break;
					case "border-top-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, this.toBorderType(value));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, this.toBorderType(value));
						break;
					case "border-bottom-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, this.toBorderType(value));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, this.toBorderType(value));
						break;
					// From here on, cases without an "!important" check store the raw value. A
					// trailing "!important" therefore stays part of the stored string.
					case "word-wrap" :
						CSSItem.set(CSSStyleItem.TextFormatKey.WordWrap, value);
						break;
					case "word-break" :
						CSSItem.set(CSSStyleItem.TextFormatKey.WordBreak, value);
						break;
					case "table-layout" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TableLayout, value);
						break;
					case "page-break-before" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.PageBreakBefore, this.convertToBoolValue(value));
						}
						else
						{
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.PageBreakBefore, this.convertToBoolValue(value));
						}
						break;
					case "page-break-after" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.PageBreakAfter, this.convertToBoolValue(value));
						}
						else
						{
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.PageBreakAfter, this.convertToBoolValue(value));
						}
						break;
					case "page-break-inside" :
						// page-break-inside has no "!important" handling and is converted by
						// convertToBoolValue.
						CSSItem.set(CSSStyleItem.TextFormatKey.PageBreakInside, this.convertToBoolValue(value));
						break;
					case "animation" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Animation, value);
						break;
					case "animation-delay" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
						{
							if (value.contains("ms") || value.contains("s"))
							{
								if (value.endsWith("ms"))
								{
									value = StringSupport.trimEnd(StringSupport.trimEnd(value, 's'), 'm');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromMilliseconds(ConvertSupport.toDouble(value)));
								}
								else if (value.endsWith("s"))
								{
									value = StringSupport.trimEnd(value, 's');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromSeconds(ConvertSupport.toDouble(value)));
								}
							}
						}
						break;
					case "animation-direction" :
						CSSItem.set(CSSStyleItem.TextFormatKey.AnimationDirection, value);
						break;
					case "animation-duration" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
						{
							if (value.contains("ms") || value.contains("s"))
							{
								if (value.endsWith("ms"))
								{
									value = StringSupport.trimEnd(StringSupport.trimEnd(value, 's'), 'm');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromMilliseconds(ConvertSupport.toDouble(value)));
								}
								else if (value.endsWith("s"))
								{
									value = StringSupport.trimEnd(value, 's');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromSeconds(ConvertSupport.toDouble(value)));
								}
							}
						}
						break;
					case "transition-delay" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDelay, value);
						break;
					case "animation-fill-mode" :
						CSSItem.set(CSSStyleItem.TextFormatKey.AnimationFillMode, value);
						break;
					case "animation-iteration-count" :
						// "infinite" stores nothing. Any other value is read as a whole number
						// through ConvertSupport.toInt32.
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "infinite"))
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.AnimationIterationCount, ConvertSupport.toInt32(value));
						}
						break;
					case "animation-name" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "none"))
							CSSItem.set(CSSStyleItem.TextFormatKey.AnimationName, value);
						break;
					case "animation-play-state" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.AnimationPlayState, value);
						break;
					case "animation-timing-function" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.AnimationTimingFunction, value);
						break;
					case "transition-timing-function" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransitionTimingFunction, value);
						break;
					case "backface-visibility" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BackfaceVisibility, value);
						break;
					case "background-attachment" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BackgroundAttachment, value);
						}
						else
						{
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundAttachment, value);
						}
						break;
					case "background-clip" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundClip, value);
						break;
					case "background-image" :
						// "none" stores no image, so a previously stored image stays in place.
						if (!ObjectSupport.equals(value, "none") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundImage, value);
						break;
					case "background-origin" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundOrigin, value);
						break;
					case "background-position" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundPosition, value);
						break;
					case "background-repeat" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BackgroundRepeat, value);
						}
						else
						{
							// Without "!important", "no-repeat" is not stored. The important
							// branch stores any value, including "no-repeat".
							if (!ObjectSupport.equals(value, "no-repeat"))
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundRepeat, value);
						}
						break;
					case "background-size" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundSize, value);
						break;
					case "border-bottom-left-radius" :
						// Corner radii are reduced through extractValue to a single float. Only
						// the bottom corners are converted here; the top corners at 1275 and 1278
						// store raw text.
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomLeftRadius, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-bottom-right-radius" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomRightRadius, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-collapse" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderCollapse, value);
						break;
					case "border-image" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderImage, value);
						break;
					case "border-image-outset" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageOutset, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-image-repeat" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageRepeat, value);
						break;
					case "border-image-slice" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageSlice, value);
						break;
					case "border-image-source" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageSource, value);
						break;
					case "border-image-width" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "auto"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageWidth, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-radius" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderRadius, value);
						break;
					case "border-spacing" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderSpacing, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-top-left-radius" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopLeftRadius, value);
						break;
					case "border-top-right-radius" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopRightRadius, value);
						break;
					case "bottom" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Bottom, value);
						break;
					case "box-shadow" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BoxShadow, value);
						break;
					case "box-sizing" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BoxSizing, value);
						break;
					case "caption-side" :
						CSSItem.set(CSSStyleItem.TextFormatKey.CaptionSide, value);
						break;
					case "content" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Content, value);
						break;
					case "clear" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Clear, value);
						break;
					case "clip" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Clip, value);
						break;
					case "column-count" :
						// The column count is read as a whole number, so a fractional value does
						// not take this path as a number.
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.ColumnCount, ConvertSupport.toInt32(value));
						break;
					case "column-fill" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnFill, value);
						break;
					case "column-gap" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnGap, value);
						break;
					case "column-rule-color" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.ColumnRuleColor, this.getColor(value).clone());
						break;
					case "column-rule" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnRule, value);
						break;
					case "column-rule-style" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnRuleStyle, value);
						break;
					case "column-rule-width" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnRuleWidth, value);
						break;
					case "column-span" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnSpan, value);
						break;
					case "column-width" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnWidth, value);
						break;
					case "columns" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Columns, value);
						break;
					case "counter-increment" :
						CSSItem.set(CSSStyleItem.TextFormatKey.CounterIncrement, value);
						break;
					case "counter-reset" :
						CSSItem.set(CSSStyleItem.TextFormatKey.CounterReset, value);
						break;
					case "cursor" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Cursor, value);
						break;
					case "direction" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Direction, value);
						break;
					case "empty-cells" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!(ObjectSupport.equals(value, "hide") && ObjectSupport.equals(value, "initial") && ObjectSupport.equals(value, "inherit")))
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.Display, true);
						}
						else
						{
							if (!(ObjectSupport.equals(value, "hide") && ObjectSupport.equals(value, "initial") && ObjectSupport.equals(value, "inherit")))
								CSSItem.set(CSSStyleItem.TextFormatKey.Display, true);
						}
						break;
					case "float" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Float, value);
						break;
					case "@font-face" :
						CSSItem.set(CSSStyleItem.TextFormatKey.FontFace, value);
						break;
					case "font-size-adjust" :
						CSSItem.set(CSSStyleItem.TextFormatKey. FontSizeAdjust, value);
						break;
					case "font-stretch" :
						CSSItem.set(CSSStyleItem.TextFormatKey. FontStretch, value);
						break;
					case "font-variant" :
						CSSItem.set(CSSStyleItem.TextFormatKey. FontVariant, value);
						break;
					case "font" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Display, value);
						break;
					case "flex" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Flex, value);
						break;
					case "flex-basis":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexBasis, value);
						break;
					case "flex-direction":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexDirection, value);
						break;
					case "flex-flow":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexFlow, value);
						break;
					case "flex-grow":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexGrow, value);
						break;
					case "flex-shrink":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexShrink, value);
						break;
					case "flex-wrap":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexWrap, value);
						break;
					case "hanging-punctuation":
						CSSItem.set(CSSStyleItem.TextFormatKey.HangingPunctuation, value);
						break;
					case "height" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Height, value);
						break;
					case "icon" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Icon, value);
						break;
					case "justify-content" :
						CSSItem.set(CSSStyleItem.TextFormatKey.JustifyContent, value);
						break;
					case "@keyframes" :
						CSSItem.set(CSSStyleItem.TextFormatKey.KeyFrames, value);
						break;
					case "left" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Left, value);
						break;
					case "list-style" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ListStyle, value);
						break;
					case "list-style-image" :
						CSSItem.set(CSSStyleItem.TextFormatKey.listStyleImage, value);
						break;
					case "list-style-position" :
						CSSItem.set(CSSStyleItem.TextFormatKey.listStylePosition, value);
						break;
					case "list-style-type" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ListStyleType, value);
						break;
					case "max-height" :
						CSSItem.set(CSSStyleItem.TextFormatKey.MaxHeight, value);
						break;
					case "max-width" :
						CSSItem.set(CSSStyleItem.TextFormatKey.MaxWidth, value);
						break;
					case "min-height" :
						CSSItem.set(CSSStyleItem.TextFormatKey.MinHeight, value);
						break;
					case "min-width" :
						CSSItem.set(CSSStyleItem.TextFormatKey.MinWidth, value);
						break;
					case "nav-down" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavDown, value);
						break;
					case "nav-index" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavIndex, value);
						break;
					case "nav-left" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavLeft, value);
						break;
					case "nav-right" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavRight, value);
						break;
					case "nav-up" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavUp, value);
						break;
					case "opacity" :
						// Opacity goes through extractValue and then toSingle, the same route as
						// lengths.
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.Opacity, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "overflow" :
						CSSItem.set(CSSStyleItem.TextFormatKey.OverFlow, value);
						break;
					case "overflow-x" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Overflow_X, value);
						break;
					case "overflow-y" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Overflow_Y, value);
						break;
					case "order" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Order, value);
						break;
					case "outline" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Outline, value);
						break;
					case "outline-offset" :
						CSSItem.set(CSSStyleItem.TextFormatKey.OutlineOffset, value);
						break;
					case "perspective" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Perspective, value);
						break;
					case "perspective-origin" :
						CSSItem.set(CSSStyleItem.TextFormatKey.PerspectiveOrigin, value);
						break;
					case "position" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Position, value);
						break;
					case "quotes" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Quotes, value);
						break;
					case "align-content" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ContentAlign, value);
						break;
					case "align-items" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ItemsAlign, value);
						break;
					case "align-self" :
						CSSItem.set(CSSStyleItem.TextFormatKey.SelfAlign, value);
						break;
					case "resize" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Resize, value);
						break;
					case "right" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Right, value);
						break;
					case "text-align-last" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextAlignLast, value);
						break;
					case "text-decoration-color" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextDecorationColor, value);
						break;
					case "text-decoration-line" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextDecorationLine, value);
						break;
					case "text-justify" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextJustify, value);
						break;
					case "text-overflow" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextOverflow, value);
						break;
					case "text-shadow" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextShadow, value);
						break;
					case "top" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Top, value);
						break;
					case "transform" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Transform, value);
						break;
					case "transform-origin" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransformOrigin, value);
						break;
					case "transform-style" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransformStyle, value);
						break;
					case "transition" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Transition, value);
						break;
					case "transition-duration" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
						{
							if (value.contains("ms") || value.contains("s"))
							{
								// "ms" is tested before "s" because every millisecond value also
								// ends in 's'. trimEnd strips the 's' and then the 'm', so "250ms"
								// becomes "250" and is stored as 250 milliseconds. "1.5s" becomes
								// "1.5" and is stored as 1.5 seconds. A value that contains 's'
								// without ending in it sets nothing.
								if (value.endsWith("ms"))
								{
									value = StringSupport.trimEnd(StringSupport.trimEnd(value, 's'), 'm');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromMilliseconds(ConvertSupport.toDouble(value)));
								}
								else if (value.endsWith("s"))
								{
									value = StringSupport.trimEnd(value, 's');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromSeconds(ConvertSupport.toDouble(value)));
								}
							}
						}
						break;
					case "transition-property" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransitionProperty, value);
						break;
					case "unicode-bidi" :
						CSSItem.set(CSSStyleItem.TextFormatKey.UnicodeBidi, value);
						break;
					case "vertical-align" :
						CSSItem.set(CSSStyleItem.TextFormatKey.VerticalAlign, value);
						break;
					case "visibility" :
						// Only the exact value "visible" stores true. hidden, collapse, inherit
						// and anything else store false.
						if (ObjectSupport.equals(value, "visible"))
							CSSItem.set(CSSStyleItem.TextFormatKey.Visibility, true);
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.Visibility, false);
						break;
					case "white-space" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// WhiteSpace is true only when the value equals one of the listed
							// keywords exactly. Any other text stores false.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.WhiteSpace, ObjectSupport.equals(value, "pre") || ObjectSupport.equals(value, "normal") || ObjectSupport.equals(value, "nowrap") || ObjectSupport.equals(value, "pre - line") || ObjectSupport.equals(value, "pre - wrap") || ObjectSupport.equals(value, "initial") || ObjectSupport.equals(value, "inherit"));
						}
						else
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.WhiteSpace, ObjectSupport.equals(value, "pre") || ObjectSupport.equals(value, "normal") || ObjectSupport.equals(value, "nowrap") || ObjectSupport.equals(value, "pre - line") || ObjectSupport.equals(value, "pre - wrap") || ObjectSupport.equals(value, "initial") || ObjectSupport.equals(value, "inherit"));
						}
						break;
					case "z-index" :
						// auto, initial and inherit store nothing. Other values are read as whole
						// numbers.
						if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.Zindex, ConvertSupport.toInt32(value));
						break;
					// Unrecognised property names are ignored without error, as are names that
					// differ only in spelling from the listed cases.
					default :
						break;
				}
			}
		}
	}
}
