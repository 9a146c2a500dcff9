/*
 * Holds the paragraph formatting values of a style on top of the inherited table and paragraph
 * properties, and records which of them have been assigned. Most setters store their value and set
 * one bit in m_styleFlag1 (keys 0 to 31) or m_styleFlag2 (keys 0 to 3), while
 * setFontIndependentLineSpacing, setIsTab and setTabStops record no bit. equals passes those bits,
 * and the inherited common and margin flags, to hasKey so that it compares only properties
 * assigned on this instance. It returns false at the first mismatch or on any exception.
 * getTabStops creates the tab stop list lazily, and close empties and releases it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BooleanSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Getters return the stored field without consulting any flag bit, so a zero, false or default
 * enum read back cannot tell an unassigned property from one set to that value; callers that care
 * must test the bit with hasKey.
 */
class ODFParagraphProperties extends CommonTableParaProperties
{
	/**
	 * Enum-typed fields start at valueOf(0) of their types rather than null, so equals can call
	 * equals on them unless a setter later stored null.
	 */
	private HyphenationKeep m_hyphenationKeep = HyphenationKeep.valueOf(0);
	private int m_hyphenationLadderCount;
	private KeepTogether m_keepTogether = KeepTogether.valueOf(0);
	private float m_lineHeight;
	private long m_orphans;
	private float m_padding;
	private float m_paddingBottom;
	private float m_paddingTop;
	private float m_paddingLeft;
	private float m_paddingRight;
	private TextAlign m_textAlign = TextAlign.valueOf(0);
	private TextAlignLast m_textAlignLast = TextAlignLast.valueOf(0);
	private float m_textIndent;
	private long m_windows;
	private long m_backgroundTransparancy;
	private float m_borderLineWidth;
	private float m_borderLineWidthTop;
	private float m_borderLineWidthBottom;
	private float m_borderLineWidthLeft;
	private float m_borderLineWidthRight;
	private boolean m_fontIndependentLineSpacing;
	private boolean m_justifySingleWord;
	private double m_lineHeightAtLeast;
	private double m_lineSpacing;
	private boolean m_registerTrue;
	private boolean m_snapToLayoutGrid;
	private long m_tapToDistance;
	private long m_lineNumber;
	private boolean m_numberLines;
	private boolean m_lineBreak;
	private PunctuationWrap m_punctuationWrap = PunctuationWrap.valueOf(0);
	private TextAutoSpace m_textAutoSpace = TextAutoSpace.valueOf(0);
	/**
	 * Starts as a holder wrapping null; setVerticalAlign writes into this holder instead of
	 * reassigning the field.
	 */
	private NullableSupport<VerticalAlign> m_verticalAlign = NullableSupport.valueOf(VerticalAlign.class, null);
	/**
	 * Has no flag bit and is never compared by equals.
	 */
	private boolean m_isTab = false;
	private double m_afterSpacing;
	private double m_beforeSpacing;
	private double m_leftIndent;
	private double m_rightIndent;
	/**
	 * Stays null until getTabStops or setTabStops assigns it; close empties it and sets it back to
	 * null.
	 */
	private ListSupport<TabStops> m_tabStops = null;
	/**
	 * Creates an empty list on first use, so callers get a list even after setTabStops(null) or
	 * close; later calls return that same instance until it is replaced.
	 */
	ListSupport<TabStops> getTabStops() throws Exception
	{
		if (m_tabStops == null)
		{
			m_tabStops = new ListSupport<TabStops>(TabStops.class);
		}
		return m_tabStops;
	}
	/**
	 * Stores the caller's list reference as given, sets no flag bit, and equals does not compare
	 * tab stops.
	 */
	ListSupport<TabStops> setTabStops(ListSupport<TabStops> value) throws Exception
	{
		m_tabStops = value;
		return value;
	}

