package com.evdevex.docio;

import com.evdevex.javahelper.system.BooleanSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Holds one set of character formatting values. Every setter except setCharStyleName also marks
 * its property in one of three bit words, and equals compares only the properties whose bits are
 * set.
 */
class TextProperties {
	/**
	 * Both color fields start as new ColorSupport objects, so their getters return a non-null
	 * value until a caller passes null.
	 */
	private ColorSupport m_backgroundColor = new ColorSupport();
	private ColorSupport m_color = new ColorSupport();
	private String m_countryCode;
	private String m_fontFamily;
	private String m_fontName;
	private double m_fontSize;
	private String m_textPosition;
	private int m_textRotationAngle;
	private float m_textScale;

	/**
	 * Enum-typed fields start at the constant for 0, so their getters return an object before any
	 * setter runs. Whether a property was assigned is shown by its flag bit, not by its value.
	 */
	private ODFFontStyle m_fontStyle = ODFFontStyle.valueOf(0);

	private boolean m_isTextDisplay;

	private FontRelief m_fontRelief = FontRelief.valueOf(0);
	private TextDisplay m_textDisplay = TextDisplay.valueOf(0);
	private String m_textCondition;
	private boolean m_useWindowFontColor;
	private LineWidth m_textUnderlineWidth = LineWidth.valueOf(0);
	private LineType m_textUnderlineType = LineType.valueOf(0);
	private BorderLineStyle m_textUnderlineStyle = BorderLineStyle.valueOf(0);
	private LineMode m_textUnderlineMode = LineMode.valueOf(0);
	private String m_textUnderlineColor;
	private int m_textScaling;
	private TextRotationScale m_textRotationScale = TextRotationScale.valueOf(0);
	private LineWidth m_textOverlineWidth = LineWidth.valueOf(0);
	private LineType m_textOverlineType = LineType.valueOf(0);
	private BorderLineStyle m_textOverlineStyle = BorderLineStyle.valueOf(0);
	private LineMode m_textOverlineMode = LineMode.valueOf(0);
	private String m_textOverlineColor;
	private FontWeight m_fontWeight = FontWeight.valueOf(0);
	/**
	 * No flag bit belongs to this field, so assigning it never changes the result of equals.
	 */
	private String m_charStyleName;

	private FontVariant m_fontVariant = FontVariant.valueOf(0);

	private boolean m_hyphenate;
	private int m_hyphenation_push_char_count;
	private int m_hyphenation_remain_char_count;

	private String m_language;
	private float m_letterSpacing;
	private boolean m_shadow;
	private Transform m_textTransform = Transform.valueOf(0);
	private String m_countryAsian;
	private String m_countryComplex;
	private String m_font_charset;
	private String m_font_charset_asian;
	private String m_font_charset_complex;
	private String m_fontFamliyComplex;
	private String m_fontFamilyAsian;
	private FontFamilyGeneric m_fontFamilyGeneric = FontFamilyGeneric.valueOf(0);
	private FontFamilyGeneric m_fontFamilyGenericComplex = FontFamilyGeneric.valueOf(0);
	private FontFamilyGeneric m_fontFamilyGenericAsian = FontFamilyGeneric.valueOf(0);
	private String m_fontNameComplex;
	private String m_fontNameAsian;

	private FontPitch m_fontPitch = FontPitch.valueOf(0);

	private FontPitch m_fontPitchComplex = FontPitch.valueOf(0);

	private FontPitch m_fontPitchAsian = FontPitch.valueOf(0);
	private int m_fontSizeRelComplex;
	private int m_fontSizeRelAsian;
	private int m_fontSizeRel;
	private boolean m_fontStyleComplex;
	private boolean m_fontStyleAsian;
	private String m_fontStyleName;
	private String m_fontStyleNameComplex;
	private String m_fontStyleNameAsian;
	private FontWeight m_fontWeightComplex = FontWeight.valueOf(0);
	private FontWeight m_fontWeightAsian = FontWeight.valueOf(0);
	private String m_rfcLanguageTagComplex;
	private String m_rfcLanguageTagAsian;
	private String m_rfcLanguageTag;
	private boolean m_letterKerning;
	private String m_languageComplex;
	private String m_languageAsian;
	private char m_textCombineStartChar;
	private char m_textCombineEndChar;
	private Combine m_textCombine = Combine.valueOf(0);
	private boolean m_textBlinking;
	private boolean m_textOutline;
	private LineWidth m_linethroughWidth = LineWidth.valueOf(0);
	private LineType m_linethroughType = LineType.valueOf(0);

	private LineType m_linethroughTextStyle = LineType.valueOf(0);
	private String m_linethroughText;
	private BorderLineStyle m_linethroughStyle = BorderLineStyle.valueOf(0);
	private LineMode m_linethroughMode = LineMode.valueOf(0);
	private String m_linethroughColor;
	private Emphasize m_textEmphasize = Emphasize.valueOf(0);
	/**
	 * All three words start at 0, meaning no property has been set yet. Bit n of a word is set
	 * only by the setter whose key constant equals n in that word's key list. The key constants
	 * and the shifts in the setters must be changed together, or equals tests a different property
	 * from the one that was set.
	 */
	int m_textFlag1 = 0;
	int m_textFlag2 = 0;
	/**
	 * Only bits 0 to 15 of this word are used.
	 */
	int m_textFlag3 = 0;

	// Bit positions of the properties in m_textFlag1.
	private static final int FontReliefKey = 0;
	private static final int TextDisplayKey = 1;
	private static final int TextConditionKey = 2;
	private static final int UseWindowFontColorKey = 3;
	private static final int TextUnderlineWidthKey = 4;
	private static final int TextUnderlineTypeKey = 5;
	private static final int TextUnderlineStyleKey = 6;
	private static final int TextUnderlineModeKey = 7;
	private static final int TextUnderlineColorKey = 8;
	private static final int TextScalingKey = 9;
	private static final int TextRotationScaleKey = 10;
	private static final int TextOverlineWidthKey = 11;
	private static final int TextOverlineTypeKey = 12;
	private static final int TextOverlineStyleKey = 13;
	private static final int TextOverlineModeKey = 14;
	private static final int TextOverlineColorKey = 15;
	private static final int FontNameKey = 16;
	private static final int FontSizeKey = 17;
	private static final int TextRotationAngleKey = 18;
	private static final int TextScaleKey = 19;
	private static final int BackgroundColorKey = 20;
	private static final int TextPositionKey = 21;
	private static final int FontWeightKey = 22;
	private static final int ColorKey = 23;
	private static final int CountryCodeKey = 24;
	private static final int FontFamilyKey = 25;
	private static final int FontStyleKey = 26;
	private static final int IsTextDisplayKey = 27;
	private static final int FontVariantKey = 28;
	private static final int HyphenateKey = 29;
	private static final int HyphenationPushCharCountKey = 30;
	private static final int HyphenationRemainCharCountKey = 31;

	// Bit positions of the properties in m_textFlag2.
	private static final int LanguageKey = 0;
	private static final int LetterSpacingKey = 1;
	private static final int ShadowKey = 2;
	private static final int TextTransformKey = 3;
	private static final int CountryAsianKey = 4;
	private static final int CountryComplexKey = 5;
	private static final int FontCharsetKey = 6;
	private static final int FontCharsetAsianKey = 7;
	private static final int FontCharsetComplexKey = 8;
	private static final int FontFamliyComplexKey = 9;
	private static final int FontFamilyAsianKey = 10;
	private static final int FontFamilyGenericKey = 11;
	private static final int FontFamilyGenericAsianKey = 12;
	private static final int FontFamilyGenericComplexKey = 13;
	private static final int FontNameComplexKey = 14;
	private static final int FontNameAsianKey = 15;
	private static final int FontPitchKey = 16;
	private static final int FontPitchComplexKey = 17;
	private static final int FontPitchAsianKey = 18;
	private static final int FontSizeRelComplexKey = 19;
	private static final int FontSizeRelAsianKey = 20;
	private static final int FontSizeRelKey = 21;
	private static final int FontStyleComplexKey = 22;
	private static final int FontStyleAsianKey = 23;
	private static final int FontStyleNameKey = 24;
	private static final int FontStyleNameAsianKey = 25;
	private static final int FontStyleNameComplexKey = 26;
	private static final int FontWeightAsianKey = 27;
	private static final int FontWeightComplexKey = 28;
	private static final int RfcLanguageTagComplexKey = 29;
	private static final int RfcLanguageTagAsianKey = 30;
	private static final int RfcLanguageTagKey = 31;

