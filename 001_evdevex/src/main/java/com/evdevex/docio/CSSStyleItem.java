/*
 * Models one CSS rule as plain data: a selector name, a selector kind, and two maps of declaration
 * values keyed by property, one for normal declarations and one for "!important" ones. The three
 * nested classes are hand-built enumerations. Each constant's integer code is also its index in
 * values() and in the parallel name array, so valueOf and toString are array lookups. The set
 * overloads choose the map by the static type of the key, and each getter creates its map on first
 * use. close clears and drops both maps, after which the next set or getter starts again from an
 * empty map.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 * One CSS rule of an HTML style sheet: its selector name and type, and the declarations it sets.
 * Declarations marked "!important" are kept apart from the others, each keyed by the property it
 * sets; setting a property again replaces its value.
 */
class CSSStyleItem
{
	/**
	 * Kind of CSS selector. None marks a selector that is not supported.
	 */
	static class CssStyleType
	{
		/**
		 * Code 0 marks an unsupported selector and is also the initial value of m_styleType, so a
		 * rule whose kind was never set reports None.
		 */
		public static final CssStyleType None = new CssStyleType(0);
		public static final CssStyleType ClassSelector = new CssStyleType(1);
		public static final CssStyleType IdSelector = new CssStyleType(2);
		public static final CssStyleType GroupingSelector = new CssStyleType(3);
		public static final CssStyleType ElementSelector = new CssStyleType(4);
		public static final CssStyleType ChildSelector = new CssStyleType(5);
		public static final CssStyleType GeneralSiblingSelector = new CssStyleType(6);
		public static final CssStyleType AdjacentSiblingSelector = new CssStyleType(7);
		public static final CssStyleType DescendantSelector = new CssStyleType(8);

		/**
		 * The constant's code; getEnumValue returns it and toString uses it as an index into
		 * getNames().
		 */
		int enumValue;

		/**
		 * The constructor is private, so outside the nine constants a new instance appears only
		 * through valueOf for an out-of-range number.
		 */
		private CssStyleType(int value)
		{
			enumValue = value;
		}

		public int getEnumValue()
		{
			return enumValue;
		}

		/**
		 * A new array is built on each call, so a caller may change it without touching the
		 * constants. The order must match the codes: valueOf(4) returns items[4], which is
		 * ElementSelector, created with code 4.
		 */
		public static CssStyleType[] values()
		{
			return new CssStyleType[] {
				None, ClassSelector, IdSelector, GroupingSelector, ElementSelector, ChildSelector,
				GeneralSiblingSelector, AdjacentSiblingSelector, DescendantSelector
			};
		}

		/**
		 * Parallel to values(): the name at index n belongs to the constant with code n. A new
		 * constant needs an entry at the same position in both arrays and a matching constructor
		 * code.
		 */
		private static String[] getNames()
		{
			return new String[] {
				"None", "ClassSelector", "IdSelector", "GroupingSelector", "ElementSelector",
				"ChildSelector", "GeneralSiblingSelector", "AdjacentSiblingSelector",
				"DescendantSelector"
			};
		}

		/**
		 * The code is the constant's position in values(); an unknown code gives a new instance
		 * that prints as its number.
		 */
		public static CssStyleType valueOf(int value)
		{
			// The items array is rebuilt on every call, so each lookup builds the nine-element
			// array before indexing it.
			CssStyleType[] items = values();
			// Codes 0 to 8 return the shared constant, so == works for them. valueOf(9) or
			// valueOf(-1) builds a fresh instance each time, which is equal by reference to no
			// constant and to no other call's result.
			return value >= 0 && value < items.length ? items[value] : new CssStyleType(value);
		}

		public String toString()
		{
			// Builds the name array afresh; names[enumValue] is the name at the constant's own
			// code.
			String[] names = getNames();
			// The same range check as valueOf keeps an unknown code from indexing past the array:
			// a CssStyleType made by valueOf(12) prints "12".
			return enumValue >= 0 && enumValue < names.length ? names[enumValue] : String.valueOf(enumValue);
		}
	}