	NullableSupport<VerticalAlign> getVerticalAlign() throws Exception
	{
		return m_verticalAlign;
	}
	/**
	 * Marks key 0 first, then copies the wrapped value into the existing holder; a null argument
	 * throws NullPointerException at value.getValue().
	 */
	NullableSupport<VerticalAlign> setVerticalAlign(NullableSupport<VerticalAlign> value) throws Exception
	{
		// Every setter uses this pattern: the AND with a mask of all bits except bit n clears that
		// bit and the OR sets it, so bit n ends as 1 and all other bits keep their values. Here
		// 4294967294 is every bit but bit 0; the int cast keeps the low 32 bits of the long
		// result.
		m_styleFlag1 = (int)(m_styleFlag1 & 4294967294L | 1L);
		m_verticalAlign.setValue(NullableSupport.valueOf(VerticalAlign.class, value.getValue()));
		return value;
	}
	TextAutoSpace getTextAutoSpace() throws Exception
	{
		return m_textAutoSpace;
	}
	TextAutoSpace setTextAutoSpace(TextAutoSpace value) throws Exception
	{
		// Key 1: 4294967293 leaves out bit 1 and 2 is 1 << 1.
		m_styleFlag1 = (int)(m_styleFlag1 & 4294967293L | 2L);
		m_textAutoSpace = value;
		return value;
	}