	// Bit positions of the properties in m_textFlag3.
	private static final int LetterKerningKey = 0;
	private static final int LanguageComplexKey = 1;
	private static final int LanguageAsianKey = 2;
	private static final int TextCombineStartCharKey = 3;
	private static final int TextCombineEndCharKey = 4;
	private static final int TextCombineKey = 5;
	private static final int TextBlinkingKey = 6;
	private static final int TextOutlineKey = 7;
	private static final int LinethroughWidthKey = 8;
	private static final int LinethroughTypeKey = 9;
	private static final int LinethroughTextStyleKey = 10;
	private static final int LinethroughTextKey = 11;
	/**
	 * This key is a byte while every other key is an int. equals passes it through
	 * Byte.toUnsignedInt, which gives 12 for this value, so it selects bit 12 like an int key
	 * would.
	 */
	private static final byte LinethroughStyleKey = 12;
	private static final int LinethroughModeKey = 13;
	private static final int LinethroughColorKey = 14;
	private static final int TextEmphasizeKey = 15;

	/**
	 * To get the char style name.
	 *
	 * @throws Exception
	 */

	String getCharStyleName() throws Exception {
		return m_charStyleName;
	}

	/**
	 * To set the char style name.
	 *
	 * @throws Exception
	 */

	String setCharStyleName(String value) throws Exception {
		// Unlike the other setters, this one changes no flag bit.
		m_charStyleName = value;
		return value;
	}

	/**
	 * To get the font relief.
	 *
	 * @throws Exception
	 */

	FontRelief getFontRelief() throws Exception {
		return m_fontRelief;
	}

	/**
	 * To set the font relief.
	 *
	 * @throws Exception
	 */