	/**
	 * Property set by a normal CSS declaration.
	 */
	static class TextFormatKey
	{
		/**
		 * Codes run from 0 to 162 in declaration order, 163 constants in all, and each code equals
		 * the constant's index in values() and getNames().
		 */
		public static final TextFormatKey FontColor = new TextFormatKey(0);
		public static final TextFormatKey FontFamily = new TextFormatKey(1);
		public static final TextFormatKey FontSize = new TextFormatKey(2);
		public static final TextFormatKey FontWeight = new TextFormatKey(3);
		public static final TextFormatKey TextAlign = new TextFormatKey(4);
		public static final TextFormatKey Underline = new TextFormatKey(5);
		public static final TextFormatKey Strike = new TextFormatKey(6);
		public static final TextFormatKey Italic = new TextFormatKey(7);
		public static final TextFormatKey TopMargin = new TextFormatKey(8);
		public static final TextFormatKey BottomMargin = new TextFormatKey(9);
		public static final TextFormatKey LeftMargin = new TextFormatKey(10);
		public static final TextFormatKey RightMargin = new TextFormatKey(11);
		public static final TextFormatKey TextIndent = new TextFormatKey(12);
		public static final TextFormatKey WordSpacing = new TextFormatKey(13);
		public static final TextFormatKey LetterSpacing = new TextFormatKey(14);
		public static final TextFormatKey LineHeight = new TextFormatKey(15);
		public static final TextFormatKey Width = new TextFormatKey(16);
		public static final TextFormatKey Display = new TextFormatKey(17);
		public static final TextFormatKey BackColor = new TextFormatKey(18);
		public static final TextFormatKey BackgroundImage = new TextFormatKey(19);
		public static final TextFormatKey BackgroundRepeat = new TextFormatKey(20);
		public static final TextFormatKey BackgroundAttachment = new TextFormatKey(21);
		public static final TextFormatKey BackgroundPosition = new TextFormatKey(22);
		public static final TextFormatKey AllCaps = new TextFormatKey(23);
		public static final TextFormatKey Capitalize = new TextFormatKey(24);
		public static final TextFormatKey Lowercase = new TextFormatKey(25);
		public static final TextFormatKey PaddingLeft = new TextFormatKey(26);
		public static final TextFormatKey PaddingRight = new TextFormatKey(27);
		public static final TextFormatKey PaddingTop = new TextFormatKey(28);
		public static final TextFormatKey PaddingBottom = new TextFormatKey(29);
		public static final TextFormatKey BorderBottomWidth = new TextFormatKey(30);
		public static final TextFormatKey BorderBottomStyle = new TextFormatKey(31);
		public static final TextFormatKey BorderBottomColor = new TextFormatKey(32);
		public static final TextFormatKey BorderTopWidth = new TextFormatKey(33);
		public static final TextFormatKey BorderTopStyle = new TextFormatKey(34);
		public static final TextFormatKey BorderTopColor = new TextFormatKey(35);
		public static final TextFormatKey BorderLeftWidth = new TextFormatKey(36);
		public static final TextFormatKey BorderLeftStyle = new TextFormatKey(37);
		public static final TextFormatKey BorderLeftColor = new TextFormatKey(38);
		public static final TextFormatKey BorderRightWidth = new TextFormatKey(39);
		public static final TextFormatKey BorderRightStyle = new TextFormatKey(40);
		public static final TextFormatKey BorderRightColor = new TextFormatKey(41);
		public static final TextFormatKey Border = new TextFormatKey(42);
		public static final TextFormatKey BorderWidth = new TextFormatKey(43);
		public static final TextFormatKey BorderStyle = new TextFormatKey(44);
		public static final TextFormatKey WordWrap = new TextFormatKey(45);
		public static final TextFormatKey WordBreak = new TextFormatKey(46);
		public static final TextFormatKey TableLayout = new TextFormatKey(47);
		public static final TextFormatKey PageBreakInside = new TextFormatKey(48);
		/**
		 * Animation and transition keys are interleaved, with TransitionDuration at 50 and
		 * TransitionDelay at 52 between animation codes, so a range of codes does not stand for
		 * one family of properties.
		 */
		public static final TextFormatKey Animation = new TextFormatKey(49);
		public static final TextFormatKey TransitionDuration = new TextFormatKey(50);
		public static final TextFormatKey AnimationDirection = new TextFormatKey(51);
		public static final TextFormatKey TransitionDelay = new TextFormatKey(52);
		public static final TextFormatKey AnimationFillMode = new TextFormatKey(53);
		public static final TextFormatKey AnimationIterationCount = new TextFormatKey(54);
		public static final TextFormatKey AnimationName = new TextFormatKey(55);
		public static final TextFormatKey AnimationPlayState = new TextFormatKey(56);
		public static final TextFormatKey AnimationTimingFunction = new TextFormatKey(57);
		public static final TextFormatKey TransitionTimingFunction = new TextFormatKey(58);
		public static final TextFormatKey BackfaceVisibility = new TextFormatKey(59);
		public static final TextFormatKey BackgroundClip = new TextFormatKey(60);
		public static final TextFormatKey BackgroundOrigin = new TextFormatKey(61);
		public static final TextFormatKey BackgroundSize = new TextFormatKey(62);
		public static final TextFormatKey BorderBottomLeftRadius = new TextFormatKey(63);
		public static final TextFormatKey BorderBottomRightRadius = new TextFormatKey(64);
		public static final TextFormatKey BorderCollapse = new TextFormatKey(65);
		public static final TextFormatKey BorderImage = new TextFormatKey(66);
		public static final TextFormatKey BorderImageOutset = new TextFormatKey(67);
		public static final TextFormatKey BorderImageRepeat = new TextFormatKey(68);
		public static final TextFormatKey BorderImageSlice = new TextFormatKey(69);
		public static final TextFormatKey BorderImageSource = new TextFormatKey(70);
		public static final TextFormatKey BorderImageWidth = new TextFormatKey(71);
		public static final TextFormatKey BorderRadius = new TextFormatKey(72);
		public static final TextFormatKey BorderSpacing = new TextFormatKey(73);
		public static final TextFormatKey BorderTopLeftRadius = new TextFormatKey(74);
		public static final TextFormatKey BorderTopRightRadius = new TextFormatKey(75);
		public static final TextFormatKey Bottom = new TextFormatKey(76);
		public static final TextFormatKey BoxShadow = new TextFormatKey(77);
		public static final TextFormatKey BoxSizing = new TextFormatKey(78);
		public static final TextFormatKey CaptionSide = new TextFormatKey(79);
		public static final TextFormatKey Content = new TextFormatKey(80);
		public static final TextFormatKey Clear = new TextFormatKey(81);
		public static final TextFormatKey Clip = new TextFormatKey(82);
		public static final TextFormatKey ColumnCount = new TextFormatKey(83);
		public static final TextFormatKey ColumnFill = new TextFormatKey(84);
		public static final TextFormatKey ColumnGap = new TextFormatKey(85);
		public static final TextFormatKey ColumnRuleColor = new TextFormatKey(86);
		public static final TextFormatKey ColumnRule = new TextFormatKey(87);
		public static final TextFormatKey ColumnRuleStyle = new TextFormatKey(88);
		public static final TextFormatKey ColumnRuleWidth = new TextFormatKey(89);
		public static final TextFormatKey ColumnSpan = new TextFormatKey(90);
		public static final TextFormatKey ColumnWidth = new TextFormatKey(91);
		public static final TextFormatKey Columns = new TextFormatKey(92);
		public static final TextFormatKey CounterIncrement = new TextFormatKey(93);
		public static final TextFormatKey CounterReset = new TextFormatKey(94);
		public static final TextFormatKey Cursor = new TextFormatKey(95);
		public static final TextFormatKey Direction = new TextFormatKey(96);
		public static final TextFormatKey Float = new TextFormatKey(97);
		public static final TextFormatKey FontFace = new TextFormatKey(98);
		public static final TextFormatKey FontSizeAdjust = new TextFormatKey(99);
		public static final TextFormatKey FontStretch = new TextFormatKey(100);
		public static final TextFormatKey FontVariant = new TextFormatKey(101);
		public static final TextFormatKey Flex = new TextFormatKey(102);
		public static final TextFormatKey FlexBasis = new TextFormatKey(103);
		public static final TextFormatKey FlexDirection = new TextFormatKey(104);
		public static final TextFormatKey FlexFlow = new TextFormatKey(105);
		public static final TextFormatKey FlexGrow = new TextFormatKey(106);
		public static final TextFormatKey FlexShrink = new TextFormatKey(107);
		public static final TextFormatKey FlexWrap = new TextFormatKey(108);
		public static final TextFormatKey HangingPunctuation = new TextFormatKey(109);
		public static final TextFormatKey Height = new TextFormatKey(110);
		public static final TextFormatKey Icon = new TextFormatKey(111);
		public static final TextFormatKey JustifyContent = new TextFormatKey(112);
		public static final TextFormatKey KeyFrames = new TextFormatKey(113);
		public static final TextFormatKey Left = new TextFormatKey(114);
		public static final TextFormatKey ListStyle = new TextFormatKey(115);
		/**
		 * This constant and the next begin with a lower-case letter, and getNames() spells them
		 * the same way, so toString gives "listStyleImage" and "listStylePosition".
		 */
		public static final TextFormatKey listStyleImage = new TextFormatKey(116);
		public static final TextFormatKey listStylePosition = new TextFormatKey(117);
		public static final TextFormatKey ListStyleType = new TextFormatKey(118);
		public static final TextFormatKey MaxHeight = new TextFormatKey(119);
		public static final TextFormatKey MaxWidth = new TextFormatKey(120);
		public static final TextFormatKey MinHeight = new TextFormatKey(121);
		public static final TextFormatKey MinWidth = new TextFormatKey(122);
		public static final TextFormatKey NavDown = new TextFormatKey(123);
		public static final TextFormatKey NavIndex = new TextFormatKey(124);
		public static final TextFormatKey NavLeft = new TextFormatKey(125);
		public static final TextFormatKey NavRight = new TextFormatKey(126);
		public static final TextFormatKey NavUp = new TextFormatKey(127);
		public static final TextFormatKey Opacity = new TextFormatKey(128);
		public static final TextFormatKey OverFlow = new TextFormatKey(129);
		public static final TextFormatKey Overflow_X = new TextFormatKey(130);
		public static final TextFormatKey Overflow_Y = new TextFormatKey(131);
		public static final TextFormatKey Order = new TextFormatKey(132);
		public static final TextFormatKey Outline = new TextFormatKey(133);
		public static final TextFormatKey OutlineOffset = new TextFormatKey(134);
		public static final TextFormatKey Perspective = new TextFormatKey(135);
		public static final TextFormatKey PerspectiveOrigin = new TextFormatKey(136);
		public static final TextFormatKey Position = new TextFormatKey(137);
		public static final TextFormatKey Quotes = new TextFormatKey(138);
		public static final TextFormatKey ContentAlign = new TextFormatKey(139);
		public static final TextFormatKey ItemsAlign = new TextFormatKey(140);
		public static final TextFormatKey SelfAlign = new TextFormatKey(141);
		public static final TextFormatKey Resize = new TextFormatKey(142);
		public static final TextFormatKey Right = new TextFormatKey(143);
		public static final TextFormatKey TextAlignLast = new TextFormatKey(144);
		public static final TextFormatKey TextDecorationColor = new TextFormatKey(145);
		public static final TextFormatKey TextDecorationLine = new TextFormatKey(146);
		public static final TextFormatKey TextJustify = new TextFormatKey(147);
		public static final TextFormatKey TextOverflow = new TextFormatKey(148);
		public static final TextFormatKey TextShadow = new TextFormatKey(149);
		public static final TextFormatKey Top = new TextFormatKey(150);
		public static final TextFormatKey Transform = new TextFormatKey(151);
		public static final TextFormatKey TransformOrigin = new TextFormatKey(152);
		public static final TextFormatKey TransformStyle = new TextFormatKey(153);
		public static final TextFormatKey Transition = new TextFormatKey(154);
		public static final TextFormatKey TransitionProperty = new TextFormatKey(155);
		public static final TextFormatKey UnicodeBidi = new TextFormatKey(156);
		public static final TextFormatKey VerticalAlign = new TextFormatKey(157);
		public static final TextFormatKey Visibility = new TextFormatKey(158);
		public static final TextFormatKey WhiteSpace = new TextFormatKey(159);
		public static final TextFormatKey Zindex = new TextFormatKey(160);
		/**
		 * Font has code 161, near the end, while FontColor through FontWeight hold codes 0 to 3.
		 */
		public static final TextFormatKey Font = new TextFormatKey(161);
		/**
		 * EmptyCells, code 162, is the last constant; values() and getNames() both end with it, so
		 * a key appended after it would take code 163 and must be added at the end of both arrays.
		 */
		public static final TextFormatKey EmptyCells = new TextFormatKey(162);