	PunctuationWrap getPunctuationWrap() throws Exception
	{
		return m_punctuationWrap;
	}
	PunctuationWrap setPunctuationWrap(PunctuationWrap value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294967291L | 4L);
		m_punctuationWrap = value;
		return value;
	}
	boolean getLineBreak() throws Exception
	{
		return m_lineBreak;
	}
	boolean setLineBreak(boolean value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294967287L | 8L);
		m_lineBreak = value;
		return value;
	}
	boolean getNumberLines() throws Exception
	{
		return m_numberLines;
	}
	boolean setNumberLines(boolean value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294967279L | 16L);
		m_numberLines = value;
		return value;
	}

	long getLineNumber() throws Exception
	{
		return m_lineNumber;
	}
	long setLineNumber(long value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294967263L | 32L);
		m_lineNumber = value;
		return value;
	}

	long getTapToDistance() throws Exception
	{
		return m_tapToDistance;
	}
	long setTapToDistance(long value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294967231L | 64L);
		m_tapToDistance = value;
		return value;
	}

	boolean getSnapToLayoutGrid() throws Exception
	{
		return m_snapToLayoutGrid;
	}
	boolean setSnapToLayoutGrid(boolean value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294967167L | 128L);
		m_snapToLayoutGrid = value;
		return value;
	}

	boolean getRegisterTrue() throws Exception
	{
		return m_registerTrue;
	}
	boolean setRegisterTrue(boolean value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294967039L | 256L);
		m_registerTrue = value;
		return value;
	}
	double getLineSpacing() throws Exception
	{
		return m_lineSpacing;
	}
	double setLineSpacing(double value) throws Exception
	{
		// Key 9: 4294966783 is all bits but bit 9 and 512 is 1 << 9.
		m_styleFlag1 = (int)(m_styleFlag1 & 4294966783L | 512L);
		m_lineSpacing = value;
		return value;
	}

	double getLineHeightAtLeast() throws Exception
	{
		return m_lineHeightAtLeast;
	}
	double setLineHeightAtLeast(double value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294966271L | 1024L);
		m_lineHeightAtLeast = value;
		return value;
	}

	boolean getJustifySingleWord() throws Exception
	{
		return m_justifySingleWord;
	}
	boolean setJustifySingleWord(boolean value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294965247L | 2048L);
		m_justifySingleWord = value;
		return value;
	}
	float getBorderLineWidthRight() throws Exception
	{
		return m_borderLineWidthRight;
	}
	float setBorderLineWidthRight(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294963199L | 4096L);
		m_borderLineWidthRight = value;
		return value;
	}
	float getBorderLineWidthLeft() throws Exception
	{
		return m_borderLineWidthLeft;
	}
	float setBorderLineWidthLeft(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294959103L | 8192L);
		m_borderLineWidthLeft = value;
		return value;
	}
	float getBorderLineWidthBottom() throws Exception
	{
		return m_borderLineWidthBottom;
	}
	float setBorderLineWidthBottom(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294950911L | 16384L);
		m_borderLineWidthBottom = value;
		return value;
	}
	float getBorderLineWidthTop() throws Exception
	{
		return m_borderLineWidthTop;
	}
	float setBorderLineWidthTop(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294934527L | 32768L);
		m_borderLineWidthTop = value;
		return value;
	}

	float getBorderLineWidth() throws Exception
	{
		return m_borderLineWidth;
	}
	float setBorderLineWidth(float value) throws Exception
	{
		// Key 16: 65536 is 1 << 16. The overall border width and each per-side width have their
		// own bit, so setting this one does not mark the four sides as assigned.
		m_styleFlag1 = (int)(m_styleFlag1 & 4294901759L | 65536L);
		m_borderLineWidth = value;
		return value;
	}
	long getBackgroundTransparancy() throws Exception
	{
		return m_backgroundTransparancy;
	}
	long setBackgroundTransparancy(long value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294836223L | 131072L);
		m_backgroundTransparancy = value;
		return value;
	}
	long getWindows() throws Exception
	{
		return m_windows;
	}
	long setWindows(long value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294705151L | 262144L);
		m_windows = value;
		return value;
	}
	float getTextIndent() throws Exception
	{
		return m_textIndent;
	}
	float setTextIndent(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4294443007L | 524288L);
		m_textIndent = value;
		return value;
	}
	TextAlignLast getTextAlignLast() throws Exception
	{
		return m_textAlignLast;
	}
	TextAlignLast setTextAlignLast(TextAlignLast value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4293918719L | 1048576L);
		m_textAlignLast = value;
		return value;
	}
	TextAlign getTextAlign() throws Exception
	{
		return m_textAlign;
	}
	TextAlign setTextAlign(TextAlign value) throws Exception
	{
		// Worked example for key 21: 4292870143 is 0xFFDFFFFF, all bits but bit 21, and 2097152 is
		// 1 << 21; starting from flags 0 the result is 0x00200000.
		m_styleFlag1 = (int)(m_styleFlag1 & 4292870143L | 2097152L);
		m_textAlign = value;
		return value;
	}
	float getPaddingRight() throws Exception
	{
		return m_paddingRight;
	}
	float setPaddingRight(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4290772991L | 4194304L);
		m_paddingRight = value;
		return value;
	}
	float getPaddingLeft() throws Exception
	{
		return m_paddingLeft;
	}
	float setPaddingLeft(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4286578687L | 8388608L);
		m_paddingLeft = value;
		return value;
	}
	float getPaddingTop() throws Exception
	{
		return m_paddingTop;
	}
	float setPaddingTop(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4278190079L | 16777216L);
		m_paddingTop = value;
		return value;
	}
	float getPaddingBottom() throws Exception
	{
		return m_paddingBottom;
	}
	float setPaddingBottom(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4261412863L | 33554432L);
		m_paddingBottom = value;
		return value;
	}
	float getPadding() throws Exception
	{
		return m_padding;
	}
	float setPadding(float value) throws Exception
	{
		// Key 26 covers the overall padding only; the four per-side paddings use keys 22 to 25 and
		// are marked separately.
		m_styleFlag1 = (int)(m_styleFlag1 & 4227858431L | 67108864L);
		m_padding = value;
		return value;
	}
	long getOrphans() throws Exception
	{
		return m_orphans;
	}
	long setOrphans(long value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4160749567L | 134217728L);
		m_orphans = value;
		return value;
	}
	float getLineHeight() throws Exception
	{
		return m_lineHeight;
	}
	float setLineHeight(float value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 4026531839L | 268435456L);
		m_lineHeight = value;
		return value;
	}
	KeepTogether getKeepTogether() throws Exception
	{
		return m_keepTogether;
	}
	KeepTogether setKeepTogether(KeepTogether value) throws Exception
	{
		m_styleFlag1 = (int)(m_styleFlag1 & 3758096383L | 536870912L);
		m_keepTogether = value;
		return value;
	}
	int getHyphenationLadderCount() throws Exception
	{
		return m_hyphenationLadderCount;
	}
	int setHyphenationLadderCount(int value) throws Exception
	{
		// Key 30: 1073741824 is 1 << 30, which is the highest bit that still fits the positive int
		// range.
		m_styleFlag1 = (int)(m_styleFlag1 & 3221225471L | 1073741824L);
		m_hyphenationLadderCount = value;
		return value;
	}
	HyphenationKeep getHyphenationKeep() throws Exception
	{
		return m_hyphenationKeep;
	}
	HyphenationKeep setHyphenationKeep(HyphenationKeep value) throws Exception
	{
		// Bit 31 is the int sign bit, so this setter stays in int arithmetic: 2147483647 keeps
		// bits 0 to 30 and 0x80000000 sets bit 31, which leaves m_styleFlag1 negative.
		m_styleFlag1 = m_styleFlag1 & 2147483647 | 0x80000000;
		m_hyphenationKeep = value;
		return value;
	}
	boolean getFontIndependentLineSpacing() throws Exception
	{
		return m_fontIndependentLineSpacing;
	}
	/**
	 * Sets no flag bit, so equals decides from the stored value alone whether to compare this
	 * property.
	 */
	boolean setFontIndependentLineSpacing(boolean value) throws Exception
	{
		m_fontIndependentLineSpacing = value;
		return value;
	}
	boolean getIsTab() throws Exception
	{
		return m_isTab;
	}
	/**
	 * Sets no flag bit; equals never reads this value.
	 */
	boolean setIsTab(boolean value) throws Exception
	{
		m_isTab = value;
		return value;
	}
	double getBeforeSpacing() throws Exception
	{
		return m_beforeSpacing;
	}
	double setBeforeSpacing(double value) throws Exception
	{
		// The four spacing and indent setters share this byte. The byte is widened unsigned, 0xFE
		// clears bit 0, 1 sets it, and the narrowing cast keeps the low 8 bits.
		m_styleFlag2 = (byte)(Byte.toUnsignedInt(m_styleFlag2) & 0xFE | 1);
		m_beforeSpacing = value;
		return value;
	}

	double getAfterSpacing() throws Exception
	{
		return m_afterSpacing;
	}
	double setAfterSpacing(double value) throws Exception
	{
		m_styleFlag2 = (byte)(Byte.toUnsignedInt(m_styleFlag2) & 0xFD | 2);
		m_afterSpacing = value;
		return value;
	}
	double getLeftIndent() throws Exception
	{
		return m_leftIndent;
	}
	double setLeftIndent(double value) throws Exception
	{
		m_styleFlag2 = (byte)(Byte.toUnsignedInt(m_styleFlag2) & 0xFB | 4);
		m_leftIndent = value;
		return value;
	}
	double getRightIndent() throws Exception
	{
		return m_rightIndent;
	}
	double setRightIndent(double value) throws Exception
	{
		// Key 3 with mask 0xF7; bits 4 to 7 pass through the AND and the narrowing cast unchanged.
		m_styleFlag2 = (byte)(Byte.toUnsignedInt(m_styleFlag2) & 0xF7 | 8);
		m_rightIndent = value;
		return value;
	}
	/**
	 * Bit n records that the setter for key n has run. No method in this class clears a bit, so a
	 * bit stays set once assigned. Being package-private, other classes in the package can read or
	 * change it directly.
	 */
	int m_styleFlag1;
	/**
	 * Bits 0 to 3 record assignment of BeforeSpacing, AfterSpacing, LeftIndent and RightIndent;
	 * higher bits are not set by this class.
	 */
	byte m_styleFlag2;
	/**
	 * Reports whether bit propertyKey of flagName is set, reading only its arguments and no fields
	 * of this instance. Example: key 4 with flags 0b10010 gives 16 >> 4 = 1, so true. For key 31
	 * the arithmetic shift of a set sign bit gives -1, which still counts as set. Keys must stay
	 * within 0 to 31 because Java takes int shift counts modulo 32.
	 */
	boolean hasKey(int propertyKey, int flagName) throws Exception
	{
		return (((flagName & (1 << propertyKey))) >> propertyKey) != 0;
	}

	/**
	 * Bit positions in m_styleFlag1; each equals the n in the 1L << n constant used by the
	 * matching setter.
	 */
	private static final int VerticalAlignKey = 0;

	private static final int TextAutoSpaceKey = 1;

	private static final int PunctuationWrapKey = 2;

	private static final int LineBreakKey = 3;

	private static final int NumberLinesKey = 4;

	private static final int LineNumberKey = 5;

	private static final int TapToDistanceKey = 6;

	private static final int SnapToLayoutGridKey = 7;

	private static final int RegisterTrueKey = 8;

	private static final int LineSpacingKey = 9;

	private static final int LineHeightAtLeastKey = 10;

	private static final int JustifySingleWordKey = 11;

	private static final int BorderLineWidthRightKey = 12;

	private static final int BorderLineWidthLeftKey = 13;

	private static final int BorderLineWidthBottomKey = 14;

	private static final int BorderLineWidthTopKey = 15;

	private static final int BorderLineWidthKey = 16;

	private static final int BackgroundTransparancyKey = 17;

	private static final int WindowsKey = 18;

	private static final int TextIndentKey = 19;

	private static final int TextAlignLastKey = 20;

	private static final int TextAlignKey = 21;

	private static final int PaddingRightKey = 22;

	private static final int PaddingLeftKey = 23;

	private static final int PaddingTopKey = 24;

	private static final int PaddingBottomKey = 25;

	private static final int PaddingKey = 26;

	private static final int OrphansKey = 27;

	private static final int LineHeightKey = 28;

	private static final int KeepTogetherKey = 29;

	private static final int HyphenationLadderCountKey = 30;

	private static final int HyphenationKeepKey = 31;

	/**
	 * Bit positions in m_styleFlag2 for the spacing and indent setters.
	 */
	private static final byte BeforeSpacingKey = 0;

	private static final byte AfterSpacingKey = 1;

	private static final byte LeftIndentKey = 2;

	private static final byte RightIndentKey = 3;

	/** 
	 checks object equality
	 
	 <param name="obj">object to compare</param>
	 <returns>equality</returns>
	*/
	@Override
	public boolean equals(Object obj)
	{
		
		// The getters declare Exception, and a null property makes its .equals call throw; the
		// catch below turns either case into false.
		try
		{
			// A null from the helper ends the comparison with false before any field is read.
			ODFParagraphProperties toCompare = ObjectSupport.instanceOf(obj, ODFParagraphProperties.class);
			if (toCompare == null)
			{
				return false;
			}
			// result holds the outcome of the last comparison made. If no checked bit is set and
			// font-independent line spacing is false, it stays false, so such an object does not
			// even equal itself.
			boolean result = false;
			// Only this instance's flags choose which properties are compared, so a property
			// assigned on toCompare but not here is ignored and a.equals(b) can differ from
			// b.equals(a). Because hasKey reads only its arguments, both calls here test bit 0 of
			// this instance's common flags; this instance's color must also be non-null.
			if (hasKey(0, (int)m_CommonstyleFlags) && toCompare.hasKey(0, (int)m_CommonstyleFlags) && getBackgroundColor() != null)
			{
				if (!(result = getBackgroundColor().equals(toCompare.getBackgroundColor()))) return false;
			}
			if (hasKey(ODFParagraphProperties.BorderLineWidthKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getBorderLineWidth()), (toCompare.getBorderLineWidth())))) return false;
			}
			if (hasKey(ODFParagraphProperties.BorderLineWidthBottomKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getBorderLineWidthBottom()), (toCompare.getBorderLineWidthBottom())))) return false;
			}
			if (hasKey(ODFParagraphProperties.BorderLineWidthLeftKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getBorderLineWidthLeft()), (toCompare.getBorderLineWidthLeft())))) return false;
			}
			if (hasKey(ODFParagraphProperties.BorderLineWidthRightKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getBorderLineWidthRight()), (toCompare.getBorderLineWidthRight())))) return false;
			}
			if (hasKey(ODFParagraphProperties.BorderLineWidthTopKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getBorderLineWidthTop()), (toCompare.getBorderLineWidthTop())))) return false;
			}
			// Inherited common flag bits used here: 0 background color and writing mode, 1 before
			// break, 2 after break, 3 keep with next, 4 shadow type, 5 page number.
			if (hasKey(2, (int)m_CommonstyleFlags))
			{
				if (!(result = getAfterBreak().equals(toCompare.getAfterBreak()))) return false;
			}
			if (hasKey(ODFParagraphProperties.BackgroundTransparancyKey, m_styleFlag1))
			{
				// The primitives are boxed so that Long.equals compares their numeric values.
				if (!(result = ((Long)(getBackgroundTransparancy())).equals((Long)(toCompare.getBackgroundTransparancy())))) return false;
			}
			if (hasKey(1, (int)m_CommonstyleFlags))
			{
				if (!(result = getBeforeBreak().equals(toCompare.getBeforeBreak()))) return false;
			}
			// Tested by value, not by flag, because its setter records no bit; when this instance
			// holds false the property is skipped even if toCompare holds true.
			if (getFontIndependentLineSpacing())
			{
				if (!(result = BooleanSupport.equals((getFontIndependentLineSpacing()), (toCompare.getFontIndependentLineSpacing())))) return false;
			}
			if (hasKey(ODFParagraphProperties.HyphenationKeepKey, m_styleFlag1))
			{
				if (!(result = getHyphenationKeep().equals(toCompare.getHyphenationKeep()))) return false;
			}
			if (hasKey(ODFParagraphProperties.HyphenationLadderCountKey, m_styleFlag1))
			{
				if (!(result = ((Integer)(getHyphenationLadderCount())).equals((Integer)(toCompare.getHyphenationLadderCount())))) return false;
			}
			if (hasKey(ODFParagraphProperties.JustifySingleWordKey, m_styleFlag1))
			{
				if (!(result = BooleanSupport.equals((getJustifySingleWord()), (toCompare.getJustifySingleWord())))) return false;
			}
			if (hasKey(ODFParagraphProperties.KeepTogetherKey, m_styleFlag1))
			{
				if (!(result = getKeepTogether().equals(toCompare.getKeepTogether()))) return false;
			}
			if (hasKey(3, (int)m_CommonstyleFlags))
			{
				if (!(result = getKeepWithNext().equals(toCompare.getKeepWithNext()))) return false;
			}
			if (hasKey(ODFParagraphProperties.LineBreakKey, m_styleFlag1))
			{
				if (!(result = BooleanSupport.equals((getLineBreak()), (toCompare.getLineBreak())))) return false;
			}
			if (hasKey(ODFParagraphProperties.LineHeightKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getLineHeight()), (toCompare.getLineHeight())))) return false;
			}
			if (hasKey(ODFParagraphProperties.LineHeightAtLeastKey, m_styleFlag1))
			{
				if (!(result = DoubleSupport.equals((getLineHeightAtLeast()), (toCompare.getLineHeightAtLeast())))) return false;
			}
			if (hasKey(ODFParagraphProperties.LineNumberKey, m_styleFlag1))
			{
				if (!(result = ((Long)(getLineNumber())).equals((Long)(toCompare.getLineNumber())))) return false;
			}
			if (hasKey(ODFParagraphProperties.LineSpacingKey, m_styleFlag1))
			{
				if (!(result = DoubleSupport.equals((getLineSpacing()), (toCompare.getLineSpacing())))) return false;
			}
			// Inherited margin flag bits: 0 left, 1 right, 2 top, 3 bottom.
			if (hasKey(3, (int)m_marginFlag))
			{
				if (!(result = DoubleSupport.equals((getMarginBottom()), (toCompare.getMarginBottom())))) return false;
			}
			if (hasKey(0, (int)m_marginFlag))
			{
				if (!(result = DoubleSupport.equals((getMarginLeft()), (toCompare.getMarginLeft())))) return false;
			}
			if (hasKey(1, (int)m_marginFlag))
			{
				if (!(result = DoubleSupport.equals((getMarginRight()), (toCompare.getMarginRight())))) return false;
			}
			if (hasKey(2, (int)m_marginFlag))
			{
				if (!(result = DoubleSupport.equals((getMarginTop()), (toCompare.getMarginTop())))) return false;
			}
			if (hasKey(ODFParagraphProperties.NumberLinesKey, m_styleFlag1))
			{
				if (!(result = BooleanSupport.equals((getNumberLines()), (toCompare.getNumberLines())))) return false;
			}
			if (hasKey(ODFParagraphProperties.OrphansKey, m_styleFlag1))
			{
				if (!(result = ((Long)(getOrphans())).equals((Long)(toCompare.getOrphans())))) return false;
			}
			if (hasKey(ODFParagraphProperties.PaddingKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getPadding()), (toCompare.getPadding())))) return false;
			}
			if (hasKey(ODFParagraphProperties.PaddingBottomKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getPaddingBottom()), (toCompare.getPaddingBottom())))) return false;
			}
			if (hasKey(ODFParagraphProperties.PaddingLeftKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getPaddingLeft()), (toCompare.getPaddingLeft())))) return false;
			}
			if (hasKey(ODFParagraphProperties.PaddingRightKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getPaddingRight()), (toCompare.getPaddingRight())))) return false;
			}
			if (hasKey(ODFParagraphProperties.PaddingTopKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getPaddingTop()), (toCompare.getPaddingTop())))) return false;
			}
			if (hasKey(5, (int)m_CommonstyleFlags))
			{
				if (!(result = ((Integer)(getPageNumber())).equals((Integer)(toCompare.getPageNumber())))) return false;
			}
			if (hasKey(ODFParagraphProperties.PunctuationWrapKey, m_styleFlag1))
			{
				if (!(result = getPunctuationWrap().equals(toCompare.getPunctuationWrap()))) return false;
			}
			if (hasKey(ODFParagraphProperties.RegisterTrueKey, m_styleFlag1))
			{
				if (!(result = BooleanSupport.equals((getRegisterTrue()), (toCompare.getRegisterTrue())))) return false;
			}
			if (hasKey(4, (int)m_CommonstyleFlags))
			{
				if (!(result = getShadowType().equals(toCompare.getShadowType()))) return false;
			}
			if (hasKey(ODFParagraphProperties.SnapToLayoutGridKey, m_styleFlag1))
			{
				if (!(result = BooleanSupport.equals((getSnapToLayoutGrid()), (toCompare.getSnapToLayoutGrid())))) return false;
			}
			if (hasKey(ODFParagraphProperties.TapToDistanceKey, m_styleFlag1))
			{
				if (!(result = ((Long)(getTapToDistance())).equals((Long)(toCompare.getTapToDistance())))) return false;
			}
			if (hasKey(ODFParagraphProperties.TextAlignKey, m_styleFlag1))
			{
				if (!(result = getTextAlign().equals(toCompare.getTextAlign()))) return false;
			}
			if (hasKey(ODFParagraphProperties.TextAlignLastKey, m_styleFlag1))
			{
				if (!(result = getTextAlignLast().equals(toCompare.getTextAlignLast()))) return false;
			}
			if (hasKey(ODFParagraphProperties.TextAutoSpaceKey, m_styleFlag1))
			{
				if (!(result = getTextAutoSpace().equals(toCompare.getTextAutoSpace()))) return false;
			}
			if (hasKey(ODFParagraphProperties.TextIndentKey, m_styleFlag1))
			{
				if (!(result = FloatSupport.equals((getTextIndent()), (toCompare.getTextIndent())))) return false;
			}
			if (hasKey(ODFParagraphProperties.VerticalAlignKey, m_styleFlag1))
			{
				// Compares the two NullableSupport holders through their own equals.
				if (!(result = getVerticalAlign().equals(toCompare.getVerticalAlign()))) return false;
			}
			if (hasKey(ODFParagraphProperties.WindowsKey, m_styleFlag1))
			{
				if (!(result = ((Long)(getWindows())).equals((Long)(toCompare.getWindows())))) return false;
			}
			// Bit 0 also guards the background color check, so writing mode is compared whenever
			// that bit is set, whether or not a color is present.
			if (hasKey(0, (int)m_CommonstyleFlags))
			{
				if (!(result = getWritingMode().equals(toCompare.getWritingMode()))) return false;
			}
			// style flag key for AfterSpacing property
			byte AfterSpacingKey = (byte)0x01;
			// The local byte keys hold the same values as the static constants they shadow; hasKey
			// widens them to int.
			if (hasKey(AfterSpacingKey, (int)m_styleFlag2))
			{
				if (!(result = DoubleSupport.equals((getAfterSpacing()), (toCompare.getAfterSpacing())))) return false;
			}
			// style flag key for BeforeSpacing property
			byte BeforeSpacingKey = (byte)0x00;
			if (hasKey(BeforeSpacingKey, (int)m_styleFlag2))
			{
				if (!(result = DoubleSupport.equals((getBeforeSpacing()), (toCompare.getBeforeSpacing())))) return false;
			}
			// style flag key for LeftIndent property
			byte LeftIndentKey = (byte)0x02;
			if (hasKey(LeftIndentKey, (int)m_styleFlag2))
			{
				if (!(result = DoubleSupport.equals((getLeftIndent()), (toCompare.getLeftIndent())))) return false;
			}
			// style flag key for the right indent property
			byte RightIndentKey = (byte)0x03;
			if (hasKey(RightIndentKey, (int)m_styleFlag2))
			{
				if (!(result = DoubleSupport.equals((getRightIndent()), (toCompare.getRightIndent())))) return false;
			}
			// style flag key for the margin left property
			if (hasKey(0, (int)m_marginFlag))
			{
				if (!(result = DoubleSupport.equals((getMarginLeft()), (toCompare.getMarginLeft())))) return false;
			}
			// style flag key for the margin right property
			if (hasKey(1, (int)m_marginFlag))
			{
				if (!(result = DoubleSupport.equals((getMarginRight()), (toCompare.getMarginRight())))) return false;
			}
			// style flag key for the margin top property
			if (hasKey(2, (int)m_marginFlag))
			{
				if (!(result = DoubleSupport.equals((getMarginTop()), (toCompare.getMarginTop())))) return false;
			}
			// style flag key for the margin bottom property
			if (hasKey(3, (int)m_marginFlag))
			{
				if (!(result = DoubleSupport.equals((getMarginBottom()), (toCompare.getMarginBottom())))) return false;
			}
			// Reaching this line means every flagged property matched. The value is true if at
			// least one comparison ran and false if none did.
			return result;
		}
		catch (Exception e)
		{
			// Any exception, including a NullPointerException from a null property value, is
			// reported as inequality and not rethrown.
			return false;
		}
	}

	/**
	 * Releases only the tab stop list; other fields and both flag sets are left unchanged, and a
	 * later getTabStops call starts a fresh empty list.
	 */
	void close() throws Exception 
	{
		if (m_tabStops != null) 
		{
			// Clearing empties the stored list object itself, so a list passed in through
			// setTabStops and still held by a caller is emptied as well.
			m_tabStops.clear();
			m_tabStops = null;
		}
	}

}