	FontRelief setFontRelief(FontRelief value) throws Exception {
		// The mask 0xFFFFFFFE has every bit except bit 0, so the AND clears bit 0 and the OR with
		// 1 << 0 sets it again. After the call the bit is 1 whatever value was passed, including
		// null. No method in this class clears a bit once it is set. Every setter below repeats
		// this pattern with its own mask and shift, and returns the value it was given.
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFFFE)) | (1 << 0);
		m_fontRelief = value;
		return value;
	}

	/**
	 * To get the text display.
	 *
	 * @throws Exception
	 */

	public TextDisplay getTextDisplay() throws Exception {
		return m_textDisplay;
	}

	/**
	 * To set the text display.
	 *
	 * @throws Exception
	 */

	public TextDisplay setTextDisplay(TextDisplay value) throws Exception {
		// The mask 0xFFFFFFFD is the complement of 1 << 1. Mask and shift must always name the
		// same bit, as with 0xFFFFFFFB and 1 << 2 in the next setter; if they drift apart, the
		// setter marks one property and clears another.
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFFFD)) | (1 << 1);
		m_textDisplay = value;
		return value;
	}

	/**
	 * To get the text condition
	 *
	 * @throws Exception
	 */

	String getTextCondition() throws Exception {
		return m_textCondition;
	}

	/**
	 * To set the text condition.
	 *
	 * @throws Exception
	 */

	String setTextCondition(String value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFFFB)) | (1 << 2);
		m_textCondition = value;
		return value;
	}

	/**
	 * Gets the boolean value which denotes whether the window font color is used
	 *
	 * @throws Exception
	 */

	boolean getUseWindowFontColor() throws Exception {
		return m_useWindowFontColor;
	}

	/**
	 * Set the boolean value for Usewindow Font color.
	 *
	 * @throws Exception
	 */

	boolean setUseWindowFontColor(boolean value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFFF7)) | (1 << 3);
		m_useWindowFontColor = value;
		return value;
	}

	/**
	 * get the underline width
	 *
	 * @throws Exception
	 */

	LineWidth getTextUnderlineWidth() throws Exception {
		return m_textUnderlineWidth;
	}

	/**
	 * set the underline width
	 *
	 * @throws Exception
	 */

	LineWidth setTextUnderlineWidth(LineWidth value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFFEF)) | (1 << 4);
		m_textUnderlineWidth = value;
		return value;
	}

	/**
	 * Get the underline type
	 *
	 * @throws Exception
	 */

	LineType getTextUnderlineType() throws Exception {
		return m_textUnderlineType;
	}

	/**
	 * Set the underline type
	 *
	 * @throws Exception
	 */

	LineType setTextUnderlineType(LineType value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFFDF)) | (1 << 5);
		m_textUnderlineType = value;
		return value;
	}

	/**
	 * Get the underline style
	 *
	 * @throws Exception
	 */

	BorderLineStyle getTextUnderlineStyle() throws Exception {
		return m_textUnderlineStyle;
	}

	/**
	 * Set the underline style
	 *
	 * @throws Exception
	 */

	BorderLineStyle setTextUnderlineStyle(BorderLineStyle value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFFBF)) | (1 << 6);
		m_textUnderlineStyle = value;
		return value;
	}

	/**
	 * get the underline mode
	 *
	 * @throws Exception
	 */

	LineMode getTextUnderlineMode() throws Exception {
		return m_textUnderlineMode;
	}

	/**
	 * Set the underline mode
	 *
	 * @throws Exception
	 */

	LineMode setTextUnderlineMode(LineMode value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFF7F)) | (1 << 7);
		m_textUnderlineMode = value;
		return value;
	}

	/**
	 * Get the underline color
	 *
	 * @throws Exception
	 */

	String getTextUnderlineColor() throws Exception {
		return m_textUnderlineColor;
	}

	/**
	 * Set the underline color
	 *
	 * @throws Exception
	 */

	String setTextUnderlineColor(String value) throws Exception {
		// The mask 0xFFFFFEFF clears bit 8, the value 256, which 1 << 8 then sets again.
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFEFF)) | (1 << 8);
		m_textUnderlineColor = value;
		return value;
	}

	/**
	 * Get the text scaling
	 *
	 * @throws Exception
	 */

	int getTextScaling() throws Exception {
		return m_textScaling;
	}

	/**
	 * Set the text scaling
	 *
	 * @throws Exception
	 */

	int setTextScaling(int value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFDFF)) | (1 << 9);
		m_textScaling = value;
		return value;
	}

	/**
	 * get the text rotation scale
	 *
	 * @throws Exception
	 */

	TextRotationScale getTextRotationScale() throws Exception {
		return m_textRotationScale;
	}

	/**
	 * set the text rotation scale
	 *
	 * @throws Exception
	 */

	TextRotationScale setTextRotationScale(TextRotationScale value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFFBFF)) | (1 << 10);
		m_textRotationScale = value;
		return value;
	}

	/**
	 * Get the overline width
	 *
	 * @throws Exception
	 */

	LineWidth getTextOverlineWidth() throws Exception {
		return m_textOverlineWidth;
	}

	/**
	 * Set the overline width
	 *
	 * @throws Exception
	 */

	LineWidth setTextOverlineWidth(LineWidth value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFF7FF)) | (1 << 11);
		m_textOverlineWidth = value;
		return value;
	}

	/**
	 * Get the overline type
	 *
	 * @throws Exception
	 */

	LineType getTextOverlineType() throws Exception {
		return m_textOverlineType;
	}

	/**
	 * Set the overline type
	 *
	 * @throws Exception
	 */

	LineType setTextOverlineType(LineType value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFEFFF)) | (1 << 12);
		m_textOverlineType = value;
		return value;
	}

	/**
	 * Get the overline style
	 *
	 * @throws Exception
	 */

	BorderLineStyle getTextOverlineStyle() throws Exception {
		return m_textOverlineStyle;
	}

	/**
	 * Set the overline style
	 *
	 * @throws Exception
	 */

	BorderLineStyle setTextOverlineStyle(BorderLineStyle value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFDFFF)) | (1 << 13);
		m_textOverlineStyle = value;
		return value;
	}

	/**
	 * Get the overline mode
	 *
	 * @throws Exception
	 */

	LineMode getTextOverlineMode() throws Exception {
		return m_textOverlineMode;
	}

	/**
	 * Set overline mode
	 *
	 * @throws Exception
	 */

	LineMode setTextOverlineMode(LineMode value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFFBFFF)) | (1 << 14);
		m_textOverlineMode = value;
		return value;
	}

	/**
	 * get overline color
	 *
	 * @throws Exception
	 */

	public String getTextOverlineColor() throws Exception {
		return m_textOverlineColor;
	}

	/**
	 * Set the overline color
	 *
	 * @throws Exception
	 */

	public String setTextOverlineColor(String value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFF7FFF)) | (1 << 15);
		m_textOverlineColor = value;
		return value;
	}

	/**
	 * Get the font name
	 *
	 * @throws Exception
	 */

	String getFontName() throws Exception {
		return m_fontName;
	}

	/**
	 * Set the font name
	 *
	 * @throws Exception
	 */

	String setFontName(String value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFEFFFF)) | (1 << 16);
		m_fontName = value;
		return value;
	}

	/**
	 * Get the font size
	 *
	 * @throws Exception
	 */

	double getFontSize() throws Exception {
		return m_fontSize;
	}

	/**
	 * Set the font size
	 *
	 * @throws Exception
	 */

	double setFontSize(double value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFDFFFF)) | (1 << 17);
		m_fontSize = value;
		return value;
	}

	/**
	 * To get the text rotation angle
	 *
	 * @throws Exception
	 */

	int getTextRotationAngle() throws Exception {
		return m_textRotationAngle;
	}

	/**
	 * To Set the text Rotation angle
	 *
	 * @throws Exception
	 */

	int setTextRotationAngle(int value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFFBFFFF)) | (1 << 18);
		m_textRotationAngle = value;
		return value;
	}

	/**
	 * To Get text scale
	 *
	 * @throws Exception
	 */

	float getTextScale() throws Exception {
		return m_textScale;
	}
	/**
	 * To set Text scale
	 *
	 * @throws Exception
	 */

	float setTextScale(float value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFF7FFFF)) | (1 << 19);
		m_textScale = value;
		return value;
	}

	/**
	 * To Get Background Color
	 *
	 * @throws Exception
	 */

	ColorSupport getBackgroundColor() throws Exception {
		// Returns the stored object itself, so changes made through the returned value also change
		// this object.
		return m_backgroundColor;
	}

	/**
	 * To Set Background Color
	 *
	 * @throws Exception
	 */

	ColorSupport setBackgroundColor(ColorSupport value) throws Exception {
		// Stores the caller's reference directly, so later changes made through that reference
		// show up in this object and in equals.
		m_textFlag1 = ((m_textFlag1 & 0xFFEFFFFF)) | (1 << 20);
		m_backgroundColor = value;
		return value;
	}

	/**
	 * To get the text position
	 *
	 * @throws Exception
	 */
	String getTextPosition() throws Exception {
		return m_textPosition;
	}

	/**
	 * To set the text position
	 *
	 * @throws Exception
	 */
	String setTextPosition(String value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFDFFFFF)) | (1 << 21);
		m_textPosition = value;
		return value;
	}

	/**
	 * To get the font weight
	 *
	 * @throws Exception
	 */
	FontWeight getFontWeight() throws Exception {
		return m_fontWeight;
	}

	/**
	 * To set the font weight
	 *
	 * @throws Exception
	 */
	FontWeight setFontWeight(FontWeight value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFFBFFFFF)) | (1 << 22);
		m_fontWeight = value;
		return value;
	}

	/**
	 * To get the text Color
	 *
	 * @throws Exception
	 */
	ColorSupport getColor() throws Exception {
		// Returns the stored object itself, so changes made through it also change this object.
		return m_color;
	}

	/**
	 * To set the text color
	 *
	 * @throws Exception
	 */
	ColorSupport setColor(ColorSupport value) throws Exception {
		// Stores the caller's reference directly, like setBackgroundColor.
		m_textFlag1 = ((m_textFlag1 & 0xFF7FFFFF)) | (1 << 23);
		m_color = value;
		return value;
	}

	/**
	 * To get the country code
	 *
	 * @throws Exception
	 */
	String getCountryCode() throws Exception {
		return m_countryCode;
	}

	/**
	 * To set the country code
	 *
	 * @throws Exception
	 */
	String setCountryCode(String value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFEFFFFFF)) | (1 << 24);
		m_countryCode = value;
		return value;
	}

	/**
	 * To get the font family
	 *
	 * @throws Exception
	 */
	String getFontFamily() throws Exception {
		return m_fontFamily;
	}

	/**
	 * To set the font family
	 *
	 * @throws Exception
	 */
	String setFontFamily(String value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFDFFFFFF)) | (1 << 25);
		m_fontFamily = value;
		return value;
	}

	/**
	 * To get the font style
	 *
	 * @throws Exception
	 */

	ODFFontStyle getFontStyle() throws Exception {
		return m_fontStyle;
	}

	/**
	 * To set the font style
	 *
	 * @throws Exception
	 */
	ODFFontStyle setFontStyle(ODFFontStyle value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xFBFFFFFF)) | (1 << 26);
		m_fontStyle = value;
		return value;
	}

	/**
	 * To get the boolean value for the text display field.
	 *
	 * @throws Exception
	 */
	boolean getIsTextDisplay() throws Exception {
		return m_isTextDisplay;
	}

	/**
	 * To set the boolean value for the text display field
	 *
	 * @throws Exception
	 */
	boolean setIsTextDisplay(boolean value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xF7FFFFFF)) | (1 << 27);
		m_isTextDisplay = value;
		return value;
	}

	/**
	 * To get the font variant
	 *
	 * @throws Exception
	 */

	FontVariant getFontVariant() throws Exception {
		return m_fontVariant;
	}

	/**
	 * To set the font variant
	 *
	 * @throws Exception
	 */

	FontVariant setFontVariant(FontVariant value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xEFFFFFFF)) | (1 << 28);
		m_fontVariant = value;
		return value;
	}

	/**
	 * To get the boolean value of hyphenate
	 *
	 * @throws Exception
	 */
	boolean getHyphenate() throws Exception {
		return m_hyphenate;
	}

	/**
	 * To set the boolean value of hyphenate
	 *
	 * @throws Exception
	 */
	boolean setHyphenate(boolean value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xDFFFFFFF)) | (1 << 29);
		m_hyphenate = value;
		return value;
	}

	/**
	 * To get the hyphenation character count
	 *
	 * @throws Exception
	 */
	int getHyphenationPushCharCount() throws Exception {
		return m_hyphenation_push_char_count;
	}

	/**
	 * To set the hyphenation character count
	 *
	 * @throws Exception
	 */
	int setHyphenationPushCharCount(int value) throws Exception {
		m_textFlag1 = ((m_textFlag1 & 0xBFFFFFFF)) | (1 << 30);
		m_hyphenation_push_char_count = value;
		return value;
	}

	/**
	 * To get the hyphenation remain character count
	 *
	 * @throws Exception
	 */
	int getHyphenationRemainCharCount() throws Exception {
		return m_hyphenation_remain_char_count;
	}

	/**
	 * To set the hyphenation remain character count
	 *
	 * @throws Exception
	 */
	int setHyphenationRemainCharCount(int value) throws Exception {
		// 1 << 31 is Integer.MIN_VALUE, so after this call m_textFlag1 is negative. The mask
		// 0x7FFFFFFF keeps bits 0 to 30 unchanged.
		m_textFlag1 = ((m_textFlag1 & 0x7FFFFFFF)) | (1 << 31);
		m_hyphenation_remain_char_count = value;
		return value;
	}

	/**
	 * To get the language
	 *
	 * @throws Exception
	 */
	String getLanguage() throws Exception {
		return m_language;
	}

	/**
	 * To set the language
	 *
	 * @throws Exception
	 */
	String setLanguage(String value) throws Exception {
		// First setter for m_textFlag2. Its bit positions start again at 0 and are independent of
		// those in m_textFlag1.
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFFFE)) | (1 << 0);
		m_language = value;
		return value;
	}

	/**
	 * To get the letter spacing
	 *
	 * @throws Exception
	 */
	float getLetterSpacing() throws Exception {
		return m_letterSpacing;
	}

	/**
	 * To set the letter spacing
	 *
	 * @throws Exception
	 */
	float setLetterSpacing(float value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFFFD)) | (1 << 1);
		m_letterSpacing = value;
		return value;
	}

	/**
	 * To get the shadow
	 *
	 * @throws Exception
	 */
	boolean getShadow() throws Exception {
		return m_shadow;
	}

	/**
	 * To set the shadow
	 *
	 * @throws Exception
	 */
	boolean setShadow(boolean value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFFFB)) | (1 << 2);
		m_shadow = value;
		return value;
	}

	/**
	 * To get the text transform
	 *
	 * @throws Exception
	 */

	Transform getTextTransform() throws Exception {
		return m_textTransform;
	}

	/**
	 * To set the text transform
	 *
	 * @throws Exception
	 */

	Transform setTextTransform(Transform value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFFF7)) | (1 << 3);
		m_textTransform = value;
		return value;
	}

	/**
	 * To get the country asian
	 *
	 * @throws Exception
	 */
	String getCountryAsian() throws Exception {
		return m_countryAsian;
	}

	/**
	 * To set the country asian
	 *
	 * @throws Exception
	 */
	String setCountryAsian(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFFEF)) | (1 << 4);
		m_countryAsian = value;
		return value;
	}

	/**
	 * To get the country complex
	 *
	 * @throws Exception
	 */
	String getCountryComplex() throws Exception {
		return m_countryComplex;
	}

	/**
	 * To set the country complex
	 *
	 * @throws Exception
	 */
	String setCountryComplex(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFFDF)) | (1 << 5);
		m_countryComplex = value;
		return value;
	}

	/**
	 * To get the font character set
	 *
	 * @throws Exception
	 */
	String getFontCharset() throws Exception {
		return m_font_charset;
	}

	/**
	 * To set the font character set
	 *
	 * @throws Exception
	 */
	String setFontCharset(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFFBF)) | (1 << 6);
		m_font_charset = value;
		return value;
	}

	/**
	 * To get the font charset asian
	 *
	 * @throws Exception
	 */
	String getFontCharsetAsian() throws Exception {
		return m_font_charset_asian;
	}

	/**
	 * To set the font charset asian
	 *
	 * @throws Exception
	 */
	String setFontCharsetAsian(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFF7F)) | (1 << 7);
		m_font_charset_asian = value;
		return value;
	}

	/**
	 * To get the font charset complex
	 *
	 * @throws Exception
	 */
	String getFontCharsetComplex() throws Exception {
		return m_font_charset_complex;
	}

	/**
	 * To set the font charset complex
	 *
	 * @throws Exception
	 */
	String setFontCharsetComplex(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFEFF)) | (1 << 8);
		m_font_charset_complex = value;
		return value;
	}

	/**
	 * To get the font family complex
	 *
	 * @throws Exception
	 */
	String getFontFamliyComplex() throws Exception {
		return m_fontFamliyComplex;
	}

	/**
	 * To set the font family complex
	 *
	 * @throws Exception
	 */
	String setFontFamliyComplex(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFDFF)) | (1 << 9);
		m_fontFamliyComplex = value;
		return value;
	}

	/**
	 * To get the font family asian
	 *
	 * @throws Exception
	 */
	String getFontFamilyAsian() throws Exception {
		return m_fontFamilyAsian;
	}

	/**
	 * To set the font family asian
	 *
	 * @throws Exception
	 */
	String setFontFamilyAsian(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFFBFF)) | (1 << 10);
		m_fontFamilyAsian = value;
		return value;
	}

	/**
	 * To get the font family generic
	 *
	 * @throws Exception
	 */

	FontFamilyGeneric getFontFamilyGeneric() throws Exception {
		return m_fontFamilyGeneric;
	}

	/**
	 * To set the font family generic
	 *
	 * @throws Exception
	 */

	FontFamilyGeneric setFontFamilyGeneric(FontFamilyGeneric value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFF7FF)) | (1 << 11);
		m_fontFamilyGeneric = value;
		return value;
	}

	/**
	 * To get the font family generic asian
	 *
	 * @throws Exception
	 */

	FontFamilyGeneric getFontFamilyGenericAsian() throws Exception {
		return m_fontFamilyGenericAsian;
	}

	/**
	 * To set the font family generic asian
	 *
	 * @throws Exception
	 */

	FontFamilyGeneric setFontFamilyGenericAsian(FontFamilyGeneric value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFEFFF)) | (1 << 12);
		m_fontFamilyGenericAsian = value;
		return value;
	}

	/**
	 * To get the font family generic complex
	 *
	 * @throws Exception
	 */

	FontFamilyGeneric getFontFamilyGenericComplex() throws Exception {
		return m_fontFamilyGenericComplex;
	}

	/**
	 * To set the font family generic complex
	 *
	 * @throws Exception
	 */

	FontFamilyGeneric setFontFamilyGenericComplex(FontFamilyGeneric value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFDFFF)) | (1 << 13);
		m_fontFamilyGenericComplex = value;
		return value;
	}

	/**
	 * To get the font name complex
	 *
	 * @throws Exception
	 */
	String getFontNameComplex() throws Exception {
		return m_fontNameComplex;
	}

	/**
	 * To set the font name complex
	 *
	 * @throws Exception
	 */
	String setFontNameComplex(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFFBFFF)) | (1 << 14);
		m_fontNameComplex = value;
		return value;
	}

	/**
	 * To get the font name in asian
	 *
	 * @throws Exception
	 */
	String getFontNameAsian() throws Exception {
		return m_fontNameAsian;
	}

	/**
	 * To set the font name in asian
	 *
	 * @throws Exception
	 */
	String setFontNameAsian(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFF7FFF)) | (1 << 15);
		m_fontNameAsian = value;
		return value;
	}

	/**
	 * To get font pitch
	 *
	 * @throws Exception
	 */

	FontPitch getFontPitch() throws Exception {
		return m_fontPitch;
	}

	/**
	 * To set font pitch
	 *
	 * @throws Exception
	 */

	FontPitch setFontPitch(FontPitch value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFEFFFF)) | (1 << 16);
		m_fontPitch = value;
		return value;
	}

	/**
	 * To get font pitch complex
	 *
	 * @throws Exception
	 */

	FontPitch getFontPitchComplex() throws Exception {
		return m_fontPitchComplex;
	}

	/**
	 * To set font pitch complex
	 *
	 * @throws Exception
	 */

	FontPitch setFontPitchComplex(FontPitch value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFDFFFF)) | (1 << 17);
		m_fontPitchComplex = value;
		return value;
	}

	/**
	 * To get font pitch asian
	 *
	 * @throws Exception
	 */

	FontPitch getFontPitchAsian() throws Exception {
		return m_fontPitchAsian;
	}

	/**
	 * To set font pitch asian
	 *
	 * @throws Exception
	 */

	FontPitch setFontPitchAsian(FontPitch value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFFBFFFF)) | (1 << 18);
		m_fontPitchAsian = value;
		return value;
	}

	/**
	 * To get the relative font size complex
	 *
	 * @throws Exception
	 */

	int getFontSizeRelComplex() throws Exception {
		return m_fontSizeRelComplex;
	}

	/**
	 * To set the relative font size complex
	 *
	 * @throws Exception
	 */

	int setFontSizeRelComplex(int value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFF7FFFF)) | (1 << 19);
		m_fontSizeRelComplex = value;
		return value;
	}

	/**
	 * To get the relative font size Asian
	 *
	 * @throws Exception
	 */

	int getFontSizeRelAsian() throws Exception {
		return m_fontSizeRelAsian;
	}

	/**
	 * To set the relative font Size Asian
	 *
	 * @throws Exception
	 */

	int setFontSizeRelAsian(int value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFEFFFFF)) | (1 << 20);
		m_fontSizeRelAsian = value;
		return value;
	}

	/**
	 * To get the relative font size
	 *
	 * @throws Exception
	 */

	int getFontSizeRel() throws Exception {
		return m_fontSizeRel;
	}

	/**
	 * To set the relative font size
	 *
	 * @throws Exception
	 */

	int setFontSizeRel(int value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFDFFFFF)) | (1 << 21);
		m_fontSizeRel = value;
		return value;
	}

	/**
	 * To get the font Style Complex
	 *
	 * @throws Exception
	 */
	boolean getFontStyleComplex() throws Exception {
		return m_fontStyleComplex;
	}

	/**
	 * To set the font style complex
	 *
	 * @throws Exception
	 */
	boolean setFontStyleComplex(boolean value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFFBFFFFF)) | (1 << 22);
		m_fontStyleComplex = value;
		return value;
	}

	/**
	 * To get the font style asian
	 *
	 * @throws Exception
	 */
	boolean getFontStyleAsian() throws Exception {
		return m_fontStyleAsian;
	}

	/**
	 * To set the font style asian
	 *
	 * @throws Exception
	 */
	boolean setFontStyleAsian(boolean value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFF7FFFFF)) | (1 << 23);
		m_fontStyleAsian = value;
		return value;
	}

	/**
	 * To get the font Style name
	 *
	 * @throws Exception
	 */
	String getFontStyleName() throws Exception {
		return m_fontStyleName;
	}

	/**
	 * To set the font style name
	 *
	 * @throws Exception
	 */
	String setFontStyleName(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFEFFFFFF)) | (1 << 24);
		m_fontStyleName = value;
		return value;
	}

	/**
	 * To get the font Style name asian
	 *
	 * @throws Exception
	 */
	String getFontStyleNameAsian() throws Exception {
		return m_fontStyleNameAsian;
	}

	/**
	 * To set the font style name asian
	 *
	 * @throws Exception
	 */
	String setFontStyleNameAsian(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFDFFFFFF)) | (1 << 25);
		m_fontStyleNameAsian = value;
		return value;
	}

	/**
	 * To get the font Style name complex
	 *
	 * @throws Exception
	 */
	String getFontStyleNameComplex() throws Exception {
		return m_fontStyleNameComplex;
	}

	/**
	 * To set the font Style name complex
	 *
	 * @throws Exception
	 */
	String setFontStyleNameComplex(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xFBFFFFFF)) | (1 << 26);
		m_fontStyleNameComplex = value;
		return value;
	}

	/**
	 * To get the font Weight asian
	 *
	 * @throws Exception
	 */

	FontWeight getFontWeightAsian() throws Exception {
		return m_fontWeightAsian;
	}

	/**
	 * To set the font weight asian
	 *
	 * @throws Exception
	 */

	FontWeight setFontWeightAsian(FontWeight value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xF7FFFFFF)) | (1 << 27);
		m_fontWeightAsian = value;
		return value;
	}

	/**
	 * To get the font weight complex
	 *
	 * @throws Exception
	 */

	FontWeight getFontWeightComplex() throws Exception {
		return m_fontWeightComplex;
	}

	/**
	 * To set the font weight complex
	 *
	 * @throws Exception
	 */

	FontWeight setFontWeightComplex(FontWeight value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xEFFFFFFF)) | (1 << 28);
		m_fontWeightComplex = value;
		return value;
	}

	/**
	 * To get the complex RFC language tag
	 *
	 * @throws Exception
	 */
	String getRfcLanguageTagComplex() throws Exception {
		return m_rfcLanguageTagComplex;
	}

	/**
	 * To set the complex RFC language tag
	 *
	 * @throws Exception
	 */
	String setRfcLanguageTagComplex(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xDFFFFFFF)) | (1 << 29);
		m_rfcLanguageTagComplex = value;
		return value;
	}

	/**
	 * To get the Asian RFC language tag
	 *
	 * @throws Exception
	 */
	String getRfcLanguageTagAsian() throws Exception {
		return m_rfcLanguageTagAsian;
	}

	/**
	 * To set the Asian RFC language tag
	 *
	 * @throws Exception
	 */
	String setRfcLanguageTagAsian(String value) throws Exception {
		m_textFlag2 = ((m_textFlag2 & 0xBFFFFFFF)) | (1 << 30);
		m_rfcLanguageTagAsian = value;
		return value;
	}

	/**
	 * To get the RFC language tag
	 *
	 * @throws Exception
	 */
	String getRfcLanguageTag() throws Exception {
		return m_rfcLanguageTag;
	}

	/**
	 * To set the RFC language tag
	 *
	 * @throws Exception
	 */
	String setRfcLanguageTag(String value) throws Exception {
		// As with the last setter of m_textFlag1, 1 << 31 is the sign bit, so m_textFlag2 becomes
		// negative here. The mask 0x7FFFFFFF keeps bits 0 to 30.
		m_textFlag2 = ((m_textFlag2 & 0x7FFFFFFF)) | (1 << 31);
		m_rfcLanguageTag = value;
		return value;
	}

	/**
	 * Gets the boolean value which denotes Letter kerning
	 *
	 * @throws Exception
	 */

	boolean getLetterKerning() throws Exception {
		return m_letterKerning;
	}

	/**
	 * Set the boolean value for Letter kerning.
	 *
	 * @throws Exception
	 */

	boolean setLetterKerning(boolean value) throws Exception {
		// The masks for m_textFlag3 are only 16 bits wide, so the AND also zeroes bits 16 to 31 of
		// the word. That leaves the word correct only while every key in it stays at 15 or below.
		m_textFlag3 = ((m_textFlag3 & 0xFFFE)) | (1 << 0);
		m_letterKerning = value;
		return value;
	}

	/**
	 * Gets the Language complex
	 *
	 * @throws Exception
	 */

	String getLanguageComplex() throws Exception {
		return m_languageComplex;
	}

	/**
	 * Set the Language complex
	 *
	 * @throws Exception
	 */

	String setLanguageComplex(String value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0xFFFD)) | (1 << 1);
		m_languageComplex = value;
		return value;
	}

	/**
	 * Gets the Language Asian
	 *
	 * @throws Exception
	 */

	String getLanguageAsian() throws Exception {
		return m_languageAsian;
	}

	/**
	 * Set the Language Asian
	 *
	 * @throws Exception
	 */

	String setLanguageAsian(String value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0xFFFB)) | (1 << 2);
		m_languageAsian = value;
		return value;
	}

	/**
	 * Get the start char of text combine
	 *
	 * @throws Exception
	 */

	char getTextCombineStartChar() throws Exception {
		return m_textCombineStartChar;
	}

	/**
	 * Set the start char of text combine
	 *
	 * @throws Exception
	 */

	char setTextCombineStartChar(char value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0xFFF7)) | (1 << 3);
		m_textCombineStartChar = value;
		return value;
	}

	/**
	 * Get the end char of text combine
	 *
	 * @throws Exception
	 */

	char getTextCombineEndChar() throws Exception {
		return m_textCombineEndChar;
	}

	/**
	 * Set the end char of text combine
	 *
	 * @throws Exception
	 */

	char setTextCombineEndChar(char value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0xFFEF)) | (1 << 4);
		m_textCombineEndChar = value;
		return value;
	}

	/**
	 * Get the text combine
	 *
	 * @throws Exception
	 */

	Combine getTextCombine() throws Exception {
		return m_textCombine;
	}

	/**
	 * Set the text combine
	 *
	 * @throws Exception
	 */

	Combine setTextCombine(Combine value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0xFFDF)) | (1 << 5);
		m_textCombine = value;
		return value;
	}

	/**
	 * Get the text blinking
	 *
	 * @throws Exception
	 */

	boolean getTextBlinking() throws Exception {
		return m_textBlinking;
	}

	/**
	 * Set the text blinking
	 *
	 * @throws Exception
	 */

	boolean setTextBlinking(boolean value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0xFFBF)) | (1 << 6);
		m_textBlinking = value;
		return value;
	}

	/**
	 * Get the text outline
	 *
	 * @throws Exception
	 */

	boolean getTextOutline() throws Exception {
		return m_textOutline;
	}

	/**
	 * Set the text outline
	 *
	 * @throws Exception
	 */

	boolean setTextOutline(boolean value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0xFF7F)) | (1 << 7);
		m_textOutline = value;
		return value;
	}

	/**
	 * Get the line through width
	 *
	 * @throws Exception
	 */

	LineWidth getLinethroughWidth() throws Exception {
		return m_linethroughWidth;
	}

	/**
	 * Set the line through width
	 *
	 * @throws Exception
	 */

	LineWidth setLinethroughWidth(LineWidth value) throws Exception {
		// The prefix 0X means the same as 0x in Java. 0XFEFF clears bit 8, the value 256, before 1
		// << 8 sets it again.
		m_textFlag3 = ((m_textFlag3 & 0XFEFF)) | (1 << 8);
		m_linethroughWidth = value;
		return value;
	}

	/**
	 * Get the line through type
	 *
	 * @throws Exception
	 */

	LineType getLinethroughType() throws Exception {
		return m_linethroughType;
	}

	/**
	 * Set the line through type
	 *
	 * @throws Exception
	 */

	LineType setLinethroughType(LineType value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0XFDFF)) | (1 << 9);
		m_linethroughType = value;
		return value;
	}

	/**
	 * Get the line through text style
	 *
	 * @throws Exception
	 */

	LineType getLinethroughTextStyle() throws Exception {
		return m_linethroughTextStyle;
	}

	/**
	 * Set the line through text style
	 *
	 * @throws Exception
	 */

	LineType setLinethroughTextStyle(LineType value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0XFBFF)) | (1 << 10);
		m_linethroughTextStyle = value;
		return value;
	}

	/**
	 * Get the line through text
	 *
	 * @throws Exception
	 */

	String getLinethroughText() throws Exception {
		return m_linethroughText;
	}

	/**
	 * Set the line through text
	 *
	 * @throws Exception
	 */

	String setLinethroughText(String value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0XF7FF)) | (1 << 11);
		m_linethroughText = value;
		return value;
	}

	/**
	 * Get the line through style
	 *
	 * @throws Exception
	 */

	BorderLineStyle getLinethroughStyle() throws Exception {
		return m_linethroughStyle;
	}

	/**
	 * Set the line through style
	 *
	 * @throws Exception
	 */

	BorderLineStyle setLinethroughStyle(BorderLineStyle value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0XEFFF)) | (1 << 12);
		m_linethroughStyle = value;
		return value;
	}

	/**
	 * Get the line through mode
	 *
	 * @throws Exception
	 */

	LineMode getLinethroughMode() throws Exception {
		return m_linethroughMode;
	}

	/**
	 * Set the line through mode
	 *
	 * @throws Exception
	 */

	LineMode setLinethroughMode(LineMode value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0XDFFF)) | (1 << 13);
		m_linethroughMode = value;
		return value;
	}

	/**
	 * Get the line through color
	 *
	 * @throws Exception
	 */

	String getLinethroughColor() throws Exception {
		return m_linethroughColor;
	}

	/**
	 * Set the line through color
	 *
	 * @throws Exception
	 */

	String setLinethroughColor(String value) throws Exception {
		m_textFlag3 = ((m_textFlag3 & 0XBFFF)) | (1 << 14);
		m_linethroughColor = value;
		return value;
	}

	/**
	 * Get the text emphasize
	 *
	 * @throws Exception
	 */

	Emphasize getTextEmphasize() throws Exception {
		return m_textEmphasize;
	}

	/**
	 * Set the text emphasize
	 *
	 * @throws Exception
	 */

	Emphasize setTextEmphasize(Emphasize value) throws Exception {
		// 0X7FFF keeps bits 0 to 14, and the OR then sets bit 15, the highest bit any key uses in
		// m_textFlag3.
		m_textFlag3 = ((m_textFlag3 & 0X7FFF)) | (1 << 15);
		m_textEmphasize = value;
		return value;
	}

	/**
	 * Checks whether the bit of the given key is set in the flag
	 *
	 * @throws Exception
	 */
	boolean hasKey(int propertyKey, int flagname) throws Exception {
		// Masks the bit at position propertyKey and shifts it down to bit 0, giving 0 or 1. For
		// example, with key 2 and flag 6 (binary 110), 6 & 4 = 4 and 4 >> 2 = 1, so the result is
		// true. With flag 3 (binary 011), 3 & 4 = 0, so the result is false. The receiver's own
		// fields are not read; the answer depends only on the two arguments.
		return ((flagname & (1 << propertyKey)) >>> propertyKey) != 0;
	}

	/**
	 * Compares the flagged properties; the objects are equal only if every property flagged in both
	 * matches.
	 */
	@Override
	public boolean equals(Object obj) {
		try {
			// When the cast helper gives null, the method returns false before any property is
			// compared.
			TextProperties toCompare = ObjectSupport.instanceOf(obj, TextProperties.class);
			// The result starts as true and every comparison that runs is combined into it, so a
			// single mismatch makes the objects compare unequal. When no property is flagged in
			// both objects, the method returns false.
			boolean result = true;
			if (toCompare == null)
				return false;
			// The color comparison calls clone on the other object's color, so both color fields
			// must be non-null when this bit is set; otherwise the catch block returns false.
			if (hasKey(BackgroundColorKey, m_textFlag1) && toCompare.hasKey(BackgroundColorKey, toCompare.m_textFlag1))
				result &= getBackgroundColor().equals((toCompare.getBackgroundColor().clone()));
			if (hasKey(ColorKey, m_textFlag1) && toCompare.hasKey(ColorKey, toCompare.m_textFlag1))
				result &= getColor().equals((toCompare.getColor().clone()));
			// String.equals is called on this object's value. A property whose bit is set but
			// whose value is null throws NullPointerException, and the catch block turns that into
			// false.
			if (hasKey(CountryAsianKey, m_textFlag2) && toCompare.hasKey(CountryAsianKey, toCompare.m_textFlag2))
				result &= getCountryAsian().equals(toCompare.getCountryAsian());
			if (hasKey(CountryCodeKey, m_textFlag1) && toCompare.hasKey(CountryCodeKey, toCompare.m_textFlag1))
				result &= getCountryCode().equals(toCompare.getCountryCode());
			if (hasKey(CountryComplexKey, m_textFlag2) && toCompare.hasKey(CountryComplexKey, toCompare.m_textFlag2))
				result &= getCountryComplex().equals(toCompare.getCountryComplex());
			if (hasKey(FontCharsetKey, m_textFlag2) && toCompare.hasKey(FontCharsetKey, toCompare.m_textFlag2))
				result &= getFontCharset().equals(toCompare.getFontCharset());
			if (hasKey(FontCharsetAsianKey, m_textFlag2) && toCompare.hasKey(FontCharsetAsianKey, toCompare.m_textFlag2))
				result &= getFontCharsetAsian().equals(toCompare.getFontCharsetAsian());
			if (hasKey(FontCharsetComplexKey, m_textFlag2) && toCompare.hasKey(FontCharsetComplexKey, toCompare.m_textFlag2))
				result &= getFontCharsetComplex().equals(toCompare.getFontCharsetComplex());
			if (hasKey(FontFamilyKey, m_textFlag1) && toCompare.hasKey(FontFamilyKey, toCompare.m_textFlag1))
				result &= getFontFamily().equals(toCompare.getFontFamily());
			if (hasKey(FontFamilyAsianKey, m_textFlag2) && toCompare.hasKey(FontFamilyAsianKey, toCompare.m_textFlag2))
				result &= getFontFamilyAsian().equals(toCompare.getFontFamilyAsian());
			if (hasKey(FontFamliyComplexKey, m_textFlag2) && toCompare.hasKey(FontFamliyComplexKey, toCompare.m_textFlag2))
				result &= getFontFamliyComplex().equals(toCompare.getFontFamliyComplex());
			if (hasKey(FontFamilyGenericKey, m_textFlag2) && toCompare.hasKey(FontFamilyGenericKey, toCompare.m_textFlag2))
				result &= getFontFamilyGeneric().equals(toCompare.getFontFamilyGeneric());
			if (hasKey(FontFamilyGenericAsianKey, m_textFlag2)
					&& toCompare.hasKey(FontFamilyGenericAsianKey, toCompare.m_textFlag2))
				result &= getFontFamilyGenericAsian().equals(toCompare.getFontFamilyGenericAsian());
			if (hasKey(FontFamilyGenericComplexKey, m_textFlag2)
					&& toCompare.hasKey(FontFamilyGenericComplexKey, toCompare.m_textFlag2))
				result &= getFontFamilyGenericComplex().equals(toCompare.getFontFamilyGenericComplex());
			if (hasKey(FontNameKey, m_textFlag1) && toCompare.hasKey(FontNameKey, toCompare.m_textFlag1))
				result &= getFontName().equals(toCompare.getFontName());
			if (hasKey(FontNameAsianKey, m_textFlag2) && toCompare.hasKey(FontNameAsianKey, toCompare.m_textFlag2))
				result &= getFontNameAsian().equals(toCompare.getFontNameAsian());
			if (hasKey(FontNameComplexKey, m_textFlag2) && toCompare.hasKey(FontNameComplexKey, toCompare.m_textFlag2))
				result &= getFontNameComplex().equals(toCompare.getFontNameComplex());
			if (hasKey(FontPitchKey, m_textFlag2) && toCompare.hasKey(FontPitchKey, toCompare.m_textFlag2))
				result &= getFontPitch().equals(toCompare.getFontPitch());
			if (hasKey(FontPitchAsianKey, m_textFlag2) && toCompare.hasKey(FontPitchAsianKey, toCompare.m_textFlag2))
				result &= getFontPitchAsian().equals(toCompare.getFontPitchAsian());
			if (hasKey(FontPitchComplexKey, m_textFlag2) && toCompare.hasKey(FontPitchComplexKey, toCompare.m_textFlag2))
				result &= getFontPitchComplex().equals(toCompare.getFontPitchComplex());
			if (hasKey(FontReliefKey, m_textFlag1) && toCompare.hasKey(FontReliefKey, toCompare.m_textFlag1))
				result &= getFontRelief().equals(toCompare.getFontRelief());
			// The primitive values are boxed before comparison, so these branches never meet a
			// null value. Only the String and object branches can throw.
			if (hasKey(FontSizeKey, m_textFlag1) && toCompare.hasKey(FontSizeKey, toCompare.m_textFlag1))
				result &= DoubleSupport.equals(Double.valueOf(getFontSize()),
						Double.valueOf(toCompare.getFontSize()));
			// Integer.equals compares the numeric values, so two separately created Integer
			// objects holding 12 match.
			if (hasKey(FontSizeRelKey, m_textFlag2) && toCompare.hasKey(FontSizeRelKey, toCompare.m_textFlag2))
				result &= (new Integer(getFontSizeRel())).equals(new Integer(toCompare.getFontSizeRel()));
			if (hasKey(FontSizeRelAsianKey, m_textFlag2) && toCompare.hasKey(FontSizeRelAsianKey, toCompare.m_textFlag2))
				result &= (new Integer(getFontSizeRelAsian())).equals(new Integer(toCompare.getFontSizeRelAsian()));
			if (hasKey(FontSizeRelComplexKey, m_textFlag2)
					&& toCompare.hasKey(FontSizeRelComplexKey, toCompare.m_textFlag2))
				result &= (new Integer(getFontSizeRelComplex()))
						.equals(new Integer(toCompare.getFontSizeRelComplex()));
			if (hasKey(FontStyleKey, m_textFlag1) && toCompare.hasKey(FontStyleKey, toCompare.m_textFlag1))
				result &= getFontStyle().equals(toCompare.getFontStyle());
			if (hasKey(FontStyleAsianKey, m_textFlag2) && toCompare.hasKey(FontStyleAsianKey, toCompare.m_textFlag2))
				result &= BooleanSupport.equals(Boolean.valueOf(getFontStyleAsian()),
						Boolean.valueOf(toCompare.getFontStyleAsian()));
			if (hasKey(FontStyleComplexKey, m_textFlag2) && toCompare.hasKey(FontStyleComplexKey, toCompare.m_textFlag2))
				result &= BooleanSupport.equals(Boolean.valueOf(getFontStyleComplex()),
						Boolean.valueOf(toCompare.getFontStyleComplex()));
			if (hasKey(FontStyleNameKey, m_textFlag2) && toCompare.hasKey(FontStyleNameKey, toCompare.m_textFlag2))
				result &= getFontStyleName().equals(toCompare.getFontStyleName());
			if (hasKey(FontStyleNameAsianKey, m_textFlag2)
					&& toCompare.hasKey(FontStyleNameAsianKey, toCompare.m_textFlag2))
				result &= getFontStyleNameAsian().equals(toCompare.getFontStyleNameAsian());
			if (hasKey(FontStyleNameComplexKey, m_textFlag2)
					&& toCompare.hasKey(FontStyleNameComplexKey, toCompare.m_textFlag2))
				result &= getFontStyleNameComplex().equals(toCompare.getFontStyleNameComplex());
			if (hasKey(FontVariantKey, m_textFlag1) && toCompare.hasKey(FontVariantKey, toCompare.m_textFlag1))
				result &= getFontVariant().equals(toCompare.getFontVariant());
			if (hasKey(FontWeightKey, m_textFlag1) && toCompare.hasKey(FontWeightKey, toCompare.m_textFlag1))
				result &= getFontWeight().equals(toCompare.getFontWeight());
			if (hasKey(FontWeightAsianKey, m_textFlag2) && toCompare.hasKey(FontWeightAsianKey, toCompare.m_textFlag2))
				result &= getFontWeightAsian().equals(toCompare.getFontWeightAsian());
			if (hasKey(FontWeightComplexKey, m_textFlag2) && toCompare.hasKey(FontWeightComplexKey, toCompare.m_textFlag2))
				result &= getFontWeightComplex().equals(toCompare.getFontWeightComplex());
			if (hasKey(HyphenateKey, m_textFlag1) && toCompare.hasKey(HyphenateKey, toCompare.m_textFlag1))
				result &= BooleanSupport.equals(Boolean.valueOf(getHyphenate()),
						Boolean.valueOf(toCompare.getHyphenate()));
			if (hasKey(HyphenationPushCharCountKey, m_textFlag1)
					&& toCompare.hasKey(HyphenationPushCharCountKey, toCompare.m_textFlag1))
				result &= (new Integer(getHyphenationPushCharCount()))
						.equals(new Integer(toCompare.getHyphenationPushCharCount()));
			if (hasKey(HyphenationRemainCharCountKey, m_textFlag1)
					&& toCompare.hasKey(HyphenationRemainCharCountKey, toCompare.m_textFlag1))
				result &= (new Integer(getHyphenationRemainCharCount()))
						.equals(new Integer(toCompare.getHyphenationRemainCharCount()));
			if (hasKey(IsTextDisplayKey, m_textFlag1) && toCompare.hasKey(IsTextDisplayKey, toCompare.m_textFlag1))
				result &= BooleanSupport.equals(Boolean.valueOf(getIsTextDisplay()),
						Boolean.valueOf(toCompare.getIsTextDisplay()));
			if (hasKey(LanguageKey, m_textFlag2) && toCompare.hasKey(LanguageKey, toCompare.m_textFlag2))
				result &= getLanguage().equals(toCompare.getLanguage());
			if (hasKey(LetterKerningKey, m_textFlag3) && toCompare.hasKey(LetterKerningKey, toCompare.m_textFlag3))
				result &= BooleanSupport.equals(Boolean.valueOf(getLetterKerning()),
						Boolean.valueOf(toCompare.getLetterKerning()));
			if (hasKey(LanguageComplexKey, m_textFlag3) && toCompare.hasKey(LanguageComplexKey, toCompare.m_textFlag3))
				result &= getLanguageComplex().equals(toCompare.getLanguageComplex());
			if (hasKey(LanguageAsianKey, m_textFlag3) && toCompare.hasKey(LanguageAsianKey, toCompare.m_textFlag3))
				result &= getLanguageAsian().equals(toCompare.getLanguageAsian());
			if (hasKey(LetterSpacingKey, m_textFlag2) && toCompare.hasKey(LetterSpacingKey, toCompare.m_textFlag2))
				result &= FloatSupport.equals(Float.valueOf(getLetterSpacing()),
						Float.valueOf(toCompare.getLetterSpacing()));
			if (hasKey(LinethroughColorKey, m_textFlag3) && toCompare.hasKey(LinethroughColorKey, toCompare.m_textFlag3))
				result &= getLinethroughColor().equals(toCompare.getLinethroughColor());
			if (hasKey(LinethroughModeKey, m_textFlag3) && toCompare.hasKey(LinethroughModeKey, toCompare.m_textFlag3))
				result &= getLinethroughMode().equals(toCompare.getLinethroughMode());
			// Byte.toUnsignedInt turns the byte key into the int 12, the bit that
			// setLinethroughStyle sets.
			if (hasKey(Byte.toUnsignedInt(LinethroughStyleKey), m_textFlag3)
					&& toCompare.hasKey(Byte.toUnsignedInt(LinethroughStyleKey), toCompare.m_textFlag3))
				result &= getLinethroughStyle().equals(toCompare.getLinethroughStyle());
			if (hasKey(LinethroughTextStyleKey, m_textFlag3)
					&& toCompare.hasKey(LinethroughTextStyleKey, toCompare.m_textFlag3))
				result &= getLinethroughTextStyle().equals(toCompare.getLinethroughTextStyle());
			if (hasKey(LinethroughTextKey, m_textFlag3) && toCompare.hasKey(LinethroughTextKey, toCompare.m_textFlag3))
				result &= getLinethroughText().equals(toCompare.getLinethroughText());
			if (hasKey(LinethroughTypeKey, m_textFlag3) && toCompare.hasKey(LinethroughTypeKey, toCompare.m_textFlag3))
				result &= getLinethroughType().equals(toCompare.getLinethroughType());
			if (hasKey(LinethroughWidthKey, m_textFlag3) && toCompare.hasKey(LinethroughWidthKey, toCompare.m_textFlag3))
				result &= getLinethroughWidth().equals(toCompare.getLinethroughWidth());
			if (hasKey(RfcLanguageTagKey, m_textFlag2) && toCompare.hasKey(RfcLanguageTagKey, toCompare.m_textFlag2))
				result &= getRfcLanguageTag().equals(toCompare.getRfcLanguageTag());
			if (hasKey(RfcLanguageTagAsianKey, m_textFlag2) && toCompare.hasKey(RfcLanguageTagAsianKey, toCompare.m_textFlag2))
				result &= getRfcLanguageTagAsian().equals(toCompare.getRfcLanguageTagAsian());
			if (hasKey(RfcLanguageTagComplexKey, m_textFlag2) && toCompare.hasKey(RfcLanguageTagComplexKey, toCompare.m_textFlag2))
				result &= getRfcLanguageTagComplex().equals(toCompare.getRfcLanguageTagComplex());
			if (hasKey(ShadowKey, m_textFlag2) && toCompare.hasKey(ShadowKey, toCompare.m_textFlag2))
				result &= BooleanSupport.equals(Boolean.valueOf(getShadow()),
						Boolean.valueOf(toCompare.getShadow()));
			if (hasKey(TextBlinkingKey, m_textFlag3) && toCompare.hasKey(TextBlinkingKey, toCompare.m_textFlag3))
				result &= BooleanSupport.equals(Boolean.valueOf(getTextBlinking()),
						Boolean.valueOf(toCompare.getTextBlinking()));
			if (hasKey(TextCombineKey, m_textFlag3) && toCompare.hasKey(TextCombineKey, toCompare.m_textFlag3))
				result &= getTextCombine().equals(toCompare.getTextCombine());
			// Character.equals compares the char values, not the object identities.
			if (hasKey(TextCombineEndCharKey, m_textFlag3) && toCompare.hasKey(TextCombineEndCharKey, toCompare.m_textFlag3))
				result &= (new Character(getTextCombineEndChar()))
						.equals(new Character(toCompare.getTextCombineEndChar()));
			if (hasKey(TextCombineStartCharKey, m_textFlag3) && toCompare.hasKey(TextCombineStartCharKey, toCompare.m_textFlag3))
				result &= (new Character(getTextCombineStartChar()))
						.equals(new Character(toCompare.getTextCombineStartChar()));
			if (hasKey(TextConditionKey, m_textFlag1) && toCompare.hasKey(TextConditionKey, toCompare.m_textFlag1))
				result &= getTextCondition().equals(toCompare.getTextCondition());
			if (hasKey(TextDisplayKey, m_textFlag1) && toCompare.hasKey(TextDisplayKey, toCompare.m_textFlag1))
				result &= getTextDisplay().equals(toCompare.getTextDisplay());
			if (hasKey(TextEmphasizeKey, m_textFlag3) && toCompare.hasKey(TextEmphasizeKey, toCompare.m_textFlag3))
				result &= getTextEmphasize().equals(toCompare.getTextEmphasize());
			if (hasKey(TextOutlineKey, m_textFlag3) && toCompare.hasKey(TextOutlineKey, toCompare.m_textFlag3))
				result &= BooleanSupport.equals(Boolean.valueOf(getTextOutline()),
						Boolean.valueOf(toCompare.getTextOutline()));
			if (hasKey(TextOverlineColorKey, m_textFlag1) && toCompare.hasKey(TextOverlineColorKey, toCompare.m_textFlag1))
				result &= getTextOverlineColor().equals(toCompare.getTextOverlineColor());
			if (hasKey(TextOverlineModeKey, m_textFlag1) && toCompare.hasKey(TextOverlineModeKey, toCompare.m_textFlag1))
				result &= getTextOverlineMode().equals(toCompare.getTextOverlineMode());
			if (hasKey(TextOverlineStyleKey, m_textFlag1) && toCompare.hasKey(TextOverlineStyleKey, toCompare.m_textFlag1))
				result &= getTextOverlineStyle().equals(toCompare.getTextOverlineStyle());
			if (hasKey(TextOverlineTypeKey, m_textFlag1) && toCompare.hasKey(TextOverlineTypeKey, toCompare.m_textFlag1))
				result &= getTextOverlineType().equals(toCompare.getTextOverlineType());
			if (hasKey(TextOverlineWidthKey, m_textFlag1) && toCompare.hasKey(TextOverlineWidthKey, toCompare.m_textFlag1))
				result &= getTextOverlineWidth().equals(toCompare.getTextOverlineWidth());
			if (hasKey(TextPositionKey, m_textFlag1) && toCompare.hasKey(TextPositionKey, toCompare.m_textFlag1))
				result &= getTextPosition().equals(toCompare.getTextPosition());
			if (hasKey(TextRotationAngleKey, m_textFlag1) && toCompare.hasKey(TextRotationAngleKey, toCompare.m_textFlag1))
				result &= (new Integer(getTextRotationAngle())).equals(new Integer(toCompare.getTextRotationAngle()));
			if (hasKey(TextRotationScaleKey, m_textFlag1) && toCompare.hasKey(TextRotationScaleKey, toCompare.m_textFlag1))
				result &= getTextRotationScale().equals(toCompare.getTextRotationScale());
			if (hasKey(TextScaleKey, m_textFlag1) && toCompare.hasKey(TextScaleKey, toCompare.m_textFlag1))
				result &= FloatSupport.equals(Float.valueOf(getTextScale()),
						Float.valueOf(toCompare.getTextScale()));
			if (hasKey(TextScalingKey, m_textFlag1) && toCompare.hasKey(TextScalingKey, toCompare.m_textFlag1))
				result &= (new Integer(getTextScaling())).equals(new Integer(toCompare.getTextScaling()));
			if (hasKey(TextTransformKey, m_textFlag2) && toCompare.hasKey(TextTransformKey, toCompare.m_textFlag2))
				result &= getTextTransform().equals(toCompare.getTextTransform());
			if (hasKey(TextUnderlineColorKey, m_textFlag1) && toCompare.hasKey(TextUnderlineColorKey, toCompare.m_textFlag1))
				result &= getTextUnderlineColor().equals(toCompare.getTextUnderlineColor());
			if (hasKey(TextUnderlineModeKey, m_textFlag1) && toCompare.hasKey(TextUnderlineModeKey, toCompare.m_textFlag1))
				result &= getTextUnderlineMode().equals(toCompare.getTextUnderlineMode());
			if (hasKey(TextUnderlineStyleKey, m_textFlag1) && toCompare.hasKey(TextUnderlineStyleKey, toCompare.m_textFlag1))
				result &= getTextUnderlineStyle().equals(toCompare.getTextUnderlineStyle());
			if (hasKey(TextUnderlineTypeKey, m_textFlag1) && toCompare.hasKey(TextUnderlineTypeKey, toCompare.m_textFlag1))
				result &= getTextUnderlineType().equals(toCompare.getTextUnderlineType());
			if (hasKey(TextUnderlineWidthKey, m_textFlag1) && toCompare.hasKey(TextUnderlineWidthKey, toCompare.m_textFlag1))
				result &= getTextUnderlineWidth().equals(toCompare.getTextUnderlineWidth());
			if (hasKey(UseWindowFontColorKey, m_textFlag1) && toCompare.hasKey(UseWindowFontColorKey, toCompare.m_textFlag1))
				result &= BooleanSupport.equals(Boolean.valueOf(getUseWindowFontColor()),
						Boolean.valueOf(toCompare.getUseWindowFontColor()));
			// The value returned here is true only if every comparison that ran matched, and false
			// if none ran.
			return result && ((m_textFlag1 & toCompare.m_textFlag1) | (m_textFlag2 & toCompare.m_textFlag2)
					| (m_textFlag3 & toCompare.m_textFlag3)) != 0;
		} catch (Exception ex) {
			// equals overrides Object.equals, which declares no checked exceptions, while every
			// getter declares Exception. Any exception thrown by a getter or a comparison
			// therefore ends here, and the two objects count as unequal.
			return false;
		}
	}
}