		/**
		 * Code of this key, read by getEnumValue and used by toString as the index into
		 * getNames().
		 */
		int enumValue;

		/**
		 * Private, so apart from the constants, an instance can only come from valueOf, and only
		 * for a code outside 0 to 162.
		 */
		private TextFormatKey(int value)
		{
			enumValue = value;
		}

		public int getEnumValue()
		{
			return enumValue;
		}

		public static TextFormatKey[] values()
		{
			// The array position of each constant must equal its code: FontSize sits at index 2
			// and was built with code 2, so valueOf(2) gives it back.
			return new TextFormatKey[] {
				FontColor, FontFamily, FontSize, FontWeight, TextAlign, Underline, Strike, Italic,
				TopMargin, BottomMargin, LeftMargin, RightMargin, TextIndent, WordSpacing,
				LetterSpacing, LineHeight, Width, Display, BackColor, BackgroundImage,
				BackgroundRepeat, BackgroundAttachment, BackgroundPosition, AllCaps, Capitalize,
				Lowercase, PaddingLeft, PaddingRight, PaddingTop, PaddingBottom, BorderBottomWidth,
				BorderBottomStyle, BorderBottomColor, BorderTopWidth, BorderTopStyle,
				BorderTopColor, BorderLeftWidth, BorderLeftStyle, BorderLeftColor,
				BorderRightWidth, BorderRightStyle, BorderRightColor, Border, BorderWidth,
				BorderStyle, WordWrap, WordBreak, TableLayout, PageBreakInside, Animation,
				TransitionDuration, AnimationDirection, TransitionDelay, AnimationFillMode,
				AnimationIterationCount, AnimationName, AnimationPlayState,
				AnimationTimingFunction, TransitionTimingFunction, BackfaceVisibility,
				BackgroundClip, BackgroundOrigin, BackgroundSize, BorderBottomLeftRadius,
				BorderBottomRightRadius, BorderCollapse, BorderImage, BorderImageOutset,
				BorderImageRepeat, BorderImageSlice, BorderImageSource, BorderImageWidth,
				BorderRadius, BorderSpacing, BorderTopLeftRadius, BorderTopRightRadius, Bottom,
				BoxShadow, BoxSizing, CaptionSide, Content, Clear, Clip, ColumnCount, ColumnFill,
				ColumnGap, ColumnRuleColor, ColumnRule, ColumnRuleStyle, ColumnRuleWidth,
				ColumnSpan, ColumnWidth, Columns, CounterIncrement, CounterReset, Cursor,
				Direction, Float, FontFace, FontSizeAdjust, FontStretch, FontVariant, Flex,
				FlexBasis, FlexDirection, FlexFlow, FlexGrow, FlexShrink, FlexWrap,
				HangingPunctuation, Height, Icon, JustifyContent, KeyFrames, Left, ListStyle,
				listStyleImage, listStylePosition, ListStyleType, MaxHeight, MaxWidth, MinHeight,
				MinWidth, NavDown, NavIndex, NavLeft, NavRight, NavUp, Opacity, OverFlow,
				Overflow_X, Overflow_Y, Order, Outline, OutlineOffset, Perspective,
				PerspectiveOrigin, Position, Quotes, ContentAlign, ItemsAlign, SelfAlign, Resize,
				Right, TextAlignLast, TextDecorationColor, TextDecorationLine, TextJustify,
				TextOverflow, TextShadow, Top, Transform, TransformOrigin, TransformStyle,
				Transition, TransitionProperty, UnicodeBidi, VerticalAlign, Visibility, WhiteSpace,
				Zindex, Font, EmptyCells
			};
		}

		private static String[] getNames()
		{
			// Names sit at the same index as their constants in values(); toString of
			// TextFormatKey.Font reads index 161 and gives "Font".
			return new String[] {
				"FontColor", "FontFamily", "FontSize", "FontWeight", "TextAlign", "Underline",
				"Strike", "Italic", "TopMargin", "BottomMargin", "LeftMargin", "RightMargin",
				"TextIndent", "WordSpacing", "LetterSpacing", "LineHeight", "Width", "Display",
				"BackColor", "BackgroundImage", "BackgroundRepeat", "BackgroundAttachment",
				"BackgroundPosition", "AllCaps", "Capitalize", "Lowercase", "PaddingLeft",
				"PaddingRight", "PaddingTop", "PaddingBottom", "BorderBottomWidth",
				"BorderBottomStyle", "BorderBottomColor", "BorderTopWidth", "BorderTopStyle",
				"BorderTopColor", "BorderLeftWidth", "BorderLeftStyle", "BorderLeftColor",
				"BorderRightWidth", "BorderRightStyle", "BorderRightColor", "Border",
				"BorderWidth", "BorderStyle", "WordWrap", "WordBreak", "TableLayout",
				"PageBreakInside", "Animation", "TransitionDuration", "AnimationDirection",
				"TransitionDelay", "AnimationFillMode", "AnimationIterationCount", "AnimationName",
				"AnimationPlayState", "AnimationTimingFunction", "TransitionTimingFunction",
				"BackfaceVisibility", "BackgroundClip", "BackgroundOrigin", "BackgroundSize",
				"BorderBottomLeftRadius", "BorderBottomRightRadius", "BorderCollapse",
				"BorderImage", "BorderImageOutset", "BorderImageRepeat", "BorderImageSlice",
				"BorderImageSource", "BorderImageWidth", "BorderRadius", "BorderSpacing",
				"BorderTopLeftRadius", "BorderTopRightRadius", "Bottom", "BoxShadow", "BoxSizing",
				"CaptionSide", "Content", "Clear", "Clip", "ColumnCount", "ColumnFill",
				"ColumnGap", "ColumnRuleColor", "ColumnRule", "ColumnRuleStyle", "ColumnRuleWidth",
				"ColumnSpan", "ColumnWidth", "Columns", "CounterIncrement", "CounterReset",
				"Cursor", "Direction", "Float", "FontFace", "FontSizeAdjust", "FontStretch",
				"FontVariant", "Flex", "FlexBasis", "FlexDirection", "FlexFlow", "FlexGrow",
				"FlexShrink", "FlexWrap", "HangingPunctuation", "Height", "Icon", "JustifyContent",
				"KeyFrames", "Left", "ListStyle", "listStyleImage", "listStylePosition",
				"ListStyleType", "MaxHeight", "MaxWidth", "MinHeight", "MinWidth", "NavDown",
				"NavIndex", "NavLeft", "NavRight", "NavUp", "Opacity", "OverFlow", "Overflow_X",
				"Overflow_Y", "Order", "Outline", "OutlineOffset", "Perspective",
				"PerspectiveOrigin", "Position", "Quotes", "ContentAlign", "ItemsAlign",
				"SelfAlign", "Resize", "Right", "TextAlignLast", "TextDecorationColor",
				"TextDecorationLine", "TextJustify", "TextOverflow", "TextShadow", "Top",
				"Transform", "TransformOrigin", "TransformStyle", "Transition",
				"TransitionProperty", "UnicodeBidi", "VerticalAlign", "Visibility", "WhiteSpace",
				"Zindex", "Font", "EmptyCells"
			};
		}

		/**
		 * The code is the constant's position in values(); an unknown code gives a new instance
		 * that prints as its number.
		 */
		public static TextFormatKey valueOf(int value)
		{
			// Builds the full 163-element array for each lookup, then indexes it by code.
			TextFormatKey[] items = values();
			// A code of 163 or more, or below 0, gets a new instance that matches no constant by
			// reference, so == comparisons against the shared constants fail for it.
			return value >= 0 && value < items.length ? items[value] : new TextFormatKey(value);
		}

		public String toString()
		{
			String[] names = getNames();
			// An out-of-range code falls back to the number as text, so valueOf(200) prints "200"
			// instead of throwing.
			return enumValue >= 0 && enumValue < names.length ? names[enumValue] : String.valueOf(enumValue);
		}
	}

	/**
	 * Property set by a CSS declaration marked "!important".
	 */
	static class TextFormatImportantKey
	{
		/**
		 * This key set has its own numbering, 0 to 43, which agrees with TextFormatKey only from
		 * FontColor through BackColor at 18. From there the codes differ: AllCaps is 19 here but
		 * 23 in TextFormatKey, so a code must not be carried from one type to the other.
		 */
		public static final TextFormatImportantKey FontColor = new TextFormatImportantKey(0);
		public static final TextFormatImportantKey FontFamily = new TextFormatImportantKey(1);
		public static final TextFormatImportantKey FontSize = new TextFormatImportantKey(2);
		public static final TextFormatImportantKey FontWeight = new TextFormatImportantKey(3);
		public static final TextFormatImportantKey TextAlign = new TextFormatImportantKey(4);
		public static final TextFormatImportantKey Underline = new TextFormatImportantKey(5);
		public static final TextFormatImportantKey Strike = new TextFormatImportantKey(6);
		public static final TextFormatImportantKey Italic = new TextFormatImportantKey(7);
		public static final TextFormatImportantKey TopMargin = new TextFormatImportantKey(8);
		public static final TextFormatImportantKey BottomMargin = new TextFormatImportantKey(9);
		public static final TextFormatImportantKey LeftMargin = new TextFormatImportantKey(10);
		public static final TextFormatImportantKey RightMargin = new TextFormatImportantKey(11);
		public static final TextFormatImportantKey TextIndent = new TextFormatImportantKey(12);
		public static final TextFormatImportantKey WordSpacing = new TextFormatImportantKey(13);
		public static final TextFormatImportantKey LetterSpacing = new TextFormatImportantKey(14);
		public static final TextFormatImportantKey LineHeight = new TextFormatImportantKey(15);
		public static final TextFormatImportantKey Width = new TextFormatImportantKey(16);
		public static final TextFormatImportantKey Display = new TextFormatImportantKey(17);
		public static final TextFormatImportantKey BackColor = new TextFormatImportantKey(18);
		public static final TextFormatImportantKey AllCaps = new TextFormatImportantKey(19);
		public static final TextFormatImportantKey PaddingLeft = new TextFormatImportantKey(20);
		public static final TextFormatImportantKey PaddingRight = new TextFormatImportantKey(21);
		public static final TextFormatImportantKey PaddingTop = new TextFormatImportantKey(22);
		public static final TextFormatImportantKey PaddingBottom = new TextFormatImportantKey(23);
		public static final TextFormatImportantKey BorderBottomWidth = new TextFormatImportantKey(24);
		public static final TextFormatImportantKey BorderBottomStyle = new TextFormatImportantKey(25);
		public static final TextFormatImportantKey BorderBottomColor = new TextFormatImportantKey(26);
		public static final TextFormatImportantKey BorderTopWidth = new TextFormatImportantKey(27);
		public static final TextFormatImportantKey BorderTopStyle = new TextFormatImportantKey(28);
		public static final TextFormatImportantKey BorderTopColor = new TextFormatImportantKey(29);
		public static final TextFormatImportantKey BorderLeftWidth = new TextFormatImportantKey(30);
		public static final TextFormatImportantKey BorderLeftStyle = new TextFormatImportantKey(31);
		public static final TextFormatImportantKey BorderLeftColor = new TextFormatImportantKey(32);
		public static final TextFormatImportantKey BorderRightWidth = new TextFormatImportantKey(33);
		public static final TextFormatImportantKey BorderRightStyle = new TextFormatImportantKey(34);
		public static final TextFormatImportantKey BorderRightColor = new TextFormatImportantKey(35);
		public static final TextFormatImportantKey Border = new TextFormatImportantKey(36);
		public static final TextFormatImportantKey BorderWidth = new TextFormatImportantKey(37);
		public static final TextFormatImportantKey BorderStyle = new TextFormatImportantKey(38);
		/**
		 * PageBreakBefore and PageBreakAfter have no counterpart in TextFormatKey, so these two
		 * properties can only go into the important map.
		 */
		public static final TextFormatImportantKey PageBreakBefore = new TextFormatImportantKey(39);
		public static final TextFormatImportantKey PageBreakAfter = new TextFormatImportantKey(40);
		/**
		 * BackgroundAttachment and BackgroundRepeat come here at 41 and 42, in the opposite order
		 * from TextFormatKey, where they are 21 and 20.
		 */
		public static final TextFormatImportantKey BackgroundAttachment = new TextFormatImportantKey(41);
		public static final TextFormatImportantKey BackgroundRepeat = new TextFormatImportantKey(42);
		public static final TextFormatImportantKey WhiteSpace = new TextFormatImportantKey(43);

		/**
		 * Code of this key, read by getEnumValue and used by toString as an index into getNames().
		 */
		int enumValue;

		/**
		 * Private constructor; beyond the 44 constants, instances come only from valueOf with a
		 * code outside 0 to 43.
		 */
		private TextFormatImportantKey(int value)
		{
			enumValue = value;
		}

		public int getEnumValue()
		{
			return enumValue;
		}

		public static TextFormatImportantKey[] values()
		{
			// The order must equal the codes: WhiteSpace is last, at index 43, matching its
			// constructor code.
			return new TextFormatImportantKey[] {
				FontColor, FontFamily, FontSize, FontWeight, TextAlign, Underline, Strike, Italic,
				TopMargin, BottomMargin, LeftMargin, RightMargin, TextIndent, WordSpacing,
				LetterSpacing, LineHeight, Width, Display, BackColor, AllCaps, PaddingLeft,
				PaddingRight, PaddingTop, PaddingBottom, BorderBottomWidth, BorderBottomStyle,
				BorderBottomColor, BorderTopWidth, BorderTopStyle, BorderTopColor, BorderLeftWidth,
				BorderLeftStyle, BorderLeftColor, BorderRightWidth, BorderRightStyle,
				BorderRightColor, Border, BorderWidth, BorderStyle, PageBreakBefore,
				PageBreakAfter, BackgroundAttachment, BackgroundRepeat, WhiteSpace
			};
		}

		private static String[] getNames()
		{
			// Holds one name per constant at the same index; toString of PageBreakAfter reads
			// index 40 and gives "PageBreakAfter".
			return new String[] {
				"FontColor", "FontFamily", "FontSize", "FontWeight", "TextAlign", "Underline",
				"Strike", "Italic", "TopMargin", "BottomMargin", "LeftMargin", "RightMargin",
				"TextIndent", "WordSpacing", "LetterSpacing", "LineHeight", "Width", "Display",
				"BackColor", "AllCaps", "PaddingLeft", "PaddingRight", "PaddingTop",
				"PaddingBottom", "BorderBottomWidth", "BorderBottomStyle", "BorderBottomColor",
				"BorderTopWidth", "BorderTopStyle", "BorderTopColor", "BorderLeftWidth",
				"BorderLeftStyle", "BorderLeftColor", "BorderRightWidth", "BorderRightStyle",
				"BorderRightColor", "Border", "BorderWidth", "BorderStyle", "PageBreakBefore",
				"PageBreakAfter", "BackgroundAttachment", "BackgroundRepeat", "WhiteSpace"
			};
		}

		/**
		 * The code is the constant's position in values(); an unknown code gives a new instance
		 * that prints as its number.
		 */
		public static TextFormatImportantKey valueOf(int value)
		{
			TextFormatImportantKey[] items = values();
			// valueOf(44) gives a fresh instance equal to no constant, since the last valid code
			// is 43.
			return value >= 0 && value < items.length ? items[value] : new TextFormatImportantKey(value);
		}

		public String toString()
		{
			String[] names = getNames();
			// Same guard as valueOf: an instance with code 44 prints "44".
			return enumValue >= 0 && enumValue < names.length ? names[enumValue] : String.valueOf(enumValue);
		}
	}

	/**
	 * Null until setStyleName is called; nothing in this class checks or changes the name it is
	 * given.
	 */
	private String m_styleName;
	/**
	 * Starts at None, so getStyleType gives null only if null was passed to setStyleType.
	 */
	private CssStyleType m_styleType = CssStyleType.None;
	/**
	 * Both maps stay null until their getter or a set call first needs them, and become null again
	 * after close.
	 */
	private DictionarySupport<TextFormatKey, Object> m_propertiesHash;
	private DictionarySupport<TextFormatImportantKey, Object> m_importantPropertiesHash;

	String getStyleName() throws Exception
	{
		return m_styleName;
	}

	/**
	 * Returns the value it stored, so a caller can use the call as an expression.
	 */
	String setStyleName(String value) throws Exception
	{
		m_styleName = value;
		return value;
	}

	CssStyleType getStyleType() throws Exception
	{
		return m_styleType;
	}

	/**
	 * Like setStyleName: stores and returns the argument unchanged, and null is stored as given.
	 */
	CssStyleType setStyleType(CssStyleType value) throws Exception
	{
		m_styleType = value;
		return value;
	}

	/**
	 * The normal declarations; created on first use, so this getter never returns null.
	 */
	DictionarySupport<TextFormatKey, Object> getPropertiesHash() throws Exception
	{
		// The null test makes the first call create the map from the key and value classes, and
		// later calls return that same instance until close drops it.
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<TextFormatKey, Object>(TextFormatKey.class, Object.class);
		return m_propertiesHash;
	}

	/**
	 * The "!important" declarations; created on first use, so this getter never returns null.
	 */
	DictionarySupport<TextFormatImportantKey, Object> getImportantPropertiesHash() throws Exception
	{
		// The same lazy creation for the "!important" map, independent of the normal one, so using
		// one map never creates the other.
		if (m_importantPropertiesHash == null)
			m_importantPropertiesHash = new DictionarySupport<TextFormatImportantKey, Object>(TextFormatImportantKey.class, Object.class);
		return m_importantPropertiesHash;
	}

	/**
	 * Sets the value of a normal declaration, replacing any earlier value for the key.
	 */
	void set(TextFormatKey key, Object value) throws Exception
	{
		// Goes through the getter, not the field, so a set on a new or closed item first creates
		// the map. The overload is chosen by the static type of the key, so a TextFormatKey always
		// lands in the normal map.
		getPropertiesHash().set(key, value);
	}

	/**
	 * Sets the value of an "!important" declaration, replacing any earlier value for the key.
	 */
	void set(TextFormatImportantKey key, Object value) throws Exception
	{
		// Keys of this type reach only m_importantPropertiesHash, so the two maps never share
		// entries, even for a property named in both key types.
		getImportantPropertiesHash().set(key, value);
	}

	/**
	 * Empties and drops both maps but leaves the name and type as they were. The item stays
	 * usable, since the next getter or set builds a new, empty map.
	 */
	void close() throws Exception
	{
		// The null checks make close do nothing for a map that was never created, and let close be
		// called more than once.
		if (m_propertiesHash != null)
		{
			// Clearing before dropping the field also empties the map for any caller still holding
			// the reference that getPropertiesHash returned.
			m_propertiesHash.clear();
			m_propertiesHash = null;
		}
		if (m_importantPropertiesHash != null)
		{
			// Does the same for the important map, so a caller holding the reference from
			// getImportantPropertiesHash also sees it emptied.
			m_importantPropertiesHash.clear();
			m_importantPropertiesHash = null;
		}
	}
}
